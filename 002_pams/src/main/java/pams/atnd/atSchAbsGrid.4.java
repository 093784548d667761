package pams.atnd;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;

public class atSchAbsGrid {

    private boolean hasKP = false;
    /**
     * Nearly all state here is static and therefore shared across every instance. Building a
     * second popup replaces the components and values the first one used.
     */
    private static File file;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250, 251, 206);
    private static JFrame mainFrame;
    private static PAMSComboBox districtCombo, schoolCombo, ethnicCombo;
    private static String userSchool, userDistrict, userYear,
            userStartDate, userEndDate;
    private static JButton closeButton, submitButton;
    private static JDialog mainDialog;
    /**
     * Each instance has its own KeyWatcher, used for the key check on the year field.
     */
    private KeyWatcher kw = new KeyWatcher();
    private static JTextField dateFromjtf, dateTojtf, yearjtf, gradeFromjtf, gradeTojtf, skipcodesTF, Filenamejtf;
    private static String userGradeStart, userGradeEnd, schoolNameS;
    private static JLabel ethnicLabel;
    private static JCheckBox instancesCB, studentsCB, teacherHRCB, schoolCB, genderAllChkB, genderMaleChkB,
            genderFemaleChkB, spedChkB, nospedChkB, bothspedChkB, jspedChkB, activeChkB;

    private static String comboTotalValue, Filename;

    /**
     * This builds the parameter form and shows it as a modal dialog. It returns only after the
     * dialog is closed. mainFrame, userSchool and userDistrict must be set before calling.
     */
    private void getPopup() {
        mainFrame.setCursor(waitCur);
        //district
        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtPanel.setBackground(greenColor);
        districtPanel.setForeground(yellowColor);
        JLabel districtLabel = new JLabel(" DISTRICT:");
        districtLabel.setBackground(greenColor);
        districtLabel.setForeground(yellowColor);
        // schoolCombo has to exist before the district listener can fire and before the school
        // section below configures it. It is created here, ahead of the district combo.
        schoolCombo = new PAMSComboBox();
        Vector districtVector = new Vector();
        districtVector = getDistrictVector2();
        districtCombo = new PAMSComboBox(districtVector);
        districtCombo.setToolTipText("Select district number");
        // The initial district is selected before the listener is attached, so this selection does
        // not trigger getSchoolVector2. The explicit call further down covers the first load
        // instead.
        districtCombo.setSelectedItem(userDistrict);
        districtCombo.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getSchoolVector2();
            }
        });
        // The non-short-circuit & evaluates userSchool.trim() even when hasKP is false, so
        // userSchool must never be null here. Both combos are locked only when hasKP is set and
        // the school is not "700"; school "700" keeps district and school selectable.
        if (hasKP & !userSchool.trim().equals("700")) {
            districtCombo.setEnabled(false);
        }
        districtPanel.add(districtLabel);
        districtPanel.add(districtCombo);

        //school
        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolPanel.setBackground(greenColor);
        schoolPanel.setForeground(yellowColor);
        JLabel schoolLabel = new JLabel(" SCHOOL:");
        schoolLabel.setBackground(greenColor);
        schoolLabel.setForeground(yellowColor);
        Vector schoolVector = new Vector();
        schoolVector = getSchoolVector();

        // This call is required because the initial district selection ran before the listener
        // existed. Without it, the school list would not be loaded for the starting district.
        getSchoolVector2();
        schoolCombo.setToolTipText("Select school number");
        // getSponsor runs before schoolNameS is read. The selection string is the school number,
        // one space, then schoolNameS, so it matches only an entry listed in exactly that form.
        getSponsor(userSchool, userDistrict);
        schoolCombo.setSelectedItem(userSchool + " " + schoolNameS);

        if (hasKP & !userSchool.trim().equals("700")) {
            schoolCombo.setEnabled(false);
        }

        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolCombo);
        //year
        JPanel yearPanel = new JPanel(new GridLayout(1, 2));
        yearPanel.setBackground(greenColor);
        yearPanel.setForeground(yellowColor);
        JLabel yearLabel = new JLabel(" YEAR:");
        yearLabel.setBackground(greenColor);
        yearLabel.setForeground(yellowColor);
        yearjtf = new JTextField(userYear);
        yearjtf.setToolTipText("Enter year");
        kw.addKeyCheck(yearjtf, 2, 4);
        yearPanel.add(yearLabel);
        yearPanel.add(yearjtf);

        //date span
        JPanel datePanel = new JPanel(new GridLayout(1, 2));
        datePanel.setBackground(greenColor);
        datePanel.setForeground(yellowColor);
        JLabel dateFromLabel = new JLabel(" DATE Span:");
        dateFromLabel.setToolTipText("Enter the beginning date for report");
        dateFromLabel.setBackground(greenColor);
        dateFromLabel.setForeground(yellowColor);

        dateFromjtf = new JTextField(userStartDate);

        // Pressing the mouse in either date field hands that field to showDate, so the dates can
        // be set by typing or through showDate.
        dateFromjtf.addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dateFromjtf);
            }
        });

        JLabel dateToLabel = new JLabel("          TO:");
        dateToLabel.setToolTipText("Enter date span");
        dateToLabel.setBackground(greenColor);
        dateToLabel.setForeground(yellowColor);
        dateTojtf = new JTextField(userEndDate);
        dateTojtf.addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dateTojtf);
            }
        });
        datePanel.add(dateFromLabel);
        datePanel.add(dateFromjtf);
        datePanel.add(dateToLabel);
        datePanel.add(dateTojtf);

        JPanel activePanel = new JPanel(new GridLayout(1, 2));
        activePanel.setBackground(greenColor);
        activePanel.setForeground(yellowColor);
        JLabel activeLabel = new JLabel(" Active Students Only:");
        activeLabel.setBackground(greenColor);
        activeLabel.setForeground(yellowColor);
        activeChkB = new JCheckBox("", false);
        activeChkB.setBackground(greenColor);
        activeChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                checkActiveChkB_itemStateChanged(ie);
            }
        });
        activePanel.add(activeLabel);
        activePanel.add(activeChkB);

        //grade span
        JPanel gradeSpanPanel = new JPanel(new GridLayout(1, 4));
        gradeSpanPanel.setBackground(greenColor);
        gradeSpanPanel.setForeground(yellowColor);
        gradeSpanPanel.setToolTipText("Grades To Use For Report");
        JLabel gradeSpanLabel = new JLabel(" GRADE SPAN:");
        gradeSpanLabel.setBackground(greenColor);
        gradeSpanLabel.setForeground(yellowColor);
        gradeSpanLabel.setToolTipText("Grades To Use For Report");
        JLabel gradeSpanToLabel = new JLabel("          TO");
        gradeSpanToLabel.setBackground(greenColor);
        gradeSpanToLabel.setForeground(yellowColor);
        gradeSpanToLabel.setToolTipText("Grades To Use For Report");
        gradeFromjtf = new JTextField(userGradeStart);
        gradeFromjtf.setToolTipText("Start Grade To Use For Report");
        gradeTojtf = new JTextField(userGradeEnd);
        gradeTojtf.setToolTipText("End Grade To Use For Report");
        gradeSpanPanel.add(gradeSpanLabel);
        gradeSpanPanel.add(gradeFromjtf);
        gradeSpanPanel.add(gradeSpanToLabel);
        gradeSpanPanel.add(gradeTojtf);

        // SkipCodes Panel
        JPanel skipcodesPanel = new JPanel(new GridLayout(1, 2));
        skipcodesPanel.setBackground(greenColor);
        skipcodesPanel.setForeground(yellowColor);
        JLabel skipcodesLabel = new JLabel(" SKIP CODES:");
        skipcodesLabel.setBackground(greenColor);
        skipcodesLabel.setForeground(yellowColor);
        // The skip codes field starts with whatever comboTotalValue holds, which may be null for
        // an empty field.
        skipcodesTF = new JTextField(comboTotalValue);
        skipcodesTF.addMouseListener(
                new MouseListener() {
            public void mouseClicked(MouseEvent me) {
                skipcodesTF_mouseClicked(me);
            }

            public void mouseEntered(MouseEvent me) {
            }

            public void mouseExited(MouseEvent me) {
            }

            public void mousePressed(MouseEvent me) {
            }

            public void mouseReleased(MouseEvent me) {
            }
        });
        skipcodesPanel.add(skipcodesLabel);
        skipcodesPanel.add(skipcodesTF);

        // Gender
        JPanel genderPanel = new JPanel(new GridLayout(1, 2));
        // The gender checkboxes sit in this six-column sub-panel as label/box pairs in the order
        // male, female, both. This sub-panel is what goes into the main form.
        JPanel gendersubPanel = new JPanel(new GridLayout(1, 6));
        genderPanel.setBackground(greenColor);
        genderPanel.setForeground(yellowColor);
        gendersubPanel.setBackground(greenColor);
        gendersubPanel.setForeground(yellowColor);
        JLabel genderLabel = new JLabel("GENDER:");
        genderLabel.setBackground(greenColor);
        genderLabel.setForeground(yellowColor);
        JLabel genderLabel2 = new JLabel("BOTH");
        genderLabel2.setBackground(greenColor);
        genderLabel2.setForeground(yellowColor);

        JLabel genderLabel3 = new JLabel("MALE");
        genderLabel3.setBackground(greenColor);
        genderLabel3.setForeground(yellowColor);
        genderMaleChkB = new JCheckBox("", false);

        JLabel genderLabel4 = new JLabel("FEMALE");
        genderLabel4.setBackground(greenColor);
        genderLabel4.setForeground(yellowColor);
        // Both genders is the starting state, with male and female cleared.
        genderAllChkB = new JCheckBox("", true);
        genderMaleChkB = new JCheckBox("", false);
        genderFemaleChkB = new JCheckBox("", false);

        genderAllChkB.setBackground(greenColor);
        genderAllChkB.setForeground(yellowColor);
        genderMaleChkB.setBackground(greenColor);
        genderMaleChkB.setForeground(yellowColor);
        genderFemaleChkB.setBackground(greenColor);
        genderFemaleChkB.setForeground(yellowColor);
        genderAllChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                genderAllChkB_itemStateChanged(ie);
            }
        });
        genderMaleChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                genderMaleChkB_itemStateChanged(ie);
            }
        });
        genderFemaleChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                genderFemaleChkB_itemStateChanged(ie);
            }
        });
        gendersubPanel.add(genderLabel3);
        gendersubPanel.add(genderMaleChkB);
        gendersubPanel.add(genderLabel4);
        gendersubPanel.add(genderFemaleChkB);
        gendersubPanel.add(genderLabel2);
        gendersubPanel.add(genderAllChkB);

        //ethnic
        JPanel ethnicPanel = new JPanel(new GridLayout(1, 2));
        ethnicPanel.setBackground(greenColor);
        ethnicPanel.setForeground(yellowColor);
        ethnicLabel = new JLabel(" ETHNIC:");
        ethnicLabel.setBackground(greenColor);
        ethnicLabel.setForeground(yellowColor);
        Vector ethnicVector = new Vector();
        ethnicVector = getEthnicVector();
        ethnicCombo = new PAMSComboBox(ethnicVector);
        ethnicCombo.setToolTipText("Select Ethnic");
        ethnicPanel.add(ethnicLabel);
        ethnicPanel.add(ethnicCombo);

        // Sped Flags
        JPanel spedPanel = new JPanel(new GridLayout(1, 6));
        spedPanel.setBackground(greenColor);
        spedPanel.setForeground(yellowColor);
        JLabel spedLabel = new JLabel("ONLY SPED");
        spedLabel.setBackground(greenColor);
        spedLabel.setForeground(yellowColor);
        JLabel spedLabel2 = new JLabel("NON SPED");
        spedLabel2.setBackground(greenColor);
        spedLabel2.setForeground(yellowColor);
        JLabel spedLabel3 = new JLabel("BOTH");
        spedLabel3.setBackground(greenColor);
        spedLabel3.setForeground(yellowColor);

        spedChkB = new JCheckBox("", false);
        nospedChkB = new JCheckBox("", false);
        // The sped filter starts on "both". The only-sped and non-sped boxes start disabled.
        bothspedChkB = new JCheckBox("", true);

        spedChkB.setEnabled(false);
        nospedChkB.setEnabled(false);

        spedChkB.setBackground(greenColor);
        spedChkB.setForeground(yellowColor);
        nospedChkB.setBackground(greenColor);
        nospedChkB.setForeground(yellowColor);
        bothspedChkB.setBackground(greenColor);
        bothspedChkB.setForeground(yellowColor);
        spedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                spedChkB_itemStateChanged(ie);
            }
        });
        nospedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                nospedChkB_itemStateChanged(ie);
            }
        });
        bothspedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                bothspedChkB_itemStateChanged(ie);
            }
        });

        spedPanel.add(spedLabel);
        spedPanel.add(spedChkB);
        spedPanel.add(spedLabel2);
        spedPanel.add(nospedChkB);
        spedPanel.add(spedLabel3);
        spedPanel.add(bothspedChkB);

        //instances
        JPanel instancesPanel = new JPanel(new GridLayout(1, 2));
        instancesPanel.setBackground(greenColor);
        instancesPanel.setForeground(yellowColor);
        instancesCB = new JCheckBox("Instances");
        // Counting starts on instances rather than students, and grouping starts by school rather
        // than by homeroom teacher.
        instancesCB.setSelected(true);
        instancesCB.setToolTipText("Count the number of instances for entire student body");
        instancesCB.setBackground(greenColor);
        instancesCB.setForeground(yellowColor);

        studentsCB = new JCheckBox("Students");
        studentsCB.setSelected(false);
        studentsCB.setToolTipText("Count the number of students");
        studentsCB.setBackground(greenColor);
        studentsCB.setForeground(yellowColor);
        instancesCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                instancesCB_itemStateChanged(ie);
            }
        });
        studentsCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                studentsCB_itemStateChanged(ie);
            }
        });
        instancesPanel.add(instancesCB);
        instancesPanel.add(studentsCB);

        //school/Schoolhrteacher
        JPanel schHRPanel = new JPanel(new GridLayout(1, 2));
        schHRPanel.setBackground(greenColor);
        schHRPanel.setForeground(yellowColor);
        teacherHRCB = new JCheckBox("BY HOMEROOM TEACHER");
        teacherHRCB.setSelected(false);
        teacherHRCB.setToolTipText("By Homeroom Teacher");
        teacherHRCB.setBackground(greenColor);
        teacherHRCB.setForeground(yellowColor);

        schoolCB = new JCheckBox("BY SCHOOL");
        schoolCB.setSelected(true);
        schoolCB.setToolTipText("By School");
        schoolCB.setBackground(greenColor);
        schoolCB.setForeground(yellowColor);
        teacherHRCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                teacherHRCB_itemStateChanged(ie);
            }
        });
        schoolCB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                schoolCB_itemStateChanged(ie);
            }
        });
        schHRPanel.add(schoolCB);
        schHRPanel.add(teacherHRCB);
// j-sped
        JPanel jspedPanel = new JPanel(new GridLayout(1, 2));
        jspedPanel.setBackground(greenColor);
        jspedPanel.setForeground(yellowColor);
        JLabel jspedLabel = new JLabel("IS JSPED INSTALLED?");
        jspedLabel.setBackground(greenColor);
        jspedLabel.setForeground(yellowColor);
        jspedChkB = new JCheckBox("", false);
        jspedChkB.setBackground(greenColor);
        jspedChkB.setForeground(yellowColor);
        jspedChkB.addItemListener(
                new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                jspedChkB_itemStateChanged(ie);
            }
        });
        jspedPanel.add(jspedLabel);
        jspedPanel.add(jspedChkB);
        //File Name
        JPanel FilenamePanel = new JPanel(new GridLayout(1, 2));
        FilenamePanel.setBackground(greenColor);
        FilenamePanel.setForeground(yellowColor);
        JLabel FilenameLabel = new JLabel(" Comma Delimited File Location:");
        FilenameLabel.setBackground(greenColor);
        FilenameLabel.setForeground(yellowColor);
        Filenamejtf = new JTextField(Filename);
        Filenamejtf.setToolTipText("Enter Path of File to store the commadelimited Jtable values");
        // One chooser is created per popup and reused on every press, so it keeps its current
        // directory between presses. It is final so the anonymous listener can capture it.
        final JFileChooser fc = new JFileChooser();
        Filenamejtf.addMouseListener(
                new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // With a null parent, the save chooser is not attached to mainDialog. Cancelling
                // leaves the field text as it was.
                int returnVal = fc.showSaveDialog(null);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    // This local shadows the static field file, which this handler leaves
                    // unchanged. Only the text field receives the chosen path.
                    File file = fc.getSelectedFile();
                    System.out.println(file.getName() + "file name" + file.getAbsolutePath());
                    Filenamejtf.setText(file.getAbsolutePath());
                }
            }
        });

        FilenamePanel.add(FilenameLabel);
        FilenamePanel.add(Filenamejtf);

        //buttons
        JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
        buttonPanel.setBackground(greenColor);
        buttonPanel.setForeground(yellowColor);
        JLabel bogusButtonLabel = new JLabel("");
        bogusButtonLabel.setBackground(greenColor);
        bogusButtonLabel.setForeground(yellowColor);
        JLabel bogusButtonLabel2 = new JLabel("");
        bogusButtonLabel2.setBackground(greenColor);
        bogusButtonLabel2.setForeground(yellowColor);
        closeButton = new JButton("Close");
        closeButton.setToolTipText("Close");
        closeButton.setMnemonic('C');
        // Any key typed while Close has focus closes the dialog.
        closeButton.addKeyListener(
                new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                closeAll();
            }
        });
        closeButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                closeAll();
            }
        });
        submitButton = new JButton("Submit");
        submitButton.setToolTipText("Run report");
        submitButton.setMnemonic('S');
        // keyTyped fires for any typed key while Submit has focus, not only Enter or Space, so any
        // keystroke here runs the report.
        submitButton.addKeyListener(
                new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                Filename = Filenamejtf.getText().trim();
                int temp = checkIntegrity();
                if (temp == 1) {
                    mainDialog.setCursor(waitCur);
                    grabVars();
                    writeTextFile();
                    selectStudents ss = new selectStudents();
                    ss.start();
                } else {
                    mainDialog.setCursor(defCur);
                }
            }
        });
        // This duplicates the keyTyped handler above step for step. Any change to the submit
        // sequence must be made in both places.
        submitButton.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Filename is refreshed from the trimmed field text before checkIntegrity,
                // grabVars and writeTextFile run.
                Filename = Filenamejtf.getText().trim();
                int temp = checkIntegrity();
                // Only a return of exactly 1 proceeds. Any other value restores the default cursor
                // and leaves the dialog open.
                if (temp == 1) {
                    // The wait cursor is not reset on this path. grabVars and writeTextFile run on
                    // the event thread before the selectStudents instance is started.
                    mainDialog.setCursor(waitCur);
                    grabVars();
                    writeTextFile();
                    selectStudents ss = new selectStudents();
                    ss.start();
                } else {
                    mainDialog.setCursor(defCur);
                }
            }
        });
        buttonPanel.add(closeButton);
        buttonPanel.add(submitButton);

        // The row count must match the number of panels added below, which is 14. GridLayout
        // derives columns as (components + rows - 1) / rows. A 15th panel would give (15 + 13) /
        // 14 = 2 columns and split the form.
        JPanel mainPanel = new JPanel(new GridLayout(14, 1));
        mainPanel.setBackground(greenColor);
        mainPanel.setForeground(yellowColor);
        mainPanel.add(yearPanel);
        mainPanel.add(districtPanel);
        mainPanel.add(schoolPanel);
        mainPanel.add(datePanel);
        mainPanel.add(activePanel);
        mainPanel.add(gradeSpanPanel);
        mainPanel.add(skipcodesPanel);
        mainPanel.add(ethnicPanel);
        mainPanel.add(gendersubPanel);
        mainPanel.add(jspedPanel);
        mainPanel.add(spedPanel);
        mainPanel.add(schHRPanel);
        mainPanel.add(FilenamePanel);
        mainPanel.add(buttonPanel);
        // The dialog is modal and owned by mainFrame, so the frame is blocked while it is open.
        mainDialog = new JDialog(mainFrame, true);
        mainDialog.setTitle("School Absence Transactions Grid   " + getVersion() + " atSchAbsGrid KLM/TS");

        // The dialog is 400 by 400 and sits flush with the right edge, with 60 pixels left below
        // it. On a 1920x1080 screen it lands at x = 1920 - 400 = 1520 and y = 1080 - 460 = 620.
        int width = 400;
        int height = 400;
        mainDialog.setSize(width, height);
        mainDialog.getContentPane().add(mainPanel);
// Place the dialog near the bottom-right corner of the screen.
        mainDialog.setLocation(
                (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
                (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 60));
        // The dialog is modal, so show() blocks until it closes. The frame keeps the wait cursor
        // set above for that whole time and only returns to the default cursor afterwards.
        mainDialog.show();
        mainFrame.setCursor(defCur);

    }
}
