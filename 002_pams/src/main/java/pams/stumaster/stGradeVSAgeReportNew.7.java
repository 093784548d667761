package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.sql.Connection;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.showDialog;
import pams.personnel.SteppedComboBox;
import pams.ui.UIButton;

/**
 * Setup dialog for the grade-versus-age report. The dialog is built lazily in setupBox(), and its
 * choices are backed by a miscPreferences store.
 */
public class stGradeVSAgeReportNew
        extends JFrame
        implements MouseListener, ActionListener {
    /**
     * Shared background for every panel, label backdrop and check box in the dialog. Changing it
     * here recolours the whole screen.
     */
    Color panelbg = new Color(102, 153, 153);
    /* Connection to the Central Office database **/
    private Connection Cocon;
    // Main panels for the processing screen
    JPanel mainP = new JPanel(new BorderLayout());
    /**
     * Grid of one cell, so the heading text area fills the top region.
     */
    JPanel topP = new JPanel(new GridLayout(1, 1)); // Heading panel
    JPanel midP = new JPanel(new GridLayout(1, 1)); // main processing panel
    JPanel botP = new JPanel(); // buttons (OK, cancel, etc) panel
    /**
     * Eight rows are filled in setupBox(): year and district, schools, grades, check boxes, a
     * caption, the first max-age row, a spacer and the second max-age row. Adding a ninth
     * component to this grid would add a column rather than a row.
     */
    JPanel newP = new JPanel(new GridLayout(8, 1)); // main center panel
    JPanel filelocP = new JPanel(new FlowLayout());
    JPanel skipP = new JPanel();
    // Buttons
    private UIButton helpB; // help button
    private UIButton termsB; // terms button
    // Vector to store max ages
    private Vector maxAges = new Vector();
    /**
     * Stays null until setupBox() runs for the first time. That null check is what keeps the
     * dialog from being built twice.
     */
    JDialog thisFrame = null; // The dialog box for the grade and age information
    Container thisPane; // The panel for the dialog box
    // Age Factor text fields
    JTextField maxAgeTxtFld = new JTextField(); // Text field for the max age
    /**
     * The per-grade fields below are also re-created in setupBox(). Read them only after the
     * dialog has been built.
     */
    JTextField preKText = new JTextField();
    JTextField KText = new JTextField();
    JTextField firstText = new JTextField();
    JTextField secondText = new JTextField();
    JTextField thirdText = new JTextField();
    JTextField fourthText = new JTextField();
    JTextField fifthText = new JTextField();
    JTextField sixthText = new JTextField();
    JTextField seventhText = new JTextField();
    JTextField eighthText = new JTextField();
    JTextField ninthText = new JTextField();
    JTextField tenthText = new JTextField();
    JTextField eleventhText = new JTextField();
    JTextField twelfthText = new JTextField();
    /* Master from pams.Master.  It is used to get the database connections
     * and the current school district and school number.*/
    private Master master = null;
    /**
     * Initialised to empty strings, not null, so code can call trim() or concatenate before the
     * user makes a choice.
     */
    String schoolFrom = new String();
    String schoolTo = new String();
    String schoolDistrict = new String();
    /* PAMS class to get the school year.*/
    private GetCurrYear getMyYear;
    // Combo Boxes on the user screen
    JComboBox jComboYear;
    private JComboBox jComboDist;
    private JComboBox jComboSchool;
    JComboBox jComboGradeTo;
    JComboBox jComboGradeFrom;
    private SteppedComboBox jComboSchoolFrom;
    private SteppedComboBox jComboSchoolTo;
    private JCheckBox jCheckActive;
    JCheckBox jCheckSPED;
    JCheckBox jCheckSkipSPED;
    // Stored variables and default values
    miscPreferences Preference;
    // Date used for the create and change time
    Date Date = new Date();
    // Default district and school, and who created or changed the record
    String schoolDistrictS = "";
    String schoolNum = "";
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";

    /** Builds the setup dialog on first use, then shows it. */
    void setupBox() {
        // The dialog, preferences and combo contents are set up only once. Later calls just show
        // the existing dialog again.
        if (thisFrame == null) {
            System.out.println("Opening the Setup Box!");
            thisFrame = new JDialog(this, "SETUP OPTIONS");
            thisPane = thisFrame.getContentPane();
            JTextArea textArea = new JTextArea("Choose the School Year, the To and From Schools, To and From Grades and Enter the Maximum Age for that Grade.  Then Click OK.");
            textArea.setFont(new Font("Dialog", 1, 16));
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            textArea.setColumns(25);
            textArea.setRows(2);
            textArea.setBackground(panelbg);
            textArea.setForeground(new Color(240, 247, 193));
            textArea.setEditable(false);
            JLabel schoolYearLabel = new JLabel("School Year");
            schoolYearLabel.setForeground(new Color(240, 247, 193));
            JLabel schoolDistrictLabel = new JLabel("School District");
            schoolDistrictLabel.setForeground(new Color(240, 247, 193));
            JLabel schoolFromLabel = new JLabel("School From");
            schoolFromLabel.setForeground(new Color(240, 247, 193));
            JLabel schoolToLabel = new JLabel("School To");
            schoolToLabel.setForeground(new Color(240, 247, 193));
            JLabel gradeFromLabel = new JLabel("Grade From");
            gradeFromLabel.setForeground(new Color(240, 247, 193));
            JLabel gradeToLabel = new JLabel("Grade To");
            gradeToLabel.setForeground(new Color(240, 247, 193));
            JLabel maxAgeLabel = new JLabel("Maximum Age");
            maxAgeLabel.setForeground(new Color(240, 247, 193));
            maxAgeLabel.setSize(100, 20);
            jComboYear = new JComboBox();
            jComboYear.setEditable(false);
            // The year and district combos get their listeners before they are populated by the
            // initialize_* calls at the end. Those listeners may therefore fire during that first
            // fill.
            jComboYear.addActionListener(new StGradeVSAgeReportNewClosure2(this));
            jComboDist = new JComboBox();
            jComboDist.setEditable(false);
            jComboDist.addActionListener(new StGradeVSAgeReportNewClosure3(this));
            // The popup is wider than the combo itself so that long school names stay readable
            // inside a narrow grid cell.
            jComboSchoolFrom = new SteppedComboBox();
            jComboSchoolFrom.setPopupWidth(260);
            jComboSchoolTo = new SteppedComboBox();
            jComboSchoolTo.setPopupWidth(260);
            jComboSchool = new JComboBox();
            jComboSchool.setEditable(false);
            jComboGradeFrom = new JComboBox();
            jComboGradeFrom.setEditable(false);
            jComboGradeTo = new JComboBox();
            jComboGradeTo.setEditable(false);
            maxAgeTxtFld = new JTextField();
            maxAgeTxtFld.setSize(60, 20);
            jCheckActive = new JCheckBox("Active Only");
            jCheckActive.setBackground(panelbg);
            jCheckActive.setForeground(new Color(240, 247, 193));
            // Defaults are Active Only on, SPED Only off and Skip SPED on. SPED Only and Skip SPED
            // are not mutually exclusive in this code.
            jCheckActive.setSelected(true);
            jCheckSPED = new JCheckBox("SPED Only");
            jCheckSPED.setBackground(panelbg);
            jCheckSPED.setForeground(new Color(240, 247, 193));
            jCheckSkipSPED = new JCheckBox("Skip SPED");
            jCheckSkipSPED.setBackground(panelbg);
            jCheckSkipSPED.setForeground(new Color(240, 247, 193));
            jCheckSkipSPED.setSelected(true);
            JPanel myNewSchoolYearPanel = new JPanel();
            myNewSchoolYearPanel.setBackground(panelbg);
            myNewSchoolYearPanel.setLayout(new GridLayout(1, 4));
            myNewSchoolYearPanel.add(schoolYearLabel);
            myNewSchoolYearPanel.add(jComboYear);
            myNewSchoolYearPanel.add(schoolDistrictLabel);
            myNewSchoolYearPanel.add(jComboDist);
            JPanel myNewSchoolPanel = new JPanel();
            myNewSchoolPanel.setBackground(panelbg);
            myNewSchoolPanel.setLayout(new GridLayout(1, 4));
            myNewSchoolPanel.add(schoolFromLabel);
            myNewSchoolPanel.add(jComboSchoolFrom);
            myNewSchoolPanel.add(schoolToLabel);
            myNewSchoolPanel.add(jComboSchoolTo);
            JPanel myNewGradePanel = new JPanel();
            myNewGradePanel.setBackground(panelbg);
            myNewGradePanel.setLayout(new GridLayout(1, 4));
            myNewGradePanel.add(gradeFromLabel);
            myNewGradePanel.add(jComboGradeFrom);
            myNewGradePanel.add(gradeToLabel);
            myNewGradePanel.add(jComboGradeTo);
            JPanel myNewAgePanel = new JPanel();
            myNewAgePanel.setBackground(panelbg);
            myNewAgePanel.setLayout(new GridLayout(1, 4));
            JLabel newBlankLabel3 = new JLabel(" ");
            JLabel newBlankLabel4 = new JLabel(" ");
            myNewAgePanel.add(maxAgeLabel);
            myNewAgePanel.add(maxAgeTxtFld);
            myNewAgePanel.add(newBlankLabel3);
            myNewAgePanel.add(newBlankLabel4);
            JPanel myNewCheckPanel = new JPanel();
            myNewCheckPanel.setBackground(panelbg);
            myNewCheckPanel.setLayout(new GridLayout(1, 4));
            // These labels are built but never added, so they have no effect on the layout. The
            // check panel therefore holds three components in a 1x4 grid.
            new JLabel(" ");
            new JLabel(" ");
            myNewCheckPanel.add(jCheckActive);
            myNewCheckPanel.add(jCheckSPED);
            myNewCheckPanel.add(jCheckSkipSPED);
            JPanel myMaxAgePanel = new JPanel();
            myMaxAgePanel.setBorder(BorderFactory.createTitledBorder("Maximum Ages"));
            myMaxAgePanel.setBackground(panelbg);
            myMaxAgePanel.setLayout(new GridLayout(0, 1));
            // First row of max age fields: PK through 05
            JPanel myMaxAgePanelFirst = new JPanel();
            myMaxAgePanelFirst.setBackground(panelbg);
            // Fourteen columns hold seven label and field pairs, PK through 05. The second row
            // uses the same count for 06 through 12.
            myMaxAgePanelFirst.setLayout(new GridLayout(1, 14));
            // The pre-kindergarten grade is labelled "-1", not with a letter code.
            JLabel preKLabel = new JLabel("-1");
            preKLabel.setForeground(new Color(240, 247, 193));
            // 4 is SwingConstants.RIGHT, so each label sits flush against the field that follows
            // it.
            preKLabel.setHorizontalAlignment(4);
            preKText = new JTextField();
            preKText.setSize(20, 20);
            JLabel KLabel = new JLabel("K");
            KLabel.setForeground(new Color(240, 247, 193));
            KLabel.setHorizontalAlignment(4);
            KText = new JTextField();
            KText.setSize(20, 20);
            JLabel firstLabel = new JLabel("01");
            firstLabel.setForeground(new Color(240, 247, 193));
            firstLabel.setHorizontalAlignment(4);
            firstText = new JTextField();
            firstText.setSize(20, 20);
            JLabel secondLabel = new JLabel("02");
            secondLabel.setForeground(new Color(240, 247, 193));
            secondLabel.setHorizontalAlignment(4);
            secondText = new JTextField();
            secondText.setSize(20, 20);
            JLabel thirdLabel = new JLabel("03");
            thirdLabel.setForeground(new Color(240, 247, 193));
            thirdLabel.setHorizontalAlignment(4);
            thirdText = new JTextField();
            thirdText.setSize(20, 20);
            JLabel fourthLabel = new JLabel("04");
            fourthLabel.setForeground(new Color(240, 247, 193));
            fourthLabel.setHorizontalAlignment(4);
            fourthText = new JTextField();
            fourthText.setSize(20, 20);
            JLabel fifthLabel = new JLabel("05");
            fifthLabel.setForeground(new Color(240, 247, 193));
            fifthLabel.setHorizontalAlignment(4);
            fifthText = new JTextField();
            fifthText.setSize(20, 20);
            new JLabel(" ");
            myMaxAgePanelFirst.add(preKLabel);
            myMaxAgePanelFirst.add(preKText);
            myMaxAgePanelFirst.add(KLabel);
            myMaxAgePanelFirst.add(KText);
            myMaxAgePanelFirst.add(firstLabel);
            myMaxAgePanelFirst.add(firstText);
            myMaxAgePanelFirst.add(secondLabel);
            myMaxAgePanelFirst.add(secondText);
            myMaxAgePanelFirst.add(thirdLabel);
            myMaxAgePanelFirst.add(thirdText);
            myMaxAgePanelFirst.add(fourthLabel);
            myMaxAgePanelFirst.add(fourthText);
            myMaxAgePanelFirst.add(fifthLabel);
            myMaxAgePanelFirst.add(fifthText);
            // Second row of max age fields: 06 through 12
            JPanel myMaxAgePanelSecond = new JPanel();
            myMaxAgePanelSecond.setBackground(panelbg);
            myMaxAgePanelSecond.setLayout(new GridLayout(1, 14));
            JLabel sixthLabel = new JLabel("06");
            sixthLabel.setForeground(new Color(240, 247, 193));
            sixthLabel.setHorizontalAlignment(4);
            sixthText = new JTextField();
            sixthText.setSize(20, 20);
            JLabel seventhLabel = new JLabel("07");
            seventhLabel.setForeground(new Color(240, 247, 193));
            seventhLabel.setHorizontalAlignment(4);
            seventhText = new JTextField();
            seventhText.setSize(20, 20);
            JLabel eighthLabel = new JLabel("08");
            eighthLabel.setForeground(new Color(240, 247, 193));
            eighthLabel.setHorizontalAlignment(4);
            eighthText = new JTextField();
            eighthText.setSize(20, 20);
            JLabel ninthLabel = new JLabel("09");
            ninthLabel.setForeground(new Color(240, 247, 193));
            ninthLabel.setHorizontalAlignment(4);
            ninthText = new JTextField();
            ninthText.setSize(20, 20);
            JLabel tenthLabel = new JLabel("10");
            tenthLabel.setForeground(new Color(240, 247, 193));
            tenthLabel.setHorizontalAlignment(4);
            tenthText = new JTextField();
            tenthText.setSize(20, 20);
            JLabel eleventhLabel = new JLabel("11");
            eleventhLabel.setForeground(new Color(240, 247, 193));
            eleventhLabel.setHorizontalAlignment(4);
            eleventhText = new JTextField();
            eleventhText.setSize(20, 20);
            JLabel twelfthLabel = new JLabel("12");
            twelfthLabel.setForeground(new Color(240, 247, 193));
            twelfthLabel.setHorizontalAlignment(4);
            twelfthText = new JTextField();
            twelfthText.setSize(20, 20);
            myMaxAgePanelSecond.add(sixthLabel);
            myMaxAgePanelSecond.add(sixthText);
            myMaxAgePanelSecond.add(seventhLabel);
            myMaxAgePanelSecond.add(seventhText);
            myMaxAgePanelSecond.add(eighthLabel);
            myMaxAgePanelSecond.add(eighthText);
            myMaxAgePanelSecond.add(ninthLabel);
            myMaxAgePanelSecond.add(ninthText);
            myMaxAgePanelSecond.add(tenthLabel);
            myMaxAgePanelSecond.add(tenthText);
            myMaxAgePanelSecond.add(eleventhLabel);
            myMaxAgePanelSecond.add(eleventhText);
            myMaxAgePanelSecond.add(twelfthLabel);
            myMaxAgePanelSecond.add(twelfthText);
            // Both rows are added here and then added again to newP below. A Swing component can
            // have only one parent, so the later add moves each row into newP and myMaxAgePanel is
            // left empty. myMaxAgePanel itself is never placed on screen.
            myMaxAgePanel.add(myMaxAgePanelFirst);
            myMaxAgePanel.add(myMaxAgePanelSecond);
            JPanel myNewBlankPanel = new JPanel();
            myNewBlankPanel.setBackground(panelbg);
            myNewBlankPanel.setSize(400, 10);
            JPanel myNewBlankPanel1 = new JPanel();
            myNewBlankPanel1.setBackground(panelbg);
            JLabel maxAgesLabel = new JLabel("Enter the Max Age Factor for each grade.");
            maxAgesLabel.setForeground(new Color(240, 247, 193));
            myNewBlankPanel1.add(maxAgesLabel);
            newP.setBorder(BorderFactory.createMatteBorder(10, 25, 10, 25, panelbg));
            newP.add(myNewSchoolYearPanel);
            newP.add(myNewSchoolPanel);
            newP.add(myNewGradePanel);
            newP.add(myNewCheckPanel);
            newP.add(myNewBlankPanel1);
            newP.add(myMaxAgePanelFirst);
            newP.add(myNewBlankPanel);
            newP.add(myMaxAgePanelSecond);
            try {
                // The content pane is filled and the dialog made visible before the preferences
                // and combos are loaded. The user may see empty combos for a moment while that
                // loading runs.
                thisFrame.getContentPane().add(mainP);
                mainP.add(topP, "North");
                mainP.add(midP, "Center");
                mainP.add(botP, "South");
                newP.setBackground(panelbg);
                filelocP.add(textArea);
                topP.add(filelocP);
                midP.add(newP);
                // These are locals that shadow the helpB and termsB fields, so the fields stay
                // null.
                UIButton helpB = new UIButton("Help");
                UIButton termsB = new UIButton("Terms");
                UIButton okB = new UIButton("OK");
                UIButton cancelB = new UIButton("Cancel");
                okB.setToolTipText("Click to process");
                cancelB.setToolTipText("Click to quit this program");
                helpB.setToolTipText("Click to show help for this program");
                termsB.setToolTipText("Click to show JPAMS terms of use file");
                okB.addActionListener(new StGradeVSAgeReportNewClosure4(this));
                helpB.addActionListener(new StGradeVSAgeReportNewClosure5(this));
                termsB.addActionListener(new StGradeVSAgeReportNewClosure6(this));
                cancelB.addActionListener(new StGradeVSAgeReportNewClosure7(this));
                JPanel buttonP = new JPanel();
                buttonP.setBorder(new BevelBorder(1));
                buttonP.add(okB);
                buttonP.add(cancelB);
                buttonP.add(helpB);
                buttonP.add(termsB);
                botP.add(buttonP);
                thisFrame.getContentPane().setBackground(panelbg);
                mainP.setBackground(panelbg);
                botP.setBackground(panelbg);
                filelocP.setBackground(panelbg);
                skipP.setBackground(panelbg);
                // Fixed size and position. The eight-row grid has to fit inside 460x390, so adding
                // rows means enlarging this.
                thisFrame.setSize(460, 390);
                thisFrame.setLocation(327, 155);
                thisFrame.setVisible(true);
            } catch (Exception showsetupscrn) {
                showsetupscrn.printStackTrace();
                System.out.println("exception showsetupscrn is:  " + showsetupscrn);
                // thisPane is set at the start of setupBox(), so the error dialog has a parent
                // here.
                new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(),
                        true);
            }
            String dist = "";
            String school = "";
            try {
                // If master is null or the lookup throws, the exception is printed and the default
                // stays an empty string. Preferences are then keyed on an empty district.
                schoolDistrictS = this.master.getDistrict();
            } catch (Exception getdefdist) {
                getdefdist.printStackTrace();
            }
            try {
                schoolNum = this.master.getSchool();
            } catch (Exception getdefsch) {
                getdefsch.printStackTrace();
            }
            // Safe to trim even after a failed lookup, because the fields start as empty strings
            // rather than null.
            dist = schoolDistrictS.trim();
            school = schoolNum.trim();
            // Record who is creating the data, when and from where
            try {
                // The user's home directory path is recorded as the creator, not the login name.
                // The change fields copy the create values, so a new record shows one identity for
                // both.
                this.createWho = System.getProperty("user.home");
                this.createWho = this.createWho.trim();
                createTime = Date.toString();
                createTime = createTime.trim();
                // If the local host cannot be resolved, the exception skips the change* copies as
                // well. The change fields then keep their earlier values.
                createIp = InetAddress.getLocalHost().toString();
                createIp = createIp.trim();
                changeWho = this.createWho;
                changeTime = createTime;
                changeIp = createIp;
            } catch (Exception createDataE) {
                createDataE.printStackTrace();
            }
            // The preference key needs the trimmed district, the school and the creator. That is
            // why this must run after the lookups above. The report name passed here scopes the
            // stored settings to this screen.
            Preference = new miscPreferences(dist, school, this.createWho, "stGradeVSAgeReportNew", Master.getConnection());
            // checkTable() runs before load_setup_file(), which presumably reads through this
            // Preference. Keep that order.
            Preference.checkTable();
            // The setup file is loaded before the combos are initialised, so saved values can be
            // applied while the combos are filled.
            load_setup_file();
            initialize_jComboYear();
            initialize_jComboDist();
            initialize_jComboSchool();
            initialize_GradeCombos();
        }
        // Runs on every call, including the first, where the dialog was already made visible
        // inside the try block.
        thisFrame.setVisible(true);
    }

    /**
     * Opens the Central Office connection. On failure, Cocon is left unchanged and an error dialog
     * is shown.
     */
    void get_CoConnection() {
        System.out.println("Connecting to the database");
        try {
            getMyYear = new GetCurrYear();
            // The result is discarded. Only a side effect or exception from getDate() matters
            // here.
            getMyYear.getDate().toString().trim();
            Cocon = Master.getCOConnection();
        } catch (Exception e) {
            System.out.println("Error getting central office connection" +
                    e.toString());
            e.printStackTrace();
            // thisPane is null if setupBox() has not run yet, so the error dialog then has no
            // parent pane.
            new showDialog(thisPane,
                    "There was an error getting the Central Office Connection. \n\n"
                    + e.toString(), true);
        }
    }
}
