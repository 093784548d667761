/*
 * Builds a full-screen Swing window that lists students and sends the ones the user marks to one
 * of five label printer classes for cumulative end-of-year labels. The constructor checks access.
 * jbInit then lays out the main frame and four non-modal dialogs (setup, progress, info and a
 * letter-index student finder), and fills the district, school and year lists from the sponsor
 * table. OK copies the setup choices into fields and starts a thread that runs create_sidVector,
 * which picks student IDs by one of five span modes and then calls create_table_vector to fetch
 * one row per ID and rebuild jTable1. The user marks rows in the Prt column, and Print keeps only
 * the marked rows and hands jTable1 to the chosen printer in fixed-size chunks. Values placed into
 * query text pass through sqlEscape before concatenation.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.personnel.SteppedComboBox;

public class grEOY5264CumeLabels extends JFrame {

	/**
	 * Read once in jbInit to build dateCur. dateCur is the zero-padded MM/DD/YYYY text used in the
	 * window title and as the default Active As Of value.
	 */
	GregorianCalendar dateToday;
	/**
	 * Supplies the year that jbInit tries to preselect in jComboYear after the year list is
	 * loaded.
	 */
	private GetCurrYear getMyYear;

	String dateYear;
	String dateMonth;
	String dateDay;
	String dateCur;

	JPanel jPanel1 = new JPanel();
	JButton cmdSetup = new JButton();
	JButton cmdPrint = new JButton();
	JButton cmdHelp = new JButton();
	JButton cmdTerms = new JButton();
	JButton cmdQuit = new JButton();

	/**
	 * Non-modal, so the main table stays usable while setup is open. Setup re-shows it, OK and
	 * Cancel only hide it, so its choices stay in place between runs.
	 */
	JDialog setupBox = new JDialog(this, "EOY Labels Setup", false);
	JPanel jPanel2 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JButton cmdOk = new JButton();
	JButton cmdCancel = new JButton();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * Holds one district or every district, depending on schoolDistrictS (see
	 * initialize_jComboDistrict).
	 */
	JComboBox jComboDistrict = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JComboBox jComboSchool = new JComboBox();
	/**
	 * Active As Of text. Each student query keeps rows whose stldate is null or is not less than
	 * this text, placed in the SQL as a quoted literal. Pressing the mouse in the field runs
	 * showDate to reformat whatever was typed.
	 */
	private JTextField txtAsOf;
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JComboBox jComboYear = new JComboBox();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel13 = new JLabel();
	/**
	 * Paired with chkNo in buttonGroup1, and No starts selected. Its state is passed only to the
	 * 5264-family printers, and only when Alt Grds Year is on.
	 */
	JCheckBox chkYes = new JCheckBox();
	JCheckBox chkNo = new JCheckBox();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel18 = new JLabel();
	JLabel jLabel19 = new JLabel();
	JLabel jLabel20 = new JLabel();
	/**
	 * Shown as "Break on Course Name". Its state reaches only grPrintEOY5264Cume, in both the
	 * transcript and plain calls.
	 */
	JCheckBox chkOnlyFullYear = new JCheckBox();
	/**
	 * First of the five span modes in buttonGroup2, so selecting one clears the others.
	 * create_sidVector builds its query from whichever one is selected when the thread runs.
	 */
	JCheckBox chkGrade = new JCheckBox();
	JLabel jLabel21 = new JLabel();
	/**
	 * Grade list as two-character text from "-1" to "12". The query turns stgrade into a number
	 * with to_number(stgrade,'00') before it compares it with these bounds.
	 */
	JComboBox jComboGradeFrom = new JComboBox();
	JLabel jLabel22 = new JLabel();
	JComboBox jComboGradeTo = new JComboBox();
	JCheckBox chkHomeroom = new JCheckBox();
	JLabel jLabel23 = new JLabel();
	/**
	 * Popup widened to 240 pixels in jbInit so long homeroom values fit in the drop-down even
	 * though the cell is narrow.
	 */
	SteppedComboBox jComboHomeroom = new SteppedComboBox();
	JLabel jLabel24 = new JLabel();
	JLabel jLabel25 = new JLabel();
	JCheckBox chkSingle = new JCheckBox();
	JLabel jLabel26 = new JLabel();
	JLabel jLabel28 = new JLabel();

	/**
	 * buttonGroup1 pairs chkYes and chkNo, and buttonGroup2 makes the grade, homeroom, counselor,
	 * advisor and student span modes exclusive.
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ButtonGroup buttonGroup2 = new ButtonGroup();

	Master master;
	/**
	 * True only when the master's pk flag is "Y", which is the path that asks secadd for the
	 * permission and school scope.
	 */
	boolean hasKP;
	/**
	 * Come from secadd when pk is "Y", otherwise default to "RW", "700" and "900". The initialize_
	 * methods treat a district of "900" and a school of "700" (or null or empty) as no restriction
	 * and load the full lists.
	 */
	String Permit, schoolNumberS, schoolDistrictS;
	/**
	 * District, School and Year are copied from the combos by cmdOk and txtStudent_mouseClicked,
	 * then read by every later student query, including the one on the background thread.
	 */
	String District;
	String School;
	String Year;
	String GradeFrom;
	String GradeTo;
	String Homeroom;
	String Homeroom2;
	/**
	 * Lower last-name bound for student span mode, read from jComboStuFrom when create_sidVector
	 * runs.
	 */
	String Student;

	Statement stmt;

	/**
	 * Student IDs in the order the span query returned them, built anew by create_sidVector on
	 * each OK and walked by create_table_vector.
	 */
	Vector sidVector;
	Thread sidThread = null;// used with sidVector to give indication of what's
							// going on
	Vector headers;
	/**
	 * Nine empty strings used as a single placeholder row when completeTableV has no rows, so
	 * jTable1 always has one row for its renderers and widths.
	 */
	Vector blankValues;
	/**
	 * Row vectors behind jTable1, each of nine strings in header order. create_table_vector and
	 * update_table replace it with a new Vector, and create_blank_table then wraps whatever it
	 * holds in a new model.
	 */
	Vector completeTableV;
	/**
	 * A new JTable is created by each create_blank_table call and put into jScrollPane1. Anything
	 * holding the old instance sees stale data.
	 */
	JTable jTable1;

	/**
	 * Scratch row reused while filling completeTableV. update_table and create_table_vector give
	 * it a fresh Vector for every row they add.
	 */
	Vector rowV;

	grPrintEOY5264Cume printLabels;
	/**
	 * Index of the first jTable1 row handed to the next printer object. It is reset to 0 at the
	 * start of each Print and advanced by the chunk size of the chosen layout.
	 */
	int sidIndex = 0;

	grPrintEOY5163Cume printLabelsOpt;
	grPrintEOY5163Cume2 printLabelsOpt2;

	/**
	 * Shown by OK before the worker thread starts, and disposed at the end of create_table_vector
	 * once every ID has been handled.
	 */
	JDialog progressDialog = new JDialog(this, "Record Progress", false);
	JLabel jLabel29 = new JLabel();
	/**
	 * Letter-index finder: the A to Z buttons in jPanel4 above jTable2 in jPanel6. It is filled by
	 * create_stuFinderVector.
	 */
	JDialog stuFinder = new JDialog(this, "Student Finder", false);

	JPanel jPanel4 = new JPanel();
	GridLayout gridLayout3 = new GridLayout();
	JButton cmdA = new JButton();
	JButton cmdBlank = new JButton();
	JButton cmdZ = new JButton();
	JButton cmdY = new JButton();
	JButton cmdX = new JButton();
	JButton cmdW = new JButton();
	JButton cmdV = new JButton();
	JButton cmdU = new JButton();
	JButton cmdT = new JButton();
	JButton cmdS = new JButton();
	JButton cmdR = new JButton();
	JButton cmdQ = new JButton();
	JButton cmdP = new JButton();
	JButton cmdO = new JButton();
	JButton cmdN = new JButton();
	JButton cmdM = new JButton();
	JButton cmdL = new JButton();
	JButton cmdK = new JButton();
	JButton cmdJ = new JButton();
	JButton cmdI = new JButton();
	JButton cmdH = new JButton();
	JButton cmdG = new JButton();
	JButton cmdF = new JButton();
	JButton cmdE = new JButton();
	JButton cmdD = new JButton();
	JButton cmdC = new JButton();
	JButton cmdB = new JButton();

	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	Vector headers2;
	Vector blankValues2;
	Vector completeTableV2;
	JTable jTable2;
	/**
	 * Row index set by findLetter. create_table2 moves jTable2 up 16 pixels per row of this value
	 * and then resets it to 0. For example, pointY 5 places the table at y = -80.
	 */
	int pointY;
	/**
	 * Sidno (column 1) of the row last picked in jTable2. Picking a row also hides the finder.
	 */
	String selectedStudent;
	Vector row2V;
	String letter;
	String value;
	JLabel jLabel30 = new JLabel();
	JCheckBox chkFinalsYes = new JCheckBox();
	JCheckBox chkFinalsNo = new JCheckBox();
	ButtonGroup buttonGroup3 = new ButtonGroup();
	/**
	 * Copied from chkFinalsYes on every OK. Neither Finals box starts selected, so it stays false
	 * until Yes is chosen. Passed to every printer.
	 */
	boolean chkFinals = false;
	JLabel jLabel31 = new JLabel();
	SteppedComboBox jComboHomeroom2 = new SteppedComboBox();
	JLabel jLabel27 = new JLabel();
	JCheckBox chkAlphas = new JCheckBox();
	JCheckBox chkNumeric = new JCheckBox();
	JCheckBox chkBoth = new JCheckBox();
	JLabel jLabel33 = new JLabel();
	ButtonGroup buttonGroup4 = new ButtonGroup();
	/**
	 * One of "Alphas", "Numeric" or "Both", taken from buttonGroup4 on OK. Numeric is the default
	 * selection, so after any OK the field is set.
	 */
	String post;

	JPanel jPanel5 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel34 = new JLabel();
	JCheckBox chkSumYes = new JCheckBox();
	JCheckBox chkSumNo = new JCheckBox();
	JLabel jLabel35 = new JLabel();
	JLabel jLabel36 = new JLabel();
	ButtonGroup buttonGroup5 = new ButtonGroup();
	/**
	 * Copied from chkSumYes on every OK. No starts selected, so the default is false. Passed to
	 * every printer.
	 */
	boolean summary = false;
	JComboBox jComboStuFrom = new JComboBox();
	JComboBox jComboStuTo = new JComboBox();

	JButton cmdSelectAll = new JButton();

	/**
	 * Shown once by the constructor next to setupBox. OK and Cancel dispose it, so Setup does not
	 * bring it back.
	 */
	JDialog infoBox = new JDialog(this, "Printing Info", false);
	JPanel jPanel7 = new JPanel();
	GridLayout gridLayout4 = new GridLayout();
	JLabel jLabel32 = new JLabel();
	JLabel jLabel37 = new JLabel();
	JLabel jLabel38 = new JLabel();
	/**
	 * Alternate grades year from jComboGrdYear. It is "" when that list is empty, and is passed to
	 * a printer only while chkTranscript is selected.
	 */
	private String grdYear;
	JComboBox jComboGrdYear = new JComboBox();
	private JCheckBox chkCounselor = new JCheckBox();
	JCheckBox chkTranscript = new JCheckBox();

	private SteppedComboBox jComboCounFrom = new SteppedComboBox();
	/**
	 * The five layout boxes (chk5264, chk5163, chk5163opt2, chk5264opt45, chk5264opt44) share
	 * buttonGroup6. jbInit selects chk5264, so exactly one layout is chosen when Print runs.
	 */
	JCheckBox chk5264 = new JCheckBox();
	private SteppedComboBox jComboCounTo = new SteppedComboBox();
	ButtonGroup buttonGroup6 = new ButtonGroup();
	private JCheckBox chkAdvisor = new JCheckBox();
	JCheckBox chk5163 = new JCheckBox();
	private SteppedComboBox jComboAdvisFrom = new SteppedComboBox();
	JLabel lblUpdate1 = new JLabel();
	private SteppedComboBox jComboAdvisTo = new SteppedComboBox();
	JLabel lblUpdate2 = new JLabel();
	JCheckBox chk5163opt2 = new JCheckBox();
	private JCheckBox chk5264opt45;
	/**
	 * Every query in this class runs through this link.
	 */
	private DataLink dLink;
	private JCheckBox chk5264opt44;

	/**
	 * Builds only the data link from PAMSFrame's connection. It does not call jbInit, so no window
	 * or dialog is laid out.
	 */
	public grEOY5264CumeLabels() {
		dLink = new DataLink(PAMSFrame.getConnection());
	}

	/**
	 * Builds the window for the given master. When pk is "Y", secadd supplies the permission and
	 * the school scope, and a permission of "NA" shows a notice and stops before any UI is built.
	 */
	public grEOY5264CumeLabels(Master m) {
		master = m;
		dLink = new DataLink(master);
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			// secadd is asked for the "Grades" / "EOY Cume Labels5264" entry, and its passType,
			// school and district fields are copied into this object.
			secadd thisAdd = new secadd(m, "Grades", "EOY Cume Labels5264");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// On "NA" only the notice dialog is shown. Closing it calls dispose(), which resolves
			// to this frame because WindowAdapter has no such method. The return skips jbInit, so
			// no other window is shown.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.",
						"", true, false);

				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				});

				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		}

		else {
			// Defaults for the path without pk: read/write access and the "700"/"900" values that
			// make every combo load unfiltered.
			Permit = "RW";
			schoolNumberS = "700";
			schoolDistrictS = "900";
		}

		// jbInit must run first because it creates the dialogs and combos that the later steps
		// use. completeTableV is set before create_blank_table because that method calls isEmpty
		// on it.
		try {
			jbInit();
			completeTableV = new Vector();
			create_blank_table();
			setVisible(true);
			// setupBox and infoBox are non-modal, so the constructor returns at once with the main
			// window, setup and the note all on screen.
			setupBox.show();
			infoBox.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the no-argument constructor, which lays out no window.
	 */
	public static void main(String[] args) {
		new grEOY5264CumeLabels();
	}

	// doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String sqlEscape(String text) {
		return text == null ? null : text.replace("'", "''");
	}

	/**
	 * Lays out the frame and dialogs, wires the listeners, fills the fixed lists and calls the
	 * three initialize_ loaders. The last loader also places the table panel into the frame. Any
	 * exception goes back to the constructor, which prints it.
	 */
	private void jbInit() throws Exception {

		dateToday = new GregorianCalendar();
		dateYear = String.valueOf(dateToday.get(dateToday.YEAR));
		// Calendar months are 0-based, so 1 is added and single digits are padded. For example,
		// MONTH 2 gives "3" and then "03".
		dateMonth = String.valueOf(dateToday.get(dateToday.MONTH) + 1);
		if (dateMonth.length() < 2)
			dateMonth = "0" + dateMonth;
		dateDay = String.valueOf(dateToday.get(dateToday.DAY_OF_MONTH));
		if (dateDay.length() < 2)
			dateDay = "0" + dateDay;
		// Builds MM/DD/YYYY. For example, month "03", day "07" and year Y give "03/07/Y", the
		// format showDate also produces.
		dateCur = dateMonth + "/" + dateDay + "/" + dateYear;

		setTitle("EOY Labels5264          " + dateCur + "     "
				+ getVersion());

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Fills the screen width and leaves 35 pixels of height. For example, a 1280x1024 screen
		// gives a 1280x989 window.
		setSize(screenSize.width, screenSize.height - 35);// sets the window
															// size
		getContentPane().setBackground(new Color(102, 153, 153));
		jPanel1.setBackground(new Color(250, 251, 206));

		cmdSetup.setText("Setup");

		// Each command button forwards to its handler. Help and Terms build their screens inline.
		cmdSetup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdSetup_actionPerformed(e);
			}

		});

		cmdPrint.setText("Print");

		cmdPrint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdPrint_actionPerformed(e);
			}

		});

		cmdHelp.setText("Help");

		cmdHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new ApplicationHelpScreen(
						"helpgrEOY5264CumeLabels");
			}

		});

		cmdTerms.setText("Terms");

		// The wait cursor is reset on both the normal and the failing path, so a failure in
		// miscDoTerms does not leave the frame busy.
		cmdTerms.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));

					new miscDoTerms();
					setCursor(Cursor.getDefaultCursor());
				} catch (Exception termsEx) {
					System.out
							.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "
									+ termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
					setCursor(Cursor.getDefaultCursor());
				}
			}

		});

		cmdQuit.setText("Quit");

		cmdQuit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdQuit_actionPerformed(e);
			}

		});

		setupBox.getContentPane().setBackground(new Color(102, 153, 153));
		setupBox.setSize(new Dimension(520, 330));
		// Pins the 520x330 setup dialog to the lower right. x = width - 520 puts its right edge at
		// the screen edge, and y = height - 365 leaves 35 pixels below it. On 1280x1024 it sits at
		// (760, 659).
		setupBox
				.setLocation(screenSize.width - 520, screenSize.height - 365);

		jPanel2.setBackground(new Color(102, 153, 153));
		jPanel2.setLayout(gridLayout1);
		// A default GridLayout has one row, so setting two columns lays OK and Cancel side by
		// side.
		gridLayout1.setColumns(2);

		cmdOk.setText("OK");

		cmdOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdOk_actionPerformed(e);
			}

		});

		cmdCancel.setText("Cancel");

		cmdCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdCancel_actionPerformed(e);
			}

		});

		jPanel3.setBackground(new Color(102, 153, 153));
		jPanel3.setLayout(gridLayout2);
		// jPanel3 is 13 rows by 4 columns, filled left to right in the order of the add calls
		// further down.
		gridLayout2.setRows(13);
		gridLayout2.setColumns(4);

		jLabel1.setForeground(new Color(250, 251, 206));
		jLabel1.setText("District");

		jLabel5.setForeground(new Color(250, 251, 206));
		jLabel5.setText("School");

		jLabel9.setForeground(new Color(250, 251, 206));
		jLabel9.setText("Year");

		jLabel13.setForeground(new Color(250, 251, 206));
		jLabel13.setText("Active As Of:");

		// Starts at today's date, and showDate runs on every mouse press, not only on the first.
		txtAsOf = new JTextField(dateCur);
		txtAsOf.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showDate(txtAsOf);
			}
		});
		chkYes.setText("Yes");
		chkYes.setForeground(new Color(250, 251, 206));
		chkYes.setBackground(new Color(102, 153, 153));

		chkNo.setText("No");
		chkNo.setForeground(new Color(250, 251, 206));
		chkNo.setBackground(new Color(102, 153, 153));
		// No is the default of the Yes/No pair passed to the 5264-family printers.
		chkNo.setSelected(true);

		jLabel16.setForeground(new Color(250, 251, 206));
		jLabel16.setText("Print By:");

		chkOnlyFullYear.setText("Break on Course Name");
		chkOnlyFullYear.setForeground(new Color(250, 251, 206));
		chkOnlyFullYear
				.setToolTipText("Click to let the program know that the logic needs to change row when the course name changes.");
		chkOnlyFullYear.setBackground(new Color(102, 153, 153));

		chkGrade.setToolTipText("Click to select students from a grade range");
		chkGrade.setBackground(new Color(102, 153, 153));
		chkGrade.setHorizontalAlignment(SwingConstants.RIGHT);

		jLabel21.setForeground(new Color(250, 251, 206));
		jLabel21.setText("Grade Span");

		jLabel22.setForeground(new Color(250, 251, 206));
		jLabel22.setText("             To");

		chkHomeroom
				.setToolTipText("Click to select students by homeroom teacher span");
		chkHomeroom.setBackground(new Color(102, 153, 153));
		chkHomeroom.setHorizontalAlignment(SwingConstants.RIGHT);
		// Reloads both homeroom lists from the current district, school and year on each click, so
		// changing those combos needs a new click to refresh the lists.
		chkHomeroom.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				chkHomeroom_mouseClicked(e);
			}
		});

		jLabel23.setForeground(new Color(250, 251, 206));
		jLabel23.setText("HMRM Teacher");

		chkSingle.setToolTipText("Click to select students by student span");
		chkSingle.setBackground(new Color(102, 153, 153));
		chkSingle.setHorizontalAlignment(SwingConstants.RIGHT);
		// Loads student last names into both student combos when the box fires an action.
		chkSingle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkSingle_actionPerformed(e);
			}
		});

		jLabel26.setForeground(new Color(250, 251, 206));
		jLabel26.setText("Student");

		progressDialog.getContentPane().setBackground(new Color(102, 153, 153));
		progressDialog.setSize(new Dimension(300, 95));
		// Centers the 300x95 dialog. On 1280x1024 it sits at (490, 467).
		progressDialog.setLocation(screenSize.width / 2 - 150,
				screenSize.height / 2 - 45);

		jLabel29.setFont(new Font("Dialog", Font.BOLD, 14));
		jLabel29.setText("Processing records...");

		stuFinder.getContentPane().setBackground(new Color(102, 153, 153));

		jPanel4.setBackground(new Color(102, 153, 153));
		jPanel4.setLayout(gridLayout3);
		gridLayout3.setRows(3);
		gridLayout3.setColumns(9);

		// Each letter button calls findLetter with its letter to scroll jTable2 in the finder.
		cmdA.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdA.setText("A");
		cmdA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdA_actionPerformed(e);
			}
		});

		cmdBlank.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());

		cmdZ.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdZ.setText("Z");
		cmdZ.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdZ_actionPerformed(e);
			}
		});

		cmdY.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdY.setText("Y");
		cmdY.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdY_actionPerformed(e);
			}
		});

		cmdX.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdX.setText("X");
		cmdX.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdX_actionPerformed(e);
			}
		});

		cmdW.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdW.setText("W");
		cmdW.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdW_actionPerformed(e);
			}
		});

		cmdV.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdV.setText("V");
		cmdV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdV_actionPerformed(e);
			}
		});

		cmdU.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdU.setText("U");
		cmdU.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdU_actionPerformed(e);
			}
		});

		cmdT.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdT.setText("T");
		cmdT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdT_actionPerformed(e);
			}
		});

		cmdS.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdS.setText("S");
		cmdS.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdS_actionPerformed(e);
			}
		});

		cmdR.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdR.setText("R");
		cmdR.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdR_actionPerformed(e);
			}
		});

		cmdQ.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdQ.setText("Q");
		cmdQ.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdQ_actionPerformed(e);
			}
		});

		cmdP.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdP.setText("P");
		cmdP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdP_actionPerformed(e);
			}
		});

		cmdO.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdO.setText("O");
		cmdO.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdO_actionPerformed(e);
			}
		});

		cmdN.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdN.setText("N");
		cmdN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdN_actionPerformed(e);
			}
		});

		cmdM.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdM.setText("M");
		cmdM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdM_actionPerformed(e);
			}
		});

		cmdL.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdL.setText("L");
		cmdL.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdL_actionPerformed(e);
			}
		});

		cmdK.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdK.setText("K");
		cmdK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdK_actionPerformed(e);
			}
		});

		cmdJ.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdJ.setText("J");
		cmdJ.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdJ_actionPerformed(e);
			}
		});

		cmdI.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdI.setText("I");
		cmdI.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdI_actionPerformed(e);
			}
		});

		cmdH.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdH.setText("H");
		cmdH.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdH_actionPerformed(e);
			}
		});

		cmdG.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdG.setText("G");
		cmdG.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdG_actionPerformed(e);
			}
		});

		cmdF.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdF.setText("F");
		cmdF.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdF_actionPerformed(e);
			}
		});

		cmdE.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdE.setText("E");
		cmdE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdE_actionPerformed(e);
			}
		});

		cmdD.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdD.setText("D");
		cmdD.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdD_actionPerformed(e);
			}
		});

		cmdC.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdC.setText("C");
		cmdC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdC_actionPerformed(e);
			}
		});

		cmdB.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
		cmdB.setText("B");
		cmdB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdB_actionPerformed(e);
			}
		});

		jPanel6.setBackground(new Color(102, 153, 153));
		jPanel6.setLayout(borderLayout1);

		jLabel30.setForeground(new Color(250, 251, 206));
		jLabel30
				.setToolTipText("Use finals only for determining CE.  If no, switch settings will be used.");
		jLabel30.setText("Use Fnls for CE");

		chkFinalsYes.setText("Yes");
		chkFinalsYes.setForeground(new Color(250, 251, 206));
		chkFinalsYes.setBackground(new Color(102, 153, 153));

		chkFinalsNo.setText("No");
		chkFinalsNo.setForeground(new Color(250, 251, 206));
		chkFinalsNo.setBackground(new Color(102, 153, 153));

		jLabel24.setForeground(new Color(250, 251, 206));
		jLabel24.setText("             To");

		jLabel27.setForeground(new Color(250, 251, 206));
		jLabel27.setText("Post");

		chkAlphas.setText("Alphas");
		chkAlphas.setForeground(new Color(250, 251, 206));
		chkAlphas.setBackground(new Color(102, 153, 153));

		// Numeric is the default post choice, so post is "Numeric" after an OK with no change.
		chkNumeric.setSelected(true);
		chkNumeric.setText("Numeric");
		chkNumeric.setForeground(new Color(250, 251, 206));
		chkNumeric.setBackground(new Color(102, 153, 153));

		chkBoth.setText("Both");
		chkBoth.setForeground(new Color(250, 251, 206));
		chkBoth.setBackground(new Color(102, 153, 153));

		jPanel5.setBackground(new Color(102, 153, 153));
		jPanel5.setLayout(borderLayout2);

		jLabel34.setForeground(new Color(250, 251, 206));
		jLabel34
				.setToolTipText("Include Stu Master Summary / Attnd Summary");
		jLabel34.setText("Incld StuMstr /Atnd");

		chkSumYes.setText("Yes");
		chkSumYes.setForeground(new Color(250, 251, 206));
		chkSumYes.setBackground(new Color(102, 153, 153));

		// No is the default, so summary is false unless Yes is picked.
		chkSumNo.setSelected(true);
		chkSumNo.setText("No");
		chkSumNo.setForeground(new Color(250, 251, 206));
		chkSumNo.setBackground(new Color(102, 153, 153));

		jLabel31.setForeground(new Color(250, 251, 206));
		jLabel31.setText("             To");

		cmdSelectAll.setToolTipText("Click to select all students in table");
		cmdSelectAll.setText("Select All");

		cmdSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdSelectAll_actionPerformed(e);
			}
		});

		infoBox.getContentPane().setBackground(new Color(102, 153, 153));
		infoBox.setSize(new Dimension(320, 130));
		// Places the 320x130 note 290 pixels above the bottom of the screen at x 100. On 1024 rows
		// that is y 734.
		infoBox.setLocation(100, screenSize.height - 290);

		jPanel7.setBackground(new Color(102, 153, 153));
		jPanel7.setLayout(gridLayout4);
		gridLayout4.setRows(5);
		gridLayout4.setColumns(1);

		jLabel32.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel32.setText("Note:  After table is built, left-click on column labeled");

		jLabel37.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel37.setText("Prt to select indiv. students for printing or click the");

		jLabel38.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel38.setText("Select All button to print entire list.");

		chkTranscript
				.setText("Alt Grds Year");
		chkTranscript.setForeground(new Color(250, 251, 206));
		chkTranscript.setBackground(new Color(102, 153, 153));
		// Turning Alt Grds Year on reloads jComboGrdYear from transcpt, and turning it off empties
		// the list.
		chkTranscript.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkTranscript_actionPerformed(e);
			}
		});

		chk5264.setText("Avery 5264");
		chk5264.setForeground(new Color(250, 251, 206));
		chk5264.setBackground(new Color(102, 153, 153));

		chk5163.setText("Avery 5163");
		chk5163.setForeground(new Color(250, 251, 206));
		chk5163.setBackground(new Color(102, 153, 153));

		lblUpdate1.setFont(new Font("Dialog", Font.BOLD, 12));
		lblUpdate1.setText("<html><i>Update:  This program can now print on Averylabels</i></html>");

		lblUpdate2.setFont(new Font("Dialog", Font.BOLD, 12));
		lblUpdate2.setText("<html><i>5163 by clicking on Avery 5163 option box.</i></html>");

		chk5163opt2.setText("Av 5163 Op2");
		chk5163opt2.setForeground(new Color(250, 251, 206));
		chk5163opt2.setBackground(new Color(102, 153, 153));

        chk5264opt45 = new JCheckBox();
        chk5264opt45.setText("5264 4.5"); //$NON-NLS-1$
        chk5264opt45.setForeground(new Color(250, 251, 206));
        chk5264opt45.setBackground(new Color(102, 153, 153));

        chk5264opt44 = new JCheckBox();
        chk5264opt44.setText("5264 4X4"); //$NON-NLS-1$
        chk5264opt44.setForeground(new Color(250, 251, 206));
        chk5264opt44.setBackground(new Color(102, 153, 153));

		// The order of the add calls below sets each control's cell in jPanel3's 13x4 grid. Labels
		// such as jLabel4, jLabel12 and jLabel14 get no text and act as blank cells, so inserting
		// or removing one shifts every later control.
		getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);
		jPanel1.add(cmdSelectAll, null);
		jPanel1.add(cmdSetup, null);
		jPanel1.add(cmdPrint, null);
		jPanel1.add(cmdHelp, null);
		jPanel1.add(cmdTerms, null);
		jPanel1.add(cmdQuit, null);
		setupBox.getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);
		jPanel2.add(cmdOk, null);
		jPanel2.add(cmdCancel, null);
		setupBox.getContentPane().add(jPanel3, java.awt.BorderLayout.CENTER);
		jPanel3.add(jLabel1, null);
		jPanel3.add(jComboDistrict, null);

		jPanel3.add(chk5163, null);
		jPanel3.add(chk5163opt2, null);
		
		jPanel3.add(jLabel4, null);
		jPanel3.add(jLabel5, null);
		jPanel3.add(jComboSchool, null);

		jPanel3.add(chk5264, null);
        jPanel3.add(chk5264opt45, null);
        jPanel3.add(chk5264opt44, null);
        
		jPanel3.add(jLabel9, null);
		jPanel3.add(jComboYear, null);
		jPanel3.add(chkTranscript, null);
		jPanel3.add(jComboGrdYear, null);
		jPanel3.add(jLabel12, null);
		jPanel3.add(jLabel13, null);
		jPanel3.add(txtAsOf, null);
		jPanel3.add(chkOnlyFullYear, null);
		jPanel3.add(jLabel14, null);
		jPanel3.add(jLabel15, null);
		jPanel3.add(jLabel16, null);
		jPanel3.add(jLabel17, null);
		jPanel3.add(jLabel18, null);
		jPanel3.add(jLabel19, null);
		jPanel3.add(jLabel20, null);
		jPanel3.add(jLabel30, null);
		jPanel3.add(chkFinalsYes, null);
		jPanel3.add(chkFinalsNo, null);
		jPanel3.add(jLabel25, null);
		jPanel3.add(jLabel28, null);
		jPanel3.add(chkGrade, null);
		jPanel3.add(jLabel21, null);
		jPanel3.add(jComboGradeFrom, null);
		jPanel3.add(jLabel22, null);
		jPanel3.add(jComboGradeTo, null);
		jPanel3.add(chkHomeroom, null);
		jPanel3.add(jLabel23, null);
		jComboHomeroom.setPopupWidth(240);
		jPanel3.add(jComboHomeroom, null);
		jPanel3.add(jLabel24, null);
		jComboHomeroom2.setPopupWidth(240);
		jPanel3.add(jComboHomeroom2, null);

		chkCounselor.setBackground(new Color(102, 153, 153));
		chkCounselor.setHorizontalAlignment(SwingConstants.RIGHT);
		chkCounselor.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				chkCounselor_mouseClicked(e);
			}
		});
		jPanel3.add(chkCounselor, null);

		JLabel lblCounselor = new JLabel("Counselor");
		lblCounselor.setForeground(new Color(250, 251, 206));
		jPanel3.add(lblCounselor, null);

		jComboCounFrom.setPopupWidth(240);
		jPanel3.add(jComboCounFrom, null);

		JLabel lblCounselorTo = new JLabel("             To");
		lblCounselorTo.setForeground(new Color(250, 251, 206));
		jPanel3.add(lblCounselorTo, null);

		jComboCounTo.setPopupWidth(240);
		jPanel3.add(jComboCounTo, null);

		chkAdvisor.setBackground(new Color(102, 153, 153));
		chkAdvisor.setHorizontalAlignment(SwingConstants.RIGHT);
		chkAdvisor.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				chkAdvisor_mouseClicked(e);
			}
		});
		jPanel3.add(chkAdvisor, null);

		JLabel lblAdvisor = new JLabel("Advisor");
		lblAdvisor.setForeground(new Color(250, 251, 206));
		jPanel3.add(lblAdvisor);

		jComboAdvisFrom.setPopupWidth(240);
		jPanel3.add(jComboAdvisFrom);

		JLabel lblAdvisorTo = new JLabel("             To");
		lblAdvisorTo.setForeground(new Color(250, 251, 206));
		jPanel3.add(lblAdvisorTo);

		jComboAdvisTo.setPopupWidth(240);
		jPanel3.add(jComboAdvisTo);
		jPanel3.add(chkSingle, null);
		jPanel3.add(jLabel26, null);
		jPanel3.add(jComboStuFrom, null);
		jPanel3.add(jLabel31, null);
		jPanel3.add(jComboStuTo, null);
		jPanel3.add(jLabel27, null);
		jPanel3.add(chkAlphas, null);
		jPanel3.add(chkNumeric, null);
		jPanel3.add(chkBoth, null);
		jPanel3.add(jLabel33, null);
		jPanel3.add(jLabel34, null);
		jPanel3.add(chkSumYes, null);
		jPanel3.add(chkSumNo, null);
		jPanel3.add(jLabel35, null);
		jPanel3.add(jLabel36, null);
		// The groups make each of these sets exclusive: Yes/No, the five span modes, Finals, post
		// type, summary and the five layouts.
		buttonGroup1.add(chkYes);
		buttonGroup1.add(chkNo);
		buttonGroup2.add(chkGrade);
		buttonGroup2.add(chkHomeroom);
		buttonGroup2.add(chkCounselor);
		buttonGroup2.add(chkAdvisor);
		buttonGroup2.add(chkSingle);
		stuFinder.setSize(new Dimension(300, 300));
		// From starts at "-1", its first item, so the default lower bound is the lowest grade
		// offered.
		jComboGradeFrom.addItem("-1");
		jComboGradeFrom.addItem("00");
		jComboGradeFrom.addItem("01");
		jComboGradeFrom.addItem("02");
		jComboGradeFrom.addItem("03");
		jComboGradeFrom.addItem("04");
		jComboGradeFrom.addItem("05");
		jComboGradeFrom.addItem("06");
		jComboGradeFrom.addItem("07");
		jComboGradeFrom.addItem("08");
		jComboGradeFrom.addItem("09");
		jComboGradeFrom.addItem("10");
		jComboGradeFrom.addItem("11");
		jComboGradeFrom.addItem("12");

		// "12" is added first so the To list opens on 12, and "12" also appears again at the end.
		// With no change, the grade span is -1 to 12.
		jComboGradeTo.addItem("12");
		jComboGradeTo.addItem("-1");
		jComboGradeTo.addItem("00");
		jComboGradeTo.addItem("01");
		jComboGradeTo.addItem("02");
		jComboGradeTo.addItem("03");
		jComboGradeTo.addItem("04");
		jComboGradeTo.addItem("05");
		jComboGradeTo.addItem("06");
		jComboGradeTo.addItem("07");
		jComboGradeTo.addItem("08");
		jComboGradeTo.addItem("09");
		jComboGradeTo.addItem("10");
		jComboGradeTo.addItem("11");
		jComboGradeTo.addItem("12");

		// The order matters. District and school are loaded before year, and initialize_jComboYear
		// also adds jPanel5, the table panel, to the frame's center.
		initialize_jComboDistrict();
		initialize_jComboSchool();
		initialize_jComboYear();

		getMyYear = new GetCurrYear();
		// Preselects the current year when GetCurrYear's text matches an item exactly. Otherwise
		// the first loaded year stays selected.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());

		progressDialog.getContentPane().add(jLabel29, java.awt.BorderLayout.CENTER);
		// Letter grid above the finder table. The 27th cell is cmdBlank, which has no text or
		// listener.
		stuFinder.getContentPane().add(jPanel4, java.awt.BorderLayout.NORTH);
		jPanel4.add(cmdA, null);
		jPanel4.add(cmdB, null);
		jPanel4.add(cmdC, null);
		jPanel4.add(cmdD, null);
		jPanel4.add(cmdE, null);
		jPanel4.add(cmdF, null);
		jPanel4.add(cmdG, null);
		jPanel4.add(cmdH, null);
		jPanel4.add(cmdI, null);
		jPanel4.add(cmdJ, null);
		jPanel4.add(cmdK, null);
		jPanel4.add(cmdL, null);
		jPanel4.add(cmdM, null);
		jPanel4.add(cmdN, null);
		jPanel4.add(cmdO, null);
		jPanel4.add(cmdP, null);
		jPanel4.add(cmdQ, null);
		jPanel4.add(cmdR, null);
		jPanel4.add(cmdS, null);
		jPanel4.add(cmdT, null);
		jPanel4.add(cmdU, null);
		jPanel4.add(cmdV, null);
		jPanel4.add(cmdW, null);
		jPanel4.add(cmdX, null);
		jPanel4.add(cmdY, null);
		jPanel4.add(cmdZ, null);
		jPanel4.add(cmdBlank, null);
		stuFinder.getContentPane().add(jPanel6, java.awt.BorderLayout.CENTER);
		jPanel6.add(jScrollPane2, java.awt.BorderLayout.WEST);
		buttonGroup3.add(chkFinalsYes);
		buttonGroup3.add(chkFinalsNo);
		buttonGroup4.add(chkAlphas);
		buttonGroup4.add(chkNumeric);
		buttonGroup4.add(chkBoth);
		jPanel5.add(jScrollPane1, java.awt.BorderLayout.WEST);
		buttonGroup5.add(chkSumYes);
		buttonGroup5.add(chkSumNo);
		infoBox.getContentPane().add(jPanel7, java.awt.BorderLayout.CENTER);
		jPanel7.add(jLabel32, null);
		jPanel7.add(jLabel37, null);
		jPanel7.add(jLabel38, null);
		jPanel7.add(lblUpdate1, null);
		jPanel7.add(lblUpdate2, null);
        // chk5264 is selected last, after all five are in the group, so 5264 is the starting
        // layout.
        buttonGroup6.add(chk5264);
		buttonGroup6.add(chk5163);
		buttonGroup6.add(chk5163opt2);
		buttonGroup6.add(chk5264opt45);
		buttonGroup6.add(chk5264opt44);
		chk5264.setSelected(true);
	}

    /**
     * The text returned here is appended to the window title.
     */
    public String getVersion() {
        String version = "grEOY5264CumeLabels v05.31.13QX"; //$NON-NLS-1$
        return version;
    }

  	/**
  	 * Disposes only this frame. Any dialog still open stays open.
  	 */
  	void cmdQuit_actionPerformed(ActionEvent e) {
		dispose();
	}

	/**
	 * Copies the setup choices into fields read later by the background query and by the printers.
	 * chkFinals and summary are set here from their Yes boxes on every OK.
	 */
	void cmdOk_actionPerformed(ActionEvent e) {
		District = String.valueOf(jComboDistrict.getSelectedItem().toString()
				.trim());
		School = String.valueOf(jComboSchool.getSelectedItem().toString()
				.trim());
		Year = String.valueOf(jComboYear.getSelectedItem().toString().trim());
		// String.valueOf turns an empty selection into the text "null", which is mapped to "" so
		// printers get an empty year.
		grdYear = String.valueOf(jComboGrdYear.getSelectedItem()).trim();
		if (grdYear.equals("null"))
			grdYear = "";
		chkFinals = chkFinalsYes.isSelected();
		// The three boxes share buttonGroup4, so only one of these assignments applies.
		if (chkAlphas.isSelected())
			post = "Alphas";
		if (chkNumeric.isSelected())
			post = "Numeric";
		if (chkBoth.isSelected())
			post = "Both";
		summary = chkSumYes.isSelected();
		// infoBox is disposed rather than hidden, so it is not shown again for the life of this
		// frame.
		infoBox.dispose();
		setupBox.hide();
		progressDialog.show();
		// The student lookup runs on its own thread so the progress dialog can show while
		// create_sidVector and then create_table_vector run. Span-mode choices are read when the
		// thread runs, not here.
		sidThread = new Thread() {
			public void run() {
				create_sidVector();
			}
		};

		sidThread.start();

	}

	/**
	 * With no district scope ("900", null or empty) every distinct spdistrict from sponsor is
	 * listed. Otherwise only the caller's district is added.
	 */
	public void initialize_jComboDistrict() {
		System.out.println("schoolDistrictS " + schoolDistrictS);
		if (schoolDistrictS == null || schoolDistrictS.isEmpty() || schoolDistrictS.equals("900")) {
			String myDistrict = "";
			String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
			try {
				ResultSet results = dLink.executeQuery(sql, false);
				while (results.next()) {
					myDistrict = String.valueOf(results.getString("spdistrict")).trim();
					// A NULL spdistrict becomes the text "null" through String.valueOf and is
					// skipped.
					if (!myDistrict.equals("null"))
						jComboDistrict.addItem(myDistrict);
				}
				results.close();
			} catch (SQLException sqle) {
				System.err.println(sqle);
			}
		}
		else
		jComboDistrict.addItem(schoolDistrictS);
	}

	/**
	 * Three cases: no district scope lists every school, a district with school "700" (or null or
	 * empty) lists that district's schools, and anything else adds only the caller's school.
	 */
	public void initialize_jComboSchool() {
		System.out.println("schoolNumberS  " + schoolNumberS);
		if (schoolDistrictS == null || schoolDistrictS.isEmpty()|| schoolDistrictS.equals("900")) {
			String sql = "SELECT DISTINCT spschool FROM sponsor ORDER BY spschool";
			String sch = "";
			try {
				ResultSet results = dLink.executeQuery(sql, false);
				while (results.next()) {
					sch = String.valueOf(results.getString("spschool")).trim();
					if (!sch.equals("null"))
						jComboSchool.addItem(sch);
				}
				results.close();
			} catch (SQLException sqle) {
				System.err.println(sqle);
			}
		} else {
			if (schoolNumberS == null || schoolNumberS.isEmpty() || schoolNumberS.trim().equals("700")) {
				// Schools are limited to the caller's district. Both this query and the unfiltered
				// one sort by spschool.
				String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = '" + sqlEscape(schoolDistrictS)
						+ "' ORDER BY spschool";
				String sch = "";
				try {
					ResultSet results = dLink.executeQuery(sql, false);
					while (results.next()) {
						sch = String.valueOf(results.getString("spschool")).trim();
						if (!sch.equals("null"))
							jComboSchool.addItem(sch);
					}
					results.close();
				} catch (SQLException sqle) {
					System.err.println(sqle);
				}
			} else
				jComboSchool.addItem(schoolNumberS);
		}
	}

	/**
	 * Loads distinct spyear values and, as a side step, adds jPanel5 holding jScrollPane1 to the
	 * frame's center.
	 */
	public void initialize_jComboYear() {
		
		// The district-filtered query is built first. When the district is null sqlEscape returns
		// null, and concatenation writes "null" into the text, but the next test replaces it with
		// the unfiltered query in that case.
		String sql = "SELECT DISTINCT spyear FROM sponsor WHERE spdistrict = '" + sqlEscape(schoolDistrictS)+ "' ORDER BY spyear";
		if (schoolDistrictS == null || schoolDistrictS.isEmpty() || schoolDistrictS.equals("900")) {
		sql = "SELECT DISTINCT spyear FROM sponsor ORDER BY spyear";}
		String myYear = "";
		try {
			ResultSet results = dLink.executeQuery(sql, false);
			while (results.next()) {
				myYear = String.valueOf(results.getString("spyear")).trim();
				// The trimmed value is used only for the "null" test. The item added is the raw
				// getString value, so padded years stay padded in the list.
				if (!myYear.equals("null"))
					jComboYear.addItem(results.getString("spyear"));
			}
			results.close();
		} catch (SQLException sqle) {
			System.err.println(sqle);
		}
		// The main table panel is attached here rather than in jbInit, so this method must run
		// once during setup for the table to appear.
		getContentPane().add(jPanel5, java.awt.BorderLayout.CENTER);
	}

	/**
	 * Loads distinct trschyear values from transcpt for the Alt Grds Year list, limited to the
	 * caller's district unless the district is "900", null or empty.
	 */
	public void initialize_jComboGrdYear() {
		String year = "";
        String sql = "select distinct trschyear from transcpt WHERE trdistrict = '" + sqlEscape(schoolDistrictS)+ "'" + " order by trschyear";
        if (schoolDistrictS == null || schoolDistrictS.isEmpty() || schoolDistrictS.equals("900")) 
        	sql = "select distinct trschyear from transcpt order by trschyear"; //$NON-NLS-1$
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				year = String.valueOf(rs.getString("trschyear")).trim();
				if (!year.equals("null"))
					jComboGrdYear.addItem(year);
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("initialize_jComboGrdYear " + sqle);
		}
	}

	/**
	 * Clears and reloads both homeroom bounds from stu0001 for the district, school and year
	 * currently shown in the combos, in the order the query returns them.
	 */
	public void initialize_jComboHomeroom() {
		jComboHomeroom.removeAllItems();
		jComboHomeroom2.removeAllItems();
		String sql = "select distinct sthomeroom from stu0001 where stdistrict ='"
				+ sqlEscape(jComboDistrict.getSelectedItem().toString().trim())
				+ "' and stschool ='"
				+ sqlEscape(jComboSchool.getSelectedItem().toString().trim())
				+ "' and styear ='"
				+ sqlEscape(jComboYear.getSelectedItem().toString().trim()) + "'";
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				// A NULL homeroom is added as a null item. That selection is later read as an
				// empty bound.
				jComboHomeroom.addItem(rs.getString("sthomeroom"));
				jComboHomeroom2.addItem(rs.getString("sthomeroom"));
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("initialize_jComboHomeroom " + sqle);
		}
	}

	/**
	 * Reloads both counselor bounds the same way as the homerooms. A NULL counselor also becomes a
	 * null item, read as an empty bound by create_sidVector.
	 */
	public void initialize_jComboCounselor() {
		jComboCounFrom.removeAllItems();
		jComboCounTo.removeAllItems();
		String sql = "select distinct stcounselor from stu0001 where stdistrict ='"
				+ sqlEscape(jComboDistrict.getSelectedItem().toString().trim())
				+ "' and stschool ='"
				+ sqlEscape(jComboSchool.getSelectedItem().toString().trim())
				+ "' and styear ='"
				+ sqlEscape(jComboYear.getSelectedItem().toString().trim()) + "'";
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				jComboCounFrom.addItem(rs.getString("stcounselor"));
				jComboCounTo.addItem(rs.getString("stcounselor"));
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("initialize_jComboCounselor " + sqle);
		}
	}

	/**
	 * Reloads both advisor bounds the same way, from stadvisor.
	 */
	private void initialize_jComboAdvisor() {
		jComboAdvisFrom.removeAllItems();
		jComboAdvisTo.removeAllItems();
		String sql = "select distinct stadvisor from stu0001 where stdistrict ='"
				+ sqlEscape(jComboDistrict.getSelectedItem().toString().trim())
				+ "' and stschool ='"
				+ sqlEscape(jComboSchool.getSelectedItem().toString().trim())
				+ "' and styear ='"
				+ sqlEscape(jComboYear.getSelectedItem().toString().trim()) + "'";
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				jComboAdvisFrom.addItem(rs.getString("stadvisor"));
				jComboAdvisTo.addItem(rs.getString("stadvisor"));
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("initialize_jComboAdvisor " + sqle);
		}
	}

	/**
	 * The three span handlers only reload their lists. The mode itself is read from the radio
	 * state when create_sidVector runs.
	 */
	void chkHomeroom_mouseClicked(MouseEvent e) {
		initialize_jComboHomeroom();
	}

	private void chkCounselor_mouseClicked(MouseEvent e) {
		initialize_jComboCounselor();
	}

	private void chkAdvisor_mouseClicked(MouseEvent e) {
		initialize_jComboAdvisor();
	}

	/**
	 * Runs on the worker thread. It builds one query from the selected span mode (buttonGroup2
	 * allows only one), collects the trimmed student IDs into sidVector in query order, and then
	 * calls create_table_vector. If no mode is selected, sql stays empty.
	 */
	public void create_sidVector() {

		sidVector = new Vector();
		String sql = "";
		if (chkGrade.isSelected()) {

			GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem()
					.toString().trim());
			GradeTo = String.valueOf(jComboGradeTo.getSelectedItem()
					.toString().trim());
			// Inclusive numeric grade range plus the active-as-of test. For example, the defaults
			// "-1" and "12" keep grades from -1 through 12, ordered by last then first name.
			sql = "select distinct stsidno, stlname, stfname"
					+ " from stu0001 where stdistrict ='" + sqlEscape(District)
					+ "' and stschool ='" + sqlEscape(School) + "' and styear ='" + sqlEscape(Year)
					+ "'" + " and to_number(stgrade,'00') >='" + sqlEscape(GradeFrom)
					+ "' and to_number(stgrade,'00') <='" + sqlEscape(GradeTo)
					+ "' and (stldate is null or stldate >='"
					+ sqlEscape(txtAsOf.getText().trim()) + "')"
					+ " order by stlname, stfname";
		}
		if (chkHomeroom.isSelected()) {

			// A null selection becomes "". Both bounds are inclusive string comparisons, so "B" to
			// "D" matches homerooms that sort between those two texts.
			Homeroom = jComboHomeroom.getSelectedItem() == null ? ""
					: jComboHomeroom.getSelectedItem().toString().trim();
			Homeroom2 = jComboHomeroom2.getSelectedItem() == null ? ""
					: jComboHomeroom2.getSelectedItem().toString().trim();
			// Results are ordered by homeroom first, so students in the same homeroom come out
			// together in sidVector.
			sql = "select distinct stsidno, stlname, stfname, sthomeroom"
					+ " from stu0001 where stdistrict ='" + sqlEscape(District)
					+ "' and stschool ='" + sqlEscape(School) + "' and styear ='" + sqlEscape(Year)
					+ "'" + " and sthomeroom >='" + sqlEscape(Homeroom)
					+ "' and sthomeroom <='" + sqlEscape(Homeroom2)
					+ "' and (stldate is null or stldate >='"
					+ sqlEscape(txtAsOf.getText().trim()) + "')"
					+ " order by sthomeroom, stlname, stfname";
		}
		if (chkCounselor.isSelected()) {
			String Counselor = jComboCounFrom.getSelectedItem() == null ? ""
					: jComboCounFrom.getSelectedItem().toString().trim();
			String Counselor2 = jComboCounTo.getSelectedItem() == null ? ""
					: jComboCounTo.getSelectedItem().toString().trim();
			// Same range logic over stcounselor, ordered by counselor and then name.
			sql = "select distinct stsidno, stlname, stfname, stcounselor"
					+ " from stu0001 where stdistrict ='" + sqlEscape(District)
					+ "' and stschool ='" + sqlEscape(School) + "' and styear ='" + sqlEscape(Year)
					+ "'" + " and stcounselor >='" + sqlEscape(Counselor)
					+ "' and stcounselor <='" + sqlEscape(Counselor2)
					+ "' and (stldate is null or stldate >='"
					+ sqlEscape(txtAsOf.getText().trim()) + "')"
					+ " order by stcounselor, stlname, stfname";
		}
		if (chkAdvisor.isSelected()) {
			String Advisor = jComboAdvisFrom.getSelectedItem() == null ? ""
					: jComboAdvisFrom.getSelectedItem().toString().trim();
			String Advisor2 = jComboAdvisTo.getSelectedItem() == null ? ""
					: jComboAdvisTo.getSelectedItem().toString().trim();
			// Same range logic over stadvisor, ordered by advisor and then name.
			sql = "select distinct stsidno, stlname, stfname, stadvisor"
					+ " from stu0001 where stdistrict ='" + sqlEscape(District)
					+ "' and stschool ='" + sqlEscape(School) + "' and styear ='" + sqlEscape(Year)
					+ "'" + " and stadvisor >='" + sqlEscape(Advisor)
					+ "' and stadvisor <='" + sqlEscape(Advisor2)
					+ "' and (stldate is null or stldate >='"
					+ sqlEscape(txtAsOf.getText().trim()) + "')"
					+ " order by stadvisor, stlname, stfname";
		}
		if (chkSingle.isSelected()) {
			Student = String.valueOf(jComboStuFrom.getSelectedItem().toString()
					.trim());

			String Student2 = String.valueOf(jComboStuTo.getSelectedItem()
					.toString().trim());
			// Inclusive last-name range. For example, From "Adams" and To "Baker" also keep
			// "Adamson", because it sorts after "Adams", but not "Bakers".
			sql = "select distinct stsidno, stlname, stfname"
					+ " from stu0001 where stdistrict ='" + sqlEscape(District)
					+ "' and stschool ='" + sqlEscape(School) + "' and styear ='" + sqlEscape(Year)
					+ "'" + " and stlname >='" + sqlEscape(Student)
					+ "' and stlname <='" + sqlEscape(Student2)
					+ "' and (stldate is null or stldate >='"
					+ sqlEscape(txtAsOf.getText().trim()) + "')"
					+ " order by stlname, stfname";
		}
		try {

			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				String sidno = String.valueOf(rs.getString("stsidno")).trim();
				// NULL IDs come back as the text "null" through String.valueOf and are left out of
				// sidVector.
				if (!sidno.equals("null"))
					sidVector.addElement(sidno);
			}
			rs.close();
			System.out.println("sidVector " + sidVector);
		} catch (SQLException sqle) {
			// On a query failure sidVector stays empty, and create_table_vector still runs and
			// rebuilds the table with the placeholder row.
			System.out.println("create_sidVector " + sqle);
		}
		// Chained here so the table is built on the same thread right after the IDs are known.
		create_table_vector();
	}

	/**
	 * Builds a new jTable1 over completeTableV with the nine fixed headers. It sorts on header
	 * clicks through TableSorter, colors each column, fixes the widths and toggles the Prt mark on
	 * clicks in column 0.
	 */
	public void create_blank_table() {
		headers = new Vector();
		headers.addElement("Prt");
		headers.addElement("Grade");
		headers.addElement("Student Name");
		headers.addElement("Stu ID");
		headers.addElement("Hm Teacher");
		headers.addElement("Entry Date");
		headers.addElement("District");
		headers.addElement("School");
		headers.addElement("Year");
		blankValues = new Vector();
		for (int i = 0; i < 9; i++) {
			try {
				blankValues.addElement("");
			} catch (Exception io) {
				System.out.println("blankValues " + io);
				System.err.println(io);
			}
		}
		// An empty result still shows one row of nine blanks. Print then treats it as a row, since
		// it counts jTable1 rows.
		if (completeTableV.isEmpty())
			completeTableV.addElement(blankValues);
		// The DefaultTableModel wraps completeTableV and headers, and the table reads through the
		// sorter, whose header listener lets the user reorder rows by clicking a column.
		TableModel model = new DefaultTableModel(completeTableV, headers);
		TableSorter sorter = new TableSorter(model);
		jTable1 = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(jTable1);
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable1.setPreferredScrollableViewportSize(new Dimension(570, 400));
		jScrollPane1.getViewport().add(jTable1, java.awt.BorderLayout.CENTER);
		Color blueColor = new Color(204, 255, 255);
		Color yellowColor = new Color(250, 251, 206);
		Color white = new Color(255, 255, 255);

		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
		// One color and tooltip per column index. Both arrays must stay nine long and in header
		// order, or the loop below fails or mislabels columns.
		Color[] color = { white, yellowColor, yellowColor, blueColor,
				blueColor, white, white, yellowColor, yellowColor, };
		String[] toolTip = { "Select to Print", "Grade", "Student Name",
				"Student ID", "Homeroom Teacher", "Entry Date", "District",
				"School", "Year" };
		for (int y = 0; y < 9; y++) {
			column = jTable1.getColumnModel().getColumn(y);
			render[y] = new DefaultTableCellRenderer();
			render[y].setBackground(color[y]);
			render[y].setToolTipText(toolTip[y]);
			column.setCellRenderer(render[y]);
		}
		// Each column's minimum and maximum are fixed equal, so widths cannot be dragged. They sum
		// to 20+40+120+70+120+70+40+40+40 = 560, just inside the 570-pixel viewport.
		for (int i = 0; i < 9; i++) {
			column = jTable1.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setMinWidth(20);
				column.setMaxWidth(20);
			}
			if (i == 1) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
				render[0].setHorizontalAlignment(SwingConstants.LEFT);
			}
			if (i == 2) {
				column.setMinWidth(120);
				column.setMaxWidth(120);
			}
			if (i == 3) {
				column.setMinWidth(70);
				column.setMaxWidth(70);
			}
			if (i == 4) {
				column.setMinWidth(120);
				column.setMaxWidth(120);
			}
			if (i == 5) {
				column.setMinWidth(70);
				column.setMaxWidth(70);
			}
			if (i == 6) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i == 7) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}
			if (i == 8) {
				column.setMinWidth(40);
				column.setMaxWidth(40);
			}

		}

		// Cell selection lets a click on column 0 be told apart from a click elsewhere in the row.
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		jTable1.setCellSelectionEnabled(true);
		ListSelectionModel rowSM = jTable1.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Ignores the intermediate events of a drag, so one click toggles the mark once.
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					System.out.println("No rows are selected");
				} else {
					int selectedRow = lsm.getMinSelectionIndex();
					int colu = jTable1.getSelectedColumn();
					int row = jTable1.getSelectedRow();
					// Only the Prt column reacts. It switches between "X" and " ", and
					// update_table keeps just the rows holding "X".
					if (colu == 0) {
						if (jTable1.getValueAt(row, colu) == "X")
							jTable1.setValueAt(" ", row, colu);
						else
							jTable1.setValueAt("X", row, colu);
					}
				}
			}
		});
	}

	/**
	 * Fetches, for each ID in sidVector, that student's row for the chosen district, school and
	 * year, and appends nine display strings to a new completeTableV. It then closes the progress
	 * dialog and rebuilds jTable1 through create_blank_table.
	 */
	public void create_table_vector() {
		String sql = "";
		completeTableV = new Vector();
		System.out.println("create_Blank_Table");
		for (int i = 0; i < sidVector.size(); i++) {
			rowV = new Vector();
			// The same active-as-of test as the span query keeps this row set consistent with
			// sidVector.
			sql = "select stgrade, stlname, stfname, stsidno, sthomeroom,stcounselor,stadvisor, stedate, stdistrict, stschool, styear from"
					+ " stu0001 where stdistrict ='"
					+ sqlEscape(District)
					+ "'"
					+ " and stschool ='"
					+ sqlEscape(School)
					+ "' and styear ='"
					+ sqlEscape(Year)
					+ "' and stsidno ='"
					+ sqlEscape(sidVector.elementAt(i).toString().trim())
					+ "' and (stldate is null or stldate >='"
					+ sqlEscape(txtAsOf.getText().trim()) + "')";
			try {

				ResultSet rs = dLink.executeQuery(sql, false);

				// If the ID matches more than one row, the last row of the result is the one used.
				rs.last();
				String grade = String.valueOf(rs.getString("stgrade")).trim();
				if (grade.equals("null"))
					grade = "";
				String lname = String.valueOf(rs.getString("stlname")).trim();
				if (lname.equals("null"))
					lname = "";
				String fname = String.valueOf(rs.getString("stfname")).trim();
				if (fname.equals("null"))
					fname = "";
				String sidno = String.valueOf(rs.getString("stsidno")).trim();
				String homeroom = "";
				// Column 4 ("Hm Teacher") shows the counselor in counselor mode, the advisor in
				// advisor mode and the homeroom otherwise, so the column's meaning follows the
				// span mode.
				if (chkCounselor.isSelected()) {
					homeroom = String.valueOf(rs.getString("stcounselor"))
							.trim();
					if (homeroom.equals("null"))
						homeroom = "";
				} else if (chkAdvisor.isSelected()) {
					homeroom = String.valueOf(rs.getString("stadvisor")).trim();
					if (homeroom.equals("null"))
						homeroom = "";
				} else {
					homeroom = String.valueOf(rs.getString("sthomeroom"))
							.trim();
					if (homeroom.equals("null"))
						homeroom = "";
				}
				String edate = String.valueOf(rs.getString("stedate")).trim();
				if (edate.equals("null"))
					edate = "";
				String district = String
						.valueOf(rs.getString("stdistrict")).trim();
				if (district.equals("null"))
					district = "";
				String school = String.valueOf(rs.getString("stschool")).trim();
				if (school.equals("null"))
					school = "";
				String year = String.valueOf(rs.getString("styear")).trim();
				// Updates the progress text with the student being processed.
				jLabel29.setText("Processing.... " + lname + " " + fname);
				// Column 0 starts as " " (unmarked). The order of the nine adds must match
				// headers, because update_table and the printers read by column index.
				rowV.addElement(" ");
				rowV.addElement(grade);
				// Name shown as "last first" with a single space, not the "last, first" form used
				// in the finder.
				rowV.addElement(lname + " " + fname);
				rowV.addElement(sidno);
				rowV.addElement(homeroom);
				rowV.addElement(edate);
				rowV.addElement(district);
				rowV.addElement(school);
				rowV.addElement(year);
				System.out.println("rowV " + rowV);
				completeTableV.addElement(rowV);
			} catch (SQLException sqle) {
				// A failed lookup, such as an ID with no row, is printed and that student is left
				// out of the table.
				System.out.println("create_table_vector " + sqle);
			}
		}
		// Runs after the loop whether or not any row was added, so the dialog always closes.
		progressDialog.dispose();
		create_blank_table();
	}

	/**
	 * Keeps only the marked rows, then hands the table to one printer per chunk. Each printer
	 * starts at sidIndex. Chunks are 6 rows for the 5264 layouts and 10 for the 5163 layouts. For
	 * example, 13 marked rows on 5264 start chunks at 0, 6 and 12. A chunk starts only below the
	 * row count.
	 */
	void cmdPrint_actionPerformed(ActionEvent e) {
		// update_table rebuilds jTable1 with only the "X" rows before any printer sees it. After
		// printing, the table shows just those rows, still marked.
		update_table();
		sidIndex = 0;

		// The loops share sidIndex, but buttonGroup6 allows one layout, so only one loop runs per
		// Print.
		if (chk5163opt2.isSelected()) {
			while (sidIndex < jTable1.getRowCount()) {
				if (chkTranscript.isSelected())
					printLabelsOpt2 = new grPrintEOY5163Cume2(jTable1, sidIndex, master,
							chkFinals, post, summary, grdYear);
				else
					printLabelsOpt2 = new grPrintEOY5163Cume2(jTable1, sidIndex, master,
							chkFinals, post, summary);
				// 5163 layouts take 10 rows per printer. For example, 13 marked rows start chunks
				// at 0 and 10.
				sidIndex += 10;
			}
		}
		if (chk5264.isSelected()) {
			while (sidIndex < jTable1.getRowCount()) {
				if (chkTranscript.isSelected())
					printLabels = new grPrintEOY5264Cume(jTable1, sidIndex, master,
						chkFinals, post, summary, grdYear, chkYes.isSelected(), chkOnlyFullYear.isSelected());
				else
					printLabels = new grPrintEOY5264Cume(jTable1, sidIndex, master,
							chkFinals, post, summary, chkOnlyFullYear.isSelected());
				sidIndex += 6;
			}
		}

		if (chk5264opt45.isSelected()) {
			
			while (sidIndex < jTable1.getRowCount()) {
				// With Alt Grds Year on, grdYear and the Yes/No choice are passed as well.
				// Otherwise the shorter constructor is used.
				if (chkTranscript.isSelected()) 
					new grPrintEOY5264Iberia(jTable1, sidIndex, master, chkFinals, post, summary, grdYear, chkYes.isSelected());
				else
					new grPrintEOY5264Iberia(jTable1, sidIndex, master, chkFinals, post, summary);
				sidIndex += 6;
			}
		}
		
		if (chk5264opt44.isSelected()) {
			
			while (sidIndex < jTable1.getRowCount()) {
				if (chkTranscript.isSelected()) 
					new grPrintEOY5264FourByFour(jTable1, sidIndex, master, chkFinals, post, summary, grdYear, chkYes.isSelected());
				else
					new grPrintEOY5264FourByFour(jTable1, sidIndex, master, chkFinals, post, summary);
				sidIndex += 6;
			}
		}
		if (chk5163.isSelected()) {
			while (sidIndex < jTable1.getRowCount()) {
				if (chkTranscript.isSelected())
					printLabelsOpt = new grPrintEOY5163Cume(jTable1, sidIndex, master,
							chkFinals, post, summary, grdYear);
				else
					printLabelsOpt = new grPrintEOY5163Cume(jTable1, sidIndex, master,
							chkFinals, post, summary);
				sidIndex += 10;
			}
		}
	}

	/**
	 * Re-shows the same setup dialog, so the earlier choices are still set.
	 */
	void cmdSetup_actionPerformed(ActionEvent e) {
		setupBox.show();
	}

	/**
	 * Builds the finder table jTable2 over completeTableV2 with six headers, the same
	 * placeholder-row rule, colors and fixed widths, then scrolls by pointY. Picking a row stores
	 * its Sidno and hides the finder.
	 */
	public void create_table2() {
		headers2 = new Vector();
		headers2.addElement("Name");
		headers2.addElement("Sidno");
		headers2.addElement("Grd");
		headers2.addElement("Homeroom");
		headers2.addElement("Gender");
		headers2.addElement("Ethnic");
		blankValues2 = new Vector();
		for (int i = 0; i < 6; i++) {
			try {
				blankValues2.addElement("");
			} catch (Exception io) {
				System.out.println("blankValues " + io);
				System.err.println(io);
			}
		}
		// completeTableV2 must be filled by create_stuFinderVector first, because isEmpty is
		// called on it here.
		if (completeTableV2.isEmpty())
			completeTableV2.addElement(blankValues2);
		TableModel model2 = new DefaultTableModel(completeTableV2, headers2);
		TableSorter sorter2 = new TableSorter(model2);
		jTable2 = new JTable(sorter2);
		sorter2.addMouseListenerToHeaderInTable(jTable2);
		jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable2.setPreferredScrollableViewportSize(new Dimension(270, 400));
		jScrollPane2.getViewport().add(jTable2, java.awt.BorderLayout.CENTER);
		// Moves the table up by 16 pixels per row to bring the row found by findLetter into view.
		// pointY is then cleared so the next rebuild starts at the top.
		jTable2.setLocation(0, (-16 * pointY));
		pointY = 0;
		Color blueColor = new Color(204, 255, 255);
		Color yellowColor = new Color(250, 251, 206);
		Color white = new Color(255, 255, 255);
		TableColumn column = null;
		DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
		Color[] color = { yellowColor, yellowColor, blueColor, blueColor,
				white, white };
		String[] toolTip = { "Student Name", "Student ID", "Grade",
				"Homeroom", "Gender", "Ethnic" };
		for (int y = 0; y < 6; y++) {
			column = jTable2.getColumnModel().getColumn(y);
			render[y] = new DefaultTableCellRenderer();
			render[y].setBackground(color[y]);
			render[y].setToolTipText(toolTip[y]);
			column.setCellRenderer(render[y]);
		}
		for (int i = 0; i < 6; i++) {
			column = jTable2.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setMinWidth(120);
				column.setMaxWidth(120);
				render[0].setHorizontalAlignment(SwingConstants.LEFT);
			}
			if (i == 1) {
				column.setMinWidth(80);
				column.setMaxWidth(80);
			}
			if (i == 2) {
				column.setMinWidth(30);
				column.setMaxWidth(30);
			}
			if (i == 3) {
				column.setMinWidth(120);
				column.setMaxWidth(120);
			}
			if (i == 4) {
				column.setMinWidth(30);
				column.setMaxWidth(30);
			}
			if (i == 5) {
				column.setMinWidth(30);
				column.setMaxWidth(30);
			}
		}
		jTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		jTable2.setCellSelectionEnabled(true);
		ListSelectionModel rowSM = jTable2.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					System.out.println("No rows are selected");
				} else {
					int selectedRow = lsm.getMinSelectionIndex();
					int colu = jTable2.getSelectedColumn();
					int row = jTable2.getSelectedRow();
					// Column 1 is the Sidno column in headers2.
					selectedStudent = jTable2.getValueAt(row, 1).toString()
							.trim();
					selectedRow = jTable1.getRowCount();
					stuFinder.hide();
				}
			}
		});

	}

	/**
	 * Hides setup and disposes the note. The table and earlier choices stay as they were.
	 */
	void cmdCancel_actionPerformed(ActionEvent e) {
		setupBox.hide();
		infoBox.dispose();
	}

	/**
	 * Copies the current district, school and year, loads the finder rows and then shows the
	 * finder.
	 */
	void txtStudent_mouseClicked(MouseEvent e) {
		District = String.valueOf(jComboDistrict.getSelectedItem().toString()
				.trim());
		School = String.valueOf(jComboSchool.getSelectedItem().toString()
				.trim());
		Year = String.valueOf(jComboYear.getSelectedItem().toString().trim());
		create_stuFinderVector();

		stuFinder.show();
	}

	/**
	 * Loads every active student for the stored district, school and year into completeTableV2,
	 * sorted by name, then builds jTable2. NULL columns appear as the text "null", since nothing
	 * maps them to "".
	 */
	public void create_stuFinderVector() {
		String name = "";
		String sidno = "";
		String grade = "";
		String homeroom = "";
		String gender = "";
		String ethnic = "";
		completeTableV2 = new Vector();
		String sql = "";
		sql = "select stlname, stfname, stsidno, stgrade, sthomeroom, stgender,"
				+ " stethnic"
				+ " from stu0001 where stdistrict ='"
				+ sqlEscape(District)
				+ "' and stschool ='"
				+ sqlEscape(School)
				+ "' and styear ='"
				+ sqlEscape(Year)
				+ "'"
				+ " and (stldate is null or stldate >='"
				+ sqlEscape(txtAsOf.getText().trim())
				+ "') order by stlname, stfname";
		System.out.println("sql " + sql);
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {
				name = String.valueOf(rs.getString("stlname")).trim();
				// Names here read "last, first", so findLetter matches on the first letter of the
				// last name.
				name = name + ", "
						+ String.valueOf(rs.getString("stfname")).trim();
				sidno = String.valueOf(rs.getString("stsidno")).trim();
				grade = String.valueOf(rs.getString("stgrade")).trim();
				homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
				gender = String.valueOf(rs.getString("stgender")).trim();
				ethnic = String.valueOf(rs.getString("stethnic")).trim();
				row2V = new Vector();
				row2V.addElement(name);
				row2V.addElement(sidno);
				row2V.addElement(grade);
				row2V.addElement(homeroom);
				row2V.addElement(gender);
				row2V.addElement(ethnic);
				completeTableV2.addElement(row2V);
				System.out.println("row2V " + row2V);
			}
		} catch (SQLException sqle) {
			System.out.println("stuFinderVector " + sqle);
		}
		create_table2();
	}

	/**
	 * Scans jTable2's name column for a row starting with the letter and stores its index in
	 * pointY, then rebuilds jTable2 so create_table2 can scroll to it. The match is
	 * case-sensitive.
	 */
	private void findLetter(String l) {
		letter = l;
		int i = 0;
		// The loop stops once pointY is at least 1. For example, with rows "Adams", "Baker" and
		// "Brown", letter B sets pointY to 1 and stops, and the rebuilt table moves up 16 pixels.
		while (pointY < 1 && i < jTable2.getRowCount()) {
			value = jTable2.getValueAt(i, 0).toString().trim();
			if (value.startsWith(l)) {
				pointY = i;
			}
			i++;
		}
		create_table2();
	}

	void cmdA_actionPerformed(ActionEvent e) { findLetter("A"); }

	void cmdB_actionPerformed(ActionEvent e) { findLetter("B"); }

	void cmdC_actionPerformed(ActionEvent e) { findLetter("C"); }

	void cmdD_actionPerformed(ActionEvent e) { findLetter("D"); }

	void cmdE_actionPerformed(ActionEvent e) { findLetter("E"); }

	void cmdF_actionPerformed(ActionEvent e) { findLetter("F"); }

	void cmdG_actionPerformed(ActionEvent e) { findLetter("G"); }

	void cmdH_actionPerformed(ActionEvent e) { findLetter("H"); }

	void cmdI_actionPerformed(ActionEvent e) { findLetter("I"); }

	void cmdJ_actionPerformed(ActionEvent e) { findLetter("J"); }

	void cmdK_actionPerformed(ActionEvent e) { findLetter("K"); }

	void cmdL_actionPerformed(ActionEvent e) { findLetter("L"); }

	void cmdM_actionPerformed(ActionEvent e) { findLetter("M"); }

	void cmdN_actionPerformed(ActionEvent e) { findLetter("N"); }

	void cmdO_actionPerformed(ActionEvent e) { findLetter("O"); }

	void cmdP_actionPerformed(ActionEvent e) { findLetter("P"); }

	void cmdQ_actionPerformed(ActionEvent e) { findLetter("Q"); }

	void cmdR_actionPerformed(ActionEvent e) { findLetter("R"); }

	void cmdS_actionPerformed(ActionEvent e) { findLetter("S"); }

	void cmdT_actionPerformed(ActionEvent e) { findLetter("T"); }

	void cmdU_actionPerformed(ActionEvent e) { findLetter("U"); }

	void cmdV_actionPerformed(ActionEvent e) { findLetter("V"); }

	void cmdW_actionPerformed(ActionEvent e) { findLetter("W"); }

	void cmdX_actionPerformed(ActionEvent e) { findLetter("X"); }

	void cmdY_actionPerformed(ActionEvent e) { findLetter("Y"); }

	void cmdZ_actionPerformed(ActionEvent e) { findLetter("Z"); }

	/**
	 * Adds trimmed distinct last names of active students to both student bounds. The combos are
	 * not cleared first, so each call adds to what is already listed.
	 */
	public void initialize_students() {
		String sql = "";
		sql = "select distinct stlname from stu0001 where stdistrict ='"
				+ sqlEscape(jComboDistrict.getSelectedItem().toString().trim())
				+ "'"
				+ " and stschool ='"
				+ sqlEscape(jComboSchool.getSelectedItem().toString().trim())
				+ "' and styear ='"
				+ sqlEscape(jComboYear.getSelectedItem().toString().trim()) + "'"
				+ " and (stldate is null or stldate >='"
				+ sqlEscape(txtAsOf.getText().trim()) + "')" + " order by stlname";
		try {
			ResultSet rs = dLink.executeQuery(sql, false);
			while (rs.next()) {

				jComboStuFrom.addItem(rs.getString("stlname").trim());
				jComboStuTo.addItem(rs.getString("stlname").trim());
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("initialize_students " + sqle);
		}

	}

	void chkSingle_actionPerformed(ActionEvent e) {
		initialize_students();

	}

	/**
	 * Rebuilds completeTableV from jTable1's rows whose Prt cell is "X", trimming each of the nine
	 * values, and recreates jTable1 over it. Rows come out in the table's current view order.
	 */
	public void update_table() {
		rowV = new Vector();
		completeTableV = new Vector();
		for (int i = 0; i < jTable1.getRowCount(); i++) {
			// A row is kept only if its column 0 holds "X" as set by the toggle or Select All.
			if (jTable1.getValueAt(i, 0) == "X") {
				rowV.addElement(jTable1.getValueAt(i, 0).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 1).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 2).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 3).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 4).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 5).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 6).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 7).toString().trim());
				rowV.addElement(jTable1.getValueAt(i, 8).toString().trim());
				completeTableV.addElement(rowV);
				// A fresh vector is needed for each kept row, because completeTableV holds
				// references to these vectors.
				rowV = new Vector();
			}
		}
		// If nothing was marked, the rebuilt table holds the one placeholder row, so Print still
		// creates one printer at index 0.
		create_blank_table();
	}

	/**
	 * Sets "X" in column 0 of every row shown, including the placeholder row when the table is
	 * empty.
	 */
	void cmdSelectAll_actionPerformed(ActionEvent e) {
		for (int i = 0; i < jTable1.getRowCount(); i++) {
			jTable1.setValueAt("X", i, 0);
		}

	}

	/**
	 * Clears the list before reloading, so toggling the box on again does not duplicate years.
	 */
	void chkTranscript_actionPerformed(ActionEvent e) {
		if (chkTranscript.isSelected()) {
			jComboGrdYear.removeAllItems();
			initialize_jComboGrdYear();
		} else
			jComboGrdYear.removeAllItems();

	}

	/**
	 * Reformats the field text as MM/DD/YYYY. Six- or eight-digit input without slashes is first
	 * rearranged into a year-month-day form, and then GetADate, FormatDate and
	 * MiscFunctions.makeDate are chained before the parts are reordered.
	 */
	private void showDate(JTextField datetxt) {

		String curDateStr = datetxt.getText();

		// Six digits are read as MMDDYY and rearranged to YY-MM-DD before parsing.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			// Eight digits with no slash are read as MMDDYYYY and rearranged to YYYY-MM-DD.
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;

		}
		if (curDateStr != null)
			curDateStr = curDateStr.trim();

		// A null UsersInputDate from GetADate is replaced with "" before formatting.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) {
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		// The made date is split on "/" with the first part as the year. It must hold three parts,
		// since nextToken is called three times, and the parts are reordered to month/day/year.
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		finDateStr = month + "/" + datefix.nextToken() + "/" + year;

		boolean dateCheck = false;

		if (!dateCheck)
			datetxt.setText(finDateStr);
		else {

			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
			today.get(Calendar.DAY_OF_WEEK);

			datetxt.setText(finDateStr);

		}
	}
    
}
