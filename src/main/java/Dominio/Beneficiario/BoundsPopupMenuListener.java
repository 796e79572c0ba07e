/*
 * Widens a JComboBox's drop-down list to fit its widest item and can move the list above the
 * combo. It is registered as a PopupMenuListener; when the popup is about to open, it finds the
 * combo's BasicComboPopup and defers the resizing and repositioning to ajustoPopup on the event
 * thread. The two flags are fixed at construction and chosen independently. The closing and cancel
 * callbacks do nothing.
 */
package Dominio.Beneficiario;

import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

// Ensancha la lista desplegable de un JComboBox hasta su ítem más largo y, si se pide, la abre por encima del combo.
public class BoundsPopupMenuListener implements PopupMenuListener {
    private final boolean popupWider;
    private final boolean popupAbove;

    public BoundsPopupMenuListener(boolean popupWider, boolean popupAbove) {
        this.popupWider = popupWider;
        this.popupAbove = popupAbove;
    }

    @Override
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        JComboBox<?> combo = (JComboBox<?>) e.getSource();
        // Under Basic-derived look-and-feels, accessible child 0 of a combo is its popup. If
        // another object comes back, the popup is left untouched.
        Object hijo = combo.getAccessibleContext().getAccessibleChild(0);
        if (hijo instanceof BasicComboPopup) {
            // The work is deferred so that it runs after Swing has shown the popup with its
            // default bounds, so these bounds replace the default ones.
            SwingUtilities.invokeLater(() -> ajustoPopup(combo, (BasicComboPopup) hijo));
        }
    }

    private void ajustoPopup(JComboBox<?> combo, BasicComboPopup popup) {
        // The combo may have been hidden before this deferred call runs, and getLocationOnScreen
        // would then throw IllegalComponentStateException.
        if (!combo.isShowing()) {
            return;
        }
        JList<?> lista = popup.getList();
        JScrollPane scroll = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, lista);
        if (popupWider && scroll != null) {
            Dimension tam = scroll.getPreferredSize();
            int barra = scroll.getVerticalScrollBar().isVisible() ? scroll.getVerticalScrollBar().getPreferredSize().width : 0;
            // The width is never reduced. For example, a list 200 wide with a visible 17-pixel
            // scrollbar gives 200 + 17 + 4 = 221.
            tam.width = Math.max(tam.width, lista.getPreferredSize().width + barra + 4);
            scroll.setPreferredSize(tam);
            scroll.setMaximumSize(tam);
            // el JScrollPane corta la invalidación: se invalida el popup para que pack() lo muestre con el ancho nuevo
            popup.invalidate();
            popup.pack();
        }
        if (popupAbove) {
            Point p = combo.getLocationOnScreen();
            // This puts the popup's bottom edge at the combo's top. For example, a combo at screen
            // y=500 and a popup 150 tall gives y=350.
            popup.setLocation(p.x, p.y - popup.getPreferredSize().height);
        }
    }

    @Override
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    @Override
    public void popupMenuCanceled(PopupMenuEvent e) {
    }
}
