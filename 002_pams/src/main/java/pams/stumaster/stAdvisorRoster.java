/*
 * Builds a Swing frame that lists students by school and advisor for a chosen year, district,
 * grade range and optional as-of date, and prints that list through a JasperReports template. The
 * constructor checks access, loads the district and year lists, builds every window, then getsetup
 * opens the modal setup dialog. Setup OK stores the criteria in shared fields, groups ticked
 * schools in selschoolsHM and their advisors in schAdvisorsHM, and opens the advisor dialog.
 * Advisor OK stores ticked school-plus-advisor keys in usersAdvisorsV, and a background thread
 * queries students into the main table, which PRINT reads back, sorts and reports.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscCreateYearVector;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

import resource.ResourceManager;

/**
 * The frame holds every criterion as a string field that the setup dialog fills and every query
 * reads. It owns the setup dialog, the advisor dialog and the main table; each table is rebuilt in
 * place inside its panel rather than opened in a new window.
 */
public class stAdvisorRoster extends JFrame {

	/**
	 * Access type from secadd when security is on. "NA" stops the constructor before any component
	 * is built; without security the value is set to "RW".
	 */
	String PermitS = "";
	/**
	 * Starts at "900" and is replaced by the district from secadd when security is on. The
	 * district combo and setup OK overwrite it later; it filters the school list and is bound as
	 * the district of every student query.
	 */
	String schoolDistrictS = "900";
	/**
	 * When this equals "700", the school list shows every school of the district and the district
	 * list keeps every sponsor district. Any other value limits both to that one school and the
	 * original district.
	 */
	String schoolNumberS = "700";
	/**
	 * Current year from GetCurrYear, then whatever the year combo holds; it is bound as the year
	 * parameter of the sponsor and student queries.
	 */
	String schoolYearS = "";
	/**
	 * Copy of the starting year, so the year list is built around it even after schoolYearS
	 * follows the combo.
	 */
	String saveYrS = "";
	/**
	 * District as first obtained, before the combo changes schoolDistrictS. A value of "900" makes
	 * readSponsorDistrictNumbers query the sponsor table, and it is the fallback district when
	 * schoolDistrictS is blank.
	 */
	String origDistrictS = "";
	/**
	 * Date text in MM/dd/yyyy form. When it is not empty, every student query keeps only rows with
	 * no stldate or a stldate after it; setup OK empties it when Active Only is off.
	 */
	String asofdateS = "";
	/**
	 * Grade bounds kept as the combo strings. Each query parses both with Integer.parseInt and
	 * compares them against stgrade converted to a number, so the combo entries "-1" through "99"
	 * become -1 through 99.
	 */
	String stugdFromS = "-1";
	String stugdToS = "12";

	Master master;
	DataLink dlink = null;
	/**
	 * True while the constructor builds the combos, so their action handlers skip rebuilding the
	 * school table; cleared once initComponents returns and set true again by closeall.
	 */
	boolean firstSetBool = true;

	Color panelbg = new Color(102, 153, 153);
	Color yellowColor = new Color(250, 251, 206);
	Color greenColor = new Color(204, 255, 204);
	Color ltBlueC = new Color(200, 250, 250);

	/**
	 * Help panel utility shown beside the setup dialog. getsetup closes and replaces it, and it is
	 * closed again before printing and on quit.
	 */
	scUtility scu = new scUtility();

	int screenHeight = 600;
	int screenWidth = 800;

	/**
	 * Each sorter wraps the model of one table and is recreated together with that table on every
	 * rebuild.
	 */
	TableSorter schselTblSorter;
	TableSorter mainTblSorter;
	TableSorter advselTblSorter;

	stadvisorSchSelTblModel schseltblModel;
	/**
	 * Handed to each sorter's header listener. A change listener sets the matching sorter's
	 * editing flag once the box is ticked, and a press on the header clears it.
	 */
	JCheckBox schselTblSelCBox = new JCheckBox();
	JCheckBox mainTblSelCBox = new JCheckBox();
	JCheckBox advTblSelCBox = new JCheckBox();

	stadvisorAdvisorSelTblModel advselTblModel;

	/**
	 * Must be loaded before initComponents, because the year and district combos are constructed
	 * over these vectors.
	 */
	Vector districtsV = new Vector(1, 1);
	Vector yearsV = new Vector(1, 1);

	/**
	 * Keys of the advisors ticked in the advisor dialog, each the school number and advisor name
	 * joined with no separator. getStudents keeps only students whose school and advisor form one
	 * of these keys.
	 */
	Vector usersAdvisorsV = new Vector(1, 1);

	/**
	 * District number mapped to a Vector of school numbers ticked on the setup dialog. It is
	 * rebuilt on setup OK, read to pre-tick rows when the school table is rebuilt, and read to
	 * build the school list of the student query.
	 */
	HashMap selschoolsHM = new HashMap();
	/**
	 * School number mapped to the Vector of advisor names read for it. Setup OK builds it, and
	 * showAdvisorSelection turns it into the rows of the advisor dialog.
	 */
	HashMap schAdvisorsHM = new HashMap();

	/**
	 * Result set of the student count query, kept between calls so countAdvisorStus queries once
	 * per advisor list. Setup OK sets it to null so new criteria force a fresh query.
	 */
	ResultSet advcntRS = null;
	PreparedStatement advcntPS = null;

	/**
	 * Order matters here. The security check may return early, the year and district lists must be
	 * loaded before initComponents uses them, and getsetup runs last because it needs the built
	 * setup dialog and the screen size read below.
	 */
	public stAdvisorRoster(Master m) {
		try {
			master = m;
			// Only when pk is "Y" does secadd supply the access type, district and school;
			// otherwise the field defaults stay and access is full.
			if (m.pk.equalsIgnoreCase("Y")) {
				secadd thisAdd = new secadd(m, "Stu Master",
						"Student Advisor Roster");
				PermitS = thisAdd.passType;
				schoolDistrictS = thisAdd.schoolDistrictS;
				schoolNumberS = thisAdd.schoolNumberS;
				if (PermitS.equals("NA")) {
					// display message and exit for no permission
					JDialog messWindow = new JDialog();

					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);

					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					// Returning here leaves the frame unbuilt and never shown; only the small
					// message dialog appears.
					return;
				}
			} else {
				PermitS = "RW";
			}

			// A DataLink failure is only printed. Each query method catches its own exceptions
			// when it later uses dlink.
			try {
				dlink = new DataLink(master);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			}

			try {
				GetCurrYear cy = new GetCurrYear();
				schoolYearS = cy.getDate();
				cy = null;
			} catch (Exception getyr) {
				getyr.printStackTrace();
				System.out.println("exception getyr is:  " + getyr.toString());
			}
			// Each value is defaulted to empty and trimmed, so the later equals checks work on
			// clean text. origDistrictS is captured after the trim, so it matches sponsor rows,
			// which are also trimmed.
			if (schoolYearS == null) {
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();
			saveYrS = schoolYearS;

			if (schoolDistrictS == null) {
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
			origDistrictS = schoolDistrictS;

			if (schoolNumberS == null) {
				schoolNumberS = "";
			}
			schoolNumberS = schoolNumberS.trim();

			// get height and width
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getHeight();
			// The screen size decides where getsetup docks the setup dialog and how wide the help
			// panel is.
			screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
					.getWidth();

			// get the districts
			try {
				districtsV = readSponsorDistrictNumbers(schoolYearS, true);
			} catch (Exception getdists) {
				getdists.printStackTrace();
				System.out
						.println("exception getdists is:  "
								+ getdists.toString());
			}
			// A failed read still leaves an empty list, so the district combo can be built.
			if (districtsV == null) {
				districtsV = new Vector(1, 1);
			}

			// build the list of years around the school year
			miscCreateYearVector mcy = new miscCreateYearVector();
			// getYears receives the saved year with 5 and 7 as passed. A null result becomes an
			// empty vector so the year combo still builds.
			yearsV = mcy.getYears(saveYrS, 5, 7);
			if (yearsV == null) {
				yearsV = new Vector(1, 1);
			}

			// get today's date
			SimpleDateFormat dateform = new SimpleDateFormat();
			// Today's date in MM/dd/yyyy is the default as-of date. It matches the 'MM/DD/YYYY'
			// pattern that the queries pass to to_date.
			String dateformat = "MM/dd/yyyy";
			dateform.applyPattern(dateformat);

			GregorianCalendar realDate = new GregorianCalendar();

			String currdate = dateform.format(realDate.getTime());
			asofdateS = currdate;

			if (asofdateS == null) {
				asofdateS = "";
			}
			asofdateS = asofdateS.trim();
			if (asofdateS == null) {
				asofdateS = "";
			}
			asofdateS = asofdateS.trim();

			// Builds all three windows. The combos select schoolYearS and schoolDistrictS inside
			// it, so those values must be settled first.
			initComponents();

			// From here on, a year or district change rebuilds the school table.
			firstSetBool = false;

			// Closing from the title bar clears the fields and disposes the frame. initComponents
			// sets DO_NOTHING_ON_CLOSE, so this listener alone decides what happens.
			addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					closeall();
					setVisible(false);
					dispose();
				}
			});

			setTitle("Student Advisor Roster      stAdvisorRoster    "
					+ getVersion());
			setVisible(true);

			// Opens the setup dialog. The dialog is modal, so this call returns only after the
			// dialog is hidden.
			getsetup();
		} catch (Exception constructprog) {
			constructprog.printStackTrace();
			System.out.println("exception constructprog is:  "
					+ constructprog.toString());
		}
	}

	/**
	 * Recreates the help utility, fills the setup dialog with the school table, docks the dialog
	 * at the lower right and opens the help panel to its left. Example on a 1280 by 1024 screen:
	 * the 580 by 600 dialog goes to x 700, y 1024-600-30 = 394. The panel width is (1280-580)*0.9
	 * = 630, and the panel starts at x 700-630 = 70.
	 */
	void getsetup() {
		try {
			// Any help panel left from an earlier run is closed first. A failure here is ignored
			// because a new utility is made on the next line.
			scu.closeAll();
			scu = null;
		} catch (Exception closescu1) {
		}
		scu = new scUtility();

		setupDial.setSize(new Dimension(580, 600));

		createSchoolSelectionTable(setupDial.getContentPane());

		try {
			// Closing the setup dialog from its title bar also closes the help panel.
			setupDial.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					try {
						scu.closeAll();
					} catch (Exception closesetupdia) {
					}
				}
			});

			int xposI = screenWidth - setupDial.getWidth();
			int yposI = (screenHeight - setupDial.getHeight()) - 30;
			// Both coordinates are clamped to 2, so a dialog as large as the screen still opens on
			// it.
			if (xposI < 2) {
				xposI = 2;
			}
			if (yposI < 2) {
				yposI = 2;
			}

			setupDial.setLocation(xposI, yposI);

			try {
				String msg = scu.readFile("[helpstAdvisorRoster]");

				scu.manualsetredBoxBool = true;

				// The width is cut to an int through its text form: 630.0 becomes "630.0",
				// everything from the dot is dropped, and "630" is parsed. A negative product
				// keeps its sign, so -18.0 gives -18.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.9;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null) {
					sizeS = "";
				}
				sizeS = sizeS.trim();
				if (sizeS.equals("")) {
					sizeS = "0";
				}
				if (sizeS.indexOf(".", 0) > -1) {
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				}
				int redwidthI = Integer.parseInt(sizeS);

				// set the destination
				scu.xposI = setupDial.getX() - redwidthI;
				scu.yposI = setupDial.getY();
				scu.showRedBox(setupDial, msg,
						"Student Advisor Roster  02/16/2009", redwidthI,
						setupDial.getHeight(), false, true);
			} catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  "
						+ showsetupDial.toString());
				new showDialog(getContentPane(),
						"Unable to show the 'red box' help screen.", true);
			}

			// Modal: the next lines run only once OK, CANCEL or the title bar hides the dialog.
			setupDial.setVisible(true);
			setupDial.toFront();
			this.toBack();
		} catch (Exception showsetup) {
			showsetup.printStackTrace();
			System.out.println("exception showsetup is:  "
					+ showsetup.toString());
		}
	}

	/**
	 * Tidies typed date text, passes it through GetADate, FormatDate and MiscFunctions.makeDate,
	 * and writes the result back into the field. Six digits in MMDDYY form and eight digits
	 * without slashes in MMDDYYYY form first get slashes inserted, so the helpers see slashed
	 * input for those forms. Any other text is passed on as typed.
	 */
	void showDate(JTextField datetxt, Container inpane) {
		String curDateStr = datetxt.getText();
		try {
			// I need to check this date
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + year;
			} else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + year;
			}
			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}
			// GetADate receives the text; its UsersInputDate, or empty text when that is null, is
			// what gets formatted.
			GetADate newDate = new GetADate(curDateStr);

			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null) {
				newDateStr = "";
			}
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;

			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);

		} catch (Exception showgetasofdateerr) {
			System.out.println("exception showgetasofdateerr is:  "
					+ showgetasofdateerr);
			// The error reaches the user only when a parent pane is supplied.
			if (inpane != null) {
				try {
					new showDialog(inpane, "Unable to show the date dialog",
							true);
				} catch (Exception showasofdateerrdia) {
				}
			}
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {
		// Designer code builds the setup dialog, then the advisor dialog, then the main frame. The
		// placeholder tables made here are later replaced by the create*Table methods, which read
		// their column names back from these placeholders.
		setupDial = new JDialog();
		setupMainPanel = new JPanel();
		setupTopPanel = new JPanel();
		yearDistPanel = new JPanel();
		yearLabel = new JLabel();
		districtLabel = new JLabel();
		// The combos are built over the vectors loaded in the constructor, so those vectors must
		// be filled before this method runs.
		yearCombo = new JComboBox(yearsV);
		districtCombo = new JComboBox(districtsV);
		stuCriteriaPanel = new JPanel();
		gdfromLabel = new JLabel();
		gdtoLabel = new JLabel();
		gdFromCombo = new JComboBox();
		gdToCombo = new JComboBox();
		activeOnlyjRadioButton = new JRadioButton();
		asofdatejTextField = new JTextField();
		setupMiddlePanel = new JPanel();
		schSelScrollPane = new JScrollPane();
		schSelTable = new JTable();
		setupBottomPanel = new JPanel();
		setupButtonPanel = new JPanel();
		setupokButton = new JButton();
		setupcancelButton = new JButton();
		advisorSelectionDial = new JDialog();
		advMainPanel = new JPanel();
		advTopPanel = new JPanel();
		jLabel1 = new JLabel();
		advMiddlePanel = new JPanel();
		advisorSelScrollPane = new JScrollPane();
		advSelTable = new JTable();
		advBottomPanel = new JPanel();
		advOkButton = new JButton();
		advCancelButton = new JButton();
		advSelAllButton = new JButton();
		advUnselAllButton = new JButton();
		mainPanel = new JPanel();
		topPanel = new JPanel();
		topInfoLabel = new JLabel();
		midPanel = new JPanel();
		mainTblScroll = new JScrollPane();
		mainTbl = new JTable();
		botPanel = new JPanel();
		printB = new JButton();
		setupB = new JButton();
		helpB = new JButton();
		termsB = new JButton();
		quitB = new JButton();

		setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setupDial.setTitle("Student Advisor Roster  " + getVersion());
		setupDial.setBackground(new java.awt.Color(102, 153, 153));
		setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
		// Modal: setVisible(true) blocks the caller until the dialog is hidden again.
		setupDial.setModal(true);

		setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));

		setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
		setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));

		yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
		yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

		yearLabel.setText("Year");

		districtLabel.setText("District");

		// The selection is set before the listener is attached, so no handler fires; firstSetBool
		// also blocks the handlers until construction ends.
		yearCombo.setSelectedItem(schoolYearS);
		yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
		yearCombo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				yearComboActionPerformed(evt);
			}
		});

		districtCombo.setSelectedItem(schoolDistrictS);
		districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
		districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
		districtCombo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				districtComboActionPerformed(evt);
			}
		});

		javax.swing.GroupLayout yearDistPanelLayout = new javax.swing.GroupLayout(
				yearDistPanel);
		yearDistPanel.setLayout(yearDistPanelLayout);
		yearDistPanelLayout
				.setHorizontalGroup(yearDistPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								yearDistPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(yearLabel)
										.addGap(19, 19, 19)
										.addComponent(yearCombo,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												58,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(districtLabel)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												districtCombo,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												55,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		yearDistPanelLayout
				.setVerticalGroup(yearDistPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								yearDistPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												yearDistPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(yearLabel)
														.addComponent(
																yearCombo,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																districtLabel)
														.addComponent(
																districtCombo,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(49, Short.MAX_VALUE)));

		stuCriteriaPanel.setBackground(new java.awt.Color(102, 153, 153));
		stuCriteriaPanel
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder("Student Criteria"));
		stuCriteriaPanel
				.setToolTipText("Select to include records scheduled before school started");
		stuCriteriaPanel.setAutoscrolls(true);

		gdfromLabel.setText("Gd From");

		gdtoLabel.setText("To");

		// Both grade lists run from "-1" through "12" and end with "99". From keeps its first
		// entry "-1" and To is set to "99", so by default the range takes every grade in the list.
		gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08",
				"09", "10", "11", "12", "99" }));

		gdToCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] {
				"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08",
				"09", "10", "11", "12", "99" }));
		gdToCombo.setSelectedItem("99");

		activeOnlyjRadioButton.setBackground(new java.awt.Color(102, 153, 153));
		// Active Only starts on with today's date, so by default the queries drop students whose
		// stldate is on or before that date.
		activeOnlyjRadioButton.setSelected(true);
		activeOnlyjRadioButton.setText("Active Only");

		asofdatejTextField.setText(asofdateS);
		// A mouse press in the date field runs showDate, which reformats whatever has been typed.
		asofdatejTextField.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(java.awt.event.MouseEvent evt) {
				asofdatejTextFieldMousePressed(evt);
			}
		});
		asofdatejTextField
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						asofdatejTextFieldActionPerformed(evt);
					}
				});

		javax.swing.GroupLayout stuCriteriaPanelLayout = new javax.swing.GroupLayout(
				stuCriteriaPanel);
		stuCriteriaPanel.setLayout(stuCriteriaPanelLayout);
		stuCriteriaPanelLayout
				.setHorizontalGroup(stuCriteriaPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								stuCriteriaPanelLayout
										.createSequentialGroup()
										.addContainerGap(57, Short.MAX_VALUE)
										.addGroup(
												stuCriteriaPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																stuCriteriaPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				gdfromLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				gdFromCombo,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				52,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																activeOnlyjRadioButton))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												stuCriteriaPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																stuCriteriaPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				gdtoLabel)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				gdToCombo,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				52,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																asofdatejTextField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																91,
																javax.swing.GroupLayout.PREFERRED_SIZE))));
		stuCriteriaPanelLayout
				.setVerticalGroup(stuCriteriaPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								stuCriteriaPanelLayout
										.createSequentialGroup()
										.addGroup(
												stuCriteriaPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(gdfromLabel)
														.addComponent(
																gdFromCombo,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(gdtoLabel)
														.addComponent(
																gdToCombo,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												stuCriteriaPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																asofdatejTextField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																activeOnlyjRadioButton))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		javax.swing.GroupLayout setupTopPanelLayout = new javax.swing.GroupLayout(
				setupTopPanel);
		setupTopPanel.setLayout(setupTopPanelLayout);
		setupTopPanelLayout
				.setHorizontalGroup(setupTopPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								setupTopPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(
												yearDistPanel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												stuCriteriaPanel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		setupTopPanelLayout
				.setVerticalGroup(setupTopPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								setupTopPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												setupTopPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																stuCriteriaPanel,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.addComponent(
																yearDistPanel,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));

		// The school table's scroll pane sits alone in a 1 by 1 grid, so
		// createSchoolSelectionTable can remove it and add a new one in the same cell.
		setupMiddlePanel
				.setBackground(new java.awt.Color(
						102, 153, 153));
		setupMiddlePanel.setBorder(javax.swing.BorderFactory
				.createTitledBorder("SELECT SCHOOLS TO REPORT"));
		setupMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));

		schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
		schSelScrollPane.setViewportView(schSelTable);

		setupMiddlePanel.add(schSelScrollPane);

		setupBottomPanel
				.setBackground(new java.awt.Color(
						102, 153, 153));
		setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
		setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));

		setupButtonPanel
				.setBorder(javax.swing.BorderFactory.createBevelBorder(
						javax.swing.border.BevelBorder.LOWERED));
		setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
		setupButtonPanel.setLayout(new java.awt.GridLayout(1, 2));

		// OK validates the input and moves on to the advisors; CANCEL only hides the dialog and
		// leaves the previous criteria in the fields.
		setupokButton.setText("OK");
		setupokButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setupokButtonActionPerformed(evt);
			}
		});

		setupButtonPanel.add(setupokButton);

		setupcancelButton.setText("CANCEL");
		setupcancelButton
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						setupcancelButtonActionPerformed(evt);
					}
				});

		setupButtonPanel.add(setupcancelButton);

		setupBottomPanel.add(setupButtonPanel);

		javax.swing.GroupLayout setupMainPanelLayout = new javax.swing.GroupLayout(
				setupMainPanel);
		setupMainPanel.setLayout(setupMainPanelLayout);
		setupMainPanelLayout
				.setHorizontalGroup(setupMainPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								setupMainPanelLayout
										.createSequentialGroup()
										.addGroup(
												setupMainPanelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																setupBottomPanel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																515,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																setupMiddlePanel,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																570,
																Short.MAX_VALUE)
														.addComponent(
																setupTopPanel,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																570,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap()));
		setupMainPanelLayout
				.setVerticalGroup(setupMainPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								setupMainPanelLayout
										.createSequentialGroup()
										.addComponent(
												setupTopPanel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												121,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												setupMiddlePanel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												371,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												setupBottomPanel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		javax.swing.GroupLayout setupDialLayout = new javax.swing.GroupLayout(
				setupDial.getContentPane());
		setupDial.getContentPane().setLayout(setupDialLayout);
		setupDialLayout.setHorizontalGroup(setupDialLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(
						setupMainPanel,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		setupDialLayout.setVerticalGroup(setupDialLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(setupMainPanel,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE));

		// Modal like the setup dialog, so showAdvisorSelection waits at setVisible until OK or
		// CANCEL hides it.
		advisorSelectionDial
				.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		advisorSelectionDial.setTitle("Advisor Selection   " + getVersion());
		advisorSelectionDial.setBackground(new java.awt.Color(
				102, 153, 153));
		advisorSelectionDial.setMinimumSize(new java.awt.Dimension(400, 500));
		advisorSelectionDial.setModal(true);

		advMainPanel
				.setBackground(new java.awt.Color(
						102, 153, 153));

		advTopPanel
				.setBackground(new java.awt.Color(
						102, 153, 153));

		jLabel1.setText("Select Advisors To Report Then Click 'OK'");

		javax.swing.GroupLayout advTopPanelLayout = new javax.swing.GroupLayout(
				advTopPanel);
		advTopPanel.setLayout(advTopPanelLayout);
		advTopPanelLayout
				.setHorizontalGroup(advTopPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 389, Short.MAX_VALUE)
						.addGroup(
								advTopPanelLayout
										.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(
												advTopPanelLayout
														.createSequentialGroup()
														.addGap(0, 73,
																Short.MAX_VALUE)
														.addComponent(jLabel1)
														.addGap(0, 72,
																Short.MAX_VALUE))));
		advTopPanelLayout
				.setVerticalGroup(advTopPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGap(0, 43, Short.MAX_VALUE)
						.addGroup(
								advTopPanelLayout
										.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
										.addGroup(
												advTopPanelLayout
														.createSequentialGroup()
														.addGap(0, 14,
																Short.MAX_VALUE)
														.addComponent(jLabel1)
														.addGap(0, 15,
																Short.MAX_VALUE))));

		advMiddlePanel
				.setBackground(new java.awt.Color(
						102, 153, 153));
		advMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));

		// Placeholder model with one empty row. createAdvisorSelectionTable reads these four
		// column names back, so renaming them here renames the dialog's columns.
		advSelTable.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null } }, new String[] {
						"SEL", "SCH", "ADVISOR", "CNT" }) {
			Class[] types = new Class[] { java.lang.Boolean.class,
					java.lang.Object.class, java.lang.Object.class,
					java.lang.Object.class };
			// No cell is editable. The SEL box changes only through the row mouse handler and the
			// select-all buttons.
			boolean[] canEdit = new boolean[] { false, false, false, false };

			public Class getColumnClass(int columnIndex) {
				return types[columnIndex];
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		advSelTable.getTableHeader().setReorderingAllowed(false);
		advisorSelScrollPane.setViewportView(advSelTable);

		advMiddlePanel.add(advisorSelScrollPane);

		advBottomPanel
				.setBackground(new java.awt.Color(
						102, 153, 153));

		advOkButton.setText("OK");
		advOkButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				advOkButtonActionPerformed(evt);
			}
		});

		advBottomPanel.add(advOkButton);

		advCancelButton.setText("CANCEL");
		advCancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				advCancelButtonActionPerformed(evt);
			}
		});

		advBottomPanel.add(advCancelButton);

		advSelAllButton.setText("SEL ALL");
		advSelAllButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				advSelAllButtonActionPerformed(evt);
			}
		});

		advBottomPanel.add(advSelAllButton);

		advUnselAllButton.setText("DE-SELECT ALL");
		advUnselAllButton
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						advUnselAllButtonActionPerformed(evt);
					}
				});

		advBottomPanel.add(advUnselAllButton);

		javax.swing.GroupLayout advMainPanelLayout = new javax.swing.GroupLayout(
				advMainPanel);
		advMainPanel.setLayout(advMainPanelLayout);
		advMainPanelLayout
				.setHorizontalGroup(advMainPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(advTopPanel,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addComponent(advMiddlePanel,
								javax.swing.GroupLayout.DEFAULT_SIZE, 389,
								Short.MAX_VALUE)
						.addComponent(advBottomPanel,
								javax.swing.GroupLayout.Alignment.TRAILING,
								javax.swing.GroupLayout.DEFAULT_SIZE, 389,
								Short.MAX_VALUE));
		advMainPanelLayout
				.setVerticalGroup(advMainPanelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								advMainPanelLayout
										.createSequentialGroup()
										.addComponent(
												advTopPanel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												advMiddlePanel,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												394, Short.MAX_VALUE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												advBottomPanel,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												66,
												javax.swing.GroupLayout.PREFERRED_SIZE)));

		javax.swing.GroupLayout advisorSelectionDialLayout = new javax.swing.GroupLayout(
				advisorSelectionDial.getContentPane());
		advisorSelectionDial.getContentPane().setLayout(
				advisorSelectionDialLayout);
		advisorSelectionDialLayout.setHorizontalGroup(advisorSelectionDialLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 389, Short.MAX_VALUE)
				.addGroup(
						advisorSelectionDialLayout
								.createParallelGroup(
										javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(advMainPanel,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		advisorSelectionDialLayout.setVerticalGroup(advisorSelectionDialLayout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 515, Short.MAX_VALUE)
				.addGroup(
						advisorSelectionDialLayout
								.createParallelGroup(
										javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(advMainPanel,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// A title-bar close is handled only by the window listener added in the constructor.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setMinimumSize(new java.awt.Dimension(720, 580));
		getContentPane().setLayout(new java.awt.GridLayout(1, 1));

		mainPanel.setBackground(new java.awt.Color(102, 153, 153));
		mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
		mainPanel.setPreferredSize(new java.awt.Dimension(720, 502));
		mainPanel.setLayout(new java.awt.BorderLayout());

		topPanel.setBackground(new java.awt.Color(102, 153, 153));
		topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
		topPanel.setPreferredSize(new java.awt.Dimension(720, 50));

		topInfoLabel.setText("Student Advisor Roster");
		topPanel.add(topInfoLabel);

		mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);

		midPanel.setBackground(new java.awt.Color(102, 153, 153));
		midPanel.setLayout(new java.awt.GridLayout(1, 1));

		mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));

		// These nine names become the headers of every rebuilt main table and of the print data
		// source. The column order is what getStudents fills and printBActionPerformed assumes:
		// school, advisor, sidno, name, grade, ethnic code, gender, birthdate, school name.
		mainTbl.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
				{ null, null, null, null, null, null, null, null, null }, },
				new String[] { "Sch", "Advisor", "Sidno", "Name", "Gd", "Eth",
						"G", "BDate", "Schname" }) {
			boolean[] canEdit = new boolean[] { false, false, false, false,
					false, false, false, false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		mainTbl.setColumnSelectionAllowed(true);
		mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
		mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
		mainTblScroll.setViewportView(mainTbl);
		// change column selection mode
		mainTbl.getColumnModel().getSelectionModel()
				.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Schname is hidden at zero width but stays in the model, so it still reaches the print
		// data source.
		mainTbl.getColumnModel().getColumn(8).setMinWidth(0);
		mainTbl.getColumnModel().getColumn(8).setPreferredWidth(0);
		mainTbl.getColumnModel().getColumn(8).setMaxWidth(0);

		midPanel.add(mainTblScroll);

		mainPanel.add(midPanel, java.awt.BorderLayout.CENTER);

		botPanel.setBackground(new java.awt.Color(102, 153, 153));
		botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
		botPanel.setPreferredSize(new java.awt.Dimension(720, 50));

		printB.setText("PRINT");
		printB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				printBActionPerformed(evt);
			}
		});

		botPanel.add(printB);

		setupB.setText("SETUP");
		setupB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setupBActionPerformed(evt);
			}
		});

		botPanel.add(setupB);

		helpB.setText("HELP");
		helpB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				helpBActionPerformed(evt);
			}
		});

		botPanel.add(helpB);

		termsB.setText("TERMS");
		termsB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				termsBActionPerformed(evt);
			}
		});

		botPanel.add(termsB);

		quitB.setText("QUIT");
		quitB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				quitBActionPerformed(evt);
			}
		});

		botPanel.add(quitB);

		mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

		getContentPane().add(mainPanel);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres the 730 by 616 frame; on a 1280 by 1024 screen it lands at 275, 204.
		setBounds((screenSize.width - 730) / 2,
				(screenSize.height - 616) / 2, 730, 616);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Copies the main table into plain string rows, labels blank advisors NOT ASSIGNED, orders the
	 * rows, and fills the stAdvisorRoster.jasper report with them. The database connection, year
	 * and as-of date are passed as report parameters. It reads the table as currently shown, so it
	 * prints whatever the last advisor OK produced.
	 */
	private void printBActionPerformed(ActionEvent evt) {
		// make the table, I need to make it from the main table, since it has
		// all of the fields
		try {
			try {
				// The help panel is closed before the report viewer opens.
				scu.closeAll();
			} catch (Exception closeredbox) {
			}
			JTable prtTable = new JTable();

			try {
				// first build the headers
				Vector pheadersV = new Vector(1, 1);
				// The column names become the field names that the report looks up through
				// JRTableModelDataSource.
				for (int hI = 0; hI < mainTbl.getModel().getColumnCount(); hI++) {
					String headS = mainTbl.getColumnName(hI).toString();
					if (headS == null) {
						headS = "";
					}
					headS = headS.trim();
					pheadersV.addElement(headS);
				}

				// now build vector of rows
				Vector prtVectorV = new Vector(1, 1);
				for (int hI = 0; hI < mainTbl.getModel().getRowCount(); hI++) {
					// build cols vector
					Vector cV = new Vector(1, 1);
					for (int cI = 0; cI < mainTbl.getModel().getColumnCount(); cI++) {
						String valS = mainTbl.getModel()
								.getValueAt(hI, cI).toString();
						if (valS == null) {
							valS = "";
						}
						valS = valS.trim();
						// Column 1 is the advisor. getStudents turns a null advisor into empty
						// text, which prints as NOT ASSIGNED.
						if (cI == 1) {
							if (valS.equals("")) {
								valS = "NOT ASSIGNED";
							}
						}

						cV.addElement(valS);
					}
					prtVectorV.addElement(cV);
					cV = null;
				}
				// Three stable sorts, last key first: name, then advisor, then school.
				// Collections.sort keeps equal elements in their order, so the result is ordered
				// by school, then advisor, then name. For example, two school 010 rows with
				// advisors B and A end with A first, and within A the names stay alphabetical.
				// Compares are on trimmed text, character by character.
				try {
					Collections.sort(prtVectorV, new java.util.Comparator() {
						public int compare(Object o1, Object o2) {
							Vector v1 = (Vector) o1;
							Vector v2 = (Vector) o2;
							String val1S = v1
									.elementAt(3).toString();
							String val2S = v2
									.elementAt(3).toString();
							if (val1S == null) {
								val1S = "";
							}
							val1S = val1S.trim();
							if (val2S == null) {
								val2S = "";
							}
							val2S = val2S.trim();
							return val1S.compareTo(val2S);
						}
					});
				} catch (Exception sortv) {
					sortv.printStackTrace();
				}
				try {
					Collections.sort(prtVectorV, new java.util.Comparator() {
						public int compare(Object o1, Object o2) {
							Vector v1 = (Vector) o1;
							Vector v2 = (Vector) o2;
							String val1S = v1
									.elementAt(1).toString();
							String val2S = v2
									.elementAt(1).toString();
							if (val1S == null) {
								val1S = "";
							}
							val1S = val1S.trim();
							if (val2S == null) {
								val2S = "";
							}
							val2S = val2S.trim();
							return val1S.compareTo(val2S);
						}
					});
				} catch (Exception sortv) {
					sortv.printStackTrace();
				}
				try {
					Collections.sort(prtVectorV, new java.util.Comparator() {
						public int compare(Object o1, Object o2) {
							Vector v1 = (Vector) o1;
							Vector v2 = (Vector) o2;
							String val1S = v1
									.elementAt(0).toString();
							String val2S = v2
									.elementAt(0).toString();
							if (val1S == null) {
								val1S = "";
							}
							val1S = val1S.trim();
							if (val2S == null) {
								val2S = "";
							}
							val2S = val2S.trim();
							return val1S.compareTo(val2S);
						}
					});
				} catch (Exception sortv) {
					sortv.printStackTrace();
				}
				// The sorted rows and headers back the table the report reads. If building them
				// failed, the empty JTable made above is used instead.
				DefaultTableModel pdm = new DefaultTableModel(prtVectorV,
						pheadersV);
				prtTable = new JTable(pdm);
			} catch (Exception printtable) {
				printtable.printStackTrace();
			}
			HashMap hm = new HashMap();

			// REPORT_CONNECTION lets queries inside the report run on the application's
			// connection. YEAR and ASOFDATE come from the last setup OK, and ASOFDATE is empty
			// when Active Only was off.
			hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());

			hm.put("YEAR", schoolYearS);
			hm.put("ASOFDATE", asofdateS);

			try {
				ResourceManager rm = new ResourceManager();
				JasperPrint print = JasperFillManager
						.fillReport(
								rm
										.getClass()
										.getResourceAsStream(
												"/jasper/stAdvisorRoster.jasper"),
								hm, new JRTableModelDataSource(prtTable
										.getModel()));
				// The false argument keeps the viewer from exiting the application when the viewer
				// is closed.
				JasperViewer.viewReport(print, false);
				prtTable = null;
			} catch (JRException jrex) {
				jrex.printStackTrace();
				System.out.println("in print action exception jrex is:  "
						+ jrex.toString());
				new showDialog(getContentPane(),
						"Problem printing the report.\n\nERROR:\n\n"
								+ jrex.toString(), true);
			} catch (Exception jasperprinterr) {
				jasperprinterr.printStackTrace();
				System.out.println("in print action exception jasperprinterr is:  "
						+ jasperprinterr.toString());
				new showDialog(getContentPane(),
						"Problem printing the report.\n\nERROR:\n\n"
								+ jasperprinterr.toString(), true);
			}
		} catch (Exception printerr) {
			printerr.printStackTrace();
			new showDialog(getContentPane(),
					"Problem printing the table.\n\nERROR:\n\n"
							+ printerr.toString(), true);
		}
	}

	/**
	 * Reopens the same setup dialog with its previous year, district, grades and ticks; nothing is
	 * rebuilt here.
	 */
	private void setupBActionPerformed(ActionEvent evt) {
		try {
			setupDial.setVisible(true);
		} catch (Exception showsetup) {
			showsetup.printStackTrace();
			System.out
					.println("exception showsetup is:  " + showsetup.toString());
		}
	}

	private void helpBActionPerformed(ActionEvent e) {
		// show help
		try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Uses the same help key that getsetup uses for the help panel. The wait cursor covers
			// the construction of the help screen.
			ApplicationHelpScreen appHelp = new ApplicationHelpScreen(
					"helpstAdvisorRoster");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			appHelp = null;

		} catch (Exception helpEx) {
			// put out the error message and come back
			System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "
					+ helpEx.toString());
			System.out.println("Unable to show the help program");

			new showDialog(getContentPane(),
					"Unable to process the help system", true);
		}
	}

	private void termsBActionPerformed(ActionEvent e) {
		// do the terms
		try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Only constructing miscDoTerms is needed here; no method is called on it, and the
			// reference is dropped.
			miscDoTerms terms = new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			terms = null;

		} catch (Exception termsEx) {
			// put out the error message and come back
			System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
					+ termsEx.toString());
			System.out
					.println("Unable to run program 'miscDoTerms'");

			new showDialog(getContentPane(), "Unable to process the terms",
					true);
		}
	}

	/**
	 * Closes the help panel and disposes the setup dialog before closeall nulls the fields,
	 * because closeall drops the references needed to reach them.
	 */
	private void quitBActionPerformed(ActionEvent e) {
		// close the screen
		try {
			try {
				scu.closeAll();
			} catch (Exception closescu) {
			}
			try {
				setupDial.setVisible(false);
				setupDial.dispose();
				setupDial = null;
			} catch (Exception removesetup) {
			}

			closeall();
			this.setVisible(false);
			this.dispose();
		} catch (Exception quitaction) {
		}
	}

	/**
	 * A new year rebuilds the school list from that year's sponsor rows. Ticks survive only for
	 * schools that an earlier setup OK recorded in selschoolsHM.
	 */
	private void yearComboActionPerformed(ActionEvent evt) {
		// need to reset the school table
		try {
			if (!firstSetBool) {
				schoolYearS = (String) yearCombo.getSelectedItem();
				if (schoolYearS == null) {
					schoolYearS = "";
				}
				schoolYearS = schoolYearS.trim();

				createSchoolSelectionTable(setupDial.getContentPane());
			}
		} catch (Exception yraction) {
			yraction.printStackTrace();
		}
	}

	/**
	 * Reads the sponsor schools for the year and district and keeps the rows of schoolDistrictS,
	 * either every school or only schoolNumberS. It then replaces the table, sorter and scroll
	 * pane in setupMiddlePanel. Each row holds Sel, district, a three-digit school number and the
	 * name. Sel starts ticked when selschoolsHM holds that school under its district.
	 */
	void createSchoolSelectionTable(Container inpane) {
		Container inpane2 = inpane;
		if (inpane2 == null) {
			inpane2 = getContentPane();
		}
		try {
			// put out the data
			Vector schseltblHeadersV = new Vector(1, 1);
			schseltblHeadersV.addElement("Sel");
			schseltblHeadersV.addElement("Dst");
			schseltblHeadersV.addElement("Sch");
			schseltblHeadersV.addElement("Name");

			Vector tblrowsV = new Vector(1, 1);

			// get the schools
			try {
				// get the schools for the sponsor file, for this year and user
				String rdistS = schoolDistrictS;
				if (rdistS == null) {
					rdistS = "";
				}
				rdistS = rdistS.trim();
				// A blank district falls back to the original district for the query.
				if (rdistS.equals("")) {
					rdistS = origDistrictS;
				}

				Vector tmpschoolsV = readSponsorSchoolNumbers(schoolYearS,
						rdistS, "order by spschool,spdistrict");

				if (tmpschoolsV == null) {
					tmpschoolsV = new Vector(1, 1);
				}
				if (tmpschoolsV.size() > 0) {
					for (int sI = 0; sI < tmpschoolsV.size(); sI++) {
						Vector tV = (Vector) tmpschoolsV.elementAt(sI);
						String distnumS = tV
								.elementAt(0).toString();
						String schnumS = tV
								.elementAt(1).toString();
						String schnameS = tV
								.elementAt(2).toString();
						if (distnumS == null) {
							distnumS = "";
						}
						distnumS = distnumS.trim();
						// Only rows of the current district are listed, even though the query may
						// return others.
						if (distnumS.equals(schoolDistrictS)) {
							if (schnumS == null) {
								schnumS = "";
							}
							schnumS = schnumS.trim();
							// With schoolNumberS "700" every school passes; any other value admits
							// only the equal school number.
							if (schoolNumberS.equals("700")
									|| schnumS.equals(schoolNumberS)) {
								// make all three length
								if (!schnumS.equals("")) {
									// Left-pads with zeros, so "7" becomes "007" and "45" becomes
									// "045", while longer numbers stay as they are. selschoolsHM
									// and the advisor keys carry this padded form.
									if (schnumS.length() < 3) {
										do {
											schnumS = "0" + schnumS;
										} while (schnumS.length() < 3);
									}
								}
								if (schnameS == null) {
									schnameS = "";
								}
								schnameS = schnameS.trim();

								tV = new Vector(1, 1);
								// check and see if this item was already
								// selected
								boolean selitBool = false;
								// I need to check if it is in selschoolsHM
								if (selschoolsHM != null) {
									// now check
									if (selschoolsHM
											.containsKey(distnumS)) {
										// I need to see if I have the school
										// in there
										Vector hschoolsV = (Vector) selschoolsHM
												.get(distnumS);
										// Vector.contains uses equals, so the stored number must
										// match the padded text exactly.
										if (hschoolsV
												.contains(schnumS)) {
											selitBool = true;
										}
									}
								}
								tV.addElement(new Boolean(selitBool));
								tV.addElement(distnumS);
								tV.addElement(schnumS);
								tV.addElement(schnameS);
								tblrowsV.addElement(tV);
								tV = null;
							}
						}
					}
				} else {
					// The message names only the year. An empty list also leads to the placeholder
					// row added below.
					new showDialog(getContentPane(),
							"No sponsor records found for:\n\nYear:  "
									+ schoolYearS, true);
				}
			} catch (Exception getschools) {
				getschools.printStackTrace();
				System.out.println("exception getschools is:  "
						+ getschools.toString());
			}
			try {
				if (tblrowsV == null) {
					tblrowsV = new Vector(1, 1);
				}
				// An empty result still gets one row, unticked with blank text, so the table shows
				// its columns. Setup OK skips that row because its district and school are blank.
				if (tblrowsV.size() < 1) {
					Vector colsV = new Vector(1, 1);
					for (int hI = 0; hI < schseltblHeadersV.size(); hI++) {
						if (hI > 0) {
							colsV.addElement("");
						} else {
							colsV.addElement(new Boolean(false));
						}
					}
					tblrowsV.addElement(colsV);
					colsV = null;
				}
			} catch (Exception validaterows) {
				validaterows.printStackTrace();
				System.out.println("exception validaterows is:  "
						+ validaterows.toString());
			}
			try {
				// The old scroll pane is removed before the new table is made; the later add puts
				// the new pane into the same grid cell.
				setupMiddlePanel.remove(schSelScrollPane);
			} catch (Exception scrollRmEx) {
			}
			schSelTable.removeAll();
			setupMiddlePanel.revalidate();
			setupMiddlePanel.repaint();

			// The model fixes its row count here, so tblrowsV must not grow or shrink after this
			// point.
			schseltblModel = new stadvisorSchSelTblModel(tblrowsV,
					schseltblHeadersV, tblrowsV.size(), schseltblHeadersV
							.size());

			schselTblSorter = new TableSorter(schseltblModel);
			schSelTable = new JTable(schselTblSorter);

			// Marks the current sorter as editing when the shared checkbox becomes ticked.
			schselTblSelCBox.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {

					if (schselTblSelCBox.isSelected()) {
						schselTblSorter.editing = true;

					}
				}
			});
			// The sorter attaches its header mouse handling together with the checkbox.
			schselTblSorter.addMouseListenerToHeaderInTable(schSelTable,
					schselTblSelCBox);
			try {
				// ExcelAdapter is attached to each new table. A failure is reported, but the table
				// is still shown.
				new ExcelAdapter(schSelTable);
			} catch (Exception setexceladapter) {
				System.out.println("exception setexceladapter is:  "
						+ setexceladapter);
				new showDialog(inpane2,
						"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"
								+ setexceladapter.toString(), true);
			}

			JTableHeader aHeader;
			aHeader = schSelTable.getTableHeader();
			aHeader.setReorderingAllowed(false);

			// A press on the header clears the sorter's editing flag.
			aHeader.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent me) {
					schselTblSorter.editing = false;

				}
			});

			// Clicking a row flips its Sel value, since the model reports every cell as not
			// editable. Any text other than "false" counts as ticked and becomes false.
			schSelTable.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					try {
						int selectedRowI = schSelTable.getSelectedRow();
						if (selectedRowI > -1) {
							// make sure we know what we selected
							try {
								schSelTable
										.setRowSelectionInterval(selectedRowI,
												selectedRowI);
							} catch (Exception selrowEx) {
							}

							// I need to see the value
							String tmpS = schSelTable
									.getValueAt(selectedRowI, 0)
									.toString();
							if (tmpS == null) {
								tmpS = "";
							}
							tmpS = tmpS.trim();
							// change the value
							if (tmpS.trim().equals("false")) {
								schSelTable.getModel().setValueAt(new Boolean(
										true), selectedRowI, 0);
							} else {
								schSelTable.getModel().setValueAt(new Boolean(
										false), selectedRowI, 0);
							}
							// get rid of selected rows
							schSelTable.getSelectionModel().clearSelection();
						}
					} catch (Exception schselvalueChanged) {
						System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  "
								+ schselvalueChanged.toString());
						System.out.println("unable to toggle the sel column");
					}
				}
			});

			schSelTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// Columns keep their set widths, and the scroll pane adds a horizontal bar when
			// needed.
			schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			schSelScrollPane = new JScrollPane(schSelTable,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// size the columns
			TableColumn column;
			column = null;
			DefaultTableCellRenderer renderer;
			// Column 0 keeps the default Boolean renderer so it still draws a checkbox, capped at
			// 35 pixels; the other columns get tooltip renderers.
			column = schSelTable.getColumnModel().getColumn(0);
			renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(35);
			column.setPreferredWidth(35);
			column.setWidth(35);

			column = schSelTable.getColumnModel().getColumn(1);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("District number from sponsor file");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(70);
			// TableColumn clamps the preferred width to the 70 maximum set just above.
			column.setPreferredWidth(700);
			column.setWidth(70);

			column = schSelTable.getColumnModel().getColumn(2);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("School number from sponsor file");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(70);
			column.setPreferredWidth(700);
			column.setWidth(70);

			column = schSelTable.getColumnModel().getColumn(3);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("School name from sponsor file");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(350);
			column.setPreferredWidth(350);
			column.setWidth(350);

			// Adding, revalidating and repainting make the new table appear in a dialog that may
			// already be on screen.
			setupMiddlePanel.add(schSelScrollPane);
			setupMiddlePanel.revalidate();
			setupMiddlePanel.repaint();

			try {
				schSelTable.repaint();
				schSelTable.revalidate();
			} catch (Exception redisschtbl) {
			}

		} catch (Exception createrentblallerr) {
			System.out
					.println("in 'createSchoolSelectionTable', exception createrentblallerr is: "
							+ createrentblallerr.toString());
			createrentblallerr.printStackTrace();

			new showDialog(inpane2,
					"Unable to show the school selection table.\n\nERROR:\n\n"
							+ createrentblallerr.toString(), true);
		}
	}

	/**
	 * Table model over a Vector of row Vectors for the school list. Rows and columns are counted
	 * once in the constructor. Column 0 is declared Boolean so JTable draws a checkbox; all other
	 * columns are String. No cell is user-editable, so ticks change only through code calling
	 * setValueAt.
	 */
	class stadvisorSchSelTblModel extends AbstractTableModel {

		public stadvisorSchSelTblModel(Vector dataSource, Vector headers,
				int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		/**
		 * Returns the stored object as it is, so column 0 holds a Boolean and the others hold
		 * strings; callers compare toString() with "true".
		 */
		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		/**
		 * Coerces before storing. In column 0, only text equal to "true" after trimming becomes
		 * Boolean true; anything else, null included, becomes false. Other columns store the
		 * trimmed text, with null stored as an empty string. The row Vector is changed in place,
		 * and one cell update is fired so the view repaints that cell.
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();
				if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					tmpObj = tmpS;
				}
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
				}
			} catch (Exception setValueEx) {
				setValueEx.toString();
				System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  "
						+ setValueEx.toString());
			}
		}

		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			if (col == 0) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}

		public String getColumnName(int col) {
			return h.elementAt(col).toString();
		}

		/**
		 * Holds the same Vector the caller passed in, so the caller's row list and this model
		 * share rows.
		 */
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);

		int numRowsI;
		int numColsI;
	}

	/**
	 * Same rebuild steps as the school table, for rows of Sel, school number, advisor name and
	 * student count. Headers are read from the current advSelTable model; before the first call
	 * that is the four-column placeholder from initComponents.
	 */
	void createAdvisorSelectionTable(Vector tblrowsV, Container inpane) {
		Container inpane2 = inpane;
		if (inpane2 == null) {
			inpane2 = advisorSelectionDial.getContentPane();
		}
		try {
			// put out the data
			Vector advTblHeadersV = new Vector(1, 1);

			// get the headers
			try {
				for (int cI = 0; cI < advSelTable.getModel()
						.getColumnCount(); cI++) {
					String headS = advSelTable.getModel().getColumnName(cI);
					if (headS == null) {
						headS = "";
					}
					headS = headS.trim();

					advTblHeadersV.addElement(headS);
				}
			} catch (Exception buildheaders) {
				buildheaders.printStackTrace();
				System.out.println("exception 'buildheaders' is:  "
						+ buildheaders.toString());
			}

			try {
				if (tblrowsV == null) {
					tblrowsV = new Vector(1, 1);
				}
				// An empty list gets one unticked blank row. advOkButtonActionPerformed skips it
				// because its school is blank.
				if (tblrowsV.size() < 1) {
					Vector colsV = new Vector(1, 1);
					for (int hI = 0; hI < advTblHeadersV.size(); hI++) {
						if (hI > 0) {
							colsV.addElement("");
						} else {
							colsV.addElement(new Boolean(false));
						}
					}
					tblrowsV.addElement(colsV);
					colsV = null;
				}
			} catch (Exception validaterows) {
				validaterows.printStackTrace();
				System.out.println("exception validaterows is:  "
						+ validaterows.toString());
			}
			try {
				advMiddlePanel.remove(advisorSelScrollPane);
			} catch (Exception scrollRmEx) {
			}

			advSelTable.removeAll();
			advMiddlePanel.revalidate();
			advMiddlePanel.repaint();

			advselTblModel = new stadvisorAdvisorSelTblModel(tblrowsV,
					advTblHeadersV, tblrowsV.size(), advTblHeadersV.size());

			advselTblSorter = new TableSorter(advselTblModel);
			advSelTable = new JTable(advselTblSorter);

			advTblSelCBox.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {

					if (advTblSelCBox.isSelected()) {
						advselTblSorter.editing = true;

					}
				}
			});
			advselTblSorter.addMouseListenerToHeaderInTable(advSelTable,
					advTblSelCBox);
			try {
				new ExcelAdapter(advSelTable);
			} catch (Exception setexceladapter) {
				System.out.println("exception setexceladapter is:  "
						+ setexceladapter);
				new showDialog(inpane2,
						"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"
								+ setexceladapter.toString(), true);
			}

			JTableHeader aHeader;
			aHeader = advSelTable.getTableHeader();
			aHeader.setReorderingAllowed(false);

			aHeader.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent me) {
					advselTblSorter.editing = false;

				}
			});

			// Clicking a row flips its SEL tick, the same way the school table does.
			advSelTable.addMouseListener(new java.awt.event.MouseAdapter() {

				public void mousePressed(java.awt.event.MouseEvent e) {
					try {
						int selectedRowI = advSelTable.getSelectedRow();
						if (selectedRowI > -1) {
							// make sure we know what we selected
							try {
								advSelTable.setRowSelectionInterval(
										selectedRowI, selectedRowI);
							} catch (Exception selrowEx) {
							}

							// I need to see the value
							String tmpS = advSelTable
									.getValueAt(selectedRowI, 0).toString();
							if (tmpS == null) {
								tmpS = "";
							}
							tmpS = tmpS.trim();
							// change the value
							if (tmpS.trim().equals("false")) {
								advSelTable.getModel()
										.setValueAt(new Boolean(true),
												selectedRowI, 0);
							} else {
								advSelTable.getModel()
										.setValueAt(new Boolean(false),
												selectedRowI, 0);
							}
							// get rid of selected rows
							advSelTable.getSelectionModel().clearSelection();
						}
					} catch (Exception schselvalueChanged) {
						System.out.println("in 'mousePressed' for advSelTable, Exception schselvalueChanged is:  "
								+ schselvalueChanged.toString());
						System.out.println("unable to toggle the sel column");
					}
				}
			});

			advSelTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			advSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			advisorSelScrollPane = new JScrollPane(advSelTable,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// size the columns
			TableColumn column;
			column = null;
			DefaultTableCellRenderer renderer;
			column = advSelTable.getColumnModel().getColumn(0);
			renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(35);
			column.setPreferredWidth(35);
			column.setWidth(35);

			column = advSelTable.getColumnModel().getColumn(1);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("School number from sponsor file");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(70);
			column.setPreferredWidth(700);
			column.setWidth(70);

			column = advSelTable.getColumnModel().getColumn(2);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Advisor name");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(350);
			// The advisor name column prefers 150 pixels and the count column 50 pixels, both
			// capped at 350.
			column.setPreferredWidth(150);
			column.setWidth(150);

			column = advSelTable.getColumnModel().getColumn(3);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Advisor roster count");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(350);
			column.setPreferredWidth(50);
			column.setWidth(50);

			advMiddlePanel.add(advisorSelScrollPane);
			advMiddlePanel.revalidate();
			advMiddlePanel.repaint();

			try {
				advSelTable.repaint();
				advSelTable.revalidate();
			} catch (Exception redisschtbl) {
			}

		} catch (Exception createrentblallerr) {
			System.out.println("in 'createAdvisorSelectionTable', exception createrentblallerr is: "
					+ createrentblallerr.toString());
			createrentblallerr.printStackTrace();

			new showDialog(inpane2,
					"Unable to show the advisor selection table.\n\nERROR:\n\n"
							+ createrentblallerr.toString(), true);
		}
	}

	/**
	 * Behaves like stadvisorSchSelTblModel: counts fixed at construction, a Boolean column 0, no
	 * user editing, and the same coercion in setValueAt, here for the advisor rows.
	 */
	class stadvisorAdvisorSelTblModel extends AbstractTableModel {

		public stadvisorAdvisorSelTblModel(Vector dataSource, Vector headers,
				int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();
				if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					tmpObj = tmpS;
				}
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
				}
			} catch (Exception setValueEx) {
				setValueEx.toString();
				System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  "
						+ setValueEx.toString());
			}
		}

		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			if (col == 0) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}

		public String getColumnName(int col) {
			return h.elementAt(col).toString();
		}

		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);

		int numRowsI;
		int numColsI;
	}

	/**
	 * Changing the district rebuilds the school list for it. The list keeps only rows of
	 * schoolDistrictS, so schools of other districts never appear.
	 */
	private void districtComboActionPerformed(ActionEvent evt) {
		// need to reset the school table
		try {
			if (!firstSetBool) {
				schoolDistrictS = (String) districtCombo.getSelectedItem();
				if (schoolDistrictS == null) {
					schoolDistrictS = "";
				}
				schoolDistrictS = schoolDistrictS.trim();
				createSchoolSelectionTable(setupDial.getContentPane());
			}
		} catch (Exception distaction) {
			distaction.printStackTrace();
		}
	}

	/**
	 * Each mouse press reformats the current text.
	 */
	private void asofdatejTextFieldMousePressed(MouseEvent evt) {

		showDate(asofdatejTextField, setupDial.getContentPane());
	}

	/**
	 * Pressing Enter in the field runs this handler, which does nothing; setup OK reads the text
	 * as it stands.
	 */
	private void asofdatejTextFieldActionPerformed(ActionEvent evt) {

	}

	/**
	 * Turns the setup dialog into criteria. It collects ticked schools, checks each input, stores
	 * the criteria in the shared fields, asks for confirmation, reads each chosen school's
	 * advisors and moves to the advisor dialog. An early return leaves the dialog open.
	 * selschoolsHM and schAdvisorsHM are reset before any check, so they are empty or partial
	 * after a failed check.
	 */
	private void setupokButtonActionPerformed(ActionEvent evt) {
		// check that all is there, then continue
		try {
			// I first need to create the hm of school numbers to get to
			selschoolsHM = new HashMap();
			schAdvisorsHM = new HashMap();
			boolean schselectedBool = false;
			try {
				if (schSelTable == null) {
					new showDialog(setupDial.getContentPane(),
							"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",
							true);
					return;
				} else {
					for (int tI = 0; tI < schSelTable.getModel()
							.getRowCount(); tI++) {
						String selS = schSelTable.getModel()
								.getValueAt(tI, 0).toString();
						String seldistS = schSelTable.getModel()
								.getValueAt(tI, 1).toString();
						String selschS = schSelTable.getModel()
								.getValueAt(tI, 2).toString();
						if (selS == null) {
							selS = "";
						}
						selS = selS.trim();
						if (seldistS == null) {
							seldistS = "";
						}
						seldistS = seldistS.trim();
						if (selschS == null) {
							selschS = "";
						}
						selschS = selschS.trim();
						// A row counts only when it is ticked and has both a district and a
						// school, which excludes the blank placeholder row.
						if (selS.equals("true") && !seldistS.equals("")
								&& !selschS.equals("")) {
							schselectedBool = true;
							// update the schoolshm
							if (selschoolsHM.containsKey(seldistS)) {
								Vector schsV = (Vector) selschoolsHM
										.get(seldistS);
								if (!schsV.contains(selschS)) {
									schsV.addElement(selschS);
								}
								selschoolsHM.put(seldistS, schsV);
								schsV = null;
							} else {
								Vector tmpV = new Vector(1, 1);
								tmpV.addElement(selschS);
								selschoolsHM.put(seldistS, tmpV);
								tmpV = null;
							}
						}
					}
				}
			} catch (Exception testschools) {
				System.out.println("setup ok button action, exception testschools is:  "
						+ testschools.toString());
				testschools.printStackTrace();
				new showDialog(setupDial.getContentPane(),
						"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n"
								+ testschools.toString(), true);
				return;
			}
			String errmsgS = "";
			String tyrS = "";
			String tdistS = "";
			String gdfS = "";
			String gdtS = "";
			String asdateS = "";

			// Each input is trimmed and checked for emptiness; every missing one adds its own line
			// to errmsgS.
			tyrS = yearCombo.getSelectedItem().toString();
			if (tyrS == null) {
				tyrS = "";
			}
			tyrS = tyrS.trim();
			if (tyrS.equals("")) {
				errmsgS += "\n- Year not selected";
			}

			tdistS = districtCombo.getSelectedItem().toString();
			if (tdistS == null) {
				tdistS = "";
			}
			tdistS = tdistS.trim();
			if (tdistS.equals("")) {
				errmsgS += "\n- District not selected";
			}

			gdfS = gdFromCombo.getSelectedItem().toString();
			if (gdfS == null) {
				gdfS = "";
			}
			gdfS = gdfS.trim();
			if (gdfS.equals("")) {
				errmsgS += "\n- Grade from not selected";
			}

			gdtS = gdToCombo.getSelectedItem().toString();
			if (gdtS == null) {
				gdtS = "";
			}
			gdtS = gdtS.trim();
			if (gdtS.equals("")) {
				errmsgS += "\n- Grade to not selected";
			}
			asdateS = asofdatejTextField.getText();
			if (asdateS == null) {
				asdateS = "";
			}
			asdateS = asdateS.trim();
			// With Active Only off, the date is cleared, which drops the stldate filter from every
			// query. With it on, an empty date is an error.
			if (!activeOnlyjRadioButton.isSelected()) {
				asdateS = "";
			}
			if (activeOnlyjRadioButton.isSelected() && asdateS.equals("")) {
				errmsgS += "\n- As of date not selected";
			}
			// Every problem found is listed in one message, rather than stopping at the first.
			if (!schselectedBool || (selschoolsHM == null ||
					selschoolsHM.size() < 1)) {
				errmsgS += "\n- No school(s) to process selected";
			}
			if (!errmsgS.equals("")) {
				// Each error line starts with a newline, so the heading and the list read as
				// separate lines.
				errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
				new showDialog(setupDial.getContentPane(), errmsgS, true);
				return;
			}

			// otherwise all data has been entered, can continue
			schoolYearS = tyrS;
			schoolDistrictS = tdistS;
			stugdFromS = gdfS;
			stugdToS = gdtS;
			asofdateS = asdateS;

			String actmsgS = "";
			if (!asofdateS.equals("")) {
				actmsgS = "\nActive only as of:  " + asofdateS;
			}

			String contmsgS = "";
			contmsgS += "Are you sure you want to create the data for:\n\nYear:  "
					+ schoolYearS
					+ "\nDistrict:  "
					+ schoolDistrictS
					+ "\nGrade range:  " + stugdFromS + " to " + stugdToS;
			if (!actmsgS.equals("")) {
				contmsgS += actmsgS;
			}

			// The confirmation repeats the criteria. Answering NO returns with the new criteria
			// already stored in the fields above.
			int n = JOptionPane.showConfirmDialog(setupDial, contmsgS,
					"Continue Verification", JOptionPane.YES_NO_OPTION);
			if (n != JOptionPane.YES_OPTION) {
				return;
			}
			// now build schAdvisorsHM
			advcntRS = null;
			// Advisors are read with schoolDistrictS for every district key, and each school's
			// list is stored in schAdvisorsHM under the school number alone.
			if (selschoolsHM != null && selschoolsHM.size() > 0) {
				Iterator it = selschoolsHM.keySet().iterator();
				while (it.hasNext()) {
					String distkeyS = (String) it.next();
					if (distkeyS == null) {
						distkeyS = "";
					}
					distkeyS = distkeyS.trim();
					if (!distkeyS.equals("")) {
						// now get schools
						Vector mschoolsV = (Vector) selschoolsHM
								.get(distkeyS);
						if (mschoolsV != null && mschoolsV.size() > 0) {
							for (int mI = 0; mI < mschoolsV.size(); mI++) {
								String mschS = mschoolsV
										.elementAt(mI).toString();
								if (mschS == null) {
									mschS = "";
								}
								mschS = mschS.trim();
								if (!mschS.equals("")) {
									// now read advisors for this school
									Vector advisorsV = getSchoolsAdvisors(
											schoolYearS, schoolDistrictS,
											mschS);
									if (advisorsV == null) {
										advisorsV = new Vector(1, 1);
									}
									if (advisorsV.isEmpty()) {
										// skip this one
									} else {
										// there are advisors, so add them to
										// the advisors hm
										schAdvisorsHM.put(mschS,
												advisorsV);
									}
								}
							}
						}
					}
				}
			}

			try {
				// The main frame's heading shows the chosen year.
				topInfoLabel.setText("Student Advisor Roster For Year:  "
						+ schoolYearS);
			} catch (Exception setyearlbl) {
			}

			try {
				setupDial.setVisible(false);
			} catch (Exception removesetup) {
				removesetup.printStackTrace();
				System.out.println("exception removesetup is:  "
						+ removesetup.toString());
			}

			// now show the advisor selection
			showAdvisorSelection();
		} catch (Exception setupokactionerr) {
			setupokactionerr.printStackTrace();
			System.out.println("exception setupokactionerr is:  "
					+ setupokactionerr.toString());

			new showDialog(setupDial.getContentPane(),
					"Problem starting the process.\n\nERROR:\n\n"
							+ setupokactionerr.toString(), true);
			return;
		}
	}

	/**
	 * Builds one row per school and advisor from schAdvisorsHM, each with the count of matching
	 * students, sorts the rows, fills the advisor dialog and opens it. The wait message is hidden
	 * before the dialog opens.
	 */
	void showAdvisorSelection() {
		// read advisor count and put up advisorselectionDial
		try {
			DisplayMessage dm = new DisplayMessage(
					"Building the advisor selection list, please wait...");
			Vector advisorsV = new Vector(1, 1);
			if (schAdvisorsHM != null && schAdvisorsHM.size() > 0) {
				Iterator it = schAdvisorsHM.keySet().iterator();
				while (it.hasNext()) {
					String aschnumS = (String) it.next();
					if (aschnumS == null) {
						aschnumS = "";
					}
					aschnumS = aschnumS.trim();
					if (!aschnumS.equals("")) {
						Vector schadvisorsV = (Vector) schAdvisorsHM
								.get(aschnumS);
						if (schadvisorsV != null && schadvisorsV.size() > 0) {
							for (int mI = 0; mI < schadvisorsV.size(); mI++) {
								String advisornameS = schadvisorsV
										.elementAt(mI).toString();
								if (advisornameS == null) {
									advisornameS = "";
								}
								advisornameS = advisornameS.trim();
								// count the students this advisor has
								int stucntI = 0;
								try {
									// A failed count leaves 0 in the row.
									stucntI = countAdvisorStus(aschnumS,
											advisornameS);
								} catch (Exception getstucnt) {
									getstucnt.printStackTrace();
								}

								Vector cV = new Vector(1, 1);
								cV.addElement(new Boolean(false));
								cV.addElement(aschnumS);
								cV.addElement(advisornameS);
								// The count is stored as text, like the other columns after Sel.
								cV.addElement(String.valueOf(stucntI));
								advisorsV.addElement(cV);
								cV = null;
							}
						}
					}
				}
			}
			// Two stable sorts, advisor name first and school number second, leave the rows
			// ordered by school and then by advisor within each school.
			try {
				Collections.sort(advisorsV, new java.util.Comparator() {
					public int compare(Object o1, Object o2) {
						Vector v1 = (Vector) o1;
						Vector v2 = (Vector) o2;
						String val1S = v1
								.elementAt(2).toString();
						String val2S = v2
								.elementAt(2).toString();
						if (val1S == null) {
							val1S = "";
						}
						val1S = val1S.trim();
						if (val2S == null) {
							val2S = "";
						}
						val2S = val2S.trim();
						return val1S.compareTo(val2S);
					}

				});
			} catch (Exception sortv) {
				sortv.printStackTrace();
			}
			try {
				Collections.sort(advisorsV, new java.util.Comparator() {
					public int compare(Object o1, Object o2) {
						Vector v1 = (Vector) o1;
						Vector v2 = (Vector) o2;
						String val1S = v1
								.elementAt(1).toString();
						String val2S = v2
								.elementAt(1).toString();
						if (val1S == null) {
							val1S = "";
						}
						val1S = val1S.trim();
						if (val2S == null) {
							val2S = "";
						}
						val2S = val2S.trim();
						return val1S.compareTo(val2S);
					}

				});
			} catch (Exception sortv) {
				sortv.printStackTrace();
			}
			try {
				dm.setVisible(false);
				dm = null;
			} catch (Exception closedm) {
			}
			createAdvisorSelectionTable(advisorsV, advisorSelectionDial
					.getContentPane());
			// Modal, so this call waits until OK or CANCEL hides the advisor dialog.
			advisorSelectionDial.setVisible(true);
			setupDial.toFront();
		} catch (Exception showadvdial) {
			showadvdial.printStackTrace();
		}
	}

	/**
	 * Counts the students of one school whose advisor equals the given name. It scans a single
	 * cached query of all students in the year, district, grade range and, when set, as-of date.
	 * The query runs on the first call after setup OK resets advcntRS, or again when the cached
	 * set has no rows; later calls only rewind and scan. Each call therefore costs one pass over
	 * the whole set.
	 */
	int countAdvisorStus(String inschnumS, String inadvisornameS) {
		int cntI = 0;
		try {
			if (inschnumS == null) {
				inschnumS = "";
			}
			inschnumS = inschnumS.trim();
			if (inadvisornameS == null) {
				inadvisornameS = "";
			}
			inadvisornameS = inadvisornameS.trim();

			// first() both tests for rows and rewinds the cursor for the scan below.
			if (advcntRS == null || !advcntRS.first()) {
				String aselS = "select distinct stschool,stsidno,stadvisor from stu0001 where styear=? and stdistrict=? and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
				if (!asofdateS.equals("")) {
					// The as-of filter keeps students with no stldate or a stldate after the date.
					// Its fifth parameter is bound only when a date is set, which keeps the
					// placeholders and setString indexes in step.
					aselS += " and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
				}
				advcntPS = dlink.prepareStatement(aselS, false);

				advcntPS.setString(1, schoolYearS);
				advcntPS.setString(2, schoolDistrictS);
				// Grades are bound as numbers to match to_number(stgrade,'00'). Grade text that is
				// not an integer throws here, and the count stays 0.
				advcntPS.setInt(3, Integer.parseInt(stugdFromS));
				advcntPS.setInt(4, Integer.parseInt(stugdToS));
				if (!asofdateS.equals("")) {
					advcntPS.setString(5, asofdateS);
				}

				advcntRS = advcntPS.executeQuery();
			}
			if (advcntRS != null) {
				if (advcntRS.first()) {
					// Distinct school, sidno and advisor rows mean each student is counted once
					// per school and advisor pair.
					do {
						String tschnumS = advcntRS
								.getString("stschool");
						if (tschnumS == null) {
							tschnumS = "";
						}
						tschnumS = tschnumS.trim();
						if (tschnumS.equals(inschnumS)) {
							// now check the advisor
							String tadvisorS = advcntRS
									.getString("stadvisor");
							if (tadvisorS == null) {
								tadvisorS = "";
							}
							tadvisorS = tadvisorS.trim();
							if (tadvisorS.equals(inadvisornameS)) {
								cntI += 1;
							}
						}
					} while (advcntRS.next());
				}
			}
		} catch (Exception countstus) {
			countstus.printStackTrace();
		}
		return cntI;
	}

	/**
	 * Returns the distinct non-empty advisor names of one school, in the query's order, for the
	 * current grade range and as-of date.
	 */
	Vector getSchoolsAdvisors(String inyrS, String indistS, String inschS) {
		Vector advV = new Vector(1, 1);
		try {
			// An empty name is placed first, so the returned list always has at least that entry,
			// even when the query fails. In the advisor dialog it becomes a row with a blank
			// advisor.
			advV.insertElementAt("", 0);

			if (inyrS == null) {
				inyrS = "";
			}
			inyrS = inyrS.trim();
			if (indistS == null) {
				indistS = "";
			}
			indistS = indistS.trim();
			if (inschS == null) {
				inschS = "";
			}
			inschS = inschS.trim();
			// read the distinct advisors for this school
			ResultSet advRS = null;
			PreparedStatement advPS = null;
			String aselS = "select distinct stadvisor from stu0001 where styear=? and stdistrict=? and stschool=? and (stadvisor is not null and stadvisor <> '') and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
			if (!asofdateS.equals("")) {
				aselS += " and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
			}
			aselS += "order by stadvisor";
			advPS = dlink.prepareStatement(aselS, false);
			advPS.setString(1, inyrS);
			advPS.setString(2, indistS);
			advPS.setString(3, inschS);

			// Parameters: 1 is the year, 2 the district, 3 the school, 4 and 5 the grade bounds,
			// and 6 the as-of date when one is set.
			advPS.setInt(4, Integer.parseInt(stugdFromS));
			advPS.setInt(5, Integer.parseInt(stugdToS));
			int ndxI = 6;
			if (!asofdateS.equals("")) {
				advPS.setString(ndxI, asofdateS);
				ndxI++;
			}

			advRS = advPS.executeQuery();
			if (advRS != null) {
				if (advRS.first()) {
					do {
						String tadvisorS = advRS
								.getString("stadvisor");
						if (tadvisorS == null) {
							tadvisorS = "";
						}
						tadvisorS = tadvisorS.trim();
						advV.addElement(tadvisorS);
					} while (advRS.next());
				}
			}
			advPS = null;
			advRS = null;
		} catch (Exception gettype10date) {
			gettype10date.printStackTrace();
		}
		if (advV == null) {
			advV = new Vector(1, 1);
		}
		return advV;
	}

	/**
	 * Reads the students of every ticked school in one query and keeps only those whose school and
	 * advisor were ticked in the advisor dialog. The rows come back in the nine-column order of
	 * the main table. Errors are shown in a dialog, and whatever rows were built so far are
	 * returned.
	 */
	Vector getStudents(HashMap infoHM) {
		Vector returnV = new Vector(1, 1);
		try {
			String schlistS = "";
			Vector schparamsV = new Vector(1, 1);
			if (infoHM != null && infoHM.size() > 0) {
				Iterator it = infoHM.keySet().iterator();
				while (it.hasNext()) {
					String distkeyS = (String) it.next();
					if (distkeyS == null) {
						distkeyS = "";
					}
					distkeyS = distkeyS.trim();
					if (!distkeyS.equals("")) {
						// now get schools
						Vector mschoolsV = (Vector) infoHM
								.get(distkeyS);
						if (mschoolsV != null && mschoolsV.size() > 0) {
							for (int mI = 0; mI < mschoolsV.size(); mI++) {
								String mschS = mschoolsV
										.elementAt(mI).toString();
								if (mschS == null) {
									mschS = "";
								}
								mschS = mschS.trim();
								if (!mschS.equals("")) {
									// Builds one placeholder per school, so three schools give
									// "?,?,?". They are added in the same order as schparamsV, so
									// each value binds to its own placeholder.
									if (!schlistS.equals("")) {
										schlistS += ",?";
									} else {
										schlistS = "?";
									}
									schparamsV.addElement(mschS);
								}
							}
						}
					}
				}
			}
			// get the students of the selected schools
			String selS = "select distinct stschool,stsidno,stfname,stlname,stmidname,stgrade,stethnic,stgender, substr(stbirthdate,6,2) || '/' || substr(stbirthdate,9,2) || '/' || substr(stbirthdate,0,5) as stbirthdate, case when stadvisor is null then '' else stadvisor end as stadvisor from stu0001 where styear=? and stdistrict=? and stschool in ("
					+ schlistS + ") ";

			// The grade bounds follow the school placeholders, so their parameter indexes depend
			// on how many schools were chosen.
			selS += "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";

			if (!asofdateS.equals("")) {
				selS += " and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
			}
			// Query order is school, advisor, last name, first name; the print step sorts again by
			// its own keys.
			selS += " order by stschool,stadvisor,stlname,stfname";

			PreparedStatement sPS = dlink.prepareStatement(selS, false);

			sPS.setString(1, schoolYearS);
			sPS.setString(2, schoolDistrictS);

			// one parameter for each selected school
			int ndxI = 3;
			// With three schools and a date, 1 is the year, 2 the district, 3 to 5 the schools, 6
			// and 7 the grade bounds, and 8 the as-of date.
			for (int pI = 0; pI < schparamsV.size(); pI++) {
				sPS.setString(ndxI, schparamsV.elementAt(pI).toString());
				ndxI++;
			}
			sPS.setInt(ndxI, Integer.parseInt(stugdFromS));
			ndxI++;
			sPS.setInt(ndxI, Integer.parseInt(stugdToS));
			ndxI++;
			if (!asofdateS.equals("")) {
				sPS.setString(ndxI, asofdateS);
				ndxI++;
			}

			System.out.println("query to get records is:  " + sPS.toString());
			ResultSet sRS = sPS.executeQuery();
			sPS = null;
			if (sRS != null) {
				if (sRS.first()) {
					do {
						String sschoolS = sRS.getString("stschool");
						String ssidnoS = sRS.getString("stsidno");
						String slnameS = sRS.getString("stlname");
						String sfnameS = sRS.getString("stfname");
						String smnameS = sRS.getString("stmidname");
						String sgdS = sRS.getString("stgrade");
						String sethS = sRS.getString("stethnic");
						String sgenderS = sRS.getString("stgender");
						String sadvisorS = sRS.getString("stadvisor");
						// stbirthdate here is the alias the query builds from substrings of the
						// stored birthdate joined by slashes, not the raw column.
						String sbirthdateS = sRS.getString("stbirthdate");

						if (sschoolS == null) {
							sschoolS = "";
						}
						sschoolS = sschoolS.trim();

						if (sadvisorS == null) {
							sadvisorS = "";
						}
						sadvisorS = sadvisorS.trim();

						// The school and advisor, as read and trimmed, are joined the same way as
						// the keys built in advOkButtonActionPerformed. Students of unticked
						// advisors are dropped.
						if (usersAdvisorsV.contains(sschoolS + sadvisorS)) {

							if (ssidnoS == null) {
								ssidnoS = "";
							}
							ssidnoS = ssidnoS.trim();

							if (slnameS == null) {
								slnameS = "";
							}
							slnameS = slnameS.trim();
							if (sfnameS == null) {
								sfnameS = "";
							}
							sfnameS = sfnameS.trim();

							if (smnameS == null) {
								smnameS = "";
							}
							smnameS = smnameS.trim();

							if (sgdS == null) {
								sgdS = "";
							}
							sgdS = sgdS.trim();

							if (sethS == null) {
								sethS = "";
							}
							sethS = sethS.trim();

							if (sgenderS == null) {
								sgenderS = "";
							}
							sgenderS = sgenderS.trim();

							if (sbirthdateS == null) {
								sbirthdateS = "";
							}
							sbirthdateS = sbirthdateS.trim();

							// School numbers are padded to three digits, as in the school list,
							// before the name lookup.
							if (!sschoolS.equals("")) {
								if (sschoolS.length() < 3) {
									do {
										sschoolS = "0" + sschoolS;
									} while (sschoolS.length() < 3);
								}
							}
							// The name comes from the school selection table currently in the
							// setup dialog, not from a query.
							String schnameS = getschoolname(sschoolS);
							if (schnameS == null) {
								schnameS = "";
							}
							schnameS = schnameS.trim();

							// The name is last, first and middle, separated by single spaces, with
							// blank parts skipped; a last and middle name only give "Last Middle".
							String nameS = slnameS;
							try {
								if (!sfnameS.equals("")) {
									nameS += " " + sfnameS;
								}
								nameS = nameS.trim();
								if (!smnameS.equals("")) {
									nameS += " " + smnameS;
								}
							} catch (Exception buildname) {
								buildname.printStackTrace();
							}
							nameS = nameS.trim();

							// The column order must match the main table headers, because
							// createScreensTable pairs rows and headers by position.
							Vector cV = new Vector(1, 1);
							cV.addElement(sschoolS);
							cV.addElement(sadvisorS);
							cV.addElement(ssidnoS);
							cV.addElement(nameS);
							cV.addElement(sgdS);
							cV.addElement(sethS);
							cV.addElement(sgenderS);
							cV.addElement(sbirthdateS);
							cV.addElement(schnameS);
							returnV.add(cV);
							cV = null;
						}
					} while (sRS.next());
				}
			}
		} catch (Exception getstuerr) {
			getstuerr.printStackTrace();
			System.out.println("exception 'getstuerr' is:  "
					+ getstuerr.toString());

			new showDialog(getContentPane(),
					"Problem getting students.\n\nERROR:\n\n"
							+ getstuerr.toString(), true);
		}
		return returnV;
	}

	/**
	 * Looks up a name by exact school number in column 2 of the school selection table and returns
	 * column 3 of the first match. A blank or unknown number gives an empty string.
	 */
	String getschoolname(String inschnumS) {
		String retS = "";
		try {
			if (inschnumS == null) {
				inschnumS = "";
			}
			inschnumS = inschnumS.trim();
			if (inschnumS.equals("")) {
				return "";
			}
			if (schSelTable.getModel().getRowCount() > 0) {
				// search for the school
				for (int sI = 0; sI < schSelTable.getModel()
						.getRowCount(); sI++) {
					String tschnumS = schSelTable.getModel()
							.getValueAt(sI, 2).toString();
					if (tschnumS == null) {
						tschnumS = "";
					}
					tschnumS = tschnumS.trim();
					if (tschnumS.equals(inschnumS)) {
						// get the name
						retS = schSelTable.getModel()
								.getValueAt(sI, 3).toString();
						break;
					}
				}
			}
		} catch (Exception getschname) {
			getschname.printStackTrace();
			System.out.println("exception getschname is:  "
					+ getschname.toString());
		}
		if (retS == null) {
			retS = "";
		}
		retS = retS.trim();
		return retS;
	}

	/**
	 * Only hides the dialog; the selections made in it stay for the next SETUP.
	 */
	private void setupcancelButtonActionPerformed(ActionEvent evt) {
		try {
			setupDial.setVisible(false);
		} catch (Exception removesetup) {
			removesetup.printStackTrace();
			System.out.println("exception removesetup is:  "
					+ removesetup.toString());
		}
	}

	/**
	 * Ticks every row through the model's setValueAt, the same path as a mouse toggle; the blank
	 * placeholder row is ticked too when the list is empty.
	 */
	private void advSelAllButtonActionPerformed(ActionEvent evt) {
		try {
			for (int aI = 0; aI < advSelTable.getModel()
					.getRowCount(); aI++) {
				advSelTable.getModel().setValueAt(new Boolean(true), aI, 0);
			}
		} catch (Exception selalladv) {
			selalladv.printStackTrace();
		}
	}

	private void advUnselAllButtonActionPerformed(ActionEvent evt) {
		try {
			for (int aI = 0; aI < advSelTable.getModel()
					.getRowCount(); aI++) {
				advSelTable.getModel().setValueAt(new Boolean(false), aI,
						0);
			}
		} catch (Exception deselalladv) {
			deselalladv.printStackTrace();
		}
	}

	/**
	 * Cancel leaves the main table as it was.
	 */
	private void advCancelButtonActionPerformed(ActionEvent evt) {
		try {
			advisorSelectionDial.setVisible(false);
		} catch (Exception removeadvsetup) {
			removeadvsetup.printStackTrace();
			System.out.println("exception removeadvsetup is:  "
					+ removeadvsetup.toString());
		}
	}

	/**
	 * Collects ticked advisors as school-plus-name keys, then queries and shows the students on a
	 * separate thread so the wait message can appear while the query runs. The keys are stored
	 * before the thread starts because getStudents reads usersAdvisorsV.
	 */
	private void advOkButtonActionPerformed(ActionEvent evt) {
		try {
			advisorSelectionDial.setVisible(false);
			// I need to get the selected advisors in here
			usersAdvisorsV = new Vector(1, 1);
			for (int aI = 0; aI < advSelTable.getModel()
					.getRowCount(); aI++) {
				String selS = advSelTable.getModel()
						.getValueAt(aI, 0).toString();
				if (selS == null) {
					selS = "";
				}
				selS = selS.trim();
				if (selS.equals("true")) {
					// I need the school and advisor
					String aschS = advSelTable.getModel()
							.getValueAt(aI, 1).toString();
					String anameS = advSelTable.getModel()
							.getValueAt(aI, 2).toString();
					if (aschS == null) {
						aschS = "";
					}
					aschS = aschS.trim();
					if (anameS == null) {
						anameS = "";
					}
					anameS = anameS.trim();
					// Rows with a blank school, such as the placeholder, are skipped. A blank
					// advisor name still gives a key made of the school alone, for example "010".
					if (!aschS.equals("")) {
						usersAdvisorsV.addElement(aschS + anameS);
					}
				}
			}
			// now get the students and show them on the screen
			Runnable r = new Runnable() {
				public void run() {
					DisplayMessage dm = new DisplayMessage(
							"Selecting students, please wait...");
					// Students come from the schools ticked on setup and are filtered by the
					// advisor keys just stored.
					Vector stusV = getStudents(selschoolsHM);
					try {
						dm.setVisible(false);
						dm.dispose();
						dm = null;
					} catch (Exception resetdm2) {

					}
					try {
						if (stusV == null) {
							stusV = new Vector(1, 1);
						}
						// Replaces the main table with these rows, or with one blank row when no
						// student matched.
						createScreensTable(stusV, getContentPane());
					} catch (Exception buildscreentbl) {
						buildscreentbl.printStackTrace();
						System.out.println("exception 'buildscreentbl' is:  "
								+ buildscreentbl.toString());

						new showDialog(setupDial.getContentPane(),
								"Problem building the table for display.\n\nERROR:\n\n"
										+ buildscreentbl.toString(), true);
					}
				}
			};
			Thread t = new Thread(r);
			t.start();
		} catch (Exception advokaction) {
			advokaction.printStackTrace();
			System.out.println("exception advokaction is:  "
					+ advokaction.toString());
		}
	}

	/**
	 * Returns the districts for the combo. Only when the original district is "900" does it query
	 * the sponsor rows for the year; it then keeps every district when schoolNumberS is "700", and
	 * otherwise only the original district. For any other original district no query runs, and the
	 * list is that single district.
	 */
	Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool) {
		Vector returnV = new Vector(1, 1);
		// cycle through and return the districts of the school
		if (origDistrictS.equals("900")) {
			try {
				if (yearS == null) {
					yearS = "";
				}
				yearS = yearS.trim();
				// get it here
				String selS = "select distinct spdistrict from sponsor";
				// A blank year reads the districts of all years.
				if (!yearS.equals("")) {
					selS += " where spyear=?";
				}
				if (orderbydistBool) {
					selS += " order by spdistrict";
				}
				PreparedStatement dPS = dlink
						.prepareStatement(selS, false);
				if (!yearS.equals("")) {
					dPS.setString(1, yearS);
				}
				ResultSet dRS = dPS.executeQuery();
				dPS = null;
				if (dRS != null) {
					if (dRS.first()) {
						do {
							String distS = dRS
									.getString("spdistrict");
							if (distS == null) {
								distS = "";
							}
							distS = distS.trim();

							if (!schoolNumberS.equals("700")) {
								// one school, so only do the one
								if (distS.equals(origDistrictS)) {
									returnV.addElement(distS);
								}
							} else {
								returnV.addElement(distS);
							}

						} while (dRS.next());
					}
				}
				dRS = null;
			} catch (Exception readdistnums) {
				readdistnums.printStackTrace();
				System.out.println("exception readdistnums is:  "
						+ readdistnums.toString());
			}
		} else {
			returnV.addElement(origDistrictS);
		}
		if (returnV == null) {
			returnV = new Vector(1, 1);
		}
		return returnV;
	}

	/**
	 * Returns rows of district, school number and name from the sponsor table, optionally limited
	 * by year and district, with the given order clause appended as text. ndxI tracks which
	 * placeholders were added; with a blank year and a given district, the district binds to index
	 * 1.
	 */
	Vector readSponsorSchoolNumbers(String yearS, String districtS,
			String orderbyS) {
		Vector returnV = new Vector(1, 1);
		try {
			if (yearS == null) {
				yearS = "";
			}
			yearS = yearS.trim();
			if (districtS == null) {
				districtS = "";
			}
			districtS = districtS.trim();
			if (orderbyS == null) {
				orderbyS = "";
			}
			orderbyS = orderbyS.trim();
			// get it here
			String selS = "select distinct spdistrict,spschool,spname from sponsor";
			if (!yearS.equals("")) {
				selS += " where spyear=?";
			}
			if (!districtS.equals("")) {
				// The district condition opens the WHERE clause itself only when the year did not
				// already open it.
				if (selS.indexOf("where") < 0) {
					selS += " where spdistrict=?";
				} else {
					selS += " and spdistrict=?";
				}
			}
			if (!orderbyS.equals("")) {
				selS += " " + orderbyS;
			}

			PreparedStatement dPS = dlink.prepareStatement(selS, false);

			int ndxI = 1;
			if (!yearS.equals("")) {
				dPS.setString(ndxI, yearS);
				ndxI++;
			}
			if (!districtS.equals("")) {
				dPS.setString(ndxI, districtS);
			}
			ResultSet dRS = dPS.executeQuery();
			dPS = null;
			if (dRS != null) {
				if (dRS.first()) {
					do {
						String sdistS = dRS.getString("spdistrict");
						String snumS = dRS.getString("spschool");
						String snameS = dRS.getString("spname");

						if (sdistS == null) {
							sdistS = "";
						}
						sdistS = sdistS.trim();
						if (snumS == null) {
							snumS = "";
						}
						snumS = snumS.trim();
						if (snameS == null) {
							snameS = "";
						}
						snameS = snameS.trim();
						Vector cV = new Vector(1, 1);
						cV.addElement(sdistS);
						cV.addElement(snumS);
						cV.addElement(snameS);
						returnV.addElement(cV);
						cV = null;
					} while (dRS.next());
				}
			}
			dRS = null;
		} catch (Exception readdistnums) {
			readdistnums.printStackTrace();
			System.out.println("exception readdistnums is:  "
					+ readdistnums.toString());
		}
		if (returnV == null) {
			returnV = new Vector(1, 1);
		}
		return returnV;
	}

	/**
	 * Replaces the main table with one built over tblrowsV, using the headers of the current main
	 * table, and sets the column widths. It follows the same remove, rebuild and re-add steps as
	 * the selection tables and keeps column 8 at zero width.
	 */
	void createScreensTable(Vector tblrowsV, Container inpane) {
		// rebuild the main screen's table from the given rows
		try {
			Vector myTblHeadersV = new Vector(1, 1);

			// get the headers
			try {
				for (int cI = 0; cI < mainTbl.getModel()
						.getColumnCount(); cI++) {
					String headS = mainTbl.getModel().getColumnName(cI);
					if (headS == null) {
						headS = "";
					}
					headS = headS.trim();

					myTblHeadersV.addElement(headS);
				}
			} catch (Exception buildheaders) {
				buildheaders.printStackTrace();
				System.out.println("exception 'buildheaders' is:  "
						+ buildheaders.toString());
			}

			try {
				if (tblrowsV == null) {
					tblrowsV = new Vector(1, 1);
				}
				// No students gives one row of nine empty strings, so the table still shows its
				// headers.
				if (tblrowsV.size() < 1) {
					Vector colsV = new Vector(1, 1);
					for (int hI = 0; hI < myTblHeadersV.size(); hI++) {
						colsV.addElement("");
					}
					tblrowsV.addElement(colsV);
					colsV = null;
				}
			} catch (Exception validaterows) {
				validaterows.printStackTrace();
				System.out.println("exception validaterows is:  "
						+ validaterows.toString());
			}
			try {
				midPanel.remove(mainTblScroll);
			} catch (Exception scrollRmEx) {
			}

			mainTbl.removeAll();
			midPanel.revalidate();
			midPanel.repaint();

			DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV,
					myTblHeadersV);
			// The sorter wraps the model; PRINT later reads the rows through mainTbl.getModel(),
			// which is this sorter.
			mainTblSorter = new TableSorter(mainDefTblModel);
			mainTbl = new JTable(mainTblSorter);

			mainTblSelCBox.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {

					if (mainTblSelCBox.isSelected()) {
						mainTblSorter.editing = true;

					}
				}
			});
			mainTblSorter.addMouseListenerToHeaderInTable(mainTbl,
					mainTblSelCBox);
			try {
				new ExcelAdapter(mainTbl);
			} catch (Exception setexceladapter) {
				System.out.println("exception setexceladapter is:  "
						+ setexceladapter);
				new showDialog(inpane,
						"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"
								+ setexceladapter.toString(), true);
			}

			JTableHeader aHeader;
			aHeader = mainTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);

			aHeader.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent me) {
					mainTblSorter.editing = false;

				}
			});

			mainTbl.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			mainTblScroll = new JScrollPane(mainTbl,
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// size the columns
			TableColumn column;
			column = null;
			DefaultTableCellRenderer renderer;

			column = mainTbl.getColumnModel().getColumn(0);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's school number");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(30);
			column.setWidth(30);

			column = mainTbl.getColumnModel().getColumn(1);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's advisor name");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(145);
			column.setWidth(145);

			column = mainTbl.getColumnModel().getColumn(2);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's sidno");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(60);
			column.setWidth(60);

			column = mainTbl.getColumnModel().getColumn(3);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's name");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(250);
			column.setWidth(250);

			column = mainTbl.getColumnModel().getColumn(4);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's grade level");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(25);
			column.setWidth(25);

			column = mainTbl.getColumnModel().getColumn(5);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's ethnic code");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(25);
			column.setWidth(25);

			column = mainTbl.getColumnModel().getColumn(6);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's gender");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(25);
			column.setWidth(25);

			column = mainTbl.getColumnModel().getColumn(7);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("Student's birthdate");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(600);
			column.setPreferredWidth(80);
			column.setWidth(80);

			// The school name stays at zero width on every rebuild, so it is carried into printing
			// without being shown.
			column = mainTbl.getColumnModel().getColumn(8);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("School name");
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(0);
			column.setPreferredWidth(0);
			column.setWidth(0);

			midPanel.add(mainTblScroll);
			midPanel.revalidate();
			midPanel.repaint();

		} catch (Exception createrentblallerr) {
			System.out
					.println("in 'createScreensTable', exception createrentblallerr is: "
							+ createrentblallerr.toString());
			createrentblallerr.printStackTrace();

			new showDialog(inpane,
					"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n"
							+ createrentblallerr.toString(), true);
		}
	}

	/**
	 * Suffix appended to the titles of the frame and both dialogs.
	 */
	String getVersion() {
		return "v08.02.11 MLM";
	}

	/**
	 * Drops references to the criteria, tables, sorters and most components, sets firstSetBool
	 * back to true so combo events do nothing, and restores the default screen size. Callers hide
	 * and dispose the windows themselves, before or after this call.
	 */
	void closeall() {
		try {
			PermitS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			schoolYearS = null;
			saveYrS = null;
			origDistrictS = null;
			asofdateS = null;
			stugdFromS = null;
			stugdToS = null;

			advselTblModel = null;
			advselTblSorter = null;
			advTblSelCBox = null;

			master = null;
			dlink = null;
			firstSetBool = true;
			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;
			scu = null;
			screenHeight = 600;
			screenWidth = 800;
			schselTblSorter = null;
			mainTblSorter = null;
			schseltblModel = null;
			schselTblSelCBox = null;
			mainTblSelCBox = null;
			districtsV = null;
			yearsV = null;
			selschoolsHM = null;
			activeOnlyjRadioButton = null;
			asofdatejTextField = null;
			botPanel = null;
			districtCombo = null;
			districtLabel = null;
			gdFromCombo = null;
			gdToCombo = null;
			gdfromLabel = null;
			gdtoLabel = null;
			helpB = null;
			mainPanel = null;
			mainTbl = null;
			mainTblScroll = null;
			midPanel = null;
			printB = null;
			quitB = null;
			schSelScrollPane = null;
			schSelTable = null;
			setupB = null;
			setupBottomPanel = null;
			setupButtonPanel = null;
			setupDial = null;
			setupMainPanel = null;
			setupMiddlePanel = null;
			setupTopPanel = null;
			setupcancelButton = null;
			setupokButton = null;
			stuCriteriaPanel = null;
			termsB = null;
			topInfoLabel = null;
			topPanel = null;
			yearCombo = null;
			yearDistPanel = null;
			yearLabel = null;
		} catch (Exception closeerr) {
			closeerr.printStackTrace();
		}
	}
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JRadioButton activeOnlyjRadioButton;
	private javax.swing.JPanel advBottomPanel;
	private javax.swing.JButton advCancelButton;
	private javax.swing.JPanel advMainPanel;
	private javax.swing.JPanel advMiddlePanel;
	private javax.swing.JButton advOkButton;
	private javax.swing.JButton advSelAllButton;
	/**
	 * Replaced by createAdvisorSelectionTable for each advisor list; the select-all buttons and
	 * advisor OK read whichever table is current.
	 */
	private javax.swing.JTable advSelTable;
	private javax.swing.JPanel advTopPanel;
	private javax.swing.JButton advUnselAllButton;
	private javax.swing.JScrollPane advisorSelScrollPane;
	private javax.swing.JDialog advisorSelectionDial;
	private javax.swing.JTextField asofdatejTextField;
	private javax.swing.JPanel botPanel;
	private javax.swing.JComboBox districtCombo;
	private javax.swing.JLabel districtLabel;
	private javax.swing.JComboBox gdFromCombo;
	private javax.swing.JComboBox gdToCombo;
	private javax.swing.JLabel gdfromLabel;
	private javax.swing.JLabel gdtoLabel;
	private javax.swing.JButton helpB;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JPanel mainPanel;
	/**
	 * Replaced by createScreensTable after each advisor OK; PRINT and later rebuilds read its
	 * current model.
	 */
	private javax.swing.JTable mainTbl;
	private javax.swing.JScrollPane mainTblScroll;
	private javax.swing.JPanel midPanel;
	private javax.swing.JButton printB;
	private javax.swing.JButton quitB;
	private javax.swing.JScrollPane schSelScrollPane;
	/**
	 * Replaced on each school list rebuild; setup OK and getschoolname read whichever table is
	 * current.
	 */
	private javax.swing.JTable schSelTable;
	private javax.swing.JButton setupB;
	private javax.swing.JPanel setupBottomPanel;
	private javax.swing.JPanel setupButtonPanel;
	/**
	 * Modal setup dialog, reopened by SETUP and disposed on quit.
	 */
	private javax.swing.JDialog setupDial;
	private javax.swing.JPanel setupMainPanel;
	private javax.swing.JPanel setupMiddlePanel;
	private javax.swing.JPanel setupTopPanel;
	private javax.swing.JButton setupcancelButton;
	private javax.swing.JButton setupokButton;
	private javax.swing.JPanel stuCriteriaPanel;
	private javax.swing.JButton termsB;
	private javax.swing.JLabel topInfoLabel;
	private javax.swing.JPanel topPanel;
	private javax.swing.JComboBox yearCombo;
	private javax.swing.JPanel yearDistPanel;
	private javax.swing.JLabel yearLabel;
	// End of variables declaration//GEN-END:variables
}
