package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;

/**
 * A JButton with a bevel border that appears lowered while the mouse is pressed.
 * It also holds the colors used for the button.
 **/
public class PAMSButton extends JButton{
    /**
     * Both colours are public and can be replaced by the four-argument constructor before setup
     * applies them.
     */
    public Color mousePassColor = (new java.awt.Color(250, 251, 106));
    public Color keyBackColor = (new java.awt.Color(200, 250, 200));
    /**
     *  Constructor for PAMSButton.
     * @param ButtonText The text to display on button face.
     */
    public PAMSButton(String ButtonText) {
        super(ButtonText);
        setup();

    }
    /**
     * setup must run after the colour fields are set, since it applies keyBackColor as the
     * background.
     */
    private void setup(){
        setForeground(Color.black);
        // BevelBorder 0 is raised and 1 is lowered, so the border appears to press in while the
        // mouse is down.
        setBorder(new BevelBorder(0));
        Font fnt = new Font("Dialog", Font.BOLD, 12);
        setFont(fnt);
        // This puts a fresh DefaultButtonModel in place of the one JButton created.
        setModel(new DefaultButtonModel());
        setBackground(keyBackColor);
      addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent me){
              PAMSButton.this.setBorder(new BevelBorder(1));
          }
          public void mouseReleased(MouseEvent me){
              PAMSButton.this.setBorder(new BevelBorder(0));
          }
      });
    }
    /**
     *  Constructor for PAMSButton.
     * @param ButtonText The text to display on button face.
     * @param tip The tooltip text for the button.
     */
    public PAMSButton(String ButtonText, String tip){
        super(ButtonText);
        setToolTipText(tip);
        setup();
    }
    /**
     * Constructor for PAMSButton with custom colors.
     */
    public PAMSButton( String ButtonText, String tip, Color keyBackgroundColor, Color mousePassOverColor){
        // Custom colours are assigned before setup so the chosen background is the one applied.
        super(ButtonText);
        keyBackColor = keyBackgroundColor;
        mousePassColor = mousePassOverColor;
        setToolTipText(tip);
        setup();
    }

}
