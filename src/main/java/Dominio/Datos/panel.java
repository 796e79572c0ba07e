/*
 * Swing panel that draws the /iconos/fondoNaranja.jpg resource stretched to its current size, then
 * runs JPanel's normal painting over it.
 */
package Dominio.Datos;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class panel extends JPanel {

    public panel(Dimension size) {
        super();
        setSize(size); // El tamaño de este elemento lo decide el objeto llamador.
    }
    
    @Override
    public void paintComponent(Graphics grafico){
    Dimension tamanio = this.getSize();
        ImageIcon imagen = new ImageIcon(getClass().getResource("/iconos/fondoNaranja.jpg"));
        grafico.drawImage(imagen.getImage(), 0, 0, tamanio.width, tamanio.height, null);
        // Non-opaque, so the superclass call does not fill over the image.
        setOpaque(false);
        super.paintComponent(grafico);
    }

}
