/*
 * Runs a full-screen Swing window where a user loads the stu0001 rows for one year, district,
 * school and grade range, marks lunch or special-code cells with "x", and clicks a code in the
 * side list to write that code at once into the marked field of each row. The constructor settles
 * permissions and the school year, and jbInit builds the layout and code list before instruction
 * and setup open the FAQ and the modal setup dialog. codeList fills myTable and keeps a trimmed
 * copy in tempT, which the undo paths read by sidno, name and grade. DistFROM, scFROM, schoolYear,
 * the grade range and dateFROM are shared fields that each query and update reads.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * The frame registers itself as a mouse listener on its buttons and implements the column-model
 * and table-model listener interfaces, but every one of those handlers below has an empty body, so
 * all real behaviour sits in the anonymous listeners built in setButtons, createSkipTable,
 * createPickSkipTable and createStudentCodesTable.
 */
public class stSpecCodeUpdate extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {

	/**
	 * While true, the update statements in the code-table handler and the read statement in
	 * codeList are printed to standard output before they run.
	 */
	boolean debugBool = true;
	/**
	 * Snapshot of the student grid as it was loaded, one row per student with the same 14 columns
	 * as myTable. It is matched by sidno, name and grade, not by row index, so sorting myTable
	 * never breaks the lookup. It is null until codeList has loaded at least one student.
	 */
	JTable tempT = new JTable();
	/**
	 * These three checkboxes are handed to TableSorter's header listener, and each one's change
	 * listener sets its sorter's editing flag to true when it is selected. A press on the matching
	 * table header sets the flag back to false.
	 */
	JCheckBox checkStuBlockChangeTo = new JCheckBox();
	JCheckBox checkStuBlockChangeTo2 = new JCheckBox();
	JCheckBox checkStuBlockChangePick = new JCheckBox();
	JTable setupPickTable;
	JPanel contentPane;
	Master master;
	DataLink dlink = null;
	Frame thisFrame;
	Container thisPane;
	Vector myTblHeadersV = new Vector(1, 1);
	/**
	 * Holds the code most recently clicked. The main code table cuts it to its first three
	 * characters before writing it; the pick dialog keeps its first four, and skipCodes resets it
	 * to "" before showing that dialog.
	 */
	String SkipCodeNo;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	String codeName;
	UIButton helpB;
	UIButton setupB;
	UIButton quitB;
	UIButton termsB;
	UIButton printB;
	UIButton remselB;
	/**
	 * Each element is itself a one-element Vector holding a code string, because the code table
	 * model takes a vector of rows and shows a single column.
	 */
	Vector codeV = new Vector(1, 1);
	JComboBox year;
	JComboBox distFromC;
	JComboBox scFromC;

	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);

	String gradeTO;
	String gradeFROM;
	JTextField dateToC;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JPanel codePanel2 = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JScrollPane codePickScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	String dateFromS;
	String dateToS;
	String schoolYear;
	boolean LDATE = true;
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	TableSorter tableSorter;
	TableSorter myTableSorter;
	TableSorter setupPickTableSorter;
	TableModel model;
	JTextField one1;
	JTextField two;
	JTextField three;
	JTextField four;
	JTextField five;
	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;
	/**
	 * District and school that every student query, update, title and print header uses. Both
	 * start empty and take their values from the stored preferences or the fallback file in setup.
	 */
	String scFROM = "";
	String DistFROM = "";
	String dateTO;
	/**
	 * As-of date in yyyy-MM-dd form. When it is not blank, codeList adds the enrollment date
	 * filter; setup sets it to today, and showDate overwrites it when called with ss equal to 1.
	 */
	String dateFROM;
	String dateOut;
	JLabel processLabel;
	/**
	 * Replaced by a new bar each time showProcessingMsg runs, so createStuVector always updates
	 * the bar that is currently shown.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	showDialog myDialog;
	/**
	 * Modal pick dialog for special codes. A click in its table disposes it, and skipCodes
	 * disposes any earlier one before building a new one.
	 */
	JDialog setupDial1 = new JDialog();
	/**
	 * True only when the Master reports pk as "Y". setup then checks it to lock the district and
	 * school combos to the user's own values.
	 */
	private boolean hasKP = false;
	miscPreferences myPreferences;
	private String LoginS;

	// Class constructor
	public stSpecCodeUpdate(Master m) {
		// The frame and its content pane are kept in fields so the anonymous listeners can anchor
		// their dialogs to them.
		thisFrame = this;
		thisPane = this.getContentPane();

		master = m;
		dlink = new DataLink(master);
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		// When pk is "Y", secadd supplies the access type and replaces the school, district and
		// login taken from the Master. Otherwise access is read/write and LoginS stays null, which
		// setup later turns into an empty string.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Update Special Code List");

			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			LoginS = thisAdd.login;

			// With no access, a message window is shown and the constructor returns before jbInit,
			// so the frame is never laid out or shown. The dispose() in the listener resolves to
			// this frame, since WindowAdapter has no such method.
			if (Permit.equals("NA")) { // NA=No Access
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			Permit = "RW"; // Read/Write
		}

		// If GetCurrYear fails, the error is only printed and schoolYear stays null, and the null
		// check just below turns it into "". The year combo, the sponsor lookups and every student
		// query then bind an empty year.
		GetCurrYear gc;
		try {
			gc = new GetCurrYear();
			schoolYear = gc.getDate();

			gc = null;
		} catch (Exception getschyr) {
			getschyr.printStackTrace();
			System.out.println("in stSpecCodeUpdate.java, exception 'getschyr' is:  " + getschyr.toString());
		}

		// School, district and year are made non-null and trimmed here because later code calls
		// equals and trim on them without further checks.
		if (schoolNumberS == null) {
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null) {
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();
		if (schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();

		// Any failure while building the screen is only printed, so the frame may be left partly
		// built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Component initialization
	private void jbInit() throws Exception {
		// Setup the screen
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		// The frame is sized to the whole screen; the button panel later takes the same width.
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		this.setSize(screenWidth, screenHeight);

		this.getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setLayout(new BorderLayout());
		myTablePanel.setLayout(new BorderLayout());
		myPanel.setBackground(panelbg);

		// Add myTablePanel to myPanel
		myPanel.add(myTablePanel, BorderLayout.CENTER);
		// Student table in the center, code list on the east side, title label on top and buttons
		// at the bottom. The panels are created with the fields, so these adds only place them.
		myPanel.add(codePanel, BorderLayout.EAST);
		myPanel.add(myProgNamePanel, BorderLayout.NORTH);
		myPanel.add(myButtonPanel, BorderLayout.SOUTH);
		this.getContentPane().add(myPanel);

		myTblHeadersV = new Vector(1, 1);
		// These must match the columns built in createStuVector and the arrays in setColumnSizes.
		myTblHeadersV.addElement("Sidno");
		// Fourteen columns: sidno, name and grade are read-only keys, column 3 is the lunch code,
		// and columns 4 through 13 hold the ten special codes. The click handlers and the update
		// logic address the columns by these indexes.
		myTblHeadersV.addElement("Student Name");
		myTblHeadersV.addElement("GD");
		myTblHeadersV.addElement("LUN");
		myTblHeadersV.addElement("SP1");
		myTblHeadersV.addElement("SP2");
		myTblHeadersV.addElement("SP3");
		myTblHeadersV.addElement("SP4");
		myTblHeadersV.addElement("SP5");
		myTblHeadersV.addElement("SP6");
		myTblHeadersV.addElement("SP7");
		myTblHeadersV.addElement("SP8");
		myTblHeadersV.addElement("SP9");
		myTblHeadersV.addElement("SP10");

		codeV = new Vector(1, 1);

		// Get manuals
		Vector codes = manualLoader.getVector("sped1");
		// Codes from the "sped1" manual come first and the "lunch_code" manual follows. Each is
		// wrapped in a one-element row, so the list shows one code per row in that order.
		for (int i = 0; i < codes.size(); i++) {
			Vector holding = new Vector(1, 1);
			holding.add(codes.elementAt(i).toString());
			codeV.add(holding);
		}

		// Add lunch to the special table
		Vector lunch = manualLoader.getVector("lunch_code");
		for (int i = 0; i < lunch.size(); i++) {
			Vector holding = new Vector(1, 1);
			holding.add(lunch.elementAt(i).toString());
			codeV.add(holding);
		}

		// Create codes table
		createSkipTable(codeV, 1, codePanel);

		// Add the buttons
		setButtons();

		// The title label is added here and rebuilt by createStudentCodesTable each time a new
		// table is loaded.
		myTablePanel.setBackground(panelbg);
		JLabel nameL = new JLabel("Load Lunch/Sped Codes", JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);

		// Add JPanel to hold Buttons
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		// This local dateOut hides the field of the same name; it only feeds the first window
		// title, which has an empty site until a table is built.
		String dateOut = getLDate();
		String currentName = "";
		this.setTitle("Load Lunch/Sped Codes        Site: " + currentName + "      Date: " + dateOut + "     stSpecCodeUpdate.java  "
				+ this.getVersion());

		// Add JScrollPane to myTablePanel
		myTablePanel.add(myTblScroll, BorderLayout.CENTER);
		// This first myTable is an empty placeholder; createStudentCodesTable swaps both the table
		// and its scroll pane.
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);

		this.setVisible(true);

		// Create table
		createBlankTable(0);
		// instruction opens the FAQ dialog and then calls setup, whose dialog is modal. jbInit
		// therefore waits here until setup is closed, and the close listener below is only
		// attached after that.
		instruction();

		// Add window listener to quit if window is closed
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				try {
					closeall();

					setVisible(false);
					dispose();
				} catch (Exception windcloseerr) {
					windcloseerr.printStackTrace();
					System.out.println("in window closing event, exception 'windcloseer' is:  " + windcloseerr.toString());
				}
			}
		});
	}

	// Create new table
	void createSkipTable(final Vector tablesInfoV, final int type, final JPanel panelP) {
		// The old scroll pane is taken out first so that a rebuilt code table replaces the
		// previous one rather than stacking under it.
		try {
			try {
				panelP.remove(codeScroll);
			} catch (Exception scroll) {
				scroll.printStackTrace();
				System.out.println("Code error: " + scroll);
			}

			Vector codesHeadersV = new Vector(1, 1);
			codesHeadersV.addElement("Special Codes");
			// The sorter wraps the single-column model, and codeTable's model is the sorter, so
			// getValueAt on codeTable's model returns rows in sorted order.
			stSpecialTableModel2 codeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);
			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkStuBlockChangeTo.isSelected()) {
						tableSorter.editing = true;
					}
				}
			});
			// The header gets two sorter mouse listeners, one tied to the checkbox and one plain,
			// plus the press listener below that clears the editing flag.
			tableSorter.addMouseListenerToHeaderInTable(codeTable, checkStuBlockChangeTo);
			codeTable.getTableHeader().setReorderingAllowed(false); // did not
																	// allow for
																	// changes
																	// in column
																	// order
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // just one
																									// at
																									// one
																									// time
			tableSorter.addMouseListenerToHeaderInTable(codeTable);
			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			codeTable.setPreferredScrollableViewportSize(new java.awt.Dimension(200, 450));
			JTableHeader aHeader = codeTable.getTableHeader();
			aHeader.setReorderingAllowed(false); // destroyed the sorter
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					tableSorter.editing = false;
				}
			});
			// setColumnSizes2 reads the codeTable field, so it has to run after the new table is
			// assigned above.
			setColumnSizes2();
			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // just one at one time

			codeTable.addMouseListener(new MouseAdapter() { // Mouse Selection Event Occurs
				public void mousePressed(MouseEvent e) {
					try {
						int acolu = codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();

						// Type 1 applies the clicked code to every marked student row in myTable.
						// The code is trimmed and, when it has at least four characters, cut to
						// its first three; for example "LU1 free" becomes "LU1", while a
						// three-letter code is kept whole.
						if (acolu == 0 && arow > -1 && type == 1) {
							boolean foundRecToUpdateBool = false;
							boolean xfoundBool = false;
							SkipCodeNo = codeTable.getModel().getValueAt(arow, acolu).toString();
							if (SkipCodeNo == null) {
								SkipCodeNo = "";
							}
							SkipCodeNo = SkipCodeNo.trim();

							if (!SkipCodeNo.equals("") && SkipCodeNo.length() >= 4) {
								SkipCodeNo = SkipCodeNo.substring(0, 3);
							}
							if (SkipCodeNo == null) {
								SkipCodeNo = "";
							}
							SkipCodeNo = SkipCodeNo.trim();

							// myTable's model is its sorter, so rows are visited in displayed
							// order and every lookup below reads the sorted view.
							for (int i = 0; i < myTable.getRowCount(); i++) {
								// When the clicked code is empty the duplicate check is skipped,
								// so "" is written into the marked cell and the matching database
								// field, clearing it.
								if (!SkipCodeNo.equals("")) {
									// if code entered can be found in this row
									// skip this row
									boolean codeexistsBool = false;

									// If the code already sits in any lunch or special column of
									// this row, the whole row is skipped even when it has a mark.
									// Any "x" in that row still sets xfoundBool, so the later
									// message leaves out "No students were selected".
									colloop: for (int ncolI = 3; ncolI < myTable.getModel().getColumnCount(); ncolI++) {
										String texistsS = myTable.getModel().getValueAt(i, ncolI).toString();
										if (texistsS == null) {
											texistsS = "";
										}
										texistsS = texistsS.trim();

										if (texistsS.equals(SkipCodeNo)) {
											// got here, see if record has selected column marked
											// if marked record already has code, skip the record
											for (int tcI = 3; tcI < myTable.getModel().getColumnCount(); tcI++) {
												String tS = myTable.getModel().getValueAt(i, tcI).toString();
												if (tS == null) {
													tS = "";
												}
												tS = tS.trim();

												if (tS.equals("x")) {
													xfoundBool = true;
												}
											}

											codeexistsBool = true;
											break colloop;
										}
									}

									if (codeexistsBool) {
										// just skip the code and continue
										continue;
									}

								}

								// add code to the column where x is found
								// update database
								String sidno = myTable.getModel().getValueAt(i, 0).toString();
								if (sidno == null) {
									sidno = "";
								}
								sidno = sidno.trim();

								String tnameS = myTable.getModel().getValueAt(i, 1).toString();
								if (tnameS == null) {
									tnameS = "";
								}
								tnameS = tnameS.trim();

								String tgradeS = myTable.getModel().getValueAt(i, 2).toString();
								if (tgradeS == null) {
									tgradeS = "";
								}
								tgradeS = tgradeS.trim();

								// Rows without a sidno, such as the single blank row from
								// createBlankTable, are never updated.
								if (!sidno.equals("")) {
									String query = "";
									boolean procsecondstmtBool = false;
									String upfieldS = "";
									PreparedStatement myPS = null;
									// Only the first marked column, checked from lunch (3) to SP10
									// (13), is updated per row on each click. With marks in SP1
									// and SP3, SP1 gets the code and SP3 keeps its "x" for a later
									// click.
									if (myTable.getModel().getValueAt(i, 3).toString().equals("x")) {
										xfoundBool = true;
										try {
											// the breakfast field gets a matching code as well
											String brcode = "";
											// The breakfast value is "BR" plus the code's third
											// character, so "LU2" gives "BR2". A code of two
											// characters or fewer gives an empty breakfast value.
											if (SkipCodeNo.length() > 2) {
												brcode = "BR" + SkipCodeNo.substring(2, 3);
											}

											// The lunch column gets its own statement, which
											// writes stlunch and stbreakfast together for the row
											// keyed by year, district, school and sidno.
											query = "Update stu0001 set stlunch = ?, stbreakfast = ? ";

											query = query + "where styear = ? and stdistrict = ? ";
											query = query + "and stschool = ? and stsidno = ?";

											myPS = dlink.prepareStatement(query, false);
											myPS.setString(1, SkipCodeNo);
											myPS.setString(2, brcode);
											myPS.setString(3, schoolYear);
											myPS.setString(4, DistFROM);
											myPS.setString(5, scFROM);
											myPS.setString(6, sidno);
											if (debugBool) {
												System.out.println("1 - Query to update " + myPS.toString());
											}
											myPS.executeUpdate();
											foundRecToUpdateBool = true;

										} catch (Exception rsEx) {
											rsEx.printStackTrace();
											System.out.println("1 - Error 99: in 'getStusRS', rsEx is: " + rsEx.toString());

											myDialog = new showDialog(thisPane, "Problem performing the update on sidno:  " + sidno
													+ ".\n\nERROR:\n\n" + rsEx.toString(), true);
										}

										// The grid cell and the tempT copy are changed after the
										// statement has been attempted. updatetemptable makes the
										// new code the value that a later undo restores.
										myTable.getModel().setValueAt(SkipCodeNo, i, 3);
										updatetemptable(SkipCodeNo, 3, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 4).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec0";
										myTable.getModel().setValueAt(SkipCodeNo, i, 4);
										updatetemptable(SkipCodeNo, 4, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 5).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec1";
										myTable.getModel().setValueAt(SkipCodeNo, i, 5);
										updatetemptable(SkipCodeNo, 5, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 6).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec2";
										myTable.getModel().setValueAt(SkipCodeNo, i, 6);
										updatetemptable(SkipCodeNo, 6, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 7).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec3";
										myTable.getModel().setValueAt(SkipCodeNo, i, 7);
										updatetemptable(SkipCodeNo, 7, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 8).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec4";
										myTable.getModel().setValueAt(SkipCodeNo, i, 8);
										updatetemptable(SkipCodeNo, 8, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 9).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec5";
										myTable.getModel().setValueAt(SkipCodeNo, i, 9);
										updatetemptable(SkipCodeNo, 9, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 10).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec6";
										myTable.getModel().setValueAt(SkipCodeNo, i, 10);
										updatetemptable(SkipCodeNo, 10, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 11).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec7";
										myTable.getModel().setValueAt(SkipCodeNo, i, 11);
										updatetemptable(SkipCodeNo, 11, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 12).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec8";
										myTable.getModel().setValueAt(SkipCodeNo, i, 12);
										updatetemptable(SkipCodeNo, 12, sidno, tnameS, tgradeS);
									} else if (myTable.getModel().getValueAt(i, 13).toString().equals("x")) {
										xfoundBool = true;
										procsecondstmtBool = true;
										upfieldS = "stspec9";
										myTable.getModel().setValueAt(SkipCodeNo, i, 13);
										updatetemptable(SkipCodeNo, 13, sidno, tnameS, tgradeS);
									}

									myTable.repaint();
									myTable.revalidate();

									// procsecondstmtBool is only set by the special-column
									// branches, so a lunch update never reaches this second
									// statement.
									if (procsecondstmtBool && !upfieldS.equals("")) {
										query = "Update stu0001 set " + upfieldS + " = ?";

										// special case for the breakfast codes
										if (SkipCodeNo.equals("LU1") || SkipCodeNo.equals("LU2")) {
											// When LU1 or LU2 goes into a special column, the
											// breakfast field is also set to the matching literal.
											// Other codes leave stbreakfast untouched on this
											// path.
											if (SkipCodeNo.equals("LU1")) {
												query = query + ", stbreakfast = 'BR1'";
											}
											if (SkipCodeNo.equals("LU2")) {
												query = query + ", stbreakfast = 'BR2'";
											}
										}

										query = query + " where styear = ? and stdistrict = ? and stschool = ? and stsidno = ?";

										try {
											myPS = dlink.prepareStatement(query, false);

											// The placeholders are numbered in statement order:
											// the code first, then year, district, school and
											// sidno.
											int ndxI = 1;
											myPS.setString(ndxI, SkipCodeNo);
											ndxI++;
											myPS.setString(ndxI, schoolYear);
											ndxI++;
											myPS.setString(ndxI, DistFROM);
											ndxI++;
											myPS.setString(ndxI, scFROM);
											ndxI++;
											myPS.setString(ndxI, sidno);

											if (debugBool) {
												System.out.println("2 - Query to update " + myPS.toString());
											}
											myPS.executeUpdate();
											foundRecToUpdateBool = true;

										} catch (Exception rsEx) {
											rsEx.printStackTrace();
											System.out.println("2 - Error 99: in 'getStusRS', rsEx is: " + rsEx.toString());

											myDialog = new showDialog(thisPane, "Problem performing the update on sidno:  " + sidno
													+ ".\n\nERROR:\n\n" + rsEx.toString(), true);

										}

									}

								}

							}

							// One message covers both cases. It is shown when nothing reached the
							// database or when no row was marked, and the second line is added
							// only when no mark was found at all.
							if (!foundRecToUpdateBool || !xfoundBool) {
								String msgS = "No students were updated.\n\nPlease check your selections.";
								if (!xfoundBool) {
									msgS = msgS + "\n\nNo students were selected.\n";
								}
								myDialog = new showDialog(thisPane, msgS, true);
							}

						} else if (acolu == 0 && arow >= 0 && type == 2) {
							// Type 2 keeps the first four characters and closes the pick dialog. A
							// code shorter than four characters makes substring throw, which the
							// outer catch prints, and the dialog then stays open.
							SkipCodeNo = codeTable.getModel().getValueAt(arow, acolu).toString();
							SkipCodeNo = SkipCodeNo.substring(0, 4); // only need the first 4 characters

							// close the code pick dialog screen
							setupDial1.dispose();
						}

						// The code row is unselected after each press, so the list shows no
						// highlight left over from the last code applied.
						codeTable.clearSelection();
						myTable.repaint();
						myTable.revalidate();
					} catch (Exception codetblmousepresseventerr) {
						codetblmousepresseventerr.printStackTrace();
						System.out.println("in codeTable mousePressed event, exception 'codetblmousepresseventerr' is:  "
								+ codetblmousepresseventerr.toString());

					}
				}

			});

			panelP.add(codeScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("VendorTable Error" + e);
		}
	}

	// Create new table
	void createPickSkipTable(final Vector tablesInfoV, final JPanel panelP, final Container inpane) {
		// Builds the pick list used by skipCodes. It has the same single-column sorter layout as
		// createSkipTable but its own sorter, checkbox and scroll pane fields.
		try {
			try {
				panelP.remove(codePickScroll);
			} catch (Exception scroll) {
				scroll.printStackTrace();
			}

			Vector codesHeadersV = new Vector(1, 1);
			codesHeadersV.addElement("Special Codes");
			stSpecialTableModel2 codePickModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);
			setupPickTableSorter = new TableSorter(codePickModel);
			setupPickTable = new JTable(setupPickTableSorter);
			checkStuBlockChangePick.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkStuBlockChangePick.isSelected()) {
						setupPickTableSorter.editing = true;
					}
				}
			});
			setupPickTableSorter.addMouseListenerToHeaderInTable(setupPickTable, checkStuBlockChangePick);
			setupPickTable.getTableHeader().setReorderingAllowed(false); // did not
																		// allow
																		// for changes
																		// in column
																		// order

			setupPickTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // just one at one
																										// time

			setupPickTableSorter.addMouseListenerToHeaderInTable(setupPickTable);
			// Width 265 for the one column, set in setPickTableColumnSizes, fits inside the
			// 270-pixel viewport set below.
			setupPickTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			codePickScroll = new JScrollPane(setupPickTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			setupPickTable.setPreferredScrollableViewportSize(new java.awt.Dimension(270, 400)); // (width, height)

			JTableHeader aHeader = setupPickTable.getTableHeader();
			aHeader.setReorderingAllowed(false); // destroyed the sorter
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					setupPickTableSorter.editing = false;
				}
			});

			setPickTableColumnSizes();

			setupPickTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // just one at one time

			setupPickTable.addMouseListener(new MouseAdapter() { // Mouse Selection Event Occurs
				public void mousePressed(MouseEvent e) {
					try {
						int acolu = setupPickTable.getSelectedColumn();
						int arow = setupPickTable.getSelectedRow();
						// A press in the code column keeps the trimmed value cut to four
						// characters. A shorter code makes substring throw inside its own try, so
						// SkipCodeNo keeps the whole trimmed code (for example "LU1") and the
						// dialog still closes. Disposing the modal dialog lets skipCodes return to
						// its caller.
						if (acolu == 0 && arow > -1) {

							SkipCodeNo = setupPickTable.getModel().getValueAt(arow, acolu).toString();
							if (SkipCodeNo == null) {
								SkipCodeNo = "";
							}
							SkipCodeNo = SkipCodeNo.trim();
							try {
								SkipCodeNo = SkipCodeNo.substring(0, 4);
							} catch (Exception parsecode) {
								parsecode.printStackTrace();

							}

							// close the code pick dialog screen
							setupDial1.dispose();
						}
					} catch (Exception codetblmousepresseventerr) {
						codetblmousepresseventerr.printStackTrace();
						System.out.println("in setupPickTable mousePressed event, exception 'codetblmousepresseventerr' is:  "
								+ codetblmousepresseventerr.toString());
					}
				}

			});

			panelP.add(codePickScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Code Pick Table Error" + e.toString());
			// The error dialog is anchored to the pick dialog's pane passed in as inpane, not to
			// the main frame.
			myDialog = new showDialog(inpane, "Problem creating the sped code pick table.\n\nERROR:\n\n" + e.toString(), true);
		}
	}

	/**
	 * Gives the single pick column a green renderer with a tooltip and a preferred width of 265
	 * within 20 to 300.
	 */
	void setPickTableColumnSizes() {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;

			setupPickTable.sizeColumnsToFit(0);

			column = setupPickTable.getColumnModel().getColumn(0);
			if (column == null) {
				return;
			}
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setBackground(greenColor);
			renderer.setToolTipText("Special Code");
			column.setCellRenderer(renderer);
			column.setMinWidth(20);
			column.setMaxWidth(300);
			column.setPreferredWidth(265);
			column.setWidth(265);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("in setPickTableColumnSizes for skipcode pick table, Exception e is: " + e.toString());
		}
	}

	/**
	 * For i equal to 0, builds one row with an empty string for each header (14 cells) and hands
	 * it to createStudentCodesTable, so the grid shows its headers over a blank row. Any other i
	 * builds nothing on screen.
	 */
	void createBlankTable(int i) {
		try {
			Vector colsV = new Vector(1, 1);
			Vector rowsV = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			colsV = new Vector(1, 1);
			if (i == 0) {
				for (int y = 0; y < this.myTblHeadersV.size(); y++) {
					colsV.addElement("");
				}
			}
			blankTableV.addElement(colsV);

			if (i == 0) {
				createStudentCodesTable(blankTableV);
			}
		} catch (Exception clearScnEx) {
			clearScnEx.printStackTrace();
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}

	/**
	 * Replaces the scroll pane, model, sorter and JTable each time it is called, so any listener
	 * that reads myTable or myTableSorter after this acts on the new table. The window title is
	 * rebuilt from getSite for the current district and school.
	 */
	void createStudentCodesTable(Vector tablesInfoV) {
		try {
			try {
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
				scrollRmEx.printStackTrace();
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			myTableSorter = new TableSorter(myTblModel);

			myTable = new JTable(myTableSorter);
			// The checkbox is a single field shared across rebuilds, and this listener reads the
			// myTableSorter field, so it always sets the editing flag on the sorter of the current
			// table.
			checkStuBlockChangeTo2.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkStuBlockChangeTo2.isSelected()) {
						myTableSorter.editing = true;
					}
				}
			});
			myTableSorter.addMouseListenerToHeaderInTable(myTable, checkStuBlockChangeTo2);

			myTable.getTableHeader().setReorderingAllowed(false); // did not allow for changes in column ord

			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION); // one
																										// block
																										// of
																										// rows

			myTableSorter.addMouseListenerToHeaderInTable(myTable);

			String currentName = getSite();

			System.out.println(currentName);

			this.setTitle("Load Lunch/Sped Codes                  Site: " + currentName + "                 Date: " + getLDate()
					+ "      stSpecCodeUpdate.java   " + this.getVersion());

			JLabel nameL = new JLabel("Load Lunch/Sped Codes", JLabel.LEADING);

			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			JTableHeader aHeader = myTable.getTableHeader();
			aHeader.setReorderingAllowed(false); // destroyed the sorter
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					myTableSorter.editing = false;
				}
			});
			// This call sets the selection mode on the same selection model as the line above, so
			// single selection is the mode that takes effect.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			myTable.addMouseListener(new MouseAdapter() { // Mouse Selection Event Occurs
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = myTable.getSelectedRow();
						int colClickedI = myTable.getSelectedColumn();

						if (selectedRowI > -1 && colClickedI > 2) {
							// if the cell is not marked with x, mark it;
							// otherwise restore its original value

							String currvalS = myTable.getModel().getValueAt(selectedRowI, colClickedI).toString();
							// Only the lunch and special columns (index above 2) react to a press.
							// Sidno, name and grade cannot be marked.
							if (currvalS == null) {
								currvalS = "";
							}
							currvalS = currvalS.trim();

							// Unmarking looks up the loaded value in tempT. For example, pressing
							// an SP2 cell holding "x" for a student loaded with an empty SP2 puts
							// "" back; if getoldstucode returns "ZZZ" (no snapshot row), the cell
							// keeps its "x".
							if (!currvalS.equals("x")) {
								myTable.getModel().setValueAt("x", selectedRowI, colClickedI);
							} else {
								String oldvalS = "";
								if (colClickedI > 2) {
									try {
										String tsidnoS = "";
										String tnameS = "";
										String tgradeS = "";

										// The key cells are cast to String, which holds because
										// createStuVector and createBlankTable only put strings in
										// the rows; a failed cast is caught and printed.
										tsidnoS = (String) myTable.getModel().getValueAt(selectedRowI, 0);
										if (tsidnoS == null) {
											tsidnoS = "";
										}
										tsidnoS = tsidnoS.trim();

										tnameS = (String) myTable.getModel().getValueAt(selectedRowI, 1);
										if (tnameS == null) {
											tnameS = "";
										}
										tnameS = tnameS.trim();

										tgradeS = (String) myTable.getModel().getValueAt(selectedRowI, 2);
										if (tgradeS == null) {
											tgradeS = "";
										}
										tgradeS = tgradeS.trim();

										oldvalS = getoldstucode(tsidnoS, tnameS, tgradeS, colClickedI);

									} catch (Exception restoreoldvalerr) {
										restoreoldvalerr.printStackTrace();
										System.out
												.println("in myTable mousePressed action, exception 'restoreoldvalerr' is:  "
														+ restoreoldvalerr.toString());
									}
								}
								if (oldvalS == null) {
									oldvalS = "";
								}
								oldvalS = oldvalS.trim();
								if (!oldvalS.equals("ZZZ")) {
									myTable.getModel().setValueAt(oldvalS, selectedRowI, colClickedI);
								}
							}

							myTable.repaint();
							myTable.revalidate();
						}
					} catch (Exception mousepressedeventerr) {
						mousepressedeventerr.printStackTrace();
						System.out
								.println("in method 'createStudentCodesTable' of 'stSpecCodeUpdate.java', exception mousepressedeventerr is:  "
										+ mousepressedeventerr.toString());
						myDialog = new showDialog(thisPane, "Problem selecting your student/code column.\n\nERROR:\n\n"
								+ mousepressedeventerr.toString() + "\n", true);
					}
				}
			});

			// Widths and colours can only be set once the new table exists, and the scroll pane is
			// added after them.
			setColumnSizes(0);
			myTablePanel.add(myTblScroll, BorderLayout.CENTER);
			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception allEx) {
			allEx.printStackTrace();
			System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	/**
	 * Finds the first tempT row whose trimmed sidno, name and grade all equal the given ones and
	 * writes oldcodeS into column colI. It does nothing when tempT is null or empty, or when no
	 * row matches, and any failure is only printed.
	 */
	void updatetemptable(String oldcodeS, int colI, String tsidnoS, String tnameS, String tgradeS) {
		try {
			if (oldcodeS == null) {
				oldcodeS = "";
			}
			oldcodeS = oldcodeS.trim();

			if (tsidnoS == null) {
				tsidnoS = "";
			}
			tsidnoS = tsidnoS.trim();

			if (tnameS == null) {
				tnameS = "";
			}
			tnameS = tnameS.trim();

			if (tgradeS == null) {
				tgradeS = "";
			}
			tgradeS = tgradeS.trim();

			if (tempT != null && tempT.getModel().getRowCount() > 0) {
				for (int ncI = 0; ncI < tempT.getModel().getRowCount(); ncI++) {
					String csidnoS = (String) tempT.getModel().getValueAt(ncI, 0);
					if (csidnoS == null) {
						csidnoS = "";
					}
					csidnoS = csidnoS.trim();

					if (csidnoS.equals(tsidnoS)) {

						String cnameS = (String) tempT.getModel().getValueAt(ncI, 1);
						if (cnameS == null) {
							cnameS = "";
						}
						cnameS = cnameS.trim();
						if (cnameS.equals(tnameS)) {

							String cgradeS = (String) tempT.getModel().getValueAt(ncI, 2);
							if (cgradeS == null) {
								cgradeS = "";
							}
							cgradeS = cgradeS.trim();
							if (cgradeS.equals(tgradeS)) {
								tempT.getModel().setValueAt(oldcodeS, ncI, colI);
								break;
							}
						}
					}
				}
			}
		} catch (Exception upoldstucodeerr) {
			upoldstucodeerr.printStackTrace();
			System.out.println("in method updatetemptable, exception 'upoldstucodeerr' is:  " + upoldstucodeerr.toString());
		}
	}

	/**
	 * Returns the trimmed tempT value at colI for the first row matching sidno, name and grade.
	 * "ZZZ" means no row was found, including when tempT is null, empty or the search throws
	 * first, and callers then leave the cell unchanged.
	 */
	String getoldstucode(String tsidnoS, String tnameS, String tgradeS, int colI) {
		String returnS = "";
		boolean cdfoundBool = false;

		try {
			if (tsidnoS == null) {
				tsidnoS = "";
			}
			tsidnoS = tsidnoS.trim();

			if (tnameS == null) {
				tnameS = "";
			}
			tnameS = tnameS.trim();

			if (tgradeS == null) {
				tgradeS = "";
			}
			tgradeS = tgradeS.trim();

			if (tempT != null && tempT.getModel().getRowCount() > 0) {
				for (int rI = 0; rI < tempT.getModel().getRowCount(); rI++) {
					String csidnoS = (String) tempT.getModel().getValueAt(rI, 0);
					if (csidnoS == null) {
						csidnoS = "";
					}
					csidnoS = csidnoS.trim();

					if (csidnoS.equals(tsidnoS)) {

						String cnameS = (String) tempT.getModel().getValueAt(rI, 1);
						if (cnameS == null) {
							cnameS = "";
						}
						cnameS = cnameS.trim();
						if (cnameS.equals(tnameS)) {

							String cgradeS = (String) tempT.getModel().getValueAt(rI, 2);
							if (cgradeS == null) {
								cgradeS = "";
							}
							cgradeS = cgradeS.trim();
							if (cgradeS.equals(tgradeS)) {
								// The snapshot was built from trimmed strings in codeList and
								// updatetemptable writes strings, so this cast holds for every
								// stored cell.
								returnS = (String) tempT.getModel().getValueAt(rI, colI);
								cdfoundBool = true;
								break;
							}
						}
					}
				}
			}
		} catch (Exception getoldstucodeerr) {
			getoldstucodeerr.printStackTrace();
			System.out.println("in method getoldstucode, exception 'getoldstucodeerr' is:  " + getoldstucodeerr.toString());
		}

		if (returnS == null) {
			returnS = "";
		}
		returnS = returnS.trim();

		if (!cdfoundBool) {
			returnS = "ZZZ";
		}

		return returnS;
	}

	/**
	 * setColumnSizes
	 *
	 * @param i
	 *            not used
	 */
	public void setColumnSizes(int i) {
		// Colours: blue for the three key columns, green for lunch and yellow for the special
		// columns. The width arrays each hold 14 entries, one per header; for example column 1
		// (name) gets minimum 20, maximum 220 and preferred 150. A model with more than 14 columns
		// runs past the arrays and the exception is printed.
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;

			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[16];
				Color[] color = { blueColor, blueColor, blueColor, greenColor, yellowColor, yellowColor, yellowColor,
						yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor };
				String[] toolTip = { "Student ID Number ", "Student Name", "Grade", "Lunch Code", "Special Code",
						"Special Code", "Special Code", "Special Code", "Special Code", "Special Code", "Special Code",
						"Special Code", "Special Code", "Special Code" };

				for (int x = 0; x < numCols; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int[] minArray = { 10, 20, 20, 20, 20, 20, 20, 30, 20, 20, 20, 20, 20, 20 };
				int[] maxArray = { 200, 220, 40, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40 };
				int[] preArray = { 60, 150, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40 };

				for (int j = 0; j < numCols; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}

	/**
	 * Shows a non-modal FAQ dialog at x 50 and then calls setup, whose modal dialog opens at x
	 * 420, so the two appear side by side and the FAQ stays open while setup is in use.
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
			// Sixteen grid rows match the sixteen labels added below, including the blank spacer
			// labels.
			panel9.setLayout(new GridLayout(16, 1));

			JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
			JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
			JLabel rules2 = new JLabel(" ");
			JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
			JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE SPECIAL ");
			JLabel rules5 = new JLabel("CODE ASSOCIATED WITH IT.");
			JLabel rules6 = new JLabel(" ");
			JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
			JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");

			JLabel rules9 = new JLabel(" ");
			JLabel rulesa = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE STUDENT ");
			JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
			JLabel rulesc = new JLabel("OF THE SPECIAL CODE LIST. ");
			JLabel rulesd = new JLabel("");

			JLabel rulese = new JLabel("YOU CAN LIST STUDENTS WITH A SELECTED SPED, OR YOU");
			JLabel rulesf = new JLabel("CAN LIST ALL STUDENTS BY LEAVING THE SPORTS BLANK");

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
			setupDial2.setBounds(50, 150, 350, 400);
			setupDial2.setVisible(true);

			setup();
		} catch (Exception setupEx) {
			setupEx.printStackTrace();
			System.out.println("in 'SpecialCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx,
					true);
		}

	}

	/**
	 * Builds and shows the modal setup dialog: year, district, school, grade range, five code
	 * fields and the as-of date. Showing it blocks until the dialog is closed, and the OK and
	 * Cancel handlers are separate listener classes given this frame.
	 */
	void setup() throws IOException {

		try {

			setupDial = new JDialog(this, "Lunch/Sped Codes Setup Box     " + this.getVersion(), true);
			setupDial.setBackground(panelbg);

			JLabel spaces;
			spaces = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(8, 1));
			setupDial.setBackground(panelbg);

			// District and Site must run before loadDistrict and loadSchool, since those two read
			// districtVectorV and siteVectorV.
			District(); // Creates vector districtVectorV
			Site(); // Creates vector siteVectorV

			getLDate();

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
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);

			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);

			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			JPanel panel89 = new JPanel();
			panel89.setBackground(panelbg);

			year = new JComboBox();
			distFromC = new JComboBox();
			scFromC = new JComboBox();

			try {
				// The year list comes from SetupValue through a PCLDataLink over the Master's
				// connection. The cursor is moved back before the first row so the loop reads
				// every year from the first on, and a failure only leaves the combo empty.
				PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));
				if (pd.first()) {
					pd.beforeFirst();
					while (pd.next())
						year.addItem(pd.getString(0));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				year.setSelectedItem(schoolYear);
			} catch (Exception selyrerr) {
				selyrerr.printStackTrace();
				System.out.println("in stSpecCodeUpdate.java, exception 'selyrerr' is:  " + selyrerr.toString());
			}

			JLabel yeare = new JLabel("SCHOOL YEAR:     ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(year);
			panel88.add(new Label("                                       "));

			// Action listeners on the year and district combos are attached before the combos are
			// filled and defaulted, while the item listeners for school and district are attached
			// only after the defaults below are set.
			year.addActionListener(new StSpecCodeUpdateYearListener(this));

			distFromC.addActionListener(new StSpecCodeUpdateDistFromListener(this));

			loadDistrict(distFromC);

			try {
				distFromC.setSelectedItem(schoolDistrictS);
			} catch (Exception setdefadist) {
				setdefadist.printStackTrace();
				System.out.println("exception setdefadist is:  " + setdefadist.toString());
			}

			// load schools using the site vector
			loadSchool(scFromC);

			try {
				scFromC.setSelectedItem(schoolNumberS);
			} catch (Exception setdefasch) {
				setdefasch.printStackTrace();
				System.out.println("exception setdefasch is:  " + setdefasch.toString());
			}

			// When pk access is on and the school number is not "700", both combos are emptied and
			// hold only the user's own district and school, so neither can be changed.
			if (hasKP && !schoolNumberS.equals("700")) { // a school
															// employee cannot
															// change
															// district or
															// school
				distFromC.removeAllItems();
				scFromC.removeAllItems();

				distFromC.addItem(schoolDistrictS);
				distFromC.setSelectedItem(schoolDistrictS);

				scFromC.addItem(schoolNumberS);
				scFromC.setSelectedItem(schoolNumberS);
			}

			scFromC.addItemListener(new StSpecCodeUpdateScFromItemListener(this));

			distFromC.addItemListener(new StSpecCodeUpdateDistFromItemListener(this));

			JLabel dis = new JLabel("DISTRICT:     ");
			dis.setForeground(yellowColor);
			panel3.add(dis);
			panel3.add(distFromC);
			panel3.add(new Label("                               "));

			JLabel school = new JLabel("SCHOOL:    ");
			school.setForeground(yellowColor);
			panel4.add(school);

			panel4.add(scFromC);
			panel4.add(new Label("                            "));

			JLabel grad = new JLabel("INCLUDE GRADES:      ");
			grad.setForeground(yellowColor);
			panel2.add(grad);

			// Grade packs-- prep kinder, kinder, 1,2,3,4,5...
			String trans[] = { "", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };

			// Grades are two-digit strings from "-1" to "12" with a blank first entry, matching
			// the to_number format '00' used in codeList. The range defaults to "-1" through "12".
			final JComboBox gradeFrom = new JComboBox();
			gradeFrom.setMaximumRowCount(15);
			for (int s = 0; s < trans.length; s++) {
				gradeFrom.addItem(trans[s]);
			}
			gradeFrom.setSelectedItem("-1");

			final JComboBox gradeTo = new JComboBox();
			gradeTo.setMaximumRowCount(15);
			for (int s = 0; s < trans.length; s++) {
				gradeTo.addItem(trans[s]);
			}
			gradeTo.setSelectedItem("12");

			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("         "));

			JLabel skip = new JLabel("SPED CODES:");
			skip.setForeground(yellowColor);
			panel5.add(skip);

			// Five code fields, three on one row and two on the next. Their mouse listeners are
			// separate classes that take this frame.
			one1 = new JTextField(5);
			one1.setBackground(yellowColor);
			one1.addMouseListener(new StSpecCodeUpdateOne1MouseListener(this));
			two = new JTextField(5);
			two.setBackground(yellowColor);
			two.addMouseListener(new StSpecCodeUpdateTwoMouseListener(this));
			three = new JTextField(5);
			three.setBackground(yellowColor);
			three.addMouseListener(new StSpecCodeUpdateThreeMouseListener(this));
			four = new JTextField(5);
			four.setBackground(yellowColor);
			four.addMouseListener(new StSpecCodeUpdateFourMouseListener(this));
			five = new JTextField(5);
			five.setBackground(yellowColor);
			five.addMouseListener(new StSpecCodeUpdateFiveMouseListener(this));

			panel5.add(one1);
			panel5.add(two);
			panel5.add(three);
			panel5.add(new Label("       "));
			panel9.add(four);
			panel9.add(five);
			panel9.add(new Label("  "));

			// The as-of date starts as today in yyyy-MM-dd form, which is the form codeList's
			// to_date expects.
			dateFROM = this.getLDate();
			JLabel act = new JLabel("AS OF DATE:     ");
			act.setForeground(yellowColor);
			final JTextField asOF = new JTextField(dateFROM);
			asOF.addMouseListener(new StSpecCodeUpdateAsOfMouseListener(this, asOF));
			panel6.add(act);
			panel6.add(asOF);
			panel6.add(new Label("                                         "));

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);

			// String.valueOf turns a null field into "null", which is mapped back to "" before the
			// preference store is opened for this program.
			String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
			if (securityDistrict.equals("null")) {
				securityDistrict = "";
			}
			String securitySchool = String.valueOf(this.schoolNumberS).trim();
			if (securitySchool.equals("null")) {
				securitySchool = "";
			}
			String securityLogin = String.valueOf(this.LoginS).trim();
			if (securityLogin.equals("null")) {
				securityLogin = "";
			}

			myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "stSpecCodeUpdate",
					master.getConnection());

			try {
				// Getting the defaults from last run

				DistFROM = myPreferences.getPreference("DistrictFrom");
				// The stored district and school set DistFROM and scFROM even when the combo lacks
				// that value; a non-editable JComboBox ignores an item it does not hold. The item
				// listeners attached above see these changes.
				distFromC.setSelectedItem(DistFROM);
				scFROM = myPreferences.getPreference("SchoolFrom");
				scFromC.setSelectedItem(scFROM);

			} catch (Exception prefError) {

				try {
					// If the preferences can't be read, the old text file is used: line one is
					// skipped, line two is the district, line three is skipped and line four is
					// the school. The values are then written back as preferences for the next
					// run. A missing file is only printed, leaving both fields as they were.
					DataInputStream in = new DataInputStream(new FileInputStream("specialCodeData.doc"));

					in.readLine(); // Year
					DistFROM = in.readLine(); // From District
					if (DistFROM == null) {
						DistFROM = "";
					}
					DistFROM = DistFROM.trim();
					if (!DistFROM.equals("")) {
						distFromC.setSelectedItem(DistFROM);
					}

					in.readLine();
					scFROM = in.readLine(); // From School
					if (scFROM == null) {
						scFROM = "";
					}
					scFROM = scFROM.trim();
					if (!scFROM.equals("")) {
						scFromC.setSelectedItem(scFROM);
					}

					try {
						year.setSelectedItem(schoolYear);
					} catch (Exception selyrerr) {
					}

					in.close();

					// Setting the defaults
					myPreferences.setPreference("DistrictFrom", DistFROM);
					myPreferences.setPreference("SchoolFrom", scFROM);
					myPreferences.setPreference("Year", year.getSelectedItem().toString());
				} catch (Exception ie) {

					ie.printStackTrace();
				}

			}

			UIButton okay = new UIButton("Ok");
			okay.setBackground(panelbg);
			UIButton cancel = new UIButton("Cancel");
			cancel.setBackground(panelbg);

			// The OK listener gets the as-of field and both grade combos, since these are locals
			// of this method and not fields.
			okay.addActionListener(new StSpecCodeUpdateOkayListener(this, asOF, gradeTo, gradeFrom));

			cancel.addActionListener(new StSpecCodeUpdateCancelListener(this));

			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel5);
			tempCon.add(panel9);
			tempCon.add(panel6);

			tempCon.add(southPanel);

			tempCon.setBackground(panelbg);
			// Showing the modal dialog blocks here until OK or Cancel closes it, which is why the
			// callers wait on setup.
			setupDial.setBounds(420, 150, 360, 280);
			setupDial.setVisible(true);

		} catch (Exception setupEx) {
			setupEx.printStackTrace();
			System.out.println("in 'SpecialCodeDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(), "Unable to show the specialcode screen. \n 23Error: " + setupEx,
					true);
		}
	}

	/**
	 * Fills the combo from districtVectorV. Each element is a one-element Vector whose text is
	 * like "[101]"; splitting on "[" and then on "]" leaves "101". The bound works out to size
	 * minus one for any size, so every element is added, and an empty vector gives -1 and adds
	 * nothing.
	 */
	final void loadDistrict(JComboBox jc) {

		if (jc.getItemCount() > 0) {
			jc.removeAllItems();
		}
		int lenght;
		if (districtVectorV.size() == 1) {
			lenght = 0;
		} else {
			lenght = districtVectorV.size() - 1;
		}
		for (int i = 0; i <= lenght; i++) {
			// strip the [ and ] of the row vector's text
			String d = districtVectorV.elementAt(i).toString();

			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();

			if (len == 1 || len == 2) {
				d = str.nextToken();

				StringTokenizer str2 = new StringTokenizer(d, "]");

				if (len == 1) {
					d = str2.nextToken();
				}
			}

			jc.addItem(d);

		}

	}

	/**
	 * Same stripping as loadDistrict but over siteVectorV. Only text that splits into exactly one
	 * token on "[" is reduced; anything else is added as it stands.
	 */
	final void loadSchool(JComboBox jc) {
		if (jc.getItemCount() > 0) {
			jc.removeAllItems();
		}

		for (int j = 0; j < siteVectorV.size(); j++) {
			// strip the [ and ] of the row vector's text
			String p = siteVectorV.elementAt(j).toString();

			StringTokenizer str3 = new StringTokenizer(p, "[");
			int len = str3.countTokens();

			if (len == 1) {
				p = str3.nextToken();

				StringTokenizer str4 = new StringTokenizer(p, "]");

				if (len == 1) {
					p = str4.nextToken();
				}
			}
			jc.addItem(p);
		}
	}

	/**
	 * Returns the first sponsor name for the current district, school and year, or scFROM when no
	 * row is found or the query fails; a failed query leaves tmpRS null, and the resulting
	 * exception sends it to the scFROM fallback.
	 */
	public String getSite() {
		ResultSet tmpRS = null;
		String query = "Select distinct spname from sponsor where spdistrict = ? and spschool = ? and spyear = ?";
		try {
			PreparedStatement sitePS = dlink.prepareStatement(query, false);
			sitePS.setString(1, DistFROM);
			sitePS.setString(2, scFROM);
			sitePS.setString(3, schoolYear);
			tmpRS = sitePS.executeQuery();
		} catch (Exception io) {
			io.printStackTrace();
			System.out.println(query);
			System.out.println("Error at : " + io);
		}
		String siteName;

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
		return siteName;
	}

	/**
	 * Lists the distinct districts in sponsor for the school year. Unless the user's district is
	 * "900", the list is limited to that single district.
	 */
	public void District() {

		String queryS;
		Vector paramsV = new Vector(1, 1);
		queryS = "select distinct spdistrict from sponsor where spyear = ?";
		paramsV.addElement(schoolYear);
		if (!master.getSA().getDistrict().equals("900")) {
			queryS = queryS + " and spdistrict = ?";
			paramsV.addElement(master.getSA().getDistrict());
		}

		ResultSet tmpRS = getStus(queryS, paramsV);
		districtVectorV = createDistrictList(tmpRS);
	}

	/**
	 * Lists the distinct schools for the year. Unless the user's district is "900" the list is
	 * limited to that district, and further to the user's school when it is not "700".
	 */
	public void Site() {

		String queryS;
		Vector paramsV = new Vector(1, 1);
		queryS = "select distinct spschool from sponsor where spyear = ?";
		paramsV.addElement(schoolYear);
		if (!master.getSA().getDistrict().equals("900")) {
			queryS = queryS + " and spdistrict = ?";
			paramsV.addElement(master.getSA().getDistrict());
			if (!master.getSA().getSchool().equals("700")) {
				queryS = queryS + " and spschool = ?";
				paramsV.addElement(master.getSA().getSchool());
			}
		}

		ResultSet tmpRS = getStus(queryS, paramsV);
		siteVectorV = createSiteList(tmpRS);
	}

	/**
	 * Like Site(), except that a user in district "900" gets the schools of the district passed
	 * in, still limited to their own school when it is not "700".
	 */
	public void Site(String dist) {

		String queryS;
		Vector paramsV = new Vector(1, 1);
		queryS = "select distinct spschool from sponsor where spyear = ?";
		paramsV.addElement(schoolYear);
		if (!master.getSA().getDistrict().equals("900")) {
			queryS = queryS + " and spdistrict = ?";
			paramsV.addElement(master.getSA().getDistrict());
			if (!master.getSA().getSchool().equals("700")) {
				queryS = queryS + " and spschool = ?";
				paramsV.addElement(master.getSA().getSchool());
			}
		} else {
			queryS = queryS + " and spdistrict = ?";
			paramsV.addElement(dist);
			if (!master.getSA().getSchool().equals("700")) {
				queryS = queryS + " and spschool = ?";
				paramsV.addElement(master.getSA().getSchool());
			}
		}

		ResultSet tmpRS = getStus(queryS, paramsV);
		siteVectorV = createSiteList(tmpRS);
	}

	/**
	 * Turns each spdistrict value into a one-element trimmed row, with null read as "". A null
	 * result set gives an empty list. The first call to first() is tried on its own, so a cursor
	 * that can't move back returns an empty list without a dialog.
	 */
	Vector createDistrictList(ResultSet stusRS) {

		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				convertFirstEx.printStackTrace();
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {

					Vector colsV = new Vector(1, 1);

					String dist = stusRS.getString("spdistrict");
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(dist);

					returnV.addElement(colsV);
				} while (stusRS.next());

			}
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx,
					true);
		}
		return returnV;
	}

	/**
	 * setcodeTableColumnSizes
	 */
	public void setColumnSizes2() {
		// The code table has one column, so the loops run once and give it a green renderer with
		// width 200 within 20 to 260.
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;

			int numCols = codeTable.getModel().getColumnCount();
			codeTable.sizeColumnsToFit(0);
			for (int ii = 0; ii < numCols; ii++) {
				column = codeTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
				Color[] color = { greenColor };
				String[] toolTip = { "Special Code" };

				for (int x = 0; x < 1; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int[] minArray = { 20 };
				int[] maxArray = { 260 };
				int[] preArray = { 200 };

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
			e.printStackTrace();
			System.out.println("in setColumnSizes2 for skipcode, Exception e is: " + e);
		}
	}

	// This method converts the ResultSet of schools in to a Vector
	Vector createSiteList(ResultSet stusRS) {

		// Same as createDistrictList, but reads spschool and shows its own error text.
		Vector returnV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				convertFirstEx.printStackTrace();
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}

			if (stusRS.first()) {
				do {

					Vector colsV = new Vector(1, 1);

					String site = stusRS.getString("spschool");
					if (site == null) {
						site = "";
					}
					site = site.trim();

					colsV = new Vector(1, 1);
					colsV.addElement(site);

					returnV.addElement(colsV);
				} while (stusRS.next());

			}
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx,
					true);
		}
		return returnV;
	}

	/**
	 * Builds the six buttons, each with a tooltip, and their actions. Print, Setup, Quit, Help and
	 * Terms also get this frame as a mouse listener, whose handlers are empty.
	 */
	public void setButtons() {

		remselB = new UIButton("Rem Sel", "Remove all selections from student rows");
		remselB.setBackground(yellowColor);
		printB = new UIButton("Print", "Print Table");
		printB.setBackground(yellowColor);
		setupB = new UIButton("Setup", "Change setup options");
		setupB.setBackground(yellowColor);
		quitB = new UIButton("Quit", "Quit this program");
		quitB.setBackground(yellowColor);
		helpB = new UIButton("Help", "Get help for this program");
		helpB.setBackground(yellowColor);
		termsB = new UIButton("Terms", "Display terms of use");
		termsB.setBackground(yellowColor);

		myButtonPanel.add(printB);
		myButtonPanel.add(remselB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		remselB.addActionListener(new ActionListener() { // restore every cell marked with x
			public void actionPerformed(ActionEvent e) {
				try {
					// Every cell holding "x" is put back to its snapshot value from getoldstucode.
					// Cells of students with no tempT row get "ZZZ" back and keep their "x".
					for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
						for (int cI = 0; cI < myTable.getModel().getColumnCount(); cI++) {
							String cvalS = myTable.getModel().getValueAt(rI, cI).toString();
							if (cvalS == null) {
								cvalS = "";
							}
							cvalS = cvalS.trim();

							if (cvalS.equals("x")) {
								try {
									String tsidnoS = "";
									String tnameS = "";
									String tgradeS = "";

									tsidnoS = (String) myTable.getModel().getValueAt(rI, 0);
									if (tsidnoS == null) {
										tsidnoS = "";
									}
									tsidnoS = tsidnoS.trim();

									tnameS = (String) myTable.getModel().getValueAt(rI, 1);
									if (tnameS == null) {
										tnameS = "";
									}
									tnameS = tnameS.trim();

									tgradeS = (String) myTable.getModel().getValueAt(rI, 2);
									if (tgradeS == null) {
										tgradeS = "";
									}
									tgradeS = tgradeS.trim();

									String oldvalS = getoldstucode(tsidnoS, tnameS, tgradeS, cI);
									if (oldvalS == null) {
										oldvalS = "";
									}
									oldvalS = oldvalS.trim();

									if (!oldvalS.equals("ZZZ")) {
										myTable.getModel().setValueAt(oldvalS, rI, cI);
									}

								} catch (Exception restoreoldvalerr) {
									restoreoldvalerr.printStackTrace();
									System.out.println("in myTable mousePressed action, exception 'restoreoldvalerr' is:  "
											+ restoreoldvalerr.toString());
								}
							}
						}
					}

					myTable.repaint();
					myTable.revalidate();
				} catch (Exception remoallxeserr) {
					remoallxeserr.printStackTrace();
					System.out.println("in remselB action, 3 'remoallxeserr' is:  " + remoallxeserr.toString());
					myDialog = new showDialog(thisPane,
							"Problem removing all selections (x) from the table.\n\nERROR:\n\n" + remoallxeserr.toString(), true);
				}
			}
		});

		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// The report gets the current table, landscape code 2, and header lines built from
				// the current district, school, year, as-of date and grade range.
				int[] rowPrint = myTable.getSelectedRows();
				boolean row = true;

				int lastCount = myTable.getSelectedRowCount();

				if (rowPrint.length == 0) {
					for (int i = 0; i < lastCount; i++) {
						rowPrint[i] = i; // Set every row index
					}
					row = false;
				}

				String title = "UPDATE SPECIAL CODES";
				String schoolName = scFROM;

				String left1 = "Dist: " + DistFROM + "  School: " + schoolName;
				String left2 = "Year: " + schoolYear + "  AsOfDate: " + dateFROM;
				String left3 = "";
				String right1 = "Grade Range: " + gradeFROM + " To " + gradeTO;
				String right2 = "";
				String right3 = "";
				String program = "stSpecCodeUpdate " + getVersion();

				new miscPrintJasperReport(myTable, 2, // pageOrientation
						title, " ", left1, left2, left3, right1, right2, right3, program, "", 7, 7, 999999, rowPrint);
			}
		});

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener() { // clear the table and show the setup screen
			public void actionPerformed(ActionEvent e) {
				// The grid is blanked before setup reopens, so data from the previous choices is
				// not shown while new options are picked.
				createBlankTable(0);

				try {
					setup();
				} catch (Exception ioe) {
					ioe.printStackTrace();
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});

		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Same shutdown order as the window close listener: clear the fields first,
					// then hide and dispose.
					closeall();

					setVisible(false);
					dispose();
				} catch (Exception quitbuttonactionerr) {
					quitbuttonactionerr.printStackTrace();
					System.out.println("in quit button action event, exception 'quitbuttonactionerr' is:  "
							+ quitbuttonactionerr.toString());
				}
			}
		});

		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The wait cursor is set around the help screen's construction and reset once
					// the constructor returns.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					ApplicationHelpScreen helpscreen = new ApplicationHelpScreen("stSpicalCodeList");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception helpEx) {
					helpEx.printStackTrace();
					myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});

		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms dt = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					termsEx.printStackTrace();
					myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	// Reads the student records matching the setup options and the entered special codes
	// and loads them into the student table. If none are found, an empty table is shown.
	void codeList(String sp1, String sp2, String sp3, String sp4, String sp5, Container inpane) {
		// The five code values are printed before the statement is built; an empty value marks the
		// end of the codes entered.
		System.out.println(" spec1: " + sp1 + " spec2: " + sp2 + " spec3: " + sp3 + " spec4: " + sp4 + " spec5: " + sp5);
		String query;
		Vector mytV;
		ResultSet tmpRS = null;
		PreparedStatement tmpPS = null;
		query = "Select  stsidno, stlname, stfname, stmidname, stlunch ";
		query = query + ", stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, ";
		query = query + "stspec7, stspec8, stspec9, stgrade ";
		query = query + "from stu0001 where styear = ? and stdistrict = ? and stschool = ? ";
		// Grades compare as numbers through to_number with format '00', so "-1" sorts below "00"
		// and the range from gradeFROM to gradeTO includes both ends.
		query = query + "and (to_number(stgrade,'00') >= to_number(?,'00') and to_number(stgrade,'00') <= to_number(?,'00')) ";

		// only students enrolled as of the selected date
		if (dateFROM == null) {
			// A student counts as enrolled when the leave date is missing or after the as-of date
			// and the entry date is missing or on or before it.
			dateFROM = "";
		}
		dateFROM = dateFROM.trim();
		if (!dateFROM.equals("")) {
			query = query + " and (stldate is null or stldate > to_date(?,'yyyy-MM-dd')) and ";
			query = query + " (stedate is null or stedate <= to_date(?,'yyyy-MM-dd')) ";
		}

		// Depending on how many special codes were entered use parenthesis and search for each code
		boolean endparenBool = false;
		// Each entered code adds eleven comparisons (ten special fields and lunch), all joined by
		// OR in one bracket. The nesting means a code counts only if every earlier box is filled,
		// so a value typed in box three with box two empty is ignored.
		if (!sp1.equals("")) {
			query = query + "and (stspec0 = ? or stspec1 = ? or stspec2 = ?";
			query = query + " or stspec3 = ? or stspec4 = ? or stspec5 = ? or stspec6 = ?";
			query = query + " or stspec7 = ? or stspec8 = ? or stspec9 = ?";
			query = query + " or stlunch = ?";

			endparenBool = true;
			if (!sp2.equals("")) {
				query = query + " or stspec0 = ? or stspec1 = ? or stspec2 = ?";
				query = query + " or stspec3 = ? or stspec4 = ? or stspec5 = ? or stspec6 = ?";
				query = query + " or stspec7 = ? or stspec8 = ? or stspec9 = ? ";
				query = query + " or stlunch = ?";

				if (!sp3.equals("")) {
					query = query + "  or stspec0 = ? or stspec1 = ? or stspec2 = ?";
					query = query + " or stspec3 = ? or stspec4 = ? or stspec5 = ? or stspec6 = ?";
					query = query + " or stspec7 = ? or stspec8 = ? or stspec9 = ? ";
					query = query + " or stlunch = ?";

					if (!sp4.equals("")) {
						query = query + " or stspec0 = ? or stspec1 = ? or stspec2 = ?";
						query = query + " or stspec3 = ? or stspec4 = ? or stspec5 = ? or stspec6 = ?";
						query = query + " or stspec7 = ?  or stspec8 = ? or stspec9 = ? ";
						query = query + " or stlunch = ?";

						if (!sp5.equals("")) {
							query = query + " or stspec0 = ? or stspec1 = ? or stspec2 = ?";
							query = query + " or stspec3 = ? or stspec4 = ? or stspec5 = ? or stspec6 = ?";
							query = query + " or stspec7 = ?  or stspec8 = ? or stspec9 = ? ";
							query = query + " or stlunch = ?";
						} // end sp5
					} // end sp4
				} // end sp3
			} // end sp2
		} // end sp1
		// values inserted from mouse click. Five textboxes.

		if (endparenBool) {
			// The closing bracket is added only when the first code opened one.
			query = query + ") ";
		}
		query = query + " order by stlname, stfname";
		try {
			tmpPS = dlink.prepareStatement(query, false);

			// Placeholders 1 to 5 are year, district, school and the two grades. With an as-of
			// date and two codes the total is 5 + 2 + 22 = 29 values.
			tmpPS.setString(1, schoolYear);
			tmpPS.setString(2, DistFROM);
			tmpPS.setString(3, scFROM);
			tmpPS.setString(4, gradeFROM);
			tmpPS.setString(5, gradeTO);

			int ndxI = 6;
			if (!dateFROM.equals("")) {
				tmpPS.setString(ndxI, dateFROM);
				ndxI++;

				tmpPS.setString(ndxI, dateFROM);
				ndxI++;
			}

			// bind each entered code once for every column it is compared with
			String[] specCodes = { sp1, sp2, sp3, sp4, sp5 };
			// The loop stops at the first empty code, the same place the nested clauses above
			// stop, so the number of bound values always equals the number of placeholders.
			for (int cdI = 0; cdI < specCodes.length && !specCodes[cdI].equals(""); cdI++) {
				for (int fldI = 0; fldI < 11; fldI++) {
					tmpPS.setString(ndxI, specCodes[cdI]);
					ndxI++;
				}
			}

			if (!sp1.equals("") && !sp2.equals("") && !sp3.equals("") && !sp4.equals("") && !sp5.equals("")) {
			}

			if (debugBool) {
				System.out.println("query to read in student records is:  " + tmpPS.toString());
			}
			tmpRS = tmpPS.executeQuery();

		} catch (Exception readinstuserr) {
			readinstuserr.printStackTrace();
			System.out.println("in method 'codeList', exception 'readinstuserr' is:  " + readinstuserr.toString());
			myDialog = new showDialog(inpane,
					"Problem found reading in the student master records.\n\nERROR:\n\n" + readinstuserr.toString(), true);
		}

		try {
			// An empty result only shows a message; processing goes on, createStuVector returns an
			// empty vector, and a blank table is shown.
			if (tmpRS == null || !tmpRS.first()) {
				myDialog = new showDialog(inpane, "No student records were selected for your setup options", true);

			}

		} catch (Exception testforstuserr) {
			testforstuserr.printStackTrace();
			System.out.println("in method '', exception 'testforstuserr' is:  " + testforstuserr.toString());
			myDialog = new showDialog(inpane,
					"Problem testing for student records for your setup options.\n\nERROR:\n\n" + testforstuserr.toString(),
					true);
		}

		mytV = new Vector(1, 1);

		// sets up the table
		mytV = createStuVector(tmpRS);
		// A table with rows replaces the grid; otherwise the blank placeholder table is built
		// instead.
		if (mytV != null && mytV.size() > 0) {
			createStudentCodesTable(mytV);
		} else {
			createBlankTable(0);
		}

		// keep a copy of the loaded values so selections can be undone
		try {
			// The snapshot copies every cell of myTable's model (the sorter, in displayed order)
			// as trimmed strings. It is only built when students were loaded, and with no rows
			// tempT stays null from createStuVector, so later undo lookups all return "ZZZ".
			if (myTable != null && myTable.getModel().getRowCount() > 0) {
				if (tempT != null) {
					try {
						tempT.removeAll();
					} catch (Exception removtempT) {

					}
				}
				Vector rowsV = new Vector(1, 1);
				for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
					Vector colsV = new Vector(1, 1);
					for (int cI = 0; cI < myTable.getModel().getColumnCount(); cI++) {
						String valS = myTable.getModel().getValueAt(rI, cI).toString();
						if (valS == null) {
							valS = "";
						}
						valS = valS.trim();
						colsV.addElement(valS);
					}

					rowsV.addElement(colsV);
					colsV = null;
				}

				DefaultTableModel dtm = new DefaultTableModel(rowsV, myTblHeadersV);
				tempT = new JTable(dtm);
			}
		} catch (Exception buildtemptblerr) {
			buildtemptblerr.printStackTrace();
			System.out.println("in method 'codeList', exception 'buildtemptblerr' is:  " + buildtemptblerr.toString());
		}

	}

	// This method converts the ResultSet of students in to a Vector for the table
	Vector createStuVector(ResultSet stusRS) {
		// Builds one 14-cell row per student in header order. tempT is cleared first, so no stale
		// snapshot survives a reload even when this query finds nothing.
		Vector returnV = new Vector(1, 1);

		// clear the temp table
		try {
			tempT.removeAll();
			tempT = null;
		} catch (Exception cleartempT) {

		}

		try {
			if (stusRS == null || !stusRS.first()) {
				return returnV;
			}

			// set up process bar here
			showProcessingMsg();

			// Moving to the last row and back gives the row count for the progress bar, so the
			// result set has to allow scrolling back.
			stusRS.last();
			int rows = stusRS.getRow();
			pbar.setMaximum(rows);
			int procCounter = 1;
			stusRS.first();

			do {
				// The label and bar are painted directly on each record because the loop runs
				// without giving the event thread a turn, so normal repaints would not show until
				// the end.
				processLabel.setText(" Processing record " + procCounter + " of " + rows);
				processPanel2.repaint();
				pbar.setValue(procCounter);
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				procCounter++;

				Vector colsV = new Vector(1, 1);
				String last1 = stusRS.getString("stlname");
				if (last1 == null || last1 == "")
					last1 = "";
				last1 = last1.trim();

				String first1 = stusRS.getString("stfname");
				if (first1 == null || first1 == "")
					first1 = "";
				first1 = first1.trim();

				String mid = stusRS.getString("stmidname");
				if (mid == null || mid == "")
					mid = "";
				mid = mid.trim();
				// A middle name longer than one letter becomes its initial plus a period, so "Ann"
				// becomes "A."; a one-letter middle name stays as it is with no period.
				if (mid.length() > 1) {
					mid = mid.substring(0, 1) + ".";
				}

				String sidno = stusRS.getString("stsidno");
				if (sidno == null || sidno == "")
					sidno = "";
				sidno = sidno.trim();

				String grade = stusRS.getString("stgrade");
				if (grade == null || grade == "")
					grade = "";
				grade = grade.trim();

				String lunch = stusRS.getString("stlunch");
				if (lunch == null || lunch == "")
					lunch = "";
				lunch = lunch.trim();

				String one = stusRS.getString("stspec0");
				if (one == null || one == "")
					one = "";
				one = one.trim();

				String two = stusRS.getString("stspec1");
				if (two == null || two == "")
					two = "";
				two = two.trim();

				String three = stusRS.getString("stspec2");
				if (three == null || three == "")
					three = "";
				three = three.trim();

				String four = stusRS.getString("stspec3");
				if (four == null || four == "")
					four = "";
				four = four.trim();

				String five = stusRS.getString("stspec4");
				if (five == null || five == "")
					five = "";
				five = five.trim();

				String six = stusRS.getString("stspec5");
				if (six == null || six == "")
					six = "";
				six = six.trim();

				String seven = stusRS.getString("stspec6");
				if (seven == null || seven == "")
					seven = "";
				seven = seven.trim();

				String eight = stusRS.getString("stspec7");
				if (eight == null || eight == "")
					eight = "";
				eight = eight.trim();

				String nine = stusRS.getString("stspec8");
				if (nine == null || nine == "")
					nine = "";
				nine = nine.trim();

				String ten = stusRS.getString("stspec9");
				if (ten == null || ten == "")
					ten = "";
				ten = ten.trim();

				// These must match the table Headers
				colsV = new Vector(1, 1);
				// The name cell is "last first middle" joined by spaces. The name, together with
				// sidno and grade, is the key that the tempT lookups later match, so its form must
				// not change between loading and undo.
				colsV.addElement(sidno);
				colsV.addElement(last1 + " " + first1 + " " + mid);
				colsV.addElement(grade);
				colsV.addElement(lunch);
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

				returnV.addElement(colsV);
			} while (stusRS.next());
			// The progress dialog is only disposed after the last record; an exception in the loop
			// leaves it open alongside the error dialog.
			processDialog.dispose();
		} catch (Exception convertRSEx) {
			convertRSEx.printStackTrace();
			System.out.println("Error 39: in 'createStuVector', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx,
					true);
		}
		return returnV;
	}

	/**
	 * Obtains a date and formats it for database storage.
	 */
	public void showDate(JTextField datetxt, int ss) {
		// format an MMDDYY or MMDDYYYY date as YYYY-MM-DD to pass to GetADate
		String curDateStr = datetxt.getText();
		// Six digits are split two by two, so "031524" becomes "24-03-15". Eight digits with no
		// slash become year-month-day, so "03152024" becomes "2024-03-15"; other input is passed
		// on unchanged.
		String month, day, year;

		if (curDateStr.length() == 6) {
			month = curDateStr.substring(0, 2);
			day = curDateStr.substring(2, 4);
			year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			month = curDateStr.substring(0, 2);
			day = curDateStr.substring(2, 4);
			year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;
		}

		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		} // for safety

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

		// The text from MiscFunctions.makeDate is split on "/", and its three parts are joined
		// with "-" in the same order. Text with fewer than three parts makes nextToken throw, and
		// the exception leaves this method.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String month1 = " ";
		String dates = " ";
		String year1 = datefix.nextToken();
		// rebuilding the date as YYYY-MM-DD
		month1 = datefix.nextToken();
		dates = year1 + "-" + month1 + "-" + datefix.nextToken();

		finDateStr = dates;

		boolean dateCheck = false;
		if (dateCheck) {
			// This part ships the date in (MM-DD-YY) the wrong
			// format
			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			// The SUBSTRING command is used to seperate the month,
			// day, and year
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			// A calendar is used to determing whether or not
			// the date is valid or invalid
			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		} else {
			datetxt.setText(finDateStr);
		}

		// Only ss equal to 1 copies the result into dateFROM, which codeList then uses for its
		// enrollment filter; other values of ss only change the text field.
		if (ss == 1) {
			dateFROM = finDateStr;
		}
	}

	/**
	 * Builds a non-modal dialog with a label over a progress bar. createStuVector sets the bar's
	 * real maximum, so the 500 set here only lasts until then.
	 */
	private void showProcessingMsg() {
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();

		tempCon.setLayout(new BorderLayout());

		processDialog.setSize(300, 100);
		Dimension frmSize = this.getSize();
		processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);

		processPanel2.add(processLabel);

		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);

		processDialog.setResizable(false);
		processDialog.setBounds(200, 300, 400, 100);
		// This call has no qualifier, so it applies to the frame rather than the dialog; the frame
		// then no longer hides itself on close, and its window listener disposes it instead.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
	}

	/**
	 * Obtains the current date from the computer.
	 *
	 * @return String The current date in yyyy-MM-dd format
	 */
	private String getLDate() {
		// Formats today's date from the local clock with the pattern yyyy-MM-dd.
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
	 * Returns current version of program
	 *
	 * @return String
	 */
	private String getVersion() {

		// This fixed text is shown in the window titles, the setup dialog title and the printed
		// report.
		String ver = "v08.01.11 ABC";
		return ver;
	}

	/**
	 * Runs an unbound query and returns the result only when it has a first row; it returns null
	 * when there is no row or the query fails. Its error dialogs are anchored to setupDial.
	 */
	ResultSet getStus(String query) {

		ResultSet myRS = null;
		try {
			String newQuery = query;

			try {
				myRS = dlink.executeQuery(newQuery, false);
				System.out.println("queryS is: " + newQuery);
			} catch (Exception rsEx) {
				rsEx.printStackTrace();
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}

			try {
				if (myRS.first()) {
					return myRS;
				}
			} catch (Exception processRSEx) {
				processRSEx.printStackTrace();
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";

				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		} catch (Exception RSEx) {
			RSEx.printStackTrace();
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
			return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	}

	/**
	 * Binds each parameter as a string in order, starting at index 1. It returns the result only
	 * when there is at least one row, and null on an empty result or any error.
	 */
	private ResultSet getStus(String query, Vector paramsV) {
		try {
			PreparedStatement myPS = dlink.prepareStatement(query, false);
			for (int i = 0; i < paramsV.size(); i++) {
				myPS.setString(i + 1, (String) paramsV.elementAt(i));
			}
			ResultSet myRS = myPS.executeQuery();
			if (myRS.first()) {
				return myRS;
			}
		} catch (Exception rsEx) {
			rsEx.printStackTrace();
			System.out.println("Error 9: in 'getStus', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
		}
		return null;
	}

	/**
	 * For loading combo boxes with PAMS standard codes.
	 */
	private JComboBox ComboLoader(String code) {

		// The box from the manual gets one blank entry moved to the top and selected, so no code
		// is chosen by default.
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();

		tempBox = boxLoader.getBox(code);

		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");

		return tempBox;
	}

	/***********************************************************************************
	 * Methods must be created to comply with the following interfaces.
	 **********************************************************************************/
	// Must implement TableColumnModelListener interface
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	/**
	 * Required by TableColumnModelListener and TableModelListener; these and the mouse handlers
	 * below do nothing.
	 */
	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	public void tableChanged(TableModelEvent e) {
	}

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

	// Shows the special code pick list; the picked code is left in SkipCodeNo
	void skipCodes(Vector codeV) throws IOException {

		// Any earlier pick dialog is hidden and disposed first. The new modal dialog blocks at
		// setVisible until a click in the pick table disposes it, and if it is closed without a
		// pick SkipCodeNo stays "".
		try {
			SkipCodeNo = ""; // the accepted value
			if (setupDial1 != null) {
				try {
					setupDial1.setVisible(false);
					setupDial1.dispose();
					setupDial1 = null;
				} catch (Exception removeoldcdpickdial) {

				}
			}

			setupDial1 = new JDialog(this, "Special Codes", true);

			setupDial1.setBackground(panelbg);
			JLabel spaces;
			spaces = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());

			setupDial1.setBackground(panelbg);
			// The pick table is built into codePanel2, which is then placed in the dialog's
			// center; the same panel is used again on each call.
			createPickSkipTable(codeV, codePanel2, setupDial1.getContentPane());

			JPanel mainpanel = new JPanel();
			tempCon.add(codePanel2, BorderLayout.CENTER);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 100, 300, 470);
			setupDial1.setVisible(true);

		} catch (Exception setupEx) {
			setupEx.printStackTrace();
			System.out.println("in method 'skipCodes', exception setupEx is:  " + setupEx.toString());
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the special code screen.\n\nError: " + setupEx.toString(), true);
		}
	}

	/**
	 * Drops the snapshot and sets most fields to null, resetting the flags and sizes. Any listener
	 * or method that runs after this and touches those fields will meet nulls, so callers hide and
	 * dispose the frame straight afterwards.
	 */
	void closeall() {
		try {
			try {
				tempT.removeAll();
				tempT = null;
			} catch (Exception clrtempT) {

			}
			checkStuBlockChangeTo = null;
			checkStuBlockChangeTo2 = null;
			checkStuBlockChangePick = null;
			setupPickTableSorter = null;
			screenHeight = 0;
			screenWidth = 0;
			hasKP = false;
			LDATE = true;
			DEBUG = true;
			ALLOW_COLUMN_SELECTION = true;
			ALLOW_ROW_SELECTION = true;
			contentPane = null;
			master = null;
			thisFrame = null;
			thisPane = null;
			myTblHeadersV = null;
			SkipCodeNo = null;
			manualLoader = null;
			schoolNumberS = null;
			schoolDistrictS = null;
			Permit = null;
			codeName = null;
			helpB = null;
			setupB = null;
			quitB = null;
			termsB = null;
			printB = null;
			codeV = null;
			year = null;
			greenColor = null;
			yellowColor = null;
			panelbg = null;
			pinkColor = null;
			blueColor = null;
			white = null;
			black = null;
			brightGreen = null;
			gradeTO = null;
			gradeFROM = null;
			dateToC = null;
			myProgNamePanel = null;
			myTablePanel = null;
			myPanel = null;
			myButtonPanel = null;
			codePanel = null;
			codePanel2 = null;
			myTblScroll = null;
			codeScroll = null;
			myTable = null;
			codeTable = null;
			dateFromS = null;
			dateToS = null;
			schoolYear = null;
			tableSorter = null;
			model = null;
			one1 = null;
			two = null;
			three = null;
			four = null;
			myTableSorter = null;
			five = null;
			districtVectorV = null;
			siteVectorV = null;
			myTblModel = null;
			scFROM = null;
			DistFROM = null;
			dateTO = null;
			dateFROM = null;
			dateOut = null;
			processLabel = null;
			pbar = null;
			processDialog = null;
			setupDial = null;
			setupDial2 = null;
			processPanel = null;
			processPanel2 = null;
			myDialog = null;
			setupDial1 = null;

		} catch (Exception closeallerr) {
			closeallerr.printStackTrace();
			System.out.println("in method closeall(), exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}
}
