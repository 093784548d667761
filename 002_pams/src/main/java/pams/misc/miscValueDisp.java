/*
 * A small popup window owned by a frame that shows one value in red on yellow and closes itself on
 * a mouse press over the window. The constructor builds and sizes it but does not make it visible.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class miscValueDisp extends Window
{
  public miscValueDisp(Frame parent,int x, int y,String Value)
  {
    super(parent);
    ValueLabel.setForeground(Color.red);
    ValueLabel.setFont(new Font("Dialog",Font.PLAIN,16));
    ValueLabel.setText(Value);
    add(ValueLabel);
    setBackground(yellowColor);
    // This width of 5 pixels per character, with a height of 15, is only a first size: pack below
    // resizes the window to its preferred size and keeps the x, y location.
    int width = Value.length() *5;
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent me)
      {
        dispose();
      }
    });
    setBounds(x,y,width,15);
    super.toFront();
    try
    {
      pack();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  BorderLayout borderLayout1 = new BorderLayout();
  private JPanel SetupPanel = new JPanel(new GridLayout(1,1));
  private PAMSLabel ValueLabel = new PAMSLabel("THIS VALUE DISPLAYS UPON ENTRY TO THIS PROGRAM","",false,false);
  public static Color foreColor = Color.red;
  public static Color yellowColor = new Color(250,251,206);
  public static Color backColor = yellowColor;
  private Color panelbg = new Color(102,153,153);
  public Color brightBlueColor = new Color(104,255,255);
  public Color brightRedColor = new Color(255,104,104);
  public Color lightGreenColor = new Color(204,255,204);
}
