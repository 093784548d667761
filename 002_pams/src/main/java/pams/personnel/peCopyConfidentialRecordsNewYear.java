/*
 * Copies staff confidential (pestaff) rows for active employees from one school year into another,
 * either adding rows missing in the target year or overwriting chosen fields of rows already
 * there. The constructor runs security and salary-access checks, loads the year list and district
 * list, builds the form, and places a help box beside it. Pressing OK validates the choices,
 * copies them into fields and starts a background thread. That thread reads each source row and
 * passes it to insertUpdatePestaffRec, which writes an insert or a field-by-field update stamped
 * with login, time, version and host address. The run ends with a dialog showing the insert and
 * update counts.
 */
package pams.personnel;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * The fields below carry state between the constructor, the OK handler and the worker thread.
 * Login, IP and selected years are set once and then read when each audit column is written.
 */
public class peCopyConfidentialRecordsNewYear extends javax.swing.JFrame {
    /**
     * Database link for every query in this class; it stays null if DataLink construction fails in
     * the constructor.
     */
    DataLink dlink = null;
    miscJPAMSUtils mutil = null;
    showDialog sd;
    Master master = null;
    /**
     * Starts as "NA" and becomes the pass type from secadd, or "RW" when no security check runs;
     * only "RW" lets the form open past the check.
     */
    String Permit = "NA";
    /**
     * Taken first from Master, then replaced by the secadd values when a security check runs, and
     * trimmed to non-null afterwards.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Current school year text from getCurrYear; getDists uses it to choose which sponsor year's
     * districts to list.
     */
    String schoolYearS = "";
    /**
     * The three sel fields hold the trimmed From year, To year and district captured when OK is
     * pressed, so the worker thread reads stable values rather than the live combo boxes.
     */
    String selfromYearS = "";
    String seltoYearS = "";
    String seldistS = "";
    /**
     * Host text from getIp, written into the create or change IP audit column of each row.
     */
    String useripS = "";
    /**
     * Login from secadd; when it is empty the constructor replaces it with a fixed label, and that
     * label is written as the create or change user.
     */
    String loginS = "";
    /**
     * Set when Master reports pk as "Y", the same case in which the secadd security check runs.
     */
    boolean hasKP = false;
    /**
     * The nine flags mirror the checkboxes at OK time. insertUpdatePestaffRec reads the eight
     * update flags to decide which columns go into the UPDATE and in what order.
     */
    boolean insertBool = false;
    boolean updateSalBool = false;
    boolean updateDayCntBool = false;
    boolean updateEmpTypeBool = false;
    boolean updateMinuteBool = false;
    boolean updatePipBool = false;
    boolean updateReductBool = false;
    boolean updateSabbaticalBool = false;
    boolean updateYrsExpBool = false;
    /**
     * Year strings from getConfYears that back both year combo boxes; the constructor replaces a
     * null result with an empty vector.
     */
    Vector cyearsV = new Vector(1, 1);
    /**
     * "ALL" followed by the district codes from getDists; this backs the district combo box.
     */
    Vector distsV = new Vector(1, 1);
    scUtility scu = new scUtility();
    /**Used for help screen*/
    int screenWidth = 0;
    int screenHeight = 0;


    /** Creates new form peCopyConfidentialRecordsNewYear */
    public peCopyConfidentialRecordsNewYear(Master m) {
        // The whole constructor sits in one try block, so an unexpected exception is printed and
        // the frame keeps whatever setup finished before it.
        try {
            master = m;
            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();

            // Only users flagged with pk "Y" go through secadd; everyone else is given "RW"
            // directly and keeps an empty login.
            if (master.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                //Check security to see if this person has access
                secadd thisAdd = new secadd(m, "Staff", "Copy HR Confidential Records");
                Permit = thisAdd.passType;
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;
                loginS = thisAdd.login;

                // Any pass type other than "RW" shows the denial window and returns before the
                // data link, lists or form are built.
                if (Permit.equals("RW")) {
                    //has permission
                } else {
                    //please contact Administrator
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(Color.lightGray);
                    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);

                    tempCon.add(WarningMessage);
                    //position and size the window
                    messWindow.addWindowListener(new WindowAdapter() {

                        public void windowClosing(WindowEvent we) {
                            dispose();
                        }
                    });

                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }
            } else {
                Permit = "RW";
            }

            // District, school and login are made non-null and trimmed here, so the equals checks
            // that follow cannot throw.
            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }

            schoolDistrictS = schoolDistrictS.trim();
            if (schoolNumberS == null) {
                schoolNumberS = "";
            }

            schoolNumberS = schoolNumberS.trim();
            if (loginS == null) {
                loginS = "";
            }

            loginS = loginS.trim();
            // The raw login is saved before the fallback label is applied; an empty original later
            // skips the salary-access check.
            String origlogS = loginS;
            if (loginS.equals("")) {
                // An empty login is recorded as "CENTRAL OFFICE" for school "700" and as "LOCAL
                // SCHOOL LOGIN" otherwise; this text is what the audit columns receive.
                if (schoolNumberS.equals("700")) {
                    loginS = "CENTRAL OFFICE";
                } else {
                    loginS = "LOCAL SCHOOL LOGIN";
                }
            }
            //Common core
            try {
                // If this fails, dlink stays null and every later query through it throws; those
                // exceptions are caught where they happen.
                dlink = new DataLink(master);

            } catch (Exception setdl) {
                setdl.printStackTrace();
            }
            // make sure this person has 'salary access'
            boolean salaryAccess = peCheckSalaryAccess.hasSalaryAccess(loginS, schoolDistrictS, dlink.createCoStatement());
            if (origlogS.equals("")) {
                salaryAccess = true;
            }

            try {
                // Without salary access, the red help box and this frame are closed and the
                // constructor returns before any year or district data is loaded.
                if (!salaryAccess) {
                    sd = new showDialog(this.getContentPane(), "You do NOT have an 'AD' (administrator) profile in security.\n\nAn 'AD' profile is required to run this program.\n", true);
                    try {
                        try {
                            scUtility.closeAll();
                        } catch (Exception closeredbox) {
                        }
                        closeall();
                        this.setVisible(false);
                        this.dispose();
                        return;
                    } catch (Exception close) {
                        close.printStackTrace();
                        return;
                    }
                }

            } catch (Exception testsec) {
                testsec.printStackTrace();
            }

            try {
                mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            } catch (Exception setmu) {
                setmu.printStackTrace();
            }

            try {
                // The current school year is fetched before getDists runs, because getDists
                // filters sponsor districts by this value.
                getCurrYear gy = new getCurrYear(PAMSFrame.getConnection());
                schoolYearS = gy.getDate();
                gy = null;
            } catch (Exception getcyr) {
                getcyr.printStackTrace();
            }

            if (schoolYearS == null) {
                schoolYearS = "";
            }

            schoolYearS = schoolYearS.trim();
            useripS = getIp();
            if (useripS == null) {
                useripS = "";
            }
            useripS = useripS.trim();

            // Order matters here: both list loaders need dlink, getDists needs schoolYearS, and
            // initComponents builds the combo boxes from these two vectors.
            cyearsV = getConfYears();

            if (cyearsV == null) {
                cyearsV = new Vector(1, 1);
            }

            distsV = getDists();
            if (distsV == null) {
                distsV = new Vector(1, 1);
            }


            //for the help screen
            screenWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            screenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();

            int redwidthI = 500;
            int redheightI = 540;
            int fwidthI = 400;
            int fheightI = 540;

            try {
                initComponents();
            } catch (Exception initerr) {
                initerr.printStackTrace();
            }
            // The frame is anchored to the top-right corner of the screen, 400 pixels in from the
            // right edge.
            setPreferredSize(new Dimension(fwidthI, fheightI));
            setLocation(screenWidth - fwidthI, 0);

            // The help box is placed directly left of the frame. For example, on a 1280-wide
            // screen, x = 1280 - 400 - 500 = 380; on an 800-wide screen the result is -100, which
            // is clamped to 2. The y position starts at 0 and is likewise clamped to 2.
            int xposI = screenWidth - fwidthI - redwidthI;
            int yposI = 0;
            if (xposI < 2) {
                xposI = 2;
            }
            if (yposI < 2) {
                yposI = 2;
            }

            try {
                // Help text is read by key, and the static position fields on scUtility are
                // assigned before showRedBox is called. Because they are shared static state, they
                // are set on every open.
                String msg = scUtility.readFile("[helppeCopyConfidentialRecordsNewYear]");
                scUtility.manualsetredBoxBool = true;
                scUtility.xposI = xposI;
                scUtility.yposI = yposI;
                scUtility.showRedBox(this, msg, "Copy HR Confidential Records 11/12/08", redwidthI, redheightI, false, true);
            } catch (Exception showseplaceredboxex) {
                // A failure to show the help box is reported, but the form stays usable.
                System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
                new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            }

            setTitle("COPY HR CONFIDENTIAL INFORMATION    peCopyConfidentialRecordsNewYear  " + getVersion());

        } catch (Exception constru) {
            constru.printStackTrace();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds three bands in the content pane: year and district selectors in the north, the
        // insert and overwrite option panels in the center, and the button row in the south.
        // cyearsV and distsV must already be loaded.
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        // Both year boxes are built on the same cyearsV vector, but each keeps its own selection.
        // Each starts on the first (earliest) year, so at least one must be changed or OK reports
        // that the years match.
        yrFromCBox = new javax.swing.JComboBox(cyearsV);
        yrToCBox = new javax.swing.JComboBox(cyearsV);
        jLabel3 = new javax.swing.JLabel();
        // The district box starts on "ALL", its first element, which means no district filter is
        // applied.
        districtCBox = new javax.swing.JComboBox(distsV);
        jPanel3 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        // None of these radio buttons is in a ButtonGroup, so each toggles on its own, and insert
        // can be combined with any set of overwrite options.
        insertRB = new javax.swing.JRadioButton();
        jPanel7 = new javax.swing.JPanel();
        updateSalRB = new javax.swing.JRadioButton();
        updateYrsExpRB = new javax.swing.JRadioButton();
        updateSabbaticalRB = new javax.swing.JRadioButton();
        updatePipRB = new javax.swing.JRadioButton();
        updateReductRB = new javax.swing.JRadioButton();
        updateEmpTypeRB = new javax.swing.JRadioButton();
        updateDayCntRB = new javax.swing.JRadioButton();
        updateMinuteRB = new javax.swing.JRadioButton();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        quitButton = new javax.swing.JButton();
        termsButton = new javax.swing.JButton();
        helpButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(102, 153, 153));
        setMinimumSize(new java.awt.Dimension(400, 570));
        jPanel1.setBackground(new java.awt.Color(102, 153, 153));
        jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel1.setLayout(new java.awt.GridLayout(1, 0));

        jPanel2.setBackground(new java.awt.Color(102, 153, 153));
        jPanel2.setPreferredSize(new java.awt.Dimension(100, 150));
        jLabel1.setText("Year From:");

        jLabel2.setText("Year To:");

        jLabel3.setText("District To Copy:");

        // Being editable, the district box accepts typed text; that text is used as the pedistrict
        // filter even when it is not in the list.
        districtCBox.setEditable(true);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLabel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(yrToCBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(yrFromCBox, 0, 73, Short.MAX_VALUE)))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(districtCBox, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(149, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(yrFromCBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(yrToCBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(districtCBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(50, Short.MAX_VALUE))
        );
        jPanel1.add(jPanel2);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        jPanel3.setBackground(new java.awt.Color(102, 153, 153));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel3.setPreferredSize(new java.awt.Dimension(100, 75));
        jPanel3.setLayout(new java.awt.BorderLayout());

        jPanel6.setBackground(new java.awt.Color(102, 153, 153));
        jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED), "INSERT NEW RECORDS"));
        jPanel6.setPreferredSize(new java.awt.Dimension(100, 45));
        jPanel6.setLayout(new java.awt.GridLayout());

        insertRB.setBackground(new java.awt.Color(102, 153, 153));
        insertRB.setText("Copy Missing Confidential Records Into 'TO' Year");
        // The listener calls a handler that does nothing; the checkbox state is read only when OK
        // is pressed.
        insertRB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertRBActionPerformed(evt);
            }
        });

        jPanel6.add(insertRB);

        jPanel3.add(jPanel6, java.awt.BorderLayout.NORTH);

        jPanel7.setBackground(new java.awt.Color(102, 153, 153));
        jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED), "OVERWRITE EXISTING INFORMATION"));
        jPanel7.setPreferredSize(new java.awt.Dimension(100, 45));
        // The grid has eight rows, one per overwrite option, in the order shown on screen. This
        // order is independent of the column order used in the UPDATE statement.
        jPanel7.setLayout(new java.awt.GridLayout(8, 1));

        updateSalRB.setBackground(new java.awt.Color(102, 153, 153));
        updateSalRB.setText("Existing Total Salary Amount In 'TO' Year");
        jPanel7.add(updateSalRB);

        updateYrsExpRB.setBackground(new java.awt.Color(102, 153, 153));
        updateYrsExpRB.setText("Existing Years Experience In 'TO' Year");
        jPanel7.add(updateYrsExpRB);

        updateSabbaticalRB.setBackground(new java.awt.Color(102, 153, 153));
        updateSabbaticalRB.setText("Existing Sabbatical In 'TO' Year");
        // Like the insert option, this listener calls an empty handler; the state is read only
        // when OK is pressed.
        updateSabbaticalRB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateSabbaticalRBActionPerformed(evt);
            }
        });

        jPanel7.add(updateSabbaticalRB);

        updatePipRB.setBackground(new java.awt.Color(102, 153, 153));
        updatePipRB.setText("Existing PIP Amount In 'TO' Year");
        jPanel7.add(updatePipRB);

        updateReductRB.setBackground(new java.awt.Color(102, 153, 153));
        updateReductRB.setText("Existing Salary Reduction Code In 'TO' Year");
        jPanel7.add(updateReductRB);

        updateEmpTypeRB.setBackground(new java.awt.Color(102, 153, 153));
        updateEmpTypeRB.setText("Existing Employee Type Code In 'TO' Year");
        jPanel7.add(updateEmpTypeRB);

        updateDayCntRB.setBackground(new java.awt.Color(102, 153, 153));
        updateDayCntRB.setText("Existing Contract Day Count In 'TO' Year");
        jPanel7.add(updateDayCntRB);

        updateMinuteRB.setBackground(new java.awt.Color(102, 153, 153));
        updateMinuteRB.setText("Existing Minute Count In 'TO' Year");
        jPanel7.add(updateMinuteRB);

        jPanel3.add(jPanel7, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel3, java.awt.BorderLayout.CENTER);

        jPanel4.setBackground(new java.awt.Color(102, 153, 153));
        jPanel4.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel4.setPreferredSize(new java.awt.Dimension(100, 50));
        jPanel4.setLayout(new java.awt.GridLayout(1, 0));

        jPanel5.setBackground(new java.awt.Color(102, 153, 153));
        okButton.setText("OK");
        okButton.setToolTipText("Click to start the process");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        jPanel5.add(okButton);

        quitButton.setText("QUIT");
        quitButton.setToolTipText("click to quit this program");
        quitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitButtonActionPerformed(evt);
            }
        });

        jPanel5.add(quitButton);

        termsButton.setText("TERMS");
        termsButton.setToolTipText("click to show the JPAMS terms of use file");
        termsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                termsButtonActionPerformed(evt);
            }
        });

        jPanel5.add(termsButton);

        helpButton.setText("HELP");
        helpButton.setToolTipText("click to show help for this program");
        helpButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpButtonActionPerformed(evt);
            }
        });

        jPanel5.add(helpButton);

        jPanel4.add(jPanel5);

        getContentPane().add(jPanel4, java.awt.BorderLayout.SOUTH);

        // pack sizes the frame from the components' preferred sizes; the minimum size set above
        // keeps it at least 400 by 570.
        pack();
    }

    /**
     * Closes the red help box first and ignores any failure there, then clears references, hides
     * the frame and disposes it.
     */
    private void quitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            try {
                scUtility.closeAll();
            } catch (Exception closeredbox) {
            }

            closeall();
            this.setVisible(false);
            this.dispose();
        } catch (Exception quit) {
            quit.printStackTrace();
        }
    }

    private void termsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The wait cursor covers only the construction of miscDoTerms, which does the terms
            // display work; if it throws, the cursor is not reset.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            miscDoTerms revt = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));


        } catch (Exception termsEx) {
            sd = new showDialog(this.getContentPane(), "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
        }
    }

    /**
     * Opens the help screen for this program's key; the local reference is dropped right away
     * because construction alone shows the screen.
     */
    private void helpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            //launch help program
            ApplicationHelpScreen nh = new ApplicationHelpScreen("helppeCopyConfidentialRecordsNewYear");
            nh = null;

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        } catch (Exception helpEx) {
            sd = new showDialog(this.getContentPane(), "Unable to process the help system.\n\nERROR:\n\n" + helpEx.toString(), true);
            System.out.println("Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
        }
    }

    /**
     * Validates the form on the event thread, copies the choices into fields, then runs the copy
     * on a new thread. The handler returns as soon as that thread starts.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            try {
                scUtility.closeAll();
            } catch (Exception closeredbox) {
            }

            // A box with no selection returns null from getSelectedItem, so toString throws and
            // the outer catch only prints the trace.
            String fyrS = yrFromCBox.getSelectedItem().toString();
            if (fyrS == null) {
                fyrS = "";
            }

            fyrS = fyrS.trim();
            String tyrS = yrToCBox.getSelectedItem().toString();
            if (tyrS == null) {
                tyrS = "";
            }

            tyrS = tyrS.trim();
            String tdistS = districtCBox.getSelectedItem().toString();
            if (tdistS == null) {
                tdistS = "";
            }

            tdistS = tdistS.trim();

            // The district cannot be empty here, so the later empty-district test in the worker
            // never removes the filter; only "ALL" does.
            if (fyrS.equals("") || tyrS.equals("") || tdistS.equals("")) {
                sd = new showDialog(this.getContentPane(), "You must select a value for all input", true);
                return;
            }

            // Only identical years are rejected. Copying from a later year into an earlier one
            // passes this check.
            if (fyrS.equals(tyrS)) {
                sd = new showDialog(this.getContentPane(), "You must 2 different years for processing", true);
                return;
            }

            insertBool = insertRB.isSelected();
            updateSalBool = updateSalRB.isSelected();
            updateDayCntBool = updateDayCntRB.isSelected();
            updateEmpTypeBool = updateEmpTypeRB.isSelected();
            updateMinuteBool = updateMinuteRB.isSelected();
            updatePipBool = updatePipRB.isSelected();
            updateReductBool = updateReductRB.isSelected();
            updateSabbaticalBool = updateSabbaticalRB.isSelected();
            updateYrsExpBool = updateYrsExpRB.isSelected();

            // At least one of the nine options must be chosen; otherwise no row would be inserted
            // or changed.
            if (!insertBool && !updateSalBool && !updateDayCntBool && !updateEmpTypeBool && !updateMinuteBool && !updatePipBool && !updateReductBool && !updateSabbaticalBool && !updateYrsExpBool) {
                sd = new showDialog(this.getContentPane(), "You must select to insert new records,\nand/or overwrite existing records", true);
                return;
            }

            // These field copies are what the worker thread and insertUpdatePestaffRec read, so
            // later changes in the boxes do not affect a run already started.
            selfromYearS = fyrS;
            seltoYearS = tyrS;
            seldistS = tdistS;

            Runnable r = new Runnable() {

                public void run() {
                    DisplayMessage dm = new DisplayMessage("Selecting existing records, please wait...");
                    try {

                        // Selects all source-year pestaff rows whose person has no leave date or a
                        // leave date after today. With "ALL" the query has one parameter. With a
                        // typed district, "and pedistrict=?" is added inside the subquery before
                        // its closing parenthesis, and that value becomes parameter 2.
                        String selS = "select * from pestaff where schoolyr=? and personalrec in (select recnum from personalinfo where (peleavedate is null or peleavedate > current_date) ";
                        if (!seldistS.equals("") && !seldistS.equals("ALL")) {
                            selS += "and pedistrict=? ";
                        }

                        selS += ")";
                        PreparedStatement sPS = dlink.prepareStatement(selS, true);
                        sPS.setString(1, selfromYearS);
                        if (!seldistS.equals("") && !seldistS.equals("ALL")) {
                            sPS.setString(2, seldistS);
                        }

                        ResultSet sRS = sPS.executeQuery();
                        // first() returns false when no rows match, which leads to the "no active
                        // employees" message; otherwise the do-while visits each row in turn.
                        if (sRS != null && sRS.first()) {
                            try {

                                try {
                                    dm.setText("Updating the HR confidential file, please wait...");
                                } catch (Exception updm) {
                                }

                                // Counters for rows inserted and rows updated; rows skipped,
                                // failed or counted by neither are not included.
                                int recinscntI = 0;
                                int recupcntI = 0;
                                do {
                                    String trecnumS = sRS.getString("personalrec");
                                    if (trecnumS == null) {
                                        trecnumS = "";
                                    }

                                    trecnumS = trecnumS.trim();
                                    if (trecnumS.equals("")) {
                                        // In a do-while, continue jumps to the sRS.next() test, so
                                        // a row with a blank personalrec is skipped and the loop
                                        // does not end.
                                        continue;
                                    }

                                    try {
                                        // Looks up the same person in the target year to choose
                                        // between updating an existing row and inserting a new
                                        // one.
                                        selS = "select recnum from pestaff where schoolyr=? and personalrec=?";
                                        PreparedStatement tPS = dlink.prepareStatement(selS, true);
                                        tPS.setString(1, seltoYearS);
                                        tPS.setString(2, trecnumS);
                                        ResultSet tRS = tPS.executeQuery();
                                        // An existing target row is updated only if some overwrite
                                        // option is set; otherwise it is left alone and not
                                        // counted.
                                        if (tRS != null && tRS.first()) {
                                           // record already exists
                                            if (updateSalBool || updateDayCntBool || updateEmpTypeBool || updateMinuteBool || updatePipBool || updateReductBool || updateSabbaticalBool || updateYrsExpBool) {
                                                // sRS is passed positioned on the current source
                                                // row, and the method reads its column values from
                                                // that row. A non-numeric personalrec makes parseInt
                                                // throw; the catch below prints it and the loop
                                                // moves to the next row.
                                                boolean rv = insertUpdatePestaffRec(Integer.parseInt(trecnumS), sRS, false);
                                                if (rv) {
                                                    ++recupcntI;
                                                } else {
                                                    // A false return means a dialog has already shown
                                                    // the error. The break stops the remaining rows, and
                                                    // the counts so far are still reported.
                                                    break;
                                                }
                                            }
                                        } else if (insertBool) {
                                            // no record yet exists
                                            boolean rv = insertUpdatePestaffRec(Integer.parseInt(trecnumS), sRS, true);
                                            if (rv) {
                                                ++recinscntI;
                                            } else {
                                                break;
                                            }
                                        }
                                    } catch (Exception testexisting) {
                                        testexisting.printStackTrace();
                                    }
                                } while (sRS.next());

                                System.out.println();
                                System.out.println("NUMBER PESTAFF RECORDS INSERTED IS:  " + recinscntI);
                                System.out.println("NUMBER PESTAFF RECORDS UPDATED IS:  " + recupcntI);


                                // The final dialog reports both counts, including after an early
                                // break.
                                sd = new showDialog(getContentPane(), "Your selected process is complete.\n\nNumber of new records inserted:  " + recinscntI + "\nNumber of records updated is:  " + recupcntI, true);
                            } catch (Exception procrecs) {
                                procrecs.printStackTrace();
                            }
                        } else {
                            new showDialog(getContentPane(), "No active employees/confidential records were found\nmatching your district criteria", true);
                        }
                    } catch (Exception startprocess) {
                        startprocess.printStackTrace();
                        // Any failure while building or running the source query lands here; the
                        // wait message below is still closed afterwards.
                        new showDialog(getContentPane(), "Problem building the table for display.\n\nERROR:\n\n" + startprocess.toString(), true);
                    }

                    try {
                        // Runs after both the success and the handled-failure paths, so the wait
                        // message never stays on screen after a run.
                        dm.setVisible(false);
                        dm.dispose();
                    } catch (Exception closedm) {
                    }
                }
            };

            // The copy runs off the event thread so the form stays responsive; a second OK press
            // can start another thread at the same time.
            Thread thr = new Thread(r);
            thr.start();

        } catch (Exception okerr) {
            okerr.printStackTrace();
        }
    }

    /**
     * Nothing happens on click; insertRB is read in okButtonActionPerformed.
     */
    private void insertRBActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Nothing happens on click; updateSabbaticalRB is read in okButtonActionPerformed.
     */
    private void updateSabbaticalRBActionPerformed(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration - do not modify
    private javax.swing.JComboBox districtCBox;
    private javax.swing.JButton helpButton;
    private javax.swing.JRadioButton insertRB;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JButton okButton;
    private javax.swing.JButton quitButton;
    private javax.swing.JButton termsButton;
    private javax.swing.JRadioButton updateDayCntRB;
    private javax.swing.JRadioButton updateEmpTypeRB;
    private javax.swing.JRadioButton updateMinuteRB;
    private javax.swing.JRadioButton updatePipRB;
    private javax.swing.JRadioButton updateReductRB;
    private javax.swing.JRadioButton updateSabbaticalRB;
    private javax.swing.JRadioButton updateSalRB;
    private javax.swing.JRadioButton updateYrsExpRB;
    private javax.swing.JComboBox yrFromCBox;
    private javax.swing.JComboBox yrToCBox;
    // End of variables declaration

    boolean insertUpdatePestaffRec(int hrRecnumI, ResultSet sRS, boolean insertBool) {
        // Writes one target-year row for the given record number from the current source row. It
        // returns true after executeUpdate, false on any failure, and false without touching the
        // database when the record number is zero or negative. The insertBool parameter shadows
        // the field of the same name, so the caller decides insert versus update.
        if (hrRecnumI > 0) {
            try {
                // One timestamp is taken per row and used for the create or change time column.
                String datetimeS = getDate();
                if (datetimeS == null) {
                    datetimeS = "";
                }

                datetimeS = datetimeS.trim();

                // Reads the eight copyable columns from whatever row sRS is on; the caller must
                // not move the cursor before this call.
                String expyrS = sRS.getString("expyr");
                String sabbaticalS = sRS.getString("sabbatical");
                String pipS = sRS.getString("pip");
                String totsalS = sRS.getString("totalsalary");
                String salreductS = sRS.getString("salaryreductcode");
                String emptypeS = sRS.getString("emptype");
                String contractdayS = sRS.getString("contractday");
                String minuteS = sRS.getString("minute");

                if (expyrS == null) {
                    expyrS = "";
                }

                expyrS = expyrS.trim();
                if (sabbaticalS == null) {
                    sabbaticalS = "";
                }

                sabbaticalS = sabbaticalS.trim();
                if (pipS == null) {
                    pipS = "";
                }

                pipS = pipS.trim();
                if (totsalS == null) {
                    totsalS = "";
                }

                totsalS = totsalS.trim();
                if (salreductS == null) {
                    salreductS = "";
                }

                salreductS = salreductS.trim();
                if (emptypeS == null) {
                    emptypeS = "";
                }

                emptypeS = emptypeS.trim();
                if (contractdayS == null) {
                    contractdayS = "";
                }

                contractdayS = contractdayS.trim();
                if (minuteS == null) {
                    minuteS = "";
                }

                minuteS = minuteS.trim();


                // Experience years, PIP, total salary and minutes are parsed as integers. An empty
                // or non-numeric value prints a trace and is written as 0; for example, a null pip
                // becomes "" and then 0. Contract day, sabbatical, reduction code and employee
                // type are passed through as trimmed text.
                int expyrI = 0;
                try {
                    expyrI = Integer.parseInt(expyrS);
                } catch (Exception convexp) {
                    convexp.printStackTrace();
                }

                int pipI = 0;
                try {
                    pipI = Integer.parseInt(pipS);
                } catch (Exception conv) {
                    conv.printStackTrace();
                }
                
                int totalSalaryI = 0;
                try {
                    totalSalaryI = Integer.parseInt(totsalS);
                } catch (Exception conv) {
                    conv.printStackTrace();
                }
                
                int minuteI = 0;
                try {
                    minuteI = Integer.parseInt(minuteS);
                } catch (Exception conv) {
                    conv.printStackTrace();
                }

                if (insertBool) {
                    // Fourteen placeholders match the column list one-to-one: four are identity
                    // and numeric values, four are text codes, then minutes and four create-audit
                    // columns (who, when, version, IP).
                    String sqlS = "insert into pestaff (personalrec, schoolyr, expyr, sabbatical, pip,totalsalary, salaryreductcode, emptype,contractday,minute,pscreatewhotext,pscreatedatetimestamp,pscreateversiontext, pscreateiptext) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    PreparedStatement insertIntoPestaff = null;
                    try {
                        insertIntoPestaff = dlink.prepareStatement(sqlS, true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("An error occurred while creating PreparedStatement: insertIntoPestaff, in createPreparedStatements() in peProcessIsisRecord!");
                        sd = new showDialog(this.getContentPane(), "Problem inserting a new record.\n\nERROR:  " + ex.toString(), true);
                        return false;
                    }

                    // Parameter positions follow the column list in the INSERT; reordering either
                    // one without the other puts values in the wrong columns.
                    insertIntoPestaff.setInt(1, hrRecnumI);
                    insertIntoPestaff.setString(2, seltoYearS);
                    insertIntoPestaff.setInt(3, expyrI);
                    insertIntoPestaff.setString(4, sabbaticalS);
                    insertIntoPestaff.setInt(5, pipI);
                    insertIntoPestaff.setInt(6, totalSalaryI);
                    insertIntoPestaff.setString(7, salreductS);
                    insertIntoPestaff.setString(8, emptypeS);
                    insertIntoPestaff.setString(9, contractdayS);
                    insertIntoPestaff.setInt(10, minuteI);
                    insertIntoPestaff.setString(11, loginS);

                    // An empty date string is sent as SQL null, so the create timestamp is left
                    // empty rather than set to unparsable text.
                    if (!datetimeS.equals("")) {
                        insertIntoPestaff.setString(12, datetimeS);
                    } else {
                        insertIntoPestaff.setString(12, null);
                    }

                    // The version audit text is the class name plus getVersion, the same string
                    // shown in the frame title.
                    insertIntoPestaff.setString(13, ("peCopyConfidentialRecordsNewYear " + getVersion()));
                    insertIntoPestaff.setString(14, useripS);

                    insertIntoPestaff.executeUpdate();
                    return true;
                } else {
                    // The SET list is built in a fixed order: salary, day count, employee type,
                    // minutes, PIP, reduction, sabbatical, experience. Each column follows a comma
                    // once an earlier one is present. The binding loop below must use this same
                    // order.
                    String sqlS = "update pestaff set ";
                    boolean hasField = false;
                    if (updateSalBool) {
                        sqlS += "totalsalary=?";
                        hasField = true;
                    }
                    
                    if (updateDayCntBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "contractday=?";
                        hasField = true;
                    }
                    
                    if (updateEmpTypeBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "emptype=?";
                        hasField = true;
                    }
                    
                    if (updateMinuteBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "minute=?";
                        hasField = true;
                    }
                    
                    if (updatePipBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "pip=?";
                        hasField = true;
                    }
                    
                    if (updateReductBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "salaryreductcode=?";
                        hasField = true;
                    }
                    
                    if (updateSabbaticalBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "sabbatical=?";
                        hasField = true;
                    }
                    
                    if (updateYrsExpBool) {
                        if (hasField) {
                            sqlS += ",";
                        }
                        sqlS += "expyr=?";
                        hasField = true;
                    }

                    // The comma separates the last chosen field from the audit columns. Every call
                    // in update mode has at least one flag set, because the worker calls it only
                    // then.
                    if (hasField) {
                        sqlS += ",";
                    }

                    // Only the target-year row for this record number is changed. For example,
                    // with salary and PIP chosen the statement reads "set
                    // totalsalary=?,pip=?,pschangewhotext=?, ... where schoolyr=? and
                    // personalrec=?" and has eight parameters.
                    sqlS += "pschangewhotext=?, pschangedatetimestamp=?,pschangeversiontext=?, pschangeiptext=?  where schoolyr=? and personalrec=?";
                    PreparedStatement updatePestaff = null;
                    try {
                        updatePestaff = dlink.prepareStatement(sqlS, true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        System.out.println("UPDATING:  An error occurred while creating PreparedStatement: updatePestaff, in createPreparedStatements() in peProcessIsisRecord!");
                        sd = new showDialog(this.getContentPane(), "Problem updating an existing record.\n\nERROR:  " + ex.toString(), true);
                        return false;
                    }

                    // ndxI advances once per bound value in the same flag order as the SET list.
                    // Continuing the salary-plus-PIP example: 1 salary, 2 PIP, 3 login, 4 time, 5
                    // version, 6 IP, 7 target year, 8 record number.
                    int ndxI = 1;
                    if (updateSalBool) {
                        updatePestaff.setInt(ndxI, totalSalaryI);
                        ++ndxI;
                    }
                    
                    if (updateDayCntBool) {
                        updatePestaff.setString(ndxI, contractdayS);
                        ++ndxI;
                    }
                    
                    if (updateEmpTypeBool) {
                        updatePestaff.setString(ndxI, emptypeS);
                        ++ndxI;
                    }
                    
                    if (updateMinuteBool) {
                        updatePestaff.setInt(ndxI, minuteI);
                        ++ndxI;
                    }
                    
                    if (updatePipBool) {
                        updatePestaff.setInt(ndxI, pipI);
                        ++ndxI;
                    }
                    
                    if (updateReductBool) {
                        updatePestaff.setString(ndxI, salreductS);
                        ++ndxI;
                    }
                    
                    if (updateSabbaticalBool) {
                        updatePestaff.setString(ndxI, sabbaticalS);
                        ++ndxI;
                    }
                    
                    if (updateYrsExpBool) {
                        updatePestaff.setInt(ndxI, expyrI);
                        ++ndxI;
                    }

                    updatePestaff.setString(ndxI, loginS);
                    ++ndxI;
                    // As with insert, an empty timestamp is bound as SQL null; both branches
                    // advance the index.
                    if (!datetimeS.equals("")) {
                        updatePestaff.setString(ndxI, datetimeS);
                        ++ndxI;
                    } else {
                        updatePestaff.setString(ndxI, null);
                        ++ndxI;
                    }

                    updatePestaff.setString(ndxI, ("peCopyConfidentialRecordsNewYear " + getVersion()));
                    ++ndxI;
                    updatePestaff.setString(ndxI, useripS);
                    ++ndxI;
                    // The last two placeholders are always the WHERE values: the target year, then
                    // the record number.
                    updatePestaff.setString(ndxI, seltoYearS);
                    ++ndxI;
                    updatePestaff.setInt(ndxI, hrRecnumI);

                    updatePestaff.executeUpdate();
                    return true;
                }
            } catch (Exception ex) {
                // Any SQL or binding failure is shown to the user and returns false, which makes
                // the caller stop its loop.
                ex.printStackTrace();
                sd = new showDialog(this.getContentPane(), "Problem updating the employee confidential file.\n\nERROR:  " + ex.toString(), true);
                return false;
            }
        }

        return false;
    }

    /**
     * Lists every distinct non-empty school year in pestaff as the database orders them, then
     * appends the year after the last one so a new year can be chosen as the target.
     */
    Vector getConfYears() {
        Vector tV = new Vector(1, 1);
        try {
            String selS = "select distinct schoolyr from pestaff order by schoolyr";
            ResultSet rRS = dlink.executeQuery(selS, true);
            if (rRS != null && rRS.first()) {
                int lastyrI = 0;
                do {
                    String tyrS = rRS.getString("schoolyr");
                    if (tyrS == null) {
                        tyrS = "";
                    }

                    tyrS = tyrS.trim();
                    if (!tyrS.equals("")) {
                        tV.addElement(tyrS);
                        // lastyrI ends as the last non-empty year in the result. A non-numeric
                        // year throws here, and the outer catch returns the list built so far
                        // without the extra year.
                        lastyrI = Integer.parseInt(tyrS);
                    }
                } while (rRS.next());

                //add the next value to the list if possible
                ++lastyrI;
                // The extra year is added only when the incremented value exceeds 2000. For
                // example, years 2008 and 2009 yield the list 2008, 2009, 2010; with no rows at
                // all, nothing is added.
                try {
                    if (lastyrI > 2000) {
                        String lyrS = String.valueOf(lastyrI);
                        if (lyrS == null) {
                            lyrS = "";
                        }

                        lyrS = lyrS.trim();
                        tV.addElement(lyrS);
                    }
                } catch (Exception addyr) {
                    addyr.printStackTrace();
                }
            }
        } catch (Exception getconfyear) {
            getconfyear.printStackTrace();
        }

        if (tV == null) {
            tV = new Vector(1, 1);
        }
        return tV;
    }

    /**
     * Builds the district choices: "ALL" first, then each distinct non-empty sponsor district for
     * the current school year. A query failure leaves just "ALL".
     */
    Vector getDists() {
        Vector tV = new Vector(1, 1);
        try {
            // "ALL" comes first so the combo box opens with no district filter selected.
            tV.addElement("ALL");
            String selS = "select distinct spdistrict from sponsor where spyear=? order by spdistrict";
            PreparedStatement rPS = dlink.prepareStatement(selS, false);
            // schoolYearS must already be set, so the constructor loads the year before calling
            // this; an empty year simply matches whatever rows have an empty spyear.
            rPS.setString(1, schoolYearS);
            ResultSet rRS = rPS.executeQuery();
            if (rRS != null && rRS.first()) {

                do {
                    String tdistS = rRS.getString("spdistrict");
                    if (tdistS == null) {
                        tdistS = "";
                    }

                    tdistS = tdistS.trim();
                    if (!tdistS.equals("")) {
                        tV.addElement(tdistS);
                    }
                } while (rRS.next());
            }
        } catch (Exception getdists) {
            getdists.printStackTrace();
        }

        if (tV == null) {
            tV = new Vector(1, 1);
        }
        return tV;
    }

    /**
     * Returns the local host in InetAddress's "name/address" text form, or an empty string when
     * the lookup fails.
     */
    String getIp() {
        String ip = "";
        try {
            ip = java.net.InetAddress.getLocalHost().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ip == null) {
            ip = "";
        }

        ip = ip.trim();
        return ip;
    }

    /**
     * Returns an empty string if formatting fails; callers turn that into a SQL null timestamp.
     */
    public String getDate() {

        String dateString = "";

        try {

            // "HH" is the 24-hour clock, so 2 PM and 2 AM produce different timestamp text. The
            // database parses this string when storing it in the timestamp columns.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            java.util.Date currentDate = new java.util.Date();
            dateString = formatter.format(currentDate);
        } catch (Exception getdate) {
            getdate.printStackTrace();
        }

        return dateString;
    }

    /**
     * Drops references to every component, the data link, Master and all captured values, and
     * resets the flags. After this the frame cannot run another copy, so it is called only just
     * before dispose.
     */
    void closeall() {
        try {
            districtCBox = null;
            helpButton = null;
            insertRB = null;
            jLabel1 = null;
            jLabel2 = null;
            jLabel3 = null;
            jPanel1 = null;
            jPanel2 = null;
            jPanel3 = null;
            jPanel4 = null;
            jPanel5 = null;
            jPanel6 = null;
            jPanel7 = null;
            okButton = null;
            quitButton = null;
            termsButton = null;
            updateDayCntRB = null;
            updateEmpTypeRB = null;
            updateMinuteRB = null;
            updatePipRB = null;
            updateReductRB = null;
            updateSabbaticalRB = null;
            updateSalRB = null;
            updateYrsExpRB = null;
            yrFromCBox = null;
            yrToCBox = null;
            dlink = null;
            mutil = null;
            sd = null;
            master = null;
            Permit = null;
            schoolNumberS = null;
            schoolDistrictS = null;
            schoolYearS = null;
            selfromYearS = null;
            seltoYearS = null;
            seldistS = null;
            useripS = null;
            loginS = null;
            hasKP = false;
            insertBool = false;
            updateSalBool = false;
            updateDayCntBool = false;
            updateEmpTypeBool = false;
            updateMinuteBool = false;
            updatePipBool = false;
            updateReductBool = false;
            updateSabbaticalBool = false;
            updateYrsExpBool = false;
            cyearsV = null;
            distsV = null;
            scu = null;
            screenWidth = 0;
            screenHeight = 0;
        } catch (Exception closeall) {
        }
    }

    /**
     * This text appears in the frame title and in the version audit column of every row inserted
     * or updated.
     */
    String getVersion() {
        return "v11.12.08.1 XYZ";
    }
}
