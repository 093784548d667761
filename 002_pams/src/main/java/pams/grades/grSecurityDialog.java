/*
 * Shows a modal password prompt over a gradebook dialog and compares the entry with the password
 * stored for the context's district, school and year. The constructor loads the stored code,
 * builds the window, then blocks in setVisible until a handler disposes the prompt. A match
 * disposes only the prompt. A mismatch, Cancel, or closing the window also hides and disposes the
 * owner.
 */
package pams.grades;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import pams.misc.PAMSFrame;

/**
 * Asks for the school's gradebook password (GRJGRADEBOOK record type 01, "SUPER" when none is
 * set; see grPasswordEditor) before a protected gradebook job. It waits for an answer; on a wrong
 * password or a cancel it hides and disposes the window that asked, so that window's isVisible()
 * tells the caller whether to go on.
 */
public class grSecurityDialog extends JDialog implements ActionListener
{
	private static final String TITLE = "Gradebook Password";
	private static final String OKAY = "Okay";
	private static final String CANCEL = "Cancel";
	private static final Color YELLOW = new Color(250, 251, 206);

	private JDialog owner;
	private grContext context;
	private JPasswordField passwordField = new JPasswordField(15);
	private String pCode = "SUPER";

	public grSecurityDialog(JDialog owner, grContext context) throws Exception
	{
		super(owner, TITLE, true);
		this.owner = owner;
		this.context = context;
		// Closing the window with its frame button is routed to deny, so it counts as a cancel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent we)
			{
				deny();
			}
		});
		// The code must be loaded here, because the modal setVisible call below does not return
		// until an answer is given.
		loadPCode();

		Container rootPane = getContentPane();
		rootPane.setLayout(new FlowLayout());
		rootPane.setBackground(YELLOW);
		rootPane.add(new JLabel(" Password: "));
		rootPane.add(passwordField);
		JPanel buttons = new JPanel();
		buttons.setBackground(YELLOW);
		JButton okay = new JButton(OKAY);
		JButton cancel = new JButton(CANCEL);
		okay.addActionListener(this);
		cancel.addActionListener(this);
		// Enter in the password field sends the Okay command, just like the button.
		passwordField.setActionCommand(OKAY);
		passwordField.addActionListener(this);
		buttons.add(okay);
		buttons.add(cancel);
		rootPane.add(buttons);
		setSize(300, 110);
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	private void loadPCode()
	{
		try
		{
			PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement(
					"SELECT RECPASS FROM GRJGRADEBOOK WHERE DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '01'");
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			ResultSet rs = pstmt.executeQuery();
			// With several rows the last one wins; with no row, or a null password, the default
			// code stays.
			while (rs.next())
				pCode = rs.getString(1) != null ? rs.getString(1).toUpperCase().trim() : "SUPER";
			rs.close();
			pstmt.close();
		}
		catch (SQLException e)
		{
			pCode = "SUPER";
			context.debug(e.getMessage(), 2);
		}
	}

	private void deny()
	{
		// Disposes the prompt first, then hides and disposes the owner, so the caller finds the
		// owner not visible.
		dispose();
		owner.setVisible(false);
		owner.dispose();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (OKAY.equals(e.getActionCommand()))
		{
			String password = new String(passwordField.getPassword());
			// The stored code is upper-cased and trimmed, while the entry is only upper-cased.
			// Case is therefore ignored but spaces around the entry are not: a stored " abc "
			// becomes ABC and matches a typed abc.
			if (pCode.equals(password.toUpperCase()))
			{
				dispose();
			}
			else
			{
				JOptionPane.showMessageDialog(this, "Invalid Password!", TITLE, JOptionPane.ERROR_MESSAGE);
				deny();
			}
		}
		else
		{
			deny();
		}
	}
}
