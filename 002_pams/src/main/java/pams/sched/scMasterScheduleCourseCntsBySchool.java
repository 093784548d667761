/*
 * Builds a Swing report that counts, for a chosen year, district and grade range, how many of the
 * user's selected schools offer each master-schedule course, and lists the schools and teachers
 * behind any course the user clicks. The constructor checks permission, loads the year and
 * district lists and the saved preferences, builds all three windows through initComponents and
 * then opens the modal setup dialog through getsetup. On OK, setupokButtonActionPerformed turns
 * the ticked rows of the school selection table into selschoolsHM and saves the choices. It then
 * runs countCourses on a worker thread and hands the rows to createScreensTable on the event
 * thread. Clicking a course row calls getSchTeasForCourse and showCourseDetail, which rebuild the
 * detail frame's table. The string fields for year, district and grades, together with
 * selschoolsHM, are the state every step reads, and closeall clears them when the window quits.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadResourceRecord;
import PamsCoreLib.sched.scAlternateStuSchedCntsRecords;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Holds three windows: the main frame itself, the modal setupDial and the crsDetailFrame. Each of
 * the three tables is rebuilt from scratch, with a new model, TableSorter, JTable and scroll pane,
 * rather than updated in place.
 */
public class scMasterScheduleCourseCntsBySchool extends JFrame {

    /**
     * Preference store keyed by district, school and login. It is created in the constructor
     * before readSetupOptions reads from it, and saveSetupOptions writes to it.
     */
    miscPreferences mp = null;

    /**
    *
    * This area for the variable declarations
    *
    */

    /** Holds value of variable 'PermitS' */
    String PermitS = "";

    /** Holds value of variable 'schoolDistrictS' */
    String schoolDistrictS = "";

    /** Holds value of variable 'schoolNumberS' */
    String schoolNumberS = "";

    /** Holds value of the the year */
    String schoolYearS = "";
    /**
     * Copy of the current year taken before any combo change; it is the base year handed to
     * miscCreateYearVector when the year list is built.
     */
    String saveYrS = "";

    /** Holds value of the original district for testing */
    String origDistrictS = "";

    /**
     * Lowest and highest grade for the report, kept as the two-character strings of the grade
     * combos and defaulting to -1 and 12. Both go through Integer.parseInt in countCourses and
     * getSchTeasForCourse, so they must stay whole numbers; readSetupOptions restores them and
     * saveSetupOptions stores them.
     */
    String gdFromS = "-1";
    String gdToS = "12";
    
    /** Declaration of object 'Master' from class 'Master'.  Needed for database interaction */
    Master master;

    /** Declaration of object 'DataLink' from class 'DataLink'.  Needed for database interaction */
    DataLink dlink = null;

    /** Flag whether this is the first usage of the setup screen */
    boolean firstSetBool = true;

    /** Color information */
    Color panelbg = new java.awt.Color(102, 153, 153);
    Color yellowColor = new java.awt.Color(250, 251, 206);
    Color greenColor = new java.awt.Color(204, 255, 204);
    Color ltBlueC = new java.awt.Color(200, 250, 250);

    /** Red box help scu utility */
    scUtility scu = new scUtility();
    
    /** Screen information */
    int screenHeight = 600;
    /**
     * Replaced in the constructor by the real screen size; getsetup subtracts the dialog size from
     * these to park the setup dialog in the lower right corner.
     */
    int screenWidth = 800;

    /** Variables for constructing the school selection table */
    TableSorter schselTblSorter;
    /**
     * Sorters wrapping the main and detail table models; each is replaced whenever its table is
     * rebuilt.
     */
    TableSorter mainTblSorter;
    TableSorter crsDetailTblSorter;
    
    /**
     * Model behind the school selection table, replaced on every rebuild by
     * createSchoolSelectionTable.
     */
    scstuschedsbydateSchSelTblModel schseltblModel;

    /** Header checkboxes for the tables */
    JCheckBox schselTblSelCBox = new JCheckBox();
    /**
     * Checkboxes handed to each TableSorter's header listener. When one becomes selected, its
     * sorter's editing flag is set to true, and a mouse press on that table's header sets it back
     * to false.
     */
    JCheckBox mainTblSelCBox = new JCheckBox();
    JCheckBox detTblSelCBox = new JCheckBox();

    /** Vector and hashmap information */
    Vector districtsV = new Vector(1, 1);
    /**
     * yearsV and districtsV are the item lists of the year and district combos; they must be
     * filled before initComponents creates those combos.
     */
    Vector yearsV = new Vector(1, 1);
    /**
     * Map from district number to a Vector of three-digit school numbers. readSetupOptions and the
     * OK handler write it; createSchoolSelectionTable reads it to pre-tick rows, and countCourses
     * and getSchTeasForCourse read it to pick schools.
     */
    HashMap selschoolsHM = new HashMap();
    
    /** Creates new scMasterScheduleCourseCntsBySchool */
    public scMasterScheduleCourseCntsBySchool(Master m) {

        // Everything in the constructor is inside one try block, so a failure at any step is
        // printed and leaves the screen partly built.
        try {

            master = m;

            schoolDistrictS = m.getDistrict();
            schoolNumberS = m.getSchool();
            String lognameS = "";

            // When m.pk is Y, secadd decides the access type and may replace the district, school
            // and login. Any other value grants read-write access and keeps the Master's district
            // and school.
            if (m.pk.equalsIgnoreCase("Y")) {

                secadd thisAdd = new secadd(m, "Schedule", "Master Schedule Course Counts By School");
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;
                lognameS = thisAdd.login;

                // A permission of NA shows a bare message window and returns before
                // initComponents, so no frame, setup dialog or table is ever built for this user.
                if (PermitS.equals("NA")) {

                    javax.swing.JDialog messWindow = new javax.swing.JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    javax.swing.JLabel WarningMessage = new javax.swing.JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);

                    return;

                }

            } else {

                PermitS = "RW";

            }

            try {

                // A DataLink failure is only printed; countCourses needs this link to prepare its
                // query.
                dlink = new DataLink(master);

            } catch (Exception setdl) {

                setdl.printStackTrace();

            }   

            if (lognameS == null) {

                lognameS = "";

            }

            lognameS = lognameS.trim();

            // With no login name, school 700 is labelled CENTRAL OFFICE and any other school LOCAL
            // SCHOOL LOGIN, so the preference key still has a login part.
            if (lognameS.equals("")) {

                if (schoolNumberS.equals("700")) {

                    lognameS = "CENTRAL OFFICE";

                } else {

                    lognameS = "LOCAL SCHOOL LOGIN";

                }

            }

            /** SETUP PREFERENCES */
            miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
            // The login is cut to 25 characters by trimData before it becomes part of the
            // preference key.
            lognameS = mu.trimData(lognameS,25);
            mu = null;
            
            // checkTable runs once here, before readSetupOptions reads any preference.
            mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,Master.getConnection());
            mp.checkTable();
            
            /** Get the current school year for processing */
            try {

                GetCurrYear cy = new GetCurrYear();
                // The current school year comes from GetCurrYear; a failure leaves the empty
                // string, which the null check below keeps empty.
                schoolYearS = cy.getDate();
                cy = null;

            } catch (Exception getyr) {

                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());

            }

            if (schoolYearS == null) {

                schoolYearS = "";

            }

            schoolYearS = schoolYearS.trim();

            /** save the year */
            saveYrS = schoolYearS;

            if (schoolDistrictS == null) {

                schoolDistrictS = "";

            }

            // The trimmed starting district is kept in origDistrictS; createSchoolSelectionTable
            // falls back to it whenever the current district is blank.
            schoolDistrictS = schoolDistrictS.trim();

            /** set the original district */
            origDistrictS = schoolDistrictS;

            if (schoolNumberS == null) {
                schoolNumberS = "";

            }

            schoolNumberS = schoolNumberS.trim();

            /** Get the height of the screen to compute other screen sizes */
            screenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            // The whole screen size is stored, not the frame size; getsetup subtracts the dialog
            // size from it to place the dialog.
            screenWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();

            /** Get the district numbers */
            try {

                // Districts are read for the current year with ordering by district turned on; on
                // failure the empty vector stays, so the district combo simply has no entries.
                districtsV = readSponsorDistrictNumbers(schoolYearS, true);

            } catch (Exception getdists) {

                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());

            }

            if (districtsV == null) {

                districtsV = new Vector(1, 1);

            }

            /** Create the vector of years */
            miscCreateYearVector mcy = new miscCreateYearVector();
            // The year list comes from miscCreateYearVector built around the saved year; a null
            // result becomes an empty vector so the combo can still be created.
            yearsV = mcy.getYears(saveYrS, 5, 7);

            if (yearsV == null) {

                yearsV = new Vector(1, 1);

            }

            java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            GregorianCalendar todaygc = new GregorianCalendar();

            /** Really read the saved information */
            readSetupOptions();

            // readSetupOptions must run before initComponents, because initComponents selects
            // gdFromS and gdToS in the grade combos, and the school table later ticks rows found
            // in selschoolsHM.
            initComponents();

            // firstSetBool stays true while components are built, so the combo handlers ignore any
            // event fired during setup; from here on a year or district change rebuilds the school
            // table.
            firstSetBool = false;

            // The listener class handles the close button, since the frame is set not to close
            // itself.
            addWindowListener(new ScMasterScheduleCourseCntsBySchoolWindowListener(this));

            this.setTitle("Master Schedule Course Counts By School" + "      scMasterScheduleCourseCntsBySchool    " + this.getVersion());
            // The frame is shown first; getsetup then opens the modal setup dialog, so the
            // constructor does not return until that dialog is hidden.
            this.setVisible(true);

            /** get the setup information */
            getsetup();

        } catch (Exception constructprog) {

            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());

        }

    }
    
    /**
    * void getsetup()
    */
    void getsetup() {

        /** Close any other redbox */
        try {
    
            // Hides and drops any red help box left from an earlier call; when scu or its dialog
            // is null the exception is swallowed, which also covers the first call.
            scu.redBoxDlg.setVisible(false);
            scu.redBoxDlg = null;
            scu.closeAll();
            scu = null;

        } catch (Exception e) {}
        
        // A fresh scUtility is needed because the previous one was set to null above.
        scu = new scUtility();

        setupDial.setSize(new java.awt.Dimension(580, 600));

        // The school table is rebuilt before the dialog is shown, so its rows reflect the current
        // year, district and saved selection.
        createSchoolSelectionTable(setupDial.getContentPane());

        try {

            // Closing the setup dialog with its window button also closes the red help box that
            // sits beside it.
            setupDial.addWindowListener(new java.awt.event.WindowAdapter() {

                public void windowClosing(java.awt.event.WindowEvent e) {

                    try {

                        scu.redBoxDlg.setVisible(false);
                        scu.redBoxDlg = null;
                        scu.closeAll();

                    } catch (Exception e2) {}  

                }

            });

            /** Position the screen and display it */
            int xposI = screenWidth - setupDial.getWidth();
            // Places the dialog in the lower right corner, 30 pixels above the bottom edge; on a
            // 1280 by 1024 screen this gives x = 700 and y = 394. Positions below 2 are raised to
            // 2 so the dialog's top left corner stays on a small screen.
            int yposI = screenHeight - setupDial.getHeight() - 30;

            if (xposI < 2) xposI = 2;
            if (yposI < 2) yposI = 2;

            setupDial.setLocation(xposI, yposI);

            /** SHOW THE 'RED BOX' HELP FILE FOR THIS SCREEN */
            try {

                // The help text is read by its bracketed key; if the read fails, the catch below
                // shows a dialog and the setup dialog is still shown.
                String msg = scu.readFile("[helpscMasterScheduleCourseCntsBySchool]");

                scu.manualsetredBoxBool = true;

                /** Computes the width size */
                double sizeDbl = (screenWidth - setupDial.getWidth()) * .90;
                // The red box takes 90 percent of the space left of the dialog. The decimal part
                // of the double's text is cut off before parsing, so a 1280 pixel screen gives
                // (1280 - 580) * .90 = 630.0, which becomes 630.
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

                // The red box is placed directly left of the dialog, sharing its top edge and
                // height.
                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                scu.showRedBox(setupDial, msg, "Master Schedule Course Counts By School 02/22/2009", redwidthI, setupDial.getHeight(), false, true );

            } catch (Exception showsetupDial) {

                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);

            }

            // setupDial is modal, so setVisible blocks here until OK or CANCEL hides it; toFront
            // and toBack only run afterwards.
            setupDial.setVisible(true);
            setupDial.toFront();
            toBack();

        } catch (Exception showsetup) {

            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());

        }

    }//end of void getsetup
    

    /**
    
    *
    * This method is called from within the constructor to
    * initialize the form.
    */
    private void initComponents() {
    // Creates every component of the three windows; the declarations near the end of the class
    // hold the references, and the rebuild methods later swap out the tables and scroll panes made
    // here.
    setupDial = new javax.swing.JDialog();
    setupMainPanel = new javax.swing.JPanel();
    setupTopPanel = new javax.swing.JPanel();
    yearDistPanel = new javax.swing.JPanel();
    yearLabel = new javax.swing.JLabel();
    districtLabel = new javax.swing.JLabel();
    // The combos wrap yearsV and districtsV directly, so these vectors must already be filled by
    // the constructor.
    yearCombo = new javax.swing.JComboBox(yearsV);
    districtCombo = new javax.swing.JComboBox(districtsV);
    masterScheduleCriteriaPanel = new javax.swing.JPanel();
    gdfromLabel = new javax.swing.JLabel();
    gdtoLabel = new javax.swing.JLabel();
    gdFromCombo = new javax.swing.JComboBox();
    gdToCombo = new javax.swing.JComboBox();
    setupMiddlePanel = new javax.swing.JPanel();
    schSelScrollPane = new javax.swing.JScrollPane();
    schSelTable = new javax.swing.JTable();
    setupBottomPanel = new javax.swing.JPanel();
    setupButtonPanel = new javax.swing.JPanel();
    setupokButton = new javax.swing.JButton();
    setupcancelButton = new javax.swing.JButton();
    crsDetailFrame = new javax.swing.JFrame();
    crsdetailMainPanel = new javax.swing.JPanel();
    crsdetailTopPanel = new javax.swing.JPanel();
    detailTopLabel = new javax.swing.JLabel();
    crsdetailMidPanel = new javax.swing.JPanel();
    crsDetailScrollPane = new javax.swing.JScrollPane();
    crsDetailTable = new javax.swing.JTable();
    crsdetailBotPanel = new javax.swing.JPanel();
    crsDetailPrintB = new javax.swing.JButton();
    crsDetailOkB = new javax.swing.JButton();
    mainPanel = new javax.swing.JPanel();
    topPanel = new javax.swing.JPanel();
    topInfoLabel = new javax.swing.JLabel();
    midPanel = new javax.swing.JPanel();
    mainTblScroll = new javax.swing.JScrollPane();
    mainTbl = new javax.swing.JTable();
    botPanel = new javax.swing.JPanel();
    printB = new javax.swing.JButton();
    setupB = new javax.swing.JButton();
    helpB = new javax.swing.JButton();
    termsB = new javax.swing.JButton();
    quitB = new javax.swing.JButton();
    // The OK and CANCEL handlers only hide this dialog, so the SETUP button can show the same
    // instance again.
    setupDial.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setupDial.setTitle("Master Schedule Course Counts By School  " + getVersion());
    setupDial.setBackground(new java.awt.Color(102, 153, 153));
    setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
    setupDial.setModal(true);
    setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));
    setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
    setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
    yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
    yearDistPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
    yearLabel.setText("Year");
    districtLabel.setText("District");
    // The year is selected before the listener is attached, so this selection never reaches
    // yearComboActionPerformed; the district combo below follows the same order.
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

    javax.swing.GroupLayout yearDistPanelLayout = new javax.swing.GroupLayout(yearDistPanel);
    yearDistPanel.setLayout(yearDistPanelLayout);
    // Year label and combo, then district label and combo, in one row with fixed combo widths of
    // 58 and 55.
    yearDistPanelLayout.setHorizontalGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(yearDistPanelLayout.createSequentialGroup().addContainerGap().addComponent(yearLabel).addGap(19, 19, 19).addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(districtLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(districtCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(42, Short.MAX_VALUE)));
    yearDistPanelLayout.setVerticalGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(yearDistPanelLayout.createSequentialGroup().addContainerGap().addGroup(yearDistPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(yearLabel).addComponent(yearCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(districtLabel).addComponent(districtCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(49, Short.MAX_VALUE)));
        masterScheduleCriteriaPanel.setBackground(new java.awt.Color(102, 153, 153));
        masterScheduleCriteriaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Master Schedule Criteria"));
        masterScheduleCriteriaPanel.setToolTipText("");
        masterScheduleCriteriaPanel.setAutoscrolls(true);
        gdfromLabel.setText("Gd From");
        gdtoLabel.setText("To");
        // Both grade combos offer the same fixed list; the chosen text goes unchanged into gdFromS
        // and gdToS and then through Integer.parseInt, so every entry must stay a whole number.
        gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        // Clearing the selection first means a saved from-grade missing from the list leaves this
        // combo with nothing selected. gdToCombo has no such clearing, so a missing saved to-grade
        // leaves its first entry, -1, selected.
        gdFromCombo.setSelectedIndex(-1);
        gdFromCombo.setSelectedItem(gdFromS);
        gdToCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "99" }));
        gdToCombo.setSelectedItem(gdToS);
        javax.swing.GroupLayout masterScheduleCriteriaPanelLayout = new javax.swing.GroupLayout(masterScheduleCriteriaPanel);
        masterScheduleCriteriaPanel.setLayout(masterScheduleCriteriaPanelLayout);
        masterScheduleCriteriaPanelLayout.setHorizontalGroup(masterScheduleCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, masterScheduleCriteriaPanelLayout.createSequentialGroup().addContainerGap(27, Short.MAX_VALUE).addComponent(gdfromLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(gdFromCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(gdtoLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(gdToCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 52, javax.swing.GroupLayout.PREFERRED_SIZE)));
        masterScheduleCriteriaPanelLayout.setVerticalGroup(masterScheduleCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(masterScheduleCriteriaPanelLayout.createSequentialGroup().addGroup(masterScheduleCriteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(gdfromLabel).addComponent(gdFromCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(gdtoLabel).addComponent(gdToCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(48, Short.MAX_VALUE)));
            javax.swing.GroupLayout setupTopPanelLayout = new javax.swing.GroupLayout(setupTopPanel);
            setupTopPanel.setLayout(setupTopPanelLayout);
            // The year and district box sits left at its preferred size, and the grade criteria
            // box takes the remaining width.
            setupTopPanelLayout.setHorizontalGroup(setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(setupTopPanelLayout.createSequentialGroup().addContainerGap().addComponent(yearDistPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(masterScheduleCriteriaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            setupTopPanelLayout.setVerticalGroup(setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, setupTopPanelLayout.createSequentialGroup().addContainerGap().addGroup(setupTopPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(masterScheduleCriteriaPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(yearDistPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
                
        // The middle panel uses a one-cell GridLayout, so whatever scroll pane
        // createSchoolSelectionTable adds fills it completely.
        setupMiddlePanel.setBackground(new java.awt.Color(102, 153, 153));
        setupMiddlePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("SELECT SCHOOLS TO REPORT"));
        setupMiddlePanel.setLayout(new java.awt.GridLayout(1, 1));
        
        schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
        // This first empty table is only a placeholder; createSchoolSelectionTable replaces both
        // it and its scroll pane.
        schSelScrollPane.setViewportView(schSelTable);

        setupMiddlePanel.add(schSelScrollPane);

        setupBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));
        setupButtonPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(1));
        setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupButtonPanel.setLayout(new java.awt.GridLayout(1, 2));
        setupokButton.setText("OK");
        setupokButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupokButtonActionPerformed(evt);
            }

        });

        setupButtonPanel.add(setupokButton);
        setupcancelButton.setText("CANCEL");
        setupcancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }

        });

        setupButtonPanel.add(setupcancelButton);
        setupBottomPanel.add(setupButtonPanel);

        javax.swing.GroupLayout setupMainPanelLayout = new javax.swing.GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(setupMainPanelLayout);
        // Setup panels stack top to bottom at heights 121 and 371, with the button panel below at
        // its preferred height.
        setupMainPanelLayout.setHorizontalGroup(setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(setupMainPanelLayout.createSequentialGroup().addGroup(setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(setupBottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 515, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(setupMiddlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 570, Short.MAX_VALUE).addComponent(setupTopPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 570, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        setupMainPanelLayout.setVerticalGroup(setupMainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(setupMainPanelLayout.createSequentialGroup().addComponent(setupTopPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(setupMiddlePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 371, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(setupBottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        javax.swing.GroupLayout setupDialLayout = new javax.swing.GroupLayout(setupDial.getContentPane());
        setupDial.getContentPane().setLayout(setupDialLayout);
        setupDialLayout.setHorizontalGroup(setupDialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(setupMainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        setupDialLayout.setVerticalGroup(setupDialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(setupMainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // The detail frame is built once here and only hidden and shown afterwards;
        // showCourseDetail refills its table.
        crsDetailFrame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        crsDetailFrame.setTitle("Master Schedule Course Counts By School " + getVersion());
        crsDetailFrame.setBackground(new java.awt.Color(102, 153, 153));
        crsDetailFrame.setMinimumSize(new java.awt.Dimension(570, 500));
        crsDetailFrame.getContentPane().setLayout(new java.awt.GridLayout(1, 1));
        crsdetailMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        crsdetailMainPanel.setLayout(new java.awt.BorderLayout());
        crsdetailTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        detailTopLabel.setText("Detail Listing For Course");
        crsdetailTopPanel.add(detailTopLabel);
        crsdetailMainPanel.add(crsdetailTopPanel, java.awt.BorderLayout.NORTH);
        crsdetailMidPanel.setBackground(new java.awt.Color(102, 153, 153));
        crsdetailMidPanel.setLayout(new java.awt.GridLayout(1, 1));
        // The Sch and Teacher headers of this starting model are read back by
        // createCourseDetailTable to label every rebuilt detail table.
        crsDetailTable.setModel(new javax.swing.table.DefaultTableModel(new Object [][] { { null, null } }, new String [] { "Sch", "Teacher" }) {
            boolean[] canEdit = new boolean [] { false, false };
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        crsDetailTable.setColumnSelectionAllowed(true);
        crsDetailTable.getTableHeader().setReorderingAllowed(false);
        crsDetailScrollPane.setViewportView(crsDetailTable);
        crsDetailTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        crsdetailMidPanel.add(crsDetailScrollPane);
        crsdetailMainPanel.add(crsdetailMidPanel, java.awt.BorderLayout.CENTER);
        crsdetailBotPanel.setBackground(new java.awt.Color(102, 153, 153));
        crsDetailPrintB.setText("Print");
        crsDetailPrintB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                crsDetailPrintBActionPerformed(evt);
            }

        });

        crsdetailBotPanel.add(crsDetailPrintB);
        crsDetailOkB.setText("Ok");
        crsDetailOkB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                crsDetailOkBActionPerformed(evt);
            }

        });

        crsdetailBotPanel.add(crsDetailOkB);
        crsdetailMainPanel.add(crsdetailBotPanel, java.awt.BorderLayout.SOUTH);
        crsDetailFrame.getContentPane().add(crsdetailMainPanel);

        // Closing is handled by ScMasterScheduleCourseCntsBySchoolWindowListener instead of closing the
        // frame directly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // Minimum size of the main frame; its content is one panel filling a one-cell GridLayout.
        setMinimumSize(new java.awt.Dimension(720, 580));
        getContentPane().setLayout(new java.awt.GridLayout(1, 1));
        mainPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
        mainPanel.setPreferredSize(new java.awt.Dimension(720, 502));
        mainPanel.setLayout(new java.awt.BorderLayout());
        topPanel.setBackground(new java.awt.Color(102, 153, 153));
        topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
        topPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        topInfoLabel.setText("Master Schedule Course Counts By School");
        topPanel.add(topInfoLabel);
        mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);
        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new java.awt.GridLayout(1, 1));
        mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));
        // The Course and SchCnt headers are copied by createScreensTable into every rebuilt model
        // and looked up by name in the row click handler, so these exact strings are needed.
        mainTbl.setModel(new javax.swing.table.DefaultTableModel(new Object [][]{{null, null}}, new String[]{"Course", "SchCnt"})  {boolean[] canEdit = new boolean[]{false, false};public boolean isCellEditable(int rowIndex, int columnIndex) {return canEdit[columnIndex];}});
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
        mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
        mainTblScroll.setViewportView(mainTbl);
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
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
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 730 by 616 frame; on a 1280 by 1024 screen the corner is at (1280 - 730) / 2 =
        // 275 and (1024 - 616) / 2 = 204.
        setBounds((screenSize.width-730)/2, (screenSize.height-616)/2, 730, 616);
    }

    /**
     * Prints whatever rows mainTbl currently holds, with the grade range as the first left header
     * line and the program name and version in the footer.
     */
    private void printBActionPerformed(ActionEvent evt) {

        try {

            try {

                //Close any other redbox
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();

            } catch (Exception e) {}

            /** Write the header information and anything special for the footer */
            String headerS = "Master Schedule Course Counts By School";
            // Uses the current schoolYearS and schoolDistrictS, which the year and district combos
            // change as soon as they are used, even before OK is pressed.
            String subheaderS = "For Yr:  " + schoolYearS + "  District " + schoolDistrictS;

             /** BUILD THE HEADER INFORMATION - Empty string will not be displayed */
            String left1S = "Grades:  " + gdFromS + " To " + gdToS;
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";

            /** Build the footer information - Empty string will not be displayed */
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "scMasterScheduleCourseCntsBySchool  " + this.getVersion();

            // The table and the header and footer strings go to miscPrintJasperReport, which
            // produces the printout.
            new miscPrintJasperReport(mainTbl, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

        } catch (Exception printerr) {

            printerr.printStackTrace();
            new showDialog(getContentPane(), "Problem printing the table.\n\nERROR:\n\n" +  printerr.toString(), true);
        }

    }

    /**
     * Reopens the same setup dialog without rebuilding its school table, so the ticks shown are
     * the ones the user last left.
     */
    private void setupBActionPerformed(java.awt.event.ActionEvent evt) {

        try { 

            setupDial.setVisible(true);

        } catch (Exception showsetup) {

            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());

        }

    }//end of setupBActionPerformed(java.awt.event.ActionEvent evt) {

    private void helpBActionPerformed(java.awt.event.ActionEvent evt) {

        try {

            // The wait cursor is shown while ApplicationHelpScreen is constructed and restored
            // right after.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscMasterScheduleCourseCntsBySchool");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            appHelp = null;

        } catch(Exception helpEx) {

            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(), "Unable to process the help system", true);

        }

    }//end of helpBActionPerformed

    private void termsBActionPerformed(java.awt.event.ActionEvent evt) {

        try {

            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The wait cursor likewise covers only the construction of miscDoTerms.
            miscDoTerms terms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;

        } catch(Exception termsEx) {

            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(), "Unable to process the terms", true);

        }

    }//end of termsBActionPerformed

    /**
     * Closes the red box, disposes the setup dialog, clears the fields through closeall and then
     * disposes the frame; each inner step swallows its own failure so the later steps still run.
     */
    private void quitBActionPerformed(java.awt.event.ActionEvent evt) {

        try {

            try {

                //Close any other redbox
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();

            } catch (Exception e) {}

            try {

                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;

            } catch (Exception e) {}
            
            // closeall sets setupDial and most other fields to null, so it runs after the dialog
            // is disposed and just before the frame itself goes away.
            closeall();
            this.setVisible(false);
            this.dispose();

        } catch (Exception e) {}

    }//end of quitBActionPerformed(java.awt.event.ActionEvent evt) {

    /**
     * After construction, any year change reloads the school list for that year at once; rows are
     * re-ticked from selschoolsHM.
     */
    private void yearComboActionPerformed(java.awt.event.ActionEvent evt) {

        try {

            if (!firstSetBool) {

                schoolYearS = (String) yearCombo.getSelectedItem();

                if (schoolYearS == null) {

                    schoolYearS = "";

                }

                schoolYearS = schoolYearS.trim();
                
                //Rebuild the table to get the correct numbers
                createSchoolSelectionTable(setupDial.getContentPane());

            }

        } catch (Exception yraction) {

            yraction.printStackTrace();

        }

    }//end of yearComboActionPerformed(java.awt.event.ActionEvent evt) {



    /**

    *
    * void createSchoolSelectionTable(Container inpane)
    * Method to show the table of schools that can be selected for the report

    */

    void createSchoolSelectionTable(Container inpane) {

        // A null container falls back to the main frame's content pane; the container is only used
        // as the parent of error dialogs.
        Container inpane2 = inpane;

        if (inpane2 == null) {

            inpane2 = getContentPane();

        }

        try {

            Vector schseltblHeadersV = new Vector(1, 1);
            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");


            /** Get the schools and data */
            Vector tblrowsV = new Vector(1, 1);

            try {

                // Uses the current district, or the district the screen started with when the
                // current one is blank.
                String rdistS = schoolDistrictS;

                if (rdistS == null) {

                    rdistS = "";

                }

                rdistS = rdistS.trim();

                if (rdistS.equals("")) {

                    rdistS = origDistrictS;

                }

                // Sponsor schools come back as vectors of district, school number and name,
                // ordered by school and then district.
                Vector tmpschoolsV = readSponsorSchoolNumbers(schoolYearS, rdistS, "order by spschool,spdistrict");

               if (tmpschoolsV == null) {

                    tmpschoolsV = new Vector(1, 1);

               }

               if (tmpschoolsV.size() > 0) {

                    for (int sI = 0; sI < tmpschoolsV.size(); sI++) {

                        Vector tV = (Vector) tmpschoolsV.elementAt(sI);

                        String distnumS = tV.elementAt(0).toString();
                        String schnumS = tV.elementAt(1).toString();
                        String schnameS = tV.elementAt(2).toString();

                        if (distnumS == null) {

                            distnumS = "";

                        }

                        distnumS = distnumS.trim();

                        // Only schools whose district equals schoolDistrictS become rows; schools
                        // of any other district in the result are skipped.
                        if (distnumS.equals(schoolDistrictS)) {

                            if (schnumS == null) {

                                schnumS = "";

                            }

                            schnumS = schnumS.trim();

                            if (schoolNumberS.equals("700") || schnumS.equals(schoolNumberS)) {	//school 700 can access any school, otherwise only the user's own school

                                // School numbers shorter than three characters are left-padded
                                // with zeros, so 7 becomes 007 and 45 becomes 045; this padded
                                // form is what the table shows, what the OK handler stores in
                                // selschoolsHM and what countCourses binds.
                                if (!schnumS.equals("") && schnumS.length() < 3) {

                                    do {

                                        schnumS = "0" + schnumS;

                                    } while (schnumS.length() < 3);

                                }

                                if (schnameS == null) {

                                    schnameS = "";

                                }

                                schnameS = schnameS.trim();

                                tV = new Vector(1, 1);

                                /** get if this row should be selected */
                                boolean selitBool = false;

                                // A row starts ticked when selschoolsHM lists its padded school
                                // number under its district, which is how a previous OK or the
                                // saved preferences carry over.
                                if (selschoolsHM != null && selschoolsHM.containsKey(distnumS)) {

                                    /** get the possible vector of schools for this district */
                                Vector hschoolsV = (Vector) selschoolsHM.get(distnumS);

                                if (hschoolsV.contains(schnumS)) {

                                    selitBool = true;

                                }

                            }

                            // Row layout is Sel, Dst, Sch, Name, matching the headers above;
                            // column 0 holds a Boolean so the model's getColumnClass makes JTable
                            // draw it as a checkbox.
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

                    // An empty sponsor result is reported with the year; the table then shows only
                    // the placeholder row added below.
                    new showDialog(getContentPane(), "No sponsor records found for:\n\nYear:  " + schoolYearS, true);

                }

            } catch (Exception getschools) {

                getschools.printStackTrace();
                System.out.println("exception getschools is:  " + getschools.toString());

            }

            //Validate the table rows
            try {

                if (tblrowsV == null) {

                    tblrowsV = new Vector(1, 1);

                }

                // With no rows, one placeholder row is added, Boolean false in Sel and empty
                // strings elsewhere, so the table still shows its headers; the OK handler skips it
                // because its district and school are blank.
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
                System.out.println("exception validaterows is:  " + validaterows.toString());

            }
            
            //remove the old scroll window
            try {

                // The old scroll pane is taken out before the new one is added, otherwise the
                // one-cell panel would receive two children.
                setupMiddlePanel.remove(schSelScrollPane);

            } catch (Exception e1) {}

            //erase the table so it doesn't draw on top of the middle panel
            schSelTable.removeAll();

            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();


            //Add the table - lookups
            schseltblModel = new scstuschedsbydateSchSelTblModel(tblrowsV, schseltblHeadersV, tblrowsV.size(), schseltblHeadersV.size());
            // The model's row count is fixed from tblrowsV when the model is created, so rows must
            // not be added to or removed from that vector afterwards.
            schselTblSorter = new TableSorter(schseltblModel);

            schSelTable = new JTable(schselTblSorter);

            //track the last header value changed
            schselTblSelCBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    if (schselTblSelCBox.isSelected()) {

                        schselTblSorter.editing = true;

                    }

                }

            });

            //attach the sorter's header mouse listener
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable, schselTblSelCBox);

            try {

                //Attach the Excel Adapter
                ExcelAdapter excelAdapter = new ExcelAdapter(schSelTable);

            } catch (Exception setexceladapter) {

                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane2, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);

            }

            //set the table headers
            JTableHeader aHeader = schSelTable.getTableHeader();
            
            aHeader.setReorderingAllowed(false);

            // Any press on the header sets the sorter's editing flag back to false.
            aHeader.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mousePressed(java.awt.event.MouseEvent me) {

                    //reset this to false
                    schselTblSorter.editing = false;

                }

            });

            // Each mouse press on a row flips its Sel value; this is the only way a tick changes,
            // because the model reports every cell as not editable.
            schSelTable.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mousePressed(java.awt.event.MouseEvent e) {

                    try {

                        int selectedRowI = schSelTable.getSelectedRow();

                        if (selectedRowI > -1) {

                            try {

                                /** Select the row */
                                schSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);

                            } catch (Exception e1) {}

                            // The value is read through the table at the pressed view row. A
                            // Boolean false prints as false, so that text means unticked and is
                            // flipped to true; any other text, true included, is flipped to false.
                            String tmpS = schSelTable.getValueAt(selectedRowI, 0).toString();

                            if (tmpS == null) {

                                tmpS = "";

                            }

                            tmpS = tmpS.trim();

                            if (tmpS.trim().equals("false")) {

                                // The new value is written through getModel, which here is
                                // schselTblSorter wrapping schseltblModel.
                                schSelTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);

                            } else {

                                schSelTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);

                            }

                            // The row highlight is cleared after the toggle, so only the checkbox
                            // shows which schools are chosen.
                            schSelTable.getSelectionModel().clearSelection();

                        }

                    } catch (Exception schselvalueChanged) {

                        System.out.println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  " + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");

                    }

                }

            });

            schSelTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // With automatic resizing off, the column widths set below are kept and the horizontal
            // scroll bar appears when they exceed the view.
            schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            schSelScrollPane = new JScrollPane(schSelTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            //Set individual column widths (and renderers) for the table
            TableColumn column = null;

            /** For the non-scrolling columns */
            column = schSelTable.getColumnModel().getColumn(0);
            // Column 0 is capped at 35 pixels, enough for the checkbox, and keeps the table's
            // default Boolean checkbox renderer.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(35);

            column.setPreferredWidth(35);
            column.setWidth(35);

            column = schSelTable.getColumnModel().getColumn(1);

            renderer = new DefaultTableCellRenderer();
            // Each text column gets its own renderer only to carry a tooltip describing where its
            // value comes from.
            renderer.setToolTipText("District number from sponsor file");
            column.setCellRenderer(renderer);

            column.setMinWidth(0);
            column.setMaxWidth(70);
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

            // The new scroll pane goes into the same middle panel, and both panel and table are
            // revalidated so the replacement is drawn.
            setupMiddlePanel.add(schSelScrollPane);
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();

            //Redraw the table after adding it to the panel
            try {

                schSelTable.repaint();
                schSelTable.revalidate();

            } catch (Exception e1) {}

        } catch (Exception createrentblallerr) {

            System.out.println("in 'createSchoolSelectionTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane2, "Unable to show the school selection table.\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }

    }//end of void createSchoolSelectionTable()

    //inner class for the table
    class scstuschedsbydateSchSelTblModel extends AbstractTableModel {

        /**
         * Table model over a vector of row vectors; row and column counts are copied once here, so
         * row contents may change in place but the outer vector must keep its size.
         */
        public scstuschedsbydateSchSelTblModel(Vector dataSource, Vector headers, int numTableRows,int numTableCols) {
            obj = dataSource;
            h = headers;

            numRowsI = numTableRows;
            numColsI = numTableCols;

        }

        /**
         * No cell is editable, so the Sel checkbox changes only through the mouse handler's call
         * to setValueAt.
         */
        public boolean isCellEditable(int row, int col) {

            return false;

        }//end of public boolean isCellEditable(int row, int col){

        public int getRowCount() {

            return numRowsI;

        }

        public int getColumnCount() {

            return numColsI;

        }

        public Object getValueAt(int row, int col) {

            // Each row is a Vector indexed by column, in the Sel, Dst, Sch, Name order built by
            // createSchoolSelectionTable.
            return ((Vector)obj.elementAt(row)).elementAt(col);

        }

        /** Method to set the values in a cell. Called externally if a value in the table changes. */
        public void setValueAt(Object tblObj, int myRowI, int myColI)  {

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

                // In the Sel column any value whose trimmed text is not exactly true, including
                // null and TRUE, is stored as Boolean false. Other columns store the trimmed text,
                // with null becoming an empty string.
                if (myColI == 0) { //sel

                    if (!tmpS.equals("true")) {

                        tmpS = "false";

                    }

                    //redo the object so it changes to a boolean object
                    if (tmpS.equals("false")) {

                        tmpObj = new Boolean(false);

                    } else {

                        tmpObj = new Boolean(true);

                    }

                } else {

                    tmpObj = tmpS;

                }
                
                Vector tmpV = new Vector(1, 1);

                //update this row/col of Vector obj

                tmpV = (Vector) obj.elementAt(myRowI);
                // The row vector is changed in place and put back at the same index;
                // fireTableCellUpdated then tells listeners such as the sorter and the table to
                // redraw that cell.
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try {

                    //fire a table update to this cell
                    fireTableCellUpdated(myRowI, myColI);

                } catch (Exception e) {

                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of school selection table.  Unable to change table");
                    return;

               }

            } catch (Exception setValueEx) {

                setValueEx.toString();
                System.out.println("TO TABLE:  in method 'setValueAt' of model for the school selection table, exception setValueEx is:  " + setValueEx.toString());

            }

        }

        // column 0 holds the selection checkbox
        public Class getColumnClass(int col) {

            // Returning Boolean.class for column 0 is what makes JTable use its checkbox renderer
            // there; every other column is treated as text.
            Class returnClass = String.class;

            if (col == 0) {

                returnClass = Boolean.class;

            }

        return returnClass;

        }

        public String getColumnName(int col) {

            // Column names come straight from the header vector, so its order must match each row
            // vector's order.
            return h.elementAt(col).toString();

        }

        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;

    }//end of class scstuschedsbydateSchSelTblModel

    /**
     * Like the year handler, a district change after construction sets schoolDistrictS and
     * rebuilds the school list, showing only schools of the new district.
     */
    private void districtComboActionPerformed(ActionEvent evt) {

        try {

            if (!firstSetBool) {

                schoolDistrictS = (String) districtCombo.getSelectedItem();

                if (schoolDistrictS == null) {

                    schoolDistrictS = "";

                }

                schoolDistrictS = schoolDistrictS.trim();
                
                //Rebuild the table to get the correct numbers
                createSchoolSelectionTable(setupDial.getContentPane());

            }

        } catch (Exception distaction) {

            distaction.printStackTrace();

        }

    }//end of districtComboActionPerformed(java.awt.event.ActionEvent evt) {

    /**

    *
    * void setupokButtonActionPerformed(java.awt.event.ActionEvent evt)
    * Method to accept the values on the setup screen

    *
    */

    private void setupokButtonActionPerformed(java.awt.event.ActionEvent evt) {

        // Validates the setup screen, copies its values into the shared fields, asks for
        // confirmation, saves the preferences and then starts the count on a worker thread.
        try {

            //Build a vector of selected schools to make sure at least one is selected
            selschoolsHM = new HashMap();
            // selschoolsHM is replaced by a new map before any validation, so even an input error
            // or a No answer leaves it holding the rows ticked now.
            boolean schselectedBool = false;
            String schoolscsvS = "";

            try {

                if (schSelTable == null) {

                    new showDialog(setupDial.getContentPane(), "Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.", true);
                   return;

                }

                // Rows are read through the table's model by index; rows with Sel true and a
                // non-blank district and school are grouped as district to a vector of schools,
                // each school listed once.
                for (int tI = 0; tI < schSelTable.getModel().getRowCount(); tI++) {

                    String selS = schSelTable.getModel().getValueAt(tI, 0).toString();
                    String seldistS = schSelTable.getModel().getValueAt(tI, 1).toString();
                    String selschS = schSelTable.getModel().getValueAt(tI, 2).toString();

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

                    if (selS.equals("true") && !seldistS.equals("") && !selschS.equals("")) {

                        schselectedBool = true;

                        if (selschoolsHM.containsKey(seldistS)) {

                            Vector schsV = (Vector) selschoolsHM.get(seldistS);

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

                        //setup this string for the preferences
                        if (!schoolscsvS.equals("")) {

                            // The preference string names the district once, before the first
                            // school, and then adds only school numbers, so ticking 001 and 005 in
                            // district 12 gives 12,001,005; readSetupOptions splits it back the
                            // same way.
                            schoolscsvS = schoolscsvS + "," + selschS;

                        } else {

                            schoolscsvS = seldistS + "," + selschS;

                        }

                    }//end of if

                }

            } catch (Exception testschools) {

                System.out.println("setup ok button action, exception testschools is:  " + testschools.toString());
                testschools.printStackTrace();
                new showDialog(setupDial.getContentPane(), "Unable to verify that a school to processes is selected.\n\nContact JPAMS.\n\nERROR:\n\n" + testschools.toString(), true);
                return;

            }

            /** GET THE VALUES */
            String errmsgS = "";
            String tyrS = "";
            String tdistS = "";
            String gdfS = "";
            String gdtS = "";

            // Each combo needs a selection; with none, getSelectedItem gives null, toString
            // throws, and the outer catch shows the Problem starting the process dialog.
            tyrS = yearCombo.getSelectedItem().toString();

            if (tyrS == null) {

                tyrS = "";

            }

            tyrS = tyrS.trim();

            if (tyrS.equals("")) {

                errmsgS = errmsgS + "\n- Year not selected";

            }

            tdistS = districtCombo.getSelectedItem().toString();

            if (tdistS == null) {

                tdistS = "";

            }

            tdistS = tdistS.trim();

            if (tdistS.equals("")) {

                errmsgS = errmsgS + "\n- District not selected";

            }

            gdfS = gdFromCombo.getSelectedItem().toString();

            if (gdfS == null) {

                gdfS = "";

            }

            gdfS = gdfS.trim();

            if (gdfS.equals("")) {

                errmsgS = errmsgS + "\n- Grade from not selected";

            }

            gdtS = gdToCombo.getSelectedItem().toString();

            if (gdtS == null) {

                gdtS = "";

            }

            gdtS = gdtS.trim();

            if (gdtS.equals("")) {

                errmsgS = errmsgS + "\n- Grade to not selected";

            }

            // All missing items are gathered into one message so the user sees every problem at
            // once.
            if (!schselectedBool || selschoolsHM == null || selschoolsHM.size() < 1) {

                errmsgS = errmsgS + "\n- No school(s) to process selected";

            }
            
            if (!errmsgS.equals("")) {

                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog(setupDial.getContentPane(), errmsgS, true);
                return;

            }

            //set the options
            schoolYearS = tyrS;
            // The checked values replace the shared fields only after every check passes;
            // countCourses, printing and the detail lookup all read them from here on.
            schoolDistrictS = tdistS;
            gdFromS = gdfS;
            gdToS = gdtS;

            String actmsgS = "";
            String contmsgS = "";


            contmsgS = contmsgS + "Are you sure you want to create the data for:\n\nYear:  " + schoolYearS + "\nDistrict:  " +schoolDistrictS + "\nGrade range:  " + gdFromS + " to " + gdToS;

            if (!actmsgS.equals("")) {

                contmsgS = contmsgS + actmsgS;

            }

            //Ask to continue
            int n = JOptionPane.showConfirmDialog(setupDial, contmsgS, "Continue Verification",JOptionPane.YES_NO_OPTION );

            // OK_OPTION has the same value as YES_OPTION, so only Yes continues; No or closing the
            // question leaves the setup dialog open with nothing saved.
            if (n != JOptionPane.OK_OPTION) {

                return;

            }

            //Save the selected options
            saveSetupOptions(schoolscsvS, gdFromS, gdToS);

            try {

                //put the information in the bold label at the top of the main screen
                topInfoLabel.setText("Master Schedule Course Counts By School For Year:  " + schoolYearS + "  Gd Range:  " + gdFromS + " TO " + gdToS);

            } catch (Exception e1) {}


            //remove the setup screen
            try {

                // Preferences are already saved and the label updated at this point; hiding the
                // modal dialog lets getsetup or the SETUP handler return, and the count starts
                // only after this.
                setupDial.setVisible(false);

            } catch (Exception removesetup) {

                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  " + removesetup.toString());

            }

            // The database read runs off the event thread so the wait message can paint.
            // createScreensTable is then handed to the event thread.
            Runnable r = new Runnable() {

                // Runs on the new thread: a wait message stays up while countCourses queries the
                // database and is disposed when the rows are back.
                public void run() {

                     //create a display window with a message to wait while the file displays
                    DisplayMessage dm = new DisplayMessage("Selecting the records, please wait...");

                    Vector stusV = countCourses(selschoolsHM);

                    //dispose of the display screen
                    try {

                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;

                    } catch (Exception e) {}

                    //display and fill the screen's table
                    final Vector rowsV = (stusV == null) ? new Vector(1, 1) : stusV;
                    // A null result becomes an empty vector; the table is then built through
                    // invokeLater on the event thread, where createScreensTable adds its
                    // placeholder row for an empty result.
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                    try {

                        //create the screen's table
                        createScreensTable(rowsV, getContentPane());

                    } catch (Exception buildscreentbl) {

                        buildscreentbl.printStackTrace();
                        System.out.println("exception 'buildscreentbl' is:  " + buildscreentbl.toString());
                        new showDialog(setupDial.getContentPane(), "Problem building the table for display.\n\nERROR:\n\n" + buildscreentbl.toString(), true);
                    
                    }
                    }
                    });

               } // run()

              }; // Runnable()

              // The handler returns at once; the main table is filled later by the worker thread.
              new Thread(r).start();

              return;


        } catch (Exception setupokactionerr) {

            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
            new showDialog(setupDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
            return;

       }

    }//end of private void setupokButtonActionPerformed(java.awt.event.ActionEvent evt) {


    /**

    *
    * Vector countCourses(HashMap infoHM)
    * Method to count courses and return the count and course for all schools in the hashmap

    *
    */

    Vector countCourses(HashMap infoHM) {

        // Returns one two-element vector per course, holding the course name and the number of
        // selected schools offering it, sorted by course name; any failure shows a dialog and
        // returns whatever was built so far.
        Vector returnV = new Vector(1, 1);

        try { 

            String schlistS = "";

            //school numbers bound to the placeholders of the in list
            Vector schparamsV = new Vector(1, 1);

            // Flattens every district's schools in the map into one parameter list and adds one ?
            // placeholder per school, so three schools give ?,?,?.
            if (infoHM != null && infoHM.size() > 0) {

                Iterator it = infoHM.keySet().iterator();

                while (it.hasNext()) {

                    String distkeyS = (String) it.next();

                    if (distkeyS == null) {

                        distkeyS = "";

                    }

                    distkeyS = distkeyS.trim();

                    if (!distkeyS.equals("")) {

                       Vector mschoolsV = (Vector) infoHM.get(distkeyS);

                       if (mschoolsV != null && mschoolsV.size() > 0) {

                           for (int mI = 0; mI < mschoolsV.size(); mI++) {

                                String mschS = mschoolsV.elementAt(mI).toString();

                                if (mschS == null) {

                                    mschS = "";

                                }

                                mschS = mschS.trim();

                                if (!mschS.equals("")) {

                                    if (!schlistS.equals("")) {

                                        schlistS = schlistS + ",?";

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

            // Selects distinct course and school pairs in the year, district, schools and grade
            // range; since each pair appears only once, counting rows per course counts schools.
            // Only schoolDistrictS is bound, so every school number in the map is matched within
            // that one district.
            String selS = "select distinct recourse,reschool from resource where reyear=? and redistrict=? and reschool in (" + schlistS + ") " +
            "and (to_number(regrade,'00')>=? and to_number(regrade,'00')<=?) " +
            "order by recourse";

            PreparedStatement sPS = dlink.prepareStatement(selS, false);
            sPS.setString(1, schoolYearS);
            sPS.setString(2, schoolDistrictS);

            // Parameters run year, district, then one per school starting at index 3, then the two
            // grades; with two schools the grades go to indexes 5 and 6.
            int paramI = 3;

            for (int pI = 0; pI < schparamsV.size(); pI++) {

                sPS.setString(paramI, schparamsV.elementAt(pI).toString());
                paramI++;

            }

            // Grades are parsed to int for comparison with the to_number value of regrade, so the
            // defaults -1 and 12 take in every grade from -1 through 12.
            sPS.setInt(paramI, Integer.parseInt(gdFromS));
            sPS.setInt(paramI + 1, Integer.parseInt(gdToS));

            System.out.println("query to get records is:  " + sPS.toString());

            ResultSet sRS = sPS.executeQuery();
            sPS = null;

            // first() moves to the first row and is false on an empty result, leaving the returned
            // vector empty.
            if (sRS != null && sRS.first()) {

                //courses with counts
                HashMap crsHM = new HashMap();
                
                do {

                    String courseS = sRS.getString("recourse");
                    String schnumS = sRS.getString("reschool");

                    if (courseS == null) {

                        courseS = "";

                    }

                    courseS = courseS.trim();

                    if (schnumS == null) {

                        schnumS = "";

                    }

                    schnumS = schnumS.trim();

                    //put the course in the hashmap and change the count
                    if (crsHM.containsKey(courseS)) {

                        // The first time a course appears its count is stored as the text 1; later
                        // rows parse the stored value and put back an Integer, whose toString
                        // reads the same way. A course found at three schools ends with 3.
                        int schcntI = Integer.parseInt(crsHM.get(courseS).toString());
                        schcntI++;

                        crsHM.put(courseS, schcntI);

                    } else {

                        crsHM.put(courseS, String.valueOf("1"));

                    }

                } while (sRS.next());

                //create the map
                Map tmap = new TreeMap(crsHM);
		// Copying into a TreeMap orders the courses by name, which the HashMap used for counting
		// does not.
		Set mapSet = tmap.keySet();
		
                int msizeI = mapSet.size();

		//alphabetical listing
		Iterator mapIT = mapSet.iterator();

		//list entire map
		for (int mI = 0; mI < msizeI; mI++) {
		
                    // Each course and its count become one row vector in the same Course, SchCnt
                    // order as the main table's headers.
                    String keycrsnameS = mapIT.next().toString();		
                    String cntS = tmap.get(keycrsnameS).toString();

                    //set the vector for the course and its count
                    Vector cV = new Vector(1, 1);
                    cV.addElement(keycrsnameS);
                    cV.addElement(cntS);

                    returnV.add(cV);
                    cV = null;
			
                }
                
            }//end of if (sRS != null) 

        } catch (Exception getcrserr) {

            getcrserr.printStackTrace();
            System.out.println("exception 'getcrserr' is:  " + getcrserr.toString());
            new showDialog(getContentPane(), "Problem getting the course counts.\n\nERROR:\n\n" + getcrserr.toString(), true);

        }

        if (returnV == null) {

            returnV = new Vector(1, 1);

        }

        return returnV;

    }//end of void countCourses()


    /**

    *
    * void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt)
    * Method to close the setup screen without accepting the values

    *
    */

    private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt) {

        //remove the setup screen
        try {

            // Only hides the dialog; fields and ticks stay as they are, including any year or
            // district already changed by the combos.
            setupDial.setVisible(false);

        } catch (Exception removesetup) {

            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());

        }

    }//end of private void setupcancelButtonActionPerformed(java.awt.event.ActionEvent evt) {

    /**
     * Prints the current detail table through miscPrintJasperReport after copying its visible
     * columns into a separate table.
     */
    private void crsDetailPrintBActionPerformed(ActionEvent evt) {

        //create a display window with a message to wait while the file displays
        DisplayMessage dm = new DisplayMessage("Preparing the document, please wait...");

        try {

            try {

                //Close any other redbox
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();

            } catch (Exception e) {}

            String crsinfoS = "";

            try {

                // Takes the label text after its first colon as the subheader; for School/Teacher
                // Listing For Course: ALG1  SCH CNT:  3  TEA CNT:  5 this gives ALG1  SCH CNT:  3
                // TEA CNT:  5.
                crsinfoS = detailTopLabel.getText().trim().substring(detailTopLabel.getText().trim().indexOf(":") + 1);
                
            } catch (Exception parseforcrs) {

                parseforcrs.printStackTrace();

            }

            if (crsinfoS == null) {

                crsinfoS = "";

            }

            crsinfoS = crsinfoS.trim();

            /** Write the header information and anything special for the footer */
            String headerS = "Schools Teaching Course ";
            String subheaderS = crsinfoS;

            /** BUILD THE HEADER INFORMATION - Empty string will not be displayed */
            String left1S = "Year  " + schoolYearS + "  District " + schoolDistrictS;
            String left2S = "Grades:  " + gdFromS + " To " + gdToS;
            String left3S = "";
            String right1S = "";
            String right2S = "";

            /** Build the footer information - Empty string will not be displayed */
            String footleft1S = "";
            String footleft2S = "";
            String footright1S = "scMasterScheduleCourseCntsBySchool  " + this.getVersion();

            /** Build the print table from the visible columns and their widths - zero width columns are left out */
            JTable prtTable = new JTable();

            try {

                Vector zerocolsV = new Vector(1, 1);
                Vector rowsV = new Vector(1, 1);
                Vector pheadsV = new Vector(1, 1);
                Vector widthsV = new Vector(1, 1);

                // Columns with a width below 1 count as hidden and are left out; the others keep
                // their header and current pixel width, in model order.
                for (int hI = 0; hI < crsDetailTable.getModel().getColumnCount(); hI++) {

                        int colwI = crsDetailTable.getColumnModel().getColumn(hI).getWidth();

                   if (colwI < 1) {

                        zerocolsV.addElement(hI);

                    } else {

                        pheadsV.addElement(crsDetailTable.getColumnModel().getColumn(hI).getHeaderValue().toString());
                        widthsV.addElement(crsDetailTable.getColumnModel().getColumn(hI).getWidth());

                    }

                }

                // Rows are copied from the detail table's model as text, skipping the hidden
                // column indexes, so each row lines up with the kept headers.
                for (int rI = 0; rI < crsDetailTable.getModel().getRowCount(); rI++) {

                    Vector cV = new Vector(1, 1);

                    for (int hI = 0; hI < crsDetailTable.getModel().getColumnCount(); hI++) {

                        if (!zerocolsV.contains(hI)) {

                            cV.addElement(crsDetailTable.getModel().getValueAt(rI, hI).toString());

                        }

                    }

                    rowsV.addElement(cV);

                    cV = null;

                }

                //recreate the print table  - leaves out invisible columns
                prtTable = new JTable(rowsV, pheadsV);

                for (int pI = 0; pI < prtTable.getColumnModel().getColumnCount(); pI++) {

                    // The print table's columns are given the widths recorded above, index for
                    // index.
                    prtTable.getColumnModel().getColumn(pI).setWidth(Integer.parseInt(String.valueOf(widthsV.elementAt(pI))));

               }

            } catch (Exception setprttbl) {

                setprttbl.printStackTrace();

            }

            new miscPrintJasperReport(prtTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

        } catch (Exception printerr) {

            printerr.printStackTrace();
            new showDialog(getContentPane(), "Problem printing the table.\n\nERROR:\n\n" +  printerr.toString(), true);
        }

        //hide the display screen
        try {

            // The wait message is hidden only after printing returns or fails.
            dm.setVisible(false);
            dm = null;

        } catch (Exception e) {}

    }

    private void crsDetailOkBActionPerformed(ActionEvent evt) {

        try {

            // Only hides the detail frame; showCourseDetail rebuilds and shows it again on the
            // next course click.
            crsDetailFrame.setVisible(false);

        } catch (Exception remodet) {

            remodet.printStackTrace();

        }

    }

    Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool) {

        Vector returnV = new Vector(1, 1);

        try {

            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            // District numbers come from miscGetSponsorDistrictNumbers; failures are printed and
            // give an empty vector.
            returnV = dn.readSponsorDistrictNumbers(Master.getConnection(), yearS, orderbydistBool);

        } catch (Exception readdistnums) {

            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());

        }

        if (returnV == null) {

            returnV = new Vector(1, 1);

        }

        return returnV;

    }//end of Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool) {


    /**

    *
    * Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS)
    * Method to return the vector of sponsor school numbers

    *
    */

    Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS) {

        // Trims the inputs, turning null into an empty string, and passes them to
        // miscGetSponsorSchools; a failure is printed and yields an empty vector, which
        // createSchoolSelectionTable reports as no sponsor records.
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

            miscGetSponsorSchools gs = new miscGetSponsorSchools();
            returnV = gs.readSponsorSchoolNumbers(Master.getConnection(),yearS, districtS, orderbyS);

        } catch (Exception readdistnums) {

            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());

        }

        if (returnV == null) {

            returnV = new Vector(1, 1);

        }

        return returnV;

    }//end of Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS) {


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel botPanel;
    /**
     * Built once by initComponents and then only hidden and shown; closeall does not clear it.
     */
    private javax.swing.JFrame crsDetailFrame;
    private javax.swing.JButton crsDetailOkB;
    private javax.swing.JButton crsDetailPrintB;
    private javax.swing.JScrollPane crsDetailScrollPane;
    private javax.swing.JTable crsDetailTable;
    private javax.swing.JPanel crsdetailBotPanel;
    private javax.swing.JPanel crsdetailMainPanel;
    private javax.swing.JPanel crsdetailMidPanel;
    private javax.swing.JPanel crsdetailTopPanel;
    private javax.swing.JLabel detailTopLabel;
    private javax.swing.JComboBox districtCombo;
    private javax.swing.JLabel districtLabel;
    private javax.swing.JComboBox gdFromCombo;
    private javax.swing.JComboBox gdToCombo;
    private javax.swing.JLabel gdfromLabel;
    private javax.swing.JLabel gdtoLabel;
    private javax.swing.JButton helpB;
    private javax.swing.JPanel mainPanel;
    /**
     * Replaced by each createScreensTable call; printing and the row click handler use whichever
     * instance is current.
     */
    private javax.swing.JTable mainTbl;
    private javax.swing.JScrollPane mainTblScroll;
    private javax.swing.JPanel masterScheduleCriteriaPanel;
    private javax.swing.JPanel midPanel;
    private javax.swing.JButton printB;
    private javax.swing.JButton quitB;
    private javax.swing.JScrollPane schSelScrollPane;
    /**
     * Replaced on every rebuild by createSchoolSelectionTable; the OK handler reads whichever
     * table is current.
     */
    private javax.swing.JTable schSelTable;
    private javax.swing.JButton setupB;
    private javax.swing.JPanel setupBottomPanel;
    private javax.swing.JPanel setupButtonPanel;
    private javax.swing.JDialog setupDial;
    private javax.swing.JPanel setupMainPanel;
    private javax.swing.JPanel setupMiddlePanel;
    private javax.swing.JPanel setupTopPanel;
    private javax.swing.JButton setupcancelButton;
    private javax.swing.JButton setupokButton;
    private javax.swing.JButton termsB;
    private javax.swing.JLabel topInfoLabel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JComboBox yearCombo;
    private javax.swing.JPanel yearDistPanel;
    private javax.swing.JLabel yearLabel;
    // End of variables declaration//GEN-END:variables


    /**

    *
    * void createScreensTable(Vector tblrowsV, Container inpane)
    * Method to show the table of course counts on the main screen

    *
    */

    void createScreensTable(Vector tblrowsV, Container inpane) {

        // Rebuilds the main course table from rows of course name and school count.
        try {

            Vector myTblHeadersV = new Vector(1, 1);

            try {

                // Headers are copied from the current mainTbl model, so the Course and SchCnt
                // names set in initComponents carry over to every rebuild.
                for (int cI = 0; cI < mainTbl.getModel().getColumnCount(); cI++) {

                    String headS = mainTbl.getModel().getColumnName(cI);

                    if (headS ==  null) {

                        headS = "";

                    }

                    headS = headS.trim();

                    myTblHeadersV.addElement(headS);


                }

            } catch (Exception buildheaders) {

                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());

            }

            //Validate the headers and rows
            try {

                if (tblrowsV == null) {

                    tblrowsV = new Vector(1, 1);

                }

                // With no courses, one row of empty strings keeps the headers visible; clicking it
                // looks up an empty course name, which returns no rows and opens nothing.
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
                System.out.println("exception validaterows is:  " + validaterows.toString());

            }

            //remove the old scroll window
            try {

                // The old scroll pane is removed first so the one-cell middle panel holds only the
                // new table.
                midPanel.remove(mainTblScroll);

            } catch (Exception e1) {}

            //erase the table so it doesn't draw on top of the middle panel
            mainTbl.removeAll();

            midPanel.revalidate();
            midPanel.repaint();

            // The DefaultTableModel is built directly on the row vectors, and TableSorter wraps it
            // for header clicks.
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);

            mainTblSorter = new TableSorter(mainDefTblModel);

            mainTbl = new JTable(mainTblSorter);

            //track the last header value changed
            mainTblSelCBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    if (mainTblSelCBox.isSelected()) {

                        mainTblSorter.editing = true;

                    }

                }

            });

            //attach the sorter's header mouse listener
            mainTblSorter.addMouseListenerToHeaderInTable(mainTbl, mainTblSelCBox);

            try {

                //Attach the Excel Adapter
                ExcelAdapter excelAdapter = new ExcelAdapter(mainTbl);

            } catch (Exception setexceladapter) {

                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);

            }

            //set the table headers
            JTableHeader aHeader = mainTbl.getTableHeader();
            
            aHeader.setReorderingAllowed(false);

            aHeader.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mousePressed(java.awt.event.MouseEvent me) {

                    //reset this to false
                    mainTblSorter.editing = false;

                }

            });

            mainTbl.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            mainTblScroll = new JScrollPane(mainTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // A press on a cell reads the course and count of the pressed row by header name; when
            // the school and teacher lookup finds rows the detail frame opens, and an empty lookup
            // opens nothing.
            mainTbl.addMouseListener(new java.awt.event.MouseAdapter() {

               public void mousePressed(java.awt.event.MouseEvent e) {
                    
                   try {

                        int srowI = mainTbl.getSelectedRow();
                        int scolI = mainTbl.getSelectedColumn();

                        if (srowI > -1 && scolI > -1) {

                            // getModel on mainTbl returns mainTblSorter, and the row index is the
                            // view row from getSelectedRow.
                            String coursenameS = mainTbl.getModel().getValueAt(srowI, getColNumByHeadName("Course", mainTbl)).toString();
                            
                            if (coursenameS == null) {
                                
                                coursenameS = "";
                                
                            }
                            
                            coursenameS = coursenameS.trim();

                            String cntS = mainTbl.getModel().getValueAt(srowI, getColNumByHeadName("SchCnt", mainTbl)).toString();

                            if (cntS == null) {
                                
                                cntS = "";
                                
                            }
                            
                            cntS = cntS.trim();

                            //get the schools and teachers for this course
                            Vector crsdetailinfoV = getSchTeasForCourse(coursenameS, selschoolsHM);

                            if (crsdetailinfoV == null) {

                                crsdetailinfoV = new Vector(1, 1);

                            }

                            //show the results unless there are none
                            if (!crsdetailinfoV.isEmpty()) {

                                //show the course teacher school data
                                showCourseDetail(crsdetailinfoV, coursenameS, cntS);


                            }

                        }

                    } catch (Exception valChEx) {

                        valChEx.printStackTrace();
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx.toString());
                        System.out.println("unable to toggle the tea sel column");

                    }

                }

            });

            /** Set individual column widths (and renderers) for the table */
            TableColumn column = null;

            /** For the non-scrolling columns */
            column = mainTbl.getColumnModel().getColumn(0);

            // The course column starts at 200 pixels and the count column at 40; both may grow to
            // 600.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Master schedule course name");
            column.setCellRenderer(renderer);
            
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(200);
            column.setWidth(200);

            column = mainTbl.getColumnModel().getColumn(1);

            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Number of district's schools teaching this course");
            column.setCellRenderer(renderer);
            
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(40);
            column.setWidth(40);

            midPanel.add(mainTblScroll);
            midPanel.revalidate();
            midPanel.repaint();

        } catch (Exception createrentblallerr) {

            System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane, "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }

    }//end of void createScreensTable(Vector tblrowsV, Container inpane)

    /**

    *
    * int getColNumByHeadName(String headerS, JTable intbl)
    * Method to return the column number containing the header passed

    *
    */

    int getColNumByHeadName(String headerS, JTable intbl) {

        // Returns the first model column whose trimmed header equals the trimmed name, or -1 for a
        // blank name, a table with no columns, no match or an exception; for mainTbl, Course gives
        // 0 and SchCnt gives 1.
        try {

            if (headerS == null) {

                headerS = "";

            }

            headerS = headerS.trim();

            if (!headerS.equals("")) {

                try {

                    if (intbl.getModel().getColumnCount() > 0) {

                        for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {

                            String nextHeaderS = intbl.getModel().getColumnName(nextCol);

                            if (nextHeaderS == null) {

                                nextHeaderS = "";

                            }

                            nextHeaderS = nextHeaderS.trim();

                            if (nextHeaderS.equals(headerS)) {

                                return nextCol;

                            }

                        }

                    } else {

                        return -1;

                    }

                } catch (Exception gethc) {

                    gethc.printStackTrace();

                }

            } else {

                return -1;

            }

        } catch (Exception getnum) {

            getnum.printStackTrace();

        }

        return -1;

    }//end of int getColNumByHeadName(String headerS, JTable intbl) {


    /**

    *
    * Vector getSchTeasForCourse(String coursenameS, HashMap infoHM)
    * Method to return a vector of school and teacher information for the course

    *
    */

    Vector getSchTeasForCourse(String coursenameS, HashMap infoHM) {

        // Returns one vector of school and teacher per distinct pair teaching the course within
        // the grade range at the selected schools; a blank course name returns an empty vector at
        // once.
        Vector returnV = new Vector(1, 1);

        try {

            if (coursenameS == null) {

                coursenameS = "";

            }

            coursenameS = coursenameS.trim();

            if (coursenameS.equals("")) {

                return returnV;

            }

            /** NOTE: Reads the master resource file to get the course information */
            miscReadResourceRecord mr = new miscReadResourceRecord();

            Vector validschsV = new Vector(1, 1);

            String schlistS = "";

            // School numbers from every district in the map are merged into validschsV without
            // their district, so a school number matches whichever district it was selected under.
            if (infoHM != null && infoHM.size() > 0) {

                Iterator it = infoHM.keySet().iterator();

                while (it.hasNext()) {

                    String distkeyS = (String) it.next();

                    if (distkeyS == null) {

                        distkeyS = "";

                    }

                    distkeyS = distkeyS.trim();

                    if (!distkeyS.equals("")) {

                        Vector mschoolsV = (Vector) infoHM.get(distkeyS);

                        if (mschoolsV != null && mschoolsV.size() > 0) {

                            for (int mI = 0; mI < mschoolsV.size(); mI++) {

                                String mschS = mschoolsV.elementAt(mI).toString();

                                if (mschS == null) {

                                    mschS = "";

                                }

                                mschS = mschS.trim();

                                if (!mschS.equals("")) {

                                    validschsV.addElement(mschS);

                                }

                            }

                        }

                    }

                }

            }

            if (validschsV == null) {

                validschsV = new Vector(1, 1);

            }


            // Resource rows for the current year and district are fetched with the columns
            // reschool, reteacher, recourse and regrade that the loop reads; school, course and
            // grade filtering then happens in the loop below.
            ResultSet rRS = mr.fetchResourceRecord(schoolYearS, schoolDistrictS, "", Master.getConnection(), "reschool,reteacher,recourse,regrade", "", " reschool,reteacher", true,new HashMap());

            //see if we found records
            if (rRS != null && rRS.first()) {

                // Bounds are widened by one so the strict comparison below keeps grades from
                // gdFromS through gdToS inclusive; with -1 and 12 the bounds are -2 and 13, so
                // grade 12 passes and 13 does not.
                int lowgdI = Integer.parseInt(gdFromS) - 1;
                int highgdI = Integer.parseInt(gdToS) + 1;

                //vector of what is added to avoid duplicates
                Vector addedteasV = new Vector(1, 1);
                
                do {

                    //get the school
                    String schS = rRS.getString("reschool");

                    if (schS == null) {

                        schS = "";

                    }

                    schS = schS.trim();

                    //look for the school
                    if (validschsV.contains(schS)) {

                        //get the course
                        String crsS = rRS.getString("recourse");

                        if (crsS == null) {

                            crsS = "";

                        }

                        // The course must match the clicked name exactly after trimming, case
                        // included.
                        crsS = crsS.trim();

                        //look for the course name in this list as is
                        if (crsS.equals(coursenameS)) {

                            //get the gd
                            String gdS = rRS.getString("regrade");

                            if (gdS == null) {

                                gdS = "";

                            }

                            gdS = gdS.trim();

                            // Blank grades are skipped; a non-numeric grade makes parseInt throw,
                            // and the catch below then returns only the pairs gathered before that
                            // row.
                            if (!gdS.equals("")) {

                                int gdI = Integer.parseInt(gdS);

                                //look for the correct gd
                                if (gdI > lowgdI && gdI < highgdI) {

                                    String teaS = rRS.getString("reteacher");

                                    if (teaS == null) {

                                        teaS = "";

                                    }

                                    teaS = teaS.trim();
                                    
                                    // Duplicates are detected on the school and teacher text
                                    // joined together, so a teacher teaching the course in several
                                    // grades at one school appears once.
                                    if (!addedteasV.contains(schS + teaS)) {
                                        
                                        //add the vector of teacher info for the table for the detail table
                                        Vector cV = new Vector(1, 1);
                                        cV.addElement(schS);
                                        cV.addElement(teaS);

                                        returnV.addElement(cV);

                                        addedteasV.addElement(schS + teaS);
                                        
                                    }

                                }

                            }

                        }

                    }

               } while (rRS.next());

               rRS = null;
               addedteasV = null;

            }//end of if (rRS != null && rRS.first()) {


        } catch (Exception getdetvector) {

            getdetvector.printStackTrace();

        }

        if (returnV == null) {

            returnV = new Vector(1, 1);

        }

        return returnV;

    }//end of Vector getSchTeasForCourse(String coursenameS, HashMap infoHM) {




    /**

    *
    * void showCourseDetail(Vector incrsrecsV, String incoursenameS, String incntS)
    * Method to display the information for this course

    *
    */

    void showCourseDetail(Vector incrsrecsV, String incoursenameS, String incntS) {

        // Hides any open detail frame, rebuilds its table from the rows, labels it with the
        // course, school count and row count, and shows it again.
        try {

            //Remove any currently visible frame
            try {

                if (crsDetailFrame != null) {

                    crsDetailFrame.setVisible(false);

                }

            } catch (Exception closeoldf) {

                closeoldf.printStackTrace();

            }

            
            if (incoursenameS == null) {

                incoursenameS = "";

            }

            if (incntS == null) {

                incntS = "";

            }

            incntS = incntS.trim();
            
            if (incrsrecsV == null) {

                incrsrecsV = new Vector(1, 1);

            }

            //have anything to show?
            if (incrsrecsV.size() > 0 && !incoursenameS.equals("")) {

                scAlternateStuSchedCntsRecords sSched = new scAlternateStuSchedCntsRecords(Master.getConnection());

                // The table is rebuilt before the label is set and the frame shown, so the frame
                // never appears with the previous course's rows.
                createCourseDetailTable(incrsrecsV, getContentPane());

                // TEA CNT is the number of school and teacher rows, so one teacher at two schools
                // counts twice; SCH CNT is the count passed in from the main table.
                detailTopLabel.setText("School/Teacher Listing For Course: " + incoursenameS + "  SCH CNT:  " + incntS + "  TEA CNT:  " +  incrsrecsV.size());

                //make the detail frame visible
                crsDetailFrame.setVisible(true);

            } else {

                // Reached when no rows were passed or the course name is blank; the detail frame
                // stays hidden.
                new showDialog(getContentPane(), "Problem displaying the school/teacher listing.\n\nInformation is missing which is required to\ndisplay the records.", true);

            }

        } catch (Exception showstus) {

            showstus.printStackTrace();

        }

    }//end of void showCourseDetail(Vector incrsrecsV, String incoursenameS, String incntS)


    /**

    *
    * void createCourseDetailTable(Vector tblrowsV, Container inpane)
    * Method to show the school/teacher detail table for a course

    *
    */

    void createCourseDetailTable(Vector tblrowsV, Container inpane) {

        // Same rebuild steps as createScreensTable but for the detail frame: headers from the
        // current crsDetailTable, a placeholder row when empty, then a new model, sorter, table
        // and scroll pane.
        try {

            Vector myTblHeadersV = new Vector(1, 1);

            try {

                for (int cI = 0; cI < crsDetailTable.getModel().getColumnCount(); cI++) {

                    String headS = crsDetailTable.getModel().getColumnName(cI);

                    if (headS == null) {

                        headS = "";

                    }

                    headS = headS.trim();

                    myTblHeadersV.addElement(headS);

                }

            } catch (Exception buildheaders) {

                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());

            }

            //Validate the headers and rows
            try {

                if (tblrowsV == null) {

                    tblrowsV = new Vector(1, 1);

                }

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
                System.out.println("exception validaterows is:  " + validaterows.toString());

            }

            //remove the old scroll window
            try {

                crsdetailMidPanel.remove(crsDetailScrollPane);

            } catch (Exception e1) {}

            //erase the table so it doesn't draw on top of the middle panel
            crsDetailTable.removeAll();

            crsdetailMidPanel.revalidate();
            crsdetailMidPanel.repaint();

            DefaultTableModel defTblModel = new DefaultTableModel(tblrowsV, myTblHeadersV);

            crsDetailTblSorter = new TableSorter(defTblModel);

            crsDetailTable = new JTable(crsDetailTblSorter);

            //track the last header value changed
            detTblSelCBox.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    if (detTblSelCBox.isSelected()) {

                        crsDetailTblSorter.editing = true;

                    }

                }

            });

            //attach the sorter's header mouse listener
            crsDetailTblSorter.addMouseListenerToHeaderInTable(crsDetailTable, detTblSelCBox);

            try {

                //Attach the Excel Adapter
                ExcelAdapter excelAdapter = new ExcelAdapter(crsDetailTable);

            } catch (Exception setexceladapter) {

                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(inpane, "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true);

            }

            //set the table headers
            JTableHeader aHeader = crsDetailTable.getTableHeader();
            
            aHeader.setReorderingAllowed(false);

            aHeader.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mousePressed(java.awt.event.MouseEvent me) {

                    //reset this to false
                    crsDetailTblSorter.editing = false;

                }

            });

            crsDetailTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            crsDetailTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            //scroll pane for the entire table
            crsDetailScrollPane = new JScrollPane(crsDetailTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            /** Set individual column widths (and renderers) for the table */
            TableColumn column = null;

            /** For the non-scrolling columns */
            column = crsDetailTable.getColumnModel().getColumn(0);

            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School number");
            column.setCellRenderer(renderer);
            
            column.setMinWidth(0);
            column.setMaxWidth(600);
            // The school column starts at 60 pixels and the teacher column at 175; both may grow
            // to 600.
            column.setPreferredWidth(60);
            column.setWidth(60);

            column = crsDetailTable.getColumnModel().getColumn(1);

            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Teacher name at this school teaching the course");
            column.setCellRenderer(renderer);

            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(175);
            column.setWidth(175);

            crsdetailMidPanel.add(crsDetailScrollPane);
            crsdetailMidPanel.revalidate();
            crsdetailMidPanel.repaint();

        } catch (Exception createrentblallerr) {

            createrentblallerr.printStackTrace();
            System.out.println("in 'createCourseDetailTable', exception createrentblallerr is: " + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane, "Unable to show the student detail table.\n\nERROR:\n\n" + createrentblallerr.toString(), true);

        }

    }//end of void createCourseDetailTable(Vector tblrowsV, Container inpane)

    /**

    *
    * void saveSetupOptions(String inschoolscsvS, String ingdFromS, String ingdToS)
    * Method to save the options selected on the setup screen

    *
    */

    void saveSetupOptions(String inschoolscsvS, String ingdFromS, String ingdToS) {

        // Stores the three values under the program's name with the keys schoollist, gdfrom and
        // gdto; readSetupOptions reads the same keys, so both must change together.
        try {

            if (inschoolscsvS == null) {

                inschoolscsvS = "";

            }

            inschoolscsvS = inschoolscsvS.trim();

            if (ingdFromS == null) {

                ingdFromS = "";

            }

            ingdFromS = ingdFromS.trim();

            if (ingdToS == null) {

                ingdToS = "";

            }

            ingdToS = ingdToS.trim();
            
            //save schools district string
            mp.setPreference("scMasterScheduleCourseCntsBySchool","schoollist",inschoolscsvS);

            //Save the options
            mp.setPreference("scMasterScheduleCourseCntsBySchool","gdfrom",ingdFromS);

            //Save the options
            mp.setPreference("scMasterScheduleCourseCntsBySchool","gdto",ingdToS);          

        } catch (Exception saveopts) {

            saveopts.printStackTrace();

        }

    }//end of void saveSetupOptions(String inschoolscsvS, String ingdFromS, String ingdToS) {


    /**

    *
    * void readSetupOptions()
    * Method to read the options previously set

    *
    */

    void readSetupOptions() {

        /** Read the saved school list */
        String schcsvS = "";

        // An exception here is printed only when mp is null; otherwise it is dropped and the
        // defaults below apply.
        try {

            schcsvS = mp.getPreference("scMasterScheduleCourseCntsBySchool","schoollist");

        } catch (Exception setpref) {

            if (mp == null) {

                setpref.printStackTrace();

            }

        }

        if (schcsvS == null) {

            schcsvS = "";

        }

        schcsvS = schcsvS.trim();

        if (!schcsvS.equals("")) {

            try {

                StringTokenizer tok = new StringTokenizer(schcsvS, ",");
                int numtoksI = tok.countTokens();

                // A list needs a district and at least one school, so a single token is ignored.
                // The first token is the district and the rest are schools, with blanks and
                // repeats dropped.
                if (numtoksI > 1) {

                    String sdistS = "";

                    //vector of schools belonging to the single district
                    Vector schsV = new Vector(1, 1);

                    for (int tI = 0; tI < numtoksI; tI++) {

                        if (tI == 0) {

                            sdistS = tok.nextToken();

                            if (sdistS == null) {

                                sdistS = "";

                            }

                            sdistS = sdistS.trim();

                            if (!sdistS.equals(schoolDistrictS)) {

                            }

                        } else {

                            String sschS = tok.nextToken();

                            if (sschS == null) {

                                sschS = "";

                            }

                            sschS = sschS.trim();

                            if (!sschS.equals("") && !schsV.contains(sschS)) {

                                schsV.addElement(sschS);

                            }

                        }

                    }

                    //set the district in the selected schools hashmap
                    if (sdistS.equals(schoolDistrictS)) {

                        // Saved schools are used only when their district equals the current
                        // district; otherwise selschoolsHM keeps its earlier content. For
                        // 12,001,005 with district 12 the map becomes 12 mapped to [001, 005].
                        selschoolsHM = new HashMap();

                        selschoolsHM.put(sdistS, schsV);

                    }

                }

            } catch (Exception setselschs) {

                setselschs.printStackTrace();

            }

        }

        /** Grades */
        try {

            gdFromS = mp.getPreference("scMasterScheduleCourseCntsBySchool","gdfrom");

        } catch (Exception setpref) {

            if (mp == null) {

                setpref.printStackTrace();

            }

        }

        if (gdFromS == null) {

            gdFromS = "";

        }

        gdFromS = gdFromS.trim();

        // A blank gdfrom falls back to -1 and a blank gdto to 12, the same defaults as the field
        // initializers.
        if (gdFromS.equals("")) {

            gdFromS = "-1";

        }

        /** To grade range */
        try {

            gdToS = mp.getPreference("scMasterScheduleCourseCntsBySchool","gdto");

        } catch (Exception setpref) {

            if (mp == null) {

                setpref.printStackTrace();

            }

        }

        if (gdToS == null) {

            gdToS = "";

        }

        gdToS = gdToS.trim();

        if (gdToS.equals("")) {

            gdToS = "12";

        }

    }//end of void readSetupOptions() {


    /**
     * 
     * String getVersion()
     * Method to return the version of this program
     * 
     */
    String getVersion() {
        
        // This version text appears in the window titles and in every printed footer.
        return "v04.22.09.1 XYZ";
        
    }//end of String getVersion() {
    

    void closeall() {

        try {

        // Sets the shared fields and most component references to null and puts firstSetBool and
        // the screen sizes back to their starting values; it runs from QUIT just before the frame
        // is disposed, so nothing may read these fields after it.
        PermitS = null;
        schoolDistrictS = null;
        schoolNumberS = null;
        schoolYearS = null;
        saveYrS = null;
        origDistrictS = null;
        gdFromS = null;
        gdToS = null;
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
        masterScheduleCriteriaPanel = null;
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

}//end of class scMasterScheduleCourseCntsBySchool extends javax.swing.JFrame
