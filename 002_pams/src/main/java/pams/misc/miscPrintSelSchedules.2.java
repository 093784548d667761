package pams.misc;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.sched.scShowHRoomTeaList;

public class miscPrintSelSchedules extends JFrame {

    boolean settingYrBool = false;
    String selschoolnameS = "";
    String userselgdS = "";
    String origDistrictS = "";
    scShowHRoomTeaList showlist;
    Font efont = new Font("Times", Font.BOLD, 12);
    boolean showallhteasBool = true;

    JRadioButton lockerinfoCB = new JRadioButton("LOCKER INFO", false);

    ResultSet resoRS = null;
    ResultSet crsRS = null;
    boolean stcodemsgshowBool = false;
    String topinfoS = "Print Schedules By Selection";
    JLabel topinfoL = new JLabel(topinfoS);

    JDialog setupDial;

    JPanel mainP = new JPanel(new BorderLayout());
    JPanel topP = new JPanel();
    JPanel midP = new JPanel(new GridLayout(1, 1));
    JPanel botP = new JPanel(new GridLayout(1, 1));
    JPanel buttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

    boolean printSpecEdB = true;
    boolean printLeaveB = false;
    boolean printBlankB = false;
    boolean hroomorderB = false;

    JRadioButton SpecialEdCB = new JRadioButton("Special Ed Students");
    JRadioButton BlanksCB = new JRadioButton("Blank Student Schedules");
    JRadioButton LeaveCodesCB = new JRadioButton("Inactive Students");

    boolean willsBoolean = false;

    JRadioButton HomeroomCB = new JRadioButton("Homeroom Order", false);

    private Master master;
    private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color lightGreenColor = new Color(204, 255, 204);
    private Color yellowColor = new Color(250, 251, 206);

    private JTextArea messageArea = new JTextArea("");

    private JComboBox districtCBox;
    private JComboBox schoolCBox;
    private JComboBox gradeCBox;
    private JComboBox yearCBox;
    private JComboBox semeCBox;
    private JComboBox clubCombo = new JComboBox();
    private JComboBox sportCombo = new JComboBox();

    public static String schoolNumberS = "";
    public static String mainGrade = "";
    String useSemeS = "02";
    String mainSeme = "02";
    private String printGrade = "";
    private String schoolYear = "";
    private boolean hasKP = false;

    /**
     * Builds and shows the setup dialog for printing selected schedules. Each call discards any
     * previous dialog and rebuilds every control from the saved fields: userselgdS,
     * selschoolnameS, origDistrictS, schoolYear, mainSeme and the include flags. Choices from the
     * last OK are therefore restored. The dialog is shown last, after all listeners and panels are
     * in place.
     */
    void getSetup() {
        // Clears the result sets and the message flag left over from an earlier run before the
        // options are reloaded.
        resoRS = null;
        crsRS = null;
        stcodemsgshowBool = false;

        getOptions();
        getSpecCodes();
        // mainGrade is static and shared, so it may arrive null from elsewhere. It is normalised
        // to "" before being copied into printGrade.
        if (mainGrade == null) {
            mainGrade = "";
        }

        try {
            // On the first call setupDial is still null, so isVisible throws. The empty catch
            // absorbs that, and the assignment to null is skipped, which does not matter because
            // the next statement replaces the dialog.
            if (setupDial.isVisible()) {
                setupDial.setVisible(false);
            }
            setupDial = null;
        } catch (Exception closeoldsetup) {
        }

        setupDial = new JDialog(this, "Print Selected Schedules Setup  " + getVersion(), true);
        // close any open hroom tea list window when the setup dialog is closed
        setupDial.addWindowListener(new WindowAdapter() {

            // Closing the setup window also closes an open teacher list, so no list is left
            // orphaned without its dialog.
            public void windowClosing(WindowEvent we) {
                try {
                    if (showlist != null) {
                        if (showlist.isShowing()) {
                            showlist.setVisible(false);
                            showlist.dispose();
                            showlist = null;
                        }
                    }
                } catch (Exception closeopenhroomtealistwindow) {
                    System.out.println("in setupDial 'windowClosing event' in 'miscPrintSelSchedules.java'");
                    System.out.println("EXCEPTION closeopenhroomtealistwindow is:  " + closeopenhroomtealistwindow.toString());
                    closeopenhroomtealistwindow.printStackTrace();
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "Problem closing an open homeroom teacher selection list.\n\n" + "ERROR:\n\n" + closeopenhroomtealistwindow.toString(), true);
                }
            }
        });

        // Built as modal by the constructor, then switched to non-modal. This lets
        // setVisible(true) at the end return at once and keeps the homeroom teacher list window
        // usable while the setup dialog is open.
        setupDial.setModal(false);

        JLabel gradeLabel = new JLabel("   GRADE TO PRINT:");
        gradeLabel.setForeground(yellowColor);

        printGrade = mainGrade;

        int nxtIndexI = 0;
        String tdS = new String("");
        Vector tmpGdV = new Vector(1, 1);

        // "ALL" comes first so it can be the default. The remaining fifteen grade codes are kept
        // as two-character strings, and together with "ALL" they fill the sixteen slots; the row
        // count of 15 leaves one entry to scroll.
        tmpGdV.addElement(new String("ALL"));
        tmpGdV.addElement(new String("-1"));
        tmpGdV.addElement(new String("00"));
        tmpGdV.addElement(new String("01"));
        tmpGdV.addElement(new String("02"));
        tmpGdV.addElement(new String("03"));
        tmpGdV.addElement(new String("04"));
        tmpGdV.addElement(new String("05"));
        tmpGdV.addElement(new String("06"));
        tmpGdV.addElement(new String("07"));
        tmpGdV.addElement(new String("08"));
        tmpGdV.addElement(new String("09"));
        tmpGdV.addElement(new String("10"));
        tmpGdV.addElement(new String("11"));
        tmpGdV.addElement(new String("12"));

        gradeCBox = new JComboBox(tmpGdV);

        gradeCBox.setMaximumRowCount(15);

        tmpGdV = null;

        gradeCBox.setBackground(lightGreenColor);
        gradeCBox.setToolTipText("Select grade to print or ALL");
        gradeCBox.setPreferredSize(new Dimension(60, 25));

        try {
            // The grade combo is not editable, so a saved grade that is not one of these strings
            // leaves the selection unchanged instead of adding a new value.
            if (!userselgdS.equals("")) {
                gradeCBox.setSelectedItem(userselgdS);
            } else {
                gradeCBox.setSelectedItem("ALL");
            }
        } catch (Exception setgdallex) {
            System.out.println("exception setgdallex is:  " + setgdallex);
        }

        JLabel yearLabel = new JLabel("YEAR:");
        yearLabel.setForeground(yellowColor);

        yearCBox = new JComboBox();
        yearCBox.setMaximumRowCount(9);
        yearCBox.setEditable(true);
        yearCBox.setToolTipText("Select year to print");
        yearCBox.setPreferredSize(new Dimension(60, 28));

        // The year falls back in order: the stored value, then GetCurrYear, then
        // master.getSysYear(), then "0000". Each step is trimmed and null-checked so the later
        // equals and substring calls never see null.
        if (schoolYear == null) {
            schoolYear = "";
        }
        schoolYear = schoolYear.trim();
        if (schoolYear.equals("")) {
            GetCurrYear gcy = null;
            try {
                gcy = new GetCurrYear();
                schoolYear = gcy.getDate();
            } catch (Exception getcurryrex) {
                System.out.println("exception getcurryrex is:  " + getcurryrex);
            }
            if (schoolYear == null) {
                schoolYear = "";
            }
            schoolYear = schoolYear.trim();
            gcy = null;

            if (schoolYear.equals("")) {
                schoolYear = master.getSysYear();
            }
            if (schoolYear == null) {
                schoolYear = "";
            }
            schoolYear = schoolYear.trim();

        }

        if (schoolYear.equals("")) {
            schoolYear = "0000";
        }

        // Parses the year only to check that it is numeric. A non-numeric value throws
        // NumberFormatException here, before the dialog is built. The "0000" fallback above always
        // parses.
        Integer YearInt = new Integer(schoolYear);
        // setup the school year based on the current school year(s)
        String initialYear = "20" + (schoolYear.substring(2, schoolYear.length()));
        Integer integer = YearInt;
        int getRange = (Integer.parseInt(initialYear));
        int earlyYear = getRange - 5;
        int lateYear = getRange + 2;
        int nextYear = getRange + 1;
        Integer LastYearInt = new Integer(earlyYear - 1);
        String firstYear = LastYearInt.toString();
        // With getRange 2013 the loop runs from 2008 to 2015, and firstYear starts at "2007". That
        // yields eight entries, "0708" through "1415", each joining the previous year's last two
        // digits to the current one's. "1213" is among them, so the selection below can match.
        // Eight entries fit within the maximum row count of 9.
        for (int i = earlyYear; i < lateYear + 1; i++) {
            YearInt = new Integer(i);
            String secondYear = YearInt.toString();
            yearCBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length())
                    + secondYear.substring(secondYear.length() - 2, secondYear.length()));
            firstYear = secondYear;
        }

        yearCBox.setBackground(lightGreenColor);
        try {
            // The combo is editable, so a schoolYear outside the generated range is still shown as
            // the selected text rather than being dropped.
            yearCBox.setSelectedItem(schoolYear);
        } catch (Exception setYrEx) {
        }

        JLabel fromDistrictL = new JLabel("  DISTRICT: ");
        fromDistrictL.setForeground(yellowColor);
        districtCBox = new JComboBox(getDists());
        districtCBox.setEditable(true);
        districtCBox.setToolTipText("Select district to print");
        districtCBox.setBackground(lightGreenColor);
        districtCBox.setPreferredSize(new Dimension(60, 28));
        try {
            // Selects the district from the last run. The combo is editable, so a value not in the
            // list is still shown.
            districtCBox.setSelectedItem(origDistrictS);
        } catch (Exception seldefdist) {
            seldefdist.printStackTrace();
        }

        JLabel fromSchoolL = new JLabel("     SCHOOL: ");
        fromSchoolL.setForeground(yellowColor);
        schoolCBox = new JComboBox(getSchools());
        schoolCBox.setEditable(true);
        schoolCBox.setToolTipText("Select school to print");
        schoolCBox.setBackground(lightGreenColor);
        schoolCBox.setPreferredSize(new Dimension(200, 28));
        try {
            // An empty saved school name selects the first school. If the list is empty,
            // setSelectedIndex(0) throws and the exception is ignored.
            if (!selschoolnameS.equals("")) {
                schoolCBox.setSelectedItem(selschoolnameS);
            } else {
                schoolCBox.setSelectedIndex(0);
            }
        } catch (Exception selschnameerr) {
        }

        // The single & evaluates both operands, so schoolNumberS must be non-null here. District
        // and school stay locked for hasKP users unless the school number is "700".
        if (hasKP & (!schoolNumberS.equals("700"))) {
            districtCBox.setEnabled(false);
            schoolCBox.setEnabled(false);
        }

        yearCBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // The flag stops the district listener from also calling refreshschcombos
                    // while refreshdistcombos repopulates the district combo. That way the school
                    // list is rebuilt only once, after the districts are final. The flag must be
                    // cleared after both refreshes.
                    settingYrBool = true;
                    refreshdistcombos();
                    refreshschcombos();
                    settingYrBool = false;
                } catch (Exception reselcombos) {
                    reselcombos.printStackTrace();
                }
            }
        });

        districtCBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // Ignores district events fired as a side effect of a year change; the year
                    // listener refreshes schools itself.
                    if (settingYrBool) {
                        return;
                    }
                    refreshschcombos();
                } catch (Exception reselcombos) {
                    reselcombos.printStackTrace();
                }
            }
        });

        JLabel semeLabel = new JLabel("       SEMESTERS:");
        semeLabel.setForeground(yellowColor);

        Vector semeV = new Vector(1, 1);
        semeV.addElement(new String("02"));
        semeV.addElement(new String("04"));

        semeCBox = new JComboBox(semeV);
        semeCBox.setToolTipText("Select number of semesters you have at your school");
        semeCBox.setBackground(lightGreenColor);
        semeCBox.setPreferredSize(new Dimension(60, 25));
        // The semester choice starts from mainSeme on each rebuild. Later changes live only in
        // useSemeS.
        useSemeS = mainSeme;
        try {
            semeCBox.setSelectedItem(useSemeS);
        } catch (Exception setSemeEx) {
        }

        semeCBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // Every change resets useSemeS to "02" first, so a null or blank selection falls
                // back to two semesters rather than keeping the previous value.
                String semeS = "02";
                useSemeS = "02";
                try {
                    semeS = (String) semeCBox.getSelectedItem();
                } catch (Exception selYrEx) {
                }
                if (semeS == null) {
                    semeS = "";
                }
                semeS = semeS.trim();
                if (!semeS.equals("")) {
                    useSemeS = semeS;
                }
            }
        });

        String hroomordertipS = "<html><body>Homeroom Order - <br><br>"
                + " Select this option if you want to change the<br>"
                + "default student listing from student name<br>"
                + "order, to homeroom teacher order.<br><br>"
                + "If you do not select this option, the students<br>"
                + "will be listed in student name order (default).<br>"
                + "</body></html>";
        HomeroomCB.setToolTipText(hroomordertipS);
        HomeroomCB.setForeground(yellowColor);
        HomeroomCB.setBackground(panelbg);
        HomeroomCB.setSelected(hroomorderB);

        String hroomseltipS = "<html><body>Select HRoom Teas - <br><br>"
                + " Click this button if you want to choose the<br>"
                + "homeroom teachers to print.<br><br>"
                + "If you do not click this button, all homeroom<br>"
                + "teachers will be defaulted to print (based on<br>"
                + "the students selected), and will be displayed<br>"
                + "in the student selection list.<br>"
                + "</body></html>";

        miscButton hroomteaselB = new miscButton("SEL HTEAS");
        hroomteaselB.setToolTipText(hroomseltipS);
        hroomteaselB.setPreferredSize(new Dimension(100, 25));
        hroomteaselB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                try {
                    showteaseltable(setupDial.getContentPane());
                } catch (Exception teaselactionerr) {
                    System.out.println("exception teaselactionerr is:  " + teaselactionerr.toString());
                    teaselactionerr.printStackTrace();
                    // ** display message on setup screen indicating an error **
                    showDialog diaginst = new showDialog(setupDial.getContentPane(), "Problem showing the homeroom teacher\n"
                            + "selection list.\n\nAll teachers will be available in the list.\n\n"
                            + "ERROR:\n\n" + teaselactionerr.toString(), true);
                    // If the teacher list cannot be shown, printing falls back to all homeroom
                    // teachers.
                    showallhteasBool = true;
                }
            }
        });

        JLabel includeL = new JLabel("INCLUDE: ");
        JLabel inclstudentsL = new JLabel("SPECIAL EDUCATION STUDENTS");
        JLabel leavecdstulabL = new JLabel("STUDENTS WITH LEAVE CODES");
        JLabel blankstulabL = new JLabel("BLANK STUDENT SCHEDULES");

        SpecialEdCB.setBackground(panelbg);
        SpecialEdCB.setForeground(yellowColor);
        try {
            SpecialEdCB.setSelected(printSpecEdB);
        } catch (Exception specEx) {
        }
        SpecialEdCB.setToolTipText("Check to include special ed students");

        BlanksCB.setBackground(panelbg);
        BlanksCB.setForeground(yellowColor);
        try {
            BlanksCB.setSelected(printBlankB);
        } catch (Exception blankEx) {
        }
        BlanksCB.setToolTipText("Check to include students with no schedule");

        LeaveCodesCB.setBackground(panelbg);
        LeaveCodesCB.setForeground(yellowColor);
        try {
            LeaveCodesCB.setSelected(printLeaveB);
        } catch (Exception lcodeEx) {
        }
        LeaveCodesCB.setToolTipText("Check to include students with leave codes");

        miscButton okButton = new miscButton("OK");
        okButton.setToolTipText("Click to continue to the student selection screen");
        miscButton cancelButton = new miscButton("Cancel");
        cancelButton.setToolTipText("Cancel this setup screen");

        // Set once the dialog controls exist and before any button can fire.
        willsBoolean = true;
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                try {
                    // The list is closed and released only when it is showing. A hidden list keeps
                    // its reference until a later close.
                    if (showlist != null) {
                        if (showlist.isShowing()) {
                            showlist.setVisible(false);
                            showlist.dispose();
                            showlist = null;
                        }
                    }
                } catch (Exception closeopenhroomtealist) {
                    System.out.println("in cancelButton action in 'miscPrintSelSchedules.java'");
                    System.out.println("EXCEPTION closeopenhroomtealist is:  " + closeopenhroomtealist.toString());
                    closeopenhroomtealist.printStackTrace();
                    // ** display message on setup screen indicating an error **
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "Problem closing an open homeroom teacher selection list.\n\n" + "ERROR:\n\n" + closeopenhroomtealist.toString(), true);
                }
                // The setup dialog is disposed even when closing the teacher list failed.
                setupDial.dispose();
            }
        });

        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                try {
                    // OK is refused while the teacher list is still on screen, so the selection
                    // cannot be read before the user finishes with it. The list is brought to the
                    // front to point the user at it.
                    if (showlist != null) {
                        if (showlist.isShowing()) {
                            showDialog diaginst = new showDialog(setupDial.getContentPane(),
                                    "The teacher selection list is still active.\n\n"
                                    + "Please make your selection(s), or close this\nscreen.\n", true);
                            showlist.toFront();
                            return;
                        }
                    }
                } catch (Exception checkopenhroomtealist) {
                    System.out.println("in okButton action in 'miscPrintSelSchedules.java'");
                    System.out.println("EXCEPTION checkopenhroomtealist is:  " + checkopenhroomtealist.toString());
                    checkopenhroomtealist.printStackTrace();
                    // ** display message on setup screen indicating an error **
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "Problem testing for an open homeroom teacher selection list.\n\n" + "ERROR:\n\n" + checkopenhroomtealist.toString(), true);
                }

                String fdistS = "";
                String fschS = "";
                String useryrS = "";
                String usersemeS = "";
                String usergdS = "";

                // If any combo has no selection, getSelectedItem() returns null and toString
                // throws. The remaining fields then stay "" and the empty-value check below
                // rejects the input.
                try {
                    fdistS = districtCBox.getSelectedItem().toString();
                    fschS = schoolCBox.getSelectedItem().toString();
                    useryrS = yearCBox.getSelectedItem().toString();
                    usersemeS = semeCBox.getSelectedItem().toString();
                    usergdS = gradeCBox.getSelectedItem().toString();
                } catch (Exception validinputex) {
                    System.out.println("exception validinputex is:  " + validinputex);
                }
                if (fdistS == null) {
                    fdistS = "";
                }
                fdistS = fdistS.trim();
                if (fschS == null) {
                    fschS = "";
                }
                fschS = fschS.trim();

                // The school and grade are saved before validation, so a rejected attempt still
                // restores what the user typed when the dialog is rebuilt.
                selschoolnameS = fschS;

                if (useryrS == null) {
                    useryrS = "";
                }
                useryrS = useryrS.trim();
                if (usersemeS == null) {
                    usersemeS = "";
                }
                usersemeS = usersemeS.trim();
                if (usergdS == null) {
                    usergdS = "";
                }
                usergdS = usergdS.trim();
                userselgdS = usergdS;

                // All five values are required; a single blank keeps the dialog open with a
                // message.
                if (fdistS.equals("") || fschS.equals("") || useryrS.equals("")
                        || usersemeS.equals("") || usergdS.equals("")) {
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "You must enter a value for the district range, school range,\nyear, number of semesters, and the grade\n\n", true);
                } else {
                    // The options and message are saved before the dialog is disposed and the
                    // student table is filled, so the fill reads the values just chosen.
                    setOptions();

                    saveMessage();

                    String tmsgS = topinfoS + " For Year: " + useryrS + " And Grade: " + usergdS;
                    topinfoL.setText(tmsgS);

                    // The dialog is disposed before the table is built so the main window can take
                    // focus. Every panel is then revalidated because the table fill changes their
                    // contents.
                    setupDial.dispose();
                    getStudentsFillTable();

                    repaint();
                    getContentPane().repaint();
                    mainP.repaint();
                    mainP.revalidate();
                    topP.repaint();
                    topP.revalidate();
                    midP.repaint();
                    midP.revalidate();
                    botP.repaint();
                    botP.revalidate();

                    buttonP.repaint();
                    buttonP.revalidate();
                }
            }
        });

        // Loads the previously saved schedule message into the text area. The area is sized for
        // six wrapped lines, matching the limit shown in its border.
        getMessage();
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setBackground(yellowColor);
        messageArea.setRows(6);
        messageArea.setPreferredSize(new Dimension(500, 100));

        // setup  the window display  panels
        JPanel setupmainP = new JPanel(new FlowLayout());
        setupDial.getContentPane().add(setupmainP);

        JPanel top1P = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel top2P = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel top3P = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel top4P = new JPanel(new BorderLayout());  // inclusions
        JPanel inclradiosP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel inclclubsportP = new JPanel(new GridLayout(2, 1));
        JPanel inclclubP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel inclsportP = new JPanel(new FlowLayout(FlowLayout.LEFT));

        JPanel top5P = new JPanel(new FlowLayout(FlowLayout.LEFT));

        top1P.setPreferredSize(new Dimension(550, 60));
        top2P.setPreferredSize(new Dimension(550, 40));
        top3P.setPreferredSize(new Dimension(550, 60));
        top4P.setPreferredSize(new Dimension(550, 150));
        top5P.setPreferredSize(new Dimension(550, 140));

        top1P.setBackground(panelbg);
        top2P.setBackground(panelbg);
        top3P.setBackground(panelbg);
        top4P.setBackground(panelbg);
        top5P.setBackground(panelbg);

        inclradiosP.setBackground(panelbg);
        inclclubsportP.setBackground(panelbg);
        inclclubP.setBackground(panelbg);
        inclsportP.setBackground(panelbg);

        setupmainP.add(top1P);
        setupmainP.add(top2P);
        setupmainP.add(top3P);
        setupmainP.add(top4P);
        setupmainP.add(top5P);

        top1P.setBorder(new TitledBorder(null, "SELECT SCHEDULE PRINTING CRITERIA", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top1P.add(yearLabel);
        top1P.add(yearCBox);
        top1P.add(fromDistrictL);
        top1P.add(districtCBox);
        top1P.add(fromSchoolL);
        top1P.add(schoolCBox);

        top2P.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top2P.add(semeLabel);
        top2P.add(semeCBox);
        top2P.add(gradeLabel);
        top2P.add(gradeCBox);

        top3P.setBorder(new TitledBorder(null, "Select Homeroom For Homeroom Order (default order is teacher order) / Print Locker Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top3P.add(HomeroomCB);
        top3P.add(hroomteaselB);
        lockerinfoCB.setToolTipText("Select to print locker number and combination");
        lockerinfoCB.setBackground(panelbg);
        lockerinfoCB.setForeground(yellowColor);
        top3P.add(lockerinfoCB);

        top4P.setBorder(new TitledBorder(null, "Select Students To Include", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));

        clubCombo.setToolTipText("Select 'ALL' or a specific club to report");
        sportCombo.setToolTipText("Select 'ALL' or a specific sport to report");

        // The club and sport combos are filled from getstuInfoVector with the keys "clubs" and
        // "sports". The stepped UI widens each popup to 250 and 150 pixels without widening the
        // combo itself.
        clubCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("clubs")));
        clubCombo.setUI(new miscPrtSelSchedsSteppedComboBoxUI(250));

        sportCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("sports")));
        sportCombo.setUI(new miscPrtSelSchedsSteppedComboBoxUI(150));
        inclradiosP.add(SpecialEdCB);
        inclradiosP.add(LeaveCodesCB);
        inclradiosP.add(BlanksCB);

        JLabel clubLabel = new JLabel("Clubs:  ");
        JLabel sportLabel = new JLabel("Sports: ");
        clubLabel.setForeground(yellowColor);
        sportLabel.setForeground(yellowColor);
        inclclubP.add(clubLabel);
        inclclubP.add(clubCombo);
        inclsportP.add(sportLabel);
        inclsportP.add(sportCombo);
        inclclubsportP.add(inclclubP);
        inclclubsportP.add(inclsportP);

        top4P.add(inclradiosP, BorderLayout.NORTH);
        top4P.add(inclclubsportP, BorderLayout.CENTER);

        top5P.setBorder(new TitledBorder(null, "Enter A Message For All Schedules or Leave Blank - Enter up to 6 lines.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top5P.add(messageArea);

        JPanel selbuttonP = new JPanel(new GridLayout(1, 2));
        selbuttonP.setBackground(panelbg);
        selbuttonP.add(okButton);
        selbuttonP.add(cancelButton);
        setupmainP.add(selbuttonP);

        setupmainP.setBackground(panelbg);
        setupDial.getContentPane().setBackground(panelbg);

        setupDial.setSize(new Dimension(560, 550));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Places the dialog at the bottom-right of the screen, 30 pixels above the bottom edge. On
        // a screen smaller than 560 by 550 the position is clamped to 2 so the top-left corner
        // stays visible.
        int xposI = screenSize.width - setupDial.getWidth();
        int yposI = screenSize.height - setupDial.getHeight() - 30;
        // keep the dialog on screen
        if (xposI < 2) {
            xposI = 2;
        }
        if (yposI < 2) {
            yposI = 2;
        }

        setupDial.setLocation(xposI, yposI);
        setupDial.setVisible(true);

    }

}
