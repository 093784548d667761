/*
 * Shows a modal red warning dialog with Ok and Cancel buttons and records the user's choice in the
 * public proceedB flag. Each constructor makes a new dialog and hands it to makeRedBox. The dialog
 * is owned by a frame, owned by a dialog, or has no owner. makeRedBox lays out the text and
 * buttons, centres the dialog on the screen and shows it. Since the dialog is modal, showing it
 * blocks until it is closed, so proceedB already holds the answer when the constructor returns.
 * The String constructor shows the caller's message with image buttons; the others show a fixed
 * export warning.
 */
package pams.misc;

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

import pams.ui.UIButton;

public class miscRedExport {

  /**
   * Only the Ok button sets this to true; Cancel, or closing the window any other way, leaves it
   * false.
   */
  public boolean proceedB = false;
  private JDialog jd;

  public miscRedExport(JFrame parentF) {
    if (jd == null) {
      // The true argument makes the dialog modal, so the constructor waits on the user.
      jd = new JDialog(parentF, "WARNING", true);
      makeRedBox(jd);
    }
  }

  public miscRedExport(JDialog parentD) {
    if (jd == null) {
      jd = new JDialog(parentD, "WARNING", true);
      makeRedBox(jd);
    }
  }

  public miscRedExport() {
    if (jd == null) {
      // The dialog has no owner, so modality is set with a separate call.
      jd = new JDialog();
      jd.setTitle("Warning");
      jd.setModal(true);
      makeRedBox(jd);
    }
  }

  public miscRedExport(String msg) {
    if (jd == null) {
      jd = new JDialog();
      jd.setTitle("Warning");
      jd.setModal(true);
      makeRedBox(jd, msg);
    }
  }

  /**
   * The parameter hides the field of the same name; it is final so that the button listeners can
   * dispose it.
   */
  private void makeRedBox(final JDialog jd) {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(true);
    Container jdcon = jd.getContentPane();
    int width = 300;
    int height = 200;
    jd.setSize(width, height);
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
    int screenwidth = (int) screensize.getWidth();
    int screenheight = (int) screensize.getHeight();
    // Centres on the screen, e.g. a 1920 by 1080 screen puts the 300 by 200 dialog at (810, 440).
    jd.setLocation((screenwidth - width) / 2, (screenheight - height) / 2);
    jdcon.setBackground(PamsColors.red);
    jdcon.setForeground(Color.white);
    UIButton okButton = new UIButton("Ok",
        "Press Ok to create file");
    UIButton cancelButton = new
        UIButton("Cancel",
                 "Press Cancel to exit file creation");
    JTextArea jta = new JTextArea();
    jta.setWrapStyleWord(true);
    jta.setLineWrap(true);
    jta.setBackground(PamsColors.red);
    jta.setForeground(Color.white);
    jdcon.setLayout(new BorderLayout());
    jdcon.add(jta, BorderLayout.CENTER);
    jta.setText(
        "You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use. " +
        " Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");
    // Read-only, so the user cannot alter the warning.
    jta.setEditable(false);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonPanel.setBackground(PamsColors.gold);
    jdcon.add(buttonPanel, BorderLayout.SOUTH);
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	//proceed if allowed to
        proceedB = true;
        //close jdialog
        jd.dispose();
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Set explicitly because the dialog is built once per object and the flag starts false
        // anyway.
        proceedB = false; //user does not wish to proceed
        jd.dispose();
      }
    });
    // For a modal dialog this call blocks until Ok or Cancel disposes it.
    jd.setVisible(true);
  }

  /**
   * Same layout and flow as the other makeRedBox, but it shows the caller's message and uses
   * miscButton image buttons.
   */
  private void makeRedBox(final JDialog jd, String message) {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(true);
    Container jdcon = jd.getContentPane();
    int width = 300;
    int height = 200;
    jd.setSize(width, height);
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
    int screenwidth = (int) screensize.getWidth();
    int screenheight = (int) screensize.getHeight();
    jd.setLocation((screenwidth - width) / 2, (screenheight - height) / 2);
    jdcon.setBackground(PamsColors.red);
    jdcon.setForeground(Color.white);
    miscButton okButton = new miscButton(
        "Ok", "Press Ok to create file", 75, 27,
        "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    miscButton cancelButton = new miscButton(
        "Cancel", "Press Cancel to exit file creation", 75, 27,
        "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    JTextArea jta = new JTextArea();
    jta.setWrapStyleWord(true);
    jta.setLineWrap(true);
    jta.setBackground(PamsColors.red);
    jta.setForeground(Color.white);
    jdcon.setLayout(new BorderLayout());
    jdcon.add(jta, BorderLayout.CENTER);
    jta.setText(message);
    jta.setEditable(false);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonPanel.setBackground(PamsColors.gold);
    jdcon.add(buttonPanel, BorderLayout.SOUTH);
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
	//proceed if allowed to
        proceedB = true;
        //close jdialog
        jd.dispose();
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        proceedB = false; //user does not wish to proceed
        jd.dispose();
      }
    });
    // Blocks as in the other version, so proceedB is set before the String constructor returns.
    jd.setVisible(true);
  }
}
