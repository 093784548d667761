/*
 * Builds a white panel with a BorderLayout, framed by an etched border that carries the heading as
 * a title in bold 16-point Verdana. The setup runs between scUtility.initUI and scUtility.resetUI.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import pams.sched.scUtility;

public class MyPanel extends JPanel
{
  protected JLabel titleLabel_;

  public MyPanel(String heading)
  {
    scUtility.initUI();
    titleLabel_ = new JLabel(heading);
    setBackground(Color.white);
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEtchedBorder());
    TitledBorder b = BorderFactory.createTitledBorder(getBorder(), heading);
    b.setTitleFont(new Font("Verdana",Font.BOLD,16));
    setBorder(b);
    scUtility.resetUI();
  }
}
