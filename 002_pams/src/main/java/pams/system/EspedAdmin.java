/*
 * Lets a user with access to the "Maintenance"/"Esped Admin" area store one IP address, username
 * and password in a local esped table. The constructor runs the security check, then init creates
 * the table if it can, lays out three labelled text fields and OK/Cancel buttons, and fills the
 * fields from the first stored row. OK writes the field text back, inserting a row when the table
 * is empty and updating otherwise, then closes the window. Any exception raised while building or
 * saving is shown in an error pane instead of being thrown.
 */
package pams.system;

import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
 * This class allows the storage of the information to connect to the ESPED FTP
 * site. It allows input of the IP Address, username, and password for the
 * ESPED site. The IP, username and password are stored in a local table:
 * 
 * create table esped ( ip varchar(15), username varchar(30), password
 * varchar(30) ) It does include security.
 */

public class EspedAdmin extends JFrame implements ActionListener {

	private JTextField ipText, passwordText, usernameText;

	private JButton okButton, cancelButton;

	private Master master;

	private static final String VERSION = "10.13.05 AC";

	private String district;

	private String year;

	private String Permit;

	private secadd sec;

	/**
	 * The window is built only when scUtility.checkSecurity returns true. On false the constructor
	 * returns before init, so the frame is never laid out or shown. Errors thrown by init are
	 * reported through error rather than escaping the constructor.
	 */
	public EspedAdmin(Master m) {
		master = m;
		Object[] info = { district, m.getSchool(), year, Permit, sec,
				new Boolean(false) };
		if (!scUtility.checkSecurity(master, "Maintenance", "Esped Admin",
				false, info)) {
			return;
		}
		try {
			init();
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * createTable runs before populate so the select has a table to read. The fields and buttons
	 * must exist before they are added to the 4x2 grid. populate runs before show so the window
	 * opens already filled.
	 */
	private void init() throws Exception {
		createTable();
		setTitle("ESPED Setup");
		Container c = getContentPane();
		initButtons();
		initText();
		c.setLayout(new GridLayout(4, 2));
		c.add(new JLabel("IP Address: "));
		c.add(ipText);
		c.add(new JLabel("Username: "));
		c.add(usernameText);
		c.add(new JLabel("Password: "));
		c.add(passwordText);

		c.add(okButton);
		c.add(cancelButton);
		setSize(300, 100);
		setLocation(250, 250);
		populate();
		show();
	}

	/**
	 * The create is attempted on every open. Any failure, such as the table already existing, is
	 * printed and swallowed so that init carries on.
	 */
	private void createTable() {
		try {
			String s = "create table esped( ip varchar(15), username varchar(30), password varchar(30) )";
			Statement stmt = master.getConnection().createStatement();
			stmt.executeUpdate(s);
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first row is copied into the fields. When the table is empty, the fields keep the
	 * blank text set in initText.
	 */
	private void populate() throws Exception {
		String s = "select * from esped";
		Statement stmt = master.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(s);
		rs.beforeFirst();
		if (rs.next()) {
			ipText.setText(rs.getString("ip"));
			passwordText.setText(rs.getString("password"));
			usernameText.setText(rs.getString("username"));
		}
		rs.close();
	}

	private void initText() {
		usernameText = new JTextField();
		passwordText = new JTextField();
		ipText = new JTextField();
		usernameText.setToolTipText("Username for ESPED FTP account");
		passwordText.setToolTipText("Password for ESPED FTP account");
		ipText.setToolTipText("IP Address for ESPED FTP account");
	}

	/**
	 * Logs a one-line message through scUtility.info and shows the full stack trace, captured
	 * through a StringWriter, in a text pane 600 wide.
	 */
	private void error(Exception ex) {
		StringWriter sw = new StringWriter();
		scUtility.info("Uncaught Error:" + ex);
		PrintWriter p = new PrintWriter(sw);
		ex.printStackTrace(p);
		scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);

	}

	private void initButtons() {
		okButton = new JButton("OK");
		okButton.setToolTipText("Click to accept choices");
		cancelButton = new JButton("Cancel");
		cancelButton.setToolTipText("Click to disregard choices");
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
	}

	/**
	 * Either handler's exception is shown through error. Because dispose is then never reached,
	 * the window stays open with the user's text intact.
	 */
	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		try {
			if (o == okButton) {
				okButton_actionPerformed();
			} else if (o == cancelButton) {
				cancelButton_actionPerformed();
			}
		} catch (Exception ex) {
			error(ex);
		}
	}

	/**
	 * The row count picks the write. For example, a count of 0 inserts a new row, and a count of 1
	 * or more updates. The window closes only after the write returns without an exception.
	 */
	public void okButton_actionPerformed() throws Exception {

		String s = "select count(*) from esped";
		Statement stmt = master.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery(s);
		rs.beforeFirst();
		if (rs.next()) {
			// The count is read by the column label "count".
			int count = rs.getInt("count");
			if (count == 0) {
				insertNewRecord();
			} else {
				updateRecord();
			}
		}
		rs.close();
		stmt.close();
		dispose();
	}

	private void insertNewRecord() throws Exception {
		String ip = ipText.getText();
		String password = passwordText.getText();
		String username = usernameText.getText();
		String s = "insert into esped (ip, username, password) values (?, ?, ?)";
		PreparedStatement stmt = master.getConnection().prepareStatement(s);
		stmt.setString(1, ip);
		stmt.setString(2, username);
		stmt.setString(3, password);
		stmt.executeUpdate();
		stmt.close();
	}

	/**
	 * The statement has no where clause, so every row in esped receives the three values. The
	 * parameter order ip, password, username follows the SET list, not the insert's column order.
	 */
	private void updateRecord() throws Exception {
		String ip = ipText.getText();
		String password = passwordText.getText();
		String username = usernameText.getText();
		String s = "update esped set ip = ?, " + "password = ?, "
				+ "username = ? ";
		PreparedStatement stmt = master.getConnection().prepareStatement(s);
		stmt.setString(1, ip);
		stmt.setString(2, password);
		stmt.setString(3, username);
		stmt.executeUpdate();
		stmt.close();
	}

	public void cancelButton_actionPerformed() {
		dispose();
	}

}
