/*
 * Shows a one-line message in a modeless dialog. Every constructor ends in setup, which sizes,
 * lays out, shows and paints the dialog in one pass, taking butter as the background unless a
 * colour is given. The close button does nothing, so whoever creates the dialog must hide or
 * dispose it.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**************************************************************************
 * The constructor DisplayMessage creates a JDialog centered on an 
 * 800x600 screen. Once it is visible its text can be changed with 
 * setText().
 *************************************************************************/

public class DisplayMessage extends JDialog
{
  public DisplayMessage(String title, String message)
  { super();
    this.setTitle(title);
    setup(message, butter, Color.black);	// default color - butter
  }

  public DisplayMessage(String title, String message,
			  Color backgroundcolor)
  {
    super();
    this.setTitle(title);
    setup(message, backgroundcolor, Color.black);
  }


  public DisplayMessage(String title, String message,
			  Color backgroundcolor, Color foregroundcolor)
  {
    super();
    this.setTitle(title);
    setup(message, backgroundcolor, foregroundcolor);
  }

  public DisplayMessage(String message)
     { super(); setup(message, butter, Color.black); }

  public DisplayMessage(JFrame parent, String message)
     { super(parent); setup(message, butter, Color.black); }

  public DisplayMessage(String message, Color backgroundcolor)
     { super(); setup(message, backgroundcolor, Color.black); }


  public DisplayMessage(String message, Color backgroundcolor,
			  Color foregroundcolor)
     { super(); setup(message, backgroundcolor, foregroundcolor); }

  /**
   * Width is ten pixels per character and height a fixed 70, so a 30-character message gives a
   * 300x70 dialog at (250, 265); past 80 characters the x position turns negative.
   */
  void setup(String message, Color backcolor, Color forecolor)
  {
   defColor = backcolor;
   int length = message.length();
   int width = length*10;
   int height = 70;
   int count = 0;

   setSize(width, height);
   setLocation((800 - width)/2, (600 - height)/2);

   JPanel mainP = new JPanel(new BorderLayout());

   mainL.setText(message);
   mainL.setHorizontalTextPosition(SwingConstants.CENTER);
   mainL.setHorizontalAlignment(SwingConstants.CENTER);
   mainP.setOpaque(false);
   mainL.setForeground(forecolor);

   Container con = this.getContentPane();
   con.setBackground(defColor);
   con.setLayout(new BorderLayout());

   mainP.add(mainL, BorderLayout.CENTER);
   con.add(mainP, BorderLayout.CENTER);

   this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

   this.setVisible(true);
   // Painting through getGraphics draws the text now rather than when the event queue next
   // repaints.
   this.paint(this.getGraphics());
  }

  /**
   * The size set in setup is kept, so a longer message can be clipped.
   */
  public void setText(String message)
  {
   mainL.setText(message);
   this.paint(this.getGraphics());
  }

   JLabel mainL = new JLabel();
   private Color butter = new Color(250,251,206);  //butter is white with yellow tone
   private Color defColor = null;
}
