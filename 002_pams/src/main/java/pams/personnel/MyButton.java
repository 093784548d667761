/*
 * Builds a fixed-size 130×27 button that draws classpath images for its normal and pressed states.
 * The default border, fill and focus painting are turned off, so only the icon shows. Each
 * constructor runs setup first and then applies any text and tooltip, centering the text
 * horizontally over the icon.
 */
package pams.personnel;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import resource.ResourceManager;

public class MyButton extends JButton {
    ResourceManager rm = new ResourceManager();

    public MyButton () {
        this.setup();
    }


    //constructor taking Button's name
    public MyButton (String text) {
        this.setup();

        this.setText(text);
        this.setHorizontalTextPosition(SwingConstants.CENTER);
    }

    //constructor taking Button's name and tool tips both
    public MyButton (String text, String tooltip) {
        this.setup();

        this.setText(text);
        this.setToolTipText(tooltip);
        this.setHorizontalTextPosition(SwingConstants.CENTER);
    }

    private void setup () {
            this.setPreferredSize(new Dimension(130, 27));
            this.setOpaque(false);
            this.setBorderPainted(false);

            // The path is resolved through the ResourceManager class's getResource. Both images
            // are scaled to 123×23, slightly smaller than the preferred size.
            ImageIcon image = new ImageIcon(rm.getClass().getResource("/images/generic.gif"));

            Image img = image.getImage();
            Image myImage = img.getScaledInstance(123, 23, java.awt.Image.SCALE_SMOOTH);
            image = new ImageIcon(myImage, "green button");

            ImageIcon pressedImage = new ImageIcon (rm.getClass().getResource("/images/genericdown.gif"));

            Image pressedImg = pressedImage.getImage();
            Image myPressedImage = pressedImg.getScaledInstance(123, 23, java.awt.Image.SCALE_SMOOTH);
            pressedImage = new ImageIcon(myPressedImage, "red button");

            this.setIcon(image);
            this.setPressedIcon(pressedImage);
            this.setFocusPainted(false);
            this.setContentAreaFilled(false);

    }
}
