/*
 * Shows a full-screen editor for per-student program codes. A modal setup dialog offers year,
 * district, school, grade range, as-of date and six code filters. codeList then reads the matching
 * students and their active programs rows, and the left table shows one row per student with
 * fourteen code slots. A press on a slot marks it with an x, and a press on a code in the
 * right-hand list writes that code into the student's programs row for each marked slot, creating
 * the row first when needed and recording who, when and from which host. After every reload and
 * every write, a copy of the table without x marks is kept in restoreoldV, so marks can be dropped
 * when a clear is cancelled. In detail mode the table instead shows homeroom and contact columns
 * and nothing can be written.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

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
import java.io.IOException;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * The frame registers itself as a TableModelListener on its code tables and as a MouseListener on
 * its buttons, but those interface methods at the end are empty. All real behaviour lives in the
 * anonymous listeners built in createSkipTable, createEditableTable, createTable,
 * createProgSelTable and setButtons. These listeners share the fields below, so the order in which
 * tables are rebuilt decides which objects a listener sees when it fires.
 */
public class stProgramUpdate extends JFrame
	implements TableColumnModelListener, TableModelListener,
		MouseListener {

	/* Added to manage changes to the table */
	JCheckBox checkProgTableChangeCB = new JCheckBox();

	/* Added to remove 'X's from screen's table upon user request */
	Vector restoreoldV = new Vector(1,1);

	String savecd1S = "";
	String savecd2S = "";
	String savecd3S = "";
	String savecd4S = "";
	String savecd5S = "";
	String savecd6S = "";

	/**
	 * School year found at construction time, trimmed. It is forced to 9999 when neither
	 * GetCurrYear nor the master supplies one, while origYrS keeps the trimmed value from before
	 * that default and so is empty in the 9999 case.
	 */
	String progyrS = "";
	String origYrS = "";

    JPanel contentPane;
	Master master;
	DataLink dlink = null;
	Frame thisFrame;
   	Container thisPane;
   	Vector myTblHeadersV = new Vector(1,1);
   	Vector myTblHeadersV3 = new Vector(1,1);
   	/**
   	 * True while the table shows the detail layout with homeroom and contact columns. setup()
   	 * resets it to false. While it is true, a press in the code list refuses to write, and Print
   	 * and codeList switch to the detail layout.
   	 */
   	boolean detailB;
   	/**
   	 * Code most recently picked from a code list, cut to its first three characters. The code-list
   	 * press handler writes this value into every marked slot, and a blank value clears them.
   	 */
   	String SkipCodeNo;
   	private manualReader manualLoader = new manualReader();
   	int screenHeight;
   	int screenWidth;
   	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Access level. It is NA when the secadd check denies access, otherwise whatever secadd
	 * returns, or RW when no key check is done. Writes from the code list run only when this
	 * equals RW exactly.
	 */
	String Permit = "";

   	String codeName;
   	UIButton helpB;
   	UIButton setupB;
   	UIButton quitB;
   	UIButton termsB;
   	UIButton printB;
   	UIButton selectB;
   	/**
   	 * Rows for the code list. Each entry of the stu_programs list is wrapped in a one-element
   	 * Vector so it can serve as a row of a single-column table.
   	 */
   	Vector code = new Vector(1,1);

	JComboBox year;
	JComboBox distFromC;
	JComboBox scFromC;
	Color greenColor = new Color (204, 255, 204);
	Color yellowColor = new Color (250, 251, 206);
	Color panelbg = new Color (102,153,153);
	Color pinkColor = new Color (254,82,212);
	Color blueColor = new Color (204, 255, 255);
	Color white = new Color (255,255,255);
	Color black = new Color (0,0,0);
	Color brightGreen = new Color (0,204,51);

	JTextField one1;
	JTextField two;
	JTextField three;
	JTextField four;
	JTextField five;
	JTextField six;
	/**
	 * As-of date field for the setup dialog. setup() fills it with today's date, and a press on it
	 * opens the date picker through showDate.
	 */
	JTextField asOfDateT = new JTextField ();
	boolean enteredGetADate = false;
	String currDateS = "";
	/**
	 * setup() sets asOfDateS to today's date in MM/dd/yyyy. It is the value that codeList binds as
	 * the leave-date cutoff and that readinprogcodes parses with the same pattern.
	 */
	String asOfDateS = "";
	public discUtil du;
	GetADate newDate;

	/**
	 * gradeTO and gradeFROM are bound as the upper and lower grade limits in codeList. They have
	 * no default here, so they must hold values before codeList runs.
	 */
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
	JScrollPane codeProgSelScroll = new JScrollPane();
	/**
	 * The student table, the code list and the selection-dialog list. Each is replaced by a new
	 * JTable on every rebuild, so listeners must reach the current table through these fields
	 * rather than hold on to an instance.
	 */
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	JTable progselcodeTable = new JTable();
	String dateFromS = "";
	String dateToS = "";
	/**
	 * School year used in every student and programs query, insert and update. It starts empty,
	 * and each query binds whatever value it holds at call time, so it has to hold the wanted year
	 * before codeList, readinrecnum or a write runs.
	 */
	String schoolYear = "";
	String subtitle = "";

	/* Methods & Variables required for JTable */
	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	/**
	 * Sorter of whichever table was built last, because createSkipTable and createEditableTable
	 * both assign it. The editing flag that the student table's listeners set and clear is read
	 * through this field when an event fires, so after createEditableTable it refers to the
	 * student table's sorter.
	 */
	TableSorter tableSorter;
	TableSorter progselTableSorter;
	TableModel model;

	Vector districtVectorV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;

	/**
	 * School and district chosen for the listing. A school of 700 means no school filter in
	 * codeList and makes createnewbaserec store schoolNumberS instead. DistFROM is bound into
	 * every student, sponsor and programs lookup.
	 */
	String scFROM = "";
	String scTO = "";
	String DistFROM = "";

	String dateTO;
	String dateFROM;
	String dateOut;

	//Processing Table
	JLabel processLabel;
	/**
	 * Progress bar of the record-count dialog. showProcessingMsg replaces it with a new bar each
	 * time, so the list builders call that method before setting the bar's maximum and value.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	showDialog myDialog;
	/**
	 * Modal code-selection dialog. skipCodes rebuilds it, and a press in its list disposes it.
	 */
	JDialog setupDial1 = new JDialog();

	private boolean hasKP = false;
	String Skip1;
	String Skip2;
	String Skip3;
	String Skip4;
	String Skip5;
	String Skip6;

	/**
	 * Login name written to prchangewho. It comes from secadd when access is checked, otherwise
	 * from the JVM's user.name property.
	 */
	private String LoginS;
	/**
	 * Local host text from InetAddress.toString, in the form host name, slash, IP address. It
	 * stays empty if the lookup throws, and it is written to prchangeip.
	 */
	private String address = "";

	/**
	 * Builds the screen for the given master, and the order of steps matters. Access is checked
	 * first, and a denied user returns before any UI is built. Then the school, district and year
	 * are normalised, the audit columns are ensured in the programs table, and the login and host
	 * are resolved. Only then does jbInit build the frame, and jbInit in turn opens the modal
	 * setup dialog before returning.
	 */
	public stProgramUpdate(Master m){
		thisFrame = this;
		thisPane = getContentPane();
		master = m;
		du = new discUtil (m);
		dlink = new DataLink(master);
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		// With a pk of Y, the secadd check supplies permission, school, district and login,
		// replacing the master's school and district read just above.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Stu Master", "Update Programs Code");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			LoginS = thisAdd.login;

			// NA means access is denied. A small message window is shown and the constructor
			// returns, so jbInit never runs and the frame is left unsized and invisible.
			if (Permit.equals("NA")) {
	            JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
	            tempCon.setLayout(new GridLayout(1,1));
	            tempCon.setBackground(panelbg);

            	PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				// Inside this WindowAdapter, dispose() resolves to the enclosing stProgramUpdate
				// frame because WindowAdapter has no such method. Closing the message therefore
				// disposes the frame, not the message dialog.
				messWindow.addWindowListener
					(new WindowAdapter () {
						public void windowClosing(WindowEvent we)
							{dispose();}
							});
            	messWindow.setBounds(150,250,500,50);
            	messWindow.setVisible(true);
            	return;
            }
		}
		else Permit = "RW"; // R - Read, W - Write

		// Both values are null-guarded and trimmed, so later comparisons and the insert in
		// createnewbaserec never see null or padded text.
		if (schoolNumberS == null) schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null) schoolDistrictS = "";
		schoolDistrictS = schoolDistrictS.trim();

		/** get current school year */
		GetCurrYear gy = new GetCurrYear();
		// GetCurrYear is tried first. An empty or null answer falls back to master.getSysYear(),
		// and both results are null-guarded and trimmed.
		progyrS = gy.getDate();
		gy = null;

		if (progyrS == null) progyrS = "";
		progyrS = progyrS.trim();
		if (progyrS.equals("")) {
			/** try again */
			progyrS = master.getSysYear();
		}

		if (progyrS == null) progyrS = "";
		progyrS = progyrS.trim();
		origYrS = progyrS;
		// When neither source yields a year, the user is warned and 9999 is used, so progyrS is
		// never empty after this point.
		if (progyrS.equals("")) {
			new showDialog (getContentPane(),
				"WARNING:  Unable to get the current year to store\n" +
				"in the programs record.  Defaulting to year 9999.\n",
				true);

			progyrS = "9999";
		}

		/* Check for and create the who/date/ip audit fields if they don't exist */
		checkElement("prcreatewho", "programs", "text");
		// The six audit columns are probed, and added if absent, before any UI exists. Every
		// update sent from the code list writes prchangewho, prchangedate and prchangeip, so those
		// columns must exist first.
		checkElement("prcreatedate", "programs", "timestamp");
		checkElement("prcreateip", "programs", "text");
		checkElement("prchangewho", "programs", "text");
		checkElement("prchangedate", "programs", "timestamp");
		checkElement("prchangeip", "programs", "text");

		// Without a secadd login, the operating-system account name from user.name is used, so the
		// change audit always has some name.
		LoginS = LoginS != null ? LoginS : System.getProperty("user.name");

		// Any failure to resolve the local host is swallowed, and address stays empty.
		try {address = InetAddress.getLocalHost().toString();} catch (Exception f) {};

		// Exceptions from building the screen are only printed, so the frame may then be partly
		// built.
		try {jbInit();
		}catch(Exception e) {e.printStackTrace();}
	} //end of Constructor

	/**
	 * Makes sure a column exists in a table. It runs a one-row select of the column; if that
	 * throws and the exception message contains the column name, the column is treated as missing
	 * and an ALTER TABLE ADD with the given type is issued. A failed ALTER is reported in a
	 * dialog, and any other probe error is only printed. When the probe succeeds nothing is
	 * changed, so repeated calls alter nothing once the column exists.
	 */
	private void checkElement (String element, String table, String type) {
//		This method tests to see if the element exists in the table referenced, trying to add it if not.
		ResultSet rs = null;
		try {
			// limit 1 keeps the probe small. Only whether the select throws matters, not the rows
			// it returns.
			String testSQL = "select "+element+" from "+table+" limit 1";
			rs = dlink.executeQuery(testSQL, false);
			rs.close();
			rs = null;
		} catch (Exception e) {
			// A missing column is recognised only by its name appearing in the database error
			// text. An error that does not mention it is printed, and nothing is altered.
			if (e.getMessage().indexOf(element) >= 0) {
				try {
					dlink.execute("alter table "+table+" add "+element+" "+type, false);
				} catch (SQLException sqle) {
					sqle.printStackTrace();
					JOptionPane.showMessageDialog(null,"Error "+sqle+" while trying to add "+element+" into "+table+"","Error",JOptionPane.ERROR_MESSAGE);

				}
			} else {
				System.out.println(e.getMessage());

			}
		}

	}

   	/**
   	 * Builds the frame at full screen size, with a title strip, the student table on the left, the
   	 * code list on the right and the buttons below. It fills the code list and shows the frame
   	 * with one blank student row. It then calls instruction(), which shows the help box and blocks
   	 * in the modal setup dialog until that dialog closes, so the window listener at the end is
   	 * added only afterwards.
   	 */
   	private void jbInit() throws Exception {
		//Size the frame to the screen and add the main panels
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		this.setSize(screenWidth, screenHeight);

		getContentPane().setBackground(panelbg);

		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg);

		myPanel.add(myTablePanel, BorderLayout.WEST);
		myPanel.add(codePanel, BorderLayout.EAST);

		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// Seventeen columns: sidno, name, grade, then fourteen program slots. Slot column c is
		// stored in field prprograms(c - 3): column 3 (P01) is prprograms0, and column 16 (P14) is
		// prprograms13. The write handler, select_all, specialList and setColumnSizes all rely on
		// this layout.
		String [] headers = {"Sidno", "Student Name", "GD", "P01", "P02", "P03", "P04", "P05", "P06", "P07", "P08", "P09","P10", "P11", "P12", "P13", "P14"};
		for (int i=0; i<headers.length; i++) { myTblHeadersV.addElement(headers[i]); }

		// Six detail-mode columns, matching the rows that specialList2 builds and the widths set
		// in setColumnSizes3.
		String [] headers3 = {"Sidno", "Student Name", "GD", "HomeRoom", "Phone", "Parent/Guardian"};
		for (int i=0; i<headers3.length; i++) { myTblHeadersV3.addElement(headers3[i]); }

		// Program codes come from the stu_programs list read by manualReader, and each one becomes
		// a one-cell row of the code table.
		Vector lunch = manualLoader.getVector("stu_programs");
		for (int i=0; i<lunch.size(); i++) {
			Vector holding = new Vector(1,1);
			holding.add(lunch.elementAt(i).toString());
			code.add(holding);
		}//end for

		// Type 1 is the only type whose press handler writes codes. The code table goes into
		// codePanel on the right.
		createSkipTable(code, 1, codePanel);
		setButtons();
		myTablePanel.setBackground(panelbg);

		JLabel nameL = new JLabel("Update Program Codes",JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		// The title shows today's date as yyyy-MM-dd. The site name stays blank until
		// createEditableTable retitles the frame using getSite().
		String dateOut = getLDate();
		String currentName = "";

		setTitle("Update Program Codes                          Site: " + currentName + "       Date: " + dateOut + "    " + getVersion());
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		// The frame is shown first and then given one blank student row. Building that row also
		// makes restoreoldV a single blank row.
		setVisible(true);
		createBlankTable(0);
		// instruction() ends by calling setup(), whose modal dialog blocks here until it is
		// closed.
		instruction();
		// Closing the frame disposes it. After showProcessingMsg sets DO_NOTHING_ON_CLOSE, this
		// listener is what still closes the window.
		addWindowListener (new WindowAdapter () {
			public void windowClosing(WindowEvent e)
				{dispose();}
				});
	}//End - jbInit

	/**
	 * Builds the single-column code list inside panelP and attaches the press handler that
	 * performs all database writes; only type 1 writes. A press is refused without RW permission
	 * or in detail mode. Otherwise the selected code is applied to every student row holding x
	 * marks: the programs row is looked up or created, the slot's column is updated together with
	 * the audit fields, and the screen cell is replaced by the code. A blank code clears the
	 * marked slots after the user confirms.
	 */
	void createSkipTable (Vector tablesInfoV, int type , JPanel panelP) {
		//Setup Table & ListSelectionModel
		try {
			try {
				// The previous scroll pane is removed first, so a rebuild does not leave two lists
				// in the panel.
				panelP.remove(codeScroll);
			} catch (Exception scroll){System.out.println("Code error: "+scroll);}

			Vector codesHeadersV = new Vector(1,1);
			String [] headers = {"Programs"};
			for (int i=0; i<headers.length; i++) { codesHeadersV.addElement(headers[i]); }
			stSpecialTableModel2 codeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);

			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(codeTable);
			codeTable.getColumnModel();
			codeTable.getSelectionModel();

			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			codeTable.setPreferredScrollableViewportSize(new Dimension(200, screenHeight-200));
			setColumnSizes2();
			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			model = codeTable.getModel();
			// The frame listens to the code model, but its tableChanged method is empty, so this
			// registration changes nothing.
			model.addTableModelListener(this);

			codeTable.addMouseListener(new MouseAdapter() {
				// Reads the table's current selection rather than the press location, so the code
				// written is whichever row is selected when this runs.
				public void mousePressed(MouseEvent e) {
					/* If the user does not have rw permission, do not allow the update */
					if (!Permit.equals("RW")) {
						new showDialog(thisPane,
							"You do NOT have permission to change the program\n" +
							"records.  Contact your district coordinator.\n", true);

						return;
					}

					/**
					 * If the detail information is showing, do not
					 *  allow the user to update.
					 */
					if (detailB) {
						new showDialog (thisPane,
							"You can not update student programs while showing\n" +
							"the student's detail information.\n",
							true);

						return;
					}


					// Only a selection in column 0 of a real row (index 0 or more) triggers a
					// write. type is the value passed to createSkipTable when the list was built.
					int acolu = codeTable.getSelectedColumn();
					int arow = codeTable.getSelectedRow();

					/* Update the table with the associated skip code. */
					if (acolu == 0 && arow >=0 && type == 1){
						// The code is trimmed and, when it is four characters or longer, cut to
						// its first three. A cell reading ABC followed by a description becomes
						// ABC, while a three-character code stays as it is.
						SkipCodeNo = codeTable.getModel().getValueAt(arow, 0).toString();
						if (SkipCodeNo == null) SkipCodeNo = "";
						SkipCodeNo = SkipCodeNo.trim();
						if (SkipCodeNo.length() >=4) SkipCodeNo = SkipCodeNo.substring(0,3);

						/* The blank code clears the program codes at all
							selected locations
						*/
						if (SkipCodeNo.equals("")) {
							// A blank code means clear. The user must confirm before every marked
							// slot is blanked in the database.
							String vmsgS =
								"Are you sure you want to clear ALL selected\n" +
								"program codes for all selected students?";

							int n = JOptionPane.showConfirmDialog
								(stProgramUpdate.this, vmsgS,
								"Clear Program Codes Verification",
								JOptionPane.YES_NO_OPTION);

							// Any answer other than Yes cancels the clear. The x marks are dropped
							// by rebuilding the student table from the restoreoldV copy, and the
							// handler returns without touching the database.
							if (n != JOptionPane.YES_OPTION) {
								/* Modify the JTABLE itself to replace all the
									x's with nothing
								*/
								try {
									// With an empty restoreoldV nothing is rebuilt, and the marks
									// stay on screen.
									if (restoreoldV != null &&
										restoreoldV.size() > 0) {

										 Vector newV = new Vector(1,1);
										 for (int rI = 0; rI < restoreoldV.size(); rI++) {
											Vector cV = (Vector) restoreoldV.elementAt(rI);
											Vector ncV = new Vector(1,1);

											for (int cI = 0; cI < cV.size(); cI++) {
												String tS =
													cV.elementAt(cI).toString();

												if (tS == null) tS = "";
												tS = tS.trim();

												// recreaterestorev already blanks x in the slot
												// columns. This pass blanks any x that remains in
												// any column, including the first three.
												if (tS.equals("x")) tS = "";
												ncV.addElement (tS);
											}

											newV.addElement (ncV);
										}

										// newV has one row per row of restoreoldV, so it is empty
										// only when restoreoldV was. createBlankTable is the
										// fallback for that case.
										if (newV != null && newV.size() > 0) {
											createEditableTable (newV);

										} else {
											createBlankTable(0);
										}
									}
								}
								catch (Exception restoreoldedittbl) {
									System.out.println("in 'stProgramUpdate.java', exception restoreoldedittbl is:  " + restoreoldedittbl.toString());
								}

								return;
							}
						}

						// existF and precnumI are reset for each slot, so the programs row is
						// looked up again for every marked slot. A row created for the first slot
						// is therefore found by readinrecnum for later slots instead of being
						// inserted twice.
						boolean existF=false;

						// The please-wait message stays up for the whole row loop and is hidden
						// after it.
						DisplayMessage dm =
							new DisplayMessage("Updating the students, please wait...");

						dm.setVisible(true);

						// The Select All button is reset to its padded Select All label, so its
						// next press marks slots instead of reloading the list.
						selectB.setText("            Select All            ");
						// run through each student's program code columns
						for (int i = 0; i < myTable.getRowCount(); i++){
							// get sidno of student
							String sidno = myTable.getModel().getValueAt(i, 0).toString();
							if (sidno == null) sidno = "";
							sidno = sidno.trim();
							existF=false;
							String query = "";
							// This loop's body ends in an unconditional break, so it runs once per
							// student, and inside it the fourteen slot columns 3 to 16 are tested
							// in order. A -10 from createnewbaserec breaks out to the next
							// student. A non-blank code also breaks out once its first marked slot
							// has been handled. So a code such as ABC fills only the first marked
							// slot, while a blank code clears every marked slot.
							for (int nxthI=3; nxthI < myTable.getColumnCount(); nxthI++) {
								// Column 3 (P01) maps to prprograms0. readinrecnum finds the
								// student's programs row for schoolYear and DistFROM. If none
								// exists (0), createnewbaserec inserts one and returns its recnum,
								// or -10 on failure.
								if (myTable.getModel().getValueAt(i, 3).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									// The update runs only with a positive recnum. Text values
									// pass through sqlText so single quotes are doubled.
									// prchangedate is the text of new Date(), left to the database
									// to read as a timestamp, and pryear is rewritten with
									// schoolYear.
									if (precnumI > 0) {
										query =  "Update programs set prprograms0 = '"
											+ sqlText(SkipCodeNo) + "' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI
											+ "";
										// A failed update is only printed. The screen cell then
										// keeps its x, and restoreoldV is not refreshed.
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											// On success the cell shows the code, or blank for a
											// clear, the code-list selection is cleared, and
											// recreaterestorev records the new table as the
											// restore point.
											myTable.getModel().setValueAt(SkipCodeNo, i, 3);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx3) {
											System.out.println("Error 99: in 'getStusRS', rsEx3 is: " + rsEx3.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									// -10 means the base record could not be created and a dialog
									// has already been shown, so this student is skipped.
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 4 (P02) maps to prprograms1. The lookup, create, update
								// and break rules are the same as for column 3.
								if (myTable.getModel().getValueAt(i, 4).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms1 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 4);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx4) {
											System.out.println("Error 99: in 'getStusRS', rsEx4 is: " + rsEx4.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 5 (P03) writes prprograms2. For a non-blank code it is
								// reached only when columns 3 and 4 held no x.
								if (myTable.getModel().getValueAt(i, 5).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms2 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 5);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx5) {
											System.out.println("Error 99: in 'getStusRS', rsEx5 is: " + rsEx5.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 6 (P04) writes prprograms3. With a blank code, every
								// marked slot before it has already been cleared, each with its
								// own record-number lookup.
								if (myTable.getModel().getValueAt(i, 6).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms3 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 6);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx6){
											System.out.println("Error 99: in 'getStusRS', rsEx6is: " + rsEx6.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 7 (P05) writes prprograms4. When it takes a code such as
								// ABC, any later marked slots of this student are left unchanged.
								if (myTable.getModel().getValueAt(i, 7).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms4 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 7);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx7)  {
											System.out.println("Error 99: in 'getStusRS', rsEx7 is: " + rsEx7.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 8 (P06) writes prprograms5. A record created here carries
								// the student's sidno, schoolYear, DistFROM and school, so later
								// slots find it with readinrecnum.
								if (myTable.getModel().getValueAt(i, 8).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms5 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";

										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 8);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx8) {
											System.out.println("Error 99: in 'getStusRS', rsEx8 is: " + rsEx8.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 9 (P07) writes prprograms6. Every successful write also
								// refreshes restoreoldV, so a later cancelled clear returns to the
								// state after this write.
								if (myTable.getModel().getValueAt(i, 9).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms6 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";

										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 9);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx9){
											System.out.println("Error 99: in 'getStusRS', rsEx9 is: " + rsEx9.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 10 (P08) writes prprograms7, following the same index
								// rule as every block: 10 - 3 = 7.
								if (myTable.getModel().getValueAt(i, 10).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms7 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";

										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 10);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx10) {
											System.out.println("Error 99: in 'getStusRS', rsEx10 is: " + rsEx10.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 11 (P09) writes prprograms8. A record number of 0, which
								// readinrecnum also returns after its own error dialog, skips the
								// write but still takes the break for a non-blank code.
								if (myTable.getModel().getValueAt(i, 11).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms8 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";

										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 11);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx11) {
											System.out.println("Error 99: in 'getStusRS', rsEx11 is: " + rsEx11.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 12 (P10) writes prprograms9, the last field with a
								// single-digit suffix.
								if (myTable.getModel().getValueAt(i, 12).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms9 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";

										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 12);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx12) {
											System.out.println("Error 99: in 'getStusRS', rsEx12 is: " + rsEx12.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 13 (P11) writes prprograms10.
								if (myTable.getModel().getValueAt(i, 13).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms10 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 13);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx13){
											System.out.println("Error 99: in 'getStusRS', rsEx13 is: " + rsEx13.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 14 (P12) writes prprograms11.
								if (myTable.getModel().getValueAt(i, 14).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms11 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 14);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx14){
											System.out.println("Error 99: in 'getStusRS', rsEx14 is: " + rsEx14.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 15 (P13) writes prprograms12.
								if (myTable.getModel().getValueAt(i, 15).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms12 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 15);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx15){
											System.out.println("Error 99: in 'getStusRS', rsEx15 is: " + rsEx15.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Column 16 (P14) writes prprograms13, the last of the fourteen
								// fields that readinprogcodes reads back.
								if (myTable.getModel().getValueAt(i, 16).toString().equals("x")) {
									existF=false;
									int precnumI = 0;
									precnumI = readinrecnum(sidno);
									if (precnumI > 0) existF = true;
									if (!existF) {
										precnumI=0;
										precnumI = createnewbaserec(sidno, i);
									}
									if (precnumI > 0) {
										query =  "Update programs set prprograms13 = '"+sqlText(SkipCodeNo)+"' ";
										query += ", pryear = '"+sqlText(schoolYear)+"' ";
										query += ", prchangewho ='"+sqlText(LoginS)+"' "
											+  ", prchangedate ='"+ new Date() +"' "
											+  ", prchangeip ='"+sqlText(address)+"' ";
										query += "where recnum = "+precnumI+"";
										try {
											System.out.println (query);
											dlink.executeUpdate(query, false);
											myTable.getModel().setValueAt(SkipCodeNo, i, 16);
											codeTable.clearSelection();
											recreaterestorev ();
										}
										catch (Exception rsEx16){
											System.out.println("Error 99: in 'getStusRS', rsEx16 is: " + rsEx16.toString());
											System.out.println("queryS was: " + query);
										}

										myTable.repaint();
										myTable.revalidate();
									}
									if (precnumI == -10) break;
									// a non-blank code goes only into the first marked column
									if (!SkipCodeNo.equals("")) break;
								}
								// Leaves the slot loop after one pass, so processing moves on to
								// the next student row.
								break;
							}
						}//end for each row

						// The wait message is hidden after all rows have been handled, and any
						// failure in hiding it is ignored.
						try {
							dm.setVisible(false);
							dm = null;
						}
						catch (Exception removedm) {}
					}//end if (acolu == 0 && arow ... && type == 1)
				}//end mousePressed public void
			});//end codeTable.addMouseListener

			// The new scroll pane takes the place of the one removed at the start.
			panelP.add(codeScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();

		} catch (Exception e) {System.out.println("ProgramTable Error"+ e); }
	}//End - createSkipTable

	/**
	 * Copies the student table into restoreoldV as one Vector of trimmed strings per row, with x
	 * marks blanked in the slot columns. It is called after each load and each successful write,
	 * so a cancelled clear can rebuild the table without marks. A table with no rows or no columns
	 * leaves the previous copy in place.
	 */
	void recreaterestorev () {
		// create a local vector that can replace the restoreoldV vector
		try {
			if (myTable != null &&
				myTable.getRowCount() > 0 && myTable.getColumnCount() > 0) {

				restoreoldV = new Vector (1,1);

				for (int rowI = 0; rowI < myTable.getRowCount(); rowI++) {
					Vector cV = new Vector (1,1);
					for (int colI = 0; colI < myTable.getColumnCount(); colI++) {
						String vS = myTable.getModel().getValueAt(rowI,colI).toString();

						if (vS == null) vS = "";
						vS = vS.trim();

						// Columns 0 to 2 hold sidno, name and grade, so only slot columns have
						// their x removed. For example, a row of sidno, name, 05, ABC, x is stored
						// as sidno, name, 05, ABC, blank.
						if (colI > 2  && vS.equals("x")) vS = "";

						cV.addElement(vS);
					}
					restoreoldV.addElement (cV);
				}
			}
		}
		catch (Exception restoreverr) {
			System.out.println("in 'stProgramUpdate.java', method 'recreateresorev', exception restoreverr is:  " + restoreverr.toString());
		}
	}//end of recreaterestorev ()

	/**
	 * Inserts a programs row for the student holding only pryear, school, district and sidno, then
	 * returns its recnum by calling readinrecnum. It returns -10 when the sidno is blank or the
	 * insert fails, after showing a dialog naming the row or the sidno, and the write loop treats
	 * -10 as skip this student. A result of 0 means the insert ran but the new row could not be
	 * read back.
	 */
	int createnewbaserec (String insidnoS, int inrowI) {
		int retrecnoI = 0;
		if (insidnoS == null) insidnoS = "";
		insidnoS = insidnoS.trim();

		try {
			if (!insidnoS.equals("")) {
				PreparedStatement inPS = null;
				try {
					String createRec =
						"INSERT into programs "
						+ "(pryear, prschool, prdistrict, prsidno) "
						+ "values "
						+ "(?,?,?,?)";
					inPS = dlink.prepareStatement(createRec, false);
					inPS.setString (1, schoolYear);
					// Elsewhere in this class a scFROM of 700 stands for all schools, so in that
					// case the insert uses this frame's own schoolNumberS.
					inPS.setString (2, scFROM.equals("700") ? schoolNumberS : scFROM);
					inPS.setString (3, DistFROM);
					inPS.setString (4, insidnoS);

					System.out.println ("in method 'createnewbaserec' of stProgramUpdate");
					System.out.println ("query to create new programs record is:  " + inPS.toString());

					inPS.executeUpdate();
					try {
						inPS.close();
						inPS = null;
					} catch (Exception closeinPS) {}

					// The insert itself does not return the new recnum, so the row is read back by
					// sidno, year and district.
					retrecnoI = 0;
					retrecnoI = readinrecnum (insidnoS);
				}
				catch (Exception insprogrecerr1) {
					System.out.println ("in method 'createnewbaserec' of stProgramUpdate");
					System.out.println ("exception insprogrecerr1 is:  " + insprogrecerr1.toString());

					new showDialog(thisPane,
						"Problem creating a new programs record\n" +
						"for student with sidno:  " + insidnoS + "\n" +
						"\n" +
						"ERROR:\n" +
						"\n" +
						insprogrecerr1.toString(), true);

					// An insert failure is reported with the database message and yields -10.
					retrecnoI = -10;
				}

				// After a failed insert the statement is still open, so it is closed here. After a
				// successful one inPS is already null, and the resulting exception is ignored.
				try {
					inPS.close();
					inPS = null;
				} catch (Exception closeinPS) {}

			}
			else {
				// For a blank sidno, the row index is turned into text for the dialog, and -10 is
				// returned without touching the database.
				String inrowS = "";
				inrowS = inrowS + inrowI;

				new showDialog(thisPane,
					"Unable to create a new `base` programs record for a\n" +
					"student.  An empty sidno was found for row:  "
					+ inrowS + "\n", true);
				retrecnoI = -10;
			}
		}
		catch (Exception createbaserecerr) {
			System.out.println("in method 'createnewbaserec, exception createbaserecerr is:  " + createbaserecerr.toString());

			new showDialog(thisPane,
				"Problem attempting to creat a new programs record\n" +
				"for student with sidno:  " + insidnoS + "\n" +
				"\n" +
				"ERROR:\n" +
				"\n" +
				createbaserecerr.toString(), true);

			retrecnoI = -10;
		}

		return retrecnoI;
	}//end of createnewbaserec

	/**
	 * Doubles every single quote so the value fits inside a quoted SQL literal: it's becomes
	 * it''s. A null value stays null.
	 */
	private String sqlText (String s) {
		return s == null ? null : s.replace("'", "''");
	}

	/**
	 * Returns the recnum of a programs row for the sidno in the current schoolYear and DistFROM.
	 * It returns 0 when no row exists or the query fails, and a failure also shows a dialog. With
	 * several matching rows, the row at the end of the result is used, which needs a scrollable
	 * result set for last(). The school is not part of the match.
	 */
	int readinrecnum (String insidnoS) {
		int returnrecnumI = 0;

		PreparedStatement tps = null;
		ResultSet trs = null;
        // Every returned row shares the bound year, so the ordering leaves the choice among
        // duplicates to the database.
        String tquery = "Select recnum, prsidno from programs where prsidno = ? and pryear = ? and prdistrict= ? order by pryear";
        try {
			tps = dlink.prepareStatement (tquery, false);
			tps.setString(1, insidnoS);
			tps.setString(2, schoolYear);
			tps.setString(3, DistFROM);
            System.out.println ("in method 'readinrecnum' of stProgramUpdate");
			System.out.println ("query to read a programs record is:  " + tps.toString());
			trs = tps.executeQuery();
			if (trs != null ){
				// last() returns false on an empty result, so the return value stays 0.
				if(trs.last()) {
					returnrecnumI = trs.getInt("recnum");
				}
			}
        }
        catch (Exception rereadprogerr) {
			System.out.println ("in method 'readinrecnum' of stProgramUpdate");
			System.out.println ("exception rereadprogerr is:  " + rereadprogerr.toString());

            new showDialog(thisPane,
				"Problem locating a 'programs' record for sidno:  " + insidnoS + ".\n" +
				"\n" +
				"ERROR:\n" +
				"\n" +
				rereadprogerr.toString(), true);

			returnrecnumI = 0;
        }

        // trs and tps may be null after a failure. Those close calls then throw, and the
        // exceptions are ignored.
        try {
			trs.close();
			trs = null;
		} catch (Exception closetrs){}

		try {
			tps.close();
			tps = null;
		} catch (Exception closetps){}

		return returnrecnumI;
	}//end of readinrecnum

	/**
	 * Puts a single empty row into the student table. Only i == 0 fills the row with seventeen
	 * blanks and builds the table. Any other value still resets restoreoldV to a list holding one
	 * empty row but leaves the table unchanged.
	 */
	void createBlankTable (int i) {
   		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			if (i==0) {
				for (int y=0; y<myTblHeadersV.size(); y++) { colsV.addElement(""); }
			}

			blankTableV.addElement(colsV);

			/*
				Keep a copy of the table data without x's so the marks can
				be cleared when the blank program code is picked.
			*/
			restoreoldV = blankTableV;

			if (i == 0) createEditableTable(blankTableV);
   		} catch(Exception clearScnEx) {
   			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}//end of createBlankTable

	/**
	 * Rebuilds the editable student table from rows of seventeen strings. The old scroll pane is
	 * removed, a new model and sorter are made, columns are sized, and the title is refreshed with
	 * the site name and date. A press in any slot cell writes x into it, and a header press clears
	 * the sorter's editing flag. The JTable itself is replaced, so other code reaches it only
	 * through the myTable field.
	 */
	void createEditableTable (Vector tablesInfoV){

		try {
			try {
				myTablePanel.remove(myTblScroll);
			}
			catch (Exception scrollRmEx) {
			}

			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// The model takes the row data and the seventeen headers, and the sorter wraps it.
			// myTable.getModel() therefore returns the sorter, and all reads and writes elsewhere
			// go through it.
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);

			/* Added to manage the table */
			checkProgTableChangeCB.addChangeListener (new ChangeListener() {
				// Reads tableSorter when the event fires, so it always acts on the newest sorter.
				public void stateChanged (ChangeEvent e) {
					if (checkProgTableChangeCB.isSelected()) {
						tableSorter.editing = true;
					}
				}
			});

			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable, checkProgTableChangeCB);

			myTable.getColumnModel();
			myTable.getSelectionModel();

			setColumnSizes(0);
			String currentName = getSite();
			String dateOut = getLDate();
			setTitle("Update Program Codes                          Site: " + currentName + "       Date: " + dateOut + "    " + getVersion());

			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myProgNamePanel.removeAll();

			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(590, screenHeight - 200));

			/**
			 * The columns may not be reordered, since the table is editable
			 *  and the markers must stay with their columns.
			 */
			JTableHeader aHeader = myTable.getTableHeader();
			aHeader.setReorderingAllowed (false);

			/**
			 * A click on the header turns off the editing flag in the
			 *  table sorter.
			 */
			aHeader.addMouseListener (new MouseAdapter() {
				// Every header press clears the editing flag that the check-box listener sets.
				public void mousePressed(MouseEvent me) {
					tableSorter.editing = false;
				}
			});

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// A press on any slot column of a real row puts x into that cell. A press never
			// removes a mark; marks go away only through a write, a cancelled clear or a reload.
			myTable.addMouseListener (new MouseAdapter() {
				public void mousePressed (MouseEvent e) {
					try {
						int selcolI = myTable.getSelectedColumn();
						int selrowI = myTable.getSelectedRow();

						// Indexes 0 to 2 are sidno, name and grade and never take a mark. selrowI
						// is -1 when no row is selected.
						if (selcolI > 2 && selrowI > -1) {
							myTable.getModel().setValueAt ("x",selrowI,selcolI);
						}
					}
					catch (Exception placexmarkerr) {
						System.out.println("exception placexmarkerr is:  " + placexmarkerr.toString());

						new showDialog (thisPane,
							"Problem toggling your selection.\n" +
							"\n" +
							"ERROR:\n" +
							"\n" +
							placexmarkerr.toString(), true);
					}
    			}
			});

			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			myTable.repaint();
			myTable.revalidate();

		} catch (Exception allEx) { System.out.println("in 'createScreensTable354', exception allEx is: " + allEx); }

	}//End - createEditableTable

	/**
	 * Builds the detail table from the six-column rows of specialList2, using the same
	 * remove-and-replace steps as createEditableTable. It has no press handler that marks cells,
	 * sizes columns with setColumnSizes3, and uses a fixed viewport of 580 by 400. The selection
	 * listeners it adds only read indexes, and print a line when the selection is empty.
	 */
	void createTable (Vector tablesInfoV) {
		try {
			try {
				myTablePanel.remove(myTblScroll);
			}
			catch (Exception scrollRmEx) {
			}

			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Uses the six detail headers, so each row Vector passed in must have six entries.
			myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV3);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			myTable.getColumnModel();
			myTable.getSelectionModel();

			setColumnSizes3(0);
			String currentName = getSite();
			System.out.println(currentName);

			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myProgNamePanel.removeAll();

			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(580, 400));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if (ALLOW_ROW_SELECTION) { // true by default
				model = myTable.getModel();
				model.addTableModelListener(this);

				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = myTable.getSelectedColumn();
							int arow = myTable.getSelectedRow();
						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedCol = lsm.getMinSelectionIndex();
							int acolu = myTable.getSelectedColumn();
							int arow = myTable.getSelectedRow();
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

			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception allEx) { System.out.println("in 'createScreensTable354', exception allEx is: " + allEx); }

	}//End - createTable

	/**
	 * Sets colour, tooltip and width on the seventeen student-table columns: sidno and name blue,
	 * grade green, slots yellow. The outer loop repeats the same full pass once per model column.
	 * Widths come from parallel arrays by column index; for example, column 1 (name) prefers 133
	 * within 20 to 220. The arrays hold eighteen entries, but only the first seventeen are used. A
	 * model with fewer columns throws inside the pass, and the exception is only printed.
	 */
	public void setColumnSizes(int i) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();

			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++){
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null) continue;

				DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[18];
				Color [] color = {blueColor, blueColor, greenColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor, yellowColor};
				String [] toolTip = {"Student ID Number ", "Student Name" ,"Grade", "Program Code", "Program Code", "Program Code", "Program Code","Program Code", "Program Code", "Program Code", "Program Code", "Program Code", "Program Code", "Program Code", "Program Code", "Program Code", "Program Code"};

				for (int x = 0; x < 17; x++){
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int [] minArray = {10, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 30, 30, 30, 30};
				int [] maxArray = {200, 220, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
				int [] preArray = {60, 133, 20, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25};

				// Column j always gets entry j of each array, whatever the value of the outer
				// loop's ii.
				for (int j = 0; j < 17; j++){
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}//end of setColumnSizes ()

	/**
	 * Same pattern for the six detail columns; for example, the guardian name column prefers 160
	 * within 20 to 200. A missing column returns early.
	 */
	public void setColumnSizes3(int i) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();

			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++){
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null) return;

				DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[7];
				Color [] color = {blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor };
				String [] toolTip = {"Student ID Number ", "Student Name" ,"Grade", "HomeRoom Teacher", "Parent/Guardian Phone Number", "Parent/Guardian Name"};

				for (int x = 0; x < 6; x++){
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int [] minArray = {10, 20, 20, 20, 20, 20};
				int [] maxArray = {200, 220, 30, 200, 200, 200};
				int [] preArray = {60, 130, 20, 130, 80, 160};

				for (int j = 0; j < 6; j++){
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}//end of setColumnSizes3 ()

    /**
     * Shows a non-modal box of instructions at a fixed position, attaches the date picker to the
     * as-of field, then opens the setup dialog. Because setup() is modal, neither this method nor
     * jbInit returns until setup closes. Any failure is printed and also shown in a dialog.
     */
    void instruction() throws IOException {
		try {
	        setupDial2 = new JDialog(this,"FAQ Box", false);
			setupDial2.setBackground(panelbg);

			Container tempCon = setupDial2.getContentPane();
	        tempCon.setBackground(panelbg);
	        setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel ();
		    panel9.setBackground(panelbg);

			panel9.setLayout(new GridLayout(16, 1));
			JLabel rules = new JLabel ("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
			JLabel rules1 = new JLabel ("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
			JLabel rules2 = new JLabel (" ");
			JLabel rules3 = new JLabel ("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
			JLabel rules4 = new JLabel ("APPROPRIATE STUDENTS' CELL THEN SELECT THE PROGRAM ");
			JLabel rules5 = new JLabel ("CODE ASSOCIATED WITH IT." );
			JLabel rules6 = new JLabel (" ");
			JLabel rules7 = new JLabel ("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
			JLabel rules8 = new JLabel ("INSERTED INTO THE STUDENT RECORD. ");
			JLabel rules9 = new JLabel (" ");
			JLabel rulesa = new JLabel ("TO DELETE A CODE SELECT THE APPROPRIATE STUDENT ");
			JLabel rulesb = new JLabel ("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
			JLabel rulesc = new JLabel ("OF THE PROGRAM CODE LIST. ");
			JLabel rulesd = new JLabel ("");
			JLabel rulese = new JLabel ("YOU CAN LIST STUDENTS IN A SELECTED PROGRAM, OR YOU");
			JLabel rulesf = new JLabel ("CAN LIST ALL STUDENTS BY LEAVING THE PROGRAMS BLANK");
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
			setupDial2.setBounds(30,150,380,400);
			setupDial2.setVisible(true);

			// A press in the as-of field opens the date picker. The listener is attached here so
			// it exists before setup places the field in its dialog.
			asOfDateT.addMouseListener (new MouseAdapter () {
				public void mousePressed (MouseEvent me) {
					showDate (asOfDateT);
				}
			});

			setup();
    	} catch (Exception setupEx) {
    		System.out.println("in 'ProgramCodeDialog', exception setupEx is:  " + setupEx);
       		System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
    	}
    }

    /**
     * Builds and shows the modal setup dialog: year, district and school combos, grade range,
     * as-of date, six code-filter fields, a detail check box, and Ok and Cancel. It first clears
     * detail mode and loads the district and school lists that fill the combos. The listener
     * classes are constructed with this frame, so they act through its fields. setVisible blocks
     * until the dialog is closed.
     */
    void setup() throws IOException {
		try {
			detailB = false;
	        setupDial = new JDialog(this,"Setup Box", true);
			setupDial.setBackground(panelbg);

			JLabel blankLabel = new JLabel("          ");

			Container tempCon = setupDial.getContentPane();
	        tempCon.setBackground(panelbg);
	        tempCon.setLayout(new GridLayout(9,1));
	        setupDial.setBackground(panelbg);
	        // District() and Site() fill districtVectorV and siteVectorV using the current
	        // schoolYear. loadDistrict and loadSchool below read those lists, so these calls must
	        // come first.
	        District();
			Site();
			getLDate();
			System.out.println(districtVectorV);

			JPanel panel1 = new JPanel ();
		    panel1.setBackground(panelbg);
			JPanel panel2 = new JPanel ();
		    panel2.setBackground(panelbg);
			JPanel panel3 = new JPanel ();
		    panel3.setBackground(panelbg);
			JPanel panel4 = new JPanel ();
		    panel4.setBackground(panelbg);
			JPanel panel5 = new JPanel ();
		    panel5.setBackground(panelbg);
			JPanel panel9 = new JPanel ();
		    panel9.setBackground(panelbg);
			JPanel panel7 = new JPanel ();
		    panel7.setBackground(panelbg);
		    JPanel panel88 = new JPanel ();
		    panel88.setBackground(panelbg);
		    JPanel panel89 = new JPanel ();
		    panel89.setBackground(panelbg);

		    year = new JComboBox();
			distFromC = new JComboBox();
			scFromC = new JComboBox();

			/**
			 * Fill the drop-down with any years we have data for.
			 */
			try {
				// Years come from SetupValue.getYears over the master's connection. first() then
				// beforeFirst() checks that a row exists before all rows are walked with next(). A
				// failure leaves the year list empty and is only printed.
				PamsData pd =
					SetupValue.getYears (new PCLDataLink (master.getConnection()));

				if (pd.first()) {
					pd.beforeFirst();

					while (pd.next()) {
						year.addItem (pd.getString(0));
					}
				}

			}
			catch (Exception e) {

				e.printStackTrace();
			}

			// The year listener is attached before the current year is selected, so that selection
			// reaches it.
			year.addActionListener (new StProgramUpdateYearListener(this));

			year.setSelectedItem(master.getSA().getCurrentYear());

			JLabel yeare = new JLabel("STUDENT SCHOOL YEAR: ");
			yeare.setForeground(yellowColor);

			panel88.add(yeare);
			panel88.add(year);

			distFromC.addActionListener (new StProgramUpdateDistFromListener(this));

			// The district action listener is attached before the combos are filled, while the
			// item listeners are attached afterwards. Only the action listener can therefore see
			// selections made while the lists are loaded.
			loadDistrict(distFromC);
			loadSchool(scFromC);

			scFromC.addItemListener(new StProgramUpdateScFromItemListener(this));

			distFromC.addItemListener(new StProgramUpdateDistFromItemListener(this));

			JLabel dis = new JLabel("STUDENT DISTRICT:        ");
			dis.setForeground(yellowColor);

			panel3.add(dis);
			panel3.add(distFromC);

			JLabel school = new JLabel("STUDENT SCHOOL:          ");
			school.setForeground(yellowColor);

			panel4.add(school);
			panel4.add(scFromC);

			JLabel grad = new JLabel ("INCLUDE GRADES:      ");
			grad.setForeground(yellowColor);
			panel2.add(grad);
			// Grade choices run from -1 through 12 after a blank first entry. The defaults are -1
			// to 12, which covers every listed grade. codeList compares the chosen limits
			// numerically.
			String [] trans = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

			JComboBox gradeFrom = new JComboBox();
			for (int s=0; s<trans.length;s++){ gradeFrom.addItem (trans[s]);}
			gradeFrom.setSelectedItem("-1");
			JComboBox gradeTo = new JComboBox();
			for (int s=0; s<trans.length;s++){ gradeTo.addItem (trans[s]);}
			gradeTo.setSelectedItem("12");

			panel2.add(gradeFrom);
			JLabel to7 = new JLabel ("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));

			JPanel panelAsOf = new JPanel();
			panelAsOf.setBackground(panelbg);
			JLabel AsOf = new JLabel("AS OF DATE:");
			AsOf.setForeground(yellowColor);

			panelAsOf.add(AsOf);
			panelAsOf.add(asOfDateT);

			//  convert the date/time to a calendar
			GregorianCalendar cal = new GregorianCalendar();
			// Today's date in MM/dd/yyyy fills both the as-of field and asOfDateS. readinprogcodes
			// parses asOfDateS with the same pattern, so the two must stay in step.
			cal.setTime(new Date());

			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());

			currDateS = sdf.format(cal.getTime());
			currDateS = currDateS.trim();

			try {
				asOfDateT.setText (currDateS);
				asOfDateS = currDateS;
			}
			catch (Exception setAsOfDateEx) {
				System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
				System.out.println("unable to set as of date text field with today's date");
			}

			JLabel skip = new JLabel("PROGRAM CODES:");
			skip.setForeground(yellowColor);
			panel5.add(skip);
			// The six code-filter fields. Each has its own mouse listener class constructed with
			// this frame.
			one1 = new JTextField(5);
			one1.setBackground(yellowColor);
			one1.addMouseListener(new StProgramUpdateOne1MouseListener(this));
			two = new JTextField(5);
			two.setBackground(yellowColor);
			two.addMouseListener(new StProgramUpdateTwoMouseListener(this));
			three = new JTextField(5);
			three.setBackground(yellowColor);
			three.addMouseListener(new StProgramUpdateThreeMouseListener(this));
			four = new JTextField(5);
			four.setBackground(yellowColor);
			four.addMouseListener(new StProgramUpdateFourMouseListener(this));
			five = new JTextField(5);
			five.setBackground(yellowColor);
			five.addMouseListener(new StProgramUpdateFiveMouseListener(this));
			six = new JTextField(5);
			six.setBackground(yellowColor);
			six.addMouseListener(new StProgramUpdateSixMouseListener(this));

			panel5.add(one1);
			panel5.add(two);
			panel5.add(three);
			panel5.add(new Label ("   "));

			panel9.add(four);
			panel9.add(five);
			panel9.add(six);

			JCheckBox detail = new JCheckBox("Show details information of students", false);
			detail.setBackground(panelbg);
			panel7.add(detail);

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			UIButton okay = new UIButton("Ok");
			UIButton cancel = new UIButton("Cancel");
			okay.setBackground(panelbg);
			cancel.setBackground(panelbg);

			// Ok receives the grade combos and the detail box directly, because they are locals
			// and are not stored in fields.
			okay.addActionListener(new StProgramUpdateOkayListener(this, gradeTo, gradeFrom, detail));

			cancel.addActionListener(new StProgramUpdateCancelListener(this));
			southPanel.add(okay);
			southPanel.add(cancel);

	    	tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panelAsOf);
			tempCon.add(panel5);
			tempCon.add(panel9);
			tempCon.add(panel7);
			tempCon.add(southPanel);
		    tempCon.setBackground(panelbg);
			setupDial.setBounds(440, 150, 350, 280);
			// Modal: this call does not return until the dialog is disposed or closed.
			setupDial.setVisible(true);
    	} catch (Exception setupEx) {
    		System.out.println("in 'ProgramCodeDialog', exception setupEx is:  " + setupEx);
       		System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the programcode screen. \n 23Error: " + setupEx, true);
    	}
    }

	/**
	 * Opens the GetADate picker seeded with the field's current text, sized to a tenth of du's
	 * width and height. The answer is formatted through FormatDate and MiscFunctions.makeDate with
	 * a slash separator before it is written back. A failure creating either helper is shown in a
	 * message box, and an empty string flows on. Only the text field changes; asOfDateS is not
	 * touched here.
	 */
	public void showDate (JTextField datetxt) {
	    String curDateStr = du.noNull(datetxt.getText());
	    String newDateStr = "";

	    try {
			GetADate newDate = new GetADate (
				curDateStr, "Screening Date",
				du.getWidth()/10, du.getHeight()/10, null);
	    	newDateStr = newDate.UsersInputDate;
		}
	    catch (Exception e) {
	    	String message = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
		}

		if (newDateStr == null) newDateStr = "";

		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate (newDateStr);
			formDateStr = fd.returnFormattedDate;

		}
		catch (Exception e) {
	    	String message = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
		}

  		String finDateStr = MiscFunctions.makeDate (
 			formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);
	}//end of showDate ()

	/**
	 * Looks up the sponsor name for DistFROM, scFROM and schoolYear. When no row exists, getStus
	 * returns null, the first() call throws, and scFROM is returned instead, so the title always
	 * shows something.
	 */
	public String getSite () {
   		ResultSet tmpRS = null;
	   		String query = "Select distinct spname from sponsor where spdistrict = ? and spschool = ? and spyear = ?";
			try {
				Vector params = new Vector(1,1);
				params.addElement(DistFROM);
				params.addElement(scFROM);
				params.addElement(schoolYear);
				tmpRS = getStus(query, params);
			}catch(Exception io) {io.printStackTrace(); System.out.println(query);System.out.println("Error at : "+io);}
			String siteName;
			try {if (tmpRS.first()) {
				siteName = tmpRS.getString("spname");
				siteName = siteName.trim();}
			else siteName = scFROM;}
			catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;}
	        return siteName;
	}//end of getSite

    /**
     * Fills districtVectorV for schoolYear. A district of 900 in the master's SA record lists
     * every district, and any other district restricts the list to that one.
     */
    public void District () {
		String queryS = "select distinct spdistrict from sponsor where spyear = ?";
		Vector params = new Vector(1,1);
		params.addElement(schoolYear);

	   	if (!master.getSA().getDistrict().equals("900")) {
	   		queryS = queryS + " and spdistrict = ?";
			params.addElement(master.getSA().getDistrict());
		}
		ResultSet tmpRS = getStus(queryS, params);
		districtVectorV = createDistrictList(tmpRS);
	}//end of District ()

   	/**
   	 * Fills siteVectorV for schoolYear with the same restriction as District(). A district of 900
   	 * lists all schools; otherwise the list holds the schools of that district, narrowed further
   	 * to the SA's own school unless that school is 700.
   	 */
   	public void Site () {
   		String queryS = "select distinct spschool from sponsor where spyear = ?";
		Vector params = new Vector(1,1);
		params.addElement(schoolYear);
		if (!master.getSA().getDistrict().equals("900")) {
			queryS = queryS + " and spdistrict = ?";
			params.addElement(master.getSA().getDistrict());
			if (!master.getSA().getSchool().equals("700")) {
				queryS = queryS + " and spschool = ?";
				params.addElement(master.getSA().getSchool());
			}
        }

		ResultSet tmpRS = getStus(queryS, params);
		siteVectorV = createSiteList(tmpRS);
	}//end of Site ()

   	/**
   	 * Variant for a chosen district. A user with district 900 gets the schools of dist, and any
   	 * other user gets their own district whatever dist is. A school other than 700 still narrows
   	 * the list to that school.
   	 */
   	public void Site (String dist) {
   		String queryS = "select distinct spschool from sponsor where spyear = ?";
		Vector params = new Vector(1,1);
		params.addElement(schoolYear);

		if (!master.getSA().getDistrict().equals("900")) {
			queryS = queryS + " and spdistrict = ?";
			params.addElement(master.getSA().getDistrict());
		} else {
			queryS = queryS + " and spdistrict = ?";
			params.addElement(dist);
		}
		if (!master.getSA().getSchool().equals("700")) {
			queryS = queryS + " and spschool = ?";
			params.addElement(master.getSA().getSchool());
		}
		ResultSet tmpRS = getStus(queryS, params);
		siteVectorV = createSiteList(tmpRS);
	}//end of Site (String dist)

   	/**
   	 * Replaces the combo's items with the district numbers. Each element is a one-item Vector
   	 * whose toString is bracketed, such as [012]. Splitting on [ gives 012], and splitting that on
   	 * ] gives 012. The bound covers every element: size 1 gives bound 0, size n gives n - 1, and
   	 * size 0 gives -1, so an empty list adds nothing.
   	 */
   	final void loadDistrict(JComboBox jc) {
		int lenght;
		if(jc.getItemCount() >0) jc.removeAllItems();

		if(districtVectorV.size()==1)lenght=0;
		else lenght= (districtVectorV.size()-1);

		for (int i=0; i<=lenght; i++){
			String d = districtVectorV.elementAt(i).toString();
			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();
			if (len == 1 || len == 2){
				d = str.nextToken();
				StringTokenizer str2 = new StringTokenizer(d, "]");
				if (len == 1) d = str2.nextToken();}
			jc.addItem(d);
		}//end - for (int i=0; i<=lenght; i++)
	}//end   	final void loadDistrict()

	/**
	 * Strips brackets from school numbers the same way, so [101] becomes 101. An element that does
	 * not split into exactly one piece on [ is added in its bracketed form.
	 */
	final void loadSchool(JComboBox jc) {
		if(jc.getItemCount() >0) jc.removeAllItems();

		for (int j=0; j<siteVectorV.size(); j++){
			String p = siteVectorV.elementAt(j).toString();
			StringTokenizer str3 = new StringTokenizer(p, "[");
			int len = str3.countTokens();
			if (len == 1){
				p = str3.nextToken();
				StringTokenizer str4 = new StringTokenizer(p, "]");
				if (len == 1) p = str4.nextToken();
			}
			jc.addItem(p);}
	}//end   	final void loadSchool(JComboBox jc)

	/**
	 * Turns a district result set into a Vector of one-item Vectors of trimmed spdistrict values.
	 * A null set gives an empty list. The do-while reads the current first row before advancing.
	 * Errors are printed and shown, and whatever was collected so far is returned.
	 */
	Vector createDistrictList (ResultSet stusRS) {
		Vector returnV = new Vector(1,1);

		try {
			if (stusRS == null) return returnV;

			try {
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);

				return returnV;
			}

			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1,1);
					String dist = stusRS.getString("spdistrict");
					if (dist == null) dist = "";
					dist = dist.trim();

					colsV = new Vector(1,1);
					colsV.addElement(dist);

					returnV.addElement(colsV);
				} while (stusRS.next()) ;
			} else {

				return returnV;
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
		}

		return returnV;
	}//end of Vector createDistrictList (ResultSet stusRS)

    /**
     * Sizes the single code-list column: green, preferred width 160 within 20 to 260, tooltip
     * Program Code.
     */
    public void setColumnSizes2 () {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = codeTable.getModel().getColumnCount();

			codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++){
				column = codeTable.getColumnModel().getColumn(ii);
				if (column == null) return;

				DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[2];
				Color [] color = {greenColor};
				String [] toolTip = {"Program Code"};

				for (int x = 0; x < 1; x++){
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int [] minArray = {20};
				int [] maxArray = {260};
				int [] preArray = {160};

				for (int j = 0; j < 1; j++){
					column = codeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}

			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
		}
	}//end of setColumnSizes2 ()

	/**
	 * Same as createDistrictList but for spschool values; the result feeds loadSchool.
	 */
	Vector createSiteList (ResultSet stusRS) {
		Vector returnV = new Vector(1,1);

		try {
			if (stusRS == null) return returnV;

			try {
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);

				return returnV;
			}

			if (stusRS.first()) {
				do {
					Vector colsV = new Vector(1,1);
					String site = stusRS.getString("spschool");
					if (site == null) site = "";
					site = site.trim();

					colsV = new Vector(1,1);
					colsV.addElement(site);

					returnV.addElement(colsV);
				} while (stusRS.next()) ;
			} else {

				return returnV;
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
		}

		return returnV;
	}//end of Vector createSiteList (ResultSet stusRS)

	/**
	 * Creates and wires the six bottom buttons. The frame is added as mouse listener on five of
	 * them, but its mouse methods are empty, so the real actions are the action listeners below.
	 */
	public void setButtons() {

		printB = new UIButton("Print", "Print table");
    	setupB = new UIButton("Setup", "Change setup options");
    	quitB = new UIButton("Quit", "Quit this program");
    	helpB = new UIButton("Help", "Get help for this program");
    	termsB = new UIButton("Terms", "Display terms of use");
    	selectB = new UIButton("Select All", "Place an 'x' in all columns for selected column");

    	printB.setBackground(myButtonPanel.getBackground());
    	setupB.setBackground(myButtonPanel.getBackground());
    	quitB.setBackground(myButtonPanel.getBackground());
    	helpB.setBackground(myButtonPanel.getBackground());
    	termsB.setBackground(myButtonPanel.getBackground());
    	selectB.setBackground(myButtonPanel.getBackground());
		myButtonPanel.add(selectB);
		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
    	myButtonPanel.add(quitB);
    	myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Print uses the detail headers and subtitle in detail mode and the
					// seventeen-column headers otherwise. Any failure is silently ignored.
					if (detailB)
						new stPrintUpdatePrograms2(myTable, myTblHeadersV3, getSite(), "Student Program Code List", subtitle);

					else
						new stPrintUpdatePrograms(myTable, myTblHeadersV, getSite(), "Program Code List");

				}catch(Exception eio){}
			}
		});

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Setup first blanks the student table, which also resets restoreoldV, then
				// reopens the modal setup dialog.
				createBlankTable (0);
				try {
					setup();
				}catch(Exception ioe){System.out.println("CreateBlankTable Error: "+ioe);}
			}
		});

    	quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Quit hides and disposes the frame. Nothing is saved here, because every change
				// was written when its code was pressed.
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}
		});
		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor (Cursor.WAIT_CURSOR));
					// Help opens the manual under the stSpicalCodeList key, showing a wait cursor
					// while it loads.
					ApplicationHelpScreen help = new ApplicationHelpScreen("stSpicalCodeList");
					setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
				}
				catch (Exception helpEx) {
					myDialog = new showDialog (thisPane, "Unable to access the Help Manual.\n 24Error: "+ helpEx, true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});
		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor (Cursor.WAIT_CURSOR));
					miscDoTerms newTerms = new miscDoTerms();
					setCursor(new Cursor (Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					myDialog = new showDialog (thisPane, "Unable to load term contract. \n 25Error: "+ termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});
		// Select All has only an action listener, and its label decides what select_all does.
		selectB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				select_all();
			}
		});
		myButtonPanel.setBackground(yellowColor);

		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
    }//end setButtons ()

    /**
     * Two-state handler for the Select All button. When the label reads the padded Clear All text,
     * codeList reloads the students with the Skip1 to Skip6 filters, which drops all marks.
     * Otherwise each row gets one x: in column 3 when that slot is empty or already x, or else in
     * the first empty slot among columns 4 to 16. The label then flips. Any label other than the
     * padded Select All text, including the unpadded one set in setButtons, becomes padded Select
     * All.
     */
    private void select_all() {
		int colPos = 3;
		int colSize = myTable.getColumnCount();

		if (selectB.getText().toString().equals("            Clear All            "))
			codeList(Skip1, Skip2, Skip3, Skip4, Skip5, Skip6);

		else {

			if(colPos != 0) {
				for(int i=0; i < myTable.getRowCount(); i++){
					// Example: a row with ABC in column 3, DEF in column 4 and column 5 empty gets
					// x in column 5. A row with all fourteen slots filled gets no mark.
					if(!myTable.getValueAt(i, colPos).toString().equals("") && !myTable.getValueAt(i, colPos).toString().equals("x")){
						if(colPos + 1 < colSize && myTable.getValueAt(i, colPos + 1).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 1);

						else if(colPos + 2 < colSize && myTable.getValueAt(i, colPos + 2).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 2);

						else if(colPos + 3 < colSize && myTable.getValueAt(i, colPos + 3).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 3);

						else if(colPos + 4 < colSize && myTable.getValueAt(i, colPos + 4).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 4);

						else if(colPos + 5 < colSize && myTable.getValueAt(i, colPos + 5).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 5);

						else if(colPos + 6 < colSize && myTable.getValueAt(i, colPos + 6).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 6);

						else if(colPos + 7 < colSize && myTable.getValueAt(i, colPos + 7).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 7);

						else if(colPos + 8 < colSize && myTable.getValueAt(i, colPos + 8).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 8);

						else if(colPos + 9 < colSize && myTable.getValueAt(i, colPos + 9).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 9);

						else if(colPos + 10 < colSize && myTable.getValueAt(i, colPos + 10).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 10);

						else if(colPos + 11 < colSize && myTable.getValueAt(i, colPos + 11).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 11);

						else if(colPos + 12 < colSize && myTable.getValueAt(i, colPos + 12).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 12);

						else if(colPos + 13 < colSize && myTable.getValueAt(i, colPos + 13).toString().equals(""))
							myTable.setValueAt("x", i, colPos + 13);

					}//end inner if
					else myTable.setValueAt("x", i, colPos);
				}//end for

			}
		}//end if
		if (selectB.getText().toString().equals("            Select All            "))
			selectB.setText("            Clear All            ");

		else selectB.setText("            Select All            ");

	}//end select_all

    /**
     * Loads the students for schoolYear, DistFROM and scFROM (700 meaning any school) whose leave
     * date is empty or after asOfDateS and whose grade lies from gradeFROM to gradeTO, ordered by
     * name. In detail mode extra homeroom and contact columns are selected, and specialList2
     * builds the detail table. Otherwise specialList builds the editable code table, and
     * restoreoldV is refreshed. An empty result shows a message naming the criteria and leaves one
     * blank row.
     */
    void codeList (String sp1, String sp2, String sp3, String sp4, String sp5, String sp6) {

   		String query = "Select  stsidno, stlname, stfname, stmidname " ;
		// The extra columns are selected only in detail mode, because only specialList2 reads
		// them.
		if (detailB) {
			query = query + ", sthomeroom, stglname, stgfname, stghomeph, stghomeph1, " ;
			query = query + "stmhomeph, stmhomeph1 " ;
			query = query + ", stfhomeph, stfhomeph1, stflname, stffname, stmlname, stmfname " ;
		}

		Vector params = new Vector(1,1);
		// Each value is appended to params in the same order as its placeholder in the text, so a
		// new condition must add its value at the matching point.
		query = query + ", stgrade from stu0001 where styear = ? and stdistrict = ? ";
		params.addElement(schoolYear);
		params.addElement(DistFROM);
		// 700 means any school, so no school condition is added.
		if(!scFROM.equals("700")){
			query = query + " and stschool = ? ";
			params.addElement(scFROM);
		}

		//add the date condition to the getStus query
		//check the stldate
		SimpleDateFormat dateform= new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = "";
		GregorianCalendar realDate= new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		// A student counts as active when stldate is null or later than the as-of date.
		query = query + " and (stldate is null or stldate > ?) " ;
		params.addElement(asOfDateS);

		// to_number with pattern 00 turns stgrade into a number, so grades compare numerically
		// with the bound limits; with limits -1 and 12, a grade of 05 (5) is kept.
		query = query + " and (to_number(stgrade,'00') >= ? " +
			"and to_number(stgrade,'00') <= ?) " ;
		params.addElement(gradeFROM);
		params.addElement(gradeTO);

		query = query + " order by  stlname, stfname, stmidname, stgrade" ;

		System.out.println ("*** --> in method 'codeList' of stProgramUpdate, query to get records is:  " + query);

    	//Executes Query
    	ResultSet tmpRS = getStus(query, params);

    	try {
    		// getStus already returns null for an empty result, so this message covers both no
    		// match and a failed query.
    		if(tmpRS == null || !tmpRS.first()) {
    			new showDialog(thisPane,
    				"No active students were found for:\n" +
    				"\n" +
    				"Year:  " + schoolYear + "\n" +
    				"District:  " + DistFROM + "\n" +
    				"School:  " + scFROM + "\n" +
    				"Grade Range:  " + gradeFROM + " to " + gradeTO + "\n", true);
    		}
    	}
		catch (Exception testforstus) {
    			System.out.println ("exception testforstus is:  " + testforstus);
    	}

    	// A detail list with no rows is replaced by one row of six blanks, so the table still
    	// shows its columns.
    	if (detailB) {
			Vector list = specialList2(tmpRS, sp1, sp2, sp3, sp4, sp5, sp6);
			if (list ==null || list.size() <1) {
				list = new Vector(1,1);

				Vector cV = new Vector(1,1);
				for (int tI=0; tI < myTblHeadersV3.size(); tI++) cV.addElement("");

				list.addElement (cV);
			}

			createTable(list);
		}

		else {
			Vector list = specialList(tmpRS, sp1, sp2, sp3, sp4, sp5, sp6);

			// restoreoldV is refreshed right after the table is built, so a cancelled clear
			// returns to exactly this list.
			if (list != null && list.size() > 0) {
				createEditableTable(list);
				recreaterestorev ();

			} else {
				createBlankTable (0);
				recreaterestorev ();
			}
		}
	}//End - codeList

	/**
	 * Builds the seventeen-column rows for the editable table: sidno, name as last, first and
	 * middle initial, grade, then the fourteen codes active on the as-of date from
	 * readinprogcodes. With any of sp1 to sp6 set, a student is kept only if one of their active
	 * codes equals a filter value; with none set, every student is kept. A progress dialog counts
	 * through the rows and is disposed at the end. Errors are shown, and the rows built so far are
	 * returned.
	 */
	Vector specialList (ResultSet stusRS, String sp1, String sp2, String sp3, String sp4, String sp5, String sp6 ) {
		//Vector to hold all data used to pass to a tables
		//Creates the data to be displayed into a table
		Vector returnV = new Vector(1,1);
		try {
			if (stusRS == null) return returnV;

			try {
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);

				return returnV;
			}

			if (stusRS.first()) {
				String last = "";
				String first = "";
				String mid = "";
				String sidno = "";
				if (sp1 == null) sp1 = "";
				sp1 = sp1.trim();
				if (sp2 == null) sp2 = "";
				sp2 = sp2.trim();
				if (sp3 == null) sp3 = "";
				sp3 = sp3.trim();
				if (sp4 == null) sp4 = "";
				sp4 = sp4.trim();
				if (sp5 == null) sp5 = "";
				sp5 = sp5.trim();
				if (sp6 == null) sp6 = "";
				sp6 = sp6.trim();

				// The filter values are trimmed first, so a filter made only of spaces counts as
				// no filter.
				showProcessingMsg ();

				// last() and getRow() give the row count for the progress bar. first() then
				// rewinds for the do-while, which handles the first row before calling next().
				stusRS.last();
				int rows=stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;

				stusRS.first();
				do {

					//Sets Processing Message on the Setup Dialog
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();

					pbar.setValue(procCounter);
					// The panel is painted directly through getGraphics, because this loop does
					// not return to the event queue between rows when it runs on the event thread,
					// so a plain repaint would show nothing until the end.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);

					procCounter++;
					Vector colsV = new Vector(1,1);
					last = stusRS.getString("stlname");
					if (last == null || last == "") last = "";
					last = last.trim();
					first = stusRS.getString("stfname");
					if (first == null || first == "") first = "";
					first = first.trim();
					mid = stusRS.getString("stmidname");
					if (mid == null || mid == "") mid = "";
					mid = mid.trim();
					// A middle name longer than one character is cut to its initial plus a period,
					// so Marie becomes M.; a one-letter middle name stays without a period.
					if (mid.length() > 1) {
						mid = mid.substring(0, 1);
						mid = mid + ".";
					}
					sidno = stusRS.getString("stsidno");
					if(sidno == null || sidno == "") sidno = "";
					sidno = sidno.trim();

					String grade = stusRS.getString("stgrade");
					if(grade == null || grade == "") grade ="";
					grade = grade.trim(); // remove trailing and leading spaces, if any

					String one = "";
					String two="";
					String three="";
					String four="";
					String five="";
					String seven="";
					String eight="";
					String nine="";
					String ten="";
					String ele="";
					String twe="";
					String thrid="";
					String fot="";
					String six="";

					//get the latest program
					Vector pcodesV = new Vector (1,1);
					// readinprogcodes returns fourteen entries, one per slot, with blanks for
					// empty or inactive slots. It returns an empty Vector when the student has no
					// programs row for the year and district.
					pcodesV = readinprogcodes (sidno);
					boolean addstuBool=true;
					if (pcodesV != null && pcodesV.size() > 0) {
						// With any filter set, the student starts excluded and is included again
						// by a match in the loop below. For example, with sp1 ABC and codes DEF,
						// ABC, then blanks, the second code matches.
						if (!sp1.equals("") || !sp2.equals("") || !sp3.equals("") || !sp4.equals("") || !sp5.equals("") || !sp6.equals("")) addstuBool=false;
						for (int cI=0; cI < pcodesV.size(); cI++) {
							try {
								String mcS = pcodesV.elementAt(cI).toString();
								if (mcS == null) mcS = "";
								mcS = mcS.trim();
								//check to see if we should include this student in the list if the parameters were populated
								if (!sp1.equals("") || !sp2.equals("") || !sp3.equals("") || !sp4.equals("") || !sp5.equals("") || !sp6.equals("")) {
									if (!sp1.equals("") && sp1.equals(mcS)) addstuBool=true;
									else if (!sp2.equals("") && sp2.equals(mcS)) addstuBool=true;
									else if (!sp3.equals("") && sp3.equals(mcS)) addstuBool=true;
									else if (!sp4.equals("") && sp4.equals(mcS)) addstuBool=true;
									else if (!sp5.equals("") && sp5.equals(mcS)) addstuBool=true;
									else if (!sp6.equals("") && sp6.equals(mcS)) addstuBool=true;
								}
								// The entry index picks the slot: 0 goes to column 3 and 13 to
								// column 16. Entries beyond fourteen fall to the default case and
								// are dropped.
								switch (cI) {
									case 0: {
										one = mcS;
										break;
									}
									case 1: {
										two = mcS;
										break;
									}
									case 2: {
										three = mcS;
										break;
									}
									case 3: {
										four = mcS;
										break;
									}
									case 4: {
										five = mcS;
										break;
									}
									case 5: {
										six = mcS;
										break;
									}
									case 6: {
										seven = mcS;
										break;
									}
									case 7: {
										eight = mcS;
										break;
									}
									case 8: {
										nine = mcS;
										break;
									}
									case 9: {
										ten = mcS;
										break;
									}
									case 10: {
										ele = mcS;
										break;
									}
									case 11: {
										twe = mcS;
										break;
									}
									case 12: {
										thrid = mcS;
										break;
									}
									case 13: {
										fot = mcS;
										break;
									}
									default: {
										break;
									}

								}
							}
							catch (Exception testselpcodeserr) {
								System.out.println ("exception testselpcodeserr is:  " + testselpcodeserr.toString());
							}
						}
					}//end if (pcodesV != null && pcodesV.size() > 0)
					else if (!sp1.equals("") || !sp2.equals("") || !sp3.equals("") || !sp4.equals("") || !sp5.equals("") || !sp6.equals("")) {
						/* If there are no program codes for the students and there are
						input parameters, then make sure we don't include them */
						addstuBool = false;

					}

					// All fourteen slot strings are null-guarded and trimmed before the row is
					// built. The branch above excludes students without a programs row whenever a
					// filter is set.
					if(one == null) one = ""; one = one.trim(); if(two == null) two = ""; two = two.trim(); if(three == null) three = ""; three = three.trim(); if(four == null) four = ""; four = four.trim();
					if(five == null) five = ""; five = five.trim(); if(six == null) six = ""; six = six.trim(); if(seven == null) seven = ""; seven = seven.trim(); if (eight == null) eight = ""; eight = eight.trim();
					if (nine == null) nine = ""; nine = nine.trim(); if (ten == null) ten = ""; ten = ten.trim();if(ele == null) ele = ""; ele = ele.trim(); if(twe == null) twe = ""; twe = twe.trim();
					if(thrid == null) thrid = ""; thrid = thrid.trim(); if(fot == null) fot = ""; fot = fot.trim();

					if (addstuBool) { // add the student if no codes were entered or one of them matched
						colsV = new Vector(1,1);
						colsV.addElement(sidno);
						colsV.addElement(last + " " + first + " " + mid);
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
					}
				} while (stusRS.next()) ;

				processDialog.dispose ();
			} else {

				return returnV;
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
		}

		return returnV;
	}//end Vector specialList(ResultSet stusRS)

	/**
	 * Builds six-column detail rows: sidno, name, grade, homeroom, phone and contact name. Blank
	 * sidnos are skipped. Program codes are read only when a filter is set, and then a student is
	 * kept when any non-blank active code equals one of the filter values. The contact is chosen
	 * from the stg, stf and stm phone and name field sets, tried in that order as traced below.
	 */
	Vector specialList2 (ResultSet stusRS, String sp1, String sp2, String sp3, String sp4, String sp5, String sp6 ) {
		//Vector to hold all data used to pass to a tables
		//Creates the data to be displayed into a table
		Vector returnV = new Vector(1,1);

		try {
			if (stusRS == null) return returnV;

			try {
				stusRS.first();
			}
			catch (Exception convertFirstEx) {
				System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);

				return returnV;
			}

			if (stusRS.first()) {
				if (sp1 == null) sp1 = "";
				sp1 = sp1.trim();
				if (sp2 == null) sp2 = "";
				sp2 = sp2.trim();
				if (sp3 == null) sp3 = "";
				sp3 = sp3.trim();
				if (sp4 == null) sp4 = "";
				sp4 = sp4.trim();
				if (sp5 == null) sp5 = "";
				sp5 = sp5.trim();
				if (sp6 == null) sp6 = "";
				sp6 = sp6.trim();

				showProcessingMsg ();

				stusRS.last();
				int rows=stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;

				stusRS.first();
				do {

					//Sets Processing Message on the Setup Dialog
					processLabel.setText(" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;

					Vector colsV = new Vector(1,1);
					String sidno = stusRS.getString("stsidno");
					if(sidno == null) sidno = "";
					sidno = sidno.trim();
					// Rows without a sidno are dropped before any lookup.
					if (!sidno.equals("")) {
						boolean addstuBool=true;

						//get the latest program
						if (!sp1.equals("") || !sp2.equals("") || !sp3.equals("") || !sp4.equals("") || !sp5.equals("") || !sp6.equals("")) {
							// A student with no programs row stays excluded when a filter is set.
							addstuBool=false;

							Vector pcodesV = new Vector (1,1);
							pcodesV = readinprogcodes (sidno);
							if (pcodesV != null && pcodesV.size() > 0) {
								for (int cI=0; cI < pcodesV.size(); cI++) {
									try {
										String mcS = pcodesV.elementAt(cI).toString();
										if (mcS == null) mcS = "";
										mcS = mcS.trim();

										//check to see if we should include this student in the list
										if (!mcS.equals("") &&
											(mcS.equals(sp1) ||
											mcS.equals(sp2) ||
											mcS.equals(sp3) ||
											mcS.equals(sp4) ||
											mcS.equals(sp5) ||
											mcS.equals(sp6))) {

											// The first match is enough, so the loop stops. A
											// blank code never matches, even when some filters are
											// blank.
											addstuBool = true;
											break;
										}
									}
									catch (Exception testselpcodeserr) {
										System.out.println ("exception testselpcodeserr is:  " + testselpcodeserr.toString());
									}
								}
							}//end if (pcodesV != null && pcodesV.size() > 0)
						}//end if (!sp1.equals("") || !sp2.equals("") || !sp3.equals("") || !sp4.equals("") || !sp5.equals("") || !sp6.equals(""))

						if (addstuBool) { // add the student if no codes were entered or one of them matched
							String last1 = stusRS.getString("stlname");
							if(last1 == null || last1 == "") last1 = "";
							last1 = last1.trim();
							String first1 = stusRS.getString("stfname");
							if(first1 == null || first1 == "") first1 = "";
							first1 = first1.trim();
							String mid = stusRS.getString("stmidname");
							if(mid == null || mid == "") mid = "";
							mid = mid.trim();
							if (mid.length() > 1) {
								mid = mid.substring(0, 1);
								mid = mid + ".";}

							String grade = stusRS.getString("stgrade");
							if(grade == null || grade == "") grade ="";
							grade = grade.trim(); // remove trailing and leading spaces, if any

							String guard = "";
							String firstN = "";
							String pastG = "";
							String pastP ="";
							String homeRoom = "";
							String phone = "";

							boolean phoneT = false;
							boolean name = false;




							homeRoom = stusRS.getString("sthomeroom");
							if (homeRoom == null || homeRoom == "") homeRoom = "";
							homeRoom = homeRoom.trim();

							// The phone is built as area, hyphen, number when both parts are
							// present, so 505 and 1234 give 505-1234. A number without an area is
							// used alone, and with no number the phone is blank.
							phone = stusRS.getString("stghomeph1");
							if (phone != null && phone != "") {
								phoneT = true;
								String area = stusRS.getString("stghomeph");
								if (area != null && area != "")  phone = area + "-"+ phone;
							}
							else phone = "";
							phone = phone.trim();

							guard = stusRS.getString("stglname");
							if (guard != null && guard != "")  name = true;
							else guard = "";
							guard = guard.trim();

							// A field set is accepted only when it has both a phone number and a
							// last name. The first name is then appended after a space.
							if (phoneT && name) {
								firstN = stusRS.getString("stgfname");
								if (firstN != null && firstN != "") {
									firstN = firstN.trim();
									guard = guard + " " + firstN;
								}
								else firstN = "";
							}
							else {
								// Otherwise the stg values, even if partly blank, are remembered
								// in pastG and pastP, and the stf set is tried the same way.
								pastP = phone;
								pastG = guard;
								phoneT = false;
								name = false;
								phone  = stusRS.getString("stfhomeph1");
								if (phone != null && phone != "") {
									phoneT = true;
									String area = stusRS.getString("stfhomeph");
									if (area != null && area != "")  phone = area + "-"+ phone;
								}
								else phone = "";
								phone = phone.trim();

								guard = stusRS.getString("stflname");
								if (guard != null && guard != "")  name = true;
								else guard = "";
								guard = guard.trim();

								if (phoneT && name) {
									firstN = stusRS.getString("stffname");
									if (firstN != null && firstN != "") {
										firstN = firstN.trim();
										guard = guard + " " + firstN;
									}
									else firstN = "";
								}
								else {
									// If the stf set also falls short and the remembered stg name
									// is blank, the stf partial values are remembered instead
									// before the stm set is tried.
									if (pastG.equals("")) {
										pastG = guard;
										pastP = phone;
									}
									phoneT = false;
									name = false;
									phone = stusRS.getString("stmhomeph1");
									if (phone != null && phone != "") {
										phoneT = true;
										String area = stusRS.getString("stmhomeph");
										if (area != null && area != "")  phone = area + "-"+ phone;
									}
									else phone = "";
									phone = phone.trim();

									guard = stusRS.getString("stmlname");
									if (guard != null && guard != "")  name = true;
									else guard = "";
									guard = guard.trim();

									if (phoneT && name) {
										firstN = stusRS.getString("stmfname");
										if (firstN != null && firstN != "") {
											firstN = firstN.trim();
											guard = guard + " " + firstN;
										}
										else firstN = "";
									}
									else if (!pastG.equals("")) {
										// When stm is incomplete too, the remembered partial set
										// replaces it, but only if it holds a name; otherwise the
										// stm values, possibly blank, are shown.
										guard = pastG;
										phone = pastP;
									}
								}
							}

							colsV = new Vector(1,1);
							colsV.addElement(sidno);
							colsV.addElement(last1 + " " + first1 + " " + mid);
							colsV.addElement(grade);
							colsV.addElement(homeRoom);
							colsV.addElement(phone);
							colsV.addElement(guard);
							returnV.addElement(colsV);
						}//end if (addstuBool)
					}
				} while (stusRS.next()) ;

				processDialog.dispose ();
			} else {

				return returnV;
			}
		} catch (Exception convertRSEx) {
			System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
		}

		return returnV;
	}//end Vector specialList2(ResultSet stusRS)

	/**
	 * Returns the student's fourteen program codes for schoolYear and DistFROM as they stand on
	 * the as-of date, one entry per slot in prprograms0 to prprograms13 order. An empty or
	 * inactive slot gives a blank entry, so positions always match the table columns. With no
	 * matching row, a blank sidno or an error, the Vector is empty.
	 */
	Vector readinprogcodes (String insidnoS) {
		Vector returnV = new Vector (1,1);

		try {
			//get all the prog codes from the student program records that are active on the as of date
			if (insidnoS == null) insidnoS="";
			SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
			insidnoS = insidnoS.trim();
			if (!insidnoS.equals("")) {
				try {
					String chkS = "select prprograms0, prprogrambegdate0, prprogramenddate0, ";
					chkS += "prprograms1, prprogrambegdate1, prprogramenddate1, ";
					chkS += "prprograms2, prprogrambegdate2, prprogramenddate2, ";
					chkS += "prprograms3, prprogrambegdate3, prprogramenddate3, ";
					chkS += "prprograms4, prprogrambegdate4, prprogramenddate4, ";
					chkS += "prprograms5, prprogrambegdate5, prprogramenddate5, ";
					chkS += "prprograms6, prprogrambegdate6, prprogramenddate6, ";
					chkS += "prprograms7, prprogrambegdate7, prprogramenddate7, ";
					chkS += "prprograms8, prprogrambegdate8, prprogramenddate8, ";
					chkS += "prprograms9, prprogrambegdate9, prprogramenddate9, ";
					chkS += "prprograms10, prprogrambegdate10, prprogramenddate10, ";
					chkS += "prprograms11, prprogrambegdate11, prprogramenddate11, ";
					chkS += "prprograms12, prprogrambegdate12, prprogramenddate12, ";
					chkS += "prprograms13, prprogrambegdate13, prprogramenddate13, ";

					// The computed year column takes characters 3 and 4 of pryear and prefixes 19
					// when the third character is above 7, else 20: for pryear 0809 the third
					// character is 0, giving 2009. Rows are ordered on it in descending order, and
					// only the first row is read.
					chkS += "case when to_number(substring(pryear,3,1),'00') > 7 ";
					chkS += "then to_number('19' || substring(pryear from 3 for 2),'0000') ";
					chkS += "else to_number('20' || substring(pryear from 3 for 2),'9999') end as year, ";
					chkS += "pryear from programs where prsidno = ? and pryear = ? ";
					chkS += " and prdistrict = ? ";
					chkS += "order by year desc";
					Vector params = new Vector(1,1);
					params.addElement(insidnoS);
					params.addElement(schoolYear);
					params.addElement(DistFROM);
			    	ResultSet mRS = getStus (chkS, params);

					if (mRS != null) {
						if(mRS.first()) {
							Date TestingDate = new Date();
							try {
							    // asOfDateS is parsed as MM/dd/yyyy. If it cannot be parsed,
							    // today's date is used.
							    TestingDate = sdf.parse(asOfDateS);
							} catch (Exception e){
									TestingDate = new Date();
							}
							String StartDateS = "prprogrambegdate";
							String EndDateS = "prprogramenddate";
							// Fields are read by name, prprograms plus the index, together with
							// the matching begin and end date columns for that index.
							for (int cntI=0; cntI < 14; cntI++) {
								String tS = "";
								String fieldS = "prprograms";
								fieldS = fieldS + String.valueOf(cntI);
								tS = mRS.getString(fieldS);
								if (tS == null) tS = "";
								tS = tS.trim();
								if (!tS.equals("") ){
									Date BeginDate = mRS.getDate(StartDateS+String.valueOf(cntI));
									Date EndDate = mRS.getDate(EndDateS+String.valueOf(cntI));
									// A code with no begin date counts as active. Otherwise it is
									// active when its begin date is on or before the as-of date
									// and its end date is absent or on or after it. A code ending
									// on the as-of date is kept, while one that ended the day
									// before is blanked.
									if (BeginDate == null) returnV.addElement(tS);
									else if ((BeginDate.before(TestingDate) || BeginDate.equals(TestingDate)) &&
											(EndDate == null || EndDate.after(TestingDate) || EndDate.equals(TestingDate)))
											returnV.addElement(tS);
									else returnV.addElement("");
								}
								else returnV.addElement("");
							}
						}//end if(mRS.first())
					}

				} catch (Exception readpcodes) {
					readpcodes.printStackTrace();
					System.out.println ("in method 'readinpcodes', exception readpcodes is:  " + readpcodes);
				}

			}
			else System.out.println ("in method 'readinprogcodes', a blank sidno was passed in." );

		} catch (Exception getpcodeserr) {
			System.out.println ("in method 'readinprogcodes', exception getpcodeserr is:  " + getpcodeserr.toString());
		}

		return returnV;
	}//end - Vector readinprogcodes (String insidnoS)

	/**
	 * A second date helper. It rewrites six digits in MMddyy form as yy-MM-dd and eight slash-free
	 * digits in MMddyyyy form as yyyy-MM-dd before opening GetADate; for example, 12345678 becomes
	 * 5678-12-34. The answer is formatted with a hyphen separator, split on slashes, and the three
	 * pieces are rejoined with hyphens. The result goes into the field and into dateTO when ss is
	 * 1 or dateFROM when ss is 2.
	 */
	public void showDate (JTextField datetxt, int ss) {
		String curDateStr = datetxt.getText();
		if (curDateStr.length() ==6) {
			String month = curDateStr.substring(0,2);
			String day =curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() ==8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0,2);
			String day =curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if (curDateStr != null) curDateStr = curDateStr.trim();

		GetADate newDate = new GetADate (curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) newDateStr = "";
		FormatDate fd = new FormatDate (newDateStr);
		String formDateStr = fd.returnFormattedDate;

  		String finDateStr = MiscFunctions.makeDate (formDateStr, "-", 11, 8, 9);
  		// The split needs three slash-separated pieces in makeDate's result, since nextToken is
  		// called three times.
  		StringTokenizer datefix = new StringTokenizer (finDateStr, "/");
  		String year = datefix.nextToken(); String month = datefix.nextToken(); String dates = year + "-" + month + "-" + datefix.nextToken();
  		finDateStr = dates;
  		boolean dateCheck = false;

  		if (dateCheck) {
  			//convert the date string to a date
			int setMonth =Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			today.get(Calendar.DAY_OF_WEEK);

			datetxt.setText(finDateStr);
  		}
  		else datetxt.setText(finDateStr);

  		if (ss ==1 ) dateTO =finDateStr;
  		else if (ss ==2 ) dateFROM =finDateStr;

  	}

  	/**
  	 * Creates the non-modal record-count dialog used by both list builders, storing a fresh label
  	 * and progress bar in fields so the loops can update them. The centred location set first is
  	 * replaced by the fixed setBounds position. It also sets the frame's own close operation to do
  	 * nothing, which leaves closing to the frame's window listener.
  	 */
  	private void showProcessingMsg () {
		processDialog = new JDialog (this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout (new BorderLayout ());
		processDialog.setSize (300, 100);
		Dimension frmSize = getSize();
		processDialog.setLocation((frmSize.width - 300)/2, (frmSize.height - 100)/2);

		JPanel mainPanel = new JPanel (new BorderLayout());
		tempCon.add (mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2,1));
		processPanel2 = new JPanel(new GridLayout (1, 4));

		pbar = new JProgressBar ();
		pbar.setMinimum(0);
		pbar.setMaximum(500);
        processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(JLabel.CENTER);
		processLabel.setHorizontalAlignment(JLabel.CENTER);

        processPanel2.add(processLabel);

		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add (processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);

		processDialog.setBounds(200, 300, 400, 100);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		processDialog.setVisible (true);
	}//end of showProcessingMsg

	/**
	 * Today's date as yyyy-MM-dd, used in the window titles.
	 */
	private String getLDate() {
		String repdate =null;
		SimpleDateFormat dateform= new SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
		String currdate = null;
		GregorianCalendar realDate= new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;
	}

	/**
	 *	Returns the version information for this program
	 */
    private String getVersion () { return "stProgramUpdate  v11.03.12 XYZ"; }
    /**
     * Required by the listener interfaces the frame implements. All of them are empty, so
     * registering the frame as a listener has no effect.
     */
    public void tableChanged(TableModelEvent e) {}
    public void columnSelectionChanged (ListSelectionEvent e) {}
    public void columnMoved (TableColumnModelEvent e) {}
    public void columnRemoved (TableColumnModelEvent e) {}
    public void columnMarginChanged (ChangeEvent e) {}
    public void columnAdded (TableColumnModelEvent e) {}
    public void mouseClicked (MouseEvent me) {}
	public void mouseReleased (MouseEvent me) {}
	public void mousePressed (MouseEvent me) {}
	public void mouseExited (MouseEvent me) {}
	public void mouseEntered (MouseEvent me) {}

	/**
	 * Runs a query without parameters and returns its result set positioned on the first row. It
	 * returns null when the query fails or returns no rows. A failure inside first() shows a
	 * dialog on setupDial, so setup() must have built that dialog before this is called.
	 */
	ResultSet getStus (String query) {
		ResultSet myRS = null;

		try {
			String newQuery = query;

			/* get resultset from query (if there is a table there will be data) */
			try {
				myRS = dlink.executeQuery(newQuery, false);
				System.out.println ("queryS is: " + newQuery);
			}
			catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);

				return null;
			}

			/*
			If there is data in the resultset, return it for use.
			*/
			try {
				// An empty result leaves first() false and falls through to return null.
				if (myRS.first()) {
					return myRS;
				}
			}
			catch (Exception processRSEx) {
				System.out.println (" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);

				String msg = "ERROR - No records were found for:\n\n";

				myDialog = new showDialog (setupDial.getContentPane(), msg, true);

				return null;
			}
		}
		catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);

			return myRS;
		}

		/* If no records were found, return a null resultset */
		String msg = "No records were found for:\n\n";

		return null;
	}//end of ResultSet getStus (String query)

	/**
	 * Prepares the query, binds each parameter by position with setObject and Types.OTHER instead
	 * of as a typed string, and returns the result positioned on its first row. An empty result
	 * and any failure both give null, so callers cannot tell them apart. Parameter order must
	 * match the placeholders; District(), for example, binds the year first and then the district.
	 */
	private ResultSet getStus (String query, Vector params) {
		try {
			PreparedStatement ps = dlink.prepareStatement(query, false);
			for (int pI = 0; pI < params.size(); pI++) {
				ps.setObject(pI + 1, params.elementAt(pI), Types.OTHER);
			}
			ResultSet myRS = ps.executeQuery();
			System.out.println ("queryS is: " + ps.toString());
			if (myRS != null && myRS.first()) return myRS;
		}
		catch (Exception rsEx) {
			System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
		}

		return null;
	}//end of ResultSet getStus (String query, Vector params)

    /**
     * Loads a combo from manualReader by code, then removes a blank entry and inserts one at the
     * top so a blank choice is first and selected.
     */
    private JComboBox ComboLoader(String code) {
    	JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);

		/**
		 * Make sure the first entry is blank
		 */
		tempBox.removeItem ("");
		tempBox.insertItemAt ("", 0);
		tempBox.setSelectedItem ("");

		return tempBox;
	}//end of ComboLoader

	/**
	 * Shows a modal dialog listing the given codes through createProgSelTable. Picking one sets
	 * SkipCodeNo and closes the dialog, and setVisible blocks until then.
	 */
	void skipCodes(Vector code) throws IOException {
		try {
	        setupDial1 = new JDialog(this,"Program Codes", true);
			setupDial1.setBackground(panelbg);

			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
	        tempCon.setBackground(panelbg);
	        tempCon.setLayout(new BorderLayout());
	        setupDial1.setBackground(panelbg);
			System.out.println(code);
			// codePanel2 gets a fresh list each time, and the panel itself is placed into the new
			// dialog.
			createProgSelTable (code, codePanel2);
			JPanel panel1 = new JPanel ();

		    tempCon.add(codePanel2, BorderLayout.CENTER);
		    blankLabel.setBackground(panelbg);
		    tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 190, 220, 320);
			setupDial1.setVisible(true);
    	} catch (Exception setupEx) {
    		System.out.println("ProgramCode', exception setupEx is:  " + setupEx);
       		System.out.println("Unable to show the program code dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the program code screen. \n 23Error: " + setupEx, true);
    	}
	}

	/**
	 * Builds the code list for the selection dialog in panelP. Unlike createSkipTable, a press
	 * here writes nothing to the database. It resets the Select All label, stores the selected
	 * code in SkipCodeNo cut to three characters, and disposes setupDial1.
	 */
	void createProgSelTable (Vector tablesInfoV, JPanel panelP) {
		//Setup Table & ListSelectionModel
		try {
			try {
				panelP.remove(codeProgSelScroll);
			} catch (Exception scroll){System.out.println("prog selection Code error: "+scroll);}

			Vector codesHeadersV = new Vector(1,1);
			String [] headers = {"Programs"};
			for (int i=0; i<headers.length; i++) { codesHeadersV.addElement(headers[i]); }
			stSpecialTableModel2 progselcodeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);

			progselTableSorter = new TableSorter(progselcodeModel);
			progselcodeTable = new JTable(progselTableSorter);

			progselcodeTable.getTableHeader().setReorderingAllowed(true);
			progselcodeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			progselTableSorter.addMouseListenerToHeaderInTable(progselcodeTable);
			progselcodeTable.getColumnModel();
			progselcodeTable.getSelectionModel();

			progselcodeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeProgSelScroll = new JScrollPane(progselcodeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			progselcodeTable.setPreferredScrollableViewportSize(new Dimension(140, 250));
			setprogselColumnSizes2();
			progselcodeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			model = progselcodeTable.getModel();
			model.addTableModelListener(this);

			progselcodeTable.addMouseListener (new MouseAdapter () {
	                public void mousePressed(MouseEvent e) {
	                	try {
							int acolu = progselcodeTable.getSelectedColumn();
							int arow = progselcodeTable.getSelectedRow();
							// The Select All label is reset on any press, even one outside column
							// 0.
							selectB.setText("            Select All            ");
							//Update the table with the associated skip code.
							if (acolu == 0 && arow >=0){
								SkipCodeNo = progselcodeTable.getModel().getValueAt(arow, 0).toString();
								// keep only the code, not the description
								try {
									// substring(0,3) throws for a code shorter than three
									// characters, and the full code is then kept.
									SkipCodeNo = SkipCodeNo.substring (0,3);
								} catch (Exception trunccode) {}

								// Disposing the dialog ends its modal wait in skipCodes.
								setupDial1.dispose();
								setupDial1.dispose();
							}
						}
						catch (Exception progseltblmouseev) {
							System.out.println("exception progseltblmouseev is:  " + progseltblmouseev.toString());
						}
					}
    		});

			panelP.add(codeProgSelScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();

		} catch (Exception e) {System.out.println("ProgramTable Error"+ e); }
	}//End - createProgSelTable

	/**
	 * Same single-column sizing as setColumnSizes2, applied to the selection dialog's table.
	 */
	void setprogselColumnSizes2 () {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = progselcodeTable.getModel().getColumnCount();

			progselcodeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++){
				column = progselcodeTable.getColumnModel().getColumn(ii);
				if (column == null) return;

				DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[2];
				Color [] color = {greenColor};
				String [] toolTip = {"Program Code"};

				for (int x = 0; x < 1; x++){
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}

				int [] minArray = {20};
				int [] maxArray = {260};
				int [] preArray = {160};

				for (int j = 0; j < 1; j++){
					column = progselcodeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
				}

			}
		} catch (Exception e) {
			System.out.println("in setprogselColumnSizes2 for skipcode, Exception e is: " + e);
		}
	}//end of setprogselColumnSizes2 ()
}
