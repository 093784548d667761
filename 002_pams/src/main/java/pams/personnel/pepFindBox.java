/*
 * Shows a modal picker listing the staff of one district who are not on leave, lets the user find
 * a row by typing letters or pressing the on-screen keyboard, and returns the chosen staff ID.
 * getList and getMessage open a connection, build the list with buildBox, add the keyboard from
 * createKeyBoard and show the dialog. Key and button input feed one search prefix, stringToFind,
 * and move the list selection to the first entry whose name part starts with it. A click or Enter
 * calls getStaff, which splits the selected line into ssn and name and hides the dialog; the
 * caller then reads ssn from getList or the name from getName.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import pams.Master;
import pams.misc.DB;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.RDB;

public class pepFindBox extends JDialog  implements ActionListener, KeyListener
{
	
	private Connection con = null;
	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);
	private DB db = null;
	private int rec;
	private JButton spareButton1;
	private JList list = null;
	private JScrollPane jscrlpnEmployeeList;
	private ListModel lm = null;
	private Master master = null;
	private RDB rdb = null;
	private ResultSet rs = null;
	private Statement stmt = null;
	/**
	 * Scratch value: holds the last key or button text, then is reused for each list entry inside
	 * the search loops.
	 */
	private String act = "";
	private String district;
	private String name = "";
	private String school;
	private String ssn = "";
	/**
	 * Upper-case search prefix built up across key and button input; only reset clears it.
	 */
	private String stringToFind = "";

	private final Dimension FRAMESIZE = new Dimension(267, 304);

	/**
	 * Passes the parent frame to the JDialog constructor as owner, with modality on.
	 */
	public pepFindBox(Master newMaster, String title, String mySchool, String myDistrict, JFrame parent)
	{
		super(parent, title, true);

		setModal(true);
		this.toFront();
		this.requestFocus();

		master = newMaster;
		
		school = mySchool;
		district = myDistrict;

	}

	/**
	 * Has no owner frame, so the title and modality are set after the default JDialog constructor
	 * runs.
	 */
	public pepFindBox(Master newMaster, String title, String mySchool, String myDistrict)
	{
		setModal(true);
		setTitle(title);
		this.toFront();
		this.requestFocus();

		master = newMaster;
		
		school = mySchool;
		district = myDistrict;

	}

	/**
	 * Steps run in order: connection, list, size and position, keyboard on top, list in the
	 * centre. setVisible blocks because the dialog is modal, and returns once getStaff hides it or
	 * the user closes it. The result is "" when nothing was chosen.
	 */
	public String getList()
	{

		ResultSet rs = null;

		getConnection();

		buildBox();

		setSize(this.FRAMESIZE);
		setLocation(516,265);

		JPanel jpnlKeyboard = createKeyBoard();

		getContentPane().add(jpnlKeyboard, BorderLayout.NORTH);
		getContentPane().add(jscrlpnEmployeeList, BorderLayout.CENTER);

		setVisible(true);
		dispose();

		return ssn;

	}

	/**
	 * Builds and shows the dialog like getList, but neither disposes it nor returns a value, so
	 * the caller reads the result through getName.
	 */
	public void getMessage()
	{

		ResultSet rs = null;

		getConnection();

		buildBox();

		setSize(this.FRAMESIZE);
		setLocation(516,265);

		JPanel jpnlKeyboard = createKeyBoard();

		getContentPane().add(jpnlKeyboard, BorderLayout.NORTH);
		getContentPane().add(jscrlpnEmployeeList, BorderLayout.CENTER);

		setVisible(true);

	}

	/**
	 * Failures are only printed, so con and stmt stay null when PAMSFrame cannot supply a
	 * connection.
	 */
	private void getConnection()
	{

		try
		{
			con = PAMSFrame.getConnection();
			stmt = con.createStatement();
		}
		catch (Exception e)
		{
			System.out.println("An error occurred while getting connection, in " +
				"getConnection() in pepFindBox!");
			e.printStackTrace();
		}

	}

		private void buildBox()
		{
			// pessn is selected first so that every list line begins with the staff ID, which
			// getStaff later splits off. Only rows whose pedistrict matches the district parameter
			// and whose peleave is 'N' are listed.
			String SQL = "select pessn, pelastname, pegensuffix, pefirstname, pemiddlename";
			SQL += " from personalinfo where pedistrict = ? and peleave = 'N'";
			SQL += "order by pelastname, pefirstname, pemiddlename";
			String line;
			Vector rowV = new Vector();
			System.out.println("SQL in buildBox(): " + SQL);
			try
			{
				PreparedStatement pstmt = con.prepareStatement(SQL);
				pstmt.setString(1, district);
				rs = pstmt.executeQuery();
				while (rs.next())
				{
					// Builds " ID LAST SUFFIX, FIRST MIDDLE" and skips empty fields. Example:
					// pessn "123", lastname "SMITH", no suffix, firstname "JO", middlename "A"
					// gives " 123 SMITH, JO A", with a leading space.
					line = "";
					try
					{
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pessn")))
						{
							line += " " + rs.getString("pessn").trim();
						}
						else
						{
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pelastName")))
						{
							line += " " + rs.getString("pelastName").trim();
						}
						else
						{
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pegenSuffix")))
						{
							line += " " + rs.getString("pegenSuffix").trim();
						}
						else
						{
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pefirstName")))
						{
							line += ", " + rs.getString("pefirstName").trim();
						}
						else
						{
							line += "";
						}
						if (!MiscFunctions.isEmptyOrNull(rs.getString("pemiddleName")))
						{
							line += " " + rs.getString("pemiddleName").trim();
						}
						else
						{
							line += "";
						}
					}
					catch (NullPointerException e)
					{
						System.out.println("A Null Pointer Exception occurred while retrieving values, " +
							"in buildBox() in pepFindBox!");
						e.printStackTrace();
						line += "";
					}
					rowV.addElement(line);
				}
			}
			catch (SQLException sqle)
			{
				System.out.println("An error occcurred while retrieving Employee List, in " +
					"buildBox() in pepFindBox, SQL Query: " + sqle);
				sqle.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occcurred while retrieving Employee " +
					"List, in buildBox() in pepFindBox!", "Error", JOptionPane.ERROR_MESSAGE);
			}
			list = new JList(rowV); 
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			list.setFont(new java.awt.Font("", java.awt.Font.PLAIN, 10));
			// Preselecting row 0 makes the first search start from the top of the list.
			list.setSelectedIndex(0);
			list.ensureIndexIsVisible(0);
			// Nothing is chosen until getStaff records a row, so closing the dialog returns "".
			ssn = "";
			name = "";
			lm = list.getModel();
			list.addMouseListener(new MouseAdapter()
					{
						// The mouse press has already moved the selection to the clicked row, so
						// getStaff reads that row.
						public void mouseClicked(MouseEvent e)
						{
							getStaff();
						}
					});
			jscrlpnEmployeeList = new JScrollPane(list);
		}

	/**
	 * Returns a 5 by 8 grid holding exactly 40 buttons: 26 letters, 10 digits, two blanks, Spc and
	 * Clr. Each label is also the action command that actionPerformed reads. Every button reports
	 * to this object, so typed keys reach keyReleased whichever button has focus.
	 */
	JPanel createKeyBoard()
	{

		Insets is = new Insets(0, 0, 0, 0);
		JPanel jpnlkeyboard = new JPanel();
		jpnlkeyboard.setLayout( new GridLayout(5,8,0,0));
		Vector keyboardVector = new Vector(1,1);
		keyboardVector.add(new JButton("A"));
		keyboardVector.add(new JButton("B"));
		keyboardVector.add(new JButton("C"));
		keyboardVector.add(new JButton("D"));
		keyboardVector.add(new JButton("E"));
		keyboardVector.add(new JButton("F"));
		keyboardVector.add(new JButton("G"));
		keyboardVector.add(new JButton("H"));
		keyboardVector.add(new JButton("I"));
		keyboardVector.add(new JButton("J"));
		keyboardVector.add(new JButton("K"));
		keyboardVector.add(new JButton("L"));
		keyboardVector.add(new JButton("M"));
		keyboardVector.add(new JButton("N"));
		keyboardVector.add(new JButton("O"));
		keyboardVector.add(new JButton("P"));
		keyboardVector.add(new JButton("Q"));
		keyboardVector.add(new JButton("R"));
		keyboardVector.add(new JButton("S"));
		keyboardVector.add(new JButton("T"));
		keyboardVector.add(new JButton("U"));
		keyboardVector.add(new JButton("V"));
		keyboardVector.add(new JButton("W"));
		keyboardVector.add(new JButton("X"));
		keyboardVector.add(new JButton("Y"));
		keyboardVector.add(new JButton("Z"));
		keyboardVector.add(new JButton("0"));
		keyboardVector.add(new JButton("1"));
		keyboardVector.add(new JButton("2"));
		keyboardVector.add(new JButton("3"));
		keyboardVector.add(new JButton("4"));
		keyboardVector.add(new JButton("5"));
		keyboardVector.add(new JButton("6"));
		keyboardVector.add(new JButton("7"));
		keyboardVector.add(new JButton("8"));
		keyboardVector.add(new JButton("9"));
		// Kept in a field so that keyPressed can move focus to it.
		spareButton1 = new JButton("");
		keyboardVector.add(spareButton1);
		keyboardVector.add(new JButton(""));
		keyboardVector.add(new JButton("Spc"));
		keyboardVector.add(new JButton("Clr"));



		Enumeration enumerator = keyboardVector.elements();
		while (enumerator.hasMoreElements())
		{
			JButton ob = (JButton) enumerator.nextElement();
			ob.addActionListener(this);
			ob.addKeyListener(this);
			ob.setMargin(is);
			jpnlkeyboard.add(ob);

		}
		return jpnlkeyboard;
	}

	public void keyTyped(KeyEvent e) {}
	/**
	 * Moves focus to the blank spare button, whose label adds nothing to the prefix if it is later
	 * activated.
	 */
	public void keyPressed(KeyEvent e) {
		System.out.println("Key Pressed Code: '" + e.getKeyCode() + "' in keyPressed() in pepFindBox!");
		spareButton1.requestFocus();
	}
	public void keyReleased(KeyEvent e)
	{

		// Upper-casing makes the search case-insensitive, because each entry is upper-cased before
		// comparison.
		act=String.valueOf(e.getKeyChar());
		act=act.toUpperCase();
		if (act.equals("\n") || e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			getStaff();
			return;
		}
		// Non-printing keys such as arrows and Backspace change neither the prefix nor the
		// selection.
		if (e.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(e.getKeyChar()))
		{
			return;
		}
		if (act.equals("Spc"))
		{
			stringToFind+= " ";
		}
		else
		{
			stringToFind+=act;
		}
		System.out.println("Locating: '" + stringToFind + "' in keyReleased() in pepFindBox!");
		int x = list.getSelectedIndex();
		// Scans forward from the current selection, stepping over blank entries, and stops at the
		// first whose text after its first space starts with stringToFind. Example: "
		// 123 SMITH, JO" trims to "123 SMITH, JO", so "SMITH, JO" is compared, and the search "SM"
		// matches.
		for (int i=list.getSelectedIndex();i<lm.getSize();i++)
		{
			act=(String)lm.getElementAt(x);

			if (act!= null && !"".equals((act=act.trim())))
			{
				if( (act.substring(act.indexOf(" ")+1).toUpperCase().startsWith(stringToFind)))
				{
					break;
				}
			}
			x++;
		}
		// Returning here leaves the selection unchanged when the current row already matches.
		if (x == list.getSelectedIndex())
		{
			return;
		}
		// Scrolls each of the next visible-row-count rows into view and then re-ensures x, so the
		// match stays on screen with the rows after it shown below.
		for (int i=0;i<list.getVisibleRowCount();i++)
		{
			list.ensureIndexIsVisible(x+i);
			list.ensureIndexIsVisible(x);
			list.setSelectedIndex(x);
		}

	}


	/**
	 * Handles the on-screen buttons. After Clr, reset selects row 0, and the empty prefix matches
	 * that row, so the method returns without moving. The blank buttons append "", so they leave
	 * the prefix unchanged.
	 */
	public void actionPerformed(ActionEvent e)

	{

		act=e.getActionCommand();
		System.out.println("Locating: '" + stringToFind + "' in actionPerformed() in pepFindBox!");
		if (act.equals("Clr"))
		{
			reset();
		}
		else
		{
			if (act.equals("Spc"))
			{
				stringToFind+= " ";
			}
			else
			{
				stringToFind+=act;
			}
		}
		int x = list.getSelectedIndex();
		for (int i=list.getSelectedIndex();i<lm.getSize();i++)
		{
			act=(String)lm.getElementAt(x);

			if (act!= null && !"".equals((act=act.trim())))
			{
				if( (act.substring(act.indexOf(" ")+1).toUpperCase().startsWith(stringToFind)))
				{
					break;
				}
			}
			x++;
		}
		if (x == list.getSelectedIndex())
		{
			return;
		}
		for (int i=0;i<list.getVisibleRowCount();i++)
		{
			list.ensureIndexIsVisible(x+i);
			list.ensureIndexIsVisible(x);
			list.setSelectedIndex(x);
		}
	}

	/**
	 * Clears the prefix and returns the selection to the top, so the next search scans the whole
	 * list.
	 */
	public void reset()
	{
		stringToFind = "";
		list.setSelectedIndex(0);
		list.ensureIndexIsVisible(0);
	}

	/**
	 * Example: the line " 123 SMITH, JO A" trims to "123 SMITH, JO A", which gives ssn "123" and
	 * name " SMITH, JO A", with the leading space kept. Hiding the dialog releases the blocked
	 * setVisible call in getList or getMessage.
	 */
	private void getStaff()
	{
		
		if (!MiscFunctions.isEmptyOrNull(stringToFind)) {
			System.out.println("Retrieving: '" + stringToFind + "' in getStaff() in pepFindBox!");
		}
		setCursor(waitc);
		// With no selection, both results are cleared and the dialog stays open.
		if (list.getSelectedValue() == null)
		{
			setCursor(defc);
			ssn = "";
			name = "";
			return;
		}
		// list lines start with a space, so trim before splitting off the staff ID
		ssn = list.getSelectedValue().toString().trim();
		if (ssn.indexOf(" ") > -1)
		{
			name = ssn.substring(ssn.indexOf(" "));
			ssn = ssn.substring(0, ssn.indexOf(" "));
		}
		else
		{
			name = "";
		}
		setVisible(false);
		setCursor(defc);

	}

	/**
	 * Overrides Component.getName, so it returns the chosen staff name rather than the component
	 * name.
	 */
	public String getName()
	{
		return name;
	}

}
