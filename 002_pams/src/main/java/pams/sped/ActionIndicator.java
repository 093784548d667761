/*
 * Shows a busy window with an animated image above a status line. initdialog builds and shows it,
 * setText changes the status text, and close disposes it. The frame is the image's observer, so
 * each animation frame calls imageUpdate, which repaints the panel while the window exists and
 * returns false once it is disposed, which stops further updates.
 */
package pams.sped;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import resource.ResourceManager;

public class ActionIndicator extends JFrame implements ImageObserver{
  ImageIcon icon=null;
  JLabel jlblStatus=null;
  JPanel imagePanel;
  private ResourceManager rm = new ResourceManager();

  public void initdialog() {
   setLocation(400,400);

    imagePanel = new JPanel();
    
    try {
      icon = new ImageIcon(rm.getClass().getResource("/images/rotatecircle.gif"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    int imageWidth=icon.getIconWidth();
    int imageHeight=icon.getIconHeight();
    // The window is as wide as the image and 40 pixels taller, leaving room for the 20-pixel
    // status label and the 5-pixel strut.
    setSize(imageWidth,imageHeight+40);
    imagePanel.setLayout(new BoxLayout(imagePanel,BoxLayout.Y_AXIS));
    icon.setImageObserver(this);
    JButton jbtnImage = new JButton(icon);
    jlblStatus = new JLabel("Transmitting to DOE...");
    jlblStatus.setForeground(Color.BLACK);
    jlblStatus.setPreferredSize(new Dimension(imageWidth,20));

    imagePanel.add(jbtnImage);
    imagePanel.add(Box.createVerticalStrut(5));
    imagePanel.add(jlblStatus);
    imagePanel.setBackground(Color.WHITE);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setContentPane(imagePanel);
    setVisible(true);
    // Paints the panel immediately through its Graphics instead of waiting for a queued repaint.
    imagePanel.paint(imagePanel.getGraphics());

  }
  /**
   * Needs initdialog first; jlblStatus is null until then.
   */
  public void setText(String text) {
    jlblStatus.setText(text);
  }
  public void close() {
    dispose();
  }
  public boolean imageUpdate(Image img, int flags, int x, int y,
                             int w, int h) {
     if (!isDisplayable()) { // window has been destroyed
       return(false);
    } else { // window is alive
       imagePanel.paint(imagePanel.getGraphics());
       return(true);         // Keep animation going.
     }
  }

 }
