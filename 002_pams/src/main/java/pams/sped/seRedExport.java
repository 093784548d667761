/*
 * Shows a modal red warning box with a fixed notice and Ok and Cancel buttons, and records the
 * user's answer in proceedB. Both constructors create a new modal dialog owned by a frame or a
 * dialog and pass it to makeRedBox, which lays it out and shows it. Because the dialog is modal,
 * the constructor returns only after the dialog is dismissed, so a caller reads proceedB right
 * after construction.
 */
package pams.sped;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import pams.misc.PamsColors;
import pams.ui.UIButton;

public class seRedExport
{
  /**
   * Only Ok sets this to true; Cancel, or closing the window with its own close control, leaves it
   * false.
   */
  public boolean proceedB = false;
  private JDialog jd;

  public seRedExport(JFrame parentF)
  {
    if(jd==null)
    {
      jd = new JDialog(parentF, "WARNING", true);
      makeRedBox(jd);
    }
  }

  public seRedExport(JDialog parentD)
  {
    if(jd==null)
    {
      jd = new JDialog(parentD, "WARNING", true);
      makeRedBox(jd);
    }
  }

  private void makeRedBox(JDialog jd)
  {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(true);
    Container jdcon = jd.getContentPane();
    int width = 300;
    int height = 200;
    jd.setSize(width,height);
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
    int screenwidth = (int)screensize.getWidth();
    int screenheight = (int)screensize.getHeight();
    // Centres the 300 by 200 box; on a 1920 by 1080 screen it goes to ((1920-300)/2, (1080-200)/2)
    // = (810, 440).
    jd.setLocation((screenwidth-width)/2, (screenheight-height)/2);
    jdcon.setBackground(PamsColors.red);
    jdcon.setForeground(Color.white);

    UIButton okButton = new UIButton("Ok", PamsColor.COL_GREEN,PamsColor.PINK,"Press Ok to create file");
    UIButton cancelButton = new UIButton("Cancel", PamsColor.COL_GREEN,PamsColor.PINK,"Press Cancel to exit file creation");

    JTextArea jta = new JTextArea();
    jta.setWrapStyleWord(true);
    jta.setLineWrap(true);
    jta.setBackground(PamsColors.red);
    jta.setForeground(Color.white);

    jdcon.setLayout(new BorderLayout());
    jdcon.add(jta, BorderLayout.CENTER);

    jta.setText("You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");
    jta.setEditable(false);

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonPanel.setBackground(PamsColors.gold);
    jdcon.add(buttonPanel, BorderLayout.SOUTH);

    // Both listeners must be attached before setVisible below, because that call blocks on this
    // modal dialog until one of them disposes it.
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        proceedB=true;
        jd.dispose();
      }
    });
    cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        proceedB=false;
        jd.dispose();
      }
    });
    jd.setVisible(true);

  }

}
