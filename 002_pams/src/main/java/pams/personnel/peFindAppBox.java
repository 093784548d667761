/*
 * Shows a modal dialog that lists every applicant from the peapplicant table and returns the SSN
 * of the applicant the user picks. getList opens the connection, fills the list, adds an on-screen
 * letter and digit keyboard, and blocks in setVisible until getStaff hides the dialog. Key presses
 * and button clicks both add characters to stringToFind. Each one moves the selection forward to
 * the first row whose name part starts with that text. The chosen row's leading SSN token is left
 * in the shared ssn field, which getList returns.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pams.Master;
import pams.misc.DB;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.RDB;

public class peFindAppBox extends
JDialog implements ActionListener,
KeyListener {

	/**
	 * Result handed back by getList. buildBox presets it to the first row's SSN, so closing the
	 * dialog without a pick still returns that value, or "" when the list is empty.
	 */
	public   String ssn = "0";
	private  Connection con = null; //Database Connection Object

	//Set Cursors
	private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

	private DB db = null;
	private int rec;
	private JButton spareButton1;
	private JList list = null;
	private JScrollPane jscrlpnEmployeeList;
	private javax.swing.ListModel lm = null;
	private Master master = null;
	private RDB rdb = null;
	private ResultSet rs = null;
	private Statement stmt = null;
	/**
	 * Scratch value shared by the handlers: it holds the typed character or button command, then
	 * each row text during the search loops.
	 */
	private String act = "";
	private String district;
	private String school;
	/**
	 * Accumulated upper-case search prefix. It only grows until the Clr button calls reset.
	 */
	private String stringToFind = "";


	private final Dimension FRAMESIZE = new Dimension(267, 304);

	/**
	 * Passing the parent frame to the JDialog constructor makes the dialog modal and owned by that
	 * frame.
	 */
	public peFindAppBox(Master m, String title, String mySchool, String myDistrict, JFrame parent) {
		super(parent, title, true); //Modal Dialog
		setModal(true);
		toFront();
		requestFocus();
		this.master = m;
		this.school = mySchool;
		this.district = myDistrict;
	}

	/**
	 * With no owner frame, modality comes only from setModal, and the title is set afterwards.
	 */
	public peFindAppBox(Master m, String title, String mySchool, String myDistrict) {
		//Modal Dialog
		setModal(true);
		setTitle(title);
		toFront();
		requestFocus();
		this.master = m;
		this.school = mySchool;
		this.district = myDistrict;
	}

	/**
	 * The order matters: buildBox needs stmt from getConnection and creates jscrlpnEmployeeList,
	 * which is added below. Because the dialog is modal, setVisible(true) does not return until
	 * getStaff hides it, so ssn is final when it is read.
	 */
	public String getList()
	{
		ResultSet rs = null;
		getConnection();
		buildBox();
		//Placement
		this.setSize(FRAMESIZE);
		this.setLocation(516, 265);
		JPanel jpnlKeyboard = createKeyBoard();

		getContentPane().add(jpnlKeyboard, BorderLayout.NORTH);
		getContentPane().add(jscrlpnEmployeeList, BorderLayout.CENTER);
		setVisible(true);
		dispose();
		return this.ssn;
	}


	/**
	 * On failure the error is only logged and stmt stays null.
	 */
	private void getConnection() {
		try {
			con = PAMSFrame.getConnection();
			stmt = con.createStatement();
		} catch (Exception e) {
			System.out.println("An error occurred while getting connection, in getConnection() in peFindAppBox!");
			e.printStackTrace();
		}

	}

	/**
	 * Loads all applicants sorted by last, first and middle name. Each row becomes one string that
	 * starts with the SSN, which later code cuts off at the first space.
	 */
	private void buildBox() {
		String SQL = "select lastName, firstName, middleName, ssn from peapplicant ";
		SQL += "order by lastName, firstName, middleName";
		Vector rowV = new Vector();
		System.out.println("Retrieving Applicant List, in buildBox() in peFindAppBox, SQL Query: " + SQL);
		try {
			rs = stmt.executeQuery(SQL);
			while (rs.next())
			{
				String line = "";
				try {
					// Blank parts are dropped, so ssn "X1", lastName "Doe", firstName "Ann" and an
					// empty middleName give "X1 Doe, Ann".
					line = (MiscFunctions.isEmptyOrNull(rs.getString("ssn")) ? "" : rs.getString("ssn").trim());
					line += (MiscFunctions.isEmptyOrNull(rs.getString("lastName")) ? "" : (" " + rs.getString("lastName").trim()));
					line += (MiscFunctions.isEmptyOrNull(rs.getString("firstName")) ? "" : (", " + rs.getString("firstName").trim()));
					line += (MiscFunctions.isEmptyOrNull(rs.getString("middleName")) ? "" : (" " + rs.getString("middleName").trim()));
				} catch (NullPointerException e) {
					System.out.println("A Null Pointer Exception occurred while retrieving values, in buildBox() in peFindAppBox!");
					e.printStackTrace();
					line += "";
				}
				rowV.addElement(line);
			}// while

		} catch (SQLException sqle) {
			System.out.println("An error occcurred while retrieving Applicant List, in buildBox() in peFindAppBox, SQL Query: " + sqle);
			sqle.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occcurred while retrieving Applicant List, in buildBox() in peFindAppBox!", "Error", JOptionPane.ERROR_MESSAGE);
		}
		// The list is built even after a query error, so the dialog still opens, possibly empty.
		list = new JList(rowV);
		list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		list.setFont(new Font("", Font.PLAIN, 10));
		list.setSelectedIndex(0);
		list.ensureIndexIsVisible(0);
		try {
			// An empty list has no selected value; that case is caught and ssn becomes "".
			ssn = list.getSelectedValue().toString();
		} catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
			System.out.println("An error occurred while retrieving selected SSN from list, in buildBox() in peFindAppBox!");
			e.printStackTrace();
			ssn = "";
		}
		// Keeps only the SSN token before the first space, e.g. "X1 Doe, Ann" becomes "X1".
		if (ssn.indexOf(" ") > -1) {
			ssn = ssn.substring(0, ssn.indexOf(" "));
		}
		lm = list.getModel();
		// A single mouse click on a row selects it and closes the dialog through getStaff.
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				getStaff();
			}
		});
		jscrlpnEmployeeList = new JScrollPane(list);
	}

	JPanel createKeyBoard() {
		// Make Keyboard

		Insets insets = new Insets(0, 0, 0, 0);

		JPanel jpnlkeyboard = new JPanel();
		// The grid holds 40 buttons: 26 letters, 10 digits, two blank keys, Spc and Clr.
		jpnlkeyboard.setLayout(new GridLayout(5, 8, 0, 0));	     //5 rows, 8 cols, hgap 0, vgap 0;

		java.util.Vector keyboardVector = new java.util.Vector(1, 1);	//initialCapacity = 1; capacityIncrement = 1
		keyboardVector.add(new JButton("A"));	//1
		keyboardVector.add(new JButton("B"));	//2
		keyboardVector.add(new JButton("C"));	//3
		keyboardVector.add(new JButton("D"));	//4
		keyboardVector.add(new JButton("E"));	//5
		keyboardVector.add(new JButton("F"));	//6
		keyboardVector.add(new JButton("G"));	//7
		keyboardVector.add(new JButton("H"));	//8
		keyboardVector.add(new JButton("I"));	//9
		keyboardVector.add(new JButton("J"));	//10
		keyboardVector.add(new JButton("K"));	//11
		keyboardVector.add(new JButton("L"));	//12
		keyboardVector.add(new JButton("M"));	//13
		keyboardVector.add(new JButton("N"));	//14
		keyboardVector.add(new JButton("O"));	//15
		keyboardVector.add(new JButton("P"));	//16
		keyboardVector.add(new JButton("Q"));	//17
		keyboardVector.add(new JButton("R"));	//18
		keyboardVector.add(new JButton("S"));	//19
		keyboardVector.add(new JButton("T"));	//20
		keyboardVector.add(new JButton("U"));	//21
		keyboardVector.add(new JButton("V"));	//22
		keyboardVector.add(new JButton("W"));	//23
		keyboardVector.add(new JButton("X"));	//24
		keyboardVector.add(new JButton("Y"));	//25
		keyboardVector.add(new JButton("Z"));	//26
		keyboardVector.add(new JButton("0"));	//27
		keyboardVector.add(new JButton("1"));	//28
		keyboardVector.add(new JButton("2"));	//29
		keyboardVector.add(new JButton("3"));	//30
		keyboardVector.add(new JButton("4"));	//31
		keyboardVector.add(new JButton("5"));	//32
		keyboardVector.add(new JButton("6"));	//33
		keyboardVector.add(new JButton("7"));	//34
		keyboardVector.add(new JButton("8"));	//35
		keyboardVector.add(new JButton("9"));	//36
		// This blank key is kept in a field so keyPressed can move focus to it.
		spareButton1 = new JButton("");			//37
		keyboardVector.add(spareButton1);
		keyboardVector.add(new JButton(""));	//38
		keyboardVector.add(new JButton("Spc"));	//39
		keyboardVector.add(new JButton("Clr"));	//40

		//Declare vars
		java.util.Enumeration enumerator;
		JButton button;

		// Every key gets this dialog as both its action and key listener, so typing works
		// whichever button has focus.
		enumerator = keyboardVector.elements();
		while (enumerator.hasMoreElements()) {
			button = (JButton) enumerator.nextElement();	//get JButton

			button.addActionListener(this);
			button.addKeyListener(this);
			button.setMargin(insets);
			jpnlkeyboard.add(button);
		}
		return (jpnlkeyboard);
	}


	//Method Name: keyTyped
	public void keyTyped(KeyEvent e) {

	}

	//Method Name: keyPressed
	public void keyPressed(KeyEvent e) {
		System.out.println("Key Pressed Code: '" + e.getKeyCode() + "' in keyPressed() in peFindAppBox!");
		// Moving focus to the blank key keeps it on a button that carries this key listener.
		spareButton1.requestFocus();
	}

	//Method Name: keyReleased
	public void keyReleased(KeyEvent e) {
		act = String.valueOf(e.getKeyChar());
		act = act.toUpperCase();

		// Enter accepts the current selection. Control characters and keys with no character are
		// ignored and do not change stringToFind.
		if (act.equals("\n") || e.getKeyCode() == KeyEvent.VK_ENTER) {   //Enter key
			getStaff();
			return;
		} else if (e.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(e.getKeyChar())) {
			return;
		} else {
			// act is a single character here, so typed keys always take the append branch; only
			// the Spc button adds a space through actionPerformed.
			if (act.equals("Spc")) {
				stringToFind += " ";
			} else {
				stringToFind += act;
			}
			System.out.println("Locating: '" + stringToFind + "' in keyReleased() in peFindAppBox!");
			// The search starts at the current selection and only moves forward. Each new
			// character narrows the earlier match, for example "D" then "DO".
			int index = list.getSelectedIndex();

			// Each row is compared after its first space, so the SSN is skipped and the
			// upper-cased name is tested. "X1 Doe, Ann" becomes "DOE, ANN", which starts with
			// "DO".
			for (int i = list.getSelectedIndex(); i < lm.getSize(); i++) {
				act = (String) lm.getElementAt(index);
				if (act != null && !"".equals(act = act.trim())) {
					if (act.substring(act.indexOf(" ") + 1).toUpperCase().startsWith(stringToFind)) {
						break;
					}
					index++;
				}//if
			}//for
			// If the current row already matches, nothing is scrolled or reselected.
			if (index == list.getSelectedIndex()) {
				return;
			}
			// Scrolling to rows below the match first pushes the matched row toward the top of the
			// view. Then the match itself is made visible and selected.
			for (int i = 0; i < list.getVisibleRowCount(); i++) {
				list.ensureIndexIsVisible(index + i);
				list.ensureIndexIsVisible(index);
				list.setSelectedIndex(index);
			}//for
		}//else
	}//keyReleased

	//Method Name: actionPerformed
	public void actionPerformed(ActionEvent e) {
		// A button's action command is its label, so the two blank keys add nothing to the search
		// text.
		act = e.getActionCommand();
		System.out.println("Locating: '" + stringToFind + "' in actionPerformed() in peFindAppBox!");
		// After Clr the search runs with an empty prefix; row 0 matches at once and the method
		// returns.
		if (act.equals("Clr")) {
			reset();
		} else if (act.equals("Spc")) {
			stringToFind += " ";
		} else {
			stringToFind += act;
		}
		// The same forward prefix search as in keyReleased, applied after each on-screen key.
		int index = list.getSelectedIndex();
		for (int i = list.getSelectedIndex(); i < lm.getSize(); i++) {
			act = (String) lm.getElementAt(index);
			if (act != null && !"".equals(act = act.trim())) {
				if (act.substring(act.indexOf(" ") + 1).toUpperCase().startsWith(stringToFind)) {
					break;
				}
				index++;
			}//if
		}//for
		if (index == list.getSelectedIndex()) {
			return;
		}
		for (int i = 0; i < list.getVisibleRowCount(); i++) {
			list.ensureIndexIsVisible(index + i);
			list.ensureIndexIsVisible(index);
			list.setSelectedIndex(index);
		}//for
	}//actionPerformed

	/**
	 * Clears the search text and moves the selection back to the first row, so the next search
	 * scans the whole list.
	 */
	public void reset()
	{   stringToFind = "";
	list.setSelectedIndex(0);
	list.ensureIndexIsVisible(0);
	}//reset

	//Method Name: getStaff
	private void getStaff()
	{
		System.out.println("Retrieving: '" + stringToFind + "' in getStaff() in peFindAppBox!");
		this.setCursor(waitc);
		// With nothing selected the dialog stays open and ssn keeps its earlier value.
		if (list.getSelectedValue() == null) {
			this.setCursor(defc);
			return;
		}
		ssn = list.getSelectedValue().toString();
		// Takes the text before the first space, which is the SSN that buildBox put at the start
		// of each row.
		ssn = ssn.substring(0, ssn.indexOf(" "));
		// Hiding the modal dialog lets setVisible(true) in getList return.
		setVisible(false);
		this.setCursor(defc);
	}//getStaff
}
