/*
 * Builds a full-screen Swing frame that, after a modal setup dialog, queries school, student,
 * staff, course, schedule, calendar and switch tables for one year, district and set of schools.
 * It shows one of ten data groups as a read-only table, which can then be written to a
 * pipe-delimited file. The constructor checks permission, builds the column descriptors, draws the
 * main screen and opens the setup dialog. The dialog's Ok handler stores the choices in shared
 * fields and calls readdatabases to fill cached result sets. The matching display method then
 * turns those rows into a table through createScreensTable, and EXPORT writes whatever that table
 * currently holds.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import java.util.GregorianCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.ExcelAdapter;
import javax.swing.table.AbstractTableModel;
import java.io.FileWriter;
import java.io.PrintWriter;
import pams.misc.DisplayMessage;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import pams.misc.GetSchoolName;
import pams.sched.scGetSponsorGrades;
import PamsCoreLib.misc.isInCodeStore;
import java.util.Date;
import pams.misc.manualReader;
import javax.swing.ListSelectionModel;

/**
 * All working state lives in package-visible fields shared by the constructor, the listeners and
 * the helper methods. The setup dialog writes schoolYearS, schoolDistrictS, schinlistS, the grade
 * range and fileselectedS. readdatabases keeps one result set per table plus a matching read flag,
 * and the display methods read those result sets. A flag is trusted only while its result set is
 * also non-null, so clearing either one forces a fresh query on the next Ok.
 */
public class stRenaissanceLearnMgmtDataInterface extends JFrame	{

	/**  dl DataLink for this program  */
	DataLink dl = null;
	
	/**  scu is the schedule utility  */
	scUtility scu = new scUtility();
	
	/**  boolean used to control if enrollment records will or will not be used in the report  */
	boolean usehrBool = true;

	/** boolean needed to to get various control startup info.  */
	boolean stafflocationCOBool = true;

	/** set this to true to see output of debugging commands, otherwise set it false  */
	boolean debugBool = true;

	/**  PATH is the full path and filename where any setup parameters are stored for this program.  */
	String PATH = "txt/stRenaissanceLearnMgmtDataInterfaceSetup.txt";

	/**  schoolYearS is the school year for this program.  */
	String schoolYearS = "";

	/**  schoolDistrictS is the school district for this program.  */
	String schoolDistrictS = "";

	/**  schoolNumberS is the school number for this program.  */
	String schoolNumberS = "";

	/**  schoolNameS is the school name for this program.  */
	String schoolNameS = "";

	/**  origDistrictS is the original school district from the user logon.  */
	String origDistrictS = "";

	/**  origSchoolS is the original school number from the user logon.  */
	String origSchoolS = "";

	/**  PermitS is the type of password the user has for this program  */
	String PermitS = "";

	/**  saveYrS is the school year the user has set up for this program  */
	String saveYrS = "";

 	/** stugdFromS is the starting grade level for the report  */
	String stugdFromS = "-1";

 	/** stugdToS is the ending grade level for the report  */
	String stugdToS = "99";


	/**  fileselectedS is the file to be exported.  */
	String fileselectedS = "";

	/**  schinlistS is the list of schoolnumbers for this run.  */
	String schinlistS = "";

	/**  centuryS is the century  */
	String centuryS = "";

	/** datecenturyS is the first 2 digits of the year  */
	String datecenturyS = "";

	/**  activeCB is a flag to determine if roster uses only active cat_enrstat codes  */
	JRadioButton activeCB = new JRadioButton("Active Only", true);
	/**
	 * Holds the active-only cutoff date as MM/dd/yyyy text. getSetup discards it and builds a new
	 * field each time the setup dialog opens. readdatabases binds its text into
	 * to_date(?,'MM/DD/YYYY'), and displaylunchcodesresults parses the same text into a Date. Both
	 * rely on that one text format, so a different format in this field would reach both of them.
	 */
	JTextField asOfDateT = new JTextField();
	/**  used to determine if the workstation user has selected active records only  */
	boolean activeOnlyB = true;

	/**  used to determine if the stu0001 db table is set up for reading. */
	boolean stu0001readBool = false;
	/**  used to determine if the courses db table is set up for reading. */
	boolean coursesreadBool = false;

	/**  used to determine if the resource db table is set up for reading. */
	boolean resourcereadBool = false;
	/**  used to determine if the schedprd db table is set up for reading. */
	boolean schedprdreadBool = false;
	/**  used to determine if the empsub db table is set up for reading. */
	boolean empsubreadBool = false;
	/**  used to determine if the sponsor db table is set up for reading. */
	boolean sponsorreadBool = false;
	/**  used to determine if the calendar db table is set up for reading. */
	boolean calendarreadBool = false;
	/**  used to determine if the switches db table is set up for reading. */
	boolean switchesreadBool = false;

    /** used to determine if this is the first time for the gd from when checking the gd from */
	boolean gdfromerrshownBool = false;

    /** used to determine if this is the first time for the gd to when checking the gd to */
	boolean gdtoerrshownBool = false;

	/** used to hold the stu0001 db table result set information  */
	ResultSet stu0001RS = null;
	/** used to hold the courses db table result set information  */
	ResultSet coursesRS = null;
    /** used to hold the dtabresource db table result set information  */
	ResultSet resourceRS = null;
    /** used to hold the dtabschedprd db table result set information  */
	ResultSet schedprdRS = null;
    /** used to hold the sponsor db table result set information  */
	ResultSet sponsorRS = null;
    /** used to hold the calendar db table result set information  */
	ResultSet calendarRS = null;
	/** used to hold the switch db table result set information  */
	ResultSet switchesRS = null;

	/** toolTipManager controls the tool tip timing for this screen  */
	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	/**  splitPane holds the middle panels of this program screen.  */
	JSplitPane splitPane;

	/**  setupmidPanel is the middle panel for the setup screen.  */
	JPanel setupmidPanel;

	/** setupfileselTablePanel is the panel for the table to hold the users selection of files to be exported  */
	JPanel setupfileselTablePanel = new JPanel(new GridLayout(1,1));

	/** setupschselTablePanel is the panel for the table to hold the users selection of schools to be exported  */
	JPanel setupschselTablePanel = new JPanel(new GridLayout(1,1));

	/**  fileselTable is the table object  */
	JTable fileselTable = new JTable();

	/**  strfsTM is the table model for the current spec file name(s) selection table  */
    stRenaissanceFileSelTableModel strfsTM;

	/**   selFileTblScroll is the scrollpane for the current spec file name(s) selection table  */
	JScrollPane selFileTblScroll = new JScrollPane();

	/** schoolsV holds a list of the schools  */
	Vector schoolsV = new Vector(1,1);

	/**  schselTable is the table object  */
	JTable schselTable = new JTable();

    /**  strssTM is the table model for the school select for this run table  */
    stRenaissanceSchNumSelTableModel strssTM;

	/**   selSchTblScroll is the scrollpane for the school select for this run table  */
	JScrollPane selSchTblScroll = new JScrollPane();

    /** defschNdxI is the index value for the default entry in any individual school selection drop down box. */
    int defschNdxI = -1;

    /** schoolRptinfoV Vector of vectors containing the column heading, type, size and table name for the school rpt */
    Vector schoolRptinfoV = new Vector(1,1);

    /** schoolyearRptinfoV Vector of vectors containing the column heading, type, size and table name for the school year rpt */
    Vector schoolyearRptinfoV = new Vector(1,1);

    /** schperiodRptinfoV Vector of vectors containing the column heading, type, size and table name for the school period rpt */
    Vector schperiodRptinfoV = new Vector(1,1);

    /** stuRptinfoV Vector of vectors containing the column heading, type, size and table name for the student rpt */
    Vector stuRptinfoV = new Vector(1,1);

    /** personRptinfoV Vector of vectors containing the column heading, type, size and table name for the person rpt */
    Vector personRptinfoV = new Vector(1,1);

    /** courseRptinfoV Vector of vectors containing the column heading, type, size and table name for the course rpt */
    Vector courseRptinfoV = new Vector(1,1);

    /** classRptinfoV Vector of vectors containing the column heading, type, size and table name for the class rpt */
    Vector classRptinfoV = new Vector(1,1);

    /** rosterRptinfoV Vector of vectors containing the column heading, type, size and table name for the class roster rpt */
    Vector rosterRptinfoV = new Vector(1,1);

    /** staffclassRptinfoV Vector of vectors containing the column heading, type, size and table name for the staff to class assignment rpt */
    Vector staffclassRptinfoV = new Vector(1,1);

    /** lunchcodesRptV Vector of vectors containing the column heading, type, size and table name for lunch code reporting */
    Vector lunchcodesRptV = new Vector(1,1);

    /**  myTblScroll is the scrollpane for the user records.  */
	JScrollPane myTblScroll = new JScrollPane();

	/** myTable is the table for the user data records  */
	JTable myTable = new JTable();

	/**  renaLearnTM is table model for the table  */
	stRenaisLearnMDInterfaceTblModel renaLearnTM;

	// called from Master
	/**   master is the calling main class  */
	Master master;

	/** thisPane is the content pane of this frame  */
	Container thisPane;

	/** thisFrame is used by this frame  */
	JFrame thisFrame;

	/** hasKP flag used to determine whether parent has key Y as J2EE param  */
	boolean hasKP = false;

	/* define some custom colors for this screen */
	/** panelbg is the panel background color */
	Color panelbg = new Color(102, 153, 153);
	/** yellowColor is the light yellow color  */
	Color yellowColor = new Color(250, 251, 206);
	/**
	 * Background of the results panel in the centre of the main screen, behind the table's scroll
	 * pane.
	 */
	Color greenColor = new Color(204, 255, 204);
	/**
	 * Foreground for the setup dialog's labels and active-only check box, and the colour of its
	 * titled student-criteria border.
	 */
	Color ltBlueC = new Color(200, 250, 250);

	/** Size of screen  */
    int screenWidth;
	/**
	 * Both sizes are filled from the toolkit in createScreen. getSetup uses them to park the setup
	 * dialog in the bottom right corner and to size the help box beside it, so they must be set
	 * before getSetup runs. The constructor's call order, createScreen and then getSetup, provides
	 * that.
	 */
	int screenHeight;

	/** chooser is file chooser */
	JFileChooser chooser;

	/* define the bottom Panel items needed to get into the system modules */
	/**  titleinfoS is the title line for this program  */
	String titleinfoS = "RENAISSANCE LEARNING DATA INTERFACE";

	/** needed to display messages  */
	JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

	/** needed to change program setup parameters  */
	miscButton setupB = new miscButton("SETUP", "Change your setup options");
	/** needed to get help for this program  */
	miscButton helpB = new miscButton("HELP","Get help for this program");

	/**   needed to get terms of use screen  */
	miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
	/** needed to quit this program  */
	miscButton quitB =new miscButton("QUIT","Quit the roster program");

	/** needed to create an export file */
	miscButton exportB = new miscButton("EXPORT","Create export file");


	// dialog boxes
	/**  needed to display data in scrolling dialog box; data will be displayed in JOptionPane box  */
	showDialog myDialog;

// ****************************************************************
	// build screen

	/** below code will define the panels in the screen,
	 * as well as what geometry and layout to be used for
	 * each.
	 */
	JPanel mainPanel = new JPanel();
	/**
	 * topPanel goes NORTH, myTablePanel CENTER and botPanel SOUTH in mainPanel's BorderLayout.
	 * createScreensTable removes and re-adds the scroll pane inside myTablePanel on every redraw,
	 * so this panel object itself is kept for the life of the frame while its contents are
	 * swapped.
	 */
	JPanel topPanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel mainButtonPanel = new JPanel();
	JPanel mainscrnsetupPanel = new JPanel();

	/**
	 * stRenaissanceLearnMgmtDataInterface is for managing data exports for Renaissance Learning
	 */
	public stRenaissanceLearnMgmtDataInterface(Master m)	{
		// getSetup, the last call in this constructor, shows a modal dialog, so the constructor
		// does not return until the user closes the setup dialog. The frame is already visible by
		// then because createScreen calls setVisible(true) before getSetup is reached.
		super();

		master = m;

		// make sure the user has rights to run this program
		// if keys are used, then need to pull school from user and not regular login, but if not used, user
		// school can be used from regular login
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		/* get password information to run this */
		// hasKP determines if the J2EE parameter key Y was used for this PC
		if (master.pk.equalsIgnoreCase("Y"))	{
			hasKP = true;
        	// set key value as prefix, instruction string, and menu permit
			// warning ****  this key value needs to be in secadd always  ****
        	secadd thisAdd = new secadd(m,"Stu Master","Renaissance Learning Interface");

			PermitS = thisAdd.passType;

			// schoolNumberS and schoolDistrictS will have school num and district entered on screen
        	schoolNumberS = thisAdd.schoolNumberS;
        	schoolDistrictS = thisAdd.schoolDistrictS;

			if (PermitS.equals("NA"))	{
				// put message to user to set up parent key
				// before attempting this procedure
				// return to parent program -- that is, program that opened secadd box
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout ( new GridLayout (1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add( WarningMessage );
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		}
		else	{
			// do not have J2EE parameter so set password as RW access for local install
			PermitS = "RW";
		}

		try	{
			// A failed DataLink is only printed, and dl then stays null. The later sponsor and
			// table queries run inside their own try blocks, so they fail there and report the
			// problem to the user through a dialog rather than stopping the constructor.
			dl = new DataLink(master);
		} catch (Exception setdl)	{
			setdl.printStackTrace();
		}

		// Null values become empty and padding is trimmed before the original district and school
		// are saved. getSchools and the district lock in getSetup compare against these saved
		// originals, so they always see the full, trimmed login value even after createScreen
		// later shortens schoolNumberS.
		if (schoolDistrictS == null)	{
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();

		// save the original district from the user logon
		origDistrictS = schoolDistrictS;

		if (schoolNumberS == null)	{
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();

		// save the original school from the user logon
		origSchoolS = schoolNumberS;

		// used to handle the window events
		thisFrame = this;

		// thisPane is used by the various forms that
		// will be created using this screen
		thisPane = getContentPane();

		// Closing the window and pressing QUIT both run closeAll and then dispose the frame. After
		// either one, every field is null and thisFrame is cleared, so nothing on this object can
		// be used again.
		addWindowListener( new WindowAdapter()	{
			public void windowClosing(WindowEvent ev){

				closeAll();

				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;
			}
        });


		// now build the arrays before building screen
		try	{
            // Numbers 1 to 10 select the column layouts for School, School Year, School Period,
            // Student, Personnel, Course, Class, Class Roster, Class Staff and Lunch Codes. These
            // vectors must exist before createScreen, which draws an empty School table from
            // schoolRptinfoV. If one build fails, its vector is empty and the matching display has
            // no columns.
            schoolRptinfoV = buildtablevectors(1);
            schoolyearRptinfoV = buildtablevectors(2);
            schperiodRptinfoV = buildtablevectors(3);
            stuRptinfoV = buildtablevectors(4);
            personRptinfoV = buildtablevectors(5);
            courseRptinfoV = buildtablevectors(6);
            classRptinfoV = buildtablevectors(7);
            rosterRptinfoV = buildtablevectors(8);
            staffclassRptinfoV = buildtablevectors(9);
            lunchcodesRptV = buildtablevectors(10);

            // The screen is built and shown first, so the setup dialog has a visible owner and
            // screenWidth and screenHeight are known when getSetup positions it. Any exception
            // from either call is only printed.
            createScreen();
			getSetup();

		} catch (Exception e)	{
			e.printStackTrace();
		}

	}		// end of constructor


// *********************************************
	// creates the various panels for this screen
	void createScreen()	{
		try	{
			// initialize tool tip manager
			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			// get the current school year
			GetCurrYear gcy = new GetCurrYear();
			// The current year from GetCurrYear seeds both schoolYearS and saveYrS. getYears
			// builds the year choices around saveYrS, which nothing changes afterwards.
			// schoolYearS follows the user's later choices in the setup dialog.
			schoolYearS = gcy.getDate();
			gcy = null;
			if (schoolYearS == null)	{
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();
			saveYrS = schoolYearS;

			// get the schoolDistrictS information
			if (schoolDistrictS == null)	{
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();

        	// A null name becomes empty so the window title built below never shows the word null
        	// for a missing school name.
        	schoolNameS = master.getSchoolName();
			if (schoolNameS == null)	{
			 	schoolNameS = "";
			}
        	schoolNameS = schoolNameS.trim();

			/* this code determines if a space is provided between the school initials and school number
			   if the space exists, then only the part before the space is kept
			   as the school number
			*/
			int spaceLocI = -1;
			// For a value such as 123 ABC only 123 is kept; a value without a space stays whole.
			// This shortened number is only used in the title, because origSchoolS was saved in
			// the constructor before this cut.
			spaceLocI = schoolNumberS.indexOf(" ",0);
			if (spaceLocI > -1)	{
				schoolNumberS = schoolNumberS.substring(0,spaceLocI);
			}

			mainPanel.setLayout( new BorderLayout() );

            mainscrnsetupPanel = new JPanel();
			mainscrnsetupPanel.setBackground(panelbg);
			topPanel.add( mainscrnsetupPanel, null );
			mainscrnPanelInfoLabel.setForeground(java.awt.Color.red);
			mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
			mainscrnsetupPanel.add(new JLabel("     "));

            // The table starts as one blank School row, so the frame has headings before any data
            // is read. createScreensTable replaces both myTable and myTblScroll each time it runs,
            // including this first call.
            myTablePanel.add(myTblScroll, null);
			myTblScroll.getViewport().add(myTable, null );
			createBlankTable(schoolRptinfoV);

			// now add the five bottom buttons
			mainButtonPanel.add(exportB, null);
			mainButtonPanel.add(setupB, null);
			mainButtonPanel.add(helpB, null);
			mainButtonPanel.add(termsB, null);
			mainButtonPanel.add(quitB, null);

			mainButtonPanel.setBackground(panelbg);
			botPanel.add(mainButtonPanel, null );

			mainPanel.add( topPanel, BorderLayout.NORTH );
			mainPanel.add(	myTablePanel, BorderLayout.CENTER);
			mainPanel.add(	botPanel, BorderLayout.SOUTH );

			// set coloring for main screen display
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

			// set borders for each panel
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED) );
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED) );
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED) );

			thisPane.add(mainPanel);
			thisPane.setBackground(panelbg);

			// get screen size information
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			setSize(screenWidth,screenHeight - 30);

			// set the window title
			setTitle("Renaissance Learning  Site:  " + schoolNumberS + " " + schoolNameS + "" +
                "  stRenaissanceLearnMgmtDataInterface.java    " + getVersion());
			setVisible(true);

			// set listeners for the buttons
            exportB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					// before running export process, let the user confirm the export using the ExportRedBox
					try	{
				    	// If creating the seRedExport object throws, the exception is only printed
				    	// and the export continues to the file dialog. The listener returns early
				    	// only when proceedB is false.
				    	seRedExport rb = new seRedExport(thisFrame);
						if (rb.proceedB)	{
							// can proceed
						}
						else	{
							return;
						}
						rb = null;

					} catch (Exception showexportredbox)	{
						System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception showexportredbox is:  " + showexportredbox.toString());
						showexportredbox.printStackTrace();
					}

					// get the users choosed filename
					try	{

						String outfileS = "";
						String exporttitleS = "";
						exporttitleS = "Export File:  " + fileselectedS;

						// The prefix follows the data group chosen in setup. fileselectedS is set
						// only by the setup Ok handler, so before any setup has been accepted it
						// is empty. In that case no branch matches and the name starts with the
						// year part alone.
						if (fileselectedS.equals("School"))	{
    	    				outfileS = "renaissance_learning_school_";
						}
						else if (fileselectedS.equals("School Year"))	{
    	    				outfileS = "renaissance_learning_schoolyear_";
						}
						else if (fileselectedS.equals("School Period"))	{
    	    				outfileS = "renaissance_learning_schoolperiod_";
						}

						else if (fileselectedS.equals("Student"))	{
    	    				outfileS = "renaissance_learning_student_";
						}
						else if (fileselectedS.equals("Personnel"))	{
    	    				outfileS = "renaissance_learning_personnel_";
						}
						else if (fileselectedS.equals("Course"))	{
    	    				outfileS = "renaissance_learning_course_";
						}
						else if (fileselectedS.equals("Class"))	{
    	    				outfileS = "renaissance_learning_class_";
						}
						else if (fileselectedS.equals("Class Roster"))	{
    	    				outfileS = "renaissance_learning_classroster_";
						}
						else if (fileselectedS.equals("Class Staff"))	{
    	    				outfileS = "renaissance_learning_classstaff_";
						}

						else if (fileselectedS.equals("Lunch Codes"))	{
    	    				outfileS = "renaissance_learning_lunchcodes_";
						}

						// put the school year the export file is for in the name
						outfileS += "FORYEAR_" + schoolYearS + "_";

						// add the following for better naming of exported files
						String tcurrDateS = "";
						try	{
        					// get the current date for the file name
        					Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
							SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy");
        					sdf.setTimeZone( TimeZone.getDefault() );
        					tcurrDateS = sdf.format( cal.getTime() );
						} catch (Exception getcurrdateforexport)	{
							System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception getcurrdateforexport is:  " + getcurrdateforexport.toString());
							System.out.println("was just trying to get current date for use in the name for the export files.");
							getcurrdateforexport.printStackTrace();
						}
						if (tcurrDateS == null)	{
							tcurrDateS = "";
						}
						outfileS = outfileS + tcurrDateS;

						// The chooser is kept in a field because exportTable takes the path from
						// chooser.getSelectedFile(). It opens in the txt folder relative to the
						// working directory with the suggested name filled in. The field is
						// cleared only after exportTable returns.
						chooser = new JFileChooser();
						chooser.setDialogTitle(exporttitleS);
						chooser.setCurrentDirectory(new File("txt/"));
						chooser.setSelectedFile(new File(outfileS));
        				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

						// Only an approved save dialog leads to exportTable. Cancel or closing the
						// dialog writes nothing, and the chooser field is still cleared
						// afterwards.
						if (chooser.showSaveDialog(stRenaissanceLearnMgmtDataInterface.this) == JFileChooser.APPROVE_OPTION)	{
							// export the selected file
							exportTable(fileselectedS);

						}

						try	{
        					chooser = null;
        				} catch (Exception closeoldchooser)	{
							System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception closeoldchooser is:  " + closeoldchooser.toString());
							closeoldchooser.printStackTrace();
						}


	        		} catch (Exception exportactionerr)	{
						// A failure while building the name or showing the chooser is printed and
						// shown in a dialog with the exception text. exportTable handles its own
						// errors, so it never reaches this catch.
						System.out.println("in program 'stRenaissanceLearnMgmtDataInterface, exception exportactionerr is:  " + exportactionerr.toString());
						exportactionerr.printStackTrace();
						myDialog = new showDialog(thisPane,"Problem creating the export file." +
							"\n\nERROR:\n\n" +
							exportactionerr.toString()
							,true);
					}

				}
        	});

			/*  all graphics need to be defined before adding events in the event handlers */

			// for setup info** do not change
			setupB.addActionListener(new ActionListener()	{
               	// SETUP blanks the main table to the School layout and reopens the dialog. The
               	// cached calendar, switches, course and resource result sets stay in place and are
               	// reused on the next Ok when the school list, year and district are unchanged.
               	public void actionPerformed(ActionEvent e)	{
					createBlankTable(schoolRptinfoV);
					getSetup();
				}
        	});

			// to bring up help
        	helpB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					try	{

						/* need to set cursor to waiting and then change it back ONLY HERE!  */
						setCursor(new Cursor( Cursor.WAIT_CURSOR ));
						// The wait cursor is set on this frame only around the construction of the
						// help screen, which is given this program's help key.
						ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstRenaissanceLearnMgmtDataInterface");
						setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));

						appHelp = null;


					} catch (Exception helpEx)	{
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
						myDialog = new showDialog(thisPane,"Unable to process the help system",true);
					}

				}
        	});

			// to bring up terms
        	termsB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{
					try	{
						/* need to set cursor to waiting and then change it back ONLY HERE!  */
						setCursor(new Cursor( Cursor.WAIT_CURSOR ));
						new miscDoTerms();
						setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));

					} catch (Exception termsEx)	{
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						myDialog = new showDialog(thisPane,"Unable to process the terms",true);
					}

				}
        	});

			// for quit
        	quitB.addActionListener(new ActionListener()	{
               	public void actionPerformed(ActionEvent e)	{

					closeAll();

					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
        	});


		} catch (Exception initEx)	{
			System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
			myDialog = new showDialog(thisPane,"Unable to display the initialize the screen",true);
		}

	}					// end of createScreen()


    /***************************************************************************
    *
    * method to display the set up screen
    *
    ***************************************************************************/
    void getSetup() {
        try {
            // Each dialog gets a fresh scUtility. Cancel, the window close box and a successful Ok
            // call its closeAll before the dialog is disposed.
            scu = new scUtility();

            mainscrnPanelInfoLabel.setText(titleinfoS);

            //modal setup dialog
            JDialog setupDial = new JDialog(this,("Renaissance Learning Data Interface  " + getVersion()),true);
            setupDial.getContentPane().setLayout(new BorderLayout());
            setupDial.setSize(new Dimension(450,410));
            // This first position is temporary. It is replaced near the end of the method, once
            // the dialog's size is known, by the bottom-right placement.
            setupDial.setLocation(290,75);

            //panel for whole dialog
            JPanel setupPanel = new JPanel(new BorderLayout());
            setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);

            //panel for top of dialog
            JPanel setuptopPanel = new JPanel(new BorderLayout());

            //panel for mid area
            setupmidPanel = new JPanel(new BorderLayout());

            //panel for bottom area
            JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

            //panel for year and district combo boxes
            JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            //panel for selecting student criteria
            JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

            //panel for table select buttons
            JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

            //establish background colors
            setupDial.setBackground(panelbg);
            setuptopPanel.setBackground(panelbg);
            setupmidPanel.setBackground(panelbg);
            setupbotPanel.setBackground(panelbg);
            yrdistPanel.setBackground(panelbg);
            stucritPanel.setBackground(panelbg);
            selbuttonPanel.setBackground(panelbg);

            //establish borders
            yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            stucritPanel.setBorder(new TitledBorder(null,"Select Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
            setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            //combobox for select year
            JLabel yearLabel = new JLabel("Year:");
            yearLabel.setForeground(ltBlueC);
            // The year choices are the four years built by getYears around saveYrS. The box is
            // editable, so a typed year that is not in the list is also accepted and later
            // validated only for being non-blank.
            JComboBox yrCombo = new PAMSComboBox(getYears(setupDial.getContentPane()));
            yrCombo.setToolTipText("Select year to process");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(60,25));
            try {
                yrCombo.setSelectedItem(schoolYearS);
            } catch (Exception setyrcombo) {
                System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
            }
            // A year change clears the read flags for stu0001, resource, schedprd, sponsor,
            // calendar and switches so the next Ok queries them again, then reloads the school
            // list for the new year. The course flag is left alone because the course query
            // filters on neither year nor district.
            yrCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new year
                        try {
                            stu0001readBool = false;                           //student read yet
                            resourcereadBool = false;                          //resources read yet
                            schedprdreadBool = false;                          //schedprd read yet
                            sponsorreadBool = false;                           //sponsor read yet
                            calendarreadBool = false;                          //calendar read yet
                            switchesreadBool = false;                          //switches read yet

                            // getSelectedItem can return text typed into the editable box. It is
                            // trimmed, and a blank value shows a message and keeps the old school
                            // list.
                            schoolYearS = yrCombo.getSelectedItem().toString();
                            if (schoolYearS == null) { schoolYearS = ""; }
                            schoolYearS = schoolYearS.trim();
                            if (schoolYearS.equals("")) {
                                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year",true);
                                return;
                            }

                            //get the schools for the new year
                            schoolsV = getSchools(setupDial.getContentPane());
                            // When no schools come back, one unchecked row with a blank number and
                            // name is used, so the selection table still has a row to draw. The Ok
                            // handler ignores rows whose school number is blank, so this row can
                            // never be chosen.
                            if (schoolsV == null || schoolsV.size() < 1) {
                                schoolsV = new Vector(1,1);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                            }
                            // The school table is rebuilt from the new schoolsV on the dialog's
                            // pane. Any checks the user made on the old list are lost, and every
                            // returned school starts checked.
                            createSetupScreenSchSelTable(setupDial.getContentPane());
                        } catch (Exception getnewyrex) {
                            System.out.println("exception getnewyrex is:  " + getnewyrex);
                        }
                    }
                });

            //combobox for select district
            JLabel distLabel = new JLabel("Dist:");
            distLabel.setForeground(ltBlueC);
            // District choices come from getDists. District 900 users get every district with
            // sponsor rows for the current year; everyone else gets just their own district.
            JComboBox distCombo = new PAMSComboBox(getDists(setupDial.getContentPane()));
            distCombo.setToolTipText("Select district to process");
            distCombo.setEditable(true);
            distCombo.setPreferredSize(new Dimension(50,25));
            try {
                distCombo.setSelectedItem(schoolDistrictS);
            } catch (Exception setdistcombo) {
                System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
            }
            //if this school is not 700 and a district is selected, then lock out changing district code
            if (!origSchoolS.equals("700")) {      //allow change if school is '700'
                String testselS = distCombo.getSelectedItem().toString();
                if (testselS == null) { testselS = ""; }
                testselS = testselS.trim();
                if (!testselS.equals("")) { distCombo.setEnabled(false); }
            }
            // The district box follows the same pattern as the year box. It clears the read flags,
            // including empsub, rejects a blank district with a message, and reloads and redraws
            // the school list.
            distCombo.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new district code and read the table again with it
                        try {
                            stu0001readBool = false;                           //student read yet
                            resourcereadBool = false;                          //resources read yet
                            schedprdreadBool = false;                          //schedprd read yet
                            empsubreadBool = false;
                            sponsorreadBool = false;                           //sponsor read yet
                            calendarreadBool = false;                          //calendar read yet
                            switchesreadBool = false;                          //switches read yet

                            schoolDistrictS = distCombo.getSelectedItem().toString();
                            if (schoolDistrictS == null) { schoolDistrictS = ""; }
                            schoolDistrictS = schoolDistrictS.trim();
                            if (schoolDistrictS.equals("")) {
                                myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number",true);
                                return;
                            }

                            //get the schools for the new district
                            schoolsV = getSchools(setupDial.getContentPane());
                            if (schoolsV == null || schoolsV.size() < 1) {
                                schoolsV = new Vector(1,1);
                                Vector colsV = new Vector(1,1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement("");
                                colsV.addElement("");
                                schoolsV.addElement(colsV);
                                colsV = null;
                            }
                            createSetupScreenSchSelTable(setupDial.getContentPane());
                        } catch (Exception getnewyrex) {
                            System.out.println("exception getnewyrex is:  " + getnewyrex);
                        }
                    }
                });

            //label for school
            JLabel schoolLabel = new JLabel("School:");
            schoolLabel.setForeground(ltBlueC);

            // Grade choices run from -1 through 12, plus 99. The defaults -1 and 99 in stugdFromS
            // and stugdToS select the whole range. Both boxes are built from this one list, and
            // later the student and lunch code displays include a student only when the student's
            // grade lies between the two.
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

            //combo box for starting student grade level
            JComboBox stugdFromCB = new JComboBox(gradesV);

            //combo box for ending student grade level
            JComboBox stugdToCB = new JComboBox(gradesV);

            // Setting the visible row count to the list size, fifteen entries, lets the whole
            // grade list drop down without a scroll bar.
            stugdFromCB.setMaximumRowCount(gradesV.size());
            stugdToCB.setMaximumRowCount(gradesV.size());
            gradesV = null;

            // The boxes reopen on the last grades saved by Ok. A blank saved value falls back to
            // the first entry, -1.
            try {
                if (!stugdFromS.equals("")) { stugdFromCB.setSelectedItem(stugdFromS); }
                else { stugdFromCB.setSelectedIndex(0); }
            } catch (Exception setgdfrom) {
                System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
            }
            try {
                if (!stugdToS.equals("")) { stugdToCB.setSelectedItem(stugdToS); }
                else { stugdToCB.setSelectedIndex(0); }
            } catch (Exception setgdto) {
                System.out.println("exception setgdto is:  " + setgdto.toString());
            }

            //action listener for 'from grade level combo box
            stugdFromCB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new grade from code
                        try {
                            // After this listener shows the blank-grade message it sets
                            // gdfromerrshownBool. The very next event is then skipped once and the
                            // flag cleared, so the FROM box handles exactly one event without any
                            // checks.
                            if (gdfromerrshownBool) {
                                gdfromerrshownBool = false;
                                return;
                            }
                            stugdFromS = "";
                            try {
                                stugdFromS = stugdFromCB.getSelectedItem().toString();
                            } catch (Exception getstugdfromerrtosction1) {
                                System.out.println("exception getstugdfromerrtosction1 is:  " + getstugdfromerrtosction1.toString());
                                getstugdfromerrtosction1.printStackTrace();
                                myDialog = new showDialog(setupDial.getContentPane(),"Problem getting your selected student FROM grade level.\n\nERROR:\n\n" + getstugdfromerrtosction1.toString(),true);
                                return;
                            }
                            if (stugdFromS == null) { stugdFromS = ""; }
                            stugdFromS = stugdFromS.trim();
                            if (stugdFromS.equals("")) {
                                gdfromerrshownBool = true;
                                myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting student grade level.\n",true);
                                return;
                            }

                            //if the FROM grade is more than the TO grade, switch the two grades
                            //if TO grade cannot be read, use 99
                            try {
                                // TO is reread from its box before the comparison, so the check
                                // uses the box's current value and not the saved field. If it
                                // cannot be read, 99 is used.
                                stugdToS = stugdToCB.getSelectedItem().toString();
                                if (stugdToS == null) { stugdToS = ""; }
                                stugdToS = stugdToS.trim();
                            } catch (Exception getstugdtoerrfromsction) {
                                System.out.println("exception getstugdtoerrfromsction is:  " + getstugdtoerrfromsction.toString());
                                getstugdtoerrfromsction.printStackTrace();
                                stugdToS = "99";
                            }

                            try {
                                // Grades are compared as numbers through Functions.atoi. When FROM
                                // is above TO, the two saved values are exchanged and each is
                                // selected back into its box.
                                if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS)) {
                                    try {
                                        String savegdfS = stugdFromS;            //save new FROm grade
                                        stugdFromS = stugdToS;                   //switched FROM grade with TO grade
                                        stugdToS = savegdfS;

                                        stugdFromCB.setSelectedItem(stugdFromS); //reset grade FROM combo box
                                        stugdToCB.setSelectedItem(stugdToS);     //reset grade TO combo box
                                    } catch (Exception resetgdfromex) {
                                        System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " + resetgdfromex.toString());
                                        resetgdfromex.printStackTrace();
                                    }
                                }

                            } catch (Exception checkgdfromex) { System.out.println("exception checkgdfromex is:  " + checkgdfromex); }

                        } catch (Exception gradeFactionerr) {
                            System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
                        }
                    }
                });

            //action listener for 'to grade level combo box
            stugdToCB.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        //get new grade to code
                        try {
                            // The TO box mirrors the FROM box. One event is skipped after its own
                            // blank-grade message, FROM is reread with -1 as the fallback, and the
                            // same numeric comparison follows.
                            if (gdtoerrshownBool) {
                                gdtoerrshownBool = false;
                                return;
                            }
                            stugdToS = "";
                            try {
                                stugdToS = stugdToCB.getSelectedItem().toString();
                            } catch (Exception getstugdtoerrtosction1) {
                                System.out.println("exception getstugdtoerrtosction1 is:  " + getstugdtoerrtosction1.toString());
                                getstugdtoerrtosction1.printStackTrace();
                                myDialog = new showDialog(setupDial.getContentPane(),"Problem getting your selected student TO grade level.\n\nERROR:\n\n" + getstugdtoerrtosction1.toString(),true);
                                return;
                            }
                            if (stugdToS == null) { stugdToS = ""; }
                            stugdToS = stugdToS.trim();
                            if (stugdToS.equals("")) {
                                gdtoerrshownBool = true;
                                myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid ending grade level.\n",true);
                                return;
                            }

                            //if the FROM grade is more than the TO grade, switch the two grades
                            //if FROM grade cannot be read, use -1
                            try {
                                stugdFromS = stugdFromCB.getSelectedItem().toString();
                                if (stugdFromS == null) { stugdFromS = ""; }
                                stugdFromS = stugdFromS.trim();
                            } catch (Exception getstugdfromerrtosction) {
                                System.out.println("exception getstugdfromerrtosction is:  " + getstugdfromerrtosction.toString());
                                getstugdfromerrtosction.printStackTrace();
                                stugdFromS = "-1";
                            }

                            try {
                                if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS)) {
                                    try {
                                        String savegdfS = stugdFromS;            //save new FROm grade
                                        stugdFromS = stugdToS;                   //switched FROM grade with TO grade
                                        stugdToS = savegdfS;

                                        stugdFromCB.setSelectedItem(stugdFromS); //reset grade FROM combo box
                                        stugdToCB.setSelectedItem(stugdToS);     //reset grade TO combo box
                                    } catch (Exception resetgdtoex) {
                                        System.out.println("in grade TO combobox action, exception resetgdtoex is:  " + resetgdtoex.toString());
                                        resetgdtoex.printStackTrace();
                                    }
                                }

                            } catch (Exception checkgdtoex) { System.out.println("exception checkgdtoex is:  " + checkgdtoex); }

                        } catch (Exception gradeTactionerr) {
                            System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
                            gradeTactionerr.printStackTrace();
                        }
                    }
                });

            stugdFromCB.setPreferredSize(new Dimension(40,22));
            stugdFromCB.setSize(new Dimension(50,22));
            // Both grade boxes are editable, so a typed grade outside the list can reach the saved
            // range. The student and lunch code displays later treat a FROM below -1 as -1 and a
            // TO below -1 as 99.
            stugdFromCB.setEditable(true);
            stugdFromCB.setToolTipText("Select starting student grade");

            stugdToCB.setPreferredSize(new Dimension(40,22));
            stugdToCB.setEditable(true);
            stugdToCB.setToolTipText("Select ending student grade");


            JLabel stugdfL = new JLabel(" Gd From:");
            stugdfL.setForeground(ltBlueC);
            JLabel stugdtL = new JLabel(" Gd To:");
            stugdtL.setForeground(ltBlueC);

            //active only selection and initial 'as of date'
            try { activeCB = null; } catch (Exception removoldact) { }
            activeCB = new JRadioButton("Active Only",activeOnlyB);
            activeCB.setForeground(ltBlueC);
            activeCB.setBackground(panelbg);
            activeCB.setToolTipText("Click to place checkmark in box to process active students only");
            JLabel asOfLabelL = new JLabel(" As Of:");
            asOfLabelL.setForeground(ltBlueC);
            try { asOfDateT = null; } catch (Exception remooldasofdate) { }
            asOfDateT = new JTextField();
            asOfDateT.setPreferredSize(new Dimension(70,22));
            asOfDateT.setToolTipText("Select an active 'as of' date for active students");
            asOfDateT.setBackground(Color.red);
            if (!activeOnlyB) {
                asOfDateT.setEnabled(false);
                asOfDateT.setBackground(Color.white);
            } else {
                asOfDateT.setEnabled(true);
                asOfDateT.setBackground(Color.red);
            }
            // Today's date is taken in MM/dd/yyyy form in the default time zone. It fills the
            // as-of field and supplies the century used when building year labels.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());
            String currDateS = sdf.format(cal.getTime());
            currDateS = currDateS.trim();

            //get the century from this date
            try {
                // Characters 6 and 7 of MM/dd/yyyy are the first two digits of the year; a year
                // written 20xx gives 20. datecenturyS keeps this value so centuryS can be rebuilt
                // from it after the user picks a year.
                centuryS = currDateS.substring(6,8);
            } catch (Exception getcenturyerr) {
                System.out.println("in method 'getSetup()', exception 'getcenturyerr' is:  " + getcenturyerr.toString());
                getcenturyerr.printStackTrace();
            }
            if (centuryS == null) { centuryS = ""; }
            centuryS = centuryS.trim();                //get the current today's century
            datecenturyS = centuryS;                   //save the date century in case it is modified later

            try {
                // The as-of field is set to today every time the dialog opens, so a date picked in
                // an earlier setup does not carry over.
                asOfDateT.setText(currDateS);
            } catch (Exception setAsOfDateEx) {
                System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
                System.out.println("unable to set as of date text field with today's date");
            }
            // Pressing in the field opens the date picker through showDate only while the field is
            // enabled, and the picked date is written straight back into it. The press also clears
            // stu0001readBool, so the student table is queried again on the next Ok.
            asOfDateT.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        try {
                            stu0001readBool = false;
                            //bring up date selection dialog
                            asOfDateT.setBackground(Color.red);
                            if (asOfDateT.isEnabled()) { showDate(asOfDateT,setupDial); }
                            else { asOfDateT.setBackground(Color.white); }
                        } catch (Exception asofdateboxaction) {
                            System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
                            asofdateboxaction.printStackTrace();
                        }
                    }
                });

                // Turning active-only off disables and whitens the date field. Turning it on
                // re-enables the field and fills in today's date only when it is blank, so a date
                // already picked survives toggling the box.
                activeCB.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            try {
                                stu0001readBool = false;
                                activeOnlyB = activeCB.isSelected();
                                asOfDateT.setEnabled(true);
                                asOfDateT.setBackground(Color.red);
                                if (!activeOnlyB) {
                                    asOfDateT.setEnabled(false);
                                    asOfDateT.setBackground(Color.white);
                                } else {
                                    //set as of date to today if not set alreay
                                    try {
                                        String adateS = asOfDateT.getText();
                                        if (adateS == null) { adateS = ""; }
                                        adateS = adateS.trim();
                                        if (adateS.equals("")) {

                                            Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                                            sdf2.setTimeZone(TimeZone.getDefault());
                                            String currDate2S = sdf2.format(cal2.getTime());
                                            currDate2S = currDate2S.trim();

                                            asOfDateT.setText(currDate2S);
                                        }
                                    } catch (Exception resetasdate) {
                                        System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
                                        resetasdate.printStackTrace();
                                    }

                                }
                            } catch (Exception endisableactive) {
                                System.out.println("exception endisableactive is:  " + endisableactive.toString());
                                endisableactive.printStackTrace();
                            }
                        }
                    });

            //add everything to the panels and dialog
            setupPanel.add(setuptopPanel,BorderLayout.NORTH);
            setupPanel.add(setupmidPanel,BorderLayout.CENTER);
            setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

            //add small panels to large top panel

            setuptopPanel.add(yrdistPanel,BorderLayout.NORTH);
            setuptopPanel.add(stucritPanel,BorderLayout.SOUTH);

            //add to yrdist panel
            yrdistPanel.add(yearLabel);
            yrdistPanel.add(yrCombo);
            yrdistPanel.add(distLabel);
            yrdistPanel.add(distCombo);

            //add to stucrit panel
            stucritPanel.add(stugdfL);
            stucritPanel.add(stugdFromCB);
            stucritPanel.add(stugdtL);
            stucritPanel.add(stugdToCB);
            stucritPanel.add(activeCB);
            stucritPanel.add(new JLabel(""));
            stucritPanel.add(asOfLabelL);
            stucritPanel.add(asOfDateT);

            //create spot for fileselection table
            setupfileselTablePanel.add(selFileTblScroll,null);
            selFileTblScroll.getViewport().add(fileselTable,null);

            //create spot for schoolselection table
            setupschselTablePanel.add(selSchTblScroll,null);
            selSchTblScroll.getViewport().add(schselTable,null);

            // File choices sit in the left pane and school choices in the right. The divider is
            // placed further down, after both tables exist, using the file table's real column
            // widths.
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,setupfileselTablePanel,setupschselTablePanel);
            splitPane.setOneTouchExpandable(false);


            // SEL ALL and UNSEL ALL write through the school model's setValueAt, which stores
            // column 0 as a Boolean. On the single blank row they only flip the check, because Ok
            // skips rows with a blank school number.
            miscButton selallB = new miscButton("SEL ALL","Select ALL schools in the list");
            miscButton unselallB = new miscButton("UNSEL ALL","De-select all schools in the list",100,22);
            selbuttonPanel.add(selallB);
            selbuttonPanel.add(unselallB);
            selallB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        //iterate through the column and set values =to true
                        if (schselTable.getModel().getRowCount() > 0) {
                            for (int mrowI=0; mrowI < schselTable.getModel().getRowCount(); mrowI++) {
                               schselTable.getModel().setValueAt(new Boolean(true),mrowI,0);
                            }
                            schselTable.repaint();
                            schselTable.revalidate();
                        }
                    } catch (Exception selallerr) {
                        System.out.println("exception selallerr is:  " + selallerr.toString());
                        new showDialog(thisFrame.getContentPane(),"Problem selecting all teachers.\n\nERROR:\n\n" + selallerr.toString(),true);
                    }
                }
            });
            unselallB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        //iterate through the column and set values =to false
                        if (schselTable.getModel().getRowCount() > 0) {
                            for (int mrowI=0; mrowI < schselTable.getModel().getRowCount(); mrowI++) {
                               schselTable.getModel().setValueAt(new Boolean(false),mrowI,0);
                            }
                            schselTable.repaint();
                            schselTable.revalidate();
                        }
                    } catch (Exception unselallerr) {
                        System.out.println("exception unselallerr is:  " + unselallerr.toString());
                        new showDialog(thisFrame.getContentPane(),"Problem de-selecting all teachers.\n\nERROR:\n\n" + unselallerr.toString(),true);
                    }
                }
            });


            //set dialog width based on size of dialog
            int sdialWI = setupDial.getWidth();
            if (sdialWI < 450) { sdialWI = 450; }
            splitPane.setPreferredSize(new Dimension(sdialWI,185));
            selbuttonPanel.setPreferredSize(new Dimension(sdialWI,30));

            setupmidPanel.add(splitPane,BorderLayout.NORTH);
            setupmidPanel.add(selbuttonPanel,BorderLayout.SOUTH);

            //create file table for selection
            createScreensFileSelTable(getContentPane());

            //get available schools for this year
            schoolsV = getSchools(setupDial.getContentPane());
            if (schoolsV == null || schoolsV.size() < 1) {
                schoolsV = new Vector(1,1);
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(false));
                colsV.addElement("");
                colsV.addElement("");
                schoolsV.addElement(colsV);
                colsV = null;
            }
            //create school selection table
            createSetupScreenSchSelTable(getContentPane());

            //set the split pane divider to the width of the file selection table
            int ttlrpttblWI = 0;
            try {
                if (fileselTable.getModel().getColumnCount() > 0) {
                    for (int ctrI=0; ctrI < fileselTable.getModel().getColumnCount(); ctrI++) {
                        TableColumn tblTC = fileselTable.getColumnModel().getColumn(ctrI);
                        int cwI = tblTC.getWidth();
                        ttlrpttblWI += cwI;
                    }
                }
            } catch (Exception compttltblwidth) {
                System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
                compttltblwidth.printStackTrace();
            }
            //add divider width to the table width
            int splitpaneDivWidthI = splitPane.getDividerSize();
            splitPane.setDividerLocation(ttlrpttblWI+splitpaneDivWidthI);

            // *** SETUP BUTTONS ***
            miscButton okButton = new miscButton("Ok","Save settings and close");
            miscButton cancelButton = new miscButton("Cancel","Cancel settings");

            //add buttons to panel
            setupbotPanel.add(okButton);
            setupbotPanel.add(cancelButton);

            /* add action to buttons */
            //action listener for ok button
            okButton.addActionListener(
                new ActionListener() {
                    // Ok reads every control, validates, stores the results in the shared fields
                    // and asks for confirmation. It then reads the needed tables and, only if that
                    // succeeds, closes the dialog and draws the chosen group. Every failing step
                    // returns early and leaves the dialog open for another try.
                    public void actionPerformed(ActionEvent e) {
                        //verify all data is entered and make data assignments
                        try {
                            String tyrS = "";
                            String tdistS = "";
                            String gdfS = "";
                            String gdtS = "";
                            String asdateS = "";

                            // A box with nothing selected makes toString throw. The outer catch
                            // then shows the problem and the dialog stays open.
                            tyrS = yrCombo.getSelectedItem().toString();
                            tdistS = distCombo.getSelectedItem().toString();
                            gdfS = stugdFromCB.getSelectedItem().toString();
                            gdtS = stugdToCB.getSelectedItem().toString();
                            asdateS = asOfDateT.getText();

                            if (tyrS == null) { tyrS = ""; }
                            tyrS = tyrS.trim();

                            if (tdistS == null) { tdistS = ""; }
                            tdistS = tdistS.trim();

                            if (gdfS == null) { gdfS = ""; }
                            gdfS = gdfS.trim();

                            if (gdtS == null) { gdtS = ""; }
                            gdtS = gdtS.trim();

                            if (asdateS == null) { asdateS = ""; }
                            asdateS = asdateS.trim();

                            //try to get the schools selected
                            boolean fileselectedBool = false;
                            boolean schselectedBool = false;

                            // The previous list is kept so the handler can decide below whether
                            // the cached result sets are still valid for the schools chosen now.
                            // Both fields are cleared first so that a failed validation does not
                            // leave a stale group or list behind.
                            String oldschlistS = schinlistS;
                            fileselectedS = "";
                            schinlistS = "";

                            //*** VERIFY file select ***
                            try {
                                if (fileselTable == null) {
                                    myDialog = new showDialog(setupDial.getContentPane(),"Problem with the file selection table.\n\nIt is undefined.  Contact JPAMS.",true);
                                    return;
                                }
                                // Only the first checked row counts. The file table's mouse
                                // handler already keeps at most one row checked, so the loop
                                // normally finds either one row or none.
                                for (int tI=0; tI < fileselTable.getModel().getRowCount(); tI++) {
                                    String selS = fileselTable.getModel().getValueAt(tI,0).toString();
                                    if (selS == null) { selS = ""; }
                                    selS = selS.trim();
                                    if (selS.equals("true")) {
                                        fileselectedBool = true;
                                        fileselectedS = fileselTable.getModel().getValueAt(tI,1).toString();
                                        break;
                                    }
                                }

                            } catch (Exception testfiles) {
                                System.out.println("setup ok button action, exception testfiles is:  " + testfiles.toString());
                                testfiles.printStackTrace();
                                myDialog = new showDialog(thisPane,"Unable to verify that a file to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testfiles.toString(),true);
                                return;
                            }
                            if (fileselectedS == null) { fileselectedS = ""; }
                            fileselectedS = fileselectedS.trim();

                            //*** VERIFY school selections
                            try {
                                if (schselTable == null) {
                                    myDialog = new showDialog(setupDial.getContentPane(),"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
                                    return;
                                }
                                // Checked rows with a non-blank number are joined as quoted
                                // values; for example, rows 001 and 045 give '001','045'. The
                                // blank row, or any unchecked row, adds nothing.
                                for (int tI=0; tI < schselTable.getModel().getRowCount(); tI++) {
                                    String selS = schselTable.getModel().getValueAt(tI,0).toString();
                                    if (selS == null) { selS = ""; }
                                    selS = selS.trim();
                                    String selschS = schselTable.getModel().getValueAt(tI,1).toString();
                                    if (selschS == null) { selschS = ""; }
                                    selschS = selschS.trim();

                                    if (selS.equals("true") && !selschS.equals("")) {
                                        schselectedBool = true;

                                        //put this school in the school in list sring
                                        if (!schinlistS.equals("")) { schinlistS += ",'" + selschS + "'"; }
                                        else { schinlistS = "'" + selschS + "'"; }
                                    }
                                }
                            } catch (Exception testschools) {
                                System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
                                testschools.printStackTrace();
                                myDialog = new showDialog(thisPane,"Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(),true);
                                return;
                            }
                            if (schinlistS == null) { schinlistS = ""; }
                            schinlistS = schinlistS.trim();

                            // Every problem is collected into one message, so the user sees all
                            // missing choices at once instead of one at a time.
                            String errmsgS = "";
                            if (tyrS.equals("")) { errmsgS += "\n- Year not selected"; }
                            if (tdistS.equals("")) { errmsgS += "\n- District not selected"; }
                            if (gdfS.equals("")) { errmsgS += "\n- Grade from not selected"; }
                            if (gdtS.equals("")) { errmsgS += "\n- Grade to not selected"; }

                            // An as-of date is required only while the active-only box is checked.
                            if (activeCB.isSelected() && asdateS.equals("")) {
                                errmsgS += "\n- As of date not selected";
                            }
                            // The check needs both a checked row and a non-blank group name, so a
                            // checked row with an empty name still counts as no data group.
                            if (!fileselectedBool || fileselectedS.equals("")) { errmsgS += "\n- No data group to process selected"; }

                            if (!schselectedBool || schinlistS.equals("")) { errmsgS += "\n- No school to process selected"; }

                            if (!errmsgS.equals("")) {
                                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                                myDialog = new showDialog(setupDial.getContentPane(),errmsgS,true);
                                return;
                            }

                            // The shared fields change only after validation passes. A rejected
                            // setup leaves the year, district and grade range the display methods
                            // use as they were, though fileselectedS and schinlistS were already
                            // rebuilt above.
                            schoolYearS = tyrS;
                            schoolDistrictS = tdistS;
                            stugdFromS = gdfS;
                            stugdToS = gdtS;

                            // The list is wrapped with a space, parentheses and another space, so
                            // '001','045' becomes ('001','045') padded on both sides.
                            // schoolListValues later trims it, strips the parentheses and undoes
                            // the quoting. The course query compares the trimmed list with
                            // ('700').
                            if (!schinlistS.equals("")) { schinlistS = " (" + schinlistS + ") "; }

                            //if the school in list string changed, then reselect the data
                            if (!oldschlistS.equals(schinlistS)) {
                                stu0001readBool = false;
                                coursesreadBool = false;
                                resourcereadBool = false;
                                empsubreadBool = false;
                                sponsorreadBool = false;
                                calendarreadBool = false;
                                switchesreadBool = false;
                            }
                            // Student and schedule result sets are always dropped because the
                            // active-only choice and the as-of date feed their queries but are not
                            // part of the cache check above.
                            stu0001readBool = false;
                            stu0001RS = null;

                            schedprdreadBool = false;
                            schedprdRS = null;

                            //verify if 'active only' is checked
                            String actmsgS = "";
                            // The confirmation mentions the date only when the box is both checked
                            // and enabled. This is the same test readdatabases uses before adding
                            // the date filter.
                            if (activeCB.isSelected() && activeCB.isEnabled()) {
                                String adateS = asOfDateT.getText();
                                if (adateS == null) { adateS = ""; }
                                adateS = adateS.trim();
                                actmsgS = "\nActive only as of:  " + adateS;
                            }

                            //add a note on school selection for a 'course' export
                            String contmsgS = "";
                            // The course query treats a school list of just 700 as every course,
                            // which is why this extra note is shown only for the Course group.
                            if (fileselectedS.equals("Course")) {
                                contmsgS += "\nNOTE:  For a `Course` export, select JUST\nschool `700` (or all schools) if your district\nuses a district course catalog for the program to\nselect ALL course records, otherwise, select all\nthe schools you want to report if your district\ndoes NOT use a district course catalog.\n\n";
                            }

                            //ask if user really wants to create this data
                            contmsgS += "Are you sure you want to create the data for:\n\nFile:  " + fileselectedS + "\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nGrade range:  " + stugdFromS + " to " + stugdToS;
                            if (!actmsgS.equals("")) { contmsgS += actmsgS; }

                            // Any answer other than Yes, including closing the confirm box,
                            // returns to the dialog. The year, district and grade values are
                            // already stored in the shared fields at that point.
                            int n = JOptionPane.showConfirmDialog(setupDial,contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION);
                            if (n != JOptionPane.YES_OPTION) { return; }

                            //create a century designator based on the year selected
                            if (!centuryS.equals("") && !schoolYearS.equals("")) {
                                String selyrS = schoolYearS.substring(0,2);      //get first 2 digits of selectd year
                                if (selyrS == null) { selyrS = ""; }
                                selyrS = selyrS.trim();
                                if (!selyrS.equals("")) { centuryS = datecenturyS + selyrS; }
                            }

                            //read the tables for this year and district
                            boolean readokBool = readdatabases(setupDial.getContentPane());

                            //if database read ok, display the results for the selected file
                            if (readokBool) {
                                try {
                                    // scu.closeAll runs before the dialog is disposed, and any
                                    // exception from it is ignored.
                                    scu.closeAll();
                                } catch (Exception closescu) { }
                                setupDial.setVisible(false);
                                setupDial.dispose();
                                // The display method is picked by the same group names the file
                                // table offers. Each one reads its cached result set from the
                                // start and redraws the main table.
                                if (fileselectedS.equals("School")) { displayschoolresults(thisPane); }
                                else if (fileselectedS.equals("School Year")) { displayschoolyearresults(thisPane); }
                                else if (fileselectedS.equals("School Period")) { displayschoolperiodresults(thisPane); }
                                else if (fileselectedS.equals("Student")) { displaystudentresults(thisPane); }
                                else if (fileselectedS.equals("Personnel")) { displaypersonnelresults(thisPane); }
                                else if (fileselectedS.equals("Course")) { displaycourseresults(thisPane); }
                                else if (fileselectedS.equals("Class")) { displayclassresults(thisPane); }
                                else if (fileselectedS.equals("Class Roster")) { displayclassrosterresults(thisPane); }
                                else if (fileselectedS.equals("Class Staff")) { displayclassstaffresults(thisPane); }
                                else if (fileselectedS.equals("Lunch Codes")) { displaylunchcodesresults(thisPane); }
                            }
                        } catch (Exception validinputforok) {
                            System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
                            validinputforok.printStackTrace();
                            myDialog = new showDialog(thisPane,"Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(),true);
                        }
                    }
                });

            //action listener for Cancel button
            cancelButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // Cancel keeps the previous setup values and leaves the main table as
                            // it is. SETUP had already blanked that table before the dialog
                            // opened.
                            scu.closeAll();
                        } catch (Exception closescu) { }
                        setupDial.setVisible(false);
                        setupDial.dispose();
                    }
                });

            //add close action listener
            setupDial.addWindowListener(new WindowAdapter() {
                // The close box does what Cancel does. scu.closeAll runs, then the dialog is
                // disposed, and both failures are ignored together.
                public void windowClosing(WindowEvent e) {
                    try {
                        scu.closeAll();
                        setupDial.dispose();
                    } catch (Exception closesetupdia) { }
                }
            });

            //position dialog in bottom right corner in free space
            int xposI = screenWidth - setupDial.getWidth();
            int yposI = screenHeight - setupDial.getHeight() - 30;
            if (xposI < 2) { xposI = 2; }
            if (yposI < 2) { yposI = 2; }
            setupDial.setLocation(xposI,yposI);

            /***********************************************************************
            * show 'red box' help screen for dialog
            ***********************************************************************/
            try {
               // scUtility's static position fields are set before showRedBox, so the help box
               // opens to the left of the setup dialog with the same top edge and height. A
               // failure shows a message but does not stop the dialog from opening.
               String msg = scUtility.readFile("[helpstRenaissanceLearnMgmtDataInterface]");

               scUtility.manualsetredBoxBool = true;
               // The help box takes 90 percent of the space left of the dialog. On a 1280 wide
               // screen, (1280 - 450) * 0.90 = 747.0 becomes 747 once the decimal part is cut from
               // its text, and the box starts at 830 - 747 = 83.
               double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.90;
               String sizeS = Double.toString(sizeDbl);
               if (sizeS == null) { sizeS = ""; }
               sizeS = sizeS.trim();
               if (sizeS.equals("")) { sizeS = "0"; }
               if (sizeS.indexOf(".",0) > -1) { sizeS = sizeS.substring(0,sizeS.indexOf(".",0)); }  //remove decimal and decimal digits
               int redwidthI = Integer.parseInt(sizeS);

               //red box will show in its upper right corner at set location
               scUtility.xposI = setupDial.getX() - redwidthI;
               scUtility.yposI = setupDial.getY();
               scUtility.showRedBox(setupDial,msg,"RENAISSANCE LEARNING INTERFACE 09/15/2007",redwidthI,setupDial.getHeight(),false,true);
            } catch (Exception showsetupDial) {
               System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
               new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
            }

            // Making the dialog visible last means every listener and table is in place first.
            // Because the dialog is modal, this call blocks until the dialog is hidden by Ok,
            // Cancel or the close box.
            setupDial.setModal(true);
            setupDial.setVisible(true);
        } catch (Exception getSetupAllEx) {
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
            System.out.println("unable to show the setup screen");
            myDialog = new showDialog(thisPane,"Unable to show the setup dialog",true);
        }
    }

   //  sets up date selection screen.
   void showDate(JTextField datetxt, Container inPane){
      try {
         //  getting the date from the caller component into here.
         String curDateStr = datetxt.getText();
         if ( curDateStr.length() == 6 ){    //  MMDDYY - add the slashes
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
         }
         else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){    //  MMDDYYYY - add the slashes
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
         }
         if (curDateStr != null)
            curDateStr = curDateStr.trim();

         // The reformatted text seeds GetADate. Its UsersInputDate, passed through FormatDate and
         // then MiscFunctions.makeDate, is what is written back into the field.
         GetADate newDate = new GetADate(curDateStr);
         String newDateStr = newDate.UsersInputDate;
         if (newDateStr == null)
            newDateStr = "";
         //  format the date
         FormatDate fd = new FormatDate(newDateStr);
         String formDateStr = fd.returnFormattedDate;

         //  call the method to build the date
         String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);

         //  check to see if day is a weekend - turned off.
         boolean dateCheck = false;
         if ( dateCheck == true ) {
            int setMonth = Integer.parseInt(finDateStr.substring(0,2));
            int setDay = Integer.parseInt(finDateStr.substring(3,5));
            int setYear = Integer.parseInt(finDateStr.substring(6,10));
            Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
            int day = today.get(Calendar.DAY_OF_WEEK);
            if( (day == Calendar.SATURDAY) || (day == Calendar.SUNDAY) ){
               JOptionPane.showMessageDialog(inPane,
               "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
            }
            else
               datetxt.setText( finDateStr );
         }
         
         else
            datetxt.setText( finDateStr );
      }
      catch(Exception showdateselscrnerr) {
         // Any failure shows a message with the exception text and leaves the field's text as it
         // was before the picker opened.
         System.out.println("in method 'showDate', exception showdateselscrnerr is:  " + showdateselscrnerr.toString());

         showdateselscrnerr.printStackTrace();
         myDialog = new showDialog(inPane,
                "Problem showing the date selection screen.\n\nERROR:\n\n" + showdateselscrnerr.toString(), true);
      }
   }

   // builds four school years (e.g. "0506") around the year in saveYrS...
   Vector getYears(Container inPane){
      Vector yrsV = new Vector(1,1); 
      try {
         boolean useNextYrBool = false; 
         // For saveYrS 1415, 14 drops to 12 and the list is 1213, 1314, 1415, 1516. A first half
         // below 12 gets 100 added so the start can go back past 00; 0102 gives 9900, 0001, 0102,
         // 0203. The check at the top of each pass brings 100 and above back under 100.
         int lastyr = Integer.parseInt(saveYrS.substring(0,2));
         if(lastyr < 12)
            lastyr = lastyr + 100;
         lastyr = lastyr - 2;     //  start two years back
         
         for (int jj = 0; jj<4; jj++) {
            if(lastyr >= 100)
               lastyr = lastyr - 100;
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int kk = yearLen; kk<2;kk++)
               stuyear = "0" + stuyear;
            
            int nextyr = lastyr + 1;
            if(nextyr >= 100)
               nextyr = nextyr - 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int kk = yearLen; kk<2;kk++)
               stunyear = "0" + stunyear;
            stuyear = stuyear + stunyear;
            if (stuyear == null)
               stuyear = "";
            stuyear = stuyear.trim();
            
            yrsV.addElement(stuyear);
            lastyr = lastyr + 1; 
         }
      }
      catch (Exception buildyrslist){
         // A saveYrS shorter than two characters or not numeric ends here. The list then holds
         // only the years built before the failure, plus one blank entry.
         System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());

         buildyrslist.printStackTrace();
         myDialog = new showDialog(inPane,
         "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString(), true);
         yrsV.addElement("");
      }
      return yrsV;
   }

   //  get districts built into vector based on - schoolYearS
   Vector getDists(Container inPane){
      Vector distV = new Vector(1,1); //  holds the districts..
      // Only district 900, as reported by master's getSA, may choose among districts. It gets
      // every distinct district in the sponsor table for schoolYearS, and any other district gets
      // only its own code.
      if(master.getSA().getDistrict().equals("900")){
         try {
            // Single quotes in the year are doubled before the year is placed inside the quoted
            // SQL literal, so the value stays one string literal.
            String queryS = "select distinct spdistrict from sponsor " +
               "where spyear = '" + schoolYearS.replace("'", "''") + "' order by spdistrict";
            ResultSet sponsordistRS = null;
            try {
               if (debugBool)
                  System.out.println( "query to get districts for district combo is:  " + queryS );
               sponsordistRS = dl.executeQuery(queryS, false);
            }
            catch(Exception rsEx) {
               try {
                  sponsordistRS.close();
                  sponsordistRS = null;
               }
               catch (Exception closesponsordistRS){}
               System.out.println("rsEx is: " + rsEx + " - in 'getDists'" );
               System.out.println("queryS is: " + queryS);
               rsEx.printStackTrace();
               distV = new Vector(1,1);  //  reinitialize
               distV.addElement(""); 
               myDialog = new showDialog(inPane,
               "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString(), true);
               return distV;
            }
            try {
               // first() both tests for rows and moves to the first one. With no rows, the user is
               // told and the list holds one blank entry.
               if(sponsordistRS != null && sponsordistRS.first()){
                  do {
                     String mDistS = sponsordistRS.getString("spdistrict");
                     if (mDistS == null)
                        mDistS = "";
                     mDistS = mDistS.trim();
                     distV.addElement(mDistS);
                  }
                  while(sponsordistRS.next());
               }
               else {
                  myDialog = new showDialog(inPane,
                  "No sponsor records were found to get the districts for:\n\nYear:  " + schoolYearS + "\n", true);
                  distV = new Vector(1,1);   //  reinitialize
                  distV.addElement("");
               }
            }
            catch (Exception processRSEx) {
               // A failure while reading rows keeps the districts already read and shows a
               // message.
               System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
               myDialog = new showDialog(inPane,
               "Unable to get districts for selection.\nContact your system administrator !!!", true);
            }
            try {
               sponsordistRS.close();
               sponsordistRS = null;
            }
            catch (Exception closesponsordistRS){}
         }
         
         catch(Exception e){
            System.out.println("Exception e is: " + e + " in - getDists");
            myDialog = new showDialog(inPane,
            "Unable to get district numbers.\nContact your system administrator !!!", true);
         }
      }
      else {
         //  any district other than "900" only gets its own district
         distV.addElement(master.getSA().getDistrict());
      }
      return distV;
   }

   // get sponsor schools for schoolYearS and schoolDistrictS built into vector...
   //  each row is a checked flag, the school number and the school name.
   //  if origSchoolS is "700" all schools are added, otherwise only the original one.
   //  sets a default school index (defschNdxI) if it isn't set yet.
   Vector getSchools(Container inPane){
      //  destroys all the old schools in the vector
      schoolsV.removeAllElements();
      schoolsV = new Vector(1,1);
      
      try {
         // Quotes in the year and district are doubled, as in getDists. Rows come back in school
         // name order, and that order becomes the selection table's order.
         String queryS = "select distinct spschool, spname from sponsor " +
         "where spyear = '" + schoolYearS.replace("'", "''") + "' and spdistrict = " + "'" + schoolDistrictS.replace("'", "''") + "' order by spname";
         
         ResultSet sponsorschRS = null;
         try {
            if (debugBool)
               System.out.println( "query to get schools for schoolcombo is:  " + queryS );
            sponsorschRS = dl.executeQuery(queryS,false);
         }
         catch(Exception rsEx) {
            System.out.println("rsEx is: " + rsEx + " - in 'getSchools'" );
            System.out.println("queryS is: " + queryS);
            try {
               sponsorschRS.close();
               sponsorschRS = null;
            }
            catch (Exception closesponsorschRS){}
            myDialog = new showDialog(getContentPane(),
            "Unable to get schools from sponsor file.\nProblem with the query.\n\nContact your system administrator !!!", true);
            Vector colsV = new Vector(1,1);
            colsV.addElement(new Boolean(false));  //  empty placeholder row
            colsV.addElement("");
            colsV.addElement("");
            schoolsV.addElement(colsV);
            colsV = null;
            return schoolsV;
         }
         String nextSchNumS = "";
         String nextSchNameS = "";
         try {
            // An empty sponsor result is handled in the else branch below. Rows with a blank
            // school number are skipped on both paths.
            if(sponsorschRS != null && sponsorschRS.first()){
               do {
                  nextSchNumS = sponsorschRS.getString("spschool");
                  if (nextSchNumS == null)
                     nextSchNumS = "";
                  nextSchNumS = nextSchNumS.trim();
                  
                  nextSchNameS = sponsorschRS.getString("spname");
                  if (nextSchNameS == null)
                     nextSchNameS = "";
                  nextSchNameS = nextSchNameS.trim();
                  //  skip blank school numbers from the sponsor table...
                  if (!nextSchNumS.equals("")){
                     //  if the original school is not "700" (ALL)
                     if( !origSchoolS.equals("700")){
                        //  ... only select the original one ...
                        if (nextSchNumS.equals(origSchoolS)){
                           // A non-700 user gets one checked row for the original school, and the
                           // loop stops at the first match. If the original school has no sponsor
                           // row, the list comes back empty and the callers add the blank row
                           // themselves.
                           Vector colsV = new Vector(1,1); 
                           colsV.addElement(new Boolean(true));
                           colsV.addElement(nextSchNumS);
                           colsV.addElement(nextSchNameS);
                           schoolsV.addElement(colsV);
                           colsV = null;
                           //  set the default school item position -
                           //  must first check to see if index was set
                           if(defschNdxI < 0)
                              defschNdxI = schoolsV.size() - 1;
                           break;
                        }
                     }
                     //  if the original school is "700" (ALL)
                     else {
                        //  add all of the schools to the list
                        Vector colsV = new Vector(1,1); 
                        // A 700 user gets every school with a non-blank number, all checked.
                        // defschNdxI points at school 700's row only if that row is found and no
                        // earlier call has set the index.
                        colsV.addElement(new Boolean(true));
                        colsV.addElement(nextSchNumS);
                        colsV.addElement(nextSchNameS);
                        schoolsV.addElement(colsV);
                        colsV = null;
                        //  set the default school item position -
                        //  by setting it to "700"
                        //  must first check to see if index was set
                        if(nextSchNumS.equals("700") && defschNdxI < 0)
                           defschNdxI = schoolsV.size() - 1;
                     }
                  }
               }
               while(sponsorschRS.next());
            }
            else {
               // No sponsor rows for the year and district gives a message and a list holding just
               // one unchecked blank row.
               myDialog = new showDialog(inPane,
               "No sponsor records were found to get the schools for:\n\nYear:  " +
               schoolYearS + "\nDistrict:  " + schoolDistrictS +  "\n", true);
               //  reinitialize!
               schoolsV = new Vector(1,1);
               Vector colsV = new Vector(1,1); 
               colsV.addElement(new Boolean(false));  //  empty placeholder row
               colsV.addElement("");
               colsV.addElement("");
               schoolsV.addElement(colsV);
               colsV = null;
            }
         }
         catch (Exception processRSEx) {
            // A failure while reading rows replaces the whole list with the single blank row, even
            // if some schools were already read.
            System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            myDialog = new showDialog(inPane,
            "Unable to get schools for selection.\n\nContact your system administrator !!!", true);
            schoolsV = new Vector(1,1);  //  reinitialize
            Vector colsV = new Vector(1,1); 
            colsV.addElement(new Boolean(false));  //  empty placeholder row
            colsV.addElement("");
            colsV.addElement("");
            schoolsV.addElement(colsV);
            colsV = null;
         }
         try {
            sponsorschRS.close();
            sponsorschRS = null;
         }
         catch (Exception closesponsorschRS){}
      } //  end try
      catch(Exception e){
         System.out.println("Exception e is: " + e + " in - getSchools");
         myDialog = new showDialog(inPane,
         "Unable to get school numbers.\n\nContact your system administrator !!!", true);
         //  reinitialize!
         schoolsV = new Vector(1,1); 
         Vector colsV = new Vector(1,1); 
         colsV.addElement(new Boolean(false));  //  empty placeholder row
         colsV.addElement("");
         colsV.addElement("");
         schoolsV.addElement(colsV);
         colsV = null;
      }
      
      return schoolsV;
   }

    /**
     *This method is used to build colsV Vectors which contain
     *the information needed to build and/or operate on a given
     *table
     *
     *@param vecnumI serves as a switch to determine WHICH table
     *is being referenced
     */
    
    Vector buildtablevectors(int vecnumI)
    {
        // Each column is a Vector holding its heading, tooltip, width in pixels as text,
        // String.class and report title. Display methods find their columns by comparing heading
        // text, and createScreensTable reads the title from the first column. Headings here and in
        // the display methods must therefore match word for word.
        Vector returnV = new Vector(1,1);
        try
        {
            Vector colsV = new Vector(1,1);
            String titleS = "";
            // A number outside 1 to 10 matches no case and returns an empty Vector, which
            // createBlankTable then ignores.
            switch (vecnumI)
            {
                case 1:
                {
                    titleS = "SCHOOL REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                tipS = "Description provided unique identifier";
                                sizeS = "50";
                                break;
                            }
                            case 1:
                            {
                                headS = "SCH NAME";
                                tipS = "Full name of the school";
                                sizeS = "200";
                                break;
                            }
                            case 2:
                            {
                                headS = "LOW GD";
                                tipS = "Lowest enrolled grade";
                                sizeS = "60";
                                break;
                            }
                            case 3:
                            {
                                headS = "UP GD";
                                tipS = "Highest enrolled grade";
                                sizeS = "50";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        // The width is kept as text. setColumnSizesTips and
                        // setstuschedtablewidthheight convert it with Functions.atoi when they
                        // size the columns and the viewport.
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 2:
                {
                    titleS = "SCHOOL YEAR REPORT";
                    for (int ncolI = 0; ncolI < 5; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                tipS = "Description provided unique identifier - school`s number";
                                sizeS = "50";
                                break;
                            }
                            case 1:
                            {
                                headS = "SCH YR";
                                tipS = "School year session";
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "YR DESC";
                                tipS = "Description of school year";
                                sizeS = "80";
                                break;
                            }
                            case 3:
                            {
                                headS = "S DATE";
                                tipS = "Starting date of school for the school year";
                                sizeS = "80";
                                break;
                            }
                            case 4:
                            {
                                headS = "E DATE";
                                tipS = "Ending date of school for the school year";
                                sizeS = "80";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 3:
                {
                    titleS = "SCHOOL PERIOD REPORT";
                    for (int ncolI = 0; ncolI < 7; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                // Text starting with <html> is rendered by Swing as HTML, so these
                                // multi-line tooltips break at each <br>.
                                String schtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with this school period.<br>" +
                                "</body></html>";
                                tipS = schtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "SCH PD ID";
                                tipS = "Provided unique identifier for the given school period.";
                                sizeS = "200";
                                break;
                            }
                            case 2:
                            {
                                headS = "YEAR ID";
                                String yridtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from cust_SchoolYear representing the<br>" +
                                "school year associated with this school period.<br>" +
                                "</body></html>";
                                tipS = yridtipS;
                                sizeS = "60";
                                break;
                            }
                            case 3:
                            {
                                headS = "PD TYPE";
                                tipS = "Code representing the period type";
                                sizeS = "70";
                                break;
                            }
                            case 4:
                            {
                                headS = "PD DESC";
                                tipS = "School period description";
                                sizeS = "200";
                                break;
                            }
                            case 5:
                            {
                                headS = "S DATE";
                                tipS = "Start date of school period";
                                sizeS = "80";
                                break;
                            }
                            case 6:
                            {
                                headS = "E DATE";
                                tipS = "End date of school period";
                                sizeS = "80";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 4:
                {
                    // displaystudentresults matches the headings SCH, SSN, PREV ID, FNAME, MNAME,
                    // LNAME, GENDER and GRADE word for word. buildHeaderRow maps PREV ID, the
                    // three names, GENDER and GRADE to export names for the Student group.
                    titleS = "STUDENT REPORT";
                    for (int ncolI = 0; ncolI < 8; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the student.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "SSN";
                                tipS = "Student`s social security number";
                                sizeS = "90";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID";
                                tipS = "Unique identifier for each student (sidno)";
                                sizeS = "70";
                                break;
                            }
                            case 3:
                            {
                                headS = "FNAME";
                                tipS = "Student`s first name";
                                sizeS = "100";
                                break;
                            }
                            case 4:
                            {
                                headS = "MNAME";
                                tipS = "Student`s middle name";
                                sizeS = "100";
                                break;
                            }
                            case 5:
                            {
                                headS = "LNAME";
                                tipS = "Student`s last name";
                                sizeS = "100";
                                break;
                            }
                            case 6:
                            {
                                headS = "GENDER";
                                tipS = "Student`s gender (M, F, U - undefined)";
                                sizeS = "60";
                                break;
                            }
                            case 7:
                            {
                                headS = "GRADE";
                                tipS = "Student`s current grade level";
                                sizeS = "60";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 5:
                {
                    // displaypersonnelresults fills SCH, PREV ID, FNAME, MNAME, LNAME and POS ID
                    // by heading. buildHeaderRow maps all but SCH to export names for the
                    // Personnel group.
                    titleS = "PERSONNEL REPORT";
                    for (int ncolI = 0; ncolI < 6; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the personnel.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "PREV ID";
                                tipS = "Provided unique identifier for each personnel (staff id)";
                                sizeS = "70";
                                break;
                            }
                            case 2:
                            {
                                headS = "FNAME";
                                tipS = "Personnel`s first name";
                                sizeS = "100";
                                break;
                            }
                            case 3:
                            {
                                headS = "MNAME";
                                tipS = "Personnel`s middle name";
                                sizeS = "100";
                                break;
                            }
                            case 4:
                            {
                                headS = "LNAME";
                                tipS = "Personnel's last name";
                                sizeS = "100";
                                break;
                            }
                            case 5:
                            {
                                // The personnel display always writes T in this column, whatever
                                // the row's data.
                                headS = "POS ID";
                                String posidtipS = "<html><body>" +
                                "<br>" +
                                "Representing the personnel roll:<br><br>" +
                                "T-teacher, J-Janitor, etc.<br>" +
                                "</body></html>";
                                tipS = posidtipS;
                                sizeS = "60";
                                break;
                            }                            
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 6:
                {
                    titleS = "COURSE REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the course.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "COURSE ID";
                                tipS = "Provided unique identifier for each course - name and grade";
                                sizeS = "150";
                                break;
                            }
                            case 2:
                            {
                                headS = "COURSE NAME";
                                tipS = "Name of the course";
                                sizeS = "150";
                                break;
                            }
                            case 3:
                            {
                                headS = "GD LEVEL";
                                tipS = "Code used to represent the grade level of the course";
                                sizeS = "60";
                                break;
                            }                            
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 7:
                {
                    titleS = "CLASS REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the class.<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "CLASS ID";
                                tipS = "Provided unique identifier for the given class (section number)";
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "SCH PD ID";
                                String schpdidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School Period representing the<br>" +
                                "period type associated with this class (semester).<br>" +
                                "</body></html>";
                                tipS = schpdidtipS;
                                sizeS = "70";
                                break;
                            }
                            case 3:
                            {
                                headS = "COURSE ID";
                                String crsidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Course representing the<br>" +
                                "course associated with this class - name and grade.<br>" +
                                "</body></html>";
                                tipS = crsidtipS;
                                sizeS = "150";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 8:
                {
                    titleS = "CLASS ROSTER REPORT";
                    for (int ncolI = 0; ncolI < 3; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Combines with classid to make the record unique<br>" +
                                "per school (school number).<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 1:
                            {
                                headS = "CLASS ID";
                                String classidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Class representing the<br>" +
                                "class student is enrolled in (section number).<br>" +
                                "</body></html>";
                                tipS = classidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID";
                                String previdtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Student representing the<br>" +
                                "student id associated to the class (sidno).<br>" +
                                "</body></html>";
                                tipS = previdtipS;
                                sizeS = "60";
                                break;
                            }
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 9:
                {
                    titleS = "CLASS STAFF REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Combines with classid to make the record unique<br>" +
                                "per school (school number).<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                headS = "CLASS ID";
                                String classidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Class representing the class<br>" +
                                "this staff teaches. (section number)<br>" +
                                "</body></html>";
                                tipS = classidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                // displayclassstaffresults matches this exact heading, PREV ID
                                // NUM, to place the staff number. This differs from the PREV ID
                                // used by the personnel layout.
                                headS = "PREV ID NUM";
                                String previdtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from Personnel representing the<br>" +
                                "identifier of the personnel member (staff id).<br>" +
                                "</body></html>";
                                tipS = previdtipS;
                                sizeS = "80";
                                break;
                            }                       
                            case 3:
                            {
                                headS = "STAFF POS ID";
                                String posidtipS = "<html><body>" +
                                "<br>" +
                                "Representing the personnel roll:<br><br>" +
                                "T-teacher, J-Janitor, etc.<br>" +
                                "</body></html>";
                                tipS = posidtipS;
                                sizeS = "80";
                                break;
                            }
                            
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
                case 10:
                {
                    titleS = "LUNCH CODES REPORT";
                    for (int ncolI = 0; ncolI < 4; ncolI++)
                    {
                        String headS = "";
                        String tipS = "";
                        String sizeS = "";
                        switch (ncolI)
                        {
                            case 0:
                            {
                                headS = "SCH";
                                String schidtipS = "<html><body>" +
                                "<br>" +
                                "Foreign key from School representing the<br>" +
                                "school associated with the student (stschool)<br>" +
                                "</body></html>";
                                tipS = schidtipS;
                                sizeS = "30";
                                break;
                            }
                            case 1:
                            {
                                // The lunch code itself goes under this heading. PROG DESC
                                // receives the description mapped from that code in
                                // displaylunchcodesresults.
                                headS = "PROG ID";
                                String classidtipS = "<html><body>" +
                                "<br>" +
                                "JPAMS Lunch Code Value (lunch)<br>" +
                                "</body></html>";
                                tipS = classidtipS;
                                sizeS = "60";
                                break;
                            }
                            case 2:
                            {
                                headS = "PREV ID";
                                String previdtipS = "<html><body>" +
                                "<br>" +
                                "Unique identifier for each student (stsidno)<br>" +
                                "</body></html>";                                
                                tipS = previdtipS;
                                sizeS = "80";
                                break;
                            }
                            case 3:
                            {
                                headS = "PROG DESC";
                                String posidtipS = "<html><body>" +
                                "<br>" +
                                "Description of the lunch code<br>" +
                                "</body></html>";
                                tipS = posidtipS;
                                sizeS = "125";
                                break;
                            } 
                        }
                        colsV = new Vector(1,1);
                        colsV.addElement(headS);
                        colsV.addElement(tipS);
                        colsV.addElement(sizeS);
                        colsV.addElement(String.class);
                        colsV.addElement(titleS);
                        colsV.addElement(titleS);
                        returnV.addElement(colsV);
                    }
                    break;
                }
            }                        
            titleS = null;
        }
        catch (Exception buildtblvector) {
            System.out.println("in method 'buildtablevectors', exception buildtblvector is:  " + buildtblvector.toString());
        buildtblvector.printStackTrace();
        // On failure the caller gets an empty Vector, so that data group draws nothing and
        // createBlankTable leaves the previous table in place.
        myDialog = new pams.misc.showDialog(thisPane, "Problem creating the table information for table number:  " +
        vecnumI + "\n\nERROR:\n\n" + buildtblvector.toString(), true);
        returnV = new Vector(1,1);
        }
        return returnV;
    }    // end of 'buildtablevectors' method

    /**
    *This method is used to clear the screen's table by replacing
    *it with a single blank row
    *
    *@param tblinfoV is used to create the list of blank column
    *headings for the screen's table
    */

    void createBlankTable(Vector tblinfoV)
    {
        try
        {
            // A null or empty descriptor list leaves the current table untouched. Otherwise the
            // table becomes one row of empty strings, one per column; for example, four for the
            // School layout.
            if (tblinfoV == null || tblinfoV.size() < 1) return;
            Vector colsV = new Vector(1,1);
            for (int vndxI = 0; vndxI < tblinfoV.size(); vndxI++) colsV.addElement("");
            Vector blankTableV = new Vector(1,1);
            blankTableV.addElement(colsV);
            createScreensTable(blankTableV, tblinfoV);
        }
        catch (Exception clearScnEx) {
        System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx.toString());
        clearScnEx.printStackTrace();
        }
    }   // end of 'createBlankTable' method

    /**
    *This method kicks off the creation of the JTable on the screen.
    *@param tblrowsV is the vector of rows of information to show
    *@param tblinfoV contains the information used to build the table
    */

    void createScreensTable(Vector tblrowsV, Vector tblinfoV)
    {
        try
        {
            Vector myTblHeadersV = new Vector(1,1);            
            Vector tV = new Vector(1,1);
            try
            {
                //now reset the title above the table
                tV = (Vector) tblinfoV.elementAt(0);
                // Element 4 of the first column is the report title. The label therefore reads as
                // the program title followed by (SCHOOL REPORT) for year: 1415, using whatever
                // schoolYearS holds at draw time.
                String ttitleS = tV.elementAt(4).toString();
                if (ttitleS == null) ttitleS = "";                
                ttitleS = ttitleS.trim();
                mainscrnPanelInfoLabel.setText(titleinfoS + " (" + ttitleS + ") for year:  " + schoolYearS);
                mainscrnPanelInfoLabel.repaint();
            }
            catch (Exception settitleinfo) {
            System.out.println("in method 'createScreensTable', exception settitleinfo is:  " + settitleinfo.toString());
            settitleinfo.printStackTrace();
            }
            
            // Headings come from element 0 of each descriptor, in descriptor order. That order is
            // also the order of the values in every row the display methods build.
            for (int vndxI = 0; vndxI < tblinfoV.size(); vndxI++)
            {
                tV = new Vector(1,1);
                tV = (Vector) tblinfoV.elementAt(vndxI);
                String hS = tV.elementAt(0).toString();
                if (hS == null) hS = "";
                hS = hS.trim();
                myTblHeadersV.addElement(hS);
            }
            tV = null;
            try
            {
                // The old scroll pane is removed before a new model, table and scroll pane are
                // made. myTable and myTblScroll are replaced on every call, so exportTable always
                // sees the table drawn most recently.
                myTablePanel.remove(myTblScroll);
            }
            catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            // The model keeps tblrowsV itself and fixes the row and column counts at this moment.
            // Each row Vector must therefore hold at least as many values as there are headings.
            renaLearnTM = new stRenaisLearnMDInterfaceTblModel(tblrowsV,myTblHeadersV,tblrowsV.size(),myTblHeadersV.size());
            myTable = new JTable(renaLearnTM);
            try
            {
                // The adapter is attached to each new table. If it fails, the table is still shown
                // and only a message appears.
                new ExcelAdapter(myTable);
            }
            catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                myDialog = new pams.misc.showDialog(getContentPane(), "Unable to attach the Excel Adapter to the"
                + "\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }
            // Columns cannot be dragged, so the screen shows them in the same model order that
            // exportTable writes.
            myTable.getTableHeader().setReorderingAllowed(false);
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            // With automatic resizing off, the descriptor widths are kept exactly. A table wider
            // than its viewport gets a horizontal scroll bar instead of squeezed columns.
            myTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            myTblScroll = new javax.swing.JScrollPane(myTable,(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED), javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Column widths are set before the viewport size, and both read the same descriptors.
            setColumnSizesTips(tblinfoV);
            setstuschedtablewidthheight(tblinfoV);
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();
        }
        catch (Exception createrentblallerr) {
        System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
        createrentblallerr.printStackTrace();
        myDialog = new pams.misc.showDialog(getContentPane(), "Unable to show the table containing the results" +
        "\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);
        }
    }    // end of 'createScreensTable' method

    /**
    *This method sets the columns of a table so they appear correctly
    *and to have any tool tips associated with the columns if there
    *are any
    *@param tblinfoV supplies the table index information this method
    *uses in order to pick up the designated tool tips AND the column sizes
    */

    void setColumnSizesTips(Vector tblinfoV)
    {
        try
        {
            TableColumn column = null;
            int numCols;
            // Columns are taken from the model, and each is paired with the descriptor at the same
            // index. Element 1 supplies the tooltip and element 2 the width.
            numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);
            for (int colcntrI = 0; colcntrI < numCols; colcntrI++)
            {
                Vector tV = (Vector) tblinfoV.elementAt(colcntrI);
                String coltipS = tV.elementAt(1).toString();
                if (coltipS == null) coltipS = "";
                coltipS = coltipS.trim();
                String colsizeS = tV.elementAt(2).toString();
                if (colsizeS == null) colsizeS = "";
                colsizeS = colsizeS.trim();
                // 25 is used only when the width text cannot be converted. Every width is capped
                // at 300 by setMaxWidth; the widest descriptor here asks for 200.
                int colsizeI = 25;
                try
                {
                    colsizeI = pams.misc.Functions.atoi(colsizeS);
                }
                catch (Exception convcolsize) {
                System.out.println("in method 'setColumnSizesTips', exception convcolsize is:  " + convcolsize.toString());
                convcolsize.printStackTrace();
                }
                column = myTable.getColumnModel().getColumn(colcntrI);
                // Each column gets its own renderer carrying that column's tooltip, so the tip
                // shows when hovering over any cell in the column.
                DefaultTableCellRenderer renderer =
                new DefaultTableCellRenderer();
                if (column != null)
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(colsizeI);
                    column.setWidth(colsizeI);
                    renderer.setToolTipText(coltipS);
                    column.setCellRenderer(renderer);
                }
            }
        }
        catch (Exception e)
        {
            // If the descriptor list has fewer entries than the table has columns, elementAt
            // throws. The columns not yet reached keep their default widths.
            System.out.println("In 'setColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }    // end of 'setColumnSizesTips' method

    // size the main table's viewport from the summed column widths and the panel height, kept within the screen
    void setstuschedtablewidthheight(Vector tblinfoV) {
        try {
            int ttlWI = 0;
            if (tblinfoV != null && tblinfoV.size() > 0) {
                try {
                    // The descriptor widths are summed. For the School layout that is 50 + 200 +
                    // 60 + 50 = 360.
                    for (int wI = 0; wI < tblinfoV.size(); wI++) {
                        Vector tV = (Vector)tblinfoV.elementAt(wI);
                        String myheaderS = tV.elementAt(0).toString();
                        if (myheaderS == null) { myheaderS = "null"; }
                        myheaderS = myheaderS.trim();
                        String wS = tV.elementAt(2).toString();  // index 2 holds the column width
                        if (wS == null) { wS = "0"; }
                        wS = wS.trim();
                        if (wS.equals("")) { wS = "0"; }
                        int cwI = Functions.atoi(wS);
                        ttlWI += cwI;
                    }
                } catch (Exception compttltblwidth) {
                    System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
                    compttltblwidth.printStackTrace();
                }
            }

            int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            // A total of 0 becomes 595, and anything under 100 becomes 100. A total within 10
            // pixels of the screen width or beyond is cut to the screen width less 20; for
            // example, 1500 on a 1280 screen becomes 1260.
            if (ttlWI < 1) { ttlWI = 595; }
            if (ttlWI < 100) { ttlWI = 100; }
            if (ttlWI >= tscreenWidthI - 10) { ttlWI = tscreenWidthI - 20; }
            if (ttlWI < 100) { ttlWI = 100; }

            // The panel height is raised to at least 452, then 50 is taken off, it is kept below
            // the screen height, and it is raised to at least 402. A panel of 700 gives 650, and
            // an unlaid panel of height 0 gives 402.
            int ttlHI = 452;
            try {
                ttlHI = myTablePanel.getHeight();
            } catch (Exception compttltblheight) {
                System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
                compttltblheight.printStackTrace();
            }
            if (ttlHI < 452) { ttlHI = 452; }
            ttlHI -= 50;
            if (ttlHI >= tscreenHeightI) { ttlHI = tscreenHeightI - 100; }
            if (ttlHI < 402) { ttlHI = 402; }

            myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
            myTablePanel.revalidate();
            myTablePanel.repaint();
        } catch (Exception tblwidthheight) {
            System.out.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
            tblwidthheight.printStackTrace();
            try {
                // If sizing fails, the viewport falls back to a fixed 515 by 402.
                myTable.setPreferredScrollableViewportSize(new Dimension(515, 402));
                myTablePanel.revalidate();
                myTablePanel.repaint();
            } catch (Exception testtblexcseterr) {
                System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
                testtblexcseterr.printStackTrace();
            }
        }
    }  // end setstuschedtablewidthheight

    /**
     * A read-only model over a Vector of row Vectors. The row and column counts are fixed when it
     * is built, so rows added to the data Vector later are not shown until a new model is made,
     * which createScreensTable does on every draw.
     */
    class stRenaisLearnMDInterfaceTblModel extends AbstractTableModel {

        /**
         * The given Vectors are kept as they are, not copied. The rows the display method built
         * are exactly what the table and exportTable read.
         */
        public stRenaisLearnMDInterfaceTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
            return;
        }  // end constructor stRenaisLearnMDInterfaceTblModel


        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() { return numRowsI; }

        public int getColumnCount() { return numColsI; }


        /**
         * Each row is cast to a Vector and indexed by column, so a row shorter than the heading
         * count throws when that cell is drawn or exported.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }  // end getValueAt



        // the value passed in is the whole row vector, which replaces the row
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
            // The value here must be a whole row Vector. It replaces row myRowI and the column
            // argument is ignored; a non-Vector value fails the cast and is only printed.
            try {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                // Throws TableModelEvent to update the displayed table
                try {
                    // The event covers the whole replaced row.
                    fireTableRowsUpdated(myRowI, myRowI);
                } catch (Exception e) {
                    System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  " + e);
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  " + setValueEx);
            }
            return;
        }  // end setValueAt  ...stRenaisLearnMDInterfaceTblModel

        /**
         * Every column reports String.class, so cells are drawn as plain text.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            return returnClass;
        }  // end getColumnClass


        /**
         * A null or empty heading is shown as blank. A non-String heading fails the cast before
         * the check.
         */
        public String getColumnName(int col) {
            String s = (String)h.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }  // end getColumnName  ...stRenaisLearnMDInterfaceTblModel

        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI = 0;
        int numColsI = 0;


    }   // end of stRenaisLearnMDInterfaceTblModel

  // create the table for selecting the file to work on
  void createScreensFileSelTable(Container inpane) {
    try {
            Vector filesV = new Vector(1,1);

            Vector filesheadV = new Vector(1,1);
            filesheadV.addElement("SEL");
            filesheadV.addElement("DATA GROUP");


            // There are ten fixed data groups, with School pre-checked. These names are exactly
            // the strings the Ok handler, readdatabases, the export listener and the display
            // dispatch compare with, so a name changed here alone no longer matches any of them.
            Vector tV = new Vector(1,1);
                    tV.addElement(new Boolean(true)); 
                    tV.addElement("School");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("School Year");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("School Period");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Student");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Personnel");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Course");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Class");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Class Roster");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Class Staff");
                    filesV.addElement(tV);
            tV = new Vector(1,1);
                    tV.addElement(new Boolean(false)); 
                    tV.addElement("Lunch Codes");
                    filesV.addElement(tV);

            tV = null;

            // The old scroll pane is removed before the new table is added, so repeated setups do
            // not stack tables in the panel. A failed removal is ignored.
            try {
                setupfileselTablePanel.remove(selFileTblScroll);
            } catch (Exception scrollRmEx) { 
                ;
            }
            fileselTable.removeAll();
            setupfileselTablePanel.revalidate();
            setupfileselTablePanel.repaint();
            // The model wraps filesV directly. The check marks written by the mouse listener land
            // in these row Vectors, and the Ok handler reads them back through the model.
            strfsTM = new stRenaissanceFileSelTableModel(filesV, filesheadV, filesV.size(), filesheadV.size());

            fileselTable=new JTable(strfsTM);

            fileselTable.getTableHeader().setReorderingAllowed(false);

            // Single-cell selection is paired with the mouse listener below, which treats each
            // press as a click on the row's check.
            fileselTable.setCellSelectionEnabled(true);
            fileselTable.getSelectionModel().setSelectionMode((javax.swing.ListSelectionModel.SINGLE_SELECTION));
            fileselTable.setAutoResizeMode(fileselTable.AUTO_RESIZE_OFF);


            selFileTblScroll = new JScrollPane(fileselTable,
                                                    javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            selFileTblScroll.setBackground(panelbg);

            // Cells are not editable, so the check marks change only in this listener. The pressed
            // row is read after the table has selected it.
            fileselTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {

                    try {
                        int selectedRowI = fileselTable.getSelectedRow();
                        fileselTable.getSelectedColumn();
                        if (selectedRowI > -1) {
                            try {
                                fileselTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            }  catch (Exception selrowEx) {
                                ;
                            }

                            Object tmpObj = null;
                            tmpObj = fileselTable.getValueAt(selectedRowI, 0);

                            String tmpS = "";

                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                // Clicking an unchecked row checks it and unchecks every other
                                // row. Clicking the checked row unchecks it and leaves none
                                // checked, which Ok then reports as no data group selected.
                                if (tmpS.trim().equals("false")) {
                                    fileselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                    // now, clear all the others
                                    for (int ntI=0;ntI<fileselTable.getModel().getRowCount();ntI++) {
                                        if (ntI != selectedRowI) {
                                            fileselTable.getModel().setValueAt(new Boolean(false), ntI, 0);
                                        }
                                    }
                                } else {
                                    fileselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                            } else {
                                System.out.println("tmpObj was null when selected in fileselTable mouse listener");
                            }
                        }
                    }    
                    catch (Exception valChEx) { 
                        System.out.println("in 'valueChanged' for fileselTable, Exception valChEx is:  " + valChEx);
                        System.out.println("unable to toggle the file sel column");
                    }
                }
            });

            // The check column is 30 pixels and the name column 130, each allowed up to 300. Only
            // the name column carries a tooltip.
            TableColumn column = fileselTable.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);

            column = fileselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("File (data) to process for the interface");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(130);
            column.setWidth(130);

        try {
                setupfileselTablePanel.add(selFileTblScroll);
            } catch (Exception addscrollRmEx) { 
                System.out.println("in 'createScreensFileSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }

            // Sizing runs after the new scroll pane is in the panel. It uses the column widths set
            // just above, 30 + 130 = 160, for the viewport width.
            setSetupsTblsWidthHeight(fileselTable, setupfileselTablePanel, selFileTblScroll);
            setupfileselTablePanel.revalidate();
            setupfileselTablePanel.repaint();
            setupfileselTablePanel.setVisible(true);

            selFileTblScroll.setVisible(true);
            selFileTblScroll.setBackground(panelbg);
            fileselTable.setVisible(true);


    } catch (Exception allEx) {
        System.out.println("in 'createScreensFileSelTable', exception allEx is: " + allEx);
        myDialog = new showDialog(inpane, "Unable to show the file selection table", true);
        } 
    }  // end createScreensFileSelTable

    /**
     * Column 0 reports Boolean.class, so JTable draws it as a check box. Cells are not editable,
     * so the boxes change only through the file table's mouse listener.
     */
    class stRenaissanceFileSelTableModel extends AbstractTableModel {

        public stRenaissanceFileSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
            return;
        }  // end constructor stRenaissanceFileSelTableModel


        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() { return numRowsI; }

        public int getColumnCount() { return numColsI; }


        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }  // end getValueAt



        /**
         * The value is normalised before it is stored. In column 0, anything except the text false
         * becomes true, so null or an empty value also checks the box; other columns store the
         * trimmed text.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                // normalize the value: a Boolean for the select column, a trimmed string elsewhere
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null) { tmpS = tmpObj.toString(); } else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                if (myColI == 0) {  //0 index is the checkbox for select
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }


                // The row Vector is changed in place, and it is the same object held in the Vector
                // the model was built from. Only the one cell is then signalled as updated.
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV,myRowI);

                // Throws TableModelEvent to update the displayed table
                try {
                    fireTableCellUpdated(myRowI,myColI);
                } catch (Exception e) { 
                     System.out.println("ERROR:  problem setting values in file select table:  " + e.toString());
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("ERROR:  problem setting values in file select table, exception setValueEx is:  " + setValueEx.toString());
            }
        }  // end setValueAt  ...stRenaissanceFileSelTableModel

        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }  // end getColumnClass

        public String getColumnName(int col) {
            return (h.elementAt(col)).toString() ;
        }  // end getColumnName  ...stRenaissanceFileSelTableModel

        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI = 0;
        int numColsI = 0;


    }   // end of class stRenaissanceFileSelTableModel

  // create the table for selecting the schools
  void createSetupScreenSchSelTable(Container inpane) {
    try {
        // The scroll pane is removed before the table is rebuilt, and a failed removal is ignored.
        // This removal is also done again just below.
        try {
                setupschselTablePanel.remove(selSchTblScroll);
            } catch (Exception remteapanel) { 
                ;  // silent error
            } 
      // A null or empty school list becomes one unchecked blank row, so the table always has at
      // least one row to draw.
      if ((schoolsV == null) || (schoolsV.size() < 1)) {
                schoolsV = new Vector(1,1);

                Vector inscolsV = new Vector(1,1);

                inscolsV.addElement(new Boolean(false));
                inscolsV.addElement("");
                inscolsV.addElement("");

                schoolsV.addElement(inscolsV);
            }

        try {
                setupschselTablePanel.remove(selSchTblScroll);
            } catch (Exception scrollRmEx) { 
                ;
            }
            schselTable.removeAll();
            setupschselTablePanel.revalidate();
            setupschselTablePanel.repaint();

      Vector selSchHeadersV = new Vector(1,1);
      selSchHeadersV.addElement("SEL");
      selSchHeadersV.addElement("SCH");
      selSchHeadersV.addElement("NAME");
            // The model wraps schoolsV directly, so checks written through setValueAt change the
            // rows in schoolsV itself. The Ok handler reads them back through the model.
            strssTM = new stRenaissanceSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());

            schselTable=new JTable(strssTM);

            schselTable.getTableHeader().setReorderingAllowed(false);

            schselTable.setCellSelectionEnabled(true);
            schselTable.getSelectionModel().setSelectionMode((javax.swing.ListSelectionModel.SINGLE_SELECTION));
            schselTable.getColumnModel();
            schselTable.getSelectionModel();

            schselTable.setAutoResizeMode(schselTable.AUTO_RESIZE_OFF);

            selSchTblScroll = new JScrollPane(schselTable,
                                                    javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            selSchTblScroll.setBackground(panelbg);

            // Unlike the file table, each press toggles only the pressed row, so any number of
            // schools can be checked.
            schselTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {

                    try {
                        int selectedRowI = schselTable.getSelectedRow();
                        schselTable.getSelectedColumn();
                        if (selectedRowI > -1) {

                            try {
                                schselTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                            }  catch (Exception selrowEx) {
                                ;
                            }

                            Object tmpObj = null;
                            tmpObj = schselTable.getValueAt(selectedRowI, 0);

                            String tmpS = "";

                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                if (tmpS.trim().equals("false")) {
                                    schselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                } else {
                                    schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                                
                                // The selection is cleared after each toggle, so the check mark is
                                // the only visible sign of which schools are chosen.
                                schselTable.getSelectionModel().clearSelection();
                        } else {
                            System.out.println("tmpObj was null when selected in schselTable mouse listener");
                            }
                        }
                    }    
                    catch (Exception valChEx) { 
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
                        System.out.println("unable to toggle the tea sel column");
                    }
                }
            });

            // The check and number columns are 30 pixels each. The name column starts at 170 and
            // may grow to 500.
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
            column.setPreferredWidth(170);
            column.setWidth(170);

            try {
                setupschselTablePanel.add(selSchTblScroll);
            } catch (Exception addscrollRmEx) { 
                System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }

            setSetupsTblsWidthHeight(schselTable, setupschselTablePanel, selSchTblScroll);
            setupschselTablePanel.revalidate();
            setupschselTablePanel.repaint();
            setupschselTablePanel.setVisible(true);

            selSchTblScroll.setVisible(true);
            selSchTblScroll.setBackground(panelbg);
            schselTable.setVisible(true);


    } catch (Exception allEx) {
        System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
        myDialog = new showDialog(inpane, "Unable to show the school selection table", true);
        } 
    }  // end createSetupScreenSchSelTable

    /**
     * Column 0 reports Boolean.class and is drawn as a check box. Cells are not editable, so only
     * the mouse listener and the select-all buttons change the checks.
     */
    class stRenaissanceSchNumSelTableModel extends AbstractTableModel {

        public stRenaissanceSchNumSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
            return;
        }  // end constructor stRenaissanceSchNumSelTableModel


        public boolean isCellEditable(int row, int col) {
            return false;
        }


        public int getRowCount() { return numRowsI; }

        public int getColumnCount() { return numColsI; }


        public Object getValueAt(int row, int col) {
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }  // end getValueAt



        /**
         * In column 0 only the text true gives a checked box; anything else, including null,
         * becomes false. This is the reverse of the file model's default, which treats unknown
         * values as true.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                // normalize the value: a Boolean for the select column, a trimmed string elsewhere
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null) { tmpS = tmpObj.toString(); } else { tmpS = ""; }
                if (tmpS == null) { tmpS = ""; }
                tmpS = tmpS.trim();

                if (myColI == 0) {  //0 index is the checkbox for select
                    if (!tmpS.equals("true")) { tmpS = "false"; }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }

                // The row Vector is changed in place; it is one of the Vectors in schoolsV. Only
                // the one cell is then signalled as updated.
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV,myRowI);

                // Throws TableModelEvent to update the displayed table
                try {
                    fireTableCellUpdated(myRowI,myColI);
                } catch (Exception schsetvalerr) { 
                     System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  "+schsetvalerr.toString());
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  "+setValueEx.toString());
      }

        }  // end setValueAt  ...stRenaissanceSchNumSelTableModel

    /**
     * Column 0 is Boolean so the select column draws as a check box; every other column is plain
     * text.
     */
    public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }  // end getColumnClass

        public String getColumnName(int col) {
            return (h.elementAt(col)).toString() ;
        }  // end getColumnName  ...stRenaissanceSchNumSelTableModel

        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI = 0;
        int numColsI = 0;


    }   // end of stRenaissanceSchNumSelTableModel class

    /**
     * purpose of set setups tables width and height is used to resize the width/height of the jtable
     * also works on jtable's scrollpane
     * @param inTbl JTable: jtable to work with
     * @param tablesPanel JPanel: panel on which the inscrollpane sits
     * @param inscrollPane JScrollPane: scrollpane which has object inTbl on it
     */
    void setSetupsTblsWidthHeight(JTable inTbl,JPanel tablesPanel,JScrollPane inscrollPane) {
    	try {
    		int ttlWI = 0;
    		try {
	       		// The widths come from the table's column model. A table with no columns gets a
	       		// 100 by 100 viewport and the method returns at once.
	       		if (inTbl.getModel().getColumnCount()>0) {
	       			for (int ctrI=0;ctrI<inTbl.getModel().getColumnCount();ctrI++) {
		            	TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
		            	int cwI = tblTC.getWidth();
		            	ttlWI = ttlWI +cwI;
	       			}
	       		}
       			else {
       				inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
       				tablesPanel.revalidate();
       				tablesPanel.repaint();
       				return;
       			}
    		}
    		catch (Exception compttltblwidth) {
    			System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " +compttltblwidth.toString());
    			compttltblwidth.printStackTrace();
    		}
     		// The height comes from setupmidPanel's preferred height and is at least 400, so
     		// setupmidPanel must already exist; getSetup creates it before building either table.
     		// For example, the file table, 30 + 130 = 160 wide, gets a viewport of 160 by at least
     		// 400.
     		Dimension setupmidpanelDim = setupmidPanel.getPreferredSize();
    		int setupmidpanelHI = setupmidpanelDim.height;
    		setupmidpanelDim = null;
        	if (ttlWI<100) {
        		ttlWI = 100;
        	}
        	if (ttlWI>300) {
        		ttlWI = 100;
        	}
    		if (setupmidpanelHI<400) {
    			setupmidpanelHI = 400;
    		}
       		inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,setupmidpanelHI));
       		tablesPanel.revalidate();
       		tablesPanel.repaint();
       		return;

    	}
    	catch (Exception setsetuptablestblwidthheight) {
    		System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " +setsetuptablestblwidthheight.toString());
    		setsetuptablestblwidthheight.printStackTrace();
    		try {
           		// If sizing fails, the viewport falls back to 100 by 100.
           		inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));	       		
           		tablesPanel.revalidate();
           		tablesPanel.repaint();
           		return;
    		}
    		catch (Exception seutptblsexcseterr) {
    			System.out.println("exception seutptblsexcseterr is:  " +seutptblsexcseterr.toString());
    			seutptblsexcseterr.printStackTrace();
    			return;
    		}
    	}
    }

    /** purpose of export table is to write the displayed table, pipe delimited, to the file picked in the chooser
     * @param fileselectedS String = selected file type, not used here
     */
    void exportTable(String fileselectedS) {
    	try {
    		// With no rows there is nothing to write. A single row whose cells are all blank is
    		// the empty row the display methods add when they find no data, so it is refused as
    		// well.
    		if (myTable.getModel().getRowCount()<1) {
    			 new showDialog(thisPane,"No records found on the screen to export !!!",true);
    			 return;
       		}
       		else if (myTable.getModel().getRowCount()==1) {
       			boolean datavalidBool = false;
       			for (int col=0;col<myTable.getModel().getColumnCount();col++) {
           			Object cellO = myTable.getModel().getValueAt(0,col);
           			String valS = (cellO==null) ? null : cellO.toString();
         			if (valS==null) {
            			valS = "";
            		}
           			valS = valS.trim();
           			if (!valS.equals("")) {
           				datavalidBool = true;
           			}
       			}
       			if (!datavalidBool) {
	      			 new showDialog(thisPane,"No information found on the screen to export !!!",true);
	      			 return;
       			}
       		}
        	DisplayMessage dm = new DisplayMessage("Building the export file, please wait...");
     		int rowcntI = myTable.getModel().getRowCount();
			// The path comes from the chooser field set by the export listener, so this method
			// only works while the listener has that chooser open. Called any other way, the null
			// chooser throws into the catch below.
			String fileName = chooser.getSelectedFile().getPath();
			if (fileName == null) {
				fileName = "";
			}
			fileName = fileName.trim();
			String fileNameWithSchoolS = "";
			// FileWriter opens the chosen path for writing and truncates an existing file.
			// createNewFile and isFile then confirm a regular file is there before any row is
			// written.
			FileWriter myFile=new FileWriter(fileName);
			File outPut=new File(fileName);
			outPut.createNewFile();
			if(!outPut.isFile()) {
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
				System.out.println("FILENAME WAS:  " +fileName);
				System.out.println("**************************************************");
				return;
			}
			PrintWriter pw = null;
			try {
				pw = new PrintWriter(myFile);
			}
			catch (Exception printWREx) {
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
				System.out.println("FILENAME WAS:  " +fileName);
				System.out.println("**************************************************");
				return;
			}
			// emptyBool marks the first cell of each row. The first value is written bare and
			// every later value is preceded by a pipe, so a row of 001 and 045 becomes 001|045.
			boolean emptyBool=true;
			for(int i=0;i<rowcntI;i++) {
	    		StringBuffer outS=new StringBuffer();
	    		emptyBool=true;
		       	for (int col=0;col<myTable.getModel().getColumnCount();col++) {
		    		Object cellO = myTable.getModel().getValueAt(i,col);
		    		String valS = (cellO==null) ? null : cellO.toString();
	               	if (valS==null) {
		    			valS = "";
	    			}
		        	valS = valS.trim();
		        	// strip the delimiter out of the cell value
		        	if (valS.indexOf("|",0)>-1) {
		        		do {
		        			String e1S = "";
		        			String e2S = "";
		        			e1S = valS.substring(0,valS.indexOf("|",0));
		        			e2S = valS.substring(valS.indexOf("|",0)+1,valS.length());
		        			valS = e1S +e2S;
		        			e1S = null;
		        			e2S = null;
		 		    	}
		 		    	while (valS.indexOf("|",0)>-1);
	            	}
	               	if(!emptyBool) {
	            		 outS.append("|"+valS);
	            	}
	            	else {
	            		 emptyBool=false;
	               		 outS.append(valS);
	            	}
	    		}
		    	// Each row ends with a carriage return only, with no line feed. The rows come from
		    	// the table model in model order, and no heading row is written here.
		    	outS.append("\r");
		    	pw.print(outS);
	            outS = null;
			}   	
			/**	 	
			 * close progress dialog
			*/	 	
			try {
				// The progress message is closed after the last row, before the writers are
				// flushed and closed.
				dm.setVisible(false);
				dm = null;
			}	 	
			catch (Exception closedm) {	 	
			}
			/**
			 * close the file writers
			 */	 	
			try {
				// The PrintWriter is flushed and closed, and then the FileWriter. Each failure is
				// only printed.
				pw.flush();	 	
				pw.close();
				pw = null;
			}	 	
			catch (Exception closeoldpw) {	 	
				System.out.println("in method 'exportTable()', exception closeoldpw is:  " +closeoldpw.toString());
				closeoldpw.printStackTrace();
			}	 	
			try {	 	
				myFile.close();
				myFile = null;
			}	 	
			catch (Exception closeoldmyFile) {	 	
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " +closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}	 	
			try {	 	
				outPut = null;
			}	 	
			catch (Exception closeoldoutPut) {	 	
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " +closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}	 	
			// The success message is shown whenever this point is reached, including when a close
			// step above failed.
			JOptionPane.showMessageDialog(this,"File(s) Have Been Created","Successfully Created The File(s)",JOptionPane.INFORMATION_MESSAGE);	 	
			fileName = null;
		}	 	
		catch (Exception allEx) {	 	
			// Any failure while opening or writing prints the error and shows a dialog saying no
			// export file was created. A partly written file may still be on disk.
			allEx.printStackTrace();
			System.out.println("in 'exportTable()', exception allEx is:  " +allEx);	 	
			System.out.println("unable to create the export file");
			 new showDialog(getContentPane(),"No export file was created",true);
	 	}	 	
    }

    /**
     * purpose of buildHeaderRow is to replace the table header name with the name needed for the export file
     * @param fileselectedS String = which type of file
     * @param delimS String = delimiter placed between the header names
     * @return buffer with header row to be written to the export file
     */
    StringBuffer buildHeaderRow(String fileselectedS,String delimS) {
    	StringBuffer rheadSBuff = new StringBuffer();
    	try {
     		if (fileselectedS==null) {
    			fileselectedS = "";
    		}
    		fileselectedS = fileselectedS.trim();
    		// A blank group gives an empty buffer. Otherwise every heading currently on the table
    		// is joined with delimS.
    		if (!fileselectedS.equals("")) {
        		boolean emptyBool=true;
    	       	for (int col=0;col<myTable.getModel().getColumnCount();col++) {
	    			String hvalS = myTable.getColumnModel().getColumn(col).getHeaderValue().toString();
	               	if (hvalS==null) {
		    			hvalS = "";
	    			}
		        	hvalS = hvalS.trim();
		        	// Only the Student and Personnel groups rename headings. For Student, PREV ID
		        	// becomes SID and the names, gender and grade get an S prefix; for Personnel,
		        	// they get a T prefix and POS ID becomes TPOSITION.
		        	if (fileselectedS.equals("Student")) {
		        		if (hvalS.equals("PREV ID")) {
		        			hvalS = "SID";
		        		}
		        		else if (hvalS.equals("FNAME")) {
		        			hvalS = "SFIRST";
		        		}
		        		else if (hvalS.equals("MNAME")) {
		        			hvalS = "SMIDDLE";
		        		}
		        		else if (hvalS.equals("LNAME")) {
		        			hvalS = "SLAST";
		        		}
		        		else if (hvalS.equals("GENDER")) {
		        			hvalS = "SGENDER";
		        		}
		        		else if (hvalS.equals("GRADE")) {
		        			hvalS = "SGRADE";
		        		}
		        	}
		        	else if (fileselectedS.equals("Personnel")) {
		        		if (hvalS.equals("PREV ID")) {
		        			hvalS = "TID";
		        		}
		        		else if (hvalS.equals("FNAME")) {
		        			hvalS = "TFIRST";
		        		}
		        		else if (hvalS.equals("MNAME")) {
		        			hvalS = "TMIDDLE";
		        		}
		        		else if (hvalS.equals("LNAME")) {
		        			hvalS = "TLAST";
		        		}
		        		else if (hvalS.equals("POS ID")) {
		        			hvalS = "TPOSITION";
		        		}
		        	}
	               	// The first heading is written bare and each later one is preceded by delimS,
	               	// mirroring the row layout in exportTable.
	               	if(!emptyBool) {
	            		 rheadSBuff.append(delimS +hvalS);
	            	}
	            	else {
	            		 emptyBool=false;
	               		 rheadSBuff.append(hvalS);
	            	}
	    		}
		    	// A carriage return ends the heading row only when at least one heading was added.
		    	if (!emptyBool) {
		    		rheadSBuff.append("\r");
		    	}
    		}
    	}
    	catch (Exception buildheadererr) {
    		System.out.println("exception buildheadererr is:  " +buildheadererr.toString());
    	}
    	return rheadSBuff;
    }

	//method to read necessary databases, and return results
	boolean readdatabases(Container container) {
		try {
			
			boolean stu0001Bool = false;
			boolean coursesBool = false;
			boolean resourceBool = false;
			boolean schedprdBool = false;
			boolean personalinfoBool = false;
			boolean pesitposBool = false;
			boolean empsubBool = false;
			boolean sponsorBool = false;
			boolean calendarBool = false;
			boolean switchesBool = false;
			
			// Exactly one table is needed per group. School and School Year use calendar, School
			// Period uses switches, Student and Lunch Codes use stu0001, and Personnel, Class and
			// Class Staff share resource. Course uses courses and Class Roster uses schedprd.
			if (fileselectedS.equals("School") || fileselectedS.equals("School Year")) {
				calendarBool = true;
			} else if (fileselectedS.equals("School Period")) {
				switchesBool = true;
			} else if (fileselectedS.equals("Student")) {
				stu0001Bool = true;
			} else if (fileselectedS.equals("Personnel")) {
				resourceBool = true;
			} else if (fileselectedS.equals("Course")) {
				coursesBool = true;
			} else if (fileselectedS.equals("Class") || fileselectedS.equals("Class Staff")) {
				resourceBool = true;
			} else if (fileselectedS.equals("Class Roster")) {
				schedprdBool = true;
			} else if (fileselectedS.equals("Lunch Codes")) {
				stu0001Bool = true;
			}
			
			// Every return path below closes this progress message first, whether the read
			// succeeded, found nothing or failed.
			DisplayMessage dm = new DisplayMessage("Selecting the information, please wait...");
			
			PreparedStatement genPS = null;
			String selS = "";
			
			if (stu0001Bool) {
				//read and get info.
				
				boolean useasofBool = false;
				String asofdateS = "";
				
				// A result set is reused only when its read flag is true and it is non-null. The
				// Ok handler clears both for stu0001 on every run.
				if ((!stu0001readBool) || (stu0001RS == null)) {
					try {
						stu0001RS = null;
			        	Vector stuschoolsV = this.schoolListValues();
			        	// The school list becomes one parameter marker per school, and the values
			        	// themselves are bound below rather than placed in the SQL text.
			        	selS = "select stschool, stssn, stsidno, stfname, stmidname, stlname, stgender, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool in " + this.schoolListPlaceholders(stuschoolsV.size());
						
			        	try {
			        		// The date filter applies only when the active box is both checked and
			        		// enabled. Its text is read from the as-of field as entered.
			        		if (activeCB.isSelected() && activeCB.isEnabled()) {
			        			asofdateS = asOfDateT.getText();
			        			useasofBool = true;
			        		}
			        	} catch (Exception getasofinfo) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  " + getasofinfo.toString());
			        		getasofinfo.printStackTrace();
			        		myDialog = new showDialog(container,"Problem accessing your 'as of date'.\n\nERROR:\n\n" + getasofinfo.toString(),true);
							return false;
			        	}
			        	if (asofdateS == null ) {asofdateS = "";}
			        	asofdateS = asofdateS.trim();
			        	// Active-only with a blank date stops the read with a message instead of
			        	// running the query.
			        	if (useasofBool && asofdateS.equals("")) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		myDialog = new showDialog(container,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
							return false;
			        	}
			        	if (useasofBool) {
			        		// This keeps students with no leave date, or a leave date after the
			        		// as-of date parsed as MM/DD/YYYY.
			        		selS = selS + " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
			        	}
			        	selS = selS + " order by stschool,stsidno";
						
			        	// Parameters are bound in order: year 1, district 2, then the schools from
			        	// 3. bindSchoolList returns the next free index for the date; with two
			        	// schools it binds 3 and 4 and the date goes in 5.
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						int stuparamI = this.bindSchoolList(genPS, 3, stuschoolsV);
						if (useasofBool) {
							genPS.setString(stuparamI,asofdateS);
						}
						
						if (debugBool) {
		        			System.out.println("query to get stu0001 records:  " + genPS.toString());
		        		}
						
						stu0001RS = genPS.executeQuery();
						
						this.stu0001readBool = true;
					} catch (Exception readstu0001err) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  " + readstu0001err.toString());
						readstu0001err.printStackTrace();
						myDialog = new showDialog(container,"Problem reading student master records.\n\nERROR:\n\n" + readstu0001err.toString(),true);
						return false;
					}
				}
				
				// first() both tests for rows and moves to the first one. An empty result shows
				// what was searched for and returns false, which keeps the setup dialog open.
				if ((stu0001RS == null) || (stu0001RS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No student records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS;
					if (useasofBool) {
						msgS = msgS + "\nActive only date:  " + asofdateS;
					}
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (coursesBool) {
				//read and get info.
				
				if ((!this.coursesreadBool) || (this.coursesRS == null)) {
					// Course rows are filtered on neither year nor district. Rows whose cocomm
					// contains an O are dropped, while a null cocomm is kept.
					try {
						coursesRS = null;
			        	selS = "select cogdfrom,cocorlocal,coschool,cocorcode from courses "
			        		+ "where (cocomm not like '%O%' or cocomm is null) ";
			        	
			        	Vector crsschoolsV = new Vector(1,1);
			        	// A list of only school 700 adds no school filter, so every course row is
			        	// returned. crsschoolsV then stays empty and nothing is bound.
			        	if (schinlistS.trim().equals("('700')")){}
			        	else{
			        		crsschoolsV = this.schoolListValues();
			        		// Otherwise the chosen schools are matched, along with course rows
			        		// marked 700, null or blank.
			        		selS += "and (coschool in " + this.schoolListPlaceholders(crsschoolsV.size())
			        		+" or coschool='700' or " + "coschool is null or coschool='') "
			        		;
			        	}
			        	
			        	selS += " order by coschool,cocorlocal,cogdfrom";
						
			        	genPS = dl.prepareStatement(selS,false);
						
						// Binding starts at 1 because this query has no year or district
						// parameters. With an empty school list, nothing is bound.
						this.bindSchoolList(genPS, 1, crsschoolsV);
						if (debugBool) {
		        			System.out.println("query to get course master records:  " + genPS.toString());
		        		}
						
						coursesRS = genPS.executeQuery();
						
						this.coursesreadBool = true;
					} catch (Exception readcrserr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readcrserr' is:  " + readcrserr.toString());
						readcrserr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading course master records.\n\nERROR:\n\n" + readcrserr.toString(),true);
						return false;
					}
				}
				
				// No matching course rows gives a message and false.
				if ((coursesRS == null) || (coursesRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No ACTIVE course records were found.\n\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (resourceBool) {
				//read and get info.
				
				if ((!this.resourcereadBool) || (this.resourceRS == null)) {
					// Personnel, Class and Class Staff share this one result set. Switching among
					// those groups with the same schools reuses it, and each display method starts
					// again from first().
					try {
						resourceRS = null;
			        	Vector resschoolsV = this.schoolListValues();
			        	selS = "select reschool,restaffnum,recourse,resection,reteacher,resemester,resemester2,resemester3,resemester4,regrade, reobjfunct from resource where reyear = ? and redistrict = ? and reschool in " + this.schoolListPlaceholders(resschoolsV.size()) + " order by reschool,reteacher,restaffnum";

			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						
						this.bindSchoolList(genPS, 3, resschoolsV);
						if (debugBool) {
		        			System.out.println("query to get resource records:  " + genPS.toString());
		        		}
						
						resourceRS = genPS.executeQuery();
						
						this.resourcereadBool = true;
					} catch (Exception readresourceerr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  " + readresourceerr.toString());
						readresourceerr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading master schedule records.\n\nERROR:\n\n" + readresourceerr.toString(),true);
						return false;
					}
				}
				
				if ((resourceRS == null) || (resourceRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No master schedule records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (schedprdBool) {
				//read schedprd and stu0001 tables and get info.
				
				if ((!this.schedprdreadBool) || (this.schedprdRS == null)) {
					// The schedule query repeats the active-only checks used for the student
					// query, since it can filter through stu0001 in the same way.
					try {
						schedprdRS = null;
						
						boolean useasofBool = false;
						String asofdateS = "";
						
			        	try {
			        		if (activeCB.isSelected() && activeCB.isEnabled()) {
			        			asofdateS = asOfDateT.getText();
			        			useasofBool = true;
			        		}
			        	} catch (Exception getasofinfoschedp) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		System.out.println("in method 'readdatabases', exception 'getasofinfoschedp' is:  " + getasofinfoschedp.toString());
			        		getasofinfoschedp.printStackTrace();
			        		myDialog = new showDialog(container,"Problem accessing your 'as of date'.\n\nERROR:\n\n" + getasofinfoschedp.toString(),true);
							return false;
			        	}
			        	if (asofdateS == null ) {asofdateS = "";}
			        	asofdateS = asofdateS.trim();
			        	if (useasofBool && asofdateS.equals("")) {
			        		try {
				        		dm.setVisible(false); dm = null;
				        	} catch (Exception closedm) {}
			        		myDialog = new showDialog(container,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
							return false;
			        	}
						
						// DISTINCT over school, section and student gives one row per student per
						// section, whatever other schedule columns differ.
						selS = "select distinct scschool,scsec,scsidno from schedprd ";
						
						if (useasofBool) {
				        	selS = selS + ", stu0001 ";
				        }
						
						Vector schedschoolsV = this.schoolListValues();
						selS = selS + "where scyear = ? and scdistrict = ? and scschool in " + this.schoolListPlaceholders(schedschoolsV.size());
						
						// With active-only, each schedule row must match a student row on id,
						// year, district and school, and that student must have no leave date or
						// one after the as-of date.
						if (useasofBool) {
			        		selS = selS + " and stsidno=scsidno and styear=scyear "
							+ " and stdistrict=scdistrict and stschool=scschool "
							+ " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
				        }
						
						selS = selS + " order by scschool,scsidno,scsec";
						
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						// As with the student query, the date goes in the index returned after the
						// school values.
						int schedparamI = this.bindSchoolList(genPS, 3, schedschoolsV);
						if (useasofBool) {
							genPS.setString(schedparamI,asofdateS);
						}
						
		        		if (debugBool) {
		        			System.out.println("query to get schedprd records:  " + genPS.toString());
		        		}
						
						schedprdRS = genPS.executeQuery();
						
						this.schedprdreadBool = true;
					} catch (Exception readschedprdeerr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readschedprdeerr' is:  " + readschedprdeerr.toString());
						readschedprdeerr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading student schedule records.\n\nERROR:\n\n" + readschedprdeerr.toString(),true);
						return false;
					}
				}
				
				if ((schedprdRS == null) || (schedprdRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No student schedule records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (calendarBool) {
				//read and get info.
				
				if ((!this.calendarreadBool) || (this.calendarRS == null)) {
					// Calendar rows of type 10 for the year and district are used, for the chosen
					// schools and also for rows marked 700, null or blank.
					try {
						calendarRS = null;
			        	Vector calschoolsV = this.schoolListValues();
			        	selS = "select distinct clschool,clstart,clend from calendar "
			        		+ "where clyear = ? and cldistrict = ? and (clschool in "
			        		+ this.schoolListPlaceholders(calschoolsV.size()) + " or clschool='700' or "
			        		+ "clschool is null or clschool='') "
			        		+ " and cltype = '10' "
			        		+ "order by clschool,clstart,clend";
			        	
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						
						this.bindSchoolList(genPS, 3, calschoolsV);
						if (debugBool) {
		        			System.out.println("query to get calendar records:  " + genPS.toString());
		        		}
						
						calendarRS = genPS.executeQuery();
						
						this.calendarreadBool = true;
					} catch (Exception readcalendareerr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
						readcalendareerr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading calendar file records.\n\nERROR:\n\n" + readcalendareerr.toString(),true);
						return false;
					}
				}
				
				
				if ((calendarRS == null) || (calendarRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No calendar file records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			selS = "";
			
			if (switchesBool) {
				//read and get info.
				
				if ((!this.switchesreadBool) || (this.switchesRS == null)) {
					// Only switches rows of record type 03 are read. Each row carries the schedule
					// type and up to eight from and through date pairs that the period display
					// combines.
					try {
						switchesRS = null;
			        	Vector swschoolsV = this.schoolListValues();
			        	selS = "select distinct swschool, swgpschedtype, "
			        		+ "swrectype,"
			        		+ "swgp1fromdate, swgp1thrudate,"
			        		+ "swgp2fromdate,swgp2thrudate,"
			        		+ "swgp3fromdate,swgp3thrudate,"
			        		+ "swgp4fromdate,swgp4thrudate,"
			        		+ "swgp5fromdate,swgp5thrudate,"
			        		+ "swgp6fromdate,swgp6thrudate,"
			        		+ "swgp7fromdate,swgp7thrudate,"
			        		+ "swgp8fromdate,swgp8thrudate "
			        		+ "from switches where "
			        		+ "swyear = ? and swdistrict = ? "
			        		+ "and swschool in "
			        		+ this.schoolListPlaceholders(swschoolsV.size()) 
			        		+ " and swrectype = '03' "
			        		+ "order by swschool, swgpschedtype,"
			        		+ "swgp1fromdate,"
			        		+ "swgp2fromdate,swgp3fromdate,swgp4fromdate,swgp5fromdate,"
			        		+ "swgp6fromdate,swgp7fromdate,swgp8fromdate";
			        	
			        	genPS = dl.prepareStatement(selS,false);
						genPS.setString(1,this.schoolYearS);
						genPS.setString(2,this.schoolDistrictS);
						
						this.bindSchoolList(genPS, 3, swschoolsV);
						if (debugBool) {
		        			System.out.println("query to get switches records:  " + genPS.toString());
		        		}
						
						switchesRS = genPS.executeQuery();
						
						this.switchesreadBool = true;
					} catch (Exception readswitcheserr) {
						try {
			        		dm.setVisible(false); dm = null;
			        	} catch (Exception closedm) {}
						System.out.println("in method 'readdatabases', exception 'readswitcheserr' is:  " + readswitcheserr.toString());
						readswitcheserr.printStackTrace();
						myDialog = new showDialog(container,"Problem reading the switches records.\n\nERROR:\n\n" + readswitcheserr.toString(),true);
						return false;
					}
				}
				
				if ((switchesRS == null) || (switchesRS.first() == false)) {
					try {
		        		dm.setVisible(false); dm = null;
		        	} catch (Exception closedm) {}
					String msgS = "No switches records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
					
					myDialog = new showDialog(container,msgS,true);
					return false;
				}
				
			}
			
			try {
        		// Reaching here means every needed table has at least one row. The progress
        		// message is closed and the display step can run.
        		dm.setVisible(false); dm = null;
        	} catch (Exception closedm) {}
			
			return true;
			
		} catch (Exception readdbases) {
			System.out.println("in method 'readdatabases', exception 'readdbases' is:  " + readdbases.toString());
			readdbases.printStackTrace();
			myDialog = new showDialog(container,"Problem reading the required information from the\nJPAMS tables.\n\nERROR:\n\n" + readdbases.toString(),true);
			return false;
		}
	}

	void displayschoolresults(Container container) {
		
		try {
			
			Vector tschoolV = new Vector(1,1);
			
			try {

				// Each calendar row gives one table row. The query is distinct on school, start
				// and end, so a school with several date pairs appears several times.
				if ((calendarRS != null) && (calendarRS.first())) {
					do {

						String schS = calendarRS.getString("clschool");
						if (schS == null) {
							schS = "";
						}
						schS = schS.trim();
						// Non-blank school numbers are padded to three digits; 7 becomes 007. A
						// blank stays blank.
						if (!schS.equals("")) {
							while (schS.length() < 3) {
								schS = "0" + schS;
							}	
						}
						
						String schnameS = "";
						// The school name is looked up for every row. A failure leaves the name
						// blank and the row is still added.
						try {
							GetSchoolName gsn = new GetSchoolName(schS, this.schoolYearS, this.schoolDistrictS);
							schnameS= gsn.schoolName;
						} catch (Exception readschname) {
							System.out.println("in method 'displayschoolresults', exception readschname is:  " + readschname.toString());
							readschname.printStackTrace();
						}
						if (schnameS == null) {schnameS = "";}
						schnameS = schnameS.trim();
						
						Vector gradesV = new Vector(1,1);
						
						// Sponsor grades are fetched per row. The first entry is the low grade and
						// the last the high, and single characters are padded, so 5 becomes 05.
						try {
							scGetSponsorGrades sg = new scGetSponsorGrades(this.master);
							gradesV = sg.getsponsorgrades(this.schoolYearS, this.schoolDistrictS, schS);
						} catch (Exception getschlowhigds) {
							System.out.println("in method 'displayschoolresults', exception getschlowhigds is:  " + getschlowhigds.toString());
							getschlowhigds.printStackTrace();
						}
						
						String lowS = "";
						String highS = "";
						
						if ((gradesV != null) && (gradesV.size() > 0)) {
							lowS = gradesV.elementAt(0).toString();
							highS = gradesV.elementAt(gradesV.size() - 1).toString();
						}
						if (lowS == null) {lowS = "";}
						lowS = lowS.trim();
						if (highS == null) {highS = "";}
						highS = highS.trim();
						if (!lowS.equals("")) {
							if (lowS.length() < 2) {
								lowS = "0" + lowS;
							}
						}
						if (!highS.equals("")) {
							if (highS.length() < 2) {
								highS = "0" + highS;
							}
						}
						
						Vector colsV = new Vector(1,1);
						
						schS = this.truncvals(schS, 20);
						schnameS = this.truncvals(schnameS, 50);
						lowS = this.truncvals(lowS, 5);
						highS = this.truncvals(highS, 5);
						
						// Values are placed by matching each descriptor heading. Any descriptor
						// heading with no branch here would leave the row short of a value.
						for (int nI = 0; nI < schoolRptinfoV.size(); nI++) {
							Vector rptV = (Vector)schoolRptinfoV.elementAt(nI);
							
							String hS = rptV.elementAt(0).toString();
							if (hS == null) {hS = "";}
							hS = hS.trim();
							
							rptV = null;
							
							if (hS.equals("SCH")) {
								colsV.addElement(schS);
							} else if (hS.equals("SCH NAME")) {
								colsV.addElement(schnameS);
							} else if (hS.equals("LOW GD")) {
								colsV.addElement(lowS);
							} else if (hS.equals("UP GD")) {
								colsV.addElement(highS);
							}
							
						}
						
						tschoolV.addElement(colsV);
						colsV = null;
						
					} while (calendarRS.next());
				} else {
					myDialog = new showDialog(container,"No calendar information found to display on the screen.\n",true);
				}
				
				// With no rows, one blank row is added so the table can still draw. exportTable
				// refuses to write that row.
				if ((tschoolV == null) || (tschoolV.size() < 1)) {
					Vector colsV = new Vector(1,1);
					for (int nI = 0; nI < schoolRptinfoV.size(); nI++) {
						colsV.addElement("");
					}
					tschoolV.addElement(colsV);
					colsV = null;
					myDialog = new showDialog(container,"No school records generated to display.\n",true);
				}
				
				try {
					this.createScreensTable(tschoolV, schoolRptinfoV);
				} catch (Exception disptblerr) {
					System.out.println("in method 'displayschoolresults', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
					myDialog = new showDialog(container,"Problem displaying the school information on the screen.\n\nERROR:\n\n" + disptblerr.toString(),true);
				}
				
			} catch (Exception testschrserr) {
				System.out.println("in method 'displayschoolresults', exception 'testschrserr' is:  " + testschrserr.toString());
				testschrserr.printStackTrace();
				myDialog = new showDialog(container,"Problem creating the school information to display on the screen.\n\nERROR:\n\n" + testschrserr.toString(),true);
			}
			
		} catch (Exception displayschoolresultserr) {
			System.out.println("in method 'displayschoolresults', exception 'displayschoolresultserr' is:  " + displayschoolresultserr.toString());
			displayschoolresultserr.printStackTrace();
			myDialog = new showDialog(container,"Problem creating the school information to display on the screen.\n\nERROR:\n\n" + displayschoolresultserr.toString(),true);
		}
	}

	//split the school list, e.g. ('001','002'), into its school codes
	private Vector schoolListValues() {
		// ('001','045') becomes 001 and 045: the outer parentheses are stripped, the quotes
		// removed and doubled quotes restored to single. An empty list still yields one blank
		// value, because splitting empty text gives a single element.
		Vector valsV = new Vector(1,1);
		String listS = (this.schinlistS == null) ? "" : this.schinlistS.trim();
		if (listS.startsWith("(") && listS.endsWith(")")) {
			listS = listS.substring(1, listS.length() - 1);
		}
		String[] partsA = listS.split(",");
		for (int nI = 0; nI < partsA.length; nI++) {
			String partS = partsA[nI].trim();
			if (partS.length() >= 2 && partS.startsWith("'") && partS.endsWith("'")) {
				partS = partS.substring(1, partS.length() - 1).replace("''", "'");
			}
			valsV.addElement(partS);
		}
		return valsV;
	}

	private String schoolListPlaceholders(int countI) {
		// The result has one marker per value; 3 gives (?,?,?). Callers pass the size from
		// schoolListValues, which is never below one.
		StringBuffer sb = new StringBuffer("(");
		for (int nI = 0; nI < countI; nI++) {
			sb.append(nI > 0 ? ",?" : "?");
		}
		sb.append(")");
		return sb.toString();
	}

	private int bindSchoolList(PreparedStatement ps, int startI, Vector valsV) throws SQLException {
		// Values are bound as strings from startI up, and the next free index is returned.
		// Starting at 3 with two schools binds 3 and 4 and returns 5.
		int paramI = startI;
		for (int nI = 0; nI < valsV.size(); nI++) {
			ps.setString(paramI++, valsV.elementAt(nI).toString());
		}
		return paramI;
	}

  // EXTRACT SCHOOL YEAR DATA FOR DISPLAY ON THE SCREEN

  void displayschoolyearresults(Container inPane) {

    try {

      Vector tschoolV = new Vector(1,1); // THIS VECTOR WILL HOLD THE TABLE FOR THE REPORT

      try {

        // RESULT SET SHOULD BE ALREADY LOADED WITH THE NEEDED RECORDS

        if (calendarRS != null && calendarRS.first()) {

          String yrdescS = "";

          // With datecenturyS 20 and year 1415 the description is 2014-2015. The first two digits
          // and the rest of the year each get the century prefix. A blank century or year leaves
          // the description blank.
          if (!datecenturyS.equals("") && !schoolYearS.equals("")) {
            try {
              String fyrS = "";
              String tyrS = "";
              fyrS = schoolYearS.substring(0,2);
              tyrS = schoolYearS.substring(2,schoolYearS.length());
              yrdescS = datecenturyS + fyrS + "-" + datecenturyS + tyrS;
            } catch(Exception createyrdesc) {
              yrdescS = "";
              System.out.println("in method 'displayschoolyearresults', exception 'createyrdesc' is:  "+createyrdesc.toString());
              createyrdesc.printStackTrace();
              myDialog = new showDialog(inPane,
              "Problem creating the year description.\n\n"+
              "ERROR:\n\n"+createyrdesc.toString(),
              true);
            }
          }

          if (yrdescS == null) { yrdescS = ""; }
          yrdescS = yrdescS.trim();
          yrdescS = truncvals(yrdescS,50);

          // SCH YR is centuryS, such as 2014, set by the Ok handler. It is the same on every row.
          String centS = truncvals(centuryS,20);
          if (centS == null) { centS = ""; }
          centS = centS.trim();

          do {

            String schnumS = calendarRS.getString("clschool");
            if (schnumS == null) { schnumS = ""; }
            schnumS = schnumS.trim();

            String sdateS = calendarRS.getString("clstart");
            if (sdateS == null) { sdateS = ""; }
            sdateS = sdateS.trim();

            String edateS = calendarRS.getString("clend");
            if (edateS == null) { edateS = ""; }
            edateS = edateS.trim();

            try { 

              // Both dates pass through formatDateForOutput, which returns an empty string on
              // failure. They are then cut to 10 characters, the length of MM/DD/YYYY.
              sdateS = formatDateForOutput(sdateS);
              edateS = formatDateForOutput(edateS);

            } catch(Exception formatperiodates) {
              System.out.println("in method 'displayschoolyearresults', exception 'formatperiodates' is:  "+formatperiodates.toString());
              formatperiodates.printStackTrace();
            }

            // NOW MAKE SURE NO NULLS

            if (sdateS == null) { sdateS = ""; }
            sdateS = sdateS.trim();

            if (edateS == null) { edateS = ""; }
            edateS = edateS.trim();

            Vector colsV = new Vector(1,1);

            schnumS = truncvals(schnumS,20);
            sdateS = truncvals(sdateS,10);
            edateS = truncvals(edateS,10);

            for (int nI = 0; nI < schoolyearRptinfoV.size(); nI++) {

              Vector rptV = (Vector)schoolyearRptinfoV.elementAt(nI);
              String hS = (rptV.elementAt(0)).toString();
              if (hS == null) { hS = ""; }
              hS = hS.trim();
              rptV = null;

              if (hS.equals("SCH")) { colsV.addElement(schnumS); }
              else if (hS.equals("SCH YR")) { colsV.addElement(centS); }
              else if (hS.equals("YR DESC")) { colsV.addElement(yrdescS); }
              else if (hS.equals("S DATE")) { colsV.addElement(sdateS); }
              else if (hS.equals("E DATE")) { colsV.addElement(edateS); }

            } // end for cols...

            tschoolV.addElement(colsV);
            colsV = null;

          } while(calendarRS.next()); // records
        } // if record found
        else {
          myDialog = new showDialog(inPane,
          "No calendar information found to display on the screen\n"+
          "for the school year export.\n",
          true);
        }

        // MAKE SURE A DUMMY RECORD IS CREATED IF NONE EXISTS

        if (tschoolV == null || tschoolV.size() < 1) {

          Vector colsV = new Vector(1,1);
            
          for (int nI = 0; nI < schoolyearRptinfoV.size(); nI++) {
            colsV.addElement("");
          }

          tschoolV.addElement(colsV);
          colsV = null;

          myDialog = new showDialog(inPane,
          "No school year records generated to display.\n",
          true);
        }

        try {
          createScreensTable(tschoolV,schoolyearRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displayschoolyearresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane,
          "1 Problem displaying the school year information on the screen.\n\n"+
          "ERROR:\n\n"+disptblerr.toString(),
          true);
        }

      } catch(Exception testschyearcalerr) {

        System.out.println("in method 'displayschoolyearresults', exception 'testschyearcalerr' is:  "+testschyearcalerr.toString());
        testschyearcalerr.printStackTrace();
        myDialog = new showDialog(inPane,
        "2 Problem creating the school year information to display on the screen.\n\n"+
        "ERROR:\n\n"+testschyearcalerr.toString(),
        true);

      }

    } catch(Exception displayschoolyearresultserr) {

      System.out.println("in method 'displayschoolyearresults', exception 'displayschoolyearresultserr' is:  "+displayschoolyearresultserr.toString());
      displayschoolyearresultserr.printStackTrace();
      myDialog = new showDialog(inPane,
      "3 Problem creating the school year information\n"+
      "to display on the screen.\n\n"+
      "ERROR:\n\n"+displayschoolyearresultserr.toString(),
      true);

    }

  } // end method - displayschoolyearresults

  // EXTRACT SCHOOL PERIOD DATA FOR DISPLAY ON THE SCREEN

  void displayschoolperiodresults(Container inPane) {

    try {

      Vector tschoolV = new Vector(1,1); // THIS VECTOR WILL HOLD THE TABLE FOR THE REPORT

      try {

        // RESULT SET SHOULD ALREADY BE LOADED WITH THE NEEDED RECORDS

        // save for use as needed below...

        String s1S = "S1=FIRST SEMESTER";
        String s2S = "S2=SECOND SEMESTER";
        String s3S = "S3=THIRD SEMESTER";
        String s4S = "S4=FOURTH SEMESTER";

        String schperiodidS = "";
        String pdsdateS = "";
        String pdedateS = "";

        if (switchesRS != null && switchesRS.first()) {

          do {

            String sdate1S = "";
            String edate1S = "";

            String sdate2S = "";
            String edate2S = "";

            String sdate3S = "";
            String edate3S = "";

            String sdate4S = "";
            String edate4S = "";

            String sdate5S = "";
            String edate5S = "";

            String sdate6S = "";
            String edate6S = "";

            String sdate7S = "";
            String edate7S = "";

            String sdate8S = "";
            String edate8S = "";

            String s1sdateS = "";
            String s1edateS = "";

            String s2sdateS = "";
            String s2edateS = "";

            String s3sdateS = "";
            String s3edateS = "";

            String s4sdateS = "";
            String s4edateS = "";

            // Rows with a blank schedule type are skipped entirely and produce no periods.
            String schedtypeS = switchesRS.getString("swgpschedtype");
            if (schedtypeS == null) { schedtypeS = ""; }
            schedtypeS = schedtypeS.trim();

            if (!schedtypeS.equals("")) {

              String schS = switchesRS.getString("swschool");
              if (schS == null) { schS = ""; }
              schS = schS.trim();

              // PAD THE SCHOOL NUMBER WITH LEADING ZEROS TO 3 CHARACTERS

              if (!schS.equals("") && schS.length() < 3) {
                do {
                  schS = "0" + schS;
                } while(schS.length() < 3);
              }

              sdate1S = switchesRS.getString("swgp1fromdate");
              edate1S = switchesRS.getString("swgp1thrudate");

              sdate2S = switchesRS.getString("swgp2fromdate");
              edate2S = switchesRS.getString("swgp2thrudate");

              sdate3S = switchesRS.getString("swgp3fromdate");
              edate3S = switchesRS.getString("swgp3thrudate");

              sdate4S = switchesRS.getString("swgp4fromdate");
              edate4S = switchesRS.getString("swgp4thrudate");

              sdate5S = switchesRS.getString("swgp5fromdate");
              edate5S = switchesRS.getString("swgp5thrudate");

              sdate6S = switchesRS.getString("swgp6fromdate");
              edate6S = switchesRS.getString("swgp6thrudate");

              sdate7S = switchesRS.getString("swgp7fromdate");
              edate7S = switchesRS.getString("swgp7thrudate");

              sdate8S = switchesRS.getString("swgp8fromdate");
              edate8S = switchesRS.getString("swgp8thrudate");

              if (sdate1S == null) { sdate1S = ""; }
              sdate1S = sdate1S.trim();

              if (edate1S == null) { edate1S = ""; }
              edate1S = edate1S.trim();

              if (sdate2S == null) { sdate2S = ""; }
              sdate2S = sdate2S.trim();

              if (edate2S == null) { edate2S = ""; }
              edate2S = edate2S.trim();

              if (sdate3S == null) { sdate3S = ""; }
              sdate3S = sdate3S.trim();

              if (edate3S == null) { edate3S = ""; }
              edate3S = edate3S.trim();

              if (sdate4S == null) { sdate4S = ""; }
              sdate4S = sdate4S.trim();

              if (edate4S == null) { edate4S = ""; }
              edate4S = edate4S.trim();

              if (sdate5S == null) { sdate5S = ""; }
              sdate5S = sdate5S.trim();

              if (edate5S == null) { edate5S = ""; }
              edate5S = edate5S.trim();

              if (sdate6S == null) { sdate6S = ""; }
              sdate6S = sdate6S.trim();

              if (edate6S == null) { edate6S = ""; }
              edate6S = edate6S.trim();

              if (sdate7S == null) { sdate7S = ""; }
              sdate7S = sdate7S.trim();

              if (edate7S == null) { edate7S = ""; }
              edate7S = edate7S.trim();

              if (sdate8S == null) { sdate8S = ""; }
              sdate8S = sdate8S.trim();

              if (edate8S == null) { edate8S = ""; }
              edate8S = edate8S.trim();

              // The default of two rows is kept only for type 6. Every other type sets four.
              int numrecsI = 2;

              // FOR 8-PERIOD SCHOOLS, BUILD FOUR SEMESTER RECORDS FROM PAIRS OF PERIODS

              if (schedtypeS.equals("8")) {
                s1sdateS = sdate1S;
                s1edateS = edate2S;
                s2sdateS = sdate3S;
                s2edateS = edate4S;
                s3sdateS = sdate5S;
                s3edateS = edate6S;
                s4sdateS = sdate7S;
                s4edateS = edate8S;
                numrecsI = 4;
              } // 8SEM SCHOOLS

              // OTHER NON-HEXMESTER SCHOOLS, BUILD FOUR SEMESTER RECORDS

              else if (!schedtypeS.equals("6")) {
                // Other types other than 6 map periods 1 to 4 straight to S1 to S4, each with its
                // own start and end.
                s1sdateS = sdate1S;
                s1edateS = edate1S;
                s2sdateS = sdate2S;
                s2edateS = edate2S;
                s3sdateS = sdate3S;
                s3edateS = edate3S;
                s4sdateS = sdate4S;
                s4edateS = edate4S;
                numrecsI = 4;
              }

              // FOR HEXMESTER SCHOOLS, BUILD TWO SEMESTER RECORDS

              else {
                // Type 6 gives two rows. S1 runs from period 1's start to period 3's end, and S2
                // from period 4's start to period 6's end.
                s1sdateS = sdate1S;
                s1edateS = edate3S;
                s2sdateS = sdate4S;
                s2edateS = edate6S;
              } // 6SEM SCHOOLS

              Vector colsV = new Vector(1,1);

              schS = truncvals(schS,20);

              // One row is built per semester, so a type 8 school produces four rows and a type 6
              // school two.
              for (int nxtrecI = 0; nxtrecI < numrecsI; nxtrecI++) {

                switch(nxtrecI) {
                case 0:
                  schperiodidS = s1S;
                  pdsdateS = s1sdateS;
                  pdedateS = s1edateS;
                break;
                case 1:
                  schperiodidS = s2S;
                  pdsdateS = s2sdateS;
                  pdedateS = s2edateS;
                break;
                case 2:
                  schperiodidS = s3S;
                  pdsdateS = s3sdateS;
                  pdedateS = s3edateS;
                break;
                case 3:
                  schperiodidS = s4S;
                  pdsdateS = s4sdateS;
                  pdedateS = s4edateS;
                break;
                default:
                break;
                } // end switch

                schperiodidS = truncvals(schperiodidS,20);

                String centS = truncvals(centuryS,20);
                if (centS == null) { centS = ""; }
                centS = centS.trim();

                try {

                  pdsdateS = formatDateForOutput(pdsdateS);
                  pdedateS = formatDateForOutput(pdedateS);

                } catch(Exception formatperiodates) {
                  System.out.println("in method 'displayschoolperiodresults', exception 'formatperiodates' is:  "+formatperiodates.toString());
                  formatperiodates.printStackTrace();
                }

                // NOW MAKE SURE NO NULLS

                if (pdsdateS == null) { pdsdateS = ""; }
                pdsdateS = pdsdateS.trim();

                if (pdedateS == null) { pdedateS = ""; }
                pdedateS = pdedateS.trim();

                pdsdateS = truncvals(pdsdateS,10);
                pdedateS = truncvals(pdedateS,10);

                colsV = new Vector(1,1);

                for (int nI = 0; nI < schperiodRptinfoV.size(); nI++) {

                  Vector rptV = (Vector)schperiodRptinfoV.elementAt(nI);
                  String hS = (rptV.elementAt(0)).toString();
                  if (hS == null) { hS = ""; }
                  hS = hS.trim();
                  rptV = null;

                  if (hS.equals("SCH PD ID")) { colsV.addElement(schperiodidS); }
                  else if (hS.equals("SCH")) { colsV.addElement(schS); }
                  else if (hS.equals("YEAR ID")) { colsV.addElement(centS); }
                  else if (hS.equals("PD TYPE")) { // USE THE FIRST TWO CHARACTERS OF THE SCHOOL PERIOD ID (I.E., "S1")
                    String pdtypeS = "";
                    try {
                      // The first two characters of the period label, such as S1, become the
                      // period type.
                      pdtypeS = schperiodidS.substring(0,2);
                    } catch(Exception parsesemfortype) {
                      System.out.println("exception parsesemfortype is:  "+parsesemfortype.toString());
                    }
                    pdtypeS = truncvals(pdtypeS,20);
                    colsV.addElement(pdtypeS);
                  } // end of if checking for the specified field name
                  else if (hS.equals("PD DESC")) { // USE THE TEXT AFTER THE SCHOOL PERIOD ID PREFIX (I.E., "S1=")
                    String pddescS = "";
                    try {
                      // The text after the three-character prefix S1= becomes the description.
                      pddescS = schperiodidS.substring(3,schperiodidS.length());
                    } catch(Exception parsesemfordesc) {
                      System.out.println("exception parsesemfordesc is:  "+parsesemfordesc.toString());
                    }
                    pddescS = truncvals(pddescS,50);
                    colsV.addElement(pddescS);
                  } // end of if checking for the specified field name
                  else if (hS.equals("S DATE")) { colsV.addElement(pdsdateS); }
                  else if (hS.equals("E DATE")) { colsV.addElement(pdedateS); }

                } // end for all fields....

                tschoolV.addElement(colsV);
                colsV = null;

              } // end for...next gp record

            } // if there was a switch type entered....

          } while(switchesRS.next()); // records
        } // if record found
        else {
          myDialog = new showDialog(inPane,
          "No school period information found to display on the screen.\n",
          true);
        }

        // MAKE SURE A DUMMY RECORD IS CREATED IF NONE EXISTS

        if (tschoolV == null || tschoolV.size() < 1) {

          Vector colsV = new Vector(1,1);
            
          for (int nI = 0; nI < schperiodRptinfoV.size(); nI++) {
            colsV.addElement("");
          }

          tschoolV.addElement(colsV);
          colsV = null;

          myDialog = new showDialog(inPane,
          "No school period records generated to display.\n",
          true);
        }

        try {
          createScreensTable(tschoolV,schperiodRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displayschoolperiodresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane,
          "Problem displaying the school period information on the screen.\n\n"+
          "ERROR:\n\n"+disptblerr.toString(),
          true);
        }

      } catch(Exception testschpdrserr) {

        System.out.println("in method 'displayschoolperiodresults', exception 'testschpdrserr' is:  "+testschpdrserr.toString());
        testschpdrserr.printStackTrace();
        myDialog = new showDialog(inPane,
        "Problem creating the school period information to display on the screen.\n\n"+
        "ERROR:\n\n"+testschpdrserr.toString(),
        true);

      }

    } catch(Exception displayschoolperiodresultserr) {

      System.out.println("in method 'displayschoolperiodresults', exception 'displayschoolperiodresultserr' is:  "+displayschoolperiodresultserr.toString());
      displayschoolperiodresultserr.printStackTrace();
      myDialog = new showDialog(inPane,
      "Problem creating the school period information\n"+
      "to display on the screen.\n\n"+
      "ERROR:\n\n"+displayschoolperiodresultserr.toString(),
      true);

    }

  } // end method - displayschoolperiodresults

	/**
	 * Builds the Student table from stu0001RS. Students whose grade falls outside the saved range
	 * are dropped, school numbers are padded to three digits, and nine-character SSNs get dashes.
	 * All values are cut to set lengths before the table is redrawn.
	 */
	void displaystudentresults(Container inPane)
	{
		String funcnameS = "displaystudentresults";
		try {

			Vector stusV = new Vector(1,1);

			try {

			  if (stu0001RS != null && stu0001RS.first()) {

	          // data in result set so see if in range
	          int sgdfrI = -10;
	          int sgdtoI = -10;

	          try {
	            sgdfrI = Functions.atoi(stugdFromS);
	          } catch (Exception convuserfgd) {
	            System.out.println("in method '" + funcnameS + "', exception 'convuserfgd' is:  " + convuserfgd.toString());
	            convuserfgd.printStackTrace();
	            sgdfrI = -1;
	          }
	          if (sgdfrI < -1) sgdfrI = -1;

	          try {
	            sgdtoI = Functions.atoi(stugdToS);
	          } catch (Exception convusertgd) {
	            System.out.println("in method '" + funcnameS + "', exception 'convusertgd' is:  " + convusertgd.toString());
	            convusertgd.printStackTrace();
	            sgdtoI = -1;
	          }
	          if (sgdtoI < -1) sgdtoI = 99;

	          do {

	            String stugdS = stu0001RS.getString("stgrade");
	            if (stugdS == null) stugdS = "";
	            stugdS = stugdS.trim();
	            // stugdI starts at -10, so a grade that cannot be converted stays below any bound
	            // and that student is left out.
	            int stugdI = -10;
	            try {
	              stugdI = Functions.atoi(stugdS);
	            } catch (Exception convstugd) {
	              System.out.println("in method '" + funcnameS + "', exception 'convstugd' is:  " + convstugd.toString());
	              convstugd.printStackTrace();
	            }

	            if (stugdI >= sgdfrI && stugdI <= sgdtoI) {

	              String schS = stu0001RS.getString("stschool");
	              String ssnS = stu0001RS.getString("stssn");
	              String sidnoS = stu0001RS.getString("stsidno");
	              String fnameS = stu0001RS.getString("stfname");
	              String mnameS = stu0001RS.getString("stmidname");
	              String lnameS = stu0001RS.getString("stlname");
	              String gendS = stu0001RS.getString("stgender");

	              if (schS == null) schS = "";
	              schS = schS.trim();
	              if (! schS.equals("")) {
	                if (schS.length() < 3) {
	                  do {
	                    schS = "0" + schS;
	                  } while (schS.length() < 3);
	                }
	              }

	              if (ssnS == null) ssnS = "";
	              ssnS = ssnS.trim();
	              // format a nine digit SSN as nnn-nn-nnnn
	              if (! ssnS.equals("") && ssnS.length() == 9) {
	                String newssnS = "";
	                try {
	                  newssnS = ssnS.substring(0, 3) + "-" + ssnS.substring(3, 5) + "-" + ssnS.substring(5, ssnS.length());
	                  ssnS = newssnS;
	                } catch (Exception parsessns) {
	                  System.out.println("in method '" + funcnameS + "', exception 'parsessns' is:  " + parsessns.toString());
	                  parsessns.printStackTrace();
	                }
	              }
	              if (ssnS == null) ssnS = "";
	              ssnS = ssnS.trim();

	              if (sidnoS == null) sidnoS = "";
	              sidnoS = sidnoS.trim();
	              if (fnameS == null) fnameS = "";
	              fnameS = fnameS.trim();
	              if (mnameS == null) mnameS = "";
	              mnameS = mnameS.trim();
	              if (lnameS == null) lnameS = "";
	              lnameS = lnameS.trim();
	              if (gendS == null) gendS = "";
	              gendS = gendS.trim();

	              Vector colsV = new Vector(1,1);

	              // The cuts are 20 for school and id, 35 for each name, 10 for gender and 50 for
	              // grade. The 11 for SSN fits the dashed nine-digit form.
	              schS = truncvals(schS, 20);
	              ssnS = truncvals(ssnS, 11);
	              sidnoS = truncvals(sidnoS, 20);
	              fnameS = truncvals(fnameS, 35);
	              mnameS = truncvals(mnameS, 35);
	              lnameS = truncvals(lnameS, 35);
	              gendS = truncvals(gendS, 10);
	              stugdS = truncvals(stugdS, 50);

	              for (int nI = 0; nI < stuRptinfoV.size(); nI++) {
	                Vector rptV = null;
	                rptV = (Vector) stuRptinfoV.elementAt(nI);
	                String hS = rptV.elementAt(0).toString();
	                if (hS == null) hS = "";
	                hS = hS.trim();
	                rptV = null;
	                if (hS.equals("SCH")) {
	                  colsV.addElement(schS);
	                } else if (hS.equals("SSN")) {
	                  colsV.addElement(ssnS);
	                } else if (hS.equals("PREV ID")) {
	                  colsV.addElement(sidnoS);
	                } else if (hS.equals("FNAME")) {
	                  colsV.addElement(fnameS);
	                } else if (hS.equals("MNAME")) {
	                  colsV.addElement(mnameS);
	                } else if (hS.equals("LNAME")) {
	                  colsV.addElement(lnameS);
	                } else if (hS.equals("GENDER")) {
	                  colsV.addElement(gendS);
	                } else if (hS.equals("GRADE")) {
	                  colsV.addElement(stugdS);
	                }
	              }
	              stusV.addElement(colsV);
	              colsV = null;

	            }

	          } while (stu0001RS.next());

			  } else {

            myDialog = new showDialog(inPane,
              "No student information found to display on the screen.\n", true);

			  }

        if (stusV == null || stusV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < stuRptinfoV.size(); nI++) {
    		     colsV.addElement("");
    			}
    			stusV.addElement(colsV);
    			colsV = null;

					myDialog = new showDialog(inPane,
              "No student records generated to display.\n", true);

        }

        try {

          createScreensTable(stusV, stuRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the student information on the screen.\n\n" + 
              "ERROR:\n\n" + disptblerr.toString(), true);

        }

      } catch (Exception teststurserr) {

			 System.out.println("in method '" + funcnameS + "', exception 'teststurserr' is:  " + teststurserr.toString());
  		    teststurserr.printStackTrace();
  			myDialog = new showDialog(inPane,
           "Problem creating the student information to display on the screen.\n\n" + 
           "ERROR:\n\n" + 
           teststurserr.toString(), true);

      }

		} catch (Exception displaystudentresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
  		displaystudentresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the student information to display on the screen.\n\n" + 
           "ERROR:\n\n" + displaystudentresultserr.toString(), true);

    }

  }

	/**
	 * Builds the Personnel table from resourceRS, one row per distinct staff number, teacher and
	 * school. The teacher name is split into last, first and middle, and every position is written
	 * as T.
	 */
	void displaypersonnelresults(Container inPane)
	{
		String funcnameS = "displaypersonnelresults";
		try {

			Vector tschoolV = new Vector(1,1);
			String schS = "";
			String idS = "";
			String teaS = "";
			String fnameS = "";
			String mnameS = "";
			String lnameS = "";
			// These hold the previous row's id, teacher and school. Together they decide whether
			// the current resource row starts a new person.
			String lastidS = "";
			String lastteaS = "";
			String lastschS = "";

	    try {

  			if (resourceRS != null) {

					if (resourceRS.first()) {

	          // not empty resource file here
	          do {

		          schS = resourceRS.getString("reschool");
              if (schS == null) schS = "";
              schS = schS.trim();
              if (! schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  } while (schS.length() < 3);
                } 
              }

				    	idS = resourceRS.getString("restaffnum");
              if (idS == null) idS = "";
              idS = idS.trim();

		       	teaS = resourceRS.getString("reteacher");
              if (teaS == null) teaS = "";
              teaS = teaS.trim();

              // one row per distinct teacher within a school
              if ((! idS.equals(lastidS)) || ((! teaS.equals(lastteaS))) || ((! schS.equals(lastschS)))) {

                lastidS = idS;
                lastteaS = teaS;
                lastschS = schS;

                fnameS = "";
                mnameS = "";
                lnameS = "";
                if (! teaS.equals("")) {

                  // teacher name is stored as "LAST FIRST MIDDLE"
                  if (teaS.indexOf(" ", 0) > -1) {

                    int spclocI = teaS.indexOf(" ", 0);
                    int spcloc2I = teaS.indexOf(" ", (spclocI+1));

                    if (spclocI > -1) {

                      lnameS = teaS.substring(0, spclocI);

                      if (spcloc2I > -1) {
                        fnameS = teaS.substring((spclocI+1), spcloc2I);
                      } else {
                        fnameS = teaS.substring((spclocI+1), teaS.length());

                      }

                    }

                    if (spcloc2I > -1) {
                      mnameS = teaS.substring((spcloc2I+1), teaS.length());

                    }

                  } else {
                    lnameS = teaS;

                  }
                }

                schS = truncvals(schS, 20);
                idS = truncvals(idS, 20);
                fnameS = truncvals(fnameS, 35);
                mnameS = truncvals(mnameS, 35);
                lnameS = truncvals(lnameS, 35);

                Vector colsV = new Vector(1,1);
                for (int nI = 0; nI < personRptinfoV.size(); nI++) {
                  Vector rptV = null;
                  rptV = (Vector) personRptinfoV.elementAt(nI);
                  String hS = rptV.elementAt(0).toString();
                  if (hS == null) hS = "";
                  hS = hS.trim();
                  rptV = null;
                  if (hS.equals("SCH")) {
                    colsV.addElement(schS);
                  } else if (hS.equals("PREV ID")) {
                    colsV.addElement(idS);
                  } else if (hS.equals("FNAME")) {
                    colsV.addElement(fnameS);
                  } else if (hS.equals("MNAME")) {
                    colsV.addElement(mnameS);
                  } else if (hS.equals("LNAME")) {
                    colsV.addElement(lnameS);
                  } else if (hS.equals("POS ID")) {
                    // Every personnel row gets position T. No column from resource is read for it.
                    colsV.addElement("T");
                  }
                }
                tschoolV.addElement(colsV);
                colsV = null;

              }

            } while (resourceRS.next());

					} else {

						myDialog = new showDialog(inPane,
                "No class (master schedule) information found to\ndisplay on the screen.\n", true);

					}

        } else {
				  myDialog = new showDialog(inPane,
              "No class (master schedule) information found to\ndisplay on the screen.\n", true);

			  }

        if (tschoolV == null) tschoolV = new Vector(1,1);

        if (tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < personRptinfoV.size(); nI++) {
            colsV.addElement("");
    			}
    			tschoolV.addElement(colsV);
    			colsV = null;
      		myDialog = new showDialog(inPane,
              "No class results records generated to display.\n", true);

        }

        try {
			    createScreensTable(tschoolV, personRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the class (master schedule) information on\n" + 
              "the screen.\n\nERROR:\n\n" + disptblerr.toString(), true); 

        } 

      } catch (Exception testresorserr) {

			  System.out.println("in method '" + funcnameS + "', exception 'testresorserr' is:  " + testresorserr.toString());
				testresorserr.printStackTrace();
				myDialog = new showDialog(inPane,
            "Problem testing for class (master schedule) information to\n" + 
            "display on the screen.\n\n" +  
            "ERROR:\n\n" +
            testresorserr.toString(), true);

      }

    } catch (Exception displayclassresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
  		displayclassresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the class information to display on the screen.\n\n" +  
           "ERROR:\n\n" + displayclassresultserr.toString(), true);

    }

	}

  /**
   * Builds the Course table, one row per course record. The course id is the local course name
   * plus a two-digit grade.
   */
  void displaycourseresults(Container inPane)
	{
		String funcnameS = "displaycourseresults";
		try {

			Vector tschoolV = new Vector(1,1);
			String schS = "";
			String crsidS = "";
			String crsnameS = "";
      String gdS = "";

	    try {

  			if (coursesRS != null) {

					if (coursesRS.first()) {

	          do {

		        crsidS = "";
		        schS = coursesRS.getString("coschool");
            if (schS == null) schS = "";
            schS = schS.trim();
            if (! schS.equals("")) {
              if (schS.length() < 3) {
                do {
                  schS = "0" + schS;
                } while (schS.length() < 3);
              } 
            }

		        crsnameS = coursesRS.getString("cocorlocal");
            if (crsnameS == null) crsnameS = "";
            crsnameS = crsnameS.trim();

		        // Single-character grades get a leading zero; 9 becomes 09.
		        gdS = coursesRS.getString("cogdfrom");
            if (gdS == null) gdS = "";
            gdS = gdS.trim();
            if (! gdS.equals("")) {
              if (gdS.length() < 2) {
                gdS = "0" + gdS;
              } 
            }

						Vector colsV = new Vector(1,1);
					  // ENGLISH with grade 09 gives ENGLISH 09, cut to 20 characters.
					  // displayclassresults builds its COURSE ID the same way, so class rows can
					  // refer to course rows.
					  crsidS = crsnameS + " " + gdS;

            crsidS  = truncvals(crsidS, 20);
            schS = truncvals(schS, 20);
            crsnameS = truncvals(crsnameS, 100);
            gdS = truncvals(gdS, 5);

					  for (int nI = 0; nI < courseRptinfoV.size(); nI++) {
    					Vector rptV = null;
    					rptV = (Vector) courseRptinfoV.elementAt(nI);
    					String hS = rptV.elementAt(0).toString();
  						if (hS == null) hS = "";
  						hS = hS.trim();
    					rptV = null;
              if (hS.equals("COURSE ID")) {
    		        colsV.addElement(crsidS);
					    } else if (hS.equals("SCH")) {
    		        colsV.addElement(schS);
					    } else if (hS.equals("COURSE NAME")) {
    		        colsV.addElement(crsnameS);
					    } else if (hS.equals("GD LEVEL")) {
    		        colsV.addElement(gdS);
					    }
    			  }
            tschoolV.addElement(colsV);
            colsV = null;

            } while (coursesRS.next());

					} else {

						myDialog = new showDialog(inPane,
                "No course information found to display on the screen.\n", true);

					}

        } else {
				  myDialog = new showDialog(inPane,
              "No course information found to display on the screen.\n", true);

			  }

        if (tschoolV == null) tschoolV = new Vector(1,1);

        if (tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < courseRptinfoV.size(); nI++) {
            colsV.addElement("");
    			}
    			tschoolV.addElement(colsV);
    			colsV = null;
      		myDialog = new showDialog(inPane,
              "No course records generated to display.\n", true);

        } 

        try {
			    createScreensTable(tschoolV, courseRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the course information on the screen.\n\n" + 
              "ERROR:\n\n" + disptblerr.toString(), true);

        } 

      } catch (Exception testcrsrserr) {

			  System.out.println("in method '" + funcnameS + "', exception 'testcrsrserr' is:  " + testcrsrserr.toString());
				testcrsrserr.printStackTrace();
				myDialog = new showDialog(inPane,
            "Problem testing for course information to display on the screen.\n\n" + 
            "ERROR:\n\n" +  testcrsrserr.toString(), true);

      }

    } catch (Exception displaycourseresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displaycourseresultserr' is:  " + displaycourseresultserr.toString());
  		displaycourseresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the course information to display on the screen.\n\n" +  
           "ERROR:\n\n" + displaycourseresultserr.toString(), true);

    }

	}

  /**
   * Builds the Class table from resourceRS. Each master schedule row gives one row per semester
   * flagged Y, with the section as the class id and S1 to S4 as the period id.
   */
  void displayclassresults(Container inPane)
	{
		String funcnameS = "displayclassresults";
		try {

	    try {

			  Vector tschoolV = new Vector(1,1);

  			if (resourceRS != null && resourceRS.first()) {

	          do {

	            String stopteaS = resourceRS.getString("reteacher");
	            if (stopteaS != null && stopteaS.trim().equals("DOE JANE Q")) {
	              System.out.println("stopping on DOE JANE Q");
	            }

	            String sectionS = resourceRS.getString("resection");
	            if (sectionS == null) sectionS = "";
	            sectionS = sectionS.trim();

	            String schS = resourceRS.getString("reschool");
	            if (schS == null) schS = "";
	            schS = schS.trim();
	            if (! schS.equals("")) {
	              if (schS.length() < 3) {
	                do {
	                  schS = "0" + schS;
	                } while (schS.length() < 3);
	              }
	            }

	            String crsnameS = resourceRS.getString("recourse");
	            if (crsnameS == null) crsnameS = "";
	            crsnameS = crsnameS.trim();

	            String gdS = resourceRS.getString("regrade");
	            if (gdS == null) gdS = "";
	            gdS = gdS.trim();
	            if (! gdS.equals("")) {
	              if (gdS.length() < 2) {
	                gdS = "0" + gdS;
	              }
	            }

	            String seme1S = resourceRS.getString("resemester");
	            if (seme1S == null) seme1S = "";
	            seme1S = seme1S.trim();
	            String seme2S = resourceRS.getString("resemester2");
	            if (seme2S == null) seme2S = "";
	            seme2S = seme2S.trim();
	            String seme3S = resourceRS.getString("resemester3");
	            if (seme3S == null) seme3S = "";
	            seme3S = seme3S.trim();
	            String seme4S = resourceRS.getString("resemester4");
	            if (seme4S == null) seme4S = "";
	            seme4S = seme4S.trim();

	            sectionS = truncvals(sectionS, 20);
	            schS = truncvals(schS, 20);
	            // The course id uses the same name-plus-grade form, cut to 20, as
	            // displaycourseresults.
	            String crsidS = crsnameS + " " + gdS;
	            crsidS = truncvals(crsidS, 20);

	            // one row for each semester the class runs in
	            Vector colsV = new Vector(1,1);
	            // A row flagged Y in resemester and resemester3 gives two rows, S1 and S3. A row
	            // with no Y flags adds nothing.
	            for (int nxtsemI = 0; nxtsemI < 4; nxtsemI++) {
	              String semeS = "";
	              colsV = new Vector(1,1);
	              switch (nxtsemI) {
	                case 0:
	                  if (seme1S.equals("Y")) {
	                    semeS = "S1";
	                  }
	                  break;
	                case 1:
	                  if (seme2S.equals("Y")) {
	                    semeS = "S2";
	                  }
	                  break;
	                case 2:
	                  if (seme3S.equals("Y")) {
	                    semeS = "S3";
	                  }
	                  break;
	                case 3:
	                  if (seme4S.equals("Y")) {
	                    semeS = "S4";
	                  }
	                  break;
	                default:
	                  break;
	              }

	              if (! semeS.equals("")) {
	                for (int nI = 0; nI < classRptinfoV.size(); nI++) {
	                  Vector rptV = null;
	                  rptV = (Vector) classRptinfoV.elementAt(nI);
	                  String hS = rptV.elementAt(0).toString();
	                  if (hS == null) hS = "";
	                  hS = hS.trim();
	                  rptV = null;
	                  if (hS.equals("CLASS ID")) {
	                    colsV.addElement(sectionS);
	                  } else if (hS.equals("SCH")) {
	                    colsV.addElement(schS);
	                  } else if (hS.equals("SCH PD ID")) {
	                    colsV.addElement(semeS);
	                  } else if (hS.equals("COURSE ID")) {
	                    colsV.addElement(crsidS);
	                  }
	                }
	                tschoolV.addElement(colsV);
	                colsV = null;
	              }
	            }

	          } while (resourceRS.next());

        } else {
				  myDialog = new showDialog(inPane,
              "No class (master schedule) information found to\ndisplay on the screen.\n", true);

			  }

        if (tschoolV == null || tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for (int nI = 0; nI < classRptinfoV.size(); nI++) {
            colsV.addElement("");
    			}
    			tschoolV.addElement(colsV);
    			colsV = null;
      		myDialog = new showDialog(inPane,
              "No class results records generated to display.\n", true);

        }

        try {
			    createScreensTable(tschoolV, classRptinfoV);

        } catch (Exception disptblerr) {

          System.out.println("in method '" + funcnameS + "', exception 'disptblerr' is:  " + disptblerr.toString());
  		    disptblerr.printStackTrace();
					myDialog = new showDialog(inPane,
              "Problem displaying the class (master schedule) information on\n" + 
              "the screen.\n\nERROR:\n\n" + disptblerr.toString(), true); 

        } 

      } catch (Exception testresorserr) {

			  System.out.println("in method '" + funcnameS + "', exception 'testresorserr' is:  " + testresorserr.toString());
				testresorserr.printStackTrace();
				myDialog = new showDialog(inPane,
            "Problem testing for class (master schedule) information to\n" + 
            "display on the screen.\n\n" +  
            "ERROR:\n\n" +
            testresorserr.toString(), true);

      }

    } catch (Exception displayclassresultserr) {

			System.out.println("in method '" + funcnameS + "', exception 'displayclassresultserr' is:  " + displayclassresultserr.toString());
  		displayclassresultserr.printStackTrace();
			myDialog = new showDialog(inPane,
           "Problem creating the class information to display on the screen.\n\n" +  
           "ERROR:\n\n" + displayclassresultserr.toString(), true);

    }

	}

 /**
  * draw the table on the screen...
  */  
  void displayclassrosterresults(Container inPane) {
    try {
      try {
        Vector tschoolV = new Vector(1, 1);
        // Each schedule row, already distinct on school, section and student, becomes one roster
        // row.
        if (schedprdRS != null && schedprdRS.first()) {
          do {
            String sectionS = schedprdRS.getString("scsec");
            if (sectionS == null) sectionS = "";
            sectionS = sectionS.trim();
            String schS = schedprdRS.getString("scschool");
            if (schS == null) schS = "";
            schS = schS.trim();
            if (!schS.equals("") && schS.length() < 3) {
              do {
                schS = "0" + schS;
              } while (schS.length() < 3);
            }
            String sidnoS = schedprdRS.getString("scsidno");
            if (sidnoS == null) sidnoS = "";
            sidnoS = sidnoS.trim();

            sectionS = truncvals(sectionS, 20);
            schS = truncvals(schS, 20);
            sidnoS = truncvals(sidnoS, 20);

            // build specific header collums
            Vector colsV = new Vector(1, 1);
            for (int nI = 0; nI < rosterRptinfoV.size(); nI++) {
              Vector rptV = (Vector)rosterRptinfoV.elementAt(nI);
              String hS = rptV.elementAt(0).toString();  // the name label
              if (hS == null) hS = "";
              hS = hS.trim();
              rptV = null;
              
              // Only CLASS ID, PREV ID and SCH are filled. These are the roster layout's three
              // headings.
              if (hS.equals("CLASS ID"))   colsV.addElement(sectionS);
              else if (hS.equals("PREV ID")) colsV.addElement(sidnoS);
              else if (hS.equals("SCH"))     colsV.addElement(schS);
            }
            tschoolV.addElement(colsV);
            colsV = null;
          } while (schedprdRS.next());
        }
        else {  //no info on screen... tell user
          myDialog = new showDialog(inPane, "No class roster information found to\ndisplay on the screen.\n", true);
        }

        if (tschoolV == null || tschoolV.size() < 1) {
          // no rows... add one empty row so the table can still be shown
          Vector colsV = new Vector(1, 1);
          for (int nI = 0; nI < rosterRptinfoV.size(); nI++) colsV.addElement("");
          tschoolV.addElement(colsV);
          colsV = null;
          myDialog = new showDialog(inPane, "No class roster records generated to display.\n", true);
        }

        try {
          createScreensTable(tschoolV, rosterRptinfoV);
        }
        catch (Exception disptblerr) {
          System.out.println("in method 'displayclassrosterresults', exception 'disptblerr' is:  " + disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane, "Problem displaying the class roster information on\nthe screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
        }
      }
      catch (Exception testresorostrserr) {
        System.out.println("in method 'displayclassrosterresults', exception 'testresorostrserr' is:  " + testresorostrserr.toString());
        testresorostrserr.printStackTrace();
        myDialog = new showDialog(inPane, "Problem testing for class roster information to\ndisplay on the screen.\n\nERROR:\n\n" + testresorostrserr.toString(), true);
      }
    }
    catch (Exception displayclassrosterresultserr) {
      System.out.println("in method 'displayclassrosterresults', exception 'displayschoolresultserr' is:  " + displayclassrosterresultserr.toString());
      displayclassrosterresultserr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem creating the class roster information to\ndisplay on the screen.\n\nERROR:\n\n" + displayclassrosterresultserr.toString(), true);
    }
  }

 /**
  * draw the table on the screen...
  */  
  void displayclassstaffresults(Container inPane) {
    try {
      try {
        Vector tschoolV = new Vector(1, 1);
        if (resourceRS != null && resourceRS.first()) {
          // conv object code to staff position id code
          manualReader mr = new manualReader();
          Vector tmpV = new Vector(1, 1);
          tmpV = mr.getVector("emp_classcode_conv");
          mr = null;
          if (tmpV == null || tmpV.size() < 1) {
            myDialog = new showDialog(inPane, "No conversion codes were found to convert the\nstaff position id from object code.\n", true);
          }
          
          do {
            String sectionS = resourceRS.getString("resection");
            if (sectionS == null) sectionS = "";
            sectionS = sectionS.trim();
            String schS = resourceRS.getString("reschool");
            if (schS == null) schS = "";
            schS = schS.trim();
            if (!schS.equals("") && schS.length() < 3) {
              do {
                schS = "0" + schS;
              } while (schS.length() < 3);
            }

            String staffidS = resourceRS.getString("restaffnum");
            if (staffidS == null) staffidS = "";
            staffidS = staffidS.trim();
            
            // convert the object code into what is needed...
            String objfunctS = resourceRS.getString("reobjfunct");
            if (objfunctS == null) objfunctS = "";
            objfunctS = objfunctS.trim();
            String objS = "";
            String posidS = "";
            
            if (!objfunctS.equals("")) {
              try {
                // The first three characters of reobjfunct are the object code. A value shorter
                // than three characters throws, is printed, and leaves the position blank.
                objS = objfunctS.substring(0, 3);
              }
              catch (Exception extobj) {
                System.out.println("in method 'displayclassstaffresults', exception 'extobj' is:  " + extobj.toString());
                extobj.printStackTrace();
              }
            }
            if (objS == null) objS = "";
            objS = objS.trim();
            if (!objS.equals("") && tmpV != null && tmpV.size() > 0) {
              // convert the object code to the position id
              try {
                // The first line whose first word equals the object code supplies its second word
                // as the position id. The line needs a space after that word too; a line of just
                // two words leaves the id blank.
                for (int oI = 0; oI < tmpV.size(); oI++) {
                  String lineS = tmpV.elementAt(oI).toString();
                  if (lineS == null) lineS = "";
                  lineS = lineS.trim();
                  int spcloc1I = lineS.indexOf(" ", 0);
                  if (spcloc1I > -1) {
                    String objcdS = lineS.substring(0, spcloc1I);
                    if (objcdS == null) objcdS = "";
                    objcdS = objcdS.trim();
                    if (objS.equals(objcdS)) {
                      int spcloc2I = lineS.indexOf(" ", spcloc1I + 1);
                      if (spcloc2I > -1) {
                        posidS = lineS.substring(spcloc1I + 1, spcloc2I);
                      }
                      break;
                    }
                  }
                }
              }
              catch (Exception convobjtoposid) {
                System.out.println("in method 'displayclassstaffresults', exception 'convobjtoposid' is:  " + convobjtoposid.toString());
                convobjtoposid.printStackTrace();
              }
            }
            
            sectionS = truncvals(sectionS, 20);
            schS = truncvals(schS, 20);
            staffidS = truncvals(staffidS, 20);
            // The position id is cut to 10 characters. The school, section and staff number are
            // cut to 20.
            posidS = truncvals(posidS, 10);

            // build specific header collums
            Vector colsV = new Vector(1, 1);
            for (int nI = 0; nI < staffclassRptinfoV.size(); nI++) {
              Vector rptV = (Vector)staffclassRptinfoV.elementAt(nI);
              String hS = rptV.elementAt(0).toString();  // the name label
              if (hS == null) hS = "";
              hS = hS.trim();
              rptV = null;
              
              if (hS.equals("CLASS ID"))   colsV.addElement(sectionS);
              else if (hS.equals("SCH"))     colsV.addElement(schS);
              else if (hS.equals("PREV ID NUM"))     colsV.addElement(staffidS);
              else if (hS.equals("STAFF POS ID"))     colsV.addElement(posidS);
            }
            tschoolV.addElement(colsV);
            colsV = null;
          } while (resourceRS.next());
        }
        else {  //no info on screen... tell user
          myDialog = new showDialog(inPane, "No class staff information found to\ndisplay on the screen.\n", true);
        }

        if (tschoolV == null || tschoolV.size() < 1) {
          // no rows... add one empty row so the table can still be shown
          Vector colsV = new Vector(1, 1);
          for (int nI = 0; nI < staffclassRptinfoV.size(); nI++) colsV.addElement("");
          tschoolV.addElement(colsV);
          colsV = null;
          myDialog = new showDialog(inPane, "No class staff records generated to display.\n", true);
        }

        try {
          createScreensTable(tschoolV, staffclassRptinfoV);
        }
        catch (Exception disptblerr) {
          System.out.println("in method 'displayclassstaffresults', exception 'disptblerr' is:  " + disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane, "Problem displaying the class staff information on\nthe screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
        }
      }
      catch (Exception testresorserr) {
        System.out.println("in method 'displayclassstaffresults', exception 'testresorserr' is:  " + testresorserr.toString());
        testresorserr.printStackTrace();
        myDialog = new showDialog(inPane, "Problem testing for class staff information to\ndisplay on the screen.\n\nERROR:\n\n" + testresorserr.toString(), true);
      }
    }
    catch (Exception displayclassstaffresultserr) {
      System.out.println("in method 'displayclassstaffresults', exception 'displayclassstaffresultserr' is:  " + displayclassstaffresultserr.toString());
      displayclassstaffresultserr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem creating the class staff information\nto display on the screen.\n\nERROR:\n\n" + displayclassstaffresultserr.toString(), true);
    }
  }

 /**
  * draw the table on the screen...
  */  
  void displaylunchcodesresults(Container inPane) {
    try {
      Vector stusV = new Vector(1, 1);
      try {
        if (stu0001RS != null && stu0001RS.first()) {
          // test the grade ranges...
          int stugdfI = -10;
          int stugdtI = -10;
          try {
            stugdfI = Functions.atoi(stugdFromS);
          }
          catch (Exception convuserfgd) {
            System.out.println("in method 'displaylunchcodesresults', exception 'convuserfgd' is:  " + convuserfgd.toString());
            convuserfgd.printStackTrace();
            stugdfI = -1;
          }
          if (stugdfI < -1) stugdfI = -1;
          try {
            stugdtI = Functions.atoi(stugdToS);
          }
          catch (Exception convusertgd) {
            System.out.println("in method 'displaylunchcodesresults', exception 'convusertgd' is:  " + convusertgd.toString());
            convusertgd.printStackTrace();
            stugdtI = -1;
          }
          if (stugdtI < -1) stugdtI = 99;
          
          // lunch codes as of the entered date
          Date asofDate = new Date(asOfDateT.getText());
          // One isInCodeStore is built for the district's LUNCH codes as of that date, before the
          // loop, and queried per student below.
          isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "LUNCH" , "");
          
          do {
            // skip students with a blank lunch code
            String sidnoS = stu0001RS.getString("stsidno");
            // Students whose code is blank are skipped before the grade test. Only students with a
            // code and a grade in the saved range get a row.
            String lunchcdS = inLunch.getCode(sidnoS);
            if (lunchcdS == null) lunchcdS = "";
            lunchcdS = lunchcdS.trim();
            if (!lunchcdS.equals("")) {
              String stugdS = stu0001RS.getString("stgrade");
              if (stugdS == null) stugdS = "";
              stugdS = stugdS.trim();
              int stugdI = -10;
              try {
                stugdI = Functions.atoi(stugdS);
              }
              catch (Exception convstugd) {
                System.out.println("in method 'displaylunchcodesresults', exception 'convstugd' is:  " + convstugd.toString());
                convstugd.printStackTrace();
              }
              
              if (stugdI >= stugdfI && stugdI <= stugdtI) {
                String schS = stu0001RS.getString("stschool");
                if (schS == null) schS = "";
                schS = schS.trim();
                if (!schS.equals("") && schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  } while (schS.length() < 3);
                }
                if (sidnoS == null) sidnoS = "";
                sidnoS = sidnoS.trim();

                Vector colsV = new Vector(1, 1);

                // adjust for screen size on width truncating items...
                lunchcdS = truncvals(lunchcdS, 7);
                schS = truncvals(schS, 20);
                sidnoS = truncvals(sidnoS, 20);

                // build specific header collums
                for (int nI = 0; nI < lunchcodesRptV.size(); nI++) {
                  Vector rptV = (Vector)lunchcodesRptV.elementAt(nI);
                  String hS = rptV.elementAt(0).toString();  // the name label
                  if (hS == null) hS = "";
                  hS = hS.trim();
                  rptV = null;
                  
                  if (hS.equals("PROG ID")) {
                    colsV.addElement(lunchcdS);
                  }
                  else if (hS.equals("PREV ID")) colsV.addElement(sidnoS);
                  else if (hS.equals("PROG DESC")) {
                    // map the lunch code to its description
                    String ldescS = "UNKNOWN";
                    // LU1 to LU4 map to FREE, REDUCED, PAID and REJECTED. Any other code is
                    // described as UNKNOWN.
                    if (lunchcdS.equals("LU1")) ldescS = "FREE";
                    else if (lunchcdS.equals("LU2")) ldescS = "REDUCED";
                    else if (lunchcdS.equals("LU3")) ldescS = "PAID";
                    else if (lunchcdS.equals("LU4")) ldescS = "REJECTED";
                      
                    colsV.addElement(ldescS);
                  }
                  else if (hS.equals("SCH"))    colsV.addElement(schS);
                }
                stusV.addElement(colsV);
                colsV = null;
              }
            }
          } while (stu0001RS.next());
        }
        else {  //no info on screen... tell user
          myDialog = new showDialog(inPane, "No student information found to display on the screen.\n", true);
        }
        
        if (stusV == null || stusV.size() < 1) {
          // no rows... add one empty row so the table can still be shown
          Vector colsV = new Vector(1, 1);
          for (int nI = 0; nI < lunchcodesRptV.size(); nI++) colsV.addElement("");
          stusV.addElement(colsV);
          colsV = null;
          myDialog = new showDialog(inPane, "No student records generated to display.\n", true);
        }

        try {
          createScreensTable(stusV, lunchcodesRptV);
        }
        catch (Exception disptblerr) {
          System.out.println("in method 'displaylunchcodesresults', exception 'disptblerr' is:  " + disptblerr.toString());
          disptblerr.printStackTrace();
          myDialog = new showDialog(inPane, "Problem displaying the student information on the screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
        }
      }
      catch (Exception teststurserr) {
        System.out.println("in method 'displaylunchcodesresults', exception 'teststurserr' is:  " + teststurserr.toString());
        teststurserr.printStackTrace();
        myDialog = new showDialog(inPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + teststurserr.toString(), true);
      }
    }
    catch (Exception displaystudentresultserr) {
      System.out.println("in method 'displaylunchcodesresults', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
      displaystudentresultserr.printStackTrace();
      myDialog = new showDialog(inPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + displaystudentresultserr.toString(), true);
    }
  }

 /**
  * takes a date string and returns a formatted one for output.
  * uses FormatDate to do the work; returns an empty string when it goes wrong.
  */
  String formatDateForOutput(String dateInS) {
    // Returns an empty string whenever anything fails, including a null input, whose trim throws
    // into the catch.
    String returnDateS = "";
    try {
      String tempDateS = dateInS.trim();
      if (tempDateS == null) tempDateS = "";
      FormatDate fd = new FormatDate(tempDateS);
      String formattedDateS = fd.returnFormattedDate;
      fd = null;
      if (formattedDateS == null) formattedDateS = "";
      formattedDateS = formattedDateS.trim();
      returnDateS = (MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9));
    }
    catch (Exception e) { 
      System.out.println("unable to format the date for output..." + e);
    }  
    return (returnDateS);
  }

 /**
  * does string truncation based upon max lengths
  */ 
  String truncvals(String instrS, int inlenI) {
    // Null or blank gives an empty string, as does a length below 1. Otherwise the trimmed text is
    // cut to the length; ABCDEFG with 3 gives ABC.
    try {
      if (instrS == null) instrS = "";
      instrS = instrS.trim();
      if (instrS.equals("")) return "";
      if (inlenI < 1) return "";
      if (instrS.length() <= inlenI) return instrS;
      instrS = instrS.substring(0, inlenI);
    }
    catch (Exception truncstrerr) {
      System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
      truncstrerr.printStackTrace();
    }
    return instrS;
  }

 /**
  * releases the references held by this screen
  */ 
  void closeAll() {
    // Nulls the screen's fields and references. Both callers dispose the frame right after,
    // because every method here relies on these fields.
    try {
      schoolYearS = null;
      schoolDistrictS = null;
      schoolNumberS = null;
      schoolNameS = null;
      origDistrictS = null;
      origSchoolS = null;
      PermitS = null;
      saveYrS = null;
      stugdFromS = null;
      stugdToS = null;
      fileselectedS = null;
      schinlistS = null;
      centuryS = null;
      datecenturyS = null;

      // possible menu options
      activeCB = null;
      asOfDateT = null;
      
      // result sets
      stu0001RS = null;
      coursesRS = null;
      resourceRS = null;
      schedprdRS = null;
      sponsorRS = null;
      calendarRS = null;
      switchesRS = null;
      toolTipManager = null;
      splitPane = null;
      setupmidPanel = null;  //anchor setupmidPanel in setup screen that holds the tables
      setupfileselTablePanel = null;
      setupschselTablePanel = null;
      fileselTable = null;
      strfsTM = null;
      selFileTblScroll = null;
      schoolsV = null;
      schselTable = null;
      strssTM = null;
      selSchTblScroll = null;

      // vectors for the various screen reports
      // for table header setups...
      schoolRptinfoV = null;
      schoolyearRptinfoV = null;
      schperiodRptinfoV = null;
      stuRptinfoV = null;
      personRptinfoV = null;
      courseRptinfoV = null;
      classRptinfoV = null;
      rosterRptinfoV = null;
      staffclassRptinfoV = null;
      
      myTblScroll = null;
      myTable = null;
      renaLearnTM = null;
      thisPane = null;
      panelbg = null;
      yellowColor = null;
      greenColor = null;
      ltBlueC = null;
      chooser = null;
      titleinfoS = null;
      mainscrnPanelInfoLabel = null;
      setupB = null;
      helpB = null;
      termsB = null;
      quitB = null;
      exportB = null;
      myDialog = null;
      mainPanel = null;
      topPanel = null;
      myTablePanel = null;
      botPanel = null;
      mainButtonPanel = null;
      mainscrnsetupPanel = null;  //anchor setupmidPanel in setup screen
    }
    catch (Exception closeallerr) {
      System.out.println("in method 'closeAll', exception closeallerr is:  " + closeallerr.toString());
      closeallerr.printStackTrace();
    }
  }

 /**
  * fetch the version for this class
  */  
  String getVersion() {
    // This text is added to the main frame's title and the setup dialog's title.
    return "v08.19.14.1 MLM";
  }
}						// end of main class
