/*
 * Builds a Swing screen that lists students with the course, teacher and school they are scheduled
 * to, filtered by year, district, school, grade range, an active-as-of date and a chosen set of
 * teachers. The constructor checks access, opens a DataLink and a preferences store, lays out a
 * blank result table and then opens the modal setup dialog. The dialog's Ok button runs the
 * student query, saves the choices and starts a thread whose run() turns the result set into row
 * vectors and rebuilds the table. Column headers, tips, widths and visibility flags live in
 * parallel vectors plus an array that must stay in step whenever a column is added, hidden or
 * dragged.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import java.awt.Point;
import java.sql.PreparedStatement;
import java.util.GregorianCalendar;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.event.MouseMotionAdapter;
import javax.swing.JMenu;
import javax.swing.table.TableColumnModel;
import javax.swing.JCheckBox;
import javax.swing.table.AbstractTableModel;
import pams.misc.miscPrintJasperReport;

/**
 * Top-level frame that is also the Runnable handed to the worker thread in startselection, so
 * run() reads and replaces the same fields the Swing listeners below use.
 */
public class scTestingListByStuOrTea extends JFrame implements Runnable {

    /**
     * Preferences store keyed by district, school and login name; readsavedsetup and
     * writeSetupToFile use it to keep the grade range and list order between runs.
     */
    miscPreferences mp = null;
    DataLink dl = null;

    /**
     * Guard flags raised while the year or district listener refreshes the other combos, so the
     * district and school listeners return early instead of rebuilding the teacher table
     * mid-refresh.
     */
    boolean settingYrBool = false;
    boolean settingDistBool = false;

    JComboBox yrCombo;
    JComboBox distCombo;
    JComboBox schoolCombo;

    JDialog setupDial;

    /**
     * Holds column-name pairs that createCheckboxMenuItem consults when deciding whether a column
     * starts out hidden.
     */
    Vector donotshowV = new Vector(1,1);
    /**
     * Header order as it was before the most recent change; rebuildschedlistingtbl finds each old
     * cell value by looking up the header's index in this vector, so it must hold the previous
     * order when a rebuild runs.
     */
    Vector lastHeaderOrderV = new Vector(1,1);
    /**
     * Names of the columns that were hidden when the last header drag finished;
     * createCheckboxMenuItem starts those menu boxes unchecked so hidden columns stay hidden after
     * the table is rebuilt.
     */
    Vector hiddencolsV = new Vector(1,1);

    /**
     * Set to the teacher name only when exactly one teacher row is selected, which adds a teacher
     * filter to the student query; otherwise empty. useschoolsV collects each distinct school of
     * the selected teachers for the school in-list.
     */
    String useoneteaS = "";
    Vector useschoolsV = new Vector(1,1);

    /**
     * One of the four order radio-button labels; it is stored under the "orderby" preference and
     * picks the printed subheader.
     */
    String savefiles_orderbyS = "Stu Name Order";

    JScrollPane myTblScroll;
    JScrollPane teaselScroll;
    JScrollPane setupmessScrollPane;

    boolean debugBool = false;
    boolean settinggdBool = false;
    boolean showssnBool = false;

    JRadioButton stunameorderRB;
    JRadioButton stunameschorderRB;
    JRadioButton teanameorderRB;
    JRadioButton teanameschorderRB;

    /**
     * Index of the last school the user picked in the setup dialog, reapplied to the school combo
     * the next time the dialog opens.
     */
    int defschNdxI = -1;

    JTable teaselTable;

    scTableSorter teaseltblscTableSorter = null;

    JPanel teaseltablePanel;
    Vector selteaheadersV = new Vector(1,1);
    /**
     * Rows of the teacher pick list, each [Boolean SEL, teacher, school]. The selection table
     * model edits these row vectors in place, so createStuVector sees the user's checkmarks when
     * it compares rows against this vector.
     */
    Vector teasV = new Vector(1,1);
    scTestingByStuOrTeaSelTableModel teaselTblModel;

    /**
     * miscTableHide model behind the result table; it receives columnsVisible so hidden columns
     * drop out of the view.
     */
    miscTableHide model = null;

    /**
     * One flag per entry of myTblHeadersV, by the same index; true means the column is shown.
     */
    boolean[] columnsVisible;
    TableSorter schedTableSorter = null;

    ComboMenuBar hideB = null;

    ResultSet infoRS = null;

    JTable stutestingTable;
    /**
     * Per-column display parameters in current header order, each entry [header, tip, width
     * string, String.class], rebuilt by restructureschedtable and read by setschedTableColumns and
     * setstuschedtablewidthheight.
     */
    Vector rebuildstuschedV = new Vector(1,1);
    /**
     * Original header names; stuschedtipsV and stuschedwidthsV are parallel to it, so the same
     * index gives a column's tip and width no matter how the displayed order changes.
     */
    Vector stuschedorigheadV = new Vector(1,1);
    Vector stuschedtipsV = new Vector(1,1);
    Vector stuschedwidthsV = new Vector(1,1);

    /**
     * Headers in the order they are currently displayed; createStuVector fills each row cell by
     * cell in this order.
     */
    Vector myTblHeadersV = new Vector(1,1);

    /**
     * Header drag state: the drag listener records the start column on the first drag event, and
     * the release listener reads both indexes and clears the flag.
     */
    boolean draggedBool = false;
    int colstartdragndxI = -1;
    int colenddragndxI = -1;

    /**
     * ORDER BY clause appended verbatim at the end of the student query; the order radio buttons
     * replace it.
     */
    String defaultorderS = "order by stlname,stfname,stmidname,sccor";
    /**
     * Grade range as strings from the grade combos; getstuinformation parses them with
     * Integer.parseInt when binding, so they must hold whole numbers.
     */
    String stugdFromS = "-1";
    String stugdToS = "99";

    Thread myThread;

    boolean activeOnlyB = true; // active only by default

    /**
     * Active-as-of date field; getSetup replaces it with a fresh field each time the dialog opens,
     * and getstuinformation and printTestingList read its text.
     */
    JTextField asOfDateT = new JTextField();
    boolean enteredGetADate = false;
    /**
     * True when the master record requires a permission check; getDists then offers only the
     * login's own district.
     */
    boolean hasKP = false;

    Color panelbg =  new Color(102,153,153); // grayish blue
    Color ltBlueC = new Color(200,250,250);
    Color yellowColor = new Color(250,251,206);
    Color greenColor = new Color(204,255,204);
    Color ltBlue = new Color(204,255,255);

    int screenWidth;
    int screenHeight;

    miscButton printB = new miscButton("PRINT","Print the screen`s table");
    miscButton setupB = new miscButton("SETUP","Change your setup options");
    miscButton helpB = new miscButton("HELP","Get help for this program");
    miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
    miscButton quitB = new miscButton("QUIT","Quit the roster program");

    showDialog myDialog;
    
    JFrame thisFrame;
    Container thisPane;
    Master master;
    String schoolNumberS = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    String schoolNameS = "";
    String saveYrS = "";
    String Permit = "";

    String origSchoolS = "";
    String origDistrictS = "";

    JLabel rosterLabel = new JLabel("TESTING LIST");

    JPanel mainPanel = new JPanel();
    JPanel topPanel = new JPanel();
    JPanel myTablePanel = new JPanel(new GridLayout(1,1));
    JPanel botPanel = new JPanel();

    JPanel mainButtonPanel = new JPanel();
    JPanel mainsetupPanel = new JPanel();
    JPanel setupPanel = new JPanel();
    JPanel setupinfoPanel = new JPanel();

    /**
     * Reads the login's school and district from Master, replaces them with the permission
     * record's values when a check is required, prepares the database link and preferences, then
     * builds the screen and opens setup.
     */
    public scTestingListByStuOrTea(Master m) {
        master = m;

        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();


        String lognameS = "";

        // A "Y" flag routes through secadd, whose passType, school, district and login replace the
        // values read from Master above.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;

            secadd thisAdd = new secadd(m, "Schedule","Testing List By Student and Teacher");

            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;

            // An "NA" permission shows a small notice and returns here, before the DataLink,
            // preferences and screen are created, so the frame gets no content and no setup
            // dialog.
            if (Permit.equals("NA")) {
               // not allowed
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
        } else {
            // Without a permission check the user gets full "RW" access.
            Permit = "RW";
        }

        // A DataLink failure is only printed; the queries that use dl later report their own
        // errors in dialogs.
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        // District and school are made non-null and trimmed before being copied into origDistrictS
        // and origSchoolS, which getSetup, getDists, getSchools and the refresh methods compare
        // against.
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();

        // origDistrictS and origSchoolS keep the login's own district and school; unless the
        // school is "700", the setup combos are limited to and locked on these values.
        origDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }

        schoolNumberS = schoolNumberS.trim();
        origSchoolS = schoolNumberS;

        if (lognameS == null) {
            lognameS = "";
        }
        lognameS = lognameS.trim();

        // A blank login name is replaced by a fixed label, chosen by whether the login school is
        // "700".
        if (lognameS.equals("")) {
            if (schoolNumberS.equals("700")) {
               lognameS = "CENTRAL OFFICE";
            } else {
               lognameS = "LOCAL SCHOOL LOGIN";
            }
        }

        try {
            // Names longer than 25 characters are cut to their first 25, e.g. a 30-character name
            // keeps characters 0 to 24, before being handed to miscPreferences.
            if (lognameS.length() > 25) {
                lognameS = lognameS.substring(0,25);
            }
        } catch (Exception trunclog) {
            // do nothing
        }

        // Built only after the district, school and login name are final, because they identify
        // the preference records; checkTable runs right after, before any preference is read.
        mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,master.getConnection());

        mp.checkTable();

        // Registered before the screen is built so closing the window is handled from the start.
        addWindowListener(new ScTestingListByStuOrTeaWindowListener(this));

        try {
            thisFrame = this;
            thisPane = getContentPane();

            // The screen is built before the red help box so the box opens over a laid-out frame.
            createScreen();

            try {
                    scUtility tmpscu = new scUtility();
                    // The 525 by 400 help box is centred on screen: on a 1280 by 1024 screen xposI
                    // is 640 - 262 = 378 and yposI is 512 - 200 = 312; both are clamped to at
                    // least 2 on very small screens.
                    scUtility.manualsetredBoxBool = true;
                    int redwidthI = 525;
                    int redheightI = 400;
                    int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                    int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
                    scUtility.xposI = (screenWidth/2) - (redwidthI/2);
                    scUtility.yposI = (screenHeight/2) - (redheightI/2);
                    if (scUtility.xposI < 2) {
                        scUtility.xposI = 2;
                    }
                    if (scUtility.yposI < 2) {
                        scUtility.yposI = 2;
                    }
                    // The help text is read by key; a failure to read or show it is reported in a
                    // dialog and the constructor carries on.
                    String msg = scUtility.readFile("[helpscTestingListByStuOrTea]");
                    scUtility.showRedBox(this,
                                      msg,
                                      "TESTING LIST BY STU OR TEACHER  11/03/2008",
                                      redwidthI,redheightI,true,true);
                    tmpscu = null;
            } catch (Exception showredboxex) {
                System.out.println("exception showredboxex is:  "+showredboxex);
                new showDialog(thisPane,
                                              "Unable to show the 'red box' help screen",true);
            }


            // Opening setup last means the frame is already visible and sized when the modal
            // dialog appears.
            getSetup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills in the year and school name, defines the result and teacher-list headers with their
     * tips and widths, builds a blank result table, lays out the three bands of the frame and
     * wires the bottom buttons.
     */
    void createScreen() {

        try {
            // The current school year also goes into saveYrS, which getYears uses as the centre of
            // the year list.
            GetCurrYear gcy = new GetCurrYear();
            schoolYearS = gcy.getDate();
            gcy = null;

            if(schoolYearS==null){
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            saveYrS = schoolYearS;

            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();

            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();

            // remove any school name from sch like 030 BV HS
        int spaceLocI = -1;
        spaceLocI = schoolNumberS.indexOf(" ",0);   // look for space
        if(spaceLocI>-1){                  // found space in school
            schoolNumberS = schoolNumberS.substring(0,spaceLocI);
        }

            // Teacher pick list headers; setteaselTableColumns sets widths by these exact names
            // and the OK handler reads columns 0, 1 and 2 by position.
            selteaheadersV = new Vector(1,1);
            selteaheadersV.addElement("SEL");
            selteaheadersV.addElement("TEACHER");
            selteaheadersV.addElement("SCH");

            // Default display order of the result columns; the tips and widths added below must
            // follow the same order, since all of them are matched by index.
            myTblHeadersV = new Vector(1,1);

            myTblHeadersV.addElement("STUDENT NAME");
            myTblHeadersV.addElement("GD");
            myTblHeadersV.addElement("COURSE");
            myTblHeadersV.addElement("TEACHER");
            myTblHeadersV.addElement("SCH");

            // Both copies start equal to the display order: stuschedorigheadV stays the index key
            // for tips and widths, and lastHeaderOrderV is the "before" order for the first
            // rebuild.
            stuschedorigheadV = new Vector(1,1);
            lastHeaderOrderV = new Vector(1,1);
            for(int nhI=0;nhI<myTblHeadersV.size();nhI++){
               String hS = myTblHeadersV.elementAt(nhI).toString();
               if(hS==null){
                    hS = "";
               }
               hS = hS.trim();
               stuschedorigheadV.addElement(hS);
               lastHeaderOrderV.addElement(hS);
            }
            // Sized to the header count with every flag false; createCheckboxMenuItem sets each
            // flag when the hide menu is built.
            columnsVisible = new boolean[myTblHeadersV.size()];

            // Pairs the SSN column with the name column in donotshowV; the SSN check box listener
            // in getSetup adds or removes this pairing.
            Vector xV = new Vector(1,1);
            xV.addElement("STU SSN");
            xV.addElement("STUDENT NAME");
            donotshowV.addElement(xV);
            xV = null;

            // Tool tips, one per header in the same order as myTblHeadersV.
            stuschedtipsV.addElement("Student`s last first middle name");
            stuschedtipsV.addElement("Student`s grade");
            stuschedtipsV.addElement("Course student is scheduled to");
            stuschedtipsV.addElement("Teacher student is scheduled to");
            stuschedtipsV.addElement("School number for this student");

            // Preferred widths as strings, later parsed with Functions.atoi; the five defaults add
            // up to 655 pixels of table width.
            stuschedwidthsV.addElement("225");
            stuschedwidthsV.addElement("30");
            stuschedwidthsV.addElement("175");
            stuschedwidthsV.addElement("175");
            stuschedwidthsV.addElement("50");

            // create blank table
            rebuildstuschedV = new Vector(1,1);
            // With the rebuild flag false this only fills rebuildstuschedV; it has to run before
            // createBlankSchedTable because setschedTableColumns takes each column's tip and width
            // from that vector.
            restructureschedtable(myTblHeadersV,null,false,getContentPane());  // rebuild the table

            mainPanel.setLayout(new BorderLayout());

            // A new panel replaces the field's initial one; it holds the title label, whose text
            // later shows the setup summary.
            mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel,null);
            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

                // PRINT is added first; the hide-columns button from resethidefunctions is
                // appended after QUIT each time the result table is rebuilt.
                mainButtonPanel.add(printB,null);

            mainButtonPanel.add(setupB,null);
            mainButtonPanel.add(helpB,null);
            mainButtonPanel.add(termsB,null);
            mainButtonPanel.add(quitB,null);

            // Placeholder scroll pane; createBlankSchedTable removes it from myTablePanel and puts
            // in a new scroll pane wrapping the new table.
            myTblScroll = new JScrollPane();

            myTablePanel.add(myTblScroll,null);

            /* this is for showing blank table */

            createBlankSchedTable(getContentPane());

            myTblScroll.getViewport().add(stutestingTable,null);

            mainButtonPanel.setBackground(panelbg);
            botPanel.add(mainButtonPanel,null);

            mainPanel.add(topPanel,"North");
            mainPanel.add(myTablePanel,"Center");
            mainPanel.add(botPanel,"South");
            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            getContentPane().add(mainPanel);

            getContentPane().setBackground(panelbg);

            // Stored in the fields because getSetup sizes the setup dialog from screenWidth.
            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // The frame fills the screen width and leaves 30 pixels of height for the desktop task
            // bar or similar.
            setSize(screenWidth,screenHeight-30);

            setVisible(true);
            setTitle("Testing List By Stu and Teacher"+"   Site:  "+schoolNumberS+" "+schoolNameS +"  scTestingListByStuOrTea.java    "+getVersion());

            // PRINT sends the current result table to printTestingList.
            printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printTestingList();
            }
            });

            // SETUP reopens the setup dialog, which re-reads the saved preferences and rebuilds
            // every setup control.
            setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    getSetup();
                }
            });


            helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

              try {
                   // do help
                   setCursor (new Cursor(Cursor.WAIT_CURSOR));
                   // The help screen displays itself from its constructor; the cursor is switched
                   // back only when it returns without throwing.
                   ApplicationHelpScreen ash = new ApplicationHelpScreen("helpscTestingListByStuOrTea");
                   setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
              } catch (Exception helpEx) {
                  myDialog = new showDialog(thisPane,
                          "Unable to process the help system",true);
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
                  System.out.println("Unable to show the help program");
              }
            }
          });

            termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor (new Cursor(Cursor.WAIT_CURSOR));

                    // The terms screen, like help, does its work in its constructor.
                    miscDoTerms mydt = new miscDoTerms();

                    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    myDialog = new showDialog(thisPane,
                                   "Unable to process the terms",true);
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
            });

            // QUIT drops all references through closeAll before hiding and disposing the frame.
            quitB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // disconnect resources if needed
                    closeAll();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                }
            });

        }catch(Exception initEx){
            System.out.println("in createScreen(), exception 'initEx' is:  "+initEx);
            myDialog = new showDialog(getContentPane(),
                                       "Unable to display the initialize the screen",true);
        }
     }

  /**
   * Builds and shows the modal setup dialog from scratch each time: year, district and school
   * combos, student criteria, list order, teacher pick list and Ok/Cancel, with a help text panel
   * on the right. The Ok handler runs the query and starts the worker thread.
   */
  void getSetup(){
    try{
      // The label is reset here because a successful Ok replaces it with a summary of the chosen
      // settings.
      rosterLabel.setText("TESTING LIST");
      // read last settings
      readsavedsetup();

      // setup setup dialog
      setupDial=null;
      // A new modal dialog each time; since setupDial is a field, the listeners and other methods
      // always reach the most recently built one.
      setupDial=new JDialog(this,"Create Student Testing List By Student or Teacher Setup    "+
                    getVersion(),true);
      setupPanel = new JPanel(new BorderLayout());
      setupinfoPanel = new JPanel(new GridLayout(1,1));
      setupDial.getContentPane().setLayout(new BorderLayout());
      setupDial.getContentPane().add(setupPanel,BorderLayout.WEST);
      setupDial.getContentPane().add(setupinfoPanel,BorderLayout.EAST);
      // On a 1280 pixel wide screen the dialog is 1275 wide and 570 high, placed near the top-left
      // corner.
      setupDial.setSize(new Dimension(screenWidth-5,570));
      setupDial.setLocation(7,7);

      int setdialHI = setupDial.getHeight();
      int setdialWI = setupDial.getWidth();

      // The left panel gets half the dialog width plus 100, 737 of 1275 in the example, and the
      // help panel on the right gets the rest less 5, i.e. 533.
      setupPanel.setSize(new Dimension((setdialWI/2)+100,setdialHI));
      int setupPanelHI = setupPanel.getHeight();
      int setupPanelWI = setupPanel.getWidth();
      setupinfoPanel.setPreferredSize(new Dimension(setdialWI-setupPanelWI-5,setdialHI));

      JLabel yearLabel = new JLabel("Year:");
      yearLabel.setForeground(ltBlueC);
      // getYears builds four school-year strings around saveYrS; the combo is editable so a year
      // outside that list can be typed.
      yrCombo = new JComboBox(getYears(setupDial));
      yrCombo.setToolTipText("Select year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(60,25));
      try{
        yrCombo.setSelectedItem(schoolYearS);
      }catch(Exception setyrcombo){
        System.out.println("exception setyrcombo is:  "+setyrcombo.toString());
      }
      JLabel distLabel = new JLabel("Dist:");
      distLabel.setForeground(ltBlueC);
      // getDists reads the selected year, so yrCombo must exist and hold its selection before this
      // call.
      distCombo = new JComboBox(getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(false);
      distCombo.setPreferredSize(new Dimension(50,25));
      try{
        distCombo.setSelectedItem(schoolDistrictS);
      }catch(Exception setdistcombo){
        System.out.println("exception setdistcombo is:  "+setdistcombo.toString());
      }
      // For any login school other than "700" the district combo is locked once it shows a
      // district, so those users cannot pick another district.
      if (!origSchoolS.equals("700")){
        String testselS = distCombo.getSelectedItem().toString();
        if (testselS==null) testselS="";
        testselS = testselS.trim();
        if (!testselS.equals("")) distCombo.setEnabled(false);
      }
      JLabel schoolLabel = new JLabel("School:");
      schoolLabel.setForeground(ltBlueC);
      // getSchools filters by the year and district combos built just above, so the build order
      // year, district, school must stay.
      schoolCombo = new JComboBox(getSchools());
      schoolCombo.setToolTipText("Select school number to process");
      try{
        // The remembered school index is clamped at 0 from below and at the item count from above;
        // a failing selection is only printed and the combo keeps its default.
        if (defschNdxI<0) defschNdxI = 0;
        if (defschNdxI>schoolCombo.getItemCount()) defschNdxI=schoolCombo.getItemCount();
        schoolCombo.setSelectedIndex(defschNdxI );
      }catch(Exception setsch){
        System.out.println("exception setsch is:  "+setsch);
      }
      schoolCombo.setEditable(false);
      schoolCombo.setPreferredSize(new Dimension(250,25));
      if (!origSchoolS.equals("700")){
        String testselS = schoolCombo.getSelectedItem().toString();
        if (testselS==null) testselS="";
        testselS = testselS.trim();
        if (!testselS.equals("")) schoolCombo.setEnabled(false);
      }
      // add listeners
      yrCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            schoolYearS = yrCombo.getSelectedItem().toString();
            if (schoolYearS==null) schoolYearS="";
            schoolYearS = schoolYearS.trim();
            if (schoolYearS.equals("")){
              new showDialog(thisFrame.getContentPane(),
                "You MUST select a valid year",true);
              return;
            }
            // reset dist and sch combos
            settingYrBool = true;
            refreshdistcombos();
            refreshschcombos();
            createteaseltable();
            settingYrBool = false;
          }catch(Exception getnewyrex){
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      distCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // Ignored during a year change, when the year listener itself refreshes the schools
            // and teachers.
            if (settingYrBool) return;  // exit if setting year field
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if (schoolDistrictS==null) schoolDistrictS="";
            schoolDistrictS = schoolDistrictS.trim();
            if (schoolDistrictS.equals("")){
              new showDialog(thisFrame.getContentPane(),
                "You MUST select a valid district number",true);
              return;
            }
            // Keeps the school listener from reacting while refreshschcombos reloads the school
            // combo.
            settingDistBool = true;
            refreshschcombos();
            createteaseltable();
            settingDistBool = false;
          }catch(Exception getnewdistex){
            System.out.println("exception getnewdistex is:  "+getnewdistex);
          }
        }
      });
      schoolCombo.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // Either flag means the change comes from a programmatic refresh, not from the user.
            if (settingYrBool || settingDistBool) return;  // exit if setting year or district field
            // Items read "number - name"; only the text before the first space is kept, e.g. "030
            // - NAME" gives "030".
            schoolNumberS = schoolCombo.getSelectedItem().toString();
            if (schoolNumberS==null) schoolNumberS="";
            schoolNumberS = schoolNumberS.trim();
            int spclocI=-1;
            spclocI = schoolNumberS.indexOf(" ",0);
            if (spclocI>-1) schoolNumberS = schoolNumberS.substring(0,spclocI);

            if (schoolNumberS.equals("")){
              new showDialog(thisFrame.getContentPane(),
                "You MUST select a valid school number",true);
              return;
            }

            // save so we can set again if necessary
            try{
              // The index is saved so the next opening of the dialog can reselect the same school.
              defschNdxI = schoolCombo.getSelectedIndex();
              if (defschNdxI<0) defschNdxI=0;
              if (defschNdxI>schoolCombo.getItemCount()) defschNdxI=schoolCombo.getItemCount();
            }catch(Exception storeselschndx){
              System.out.println("exception storeselschndx is:  "+storeselschndx.toString());
              storeselschndx.printStackTrace();
            }

            // update table of teachers and schools
            createteaseltable();
          }catch(Exception getnewschex){
            System.out.println("exception getnewschex is:  "+getnewschex);
          }
        }
      });

      // setup setupPanel's subpanels
      JPanel setuptopPanel = new JPanel(new GridLayout(3,1));
      JPanel setupmidPanel = new JPanel(new BorderLayout());
      JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      // Left side layout: a three-row top area (year/district/school, student criteria, order),
      // the teacher pick list with its select buttons in the middle, and Ok/Cancel at the bottom.
      JPanel yrdistschPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stucritPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel orderbyPanel=new JPanel(new GridLayout(2,2));
      teaseltablePanel=new JPanel(new GridLayout(1,1));
      JPanel teaselunselbuttonPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));

      stucritPanel.setBorder(new TitledBorder(null,"Select Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      orderbyPanel.setBorder(new TitledBorder(null,"Select Default Order For The List",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      teaseltablePanel.setBorder(new TitledBorder(null,"Select Teacher(s) For Processing",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times",Font.BOLD,12),ltBlueC));
      yrdistschPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      teaselunselbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Preferred heights of 170, 150, 40 and 35 pixels share out the 570-pixel dialog height.
      setuptopPanel.setPreferredSize(new Dimension((setupPanelWI-5),170));
      setupmidPanel.setPreferredSize(new Dimension((setupPanelWI-5),150));
      setupbotPanel.setPreferredSize(new Dimension((setupPanelWI-5),40));
      teaselunselbuttonPanel.setPreferredSize(new Dimension((setupPanelWI-5),35));

      setuptopPanel.add(yrdistschPanel);
      setuptopPanel.add(stucritPanel);
      setuptopPanel.add(orderbyPanel);
      setupmidPanel.add(teaseltablePanel,BorderLayout.NORTH);
      setupmidPanel.add(teaselunselbuttonPanel,BorderLayout.SOUTH);


      setupPanel.add(setuptopPanel,BorderLayout.NORTH);
      setupPanel.add(setupmidPanel,BorderLayout.CENTER);
      setupPanel.add(setupbotPanel,BorderLayout.SOUTH);

      yrdistschPanel.add(yearLabel);
      yrdistschPanel.add(yrCombo);
      yrdistschPanel.add(distLabel);
      yrdistschPanel.add(distCombo);
      yrdistschPanel.add(schoolLabel);
      yrdistschPanel.add(schoolCombo);

      // add the teacherlst table to the teacherlstpanel
      try{
        // Any earlier scroll pane is removed first; a failure, such as none being there yet, is
        // ignored.
        teaseltablePanel.remove(teaselScroll);
      }catch(Exception scrollRmEx){}
      teaselScroll = new JScrollPane();
      teaseltablePanel.add(teaselScroll,null);
      // createteaseltable further down removes this scroll pane and adds a fresh one around a
      // newly built teacher table.
      teaselScroll.getViewport().add(teaselTable,null);
      teaselScroll.setBackground(panelbg);
      teaselScroll.getViewport().setBackground(panelbg);

      // SEL ALL and UN SEL ALL write a Boolean into column 0 of every row through the table's
      // model, which is the sorter wrapping the selection model.
      miscButton selallB = new miscButton("SEL ALL","Select ALL teachers in the list");
      miscButton unselallB = new miscButton("UN SEL ALL","Un-select all teachers in the list",100,22);
      teaselunselbuttonPanel.add(selallB);
      teaselunselbuttonPanel.add(unselallB);

      selallB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            // Nothing is changed when the list is empty; otherwise each row is set to true and the
            // table is repainted.
            if (teaselTable.getModel().getRowCount()>0){
              for (int mrowI=0;mrowI<teaselTable.getModel().getRowCount();mrowI++)
                teaselTable.getModel().setValueAt(new Boolean(true),mrowI,0);
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }catch(Exception selallerr){
            System.out.println("exception selallerr is:  "+selallerr);
            new showDialog(thisFrame.getContentPane(),"Problem selecting all teachers.\n\nERROR:\n\n"+
              selallerr.toString(),true);
          }
        }
      });
      unselallB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            // Same as SEL ALL but writes false, leaving no teacher selected, which Ok will then
            // refuse.
            if (teaselTable.getModel().getRowCount()>0){
              for (int mrowI=0;mrowI<teaselTable.getModel().getRowCount();mrowI++)
                teaselTable.getModel().setValueAt(new Boolean(false),mrowI,0);
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }catch(Exception unselallerr){
            System.out.println("exception unselallerr is:  "+unselallerr);
            new showDialog(thisFrame.getContentPane(),"Problem de-selecting all teachers.\n\nERROR:\n\n"+
              unselallerr.toString(),true);
          }
        }
      });

      // student criteria: show ssn
      JRadioButton showssnRB = new JRadioButton("Stu SSN",showssnBool);
      // The box starts from showssnBool, so the choice survives reopening setup within one
      // session.
      showssnRB.setForeground(ltBlueC);
      showssnRB.setBackground(panelbg);
      showssnRB.setToolTipText("Click to place checkmark in box to show the student`s social security number.");
      showssnRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          try{
            // Turning the box on inserts "STU SSN" right after "STUDENT NAME" in the display
            // headers and in the original headers, tips and widths; turning it off removes it from
            // all four and rebuilds columnsVisible to match.
            showssnBool = showssnRB.isSelected();
            if (showssnBool){
              // is it in the donotshow list?  if so, remove it
              if (donotshowV.contains("STU SSN")) donotshowV.removeElementAt(donotshowV.indexOf("STU SSN"));
              // The insert happens only when the name column is present and SSN is not yet there,
              // so repeated clicks cannot add it twice.
              if (myTblHeadersV.contains("STUDENT NAME")){
                if (!myTblHeadersV.contains("STU SSN")){
                  // tmpV is the same vector as myTblHeadersV, so the insert changes it directly;
                  // it is then copied into a new vector, dropping any entry whose text is "null".
                  Vector tmpV=myTblHeadersV;
                  int stunamendxI = tmpV.indexOf("STUDENT NAME");
                  tmpV.insertElementAt("STU SSN",stunamendxI+1);
                  myTblHeadersV=null;
                  myTblHeadersV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String hS = tmpV.elementAt(zI).toString();
                    if (hS==null) hS="null";
                    hS=hS.trim();
                    if (!hS.equals("null")) myTblHeadersV.addElement(hS);
                  }// end of for zI
                  tmpV=null;
                  // same for stuschedhead,tips,widths
                  int origstunamendxI = stuschedorigheadV.indexOf("STUDENT NAME");
                  tmpV = new Vector(1,1);
                  tmpV = stuschedorigheadV;
                  tmpV.insertElementAt("STU SSN",origstunamendxI+1);
                  stuschedorigheadV=null;
                  stuschedorigheadV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String tS = tmpV.elementAt(zI).toString();
                    if (tS==null) tS="null";
                    tS=tS.trim();
                    if (!tS.equals("null")) stuschedorigheadV.addElement(tS);
                  }// end of for zI
                  tmpV=null;
                  // tips
                  tmpV = new Vector(1,1);
                  tmpV = stuschedtipsV;
                  tmpV.insertElementAt("Student`s SSN",origstunamendxI+1);
                  stuschedtipsV=null;
                  stuschedtipsV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String tS = tmpV.elementAt(zI).toString();
                    if (tS==null) tS="null";
                    tS=tS.trim();
                    if (!tS.equals("null")) stuschedtipsV.addElement(tS);
                  }// end of for zI
                  tmpV=null;
                  // column widths
                  tmpV = new Vector(1,1);
                  tmpV = stuschedwidthsV;
                  // The SSN column gets a 70-pixel preferred width.
                  tmpV.insertElementAt("70",origstunamendxI+1);
                  stuschedwidthsV=null;
                  stuschedwidthsV = new Vector(1,1);
                  for (int zI=0;zI<tmpV.size();zI++){
                    String tS = tmpV.elementAt(zI).toString();
                    if (tS==null) tS="null";
                    tS=tS.trim();
                    if (!tS.equals("null")) stuschedwidthsV.addElement(tS);
                  }// end of for zI
                  tmpV=null;
                  // columnsVisble array
                  boolean[] tcolumnsVisible = columnsVisible;
                  columnsVisible=null;
                  columnsVisible = new boolean[myTblHeadersV.size()];
                  for (int nvisI=0;nvisI<columnsVisible.length;nvisI++){
                    if (nvisI==origstunamendxI+1){
                      columnsVisible[nvisI]=true;
                    }else{
                      if (nvisI<tcolumnsVisible.length){
                        if (tcolumnsVisible[nvisI]) columnsVisible[nvisI]=true;
                        else columnsVisible[nvisI]=false;
                      }else{
                        columnsVisible[nvisI]=true;
                      }
                    }
                  }// end of for nvisI
                  tcolumnsVisible=null;
                }// end of is STU SSN not in myTblHeaders?
              }// end of is STUDENT NAME in myTblHeaders?
            }else{
              // is it in the donotshow list?  if not, add it
              if (!donotshowV.contains("STU SSN")){
                Vector xV = new Vector(1,1);
                xV.addElement("STU SSN");
                xV.addElement("STUDENT NAME");
                donotshowV.addElement(xV);
                xV=null;
              }
              // Removal runs only when the SSN header is present, so turning the box off twice
              // does nothing more.
              if (myTblHeadersV.contains("STU SSN")){
                Vector tmpV=myTblHeadersV;
                int stussnndxI = tmpV.indexOf("STU SSN");
                tmpV.removeElementAt(stussnndxI);
                myTblHeadersV=null;
                myTblHeadersV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String hS = tmpV.elementAt(zI).toString();
                  if (hS==null) hS="null";
                  hS=hS.trim();
                  if (!hS.equals("null")) myTblHeadersV.addElement(hS);
                }// end of for zI
                tmpV=null;
                // same for stuschedhead,tips,widths
                int origstussnndxI = stuschedorigheadV.indexOf("STU SSN");
                tmpV = new Vector(1,1);
                tmpV = stuschedorigheadV;
                tmpV.removeElementAt(origstussnndxI);
                stuschedorigheadV=null;
                stuschedorigheadV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String tS = tmpV.elementAt(zI).toString();
                  if (tS==null) tS="null";
                  tS=tS.trim();
                  if (!tS.equals("null")) stuschedorigheadV.addElement(tS);
                }// end of for zI
                tmpV=null;
                // tips
                tmpV = new Vector(1,1);
                tmpV = stuschedtipsV;
                tmpV.removeElementAt(origstussnndxI);
                stuschedtipsV=null;
                stuschedtipsV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String tS = tmpV.elementAt(zI).toString();
                  if (tS==null) tS="null";
                  tS=tS.trim();
                  if (!tS.equals("null")) stuschedtipsV.addElement(tS);
                }// end of for zI
                tmpV=null;
                // column widths
                tmpV = new Vector(1,1);
                tmpV = stuschedwidthsV;
                tmpV.removeElementAt(origstussnndxI);
                stuschedwidthsV=null;
                stuschedwidthsV = new Vector(1,1);
                for (int zI=0;zI<tmpV.size();zI++){
                  String tS = tmpV.elementAt(zI).toString();
                  if (tS==null) tS="null";
                  tS=tS.trim();
                  if (!tS.equals("null")) stuschedwidthsV.addElement(tS);
                }// end of for zI
                tmpV=null;
                // columnsVisble array
                boolean[] tcolumnsVisible = columnsVisible;
                columnsVisible=null;
                columnsVisible = new boolean[myTblHeadersV.size()];
                // Flags after the removed slot move down one place: with SSN at old index 1, new
                // index 1 takes the old flag at 2, and so on.
                for (int nvisI=0;nvisI<columnsVisible.length;nvisI++){
                  int chkndxI=nvisI;
                  if (nvisI>=origstussnndxI) chkndxI = nvisI+1;
                  if (tcolumnsVisible[chkndxI]) columnsVisible[nvisI]=true;
                  else columnsVisible[nvisI]=false;
                }// end of for nvisI
                tcolumnsVisible=null;
              }// end of is STU SSN in myTblHeaders?
            }// end of else show ssn is false
            // With the rebuild flag false only the column parameters are recomputed; the shown
            // table takes the new header list the next time rows are loaded.
            restructureschedtable(myTblHeadersV,null,false,setupDial.getContentPane());
          }catch(Exception showssnactionerr){
            System.out.println("exception showssnactionerr is:  "+showssnactionerr.toString());
            showssnactionerr.printStackTrace();
          }// end of try/catch
        }
      });// end of showssnRB listener

      // active students only, with an 'as of' date
      JRadioButton activeCB = new JRadioButton("Active Only",activeOnlyB);
      activeCB.setForeground(ltBlueC);
      activeCB.setBackground(panelbg);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");

      JLabel asOfLabelL = new JLabel(" As Of:");
      asOfLabelL.setForeground(ltBlueC);
      try{
      // The old field is dropped and a new one made, so the field read by the query and print code
      // is always the one in the current dialog.
      asOfDateT=null;
      }catch(Exception remooldasofdate){}
      asOfDateT=new JTextField();
      asOfDateT.setPreferredSize(new Dimension(70,22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      asOfDateT.setBackground(Color.red);
      // Red with editing on marks the date as required for active-only runs; white with editing
      // off means it is ignored.
      if (!activeOnlyB){
        asOfDateT.setEnabled(false);
        asOfDateT.setBackground(Color.white);
      }else{
        asOfDateT.setEnabled(true);
        asOfDateT.setBackground(Color.red);
      }
      // The field starts at today's date in MM/dd/yyyy form, the same pattern the query's to_date
      // call expects.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());
      currDateS=currDateS.trim();
      try{
        asOfDateT.setText(currDateS);
      }catch(Exception setAsOfDateEx){
        System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }

      // A press on an enabled field opens the date picker through showDate; on a disabled field it
      // only resets the colour to white.
      asOfDateT.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent me){
          try{
            asOfDateT.setBackground(Color.red);
            if (asOfDateT.isEnabled()){
              showDate(asOfDateT,setupDial);
            }else{
              asOfDateT.setBackground(Color.white);
            }
          }catch(Exception asofdateboxaction){
            System.out.println("exception asofdateboxaction is:  "+asofdateboxaction.toString());
            asofdateboxaction.printStackTrace();
          }

        }
      });
      // Toggling active-only turns the date field on (red) or off (white); getstuinformation and
      // the Ok handler read activeOnlyB.
      activeCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            activeOnlyB = activeCB.isSelected();
            asOfDateT.setEnabled(true);
            asOfDateT.setBackground(Color.red);
            if (!activeOnlyB){
              asOfDateT.setEnabled(false);
              asOfDateT.setBackground(Color.white);
            }
          }catch(Exception endisableactive){
            System.out.println("exception endisableactive is:  "+endisableactive.toString());
            endisableactive.printStackTrace();
          }
        }
      });
      stucritPanel.add(showssnRB);
      stucritPanel.add(activeCB);
      stucritPanel.add(new JLabel(""));
      stucritPanel.add(asOfLabelL);
      stucritPanel.add(asOfDateT);

      // Vector of possible grades:
      Vector gradesV=new Vector(1,1);
      // Grade choices run from "-1" to "99" as two-digit strings; they are compared as numbers
      // with Functions.atoi and bound with Integer.parseInt.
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
      // create comboboxes
      JComboBox stugdFromCB = new JComboBox(gradesV);
      JComboBox stugdToCB = new JComboBox(gradesV);
      // Both lists show all 15 entries without scrolling.
      stugdFromCB.setMaximumRowCount(gradesV.size());
      stugdToCB.setMaximumRowCount(gradesV.size());
      gradesV=null;
      // set previous values
      try{
        // Restores the saved range, or the first entry when a saved value is blank; a value not in
        // the list can still show since the combos are editable.
        if (!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
        else stugdFromCB.setSelectedIndex(0);
      }catch(Exception setgdfrom){
        System.out.println("exception setgdfrom is:  "+setgdfrom.toString());
      }
      try{
        if (!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
        else stugdToCB.setSelectedIndex(0);
      }catch(Exception setgdto){
        System.out.println("exception setgdto is:  "+setgdto.toString());
      }
      // add listeners to grade comboboxes to check for proper low and high values
      stugdFromCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // Reads the new starting grade; a blank value stops here with a message.
            stugdFromS = stugdFromCB.getSelectedItem().toString();
            if (stugdFromS==null) stugdFromS="";
            stugdFromS=stugdFromS.trim();
            if (stugdFromS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting student grade level.\n",true);
              return;
            }
            // make sure stugdToS allows for the selection
            try{
              stugdToS = stugdToCB.getSelectedItem().toString();
              if (stugdToS==null) stugdToS="";
              stugdToS=stugdToS.trim();
            }catch(Exception getstugdtoerrfromsction){
              System.out.println("exception getstugdtoerrfromsction is:  "+getstugdtoerrfromsction.toString());
              getstugdtoerrfromsction.printStackTrace();
              stugdToS="99";
            }
            try{
              // A start above the end swaps them: picking from "10" while to is "05" leaves from
              // "05" and to "10".
              if (Functions.atoi(stugdFromS)>Functions.atoi(stugdToS)){
                // swap them
                try{
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;
                  settinggdBool=true;
                  // Setting the other combo fires its listener, which re-reads both values; by
                  // then they are in order, so no further swap follows.
                  stugdFromCB.setSelectedItem(stugdFromS);
                  settinggdBool=true;
                  stugdToCB.setSelectedItem(stugdToS);
                  settinggdBool=false;
                }catch(Exception resetgdfromex){
                  System.out.println("in grade FROM combobox action, exception resetgdtoex is:  "+resetgdfromex.toString());
                  resetgdfromex.printStackTrace();
                  settinggdBool=false;
                }
              }
            }catch(Exception checkgdfromex){
              System.out.println("exception checkgdfromex is:  "+checkgdfromex);
            }
          }catch(Exception gradeFactionerr){
            System.out.println("exception gradeFactionerr is:  "+gradeFactionerr.toString());
          }// end of try/catch
        }
      });
      stugdToCB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // make sure stugdFromS allows for the selection
            try{
              // The to-grade listener mirrors the from-grade one; if the from value cannot be read
              // it falls back to "-1".
              stugdFromS = stugdFromCB.getSelectedItem().toString();
              if (stugdFromS==null) stugdFromS="";
              stugdFromS=stugdFromS.trim();
            }catch(Exception getstugdfromerrtosction){
              System.out.println("exception getstugdfromerrtosction is:  "+getstugdfromerrtosction.toString());
              getstugdfromerrtosction.printStackTrace();
              stugdFromS="-1";
            }
            stugdToS = stugdToCB.getSelectedItem().toString();
            if (stugdToS==null) stugdToS="";
            stugdToS=stugdToS.trim();
            if (stugdToS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(),"Please select a valid starting ending grade level.\n",true);
              return;
            }
            try{
              // Same swap as the from-grade listener, so whichever combo changes, the pair ends up
              // with from not above to.
              if (Functions.atoi(stugdFromS)>Functions.atoi(stugdToS)){
                // swap them
                try{
                  String savegdfS = stugdFromS;
                  stugdFromS = stugdToS;
                  stugdToS = savegdfS;
                  settinggdBool=true;
                  stugdFromCB.setSelectedItem(stugdFromS);
                  settinggdBool=true;
                  stugdToCB.setSelectedItem(savegdfS);
                  stugdToS = savegdfS;
                  settinggdBool=false;
                }catch(Exception resetgdtoex){
                  System.out.println("in grade TO combobox action, exception resetgdtoex is:  "+resetgdtoex.toString());
                  resetgdtoex.printStackTrace();
                  settinggdBool=false;
                }
              }
            }catch(Exception checkgdtoex){
              System.out.println("exception checkgdtoex is:  "+checkgdtoex);
            }
          }catch(Exception gradeTactionerr){
            System.out.println("exception gradeTactionerr is:  "+gradeTactionerr.toString());
            gradeTactionerr.printStackTrace();
          }// end of try/catch
        }
      });
      stugdFromCB.setPreferredSize(new Dimension(40,22));
      stugdFromCB.setSize(new Dimension(50,22));
      // Editable, so a grade can be typed; the Ok handler only checks that both are non-blank.
      stugdFromCB.setEditable(true);
      stugdFromCB.setToolTipText("Select starting student grade");

      stugdToCB.setPreferredSize(new Dimension(40,22));
      stugdToCB.setEditable(true);
      stugdToCB.setToolTipText("Select ending student grade");

      JLabel stugdfL = new JLabel(" Gd From:");
      stugdfL.setForeground(ltBlueC);
      JLabel stugdtL = new JLabel(" Gd To:");
      stugdtL.setForeground(ltBlueC);
      stucritPanel.add(stugdfL);
      stucritPanel.add(stugdFromCB);
      stucritPanel.add(stugdtL);
      stucritPanel.add(stugdToCB);

      // Four mutually exclusive orders; each maps to one ORDER BY clause stored in defaultorderS.
      stunameorderRB=new JRadioButton("Stu Name Order",true);
      stunameschorderRB=new JRadioButton("Stu Name Within School Order",false);
      teanameorderRB=new JRadioButton("Tea Name Order",false);
      teanameschorderRB=new JRadioButton("Tea Name Within School Order",false);
      stunameorderRB.setForeground(Color.white);
      stunameschorderRB.setForeground(Color.white);
      teanameorderRB.setForeground(Color.white);
      teanameschorderRB.setForeground(Color.white);
      stunameorderRB.setBackground(panelbg);
      stunameschorderRB.setBackground(panelbg);
      teanameorderRB.setBackground(panelbg);
      teanameschorderRB.setBackground(panelbg);

      // The group keeps exactly one order selected, since one button is created selected.
      ButtonGroup orderbuttonsBG = new ButtonGroup();
      orderbuttonsBG.add(stunameorderRB);
      orderbuttonsBG.add(stunameschorderRB);
      orderbuttonsBG.add(teanameorderRB);
      orderbuttonsBG.add(teanameschorderRB);

      // Restores the saved order; a value matching none of the four labels leaves "Stu Name Order"
      // selected and defaultorderS as it was.
      try{
        if (savefiles_orderbyS.equals("Stu Name Order")){
          stunameorderRB.setSelected(true);
          defaultorderS="order by stlname,stfname,stmidname,sccor";
        }else if (savefiles_orderbyS.equals("Stu Name Within School Order")){
          stunameschorderRB.setSelected(true);
          defaultorderS="order by scschool,stlname,stfname,stmidname,sccor";
        }else if (savefiles_orderbyS.equals("Tea Name Order")){
          teanameorderRB.setSelected(true);
          defaultorderS="order by sctea,stlname,stfname,stmidname,sccor";
        }else if (savefiles_orderbyS.equals("Tea Name Within School Order")){
          teanameschorderRB.setSelected(true);
          defaultorderS="order by scschool,sctea,stlname,stfname,stmidname,sccor";
        }
      }catch(Exception setorderbybuttons){
        System.out.println("exception setorderbybuttons is:  "+setorderbybuttons.toString());
        setorderbybuttons.printStackTrace();
      }

      orderbyPanel.add(stunameorderRB);
      orderbyPanel.add(stunameschorderRB);
      orderbyPanel.add(teanameorderRB);
      orderbyPanel.add(teanameschorderRB);

      // add listeners to orderby buttons
      stunameorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // Each order button replaces defaultorderS only when it becomes selected;
            // writeSetupToFile saves the label later.
            if (stunameorderRB.isSelected()) defaultorderS="order by stlname,stfname,stmidname,sccor";
          }catch(Exception procstunameord){
            System.out.println("exception procstunameord is:  "+procstunameord.toString());
            procstunameord.printStackTrace();
          }
        }
      });
      stunameschorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (stunameschorderRB.isSelected())  defaultorderS="order by scschool,stlname,stfname,stmidname,sccor";
          }catch(Exception procstunameschord){
            System.out.println("exception procstunameschord is:  "+procstunameschord.toString());
            procstunameschord.printStackTrace();
          }
        }
      });
      teanameorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (teanameorderRB.isSelected())  defaultorderS="order by sctea,stlname,stfname,stmidname,sccor";
          }catch(Exception procteanameord){
            System.out.println("exception procteanameord is:  "+procteanameord.toString());
            procteanameord.printStackTrace();
          }
        }
      });
      teanameschorderRB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            if (teanameschorderRB.isSelected())  defaultorderS="order by scschool,sctea,stlname,stfname,stmidname,sccor";
          }catch(Exception procteanameschord){
            System.out.println("exception procteanameschord is:  "+procteanameschord.toString());
            procteanameschord.printStackTrace();
          }
        }
      });

      // add OK and Cancel buttons to setupbotPanel
      miscButton okButton = new miscButton("Ok","Create the testing list");
      miscButton cancelButton = new miscButton("Cancel","Cancel settings");
      setupbotPanel.add(okButton);
      setupbotPanel.add(cancelButton);
      // add actions to okButton
      okButton.addActionListener(new ActionListener(){
        // Reads and checks the setup, collects the selected teachers, runs the student query,
        // saves the settings and, when rows come back, closes the dialog and starts the worker
        // thread.
        public void actionPerformed(ActionEvent e){
          // verify setup first
          try{
            // The single-teacher name and the year, district and school are cleared first so
            // values from a previous run cannot leak into this one.
            myThread=null;
            useoneteaS="";
            schoolYearS="";
            try{
              schoolYearS = yrCombo.getSelectedItem().toString();
            }catch(Exception getschyrerr){
              System.out.println("exception getschyrerr is:  "+getschyrerr);
            }
            int spaceLocI=-1;
            // Only the text before the first space is kept for year, district and school, e.g.
            // "030 - NAME" becomes "030".
            spaceLocI = schoolYearS.indexOf(" ",0);
            if (spaceLocI>-1) schoolYearS = schoolYearS.substring(0,spaceLocI);

            schoolDistrictS="";
            try{
              schoolDistrictS = distCombo.getSelectedItem().toString();
            }catch(Exception getdisterr){
              System.out.println("exception getdisterr is:  "+getdisterr);
            }
            spaceLocI=-1;
            spaceLocI = schoolDistrictS.indexOf(" ",0);
            if (spaceLocI>-1) schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);

            schoolNumberS="";
            try{
              schoolNumberS = schoolCombo.getSelectedItem().toString();
            }catch(Exception getschnumerr){
              System.out.println("exception getschnumerr is:  "+getschnumerr);
            }
            spaceLocI=-1;
            spaceLocI = schoolNumberS.indexOf(" ",0);
            if (spaceLocI>-1) schoolNumberS = schoolNumberS.substring(0,spaceLocI);
          }catch(Exception testsetupyrdistsch){
            System.out.println("exception testsetupyrdistsch is:  "+testsetupyrdistsch.toString());
            testsetupyrdistsch.printStackTrace();
          }


          // Values left null by a failed read become empty strings here so the blank checks below
          // catch them.
          if (schoolYearS==null) schoolYearS="";
          schoolYearS=schoolYearS.trim();
          if (schoolDistrictS==null) schoolDistrictS="";
          schoolDistrictS=schoolDistrictS.trim();
          if (schoolNumberS==null) schoolNumberS="";
          schoolNumberS=schoolNumberS.trim();

          boolean teaselectedBool=false;
          // schools of the teachers selected in the teacher table
          useschoolsV=new Vector(1,1);

          // count the teachers selected in the teacher table
          int numselteasI=0;
          try{
            // Walks every teacher row through the table's model; a read error stops here with a
            // message, and the dialog stays open.
            for (int rowndxI=0;rowndxI<teaselTable.getModel().getRowCount();rowndxI++){
              // is it selected?
              String selS = teaselTable.getModel().getValueAt(rowndxI,0).toString();
              if (selS==null) selS="";
              selS=selS.trim();
              // Column 0 holds a Boolean, so its text is "true" or "false".
              if (selS.equalsIgnoreCase("true")){
                // save tea and school
                String tteaS = teaselTable.getModel().getValueAt(rowndxI,1).toString();
                if (tteaS==null) tteaS="";
                tteaS=tteaS.trim();
                String tschS = teaselTable.getModel().getValueAt(rowndxI,2).toString();
                if (tschS==null) tschS="";
                tschS=tschS.trim();
                // Rows with a blank teacher or school, like the placeholder row createteasV adds
                // when nothing is found, do not count as a selection.
                if (!tteaS.equals("") && !tschS.equals("")){
                  teaselectedBool=true;
                  // save individual tea for later use, maybe
                  useoneteaS = tteaS;
                  numselteasI++;
                  // add to list of used schools
                  if (!useschoolsV.contains(tschS)) useschoolsV.addElement(tschS);
                }
              }
            }// end of for rowndxI
          }catch(Exception testselteaerr){
            System.out.println("exception testselteaerr is:  "+testselteaerr.toString());
            System.out.println("was testing for at least one selected tea");
            testselteaerr.printStackTrace();
            myDialog = new showDialog(setupDial.getContentPane(),
              "Unable to verify that you have a teacher selected.\n\nERROR:\n\n"+
              testselteaerr.toString(),true);
            return;
          }
          // With two or more teachers selected the single-teacher filter is dropped;
          // createStuVector then keeps only rows matching a selected teacher and school.
          if (numselteasI!=1) useoneteaS="";

          // The as-of date is required only when active-only is on.
          boolean activeokBool=true;
          if (activeOnlyB){
            activeokBool=false;
            String testldateS = asOfDateT.getText();
            if (testldateS==null) testldateS="";
            testldateS=testldateS.trim();
            if (!testldateS.equals("")) activeokBool=true;
          }

          // Checks run in this order: year, district and school, then grade range, then a teacher,
          // then the as-of date; the first failure shows a message and leaves the dialog open.
          if (schoolYearS.equals("") || schoolDistrictS.equals("") ||
              schoolNumberS.equals("")){
            myDialog = new showDialog(setupDial.getContentPane(),
              "You must select non-blank values for all setup",true);
            return;
          }else{
            if (stugdFromS.equals("") || stugdToS.equals("")){
              myDialog = new showDialog(setupDial.getContentPane(),
                "You must select non-blank values for the student grade range.",true);
              return;
            }
            // ensure that a teacher has been selected in the lower portion screen
            if (!teaselectedBool){
              myDialog = new showDialog(setupDial.getContentPane(),
                "You must select at least one teacher in the list.",true);
              return;
            }
            // ensure active access properly set
            if (!activeokBool){
              myDialog = new showDialog(setupDial.getContentPane(),
                "Please select an `As Of Date` for active students.",true);
              return;
            }
            // Summary of the run shown in the frame's title label, e.g. year, district, SSN
            // choice, as-of date and order.
            String lmsgS="TESTING LIST FOR YEAR:  "+schoolYearS+
                    "     DIST:  "+schoolDistrictS;
            if (showssnBool) lmsgS=lmsgS+"    (Show SSN)";
            else lmsgS=lmsgS+"    (Skip SSN)";
            if (activeCB.isSelected()){
              String testldateS = asOfDateT.getText();
              if (testldateS==null) testldateS="";
              testldateS=testldateS.trim();
              lmsgS=lmsgS+"     Active As Of:  "+testldateS;
            }
            // add order
            try{
              lmsgS=lmsgS+"     Ordering by:  ";
              if (stunameorderRB.isSelected()){
                lmsgS=lmsgS+stunameorderRB.getText();
              }else if (stunameschorderRB.isSelected()){
                lmsgS=lmsgS+stunameschorderRB.getText();
              }else if (teanameorderRB.isSelected()){
                lmsgS=lmsgS+teanameorderRB.getText();
              }else if (teanameschorderRB.isSelected()){
                lmsgS=lmsgS+teanameschorderRB.getText();
              }
            }catch(Exception addordermsgerr){
              System.out.println("exception addordermsgerr is:  "+addordermsgerr.toString());
              addordermsgerr.printStackTrace();
            }
            // set the message with the setup info
            rosterLabel.setText(lmsgS);
            try{
              DisplayMessage dm = new DisplayMessage("Gathering information, please wait...");
              // The query runs while the modal dialog is still open, so its failures appear in
              // dialogs over the setup.
              infoRS = getstuinformation(setupDial.getContentPane());
              try{
                dm.setVisible(false);
                dm=null;
              }catch(Exception closedm){}
              try{
                // save setup information
                writeSetupToFile();
                // Settings are saved whether or not rows come back; first() both tests for a row
                // and moves the cursor back to the start, which createStuVector relies on.
                if (infoRS != null &&  infoRS.first()){
                  setupDial.setVisible(false);
                  setupDial.dispose();
                  // The dialog is closed before the worker thread starts building the rows.
                  startselection();
                }else{
                  // With no rows the dialog stays open so the user can change the setup and try
                  // again.
                  myDialog = new showDialog(setupDial.getContentPane(),
                    "No records were selected from the student schedules for your setup",true);
                }
              }catch(Exception firstEx){
                System.out.println("in ok button action, exception firstEx is:  "+firstEx);
                myDialog = new showDialog(setupDial.getContentPane(),
                  "Problem found while checking for teachers in the student\nschedule file.\n\nERROR:\n\n"+
                  firstEx.toString(),true);
              }
            }catch(Exception getTeaRs){
              System.out.println("exception getTeaRs is:  "+getTeaRs);
              System.out.println("unable to populate the table");
              myDialog = new showDialog(setupDial.getContentPane(),
                "Problem found while processing your setup.\n\nERROR:\n\n"+
                getTeaRs.toString(),true);
            }// end of returning teacher information
          }// end of else all needed values for run are non-blank
        }// end of actionPerformed for okButton
      });// end of okButton listener

      // add action to cancel button
      cancelButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          // Cancel only closes the dialog; the result table and the settings already changed
          // through the listeners stay as they are.
          setupDial.setVisible(false);
          setupDial.dispose();
          return;
        }
      });// end of cancelButton actionPerformed

      // map out the teacher table and school table
      createteaseltable();

      // make setup message screen
      try{
        // The help text pane is built once and reused on later openings; removing and re-adding it
        // moves it into the new dialog.
        setupinfoPanel.remove(setupmessScrollPane);
      }catch(Exception removegpamess){}
      if (setupmessScrollPane==null){
        JTextArea setupMessageTA = new JTextArea();
        try{
          setupMessageTA.setEditable(false);
          setupMessageTA.setBorder(null);
          setupMessageTA.setBackground(new Color(210,255,210));
          setupMessageTA.setFont(new Font("Courier New",Font.BOLD,12));
          // Fixed help text for the setup screen, shown in a read-only monospaced area.
          String tmpmsgS="PLEASE READ:\n\n"+
            "Select the correct year, district, and\n"+
            "school.\n\n"+
            "Central Office:  Select school `700`\n"+
            "to process ALL schools in the selected\n"+
            "district.  A single school can also be\n"+
            "selected for processing.\n\n"+
            "Stu SSN:  Select to process/show the\n"+
            "student`s social security number.  Un-\n"+
            "select to not include the ssn.\n\n"+
            "Active Only:\n\n"+
            "   - Select for active students only.\n"+
            "   - Unselect for active and inactive\n"+
            "     students.\n\n"+
            "As Of Date:  Students with a leave\n"+
            "date earlier than or equal to the\n"+
            "`As Of Date` will be considered\n"+
            "inactive.\n\n"+
            "Gd From:  Select a starting student\n"+
            "grade range to process.\n\n"+
            "Gd Thru:  Select the ending student\n"+
            "grade range to process.\n\n"+
            "  If all schools are to be processed,\n"+
            "  you should consider selecting the\n"+
            "  lowest available grade through the\n"+
            "  the largest available grade.\n\n"+
            "  If a single school is to be pro-\n"+
            "  cessed, select the student grade\n"+
            "  range you want to process for that\n"+
            "  school.\n\n"+
            "Select Default Order For The List:\n\n"+
            "   - Select one of the 4 options as\n"+
            "     the default sort order for the\n"+
            "     list:\n\n"+
            "   Stu Name Order:  order by student\n"+
            "   name, then course name (this is the\n"+
            "   default order).\n\n"+
            "   Stu Name Within School Order:\n"+
            "   order by school number, student\n"+
            "   names, and then by course name.\n\n"+
            "   Tea Name Order:  order by teacher,\n"+
            "   student names, then course.\n\n"+
            "   Tea Name Within School Order:\n"+
            "   order by school number, teacher,\n"+
            "   student, and then by course.\n\n"+
            "Select Teacher(s) For Processing:\n\n"+
            "   Click on a teacher`s row to select\n"+
            "   or unselect the teacher for pro-\n"+
            "   cessing (default is all selected).\n\n"+
            "   The list can be sorted by teacher\n"+
            "   name or by school number: click\n"+
            "   the column header to sort the\n"+
            "   table.\n\n"+
            "SEL ALL:  click to select all teachers\n"+
            "    in the teacher list.\n\n"+
            "UN SEL ALL:  click to unselect all\n"+
            "    teachers in the teacher list.\n\n"+
            "Click `Ok` to create the results, or\n"+
            "`Cancel` to abort.\n\n"+
            "FORMATTING THE RESULTS TABLE TO SUITE\n"+
            "YOUR NEEDS:\n\n"+
            "You will be able to sort the results\n"+
            "by clicking on the header of the col-\n"+
            "umn you want to sort.\n\n"+
            "You will be able to move the columns\n"+
            "into any order you desire by clicking\n"+
            "on the column header, then dragging\n"+
            "it to a new position.\n\n"+
            "HIDE COLUMNS:  Click the button\n"+
            "labeled 'Hide Cols' to display a\n"+
            "menu listing the table's columns.\n\n"+
            "Click on a checkbox to toggle the\n"+
            "selection for that column:\n\n"+
            "  Checked:    show the column.\n"+
            "  Unchecked:  hide the column.\n\n"+
            "OUTPUT:\n\n"+
            "When `OK` is clicked on the setup\n"+
            "screen, the following information\n"+
            "will be displayed (order depends on\n"+
            "your order selected on the setup\n"+
            "screen):\n\n"+
            "STUDENT NAME - name of the student\n"+
            "SSN - social security number of the\n"+
            "  student\n"+
            "GD - student`s grade for the selected\n"+
            "  year\n"+
            "COURSE - name of the course the student\n"+
            "  is scheduled to\n"+
            "TEACHER - name of the teacher the stu-\n"+
            "  dent is scheduled to\n"+
            "SCH - school number the student is\n"+
            "  assigned to\n\n"+
            "EXPORTING TO AN EXCEL FILE:\n\n"+
            "  If you need to export the results to\n"+
            "  an Excel file, select the table by\n"+
            "  clicking in any one of the cells.\n\n"+
            "  Do a `CTRL-A` to select the table.\n"+
            "  Do a `CTRL-C` to copy the table.\n"+
            "  Read the red box that gets displayed\n"+
            "  then close it.  Perform the `paste`\n"+
            "  operation in an Excel file.\n\n"+
            "PRINTING:\n\n"+
            "Click the button labeled `PRINT` to\n"+
            "print the results to your selected\n"+
            "printer.\n\n"+
            "You should see a `Print Preview`\n"+
            "screen. At the bottom of the preview,\n"+
            "a page count will be displayed.  If\n"+
            "the number of pages seems large,\n"+
            "review the preview to see if any of\n"+
            "the `rows` wrap to 2 lines (such as\n"+
            "the student name column).  If so, you\n"+
            "can expand the column in the table\n"+
            "in the `Testing Program`, not the\n"+
            "preview, to print the record on a\n"+
            "single row, instead of wrapping it to\n"+
            "2 rows during printing.  Click the\n"+
            "`PRINT` button again to see if the\n"+
            "number of pages is reduced on the\n"+
            "`Print Preview` screen.\n\n"+
            "Click the printer icon in the print\n"+
            "preview screen to print the report,\n"+
            "or click `File` in the menu at the\n"+
            "top of the `Print Preview` screen,\n"+
            "then select the `Print` option.  You\n"+
            "will see a `Print` dialog, click `OK`\n"+
            "to print to the selected printer.\n";
          setupMessageTA.setText(tmpmsgS);
          setupmessScrollPane = new JScrollPane(setupMessageTA,
                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
          setupmessScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
          // Sized to fill the right-hand panel next to the setup controls.
          setupmessScrollPane.setPreferredSize(new Dimension(setdialWI-setupPanelWI-5,setdialHI));
        }catch(Exception buildsetupmsgerr){
          System.out.println("exception buildsetupmsgerr is:  "+buildsetupmsgerr.toString());
          buildsetupmsgerr.printStackTrace();
        }
      }
      try{
        setupinfoPanel.add(setupmessScrollPane);
        setupinfoPanel.setVisible(true);
        setupinfoPanel.setBackground(panelbg);
      }catch(Exception addmsgpanetopanel){
        System.out.println("exception addmsgpanetopanel is:  "+addmsgpanetopanel.toString());
        addmsgpanetopanel.printStackTrace();
      }
      // setup setup backgrounds
      setuptopPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg);
      setupbotPanel.setBackground(panelbg);
      setupPanel.setBackground(panelbg);
      setupinfoPanel.setBackground(panelbg);
      yrdistschPanel.setBackground(panelbg);
      stucritPanel.setBackground(panelbg);
      orderbyPanel.setBackground(panelbg);
      teaseltablePanel.setBackground(panelbg);
      teaselunselbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);

      // setVisible on a modal dialog blocks here until Ok or Cancel disposes it.
      setupDial.setVisible(true);
    }catch(Exception getSetupAllEx){
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
      getSetupAllEx.printStackTrace();
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(getContentPane(),
        "Unable to show the setup dialog.\n\nERROR:\n\n"+
        getSetupAllEx.toString(),true);
    }
 }// end of getSetup

    /**
     * Returns the teacher pick list rows, each [Boolean, teacher, school]: one selected row per
     * distinct non-blank teacher from getTeas, or a single unselected [false, "", ""] row when
     * nothing is found or a step fails, so the table never has zero rows.
     */
    Vector createteasV() {
        ResultSet teasRS = null;

        Vector myteaV = new Vector(1, 1);

        // Placeholder row returned when the query yields nothing.
        Vector tcolsV = new Vector(1, 1);
        tcolsV.addElement(new Boolean(false));
        tcolsV.addElement("");
        tcolsV.addElement("");
        myteaV.addElement(tcolsV);

        try {
            teasRS = getTeas();
            try {
                if ((teasRS != null)
                        && (teasRS.first())) {
                    // The placeholder is discarded only once the query has at least one row.
                    myteaV = new Vector(1, 1);
                    do {
                        String tteaS = teasRS.getString("sctea");
                        if (tteaS == null) {
                            tteaS = "";
                        }
                        tteaS = tteaS.trim();

                        String tschnumS = teasRS.getString("scschool");
                        if (tschnumS == null) {
                            tschnumS = "";
                        }
                        tschnumS = tschnumS.trim();

                        // Rows with a blank teacher name are skipped; new rows start selected.
                        if (!tteaS.equals("")) {

                            tcolsV = new Vector(1, 1);
                            tcolsV.addElement(new Boolean(true));
                            tcolsV.addElement(tteaS);
                            tcolsV.addElement(tschnumS);
                            myteaV.addElement(tcolsV);
                            tcolsV = null;
                        }
                    } while (teasRS.next());
                }
            } //try to process each teacher 
            catch (Exception createteavex) {
                System.out.println("in method 'createteasV', exception createteavex is:  " + createteavex.toString());
                myDialog = new showDialog(getContentPane(),
                        "Problem processing the teacher information for the\nteacher selection table.\n\nERROR:\n\n" + createteavex.toString(), true);

                // On a processing error the list falls back to the placeholder row, after a
                // message.
                myteaV = new Vector(1, 1);

                tcolsV = new Vector(1, 1);
                tcolsV.addElement(new Boolean(false));
                tcolsV.addElement("");
                tcolsV.addElement("");
                myteaV.addElement(tcolsV);
            } //catch with problem processing each teacher for the table
        } //try to create teachers 
        catch (Exception createteavALL) {
            System.out.println("in method 'createteasV', exception createteavALL is:  " + createteavALL.toString());
            myDialog = new showDialog(getContentPane(),
                    "Problem creating the teacher information for the\nteacher selection table.\n\nERROR:\n\n" + createteavALL.toString(), true);

            myteaV = new Vector(1, 1);

            tcolsV = new Vector(1, 1);
            tcolsV.addElement(new Boolean(false));
            tcolsV.addElement("");
            tcolsV.addElement("");

            myteaV.addElement(tcolsV);
        } //catch during creating the teachers for the table

        // Also covers a result set whose teacher names were all blank, which leaves the list
        // empty.
        if ((myteaV == null)
                || (myteaV.size() < 1)) {
            myteaV = new Vector(1, 1);

            tcolsV = new Vector(1, 1);
            tcolsV.addElement(new Boolean(false));
            tcolsV.addElement("");
            tcolsV.addElement("");
            myteaV.addElement(tcolsV);
        }

        tcolsV = null;
        teasRS = null;

        return myteaV;

    } //Vector createteasV()

    //--------------------------------------------------------------------------
    ResultSet getTeas() {
        // Queries the distinct teacher and school pairs from the schedule for the year, district
        // and school chosen in the setup combos; returns null when the query fails.
        ResultSet returnRS = null;

        try {
            String selyrS = yrCombo.getSelectedItem().toString();
            if (selyrS == null) {
                selyrS = "";
            }
            selyrS = selyrS.trim();

            String seldistnumS = distCombo.getSelectedItem().toString();
            if (seldistnumS == null) {
                seldistnumS = "";
            }
            seldistnumS = seldistnumS.trim();

            String selschnumS = schoolCombo.getSelectedItem().toString();
            if (selschnumS == null) {
                selschnumS = "";
            }
            selschnumS = selschnumS.trim();

            // School items read "number - name", so only the number before the first space is
            // used.
            int spclocI = -1;
            spclocI = selschnumS.indexOf(" ", 0);
            if (spclocI > -1) {
                selschnumS = selschnumS.substring(0, spclocI);
            }

            PreparedStatement ps = null;

            String selectS = "select distinct sctea, scschool ";
            selectS += "from schedprd where scyear = ? ";
            selectS += "and scdistrict = ? ";
            // School "700" leaves out the school filter, so every school in the district is
            // searched.
            if (!selschnumS.equals("700")) selectS += "and scschool = ? ";

            //only schedule records that have a section number
            selectS += "and (scsec is not null and scsec <> '') ";

            // Sorted by teacher name, which is also the pick list's initial sort column.
            selectS += "order by sctea ";

            // Shown while the query runs and closed on both the success and failure paths.
            DisplayMessage dm
                    = new DisplayMessage("Selecting teacher names from the student schedules, please wait...");

            try {
                // The filters are bound as string parameters, in the same order as the
                // placeholders: year, district, and school unless it is 700 (every school).
                ps = dl.prepareStatement(selectS, false);
                // Parameters follow the placeholders: year is 1, district is 2 and school is 3
                // only when it is not "700".
                ps.setString(1, selyrS);
                ps.setString(2, seldistnumS);
                if (!selschnumS.equals("700")) ps.setString(3, selschnumS);

                if (debugBool) {
                    System.out.println("in method 'getTeas', selectS for selecting schedprd teachers for the teacher selection table is:  " + ps.toString());
                }

                // On failure the user sees a message and returnRS is null, so createteasV falls
                // back to its placeholder row.
                returnRS = ps.executeQuery();
            } //try to execute the query
            catch (Exception getTeasEx) {
                try {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) {
                }

                System.out.println("in 'getTeas()', exception getTeasEx is:  "
                        + getTeasEx.toString());
                getTeasEx.printStackTrace();

                myDialog = new showDialog(getContentPane(),
                        "Problem reading the schedule file to\naccess the teachers to create the\nteacher pick list.\n\nERROR:\n\n"
                        + getTeasEx.toString(), true);

                returnRS = null;
            } //catch during selecting the schedule teacher's names from the database 

            // On the failure path dm is already null, so this call throws and the empty catch
            // swallows it.
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {
            }
        } //try to select the student schedules to find the teachers 
        catch (Exception readschedteas) {
            System.out.println("in method 'getTeas' of scTestingListByStuOrTea.java, exception readschedteas is:  "
                    + readschedteas.toString());
            readschedteas.printStackTrace();

            myDialog = new showDialog(getContentPane(),
                    "Problem reading the teachers from the student schedules",
                    true);

            returnRS = null;
        } //catch during reading the student schedule table for the teachers

        return returnRS;

    } //ResultSet getTeas()

    //--------------------------------------------------------------------------
    public void showDate(JTextField datetxt,
            JDialog ownerDial) {
        String curDateStr = datetxt.getText();
        // Only a 6-character or 8-digit entry is treated as bare digits and split MMDDYY or MMDDYYYY,
        // e.g. "031524" becomes "03/15/24". Any other length passes through unchanged.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);

            String day = curDateStr.substring(2, 4);

            String year = curDateStr.substring(4, 6);

            curDateStr = month + "" + "/" + "" + day + "" + "/" + "" + year;
        } //got only 6 digits, check for 8 digits next

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);

            String day = curDateStr.substring(2, 4);

            String year = curDateStr.substring(4, 8);

            curDateStr = month + "" + "/" + "" + day + "" + "/" + "" + year;
        } //got 8 digits to work with the date

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        // The trimmed text goes to GetADate, whose UsersInputDate is then formatted by FormatDate
        // and makeDate into the text written back to the field.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,
                9);

        // Optional check that the selected date does not fall on a weekend.
        boolean dateCheck = false;
        // dateCheck is a local set to false just above, so the else branch writes finDateStr back
        // to the field.
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));

            int setDay = Integer.parseInt(finDateStr.substring(3, 5));

            int setYear = Integer.parseInt(finDateStr.substring(6, 10));

            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

            int day = today.get(Calendar.DAY_OF_WEEK);

            // Check on weekend day
            if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
                // Put up message and jump out if a Saturday or Sunday
                JOptionPane.showMessageDialog(ownerDial,
                        "The CHOSEN DAY FALLS ON A WEEKEND.",
                        "CHECKING CALENDAR DAY",
                        JOptionPane.INFORMATION_MESSAGE);

                return;
            } // end Saturday/Sunday check

            datetxt.setText(finDateStr);
        } // Date checking
        else {
            datetxt.setText(finDateStr);
        } //no date checking

    } //void showDate(JTextField datetxt,

    //--------------------------------------------------------------------------
    void createteaseltable() {
        // Rebuilds the teacher pick list from createteasV: a new selection model over teasV,
        // wrapped in a sorter sorted on the teacher column, with a click-to-toggle listener,
        // inside a new scroll pane in teaseltablePanel. It warns when no teachers were found.
        try {
            //remove everything from the panel containing the table of teachers to be selected
            try {
                teaseltablePanel.remove(teaselScroll);
            } catch (Exception scrollRmEx) {
            }

            try {
                teaselTable.removeAll();
            } catch (Exception removetblall) {
            }

            teaseltablePanel.revalidate();
            teaseltablePanel.repaint();

            // teasV is replaced by the new rows; the selection model below edits these same row
            // vectors, so createStuVector later sees the user's choices through teasV.
            teasV = new Vector(1, 1);
            teasV = createteasV();

            // Row and column counts are fixed here, so the model has to be rebuilt whenever teasV
            // changes.
            teaselTblModel = new scTestingByStuOrTeaSelTableModel(teasV, selteaheadersV, teasV.size(),
                    selteaheadersV.size());

            // The JTable's model is the sorter, so getModel() calls elsewhere go through the
            // sorter, not straight to teaselTblModel.
            teaseltblscTableSorter = new scTableSorter(teaselTblModel);
            teaselTable = new JTable(teaseltblscTableSorter);
            teaseltblscTableSorter.setTableHeader(teaselTable.getTableHeader());

            // Column 0, the check box column, is marked unsortable, and the list starts sorted on
            // column 1, the teacher name.
            Vector dontsortV = new Vector(1, 1);
            dontsortV.addElement("0");
            teaseltblscTableSorter.addunsortablecols(dontsortV);
            teaseltblscTableSorter.sortedColI = 1;
            teaseltblscTableSorter.setSortingStatus(1, 1);

            teaselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            teaselTable.setFont(new Font("Times", Font.PLAIN, 10));

            //Set the color of the selection of a row
            //when it is not editing the table in place
            teaselTable.setSelectionBackground(new Color(204, 255, 255)); //light blue

            //Make it so the users can not move the table columns around.
            teaselTable.getTableHeader().setReorderingAllowed(false);

            //Allow only one row to be selected at a time by the user
            teaselTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // 500 by 225 pixels fits the list into the middle band of the setup dialog.
            teaselTable.setPreferredScrollableViewportSize(new Dimension(500, 225));

            JTableHeader teaseltblHeader = teaseltblscTableSorter
                    .getTableHeader();

            // A click on the SEL header sets column 0's sort status back to 0, with the sorter's
            // editing flag raised around the call.
            teaseltblHeader.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent me) {
                    try {
                        Point curpoint = me.getPoint();
                        int teaselcolselI = teaseltblscTableSorter.getTableHeader()
                                .columnAtPoint(curpoint);

                        //the Select column is not sorted, so a click on its
                        //header resets it to unsorted
                        if (teaselcolselI == 0) {
                            teaseltblscTableSorter.editing = true;
                            teaseltblscTableSorter.setSortingStatus(0, 0);
                            teaseltblscTableSorter.editing = false;

                        } //selected column is the first column 'SELECT' 

                    } //try to sort the table 
                    catch (Exception teaselheadclickerr) {
                        System.out.println("exception teaselheadclickerr is:  " + teaselheadclickerr.toString());
                        teaselheadclickerr.printStackTrace();
                    } //catch
                } //mouseReleased
            } //MouseAdapter
            );	//teaseltblHeader

            //attach excel adapter to the table
            try {
                // Lets the pick list be copied to the clipboard; failure only shows a message.
                new ExcelAdapter(teaselTable);
            } //try to set excel adapter
            catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(getContentPane(), "Unable to attach the Excel Adapter to the\nteacher selection table.\n\nERROR:\n\n"
                        + setexceladapter.toString(), true);
            } //catch during attaching excel adapter

            teaselScroll = new JScrollPane(teaselTable,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            // Cells are not editable, so a click on a row flips its SEL value through the model
            // instead: "false" becomes true and anything else becomes false.
            teaselTable.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent me) {
                    try {
                        int selectedRowI = teaselTable.getSelectedRow();

                        if (selectedRowI > -1) {
                            Object tmpObj = null;
                            tmpObj = teaselTable.getModel().getValueAt(selectedRowI, 0);

                            String tmpS = "";
                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();

                                if (tmpS.trim().equals("false")) {
                                    teaselTable.getModel()
                                            .setValueAt(new Boolean(true), selectedRowI, 0);
                                } else {
                                    teaselTable.getModel()
                                            .setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                            } //tmpObj was not null, then check to test its value
                            else if (debugBool) {
                                System.out.println("tmpObj was null when selected in teaselTable mouse listener");
                            }
                        } //selected a valid set of row and column data
                    } //try to toggle the truth setting of the selected row of the table 
                    catch (Exception toggleselteaserr) {
                        System.out.println("exception toggleselteaserr is:  " + toggleselteaserr.toString());
                        toggleselteaserr.printStackTrace();

                        new showDialog(thisPane,
                                "Problem toggling your selected teacher.\n\nERROR:\n\n" + toggleselteaserr.toString(),
                                true);
                    } //catch with problem toggling the selected row of the table			
                } //public void mouseReleased(MouseEvent me)
            } //MouseAdapter()
            );	//teaselTable

            // Column widths and tips are set only after the table exists and has its columns.
            setteaselTableColumns();

            teaseltablePanel.add(teaselScroll);
            teaseltablePanel.revalidate();
            teaseltablePanel.repaint();

            try {
                // A new list opens scrolled to the top.
                teaselScroll.getVerticalScrollBar().setValue(teaselScroll.getVerticalScrollBar().getMinimum());
            } catch (Exception autoscrolltop) {
                System.out.println("in method 'createteaseltable', exception autoscrolltop is:  " + autoscrolltop.toString());
                autoscrolltop.printStackTrace();
            }

            // Fewer than two rows may mean the placeholder row; when there are no rows, or the
            // single row has a blank teacher, the user is told no teachers were found for the
            // year, district and school.
            if ((teaselTable == null)
                    || (teaselTable.getRowCount() < 2)) {
                String testteaS = "";

                if (teaselTable.getRowCount() == 1) {
                    try {
                        testteaS = teaselTable.getValueAt(0, 1).toString();
                    } catch (Exception getatesttea) {
                        System.out.println("exception getatesttea is:  " + getatesttea.toString());
                    }
                }
                if (testteaS == null) {
                    testteaS = "";
                }
                testteaS = testteaS.trim();

                if ((teaselTable.getRowCount() == 0)
                        || testteaS.equals("")) {
                    String msgS = "No teachers were selected from\nthe student schedules for:\n\nYear:  "
                            + schoolYearS + "\nDistrict:  " + schoolDistrictS + "\n";
                    if (!schoolNumberS.equals("700")) {
                        msgS += "School:  " + schoolNumberS + "\n";
                    }
                    msgS += "\nMake sure you have student schedules.\n";

                    myDialog = new showDialog(getContentPane(), msgS, true);
                } //nothing in the table for teacher selection, show dialog box
            } //test to see if there are any rows in the teacher selection table

            teaselTable.requestFocus();
        } //try to create the table with the teachers
        catch (Exception buildteatable) {		//catch for other exceptions
            System.out.println("in method 'createteaseltable', exception buildteatable is:  " + buildteatable.toString());
            buildteatable.printStackTrace();

            myDialog = new showDialog(getContentPane(),
                    "Problem creating the teacher selection table.\n\nERROR:\n\n" + buildteatable.toString(), true);
        } //catch for other exceptions
    } //void createteaseltable()

    //--------------------------------------------------------------------------
    public void setteaselTableColumns() {
        // Turns off cell selection, allows row selection, and sets width limits for the SEL,
        // TEACHER and SCH columns by header name; a column with any other name keeps the defaults.
        try {
            TableColumn column = null;
            teaselTable.setRowHeight(17);

            //Cell selection is turned off.
            teaselTable.setCellSelectionEnabled(false);

            //Allow any rows to be selected at any time.
            teaselTable.setRowSelectionAllowed(true);

            for (int i = 0; i < teaselTable.getColumnCount(); i++) {
                column = teaselTable.getColumnModel().getColumn(i);

                String theadS = teaselTable.getColumnName(i);

                if (theadS == null) {
                    theadS = "";
                }
                theadS = theadS.trim();

                // SEL gets 30 pixels, TEACHER 383 and SCH 50, each with a tool tip except SEL.
                if (theadS.equals("SEL")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } //selection column
                else if (theadS.equals("TEACHER")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(490);
                    column.setPreferredWidth(383);
                    column.setWidth(383);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setToolTipText("Teachers scheduled to the students");
                    column.setCellRenderer(renderer);
                } //teacher codes
                else if (theadS.equals("SCH")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                    renderer.setToolTipText("School number");
                    column.setCellRenderer(renderer);
                } //school number column 

            } //set all the columns in the table widths and such
        } //try to set the columns for the teacher selection table
        catch (Exception setteaselcols) {
            System.out.println("in method 'setteaselTableColumns' of scTestingListByStuOrTea.java, exception setteaselcols is:  " + setteaselcols.toString());
            setteaselcols.printStackTrace();
        } //catch during setting the teacher selection table columns
    } //public void setteaselTableColumns()

    //==========================================================================
    void createBlankSchedTable(Container inpane) {
        // Builds one row of empty strings, one cell per current header, and hands it to
        // createschedTable, so the table shows its columns with no data.
        try {
            //Add a blank schedule table to wipe out current schedule access
            Vector colsV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                colsV.addElement("");
            }
            Vector blankTableV = new Vector(1, 1);
            blankTableV.addElement(colsV);
            colsV = null;

            createschedTable(blankTableV, true, inpane, myTblHeadersV);
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankSchedTable', Exception clearScnEx is:  " + clearScnEx);
        }
    } //void createBlankSchedTable(Container inpane)

	// -------------- create the schedule table
	void createschedTable(Vector listVector, boolean setsortdefaultBool, 
			Container inpane, Vector inheadersV)
	{
		// Replaces the result table with a new one over listVector and inheadersV: miscTableHide
		// model, TableSorter, hide-columns menu, Excel adapter, header drag handling, column
		// setup, a new scroll pane and size.
		try
		{
			// try to remove the scroll panel for the table,
			// to add a new one
			try
			{
				// The old scroll pane and table pieces are removed first; failures here are
				// ignored.
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmschedtblEx)
			{
			}
			
			// try to remove all pieces of the schedule table
			// before creating a new one
			try
			{
				if(stutestingTable != null)
				{
					stutestingTable.removeAll();
				}
			}
			catch(Exception removeschedtblall)
			{
			}
			
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			// build the schedule table
			
			model = new miscTableHide(listVector, inheadersV);
			schedTableSorter = new TableSorter(model);
			
			stutestingTable = new JTable(schedTableSorter);
			// resethidefunctions runs next and sets columnsVisible for every header while building
			// the menu; setschedTableColumns further down reads those flags, so this order must
			// stay.
			schedTableSorter.addMouseListenerToHeaderInTable(stutestingTable);
			
			// reset the show/hide menu functions
			resethidefunctions(inheadersV);
			
			// -------------- add the excel adapter
			try
			{
				// Lets the table be copied to the clipboard for pasting elsewhere; failure only
				// shows a message.
				new ExcelAdapter(stutestingTable);
			}
			catch(Exception setexceladapter)
			{
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				myDialog = new showDialog(inpane, "Unable to attach the Excel Adapter to the\nmaster schedule table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
			}	
			
			stutestingTable.setSelectionBackground(ltBlue);
			stutestingTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						
			//  set the font
			stutestingTable.setFont(new Font("Times", Font.PLAIN, 10));
			
			
			// ----------------- add the mouse listener to the header
			final JTableHeader aHeader = stutestingTable.getTableHeader();
			
			// When a header drag ends on another column, the new header order is taken from the
			// table, hidden columns are put back where they belong, lastHeaderOrderV and
			// myTblHeadersV are updated, and the table is rebuilt with the rows reordered to
			// match.
			aHeader.addMouseListener(new MouseAdapter()
			{
				// used for the drag of the column header
				public void mouseReleased(MouseEvent me)
				{
					try
					{
						int cI;
						int newndxI;
						String headerS;
						String thS;
						TableColumnModel colModel;
						Vector theadV;
						
						// Only releases that follow a drag are handled; a plain click is left to
						// the sorter's own header listener.
						if(draggedBool)
						{
							draggedBool = false;
							
							Point curpoint = me.getPoint();
							colenddragndxI = stutestingTable.getTableHeader().columnAtPoint(curpoint);
														
							// Both indexes must be real columns of the sorter, which ignores
							// releases outside the header.
							if(colenddragndxI > -1 && colstartdragndxI > -1 && colenddragndxI < schedTableSorter.getColumnCount() && colstartdragndxI < schedTableSorter.getColumnCount())
							{
								try
								{
									if(colenddragndxI != colstartdragndxI)
									{
										try
										{
											// build the vector of hidden columns
											hiddencolsV = new Vector(1,1);
											
											// Names of the hidden columns, taken from
											// myTblHeadersV at each index whose visibility flag is
											// false.
											for(cI = 0; cI<columnsVisible.length; cI++)
											{
												boolean cvBool = columnsVisible[cI];
												
												if(cvBool == false)
												{
													thS = myTblHeadersV.elementAt(cI).toString();
													
													if(thS == null)
													{
														thS = "";
													}

													thS = thS.trim();
													
													hiddencolsV.addElement(thS);
												}
											}
										}
										catch(Exception buildhidcolsvector)
										{
											System.out.println("exception buildhidcolsvector is:  " + buildhidcolsvector.toString());
											buildhidcolsvector.printStackTrace();
										}
										
										
										try
										{
											// update the headers to reflect the change
											
											colModel = stutestingTable.getColumnModel();
											// theadV receives the header texts in their new
											// on-screen order, which covers only the columns the
											// view shows.
											theadV = new Vector(1,1);
											for ( int i = 0; i < stutestingTable.getModel().getColumnCount(); i++ )
											{
												TableColumn column = colModel.getColumn(i);
												headerS = (String)column.getHeaderValue();								
												
												if(headerS == null)
												{
													headerS = "";
												}
												headerS = headerS.trim();
												
												theadV.addElement(headerS);
											}
											
											if(hiddencolsV != null && hiddencolsV.size() > 0)
											{
												try
												{
													for(int xI = 0; xI < hiddencolsV.size(); xI++)
													{
														String hiddenheadS = hiddencolsV.elementAt(xI).toString();
														
														if(hiddenheadS == null)
														{
															hiddenheadS = "";
														}
														
														hiddenheadS = hiddenheadS.trim();
														
														// Each hidden column is put back at its previous
														// index in the full order, moved by one step when
														// the drag crossed it.
														int lastndxI = lastHeaderOrderV.indexOf(hiddenheadS);
														
														int addtondxI = 0;
														
														// A drag from the right to the left of a hidden
														// column's spot moves it one to the right: with a
														// hidden column at 1 and a drag from 3 to 0, it goes
														// back in at index 2.
														if((colstartdragndxI > lastndxI && colenddragndxI < lastndxI)
																|| (colstartdragndxI == lastndxI && colenddragndxI < lastndxI)
																|| (colstartdragndxI > lastndxI && colenddragndxI == lastndxI))
														{
															addtondxI = 1;
														}
														else
														{
															// A drag from the left of the spot to its right, or
															// onto it, moves it one to the left.
															if((colstartdragndxI < lastndxI && colenddragndxI > lastndxI)
																	|| (colstartdragndxI < lastndxI && colenddragndxI == lastndxI))
															{
																addtondxI = -1;
															}
														}
														
														if(theadV != null && theadV.size() > 0)
														{
															// Indexes below 0 insert at the front and indexes
															// past the end append.
															newndxI = (lastndxI + addtondxI);
															
															if(newndxI < 0)
															{
																theadV.insertElementAt(hiddenheadS, 0);
															}
															else
															{
																if(newndxI >= theadV.size())
																{
																	theadV.addElement(hiddenheadS);
																}
																else
																{
																	theadV.insertElementAt(hiddenheadS, newndxI);
																}
															}
														}
													}
													
													// redefine the columnsVisible
													// array for the new header order
													try
													{
														// Visibility flags are rebuilt for the new order: a
														// name in hiddencolsV gets false, every other name
														// true.
														columnsVisible = null;
														columnsVisible = new boolean[theadV.size()];
														for(int nthI = 0; nthI < theadV.size(); nthI++)
														{
															String myhS = theadV.elementAt(nthI).toString();
															
															if(myhS == null)
															{
																myhS = "";
															}
															
															myhS = myhS.trim();

															boolean colvisBool = true;
															
															if(hiddencolsV.contains(myhS))
															{
																colvisBool = false;
															}
															
															columnsVisible[nthI] = colvisBool;
														}
													}
													catch(Exception fixcolsvismoveorder)
													{
														System.out.println("exception fixcolsvismoveorder is:  " + fixcolsvismoveorder.toString());
														fixcolsvismoveorder.printStackTrace();
													}
												}
												catch(Exception rebuildhiddencolsformenu)
												{
													System.out.println("in method 'resethidefunctions', exception rebuildhiddencolsformenu is:  " + rebuildhiddencolsformenu.toString());
													rebuildhiddencolsformenu.printStackTrace();
												}
											}
											
											
											// lastHeaderOrderV gets the order before the drag,
											// because rebuildschedlistingtbl finds each old cell
											// value by its header's index in this vector.
											lastHeaderOrderV = new Vector(1,1);
											for(int xI = 0; xI < myTblHeadersV.size(); xI++)
											{
												String hS = myTblHeadersV.elementAt(xI).toString();
												if(hS == null)
												{
													hS = "null";
												}
												hS = hS.trim();
												
												if(!hS.equals("null"))
												{
													lastHeaderOrderV.addElement(hS);
												}
											}
											
											// myTblHeadersV then takes the new order, skipping
											// entries whose text is "null".
											myTblHeadersV = new Vector(1,1);
											for(int xI = 0; xI < theadV.size(); xI++)
											{
												String hS = theadV.elementAt(xI).toString();
												if(hS == null)
												{
													hS = "null";
												}
												hS = hS.trim();
												
												if(!hS.equals("null"))
												{
													myTblHeadersV.addElement(hS);
												}
											}
											theadV = null;
											
											// listVector holds the rows in the old column order;
											// passing true rebuilds them in the new order and
											// recreates the table.
											restructureschedtable(myTblHeadersV, listVector, true, inpane);
										}
										catch(Exception callstchanged)
										{
											System.out.println("***** EXCEPTION 'callstchanged' is:  " + callstchanged.toString());
											callstchanged.printStackTrace();
										}
									}
								}
								catch(Exception movecolerr)
								{
									System.out.println("exception movecolerr is:  " + movecolerr.toString());
									movecolerr.printStackTrace();
								}
							}
						}
					}
					catch(Exception stuschedtblmouserelerr)
					{
						System.out.println("in 'scTestingListByStuOrTea.java', exception stuschedtblmouserelerr is:  " + stuschedtblmouserelerr.toString());
						stuschedtblmouserelerr.printStackTrace();
					}
				}
			});
			
			
			
			// find out if it was a header drag and/or
			// if it was a header drag, set the
			// variable to true so we know what to
			// do in the regular mouseReleased()
			// from above
			
			aHeader.addMouseMotionListener(new MouseMotionAdapter()
			{
				// The start column is recorded only on the first drag event of a gesture; later
				// events only keep the flag set.
				public void mouseDragged(MouseEvent me)
				{
					try
					{
						if(draggedBool == false)
						{
							Point curpoint = me.getPoint();
							colstartdragndxI = stutestingTable.getTableHeader().columnAtPoint(curpoint);
						}
						
						// set the boolean variable
						draggedBool = true;
					}
					catch(Exception stschedtblmousedragerr)
					{
						System.out.println("in 'scTestingListByStuOrTea.java', exception stschedtblmousedragerr is:  " + stschedtblmousedragerr.toString());
						stschedtblmousedragerr.printStackTrace();
					}
				}
			});
				
			// -------------- set up the table columns
			
			setschedTableColumns(inheadersV);
			
			// -------------- create the scroll pane
			myTblScroll = new JScrollPane(stutestingTable,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
					JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			
			// --------------- set the table width and height
			setstuschedtablewidthheight(inheadersV);
			
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			// The whole frame is repainted after the table panel changes.
			this.repaint();
			
			//--------- set the focus to the table
			stutestingTable.requestFocus();
		}
		catch(Exception createstuschedtbl)
		{
			System.out.println("in method 'createschedTable', exception createstuschedtbl is:  " + createstuschedtbl.toString());
			createstuschedtbl.printStackTrace();
			
			myDialog = new showDialog(inpane, "Problem creating the student test listing table.\n\nERROR:\n\n" + createstuschedtbl.toString(), true);
		}
	}

	// ------------ set the table width and height
	void setstuschedtablewidthheight(Vector inheadersV)
	{
		// Sets the table's preferred viewport size: width is the sum of the visible columns'
		// widths found through rebuildstuschedV, clamped to the screen; height comes from the
		// table panel and is kept between 402 pixels and the screen height less 100.
		try
		{
			int ttlWI = 0;
			
			if(inheadersV != null && inheadersV.size() > 0)
			{
				try
				{
					for(int wI = 0; wI < inheadersV.size(); wI++)
					{
						String myheaderS = inheadersV.elementAt(wI).toString();
						
						if(myheaderS == null)
						{
							myheaderS = "null";
						}
						myheaderS = myheaderS.trim();
						
						if(!myheaderS.equals("null"))
						{
							// Each header is looked up by name in rebuildstuschedV to get its
							// width string; a blank width counts as 0.
							for(int rbI = 0; rbI < rebuildstuschedV.size(); rbI++)
							{
								Vector pV = (Vector)rebuildstuschedV.elementAt(rbI);
								
								String rbheaderS = pV.elementAt(0).toString();
								
								if(rbheaderS == null)
								{
									rbheaderS = "null";
								}
								rbheaderS = rbheaderS.trim();
								
								if(rbheaderS.equals(myheaderS))
								{
									String wS = pV.elementAt(2).toString();
									
									if(wS == null)
									{
										wS = "0";
									}
									wS = wS.trim();
									
									if(wS.equals(""))
									{
										wS = "0";
									}
									
									int cwI = Functions.atoi(wS);
									
									try
									{
										// The flag is taken at the header's index wI in
										// inheadersV, so inheadersV and columnsVisible must have
										// the same order.
										if(columnsVisible[wI])
										{
											ttlWI += cwI;
										}
									}
									catch(Exception testcolshidscrollsize)
									{
										System.out.println("exception testcolshidscrollsize is:  " + testcolshidscrollsize.toString());
										testcolshidscrollsize.printStackTrace();
									}
									
									// Stops at the first matching entry, so a header listed twice
									// is counted once per occurrence in inheadersV.
									break;
								}
							}
						}
					}
				}
				catch(Exception compttltblwidth)
				{
					System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
					compttltblwidth.printStackTrace();
				}
			}
			
			// test to see if the ttlWI is larger
			// than the user's screen
			int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			// A total of 0 becomes 595; a total wider than the screen becomes the screen width
			// less 20, e.g. 1400 on a 1280-wide screen gives 1260, and the width never drops below
			// 100.
			if(ttlWI < 1)
			{
				ttlWI = 595;
			}
			
			if(ttlWI < 100)
			{
				ttlWI = 100;
			}
			
			if(ttlWI >= tscreenWidthI)
			{
				ttlWI = tscreenWidthI - 20;
			}
			
			if(ttlWI < 100)
			{
				ttlWI = 100;
			}
			
			// The panel height less 50 is used, with the panel counted as at least 452: a
			// 600-pixel panel gives 550, a 300-pixel one gives 402.
			int ttlHI = 452;
			try
			{
				ttlHI = myTablePanel.getHeight();
			}
			catch(Exception compttltblheight)
			{
				System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
				compttltblheight.printStackTrace();
			}
			
			if(ttlHI < 452)
			{
				ttlHI = 452;
			}
			
			ttlHI = ttlHI - 50;
			
			if(ttlHI >= tscreenHeightI)
			{
				ttlHI = tscreenHeightI - 100;
			}
			
			if(ttlHI < 402)
			{
				ttlHI = 402;
			}
			
			// Only the preferred size changes; the scroll pane provides the scrolling beyond it.
			stutestingTable.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
			
			myTablePanel.revalidate();
			myTablePanel.repaint();
		}
		catch(Exception setstutesttblwidthheight)
		{
			System.out.println("in method 'setstuschedtablewidthheight', exception setstutesttblwidthheight is:  " + setstutesttblwidthheight.toString());
			setstutesttblwidthheight.printStackTrace();
			
			try
			{
				// On any error the table falls back to 515 by 402 pixels.
				stutestingTable.setPreferredScrollableViewportSize(new Dimension(515, 402));
				myTablePanel.revalidate();
				myTablePanel.repaint();
			}
			catch(Exception testtblexcseterr)
			{
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			}
		}
	}

	// -------------- reset the hide column functions
	void resethidefunctions(Vector inheadersV)
	{
		// Replaces the hide-columns button in the bottom button bar with one whose menu lists the
		// given headers.
		try
		{
			try
			{
				// Any old button is removed first so the bar never shows two; the first time there
				// is none and the failure is ignored.
				mainButtonPanel.remove(hideB);
				hideB = null;
			}
			catch(Exception removeoldbutton)
			{
			}
			
			JMenu columnsMenu = createMenus(stutestingTable, inheadersV);
			// ComboMenuBar wraps the menu in a clickable button in the bar.
			hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
			hideB.setPreferredSize(new Dimension(70, 26));
			hideB.setBorder(BorderFactory.createEtchedBorder());
			hideB.setToolTipText("Click to show menu to hide/unhide columns in the table above");
			
			try
			{
				mainButtonPanel.add(hideB, null);
				mainButtonPanel.repaint();
				mainButtonPanel.revalidate();
			}
			catch(Exception addhidebutton)
			{
			}
		}
		catch(Exception resethidefunctionserr)
		{
			System.out.println("in method 'resethidefunctions' of 'scTestingListByStuOrTea, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
			resethidefunctionserr.printStackTrace();
		}
	}

	// -------------- method used to create a menu
	//				of the columns for hiding/unhiding
	//				the various columns from view
	JMenu createMenus(JTable myTable, Vector inheadersV)
	{
		// Builds the hide-columns menu: a plain "Hide Cols" item first, then one check box per
		// header in inheadersV order.
		JMenu columnsMenu = null;
		try
		{
			// create the menu to hold the column menu items
			columnsMenu = new JMenu("Hide Cols");
			// This first item shifts every check box down by one, so the check box for header i is
			// menu component i + 1.
			columnsMenu.add("Hide Cols");
			
			// step through the column headers and build a menu checkbox
			// item for it

			for (int i = 0; i < inheadersV.size(); i++) 
			{
				// Each check box also sets its column's visibility flag as it is created.
				columnsMenu.add(createCheckboxMenuItem(
						inheadersV.get(i).toString(),
						i, myTable, columnsMenu, inheadersV));
			}
		}
		catch(Exception createmenuserr)
		{
			System.out.println("in method 'createMenus' of 'scTestingListByStuOrTea, exception createmenuserr is:  " + createmenuserr.toString());
			createmenuserr.printStackTrace();
		}
		
		return columnsMenu;
	}

  JCheckBox createCheckboxMenuItem( String name,
                                    int col,
                                    JTable myTable,
                                    JMenu columnsMenu,
                                    Vector inheadersV ) {

    // Creates one check box for column col: checked and shown unless the name is in hiddencolsV or
    // donotshowV, with its flag pushed into the model and the table structure refreshed. Its
    // listener toggles the column later.
    JCheckBox checkboxMenuItem = null;

    try {

      checkboxMenuItem = new JCheckBox( name );

      boolean ishiddenBool = false;
      try {

        // hiddencolsV holds the names hidden at the last header drag, so hidden columns stay
        // hidden across a rebuild.
        if (hiddencolsV != null) {

          if (hiddencolsV.contains(name)) {

            ishiddenBool = true;

          }

        }

      }
      catch(Exception testcolsviserr) {

        System.out.println(
          "in method 'createCheckboxMenuItem',"
          + " exception testcolsviserr is:  "
          + testcolsviserr.toString() );

        testcolsviserr.printStackTrace();

      }

      // initialize each column as "visible':
      checkboxMenuItem.setSelected(true);
      // The flag is set to shown first and cleared just below if the column should start hidden.
      columnsVisible[col] = true;

      // After the flag is set, the model gets the whole array and the table structure is
      // refreshed; this happens once per check box as the menu is built.
      if (ishiddenBool || donotshowV.contains(name)) {

        // set visible flag to false:
        checkboxMenuItem.setSelected(false);
        columnsVisible[col] = false;

      }

      // put info in miscTableHide to get ready to hide cols:
      model.updateColumnsVisible( columnsVisible );

      // update the table data to cause the table
      // to hide columns automatically (does not
      // propagate changes if previous updates already
      // set table cols to hidden/visible status):
      ( (AbstractTableModel) myTable.getModel() ).fireTableStructureChanged();

      // add listener so that col will be visible/invisible when the menu
      // item is checked/unchecked:
      checkboxMenuItem.addActionListener( new ActionListener() {

        // The action command is the check box text, i.e. the header name, which is looked up in
        // inheadersV to find the column index.
        public void actionPerformed(ActionEvent e) {

          try {

            String event = e.getActionCommand();

            // find the col number from the header name:
            int c = inheadersV.indexOf(event);

            if (c > -1) {

              // The menu component at c + 1 is this column's check box because of the "Hide Cols"
              // item at index 0.
              JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);

              // set column visible status:
              columnsVisible[c] = check.isSelected();

              // send the changes into the model via a custom method
              // and cause it to rebuild the table:
              model.updateColumnsVisible( columnsVisible );

              // update the table data to cause the table
              // to hide columns automatically (does not
              // propagate changes if previous updates already
              // set table cols to hidden/visible status):
              ( (AbstractTableModel) myTable.getModel() ).fireTableStructureChanged();

              // set the new column parms (tips, widths, etc.):
              setschedTableColumns(inheadersV);

              // repaint the finished table:
              setstuschedtablewidthheight(inheadersV);

            }

          }
          catch(Exception sethidemenuchecks) {

            System.out.println(
              "in method 'createCheckboxMenuItem',"
              + " exception 'sethidemenuchecks'"
              + " is:  " + sethidemenuchecks.getMessage() );

            sethidemenuchecks.printStackTrace();

          }

        } // end method 'actionPerformed'

      }); // end anonymous inner class 'ActionListener'

    }
    catch(Exception createmenuitemerr) {

      System.out.println(
        "in method 'createCheckboxMenuItem' of 'scTestingListByStuOrTea,"
        + " exception createmenuitemerr is:  "
        + createmenuitemerr.toString() );

      createmenuitemerr.printStackTrace();

    }

    return checkboxMenuItem;

  }

  void setschedTableColumns( Vector inheadersV ) {

    // Sets row height and selection mode, then for each visible header applies its width and tip
    // from rebuildstuschedV to the matching table column.
    try {

      // set the row height:
      stutestingTable.setRowHeight(17);

      // disable single cell selection:
      stutestingTable.setCellSelectionEnabled(false);

      // do allow selection of rows:
      stutestingTable.setRowSelectionAllowed(true);

      TableColumn column = null;

      // Counts hidden columns met so far, which turns a position in the full header list into a
      // position in the table's column model.
      int numInvisCols = 0;

      // loop through the number of real columns, not the
      // number shown in the table after some have been
      // hidden:
      for (int i = 0; i < inheadersV.size(); i++) {

        try {

          // find out if column is visible or not:
          if(columnsVisible[i]) {

            String theadS = inheadersV.elementAt(i).toString();
            if (theadS == null) { theadS = ""; }
            theadS = theadS.trim();

            // Defaults used when a width cannot be read: 25 preferred, 0 minimum and 300 maximum.
            int pwI = 25;
            int maxwI = 300;
            int minwI = 0;

            // get the preferred column widths and
            // other params from rebuildstuschedV:
            String tipS = "";
            String colsizeS = "";

            try {

              Vector pV = new Vector(1, 1);
              // rebuildstuschedV is read by the same index i as inheadersV, which holds while both
              // were built from the same header list.
              pV = (Vector) rebuildstuschedV.elementAt(i);
              tipS = pV.elementAt(1).toString();
              colsizeS = pV.elementAt(2).toString();

              if (colsizeS == null) { colsizeS = "0"; }
              colsizeS = colsizeS.trim();

              if (colsizeS.equals("")) {

                colsizeS = "0";

              }

              // make sure that colsizeS is an integer:
              try {

                // A width that cannot be converted falls back to 20.
                pwI = Functions.atoi(colsizeS);

              }
              catch(Exception convsizetoint) {

                System.out.println(
                  "Ran into an exception in method 'setschedTableColumns',"
                  + " exception convsizetoint is:  "
                  + convsizetoint.toString() );

                convsizetoint.printStackTrace();

                // reset pwI to 20, just to have something:
                pwI = 20;

              }

              // release pointer:
              pV = null;

            }
            catch(Exception getcoltipsizeerr) {

              System.out.println(
                "Ran into an exception in method 'setschedTableColumns',"
                + " exception getcoltipsizeerr is:  "
                + getcoltipsizeerr.toString() );

              getcoltipsizeerr.printStackTrace();

              // reset pwI to 20, just to have something:
              pwI = 20;

            }

            if (tipS == null) { tipS = ""; }
            tipS = tipS.trim();

            // The view index is i less the hidden columns before it: with GD hidden at 1, COURSE
            // at 2 maps to column 1.
            column = stutestingTable.getColumnModel().getColumn(i - numInvisCols);

            try {

              column.setMaxWidth(maxwI);
              column.setMinWidth(minwI);
              column.setPreferredWidth(pwI);
              column.setWidth(pwI);

           }

            catch(Exception setcolwerr) {

              System.out.println(
                "Ran into an exception in method 'setschedTableColumns',"
                + " exception setcolwerr is:  "
                + setcolwerr.toString() );

              setcolwerr.printStackTrace();

            }

            // A fresh renderer per column carries that column's tool tip.
            DefaultTableCellRenderer renderer =
              new DefaultTableCellRenderer();

            // add a custom renderer:
            renderer = new DefaultTableCellRenderer();

            // set the tip text if there is any:
            try {

              renderer.setToolTipText(tipS);

            }
            catch (Exception setschedtbltiperr) {

              System.out.println(
                "Ran into an exception in method 'setschedTableColumns',"
                + " exception setschedtbltiperr is:  "
                + setschedtbltiperr.toString() );

              setschedtbltiperr.printStackTrace();

            }

            column.setCellRenderer(renderer);

          }
          else {

            // increment "numInvisCols' so that we can match up
            // visible columns on the table with their accurate
            // counter parts in rebuildstuschedV, etc.:
            numInvisCols = numInvisCols + 1;

          }

        }
        catch(Exception loopschedtblcolserr) {

          System.out.println("in method 'setschedTableColumns'"
                             + " of scTestingListByStuOrTea.java,"
                             + " exception loopschedtblcolserr is:  "
                             + loopschedtblcolserr.toString());

          loopschedtblcolserr.printStackTrace();

        }

      } // end loop through data columns

      // Tells the table its data changed once all columns are set.
      try {

        // write the changes into the table model:
        ( (AbstractTableModel) stutestingTable.getModel() ).fireTableDataChanged();

      }
      catch(Exception updatestuschedmodelerr) {

        System.out.println(
          "in method 'setschedTableColumns',"
          + " exception 'updatestuschedmodelerr'"
          + " is:  " + updatestuschedmodelerr.toString() );

        updatestuschedmodelerr.printStackTrace();

      }

    }
    catch(Exception npe) {

      System.out.println("in method 'setschedTableColumns'"
                         + " of scTestingListByStuOrTea.java,"
                         + " exception npe is:  "
                         + npe.toString());

      npe.printStackTrace();

    }

  }

  /**
   * Rebuilds rebuildstuschedV for the header order in intblheadersV, finding each header's tip and
   * width through its index in stuschedorigheadV. With rebuildschedtblBool true it also recreates
   * the table: from inrowsV when rows are given, otherwise as a blank table.
   */
  void restructureschedtable( Vector intblheadersV,
                              Vector inrowsV,
                              boolean rebuildschedtblBool,
                              Container inpane ) {

    try {

      // An empty header list skips the parameter rebuild; a rebuild request still ends in a blank
      // table.
      if (intblheadersV == null || intblheadersV.size() < 1) {

        // do minimum processing, in case rows need still be
        // added to the table (or not):
        if (rebuildschedtblBool) {

          rebuildschedlistingtbl(null, inpane, myTblHeadersV);

        }

        // exit:
        return;

      }

      // Each known header gets [header, tip, width, String.class] in display order.
      rebuildstuschedV = new Vector(1, 1);

      // create a vector in rebuildstuschedV that uses the new header
      // sequence to set the params (prefcolsize, tooltip, etc.):
      for (int nxthI = 0; nxthI < intblheadersV.size(); nxthI++) {

        // get the new header:
        String newheadS = intblheadersV.elementAt(nxthI).toString();

        if (newheadS == null) { newheadS = ""; }
        newheadS = newheadS.trim();

        // Blank header names are skipped, as are names not in stuschedorigheadV.
        if (newheadS.equals("")) {

          // continue with next header, since this one is blank:
          continue;

        }

        int nxtcolI = -1;

        try {

          // find the old header:
          nxtcolI = stuschedorigheadV.indexOf(newheadS);

        }
        catch(Exception findoldheader) {

          System.out.println(
            "in method 'restructureschedtable',"
            + " exception 'findoldheader'"
            + " is:  " + findoldheader.toString() );

          findoldheader.printStackTrace();

        }

        if (nxtcolI > -1) {

          // create vector that stores the single table params:
          String tipS = stuschedtipsV.elementAt(nxtcolI).toString();

          String widthS = stuschedwidthsV.elementAt(nxtcolI).toString();

          Class typeclass = String.class;

          Vector tV = new Vector(1, 1);

          tV.addElement(newheadS);
          tV.addElement(tipS);
          tV.addElement(widthS);
          tV.addElement(typeclass);

          // add the vector to the main vector:
          rebuildstuschedV.addElement(tV);

          // release pointer:
          tV = null;

        }

      } // end loop through displayed headers

      // With rows given, rebuildschedlistingtbl reorders them and builds the table, and this
      // method returns right away.
      if (rebuildschedtblBool) {

        if (inrowsV != null && inrowsV.size() > 0) {

          rebuildschedlistingtbl(inrowsV, inpane, intblheadersV);

          // exit:
          return;

        }

      }

    }
    catch (Exception rebuildstuschedvectorerr) {

      System.out.println(
        "exception rebuildstuschedvectorerr is:  " +
        rebuildstuschedvectorerr.toString() );

      rebuildstuschedvectorerr.printStackTrace();

      String message =
        "Problem rebuilding the student testing table parameters!\n\n" +
        "ERROR:\n\n" +
        rebuildstuschedvectorerr.getMessage() + "\n";

      JOptionPane.showMessageDialog(
        null,
        message,
        "CRITICAL ERROR",
        JOptionPane.ERROR_MESSAGE);

    }

    // Reached after a failure or when no rows were given; passing null rows leads to a blank
    // table.
    if (rebuildschedtblBool) {

      rebuildschedlistingtbl(null, inpane, myTblHeadersV);

    }

  }

  /**
   * Reorders each row of oldrowsV from the order in lastHeaderOrderV to the order in inheadersV
   * and builds the table from the result; with no rows, or after an error, it builds a blank
   * table.
   */
  void rebuildschedlistingtbl( Vector oldrowsV,
                               Container inpane,
                               Vector inheadersV ) {

    try {

      if (oldrowsV != null && oldrowsV.size() > 0) {

        Vector newV = new Vector(1, 1);
        Vector tempV = new Vector(1, 1);

        boolean addheadBool = true;

        for (int nvI = 0; nvI < oldrowsV.size(); nvI++) {

          // Each old row is a Vector of cell values in the old column order.
          Vector torowsV = (Vector) oldrowsV.elementAt(nvI);

          tempV = new Vector(1, 1);

          // loop through columns out of the inheadersV
          // and match up the data from the old column,
          // placing that data in the new column:
          for (int colndxI = 0; colndxI < inheadersV.size(); colndxI++) {

            String headerS = "";

            // get the new column header:
            headerS = inheadersV.elementAt(colndxI).toString();

            if (headerS == null) { headerS = ""; }
            headerS = headerS.trim();

            // get the index of the header name in the original
            // header vector:
            int oldndxI = -1;

            // The old position is found by header name in lastHeaderOrderV; a name that is not
            // found leaves the index at -1, so reading the cell throws, the error is printed and
            // the cell becomes "".
            if (lastHeaderOrderV != null) {

              if (lastHeaderOrderV.size() > 0) {

                oldndxI = lastHeaderOrderV.indexOf(headerS);

              }

            }

            String valS = "";
            try {

              valS = torowsV.elementAt(oldndxI).toString();

            }
            catch(Exception getoldtblvalue) {

              System.out.println(
                "in method 'rebuildschedlistingtbl',"
                + " exception getoldtblvalue is:  "
                + getoldtblvalue.toString() );

              getoldtblvalue.printStackTrace();

            }

            if (valS == null) { valS = ""; }

            // add the value to the tempV vector:
            if (headerS.equals("STUDENT NAME")) {

                // Only the six known headers are copied, so a header with any other name gets no
                // cell in the new row.
                tempV.addElement(valS);

            }
            else if (headerS.equals("STU SSN")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("GD")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("COURSE")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("TEACHER")) {

                tempV.addElement(valS);

            }
            else if (headerS.equals("SCH")) {

                tempV.addElement(valS);

            }

          }

          // add the temp vector to the new vector:
          newV.addElement(tempV);

          // release pointer:
          tempV = null;

          addheadBool = false;

        }

        // After a successful build this returns; otherwise it falls through to the blank table
        // below.
        if (newV != null && newV.size() > 0) {

          createschedTable(newV, true, inpane, inheadersV);

          // exit:
          return;

        }

      }

    }
    catch(Exception rebuildschtbl) {

      System.out.println("in method 'rebuildschedlistingtbl',"
                            + " exception rebuildschtbl is:  "
                            + rebuildschtbl.toString());

      rebuildschtbl.printStackTrace();

      String message =
        "Problem rebuilding the student testing table!\n\n" +
        "ERROR:\n\n" +
        rebuildschtbl.getMessage() + "\n";

      JOptionPane.showMessageDialog(
        null,
        message,
        "TABLE REBUILD ERROR",
        JOptionPane.ERROR_MESSAGE);

    }

    createBlankSchedTable(inpane);

  }

  /**
   * Returns a column index for a header name, -1 when the name is blank or not found: from the
   * table's column model when usetblmodelBool is true, otherwise from its position in origheadV.
   */
  int gettblColNumByHeaderName( boolean usetblmodelBool,
                                 String headerS,
                                 JTable inTable,
                                 Vector origheadV ) {

    // Uses JTable and the header names to get the current column
    // number in the table(s).  This is important, because the user
    // may have changed the column placement.

    try {

      if (headerS == null) { headerS = ""; }
      headerS = headerS.trim();

      if (headerS.equals("")) { return -1; }

      try {

        // find out if we should use the getColumnModel() method, or
        // use the "origheadV" vector:
        if (usetblmodelBool) {

          if (inTable.getModel().getColumnCount() > 0) {

            int nextColI = -1;

            try {

              // getColumnIndex throws when the name is not a header, which is caught here and
              // leads to -1.
              nextColI =
                inTable.getTableHeader().getColumnModel().getColumnIndex(headerS);

            }
            catch(Exception getnextcol2) {

              System.out.println(
                "in method 'gettblColNumByHeaderName',"
                + " exception 'getnextcol2'"
                + " is:  " + getnextcol2.toString() );

              getnextcol2.printStackTrace();

            }

            if (nextColI > -1) {

              return(nextColI);

            }

            System.out.println("No matching column was found in method" +
                               " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
                               + " returning -1:");

          } // end if inTable.getModel().getColumnCount() > 0

          // exit method:
          return(-1);

        }
        else {

          // use "origheadV" vector to find the column
          // number (this method finds the position in the
          // vector, which is the same as the column position
          // in the table):

          if (origheadV != null && origheadV.size() > 0) {

            int nextColI = -1;

            try {

              // In origheadV mode the index is the name's position in the vector.
              nextColI = origheadV.indexOf(headerS);

            }
            catch(Exception getnextcol) {

              System.out.println(
                "in method 'gettblColNumByHeaderName',"
                + " exception 'getnextcol'"
                + " is:  " + getnextcol.toString() );

              getnextcol.printStackTrace();

            }

            if (nextColI > -1) {

              return(nextColI);

            }
            else {

              // return -1, since it was not found in origheadV;
              System.out.println("No matching column was found in method" +
                                 " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
                                 + " returning -1:");

              return(-1);

            }

          }

          // exit method, since nothing was returned already:
          return(-1);

        }

      }
      catch(Exception ee1) {

        System.out.println("Unable to process the HeaderTable in method" +
                           " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
                           + " returning -1:\n"
                           + " exception is: \n"
                           + ee1);

        ee1.printStackTrace();

        // return a -1 to replace ee1:
        return(-1);

      }

    }
    catch(Exception getcolheaderval) {

      System.out.println(
        "Unable to get the column number in method" +
        " 'gettblColNumByHeaderName' of 'scTestingListByStuOrTea',"
        + " returning -1:\n\n" +
        "EXCEPTION getcolheaderval is:  " + getcolheaderval.toString());

      getcolheaderval.printStackTrace();

      // return a -1 to replace getcolheaderval:
      return(-1);

    }

  }

  /**
   * Turns infoRS into table rows, keeping only records whose teacher and school match a selected
   * row of the pick list, with cells in the myTblHeadersV order. Closes infoRS when done; returns
   * one blank row for an empty result and null on an error.
   */
  Vector createStuVector(Container cont) {

    Vector stuinfoV = new Vector(1, 1);

    // A wait notice shown while the rows are built and closed on every path out.
    DisplayMessage dm = new DisplayMessage(
      "Building the student testing list, please wait..."
      );

    try {

      // first() also moves the cursor back to the first record, after the Ok handler's own first()
      // call.
      if (infoRS == null || !infoRS.first() ) {

        try {

          dm.setVisible(false);
          dm = null;

        }
        catch(Exception closedmstv) {}

        Vector tV = new Vector(1, 1);

        // The blank row matches the current table's column count.
        for (int tI = 0; tI < stutestingTable.getModel().getColumnCount(); tI++) {

          tV.addElement("");

        }

        stuinfoV.addElement(tV);

        // release pointer:
        tV = null;

        return stuinfoV;

      }

      int currRecI = 0;

      do {

        // check to be sure that the record matches one in the
        // 'teasV' vector, since the result set may contain
        // extraneous records:

        String teaS = infoRS.getString("sctea");
        String schS = infoRS.getString("scschool");

        if (teaS == null) { teaS = ""; }
        teaS = teaS.trim();

        if (schS == null) { schS = ""; }
        schS = schS.trim();

        // Built in the same shape as a pick list row with SEL true; Vector.contains compares
        // element by element, so only selected rows with the same teacher and school match.
        Vector teaschV = new Vector(1, 1);
        teaschV.addElement(new Boolean(true));
        teaschV.add(teaS);
        teaschV.add(schS);

        if (teasV.contains(teaschV)) {

          String stunameS = "";
          String stussnS = "";
          String stugdS = "";
          String cornameS = "";
          String stulnameS = "";
          String stufnameS = "";
          String stumidnameS = "";

          // Student fields are read by column name; nulls become empty strings and values are
          // trimmed.
          stulnameS = infoRS.getString("stlname");
          stufnameS = infoRS.getString("stfname");
          stumidnameS = infoRS.getString("stmidname");
          stussnS = infoRS.getString("stssn");
          stugdS = infoRS.getString("stgrade");
          cornameS = infoRS.getString("sccor");

          if (stulnameS == null) { stulnameS = ""; }
          stulnameS = stulnameS.trim();

          if (stufnameS == null) { stufnameS = ""; }
          stufnameS = stufnameS.trim();

          if (stumidnameS == null) { stumidnameS = ""; }
          stumidnameS = stumidnameS.trim();

          // create a single string for the student name:
          stunameS = (stulnameS + " " + stufnameS + " " + stumidnameS); 

          if (stussnS == null) { stussnS = ""; }
          stussnS = stussnS.trim();

          if (stugdS == null) { stugdS = ""; }
          stugdS = stugdS.trim();

          if (cornameS == null) { cornameS = ""; }
          cornameS = cornameS.trim();

          Vector tV = new Vector(1, 1);

          // Cells are filled in myTblHeadersV order, so the new rows match the current headers,
          // SSN included when it is shown.
          for (int tI = 0; tI < myTblHeadersV.size(); tI++) {

            // get each vector header from the global headers vector.
            // This global vector should reflect any changes in
            // column(s) and the version of the table display:

            String headerS = myTblHeadersV.elementAt(tI).toString();

            if (headerS == null) { headerS = ""; }
            headerS = headerS.trim();

            if (headerS.equals("STUDENT NAME")) {

              tV.addElement(stunameS);

            }
            else if (headerS.equals("STU SSN")) {

              tV.addElement(stussnS);

            }
            else if (headerS.equals("GD")) {

              tV.addElement(stugdS);

            }
            else if (headerS.equals("COURSE")) {

              tV.addElement(cornameS);

            }
            else if (headerS.equals("TEACHER")) {

              tV.addElement(teaS);

            }
            else if (headerS.equals("SCH")) {

              tV.addElement(schS);

            }

          }

          // A row is kept only if it has at least one cell.
          if (tV != null && tV.size() > 0) {

            stuinfoV.addElement(tV);

          }

          // release pointer:
          tV = null;

        }

        // release pointer:
        teaschV = null;

      }
      while (infoRS.next() );

    }
    catch(Exception createVectEx) {

      // On any error the wait notice is closed, the user told, and null returned so run() shows a
      // blank table.
      try {

        dm.setVisible(false);
        dm = null;

      }
      catch(Exception closedmstv) {}

      System.out.println("in 'createStuVector',"
                         + " exception createVectEx is:  "
                         + createVectEx.toString());

      System.out.println("unable to create a vector from infoRS");

      createVectEx.printStackTrace();

      // create and show a dialog process to let the
      // user know whats up:
      myDialog = new showDialog(cont,
        "Unable to store the student information to\n" +
        "display on the screen",
        true);

      // set the vector to null, so that blank data
      // will be shown:
      stuinfoV = null;

    }

    try {

      // infoRS is closed and cleared so the next run starts with a fresh result set from the Ok
      // handler.
      infoRS.close();
      infoRS = null;

    }
    catch(Exception closeinfoRS) {}

    try {

      dm.setVisible(false);
      dm = null;

    }
    catch(Exception closedmstv) {}

    return stuinfoV;

  }

  /**
   * Builds four school-year strings of two two-digit years each, from two years before the year in
   * saveYrS to one year after it.
   */
  Vector getYears(JDialog myAppDlg) {
    Vector yrsV = new Vector(1,1);
    try {

      String stuyear = "";
      String stunyear = "";
      boolean useNextYrBool = false;
      int lastyr=0;
      int yearLen = 0;
      int nextyr = 0;

      // The first two digits of saveYrS give the starting year, and years below 12 get 100 added:
      // "0809" gives 8, then 108, then 106 after the subtraction below.
      lastyr = Integer.parseInt(saveYrS.substring(0, 2));
      if (lastyr < 12)
        lastyr = lastyr + 100;

      // With 106 the loop gives "0607", "0708", "0809" and "0910"; with "1516" it gives "1314"
      // through "1617". Values of 100 and up wrap by subtracting 100.
      lastyr-=2;
      for (int tI = 0; tI < 4; tI++) {
        if (lastyr >= 100)
          lastyr = lastyr - 100;
        stuyear = Integer.toString(lastyr);
        yearLen = stuyear.length();
        // Single-digit years are padded with a leading zero.
        for (int z = yearLen; z < 2; z++) {
          stuyear = "0" + stuyear;
        }

        nextyr = lastyr + 1;
        if (nextyr >= 100)
          nextyr = nextyr - 100;
        stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int z = yearLen; z < 2; z++) {
          stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;
        if (stuyear == null)
          stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr++;
      }
    }
    catch (Exception buildyrslist) {
      System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
      buildyrslist.printStackTrace();
      myDialog = new showDialog(myAppDlg.getContentPane(), "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString());
      yrsV.addElement("");
    }

    return yrsV;
  }//end of method 'getYears()',

  /**
   * Returns the distinct district numbers from the sponsor table, for the selected year when one
   * is set; with a permission check only the login's own district is returned.
   */
  Vector getDists() {
    Vector distV = new Vector(1,1);
    String nextSchNumS = "";
    String nextSchNameS = "";
    try {

      String mDistS = "";
      String myyrS = "";
      try {
        myyrS = yrCombo.getSelectedItem().toString();
      }
      catch (Exception getselyr) {
        getselyr.printStackTrace();
      }
      if (myyrS == null)
        myyrS = "";
      myyrS = myyrS.trim();

      // The year filter is added only when the year combo has a value.
      String queryS = "select distinct spdistrict from sponsor";
      if (!myyrS.equals("")) {
        queryS =  queryS + " where spyear = ? ";
      }
      ResultSet resSysfileRS = null;
      try {
        PreparedStatement ps = dl.prepareStatement(queryS, false);
        if (!myyrS.equals("")) ps.setString(1, myyrS);
        resSysfileRS = ps.executeQuery();
      }
      catch (Exception rsEx) {
        myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV;
      }
      try {
        // Districts are trimmed; blank ones are kept here and refreshdistcombos drops them.
        if (resSysfileRS != null && resSysfileRS.first()) {
          do {
            mDistS = resSysfileRS.getString("spdistrict");
            if (mDistS == null)
              mDistS = "";
            mDistS = mDistS.trim();
            // With no permission check every district is listed; otherwise only the one matching
            // origDistrictS.
            if (!hasKP || (mDistS.equals(origDistrictS))) {
              distV.addElement(mDistS);
            }
          } while (resSysfileRS.next());
        }
      }
      catch (Exception processRSEx) {
        myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }//end of try
    catch (Exception e) {
      myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;
  }//end of method 'getDists()',

  /**
   * Returns "number - name" strings for each school in the sponsor table for the selected year and
   * district, ordered by school number: all schools for a "700" login, otherwise only the login's
   * own school in its own district.
   */
  Vector getSchools() {    //get a list of all schools
    Vector schoolsV = new Vector(1,1);
    try {

      String yrS = "";
      String distfS = "";
      try {
        yrS = yrCombo.getSelectedItem().toString();
      }
      catch (Exception getselyr) {
        getselyr.printStackTrace();
      }
      try {
        distfS = distCombo.getSelectedItem().toString();
      }
      catch (Exception getselfdist) {
        getselfdist.printStackTrace();
      }
      if (yrS == null)
        yrS = "";
      yrS = yrS.trim();
      if (distfS == null)
        distfS = "";
      distfS = distfS.trim();

      // The year is bound as a parameter and the district is written into the query text.
      String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
      if (!yrS.equals(""))
        queryS = queryS + "where spyear = ? ";
      // The district clause starts with "and" when a year clause is already there, otherwise with
      // "where".
      if (!distfS.equals("")) {
        if (queryS.contains("where"))
          queryS = queryS + "and ";
        else
          queryS = queryS + "where ";
        queryS = queryS + "spdistrict = '" + distfS + "' ";
      }
      queryS = queryS + " order by spschool";

      ResultSet resSponsorRdbRS = null;
      try {
        PreparedStatement ps = dl.prepareStatement(queryS, false);
        if (!yrS.equals("")) ps.setString(1, yrS);
        resSponsorRdbRS = ps.executeQuery();
      }
      catch (Exception rsEx) {
        myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV;
      }
      String nextSchNumS = "";
      String nextSchNameS = "";
      String ndistS = "";
      try {
        if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {      //We want th data now

          do {
            ndistS = resSponsorRdbRS.getString("spdistrict");
            if (ndistS == null)
              ndistS = "";
            ndistS = ndistS.trim();
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if (nextSchNumS == null)
              nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = resSponsorRdbRS.getString("spname");
            if (nextSchNameS == null)
              nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();
            // Schools with a blank number or name are skipped.
            if (!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
              if (!origSchoolS.equals("700")) {
                if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) {
                  schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                }
              }//end of if not 700
              else {
                //get all schools
                schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
              }//end of else, we are 700
            }
          } while (resSponsorRdbRS.next());
        }
      }
      catch (Exception processRSEx) {
        myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }

    }//end of try
    catch (Exception e) {
      myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    return schoolsV;
  }//end of method 'getSchools()',

  /**
   * Reloads the district combo from getDists and selects the login's own district when it is set,
   * otherwise the first item; schoolDistrictS is updated to the selection.
   */
  void refreshdistcombos() {  //refresh the district combo
    try {

      Vector distsV = getDists();
      if (distsV == null)
        distsV = new Vector(1,1);
      String distnoS = "";
      if (distCombo != null) {      //remove any old choices
        try {
          distCombo.removeAllItems();
        }
        catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      for (int tI = 0; tI < distsV.size(); tI++) {
        distnoS = distsV.elementAt(tI).toString();
        if (distnoS == null)
          distnoS = "";
        distnoS = distnoS.trim();
        if (!distnoS.equals("")) {
          // Only a "700" login sees every district; other logins see just their own.
          if (!origSchoolS.equals("700")) {
            if (distnoS.equals(origDistrictS)) {
              distCombo.addItem(distnoS);
            }
          }//end of if we are not 700, only one choice
          else {
            distCombo.addItem(distnoS);
          }//end of else, we are 700
        }//end of if distno is not empty
      }//end of for loop to load all districts
      try {
        if (!origDistrictS.equals(""))
          distCombo.setSelectedItem(origDistrictS);
        else
          distCombo.setSelectedIndex(0);
      }
      catch (Exception seldefnew) {
        System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
      }
      // schoolDistrictS follows the combo, so getSchools and the teacher query use the district
      // now shown.
      schoolDistrictS = distCombo.getSelectedItem().toString();
      if (schoolDistrictS == null)
        schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      distCombo.repaint();
    }
    catch (Exception refredstbox) {
      System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
    }
  }//end of method 'refreshdistcombos()',

  /**
   * Reloads the school combo from getSchools for the current year and district and selects a
   * default item, updating schoolNumberS to its number.
   */
  void refreshschcombos() {  //refresh the school combos
    try {
      Vector tschsV = new Vector(1,1);
      tschsV = getSchools();
      if (tschsV == null)
        tschsV = new Vector(1,1);
      // An empty list gets one blank item so the combo always has something to select.
      if (tschsV.size() < 1)
        tschsV.addElement("");
      String schnonameS = "";
      String schnoS = "";
      if (schoolCombo != null) {      //remove any old choices
        try {
          schoolCombo.removeAllItems();
        }
        catch (Exception clearoldboxlist) {
          System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
        }
      }
      int spaceLocI = 0;
      int spclocI = 0;
      String selschnonameS = "";
      for (int tI = 0; tI < tschsV.size(); tI++) {
        schnonameS = tschsV.elementAt(tI).toString();
        if (schnonameS == null)
          schnonameS = "";
        schnonameS = schnonameS.trim();
        // The school number is the text before the first space of "number - name".
        schnoS = schnonameS;
        spaceLocI = -1;
        spaceLocI = schnonameS.indexOf(" ", 0);
        if (spaceLocI > -1)
          schnoS = schnoS.substring(0, spaceLocI);
        if (!schnoS.equals("")) {
          // Non-"700" logins get only their own school, which is also made the default.
          if (!origSchoolS.equals("700")) {
            if (schnoS.equals(origSchoolS)) {
              schoolCombo.addItem(schnonameS);
              selschnonameS = schnonameS;
            }
          }//end of this if we are not 700
          else {
            schoolCombo.addItem(schnonameS);
            // For a "700" login the "700" entry, when present, becomes the default.
            if (origSchoolS.equals("700") && schnoS.equals("700"))
              selschnonameS = schnonameS;
            else if (!origSchoolS.equals("700"))
              selschnonameS = schnonameS;
          }//end of else we are 700
        }//end of if not empty school
      }//end of for loop to get all schools
      // A chosen default is selected through setComboValue; with none, the first item is selected.
      try {
        if (!selschnonameS.equals(""))
          setComboValue(schoolCombo, selschnonameS);
        else
          schoolCombo.setSelectedIndex(0);
        // schoolNumberS is set to the number of the school now shown.
        schoolNumberS = schoolCombo.getSelectedItem().toString();
        if (schoolNumberS == null)
          schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        spclocI = -1;
        spclocI = schoolNumberS.indexOf(" ", 0);
        if (spclocI > -1)
          schoolNumberS = schoolNumberS.substring(0, spclocI);
      }
      catch (Exception seldefnew) {
        System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
      }
      schoolCombo.repaint();
    }
    catch (Exception refreschbox) {
      System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }
  }//end of method 'refreshschcombos()',

  /**
   * Selects the first item whose text before the first space equals setValueS, e.g. value "030"
   * matches item "030 - NAME"; with no match, or on any error, the first item is selected.
   */
  void setComboValue(JComboBox myCombo, String setValueS) {
    try {

      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      // The loop stops at a match or when the index passes the last item.
      do {
        nxtNdexI++;
        if (nxtNdexI < myCombo.getItemCount()) {
          tmpValS = (String)myCombo.getItemAt(nxtNdexI);
          if (tmpValS == null)
            tmpValS = "";
          tmpValS = tmpValS.trim();
          int spaceLocI = -1;
          spaceLocI = tmpValS.indexOf(" ", 0);
          if (spaceLocI > -1)
            tmpValS = tmpValS.substring(0, spaceLocI);
          if (tmpValS.equals(setValueS)) {
            matchFoundBool = true;      //we can stop, we found the match !!
          }//end of if we found a match
        }//end of if we still have room to check
        else {
          matchFoundBool = true;      //we can stop, no more to check, we can therefore exit
        }
      } while (!matchFoundBool);
      //now we are out of the do-while, we either found the match or ran out of choices
      if (nxtNdexI < 0)
        nxtNdexI = 0;
      // Running past the last item means no match, so the first item is chosen.
      if (nxtNdexI > (myCombo.getItemCount() - 1))
        //no match found, fall back to the first entry
        nxtNdexI = 0;
      try {
        myCombo.setSelectedIndex(nxtNdexI);
      }
      catch (Exception setComboEx) {
        System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    }//end of try to get properly set
    catch (Exception setComboEx) {
      //try to set first possible
      try {
        myCombo.setSelectedIndex(0);
      }
      catch (Exception vendsetEx) {
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }//end of catch for trying to set the combo properly
    }//end of catch try to get proper combo setting
  }//end of method 'setComboValue()',

  /**
   * Runs the student schedule query for the chosen year and district, limited to the selected
   * teachers' schools, the single teacher when exactly one is selected, scheduled sections, active
   * students as of the date when required, and the grade range; ordered by defaultorderS. Returns
   * null on error or a missing as-of date.
   */
  ResultSet getstuinformation(Container inpane) {
    ResultSet returnRS = null;
    String selectS = "";
    try {

      int spclocI = -1;
      // schoolNumberS is cut at its first space, as elsewhere.
      spclocI = schoolNumberS.indexOf(" ", 0);
      if (spclocI > -1)
        schoolNumberS = schoolNumberS.substring(0, spclocI);

      //check the active date box, if it is checked, we should have a date
      String asofdateS = "";
      // Active-only without an as-of date stops here with a message and returns null.
      if (activeOnlyB) {
        asofdateS = asOfDateT.getText();
        if (asofdateS == null)
          asofdateS = "";
        asofdateS = asofdateS.trim();
        if (asofdateS.equals("")) {
          myDialog = new showDialog(inpane, "Active students only was selected, but no\nactive date found in the `as of date`\nbox.", true);
          return null;
        }
      }//end of active only check and get date


      // One "?" per school in useschoolsV, e.g. two schools give "?, ?"; schinV keeps the numbers
      // to bind in the same order.
      String schinlistS = "";
      //school numbers bound to the placeholders of the in-list
      Vector schinV = new Vector(1,1);
      try {
        if (useschoolsV != null && useschoolsV.size() > 0) {
          for (int nxtI = 0; nxtI < useschoolsV.size(); nxtI++) {
            String mtschS = "";
            mtschS = useschoolsV.elementAt(nxtI).toString();
            schinV.addElement(mtschS);
            if (!schinlistS.equals(""))
              schinlistS = schinlistS + ", ?";
            else
              schinlistS = "?";
          }//end of for loop to build string list of schools
        }//end of if we have one or more schools
      }//end of try to build the in-list for the schools
      catch (Exception buildinschlist) {
        System.out.println("in method 'getstuinformation', exception buildinschlist is:  " + buildinschlist.toString());
        buildinschlist.printStackTrace();
      }//end of catch, try to build the school in-list

      PreparedStatement ps = null;
      // Joins the schedule to the student table and lists distinct school, student id, course,
      // teacher, names, SSN and grade.
      selectS = "select distinct scschool,scsidno,sccor,sctea,stlname,stfname,stmidname,stssn,stgrade from schedprd, stu0001 where scyear = ? and scdistrict = ? ";
      if (!schinlistS.equals(""))
        selectS =  selectS + "and scschool in (" + schinlistS + ") ";
      // The teacher filter is added only when exactly one teacher was selected in the pick list.
      if (!useoneteaS.equals(""))
        selectS = selectS + "and sctea = ? ";
      selectS = selectS + "and (scsec is not null and scsec <> '') ";
      // Student and schedule records must match on year, district, school and student id.
      selectS = selectS + "and styear = scyear and stdistrict = scdistrict and stschool = scschool and stsidno = scsidno ";
      if (activeOnlyB) {
        //the 'to_date' below is Oracle specific for making a date
        selectS = selectS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
      }
      // Grades are compared as numbers, so a range of "-1" to "12" selects grades -1 through 12.
      selectS = selectS + "and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";

      // defaultorderS is appended last, after every filter.
      selectS = selectS + defaultorderS;

      DisplayMessage dm = new DisplayMessage("Selecting student information, please wait...");
      try {
        ps = dl.prepareStatement(selectS, false);

        // Parameters follow the order of the placeholders: with two schools, one teacher and
        // active-only on, 1 is the year, 2 the district, 3 and 4 the schools, 5 the teacher, 6 the
        // as-of date, and 7 and 8 the grades.
        ps.setString(1, schoolYearS);
        ps.setString(2, schoolDistrictS);
        int ndxI = 3;
        //the next ndx here is being incremented
        for (int nxtI = 0; nxtI < schinV.size(); nxtI++) {
          ps.setString(ndxI, (String)schinV.elementAt(nxtI));
          ndxI++;
        }
        if (!useoneteaS.equals("")) {
          ps.setString(ndxI, useoneteaS);
          ndxI++;
        }
        if (activeOnlyB) {
          ps.setString(ndxI, asofdateS);
          ndxI++;
        }
        // The grade strings are parsed with Integer.parseInt; a value that is not a whole number
        // fails here and is reported as a query error.
        ps.setInt(ndxI, Integer.parseInt(stugdFromS));
        ndxI++;
        ps.setInt(ndxI, Integer.parseInt(stugdToS));

        if (debugBool)
          System.out.println("in method 'getstuinformation', selectS for selecting schedprd teachers is:  " + ps.toString());

        // The result stays open in infoRS until createStuVector reads and closes it.
        returnRS = ps.executeQuery();
      }
      catch (Exception stuinfoqueryerr) {
        try {
          dm.setVisible(false);
          dm = null;
        }
        catch (Exception closedm) {
        }
        System.out.println("in 'getstuinformation', exception stuinfoqueryerr is:  " + stuinfoqueryerr.toString());
        stuinfoqueryerr.printStackTrace();
        myDialog = new showDialog(inpane, "Problem reading the student schedules.\n\nERROR:\n\n" + stuinfoqueryerr.toString(), true);
        returnRS = null;
      }

      try {
        dm.setVisible(false);
        dm = null;
      }
      catch (Exception closedm) {
      }
    }//end of try
    catch (Exception getstuinfoerr) {
      System.out.println("in method 'getstuinformation', exception getstuinfoerr is:  " + getstuinfoerr.toString());
      getstuinfoerr.printStackTrace();
      myDialog = new showDialog(inpane, "Problem reading the student schedules\nfrom the student schedule file.\n\nERROR:\n\n" + getstuinfoerr.toString(), true);
      returnRS = null;
    }
    return returnRS;
  }//end of method 'getstuinformation()',

  /**
   * Starts a new worker thread on this object, so run() builds the result table off the dialog's
   * Ok handler.
   */
  public void startselection() {
    try {
      if (myThread != null) {
        try {
          // Only the reference is cleared; a run already in progress keeps going.
          myThread = null;
        }
        catch (Exception stopoldthreadex) {
        }
      }
      myThread = new Thread(this);
      myThread.start();
    }//end of try to start the thread
    catch (Exception threadStartEx) {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
    }//end of catch if unable to start the thread
  }//end of method 'startselection()',

  /**
   * Clears the thread reference; run() calls this when it finishes.
   */
  public void stopselection() {
    try {
      myThread = null;
    }//end of try to stop the thread
    catch (Exception threadStopEx) {
      System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");
    }//end of catch if option to stop the thread fails
  }//end of method 'stopselection()',

	/**
	 * Builds the rows from infoRS and shows them; an empty or failed result shows a blank table
	 * instead.
	 */
	public void run() {
		try {
			Vector stuschedsV;
			// myTblHeadersV gives the column order for both the rows and the table built from
			// them.
			stuschedsV = createStuVector(getContentPane());
			if (stuschedsV != null) {
				if (stuschedsV.size() > 0) {						
					createschedTable(stuschedsV, true, getContentPane(), myTblHeadersV);
				}
				else {
					createBlankSchedTable(getContentPane());
				}
			}
			else {
				createBlankSchedTable(getContentPane());
			}
		}
		catch(Exception selandprocex) {
			System.out.println("exception selandprocex is:  "+selandprocex);
			new showDialog(thisFrame.getContentPane(), "Problem processing.\n\nERROR:\n\n"+selandprocex, true);
		}
		// Runs after success or failure, clearing myThread.
		stopselection();
	}

	/**
	 * Saves the grade range and the selected order under the preference section
	 * "scTestingListbyStuOrTea"; a failing write is printed only when mp is null.
	 */
	void writeSetupToFile() {
		try {
			//stugdFromS,
			try {
				mp.setPreference("scTestingListbyStuOrTea", "gdfrom", stugdFromS);
			}
			catch(Exception setpref) { if (mp == null) setpref.printStackTrace(); }
			//stugdToS,
			try {
				mp.setPreference("scTestingListbyStuOrTea", "gdto", stugdToS);
			}
			catch(Exception setpref) { if (mp == null) setpref.printStackTrace(); }
			//savefiles_orderbyS,
			savefiles_orderbyS = "Stu Name Order";
			// The order label is taken from the radio buttons, defaulting to "Stu Name Order", and
			// it is also kept in savefiles_orderbyS for printing.
			try {
				if (stunameorderRB.isSelected() == true) {
					savefiles_orderbyS = "Stu Name Order";
				}
				else if (stunameschorderRB.isSelected() == true) {
					savefiles_orderbyS = "Stu Name Within School Order";
				}
				else if (teanameorderRB.isSelected() == true) {
					savefiles_orderbyS = "Tea Name Order";
				}
				else if (teanameschorderRB.isSelected() == true) {
					savefiles_orderbyS = "Tea Name Within School Order";
				}
			}
			catch(Exception saveorderbybuttonsselection) {
				System.out.println("exception saveorderbybuttonsselection is:  "+saveorderbybuttonsselection.toString());
				saveorderbybuttonsselection.printStackTrace();
			}
			try {
				mp.setPreference("scTestingListbyStuOrTea", "orderby", savefiles_orderbyS);
			}
			catch(Exception setpref) { if (mp == null) setpref.printStackTrace(); }
		}
		catch(Exception readinsetup) {
			System.out.println("exception readinsetup is:  "+readinsetup.toString());
			readinsetup.printStackTrace();
		}
	}

	/**
	 * Loads the grade range and order from preferences, filling blanks with "-1", "12" and "Stu
	 * Name Order".
	 */
	void readsavedsetup() {
		try {
			//stugdFromS,
			String tmpvalS = "";
			try {
				tmpvalS = mp.getPreference("scTestingListbyStuOrTea", "gdfrom");
			}
			catch(Exception getpref) { if (mp == null) getpref.printStackTrace(); }
			if (tmpvalS == null) tmpvalS = "";
			tmpvalS = tmpvalS.trim();
			stugdFromS = tmpvalS;
			// A blank or missing start grade becomes "-1".
			if (stugdFromS.equals("")) stugdFromS = "-1";
			//stugdToS,
			try {
				tmpvalS = mp.getPreference("scTestingListbyStuOrTea", "gdto");
			}
			catch(Exception getpref) { if (mp == null) getpref.printStackTrace(); }
			if (tmpvalS == null) tmpvalS = "";
			tmpvalS = tmpvalS.trim();
			stugdToS = tmpvalS;
			// A blank or missing end grade becomes "12".
			if (stugdToS.equals("")) stugdToS = "12";
			//savefiles_orderbyS,
			try {
				tmpvalS = mp.getPreference("scTestingListbyStuOrTea", "orderby");
			}
			catch(Exception getpref) { if (mp == null) getpref.printStackTrace(); }
			if (tmpvalS == null) tmpvalS = "";
			tmpvalS = tmpvalS.trim();
			savefiles_orderbyS = tmpvalS;
			// A blank order becomes "Stu Name Order", which selects the matching radio button in
			// getSetup.
			if (savefiles_orderbyS.equals("")) savefiles_orderbyS = "Stu Name Order";
		}
		catch(Exception getsetuperr) {
			System.out.println("in method 'readsavedsetup', exception getsetuperr is:  "+getsetuperr.toString());
			getsetuperr.printStackTrace();
		}
	}

	/**
	 * Copies the visible columns of the result table into a new JTable with the same widths and
	 * hands it to miscPrintJasperReport with header lines describing the setup.
	 */
	void printTestingList() {
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
		try {
			String headerS = "TESTING LIST";
			String subheaderS = "By Student Name";
			// Any order label starting with "Tea" prints "By Teacher Name", otherwise "By Student
			// Name".
			if (savefiles_orderbyS.startsWith("Tea")) subheaderS = "By Teacher Name";
			subheaderS = "Testing List "+subheaderS;
			String programS = "scTestingListByStuOrTea";
			String prtschS = schoolNumberS;
			//Fix school number if needed for display on the printed document.
			if (prtschS == null) prtschS = "";
			prtschS = prtschS.trim();
			int spclocI=-1;
			spclocI = prtschS.indexOf(" ", 0);
			if (spclocI > -1) {
				prtschS = prtschS.substring(0, spclocI);
			}
			// A non-blank school number is left-padded with zeros to three digits, e.g. "30"
			// becomes "030".
			if (prtschS.equals("") == false) {
				if (prtschS.length() < 3) {
					do {
						prtschS = "0" + prtschS;
					} while ( prtschS.length() < 3 );
				}
			}
			String left1S = "Year: "+schoolYearS+"  Dist: "+schoolDistrictS+"  Sch: "+prtschS;
			String left2S = "Show Stu SSN: ";
			if (showssnBool) left2S = left2S + "YES";
			else left2S = left2S + "NO";
			String left3S = "Grades From: "+stugdFromS+" To: "+stugdToS;
			String right1S = "Active Only: ";
			String right2S = "As Of Date: ";
			if (activeOnlyB) {
				right1S = right1S + "YES";
				String asofdateS = asOfDateT.getText();
				if (asofdateS == null) asofdateS = "";
				asofdateS = asofdateS.trim();
				right2S = right2S + asofdateS;
			}
			else {
				right1S = right1S + "NO";
				right2S = right2S + "N/A";
			}
			String right3S = "Order: "+savefiles_orderbyS;
			String foottopleftS = "";
			String footbotleftS = "";
			String foottoprightS = "scTestingListByStuOrTea "+getVersion();
			JTable prtTable = new JTable();
			try {
				Vector zerocolsV = new Vector(1,1);
				Vector rowsV = new Vector(1,1);
				Vector pheadsV = new Vector(1,1);
				Vector widthsV = new Vector(1,1);
				// Columns with a width below 1 are treated as hidden and left out; the rest
				// contribute their header text and width.
				for (int hI=0; hI < stutestingTable.getModel().getColumnCount(); hI++) {
					int colwI = stutestingTable.getColumnModel().getColumn(hI).getWidth();
					if (colwI < 1) {
						zerocolsV.addElement(hI);
					}
					else {
						pheadsV.addElement(stutestingTable.getColumnModel().getColumn(hI).getHeaderValue().toString());
						widthsV.addElement(stutestingTable.getColumnModel().getColumn(hI).getWidth());
					}
				}
				// Each row keeps only the cells of columns that were not left out, so rows line up
				// with pheadsV.
				for (int rI=0; rI < stutestingTable.getModel().getRowCount(); rI++) {
					Vector cV = new Vector(1,1);
					for (int hI=0; hI < stutestingTable.getModel().getColumnCount(); hI++) {
						if (zerocolsV.contains(hI) == false) {
							cV.addElement(stutestingTable.getModel().getValueAt(rI, hI).toString());
						}
					}
					rowsV.addElement(cV);
					cV = null;
				}
				prtTable = new JTable(rowsV, pheadsV);
				for (int pI=0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {
					// The print table's columns get the same widths as the on-screen columns, by
					// matching position.
					prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));
				}
			}
			catch(Exception setprttbl) { setprttbl.printStackTrace(); }
			try {
				// The report shows the header, subheader, three left lines and two right lines,
				// three footer texts, and two 8-point font sizes.
				new miscPrintJasperReport(prtTable, 1, headerS, subheaderS, left1S, left2S, left3S, right2S, right3S, foottopleftS, footbotleftS, foottoprightS, 8, 8);
			}
			catch(Exception prtmainrpterr) {
				try { dm.setVisible(false); dm= null; }
				catch(Exception closedm) { }
				System.out.println("in method 'printTestingList()', exception prtmainrpterr is:  "+prtmainrpterr.toString());
				prtmainrpterr.printStackTrace();
				myDialog = new showDialog(getContentPane(), "Problem with the printer driver in JPAMS.\n\nERROR:\n\n"+prtmainrpterr.toString(), true);
			}
		}
		catch(Exception printactionerr) {
			try { dm.setVisible(false); dm= null; }
			catch(Exception closedm) { }
			System.out.println("in method 'printTestingList()', exception printactionerr is:  "+printactionerr.toString());
			printactionerr.printStackTrace();
			myDialog = new showDialog(getContentPane(), "Problem printing the results.\n\nERROR:\n\n"+printactionerr.toString(), true);
		}
		try { dm.setVisible(false); dm= null; }
		catch(Exception closedm) { }
	}//end of method printTestingList()

	/**
	 * Table model for the teacher pick list, over row vectors [Boolean, teacher, school] that it
	 * edits in place.
	 */
	class scTestingByStuOrTeaSelTableModel extends AbstractTableModel {		
		/**
		 * No cell is editable, so the check box column changes only through setValueAt calls from
		 * the click and select-all listeners.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}		    
	    
	/**
	 * The row and column counts are taken here once and are not updated if the data vector grows.
	 */
	public scTestingByStuOrTeaSelTableModel (Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
		obj = dataSource;
		h = headers;
		numRowsI = numTableRows;
		numColsI = numTableCols;
	      }
	public int getRowCount() { return numRowsI; }
	public int getColumnCount() { return numColsI; }
	/**
	 * Returns the cell straight from the row vector, so column 0 is the Boolean object itself.
	 */
	public Object getValueAt(int row, int col) {
	        return ((Vector)obj.elementAt(row)).elementAt(col);
		  }
	/**
	 * Column 0 becomes Boolean true only for the text "true" and false for anything else, null
	 * included; other columns get the trimmed text. The row vector is changed in place, so teasV
	 * sees the change.
	 */
	public void setValueAt(Object tblObj, int myRowI, int myColI) {
		try {
			Object tmpObj = null;
			tmpObj = tblObj;
			String tmpS = "";
			if (tmpObj != null) {
				tmpS = tmpObj.toString();
			}
			else {
				tmpS = "";
			}
			if (tmpS == null) tmpS = "";
			tmpS = tmpS.trim();
			if (myColI == 0) {
				if (tmpS.equals("true") == false) tmpS = "false";
				if (tmpS.equals("false")) {
					tmpObj = new Boolean(false);
				}
				else {
					tmpObj = new Boolean(true);
				}
			}
			else {
				tmpObj = tmpS;
			}
			Vector tmpV = new Vector(1,1);
			tmpV = (Vector)obj.elementAt(myRowI);
			tmpV.setElementAt(tmpObj, myColI);
			obj.setElementAt(tmpV, myRowI);
			try {
				fireTableCellUpdated(myRowI, myColI); //THIS JUST UPDATES THE VISUAL TABLE, NOT THE DATA
				}
			catch(Exception e) { 
				System.out.println(e);
				System.out.println("Exception in 'setValueAt' of 'scTestingListByStuOrTea.java'. Unable to change the teacher selection table");
			} 
		}
		catch(Exception setValueEx) {
			System.out.println("in method 'setValueAt' of model for the teacher selection table, exception setValueEx is:  "+setValueEx);
		}
	}//end of method setValueAt
	/**
	 * Column 0 reports Boolean so the table draws it as a check box; other columns are text.
	 */
	public Class getColumnClass(int col) {
		Class returnClass = String.class;
		if (col == 0) {
			returnClass = Boolean.class;
		}
		else {
			returnClass = String.class;
		}
		return returnClass;
    	}
	/**
	 * Header text comes from the headers vector by index, trimmed, with null treated as "".
	 */
	public String getColumnName(int col) {
	        String s; 
	        s = (String)h.get(col);
		if (s == null) s = "";
		s = s.trim();
	        return s;
	      }
	     
	/**
	 * obj holds the rows and h the headers.
	 */
	Vector obj = new Vector(1,1); //rows
	Vector h = new Vector(1,1);
	int numRowsI, numColsI;
	}//end of class scTestingByStuOrTeaSelTableModel

	/**
	 * Version text shown in the frame title, the setup dialog title and the print footer.
	 */
	String getVersion() {
		return "v08.04.11.1 MLM";
	}

	/**
	 * Drops the references held by this frame, including the thread reference, tables, vectors,
	 * settings and panels; called by QUIT before the frame is disposed, so no method here should
	 * run afterwards.
	 */
	void closeAll() {
		try {
			try {
				myThread = null;
			}
			catch(Exception killmythreadex) { }
			donotshowV = null; lastHeaderOrderV = null; hiddencolsV = null; rebuildstuschedV = null; useschoolsV = null;
			useoneteaS = null; savefiles_orderbyS = null; myTblScroll = null; teaselScroll = null; setupmessScrollPane = null;
			stunameorderRB = stunameschorderRB = teanameorderRB = teanameschorderRB = null; teaselTable = stutestingTable = null;
			teaseltablePanel = null; teaselTblModel = null; model = null; hideB = null; schedTableSorter = null;teaseltblscTableSorter = null;
			infoRS = null; stutestingTable = null; selteaheadersV = null; teasV = null; stuschedorigheadV = null; stuschedtipsV = null;
			stuschedwidthsV = null; myTblHeadersV = null; defaultorderS = null; stugdFromS = null; stugdToS = null;
			asOfDateT = null; panelbg = ltBlueC = yellowColor = greenColor = ltBlue = null;
			printB = setupB = helpB = termsB = quitB = null; myDialog = null; thisPane = null;
			master = null; schoolNumberS = schoolYearS = schoolDistrictS = schoolNameS = saveYrS = Permit = origSchoolS = null;
			rosterLabel = null; mainPanel = topPanel = myTablePanel = botPanel = mainButtonPanel = null;
			mainsetupPanel = setupPanel = setupinfoPanel = null;
		}
		catch(Exception closeallobjectserr) {
			System.out.println("exception closeallobjectserr is:  "+closeallobjectserr.toString());
			closeallobjectserr.printStackTrace();
		}
	}
}
