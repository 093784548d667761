package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;
import pams.sped.seRedExport;

/** This program shows student information to be used with the parential
 *  involvement survey.
 *
*/

public class stParentInvSurvey extends JFrame implements Runnable
{
    /**
     * Summary table built by showsummarytable and printed by its PRINT button; each new summary
     * replaces it, and the CLOSE button and closeall set it back to null.
     */
    JTable summTbl;
    /**
     * Special-education lookup built in the setup Ok handler just before start(); isStuSped asks
     * it about each student id, so it must exist before the worker thread reaches
     * createStudentVector, otherwise each lookup throws and the student is treated as not
     * special-ed.
     */
    miscIsJsped issped;

    /**
     * Worker thread that runs run(); start() replaces it, and stop(), the end of run() and
     * closeall set it to null.
     */
    Thread thread = null;
    /**
     * Set true when run() begins and false by stop() and closeall.
     */
    boolean run = false;

    //file chooser for the export file
    JFileChooser chooser = new JFileChooser();

    //standard definitions
    int screenWidthI = 800;
    /**
     * Starts at 600 and is replaced by the real screen height in createscreen; the main frame is
     * sized 30 pixels shorter and the summary frame 200 pixels shorter than this value.
     */
    int screenHeightI = 600;

    //number of schools selected on setup screen
    int numschselectedI = 0;

    //spedfound is used to check that if they ask for sped number they
    //accidently did not get non-sped masters instead
    boolean spedfoundBool = false;

    //datecheck is used to test the setup date
    boolean dateCheck = false;

    //kp is used to test for supervisor
    boolean hasKP = false;

    //thisframe is used to get the main jframe for red box reediting
    JFrame thisFrame;

    //now the vectors used for data storage
    Vector schoolsV = new Vector(1, 1);
    /**
     * Titles of the 14 student-table columns; the rows built in createStudentVector hold their
     * values in this same order, and setstutblColumnSizesAndTipsAndTips finds each column by these
     * exact titles.
     */
    Vector stuRptColHeadersV = new Vector(1, 1);
    /**
     * Export rows of 16 values, one per special-ed student, filled by createStudentVector in step
     * with the display rows; exportTable may insert a header row at index 0, which stays there
     * until the vector is replaced.
     */
    Vector exportV = new Vector(1, 1);
    /**
     * Lines read from spedManual.txt under exception_initials; createStudentVector splits each at
     * its first space into a code and the description that replaces that code in the table.
     */
    Vector exceptCodesV = new Vector(1, 1);
    /**
     * Ethnic entries, each a code, a space and a description; createscreen shortens the Asian and
     * Native descriptions, and that shortened list feeds both ethnic combo boxes and the race
     * lookup in createStudentVector.
     */
    Vector ethnicCodesV = new Vector(1, 1);
    /**
     * Full-length ethnic entries, in the same order as ethnicCodesV before shortening; exportTable
     * uses them to put the long description back into the race column of the file.
     */
    Vector origEthnicCodesV = new Vector(1, 1);
    /**
     * One row per school checked in setup, each the school number followed by 16 count cells, with
     * a TOT row last; the Ok handler builds the rows, createStudentVector raises the counts, and
     * showsummarytable recomputes the TOT row from the others.
     */
    Vector summaryV = new Vector(1, 1);
    /**
     * 17 summary titles: SCH at 0, PREK at 1, grades 00 to 12 at 2 to 14, OTH at 15 and TOT at 16;
     * summaryV cells are addressed by these indices, so the order here decides where each count
     * lands.
     */
    Vector summaryheadersV = new Vector(1, 1);

    //now the various check boxes used
    JCheckBox checkSetupSchSelTo = new JCheckBox();
    JCheckBox checkSetupCodesSelTo = new JCheckBox();
    /**
     * Check box handed to the student table sorter; showstutable adds a listener to this same box
     * on each call, and selecting it sets the sorter's editing flag.
     */
    JCheckBox chkStuChgTo = new JCheckBox();
    /**
     * Replaced by a new, checked box on each getSetup; the student query and both print headers
     * read whichever box is current when they run.
     */
    JCheckBox activeCB = new JCheckBox("Active Only", true);

    /**
     * Year combo of the current setup dialog; the Ok handler reads the year from it and keeps only
     * the text before the first space.
     */
    PAMSComboBox yrCombo = null;

    /**
     * Result set of the last worker run; run() stores it here and then reads it through
     * createStudentVector.
     */
    ResultSet stuMastStusRS = null;

    //get a static method call for the methods available in atMisc
    //which contains routines to return code happy names
    private static atMisc am = new atMisc();

    //school number of current school this is used on the
    //setup screen
    String schoolNumberS = "";

    //school district of current school this is used on the
    //setup screen
    String schoolDistrictS = "";

    //school year of current school this is used on the
    //setup screen
    String schoolYearS = "";

    //user selected district
    String userDistrictS = "";

    //user selected year
    String userYearS = "";

    //school name of current school this is used on the
    //setup screen and various reports
    String schoolNameS = "";

    //student's id number
    String StuID = "";

    //from grade from the combo box
    String usergdFromS = "";

    //to grade from the combo box
    String usergdToS = "";

    //from ethnic from the combo box
    String userethFromS = "";

    //to ethnic code from the combo box
    String userethToS = "";

    //start date entered by the user
    String userstartS = "";

    //end date entered by the user
    String userendS = "";

    //FROM and TO gender codes selected by the user
    String userGenderFromS = "F";
    /**
     * The defaults F and M are the two values the gender combo boxes offer, so the first setup
     * covers both genders.
     */
    String userGenderToS = "M";

    //the user's active as of date setting
    String userasofdateS = "";

    //information string shown at top of the screen to let users know what
    //they may select
    String infoS = "PARENTAL INVOLVEMENT SURVEY";
    /**
     * Quoted, comma-separated school numbers such as '101','102'; getSchools fills it with the
     * listed schools, the Ok handler rebuilds it from the checked ones, and it is pasted into the
     * student query's IN list and passed to miscIsJsped.
     */
    String schinlistS = "";


    //permit used to test access
    String Permit = "";

    //information label at top of first student screen
    JLabel topinfoL = new JLabel(infoS);

    //define the standard dialog used by the program
    showDialog sd;

    //guide lines used for testing set default options below
    static boolean debugBool = true;

    //setup screen containers
    boolean firstSetBool = true;

    /**
     * Holds the school-selection scroll pane inside setupmidP; getSetup empties it and
     * createSetupScreensSchSelTable swaps in a new scroll pane on each rebuild.
     */
    JPanel setupSchTablePanel = new JPanel(new GridLayout(1, 1));
    /**
     * Student table; showstutable replaces it with a new table over a sorter, and the PRINT button
     * and the column-sizing code read whichever table is current.
     */
    JTable stusTbl = new JTable();
    /**
     * School-selection table; column 0 of its model holds the Boolean selection and column 1 the
     * school number, which the Ok handler and createseltable read row by row.
     */
    JTable setupSchSelTable = new JTable();

    /**
     * Source of the district, school, school name, pk flag and the SA district that getDists
     * tests.
     */
    Master master = null;
    /**
     * Database link built from master; getDists, getSchools, getStuMasterStudents and
     * createStudentVector run their queries through it.
     */
    DataLink dlink = null;
    //define some theme colors for use on the main screen
    Color yellowColor = new Color(250, 251, 206);

    //light blue
    Color lightBlueColor = new Color(204, 255, 255);

    //lightGreenColor
    Color lightGreenColor = new Color(204, 255, 204);

    //peach color
    Color peachColor = new Color(255, 222, 190);

    //redcolor
    Color redColor = new Color(245, 160, 160);

    //green color
    Color greenColor = new Color(102, 153, 153);

    //panelbg
    Color panelbg = new Color(102, 153, 153);

    static int totalRows = 0;
    static int rowsProcessed = 0;

    /**
     * Sorter wrapping the student model; the shown student table is built over it, so row indexes
     * seen through stusTbl.getModel() are the sorter's.
     */
    TableSorter stusTableSorter;
    /**
     * Sorter wrapping the school-selection model; the selection table, the select buttons and the
     * mouse toggle all read and write through it.
     */
    TableSorter setupSchSelTableSorter;
    /**
     * Model holding the school-selection rows, rebuilt each time the selection table is recreated.
     */
    stParInvSurSetupSchSelModel aSetupSchSelModel;
    JScrollPane setupSchSelScroll = new JScrollPane();

    /**
     * Scroll pane around the student table; showstutable removes it from stuTablePanel and adds a
     * new one on each call.
     */
    JScrollPane stuTableSP = new JScrollPane();
    /**
     * Middle panel of the setup dialog; it is reused across setups, so getSetup empties it before
     * adding setupSchTablePanel again.
     */
    JPanel setupmidP = new JPanel(new GridLayout(1, 1));
    /**
     * Center panel of the main window; its current size decides the student table's viewport size
     * in showstutable.
     */
    JPanel stuTablePanel = new JPanel();
    /**
     * As-of date field of the setup dialog, replaced on each getSetup; pressing it runs showDate,
     * and Ok copies its trimmed text into userasofdateS.
     */
    JTextField asofsetupT = new JTextField();

    /**
     * Builds the frame for the given master: sets the school identifiers, may ask for a permit,
     * then builds the main screen and opens the setup dialog; any exception is printed to the
     * console.
     */
    public stParentInvSurvey(Master m)
    {
        try
        {
            //set the master level system
            master = m;

            //database link
            dlink = new DataLink(master);

            // The current school year from GetCurrYear becomes the default for the year combo and
            // the spyear value getSchools queries with.
            GetCurrYear gc = new GetCurrYear();
            schoolYearS = gc.getDate();
            gc = null;

            //school identifiers
            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();
            schoolNameS = master.getSchoolName();


            // For a user whose pk flag is Y in any case, secadd supplies the permit and a school
            // and district that replace the master's values.
            if (master.pk.equalsIgnoreCase("Y"))
            {
                hasKP = true;
                //routine to set the school number, district, and permit via
                //a message window if user is KP
                secadd thisAdd = new secadd(m,"Stu Master","Parent Involvement Survey");

                //make sure permit is valid for the school that was selected
                Permit = thisAdd.passType;

                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;

                // A permit of NA opens a small window with a denial message and returns before
                // createscreen and getSetup, so this frame gets no screen and is not made visible
                // by this code.
                if (Permit.equals("NA"))
                {
                    JDialog messWindow = new JDialog();

                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150,250,500,50);
                    messWindow.show();
                    return;
                }
            }

            //clean up nulls and spaces
            if(schoolYearS == null) schoolYearS = "";
            schoolYearS = schoolYearS.trim();
            // The user's year and district start as the school's values; the setup combos and the
            // Ok handler change them later.
            userYearS = schoolYearS;

            if(schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            userDistrictS = schoolDistrictS;

            if(schoolNumberS == null) schoolNumberS = "";
            schoolNumberS = schoolNumberS.trim();
            try
            {
                // The school name is read again for the final school, district and year, so a
                // school picked through secadd gets its own name; if this throws, the name taken
                // from master is kept.
                GetSchoolName gsn = new GetSchoolName(schoolNumberS,schoolDistrictS,schoolYearS);
                schoolNameS = gsn.schoolName;
                gsn = null;
            }
            catch (Exception getsecschname)
            {
                System.out.println("in constructor, exception getsecschname is:  " + getsecschname.toString());
            }

            if(schoolNameS == null) schoolNameS = "";

            schoolNameS = schoolNameS.trim();


            //be sure we close everything when asked
            addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    // Closing the window releases the fields through closeall before hiding and
                    // disposing the frame, the same steps QUIT takes.
                    closeall();

                    setVisible(false);
                    dispose();
                }
            });

            //now create the screen
            createscreen();
            // getSetup runs after createscreen because the setup combos use ethnicCodesV and the
            // blank table uses stuRptColHeadersV, both filled there; the setup dialog is modal, so
            // the constructor waits here until Ok or Cancel.
            getSetup();
        }
        catch(Exception consterr)
        {
            System.out.println("in constructor of stParentInvSurvey.java, exception 'consterr' is:  " + consterr.toString());
            JOptionPane opWin = new JOptionPane("Problem starting the program.\n\nERROR:\n\n" + consterr.toString(), JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        }

    } //ends constructor

//************************************************************************
//build the first screen with the list of students from the query
//************************************************************************
    void createscreen()
    {
        try
        {
            // A student's grade text, upper-cased, is looked up in these headers to pick a summary
            // column, so PreK lands in PREK and 05 in column 05; a grade not found falls into OTH.
            summaryheadersV = new Vector(1, 1);
            summaryheadersV.addElement("SCH");
            summaryheadersV.addElement("PREK");
            summaryheadersV.addElement("00");
            summaryheadersV.addElement("01");
            summaryheadersV.addElement("02");
            summaryheadersV.addElement("03");
            summaryheadersV.addElement("04");
            summaryheadersV.addElement("05");
            summaryheadersV.addElement("06");
            summaryheadersV.addElement("07");
            summaryheadersV.addElement("08");
            summaryheadersV.addElement("09");
            summaryheadersV.addElement("10");
            summaryheadersV.addElement("11");
            summaryheadersV.addElement("12");
            summaryheadersV.addElement("OTH");
            summaryheadersV.addElement("TOT");

            //get the exceptionality codes from specialmanual
            pams.misc.seFrameLoader sefl = new pams.misc.seFrameLoader("spedManual.txt");
            // Exceptionality lines come from spedManual.txt under exception_initials; when none
            // load, a warning dialog is built and the program goes on, and createStudentVector
            // then leaves the raw codes unconverted.
            exceptCodesV = new Vector(1, 1);
            exceptCodesV = sefl.loadVector(exceptCodesV, "exception_initials");
            sefl = null;

            if(exceptCodesV == null || exceptCodesV.size() < 1)
            {
                sd = new showDialog(getContentPane(), "Problem reading in the exceptionality descriptions from the spedManual.txt file.\n", true);
            }

            // Ethnic entries come from the manual under ethnic; if reading it throws, the fallback
            // list below is used, whose first entry is blank, so the From combo starts empty and
            // the To combo on the last code.
            ethnicCodesV = new Vector(1, 1);

            try
            {
                manualReader mr = new manualReader();
                ethnicCodesV = mr.getVector("ethnic");
                mr = null;
            }
            catch (Exception getmanethnic)
            {
                System.out.println("unable to get manual index entry [ethnic] from the manual, exception 'getmanethnic' is: " + getmanethnic.toString());
                ethnicCodesV.addElement("");
                ethnicCodesV.addElement("0 White");
                ethnicCodesV.addElement("1 Black");
                ethnicCodesV.addElement("2 Hispanic");
                ethnicCodesV.addElement("3 Asian or Pacific Islander");
                ethnicCodesV.addElement("4 Native American/Alaskan Native");
            }

            //keep the full codes and shorten the long Asian and Native descriptions for the combo boxes
            try
            {
                // Each entry is first copied in full to origEthnicCodesV, then a description with
                // Native is cut just after that word, or else one with Asian just after that word:
                // "3 Asian or Pacific Islander" becomes "3 Asian" and "4 Native American/Alaskan
                // Native" becomes "4 Native". Native is tested first, and errors in this loop are
                // ignored.
                if(ethnicCodesV != null && ethnicCodesV.size() > 0)
                {
                    for(int etI = 0; etI < ethnicCodesV.size(); etI++)
                    {
                        String ecdS = ethnicCodesV.elementAt(etI).toString();
                        if(ecdS == null) ecdS = "";
                        ecdS = ecdS.trim();
                        origEthnicCodesV.addElement(ecdS);
                        if(ecdS.indexOf("Native",0) > -1)
                        {
                            ecdS = ecdS.substring(0, ecdS.indexOf("Native",0) + 6);
                            ethnicCodesV.setElementAt(ecdS, etI);
                        }
                        else if(ecdS.indexOf("Asian",0) > -1)
                        {
                            ecdS = ecdS.substring(0, ecdS.indexOf("Asian",0) + 5);
                            ethnicCodesV.setElementAt(ecdS, etI);
                        }
                    }
                }
            }
            catch (Exception trucnati)
            {}

            //this frame is used for reediting report screen and export screen formatting
            thisFrame = this;

            // These titles follow the order of the 14 values each row gets in createStudentVector;
            // the Lea column holds the student's district.
            stuRptColHeadersV = new Vector(1, 1);
            stuRptColHeadersV.addElement("Rec");
            stuRptColHeadersV.addElement("S Name");
            stuRptColHeadersV.addElement("P Name");
            stuRptColHeadersV.addElement("GD");
            stuRptColHeadersV.addElement("G");
            stuRptColHeadersV.addElement("Eth");
            stuRptColHeadersV.addElement("Exc");
            stuRptColHeadersV.addElement("Lea");
            stuRptColHeadersV.addElement("Day Phone");
            stuRptColHeadersV.addElement("Even Phone");
            stuRptColHeadersV.addElement("P Address");
            stuRptColHeadersV.addElement("P City");
            stuRptColHeadersV.addElement("P St");
            stuRptColHeadersV.addElement("P Zip");

            //define the screen height and width as we start this program
            screenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() ;
            // The main frame is sized from the real screen, replacing the 800 by 600 field
            // defaults.
            screenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() ;

             // The seven buttons share one grid row of seven cells, in the order they are added
             // below.
             miscButton printB = new miscButton("PRINT", "Print the student table");
             miscButton exportB = new miscButton("EXPORT", "Create comma delimited export file");
             miscButton summaryB = new miscButton("SUMMARY", "Display and print a summary totals page");
             miscButton setupB = new miscButton("SETUP", "Change your setup options");

             //Use our class now for the help
             miscButton helpB = new miscButton("HELP", "Get help for this program");
             miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");

             //Use our class now for the quit
             miscButton quitB = new miscButton("QUIT", "Quit this program");

            // The summary button gets a preferred width of 120 with its current height.
            summaryB.setPreferredSize(new Dimension(120, summaryB.getHeight() ));

            //define the panels verbose for now
            //main panel of this dialog
            JPanel mainPanel = new JPanel();

            //top sections
            JPanel topPanel = new JPanel();

            //bottom panel
            JPanel botPanel = new JPanel();

            //button panel in this lists in bottom sections
            JPanel mainbuttonPanel = new JPanel(new GridLayout(1, 7));

            // The main panel is a border layout: info label on top, student table panel in the
            // center and the button strip at the bottom.
            mainPanel.setLayout(new BorderLayout());

            //setup panel
            JPanel mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            mainsetupPanel.add(topinfoL);

            //now set the buttons
            mainbuttonPanel.add(printB, null);
            mainbuttonPanel.add(exportB, null);
            mainbuttonPanel.add(summaryB, null);
            mainbuttonPanel.add(setupB, null);
            mainbuttonPanel.add(helpB, null);
            mainbuttonPanel.add(termsB, null);
            mainbuttonPanel.add(quitB, null);

            mainbuttonPanel.setBackground(panelbg);
            botPanel.add(mainbuttonPanel, null);

            //topPanel holds the info label
            mainPanel.add(topPanel, "North");

            //stuTablePanel holds the student table scroll pane
            mainPanel.add(stuTablePanel, "Center");

            //botPanel contains the button panel
            mainPanel.add(botPanel, "South");

            //transfer colors to main panels
            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);

            //1st tab's pane level colors
            stuTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            stuTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);

            // The frame is 30 pixels shorter than the screen.
            setSize(screenWidthI, screenHeightI - 30);

            // The frame is shown before the table goes in because showstutable sizes the viewport
            // from stuTablePanel's current width and height, which stay zero until the frame has
            // been laid out.
            this.setVisible(true);

            //put the empty student table in place
            stuTablePanel.add(stuTableSP, null);
            // An empty table sits in the scroll pane until createblankstutable replaces both.
            stuTableSP.getViewport().add(stusTbl, null);

            // One row of blanks gives the table its headers before any setup has run.
            createblankstutable(getContentPane());

            // The title carries the school chosen in the constructor and the program version.
            setTitle("Parent Involvement Survey  Site:  " +
                         schoolNumberS + " " + schoolNameS + "  stParentInvSurvey.java   " + getVersion());

            //standard button code for the main screen

            printB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // A wait message is up while the report is built; it is closed on both the
                    // error and the normal path.
                    DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
                    try
                    {
                        // Blank ethnic bounds print as Empty, and when Active Only is unchecked
                        // the as-of line reads NOT USED, so the header matches the setup values
                        // used by the query.
                        String prtethfromS = "Empty";
                        String prtethtoS = "Empty";
                        if(!userethFromS.equals("")) prtethfromS = userethFromS;
                        if(!userethToS.equals("")) prtethtoS = userethToS;

                        //first put logic that should happen for all screen
                        String headerS = "Parental Involvement Survey";
                        String subheaderS = "SCHOOL SESSION " + userYearS;
                        String left1S = "District: " + userDistrictS;
                        String left2S = "School: " + schoolNumberS;
                        String left3S = "As Of Date: " + userasofdateS;
                        String right1S = "Gd Range: " + usergdFromS + " To " + usergdToS;
                        String right2S = "Eth Range: " + prtethfromS  + " To " + prtethtoS;
                        String footleft1S = "Gender Range: " + userGenderFromS + " To " + userGenderToS;
                        String footleft2S = "";
                        String footright1S = "";
                        if(!activeCB.isSelected()) left3S = "As Of Date:  NOT USED";

                        // The report is made from whatever table stusTbl holds now, with the
                        // header and footer lines built above.
                        miscPrintJasperReport mpjr = new miscPrintJasperReport(stusTbl, 1, headerS, subheaderS, left1S,
                                                                               left2S, left3S, right1S, right2S,
                                                                               footleft1S, footleft2S,
                                                                               footright1S, 7, 7);
                    }
                    catch(Exception mainscrnprtactionerr)
                    {
                        try
                        {
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch (Exception closedm)
                        {}

                        System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
                        mainscrnprtactionerr.printStackTrace();
                        sd = new showDialog(getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
                    }

                    // After an error dm is already null, so this call throws and the empty catch
                    // absorbs it.
                    try
                    {
                        dm.setVisible(false);
                        dm = null;
                    }
                    catch (Exception closedm)
                    {}
                }
            }); //ends the print button action

            //exportB = write the export file
            exportB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 //show the red box before the export; stop if the user does not proceed
                 try
                 {
                     // The export red box runs first; if the user does not proceed nothing is
                     // written, while an exception here is only logged and the export goes on.
                     seRedExport rb = new seRedExport(thisFrame);

                     if(!rb.proceedB) return;
                     //remove the instance of rb
                     rb = null;
                 }
                 catch(Exception showexportredbox)
                 {
                     System.out.println("in program 'stParentInvSurvey.java, exception showexportredbox is:  " + showexportredbox.toString());
                     showexportredbox.printStackTrace();
                 }

                 // The chooser offers parentsurvey.csv; exportTable reads the approved file from
                 // the chooser, so it is called only after APPROVE_OPTION.
                 chooser.setDialogTitle("Export File");
                 chooser.setSelectedFile(new File("parentsurvey.csv") );
                 chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                  // Call openFileDialog
                  if (chooser.showSaveDialog( stParentInvSurvey.this ) == JFileChooser.APPROVE_OPTION)
                  {
                      //now call the routine to export the data
                      exportTable();
                  }
              }
            } ); //ends the action for exportButton

            //summaryB = show summary screen
            summaryB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 try
                 {
                     // summaryV is emptied by getSetup and filled by the Ok handler, so the
                     // summary is refused only before an Ok; after Ok the school rows exist even
                     // if no students matched.
                     if(summaryV == null || summaryV.size() < 1) sd = new showDialog(getContentPane(), "No information is available for the summary report.", true);
                     else showsummarytable();
                 }
                 catch(Exception testforsummary)
                 {
                     System.out.println("in program 'stParentInvSurvey.java, exception testforsummary is:  " + testforsummary.toString());
                     testforsummary.printStackTrace();
                     sd = new showDialog(getContentPane(), "Problem testing for summary records.\n\nERROR\n\n" + testforsummary.toString(), true);
                 }
              }
            } ); //ends the action for summaryButton

            //set up button - set the setup definitions
            setupB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 // The table is blanked before setup reopens, and getSetup also empties exportV
                 // and summaryV, so results of the earlier run cannot be exported once a new setup
                 // starts.
                 createblankstutable(getContentPane());
                 getSetup();
             }
            } ); //ends the action for setupButton

            //setup help button - get screen help
            helpB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 try
                 {
                     // Help opens under the key helpstParentInvSurvey; a failure is logged and
                     // shown in a dialog.
                     new ApplicationHelpScreen("helpstParentInvSurvey");
                 }
                 catch (Exception helpEx)
                 {
                     System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
                     System.out.println("Unable to show the help program");
                     sd = new showDialog(getContentPane(), "Unable to process the help system", true);
                 }
             }
            }); //ends the action for helpButton


            //terms button - show the terms of use
            termsB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 try
                 {
                     new miscDoTerms();
                 }
                 catch (Exception termsEx)
                 {
                     sd = new showDialog(getContentPane(), "Unable to process the terms", true);
                     System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
                     System.out.println("Unable to run program 'miscDoTerms'");
                 }
             }
            }); //ends the action for termsButton

            //exitb = quit out of the system

            quitB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 // QUIT releases the fields through closeall, then hides and disposes the frame.
                 closeall();
                 setVisible(false);
                 dispose();
             }
            }); //ends the quit b actionlistener

            repaint();
        } //ends try
        catch (Exception buildmainscrn)
        {
            System.out.println("in 'createscreen' of stParentInvSurvey.java, exception 'buildmainscrn' is:  " + buildmainscrn.toString());
            JOptionPane opWin = new JOptionPane("Problem creating the main screen.\n\nERROR:\n\n" + buildmainscrn.toString(), JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        }

    } //ends create screen


    //************************************************************************
    //export the table to an export file
    //************************************************************************

    void exportTable()
    {
        try
        {
            // Nothing is written when there are no rows, which is the case until a setup run has
            // found special-ed students.
            if (exportV == null || exportV.size() <= 0)
            {
                new showDialog(getContentPane(), "No records exists to export !!!", true);
                return;
            }

            // The path is the file the user approved in the save dialog.
            String fileName = chooser.getSelectedFile().getPath();

            // FileWriter already creates or empties the file, so createNewFile finds it present
            // and the isFile test confirms a regular file was made.
            FileWriter myFile = new FileWriter(fileName);
            java.io.File outPut = new java.io.File(fileName);
            outPut.createNewFile();

            if (!outPut.isFile())
            {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\n" +
                    "Unable to create export out file.", "Alert",
                    JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            PrintWriter pw;
            try
            {
                // Each line goes through this writer, which wraps the open FileWriter; closing it
                // at the end also closes the file.
                pw = new PrintWriter(myFile);
            }
            catch (Exception printWREx)
            {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\n" +
                    "Unable to write to file created.", "Alert",
                    JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            String recnoS = "";
            String sfnameS = "";
            String slnameS = "";
            String pfnameS = "";
            String plnameS = "";
            String paddrS = "";
            String pcityS = "";
            String pstateS = "";
            String pzipS = "";
            String dayphoneS = "";
            String eveningphoneS = "";
            String genderS = "";
            String exceptS = "";
            String raceS = "";
            String gdS = "";
            String studistS = "";

            //see if vector already contains the header row or not
            //starts from index of zero
            boolean addheaderBool = true;
            //create out header row here
            if (exportV != null && exportV.size() > 0)
            {
                // exportV keeps the header once inserted, so a second export of the same results
                // finds Record No. in row 0 and adds no second header.
                try
                {
                    Vector tV = (Vector)exportV.elementAt(0);
                    String c1S = tV.elementAt(0).toString();
                    if (c1S == null) c1S = "";
                    c1S = c1S.trim();
                    if (c1S.equals("Record No."))
                    {
                        addheaderBool = false;
                    }
                }
                catch (Exception testforhead)
                {
                    //do nothing and just add the header
                }

            }

            if (addheaderBool)
            {
                // The 16 titles follow the order of the values in each export row built by
                // createStudentVector.
                Vector tmpV = new Vector(1, 1);
                tmpV.addElement("Record No.");
                tmpV.addElement("Std Fst Name");
                tmpV.addElement("Std Last Name");
                tmpV.addElement("Par Fst Name");
                tmpV.addElement("Par Last Name");
                tmpV.addElement("Par House/Street Add");
                tmpV.addElement("Par City");
                tmpV.addElement("Par State");
                tmpV.addElement("Par Zip");
                tmpV.addElement("Par Day Phone");
                tmpV.addElement("Par Even Phone");
                tmpV.addElement("Std Gender");
                tmpV.addElement("Std Except");
                tmpV.addElement("Std Race");
                tmpV.addElement("Std Grade");
                tmpV.addElement("LEA Code");
                // The header is inserted into exportV itself and stays there until
                // createStudentVector or getSetup replaces the vector.
                exportV.insertElementAt(tmpV, 0);
                tmpV = null;
            }


            // Each row is read by position; the header row passes through the same steps, and its
            // race title holds neither Asian nor Native, so it is written unchanged.
            for (int i = 0; i < exportV.size(); i++)
            {
                //get each datarow within the table
                Vector tV = (Vector)exportV.elementAt(i);

                //create out returned export values
                recnoS = tV.elementAt(0).toString();
                sfnameS = tV.elementAt(1).toString();
                slnameS = tV.elementAt(2).toString();
                pfnameS = tV.elementAt(3).toString();
                plnameS = tV.elementAt(4).toString();
                paddrS = tV.elementAt(5).toString();
                pcityS = tV.elementAt(6).toString();
                pstateS = tV.elementAt(7).toString();
                pzipS = tV.elementAt(8).toString();
                dayphoneS = tV.elementAt(9).toString();
                eveningphoneS = tV.elementAt(10).toString();
                genderS = tV.elementAt(11).toString();
                exceptS = tV.elementAt(12).toString();
                raceS = tV.elementAt(13).toString();

                //put back the full Asian and Native descriptions
                try
                {
                    // The race in an export row is the shortened description, such as Asian; this
                    // finds the full entry with the same word, drops the code before its first
                    // space and keeps the rest, so "3 Asian or Pacific Islander" gives "Asian or
                    // Pacific Islander". Blank entries are skipped and the first match wins.
                    if(raceS == null) raceS = "";
                    raceS = raceS.trim();
                    if( (raceS.indexOf("Asian",0) > -1 || raceS.indexOf("Native",0) > -1)
                     && origEthnicCodesV != null && origEthnicCodesV.size() > 0)
                    {
                        for(int etI=0; etI < origEthnicCodesV.size(); etI++)
                        {
                            String ethcdS = origEthnicCodesV.elementAt(etI).toString();
                            if(ethcdS == null) ethcdS = "";
                            ethcdS = ethcdS.trim();
                            if(ethcdS.equals("")) continue;
                                int spclocI = ethcdS.indexOf(" ",0);
                                if(spclocI > -1)
                                {
                                    ethcdS = ethcdS.substring(spclocI + 1, ethcdS.length());
                                }
                                ethcdS = ethcdS.trim();
                                if((raceS.indexOf("Asian",0) > -1 && ethcdS.indexOf("Asian",0) > -1)
                                   || (raceS.indexOf("Native",0) > -1 && ethcdS.indexOf("Native",0) > -1) )
                                {
                                    raceS = ethcdS;
                                    break;
                                }
                        }
                    }
                }
                catch(Exception convtoorigeth)
                {
                    System.out.println("in method 'exportTable', exception 'convtoorigeth' is:  " + convtoorigeth.toString());
                }

                // Grade and district are the last two values of the row.
                gdS = tV.elementAt(14).toString();
                studistS = tV.elementAt(15).toString();

                // Fields are joined with commas. Export rows are built from the full names and
                // addresses and do not go through removeCommas, so fields holding a comma, quote
                // or line break are quoted.
                String outS = csvQuote(recnoS) + "," + csvQuote(sfnameS) + "," + csvQuote(slnameS) + "," + csvQuote(pfnameS) +
                "," + csvQuote(plnameS) + "," + csvQuote(paddrS) + "," + csvQuote(pcityS) + "," + csvQuote(pstateS) + "," + csvQuote(pzipS) +
                "," + csvQuote(dayphoneS) + "," + csvQuote(eveningphoneS) + "," +
                csvQuote(genderS) + "," + csvQuote(exceptS) + "," + csvQuote(raceS) + "," + csvQuote(gdS) + "," + csvQuote(studistS) + "\n";

                // Each line already ends with a line feed, built into outS above.
                pw.print(outS);
            }

            // The success message is shown before the writer is flushed and closed.
            JOptionPane.showMessageDialog(this,
                fileName + " Created Successfully",
                "File successfully created",
                JOptionPane.INFORMATION_MESSAGE);

            pw.flush();
            pw.close();
        }
        catch (Exception allEx)
        {
            // Any failure, such as a file that cannot be opened or a short row, ends here with a
            // console note and a dialog.
            System.out.println("in 'exportTable()', exception allEx is:  " + allEx.toString());
            System.out.println("unable to create the export file");
            new showDialog(getContentPane(), "No export file was created", true);
        }
    }

//************************************************************************
//show the summary table
//************************************************************************

    void showsummarytable()
    {
        try
        {
            // A new frame is made on each call, so several summaries can be open at once.
            JFrame summF = new JFrame("Parental Involvement Summary Counts");
            // The width is fixed at 710 and the height is 200 pixels less than the screen.
            summF.setSize(710, screenHeightI - 200);

            //define the panels
            //main panel of this dialog
            JPanel summMainP = new JPanel();

            //top section
            JPanel summTopP = new JPanel();

            //mid section has scroll pane
            JPanel summMidP = new JPanel();

            //bottom panel holds the buttons
            JPanel summBotP = new JPanel();

            //button panel in bottomPanels lists in bottom sections
            JPanel summButtonP = new JPanel(new GridLayout(1, 2));

            summF.getContentPane().add(summMainP);
            summMainP.setLayout(new BorderLayout());
            summMainP.add(summTopP, "North");
            summMainP.add(summMidP, "Center");
            summMainP.add(summBotP, "South");
            summBotP.add(summButtonP);

            //transfer color to main panels
            summF.getContentPane().setBackground(panelbg);
            summMainP.setBackground(panelbg);
            summTopP.setBackground(panelbg);
            summMidP.setBackground(panelbg);
            summBotP.setBackground(yellowColor);
            summMidP.setBackground(panelbg);
            summButtonP.setBackground(panelbg);
            // summMidP gets an explicit size here because the table viewport below is computed
            // from it before the frame is shown.
            summMidP.setSize(summF.getWidth() - 10, summF.getHeight()-80);

            JLabel topSummL = new JLabel("Parental Involvement Survey Summary Counts For Year " + userYearS);
            summTopP.add(topSummL);

            miscButton summprintB = new miscButton("PRINT", "Print the summary table");
            miscButton summcloseB = new miscButton("CLOSE", "Close this screen");

            summButtonP.add(summprintB);
            summButtonP.add(summcloseB);

            // Close drops the summTbl reference and disposes this frame only.
            summcloseB.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 try
                 {
                     //remove the table reference
                     summTbl = null;
                     summF.setVisible(false);
                     summF.dispose();
                 }
                 catch(Exception showexportredbox)
                 {
                     System.out.println("in program 'stParentInvSurvey.java, exception showexportredbox is:  " + showexportredbox.toString());
                     showexportredbox.printStackTrace();
                 }
             }
            }); //ends the action for cancelB

            //clear the totals row
            Vector totrowV = (Vector)summaryV.elementAt(summaryV.size() - 1);
            // The last row of summaryV is the TOT row the Ok handler added; its cells after column
            // 0 are blanked first so that opening the summary again recomputes totals instead of
            // adding onto the earlier ones.
            for(int tI=1; tI < totrowV.size(); tI++)
            {
                totrowV.setElementAt("", tI);
            }

            //add each school row to the totals row
            for(int rI = 0; rI < summaryV.size() - 1; rI++)
            {
                // Each school row is added column by column into the TOT row; blank cells count as
                // 0 and a zero total is stored blank, so 3 and blank in column 05 give 3, and two
                // blanks give blank.
                Vector tmpV = (Vector)summaryV.elementAt(rI);
                for(int hI=1; hI < summaryheadersV.size(); hI++)
                {
                    String cntS = tmpV.elementAt(hI).toString();
                    if(cntS == null) cntS = "";
                    cntS = cntS.trim();
                    if(cntS.equals("")) cntS = "0";
                    // A cell that is not a number throws here and lands in the outer catch, so the
                    // frame is not shown.
                    int cntI = Integer.parseInt(cntS);
                    String tcntS = totrowV.elementAt(hI).toString();
                    if(tcntS == null) tcntS = "";
                    tcntS = tcntS.trim();
                    if(tcntS.equals("")) tcntS = "0";
                    int tcntI = Integer.parseInt(tcntS);
                    tcntI += cntI;
                    tcntS = "";
                    tcntS = tcntS + tcntI;
                    if(tcntS.equals("0")) tcntS = "";
                    totrowV.setElementAt(tcntS, hI);
                }
            }
            summaryV.setElementAt(totrowV, summaryV.size() - 1);

            summTbl = null;
            //create the table from the summary vector
            summTbl = new JTable(new DefaultTableModel(summaryV, summaryheadersV));
            TableSorter summTableSorter = new TableSorter(summTbl.getModel());
            summTbl = new JTable(summTableSorter);

            summTableSorter.sortLastRowBool = false;

            // Checking this box sets the sorter's editing flag and pressing the header clears it;
            // the box itself is not placed on any panel.
            JCheckBox summEditCB = new JCheckBox();
            summEditCB.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    if(summEditCB.isSelected())
                    {
                        summTableSorter.editing = true;
                    }
                }
            });

            summTbl.setFont(new Font("Time",Font.PLAIN,10));

            //function to put back the original sort after edits
            summTableSorter.addMouseListenerToHeaderInTable(summTbl,summEditCB);

            // Columns cannot be dragged, and selection works by whole rows.
            summTbl.getTableHeader().setReorderingAllowed(false);
            summTbl.setSelectionBackground(new Color(204,255,255));
            summTbl.setCellSelectionEnabled(false);
            summTbl.setRowSelectionAllowed(true);
            summTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            try
            {
                // ExcelAdapter is attached to the summary table; if that fails a dialog appears
                // but the summary still opens.
                ExcelAdapter myExcelAdapter = new ExcelAdapter(summTbl);
            }
            catch (Exception setexceladapter)
            {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                sd = new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the summary table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            }

            final JScrollPane summTableSP = new JScrollPane(summTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // The viewport is the mid panel's size less 20 wide and 50 high; with the 710-wide
            // frame the panel is 700 wide, so the viewport asks for 680.
            summTbl.setPreferredScrollableViewportSize(new Dimension(summMidP.getWidth() - 20, summMidP.getHeight() - 50) );

            JTableHeader aHeader = summTbl.getTableHeader();
            aHeader.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    summTableSorter.editing = false;
                }
            });

            //set the column widths
            //remember column convention is zero based as the index begins at 0
            int cI = 0;
            // Each summary column starts 40 pixels wide, with a maximum of 300.
            for(cI=0; cI < summTbl.getModel().getColumnCount(); cI++)
            {
                TableColumn column = summTbl.getColumnModel().getColumn(cI);

                if (column != null)
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(40);
                }
            }

            summMidP.add(summTableSP, null);

            summTableSP.getViewport().add(summTbl, null);

            summMidP.add(summTableSP);

            summMidP.revalidate();
            summMidP.repaint();
            summMidP.requestFocus();

            summprintB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The summary prints with the same header lines as the student report, using
                    // the setup values of the last Ok.
                    DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
                    try
                    {
                        String prtethfromS = "Empty";
                        String prtethtoS = "Empty";
                        if(!userethFromS.equals("")) prtethfromS = userethFromS;
                        if(!userethToS.equals("")) prtethtoS = userethToS;

                        //first put logic that should happen for all screen
                        String headerS = "Parental Involvement Survey Summary";
                        String subheaderS = "SCHOOL SESSION " + userYearS;
                        String left1S = "District: " + userDistrictS;
                        String left2S = "School: " + schoolNumberS;
                        String left3S = "As Of Date: " + userasofdateS;
                        String right1S = "Gd Range: " + usergdFromS + " To " + usergdToS;
                        String right2S = "Eth Range: " + prtethfromS  + " To " + prtethtoS;
                        String footleft1S = "Gender Range: " + userGenderFromS + " To " + userGenderToS;
                        String footleft2S = "";
                        String footright1S = "";
                        if(!activeCB.isSelected()) left3S = "As Of Date:  NOT USED";

                        // The report is built from summTbl, which includes the recomputed TOT row.
                        miscPrintJasperReport mpjr = new miscPrintJasperReport(summTbl, 1, headerS, subheaderS, left1S,
                                                                               left2S, left3S, right1S, right2S,
                                                                               footleft1S, footleft2S,
                                                                               footright1S, 7, 7);
                    }
                    catch(Exception mainscrnprtactionerr)
                    {
                        try
                        {
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch (Exception closedm)
                        {}

                        System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
                        mainscrnprtactionerr.printStackTrace();
                        sd = new showDialog(getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
                    }

                    try
                    {
                        dm.setVisible(false);
                        dm = null;
                    }
                    catch (Exception closedm)
                    {}
                }
            }); //ends the print button action

            summF.setVisible(true);
        }
        catch (Exception showsummarytable)
        {
            System.out.println("in 'showsummarytable()', exception showsummarytable is:  " + showsummarytable.toString());
            System.out.println("unable to show the summary table");
            new showDialog(getContentPane(), "No export file was created", true);
        }
    }

    //**************************************************************
    //use the setup screen to create the current tab's user filter
    //settings - use the our scUtility class functions to create the
    //looking setup screen that matches system defaults
    //**************************************************************
    void getSetup()
    {
        try
        {
            // One scUtility serves the red help box for this dialog; Ok and Cancel both close it
            // through closeAll.
            scUtility scu = new scUtility();

            // The dialog is modal, so the final setVisible blocks the caller until Ok or Cancel
            // disposes it.
            JDialog setupDialog = new JDialog(this, "Parental Involvement Survey Setup  " + getVersion(), true);
            setupDialog.setLocation(480, 300);

            setupDialog.setSize(530, 380);

            //reset our vectors during setup
            exportV = new Vector(1, 1);
            // Results of an earlier run are dropped here, so export and summary have nothing until
            // Ok starts a new run; Cancel leaves them empty.
            summaryV = new Vector(1, 1);


            //get the schools for the selection table
            schoolsV = getSchools();
            // Titles for the four selection columns: flag, school number, name and district;
            // setSchSelColumnTipsSizesSel sizes them by these positions.
            Vector selHeadersV = new Vector(1, 1);
            selHeadersV.addElement("Sel");
            selHeadersV.addElement("Sch");
            selHeadersV.addElement("Name");
            selHeadersV.addElement("Dist");

            try
            {
                // The top label goes back to the survey title each time setup opens.
                topinfoL.setText(infoS);
                topinfoL.repaint();
                topinfoL.revalidate();
            }
            catch (Exception resetscreenlblex)
            {
                System.out.println("exception resetscreenlblex is:  " + resetscreenlblex);
                System.out.println("was trying to reset the main screen's label at top");
            }

           //active only check box and its as of date
           activeCB = new JCheckBox("Active Only", true);
           // Active Only is rebuilt checked on each setup, so an earlier unchecked choice is not
           // carried into the new dialog.
           String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>"+
                                              "active students.  The date in the<br>" +
                                              "box to the right of this check box<br>" +
                                              "will be used to determine the active<br>" +
                                              "`as of date`.<br><br>" +
                                              "Unselect this option to process<br>" +
                                              "active and inactive students.<br></body></html>";
           activeCB.setToolTipText(activecbtipS);

           asofsetupT = new JTextField();
           asofsetupT.setToolTipText("Click to change the active `as of date`");

           activeCB.setBackground(panelbg);

           // Today's date in MM/dd/yyyy is the default as-of date.
           String currdate = ""; //today's date
           SimpleDateFormat dateform = new SimpleDateFormat();
           String dateformat = "MM/dd/yyyy";
           GregorianCalendar realDate = new GregorianCalendar();
           dateform.applyPattern(dateformat);
           //set the user's current date
           currdate = dateform.format(realDate.getTime());

           // A date kept from an earlier setup is shown again; only the first setup falls back to
           // today.
           if(!userasofdateS.equals("")) asofsetupT.setText(userasofdateS);
           else
           {
                asofsetupT.setText(currdate);
                userasofdateS = asofsetupT.getText();
                if(userasofdateS == null) userasofdateS = "";
                userasofdateS = userasofdateS.trim();
            }

                //if the user does not select anything just set it to a default date
                userasofdateS = asofsetupT.getText();
                // userasofdateS is taken from the field again, so it matches what the dialog shows
                // before any edit.
                if(userasofdateS == null) userasofdateS = "";
                userasofdateS = userasofdateS.trim();

            // Pressing the as-of field runs showDate on it with the dialog's pane for error
            // messages.
            asofsetupT.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    showDate(asofsetupT, setupDialog.getContentPane());
                }
            });


            //year choice combo box and label
            yrCombo = new PAMSComboBox(getYears());
            // Districts come from getDists: for an SA district of 900 the list is each district in
            // sysfile, otherwise only the user's own.
            PAMSComboBox distCombo = new PAMSComboBox(getDists());

            PAMSLabel distLabel = new PAMSLabel("  District");

            distCombo.setEditable(true);
            distCombo.setPreferredSize(new Dimension(100,22));
            distCombo.setToolTipText("Enter district number");
            // The first district is preselected even if an earlier setup chose another.
            distCombo.setSelectedIndex(0);

            distCombo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // firstSetBool stays true while the dialog is being built, so selections made
                    // during construction do not reload schools; it is cleared just before the
                    // dialog is shown.
                    if(firstSetBool) return;

                    // A change of district or year stores both combo values, reloads the schools
                    // and rebuilds the selection table, which keeps earlier unselects.
                    userYearS = yrCombo.getSelectedItem().toString();
                    if(userYearS == null) userYearS = "";
                    userDistrictS = distCombo.getSelectedItem().toString();
                    if(userDistrictS == null) userDistrictS = "";
                    schoolsV = getSchools();
                    createseltable(setupDialog.getContentPane(), true, selHeadersV);
                }
            });

            //because of the box-shuffling that happens need to do the following
            firstSetBool = true;

            PAMSLabel yearLabel = new PAMSLabel("  Year");
            yrCombo.setToolTipText("Select year to report");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(100,22));
            try
            {
                // The year combo shows the user's last year, or the school year before any choice
                // was made.
                if (userYearS.equals("")) yrCombo.setSelectedItem(schoolYearS);
                else yrCombo.setSelectedItem(userYearS);
            }
            catch(Exception setYearCEx)
            {
                System.out.println("exception setYearCEx is:  " + setYearCEx);
            }

            yrCombo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if(firstSetBool) return;

                    userYearS = yrCombo.getSelectedItem().toString();
                    if(userYearS == null) userYearS = "";
                    userDistrictS = distCombo.getSelectedItem().toString();
                    if(userDistrictS == null) userDistrictS = "";
                    schoolsV = getSchools();
                    createseltable(setupDialog.getContentPane(), true, selHeadersV);
                }
            });

            Vector gradesV = new Vector(1, 1);
            try
            {
                // Grades run from -1 through 12 plus 99; the From box defaults to the first and
                // the To box to the last, so a new setup covers the full listed range.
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
            }
            catch (Exception buildGradesEx)
            {
                System.out.println("exception buildGradesEx is:  " + buildGradesEx.toString());
                System.out.println("will not populate grades boxes with list values");
            }

            // Both grade boxes share one list, so verifyGrades can copy an index from one box to
            // the other.
            PAMSComboBox gdFromC = new PAMSComboBox(gradesV);
            gdFromC.setEditable(true);
            PAMSComboBox gdToC = new PAMSComboBox(gradesV);
            gdToC.setEditable(true);
            try
            {
                 if (usergdFromS.equals("")) gdFromC.setSelectedIndex(0);
                 else gdFromC.setSelectedItem(usergdFromS);
            }
            catch (Exception setgradeFCBEx)
            {
                System.out.println("exception setgradeFCBEx is:  " + setgradeFCBEx);
                System.out.println("unable to select default FROM grade");
            }
            try
            {
                if (usergdToS.equals("")) gdToC.setSelectedIndex(gdToC.getItemCount() - 1);
                else gdToC.setSelectedItem(usergdToS);
            }
            catch (Exception setgradeTCBEx)
            {
                System.out.println("exception setgradeTCBEx is:  " + setgradeTCBEx);
                System.out.println("unable to select default TO grade");
            }
            gdFromC.setToolTipText("Starting grade to process");
            gdFromC.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // When From is changed past To, verifyGrades moves To to match From.
                    if(firstSetBool) return;

                    //test to see if from grade is greater than to grade if so
                    //just set to grade to the from grade
                    verifyGrades(gdFromC, gdFromC, gdToC);
                    String mygdS = (String)gdFromC.getSelectedItem();
                    if(mygdS == null) mygdS = "";
                    mygdS = mygdS.trim();
                }
            });

            gdToC.setToolTipText("Ending grade - for specialed, enter largest specialed grade");
            gdToC.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // When To is changed below From, verifyGrades moves From to match To.
                    if(firstSetBool) return;

                    //test to see if from grade is greater than to grade if so
                    //just set to grade to the from grade
                    verifyGrades(gdToC, gdFromC, gdToC);
                    String mygdS = (String)gdToC.getSelectedItem();
                    if(mygdS == null) mygdS = "";
                    mygdS = mygdS.trim();
                }
            });

            //date span now for test range
            PAMSLabel dateSpanLabel = new PAMSLabel("  ATND DATE SPAN");

            //codes selection bopx

            PAMSLabel ethnicLabel = new PAMSLabel("  Ethnic From");
            ethnicLabel.setToolTipText("Click to chose starting ethnicity");

            // Both ethnic boxes use the shortened list; From defaults to its first entry and To to
            // its last.
            PAMSComboBox ethnicCombo = new PAMSComboBox(ethnicCodesV);
            ethnicCombo.setToolTipText("enter starting ethnic code");
            ethnicCombo.setFont(new Font("Courier New",Font.BOLD,12));

            try
            {
                 if (userethFromS.equals("")) ethnicCombo.setSelectedIndex(0);
                 else ethnicCombo.setSelectedItem(userethFromS);
            }
            catch (Exception setethnicFCBEx)
            {
                System.out.println("exception setethnicFCBEx is:  " + setethnicFCBEx);
                System.out.println("unable to select default FROM ethnic from code");
            }

            PAMSLabel ethnicToLabel = new PAMSLabel("  Ethnic To");
            ethnicToLabel.setToolTipText("Click to chose ending ethnicity");

            PAMSComboBox ethnicToCombo = new PAMSComboBox(ethnicCodesV);
            ethnicToCombo.setToolTipText("enter ending ethnic code");
            ethnicToCombo.setFont(new Font("Courier New",Font.BOLD,12));

            try
            {
                if (userethToS.equals("")) ethnicToCombo.setSelectedIndex(ethnicToCombo.getItemCount() - 1);
                else ethnicToCombo.setSelectedItem(userethToS);
            }
            catch (Exception setethnicTCBEx)
            {
                System.out.println("exception setethnicTCBEx is:  " + setethnicTCBEx);
                System.out.println("unable to select default TO ethnic from code");
            }

            //gender from and to combo boxes
            Vector genderV = new Vector(1, 1);
            // The gender list holds only F and M; From defaults to F and To to M.
            genderV.addElement("F");
            genderV.addElement("M");

            PAMSLabel gendLabel = new PAMSLabel("  Gender From");
            PAMSComboBox gendCombo = new PAMSComboBox(genderV);
            gendCombo.setToolTipText("Select starting ethnic code");

            try
            {
                 // A stored gender that cannot be selected falls back to the first entry.
                 if (userGenderFromS.equals("")) gendCombo.setSelectedIndex(0);

                 else
                 {
                     try
                     {
                          gendCombo.setSelectedItem(userGenderFromS);
                     }
                     catch (Exception setgendfcomboex2)
                     {
                          gendCombo.setSelectedIndex(0);
                     }
                  }
            }
            catch (Exception setgendFCBEx)
            {
                System.out.println("exception setgendFCBEx is:  " + setgendFCBEx);
                System.out.println("unable to select default FROM gender code");
            }

            PAMSLabel gendToLabel = new PAMSLabel("  Gender To");
            PAMSComboBox gendToCombo = new PAMSComboBox(genderV);
            gendToCombo.setToolTipText("Select ending gender code");

            try
            {
                 // To defaults to the last gender, with the first entry as fallback if that
                 // throws.
                 if (userGenderToS.equals(""))
                 {
                     try
                     {
                          gendToCombo.setSelectedIndex(genderV.size()-1);
                     }
                     catch (Exception setgendtocomboneg1ex)
                     {
                          gendToCombo.setSelectedIndex(0);
                     }
                 }
                 else
                 {
                     try
                     {
                          gendToCombo.setSelectedItem(userGenderToS);
                     }
                     catch (Exception setgendtocomboex2)
                     {
                          try
                          {
                               gendToCombo.setSelectedIndex(genderV.size()-1);
                          }
                          catch(Exception setgendtocomboex3)
                          {
                              gendToCombo.setSelectedIndex(0);
                          }
                   }
                 }
            }
            catch (Exception setgendTCBEx)
            {
                System.out.println("exception setgendTCBEx is:  " + setgendTCBEx);
                System.out.println("unable to select default TO gender code");
            }

            //construct 1st content panes
          //construct main jpanel
            JPanel setupPanel = new JPanel();
            JPanel setupmainP = new JPanel(new BorderLayout());
                    setupmainP.setBackground(panelbg);

            //construct various jpanels to be used
            JPanel setuptopP = new JPanel(new BorderLayout());
            // A five-by-four grid: year and district, grade range, active flag with its date and
            // two fillers, ethnic range, gender range.
            JPanel setupStuCritPanel = new JPanel(new GridLayout(5, 4));
            JPanel setupbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            setupStuCritPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            setuptopP.setBackground(panelbg);
            // The button strip is 30 pixels high and spans the dialog width less 10.
            setupbuttonPanel.setPreferredSize(new Dimension(setupDialog.getWidth()-10, 30));

            setupSchSelScroll.setBackground(panelbg);
            // setupmidP is a field reused by each setup, so it is emptied before
            // setupSchTablePanel is added again.
            setupmidP.removeAll();
            setupmidP.setPreferredSize(new Dimension(setupDialog.getWidth() - 50, 50));
            setupmidP.setBorder(new BevelBorder(BevelBorder.LOWERED));

            //definition structure at all levels
            setupmainP.add(setuptopP, BorderLayout.NORTH);
            setupmainP.add(setupmidP, BorderLayout.CENTER);
            setupmainP.add(setupbuttonPanel, BorderLayout.SOUTH);

            //top panel which contains the checkbox panel
            //middle panel which contains school tableset
            //bottom panel which contains the button panel

                      setuptopP.add(setupStuCritPanel,BorderLayout.CENTER);

            //containment hierarchy
            setupDialog.getContentPane().add(setupmainP);

            //construct containment heirarch for each panel within
            setupStuCritPanel.add(yearLabel);
            setupStuCritPanel.add(yrCombo);
            setupStuCritPanel.add(distLabel);
            setupStuCritPanel.add(distCombo);

            PAMSLabel gradeFLabel = new PAMSLabel("  Grade From");
            PAMSLabel gradeTLabel = new PAMSLabel("  Grade To");
            setupStuCritPanel.add(gradeFLabel);
            setupStuCritPanel.add(gdFromC);
            setupStuCritPanel.add(gradeTLabel);
            setupStuCritPanel.add(gdToC);

            setupStuCritPanel.add(activeCB);
            setupStuCritPanel.add(asofsetupT);
            //appears to be two blank boxes needed to full the row
            setupStuCritPanel.add(new JLabel(""));
            setupStuCritPanel.add(new JLabel(""));

            setupStuCritPanel.add(ethnicLabel);
            setupStuCritPanel.add(ethnicCombo);
            setupStuCritPanel.add(ethnicToLabel);
            setupStuCritPanel.add(ethnicToCombo);

            setupStuCritPanel.add(gendLabel);
            setupStuCritPanel.add(gendCombo);
            setupStuCritPanel.add(gendToLabel);
            setupStuCritPanel.add(gendToCombo);
            try
            {
               // The table panel is also a reused field and is cleared before the scroll pane is
               // put back.
               setupSchTablePanel.removeAll();
            }
            catch (Exception remossch)
            {}

            setupSchTablePanel.add(setupSchSelScroll, null);
            setupSchSelScroll.getViewport().add(setupSchSelTable, null);
            setupmidP.add(setupSchTablePanel);

            // The selection table is built with each listed school checked, except schools left
            // unchecked in the table from an earlier setup.
            createseltable(setupDialog.getContentPane(), true, selHeadersV);

            //construct button panel level elements
            PAMSButton okButton = new PAMSButton("Ok");
            PAMSButton cancelButton = new PAMSButton("Cancel");

            PAMSButton selallSchoolsButton = new PAMSButton("Select All Schools");
            selallSchoolsButton.setToolTipText("Selects all schools for processing");
            PAMSButton deselallSchoolsButton = new PAMSButton("Unselect All Schools");
            deselallSchoolsButton.setToolTipText("Unselect all schools for processing");

            //containment hierarchy
            setupbuttonPanel.add(okButton);
            setupbuttonPanel.add(cancelButton);

            setupbuttonPanel.add(selallSchoolsButton);
            setupbuttonPanel.add(deselallSchoolsButton);

            // Select All writes the text true into column 0 of each row; the model turns it into
            // Boolean true.
            selallSchoolsButton.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 try
                 {
                     for(int nxtI=0; nxtI < setupSchSelTable.getRowCount(); nxtI++)
                     {
                         setupSchSelTable.getModel().setValueAt("true", nxtI, 0);
                     }
                     setupSchSelTable.repaint();
                     setupSchSelTable.revalidate();

                 }
                 catch(Exception selallschoolsex)
                 {
                     System.out.println("exception selallschoolsex is:  " + selallschoolsex.toString());
                     sd = new showDialog(setupDialog.getContentPane(), "Problem selecting all schools\n\nERROR:\n\n" + selallschoolsex.toString(),true);
                 }
             }
            }); //ends the selallSchoolsButton actionListener

            // Unselect All writes false the same way, which the model stores as Boolean false.
            deselallSchoolsButton.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 try
                 {
                     for(int nxtI=0; nxtI < setupSchSelTable.getRowCount(); nxtI++)
                     {
                         setupSchSelTable.getModel().setValueAt("false", nxtI, 0);
                     }
                     setupSchSelTable.repaint();
                     setupSchSelTable.revalidate();
                 }
                 catch(Exception deselallschoolsex)
                 {
                     System.out.println("exception deselallschoolsex is:  " + deselallschoolsex.toString());
                     sd = new showDialog(setupDialog.getContentPane(), "Problem un-selecting all schools\n\nERROR:\n\n" + deselallschoolsex.toString(),true);
                 }
             }
            }); //ends the deselallSchoolsButton actionListener

//Actionlisteners for buttons begin here
            //addaction listener for ok button
            okButton.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 // The count of checked schools starts at zero for each press of Ok.
                 numschselectedI = 0;
                 boolean allOkB = true;
                 try
                 {
                     //first make sure we have a user selected school year don't assume
                     //program will do it for them
                     userYearS = yrCombo.getSelectedItem().toString();

                     //the combo box text may have additional text after some spaces so
                     //cull off the junk after the spaces if it exists
                     int spaceLocI = -1;
                     // Only the text before the first space is kept, so a combo text "X Y" gives
                     // "X".
                     spaceLocI = userYearS.indexOf(" ",0);
                     if(spaceLocI > -1)
                     {
                         userYearS = userYearS.substring(0, spaceLocI);
                     }

                     //make sure we have a user selected district
                     userDistrictS = distCombo.getSelectedItem().toString();

                     //cull off the junk after the spaces if it exists
                     spaceLocI = -1;
                     // The district keeps only the text before its first space, as the year does.
                     spaceLocI = userDistrictS.indexOf(" ",0);
                     if(spaceLocI > -1)
                     {
                         userDistrictS = userDistrictS.substring(0, spaceLocI);
                     }

                     //now loop through all schools and select only the ones selected with switches
                     String tmpSchNumS = "";
                     // schinlistS is rebuilt from the checked rows only, replacing the full list
                     // getSchools left in it.
                     schinlistS = "";

                     if(summaryV == null) summaryV = new Vector(1, 1);

                     try
                     {
                         for (int nxI = 0; nxI < setupSchSelTable.getRowCount(); nxI++)
                         {
                             // Selection is read as text, so Boolean true and the string true both
                             // count as checked.
                             String myselS = setupSchSelTable.getModel().getValueAt(nxI, 0).toString();
                             if(myselS == null) myselS = "";
                             myselS = myselS.trim();
                             if(myselS.equals("true"))
                             {
                                 tmpSchNumS = setupSchSelTable.getModel().getValueAt(nxI, 1).toString();
                                 if(tmpSchNumS == null) tmpSchNumS = "";
                                 tmpSchNumS = tmpSchNumS.trim();
                                 if(!tmpSchNumS.equals(""))
                                 {
                                     numschselectedI++;
                                     if(schinlistS.equals(""))
                                     {
                                         schinlistS = "'" + tmpSchNumS + "'";
                                     }
                                     else schinlistS = schinlistS + ",'" + tmpSchNumS + "'";

                                     //also create a default school row in the summary vector
                                     try
                                     {
                                         // Each checked school gets a summary row: its number and
                                         // 16 blank cells, one per summary header after SCH.
                                         Vector tV = new Vector(1, 1);
                                         tV.addElement(tmpSchNumS);
                                         for(int hI = 1; hI < summaryheadersV.size(); hI++)
                                         {
                                             tV.addElement("");
                                         }

                                         summaryV.addElement(tV);
                                         tV = null;
                                     }
                                     catch(Exception createsummdef)
                                     {
                                         System.out.println("inside of okButton action, exception createsummdef is:  " + createsummdef.toString());
                                         System.out.println("was trying to populate the summary vector with the selected schools");
                                     }
                                 }
                             }
                         }
                     }
                     catch(Exception buildSchVEx)
                     {
                         System.out.println("exception buildSchVEx is:  " + buildSchVEx.toString());
                     }

                     //add total row to the summary vector if present
                     if(summaryV != null && summaryV.size() > 0)
                     {
                         try
                         {
                             // The TOT row is appended after the school rows; showsummarytable
                             // takes the last row as the totals.
                             Vector tV = new Vector(1, 1);
                             tV.addElement("TOT");
                             for(int hI = 1; hI < summaryheadersV.size(); hI++)
                             {
                                 tV.addElement("");
                             }

                             summaryV.addElement(tV);
                             tV = null;
                         }
                         catch(Exception createtotrow)
                         {
                             System.out.println("exception createtotrow is:  " + createtotrow.toString());
                         }
                     }

                     //make sure we have at least one school selected -
                     //or else we're wasting our time
                     if(numschselectedI < 1)
                     {
                         // With no school checked the handler returns and the dialog stays open.
                         sd = new showDialog(setupDialog.getContentPane(), "No schools were selected\n\n" +
                                             "You must select at least\none school to process",true);
                         return;
                     }

                     usergdFromS = gdFromC.getSelectedItem().toString();

                     usergdToS = gdToC.getSelectedItem().toString();

                     userethFromS = ethnicCombo.getSelectedItem().toString();

                     userethToS = ethnicToCombo.getSelectedItem().toString();

                     userGenderFromS = gendCombo.getSelectedItem().toString();

                     userGenderToS = gendToCombo.getSelectedItem().toString();

                     userasofdateS = asofsetupT.getText();
                     if(userasofdateS == null) userasofdateS = "";
                     userasofdateS = userasofdateS.trim();

                     if(userYearS == null) userYearS = "";
                     userYearS = userYearS.trim();

                     if(userDistrictS == null) userDistrictS = "";
                     userDistrictS = userDistrictS.trim();

                     if(usergdFromS == null) usergdFromS = "";
                     usergdFromS = usergdFromS.trim();

                     //cull off the junk after the spaces if it exists
                     spaceLocI = -1;
                     spaceLocI = usergdFromS.indexOf(" ",0);
                     if(spaceLocI > -1)
                     {
                         usergdFromS = usergdFromS.substring(0, spaceLocI);
                     }

                     if(usergdToS == null) usergdToS = "";
                     usergdToS = usergdToS.trim();

                     //cull off the junk after the spaces if it exists
                     spaceLocI = -1;
                     spaceLocI = usergdToS.indexOf(" ",0);
                     if(spaceLocI > -1)
                     {
                         usergdToS = usergdToS.substring(0, spaceLocI);
                     }

                     if(userethFromS == null) userethFromS = "";
                     userethFromS = userethFromS.trim();

                     if(userethToS == null) userethToS = "";
                     userethToS = userethToS.trim();

                     // An empty To ethnic bound is set to 99; both tests give the same result
                     // whether or not From is empty.
                     if(userethFromS.equals("") && userethToS.equals("")) userethToS = "99";
                     else if(userethToS.equals("")) userethToS = "99";

                     if(userGenderFromS == null) userGenderFromS = "";
                     userGenderFromS = userGenderFromS.trim();

                     //cull off the junk after the spaces if it exists
                     spaceLocI = -1;
                     spaceLocI = userGenderFromS.indexOf(" ",0);
                     if(spaceLocI > -1)
                     {
                         userGenderFromS = userGenderFromS.substring(0, spaceLocI);
                     }

                     if(userGenderToS == null) userGenderToS = "";
                     userGenderToS = userGenderToS.trim();

                     //cull off the junk after the spaces if it exists
                     spaceLocI = -1;
                     spaceLocI = userGenderToS.indexOf(" ",0);
                     if(spaceLocI > -1)
                     {
                         userGenderToS = userGenderToS.substring(0, spaceLocI);
                     }

                     // Functions.atoi compares the bounds as numbers and the two gender values are
                     // swapped when From is larger.
                     if(Functions.atoi(userGenderFromS) > Functions.atoi(userGenderToS))
                     {
                         String tmpGendFromS = userGenderFromS;
                         if(tmpGendFromS == null) tmpGendFromS = "";
                         tmpGendFromS = tmpGendFromS.trim();
                         userGenderFromS = userGenderToS;
                         userGenderToS = tmpGendFromS;
                     }

                     // Grade bounds are swapped the same way, so From 05 and To 02 become From 02
                     // and To 05.
                     if(Functions.atoi(usergdFromS) > Functions.atoi(usergdToS))
                     {
                         String tmpGdFromS = usergdFromS;
                         if(tmpGdFromS == null) tmpGdFromS = "";
                         tmpGdFromS = tmpGdFromS.trim();
                         usergdFromS = usergdToS;
                         usergdToS = tmpGdFromS;
                     }

                     // Ethnic bounds are compared by the code before the first space, such as 3
                     // from "3 Asian"; a bound with no space, like 99, compares as an empty code.
                     String ethfS = "";
                     String ethtS = "";
                     if(userethFromS.indexOf(" ",0) > -1) ethfS = userethFromS.substring(0,userethFromS.indexOf(" ",0));
                     if(userethToS.indexOf(" ",0) > -1) ethtS = userethToS.substring(0,userethToS.indexOf(" ",0));

                     if(Functions.atoi(ethfS) > Functions.atoi(ethtS))
                     {
                         String tmpethFromS = userethFromS;
                         if(tmpethFromS == null) tmpethFromS = "";
                         tmpethFromS = tmpethFromS.trim();
                         userethFromS = userethToS;
                         userethToS = tmpethFromS;
                     }
                 }
                 catch(Exception storeSetupEx)
                 {
                     // An exception while reading the boxes, such as an empty combo selection,
                     // shows a message and keeps the dialog open.
                     System.out.println("exception storeSetupEx is:  " + storeSetupEx);
                     sd = new showDialog(getContentPane(), "Unable to validate the setup\n" +
                                         "Make sure you have NO empty setup boxes",true);
                     allOkB = false;
                 }

                 //if all is okay close the dialog down
                 if(allOkB)
                 {
                     // The red help box is closed along with the dialog.
                     try
                     {
                         scUtility utility = scu;
                         utility.closeAll();
                     }
                     catch(Exception closeredbox){}

                     setupDialog.setVisible(false);
                     setupDialog.dispose();

                     try
                     {
                         repaint();
                     }
                     catch (Exception refreshscreen)
                     {}

                     //test for invalidy values before running the report
                     if(!userYearS.equals("") && !userDistrictS.equals("") && !usergdFromS.equals("") && !usergdToS.equals(""))
                     {
                         //go to program exe now
                         Date asofdateD = new Date();
                         // The as-of text is parsed as MM/dd/yyyy; when that fails the current
                         // date stays in asofdateD.
                         try
                         {
                             SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                             asofdateD = df.parse(userasofdateS);
                         }
                         catch(Exception ex)
                         {
                             System.out.println("as of date parse failed : " + ex);
                         }

                         issped = null;
                         // The special-ed list is loaded behind a wait message from the as-of
                         // date, the CO connection, the quoted year and the checked schools; it
                         // must be ready before start() because the thread reads it.
                         DisplayMessage dm = new DisplayMessage("Reading the Sped file, please wait...");
                         issped = new miscIsJsped(asofdateD, Master.getCOConnection(), "'"+userYearS+"'", schinlistS, true);
                         try { dm.setVisible(false); } catch(Exception closedm) {}

                         // The student query runs on the worker thread, so this handler returns
                         // once the dialog is gone.
                         start();
                     }
                     else
                     {
                         // A blank year, district or grade reopens setup after the message; ethnic
                         // bounds may be blank.
                         sd = new showDialog(getContentPane(), "You must select non-blank values for all setup except ethnic codes", true);
                         getSetup();
                     }
                 }
             }
             } ); //ends the action for okButton

            //addaction listener for cancel button
            cancelButton.addActionListener(new ActionListener()
            {
             public void actionPerformed(ActionEvent e)
             {
                 //close the red box and the setup screen
                 try
                 {
                     // Cancel closes the red box and the dialog and keeps the previous filter
                     // values.
                     scUtility utility = scu;
                     utility.closeAll();
                 }
                 catch(Exception closeredbox){}
                 setupDialog.setVisible(false);
                 setupDialog.dispose();
             }
             } ); //ends the action for cancelButton

            //color the various panels and stuff
            setupPanel.setBackground(panelbg);
            setupStuCritPanel.setBackground(panelbg);
            setupmidP.setBackground(panelbg);
            setupbuttonPanel.setBackground(panelbg);

            //now set the setup screens container to visible
            firstSetBool = false;

            //set initial red box
            String msg = "";
            try
            {
                // The red box text is read from the help section [helpstParentInvSurvey].
                msg = scu.readFile("[helpstParentInvSurvey]");

                //the red box is placed manually
                scUtility.manualsetredBoxBool = true;

                // The red box fills the space left of the dialog: its width is the screen width
                // less the dialog width and 20, and its x is the dialog's x less that width; on a
                // 1024-wide screen that is 474 wide at x 6, with the dialog at x 480.
                int redwidthI = screenWidthI - setupDialog.getWidth() - 20;

                scUtility.xposI = setupDialog.getX() - redwidthI;
                scUtility.yposI = setupDialog.getY();

                scu.showRedBox(setupDialog, msg,
                               "PARENTAL INVOLVEMENT SURVEY  02/14/2007",
                               redwidthI, setupDialog.getHeight(), false, true);
            }
            catch(Exception showseplaceredboxex)
            {
                System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
                new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            }

            // Shown last and modal, so this call blocks until Ok or Cancel.
            setupDialog.setModal(true);
            setupDialog.requestFocus();
            setupDialog.setVisible(true);
        }
        catch (Exception getSetupAllEx)
        {
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
            System.out.println("unable to show the setup screen");
            sd = new showDialog(getContentPane(), "Unable to show the setup dialog", true);
        }
    }

//call the date routine
    void showDate(JTextField datetxt, Container inpane)
    {
        // The field's current text seeds the date picker.
        String curDateStr = datetxt.getText();

        try
        {
            // Six characters get slashes after the second and fourth, giving MM/dd/yy.
            if(curDateStr.length() == 6)
            {
              String month = curDateStr.substring(0, 2);
              String day = curDateStr.substring(2, 4);
              String year = curDateStr.substring(4, 6);
              curDateStr = month + "/" + day + "/" + year;
            }

            else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
            {
              // Eight characters without a slash get slashes the same way, giving MM/dd/yyyy.
              String month = curDateStr.substring(0, 2);
              String day = curDateStr.substring(2, 4);
              String year = curDateStr.substring(4, 8);
              curDateStr = month + "/" + day + "/" + year;
            }

            if(curDateStr != null) curDateStr = curDateStr.trim();

            // GetADate takes the prepared text, FormatDate reformats the user's choice, and
            // MiscFunctions.makeDate builds the text put back in the field.
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if(newDateStr == null) newDateStr = "";

            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;

            //build the final date string
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            // Errors show a dialog only when a container was given.
            if(inpane != null)
            {
                try
                {
                    sd = new showDialog(inpane, "Unable to show the date dialog", true);
                }
                catch (Exception showasofdateerrdia)
                {}
            }
        }
    }

    void createblankstutable(Container inpane)
    {
        try
        {
            // Builds a single row with one blank per column title and shows it, clearing the
            // student table while keeping its headers.
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            colsV = new Vector(1, 1);

            for (int y = 0; y < stuRptColHeadersV.size(); y++)
            {
                colsV.addElement("");
            }

            //set row x to blankv
            blankTableV.addElement(colsV);

            showstutable(blankTableV, inpane);
        }
        catch (Exception clearScnEx)
        {
            System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }


//***************************************************************************
//This method displays student table
//***************************************************************************
void showstutable(Vector tablesInfoV, Container inpane)
{
    try
    {
        //rebuild tblPanel & tblscroll pane
        //remove non-null objects
        try
        {
            // The old scroll pane is removed first so that only one table pane sits in
            // stuTablePanel.
            stuTablePanel.remove(stuTableSP);
        }
        catch (Exception scrollRmEx)
        {
        }

        stusTbl.removeAll();
        stuTablePanel.revalidate();
        stuTablePanel.repaint();

        // The model keeps the row vectors passed in and fixes the row and column counts from their
        // sizes at this moment.
        stusTbl = new JTable(new stParInvSurTableModel(tablesInfoV,
                                               stuRptColHeadersV,
                                               tablesInfoV.size(),
                                               stuRptColHeadersV.size()));

        // A TableSorter wraps the model and the shown table is rebuilt over the sorter, so the
        // first JTable only supplied the model.
        stusTableSorter = new TableSorter(stusTbl.getModel());
        stusTbl = new JTable(stusTableSorter);

        // A listener is added to chkStuChgTo on each call; each reads the stusTableSorter field,
        // so all act on the newest sorter.
        chkStuChgTo.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                if(chkStuChgTo.isSelected())
                {
                    stusTableSorter.editing = true;
                }
            }
        });

        stusTbl.setFont(new Font("Time",Font.PLAIN,10));

        //function to put back the original sort after edits
        stusTableSorter.addMouseListenerToHeaderInTable(stusTbl,chkStuChgTo);

        stusTbl.setSelectionBackground(new Color(204,255,255));
        stusTbl.setCellSelectionEnabled(false);
        stusTbl.setRowSelectionAllowed(true);
        stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        try
        {
            // ExcelAdapter is attached to the new table; if that fails a dialog appears and the
            // table is still shown.
            ExcelAdapter myExcelAdapter = new ExcelAdapter(stusTbl);
        }
        catch (Exception setexceladapter)
        {
            System.out.println("exception setexceladapter is:  " + setexceladapter);
            sd = new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the main screen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
        }

        stuTableSP = new JScrollPane(stusTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // The viewport is the panel size less 20 wide and 50 high; a 900 by 500 panel gives 880 by
        // 450.
        int stupanelwidthI = stuTablePanel.getWidth();
        int stupanelheightI = stuTablePanel.getHeight();

        stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI - 20, stupanelheightI - 50) );

        // Pressing a header clears the sorter's editing flag.
        JTableHeader aHeader = stusTbl.getTableHeader();
        aHeader.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                stusTableSorter.editing = false;
            }
        });

        //set column widths and tool tips
        setstutblColumnSizesAndTipsAndTips();

        stuTablePanel.add(stuTableSP);
        stuTablePanel.revalidate();
        stuTablePanel.repaint();
        stuTablePanel.requestFocus();
    }
    catch (Exception allEx)
    {
        System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
        sd = new showDialog(inpane, "Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(), true);
    }

}

//************************************************************************
//set the column widths and tool tips of the student table
//************************************************************************
void setstutblColumnSizesAndTipsAndTips()
{
    try
    {
        TableColumn column = null;

        // Each column is matched to its title through getColNumByHeadName, so a title changed in
        // stuRptColHeadersV must be changed here too; an unmatched column gets the default width
        // of 30 and no tooltip.
        for(int ii=0; ii < stusTbl.getModel().getColumnCount(); ii++)
        {
            column = stusTbl.getColumnModel().getColumn(ii);

            if (column != null)
            {
                // Each column gets its own renderer so that its tooltip differs from the others.
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                if (column.getModelIndex() == getColNumByHeadName("Rec"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(25);
                    column.setWidth(25);
                    renderer.setToolTipText("Student count");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("S Name"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(168);
                    column.setWidth(168);
                    renderer.setToolTipText("Student's name");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("P Name"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(168);
                    column.setWidth(168);
                    renderer.setToolTipText("Parent's name");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("GD"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(23);
                    column.setWidth(23);
                    renderer.setToolTipText("Student's current grade level");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("G"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                    renderer.setToolTipText("Student's gender");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("Eth"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                    renderer.setToolTipText("Student's race/ethnic code");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("Exc"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(28);
                    column.setWidth(28);
                    renderer.setToolTipText("Student's special education exceptionality code");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("Lea"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                    renderer.setToolTipText("Student's Lea (school)");
                    column.setCellRenderer(renderer);
                }

                else if (column.getModelIndex() == getColNumByHeadName("Day Phone"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                    renderer.setToolTipText("Parent's phone");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("Even Phone"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                    renderer.setToolTipText("Student's phone (evening phone)");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("P Address"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(140);
                    column.setWidth(140);
                    renderer.setToolTipText("Parent's address");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("P City"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(105);
                    column.setWidth(105);
                    renderer.setToolTipText("Parent's City");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("P St"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                    renderer.setToolTipText("Parent's state");
                    column.setCellRenderer(renderer);
                }
                else if (column.getModelIndex() == getColNumByHeadName("P Zip"))
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                    renderer.setToolTipText("Parent's zipcode");
                    column.setCellRenderer(renderer);
                }
                else
                {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }
            } //ends if column is not null
        }
    }
    catch (Exception e)
    {
        System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
        System.out.println("Table's columns will NOT be sized");
    }
}

//************************************************************************
//get Column Num  - pass in the header name as a string,
// method returns
//-1 by default if unable to find column
//************************************************************************
int getColNumByHeadName(String headerS)
{
    try
    {
        // Returns the model index of the first column whose trimmed name equals the trimmed
        // header, or -1 for a blank header, no columns, no match or an exception.
        if(headerS == null) headerS = "";
        headerS = headerS.trim();
        if(headerS.equals("")) return -1;

        try
        {
            if(stusTbl.getModel().getColumnCount() > 0)
            {
                for(int nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++)
                {
                    String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
                    if(nextHeaderS == null) nextHeaderS = "";
                    nextHeaderS = nextHeaderS.trim();
                    if(nextHeaderS.equals(headerS))
                    {
                        return nextCol;
                    }
                } //ends column number header table traversal looking for match

                //no match found so at this point return -1
                System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stParentInvSurvey', returning -1:");
                return -1;
            }
            else return -1;
        }
        catch (Exception ee1)
        {
            System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stParentInvSurvey', returning -1:\n"
                               + "exception is:\n\n" + ee1.toString());
            return -1;
        }
    }
    catch (Exception ee)
    {
        System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stParentInvSurvey', "
                                        + "returning -1:\n"
                                        + " exception is:\n\n" + ee.toString());
        return -1;
    }
}

//************************************************************************
//showSelectACode
//************************************************************************
void getSelectACode(Container inpane)
{
}

//*****************************************************
//be sure to and from grade values are used correctly
//*****************************************************

void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB)
{
    try
    {
        // Compares the first two characters of each box's text through Functions.atoi, so -1
        // through 99 compare as numbers.
        String selFromGradeS = (String)gdFromCB.getSelectedItem();
        if(selFromGradeS == null) selFromGradeS = "";
        selFromGradeS = selFromGradeS.trim();
        // An empty From is reset to the first grade and checked again; the recursive call then
        // finds a non-empty From.
        if(selFromGradeS.equals("") )
        {
            sd = new showDialog(getContentPane(), "Please select a valid 'FROM' grade\nResetting the grades.", true);

            try
            {
                gdFromCB.setSelectedIndex(0);
                verifyGrades(gdComboCB, gdFromCB, gdToCB);
            }
            catch (Exception setNdexEx)
            {}
            gdFromCB.requestFocus();
            return;
        }
        // Text shorter than two characters throws here and the exception is only logged.
        selFromGradeS = selFromGradeS.substring(0, 2);

        String selToGradeS = (String)gdToCB.getSelectedItem();
        if(selToGradeS == null) selToGradeS = "";
        selToGradeS = selToGradeS.trim();
        // An empty To is reset to the first grade and the pair is checked again.
        if(selToGradeS.equals("") )
        {
            sd = new showDialog(getContentPane(), "Please select a valid 'TO' grade.\nResetting the grades.", true);

            try
            {
                gdToCB.setSelectedIndex(0);
                verifyGrades(gdComboCB, gdFromCB, gdToCB);
            }
            catch (Exception setNdexEx)
            {}
            gdToCB.requestFocus();
            return;
        }
        selToGradeS = selToGradeS.substring(0, 2);

        //convert them to integers and test and reset whichever one is the problem combo box
        int fgdI = Functions.atoi(selFromGradeS);
        int tgdI = Functions.atoi(selToGradeS);
        // When From exceeds To, the other box is moved to the changed box's index: changing From
        // to 07 with To at 03 sets To to 07.
        if(fgdI > tgdI)
        {
            if(gdComboCB == gdFromCB) gdToCB.setSelectedIndex( gdFromCB.getSelectedIndex() );
            else gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
        }
    }
    catch (Exception grdEx)
    {
        System.out.println("Exception grdEx is:  " + grdEx);
        System.out.println("Unable to validate the grades from and to combo boxes");
    }
}

//**************************************************************************
//create the school selection table for the setup screen
//**************************************************************************
void createseltable(Container inconCP, boolean showmsgBool, Vector inheadersV)
{
    try
    {
        // Turns schoolsV rows of number, name and district into selection rows of flag, number,
        // name and district, skipping rows with a blank number.
        Vector tmptableV = new Vector(1, 1);
        int y = 0;

        //remove the school table's scroll
        if(setupSchSelScroll != null && setupSchTablePanel != null)
        {
            setupSchTablePanel.remove(setupSchSelScroll);
        }

//***************************************************
//build tableV which has formatted columns for display
//***************************************************

        for (y = 0; y < schoolsV.size(); y++)
        {
            Vector colsV = new Vector(1, 1);

            String tmpschS = "";
            String tmpnameS = "";
            String tmpdistS = "";

            colsV = (Vector)schoolsV.elementAt(y);

            Object myobj = null;

            myobj = colsV.elementAt(0);
            if (myobj != null)
            {
               tmpschS = myobj.toString();
            }
            myobj = colsV.elementAt(1);
            if (myobj != null)
            {
               tmpnameS = myobj.toString();
            }
            myobj = colsV.elementAt(2);
            if (myobj != null)
            {
               tmpdistS = myobj.toString();
            }

            //add the school row, keeping an earlier unselect of it
            if(!tmpschS.equals("") )
            {
                // A school starts checked unless the table being replaced holds the same school
                // number unchecked, so a school unchecked before a year or district change stays
                // unchecked.
                boolean selBool = true;
                if(setupSchSelTable != null && setupSchSelTable.getModel().getRowCount() > 0)
                {
                    //loop through an see if school already being edited first
                    for(int sI=0; sI < setupSchSelTable.getModel().getRowCount(); sI++)
                    {
                        String tschS = setupSchSelTable.getModel().getValueAt(sI,1).toString();
                        if(tschS == null) tschS = "";
                        tschS = tschS.trim();
                        if(tschS.equals("")) continue;
                        if(tschS.equals(tmpschS))
                        {
                            String tselS = setupSchSelTable.getModel().getValueAt(sI,0).toString();
                            if(tselS == null) tselS = "";
                            tselS = tselS.trim();
                            if(tselS.equals("false"))
                            {
                                selBool = false;
                                break;
                            }
                        }
                    }
                }

                Vector inscolsV = new Vector(1, 1);
                inscolsV.addElement(new Boolean(selBool));
                inscolsV.addElement(tmpschS);
                inscolsV.addElement(tmpnameS);
                inscolsV.addElement(tmpdistS);


                tmptableV.addElement(inscolsV);
            }
        }

        // The new rows replace the table; setupSchSelTable still points to the old table until
        // this call, which is why the loop above could read it.
        createSetupScreensSchSelTable(tmptableV, inconCP, inheadersV);
    }
    catch (Exception clearScnEx)
    {
        System.out.println("in 'createseltable()', Exception clearScnEx is:  " + clearScnEx.toString());
    }
}

//**************************************************
//create the school selection table
//**************************************************
void createSetupScreensSchSelTable(Vector tablesInfoV, Container inconCP, Vector inselHeadersV)
{
    try
    {
        //remove the old scroll pane
        if(setupSchTablePanel != null && setupSchSelScroll != null)
        {
            try
            {
                setupSchTablePanel.remove(setupSchSelScroll);
            }
            catch (Exception scrollRmEx)
            {
                System.out.println("in 'createSetupScreensSchSelTable', exception scrollRmEx is:  " + scrollRmEx.toString());
            }
        }

        setupSchSelTable.removeAll();
        setupSchTablePanel.revalidate();
        setupSchTablePanel.repaint();

        // The model's counts are fixed from the row list now; its rows are the vectors built by
        // createseltable.
        aSetupSchSelModel = new stParInvSurSetupSchSelModel(tablesInfoV,
                                          inselHeadersV,
                                          tablesInfoV.size(),
                                          inselHeadersV.size());

        setupSchSelTableSorter = new TableSorter(aSetupSchSelModel);
        setupSchSelTable = new JTable(setupSchSelTableSorter);

        // A listener is added to checkSetupSchSelTo on each rebuild; each sets the editing flag on
        // the current sorter field.
        checkSetupSchSelTo.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                if(checkSetupSchSelTo.isSelected())
                {
                    setupSchSelTableSorter.editing = true;
                }
            }
        });

        setupSchSelTable.setCellSelectionEnabled(true);
        setupSchSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        //function to put back the original sort after edits
        setupSchSelTableSorter.addMouseListenerToHeaderInTable(setupSchSelTable,checkSetupSchSelTo);

        setupSchSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        setupSchSelScroll = new JScrollPane(setupSchSelTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        setupSchSelScroll.setBackground(panelbg);

        // The viewport asks for 225 by 50; the dialog's panel layout decides the final size.
        setupSchSelTable.setPreferredScrollableViewportSize(new Dimension(225, 50) );

        JTableHeader aHeader = setupSchSelTable.getTableHeader();
        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                setupSchSelTableSorter.editing = false;
            }
        });

        //toggle the selection of the clicked school
        setupSchSelTable.addMouseListener(new MouseAdapter()
        {
          public void mousePressed(MouseEvent e)
          {
            try
            {
                // A press toggles the flag of the pressed row: false becomes true and anything
                // else false; the row is then deselected so the next press on the same row toggles
                // again.
                int selectedRowI = setupSchSelTable.getSelectedRow();
                if(selectedRowI > -1)
                {
                    //set the selected row
                    try
                    {
                        setupSchSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                    }
                    catch (Exception selrowEx){}

                    String tmpS = setupSchSelTable.getModel().getValueAt(selectedRowI,0).toString();
                    if(tmpS == null) tmpS = "";
                    tmpS = tmpS.trim();
                    if(tmpS.trim().equals("false"))
                    {
                        setupSchSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                    }
                    else setupSchSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);

                    //set selection back to none
                    setupSchSelTable.getSelectionModel().clearSelection();
                }
            }
            catch (Exception valChEx)
            {
                System.out.println("in 'valueChanged' for setupSchSelTable, Exception valChEx is:  " + valChEx.toString());
                System.out.println("unable to toggle the tea sel column");
            }
          }
        });

        //set column widths and tool tips - remember column convention is zero base
        setSchSelColumnTipsSizesSel(setupSchSelTable, inselHeadersV);

        //add our scroll panes to the panels now
        try
        {
            setupSchTablePanel.add(setupSchSelScroll);
        }
        catch (Exception addscrollRmEx)
        {
            System.out.println("in 'createSetupScreensSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx.toString());
        }

        //force edits to existing array as a reference
        setupSchSelTableSorter.editing = true;

        setupSchTablePanel.revalidate();
        setupSchTablePanel.repaint();
        setupSchSelScroll.setVisible(true);
        setupSchSelScroll.setBackground(panelbg);

        setupSchSelTable.setVisible(true);
    }
    catch (Exception createschools)
    {
        System.out.println("in 'createSetupScreensSchSelTable', exception createschools is: " + createschools.toString());
        sd = new showDialog(getContentPane(), "Problem creating the school selection table.\n\nERROR:\n\n" + createschools.toString(), true);
    }
}

//************************************************************************
//schSelColumTips - define width, display and tool tips  - for setup
//************************************************************************
void setSchSelColumnTipsSizesSel(JTable myJTable, Vector myTblHeadersV)
{
    //declare column prior to loop
    TableColumn column = null;

    //now step through each column
    for (int i = 0; i < myTblHeadersV.size(); i++)
    {
        // Columns are taken by position up to the number of headers, so the table needs at least
        // that many; positions 0 to 3 get widths 25, 30, 200 and 50, and 1 to 3 get tooltips.
        column = myJTable.getColumnModel().getColumn(i);
        if (column != null)
        {
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i)
            {
                case 0:
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(25);
                    column.setWidth(25);
                    break;
                case 1:
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                    renderer.setToolTipText("school number from sponsor file");
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(200);
                    column.setWidth(200);
                    renderer.setToolTipText("school name from sponsor file");
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    renderer.setToolTipText("district number");
                    column.setCellRenderer(renderer);
                    break;
                default:
                    break;

            }
        } //ends if column is not null
    } // ends for loop
} //ends clmn adjust method

//************************************************************************
//used to test and convert booleans to strings and vice versa
//************************************************************************
    class stParInvSurSetupSchSelModel extends AbstractTableModel
    {
        /**
         * Keeps the given row vector and headers without copying, so setValueAt changes the rows
         * the caller built; counts stay as given even if the vector later grows.
         */
        public stParInvSurSetupSchSelModel(Vector dataSource,Vector headers,int numTableRows, int numTableCols)
        {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * No cell is editable through the table; selection changes come from the mouse listener
         * and the select buttons calling setValueAt.
         */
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
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }

        public void setValueAt(Object tblObj, int myRowI, int myColI)
        {
            try
            {
                Object tmpObj = null;
                tmpObj = tblObj;

                String tmpS = "";
                if(tmpObj != null)
                {
                    tmpS = tmpObj.toString();
                }
                else tmpS = "";

                if(tmpS == null) tmpS = "";
                tmpS = tmpS.trim();

                //convert back to Booleans if needed
                if(myColI == 0)
                {
                    // Column 0 stores Boolean true only for the text true; anything else,
                    // including null or false, stores Boolean false, while other columns store the
                    // trimmed text.
                    if(!tmpS.equals("true")) tmpS = "false";
                    if(tmpS.equals("false")) tmpObj = new Boolean(false);
                    else tmpObj = new Boolean(true);
                }
                else tmpObj = tmpS;

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                //the following to process the table change
                try
                {
                    // Table model listeners are told which cell changed so the view redraws it.
                    fireTableCellUpdated(myRowI, myColI);
                }
                catch (Exception e)
                {
                   System.out.println(e);
                   System.out.println("TO TABLE:  Exception in 'setValueAt' of 'stParentInvSurvey'. Unable to change table");
                   return;
                }

                return;
            }
            catch (Exception setValueEx)
            {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx );
            }
        }

        /**
         * Declaring column 0 as Boolean makes JTable draw it as a check box.
         */
        public Class getColumnClass(int col)
        {
            Class returnClass = String.class;

            if(col == 0)
            {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        public String getColumnName(int col)
        {
            return h.elementAt(col).toString();
        }

        Vector obj = new Vector(1, 1); // Actual data
        Vector h = new Vector(1, 1); // Headers
        int numRowsI;
        int numColsI;
    }

    //************************************************************************
    //table model for the student table
    //************************************************************************
    class stParInvSurTableModel extends AbstractTableModel
    {
        Object data;
        Vector columnTitles;
        Vector dataEntries;
        int colCount;
        int rowCount;

        /**
         * Keeps the given rows and titles as they are, with fixed row and column counts.
         */
        public stParInvSurTableModel(
                                 Vector rowData1,
                                 Vector colHeaders1,
                                 int numRows1,
                                 int numTableCols1)
        {
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        /**
         * Each cell is editable; edits go into the display row vectors only, and export rows are
         * separate vectors, so edits do not reach the export file.
         */
        public boolean isCellEditable(int row, int col)
        {
           return true;
        }

        public int getColumnCount()
        {
            return colCount;
        }

        public String getColumnName(int column)
        {
            return columnTitles.elementAt(column).toString();
        }

        public int getRowCount()
        {
            return rowCount;
        }

        public void setValueAt(Object value, int row, int col)
        {
            Vector arow = (Vector)dataEntries.elementAt(row);

	        arow.setElementAt(value,col);

            fireTableCellUpdated(row, col);

        }
        public Object getValueAt(int row, int col)
        {
            return ((Vector)dataEntries.elementAt(row)).elementAt(col);
        }

    } //ends tableModel class

//************************************************************************
//get the years for the combo box on the setup screen
//************************************************************************
  Vector getYears()
  {
      Vector yrsV = new Vector(1, 1);

      boolean useNextYrBool = false;

      int a = 0;
      int b = 0;
      int nextyr = 0;
      int yearLen = 0;

      // Builds four entries of two two-digit years each, from two years before the current one
      // through the next: "1516" gives 1314, 1415, 1516, 1617. Text not starting with two digits
      // throws, which getSetup's catch turns into its error dialog.
      int lastyr = Integer.parseInt(schoolYearS.substring(0, 2));

      // A first pair below 12 is lifted by 100 so the subtraction cannot go negative, and values
      // of 100 or more wrap back: "0001" gives 9899, 9900, 0001, 0102.
      if(lastyr < 12) lastyr = lastyr + 100;

      lastyr = lastyr - 2;
      //add four years
      for (a = 0; a < 4; a++)
      {
          if(lastyr >= 100) lastyr = lastyr - 100;
          String stuyear = Integer.toString(lastyr);
          yearLen = stuyear.length();
          // Single digits get a leading zero, so 8 becomes 08.
          for (b = yearLen; b < 2; b++)
          {
            stuyear = "0" + stuyear;
          }

          //append the following year
          nextyr = lastyr + 1;
          if(nextyr >= 100) nextyr = nextyr - 100;
          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();
          for (b = yearLen; b < 2; b++)
          {
            stunyear = "0" + stunyear;
          }
          stuyear = stuyear + stunyear;

          if(stuyear == null) stuyear = "";
          stuyear = stuyear.trim();

          yrsV.addElement(stuyear);

          lastyr++;
      }

      //return the vector when done
      return yrsV;
  }


//************************************************************************
//get the districts for the combo box on the setup screen
//************************************************************************
  Vector getDists()
  {
      Vector distV = new Vector(1, 1);
      //district 900 users may pick any district in sysfile, others get their own

      if(master.getSA().getDistrict().equals("900"))
      {
          try
          {
              String nextSchNumS = "";
              String nextSchNameS = "";
              String mDistS = "";
              // Districts come from sysfile without repeats and in sorted order.
              String queryS = "select distinct sydistrict from sysfile order by sydistrict";

              ResultSet resSysfileRS = null;

              try
              {
                  resSysfileRS = dlink.executeQuery(queryS,false);
              }
              catch (Exception rsEx)
              {
                  sd = new showDialog(getContentPane(), "Unable to get districts from file sysfile." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!");
                  System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                  System.out.println("queryS is: " + queryS);
                  return distV;
              }
              try
              {
                  //boolean kluge try setting to fist record
                  resSysfileRS.first();

                  //here the 'cursor' is actually on the first record
                  if (resSysfileRS.first())
                  {
                      // The do-while starts on the first row once first() succeeds, so an empty
                      // result adds nothing.
                      do
                      {
                          mDistS = resSysfileRS.getString("sydistrict");
                          if (mDistS == null) mDistS = "";
                          mDistS = mDistS.trim();

                          distV.addElement(mDistS);

                      }
                      while(resSysfileRS.next());
                  } //ends if at least one record in the query
              }

              catch (Exception processRSEx)
              {
                  sd = new showDialog(getContentPane(), "Unable to get districts for selection." + "\n" + "Contact your system administrator !!!");

                  System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
              }
          }
          catch (Exception e)
          {
              sd = new showDialog(getContentPane(), "Unable to get district numbers." + "\n" + "Contact your system administrator !!!");

              System.out.println("Exception e is: " + e + " in - getDists");
          }
      }
      else
      {
          // Other users get only their own district, which also becomes the selected district.
          userDistrictS = master.getSA().getDistrict();
          distV.addElement(userDistrictS);
      }

      return distV;
  }

//************************************************************************
//  get the schools for the selection table on the setup screen
//************************************************************************
  Vector getSchools()
  {
      // A local list shadows the schoolsV field; callers assign the result to the field.
      Vector schoolsV = new Vector(1, 1);

      try
      {
          String nextSchNumS = "";
          String nextSchNameS = "";
          // Schools come from sponsor for schoolYearS and the user's district, both bound as
          // parameters.
          String queryS = "select spschool,spname from sponsor where spyear=? and spdistrict=? ";
          queryS = queryS + " order by spdistrict,spschool";
          queryS = queryS.trim();

          ResultSet sponsorSchRS = null;

          try
          {
              PreparedStatement schPS = dlink.prepareStatement(queryS, false);
              schPS.setString(1, schoolYearS);
              schPS.setString(2, userDistrictS);
              sponsorSchRS = schPS.executeQuery();
          }
          catch (Exception rsEx)
          {
              sd = new showDialog(getContentPane(), "Unable to get school from sponsor file." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!");
              System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
              System.out.println("queryS is: " + queryS);
              return schoolsV;
          }
          try
          {
              if (sponsorSchRS != null && sponsorSchRS.first())
              {
                  Vector colsV = new Vector(1, 1);
                  // schinlistS is reset only when rows exist and then holds each school added to
                  // the list.
                  schinlistS = "";
                  do
                  {
                      nextSchNumS = sponsorSchRS.getString("spschool");
                      if(nextSchNumS == null) nextSchNumS = "";
                      nextSchNumS = nextSchNumS.trim();

                      nextSchNameS = sponsorSchRS.getString("spname");
                      if(nextSchNameS == null) nextSchNameS = "";
                      nextSchNameS = nextSchNameS.trim();

                      // In a do-while, continue goes to the while test, so a blank school number
                      // is skipped and the cursor still moves on.
                      if(nextSchNumS.equals("")) continue;
                      //school 700 gets all schools, others only their own school
                      if(!schoolNumberS.equals("700"))
                      {
                          // Unless the user's school is 700, only the row matching that school is
                          // kept; with 700 each school in the district is listed.
                          if(nextSchNumS.equals(schoolNumberS))
                          {
                              colsV = new Vector(1, 1);
                              colsV.addElement(nextSchNumS);
                              colsV.addElement(nextSchNameS);
                              colsV.addElement(userDistrictS);
                              schoolsV.addElement(colsV);

                              if(schinlistS.equals("")) schinlistS = "'" + nextSchNumS + "'";
                              else schinlistS = schinlistS + ",'" + nextSchNumS + "'";

                          }
                      }
                      else
                      {
                          colsV = new Vector(1, 1);
                          colsV.addElement(nextSchNumS);
                          colsV.addElement(nextSchNameS);
                          colsV.addElement(userDistrictS);
                          schoolsV.addElement(colsV);

                          if(schinlistS.equals("")) schinlistS = "'" + nextSchNumS + "'";
                          else schinlistS = schinlistS + ",'" + nextSchNumS + "'";
                      }
                  }
                  while(sponsorSchRS.next());
              }
          }
          catch (Exception processRSEx)
          {
              sd = new showDialog(getContentPane(), "Unable to get schools for selection." + "\n" + "Contact your system administrator !!!");
              System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
          }
      }
      catch (Exception e)
      {
          sd = new showDialog(getContentPane(), "Unable to get school numbers." + "\n" + "Contact your system administrator !!!");
          System.out.println("Exception e is: " + e + " in - getSchools");
      }

      return schoolsV;
  }

//*************************************************************************************************
//ROUTINE OBTAINS ALL THE STUDENTS
//*************************************************************************************************

ResultSet getStuMasterStudents(Container inpane)
{
    ResultSet returnRS = null;
    DisplayMessage dm = new DisplayMessage("SELECTING THE SPECIALED STUDENTS, PLEASE WAIT...");
    try
    {
        String ethfS = userethFromS;
        String ethtS = userethToS;

        // The ethnic bounds keep only the code before the first space, so "3 Asian" binds as 3
        // while 99 binds as is.
        int spaceLocI = userethFromS.indexOf(" ", 0);
        if (spaceLocI > -1)
        {
            ethfS = userethFromS.substring(0, spaceLocI);
        }

        spaceLocI = -1;
        spaceLocI = userethToS.indexOf(" ", 0);
        if (spaceLocI > -1)
        {
            ethtS = userethToS.substring(0, spaceLocI);
        }

        //build the student master query
        String squeryS = "select stsidno, stlname, stfname, stgrade,";
        // Guardian, father, mother, 911 and student address columns are all read so that
        // createStudentVector can fall back from one to the next.
        squeryS = squeryS + "sthphone, sthphone1, stgender, stethnic, stglname, stgfname, ";
        squeryS = squeryS + "stgaddress1, stgcity, stgstate, stgzip, stgzip4, stghomeph, stghomeph1, ";
        squeryS = squeryS + "stflname, stffname, stfaddress1, stfcity, stfstate, stfzip, stfzip4, ";
        squeryS = squeryS + "stfhomeph, stfhomeph1, stmlname, stmfname, stmaddress1, stmcity, ";
        squeryS = squeryS + "stmstate, stmzip, stmzip4, stmhomeph, stmhomeph1, staddress1911, ";
        squeryS = squeryS + "stcity911, ststate911, stzip911, stzip4911, staddress1, stcity, ststate, stzip, stzip4, ";
        squeryS = squeryS + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6,";
        squeryS = squeryS + "stspec7, stspec8, stspec9, stschool, stdistrict ";
        squeryS = squeryS + "from stu0001 ";
        squeryS = squeryS + "where styear=? and stdistrict=? ";
        // The school list is pasted into the query text; the other filters are bound parameters.
        if (!schinlistS.equals("")) squeryS = squeryS + "and stschool in (" + schinlistS + ") ";
        // Grades compare as numbers through the 00 format, so -1 through 99 order numerically
        // although the bounds are bound as text.
        squeryS = squeryS + "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
        // Students with a blank or null ethnic code or gender are kept whatever the ranges.
        squeryS = squeryS + "and ((stethnic>=? and stethnic<=?) or (stethnic='' or stethnic is null)) ";
        squeryS = squeryS + "and ((stgender >= ? and stgender <= ?) or (stgender = '' or stgender is null)) ";
        // With Active Only checked and a date present, students are kept when stldate is null or
        // after the as-of date, and parameter 9 is bound only in that case so the placeholder
        // count matches.
        if (!userasofdateS.equals("") && activeCB.isSelected()) squeryS = squeryS + "and (stldate is null or stldate > ?) ";
        squeryS = squeryS + "order by stlname,stfname";
        PreparedStatement sPS = dlink.prepareStatement(squeryS, false);
        sPS.setString(1, userYearS);
        sPS.setString(2, userDistrictS);
        sPS.setString(3, usergdFromS);
        sPS.setString(4, usergdToS);
        sPS.setString(5, ethfS);
        sPS.setString(6, ethtS);
        sPS.setString(7, userGenderFromS);
        sPS.setString(8, userGenderToS);
        if (!userasofdateS.equals("") && activeCB.isSelected()) sPS.setString(9, userasofdateS);
        System.out.println("in getStuMasterStudents, query to read in student records is:  " + sPS.toString());
        // On failure returnRS stays null, which run() reports as no students; the wait message is
        // closed on both paths, and createStudentVector later calls first() and last() on this
        // result.
        returnRS = sPS.executeQuery();
        sPS = null;
    }
    catch (Exception getsturecs)
    {
        try
        {
            dm.setVisible(false);
            dm = null;
        }
        catch (Exception closedm)
        {}

        System.out.println("in method getStuMasterStudents, exception getsturecs is: " + getsturecs.toString());
        sd = new showDialog(inpane, "Problem reading the student master records.\n\nERROR:\n\n" + getsturecs.toString(), true);
    }
    try
    {
        dm.setVisible(false);
        dm = null;
    }
    catch (Exception closedm)
    {}

    return returnRS;
}


//************************************************************************
//  createStudentVector
//************************************************************************

Vector createStudentVector(Container inpane, ResultSet inRS)
{
    // Builds display rows and fills exportV and summaryV in one pass; exportV is replaced here, so
    // an export always reflects the latest run.
    Vector rV = new Vector(1, 1);
    exportV = new Vector(1, 1);
    DisplayMessage dm = new DisplayMessage("PROCESSING THE STUDENTS, PLEASE WAIT...");
    try
    {
        if (inRS != null && inRS.first())
        {
            //now go through each record in the table
            int numtoprocI = 0;
            int stucntrI = 0;
            int procstucntrI = 0;

            try
            {
                // The total row count comes from moving to the last row; if that fails the
                // progress text shows 0 as the total.
                inRS.last();
                numtoprocI = inRS.getRow();
                inRS.first();
            }
            catch (Exception getcnt)
            {}

            PreparedStatement pPS = null;
            // One prepared statement is reused for each special-ed student: the district is bound
            // once here and the student id per row.
            String pS = "select seextendedprimeexcept from specialedeval where sedistrict = ? and sesidno = ?";
            pPS = dlink.prepareStatement(pS, false);
            pPS.setString(1, userDistrictS);

            boolean msgshownBool = false;

            do
            {
                String cntrS = "";
                String sfnameS = "";
                String slnameS = "";
                String pfnameS = "";
                String plnameS = "";
                String pstreetS = "";
                String pcityS = "";
                String pstateS = "";
                String pzipS = "";
                String pdayphoneS = "";
                String peveningphoneS = "";
                String sgenderS = "";
                String pexceptionalitycodeS = "";
                String sraceS = "";
                String stugdS = "";
                String studistS = "";
                String sidnoS = "";

                //truncated values
                String snametruncS = "";
                String pnametruncS = "";
                String pstreettruncS = "";
                String pcitytruncS = "";

                String stuschS = "";

                String stu911addrS = "";
                String stu911stateS = "";
                String stu911cityS = "";
                String stu911zipS = "";
                String stu911zip4S = "";
                String pevenphone1S = "";
                String pevenphone2S = "";

                String stuaddrS = "";
                String stucityS = "";
                String stustateS = "";
                String stuzipS = "";
                String stuzip4S = "";

                try
                {
                    // procstucntrI counts each record read for the progress text, while stucntrI
                    // counts only special-ed rows and numbers the Rec column.
                    procstucntrI++;

                    sidnoS = inRS.getString("stsidno");
                    stuschS = inRS.getString("stschool");
                    studistS = inRS.getString("stdistrict");
                    if(sidnoS == null) sidnoS = "";
                    sidnoS = sidnoS.trim();
                    if(studistS == null) studistS = "";
                    studistS = studistS.trim();
                    if(stuschS == null) stuschS = "";
                    stuschS = stuschS.trim();

                    try
                    {
                        dm.setText("Processing record:  " + procstucntrI + " of " + numtoprocI + " records");
                    }
                    catch (Exception updm)
                    {}

                    //check sped status through the loaded sped list
                    boolean isspedBool = isStuSped(userYearS, studistS, stuschS, sidnoS);
                    // Students not on the special-ed list are skipped entirely: no display row,
                    // export row or summary count.
                    if (isspedBool)
                    {
                        //now read in each field to a standard variable
                        sfnameS = inRS.getString("stfname");
                        slnameS = inRS.getString("stlname");
                        sgenderS = inRS.getString("stgender");
                        sraceS = inRS.getString("stethnic");
                        stugdS = inRS.getString("stgrade");

                        // Grade -1 is shown as PreK.
                        if (stugdS.equals("-1")) stugdS = "PreK";

                        //replace nulls with empty strings
                        if (sidnoS == null) sidnoS = "";
                        sidnoS = sidnoS.trim();

                        if (sfnameS == null) sfnameS = "";
                        sfnameS = sfnameS.trim();

                        if (slnameS == null) slnameS = "";
                        slnameS = slnameS.trim();

                        if (sgenderS == null) sgenderS = "";
                        sgenderS = sgenderS.trim();

                        if (sraceS == null) sraceS = "";
                        sraceS = sraceS.trim();

                        if (stugdS == null) stugdS = "";
                        stugdS = stugdS.trim();
                        //pad single-digit grades with a leading zero
                        if(!stugdS.equals("") && stugdS.length() < 2)
                        {
                            // A one-character grade gets a leading zero, so 5 becomes 05 and
                            // matches summary column 05.
                            stugdS = "0" + stugdS;
                        }
                        //set the student's evening phone which will be used if we can't get parent's day phone

                        //read displayed fields in table
                        pevenphone1S = inRS.getString("sthphone");
                        pevenphone2S = inRS.getString("sthphone1");

                        stu911addrS = inRS.getString("staddress1911");
                        stu911stateS = inRS.getString("ststate911");
                        stu911cityS = inRS.getString("stcity911");
                        stu911zipS = inRS.getString("stzip911");
                        stu911zip4S = inRS.getString("stzip4911");

                        stuaddrS = inRS.getString("staddress1");
                        stustateS = inRS.getString("ststate");
                        stucityS = inRS.getString("stcity");
                        stuzipS = inRS.getString("stzip");
                        stuzip4S = inRS.getString("stzip4");

                        if (stu911addrS == null) stu911addrS = "";
                        stu911addrS = stu911addrS.trim();

                        if (stu911stateS == null) stu911stateS = "";
                        stu911stateS = stu911stateS.trim();

                        if (stu911cityS == null) stu911cityS = "";
                        stu911cityS = stu911cityS.trim();

                        if (stu911zipS == null) stu911zipS = "";
                        stu911zipS = stu911zipS.trim();

                        if (stu911zip4S == null) stu911zip4S = "";
                        stu911zip4S = stu911zip4S.trim();

                        if (stuaddrS == null) stuaddrS = "";
                        stuaddrS = stuaddrS.trim();

                        if (stustateS == null) stustateS = "";
                        stustateS = stustateS.trim();

                        if (stucityS == null) stucityS = "";
                        stucityS = stucityS.trim();

                        if (stuzipS == null) stuzipS = "";
                        stuzipS = stuzipS.trim();

                        if (stuzip4S == null) stuzip4S = "";
                        stuzip4S = stuzip4S.trim();

                        if (pevenphone1S == null) pevenphone1S = "";
                        pevenphone1S = pevenphone1S.trim();

                        if (pevenphone2S == null) pevenphone2S = "";
                        pevenphone2S = pevenphone2S.trim();

                        // The evening phone is the first part, a dash, then a seven-digit second
                        // part split 3 and 4: 123 and 4567890 give 123-456-7890; a second part of
                        // another length is appended as is.
                        if (!pevenphone1S.equals("")) peveningphoneS = pevenphone1S + "-";

                        if (!pevenphone2S.equals("") && pevenphone2S.length() == 7)
                        {
                            pevenphone2S = pevenphone2S.substring(0, 3) + "-" +
                                pevenphone2S.substring(3, pevenphone2S.length());
                        }
                        peveningphoneS = peveningphoneS + pevenphone2S;

                        String gfnameS = "";
                        String glnameS = "";
                        String ffnameS = "";
                        String flnameS = "";
                        String mfnameS = "";
                        String mlnameS = "";

                        String pdayphone1S = "";
                        String pdayphone2S = "";

                        //guardian's columns
                        String addr1elemS = "stgaddress1";
                        String cityelemS = "stgcity";
                        String stateelemeS = "stgstate";
                        String zipelemS = "stgzip";
                        String zip4elemS = "stgzip4";
                        String pdayphoneelemS = "stghomeph";
                        String pdayphone1elemS = "stghomeph1";
                        String pzip4S = "";

                        // The guardian's name and address are tried first; gfnameS and glnameS
                        // keep the name for the final choice below.
                        pfnameS = inRS.getString("stgfname");
                        plnameS = inRS.getString("stglname");

                        if (pfnameS == null) pfnameS = "";
                        pfnameS = pfnameS.trim();
                        if (plnameS == null) plnameS = "";
                        plnameS = plnameS.trim();

                        gfnameS = pfnameS;
                        glnameS = plnameS;

                        pstreetS = inRS.getString(addr1elemS);
                        pcityS = inRS.getString(cityelemS);
                        pstateS = inRS.getString(stateelemeS);
                        pzipS = inRS.getString(zipelemS);

                        pzip4S = inRS.getString(zip4elemS);

                        pdayphone1S = inRS.getString(pdayphoneelemS);
                        pdayphone2S = inRS.getString(pdayphone1elemS);

                        if (pstreetS == null) pstreetS = "";
                        pstreetS = pstreetS.trim();

                        if (pcityS == null) pcityS = "";
                        pcityS = pcityS.trim();

                        if (pstateS == null) pstateS = "";
                        pstateS = pstateS.trim();

                        if (pzipS == null) pzipS = "";
                        pzipS = pzipS.trim();

                        if (pzip4S == null) pzip4S = "";
                        pzip4S = pzip4S.trim();

                        //if any of this is blank try the father
                        if (glnameS.equals("") ||
                           pstreetS.equals("") ||
                           pcityS.equals("") ||
                           pstateS.equals("") ||
                           pzipS.equals(""))
                        {
                            //father's columns
                            addr1elemS = "stfaddress1";
                            // A source is used only when its last name, street, city, state and
                            // zip are all present; otherwise the next is read, guardian then
                            // father then mother then the student's 911 address, and each switch
                            // also takes that source's phones.
                            cityelemS = "stfcity";
                            stateelemeS = "stfstate";
                            zipelemS = "stfzip";
                            zip4elemS = "stfzip4";
                            pdayphoneelemS = "stfhomeph";
                            pdayphone1elemS = "stfhomeph1";

                            pstreetS = inRS.getString(addr1elemS);
                            pcityS = inRS.getString(cityelemS);
                            pstateS = inRS.getString(stateelemeS);
                            pzipS = inRS.getString(zipelemS);

                            pzip4S = inRS.getString(zip4elemS);

                            pdayphone1S = inRS.getString(pdayphoneelemS);
                            pdayphone2S = inRS.getString(pdayphone1elemS);

                            if (pstreetS == null) pstreetS = "";
                            pstreetS = pstreetS.trim();

                            if (pcityS == null) pcityS = "";
                            pcityS = pcityS.trim();

                            if (pstateS == null) pstateS = "";
                            pstateS = pstateS.trim();

                            if (pzipS == null) pzipS = "";
                            pzipS = pzipS.trim();

                            if (pzip4S == null) pzip4S = "";
                            pzip4S = pzip4S.trim();

                            // The father's names are kept in ffnameS and flnameS for the final
                            // name choice.
                            pfnameS = inRS.getString("stffname");
                            plnameS = inRS.getString("stflname");

                            if (pfnameS == null) pfnameS = "";
                            pfnameS = pfnameS.trim();
                            if (plnameS == null) plnameS = "";
                            plnameS = plnameS.trim();

                            ffnameS = pfnameS;
                            flnameS = plnameS;
                            //if any of this is blank try the mother
                            if (flnameS.equals("") ||
                               pstreetS.equals("") ||
                               pcityS.equals("") ||
                               pstateS.equals("") ||
                               pzipS.equals(""))
                            {
                                //mother's name and address
                                pfnameS = inRS.getString("stmfname");
                                plnameS = inRS.getString("stmlname");

                                if (pfnameS == null) pfnameS = "";
                                pfnameS = pfnameS.trim();
                                if (plnameS == null) plnameS = "";
                                plnameS = plnameS.trim();

                                mfnameS = pfnameS;
                                mlnameS = plnameS;

                                addr1elemS = "stmaddress1";
                                cityelemS = "stmcity";
                                stateelemeS = "stmstate";
                                zipelemS = "stmzip";
                                zip4elemS = "stmzip4";
                                pdayphoneelemS = "stmhomeph";
                                pdayphone1elemS = "stmhomeph1";

                                pstreetS = inRS.getString(addr1elemS);
                                pcityS = inRS.getString(cityelemS);
                                pstateS = inRS.getString(stateelemeS);
                                pzipS = inRS.getString(zipelemS);

                                pzip4S = inRS.getString(zip4elemS);

                                pdayphone1S = inRS.getString(pdayphoneelemS);
                                pdayphone2S = inRS.getString(pdayphone1elemS);

                                if (pstreetS == null) pstreetS = "";
                                pstreetS = pstreetS.trim();

                                if (pcityS == null) pcityS = "";
                                pcityS = pcityS.trim();

                                if (pstateS == null) pstateS = "";
                                pstateS = pstateS.trim();

                                if (pzipS == null) pzipS = "";
                                pzipS = pzipS.trim();

                                if (pzip4S == null) pzip4S = "";
                                pzip4S = pzip4S.trim();

                                //if any of this is blank use the student's 911 address
                                if (mlnameS.equals("") ||
                                   pstreetS.equals("") ||
                                   pcityS.equals("") ||
                                   pstateS.equals("") ||
                                   pzipS.equals(""))
                                {
                                    // When no parent record is complete, the student's 911 address
                                    // and home phones are used.
                                    pstreetS = stu911addrS;
                                    pcityS = stu911cityS;
                                    pstateS = stu911stateS;
                                    pzipS = stu911zipS;
                                    pzip4S = stu911zip4S;
                                    if (pstreetS == null) pstreetS = "";
                                    pstreetS = pstreetS.trim();
                                    if (pcityS == null) pcityS = "";
                                    pcityS = pcityS.trim();
                                    if (pstateS == null) pstateS = "";
                                    pstateS = pstateS.trim();
                                    if (pzipS == null) pzipS = "";
                                    pzipS = pzipS.trim();
                                    if (pzip4S == null) pzip4S = "";
                                    pzip4S = pzip4S.trim();

                                    //now the phones
                                    pdayphone1S = pevenphone1S;
                                    pdayphone2S = pevenphone2S;

                                    //if the 911 address is incomplete use the student's address
                                    if (pstreetS.equals("") ||
                                        pcityS.equals("") ||
                                        pstateS.equals("") ||
                                        pzipS.equals(""))
                                    {
                                        // If the 911 address is incomplete, the student's own
                                        // address replaces it whether or not that one is complete.
                                        pstreetS = stuaddrS;
                                        pcityS = stucityS;
                                        pstateS = stustateS;
                                        pzipS = stuzipS;
                                        pzip4S = stuzip4S;
                                    }

                                    //use the first parent name that is not blank
                                    if (!glnameS.equals(""))
                                    {
                                        // The name is the first non-blank last name among
                                        // guardian, father and mother, with its first name;
                                        // otherwise both are blank, so a blank guardian and a
                                        // named father gives the father's name on the student's
                                        // address.
                                        plnameS = glnameS;
                                        pfnameS = gfnameS;
                                    }
                                    else if (!flnameS.equals(""))
                                    {
                                        plnameS = flnameS;
                                        pfnameS = ffnameS;
                                    }
                                    else if (!mlnameS.equals(""))
                                    {
                                        plnameS = mlnameS;
                                        pfnameS = mfnameS;
                                    }
                                    else
                                    {
                                        plnameS = "";
                                        pfnameS = "";
                                    }
                                } //ends if unable to get mother's name and address
                            } //ends if unable to get father's address
                        } //ends if unable to get guardian's address

                        if (pzipS == null) pzipS = "";
                        pzipS = pzipS.trim();

                        if (pzip4S == null) pzip4S = "";
                        pzip4S = pzip4S.trim();

                        // Zip and zip+4 are joined with a dash only when both are present, so
                        // 12345 and 6789 give 12345-6789.
                        if (!pzipS.equals("") && !pzip4S.equals("")) pzipS = pzipS + "-" + pzip4S;

                        if (pdayphone1S == null) pdayphone1S = "";
                        pdayphone1S = pdayphone1S.trim();

                        if (pdayphone2S == null) pdayphone2S = "";
                        pdayphone2S = pdayphone2S.trim();

                        // The day phone is formatted like the evening phone from the chosen
                        // source's two phone parts.
                        if (!pdayphone1S.equals("")) pdayphoneS = pdayphone1S + "-";

                        if (!pdayphone2S.equals("") && pdayphone2S.length() == 7)
                        {
                            pdayphone2S = pdayphone2S.substring(0, 3) + "-" +
                                pdayphone2S.substring(3, pdayphone2S.length());
                        }


                        pdayphoneS = pdayphoneS + pdayphone2S;

                        //read the primary exceptionality code
                        ResultSet pRS = null;
                        try
                        {
                            // Only the first row's extended primary exceptionality is used.
                            pPS.setString(2, sidnoS);
                            pRS = pPS.executeQuery();
                            if(pRS != null && pRS.first())
                            {
                                pexceptionalitycodeS = pRS.getString("seextendedprimeexcept");
                            }
                        }
                        catch (Exception getprimcode)
                        {
                            System.out.println("in method createStudentVector, exception getprimcode is: " + getprimcode.toString());
                        }
                        pRS = null;

                        if(pexceptionalitycodeS == null) pexceptionalitycodeS = "";
                        pexceptionalitycodeS = pexceptionalitycodeS.trim();

                        // A lone semicolon counts as no code.
                        if(pexceptionalitycodeS.equals(";")) pexceptionalitycodeS = "";

                        if(!pexceptionalitycodeS.equals(""))
                        {
                            try
                            {
                                // The first two characters are parsed as a number; above 0 the
                                // code is swapped for the description of the exceptCodesV entry
                                // whose text before the first space equals them. A code shorter
                                // than two characters or not numeric throws and is cleared, and 00
                                // stays as read.
                                String tmpcodeS = pexceptionalitycodeS.substring(0,2);
                                int codeI = Integer.parseInt(tmpcodeS);
                                if(codeI > 0 && exceptCodesV != null && exceptCodesV.size() > 0)
                                {
                                    for(int eI=0; eI < exceptCodesV.size(); eI++)
                                    {
                                        String ecdS = exceptCodesV.elementAt(eI).toString();

                                        if( !ecdS.equals("") )
                                        {
                                            int spclocI = ecdS.indexOf(" ",0);
                                            if(spclocI > -1)
                                            {
                                                String descS = ecdS.substring(spclocI + 1, ecdS.length());
                                                ecdS = ecdS.substring(0, spclocI);
                                                if(ecdS.equals(tmpcodeS))
                                                {
                                                    pexceptionalitycodeS = descS;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            catch (Exception convexceptdesc)
                            {
                                pexceptionalitycodeS = "";
                                System.out.println("in method createStudentVector, exception convexceptdesc is: " + convexceptdesc.toString());
                                System.out.println("was trying to convert an exceptionality code: " + pexceptionalitycodeS + " to its description - code " + "was invalid");
                            }
                        }

                        if(pexceptionalitycodeS == null) pexceptionalitycodeS = "";
                        pexceptionalitycodeS = pexceptionalitycodeS.trim();

                        //now create the string for the table
                        //one vector per line
                        Vector cV = new Vector(1, 1);
                        stucntrI++;
                        cntrS = cntrS + stucntrI;

                        //create truncated values
                        snametruncS = sfnameS + " " + slnameS;
                        // Display names are cut to 25 characters, street to 20 and city to 15; the
                        // export row takes the full values.
                        pnametruncS = pfnameS + " " + plnameS;
                        pstreettruncS = pstreetS;
                        pcitytruncS = pcityS;
                        try
                        {
                            if (snametruncS != null && snametruncS.length() > 25) snametruncS = snametruncS.substring(0, 25);
                        }
                        catch (Exception contrunsname)
                        {
                            System.out.println("in method createStudentVector, exception contrunsname is: " + contrunsname.toString());
                        }
                        try
                        {
                            if (pnametruncS != null && pnametruncS.length() > 25) pnametruncS = pnametruncS.substring(0, 25);
                        }
                        catch (Exception contrunpname)
                        {
                            System.out.println("in method createStudentVector, exception contrunpname is: " + contrunpname.toString());
                        }
                        try
                        {
                            if (pstreettruncS != null && pstreettruncS.length() > 20) pstreettruncS = pstreettruncS.substring(0, 20);
                        }
                        catch (Exception trunstreet)
                        {
                            System.out.println("in method createStudentVector, exception trunstreet is: " + trunstreet.toString());
                        }
                        try
                        {
                            if (pcitytruncS != null && pcitytruncS.length() > 15) pcitytruncS = pcitytruncS.substring(0, 15);
                        }
                        catch (Exception truncity)
                        {
                            System.out.println("in method createStudentVector, exception truncity is: " + truncity.toString());
                        }

                        // The race code is swapped for the shortened description whose code before
                        // the first space matches, so 3 becomes Asian with the entry "3 Asian"; an
                        // unmatched code stays as is.
                        if (!sraceS.equals(""))
                        {
                            try
                            {
                                String tmpcodeS = sraceS;
                                if (ethnicCodesV != null && ethnicCodesV.size() > 0)
                                {
                                    for (int eI = 0; eI < ethnicCodesV.size(); eI++)
                                    {
                                        String ecdS = ethnicCodesV.elementAt(eI).toString();

                                        if (!ecdS.equals(""))
                                        {
                                            int spclocI = ecdS.indexOf(" ", 0);
                                            if (spclocI > -1)
                                            {
                                                String descS = ecdS.substring(spclocI + 1, ecdS.length());
                                                ecdS = ecdS.substring(0, spclocI);
                                                if (ecdS.equals(tmpcodeS))
                                                {
                                                    sraceS = descS;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            catch (Exception convracedesc)
                            {
                                System.out.println("in method createStudentVector, exception convracedesc is: " +
                                                   convracedesc.toString());
                                System.out.println("was trying to convert student's race code to its description");
                            }
                        }
                        if (sraceS == null)
                        {
                            sraceS = "";
                        }

                        sraceS = sraceS.trim();

                        if (cntrS == null)
                        {
                            cntrS = "";
                        }
                        if (snametruncS == null)
                        {
                            snametruncS = "";
                        }
                        if (pnametruncS == null)
                        {
                            pnametruncS = "";
                        }

                        if (stugdS == null)
                        {
                            stugdS = "";
                        }
                        if (sgenderS == null)
                        {
                            sgenderS = "";
                        }
                        if (sraceS == null)
                        {
                            sraceS = "";
                        }
                        if (pexceptionalitycodeS == null)
                        {
                            pexceptionalitycodeS = "";
                        }

                        if (studistS == null)
                        {
                            studistS = "";
                        }

                        if (pdayphoneS == null)
                        {
                            pdayphoneS = "";
                        }
                        if (peveningphoneS == null)
                        {
                            peveningphoneS = "";
                        }

                        if (pstreettruncS == null)
                        {
                            pstreettruncS = "";
                        }
                        if (pcitytruncS == null)
                        {
                            pcitytruncS = "";
                        }
                        if (pstateS == null)
                        {
                            pstateS = "";
                        }
                        if (pzipS == null)
                        {
                            pzipS = "";
                        }

                        // Values go in the order of stuRptColHeadersV; the Lea column holds the
                        // student's district.
                        cV.addElement(cntrS);
                        cV.addElement(snametruncS);
                        cV.addElement(pnametruncS);
                        cV.addElement(stugdS);
                        cV.addElement(sgenderS);
                        cV.addElement(sraceS);
                        cV.addElement(pexceptionalitycodeS);
                        cV.addElement(studistS);
                        cV.addElement(pdayphoneS);
                        cV.addElement(peveningphoneS);

                        cV.addElement(pstreettruncS);
                        cV.addElement(pcitytruncS);
                        cV.addElement(pstateS);
                        cV.addElement(pzipS);

                        //clean out commas in the data
                        cV = removeCommas(cV);

                        // The row has its commas turned into spaces by removeCommas before it is
                        // stored.
                        rV.addElement(cV);
                        cV = null;

                        //replace nulls for the export row
                        if (sfnameS == null) sfnameS = "";
                        if (slnameS == null) slnameS = "";
                        if (pfnameS == null) pfnameS = "";
                        if (plnameS == null) plnameS = "";
                        if (pstreetS == null) pstreetS = "";
                        if (pcityS == null) pcityS = "";

                        // Export row of 16 values in the order of exportTable's header, with full
                        // names, street and city and the shortened race description.
                        Vector expcV = new Vector(1, 1);
                        expcV.addElement(cntrS);
                        expcV.addElement(sfnameS);
                        expcV.addElement(slnameS);
                        expcV.addElement(pfnameS);
                        expcV.addElement(plnameS);
                        expcV.addElement(pstreetS);
                        expcV.addElement(pcityS);
                        expcV.addElement(pstateS);
                        expcV.addElement(pzipS);
                        expcV.addElement(pdayphoneS);
                        expcV.addElement(peveningphoneS);
                        expcV.addElement(sgenderS);
                        expcV.addElement(pexceptionalitycodeS);
                        expcV.addElement(sraceS);
                        expcV.addElement(stugdS);
                        expcV.addElement(studistS);

                        exportV.addElement(expcV);
                        expcV = null;

                        //now update the summary record for this school
                        try
                        {
                            // The grade picks a summary column; a grade not in the headers, or one
                            // equal to SCH, counts under OTH. The first row whose school equals
                            // the student's school gets that column and TOT raised by 1; a school
                            // with no row gets no count.
                            if(summaryV != null && summaryV.size() > 0)
                            {
                                //get the grade hopefully the grade column is in the exact match of header
                                //first get the grade then get the school and it's row number so we can just
                                //increment acounts for that number in that row

                                int upcolI = summaryheadersV.indexOf(stugdS.toUpperCase());
                                if(upcolI < 1) upcolI = summaryheadersV.indexOf("OTH");

                                //now test the school value
                                for(int nsI=0; nsI < summaryV.size(); nsI++)
                                {
                                    Vector tV = (Vector)summaryV.elementAt(nsI);
                                    String tschS = tV.elementAt(0).toString();
                                    if(tschS == null) tschS = "";
                                    tschS = tschS.trim();
                                    if(tschS.equals(stuschS) )
                                    {
                                        //first update the school count
                                        String pcntS = tV.elementAt(upcolI).toString();
                                        if(pcntS == null) pcntS = "";
                                        pcntS = pcntS.trim();
                                        if(pcntS.equals("")) pcntS = "0";
                                        int currcntI = Integer.parseInt(pcntS);
                                        currcntI++;
                                        pcntS = "";
                                        pcntS = pcntS + currcntI;
                                        if(pcntS.equals("0")) pcntS = "";
                                        tV.setElementAt(pcntS, upcolI);

                                        //now update the school total count
                                        pcntS = tV.elementAt(summaryheadersV.indexOf("TOT")).toString();
                                        if(pcntS == null) pcntS = "";
                                        pcntS = pcntS.trim();
                                        if(pcntS.equals("")) pcntS = "0";
                                        int schtotI = Integer.parseInt(pcntS);
                                        schtotI++;
                                        pcntS = "";
                                        pcntS = pcntS + schtotI;
                                        if(pcntS.equals("0")) pcntS = "";
                                        tV.setElementAt(pcntS, summaryheadersV.indexOf("TOT"));

                                        //set the row
                                        summaryV.setElementAt(tV, nsI);
                                        break;
                                    }
                                    tV = null;
                                }
                            }
                        }
                        catch (Exception upsummary)
                        {
                            System.out.println("in method createStudentVector, exception upsummary is: " + upsummary.toString());
                        }
                    }

                }
                catch (Exception buildsturec)
                {
                    // A failing record is logged and skipped; the dialog appears only for the
                    // first such record in a run.
                    System.out.println("in method createStudentVector, exception buildsturec is: " + buildsturec.toString());
                    if(!msgshownBool)
                    {
                        msgshownBool = true;
                        sd = new showDialog(inpane, "Problem processing a student master record.\n\nERROR:\n\n" +
                                            "All student records my not be processed.\n\n" +
                                            buildsturec.toString(), true);
                    }
                }
            }
            while ( inRS.next() );

            pPS = null;
        } //ends if any records
    }
    catch (Exception createsvec)
    {
        try
        {
            dm.setVisible(false);
            dm = null;
        }
        catch (Exception closedm)
        {}

        System.out.println("in method createStudentVector, exception createsvec is: " + createsvec.toString());
        sd = new showDialog(inpane, "Problem processing the student master records.\n\nERROR:\n\n" + createsvec.toString(), true);
    }
    try
    {
        dm.setVisible(false);
        dm = null;
    }
    catch (Exception closedm)
    {}

    // The caller gets an empty vector rather than null when nothing was built.
    if (rV == null) rV = new Vector(1, 1);

    return rV;
}

//***********************************************************************************
//used to removeCommas from a vector to prevent exportWrite errors
//***********************************************************************************
Vector removeCommas(Vector inV)
{
    // Works on the given vector itself, turning each comma into a space, so "A,B" becomes "A B";
    // the same vector is returned.
    Vector rinV = inV;

    try
    {
        if(rinV != null && rinV.size() > 0)
        {
            for(int vcntI=0; vcntI < rinV.size(); vcntI++)
            {
                String dataS = rinV.elementAt(vcntI).toString();
                if(dataS == null) dataS = "";
                dataS = dataS.replaceAll(",", " ");
                rinV.setElementAt(dataS, vcntI);
            }
        }
    }
    catch (Exception remocommerr)
    {
        System.out.println("in method 'removeCommas, exception remocommerr is:  " + remocommerr.toString());
    }
    return rinV;
}

//quote a csv field when it holds a comma, quote or line break
private String csvQuote(String inS)
{
    // Null becomes empty; text without a comma, quote, CR or LF is returned as is, and other text
    // is wrapped in quotes with inner quotes doubled, so a"b becomes "a""b".
    if(inS == null) inS = "";
    if(inS.indexOf(",") < 0 && inS.indexOf("\"") < 0 && inS.indexOf("\n") < 0 && inS.indexOf("\r") < 0) return inS;
    return "\"" + inS.replace("\"", "\"\"") + "\"";
}

//************************************************************************************
//REALLY BIG ERROR : NEED TO GIVE USER A WARNING IF THIS IS EVER FALSE
//determine if any given student is special ed
//************************************************************************************

boolean isStuSped(String syrS, String sdistS, String schS, String sidnoS)
{
    boolean isSpedBool = false;
    try
    {
        // Blank year, school or student id returns false without a lookup; otherwise the loaded
        // special-ed list decides by student id, and an exception, such as no list loaded, gives
        // false.
        if(syrS == null) syrS = "";
        syrS = syrS.trim();
        if(sdistS == null) sdistS = "";
        sdistS = sdistS.trim();
        if(schS == null) schS = "";
        schS = schS.trim();
        if(sidnoS == null) sidnoS = "";
        sidnoS = sidnoS.trim();
        if(syrS.equals("") || syrS.equals("") || schS.equals("") || sidnoS.equals("") ) return isSpedBool;

        return issped.isSpedStudent(sidnoS);

    }
    catch (Exception getspedstus)
    {
        System.out.println("in method 'isStuSped', exception 'getspedstus' is:  " + getspedstus.toString());
    }
    return isSpedBool;
}
//*****************************************************************
//threading methods from the Runnable interface.
//*****************************************************************
    public void start()
    {
        // The first call starts a new thread; later calls run stop(), which only drops the
        // reference and clears run, then start another thread without interrupting one that is
        // still running.
        if (thread == null)
        {
            thread = new Thread(this);
            thread.start();
        }
        else
        {
            stop();
            thread = null;
            thread = new Thread(this);
            thread.start();
        }
    }

    public boolean isRunning()
    {
        // True only while a thread is referenced and alive; stop() clears the reference even if
        // that thread has not finished.
        if (thread == null)
        {
            return false;
        }
        else
        {
            return thread.isAlive();
        }
    }

    public void stop()
    {
        run = false;
        thread = null;
    }


//***************************************************************************************
//thread body: read the students and show them in the table
//***************************************************************************************
public void run()
{
    // Reads the students, builds the rows and shows them, or shows the blank table when none are
    // special-ed; a query with no rows, or a failed query, gives a no-students message.
    run = true;
    stuMastStusRS = getStuMasterStudents(getContentPane());

    //now test and run
    try
    {
        if (stuMastStusRS != null && stuMastStusRS.first())
        {
            Vector stusV = createStudentVector(getContentPane(), stuMastStusRS);
            System.out.println("stusV.size() = " + stusV.size());

            if (stusV != null && stusV.size() > 0)
            {
                showstutable(stusV, getContentPane());
            }
            else
            {
                createblankstutable(getContentPane());
            }

        }
        else
        {
            sd = new showDialog(getContentPane(), "No students were found matching your criteria.\n\n", true);
        }
    }
    catch (Exception testforstus)
    {
        System.out.println("in thread, okButton action, exception 'testforstus' is:  " + testforstus.toString());
        sd = new showDialog(getContentPane(), "Problem testing for any student records found.\n\nERROR:\n\n" + testforstus.toString(), true);

    }

    // stop() at the end clears the thread reference, so isRunning is false after the run.
    stop();
}

void closeall()
{
    // Sets the shared fields to null or defaults once the window is closing; the frame is disposed
    // right after, so nothing reads them again from this screen.
    try
    {
        //threading nulls
        thread = null;
        run = false;

        //vectors and tables and lists
        exceptCodesV = null;
        ethnicCodesV = null;
        issped = null;
        origEthnicCodesV = null;
        summaryV = null;
        summaryheadersV = null;
        summTbl = null;

        //file choose for export file
        chooser = null;

        //standard definitions
        screenWidthI = 800;
        screenHeightI = 600;

        //number of schools selected on setup screen
        numschselectedI = 0;

        //spedfound is used to check that if they ask for sped number they
        //accidently did not get non-sped masters instead
        spedfoundBool = false;

        //datecheck is used to test the setup date
        dateCheck = false;

        //kp is used to test for supervisor
        hasKP = false;

        //thisframe is used to get the main jframe for red box reediting
        thisFrame = null;

        //now the vectors used for data storage
        schoolsV = null;
        stuRptColHeadersV = null;
        exportV = null;

        //now the various check boxes used
        checkSetupSchSelTo = null;
        checkSetupCodesSelTo = null;
        chkStuChgTo = null;
        activeCB = null;

        yrCombo = null;

        stuMastStusRS = null;

        //get a static method call for the methods available in atMisc
        //which contains routines to return code happy names
        am = null;

        //school number of current school
        schoolNumberS = null;

        //school district of current school
        schoolDistrictS = null;

        //school year of current school
        schoolYearS = null;

        //user selected district
        userDistrictS = null;

        //user selected year
        userYearS = null;

        //school name of current school
        schoolNameS = null;

        //student's id number
        StuID = null;

        //from grade from the combo box
        usergdFromS = null;

        //to grade from the combo box
        usergdToS = null;

        //from ethnic from the combo box
        userethFromS = null;

        //to ethnic code from the combo box
        userethToS = null;

        //start date entered by the user
        userstartS = null;

        //end date entered by the user
        userendS = null;

        //FROM and TO gender codes selected by the user
        userGenderFromS = null;
        userGenderToS = null;

        //the user's active as of date setting
        userasofdateS = null;

        //information string shown at top of the screen to let users know what
        //they may select
        infoS = null;
        schinlistS = null;


        //permit used to test access
        Permit = null;

        //information label at top of first student screen
        topinfoL = null;

        //define the standard dialog used by the program
        sd = null;

                //guide lines used for testing set default options below
        debugBool = true;

        firstSetBool = true;
        setupSchTablePanel = null;
        stusTbl = null;
        setupSchSelTable = null;
        master = null;

                //define some theme colors for use on the main screen
        //yellow color
        yellowColor = null;

        //light blue
        lightBlueColor = null;

        //lightGreenColor
        lightGreenColor = null;

        //peach color
        peachColor = null;

        //redcolor
        redColor = null;

       //green color
        greenColor = null;

       //panelbg color
        panelbg = null;

        // totalRows and rowsProcessed are static, so resetting them here affects each instance of
        // the class, as does setting am to null above.
        totalRows = 0;
        rowsProcessed = 0;

        stusTableSorter = null;
        setupSchSelTableSorter = null;
        aSetupSchSelModel = null;

        setupSchSelScroll = null;
        stuTableSP = null;

        //the setup middle panel which lists the table
        setupmidP = null;

        stuTablePanel = null;
        asofsetupT = null;

    }
    catch (Exception closeallerr)
    {
        System.out.println("in method closeall of stParentInvSurvey.java; exception 'closeallerr' is:  " + closeallerr.toString());
    }

}

        //version of the program
        String getVersion()
        {
            // Appended to the main frame and setup dialog titles.
            return "v08.17.11 JQD";
        }
}
