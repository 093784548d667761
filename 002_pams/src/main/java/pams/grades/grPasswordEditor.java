/*
 * A modal dialog that changes the gradebook password kept in the GRJGRADEBOOK row with RECTYPE
 * '01' for the district, school and year taken from grContext. The constructor first reads the
 * stored password and row key through getPCode, then init builds and shows the dialog, so
 * construction blocks until the dialog closes. On Okay the old password is checked against PCode,
 * ignoring case. If it matches and the two new entries agree, commitPassword updates the found
 * row, or inserts one if no row was found. Each Okay press counts toward a limit of three tries.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import pams.misc.PAMSFrame;

public class grPasswordEditor extends JDialog implements ActionListener
{
  private static final String TITLE = "Password Editor";
  private static final String EMPTY = "";
  private static final Color YELLOW = new Color(250, 251, 206);
  private static final Color LTGREEN = new Color(139, 229, 184);
  private static final Color BLACK = new Color(0, 0, 0);
  private static final String passwordLabelName1 = " Old Password:   ";
  private static final String passwordLabelName2 = " New Password: ";
  private static final String passwordLabelName3 = "  Confirm New:    ";
  private static final String okayButtonName = "Okay";
  private static final String cancelButtonName = "Close";
  
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private JPasswordField passwordTextField1;
  private JPasswordField passwordTextField2;
  private JPasswordField passwordTextField3;
  private grContext context;
  /**
   * Counts Okay presses: it starts at 1, the first two presses raise it to 3, and the third press
   * closes the dialog.
   */
  private int times = 1;
  /**
   * Built-in fallback used when no row exists or the lookup fails; it is uppercase because all
   * comparisons are made in upper case.
   */
  private String PCode = "SUPER";
  private String Recnum = EMPTY;   // RECNUM of the loaded GRJGRADEBOOK row, empty if none
  
  public grPasswordEditor(JFrame parent, grContext context) throws Exception
  {
    super(parent, TITLE, true);
    // The title-bar close does nothing, so this class closes the dialog only from its buttons.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    this.context = context;
    getPCode();
    init();
  }
  
  private void init() throws Exception
  {
    Container rootPane = getContentPane();
    rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
    rootPane.setBackground(YELLOW);
    passwordTextField1 = createLabeledPasswordField(passwordLabelName1, EMPTY, 15, rootPane);
    rootPane.add(Box.createVerticalStrut(5));
    passwordTextField2 = createLabeledPasswordField(passwordLabelName2, EMPTY, 15, rootPane);
    rootPane.add(Box.createVerticalStrut(5));
    passwordTextField3 = createLabeledPasswordField(passwordLabelName3, EMPTY, 15, rootPane);
    rootPane.add(Box.createVerticalStrut(5));
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    JButton okayButton = new JButton(okayButtonName);
    okayButton.setBackground(LTGREEN);
    okayButton.addActionListener(this);
    buttonBox.add(okayButton);
    JButton cancelButton = new JButton(cancelButtonName);
    cancelButton.setBackground(LTGREEN);
    cancelButton.addActionListener(this);
    buttonBox.add(cancelButton);
    rootPane.add(buttonBox);
    pack();
    // The dialog is modal, so setVisible(true) blocks here until the dialog is hidden or disposed.
    setVisible(true);
  }
  
  private JPasswordField createLabeledPasswordField(final String labelName, final String defaultValue, final int size, final Container parent)
  {
    Box box = new Box(BoxLayout.X_AXIS);
    JLabel tmp = new JLabel(labelName);
    tmp.setForeground(BLACK);
    box.add(tmp);
    JPasswordField textField = new JPasswordField(defaultValue, size);
    box.add(textField);
    parent.add(box);
    return textField;
  }

  private void getPCode()
  {
    try
    {
      PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement("SELECT RECPASS, RECNUM FROM GRJGRADEBOOK WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '01'");
      pstmt.setString(1, context.getDistrict());
      pstmt.setString(2, context.getSchool());
      pstmt.setString(3, context.getYear());
      context.debug(pstmt.toString(), 1);
      ResultSet rs = pstmt.executeQuery();
      // When several rows match, the last row the query returns supplies both the password and the
      // key. The stored password is uppercased and trimmed so the check ignores case and padding.
      if (rs.last())
      {
        PCode = rs.getString(1) != null ? rs.getString(1).toUpperCase().trim() : "SUPER";
        Recnum = rs.getString(2) != null ? rs.getString(2).toUpperCase().trim() : EMPTY;
      }
      else
      {
        PCode = "SUPER";
        Recnum = EMPTY;
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    }
    catch(SQLException e)
    {
      // With no row key, a later commit inserts a new row instead of updating one.
      PCode = "SUPER";
      Recnum = EMPTY;
      context.debug(e.getMessage(), 2);
    }
  }
  
  public void actionPerformed(ActionEvent e)
  {
    String event = e.getActionCommand();
    if (event.equals(okayButtonName))
    {
      // The typed characters are joined and then uppercased for the check, to match the uppercased
      // PCode.
      char[] oldChars = passwordTextField1.getPassword();
      int oldLength = oldChars.length;
      String oldPassword = EMPTY;
      for(int i = 0; i < oldLength; i++)
      {
        oldPassword += oldChars[i];
      }
      if (PCode.equals(oldPassword.toUpperCase()))
      {
        if (compareNewPassword())
        {
          dispose();
        }
      }
      // Reached after every Okay press, whether or not the check passed. Below three tries it
      // clears all three fields and changes the title; otherwise it closes the dialog.
      if (times < 3)
      {
        times++;
        passwordTextField1.setText("");
        passwordTextField2.setText("");
        passwordTextField3.setText("");
        setTitle("Password Invalid - Try Again");
      }
      else if (times >= 3)
      {
        dispose();
      }
    }
    else if (event.equals(cancelButtonName))
    {
      setVisible(false);
      dispose();
    }
  }
  
  private boolean compareNewPassword()
  {
    char[] newChars = passwordTextField2.getPassword();
    char[] confirmChars = passwordTextField3.getPassword();
    int newLength = newChars.length;
    int confirmLength = confirmChars.length;
    String newPassword = EMPTY;
    String confirmPassword = EMPTY;
    for(int index2 = 0; index2 < newLength; index2++)
    {
      newPassword += newChars[index2];
    }
    for(int index3 = 0; index3 < confirmLength; index3++)
    {
      confirmPassword += confirmChars[index3];
    }
    // Compared ignoring case, because commitPassword stores the value in upper case anyway.
    if (confirmPassword.toUpperCase().equals(newPassword.toUpperCase()))
    {
      commitPassword(confirmPassword);
      return true;
    }
    return false;
  }

  private void commitPassword(final String value)
  {
    // A non-empty Recnum means getPCode found a row, which is updated by its key. Otherwise a new
    // row is inserted for the context's district, school and year.
    if (Recnum.length() > 0)
    {
      try
      {
        final String sql = "UPDATE GRJGRADEBOOK SET RECPASS = ? WHERE RECNUM = ?";
        PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement(sql);
        pstmt.setString(1, value.toUpperCase());
        pstmt.setString(2, Recnum.trim());
        // log the statement text only, the bound values hold the new password
        context.debug(sql, 1);
        pstmt.executeUpdate();
        pstmt.close();
        pstmt = null;
      }
      catch(SQLException e)
      {
        // Errors are only logged, and compareNewPassword still returns true, so the dialog closes
        // even when nothing was written.
        context.debug(e.getMessage(), 2);
      }
    }
    else
    {
      try
      {
        final String sql = "INSERT INTO GRJGRADEBOOK (DISTRICT, SCHOOL, YEAR, RECTYPE, RECPASS) VALUES(?,?,?,'01',?)";
        PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement(sql);
        pstmt.setString(1, context.getDistrict());
        pstmt.setString(2, context.getSchool());
        pstmt.setString(3, context.getYear());
        pstmt.setString(4, value.toUpperCase());  
        // log the statement text only, the bound values hold the new password
        context.debug(sql, 1);
        pstmt.executeUpdate();
        pstmt.close();
        pstmt = null;
      }
      catch(SQLException e)
      {
        context.debug(e.getMessage(), 2);
      }
    }
  }
}
