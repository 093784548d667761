/*
 * Lists students for a chosen school year, district range, school range and grade range, shows the
 * fourteen vocational code slots stored for each student, and writes a picked code into every slot
 * the user has marked. The constructor checks access and then builds the screen in jbInit, which
 * shows a blank 17-column student table, a one-column code list loaded from manual data, a help
 * box and the modal setup dialog. Pressing Ok in setup copies the ranges into shared fields and
 * calls codeList, which selects students from stu0001; specialList then fetches each student's
 * vocational row and createEditableTable displays the result. Clicking a code slot puts an "x" in
 * it, and clicking a code in the right-hand list runs one update per marked row (or an insert for
 * the first slot) and replaces the "x" with the code. The range fields scFROM, scTO, DistFROM,
 * DistTO and schoolYear are shared by the query builders and the write handlers, so setup must
 * finish before any code is written.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

public class stVocationalUpdate
	extends JFrame
	implements TableColumnModelListener, TableModelListener, MouseListener {

	JPanel contentPane;
	/**
	 * Application context handed in by the caller; its pk flag decides whether secadd runs, and it
	 * is passed on to DataLink and secadd.
	 */
	Master master;
	/**
	 * Database link created in the constructor; every select, update and insert on this screen
	 * goes through executeQuery or executeUpdate on it.
	 */
	DataLink dlink = null;
	/**
	 * Lets the anonymous listeners refer to this frame, where a bare this would mean the listener
	 * itself; the Quit button hides and disposes it.
	 */
	Frame thisFrame;
	Container thisPane;
	/**
	 * The seventeen column titles of the student table, filled once in jbInit and passed to every
	 * model createEditableTable builds, and to the print screen.
	 */
	Vector myTblHeadersV = new Vector(1, 1);
	/**
	 * Code last picked from either code list. The main list cuts it to two characters only when it
	 * has four or more, while the picker always cuts it to two. The write loop and the setup text
	 * fields read it after the picker closes.
	 */
	String SkipCodeNo;
	/**
	 * Reads named lists from the manual data; jbInit pulls the vocational_codes list through it.
	 */
	private manualReader manualLoader = new manualReader();
	int screenHeight, screenWidth;

	/**
	 * Access level and the user's own school and district as returned by secadd. Permit is "RW"
	 * when no check runs, and setup narrows the range choices to schoolNumberS and schoolDistrictS
	 * for checked users.
	 */
	String schoolNumberS = "", schoolDistrictS = "", Permit = "", codeName;

	PAMSButton helpB,
		setupB,
		quitB,
		termsB,
		printB;
	/**
	 * Rows for the code tables, each a one-element Vector holding one code string, because the
	 * table models take a Vector of row Vectors.
	 */
	Vector code = new Vector(1, 1);

	/**
	 * School year picker built in setup; its selection becomes schoolYear when Ok is pressed.
	 */
	JComboBox year;

	Color greenColor = new Color(204, 255, 204),
		yellowColor = new Color(250, 251, 206),
		panelbg = new Color(102, 153, 153),
		pinkColor = new Color(254, 82, 212),
		blueColor = new Color(204, 255, 255),
		white = new Color(255, 255, 255),
		black = new Color(0, 0, 0),
		brightGreen = new Color(0, 204, 51);

	/**
	 * Up to five filter codes, picked or typed in the setup dialog. When Ok is pressed, a code of
	 * three or more characters keeps only its first three.
	 */
	JTextField one1, two, three, four, five, dateToC;

	/**
	 * Grade bounds chosen in setup, strings such as "-1", "00" or "12"; codeList compares them as
	 * strings against stgrade.
	 */
	String gradeTO, gradeFROM;

	JPanel myProgNamePanel = new JPanel(),
		myTablePanel = new JPanel(),
		myPanel = new JPanel(),
		myButtonPanel = new JPanel(),
		codePanel = new JPanel(),
		codePanel2 = new JPanel();

	/**
	 * Replaced on each createSkipTable call; the previous instance is removed from the target
	 * panel first so the panel holds one list.
	 */
	JScrollPane myTblScroll = new JScrollPane(),
		codeScroll = new JScrollPane();

	/**
	 * myTable is rebuilt by createEditableTable for every list. codeTable keeps the main type 1
	 * code list, while a type 2 picker table is kept only in a local variable.
	 */
	JTable myTable = new JTable(),
		codeTable = new JTable();

	String dateFromS, dateToS;

	/**
	 * Flags tested when the listeners are wired; all start true and nothing in this class changes
	 * them.
	 */
	private boolean DEBUG = true,
		ALLOW_COLUMN_SELECTION = true,
		ALLOW_ROW_SELECTION = true;

	/**
	 * Sorter around whichever model was built last; createSkipTable and createEditableTable each
	 * overwrite it.
	 */
	TableSorter tableSorter;
	/**
	 * Model of the table wired most recently, with this frame registered on it as
	 * TableModelListener; tableChanged ignores the events.
	 */
	TableModel model;

	/**
	 * Distinct district and school numbers from the sponsor table, each wrapped in a one-element
	 * Vector, filled by District and Site before setup builds its choices.
	 */
	Vector districtVectorV, siteVectorV;

	/**
	 * Model behind the student table; its rows follow the column order of myTblHeadersV.
	 */
	stSpecialTableModel myTblModel;

	/**
	 * Range bounds and the school year, shared by codeList, specialList, getSite and the write
	 * handlers. The range fields start empty and are set by the setup choices, the saved settings
	 * file and the Ok button.
	 */
	String scFROM = "",
		scTO = "",
		DistTO = "",
		DistFROM = "",
		schoolYear,
		dateTO,
		dateFROM,
		dateOut,
		dateStart;

	/**
	 * Progress parts created by showProcessingMsg and updated for every record in specialList.
	 */
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	/**
	 * setupDial2 is the non-modal help box, setupDial the modal setup dialog, and setupDial1
	 * (below) the modal code picker opened by skipCodes.
	 */
	JDialog processDialog,
		setupDial,
		setupDial2;
	JPanel processPanel,
		processPanel2;
	/**
	 * Holds the most recent message dialog; each error path assigns a new showDialog here.
	 */
	showDialog myDialog;
	JDialog setupDial1 = new JDialog();

	/**
	 * True when master.pk is "Y", meaning secadd checked access; setup then locks the ranges to
	 * the user's own district and school unless the school number is "700".
	 */
	private boolean hasKP = false;

	/**
	 * Runs the access check before building anything. With pk "Y" and a pass type of "NA", it
	 * shows a denial window and returns without calling jbInit, so the frame is never laid out.
	 * Otherwise Permit is set and jbInit builds the screen; any exception from jbInit is only
	 * printed.
	 */
	public stVocationalUpdate(Master m) {

		thisFrame = this;
		thisPane = getContentPane();

		master = m;
		dlink = new DataLink(master);

		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd =
				new secadd(m, "Stu Master", "Update Vocational List");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// The denial message is a separate dialog with no owner; nothing else on this screen
			// is created on this path.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage =
					new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"",
						true,
						false);
				tempCon.add(WarningMessage);
				// Inside this adapter, dispose resolves to the enclosing frame, since
				// WindowAdapter has no such method, so closing the message disposes this frame.
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				
				return;
			}
		} else {
			// Without the pk check the user gets full read-write access and no school restriction,
			// because hasKP stays false.
			Permit = "RW";
		}

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sizes the frame to the full screen, lays out the title, table and button panels, loads the
	 * code list, and then shows the frame before creating the blank table and opening the help and
	 * setup dialogs. Because the setup dialog is modal, jbInit (and so the constructor) does not
	 * return until the user closes setup.
	 */
	private void jbInit() throws Exception {

		// Both sizes are read from the default toolkit. setButtons reuses screenWidth for the
		// button bar, so these must be set before it runs.
		screenHeight =
			(int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth =
			(int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight);

		getContentPane().setBackground(panelbg);

		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);
		// myPanel keeps JPanel's default flow layout, so the WEST and EAST constraints do not
		// place these panels; they appear left to right in the order added.
		myPanel.add(myTablePanel, BorderLayout.WEST);
		myPanel.add(codePanel, BorderLayout.EAST);

		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// Index 0 is the student id, 1 the name, 2 the grade, and 3 to 16 the fourteen code slots.
		// The selection listeners, setColumnSizes and specialList all rely on these positions.
		String[] headers =
			{
				"Sidno",
				"Student Name",
				"GD",
				"VO1",
				"VO2",
				"VO3",
				"VO4",
				"VO5",
				"VO6",
				"VO7",
				"VO8",
				"VO9",
				"V10",
				"V11",
				"V12",
				"V13",
				"V14" };
		for (int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}

		// Each code from the manual data becomes a one-element row, so the one-column code table
		// can show it and a sorter can order it.
		Vector vocCodes = manualLoader.getVector("vocational_codes");
		for (int i = 0; i < vocCodes.size(); i++) {
			Vector holding = new Vector(1, 1);
			holding.add(vocCodes.elementAt(i).toString());
			code.add(holding);
		}

		// Type 1 builds the permanent list on the right; picking in it writes the code into every
		// marked cell.
		createSkipTable(code, 1, codePanel);

		setButtons();
		myTablePanel.setBackground(panelbg);

		JLabel nameL =
			new JLabel("Update Vocational Codes", SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);

		myProgNamePanel.setBackground(yellowColor);

		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// This local dateOut shadows the field of the same name, which stays unset here.
		String dateOut = getLDate();
		String currentName = "TESTING";
		setTitle(
			"Update Vocational Codes                          Site: "
				+ currentName
				+ "                                  Date: "
				+ dateOut
				+ "                    Version:"
				+ version()
				+ "   ABC");

		// The scroll pane added here is the one createEditableTable removes and replaces on its
		// first call.
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);

		// The frame is made visible first, and createBlankTable then swaps in the real table and
		// instruction opens its dialogs over it.
		setVisible(true);
		// A blank two-row table gives the screen its columns, colors and widths before any search
		// has run.
		createBlankTable(0);
		// Opens the help box and then the modal setup dialog; execution stays here until setup is
		// closed.
		instruction();

		// Closing the window disposes the frame outright; this listener is what closes it even
		// after showProcessingMsg sets DO_NOTHING_ON_CLOSE.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

	}

	// type 1 builds the main code list that writes to the marked cells;
	// type 2 builds the code picker shown by skipCodes
	void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {
		try {
			try {

				// Removing the previous scroll pane keeps a single list in the panel; removing a
				// component that is not in the container does nothing.
				panelP.remove(codeScroll);

			} catch (Exception scroll) {

				System.out.println("Code error: " + scroll);

			}

			Vector codesHeadersV = new Vector(1, 1);
			String[] headers = { "Vocational" };
			for (int i = 0; i < headers.length; i++) {
				codesHeadersV.addElement(headers[i]);
			}

			// The model shows the code rows under the single header "Vocational"; the sorter lets
			// a header click reorder them.
			stSpecialTableModel2 codeModel =
				new stSpecialTableModel2(tablesInfoV, codesHeadersV);
			tableSorter = new TableSorter(codeModel);
			// Declared final so the anonymous listeners can read it. Only type 1 stores it in the
			// field, so opening a picker never replaces the main list's reference.
			final JTable codeTable = new JTable(tableSorter);
			if (type != 2) {
				this.codeTable = codeTable;
			}

			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);

			// Clicking the header sorts the list; selection indexes below are view rows, and
			// getValueAt reads through the sorter, so the shown code is the one used.
			tableSorter.addMouseListenerToHeaderInTable(codeTable);

			TableColumnModel totColM = codeTable.getColumnModel();
			ListSelectionModel totSelM = codeTable.getSelectionModel();

			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			codeScroll =
				new JScrollPane(
					codeTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Type 1 gets a 400-pixel viewport for the main screen, and the picker gets 250 to fit
			// inside its 320-pixel dialog.
			if (type == 1) {
				codeTable.setPreferredScrollableViewportSize(new Dimension(140, 400));
			} else {
				codeTable.setPreferredScrollableViewportSize(new Dimension(140, 250));
			}
			setColumnSizes2(codeTable);

			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) // true by default
				{
				model = codeTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				// Fires when the selected row changes. For type 1 it writes the code; for type 2
				// it only records the code and closes the picker.
				rowSM.addListSelectionListener(new ListSelectionListener() {

					public void valueChanged(ListSelectionEvent e) {

						ListSelectionModel lsm =
							(ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();
							// Acts only on a real row in column 0, the sole column, and does
							// nothing when selection is cleared.
							if (acolu == 0 && arow >= 0 && type == 1) {

								SkipCodeNo =
									codeTable.getValueAt(arow, 0).toString();
								// A code of four or more characters keeps its first two, for
								// example a row "AB Welding" becomes "AB"; a code of two or three
								// characters is written whole.
								if (SkipCodeNo.length() >= 4) {
									SkipCodeNo = SkipCodeNo.substring(0, 2);
								}

								// Walks every student row. Within a row, only the first marked
								// cell scanning from column 3 to column 16 is written, so a row
								// with two marked cells needs a second pick.
								for (int i = 0;
									i < myTable.getRowCount();
									i++) {

									String sidno =
										myTable.getValueAt(i, 0).toString();

									String query = "";

									// Column 3 is the only slot that may need a new vocational
									// row, so a select by student and year chooses between update
									// and insert.
									if (myTable
										.getValueAt(i, 3)
										.toString()
										.equals("x")) {

										String exist =
											"Select * from vocational where vosidno = '"
												+ sidno
												+ "'";
										exist +=
											" and voyear = '" + schoolYear + "'";

										// getStus returns null when the select finds no row, and a
										// non-null set already sits on its first row.
										ResultSet tmp = getStus(exist);

										boolean existF = false;

										try {

											if (tmp != null) {

												try {

													tmp.first();

												} catch (Exception convertFirstEx) {
													existF = false;
													System.out.println(
														"Error 31: "
															+ "in 'No record in vocational', exception convertFirstEx is:  "
															+ convertFirstEx);
												}
												// existF ends true whenever a result set came back,
												// even if first threw, so the insert branch below
												// runs exactly when getStus returned null.
												existF = true;

											}

										} catch (Exception ek) {

											existF = false;

										}

										if (existF) {

											// The update is limited to the chosen year and to the
											// district and school ranges from setup, so a row for
											// that student outside those ranges is left unchanged.
											query =
												"Update vocational set vovotype1 = '"
													+ SkipCodeNo
													+ "' ";
											query +=
												" where vosidno = '"
													+ sidno
													+ "' and voyear ='";
											query +=
												schoolYear
													+ "' and (vodistrict >= '"
													+ DistFROM
													+ "' and vodistrict <='";
											query +=
												DistTO
													+ "' ) and (voschool >= '"
													+ scFROM
													+ "' and voschool <='"
													+ scTO
													+ "')";

											// The cell shows the code at once, replacing the "x",
											// before the statement is sent.
											myTable.setValueAt(
												SkipCodeNo,
												i,
												3);

										} else if (
											myTable
												.getValueAt(i, 3)
												.toString()
												.equals("x")) {
											// The new row's district and school come from DistFROM
											// and scFROM, the lower bounds chosen in setup, and
											// the code goes into vovotype1.
											query =
												"Insert into vocational (voyear, vosidno, vodistrict, ";
											query += " voschool, vovotype1) values ('" +
												schoolYear +
												"', '";
											query +=
												sidno
													+ "', '"
													+ DistFROM
													+ "', '"
													+ scFROM
													+ "', '"
													+ SkipCodeNo
													+ "')";

											myTable.setValueAt(
												SkipCodeNo,
												i,
												3);

										}

									} else if (
										myTable
											.getValueAt(i, 4)
											.toString()
											.equals("x")) {

										// Columns 4 to 16 write vovotype2 to vovotype14, column n
										// going to vovotype(n-2). These slots are only ever
										// updated, so a student with no vocational row for the
										// year gets no database change from them.
										query =
											"Update vocational set vovotype2 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 4);

									} else if (
										myTable
											.getValueAt(i, 5)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype3 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 5);

									} else if (
										myTable
											.getValueAt(i, 6)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype4 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 6);

									} else if (
										myTable
											.getValueAt(i, 7)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype5 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 7);

									} else if (
										myTable
											.getValueAt(i, 8)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype6 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 8);
									} else if (
										myTable
											.getValueAt(i, 9)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype7 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 9);

									} else if (
										myTable
											.getValueAt(i, 10)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype8 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											10);

									} else if (
										myTable
											.getValueAt(i, 11)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype9 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											11);

									} else if (
										myTable
											.getValueAt(i, 12)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype10 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											12);

									} else if (
										myTable
											.getValueAt(i, 13)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype11 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											13);

									} else if (
										myTable
											.getValueAt(i, 14)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype12 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											14);

									} else if (
										myTable
											.getValueAt(i, 15)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype13 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											15);

									} else if (
										myTable
											.getValueAt(i, 16)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype14 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											16);

									}

									// An empty query means no cell in this row was marked. The
									// code list's selection is cleared after each statement, so
									// the same code can be picked again.
									if (!query.equals("")) {

										try {

											// Each statement goes straight to the database, so a
											// cell is saved the moment a code is picked. A failure
											// is only printed, and the cell keeps showing the
											// code.
											dlink.executeUpdate(query, false);
											System.out.println(query);
											codeTable.clearSelection();
										} catch (Exception rsEx) {
											System.out.println(
												"Error 99: "
													+ "in 'getStusRS', rsEx is: "
													+ rsEx);
											System.out.println(
												"queryS is: " + query);

										}

									}

								}

							} else if (
								acolu == 0 && arow >= 0 && type == 2) {

								// In the picker the code is always cut to its first two
								// characters. The modal dialog is then closed, so skipCodes
								// returns and the setup field that opened it reads SkipCodeNo.
								SkipCodeNo =
									codeTable.getValueAt(arow, 0).toString();
								SkipCodeNo = SkipCodeNo.substring(0, 2);
								// Disposing an already disposed dialog has no further effect, so
								// the second call changes nothing.
								setupDial1.dispose();
								setupDial1.dispose();

							}
						}
					}
				});

			}
			// Same handling on the column selection model, so a pick that changes only the
			// selected column, and not the row, still writes.
			if (ALLOW_COLUMN_SELECTION) // true by default
				{
				if (ALLOW_ROW_SELECTION) // true by default
					{
					// We allow one selection at a time.
				}
				ListSelectionModel colSM =
					codeTable
						.getColumnModel()
						.getSelectionModel();
				// If one click fires both listeners, the second pass finds either an empty
				// selection after clearSelection or no "x" left in the rows already written, so
				// nothing is written twice.
				colSM.addListSelectionListener(new ListSelectionListener() {

					public void valueChanged(ListSelectionEvent e) {

						ListSelectionModel lsm =
							(ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();
							// Repeats the row listener's logic step for step; a change to one copy
							// must be made in the other, or the two paths will write different
							// values.
							if (acolu == 0 && arow >= 0 && type == 1) {

								SkipCodeNo =
									codeTable.getValueAt(arow, 0).toString();
								if (SkipCodeNo.length() >= 4) {
									SkipCodeNo = SkipCodeNo.substring(0, 2);
								}

								for (int i = 0;
									i < myTable.getRowCount();
									i++) {

									String sidno =
										myTable.getValueAt(i, 0).toString();

									String query = "";

									if (myTable
										.getValueAt(i, 3)
										.toString()
										.equals("x")) {

										String exist =
											"Select * from vocational where vosidno = '"
												+ sidno
												+ "'";
										exist +=
											" and voyear = '" + schoolYear + "'";

										ResultSet tmp = getStus(exist);

										boolean existF = false;

										try {

											if (tmp != null) {
												try {

													tmp.first();

												} catch (Exception convertFirstEx) {
													existF = false;
													System.out.println(
														"Error 31: "
															+ "in 'No record in vocational', exception convertFirstEx is:  "
															+ convertFirstEx);
												}
												existF = true;

											}

										} catch (Exception ek) {

											existF = false;

										}

										if (existF) {

											query =
												"Update vocational set vovotype1 = '"
													+ SkipCodeNo
													+ "' ";
											query +=
												" where vosidno = '"
													+ sidno
													+ "' and voyear ='";
											query +=
												schoolYear
													+ "' and (vodistrict >= '"
													+ DistFROM
													+ "' and vodistrict <='";
											query +=
												DistTO
													+ "' ) and (voschool >= '"
													+ scFROM
													+ "' and voschool <='"
													+ scTO
													+ "')";

											myTable.setValueAt(
												SkipCodeNo,
												i,
												3);

										} else if (
											myTable
												.getValueAt(i, 3)
												.toString()
												.equals("x")) {

											query =
												"Insert into vocational (voyear, vosidno, vodistrict, ";
											query += " voschool, vovotype1) values ('" +
												schoolYear +
												"', '";
											query +=
												sidno
													+ "', '"
													+ DistFROM
													+ "', '"
													+ scFROM
													+ "', '"
													+ SkipCodeNo
													+ "')";

											myTable.setValueAt(
												SkipCodeNo,
												i,
												3);

										}
									} else if (
										myTable
											.getValueAt(i, 4)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype2 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 4);

									} else if (
										myTable
											.getValueAt(i, 5)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype3 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 5);

									} else if (
										myTable
											.getValueAt(i, 6)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype4 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 6);

									} else if (
										myTable
											.getValueAt(i, 7)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype5 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 7);

									} else if (
										myTable
											.getValueAt(i, 8)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype6 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 8);
									} else if (
										myTable
											.getValueAt(i, 9)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype7 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(SkipCodeNo, i, 9);

									} else if (
										myTable
											.getValueAt(i, 10)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype8 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											10);

									} else if (
										myTable
											.getValueAt(i, 11)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype9 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											11);

									} else if (
										myTable
											.getValueAt(i, 12)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype10 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											12);

									} else if (
										myTable
											.getValueAt(i, 13)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype11 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											13);

									} else if (
										myTable
											.getValueAt(i, 14)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype12 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											14);

									} else if (
										myTable
											.getValueAt(i, 15)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype13 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											15);

									} else if (
										myTable
											.getValueAt(i, 16)
											.toString()
											.equals("x")) {

										query =
											"Update vocational set vovotype14 = '"
												+ SkipCodeNo
												+ "' ";
										query +=
											" where vosidno = '"
												+ sidno
												+ "' and voyear ='";
										query +=
											schoolYear
												+ "' and (vodistrict >= '"
												+ DistFROM
												+ "' and vodistrict <='";
										query +=
											DistTO
												+ "' ) and (voschool >= '"
												+ scFROM
												+ "' and voschool <='"
												+ scTO
												+ "')";

										myTable.setValueAt(
											SkipCodeNo,
											i,
											16);

									}

									if (!query.equals("")) {

										try {

											dlink.executeUpdate(query, false);
											System.out.println(query);
											codeTable.clearSelection();
										} catch (Exception rsEx) {
											System.out.println(
												"Error 99: "
													+ "in 'getStusRS', rsEx is: "
													+ rsEx);
											System.out.println(
												"queryS is: " + query);

										}

									}

								}

							} else if (
								acolu == 0 && arow >= 0 && type == 2) {

								SkipCodeNo =
									codeTable.getValueAt(arow, 0).toString();
								SkipCodeNo = SkipCodeNo.substring(0, 2);
								setupDial1.dispose();
								setupDial1.dispose();

							}

						}

					}

				});

			}

			// Adds the new list to whichever panel was passed in: codePanel on the main screen, or
			// codePanel2 inside the picker dialog.
			panelP.add(codeScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();

		} catch (Exception e) {

			System.out.println("ProgramTable Error" + e);

		}
	
	}

	/**
	 * With i equal to 0, builds two rows of seventeen empty strings and hands them to
	 * createEditableTable, which clears any listed students. Any other value builds nothing and
	 * leaves the table as is.
	 */
	void createBlankTable(int i) {
		try {
			
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			colsV = new Vector(1, 1);
			// The blank rows get one empty cell per header, so the model's row width matches the
			// seventeen columns setColumnSizes expects.
			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if (i == 0) {
				createEditableTable(blankTableV);
			}

		} catch (Exception clearScnEx) {
			System.out.println(
				"Error 34: in 'createBlankTable', Exception clearScnEx is:  "
					+ clearScnEx);
		}
	}

	/**
	 * Rebuilds the student table from scratch each time. It removes the old scroll pane, wraps a
	 * new stSpecialTableModel in a TableSorter, sizes the columns, attaches the marking listeners
	 * and adds a fresh scroll pane. Each row must hold seventeen values in header order, because
	 * setColumnSizes addresses columns 0 to 16 directly.
	 */
	void createEditableTable(Vector tablesInfoV) {

		try {
			// clear panel
			try {
				// Removing a scroll pane that is not in the panel does nothing, so the first call
				// after jbInit and later calls behave the same.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}

			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			myTblModel =
				new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			// The shared sorter field now points at the student table's sorter instead of the code
			// list's.
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			// Set to single interval here and narrowed to single selection below; the later call
			// is the one in force, so only one cell is marked per click.
			myTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myTable);

			TableColumnModel totColM = myTable.getColumnModel();
			ListSelectionModel totSelM = myTable.getSelectionModel();
			// Must run after myTable is replaced, since it reads the column model of the current
			// table.
			setColumnSizes(0);
			
			// The site name is looked up only to print it. myProgNamePanel is then emptied, which
			// removes the title label added in jbInit.
			String currentName = getSite();
			System.out.println(currentName);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myProgNamePanel.removeAll();

			// redraw table
			myTblScroll =
				new JScrollPane(
					myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// 630 pixels fits the preferred widths of the seventeen columns: 60 for the id, 160
			// for the name and 20 or 30 for each of the rest.
			myTable.setPreferredScrollableViewportSize(new Dimension(630, 400));
			
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) // true by default
				{
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				// A click on a cell from column 3 on (a code slot) writes "x" there, marking it
				// for the next code picked in the list on the right; clicks on id, name or grade
				// do nothing. Marking replaces the shown code in the table only, not in the
				// database.
				rowSM.addListSelectionListener(new ListSelectionListener() {

					public void valueChanged(ListSelectionEvent e) {

						//Ignore extra messages.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm =
							(ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int colu = myTable.getSelectedColumn();
							int row = myTable.getSelectedRow();
							if (colu > 2) {
								myTable.setValueAt("x", row, colu);
							}
						}
					}
				});
			}
			if (ALLOW_COLUMN_SELECTION) // true by default
				{
				if (ALLOW_ROW_SELECTION) // true by default
					{
					// We allow one selection at a time.
				}
				ListSelectionModel colSM =
					myTable
						.getColumnModel()
						.getSelectionModel();
				// A click that moves along the same row changes only the column selection, so this
				// listener is needed to mark cells in that case.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm =
							(ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedCol = lsm.getMinSelectionIndex();
							int colu = myTable.getSelectedColumn();
							int row = myTable.getSelectedRow();
							if (colu > 2) {
								myTable.setValueAt("x", row, colu);
							}
						}
					}
				});
			}

			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {

					public void mouseClicked(MouseEvent e) {
					}
				});
			}

			// The new scroll pane goes into myTablePanel, which jbInit places on the left of the
			// screen.
			myTablePanel.add(myTblScroll);

			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception allEx) {
			System.out.println(
				"in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	/**
	 * Gives each of the seventeen columns its own renderer, tooltip and widths: blue for the id
	 * and name, green for the grade, and yellow for the fourteen code slots.
	 */
	public void setColumnSizes(int i) {

		try {

			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);

				// A missing column ends sizing early and leaves the remaining columns at their
				// defaults.
				if (column == null) {
					return;
				}
				System.out.println("BOMB 4");

				// Only indexes 0 to 16 are filled and used, one per header; a table with fewer
				// columns throws on getColumn and lands in the catch below.
				DefaultTableCellRenderer[] render =
					new DefaultTableCellRenderer[18];
				Color[] color =
					{
						blueColor,
						blueColor,
						greenColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor,
						yellowColor };
				System.out.println("BOMB 5");
				String[] toolTip =
					{
						"Student ID Number ",
						"Student Name",
						"Grade",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code",
						"Vocational Code" };

				// One new renderer per column, so each keeps its own color and tooltip.
				for (int x = 0; x < 17; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				// Pixel widths per column index: the id prefers 60 within 10 to 200, the name 160
				// within 20 to 220, the grade 20 within 20 to 30, and the code slots 30. Columns
				// 14 to 16 have 30 as both minimum and maximum, so they are fixed at 30.
				int[] minArray =
					{ 10, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 30, 30, 30, 30 };
				int[] maxArray =
					{ 200, 220, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30 };
				int[] preArray =
					{ 60, 160, 20, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30 };

				// setWidth is set to match the preferred width, so the table starts at these sizes
				// even with auto resize off.
				for (int j = 0; j < 17; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);

				}

			}
			System.out.println("BOMB 8");
		} catch (Exception e) {
			System.out.println(
				"in setColumnSizes for myTable, Exception e is: " + e);
		}

	}

	/**
	 * Shows a non-modal help box of sixteen label lines on the left of the screen, then opens
	 * setup. Any failure is printed and shown in a showDialog message.
	 */
	void instruction() throws IOException {
		try {

			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			// Sixteen rows, one per label added below, including the blank spacer lines.
			panel9.setLayout(new GridLayout(16, 1));

			JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
			JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
			JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE VOCATIONAL ");
			JLabel rules5 = new JLabel("CODE ASSOCIATED WITH IT.");
			JLabel rules6 = new JLabel(" ");
			JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
			JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
			JLabel rules9 = new JLabel(" ");
			JLabel rulesa = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE STUDENT ");
			JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
			JLabel rulesc = new JLabel("OF THE VOCATIONAL CODE LIST. ");
			JLabel rulesd = new JLabel("");
			JLabel rulese = new JLabel("YOU CAN LIST STUDENTS IN A SELECTED VOCATIONAL, OR YOU");
			JLabel rulesf = new JLabel("CAN LIST ALL STUDENTS BY LEAVING THE VOCATIONAL BLANK");

			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			rules8.setForeground(yellowColor);
			rules9.setForeground(yellowColor);
			rulesa.setForeground(yellowColor);
			rulesb.setForeground(yellowColor);
			rulesc.setForeground(yellowColor);
			rulesd.setForeground(yellowColor);
			rulese.setForeground(yellowColor);
			rulesf.setForeground(yellowColor);

			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7);
			panel9.add(rules8);
			panel9.add(rules9);
			panel9.add(rulesa);
			panel9.add(rulesb);
			panel9.add(rulesc);
			panel9.add(rulesd);
			panel9.add(rulese);
			panel9.add(rulesf);

			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			// Placed left of the setup dialog, which setup puts at x 440, so both stay visible
			// together.
			setupDial2.setBounds(30, 150, 380, 400);
			setupDial2.show();
			// Setup is opened from here so the help box stays up beside it; Ok or Cancel in setup
			// disposes both dialogs.
			setup();
		} catch (Exception setupEx) {

			System.out.println(
				"in 'ProgramCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog =
				new showDialog(
					getContentPane(),
					"Unable to show the instructions screen. \n 23Error: "
						+ setupEx,
					true);
		}

	}

	/**
	 * Builds the modal setup dialog with the school year, district and school ranges, the grade
	 * range and up to five filter codes, and restores the last ranges from the settings file. Ok
	 * copies the choices into the shared fields, saves the ranges and loads the list through
	 * codeList; Cancel only closes the dialogs. The setupDial.show() call at the end blocks until
	 * one of them runs.
	 */
	void setup() throws IOException {
		try {
			// Modal, so the caller (jbInit or the Setup button) waits here until the dialog is
			// disposed.
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(7, 1));
			setupDial.setBackground(panelbg);
			// District and Site fill districtVectorV and siteVectorV from the sponsor table; they
			// must run before the choices below are built from those lists.
			District();
			Site();
			getLDate();

			System.out.println(districtVectorV);
			JPanel panel1 = new JPanel();
			panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			JPanel panel89 = new JPanel();
			panel89.setBackground(panelbg);

			year = new JComboBox();
			year.setBackground(yellowColor);
			// ComboLoader returns a new box, which replaces the one made just above. Its blank
			// entry comes first, and "0203" is then selected only if the loaded list contains it.
			year = ComboLoader("schoolyear");
			year.setSelectedItem("0203");
			
			int lenght;

			JLabel yeare = new JLabel("SCHOOL YEAR:     ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                       "));

			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);
			
			// District From starts with a blank entry, and District To gets "999" appended and
			// selected, so by default the From bound is the blank entry and the To bound is "999".
			distFromC.add(" ");
			// The loop below runs to lenght inclusive, so every element is visited for one entry
			// or more; with an empty list lenght is -1 and no district is added.
			if (districtVectorV.size() == 1) {
				lenght = 0;
			} else {
				lenght = districtVectorV.size() - 1;
			}

			for (int i = 0; i <= lenght; i++) {
				String d = (districtVectorV.elementAt(i).toString());
				// Each element prints as a bracketed one-element Vector, for example [12].
				// Splitting on "[" leaves "12]", and splitting that on "]" leaves 12.
				StringTokenizer distTok = new StringTokenizer(d, "[");
				int len = distTok.countTokens();
				if (len == 1 || len == 2) {
					d = distTok.nextToken();
					StringTokenizer distTok2 =
						new StringTokenizer(d, "]");
					if (len == 1) {
						d = distTok2.nextToken();
					}
				}
				distToC.add(d);
				distFromC.add(d);
			}
			distToC.add("999");
			distToC.select("999");

			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);
			scFromC.add(" ");

			// Sites are unwrapped the same way, but only when splitting on "[" yields exactly one
			// token.
			for (int j = 0; j < siteVectorV.size(); j++) {
				String p = (siteVectorV.elementAt(j).toString());

				StringTokenizer siteTok = new StringTokenizer(p, "[");

				int len = siteTok.countTokens();
				if (len == 1) {
					p = siteTok.nextToken();
					StringTokenizer siteTok2 =
						new StringTokenizer(p, "]");
					if (len == 1) {
						p = siteTok2.nextToken();
					}

				}
				scToC.add(p);
				scFromC.add(p);
			}
			

			// As with districts, "999" is appended to the To list and selected, while the From
			// list starts on its blank entry.
			scToC.add("999");
			scToC.select("999");
			
			// For a checked user whose school number is not "700", all four choices are emptied
			// and then hold only the user's own district and school, so the ranges cannot be
			// widened.
			if (hasKP && !schoolNumberS.equals("700")) {

				distToC.removeAll();
				distFromC.removeAll();
				scToC.removeAll();
				scFromC.removeAll();
				
				distToC.add(schoolDistrictS);
				distToC.select(schoolDistrictS);
				distFromC.add(schoolDistrictS);
				distFromC.select(schoolDistrictS);
				scToC.add(schoolNumberS);
				scToC.select(schoolNumberS);
				scFromC.add(schoolNumberS);
				scFromC.select(schoolNumberS);

			}

			// These keep the shared fields in step as the user changes a choice; Ok reads every
			// choice again anyway, so the final values come from the dialog.
			scFromC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scFROM = e.getItem().toString();
				}
			});
			scToC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					scTO = e.getItem().toString();
				}
			});
			distFromC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistFROM = e.getItem().toString();
				}
			});
			distToC.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					DistTO = e.getItem().toString();
				}
			});

			JLabel dis = new JLabel("DISTRICT FROM:         ");
			dis.setForeground(yellowColor);
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("      "));

			JLabel school = new JLabel("SCHOOL FROM:         ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("        "));

			JLabel grad = new JLabel("INCLUDE GRADES:      ");
			grad.setForeground(yellowColor);
			panel2.add(grad);

			// Grade options in the order shown. "-1" is the default lower bound and "12" the
			// default upper, and codeList treats a lower bound of "-1" specially.
			String[] trans =
				{
					"",
					"-1",
					"00",
					"01",
					"02",
					"03",
					"04",
					"05",
					"06",
					"07",
					"08",
					"09",
					"10",
					"11",
					"12" };

			JComboBox gradeFrom = new JComboBox();
			gradeFrom.setBackground(yellowColor);
			for (int s = 0; s < trans.length; s++) {
				gradeFrom.addItem(trans[s]);
			}
			// Selecting an item that is in the list, as here, sets the shown default; gradeTo
			// below starts at "12".
			gradeFrom.setSelectedItem("-1");

			final JComboBox gradeTo = new JComboBox();
			for (int s = 0; s < trans.length; s++) {
				gradeTo.addItem(trans[s]);
			}
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);

			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));

			JLabel skip = new JLabel("VOCATIONAL CODES:");
			skip.setForeground(yellowColor);
			panel5.add(skip);
			// Five columns wide, enough for the three characters Ok keeps from each code.
			one1 = new JTextField(5);
			one1.setBackground(yellowColor);
			// Pressing in the field opens the modal picker, and once it closes SkipCodeNo is
			// copied in. Closing the picker without a pick copies whatever SkipCodeNo held before,
			// including a code picked in the main list.
			one1.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						skipCodes(code);
						one1.setText(SkipCodeNo);
					} catch (Exception ex) {
						System.out.println("search box failure");
					}
				}
			});
			two = new JTextField(5);
			two.setBackground(yellowColor);
			two.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						skipCodes(code);
						two.setText(SkipCodeNo);

					} catch (Exception ex) {
						System.out.println("search box failure");

					}
					System.out.println("bomb 44");
				}
			});
			three = new JTextField(5);
			three.setBackground(yellowColor);
			three.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						skipCodes(code);
						three.setText(SkipCodeNo);

					} catch (Exception ex) {
						System.out.println("search box failure");

					}
				}
			});
			four = new JTextField(5);
			four.setBackground(yellowColor);
			four.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						skipCodes(code);
						four.setText(SkipCodeNo);

					} catch (Exception ex) {
						System.out.println("search box failure");

					}
				}
			});
			five = new JTextField(5);
			five.setBackground(yellowColor);
			five.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						skipCodes(code);

						five.setText(SkipCodeNo);

					} catch (Exception ex) {
						System.out.println("search box failure");

					}
				}
			});

			panel5.add(one1);
			panel5.add(two);
			panel5.add(three);
			panel5.add(new Label("   "));
			// The fourth and fifth code fields sit in their own row, panel9, below the first
			// three.
			panel9.add(four);
			panel9.add(five);
			panel9.add(new Label("  "));

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);

			// Restores the last saved ranges, one per line in the order DistTO, DistFROM, scTO,
			// scFROM, matching what Ok writes. If the file cannot be opened the defaults stay.
			try {

				DataInputStream in2 =
					new DataInputStream(
						new FileInputStream("specialCodeData.doc"));

				// select with a value that is not in the choice leaves the choice unchanged, but
				// the field keeps the value read; Ok later overwrites it with the choice's
				// selection.
				DistTO = in2.readLine();
				distToC.select(DistTO);
				DistFROM = in2.readLine();
				distFromC.select(DistFROM);

				scTO = in2.readLine();
				scToC.select(scTO);
				scFROM = in2.readLine();
				scFromC.select(scFROM);
				in2.close();
			} catch (Exception ie) {

				System.out.println("File did not convert date right");
			}

			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// Reads every control again, so the shared fields end up matching what the
					// dialog shows, whatever the item listeners recorded.
					gradeTO = gradeTo.getSelectedItem().toString();
					gradeFROM = gradeFrom.getSelectedItem().toString();
					schoolYear = year.getSelectedItem().toString();
					DistFROM = distFromC.getSelectedItem();
					DistTO = distToC.getSelectedItem();
					scTO = scToC.getSelectedItem();
					scFROM = scFromC.getSelectedItem();

					String Skip1 = "";
					// A code of three or more characters keeps its first three, for example "ABCD"
					// becomes "ABC"; a shorter code passes through as typed and trimmed.
					Skip1 = one1.getText().trim();
					if (!Skip1.equals("") && Skip1.length() >= 3) {
						Skip1 = Skip1.substring(0, 3);
						Skip1.trim();

					}
					String Skip2 = "";
					Skip2 = two.getText().trim();
					if (!Skip2.equals("") && Skip2.length() >= 3) {
						Skip2 = Skip2.substring(0, 3);
						Skip2.trim();

					}
					String Skip3 = "";
					Skip3 = three.getText().trim();
					if (!Skip3.equals("") && Skip3.length() >= 3) {
						Skip3 = Skip3.substring(0, 3);
						Skip3.trim();
					}
					String Skip4 = "";
					Skip4 = four.getText().trim();
					if (!Skip4.equals("") && Skip4.length() >= 3) {
						Skip4 = Skip4.substring(0, 3);
						Skip4.trim();
					}
					String Skip5 = "";
					Skip5 = five.getText().trim();
					if (!Skip5.equals("") && Skip5.length() >= 3) {
						Skip5 = Skip5.substring(0, 3);
						Skip5.trim();
					}

					try {
						// Saves the ranges for the next session, in the same order the reader
						// above expects.
						DataOutputStream out2 = new DataOutputStream(new FileOutputStream("specialCodeData.doc"));

						out2.writeBytes(DistTO +  "\n" + DistFROM + "\n");

						out2.writeBytes(scTO + "\n" + scFROM + "\n");

						out2.close();

					} catch (Exception ie) {

						System.out.println("special code file not created");
					}

					// codeList runs while setup is still on screen. Both dialogs are then
					// disposed, which lets the blocked setupDial.show() call return.
					codeList(Skip1, Skip2, Skip3, Skip4, Skip5);
					setupDial2.dispose();
					setupDial.dispose();

				}
			});
			// Cancel leaves the shared fields as the item listeners and settings file set them,
			// and loads no list.
			cancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial2.dispose();
					setupDial.dispose();

				}
			});

			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel5);
			tempCon.add(panel9);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(440, 150, 350, 280);
			// Blocks here until Ok or Cancel disposes the dialog.
			setupDial.show();
		} catch (Exception setupEx) {

			System.out.println(
				"in 'ProgramCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog =
				new showDialog(
					getContentPane(),
					"Unable to show the programcode screen. \n 23Error: "
						+ setupEx,
					true);
		}

	}

	/**
	 * Returns the sponsor name when the range covers a single school, or falls back to the school
	 * number when the query fails or finds nothing. A range spanning schools yields "700". Used as
	 * the print title and for a console line.
	 */
	public String getSite() {
		ResultSet tmpRS = null;
		String siteName;
		// For example, scFROM and scTO both "12" query sponsor for school 12, while "10" to "20"
		// skips the query.
		if (scFROM.equals(scTO)) {
			String query = "Select spname from sponsor where spschool = '" + sqlText(scFROM) +
				"'";
			try {

				tmpRS = dlink.executeQuery(query, false);

			} catch (Exception io) {
				System.out.println(query);
				System.out.println("Error at : " + io);

			}
			// A failed query leaves tmpRS null, so first throws and the catch returns scFROM.
			try {
				if (tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName.trim();
				} else {
					siteName = scFROM;
				}
			} catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;
			}
		} else {
			siteName = "700";
		}
		return siteName;

	}

	/**
	 * Loads distinct spdistrict values through getStus; when none are found getStus returns null
	 * and the list comes back empty.
	 */
	public void District() {
		String queryS = "select distinct spdistrict from sponsor";
		ResultSet tmpRS = getStus(queryS);
		districtVectorV = createDistrictList(tmpRS);

	}

	/**
	 * Same as District for spschool; the result feeds the school choices in setup.
	 */
	public void Site() {
		String queryS =  "select distinct spschool from sponsor";
		ResultSet tmpRS = getStus(queryS);
		siteVectorV = createSiteList(tmpRS);
	}

	/**
	 * Turns each row's spdistrict into a trimmed one-element Vector, with null becoming an empty
	 * string. A null result set or a failed first gives an empty list; a later error shows a
	 * message and returns the rows read so far.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		// convert result set to Vector
		Vector returnV = new Vector(1, 1);

		try {
			if (stusRS == null) {
				return returnV;
			}

			// This first call only tests that the cursor can move, so a set that cannot scroll
			// returns empty here instead of failing inside the loop.
			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println(
					"Error 31: in 'createDistrictList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;

			}
			// getStus already placed the cursor on the first row, and moving there again keeps the
			// do-while from skipping it.
			if (stusRS.first()) {
				do {
					
					Vector colsV = new Vector(1, 1);
					
					String dist = stusRS.getString("spdistrict");
					if (dist == null) {
						dist = "";
					}
					dist=dist.trim();
					
				colsV = new Vector(1, 1);
					
					colsV.addElement(dist);
					returnV.addElement(colsV);
				} while (stusRS.next());

				return returnV;
			} else {
				return returnV;
			}

		} catch (Exception convertRSEx) {
			System.out.println(
				"Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog =
				new showDialog(
					getContentPane(),
					"Unable to convert districts numbers. 4Error: "
						+ convertRSEx,
					true);
			return returnV;
		}
	}

	/**
	 * Styles the single code column green with the "Vocational Code" tooltip, a 20 to 260 pixel
	 * range and a preferred width of 160; only column 0 is touched.
	 */
	public void setColumnSizes2(JTable codeTable) {

		try {

			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = codeTable.getModel().getColumnCount();
			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);

				if (column == null) {
					return;
				}

				DefaultTableCellRenderer[] render =
					new DefaultTableCellRenderer[2];
				Color[] color = { greenColor };
				String[] toolTip = { "Vocational Code" };

				for (int x = 0; x < 1; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int[] minArray = { 20 };
				int[] maxArray = { 260 };
				int[] preArray = { 160 };

				for (int j = 0; j < 1; j++) {
					column = codeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);

				}

			}

		} catch (Exception e) {
			System.out.println(
				"in setColumnSizes for skipcode, Exception e is: " + e);
		}

	}

	/**
	 * Turns each row's spschool into a trimmed one-element Vector, with null becoming an empty
	 * string. It has the same empty-list and error handling as createDistrictList.
	 */
	Vector createSiteList(ResultSet stusRS) {
		// convert result set to Vector
		Vector returnV = new Vector(1, 1);

		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println(
					"Error 31: in 'createSiteList', exception convertFirstEx is:  "
						+ convertFirstEx);
				return returnV;

			}
			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1, 1);
					String site = stusRS.getString("spschool");
					if (site == null) {
						site = "";
					}

					site=site.trim();
					colsV = new Vector(1, 1);
					
					colsV.addElement(site);
					returnV.addElement(colsV);

				} while (stusRS.next());

				return returnV;
			} else {
				return returnV;
			}

		} catch (Exception convertRSEx) {
			System.out.println(
				"Error 65: in 'createSiteList', exception convertRSEx is:  "
					+ convertRSEx);
			myDialog =
				new showDialog(
					getContentPane(),
					"Unable to convert school numbers. 6Error: "
						+ convertRSEx,
					true);
			return returnV;
		}
	}

	/**
	 * Creates the five bottom buttons and their actions. The padded labels set the button widths,
	 * and the second argument is passed to PAMSButton with each label.
	 */
	public void setButtons() {

		printB = new PAMSButton("           Print             ", "Print table");
		setupB =
			new PAMSButton("            Setup            ", "Change setup options");
		quitB = new PAMSButton("            Quit            ", "Quit this program");
		helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB =
			new PAMSButton("            Terms            ", "Display terms of use");

		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		printB.addMouseListener(this);
		// Passes the current table, its headers and the site name to stPrintUpdatePrograms; any
		// exception is swallowed.
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					new stPrintUpdatePrograms(
						myTable,
						myTblHeadersV,
						getSite(),
						"Vocational Code List");
				} catch (Exception eio) {
				
				}
			}
		});
		setupB.addMouseListener(this);
		// Clears the list to a blank table before reopening setup, so a cancelled setup leaves the
		// screen empty.
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				createBlankTable(0);
				try {
					setup();
				} catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}

			}
		});
		quitB.addMouseListener(this);
		// Hides and disposes only this frame; the rest of the application keeps running.
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Exit program
				thisFrame.setVisible(false);
				thisFrame.dispose();

			}
		});
		helpB.addMouseListener(this);
		// Opens the help screen for the id "stSpicalCodeList", showing a wait cursor while it
		// loads.
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					// Wait...
					setCursor(new Cursor(Cursor.WAIT_CURSOR));

					// Get help screen
					ApplicationHelpScreen myHelpScreen =
						new ApplicationHelpScreen("stSpicalCodeList");

					// Restore cursor
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				} catch (Exception helpEx) {

					myDialog =
						new showDialog(
							thisPane,
							"Unable to access the Help Manual.\n 24Error: "
								+ helpEx,
							true);
					System.out.println(
						"Error 4: in 'helpB_actionPerformed',"
							+ " Exception helpEx is:  "
							+ helpEx);
					System.out.println("Unable to show the help program");
				}

			}
		});
		termsB.addMouseListener(this);
		// Opens the terms screen with a wait cursor; a failure is reported in a message and
		// printed.
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {

					// Wait...
					setCursor(new Cursor(Cursor.WAIT_CURSOR));

					// Get terms
					new miscDoTerms();

					// Restore cursor
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				} catch (Exception termsEx) {
					myDialog =
						new showDialog(
							thisPane,
							"Unable to load term contract. \n 25Error: "
								+ termsEx,
							true);
					System.out.println(
						"Error 7: in 'termsB_actionPerformed',"
							+ " Exception termsEx is:  "
							+ termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}

			}
		});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		// Fixes the bar at 50 pixels high across the full screen width read in jbInit.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

	}

	/**
	 * Builds the student query from the setup fields and up to five filter codes, then sends the
	 * result through specialList and shows the rows with createEditableTable. With no first code,
	 * it lists every student in the year, district, school and grade ranges from stu0001 alone;
	 * with a first code it joins vocational and keeps students with a matching code in any slot
	 * from vovotype0 to vovotype13.
	 */
	void codeList(
		String sp1,
		String sp2,
		String sp3,
		String sp4,
		String sp5) {
		// Quotes are doubled before the codes go into SQL, so a code it's becomes it''s inside the
		// literal.
		sp1 = sqlText(sp1);
		sp2 = sqlText(sp2);
		sp3 = sqlText(sp3);
		sp4 = sqlText(sp4);
		sp5 = sqlText(sp5);
		String query =
			"Select  stsidno, stlname, stfname, stmidname ";
		// The vocational columns are selected only when joining vocational; specialList reads each
		// student's codes with its own query anyway.
		if (!sp1.equals("")) {

			query +=
				", vovotype0, vovotype1, vovotype2, vovotype3, vovotype4";
			query +=
				", vovotype5, vovotype6, vovotype7, vovotype8, vovotype9";
			query +=
				", vovotype10, vovotype11, vovotype12, vovotype13";
			query +=
				", stgrade from stu0001, vocational where styear ='";

		} else {

			// Without filter codes the query reads stu0001 only, so students with no vocational
			// row are still listed.
			query += ", stgrade from stu0001 where styear ='";
		}

		query +=
			sqlText(schoolYear)
				+ "' and (stdistrict >= '"
				+ sqlText(DistFROM)
				+ "' and stdistrict <='";
		query +=
			sqlText(DistTO)
				+ "' ) and (stschool >= '"
				+ sqlText(scFROM)
				+ "' and stschool <='"
				+ sqlText(scTO)
				+ "')";

		// A student is left out only when both stlcode and stldate hold values; a row with either
		// one null is kept.
		query += " and (stlcode is null or stldate is null)  and";

		// With a lower bound of "-1" and an upper bound other than "-1", "-1" through "05" gives
		// stgrade = '-1' or stgrade between '00' and '05'. Any other pair is a plain string range,
		// for example "03" to "08".
		if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {

			query +=
				" (stgrade = '"
					+ sqlText(gradeFROM)
					+ "' or stgrade >='00' and stgrade <='"
					+ sqlText(gradeTO)
					+ "'";

		} else {
			query +=
				" (stgrade >='" + sqlText(gradeFROM) + "' and stgrade <= '" + sqlText(gradeTO) + "' ";

		}

		// The ")" that starts this text closes the grade clause; without a code, it is closed by
		// the order-by text at the end.
		if (!sp1.equals("")) {

			query +=
				")  and vosidno = stsidno and voyear = styear and (vovotype0 = '"
					+ sp1
					+ "' or vovotype1 = '"
					+ sp1
					+ "' or vovotype2 = '"
					+ sp1
					+ "'";
			query +=
				" or vovotype3 ='"
					+ sp1
					+ "' or vovotype4 ='"
					+ sp1
					+ "' or vovotype5 ='"
					+ sp1
					+ "' or vovotype6 ='";
			query +=
				sp1
					+ "' or vovotype7 = '"
					+ sp1
					+ "' or vovotype8 ='"
					+ sp1
					+ "' or vovotype9 ='"
					+ sp1;
			query +=
				"' or vovotype10 = '"
					+ sp1
					+ "' or vovotype11 = '"
					+ sp1
					+ "' or vovotype12 = '";
			query += sp1 + "' or vovotype13 = '" + sp1 + "'";

			// Each further code is added only when all earlier ones are set, so a blank second
			// field stops the list even if the third is filled.
			if (!sp2.equals("")) {

				query +=
					" or vovotype0 = '"
						+ sp2
						+ "' or vovotype1 = '"
						+ sp2
						+ "' or vovotype2 = '"
						+ sp2
						+ "'";
				query +=
					" or vovotype3 ='"
						+ sp2
						+ "' or vovotype4 ='"
						+ sp2
						+ "' or vovotype5 ='"
						+ sp2
						+ "' or vovotype6 ='";
				query +=
					sp2
						+ "' or vovotype7 = '"
						+ sp2
						+ "' or vovotype8 ='"
						+ sp2
						+ "' or vovotype9 ='"
						+ sp2;
				query +=
					"' or vovotype10 = '"
						+ sp2
						+ "' or vovotype11 = '"
						+ sp2
						+ "' or vovotype12 = '";
				query += sp2 + "' or vovotype13 = '" + sp2 + "'";

				if (!sp3.equals("")) {

					query +=
						"  or vovotype0 = '"
							+ sp3
							+ "' or vovotype1 = '"
							+ sp3
							+ "' or vovotype2 = '"
							+ sp3
							+ "'";
					query +=
						" or vovotype3 ='"
							+ sp3
							+ "' or vovotype4 ='"
							+ sp3
							+ "' or vovotype5 ='"
							+ sp3
							+ "' or vovotype6 ='";
					query +=
						sp3
							+ "' or vovotype7 = '"
							+ sp3
							+ "' or vovotype8 ='"
							+ sp3
							+ "' or vovotype9 ='"
							+ sp3;
					query +=
						"' or vovotype10 = '"
							+ sp3
							+ "' or vovotype11 = '"
							+ sp3
							+ "' or vovotype12 = '";
					query += sp3 + "' or vovotype13 = '" + sp3 + "'";

					if (!sp4.equals("")) {

						query +=
							" or vovotype0 = '"
								+ sp4
								+ "' or vovotype1 = '"
								+ sp4
								+ "' or vovotype2 = '"
								+ sp4
								+ "'";
						query +=
							" or vovotype3 ='"
								+ sp4
								+ "' or vovotype4 ='"
								+ sp4
								+ "' or vovotype5 ='"
								+ sp4
								+ "' or vovotype6 ='";
						query +=
							sp4
								+ "' or vovotype7 = '"
								+ sp4
								+ "' or vovotype8 ='"
								+ sp4
								+ "' or vovotype9 ='"
								+ sp4;
						query +=
							"' or vovotype10 = '"
								+ sp4
								+ "' or vovotype11 = '"
								+ sp4
								+ "' or vovotype12 = '";
						query += sp4 + "' or vovotype13 = '" + sp4 + "'";

						if (!sp5.equals("")) {

							query +=
								" or vovotype0 = '"
									+ sp5
									+ "' or vovotype1 = '"
									+ sp5
									+ "' or vovotype2 = '"
									+ sp5
									+ "'";
							query +=
								" or vovotype3 ='"
									+ sp5
									+ "' or vovotype4 ='"
									+ sp5
									+ "' or vovotype5 ='"
									+ sp5
									+ "' or vovotype6 ='";
							query +=
								sp5
									+ "' or vovotype7 = '"
									+ sp5
									+ "' or vovotype8 ='"
									+ sp5
									+ "' or vovotype9 ='"
									+ sp5;
							query +=
								"' or vovotype10 = '"
									+ sp5
									+ "' or vovotype11 = '"
									+ sp5
									+ "' or vovotype12 = '";
							query += sp5 + "' or vovotype13 = '" + sp5 + "'";

						}

					}

				}

			}

		}

		// Sorted by last, first and middle name, then grade and id, which is the row order the
		// table first shows.
		query +=
			") order by  stlname, stfname, stmidname, stgrade, stsidno";

		// A null result, meaning no students or a failed query, makes specialList return an empty
		// list, so the table is cleared to no rows.
		ResultSet tmpRS = getStus(query);
		Vector list = specialList(tmpRS, sp1, sp2, sp3, sp4, sp5);
		createEditableTable(list);

	}

	/**
	 * For each student row, builds a seventeen-value table row: the id, a "last first M." name,
	 * the grade, and the fourteen slots vovotype0 to vovotype13 read by a second query for that
	 * student. A progress dialog counts the rows; it is created only when there is at least one
	 * row and is disposed after the last one.
	 */
	Vector specialList(
		ResultSet stusRS,
		String sp1,
		String sp2,
		String sp3,
		String sp4,
		String sp5) {
		// convert result set to Vector
		Vector returnV = new Vector(1, 1);

		try {
			// A null set, from no rows or a failed query, returns an empty list without opening
			// the progress dialog.
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println(
					"Error 38: in 'specialList', exception convertFirstEx is:  "
						+ convertFirstEx);
				
				return returnV;
			}
			if (stusRS.first()) {

				showProcessingMsg();
				// Moves to the last row to count them with getRow, then back to the first, which
				// needs a scrollable result set; for example 250 students set the bar's maximum to
				// 250.
				stusRS.last();

				int rows = stusRS.getRow();

				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();

				do {

					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					System.out.println(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();

					pbar.setValue(procCounter);
					// Painting the panel directly shows progress while this loop still runs on the
					// event thread, where an ordinary repaint would wait until the loop ends.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;

					Vector colsV = new Vector(1, 1);

					// Each name part and the id and grade become empty when null and are then
					// trimmed, so the table never shows null.
					String last1 = stusRS.getString("stlname");
					if (last1 == null || last1 == "") {
						last1 = "";
					}
					last1=last1.trim();
					String first1 = stusRS.getString("stfname");
					if (first1 == null || first1 == "") {
						first1 = "";
					}
					first1=first1.trim();
					String mid = stusRS.getString("stmidname"); 
					if (mid == null || mid == "") {
						mid = "";
					}
					mid=mid.trim();

					// A middle name longer than one letter is shortened to its initial plus a
					// period, so "Marie" shows as "M."; a one-letter middle name stays without the
					// period.
					if (mid.length() > 1) {
						mid = mid.substring(0, 1) + ".";
					}
					String sidno = stusRS.getString("stsidno");
					if (sidno == null || sidno == "") { 
						sidno = ""; 
					}
					sidno=sidno.trim();
					String grade = stusRS.getString("stgrade");
					if (grade == null || grade == "") {
						grade = "";
					}
					grade=grade.trim();
					// Reads this student's slots for the year within the district and school
					// ranges; when filter codes are set, the row must also hold one of them in
					// some slot.
					String query =
						"Select vovotype0, vovotype1, vovotype2, vovotype3, vovotype4";
					query +=
						", vovotype5, vovotype6, vovotype7, vovotype8, vovotype9";
					query +=
						", vovotype10, vovotype11, vovotype12, vovotype13";
					query +=
						" from vocational where vosidno = '"
							+ sqlText(sidno)
							+ "' and voyear = '"
							+ sqlText(schoolYear);
					query +=
						"' and (vodistrict >= '"
							+ sqlText(DistFROM)
							+ "' and vodistrict <='";
					query +=
						sqlText(DistTO)
							+ "' ) and (voschool >= '"
							+ sqlText(scFROM)
							+ "' and voschool <='"
							+ sqlText(scTO)
							+ "'";

					// The filter clause repeats codeList's structure, so a later code is added
					// only when every earlier one is set.
					if (!sp1.equals("")) {

						query +=
							") and (vovotype0 = '"
								+ sp1
								+ "' or vovotype1 = '"
								+ sp1
								+ "' or vovotype2 = '"
								+ sp1
								+ "'";
						query +=
							" or vovotype3 ='"
								+ sp1
								+ "' or vovotype4 ='"
								+ sp1
								+ "' or vovotype5 ='"
								+ sp1
								+ "' or vovotype6 ='";
						query +=
							sp1
								+ "' or vovotype7 = '"
								+ sp1
								+ "' or vovotype8 ='"
								+ sp1
								+ "' or vovotype9 ='"
								+ sp1;
						query +=
							"' or vovotype10 = '"
								+ sp1
								+ "' or vovotype11 = '"
								+ sp1
								+ "' or vovotype12 = '";
						query += sp1 + "' or vovotype13 = '" + sp1 + "'";

						if (!sp2.equals("")) {

							query +=
								" or vovotype0 = '"
									+ sp2
									+ "' or vovotype1 = '"
									+ sp2
									+ "' or vovotype2 = '"
									+ sp2
									+ "'";
							query +=
								" or vovotype3 ='"
									+ sp2
									+ "' or vovotype4 ='"
									+ sp2
									+ "' or vovotype5 ='"
									+ sp2
									+ "' or vovotype6 ='";
							query +=
								sp2
									+ "' or vovotype7 = '"
									+ sp2
									+ "' or vovotype8 ='"
									+ sp2
									+ "' or vovotype9 ='"
									+ sp2;
							query +=
								"' or vovotype10 = '"
									+ sp2
									+ "' or vovotype11 = '"
									+ sp2
									+ "' or vovotype12 = '";
							query += sp2 + "' or vovotype13 = '" + sp2 + "'";

							if (!sp3.equals("")) {

								query +=
									"  or vovotype0 = '"
										+ sp3
										+ "' or vovotype1 = '"
										+ sp3
										+ "' or vovotype2 = '"
										+ sp3
										+ "'";
								query +=
									" or vovotype3 ='"
										+ sp3
										+ "' or vovotype4 ='"
										+ sp3
										+ "' or vovotype5 ='"
										+ sp3
										+ "' or vovotype6 ='";
								query +=
									sp3
										+ "' or vovotype7 = '"
										+ sp3
										+ "' or vovotype8 ='"
										+ sp3
										+ "' or vovotype9 ='"
										+ sp3;
								query +=
									"' or vovotype10 = '"
										+ sp3
										+ "' or vovotype11 = '"
										+ sp3
										+ "' or vovotype12 = '";
								query += sp3 + "' or vovotype13 = '" + sp3 + "'";

								if (!sp4.equals("")) {

									query +=
										" or vovotype0 = '"
											+ sp4
											+ "' or vovotype1 = '"
											+ sp4
											+ "' or vovotype2 = '"
											+ sp4
											+ "'";
									query +=
										" or vovotype3 ='"
											+ sp4
											+ "' or vovotype4 ='"
											+ sp4
											+ "' or vovotype5 ='"
											+ sp4
											+ "' or vovotype6 ='";
									query +=
										sp4
											+ "' or vovotype7 = '"
											+ sp4
											+ "' or vovotype8 ='"
											+ sp4
											+ "' or vovotype9 ='"
											+ sp4;
									query +=
										"' or vovotype10 = '"
											+ sp4
											+ "' or vovotype11 = '"
											+ sp4
											+ "' or vovotype12 = '";
									query += sp4 + "' or vovotype13 = '" + sp4 + "'";

									if (!sp5.equals("")) {

										query +=
											" or vovotype0 = '"
												+ sp5
												+ "' or vovotype1 = '"
												+ sp5
												+ "' or vovotype2 = '"
												+ sp5
												+ "'";
										query +=
											" or vovotype3 ='"
												+ sp5
												+ "' or vovotype4 ='"
												+ sp5
												+ "' or vovotype5 ='"
												+ sp5
												+ "' or vovotype6 ='";
										query +=
											sp5
												+ "' or vovotype7 = '"
												+ sp5
												+ "' or vovotype8 ='"
												+ sp5
												+ "' or vovotype9 ='"
												+ sp5;
										query +=
											"' or vovotype10 = '"
												+ sp5
												+ "' or vovotype11 = '"
												+ sp5
												+ "' or vovotype12 = '";
										query +=
											sp5 + "' or vovotype13 = '" + sp5 + "'";

									}

								}

							}

						}

					}
					// Closes either the school range or the code clause, whichever was opened
					// last.
					query += ")";

					String one = "";
					String two = "";
					String three = "";
					String four = "";
					String five = "";
					String seven = "";
					String eight = "";
					String nine = "";
					String ten = "";
					String ele = "";
					String twe = "";
					String thrid = "";
					String fot = "";
					String six = "";

					// getStus returns null when no row matches, which leaves all fourteen slots
					// empty; a found row fills them trimmed, with nulls becoming empty.
					ResultSet tmp = getStus(query);

					try {

						if (tmp != null) {

							try {

								tmp.first();

							} catch (Exception convertFirstEx) {

								System.out.println(
									"Error 31: "
										+ "in 'createPostList', exception convertFirstEx is:  "
										+ convertFirstEx);
								
							}
							one = tmp.getString("vovotype0");

							if (one == null || one == "") {
								one = "";
							}
							one=one.trim();
							two = tmp.getString("vovotype1");
							if (two == null || two == "") {
								two = "";
							}
							two=two.trim();
							three = tmp.getString("vovotype2");
							if (three == null || three == "") {
								three = "";
							}
							three=three.trim();
							four = tmp.getString("vovotype3");
							if (four == null || four == "") {
								four = "";
							}
							four=four.trim();
							five = tmp.getString("vovotype4");
							if (five == null || five == "") {
								five = "";
							}
							five=five.trim();
							six = tmp.getString("vovotype5");
							if (six == null || six == "") {
								six = "";
							}
							six=six.trim();
							seven = tmp.getString("vovotype6");
							if (seven == null || seven == "") {
								seven = "";
							}
							seven=seven.trim();
							eight = tmp.getString("vovotype7");
							if (eight == null || eight == "") {
								eight = "";
							}
							eight=eight.trim();
							nine = tmp.getString("vovotype8");
							if (nine == null || nine == "") {
								nine = "";
							}
							nine=nine.trim();
							ten = tmp.getString("vovotype9");
							if (ten == null || ten == "") {
								ten = "";
							}
							ten=ten.trim();
							ele = tmp.getString("vovotype10");
							if (ele == null || ele == "") {
								ele = "";
							}
							ele=ele.trim();
							twe = tmp.getString("vovotype11");
							if (twe == null || twe == "") {
								twe = "";
							}
							twe=twe.trim();
							thrid = tmp.getString("vovotype12");
							if (thrid == null || thrid == "") {
								thrid = "";
							}
							thrid=thrid.trim();
							fot = tmp.getString("vovotype13");
							if (fot == null || fot == "") {
								fot = "";
							}
							fot=fot.trim();

						}

					} catch (Exception ek) {

						System.out.println("no vocational: " + ek);

					}

					// Row order must match myTblHeadersV: id, name, grade, then vovotype0 to
					// vovotype13 in columns 3 to 16.
					colsV = new Vector(1, 1);

					colsV.addElement(sidno);
					colsV.addElement(last1 + " " + first1 + " " + mid);
					colsV.addElement(grade);
					colsV.addElement(one);
					colsV.addElement(two);
					colsV.addElement(three);
					colsV.addElement(four);
					colsV.addElement(five);
					colsV.addElement(six);
					colsV.addElement(seven);
					colsV.addElement(eight);
					colsV.addElement(nine);
					colsV.addElement(ten);
					colsV.addElement(ele);
					colsV.addElement(twe);
					colsV.addElement(thrid);
					colsV.addElement(fot);
					returnV.addElement(colsV);

				} while (stusRS.next());
				// Closes the progress dialog only after the last row, so it stays visible for the
				// whole loop.
				processDialog.dispose();
				return returnV;

			} else {
				return returnV;
			}

		} catch (Exception convertRSEx) {
			System.out.println(
				"Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			// On error a message is shown and the rows gathered so far are returned, so the table
			// shows a partial list.
			myDialog =
				new showDialog(
					getContentPane(),
					"Unable to convert list information. 3Error: "
						+ convertRSEx,
					true);
			return returnV;
		}
	}

	/**
	 * Normalises the date typed in datetxt through GetADate, FormatDate and
	 * MiscFunctions.makeDate, writes the result back to the field, and stores it in dateTO for ss
	 * 1 or dateFROM for ss 2. Six digits in MMDDYY order are first rearranged to YY-MM-DD, and
	 * eight digits in MMDDYYYY without slashes to YYYY-MM-DD.
	 */
	public void showDate(JTextField datetxt, int ss) {

		// Test incoming date for length and forslashes...
		String curDateStr = datetxt.getText();
		// Length is read before the null check below, so a field must return a non-null string
		// here; JTextField returns an empty one when blank.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		// Input date into GetADate...
		// Reformat date...
		// Format date...
		String finDateStr = "";
		// The typed text passes through GetADate, and a null result becomes an empty string before
		// FormatDate reads it.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		finDateStr =
			MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		// makeDate's output is split on "/" and rejoined with dashes, keeping its three parts in
		// the order they come; fewer than three parts throws NoSuchElementException to the caller.
		StringTokenizer datefix =
			new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month + "-" + datefix.nextToken();
		finDateStr = dates;

		boolean dateCheck = false;
		if (dateCheck) {
			int setMonth =
				Integer.parseInt(finDateStr.substring(0, 2));
			int setDay =
				Integer.parseInt(finDateStr.substring(3, 5));
			int setYear =
				Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today =
				new GregorianCalendar(setYear, setMonth, setDay);
			int whichDay = today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		} else {
			datetxt.setText(finDateStr);
		}

		// Set date formatted with dashes...
		if (ss == 1) {
			// Any ss other than 1 or 2 only updates the text field.
			dateTO = finDateStr;
		} else if (ss == 2) {
			dateFROM = finDateStr;
		}

	}

	// *****************************************************************
	// ** showProcessingMsg - this method will diplay current record being processed
	// *****************************************************************
	private void showProcessingMsg() {

		// Setup processDialog...
		processDialog = new JDialog(this, "Records", false);
		// The content pane uses a border layout, with the main panel in the center holding the
		// label row above the bar.
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension frmSize = getSize();
		processDialog.setLocation(
			(frmSize.width - 300) / 2,
			(frmSize.height - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		// Two rows: the text label on top and the progress bar underneath.
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));

		// Add progress bar panel...
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// specialList resets the maximum to the real row count right after this dialog opens.
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);

		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);
		// Applies to this frame, not the dialog; the frame's windowClosing listener still disposes
		// it when the user closes the window.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// The dialog is non-modal, so showing it returns at once and specialList continues with
		// its loop.
		processDialog.setVisible(true);
		processDialog.show();
	}
	/**
	 * Returns today's date formatted as yyyy-MM-dd, a four-digit year with two-digit month and
	 * day, for the title bar.
	 */
	private String  getLDate() {
		
		String repdate = null;
	
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
	
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
	
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
	
		return currdate;
	}

	/**
	 * Version text appended to the window title in jbInit.
	 */
	private String version() {
		String ver = " 12.12.02";
		return ver;
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal, for example
	 * it's becomes it''s. A null value comes back as null.
	 */
	private static String sqlText(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * Runs a query and returns its result set only when it has at least one row, with the cursor
	 * already on the first row. No rows or a failed query return null, which every caller treats
	 * as empty.
	 */
	ResultSet getStus(String query) {

		ResultSet myRS = null;

		try {
			String newQuery = query;

			try {

				// A failed query is printed with its text and returns null at once, without a
				// message dialog.
				myRS = dlink.executeQuery(newQuery, false);
				System.out.println("queryS is: " + newQuery);

			} catch (Exception rsEx) {
				System.out.println(
					"Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;

			}

			try {

				// first returning false, meaning no rows, falls through to the null return at the
				// end.
				if (myRS.first()) {

					return myRS;

				}

			} catch (Exception processRSEx) {
				// The message is anchored to the setup dialog's content pane, so this path expects
				// setup to have been built first.
				System.out.println(
					" Error 17: in 'getStus', "
						+ "exception processRSEx is:  "
						+ processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				myDialog =
					new showDialog(setupDial.getContentPane(), msg, true);
				return null;

			}

		} catch (Exception RSEx) {

			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog =
				new showDialog(
					setupDial.getContentPane(),
					"Unable to complete query. \n 27Error: " + RSEx,
					true);

			return myRS;

		}

		String msg = "No records were found for:\n\n";
		return null;

	}

	/**
	 * Loads a named list from the manual data, moves its blank entry to the front and selects it;
	 * a list without a blank entry still gains one at index 0. The parameter shadows the code
	 * field.
	 */
	private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();

		// Load the box from the manual data
		tempBox = boxLoader.getBox(code);

		// Move the blank entry to the start
		tempBox.removeItem("");
		// Removing a missing item does nothing, so the insert here always leaves exactly one blank
		// at the top.
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");
		return tempBox;
	}

	/**
	 * Stub methods required by the table column model listener interface.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	/**
	 * Model events from both tables arrive here, since createSkipTable and createEditableTable
	 * register this frame, and are ignored.
	 */
	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * Mouse events from the five buttons registered in setButtons land here and are ignored; the
	 * buttons act through their action listeners.
	 */
	public void mouseClicked(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mouseEntered(MouseEvent me) {
	}

	/**
	 * Opens the modal code picker. It builds a type 2 list in codePanel2 from the given codes and
	 * blocks in show until the user picks a code, which stores SkipCodeNo and disposes the dialog,
	 * or closes the dialog without a pick.
	 */
	void skipCodes(Vector code) throws IOException {
		try {
			setupDial1 = new JDialog(this, "Program Codes", true);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

			System.out.println(code);

			// Each call rebuilds the picker table in codePanel2, replacing the one from the
			// previous call.
			createSkipTable(code, 2, codePanel2);
			JPanel blankPanel = new JPanel();
			tempCon.add(codePanel2, BorderLayout.CENTER);
			JLabel blankLabel2 = new JLabel("     ");
			blankLabel2.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 190, 220, 320);
			// Blocks until the selection listener disposes setupDial1 or the user closes it; the
			// calling text field then reads SkipCodeNo.
			setupDial1.show();

		} catch (Exception setupEx) {

			System.out.println(
				"ProgramCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the program code dialog screen");
			myDialog =
				new showDialog(
					getContentPane(),
					"Unable to show the program code screen. \n 23Error: "
						+ setupEx,
					true);
		}

	}

}
