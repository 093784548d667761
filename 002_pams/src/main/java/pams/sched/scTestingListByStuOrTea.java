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

/**
 * Testing-list frame that shows students with the course and teacher they are scheduled to,
 * filtered by year, district and school, and can be sorted by student or by teacher.
 */
public class scTestingListByStuOrTea extends JFrame implements Runnable {

    miscPreferences mp = null;
    DataLink dl = null;

    boolean settingYrBool = false;
    boolean settingDistBool = false;

    JComboBox yrCombo;
    JComboBox distCombo;
    JComboBox schoolCombo;

    JDialog setupDial;

    /**
     * Each element is itself a Vector of column header names; createScreen adds one holding "STU
     * SSN" and "STUDENT NAME".
     */
    Vector donotshowV = new Vector(1,1);
    Vector lastHeaderOrderV = new Vector(1,1);
    Vector hiddencolsV = new Vector(1,1);

    /**
     * Empty means no single teacher has been picked.
     */
    String useoneteaS = "";
    Vector useschoolsV = new Vector(1,1);

    /**
     * This label must match the text of one of the order radio buttons to select it.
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
     * -1 means no default school index has been found yet.
     */
    int defschNdxI = -1;

    JTable teaselTable;

    scTableSorter teaseltblscTableSorter = null;

    JPanel teaseltablePanel;
    Vector selteaheadersV = new Vector(1,1);
    Vector teasV = new Vector(1,1);
    scTestingByStuOrTeaSelTableModel teaselTblModel;

    miscTableHide model = null;

    boolean[] columnsVisible;
    TableSorter schedTableSorter = null;

    ComboMenuBar hideB = null;

    ResultSet infoRS = null;

    JTable stutestingTable;
    Vector rebuildstuschedV = new Vector(1,1);
    Vector stuschedorigheadV = new Vector(1,1);
    Vector stuschedtipsV = new Vector(1,1);
    Vector stuschedwidthsV = new Vector(1,1);

    Vector myTblHeadersV = new Vector(1,1);

    boolean draggedBool = false;
    int colstartdragndxI = -1;
    int colenddragndxI = -1;

    /**
     * Used when no other order is picked, which sorts rows by student last, first and middle name
     * and then by course.
     */
    String defaultorderS = "order by stlname,stfname,stmidname,sccor";
    /**
     * -1 to 99 is a grade range wide enough to take every grade, so no student is dropped by grade
     * until the user narrows it.
     */
    String stugdFromS = "-1";
    String stugdToS = "99";

    Thread myThread;

    /**
     * When true, only active students are listed.
     */
    boolean activeOnlyB = true; // active only by default

    JTextField asOfDateT = new JTextField();
    boolean enteredGetADate = false;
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
     * The permission check runs first, so a denied user never opens a database link or builds the
     * screen.
     */
    public scTestingListByStuOrTea(Master m) {
        master = m;

        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();


        String lognameS = "";

        // Only when master.pk is "Y" does secadd set the permit, school, district and login;
        // otherwise the user gets read/write on the master's school and district.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;

            secadd thisAdd = new secadd(m, "Schedule","Testing List By Student and Teacher");

            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;

            // The constructor returns here, leaving this frame unbuilt and hidden; only the small
            // message dialog shows.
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
            Permit = "RW";
        }

        // A failure is only printed, so dl may stay null and later database calls must allow for
        // that.
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();

        // The district and school as they were at login are kept so they can be restored if the
        // setup later picks another site.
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

        // With no login name, school "700" is reported as the central office and any other school
        // as a local school login.
        if (lognameS.equals("")) {
            if (schoolNumberS.equals("700")) {
               lognameS = "CENTRAL OFFICE";
            } else {
               lognameS = "LOCAL SCHOOL LOGIN";
            }
        }

        try {
            // The login is cut to 25 characters before it is passed to the preferences store.
            if (lognameS.length() > 25) {
                lognameS = lognameS.substring(0,25);
            }
        } catch (Exception trunclog) {
            // do nothing
        }

        mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,master.getConnection());

        // checkTable runs before any preference is read or written.
        mp.checkTable();

        addWindowListener(new ScTestingListByStuOrTeaClosure(this));

        try {
            thisFrame = this;
            thisPane = getContentPane();

            createScreen();

            // The help box is centred on screen for its 525x400 size, and its corner is kept at
            // least 2 pixels from the left and top edges. For example, on a 1024x768 screen it
            // opens at x = 512 - 262 = 250 and y = 384 - 200 = 184.
            try {
                    // The size and position are set through static fields on scUtility, so they
                    // affect every later showRedBox call until they are set again.
                    scUtility tmpscu = new scUtility();
                    scUtility.manualsetredBoxBool = true;
                    int redwidthI = 525;
                    int redheightI = 400;
                    // These locals hide the screenWidth and screenHeight fields, which
                    // createScreen has already set.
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


            // Setup opens straight after the screen is built, so the first table is filled from
            // the user's setup choices.
            getSetup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void createScreen() {

        try {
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
        // A school value like "030 BV HS" is cut back to "030"; a value with no space is kept
        // whole.
        spaceLocI = schoolNumberS.indexOf(" ",0);   // look for space
        if(spaceLocI>-1){                  // found space in school
            schoolNumberS = schoolNumberS.substring(0,spaceLocI);
        }

            selteaheadersV = new Vector(1,1);
            selteaheadersV.addElement("SEL");
            selteaheadersV.addElement("TEACHER");
            selteaheadersV.addElement("SCH");

            myTblHeadersV = new Vector(1,1);

            myTblHeadersV.addElement("STUDENT NAME");
            myTblHeadersV.addElement("GD");
            myTblHeadersV.addElement("COURSE");
            myTblHeadersV.addElement("TEACHER");
            myTblHeadersV.addElement("SCH");

            stuschedorigheadV = new Vector(1,1);
            lastHeaderOrderV = new Vector(1,1);
            // Two copies of the trimmed headers are taken. stuschedorigheadV keeps the original
            // order and lastHeaderOrderV can follow the user's column moves.
            for(int nhI=0;nhI<myTblHeadersV.size();nhI++){
               String hS = myTblHeadersV.elementAt(nhI).toString();
               if(hS==null){
                    hS = "";
               }
               hS = hS.trim();
               stuschedorigheadV.addElement(hS);
               lastHeaderOrderV.addElement(hS);
            }
            // One visibility flag per header; Java sets every flag to false here.
            columnsVisible = new boolean[myTblHeadersV.size()];

            Vector xV = new Vector(1,1);
            xV.addElement("STU SSN");
            xV.addElement("STUDENT NAME");
            donotshowV.addElement(xV);
            xV = null;

            // Tips and widths line up by index with myTblHeadersV, so adding or moving a column
            // means changing all three lists.
            stuschedtipsV.addElement("Student`s last first middle name");
            stuschedtipsV.addElement("Student`s grade");
            stuschedtipsV.addElement("Course student is scheduled to");
            stuschedtipsV.addElement("Teacher student is scheduled to");
            stuschedtipsV.addElement("School number for this student");

            stuschedwidthsV.addElement("225");
            stuschedwidthsV.addElement("30");
            stuschedwidthsV.addElement("175");
            stuschedwidthsV.addElement("175");
            stuschedwidthsV.addElement("50");

            // create blank table
            rebuildstuschedV = new Vector(1,1);
            // Called with null data, so the table is built with headers and no rows until setup
            // supplies data.
            restructureschedtable(myTblHeadersV,null,false,getContentPane());  // rebuild the table

            mainPanel.setLayout(new BorderLayout());

            mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel,null);
            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

                mainButtonPanel.add(printB,null);

            mainButtonPanel.add(setupB,null);
            mainButtonPanel.add(helpB,null);
            mainButtonPanel.add(termsB,null);
            mainButtonPanel.add(quitB,null);

            myTblScroll = new JScrollPane();

            myTablePanel.add(myTblScroll,null);

            /* this is for showing blank table */

            createBlankSchedTable(getContentPane());

            // stutestingTable must already exist here, so this line has to follow
            // createBlankSchedTable.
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

            screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // The frame fills the screen width and leaves 30 pixels at the bottom, so a 1024x768
            // screen gives a 1024x738 frame.
            setSize(screenWidth,screenHeight-30);

            setVisible(true);
            // The title is set after the school number has been cut at its first space, so only
            // the number appears before the name.
            setTitle("Testing List By Stu and Teacher"+"   Site:  "+schoolNumberS+" "+schoolNameS +"  scTestingListByStuOrTea.java    "+getVersion());

            printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printTestingList();
            }
            });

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

            // closeAll runs before dispose so resources are released while the frame still exists;
            // thisFrame is then set to null.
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

}
