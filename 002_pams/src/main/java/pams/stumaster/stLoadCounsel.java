/*
 * Lets a user write a teacher's name into the stcounselor column of stu0001 rows for a chosen
 * year, district, school and grade range, using one of two methods on a single Swing frame. Method
 * 1 looks up each student's teacher in schedprd for a chosen class period and semester. Method 2
 * spreads the students over teachers picked from the resource list, either in consecutive blocks
 * or round robin. Combo listeners copy selections into the save* fields, which every query reads.
 * The OK buttons call createStuRS to fill stusRS and stuCountI, confirm with the user, set one run
 * flag and start a thread whose run() dispatches to the matching update method.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

public class stLoadCounsel extends JFrame implements Runnable{
    /**
     * Connection wrapper used for every query and update here; if its creation throws, the trace
     * is printed and the field stays null.
     */
    DataLink dl = null;
    /**
     * Used only for trimData, applied to each teacher name just before it is written to stu0001.
     */
    miscJPAMSUtils mutil = null;
    /**
     * Read by termsOKB_actionPerformed, which hides this dialog when it is non-null.
     */
    JDialog termsD = null;
    /**
     * Owner frame passed to the terms dialog in showTerms, and repainted after that dialog's OK
     * when non-null.
     */
    static JFrame fm = null;
    /**
     * Sequential and alternating flags are kept opposite by the two checkbox listeners, so exactly
     * one is true once the user has clicked either box; sequential is the starting choice.
     */
    boolean seqB = true;
    boolean altB = false;
    /**
     * True while jbInit builds the screen. Every combo, checkbox and reset listener does nothing
     * while it is set, so the setSelectedIndex calls made during setup cannot fire queries or
     * overwrite the saved defaults. It is cleared just before the first teacher list is loaded.
     */
    boolean firstSetBool = true;
    /**
     * Set when the Master's pk flag is "Y"; the district and school then come from secadd, and
     * jbInit locks the district and school combos unless the school is "700".
     */
    boolean hasKP = false;
    String securitySchool;
    String schoolNumberS;
    String schoolDistrictS;
    /**
     * Access level returned by secadd; anything other than "RW" stops construction after showing
     * the denial window. Without the pk flag it is simply "RW".
     */
    String Permit;

    TableSorter resoSorter;
    TableSorter procSorter;
    resoModel resoM;

    /**
     * Current school year from GetCurrYear, trimmed and never null; getYears parses its first two
     * characters as a number, so it needs at least two digit characters.
     */
    String schoolYear = "";

    // Selected Values
    String saveYrS;
    /**
     * These fields, with saveYrS above, are the selections the queries actually use. They start at
     * class "01", semester "01", grades "-1" to "12" and teacher grade "-1", and each listener
     * keeps only the text before the first space of the chosen item, so "2 Semester 2" is saved as
     * "2".
     */
    String saveDistS;
    String saveSchoolS;
    String saveClassS = "01";
    String saveGpS = "01";
    String saveGdFromS = "-1";
    String saveGdToS = "12";
    String saveTeaGdS = "-1";

    JPanel mainPanel = new JPanel(new BorderLayout());
    JPanel mainTopPanel = new JPanel(new BorderLayout());
    JPanel topPanel = new JPanel(new FlowLayout());

    JPanel byPdPanel = new JPanel(new BorderLayout());
    JPanel pdHeadPanel = new JPanel(new GridLayout(1,3));
    JPanel pdSetupPanel = new JPanel(new GridLayout(4,7));

    JPanel byTeaPanel1 = new JPanel(new BorderLayout());
    JPanel teaHeadPanel = new JPanel(new GridLayout(1,3));
    JPanel teaSetupPanel = new JPanel(new GridLayout(1,9));
    JPanel tablePanel1 = new JPanel(new BorderLayout());
    JPanel tablePanel2 = new JPanel(new FlowLayout());
    JPanel tablePanel3 = new JPanel(new GridLayout(1,5));
    JPanel botPanel = new JPanel();
    JPanel teaResoPanel = new JPanel();
    JPanel teaProcPanel = new JPanel();
    JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));


    JLabel pdMethod1Label = new JLabel("METHOD 1");
    JLabel pdMethod2Label = new JLabel("METHOD 2");
    JLabel pdHeaderLabel = new JLabel("COUNSELOR BY TEACHER AND GRADE");
    JLabel pdYrLabel = new JLabel();
    JComboBox pdYrCombo;
    JLabel pdClassLabel = new JLabel();
    PAMSComboBox pdClassCombo;
    JLabel pdGpLabel = new JLabel();
    PAMSComboBox pdGpCombo;
    JLabel pdGdFromLabel = new JLabel();
    PAMSComboBox pdGdFromCombo;
    JLabel pdGdToLabel = new JLabel();
    PAMSComboBox pdGdToCombo;
    miscButton pdOkB = new miscButton("OK");
    JLabel teaGdLabel = new JLabel();
    /**
     * Copied from the As Of Date field on every createStuRS call; when non-empty it limits
     * students to those whose stldate is null or later than this text.
     */
    String userAsOfDateS = "";
    JTextField asofsetupT = new JTextField();
    PAMSLabel asOfDateL;
    PAMSComboBox teaGdCombo;
    JCheckBox teaSeqChk = new JCheckBox();
    JCheckBox teaAltChk = new JCheckBox();
    JScrollPane teaScrollPane = new JScrollPane();
    JScrollPane teaProcScrollPane = new JScrollPane();
    JTable teaTable = new JTable();
    JTable teaProcTable = new JTable();
    /**
     * Model behind teaProcTable, replaced every time createTeaProcTable rebuilds that table.
     */
    teaProcModel tpm;
    PAMSButton clearSelB = new PAMSButton("Reset", "Click to reset selections");
    miscButton teaOkB = new miscButton("OK");
    Master master;
    /**
     * Replaced in jbInit by the real screen size; the 800 by 600 values are only used if that
     * never runs.
     */
    int screenHeight = 600;
    int screenWidth = 800;
    /**
     * Number of rows in stusRS, counted by createStuRS. It sizes the progress bar, appears in the
     * confirm and summary messages, and is divided by the teacher count to get the block size for
     * the sequential load.
     */
    int stuCountI = 0;
    JLabel distLabel = new JLabel();
    JComboBox distCombo;
    JLabel schoolLabel = new JLabel();
    JComboBox schoolCombo;
    miscButton termsB = new miscButton("Terms");
    miscButton helpB = new miscButton("Help");
    miscButton quitB = new miscButton("Quit");
    /**
     * Holds whichever message dialog was shown last; it is overwritten each time and not read
     * back.
     */
    showDialog myDialog;
    /**
     * Column titles for the teacher pick table (SEL, GD, TEACHER); clearResoTable loops over this
     * vector, so it must be built before the first clear.
     */
    Vector resoHeadersV;
    /**
     * Column titles for the picked teacher table (GD, TEACHER, NO); clearTeaProcTable sizes its
     * blank row from it.
     */
    Vector procHeadersV;
    Container thisPane;
    Frame thisFrame;
    static Color yellowColor = new Color(250, 251, 206);
    static Color greenColor = new Color(102, 160, 153);
    /**
     * Exactly one of these three is set true by an OK button right before start(); run() reads
     * them to choose between the schedule, sequential and alternating updates, and shows a message
     * when none is set.
     */
    boolean runpdBool = false;
    boolean runseqBool = false;
    boolean runaltBool = false;
    ResultSet resourceRS = null;
    /**
     * Student rows chosen by createStuRS; after counting, its cursor sits past the last row, so
     * each update method calls first() before reading.
     */
    ResultSet stusRS = null;
    /**
     * Thread currently running run(); stop() sets it to null, and run() and each update method
     * return without work when they find it null at their start.
     */
    Thread myThread;
    /**
     * Progress window for the current load; each update method disposes any old one before making
     * a new one sized to stuCountI.
     */
    progress pBar;
    JLabel dateLabel = new JLabel();
    JLabel timeLabel = new JLabel();


    // Creates the data links without a Master; no screen is built
    public stLoadCounsel() {try {dl = new DataLink(PAMSFrame.getConnection());}catch (Exception setdl){setdl.printStackTrace();}
        // Kept in its own try so a failure to build the DataLink does not stop the utility object
        // from being created, and the reverse.
        try{mutil = new miscJPAMSUtils(PAMSFrame.getConnection());}catch(Exception setmu){setmu.printStackTrace();}
    }

    /**
     * Builds the full screen for a Master. With the pk flag set it first asks secadd for the
     * access level, district and school for this program; a non-"RW" level opens a small denial
     * window and returns before any data link or screen is made. Otherwise the level is "RW", the
     * data links are created and jbInit builds and shows the frame.
     */
    public stLoadCounsel(Master m) {
        master=m;
        if (m.pk.equalsIgnoreCase("Y")) {
           hasKP=true;
           // The two strings identify this program to secadd, which returns passType,
           // schoolNumberS and schoolDistrictS used below.
           secadd thisAdd = new secadd(m, "Stu Master", "Load Counselor By Teachers");
           Permit = thisAdd.passType;
           schoolNumberS = thisAdd.schoolNumberS;
           securitySchool = thisAdd.schoolNumberS;
           schoolDistrictS = thisAdd.schoolDistrictS;
           if (!Permit.equals("RW")) {
              JDialog messWindow = new JDialog();
              messWindow.setTitle ("PERMISSIONS BLOCK");
              Container tempCon = messWindow.getContentPane();
              tempCon.setLayout (new GridLayout (1,1));
              tempCon.setBackground (new Color(102, 153, 153));
              PAMSLabel WarningMessage = new PAMSLabel ("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
              WarningMessage.setForeground (new Color(250, 251, 206));
              tempCon.add (WarningMessage);
              // The anonymous adapter's dispose() call resolves to this frame's dispose, since
              // WindowAdapter has no such method.
              messWindow.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    dispose();
                }
              });
              messWindow.setBounds (150, 250, 500, 50);
              messWindow.setVisible (true);
              return;
           }
        } else {
           Permit = "RW";
        }
        // Unlike the no-argument constructor, the DataLink here is built from the Master rather
        // than from the PAMSFrame connection.
        try {dl = new DataLink(master);}catch (Exception setdl){setdl.printStackTrace();}
        try{mutil = new miscJPAMSUtils(PAMSFrame.getConnection());}catch(Exception setmu){setmu.printStackTrace();}
        try {
            // thisFrame and thisPane are set before jbInit because message dialogs, confirm
            // prompts and the progress window all use them as parents.
            thisFrame = this;
            thisPane = getContentPane();
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds and shows the whole frame in a fixed order: window size, default year, district and
     * school, the combos with their listeners, the buttons, the panel layout, the table headers,
     * then the first teacher list load. firstSetBool is cleared only after every listener is
     * attached and every default is set, so setup selections never act as user choices.
     */
    private void jbInit() throws Exception {
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // The window takes the full screen width and the screen height less 30 pixels.
        setSize(screenWidth,screenHeight - 30);
        // Get the current school year values
        GetCurrYear gcy = new GetCurrYear();
        schoolYear = gcy.getDate();
        if (schoolYear == null) schoolYear = "";
        schoolYear = schoolYear.trim();
        // Seeding saveYrS with the current year lets the first resource and student queries run
        // before the user touches the year combo.
        saveYrS = schoolYear;
        // Get the current master district/school values
        schoolNumberS = master.getSchool();
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        saveDistS = master.getDistrict();
        if (saveDistS == null) saveDistS = "";
        saveDistS = saveDistS.trim();
        // get the current user's school name
        getSchool gs = new getSchool();
        // Returns the user's school as text that may contain a name after the number; it is cut to
        // the part before the first space further down.
        saveSchoolS = gs.getSchoolInfo();
        gs = null;
        if (saveSchoolS == null) saveSchoolS = "";
        saveSchoolS = saveSchoolS.trim();
        // With the pk flag, the district and school from secadd replace the Master's values, so
        // all queries run against the secured school.
        if (hasKP) {
           System.out.println("schoolNumberS = "+schoolNumberS);

           saveDistS = schoolDistrictS;
           if (schoolNumberS == null) schoolNumberS = "";
           schoolNumberS = schoolNumberS.trim();
           schoolNumberS = securitySchool;
           saveSchoolS = securitySchool;

           System.out.println("saveSchoolS = "+saveSchoolS);
        }
        String version = "stLoadCounsel  " + getVersion();
        String title = "Load Counselor By Teachers     " + saveSchoolS + "              " + version;
        setTitle(title);
        datePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        datePanel.add(dateLabel);
        datePanel.add(timeLabel);
        datePanel.setBackground(greenColor);
        dateLabel.setBackground(greenColor);
        timeLabel.setBackground(greenColor);
        dateLabel.setForeground(Color.black);
        timeLabel.setForeground(Color.black);


        // Keeps only the school code, so "123 Some School" becomes "123"; that form matches the
        // leading code of the schoolCombo items and the stschool and reschool columns in the
        // queries.
        int spaceLocI = -1;
        spaceLocI = saveSchoolS.indexOf(" ", 0);
        if (spaceLocI > -1) {
            saveSchoolS = saveSchoolS.substring(0, spaceLocI);
        }
        // Holds two school-year strings built by getYears from the current year.
        pdYrCombo = new JComboBox(getYears());
        pdYrCombo.setBackground(yellowColor);


        distCombo = new JComboBox(getDists());
        distCombo.setBackground(yellowColor);


        schoolCombo = new JComboBox(getSchools());
        schoolCombo.setBackground(yellowColor);
        // Users under the pk flag may not change district or school unless their school is "700".
        if (hasKP & !saveSchoolS.equals("700")) {
          distCombo.setEnabled(false);
          schoolCombo.setEnabled(false);
        }
        schoolCombo.setPreferredSize(new Dimension(280, 30));
        // The grade and class-period combos are filled from named lists read by manualReader; both
        // grade combos come from the same "coursegrades" list, which verifyGrades relies on when
        // it copies an index from one to the other.
        manualReader createCombo = new manualReader();
        pdGdFromCombo = createCombo.getBox("coursegrades");
        pdGdFromCombo.setBackground(greenColor);
        pdGdFromCombo.setToolTipText("Select starting grade to select");
        // verifyGrades runs before the value is saved, so a From grade above the To grade first
        // moves the To combo to the same item.
        pdGdFromCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               if (firstSetBool == false) {
                    verifyGrades(pdGdFromCombo, pdGdFromCombo, pdGdToCombo);
                    String mygdS = (String)pdGdFromCombo.getSelectedItem();
                    if (mygdS == null) mygdS = "";
                    mygdS = mygdS.trim();
                    saveGdFromS = mygdS;

                    int spaceLocI = -1;
                    spaceLocI = saveGdFromS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                       saveGdFromS = saveGdFromS.substring(0, spaceLocI);
                    }


               }
           }
        });    //pdGdFromCombo.addActionListener
        // The To grade combo mirrors the From listener: check the range, then save only the code
        // before the first space.
        pdGdToCombo = createCombo.getBox("coursegrades");
        pdGdToCombo.setBackground(greenColor);
        pdGdToCombo.setToolTipText("Select ending grade to select");
        pdGdToCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               if (firstSetBool == false) {
                   verifyGrades(pdGdToCombo, pdGdFromCombo, pdGdToCombo);
                   String mygdS = (String)pdGdToCombo.getSelectedItem();
                   if (mygdS == null) mygdS = "";
                   mygdS = mygdS.trim();
                   saveGdToS = mygdS;

                   int spaceLocI = -1;
                   spaceLocI = saveGdToS.indexOf(" ", 0);
                   if (spaceLocI > -1) {
                      saveGdToS = saveGdToS.substring(0, spaceLocI);
                   }


               }
           }
        });    //pdGdToCombo.addActionListener
        // Selects grade 12 in the To combo by scanning items and comparing the text before the
        // first space; a match sets the loop index to the item count so the loop ends. An item "12
        // Grade" matches, but an item with no space is never compared. firstSetBool is still true
        // here, so saveGdToS keeps its own default "12".
        String gdLineS = "";
        int nxtNdexI = 0;
        int spcNdexI = 0;
        try {
           do {
             gdLineS = (pdGdToCombo.getItemAt(nxtNdexI)).toString();
             if (gdLineS == null) gdLineS = "";
             gdLineS = gdLineS.trim();
             spcNdexI = gdLineS.indexOf(" ",0);
             if (spcNdexI>-1) {
                gdLineS = gdLineS.substring(0,spcNdexI);
                gdLineS = gdLineS.trim();
                if (gdLineS.equals("12")) {
                   pdGdToCombo.setSelectedIndex(nxtNdexI);
                   nxtNdexI = pdGdToCombo.getItemCount();
                }
             }
             nxtNdexI++;
           } while (nxtNdexI<pdGdToCombo.getItemCount());
        } catch (Exception setgdEx) {
           System.out.println("Exception setgdEx is:  " + setgdEx);
           System.out.println("Unable to default 12th grade in grade to combo");
        }



        // Class period combo for method 1; its saved code goes straight into the scclsprd filter
        // of the schedule query.
        pdClassCombo = createCombo.getBox("classperiods");
        pdClassCombo.setBackground(greenColor);
        pdClassCombo.setToolTipText("Select class period to autoload counselor by teachers from");
        pdClassCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
                // An empty selection selects the first item before the value is saved.
                if (firstSetBool == false) {
                    String myclassS = (String) pdClassCombo.getSelectedItem();
                    if (myclassS == null) myclassS = "";
                    myclassS = myclassS.trim();
                    if (myclassS.equals("")) {
                       try {
                           pdClassCombo.setSelectedIndex(0);
                       } catch (Exception setclassEx) {
                           System.out.println("in pdClassCombo actionlistener, exception setclassEx is:  " + setclassEx);
                       }
                    }
                    saveClassS = myclassS;

                    int spaceLocI = -1;
                    spaceLocI = saveClassS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                       saveClassS = saveClassS.substring(0, spaceLocI);
                    }


                 }
           }
        });    //pdClassCombo.addActionListener
        // Semester choices for method 1; the code before the first space ("1" to "4") is what gets
        // saved, and the schedule query and messages pass saveGpS through Functions.atoi rather
        // than using the text as is.
        Vector semeV = new Vector(1,1);
        semeV.addElement("1 Semester 1");
        semeV.addElement("2 Semester 2");
        semeV.addElement("3 Semester 3");
        semeV.addElement("4 Semester 4");



        pdGpCombo = new PAMSComboBox(semeV);
        pdGpCombo.setBackground(greenColor);
        pdGpCombo.setToolTipText("Select grading period to autoload counselor by teachers from");
        pdGpCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
                if (firstSetBool == false) {
                    String mygpS = (String) pdGpCombo.getSelectedItem();
                    if (mygpS == null) mygpS = "";
                    mygpS = mygpS.trim();
                    if (mygpS.equals("")) {
                       try {
                           pdGpCombo.setSelectedIndex(0);
                       } catch (Exception setgpEx) {
                           System.out.println("in pdGpCombo actionlistener, exception setgpEx is:  " + setgpEx);
                       }
                    }
                    saveGpS = mygpS;

                    int spaceLocI = -1;
                    spaceLocI = saveGpS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                        saveGpS = saveGpS.substring(0, spaceLocI);
                    }

                }
           }
        });    //pdGpCombo.addActionListener
        // Grade list for method 2; these items have no spaces, so the whole item is the code,
        // running from "-1" through "12" and "99".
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
        teaGdCombo = new PAMSComboBox(gradesV);
        teaGdCombo.setBackground(yellowColor);
        teaGdCombo.setToolTipText("Select student grade to autoload counselor by teachers for");
        teaGdCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
                if (firstSetBool == false) {
                    String mygdS = (String) teaGdCombo.getSelectedItem();
                    if (mygdS == null) mygdS = "";
                    mygdS = mygdS.trim();
                    // An empty selection resets to the first item and rereads it; if that reread
                    // throws, the user is told and an empty grade is saved.
                    if (mygdS.equals("")) {
                       try {
                           teaGdCombo.setSelectedIndex(0);
                           try {
                              mygdS = (String)teaGdCombo.getSelectedItem();
                              if (mygdS == null) mygdS = "";
                              mygdS = mygdS.trim();
                           } catch (Exception getnewGdEx) {
                              System.out.println("in 'teaGdCombo' actionPerformed, exception getnewGdEx is:  " + getnewGdEx);
                              myDialog = new showDialog(thisPane, "Unable to reset the grade in the box," + "\n" + "contact PAMS", true);
                              mygdS = "";
                           }
                       } catch (Exception setGdEx) {
                           System.out.println("in teaGdCombo actionlistener, exception setGdEx is:  " + setGdEx);
                       }
                    }
                    saveTeaGdS = mygdS;
                    if (saveTeaGdS == null) saveTeaGdS = "";
                    saveTeaGdS = saveTeaGdS.trim();
                    int spaceLocI = -1;
                    spaceLocI = saveTeaGdS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                       saveTeaGdS = saveTeaGdS.substring(0, spaceLocI);
                    }

                }
           }
        });    //teaGdCombo.addActionListener
        // Selects the item equal to the default "-1", which is the first entry of the list above.
        setComboValue(teaGdCombo, saveTeaGdS);


        pdYrLabel.setText("Year:");
        pdYrLabel.setForeground(Color.black);
        pdClassLabel.setText("Class Pd:");


        pdGpLabel.setText("Semester:");


        pdGdFromLabel.setText("Grade From:");

        pdGdToLabel.setText("Grade To:");

        pdOkB.setBackground(greenColor);
        pdOkB.setToolTipText("Click to autoload clounselor by teachers by CLASS and GRADING PERIOD");
        pdOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Method 1 start: createStuRS selects students in the From to To range and sets stuCountI;
        // with at least one student the user confirms, and OK (option value 0) sets only runpdBool
        // and starts the load thread. When no student is found createStuRS has already shown its
        // own message and nothing runs.
        pdOkB.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               stuCountI = 0;
               stusRS = null;
               stusRS = createStuRS(saveGdFromS, saveGdToS);
               if (stuCountI > 0) {
                   String msg = "Are you sure you want to update" + "\n";
                   msg = msg + "student counselor by teachers for:" + "\n" + "\n";
                   msg = msg + "Year =        " + saveYrS + "\n";
                   msg = msg + "District =    " + saveDistS + "\n";
                   msg = msg + "School =      " + saveSchoolS + "\n";
                   msg = msg + "Grade range:  " + saveGdFromS + " to " + saveGdToS + "\n" + "\n";
                   msg = msg + "With teacher in student's schedule for:" + "\n";
                   msg = msg + "Class Period:  " + saveClassS +"\n";
                   // The semester is shown as a number through Functions.atoi, matching how the
                   // schedule query uses it.
                   msg = msg + "Grading Period: " + Functions.atoi(saveGpS) + "\n" + "\n";
                   msg = msg + "Number of students found to update:  " + stuCountI;
                   int selectedValue = JOptionPane.showConfirmDialog(thisPane, msg, "UPDATE Prompt", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                   if ((selectedValue == 0) && (stusRS != null)) {
                      runpdBool = true;
                      runseqBool = false;
                      runaltBool = false;
                      start();
                   }
               }
           }   //end-actionPerformed
        });   //pdOkB.addActionListener



        teaGdLabel.setText("Grade:");
        teaGdLabel.setForeground(Color.black);


        teaSeqChk.setText("Sequential");
        teaSeqChk.setBackground(yellowColor);
        teaSeqChk.setToolTipText("Check to autoload sequentially");
        // Checking or unchecking Sequential forces Alternating to the opposite state, keeping seqB
        // and altB exclusive; setSelected on the other box does not fire its ActionListener, so
        // the two handlers do not call each other.
        teaSeqChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (firstSetBool == false) {
                    try {
                        seqB = teaSeqChk.isSelected();
                        if (seqB) {
                            teaAltChk.setSelected(false);
                            altB = false;
                        } else {
                            teaAltChk.setSelected(true);
                            altB = true;
                        }

                    } catch (Exception e1) {
                        System.out.println("Unable to process 'teaSeqChk.actionPerformed' in 'stLoadCounsel.java'");
                    }
                }
            }
        });
        // Set after the listener is attached; setSelected fires no action event, so seqB keeps its
        // true default without running the handler.
        teaSeqChk.setSelected(true);


        teaAltChk.setText("Alternating");
        teaAltChk.setBackground(yellowColor);
        teaAltChk.setToolTipText("Check to autoload using an alternating scheme");
        teaAltChk.setSelected(false);
        // Mirror of the Sequential handler: Alternating checked means seqB false, unchecked means
        // seqB true.
        teaAltChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (firstSetBool == false) {
                    try {
                        altB = teaAltChk.isSelected();
                        if (altB) {
                            teaSeqChk.setSelected(false);
                            seqB = false;
                        } else {
                            teaSeqChk.setSelected(true);
                            seqB = true;
                        }

                    } catch (Exception e1) {
                        System.out.println("Unable to process 'teaSeqChk.actionPerformed' in 'stLoadCounsel.java'");
                    }
                }
            }
        });



        clearSelB.setBackground(yellowColor);
        clearSelB.setToolTipText("Click to clear all teacher selections");
        clearSelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Reset rereads the selected school, reloads the teacher list from resource so every SEL
        // goes back to false, and empties the picked teacher table.
        clearSelB.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               if (firstSetBool == false) {
                    String myschoolS = (String) schoolCombo.getSelectedItem();
                    if (myschoolS == null) myschoolS = "";
                    myschoolS = myschoolS.trim();
                    saveSchoolS = myschoolS;

                    int spaceLocI = -1;
                    spaceLocI = saveSchoolS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                         saveSchoolS = saveSchoolS.substring(0, spaceLocI);
                    }

                    // The table is cleared first so that if the query returns nothing the blank
                    // row stays shown; createResoVector returns an empty vector for a null result,
                    // and the table build is then skipped.
                    clearResoTable();
                    resourceRS = createResourceRS();
                    Vector resoV = new Vector(1,1);
                    resoV = createResoVector(resourceRS);
                    if (resoV.size() > 0) createResoTable(resoV);
                    clearTeaProcTable();
                }
           }
        });    //clearSelB.addActionListener
        teaOkB.setBackground(yellowColor);
        teaOkB.setToolTipText("Click to autoload counselor by TEACHER and GRADE");
        teaOkB.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Method 2 start: students are selected for the single grade in the Grade combo, used as
        // both ends of the range, then the SEL column of the pick table is counted. A confirm
        // dialog follows only when there are students and at least one selected teacher; otherwise
        // nothing runs or the user is told to pick a teacher.
        teaOkB.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               stuCountI = 0;
               stusRS = null;
               stusRS = createStuRS(saveTeaGdS, saveTeaGdS);
               if (stuCountI > 0) {
                   int numTeasI = 0;
                   try {
                       // SEL cells hold Boolean objects, so toString yields "true" or "false"; a
                       // row that cannot be read is logged and not counted.
                       for (int ndexI=0; ndexI<teaTable.getRowCount();  ndexI++) {
                           Object selObj = teaTable.getValueAt(ndexI,0);
                           try {
                              if (selObj.toString().equals("true")) {
                                  numTeasI = numTeasI + 1;
                              }
                           } catch (Exception checkTeaSelEx) {
                              System.out.println("in 'teaOkB.addActionListener', exception checkTeaSelEx is:  " + checkTeaSelEx);
                              System.out.println("unable to test the selected column for row number:  " + ndexI);
                              System.out.println("can not convert the select column object to a string to add to selected teachers vector");
                           }
                       }
                   } catch (Exception parseTeaTblEx) {
                     System.out.println("in 'teaOkB.addActionListener', exception parseTeaTblEx is:  " + parseTeaTblEx);
                     System.out.println("unable to determine which teachers were selected");
                   }
                   if (numTeasI > 0) {
                      String msg = "Are you sure you want to update" + "\n";
                      msg = msg + "student counselor by teachers for:" + "\n" + "\n";
                      msg = msg + "Year =        " + saveYrS + "\n";
                      msg = msg + "District =    " + saveDistS + "\n";
                      msg = msg + "School =      " + saveSchoolS + "\n";
                      msg = msg + "Grade range:  " + saveTeaGdS + " to " + saveTeaGdS + "\n" + "\n";
                      if (altB) {
                         msg = msg + "Using an ALTERNATING scheme" + "\n" + "\n";
                      } else {
                         msg = msg + "Using a SEQUENTIAL scheme" + "\n" + "\n";
                      }
                      msg = msg + "Number of students found to update:  " + stuCountI + "\n";
                      msg = msg + "Number of teachers selected:  " + numTeasI + "\n";
                      int selectedValue = JOptionPane.showConfirmDialog(thisPane, msg, "UPDATE Prompt", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                      // seqB decides which run flag is set; runpdBool is cleared so run() cannot
                      // take the method 1 path.
                      if ((selectedValue == 0) && (stusRS != null)) {
                         runpdBool = false;
                         runseqBool = false;
                         runaltBool = false;
                         if (seqB) {
                            runseqBool = true;
                         } else {
                            runaltBool = true;
                         }
                         start();
                      }
                   } else {
                     myDialog = new showDialog(thisPane, "You must select at least one teacher in the list", true);
                   }
               }
           }
        });    //teaOkB.addActionListener


        distLabel.setText("District:");
        distLabel.setForeground(Color.black);


        schoolLabel.setText("School:");
        schoolLabel.setForeground(Color.black);


        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBackground(greenColor);
        termsB.setToolTipText("Click to show JPAMS terms");
        termsB.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
              // Showing the terms is left to miscDoTerms through this helper.
              TermsB_actionPerformed();
           }
        });    //termsB.addActionListener

        helpB.setToolTipText("Click for help on this program");
        helpB.setBackground(greenColor);
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
             try {
               // The wait cursor is shown while the help screen is constructed and restored
               // afterwards; an exception leaves the wait cursor and shows a message.
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               ApplicationHelpScreen newHelp = new ApplicationHelpScreen("helpstLoadCounsel");
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
             } catch (Exception helpEx) {
                 myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                 System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                 System.out.println("Unable to show the help program");
             }

           }
        });    //helpB.addActionListener



        quitB.setToolTipText("Click to exit this program");
        quitB.setBackground(greenColor);
        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
              // Closes this frame only; a load thread that is already running is not told to stop
              // here.
              setVisible(false);
              dispose();
           }
        });    //quitB.addActionListener


        topPanel.add(pdYrLabel, null);
        pdYrCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        pdYrCombo.setToolTipText("Select year to use");
        // A new year reloads the teacher list for that year and empties the picked teacher table,
        // since picks from another year no longer apply.
        pdYrCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               if (firstSetBool == false) {
                   String yrS = (String) pdYrCombo.getSelectedItem();
                   if (yrS == null) yrS = "";
                   yrS = yrS.trim();
                   saveYrS = yrS;
                   clearResoTable();
                   resourceRS = createResourceRS();
                   Vector resoV = new Vector(1,1);
                   resoV = createResoVector(resourceRS);
                   if (resoV.size() > 0) createResoTable(resoV);
                   clearTeaProcTable();
               }
           }
        });    //pdYrCombo.addActionListener
        topPanel.setBackground(greenColor);
        topPanel.add(pdYrCombo, null);
        topPanel.add(new JLabel("   "));


        topPanel.add(distLabel, null);
        distCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        distCombo.setToolTipText("Select your district");
        // Changing district reloads the teacher list and empties the picked table, in the same
        // order as the year listener.
        distCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
               if (firstSetBool == false) {
                    String mydistS = (String) distCombo.getSelectedItem();
                    if (mydistS == null) mydistS = "";
                    mydistS = mydistS.trim();
                    saveDistS = mydistS;
                    clearResoTable();
                    resourceRS = createResourceRS();
                    Vector resoV = new Vector(1,1);
                    resoV = createResoVector(resourceRS);
                    if (resoV.size() > 0) createResoTable(resoV);
                    clearTeaProcTable();
                }
           }
        });    //distCombo.addActionListener
        topPanel.add(distCombo, null);
        topPanel.add(new JLabel("   "));


        topPanel.add(schoolLabel, null);
        schoolCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        schoolCombo.setToolTipText("Select your school");
        // Changing school saves only the code before the first space and then reloads both tables,
        // like the year and district listeners.
        schoolCombo.addActionListener( new ActionListener() {
           public void actionPerformed (ActionEvent e) {
                if (firstSetBool == false) {
                    String myschoolS = (String) schoolCombo.getSelectedItem();
                    if (myschoolS == null) myschoolS = "";
                    myschoolS = myschoolS.trim();
                    saveSchoolS = myschoolS;

                    int spaceLocI = -1;
                    spaceLocI = saveSchoolS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                         saveSchoolS = saveSchoolS.substring(0, spaceLocI);
                    }

                    clearResoTable();
                    resourceRS = createResourceRS();
                    Vector resoV = new Vector(1,1);
                    resoV = createResoVector(resourceRS);
                    if (resoV.size() > 0) createResoTable(resoV);
                    clearTeaProcTable();
                }
           }
        });    //schoolCombo.addActionListener
        // Selects the current school in the combo using the same scan as the grade 12 default:
        // items from getSchools look like "123 - Name", so the text before the first space is
        // compared with saveSchoolS, and a match ends the loop.
        String schLineS = "";
        nxtNdexI = 0;                                             // default the school combo to the current school

        spcNdexI = 0;
        try {
            do {
                schLineS = (schoolCombo.getItemAt(nxtNdexI)).toString();
                if (schLineS == null) schLineS = "";
                schLineS = schLineS.trim();
                spcNdexI = schLineS.indexOf(" ", 0);
                if (spcNdexI > -1) {
                    schLineS = schLineS.substring(0, spcNdexI);
                    schLineS = schLineS.trim();
                    if (schLineS.equals(saveSchoolS)) {
                        schoolCombo.setSelectedIndex(nxtNdexI);
                        nxtNdexI = schoolCombo.getItemCount();
                    }
                }
                nxtNdexI = nxtNdexI + 1;
            } while (nxtNdexI < schoolCombo.getItemCount());

        } catch (Exception schEx) {
            System.out.println("Exception schEx is:  " + schEx);
            System.out.println("Unable to defalut current school in setup's school combo");
        }
        topPanel.add(schoolCombo, null);
        asOfDateL = new PAMSLabel("As Of Date:");
        asofsetupT.setPreferredSize(new Dimension(115,19));
        // The As Of Date field starts at today's date in MM/dd/yyyy form.
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat="MM/dd/yyyy";
        String currdate=null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        asofsetupT.setText(currdate);


        // Any mouse press in the field opens the date chooser through showDate, which writes back
        // only a weekday date.
        asofsetupT.addMouseListener(new MouseAdapter() {

           public void mousePressed(MouseEvent e) {

           showDate(asofsetupT);

           }

        });

        topPanel.add(asOfDateL);
        topPanel.add(asofsetupT);
        topPanel.add(new JLabel(""));



        // This grid has four rows, so GridLayout works out the columns from the component count
        // (27 items over 4 rows gives 7) and fills row by row; the blank labels are spacers, and
        // adding or removing one shifts every later cell, including the OK button.
        pdSetupPanel.setBackground(yellowColor);

        pdHeadPanel.setBackground(yellowColor);
        pdMethod1Label.setFont(new Font("Helvetica", Font.BOLD, 18));
        pdMethod1Label.setForeground(Color.red);
        pdHeadPanel.add(pdMethod1Label);
        pdHeadPanel.add(new JLabel("COUNSELOR BY CLASS/GRADING PERIOD"));
        pdHeadPanel.add(new JLabel(""));

        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdClassLabel, null);
        pdClassCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        pdSetupPanel.add(pdClassCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdGpLabel, null);

        pdGpCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        pdSetupPanel.add(pdGpCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));

        pdSetupPanel.add(pdGdFromLabel, null);
        pdGdFromCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        pdSetupPanel.add(pdGdFromCombo, null);
        pdSetupPanel.add(new JLabel(""));

        pdSetupPanel.add(pdGdToLabel, null);
        pdGdToCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));
        pdSetupPanel.add(pdGdToCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdOkB, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));


        pdMethod2Label.setFont(new Font("Helvetica", Font.BOLD, 18));
        pdMethod2Label.setForeground(Color.red);
        teaHeadPanel.add(pdMethod2Label);
        pdHeaderLabel.setForeground(Color.black);
        teaHeadPanel.add(pdHeaderLabel);
        teaHeadPanel.add(new JLabel(""));
        // Nine cells for a 1 by 9 grid: spacer, grade label, grade combo, spacer, the two
        // checkboxes, spacer, Reset, spacer.
        teaSetupPanel.setBackground(greenColor);
        teaSetupPanel.add(new JLabel(""));
        teaSetupPanel.add(teaGdLabel, null);
        teaGdCombo.setBorder(new BevelBorder(BevelBorder.LOWERED));

        teaSetupPanel.add(teaGdCombo, null);
        teaSetupPanel.add(new JLabel(""));
        teaSeqChk.setBackground(greenColor);
        teaSetupPanel.add(teaSeqChk, null);
        teaAltChk.setBackground(greenColor);
        teaSetupPanel.add(teaAltChk, null);
        teaSetupPanel.add(new JLabel(""));
        teaSetupPanel.add(clearSelB, null);
        teaSetupPanel.add(new JLabel(""));
        teaHeadPanel.setBackground(greenColor);
        teaSetupPanel.setBackground(greenColor);
        tablePanel1.add(teaHeadPanel, BorderLayout.NORTH);
        tablePanel1.add(teaSetupPanel, BorderLayout.SOUTH);


        // The two tables sit side by side; the scroll panes added here are removed and replaced
        // each time createResoTable or createTeaProcTable rebuilds a table.
        tablePanel2.setBackground(greenColor);
        tablePanel2.add(teaResoPanel);
        teaResoPanel.add(teaScrollPane);
        teaResoPanel.setBackground(greenColor);
        teaScrollPane.setBackground(yellowColor);
        teaScrollPane.setBorder(new BevelBorder(BevelBorder.LOWERED));

        tablePanel2.add(teaProcPanel);
        teaProcPanel.add(teaProcScrollPane);
        teaProcPanel.setBackground(greenColor);
        // Five cells with spacers on both sides keep the method 2 OK button in the middle of its
        // row.
        tablePanel3.setBackground(greenColor);
        tablePanel3.add(new JLabel(""));
        tablePanel3.add(new JLabel(""));
        tablePanel3.add(teaOkB, null);
        tablePanel3.add(new JLabel(""));
        tablePanel3.add(new JLabel(""));
        byTeaPanel1.setBackground(greenColor);
        byTeaPanel1.add(tablePanel1, BorderLayout.NORTH);
        byTeaPanel1.add(tablePanel2, BorderLayout.CENTER);
        byTeaPanel1.add(tablePanel3, BorderLayout.SOUTH);



        botPanel.setBackground(yellowColor);
        botPanel.add(quitB);
        botPanel.add(helpB);
        botPanel.add(termsB);


        // Final layout: year, district, school and date bar plus the method 1 panel on top, the
        // method 2 tables in the center, and Quit, Help and Terms at the bottom.
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        byPdPanel.add(pdHeadPanel, BorderLayout.NORTH);
        byPdPanel.add(pdSetupPanel, BorderLayout.SOUTH);


        mainTopPanel.add(topPanel, BorderLayout.NORTH);
        mainTopPanel.add(byPdPanel, BorderLayout.SOUTH);
        mainTopPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        byTeaPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
        botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        mainPanel.add(mainTopPanel, BorderLayout.NORTH);
        mainPanel.add(byTeaPanel1, BorderLayout.CENTER);
        mainPanel.add(botPanel, BorderLayout.SOUTH);


        // The headers are built before the first clearResoTable call, which loops over them to
        // make its blank row.
        resoHeadersV = new Vector(1,1);
        resoHeadersV.addElement("SEL");
        resoHeadersV.addElement("GD");
        resoHeadersV.addElement("TEACHER");
        // From here on the listeners act on user changes.
        firstSetBool = false;

        // First load of the teacher list for the default year, district and school, using the same
        // clear, query, convert and build steps as the listeners.
        clearResoTable();
        resourceRS = createResourceRS();
        Vector resoV = new Vector(1, 1);
        resoV = createResoVector(resourceRS);
        if (resoV.size() > 0) createResoTable(resoV);


        // The picked teacher table starts as one blank row made from these headers.
        procHeadersV = new Vector(1,1);
        procHeadersV.addElement("GD");
        procHeadersV.addElement("TEACHER");
        procHeadersV.addElement("NO");
        clearTeaProcTable();

        setVisible(true);

    }  // end of jbInit


 /**
  * Reformats typed digits before opening the date chooser: six digits such as "091511" become
  * "09/15/11", and eight digits with no slash such as "09152011" become "09/15/2011". The chosen
  * date then passes through FormatDate and MiscFunctions.makeDate, and month, day and year are
  * read from fixed positions, so the result must be MM/dd/yyyy. A weekend date shows a message and
  * leaves the field unchanged.
  */
 public void showDate(JTextField datetxt){
    String curDateStr =  datetxt.getText();
    if (curDateStr.length() == 6) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr = month + "/" + day + "/" + year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr = month + "/" + day + "/" + year;
    }
    if (curDateStr != null) curDateStr = curDateStr.trim();
    // GetADate is given the current text and its UsersInputDate field is taken as the chosen date;
    // null becomes an empty string.
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) newDateStr = "";
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    // Positions 0-2, 3-5 and 6-10 of "MM/dd/yyyy" give month, day and year; a shorter string
    // throws here.
    int setMonth = Integer.parseInt(finDateStr.substring(0,2));
    int setDay = Integer.parseInt(finDateStr.substring(3,5));
    int setYear = Integer.parseInt(finDateStr.substring(6,10));
    // Calendar months are zero-based, so the month is reduced by one.
    Calendar today = new GregorianCalendar(setYear, setMonth-1, setDay);
    int day = today.get(Calendar.DAY_OF_WEEK);

    if ((day == Calendar.SATURDAY) || (day == Calendar.SUNDAY)) {
        showDialog f = new showDialog(getContentPane(), "The CHOSEN DAY FALLS ON A WEEKEND.", true);
        return;
    }

    datetxt.setText(finDateStr);

  }

    public String getVersion() {
        // Fixed version text, shown in the window title.
        return "v08.16.11 MLM";
    }

    // Doubles single quotes so a value can be placed inside a quoted SQL string
    private String sqlText(String valueS) {
        // Null passes through unchanged; "a'b" becomes "a''b", so a quote inside the value cannot
        // end the SQL string literal early.
        if (valueS == null) return null;
        return valueS.replace("'", "''");
    }
    /**
     * Each call creates a new thread running run() on this frame and keeps its reference in
     * myThread, replacing any earlier one.
     */
    public void start() {
        try {
            myThread = null;
            myThread = new Thread(this);
            myThread.start();
        } catch (Exception threadStartEx) {
            System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
        }
    }

    /**
     * Closes the progress window and clears myThread; run() and the update methods test myThread
     * for null before they start work.
     */
    public void stop() {
        try {
            if (pBar != null) {
               try {
                   pBar.setVisible(false);
                   pBar.dispose();
               } catch (Exception pbardisposeEx) {
                 System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
                 System.out.println("unable to dispose of the progress bar");
               }
            }
            if (myThread != null) {
                myThread = null;
            }
        } catch (Exception threadStopEx) {
            System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }

    /**
     * Dispatches on the run flags in a fixed priority: schedule load, then sequential, then
     * alternating; if none is set, no update is made and the user is told.
     */
    public void run() {
        try {
            if (myThread == null) {
               return;
            }
            if (runpdBool) {
               updateHomeRoomTea();
            } else if (runseqBool) {
               updateHomeRoomTeaSeq();
            } else if (runaltBool) {
               updateHomeRoomTeaAlt();
            } else {
               myDialog = new showDialog(thisPane, "Unable to determine which method to use" + "\n" + "to load the counselor teachers," + "\n" + "no counselor by teachers were loaded", true);
            }
        } catch (Exception runEx) {
           System.out.println("in 'run()', exception runEx is:  " + runEx);
           System.out.println("unable to load the counselor by teachers");
           myDialog = new showDialog(thisPane, "Unable to load the counselor by teachers." + "\n" + "Problem with the 'run' program.", true);
        }
    }

    /**
     * Sequential load: the teacher names in the picked table are gathered, their NO counts reset
     * to 0, and the students are split into blocks of stuCountI divided by the teacher count, each
     * block going to the next teacher in table order. With 23 students and 3 teachers the block is
     * 7: rows 1-7 go to the first, 8-14 to the second, and 15-23 to the third, which also takes
     * the remainder.
     */
    void updateHomeRoomTeaSeq() {
        try {
            Vector selectedTeasV = new Vector(1,1);
            if (myThread == null) return;
            try {
                try {
                   String teaS = "";
                   try {
                     // Teachers come from the picked teacher table, not from the SEL column of the
                     // pick table; blank cells, such as the empty placeholder row, are skipped.
                     for (int ndexI = 0; ndexI < teaProcTable.getRowCount();  ndexI++) {
                         teaS = (String)teaProcTable.getValueAt(ndexI, 1);
                         if (teaS == null) teaS = "";
                         teaS = teaS.trim();
                         if (!teaS.equals("")) {
                            selectedTeasV.addElement(teaS);
                         }
                     }
                   } catch (Exception getselteaserr) {
                     System.out.println("exception getselteaserr is:  " + getselteaserr);
                     selectedTeasV = new Vector(1,1);
                   }
                } catch (Exception getSelTeaAllEx) {
                  System.out.println("in 'updateHomeRoomTeaSeq', exception getSelTeaAllEx is:  " + getSelTeaAllEx);
                  System.out.println("unable to determine which teachers were selected in the list");
                }
            } catch (Exception parseTeaTblEx) {
              System.out.println("in 'updateHomeRoomTeaSeq', exception parseTeaTblEx is:  " + parseTeaTblEx);
              System.out.println("unable to determine which teachers were selected for the sequential load");
              myDialog = new showDialog(thisPane, "Unable to determine which teachers are selected in the list" + "\n" + "\n" + "No homeroom teachers were loaded", true);
              return;
            }
            try {
                if (selectedTeasV.size() < 1) {
                   myDialog = new showDialog(thisPane, "You must select at least one teacher in the list" + "\n" + "No homeroom teachers were loaded", true);
                   return;
                }
            } catch (Exception getSelTeaCntEx) {
               System.out.println("in 'updateHomeRoomTeaSeq', exception getSelTeaCntEx is:  " + getSelTeaCntEx);
               System.out.println("unable to determine the number of teachers selected by the user");
               myDialog = new showDialog(thisPane, "Unable to determine how many teachers you selected" +
                                                   "\n" + "No homeroom teachers will be loaded", true);
               return;
            }
            // Counts go back to 0 before any update; the teacher names were already copied into
            // selectedTeasV, so rebuilding the table here does not lose them.
            zeroOutProcTable();
            int numPerTeaI = 0;
            try {
                // Integer division: with 2 students and 3 teachers the block size is 0, and the
                // check below stops the load before any update.
                numPerTeaI = stuCountI / selectedTeasV.size();
            } catch (Exception divTeaEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception divTeaEx is:  " + divTeaEx);
                System.out.println("unable to determine how many students to load for each teacher");
                myDialog = new showDialog(thisPane, "Unable to determine how many students" + "\n" + "to load for each homeroom teacher" + "\n" + "\n" + "No homeroom teachers were loaded", true);
                return;
            }
            if (numPerTeaI < 1) {
                myDialog = new showDialog(thisPane, "The number of students to load per" + "\n" + "teacher is invalid: less than one", true);
                return;
            }
            try {
              // createStuRS left the cursor past the last row while counting, so it must be moved
              // back to the first student before reading.
              stusRS.first();
            } catch (Exception upFirstRSEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception upFirstRSEx is:  " + upFirstRSEx);
                System.out.println("unable to go to the first record in student result set students my not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane, "Unable to update the students." + "\n" + "No students were found to load", true);
                return;
            }
            try {
                boolean altrestBool = false;
                String sidnoS = "";
                String stuGdS = "";
                String hTeaS = "";
                String teaGdS = "";
                int stuCntrI = 0;
                int ttlStuCntrI = 0;
                int teaNdexI = 0;
                String updateS = "";

                if (pBar!=null) {
                   pBar.setVisible(false);
                   pBar.dispose();
                }
                // The bar runs from 0 to stuCountI and is advanced by the running total of
                // students read.
                pBar = new progress(thisFrame,("Loading  " + String.valueOf(stuCountI) + "  students"),stuCountI,"0");
                pBar.setVisible(true);
                pBar.repaint();
                pBar.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {

                        stop();
                    }
                });


                do {
                  sidnoS = stusRS.getString("stsidno");
                  if (sidnoS == null) sidnoS = "";
                  sidnoS = sidnoS.trim();
                  stuGdS = stusRS.getString("stgrade");
                  if (stuGdS == null) stuGdS = "";
                  stuGdS = stuGdS.trim();
                  stuCntrI = stuCntrI + 1;
                  ttlStuCntrI = ttlStuCntrI + 1;

                  try {
                     pBar.bar.setValue(ttlStuCntrI);
                     pBar.label.setText("Current Record:  " + String.valueOf(ttlStuCntrI));
                     pBar.repaint();
                  } catch (Exception pbarEx) {
                      System.out.println("Exception pbarEx is:  " + pbarEx);
                      System.out.println("Unable to continually update the progress bar");
                  }
                  pBar.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        stop();
                    }
                  });
                  hTeaS = "";
                  teaGdS = "";
                  // When the block counter passes the block size it restarts at 1 and moves to the
                  // next teacher; the index is capped at the last teacher, so every student after
                  // the final full block goes to that teacher.
                  if (stuCntrI > numPerTeaI) {
                     stuCntrI = 1;
                     teaNdexI = teaNdexI + 1;
                     if (teaNdexI >= selectedTeasV.size()) {
                        teaNdexI = selectedTeasV.size() - 1;
                     }
                  }
                  try {
                     hTeaS = (String)selectedTeasV.elementAt(teaNdexI);
                  } catch (Exception teaNdexEx) {
                     System.out.println("in 'updateHomeRoomTeaSeq', exception teaNdexEx is:  " + teaNdexEx);
                     System.out.println("unable to get the teacher from selectedTeasV using index:  " + teaNdexI);
                     System.out.println("programming error - skipping current student's update");
                     // If no teacher could be read, the block counter is reduced so the skipped
                     // student does not use up a place in the block.
                     stuCntrI = stuCntrI - 1;
                     if (stuCntrI < 0) stuCntrI = 0;
                     hTeaS = "";
                  }
                  if (hTeaS == null) hTeaS = "";
                  hTeaS = hTeaS.trim();
                  // The update is keyed on year, district, school, student id and grade; only a
                  // result of exactly one row counts as success, and any other result is logged
                  // without raising the teacher's count.
                  if (!hTeaS.equals("")) {
                     hTeaS = mutil.trimData(hTeaS,25);
                     updateS = "update stu0001 set stcounselor = '" + sqlText(hTeaS) + "' ";
                     updateS = updateS + "where styear = '" + sqlText(saveYrS) + "' ";
                     updateS = updateS + "and stdistrict = '" + sqlText(saveDistS) + "' ";
                     updateS = updateS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
                     updateS = updateS + "and stsidno = '" + sqlText(sidnoS) + "' ";
                     updateS = updateS + "and stgrade = '" + sqlText(stuGdS) + "' ";
                     try {
                        if (dl.executeUpdate(updateS, false) != 1) {
                           System.out.println("unable to update homeroom teacher for student sidno:  " + sidnoS);
                           System.out.println("updateS was:  " + updateS);
                        } else {
                            // Attempt to update the teacher count
                            String tmpTeaS = "";
                            String tmpGdS = "";
                            int teandexI = 0;
                            boolean teaNotFoundBool = true;
                            Vector tmpRowV = new Vector(1,1);
                            String stuCntS = "";
                            int newStuCntI = 0;
                            // Finds the first picked-table row whose teacher equals the one just
                            // written and rewrites that row with NO plus one, for example "4" to
                            // "5". The table models here store the given vector as the whole row,
                            // so the column argument has no effect. The scan ends at the first
                            // match or at the last row.
                            do {
                               tmpTeaS = "";
                               tmpGdS = "";
                               try {
                                   tmpGdS = (String)teaProcTable.getValueAt(teandexI, 0);
                                   tmpTeaS = (String)teaProcTable.getValueAt(teandexI, 1);
                               } catch (Exception getTeaEx) {
                                   System.out.println("exception getTeaEx is:  " + getTeaEx);
                                   System.out.println("unable to get teacher for stu count update at row:  " + teandexI);
                               }
                               if (tmpTeaS == null) tmpTeaS = "";
                               tmpTeaS = tmpTeaS.trim();
                               if (tmpGdS == null) tmpGdS = "";
                               tmpGdS = tmpGdS.trim();
                               if ((!tmpTeaS.equals("")) && (tmpTeaS.equals(hTeaS))) {
                                  stuCntS = (String)teaProcTable.getValueAt(teandexI, 2);
                                  if (stuCntS == null) stuCntS = "0";
                                  newStuCntI = Functions.atoi(stuCntS);
                                  newStuCntI = newStuCntI + 1;
                                  stuCntS = "";
                                  stuCntS = stuCntS + newStuCntI;
                                  stuCntS = stuCntS.trim();
                                  tmpRowV = new Vector (1,1);
                                  tmpRowV.addElement(tmpGdS);
                                  tmpRowV.addElement(tmpTeaS);
                                  tmpRowV.addElement(stuCntS);
                                  teaProcTable.setValueAt(tmpRowV, teandexI, 0);
                                  teaProcTable.revalidate();
                                  teaProcTable.repaint();
                                  teaNotFoundBool = false;
                               }
                               teandexI++;
                               if (teandexI >= teaProcTable.getRowCount()) teaNotFoundBool = false;
                            } while (teaNotFoundBool);
                        }
                     } catch (Exception updateEx) {
                        System.out.println("in 'updateHomeRoomTeaSeq', exception updateEx is:  " + updateEx);
                        System.out.println("no homeroom teacher will be updated for student with sidno:  " + sidnoS);
                        System.out.println("updateS was:  " + updateS);
                     }
                  }
                } while (stusRS.next());
                // The progress window is closed only after the last student; an exception inside
                // the loop skips this and goes to the outer handler.
                try {
                  pBar.setVisible(false);
                  pBar.dispose();
                } catch (Exception closeBarEx) {
                   System.out.println("in 'updateHomeRoomTeaSeq', Exception closeBarEx is:  " + closeBarEx);
                   System.out.println("Unable to programatically close the progress bar");
                }
            } catch (Exception stuProcessEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception stuProcessEx is:  " + stuProcessEx);
                System.out.println("all students may not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane, "Unable to get homeroom teachers for sequential load." + "\n" + "All students may not have been assigned a" + "\n" + "homeroom teacher", true);
                return;
            }
        } catch (Exception upHTeaEx) {
           System.out.println("in 'updateHomeRoomTeaSeq', exception upHTeaEx is:  " + upHTeaEx);
           System.out.println("some or all students my not have been assigned a homeroom teacher");
           myDialog = new showDialog(thisPane, "Unable to update the students with" + "\n" + "teacher using a sequential scheme.", true);
           return;
        }
    }

    /**
     * Alternating load: the same teacher gathering and count reset as the sequential load, but
     * teachers are handed out round robin. The counter starts at -1 and wraps to 0 at the teacher
     * count, so 5 students and 2 teachers go first, second, first, second, first.
     */
    void updateHomeRoomTeaAlt() {
        try {
            if (myThread == null) return;
            Vector selectedTeasV = new Vector(1,1);
            try {
                try {
                   String teaS = "";
                   try {
                     for (int ndexI = 0; ndexI < teaProcTable.getRowCount();  ndexI++) {
                         teaS = (String)teaProcTable.getValueAt(ndexI, 1);
                         if (teaS == null) teaS = "";
                         teaS = teaS.trim();
                         if (!teaS.equals("")) {
                            selectedTeasV.addElement(teaS);
                         }
                     }
                   } catch (Exception getselteaserr) {
                     System.out.println("exception getselteaserr is:  " + getselteaserr);
                     selectedTeasV = new Vector(1,1);
                   }
                } catch (Exception getSelTeaAllEx) {
                  System.out.println("in 'updateHomeRoomTeaAlt', exception getSelTeaAllEx is:  " + getSelTeaAllEx);
                  System.out.println("unable to determine which teachers were selected in the list");
                }
            } catch (Exception parseTeaTblEx) {
              System.out.println("in 'updateHomeRoomTeaAlt', exception parseTeaTblEx is:  " + parseTeaTblEx);
              System.out.println("unable to determine which teachers were selected for the alternating load");
              myDialog = new showDialog(thisPane, "Unable to determine which teachers are selected in the list" + "\n" + "\n" + "No homeroom teachers were loaded", true);
              return;
            }
            try {
                if (selectedTeasV.size() < 1) {
                   myDialog = new showDialog(thisPane, "You must select at least one teacher in the list" + "\n" + "No homeroom teachers were loaded", true);
                   return;
                }
            } catch (Exception getSelTeaCntEx) {
               System.out.println("in 'updateHomeRoomTeaAlt', exception getSelTeaCntEx is:  " + getSelTeaCntEx);
               System.out.println("unable to determine the number of teachers selected by the user");
               myDialog = new showDialog(thisPane, "Unable to determine how many teachers you selected" +
                                                   "\n" + "No homeroom teachers will be loaded", true);
               return;
            }
            if (pBar!=null) {
                   pBar.setVisible(false);
                   pBar.dispose();
                }
            pBar = new progress(thisFrame,("Loading  " + String.valueOf(stuCountI) + "  students"),stuCountI,"0");
            pBar.setVisible(true);
            pBar.repaint();
            pBar.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    stop();
                }
            });
            // Unlike the sequential load, the progress window is made before the counts are reset.
            zeroOutProcTable();
            try {
              stusRS.first();
            } catch (Exception upFirstRSEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', exception upFirstRSEx is:  " + upFirstRSEx);
                System.out.println("unable to go to the first record in student result set students my not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane, "Unable to update the students." + "\n" + "No students were found to load", true);
                return;
            }
            try {
                String sidnoS = "";
                String stuGdS = "";
                String hTeaS = "";
                String teaGdS = "";
                int stuCntrI = 0;
                int teaCntrI = -1;
                String updateS = "";


                do {
                  sidnoS = stusRS.getString("stsidno");
                  if (sidnoS == null) sidnoS = "";
                  sidnoS = sidnoS.trim();
                  stuGdS = stusRS.getString("stgrade");
                  if (stuGdS == null) stuGdS = "";
                  stuGdS = stuGdS.trim();
                  stuCntrI = stuCntrI + 1;
                  teaCntrI = teaCntrI + 1;
                  try {
                     pBar.bar.setValue(stuCntrI);
                     pBar.label.setText("Current Record:  " + String.valueOf(stuCntrI));
                     pBar.repaint();
                  } catch (Exception pbarEx) {
                      System.out.println("Exception pbarEx is:  " + pbarEx);
                      System.out.println("Unable to continually update the progress bar");
                  }
                  pBar.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        stop();
                    }
                  });
                  // Wrapping here keeps the teacher index between 0 and the teacher count minus
                  // one for every student.
                  if (teaCntrI >= selectedTeasV.size()) teaCntrI = 0;
                  hTeaS = "";
                  teaGdS = "";
                  try {
                     hTeaS = (String)selectedTeasV.elementAt(teaCntrI);
                     if (hTeaS == null) hTeaS = "";
                     hTeaS = hTeaS.trim();
                  } catch (Exception nxtTeaEx) {
                     System.out.println("in 'updateHomeRoomTeaAlt', exception nxtTeaEx is:  " + nxtTeaEx);
                     System.out.println("unable to get selected teacher from selectedTeasV at ndex:  " + teaCntrI);
                     System.out.println("student with sidno:  " + sidnoS + ", will not be assigned a new homeroom teacher");
                     // stuCntrI only drives the progress display in this method, so reducing it on
                     // a failed lookup only changes the count shown.
                     stuCntrI = stuCntrI - 1;
                     if (stuCntrI < 0) stuCntrI = 0;
                     hTeaS = "";
                  }
                  // Same keyed update and count bump as the sequential load; a blank teacher name
                  // skips the student.
                  if (!hTeaS.equals("")) {
                     hTeaS = mutil.trimData(hTeaS,25);
                     updateS = "update stu0001 set stcounselor = '" + sqlText(hTeaS) + "' ";
                     updateS = updateS + "where styear = '" + sqlText(saveYrS) + "' ";
                     updateS = updateS + "and stdistrict = '" + sqlText(saveDistS) + "' ";
                     updateS = updateS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
                     updateS = updateS + "and stsidno = '" + sqlText(sidnoS) + "' ";
                     updateS = updateS + "and stgrade = '" + sqlText(stuGdS) + "' ";
                     try {
                        if (dl.executeUpdate(updateS, false) != 1) {
                           System.out.println("unable to update homeroom teacher for student sidno:  " + sidnoS);
                           System.out.println("updateS was:  " + updateS);
                        } else {
                            // Attempt to update the teacher count
                            String tmpTeaS = "";
                            String tmpGdS = "";
                            int teandexI = 0;
                            boolean teaNotFoundBool = true;
                            Vector tmpRowV = new Vector(1,1);
                            String stuCntS = "";
                            int newStuCntI = 0;
                            do {
                               tmpTeaS = "";
                               tmpGdS = "";
                               try {
                                   tmpGdS = (String)teaProcTable.getValueAt(teandexI, 0);
                                   tmpTeaS = (String)teaProcTable.getValueAt(teandexI, 1);
                               } catch (Exception getTeaEx2) {
                                   System.out.println("exception getTeaEx2 is:  " + getTeaEx2);
                                   System.out.println("unable to get teacher for stu count update at row:  " + teandexI);
                               }
                               if (tmpTeaS == null) tmpTeaS = "";
                               tmpTeaS = tmpTeaS.trim();
                               if (tmpGdS == null) tmpGdS = "";
                               tmpGdS = tmpGdS.trim();
                               if ((!tmpTeaS.equals("")) && (tmpTeaS.equals(hTeaS))) {
                                  stuCntS = (String)teaProcTable.getValueAt(teandexI, 2);
                                  if (stuCntS == null) stuCntS = "0";
                                  newStuCntI = Functions.atoi(stuCntS);
                                  newStuCntI = newStuCntI + 1;
                                  stuCntS = "";
                                  stuCntS = stuCntS + newStuCntI;
                                  stuCntS = stuCntS.trim();
                                  tmpRowV = new Vector (1,1);
                                  tmpRowV.addElement(tmpGdS);
                                  tmpRowV.addElement(tmpTeaS);
                                  tmpRowV.addElement(stuCntS);
                                  teaProcTable.setValueAt(tmpRowV, teandexI, 0);
                                  teaProcTable.revalidate();
                                  teaProcTable.repaint();
                                  teaNotFoundBool = false;
                               }
                               teandexI++;
                               if (teandexI >= teaProcTable.getRowCount()) teaNotFoundBool = false;
                            } while (teaNotFoundBool);
                        }
                     } catch (Exception updateEx) {
                        System.out.println("in 'updateHomeRoomTeaAlt', exception updateEx is:  " + updateEx);
                        System.out.println("no homeroom teacher will be updated for student with sidno:  " + sidnoS);
                        System.out.println("updateS was:  " + updateS);
                     }
                  }
                } while (stusRS.next());
            } catch (Exception stuProcessEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', exception stuProcessEx is:  " + stuProcessEx);
                System.out.println("all students may not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane, "Unable to get homeroom teachers using alternating scheme." + "\n" + "All students may not have been assigned a" + "\n" + "homeroom teacher", true);
            }
            // Sits outside the student-loop try, so the progress window is closed even when that
            // loop ends with an exception.
            try {
                pBar.setVisible(false);
                pBar.dispose();
            } catch (Exception closeBarEx) {
               System.out.println("in 'updateHomeRoomTeaAlt', Exception closeBarEx is:  " + closeBarEx);
               System.out.println("Unable to programatically close the progress bar");
            }
        } catch (Exception upHTeaEx) {
           System.out.println("in 'updateHomeRoomTeaAlt', exception upHTeaEx is:  " + upHTeaEx);
           System.out.println("some or all students my not have been assigned a homeroom teacher");
           myDialog = new showDialog(thisPane, "Unable to update the students with" + "\n" + "teacher using an alternating scheme.", true);
           return;
        }
    }

    /**
     * Rebuilds the picked table with the same grade and teacher cells and every NO set to "0".
     * Cells are trimmed, so the blank placeholder row becomes "", "", "0". An empty table is left
     * as it is.
     */
    void zeroOutProcTable() {
        Vector newV = new Vector(1,1);
        try {
            String gdS = "";
            String teaS = "";
            for (int ndexI=0; ndexI<teaProcTable.getRowCount();  ndexI++) {
                gdS = (String)teaProcTable.getValueAt(ndexI, 0);
                if (gdS == null) gdS = "";
                gdS = gdS.trim();
                teaS = (String)teaProcTable.getValueAt(ndexI, 1);
                if (teaS == null) teaS = "";
                teaS = teaS.trim();
                Vector colsV = new Vector (1,1);
                colsV.addElement(gdS);
                colsV.addElement(teaS);
                colsV.addElement("0");
                newV.addElement(colsV);
            }
            if (newV.size() > 0) createTeaProcTable(newV);
        } catch (Exception getSelTeaAllEx) {
          System.out.println("in 'zeroOutProcTable', exception getSelTeaAllEx is:  " + getSelTeaAllEx);
          System.out.println("unable to determine which teachers were selected in the list");
        }
    }

    /**
     * Schedule load (method 1): for each selected student, the first schedprd row for the chosen
     * district, school, year, semester and class period supplies the teacher name written to
     * stcounselor. Students with no such row, or a blank teacher, are skipped without a message,
     * and a summary at the end compares students found with students updated.
     */
    void updateHomeRoomTea() {
        try {
        if (myThread == null) return;
        try {
            // The cursor is rewound because createStuRS left it past the last row while counting.
            stusRS.first();
        } catch (Exception upFirstRSEx) {
            System.out.println("in 'updateHomeRoomTea', exception upFirstRSEx is:  " + upFirstRSEx);
            System.out.println("unable to go to the first record in student result set students my not have been assigned a homeroom teacher");
            myDialog = new showDialog(thisPane, "Unable to update the students with" + "\n" + "teacher from student's schedule.", true);
            return;
        }
        try {

            String sidnoS = "";
            String stuGdS = "";
            String hTeaS = "";
            String schedClsPdS = "";
            String schedGpS = "";
            String schedQueryS = "";
            ResultSet schedRS = null;
            int stuCntrI = 0;
            int numStusUpdatedI = 0;

            if (pBar!=null) {
                   pBar.setVisible(false);
                   pBar.dispose();
            }
            pBar = new progress(thisFrame,("Loading  " + String.valueOf(stuCountI) + "  students"),stuCountI,"0");
            pBar.setVisible(true);
            pBar.repaint();
            pBar.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    stop();
                }
            });
            numStusUpdatedI = 0;
            do {
                sidnoS = stusRS.getString("stsidno");
                if (sidnoS == null) sidnoS = "";
                sidnoS = sidnoS.trim();
                stuGdS = stusRS.getString("stgrade");
                if (stuGdS == null) stuGdS = "";
                stuGdS = stuGdS.trim();
                stuCntrI = stuCntrI + 1;
                try {
                    pBar.bar.setValue(stuCntrI);
                    pBar.label.setText("Current Record:  " + String.valueOf(stuCntrI));
                    pBar.repaint();
                } catch (Exception pbarEx) {
                      System.out.println("Exception pbarEx is:  " + pbarEx);
                      System.out.println("Unable to continually update the progress bar");
                }
                schedQueryS = "select sctea from schedprd where ";
                schedQueryS = schedQueryS + "scdistrict = '" + sqlText(saveDistS) + "' ";
                schedQueryS = schedQueryS + "and scschool = '" + sqlText(saveSchoolS) + "' ";
                schedQueryS = schedQueryS + "and scyear = '" + sqlText(saveYrS) + "' ";
                schedQueryS = schedQueryS + "and scsidno = '" + sqlText(sidnoS) + "' ";
                // The semester goes in as the integer from Functions.atoi, so it needs no quote
                // doubling.
                schedQueryS = schedQueryS + "and scgrdprd = '" + Functions.atoi(saveGpS) + "' ";
                schedQueryS = schedQueryS + "and scclsprd = '" + sqlText(saveClassS) + "' ";
                // Only the first matching schedule row is used when a student has more than one.
                schedQueryS = schedQueryS + "limit 1";
                schedRS = null;
                try {
                  schedRS = dl.executeQuery(schedQueryS, false);
                  try {
                      try {
                        // Errors while reading the schedule row are ignored for that student, and
                        // the loop moves to the next one.
                        if (schedRS!=null) {
                           if (schedRS.first()) {
                              try {
                                  hTeaS = schedRS.getString("sctea");
                                  if (hTeaS == null) hTeaS = "";
                                  hTeaS = hTeaS.trim();
                              } catch (Exception getteaEx) {
                                  hTeaS = "";
                              }
                              if (!hTeaS.equals("")) {
                                 hTeaS = mutil.trimData(hTeaS,25);
                                 String updateS = "update stu0001 set stcounselor = '" + sqlText(hTeaS) + "' ";
                                 updateS = updateS + "where styear = '" + sqlText(saveYrS) + "' ";
                                 updateS = updateS + "and stdistrict = '" + sqlText(saveDistS) + "' ";
                                 updateS = updateS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
                                 updateS = updateS + "and stsidno = '" + sqlText(sidnoS) + "' ";
                                 updateS = updateS + "and stgrade = '" + sqlText(stuGdS) + "' ";
                                 try {
                                    if (dl.executeUpdate(updateS, false) != 1) {
                                       System.out.println("unable to update homeroom teacher for student sidno:  " + sidnoS);
                                       System.out.println("updateS was:  " + updateS);
                                    } else {
                                       // Counts only updates that changed exactly one row; this
                                       // number is shown as UPDATED in the summary.
                                       numStusUpdatedI = numStusUpdatedI + 1;
                                    }
                                 } catch (Exception updateEx) {
                                    System.out.println("in 'updateHomeRoomTea', exception updateEx is:  " + updateEx);
                                    System.out.println("no homeroom teacher will be updated for student with sidno:  " + sidnoS);
                                    System.out.println("updateS was:  " + updateS);
                                 }
                              }
                           }
                        }
                      } catch (Exception schedFirstEx) {
                      }
                   } catch (Exception schedNullEx) {
                   }
                } catch (Exception rsEx) {
                    System.out.println("rsEx is: " + rsEx + " - in 'updateHomeRoomTea'");
                    System.out.println("schedQueryS is: " + schedQueryS);
                    System.out.println("no homeroom teacher will be loaded for student sidno:  " + sidnoS);
                }
            } while (stusRS.next());
            // The summary is shown only when the whole loop finishes; an exception in the loop
            // shows the failure message instead.
            String msg = "Number of students updated" + "\n";
            msg = msg + "with homeroom teachers for:" + "\n" + "\n";
            msg = msg + "Year =        " + saveYrS + "\n";
            msg = msg + "District =    " + saveDistS + "\n";
            msg = msg + "School =      " + saveSchoolS + "\n";
            msg = msg + "Grade range:  " + saveGdFromS + " to " + saveGdToS + "\n" + "\n";
            msg = msg + "With teacher in student's schedule for:" + "\n";
            msg = msg + "Class Period:  " + saveClassS +"\n";
            msg = msg + "Grading Period: " + Functions.atoi(saveGpS) + "\n" + "\n";
            msg = msg + "Number of students found to update:  " + stuCountI + "\n";
            msg = msg + "Number of students UPDATED:          " + numStusUpdatedI + "\n";


            JOptionPane.showMessageDialog(thisPane, msg);
        } catch (Exception stuProcessEx) {
            System.out.println("in 'updateHomeRoomTea', exception stuProcessEx is:  " + stuProcessEx);
            System.out.println("all students may not have been assigned a homeroom teacher");
            myDialog = new showDialog(thisPane, "Unable to get homeroom teachers from student schedules." + "\n" + "All students may not have been assigned a" + "\n" + "homeroom teacher", true);
        }
        // The progress window is closed whether the loop finished or stopped with an exception.
        try {
            pBar.setVisible(false);
            pBar.dispose();
        } catch (Exception closeBarEx) {
            System.out.println("in 'updateHomeRoomTea', Exception closeBarEx is:  " + closeBarEx);
            System.out.println("Unable to programatically close the progress bar");
        }
        } catch (Exception upHTeaEx) {
           System.out.println("in 'updateHomeRoomTea', exception upHTeaEx is:  " + upHTeaEx);
           System.out.println("some or all students my not have been assigned a homeroom teacher");
           myDialog = new showDialog(thisPane, "Unable to update the students with" + "\n" + "teacher from student's schedule.", true);
        }
    }

    /**
     * Selects recnum, student id and grade for the saved year, district and school within the
     * grade range, optionally limited by the As Of Date. It counts the rows into stuCountI and
     * returns the result with its cursor past the last row. When the query fails or finds nothing
     * it shows a message and returns null, and stuCountI stays as the caller set it (0 for both OK
     * buttons), so nothing runs.
     */
    ResultSet createStuRS(String gdFromS, String gdToS) {
        ResultSet returnRS=null;
        try {
            userAsOfDateS = asofsetupT.getText();
            if (userAsOfDateS == null) userAsOfDateS = "";
            userAsOfDateS = userAsOfDateS.trim();
            String queryS = "select recnum, stsidno, stgrade from stu0001 ";
            queryS = queryS + "where stdistrict = '" + sqlText(saveDistS) + "' ";
            queryS = queryS + "and stschool = '" + sqlText(saveSchoolS) + "' ";
            queryS = queryS + "and styear = '" + sqlText(saveYrS) + "' ";
            // An empty date field adds no stldate filter, so every student in range is selected.
            if (!userAsOfDateS.equals("")) {
               // the date is typed by the user, so quotes are doubled
               queryS = queryS + "AND (stldate is null or stldate > '"+userAsOfDateS.replace("'", "''")+"') ";
            }
            // Only the code before the first space is kept, so an item such as "09 Ninth" is
            // compared as "09".
            try {
              if (gdFromS == null) gdFromS = "";
              gdFromS = gdFromS.trim();
              int spaceLocI = -1;
              spaceLocI = gdFromS.indexOf(" ", 0);
              if (spaceLocI > -1) {
                 gdFromS = gdFromS.substring(0, spaceLocI);
              }
            } catch (Exception stufrgdEx) {
                System.out.println("in 'createStuRS', Exception stufrgdEx is:  " + stufrgdEx);
                System.out.println("Unable to get extract just the FROM grade from gdFromS:  " + gdFromS);
            }
            try {
              if (gdToS == null) gdToS = "";
              gdToS = gdToS.trim();
              int spaceLocI = -1;
              spaceLocI = gdToS.indexOf(" ", 0);
              if (spaceLocI > -1) {
                 gdToS = gdToS.substring(0, spaceLocI);
              }
           } catch (Exception stutogdEx) {
                System.out.println("in 'createStuRS', Exception stutogdEx is:  " + stutogdEx);
                System.out.println("Unable to get extract just the TO grade from gdToS:  " + gdToS);
            }
            // The stored grade is converted to a number in the database and compared with both
            // ends of the range, which include the ends themselves.
            queryS = queryS + "and (to_number(stgrade,'00') >= '" + sqlText(gdFromS) + "' ";
            queryS = queryS + "AND to_number(stgrade,'00') <= '" + sqlText(gdToS) + "' ) ";
            // Rows come grade first, then last and first name; the sequential load follows this
            // order, so each teacher gets a consecutive run of names within a grade.
            queryS = queryS + "order by stgrade, stlname, stfname";
            try {
              System.out.println("student selection for homeroom program queryS is:  " + queryS);
              returnRS = dl.executeQuery(queryS, false);
            } catch (Exception rsEx) {
              System.out.println("rsEx is: " + rsEx + " - in 'createStuRS'");
              System.out.println("queryS is: " + queryS);
              myDialog = new showDialog(thisPane, "Unable to get student records." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!", true);
              return null;
            }
            try {
              if (returnRS==null) {
                  String msg = "No student records were found for:" + "\n" + "\n";
                  msg = msg + "Year =        " + saveYrS + "\n";
                  msg = msg + "District =    " + saveDistS + "\n";
                  msg = msg + "School =      " + saveSchoolS + "\n";
                  msg = msg + "Grade range:  " + gdFromS + " to " + gdToS + "\n";
                  myDialog = new showDialog(thisPane, msg, true);
                  return null;
              }
            } catch (Exception stuNullEx) {
                System.out.println("in 'createStuRS', exception stuNullEx is:  " + stuNullEx);
                System.out.println("the student result set created is null, no records were selected, or there is a problem with the system");

                return null;
            }
            try {
              // An empty result is reported with the same message as a null result.
              if (returnRS.first()==false) {
                  String msg = "No student records were found for:" + "\n" + "\n";
                  msg = msg + "Year =        " + saveYrS + "\n";
                  msg = msg + "District =    " + saveDistS + "\n";
                  msg = msg + "School =      " + saveSchoolS + "\n";
                  msg = msg + "Grade range:  " + gdFromS + " to " + gdToS + "\n";
                  myDialog = new showDialog(thisPane, msg, true);
                  return null;
              }
            } catch (Exception stuFirstEx) {
                System.out.println("in 'createStuRS', exception stuFirstEx is:  " + stuFirstEx);
                System.out.println("unable to go to the first record in the student result set created");
                return null;
            }
            // first() already placed the cursor on row one, so a do-while counts it; three rows
            // give a count of 3 and leave the cursor past the end.
            stuCountI = 0;
            do {
                stuCountI++;
            } while (returnRS.next());
            return returnRS;
        } catch (Exception createStuRSEx) {
            System.out.println("in 'createStuRS', exception createStuRSEx is:  " + createStuRSEx);
            System.out.println("unable to select any students to load homeroom teachers for");
            return returnRS;
        }
    }





    /**
     * Shows a one-row placeholder in the pick table: Boolean false under SEL and a single space in
     * each other column, one cell per header.
     */
    void clearResoTable() {
        try {
            if (teaScrollPane != null) teaResoPanel.remove(teaScrollPane);
            Vector dummyV = new Vector(1,1);
            for (int ii=0; ii<resoHeadersV.size();  ii++) {
                if (ii != 0) {
                   dummyV.addElement(" ");
                } else {
                   dummyV.addElement(new Boolean(false));
                }
            }
            Vector resoBlankTableV = new Vector(1,1);
            resoBlankTableV.addElement(dummyV);
            createResoTable(resoBlankTableV);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception clearScnEx) {
            System.out.println("in 'clearResoTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }


    /**
     * Replaces the pick table with a new JTable over a new model and sorter, rather than changing
     * the old model, and puts it in a new scroll pane. Any press on a row flips its SEL value and
     * appends that row's grade and teacher to the picked table with NO "0", whether SEL turned on
     * or off.
     */
    void createResoTable(Vector tablesInfoV) {
        try {
            try {
                teaResoPanel.remove(teaScrollPane);
            } catch (Exception scrollRmEx) {

            }
            teaTable.removeAll();
            teaResoPanel.revalidate();
            teaResoPanel.repaint();
            resoM = new resoModel(tablesInfoV, resoHeadersV, tablesInfoV.size(), resoHeadersV.size());
            resoSorter = new TableSorter(resoM);
            teaTable = new JTable(resoSorter);
            teaTable.getTableHeader().setReorderingAllowed(false);
            teaTable.getTableHeader().setReorderingAllowed(false);
            resoSorter.addMouseListenerToHeaderInTable(teaTable);
            teaTable.getColumnModel();
            teaTable.getSelectionModel();
            teaTable.getSelectionModel();
            teaTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        Vector newValsV = new Vector (1,1);
                        int selectedRowI = teaTable.getSelectedRow();
                        int colClickedI = teaTable.getSelectedColumn();
                        if (selectedRowI > -1) {
                            // SEL is a Boolean, so its text is "true" or "false"; any value other
                            // than "false" is flipped to false.
                            Object tmpObj = teaTable.getValueAt(selectedRowI, 0);
                            String tmpS = tmpObj.toString();
                            if (tmpS == null) tmpS = "";
                            String gdS = (String)teaTable.getValueAt(selectedRowI, 1);
                            if (gdS == null) gdS = "";
                            gdS = gdS.trim();
                            String teaS = (String)teaTable.getValueAt(selectedRowI, 2);
                            if (teaS == null) teaS = "";
                            teaS = teaS.trim();
                            newValsV = new Vector (1,1);
                            if(tmpS.trim().equals("false")) {
                                newValsV.addElement(new Boolean(true));
                            } else {
                                newValsV.addElement(new Boolean(false));
                            }
                            newValsV.addElement(gdS);
                            newValsV.addElement(teaS);
                            // The model stores newValsV as the whole row, so the clicked column
                            // does not matter.
                            teaTable.setValueAt(newValsV, selectedRowI, colClickedI);
                            teaTable.revalidate();
                            teaTable.repaint();
                            Vector tV = new Vector (1,1);
                            try {
                                // An empty picked table is replaced by one holding only the new
                                // teacher.
                                if (teaProcTable.getModel().getRowCount() < 1) {
                                    newValsV = new Vector(1,1);
                                    newValsV.addElement(gdS);
                                    newValsV.addElement(teaS);
                                    newValsV.addElement("0");
                                    tV.addElement(newValsV);
                                    createTeaProcTable(tV);
                                } else {
                                    boolean firstrowBool = false;
                                    // A single row whose three cells are blank after trimming is
                                    // the placeholder from clearTeaProcTable; it is replaced by
                                    // the new teacher instead of being kept above it.
                                    if (teaProcTable.getModel().getRowCount() < 2) {
                                        String tmp0S = "";
                                        String tmp1S = "";
                                        String tmp2S = "";
                                        tmp0S = teaProcTable.getModel().getValueAt(0,0).toString();
                                        tmp1S = teaProcTable.getModel().getValueAt(0,1).toString();
                                        tmp2S = teaProcTable.getModel().getValueAt(0,2).toString();
                                        if (tmp0S == null) tmp0S = "";
                                        tmp0S = tmp0S.trim();
                                        if (tmp1S == null) tmp1S = "";
                                        tmp1S = tmp1S.trim();
                                        if (tmp2S == null) tmp2S = "";
                                        tmp2S = tmp2S.trim();
                                        if ( (tmp0S.equals("")) &&
                                             (tmp1S.equals("")) &&
                                             (tmp2S.equals(""))) firstrowBool = true;
                                    }
                                    // Copies every existing row's cells as trimmed strings, adds
                                    // the new teacher with NO "0" at the end, and rebuilds the
                                    // table from that list.
                                    if (firstrowBool == false) {
                                        String cvalS = "";
                                        for (int nxI=0; nxI<teaProcTable.getModel().getRowCount(); nxI++) {
                                          newValsV = new Vector(1,1);
                                          for (int ncI=0; ncI<teaProcTable.getModel().getColumnCount(); ncI++) {
                                              cvalS="";
                                              cvalS = teaProcTable.getModel().getValueAt(nxI,ncI).toString();
                                              if (cvalS == null) cvalS = "";
                                              cvalS = cvalS.trim();
                                              newValsV.addElement(cvalS);
                                          }
                                          tV.addElement(newValsV);
                                        }
                                        if ((tV != null) && tV.size() > 0) {
                                            newValsV = new Vector(1,1);
                                            newValsV.addElement(gdS);
                                            newValsV.addElement(teaS);
                                            newValsV.addElement("0");
                                            tV.addElement(newValsV);
                                            createTeaProcTable(tV);
                                        } else {
                                            clearTeaProcTable();
                                        }
                                    } else {
                                        newValsV = new Vector(1,1);
                                        newValsV.addElement(gdS);
                                        newValsV.addElement(teaS);
                                        newValsV.addElement("0");
                                        tV.addElement(newValsV);
                                        createTeaProcTable(tV);
                                    }
                                }
                            } catch (Exception insproctbl) {
                                System.out.println("exception insproctbl is:  " + insproctbl);
                            }
                            tV = null;
                        }
                    } catch (Exception valChEx) {
                      System.out.println("in 'valueChanged' for teaTable, Exception valChEx is:  " + valChEx);
                      System.out.println("unable to toggle the tea sel column");
                    }
                }
            });
            // Auto-resize is off so the fixed widths from setResoColumnSizes are kept instead of
            // being stretched to the viewport.
            teaTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            teaScrollPane = new JScrollPane(teaTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            teaScrollPane.setPreferredSize(new Dimension(300,220));
            teaTable.getTableHeader().setReorderingAllowed(false);
            setResoColumnSizes();
            teaResoPanel.add(teaScrollPane);
            teaResoPanel.revalidate();
            teaResoPanel.repaint();
        } catch (Exception allEx) {
            System.out.println("in 'createConflictTable', exception allEx is: " + allEx);
            myDialog = new showDialog(getContentPane(), "Unable to create the conflicts table\nin 'createConflictTable' of 'scConflictsTest'");
        }
    }

    /**
     * Fixes the pick table widths by model index: SEL 30 pixels, GD 0 so the grade column is
     * hidden, TEACHER 230; any other column also gets width 0.
     */
    void setResoColumnSizes() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = teaTable.getModel().getColumnCount();
            teaTable.sizeColumnsToFit(0);
            for (int ii=0; ii < numCols; ii++) {
                column = teaTable.getColumnModel().getColumn(ii);
                if (column == null) return;
                DefaultTableCellRenderer myRenderer = new DefaultTableCellRenderer();
                if (column.getModelIndex()==0) { //SEL
                   column.setMinWidth(0);
                   column.setMaxWidth(100);
                   column.setPreferredWidth(30);
                   column.setWidth(30);
                } else if (column.getModelIndex()==1) {  //GD
                   column.setMinWidth(0);
                   column.setMaxWidth(0);
                   column.setPreferredWidth(0);
                   column.setWidth(0);
                } else if (column.getModelIndex()==2) {  //TEACHER
                   column.setMinWidth(0);
                   column.setMaxWidth(400);
                   column.setPreferredWidth(230);
                   column.setWidth(230);
                } else {                                      //UNEXPECTED COL
                   column.setMinWidth(0);
                   column.setMaxWidth(400);
                   column.setPreferredWidth(0);
                   column.setWidth(0);
                }
            }
        } catch (Exception e) {
            System.out.println("in 'setResoColumnSizes' for teaTable, Exception e is: " + e);
        }
    }



    /**
     * Shows a one-row placeholder in the picked table with a single space in each of its columns;
     * the load methods trim these to empty and skip the row.
     */
    void clearTeaProcTable() {
        try {
            if (teaProcScrollPane != null) teaProcPanel.remove(teaProcScrollPane);
            Vector dummyV = new Vector(1,1);
            for (int ii=0; ii<procHeadersV.size();  ii++) {
                dummyV.addElement(" ");
            }
            Vector procBlankTableV = new Vector(1,1);
            procBlankTableV.addElement(dummyV);
            createTeaProcTable(procBlankTableV);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception clearScnEx) {
            System.out.println("in 'clearTeaProcTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    /**
     * Rebuilds the picked table with a new model, sorter, JTable and scroll pane each time; the
     * update methods read this table by row index while they run.
     */
    void createTeaProcTable(Vector tablesInfoV) {
        try {
            try {
                teaProcPanel.remove(teaProcScrollPane);
            } catch (Exception scrollRmEx) {

            }
            teaProcTable.removeAll();
            teaProcPanel.revalidate();
            teaProcPanel.repaint();
            tpm = new teaProcModel(tablesInfoV, procHeadersV, tablesInfoV.size(), procHeadersV.size());
            procSorter = new TableSorter(tpm);
            teaProcTable = new JTable(procSorter);
            teaProcTable.getTableHeader().setReorderingAllowed(false);
            procSorter.addMouseListenerToHeaderInTable(teaProcTable);
            // Auto-resize is turned off so setTeaProcColumnSizes' widths are kept.
            teaProcTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            teaProcScrollPane = new JScrollPane(teaProcTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            teaProcScrollPane.setPreferredSize(new Dimension(300,220));
            teaProcTable.getTableHeader().setReorderingAllowed(false);
            setTeaProcColumnSizes();
            teaProcPanel.add(teaProcScrollPane);
            teaProcPanel.revalidate();
            teaProcPanel.repaint();
        } catch (Exception allEx) {
            System.out.println("in 'createTeaProcTable', exception allEx is: " + allEx);
            myDialog = new showDialog(getContentPane(), "Unable to create the results table\nin 'createTeaProcTable' of 'stLoadCounsel'");
        }
    }

    /**
     * Picked table widths by model index: GD 0 so it is hidden, TEACHER 230, NO 25; any other
     * column gets width 0.
     */
    void setTeaProcColumnSizes() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = teaProcTable.getModel().getColumnCount();
            teaProcTable.sizeColumnsToFit(0);
            for (int ii=0; ii < numCols; ii++) {
                column = teaProcTable.getColumnModel().getColumn(ii);
                if (column == null) return;
                DefaultTableCellRenderer myRenderer = new DefaultTableCellRenderer();
                if (column.getModelIndex()==0) { //GD
                   column.setMinWidth(0);
                   column.setMaxWidth(0);
                   column.setPreferredWidth(0);
                   column.setWidth(0);
                } else if (column.getModelIndex()==1) {  //TEACHER
                   column.setMinWidth(0);
                   column.setMaxWidth(400);
                   column.setPreferredWidth(230);
                   column.setWidth(230);
                } else if (column.getModelIndex()==2) {  //NO
                   column.setMinWidth(0);
                   column.setMaxWidth(100);
                   column.setPreferredWidth(25);
                   column.setWidth(25);
                } else {                                      //UNEXPECTED COL
                   column.setMinWidth(0);
                   column.setMaxWidth(400);
                   column.setPreferredWidth(0);
                   column.setWidth(0);
                }
            }
        } catch (Exception e) {
            System.out.println("in 'setTeaProcColumnSizes' for teaProcTable, Exception e is: " + e);
        }
    }

    /**
     * Returns the distinct reteacher values for the saved district, year and school, sorted by
     * name, with the cursor on the first row. An empty result or failed query shows a message and
     * returns null, which leaves the blank pick table in place.
     */
    ResultSet createResourceRS() {
        ResultSet myResoRS = null;
        try {
            String queryS = "select distinct reteacher ";
            queryS = queryS + "from resource where ";
            queryS = queryS + "redistrict = '" + sqlText(saveDistS) + "' ";
            queryS = queryS + "and reyear = '" + sqlText(saveYrS) + "' ";
            queryS = queryS + "and reschool = '" + sqlText(saveSchoolS) + "' ";
            queryS = queryS + " order by reteacher";
            try {
              myResoRS = dl.executeQuery(queryS, false);
            } catch (Exception rsEx) {
              System.out.println("rsEx is: " + rsEx + " - in 'createResourceRS'");
              System.out.println("queryS is: " + queryS);
              myDialog = new showDialog(thisPane, "Unable to get resource records." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!", true);
              return null;
            }
            try {
              if (myResoRS.first()) return myResoRS;
              String msg = "No resource records were found for:" + "\n" + "\n";
              msg = msg + "Year =        " + saveYrS + "\n";
              msg = msg + "District =    " + saveDistS + "\n";
              msg = msg + "School =      " + saveSchoolS + "\n";
              myDialog = new showDialog(thisPane, msg, true);
              return null;
            } catch (Exception processRSEx) {
              myDialog = new showDialog(thisPane, "Unable to find student's record selected" + "\n" + "to test the student's grade.", true);
              return null;
            }
        } catch (Exception resoRSEx) {
            System.out.println("in 'createResourceRS', exception resoRSEx is:  " + resoRSEx);
            myDialog = new showDialog(thisPane, "Unable to retrieve the master schedule records!", true);
            return myResoRS;
        }
    }

    /**
     * Turns each resource row into a pick table row of SEL false, an empty grade and the trimmed
     * teacher name. A null result set gives an empty vector, which callers take as "nothing to
     * show".
     */
    Vector createResoVector(ResultSet myResoRecsRS) {
        Vector returnV = new Vector(1,1);
        try {
            if (myResoRecsRS != null) {
                String teaS = "";
                String gradeS = "";
                try {
                    myResoRecsRS.first();
                    ResultSet coursesRS = null;
                } catch (Exception resoConvertFirstEx) {
                    System.out.println("in 'createResoVector', exception resoConvertFirstEx is:  " + resoConvertFirstEx);
                    return returnV;
                }
                do {
                    teaS = myResoRecsRS.getString("reteacher");
                    if (teaS == null) teaS = "";
                    teaS = teaS.trim();
                    Vector colsV = new Vector(1,1);
                    colsV.addElement(new Boolean(false));
                    colsV.addElement(gradeS);
                    colsV.addElement(teaS);
                    returnV.addElement(colsV);
                } while (myResoRecsRS.next());
            }
            return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("in 'createResoVector', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(thisPane, "Unable to convert the resource records," + "\n" + "the table will NOT be populated!", true);
            return returnV;
        }
    }



   /**
    * Read-only model for the pick table. Its row and column counts are fixed when it is built, so
    * adding rows means building a new model, as createResoTable does. setValueAt takes a whole row
    * vector and replaces row myRowI, ignoring the column.
    */
   class resoModel extends AbstractTableModel {
            public resoModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
              obj = dataSource;
              h = headers;
              numRowsI = numTableRows;
              numColsI = numTableCols;
            }
            public boolean isCellEditable(int row, int col) {
                return(false);
            }
            public int getRowCount() {
                return numRowsI;
            }
            public int getColumnCount() {
                return numColsI;
            }
            public Object getValueAt(int row, int col) {
                return ((Vector)obj.elementAt(row)).elementAt(col);
            }
            public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
                try {
                    Vector myRowV = new Vector (1,1);
                    myRowV = (Vector)myRowVectorV;
                    obj.setElementAt(myRowV, myRowI);
                    try {
                        fireTableRowsUpdated(myRowI, myRowI);

                    } catch (Exception e) {
                        System.out.println(e);
                        System.out.println("Exception in 'setValueAt' of 'stLoadCounsel'. Unable to change table");
                        return;
                    }
                } catch (Exception setValueEx) {
                  System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
                }
            }
            /**
             * Column 0 reports Boolean so JTable draws the SEL cells as checkboxes; the other
             * columns are strings.
             */
            public Class getColumnClass(int col) {
                Class returnClass = String.class;
                if (col==0) returnClass = Boolean.class;
                return returnClass;
            }
            public String getColumnName(int col) {
                switch (col) {
                    case 0:   return "SEL";
                    case 1:   return "GD";
                    case 2:   return "TEACHER";



                default:      return null;
               }
            }
            Vector obj = new Vector(1,1);
            Vector h = new Vector(1,1);
            int numRowsI;
            int numColsI;
    }


   /**
    * Same read-only, whole-row design as resoModel, for the picked table; every column reports
    * String, so the NO counts are held as text and parsed with Functions.atoi when raised.
    */
   class teaProcModel extends AbstractTableModel {
            public teaProcModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
              obj = dataSource;
              h = headers;
              numRowsI = numTableRows;
              numColsI = numTableCols;
            }
            public boolean isCellEditable(int row, int col) {
                return(false);
            }
            public int getRowCount() {
                return numRowsI;
            }
            public int getColumnCount() {
                return numColsI;
            }
            public Object getValueAt(int row, int col) {
                return ((Vector)obj.elementAt(row)).elementAt(col);
            }
            public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
                try {
                    Vector myRowV = new Vector (1,1);
                    myRowV = (Vector)myRowVectorV;

                    obj.setElementAt(myRowV, myRowI);
                    try {
                        fireTableRowsUpdated(myRowI, myRowI);

                    } catch (Exception e) {
                        System.out.println(e);
                        System.out.println("Exception in 'setValueAt' of 'stLoadCounsel'. Unable to change table teaProcTable");
                        return;
                    }
                } catch (Exception setValueEx) {
                  System.out.println("in method 'setValueAt' of model for tea PROC table, exception setValueEx is:  " + setValueEx);
                }
            }
            public Class getColumnClass(int col) {
                Class returnClass = String.class;
                return returnClass;
            }
            public String getColumnName(int col) {
                switch (col) {
                    case 0:   return "GD";
                    case 1:   return "TEACHER";
                    case 2:   return "NO";



                default:      return null;
               }
            }
            Vector obj = new Vector(1,1);
            Vector h = new Vector(1,1);
            int numRowsI;
            int numColsI;
    }




 /**
  * Small AWT window with a text label above a progress bar whose range is 0 to size; it is
  * centered over the parent frame and shows itself at the end of construction.
  */
 class progress extends Frame {
        public JProgressBar bar;
        public Label label;
        Frame parentFr;

        public progress(Frame parent,String head,int size,String begining) {
            super(head);
            parentFr=parent;
            setBackground(Color.lightGray);
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
            setLayout(gb_lay);

            label = new Label(begining);
            label.setFont(new Font("Helvetica", Font.BOLD, 18));

            bar = new JProgressBar();
            bar.setMinimum(0);
            bar.setMaximum(size);
            bar.setValue(0);

            bar.setOrientation(JProgressBar.HORIZONTAL);

            gb_lay.setConstraints(label, gb_con);
            add(label);

            gb_con.gridy = 1;
            gb_lay.setConstraints(bar, gb_con);
            add(bar);

            pack();

            // Adds 70 pixels of width and 20 of height to the packed size.
            setSize(getPreferredSize().width+70,getPreferredSize().height+20);

            // Centers on the parent: a parent at x 0 and 800 wide with a 300-wide window gives x =
            // 0 + 400 - 150 = 250.
            int x=parent.getLocation().x+(parent.getSize().width/2)-(getSize().width/2);
            int y=parent.getLocation().y+(parent.getSize().height/2)-(getSize().height/2);
            setLocation(x,y);
            setVisible(true);
        }


    }   // end of progress



    /**
     * Builds two four-digit year strings by reading the first two characters of schoolYear as a
     * number n and pairing n with n+1, then n+1 with n+2, each padded to two digits; "2324" gives
     * "2324" and "2425". Values wrap past 99, so "9900" gives "9900" and "0001". The entry after
     * the one equal to schoolYear becomes saveYrS only if saveYrS is still empty.
     */
    Vector getYears() {
        Vector yrsV = new Vector(1, 1);
        String stuyear="";
        boolean useNextYrBool = false;
        int lastyr = Integer.parseInt(schoolYear.substring(0,2));
        // Adding 100 to values under 12 is undone by the first step of the loop, so the years
        // produced are the same either way.
        if (lastyr < 12) lastyr = lastyr + 100;
        for (int loopI=0; loopI<2; loopI++) {
            if (lastyr >= 100) {lastyr = lastyr - 100;}
            stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int padI=yearLen; padI<2; padI++) {
                 stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {nextyr = nextyr - 100;}
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int padI=yearLen; padI<2; padI++) {
                 stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            if(stuyear == null) {stuyear = "";}
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);
            if (useNextYrBool) {
               if (saveYrS.equals("")) {
                   saveYrS = stuyear;
               }
            }
            if (stuyear.equals(schoolYear)) {
               useNextYrBool = true;
            } else {
               useNextYrBool = false;
            }
            lastyr = lastyr + 1;
        }
        return yrsV;
   }    // end of getYears

    /**
     * District "900" (from the Master's getSA) gets every distinct spdistrict in sponsor; any
     * other district gets only its own number. Query errors show a message and return whatever was
     * gathered so far.
     */
    Vector getDists() {
        Vector distV = new Vector(1, 1);

        if (master.getSA().getDistrict().equals ("900")) {
              try{
              String nextSchNumS = "";
              String nextSchNameS = "";
              String mDistS = "";
              String queryS = "select distinct spdistrict from sponsor";
              ResultSet resSysfileRS = null;
              try {
                 resSysfileRS = dl.executeQuery(queryS, false);
              } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts from file sponsor." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
              }
              try {
                resSysfileRS.first();
                if (resSysfileRS.first()) {
                   do {
                      mDistS = resSysfileRS.getString("spdistrict");
                      if (mDistS == null) mDistS = "";
                      mDistS = mDistS.trim();
                      distV.addElement(mDistS);
                   } while(resSysfileRS.next());
                }
              } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts for selection." + "\n" + "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
              }
              return distV;
           } catch (Exception e) {
              myDialog = new showDialog(thisPane, "Unable to get district numbers." + "\n" + "Contact your system administrator !!!");
              System.out.println("Exception e is: " + e + " in - getDists");
              return distV;
           }
       } else {

           distV.addElement(master.getSA().getDistrict());
           return distV;
       }

   }    // end of getDists


    /**
     * Keeps the From grade at or below the To grade. An empty selection in either combo is reset
     * to its first item and checked again. Otherwise the first two characters of each are compared
     * as numbers, and when From is higher, the combo that was not just changed takes the changed
     * combo's index. With To at "05", picking From "08" moves To to the "08" item.
     */
    void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {
        try {
            String selFromGradeS = (String)gdFromCB.getSelectedItem();
            if (selFromGradeS == null) selFromGradeS = "";
            selFromGradeS = selFromGradeS.trim();
            if (selFromGradeS.equals("")) {
               try {
                   gdFromCB.setSelectedIndex(0);
                   verifyGrades(gdComboCB, gdFromCB, gdToCB);
               } catch (Exception setNdexEx) {
               }
               gdFromCB.requestFocus();
               return;
            }
            // Only the first two characters are compared, so items must start with a two-character
            // grade such as "09" or "-1".
            selFromGradeS = selFromGradeS.substring(0,2);
            String selToGradeS = (String)gdToCB.getSelectedItem();
            if (selToGradeS == null) selToGradeS = "";
            selToGradeS = selToGradeS.trim();
            if (selToGradeS.equals("")) {
               try {
                  gdToCB.setSelectedIndex(0);
                  verifyGrades(gdComboCB, gdFromCB, gdToCB);
               } catch (Exception setNdexEx2) {
               }
               gdToCB.requestFocus();
               return;
            }
            selToGradeS = selToGradeS.substring(0,2);
            int fgdI = Functions.atoi(selFromGradeS);
            int tgdI = Functions.atoi(selToGradeS);
            if (fgdI > tgdI) {
               // The index copy relies on both combos holding the same item list, which holds
               // because both are built from "coursegrades".
               if (gdComboCB == gdFromCB) {
                  gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
               } else {
                  gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
               }
            }
        } catch (Exception grdEx) {
             System.out.println("Exception grdEx is:  " + grdEx);
             System.out.println("Unable to validate the grades from and to combo boxes");
        }
    }   // end of verifyGrades




    /**
     * Lists sponsor schools for the Master's district and the current year as "number - name",
     * sorted by school and name; district "900" drops the district filter. Rows missing a number
     * or a name are left out, so every item has the space that the school-code extraction depends
     * on.
     */
    Vector getSchools() {
        Vector schoolsV = new Vector (1,1);
         try{
         String queryS = "select spyear, spschool, spname from sponsor where spdistrict = '" + sqlText(master.getSA().getDistrict()) + "' ";
         if (!schoolYear.equals("")) {
            queryS = queryS + "and spyear = '" + sqlText(schoolYear) + "' ";
         }
         if (master.getSA().getDistrict().equals("900")) {
            queryS = "select spyear, spschool, spname from sponsor ";
            if (!schoolYear.equals("")) {
               queryS = queryS + "where spyear = '" + sqlText(schoolYear) + "' ";
            }
         }
         queryS = queryS + "order by spschool, spname";
         ResultSet resSponsorRdbRS = null;
         try {
              resSponsorRdbRS = dl.executeQuery(queryS, false);
         } catch (Exception rsEx) {
           myDialog = new showDialog(thisPane, "Unable to get school from sponsor file." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!");
           System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
           System.out.println("queryS is: " + queryS);
           return schoolsV;
         }
         try {
           String nextSchNumS = "";
           String nextSchNameS = "";
          resSponsorRdbRS.first();
          if (resSponsorRdbRS.first()) {
             do {
                 nextSchNumS = resSponsorRdbRS.getString("spschool");
                 if (nextSchNumS == null) nextSchNumS = "";
                 nextSchNumS = nextSchNumS.trim();
                 nextSchNameS = resSponsorRdbRS.getString("spname");
                 if (nextSchNameS == null) nextSchNameS = "";
                 nextSchNameS = nextSchNameS.trim();
                 if (!nextSchNumS.equals("")) {
                   if (!nextSchNameS.equals("")) {
                      schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                   }
                }
             } while(resSponsorRdbRS.next());
          }
         } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get schools for selection." + "\n" + "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
         }
         } catch (Exception e) {
           myDialog = new showDialog(thisPane, "Unable to get school numbers." + "\n" + "Contact your system administrator !!!");
           System.out.println("Exception e is: " + e + " in - getSchools");
         }

        return schoolsV;
   }    // end of getSchools

   /**
    * Shows the terms through miscDoTerms with a wait cursor; failures are only printed.
    */
   void TermsB_actionPerformed() {
               try {
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   miscDoTerms terms = new miscDoTerms();
                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                   terms = null;
               } catch (Exception termsEx) {
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                  System.out.println("Unable to run program 'miscDoTerms'");
               }
   }  // end of termsB_actionPerformed

 /**
  * Hides the terms dialog held in termsD, returns focus to this frame and repaints the static
  * owner frame when there is one.
  */
 void termsOKB_actionPerformed(ActionEvent e) {
    if (termsD != null) {
        termsD.setVisible(false);
        requestFocus();
    }
    if (fm != null) {
        fm.repaint();
    }
  }   // end of  termsOKB_actionPerformed

  /**
   * Builds a non-modal Terms of Use dialog from a file named "terms" in the working directory, one
   * document line per file line in 12-point black text. It returns the dialog without showing it.
   * If the file is missing or cannot be read, an error dialog is shown and null is returned. A
   * BadLocationException ends the reading early and the dialog is still returned with the text so
   * far.
   */
  public JDialog showTerms() {
    JDialog jd = null;

    try {
        FileReader fr = null;
        BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();

        jd = new JDialog(fm, "Terms of Use", false);

        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));

        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();
        jp.add(jtp);

        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

        try {
            fr = new FileReader("terms");
        } catch (FileNotFoundException e) {
            JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                    JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(this.getContentPane(), "Error");
            msg.setVisible(true);
            return null;
        }

        br = new BufferedReader(fr);
        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);

        String line;

   try {
       while ((line = br.readLine()) != null) {
           doc.insertString(doc.getLength(), line + "\n", style);
       }
   } catch (BadLocationException be) {
   } catch (IOException e) {
       JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                        JOptionPane.ERROR_MESSAGE);
       JDialog msg = opt.createDialog(this.getContentPane(), "Error");
       msg.setVisible(true);
       return null;
   }

   // Putting the text pane in a scroll pane takes it out of the content pane it was added to
   // earlier, since a Swing component has only one parent.
   JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   jp.add(jsp, BorderLayout.CENTER);

   JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
   miscButton termsOKB = new miscButton("OK");
   termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
   bp.add(termsOKB);
   termsOKB.addActionListener( new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
         termsOKB_actionPerformed(e);
      }
   });
   jp.add(bp, BorderLayout.SOUTH);

   // Fixed position 70,70 and size 640 by 480.
   jd.setLocation(70, 70);
   jd.setSize(640, 480);
   } catch (Exception termdEx) {
       myDialog = new showDialog(thisPane, "Unable to show the terms dialog", true);
       System.out.println("in 'showTerms', Exception termdEx is:  " + termdEx);
       System.out.println("Unable to show the terms dialog");
   }
   return jd;
}   // end of showTerms



   /**
    * Selects the first item whose text before the first space equals setValueS; with no match, or
    * on any exception, the first item is selected. In the grade list "-1" is found at index 0 and
    * "12" at index 13. The loop also ends when the index reaches the item count, and that
    * out-of-range index is then reset to 0.
    */
   void setComboValue(PAMSComboBox myCombo, String setValueS) {
       try {
          int nxtNdexI = -1;
          String tmpValS = "";
          boolean matchFoundBool = false;
          do {
             nxtNdexI = nxtNdexI + 1;
             if (nxtNdexI < myCombo.getItemCount()) {
                tmpValS = (String)myCombo.getItemAt(nxtNdexI);
                if (tmpValS == null) tmpValS = "";
                tmpValS = tmpValS.trim();
                int spaceLocI = -1;
                spaceLocI = tmpValS.indexOf(" ", 0);
                if (spaceLocI > -1) {
                   tmpValS = tmpValS.substring(0, spaceLocI);
                }
                if (tmpValS.equals(setValueS)) matchFoundBool = true;
             } else {
                matchFoundBool = true;
             }
          } while (matchFoundBool==false);
          if (nxtNdexI < 0) nxtNdexI = 0;
          if (nxtNdexI > (myCombo.getItemCount() - 1)) nxtNdexI = 0;
          myCombo.setSelectedIndex(nxtNdexI);
       } catch (Exception setComboEx) {
           try {
               myCombo.setSelectedIndex(0);
           } catch (Exception vendsetEx) {
               System.out.println("unable to correctly set the combo in the setup's combo box");
           }
       }
   }  // end of setComboValue



}
