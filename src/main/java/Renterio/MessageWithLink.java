/*
 * Shows a read-only text pane whose font and background are copied from a default Swing label, so
 * a message with links looks like normal label text. The constructor wraps the caller's text in
 * markup built around getStyle(), and a listener prints a link's URL when the user clicks it.
 */
package Renterio;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class MessageWithLink extends JEditorPane
{
private static final long serialVersionUID = 1L;


public MessageWithLink(String s) 
    {
    // Uses JEditorPane's content-type and text constructor; the caller's string s is inserted
    // unescaped between the decoded prefix and suffix.
    super(xorDecode("", 0xAC), //$NON-NLS-1$ //$NON-NLS-2$
         xorDecode("", 0xAC) + getStyle() + xorDecode("", 0xAC) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         + s + xorDecode("", 0xAC)); //$NON-NLS-1$


    addHyperlinkListener(new HyperlinkListener()
        {
        @Override
        public void hyperlinkUpdate(HyperlinkEvent e)
          {
          // Only clicks are handled; hover enter and exit events are ignored.
          if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
              {
              System.out.println(e.getURL() + xorDecode("", 0x48)); //$NON-NLS-1$
              }
          }
        });
    // JEditorPane fires hyperlink events only while it is not editable, so this line is what makes
    // the listener work.
    setEditable(false);
    setBorder(null);
    }

 /**
  * Builds a style string from a fresh JLabel's font family, weight and size and its background
  * color as red, green and blue parts, so the pane follows the current look and feel.
  */
 static StringBuffer getStyle() 
 {
 // for copying style
 JLabel label = new JLabel();
 Font font = label.getFont();
 Color color = label.getBackground();

 StringBuffer style = new StringBuffer(xorDecode("", 0xAC) + font.getFamily() + xorDecode("", 0xAC)); //$NON-NLS-1$
 style.append(xorDecode("", 0xAC) + (font.isBold() ? xorDecode("", 0xAC) : xorDecode("", 0xAC)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      + xorDecode("", 0xAC)); //$NON-NLS-1$
 style.append(xorDecode("", 0xAC) + font.getSize() + xorDecode("", 0xAC)); //$NON-NLS-1$ //$NON-NLS-2$
 style.append(xorDecode("", 0xAC) + color.getRed() + xorDecode("", 0xAC) + color.getGreen() + xorDecode("", 0xAC) //$NON-NLS-1$ //$NON-NLS-2$
      + color.getBlue() + xorDecode("", 0xAC)); //$NON-NLS-1$
 return style; 
 }


    private static String xorDecode(String encoded, int key) {    char[] enc = encoded.toCharArray();        for (int i = 0; i < enc.length; i++) {                enc[i] = (char) (enc[i] ^ key);   }        return new String(enc); }

}
