/*
 * Modal password prompt that blocks its parent window until the typed text matches the code passed
 * in. Closing from the title bar is disabled, so a matching password is the only path that
 * disposes it. Both the Enter key in the field and the Okay button run the same comparison. On a
 * mismatch the field is cleared and the title changes to ask again.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

public class grScreenLockDialog extends JDialog implements ActionListener, KeyListener {

  private static final String TITLE = "Password Required";
  private static final String EMPTY = "";
  private static final Color YELLOW = new Color(250, 251, 206);
  private static final Color LTGREEN = new Color(139, 229, 184);
  private static final Color BLACK = new Color(0,0,0);
  private static final String passwordLabelName = "Password:  ";
  private static final String okayButtonName = "Okay";

  private Toolkit tk = Toolkit.getDefaultToolkit();
  private JPasswordField passwordTextField;
  private JFrame MainApp;
  /**
   * Holds the expected code; the constructor always replaces this default with its argument.
   */
  public String PCode = "NONE";

  /**
   * Because init makes the modal dialog visible, this constructor does not return until the dialog
   * is disposed.
   */
  public grScreenLockDialog(JFrame parent, String PCode) throws Exception {
    super(parent, TITLE, true);
    MainApp = parent;
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    this.PCode = PCode;
    init();
    passwordTextField.requestFocus();
    transferFocus();
  }

  private void init() throws Exception {
    Container rootPane = getContentPane();
    rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
    rootPane.setBackground(YELLOW);

    passwordTextField = createLabeledPasswordField(passwordLabelName, EMPTY, 15, rootPane);
    passwordTextField.addKeyListener(this);

    rootPane.add(Box.createVerticalStrut(5));
    Box buttonBox = new Box(BoxLayout.X_AXIS);
    JButton okayButton = new JButton(okayButtonName);
    okayButton.setBackground(LTGREEN);
    okayButton.addActionListener(this);
    buttonBox.add(okayButton);
    rootPane.add(buttonBox);

    // Centering uses the preferred size before pack. A 200-wide dialog on a 1280-wide screen is
    // offset by (1280 - 200) / 2 = 540 from its current x.
    Dimension sdSize = getPreferredSize();
    Dimension frmSize = tk.getScreenSize();
    Point loc = getLocation();
    setLocation((frmSize.width - sdSize.width) / 2 + loc.x, (frmSize.height - sdSize.height) / 2 + loc.y);
    pack();
    // Must stay last in init: on a modal dialog this call blocks until dispose.
    setVisible(true);
  }

  private JPasswordField createLabeledPasswordField(String labelName, String defaultValue, int size, Container parent) {

    Box box = new Box(BoxLayout.X_AXIS);
    JLabel tmp = new JLabel(labelName);
    tmp.setForeground(BLACK);
    box.add(tmp);
    JPasswordField textField = new JPasswordField(defaultValue, size);
    box.add(textField);
    parent.add(box);
    return textField;
  }


//****************************  KEY LISTENERS  ******************************************
  public void keyPressed(KeyEvent ke) {
    int key = ke.getKeyCode();

    if(key == KeyEvent.VK_ENTER){
      char p[] = passwordTextField.getPassword();
      int x = p.length;
      String ck = EMPTY;
      // Rebuilds the typed characters into a String one character at a time.
      for(int i = 0; i < x;i++) ck = ck + p[i];
      // The comparison ignores case, so "abc" matches a code of "ABC".
      if(PCode.equalsIgnoreCase(ck.toUpperCase()))
        dispose();
      else {
	        passwordTextField.setText("");
    	    setTitle("Invalid Password - Try Again");			
      }
    }
  }

  public void keyReleased(KeyEvent ke) { }
  public void keyTyped(KeyEvent ke) { }

  public void actionPerformed(ActionEvent e) {




    String event = e.getActionCommand();
    // Acts only on the Okay button's command, using the same match rule as the Enter key.
    if(event.equals(okayButtonName)) {

      char p[] = passwordTextField.getPassword();

      int x = p.length;
      String ck = EMPTY;
      for(int i = 0; i < x;i++) ck = ck + p[i];

      if(PCode.equalsIgnoreCase(ck.toUpperCase()))
        dispose();
      else {
    	    passwordTextField.setText("");
        	setTitle("Invalid Password - Try Again");
      }

    }

  }

}
