/*
 * Builds the comma-separated upload files for one district from the scheduling, student and human
 * resource tables, and shows their rows in one sortable table. The constructor gathers the school,
 * district and current year, checks permissions, then runs createScreen, getPreferences and
 * getSetup in that order. The modal setup dialog collects the year, district, as-of date, grades,
 * export folder and student id options. Its Build Exports button saves those choices, calls
 * readDatabases to fill the five ResultSet fields, then calls buildTableRowInformation, which
 * makes record-type rows 1 to 5, writes up to three files through exportFile and fills the course
 * and teacher error listings. The button bar redisplays any of those row Vectors through
 * createScreensTable, and all state between these steps travels in instance fields.
 */
package pams.sis;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.BrowserLauncher;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.JFileChooser;
import javax.swing.border.TitledBorder;
import pams.misc.CheckYourSchoolYear;
import pams.misc.DisplayMessage;
import pams.sped.seRedExport;
import PamsCoreLib.misc.manReader;
import java.sql.PreparedStatement;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.util.HashMap;
import java.util.GregorianCalendar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.awt.Component;
import javax.swing.table.AbstractTableModel;
import pams.ui.UIButton;

/**
 * A full-screen frame whose instance fields carry one run at a time: one setup, one set of query
 * results, one set of built rows and one displayed table.
 */
public class siEagleUpload extends JFrame {

	/**
	 * Shown in the frame title, the setup dialog title and the printed report footer through
	 * getVersion.
	 */
	private String VERSION =  "09.22.15.1 MLM";

	/**
	 * Preference store opened in the constructor for the district, school and login;
	 * getPreferences reads, and the Build Exports button writes, the four siEagleUpload keys
	 * through it.
	 */
	private miscPreferences mp = null;							 
	/**
	 * Replaced by a new button every time getSetup builds the dialog; the Build Exports handler
	 * reads isSelected from whichever instance is current.
	 */
	private JRadioButton usesisSchoolRB = new JRadioButton();
	/**
	 * True exports the stsidno column as the student id, false exports ststateid; getPreferences
	 * loads it, and any stored value other than the exact text false counts as true.
	 */
	private boolean exportSidnoB = true;
	/**
	 * Whether stsidno values are left-padded with zeros to nine characters; only the exact stored
	 * text false turns it off. It presets padRB, and the row builders read padRB rather than this
	 * field.
	 */
	private boolean padB = true;
	/**
	 * When true, students and sections are reported under the student's SIS school instead of
	 * stschool; this adds query terms in readDatabases and can add extra class, teacher and link
	 * rows in buildTableRowInformation.
	 */
	private boolean usesisschoolBool = false;

	/**
	 * Keeps the sidno and SASID buttons mutually exclusive; getSetup clears it and adds the newly
	 * built pair each time the dialog opens.
	 */
	private ButtonGroup HRteaselBG = new ButtonGroup();
	private PCLDataLink dl=null;
	/**
	 * Row threshold for exportFile: once its running count, which includes the header line, passes
	 * this value, the remaining rows go to a numbered split file.
	 */
	private int maxRecCntI = 50000;

	/**
	 * When true, readDatabases prints each prepared statement's text to standard output before
	 * running it.
	 */
	private boolean debugBool = true;
	/**
	 * Set only when the master permission flag is Y; closeall resets it.
	 */
	private boolean hasKP = false;

	/**
	 * Record type 1 rows built by buildTableRowInformation, each a Vector of eight strings in
	 * classHeadV order. The display model is given this same Vector, so the table shows the rows
	 * the export used.
	 */
	private Vector classDataV = new Vector(1,1);     			// class data
	private Vector classHeadV = new Vector(1,1);      			// header of table
	/**
	 * Record type 2 rows of seven strings; after the teacher-class rows are built, a row whose
	 * school part is 700 may have its school column rewritten.
	 */
	private Vector teacherDataV = new Vector(1,1);      		//teacher data
	private Vector teacherHeadV = new Vector(1,1);      		//header of table
	/**
	 * Record type 4 rows of four strings linking a teacher id to a class code.
	 */
	private Vector teaclassDataV = new Vector(1,1);
	private Vector teaclassHeadV = new Vector(1,1);
	/**
	 * Record type 3 rows of ten strings, one per selected student.
	 */
	private Vector studentsDataV = new Vector(1,1);      		// student data
	private Vector studentsHeadV = new Vector(1,1);      		//header of table
	/**
	 * Record type 5 rows linking a student id to a class code; only codes that produced a class
	 * row are kept.
	 */
	private Vector stuclassDataV = new Vector(1,1);
	private Vector stuclassHeadV = new Vector(1,1);
	/**
	 * Class, teacher and student rows joined in that order; exportFile writes this single Vector
	 * to threefilenameS.
	 */
	private Vector threeV = new Vector(1,1);
	/**
	 * Non-letter characters that fixInvalidChars lets through in non-suffix values: space, the ten
	 * digits, hyphen and double quote. createScreen fills it, so fixInvalidChars depends on
	 * createScreen having run first.
	 */
	private Vector valcharsV = new Vector(1,1);

	/**
	 * The allowed letters for fixInvalidChars; createScreen derives alphupV from alphlowV, so both
	 * hold the same 26 letters in matching positions.
	 */
	private Vector alphlowV = new Vector( 1, 1 );
	private Vector alphupV = new Vector( 1, 1 );

	/**
	 * Rows of seven strings (district, school, course, grade, section, state code, message) for
	 * sections whose state code or name could not be used; getSetup empties it on every opening.
	 */
	private Vector courseErrorsListingV = new Vector(1,1);
	private Vector courseErrorsHeadV = new Vector(1,1);		// header of table	
	/**
	 * Rows of six strings added by testForMissingTeaRecords for teacher-class links that have no
	 * teacher row with the same school id and teacher id; getSetup also empties it.
	 */
	private Vector teaErrorsListingV = new Vector(1,1);
	private Vector teaErrorsHeadV = new Vector(1,1);		// header of table	

	/**
	 * School numbers from getSchools for the chosen year and district; readDatabases quotes them
	 * into the school IN lists of every query.
	 */
	private Vector activeSchoolsV = new Vector(1,1);

	/**
	 * Preferred pixel widths, one per column of the matching header Vector; createScreensTable
	 * reads them by column index. They are static, so closeall's reassignment carries over to the
	 * next frame in the same JVM.
	 */
	private static int[] classWidths =      {80,80,130,90,90,80,150,40};		// Initializes column widths
	private static int[] teacherWidths =    {80,80,120,100,100,100,100};		// Initializes column widths
	private static int[] studentWidths =    {80,80,100,100,100,100,100,80,60,60};		// Initializes column widths
	private static int[] teaclassWidths =   {80,80,120,120};					// Initializes column widths
	private static int[] stuclassWidths =   {80,80,80,120};						// Initializes column widths
	private static int[] courseErrorWidths={30,30,120,30,100,70,400};			// Initializes column widths
	private static int[] teaErrorWidths=   {30,30,130,80,150,400};				// Initializes column widths

	private Master master;								// the application holder

	/**
	 * Comma-separated quoted state course codes; readDatabases builds it by appending to this
	 * field, and its queries, buildCourseCriteria and getCoursesHMaps paste it into IN lists.
	 */
	private String codeslistS = "";
	/**
	 * Year text, first the master current year, then whatever the year combo or the Build Exports
	 * button reads; every query binds it as the year.
	 */
	private String schoolYearS = "";
	private String districtS = "";
	/**
	 * Master school number cut at its first space, or the secadd school when permission management
	 * is on; used in the frame title and the preference store.
	 */
	private String schoolNumberS = "";
	/**
	 * Permission type: RW without permission management, otherwise the pass type from secadd,
	 * where NA stops the constructor.
	 */
	private String PermitS = "";
	private String schoolNameS = "";
	private String currDateS = "";
	/**
	 * As-of date text in MM/dd/yyyy. When not empty, the student, schedule and SIS queries keep
	 * only students whose leave date is null or after it; the staff query always filters contracts
	 * by it, or by today's date when it is empty.
	 */
	private String asOfDateS = "";
	private String origDistS = "";
	private String origschoolS = "";
	private String defLblString = "EAGLE UPLOAD";

	/**
	 * getYears builds its list around this value, not schoolYearS, so picking another year in the
	 * combo does not move the list.
	 */
	private String saveYrS = "";							// Save the Year

	/**
	 * Export folder chosen in the setup dialog; the path listener makes it end with the file
	 * separator, because exportFile forms each output path as fullPathS plus the file name with
	 * nothing between them.
	 */
	private String fullPathS = "";
	/**
	 * Output file names inside fullPathS; for a split file exportFile inserts the file number
	 * before the first dot, so the second combined file is class_tea_student_eagle2.txt.
	 */
	private String threefilenameS = "class_tea_student_eagle.txt";
	private String teaclassfilenameS = "tea_class_eagle.txt";
	private String studentfilenameS = "student_eagle.txt";
	private String studentclassfilenameS = "stuclass_eagle.txt";

	/**
	 * Table descriptions shown in infoDisplayedLabel and used in the progress messages and the
	 * result summary; the print button puts the label's text into the report header.
	 */
	private String classDescS = "CLASS INFORMATION";
	private String teacherDescS = "TEACHER INFORMATION";
	private String studentDescS = "STUDENT INFORMATION";
	private String teacherclassDescS = "TEACHER CLASS INFORMATION";
	private String studentclassDescS = "STUDENT CLASS INFORMATION";
	private String courseErrorTblDescS = "COURSE/ST CODE ERROR LISTING";
	private String teaErrorTblDescS = "TEACHER ERROR LISTING";
		
	/**
	 * Login taken from secadd; stays empty when permission management is off, and is passed to
	 * miscPreferences.
	 */
	private String lognameS = "";

	/**
	 * As-of date field; getSetup fills it with today's date each time it opens, and a mouse press
	 * runs showDate on it.
	 */
	private JTextField asOfDateT = new JTextField();
	/**
	 * Read-only folder field that getSetup rebuilds; the Build Exports button copies its text into
	 * fullPathS.
	 */
	private JTextField pathT = new JTextField();

	private PAMSComboBox yrCombo;
        private PAMSComboBox distCombo;
    	/**
    	 * Top label; getSetup resets it to defLblString and Build Exports appends the year and
    	 * district being processed.
    	 */
    	private JLabel infoLabel = new JLabel(defLblString);			// for displaying information
	/**
	 * Names the listing on screen; the print button builds its report header from this text.
	 */
	private JLabel infoDisplayedLabel = new JLabel();

	private JPanel mainPanel = new JPanel();					// Holds major components
        private JPanel topPanel = new JPanel(new BorderLayout());
        private JPanel myTablePanel = new JPanel();
        private JPanel botPanel = new JPanel();

        private JPanel mainButtonPanel = new JPanel(new BorderLayout());
       	private JPanel infoLblPanel = new JPanel();
    	private JPanel infoDispLblPanel = new JPanel();

        /**
         * Both the scroll pane and the table are replaced by createScreensTable on every call, so
         * other code must read these fields rather than keep its own reference.
         */
        private JScrollPane myTblScroll = new JScrollPane();
        private JTable myTable = new JTable();

        /**
         * Sorter wrapping eagleTblM; the header mouse listener and the check box listener act on
         * whichever sorter this field currently holds.
         */
        private TableSorter tableSorter;
        private siEagleUploadTblModel eagleTblM = null;

        /**
         * Passed to the sorter's header listener; selecting it sets tableSorter.editing to true,
         * and any press on the table header sets it back to false.
         */
        private JCheckBox siEagleTblCBox = new JCheckBox();

        private miscButton setupB = new miscButton("SETUP","Change your setup options");
	private miscButton helpB = new miscButton("HELP","Get help for this program");
	private miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
    	private miscButton quitB = new miscButton("QUIT","Quit this program");
    	private miscButton webB = new miscButton("WEB SITE","Logon to Eagle web site");
	private miscButton printB = new miscButton("PRINT","Print the current table");
        private miscButton classB = new miscButton("CLASS","Display the 'class' results table");
        private miscButton teacherB = new miscButton("TEACHER","Display the 'teacher' results table");
        private miscButton studentB = new miscButton("STUDENT","Display the 'student' results table");
        private miscButton teacherclassB = new miscButton("TEA CLASS","Display");
        private miscButton stuclassB = new miscButton("STU CLASS","Display the 'student class' results table");
        private miscButton stateInfoErrorB = new miscButton("CRS ERRS","Display course/state code errors table if any were generated");
        private miscButton teaInfoErrorB = new miscButton("TEA ERRS","Display teacher errors table if any were generated");

   	/**
   	 * Holds only the most recently created message dialog.
   	 */
   	private showDialog myDialog;

	/**
	 * This frame, for use inside the listeners; the quit button sets it to null after disposing
	 * the frame.
	 */
	JFrame thisFrame;
	private Container thisPane;

	/**
	 * Used for closeAll, readFile and showRedBox; getSetup replaces it with a new instance each
	 * time it runs.
	 */
	private scUtility scu = new scUtility();

	private Color panelbg = new Color(102,153,153);				//panel bg color
        private Color ltBlueC = new Color(200,250,250);
	private Color yellowColor = new Color(250,251,206); 
	private Color greenColor = new Color(204,255,204); 
	private Color ltGreen = new Color(204,255,204);

	private int screenWidth = 0;
	private int screenHeight = 0;

	/**
	 * Result sets filled by readDatabases and walked by buildTableRowInformation; resoRS is read
	 * twice, once for classes and once for teacher-class links, and each pass rewinds it with
	 * first().
	 */
	private ResultSet resoRS = null;
	private ResultSet stuRS = null;
	private ResultSet schedRS = null;
	private ResultSet pinfoRS = null;

	/**
	 * Type 10 calendar rows holding each school's start and end dates; the Build Exports handler
	 * stops when it is empty.
	 */
	private ResultSet calendarRS = null;
	/**
	 * Grade chooser opened by showStuGradeChooser; a previous instance is disposed before a new
	 * one is built.
	 */
	private JDialog stugradesDial = null;

	private Passport passport = null;

	private JDialog setupDial = null;
	private scCourseUtility cutil = new scCourseUtility();

	private String [] ValueS;
	/**
	 * Read-only grade field in the setup dialog; its text is the comma list that Build Exports
	 * copies into selgradesS.
	 */
	private JTextField stugradesT = new JTextField();
	/**
	 * Grade codes used when no grade preference is stored or it cannot be read.
	 */
	private String defgradesS = "01,02,03,04,05,06,07,08,09,10,11,12";
	/**
	 * Comma list of the selected grade codes; readDatabases turns it into one bound query value
	 * per grade.
	 */
	private String selgradesS = defgradesS;
   
    /** 
    * Constructor
    */
	public siEagleUpload(Master m){

		// Each master lookup sits in its own try, so one failure still lets the others load; a
		// failed lookup leaves that field as an empty string.
		this.master = m;

		passport = new Passport();
	    	try{
			schoolNumberS=StringUtil.scrub(master.getSchool());	        // the master school number	
        	}	catch (Exception e){
			e.printStackTrace();
        	}
		origschoolS = schoolNumberS;

		try{
			districtS=StringUtil.scrub(master.getDistrict());
        	}	catch (Exception e){
			e.printStackTrace();
        	}

        	try{
			schoolNameS=StringUtil.scrub(master.getSchoolName());
        	}	catch (Exception e){
			e.printStackTrace();
        	}

	    	try {	// Set the connection
			// Every later query goes through dl; if this fails dl stays null and the year lookup
			// below fails into its own catch.
			dl = new PCLDataLink(PAMSFrame.getConnection());
	    	} catch (Exception setdl){
			setdl.printStackTrace();
	    	}

        	try{	// get the current school year
			getCurrYear gcy = new getCurrYear(dl.getConnection());
			schoolYearS = StringUtil.scrub(gcy.getDate());
			gcy = null;
	        }	catch (Exception e){
        	        e.printStackTrace();
        	}

        	// Kept apart from schoolYearS because the year combo and Build Exports overwrite
        	// schoolYearS, while getYears always centres its list on this saved value.
        	saveYrS = schoolYearS;								// Save the year

        	// keep only the part of the school number before the first space
		try	{
			if ( (schoolNumberS.indexOf(" ",0) > -1) )		
		   		schoolNumberS=schoolNumberS.substring(0,schoolNumberS.indexOf(" ",0));
		}	catch (Exception e){
			e.printStackTrace();
		}

		// With permission management on, secadd supplies the pass type and replaces the school
		// number, district and login taken from master.
		if (master.pk.equalsIgnoreCase("Y")) {  // permissions management
	    		hasKP = true;
	    		secadd thisAdd = new secadd(m,"Grades","Eagle Upload");
	    		PermitS = StringUtil.scrub(thisAdd.passType);
	    		schoolNumberS= StringUtil.scrub(thisAdd.schoolNumberS);
	    		districtS= StringUtil.scrub(thisAdd.schoolDistrictS);
	    		try{
				lognameS = StringUtil.scrub(thisAdd.login);
	    		}	catch (Exception e){
				e.printStackTrace();
	    		}

	    		// A pass type of NA shows a small message window and returns before createScreen,
	    		// so the frame is never laid out or shown.
	    		if(PermitS.equals("NA")){
	        		JDialog messWindow = new JDialog();
	        		Container tempCon = messWindow.getContentPane();
	        		tempCon.setLayout(new GridLayout(1,1));
	        		tempCon.setBackground(panelbg);
	        		JLabel WarningMessage = new JLabel("Permission Denied.");
	        		tempCon.add(WarningMessage);
	        		messWindow.setBounds(150,250,500,50);
	        		messWindow.setVisible(true);
	        		return;
	    		}

		}	else {
	   		// Without permission management the user gets full read-write access.
	   		PermitS = "RW";
        	}

		origDistS = districtS;

		try{
			// The preference store is keyed by district, school and login; checkTable is run on it
			// before any preference is read or written.
			mp = new miscPreferences(districtS,schoolNumberS,lognameS,Master.getConnection());
			mp.checkTable();
		}	catch (Exception e){
			e.printStackTrace();
	    	}

	    	addWindowListener( new SiEagleUploadWindowListener(this));
        
		try	{
	   		thisFrame = this;
	   		thisPane = getContentPane();

	   		// The order matters: createScreen fills the allowed-character vectors and headers,
	   		// getPreferences loads the flags that getSetup uses to preselect its buttons and grade
	   		// list, and getSetup shows a modal dialog, so the constructor does not return until
	   		// that dialog closes.
	   		createScreen();

			getPreferences();
		    	getSetup();
		}	catch (Exception e){
    		e.printStackTrace();
		}

	}	// End of Constructor siEagleUpload()

	////////////////////////////////////////////////////////////////////////////////
	/**
	 * void createScreen()
	 */
	private void createScreen(){

		// Allowed characters for fixInvalidChars: every value written to the files is filtered
		// against these vectors, so adding a character here lets it into the output.
		try{   //add text to the long 'vector'

			valcharsV.addElement(" ");
			valcharsV.addElement("0");
			valcharsV.addElement("1");
			valcharsV.addElement("2");
			valcharsV.addElement("3");

			valcharsV.addElement("4");
			valcharsV.addElement("5");
			valcharsV.addElement("6");
			valcharsV.addElement("7");
			valcharsV.addElement("8");
			valcharsV.addElement("9");

			valcharsV.addElement("-");
			valcharsV.addElement("\"");


			alphlowV.addElement("a"); //0
			alphlowV.addElement("b");
			alphlowV.addElement("c");
			alphlowV.addElement("d");
			alphlowV.addElement("e");

			alphlowV.addElement("f");
			alphlowV.addElement("g");
			alphlowV.addElement("h");
			alphlowV.addElement("i");

			alphlowV.addElement("j");
			alphlowV.addElement("k");
			alphlowV.addElement("l");
			alphlowV.addElement("m");
			alphlowV.addElement("n");

			alphlowV.addElement("o");
			alphlowV.addElement("p");
			alphlowV.addElement("q");
			alphlowV.addElement("r");
			alphlowV.addElement("s");

			alphlowV.addElement("t");
			alphlowV.addElement("u");
			alphlowV.addElement("v");
			alphlowV.addElement("w");
			alphlowV.addElement("x");
			alphlowV.addElement("y");
			alphlowV.addElement("z");//end of the 26

			//converts to uppercase
			for(int aI=0;aI<alphlowV.size();aI++){
				// Builds alphupV from alphlowV in the same order, giving the uppercase half of the
				// allowed-letter set.
				alphupV.addElement((alphlowV.elementAt(aI)).toString().toUpperCase());
			}


			//CLASSES TABLE
			classHeadV.addElement("RecType");
			// The header Vectors fix the column order for display and for the blank placeholder
			// rows; the row builders add their columns in the same order, and the width arrays are
			// indexed the same way.
			classHeadV.addElement("SchoolID");
			classHeadV.addElement("ClassCode");
			classHeadV.addElement("ClassBeginDate");
			classHeadV.addElement("ClassEndDate");
			classHeadV.addElement("CourseCode");
			classHeadV.addElement("CourseName");
			classHeadV.addElement("ClassPeriod/Section");

			//TEACHERS TABLE
			teacherHeadV.addElement("RecType");
			teacherHeadV.addElement("SchoolID");
			teacherHeadV.addElement("TeacherID");
			teacherHeadV.addElement("FirstName");
			teacherHeadV.addElement("MiddleInitial");
			teacherHeadV.addElement("LastName");
			teacherHeadV.addElement("Suffix");

			//TEACHERS/CLASSES LINK TABLE
			teaclassHeadV.addElement("RecType");
			teaclassHeadV.addElement("SchoolID");
			teaclassHeadV.addElement("TeacherID");
			teaclassHeadV.addElement("ClassCode");

			//STUDENTS TABLE
			studentsHeadV.addElement("RecType");
			studentsHeadV.addElement("SchoolID");
			studentsHeadV.addElement("StudentID");
			studentsHeadV.addElement("FirstName");
			studentsHeadV.addElement("MiddleName");
			studentsHeadV.addElement("LastName");
			studentsHeadV.addElement("Suffix");
			studentsHeadV.addElement("DOB");
			studentsHeadV.addElement("Grade");
			studentsHeadV.addElement("Gender");

			//STUDENTS/CLASS LINK TABLE
			stuclassHeadV.addElement("RecType");
			stuclassHeadV.addElement("SchoolID");
			stuclassHeadV.addElement("StudentID");
			stuclassHeadV.addElement("ClassCode");

			//ERRORS_STATESTUFF TABLE
			courseErrorsHeadV.addElement("DST");
			// DST and SCH hold the district and school, and the last column carries the
			// slash-joined error texts built in buildTableRowInformation.
			courseErrorsHeadV.addElement("SCH");
			courseErrorsHeadV.addElement("COURSE");
			courseErrorsHeadV.addElement("GD");
			courseErrorsHeadV.addElement("SECTION");
			courseErrorsHeadV.addElement("STATE CD");
			courseErrorsHeadV.addElement("ERROR MESSAGE");

			//TEACHER ERRORS TABLE
			teaErrorsHeadV.addElement("DST");
			// The third column holds the built teacher id and the fourth the restaffnum from
			// resource, as testForMissingTeaRecords fills them.
			teaErrorsHeadV.addElement("SCH");
			teaErrorsHeadV.addElement("EAGLE TEAID");
			teaErrorsHeadV.addElement("JPAMS TEAID");
			teaErrorsHeadV.addElement("TEACHER");
			teaErrorsHeadV.addElement("ERROR");

			/**
			 * now create the windows
			 */
			mainPanel.setLayout(new BorderLayout());

			// The top area stacks two labels: infoLabel with the run's year and district, and
			// infoDisplayedLabel with the name of the listing on screen.
			infoLblPanel = new JPanel();
			infoLblPanel.setBackground(panelbg);
			topPanel.add(infoLblPanel,BorderLayout.NORTH);
			infoLabel.setForeground(Color.black);
			infoLblPanel.add(infoLabel);
			infoLblPanel.add(new JLabel("     "));

			infoDispLblPanel = new JPanel();
			infoDispLblPanel.setBackground(panelbg);
			topPanel.add(infoDispLblPanel,BorderLayout.CENTER);
			infoDisplayedLabel.setForeground(Color.black);
			infoDispLblPanel.add(infoDisplayedLabel);
			infoDispLblPanel.add(new JLabel("     "));


			// These are placeholders; createScreensTable removes myTblScroll from this panel and
			// adds a new scroll pane and table on each call.
			myTablePanel.add(myTblScroll, null);
			myTblScroll.getViewport().add(myTable, null);

			// Two rows of buttons: general actions on the first, table selectors on the second.
			JPanel buttonPanel1 = new JPanel();
			JPanel buttonPanel2 = new JPanel();

			setupB.setPreferredSize(new java.awt.Dimension(100, 22));
			helpB.setPreferredSize(new java.awt.Dimension(100, 22));
			termsB.setPreferredSize(new java.awt.Dimension(100, 22));
			quitB.setPreferredSize(new java.awt.Dimension(100, 22));
			printB.setPreferredSize(new java.awt.Dimension(100, 22));
			webB.setPreferredSize(new java.awt.Dimension(100, 22));

			// An empty label the size of a button gives the first row seven entries, the same
			// count as the second row.
			JLabel fillerLbl = new JLabel();
			fillerLbl.setPreferredSize(new java.awt.Dimension(100, 22));


			buttonPanel1.add(setupB, null);
			buttonPanel1.add(helpB, null);
			buttonPanel1.add(termsB, null);
			buttonPanel1.add(quitB, null);
			buttonPanel1.add(printB, null);
			buttonPanel1.add(webB, null);
			buttonPanel1.add(fillerLbl, null);


			classB.setPreferredSize(new java.awt.Dimension(100, 22));
			teacherB.setPreferredSize(new java.awt.Dimension(100, 22));
			studentB.setPreferredSize(new java.awt.Dimension(100, 22));
			teacherclassB.setPreferredSize(new java.awt.Dimension(100, 22));
			stuclassB.setPreferredSize(new java.awt.Dimension(100, 22));

			stateInfoErrorB.setPreferredSize(new java.awt.Dimension(100, 22));
			teaInfoErrorB.setPreferredSize(new java.awt.Dimension(100, 22));

			buttonPanel2.add(classB, null);
			buttonPanel2.add(teacherB, null);
			buttonPanel2.add(studentB, null);
			buttonPanel2.add(teacherclassB, null);
			buttonPanel2.add(stuclassB, null);

			buttonPanel2.add(stateInfoErrorB, null);
			buttonPanel2.add(teaInfoErrorB, null);

			buttonPanel1.setBackground(panelbg);
			buttonPanel2.setBackground(panelbg);

			mainButtonPanel.add(buttonPanel1, BorderLayout.NORTH);
			mainButtonPanel.add(buttonPanel2, BorderLayout.CENTER);
			mainButtonPanel.setBackground(panelbg);
			botPanel.add(mainButtonPanel, null);

			//finish up main panel
			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(myTablePanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);


			//add these AFTER the elements have been placed into the 'outer' panels
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);

			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);


			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));



			getContentPane().add(mainPanel);

			getContentPane().setBackground(panelbg);

			//get windows size info
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth  = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// The frame fills the screen width and all but 30 pixels of its height; screenWidth
			// and screenHeight are reused to size the table viewport and to place the setup
			// dialog.
			setSize(screenWidth,screenHeight-30);  //full screen

			// The frame becomes visible before its title and listeners are set and before the
			// empty table is added at the end of this method.
			setVisible(true);

			// The title shows the school number and name captured in the constructor plus the
			// version text.
			setTitle("EAGLE UPLOAD   Site:  "+schoolNumberS+" "+schoolNameS+"  siEagleUpload.java    "+getVersion());


			/**
			 * now just add listeners
			 */

			//listener to show the class table
			classB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					// Every button handler first calls scUtility.closeAll and ignores any
					// exception from it before doing its own work.
					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					//show the table
					//must create a NEW table!
					try{ 

						// A new model and JTable are built on every press because
						// siEagleUploadTblModel fixes its row and column counts when constructed;
						// before any Build Exports run the Vector is empty and a single blank row
						// is shown.
						createScreensTable(classDataV,classHeadV,classWidths);

						//show the info
						infoDisplayedLabel.setText(classDescS);


					}catch(Exception showclasstbl){
						showclasstbl.printStackTrace();
						System.out.println("exception showclasstbl is:  "+showclasstbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showclasstbl.toString());
					}
				}});//end of classB listener

			//listener to show the teacher table
			teacherB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					//show the table
					//must create a NEW table!
					try{ 
						createScreensTable(teacherDataV,teacherHeadV,teacherWidths);

						//show the info
						infoDisplayedLabel.setText(teacherDescS);


					}catch(Exception showteatbl){
						showteatbl.printStackTrace();
						System.out.println("exception showteatbl is:  "+showteatbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showteatbl.toString());
					}
				}});//end of teacherB listener


			//listener to show the student table
			studentB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the table
						//must create a NEW table!
						createScreensTable(studentsDataV,studentsHeadV,studentWidths);

						//show the info
						infoDisplayedLabel.setText(studentDescS);


					}catch(Exception showstutbl){
						showstutbl.printStackTrace();
						System.out.println("exception showstutbl is:  "+showstutbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showstutbl.toString());
					}
				}});//end of studentB listener

			//listener to show the teacher/class link table
			teacherclassB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the table
						//must create a NEW table!
						createScreensTable(teaclassDataV,teaclassHeadV,teaclassWidths);

						//show the info
						infoDisplayedLabel.setText(teacherclassDescS);


					}catch(Exception showteaclasstbl){
						showteaclasstbl.printStackTrace();
						System.out.println("exception showteaclasstbl is:  "+showteaclasstbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showteaclasstbl.toString());
					}
				}});//end of teacherclassB listener

			//listener to show the student/class link table
			stuclassB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the table
						//must create a NEW table!
						createScreensTable(stuclassDataV,stuclassHeadV,stuclassWidths);

						//show the info
						infoDisplayedLabel.setText(studentclassDescS);


					}catch(Exception showstuclasstbl){
						showstuclasstbl.printStackTrace();
						System.out.println("exception showstuclasstbl is:  "+showstuclasstbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the table.\n\nERROR:\n\n"+showstuclasstbl.toString());
					}
				}});//end of stuclassB listener

			//listener to show the course errors
			stateInfoErrorB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}


						//show the message
						try{
							// The error buttons first show the help text stored under this key in
							// a 500 by 300 box, setting the static placement fields of scUtility
							// beforehand; a failure to read or show it is reported but the listing
							// is still displayed.
							String msg = scUtility.readFile("[helpsiEagleUploadStateCodeNameErrors]");
							scUtility.manualsetredBoxBool = true;
							scUtility.xposI = 200;
							scUtility.yposI = 200;
							scUtility.showRedBox(thisPane,msg,
									"EAGLE UPLOAD STATE INFORMATION ERRORS 12/06/2007",500,300,false,true);

						}catch(Exception showsetupDial){
							System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
							new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
						}				





						//show the table
						//must create a NEW table!
						createScreensTable(courseErrorsListingV,courseErrorsHeadV,courseErrorWidths);

						//show the info
						infoDisplayedLabel.setText(courseErrorTblDescS);


					}catch(Exception showerrtbl){
						showerrtbl.printStackTrace();
						System.out.println("exception showerrtbl is:  "+showerrtbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the error table.\n\nERROR:\n\n"+showerrtbl.toString());
					}
				}});//end of stateInfoErrorB listener



			//listener to show the teacher errors
			teaInfoErrorB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						try{
							scUtility.closeAll();
						}catch(Exception e1){}

						//show the message
						try{
							// Same pattern as the course error button, using the teacher error
							// help text and the teacher error listing.
							String msg = scUtility.readFile("[helpsiEagleUploadTeacherErrors]");
							scUtility.manualsetredBoxBool = true;
							scUtility.xposI = 200;
							scUtility.yposI = 200;
							scUtility.showRedBox(thisPane,msg,
									"EAGLE UPLOAD TEACHER ERRORS 12/17/2007",500,300,false,true);

						}catch(Exception showteachererrs){
							System.out.println("exception showteachererrs is:  "+showteachererrs.toString());
							new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
						}				

						//show the table
						//must create a NEW table!
						createScreensTable(teaErrorsListingV,teaErrorsHeadV,teaErrorWidths);

						//show the info
						infoDisplayedLabel.setText(teaErrorTblDescS);


					}catch(Exception showteaerrtbl){
						showteaerrtbl.printStackTrace();
						System.out.println("exception showteaerrtbl is:  "+showteaerrtbl.toString());
						myDialog = new showDialog(thisPane,"Problem showing the error table.\n\nERROR:\n\n"+showteaerrtbl.toString());
					}
				}});//end of teaInfoErrorB listener



			//listener to print
			printB.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e){


					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					// The subheader and left lines carry the year, district, export folder and
					// as-of date of the last run, so the printout records which setup produced it.
					String headerS = "";   
					String subheaderS = "For Yr:  "+schoolYearS+"  District "+districtS; 
					String left1S = "Export Path:  "+fullPathS; 
					String left2S = "As Of Date:  "+asOfDateS;    
					String left3S = ""; 
					String right1S = ""; 
					String right2S = "siEagleUpload  "+getVersion(); 

					String footleft1S = ""; 
					String footleft2S = "";   
					String footright1S = ""; 
					String schNameS = "";

					// infoDisplayedLabel names the listing on screen, so the heading reads, for
					// example, EAGLE EXPORT TEACHER INFORMATION.
					headerS = infoDisplayedLabel.getText();
					if(headerS==null) headerS = "";
					headerS = headerS.trim();
					headerS = "EAGLE EXPORT "+headerS;


					// Prints myTable as it currently stands, with the header strings built above.
					new miscPrintJasperReport(myTable,1,headerS,
							subheaderS,
							left1S,
							left2S,
							left3S,
							right1S,
							right2S,
							footleft1S,
							footleft2S,
							footright1S,
							8,8);

				}});//end of printb listener


			//listener for going to the site
			webB.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent e){


					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					try{
						// Opens the upload web site in the system browser; a failure is shown in a
						// dialog.
						BrowserLauncher.openURL("http://www.louisianaeagle.org/");

					}catch(Exception goeaglelink){
						goeaglelink.printStackTrace();
						System.out.println("exception goeaglelink is:  "+goeaglelink.toString());
						myDialog = new showDialog(thisPane,"Problem going to the Eagle website.\n\nERROR:\n\n"+goeaglelink.toString(), true);
					}	

				}});//end of webB listener




			//listener to clear the table and show the setup
			setupB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					// Clears the screen to a blank class table before reopening the setup dialog;
					// the stored row Vectors are kept, so the table buttons still show the last
					// run's rows, except the two error listings, which getSetup empties.
					createScreensTable(null,classHeadV,classWidths);
					getSetup();

				}});   //end of setupB listener

			//listener to open the help system
			helpB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					try{
						// The wait cursor covers the time the help screen takes to build and is
						// set back to the default once it returns.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpsiEagleUpload");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					}catch(Exception helpEx){
						myDialog = new showDialog(thisPane,"Unable to process the help system", true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}
				}});   //end of helpB listener

			//listener to show the terms
			termsB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					try{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					}catch(Exception termsEx){
						myDialog = new showDialog(thisPane,"Unable to process the terms", true);

						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}});   //end of termsB listener


			//listener to exit out
			quitB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){

					try{
						scUtility.closeAll();
					}catch(Exception e1){}

					// closeall sets most fields to null, so the frame is hidden and disposed right
					// after and thisFrame is cleared; no other handler of this frame should run
					// after this point.
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}});   //end of quitB listener



			//show empty table
			createScreensTable(null,classHeadV,classWidths);


		}catch(Exception initEx){
			System.out.println("in createScreen(), exception 'initEx' is:  "+initEx);
			myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
		}

	}//end of void createScreen()

  /**
   * Fields because the Build Exports handler and the row builders read their selection; they stay
   * null until getSetup creates them, and getStuIdType falls back to stsidno while exportsasidRB
   * is null.
   */
  private JRadioButton exportSidnoRB,exportsasidRB,padRB;

  /**
   * Reads the saved export settings (student id type, sidno padding,
   * SIS school use and student grade levels) from the user preferences
   */
  private void getPreferences() {

      // get the 'exportSidno' for student id
      try {
          // Defaults to true, so a missing preference means sidno export; an exception while mp
          // exists is swallowed silently, and only a null mp prints its trace.
          String exportSidnoS = "true";
          try {
              exportSidnoS = mp.getPreference("siEagleUpload","exportSidno");
              exportSidnoS = exportSidnoS == null ? "" : exportSidnoS.trim();
              if (exportSidnoS.equals("")) exportSidnoS = "true";
          }catch(Exception getpref) {
              if (mp == null) getpref.printStackTrace();
          }
          // Only the exact lowercase text false turns the option off; a stored value of False, for
          // example, still gives true.
          if (!exportSidnoS.equals("false")) exportSidnoS = "true";
          exportSidnoB = Boolean.parseBoolean(exportSidnoS);
      }catch(Exception e) {
          e.printStackTrace();
      }

      // get the 'padSidno' boolean
      try {
          // Same rules as exportSidno: a missing or empty value, or anything but the exact text
          // false, means padding is on.
          String padSidnoS = "true";
          try {
              padSidnoS = mp.getPreference("siEagleUpload","padSidno");
              padSidnoS = padSidnoS == null ? "" : padSidnoS.trim();
              if (padSidnoS.equals("")) padSidnoS = "true";
          }catch(Exception getpref) {
              if (mp == null) getpref.printStackTrace();
          }
          if (!padSidnoS.equals("false")) padSidnoS = "true";
          padB = Boolean.parseBoolean(padSidnoS);
      }catch(Exception e) {
          e.printStackTrace();
      }

      // get the 'usesisschool' preference
      try {
          // The reverse default: SIS-school reporting is off unless the stored value is exactly
          // true.
          String usesisschS = "false";
          try {
              usesisschS = StringUtil.scrub(mp.getPreference("siEagleUpload","usesisschool"));
              if (usesisschS.equals("")) usesisschS = "false";
          }catch(Exception e) {if (mp == null) e.printStackTrace();}
          if (!usesisschS.equals("true")) usesisschS = "false";
          usesisschoolBool = Boolean.parseBoolean(usesisschS);
      }catch(Exception e) {
          e.printStackTrace();
      }

      // get the previous 'student grade level'(s)
      try {
        // A stored list such as 09,10,11,12 is used as is; an empty value or any failure falls
        // back to every grade 01 through 12.
        selgradesS = StringUtil.scrub(mp.getPreference("siEagleUpload","stugrades"));
        if (selgradesS.equals("")) selgradesS = defgradesS;
      }catch(Exception e) {
        selgradesS = defgradesS;
        e.printStackTrace();
      }
  }

  /**
   * The primary job of this method is to display screen in JDialog
   * popup for user to select setup items
   */
  private void getSetup() {

    try {  // begin try/catch for the entire method

      // The error listings restart with each setup, so CRS ERRS and TEA ERRS show nothing until
      // Build Exports runs again.
      courseErrorsListingV = new Vector(1, 1);
      teaErrorsListingV = new Vector(1, 1);
      // Dialog size in pixels; the path field width, the dialog's screen position and the help box
      // size below are derived from these.
      int setupWidthI = 550, setupHeightI = 325;
      miscButton cancelButton, okButton;
      String msg;

      try {
        // A fresh scUtility is made on each opening; the cancel, close and Build Exports handlers
        // call closeAll on this instance.
        scu = new scUtility();
      }catch(Exception initscu) {
        System.out.println("in initDialog of getSetup, exception 'initscu' is:  "+initscu.toString());
      }
      try {scu.closeAll();}catch(Exception e) {}

      JPanel setupPanel, filelocPanel, yeardistschPanel,
            setuptopPanel, setupmidPanel, stucrit1Panel,
            setbuttonPanel, stuidPanel;
      setupPanel = new JPanel(new BorderLayout());  // setup dialog information on top, buttons below

      // get labels with default message reinitialized
      infoLabel.setText(defLblString);
      infoDisplayedLabel.setText("");

      // show the setup screen for the report parameters

      // **************************************************************
      setupDial = new JDialog(this,"Eagle Upload Setup   "+this.getVersion(),true);
      // The dialog is modal and owned by this frame, so the setVisible(true) at the end of
      // getSetup blocks until the user closes it.
      setupDial.getContentPane().add(setupPanel);

      // get the year from settings
      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(Color.black);
      // getYears lists fifteen year codes around saveYrS; setComboValue then selects the one equal
      // to schoolYearS, or the first item when none matches.
      yrCombo = new PAMSComboBox(this.getYears());
      yrCombo.setToolTipText("Select year to up");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(yrCombo, schoolYearS);
      // Picking a year updates schoolYearS at once and warns when the text is empty; Build Exports
      // reads the combo again before running.
      yrCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              try {
                  schoolYearS = StringUtil.scrub(yrCombo.getSelectedItem().toString());
                  if (schoolYearS.equals(""))
                      new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
              }catch(Exception getnewyrex) {
                  System.out.println("exception getnewyrex is:  "+getnewyrex);
              }
          }
      });

      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(Color.black);
      // The district list comes from the sponsor table; setComboValue preselects the current
      // district or falls back to the first item.
      distCombo = new PAMSComboBox(this.getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100, 25));
      setComboValue(distCombo, districtS);
      distCombo.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              try {
                  districtS = StringUtil.scrub(distCombo.getSelectedItem().toString());
                  if (districtS.equals(""))
                      new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
              }
              catch (Exception getnewyrex) {
                  System.out.println("exception getnewyrex is:  "+getnewyrex);
              }
          }
      });

      setuptopPanel = new JPanel(new BorderLayout());
      setupmidPanel = new JPanel(new BorderLayout());
      setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      yeardistschPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      stucrit1Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      filelocPanel = new JPanel();
      stuidPanel = new JPanel(new GridLayout(1,1));

      // Titled borders group the student criteria, the export folder and the id options into
      // separate sections of the dialog.
      stucrit1Panel.setBorder(new TitledBorder(null, "Select Student Criteria",
                                            TitledBorder.DEFAULT_JUSTIFICATION,
                                            TitledBorder.DEFAULT_POSITION,
                                            new Font("Times", Font.BOLD, 12), ltBlueC));

      filelocPanel.setBorder(new TitledBorder(null, "Select File Export Location",
                                            TitledBorder.DEFAULT_JUSTIFICATION,
                                            TitledBorder.DEFAULT_POSITION,
                                            new Font("Times", Font.BOLD, 12), ltBlueC));

      stuidPanel.setBorder(new TitledBorder(null,"Select Student Indentifier Type And Id Padding",
          TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
      stuidPanel.setBackground(panelbg);

      // add top, middle and button panels to setupPanel

      setupPanel.add(setuptopPanel, BorderLayout.NORTH);
      setupPanel.add(setupmidPanel, BorderLayout.CENTER);
      setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // create students as of date
      JLabel asOfLabelL = new JLabel("   As Of Date:");
      asOfLabelL.setForeground(Color.black);
      asOfDateT.setPreferredSize(new Dimension(100, 22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      // Today's date in the default time zone, formatted MM/dd/yyyy, becomes both the field text
      // and asOfDateS each time the dialog opens, so a date picked in an earlier setup is not
      // kept.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      asOfLabelL.setBackground(Color.black);
      try {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }catch(Exception setAsOfDateEx) {
        System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      // add mouse listener to the 'as of date' text field to 'see' what the
      // selected 'as of' date is
      asOfDateT.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          // showDate rewrites the field text; asOfDateS only changes when Build Exports reads the
          // field.
          showDate(asOfDateT,setupDial);
        }

      });

      // add the path location
      pathT = new JTextField();
      // Read-only, so the folder can only be set through the chooser opened by a mouse press on
      // the field.
      pathT.setEditable(false);
      pathT.setPreferredSize(new Dimension(setupWidthI - 20, 20));
      pathT.setText(fullPathS);
      pathT.setBackground(new Color(240, 247, 193));
      pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
      pathT.setToolTipText("Click to select the location to export files to");

      // add mouse listener to the path location for file chooser
      pathT.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
              try {
                  // show red box for exports location
                  seRedExport rb = new seRedExport(thisFrame);
                  // When the seRedExport notice reports that the user did not proceed, the chooser
                  // is never opened and the path stays as it was.
                  if (!rb.proceedB) return;
                  rb = null;
              }catch(Exception showexportredbox) {
                  System.out.println("in program 'scCreateRosterByTGroup.java, exception showexportredbox is:  "+
                                     showexportredbox.toString());
                  showexportredbox.printStackTrace();
              }

              // The chooser starts at the current path and accepts directories only.
              JFileChooser chooser = new JFileChooser();
              chooser.setDialogTitle("Export File");
              if (fullPathS == null) fullPathS = "";
              fullPathS = fullPathS.trim();
              chooser.setSelectedFile(new File(fullPathS));
              chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
              int returnValI = chooser.showSaveDialog(thisPane);
              // The chooser's selected file is read below whatever button closed it; this check
              // only prints a line when the user approved.
              if (returnValI == JFileChooser.APPROVE_OPTION) {
                  System.out.println("inside fo showSaveDialog");
              }
              String sepS = System.getProperty("file.separator");
              if (sepS == null) sepS = "";
              sepS = sepS.trim();
              fullPathS = chooser.getSelectedFile().getPath();
              if (fullPathS == null) fullPathS = "";
              fullPathS = fullPathS.trim();
              // drop a leading backslash and make sure the path ends with the separator
              try {
                  // A single leading backslash is dropped; a network path such as "\\server\share"
                  // keeps both backslashes and only gets the separator added.
                  if (fullPathS.startsWith("\\") && !fullPathS.startsWith("\\\\"))
                      fullPathS = fullPathS.substring(1,fullPathS.length());
                  if (!fullPathS.endsWith(sepS)) fullPathS += sepS;
              }catch(Exception e) {}
              // On a system whose separator is a backslash, choosing C:\exports leaves C:\exports\
              // in fullPathS and in this field, ready for exportFile to append file names.
              pathT.setText(fullPathS);
          }
      });  // end mousepressed listener

      filelocPanel.add(pathT);

      // RadioButtons and ButtonGroup to select whether to export sidno or sasid
      exportSidnoRB = new JRadioButton("Export Sidno",exportSidnoB);
      exportsasidRB = new JRadioButton("Export SASID",!exportSidnoB);
      if (!exportSidnoB) {
        exportSidnoRB.setSelected(false);
        exportsasidRB.setSelected(true);
      }else{
        exportSidnoRB.setSelected(true);
        exportsasidRB.setSelected(false);
      }
      exportSidnoRB.repaint(); exportsasidRB.repaint();
      // The group is cleared and given the new buttons so the selection follows this dialog's
      // pair.
      HRteaselBG.clearSelection();
      HRteaselBG.add(exportSidnoRB);
      HRteaselBG.add(exportsasidRB);

      // default the radio button to not selected
      usesisSchoolRB = new JRadioButton("Use SIS School",false);
      // Use SIS School and the padding option are independent toggles outside the group, each
      // preset from its preference flag.
      if (usesisschoolBool) usesisSchoolRB.setSelected(true);
            
      padRB = new JRadioButton("Pad Sidno With Zeros To 9 Characters",true);
      if (!padB) padRB.setSelected(false);

      // set radio buttons background to panel color and set tooltip text
      exportSidnoRB.setBackground(panelbg); exportsasidRB.setBackground(panelbg);
      padRB.setBackground(panelbg); usesisSchoolRB.setBackground(panelbg);
      exportSidnoRB.setToolTipText("Select to export the student's sidno for the student id");
      exportsasidRB.setToolTipText("Select to export the student's SASID (state assigned unique student id) for the student id");
      padRB.setToolTipText("<html><body>Select to precede the sidno with 0s to 9<br>"+
                           "characters when exporting the student's<br>sidno</body></html>");
      usesisSchoolRB.setToolTipText("<html>Select to 'report' the student's 'SIS' school.<br><br>"+
                                        "You should select the home school(s) for processing.");

      // build the student id panel
      JPanel hremptypeselPanel = new JPanel(new GridLayout(2,2));
      // A 2 by 2 grid: the two id types on the first row, padding and SIS school on the second.
      hremptypeselPanel.setBackground(panelbg);
      hremptypeselPanel.add(exportSidnoRB); hremptypeselPanel.add(exportsasidRB);
      hremptypeselPanel.add(padRB); hremptypeselPanel.add(usesisSchoolRB);
      stuidPanel.add(hremptypeselPanel);
      
      JLabel gradeSetupL = new JLabel();
      gradeSetupL.setText("Student Grade(s)");
      JPanel gradeSetupP = new JPanel();
      gradeSetupP.setBackground(getBackground());
      gradeSetupP.setOpaque(false);
      gradeSetupP.setLayout(new BorderLayout());
      // A new field is built for each dialog; the grade chooser writes its result into whichever
      // instance stugradesT holds.
      if (stugradesT != null) stugradesT = null;
      stugradesT = new JTextField();
      stugradesT.setToolTipText("Click to show a list of grade levels to limit the export by student grade level");
      stugradesT.setEditable(false);
      stugradesT.setPreferredSize(new Dimension(180,22));
      // Starts from selgradesS, which getPreferences loaded or the last chooser run set.
      stugradesT.setText(selgradesS);
      stugradesT.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
          showStuGradeChooser();
        }
      });

      stucrit1Panel.add(asOfLabelL, null);
      stucrit1Panel.add(asOfDateT, null);
      stucrit1Panel.add(gradeSetupL,null);
      stucrit1Panel.add(stugradesT,null);

      // add panels to setup panel
      yeardistschPanel.add(yearLabel);
      yeardistschPanel.add(yrCombo);
      yeardistschPanel.add(distLabel);
      yeardistschPanel.add(distCombo);
      setuptopPanel.add(yeardistschPanel,BorderLayout.NORTH);
      setupmidPanel.add(stucrit1Panel, BorderLayout.NORTH);
      setupmidPanel.add(filelocPanel, BorderLayout.CENTER);
      setupmidPanel.add(stuidPanel, BorderLayout.SOUTH);

      // **************************************************************

      // create buttons and in a flow panel (button panel)
      okButton = new miscButton("Build Exports","Build exports and display results");
      okButton.setPreferredSize(new Dimension(210, 22));
      cancelButton = new miscButton("Cancel","Cancel settings");
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);

      // add action listener for OK button
      okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try { // INNER begin try/catch for a more localized error

            // Build Exports reads every input, validates the required ones, saves preferences,
            // reads the tables, checks each result set and then builds and shows the rows.
            try {scu.closeAll();}catch(Exception evt) {}

            // get data from the input fields

            // get the school year
            schoolYearS = "";
            // Year and district are reread from the combos; an exception leaves them empty, which
            // the check below rejects.
            try {
              schoolYearS = StringUtil.scrub(yrCombo.getSelectedItem().toString());
            }catch(Exception getschyrerr) {
              System.out.println("exception getschyrerr is:  "+getschyrerr);
            }
            
            // get the as of date
            try {
              asOfDateS = StringUtil.scrub(asOfDateT.getText());
            }catch(Exception getAsOfDateEx) {
              System.out.println("exception getAsOfDateEx is:  "+getAsOfDateEx);
              System.out.println("unable to get as of date from textfield asOfDateT");
            }
            
            districtS = "";
            try {
              districtS = StringUtil.scrub(distCombo.getSelectedItem().toString());
            }catch(Exception getdisterr) {
              System.out.println("exception getdisterr is:  "+getdisterr);
            }
                
            // get the usesisschool option
            usesisschoolBool = usesisSchoolRB.isSelected();
            
            // get exportSidnoRB setting
            try {
                exportSidnoB = exportSidnoRB.isSelected();
            }catch(Exception ee) {
                ee.printStackTrace();
            }

            /**
             * get 'report which grades' students belong to
             */
            try {  
              selgradesS = "";
              // The grade list is taken from the field text, so an empty field means grades 1 to
              // 12 in readDatabases.
              selgradesS = stugradesT.getText();
              selgradesS = selgradesS == null ? "" : selgradesS.trim();
            }catch(Exception e2) {e2.printStackTrace();}
            
          }catch(Exception storeSetupEx) {
            System.out.println("exception storeSetupEx is:  "+storeSetupEx);
          }

          // The folder comes from the path field, which the chooser listener already normalised.
          fullPathS = pathT.getText();
          if (fullPathS == null) fullPathS = "";
          fullPathS = fullPathS.trim();

          // Year, district and folder must all be non-empty; otherwise the dialog stays open with
          // a message.
          if ((schoolYearS.equals("")) ||
              (districtS.equals("")) ||
              (fullPathS.equals(""))) { // can't be empty
            myDialog = new showDialog(setupDial.getContentPane(),
                                      "You must select a year, district, and export location to process.",
                                      true);
          } else { // end verify selections were made
            // get all schools from the database
            activeSchoolsV = getSchools(schoolYearS,districtS);
            // getSchools returns the schools listed in sponsor for the chosen year and district;
            // readDatabases quotes them into every school IN list.
            if (activeSchoolsV == null) activeSchoolsV = new Vector(1,1);
            // run the school year check before opening the databases
            CheckYourSchoolYear c = new CheckYourSchoolYear(setupDial,schoolYearS);
            // If CheckYourSchoolYear.performCheck returns false, the handler returns with the
            // dialog still open and nothing saved or read.
            if (!c.performCheck()) return;

            String lmsgS = defLblString + " FOR YEAR:  " + schoolYearS + "   DISTRICT:  " + districtS;
            infoLabel.setText(lmsgS);
                      
            try {
                // The wait message stays up while the preferences are saved and readDatabases runs
                // its queries.
                DisplayMessage dm = new DisplayMessage("Selecting records for processing, please wait...");
                dm.setVisible(true); dm.repaint();

                // set the 'exportSidno' for student id
                try {
                // Preferences are saved before any query runs, so the choices persist even if the
                // read fails.
                mp.setPreference("siEagleUpload","exportSidno",
                    String.valueOf(exportSidnoRB.isSelected()));
                }catch(Exception e2) {
                  e2.printStackTrace();
                }

                // set the 'padsidno' for student id
                try {
                    mp.setPreference("siEagleUpload","padSidno",
                        String.valueOf(padRB.isSelected()));
                }catch(Exception e2) {
                  e2.printStackTrace();
                }
                
                // set the 'usesisschool' preference
                try {
                    mp.setPreference("siEagleUpload","usesisschool",
                        String.valueOf(usesisSchoolRB.isSelected()));
                }catch(Exception e2) {
                  e2.printStackTrace();
                }

                // 'track' which student grade(s)
                try {
                    mp.setPreference("siEagleUpload","stugrades",selgradesS);
                }catch(Exception e2) {
                  e2.printStackTrace();
                }
                
                // get MASTER SCHEDULE, STUDENT, SCHEDULE, and PERSONAL INFORMATION records for school year
                readDatabases(setupDial.getContentPane());                

                // dispose DisplayMessage
                try {
                    // The wait message is hidden before the result sets are checked, so any
                    // missing-data dialogs appear on their own.
                    dm.setVisible(false);
                    dm = null;
                }catch(Exception e1) {}

                // verify all files were read
                boolean readerrBool = false;
                // Every empty or missing result set gets its own message before the handler stops,
                // so the user sees all missing sources in one pass.
                if ((resoRS==null) || (!resoRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No master schedule records were selected",true);
                    readerrBool = true;
                }

                if ((stuRS==null) || (!stuRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No student master records were selected",true);
                    readerrBool = true;
                }

                if ((schedRS==null) || (!schedRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No student schedule records were selected",true);
                    readerrBool = true;
                }

                if ((pinfoRS == null) || (!pinfoRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No human resource records were selected",true);
                    readerrBool = true;
                }

                if ((calendarRS == null) || (!calendarRS.first())) {
                    myDialog = new showDialog(setupDial.getContentPane(),"No 'type 10' records were selected from the calendar file"+
                            "\nto read the schools' start and end dates.",true);
                    readerrBool = true;
                }
                
                // Any missing source leaves the setup dialog open so the user can change the
                // choices and try again.
                if (readerrBool) return;

                // hide the setup dialog
                setupDial.setVisible(false);

                // assemble data for table
                buildTableRowInformation(thisPane);
                // buildTableRowInformation shows its own progress messages and a result dialog;
                // the setup dialog is disposed only after it returns.
                setupDial.dispose();

                // if error list size is greater than zero, than build the exceptions screen to report data that
                // can't be processed by the state
                if (courseErrorsListingV != null && courseErrorsListingV.size() > 0) {
                    try {
                      String msg = scu.readFile("[helpsiEagleUploadStateCodeNameErrors]");
                      scUtility.manualsetredBoxBool = true;
                      scUtility.xposI = 200;
                      scUtility.yposI = 200;
                      scu.showRedBox(thisPane,msg,"EAGLE UPLOAD STATE INFORMATION ERRORS 12/06/2007",500,300,false,true);
                    }catch(Exception showsetupDial2) {
                      System.out.println("exception showsetupDial2 is:  "+showsetupDial2.toString());
                      new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
                    }
                    createScreensTable(courseErrorsListingV,courseErrorsHeadV,courseErrorWidths);
                    infoDisplayedLabel.setText(courseErrorTblDescS);
                } else if (teaErrorsListingV != null && teaErrorsListingV.size() > 0) {
                    // if tea error list size is greater than zero, than build the exceptions screen to report those
                    // teachers who can't be processed by the state
                    try {
                      String msg = scu.readFile("[helpsiEagleUploadTeacherErrors]");
                      scUtility.manualsetredBoxBool = true;
                      scUtility.xposI = 200;
                      scUtility.yposI = 200;
                      scu.showRedBox(thisPane,msg,"EAGLE UPLOAD TEACHER ERRORS 12/17/2007",500,300,false,true);
                    }catch(Exception showteaerrs) {
                      System.out.println("exception showteaerrs is:  "+showteaerrs.toString());
                      new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
                    }
                    createScreensTable(teaErrorsListingV,teaErrorsHeadV, teaErrorWidths);
                    infoDisplayedLabel.setText(teaErrorTblDescS);
                } else {
                    // show the class table
                    createScreensTable(classDataV,classHeadV,classWidths);
                    // set appropriate description text in top information label
                    infoDisplayedLabel.setText(classDescS);
                }
            }catch(Exception readprocdbases) {
                readprocdbases.printStackTrace();
                System.out.println("exception getTeaRs is:  "+readprocdbases);
                System.out.println("unable to complete the export");
                myDialog = new showDialog(setupDial.getContentPane(),
                    "Problem was found while starting the process.\n\n"+
                    "ERROR:\n\n"+readprocdbases.toString(),true);
            }

          } // end process

          return;
        }
      });

      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {scu.closeAll();}catch(Exception ex) {}
          // Cancel closes the dialog without saving preferences or reading data; rows from any
          // earlier run stay in their Vectors.
          setupDial.setVisible(false); setupDial.dispose();
        }
      });

      // size and show setup dialog to the user
      setupDial.addWindowListener(new WindowAdapter() {
        // Closing the window behaves like Cancel: help boxes are closed and the dialog disposed.
        public void windowClosing(WindowEvent e)
        {
          try {
            scu.closeAll();
            setupDial.dispose();
          }catch(Exception ex) {}
        }
      });

      // Places the dialog at the bottom-right of the screen, 30 pixels above the bottom edge and
      // never closer than 2 pixels to the top or left edge.
      setupDial.setSize(new Dimension(setupWidthI, setupHeightI));
      int xposI = screenWidth - setupDial.getWidth();
      int yposI = screenHeight - setupDial.getHeight() - 30;
      if (xposI < 2) xposI = 2;
      if (yposI < 2) yposI = 2;
      setupDial.setLocation(xposI,yposI);

      // show prerequisite help panel
      try {
        msg = scu.readFile("[helpsiEagleUpload]");
        scUtility.manualsetredBoxBool = true;

        // The help box takes 75 percent of the width left of the dialog and sits to its left. On a
        // 1920-pixel screen: 1920 minus 550 is 1370, times 0.75 is 1027.5, cut to 1027, so the box
        // starts at x 343 and the dialog at x 1370.
        double sizeDbl = ((double)(screenWidth - setupDial.getWidth()))*(.75);
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) sizeS = "";
        sizeS = sizeS.trim();
        if (sizeS.equals("")) sizeS = "0";
        // The fraction is dropped by cutting the text at the decimal point, not by rounding.
        if (sizeS.indexOf(".",0) > -1) sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
        int redwidthI = Integer.parseInt(sizeS);

        scUtility.xposI = setupDial.getX() - redwidthI;
        scUtility.yposI = setupDial.getY();
        scu.showRedBox(setupDial, msg, "EAGLE UPLOAD  11/15/2007", redwidthI, setupDial.getHeight(), false, true);
      }catch(Exception showsetupDial) {
        System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
        new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      // show the setup dialog
      setupDial.setModal(true);
      // Backgrounds are set after the panels are filled, then the dialog is shown and blocks here
      // while it is open.
      setupPanel.setBackground(panelbg);
      setuptopPanel.setBackground(panelbg); yeardistschPanel.setBackground(panelbg); stucrit1Panel.setBackground(panelbg); 
      filelocPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg); setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg); setupDial.setVisible(true);

    } catch (Exception getSetupAllEx) {                                  // OUTER catch for the entire method
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(this.getContentPane(), "Unable to show the setup dialog", true);
    }

  }     // end getSetup

    /**
     * Returns fifteen four-digit year codes, two digits of a year followed by two of the next,
     * from twelve years before saveYrS to two years after. For saveYrS 2324 the list runs 1112 to
     * 2526; for 0506 it starts at 9394, passes 9900 and 0001, and ends at 0708. Only the first two
     * characters of saveYrS are parsed.
     */
    private Vector getYears() {
        Vector yrsV = new Vector(1, 1);
        boolean useNextYrBool = false;
        int yearIdx, lastyr;
        String stuyear, stunyear;
        int yearLen, padIdx, nextyr;
        lastyr = Integer.parseInt(saveYrS.substring(0, 2));
        // Years below 12 are raised by 100 so subtracting 12 cannot go negative; the loop takes
        // the 100 back off once the value reaches 100.
        if (lastyr < 12) {
            lastyr = lastyr + 100;
        }
        lastyr = lastyr - 12;
        for (yearIdx = 0; yearIdx < 15; yearIdx++) {
            if (lastyr >= 100) {
                lastyr = lastyr - 100;
            }
            stuyear = Integer.toString(lastyr);
            yearLen = stuyear.length();
            // Pads to two digits, so year 5 becomes 05.
            for (padIdx = yearLen; padIdx < 2; padIdx++) {
                stuyear = "0" + stuyear;
            }
            nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr = nextyr - 100;
            }
            stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (padIdx = yearLen; padIdx < 2; padIdx++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            if (stuyear == null) {
                stuyear = "";
            }
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);
            lastyr = lastyr + 1;
        }
        return yrsV;
    }

    /**
     * Returns every distinct spdistrict from sponsor, trimmed, in the query's order; on a query
     * failure it shows a message and returns the Vector as filled so far, possibly empty.
     */
    private Vector getDists() {
        Vector distV = new Vector(1, 1);
        String queryS, mDistS;
        try {
            mDistS = "";
            queryS = "select distinct spdistrict from sponsor order by spdistrict";
            ResultSet sysfileRS = null;
            try {
                sysfileRS = dl.executeQuery(queryS, false);
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in '" + "getDists" + "'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            try {
                if ((sysfileRS != null) && sysfileRS.first()) {
                    do {
                        mDistS = sysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();
                        distV.addElement(mDistS);
                    } while (sysfileRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts for selection\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in '" + "getDists" + "'");
            }
        } catch (Exception e) {
            myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

    /**
     * Gives six-digit MMDDYY and eight-digit MMDDYYYY text slashes between month, day and year,
     * passes the result to GetADate, and writes the text produced by FormatDate and
     * MiscFunctions.makeDate back into the field. Text that already holds slashes is only trimmed
     * before being passed on.
     */
    public void showDate(JTextField datetxt, JDialog ownerDial) {
        String curDateStr = datetxt.getText();
        // Only lengths 6 and 8 are rebuilt, and an eight-character value is rebuilt only when it
        // has no slash.
        if (curDateStr.length() == 6) {            // MMDDYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {            // MMDDYYYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);            // format
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    // runs the queries for resource, staff, student, schedule and calendar
    // records and keeps the result sets in the class fields for later use.
    private void readDatabases(Container inpane) {
        try {
            // Column name stsidno or ststateid, pasted straight into the select lists and the
            // schedule ORDER BY, so only those two values may come back from getStuIdType.
            String stuidtypeS = getStuIdType();
            String fqueryS;
            manReader mr = null;
            try {
// build the quoted list of Eagle state course codes
                mr = new manReader();            // read current codes
                Vector stcodesV = mr.getVector("eagle_statecodes");
                mr = null;
                if (stcodesV == null) {
                    stcodesV = new Vector(1, 1);
                }
                String cdS;
                for (int codeIdx = 0; codeIdx < stcodesV.size(); codeIdx++) {
                    // Each code is scrubbed and its single quotes doubled so it can sit inside a
                    // quoted SQL literal; codes 123456 and 234567 give '123456','234567'. Empty
                    // codes are skipped.
                    cdS = StringUtil.scrub(stcodesV.elementAt(codeIdx).toString()).replace("'", "''");
                    if (!cdS.equals("")) {
                        if (!codeslistS.equals("")) {
                            codeslistS += ",";
                        }
                        codeslistS += ("'" + cdS + "'");
                    }
                }
                stcodesV = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("EAGLE STATE CODES LISTING FOR USE:  " + codeslistS);
// build the quoted list of active schools
            String vschoolsS = "";
            try {
                String schS;
                for (int aI = 0; aI < activeSchoolsV.size(); aI++) {
                    schS = activeSchoolsV.elementAt(aI).toString();
                    if (schS == null) {
                        schS = "";
                    }
                    // School numbers get the same quote doubling; unlike the state codes, an empty
                    // one is still added, as ''.
                    schS = schS.trim().replace("'", "''");
                    if (!vschoolsS.equals("")) {
                        vschoolsS += ",";
                    }
                    vschoolsS += ("'" + schS + "'");
                }
            } catch (Exception bsch) {
                bsch.printStackTrace();
            }
            // Master schedule sections for the year and district. resection is rebuilt as
            // district, school and section joined, which becomes the class code in the files and
            // part of the SIS lookup key. A section needs a course whose state code is in
            // codeslistS and whose comment has no O, a non-STAFF teacher, a school below 700 not
            // starting with 504, a non-empty section and a positive regp1 to regp4 total.
            fqueryS = "select distinct btrim(redistrict)||btrim(reschool)||btrim(resection) as resection,reschool,reteacher,recourse,regrade,"
                    + "restaffnum,redowmonstartdate,redowtuestartdate,redowwedstartdate,redowthustartdate,redowfristartdate,redowsatstartdate, "
                    + "redowmonenddate,redowtueenddate,redowwedenddate,redowthuenddate,redowfrienddate,redowsatenddate, "
                    + "reperiod "
                    + "from resource AS R inner join courses AS C on (R.recourse=C.cocorlocal and "
                    + "to_number(R.regrade,'00')=C.cogdfrom and (C.cocomm is null or C.cocomm not like '%O%') and "
                    + "(C.codistrict = ? or C.codistrict is null or C.codistrict='') and "
                    + "(C.coschool = '700' or C.coschool=R.reschool or C.coschool is null or C.coschool='') and "
                    + "(C.cocorcode in " + "(" + codeslistS + "))) "
                    + "where reyear=? and redistrict=? "
                    + "and reschool in (" + vschoolsS + ") and reteacher not like 'STAFF%' "
                    + "and substr(reschool,1,3)<>'504' and to_number(reschool,'000000') < 700 "
                    + "and (resection is not null and resection <> '') "
                    + "and (regp1+regp2+regp3+regp4>0) and (revocschool=reschool or revocschool='' or revocschool is null) "
                    + "and (revocdistrict=redistrict or revocdistrict='' or revocdistrict is null) "
                    + "order by reschool,restaffnum";
            PreparedStatement f1PS = dl.prepareStatement(fqueryS, true);
            // Values bind in the order of the ? marks: the course district inside the join, then
            // year and district in the WHERE clause.
            f1PS.setString(1, districtS);
            f1PS.setString(2, schoolYearS);
            f1PS.setString(3, districtS);
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read resource is:  " + f1PS.toString());
            }
            resoRS = f1PS.executeQuery();
            // Staff whose pesitpos site ends in an active school number and starts with the
            // district, whose position has no end date or ends after the as-of date, and who teach
            // at least one qualifying section. The ? inside length(?) and the ? after it both take
            // the district.
            String tquS = "select distinct site,pesid,pefirstname,pemiddlename,pelastname,pegensuffix,pessn,pesid from "
                    + "(((personalinfo AS P inner join pesitpos AS S on "
                    + "(P.pedistrict=? and S.ref=P.recnum and (substr(site,length(site)-2) in ("
                    + vschoolsS + ")) and substr(site,1,length(?))=? and "
                    + "(enddate is null or enddate>to_date(?,'MM/DD/YYYY')))) "
                    + "inner join resource AS R on (P.pesid=R.restaffnum and R.reyear=? and R.redistrict=? "
                    + "and R.reschool in (" + vschoolsS + ") "
                    + "and reschool <> '700' and (resection is not null "
                    + "and resection <> '') and (regp1+regp2+regp3+regp4>0))) "
                    + "inner join courses AS C on (R.recourse=C.cocorlocal and to_number(regrade,'00')=cogdfrom and "
                    + " (cocomm is null or cocomm not like '%O%') and (codistrict=? or codistrict is null or codistrict='') and "
                    + "(coschool = '700' or coschool=reschool or coschool is null or coschool='') and "
                    + "(cocorcode in (" + codeslistS + ")))) order by site;";
            PreparedStatement f0PS = dl.prepareStatement(tquS, true);
            f0PS.setString(1, districtS);
            f0PS.setString(2, districtS);
            f0PS.setString(3, districtS);
            // An empty as-of date falls back to today's date for the contract end check.
            f0PS.setString(4, asOfDateS.equals("") ? currDateS : asOfDateS);
            f0PS.setString(5, schoolYearS);
            f0PS.setString(6, districtS);
            f0PS.setString(7, districtS);
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read human resource (for master schedule) records is:  "
                        + f0PS.toString());
            }
            pinfoRS = f0PS.executeQuery();
            String stugradesS = "";
            try {
                if (!selgradesS.equals("")) {
                    // The grade list is passed through StringUtil.formatCSV, then split into one
                    // bound value per grade; both sides are compared with to_number, so grade text
                    // 09 matches a stgrade of 9.
                    stugradesS = StringUtil.formatCSV(selgradesS, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] gradesA = new String[0];
            if (!stugradesS.equals("")) {
                gradesA = stugradesS.split(",");
                for (int gI = 0; gI < gradesA.length; gI++) {
                    gradesA[gI] = gradesA[gI].trim();
                }
            }
            // Students for the year and district, with the chosen id column named directly in the
            // select list.
            tquS = "select distinct stschool,stsisschool,"
                    + stuidtypeS + ",stfname,stmidname,stlname,stsuffix,"
                    + "stgrade,stgender,"
                    + "to_char(stbirthdate,'MM/DD/YYYY') as stbirthdate "
                    + "from stu0001 where styear=? and "
                    + "stdistrict=? ";
            // With SIS schools on, a student qualifies when the SIS school, or stschool when the
            // SIS school is blank, is one of the active schools or is not a sponsor school for
            // that year and district; this adds two ? marks right after the district.
            if (usesisschoolBool) {
                tquS = tquS
                        + "and (case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end in (" + vschoolsS + ") or "
                        + "(case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end not in "
                        + "(select spschool from sponsor where spyear=? and spdistrict=? )))";
            } else {
                tquS += ("and stschool in (" + vschoolsS + ") ");
            }
            // Selected grades become to_number(?,'00') placeholders from gradeParams; with none
            // selected, grades 1 through 12 are taken.
            if (!stugradesS.equals("")) {
                tquS += (" and (to_number(stgrade,'00') in (" + gradeParams(gradesA.length) + ")) ");
            } else {
                tquS += (" and (to_number(stgrade,'00')>0 and to_number(stgrade,'00')<13) ");
            }
            tquS += " and substr(stschool,1,3)<>'504' and to_number(stschool,'000000') < 700 ";
            // The leave-date filter and its ? are only added when an as-of date was given.
            if (!asOfDateS.equals("")) {
                tquS += (" and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ");
            }
            tquS += " order by stschool ";
            PreparedStatement f2PS = dl.prepareStatement(tquS, false);
            // Values bind in the order the pieces were appended. With grades 09,10, SIS schools on
            // and an as-of date, indexes 1 to 7 are year, district, year, district, 09, 10 and the
            // date.
            int f2ndxI = 1;
            f2PS.setString(f2ndxI++, schoolYearS);
            f2PS.setString(f2ndxI++, districtS);
            if (usesisschoolBool) {
                f2PS.setString(f2ndxI++, schoolYearS);
                f2PS.setString(f2ndxI++, districtS);
            }
            for (int gI = 0; gI < gradesA.length; gI++) {
                f2PS.setString(f2ndxI++, gradesA[gI]);
            }
            if (!asOfDateS.equals("")) {
                f2PS.setString(f2ndxI++, asOfDateS);
            }
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read student master records is:  "
                        + f2PS.toString());
            }
            stuRS = f2PS.executeQuery();
            // Schedule rows joined to qualifying students and courses; scsec is again district,
            // school and section joined so it can be matched against the class codes. The grade
            // and leave-date ? marks sit inside the first join, before the course-district and
            // WHERE-clause ? marks.
            tquS = "select distinct scschool,stsisschool,btrim(scdistrict)||btrim(scschool)||btrim(scsec) as scsec,"
                    + stuidtypeS + " "
                    + "from (((schedprd AS S inner join stu0001 AS T on "
                    + "(T.styear=S.scyear and T.stdistrict=S.scdistrict and "
                    + "T.stschool=S.scschool and T.stsidno=S.scsidno ";
            if (!stugradesS.equals("")) {
                tquS += (" and (to_number(stgrade,'00') in (" + gradeParams(gradesA.length) + ")) ");
            } else {
                tquS += (" and (to_number(stgrade,'00')>0 and to_number(stgrade,'00')<13) ");
            }
            tquS += " and substr(stschool,1,3)<>'504' and to_number(stschool,'000000') < 700 ";
            if (!asOfDateS.equals("")) {
                tquS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
            }
            tquS += ")))"
                    + " INNER JOIN courses as C on "
                    + "(S.sccor=C.cocorlocal and to_number(S.scgrade,'00')=cogdfrom and "
                    + "(cocomm is null or cocomm not like '%O%') and (codistrict=? or codistrict is null or codistrict='') and "
                    + "(coschool = '700' or coschool=scschool or coschool is null or coschool='') and "
                    + "(cocorcode in (" + codeslistS + ")))) "
                    + "where scyear=? and scdistrict=? ";
            // This SIS subquery filters sponsor on spyear only, so it takes one extra ? at the
            // end.
            if (usesisschoolBool) {
                tquS = tquS
                        + "and (case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end in (" + vschoolsS + ") or "
                        + "(case when (stsisschool is null or btrim(stsisschool) = '') then stschool else stsisschool end not in "
                        + "(select spschool from sponsor where spyear = ? )))";
            } else {
                tquS += ("and stschool in (" + vschoolsS + ") ");
            }
            tquS += ("and substr(scschool,1,3)<>'504' and to_number(scschool,'000000') < 700 and (scsec is not null and scsec <> '') order by scschool,"
                    + stuidtypeS);
            PreparedStatement f3PS = dl.prepareStatement(tquS, false);
            // Binding order for f3PS: grades, the as-of date if any, course district, year,
            // district, then the SIS year. With grades 10,11, a date and SIS on: 1 is 10, 2 is 11,
            // 3 the date, 4 district, 5 year, 6 district, 7 year.
            int ndxI = 1;
            for (int gI = 0; gI < gradesA.length; gI++) {
                f3PS.setString(ndxI, gradesA[gI]);
                ndxI++;
            }
            if (!asOfDateS.equals("")) {
                f3PS.setString(ndxI, asOfDateS);
                ndxI++;
            }
            f3PS.setString(ndxI, districtS);
            ndxI++;
            f3PS.setString(ndxI, schoolYearS);
            ndxI++;
            f3PS.setString(ndxI, districtS);
            if (usesisschoolBool) {
                ndxI++;
                f3PS.setString(ndxI, schoolYearS);
            }
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read student schedule records is:  "
                        + f3PS.toString());
            }
            schedRS = f3PS.executeQuery();
            // Type 10 calendar rows give each active school's start and end dates; if a school has
            // several, the last one read wins in buildTableRowInformation.
            tquS = "select distinct clschool, clstart, clend from "
                    + "calendar where clyear=? and cldistrict=? and clschool in (" + vschoolsS + ") "
                    + "and cltype='10' ";
            PreparedStatement f4PS = dl.prepareStatement(tquS, false);
            f4PS.setString(1, schoolYearS);
            f4PS.setString(2, districtS);
            if (debugBool) {
                System.out.println("in method '" + "readDatabases" + "', query to read calendar records for start and end dates is:  "
                        + f4PS.toString());
            }
            calendarRS = f4PS.executeQuery();
        } catch (Exception readdberr) {
            readdberr.printStackTrace();
            System.out.println("in method '" + "readDatabases" + "', exception readdberr is:  " + readdberr.toString());
            myDialog = new showDialog(inpane,
                    "Problem reading in the information.\n\n" + "ERROR:\n\n" + readdberr.toString(), true);
        }
    }

    /**
     * Returns an SQL fragment keeping rows whose course code followed by its numeric grade matches
     * a qualifying courses row for the district and school. For sccor, scgrade and scschool it
     * reads: and sccor || to_number(scgrade,'00') in (select distinct cocorlocal||cogdfrom from
     * courses where ...). The district is inlined with quotes doubled and the codes come from
     * codeslistS, so it must be built after readDatabases.
     */
    private String buildCourseCriteria(String courseelemS, String gradeelemS, String schoolelemS) {
        String crsS = "";
        try {
            crsS = " and "
                    + courseelemS
                    + " || to_number("
                    + gradeelemS
                    + (",'00') in "
                    + "(select distinct cocorlocal||cogdfrom from courses where ") + ("(cocomm is null or cocomm not like '%O%') and "
                    + "(codistrict ='")
                    + districtS.replace("'", "''")
                    + "' or codistrict is null or codistrict='') "
                    + "and (coschool = '700' or coschool="
                    + schoolelemS
                    + " or coschool is null or coschool='') and "
                    + "(cocorcode in (" + codeslistS + "))) ";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crsS;
    }

    /**
     * Returns countI comma-separated placeholders, each wrapped in to_number(?,'00'); 2 gives
     * to_number(?,'00'),to_number(?,'00') and 0 gives an empty string. The caller must bind
     * exactly countI values.
     */
    private String gradeParams(int countI) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < countI; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("to_number(?,'00')");
        }
        return sb.toString();
    }

    /**
     * Turns the five result sets into record-type rows, writes the files and reports the outcome.
     * Classes come first because sectionsV, the school-id-plus-class-code keys built there,
     * decides which teacher-class and student-class rows are kept. Teacher rows come before the
     * links that may move a teacher off school 700, and testForMissingTeaRecords runs before the
     * combined file is written. Each stage catches its own errors, shows a message and continues
     * with the rows it has.
     */
    private void buildTableRowInformation(Container inpane) {
        Vector sectionsV = new Vector(1,1);  //built in buildclass, used in buildteaclass and buildstuscheddata
        boolean threeOkBool = false;
        boolean studentOkBool = false;
        boolean studentclassOkBool = false;
        boolean teaclassOkBool = false;
        HashMap calendarHM = new HashMap();
        HashMap activestcodesHM = new HashMap();
        HashMap inactivestcodesHM = new HashMap();
        try {  //get course state information
            // getCoursesHMaps puts the active map at index 0 and the inactive map at index 1; both
            // maps stay empty when it returns nothing.
            Vector cmapsV = getCoursesHMaps(districtS);
            if (cmapsV==null) {
                cmapsV = new Vector(1,1);
            }
            if (!cmapsV.isEmpty()) {
                activestcodesHM = (HashMap)cmapsV.elementAt(0);
                inactivestcodesHM = (HashMap)cmapsV.elementAt(1);
            }
            cmapsV = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Label for the combined class, teacher and student file in the result summary.
        String threeS = "CLASS/TEA/STUDENT";
        DisplayMessage dm =  new DisplayMessage("");
        //store calendar start and end dates by school in hashmap
        try {
            // calendarHM maps a three-digit school, for example 001 from a stored 1, to a
            // two-element Vector of start and end date text; a later row for the same school
            // replaces the earlier one.
            if (calendarRS!=null && calendarRS.first()) {
                do {
                    String cschS = StringUtil.scrub(calendarRS.getString("clschool"));
                    String sdateS = StringUtil.scrub(calendarRS.getString("clstart"));
                    String edateS = StringUtil.scrub(calendarRS.getString("clend"));
                    if (!cschS.equals("") && cschS.length()<3) {
                        do {
                            cschS = "0" + cschS;
                        } while (cschS.length()<3);
                    }
                    Vector datesV = new Vector(1,1);
                    datesV.addElement(sdateS);
                    datesV.addElement(edateS);
                    calendarHM.put(cschS, datesV);
                } while (calendarRS.next());
            }
        } catch (Exception buildcalhm) {
            buildcalhm.printStackTrace();
            System.out.println("in method 'buildTableRowInformation', exception buildcalhm is:  " + buildcalhm.toString());
            myDialog = new showDialog(inpane, "Problem storing your calendar information.\n\nERROR:\n\n" + buildcalhm.toString());
        }
        //get sisschools by sect, sisschools  by teacher ids
        HashMap sisschsBySchSectHM = new HashMap();
        HashMap sisschsByTeaIdHM = new HashMap();
        try {
            // With SIS schools on, two lookups are built from every scheduled student who has a
            // SIS school, filtered by the as-of date when one is given: school plus class code to
            // the SIS schools seen in that section, and staff number to district-plus-SIS-school
            // ids.
            if (usesisschoolBool) {
                String selS = "select distinct stsisschool,stschool,stsidno,scsec,scstaffnum "
                        + "from stu0001, schedprd where styear=? and stdistrict=? and scyear=? and scdistrict=? "
                        + "and scschool=stschool and scsidno=stsidno and (scsec is not null and scsec<>'') ";
                if (!asOfDateS.equals("")) {
                    selS = selS + "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
                }
                PreparedStatement sisPS = dl.prepareStatement(selS);
                sisPS.setString(1, schoolYearS);
                sisPS.setString(2, districtS);
                sisPS.setString(3, schoolYearS);
                sisPS.setString(4, districtS);
                if (!asOfDateS.equals("")) {
                    sisPS.setString(5, asOfDateS);
                }
                ResultSet sisRS = sisPS.executeQuery();
                if (sisRS!=null) {
                    sisRS.beforeFirst();
                    while (sisRS.next()) {
                        String sisschS = "";
                        String schS = "";
                        String sectionS = "";
                        String staffnumS = "";
                        try {
                            sisschS = StringUtil.scrub(sisRS.getString("stsisschool"));
                            if (sisschS.equals("")) {
                                continue;
                            }
                            schS = StringUtil.scrub(sisRS.getString("stschool"));
                            if (schS.equals("")) { //should never be
                                continue;
                            }
                            sectionS = StringUtil.scrub(sisRS.getString("scsec"));
                            if (sectionS.equals("")) { //should not be
                                continue;
                            }
                            staffnumS = StringUtil.scrub(sisRS.getString("scstaffnum"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {  //build sisschsBySchSectHM key=school+district+school+section, value=vector of sisschools for the sch,sect
                            // Builds the class code as district, school and section, then keys on
                            // school plus that code; district 036, school 001 and section A12 give
                            // key 001036001A12, the form the class builder looks up from its
                            // padded school and resection.
                            sectionS = districtS + schS + sectionS;
                            Vector sisschsV = new Vector(1,1);
                            if (sisschsBySchSectHM.containsKey(schS+sectionS)) {
                                sisschsV = (Vector)sisschsBySchSectHM.get(schS+sectionS);
                            }
                            if (!sisschsV.contains(sisschS)) {
                                sisschsV.addElement(sisschS);
                            }
                            sisschsBySchSectHM.put(schS+sectionS, (Vector)sisschsV.clone());
                            sisschsV = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Rows without a staff number have already fed the section map above
                            // but add nothing to the teacher map.
                            if (staffnumS.equals("")) {
                                continue;
                            }
                            Vector sisschsV = new Vector(1,1);
                            if (sisschsByTeaIdHM.containsKey(staffnumS)) {
                                sisschsV = (Vector)sisschsByTeaIdHM.get(staffnumS); 
                            }
                            // Values are district plus SIS school, so 036 and 002 give 036002, the
                            // same shape as the teacher site column they replace.
                            if (!sisschsV.contains(districtS+sisschS)) {
                                sisschsV.addElement(districtS+sisschS);
                            }
                            sisschsByTeaIdHM.put(staffnumS, (Vector)sisschsV.clone());
                            sisschsV = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    if (sisRS!=null) {
                        sisRS.close();
                        sisRS = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (sisPS!=null) {
                        sisPS.close();
                        sisPS = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //split datatable into 5 Vector tables to be exported seperately
        //1st) classes information
        //2nd) teachers information
        //3rd) teach/class information
        //4th) students information
        //5th) student class information
        //build each of the class, teacher, student vectors
        try {  //read through resoRS values
            try {
                dm.setVisible(false);
                dm = null;
                // Each stage hides the previous DisplayMessage and opens one naming the stage;
                // failures while swapping them are ignored.
                dm =  new DisplayMessage("Processing/exporting:  " + classDescS);  
            } catch (Exception e) {
                //do nothing
            }
            // Rebuilt from scratch on each run, so rows from an earlier Build Exports are dropped.
            classDataV = new Vector(1,1);
            try {  //get class information, build teh vector
                if (resoRS!=null && resoRS.first()) {
                    do {
                        String schS = StringUtil.scrub(resoRS.getString("reschool"));
                        String sectS = StringUtil.scrub(resoRS.getString("resection"));
                        String rmsdateS = StringUtil.scrub(resoRS.getString("redowmonstartdate"));
                        String rmedateS = StringUtil.scrub(resoRS.getString("redowmonenddate"));
                        String rtsdateS = StringUtil.scrub(resoRS.getString("redowtuestartdate"));
                        String rtedateS = StringUtil.scrub(resoRS.getString("redowtueenddate"));
                        String rwsdateS = StringUtil.scrub(resoRS.getString("redowwedstartdate"));
                        String rwedateS = StringUtil.scrub(resoRS.getString("redowwedenddate"));
                        String rthsdateS = StringUtil.scrub(resoRS.getString("redowthustartdate"));
                        String rthedateS = StringUtil.scrub(resoRS.getString("redowthuenddate"));
                        String rfsdateS = StringUtil.scrub(resoRS.getString("redowfristartdate"));
                        String rfedateS = StringUtil.scrub(resoRS.getString("redowfrienddate"));
                        String rssdateS = StringUtil.scrub(resoRS.getString("redowsatstartdate"));
                        String rsedateS = StringUtil.scrub(resoRS.getString("redowsatenddate"));
                        String courseS = StringUtil.scrub(resoRS.getString("recourse"));
                        String gdS = StringUtil.scrub(resoRS.getString("regrade"));
                        String pdS = StringUtil.scrub(resoRS.getString("reperiod"));
                        // School numbers are left-padded to three digits, 1 becoming 001, to match
                        // the calendar and course map keys.
                        if (!schS.equals("") && schS.length()<3) {
                            do {
                                schS = "0" + schS;
                            } while (schS.length()<3);
                        }
                        //course state information required for exporting
                        Vector crsinfoV = getStateInformation(courseS, gdS, schS, districtS, activestcodesHM, inactivestcodesHM);
                        // getStateInformation returns the state code and name, or an empty Vector
                        // when no course map entry matches.
                        if (crsinfoV==null) {
                            crsinfoV = new Vector(1,1);
                        }
                        String stcodeS = "";
                        String stnameS = "";
                        //check for valid stcode, stname
                        if (!crsinfoV.isEmpty()) {
                            try {
                                stcodeS = StringUtil.scrub(crsinfoV.elementAt(0).toString());
                                stnameS = StringUtil.scrub(crsinfoV.elementAt(1).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        crsinfoV = null;
                        boolean missStCodeBool = false;
                        boolean missStNameBool = false;
                        boolean nameLenErrBool = false;
                        // A missing code is one error; a missing name only counts as an error when
                        // a code was found.
                        if (stcodeS.equals("")) {
                            missStCodeBool = true;
                        }
                        if (stnameS.equals("") && !stcodeS.equals("")) {
                            missStNameBool = true;
                        }
                        // The state name is filtered first; under four characters the local course
                        // code replaces it, and if that is also short its characters are spaced
                        // apart. Course AB gives A B, still three characters, so the name-length
                        // error is set; ABC gives A B C, five characters, which passes and clears
                        // the missing-name error.
                        stnameS = StringUtil.scrub(fixInvalidChars(stnameS, false, false));
                        if (stnameS.length()<4) {  //use course instead
                            stnameS = StringUtil.scrub(courseS);
                            stnameS = fixInvalidChars(stnameS, false, false);
                            if (stnameS.length()<4) {  //course too short, space out its characters
                                if (!stnameS.equals("") && stnameS.length()<4) {
                                    StringBuffer stnameSTRB = new StringBuffer(stnameS);
                                    int insIncI = 1;
                                    // Inserts one space after every character but the last;
                                    // insIncI counts spaces already inserted, so each insert lands
                                    // after the next original character.
                                    for (int sI=0;sI<stnameS.length()-1;sI++) {
                                        stnameSTRB.insert(sI + insIncI, " ");
                                        insIncI++;
                                    }
                                    stnameS = String.valueOf(stnameSTRB);
                                    missStNameBool = false;
                                    if (stnameS.length()<4) {
                                        nameLenErrBool = true;  //still less than 4
                                    }
                                } else {
                                    nameLenErrBool = true;
                                }
                            } else {
                                missStNameBool = false;
                            }
                        }
                        if (!stnameS.equals("")) {
                            try {
                                stnameS = stnameS.replaceAll("@", " ");  //replace @ with spaces
                            } catch (Exception ampers) {
                                ampers.printStackTrace();
                            }
                        }
                        //store error message as appropriate
                        if (missStCodeBool || missStNameBool || nameLenErrBool) {
                            // The message joins the applicable texts with slashes, for example
                            // MISSING ST.CODE/NAME LESS THAN 4 CHARS when there is no code and the
                            // course is too short. The class row itself is still exported with
                            // whatever code and name remain.
                            Vector cV = new Vector(1,1);
                            cV.addElement(districtS);
                            cV.addElement(schS);
                            cV.addElement(courseS);
                            cV.addElement(gdS);
                            cV.addElement(sectS);
                            String msgS = "";
                            if (missStCodeBool) {
                                cV.addElement("");
                                msgS = "MISSING ST.CODE";
                            } else {
                                cV.addElement(stcodeS);
                            }
                            if (missStNameBool) {
                                if (!msgS.equals("")) {
                                    msgS = msgS + "/";
                                }
                                msgS = msgS + "VALIDATE ST.CODE";
                            }
                            if (nameLenErrBool) {
                                if (!msgS.equals("")) {
                                    msgS = msgS + "/";
                                }
                                msgS = msgS + "NAME LESS THAN 4 CHARS";
                            }
                            cV.addElement(msgS);
                            courseErrorsListingV.addElement(cV);
                            cV = null;
                        }
                        stcodeS = fixInvalidChars(stcodeS, false, false);
                        //determine section's start and end dates
                        Vector caldatesV = new Vector(1,1);
                        // Calendar dates fall back from the section's school to school 700 and
                        // then to a blank school key; with none of these, only the weekday dates
                        // on the resource row are used.
                        if (calendarHM.containsKey(schS)) {
                            caldatesV = (Vector)calendarHM.get(schS);
                        } else if (calendarHM.containsKey("700")) {
                            caldatesV = (Vector)calendarHM.get("700");
                        } else if (calendarHM.containsKey("")) {
                            caldatesV = (Vector)calendarHM.get("");
                        }
                        Vector datesV = determineSectionDates(caldatesV, rmsdateS, rmedateS, rtsdateS, rtedateS, rwsdateS, rwedateS, 
                                rthsdateS, rthedateS, rfsdateS, rfedateS, rssdateS, rsedateS);
                        if (datesV==null) {
                            datesV = new Vector(1,1);
                        }
                        String sectionsdateS = "";
                        String sectionedateS = "";
                        if (datesV.size()>0) {
                            try {
                                sectionsdateS = StringUtil.scrub(datesV.elementAt(0).toString());
                            } catch (Exception getsdateerr) {
                                getsdateerr.printStackTrace();
                                System.out.println("exception getsdateerr is:  " + getsdateerr.toString());
                                System.out.println("tried to get section start date from vector datesV");
                            }
                            try {
                                sectionedateS = StringUtil.scrub(datesV.elementAt(1).toString());
                            } catch (Exception getedateerr) {
                                getedateerr.printStackTrace();
                                System.out.println("exception getedateerr is:  " + getedateerr.toString());
                                System.out.println("tried to get section end date from vector datesV");
                            }
                        }
                        //must correct all variable information for invalid characters
                        sectS = fixInvalidChars(sectS, false, false);
                        stcodeS = fixInvalidChars(stcodeS, false, false);
                        // Field limits: class code 20, state code 6, name 60 and period 2
                        // characters.
                        sectS = truncvals(sectS,20);
                        stcodeS = truncvals(stcodeS,6);
                        stnameS = truncvals(stnameS,60);
                        pdS = truncvals(pdS,2);
                        //determine the number of records based on number of schools 
                        //if using isisschool, section to sisschools
                        Vector schoolsforsectionV = new Vector(1,1);
                        // One class row per school: normally just this school, but with SIS
                        // schools on every SIS school seen in the section gets its own row with
                        // the same class code.
                        schoolsforsectionV.addElement(schS);
                        try {
                            if (usesisschoolBool && sisschsBySchSectHM.containsKey(schS+sectS)) {
                                schoolsforsectionV = (Vector)sisschsBySchSectHM.get(schS+sectS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int s=0;s<schoolsforsectionV.size();s++) { 
                            String oschS = StringUtil.scrub(schoolsforsectionV.elementAt(s).toString());
                            Vector colsV = new Vector(1,1);
                            colsV.addElement("1");  //recordtype
                            // The school id column is district plus school cut to six characters;
                            // the same text plus the class code goes into sectionsV for the link
                            // stages.
                            colsV.addElement(truncvals(districtS+oschS,6));
                            colsV.addElement(sectS);
                            colsV.addElement(sectionsdateS);
                            colsV.addElement(sectionedateS);
                            colsV.addElement(stcodeS);
                            colsV.addElement(stnameS);
                            colsV.addElement(pdS);
                            classDataV.addElement(colsV);
                            sectionsV.addElement(truncvals(districtS+oschS,6) + sectS);
                        }
                    } while(resoRS.next());
                }
            } catch (Exception buildclass) {
                buildclass.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildclass is:  " + buildclass.toString());
                myDialog = new showDialog(inpane, "Problem building the class data.\n\nERROR:\n\n" + buildclass.toString());
            }
            if (classDataV==null) {
                classDataV = new Vector(1,1);
            }
            // An empty result gets one blank row so the table has a row of the right width; that
            // row is also copied into threeV and written as an empty line in the combined file.
            if (classDataV.size()<1) {  //EMPTY, ADD A BLANK ROW TO VECTOR AND CONTINUE
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<classHeadV.size();rI++) {
                    cV.addElement("");
                }
                classDataV.addElement(cV);
                cV = null;
            }
            
        //2nd) teachers information
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + teacherDescS);  
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            // Teacher rows come from pinfoRS, one per staff member and site the staff query
            // returned.
            teacherDataV = new Vector(1,1);
            try {  //get teacher information, build the vector
                if (pinfoRS!=null && pinfoRS.first()) {
                    do {
                        String siteS = StringUtil.scrub(pinfoRS.getString("site"));
                        String tidS = "";
                        String fnameS = StringUtil.scrub(pinfoRS.getString("pefirstname"));
                        String mnameS = StringUtil.scrub(pinfoRS.getString("pemiddlename"));
                        String lnameS = StringUtil.scrub(pinfoRS.getString("pelastname"));
                        String suffixS = StringUtil.scrub(pinfoRS.getString("pegensuffix"));
                        String ssnS = StringUtil.scrub(pinfoRS.getString("pessn"));
                        String pidS = StringUtil.scrub(pinfoRS.getString("pesid"));
                        String miS = "";
                        //build teacherid, remove any spaces in name, then build teacherid
                        fnameS = removeSpaces(fnameS);
                        // Each name part keeps only its first word and turns hyphens into spaces;
                        // the id is first initial, then middle initial or a hyphen, then last
                        // name, cut to 31 characters, then the last four characters of pessn. For
                        // Jo Ann, no middle name, Doe-Lee it starts J-Doe Lee.
                        lnameS = removeSpaces(lnameS);
                        mnameS = removeSpaces(mnameS);
                        suffixS = removeSpaces(suffixS);
                        fnameS = fnameS.replaceAll("-", " ");
                        lnameS = lnameS.replaceAll("-", " ");
                        mnameS = mnameS.replaceAll("-", " ");
                        suffixS = suffixS.replaceAll("-", " ");
                        if (!mnameS.equals("")) {
                            miS = mnameS.substring(0,1);
                        } else {
                            miS = "-";
                        }
                        if (!fnameS.equals("")) {
                            tidS = fnameS.substring(0,1);
                        }
                        //teacherid: 1st letter of fname, middle initial, lastname, cut to 31 chars
                        tidS = tidS + miS;
                        tidS = tidS + lnameS;
                        if (tidS.length() > 31) {
                            tidS = tidS.substring(0,31);
                        }
                        //check for last 4 ssn
                        try {
                            // Only pessn values of four or more characters add the four-character
                            // ending; shorter ones leave the id without it.
                            if (ssnS.length() > 3) {
                                tidS = tidS + ssnS.substring(ssnS.length()-4,ssnS.length());
                            }
                        } catch (Exception e) {
                            //no action
                        }
                        //must correct all variable information for invalid characters
                        siteS = fixInvalidChars(siteS, false, false);
                        tidS = fixInvalidChars(tidS, false, false);
                        fnameS = fixInvalidChars(fnameS, false, false);
                        miS = fixInvalidChars(miS, false, false);
                        lnameS = fixInvalidChars(lnameS, false, false);
                        // The suffix is filtered in suffix mode, keeping only letters and dots, so
                        // Jr. stays Jr.; the other fields keep letters, digits, spaces, hyphens
                        // and double quotes.
                        suffixS = fixInvalidChars(suffixS, false, true);
                        siteS = truncvals(siteS,6);
                        fnameS = truncvals(fnameS,30);
                        miS = truncvals(miS,30);
                        lnameS = truncvals(lnameS,30);
                        suffixS = truncvals(suffixS,3);
                        // The id can reach 35 characters, 31 plus four, before this 36-character
                        // cut.
                        tidS = truncvals(tidS,36);
                        //determine the number of records based on number of schools (sisschools)
                        Vector sitesforTeaV = new Vector(1,1);
                        // With SIS schools on, a teacher whose pesid is in the SIS staff map gets
                        // one row per district-plus-SIS-school id instead of the site row.
                        sitesforTeaV.addElement(siteS);
                        try {
                            if (usesisschoolBool && sisschsByTeaIdHM.containsKey(pidS)) {
                                sitesforTeaV = (Vector)sisschsByTeaIdHM.get(pidS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int s=0;s<sitesforTeaV.size();s++) { 
                            String ositeS = StringUtil.scrub(sitesforTeaV.elementAt(s).toString());
                            ositeS = truncvals(ositeS,6);
                            Vector colsV = new Vector(1,1);
                            colsV.addElement("2");  //recordtype
                            colsV.addElement(ositeS);
                            colsV.addElement(tidS);
                            colsV.addElement(fnameS);
                            colsV.addElement(miS);
                            colsV.addElement(lnameS);
                            colsV.addElement(suffixS);
                            teacherDataV.addElement(colsV);
                            colsV = null;
                        }
                    } while (pinfoRS.next());
                }
            } catch (Exception buildteadata) {
                buildteadata.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildteadata is:  " + buildteadata.toString());
                myDialog = new showDialog(inpane, "Problem building the teacher data.\n\nERROR:\n\n" + buildteadata.toString());
            }
            if (teacherDataV==null) {
                teacherDataV = new Vector(1,1);
            }
            if (teacherDataV.size()<1) {  //EMPTY, ADD A BLANK ROW TO VECTOR AND CONTINUE
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<teacherHeadV.size();rI++) {
                    cV.addElement("");
                }
                teacherDataV.addElement(cV);
                cV = null;
            }
            
        //3rd) teach/class information
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + teacherclassDescS); 
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            //map each personal id to its built teacher id, used to create teaclassDataV
            HashMap empHM = new HashMap();
            // empHM maps every pesid in the district to an id built by the same rule as the
            // teacher rows, so the restaffnum on each resource row can be turned into the same
            // teacher id; the stored ids are filtered and cut only when used.
            try {  //build empHM
                String pS = "select distinct pesid,pelastname,pefirstname,pemiddlename,pessn from personalinfo where pedistrict=? ";
                PreparedStatement pPS = dl.prepareStatement(pS, true);
                pPS.setString(1, districtS);
                ResultSet mypinfoRS = pPS.executeQuery();
                if (mypinfoRS!=null && mypinfoRS.first()) {
                    mypinfoRS.beforeFirst();
                    while (mypinfoRS.next()) {
                        String idS = StringUtil.scrub(mypinfoRS.getString("pesid"));
                        String fnameS = StringUtil.scrub(mypinfoRS.getString("pefirstname"));
                        String mnameS = StringUtil.scrub(mypinfoRS.getString("pemiddlename"));
                        String lnameS = StringUtil.scrub(mypinfoRS.getString("pelastname"));
                        String ssnS = StringUtil.scrub(mypinfoRS.getString("pessn"));
                        String miS = "";
                        //build teacherid, remove any spaces in name, then build teacherid
                        fnameS = removeSpaces(fnameS);
                        lnameS = removeSpaces(lnameS);
                        mnameS = removeSpaces(mnameS);
                        fnameS = fnameS.replaceAll("-", " ");
                        lnameS = lnameS.replaceAll("-", " ");
                        mnameS = mnameS.replaceAll("-", " ");
                        if (!mnameS.equals("")) {
                            miS = mnameS.substring(0,1);
                        } else {
                            miS = "-";
                        }
                        String teaidS = "";
                        if (!fnameS.equals("")) {
                            teaidS = fnameS.substring(0,1);
                        }
                        //teacherid: 1st letter of fname, middle initial, lastname, cut to 31 chars
                        teaidS = teaidS + miS;
                        teaidS = teaidS + lnameS;
                        if (teaidS.length() > 31) {
                            teaidS = teaidS.substring(0,31);
                        }
                        //check for last 4 ssn
                        try {
                            if (ssnS.length() > 3) {
                                teaidS = teaidS + ssnS.substring(ssnS.length()-4,ssnS.length());
                            }
                        } catch (Exception e) {
                            //no action
                        }
                        empHM.put(idS, teaidS);
                    }
                }
                if (mypinfoRS!=null) {
                    mypinfoRS.close();
                    mypinfoRS =  null;
                }
                if (pPS!=null) {
                    pPS.close();
                    pPS = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            teaclassDataV = new Vector(1,1);
            try {  //get teaclass information, build the vector
                if (resoRS!=null && resoRS.first()) {
                    do {
                        String schS = StringUtil.scrub(resoRS.getString("reschool"));
                        String teaidS = StringUtil.scrub(resoRS.getString("restaffnum"));
                        String sectS = StringUtil.scrub(resoRS.getString("resection"));
                        if (!schS.equals("") && schS.length()<3) {
                            do {
                                schS = "0" + schS;
                            } while (schS.length()<3);
                        }
                        teaidS = fixInvalidChars(teaidS, false, false);
                        //teacherid based on staffnum or empty
                        sectS = fixInvalidChars(sectS, false, false);
                        try {
                            // A staff number with no personalinfo entry stays as the id itself.
                            if (empHM.containsKey(teaidS)) {
                                teaidS = StringUtil.scrub((String)empHM.get(teaidS));
                            }
                        } catch (Exception buildid) {
                            System.out.println("exception buildid is:  " + buildid.toString());
                        }
                        //must correct all variable information for invalid characters
                        teaidS = fixInvalidChars(teaidS, false, false);
                        teaidS = truncvals(teaidS,36);
                        sectS = truncvals(sectS,20);
                        //determine the number of records based on number of schools 
                        //if using isisschool, section to sisschools
                        Vector schoolsforsectionV = new Vector(1,1);
                        schoolsforsectionV.addElement(schS);
                        try {
                            if (usesisschoolBool && sisschsBySchSectHM.containsKey(schS+sectS)) {
                                schoolsforsectionV = (Vector)sisschsBySchSectHM.get(schS+sectS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        for (int s=0;s<schoolsforsectionV.size();s++) { 
                            String oschS = StringUtil.scrub(schoolsforsectionV.elementAt(s).toString());
                            // A link row is written only when the class stage produced a class row
                            // for the same school id and class code.
                            if (sectionsV.contains(truncvals(districtS+oschS,6) + sectS)) {
                                Vector colsV = new Vector(1,1);
                                colsV.addElement("4");  //recordtype
                                colsV.addElement(truncvals(districtS+oschS,6));
                                colsV.addElement(teaidS);
                                colsV.addElement(sectS);
                                teaclassDataV.addElement(colsV);
                                colsV = null;
                            }
                        }
                    } while(resoRS.next());
                }
            } catch (Exception buildteaclass) {
                buildteaclass.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildteaclass is:  " + buildteaclass.toString());
                myDialog = new showDialog(inpane, "Problem building the teacher class data.\n\nERROR:\n\n" + buildteaclass.toString());
            }
            if (teaclassDataV==null) {
                teaclassDataV = new Vector(1,1);
            }
            if (teaclassDataV.size()<1) {  //EMPTY, ADD A BLANK ROW TO VECTOR AND CONTINUE
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<teaclassHeadV.size();rI++) {
                    cV.addElement("");
                }
                teaclassDataV.addElement(cV);
                cV = null;
            }
            //teachers listed at school 700 take the school of their class in the same district
            try {
                for (int tcI=0;tcI<teaclassDataV.size();tcI++) {
                    Vector tclassV = (Vector)teaclassDataV.elementAt(tcI);
                    String tcschoolS = tclassV.elementAt(1).toString();
                    String tcteaidS = tclassV.elementAt(2).toString();
                    if (tcschoolS==null) {
                        tcschoolS = "";
                    }
                    tcschoolS = tcschoolS.trim();
                    if (tcteaidS==null) {
                        tcteaidS = "";
                    }
                    tcteaidS = tcteaidS.trim();
                    if (tcschoolS.equals("") || tcteaidS.equals("")) {
                        continue;
                    }
                    // For each link, the first teacher row with the same id and the same first
                    // three characters is checked; if the rest of its school is 700, it takes the
                    // link's school. Teacher 036700 linked to 036001 becomes 036001; a later link
                    // for that teacher then finds 036001, not 700, and leaves it.
                    for (int tdI=0;tdI<teacherDataV.size();tdI++) {
                        Vector tdataV = (Vector)teacherDataV.elementAt(tdI);
                        String tdschoolS = StringUtil.scrub(tdataV.elementAt(1).toString());
                        String tdteaidS = StringUtil.scrub(tdataV.elementAt(2).toString());
                        if (!tdteaidS.equals(tcteaidS)) {
                            continue;
                        }
                        String classdistS = StringUtil.scrub(tcschoolS.substring(0,3));
                        String teadistS = StringUtil.scrub(tdschoolS.substring(0,3));
                        if (!classdistS.equals(teadistS)) {  //not in the same district
                            continue;
                        }
                        try {
                            if (tdschoolS.substring(3).equals("700")) {
                                tdataV.setElementAt(teadistS + tcschoolS.substring(3), 1);
                                teacherDataV.setElementAt(tdataV,tdI);
                            }
                        } catch (Exception resetsch) {
                            resetsch.printStackTrace();
                            System.out.println("exception resetsch is:  " + resetsch.toString());
                        }
                        break;
                    }
                }
            } catch (Exception resetteadatasch) {
                resetteadatasch.printStackTrace();
                System.out.println("Exception resetteadatasch is:  " + resetteadatasch.toString());
            }
            
        //4th) students information
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + studentDescS);
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            studentsDataV = new Vector(1,1);
            try {  //get student information, build the vector
                if (stuRS!=null && stuRS.first()) {
                    String stuidtypeS = getStuIdType();
                    do {
                        String schS = StringUtil.scrub(stuRS.getString("stschool"));
                        String sisschoolS = StringUtil.scrub(stuRS.getString("stsisschool"));
                        String stuidS = StringUtil.scrub(stuRS.getString(stuidtypeS));
                        String fnameS = StringUtil.scrub(stuRS.getString("stfname"));
                        String mnameS = StringUtil.scrub(stuRS.getString("stmidname"));
                        String lnameS = StringUtil.scrub(stuRS.getString("stlname"));
                        String suffixS = StringUtil.scrub(stuRS.getString("stsuffix"));
                        String dobS = StringUtil.scrub(stuRS.getString("stbirthdate"));
                        String gdS = StringUtil.scrub(stuRS.getString("stgrade"));
                        String genderS = StringUtil.scrub(stuRS.getString("stgender"));
                        //adjust studentid if using pad
                        if (!stuidS.equals("") && stuidtypeS.equals("stsidno") && padRB.isSelected()) {
                            // Sidno values shorter than nine characters are left-padded with zeros
                            // when padding is selected, so 12345 becomes 000012345; SASID values
                            // are never padded.
                            while (stuidS.length()<9) {
                                stuidS = "0" + stuidS;
                            }
                        }
                        fnameS = removeSpaces(fnameS);
                        lnameS = removeSpaces(lnameS);
                        mnameS = removeSpaces(mnameS);
                        suffixS = removeSpaces(suffixS);
                        // Grades are read as numbers, so 09 is written as 9; an empty grade
                        // becomes 1, and a grade that fails to parse also stays 1.
                        int gdI = 1;
                        if (!gdS.equals("")) {
                            try {
                                gdI = Integer.parseInt(gdS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        gdS = String.valueOf(gdI);
                        gdS = gdS.trim();
                        //use the sisschool as the school when enabled
                        if (usesisschoolBool && !sisschoolS.equals("")) {
                            // With SIS schools on, a non-blank SIS school replaces stschool in the
                            // school id.
                            schS = sisschoolS;
                        }
                        if (!schS.equals("")) {
                            while (schS.length()<3) {
                                schS = "0" + schS;
                            }
                        }
                        //must correct all variable information for invalid characters
                        schS = fixInvalidChars(schS, false, false);
                        stuidS = fixInvalidChars(stuidS, false, false);
                        fnameS = fixInvalidChars(fnameS, false, false);
                        mnameS = fixInvalidChars(mnameS, false, false);
                        lnameS = fixInvalidChars(lnameS, false, false);
                        suffixS = fixInvalidChars(suffixS, false, true);
                        gdS = fixInvalidChars(gdS, false, false);
                        genderS = fixInvalidChars(genderS, false, false);
                        // The student id limit comes from getStuIdMaxLength, which is 25; names
                        // are cut to 30, suffix 3, grade 2 and gender 1 character.
                        stuidS = truncvals(stuidS,getStuIdMaxLength());
                        fnameS = truncvals(fnameS,30);
                        mnameS = truncvals(mnameS,30);
                        lnameS = truncvals(lnameS,30);
                        suffixS = truncvals(suffixS,3);
                        gdS = truncvals(gdS,2);
                        genderS = truncvals(genderS,1);
                        Vector colsV = new Vector(1,1);
                        colsV.addElement("3");  //recordtype
                        colsV.addElement(truncvals(districtS+schS,6));
                        colsV.addElement(stuidS);
                        colsV.addElement(fnameS);
                        colsV.addElement(mnameS);
                        colsV.addElement(lnameS);
                        colsV.addElement(suffixS);
                        colsV.addElement(dobS);
                        colsV.addElement(gdS);
                        colsV.addElement(genderS);
                        studentsDataV.addElement(colsV);
                        colsV = null;
                    } while(stuRS.next());
                }
            } catch (Exception buildstudata) {
                buildstudata.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildstudata is:  " + buildstudata.toString());
                myDialog = new showDialog(inpane, "Problem building the student data.\n\nERROR:\n\n" + buildstudata.toString());
            }
            if (studentsDataV==null) {
                studentsDataV = new Vector(1,1);
            }
        
            // The combined file holds every class row, then every teacher row, then every student
            // row; students get no blank placeholder row, so an empty student result adds nothing.
            threeV = new Vector(1,1);
 
            if (classDataV!=null && classDataV.size()>0) {
                for (int aI=0;aI<classDataV.size();aI++) {
                    Vector aV = (Vector)classDataV.elementAt(aI);
                    threeV.addElement(aV);
                }
            }
            
            // Runs before the teacher rows are copied in; it only reads teacherDataV and the links
            // and adds rows to teaErrorsListingV.
            testForMissingTeaRecords(teacherDataV, teaclassDataV);
            
            if (teacherDataV!=null && teacherDataV.size()>0) {
                for (int aI=0;aI<teacherDataV.size();aI++) {
                    Vector aV = (Vector)teacherDataV.elementAt(aI);
                    threeV.addElement(aV);
                }
            }
            if (studentsDataV!=null && studentsDataV.size()>0) {
                for (int aI=0;aI<studentsDataV.size();aI++) {
                    Vector aV = (Vector)studentsDataV.elementAt(aI);
                    threeV.addElement(aV);
                }
            }

            //export file
            threeOkBool = exportFile(inpane, threeS, threeV, threefilenameS);
            // exportFile returns false and shows its own message on failure; the three flags feed
            // the summary at the end.
            if (teaclassDataV.size()<1) {
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<teaclassHeadV.size();rI++) {
                    cV.addElement("");
                }
                teaclassDataV.addElement(cV);
                cV = null;
            } else {
                teaclassOkBool = exportFile(inpane, teacherclassDescS, teaclassDataV, teaclassfilenameS);
            }
        //5th) student class information--produces schedule based 
            try {
                dm.setVisible(false);
                dm = null;
                dm =  new DisplayMessage("Processing/exporting:  " + studentclassDescS);  
                dm.repaint();
            } catch (Exception e) {
                //do nothing
            }
            stuclassDataV = new Vector(1,1);
            try {  //get student class information, build the vector
                if (schedRS!=null && schedRS.first()) {
                    String stuidtypeS = getStuIdType();
                    do {
                        String sectS = StringUtil.scrub(schedRS.getString("scsec"));
                        String schS = StringUtil.scrub(schedRS.getString("scschool"));
                        String origschS = schS;
                        String sisschoolS = StringUtil.scrub(schedRS.getString("stsisschool"));
                        if (!origschS.equals("")) {
                            while (origschS.length()<3) {
                                origschS = "0" + origschS;
                            }
                        }
                        if (usesisschoolBool && !sisschoolS.equals("")) {
                            schS = sisschoolS;
                        }
                        if (!schS.equals("")) {
                            while (schS.length()<3) {
                                schS = "0" + schS;
                            }
                        }
                        // Schedule rows whose school id plus scsec is not among the class keys in
                        // sectionsV are skipped.
                        if (!sectionsV.contains(truncvals(districtS+schS,6) + sectS)) {
                            continue;
                        }
                        String stuidS = StringUtil.scrub(schedRS.getString(stuidtypeS));
                        if (!stuidS.equals("") && stuidtypeS.equals("stsidno") && padRB.isSelected()) {
                            while (stuidS.length()<9) {
                                stuidS = "0" + stuidS;
                            }
                        }
                        //must correct all variable information for invalid characters
                        schS = fixInvalidChars(schS, false, false);
                        stuidS = fixInvalidChars(stuidS, false, false);
                        sectS = fixInvalidChars(sectS, false, false);
                        stuidS = truncvals(stuidS,getStuIdMaxLength());
                        sectS = truncvals(sectS,20);
                        Vector colsV = new Vector(1,1);
                        colsV.addElement("5");  //recordtype
                        colsV.addElement(truncvals(districtS+schS,6));
                        colsV.addElement(stuidS);
                        colsV.addElement(sectS);
                        stuclassDataV.addElement(colsV);
                        colsV = null;
                    } while(schedRS.next());
                }
            } catch (Exception buildstuscheddata) {
                buildstuscheddata.printStackTrace();
                System.out.println("in method 'buildTableRowInformation', exception buildstuscheddata is:  " + buildstuscheddata.toString());
                myDialog = new showDialog(inpane, "Problem building the student schedule data.\n\nERROR:\n\n" + buildstuscheddata.toString());
            }
            if (stuclassDataV==null) {
                stuclassDataV = new Vector(1,1);
            }
            // An empty result gets a blank display row and no student-class file is written.
            if (stuclassDataV.size()<1) {
                Vector cV = new Vector(1,1);
                for (int rI=0;rI<stuclassHeadV.size();rI++) {
                    cV.addElement("");
                }
                stuclassDataV.addElement(cV);
                cV = null;
            } else {  //export file
                studentclassOkBool = exportFile(inpane, studentclassDescS, stuclassDataV, studentclassfilenameS);
            }
        } catch (Exception buildrowinfo) {
            buildrowinfo.printStackTrace();
            System.out.println("in method 'buildTableRowInformation', exception buildrowinfo is:  " + buildrowinfo.toString());
            myDialog = new showDialog(inpane, "Problem processing the information for export/display.\n\nERROR:\n\n" + buildrowinfo.toString(), true);  
        }
        try {
            dm.setVisible(false);
            dm =  null;
        } catch (Exception e) {
            //do nothing
        }
        // The summary lists each file's outcome with its full path; the multiple-file note is
        // added when a file's row count is above maxRecCntI.
        String exportOkMsgS = "";
        if (threeOkBool) {
            exportOkMsgS = "Successfully exported " + threeS + " to " + fullPathS + threefilenameS;
            if (threeV.size()>maxRecCntI) {
                exportOkMsgS = exportOkMsgS + "\n    Multiple class/tea/student files created";
            }
        } else {
            exportOkMsgS = "Failed to export " + threeS + " to " + fullPathS + threefilenameS;
        }
        if (teaclassOkBool) {
            exportOkMsgS = exportOkMsgS + "\nSuccessfully exported " + teacherclassDescS + " to " + fullPathS + teaclassfilenameS;
            if (teaclassDataV.size()>maxRecCntI) {
                exportOkMsgS = exportOkMsgS + "\n    Multiple teacher class files created";
            }
        } else {
            exportOkMsgS = exportOkMsgS + "\nFailed to export " + teacherclassDescS + " to " + fullPathS + teaclassfilenameS;
        }
        if (studentclassOkBool) {
            exportOkMsgS = exportOkMsgS + "\nSuccessfully exported " + studentclassDescS + " to " + fullPathS + studentclassfilenameS;
            if (stuclassDataV.size()>maxRecCntI) {
                exportOkMsgS = exportOkMsgS + "\n    Multiple student class files created";
            }
        } else {
            exportOkMsgS = exportOkMsgS + "\nFailed to export " + studentclassDescS + " to " + fullPathS + studentclassfilenameS;
        }
        //list any course-state code errors
        if (courseErrorsListingV!=null && courseErrorsListingV.size()>0)  {
            exportOkMsgS = exportOkMsgS +  "\n\nSTATE CODE/NAME ERROR(S) WERE FOUND.  THESE ERRORS WILL BE DISPLAYED ON THE SCREEN.\n\n"
                + "YOU CAN CLICK ON THE BUTTON LABELED 'CRS ERRS' TO REDISPLAY/PRINT THE COURSE/STATE CODE ERRORS.";
        }
        //list any teachers without active contracts
        if (teaErrorsListingV!=null && teaErrorsListingV.size()>0)  {
            exportOkMsgS = exportOkMsgS +  "\n\nMASTER SCHEDULE RECORDS WERE FOUND WITH NO ACTIVE CONTRACT IN THE HR SYSTEM FOR THE\n"
                + "TEACHER FOR THE SPECIFIED DISTRICT AND SCHOOL.  YOU NEED TO CREATE AN ACTIVE CONTRACT\n"
                + "FOR EACH TEACHER FOR THE SCHOOL(S) LISTED IN THE TEACHER ERROR LISTING AND RERUN THIS\n"
                + "PROGRAM BEFORE SUBMITTING THE EXPORTS TO EAGLE.\n\n" 
                + "YOU CAN CLICK THE BUTTON LABELED 'TEA ERRS' TO REDISPLAY/PRINT THE TEACHERS WITH\n"
                + "NO ACTIVE CONTRACTS.";
        }
        if (!exportOkMsgS.equals("")) {
            exportOkMsgS = exportOkMsgS + "\n";
        }
        try {  //display results to user
            myDialog = new showDialog(inpane, "EAGLE EXPORT FILE RESULTS:\n\n" + exportOkMsgS, true);
        } catch (Exception showexportmsg) {
            showexportmsg.printStackTrace();
            System.out.println("exception showexportmsg is:  " + showexportmsg.toString());
        }
    }

/**
 * Adds a teacher error row for each distinct school id and teacher id pair among the links that
 * has no teacher row with the same pair. The school id splits into its first three characters as
 * district and the rest as school, and the class code loses its first six characters to give the
 * bare section. resource is then queried for that section's reteacher and restaffnum, and the
 * error row is added only when a row comes back. Example: 036001 with class code 036001A12 queries
 * district 036, school 001, section A12.
 */
private void testForMissingTeaRecords(Vector inteacherDataV, Vector inteaclassDataV) {
try {
	Vector addedV = new Vector();
	for (int tcI=0; tcI < inteaclassDataV.size(); tcI++) {
		Vector tcV = (Vector) inteaclassDataV.elementAt(tcI);
		String schidS = tcV.elementAt(1).toString();
		String teaidS = tcV.elementAt(2).toString();
		if (schidS==null) {schidS="";}
		schidS=schidS.trim();
		if (teaidS==null) {teaidS="";}
		teaidS=teaidS.trim();
		if (schidS.equals("") || teaidS.equals("")) {
			continue;
		}
		boolean teaFoundBool = false;
		for (int tI=0; tI < inteacherDataV.size(); tI++) {
			Vector tV = (Vector) inteacherDataV.elementAt(tI);
			String testschidS = tV.elementAt(1).toString();
			String testteaidS = tV.elementAt(2).toString();
			if (testschidS==null) {testschidS="";}
			testschidS=testschidS.trim();
			if (testteaidS==null) {testteaidS="";}
			testteaidS=testteaidS.trim();
			if (testschidS.equals(schidS) && testteaidS.equals(teaidS)) {
				teaFoundBool = true;
				break;
			}
		}
		if (!teaFoundBool) {
			// addedV holds school id plus teacher id, so each missing pair is reported once even
			// when the teacher has several classes at that school.
			if (!addedV.contains(schidS+teaidS)) {
				addedV.addElement(schidS+teaidS);
				String tsectS = tcV.elementAt(3).toString();
				String tdistS = schidS.substring(0,3);
				String tschS = schidS.substring(3);
				if (tdistS==null) {tdistS="";}
				tdistS=tdistS.trim();
				if (tschS==null) {tschS="";}
				tschS=tschS.trim();
				if (tsectS==null) {tsectS="";}
				tsectS=tsectS.trim();
				// Drops the district-and-school prefix that the resource query joined onto the
				// section.
				tsectS = tsectS.substring(6);
				String selS = "select reteacher,restaffnum from resource where reyear=? and redistrict=? and "+
							"reschool=? and resection=? limit 1";
				PreparedStatement tPS = dl.prepareStatement(selS, false);
				tPS.setString(1, schoolYearS);
				tPS.setString(2, tdistS);
				tPS.setString(3, tschS);
				tPS.setString(4, tsectS);
				ResultSet tRS = tPS.executeQuery();
				if (tRS!=null && tRS.first()) {
					String tnameS = tRS.getString("reteacher");
					String pamsidS = tRS.getString("restaffnum");
					if (tnameS==null) {tnameS="";}
					tnameS=tnameS.trim();
					if (pamsidS==null) {pamsidS="";}
					pamsidS = pamsidS.trim();
					Vector tmpV = new Vector(1,1);
					tmpV.addElement(tdistS);
					tmpV.addElement(tschS);
					tmpV.addElement(teaidS);
					tmpV.addElement(pamsidS);
					tmpV.addElement(tnameS);
					tmpV.addElement("MISSING ACTIVE CONTRACT FOR DIST/SCHOOL/ID");
					teaErrorsListingV.addElement(tmpV);
					tmpV=null;
				}
			}
		}
	}
}catch (Exception testmissingteas) {testmissingteas.printStackTrace();
System.out.println("exception testmissingteas is:  "+ testmissingteas.toString());}
}

/**
 * Returns a two-element Vector of start and end dates as MM/dd/yyyy text, or an empty Vector when
 * there is no calendar entry and all twelve weekday dates are blank. Start and end are settled
 * separately, so the calendar can supply one side while the resource row supplies the other.
 */
private Vector determineSectionDates (Vector caldatesV, String rmsdateS, String rmedateS, String rtsdateS,
		String rtedateS, String rwsdateS, String rwedateS, String rthsdateS, String rthedateS, 
		String rfsdateS, String rfedateS, String rssdateS, String rsedateS) {
	Vector sectdatesV = new Vector(1,1);;
	try {
		if (caldatesV==null) {caldatesV = new Vector(1,1);}
		if (caldatesV.size()<1 && rmsdateS.equals("") && rmedateS.equals("") && rtsdateS.equals("") && rtedateS.equals("") && 
				rwsdateS.equals("")&& rwedateS.equals("") &&  rthsdateS.equals("") && rthedateS.equals("") &&
				rfsdateS.equals("") && rfedateS.equals("") && rssdateS.equals("") && rsedateS.equals("")) {
			return sectdatesV;
		}
		//Calendar forms of the dates, used to compare them.
		GregorianCalendar sectsdateGC = null;
		GregorianCalendar sectedateGC = null;
		
		GregorianCalendar calsdateGC = null;
		GregorianCalendar caledateGC = null;
		
		
		GregorianCalendar msdateGC = null;
		GregorianCalendar medateGC = null;
		GregorianCalendar tsdateGC = null;
		GregorianCalendar tedateGC = null;
		GregorianCalendar wsdateGC = null;
		GregorianCalendar wedateGC = null;
		GregorianCalendar thsdateGC = null;
		GregorianCalendar thedateGC = null;
		GregorianCalendar fsdateGC = null;
		GregorianCalendar fedateGC = null;
		GregorianCalendar ssdateGC = null;
		GregorianCalendar sedateGC = null;
		boolean sdateFoundBool = false;
		//The calendar dates are used only when no weekday date is given.
		String calsdateS="";
		String caledateS="";
		// The calendar Vector must hold both dates; a shorter one is treated as no calendar.
		if (caldatesV.size()>1) {
			calsdateS = caldatesV.elementAt(0).toString();
			caledateS = caldatesV.elementAt(1).toString();
			if (calsdateS==null) {calsdateS="";}
			calsdateS=calsdateS.trim();
			if (caledateS==null) {caledateS="";}
			caledateS=caledateS.trim();
		}
		
		if (!calsdateS.equals("")) {calsdateGC = convertDateToGreg(calsdateS);}
		if (!caledateS.equals("")) {caledateGC = convertDateToGreg(caledateS);}
		
		if (!rmsdateS.equals("")) {msdateGC = convertDateToGreg(rmsdateS);}
		if (!rmedateS.equals("")) {medateGC = convertDateToGreg(rmedateS);}
		
		if (!rtsdateS.equals("")) {tsdateGC = convertDateToGreg(rtsdateS);}
		if (!rtedateS.equals("")) {tedateGC = convertDateToGreg(rtedateS);}
	
		if (!rwsdateS.equals("")) {wsdateGC = convertDateToGreg(rwsdateS);}
		if (!rwedateS.equals("")) {wedateGC = convertDateToGreg(rwedateS);}
		
		if (!rthsdateS.equals("")) {thsdateGC = convertDateToGreg(rthsdateS);}
		if (!rthedateS.equals("")) {thedateGC = convertDateToGreg(rthedateS);}
		
		if (!rfsdateS.equals("")) {fsdateGC = convertDateToGreg(rfsdateS);}
		if (!rfedateS.equals("")) {fedateGC = convertDateToGreg(rfedateS);}
		
		if (!rssdateS.equals("")) {ssdateGC = convertDateToGreg(rssdateS);}
		if (!rsedateS.equals("")) {sedateGC = convertDateToGreg(rsedateS);}
		
		
		
		
		
		
		
		
		// In each chain below, the calendar field keeps the earliest date seen. The text field
		// takes the string of that same day.
		String newsdateS = "";
		String newedateS = "";
		// If Monday and Tuesday both have start dates, the earlier one wins; on a tie Monday's
		// text stays, because only a strictly earlier date replaces the choice.
		if (msdateGC!=null) {
			sectsdateGC = msdateGC;
			newsdateS = rmsdateS;
		}
		if (tsdateGC!=null && (sectsdateGC==null || tsdateGC.before(sectsdateGC))) {
			sectsdateGC = tsdateGC;
			newsdateS = rtsdateS;
		}
		if (wsdateGC!=null && (sectsdateGC==null || wsdateGC.before(sectsdateGC))) {
			sectsdateGC = wsdateGC;
			newsdateS = rwsdateS;
		}
		if (thsdateGC!=null && (sectsdateGC==null || thsdateGC.before(sectsdateGC))) {
			sectsdateGC = thsdateGC;
			newsdateS = rthsdateS;
		}
		if (fsdateGC!=null && (sectsdateGC==null || fsdateGC.before(sectsdateGC))) {
			sectsdateGC = fsdateGC;
			newsdateS = rfsdateS;
		}
		if (ssdateGC!=null && (sectsdateGC==null || ssdateGC.before(sectsdateGC))) {
			sectsdateGC = ssdateGC;
			newsdateS = rssdateS;
		}
		if (calsdateGC!=null && newsdateS.equals("")) {
			if (sectsdateGC!=null) {
				if (calsdateGC.before(sectsdateGC)) {
					sectsdateGC = calsdateGC;
				}
				newsdateS = calsdateS;
			}
			else {
				sectsdateGC = calsdateGC;
				newsdateS = calsdateS;
			}
		}
		
		// End dates follow the same rule, so the earliest weekday end date is chosen.
		if (medateGC!=null) {
			sectedateGC = medateGC;
			newedateS = rmedateS;
		}
		if (tedateGC!=null && (sectedateGC==null || tedateGC.before(sectedateGC))) {
			sectedateGC = tedateGC;
			newedateS = rtedateS;
		}
		if (wedateGC!=null && (sectedateGC==null || wedateGC.before(sectedateGC))) {
			sectedateGC = wedateGC;
			newedateS = rwedateS;
		}
		if (thedateGC!=null && (sectedateGC==null || thedateGC.before(sectedateGC))) {
			sectedateGC = thedateGC;
			newedateS = rthedateS;
		}
		if (fedateGC!=null && (sectedateGC==null || fedateGC.before(sectedateGC))) {
			sectedateGC = fedateGC;
			newedateS = rfedateS;
		}
		if (sedateGC!=null && (sectedateGC==null || sedateGC.before(sectedateGC))) {
			sectedateGC = sedateGC;
			newedateS = rsedateS;
		}
		if (caledateGC!=null && newedateS.equals("")) {
			if (sectedateGC!=null) {
				if (caledateGC.before(sectedateGC)) {
					sectedateGC = caledateGC;
				}
				newedateS = caledateS;
			}
			else {
				sectedateGC = caledateGC;
				newedateS = caledateS;
			}
		}
		if (newsdateS==null) {newsdateS="";}
		newsdateS=newsdateS.trim();
		if (newedateS==null) {newedateS="";}
		newedateS=newedateS.trim();
		//Reformat yyyy-mm-dd as mm/dd/yyyy.
		if (!newsdateS.equals("")) {
			// Expects yyyy-mm-dd text: characters 5 and 6 give the month, everything from index 8
			// the day, and the first four the year.
			newsdateS = newsdateS.substring(5,7)+"/"+newsdateS.substring(8)+"/"+newsdateS.substring(0,4);
		}
		if (!newedateS.equals("")) {
			newedateS = newedateS.substring(5,7)+"/"+newedateS.substring(8)+"/"+newedateS.substring(0,4);
		}
		sectdatesV.addElement(newsdateS);
		sectdatesV.addElement(newedateS);
	}catch (Exception getsectdates) {getsectdates.printStackTrace();
	System.out.println("in method 'determineSectionDates', exception getsectdates is:  "+ getsectdates.toString());}
	if (sectdatesV==null) {sectdatesV = new Vector(1,1);}
	return sectdatesV;
}

/**
 * Parses yyyy-mm-dd text into a GregorianCalendar at the start of that day, subtracting one from
 * the month because GregorianCalendar months start at 0. Null or empty input, or text that fails
 * to parse, returns null; a parse failure also prints the error.
 */
private GregorianCalendar convertDateToGreg (String indateS) {
	GregorianCalendar dateGC = null;
	try {
		if (indateS==null) {indateS="";}
		indateS=indateS.trim();
		if (!indateS.equals("")) {
			dateGC = new GregorianCalendar(
				Integer.parseInt(indateS.trim().substring(0,4)),
				Integer.parseInt(indateS.trim().substring(5,7))-1,
				Integer.parseInt(indateS.trim().substring(8)));
		}
	}catch (Exception convdate) {convdate.printStackTrace();
	System.out.println("in method 'convertDateToGreg', exception convdate is:  "+ convdate.toString());}
	return dateGC;
}

/**
 * Looks up the state code and name for a local course and grade in the maps from getCoursesHMaps,
 * whose keys join course, two-digit grade, district and three-digit school. Grades above 8 search
 * every grade from 09 to 12, other grades only their own; at each grade the school 700 key is
 * tried before the given school. The active map is searched before the inactive one, and the first
 * hit ends the search.
 */
private Vector getStateInformation(String crsnameS, String crsgdS, String  schnumS, String distS, 
		HashMap activestcodesHM, HashMap inactivecodesHM) {
	Vector crsinfoV = new Vector(1,1);
	String stcdS = "";
	try {
		if (crsnameS==null) {crsnameS="";}
		crsnameS=crsnameS.trim();
		if (crsgdS==null) {crsgdS="";}
		crsgdS=crsgdS.trim();
		// A blank course or grade returns an empty Vector, which the caller reports as a missing
		// state code.
		if (crsnameS.equals("") || crsgdS.equals("")) {return new Vector(1,1);}
		if (schnumS==null) {schnumS="";}
		schnumS=schnumS.trim();
		if (distS==null) {distS="";}
		distS=distS.trim();
		// A non-numeric grade throws here; the catch prints it and the empty Vector is returned.
		int crsgdI = Integer.parseInt(crsgdS);
		int gdstartI = crsgdI;
		int gdendI = crsgdI;
		// Example: course ENG1, grade 10, district 036, school 001 tries ENG109036700, then
		// ENG109036001, then the same pair for grades 10, 11 and 12.
		if (crsgdI>8) {
			gdstartI = 9;
			gdendI = 12;
		}
		int cntrI = -1;
		boolean notFoundB = true;
		HashMap useHM = activestcodesHM;
		//Search the active codes first, then the inactive ones.
		while (notFoundB && (cntrI < 2)) {
			// The loop repeats while nothing is found and the counter is below 2; the first pass
			// uses the active map and later passes the inactive map.
			cntrI++;
			if (cntrI==1) {
				useHM = inactivecodesHM;
			}
			for (int gdI=gdstartI; gdI < gdendI+1; gdI++) {
				String gdS = String.valueOf(gdI);
				if (gdS.length()<2) {
					gdS = "0" + gdS;
				}
				//First test for the course with the grade level and school number "700".
				if (useHM.containsKey(crsnameS+gdS+distS+"700")) {
					crsinfoV = (Vector) useHM.get(crsnameS+gdS+distS+"700");
					notFoundB = false;
					break;
				}
				//Then test for the course with the grade level and the given school number.
				else if (useHM.containsKey(crsnameS+gdS+distS+schnumS)) {
					crsinfoV = (Vector) useHM.get(crsnameS+gdS+distS+schnumS);
					notFoundB = false;
					break;
				}
			}
		}
		if (crsinfoV==null) {
			crsinfoV = new Vector(1,1);
		}
	}catch (Exception getstatecode) {
		System.out.println("in method 'getStateInformation' exception getstatecode is:  "+ getstatecode.toString());
	}
	return crsinfoV;
}

/**
 * Returns the trimmed value stored under the trimmed state code in the given map, or an empty
 * string for a blank code, a missing key or a failure.
 */
private String getStateName(String stcdS, HashMap stcodesHM) {
	String stnameS = "";
	try {
		if (stcdS==null) {stcdS="";}
		stcdS=stcdS.trim();
		if (stcdS.equals("")) {return "";}
		if (stcodesHM.containsKey(stcdS)) {
			stnameS = (String) stcodesHM.get(stcdS);
		}
	}catch (Exception getStateName) {getStateName.printStackTrace();
	System.out.println("in method 'getStateName' exception getStateName is:  "+ getStateName.toString());}
	if (stnameS==null) {stnameS="";}
	stnameS=stnameS.trim();
	return stnameS;
}

/**
 * Replaces the displayed table with a new sortable JTable over the given rows and headers. The
 * model keeps a reference to tablesInfoV and fixes its row count when built, which is why each
 * button calls this again instead of changing the old model. An ExcelAdapter is attached to each
 * new table, and column widths come from inWidths by column index.
 */
private void createScreensTable(Vector tablesInfoV, Vector inheadersV, int[] inWidths) {
try {
	// The caller's own empty Vector is not changed; a new Vector replaces the local reference.
	if (tablesInfoV==null || tablesInfoV.size()<1) {
		//No rows given: create a model/table with a single, blank row.
		tablesInfoV = new Vector(1,1);
		Vector cV = new Vector(1,1);
		for (int cI=0; cI < inheadersV.size(); cI++) {
			cV.addElement("");
		}
		tablesInfoV.addElement(cV);
		cV=null;
	}
	// The old scroll pane is removed first and the new one added at the end, so the panel holds
	// one table at a time.
	try { myTablePanel.remove(myTblScroll); } catch(Exception e1) { }
	myTable.removeAll();
	myTablePanel.revalidate();
	myTablePanel.repaint();
	eagleTblM = new siEagleUploadTblModel(tablesInfoV, inheadersV, tablesInfoV.size(), inheadersV.size());
	tableSorter = new TableSorter(eagleTblM);
	myTable = new JTable(tableSorter);
	// The listener reads the tableSorter field, so it acts on the sorter of the table currently
	// shown.
	siEagleTblCBox.addChangeListener(new ChangeListener() {
		  public void stateChanged(ChangeEvent e) {
		    if (siEagleTblCBox.isSelected()) {
		    	tableSorter.editing = true;
		    }
		  }
		});
	tableSorter.addMouseListenerToHeaderInTable(myTable,siEagleTblCBox);
	myTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	try {new ExcelAdapter(myTable);
	}catch (Exception setexceladapter) {System.out.println("exception setexceladapter is:  "+ setexceladapter);
	new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the table."+
			"\n\nERROR:\n\n"+setexceladapter.toString(), true);}
	myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	//Get a more managably-sized Rectangle for the viewport (the off-screen portion of the table is still accessible).
	myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth-30,(screenHeight-topPanel.getHeight()-botPanel.getHeight()-100)));
	JTableHeader aHeader = myTable.getTableHeader();
	aHeader.setReorderingAllowed(false);
	// Any press on the header clears the sorter's editing flag that the check box sets.
	aHeader.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent me) {
			tableSorter.editing = false;
		}
	});
	if (inWidths!=null) {
		//sets the preferred width of each column.
		for (int cI=0; cI < inheadersV.size(); cI++) {
			// Each column takes the width at the same index in inWidths, may shrink to 0 and grow
			// to at most 600 pixels; a column without a width entry throws, is printed and keeps
			// its default.
			try {
				javax.swing.table.TableColumn column = myTable.getColumnModel().getColumn(cI);
				if (inWidths!=null) {
					column.setMinWidth(0);
					column.setPreferredWidth(inWidths[cI]);
					column.setWidth(inWidths[cI]);
					column.setMaxWidth(600);
				}
			}catch (Exception settblsize) {settblsize.printStackTrace();
			System.out.println("Exception settblsize is:  "+ settblsize.toString());}
		}
	}
	myTablePanel.add(myTblScroll);
	myTablePanel.revalidate();
	myTablePanel.repaint();
}catch (Exception allEx) {
	System.out.println("in 'createScreensTable', exception allEx is: "+ allEx);
	myDialog = new showDialog(getContentPane(),"Unable to show the class roster table", true);
}
}

    /**
     * Overridden with an empty body, so a call to toBack leaves this frame where it is in the
     * window order.
     */
    @Override
    public void toBack() {
    }

    /**
     * Selects the first item whose text before its first space equals setValueS, so an item 2324
     * matches 2324. The loop ends on a match or when the index reaches the item count; that
     * out-of-range index is reset to 0, so no match, like any error, selects the first item.
     */
    private void setComboValue(PAMSComboBox myCombo, String setValueS) {
        try {
            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;
            do {
                nxtNdexI++;
                if (nxtNdexI < myCombo.getItemCount()) {
                    tmpValS = (String)myCombo.getItemAt(nxtNdexI);
                    if (tmpValS == null) {
                        tmpValS = "";
                    }
                    tmpValS = tmpValS.trim();
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if (spaceLocI > -1) {
                        tmpValS = tmpValS.substring(0,spaceLocI);
                    }
                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true;
                    }
                } else {
                    matchFoundBool = true;
                }
            } while (!matchFoundBool);
            if (nxtNdexI < 0) {
                nxtNdexI = 0;
            }
            if (nxtNdexI > myCombo.getItemCount()-1) {
                nxtNdexI = 0;
            }
            try {
                myCombo.setSelectedIndex(nxtNdexI);
            } catch (Exception setComboEx) {
                System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
                myCombo.setSelectedIndex(0);
            }
        } catch (Exception setComboEx) {
            try {
                myCombo.setSelectedIndex(0);
            } catch (Exception vendsetEx) {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }
        }
    }

    /**
     * Writes the rows of indataV as comma-joined lines to fullPathS plus the file name, starting
     * each file with a DISTRICT UPLOAD line, and returns true once every row is written. It
     * returns false after a message for a blank file name, an empty Vector, a path that is not a
     * file, or any exception. Large exports are split across numbered files.
     */
    private boolean exportFile(Container inpane,String fileExportDescS,Vector indataV,String exportFileNameS) {
        boolean exportokBool = false;
        try {
            if (fileExportDescS == null) {
                fileExportDescS = "";
            }
            fileExportDescS = fileExportDescS.trim();
            if (fileExportDescS.equals("")) {
                fileExportDescS = "UNKNOWN";
            }
            if (exportFileNameS == null) {
                exportFileNameS = "";
            }
            exportFileNameS = exportFileNameS.trim();
            if (exportFileNameS.equals("")) {
                myDialog = new showDialog(inpane,"No file name was found to export file:  " + fileExportDescS,true);
                return false;
            }
            if (indataV==null || indataV.size() < 1) {
                myDialog = new showDialog(inpane,"No information was found to export file:  " + fileExportDescS,true);
                return false;
            }
            // fullPathS must already end with a separator, which the setup path listener ensures;
            // none is added here.
            String outpathS = fullPathS + exportFileNameS;
            // Constructing the FileWriter creates or empties the file before the isFile check
            // below.
            FileWriter myFile = new FileWriter(outpathS);
            File outPut = new File(outpathS);
            outPut.createNewFile();
            if (!outPut.isFile()) {
                myDialog = new showDialog(inpane,"Problem creating the output file path for file:  " + fileExportDescS,true);
                return false;
            }
            PrintWriter pw;
            try {
                pw = new PrintWriter(myFile);
            } catch (Exception printWREx) {
                printWREx.printStackTrace();
                myDialog = new showDialog(inpane,"Unable to setup the export for file:  " +
                                          fileExportDescS + "\n\nExport path was:  " + outpathS +
                                          "\n\nERROR:\n\n" + printWREx.toString(),true);
                return false;
            }
            System.out.println();
            System.out.println("EXPORTING FILE:  " + outpathS);
            String distuploadS = "DISTRICT UPLOAD" + "\n";
            pw.print(distuploadS);
            //
            //Once more than maxRecCntI rows are written, the rest goes to a numbered split file:
            int rowCntrI = 1;
            // rowCntrI starts at 1 for the header line and rises before each row, so with
            // maxRecCntI at 50000 the first file holds the header and 49999 rows, and the 50000th
            // row opens the next file; each split file then holds the header and up to 49999 rows.
            int fileCntrI = 1;
            //
            for (int vI=0; vI < indataV.size(); vI++) {
                rowCntrI++;
                if (rowCntrI > maxRecCntI) {
                    fileCntrI++;
                    pw.flush();
                    pw.close();
                    String addcntrS = String.valueOf(fileCntrI);
                    // The split number goes before the first dot: tea_class_eagle.txt becomes
                    // tea_class_eagle2.txt, then tea_class_eagle3.txt. A file name without a dot
                    // throws here and the export returns false.
                    int declocI = exportFileNameS.indexOf(".",0);
                    outpathS=fullPathS+ exportFileNameS.substring(0,declocI) + addcntrS +
                              exportFileNameS.substring(declocI,exportFileNameS.length());
                    myFile = new FileWriter(outpathS);
                    outPut = new File(outpathS);
                    outPut.createNewFile();
                    if (!outPut.isFile()) {
                        myDialog = new showDialog(inpane,"Problem creating the SPLIT output file path for file:  " +
                                                  fileExportDescS + "\n\nWas creating 'split' file number:  " + addcntrS,true);
                        return false;
                    }
                    try {
                        pw = new PrintWriter(myFile);
                    } catch (Exception printWREx) {
                        printWREx.printStackTrace();
                        myDialog = new showDialog(inpane,"Unable to setup the SPLIT export for file:  " +
                                                   fileExportDescS + "\n\n" +
                                                  "'Split' export (# " + addcntrS + ") path was:  " +
                                                  outpathS + "\n\nERROR:\n\n" + printWREx.toString(),true);
                        return false;
                    }
                    System.out.println();
                    System.out.println("WORKING ON MULTIFILE:  " + outpathS);
                    pw.print(distuploadS);
                    // set rowcount to 2 to add the distuploadS string
                    rowCntrI = 2;
                }
                String outS = "";
                Vector cV = (Vector)indataV.elementAt(vI);
                // Each element is trimmed and joined with commas, so an all-blank row produces an
                // empty line; tabs are stripped from the part of the line already built before
                // each element is added.
                for (int cI=0; cI < cV.size(); cI++) {
                    String elemS = cV.elementAt(cI).toString();
                    if (elemS == null) {
                        elemS = "";
                    }
                    elemS = elemS.trim();
                    outS = outS.replaceAll("\t","");
                    if (!outS.equals("")) {
                        outS = outS + "," + elemS;
                    } else {
                        outS = elemS;
                    }
                }
                // Each line ends with a line feed followed by a carriage return.
                outS = outS + "\n\r";
                pw.print(outS);
            }
            pw.flush();
            pw.close();
            return true;
        } catch (Exception exportfile) {
            exportfile.printStackTrace();
            System.out.println("in method 'exportFile', exception exportFile is:  " + exportfile.toString());
            myDialog = new showDialog(inpane,"Problem exporting the file:  " + fileExportDescS + "\n\nERROR:\n\n" + exportfile.toString(),true);
        }
        return exportokBool;
    }

    /**
     * Returns the value with commas, backquotes and apostrophes removed and & turned into AND with
     * spaces around it, then keeps only allowed characters: letters, digits, space, hyphen and
     * double quote normally, or just letters and dots in suffix mode. Removing commas keeps a
     * value from splitting into two fields of the comma-joined output. With isdateBool the trimmed
     * value is returned untouched. O'Brien, Jr. gives OBrien Jr normally; Jr. stays Jr. in suffix
     * mode.
     */
    private String fixInvalidChars(String valueS,boolean isdateBool,boolean isSuffixBool) {
        String newvalS = valueS;
        String retvalS = "";
        try {
            if (newvalS == null) {
                newvalS = "";
            }
            newvalS = newvalS.trim();
            if (newvalS.equals("")) {
                return "";
            }
            if (isdateBool) {
                return newvalS;
            } else {
                // The removals run before the character filter, so & becomes AND with spaces
                // around it rather than being dropped.
                newvalS = newvalS.replaceAll(",","");
                newvalS = newvalS.replaceAll("`","");
                newvalS = newvalS.replaceAll("'","");
                newvalS = newvalS.replaceAll("&"," AND ");
            }
            if (!isSuffixBool) {
                for (int nI=0; nI < newvalS.length(); nI++) {
                    char ncharC = newvalS.charAt(nI);
                    if (valcharsV.contains(String.valueOf(ncharC)) || alphlowV.contains(String.valueOf(ncharC)) ||
                        alphupV.contains(String.valueOf(ncharC)))  {
                        retvalS += String.valueOf(ncharC);
                    }
                }
            } else {
                for (int nI=0; nI < newvalS.length(); nI++) {
                    char ncharC = newvalS.charAt(nI);
                    if (alphlowV.contains(String.valueOf(ncharC)) || alphupV.contains(String.valueOf(ncharC)) ||
                        ".".equals(String.valueOf(ncharC)) )  {
                        retvalS += String.valueOf(ncharC);
                    }
                }
            }
        } catch (Exception fixinvalc) {
            fixinvalc.printStackTrace();
            System.out.println("in method 'fixInvalidChars', exception fixinvc is:  " + fixinvalc.toString());
        }
        return retvalS;
    }

    /**
     * Returns the trimmed value up to its first space, so Jo Ann becomes Jo; null or blank input
     * gives an empty string.
     */
    private String removeSpaces(String invalueS) {
        String retS = invalueS;
        try {
            if (retS == null) {
                retS = "";
            }
            retS = retS.trim();
            if (retS.equals("")) {
                return "";
            }
            if (retS.indexOf(" ",0) > -1) {
                retS = retS.substring(0,retS.indexOf(" ",0));
            }
        } catch (Exception removespaces) {
            removespaces.printStackTrace();
            System.out.println("exception removespaces is:  " + removespaces.toString());
        }
        if (retS == null) {
            retS = "";
        }
        return retS;
    }

    /**
     * Trims the value and cuts it to at most inlenI characters; blank input or a limit below 1
     * gives an empty string. truncvals of 036001X with 6 returns 036001.
     */
    private String truncvals(String instrS, int inlenI) {
        try {
            if (instrS == null) {
                instrS = "";
            }
            instrS = instrS.trim();
            if (instrS.equals("")) {
                return "";
            }
            if (inlenI < 1) {
                return "";
            }
            if (instrS.length() <= inlenI) {
                return instrS;
            } else {
                instrS = instrS.substring(0, inlenI);
            }
        } catch (Exception truncstrerr) {
            System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
            truncstrerr.printStackTrace();
        }
        return instrS;
    }

    /**
     * Returns each distinct spschool in sponsor for the year and district, trimmed; both values
     * are inlined into the query with single quotes doubled. A query failure shows a message and
     * returns an empty Vector.
     */
    private Vector getSchools(String inyearS, String indistS) {
        Vector schV = new Vector(1, 1);
        try {
            String mschS = "";
            String queryS = "select distinct spschool from " + "sponsor where spyear='" +
            String.valueOf(inyearS).replace("'", "''") + "' " + "and spdistrict='" +
            String.valueOf(indistS).replace("'", "''") + "' ";
            ResultSet resSysfileRS = null;
            try {
                resSysfileRS = dl.executeQuery(queryS, false);
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get schools from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schV;
            }
            try {
                if (resSysfileRS != null && resSysfileRS.first()) {
                    do {
                        mschS = resSysfileRS.getString("spschool");
                        if (mschS == null) {
                            mschS = "";
                        }
                        mschS = mschS.trim();
                        schV.addElement(mschS);
                    } while (resSysfileRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get schools for processing\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        } catch (Exception e) {
            myDialog = new showDialog(thisPane, "Unable to get schools numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schV;
    }

    /**
     * Clears the frame's state before disposal: row and header Vectors, result sets, components,
     * strings and colours are set to null and the counters reset. The width arrays are static, so
     * the values assigned here are the ones the next frame in the same JVM starts with.
     */
    final void closeall() {
        try {
            maxRecCntI = 50000;
            debugBool = true;
            hasKP = false;
            classDataV = null;
            classHeadV = null;
            teacherDataV = null;
            teacherHeadV = null;
            teaclassDataV = null;
            teaclassHeadV = null;
            studentsDataV = null;
            studentsHeadV = null;
            stuclassDataV = null;
            stuclassHeadV = null;
            threeV = new Vector(1, 1);
            classWidths = new int[] { 80, 80, 120, 90, 90, 80, 150, 40 };
            teacherWidths = new int[] { 80, 80, 80, 100, 100, 100, 100 };
            studentWidths = new int[] { 80, 80, 80, 100, 100, 100, 100, 80, 60, 60 };
            teaclassWidths = new int[] { 80, 80, 80, 120 };
            stuclassWidths = new int[] { 80, 80, 80, 120 };
            courseErrorWidths = new int[] { 30, 30, 120, 30, 100, 70, 400 };
            teaErrorWidths = new int[] { 30, 30, 130, 80, 150, 400 };
            master = null;
            schoolYearS = null;
            districtS = null;
            schoolNumberS = null;
            PermitS = null;
            schoolNameS = null;
            currDateS = null;
            asOfDateS = null;
            origDistS = null;
            defLblString = null;
            saveYrS = null;
            fullPathS = null;
            threefilenameS = null;
            studentfilenameS = null;
            studentclassfilenameS = null;
            classDescS = null;
            teacherDescS = null;
            studentDescS = null;
            teacherclassDescS = null;
            studentclassDescS = null;
            asOfDateT = null;
            pathT = null;
            yrCombo = null;
            distCombo = null;
            infoLabel = null;
            infoDisplayedLabel = null;
            mainPanel = null;
            topPanel = null;
            myTablePanel = null;
            botPanel = null;
            mainButtonPanel = null;
            infoLblPanel = null;
            infoDispLblPanel = null;
            myTblScroll = null;
            myTable = null;
            tableSorter = null;
            eagleTblM = null;
            siEagleTblCBox = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            webB = null;
            printB = null;
            classB = null;
            teacherB = null;
            studentB = null;
            teacherclassB = null;
            stuclassB = null;
            myDialog = null;
            thisPane = null;
            scu = null;
            panelbg = null;
            ltBlueC = null;
            yellowColor = null;
            greenColor = null;
            screenWidth = 0;
            screenHeight = 0;
            resoRS = null;
            stuRS = null;
            schedRS = null;
            pinfoRS = null;
            calendarRS = null;
            valcharsV=null;
            alphlowV=null;
            alphupV=null;
            courseErrorsListingV=null;
            courseErrorTblDescS=null;
            courseErrorsHeadV=new Vector(1,1);
            teaErrorsListingV=null;
            teaErrorsHeadV=null;
            teaErrorTblDescS=null;
        } catch (Exception closeallerr) {
            System.out.println("in method closeall, exception closeallerr is:  " + closeallerr.toString());
            closeallerr.printStackTrace();
        }
    }

    /**
     * Reads every courses row whose state code is in codeslistS, for the district or for no
     * district, with its state name from coursestate, and returns two maps: index 0 for active
     * courses and index 1 for those whose cocomm contains O. Keys join local course, two-digit
     * grade, district and three-digit school, as getStateInformation builds them; each value is a
     * Vector of state code and name. codeslistS must already be filled by readDatabases.
     */
    private Vector getCoursesHMaps(String distS) {
        Vector crsV=new Vector(1,1);
        try {
            distS = (distS == null) ? "" : distS.trim();
            String cname = null;
            String honrS=null;
            String stcodeS=null;
            String stnameS=null;
            
            String selS = "select distinct cogdfrom,cocorlocal,cocomm,coschool,cocorcode,(select cocorstate from coursestate "+
                          "where cocode=cocorcode) as stname from courses " +
                          "where cocorcode in (" + codeslistS + ") " +
                          "and (codistrict='" + distS.replace("'", "''") + "' or codistrict is null or codistrict='') ";
            ResultSet sRS = dl.executeQuery(selS,false);
            if (sRS != null) {
                sRS.beforeFirst();
                HashMap activeHM = new HashMap();
                HashMap inactiveHM = new HashMap();
                Vector cinfoV = new Vector(1,1);
                while(sRS.next()) {
                    String schS = StringUtil.scrub(sRS.getString("coschool"));
                    String gdS2 = StringUtil.scrub(sRS.getString("cogdfrom"));
                    cname = StringUtil.scrub(sRS.getString("cocorlocal"));
                    honrS = StringUtil.scrub(sRS.getString("cocomm"));
                    stcodeS = StringUtil.scrub(sRS.getString("cocorcode"));
                    stnameS = StringUtil.scrub(sRS.getString("stname"));
                    // Padding matches the lookup keys: school 1 becomes 001 and grade 9 becomes
                    // 09, so course ENG1 grade 9 district 036 school 700 is stored as
                    // ENG109036700; a blank school leaves the key ending at the district.
                    if (!schS.equals("")) {
                        while (schS.length() < 3) {
                            schS = "0" + schS;
                        }
                    }
                    if (!gdS2.equals("")) {
                        if (gdS2.length() < 2) {
                            gdS2 = "0" + gdS2;
                        }
                    }
                    cinfoV = new Vector(1,1);
                    cinfoV.addElement(stcodeS);
                    cinfoV.addElement(stnameS);
                    // A later row with the same key replaces the earlier one in its map.
                    if (!honrS.contains("O")) {
                        activeHM.put(cname + gdS2 + distS + schS,(Vector)cinfoV.clone());
                    } else {
                        inactiveHM.put(cname + gdS2 + distS + schS,(Vector)cinfoV.clone());
                    }
                }
                crsV.addElement(activeHM);
                crsV.addElement(inactiveHM);
                cinfoV = null;
                activeHM = null;
                inactiveHM = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return crsV;
    }

	/**
	Returns the student id column chosen by the radio button.
	*/
	private String getStuIdType(){
		
		String idtypeS = "stsidno";
		try {
			// Until getSetup has built the buttons, exportsasidRB is null, the exception is
			// printed and stsidno is returned; only these two column names ever come back, which
			// matters because callers paste the result into SQL.
			if (exportsasidRB.isSelected()){
				
				idtypeS = "ststateid";
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		return idtypeS;		
	}

	/**
	Returns a max length of 25.
	*/
	private int getStuIdMaxLength(){
		return 25;
	}

	/**
	Returns the version string.
	*/
	private String getVersion(){
		
		return VERSION;
	}

	/**
	 * Shows a modal grade picker over the setup dialog with one row per grade code from -1 through
	 * 12, checks the rows listed in selgradesS, and on OK writes the checked codes back to
	 * selgradesS and the setup's grade field. A click in a row flips its flag; the model replaces
	 * a whole row Vector at a time, so every change builds a new two-element row.
	 */
	private void showStuGradeChooser()
	{
		try
		{
			Vector stugradesV = new Vector(1, 1);
			int nxtgdI = -1;
			// Codes are padded to two characters: -1 stays -1, 0 becomes 00 and 5 becomes 05,
			// giving fourteen rows.
			for (nxtgdI = -1; nxtgdI < 13; nxtgdI++)
			{
				Vector gdcolsV = new Vector(1, 1);
				gdcolsV.addElement(new Boolean("false"));
				String tmpgdS = "";
				tmpgdS = String.valueOf(nxtgdI);
				if (tmpgdS.length() < 2)
				{
					tmpgdS = "0" + tmpgdS;
				}
				gdcolsV.addElement(tmpgdS);
				stugradesV.addElement(gdcolsV);
			}
			Vector gradesHV = new Vector(1, 1);
			gradesHV.addElement("SEL");
			gradesHV.addElement(passport.getString("scCorCatalog_col_GD"));
			try
			{
				// Only one chooser exists at a time; a previous one is hidden and disposed first.
				if (stugradesDial != null)
				{
					stugradesDial.setVisible(false);
					stugradesDial.dispose();
					stugradesDial = null;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Owned by setupDial and modal, 80 pixels narrower than it and placed at its top-left
			// corner.
			stugradesDial = new JDialog(setupDial, "Student Grades", true);
			stugradesDial.setSize(new Dimension(setupDial.getWidth() - 80, setupDial.getHeight()));
			stugradesDial.setLocation(setupDial.getX(), setupDial.getY());
			stugradeModel cgm = new stugradeModel(stugradesV, gradesHV, stugradesV.size(), gradesHV.size());
			JTable stugradesTbl = new JTable(cgm);
			TableColumn selcol = stugradesTbl.getColumnModel().getColumn(0);
			selcol.setPreferredWidth(30);
			selcol.setWidth(30);
			selcol.setMinWidth(0);
			selcol.setMaxWidth(300);
			TableColumn gdcol = stugradesTbl.getColumnModel().getColumn(1);
			gdcol.setPreferredWidth(30);
			gdcol.setWidth(30);
			gdcol.setMinWidth(0);
			gdcol.setMaxWidth(300);
			JScrollPane stugdScroll = new JScrollPane(stugradesTbl, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			stugradesTbl.setPreferredScrollableViewportSize(new Dimension(stugradesDial.getWidth() - 50, 200));
			stugdScroll.setBackground(panelbg);
			JPanel stugdmainP = new JPanel(new BorderLayout());
			JPanel stugdtopP = new JPanel();
			JLabel stugdLabel = new JLabel("Select All Student Grades To Report");
			stugdmainP.setBackground(ltGreen);
			stugdtopP.setBackground(ltGreen);
			stugdtopP.add(stugdLabel);
			JPanel stugdmidP = new JPanel(new GridLayout(1, 1));
			JPanel stugdbotP = new JPanel(new GridLayout(1, 3));
			stugdmidP.setBackground(ltGreen);
			stugdbotP.setBackground(ltGreen);
			stugdmidP.add(stugdScroll);
			stugdScroll.setBackground(ltGreen);
			TableColumn stugdcolumn = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numcols = stugradesTbl.getModel().getColumnCount();
			stugradesTbl.sizeColumnsToFit(0);
			stugdcolumn = stugradesTbl.getColumnModel().getColumn(1);
			if (stugdcolumn == null)
			{
				return;
			}
			if (stugdcolumn.getModelIndex() == 1)
			{
				stugdcolumn.setMinWidth(0);
				stugdcolumn.setMaxWidth(300);
				stugdcolumn.setPreferredWidth(150);
				stugdcolumn.setWidth(150);
			}
			try
			{
				// Matching compares trimmed text, so 09 in the list checks row 09 while 9 checks
				// nothing.
				if (!selgradesS.equals(""))
				{
					String[] gds = selgradesS.split(",");
					for (int g = 0; g < stugradesV.size(); g++)
					{
						Vector rowV = (Vector) stugradesV.elementAt(g);
						String gradeS = rowV.elementAt(1).toString().trim();
						for (int s = 0; s < gds.length; s++)
						{
							String selgdS = gds[s].trim();
							if (selgdS.equals(gradeS))
							{
								Object tmpObj = stugradesTbl.getModel().getValueAt(g, 0);
								String selS = tmpObj.toString();
								selS = selS == null ? "" : selS.trim();
								String val1S = (String) stugradesTbl.getModel().getValueAt(g, 1);
								val1S = val1S == null ? "" : val1S.trim();
								Vector newValsV = new Vector(1, 1);
								newValsV.addElement(new Boolean(true));
								newValsV.addElement(val1S);
								// The model's setValueAt replaces the whole row, so a new row with
								// the flag on and the same grade text is passed.
								stugradesTbl.getModel().setValueAt(newValsV, g, 0);
								stugradesTbl.revalidate();
								stugradesTbl.repaint();
								break;
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			stugradesTbl.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					try
					{
						// Clicking any cell toggles the row's flag; the column index is passed
						// along, but the model replaces the row regardless.
						int selectedRowI = stugradesTbl.getSelectedRow();
						int colClickedI = stugradesTbl.getSelectedColumn();
						if (selectedRowI > -1)
						{
							Object tmpObj = stugradesTbl.getModel().getValueAt(selectedRowI, 0);
							String selS = tmpObj.toString();
							selS = selS == null ? "" : selS;
							String val1S = (String) stugradesTbl.getModel().getValueAt(selectedRowI, 1);
							val1S = val1S == null ? "" : val1S;
							val1S = val1S.trim();
							Vector newValsV = new Vector(1, 1);
							// The flag is compared as text, so only false is switched on and any
							// other value is switched off.
							if (selS.trim().equals("false"))
							{
								newValsV.addElement(new Boolean(true));
							}
							else
							{
								newValsV.addElement(new Boolean(false));
							}
							newValsV.addElement(val1S);
							stugradesTbl.getModel().setValueAt(newValsV, selectedRowI, colClickedI);
							stugradesTbl.revalidate();
							stugradesTbl.repaint();
						}
					}
					catch (Exception valChEx)
					{
						valChEx.printStackTrace();
						System.out.println("unable to toggle the sel copiescolumn");
					}
				}
			});
			// Select all and unselect all rebuild every row with the flag set or cleared and keep
			// each row's grade text.
			UIButton selB = new UIButton("SELECT ALL", "Click to select all grade levels");
			selB.setButtonSize(100, 22);
			selB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					for (int nxtsI = 0; nxtsI < stugradesTbl.getRowCount(); nxtsI++)
					{
						Object gdO = stugradesTbl.getModel().getValueAt(nxtsI, 1);
						String gdS = "";
						if (gdO == null)
						{
							gdS = "";
						}
						else
						{
							gdS = gdO.toString();
						}
						gdS = gdS == null ? "" : gdS;
						gdS = gdS.trim();
						if (gdS.equals(""))
						{
							System.out.println("in 'select' action, found an empty grade for row:  " + nxtsI);
						}
						Vector newValsV = new Vector(1, 1);
						newValsV.addElement(new Boolean(true));
						newValsV.addElement(gdS);
						stugradesTbl.getModel().setValueAt(newValsV, nxtsI, 0);
					}
					stugradesTbl.revalidate();
					stugradesTbl.repaint();
				}
			});
			UIButton unselB = new UIButton(passport.getString("scCorCatalog_UNSELECTButton"), passport.getString("scCorCatalog_UNSELECTButton_tip"));
			unselB.setButtonSize(100, 22);
			unselB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					for (int nxtsI = 0; nxtsI < stugradesTbl.getRowCount(); nxtsI++)
					{
						Object gdO = stugradesTbl.getModel().getValueAt(nxtsI, 1);
						String gdS = "";
						if (gdO == null)
						{
							gdS = "";
						}
						else
						{
							gdS = gdO.toString();
						}
						gdS = gdS == null ? "" : gdS;
						gdS = gdS.trim();

						if (gdS.equals(""))
						{
							System.out.println("in 'unselect' action, found an empty grade for row:  " + nxtsI);
						}
						Vector newValsV = new Vector(1, 1);
						newValsV.addElement(new Boolean(false));
						newValsV.addElement(gdS);
						stugradesTbl.getModel().setValueAt(newValsV, nxtsI, 0);
					}
					stugradesTbl.revalidate();
					stugradesTbl.repaint();
				}
			});
			UIButton stugdokB = new UIButton(passport.getString("ok_general_upper"), passport.getString("scCorCatalog_copyOKButton_tip"));
			stugdokB.setButtonSize(100, 22);
			stugdokB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The list is rebuilt in row order from the checked rows, for example
						// 09,10,11,12; with nothing checked it is empty, which readDatabases
						// treats as grades 1 to 12.
						selgradesS = "";
						for (int nxtrowI = 0; nxtrowI < stugradesTbl.getRowCount(); nxtrowI++)
						{
							String selS = stugradesTbl.getValueAt(nxtrowI, 0).toString();
							selS = selS == null ? "" : selS.trim();
							if (selS.equals("true"))
							{
								String usergdS = stugradesTbl.getValueAt(nxtrowI, 1).toString();
								usergdS = usergdS == null ? "" : usergdS.trim();
								if (!selgradesS.equals(""))
								{
									selgradesS = selgradesS + ",";
								}
								selgradesS = selgradesS + usergdS;
							}
						}
						stugradesT.setText(selgradesS);
						stugradesDial.setVisible(false);
						stugradesDial = null;
						stugradesTbl.setVisible(false);
					}
					catch (Exception remcopyscrnexok)
					{
						System.out.println("exception remcopyscrnexok is:  " + remcopyscrnexok);
					}
				}
			});
			UIButton stugdcancelB = new UIButton(passport.getString("scCorCatalog_copyClOSEButton"), passport.getString("scCorCatalog_copyClOSEButton_tip"));
			stugdcancelB.setButtonSize(100, 22);
			stugdcancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Closing or cancelling leaves selgradesS and the grade field as they
						// were.
						stugradesDial.setVisible(false);
						stugradesDial = null;
						stugradesTbl.setVisible(false);
					}
					catch (Exception remcopyscrnex)
					{
						System.out.println("exception remcopyscrnex is:  " + remcopyscrnex);
					}
				}
			});
			stugradesDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					try
					{
						stugradesDial.setVisible(false);
						stugradesDial = null;
						stugradesTbl.setVisible(false);
					}
					catch (Exception remcopycloseex)
					{
						System.out.println("exception remcopycloseex is:  " + remcopycloseex);
					}
				}
			});
			stugdbotP.add(stugdokB);
			stugdbotP.add(stugdcancelB);
			stugdbotP.add(selB);
			stugdbotP.add(unselB);
			stugradesDial.getContentPane().add(stugdmainP);
			stugdmainP.add(stugdtopP, "North");
			stugdmainP.add(stugdmidP, "Center");
			stugdmainP.add(stugdbotP, "South");
			stugdScroll.setVisible(true);
			stugradesTbl.setVisible(true);
			stugradesDial.repaint();
			stugdmidP.repaint();
			stugdmidP.revalidate();
			stugdmainP.repaint();
			stugdmainP.revalidate();
			stugradesDial.setVisible(true);
		}
		catch (Exception shownumcopiesex)
		{
			System.out.println("exception shownumcopiesex is:  " + shownumcopiesex);
			new showDialog(getContentPane(), (passport.getString("scCorCatalog_unab_show_copies_msg") + shownumcopiesex), true);
		}
	}

	/**
	 * Read-only table model over a Vector of row Vectors; the row and column counts are fixed when
	 * built, so createScreensTable makes a new model whenever the rows change. The rows are the
	 * caller's own Vector, not a copy.
	 */
	private class siEagleUploadTblModel extends AbstractTableModel
	{
		Vector obj = new Vector(1, 1), h = new Vector(1, 1);
		int numRowsI, numColsI;

		public siEagleUploadTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		public Object getValueAt(int row, int col)
		{
			// Every row must hold at least numColsI elements; the row builders and the blank-row
			// code size rows to their header lists.
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		/**
		 * No cell is editable, so users never reach this; a call stores the trimmed text of the
		 * value into the underlying row Vector, which is the same Vector the export rows live in.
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
				tmpS = tmpS == null ? "" : tmpS;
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
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'siEagleUpload'. Unable to change table");
					return;
				}
			}
			catch (Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}
		}

		/**
		 * Every column is reported as String, so JTable uses its text renderer for ids, dates and
		 * grades alike.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			return returnClass;
		}

		public String getColumnName(int col)
		{
			// Header names come from the Vector given at construction, trimmed.
			String s = (String) h.get(col);
			s = s == null ? "" : s;
			s = s.trim();
			return s;
		}
	}

	/**
	 * Two-column model for the grade picker: a Boolean flag and the grade code text. Row and
	 * column counts are fixed at construction and cells are not directly editable; changes arrive
	 * through setValueAt as whole replacement rows.
	 */
	private class stugradeModel extends AbstractTableModel
	{
		Vector obj = new Vector(1, 1), h = new Vector(1, 1);
		int numRowsI, numColsI;

		public stugradeModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public int getRowCount()
		{
			return numRowsI;
		}

		public int getColumnCount()
		{
			return numColsI;
		}

		public Object getValueAt(int row, int col)
		{
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		/**
		 * myColI is not used; the whole row at myRowI is replaced. A value
		 * that is not a Vector throws ClassCastException, which is caught and only printed,
		 * leaving the row unchanged.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
		{
			try
			{
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try
				{
					fireTableRowsUpdated(myRowI, myRowI);
				}
				catch (Exception e)
				{
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scCorCatalog'. Unable to change table");
					return;
				}
			}
			catch (Exception setValueEx)
			{
				System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
			}
		}

		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			// Column 0 reports Boolean so JTable draws it as a check box.
			if (col == 0)
			{
				returnClass = Boolean.class;
			}
			else
			{
				returnClass = String.class;
			}
			return returnClass;
		}

		/**
		 * Header names are fixed here; this method does not read the header Vector passed to the
		 * constructor.
		 */
		public String getColumnName(int col)
		{
			switch (col)
			{
				case 0:
					return "SEL";
				case 1:
					return passport.getString("scCorCatalog_col_GD");
				default:
					return null;
			}
		}
	}
}
