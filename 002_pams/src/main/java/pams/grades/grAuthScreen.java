/*
 * Shows a small sign-in dialog near the bottom right of the screen and checks the typed password
 * against a stored code, ignoring case. The code comes from the "authcode" setting unless the
 * constructor gets a non-empty password, which then replaces it in upper case. The constructor
 * builds the panel and then shows the dialog. A match hides it, while a third miss or closing the
 * window disposes both the dialog and its parent frame.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.misc.PAMSLabel;
import pams.ui.UIButton;

public class grAuthScreen extends JDialog {
    Toolkit       tk = Toolkit.getDefaultToolkit();
    /**
     * Number of the current attempt, starting at 1.
     */
    int           times = 1;
    JFrame        MainApp;
    JPanel      jp;
    String PCode = pams.Master.getSetting("authcode", null);
    JTextField    tfname;
    JPasswordField    tfpass;
    Color panelColor = new Color(102,153,153);
    Color popupColor = new Color(250,251,206);



public grAuthScreen(JFrame parent,String title,boolean modal,String pw) {
	super(parent,title,modal);
	this.addWindowListener( new WindowAdapter() {
	  public void windowClosing(WindowEvent we) {
		grAuthScreen_windowClosing( we );
		  }
		 });
	MainApp  = parent;

	// An empty string keeps the code read from the setting.
	if(!pw.equals(""))
	    PCode = pw.toUpperCase();

	setSize(280,120);
	setPosition();

	getPanel();
	getContentPane().add(jp);
	// For a modal dialog this call blocks until the dialog is hidden or disposed.
	setVisible(true);

}

 public  void setPosition() {
		int screenHeight = (int) tk.getScreenSize().getHeight();
		int screenWidth = (int) tk.getScreenSize().getWidth();
		// Offsets of 305 and 200 against the 280 by 120 size leave a 25 pixel gap to the right
		// edge and 80 to the bottom.
		setLocation( screenWidth-305, screenHeight-200 );
 }

 public void getPanel(){
   GridBagLayout gridbag           = new GridBagLayout();
   GridBagConstraints constraints  = new GridBagConstraints();

   jp = new JPanel( gridbag );

   jp.setBackground(popupColor);

   // One constraints object is reused for every cell, so each block resets fill and anchor. Column
   // weights 10 and 90 give the fields most of the width, and row weights 40, 40 and 20 split the
   // height.
   buildConstraints( constraints, 0, 0, 1, 1, 10, 40 );
   constraints.fill = GridBagConstraints.NONE;
   constraints.anchor = GridBagConstraints.EAST;
   PAMSLabel label1 = new PAMSLabel( "User Name: ", SwingConstants.LEFT );
   gridbag.setConstraints( label1, constraints );
   jp.add( label1 );

   buildConstraints(constraints, 1, 0, 1, 1, 90, 0 );
   constraints.fill = GridBagConstraints.HORIZONTAL;
   tfname = new JTextField(System.getProperty("user.name"));
   tfname.setBorder(new BevelBorder(BevelBorder.LOWERED));
   gridbag.setConstraints( tfname, constraints );
   jp.add( tfname );

   buildConstraints( constraints, 0, 1, 1, 1, 0, 40 );
   constraints.fill = GridBagConstraints.NONE;
   constraints.anchor = GridBagConstraints.EAST;
   PAMSLabel label2 = new PAMSLabel( "Password : ", SwingConstants.LEFT );
   gridbag.setConstraints( label2, constraints );
   jp.add( label2 );

   buildConstraints( constraints, 1, 1, 1, 1, 0, 0 );
   constraints.fill = GridBagConstraints.HORIZONTAL;
   tfpass = new JPasswordField();
   tfpass.setBorder(new BevelBorder(BevelBorder.LOWERED));
   tfpass.setEchoChar('*');
   gridbag.setConstraints( tfpass, constraints );
   jp.add( tfpass );

// Spans both columns so the button sits centred under the two rows.
buildConstraints( constraints, 0, 2, 2, 1, 0, 20 );
   constraints.fill = GridBagConstraints.NONE;
   constraints.anchor = GridBagConstraints.CENTER;
   UIButton sib =new UIButton("Sign In");
   sib.addActionListener( new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		  sib_actionPerformed(e);
		}
	  });
   sib.setFont(new Font("Helvetica", Font.BOLD, 12));
   gridbag.setConstraints( sib, constraints );
   jp.add( sib );

 }

  void sib_actionPerformed(ActionEvent e){

 // The typed characters are compared upper-cased, so "abc" matches a code stored as "ABC".
 char[] pw = tfpass.getPassword();
 int x = pw.length;
 String ck = "";
    for(int i = 0; i < x; i++){
       ck = ck + pw[i];
    }
   if(ck.toUpperCase().equals(PCode))
      hide();
   else if(times<3){
      // Failures on attempts 1 and 2 raise times to 2 and 3, and a failure while times is 3 takes
      // the last branch.
      ++times;
      tfpass.setText("");
      setTitle("Invalid Name or Password - Try Again");
    }else if(times>=3){
      MainApp.dispose();
      dispose();
    }

  }


void grAuthScreen_windowClosing(WindowEvent we){
  // Closing the dialog by its window button ends the parent frame too.
  MainApp.dispose();
  dispose();
 }

/**
 * Writes cell, span and weights into gbc in place, and the int weights widen to double.
 */
void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy ){
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    gbc.weightx = wx;
    gbc.weighty = wy;
}
}
