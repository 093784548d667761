/*
 * Counts students per homeroom and grade for one year, district and school, shows the counts in a
 * sortable Swing table, and prints that table through a compiled Jasper report. The constructor
 * checks permission, builds the window, shows the help box and then opens the modal setup dialog.
 * Pressing OK in that dialog stores the choices in the u-prefixed fields and calls getStus, which
 * runs a grouped count query. createstuvector folds the ordered rows into one row per homeroom,
 * with school total rows and a final grand total row, and showstutable replaces the table with
 * them. The print button reads the same u-prefixed fields and the current table model, so setup
 * must have run before a useful print.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;
import pams.sched.scUtility;

/**
 * This program displays the student count by grade and by homeroom for the passed
 * in year, district, and school.
 * <p>
 * This program uses the .jasper template file stHomeroomLoadCntByGrade_JasperVers.jasper
 * to print the table of information on this screen.
 */
public class stHomeroomLoadCntByGrade_JasperVers extends JFrame {

    /**
     * Database link used to prepare every query in this class: students, districts, schools and
     * the calendar start date.
     */
    DataLink dlink = null;
    /**
     * For example, grade "05" gives 5 + 4 = 9, and header index 9 is "05"; grade -1 gives index 3,
     * the "-1" header.
     */
    int colskipCntI = 4;                //offset from a grade number to its column in the table model
    /**
     * While true, getStus and getcalendarstartdate print their prepared statements; closeall turns
     * it off.
     */
    boolean debugBool = true;
    /**
     * Set by readstuelem when a row cannot be read, and reset at the start of createstuvector;
     * once set, createstuvector stops and returns the rows built so far.
     */
    boolean stureaderrBool = false;
    Master master;
    /**
     * Login district, which secadd may replace; it ends as "" when null and trimmed, and is null
     * only after a denied permission.
     */
    String schoolDistrictS = "";
    /**
     * Login school number; the value "700" switches setup to an all-schools list with "ALL" as a
     * choice.
     */
    String schoolNumberS = "";
    String schoolNameS = "";
    /**
     * Permission type: "NA" until decided, secadd's pass type when the pk check runs, otherwise
     * "RW"; only "NA" is tested here.
     */
    String Permit = "NA";

    /**
     * The u-prefixed fields hold the user's current choices; the setup combo listeners and OK
     * update them, and getStus, getcalendarstartdate and print read them.
     */
    String uYearS = "";
    String uDistrictS = "";
    String uSchoolNumberS = "";
    /**
     * Starts as "-1" and "99", so the first setup keeps these instead of the school's lowest and
     * highest grade, because getSetup only fills them when they are blank.
     */
    String uGradeS = "-1";
    String uToGradeS = "99";
    /**
     * As-of date last shown in the setup dialog, kept between openings so the dialog can restore
     * it.
     */
    String userasofdateS = "";

    /**
     * Column headers, filled once by createscreen; their order fixes each column's position in
     * every row vector and in the table model.
     */
    Vector mystustableheadersV = new Vector(1,1);

    /**
     * The panel and scroll pane that hold the table; showstutable swaps in a new scroll pane each
     * time it runs.
     */
    JPanel stuTablePanel = new JPanel();
    JScrollPane stuTableSP = new JScrollPane();
    /**
     * Replaced by showstutable on every refresh, so print, which reads stusTbl.getModel(), always
     * sees the latest rows.
     */
    JTable stusTbl = new JTable();
    /**
     * Sorter wrapping the current table model; its editing flag is set by the check box listener
     * and cleared by a header click.
     */
    TableSorter noschedTblSorter = null;

    /**
     * Passed to the sorter's header mouse listener; when it is selected, its change listener sets
     * the sorter's editing flag to true.
     */
    JCheckBox checkStuBlockChangeTo = new JCheckBox();

    /**
     * The setup combo boxes are created again on each getSetup call, and their listeners read one
     * another.
     */
    JComboBox yearC;
    JComboBox schoolC;
    JComboBox districtC;
    JComboBox gradeC;
    JComboBox gradeToC;

    /**
     * Base heading; after OK the label shows it followed by the chosen year, and getSetup resets
     * it.
     */
    String toplabelS = "HOMEROOM COUNTS BY STUDENT GRADE (JASPER VERS)";
    JLabel topinfoL = new JLabel(toplabelS);
    /**
     * Both controls are replaced with new instances in getSetup, so getStus and print read
     * whatever the latest dialog created.
     */
    JCheckBox activeCB = new JCheckBox("Active Only",true);
    JTextField asofsetupT = new JTextField();

    boolean hasKP = false;

    // Colors
    Color panelbg = new Color(102,153,153);
    /**
     * Backgrounds for the button strip (yellow) and the table panel (green).
     */
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204,255,204);
    /**
     * Screen size read in createscreen to size the frame.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    /**
     * Lets the anonymous listeners reach the frame; Quit sets it to null after disposing the
     * window.
     */
    JFrame thisFrame;
    /**
     * Content pane used as the parent for most error dialogs.
     */
    Container thisPane;

    /**
     * Second link, built on Master's connection; used only by SetupValue.getSchools when getSetup
     * rebuilds the school list.
     */
    PCLDataLink dLink =null;


    /**
     * Get things rolling
     * <p>
     * @param  m  Master.java object reference
     */
    public stHomeroomLoadCntByGrade_JasperVers(Master m) {
        // Every step of construction is inside this try, so any failure shows a PROGRAM ERROR box
        // instead of propagating out of the constructor.
        try {
            this.master=m;
            // Both links must exist before createscreen and getSetup, which query through them.
            dLink = new PCLDataLink(Master.getConnection());

            dlink = new DataLink(this.master);
            thisFrame = this;
            thisPane = getContentPane();
			//get the number of the school from the database.
			schoolNumberS = this.master.getSchool();
			schoolDistrictS = this.master.getDistrict();
			// When pk is "Y", secadd decides the permission and may change the district and school
			// this session works with.
			if (this.master.pk.equalsIgnoreCase("Y")) {
			    hasKP = true;
                secadd thisAdd = new secadd(this.master,"Stu Master","Homeroom Counts By Stu Gd JASPER");
                Permit= thisAdd.passType;
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;
                // A denied user gets a bare warning window, and the method returns before
                // createscreen, so the frame is never made visible or filled.
                if (Permit.equals("NA")) {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1,1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150,250,500,50);
                    messWindow.show();
                    // The site fields are set to null here and the constructor returns before the
                    // null checks below run.
                    schoolNumberS = null;
                    schoolDistrictS = null;
                    return;
                }
            } else {
                // Without the pk check, read-write access is assumed.
                Permit = "RW";
            }
            // Normalizing to trimmed non-null strings lets later code call equals and trim on
            // these without null checks.
            if (schoolDistrictS==null) {schoolDistrictS="";}
            schoolDistrictS=schoolDistrictS.trim();

            if (schoolNumberS==null) {schoolNumberS="";}
            schoolNumberS = schoolNumberS.trim();

            schoolNameS=this.master.getSchoolName();
            if (schoolNameS==null) {schoolNameS="";}
            schoolNameS = schoolNameS.trim();

            //the default is to use the current district and school
            uDistrictS = schoolDistrictS;
            // The user's district and school start as the login ones; getSetup may change the
            // school to "ALL" for school 700.
            uSchoolNumberS = schoolNumberS;

			//set the on close functions
			addWindowListener(new StHomeroomLoadCntByGradeJasperVersWindowListener(this));


			// Must run before getSetup, because it builds the frame, the header vector that the
			// table and createstuvector use, and the panel that showstutable fills.
			createscreen();         //create all the panels, etc. to show the screen

            // readFile and showRedBox are then called on the class; the instance made here is not
            // kept.
            new scUtility();
            try {
                // Loads the help text by its bracketed key; if this fails the user is told, and
                // the setup dialog still opens.
                String msg = scUtility.readFile("[helpstHomeroomLoadCntByGrade]");
                scUtility.showRedBox(this,msg,"Homeroom Load Counts By Grade  09/22/2006",500,400,true,true);
            } catch (Exception showseplaceredboxex) {
                System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
                // A failed help box is reported but does not stop construction.
                new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
            }

            //get what the users want to do on this session
            getSetup();             //create the setup dialog
		} catch (Exception constrstunoschederr) {
		    // Any failure during construction is both printed to the console and shown to the
		    // user.
		    System.out.println("in constructor of 'stHomeroomLoadCntByGrade_JasperVers.java', exception 'constrstunoschederr' is:  "+constrstunoschederr.toString());
		    JOptionPane.showMessageDialog(this,"Problem constructing the program.\n\nERROR:\n\n"+constrstunoschederr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		} //end of try - catch to run the whole program
    } //end of constructor method for stHomeroomLoadCntByGrade_JasperVers






    /**
     * Creates the main screen
     * <p>
     */

    void createscreen() {

        // A single catch covers the layout and listener wiring; a failure shows a dialog, and the
        // frame may stay half built.
        try {

            // Index 0 holds the homeroom, 1 the school and 2 the total, then 3 through 16 hold
            // grades -1 through 12 and 17 holds OTH; createstuvector locates TOT and OTH with
            // indexOf and the grades with colskipCntI.
            mystustableheadersV.addElement("HOMEROOM");
            mystustableheadersV.addElement("SCH");
            mystustableheadersV.addElement("TOT");
            mystustableheadersV.addElement("-1");
            mystustableheadersV.addElement("00");
            mystustableheadersV.addElement("01");
            mystustableheadersV.addElement("02");
            mystustableheadersV.addElement("03");
            mystustableheadersV.addElement("04");
            mystustableheadersV.addElement("05");
            mystustableheadersV.addElement("06");
            mystustableheadersV.addElement("07");
            mystustableheadersV.addElement("08");
            mystustableheadersV.addElement("09");
            mystustableheadersV.addElement("10");
            mystustableheadersV.addElement("11");
            mystustableheadersV.addElement("12");
            // Any grade below -1 or above 12 is counted here.
            mystustableheadersV.addElement("OTH");


            // Build menu buttons

            miscButton printB = new miscButton("PRINT","Print the student table");
            miscButton setupB = new miscButton("SETUP","Change your setup options");
            miscButton helpB = new miscButton("HELP","Get help for this program");
            miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
            miscButton quitB = new miscButton("QUIT","Quit this program");

            // Create panels
            JPanel mainPanel = new JPanel();
            JPanel topPanel = new JPanel();
            JPanel botPanel = new JPanel();
            // One row of five cells, so the five buttons are equal width.
            JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));

            mainPanel.setLayout(new BorderLayout());


            JPanel mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            topinfoL.setForeground(Color.red);
            mainsetupPanel.add(topinfoL);

            mainbuttonPanel.add(printB,null);
            mainbuttonPanel.add(setupB,null);
            mainbuttonPanel.add(helpB,null);
            mainbuttonPanel.add(termsB,null);
            mainbuttonPanel.add(quitB,null);

            // Set some colors
            mainbuttonPanel.setBackground(panelbg);
            botPanel.add(mainbuttonPanel,null);

            // The heading goes north, the table in the center and the buttons south, giving the
            // table the space left over.
            mainPanel.add(topPanel,"North");
            mainPanel.add(stuTablePanel,"Center");
            mainPanel.add(botPanel,"South");

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            stuTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            stuTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            this.getContentPane().add(mainPanel);
            this.getContentPane().setBackground(panelbg);

            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // Fills the screen except 30 pixels of height.
            this.setSize(screenWidth, screenHeight-30);
            // The frame is shown before the table is built, so the panel has been laid out when
            // showstutable reads its width and height for the viewport size.
            this.setVisible(true);


            // The first scroll pane and table are added here; showstutable later removes this pane
            // and adds a fresh one.
            stuTablePanel.add(stuTableSP,null);
            stuTableSP.getViewport().add(stusTbl,null);
            // Shows a single blank row so the headers are visible before any data is loaded.
            createblankstutable(thisPane);

            // The title uses the site values fixed by the constructor, not the school later chosen
            // in setup.
            this.setTitle("Homeroom Load Counts By Grade  Site:  " +schoolNumberS+" "+schoolNameS+"  stHomeroomLoadCntByGrade_JasperVers.java   "+getVersion());





            // The report file is loaded on each click by a relative path, so it must be found in
            // the working directory.
            printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        System.out.println("");
                        // Console trace only; the file name must match the File created just
                        // below.
                        System.out.println("GOING TO READ .jasper FILE stHomeroomLoadCntByGrade_JasperVers.jasper");
                        //file to get the report from
                        File reportFile = new File("stHomeroomLoadCntByGrade_JasperVers.jasper");
                        //load the JasperReport from the file
                        JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile.getPath());

                        // Unchecking Active Only sends "NO" and "N/A" so the report heading does
                        // not show a date that was not applied.
                        String activeonlyS = "YES";
                        String rptdateS = asofsetupT.getText();
                        // The text field can hold blanks, so it is trimmed before being passed on.
                        if (rptdateS==null) {rptdateS="";}
                        rptdateS = rptdateS.trim();
                        if (!activeCB.isSelected()) {
                            activeonlyS = "NO";
                            rptdateS = "N/A";
                        }

                        //map for the parameters
                        Map parameters = new HashMap();
                        // These keys must match parameter names declared in the compiled report;
                        // values are the setup choices as strings, for example gdfrom "-1" and
                        // schoolnumber "ALL".
                        parameters.put("gdfrom", uGradeS);
                        parameters.put("gdto", uToGradeS);
                        parameters.put("activeonly",activeonlyS);
                        parameters.put("asofdate",rptdateS);
                        parameters.put("year", uYearS);
                        parameters.put("district", uDistrictS);
                        parameters.put("schoolnumber", uSchoolNumberS);

                        //fill the report with the parameters and the table's data
                        JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,parameters,new JRTableModelDataSource(stusTbl.getModel()));

                        //view the report
                        JasperViewer.viewReport(jasperPrint,false);

                    } catch (JRException mainscrnprtactionerr) {
                        // Only JRException is caught here, so a missing or unreadable report file
                        // surfaces as this dialog.
                        System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "+mainscrnprtactionerr.toString());
                        mainscrnprtactionerr.printStackTrace();
                        // The message includes the exception text, so the user sees which file or
                        // fill step failed.
                        new showDialog(thisPane,"Problem found while attempting to print.\n\nERROR:\n\n"+mainscrnprtactionerr.toString(),true);
                    }
                }
            });

            // Clears the table first, so if the user cancels, the screen stays blank rather than
            // showing counts for old choices.
            setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    createblankstutable(thisPane);
                    // Reopens the modal dialog; earlier choices are carried in the u-prefixed
                    // fields and userasofdateS.
                    getSetup();
                }
            });


            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The wait cursor covers the time the help screen takes to build and is
                        // restored once the constructor returns.
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("helpstHomeroomLoadCntByGrade");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
                        System.out.println("Unable to show the help program");
                        // A failed help screen is reported without closing the program.
                        new showDialog(thisPane,"Unable to process the help system",true);
                    }
                }
            });

            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // Builds the terms screen; the cursor is restored only if it succeeds,
                        // since the catch does not reset it.
                        new miscDoTerms();

                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        // Reports a terms screen failure without closing the program.
                        new showDialog(thisPane,"Unable to process the terms",true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });




            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // closeall nulls the fields first; it leaves thisFrame alone, so the frame can
                    // still be hidden and disposed after it.
                    closeall();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    // Nulled last, because the two calls above still need it.
                    thisFrame = null;
                }
            });



            // Repaints once all listeners are attached.
            thisFrame.repaint();

        } catch (Exception createmainscr) {
            System.out.println("in method 'createscreen()' of 'stHomeroomLoadCntByGrade_JasperVers', exception createmainscr is:  "+createmainscr.toString());
            // Errors are shown on the content pane so they appear over the main window.
            new showDialog(thisPane,"Problem found while building the main screen.\n\nERROR:\n\n"+createmainscr.toString(),true);
        }
    } //end of method 'createscreen'








    /**
     * Get what the user wants to use on this run
     * <p>
     * This program will default the parameters to be the ones found in the database.
     *
     */
    void getSetup() {
        // Any failure while building the dialog is caught at the end and shown as PROGRAM ERROR.
        try {
            // Drops any year suffix from an earlier run until OK is pressed again.
            topinfoL.setText(toplabelS);

            // Create dialog box to set up the counts
            JDialog setupDial = new JDialog(this,"Setup  "+getVersion(),true);
            // Fixed size and position; the panel is a six-row grid, so adding a row needs a larger
            // height here.
            setupDial.setSize(new Dimension(220, 250));
            setupDial.setLocation(500,300);

            // year

            JLabel yearLabel = new JLabel("Year:");
            // getYears also sets uYearS to the current school year, so the check below always
            // selects that year on each opening.
            yearC = new JComboBox(getYears(thisPane));
            yearC.setToolTipText("Select year to process");
            // Editable so a year outside the generated list can be typed in.
            yearC.setEditable(true);
            yearC.setPreferredSize(new Dimension(100,25));
            try {
                // The guard matters only if getYears could not set the year.
                if (!uYearS.equals("")) {
                    yearC.setSelectedItem(uYearS);
                }
            } catch (Exception setyrerr) {
                System.out.println("exception setyrerr is:  "+setyrerr);
            }


            //district

            Vector districtsV = getDists("");
            // District label and combo box fill the second row of the setup grid.
            JLabel distLabel = new JLabel("District:");
            districtC = new JComboBox(districtsV);
            districtC.setToolTipText("Select district to process");
            districtC.setEditable(true);
            districtC.setEnabled(true);
            // The vector was only needed to build the model, so the local reference is dropped.
            districtsV = null;

            try {
                // The login district is selected first, then replaced by the user's last district
                // if one is set.
                districtC.setSelectedItem(schoolDistrictS);
                if (!uDistrictS.equals("")) {
                    districtC.setSelectedItem(uDistrictS);
                }
                // For any login school other than 700, the district is locked once it holds a
                // valid selection, so only a 700 login can pick another district.
                if ((!schoolNumberS.equals("700")) &&
                    (districtC.getItemCount()>0) && (districtC.getSelectedIndex()>-1)) {
                    districtC.setEnabled(false);
                }
            } catch (Exception setdist) {
                System.out.println("exception setdist is:  "+setdist.toString());
            }


            //school number


            JLabel schoolLabel = new JLabel("School:");
            // For school 700 the list starts with "ALL" followed by every school in the district;
            // otherwise it holds only the login school.
            Vector schoolsV = getmyschools("");
            schoolC = new JComboBox(schoolsV);
            schoolC.setPreferredSize(new Dimension(300,25));
            schoolC.setToolTipText("Select school to process (ALL for all schools)");
            schoolC.setEditable(true);
            schoolC.setEnabled(true);
            schoolsV = null;

            try {
                // School 700 defaults to all schools, and uSchoolNumberS is set to match so
                // getStus drops the school filter.
                if (schoolNumberS.equals("700")) {
                    schoolC.setSelectedItem("ALL");
                    uSchoolNumberS = "ALL";
                } else {
                    schoolC.setSelectedItem(schoolNumberS);
                }
                // The user's earlier school, if any, wins over the default just chosen.
                if (!uSchoolNumberS.equals("")) {
                    schoolC.setSelectedItem(uSchoolNumberS);
                }
                // Same locking rule as the district: other logins cannot change the school.
                if ((!schoolNumberS.equals("700")) &&
                    (schoolC.getItemCount()>0) && (schoolC.getSelectedIndex()>-1)) {
                    schoolC.setEnabled(false);
                }
            } catch (Exception setsch) {
                System.out.println("exception setsch is:  "+setsch.toString());
            }


            //grades, from and to

            // Get all grades that the school has


            Vector gradesV = new Vector(1,1);
            // For a single school, the grade list comes from that school's sponsor grades for the
            // user's current choices; school 700 skips this and uses the full list below.
            if (!schoolNumberS.equals("700")) {
                scGetSponsorGrades sg = new scGetSponsorGrades(this.master);
                gradesV = sg.getsponsorgrades(uYearS,uDistrictS,uSchoolNumberS);
                sg = null;
            }
            // Fallback list of grades -1 through 12 when the sponsor lookup finds nothing.
            if ((gradesV==null) || (gradesV.size()<1)) {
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
            }


            // The first and last grades become the default from and to values; an empty list
            // leaves them blank, and the catch ignores that.
            String lowgdS = "";
            String highgdS = "";
            try {
                lowgdS = gradesV.elementAt(0).toString();
                highgdS = gradesV.elementAt(gradesV.size()-1).toString();
            } catch (Exception getgdrnges){
            }
            if (lowgdS==null) {lowgdS="";}
            lowgdS = lowgdS.trim();
            if (highgdS==null) {highgdS="";}
            highgdS = highgdS.trim();
            // Blank bounds fall back to -1 and 12, matching the fallback list.
            if (lowgdS.equals("")) {lowgdS = "-1";}
            if (highgdS.equals("")) {highgdS = "12";}



            JLabel gradeLabel = new JLabel("Stu Gd From:");
            gradeC = new JComboBox(gradesV);
            // The drop-down shows every grade at once without scrolling.
            gradeC.setMaximumRowCount(gradesV.size());      //show all grades without scrolling
            gradeC.setPreferredSize(new Dimension(50,22));
            gradeC.setEditable(true);
            gradeC.setToolTipText("select starting student grade");
            try {
                // Only fills the start grade when none is stored yet; since uGradeS starts as
                // "-1", the first opening keeps -1.
                if (gradesV.contains(lowgdS) && uGradeS.equals("")) {
                    uGradeS = lowgdS;
                }
                if (!uGradeS.equals("")) {
                    gradeC.setSelectedItem(uGradeS);
                } else {
                    // With no stored value, the first list entry, the lowest grade, is selected.
                    gradeC.setSelectedIndex(0);
                }
            } catch(Exception setgd) {
                System.out.println("exception setgd is:  "+setgd.toString());
            }

            JLabel gradeToLabel = new JLabel("     Stu Gd To:");
            gradeToC = new JComboBox(gradesV);
            gradeToC.setMaximumRowCount(gradesV.size());      //show all grades without scrolling
            gradeToC.setPreferredSize(new Dimension(50,22));
            gradeToC.setEditable(true);
            gradeToC.setToolTipText("select ending student grade");
            try {
                // Same rule for the end grade; the initial "99" is kept because the field is not
                // blank.
                if (gradesV.contains(highgdS) && uToGradeS.equals("")) {
                    uToGradeS = highgdS;
                }
                if (!uToGradeS.equals("")) {
                    gradeToC.setSelectedItem(uToGradeS);
                } else {
                    // With no stored value, the last entry, the highest grade, is selected.
                    gradeToC.setSelectedIndex(gradeToC.getItemCount()-1);
                }
            } catch(Exception setgd) {
                System.out.println("exception setgd is:  "+setgd.toString());
            }
            // The combo boxes keep their own models, so the local reference is no longer needed.
            gradesV = null;

            //replace the district and school lists with the ones from the setup values
            districtC.removeAllItems();
            // Only the setup values' district is offered now. Adding the first item to the emptied
            // list also makes it the selection, and no listener is attached yet, so no grade
            // refresh fires.
            districtC.addItem(master.getSA().getDistrict());
            // The school list from getmyschools is replaced with the schools SetupValue returns
            // for the setup values' current year and the master's district. Column 0 of each row
            // is the entry shown. School 700 keeps ALL first, and the earlier selection is kept.
            Object keptSchoolO = schoolC.getSelectedItem();
            // The current school entry was saved just above so it can be put back after the
            // rebuild.
            schoolC.removeAllItems();
            schoolC.removeAllItems();
            if (schoolNumberS.equals("700")) {
                // "ALL" is re-added first so a 700 login can still choose every school.
                schoolC.addItem("ALL");
            }
            // Console trace comparing the master's district with the setup values' district.
            System.out.println("MDist : "+master.getDistrict()+ " saDist: "+master.getSA().getDistrict());
            // School rows come from SetupValue for the setup values' current year and the master's
            // district; they do not follow the year picked in the dialog.
            PamsData SchoolPD = SetupValue.getSchools(dLink,master.getSA(),master.getSA().getCurrentYear(),master.getDistrict());
            for (int i=0; i<SchoolPD.getRowCount();i++){
                // Column 0 of each row is used as the combo entry.
                schoolC.addItem(SchoolPD.getRow(i).elementAt(0));
            }
            // Puts back the saved choice; an editable combo box accepts it even when it is not in
            // the new list.
            schoolC.setSelectedItem(keptSchoolO);

            // Changing the year updates uYearS at once and reloads both grade lists from the
            // sponsor grades for the new year with the current district and school.
            yearC.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  try {
                      uYearS = yearC.getSelectedItem().toString();
                      if (uYearS==null) {uYearS="";}
                      uYearS = uYearS.trim();
                      // A blank year stops here with a warning and leaves the grade lists
                      // unchanged.
                      if (uYearS.equals("")) {
                          new showDialog(thisPane,"You MUST select a valid year",true);
                          return;
                      }
                      String tdistS = districtC.getSelectedItem().toString();
                      if (tdistS==null) {tdistS="";}
                      tdistS = tdistS.trim();
                      // The full school text is passed on here; the school listener is the only
                      // one that cuts it at the first space.
                      String tschnumS = schoolC.getSelectedItem().toString();
                      if (tschnumS==null) {tschnumS="";}
                      tschnumS = tschnumS.trim();
                      // The from box is reset to its lowest grade and the to box to its highest.
                      refreshgdcombos(uYearS,tdistS,tschnumS,gradeC,true);
                      refreshgdcombos(uYearS,tdistS,tschnumS,gradeToC,false);
                  } catch (Exception getnewyrex) {
                      System.out.println("exception getnewyrex is:  "+getnewyrex);
                  }
              }
            });

            // Changing the district stores it in uDistrictS and reloads both grade lists for the
            // new district.
            districtC.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  try {
                      uDistrictS = districtC.getSelectedItem().toString();
                      if (uDistrictS==null) {uDistrictS="";}
                      uDistrictS = uDistrictS.trim();
                      // A blank district is refused with a warning, though uDistrictS has already
                      // been set to "".
                      if (uDistrictS.equals("")) {
                          new showDialog(thisPane,"You MUST select a valid district number",true);
                          return;
                      }
                      String tyrS = yearC.getSelectedItem().toString();
                      if (tyrS==null) {tyrS="";}
                      tyrS = tyrS.trim();
                      // The school is read from its combo box so the grade lookup matches what is
                      // shown.
                      String tschnumS = schoolC.getSelectedItem().toString();
                      if (tschnumS==null) {tschnumS="";}
                      tschnumS = tschnumS.trim();
                      // Both grade boxes are rebuilt for the new district.
                      refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeC,true);
                      refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeToC,false);
                  } catch (Exception getnewdistex) {
                      System.out.println("exception getnewdistex is:  "+getnewdistex.toString());
                  }
              }
            });

            // Changing the school stores only the text before the first space; for example "0123
            // NORTH" gives "0123".
            schoolC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        uSchoolNumberS = schoolC.getSelectedItem().toString();
                        if (uSchoolNumberS==null) {uSchoolNumberS="";}
                        uSchoolNumberS = uSchoolNumberS.trim();
                        int spclocI = -1;
                        spclocI = uSchoolNumberS.indexOf(" ",0);
                        if (spclocI>-1) {
                            // Only the code before the space is kept for the sponsor grade lookup.
                            uSchoolNumberS = uSchoolNumberS.substring(0,spclocI);
                        }

                        // A blank school is refused with a warning before the grade lists are
                        // touched.
                        if (uSchoolNumberS.equals("")) {
                            new showDialog(thisPane,"You MUST select a valid school number",true);
                            return;
                        }
                        String tyrS = yearC.getSelectedItem().toString();
                        if (tyrS==null) {tyrS="";}
                        tyrS = tyrS.trim();
                        String tdistS = districtC.getSelectedItem().toString();
                        if (tdistS==null) {tdistS="";}
                        tdistS = tdistS.trim();
                        // Grade lists are rebuilt for the new school with the current year and
                        // district.
                        refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeC,true);
                        refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeToC,false);
                    } catch (Exception getnewschex) {
                        System.out.println("exception getnewschex is:  "+getnewschex.toString());
                    }
                }
            });


            // Picking a start grade stores it and, if it is above the end grade, raises the end
            // grade to match; for example from "08" with to "05" makes both "08".
            gradeC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try{
                        String gdfS = gradeC.getSelectedItem().toString();
                        if (gdfS==null) {gdfS="";}
                        gdfS = gdfS.trim();
                        uGradeS = gdfS;

                        //check that grade to is NOT less than THIS grade
                        String gdtS = gradeToC.getSelectedItem().toString();
                        if (gdtS==null) {gdtS="";}
                        gdtS = gdtS.trim();
                        try{
                            // Grades are compared as integers through Functions.atoi, so "-1"
                            // sorts below "00".
                            if (Functions.atoi(gdfS) > Functions.atoi(gdtS)) {
                                try {
                                    // Changing the other box can fire that box's own listener,
                                    // which then finds the two grades equal and stops.
                                    gradeToC.setSelectedItem(gdfS);
                                    uToGradeS = gdfS;
                                } catch (Exception resetgdtoex){
                                    System.out.println("in grade to combobox action, exception resetgdtoex is:  "+resetgdtoex);
                                }
                            }
                        } catch (Exception checkgdfromex){
                            System.out.println("exception checkgdfromex is:  "+checkgdfromex);
                        }
                    } catch (Exception gradecactionerr){

                    }
                }
            });

            // Mirror of the start grade rule: an end grade below the start grade lowers the start
            // grade to match.
            gradeToC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try{
                        String gradeTS = gradeToC.getSelectedItem().toString();
                        if (gradeTS==null) {gradeTS="";}
                        gradeTS = gradeTS.trim();
                        uToGradeS = gradeTS;
                        //check that grade from is NOT greater than THIS grade
                        String gradeFS = gradeC.getSelectedItem().toString();
                        if (gradeFS==null) {gradeFS="";}
                        gradeFS = gradeFS.trim();
                        try{
                            // As above, grades are compared as integers, not as text.
                            if (Functions.atoi(gradeTS) < Functions.atoi(gradeFS)) {
                                try {
                                    // Lowers the start grade to match the end grade; uGradeS is
                                    // updated with it.
                                    gradeC.setSelectedItem(gradeTS);
                                    uGradeS = gradeTS;
                                } catch (Exception resetgdfromex){
                                    System.out.println("in grade to combobox action, exception resetgdfromex is:  "+resetgdfromex);
                                }
                            }
                        } catch (Exception checkgdtoex){
                            System.out.println("exception checkgdtoex is:  "+checkgdtoex);
                        }
                    } catch (Exception gradeTOcactionerr){

                    }
                }
            });

            // A fresh check box each time means Active Only is checked again on every opening,
            // whatever was chosen before.
            activeCB = new JCheckBox("Active Only", true);
            String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
            activeCB.setToolTipText(activecbtipS);
            // The date field is also new; its text is restored below from userasofdateS.
            asofsetupT = new JTextField();
            asofsetupT.setToolTipText("Click to change the active `as of date`");

            activeCB.setBackground(panelbg);
            String currdate = "";
            // Today's date formatted as MM/dd/yyyy, used when no calendar start date is found.
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            // The formatted date is used as the fallback text for the as-of field.
            currdate = dateform.format(realDate.getTime());

            if (!userasofdateS.equals("")) {                          //option 1, restore previous answer
                // A date picked in an earlier opening is reused, even if OK was not pressed then.
                asofsetupT.setText(userasofdateS);
            } else {
                //use the later of today and the calendar start date
                String newdateS = checkcurrvsstartdate();
                // checkcurrvsstartdate looks up the calendar with the u-prefixed fields as they
                // are now, including the year just reset by getYears.
                if (newdateS==null) {newdateS="";}
                newdateS = newdateS.trim();
                // An empty answer from the calendar check falls back to today.
                if (newdateS.equals("")) {
                    asofsetupT.setText(currdate);
                } else {
                    asofsetupT.setText(newdateS);
                }
                // Saved at once so the next opening restores this date instead of recomputing it.
                userasofdateS = asofsetupT.getText();
                if (userasofdateS==null) {userasofdateS="";}
                userasofdateS = userasofdateS.trim();
            }
            // Clicking the field opens the date picker and writes the picked date back into it.
            asofsetupT.addMouseListener(new MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                showDate(asofsetupT,thisPane);
              }
            });

            //end of stuff for checking the users active date

            // Create and add displays to Setup Panel

            JPanel setupPanel = new JPanel(new BorderLayout());
            // The setup panel uses BorderLayout: the grid of controls goes north and the buttons
            // south.
            setupDial.getContentPane().add(setupPanel);

            //array for text boxes at setup screen
            JPanel panel1 = new JPanel(new GridLayout(1,1));
            // The six label and control pairs fill the grid two cells per row in the order added;
            // the last row holds the check box and the date field.
            JPanel setuptop1P = new JPanel(new GridLayout(6,2));
            JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

            setupPanel.add(panel1,"North");
            setupPanel.add(setbuttonPanel,"South");

            // The lowered bevel marks the button row off from the controls above.
            setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            panel1.setBackground(panelbg);
            setuptop1P.setBackground(panelbg);
            setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
            setuptop1P.add(yearLabel);
            setuptop1P.add(yearC);
            setuptop1P.add(distLabel);
            setuptop1P.add(districtC);
            setuptop1P.add(schoolLabel);
            setuptop1P.add(schoolC);
            setuptop1P.add(gradeLabel);
            setuptop1P.add(gradeC);
            setuptop1P.add(gradeToLabel);
            setuptop1P.add(gradeToC);
            setuptop1P.add(activeCB);
            setuptop1P.add(asofsetupT);

            // The grid sits inside a one-cell panel, which stops BorderLayout from stretching the
            // controls.
            panel1.add(setuptop1P);


            //buttons

            miscButton okButton = new miscButton("Ok","Save settings and close");
            miscButton cancelButton = new miscButton("Cancel","Cancel settings");


            // Create buttons and add listeners

            setbuttonPanel.add(okButton);
            // OK and Cancel are centered by the FlowLayout.
            setbuttonPanel.add(cancelButton);


            // OK copies every combo box into the u-prefixed fields, checks that none is blank,
            // runs the count and closes the dialog whatever the outcome.
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    try {
                        // Year, district and school are cut at the first space, so a code followed
                        // by a description keeps only the code.
                        uYearS = yearC.getSelectedItem().toString();
                        int spaceLocI = -1;
                        spaceLocI = uYearS.indexOf(" ",0);
                        if (spaceLocI>-1) {
                            uYearS = uYearS.substring(0,spaceLocI);
                        }
                        uDistrictS = districtC.getSelectedItem().toString();
                        spaceLocI = -1;
                        spaceLocI = uDistrictS.indexOf(" ",0);
                        if (spaceLocI>-1) {
                            uDistrictS = uDistrictS.substring(0,spaceLocI);
                        }
                        uSchoolNumberS = schoolC.getSelectedItem().toString();
                        spaceLocI = -1;
                        spaceLocI = uSchoolNumberS.indexOf(" ",0);
                        if (spaceLocI>-1) {
                            uSchoolNumberS = uSchoolNumberS.substring(0,spaceLocI);
                        }
                        uGradeS = gradeC.getSelectedItem().toString();
                        if (uGradeS==null) {uGradeS="";}
                        uGradeS = uGradeS.trim();
                        uToGradeS = gradeToC.getSelectedItem().toString();
                        if (uToGradeS==null) {uToGradeS="";}
                        uToGradeS = uToGradeS.trim();
                    } catch (Exception storeSetupEx) {
                        System.out.println("exception storeSetupEx is:  "+storeSetupEx.toString());
                    }

                    // Nulls become "" here so the blank check below catches them.
                    if (uYearS==null) {uYearS="";}
                    uYearS = uYearS.trim();
                    if (uDistrictS==null) {uDistrictS="";}
                    uDistrictS = uDistrictS.trim();
                    if (uSchoolNumberS==null) {uSchoolNumberS="";}
                    uSchoolNumberS = uSchoolNumberS.trim();
                    // All five values must be non-blank; otherwise the dialog stays open with a
                    // warning.
                    if ( (!uYearS.equals("")) &&
                         (!uDistrictS.equals("")) &&
                         (!uSchoolNumberS.equals("")) &&
                         (!uGradeS.equals("")) &&
                         (!uToGradeS.equals("")) ) {

                            // The date in the field is stored for the next opening; getStus reads
                            // the field itself.
                            userasofdateS = asofsetupT.getText();
                            if (userasofdateS==null) {userasofdateS="";}
                            userasofdateS = userasofdateS.trim();
                            // The heading now shows the year the counts are for.
                            topinfoL.setText(toplabelS+" FOR YEAR:  "+uYearS);


                            //get the students to add to the table
                            DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
                            ResultSet stusRS = null;
                            Vector stusV = new Vector(1,1);
                            try {

                                // getStus returns null on failure, and createstuvector then
                                // returns an empty vector, so the no-results path below handles
                                // it.
                                stusRS = getStus(setupDial.getContentPane(),uSchoolNumberS);
                                try {
                                    // A failure while building rows leaves stusV empty, so the
                                    // empty branch below runs.
                                    stusV = createstuvector(stusRS,setupDial.getContentPane());
                                } catch (Exception firstEx){
                                    System.out.println("in ok button action, exception firstEx is:  "+firstEx.toString());
                                }
                                // The rows have been copied into vectors, so the ResultSet is no
                                // longer used.
                                stusRS = null;

                                try{
                                    // The wait message is closed before any result or error dialog
                                    // is shown.
                                    dm.setVisible(false);
                                    dm = null;
                                } catch (Exception closedm){

                                }

                                try {
                                    // Any rows found replace the table; none found leaves a blank
                                    // table and a message.
                                    if (stusV.size()>0) {
                                        showstutable(stusV,setupDial.getContentPane());
                                    } else {
                                        createblankstutable(setupDial.getContentPane());
                                        new showDialog(setupDial.getContentPane(),"No homeroom teachers were found matching\nyour criteria.\n",true);
                                    }
                                } catch (Exception firstEx) {
                                    System.out.println("in ok button action, exception firstEx is:  "+firstEx);
                                    // If showing the rows fails, the table is cleared so old or
                                    // partial data does not stay on screen.
                                    createblankstutable(setupDial.getContentPane());
                                    new showDialog(setupDial.getContentPane(),"Unable to process the first teacher record found.\n",true);
                                }
                            } catch (Exception getinfo) {
                                // A failure in the query or row building is printed, then shown to
                                // the user.
                                System.out.println("exception getinfo is:  "+getinfo.toString());
                                System.out.println("unable to populate the tables");
                                new showDialog(setupDial.getContentPane(),"Problem processing your input.\n\nERROR:\n\n"+getinfo.toString(),true);
                            }

                            // The dialog closes after the run whether it found rows, found none or
                            // failed.
                            setupDial.setVisible(false);
                            setupDial.dispose();
                        } else {
                        // Shown on the dialog, which stays open so the missing value can be
                        // picked.
                        new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
                    }
                }
            });

            // Cancel closes the dialog but does not undo the u-prefixed fields already changed by
            // the combo listeners, and the table stays blank from the Setup button.
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupDial.setVisible(false);
                    setupDial.dispose();
                }
            });


        setupPanel.setBackground(panelbg);
        panel1.setBackground(panelbg);
        setbuttonPanel.setBackground(panelbg);
        setupDial.setBackground(panelbg);
        // The dialog is modal, so this call blocks until OK or Cancel disposes it.
        setupDial.show();

        } catch (Exception createscrnerr){
            // Any failure in building or showing the dialog lands here.
            System.out.println("in method getSetup of stHomeroomLoadCntByGrade_JasperVers.java, exception 'createscrnerr' is:  "+createscrnerr.toString());
            JOptionPane.showMessageDialog(this,"Problem creating the screen.\n\nERROR:\n\n"+createscrnerr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
        }
    } //end of method getSetup










    /**
     * This method loads a vector array with the info from the ResultSet instusRS
     * <p>
     * @param  instusRS  ResultSet read from the stu0001 table, counted by school,
     *                   homeroom and grade.
     * @param inpane     Container to show the process, if needed, within
     * @return           Vector array of homeroom rows, school totals and the grand total
     */
     Vector createstuvector(ResultSet instusRS, Container inpane) {
        // The rows arrive ordered by school, homeroom and grade, one per group. colsV is the
        // homeroom row being built; a change of school or homeroom emits it and adds it to the
        // school total, and a change of school also emits that total and adds it to the grand
        // total. For example, rows (10,A,01,3), (10,A,02,2), (10,B,01,4), (20,C,05,1) give row A
        // with TOT 5, row B with TOT 4, a total for school 10 with TOT 9, row C with TOT 1, a
        // total for school 20 with TOT 1, and a grand total with TOT 10.
        Vector returnV = new Vector(1,1);
        // Cleared so an error flag from an earlier run does not stop this one.
        stureaderrBool = false;
        try {


            // Starts empty, so the first record, which always counts as a boundary, emits nothing
            // before the first real row.
            Vector colsV = new Vector(1,1);

            // A failed query or an empty result gives an empty vector, which the caller treats as
            // no homerooms found.
            if (instusRS==null) {return returnV;}
            if (!instusRS.first()) {return returnV;}

            // for accumulating and reporting totals
            int ttlrecsI = 0;
            // Counts the records read so far; equal to ttlrecsI, it marks the last record, which
            // must also flush its totals.
            int recprocedI = 0;

            //calculations for storing the counts
            int othercolI = mystustableheadersV.indexOf("OTH");
            // These resolve to 17 and 2 with the current header order.
            int ttlcolI = mystustableheadersV.indexOf("TOT");

            try {
                // The number of grouped rows is the row number of the last one; if this fails,
                // ttlrecsI stays 0 and no record is treated as last.
                instusRS.last();
                ttlrecsI = instusRS.getRow();
            } catch (Exception getnumrecs) {
                System.out.println("in method 'createstuvector', exception 'getnumrecs' is:  "+getnumrecs.toString());
            }

            // Returns to the first row before the main loop starts.
            instusRS.first();

            String lastschnumS = "aaa";         //all starting with 'a', so a school number will be forced below
            // Like the school sentinel, this does not match a real homeroom, so the first record
            // always counts as a boundary.
            String lasthroomS = "aaaz";
            boolean addttlLineBool = false;
            int schtotttlI = 0;
            int schprekttlI = 0;
            int sch00ttlI = 0;
            int sch01ttlI = 0;
            int sch02ttlI = 0;
            int sch03ttlI = 0;
            int sch04ttlI = 0;
            int sch05ttlI = 0;
            int sch06ttlI = 0;
            int sch07ttlI = 0;
            int sch08ttlI = 0;
            int sch09ttlI = 0;
            int sch10ttlI = 0;
            int sch11ttlI = 0;
            int sch12ttlI = 0;
            int schOthttlI = 0;
            Vector totallineV = new Vector(1,1);        //to store the schools totals (from all homerooms in a school)
            Vector grandttllineV = new Vector(1,1);     //to store the Grand Totals (from all schools)
            // Each pass handles one grouped row; the boundary branches read the current row again
            // instead of advancing, so no row is skipped.
            do {

                // Increments before the last-record test so the final row compares equal to
                // ttlrecsI.
                recprocedI++;
                String gdS = "";
                String hroomS = "";
                String schS = "";
                String cntS = "";
                // Reset each pass; it is set only when the school changes or this is the last
                // record.
                addttlLineBool = false;
                // Element 0 is the homeroom, 1 the school, 2 the two-character grade and 3 the
                // count.
                Vector valuesV = readstuelem(instusRS);        //return hroom / school / gd / cnt
                // A read error ends processing with whatever rows were built so far.
                if (stureaderrBool) {return returnV;}
                // Guards against an empty vector from readstuelem.
                if ((valuesV!=null) && (valuesV.size()>=1)) {
                    hroomS = valuesV.elementAt(0).toString();
                    schS = valuesV.elementAt(1).toString();
                    gdS = valuesV.elementAt(2).toString();
                    cntS = valuesV.elementAt(3).toString();

                    //validate the input
                    hroomS = (hroomS!=null) ? hroomS.trim() : "";
                    // Each value is trimmed, and a null becomes "".
                    schS = (schS!=null) ? schS.trim() : "";
                    gdS = (gdS!=null) ? gdS.trim() : "";
                    cntS = (cntS!=null) ? cntS.trim() : "";

                    //get the column number for this count
                    int gdI = Functions.atoi(gdS);
                    // Maps a grade to its column, for example "03" gives 3 + 4 = 7.
                    int inscolI = gdI+colskipCntI;

                    //grades outside -1 thru 12 go in the 'other' column
                    if ((gdI < -1) || (gdI>12)) {
                        // For example grade 13 or -2 goes to OTH at index 17.
                        inscolI = othercolI;
                    }
                    // A count that fails to convert stays 0.
                    int cntI = 0;
                    try {
                        cntI = Functions.atoi(cntS);
                    } catch (Exception convcnt){}


                    // A new school, a new homeroom or the last record all need the row built so
                    // far to be written out first.
                    if ( (!schS.equals(lastschnumS)) ||
                         (!hroomS.equals(lasthroomS)) ||
                         (recprocedI == ttlrecsI) ) {         //MUST keep the END RECORD processing line with the below 'if blocks'
                        //display a total line if need to

                        if (((!schS.equals(lastschnumS)) && (!lastschnumS.equals("aaa"))) ||
                             (recprocedI == ttlrecsI))   {
                            //for the end record, the total has not been set yet for the current record
                            //add this record line into the schools total line, THEN write the school
                            //total line
                            addttlLineBool = true;
                        }

                        // The last record must write its own row, the school total and the grand
                        // total, then return, because the loop ends after it.
                        if (recprocedI == ttlrecsI) {   //last record, so write out the record and the totals
                            // The last record still belongs to the open homeroom, or is the only
                            // record; its count joins colsV before the three final lines are
                            // written.
                            if ( (hroomS.equals(lasthroomS)) &&
                                 ((schS.equals(lastschnumS)) || (lastschnumS.equals("aaa")))) {
                                //same homeroom as the previous record, so ADD to the COUNT
                                try {
                                    //get the current count
                                    if (inscolI==othercolI) {
                                        // Only OTH can get several grades in one homeroom, for
                                        // example 13 and 14, so its count is added; a grade column
                                        // is simply set, since the query gives one row per grade.
                                        String currcntS = colsV.elementAt(inscolI).toString();
                                        if (currcntS==null) {currcntS="";}
                                        currcntS=currcntS.trim();
                                        // A blank cell counts as 0, so the first OTH count is
                                        // written as is.
                                        if (currcntS.equals("")) {currcntS="0";}
                                        int currcntI = Functions.atoi(currcntS);
                                        currcntI = currcntI+cntI;
                                        cntS = "";
                                        // The new OTH sum replaces cntS, so the set below writes
                                        // the sum.
                                        cntS = cntS+currcntI;
                                    }
                                    if (inscolI>-1) {
                                        // Writes the grade count, or the OTH sum, into its column.
                                        colsV.setElementAt(cntS,inscolI);
                                    }

                                    //update the total count for this homerooom
                                    String tcntS = colsV.elementAt(ttlcolI).toString();
                                    // TOT collects every count for the homeroom, for example 3 and
                                    // then 2 give 5.
                                    if (tcntS==null) {tcntS="";}
                                    tcntS=tcntS.trim();
                                    int tcntI = Functions.atoi(tcntS);
                                    tcntI = tcntI+cntI;
                                    tcntS="";
                                    tcntS = tcntS+tcntI;
                                    if (ttlcolI>-1) {
                                        // The homeroom total is written back as a string.
                                        colsV.setElementAt(tcntS,ttlcolI);
                                    }
                                } catch (Exception instea1){}

                                // Writes the finished homeroom row to the output.
                                if (colsV!=null) {
                                    if (colsV.size()>0) {
                                        returnV.addElement(colsV);
                                    }
                                }

                                //now get the SCHOOL total
                                totallineV = accumSchTotals(totallineV,colsV);
                                // The school total row takes its label and its school from this
                                // last homeroom row.
                                try {
                                    String tschS = colsV.elementAt(1).toString();
                                    if (tschS==null) {tschS="";}
                                    tschS = tschS.trim();
                                    // Column 0 gets the total label and column 1 the school
                                    // number.
                                    totallineV.setElementAt("TOTALS FOR SCHOOL:",0);
                                    totallineV.setElementAt(tschS,1);
                                } catch (Exception setschttlline){}

                                //write out the SCHOOL totals line
                                returnV.addElement(totallineV);
                                //accumulate into the GRAND TOTAL
                                grandttllineV = accumGrandTotals(grandttllineV,totallineV);

                                // now write the GRAND TOTAL
                                returnV.addElement(grandttllineV);
                                // The school total row has been written and is not used again.
                                totallineV = null;


                                // The final row has been handled, so the method returns without
                                // calling next again.
                                return returnV;
                            } else { //write the previous record BEFORE writing this one
                                //write out the (previous school, or hroom) information
                                if (colsV!=null) {
                                    // Writes the row of the previous homeroom.
                                    if (colsV.size()>0) {
                                        returnV.addElement(colsV);
                                    }
                                }

                                //now get the SCHOOL total
                                totallineV = accumSchTotals(totallineV,colsV);
                                // A change of school writes the previous school's total, labeled
                                // with lastschnumS, and starts a fresh one; at the first record
                                // lastschnumS is still the sentinel, so nothing is written.
                                if ((!schS.equals(lastschnumS)) && (!lastschnumS.equals("aaa"))) {
                                    try {
                                        totallineV.setElementAt("TOTALS FOR SCHOOL:",0);
                                        totallineV.setElementAt(lastschnumS,1);
                                    } catch (Exception setschttlline){}
                                    returnV.addElement(totallineV);
                                    grandttllineV = accumGrandTotals(grandttllineV,totallineV);
                                    // A fresh vector so the next school's totals start from blank.
                                    totallineV = new Vector(1,1);
                                }

                                // Reads the current row again; the cursor has not moved, so it
                                // yields the values already parsed above, now used to start this
                                // homeroom's row.
                                valuesV = readstuelem(instusRS);        //return hroom / school / gd / cnt
                                // Stops on a read error with the rows already built.
                                if (stureaderrBool) {return returnV;}
                                if ((valuesV!=null) && (valuesV.size()>=1)) {
                                    hroomS = valuesV.elementAt(0).toString();
                                    schS = valuesV.elementAt(1).toString();
                                    gdS = valuesV.elementAt(2).toString();
                                    cntS = valuesV.elementAt(3).toString();
                                    hroomS = (hroomS!=null) ? hroomS.trim() : "";
                                    schS = (schS!=null) ? schS.trim() : "";
                                    gdS = (gdS!=null) ? gdS.trim() : "";
                                    cntS = (cntS!=null) ? cntS.trim() : "";
                                    // The grade column is worked out again from the re-read
                                    // values.
                                    gdI = Functions.atoi(gdS);
                                    inscolI = gdI+colskipCntI;
                                    if ((gdI < -1) || (gdI>12)) {
                                        inscolI = othercolI;
                                    }
                                    cntI = 0;
                                    try {
                                        cntI = Functions.atoi(cntS);
                                    } catch (Exception convcnt){}

                                    // A new row has the homeroom and school, then 16 blank cells,
                                    // so its width matches the 18 headers.
                                    colsV = new Vector(1,1);
                                    colsV.addElement(hroomS);
                                    colsV.addElement(schS);
                                    for (int aI=2; aI<mystustableheadersV.size(); aI++) {
                                        colsV.addElement("");
                                    }
                                    try {
                                        if (inscolI>-1) {
                                            // In a new row the one count is also the homeroom
                                            // total.
                                            colsV.setElementAt(cntS,inscolI);
                                        }
                                        if (ttlcolI>-1) {
                                            colsV.setElementAt(cntS,ttlcolI);   //if New Record, the INITIAL COUNT is = the TOTAL count
                                        }
                                    } catch (Exception instea2){}
                                    // Writes the last homeroom row straight away, since no more
                                    // records follow.
                                    returnV.addElement(colsV);

                                    //now get the SCHOOL total
                                    totallineV = accumSchTotals(totallineV,colsV);
                                    try {
                                        // The final school total is labeled with this row's
                                        // school.
                                        String tschS = colsV.elementAt(1).toString();
                                        if (tschS==null) {tschS="";}
                                        tschS = tschS.trim();
                                        // Labels the final school total with the total text and
                                        // the school number.
                                        totallineV.setElementAt("TOTALS FOR SCHOOL:",0);
                                        totallineV.setElementAt(tschS,1);
                                    } catch (Exception setschttlline){}

                                    //write out the SCHOOL totals line
                                    returnV.addElement(totallineV);
                                    //accumulate into the GRAND TOTAL
                                    grandttllineV = accumGrandTotals(grandttllineV,totallineV);

                                    // now write the GRAND TOTAL
                                    returnV.addElement(grandttllineV);
                                    // Not used again after the grand total below.
                                    totallineV = null;


                                    // Returns the finished rows: each homeroom, each school total
                                    // and the grand total.
                                    return returnV;
                                } else {      //couldn't get the next record
                                    // If the row could not be read again, the loop moves on to the
                                    // next record.
                                    continue;
                                }
                            }
                        } else { //write out the total line here (already accumulated)
                            // A boundary before the last record: the finished homeroom row is
                            // written and added to the school total.
                            if (colsV!=null) {
                                if (colsV.size()>0) {
                                    returnV.addElement(colsV);
                                }
                            }

                            //now get the SCHOOL total
                            totallineV = accumSchTotals(totallineV,colsV);

                            // Only a change of school writes the total row; a new homeroom in the
                            // same school keeps adding to it.
                            if (addttlLineBool) {
                                //write out the SCHOOL totals line
                                try {
                                    // colsV still holds the previous homeroom's row, so the total
                                    // is labeled with the previous school.
                                    String tschS = colsV.elementAt(1).toString();
                                    if (tschS==null) {tschS="";}
                                    tschS = tschS.trim();
                                    totallineV.setElementAt("TOTALS FOR SCHOOL:",0);
                                    totallineV.setElementAt(tschS,1);
                                } catch (Exception setschttlline){}
                                // The finished school total goes out before the new school's rows.
                                returnV.addElement(totallineV);
                                //accumulate into the GRAND TOTAL
                                grandttllineV = accumGrandTotals(grandttllineV,totallineV);

                                //since switching, clear out total line v
                                totallineV = new Vector(1,1);
                            }
                        }

                        //start a new row for this homeroom
                        valuesV = readstuelem(instusRS);        //return hroom / school / gd / cnt
                        // Stops on a read error with the rows already built.
                        if (stureaderrBool) {return returnV;}
                        // Reads the current row again, since the cursor has not moved, to start
                        // the row for the new homeroom.
                        if ((valuesV!=null) && (valuesV.size()>=1)) {
                            hroomS = valuesV.elementAt(0).toString();
                            schS = valuesV.elementAt(1).toString();
                            gdS = valuesV.elementAt(2).toString();
                            cntS = valuesV.elementAt(3).toString();

                            hroomS = (hroomS!=null) ? hroomS.trim() : "";
                            schS = (schS!=null) ? schS.trim() : "";
                            gdS = (gdS!=null) ? gdS.trim() : "";
                            cntS = (cntS!=null) ? cntS.trim() : "";

                            cntI = 0;
                            try {
                                // A count that fails to convert stays 0.
                                cntI = Functions.atoi(cntS);
                            } catch (Exception convcnt){}
                            gdI = Functions.atoi(gdS);
                            // Works out the grade column for the new row.
                            inscolI = gdI+colskipCntI;
                            if ((gdI < -1) || (gdI>12)) {
                                inscolI = othercolI;
                            }
                            // Empty cells are "" rather than "0", so the table shows blanks where
                            // a grade has no students.
                            colsV = new Vector(1,1);
                            colsV.addElement(hroomS);
                            colsV.addElement(schS);
                            for (int aI=2; aI<mystustableheadersV.size(); aI++) {
                                colsV.addElement("");
                            }

                        } else {      //couldn't get the next record
                            // If the row could not be read again, the loop moves on to the next
                            // record.
                            continue;
                        }
                    }

                    //now find the column and add to the COUNT
                    try {
                        //get the current count
                        if (inscolI==othercolI) {
                            // Same rule as above: only OTH adds to its cell, while a grade cell is
                            // set from this record's count.
                            String currcntS = colsV.elementAt(inscolI).toString();
                            if (currcntS==null) {currcntS="";}
                            currcntS=currcntS.trim();
                            // A blank OTH cell counts as 0 before the count is added.
                            if (currcntS.equals("")) {currcntS="0";}
                            int currcntI = Functions.atoi(currcntS);
                            currcntI = currcntI+cntI;
                            cntS = "";
                            cntS = cntS+currcntI;
                        }
                        if (inscolI>-1) {
                            // Writes this record's count into its grade column, or the OTH sum.
                            colsV.setElementAt(cntS,inscolI);
                        }
                        //update the total count for this homerooom
                        String tcntS = colsV.elementAt(ttlcolI).toString();
                        // Adds this record to the homeroom's running total.
                        if (tcntS==null) {tcntS="";}
                        tcntS=tcntS.trim();
                        int tcntI = Functions.atoi(tcntS);
                        tcntI = tcntI+cntI;
                        tcntS="";
                        tcntS = tcntS+tcntI;
                        if (ttlcolI>-1) {
                            // Writes the new homeroom total back.
                            colsV.setElementAt(tcntS,ttlcolI);
                        }
                    } catch (Exception instea3){}

                    //store this record for comparing with the NEXT one read
                    lastschnumS = schS;
                    // Later records are compared with these to find the next boundary.
                    lasthroomS = hroomS;
                }
            } while (instusRS.next());
        } catch (Exception crstuverr){
            // Any other failure is reported, and the rows gathered so far are still returned.
            System.out.println("in method 'createstuvector', exception crstuverr is:  "+crstuverr.toString());
            new showDialog(inpane,"Problem processing the students to create an array\nto store them.\n\nERROR:\n\n"+crstuverr.toString(),true);
        }
        // Returns the rows built so far, or an empty vector.
        return returnV;
    } //end of method createstuvector


    /**
     * Gets passed in the subtotal line for the school and the latest record read.  This method then
     * accumulates the totals and sends back the updated total line.
     *
     */

    Vector accumSchTotals(Vector oldtotallineV, Vector hroomrowV){
        // Works on a copy so the caller's vector changes only through the value returned.
        Vector returnV = (Vector)oldtotallineV.clone();
        try {
            // An empty total line is widened to the 18 headers, all blank, before adding.
            if ((returnV==null) || (returnV.size()<1)){
                returnV = new Vector(1,1);
                for (int aI=0; aI<mystustableheadersV.size(); aI++) {
                    returnV.addElement("");
                }
            }
            // Columns 0 and 1 are skipped; the callers set the label and the school number.
            if (hroomrowV!=null) {
                //for each of the columns from  3 thru the count in the headers, accumulate totals
                for (int ncI=2; ncI<hroomrowV.size(); ncI++) {
                    //get the value of the column to add
                    String colcntS = hroomrowV.elementAt(ncI).toString();
                    // Blanks count as 0; for example a total of "5" plus a cell of "3" gives "8".
                    if (colcntS==null) {colcntS="";}
                    colcntS = colcntS.trim();
                    if (colcntS.equals("")) {colcntS="0";}
                    int currcoltotI = Functions.atoi(colcntS);
                    String totcolcntS = returnV.elementAt(ncI).toString();
                    if (totcolcntS==null) {totcolcntS="";}
                    totcolcntS=totcolcntS.trim();
                    if (totcolcntS.equals("")) {totcolcntS="0";}
                    int totcolI = Functions.atoi(totcolcntS);
                    totcolI = totcolI+currcoltotI;
                    String tS = String.valueOf(totcolI).toString();
                    if (tS==null) {tS="";}
                    tS=tS.trim();
                    // A zero sum is not written, so columns with no students stay blank, not "0".
                    if (tS.equals("0")) {tS = "";}
                    if (!tS.equals("")) {
                        returnV.setElementAt(tS,ncI);
                    }
                }
            }
        } catch (Exception accumschtot){
            // A failed column is printed, and the line is returned as far as it was summed.
            System.out.println("in method 'accumSchTotals' of stHomeroomLoadCntbyGrade_JasterVers.java, exception accumschtot is:  "+accumschtot.toString());
        }
        // Makes sure a blank line of full width is returned even if the copy failed.
        if ((returnV==null) || (returnV.size()<1)){
            returnV = new Vector(1,1);
            for (int aI=0; aI<mystustableheadersV.size(); aI++) {
                returnV.addElement("");
            }
        }
        return returnV;
    }


    /**
     * Gets passed in the grand total line and the current totals line.  This method then
     * accumulates the two total lines, and returns the accumulated line.
     *
     */

    Vector accumGrandTotals(Vector oldgdtallineV, Vector schoolttllineV) {
        // Works on a copy, the same way as the school totals.
        Vector gdreturnV = (Vector)oldgdtallineV.clone();
        try {
            // The first call builds a blank line labeled GRAND TOTAL: in column 0; column 1 stays
            // blank.
            if ((gdreturnV==null) || (gdreturnV.size()<1)) {
                for (int aI=0; aI<mystustableheadersV.size(); aI++) {
                    gdreturnV.addElement("");
                }
                gdreturnV.setElementAt("GRAND TOTAL:",0);
            }
            if (schoolttllineV!=null) {
                // Adds every count column of the school total, from TOT onward, into the grand
                // line.
                for (int ncI=2; ncI<schoolttllineV.size(); ncI++) {
                    String colcntS = schoolttllineV.elementAt(ncI).toString();
                    if (colcntS==null) {colcntS="";}
                    colcntS = colcntS.trim();
                    // Blanks count as 0 on both sides of the sum.
                    if (colcntS.equals("")) {colcntS="0";}
                    int currcoltotI = Functions.atoi(colcntS);
                    String totcolcntS = gdreturnV.elementAt(ncI).toString();
                    if (totcolcntS==null) {totcolcntS="";}
                    totcolcntS=totcolcntS.trim();
                    if (totcolcntS.equals("")) {totcolcntS="0";}
                    int totcolI = Functions.atoi(totcolcntS);
                    totcolI = totcolI+currcoltotI;
                    String tS = String.valueOf(totcolI).toString();
                    if (tS==null) {tS="";}
                    tS=tS.trim();
                    // A zero sum stays blank, matching the school total rows.
                    if (tS.equals("0")) {tS = "";}
                    if (!tS.equals("")) {
                        gdreturnV.setElementAt(tS,ncI);
                    }
                }
            }
        } catch (Exception accumschtot){
            System.out.println("in method 'accumGrandTotals' of stHomeroomLoadCntbyGrade_JasterVers.java, exception accumschtot is:  "+accumschtot.toString());
        }
        // Makes sure a labeled line of full width is returned even if the copy failed.
        if ((gdreturnV==null) || (gdreturnV.size()<1)){
            gdreturnV = new Vector(1,1);
            for (int aI=0; aI<mystustableheadersV.size(); aI++) {
                gdreturnV.addElement("");
            }
            gdreturnV.setElementAt("GRAND TOTAL:",0);
        }
        return gdreturnV;

    }







    /**
     * Gets the information for an element in the table created by the sql in method getStus
     * <p>
     * @param  mystusRS  ResultSet to read from
     * @return           Vector of homeroom, school, grade and count
     */
    Vector readstuelem(ResultSet mystusRS){

        // Returns a vector of four strings, or an empty one on error, and sets stureaderrBool,
        // after which createstuvector stops.
        Vector returnV = new Vector(1,1);
        try {
            // Column names match the aliases and columns selected in getStus.
            String mcntS = mystusRS.getString("cnt");
            String gdS = mystusRS.getString("stgrade");
            String hroomS = mystusRS.getString("sthomeroom");
            String schS = mystusRS.getString("stschool");
            if (mcntS==null) {mcntS="";}
            mcntS = mcntS.trim();
            if (gdS==null) {gdS="";}
            gdS = gdS.trim();
            // A one-character grade is padded, for example "5" becomes "05"; a blank grade stays
            // blank, and createstuvector's atoi turns it into a column index.
            if (!gdS.equals("")) {
                if (gdS.length()<2) {
                    gdS = "0"+gdS;
                }
            }

            if (hroomS==null) {hroomS="";}
            hroomS = hroomS.trim();
            if (schS==null) {schS="";}
            schS = schS.trim();

            // Caps the field lengths: school 6, grade 2, homeroom 35.
            schS = truncatestring(schS,6);
            gdS = truncatestring(gdS,2);
            hroomS = truncatestring(hroomS,35);
            // The order here is the order createstuvector reads by index.
            returnV.addElement(hroomS);         //0
            returnV.addElement(schS);          //1
            returnV.addElement(gdS);            //2
            returnV.addElement(mcntS);          //3
        } catch (Exception readstudbaseelem){
            System.out.println("in method 'readstuelem', exception readstudbaseelem is:  "+readstudbaseelem.toString());
            stureaderrBool = true;
            // Shown once per failed read, and the flag ends the run.
            new showDialog(getContentPane(),"Problem accessing the student information.\n\nStopping the program.\n\nERROR:\n\n"+readstudbaseelem.toString(),true);
        }
        return returnV;
    }

    /**
     * Trims, then cuts to at most maxlenI characters; for example "ABCDEFGH" with 6 gives
     * "ABCDEF". A null gives "".
     */
    String truncatestring(String instrS, int maxlenI) {
        String rstrS = instrS;
        if (rstrS==null) {rstrS = "";}
        rstrS = rstrS.trim();
        try {
            if (rstrS.length()>maxlenI) {
                rstrS = rstrS.substring(0,maxlenI);
            }
        } catch (Exception truncstr){
            System.out.println("in method 'truncatestring', exception 'truncstr' is:  "+truncstr.toString());
        }
        return rstrS;
    }

    /**
     * Shows a single row of 18 blank cells, so the headers stay visible with no data.
     */
    void createblankstutable(Container inpane){
        try {
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);
            colsV = new Vector(1,1);
            for (int y=0; y<mystustableheadersV.size(); y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);
            // Uses the same path as real data, so the blank table gets the same sorter and column
            // widths.
            showstutable(blankTableV,inpane);
        } catch (Exception clearScnEx) {
            System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
        }
    }


    /**
     * Displays the table of homeroom counts from the info passed in
     * <p>
     * @param  tablesInfoV  Array of rows to display in the table
     * @param  inpane       Container to show the transaction in (for error messages)
     */

    void showstutable(Vector tablesInfoV, Container inpane) {
        // Rebuilds the model, sorter, table and scroll pane on every call instead of changing the
        // old model.
        try {

            try{
                // Nothing to remove on a first call is not an error, so the exception is ignored.
                stuTablePanel.remove(stuTableSP);
            } catch (Exception scrollRmEx){

            }
            stusTbl.removeAll();


            // Repaints at once so the old table disappears before the new one is added.
            stuTablePanel.revalidate();
            stuTablePanel.repaint();

            // The rows and the shared header vector become the model; each row must have as many
            // cells as there are headers.
            DefaultTableModel dtm = new DefaultTableModel(tablesInfoV,mystustableheadersV);
            noschedTblSorter = new TableSorter(dtm);

            // The table shows the sorter, so JRTableModelDataSource in print reads rows through
            // the sorter.
            stusTbl = new JTable(noschedTblSorter);
            // Each call adds another listener to the same check box.
            checkStuBlockChangeTo.addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e){
                    if (checkStuBlockChangeTo.isSelected()==true){
                        noschedTblSorter.editing=true;
                    }
                }
            });
            // Clicking a header sorts through the sorter's own header listener.
            noschedTblSorter.addMouseListenerToHeaderInTable(stusTbl, checkStuBlockChangeTo);


            // Column moves are blocked, so the columns stay in header order.
            stusTbl.getTableHeader().setReorderingAllowed(false);
            stusTbl.setSelectionBackground(new Color (204,255,255));
            stusTbl.setCellSelectionEnabled(false);
            // Whole rows are selected rather than single cells.
            stusTbl.setRowSelectionAllowed(true);
            // Columns keep the widths set below, and the scroll pane scrolls horizontally instead
            // of squeezing them.
            stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            try{
                // Attaches the ExcelAdapter to the new table; a failure only shows a message.
                new ExcelAdapter(stusTbl);
            } catch (Exception setexceladapter){
                System.out.println("exception setexceladapter is:  "+setexceladapter);
                new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n"+setexceladapter.toString(),true);
            }

            // Both scroll bars appear only when the table does not fit.
            stuTableSP = new JScrollPane(stusTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            int stupanelwidthI = stuTablePanel.getWidth();
            int stupanelheightI = stuTablePanel.getHeight();

            // The viewport is sized from the panel, less 20 pixels of width and 50 of height for
            // borders and the header.
            stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI - 20, stupanelheightI - 50));

            JTableHeader aHeader = stusTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);

            // A header click clears the sorter's editing flag.
            aHeader.addMouseListener(new MouseAdapter(){
                public void mousePressed(MouseEvent me){
                    noschedTblSorter.editing = false;
                }
            }
            );

            // Must run after the new table exists, since it sizes stusTbl's columns.
            setstutblColumnSizesAndTipsAndTips();

            // Puts the new scroll pane in place of the one removed at the start.
            stuTablePanel.add(stuTableSP);
            stuTablePanel.revalidate();
            stuTablePanel.repaint();
            // Focus goes to the panel once the table is in place.
            stuTablePanel.requestFocus();
        } catch (Exception allEx){
            System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
            // Table build failures are shown on the pane passed in.
            new showDialog(inpane,"Unable to show the student table on the screen.\n\nERROR:\n\n"+allEx.toString(),true);
        }

    } //enf of method 'showstutable'


    /**
     * Sets the student table's column sizes, and tool tips
     */

    void setstutblColumnSizesAndTipsAndTips() {
        // Any failure leaves the columns at their default widths and is only printed.
        try {
            TableColumn column = null;
            // Every column gets its own renderer, which carries that column's tooltip.
            for (int ii=0; ii<stusTbl.getModel().getColumnCount(); ii++) {
                column = stusTbl.getColumnModel().getColumn(ii);
                if (column != null) {
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    // Columns are matched by model index found through their header names, so
                    // moving a header in the vector still sizes the right column.
                    if (column.getModelIndex()==getColNumByHeadName("HOMEROOM")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        // The homeroom column is widest, 160 pixels, to fit names of up to 35
                        // characters.
                        column.setPreferredWidth(160);
                        column.setWidth(160);
                        renderer.setToolTipText("Homeroom teacher");
                        column.setCellRenderer(renderer);

                    } else if (column.getModelIndex()==getColNumByHeadName("SCH")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        // School numbers are at most 6 characters, so 50 pixels.
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        renderer.setToolTipText("Student's school number");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex()==getColNumByHeadName("TOT")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        // The total column gets 40 pixels.
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                        renderer.setToolTipText("Total count for this homeroom");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex()==getColNumByHeadName("OTH")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        // OTH is 35 pixels wide, like the grade columns.
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Count of students with invalid grade level");
                        column.setCellRenderer(renderer);
                    } else {
                        // Every remaining column is a grade, each 35 pixels wide with the same
                        // tooltip.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Count of students with this grade level");
                        column.setCellRenderer(renderer);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
            return;
        }
    }

    /**
     * Returns the first model column whose trimmed header equals the trimmed name, for example
     * "TOT" gives 2; a blank name, no match, no columns or an error all give -1.
     */
    int getColNumByHeadName(String headerS) {
        try {
            if (headerS==null) { headerS="";}
            headerS = headerS.trim();
            if(!headerS.equals("")) {
                try {
                    // An empty model has no columns to search.
                    if (stusTbl.getModel().getColumnCount()>0) {
                        for(int nextCol=0; nextCol<stusTbl.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
                            if (nextHeaderS==null) {nextHeaderS="";}
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return nextCol;
                            }
                        }
                        // Printed when no header matches the name.
                        System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stHomeroomLoadCntByGrade_JasperVers', returning -1:");
                        return -1;
                    } else {
                        return -1;
                    }
                } catch (Exception ee1){
                    System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stHomeroomLoadCntByGrade_JasperVers', returning -1:\nexception is:\n\n"+ee1.toString());
                    return -1;
                }
            } else {        //passed in a <blank> header name
                return -1;
            }
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stHomeroomLoadCntByGrade_JasperVers', returning -1:\n exception is:\n\n"+ee.toString());
            return -1;
        }
    }



    /**
     * Returns the later of today and the calendar start date. It returns today when no start date
     * is found or a date cannot be parsed, and "" when FormatDate gives a blank result or the
     * compare fails.
     */
    String checkcurrvsstartdate(){
        String currdateS = "";
        try {
            // The start date is looked up with the user's current year, district and school.
            String schstartdateS = getcalendarstartdate();
            if (schstartdateS==null) {schstartdateS="";}
            schstartdateS = schstartdateS.trim();

            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            // Today's date as MM/dd/yyyy.
            currdateS = dateform.format(realDate.getTime());
            if (currdateS==null) {currdateS="";}
            currdateS = currdateS.trim();
            // No start date means today is used as it is.
            if (schstartdateS.equals("")) {
                return currdateS;
            }

            GregorianCalendar currDateGC = new GregorianCalendar();
            GregorianCalendar schstartDateGC = new GregorianCalendar();

            // Both dates go through FormatDate before parsing, so either layout handled below can
            // be read.
            FormatDate currfd = new FormatDate(currdateS);
            String currS = currfd.returnFormattedDate;
            FormatDate schdatefd = new FormatDate(schstartdateS);
            String schdateS = schdatefd.returnFormattedDate;

            if (currS==null) {currS="";}
            currS = currS.trim();
            if (schdateS==null) {schdateS="";}
            schdateS = schdateS.trim();

            // A blank after formatting means neither date can be compared.
            if ((currS.equals("")) ||
                (schdateS.equals(""))) {
                return "";
            }

            try {
                // First tries year, month and day at positions 0-4, 5-7 and 8 onward; the month is
                // lowered by one because GregorianCalendar months start at 0.
                currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0,4)),
                                                   Integer.parseInt(currS.trim().substring(5,7))-1,
                                                   Integer.parseInt(currS.trim().substring(8)));
            } catch (Exception createstartcalEx) {
                try {
                    // Falls back to month, day and year at positions 0-2, 3-5 and 6 onward.
                    currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)),
                                                       Integer.parseInt(currS.trim().substring(0,2))-1,
                                                       Integer.parseInt(currS.trim().substring(3,5)));
                } catch (Exception createcurrgddate) {
                    System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  "+createcurrgddate.toString());
                    // An unparsable today still gives today's text.
                    return currdateS;
                }
            }

            try {
                // The start date is parsed the same two ways.
                schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0,4)),
                                                       Integer.parseInt(schdateS.trim().substring(5,7))-1,
                                                       Integer.parseInt(schdateS.trim().substring(8)));
            } catch (Exception createstartcalEx){
                try {
                    schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)),
                                                           Integer.parseInt(schdateS.trim().substring(0,2))-1,
                                                           Integer.parseInt(schdateS.trim().substring(3,5)));
                } catch (Exception createschstartgddate) {
                    System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  "+createschstartgddate.toString());
                    // An unparsable start date falls back to today.
                    return currdateS;
                }
            }

            try {
                // A start date still in the future wins; the raw start date text is returned, not
                // the formatted one.
                if (currDateGC.before(schstartDateGC)) {
                    return schstartdateS;
                } else {
                    return currdateS;
                }
            } catch (Exception compsdate) {
                System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  "+compsdate.toString());
                return "";
            }

        } catch (Exception checkcurrdateerr){
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  "+checkcurrdateerr.toString());
            return "";
        }
    }

    /**
     * Returns the trimmed clstart of the first calendar row of type '10' for the user's year,
     * district and school, or "" when none is found or the query fails.
     */
    String getcalendarstartdate() {
        try {
            ResultSet calendarRS = null;
            PreparedStatement genPS = null;
            try {
                String selS = "select clstart from calendar where clyear=? and cldistrict=? and clschool=? and cltype = '10' ";
                genPS = dlink.prepareStatement(selS,false);
                // The three placeholders take the year, district and school, in that order.
                genPS.setString(1,uYearS);
                genPS.setString(2,uDistrictS);
                genPS.setString(3,uSchoolNumberS);
                if (debugBool) {
                    // Printed only while debugBool is on.
                    System.out.println("query to get calendar records:  "+genPS.toString());
                }
                calendarRS = genPS.executeQuery();
            }  catch (Exception readcalendareerr){
                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  "+readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                // A failed query gives "" and the caller falls back to today.
                return "";
            }
            // Only the first matching row is used.
            if ((calendarRS!=null) && (calendarRS.first())) {
                String csdateS = calendarRS.getString("clstart");
                if (csdateS==null) {csdateS="";}
                csdateS = csdateS.trim();
                return csdateS;
            } else {
                // No calendar row gives "".
                return "";
            }
        } catch (Exception getcalstartdate){
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  "+getcalstartdate.toString());
            return "";
        }
    }



    /**
     * Spreads slashless input into slashed form before opening the picker: six digits MMDDYY
     * become MM/DD/YY, and eight digits MMDDYYYY become MM/DD/YYYY.
     */
    void showDate(JTextField datetxt, Container inpane) {
        String curDateStr = datetxt.getText();
        try {
            if (curDateStr.length()==6) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,6);
                curDateStr = month+"/"+day+"/"+year;
            }
            else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0,2);
                String day = curDateStr.substring(2,4);
                String year = curDateStr.substring(4,8);
                curDateStr = month+"/"+day+"/"+year;
            }
            // A blank field stays blank going into the picker.
            if (curDateStr != null) { curDateStr = curDateStr.trim(); } //if data in the date fields is blank need to keep it that way
            // GetADate opens the picker with the current text; its UsersInputDate is the picked
            // date.
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr==null) {newDateStr="";}
            // The picked date is reformatted by FormatDate, then built into the final slashed text
            // by MiscFunctions.makeDate.
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            // The result replaces the field's text.
            datetxt.setText(finDateStr);
        } catch (Exception showgetasofdateerr){
            System.out.println("exception showgetasofdateerr is:  "+showgetasofdateerr);
            // The error dialog is shown only when a container was given.
            if (inpane!=null) {
                try {
                    new showDialog(inpane,"Unable to show the date dialog",true);
                } catch (Exception showasofdateerrdia){}
            }
        }
    }

    /**
     * Reloads one grade box for the given year, district and school, then selects its lowest grade
     * for a from box or its highest for a to box.
     */
    void refreshgdcombos(String myyrS, String mydistS, String myschnumS, JComboBox ingdboxCB, boolean fromgdBool) {
        try{
            Vector gdV = new Vector(1,1);

            if (myyrS==null) {myyrS="";}
            myyrS = myyrS.trim();
            if (mydistS==null) {mydistS="";}
            mydistS = mydistS.trim();
            if (myschnumS==null) {myschnumS="";}
            myschnumS = myschnumS.trim();
            // A null box is reported on the console and left alone.
            if (ingdboxCB==null) {
                System.out.println("in method 'refreshgdcombos', unable to refresh");
                System.out.println("the combobox b/c it is null");
                return;
            }
            // Sponsor grades are looked up only when all three keys are non-blank, so a blank
            // school or "ALL" uses the fallback list.
            if ( (!myyrS.equals("")) &&
                 (!mydistS.equals("")) &&
                 (!myschnumS.equals(""))    ) {
                scGetSponsorGrades sg = new scGetSponsorGrades(this.master);
                gdV = sg.getsponsorgrades(myyrS,mydistS,myschnumS);
                sg = null;
            }

            // Defaults used if every entry is blank.
            String lowgdS = "-1";
            String highgdS = "99";
            // This fallback also ends with 99, unlike the list in getSetup, so a refreshed to box
            // defaults to 99.
            if ((gdV==null) || (gdV.size()<1)) {
                gdV.addElement("-1");
                gdV.addElement("00");
                gdV.addElement("01");
                gdV.addElement("02");
                gdV.addElement("03");
                gdV.addElement("04");
                gdV.addElement("05");
                gdV.addElement("06");
                gdV.addElement("07");
                gdV.addElement("08");
                gdV.addElement("09");
                gdV.addElement("10");
                gdV.addElement("11");
                gdV.addElement("12");
                gdV.addElement("99");
            }
            try {
                // Old entries are removed before the new list is added.
                ingdboxCB.removeAllItems();
            } catch (Exception clearoldboxlist){
                System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  "+clearoldboxlist);
                System.out.println("was trying to remove all combobox list items");
            }
            // Blank entries are skipped; the low and high bounds come from the first and last
            // positions of the list, and only when those entries are not blank.
            for (int tI=0; tI<gdV.size(); tI++) {
                String gS = "";
                gS = gdV.elementAt(tI).toString();
                if (gS==null) {gS="";}
                gS=gS.trim();
                if (!gS.equals("")) {
                    if (tI==0) {lowgdS = gS;}
                    if (tI==gdV.size()-1){highgdS = gS;}
                    ingdboxCB.addItem(gS);
                }
            }
            try {
                if (fromgdBool) {
                    // The from box gets the lowest grade and the to box the highest.
                    ingdboxCB.setSelectedItem(lowgdS);
                } else {
                    ingdboxCB.setSelectedItem(highgdS);
                }
                // Sized so every grade shows without scrolling.
                ingdboxCB.setMaximumRowCount(gdV.size());      //show all grades without scrolling
            } catch (Exception seldefnewgd){
                System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  "+seldefnewgd.toString());
            }
            // Repaints so the new list and selection show at once.
            ingdboxCB.repaint();
            ingdboxCB.revalidate();

        } catch (Exception refreshgdboxes){
            // Any other failure is printed and the box is left as it is.
            System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  "+refreshgdboxes.toString());
            System.out.println("was trying to fresh the grade boxes since the user");
            System.out.println("changed the year, district, or school number");
        }
    }



    /**
     * Get a LIST of all districts in the sysfile for the passed in year
     * <p>
     */
      Vector getDists(String inyearS) {
        // Returns the distinct districts in sysfile for the year, sorted; an empty result falls
        // back to the login district alone.
        Vector distV = new Vector(1,1);
        try {

            if (inyearS==null) {inyearS="";}
            inyearS = inyearS.trim();
            String tschoolYearS = inyearS;
            // An empty year means the current school year from GetCurrYear.
            if (tschoolYearS.equals("")) {
                GetCurrYear gc = new GetCurrYear();
                tschoolYearS = gc.getDate();
                gc = null;
            }
            if (tschoolYearS==null) {tschoolYearS="";}
            tschoolYearS = tschoolYearS.trim();

            // Distinct and ordered, so each district appears once, in order.
            String queryS = "select distinct sydistrict from sysfile where syyear = ? order by sydistrict";
            ResultSet resSysfileRS = null;
            try {
                PreparedStatement sysPS = dlink.prepareStatement(queryS,false);
                sysPS.setString(1,tschoolYearS);
                resSysfileRS = sysPS.executeQuery();
            } catch (Exception rsEx) {
                System.out.println("rsEx is: "+rsEx.toString()+" - in 'getDists'");
                System.out.println("queryS is: "+queryS);
                // A failed query leaves the ResultSet null, which the branch below reports as no
                // districts found.
                new showDialog(thisPane,"Unable to get districts from the sysfile.\nPossible problem with the query.\nContact your system administrator.",true);
            }

            try {
                if ((resSysfileRS != null) &&
                    (resSysfileRS.first()) ) {
                    do {
                        String mDistS = resSysfileRS.getString("sydistrict");
                        if (mDistS==null) {mDistS="";}
                        mDistS = mDistS.trim();
                        distV.addElement(mDistS);
                    } while (resSysfileRS.next());
                } else {
                    // Tells the user which year had no districts.
                    String msgS = "No district(s) found in the sysfile file for:\n\nYear:  "+tschoolYearS;
                    new showDialog(getContentPane(),msgS,true);
                    msgS = null;
                }
            } catch (Exception processRSEx) {
                System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
                new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator.\n\nERROR:\n\n"+processRSEx.toString(),true);
            }
        } catch (Exception e) {
            System.out.println("Exception e is: "+e.toString()+" in - getDists");
            new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator.\n\nERROR:\n\n"+e.toString());
        }
        // Falls back to the login district so the combo box is never empty.
        if ((distV==null) || (distV.size()<1)) {
            distV.addElement(schoolDistrictS);
        }
        return distV;
    }

    /**
     * Get a LIST of all schools from the sponsor file for the user's current login for the passed in year
     * <p>
     * @param   inyearS  year to use.  Will hand "" or null to use the current year
     * @return     Vector of all school numbers this teacher can access for this year
     */
     Vector getmyschools(String inyearS) {
        // For a 700 login, "ALL" goes first and every sponsor school in the login district
        // follows; for any other login the query is limited to the login school.
        Vector schoolsV = new Vector(1,1);
        try {
            if (schoolNumberS.equals("700")) {
                schoolsV.addElement("ALL");
            }
            //get the proper year


            if (inyearS==null) {inyearS="";}
            inyearS = inyearS.trim();
            String tschoolYearS = inyearS;
            // An empty year means the current school year from GetCurrYear.
            if (tschoolYearS.equals("")) {
                GetCurrYear gc = new GetCurrYear();
                tschoolYearS = gc.getDate();
                gc = null;
            }
            if (tschoolYearS==null) {tschoolYearS="";}
            tschoolYearS = tschoolYearS.trim();

            PreparedStatement rPS = null;
            ResultSet sponsorRS = null;
            try {
                // The school placeholder is added only for logins other than 700, so the parameter
                // count matches below.
                String queryS = "select distinct spschool from sponsor where spyear=? and spdistrict=? ";
                if (!schoolNumberS.equals("700")) {
                    queryS = queryS +"and spschool=? ";
                }
                queryS = queryS + "order by spschool";
                rPS = dlink.prepareStatement(queryS,false);
                rPS.setString(1,tschoolYearS);
                // Uses the login district, not the district chosen in setup.
                rPS.setString(2,schoolDistrictS);
                if (!schoolNumberS.equals("700")) {
                    rPS.setString(3,schoolNumberS);
                }
                // Printed on every call, whatever debugBool is.
                System.out.println("query to select schools from sponsor:  "+rPS.toString());
                sponsorRS = rPS.executeQuery();
            } catch (Exception rsEx){
                System.out.println("exception rsEx in 'getmyschools' is:  "+rsEx.toString());
                // A failed query leaves the ResultSet null, so the branch below reports that no
                // schools were found.
                JOptionPane.showMessageDialog(this,"Problem reading in the schools from the sponsor file.\n\nERROR:\n\n"+rsEx.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
            }
            if ((sponsorRS != null) && (sponsorRS.first())) {
                try{
                    new Vector(1,1);
                    do {
                        String nextSchNumS = sponsorRS.getString("spschool");
                        if (nextSchNumS==null) {nextSchNumS="";}
                        nextSchNumS = nextSchNumS.trim();
                        // Blank school numbers are not added to the list.
                        if (!nextSchNumS.equals("")) {
                            schoolsV.addElement(nextSchNumS);
                        }
                    } while (sponsorRS.next());
                } catch (Exception processRSEx){
                    System.out.println("processRSEx is: "+processRSEx.toString()+"\n"+" - in 'getmyschools'");
                    new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator.\n\nERROR:\n\n"+processRSEx.toString(),true);
                }
            } else {
                // The message names the year and district, and the school for logins other than
                // 700.
                String msgS = "No school(s) found in the sponsor file for:\n\nYear:  "+tschoolYearS+"\nDistrict:  "+schoolDistrictS;
                if (!schoolNumberS.equals("700")) {
                    msgS = msgS+"\nSchool:  "+schoolNumberS;
                }
                new showDialog(getContentPane(),msgS,true);
                msgS = null;
            }
        } catch (Exception e) {
            System.out.println("Exception e is: "+e.toString()+"\n - in getmyschools");
            new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator.\n\nERROR:\n\n"+e.toString(),true);
            // On an error the list is emptied, so the fallback below applies.
            schoolsV = new Vector(1,1);
        }
        if (schoolsV==null) {
            schoolsV = new Vector(1,1);
        }
        // An empty list falls back to "ALL" for 700, or to the login school, so the combo box is
        // never empty.
        if (schoolsV.size()<1) {
            if (schoolNumberS.equals("700")) {
                schoolsV.addElement("ALL");
            } else {
                schoolsV.addElement(schoolNumberS);
            }
        }
        return schoolsV;
    }

    /**
     * Get a LIST of all valid school years for this district, based on the current calendar year
     * <p>
     * @param   inpane  Container to show the information in (if need)
     * @return  Vector list of valid school yeas to process
     */
     Vector getYears(Container inpane) {
        // Returns four year codes starting two years before the current one, each written as two
        // two-digit years; it also sets uYearS to the current year code.
        Vector yrsV = new Vector(1,1);
        try {
            GetCurrYear gc = new GetCurrYear();
            String tschoolYearS = gc.getDate();
            gc = null;
            if (tschoolYearS==null) {tschoolYearS="";}
            tschoolYearS = tschoolYearS.trim();
            // This side effect is why setup always opens on the current year.
            uYearS = tschoolYearS;
            //create the list
            boolean useNextYrBool = false;
            // Only the first two characters are used as the starting two-digit year.
            int lastyr = Integer.parseInt(tschoolYearS.substring(0,2));
            // Values below 12 are lifted by 100 so that going back two years stays positive; for
            // example 00 becomes 100 and then 98.
            if (lastyr<12) {
                lastyr = lastyr+100;
            }
            // Goes back two years, so the list starts two years before the current one.
            lastyr = lastyr-2;                  //go back two years and we're set!


            //add in for possibly selecting the NEXT years data
            for (int a=0; a<4; a++) {
                // Wraps back into 0-99; for example 00 gives the codes 9899, 9900, 0001 and 0102.
                if (lastyr>=100) {
                    lastyr = lastyr-100;
                }
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                // Pads to two digits, so 3 becomes "03".
                for (int b=yearLen; b<2; b++) {
                    stuyear = "0"+stuyear;
                }
                int nextyr = lastyr + 1;
                // The following year wraps too, so 99 is followed by "00".
                if (nextyr>=100) {
                    nextyr = nextyr-100;
                }
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (int b=yearLen; b<2; b++) {
                    stunyear = "0"+stunyear;
                }
                // The code joins the two years, for example "98" and "99" give "9899".
                stuyear = stuyear+stunyear;
                if (stuyear==null) {stuyear="";}
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                // Moves on to the next starting year.
                lastyr++;
            }
        } catch (Exception getyearserr){
            System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr.toString());
            // A year that cannot be parsed leaves the list short and shows an error.
            new showDialog(inpane,"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(),true);
        }
        return yrsV;
    }


    /**
     * Get the student counts by school, homeroom and grade
     * <p>
     * @param inpane  Container to show error messages in
     * @param inschS  School Number to process ("" or null, or "ALL" = all)
     * @return        ResultSet of the counts, or null on error
     */

    ResultSet getStus(Container inpane, String inschS) {
        // Returns the grouped counts for the user's year, district, grade range and school, with
        // active students only when Active Only is checked and a date is given; null on failure.
        ResultSet returnRS = null;

        // A null school is treated like "" and queries every school.
        if (inschS==null) {inschS="";}
        inschS = inschS.trim();

        // counts based on year, district, school, grade from-to, as-of-date
        //stu0001 table
        String selectS = "select count(stsidno) as cnt,stschool,CASE when sthomeroom is null then '' else btrim(sthomeroom) END as sthomeroom,stgrade from stu0001 where styear=? and stdistrict=? ";
        // "ALL" or a blank school drops the school filter, which shifts every later placeholder
        // down by one.
        if ( (!inschS.equals("ALL")) &&
             (!inschS.equals("")) ) {
            selectS = selectS + "and stschool=? ";
        }
        // stgrade is converted with to_number, so the grade range is compared as numbers, for
        // example -1 through 12.
        selectS = selectS + "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
        boolean useactiveBool = false;
        String tdateS = "";
        // The active filter applies only when the box is checked and the as-of date is not blank.
        if (activeCB.isSelected()) {                //is checked, so show ACTIVE
            tdateS = asofsetupT.getText();       //from jtext field
            if (tdateS==null) {tdateS="";}
            tdateS = tdateS.trim();

            if (!tdateS.equals("")) {               //got a to date to check
                // Active means an entry date that is null or on or before the as-of date, and a
                // leave date that is null or after it.
                selectS = selectS + " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY'))  and (stldate is null or stldate> to_date(?,'MM/DD/YYYY')) ";
                useactiveBool = true;
            }
        }
        // The count is grouped by school, trimmed homeroom and grade. createstuvector expects one row
        // per group, in order, and compares neighbouring rows.
        selectS = selectS + "group by stschool,CASE when sthomeroom is null then '' else btrim(sthomeroom) END,stgrade order by stschool,sthomeroom,stgrade";
        // The placeholders are filled in the order of the SQL: year, district, optional school,
        // from grade, to grade, then the date twice; for example, with school "ALL" the grades go
        // to 3 and 4 and the dates to 5 and 6.
        PreparedStatement stuPS = null;
        try {
            stuPS = dlink.prepareStatement(selectS,false);
            // The year and district come from the fields, not from the arguments.
            stuPS.setString(1,uYearS);
            stuPS.setString(2,uDistrictS);
            int ndxI = 3;
            if ( (!inschS.equals("ALL")) &&
                 (!inschS.equals("")) ) {
                stuPS.setString(ndxI,inschS);
                ndxI++;
            }
            // Grades are bound as strings and converted by the database.
            stuPS.setString(ndxI,uGradeS);
            ndxI++;
            stuPS.setString(ndxI,uToGradeS);
            ndxI++;
            if (useactiveBool) {
                //the as of date is used for both the entry and the leave date compares
                stuPS.setString(ndxI,tdateS);
                ndxI++;
                stuPS.setString(ndxI,tdateS);
                ndxI++;
            }
            if (debugBool) {
                // Printed only while debugBool is on.
                System.out.println("in method 'getStus()', query to get homerooms is:  "+stuPS.toString());
            }
            // The caller reads the ResultSet with first, last and getRow.
            returnRS = stuPS.executeQuery();

        } catch (Exception getStusEx){
            System.out.println("in 'getStus()', exception getStusEx is:  "+getStusEx);
            System.out.println("query in 'getStus()' was:  "+selectS);
            new showDialog(inpane,"Unable to access student records",true);
            // Any failure gives null, which createstuvector treats as no rows.
            returnRS = null;
        }

        return returnRS;
    }

    /**
     * Nulls the shared fields and components when Quit is pressed; the object is not meant to be
     * used after this call.
     */
    void closeall() {
        try {
            // Turned off so no more queries are printed during shutdown.
            debugBool = false;
            master = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolNameS = null;
            Permit = null;

            uYearS = null;
            uDistrictS = null;
            uSchoolNumberS = null;
            uGradeS = null;
            uToGradeS = null;
            userasofdateS = null;

            // After this, any method that reads the headers or the table would fail, so it must
            // run only when the window is closing.
            mystustableheadersV = null;

            stuTablePanel = null;
            stuTableSP = null;
            stusTbl = null;
            noschedTblSorter = null;
            checkStuBlockChangeTo = null;

            yearC = null;
            schoolC = null;
            districtC = null;
            gradeC = null;
            gradeToC = null;

            toplabelS = null;
            topinfoL = null;
            activeCB = null;
            asofsetupT = null;

            // Resets the pk flag; the numbers and colors below are cleared the same way.
            hasKP = false;

            panelbg = null;
            yellowColor = null;
            greenColor = null;
            screenWidth = 0;
            screenHeight = 0;

            // thisFrame is not cleared here, because the Quit listener still hides and disposes
            // the frame after this call.
            thisPane = null;

        } catch (Exception closeallerr){
            // A failure here is printed and does not stop the window from closing.
            System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
        }
    }


    /**
     *  Returns the current version for program validation
     * @return Version of the program
     */

    String getVersion() {
        // Fixed version text shown in the frame title and in the setup dialog title.
        return "v1004060745 MLM";
    }


    } //end of class 'stHomeroomLoadCntByGrade_JasperVers'
