/*
 * Builds a Swing screen that gathers student, staff, course, class, student-class and
 * student-group rows for a chosen year, district, grade range and set of schools, shows them in a
 * sortable table and writes the shown table out under a .csv name. The constructor checks access,
 * sets up preferences and then calls createscreen, which builds the main frame, and getsetup,
 * whose modal dialog collects the criteria. The setup OK button calls getSiteIdMap, which merges
 * database and file site-id mappings into siteidmapV, lets the user edit them in a second dialog
 * and, on that dialog's OK, runs stScantronLogic.setupProgram on a background thread. That run
 * fills studentsV through stugrpV, and the six info buttons redraw the central table from those
 * vectors, with the info label text deciding which file name EXPORT suggests. The year, district,
 * school list and grade bounds live in fields that all these handlers read and overwrite.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stScantronLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.sched.scUtility;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.border.BevelBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetCurrYear;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.sped.seRedExport;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import pams.misc.Functions;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.Date;
import java.util.StringTokenizer;
import pams.misc.DisplayMessage;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import java.util.GregorianCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

/**
 * One frame whose fields carry the chosen criteria and the generated rows between the setup
 * dialog, the site-id map dialog and the main table; handlers read and replace these fields
 * instead of passing values to each other, so the order in which dialogs run decides what each
 * handler sees.
 */
public class stScantronExport extends JFrame {

	// Class Variables
	JComboBox yrCombo	= new JComboBox();
	/**
	 * Both combos are replaced each time getsetup runs; getDists and getSchools read their current
	 * selections and fall back to schoolYearS or origDistrictS only when that read throws.
	 */
	JComboBox distCombo	= new JComboBox();

	// Scantron Stuff
	stScantronLogic slogic	= new stScantronLogic();	// Scantron Logic
	/**
	 * Shared by getSiteIdMap for both directory prompts (missing map file and save location); the
	 * EXPORT handler builds its own local chooser instead.
	 */
	JFileChooser chooser	= new JFileChooser();		// File Chooser

	// Misc Preferences
	miscPreferences mp	= null;
	/**
	 * Made from Master.getConnection in the constructor; every sponsor query and the site-id load
	 * and save go through it, so if that step fails it stays null and each later query ends in its
	 * own catch block.
	 */
	PCLDataLink dlink	= null;
	/**
	 * Replaced with a new scUtility at the start of each getsetup call; PRINT calls closeAll on it
	 * before printing.
	 */
	scUtility scu	= new scUtility();

	// Mapping Vars
	String sitemapFilename	= "stScantronExportSiteidMap.txt";
	/**
	 * Full path of the site-id map file last read or written: the stored directory plus
	 * sitemapFilename, or the bare file name when no directory is known, which then resolves
	 * against the working directory.
	 */
	String sitemapPATH	= "";
	/**
	 * Directory part of the map path, with a trailing separator when not blank; getSiteIdMap
	 * stores it as the siteidmapPATH preference and the map OK button starts its chooser there and
	 * falls back to it when nothing is picked.
	 */
	String mapdirS = "";

	// Info Vars
	String studescinfoS 		= "Student Information";
	/**
	 * These six strings are also the texts put on mainscrnPanelInfoLabel; the EXPORT handler
	 * compares the label against them to choose the output file name, so the label and these
	 * values must stay identical.
	 */
	String staffdescinfoS		= "Staff Information";
	String coursedescinfoS		= "Course Information";
	String classdescinfoS		= "Class Information";
	String stuclassdescinfoS	= "Student Classes Information";
	String stugroupdescinfoS	= "Student Group Information";

	// Main Screen Info Label
	JLabel mainscrnPanelInfoLabel = new JLabel(studescinfoS);

	// Panels
	JPanel mainPanel 		= new JPanel();
	JPanel topPanel 		= new JPanel(new BorderLayout());
	JPanel myTablePanel		= new JPanel(new GridLayout(1,1));
	JPanel botPanel 		= new JPanel();
	/**
	 * Two stacked rows: the six data-view buttons on top, the six action buttons below.
	 */
	JPanel mainButtonPanel 	= new JPanel(new GridLayout(2,1));
	JPanel infoLblPanel 	= new JPanel();
	JPanel infoDispLblPanel = new JPanel();

	// Setup Panels
	JPanel setupmidPanel;
	JPanel mainscrnsetupPanel 		= new JPanel();
	/**
	 * Holds the school selection scroll pane; createSetupScreenSchSelTable removes the current
	 * pane and adds a new one on every rebuild.
	 */
	JPanel setupschselTablePanel	= new JPanel(new GridLayout(1,1));
	JPanel selbuttonPanel 			= new JPanel(new FlowLayout(FlowLayout.CENTER));

	// Tables
	JTable idMapTable		= new JTable();
	/**
	 * Replaced on every createScreensTable call; the current instance is removed from myTablePanel
	 * before the new one is added so only one table is shown.
	 */
	JScrollPane myTblScroll	= new JScrollPane();
	JTable myTable			= new JTable();
	/**
	 * Wraps scantronTblM and is the model myTable is built on, so myTable.getModel() returns this
	 * sorter rather than scantronTblM.
	 */
	TableSorter tableSorter;
	// Models
	stScantronTblModel scantronTblM		= null;
	// Check Box
	JCheckBox scanTblCBox	= new JCheckBox();

	// Select School(s)
	JTable schselTable 		= new JTable();
	/**
	 * Rebuilt with schoolsV as its data each time the school selection table is recreated.
	 */
	stScantronSchNumSelTableModel stschselTM;
	JScrollPane selSchTblScroll	= new JScrollPane();

	// Misc Numbers
	int screenWidth		= 0;
	/**
	 * Read once in createscreen; used to size the frame and the central viewport and to place the
	 * setup dialog, the map dialog and their red boxes.
	 */
	int screenHeight	= 0;

	// Drop Down Box defaults
	int defschNdxI	= -1;	// Index to highlight in the schools dropdown pick list

	// PAMS Obj
	Master master;
	String objIncludeListS	= "('111','112')";	// Object include list

	// UsedSidnosV Vector
	Vector usedSidnosV	= new Vector(1,1);

	// UsedStaffids Vector
	Vector usedStaffidsV	= new Vector(1,1);

	// ValidSectionsV
	Vector validSectionsV	= new Vector(1,1);

	// Site Mapping Vector
	Vector siteidmapV	= new Vector(1,1);
	
	// Schools Vector
	Vector schoolsV	= new Vector(1,1);

	// Invalid Terms Group Vector
	Vector invalidTGrpsV	= new Vector(1,1);

	// Sched Types Vector
	Vector schedTypesV	= new Vector(1,1);

	// Student Ssns HashMap
	HashMap stussnHM	= new HashMap();

	// Employee SSNs HashMap
	HashMap empssnHM	= new HashMap();

	// School Names HashMap
	HashMap schnamesHM	= new HashMap();

	// Course State Codes HashMap
	HashMap crsstcodeHM	= new HashMap();

	// Grade range error message shown booleans
	boolean gdfromerrshownBool	= false;
	/**
	 * Each flag is set just before a grade combo shows its empty-value dialog; the next action
	 * event on that combo clears the flag and returns without reading anything.
	 */
	boolean gdtoerrshownBool	= false;

	// Debug and testing boolean vars
	boolean debugBool	= true;

	// School Year and District
	String schoolYearS		= "";
	/**
	 * After the setup OK button these hold the committed criteria; the year and district combos
	 * also write the first two as soon as a selection changes, and closeall sets several of these
	 * fields to null.
	 */
	String schoolDistrictS	= "";
	/**
	 * School number as given at start-up, trimmed; the value 700 keeps the district combo enabled
	 * and makes getSchools list every school instead of only this one.
	 */
	String origSchoolS		= "";
	String schoolNumberS	= "";
	String schoolNameS		= "";
	String PermitS			= "";
	/**
	 * Grade bounds as strings from the combo list -1, 00 to 12 and 99; the grade listeners keep
	 * from no greater than to by swapping the two.
	 */
	String stugdFromS		= "-1";
	String stugdToS			= "99";
	String fileselectedS	= "Student";
	/**
	 * Comma-joined quoted school numbers such as '005','010'; the map OK button splits it on
	 * commas and requires each token to appear among the mapped schools.
	 */
	String schinlistS		= "";	// School Number in list format ('000','005')
	/**
	 * getYears takes its first two characters as the middle year of the year list.
	 */
	String saveYrS			= "";	// For option to save current year
	/**
	 * Today's date as MM/dd/yyyy, set in createscreen; getsetup uses a local of the same name for
	 * the as-of field.
	 */
	String currDateS		= "";	// Current date as a string
	/**
	 * District as given at start-up; when hasKP is set getDists keeps only this district, and
	 * getSchools uses it when distCombo can't be read.
	 */
	String origDistrictS	= "";	// District string
	String exportpathS		= "";	// Export Path String

	// Show only active students
	JRadioButton activeCB = new JRadioButton("Active Only", true);

	// Check Date for "As of date"
	JTextField asOfDateT = new JTextField();

	// Show active students at a date
	boolean activeOnlyB	= true; 		// Active only flag.
	/**
	 * Set only when master.pk is Y; getDists then drops every district except origDistrictS.
	 */
	boolean hasKP	= false;		// Set when the pk permission check is used

	// Query read flags by category
	boolean stu0001readBool		= false;
	boolean coursesreadBool		= false;
	boolean resourcereadBool	= false;
	boolean schedprdreadBool	= false;
	boolean personalinforeadBool	= false;

	// Query result sets by category
	ResultSet stu0001RS	= null;
	ResultSet coursesRS		= null;
	ResultSet resourceRS	= null;
	ResultSet schedprdRS	= null;
	ResultSet personalinfoRS	= null;

	// Report info vectors by category
	Vector stuRptinfoV		= new Vector(1,1);
	/**
	 * Each descriptor vector holds one [header, width] string pair per column, filled by
	 * stScantronLogic.buildtablevectors in createscreen and read by createScreensTable; closeall
	 * sets them to null.
	 */
	Vector staffRptinfoV		= new Vector(1,1);
	Vector courseRptinfoV	= new Vector(1,1);
	Vector classRptinfoV		= new Vector(1,1);
	Vector stuClassRptinfoV	= new Vector(1,1);
	Vector stuGrpRptinfoV	= new Vector(1,1);

	// Students Info Vector
	Vector studentsV	= new Vector(1,1);

	// Staff Info Vector
	Vector staffV		= new Vector(1,1);

	// Course Info Vector
	Vector courseV		= new Vector(1,1);

	// Class Info Vector
	Vector classV	= new Vector(1,1);

	// Student Classes Info Vector
	Vector stuclassV	= new Vector(1,1);

	// Student Groups Info Vector
	Vector stugrpV		= new Vector(1,1);

	// colors	
	Color panelbg		= new Color(102,153,153);
	Color yellowColor	= new Color(250,251,206);
	Color greenColor	= new Color(204,255,204);
	Color ltBlueC		= new Color(200,250,250);

	// Tool Tips
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	// Buttons
	miscButton setupB 		= new miscButton("SETUP", "Change your setup options");
	miscButton helpB 		= new miscButton("HELP", "Get help for this program");
	miscButton termsB 		= new miscButton("TERMS", "Show the terms of use screen");
	miscButton quitB 		= new miscButton("QUIT", "Quit the roster program");
	miscButton exportB		= new miscButton("EXPORT", "Create export file");
	miscButton printB	= new miscButton("PRINT", "Print the current table");
	miscButton stuinfoB	= new miscButton("STUDENTS", "Display the student information");
	miscButton staffinfoB	= new miscButton("STAFF", "Display the staff information");
	miscButton courseinfoB	= new miscButton("COURSES", "Display the course information");
	miscButton classinfoB	= new miscButton("CLASSES", "Display the class information");
	miscButton stuclassB	= new miscButton("STU CLASSES", "Display the student classes");
	miscButton stugrpB		= new miscButton("STU GRP", "Display the student groups");
	
	/********************************************************
	/ CONSTRUCTOR
	/*******************************************************/	
	public stScantronExport(Master m) {
		// Any exception during start-up is only printed, so a failure part way leaves a frame that
		// may never have been laid out or shown.
		try {

			master = m;
			// Defaults from master; when pk is Y the values returned by secadd replace them below.
			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();
			String lognameS = "";

			// PK Permissions Check
			if (master.pk.equalsIgnoreCase("Y")) {

				// Recorded so getDists later limits the district list to the user's own district.
				hasKP	= true;

				// Security check
				secadd thisAdd	= new secadd(master, "Stu Master", "Scantron Export");

				// secadd supplies the pass type, school, district and login used from here on; a
				// pass type of NA stops start-up.
				PermitS 	= thisAdd.passType;
				schoolNumberS	= thisAdd.schoolNumberS;
				schoolDistrictS	= thisAdd.schoolDistrictS;//district
				lognameS	= thisAdd.login;

				// No Access, Exit
				if (PermitS.equals("NA")) {

					// Warning Message
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();	
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);

					// Returning here skips dlink, preferences, createscreen and getsetup, so only
					// the small denial dialog appears.
					return;
				}

			}

			// OK, set PermitS to RW for everyone else
			else {
				// Without the pk check every user gets RW.
				PermitS	= "RW";
			}

			// Set the dlink
			try {
				// A failed connection is only printed and leaves dlink null.
				dlink	= new PCLDataLink(Master.getConnection());
			}
			catch (Exception setdl) { setdl.printStackTrace(); }

			// Set the origDistrict
			if (schoolDistrictS == null) {
				schoolDistrictS	= "";
			}
			schoolDistrictS	= schoolDistrictS.trim();
			// origDistrictS and origSchoolS keep the start-up values after setup changes
			// schoolDistrictS and schoolNumberS; getDists, getSchools and the district lock in
			// getsetup read them.
			origDistrictS	= schoolDistrictS;

			// Set the origSchool
			if (schoolNumberS == null) {
				schoolNumberS	= "";
			}
			schoolNumberS	= schoolNumberS.trim();
			origSchoolS	= schoolNumberS;

			// Null check of lognameS
			if (lognameS == null) {
				lognameS	= "";
			}
			lognameS	= lognameS.trim();
			// If the lognameS is blank, chk for School 700 and if
			// so, use "CENTRAL OFFICE" else use "LOCAL SCHOOL
			// LOGIN" as the login.
			if (lognameS.equals("")) {
				if (schoolNumberS.equals("700")) {
					lognameS	= "CENTRAL OFFICE";
				}
				else {
					lognameS	= "LOCAL SCHOOL LOGIN";
				}
			}
			// Reduce lognameS length to 25
			miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
			// The login passes through trimData with a limit of 25 before it goes to
			// miscPreferences; a blank login was already replaced by CENTRAL OFFICE for school 700
			// or LOCAL SCHOOL LOGIN otherwise.
			lognameS	= mu.trimData(lognameS, 25);
			mu = null;

			// Run preferences code
			mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
			// checkTable runs before any getPreference or setPreference, all of which happen later
			// in getSiteIdMap, and createscreen must run before getsetup because the setup dialog
			// reads saveYrS and the screen sizes it sets.
			mp.checkTable();

			// Create Screen
			createscreen();
			// Get the Preferences
			getsetup();

		}
		catch (Exception consterr) {
			consterr.printStackTrace();
			System.out.println("exception consterr is:  "+consterr.toString());
		}
	}

    /**
     * Builds the main frame: reads the current year, the sponsor schools, the district school
     * names and the six column descriptors, checks that a year, district and school list exist,
     * then lays out the info label, the table area and twelve buttons, wires their listeners and
     * shows an empty student table. Every early return leaves the frame unbuilt and hidden, with
     * the reason only on standard output.
     */
    void createscreen() {
        try {
            // Tooltips wait 2 seconds before showing, stay 15 seconds and take 3 seconds to
            // reshow; the values are milliseconds.
            toolTipManager.setInitialDelay(2000);
            toolTipManager.setDismissDelay(15000);
            toolTipManager.setReshowDelay(3000);

            // set up the invalid tgrp types that should be excluded

            invalidTGrpsV = new Vector(1, 1);
            invalidTGrpsV.addElement("6");
            invalidTGrpsV.addElement("8");

            GetCurrYear gcy = new GetCurrYear();
            // schoolYearS must be set before getSchools and getDistSchoolNames run, since both put
            // it straight into their sponsor queries.
            schoolYearS = gcy.getDate();
            gcy = null;
            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            System.out.println();
            System.out.println("schoolYearS is:  " + schoolYearS);
            System.out.println();

            // getSchools() returns a placeholder row on a failed query or no rows, so an empty
            // result here means every returned row had a blank school number; that case stops the
            // build.
            schoolsV = getSchools();
            if (schoolsV == null || schoolsV.size() < 1) {
                System.out.println("");
                System.out.println("**********************************************");
                System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
                System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
                System.out.println("**********************************************");
                System.out.println("");
                return;
            }

            // Keys are district plus school, each padded to three digits, for every district in
            // the year, not just the current one.
            schnamesHM = getDistSchoolNames();

            // get the table descriptor vector

            stuRptinfoV = slogic.buildtablevectors(1);
            staffRptinfoV = slogic.buildtablevectors(2);
            courseRptinfoV = slogic.buildtablevectors(3);
            classRptinfoV = slogic.buildtablevectors(4);
            // Descriptor number 5 fills the student group vector and number 6 the student class
            // vector, the reverse of their button order.
            stuGrpRptinfoV = slogic.buildtablevectors(5);
            stuClassRptinfoV = slogic.buildtablevectors(6);

            // set things up for the initializing the screen

            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();

            // saveYrS is the year getYears centres its list on when the setup dialog opens.
            saveYrS = schoolYearS;

            // Today in the default time zone, as two-digit month, two-digit day and four-digit
            // year separated by slashes.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());    // used for getting today's date
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();

            // initialize the screen

            String tyrS       = "";
            String tdistS     = "";
            String gdfS       = "";
            String gdtS       = "";

            tyrS   = schoolYearS;
            tdistS = schoolDistrictS;
            // The grade bounds here are fixed strings, so of the checks below only the year,
            // district and school list tests can fail.
            gdfS   = "-1";
            gdtS   = "12";

            // check for null's
            if (tyrS   == null) { tyrS   = ""; }
            tyrS = tyrS.trim();
            if (tdistS == null) { tdistS = ""; }
            tdistS = tdistS.trim();
            if (gdfS   == null) { gdfS   = ""; }
            gdfS = gdfS.trim();
            if (gdtS   == null) { gdtS   = ""; }
            gdtS = gdtS.trim();

            // build the list of schools

            String oldschlistS = schinlistS; // oldschlist is simply used to save the previous list
            fileselectedS = "";
            schinlistS = "";
            try {
                // Each schoolsV row from getSchools() is [number, name]; the number is cut at its
                // first space and wrapped in quotes, so rows 005 and 010 give '005','010'.
                for (int tI = 0; tI < schoolsV.size(); tI++) {
                    Vector stV = new Vector(1, 1);
                    stV = (Vector) schoolsV.elementAt(tI);
                    String selschS = stV.elementAt(0).toString();
                    if (selschS == null) {
                        selschS = "";
                    }
                    selschS = selschS.trim();
                    if (!selschS.equals("")) {
                        try {
                            int spclocI = selschS.indexOf(" ", 0);
                            if (spclocI > -1) {
                                // got space, grab through that point
                                selschS = selschS.substring(0, spclocI);
                            }
                        } catch (Exception extschnum) {
                            System.out.println("");
                            System.out.println("exception extschnum is:  " + extschnum.toString());
                            System.out.println("was trying to extract school num from description");
                            System.out.println("");
                        }

                        if (selschS == null) {
                            selschS = "";
                        }
                        selschS = selschS.trim();

                        if (!selschS.equals("")) {
                            if (!schinlistS.equals("")) {
                                schinlistS = schinlistS + ",'" + selschS + "'";
                            } else {
                                schinlistS = "'" + selschS + "'";
                            }
                        }
                    } // end of testing selsch
                } // end of testing all schools
            } catch (Exception testschools) {
                System.out.println("");
                System.out.println("PROBLEM TESTING FOR SELECTED SCHOOLS, exception testschools is:  " + testschools.toString());
                testschools.printStackTrace();
                System.out.println("");
                return;
            }
            if (schinlistS == null) {
                schinlistS = "";
            }
            schinlistS = schinlistS.trim();

            // ok, gather and check the currently displayed data

            String errmsgS = "";
            if (tyrS.equals("")) {
                errmsgS = errmsgS + "\n" + "- Year not set";
            }
            if (tdistS.equals("")) {
                errmsgS = errmsgS + "\n" + "- District not set";
            }

            if (gdfS.equals("")) {
                errmsgS = errmsgS + "\n" + "- Grade from not set";
            }
            if (gdtS.equals("")) {
                errmsgS = errmsgS + "\n" + "- Grade to not set";
            }
            // A placeholder-only school list gives an empty schinlistS, which ends the build here
            // before any component is laid out.
            if (schinlistS.equals("")) {
                errmsgS = errmsgS + "\n" + "- No school to process set";
            }

            // The problems go only to standard output; the frame is never shown.
            if (!errmsgS.equals("")) {
                System.out.println("");
                errmsgS = "INVALID INPUT FOUND SCREEN:\n" + errmsgS + "\n\n" + "NO FILES CAN BE GENERATED\n";
                System.out.println(errmsgS);
                System.out.println("");
                return;
            }

            schoolYearS = tyrS;

            schoolDistrictS = tdistS;

            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;

            // Used only in the frame title.
            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();

            int spaceLocI = -1;
            // Keeps only the part of the school number before its first space, for the title.
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }

            // set up the main screen

            mainPanel.setLayout(new BorderLayout());

            mainscrnsetupPanel = new JPanel();
            mainscrnsetupPanel.setBackground(panelbg);
            topPanel.add(mainscrnsetupPanel, null);
            mainscrnPanelInfoLabel.setForeground(Color.BLACK);

            mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
            mainscrnsetupPanel.add(new JLabel("     "));

            stuinfoB.setPreferredSize(new Dimension(100, 22));
            stuclassB.setPreferredSize( new Dimension(125, 22));

            // Six buttons per row across two grid rows.
            JPanel button1Panel = new JPanel(new GridLayout(1, 6));
            JPanel button2Panel = new JPanel(new GridLayout(1, 6));

            button1Panel.setBackground(panelbg);
            button2Panel.setBackground(panelbg);

            mainButtonPanel.add(button1Panel);
            mainButtonPanel.add(button2Panel);

            button1Panel.add(stuinfoB);
            button1Panel.add(staffinfoB);
            button1Panel.add(courseinfoB);
            button1Panel.add(classinfoB);
            button1Panel.add(stuclassB);
            button1Panel.add(stugrpB);

            button2Panel.add(exportB);
            button2Panel.add(printB);
            button2Panel.add(setupB);
            button2Panel.add(helpB);
            button2Panel.add(termsB);
            button2Panel.add(quitB);
            mainButtonPanel.setBackground(panelbg);
            botPanel.add(mainButtonPanel, null);

            mainPanel.add(topPanel, "North");
            mainPanel.add(myTablePanel, "Center");
            mainPanel.add(botPanel, "South");

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);

            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
            botPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);

            // The frame takes the full screen width and is 30 pixels shorter than the screen.
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            setSize(screenWidth, screenHeight - 30); // but screen up smaller so user can move it down
            setTitle("SCANTRON EXPORT  " + schoolNumberS + " " + schoolNameS + "  stScantronExport.java    " + getVersion());

            // Bottom strip fixed at 75 pixels high; createScreensTable subtracts its height from
            // the table viewport height.
            botPanel.setPreferredSize(new Dimension(screenWidth, 75));

            // action listeners
            stuinfoB.addActionListener(new ActionListener() {
                // Each info button sets the label first, because EXPORT later picks the file name
                // from the label text, then redraws the table from the matching data vector; the
                // vectors are empty until a run has finished, which gives one blank row.
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(studescinfoS);
                    createScreensTable(studentsV, stuRptinfoV);
                }
            });

            staffinfoB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(staffdescinfoS);
                    createScreensTable(staffV, staffRptinfoV);
                }
            });

            courseinfoB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(coursedescinfoS);
                    createScreensTable(courseV, courseRptinfoV);
                }
            });

            classinfoB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(classdescinfoS);
                    createScreensTable(classV, classRptinfoV);
                }
            });

            stuclassB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(stuclassdescinfoS);
                    createScreensTable(stuclassV, stuClassRptinfoV);
                }
            });

            stugrpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    mainscrnPanelInfoLabel.setText(stugroupdescinfoS);
                    createScreensTable(stugrpV, stuGrpRptinfoV);
                }
            });

            printB.addActionListener(new ActionListener() {
                // Any open red-box help windows are closed before the report is made.
                public void actionPerformed(ActionEvent e) {
                    // close any open redbox

                    try {
                        scu.closeAll();
                    } catch (Exception closeredbox) {
                        // ignore
                    }

                    // get the extra info passed into the program

                    String asofdateS = "";
                    // The as-of date appears on the report only while active-only is on; otherwise
                    // that line shows an empty date.
                    if (activeOnlyB) {
                        try {
                            asofdateS = asOfDateT.getText();
                        } catch (Exception getasofdate) {
                            getasofdate.printStackTrace();
                            System.out.println("error getting the as of date from the textbox");
                        }
                    }
                    if (asofdateS == null) {
                        asofdateS = "";
                    }
                    asofdateS = asofdateS.trim();

                    String headerS = "";
                    String subheaderS = "For Yr:  " + schoolYearS + "  District " + schoolDistrictS;
                    String left1S = "Stu Gds:  " + stugdFromS + " To " + stugdToS;
                    String left2S = "As Of Date:  " + asofdateS;
                    String left3S = "";
                    String right1S = "";
                    String right2S = "stScantronExport  " + getVersion();
                    String footleft1S = "";
                    String footleft2S = "";
                    String footright1S = "";
                    String schNameS = "";

                    // The heading names the current view from the label, for example SCANTRON
                    // EXPORT Staff Information.
                    headerS = mainscrnPanelInfoLabel.getText();
                    if (headerS == null) {
                        headerS = "";
                    }
                    headerS = headerS.trim();
                    headerS = "SCANTRON EXPORT " + headerS;

                    // The report is built from myTable as currently shown, with the year,
                    // district, grade range and as-of date lines prepared above.
                    miscPrintJasperReport repprt = new miscPrintJasperReport(myTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
                }
            });

            exportB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // seRedExport opens with this frame and reports through proceedB whether
                        // to continue; an exception while showing it is only printed, and the
                        // export goes on.
                        seRedExport rb = new seRedExport(stScantronExport.this);
                        if (!rb.proceedB) {
                            return; // user did not choose to proceed
                        }
                        rb = null;
                    } catch (Exception showexportredbox) {
                        System.out.println("in program 'stScantronExport, exception showexportredbox is:  " + showexportredbox.toString());
                        showexportredbox.printStackTrace();
                    }

                    try {
                        String lbldescS = mainscrnPanelInfoLabel.getText();
                        // The label text chooses the suggested file name, one per view; a label
                        // matching none of the six descriptions stops the export with a dialog.
                        String outfileS = "";
                        if (lbldescS == null) {
                            lbldescS = "";
                        }
                        lbldescS = lbldescS.trim();

                        // determine the out filename
                        if (lbldescS.equals(studescinfoS)) {
                            outfileS = "scan_stu_info.csv";
                        } else if (lbldescS.equals(staffdescinfoS)) {
                            outfileS = "scan_staff_info.csv";
                        } else if (lbldescS.equals(coursedescinfoS)) {
                            outfileS = "scan_course_info.csv";
                        } else if (lbldescS.equals(classdescinfoS)) {
                            outfileS = "scan_class_info.csv";
                        } else if (lbldescS.equals(stuclassdescinfoS)) {
                            outfileS = "scan_stu_class_info.csv";
                        } else if (lbldescS.equals(stugroupdescinfoS)) {
                            outfileS = "scan_stu_grp_info.csv";
                        }

                        // Reached only when the label was changed to some text outside the six
                        // descriptions.
                        if (outfileS.equals("")) {
                            new showDialog(getContentPane(), "Problem determining which file to export.  Contact JPAMS.", true);
                            return;
                        }

                        String exporttitleS = "Export File:  " + lbldescS;
                        // A new chooser each time, preset to the suggested name and limited to
                        // files.
                        JFileChooser chooser = new JFileChooser();
                        chooser.setDialogTitle(exporttitleS);
                        chooser.setSelectedFile(new File(outfileS));
                        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                        // Launch file chooser
                        if (chooser.showSaveDialog(stScantronExport.this) == JFileChooser.APPROVE_OPTION) {
                            String fileName = chooser.getSelectedFile().getPath();
                            // The parent directory, with a separator appended, is what
                            // exportVector later receives together with outfileS from the label
                            // mapping; fileName itself is only printed below.
                            String exportdirS = chooser.getSelectedFile().getParent();
                            if (fileName == null) {
                                fileName = "";
                            }
                            fileName = fileName.trim();

                            if (exportdirS == null) {
                                exportdirS = "";
                            }
                            exportdirS = exportdirS.trim();
                            if (!exportdirS.equals("")) {
                                String separatorS = "/";
                                try {
                                    separatorS = java.io.File.separator;
                                    if (separatorS == null) {
                                        separatorS = "";
                                    }
                                    separatorS = separatorS.trim();
                                } catch (Exception gsep) {
                                    gsep.printStackTrace();
                                }

                                // java.io.File.separator is used when it is not blank; otherwise
                                // the forward slash.
                                if (separatorS.equals("")) {
                                    separatorS = "/"; // default to the unix separator
                                }
                                exportdirS = exportdirS + separatorS;
                            }

                            System.out.println();
                            System.out.println("I WOULD EXPORT TO:  " + fileName + " ==> IF YOU WOULD LET ME");
                            System.out.println();

                            // Headers and rows are copied as trimmed strings through myTable's
                            // model, the sorter wrapping scantronTblM, in column index order.
                            Vector exportDataV = new Vector(1, 1);
                            Vector exportHeaderV = new Vector(1, 1);

                            // generate the header and data vectors
                            try {
                                for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                                    String headS = myTable.getModel().getColumnName(hI);
                                    if (headS == null) {
                                        headS = "";
                                    }
                                    headS = headS.trim();
                                    exportHeaderV.addElement(headS);
                                }
                                for (int rI = 0; rI < myTable.getModel().getRowCount(); rI++) {
                                    Vector cV = new Vector(1, 1);
                                    for (int hI = 0; hI < myTable.getModel().getColumnCount(); hI++) {
                                        String valS = myTable.getModel().getValueAt(rI, hI).toString();
                                        if (valS == null) {
                                            valS = "";
                                        }
                                        valS = valS.trim();
                                        cV.addElement(valS);
                                    }
                                    exportDataV.addElement(cV);
                                    cV = null;
                                }
                            } catch (Exception getexportinfo) {
                                getexportinfo.printStackTrace();
                                System.out.println("exception getexportinfo is:  " + getexportinfo.toString());
                                new showDialog(getContentPane(), "Problem gathering the information for export.\n\nERROR:\n\n" + getexportinfo.toString(), true);
                                return;
                            }
                            // Runs only when the chooser was approved; cancelling ends the handler
                            // without writing anything.
                            exportVector(outfileS, exportDataV, exportHeaderV, exportdirS);
                        }
                        try { // close the file chooser
                            chooser = null;
                        } catch (Exception closeoldchooser) {
                            System.out.println("in program 'stScantronExport, exception closeoldchooser is:  " + closeoldchooser.toString());
                            closeoldchooser.printStackTrace();
                        }
                    } catch (Exception exportactionerr) {
                        System.out.println("in program 'stScantronExport, exception exportactionerr is:  " + exportactionerr.toString());
                        exportactionerr.printStackTrace();
                        new showDialog(getContentPane(), "Problem creating the export file.\n\nERROR:\n\n" + exportactionerr.toString(), true);
                        return;
                    }
                }
            });

            setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The central table is cleared to one blank student row before setup reopens;
                    // the data vectors keep their contents until the next run replaces them.
                    mainscrnPanelInfoLabel.setText(studescinfoS);
                    createScreensTable(new Vector(1, 1), stuRptinfoV);

                    // call the edit display
                    getsetup();
                }
            });

            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The wait cursor shows while the help screen is built; a failure to build
                        // it shows a dialog instead.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstScantronExport");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        appHelp = null;
                    } catch (Exception helpEx) {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                        new showDialog(getContentPane(), "Unable to process the help system", true);
                    }
                }
            });

            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        miscDoTerms termsprt = new miscDoTerms();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                        System.out.println("Unable to run program 'miscDoTerms'");
                        new showDialog(getContentPane(), "Unable to process the terms", true);
                    }
                }
            });

            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // closeall sets the criteria and descriptor fields to null, so the frame is
                    // hidden and disposed straight after and is not reused.
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });

            // The first scroll pane is added here; createScreensTable removes and replaces it on
            // every later call.
            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(myTable, null);

            // do stuff
            mainscrnPanelInfoLabel.setText(studescinfoS);
            // The first table shows one blank row under the student headers.
            createScreensTable(new Vector(1, 1), stuRptinfoV);

            setVisible(true);

        } catch (Exception initEx) {

            System.out.println("in " + "createscreen()" + ", exception " + "'initEx' is:  " + initEx);

            new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
        }
    }

  /**
   * Builds and shows the modal setup dialog for year, district, grade range, active-only date and
   * schools. Every call creates new year and district combos, a new active button and a new date
   * field and stores them in the yrCombo, distCombo, activeCB and asOfDateT fields, so code run
   * later reads the latest dialog's controls. Its OK button commits the criteria to the fields,
   * closes the dialog and hands control to getSiteIdMap.
   */
  void getsetup()
  {
    try
    {
      // A new scUtility each time setup opens.
      scu = new scUtility();

      // Modal on this frame; its size is read back below for the middle panel width and the red
      // box size.
      JDialog setupDial = new JDialog(this, "SCANTRON EXPORT  " + getVersion(), true);
      setupDial.getContentPane().setLayout(new BorderLayout());
      // 300 by 510; this width is raised to 450 for the middle panels and sets the space used for
      // the red box.
      setupDial.setSize(new Dimension(300, 510));
      // Replaced later by the bottom-right placement computed from the screen size.
      setupDial.setLocation(290, 75);

      // setupmidPanel and selbuttonPanel are fields because setSetupsTblsWidthHeight reads their
      // preferred heights to size the school table.
      setupmidPanel = new JPanel(new BorderLayout());

      selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel setupPanel = new JPanel(new BorderLayout());
      JPanel setuptopPanel = new JPanel(new BorderLayout());
      JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stucritPanel = new JPanel(new BorderLayout());
      JPanel stugdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stuasofPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

      setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
      setupDial.setBackground(panelbg);
      setuptopPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg);
      setupbotPanel.setBackground(panelbg);
      yrdistPanel.setBackground(panelbg);
      stucritPanel.setBackground(panelbg);
      selbuttonPanel.setBackground(panelbg);
      stugdPanel.setBackground(panelbg);
      stuasofPanel.setBackground(panelbg);

      yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      stucritPanel.setBorder(new TitledBorder(null, "Select Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
      setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(ltBlueC);
      // The year list from getYears: two years before saveYrS through one year after, four entries
      // in all.
      yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
      yrCombo.setToolTipText("Select year to process");
      // Editable, so a typed year reaches the listener as any string; the listener rejects only a
      // blank one.
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(60, 25));
      try
      {
        // On an editable combo setSelectedItem also accepts a value that is not in the list.
        yrCombo.setSelectedItem(schoolYearS);
      }
      catch (Exception setyrcombo)
      {
        System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
      }
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Any change of year clears stu0001readBool, as do the district, date and active-only
            // handlers below.
            stu0001readBool = false;

            // The listener runs on each selection or typed entry, storing the year at once and
            // reloading districts and schools for it.
            schoolYearS = yrCombo.getSelectedItem().toString();

            if (schoolYearS == null) schoolYearS = "";
            schoolYearS = schoolYearS.trim();
            if (schoolYearS.equals(""))
            {
              new showDialog(setupDial.getContentPane(), "You MUST select a valid year", true);
              return;
            }

            Vector distsV = new Vector(1,1);
            try
            {
              // getDists reads yrCombo, so it already sees the year just chosen.
              distsV = getDists(setupDial.getContentPane());
              if (distsV == null) distsV = new Vector(1,1);
              if (!distsV.isEmpty())
              {
                // The district list is replaced only when the query returned entries; an empty
                // result leaves the old items in the combo.
                distCombo.removeAllItems();
                for (int dI=0; dI<distsV.size(); dI++)
                {
                  String tdistS = distsV.elementAt(dI).toString();
                  if (tdistS == null) tdistS = "";
                  tdistS = tdistS.trim();
                  // Blank district strings, such as the one getDists adds when there are no
                  // sponsor rows, are not added.
                  if (!tdistS.equals("")) distCombo.addItem(tdistS);
                }
              }
              // Selects the first district; when the combo has no items this throws and the
              // exception is printed.
              distCombo.setSelectedIndex(0);
            }
            catch (Exception rdistbox)
            {
              rdistbox.printStackTrace();
            }

            // getSchools reads both combos and replaces schoolsV; a null or empty result becomes
            // one unchecked blank row so the selection table always has a row.
            schoolsV = getSchools(setupDial.getContentPane());
            if (schoolsV == null || schoolsV.size() < 1)
            {
              schoolsV = new Vector(1,1);
              Vector colsV = new Vector(1,1);
              colsV.addElement(new Boolean(false));
              colsV.addElement("");
              colsV.addElement("");
              schoolsV.addElement(colsV);
              colsV = null;
            }
            // The school table is rebuilt so its model wraps the new schoolsV.
            createSetupScreenSchSelTable(setupDial.getContentPane());
          }
          catch (Exception getnewyrex)
          {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });

      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(ltBlueC);
      // Created after yrCombo, so getDists queries the year just set there.
      distCombo = new JComboBox(getDists(setupDial.getContentPane()));
      distCombo.setToolTipText("Select district to process");
      // Not editable, so only districts returned by the sponsor query can be chosen.
      distCombo.setEditable(false);
      distCombo.setPreferredSize(new Dimension(50, 25));
      try
      {
        distCombo.setSelectedItem(schoolDistrictS);
      }
      catch (Exception setdistcombo)
      {
        System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
      }
      if (!origSchoolS.equals("700"))  //only school 700 may change the district
      {
        // A user whose start-up school is not 700 gets a disabled combo once a district is
        // selected; with nothing selected the combo stays enabled.
        String testselS = distCombo.getSelectedItem().toString();
        if (testselS == null) testselS = "";
        testselS = testselS.trim();
        if (!testselS.equals(""))
        {
          distCombo.setEnabled(false);
        }
      }
      distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            stu0001readBool = false;

            // A district change stores the district at once and reloads only the schools, not the
            // districts or years.
            schoolDistrictS = distCombo.getSelectedItem().toString();

            if (schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            // A blank district shows a dialog and leaves schoolsV and the school table as they
            // were.
            if (schoolDistrictS.equals(""))
            {
              new showDialog(setupDial.getContentPane(), "You MUST select a valid district number", true);
              return;
            }

            schoolsV = getSchools(setupDial.getContentPane());
            if (schoolsV == null || schoolsV.size() < 1)
            {
              schoolsV = new Vector(1,1);
              Vector colsV = new Vector(1,1);
              colsV.addElement(new Boolean(false));
              colsV.addElement("");
              colsV.addElement("");
              schoolsV.addElement(colsV);
              colsV = null;
            }
            createSetupScreenSchSelTable(setupDial.getContentPane());
          }
          catch (Exception getnewyrex)
          {
            System.out.println("exception getnewyrex is:  " + getnewyrex);
          }
        }
      });

      JLabel schoolLabel = new JLabel("School:");
      schoolLabel.setForeground(ltBlueC);

      // Grades run -1, 00 through 12, then 99, and both grade combos are built from this one list.
      Vector gradesV = new Vector(1,1);
      gradesV.addElement("-1");
      gradesV.addElement("00");
      gradesV.addElement("01");
      gradesV.addElement("02");
      gradesV.addElement("03");
      gradesV.addElement("04");
      gradesV.addElement("05");
      gradesV.addElement("06");
      gradesV.addElement("07");
      gradesV.addElement("08");
      gradesV.addElement("09");
      gradesV.addElement("10");
      gradesV.addElement("11");
      gradesV.addElement("12");
      gradesV.addElement("99");

      final JComboBox stugdFromCB = new JComboBox(gradesV);
      final JComboBox stugdToCB = new JComboBox(gradesV);
      stugdFromCB.setPreferredSize(new Dimension(70, 22));
      stugdToCB.setPreferredSize(new Dimension(70, 22));

      // Each popup shows all 15 grades without scrolling.
      stugdFromCB.setMaximumRowCount(gradesV.size());
      stugdToCB.setMaximumRowCount(gradesV.size());

      gradesV = null;

      try
      {
        // Restores the last committed bounds; an empty bound falls back to the first entry, -1.
        if (!stugdFromS.equals(""))
        {
          stugdFromCB.setSelectedItem(stugdFromS);
        }
        else stugdFromCB.setSelectedIndex(0);
      }
      catch (Exception setgdfrom)
      {
        System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
      }
      try
      {
        if (!stugdToS.equals(""))
        {
          stugdToCB.setSelectedItem(stugdToS);
        }
        else stugdToCB.setSelectedIndex(0);
      }
      catch (Exception setgdto)
      {
        System.out.println("exception setgdto is:  " + setgdto.toString());
      }

      stugdFromCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Consumes the flag set when the empty-grade dialog was last shown and ignores this
            // one event.
            if (gdfromerrshownBool)
            {
              gdfromerrshownBool = false;
              return;
            }
            // Cleared first, so a failed read leaves stugdFromS blank.
            stugdFromS = "";
            try
            {
              stugdFromS = stugdFromCB.getSelectedItem().toString();
            }
            catch (Exception getstugdfromerrtosction1)
            {
              System.out.println("exception getstugdfromerrtosction1 is:  " + getstugdfromerrtosction1.toString());
              getstugdfromerrtosction1.printStackTrace();
              new showDialog(setupDial.getContentPane(), "Problem getting your selected student FROM grade level.\n\nERROR:\n\n" +
                             getstugdfromerrtosction1.toString(), true);
              return;
            }

            if (stugdFromS == null) stugdFromS = "";
            stugdFromS = stugdFromS.trim();
            // A typed blank grade sets the flag, shows the dialog and leaves stugdFromS blank
            // until the next valid entry.
            if (stugdFromS.equals(""))
            {
              gdfromerrshownBool = true;
              new showDialog(setupDial.getContentPane(),
                             "Please select a valid starting student grade level.\n", true);
              return;
            }

            try
            {
              // The other bound is read again from its combo; a failed read falls back to 99.
              stugdToS = stugdToCB.getSelectedItem().toString();
              if (stugdToS == null) stugdToS = "";
              stugdToS = stugdToS.trim();
            }
            catch (Exception getstugdtoerrfromsction)
            {
              System.out.println("exception getstugdtoerrfromsction is:  " + getstugdtoerrfromsction.toString());
              getstugdtoerrfromsction.printStackTrace();
              stugdToS = "99";
            }

            try
            {
              // Compared as numbers through Functions.atoi; when from exceeds to, both fields and
              // both combos are swapped, so from 10 and to 05 become 05 and 10, and the combo
              // events that raises find the bounds in order and make no further swap.
              if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
              {
                try
                {
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;

                  stugdFromCB.setSelectedItem(stugdFromS);
                  stugdToCB.setSelectedItem(stugdToS);
                }
                catch (Exception resetgdfromex)
                {
                  System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " + resetgdfromex.toString());
                  resetgdfromex.printStackTrace();
                }
              }
            }
            catch (Exception checkgdfromex)
            {
              System.out.println("exception checkgdfromex is:  " + checkgdfromex);
            }
          }
          catch (Exception gradeFactionerr)
          {
            System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
          }
        }
      });

      stugdToCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            if (gdtoerrshownBool)
            {
              gdtoerrshownBool = false;
              return;
            }
            // Cleared first, so a failed read leaves stugdToS blank; the rest mirrors the from
            // listener with the roles reversed.
            stugdToS = "";
            try
            {
              stugdToS = stugdToCB.getSelectedItem().toString();
            }
            catch (Exception getstugdtoerrtosction1)
            {
              System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
              getstugdtoerrtosction1.printStackTrace();
              new showDialog(setupDial.getContentPane(), "Problem getting your selected student TO grade level.\n\nERROR:\n\n" +
                             getstugdtoerrtosction1.toString(), true);
              return;
            }

            if (stugdToS == null) stugdToS = "";
            stugdToS = stugdToS.trim();
            // A typed blank grade sets the flag, shows the dialog and leaves stugdToS blank.
            if (stugdToS.equals(""))
            {
              gdtoerrshownBool = true;
              new showDialog(setupDial.getContentPane(),
                             "Please select a valid ending grade level.\n", true);
              return;
            }

            try
            {
              stugdFromS = stugdFromCB.getSelectedItem().toString();
              if (stugdFromS == null) stugdFromS = "";
              stugdFromS = stugdFromS.trim();
            }
            catch (Exception getstugdfromerrtosction)
            {
              System.out.println("exception getstugdfromerrtosction is:  " + getstugdfromerrtosction.toString());
              getstugdfromerrtosction.printStackTrace();
              // A failed read of the from bound falls back to -1.
              stugdFromS = "-1";
            }

            try {
              if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
              {
                try
                {
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;

                  stugdFromCB.setSelectedItem(stugdFromS);
                  stugdToCB.setSelectedItem(stugdToS);
                }
                catch (Exception resetgdtoex)
                {
                  System.out.println("in grade TO combobox action, exception resetgdtoex is:  " + resetgdtoex.toString());
                  resetgdtoex.printStackTrace();
                }
              }
            }
            catch (Exception checkgdtoex)
            {
              System.out.println("exception checkgdtoex is:  " + checkgdtoex);
            }
          }
          catch (Exception gradeTactionerr)
          {
            System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
            gradeTactionerr.printStackTrace();
          }
        }
      });

      // These sizes replace the 70-pixel preferred widths set when the combos were created.
      stugdFromCB.setPreferredSize(new Dimension(40, 22));
      stugdFromCB.setSize(new Dimension(50, 22));
      // Editable, so typed grades reach the listeners; an empty entry is rejected there and again
      // by OK.
      stugdFromCB.setEditable(true);
      stugdFromCB.setToolTipText("Select starting student grade");
      stugdToCB.setPreferredSize(new Dimension(40, 22));
      stugdToCB.setEditable(true);
      stugdToCB.setToolTipText("Select ending student grade");

      JLabel stugdfL = new JLabel(" Gd From:");
      stugdfL.setForeground(ltBlueC);
      JLabel stugdtL = new JLabel(" Gd To:");
      stugdtL.setForeground(ltBlueC);

      try
      {
        // The active button and date field are created anew on each call, and PRINT and the map OK
        // handler read whichever ones these fields point to now.
        activeCB = null;
      }
      catch (Exception removoldact)
      {
      }
      // Starts from activeOnlyB, so the last choice carries into the new dialog.
      activeCB = new JRadioButton("Active Only", activeOnlyB);
      activeCB.setForeground(ltBlueC);
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");

      JLabel asOfLabelL = new JLabel(" As Of:");
      asOfLabelL.setForeground(ltBlueC);

      try
      {
        asOfDateT = null;
      }
      catch (Exception remooldasofdate)
      {
      }
      asOfDateT = new JTextField();
      asOfDateT.setPreferredSize(new Dimension(85, 22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      // Red marks the date field as in use; when active-only is off it is disabled and white.
      asOfDateT.setBackground(Color.red);
      if (!activeOnlyB)
      {
        asOfDateT.setEnabled(false);
        asOfDateT.setBackground(Color.white);
      }
      else
      {
        asOfDateT.setEnabled(true);
        asOfDateT.setBackground(Color.red);
      }
      // The field always reopens with today's date, dropping any date entered in an earlier
      // dialog.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      try
      {
        asOfDateT.setText(currDateS);
      }
      catch (Exception setAsOfDateEx)
      {
        System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }
      asOfDateT.addMouseListener(new MouseAdapter()
      {
        // A press on the enabled field runs showDate on its text; on a disabled field it only
        // resets the colour to white.
        public void mousePressed(MouseEvent me)
        {
          try
          {
            stu0001readBool = false;

            asOfDateT.setBackground(Color.red);
            if (!asOfDateT.isEnabled()) asOfDateT.setBackground(Color.white);
            else showDate(asOfDateT, setupDial);
          }
          catch (Exception asofdateboxaction)
          {
            System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
            asofdateboxaction.printStackTrace();
          }
        }
      });

      activeCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            stu0001readBool = false;

            // activeOnlyB follows the button at once, before OK, so it keeps the new value even if
            // setup is then cancelled.
            activeOnlyB = activeCB.isSelected();
            asOfDateT.setEnabled(true);
            asOfDateT.setBackground(Color.red);
            if (!activeOnlyB)
            {
              asOfDateT.setEnabled(false);
              asOfDateT.setBackground(Color.white);
            }
            else //reset as of date if blank
            {
              try
              {
                // Turning active-only back on refills a blank date field with today's date.
                String adateS = asOfDateT.getText();
                if (adateS == null) adateS = "";
                adateS = adateS.trim();
                if (adateS.equals(""))
                {
                  Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                  SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                  sdf2.setTimeZone(TimeZone.getDefault());
                  String currDate2S = sdf2.format(cal2.getTime());
                  currDate2S = currDate2S.trim();
                  asOfDateT.setText(currDate2S);
                }
              }
              catch (Exception resetasdate)
              {
                System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                resetasdate.printStackTrace();
              }
            }
          }
          catch (Exception endisableactive)
          {
            System.out.println("exception endisableactive is:  " + endisableactive.toString());
            endisableactive.printStackTrace();
          }
        }
      });

      setupPanel.add(setuptopPanel, BorderLayout.NORTH);
      setupPanel.add(setupmidPanel, BorderLayout.CENTER);
      setupPanel.add(setupbotPanel, BorderLayout.SOUTH);

      setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
      setuptopPanel.add(stucritPanel, BorderLayout.CENTER);

      yrdistPanel.add(yearLabel);
      yrdistPanel.add(yrCombo);
      yrdistPanel.add(distLabel);
      yrdistPanel.add(distCombo);

      stugdPanel.add(stugdfL);
      stugdPanel.add(stugdFromCB);
      stugdPanel.add(stugdtL);
      stugdPanel.add(stugdToCB);
      stuasofPanel.add(activeCB);
      stuasofPanel.add(asOfLabelL);
      stuasofPanel.add(asOfDateT);
      stucritPanel.add(stugdPanel, BorderLayout.NORTH);
      stucritPanel.add(stuasofPanel, BorderLayout.CENTER);

      // The scroll pane added here is replaced when createSetupScreenSchSelTable runs at the end
      // of this method.
      setupschselTablePanel.add(selSchTblScroll, null);
      selSchTblScroll.getViewport().add(schselTable, null);

      miscButton selallB = new miscButton("SEL ALL", "Select ALL schools in the list");
      miscButton unselallB = new miscButton("UNSEL ALL", "De-select all schools in the list",100,22);

      selbuttonPanel.add(selallB);
      selbuttonPanel.add(unselallB);

      selallB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            // Column 0 of every row is set through the model, whose setValueAt stores a Boolean;
            // UNSEL ALL below does the same with false.
            if (schselTable.getModel().getRowCount() > 0)
            {
              for (int mrowI=0; mrowI<schselTable.getModel().getRowCount(); mrowI++)
                schselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
              schselTable.repaint();
              schselTable.revalidate();
            }
          }
          catch (Exception selallerr)
          {
            System.out.println("exception selallerr is:  " + selallerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem selecting all schools.\n\nERROR:\n\n" + selallerr.toString(), true);
          }
        }
      });

      unselallB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if (schselTable.getModel().getRowCount() > 0)
            {
              for (int mrowI=0; mrowI<schselTable.getModel().getRowCount(); mrowI++)
                schselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
              schselTable.repaint();
              schselTable.revalidate();
            }
          }
          catch (Exception unselallerr)
          {
            System.out.println("exception unselallerr is:  " + unselallerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem de-selecting all teachers.\n\nERROR:\n\n" + unselallerr.toString(), true);
          }
        }
      });

      // The middle panels are at least 450 wide; with the 300-pixel dialog they get 450, a
      // 275-high table area and a 30-high button strip.
      int sdialWI = setupDial.getWidth();
      if (sdialWI < 450) sdialWI = 450;
      setupmidPanel.setPreferredSize(new Dimension(sdialWI, 275));
      selbuttonPanel.setPreferredSize(new Dimension(sdialWI, 30));
      setupmidPanel.add(setupschselTablePanel, BorderLayout.NORTH);
      setupmidPanel.add(selbuttonPanel, BorderLayout.CENTER);

      //get schools
      schoolsV = getSchools(setupDial.getContentPane());
      // A null or empty result becomes one unchecked blank row so the table built at the end has
      // something to show.
      if (schoolsV == null || schoolsV.size() < 1)
      {
        schoolsV = new Vector(1,1);
        Vector colsV = new Vector(1,1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;
      }

      miscButton okButton = new miscButton("Ok", "Save settings and close");
      miscButton cancelButton = new miscButton("Cancel", "Cancel settings");

      setupbotPanel.add(okButton);
      setupbotPanel.add(cancelButton);

      okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Values are read from the live controls, not from the fields the listeners keep.
            String tyrS = "", tdistS = "", gdfS = "", gdtS = "", asdateS = "";
            tyrS = yrCombo.getSelectedItem().toString();
            tdistS = distCombo.getSelectedItem().toString();
            gdfS = stugdFromCB.getSelectedItem().toString();
            gdtS = stugdToCB.getSelectedItem().toString();
            asdateS = asOfDateT.getText();

            if (tyrS == null) tyrS = "";
            tyrS = tyrS.trim();
            if  (tdistS == null) tdistS = "";
            tdistS = tdistS.trim();
            if (gdfS == null) gdfS = "";
            gdfS = gdfS.trim();
            if (gdtS == null) gdtS = "";
            gdtS = gdtS.trim();
            if (asdateS == null) asdateS = "";
            asdateS = asdateS.trim();

            // A school counts as chosen when column 0 reads true and its number is not blank;
            // schinlistS is rebuilt from those rows in table order, for example '005','010'.
            boolean schselectedBool = false;
            String oldschlistS = schinlistS;
            schinlistS = "";
            try
            {
              if (schselTable == null)
              {
                new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact ACMEEDU.", true);
                return;
              }
              else
              {
                for (int tI=0; tI<schselTable.getModel().getRowCount(); tI++)
                {
                  String selS = schselTable.getModel().getValueAt(tI, 0).toString();
                  if (selS == null) selS = "";
                  selS = selS.trim();

                  String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
                  if (selschS == null) selschS = "";
                  selschS = selschS.trim();

                  if (selS.equals("true"))
                  {
                    if (!selschS.equals(""))
                    {
                      schselectedBool = true;
                      if (!schinlistS.equals(""))
                        schinlistS = schinlistS + ",'" + selschS + "'";
                      else schinlistS = "'" + selschS + "'";
                    }
                  }
                }
              }
            }
            catch (Exception testschools)
            {
              System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
              testschools.printStackTrace();
              new showDialog(setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\nContact ACMEEDU.\n\nERROR:\n\n" +
                             testschools.toString(), true);
              return;
            }
            if (schinlistS == null) schinlistS = "";
            schinlistS = schinlistS.trim();

            String errmsgS = "";
            if (tyrS.equals("")) errmsgS += "\n- Year not selected";
            if (tdistS.equals("")) errmsgS += "\n- District not selected";
            if (gdfS.equals("")) errmsgS += "\n- Grade from not selected";
            if (gdtS.equals("")) errmsgS += "\n- Grade to not selected";
            // The as-of date is required only while active-only is checked.
            if (activeCB.isSelected() && asdateS.equals(""))
            {
              errmsgS += "\n- As of date not selected";
            }
            if (!schselectedBool || schinlistS.equals("")) errmsgS += "\n- No school to process selected";
            // All problems are listed in one dialog, and the setup dialog stays open for
            // correction.
            if (!errmsgS.equals(""))
            {
              errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
              new showDialog(setupDial.getContentPane(), errmsgS, true);
              return;
            }

            // The criteria fields are overwritten only after every check has passed.
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            stugdFromS = gdfS;
            stugdToS = gdtS;
            if (!oldschlistS.equals(schinlistS))
            {
              stu0001readBool = false;
            }

            //always re-read
            stu0001readBool = false;
            // The read flag and result set are cleared on every OK, whatever changed.
            stu0001RS = null;

            String actmsgS = "";
            // The confirmation includes the as-of date only when active-only is both checked and
            // enabled.
            if (activeCB.isSelected() && activeCB.isEnabled())
            {
              String adateS = asOfDateT.getText();
              if (adateS == null) adateS = "";
              adateS = adateS.trim();

              actmsgS = "\nActive only as of:  " + adateS;
            }

            String contmsgS = "";
            contmsgS += "Are you sure you want to create the data for:\n\nYear:  " + schoolYearS +
                        "\nDistrict:  " + schoolDistrictS +
                        "\nGrade range:  " + stugdFromS + " to " + stugdToS;

            if (!actmsgS.equals("")) contmsgS += actmsgS;

            // Year, district and grade range come from the fields just committed.
            int n = JOptionPane.showConfirmDialog(setupDial, contmsgS,
                                                  "Continue Verification",
                                                  JOptionPane.YES_NO_OPTION);

            // Any answer but yes keeps the setup dialog open with its entries.
            if (n != JOptionPane.YES_OPTION) return;

            setupDial.setVisible(false);
            setupDial.dispose();

            // Runs after the modal setup dialog is disposed; it opens the site-id map dialog,
            // whose OK button starts the data run.
            getSiteIdMap();
          }
          catch (Exception validinputforok)
          {
            System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
            validinputforok.printStackTrace();
            new showDialog(setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" +
                           validinputforok.toString(), true);
            return;
          }
        }
      });

      cancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Cancel or closing the window discards the dialog, but fields the listeners already
            // changed, such as schoolYearS, schoolDistrictS, the grade bounds and activeOnlyB,
            // keep their new values.
            scUtility.closeAll();
          }
          catch (Exception closescu)
          {
          }
          setupDial.setVisible(false);
          setupDial.dispose();
        }
      });

      setupDial.addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          try
          {
            scUtility.closeAll();
            setupDial.dispose();
          }
          catch (Exception closesetupdia)
          {
          }
        } //end windowClosing
      });

      // Placed at the bottom-right: on a 1280 by 1024 screen the 300 by 510 dialog goes to 980,
      // 484; each coordinate is kept at least 2.
      int xposI = screenWidth - setupDial.getWidth();
      int yposI = screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2) xposI = 2;
      if (yposI < 2) yposI = 2;

      setupDial.setLocation(xposI, yposI);

      //red box
      try
      {
        // Help text for the red box is read under its bracketed key.
        String msg = scUtility.readFile("[helpstScantronExport]");

        scUtility.manualsetredBoxBool = true;
        // The red box takes 90 percent of the space left of the dialog with the decimal part cut
        // off: (1280 - 300) * 0.90 = 882.0 gives 882, and it starts 882 pixels left of the dialog,
        // at 98.
        double sizeDbl = ((screenWidth - setupDial.getWidth()) * 0.90);
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) sizeS = "";
        sizeS = sizeS.trim();
        if (sizeS.equals("")) sizeS = "0";
        if (sizeS.indexOf(".", 0) > -1)
        {
          sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
        }
        int redwidthI = Integer.parseInt(sizeS);
        scUtility.xposI = setupDial.getX() - redwidthI;
        scUtility.yposI = setupDial.getY();

        scUtility.showRedBox(setupDial, msg, "SCANTRON EXPORT 02/12/2008", redwidthI, setupDial.getHeight(), false, true);
      }
      catch (Exception showsetupDial)
      {
        System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
        new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      // Modal, so setVisible below blocks until OK or Cancel disposes the dialog.
      setupDial.setModal(true);
      // Builds the school table from the schoolsV just loaded; a failure shows its dialog on the
      // main frame.
      createSetupScreenSchSelTable(getContentPane());
      setupDial.setVisible(true);
    }
    catch (Exception getSetupAllEx)
    {
      getSetupAllEx.printStackTrace();
      System.out.println("in 'getsetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());
      System.out.println("unable to show the setup screen");
      new showDialog(getContentPane(), "Unable to show the setup dialog", true);
      return;
    }
  }

    /**
     * Loads the district's site-id mapping, first from the database through
     * stScantronLogic.getSiteId and, when that gives nothing, from the map file, then shows a
     * non-modal dialog to check and edit it. A missing map file makes the user pick a directory
     * where a file holding only the header line is created, and the directory in use is saved as
     * the siteidmapPATH preference. The dialog's OK button writes the table to the file and
     * database and starts the data run on a background thread.
     */
    void getSiteIdMap() {
        try {
            Vector filesiteidsV = new Vector(1,1);
            try {
                // Only the first row of the returned data becomes siteidmapV; a failure is printed
                // and leaves siteidmapV as it was.
                PamsData sPD = slogic.getSiteId(schoolDistrictS, "", false, dlink, new Vector(1,1));
                if ((sPD != null) && (sPD.getRowCount() > 0)) {
                    siteidmapV = sPD.getRow(0);
                    if (siteidmapV == null) siteidmapV = new Vector(1,1);
                }
            }
            catch (Exception gids) {
                gids.printStackTrace();
            }

            // The platform separator decides whether the caret conversions do anything; with /
            // they return the path unchanged.
            String separatorS = File.separator;
            if (separatorS == null) separatorS = "";
            separatorS = separatorS.trim();

            FileReader inFile;
            LineNumberReader inStream;

            boolean filerrBool = false;
            boolean fnferrBool = false;

            mapdirS = "";

            try {
                String mapidPathS = "";
                try {
                    // The stored directory holds carets in place of backslashes;
                    // fixPathDilCaretToSlashto turns them back, so C:^maps^ reads as C:\maps\
                    // where the separator is a backslash.
                    mapidPathS = mp.getPreference("stScantronExport","siteidmapPATH");
                }
                catch (Exception getpath) {
                    // The exception is printed only when the miscPreferences object is missing;
                    // any other failure just leaves the path blank.
                    if (mp == null) getpath.printStackTrace();
                }

                if (mapidPathS == null) mapidPathS = "";
                mapidPathS = mapidPathS.trim();
                mapidPathS = fixPathDilCaretToSlashto(mapidPathS, separatorS);

                // With no stored directory the bare file name is used, resolved against the
                // working directory, and mapdirS stays blank.
                if (mapidPathS.equals("")) {
                    sitemapPATH = sitemapFilename;
                }
                else {
                    if (!mapidPathS.endsWith(separatorS)) mapidPathS = mapidPathS + separatorS;
                    mapdirS = mapidPathS;
                    sitemapPATH = mapidPathS + sitemapFilename;
                }
                // A missing file raises FileNotFoundException, which sets fnferrBool and leads to
                // the directory prompt below.
                inFile = new FileReader(new File(sitemapPATH));
                inStream = new LineNumberReader(inFile);
                System.out.println("**************************");
                System.out.println("JUST READ IN FILE (from sitemapPATH):  " + sitemapPATH);
                System.out.println("**************************");

                String lineS = inStream.readLine();
                if (lineS == null) lineS = "";
                lineS = lineS.trim();
                System.out.println("**************************");
                System.out.println("JUST READ IN FIRST LINE which is:  " + lineS);
                System.out.println("**************************");

                // Reading stops at the first blank line or at end of file, since both become an
                // empty string; a blank first line reads nothing at all.
                if (!lineS.equals("")) {
                    do {
                        // parse the line
                        StringTokenizer lineTok = new StringTokenizer(lineS, " ");
                        String distS = "";
                        String schS = "";
                        String scanidS = "";
                        try {
                            distS = lineTok.nextToken();
                            if (distS == null) distS = "";
                            distS = distS.trim();
                            if (!distS.equals("dist")) {  // skip if the fixed header
                                if (distS.equals(schoolDistrictS)) {
                                    // A line of the current district with fewer than three tokens
                                    // throws here; that line is dropped with a printed trace and
                                    // reading continues.
                                    schS = lineTok.nextToken();
                                    scanidS = lineTok.nextToken();

                                    if (schS == null) schS = "";
                                    schS = schS.trim();
                                    if (scanidS == null) scanidS = "";
                                    scanidS = scanidS.trim();

                                    // ok add the data to the vector
                                    Vector lV = new Vector(1,1);
                                    lV.addElement(distS);
                                    lV.addElement(schS);
                                    lV.addElement(scanidS);
                                    filesiteidsV.addElement((Vector)lV.clone());
                                    lV = null;
                                }
                            }
                        }
                        catch (Exception parseidline) {
                            parseidline.printStackTrace();
                            System.out.println("exception parseidline is:  " + parseidline.toString());
                        }
                        lineTok = null;

                        // get the next line
                        lineS = inStream.readLine();
                        if (lineS == null) lineS = "";
                        lineS = lineS.trim();

                    } while (lineS.length() > 0);
                }
                lineS = null;

                inStream.close();
                inFile.close();
            }
            catch (FileNotFoundException fnfe) {
                // Only a missing file sets fnferrBool; other read errors show their message, and
                // the dialog still opens with whatever rows were gathered.
                filerrBool = true;
                fnferrBool = true;
            }
            catch (IOException ioe) {
                filerrBool = true;
                ioe.printStackTrace();
                String message = ioe.getMessage();
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }
            catch (Exception exc) {
                filerrBool = true;
                exc.printStackTrace();
                String message = exc.getMessage();
                JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            }

            // Database rows take precedence: the file rows are used only when the database gave
            // none.
            if (siteidmapV == null) siteidmapV = new Vector(1,1); // from database
            if (siteidmapV.isEmpty()) {
                siteidmapV = (Vector)filesiteidsV.clone();
            }

            Vector cV = new Vector(1,1);
            cV.addElement("");
            cV.addElement("");
            cV.addElement("");
            // Row 0 is always a blank input row: Save New reads it, OK requires it to be empty and
            // Delete refuses to remove it.
            siteidmapV.insertElementAt(cV, 0);
            cV = null;

            // Runs only when the map file was not found.
            if (fnferrBool) {
                // choose the directory to save to
                chooser.setDialogTitle("Select Siteid Map Export Location");
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                // A cancelled chooser leaves getSelectedFile null, and the resulting exception
                // is caught at line 230.
                if (chooser.showSaveDialog(getContentPane()) != JFileChooser.APPROVE_OPTION) chooser.setSelectedFile(null);

                // A cancelled or failed choice leaves this blank, so the new file is created under
                // the bare file name in the working directory.
                String cmapidlocS = "";
                try {
                    cmapidlocS = chooser.getSelectedFile().getAbsolutePath();
                }
                catch (Exception getloc) {
                    JOptionPane.showMessageDialog(null,"No valid directory was selected","Error",JOptionPane.ERROR_MESSAGE);
                }
                if (cmapidlocS == null) cmapidlocS = "";
                cmapidlocS = cmapidlocS.trim();

                if ((cmapidlocS.length() > 0) && !cmapidlocS.endsWith(separatorS)) {
                    cmapidlocS = cmapidlocS + separatorS;
                }
                mapdirS = cmapidlocS;
                mapdirS = mapdirS.trim();
                sitemapPATH = cmapidlocS = cmapidlocS + sitemapFilename;
                sitemapPATH = sitemapPATH.trim();

                // create the site id map file with its header line
                try {
                    // The new file holds just the header line, which the reader above skips.
                    PrintWriter printwrite = new PrintWriter(new FileWriter(sitemapPATH));
                    printwrite.println("dist sch scantronid");
                    printwrite.flush();
                    printwrite.close();
                    printwrite = null;
                    JOptionPane.showMessageDialog(null,"The directory and file used to store the mapping is:\n\n" + 
                                                       sitemapPATH + "\n", "Site Map Id Location",
                                                       JOptionPane.PLAIN_MESSAGE);
                }
                catch (IOException ioe) {
                    ioe.printStackTrace();
                    String message = ioe.getMessage();
                    JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
                }
            }
            // set the site ids dir
            try {
                // Runs whether or not the file was found, storing the directory just used in caret
                // form; a blank mapdirS is stored as blank.
                mapdirS = fixPathDilSlashtoCaret(mapdirS, separatorS);
                System.out.println("line 1785 - setting preference 'siteidmapPATH', mapdirS is:  " + mapdirS);
                mp.setPreference("stScantronExport","siteidmapPATH", mapdirS);
            }
            catch (Exception setmaploc) {
                setmaploc.printStackTrace();
            }

            // Created modal but switched to non-modal before it is shown, so this method returns
            // once the dialog is visible and the buttons drive the rest.
            JDialog mapDial = new JDialog(stScantronExport.this, "SCANTRON SITE ID MAP  " + getVersion(), true);
            mapDial.getContentPane().setLayout(new BorderLayout());
            mapDial.setSize(new Dimension(300, 510));
            mapDial.setLocation(290, 75);

            JPanel mapmainPanel = new JPanel(new BorderLayout());
            JPanel maptopPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            // Two rows of three buttons; the last slot of the second row holds an empty label.
            JPanel mapbotPanel = new JPanel(new GridLayout(2,1));
            JPanel mapbuttonPanel1 = new JPanel(new GridLayout(1,3));
            JPanel mapbuttonPanel2 = new JPanel(new GridLayout(1,3));
            JPanel mapmidPanel = new JPanel(new GridLayout(1,1));
            int tblHeightI = 250;

            maptopPanel.setPreferredSize(new Dimension(mapDial.getWidth(), 50));
            mapbotPanel.setPreferredSize(new Dimension(mapDial.getWidth(), 100));

            mapmainPanel.setBackground(panelbg);
            maptopPanel.setBackground(panelbg);
            mapmidPanel.setBackground(panelbg);
            mapbotPanel.setBackground(yellowColor);
            mapbuttonPanel1.setBackground(panelbg);
            mapbuttonPanel2.setBackground(panelbg);

            mapDial.getContentPane().add(mapmainPanel);
            mapmainPanel.add(maptopPanel, BorderLayout.NORTH);
            mapmainPanel.add(mapmidPanel, BorderLayout.CENTER);
            mapmainPanel.add(mapbotPanel, BorderLayout.SOUTH);

            // create top of main menu
            JLabel idtopLabel = new JLabel("VERIFY SCANTRON ID NUMBERS");
            maptopPanel.add(idtopLabel);

            miscButton idprintB = new miscButton("Print","Print this table");
            miscButton idokB = new miscButton("OK","Generate the information");
            miscButton idsaveB = new miscButton("Save New","Save a new id map entry");
            miscButton iddelB = new miscButton("Delete","Delete a selected map entry");
            miscButton idcancelB = new miscButton("Cancel","Go back to the setup screen");
            idsaveB.setPreferredSize(new Dimension(150, 22));

            mapbuttonPanel1.add(idsaveB);
            mapbuttonPanel1.add(iddelB);
            mapbuttonPanel1.add(idokB);
            mapbuttonPanel2.add(idprintB);
            mapbuttonPanel2.add(idcancelB);
            mapbuttonPanel2.add(new JLabel());
            mapbotPanel.add(mapbuttonPanel1);
            mapbotPanel.add(mapbuttonPanel2);

            // add listeners to the main menu buttons
            try {
                final scUtility scuid = new scUtility();
                idsaveB.addActionListener(new ActionListener() {
                    // Save New checks the input row and rebuilds the table with the new entry, but
                    // writes nothing to the file or database; that happens only on OK.
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // clear the selected row, if any
                            try {
                                idMapTable.getSelectionModel().clearSelection();
                            }
                            catch (Exception removesel) {
                            }
                            try {
                                // getCellEditor is null when no cell is being edited, and the
                                // exception that raises is ignored; when a cell is being edited,
                                // stopping it commits the typed value before row 0 is read.
                                idMapTable.getCellEditor().stopCellEditing();
                            }
                            catch (Exception stopediting) {
                            }

                            // Row 0 is read through idMapTable's model, the sorter built in
                            // buildMapTable.
                            String iddstS = idMapTable.getModel().getValueAt(0,0).toString();;
                            String idschS = idMapTable.getModel().getValueAt(0,1).toString();;
                            String scanidS = idMapTable.getModel().getValueAt(0,2).toString();;
                            if (iddstS == null) iddstS = "";
                            iddstS = iddstS.trim();
                            if (idschS == null) idschS = "";
                            idschS = idschS.trim();
                            if (scanidS == null) scanidS = "";
                            scanidS = scanidS.trim();

                            // -- CHECK INPUTS --
                            if (!iddstS.equals(schoolDistrictS)) {
                                new showDialog(mapDial.getContentPane(), "Unable to save the new scantron id.\n\nYou can only enter district number\n" + 
                                                                         schoolDistrictS + " for the district.", true);
                                return;
                            }
                            // Emptiness is tested after the district match above, so a blank
                            // district shows the district message unless schoolDistrictS is blank
                            // too.
                            if (iddstS.equals("") || idschS.equals("") || scanidS.equals("")) {
                                new showDialog(mapDial.getContentPane(), "Unable to save the new scantron id.\n\nYou MUST enter a district number,\n" +
                                                                         "school number, and scantron id.", true);
                                return;
                            }

                            // build the rows for the table
                            Vector rowsV = new Vector(1,1);
                            // Only rows with all three fields filled are kept, which includes the
                            // new entry in row 0; a blank row is then put in front, so the new
                            // entry ends up as row 1.
                            for (int rI=0; rI < idMapTable.getRowCount(); rI++) {
                                String middstS = idMapTable.getModel().getValueAt(rI,0).toString();;
                                String midschS = idMapTable.getModel().getValueAt(rI,1).toString();;
                                String mscanidS = idMapTable.getModel().getValueAt(rI,2).toString();;
                                if (middstS == null) middstS = "";
                                middstS = middstS.trim();
                                if (midschS == null) midschS = "";
                                midschS = midschS.trim();
                                if (mscanidS == null) mscanidS = "";
                                mscanidS = mscanidS.trim();

                                if (!middstS.equals("") && !midschS.equals("") && !mscanidS.equals("")) {
                                    Vector cV = new Vector(1,1);
                                    cV.addElement(middstS);
                                    cV.addElement(midschS);
                                    cV.addElement(mscanidS);
                                    rowsV.addElement(cV);
                                }
                            }
                            Vector cV = new Vector(1,1);
                            cV.addElement("");
                            cV.addElement("");
                            cV.addElement("");
                            rowsV.insertElementAt(cV, 0);
                            cV = null;

                            // The table is replaced by a new one over rowsV, with its blank input
                            // row on top.
                            buildMapTable(mapDial.getContentPane(), rowsV, mapDial.getWidth(), mapmidPanel, 250);
                        }
                        catch (Exception savenewid) {
                            savenewid.printStackTrace();
                            System.out.println("exception savenewid is:  " + savenewid.toString());
                            new showDialog(mapDial.getContentPane(), "Problem saving the new scantron id.\n\nERROR:\n\n" + savenewid.toString(), true);
                        }
                    }
                });

                iddelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            try {
                                idMapTable.getCellEditor().stopCellEditing();
                            }
                            catch (Exception stopediting) {
                            }

                            // Nothing selected, or the input row selected, stops with a dialog.
                            int selrowI = idMapTable.getSelectedRow();
                            if (selrowI < 0) {
                                new showDialog(mapDial.getContentPane(), "No row is selected to delete.  Select a\nrow, then click 'Delete' again.\n", true);
                                return;
                            }
                            // Row 0 is the input row and can't be removed.
                            if (selrowI == 0) {
                                new showDialog(mapDial.getContentPane(), "You can not delete the input row.", true);
                                return;
                            }

                            // build the rows for the table
                            Vector rowsV = new Vector(1,1);
                            // Every complete row except the selected one is kept; incomplete rows,
                            // including a partly typed input row, are dropped and a blank input
                            // row goes back on top.
                            for (int rI=0; rI < idMapTable.getRowCount(); rI++) {
                                if (rI != selrowI) {
                                    String middstS = idMapTable.getModel().getValueAt(rI,0).toString();;
                                    String midschS = idMapTable.getModel().getValueAt(rI,1).toString();;
                                    String mscanidS = idMapTable.getModel().getValueAt(rI,2).toString();;
                                    if (middstS == null) middstS = "";
                                    middstS = middstS.trim();
                                    if (midschS == null) midschS = "";
                                    midschS = midschS.trim();
                                    if (mscanidS == null) mscanidS = "";
                                    mscanidS = mscanidS.trim();

                                    if (!middstS.equals("") && !midschS.equals("") && !mscanidS.equals("")) {
                                        Vector cV = new Vector(1,1);
                                        cV.addElement(middstS);
                                        cV.addElement(midschS);
                                        cV.addElement(mscanidS);
                                        rowsV.addElement(cV);
                                    }
                                }
                            }
                            Vector cV = new Vector(1,1);
                            cV.addElement("");
                            cV.addElement("");
                            cV.addElement("");
                            rowsV.insertElementAt(cV, 0);
                            cV = null;

                            buildMapTable(mapDial.getContentPane(), rowsV, mapDial.getWidth(), mapmidPanel, 250);
                        }
                        catch (Exception savenewid) {
                            savenewid.printStackTrace();
                            System.out.println("exception savenewid is:  " + savenewid.toString());
                            new showDialog(mapDial.getContentPane(), "Problem deleting the scantron id.\n\nERROR:\n\n" + savenewid.toString(), true);
                        }
                    }
                });

                idokB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // stop edits, if any
                            try {
                                idMapTable.getCellEditor().stopCellEditing();
                            }
                            catch (Exception stopediting) {
                            }

                            // if the first or input row has a record, stop, error message
                            String tiddstS = idMapTable.getModel().getValueAt(0,0).toString();;
                            // Edits are stopped first, as in Save New, so a half-typed value in
                            // row 0 is counted.
                            String tidschS = idMapTable.getModel().getValueAt(0,1).toString();;
                            String tscanidS = idMapTable.getModel().getValueAt(0,2).toString();;
                            if (tiddstS == null) tiddstS = "";
                            tiddstS = tiddstS.trim();
                            if (tidschS == null) tidschS = "";
                            tidschS = tidschS.trim();
                            if (tscanidS == null) tscanidS = "";
                            tscanidS = tscanidS.trim();
                            // Any text left in the input row blocks the run until it is saved or
                            // cleared.
                            if (!tiddstS.equals("") || !tidschS.equals("") || !tscanidS.equals("")) {
                                new showDialog(mapDial.getContentPane(),
                                               "Please finish entering and save your new record\nfound in the first row before continuing.", true);
                                return;
                            }

                            Vector selschsV = new Vector(1,1);
                            boolean hasarowBool = false;
                            // Collects quoted school numbers such as '005' from complete rows of
                            // the current district, so they compare directly with the quoted
                            // tokens of schinlistS.
                            for (int rI=0; rI<idMapTable.getRowCount(); rI++) {
                                String middstS = idMapTable.getModel().getValueAt(rI,0).toString();;
                                String midschS = idMapTable.getModel().getValueAt(rI,1).toString();;
                                String mscanidS = idMapTable.getModel().getValueAt(rI,2).toString();;
                                if (middstS == null) middstS = "";
                                middstS = middstS.trim();
                                if (midschS == null) midschS = "";
                                midschS = midschS.trim();
                                if (mscanidS == null) mscanidS = "";
                                mscanidS = mscanidS.trim();

                                // Rows whose district reads dist, or belongs to another district,
                                // are not counted.
                                if (!middstS.equals("") && !midschS.equals("") && !mscanidS.equals("") && 
                                    !middstS.equals("dist") && middstS.equals(schoolDistrictS)) {
                                    hasarowBool = true;
                                    selschsV.addElement("'" + midschS + "'");
                                }
                            }

                            // With no usable row for the district the run can't start.
                            if (!hasarowBool) {
                                new showDialog(mapDial.getContentPane(), "No scantron site ids were found.  Please enter your\ndistrict's scantron site ids.  Please be sure to\n" +
                                                                         "use your selected district number for the district.", true);
                                return;
                            }

                            // are all the schools entered (schinlistS and selschsV), stop, error message
                            boolean hasallschBool = true;
                            String missingSchoolsS = "";

                            if (selschsV == null) selschsV = new Vector(1,1);
                            if (selschsV.size() > 0) {
                                // schinlistS is split on commas; with '005','010' selected and
                                // only 005 mapped, missingSchoolsS becomes '010' and the run
                                // stops.
                                StringTokenizer schTok = new StringTokenizer(schinlistS, ",");
                                if (schTok.countTokens() > 0) {
                                    do {
                                        String tschS = schTok.nextToken();
                                        if (tschS == null) tschS = "";
                                        tschS = tschS.trim();
                                        if (!tschS.equals("")) {
                                            if (!selschsV.contains(tschS)) {
                                                hasallschBool = false;
                                                if (!missingSchoolsS.equals(""))
                                                    missingSchoolsS = missingSchoolsS + "," + tschS;
                                                else
                                                    missingSchoolsS = tschS;
                                            }
                                        }
                                    } while (schTok.hasMoreElements());
                                }
                            }
                            else
                                hasallschBool = false;

                            if (!hasallschBool) {
                                new showDialog(mapDial.getContentPane(), "The following school(s) you selected\nto process have no scantron mapping:\n\n" +
                                                                         missingSchoolsS + "\n\n" + "You need to map all school numbers.\n", true);
                                return;
                            }

                            // The current map directory is the chooser's start and the fallback
                            // when no directory is picked.
                            String oldlocationS = mapdirS;

                            // get the new directory to save to
                            chooser.setDialogTitle("Select Siteid Map Location To Save To");
                            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                            chooser.setCurrentDirectory(new File(oldlocationS));
                            // Cancelling clears the selected file, so the read below throws, shows
                            // the no-directory message and leaves the path blank.
                            if (chooser.showSaveDialog(mapDial.getContentPane()) != JFileChooser.APPROVE_OPTION) chooser.setSelectedFile(null);

                            String nmapidlocS = "";
                            try {
                                nmapidlocS = chooser.getSelectedFile().getAbsolutePath();
                            }
                            catch (Exception getloc) {
                                JOptionPane.showMessageDialog(null,"No valid directory was selected","Error",JOptionPane.ERROR_MESSAGE);
                            }
                            if (nmapidlocS == null) nmapidlocS = "";
                            nmapidlocS = nmapidlocS.trim();

                            String separatorS = File.separator;
                            if (separatorS == null) separatorS = "";
                            separatorS = separatorS.trim();

                            if (nmapidlocS.equals("")) nmapidlocS = oldlocationS;

                            if (!nmapidlocS.equals("") && !nmapidlocS.endsWith(separatorS)) {
                                nmapidlocS = nmapidlocS + separatorS;
                            }

                            // Reached only when both the choice and the current directory are
                            // blank; the file then goes under its bare name in the working
                            // directory.
                            if (nmapidlocS.equals("")) {
                                nmapidlocS = "";
                                JOptionPane.showMessageDialog(null,"No valid directory was selected, saving to the\ncurrent default directory\n","Error",JOptionPane.ERROR_MESSAGE);
                            }
                            // set the site ids dir
                            try {
                                // Stored in caret form, then converted back below to build the
                                // file path.
                                nmapidlocS = fixPathDilSlashtoCaret(nmapidlocS, separatorS);
                                mp.setPreference("stScantronExport","siteidmapPATH", nmapidlocS);
                            }
                            catch (Exception savepref) {
                                savepref.printStackTrace();
                            }
                            nmapidlocS = fixPathDilCaretToSlashto(nmapidlocS, separatorS);
                            sitemapPATH = nmapidlocS = nmapidlocS + sitemapFilename;
                            sitemapPATH = sitemapPATH.trim();

                            // save the new id map info
                            Vector testidV = new Vector(1,1);
                            // Past the checks above the table holds at least one complete row
                            // besides the empty input row, so siteidmapV is rebuilt here from the
                            // table.
                            if (idMapTable.getRowCount() > 1) siteidmapV = new Vector(1,1);

                            // The file is rewritten with every complete row as dist sch id,
                            // duplicates included and with no header line.
                            PrintWriter printwrite = new PrintWriter(new FileWriter(sitemapPATH));
                            for (int tI=0; tI<idMapTable.getRowCount(); tI++) {
                                String iddstS = idMapTable.getModel().getValueAt(tI,0).toString();;
                                String idschS = idMapTable.getModel().getValueAt(tI,1).toString();;
                                String scanidS = idMapTable.getModel().getValueAt(tI,2).toString();;
                                if (iddstS == null) iddstS = "";
                                iddstS = iddstS.trim();
                                if (idschS == null) idschS = "";
                                idschS = idschS.trim();
                                if (scanidS == null) scanidS = "";
                                scanidS = scanidS.trim();

                                if (!iddstS.equals("") && !idschS.equals("") && !scanidS.equals("")) {
                                    printwrite.println(iddstS + " " + idschS + " " + scanidS);
                                    // siteidmapV gets each distinct district, school and id
                                    // combination once, keyed by the three values joined.
                                    if (!testidV.contains(iddstS+""+idschS+""+scanidS)) {
                                        testidV.addElement(iddstS+""+idschS+""+scanidS);
                                        Vector tV = new Vector(1,1);
                                        tV.addElement(iddstS);
                                        tV.addElement(idschS);
                                        tV.addElement(scanidS);
                                        siteidmapV.addElement((Vector)tV.clone());
                                    }
                                }
                            }
                            printwrite.flush();
                            printwrite.close();
                            printwrite = null;

                            // A database save failure shows a dialog, but the run still starts.
                            try {
                                // save the new id map info to the options database
                                slogic.saveSiteId(schoolDistrictS, dlink, siteidmapV);
                            }
                            catch (Exception saveids) {
                                saveids.printStackTrace();
                                new showDialog(mapDial.getContentPane(), "Problem saving the table's information to the options database.\n\nERROR:\n\n" + saveids.toString(), true);
                            }
                        }
                        catch (IOException idioe) {
                            // A file write failure stops here without starting the run and leaves
                            // the map dialog open.
                            idioe.printStackTrace();
                            new showDialog(mapDial.getContentPane(), "Problem saving the table's information.\n\nERROR:\n\n" + idioe.toString(), true);
                            return;
                        }
                        catch (Exception idsave) {
                            idsave.printStackTrace();
                            System.out.println("exception idsave is:  " + idsave.toString());
                            new showDialog(mapDial.getContentPane(), "Problem saving the table's information.\n\nERROR:\n\n" + idsave.toString(), true);
                            return;
                        }

                        // run the export program!, go to the main screen
                        try {
                            // The map dialog closes before the run; the wait message stays up
                            // until the background thread finishes.
                            mapDial.setVisible(false);
                            mapDial.dispose();

                            final DisplayMessage dm = new DisplayMessage("GENERATING THE RECORDS, PLEASE WAIT...");

                            String asofdateS = "";
                            // As in PRINT, the as-of date counts only with active-only on; a blank
                            // or unparsable date leaves asofD null.
                            if (activeOnlyB) {
                                try {
                                    asofdateS = asOfDateT.getText();
                                }
                                catch (Exception getasofdate) {
                                    getasofdate.printStackTrace();
                                    System.out.println("error getting the as of date from the textbox");
                                }
                            }
                            if (asofdateS == null) asofdateS = "";
                            asofdateS = asofdateS.trim();
                            Date asofD = null;
                            if (!asofdateS.equals("")) {
                                try {
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                                    // The date is parsed as MM/dd/yyyy, the format the field is
                                    // filled with.
                                    asofD = sdf.parse(asofdateS);
                                }
                                catch (Exception sdate) {
                                    sdate.printStackTrace();
                                }
                            }

                            // Everything the run needs is passed by key, with exportpath blank and
                            // activeOnlyB boxed as a Boolean.
                            final HashMap eHM = new HashMap();
                            eHM.put("siteidmapV", siteidmapV);
                            eHM.put("year", schoolYearS);
                            eHM.put("district", schoolDistrictS);
                            eHM.put("schools", schinlistS);
                            eHM.put("stulowgd", stugdFromS);
                            eHM.put("stuhighgd", stugdToS);
                            eHM.put("asofdateD",asofD);
                            eHM.put("exportpath","");
                            eHM.put("activeOnlyBool", activeOnlyB);
                            eHM.put("dlink", dlink);

                            Runnable r = new Runnable() {
                                public void run() {
                                    // setupProgram runs off the event thread; the data vectors are
                                    // reset first, so a failed or error run leaves empty tables
                                    // rather than the previous results.
                                    PamsData dPD = slogic.setupProgram(eHM);

                                    stussnHM = new HashMap();
                                    studentsV = new Vector(1,1);
                                    staffV = new Vector(1,1);
                                    courseV = new Vector(1,1);
                                    classV = new Vector(1,1);
                                    stuclassV = new Vector(1,1);
                                    stugrpV = new Vector(1,1);

                                    try {
                                        if ((dPD != null) && (dPD.getRowCount() > 0)) {
                                            // Row 0 carries an error string; when it is blank,
                                            // rows 1 to 7 are taken as stussnHM and the student,
                                            // staff, course, class, student class and student
                                            // group vectors, in that order, with null read as
                                            // empty.
                                            String errS = dPD.get_ROWS().elementAt(0).toString();
                                            if (errS == null) errS = "";
                                            errS = errS.trim();
                                            if (!errS.equals(""))
                                                new showDialog(getContentPane(), "Errors were found while building the information.\n\n" + errS, true);
                                            else {
                                                try {
                                                    stussnHM = (HashMap)dPD.get_ROWS().elementAt(1);
                                                    if (stussnHM == null) stussnHM = new HashMap();
                                                    studentsV = (Vector)dPD.get_ROWS().elementAt(2);
                                                    if (studentsV == null) studentsV = new Vector(1,1);
                                                    staffV = (Vector)dPD.get_ROWS().elementAt(3);
                                                    if (staffV == null) staffV = new Vector(1,1);
                                                    courseV = (Vector)dPD.get_ROWS().elementAt(4);
                                                    if (courseV == null) courseV = new Vector(1,1);
                                                    classV = (Vector)dPD.get_ROWS().elementAt(5);
                                                    if (classV == null) classV = new Vector(1,1);
                                                    stuclassV = (Vector)dPD.get_ROWS().elementAt(6);
                                                    if (stuclassV == null) stuclassV = new Vector(1,1);
                                                    stugrpV = (Vector)dPD.get_ROWS().elementAt(7);
                                                    if (stugrpV == null) stugrpV = new Vector(1,1);
                                                }
                                                catch (Exception gdata) {
                                                    gdata.printStackTrace();
                                                    new showDialog(getContentPane(), "Problem retrieving the export data.\n\nERROR:\n\n" + gdata.toString(), true);
                                                }
                                            }
                                            // put the information on the screen
                                            mainscrnPanelInfoLabel.setText(studescinfoS);

                                            // create/refresh the students table with the screen information
                                            createScreensTable(studentsV, stuRptinfoV);
                                        }
                                        else
                                            new showDialog(getContentPane(), "No data was generated for export/display", true);
                                    }
                                    catch (Exception gdata) {
                                        gdata.printStackTrace();
                                    }
                                    // The wait message closes whether the run succeeded or not.
                                    try { dm.setVisible(false); dm.dispose(); }
                                    catch (Exception cdm) {}
                                }
                            };
                            // The handler returns once the thread starts; the student table is
                            // redrawn when the run ends.
                            new Thread(r).start();
                        }
                        catch (Exception startselections) {
                            startselections.printStackTrace();
                            System.out.println("exception startselections is:  " + startselections.toString());
                            new showDialog(mapDial.getContentPane(), "Problem gathering the export information.\n\nERROR:\n\n" + startselections.toString(), true);
                        }
                    }
                });

                idprintB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            idMapTable.getSelectionModel().clearSelection();
                        }
                        catch (Exception remorowsel) {
                        }

                        String asofdateS = "";
                        if (activeOnlyB) {
                            try {
                                asofdateS = asOfDateT.getText();
                            }
                            catch (Exception getasofdate) {
                                getasofdate.printStackTrace();
                                System.out.println("error getting the as of date from the textbox");
                            }
                        }
                        if (asofdateS == null) asofdateS = "";
                        asofdateS = asofdateS.trim();

                        // Prints idMapTable as it stands, input row included, under a heading
                        // naming the district.
                        String headerS = "SITE ID MAPPING TABLE";
                        String subheaderS = "District " + schoolDistrictS;
                        String left1S = "";
                        String left2S = "";
                        String left3S = "";
                        String right1S = "";
                        String right2S = "stScantronExport  " + getVersion();
                        String footleft1S = "";
                        String footleft2S = "";
                        String footright1S = "";

                        new miscPrintJasperReport(idMapTable, 2,
                              headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
                    }
                });

                idcancelB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // Cancel closes only the map dialog; setup is not reopened and no run
                            // starts.
                            scUtility.closeAll();
                        }
                        catch (Exception closescu) {
                        }
                        mapDial.setVisible(false);
                        mapDial.dispose();
                    }
                });

                mapDial.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        try {
                            scUtility.closeAll();
                            mapDial.dispose();
                        }
                        catch (Exception closesetupdia) {
                        }
                    }
                });

                // position the dialog
                int xposI = (screenWidth / 2) - (mapDial.getWidth() / 2);
                // Centred on the screen: a 1280 by 1024 screen and the 300 by 510 dialog give 490,
                // 257; each coordinate is kept at least 2.
                int yposI = (screenHeight / 2) - (mapDial.getHeight() / 2);

                if (xposI < 2) xposI = 2;
                if (yposI < 2) yposI = 2;

                mapDial.setLocation(xposI, yposI);

                // load up and display the help screen text
                try {
                    String msg = scUtility.readFile("[helpstScantronExportSiteIDMap]");
                    scUtility.manualsetredBoxBool = true;

                    // The red box takes 45 percent of the space left of the dialog, decimals cut:
                    // (1280 - 300) * 0.45 = 441.0 gives 441, so it starts at 490 - 441 = 49.
                    double sizeDbl = (screenWidth - mapDial.getWidth()) * 0.45;
                    String sizeS = Double.toString(sizeDbl);
                    if (sizeS == null) sizeS = "";
                    sizeS = sizeS.trim();
                    if (sizeS.equals("")) sizeS = "0";
                    if (sizeS.indexOf(".",0) > -1) sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                    int redwidthI = Integer.parseInt(sizeS);

                    scUtility.xposI = mapDial.getX() - redwidthI;
                    scUtility.yposI = mapDial.getY();
                    scUtility.showRedBox(mapDial, msg, "SCANTRON EXPORT SITEID MAP 02/12/2008",
                                         redwidthI, mapDial.getHeight(), false, true);
                }
                catch (Exception showmapDial) {
                    showmapDial.printStackTrace();
                    System.out.println("exception showmapDial is:  " + showmapDial.toString());
                    new showDialog(mapDial.getContentPane(), "Unable to show the 'red box' help screen.", true);
                }

                // Non-modal, so getSiteIdMap returns while the dialog stays open.
                mapDial.setModal(false);
                // The first table shows siteidmapV with its blank input row on top.
                buildMapTable(mapDial.getContentPane(), siteidmapV, mapDial.getWidth(), mapmidPanel, 250);

                mapDial.setVisible(true);
            }
            catch (Exception allEx) {
                System.out.println("in 'getSiteIdMap', exception allEx is: " + allEx.toString());
                new showDialog(getContentPane(), "Unable to show the class roster table", true);
            }
        }
        catch (Exception getsiteidmap) {
            getsiteidmap.printStackTrace();
            System.out.println("exception getsiteidmap is:  " + getsiteidmap.toString());
        }
    }

	/**
	 * Replaces everything in parentPanel with a new scrollable three-column table over siteidsV
	 * and stores it in idMapTable, which every map dialog button reads. A null or empty list
	 * becomes one blank row. A check box change listener sets the sorter's editing flag and a
	 * header press clears it, as createScreensTable does for the main table.
	 */
	void buildMapTable(Container inpane, Vector siteidsV, int mapDialogWidthI, JPanel parentPanel, int tblHeightI) {
		try {
			// clean out the pane before rebuilding the table.
			try {
				// Removing everything first keeps each rebuild to a single table in the panel.
				parentPanel.removeAll();
			}
			catch (Exception remooldtbl) { }
			Vector idheadersV = new Vector(1, 1);
			idheadersV.addElement("DIST");
			idheadersV.addElement("SCH");
			idheadersV.addElement("SCANTRON ID");
			if (siteidsV == null) {
				siteidsV = new Vector(1, 1);
			}
			if (siteidsV.size() < 1) {
				Vector cV = new Vector(1, 1);
				for (int sI = 0; sI < idheadersV.size(); sI++) {
					cV.addElement("");
				}
				siteidsV.addElement(cV);
				cV = null;
			}

			// Each row vector is [dist, sch, id], under the three headers above.
			final DefaultTableModel idMapDM = new DefaultTableModel(siteidsV, idheadersV);
			// houses the table so we can sort by column.
			final TableSorter idtableSorter = new TableSorter(idMapDM);
			idtableSorter.sortFirstRowBool = false;  // don't sort on the first row!
			// idMapTable is a field, so the listeners always work on the newest table.
			idMapTable = new JTable(idtableSorter);
			JCheckBox idmapBox = new JCheckBox();
			idmapBox.addChangeListener(
					new ChangeListener() {
						public void stateChanged(ChangeEvent e) {
							// A selected box sets the sorter's editing flag; a header press clears
							// it again.
							if (idmapBox.isSelected()) {
								idtableSorter.editing = true;
							}
						}
					}
			);      
			idtableSorter.addMouseListenerToHeaderInTable(idMapTable, idmapBox);
			// Delete acts on getSelectedRow, so only one row can be selected.
			idMapTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			idMapTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			try {
				// A failure to attach ExcelAdapter only shows a dialog; the table is still added.
				new ExcelAdapter(idMapTable);
			}
			catch (Exception setexceladapter) {  // unable to set the excel adapter
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				new showDialog(inpane,
						"Unable to attach the Excel Adapter to the id map table.\n\n" +
						"ERROR:\n\n" +
						setexceladapter.toString(), true);
			}
			JScrollPane myIdTblScroll = new JScrollPane(idMapTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The viewport is as wide as the dialog and tblHeightI high, which every caller passes
			// as 250.
			idMapTable.setPreferredScrollableViewportSize(new Dimension(mapDialogWidthI, tblHeightI));
			JTableHeader aHeader = idMapTable.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(
					new MouseAdapter() {
						public void mousePressed(MouseEvent me) {
							idtableSorter.editing = false;
						}
					}
			);
			// set the column widths of the table
			try {
				TableColumn column = null;
				// District and school columns 60 wide, scantron id 150, each allowed to grow to
				// 600.
				column = idMapTable.getColumnModel().getColumn(0);
				column.setMinWidth(0);
				column.setPreferredWidth(60);
				column.setWidth(60);
				column.setMaxWidth(600);           
				column = idMapTable.getColumnModel().getColumn(1);
				column.setMinWidth(0);
				column.setPreferredWidth(60);
				column.setWidth(60);
				column.setMaxWidth(600);           
				column = idMapTable.getColumnModel().getColumn(2);
				column.setMinWidth(0);
				column.setPreferredWidth(150);
				column.setWidth(150);
				column.setMaxWidth(600);           
			}
			catch (Exception settblsize) {
				settblsize.printStackTrace();
				System.out.println("Exception settblsize is:  " + settblsize.toString());
			}
			parentPanel.add(myIdTblScroll);
			parentPanel.revalidate();
			parentPanel.repaint();
		}
		catch (Exception buildmaptbl) {
			buildmaptbl.printStackTrace();
			System.out.println("exception buildmaptbl is:  " + buildmaptbl.toString());
			new showDialog(inpane,
					"Problem displaying the scantron site id map\n" +
					"table.\n\n" +
					"ERROR:\n\n" +
					buildmaptbl.toString(), true);
		}
	}

//----------------------------------------------------------------
//  Tries to get the schools from the sponsor table using the internal
//  school year and dist variables.
//----------------------------------------------------------------
Vector getSchools() {
	// Rows are [number, name]; numbers shorter than three digits are left-padded with zeros, so 5
	// becomes 005, and rows with a blank number are dropped.
	Vector schV = new Vector(1, 1);
	try {
		// Year and district come from the fields, not the combos, so this works before any setup
		// dialog exists.
		String queryS = "select distinct spschool, spname from sponsor " +
		"where spyear = '" +
		schoolYearS +
		"' and spdistrict='" +
		schoolDistrictS +
		"'" +
		" order by spschool";
		ResultSet sponsorschRS = null;
		String nextSchNumS = "";
		String nextSchNameS = "";
		try {
			if (debugBool) {
				System.out.println("query to get schools for schoolcombo is:  " + queryS);
			}
			sponsorschRS = dlink.executeQuery(queryS, false);
			nextSchNumS="";
			nextSchNameS="";
		}
		catch (Exception rsEx) {
			// A failed query returns one row of two empty strings.
			System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
			System.out.println("queryS is: " + queryS);
			try {
				sponsorschRS.close();
				sponsorschRS = null;
			}
			catch (Exception closesponsorschRS) {}
			schV = new Vector(1, 1);
			Vector colsV = new Vector(1, 1);
			colsV.addElement("");
			colsV.addElement("");
			schV.addElement(colsV);
			colsV = null;
			return schV;
		}
		try {
			// first() needs a scrollable result set; no rows returns the same placeholder row.
			if ((sponsorschRS != null) && (sponsorschRS.first())) {
				do {
					nextSchNumS = sponsorschRS.getString("spschool");
					if (nextSchNumS == null) {
						nextSchNumS = "";
					}
					nextSchNumS=nextSchNumS.trim();
					if ((!nextSchNumS.equals("")) && (nextSchNumS.length() < 3)) {
						do {
							nextSchNumS = "0" + nextSchNumS;
						} while (nextSchNumS.length() < 3);
					}
					nextSchNameS = sponsorschRS.getString("spname");
					if (nextSchNameS == null) {
						nextSchNameS = "";
					}
					nextSchNameS=nextSchNameS.trim();
					if (!nextSchNumS.equals("")) {
						Vector colsV = new Vector(1,1);
						colsV.addElement(nextSchNumS);
						colsV.addElement(nextSchNameS);
						schV.addElement(colsV);
						colsV = null;
					}
				} while (sponsorschRS.next());
			}
			else {
				schV = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				schV.addElement(colsV);
				colsV = null;
			}
		}
		catch (Exception processRSEx) {
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
			schV = new Vector(1,1);
			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			schV.addElement(colsV);
			colsV = null;
		}
		try {
			sponsorschRS.close();
			sponsorschRS = null;
		}
		catch (Exception closesponsorschRS) {
		}
	}
	catch (Exception e) {
		System.out.println("Exception e is: " + e + " in - getSchools");
		schV = new Vector(1,1);
		Vector colsV = new Vector(1,1);
		colsV.addElement("");
		colsV.addElement("");
		schV.addElement(colsV);
		colsV = null;
	}
	return schV;
}

/**
 * Maps district number plus school number, each left-padded to three digits, to the school name
 * for every sponsor row of schoolYearS, so district 1 school 5 gives key 001005. A failed query
 * returns the map empty, and a later row with the same key overwrites the earlier name.
 */
HashMap getDistSchoolNames() {
	    schnamesHM = new HashMap();
		try {
			String queryS = "select distinct spdistrict,spschool,spname from sponsor " +
			                "where spyear = '" +
							schoolYearS +
							"' " +
							"order by spdistrict,spschool";
			ResultSet sponsorschRS = null;
			String sdistS = "";
			String sschnumS = "";
			String sschnameS = "";
			try {
				if (debugBool) {
					System.out.println("query to get school names is:  " + queryS);
				}	
				sponsorschRS = dlink.executeQuery(queryS, false);
				sdistS = "";
				sschnumS = "";
				sschnameS = "";
			}
			catch (Exception rsEx) {
				System.out.println("rsEx is: " + rsEx + " - in 'getDistSchoolNames'");
				System.out.println("queryS is: " + queryS);
				return schnamesHM;
			}
			try {
				if ((sponsorschRS != null) && (sponsorschRS.first())) {
					do {
						sdistS = sponsorschRS.getString("spdistrict");
						if (sdistS == null) {
							sdistS = "";
						}
						sdistS = sdistS.trim();
						if ((!sdistS.equals("")) && (sdistS.length() < 3)) {
							do {
								sdistS = "0" + sdistS;
							} while (sdistS.length() < 3);
						}
						sschnumS = sponsorschRS.getString("spschool");
						if (sschnumS == null) {
							sschnumS = "";
						}
						sschnumS = sschnumS.trim();
						if ((!sschnumS.equals("")) && (sschnumS.length() < 3)) {
							do {
								sschnumS = "0" + sschnumS;
							} while (sschnumS.length() < 3);
						}
						sschnameS = sponsorschRS.getString("spname");
						if (sschnameS == null) {
							sschnameS = "";
						}
						sschnameS = sschnameS.trim();
						schnamesHM.put(sdistS + sschnumS, sschnameS);
					} while (sponsorschRS.next());
				}
			}
			catch (Exception processRSEx) {
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDistSchoolNames'");
			}
			try {
				sponsorschRS.close();
				sponsorschRS = null;
			}
			catch (Exception closesponsorschRS) {
			}
		}
		catch (Exception bldschnamehm) {
			bldschnamehm.printStackTrace();
			System.out.println("in method getDistSchoolNames, exception 'bldschnamehm' is:  " + bldschnamehm.toString());
		}
		return schnamesHM;
	}

/*------------------------------------------------------------------------------------------------------
 					Name:  buildtablevectors. 
 		Build the columns needed in the tables for different reports.                                                                   
 ------------------------------------------------------------------------------------------------------*/
	Vector buildtablevectors(int vecnumI) {
		// Returns one [header, width] string pair per column; numbers 1 to 6 give 24, 8, 5, 12, 3
		// and 4 columns, and any other number an empty vector.
		Vector returnV = new Vector(1, 1);
		try {
			String titleS = "";
			switch(vecnumI) {
			case 1:  // student
				titleS = "STUDENT REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 24;ncolI++) {
					// The loop bound must match the number of cases; an index with no case adds a
					// pair of empty strings.
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					// SITEID is 40 wide in the student report; every other column of every report
					// is 80.
					case 0: headS = "SITEID"; widthS = "40";
						break;
					case 1: headS = "STUDENTID"; widthS = "80";
						break;
					case 2: headS = "FIRSTNAME"; widthS = "80";
						break;                                               
					case 3: headS = "LASTNAME"; widthS = "80";
						break;                                             
					case 4: headS = "MIDDLEINITIAL"; widthS = "80";
						break;	 
					case 5: headS = "DATEOFBIRTH"; widthS = "80";
						break;	  
					case 6: headS = "GENDER"; widthS = "80";
						break;	 
					case 7: headS = "GRADE"; widthS = "80";
						break;	
					case 8: headS = "ETHNICITY"; widthS = "80";
						break;	
					case 9: headS = "CITIZENSHIP"; widthS = "80";
						break;
					case 10: headS = "LEP"; widthS = "80";
						break;
					case 11: headS = "MIGRATORYCHILD"; widthS = "80";
						break;	
					case 12: headS = "MEP"; widthS = "80";
						break;
					case 13: headS = "SMEP"; widthS = "80";
						break;
					case 14: headS = "STUDENTWITHDISABILITY"; widthS = "80";
						break;
					case 15: headS = "TITLE1"; widthS = "80";
						break;	
					case 16: headS = "MEALASSISTANCE"; widthS = "80";
						break;	   
					case 17: headS = "IEP"; widthS = "80";
						break;	  
					case 18: headS = "TESTPASSWORD"; widthS = "80";
						break;	
					case 19: headS = "READINGSTART"; widthS = "80";
						break;	  
					case 20: headS = "MATHSTART"; widthS = "80";
						break;	  
					case 21: headS = "SCIENCESTART"; widthS = "80";
						break;	 
					case 22: headS = "LANGUAGESTART"; widthS = "80";
						break;
					case 23: headS = "ENROLLMENTDATE"; widthS = "80";
						break;
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}
				break;
			case 2:  // personnel
				titleS = "PERSONNEL REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 8;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "STAFFID"; widthS = "80";
						break;
					case 2: headS = "FNAME"; widthS = "80";
						break;                                               
					case 3: headS = "MNAME"; widthS = "80";
						break;                                             
					case 4: headS = "LNAME"; widthS = "80";
						break;	 
					case 5: headS = "EMAIL"; widthS = "80";
						break;	  
					case 6: headS = "PASSWORD"; widthS = "80";
						break;	 
					case 7: headS = "SECURITYPOSITION"; widthS = "80";
						break;	
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}		
				break;
			case 3:   // course
				titleS = "COURSE REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 5;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "COURSENUMBER"; widthS = "80";
						break;
					case 1: headS = "COURSENAME"; widthS = "80";
						break;
					case 2: headS = "COURSECATEGORY"; widthS = "80";
						break;                                               
					case 3: headS = "LOWERGRADE"; widthS = "80";
						break;                                             
					case 4: headS = "UPPERGRADE"; widthS = "80";
						break;	 
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}			
				break;
			case 4:   // classes
				titleS = "CLASS REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 12;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "COURSENUMBER"; widthS = "80";
						break;
					case 2: headS = "SECTIONNUMBER"; widthS = "80";
						break;                                               
					case 3: headS = "LOWERGRADE"; widthS = "80";
						break;                                             
					case 4: headS = "UPPERGRADE"; widthS = "80";
						break;
					case 5: headS = "PERIOD/BLOCK"; widthS = "80";
					    break;	
					case 6: headS = "PRIMARYSTAFFID"; widthS = "80";
						break;
					case 7: headS = "STAFFID2"; widthS = "80";
						break;	
					case 8: headS = "STAFFID3"; widthS = "80";
						break;	
					case 9: headS = "STAFFID4"; widthS = "80";
						break;	
					case 10: headS = "STAFFID5"; widthS = "80";
						break;	
					case 11: headS = "STAFFID6"; widthS = "80";
						break;	
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}	
				break;
			case 5:   // student groups
				titleS = "STUDENT GROUP REPORT";
                // add the columns
				for (int ncolI = 0; ncolI < 3;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "STUDENTID"; widthS = "80";
						break;
					case 2: headS = "GROUPNAME"; widthS = "80";
						break;                                               
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}			
				break;
			case 6:  // student class assignments
				titleS = "STUDENT CLASS ASSIGNMENTS";
                // add the columns
				for (int ncolI = 0; ncolI < 4;ncolI++) {
					String headS = "";
					String widthS = "";
					switch (ncolI) {
					case 0: headS = "SITEID"; widthS = "80";
						break;
					case 1: headS = "STUDENTID"; widthS = "80";
						break;
					case 2: headS = "COURSENUMBER"; widthS = "80";
						break;                                               
					case 3: headS = "SECTIONNUMBER"; widthS = "80";
						break;                                             
					}
					Vector tV = new Vector(1, 1);
					tV.addElement(headS);
					tV.addElement(widthS);
					returnV.addElement(tV);
					tV = null;
				}			
				break;	
			}
			titleS = null;
		}
		catch (Exception buildtblvector) {
			System.out.println("in method 'buildtablevectors', exception " + 
					  "buildtblvector is:  " + buildtblvector.toString());
			buildtblvector.printStackTrace();
			// A failure returns an empty vector, which gives createScreensTable no headers and no
			// widths.
			returnV = new Vector(1, 1);
		}
		return returnV;
	}

     /**
      * Hands the header and row vectors, file name and directory to stScantronLogic.exportVector
      * and reports the outcome in dialogs. An empty file name stops at once; a non-empty error
      * string in row 0 of the returned data shows that error and returns before the completion
      * message naming fileName.
      */
     void exportVector(String fileName, Vector indataV, Vector inheadV, String exportdirS)
     {
      try
      {
       if (exportdirS == null) {exportdirS = "";}
       exportdirS = exportdirS.trim();

       if (fileName == null) {fileName = "";}
       fileName = fileName.trim();
       if (fileName.equals(""))
       {
        new showDialog(getContentPane(), "Unable to export the information.  No filename\n or directory was found to export to.", true);
        return;
       }

       try
       {
        PamsData ePD = slogic.exportVector(fileName, indataV, inheadV, exportdirS);
        // No data back, or an empty row 0, counts as no error.
        if ((ePD != null) && (ePD.getRowCount() > 0) )
        {
         //get the info from the 1st row
         String errS = ePD.get_ROWS().elementAt(0).toString();
         if (errS == null) {errS = "";}
         errS = errS.trim();
         if (!errS.equals("")) //found an error
         {
          new showDialog(getContentPane(), "Errors were found while export the information.\n\n" + errS, true);
          return;
         }//end of if found an error on the export
        }//end of if we received a response from the Export process
       }
       catch (Exception disptblerr)
       {
        System.out.println("in method 'displaypersonnelresults', exception 'disptblerr' is:  " + disptblerr.toString());
        disptblerr.printStackTrace();
       }

       new showDialog(getContentPane(), "The export file:  " + fileName + "\nhas been created.", true);

      }
      catch (Exception allEx)
      {
       System.out.println("in 'exportTable()', exception allEx is:  " + allEx.toString());
       System.out.println("unable to create the export file");
       System.out.println("**************************************************");
       System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
       try
       {
        System.out.println("FILENAME WAS:  " + fileName);
       }
       catch (Exception dispexpfnameerr)
       {
        System.out.println("in 'exportTable()', exception dispexpfnameerr is:  " + dispexpfnameerr.toString());
       }
       System.out.println("**************************************************");
      }
     }//end of exportVector method

     /**
      * Trims the input and cuts it to at most inlenI characters: ' ABCDEF ' with 3 gives ABC; a
      * null or blank value or a length below 1 gives an empty string, and a shorter value comes
      * back trimmed.
      */
     String truncvals(String instrS, int inlenI)
     {
      try
      {
       if (instrS == null) {instrS = "";}
       instrS = instrS.trim();
       if (instrS.equals("")) { return ""; }
       if (inlenI < 1) {return "";}
       if (instrS.length() <= inlenI) { return instrS; }
       if (instrS.length() > inlenI)
       {
        instrS = instrS.substring(0, inlenI);
       }
      }
      catch (Exception truncstrerr)
      {
       System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
       truncstrerr.printStackTrace();
      }

      return instrS;
     }//end of truncvals method

     /**
      * Sets the criteria, school list, result set and descriptor fields to null; the QUIT handler
      * is its only caller, just before the frame is hidden and disposed.
      */
     void closeall()
     {
      try
      {
       schoolYearS = null;
       schoolDistrictS = null;
       saveYrS = null;
       schoolsV = null;
       currDateS = null;
       fileselectedS = null;
       schinlistS = null;
       stu0001RS = null;
       coursesRS = null;
       resourceRS = null;
       schedprdRS = null;
       stuRptinfoV =  null;
       staffRptinfoV  = null;
       courseRptinfoV  = null;
       classRptinfoV  = null;
       stuClassRptinfoV  = null;
       stuGrpRptinfoV  = null;
      }
      catch (Exception closeallerr)
      {
       System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
       closeallerr.printStackTrace();
      }//end of try-catch for closing the objects
     }//end of closeall method

     /**
      * Replaces every occurrence of removecharS in the trimmed input with replacecharS, searching
      * from the start on each pass: a-b-c with - and an empty replacement gives abc. A blank input
      * gives an empty string, and an empty removecharS returns the trimmed input unchanged.
      */
     String removereplaceCharacters(String changevalS, String removecharS, String replacecharS)
     {
      if (changevalS == null) {changevalS = "";}
      changevalS = changevalS.trim();
      if (changevalS.equals("")) {return "";}
      if (removecharS == null) {removecharS = "";}
      if (replacecharS == null) {replacecharS = "";}
      String newstrS = changevalS;
      if (removecharS.equals("")) {return newstrS;} //nothing to remove
      int remcharlenI = removecharS.length();

      try
      {

       if (changevalS == null) {changevalS = "";}
       changevalS = changevalS.trim();
       if (changevalS.indexOf(removecharS, 0) > -1) //found the character
       {
        do
        {
         String fpartS = "";
         String lpartS = "";

         fpartS = changevalS.substring(0, changevalS.indexOf(removecharS, 0));
         lpartS = changevalS.substring( changevalS.indexOf(removecharS, 0) + remcharlenI, changevalS.length() );

         changevalS = fpartS + replacecharS + lpartS;
        } while (changevalS.indexOf(removecharS, 0) > -1);

        newstrS = changevalS;
       }//end of if we found a character in the string
      }
      catch (Exception replacechar)
      {
       System.out.println("in method 'removereplaceCharacters', exception 'replacechar' is:  " + replacechar.toString());
      }

      return newstrS;
     }//end of removereplaceCharacters method

     /**
      * Rebuilds the central table from a row vector and a descriptor vector of [header, width]
      * pairs: it removes the current scroll pane, wraps a new stScantronTblModel in a new
      * TableSorter, puts a new myTable in a new scroll pane and applies the widths. A null or
      * empty row vector becomes one blank row with a cell per header.
      */
     void createScreensTable(Vector tablesInfoV, Vector headersV)
     {
      try
      {
       Vector inheadersV = new Vector(1, 1);
       Vector widthsV = new Vector(1, 1);
       if ( (headersV != null) && (headersV.size() > 0) )
       {
        for (int vI = 0; vI < headersV.size(); vI++)
        {
         // Each descriptor entry must be a Vector with the header at index 0 and the width at
         // index 1.
         Vector tV = (Vector) headersV.elementAt(vI);
         String headerS = tV.elementAt(0).toString();
         String colwidthS = tV.elementAt(1).toString();

         if (headerS == null) {headerS = "";}
         headerS = headerS.trim();

         if (colwidthS == null) {colwidthS = "";}
         colwidthS = colwidthS.trim();

         inheadersV.addElement(headerS);
         widthsV.addElement(colwidthS);
        }//end of for Vector has more elements to process
       }//end of if headersV Vector is present


       if ( (tablesInfoV == null) || (tablesInfoV.size() < 1) )
       {
        tablesInfoV = new Vector(1, 1);
        Vector cV = new Vector(1, 1);
        for (int cI = 0; cI < inheadersV.size(); cI++)
        {
         cV.addElement("");
        }
        tablesInfoV.addElement(cV);
        cV = null;
       }

       try
       {
        // The current scroll pane is found through the field before the field is replaced below.
        myTablePanel.remove(myTblScroll);
       }
       catch (Exception scrollRmEx)
       {
       }

       myTable.removeAll();
       myTablePanel.revalidate();
       myTablePanel.repaint();

       // Row and column counts are fixed at construction from the vector sizes, so each data row
       // needs at least as many cells as there are headers.
       scantronTblM = new stScantronTblModel(tablesInfoV, inheadersV, tablesInfoV.size(), inheadersV.size() );
       tableSorter = new TableSorter(scantronTblM);
       myTable = new JTable(tableSorter);

       // The listener reads the tableSorter field when the box changes, so it acts on whichever
       // sorter is current at that moment.
       scanTblCBox.addChangeListener(new ChangeListener()
       {
        public void stateChanged(ChangeEvent e)
        {
         if (scanTblCBox.isSelected())
         {
          tableSorter.editing = true;
         }
        }
       });

       tableSorter.addMouseListenerToHeaderInTable(myTable, scanTblCBox);

       // Any set of rows can be selected here, unlike the single-selection map table.
       myTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
       myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

       try
       {
        new ExcelAdapter(myTable);
       }
       catch (Exception setexceladapter)
       {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
       }

       myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
       // The viewport takes the screen width less 30 and the height left after the top and bottom
       // panels and another 100; on the first call, before the frame is laid out, both panel
       // heights read as 0.
       myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 30, screenHeight - topPanel.getHeight() - botPanel.getHeight() - 100));

       JTableHeader aHeader = myTable.getTableHeader();
       aHeader.setReorderingAllowed(false);

       aHeader.addMouseListener(new MouseAdapter()
       {
        public void mousePressed(MouseEvent me)
        {
         tableSorter.editing = false;
        }
       });


       if ( (widthsV != null) && (widthsV.size() > 0) )
       {
        for (int cI = 0; cI < widthsV.size(); cI++)
        {
         // Each width must be an integer string; a value that doesn't parse is handled by the
         // outer catch, which shows the error dialog.
         int wI = Integer.parseInt(widthsV.elementAt(cI).toString());

         try
         {
           TableColumn column = myTable.getColumnModel().getColumn(cI);
           column.setMinWidth(0);
           column.setPreferredWidth(wI);
           column.setWidth(wI);
           column.setMaxWidth(600);
         }
         catch (Exception settblsize)
         {
           settblsize.printStackTrace();
           System.out.println("Exception settblsize is:  " + settblsize.toString());
         }
        }//end of for cI = 0
       }//end of if the widthsV exists and has entries

       myTablePanel.add(myTblScroll);

       myTablePanel.revalidate();
       myTablePanel.repaint();
      }
      catch (Exception allEx)
      {
       System.out.println("in 'createScreensTable', exception allEx is: " + allEx.toString());
       new showDialog(getContentPane(), "Unable to show the class roster table", true);
      }
     }//end of createScreensTable method

     /**
      * Read-only table model over a Vector of row Vectors, with row and column counts fixed at
      * construction; cells are read by row then column and every column is typed as String.
      */
     class stScantronTblModel extends AbstractTableModel
     {
      public stScantronTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
      {
       // The vectors passed in are kept by reference, so setValueAt writes into the caller's
       // vectors, such as studentsV.
       obj = dataSource;
       h = headers;
       numRowsI = numTableRows;
       numColsI = numTableCols;
      }


      public boolean isCellEditable(int row, int col)
      {
       return false;// make the cells uneditable
      }//end of isCellEditable method

      public int getRowCount()
      {
       return numRowsI;
      }//end of getRowCount method

      public int getColumnCount()
      {
       return numColsI;
      }//end of getColumnCount method

      public Object getValueAt(int row, int col)
      {
       // Expects every row to have a cell at each column below numColsI.
       return ((Vector) obj.elementAt(row)).elementAt(col);
      }//end of getValueAt method

      /**
       * Stores the trimmed string form of the value, null becoming an empty string, and notifies
       * listeners about that one cell.
       */
      public void setValueAt(Object tblObj, int myRowI, int myColI)
      {
       try
       {
        Object tmpObj = null;
        tmpObj = tblObj;

        String tmpS = "";
        if (tmpObj != null)
        {
         tmpS = tmpObj.toString();
        }
        else
        {
         tmpS = "";
        }
        if (tmpS == null) {tmpS = ""; }
        tmpS = tmpS.trim();
        tmpObj = tmpS;

        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector) obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj, myColI);
        obj.setElementAt(tmpV, myRowI);

        try
        {
         fireTableCellUpdated(myRowI, myColI);
        }
        catch (Exception e)
        {
         System.out.println(e);
         System.out.println("TO TABLE:  Exception in 'setValueAt' of 'stScantronExport'. Unable to change table");
        }
       }
       catch (Exception setValueEx)
       {
        System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx.toString());
       }
      }//end of setValueAt method

      public Class getColumnClass(int col)
      {
        Class returnClass = String.class;
        return returnClass;
      }//end of getColumnClass method

      public String getColumnName(int col)
      {
       // Headers must be Strings; a null header becomes an empty name.
       String s = (String) h.get(col);
       if (s == null) {s = ""; }
       s = s.trim();
       return s;
      }//end of getColumnName method

      Vector obj = new Vector(1, 1);
      Vector h = new Vector(1, 1);
      int numRowsI;
      int numColsI;
     }//end of class stScantronTblModel

     /**
      * Rebuilds the school selection table over schoolsV with SEL, SCH and NAME columns, where a
      * mouse press toggles a row's check box, and sizes it through setSetupsTblsWidthHeight. A
      * null or empty schoolsV becomes one unchecked blank row first.
      */
     void createSetupScreenSchSelTable(Container inpane)
     {
      //CREATE TABLE TO SELECT SCHOOL(S)
      try
      {
       try
       {
        // The current scroll pane is removed through the field before a new one is made.
        setupschselTablePanel.remove(selSchTblScroll);
       }
       catch (Exception remteapanel)
       {
       }

       if ( (schoolsV == null) || (schoolsV.size() < 1) )
       {
        schoolsV = new Vector(1, 1);
        Vector inscolsV = new Vector(1, 1);
        inscolsV.addElement(new Boolean(false));
        inscolsV.addElement("");
        inscolsV.addElement("");
        schoolsV.addElement(inscolsV);
       }//end of if no schools are present


       schselTable.removeAll();
       setupschselTablePanel.revalidate();
       setupschselTablePanel.repaint();

       Vector selSchHeadersV = new Vector(1, 1);
       selSchHeadersV.addElement("SEL");
       selSchHeadersV.addElement("SCH");
       selSchHeadersV.addElement("NAME");

       // The model wraps schoolsV itself, so check box changes are written into the schoolsV rows.
       stschselTM = new stScantronSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());
       schselTable = new JTable(stschselTM);

       schselTable.getTableHeader().setReorderingAllowed(false);

       schselTable.setCellSelectionEnabled(true);
       schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

       selSchTblScroll = new JScrollPane(schselTable,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

       selSchTblScroll.setBackground(panelbg);

       schselTable.addMouseListener(new MouseAdapter()
       {
        // Toggling is done here because the model reports every cell as read-only: false becomes
        // true and anything else false, then the selection is cleared.
        public void mousePressed(MouseEvent e)
        {
         try
         {
          int selectedRowI = schselTable.getSelectedRow();
          if (selectedRowI > -1) //selected a row
          {
           try
           {
            schselTable.setRowSelectionInterval(selectedRowI, selectedRowI); //select the current row if possible
           }
           catch (Exception selrowEx)
           {
           }

           // Read through the table and written through the model with the same row index; no
           // sorter sits between them here.
           String tmpS = schselTable.getValueAt(selectedRowI, 0).toString();
           if (tmpS == null) {tmpS = ""; }
           tmpS = tmpS.trim();
           if (tmpS.equals("false"))
           {
            schselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
           }
           else
           {
            schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
           }
           schselTable.getSelectionModel().clearSelection();
          }//end of if something was selected
         }
         catch (Exception valChEx)
         {
          System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
          System.out.println("unable to toggle the tea sel column");
         }
        }//end of mousePressed method
       });//end of MouseAdapter

       // SEL and SCH 30 wide, NAME 190, giving 250 in total for the viewport width.
       TableColumn column = schselTable.getColumnModel().getColumn(0);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(30);
       column.setWidth(30);

       column = schselTable.getColumnModel().getColumn(1);
       renderer = new DefaultTableCellRenderer();
       renderer.setToolTipText("School number from sponsor file");
       column.setCellRenderer(renderer);
       column.setMinWidth(0);
       column.setMaxWidth(300);
       column.setPreferredWidth(30);
       column.setWidth(30);

       column = schselTable.getColumnModel().getColumn(2);
       renderer = new DefaultTableCellRenderer();
       renderer.setToolTipText("School name from sponsor file");
       column.setCellRenderer(renderer);
       column.setMinWidth(0);
       column.setMaxWidth(500);
       column.setPreferredWidth(190);
       column.setWidth(190);

       try
       {
        setupschselTablePanel.add(selSchTblScroll);
       }
       catch (Exception addscrollRmEx)
       {
        System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
       }
       setSetupsTblsWidthHeight(schselTable, setupschselTablePanel, selSchTblScroll);

       setupschselTablePanel.revalidate();
       setupschselTablePanel.repaint();

       setupschselTablePanel.setVisible(true);
       selSchTblScroll.setVisible(true);
       selSchTblScroll.setBackground(panelbg);
       schselTable.setVisible(true);
      }
      catch (Exception allEx)
      {
       System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
       new showDialog(inpane, "Unable to show the school selection table", true);
      }
     }//end of createSetupScreenSchSelTable method

     /**
      * Sets the table's viewport to the sum of its column widths and to the middle panel's
      * preferred height less the button strip's: for the school table 30 + 30 + 190 = 250 wide and
      * 275 - 30 = 245 high. A table with no columns, or any failure, gets 100 by 100.
      */
     void setSetupsTblsWidthHeight(JTable inTbl, JPanel tablesPanel, JScrollPane inscrollPane)
     {
      try
      {
       int ttlWI = 0;

       try
       {
        if (inTbl.getModel().getColumnCount() <= 0) //no columns
        {
         inTbl.setPreferredScrollableViewportSize(new Dimension(100, 100));
         tablesPanel.revalidate();
         tablesPanel.repaint();
         return;
        }

        for (int ctrI = 0; ctrI < inTbl.getModel().getColumnCount(); ctrI++)
        {
         TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
         int cwI = tblTC.getWidth();
         ttlWI = ttlWI + cwI;
        }
       }
       catch (Exception compttltblwidth)
       {
        System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
        compttltblwidth.printStackTrace();
       }

       // Both heights come from the preferred sizes getsetup set, not from the laid-out panels.
       Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
       Dimension selbuttonPanelDim = selbuttonPanel.getPreferredSize();

       int setupmidpanelHI = setupmidpanelDim.height;
       int setupbuttonpanelHI = selbuttonPanelDim.height;

       setupmidpanelDim = null;
       selbuttonPanelDim = null;

       // A total under 100 is raised to 100.
       if (ttlWI < 100) {ttlWI = 100;}
       if (ttlWI > 300) { ttlWI = 100; }

       inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, (setupmidpanelHI - setupbuttonpanelHI)));
       tablesPanel.revalidate();
       tablesPanel.repaint();
      }
      catch (Exception setsetuptablestblwidthheight)
      {
       System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " + setsetuptablestblwidthheight.toString());
       setsetuptablestblwidthheight.printStackTrace();
       try
       {
        inTbl.setPreferredScrollableViewportSize(new Dimension(100, 100));
        tablesPanel.revalidate();
        tablesPanel.repaint();
       }
       catch (Exception seutptblsexcseterr)
       {
        System.out.println("exception seutptblsexcseterr is:  " + seutptblsexcseterr.toString());
        seutptblsexcseterr.printStackTrace();
       }
      }//end of try-catch to set the setup tables width and height
     }//end of setSetupsTblsWidthHeight method

        /**
         * Table model for the school picker over rows of [Boolean, number, name], with counts
         * fixed at construction. Every cell reports read-only, so values change only through
         * setValueAt from the mouse toggle and the select and unselect buttons.
         */
        class stScantronSchNumSelTableModel extends AbstractTableModel
            {
                Vector obj = new Vector(1,1);
                Vector h = new Vector(1,1);
                int numRowsI;
                int numColsI;

                public stScantronSchNumSelTableModel(Vector dataSource,
                        Vector headers, int numTableRows, int numTableCols)
                    {
                        obj = dataSource;
                        h = headers;
                        numRowsI = numTableRows;
                        numColsI = numTableCols;
                    }

                public boolean isCellEditable(int row, int col)
                    {
                        return(false);
                    }

                public int getRowCount()
                    {
                        return(numRowsI);
                    }

                public int getColumnCount()
                    {
                        return(numColsI);
                    }

                public Object getValueAt(int row, int col)
                    {
                        return((Vector)obj.elementAt(row)).elementAt(col);
                    }

                public void setValueAt(Object tblObj, int myRowI, int myColI)
                    {
                        try
                            {
                                Object tmpObj = null;
                                tmpObj = tblObj;
                                String tmpS = "";
                                if (tmpObj != null)
                                    {
                                        tmpS = tmpObj.toString();
                                    }
                                else
                                    {
                                        tmpS = "";
                                    }
                                if (tmpS == null)
                                    {
                                        tmpS = "";
                                    }
                                tmpS = tmpS.trim();
                                // Column 0 is stored as a Boolean and only the exact text true
                                // gives true, so TRUE or yes store false; other columns store the
                                // trimmed string.
                                if (myColI == 0)
                                    {
                                        if (!tmpS.equals("true"))
                                            { tmpS = "false"; }
                                        if (tmpS.equals("false"))
                                            { tmpObj = new Boolean(false); }
                                        else
                                            { tmpObj = new Boolean(true); }
                                    }
                                else
                                    { tmpObj = tmpS; }
                                Vector tmpV = new Vector(1,1);
                                tmpV = (Vector)obj.elementAt(myRowI);
                                tmpV.setElementAt(tmpObj,myColI);
                                obj.setElementAt(tmpV,myRowI);
                                try
                                    {
                                        fireTableCellUpdated(myRowI,myColI);
                                    }
                                catch (Exception schsetvalerr)
                                    {
                                        System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  "+schsetvalerr.toString());
                                        return;
                                    }
                            }
                        catch (Exception setValueEx)
                            {
                                System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  "+setValueEx.toString());
                            }
                        return;
                    }

                /*
                * JTable uses this method to determine the default renderer/
                * editor for each cell.  If we didn't implement this method,
                * then the first column would contain text ("true"/"false"),
                * rather than a check box.
                */
                public Class getColumnClass(int col)
                    {
                        Class returnClass = String.class;
                        if (col == 0)
                            {
                                returnClass = Boolean.class;
                            }
                        return(returnClass);
                    }

                public String getColumnName(int col)
                    {
                        return (h.elementAt(col)).toString();
                    }

            }

        /**
         * Normalises the field's text and writes back the result of the GetADate, FormatDate and
         * MiscFunctions.makeDate chain. Six digits become MM/dd/yy and eight digits without a
         * slash MM/dd/yyyy before that chain, so 123456 becomes 12/34/56 and 12345678 becomes
         * 12/34/5678.
         */
        void showDate (JTextField datetxt, Container inPane)
            {
                try
                    {
                        String curDateStr = datetxt.getText();
                        // Text of any other length goes to GetADate as typed, only trimmed.
                        if (curDateStr.length() == 6)
                            {
                                String month = curDateStr.substring(0, 2);
                                String day = curDateStr.substring(2, 4);
                                String year = curDateStr.substring(4, 6);
                                curDateStr = month + "/" + day + "/" + year;
                            }
                        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                                String month = curDateStr.substring(0, 2);
                                String day = curDateStr.substring(2, 4);
                                String year = curDateStr.substring(4, 8);
                                curDateStr = month + "/" + day + "/" + year;
                            }
                        if (curDateStr != null)
                            {
                                curDateStr = curDateStr.trim();
                            }
                        // GetADate receives the normalised text; its UsersInputDate feeds
                        // FormatDate, with null read as an empty string.
                        GetADate newDate = new GetADate(curDateStr);
                        String newDateStr = newDate.UsersInputDate;
                        if (newDateStr == null)
                            {
                                newDateStr = "";
                            }
                        FormatDate fd = new FormatDate(newDateStr);
                        String formDateStr = fd.returnFormattedDate;
                        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
                        boolean dateCheck = false;
                        if (dateCheck == true)
                            {

                                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
                                int day = today.get(Calendar.DAY_OF_WEEK);
                                if ((day == Calendar.SATURDAY) || (day == Calendar.SUNDAY))
                                    {
                                        JOptionPane.showMessageDialog(inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                                        return;
                                    }
                                datetxt.setText(finDateStr);
                            }
                        else
                            {
                                datetxt.setText(finDateStr);
                            }
                    }
                catch (Exception showdateselscrnerr)
                    {
                        System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+showdateselscrnerr.toString());
                        showdateselscrnerr.printStackTrace();
                        new showDialog(inPane, "Problem showing the date selection screen.\n\nERROR:\n\n"+showdateselscrnerr.toString(), true);
                    }
                return;
            }

        /**
         * Builds four school-year strings, each made of two two-digit years, starting two years
         * before the year in the first two characters of saveYrS. For saveYrS starting 08: 8 is
         * under 12 so it becomes 108, minus 2 is 106, and the loop gives 0607, 0708, 0809 and
         * 0910, wrapping at 100 so 99 is followed by 00.
         */
        Vector getYears (Container inPane)
            {
                Vector yrsV = new Vector(1,1);
                try
                    {
                        boolean useNextYrBool = false;
                        int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
                        // Adding 100 below 12 lets the list start before 00: for 00 it starts at
                        // 98 rather than -2.
                        if (lastyr < 12)
                            { lastyr = lastyr + 100; }
                        lastyr = lastyr - 2;  // keep saved yr as same as midyr but get two yrs back
                        for (int a = 0; a < 4; a++)
                            {
                                if (lastyr >= 100)
                                    { lastyr = lastyr - 100; }
                                String stuyear = Integer.toString(lastyr);
                                int yearLen = stuyear.length();
                                // Pads to two digits, so 7 becomes 07.
                                for (int b = yearLen; b < 2; b++)
                                    { stuyear = "0" + stuyear; }
                                int nextyr = lastyr + 1;
                                if (nextyr >= 100)
                                    { nextyr = nextyr - 100; }
                                String stunyear = Integer.toString(nextyr);
                                yearLen = stunyear.length();
                                for (int b = yearLen; b < 2; b++)
                                    { stunyear = "0" + stunyear; }
                                stuyear = stuyear + stunyear;
                                if (stuyear == null)
                                    {
                                        stuyear = "";
                                    }
                                stuyear = stuyear.trim();
                                yrsV.addElement(stuyear);
                                lastyr = lastyr + 1;
                            }
                    }
                catch (Exception buildyrslist)
                    {
                        System.out.println("in method 'getYears()', exception buildyrslist is:  "+buildyrslist.toString());
                        buildyrslist.printStackTrace();
                        new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n"+buildyrslist.toString(), true);
                        // A failure returns a list holding one blank entry after the error dialog.
                        yrsV.addElement("");
                    }
                return(yrsV);
            }

        /**
         * Queries the distinct sponsor districts for the year in yrCombo, or schoolYearS when that
         * is blank or can't be read, in district order. With hasKP set only origDistrictS is kept.
         * A failed query returns an empty vector; no rows gives a dialog and a single blank entry.
         */
        Vector getDists (Container inPane)
            {
                Vector distV = new Vector(1,1);
                try
                    {
                        String yearS = "";
                        try
                            {
                                yearS = yrCombo.getSelectedItem().toString();
                            }
                        catch (Exception gyr)
                            {
                                gyr.printStackTrace();
                                yearS = schoolYearS;
                            }
                        if (yearS == null)
                            {
                                yearS = "";
                            }
                        yearS = yearS.trim();
                        // A blank year in the combo falls back to schoolYearS.
                        if (yearS.equals(""))
                            { yearS = schoolYearS; }
                        // quotes in the value are doubled so it stays inside the SQL literal
                        String queryS = "select distinct spdistrict from sponsor where spyear = '"+(yearS == null ? null : yearS.replace("'", "''"))+"' order by spdistrict";
                        ResultSet sponsordistRS = null;
                        try
                            {
                                if (debugBool) System.out.println("query to get districts for district combo is:  "+queryS);
                                sponsordistRS = dlink.executeQuery(queryS,false);
                            }
                        catch (Exception rsEx)
                            {
                                try
                                    {
                                        sponsordistRS.close();
                                        sponsordistRS = null;
                                    }
                                catch (Exception closesponsordistRS)
                                    {
                                    }
                                System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
                                System.out.println("queryS is: "+queryS);
                                rsEx.printStackTrace();
                                new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n"+rsEx.toString(), true);
                                return(distV);
                            }
                        try
                            {
                                // first() needs a scrollable result set; each district string is
                                // trimmed before the hasKP test.
                                if ((sponsordistRS != null) && (sponsordistRS.first()))
                                    {
                                        do
                                            {
                                                String mDistS = sponsordistRS.getString("spdistrict");
                                                if (mDistS == null)
                                                    {
                                                        mDistS = "";
                                                    }
                                                mDistS = mDistS.trim();
                                                if ((hasKP) && (!mDistS.equals(origDistrictS)))
                                                    { /* no need to add this one */ }
                                                else
                                                    { distV.addElement(mDistS); }
                                            }
                                        while (sponsordistRS.next());
                                    }
                                else
                                    {
                                        // The dialog names schoolYearS, which may differ from the
                                        // year actually queried.
                                        new showDialog(inPane, "No sponsor records were found to get the districts for:\n\nYear:  "+schoolYearS+"\n", true);
                                        distV = new Vector(1,1);
                                        distV.addElement("");
                                    }
                            }
                        catch (Exception e)
                            {
                                System.out.println("processRSEx is: "+e+" - in 'getDists'");
                                new showDialog(inPane, "Unable to get districts for selection.\nContact your system administrator !!!",true);
                            }
                        try
                            {
                                sponsordistRS.close();
                                sponsordistRS = null;
                            }
                        catch (Exception closesponsordistRS)
                            {
                            }
                    }
                catch (Exception e)
                    {
                        System.out.println("Exception e is: "+e+" in - getDists");
                        new showDialog(inPane, "Unable to get district numbers.\nContact your system administrator !!!",true);
                    }
                return(distV);
            }

        /**
         * Reloads schoolsV from the sponsor table for the year and district in the combos as rows
         * of [Boolean true, number, name] and returns it. A user whose origSchoolS is not 700 gets
         * only the row for that school, while 700 gets every school, all pre-checked. A failed
         * query or no rows gives one unchecked blank row.
         */
        Vector getSchools (Container inPane)
            {

                // The vector currently in schoolsV is emptied before the field is replaced, so a
                // model still holding it shows no rows until the table is rebuilt.
                schoolsV.removeAllElements();
                schoolsV = new Vector(1,1);
                try
                    {
                        String tyearS = schoolYearS;
                        try
                            {
                                tyearS = yrCombo.getSelectedItem().toString();
                                if (tyearS == null)
                                    {
                                        tyearS = "";
                                    }
                                tyearS = tyearS.trim();
                            }
                        catch (Exception gyr)
                            {
                                gyr.printStackTrace();
                            }
                        // The combos take precedence; schoolYearS and origDistrictS are used only
                        // when a combo can't be read.
                        String tdistS = origDistrictS;
                        try
                            {
                                tdistS = distCombo.getSelectedItem().toString();
                                if (tdistS == null)
                                    {
                                        tdistS = "";
                                    }
                                tdistS = tdistS.trim();
                            }
                        catch (Exception gdist)
                            {
                                gdist.printStackTrace();
                            }
                        // quotes in the values are doubled so they stay inside the SQL literals
                        String queryS = "select distinct spschool, spname from sponsor where spyear = '"+(tyearS == null ? null : tyearS.replace("'", "''"))+"' and spdistrict = "+"'"+(tdistS == null ? null : tdistS.replace("'", "''"))+"' order by spschool";
                        ResultSet sponsorschRS = null;
                        try
                            {
                                if (debugBool) System.out.println("query to get schools for schoolcombo is:  "+queryS);
                                sponsorschRS = dlink.executeQuery(queryS,false);
                            }
                        catch (Exception rsEx)
                            {
                                System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
                                System.out.println("queryS is: "+queryS);
                                try
                                    {
                                        sponsorschRS.close();
                                        sponsorschRS = null;
                                    }
                                catch (Exception closesponsorschRS)
                                    {
                                    }
                                new showDialog(getContentPane(), "Unable to get schools from sponsor file.\nProblem with the query.\n\nContact your system administrator !!!",true);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                                return(schoolsV);
                            }
                        try
                            {
                                String nextSchNumS = "";
                                String nextSchNameS = "";
                                if ((sponsorschRS != null) && (sponsorschRS.first()))
                                    {
                                        do
                                            {
                                                nextSchNumS = sponsorschRS.getString("spschool");
                                                if (nextSchNumS == null)
                                                    {
                                                        nextSchNumS = "";
                                                    }
                                                nextSchNumS = nextSchNumS.trim();
                                                nextSchNameS = sponsorschRS.getString("spname");
                                                if (nextSchNameS == null)
                                                    {
                                                        nextSchNameS = "";
                                                    }
                                                nextSchNameS = nextSchNameS.trim();
                                                if (!nextSchNumS.equals(""))
                                                    {
                                                        // For a non-700 user the loop ends at the matching
                                                        // school; with no match schoolsV is returned empty,
                                                        // which callers replace with the blank row.
                                                        if (!origSchoolS.equals("700"))
                                                            {
                                                                if (nextSchNumS.equals(origSchoolS))
                                                                    {
                                                                        Vector colsV = new Vector(1,1);
                                                                        colsV.addElement(new Boolean(true));
                                                                        colsV.addElement(nextSchNumS);
                                                                        colsV.addElement(nextSchNameS);
                                                                        schoolsV.addElement(colsV);
                                                                        colsV = null;
                                                                        // defschNdxI is set only the first time a default
                                                                        // row is found and is not reset on later calls.
                                                                        if (defschNdxI < 0)
                                                                            {
                                                                                defschNdxI = schoolsV.size()-1;
                                                                            }
                                                                        break;
                                                                    }
                                                            }
                                                        else
                                                            {
                                                                Vector colsV = new Vector(1,1);
                                                                colsV.addElement(new Boolean(true));
                                                                colsV.addElement(nextSchNumS);
                                                                colsV.addElement(nextSchNameS);
                                                                schoolsV.addElement(colsV);
                                                                colsV = null;
                                                                // School 700 itself becomes the default index when
                                                                // first listed.
                                                                if ((nextSchNumS.equals("700")) && (defschNdxI < 0))
                                                                    {
                                                                        defschNdxI = schoolsV.size()-1;
                                                                    }
                                                            }
                                                    }
                                            }
                                        while (sponsorschRS.next());
                                    }
                                else
                                    {
                                        new showDialog(inPane, "No sponsor records were found to get the schools for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\n", true);
                                        schoolsV = new Vector(1,1);
                                        Vector colsV = new Vector(1,1);
                                        colsV.addElement(new Boolean(false));
                                        colsV.addElement("");
                                        colsV.addElement("");
                                        schoolsV.addElement(colsV);
                                        colsV = null;
                                    }
                            }
                        catch (Exception processRSEx)
                            {
                                System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
                                new showDialog(inPane, "Unable to get schools for selection.\n\nContact your system administrator !!!",true);
                                schoolsV = new Vector(1,1);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                            }
                        try
                            {
                                sponsorschRS.close();
                                sponsorschRS = null;
                            }
                        catch (Exception closesponsorschRS)
                            {
                            }
                    }
                catch (Exception e)
                    {
                        System.out.println("Exception e is: "+e+" in - getSchools");
                        new showDialog(inPane, "Unable to get school numbers.\n\nContact your system administrator !!!",true);
                        schoolsV = new Vector(1,1);
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(new Boolean(false));
                        colsV.addElement("");
                        colsV.addElement("");
                        schoolsV.addElement(colsV);
                        colsV = null;
                    }
                return(schoolsV);
            }

        /**
         * Where the separator is not /, replaces every backslash in the trimmed path with ^, so
         * C:\maps\ becomes C:^maps^; with / the path comes back untouched and untrimmed. Both
         * setPreference calls for siteidmapPATH pass through here, so the stored value is in caret
         * form.
         */
        String fixPathDilSlashtoCaret(String mapidPathS, String defSeparatorS)
            {
                if (defSeparatorS.equals("/"))
                    { return(mapidPathS); }
                if (mapidPathS == null)
                    {
                        mapidPathS = "";
                    }
                mapidPathS = mapidPathS.trim();
                try
                    {
                        if (mapidPathS.indexOf("\\",0) > -1)
                            {
                                if (mapidPathS.endsWith("\\"))
                                    {
                                        mapidPathS = mapidPathS.substring(0,mapidPathS.length()-1)+"^";
                                    }
                                do
                                    {
                                        int slashlocI = mapidPathS.indexOf("\\",0);
                                        if (slashlocI > -1)
                                            {
                                                mapidPathS = mapidPathS.substring(0,slashlocI)+"^"+mapidPathS.substring(slashlocI+1);
                                            }
                                    }
                                while (mapidPathS.indexOf("\\",0) > -1);
                            }
                    }
                catch (Exception fixdel)
                    {
                        fixdel.printStackTrace();
                    }
                return(mapidPathS);
            }

        /**
         * Reverses fixPathDilSlashtoCaret where the separator is not /: every ^ becomes a
         * backslash, so C:^maps^ reads back as C:\maps\; with / the path comes back untouched and
         * untrimmed.
         */
        String fixPathDilCaretToSlashto(String mapidPathS, String defSeparatorS)
            {
                if (defSeparatorS.equals("/"))
                    { return(mapidPathS); }
                if (mapidPathS == null)
                    {
                        mapidPathS = "";
                    }
                mapidPathS = mapidPathS.trim();
                try
                    {
                        if (mapidPathS.indexOf("^",0) > -1)
                            {
                                if (mapidPathS.endsWith("^"))
                                    {
                                        mapidPathS = mapidPathS.substring(0,mapidPathS.length()-1)+"\\";
                                    }
                                do
                                    {
                                        int caretlocI = mapidPathS.indexOf("^",0);
                                        if (caretlocI > -1)
                                            {
                                                mapidPathS = mapidPathS.substring(0,caretlocI)+"\\"+mapidPathS.substring(caretlocI+1);
                                            }
                                    }
                                while (mapidPathS.indexOf("^",0) > -1);
                            }
                    }
                catch (Exception fixdel)
                    {
                        fixdel.printStackTrace();
                    }
                return(mapidPathS);
            }

        /**
         * Returns the fixed version tag shown in the frame and dialog titles and in the report
         * headings.
         */
        String getVersion()
            {
                return("v07.08.14 MLM");
            }
}
