/*
 * Swing panel that can paint an image from a file path stretched to the panel's current size,
 * under the normal JPanel painting. Setting an image also turns opacity off so the image shows
 * through.
 */
package iconos;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class JPanelBackground extends JPanel{
    
    
            private Image background;

    @Override
    public void paintComponent(Graphics grphcs) {

        int anchoPanel = getSize().width;
        int altoPanel = getSize().height;
  

        if (this.background != null) {

            grphcs.drawImage(this.background, 0, 0, anchoPanel, altoPanel, null);
        }
        super.paintComponent(grphcs);
    }

    /**
     * Loads the image at once and repaints. Until this is called, background is null and
     * paintComponent draws only the standard panel.
     */
    public void setBackground(String fileName) {
        boolean isOpaque = false;
        
        setOpaque(isOpaque); 
        this.background = new ImageIcon(fileName).getImage();

        repaint();
    }
    
    
}
