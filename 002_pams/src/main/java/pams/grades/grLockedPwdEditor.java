/*
 * A modal dialog that lets a user replace the locked-grade password stored for one district,
 * school and year. The constructor loads the current password and its record number from the
 * SWITCHES table, then builds and shows the dialog. The Okay handler checks the typed old password
 * against the loaded one, confirms the two new entries, and writes the new value back through an
 * UPDATE or an INSERT. The user gets three tries before the dialog closes.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;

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

import pams.Master;
import pams.misc.DataLink;

public class grLockedPwdEditor extends JDialog implements ActionListener {

	private static final String	TITLE	 			= "Locked Grade Password Editor";
	private	static final String	EMPTY				= "";
	private static final Color	YELLOW				= new Color(250, 251, 206);
	private	static final Color	LTGREEN				= new Color(139, 229, 184);
	private static final Color	BLACK				= new Color(0,0,0);
	private static final String	passwordLabelName1	= " Old Password:   ";
	private static final String	passwordLabelName2	= " New Password: ";
	private static final String	passwordLabelName3	= "  Confirm New:    ";
	private	static final String	okayButtonName		= "Okay";
	private	static final String	cancelButtonName	= "Close";

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private JPasswordField passwordTextField1;
	private JPasswordField passwordTextField2;
	private JPasswordField passwordTextField3;

	/**
	 * Counts Okay attempts starting at 1, so the third failed attempt closes the dialog.
	 */
	private int times = 1;

	private String PCode = Master.getSetting("gradelockpassword", null);
	/**
	 * Stays empty when no SWITCHES row was found, which makes commitPassword insert a row instead
	 * of updating one.
	 */
	private String Recnum = EMPTY;

	private String districtNumber;
	private String schoolNumber;
	private String schoolYear;

	//data link
	private DataLink dLink;

	public grLockedPwdEditor( JFrame parent, Master m, String districtNumber, String schoolNumber, String schoolYear) throws Exception {

		super( parent, TITLE, true );

		// The window's close button does nothing, so the dialog ends only through Okay or Close.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		//data link
		dLink = new DataLink( m );

		this.districtNumber = districtNumber;
		this.schoolNumber = schoolNumber;
		this.schoolYear = schoolYear;

		// Runs before init because init shows the modal dialog, and setVisible(true) blocks until
		// the dialog is disposed; PCode must be loaded by then.
		getPCode();
		init();

	}

	private void init() throws Exception {

		Container rootPane = getContentPane();
		rootPane.setLayout( new BoxLayout( rootPane, BoxLayout.Y_AXIS) );
		rootPane.setBackground(YELLOW);

		passwordTextField1 = createLabeledPasswordField( passwordLabelName1, EMPTY, 10, rootPane);
		rootPane.add( Box.createVerticalStrut( 5 ) );
		passwordTextField2 = createLabeledPasswordField( passwordLabelName2, EMPTY, 10, rootPane);
		rootPane.add( Box.createVerticalStrut( 5 ) );
		passwordTextField3 = createLabeledPasswordField( passwordLabelName3, EMPTY, 10, rootPane);
		rootPane.add( Box.createVerticalStrut( 5 ) );

		Box buttonBox = new Box(BoxLayout.X_AXIS);
		JButton okayButton = new JButton(okayButtonName);
		okayButton.setBackground(LTGREEN);
		okayButton.addActionListener(this);
		buttonBox.add( okayButton );
		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add( cancelButton );
		rootPane.add( buttonBox );

		this.pack();
		this.setVisible(true);

	}

	private JPasswordField createLabeledPasswordField(String labelName, String defaultValue, int size, Container parent) {

		Box box = new Box( BoxLayout.X_AXIS );
		JLabel tmp = new JLabel( labelName );
		tmp.setForeground(BLACK);
		box.add( tmp );
		JPasswordField textField = new JPasswordField( defaultValue, size);
		box.add( textField );
		parent.add( box );
		return(textField);

	}

	// Reads the stored password and its record number; falls back to the gradelockpassword setting
	// of driver.info when none is found
	private void getPCode() {

		try {

			PreparedStatement pstmt = dLink.prepareStatement("SELECT SWCHAR0, RECNUM FROM SWITCHES WHERE SWDISTRICT = ? AND SWSCHOOL = ? AND SWYEAR = ? AND SWRECTYPE = '07'", false );
			pstmt.setString( 1, districtNumber );
			pstmt.setString( 2, schoolNumber );
			pstmt.setString( 3, schoolYear );
			ResultSet rs = pstmt.executeQuery();

			// If several rows match, the values from the last row are used.
			if( rs.last() ) {

				// Uppercased and trimmed so it matches the uppercased entry in actionPerformed,
				// making the check case-insensitive.
				PCode = rs.getString( 1 ) != null ? rs.getString( 1 ).toUpperCase().trim() : Master.getSetting("gradelockpassword", null);
				Recnum = rs.getString( 2 ) != null ? rs.getString( 2 ).toUpperCase().trim() : EMPTY;

			} else {

				PCode = Master.getSetting("gradelockpassword", null);
				Recnum = EMPTY;

			}

			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;

		} catch (SQLException e) {

			// A query failure is treated the same as a missing row: the setting's value is used
			// and a later commit inserts.
			PCode = Master.getSetting("gradelockpassword", null);
			Recnum = EMPTY;

		}

	}

	public void actionPerformed ( ActionEvent e ) {

		String event = e.getActionCommand();

		if ( event.equals( okayButtonName ) ) {

			char[] pw = passwordTextField1.getPassword();
			int x = pw.length;
			String ck = EMPTY;
			for( int i=0; i<x; i++ )
				ck = ck + pw[ i ];

			// Because of the short-circuit, compareNewPassword, and with it the database write,
			// runs only after the old password matches.
			if( (ck.toUpperCase().equals( PCode )) && compareNewPassword() )
				dispose();

			// Worked example: the first failure raises times from 1 to 2, the second from 2 to 3,
			// and the third finds times at 3 and disposes.
			if( times < 3 ) {
				times++;
				passwordTextField1.setText(EMPTY);
				passwordTextField2.setText(EMPTY);
				passwordTextField3.setText(EMPTY);
				this.setTitle("Password Invalid - Try Again");
			} else if( times >= 3 ) {
				dispose();
			}

		} else if ( event.equals( cancelButtonName ) ) {

			setVisible(false);
			dispose();

		}

	}

	private boolean compareNewPassword() {

		char[] newPassword		= passwordTextField2.getPassword();
		char[] confirmPassword	= passwordTextField3.getPassword();

		int newLength			= newPassword.length;
		int confirmLength		= confirmPassword.length;

		// Either entry longer than 10 characters fails the whole attempt before any comparison.
		if(newLength > 10 || confirmLength > 10)
			return(false);

		String newValue			= EMPTY;
		String confirmValue		= EMPTY;
		int i;

		for(i=0; i<newLength; ++i)
			newValue = newValue + newPassword[ i ];

		for(i=0; i<confirmLength; ++i)
			confirmValue = confirmValue + confirmPassword[ i ];

		// The comparison ignores case because the stored value is always uppercased before it is
		// written.
		if(confirmValue.toUpperCase().equals(newValue.toUpperCase())) {
			commitPassword(confirmValue);
			return(true);
		} else {
			return(false);
		}

	}

	private void commitPassword(String value) {

		// A non-empty Recnum means getPCode found a row. The UPDATE matches on district, school,
		// year and record type, not on RECNUM.
		if( Recnum.length() > 0 )
			try {

				PreparedStatement pstmt = dLink.prepareStatement("UPDATE SWITCHES SET SWCHAR0 = ? WHERE SWDISTRICT = ? AND SWSCHOOL = ? AND SWYEAR = ? AND SWRECTYPE = '07'", false );
				// The new password is stored uppercased and cut to 10 characters. An over-long
				// entry has already been rejected in compareNewPassword.
				pstmt.setString( 1, StringUtil.truncate( value.toUpperCase(), 10 ) );
				pstmt.setString( 2, districtNumber );
				pstmt.setString( 3, schoolNumber );
				pstmt.setString( 4, schoolYear );
				pstmt.executeUpdate();
				pstmt.close();
				pstmt = null;

			} catch( SQLException e ) {

				// The failure is only printed; compareNewPassword still returns true and the
				// dialog closes.
				e.printStackTrace();

			}
		else
			try {

				// Creates the type '07' row for this district, school and year, with the new
				// password in SWCHAR0.
				PreparedStatement pstmt = dLink.prepareStatement("INSERT INTO SWITCHES (SWDISTRICT, SWSCHOOL, SWYEAR, SWRECTYPE, SWCHAR0) VALUES(?,?,?,'07',?)", false );
				pstmt.setString( 1, districtNumber );
				pstmt.setString( 2, schoolNumber );
				pstmt.setString( 3, schoolYear );
				pstmt.setString( 4, StringUtil.truncate( value.toUpperCase(), 10 ) );
				pstmt.executeUpdate();
				pstmt.close();
				pstmt = null;

			} catch( SQLException e ) {

				e.printStackTrace();

			}

	}

}
