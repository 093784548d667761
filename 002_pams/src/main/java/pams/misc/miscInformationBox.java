/*
 * Shows a short value as red 10-point text on a pale yellow background, in an undecorated window
 * owned by the given frame and placed at x, y.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class miscInformationBox extends Window
{
    public miscInformationBox(JFrame parent, int x, int y, int height, String Value)
    {   
        super(parent); 
        infoArea.setForeground(foreColor);
        infoArea.setFont(new Font("Dialog", Font.PLAIN, 10));
        infoArea.setText(Value);
        this.add(infoArea);
        infoArea.setBackground(backColor);
        
        // Guesses 5 pixels per character for the width, but pack() afterwards resizes the window
        // to the text area's preferred size and keeps only the location.
        int width = Value.length() * 5;
        this.setBounds(x, y, width, height);
        this.toFront();
        try  {
          pack();
        }
        catch(Exception ex) {
          ex.printStackTrace();
        }    
    }
        
    BorderLayout borderLayout1 = new BorderLayout();
    private JPanel SetupPanel = new JPanel(new GridLayout(1,1));
    private JTextArea infoArea = new JTextArea();
    public static Color foreColor = Color.red;
    public static Color yellowColor = new Color(250,251,206);
    public static Color backColor = yellowColor;
    private Color panelbg = new Color(102,153,153);
    
    public Color brightBlueColor = new Color(104,255,255);
    public Color brightRedColor = new Color(255,104,104);
    public Color lightGreenColor = new Color(204,255,204);

}
