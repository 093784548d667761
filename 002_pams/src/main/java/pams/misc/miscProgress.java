/*
 * A plain AWT window with a bold label above a Swing progress bar, which runs from 0 to a maximum
 * the caller gives. The window is padded beyond its packed size and centred over a parent. The
 * three constructors build the same layout and differ only in the parent's type. Only the Frame
 * constructor keeps the parent and shows the window at once; the other two leave it hidden. The
 * bar and label are public fields, so the value and message can be changed from outside after
 * construction.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

public class miscProgress extends Frame {

  public JProgressBar bar;
  public Label label;
  /**
   * Set only by the Frame constructor; the other two constructors leave it null.
   */
  Frame parentFr;

  public miscProgress(Frame parent, String head, int size, String begining) {
    super(head);
    parentFr = parent;
    setBackground(Color.lightGray);
    GridBagLayout gb_lay = new GridBagLayout();
    GridBagConstraints gb_con = new GridBagConstraints();
    // Full weights and HORIZONTAL fill stretch both rows across the window's width, and gridx 0
    // puts them in one column.
    gb_con.weightx = 1.0;
    gb_con.weighty = 1.0;
    gb_con.gridx = 0;
    gb_con.fill = GridBagConstraints.HORIZONTAL;
    gb_con.anchor = GridBagConstraints.CENTER;
    setLayout(gb_lay);
    label = new Label(begining);
    label.setFont(new Font("Helvetica", Font.BOLD, 18));
    bar = new JProgressBar();
    bar.setMinimum(0);
    // The caller's size becomes the bar's top value, so a value of size shows the bar full.
    bar.setMaximum(size);
    bar.setValue(0);
    bar.setOrientation(JProgressBar.HORIZONTAL);
    // GridBagLayout copies the constraints here, so changing gridy for the bar afterwards does not
    // move the label out of the first row.
    gb_lay.setConstraints(label, gb_con);
    add(label);
    gb_con.gridy = 1;
    gb_lay.setConstraints(bar, gb_con);
    add(bar);
    pack();
    // Pads the packed size by 70 pixels in width and 20 in height, so the bar is not squeezed to
    // its minimum width.
    setSize(getPreferredSize().width + 70, getPreferredSize().height + 20);
    // Centres the window on the parent, e.g. parent at x 100 with width 600 and window width 300
    // gives 100 + 300 - 150 = 250.
    int x = parent.getLocation().x + parent.getSize().width / 2 -
        getSize().width / 2;
    int y = parent.getLocation().y + parent.getSize().height / 2 -
        getSize().height / 2;
    setLocation(x, y);
    // This overload alone makes the window visible; the others need the caller to show it.
    setVisible(true);
  }

  /**
   * The layout, label and bar all go into this window; the dialog parent is only used to centre
   * it.
   */
  public miscProgress(JDialog parent, String head, int size, String begining) {
    super(head);
    setBackground(Color.lightGray);
    GridBagLayout gb_lay = new GridBagLayout();
    GridBagConstraints gb_con = new GridBagConstraints();
    gb_con.weightx = 1.0;
    gb_con.weighty = 1.0;
    gb_con.gridx = 0;
    gb_con.fill = GridBagConstraints.HORIZONTAL;
    gb_con.anchor = GridBagConstraints.CENTER;
    setLayout(gb_lay);
    label = new Label(begining);
    label.setFont(new Font("Helvetica", Font.BOLD, 18));
    bar = new JProgressBar();
    bar.setMinimum(0);
    bar.setMaximum(size);
    bar.setValue(0);
    bar.setOrientation(JProgressBar.HORIZONTAL);
    gb_lay.setConstraints(label, gb_con);
    add(label);
    gb_con.gridy = 1;
    gb_lay.setConstraints(bar, gb_con);
    add(bar);
    pack();
    setSize(getPreferredSize().width + 70, getPreferredSize().height + 20);
    int x = parent.getLocation().x + parent.getSize().width / 2 -
        getSize().width / 2;
    int y = parent.getLocation().y + parent.getSize().height / 2 -
        getSize().height / 2;
    // The window stays hidden here until the caller shows it.
    setLocation(x, y);
  }

  /**
   * The boolean only tells this overload apart from the others and is not read; as with the dialog
   * version, the label is added to this window.
   */
  public miscProgress(boolean x, JFrame parent, String head, int size, String begining) {
    super(head);
    setBackground(Color.lightGray);
    GridBagLayout gb_lay = new GridBagLayout();
    GridBagConstraints gb_con = new GridBagConstraints();
    gb_con.weightx = 1.0;
    gb_con.weighty = 1.0;
    gb_con.gridx = 0;
    gb_con.fill = GridBagConstraints.HORIZONTAL;
    gb_con.anchor = GridBagConstraints.CENTER;
    setLayout(gb_lay);
    label = new Label(begining);
    label.setFont(new Font("Helvetica", Font.BOLD, 18));
    bar = new JProgressBar();
    bar.setMinimum(0);
    bar.setMaximum(size);
    bar.setValue(0);
    bar.setOrientation(JProgressBar.HORIZONTAL);
    gb_lay.setConstraints(label, gb_con);
    add(label);
    gb_con.gridy = 1;
    gb_lay.setConstraints(bar, gb_con);
    add(bar);
    pack();
    setSize(getPreferredSize().width + 70, getPreferredSize().height + 20);
    int x2 = parent.getLocation().x + parent.getSize().width / 2 -
        getSize().width / 2;
    int y2 = parent.getLocation().y + parent.getSize().height / 2 -
        getSize().height / 2;
    // Like the dialog version, this ends without showing the window.
    setLocation(x2, y2);
  }

}
