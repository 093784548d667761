/*
 * Builds Swing forms on this frame for three tasks and hands the real work to atGladiator: one
 * generates a password for a user name, one changes a user name and password, and one validates a
 * pair. The String constructor opens the generator form, while the Master constructor skips any
 * form and calls submitChange or submitValidate directly. Every form stores its text fields in
 * static fields, so all atPW instances share them and the form built most recently owns them.
 * submitValidate reads atGladiator's static boo result and copies it into static validateboo for
 * callers to read later.
 */
package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;

/*
 * Dialogs for generating, validating and changing user names and
 * passwords through atGladiator.
 */

public class atPW extends JFrame
{
  /**
   * The argument is not read; this constructor only builds and shows the generator form through
   * getGenerationSetup.
   */
  public atPW(String userName)
  {
    atPW.this.getGenerationSetup();
  }//END of Constructor passed String

    /*
     * whichMethod false changes the old user name and password to the new
     * ones; whichMethod true validates the given user name and password.
     */

  public atPW(Master m, boolean whichMethod,
              String oldUserNameorUserName, String oldPWorPassword,
              String newUserNameorBlank, String newPWorBlank)
  {
      // A boolean is either false or true, so exactly one branch runs. The change path always
      // disposes the frame when atGladiator returns, while the validate path disposes it only when
      // validation succeeds. No window is shown on either path.
      if(whichMethod == false)
          submitChange(oldUserNameorUserName, oldPWorPassword,
              newUserNameorBlank, newPWorBlank);
      else if(whichMethod == true)
          submitValidate(oldUserNameorUserName, oldPWorPassword);

  }

  /**
   * Lays out four rows on this frame: an OLD/NEW header, a row pairing the old and new user name
   * fields, a row pairing the old and new password fields, and a row with Submit and Cancel.
   */
  public void getChangeDialog()
  {
    new JFrame();
    JPanel jp = new JPanel(new GridLayout(1,2));
    jp.setBackground(greenColor);
    jp.setForeground(yellowColor);
    JLabel oldLabel = new JLabel("OLD");
    oldLabel.setBackground(greenColor);
    oldLabel.setForeground(yellowColor);
    oldLabel.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    oldLabel.setToolTipText("Enter the username and password you are changing.");
    JLabel newLabel = new JLabel("NEW");
    newLabel.setBackground(greenColor);
    newLabel.setForeground(yellowColor);
    newLabel.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    newLabel.setToolTipText("Enter the new username and password.");

    jp.add(oldLabel);jp.add(newLabel);

    JPanel jp2 = new JPanel(new GridLayout(1,4));
    jp2.setBackground(greenColor);
    jp2.setForeground(yellowColor);
    JLabel oldUN = new JLabel(" Old User Name: ");
    oldUN.setBackground(greenColor);
    oldUN.setForeground(yellowColor);
    oldUN.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    oldUN.setToolTipText("Enter the username you are changing.");
    JLabel newUN = new JLabel(" New User Name: ");
    newUN.setBackground(greenColor);
    newUN.setForeground(yellowColor);
    newUN.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    newUN.setToolTipText("Enter the new username.");

    // These static fields are replaced each time the form is built, so any other atPW instance
    // that reads them sees this form's fields.
    oldUNjtf = new JTextField();
    oldUNjtf.setToolTipText("Enter the old username.");
    newUNjtf = new JTextField();
    newUNjtf.setToolTipText("Enter the new username.");

    jp2.add(oldUN);jp2.add(oldUNjtf);jp2.add(newUN);jp2.add(newUNjtf);

    JPanel jp3 = new JPanel(new GridLayout(1,4));
    jp3.setBackground(greenColor);
    jp3.setForeground(yellowColor);
    JLabel oldPW = new JLabel(" Old Password: ");
    oldPW.setBackground(greenColor);
    oldPW.setForeground(yellowColor);
    oldPW.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    oldPW.setToolTipText("Enter the password you are changing.");
    JLabel newPW = new JLabel(" New Password: ");
    newPW.setBackground(greenColor);
    newPW.setForeground(yellowColor);
    newPW.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    newPW.setToolTipText("Enter the new password.");

    oldPWjtf = new JTextField();
    oldPWjtf.setToolTipText("Enter the old password.");
    newPWjtf = new JTextField();
    newPWjtf.setToolTipText("Enter the new password.");

    jp3.add(oldPW);jp3.add(oldPWjtf);jp3.add(newPW);jp3.add(newPWjtf);

    JPanel jp4 = new JPanel(new GridLayout(1,2));
    jp4.setBackground(greenColor);
    jp4.setForeground(yellowColor);
    JButton submitChangeJB = new JButton("Submit");
    submitChangeJB.setMnemonic('S');
    // Each button gets both a key listener and an action listener: a click or the Alt+mnemonic
    // goes through actionPerformed, and any character typed while the button has focus goes
    // through keyTyped.
    submitChangeJB.addKeyListener(new KeyAdapter(){
	      public void keyTyped(KeyEvent ke){
        atPW.this.submitChangeJB_keyTyped(ke);
      }
    });
    submitChangeJB.addActionListener(new ActionListener()
    {
	      public void actionPerformed(ActionEvent ae)
        {
        atPW.this.submitChangeJB_actionPerformed(ae);
      }
    });

    JButton cancelChangeJB = new JButton("Cancel");
    cancelChangeJB.setMnemonic('C');
    cancelChangeJB.setToolTipText("Close this program.");
    cancelChangeJB.addKeyListener(new KeyAdapter(){
	      public void keyTyped(KeyEvent ke){
        atPW.this.cancelChangeJB_keyTyped(ke);
      }
    });
    cancelChangeJB.addActionListener(new ActionListener()
    {
	      public void actionPerformed(ActionEvent ae)
        {
          atPW.this.cancelChangeJB_actionPerformed(ae);
      }
    });

    jp4.add(submitChangeJB);jp4.add(cancelChangeJB);

    // A 4x1 GridLayout gives the four panels equal heights of about a quarter of the 400-pixel
    // frame each, in the order they are added. show() is the older form of setVisible(true).
    atPW.this.setSize(400, 400);
    atPW.this.getContentPane().setLayout(new GridLayout(4,1));
    atPW.this.setBackground(greenColor);
    atPW.this.setForeground(yellowColor);
    atPW.this.getContentPane().add(jp);
    atPW.this.getContentPane().add(jp2);
    atPW.this.getContentPane().add(jp3);
    atPW.this.getContentPane().add(jp4);
    atPW.this.show();
  }

    /**
     * Set up the GUI.
     */

  public void getValidationDialog()
  {
    // No layout is set here, so the NORTH/CENTER/SOUTH constraints below assume the content pane
    // still has the BorderLayout that JFrame gives it by default. The three rows are user name,
    // password and buttons, in a 400x150 frame.
    atPW.this.setTitle("Enter User Name and Password");
    JPanel jp = new JPanel(new GridLayout(1,2));
    jp.setBackground(greenColor);
    jp.setForeground(yellowColor);
    JPanel jp2 = new JPanel(new GridLayout(1,2));
    jp2.setBackground(greenColor);
    jp2.setForeground(yellowColor);
    JPanel jp3 = new JPanel(new GridLayout(1,2));
    jp3.setBackground(greenColor);
    jp3.setForeground(yellowColor);

    JLabel jlab = new JLabel(" User Name:");
    jlab.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    jlab.setBackground(greenColor);
    jlab.setForeground(yellowColor);
    validateUNjtf = new JTextField();
    validateUNjtf.setToolTipText("Enter user name.");
    jp.add(jlab);jp.add(validateUNjtf);

    // jlab is reused for the password label; the user name label stays in jp, because the panel
    // keeps its own reference to it.
    jlab = new JLabel(" Password:");
    jlab.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    jlab.setBackground(greenColor);
    jlab.setForeground(yellowColor);
    validatePWjtf = new JTextField();
    validatePWjtf.setToolTipText("Enter password.");
    jp2.add(jlab);jp2.add(validatePWjtf);

    JButton submitValidateJB = new JButton("Submit");
    submitValidateJB.setMnemonic('S');
    // The listeners follow the same pattern as the change form's, each routing to its own handler
    // method.
    submitValidateJB.addKeyListener(new KeyAdapter(){
	      public void keyTyped(KeyEvent ke){
          atPW.this.submitValidateJB_keyTyped(ke);
      }
    });
    submitValidateJB.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent ae)
          {
          atPW.this.submitValidateJB_actionPerformed(ae);
        }
    });
    JButton cancelValidateJB = new JButton("Cancel");
    cancelValidateJB.setMnemonic('C');
    cancelValidateJB.setToolTipText("Close this program.");
    cancelValidateJB.addKeyListener(new KeyAdapter(){
	      public void keyTyped(KeyEvent ke){
          atPW.this.cancelValidateJB_keyTyped(ke);
      }
    });
    cancelValidateJB.addActionListener(new ActionListener()
	    {
	      public void actionPerformed(ActionEvent ae)
      {
          atPW.this.cancelValidateJB_actionPerformed(ae);
      }
    });
    jp3.add(submitValidateJB);
    jp3.add(cancelValidateJB);

    atPW.this.setSize(400, 150);
    atPW.this.setBackground(greenColor);
    atPW.this.setForeground(yellowColor);
    atPW.this.getContentPane().add(jp, BorderLayout.NORTH);
    atPW.this.getContentPane().add(jp2, BorderLayout.CENTER);
    atPW.this.getContentPane().add(jp3, BorderLayout.SOUTH);
    atPW.this.show();
  }

  public void getGenerationSetup()
  {
      // dispose releases the frame's native resources before the form is rebuilt; a disposed
      // JFrame can be shown again, which happens at the end of this method.
      if(this != null)
          this.dispose();

    new JFrame();

    atPW.this.setTitle("Password Generator");
    JPanel jp = new JPanel(new GridLayout(1,2));
    jp.setBackground(greenColor);
    jp.setForeground(yellowColor);
    JLabel jlab = new JLabel("User Name");
    jlab.setFont(new java.awt.Font("Times", java.awt.Font.BOLD, 10));
    jlab.setBackground(greenColor);
    jlab.setForeground(yellowColor);
    // jtf is the static user name field for the generator form, shared by all instances like the
    // other fields.
    jtf = new JTextField();
    jtf.setToolTipText("Enter user name for password to be generated.");
    jp.add(jlab);jp.add(jtf);

    JPanel jp2 = new JPanel(new GridLayout(1,2));
    jp2.setBackground(greenColor);
    jp2.setForeground(yellowColor);
    JButton submitJB = new JButton("Submit");
    submitJB.setMnemonic('S');
    submitJB.addKeyListener(new KeyAdapter(){
	      public void keyTyped(KeyEvent ke){
        atPW.this.submitJB_keyTyped(ke);
      }
    });
    submitJB.addActionListener(new ActionListener()
	    {
	      public void actionPerformed(ActionEvent ae)
        {
          atPW.this.submitJB_actionPerformed(ae);
      }
    });
    JButton cancelJB = new JButton("Cancel");
    cancelJB.setMnemonic('C');
    cancelJB.setToolTipText("Close this program.");
    cancelJB.addKeyListener(new KeyAdapter(){
	      public void keyTyped(KeyEvent ke){
          atPW.this.cancelJB_keyTyped(ke);
      }
    });
    cancelJB.addActionListener(new ActionListener()
	    {
	      public void actionPerformed(ActionEvent ae)
      {
          atPW.this.cancelJB_actionPerformed(ae);
      }
    });
    jp2.add(submitJB);   jp2.add(cancelJB);

    // The height of 75 leaves room for just one field row in CENTER and one button row in SOUTH.
    atPW.this.setSize(400, 75);
    atPW.this.setBackground(greenColor);
    atPW.this.setForeground(yellowColor);
    atPW.this.getContentPane().add(jp, BorderLayout.CENTER);
    atPW.this.getContentPane().add(jp2, BorderLayout.SOUTH);
    atPW.this.show();
  }

  /**
   * atGladiator is built only for its effect; the result comes from its static boo field once the
   * constructor returns. A false value leaves the frame open so the user can retry, and a true
   * value disposes it. In both cases the value is copied into validateboo.
   */
  public void submitValidate(String UNString, String PWString)
  {
    new atGladiator(UNString, PWString);
    if(atGladiator.boo == false)
      {
          this.validateboo = false;
      }
      else
      {
          this.validateboo = true;
          this.dispose();
      }
  }
  /**
   * The old and new values go to atGladiator's four-argument constructor, and the frame is then
   * disposed without reading any result.
   */
  private void submitChange(String oldUNString, String oldPWString, String newUNString, String newPWString)
  {
      new atGladiator(oldUNString, oldPWString,
          newUNString, newPWString);

      this.dispose();
  }

  /**
   * The generated password is read from the aString field of a new atGladiator. A null value shows
   * nothing; otherwise a message dialog with no parent frame shows the user name and its password.
   */
  private void submit(String userName)
  {
      atGladiator aGlad = new atGladiator(userName);
      String userPW = aGlad.aString;
      if(userPW != null)
      {
          JOptionPane.showMessageDialog(null, "Password for " + userName +
              " is " + userPW + ".");
      }
  }

  public void submitJB_actionPerformed(ActionEvent ae)
  {
  }

  public void submitJB_keyTyped(KeyEvent ke)
  {
  }

  public void submitChangeJB_actionPerformed(ActionEvent ae)
  {
  }

  public void submitChangeJB_keyTyped(KeyEvent ke)
  {
  }

  /**
   * Cancel only disposes this frame; static fields such as validateboo keep their values.
   */
  public void cancelChangeJB_actionPerformed(ActionEvent ae)
  {
    this.dispose();
  }

  /**
   * keyTyped fires for any printable key typed while the button has focus, not only Enter, so any
   * such key closes the form.
   */
  public void cancelChangeJB_keyTyped(KeyEvent ke)
  {

    this.dispose();
  }

  public void submitValidateJB_actionPerformed(ActionEvent ae)
  {
  }

  public void submitValidateJB_keyTyped(KeyEvent ke)
  {
  }

  public void cancelValidateJB_actionPerformed(ActionEvent ae)
  {
    // Closing here leaves validateboo at whatever value it held before, false if no validation has
    // run yet.
    this.dispose();
  }

  public void cancelValidateJB_keyTyped(KeyEvent ke)
  {

    // The same rule holds here: any character typed on the focused Cancel button disposes the
    // validation form.
    this.dispose();
  }

  public void cancelJB_actionPerformed(ActionEvent ae)
  {
    // This disposes the generator form only; no password request is made.
    this.dispose();
  }

  public void cancelJB_keyTyped(KeyEvent ke)
  {

    // Any typed character on the focused generator Cancel button closes the form, as with the
    // other two forms.
    this.dispose();
  }

  /**
   * The two colors are static and shared by all three forms, applied to panels and labels as their
   * background and foreground.
   */
  private static Color greenColor = new Color(102, 153, 153);
  private static Color yellowColor = new Color(250, 251, 206);
  private static JTextField jtf;
  private static JTextField oldUNjtf, newUNjtf;
  private static JTextField oldPWjtf, newPWjtf;
  private static JTextField validateUNjtf;
  private static JTextField validatePWjtf;

  /**
   * validateboo is written only by submitValidate: true after a successful check and false after a
   * failed one. Being static, it holds the latest result across all atPW instances and is false by
   * default until the first check.
   */
  public static boolean validateboo;

}//end of class atPW
