/*
 * Builds a full-screen window that lists students of one year, district, school and grade range,
 * with counts of discipline records, attendance records and grade marks inside a date range,
 * filtered by choices made in a modal setup dialog. The constructor checks permission,
 * createscreen builds the frame and a blank table, and getSetup opens the dialog. Its Ok button
 * copies the dialog into the u-prefixed fields, builds skip-code and grade lists, runs getStus and
 * starts stuDataCreationThread. That thread reads each student, queries discipline, attendance and
 * grades, tests the counts against the radio buttons and hands the kept rows to showstutable.
 * Column positions are mostly looked up by header text through getColNumByHeadName, because hiding
 * and relabelling columns shift them. The Ok button refuses to start while the previous worker
 * thread is alive, and closeall clears most fields, so it belongs only on the close paths.
 */
package pams.stumaster;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.secadd;
import pams.misc.uGabProgress;
import pams.sched.scTableSorter;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DisplayMessage;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import pams.misc.Functions;
import pams.misc.GetSchoolName;
import pams.misc.PAMSButton;
import pams.sched.scGetSponsorGrades;
import pams.sched.scUtility;
import pams.misc.manualReader;
import javax.swing.table.AbstractTableModel;
import pams.atnd.AtPopupGrayBox;
import pams.disc.diSblcDisc;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.GetCurrYear;
import pams.misc.VOV2MDObjectArray;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.ListSelectionModel;

/*
 * Student rewards review window. The constructor sets up the screen state
 * from the master record and the permission check.
 */
public class stRewardsReview
extends JFrame {
   /**
    * Set in the constructor; the SQL statements in this class are prepared through it. If building
    * it throws, the error is only printed, and later queries fail inside their own catch blocks.
    */
   DataLink dl = null;
   
   /**
    * Attendance codes to ignore when counting. createscreen seeds it with the type letters D, P
    * and N, and the setup table checks a row when its code or its type is in this vector. Ok then
    * refills it with codes only, taken from the checked rows. The worker thread tests both
    * attendance code columns against it.
    */
   Vector useAtndSkipCodesV = new Vector<>(1,1);
   
   /**
    * The Swing shared tooltip manager, so the delays set in createscreen apply to tooltips across
    * the application, not only in this window.
    */
   ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
   
   /**
    * Model behind the visible student table. showstutable replaces it on every call, and the
    * hide-column menu pushes columnsVisible into whichever instance is current.
    */
   stRewardsReviewTableHide stuRewStuTblModel = null;
   
   /**
    * The HIDE COLS menu button at the end of the button row. resethidefunctions removes it from
    * mainbuttonPanel and adds a new one whenever the headers change.
    */
   ComboMenuBar hideB = null;
   
   /**
    * Row of main buttons. It is still null while createscreen first calls resethidefunctions, so
    * the menu button is placed here by createscreen itself.
    */
   JPanel mainbuttonPanel = null;
   
   /**
    * Progress window for a run. showProgress replaces it for each run, and closing it by hand sets
    * stopStuCreateDataBool so the worker loop stops at its next check.
    */
   protected JFrame progressFrame = new JFrame();
   
   /**
    * Progress bar inside progressFrame. The worker sets it to a percentage of students read, and
    * closeProgressObjects hides and releases it.
    */
   uGabProgress pBar = null;
   
   /**
    * Stop request for the worker loop. The progress window's close handler and stopStuDataCreation
    * set it to true, and Ok clears it just before starting a new thread.
    */
   boolean stopStuCreateDataBool = false;
   
   /**
    * Created with slider2 in showProgress; their mouse-release handlers copy the slider values
    * into pBar.
    */
   JSlider slider1 = null;
   
   JSlider slider2 = null;
   
   /**
    * Current worker thread. Its loop keeps running only while this field is non-null, Ok refuses
    * to start a second run while it is alive, and stopStuDataCreation sets it back to null.
    */
   stuDataCreationThread stuDCreateThd = null;
   
   /**
    * Student rows returned by getStus, ordered by student id. The worker calls first(), last() and
    * getRow() on it, which JDBC supports only on a scrollable result set.
    */
   ResultSet stusRS = null;
   
   /**
    * When true, the prepared queries are printed to the console before they run.
    */
   boolean debugBool = false;
   
   /**
    * Set by readstuelem when a student row cannot be read. The worker checks it after each read
    * and ends its loop, then shows the rows collected so far.
    */
   boolean stureaderrBool = false;
   
   /**
    * Source of the user's school and district, the pk flag and the district returned by getSA();
    * closeall sets it to null.
    */
   Master master = null;
   /**
    * Home district and school of the user, from master or from secadd. The school value "700"
    * unlocks the district and school combos, widens the school query and skips the sponsor grade
    * lookup in getSetup.
    */
   String schoolDistrictS = "";
   
   String schoolNumberS = "";
   
   /**
    * Site name shown in the title and the print header. Ok reloads it for the chosen school, and
    * the print action can shorten it to 30 characters.
    */
   String schoolNameS = "";
   
   /**
    * Permission result. "NA" makes the constructor stop before building the screen, and "RW" is
    * given when no permission check is made.
    */
   String PermitS = "NA";
   
   /**
    * Year chosen in setup. getYears also overwrites it with the current school year each time the
    * setup dialog is built.
    */
   String uYearS = "";
   
   String uDistrictS = "";
   
   String uSchoolNumberS = "";
   
   /**
    * Lower bound of the student grade range. getStus parses it with Integer.parseInt, so it must
    * stay numeric; "-1" and "99" bound the default range.
    */
   String uGradeS = "-1";
   
   String uToGradeS = "99";
   
   String startDateS = "";
   
   String endDateS = "";
   
   String orderByS = "";
   
   /**
    * These three keep the dialog's dates between openings, so the fields are rebuilt with the
    * previous values instead of defaults.
    */
   String userasofdateS = "";
   
   String userstartdateS = "";
   
   String userenddateS = "";
   
   /**
    * Attendance code counted in the LATE TO SCH column. The tardy code below feeds TARDIES, and
    * every other counted code goes to OTH ABS.
    */
   String lateToSchCodeS = "19";
   
   String tardyCodeS = "14";
   
   /**
    * Defaults to D, so the first setup opens with Grd Below set to D and the GD BELOW test active.
    */
   String belowGdS = "D";
   
   /**
    * Grade letter for the "above" test. It and belowGdS are kept exclusive by the combo listeners,
    * and at least one is blank when the "display low" radio is chosen.
    */
   String aboveGdS = "";
   
   /**
    * Quoted, comma-separated marks placed in a SQL IN clause. For example, Grd Below D builds
    * 'F','U','I','W', so only those marks are counted.
    */
   String gradesBelowTestListS = "";
   
   /**
    * Quoted list of marks that are acceptable under the "above" test. It is not sent to SQL; the
    * worker rejects a student whose marks include any mark not in this string.
    */
   String gradesAboveTestListS = "";
   
   /**
    * Quoted list of the skip codes, such as 'AB','CD'. It is used only in the info label and the
    * print footer.
    */
   String skipCodesInListS = "";
   
   /**
    * Column headers in data order. Entry 4 "." is relabelled HOMEROOM or ADVISOR and the last
    * entry is relabelled GD ABOVE, GD BELOW or LOW GD by Ok. The table model shares this Vector by
    * reference.
    */
   Vector mystustableheadersV = null;
   
   /**
    * Rows of [from grade, thru grade, marks string] read from the switches table. The worker
    * excludes the marks of the first row whose range holds the student's grade.
    */
   Vector excludeGradesV = null;
   
   /**
    * Result rows built by the worker, one Vector per student in model column order.
    */
   Vector stusV = null;
   
   Vector skipcodesV = null;
   
   /**
    * Holder panel for the table. showstutable removes and re-adds the scroll pane inside it.
    */
   JPanel stuTablePanel = new JPanel();
   
   JScrollPane stuTableSP = new JScrollPane();
   
   JTable stusTbl = new JTable();
   
   /**
    * One visibility flag per entry of mystustableheadersV, in the same order. The hide menu edits
    * it, and the table model keeps a reference to it after updateColumnsVisible.
    */
   boolean[] columnsVisible;
   
   /**
    * Sorting wrapper around stuRewStuTblModel. stusTbl.getModel() returns this sorter, so lookups
    * by header see only visible columns.
    */
   scTableSorter stuTblSorter = null;
   
   /**
    * Setup combos. getSetup recreates them every time the dialog opens.
    */
   JComboBox yearC = null;
   JComboBox schoolC = null;
   JComboBox districtC = null;
   JComboBox gradeC = null;
   JComboBox gradeToC = null;
   JComboBox gdBelowC = null;
   JComboBox gdAboveC = null;
   
   /**
    * Title text reused as the first info label whenever the labels are reset.
    */
   String toplabelS = "REWARDS REVIEW";
   
   /**
    * Three info lines under the title. Ok fills them with HTML that summarises the chosen setup.
    */
   JLabel topinfo1L = new JLabel(toplabelS);
   JLabel topinfo2L = new JLabel("");
   JLabel topinfo3L = new JLabel("");
   JLabel stucntL = new JLabel();
   
   /**
    * Recreated as selected each time setup opens. When selected, getStus limits students to those
    * active on the as-of date.
    */
   JCheckBox activeCB = new JCheckBox("Active Only",true);
   
   /**
    * Each criterion has three buttons in one ButtonGroup: this "NO" set lists students without
    * such records, the next set lists students who have them, and the "not process" set ignores
    * the criterion. These start selected.
    */
   JRadioButton nolateToSchoolRB = new JRadioButton("Late To School Records",true);
   JRadioButton notardiesRB = new JRadioButton("Tardy  Records",true);
   JRadioButton nootherAbsRB = new JRadioButton("'Other' Absences",true);
   JRadioButton nominorRefRB = new JRadioButton("Minor Referrals",true);
   JRadioButton nomajorRefRB = new JRadioButton("Major Referrals",true);
   JRadioButton noossRB = new JRadioButton("OSS",true);
   JRadioButton noissRB = new JRadioButton("ISS",true);
   
   /**
    * "HAVE" buttons: a student is rejected when the matching count is zero.
    */
   JRadioButton lateToSchoolRB = new JRadioButton("Late To School Records",false);
   JRadioButton tardiesRB = new JRadioButton("Tardy Records",false);
   JRadioButton otherAbsRB = new JRadioButton("'Other' Absences",false);
   JRadioButton minorRefRB = new JRadioButton("Minor Referrals",false);
   JRadioButton majorRefRB = new JRadioButton("Major Referrals",false);
   JRadioButton ossRB = new JRadioButton("OSS",false);
   JRadioButton issRB = new JRadioButton("ISS",false);
   
   /**
    * "Do not process" buttons: the worker skips the test for that criterion, and the footers show
    * NS for it.
    */
   JRadioButton noproclateToSchoolRB = new JRadioButton("Late To School Records",false);
   JRadioButton noproctardiesRB = new JRadioButton("Tardy Records",false);
   JRadioButton noprocotherAbsRB = new JRadioButton("'Other' Absences",false);
   JRadioButton noprocminorRefRB = new JRadioButton("Minor Referrals",false);
   JRadioButton noprocmajorRefRB = new JRadioButton("Major Referrals",false);
   JRadioButton noprocossRB = new JRadioButton("OSS",false);
   JRadioButton noprocissRB = new JRadioButton("ISS",false);
   
   /**
    * Default sort order, also used to fill the extra column with homeroom or advisor. Student name
    * is the initial choice.
    */
   JRadioButton ordByHroomRB = new JRadioButton("Homeroom",false);
   JRadioButton ordByAdvisorRB = new JRadioButton("Advisor",false);
   JRadioButton ordByStudentRB = new JRadioButton("Student",true);
   JRadioButton ordByStuGDRB = new JRadioButton("Stu GD",false);
   
   /**
    * Not in a ButtonGroup, so it toggles. When selected the worker skips the grade test and shows
    * the student's last-sorting mark instead of a count.
    */
   JRadioButton justDispLowGdRB = new JRadioButton("Just 'Display' Low Grade",false);
   
   /**
    * Filled in createscreen so that exactly one button of each triple is selected at a time.
    */
   ButtonGroup orderBG = new ButtonGroup();
   ButtonGroup lateBG = new ButtonGroup();
   ButtonGroup tardyBG = new ButtonGroup();
   ButtonGroup ortherAbsBG = new ButtonGroup();
   ButtonGroup minorrefBG = new ButtonGroup();
   ButtonGroup majorrefBG = new ButtonGroup();
   ButtonGroup ossBG = new ButtonGroup();
   ButtonGroup issBG = new ButtonGroup();
   
   /**
    * As-of date for the active filter, recreated in getSetup with the saved or default date.
    */
   JTextField asofsetupT = new JTextField();
   
   /**
    * Report start and end dates, in the MM/DD/YYYY text the SQL to_date calls expect.
    */
   JTextField startDateT = new JTextField("");
   
   JTextField endDateT = new JTextField("");
   
   /**
    * Set when master.pk is Y and the permission check runs.
    */
   boolean hasKP = false;
   
   /**
    * Panel background used across the frame and the setup dialog.
    */
   Color panelbg = new Color(102,153,153);
   
   Color yellowColor = new Color(250,251,206);
   
   Color greenColor = new Color(204,255,204);
   
   Color ltBlueC = new Color(200,250,250);
   
   Color skipBoxgreenColor = new Color(102,153,153);
   
   /**
    * Background of the button row and the hide-column menu.
    */
   Color buttonBackColor = panelbg;
   
   /**
    * Screen size read in createscreen. It places the setup dialog and its help box, and widths
    * above 800 widen the name, homeroom and advisor columns.
    */
   int screenWidth = 0;
   
   int screenHeight = 0;
   
   int skipCodeValA = 0;
   int skipCodeValB = 0;
   int skipCodeValC = 0;
   int skipCodeValD = 0;
   int skipCodeValE = 0;
   
   /**
    * Frame reference for inner listeners. The quit action sets it to null after disposing.
    */
   JFrame thisFrame = null;
   
   /**
    * Content pane used as the parent of most message dialogs.
    */
   Container thisPane = null;
   
   
   /**
    * Stops before building any screen when permission is denied; otherwise builds the frame, then
    * opens setup. Because the setup dialog is modal, the constructor does not return until that
    * dialog closes.
    */
   public stRewardsReview (Master m) {
  
    try {
        master = m;
        thisFrame = this;
        thisPane = getContentPane();
        
       schoolNumberS = master.getSchool();
       schoolDistrictS = master.getDistrict();
       
       // Only when master.pk is Y does secadd decide permission, and then its school and district
       // replace the ones from master.
       if (master.pk.equalsIgnoreCase("Y")) {
          hasKP = true;
          
          secadd thisAdd = new secadd(master, "Stu Master", "Student Rewards Review");
          PermitS = thisAdd.passType;
          
          schoolNumberS = thisAdd.schoolNumberS;
          schoolDistrictS = thisAdd.schoolDistrictS;
          
          // On denial a small dialog is shown and the school fields are set to null, and the
          // return leaves the frame unbuilt and invisible with no database link.
          if (PermitS.equals("NA")) {
             
             JDialog messWindow = new JDialog();
             Container tempCon = messWindow.getContentPane();
             
             tempCon.setLayout(new GridLayout(1,1));
             tempCon.setBackground(panelbg);
             
             JLabel WarningMessage = new JLabel("Permission Denied.");
             tempCon.add(WarningMessage);
             
             messWindow.setBounds(150,250,500,50);
             messWindow.setVisible(true);
             
             schoolNumberS = null;
             
             schoolDistrictS = null;
             
             return;
          } // end of if no permission
       } // end of if hasKP
       
       else {
           
           // Without the check the user gets full read-write permission.
           PermitS = "RW";
       }
       
       
       // Failure is printed only; the null link then makes each later query fail inside its own
       // catch block.
       try {
           dl = new DataLink(master);
          
       } 
       
       catch (Exception setdl) {
           
           setdl.printStackTrace();
           
       } // end of try/catch
       
       // Null-safe trimming here lets the later equals("700") tests and the combo preselection
       // work without null checks.
       if (schoolDistrictS == null) {
          schoolDistrictS = "";
       }
       schoolDistrictS = schoolDistrictS.trim();
       
       if (schoolNumberS == null) {
           schoolNumberS = "";
       }
       schoolNumberS = schoolNumberS.trim();
       
       
       schoolNameS = master.getSchoolName();
       
       if (schoolNameS == null) {
           schoolNameS = "";
       }
       schoolNameS = schoolNameS.trim();
       
       
       // Seeds the setup choices with the user's own site, so the first grade lookup and school
       // list use it.
       uDistrictS = schoolDistrictS;
       uSchoolNumberS = schoolNumberS;
       
       // The close box clears the fields before disposing, so nothing in this object should be
       // used after the window closes.
       addWindowListener(new WindowAdapter()
            {public void windowClosing(WindowEvent e)
               {closeall();
                thisFrame.setVisible(false);
                thisFrame.dispose();
               } // end of windowclosing
            }); // end of windowListener
       
        // createscreen must come first: getSetup rebuilds the table and the hide menu that
        // createscreen lays out.
        createscreen();
        
        getSetup();
       
    } // end of try
    
    catch (Exception constrstunoschederr) {
       
       System.out.println("in constructor of 'stRewardsReview.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
       
        JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
              
    } // end of try/catch
    
   } // end of constructor
   
   
  /**
   * Builds the frame: title labels, the table area, the button row and the actions of the seven
   * buttons, then binds the radio triples into their ButtonGroups.
   */
  void createscreen() {

     try {

        // Initial skip selection by type letter. In the setup table a row is checked when either
        // its code or its type is listed here, so every code of type D, P or N starts checked.
        useAtndSkipCodesV = new Vector(1,1);
        useAtndSkipCodesV.addElement("D");
        useAtndSkipCodesV.addElement("P");
        useAtndSkipCodesV.addElement("N");

        // Tooltip timing in milliseconds: 2 seconds before showing, 15 seconds before hiding, 3
        // seconds before showing again.
        toolTipManager.setInitialDelay(2000);
        toolTipManager.setDismissDelay(15000);
        toolTipManager.setReshowDelay(3000);

        // Must match the header list in getSetup, which rebuilds it each time the dialog opens.
        mystustableheadersV = new Vector();
        mystustableheadersV.addElement("SEL");
        mystustableheadersV.addElement("STU NAME");
        mystustableheadersV.addElement("ID");
        mystustableheadersV.addElement("GD");
        mystustableheadersV.addElement(".");
        mystustableheadersV.addElement("MINOR REF");
        mystustableheadersV.addElement("MAJOR REF");
        mystustableheadersV.addElement("OSS");
        mystustableheadersV.addElement("ISS");
        mystustableheadersV.addElement("LATE TO SCH");
        mystustableheadersV.addElement("TARDIES");
        mystustableheadersV.addElement("OTH ABS");
        mystustableheadersV.addElement("GD BELOW");


        // set the visible flag for each column from its header title
        columnsVisible = new boolean[mystustableheadersV.size()];
        // These flags are replaced a few lines below by resethidefunctions, which decides
        // visibility from the header text.
        for (int tI = 0; tI < columnsVisible.length; tI++) {
           String hS = mystustableheadersV.elementAt(tI).toString();
           if (hS == null) hS = "";
           hS = hS.trim();
           if (hS.equals("") && hS.equals(".")) {
              columnsVisible[tI] = false;
           }
           else {
              columnsVisible[tI] = true;
           }
        }


        // buttons on the main screen
        miscButton printB = new miscButton("PRINT","Print the student table");
        miscButton selallB = new miscButton("SEL ALL","Click to select all students to print");
        miscButton unselallB = new miscButton("UNSEL","Click to de-select all students");
        miscButton setupB = new miscButton("SETUP","Change your setup options");
        miscButton helpB = new miscButton("HELP","Get help for this program");
        miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
        miscButton quitB = new miscButton("QUIT","Quit this program");


        // mainbuttonPanel is still null here, so the remove and add inside resethidefunctions fail
        // quietly; the menu button it builds is added at the end of the button row below.
        resethidefunctions();


        JPanel mainPanel = new JPanel();
        JPanel topPanel = new JPanel();
        JPanel botPanel = new JPanel();
        // Eight cells: the seven buttons plus the hide-column menu.
        mainbuttonPanel = new JPanel(new GridLayout(1,8));

         mainPanel.setLayout(new BorderLayout());

         //topPanel
         JPanel mainsetupPanel = new JPanel(new GridLayout(3,1));
         mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);
            topinfo1L.setForeground(Color.black);
            topinfo2L.setForeground(Color.black);
            topinfo3L.setForeground(Color.black);
            JPanel stucntP = new JPanel();
            stucntP.setBackground(panelbg);
            stucntP.add(stucntL);
            JPanel info1P = new JPanel();
            info1P.setBackground(panelbg);
            info1P.add(topinfo1L);
            JPanel topinfo1P = new JPanel();
            topinfo1P.setBackground(panelbg);
            topinfo1P.add(stucntP);
            topinfo1P.add(info1P);
            mainsetupPanel.add(topinfo1P);
            mainsetupPanel.add(topinfo2L);
            mainsetupPanel.add(topinfo3L);

         //mainbuttonPanel
            mainbuttonPanel.add(printB, null);
            mainbuttonPanel.add(selallB, null);
            mainbuttonPanel.add(unselallB, null);
            mainbuttonPanel.add(setupB, null);
            mainbuttonPanel.add(helpB, null);
            mainbuttonPanel.add(termsB, null);
            mainbuttonPanel.add(quitB, null);
            mainbuttonPanel.add(hideB, null);
            mainbuttonPanel.setBackground(buttonBackColor);
         botPanel.add(mainbuttonPanel, null);

         //mainPanel
         mainPanel.add(topPanel, BorderLayout.NORTH);
         mainPanel.add(stuTablePanel, BorderLayout.CENTER);
         mainPanel.add(botPanel, BorderLayout.SOUTH);
         mainPanel.setBackground(panelbg);
         topPanel.setBackground(panelbg);
         stuTablePanel.setBackground(greenColor);
         botPanel.setBackground(yellowColor);
         topPanel.setBorder(new BevelBorder(1));
         stuTablePanel.setBorder(new BevelBorder(1));
         botPanel.setBorder(new BevelBorder(1));


        getContentPane().add(mainPanel);
        getContentPane().setBackground(panelbg);


         // Full screen size; the frame is shown 30 pixels shorter.
         screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
         screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

         setSize(screenWidth,screenHeight-30);
         setVisible(true);


        // createblankstutable calls showstutable, which removes this scroll pane and adds a new
        // one holding the new table.
        stuTablePanel.add(stuTableSP, null);
           stuTableSP.getViewport().add(stusTbl, null);
           createblankstutable(thisPane);

       // The site in the title is the user's home site until Ok sets it to the chosen school.
       setTitle("STUDENT REWARDS REVIEW  Site:  " + schoolNumberS + " " +
                schoolNameS + "  stRewardsReview.java   " + getVersion());


          // print button
          printB.addActionListener(new ActionListener() {
             // Prints the rows whose SEL cell is true. It builds the header lines and a footer
             // from the setup, copies the visible columns except SEL and "." into a new table, and
             // sends that to miscPrintJasperReport.
             public void actionPerformed(ActionEvent e) {

                try {


                   Vector rowstoPrintV = new Vector(1,1);
                   String mselS = "";
                   int selcolI = -1;

                   // SEL is found by header name; with SEL hidden the lookup is -1 and the read
                   // throws into the outer catch.
                   if (stusTbl != null && stusTbl.getModel().getRowCount() > 0) {

                      selcolI = getColNumByHeadName("SEL");
                      for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                         mselS = stusTbl.getModel().getValueAt(mrowI,selcolI).toString();
                         if (mselS == null) mselS = "";
                         mselS = mselS.trim();
                         if (mselS.equals("true")) {
                            rowstoPrintV.addElement(String.valueOf(mrowI).toString());
                         }
                      }
                   }

                   // rowstoPrintV only decides whether anything is selected and gives the printed
                   // count; the rows themselves are read again below.
                   if (rowstoPrintV == null || rowstoPrintV.size() < 1) {
                      new showDialog(thisPane,"No students were selected to print.", true);
                      return;
                   }

                   // Waiting message; it is hidden at the end of the action or in the catch
                   // blocks.
                   DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");

                   try {

                      String headerS = "STUDENT REWARDS REVIEW";
                      if (schoolNameS == null) schoolNameS = "";
                      schoolNameS = schoolNameS.trim();
                      // This shortens the shared schoolNameS field itself, so later uses see the
                      // cut name until Ok reloads it.
                      if (schoolNameS.length() > 30) {
                         try { schoolNameS = schoolNameS.substring(0,30); } catch (Exception trunname) {}
                      }
                      String programS = "stRewardsReview";

                      String prtschS = uSchoolNumberS;
                      if (prtschS == null) prtschS = "";
                      prtschS = prtschS.trim();
                      int spclocI = -1;
                      // Keeps the part before the first space and left-pads to three digits, so
                      // "7" prints as "007" and "12 NORTH" as "012".
                      spclocI = prtschS.indexOf(" ", 0);
                      if (spclocI > -1) prtschS = prtschS.substring(0,spclocI);
                      if (!prtschS.equals("") && prtschS.length() < 3) {
                         do {
                            prtschS = "0" + prtschS;
                         } while (prtschS.length() < 3);
                      }

                      // The printed dates come from the current text fields, not from the values
                      // saved by Ok.
                      String tsdateS = startDateT.getText();
                      String tedateS = endDateT.getText();
                      if (tsdateS == null) tsdateS = "";
                      tsdateS = tsdateS.trim();
                      if (tedateS == null) tedateS = "";
                      tedateS = tedateS.trim();

                      String subheaderS = "DATES " + tsdateS + " TO " + tedateS;

                      // Falls back to Name when none of the other three order buttons is selected.
                      String tempvalS = "Name";
                      if (ordByHroomRB.isSelected()) {
                        tempvalS = "Homeroom";
                      }
                      else if (ordByAdvisorRB.isSelected()) {
                        tempvalS = "Advisor";
                      }
                      else if (ordByStuGDRB.isSelected()) {
                        tempvalS = "Grade Level";
                      }
                      String left1S = "Yr: " + uYearS + "  Dst: " + uDistrictS +
                                      "  Sch: " + prtschS + " " + schoolNameS;
                      String left2S = "As Of: ";
                      String left3S = "Grades: " + uGradeS + " To " + uToGradeS;
                      String right1S = "Default Order: " + tempvalS;
                      String right2S = "Stus Displayed:  " + stusTbl.getModel().getRowCount();
                      String right3S = "Stus Printed:    " + rowstoPrintV.size();
                      // The as-of date prints only when the active filter is on; otherwise N/A.
                      if (activeCB.isSelected()) {
                          String asofdateS = asofsetupT.getText();
                          if (asofdateS == null) asofdateS = "";
                          asofdateS = asofdateS.trim();
                          left2S += asofdateS;
                      }
                      else {
                          left2S += "N/A";
                      }

                      // Each criterion prints NS when set to not process, YES when listing
                      // students who have records, and NO otherwise. For example, Late set to not
                      // process and Tardy set to HAVE give "Late: NS    Tardy:  YES".
                      String skcdS = "SKIP:  (" + skipCodesInListS + ")" + "    ";
                      String isselS = " YES";
                      String noselS = " NO";
                      String noprocS = "NS";

                      String footerS = skcdS;

                      // Same precedence as the third info label: an above grade wins over a below
                      // grade, and with both blank the low-grade display is named.
                      if (!aboveGdS.equals("")) {
                         footerS += "GRADES ABOVE:  " + aboveGdS;
                      }
                      else if (!belowGdS.equals("")) {
                         footerS += "GRADES BELOW:  " + belowGdS;
                      }
                      else {
                         footerS += "GRADE:  DISPLAY LOW";
                      }
                      footerS += "    Late: ";
                      if (noproclateToSchoolRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (lateToSchoolRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Tardy: ";
                      if (noproctardiesRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (tardiesRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Oth Abs: ";
                      if (noprocotherAbsRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (otherAbsRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Minor Ref: ";
                      if (noprocminorRefRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (minorRefRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    Major Ref: ";
                      if (noprocmajorRefRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (majorRefRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    OSS: ";
                      if (noprocossRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (ossRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }
                      footerS += "    ISS: ";
                      if (noprocissRB.isSelected()) {
                         footerS += noprocS;
                      }
                      else if (issRB.isSelected()) {
                         footerS += isselS;
                      }
                      else {
                         footerS += noselS;
                      }

                      // Narrows SEL on the screen table; setstutblColumnSizesAndTipsAndTips
                      // restores the widths after printing.
                      try {

                         // make the SEL column small
                         for (int tndxI = 0; tndxI < stusTbl.getModel().getColumnCount(); tndxI++) {
                            String cnameS = stusTbl.getColumnModel().getColumn(tndxI).getHeaderValue().toString();
                            if (cnameS == null) cnameS = ".";
                            cnameS = cnameS.trim();
                            if (cnameS.equals("SEL")) {
                               TableColumn column = stusTbl.getColumnModel().getColumn(tndxI);
                               column.setWidth(35);
                               break;
                            }
                         }
                      }
                      catch (Exception remoselcol) {
                         System.out.println("in method 'printabslist' of stRewardsReview.java, exception 'remoselcol' is:  "+
                                             remoselcol.toString());
                      }

                    try{
                        Vector temp = new Vector();
                        String that = "";
                        // Reads selection from view column 0 through the JTable, so it follows the
                        // screen's sort order and expects SEL to be visible and first.
                        for (int i = 0; i < stusTbl.getModel().getRowCount(); i++) {
                            that = stusTbl.getValueAt(i, 0).toString().trim();
                            if(that.equals("true")) {
                                Vector row = new Vector();
                                for(int tndxI = 0; tndxI < stusTbl.getModel().getColumnCount(); tndxI++) {
                                   String ten = stusTbl.getValueAt(i, tndxI).toString().trim();
                                   row.add(ten);
                                }
                                temp.add(row);
                            }
                            that = "false";
                        }
                        // Uses the table's current header names, so a relabelled HOMEROOM or
                        // ADVISOR column prints while the "." placeholder and SEL do not.
                        Vector jasperHeaders = new Vector();
                        for(int ji = 0; ji < stusTbl.getColumnCount(); ji++) {
                            if(!stusTbl.getColumnName(ji).equals(".") &&
                               !stusTbl.getColumnName(ji).equals("SEL")) {
                                jasperHeaders.addElement(stusTbl.getColumnName(ji));
                            }
                        }
                        System.out.println("jasperHeaders: " + jasperHeaders);
                        // JTable.getValueAt goes through the sorter, so printed rows keep the
                        // on-screen order.
                        Vector jasperData = new Vector();
                        for(int ji = 0; ji < stusTbl.getRowCount(); ji++) {
                            if(stusTbl.getValueAt(ji, 0).toString().equals("true")) {
                                Vector rowV = new Vector();
                                for (int ki = 0; ki < stusTbl.getColumnCount(); ki++) {
                                    if (stusTbl.getColumnName(ki).equals("SEL") || stusTbl.getColumnName(ki).equals(".")) { continue; }
                                    rowV.addElement(stusTbl.getValueAt(ji , ki).toString());
                                }
                                jasperData.addElement(rowV);
                            }
                        }
                        // The first printed column, normally STU NAME, gets at least 200 pixels.
                        JTable jasperTable = new JTable(jasperData, jasperHeaders);
                        TableColumn jasperColumn = null;
                        int vColIndex = 0;
                        jasperColumn = jasperTable.getColumnModel().getColumn(vColIndex);
                        jasperColumn.setMinWidth(200);
                        // The header, subheader and the left and right header lines are passed by
                        // position together with the table.
                        new miscPrintJasperReport(jasperTable,
                                                  1,
                                                  headerS,
                                                  subheaderS,
                                                  left1S,
                                                  left2S,
                                                  left3S,
                                                  "",
                                                  "",
                                                  right1S,
                                                  right2S,
                                                  right3S,
                                                  7,
                                                  7);
                      }//end of try
                      catch (Exception prtmainrpterr) {
                         // Hides the waiting message before reporting the print failure.
                         try {
                           dm.setVisible(false);
                           dm = null;
                         } catch (Exception closedm) {}
                         System.out.println("in method 'printTestingList()', exception prtmainrpterr is:  "+prtmainrpterr.toString());
                         prtmainrpterr.printStackTrace();
                         new showDialog(thisPane,
                                        "Problem with the printer driver in JPAMS.\n\n" +
                                        "ERROR:\n\n" +
                                        prtmainrpterr.toString(), true);
                      }
                      // Restores the widths that the SEL narrowing changed.
                      setstutblColumnSizesAndTipsAndTips(stusTbl);
                   }
                   catch (Exception printactionerr) {
                      // Reached for failures outside the inner print block, such as the footer or
                      // SEL lookup.
                      try {
                        dm.setVisible(false);
                        dm = null;
                      } catch (Exception closedm) {}
                      System.out.println("in method 'printTestingList()', exception printactionerr is:  "+printactionerr.toString());
                      printactionerr.printStackTrace();
                      new showDialog(thisPane,
                                     "Problem printing the results.\n\n" +
                                     "ERROR:\n\n" +
                                     printactionerr.toString(), true);
                   }

                   // Normal path: hide the waiting message once printing has been handed off.
                   try {
                     dm.setVisible(false);
                     dm = null;
                   } catch (Exception closedm) {}

                } catch (Exception mainscrnprtactionerr) {
                   System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "+mainscrnprtactionerr.toString());
                   mainscrnprtactionerr.printStackTrace();
                   new showDialog(thisPane,
                                  "Problem found while attempting to print.\n\n" +
                                  "ERROR:\n\n" +
                                  mainscrnprtactionerr.toString(), true);
                }

             }
          });



          // select all button
          selallB.addActionListener(new ActionListener() {
             // Sets SEL to true on every row through the sorter model.
             public void actionPerformed(ActionEvent ae) {
                try {
                   int selcolI = -1;
                   // With SEL hidden the model does not report that header, so the lookup returns
                   // -1 and the user is asked to unhide it.
                   if (stusTbl.getModel().getRowCount() > 0) {
                      selcolI = getColNumByHeadName("SEL");
                      if (selcolI > -1) {
                         for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                            stusTbl.getModel().setValueAt(new Boolean(true), mrowI, selcolI);
                         }
                         stusTbl.repaint();
                         stusTbl.revalidate();
                      }
                      else {
                         new showDialog(thisPane,"Please unhide the 'SEL' column to perform this function", true);
                      }
                   }

                }
                catch (Exception selallerr) {
                   System.out.println("exception selallerr is:  "+selallerr);
                   new showDialog(thisPane,
                                  "Problem selecting all teachers.\n\nERROR:\n\n" +
                                  selallerr.toString()
                                  , true);
                }
             }
          });


          // unselect all button
          unselallB.addActionListener(new ActionListener() {
             // Mirror of select-all, writing false to the SEL column.
             public void actionPerformed(ActionEvent ae) {
                try {
                   int selcolI = -1;
                   if (stusTbl.getModel().getRowCount() > 0) {
                      selcolI = getColNumByHeadName("SEL");
                      if (selcolI > -1) {
                         for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                            stusTbl.getModel().setValueAt(new Boolean(false), mrowI, selcolI);
                         }
                         stusTbl.repaint();
                         stusTbl.revalidate();
                      }
                      else {
                         new showDialog(thisPane,"Please unhide the 'SEL' column to perform this function", true);
                      }
                   }

                }
                catch (Exception unselallerr) {
                   System.out.println("exception unselallerr is:  "+unselallerr);
                   new showDialog(thisPane,
                                  "Problem unselecting all teachers.\n\nERROR:\n\n" +
                                  unselallerr.toString()
                                  , true);
                }
             }
          });


          //setup
          setupB.addActionListener(new ActionListener() {
             // Reopens setup. getSetup clears the current results and shows a blank table as soon
             // as it starts, even if the user then cancels.
             public void actionPerformed(ActionEvent e) {
                getSetup();
             }
          });



          // help
          helpB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                try {
                   // Wait cursor while the help screen builds; the cursor is not restored if the
                   // help screen throws.
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   new ApplicationHelpScreen("helpstRewardsReview");
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception helpEx) {
                   System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
                   System.out.println("Unable to show the help program");
                   new showDialog(thisPane,
                                  "Unable to process the help system",true);
                }
             }
          });


          //terms
          termsB.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                try {
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   new miscDoTerms();
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx) {
                   new showDialog(thisPane,
                                  "Unable to process the terms",true);
                   System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
                   System.out.println("Unable to run program 'miscDoTerms'");
                }
             }
          });


          // quit
          quitB.addActionListener(new ActionListener() {
             // closeall first, then dispose; thisFrame is set to null last because the dispose
             // call still needs it.
             public void actionPerformed(ActionEvent e) {
                closeall();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame = null;
             }
          });


        // Each ButtonGroup keeps one choice per criterion, so the worker's tests see exactly one
        // of NO, HAVE and not process selected.
        thisFrame.repaint();

       orderBG.add(ordByHroomRB);
       orderBG.add(ordByAdvisorRB);
       orderBG.add(ordByStudentRB);
       orderBG.add(ordByStuGDRB);

       lateBG.add(nolateToSchoolRB);
       lateBG.add(lateToSchoolRB);
       lateBG.add(noproclateToSchoolRB);

       tardyBG.add(notardiesRB);
       tardyBG.add(tardiesRB);
       tardyBG.add(noproctardiesRB);

       ortherAbsBG.add(nootherAbsRB);
       ortherAbsBG.add(otherAbsRB);
       ortherAbsBG.add(noprocotherAbsRB);

       minorrefBG.add(nominorRefRB);
       minorrefBG.add(minorRefRB);
       minorrefBG.add(noprocminorRefRB);

       majorrefBG.add(nomajorRefRB);
       majorrefBG.add(majorRefRB);
       majorrefBG.add(noprocmajorRefRB);

       ossBG.add(noossRB);
       ossBG.add(ossRB);
       ossBG.add(noprocossRB);

       issBG.add(noissRB);
       issBG.add(issRB);
       issBG.add(noprocissRB);

     }
     catch (Exception createmainscr) {
        System.out.println("in method 'createscreen()' of 'stRewardsReview', exception createmainscr is:  "+createmainscr.toString());
        new showDialog(thisPane,
                       "Problem found while building the main screen.\n\nERROR:\n\n" +
                       createmainscr.toString()
                       , true);
     }
  }

  //***************************************
  // METHOD:  getSetup
  //***************************************
  void getSetup()
  {
    // Builds and shows the modal setup dialog. It first resets the headers and shows a blank
    // table, fills the year, district, school and grade combos, the dates and the skip-code table,
    // and wires the listeners; Ok stores the choices and starts the worker.
    try
    {
      // closeAll on this instance is called on every path that closes the dialog, and the help box
      // is shown through static scUtility calls at the end.
      scUtility scu=new scUtility();

      // Clears the previous run's summary and student count.
      topinfo1L.setText(toplabelS);
      topinfo2L.setText("");
      topinfo3L.setText("");
      stucntL.setText("");

      // Fresh header vector, so the relabelled columns of the last run go back to "." and GD BELOW
      // before Ok renames them again.
      mystustableheadersV=new Vector(1,1);
      mystustableheadersV.addElement("SEL");
      mystustableheadersV.addElement("STU NAME");
      mystustableheadersV.addElement("ID");
      mystustableheadersV.addElement("GD");
      mystustableheadersV.addElement(".");
      mystustableheadersV.addElement("MINOR REF");
      mystustableheadersV.addElement("MAJOR REF");
      mystustableheadersV.addElement("OSS");
      mystustableheadersV.addElement("ISS");
      mystustableheadersV.addElement("LATE TO SCH");
      mystustableheadersV.addElement("TARDIES");
      mystustableheadersV.addElement("OTH ABS");
      mystustableheadersV.addElement("GD BELOW");

      // Rebuilds the hide menu for the reset headers and gives every non-blank column a true
      // visibility flag.
      resethidefunctions();

      // The old results are dropped here, before the user confirms anything.
      createblankstutable(thisPane);

      // Modal, so setVisible at the end blocks the caller until the dialog closes.
      final JDialog setupDialog=new JDialog(this,"STUDENT REWARDS REVIEW SETUP  "+getVersion(),true);
      setupDialog.setSize(new Dimension(740, 470));

      // The title-bar close behaves like Cancel.
      setupDialog.addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent we)
        {
          try
          {
            scu.closeAll();
          }
          catch(Exception closeredbox)
          {
            //ignore
          }

          try
          {
            setupDialog.dispose();
          }
          catch(Exception closesetupdialerr)
          {
            //ignore
          }
        }
      });

      // Puts the dialog in the lower right corner. For example, a 1280 by 1024 screen gives x 540
      // and y 524; both are clamped to at least 2.
      int xposI=screenWidth-setupDialog.getWidth();
      int yposI=screenHeight-setupDialog.getHeight()-30;
      if(xposI<2) xposI=2;
      if(yposI<2) yposI=2;
      setupDialog.setLocation(xposI,yposI);

      JLabel yearLabel=new JLabel("  Year:");
      // getYears also resets uYearS to the current school year, so the combo reopens on that year.
      yearC=new JComboBox(getYears(thisPane));
      yearC.setEditable(true);
      try
      {
        if(!uYearS.equals("")) yearC.setSelectedItem(uYearS);
      }
      catch(Exception setyrerr)
      {
        System.out.println("exception setyrerr is:  "+setyrerr);
      }

      // Passing "" makes getDists use the current school year.
      Vector districtsV=getDists("");
      JLabel distLabel=new JLabel("  District:");
      districtC=new JComboBox(districtsV);
      districtC.setEditable(true);
      districtC.setEnabled(true);
      districtsV=null;
      try
      {
        // First selects the home district, then the last chosen one. The combo is locked unless
        // the school is "700", but only when the chosen value is one of the listed items; an
        // unlisted value leaves it editable.
        districtC.setSelectedItem(schoolDistrictS);
        if(!uDistrictS.equals("")) districtC.setSelectedItem(uDistrictS);
        if(!schoolNumberS.equals("700") && districtC.getItemCount()>0 && districtC.getSelectedIndex()>-1) districtC.setEnabled(false);
      }
      catch(Exception setdist)
      {
        System.out.println("exception setdist is:  "+setdist.toString());
      }

      JLabel schoolLabel=new JLabel("  School:");
      // School list for the current year; the lock rule below matches the district combo.
      Vector schoolsV=getmyschools("");
      schoolC=new JComboBox(schoolsV);
      schoolC.setEditable(true);
      schoolC.setEnabled(true);
      schoolsV=null;
      try
      {
        schoolC.setSelectedItem(schoolNumberS);
        if(!uSchoolNumberS.equals("")) schoolC.setSelectedItem(uSchoolNumberS);
        if(!schoolNumberS.equals("700") && schoolC.getItemCount()>0 && schoolC.getSelectedIndex()>-1) schoolC.setEnabled(false);
      }
      catch(Exception setsch)
      {
        System.out.println("exception setsch is:  "+setsch.toString());
      }

      // Sponsor grades are read for a normal school; school "700" always uses the fixed list.
      Vector gradesV=new Vector(1,1);
      if(!schoolNumberS.equals("700"))
      {
        scGetSponsorGrades sg=new scGetSponsorGrades(master);
        gradesV=sg.getsponsorgrades(uYearS, uDistrictS, uSchoolNumberS);
        sg=null;
      }
      // The fallback runs from "-1" through "12" to "99", matching the default grade bounds.
      if(gradesV==null || gradesV.size()<1)
      {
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

      // The first and last entries give the default from and to grades; blank or failing lookups
      // fall back to "-1" and "99".
      String lowgdS="";
      String highgdS="";
      try
      {
        lowgdS=gradesV.elementAt(0).toString();
        highgdS=gradesV.elementAt(gradesV.size()-1).toString();
      }
      catch(Exception getgdrnges)
      {
        //ignore
      }
      if(lowgdS==null) lowgdS="";
      lowgdS=lowgdS.trim();
      if(highgdS==null) highgdS="";
      highgdS=highgdS.trim();
      if(lowgdS.equals("")) lowgdS="-1";
      if(highgdS.equals("")) highgdS="99";

      JLabel gradeLabel=new JLabel(" Stu Gd From:");
      gradeC=new JComboBox(gradesV);
      gradeC.setEditable(true);

      try
      {
        // The list's low grade is used only when no grade was chosen before; otherwise the saved
        // grade is reselected.
        if(gradesV.contains(lowgdS) && uGradeS.equals("")) uGradeS=lowgdS;
        if(!uGradeS.equals("")) gradeC.setSelectedItem(uGradeS);
        else gradeC.setSelectedIndex(0);
      }
      catch(Exception setgd)
      {
        System.out.println("exception setgd is:  "+setgd.toString());
      }
      JLabel gradeToLabel=new JLabel("     Stu Gd To:");
      gradeToC=new JComboBox(gradesV);
      gradeToC.setEditable(true);

      try
      {
        if(gradesV.contains(highgdS) && uToGradeS.equals("")) uToGradeS=highgdS;
        // Same rule for the upper bound, using the last list entry.
        if(!uToGradeS.equals("")) gradeToC.setSelectedItem(uToGradeS);
        else gradeToC.setSelectedIndex(gradeToC.getItemCount()-1);
      }
      catch(Exception setgd)
      {
        System.out.println("exception setgd is:  "+setgd.toString());
      }
      gradesV=null;

      // A year change reloads both grade combos for the chosen district and school.
      // refreshgdcombos reselects the first and last grades, which fires the grade listeners and
      // updates uGradeS and uToGradeS.
      yearC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uYearS=yearC.getSelectedItem().toString();
            if(uYearS==null) uYearS="";
            uYearS=uYearS.trim();
            // A blank year stops here, leaving the grade lists as they were.
            if(uYearS.equals(""))
            {
              showDialog sd=new showDialog(thisPane,"You MUST select a valid year",true);
              return;
            }
            String tdistS=districtC.getSelectedItem().toString();
            if(tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            String tschnumS=schoolC.getSelectedItem().toString();
            if(tschnumS==null) tschnumS="";
            tschnumS=tschnumS.trim();

            refreshgdcombos(uYearS,tdistS,tschnumS,gradeC,true);
            refreshgdcombos(uYearS,tdistS,tschnumS,gradeToC,false);
          }
          catch(Exception getnewyrex)
          {
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      // Same refresh as the year listener, keyed on the district.
      districtC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uDistrictS=districtC.getSelectedItem().toString();
            if(uDistrictS==null) uDistrictS="";
            uDistrictS=uDistrictS.trim();
            if(uDistrictS.equals(""))
            {
              showDialog sd=new showDialog(thisPane,"You MUST select a valid district number",true);
              return;
            }
            String tyrS=yearC.getSelectedItem().toString();
            if(tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            String tschnumS=schoolC.getSelectedItem().toString();
            if(tschnumS==null) tschnumS="";
            tschnumS=tschnumS.trim();
            refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeC,true);
            refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeToC,false);
          }
          catch(Exception getnewdistex)
          {
            System.out.println("exception getnewdistex is:  "+getnewdistex.toString());
          }
        }
      });
      // Same refresh keyed on the school, after cutting the text at the first space.
      schoolC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            uSchoolNumberS=schoolC.getSelectedItem().toString();
            if(uSchoolNumberS==null) uSchoolNumberS="";
            uSchoolNumberS=uSchoolNumberS.trim();
            // Text such as "045 EAST" becomes "045".
            int spclocI=-1;
            spclocI=uSchoolNumberS.indexOf(" ",0);
            if(spclocI>-1) uSchoolNumberS=uSchoolNumberS.substring(0,spclocI);
            if(uSchoolNumberS.equals(""))
            {
              showDialog sd=new showDialog(thisPane,"You MUST select a valid school number",true);
              return;
            }
            String tyrS=yearC.getSelectedItem().toString();
            if(tyrS==null) tyrS="";
            tyrS=tyrS.trim();
            String tdistS=districtC.getSelectedItem().toString();
            if(tdistS==null) tdistS="";
            tdistS=tdistS.trim();
            refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeC,true);
            refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeToC,false);
          }
          catch(Exception getnewschex)
          {
            System.out.println("exception getnewschex is:  "+getnewschex.toString());
          }
        }
      });
      // Keeps the range ordered by pulling the upper bound up. For example, from 08 with to 05
      // sets to 08.
      gradeC.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            String gdfS=gradeC.getSelectedItem().toString();
            if(gdfS==null) gdfS="";
            gdfS=gdfS.trim();
            uGradeS=gdfS;
            String gdtS=gradeToC.getSelectedItem().toString();
            if(gdtS==null) gdtS="";
            gdtS=gdtS.trim();

            try
            {
              // Compared as numbers through Functions.atoi, so "-1" sorts below "00".
              if(Functions.atoi(gdfS)>Functions.atoi(gdtS))
              {
                try
                {
                  gradeToC.setSelectedItem(gdfS);
                  uToGradeS=gdfS;
                }
                catch(Exception resetgdtoex)
                {
                  System.out.println("in grade to combobox action, exception resetgdtoex is:  "+resetgdtoex);
                }
              }
            }
            catch(Exception checkgdfromex)
            {
              System.out.println("exception checkgdfromex is:  "+checkgdfromex);
            }
          }
          catch(Exception gradecactionerr)
          {
            //ignore
          }
        }
      });
      // Keeps the range ordered by pulling the lower bound down. For example, to 03 with from 06
      // sets from 03.
      gradeToC.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            String gradeTS=gradeToC.getSelectedItem().toString();
            if(gradeTS==null) gradeTS="";
            gradeTS=gradeTS.trim();
            uToGradeS=gradeTS;
            String gradeFS=gradeC.getSelectedItem().toString();
            if(gradeFS==null) gradeFS="";
            gradeFS=gradeFS.trim();

            try
            {
              if(Functions.atoi(gradeTS)<Functions.atoi(gradeFS))
              {
                try
                {
                  gradeC.setSelectedItem(gradeTS);
                  uGradeS=gradeTS;
                }
                catch(Exception resetgdfromex)
                {
                  System.out.println("in grade to combobox action, exception resetgdfromex is:  "+resetgdfromex);
                }
              }
            }
            catch(Exception checkgdtoex)
            {
              System.out.println("exception checkgdtoex is:  "+checkgdtoex);
            }
          }
          catch(Exception gradeTOcactionerr)
          {
            //ignore
          }
        }
      });

                                                                    //date selection fields general use class variables
      activeCB=new JCheckBox("Active Only",true);

      // The check box and all three date fields are new objects on each opening; only their text
      // comes back from the saved fields, so Active Only always reopens selected.
      asofsetupT=new JTextField();
      activeCB.setBackground(panelbg);

      // Today in MM/dd/yyyy, used when no calendar start date is found.
      String currdate="";
      SimpleDateFormat dateform=new SimpleDateFormat();
      String dateformat="MM/dd/yyyy";
      GregorianCalendar realDate=new GregorianCalendar();          //setting to current date

      dateform.applyPattern(dateformat);
      currdate=dateform.format(realDate.getTime());
      // As-of default: the saved value, else the later of today and the school calendar start,
      // else today.
      if(!userasofdateS.equals("")) asofsetupT.setText(userasofdateS);
      else
      {
        // checkcurrvsstartdate queries the calendar with the current uYearS, uDistrictS and
        // uSchoolNumberS.
        String newdateS=checkcurrvsstartdate();
        if(newdateS==null) newdateS="";
        newdateS=newdateS.trim();
        if(newdateS.equals("")) asofsetupT.setText(currdate);
        else asofsetupT.setText(newdateS);

        userasofdateS=asofsetupT.getText();
        if(userasofdateS==null) userasofdateS="";
        userasofdateS=userasofdateS.trim();
      }
      // A press anywhere in the field opens the date picker and writes the picked date back.
      asofsetupT.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mousePressed(MouseEvent e)
         {
           showDate(asofsetupT,thisPane);
         }
      });

      startDateT=new JTextField();

      // Uses the same default rule as the as-of date, so on a first opening all three dates match.
      if(!userstartdateS.equals("")) startDateT.setText(userstartdateS);
      else
      {
        String newdateS=checkcurrvsstartdate();
        if(newdateS==null) newdateS="";
        newdateS=newdateS.trim();
        if(newdateS.equals("")) startDateT.setText(currdate);
        else startDateT.setText(newdateS);

        userstartdateS=startDateT.getText();
        if(userstartdateS==null) userstartdateS="";
        userstartdateS=userstartdateS.trim();
      }
      startDateT.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mousePressed(MouseEvent e)
         {
           showDate(startDateT,thisPane);
         }
      });

      // The end date follows the same rule; Ok rejects a blank start or end date.
      endDateT=new JTextField();
      if(!userenddateS.equals("")) endDateT.setText(userenddateS);
      else
      {
        String newdateS=checkcurrvsstartdate();
        if(newdateS==null) newdateS="";
        newdateS=newdateS.trim();

        if(newdateS.equals("")) endDateT.setText(currdate);
        else endDateT.setText(newdateS);

        userenddateS=endDateT.getText();
        if(userenddateS==null) userenddateS="";
        userenddateS=userenddateS.trim();
      }
      endDateT.addMouseListener(new MouseAdapter()
      {
         @Override
         public void mousePressed(MouseEvent e)
         {
           showDate(endDateT,thisPane);
         }
      });

      //***********
      // PANELS
      //***********
      //general use readjustable panels
      final JPanel setupPanel=new JPanel(new BorderLayout()); //border layout - fills entire dialog box area
      // BorderLayout splits the dialog into the criteria area, the three-column process-actions
      // area and the button row.
      setupDialog.getContentPane().add(setupPanel);

      JPanel setupTopP=new JPanel(new BorderLayout());         //border layout
      final JPanel leftsetupP=new JPanel(new GridLayout(4,1)); //left panel - gets info

      final JPanel rightsetupP=new JPanel(new BorderLayout()); //right panel - atnd codes to ignore tbl and buttons
      JPanel setbuttonPanel=new JPanel(new FlowLayout(FlowLayout.CENTER)); //ok, perfect & cancel buttons

      JPanel setupYearDSP=new JPanel(new GridLayout(3,3));
      JPanel gdDateRangeP=new JPanel(new GridLayout(3,4));
      JPanel orderByGdPanelP=new JPanel(new GridLayout(2,1));
      JPanel setupOrderByP=new JPanel(new GridLayout(1,4));

      JPanel gradesCritP=new JPanel(new GridLayout(2,1));                         //grades criteria

      JPanel processActionsPanel=new JPanel(new GridLayout(1,3));                  //process actions container panel

      JPanel listNoListCriteriaP=new JPanel(new GridLayout(7,1));                 //list those not having criteria
      JPanel listWhoHaveListCriteriaP=new JPanel(new GridLayout(7,1));            //list those having criteria
      JPanel doNotProcessP=new JPanel(new GridLayout(7,1));                       //not processes students having criteria
      
      JPanel atndSelP=new JPanel(new BorderLayout());                                 //selected attendance skip codes
      JPanel atndSkipCodesTblP=new JPanel(new GridLayout(1,1));                       //select attnd codes containers
      JPanel atndSkipCodesButtonP=new JPanel();

      JPanel gdAbovBelP=new JPanel(new GridLayout(1,5));                                  //above / below grade selection menus containers
      JPanel gdJustDispP=new JPanel(new GridLayout(1,1));                                  //'just display low grade' container

      // Heights are 60, 30 and 10 percent of the dialog; with 470 pixels they are 282, 141 and 47,
      // and the left and right halves are 370 pixels wide.
      setupTopP.setPreferredSize(new Dimension(setupDialog.getWidth(),(int)(setupDialog.getHeight()*0.6)));
      processActionsPanel.setPreferredSize(new Dimension(setupDialog.getWidth(),(int)(setupDialog.getHeight()*0.3)));
      setbuttonPanel.setPreferredSize(new Dimension(setupDialog.getWidth(),(int)(setupDialog.getHeight()*0.10)));
      leftsetupP.setPreferredSize(new Dimension((int)(setupDialog.getWidth()*0.5),(int)(setupDialog.getHeight()*0.6)));
      rightsetupP.setPreferredSize(new Dimension((int)(setupDialog.getWidth()*0.5),(int)(setupDialog.getHeight()*0.6)));

      setupPanel.add(setupTopP,BorderLayout.NORTH);
      setupPanel.add(processActionsPanel,BorderLayout.CENTER);
      setupPanel.add(setbuttonPanel,BorderLayout.SOUTH);

      setupTopP.add(leftsetupP,BorderLayout.WEST);
      setupTopP.add(rightsetupP,BorderLayout.EAST);

      leftsetupP.add(setupYearDSP);
      leftsetupP.add(gdDateRangeP);
      leftsetupP.add(setupOrderByP);
      leftsetupP.add(gradesCritP);

      rightsetupP.add(atndSelP,BorderLayout.CENTER);

      // Left to right: NO, HAVE and not process, one row per criterion in matching order.
      processActionsPanel.add(listNoListCriteriaP);               //where students don't have critera
      processActionsPanel.add(listWhoHaveListCriteriaP);          //where students have critera
      processActionsPanel.add(doNotProcessP);                     //where students have unprocessable criteria

      setupYearDSP.setBorder(new TitledBorder(null," ",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      setupOrderByP.setBorder(new TitledBorder(null,"Default Order By",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      gdDateRangeP.setBorder(new TitledBorder(null,"Grade/Dates Ranges",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      atndSelP.setBorder(new TitledBorder(null,"Attendance Codes To Skip",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));

      gradesCritP.setBorder(new TitledBorder(null,"Grades Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      listNoListCriteriaP.setBorder(new TitledBorder(null," List Students Who Have NO:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      listWhoHaveListCriteriaP.setBorder(new TitledBorder(null," List Students Who HAVE:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      doNotProcessP.setBorder(new TitledBorder(null," Do Not Process",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));

      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      setupYearDSP.add(yearLabel);
      setupYearDSP.add(yearC);
      setupYearDSP.add(new JLabel(""));

      setupYearDSP.add(distLabel);
      setupYearDSP.add(districtC);
      setupYearDSP.add(new JLabel(""));

      setupYearDSP.add(schoolLabel);
      setupYearDSP.add(schoolC);
      setupYearDSP.add(new JLabel(""));

      gdDateRangeP.add(gradeLabel);
      gdDateRangeP.add(gradeC);
      gdDateRangeP.add(gradeToLabel);
      gdDateRangeP.add(gradeToC);

      gdDateRangeP.add(new JLabel(" Start Date:"));
      gdDateRangeP.add(startDateT);
      gdDateRangeP.add(new JLabel("     End Date:"));
      gdDateRangeP.add(endDateT);

      gdDateRangeP.add(activeCB);
      gdDateRangeP.add(asofsetupT);
      gdDateRangeP.add(new JLabel(""));
      gdDateRangeP.add(new JLabel(""));

      ordByStudentRB.setBackground(panelbg);
      ordByHroomRB.setBackground(panelbg);
      ordByAdvisorRB.setBackground(panelbg);
      ordByStuGDRB.setBackground(panelbg);

      setupOrderByP.add(ordByStudentRB);
      setupOrderByP.add(ordByHroomRB);
      setupOrderByP.add(ordByAdvisorRB);
      setupOrderByP.add(ordByStuGDRB);

      atndSelP.add(atndSkipCodesTblP,BorderLayout.NORTH);
      atndSelP.add(atndSkipCodesButtonP,BorderLayout.SOUTH);

      // These three buttons change only the Sel column of the skip-code table below.
      PAMSButton selcdB=new PAMSButton("SELECT ALL");
      selcdB.setToolTipText("click to auto-select all attendance codes to skip");
      PAMSButton deselcdB=new PAMSButton("UNSELECT ALL");
      deselcdB.setToolTipText("click to auto-deselect all attendance codes to skip");
      PAMSButton seldbpB=new PAMSButton("SELECT DPN");
      seldbpB.setToolTipText("click to auto-deselect all attendance codes with type D, P, or N");

      atndSkipCodesButtonP.add(selcdB);
      atndSkipCodesButtonP.add(deselcdB);
      atndSkipCodesButtonP.add(seldbpB);

      //create the scode available table
      Vector skipCodesTblHeadersV=new Vector(1,1);
      // Rows of [code, type, description]; on a manual error the list holds one blank row, which
      // the blank-code check drops.
      Vector skipCodesSelV=getatndcodesVector(setupDialog.getContentPane());

      skipCodesTblHeadersV.addElement("Sel");
      skipCodesTblHeadersV.addElement("Code");
      skipCodesTblHeadersV.addElement("Type");
      skipCodesTblHeadersV.addElement("Description");

      // Each kept row is [Boolean Sel, code, type, description], the layout the table model and
      // the Ok reader expect.
      Vector scodesV=new Vector(1,1);
      for(int cI=0;cI<skipCodesSelV.size();cI++)
      {
        Vector lnV=(Vector)skipCodesSelV.elementAt(cI);
        String numcdS=lnV.elementAt(0).toString();
        String typecdS=lnV.elementAt(1).toString();
        String descS=lnV.elementAt(2).toString();
        lnV=null;

        if(numcdS==null) numcdS="";
        numcdS=numcdS.trim();
        if(typecdS==null) typecdS="";
        typecdS=typecdS.trim();
        if(descS==null) descS="";
        descS=descS.trim();

        // Blank codes are skipped, so an empty manual gives an empty table.
        if(!numcdS.equals(""))
        {
          Vector colsV=new Vector(1,1);

          // Checked when the code or the type is in the skip vector. On a first opening a type D
          // row is checked; after Ok the vector holds codes, so later openings check by code.
          if(!useAtndSkipCodesV.contains(numcdS) && !useAtndSkipCodesV.contains(typecdS)) colsV.addElement(new Boolean(false));
          else colsV.addElement(new Boolean(true));
          colsV.addElement(numcdS);
          colsV.addElement(typecdS);
          colsV.addElement(descS);

          scodesV.addElement(colsV);
          colsV=null;
        }
      }

      // The model keeps the same scodesV Vector, so the checks written here are what Ok reads
      // back.
      stRewardsReviewSkipCodesSelModel rewSkipSelModel=new stRewardsReviewSkipCodesSelModel(scodesV, skipCodesTblHeadersV,scodesV.size(),skipCodesTblHeadersV.size());
      scTableSorter rewSkipCdSelTblSorter = new scTableSorter(rewSkipSelModel);

      // Shown through a sorter; reads through getModel() therefore go by view rows.
      final JTable skipCodesSelTbl = new JTable(rewSkipCdSelTblSorter);
      rewSkipCdSelTblSorter.setTableHeader(skipCodesSelTbl.getTableHeader());
      skipCodesSelTbl.getTableHeader().setReorderingAllowed(false);
      JTableHeader skipcdsTblHeader=rewSkipCdSelTblSorter.getTableHeader();
      // A release on the Sel header sets column 0's sorting status to 0, with the sorter's editing
      // flag raised only around that call.
      skipcdsTblHeader.addMouseListener(new MouseAdapter()
      {
        @Override
        public void mouseReleased(MouseEvent me)
        {
          try
          {
            Point curpoint = me.getPoint();
            int rosterselcolselI = rewSkipCdSelTblSorter.getTableHeader().columnAtPoint(curpoint);
            if(rosterselcolselI==0)
            {
              rewSkipCdSelTblSorter.editing = true;
              rewSkipCdSelTblSorter.setSortingStatus(0, 0);
              rewSkipCdSelTblSorter.editing = false;
            }
          }
          catch(Exception rostselheadclickerr)
          {
            System.out.println("exception rostselheadclickerr is:  "+rostselheadclickerr.toString());
            rostselheadclickerr.printStackTrace();
          }
        }
      });

      final JScrollPane skipcodesSP=new JScrollPane(skipCodesSelTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      atndSkipCodesTblP.add(skipcodesSP,null);
      skipcodesSP.getViewport().add(skipCodesSelTbl,null);
      // Cells are not editable in the model, so the row click handler and the buttons are the only
      // ways to change Sel.
      skipCodesSelTbl.setCellSelectionEnabled(true);
      skipCodesSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      // Widths are set per column below instead of being stretched to fit.
      skipCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      skipcodesSP.setBackground(panelbg);
      // The viewport is about half the top panel's width and 70 percent of its height; with a 740
      // by 282 panel that is 355 by 197.
      skipCodesSelTbl.setPreferredScrollableViewportSize(new java.awt.Dimension((int)(setupTopP.getPreferredSize().getWidth()*0.48), (int)(setupTopP.getPreferredSize().getHeight()*0.7)));

      try
      {
        // Sel 45, Code and Type 60, Description 175 pixels preferred; every column may shrink to 5
        // and grow to 300.
        for(int i=0;i<skipCodesTblHeadersV.size();i++)
        {
          TableColumn column=skipCodesSelTbl.getColumnModel().getColumn(i);
          if(column==null) continue;
          DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
          switch(i)
          {
            case 0:
                   column.setPreferredWidth(45);
                   column.setWidth(45);
                   break;
            case 1:
                   column.setPreferredWidth(60);
                   column.setWidth(40);
                   renderer.setToolTipText("Attendance code - program uses this value");
                   column.setCellRenderer(renderer);
                   break;
            case 2:
                   column.setPreferredWidth(60);
                   column.setWidth(40);
                   renderer.setToolTipText("Attendance code");
                   column.setCellRenderer(renderer);
                   break;
            case 3:
                   column.setPreferredWidth(175);
                   column.setWidth(175);
                   renderer.setToolTipText("Attendance code description");
                   column.setCellRenderer(renderer);
                   break;
          }
          column.setMinWidth(5);
          column.setMaxWidth(300);
        }
      }
      catch(Exception setseltblcols)
      {
        //ignore
      }

      //clicking a row toggles its boolean 'Sel' column
      skipCodesSelTbl.addMouseListener( new MouseAdapter()
      {
        @Override
        public void mousePressed(MouseEvent e)
        {
          try
          {
            // A press in any cell of a row flips that row's Sel value; the value is read and
            // written through the sorter, so the view row maps to the right data row.
            int selRowI=skipCodesSelTbl.getSelectedRow();
            int selColI=skipCodesSelTbl.getSelectedColumn();
            if(selRowI>-1 && selColI>-1)
            {
              String tmpS="";
              tmpS=(skipCodesSelTbl.getModel().getValueAt(selRowI,0)).toString();
              if(tmpS==null) tmpS="";
              tmpS=tmpS.trim();

              // Anything but "false" counts as set and is cleared; the model turns other text into
              // Boolean false.
              if(tmpS.trim().equals("false")) skipCodesSelTbl.getModel().setValueAt(new Boolean(true),selRowI,0);
              else skipCodesSelTbl.getModel().setValueAt(new Boolean(false),selRowI,0);
            }
          }
          catch(Exception valChEx)
          {
            System.out.println("in 'valueChanged' for skipCodesSelTbl, Exception valChEx is:  "+valChEx.toString());
            System.out.println("unable to toggle the class period sel column");
             showDialog sd=new showDialog(setupDialog.getContentPane(),"Problem toggling your class period selection.\n\nERROR:\n\n"+valChEx.toString(),true);
          }
        }
      });

      // Checks every listed code to be skipped.
      selcdB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if(skipCodesSelTbl.getModel().getRowCount()>0)
            {
              for(int mrowI=0;mrowI<skipCodesSelTbl.getModel().getRowCount();mrowI++)
              {
                skipCodesSelTbl.getModel().setValueAt(new Boolean(true),mrowI,0);
              }
              skipCodesSelTbl.repaint();
              skipCodesSelTbl.revalidate();
            }
          }
          catch(Exception selallerr)
          {
            System.out.println("exception selallerr is:  "+selallerr);
            showDialog sd=new showDialog(thisFrame.getContentPane(),"Problem selecting all records.\n\nERROR:\n\n"+selallerr.toString(),true);
          }
        }
      });

      // Clears every Sel check, so no attendance code is skipped.
      deselcdB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if(skipCodesSelTbl.getModel().getRowCount()>0)
            {
              for(int mrowI=0;mrowI<skipCodesSelTbl.getModel().getRowCount();mrowI++)
              {
                skipCodesSelTbl.getModel().setValueAt(new Boolean(false),mrowI,0);
              }
              skipCodesSelTbl.repaint();
              skipCodesSelTbl.revalidate();
            }
          }
          catch(Exception unselallerr)
          {
            System.out.println("exception unselallerr is:  "+unselallerr);
            showDialog sd=new showDialog(thisFrame.getContentPane(),"Problem de-selecting all records.\n\nERROR:\n\n"+unselallerr.toString(),true);
          }
        }
      });

      // Adds the codes of type D, P or N to the current checks and leaves other rows unchanged.
      seldbpB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            if(skipCodesSelTbl.getModel().getRowCount()>0)
            {
              for(int mrowI=0;mrowI<skipCodesSelTbl.getModel().getRowCount();mrowI++)
              {
                //set sel bool to true if the type column is D, P or N
                String typeS=skipCodesSelTbl.getModel().getValueAt(mrowI,2).toString();
                if(typeS==null) typeS="";
                typeS=typeS.trim();
                // The type comparison ignores case.
                if(typeS.equalsIgnoreCase("D") || typeS.equalsIgnoreCase("P") || typeS.equalsIgnoreCase("N"))
                {
                  skipCodesSelTbl.getModel().setValueAt(new Boolean(true),mrowI,0);
                }
              }
              skipCodesSelTbl.repaint();
              skipCodesSelTbl.revalidate();
            }
          }
          catch(Exception unselallerr)
          {
            System.out.println("exception unselallerr is:  "+unselallerr);
            showDialog sd=new showDialog(thisFrame.getContentPane(),"Problem de-selecting all records.\n\nERROR:\n\n"+unselallerr.toString(),true);
          }
        }
      });
      
      // Ordered from blank, then best to worst. Ok builds the above list from the entries before
      // the chosen grade and the below list from the entries after it.
      Vector validGradesV=new Vector(1,1);
      validGradesV.addElement("");
      validGradesV.addElement("A");
      validGradesV.addElement("B");
      validGradesV.addElement("C");
      validGradesV.addElement("D");
      validGradesV.addElement("F");

      // Not editable, so the selected value is one of these six strings.
      gdAboveC=new JComboBox(validGradesV);
      gdAboveC.setPreferredSize(new Dimension(50,22));
      gdAboveC.setEditable(false);
      try
      {
        gdAboveC.setSelectedItem(aboveGdS);
      }
      catch(Exception setdefabovegd)
      {
        System.out.println("in stRewardsReview.java, method 'getSetup', exception 'setdefabovegd' is:  "+setdefabovegd.toString());
      }

      // Starts on belowGdS, which is D on the first opening.
      gdBelowC=new JComboBox(validGradesV);
      gdBelowC.setPreferredSize(new Dimension(50,22));
      gdBelowC.setEditable(false);
      try
      {
        gdBelowC.setSelectedItem(belowGdS);
      }
      catch(Exception setdeflowgd)
      {
        System.out.println("in stRewardsReview.java, method 'getSetup', exception 'setdeflowgd' is:  "+setdeflowgd.toString());
      }
      
      justDispLowGdRB.setBackground(panelbg);
      
      gradesCritP.add(gdAbovBelP);
      gradesCritP.add(gdJustDispP);

      gdAbovBelP.add(new JLabel("  Grd Above:"));
      gdAbovBelP.add(gdAboveC);
      gdAbovBelP.add(new JLabel("   Grd Below:"));
      gdAbovBelP.add(gdBelowC);
      gdAbovBelP.add(new JLabel(""));

      gdJustDispP.add(justDispLowGdRB);
      
      // Choosing A is refused because nothing is better; both combos are cleared and the low-grade
      // display is chosen instead. Another letter clears the below grade, and clearing the above
      // grade with no below grade switches to the low-grade display.
      gdAboveC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            aboveGdS=gdAboveC.getSelectedItem().toString();
            if(aboveGdS==null) aboveGdS="";
            aboveGdS=aboveGdS.trim();

            if(!aboveGdS.equals(""))
            {
              // Setting the combo back to blank fires this listener again; that pass takes the
              // blank branch and reselects the radio.
              if(aboveGdS.equals("A"))
              {
                gdBelowC.setSelectedItem("");
                belowGdS="";
                gdAboveC.setSelectedItem("");
                aboveGdS="";
                justDispLowGdRB.setSelected(true);
                showDialog sd=new showDialog(setupDialog.getContentPane(),"No grades exist above an 'A'.\n\nPlease select a different grade\n",true);
              }
              else
              {
                belowGdS="";
                gdBelowC.setSelectedItem("");
                justDispLowGdRB.setSelected(false);
              }
            }
            else
            {
              // With both grades blank the only remaining grade choice is the low-grade display.
              if(belowGdS.equals(""))
              {
                justDispLowGdRB.setSelected(true);
              }
            }
          }
          catch(Exception gdaboveacterr)
          {
            System.out.println("in stRewardsReview.java, method 'getSetup', exception 'gdaboveacterr' is:  "+gdaboveacterr.toString());
          }
        }
      });
      // A below grade clears the above grade, so only one grade test is active.
      gdBelowC.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            belowGdS=gdBelowC.getSelectedItem().toString();
            if(belowGdS==null) belowGdS="";
            belowGdS=belowGdS.trim();

            // Clearing the above combo fires its own listener, which sees the blank and leaves the
            // radio as set here.
            if(!belowGdS.equals(""))
            {
              aboveGdS="";
              gdAboveC.setSelectedItem("");
              justDispLowGdRB.setSelected(false);
            }
            else
            {
              if(aboveGdS.equals(""))
              {
                justDispLowGdRB.setSelected(true);
              }
            }
          }
          catch(Exception gdbelowacterr)
          {
            System.out.println("in stRewardsReview.java, method 'getSetup', exception 'gdbelowacterr' is:  "+gdbelowacterr.toString());
          }
        }
      });
      // Selecting the radio clears both grade combos; clearing it again changes nothing.
      justDispLowGdRB.addActionListener( new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            if(justDispLowGdRB.isSelected())
            {
              gdAboveC.setSelectedItem("");
              aboveGdS="";
              gdBelowC.setSelectedItem("");
              belowGdS="";
            }
          }
          catch(Exception listLowGradeacterr)
          {
            System.out.println("in stRewardsReview.java, method 'getSetup', exception 'listLowGradeacterr' is:  "+listLowGradeacterr.toString());
          }
        }
      });

      nolateToSchoolRB.setBackground(panelbg);
      notardiesRB.setBackground(panelbg);
      nootherAbsRB.setBackground(panelbg);
      nominorRefRB.setBackground(panelbg);
      nomajorRefRB.setBackground(panelbg);
      noossRB.setBackground(panelbg);
      noissRB.setBackground(panelbg);

      lateToSchoolRB.setBackground(panelbg);
      tardiesRB.setBackground(panelbg);
      otherAbsRB.setBackground(panelbg);
      minorRefRB.setBackground(panelbg);
      majorRefRB.setBackground(panelbg);
      ossRB.setBackground(panelbg);
      issRB.setBackground(panelbg);

      noproclateToSchoolRB.setBackground(panelbg);
      noproctardiesRB.setBackground(panelbg);
      noprocotherAbsRB.setBackground(panelbg);
      noprocminorRefRB.setBackground(panelbg);
      noprocmajorRefRB.setBackground(panelbg);
      noprocossRB.setBackground(panelbg);
      noprocissRB.setBackground(panelbg);
      
      listNoListCriteriaP.add(nolateToSchoolRB);
      listNoListCriteriaP.add(notardiesRB);
      listNoListCriteriaP.add(nootherAbsRB);
      listNoListCriteriaP.add(nominorRefRB);
      listNoListCriteriaP.add(nomajorRefRB);
      listNoListCriteriaP.add(noossRB);
      listNoListCriteriaP.add(noissRB);

      listWhoHaveListCriteriaP.add(lateToSchoolRB);
      listWhoHaveListCriteriaP.add(tardiesRB);
      listWhoHaveListCriteriaP.add(otherAbsRB);
      listWhoHaveListCriteriaP.add(minorRefRB);
      listWhoHaveListCriteriaP.add(majorRefRB);
      listWhoHaveListCriteriaP.add(ossRB);
      listWhoHaveListCriteriaP.add(issRB);

      doNotProcessP.add(noproclateToSchoolRB);
      doNotProcessP.add(noproctardiesRB);
      doNotProcessP.add(noprocotherAbsRB);
      doNotProcessP.add(noprocminorRefRB);
      doNotProcessP.add(noprocmajorRefRB);
      doNotProcessP.add(noprocossRB);
      doNotProcessP.add(noprocissRB);

      // Ok runs the report, PERFECT presets the criteria, Cancel closes without storing anything.
      miscButton okButton=new miscButton("Ok","Create the rewards review data using the current setup");
      miscButton perfectButton=new miscButton("PERFECT","Click to show students who have no atnd, disc, and meet grade critera");
      miscButton cancelButton=new miscButton("Cancel","Cancel setup");

      setbuttonPanel.add(okButton);
      setbuttonPanel.add(perfectButton);
      setbuttonPanel.add(cancelButton);

      // Presets the "no records" side for all seven criteria and the low-grade display. It does
      // not run the report; the user still presses Ok.
      perfectButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            //set all to "NO"
            nolateToSchoolRB.setSelected(true);
            notardiesRB.setSelected(true);
            nootherAbsRB.setSelected(true);
            nominorRefRB.setSelected(true);
            nomajorRefRB.setSelected(true);
            noossRB.setSelected(true);
            noissRB.setSelected(true);

            justDispLowGdRB.setSelected(true);
            gdBelowC.setSelectedItem("");
            gdAboveC.setSelectedItem("");
          }
          catch(Exception perfectbuttonerr)
          {
            System.out.println("in method 'getSetup', exception perfectbuttonerr is:  "+perfectbuttonerr.toString());
          }
        }
      });

      // Stores the dialog's choices in the fields, rebuilds the skip and grade lists, reads the
      // exclusion switches, fills the summary labels, relabels the extra and grade columns, then
      // runs getStus and starts a new worker thread.
      okButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          // A second run is refused while the previous worker is alive, because both would share
          // stusRS, stusV and the progress objects.
          Thread runningThd=stuDCreateThd;
          if(runningThd!=null && runningThd.isAlive())
          {
            showDialog sd=new showDialog(setupDialog.getContentPane(),"The previous run is still processing.\n\nPlease wait for it to finish, or close its progress window, and try again.",true);
            return;
          }
          try
          {
            // Each combo value is cut at its first space, so "045 EAST" is stored as "045".
            uYearS=yearC.getSelectedItem().toString();
            int spaceLocI=-1;
            spaceLocI=uYearS.indexOf(" ",0);
            if(spaceLocI>-1) uYearS=uYearS.substring(0,spaceLocI);

            uDistrictS=districtC.getSelectedItem().toString();
            spaceLocI=-1;
            spaceLocI=uDistrictS.indexOf(" ",0);
            if(spaceLocI>-1) uDistrictS=uDistrictS.substring(0,spaceLocI);

            uSchoolNumberS=schoolC.getSelectedItem().toString();
            spaceLocI=-1;
            spaceLocI=uSchoolNumberS.indexOf(" ",0);
            if(spaceLocI>-1) uSchoolNumberS=uSchoolNumberS.substring(0,spaceLocI);

            // Grades are only trimmed; getStus later parses them as integers.
            uGradeS=gradeC.getSelectedItem().toString();
            if(uGradeS==null) uGradeS="";
            uGradeS=uGradeS.trim();

            uToGradeS=gradeToC.getSelectedItem().toString();
            if(uToGradeS==null) uToGradeS="";
            uToGradeS=uToGradeS.trim();
          }
          catch(Exception storeSetupEx)
          {
            System.out.println("in method 'getSetup', exception storeSetupEx is:  "+storeSetupEx.toString());
          }
          // Repeats the null checks because a failure in the try above can leave these values
          // unchanged.
          if(uYearS==null) uYearS="";
          uYearS=uYearS.trim();
          if(uDistrictS==null) uDistrictS="";
          uDistrictS=uDistrictS.trim();
          if(uSchoolNumberS==null) uSchoolNumberS="";
          uSchoolNumberS=uSchoolNumberS.trim();

          // Dates are stored as typed and later bound as MM/DD/YYYY strings in the discipline and
          // attendance queries.
          userstartdateS=startDateT.getText();
          if(userstartdateS==null) userstartdateS="";
          userstartdateS=userstartdateS.trim();
          userenddateS=endDateT.getText();
          if(userenddateS==null) userenddateS="";
          userenddateS=userenddateS.trim();

          // Rebuilt from the checked rows, using the code column (1) only, so type letters no
          // longer appear in it after Ok.
          useAtndSkipCodesV=new Vector(1,1);           //clear this out and go fill it now
          skipCodesInListS="";
          try
          {
            int tI=-1;
            String selS="";
            String codeS="";

            // Reads the underlying model row by row; for example, checked codes AB and CD give
            // skipCodesInListS "'AB','CD'".
            if(skipCodesSelTbl!=null && skipCodesSelTbl.getRowCount()>0)
            {
              for(tI=0;tI<skipCodesSelTbl.getRowCount();tI++)
              {
                selS=(skipCodesSelTbl.getModel().getValueAt(tI,0)).toString();
                if(selS==null) selS="";
                selS=selS.trim();
                if(selS.equals("true"))
                {
                  codeS=(skipCodesSelTbl.getModel().getValueAt(tI,1)).toString();
                  if(codeS==null) codeS="";
                  codeS=codeS.trim();

                  if(!codeS.equals(""))
                  {
                    useAtndSkipCodesV.addElement(codeS);
                    if(!skipCodesInListS.equals("")) skipCodesInListS=skipCodesInListS+",'"+codeS+"'";
                    else skipCodesInListS="'"+codeS+"'";
                  }
                }
              }
            }
          }
          catch(Exception getskipcodes)
          {
            System.out.println("in method 'getSetup', exception getskipcodes is:  "+getskipcodes.toString());
          }

          if(skipCodesInListS==null) skipCodesInListS="";
          skipCodesInListS=skipCodesInListS.trim();

          //get the grades to ignore in GPA calcs
          excludeGradesV=new Vector(1,1);
          // Exclusion rows come from the switches table for the chosen site; the record type '06'
          // is fixed in the query.
          PreparedStatement egPS=null;
          ResultSet egRS=null;
          try
          {
            // Only rows with a non-empty swhrexsunge value are returned.
            String switchS="select distinct swhrexsungegdfrom,swhrexsungegdthru,swhrexsunge from switches where swyear=? and swdistrict=? and swschool=? and swrectype='06' and swhrexsunge is not null and swhrexsunge <> ''";
            egPS=dl.prepareStatement(switchS,false);
            egPS.setString(1, uYearS);
            egPS.setString(2, uDistrictS);
            egPS.setString(3, uSchoolNumberS);
            if(debugBool) System.out.println("query to read grades excluded in GPA calcs is:  "+egPS.toString());
            egRS=egPS.executeQuery();
            // first() needs a scrollable result set; the do-while then visits every row once.
            if(egRS!=null && egRS.first())
            {
              do
              {
                String gdfS=egRS.getString("swhrexsungegdfrom");
                String gdtS=egRS.getString("swhrexsungegdthru");
                String exclcdS=egRS.getString("swhrexsunge");

                if(gdfS==null) gdfS="";
                gdfS=gdfS.trim();
                if(gdtS==null) gdtS="";
                gdtS=gdtS.trim();
                if(exclcdS==null) exclcdS="";
                exclcdS=exclcdS.trim();

                // A row is kept only when the from grade, thru grade and mark list are all
                // non-blank.
                if(!gdfS.equals("") && !gdtS.equals("") && !exclcdS.equals(""))
                {
                  Vector tV=new Vector(1,1);
                  tV.addElement(gdfS);
                  tV.addElement(gdtS);
                  tV.addElement(exclcdS);

                  excludeGradesV.addElement(tV);
                  tV=null;
                }
              }
              while(egRS.next());
            }
          }
          catch(Exception readgdexclusions)
          {
            System.out.println("in method 'getSetup', exception 'readgdexclusions' is:  "+readgdexclusions.toString());
          }

          // Closing is wrapped because egRS stays null when the query failed.
          try
          {
            egRS.close();
            egRS=null;
          }
          catch(Exception closeegRS)
          {
            //ignore
          }

          //build the sql grade lists for the 'above' and 'below' grade tests
          gradesAboveTestListS="";
          // Both lists start empty; with the low-grade display chosen they stay empty and the
          // worker skips the grade test.
          gradesBelowTestListS="";

          // Builds the lists only for the active above or below test.
          if(!justDispLowGdRB.isSelected())
          {
            try
            {
              aboveGdS=gdAboveC.getSelectedItem().toString();
              if(aboveGdS==null) aboveGdS="";
              aboveGdS=aboveGdS.trim();

              if(validGradesV!=null && validGradesV.size()>0 && !aboveGdS.equals(""))
              {
                // The list holds the grades better than the choice, read backwards. For example, C
                // sits at index 3, giving 'B','A', and the pass-type marks added below make
                // "'B','A','P','S'".
                int abovelocI=validGradesV.indexOf(aboveGdS);

                // A grade not found in the list is used as its own one-item list.
                if(abovelocI>0)
                {
                  for(int gI=(abovelocI-1);gI>-1;gI--)
                  {
                    String tgdS=validGradesV.elementAt(gI).toString();
                    if(tgdS==null) tgdS="";
                    tgdS=tgdS.trim();

                    if(!tgdS.equals(""))
                    {
                      tgdS=tgdS.toUpperCase();

                      if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",'"+tgdS+"'";
                      else gradesAboveTestListS="'"+tgdS+"'";
                    }
                  }
                }
                else gradesAboveTestListS="'"+aboveGdS+"'";
              }

              // Pass-type marks are also accepted; D and F accept N as well.
              if(aboveGdS.equals("A"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S'";
              }
              else if(aboveGdS.equals("B"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S'";
              }
              else if(aboveGdS.equals("C"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S'";
              }
              else if(aboveGdS.equals("D"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S','N'";
              }
              else if(aboveGdS.equals("F"))
              {
                if(!gradesAboveTestListS.equals("")) gradesAboveTestListS=gradesAboveTestListS+",";
                gradesAboveTestListS=gradesAboveTestListS+"'P','S','N'";
              }

            }
            catch(Exception buildgdabovelist)
            {
              System.out.println("in method 'getSetup', exception buildgdabovelist is:  "+buildgdabovelist.toString());
            }

            try
            {

              // Re-read from the combo so the listener's last value is not relied on.
              belowGdS=gdBelowC.getSelectedItem().toString();
              if(belowGdS==null) belowGdS="";
              belowGdS=belowGdS.trim();

              if(validGradesV!=null && validGradesV.size()>0 && !belowGdS.equals(""))
              {
                // Collects the grades after the choice. For example, D at index 4 gives 'F', and
                // the extra marks make "'F','U','I','W'".
                int lowlocI=validGradesV.indexOf(belowGdS);

                // F is the last entry, so its loop adds nothing and only 'W' follows.
                if(lowlocI>-1 && validGradesV.size()>(lowlocI+1))
                {
                  for(int gI=(lowlocI+1);gI<validGradesV.size();gI++)
                  {
                    String tgdS=validGradesV.elementAt(gI).toString();
                    if(tgdS==null) tgdS="";
                    tgdS=tgdS.trim();

                    if(!tgdS.equals(""))
                    {
                      tgdS=tgdS.toUpperCase();

                      if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",'"+tgdS+"'";
                      else gradesBelowTestListS="'"+tgdS+"'";
                    }
                  }
                }
              }

              // Extra marks counted as below the choice; each lower letter adds fewer of them.
              if(belowGdS.equals("A"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'S','N','U','I','W'";
              }
              else if(belowGdS.equals("B"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'S','N','U','I','W'";
              }
              else if(belowGdS.equals("C"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'N','U','I','W'";
              }
              else if(belowGdS.equals("D"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'U','I','W'";
              }
              else if(belowGdS.equals("F"))
              {
                if(!gradesBelowTestListS.equals("")) gradesBelowTestListS=gradesBelowTestListS+",";
                gradesBelowTestListS=gradesBelowTestListS+"'W'";
              }
            }
            catch(Exception buildgdbelowlist)
            {
              System.out.println("in method 'getSetup', exception buildgdbelowlist is:  "+buildgdbelowlist.toString());
            }
          }

          // Unlocks a combo whose value came back blank so the user can fix it.
          if(uDistrictS.equals("")) districtC.setEnabled(true);        //let the user change it again if left blank
          if(uSchoolNumberS.equals("")) schoolC.setEnabled(true);      //let the user change it again if left blank

          // The dialog stays open on blank values because the return comes before any close call.
          if(uYearS.equals("") || uDistrictS.equals("") || uSchoolNumberS.equals("") ||
             uGradeS.equals("") || uToGradeS.equals("") ||
             userstartdateS.equals("") || userenddateS.equals(""))
          {
            String tmsgS="You must select non-blank values for the:\n\nyear, district, school, grade range, and date range.";
            showDialog sd=new showDialog(setupDialog.getContentPane(),tmsgS,true);
            return;
          }

          try
          {
            // Fetches the name for the chosen school and puts it in the title.
            GetSchoolName gsn=new GetSchoolName(uSchoolNumberS,uYearS,uDistrictS);
            schoolNameS=gsn.schoolName;
            gsn=null;
            if(schoolNameS==null) schoolNameS="";
            schoolNameS=schoolNameS.trim();    
            setTitle("STUDENT REWARDS REVIEW  Site:  "+uSchoolNumberS+" "+schoolNameS+"  stRewardsReview.java"+ "   "+getVersion());
          }
          catch(Exception getschname)
          {
            System.out.println("in okButton action, exception 'getschname' is:  "+getschname.toString());
          }

          // Saved even when Active Only is off, so the next opening shows it.
          userasofdateS=asofsetupT.getText();
          if(userasofdateS==null) userasofdateS="";
          userasofdateS=userasofdateS.trim();

          // Each date is tried as yyyy-MM-dd first and then as MM/dd/yyyy; a failure of both forms
          // is only printed.
          try
          {
            GregorianCalendar userstartC=null;
            GregorianCalendar userendC=null;
            if(!userstartdateS.equals(""))
            {
              try
              {
                userstartC=new GregorianCalendar(Integer.parseInt(userstartdateS.trim().substring(0,4)), Integer.parseInt(userstartdateS.trim().substring(5,7))-1, Integer.parseInt(userstartdateS.trim().substring(8)));
              }
              catch(Exception usercreateStartcalEx)
              {
                try
                {
                  userstartC=new GregorianCalendar(Integer.parseInt(userstartdateS.trim().substring(6)), Integer.parseInt(userstartdateS.trim().substring(0,2))-1, Integer.parseInt(userstartdateS.trim().substring(3,5)));
                }
                catch(Exception usercreatestartGC)
                {
                  System.out.println("getSetup(), exception usercreatestartGC is:  "+usercreatestartGC.toString());
                }

              }
            }
            if(!userenddateS.equals(""))
            {
              try
              {
                userendC=new GregorianCalendar(Integer.parseInt(userenddateS.trim().substring(0,4)), Integer.parseInt(userenddateS.trim().substring(5,7))-1, Integer.parseInt(userenddateS.trim().substring(8)));
              }
              catch(Exception usercreateEndcalEx)
              {
                try
                {
                  userendC=new GregorianCalendar(Integer.parseInt(userenddateS.trim().substring(6)), Integer.parseInt(userenddateS.trim().substring(0,2))-1, Integer.parseInt(userenddateS.trim().substring(3,5)));
                }
                catch(Exception usercreateendGC)
                {
                  System.out.println("getSetup(), exception usercreateendGC is:  "+usercreateendGC.toString());
                }
              }
            }
          }
          catch(Exception swapdateranges)
          {
            System.out.println("in getSetup of stRewardsReview.java, exception 'swapdateranges' is:  "+swapdateranges.toString());
          }

          topinfo1L.setText(toplabelS);
          topinfo2L.setText("");
          topinfo3L.setText("");
          
          // HTML pre keeps the spaces; labels are black and values white on the panel colour.
          String infoS="<html><body><pre>"+
                       "<font color=\"black\">YEAR:</font>"+
                       " <font color=\"white\">"+uYearS+"</font>"+
                       "<font color=\"black\">  DST:</font>"+
                       " <font color=\"white\">"+uDistrictS+"</font>"+
                       "<font color=\"black\">  SCH:</font>"+
                       " <font color=\"white\">"+uSchoolNumberS+"</font>"+
                       "<font color=\"black\">  AS OF:</font> ";
          // Shows the as-of date only when the active filter is on.
          if(activeCB.isSelected()) infoS=infoS+"<font color=\"white\">"+userasofdateS+"</font>";
          else infoS=infoS+"<font color=\"white\">NOT SELECTED</font>";
          infoS=infoS+"<font color=\"black\">  GD RANGE:</font>"+
                       " <font color=\"white\">"+
                       "("+uGradeS+" TO "+uToGradeS+")"+
                       "</font>";
          infoS=infoS+"</pre></body></html>";                         
          topinfo1L.setText(infoS);

          String info2S="<html><body><pre>"+
                        "<font color=\"black\">Dates:</font>"+
                        " <font color=\"white\">"+userstartdateS+" TO "+userenddateS+"</font>"+
                        "<font color=\"black\">  SKIP:</font> "+                       
                        "<font color=\"white\">("+skipCodesInListS+")</font>"; 
          String ordS="Stu Name";
          if(ordByHroomRB.isSelected()) ordS="HRoom";
          else if(ordByAdvisorRB.isSelected()) ordS="Advisor";
          else if(ordByStuGDRB.isSelected()) ordS="Stu Grd";
          info2S=info2S+"<font color=\"black\">  ORDER:</font> <font color=\"white\">"+
                       ordS+"</font>";

          info2S=info2S+"</pre></body></html>";                         
          topinfo2L.setText(info2S);

          // The same YES, NO and NS convention as the print footer, in white HTML.
          String isselS=" <font color=\"white\">YES</font>";
          String noselS=" <font color=\"white\">NO</font>";
          String noprocS=" <font color=\"white\">NS</font>";

          // Grade text follows the same precedence: above, then below, then display low.
          String info3S="<html><body><pre>";
          if(!aboveGdS.equals("")) info3S=info3S+"<font color=\"black\">GRADES ABOVE:</font> <font color=\"white\">"+aboveGdS+"</font>";
          else if(!belowGdS.equals("")) info3S=info3S+"<font color=\"black\">GRADES BELOW:</font> <font color=\"white\">"+belowGdS+"</font>";                        
          else info3S=info3S+"<font color=\"black\">GRADE:</font> <font color=\"white\">DISPLAY LOW</font>";
          
          info3S=info3S+"<font color=\"black\">  Late:</font>";                         
          if(noproclateToSchoolRB.isSelected()) info3S=info3S+noprocS;                  
          else if(lateToSchoolRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;    

          info3S=info3S+"<font color=\"black\">  Tardy:</font>";                         
          if(noproctardiesRB.isSelected()) info3S=info3S+noprocS;                  
          else if(tardiesRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;               

          info3S=info3S+"<font color=\"black\">  Oth Abs:</font>";                         
          if(noprocotherAbsRB.isSelected()) info3S=info3S+noprocS;                  
          else if(otherAbsRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;            

          info3S=info3S+"<font color=\"black\">  Minor Ref:</font>";                         
          if(noprocminorRefRB.isSelected()) info3S=info3S+noprocS;                  
          else if(minorRefRB.isSelected()) info3S=info3S+isselS;   
          else info3S=info3S+noselS;                      

          info3S=info3S+"<font color=\"black\">  Major Ref:</font>";                         
          if(noprocmajorRefRB.isSelected()) info3S=info3S+noprocS;                  
          else if(majorRefRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;  

          info3S=info3S+"<font color=\"black\">  OSS:</font>";                         
          if(noprocossRB.isSelected()) info3S=info3S+noprocS;                  
          else if(ossRB.isSelected()) info3S=info3S+isselS;   
          else info3S=info3S+noselS;   

          info3S=info3S+"<font color=\"black\">  ISS:</font>";                         
          if(noprocissRB.isSelected()) info3S=info3S+noprocS;                  
          else if(issRB.isSelected()) info3S=info3S+isselS;  
          else info3S=info3S+noselS;    

          info3S=info3S+"</pre></body></html>";                         
          topinfo3L.setText(info3S);

          //relabel the extra column for the chosen order and the grade column for the chosen grade test
          try
          {
            // The indexes come from the blank table built when the dialog opened. Every header is
            // non-blank, so its visible columns line up one to one with mystustableheadersV, and
            // the indexes are used to rewrite that vector.
            int blanklocI=getColNumByHeadName(".");
            int hroomlocI=getColNumByHeadName("HOMEROOM");
            int advisorlocI=getColNumByHeadName("ADVISOR");
            int extraheaderI=-1;

            int belowlocI=getColNumByHeadName("GD BELOW");
            int abovelocI=getColNumByHeadName("GD ABOVE");
            int displaylocI=getColNumByHeadName("LOW GD");
            int gdDisplayheaderI=-1;

            // The extra column is found under whichever name the previous run gave it.
            if(hroomlocI>-1) extraheaderI=hroomlocI;
            else if(advisorlocI>-1) extraheaderI=advisorlocI;
            else if(blanklocI>-1) extraheaderI=blanklocI;

            // The extra column becomes HOMEROOM or ADVISOR for those orders, or goes back to "."
            // for name and grade orders.
            if(extraheaderI>-1)
            {
              if(ordByHroomRB.isSelected()) mystustableheadersV.setElementAt("HOMEROOM",extraheaderI);
              else if(ordByAdvisorRB.isSelected()) mystustableheadersV.setElementAt("ADVISOR",extraheaderI);
              else mystustableheadersV.setElementAt(".",extraheaderI);
            }

            // LOW GD is the name when neither grade test is set.
            String gdtestcolS="LOW GD";
            gdDisplayheaderI=displaylocI;
            // The grade column is likewise found under any of its three names.
            if(belowlocI>-1) gdDisplayheaderI=belowlocI;
            else if(abovelocI>-1) gdDisplayheaderI=abovelocI;
            else if(displaylocI>-1) gdDisplayheaderI=displaylocI;
            
            if(!aboveGdS.equals("")) gdtestcolS="GD ABOVE";
            else if(!belowGdS.equals("")) gdtestcolS="GD BELOW";
            
            if(gdDisplayheaderI>-1) mystustableheadersV.setElementAt(gdtestcolS,gdDisplayheaderI);

            // Rebuilds the hide menu so its checkboxes carry the new column names.
            resethidefunctions();

            try
            {
              scu.closeAll();
            }
            catch(Exception closeredbox)
            {
              //ignore
            }

            try
            {
              setupDialog.setVisible(false);
              setupDialog.dispose();
            }
            catch(Exception closesetupdialerr)
            {
              //ignore
            }

            // The student query runs here, before the worker starts; the worker only walks the
            // rows.
            DisplayMessage dm=new DisplayMessage("Selecting student records, please wait...");

            stusV=null;
            stusRS=null;
            // The setup dialog is already disposed, but its content pane still serves as the
            // parent of any error message.
            stusRS=getStus(setupDialog.getContentPane());
            
            try
            {
              dm.setVisible(false);
              dm=null;
            }
            catch(Exception closedm)
            {
              //ignore
            }

            try
            {
              // Clears the stop flag before the new thread checks it in its loop condition.
              stopStuCreateDataBool=false;
              stuDCreateThd=null;
              stuDCreateThd=new stuDataCreationThread();
              stuDCreateThd.start();
            }
            catch(Exception createstuV)
            {
              System.out.println("in ok button action, exception createstuV is:  "+createstuV.toString());
            }

          }
          catch(Exception getinfo)
          {
            System.out.println("exception getinfo is:  "+getinfo.toString());
            System.out.println("unable to populate the tables");
            showDialog sd=new showDialog(setupDialog.getContentPane(),"Problem processing your input.\n\nERROR:\n\n"+getinfo.toString(),true);
          }

          // The close calls are repeated so the dialog also closes when the processing above
          // threw.
          try
          {
            scu.closeAll();
          }
          catch(Exception closeredbox)
          {
            //ignore
          }

          try
          {
            setupDialog.setVisible(false);
            setupDialog.dispose();
          }
          catch(Exception closesetupdial)
          {
            //ignore
          }
        }
      });
      // Nothing is stored; the table stays blank because it was cleared when the dialog opened.
      cancelButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            scu.closeAll();
          }
          catch(Exception closeredbox)
          {
            //ignore
          }

          try
          {
            setupDialog.setVisible(false);
            setupDialog.dispose();
          }
          catch(Exception closesetupdial)
          {
            //ignore
          }
        }
      });

      yearC.setToolTipText("Select year to process");
      districtC.setToolTipText("Select district to process");
      schoolC.setToolTipText("Select school to process");
      gradeC.setToolTipText("select starting student grade");
      gradeToC.setToolTipText("select ending student grade");

      // Explains the as-of date that getStus compares with the entry and leave dates.
      String activecbtipS="<html><body>"+
                              "ACTIVE ONLY:<br><br>"+
                              " Select this option to process ONLY<br>"+
                              "active students.  The date in the<br>"+
                              "box to the right of this check box<br>"+
                              "will be used to determine the active<br>"+
                              "`as of date`.<br><br>"+
                              "Unselect this option to process<br>"+
                              "active and inactive students.<br>"+
                              "</body></html>";
      activeCB.setToolTipText(activecbtipS);

      String sdatetipS="<html><body>"+
                              "START DATE:<br><br>"+
                              " Click to change the START DATE for the report.<br><br>"+
                              "All student active dates, discipline dates,<br>"+
                              "and attendance dates must fall within the<br>"+
                              "start and end date range to be considered<br>"+
                              "for reporting.<br>"+
                              "</body></html>";
      String enddatetipS="<html><body>"+
                              "END DATE:<br><br>"+
                              " Click to change the END DATE for the report.<br><br>"+
                              "All student active dates, discipline dates,<br>"+
                              "and attendance dates must fall within the<br>"+
                              "start and end date range to be considered<br>"+
                              "for reporting.<br>"+
                              "</body></html>";
      startDateT.setToolTipText(sdatetipS);
      endDateT.setToolTipText(enddatetipS);
      asofsetupT.setToolTipText("Click to change the active `as of date`");
      
      // The above test rejects a student with any mark outside the accepted list, and the below
      // test needs at least one counted mark.
      gdAboveC.setToolTipText("Select students with ONLY grades ABOVE this value");
      gdBelowC.setToolTipText("Select students with ANY grades BELOW this value");
      justDispLowGdRB.setToolTipText("Select to just display student's lowest grade record - not used in processing");

      // Tooltips for the NO, HAVE and not-process sets, in the same criterion order as the panels.
      nolateToSchoolRB.setToolTipText("Select to show students with NO 'late to school' attendance codes");
      notardiesRB.setToolTipText("Select to show students with NO 'tardy' attendance codes");
      nootherAbsRB.setToolTipText("Select to show students with NO 'other' attendance codes");
      nominorRefRB.setToolTipText("Select to show students with NO 'MINOR REFERRAL' discipline records - NO ADMIN ACTION");
      nomajorRefRB.setToolTipText("Select to show students with NO 'MAJOR REFERRAL' discipline records - DOES HAVE AN ADMIN ACTION");
      noossRB.setToolTipText("Select to show students with NO OUT OF SCHOOL SUSPENSIONS");
      noissRB.setToolTipText("Select to show students with NO IN SCHOOL SUSPENSIONS");

      lateToSchoolRB.setToolTipText("Select to show students with 'late to school' attendance codes");
      tardiesRB.setToolTipText("Select to show students with 'tardy' attendance codes");
      otherAbsRB.setToolTipText("Select to show students with 'other' attendance codes");
      minorRefRB.setToolTipText("Select to show students with 'MINOR REFERRAL' discipline records - NO ADMIN ACTION");
      majorRefRB.setToolTipText("Select to show students with 'MAJOR REFERRAL' discipline records - DOES HAVE AN ADMIN ACTION");
      ossRB.setToolTipText("Select to show students with OUT OF SCHOOL SUSPENSIONS");
      issRB.setToolTipText("Select to show students with IN SCHOOL SUSPENSIONS");

      noproclateToSchoolRB.setToolTipText("Select to not process 'late to school' attendance codes");
      noproctardiesRB.setToolTipText("Select to not process 'tardy' attendance codes");
      noprocotherAbsRB.setToolTipText("Select to not process 'other' attendance codes");
      noprocminorRefRB.setToolTipText("Select to not process 'MINOR REFERRAL' discipline records - NO ADMIN ACTION");
      noprocmajorRefRB.setToolTipText("Select to not process 'MAJOR REFERRAL' discipline records - DOES HAVE AN ADMIN ACTION");
      noprocossRB.setToolTipText("Select to not process OUT OF SCHOOL SUSPENSIONS");
      noprocissRB.setToolTipText("Select to not process IN SCHOOL SUSPENSIONS");

      ordByHroomRB.setToolTipText("Select to order output by student's homeroom teacher");
      ordByAdvisorRB.setToolTipText("Select to order output by student's advisor");
      ordByStudentRB.setToolTipText("Select to order output by student's name");
      ordByStuGDRB.setToolTipText("Select to order output by student's grade level");

      // Gives the dialog's panels the frame's background colour.
      setupPanel.setBackground(panelbg);
      setupTopP.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupYearDSP.setBackground(panelbg);
      gdDateRangeP.setBackground(panelbg);
      setupOrderByP.setBackground(panelbg);
      orderByGdPanelP.setBackground(panelbg);
      atndSkipCodesTblP.setBackground(panelbg);
      atndSkipCodesButtonP.setBackground(panelbg);
      atndSelP.setBackground(panelbg);
      leftsetupP.setBackground(panelbg);
      rightsetupP.setBackground(panelbg);
      processActionsPanel.setBackground(panelbg);
      listNoListCriteriaP.setBackground(panelbg);
      listWhoHaveListCriteriaP.setBackground(panelbg);
      doNotProcessP.setBackground(panelbg);
      gradesCritP.setBackground(panelbg);

      gdAbovBelP.setBackground(panelbg);
      gdJustDispP.setBackground(panelbg);
      setupDialog.setBackground(panelbg);

      //help screen beside the setup dialog
      try
      {
        // Help text read from the help file and shown beside the dialog.
        String msg=scUtility.readFile("[helpstRewardsReview]");
        scUtility.manualsetredBoxBool=true;

        // The help box fills the space left of the dialog. On a 1280 pixel screen it is 540 wide
        // and, with the dialog at x 540, starts at x 0.
        int redwidthI=screenWidth-setupDialog.getWidth();
        scUtility.xposI=setupDialog.getX()-redwidthI;
        scUtility.yposI=setupDialog.getY();
        scUtility.showRedBox(setupDialog,msg,"Student Rewards Review  05/10/2007",redwidthI,setupDialog.getHeight(),false,true);
      }
      catch(Exception showseplaceredboxex)
      {
        System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
        showDialog sd=new showDialog(thisPane,"Unable to show the 'red box' help screen.",true);
      }

      // Modal show: the caller, including the constructor, waits here until the dialog is closed.
      setupDialog.setModal(true);
      setupDialog.requestFocus();
      setupDialog.setVisible(true);                       //<-paints the screen
    }
    catch(Exception createscrnerr)
    {
      System.out.println("in method getSetup of stRewardsReview.java, exception 'createscrnerr' is:  "+createscrnerr.toString());
      JOptionPane.showMessageDialog(this, "Problem creating the screen.\n\nERROR:\n\n"+createscrnerr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
    }
  }

	/**
	 * Reads the attendance codes from the manual index "stuabsensecodes" and splits each line by
	 * fixed character positions into [code, type, description].
	 */
	Vector getatndcodesVector(Container inpane) {
		Vector returnV = new Vector();
		try {
			manualReader mr = new manualReader();
			// Each Vector element is one manual line.
			Vector atndcdsV = mr.getVector("stuabsensecodes");
			mr = null;
			if ((atndcdsV != null) && (atndcdsV.size() > 0)) {
				// Makes sure a run of malformed lines produces one dialog, not one per line.
				boolean errshownBool = false;
				// Blank lines are skipped, and a line too short for the fixed positions throws and
				// is left out.
				for (int v=0;v<atndcdsV.size();v++) {
					String tempCode = atndcdsV.elementAt(v).toString();
					if (tempCode == null) tempCode = "";
					tempCode = tempCode.trim();
					if (!(tempCode.equals(""))) {
						try {
							// code line layout: code in columns 0-1, type in column 3, description from column 5
							String numcdS = tempCode.substring(0,2);
							String typeS = tempCode.substring(3,4);
							String descS = tempCode.substring(5,tempCode.length());
							numcdS = numcdS.trim();
							typeS = typeS.trim();
							descS = descS.trim();
							// A line with a blank code is dropped even when its type and
							// description parse.
							if (!(numcdS.equals(""))) {
								Vector cV = new Vector(1,1);
								cV.addElement(numcdS);
								cV.addElement(typeS);
								cV.addElement(descS);
								returnV.addElement(cV);
								cV = null;
							}
						}
						catch (Exception parsecodeline) {
							parsecodeline.printStackTrace();
							System.out.println(
								"in method 'getatndcodesVector'" + 
								", exception 'parsecodeline'" + 
								" is:  " + 
								parsecodeline.toString());
							parsecodeline.printStackTrace();
							// Shows the first bad line; later failures are only printed.
							if (!(errshownBool)) {	
								new showDialog(inpane,
									"Problem extracting the absence" + 
									" code information for\n" + 
									"the absence codes to skip" + 
									" selection table.  An\n" + 
									"invalid format was found" + 
									" in the current absence" + 
									" code.\n\n" + 
									"The manual code line is:\n\n" + 
									tempCode + "\n\n" +
									"ERROR:\n\n" + 
									parsecodeline.toString(),
									true);
							}
							errshownBool = true;
						}
					}
				}
			}
		}
		catch (Exception getabscodeserr) {
			// Reached when the manual read itself fails; the blank fallback row below is then
			// returned.
			System.out.println(
				"in method 'getatndcodesVector'" + 
				", exception 'getabscodeserr'" + 
				" is:  " + 
				getabscodeserr.toString());
			new showDialog(inpane,
				"Problem reading in " + 
				"the absence codes from the manual.\n" + 
				"The manual may be missing the index '" +
				"stuabsensecodes'.\n\n" +
				"ERROR:\n\n" + 
				getabscodeserr.toString(),
				true);
		}
		// always return at least one (empty) code row
		if ((returnV == null) || (returnV.size() < 1)) {
			// getSetup drops this blank row, so the skip table can end up with no rows.
			returnV = new Vector(1,1);
			Vector cV = new Vector(1,1);
			cV.addElement("");
			cV.addElement("");
			cV.addElement("");
			returnV.addElement(cV);
			cV = null;
		}
		return returnV;
	}

    //handles the work to read in the student records
    private class stuDataCreationThread extends Thread
    {
        /**
         * Walks stusRS from the first row and, for each new student id, counts discipline and
         * attendance records and grade marks in the chosen range. It keeps the student when the
         * counts pass the radio-button tests and shows the kept rows through showstutable. It
         * stops early when the stop flag is set or the thread field is cleared.
         */
        public void run()
        {
            // Starts a fresh result list for this run.
            stusV = new Vector(1, 1);

            stureaderrBool = false;

			try
			{
                // No students: the thread field is cleared and the table stays blank from setup,
                // with no progress window opened.
                if(stusRS == null || !stusRS.first())
				{
					stuDCreateThd = null;
					return;
				}

				//count how many students must be processed
				//so can set up progress bar to show how much
				//more time is left
            	int numstusI = 0;
				try
				{
                	// Counts rows by jumping to the last one. For example, 250 students give
                	// numstusI 250. If this fails the count stays 0, and the progress division
                	// below then throws inside its own empty catch.
                	stusRS.last();
                	numstusI = stusRS.getRow();
               		stusRS.first();
				}
                catch (Exception getstucnterr)
                {
					System.out.println("in method 'stuDataCreationThread', exception 'getstucnterr' is:  " + getstucnterr.toString());
             	}

				// Starting value for the last-seen id. Because getStus orders rows by stsidno, a
				// repeated id comes right after its first row and is skipped.
				String lastsidnoS = "YYYZ";


				int tselcolI = -1;
				int stunamecolI = -1;
				int stuidcolI = -1;
				int stugdcolI = -1;
				int minorcolI = -1;
				int majorcolI = -1;
				int osscolI = -1;
				int isscolI = -1;
				int lateschcolI = -1;
				int tardycolI = -1;
				int othabscolI = -1;
				int lowgdcolI = -1;
				int extraI = -1;

				try
				{
					// Column indexes come from the sorter's visible columns. The model shares the
					// header Vector that Ok relabelled, so the new names are already reported
					// here.
					for(int cndxI = 0; cndxI < stusTbl.getModel().getColumnCount(); cndxI++)
					{
						String hS = stusTbl.getModel().getColumnName(cndxI);
						if(hS == null) {hS = "";}
						hS = hS.trim();

						if(hS.equals("SEL"))
						{
							tselcolI = cndxI;
						}
						else if(hS.equals("STU NAME"))
						{
							stunamecolI = cndxI;
						}
						else if(hS.equals("ID"))
						{
							stuidcolI = cndxI;
						}
                            else if(hS.equals("GD"))
                            {
                            stugdcolI = cndxI;
                            }
                                else if(hS.equals(".") || hS.equals("HOMEROOM") || hS.equals("ADVISOR"))
                                {
                                // The extra column may carry any of its three names.
                                extraI = cndxI;
                                }
                                    else if(hS.equals("MINOR REF"))
                                    {
                                    minorcolI = cndxI;
                                    }
                                        else if(hS.equals("MAJOR REF"))
                                        {
                                        majorcolI = cndxI;
                                        }
                                            else if(hS.equals("OSS"))
                                            {
                                            osscolI = cndxI;
                                            }
                                                else if(hS.equals("ISS"))
                                                {
                                                isscolI = cndxI;
                                                }
                                                    else if(hS.equals("LATE TO SCH"))
                                                    {
                                                    lateschcolI = cndxI;
                                                    }
                                                        else if(hS.equals("TARDIES"))
                                                        {
                                                        tardycolI = cndxI;
                                                        }
                                                            else if(hS.equals("OTH ABS"))
                                                            {
                                                            othabscolI = cndxI;
                                                            }
                                                                else if(hS.equals("GD BELOW") || hS.equals("GD ABOVE") || hS.equals("LOW GD"))
                                                                {
                                                                // The grade column may carry any of its three names.
                                                                lowgdcolI = cndxI;
                                                                }
					}
				}
				catch(Exception getcollocales)
				{
					System.out.println("in method 'stuDataCreationThread', exception 'getcollocales' is:  " + getcollocales.toString());
				}

				// Every one of the thirteen columns must be found in the table; a hidden one makes
				// the run stop with a message.
				if(tselcolI < 0 || stunamecolI < 0 || stuidcolI < 0
					|| stugdcolI < 0 || minorcolI < 0 || majorcolI < 0
                    || osscolI < 0 || isscolI < 0 || lateschcolI < 0
                    || tardycolI < 0 || othabscolI < 0 || lowgdcolI < 0
					|| extraI < 0)
				{
					stuDCreateThd = null;
					new showDialog(getContentPane(),
					"Problem locating all of the tables information locations.\n\n",
					true);
					return;
				}

            	// Opens a new progress window that shows the number of students in its title.
            	showProgress("Processing " + numstusI + " students, please wait...");

               try
               {
        	        pBar.setOtherValue(1000);
	                pBar.setValue(0);

               }
               catch(Exception setuppbar)
               {
				   System.out.println("in method 'stuDataCreationThread', exception 'setuppbar' is:  " + setuppbar.toString());
               }

			   // Used for the percentage of rows read, not the number kept.
			   int totalstudentsprocessed = 0;
			   int lastspot = 0;

			   //set when the loop ends because of a read error or the last student,
			   //not because the process was stopped
			   boolean readdoneBool = false;

               // Ends on a stop request, when the thread field is cleared, on a read error, or
               // after the last row.
               while(stuDCreateThd != null && !stopStuCreateDataBool)
               {
                       //record count indicates number of students have been
                       //looked at during the selection process
                       totalstudentsprocessed++;

					   //update the progress meter
					   int spot = 0;
					   try
					   {
                       		// Percent of rows read; for example, the 37th of 250 gives 3700 / 250
                       		// = 14. The bar is repainted only when the percentage rises.
                       		spot = (totalstudentsprocessed * 100) / numstusI;
                       		pBar.setValue(spot);
                       		if(spot > lastspot)
                       		{
                       	    	pBar.paint(pBar.getGraphics());
                       		}

                       		lastspot = spot;
				        }
                        catch (Exception setpbar)
                        {
				        }

				// Counters reset for each row; they apply only if this row's id is new.
				int minorI = 0;
				int majorI = 0;
				int ossI = 0;
				int issI = 0;
				int lateI = 0;
				int tardyI = 0;
				int otherabsI = 0;
				int ttlgdAboveBelowCntI = 0;

				String stunameS = "";
				String gdS = "";
                String hroomS = "";
                String advisorS = "";
				String sidnoS = "";

				    // Returns [name, id, grade, homeroom, advisor], or an empty vector with
				    // stureaderrBool set when the row cannot be read.
				    Vector valuesV = readstuelem(stusRS);

                    // A read error ends the loop as finished, so the rows collected so far are
                    // still shown.
                    if(stureaderrBool)
                    {
                        readdoneBool = true;
                        break;
                    }


                // An empty row without the error flag moves on to the next record.
                if(valuesV == null || valuesV.size() < 1)
                {
                    if(stusRS.next())
                    {
                        continue;
                    }
                    readdoneBool = true;
                    break;
                }

				// Positions follow readstuelem's order.
				stunameS = valuesV.elementAt(0).toString();
				sidnoS = valuesV.elementAt(1).toString();
				gdS = valuesV.elementAt(2).toString();
				hroomS = valuesV.elementAt(3).toString();
				advisorS = valuesV.elementAt(4).toString();

				stunameS = (stunameS != null) ? stunameS.trim(): "";
		      	sidnoS = (sidnoS != null) ? sidnoS.trim(): "";
	   	       	gdS = (gdS != null) ? gdS.trim(): "";
	          	hroomS = (hroomS != null) ? hroomS.trim(): "";
	           	advisorS = (advisorS != null) ? advisorS.trim(): "";

				//a student id equal to the one just processed is skipped;
				//otherwise count the student's records and, if the
				//user selection parameters are met, add the student
				//into the array that will be used to make the table
				if(!sidnoS.equals(lastsidnoS))
				{
					// One discipline query per student, limited to records dated inside the chosen
					// range, both ends included.
					PreparedStatement dPS = null;
                    ResultSet dRS = null;

        			try
        			{
						String discselS = "select dirdate,diadact1,diadact2,diadact3,diadact4,difromdate,ditodate,diofromdate,diotodate,direfno from discipline "
								+ "where didistrict=? and dischool=? and disidno=? "
								+ "and (dirdate>=to_date(?,'MM/DD/YYYY') and "
								+ "dirdate<=to_date(?,'MM/DD/YYYY'))";

						dPS = dl.prepareStatement(discselS, false);
						dPS.setString(1, uDistrictS);
						dPS.setString(2, uSchoolNumberS);
						dPS.setString(3, sidnoS);
						dPS.setString(4, userstartdateS);
						dPS.setString(5, userenddateS);
                        if(debugBool)
						{
						System.out.println("query to read a student's disc records:  " + dPS.toString());
						}
                        dRS = dPS.executeQuery();
           			}
        			catch (Exception readdisc)
        			{
		    			System.out.println("in method 'stuDataCreationThread', exception 'readdisc' is:  " + readdisc.toString());
        			}

        			try
        			{
                    	// Classifies each discipline record. With no ISS or OSS dates, no action
                    	// codes means a minor referral and any action code means a major one. Both
                    	// OSS dates give an OSS, otherwise both ISS dates give an ISS, and a
                    	// record with only one date of a pair is counted nowhere.
                    	if(dRS != null && dRS.first())
                    	{
                        	//discipline table access was ok

                           	do
                           	{
					   			//used to hold the iss and oss from/to dates
	                           	String issFromDateS = "";
	                           	String issToDateS = "";
		                       	String ossFromDateS = "";
	                           	String ossToDateS = "";

                               	//used to hold the advancement code value (if one is encountered)
                           		String actcd1S = "";
	                           	String actcd2S = "";
		                       	String actcd3S = "";
	                           	String actcd4S = "";

						    	// Null columns become empty strings, so blank and null are treated
						    	// alike.
						    	issFromDateS = dRS.getString("difromdate");
						    	issToDateS = dRS.getString("ditodate");
						    	ossFromDateS = dRS.getString("diofromdate");
						    	ossToDateS = dRS.getString("diotodate");
						    	actcd1S = dRS.getString("diadact1");
						    	actcd2S = dRS.getString("diadact2");
						    	actcd3S = dRS.getString("diadact3");
						    	actcd4S = dRS.getString("diadact4");

                            	issFromDateS = (issFromDateS == null) ? "": issFromDateS;
                            	issFromDateS = issFromDateS.trim();
                            	issToDateS = (issToDateS == null) ? "": issToDateS;
                            	issToDateS = issToDateS.trim();
                            	ossFromDateS = (ossFromDateS == null) ? "": ossFromDateS;
                            	ossFromDateS = ossFromDateS.trim();
                            	ossToDateS = (ossToDateS == null) ? "": ossToDateS;
                            	ossToDateS = ossToDateS.trim();
               	            	actcd1S = (actcd1S == null) ? "": actcd1S;
               	            	actcd1S = actcd1S.trim();
               	            	actcd2S = (actcd2S == null) ? "": actcd2S;
               	            	actcd2S = actcd2S.trim();
               	            	actcd3S = (actcd3S == null) ? "": actcd3S;
               	            	actcd3S = actcd3S.trim();
               	            	actcd4S = (actcd4S == null) ? "": actcd4S;
               	            	actcd4S = actcd4S.trim();

								//evaluate the disc. record and count it as a
								//minor referral, major referral, oss or iss

                                //test for kind of referral
                                if(
                                issFromDateS.equals("")
                                && issToDateS.equals("")
                                && ossFromDateS.equals("")
                                && ossToDateS.equals("")
                                )
                                    {
                                    // All four action codes blank makes the record a minor
                                    // referral.
                                    if(actcd1S.equals("")
                                    && actcd2S.equals("")
                                    && actcd3S.equals("")
                                    && actcd4S.equals("")
                                    )
                                        {
                                        //a minor referral
                                        minorI++;
                                        }
                                        else
                                        {
                                        //a major referral
                                        majorI++;
                                        }
                                    }
                                        else
                                        {
                                            // OSS is tested before ISS, so a record with both date
                                            // pairs counts as OSS only.
                                            if(!ossFromDateS.equals("")
                                            && !ossToDateS.equals(""))
                                            {

                                            //an oss found
                                            ossI++;
                                            }
												else
												{
                                                if(!issFromDateS.equals("")
                                                && !issToDateS.equals(""))
                                                {

	                                            //an iss found
	                                            issI++;
                                                }
												}
                                        }
                                } while(dRS.next());
                    		}
        			}//end of disc rec processing
        			catch (Exception testfordisc)
        			{
					    System.out.println("in method 'stuDataCreationThread', exception 'testfordisc' is:  " + testfordisc.toString());
        			}

                    // Closing is wrapped because the statement or result set may be null after a
                    // failed query.
                    try
                    {
                	dRS.close();
                	dRS = null;
                    }
                    catch(Exception closedRS)
                    {
                	//do nothing
                    }

                    try
                    {
                	dPS.close();
                	dPS = null;
                    }
                    catch(Exception closedPS)
                    {
                	//do nothing
                    }

					PreparedStatement aPS = null;
                    ResultSet aRS = null;

        			try
        			{
						// Counts per group of the two attendance code columns, atcocd and atcicd,
						// for records in the date range. A code appearing in several groups, for
						// example with different atcoe values, adds up across the rows.
						String atndselS = "select count(atcocd) as atndcocdcnt,atcocd,atcoe,count(atcicd) as atndcicdcnt,atcicd,atcie from attendance "
								+ "where atdistrict=? and atschool=? and atsidno=? "
								+ "and (atrecdate>=to_date(?,'MM/DD/YYYY') and "
								+ "atrecdate<=to_date(?,'MM/DD/YYYY')) "
                                + "group by atcocd, atcoe, atcicd, atcie";

						aPS = dl.prepareStatement(atndselS, false);
						aPS.setString(1, uDistrictS);
						aPS.setString(2, uSchoolNumberS);
						aPS.setString(3, sidnoS);
						aPS.setString(4, userstartdateS);
						aPS.setString(5, userenddateS);
                        if(debugBool)
						{
						System.out.println("query to read a student's atnd records:  " + aPS.toString());
						}
                        aRS = aPS.executeQuery();
           			}
        			catch (Exception readatnd)
        			{
		    			System.out.println("in method 'stuDataCreationThread', exception 'readatnd' is:  " + readatnd.toString());
        			}

        			try
        			{
                    	// Each grouped row contributes two counts, one for each code column.
                    	if(aRS != null && aRS.first())
                    	{
                        	//attendance table access was ok

							do
							{
	                            String atcocodeS = aRS.getString("atcocd");
	                            String atcocntS = aRS.getString("atndcocdcnt");
	                            String atcoexcS = aRS.getString("atcoe");
	                            String atcicodeS = aRS.getString("atcicd");
	                            String atcicntS = aRS.getString("atndcicdcnt");
	                            String atciexcS = aRS.getString("atcie");

	                            // The atcoe and atcie values are upper-cased but are not used in
	                            // the classification below.
	                            atcocodeS = (atcocodeS == null) ? "": atcocodeS;
	                            atcocodeS = atcocodeS.trim();
	                            atcocntS = (atcocntS == null) ? "": atcocntS;
	                            atcocntS = atcocntS.trim();
	                            atcoexcS = (atcoexcS == null) ? "": atcoexcS;
	                            atcoexcS = atcoexcS.trim();
	                            atcoexcS = atcoexcS.toUpperCase();
	                            atcicodeS = (atcicodeS == null) ? "": atcicodeS;
	                            atcicodeS = atcicodeS.trim();
	                            atcicntS = (atcicntS == null) ? "": atcicntS;
	                            atcicntS = atcicntS.trim();
	                            atciexcS = (atciexcS == null) ? "": atciexcS;
	                            atciexcS = atciexcS.trim();
	                            atciexcS = atciexcS.toUpperCase();

                                // Counts start at 0, so a skipped code adds nothing.
                                int atcocntI = 0;
	                            int atcicntI = 0;

                                boolean skipcoBool = false;
                                boolean skipciBool = false;

	                            // A listed skip code drops that column's count for this row only;
	                            // the other column can still count.
	                            if(useAtndSkipCodesV != null && useAtndSkipCodesV.size() > 0)
	                            	{
	                                if(useAtndSkipCodesV.contains(atcocodeS))
	                                    {
	                                    skipcoBool = true;
	                                    }
	                                if(useAtndSkipCodesV.contains(atcicodeS))
	                                    {
	                                    skipciBool = true;
	                                    }
	                                }

                                //safely convert atnds to an integer
                                try
                                {
                                // SQL count() ignores nulls, so a null code arrives with count 0
                                // and adds nothing.
                                if(skipcoBool == false && !atcocntS.equals(""))
                                    {
                                    atcocntI = Functions.atoi(atcocntS);
                                    }
                                }
                                catch(Exception getatndcnt)
                                {
	                                System.out.println("in method 'stuDataCreationThread', exception 'getatndcnt' is:  " + getatndcnt.toString());
                                }

                                try
                                {
                                if(skipciBool == false && !atcicntS.equals(""))
                                    {
                                    atcicntI = Functions.atoi(atcicntS);
                                    }
                                }
                                catch(Exception getatndcicnt)
                                {
	                                System.out.println("in method 'stuDataCreationThread', exception 'getatndcicnt' is:  " + getatndcicnt.toString());
                                }

                                //if record is one being looked for, add it.
                                if(skipcoBool == false)
                                    {
									// For example, atcocd equal to the late code with count 3 and
									// atcicd equal to the tardy code with count 2 add 3 to lateI
									// and 2 to tardyI; any other code adds to otherabsI.
									if(atcocodeS.equals(lateToSchCodeS))
									{
									lateI += atcocntI;
									}
									else if(atcocodeS.equals(tardyCodeS))
                                    	{
                                        tardyI += atcocntI;
                                        }
                                        else
											{
                                        	otherabsI += atcocntI;
                                            }
                                    }

                                //if record is one being looked for, add it.
                                if(skipciBool == false)
                                    {
									// Same sorting for the second code column.
									if(atcicodeS.equals(lateToSchCodeS))
									{
									lateI += atcicntI;
									}
									else if(atcicodeS.equals(tardyCodeS))
                                    	{
                                        tardyI += atcicntI;
                                        }
                                        else
											{
                                        	otherabsI += atcicntI;
                                            }
                                    }
								} while(aRS.next());
                    		}
        			}
        			catch (Exception testforatnd)
        			{
					    System.out.println("in method 'stuDataCreationThread', exception 'testforatnd' is:  " + testforatnd.toString());
        			}

                    // Released for every student, so at most one attendance result set is open at
                    // a time.
                    try
                    {
                	aRS.close();
                	aRS = null;
                    }
                    catch(Exception closedRS)
                    {
                	//do nothing
                    }

                    try
                    {
                	aPS.close();
                	aPS = null;
                    }
                    catch(Exception closeaPS)
                    {
                	//do nothing
                    }

							 //collect the grades to exclude for the student's grade level
							 String switchexcludeS = "";
							 // Builds the marks to leave out for this student's grade level from
							 // the switches rows.
							 try
							 {
								if(excludeGradesV != null && excludeGradesV.size() > 0)
								{
									// Grade text such as "07" becomes 7 for the range test.
									int stugdI = Functions.atoi(gdS);
									for(int tI = 0; tI < excludeGradesV.size(); tI++)
									{

										Vector tV = (Vector)excludeGradesV.elementAt(tI);
										String exgdfS = tV.elementAt(0).toString();
										String exgdtS = tV.elementAt(1).toString();
										String exgradesS = tV.elementAt(2).toString();

										exgdfS = (exgdfS == null) ? "": exgdfS;
										exgdfS = exgdfS.trim();
										exgdtS = (exgdtS == null) ? "": exgdtS;
										exgdtS = exgdtS.trim();
										exgradesS = (exgradesS == null) ? "": exgradesS;
										exgradesS = exgradesS.trim();

										int exgdfI = Functions.atoi(exgdfS);
										int exgdtI = Functions.atoi(exgdtS);

										// The range includes both ends; for example, rows 06 to 08
										// match grade 7.
										if(stugdI >= exgdfI && stugdI <= exgdtI)
										{
											// Each character of the switch value is one mark. For
											// example, "pn" gives "'P','N'".
											for(int nI = 0; nI < exgradesS.length(); nI++)
											{
												String exgdS = String.valueOf(exgradesS.charAt(nI));
												if(!exgdS.equals("")) {exgdS = exgdS.toUpperCase();}
												if(!switchexcludeS.equals(""))
												{
													switchexcludeS += ",'" + exgdS + "'";
												}
												else
												{
													switchexcludeS = "'" + exgdS + "'";
												}
											}
											// Only the first matching range is used.
											break;
										}
									}
								}
							 }
							 catch(Exception addexclgds)
							 {
								 System.out.println("in method 'stuDataCreationThread', exception 'addexclgds' is:  " + addexclgds.toString());
                                 System.out.println("was testing for any grades to exclude from the switches dbase (in vector)");
							 }


						// The grade query depends on the low-grade display choice.
						PreparedStatement gPS = null;
                        ResultSet gRS = null;

        				try
        				{

							String gradesselS = "";


							if(justDispLowGdRB.isSelected())
							{
								// Distinct marks in ascending order, so the last row is the mark
								// that sorts last; among A, C and F it is F.
								gradesselS = "select distinct grsidno, upper(grmark) as grmark from grades "
										+ "where grschyear=? and grdistrict=? and grschool=? and grsidno=? ";
								if(!switchexcludeS.equals(""))
								{
									gradesselS += "and grmark not in (" + switchexcludeS + ") ";
								}
								gradesselS += "order by upper(grmark)";
							}
							else
							{
								// Counts per mark. With a below test the marks are limited to that
								// list; an above test is checked in Java instead.
								gradesselS = "select count(upper(grmark)) as count, upper(grmark) as grmark from grades "
										+ "where grschyear=? and grdistrict=? and grschool=? and grsidno=? ";

								if(!gradesBelowTestListS.equals(""))
								{
									gradesselS += "and grmark in (" + gradesBelowTestListS + ") ";
								}
								if(!switchexcludeS.equals(""))
								{
									gradesselS += "and grmark not in (" + switchexcludeS + ") ";
								}

								gradesselS += "group by upper(grmark)";
							}

							// The mark lists are joined into the SQL text, while year, district,
							// school and id are bound as parameters.
							gPS = dl.prepareStatement(gradesselS, false);
							gPS.setString(1, uYearS);
							gPS.setString(2, uDistrictS);
							gPS.setString(3, uSchoolNumberS);
							gPS.setString(4, sidnoS);
                     		if(debugBool)
							{
								System.out.println("query to read a student's grades records:  " + gPS.toString());
							}
                        	gRS = gPS.executeQuery();
           				}
        				catch (Exception readgds)
        				{
							System.out.println("in method 'stuDataCreationThread', exception 'readgds' is:  " + readgds.toString());
							System.out.println("was trying to read in student's grades records");
	                   	}

                    // Filled only for the low-grade display.
                    String lowestGdS = "";

					// Set when a mark outside the above list is seen.
					boolean foundlowergdBool = false;

                    try
                    {
                    	// Without a grade row the counts stay 0, and the grade test below rejects
                    	// the student.
                    	if(gRS != null && gRS.first())
                    	{
                        	//grades table access was ok

							if(!justDispLowGdRB.isSelected())
							{
	                       		do
    	                   		{
								//if above below limited, skip this student if
								//any grades are not found on the list
								if(!gradesAboveTestListS.equals(""))
								{
									String tgdS = gRS.getString("grmark");
									tgdS = (tgdS == null) ? "": tgdS;
									tgdS = tgdS.trim();
									if(!tgdS.equals(""))
									{
										tgdS = "'" + tgdS + "'";
										// Searches for the quoted mark inside the list string. For
										// example, list "'B','A','P','S'" and a mark C fail the
										// search, so the student is rejected and the loop stops.
										if(gradesAboveTestListS.indexOf(tgdS) < 0)
										{
											foundlowergdBool = true;
											break;
										}
									}
								}

       							// Total count of the marks returned, shown in the grade column for
       							// a kept student.
       							String gdcntS = gRS.getString("count");
       							gdcntS = (gdcntS == null) ? "": gdcntS;
       							gdcntS = gdcntS.trim();

								int gdcntI = 0;
								try
								{
									gdcntI = Functions.atoi(gdcntS);
									ttlgdAboveBelowCntI += gdcntI;
								}
								catch(Exception convgdcnt)
								{
       								System.out.println("in method 'stuDataCreationThread', exception 'convgdcnt' is:  " + convgdcnt.toString());
								}
        	               	} while(gRS.next());
							}
							else
							{
								// Jumps to the last, alphabetically greatest mark.
								gRS.last();

								lowestGdS = gRS.getString("grmark");
    	                     	lowestGdS = (lowestGdS == null) ? "": lowestGdS;
        	                 	lowestGdS = lowestGdS.trim();

							}
                    	}
                    }
                    catch (Exception testforatnd)
                    {
                	System.out.println("in method 'stuDataCreationThread', exception 'testforatnd' is:  " + testforatnd.toString());
                    }

                    try
                    {
                	gRS.close();
                	gRS = null;
                    }
                    catch(Exception closedRS)
                    {
                	//do nothing
                    }

                    try
                    {
                	gPS.close();
                	gPS = null;
                    }
                    catch(Exception closegPS)
                    {
                	//do nothing
                    }


					//test the count variables against the user selecton parameters
					boolean addstuBool = true;

					//minor referrals were found
					if(!noprocminorRefRB.isSelected())
					{
						// Each criterion is skipped when set to not process. Otherwise a zero
						// count fails HAVE and a non-zero count fails NO. For example, NO minor
						// referrals with minorI 2 rejects the student.
						if(minorI < 1)
						{
                            //fail the match because minor ref not found
							if(minorRefRB.isSelected())
							{
								addstuBool = false;
							}
						}
						else
						{
							if(nominorRefRB.isSelected())
							{
                           		//fail the match because minor referral found
								addstuBool = false;
							}
						}
					}
					//Requirement was met or skipped, test to see if the
					//criteria is still okay
					if(addstuBool == true)
					{
						// Later tests run only while the student is still accepted.
						if(!noprocmajorRefRB.isSelected())
                    	{
                        	if(majorI < 1)
                        	{
                            	//fail the match because no major referral found
                            	if(majorRefRB.isSelected())
                            	{
                            	addstuBool = false;
                            	}
                        	}
                        	else
                        	{
                            if(nomajorRefRB.isSelected())
	                            {
                                //fail the match because major referral was found
                                addstuBool = false;
                                }
                        	}
                    	}
                    }
                    //Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noprocossRB.isSelected())
                    	{
                    		if(ossI < 1)
                    		{
                        	//fail the match because no oss was found
                        	if(ossRB.isSelected())
                            {
                            addstuBool = false;
                            }
                    		}
                    		else
                        	{
                            if(noossRB.isSelected())
	                            {
                                //fail the match because oss was found
                                addstuBool = false;
                            	    }
                        	}
                    	}
                    }

                    //Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noprocissRB.isSelected())
                    	{
                        if(issI < 1)
                    	{
                            //fail the match because no iss was found
                            if(issRB.isSelected())
                            {
                            addstuBool = false;
                            }
                            		}
                    		    else
                        		{
                                if(noissRB.isSelected())
                                    {
                                    //fail the match because iss was found
                                    addstuBool = false;
                                    	}
                        		}
                    	}
                    }

                	//Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noproclateToSchoolRB.isSelected())
                    	{
                            if(lateI < 1)
                    		{
                    	    //fail the match because no late to school was found
                    	    if(lateToSchoolRB.isSelected())
                    	    	{
                    	    	addstuBool = false;
                    	    	}
                    		}
                    		else
                    	    {
                    	    if(nolateToSchoolRB.isSelected())
                    	        {
                               //fail the match because late to school was found
                               addstuBool = false;
                    	        }
                    		}
                    	}
                	}

                	//Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noproctardiesRB.isSelected())
                    	{
                            if(tardyI < 1)
                    		{
                    	    //fail the match because no tardy was found
                    	    if(tardiesRB.isSelected())
                    	    	{
                    	    	addstuBool = false;
                    	    	}
                    		}
                    		else
                    	    {
                    	    if(notardiesRB.isSelected())
                    	        {
                               //fail the match because a tardy was found
                               addstuBool = false;
                    	        }
                    		}
                    	}
                	}

                	//Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noprocotherAbsRB.isSelected())
                    	{
                            if(otherabsI < 1)
                    		{
                    	    //fail the match because no 'other' absence was found
                    	    if(otherAbsRB.isSelected())
                    	    	{
                    	    	addstuBool = false;
                    	    	}
                    		}
                    		else
                    	    {
                    	    if(nootherAbsRB.isSelected())
                    	        {
                               //fail the match because an 'other' absence was found
                               addstuBool = false;
                    	        }
                    		}
                    	}
                	}

                // With all seven criteria set to not process, the student is accepted here; the
                // grade test below can still reject.
                if(noproclateToSchoolRB.isSelected()
				&& noproctardiesRB.isSelected()
                && noprocotherAbsRB.isSelected()
                && noprocminorRefRB.isSelected()
                && noprocmajorRefRB.isSelected()
                && noprocossRB.isSelected()
                && noprocissRB.isSelected()
           	   )
            	   {
                   //add the student if there are no requirements to process
				   addstuBool = true;
                   }

                // The grade test applies only when the low-grade display is off.
                if(!justDispLowGdRB.isSelected())
                {
					if(foundlowergdBool)
					{
						addstuBool = false;
					}
					else
					{
						if(ttlgdAboveBelowCntI < 1)
						{
                            //no grades were counted for the tested grade lists,
							//so the student is not added
                        	addstuBool = false;
						}
					}
                }

				//see if the student meets any user selected parameters
				if(addstuBool == true)
				{

					// A blank cell for every model column, then each value is written at its
					// looked-up index.
					Vector colsV = new Vector(1, 1);

                    for(int cxI = 0; cxI < stusTbl.getModel().getColumnCount(); cxI++)
					{
						colsV.addElement("");
					}

                    // New rows start selected so they print without extra clicks.
                    colsV.setElementAt(new Boolean(true), tselcolI);
					colsV.setElementAt(stunameS, stunamecolI);
					colsV.setElementAt(sidnoS, stuidcolI);
					colsV.setElementAt(gdS, stugdcolI);
                    // The extra column holds the homeroom or advisor for those orders and is blank
                    // otherwise.
                    if(ordByHroomRB.isSelected())
                    {
					    colsV.setElementAt(hroomS, extraI);
                    }
                    else if(ordByAdvisorRB.isSelected())
                    {
					    colsV.setElementAt(advisorS, extraI);
                    }
                    else
                    {
					    colsV.setElementAt("", extraI);
                    }


					String minorcntS = "";
					String majorcntS = "";
					String osscntS = "";
					String isscntS = "";
					String latecntS = "";
					String tardycntS = "";
					String othabscntS = "";
					String lowgdcntS = "";


					// Zero counts stay blank instead of showing 0.
					if(minorI > 0)
					{
						minorcntS += minorI;
					}
					if(majorI > 0)
					{
						majorcntS += majorI;
					}
					if(ossI > 0)
					{
						osscntS += ossI;
					}
					if(issI > 0)
					{
						isscntS += issI;
					}
					if(lateI > 0)
					{
						latecntS += lateI;
					}
					if(tardyI > 0)
					{
						tardycntS += tardyI;
					}
					if(otherabsI > 0)
					{
						othabscntS += otherabsI;
					}
					if(ttlgdAboveBelowCntI > 0)
					{
						lowgdcntS += ttlgdAboveBelowCntI;
					}

					colsV.setElementAt(minorcntS, minorcolI);
					colsV.setElementAt(majorcntS, majorcolI);
					colsV.setElementAt(osscntS, osscolI);
					colsV.setElementAt(isscntS, isscolI);
					colsV.setElementAt(latecntS, lateschcolI);
					colsV.setElementAt(tardycntS, tardycolI);
					colsV.setElementAt(othabscntS, othabscolI);
                    // The grade column shows the mark count for a grade test, or the last-sorting
                    // mark for the low-grade display.
                    if(!justDispLowGdRB.isSelected())
                    {
						colsV.setElementAt(lowgdcntS, lowgdcolI);
                    }
                    else
                    {
						colsV.setElementAt(lowestGdS, lowgdcolI);
                    }

				    // Added in read order; showstutable sorts afterwards.
				    stusV.addElement(colsV);
					colsV = null;
				}


				//end of run performs parameter tests
				}


				//since have processed the student, save the student id number
				lastsidnoS = sidnoS;

                   	//get next record
                   	if(!stusRS.next())
                   	{
						// Reaching the last row sets readdoneBool, which marks the run as complete
						// rather than stopped.
						readdoneBool = true;
						break;
                   	}

				}//end of student loop

				// A stop request or a cleared thread field ends here with a message, and no table
				// is shown.
				if(!readdoneBool)
				{
					//the process was stopped before all students were read
					stopStuDataCreation();
					new showDialog(getContentPane(), "The process has been terminated.\n",
					true);
					return;
				}

				// The progress window closes before the table is shown.
				closeProgressObjects();

				try
				{
					if(stusV == null)
					{
						stusV = new Vector(1, 1);

					}

					// Rows found are shown with the count label; otherwise a blank table and a
					// message.
					if(stusV.size() > 0)
					{

					   showstutable(stusV, getContentPane(), false);
					}
					else
					{
						createblankstutable(getContentPane());
						new showDialog(getContentPane(), "No records were created matching\n"
						+ "your criteria.\n", true);
					}
	            }
				catch(Exception runstutbl)
				{
					System.out.println("in method 'stuDataCreationThread', exception runstutbl is:  " + runstutbl.toString());
					new showDialog(getContentPane(), "Problem creating the table for the student information found.\n",
					true);
	            }
            }
             	catch (Exception crstuverr)
              	{
                    // On an unexpected failure the progress objects are closed before the message.
                    stopStuDataCreation();

                    System.out.println("in method 'stuDataCreationThread', exception crstuverr is:  " + crstuverr.toString());
                    new showDialog(getContentPane(),
					"Problem processing the students to create an array\n"
					+ "to store them.\n\n"
                    + "ERROR:\n\n"
                    + crstuverr.toString(),
					true);
			}

            // Also runs after a normal finish, leaving stopStuCreateDataBool true and the thread
            // field null until the next Ok.
            stopStuDataCreation();
        }//end of run
    }//end of stu create data thread

//-------------------------------------------------//
void showProgress(String titleS)
{
	// Opens a new progress window for the run and sets up its bar and the two sliders.
	try {

	progressFrame = new JFrame();
	// Closing this window sets the stop flag; the worker sees it at its next loop check.
	progressFrame.addWindowListener(
		new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.out.println("windowclosing event called for 'progressFrame'");
				stopStuCreateDataBool = true;
			}
		});

		// Constructor argument and the colour type below are passed straight to uGabProgress.
		pBar = new uGabProgress(3);
	progressFrame.setTitle(titleS);
	progressFrame.setBounds(250, 200, 525, 60);

	Container pBarCon = progressFrame.getContentPane();
	pBarCon.add(pBar);
	pBarCon.setLayout(new GridLayout(1, 1));
	pBarCon.setVisible(false);

	// The sliders are new on each call; their listeners copy values into the current pBar.
	slider1 = new JSlider();
	slider2 = new JSlider();
	slider1.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			pBar.setOtherValue(slider1.getValue());
		}
	});
	slider2.addMouseListener(new MouseAdapter() {
		public void mouseReleased(MouseEvent e) {
			pBar.setValue(slider2.getValue());
		}
	});
	
	pBar.setTypeColor(2);
	progressFrame.setVisible(true);		
		
	} //..end of the try block
	catch (Exception showpbarerr) {
		System.out.println("in method 'showProgress', exception showpbarerr is:  " + showpbarerr.toString());
	}

}

//-------------------------------------------------//
void stopStuDataCreation()
{
// Stops a run: sets the stop flag, closes the progress window and clears the thread field. It can
// be called more than once, because closeProgressObjects skips objects already released.
try {

stopStuCreateDataBool = true;
closeProgressObjects();

// pBar is normally null already from closeProgressObjects.
if(pBar != null) {
try {
pBar.setVisible(false);
pBar = null;
}
catch ( Exception mypBardisposeEx) {
System.out.println("inside of 'stopStuDataCreation()', exception mypBardisposeEx is:  " + mypBardisposeEx.toString());
System.out.println("unable to dispose of the progress bar");	
}
}

}
catch (Exception threadStopEx) {
System.out.println("in 'stopStuDataCreation()', exception threadStopEx is:  " + threadStopEx.toString());
System.out.println("possible that the thread is still active");	
}

// Cleared outside the try, so the loop condition fails even when the cleanup above throws.
stuDCreateThd = null;
	
}

//-------------------------------------------------//
void closeProgressObjects()
{
	// Hides and releases the progress window, bar and sliders, checking each for null first.
	try {
				
		if(progressFrame != null) {
			progressFrame.setVisible(false);
			progressFrame.dispose();
			progressFrame = null;
		}

		if(pBar != null) {
			pBar.setVisible(false);
			pBar = null;
		}

		if(slider1 != null) {
			slider1.setVisible(false);
			slider1 = null;
		}
		if(slider2 != null) {
			slider2.setVisible(false);
			slider2 = null;
		}
		
	
	} //......end of the try catch block	
	catch (Exception closeprog) {
		System.out.println("exception closeprog is:  " + closeprog);	
	}
	
}

//-------------------------------------------------//
Vector readstuelem(ResultSet mystusRS) {
	
	// Reads one student row into [full name, id, two-digit grade, homeroom, advisor], in the order
	// the worker expects.
	Vector returnV = new Vector(1, 1);
	String fullnameS = "";
	String mnameS = "";
	try {
				
	// The column names must match the select list in getStus.
	String lnameS = mystusRS.getString("stlname");
	String fnameS = mystusRS.getString("stfname");
	mnameS = mystusRS.getString("stmidname");
	String sidnoS = mystusRS.getString("stsidno");
	String gdS = mystusRS.getString("stgrade");
	String hroomS = mystusRS.getString("sthomeroom");
	String advisorS = mystusRS.getString("stadvisor");

	if(lnameS == null) {
		lnameS = "";	
	}
	lnameS = lnameS.trim();

	if(fnameS == null) {
		fnameS = "";	
	}
	fnameS = fnameS.trim();

	// The middle name is kept outside the try so it survives for the name building below.
	if(mnameS == null) {
		mnameS = "";	
	}
	mnameS = mnameS.trim();

	if(sidnoS == null) {
		sidnoS = "";	
	}
	sidnoS = sidnoS.trim();

	if(gdS == null) {
		gdS = "";	
	}
	gdS = gdS.trim();
	// A one-character grade gets a leading zero, so "7" becomes "07".
	if(!gdS.equals("")) {
		if(gdS.length() < 2) {
			gdS = "0" + gdS;	
		}
	}


	if(hroomS == null) {
		hroomS = "";	
	}
	hroomS = hroomS.trim();

	if(advisorS == null) {
		advisorS = "";	
	}
	advisorS = advisorS.trim();

	//......STRING THE FULL STUDENT NAME FROM THE PIECES RETURNED FROM THE DATABASE
	fullnameS = lnameS;
	// The comma part is added only when a first or middle name exists. For example, last L, first
	// F and no middle name give "L, F ", which truncatestring trims to "L, F".
	if( (!fnameS.equals(""))||(!mnameS.equals("")) ) {
		fullnameS += ", " + fnameS + " " + mnameS;
	}
	// Caps: name 90, grade 2, homeroom and advisor 50 characters.
	fullnameS = truncatestring(fullnameS, 90);
	gdS = truncatestring(gdS, 2);
	hroomS = truncatestring(hroomS, 50);
	advisorS = truncatestring(advisorS, 50);

	//............STUDENT BASE INFO FILLED IN TABLE ORDER
	//.........STU NAME
	returnV.addElement(fullnameS);
	//..........ID
	returnV.addElement(sidnoS);
	//...........GD
	returnV.addElement(gdS);
	//............HOMEROOM
	returnV.addElement(hroomS);
	//...........ADVISOR
	returnV.addElement(advisorS);


	}//....END OF THE TRY BLOCK

	catch (Exception readstudbaseelem) {
		// The flag tells the worker to stop; the returned vector is empty.
		System.out.println("in method 'readstuelem', exception readstudbaseelem is:  " + readstudbaseelem.toString());
		stureaderrBool = true;
		new showDialog(getContentPane(), "Problem accessing the student information.\n\nStopping the program.\n\nERROR:\n\n" + readstudbaseelem.toString(), true);

	}//....end of the try catch

	return returnV;

}

//.....end of the method readstuelem

//-----------------------------------------------------//
String truncatestring(String instrS, int maxlenI)
{

	// Null becomes empty and the text is trimmed before its length is checked.
	String rstrS = instrS;
	if(rstrS == null) {
		rstrS = "";	
	}
	rstrS = rstrS.trim();

	try {

	// For example, a 95-character name is cut to its first 90 characters.
	if(rstrS.length() > maxlenI) {
		//.....THE STRING IS LONGER THEN THE MAX VALUE ... TRUNCATE IT
		rstrS = rstrS.substring(0, maxlenI);	
	}

		}//..........end of the try block

	catch (Exception truncstr) {
		System.out.println("in method 'truncatestring', exception 'truncstr' is:  " + truncstr.toString());	
	}

	return rstrS;
}

//............ends the method the 'truncatestring'

//-----------------------------------------------------//
void createblankstutable(Container inpane)
{

	// Shows a one-row placeholder table whose cells match the current headers.
	try {

	Vector colsV = new Vector(1, 1);
	//.........BUILD THE BLANKTABLE VECTOR
	Vector blankTableV = new Vector(1, 1);
	//.........ONLY BUILD A BLANK TABLEROW 
		colsV = new Vector(1, 1);
		// SEL gets Boolean true and every other cell an empty string, so the placeholder row has
		// the column types the model expects.
		for(int y=0; y < mystustableheadersV.size(); y++) {
			String hS = mystustableheadersV.elementAt(y).toString();
			if(hS == null) {
				hS = "";	
			}
			hS = hS.trim();
			if(!hS.equals("SEL")) {
				colsV.addElement("");
			}
			else {
				colsV.addElement(new Boolean(true));
			}
		}
		// The blank flag tells showstutable to clear the student count.
		blankTableV.addElement(colsV);

	//................BUILD THE EMPTY TABLE FOR THE STUDENT INFORMATION
	showstutable(blankTableV, inpane, true);
		
	}//.......end of the try block
	catch(Exception clearScnEx) {
		System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());	
	}

}

//......ENDS THE METHOD THE 'CREATEBLANBKSTUTABLE'

//-----------------------------------------------------//
void showstutable(Vector tablesInfoV, Container inpane, boolean blankTableBool)
{

	// Replaces the student table: a new model, sorter, JTable and scroll pane on each call, with
	// the click handling, visibility, widths and default sort applied before it is shown.
	try {

		// On the first call the panel still holds the scroll pane created in createscreen.
		try {
			stuTablePanel.remove(stuTableSP);
		}
		catch (Exception scrollRmEx) {
		}
		stusTbl.removeAll();
		stuTablePanel.revalidate();
		stuTablePanel.repaint();
	

		// The rows are converted to an array by fixVector; the header Vector is shared, not
		// copied.
		stuRewStuTblModel = new stRewardsReviewTableHide(tablesInfoV, mystustableheadersV);		

		// Wrap the data model in a sorting model
		stuTblSorter = new scTableSorter(stuRewStuTblModel);

		// The table shows the sorting model
		stusTbl = new JTable(stuTblSorter);		
		// Lastly attach the sorter to the table header
		stuTblSorter.setTableHeader(stusTbl.getTableHeader());

		// Single-cell selection is off; row selection is used by the click handler.
		stusTbl.setSelectionBackground(new Color(204, 255, 255));
		stusTbl.setCellSelectionEnabled(false);
		stusTbl.setRowSelectionAllowed(true);
		// Widths come from setstutblColumnSizesAndTipsAndTips rather than from stretching.
		stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


try {
new ExcelAdapter(stusTbl);		
}
catch (Exception setexceladapter) {
	System.out.println("exception setexceladapter is:  " + setexceladapter);
	new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
}		

// The scroll pane is new, so the panel's old one must be removed first, as done above.
stuTableSP = new JScrollPane(stusTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		//........WIDTH OF THE  STU JSCROLL PANE
		int stupanelwidthI = stuTablePanel.getWidth();
		// The viewport follows the panel's current size; for example, 1260 by 800 gives 1240 by
		// 750.
		int stupanelheightI = stuTablePanel.getHeight();

		stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI-20, stupanelheightI-50));

		// Pressing the header clears the sorter's editing flag.
		JTableHeader aHeader = stusTbl.getTableHeader();
		// add the listener
		aHeader.addMouseListener(new MouseAdapter() {
		      public void mousePressed(MouseEvent me) {
				stuTblSorter.editing = false;
		      }
		});

		// The clicked column decides the action: SEL toggles, the four discipline columns open the
		// discipline screen, and any other column opens the attendance gray box for the student.
		stusTbl.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				try {
				
					int selectedRowI = stusTbl.getSelectedRow();
					if ( selectedRowI < 0 ) {
						return;
					}
				
					int colClickedI = stusTbl.getSelectedColumn();
					if ( colClickedI < 0 ) {
						return;
					}

				//...... FIND THE PROPER COLUMNS... THE UNDERLYING TABLE MAY HAVE BEEN CHANGED ... SO
				//...... THE COLUMN NUMBERS MIGHT CHANGE
				int selcolI = -1;
				int minorcolI = -1;
				int majorcolI = -1;
				int osscolI = -1;
				int isscolI = -1;
				int idcolI	 = -1;
				int stunamecolI = -1;
				int gdcolI = -1;
				// Positions are found again on every click because hiding columns changes them.
				for(int nI=0; nI < stusTbl.getModel().getColumnCount(); nI++) {
					String headS = stusTbl.getModel().getColumnName(nI);
					if(headS == null) {
						headS = "";	
					}
					headS = headS.trim();
					if(headS.equals("SEL")) {
						selcolI = nI;		
					}
					else if(headS.equals("MINOR REF")) {
						minorcolI = nI;		
					}
					else if(headS.equals("MAJOR REF")) {
						majorcolI = nI;		
					}
					else if(headS.equals("OSS")) {
						osscolI = nI;		
					}
					else if(headS.equals("ISS")) {
						isscolI = nI;		
					}
					else if(headS.equals("ID")) {
						idcolI = nI;		
					}
					else if(headS.equals("STU NAME")) {
						stunamecolI = nI;		
					}
					else if(headS.equals("GD")) {
						gdcolI = nI;		
					}
				}
				
					
				// Flips the SEL value and clears the highlight.
				if ( colClickedI == selcolI ) {

					String tmpS = stusTbl.getModel().getValueAt(selectedRowI, colClickedI).toString();	
					if(tmpS == null) {
						tmpS = "";	
					}
					tmpS = tmpS.trim();
					if ( tmpS.trim().equals("false")) {
						stusTbl.getModel().setValueAt(new Boolean(true), selectedRowI, colClickedI);
					}
					else {
						stusTbl.getModel().setValueAt(new Boolean(false), selectedRowI, colClickedI);
					}
					stusTbl.getSelectionModel().clearSelection();
					return;
				}//....END OF THE IF BLOCK THAT CONTROLS THE SELECT COLUMN OPTION

				else {
				
					//.....IF THE USER CLICKED ANY OF THE FOUR REFERRAL COLUMNS
					//..... OPEN THE DISCIPLINE SCREEN FOR THE STUDENT
					if ( (colClickedI == minorcolI)||(colClickedI == majorcolI)||(colClickedI == osscolI)||(colClickedI == isscolI)) {
						// Opens the discipline screen with the student's id and name, the chosen
						// year and the start date.
						try {

							String tidS = stusTbl.getModel().getValueAt(selectedRowI, idcolI).toString();	
							String tnameS = stusTbl.getModel().getValueAt(selectedRowI, stunamecolI).toString();	
							if(tidS == null) {
								tidS = "";	
							}
							tidS = tidS.trim();
							if(tnameS == null) {
								tnameS = "";	
							}
							tnameS = tnameS.trim();

							if(!tidS.equals("")) {
								new diSblcDisc(schoolNameS, tidS, uYearS, tnameS, userstartdateS);
							}

							}//...END OF THE TRY BLOCK

						catch (Exception dispdiscscreen) {
							System.out.println("in 'createblankstutable', exception dispdiscscreen is: " + dispdiscscreen.toString());	
							new showDialog(inpane, "Problem showing the discipline screen." + "\n\n" + "ERROR:" + "\n\n" + dispdiscscreen.toString(), true);
							
						}
						return;
  
        			}//...........END OF THE IF BLOCK THAT CONTROLS THE SHOWING OF THE REFERRAL COLUMNS
  
					else {
					
					//..... IF THE USER CLICKED ANY OTHER COLUMN, PRESENT THE 'GRAY BOX' ATTENDANCE SCREEN
						try {

							// The gray box needs the id, name and grade columns visible.
							if( (idcolI >= 0)&&(stunamecolI >= 0)&&(gdcolI >= 0) ) {


							String tidS = stusTbl.getModel().getValueAt(selectedRowI, idcolI).toString();	
							String tnameS = stusTbl.getModel().getValueAt(selectedRowI, stunamecolI).toString();	
							String tgdS = stusTbl.getModel().getValueAt(selectedRowI, gdcolI).toString();	
							if(tidS == null) {
								tidS = "";	
							}
							tidS = tidS.trim();
							if(tnameS == null) {
								tnameS = "";	
							}
							tnameS = tnameS.trim();
							if(tgdS == null) {
								tgdS = "";	
							}
							tgdS = tgdS.trim();


							if(!tidS.equals("")) {
								// The attendance screen uses the chosen year, district and school.
								new AtPopupGrayBox(tnameS, tidS, tgdS, uYearS, false, false, master, uDistrictS, uSchoolNumberS);
							}
  
							}//.....END OF THE INNER IF ... THE ID, STU NAME AND GD COLUMNS ARE SHOWING
							else {
								new showDialog(inpane, "Problem gathering the data for the 'gray box'.\n\nIf you 'hid' the student name, student id, or\nthe student grade column, please 'unhide'\nthese columns, and try clicking again.\n\n", true);
							}

						}//.........end of the try block
						catch (Exception dispatndscreen) {
							System.out.println("in 'createblankstutable', exception dispatndscreen is: " + dispatndscreen.toString());	
							new showDialog(inpane, "Problem showing the attendance screen." + "\n\n" + "ERROR:" + "\n\n" + dispatndscreen.toString(), true);
						}
								
					}//......END OF THE IF BLOCK THAT SHOWS THE 'GRAY BOX'
					
				}//......END OF THE MAJOR IF BLOCK THAT CONTROLS THE SCREEN ACTION

			}//.....END OF THE TRY BLOCK
			
			catch (Exception valChEx) {
				System.out.println("in 'mouseListener' for stusTbl, exception valChEx is:  " + valChEx);	
			}

			}//..........end of the mousePressed method

		});


	//....................................//
	//.....set the columns visibility 
	//...... and recheck the widths
	stuRewStuTblModel.updateColumnsVisible(columnsVisible);
	((AbstractTableModel)stusTbl.getModel()).fireTableStructureChanged();

	// Widths are set after the structure change, because firing it rebuilds the column model.
	setstutblColumnSizesAndTipsAndTips(stusTbl);

	//....................................//
	//.......sort by name unless another order is selected

	int sortcolI = getColNumByHeadName("STU NAME");
	
	// Sorts by name unless another order is chosen; the homeroom and advisor columns exist only
	// after Ok relabels the extra column.
	if(ordByHroomRB.isSelected()) {
		sortcolI = getColNumByHeadName("HOMEROOM");
	}
	else if(ordByAdvisorRB.isSelected()) {
		sortcolI = getColNumByHeadName("ADVISOR");	
	}
	else if(ordByStuGDRB.isSelected()) {
		sortcolI = getColNumByHeadName("GD");	
	}

	// -1 means the order column is hidden or not present, and no sort is set.
	if(sortcolI > -1) {
		try {
			stuTblSorter.setSortingStatus(sortcolI, 1);
		} //...END OF THE TRY BLOCK
		catch(Exception setdefsorterr) {
			System.out.println("in 'createblankstutable', exception 'setdefsorterr' is: " + setdefsorterr.toString());
			}
	}

	//....................................//
	
	stuTablePanel.add(stuTableSP);
	stuTablePanel.revalidate();
	stuTablePanel.repaint();

	// For example, 42 result rows show "STUDENTS: 42"; the blank table clears the label.
	if(!blankTableBool) {
		//  show  the  count  of  the  students  in  the  table
		try {
			String stuCntS = "<html><body><pre><font color=\"black\">STUDENTS:</font>  <font color=\"white\">" + tablesInfoV.size() + "</font></pre></body></html>";
			stucntL.setText(stuCntS);
			}//...END OF THE TRY BLOCK

		catch (Exception shownumstus) {
			System.out.println("in 'createblankstutable', exception 'shownumstus' is: " + shownumstus.toString());
		}
	}
	else {
		stucntL.setText("");
	}
	
	// Focus goes to the table panel once it is rebuilt.
	stuTablePanel.requestFocus();


		}//..END OF THE TRY BLOCK
	
		catch (Exception allEx) {
			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			new showDialog(inpane, "Unable to show the student table on the screen." + "\n\n" + "ERROR:" + "\n\n" + allEx.toString(), true);
		}
	
	}

	//............end of the method 'showstutable'

    void setstutblColumnSizesAndTipsAndTips(JTable table)
    {
        // Sets width limits and tooltips by header name. Screens wider than 800 add 75 to the name
        // column and 37 to homeroom and advisor, giving 175 and 117.
        try
        {
            TableColumn column = null;

            int colexpandI = 0;

            if (screenWidth > 800)
            {
                colexpandI = 75;
            }

            // Columns are compared by model index with the header lookup; both count only visible
            // columns.
            for (int ii = 0; ii < table.getModel().getColumnCount(); ii++)
            {
                column = table.getColumnModel().getColumn(ii);

                if (column != null)
                {
                    javax.swing.table.DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    // Every branch allows 0 to 300 pixels; the branches differ in preferred width
                    // and tooltip.
                    if (column.getModelIndex() == getColNumByHeadName("SEL"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(40);
                        column.setWidth(40);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("STU NAME"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(100 + colexpandI);
                        column.setWidth(100 + colexpandI);
                        renderer.setToolTipText("Student's NAME");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("ID"))
                    {

                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's unique identifying number");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("GD"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Student's grade level");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("HOMEROOM"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80 + (colexpandI / 2));
                        column.setWidth(80 + (colexpandI / 2));
                        renderer.setToolTipText("Student's homeroom teacher");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("ADVISOR"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80 + (colexpandI / 2));
                        column.setWidth(80 + (colexpandI / 2));
                        renderer.setToolTipText("Student's assigned advisor");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("MINOR REF"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                        String mireftipS = "<html><body>"
                                + "MINOR REF:<br>"
                                + "<br>"
                                + " Number of minor referrals for this student<br>"
                                + "for your selected date range.  These records<br>"
                                + "have NO ADMIN ACTION.<br>"
                                + "</body></html>";
                        renderer.setToolTipText(mireftipS);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("MAJOR REF"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                        String mareftipS = "<html><body>"
                                + "MAJOR REF:<br>"
                                + "<br>"
                                + " Number of major referrals for this student<br>"
                                + "for your selected date range.  These records<br>"
                                + "DO have ADMIN ACTIONS.<br>"
                                + "</body></html>";
                        renderer.setToolTipText(mareftipS);
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("OSS"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        renderer.setToolTipText("Number of out of school suspensions");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("ISS"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        renderer.setToolTipText("Number of in school suspensions");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("LATE TO SCH"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(90);
                        column.setWidth(90);
                        renderer.setToolTipText("Number of 'late to school' attendance records");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("TARDIES"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Number of attendance 'tardy' records");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("OTH ABS"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Number of 'other' absences not listed elsewhere in the report");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("GD BELOW"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Grades below grade from the setup");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("GD ABOVE"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Grades above grade from the setup");
                        column.setCellRenderer(renderer);
                    }
                    else if (column.getModelIndex() == getColNumByHeadName("LOW GD"))
                    {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                        renderer.setToolTipText("Display of student's lowest grade found");
                        column.setCellRenderer(renderer);
                    }
                    else
                    {
                        // Any other header, such as ".", gets width 0, so it takes no space while
                        // still counted as visible.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                    }
                }
            }

        }
        catch (Exception e)
        {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
            System.out.println("Table's columns will NOT be sized");
        }
    }

    int getColNumByHeadName(String headerS)
    {

        // Returns the index of the first visible column whose trimmed name equals the trimmed
        // argument, or -1 when none matches, the table has no columns, or the lookup throws.
        try
        {
            if (headerS == null)
            {
                headerS = "";
            }
            headerS = headerS.trim();

            try
            {
                // Reads the names through the sorter, so a hidden column returns -1.
                if (stusTbl.getModel().getColumnCount() > 0)
                {
                    for (int nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);

                        if (nextHeaderS == null)
                        {
                            nextHeaderS = "";
                        }
                        nextHeaderS = nextHeaderS.trim();

                        if (nextHeaderS.equals(headerS))
                        {
                            return nextCol;
                        }
                    }

                    // if we get this far we have NOT found the column,
                    // return -1
                    return -1;
                }
                else
                {
                    return -1;
                }

            }
            catch (Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stRewardsReview', returning -1:\n"
                        + "exception is:\n\n"
                        + ee1.toString());

                return -1;
            }

        }
        catch (Exception ee)
        {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName'"
                    + " of 'stRewardsReview', returning -1:\n"
                    + " exception is:\n\n"
                    + ee.toString());

            return -1;
        }

    }

    String checkcurrvsstartdate()
    {
        // Returns today as MM/dd/yyyy unless the school calendar start is later, in which case it
        // returns the calendar text as read. It returns "" when either date cannot be formatted or
        // compared.
        String currdateS = "";
        try
        {
            // The calendar lookup uses the current u-prefixed site fields.
            String schstartdateS = getcalendarstartdate();

            if (schstartdateS == null)
            {
                schstartdateS = "";
            }
            schstartdateS = schstartdateS.trim();

            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();

            dateform.applyPattern(dateformat);

            currdateS = dateform.format(realDate.getTime());
            if (currdateS == null)
            {
                currdateS = "";
            }
            currdateS = currdateS.trim();

            // No calendar start means today.
            if (schstartdateS.equals(""))
            {
                return currdateS;
            }

            GregorianCalendar currDateGC = new GregorianCalendar();
            GregorianCalendar schstartDateGC = new GregorianCalendar();

            // FormatDate output is parsed as yyyy-MM-dd first and then as MM/dd/yyyy.
            FormatDate currfd = new FormatDate(currdateS);
            String currS = currfd.returnFormattedDate;

            FormatDate schdatefd = new FormatDate(schstartdateS);
            String schdateS = schdatefd.returnFormattedDate;

            if (currS == null)
            {
                currS = "";
            }
            currS = currS.trim();

            if (schdateS == null)
            {
                schdateS = "";
            }
            schdateS = schdateS.trim();

            if (currS.equals("") || schdateS.equals(""))
            {
                return "";
            }

            try
            {
                // A failed parse of today falls back to today's text instead of "".
                currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0, 4)), Integer.parseInt(currS.trim().substring(5, 7)) - 1, Integer.parseInt(currS.trim().substring(8)));
            }
            catch (Exception createstartcalEx)
            {
                try
                {
                    currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)), Integer.parseInt(currS.trim().substring(0, 2)) - 1, Integer.parseInt(currS.trim().substring(3, 5)));
                }
                catch (Exception createcurrgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
                    return currdateS;
                }
            }

            try
            {
                schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0, 4)), Integer.parseInt(schdateS.trim().substring(5, 7)) - 1, Integer.parseInt(schdateS.trim().substring(8)));
            }
            catch (Exception createstartcalEx)
            {
                try
                {
                    schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)), Integer.parseInt(schdateS.trim().substring(0, 2)) - 1, Integer.parseInt(schdateS.trim().substring(3, 5)));
                }
                catch (Exception createschstartgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
                    return currdateS;
                }
            }

            try
            {
                // Equal dates return today.
                if (currDateGC.before(schstartDateGC))
                {
                    return schstartdateS;
                }
                else
                {
                    return currdateS;
                }

            }
            catch (Exception compsdate)
            {
                System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
                return "";
            }


        }
        catch (Exception checkcurrdateerr)
        {
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
            return "";
        }

    }

    String getcalendarstartdate()
    {
        // Returns clstart of the first calendar row for the chosen year, district and school with
        // cltype '10', trimmed, or "" when none is found or the query fails.
        try
        {
            ResultSet calendarRS = null;
            PreparedStatement genPS = null;

            try
            {

                // The year, district and school come from the current setup fields.
                String selS = "select clstart from calendar where clyear=? and cldistrict=? and clschool=? and cltype = '10' ";

                genPS = dl.prepareStatement(selS, false);

                genPS.setString(1, uYearS);
                genPS.setString(2, uDistrictS);
                genPS.setString(3, uSchoolNumberS);

                if (debugBool == true)
                {
                    System.out.println("query to get calendar records:  " + genPS.toString());
                }

                calendarRS = genPS.executeQuery();

            }
            catch (Exception readcalendareerr)
            {
                // On query failure whatever was opened is closed, and the method returns "".
                try
                {
                    genPS.close();
                    genPS = null;
                }
                catch (Exception closegenPS)
                {
                }


                try
                {
                    calendarRS.close();
                    calendarRS = null;
                }
                catch (Exception closecalRS)
                {
                }

                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                return "";
            }

            if (calendarRS != null)
            {
                // Only the first matching row is read.
                if (calendarRS.first())
                {
                    String csdateS = calendarRS.getString("clstart");
                    if (csdateS == null)
                    {
                        csdateS = "";
                    }

                    csdateS = csdateS.trim();

                    try
                    {
                        calendarRS.close();
                        calendarRS = null;
                    }
                    catch (Exception closecalRS)
                    {
                    }

                    return csdateS;
                }
            }

            // if we get this far we have NOT found a record
            try
            {
                // Closing with no row found; the method then falls through to "".
                calendarRS.close();
                calendarRS = null;
            }
            catch (Exception closecalRS)
            {
            }
        }
        catch (Exception getcalstartdate)
        {
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
        }
        return "";
    }

    void showDate(JTextField datetxt, java.awt.Container inpane)
    {
        // Opens a date picker seeded with the field's text and writes back the picked date after
        // formatting.
        String curDateStr = datetxt.getText();
        try
        {
            // Six characters of the form MMddyy become MM/dd/yy, and eight digits without slashes
            // become MM/dd/yyyy.
            if (curDateStr.length() == 6)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }

            if (curDateStr != null)
            {
                curDateStr = curDateStr.trim();
            }
            // GetADate shows the picker and returns UsersInputDate.
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;

            if (newDateStr == null)
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            // Formats the picked date for the field with MiscFunctions.makeDate.
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        }
        catch (Exception showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            if (inpane != null)
            {
                try
                {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                }
                catch (Exception showasofdateerrdia)
                {
                }
            }
        }
    }

	/**
	 * Reloads a grade combo for a year, district and school and selects the first entry for a from
	 * box or the last for a to box.
	 */
	void refreshgdcombos(String myyrS,String mydistS,String myschnumS, JComboBox ingdboxCB,
					boolean fromgdBool)
	{

		try
		{
			// Stays empty unless all three keys are non-blank, which leads to the fixed list
			// below.
			Vector gdV =new Vector(1,1);

			if(myyrS==null){myyrS="";}
			myyrS=myyrS.trim();
			if(mydistS==null){mydistS="";}
			mydistS=mydistS.trim();
			if(myschnumS==null){myschnumS="";}
			myschnumS=myschnumS.trim();

			//make sure 'ingdboxCB' is not null
			if(ingdboxCB==null)
			{
				// A null combo is reported and left alone.
				System.out.println("in method 'refreshgdcombos', unable to refresh");
				System.out.println("the combobox b/c it is null");
				return;	
			}	//End of if(ingdboxCB==null)


			// Sponsor grades are looked up only with a full site key.
			if(
				myyrS.equals("")==false &&
				mydistS.equals("")==false &&
				myschnumS.equals("")==false)
			{
				scGetSponsorGrades sg = new scGetSponsorGrades(master);
				gdV = sg.getsponsorgrades(
					myyrS,mydistS,myschnumS);
				sg=null;

			}


			//Value of lowgdS is used if 'fromgdBool' is
			//'true'
			String lowgdS="-1";
	
			//Value of highgdS is used if 'fromgdBool' is
			//'false'
			String highgdS="99";
	

			//If 'gdV is null, or if the 'gdV' vector contains no
			//data, set the 'gdV' vector equal to a set of fixed
			//values.
			if( (gdV==null) || (gdV.size()<1) )
			{
				// Same fallback range as in getSetup: "-1", "00" to "12", "99".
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
			}	//End of if( (gdV==null) || (gdV.size()<1) )


			try
			{
				// Clearing and the reselection below fire the combo's listener, which updates
				// uGradeS or uToGradeS.
				ingdboxCB.removeAllItems();
			}
			catch(Exception clearoldboxlist)
			{
				System.out.println("in method 'refreshgdcombos()', "+
					"exception clearoldboxlist is:  "+
					clearoldboxlist);
				System.out.println("was trying to remove all combobox "+
					"list items");
			}	//End of catch(Exception clearoldboxlist)

	
			//=================================================================
			//=================================================================
			//=================================================================
			//Load the entries for the grade box.
			for(int tI=0;tI<gdV.size();tI++)
			{
	
				String gS="";
				gS=(gdV.elementAt(tI)).toString();
	
				if(gS==null){gS="";}
				gS=gS.trim();
	
				// Blank entries are skipped.
				if(!gS.equals(""))
				{

					// A blank first or last entry leaves the default "-1" or "99", which may not
					// be in the list.
					if(tI==0)
					{
						lowgdS=gS;
					}	//End of if(tI==0)
					if(tI==(gdV.size()-1))
					{
						highgdS=gS;
	
					}	//End of if(tI==(gdV.size()-1))

					ingdboxCB.addItem(gS);
					
				}	//End of if(!gS.equals(""))

			}	//End of for(int tI=0;tI<gdV.size();tI++)
			//=================================================================
			//=================================================================
			//=================================================================


			try
			{
				//Reset the grade combo box
				if(fromgdBool==true)
				{
					// For example, sponsor grades 06, 07 and 08 select 06 in the from box and 08
					// in the to box.
					ingdboxCB.setSelectedItem(lowgdS);
				}
				else
				{
					ingdboxCB.setSelectedItem(highgdS);
				}
			}
			catch(Exception seldefnewgd)
			{
				System.out.println("in method 'refreshgdcombos(), "+
					"exception seldefnewgd is:  "+seldefnewgd.toString());
	
			}
			ingdboxCB.repaint();
			ingdboxCB.revalidate();

		}	//End of try
		catch(Exception refreshgdboxes)
		{
			System.out.println("in method 'refreshgdcombos', "+
				"exception refreshgdboxes is:  "+refreshgdboxes.toString());
			System.out.println("was trying to fresh the grade boxes"+
				" since the user");
			System.out.println("changed the year, district, or school "+
				"number");
	
		}	//End of catch(Exception refreshgdboxes)

	}	//End of method 'refreshgdcombos'

	/**
	 * Lists districts for the district combo. When master.getSA().getDistrict() returns "900" it
	 * lists the sponsor districts of the year; otherwise it lists that one district and copies it
	 * into schoolDistrictS.
	 */
	Vector getDists(String inyearS)
	{
		Vector distV = new Vector(1,1);
		// The year argument is used only on this branch.
		if(master.getSA().getDistrict().equals("900"))
		{
			try
			{
				if(inyearS==null){inyearS="";}
				inyearS=inyearS.trim();
				// A blank year means the current school year from GetCurrYear.
				String tschoolYearS=inyearS;
				if(tschoolYearS.equals(""))
				{
					GetCurrYear gc = new GetCurrYear();
					tschoolYearS = gc.getDate();
					gc=null;
				}
				if(tschoolYearS==null){tschoolYearS="";}
				tschoolYearS=tschoolYearS.trim();

				// Distinct and sorted, so each district appears once in order.
				String queryS="select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
				ResultSet resSysfileRS=null;
		
				try
				{
					PreparedStatement distPS=dl.prepareStatement(queryS,false);
					distPS.setString(1,tschoolYearS);
					resSysfileRS=distPS.executeQuery();
				}
				catch(Exception rsEx)
				{
					System.out.println("rsEx is: "+rsEx.toString()+" - in 'getDists'");
					System.out.println("queryS is: "+queryS);
					new showDialog(thisPane,
						"Unable to get districts from the sponsor."+
						"\nPossible problem with the query."+
						"\nContact your system administrator.",true);
				}
		
				try
				{
					//Position resSysfileRS at first record (assume connection)
					if(resSysfileRS!=null && resSysfileRS.first())
					{
						// Blank districts are added as empty strings.
						do
						{
							//Load district from RS
							String mDistS=resSysfileRS.getString("spdistrict");
							if(mDistS==null){mDistS="";}
							mDistS=mDistS.trim();
							distV.addElement(mDistS);
						}while(resSysfileRS.next());
				
					}	//End of if(resSysfileRS.first())
					else
					{
						// No rows for the year gives a message; the home district then fills the
						// list below.
						String msgS="No district(s) found in the sponsor file for:"+
								"\n\nYear:  "+tschoolYearS;
								
						new showDialog(getContentPane(),msgS,true);
						msgS=null;
					}
				}
				catch(Exception processRSEx)
				{
					System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
					new showDialog(thisPane,
						"Unable to get districts for selection."+
						"\nContact your system administrator."+
						"\n\nERROR:\n\n"+
						processRSEx.toString(),
							true);
				}
			}	//end of try
			catch(Exception e){
				System.out.println("Exception e is: "+e.toString()+" in - getDists");
				new showDialog(thisPane,
					"Unable to get district numbers."+
					"\nContact your system administrator."+
					"\n\nERROR:\n\n"+
					e.toString());
			}	//end of catch

			// Falls back to the home district so the combo is never empty.
			if(distV==null || distV.size()<1)
			{
				distV.addElement(schoolDistrictS);
			}
		}	//end of if(master.getSA().getDistrict().equals("900"))
		else
		{
			// This branch replaces the home district with the value from getSA().
			schoolDistrictS=master.getSA().getDistrict();
			distV.addElement(schoolDistrictS);
			
		}
		return distV;
	}	//End of method 'Vector getDists(String)'

	/**
	 * Lists school numbers from the sponsor table for the year, falling back to the home school
	 * when nothing is found.
	 */
	Vector getmyschools(String inyearS)
	{
		Vector schoolsV=new Vector(1,1);

		try
		{
			if(inyearS==null){inyearS="";}
			inyearS=inyearS.trim();
			String tschoolYearS=inyearS;
			// A blank year means the current school year.
			if(tschoolYearS.equals(""))
			{
				GetCurrYear gc = new GetCurrYear();
				tschoolYearS = gc.getDate();
				gc=null;
			}
			if(tschoolYearS==null){tschoolYearS="";}
			tschoolYearS=tschoolYearS.trim();

			PreparedStatement rPS=null;
			ResultSet sponsorRS=null;
			try
			{
				// The query grows with the site. For example, school 123 in district 045 uses
				// year, district and school parameters, while school "700" under district "900"
				// uses only the year.
				boolean usedistrictBool=true;
				String queryS="select distinct spschool "+
						"from sponsor "+
						"where spyear=? and "+
						"spdistrict=? ";
				// Any school but "700" sees only its own number.
				if(schoolNumberS.equals("700")==false){queryS=queryS+"and spschool=? ";}

				// District "900" searches all districts, so the district condition is dropped.
				if(master.getSA().getDistrict().equals("900"))
				{
					usedistrictBool=false;
					queryS="select distinct spschool "+
							"from sponsor "+
							"where spyear=? ";
					if(schoolNumberS.equals("700")==false){queryS=queryS+"and spschool=? ";}
				}
				queryS=queryS+"order by spschool";
				rPS=dl.prepareStatement(queryS,false);

				//Bind the parameters in the order they appear in the query
				int paramI=1;
				// Parameters are bound in the same order the conditions were added.
				rPS.setString(paramI++,tschoolYearS);
				if(usedistrictBool){rPS.setString(paramI++,master.getSA().getDistrict());}
				if(schoolNumberS.equals("700")==false){rPS.setString(paramI++,schoolNumberS);}

				// The query is printed on every call, not only when debugBool is set.
				System.out.println("query to select schools from sponsor:  "+rPS.toString());
				sponsorRS=rPS.executeQuery();
				
			}	//End of try
			catch(Exception rsEx)
			{
				System.out.println("exception rsEx in 'getmyschools' is:  "+rsEx.toString());
				JOptionPane.showMessageDialog(
					stRewardsReview.this,
					"Problem reading in the schools from the sponsor file."+
						"\n\nERROR:\n\n"+
						rsEx.toString(),
					"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
				
			}	//End of catch(Exception rsEx)

			// Blank school numbers are skipped.
			if(sponsorRS!=null && sponsorRS.first())
			{
				try
				{
					Vector myschoolsV=new Vector(1,1);
					do
					{
						String nextSchNumS=sponsorRS.getString("spschool");
						if(nextSchNumS==null){nextSchNumS="";}
						nextSchNumS=nextSchNumS.trim();
	
						if(nextSchNumS.equals("")==false)
						{
							schoolsV.addElement(nextSchNumS);
						}	//End of if(nextSchNumS.equals("")==false)
					}while(sponsorRS.next());
	
				}	//End of try
				catch(Exception processRSEx)
				{
					System.out.println("processRSEx is: "+processRSEx.toString()+"\n"+
						" - in 'getmyschools'");
					new showDialog(getContentPane(),
						"Unable to get schools for selection."+
						"\nContact your system administrator."+
						"\n\nERROR:\n\n"+
						processRSEx.toString(),
							true);
				}	//End of catch(Exception processRSEx)

			}	//End of if(sponsorRS!=null && sponsorRS.first())
			else
			{
				// The message names the school only when the list was limited to it.
				String msgS="No school(s) found in the sponsor file for:"+
						"\n\nYear:  "+tschoolYearS+
						"\nDistrict:  "+schoolDistrictS;
						
				if(schoolNumberS.equals("700")==false){msgS=msgS+"\nSchool:  "+schoolNumberS;}
				new showDialog(getContentPane(),msgS,true);
				msgS=null;
			}	//End of else
			try{sponsorRS.close();sponsorRS=null;}catch(Exception closesponsorRS){}

		}	//end of try
		catch(Exception e)
		{
			System.out.println("Exception e is: "+e.toString()+"\n - in getmyschools");
			new showDialog(getContentPane(),
				"Unable to get school numbers."+
				"\nContact your system administrator."+
				"\n\nERROR:\n\n"+
				e.toString(),
				true);
			
			schoolsV=new Vector(1,1);
		}	//End of catch

		// Falls back to the home school so the combo has at least one entry.
		if(schoolsV==null){schoolsV=new Vector(1,1);}
		if(schoolsV.size()<1)
		{
			schoolsV.addElement(schoolNumberS);
		}
		return schoolsV;
	}	//End of method 'Vector getmyschools(String)'

	/**
	 * Returns four school-year labels starting two years before the current one and sets uYearS to
	 * the current year as a side effect.
	 */
	Vector getYears(Container inPane)
	{

		Vector yrsV = new Vector(1,1);
		try
		{

			GetCurrYear gc = new GetCurrYear();
			String tschoolYearS = gc.getDate();
			gc=null;

			if(tschoolYearS==null){tschoolYearS="";}
			tschoolYearS=tschoolYearS.trim();
			// This runs every time setup opens, so the year combo returns to the current year.
			uYearS=tschoolYearS;
			boolean useNextYrBool=false;

// For example, a current year starting "24" gives 22 and the labels 2223, 2324, 2425 and 2526.
int lastyr=Integer.parseInt(tschoolYearS.substring(0,2));
// Values under 12 get 100 added so subtracting 2 cannot go negative: 01 becomes 99, giving 9900,
// 0001, 0102 and 0203.
if(lastyr<12){lastyr=lastyr+100;}
lastyr=lastyr-2;

for(int yearIndex=0;yearIndex<4;yearIndex++)
{

	// Wraps 100 and above back into two digits.
	while(lastyr>=100)
	{
		lastyr=lastyr-100;
	}
	String stuyear=Integer.toString(lastyr);
	int yearLen=stuyear.length();
	// Pads to two digits, so 1 becomes "01".
	for(int padIndex=yearLen;padIndex<2;padIndex++)
	{
		stuyear="0"+stuyear;
	}
	
	int nextyr=lastyr+1;
	while(nextyr>=100)
	{
		nextyr=nextyr-100;
	}
	String stunyear=Integer.toString(nextyr);
	yearLen=stunyear.length();
	for(int padIndex=yearLen;padIndex<2;padIndex++)
	{
		stunyear="0"+stunyear;
	}
	
	// A label joins this year and the next, such as "0001".
	stuyear=stuyear+stunyear;
	
	if(stuyear==null){stuyear="";}
	stuyear=stuyear.trim();
	yrsV.addElement(stuyear);

	lastyr++;

}

		}	//End of try
		catch(Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr "+
				"is:  "+getyearserr.toString());

			new showDialog(inPane,"Problem generating list of years to use."+
				"\n\nERROR:\n\n"+
				getyearserr.toString(),true);


		}	//End of catch(Exception getyearserr)

		return yrsV;

	}	//End of method 'Vector getYears()'

	/**
	 * Runs the student query for the chosen year, district, school and grade range, optionally
	 * only students active on the as-of date, ordered by student id; it returns null when the
	 * query fails.
	 */
	ResultSet getStus(Container inpane)
	{

		// A null return makes the worker end at once.
		ResultSet returnRS=null;
		String selectS =
				"select stschool,stlname,stfname,stmidname,stgrade,sthomeroom,stadvisor,stsidno from stu0001 "+
				"where styear=? and stdistrict=? and stschool=? ";

		// Grades are compared as numbers through to_number with two digits, so "-1" and "99" bound
		// every grade.
		selectS=selectS+"and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";


		boolean useactiveBool=false;
		String tdateS="";
		// The active filter applies only when Active Only is on and the as-of text is not blank.
		if(activeCB.isSelected())
		{
			//Get the date from the 'asofsetupT' textfield on the options panel
			//(referred to as 'As of:' by the end user).
			//If a date is given, use it in the query to
			//limit the result set to students active 'as of'
			//this date given the entry data 'stedate' and
			//the leave date 'stldate' fields
			tdateS=asofsetupT.getText();
			if(tdateS==null){tdateS="";}
			tdateS=tdateS.trim();
			if(tdateS.equals("")==false)
			{
				// Active means no entry date or an entry on or before the date, and no leave date
				// or a leave after it; a student who leaves on the as-of date is excluded.
				selectS=selectS+" and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY'))  and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
				useactiveBool=true;
			}	//End of if(tdateS.equals("")==false)
			
		}	//End of if(activeCB.isSelected())


		// Ordering by id lets the worker skip repeated ids.
		selectS=selectS+
				"order by stsidno";

		PreparedStatement stuPS=null;
		try
		{

			stuPS=dl.prepareStatement(selectS,false);
			stuPS.setString(1,uYearS);
			stuPS.setString(2,uDistrictS);
			stuPS.setString(3,uSchoolNumberS);
			// A non-numeric grade throws here and leads to the error path below.
			stuPS.setInt(4,Integer.parseInt(uGradeS));
			stuPS.setInt(5,Integer.parseInt(uToGradeS));

			// The as-of date is bound twice, once for each date test.
			if(useactiveBool)
			{
				stuPS.setString(6,tdateS);
				stuPS.setString(7,tdateS);

			}	//End of if(useactiveBool)

			if(debugBool){System.out.println("in method 'getStus()', query to get students is:  "+stuPS.toString());}
			returnRS=stuPS.executeQuery();


		}
		catch(Exception getStusEx)
		{
			System.out.println("in 'getStus()', "+
				"exception getStusEx is:  "+getStusEx);

			System.out.println("query in 'getStus()' was:  "+selectS);

			new showDialog(inpane,
				"Unable to access student records",
				true);

			returnRS=null;

		}	//End of catch(Exception getStusEx)


		return returnRS;

	}	//End of method 'ResultSet getStus()'

	/**
	 * Table model holding a row array, the shared header Vector and per-column visibility flags.
	 * Visible column indexes are mapped to data columns through getNumber, so hidden columns
	 * disappear from the table without changing the data.
	 */
	class stRewardsReviewTableHide extends AbstractTableModel
	{
		private boolean cellEdit;
		//====================================================
		// Each boolean tells whether a column will be displayed
		// during the creation of the model.
		//====================================================
		private boolean[] modelcolumnsVisible;
		/**
		 * Row data as produced by fixVector, indexed [row][data column].
		 */
		private Object[][] data;
		/**
		 * Same Vector object the caller passed; renaming entries in it renames the columns.
		 */
		private Vector headers;
		Vector dataEntries;

		/**
		 * Converter from a Vector of Vectors to the array.
		 */
		private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

		public stRewardsReviewTableHide(Vector tbl, Vector head)
		{
			cellEdit=false;
			data=null;
			headers=null;
			VOV2MDObjectArray objArray = this.objArray;

			// Converts to an array sized by the row count and header count.
			data= objArray.fixVector(tbl, tbl.size(),
							head.size());
			headers=head;

			// All columns start visible until updateColumnsVisible supplies the shared flags.
			modelcolumnsVisible = new boolean[headers.size()];

			for (int i = 0; i < headers.size();i++)
			{
				//====================================================
				//By default the table will be displayed initially.
				//====================================================
				modelcolumnsVisible[i]=true;

			}//End of for(int i=0;i<headers.size();i++)

		}	//End of Constructor

		/**
		 * A null array reports 0 rows.
		 */
		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch (NullPointerException npe)
			{
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}	//End of catch (NullPointerException npe)
			return rowlength;

		}	//Enf of getRowCount()

		/**
		 * Maps a visible column index to its data index by counting the hidden columns before it.
		 * For example, flags [T,T,F,T] with col 2: the do loop checks indexes 0 and 1 and leaves n
		 * at 2, the while loop skips hidden index 2, and the result is 3.
		 */
		public int getNumber(int col)
		{
			int n=col;
			int i=0;

			do
			{
				if(!modelcolumnsVisible[i])
				{
					n++;
				}
			}while(++i<n); //If column is not visible add one more column
				       //to n and check the next column.

			while(!modelcolumnsVisible[n]) // If the column you're
			{	 				//referencing is not found,
				n++;			      //skip to the next column.
			}

			return n;

		}	//End of 'getNumber()'

		/**
		 * Stores the array by reference, so later edits to the caller's array take effect on the
		 * next structure change.
		 */
		public void updateColumnsVisible(boolean[] inmodelcolumnsVisible)
		{
			modelcolumnsVisible=inmodelcolumnsVisible;
			this.fireTableStructureChanged();
		}	//End of 'updateColumnsVisible'


		/**
		 * Counts the true flags; for example, thirteen headers with one hidden report twelve.
		 */
		public int getColumnCount(){
				int n=0;
				for (int i=0;i<headers.size();i++){
					if(modelcolumnsVisible[i]){
						n++; //Only add the visible
						     //columns to the total
					}else{}
				}
			return n;
		}	//Enf of getColumnCount()

		/**
		 * Data column 0 is returned as stored, keeping SEL's Boolean; every other cell is returned
		 * as text.
		 */
		public Object getValueAt(int row, int col)
		{
			if(getNumber(col)!=0)
			{
				return data[row][getNumber(col)].toString();
			}
			else
			{
				return data[row][getNumber(col)];
			}

		}	//End of public Object getValueAt(int row, int col)

		/**
		 * Names visible columns through the same mapping, so hidden headers are not reported.
		 */
		public String getColumnName(int col) 
		{
			return headers.elementAt(getNumber(col)).toString();

		}	//End of method getColumnName(int col)

		/**
		 * SEL reports Boolean, so JTable shows it as a check box; every other column reports
		 * String.
		 */
		public Class getColumnClass(int c) 
		{
			Class returnClass=String.class;
			//==============================================
			//Return appropriate column class based on the column name
			//or this is a sps table and an special class should be 
			// returned for the column; i.e., 'SEL' as Boolean
			//==============================================
			String headS=getColumnName(c);
			if(headS==null){headS="";}
			headS=headS.trim();

			if(headS.equals("SEL"))
			{
				returnClass=Boolean.class;
			}
			
			return returnClass;
		}

		public void setCellEdit(boolean ce){cellEdit=ce;}

		/**
		 * Every cell reports editable, whatever setCellEdit stored.
		 */
		public boolean isCellEditable(int row, int col)
		{ 
			//Note that the data/cell address is constant,
			//no matter where the cell appears onscreen.
		      return true;
		}	//End of isCellEditable(int row, int col)

		/**
		 * Writes at col as a data index directly, without getNumber; the callers here write only
		 * SEL, which is data column 0 and visible column 0 while SEL is shown.
		 */
		public void setValueAt(Object value, int row, int col) 
		{
			data[row][col] = value;
			fireTableCellUpdated(row, col);
		}	//End of setValueAt(Object value, int row, int col)

	}	//End of class stRewardsReviewTableHide extends AbstractTableModel

    /**
     * Rebuilds the visibility flags from the headers and replaces the HIDE COLS menu button on the
     * button row.
     */
    void resethidefunctions() {
        try {
            columnsVisible = new boolean[mystustableheadersV.size()]; //one visibility flag per table column; blank headers start hidden
            for (int tI = 0; tI < mystustableheadersV.size(); tI++) {
                String hS = mystustableheadersV.elementAt(tI).toString();
                if (hS == null) {
                    hS = "";
                }
                hS = hS.trim();
                if (!hS.equals("")) {
                    columnsVisible[tI] = true;
                } else {
                    columnsVisible[tI] = false;
                }
            }
            // The old menu button is removed first; the remove fails quietly when the panel or
            // button is null.
            try {
                mainbuttonPanel.remove(hideB);
            } catch (Exception e) {
            }
            hideB = null;
            // Each checkbox built for the menu also sets its column's flag to true.
            JMenu columnsMenu = createMenus(stusTbl);
            columnsMenu.setBackground(buttonBackColor);
            // ComboMenuBar wraps the menu with a light green highlight colour.
            hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
            hideB.setBackground(buttonBackColor);
            hideB.setToolTipText("Hide Unchecked Columns.");
            hideB.setMargin(new Insets(0, 0, 0, 0));
            hideB.setPreferredSize(new Dimension(70, 25));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());
            try {
                mainbuttonPanel.add(hideB, null);
                mainbuttonPanel.repaint();
                mainbuttonPanel.revalidate();
            } catch (Exception e) {
            }
        } catch (Exception resethidefunctionserr) {
            System.out.println("in method 'resethidefunctions' of 'stRewardsReview, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
            resethidefunctionserr.printStackTrace();
        }
    }

    // Create menu
    JMenu createMenus(JTable myTable) {
        // Builds the HIDE COLS menu: a title item first, then one checkbox per header in header
        // order.
        JMenu columnsMenu = null;
        try {
            columnsMenu = new JMenu("HIDE COLS");
            columnsMenu.setPreferredSize(new Dimension(70, 25));

            // The title item takes menu position 0, so a header's checkbox sits at its header
            // index plus 1.
            columnsMenu.add("HIDE COLS");

            // A checkbox that fails to build is left out, which would shift the positions after
            // it.
            for (int i = 0; i < mystustableheadersV.size(); i++) {
                try {
                    columnsMenu.add(createCheckboxMenuItem(mystustableheadersV.get(i).toString(), i, myTable, columnsMenu));
                } catch (Exception addboxtomenu) {
                    System.out.println("in method 'createMenus', exception 'addboxtomenu' is:  " + addboxtomenu.toString());
                }
            }
        } catch (Exception createmenuerr) {
            System.out.println("in method 'createMenus', exception 'createmenuerr' is:  " + createmenuerr.toString());
        }
        return columnsMenu;
    }

    // Create menu item
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu) {
        // Builds one checked checkbox for a header and resets that column's flag to visible.
        // Toggling it updates the flag and refreshes the table structure and widths.
        JCheckBox checkboxMenuItem = null;
        try {
            if (name == null) {
                name = "";
            }
            name = name.trim();

            checkboxMenuItem = new JCheckBox(name);
            checkboxMenuItem.setSelected(true);

            columnsVisible[col] = true;

            // A blank header gets an invisible checkbox so the positions in the menu still line
            // up.
            if (name.equals("")) {
                checkboxMenuItem.setVisible(false);
            }

            checkboxMenuItem.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        // The action command defaults to the checkbox text, which is the header
                        // name.
                        String event = e.getActionCommand();
                        if (event == null) {
                            event = "";
                        }
                        event = event.trim();

                        JCheckBox check = null;
                        System.out.println("Hide/Unhide " + event + " column.");

                        // The first header matching the name wins, so duplicate names would both
                        // map to the first.
                        for (int c = 0; c < mystustableheadersV.size(); c++) {

                            String colName = mystustableheadersV.get(c).toString();
                            if (colName == null) {
                                colName = "";
                            }
                            colName = colName.trim();

                            // The checkbox is fetched from the menu at header index plus 1, past
                            // the title item.
                            if (event.equals(colName)) {

                                // menu component 0 is the title item, so checkboxes start at index 1
                                check = ((JCheckBox) columnsMenu.getMenuComponent(c + 1));
                                columnsVisible[c] = check.isSelected();

                                // Pushes the shared flags into the current model and resizes the
                                // columns after the rebuild.
                                stuRewStuTblModel.updateColumnsVisible(columnsVisible);
                                ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                                setstutblColumnSizesAndTipsAndTips(stusTbl);

                                return;
                            }
                        }
                    } catch (Exception eio) {
                        System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                        eio.printStackTrace();
                    }
                }
            });
        } catch (Exception buildmenubox) {
            System.out.println("in method 'createCheckboxMenuItem', exception 'buildmenubox' is:  " + buildmenubox.toString());
        }
        return checkboxMenuItem;
    }

    /**
     * Model for the skip-code table. It serves rows straight from the caller's Vector of [Sel,
     * code, type, description] rows, so changes are visible to whoever holds that Vector.
     */
    class stRewardsReviewSkipCodesSelModel extends AbstractTableModel {

        /**
         * Row and column counts are fixed when the model is built.
         */
        public stRewardsReviewSkipCodesSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * No cell can be edited directly; the Sel column changes through setValueAt calls from the
         * click handler and buttons.
         */
        @Override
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
         * Returns the stored object, so Sel stays a Boolean.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Column 0 values become Boolean: the text "true" gives true and anything else, such as
         * "TRUE" or null, gives false. Other columns store the value as given.
         */
        @Override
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

                if (myColI == 0) {  //these are in column 1
                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                }


                // Edits the row Vector in place; putting it back at the same index leaves the
                // outer Vector unchanged.
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("ERROR in the 'setValueAt' skip codes selection table MODEL during table cell update, exception e is:  " + e.toString());
                    e.printStackTrace();
                }  //end of try-catch

            } catch (Exception setValueEx) {
                System.out.println("ERROR in the 'setValueAt' skip codes selection table MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace();
            }
        }

        /**
         * Column 0 reports Boolean, so JTable draws it as a check box; the rest report String.
         */
        @Override
        public Class getColumnClass(int col) {
            Class returnClass;    //make boolean columns
            if (col > 0) {
                returnClass = String.class;
            } else {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        @Override
        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        /**
         * Fields set by the constructor: row source, header names and fixed counts.
         */
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI, numColsI;
    }

    /**
     * Sets most fields to null or defaults. Clearing stuDCreateThd makes a running worker's loop
     * end at its next check, and most methods would throw afterwards, so this is called only on
     * the close paths.
     */
    void closeall() {
        try {
            // Null labels and panels here mean that later repaints or setup calls on this frame
            // would fail.
            stucntL = null;
            toolTipManager = null;
            stuRewStuTblModel = null;
            hideB = null;
            mainbuttonPanel = null;
            progressFrame = null;
            pBar = null;
            stopStuCreateDataBool = false;
            slider1 = null;
            slider2 = null;
            stuDCreateThd = null;
            stusRS = null;
            debugBool = false;
            stureaderrBool = false;
            master = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolNameS = null;
            PermitS = null;
            uYearS = null;
            uDistrictS = null;
            uSchoolNumberS = null;
            uGradeS = null;
            uToGradeS = null;
            startDateS = null;
            endDateS = null;
            orderByS = null;
            userasofdateS = null;
            userstartdateS = null;
            userenddateS = null;
            lateToSchCodeS = null;
            tardyCodeS = null;
            belowGdS = null;
            gradesBelowTestListS = null;
            skipCodesInListS = null;
            mystustableheadersV = null;
            excludeGradesV = null;
            stusV = null;
            stuTablePanel = null;
            stuTableSP = null;
            stusTbl = null;
            columnsVisible = null;
            stuTblSorter = null;
            yearC = null;
            schoolC = null;
            districtC = null;
            gradeC = null;
            gradeToC = null;
            gdBelowC = null;
            toplabelS = null;
            topinfo1L = null;
            activeCB = null;
            nolateToSchoolRB = null;
            notardiesRB = null;
            nootherAbsRB = null;
            nominorRefRB = null;
            nomajorRefRB = null;
            noossRB = null;
            noissRB = null;
            ordByHroomRB = null;
            ordByAdvisorRB = null;
            ordByStudentRB = null;
            ordByStuGDRB = null;
            orderBG = null;
            asofsetupT = null;
            startDateT = null;
            endDateT = null;
            hasKP = false;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;
            skipBoxgreenColor = null;
            buttonBackColor = null;
            screenWidth = 0;
            screenHeight = 0;
            skipCodeValA = 0;
            skipCodeValB = 0;
            skipCodeValC = 0;
            skipCodeValD = 0;
            skipCodeValE = 0;
            thisPane = null;
            aboveGdS = null;
            gradesAboveTestListS = "";
            gdAboveC = null;
            topinfo2L = null;
            lateToSchoolRB = null;
            tardiesRB = null;
            otherAbsRB = null;
            minorRefRB = null;
            majorRefRB = null;
            noproclateToSchoolRB = null;
            noproctardiesRB = null;
            noprocotherAbsRB = null;
            noprocminorRefRB = null;
            noprocmajorRefRB = null;
            ossRB = null;
            issRB = null;
            justDispLowGdRB = null;
            lateBG = null;
            tardyBG = null;
            ortherAbsBG = null;
            minorrefBG = null;
            majorrefBG = null;
            ossBG = null;
            issBG = null;
        } catch (Exception closeallerr) {
            System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
        }
    }

    /**
     * Text appended to the frame and setup dialog titles.
     */
    String getVersion() {
        String version = "v08.19.11 MLM";
        return version;
    }
} // end of class
