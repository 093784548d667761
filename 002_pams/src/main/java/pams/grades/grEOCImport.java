/*
 * Provides a Swing window that imports a comma-separated end-of-course score file into the
 * database through grEOCImportLogic. The constructor first applies a cutoff-date check and then a
 * permission check. Construction fills the shared setupMap with district, school, login, year and
 * similar keys, then init builds the preference store and the panels and restores the last path,
 * month and year. The OK button rejects an empty path, asks for confirmation, checks the test
 * table, saves the choices into preferences and setupMap, and calls runUpload, which starts an
 * Upload worker plus a one-second Timer that polls the shared current and lengthOfTask counters
 * for the status bar. ActualTask does the import in its constructor: it counts the file's lines,
 * checks the header's column count and first name, hands each later line to processRecord, tallies
 * the three-digit result, and shows totals along with optional error and report tables.
 */
package pams.grades;

import PamsCoreLib.grades.grEOCImportLogic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSErrorReporter;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscLeapGeeDB;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscStringTokenizer;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;

/**
 * Window for the import; it registers itself as mouse listener on its own buttons, path field and
 * combo boxes, so the status bar can show hints and a release on the path field can open a file
 * chooser.
 */
public class grEOCImport extends JFrame implements MouseListener {

    /**
     * Set by checkSecurity before init runs; every database connection and the SA permission
     * object are taken from it.
     */
    private Master master;
    /**
     * Shared settings keyed by strings: checkSecurity puts district, school, login, year and
     * similar keys, writeOptions adds the test choices and two flags, and ActualTask adds
     * reportPD, errorPD and assignmentMap before the whole map is handed to processRecord for each
     * line.
     */
    private HashMap setupMap = new HashMap();
    /**
     * Created in init from the district, school and login in setupMap; readOptions and
     * writeOptions use it to restore and save the path, month and year under this program's source
     * name.
     */
    private miscPreferences Preference;
    /**
     * Supplies the district and year lists for the combo boxes and processes each data line of the
     * import.
     */
    private grEOCImportLogic importLogic;

    /**
     * Used for the screen size when placing windows and for loading the window icon.
     */
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    private grTitlePanel titlePanel;
    private JPanel tablePanel;
    private JPanel southPanel;
    private grStatusBar statusBar;

    /**
     * Holds the chosen file path, or the placeholder text "Click Here To Select File Location",
     * which the OK handler and mouseReleased treat the same as an empty field.
     */
    private JTextField importPathT = new JTextField();
    private JComboBox TestDistrictC;
    private JComboBox TestMonthC;
    private JComboBox TestYearC;
    /**
     * When selected, writeOptions stores true under skipgradebook in setupMap; its tooltip says
     * scores then go only to the testing database.
     */
    private JCheckBox gradebookCB;
    /**
     * Its state goes to setupMap under usevalidsection, where processRecord can read it.
     */
    private JCheckBox useRetestValidSectionCB;
    private miscButton okayB;
    private miscButton closeB;
    private miscButton helpB;
    private miscButton termsB;

    /**
     * Cleared by the OK handler before each run and set by the Close button; ActualTask reads it
     * after the read loop to choose between the terminated message and the complete message.
     */
    private boolean isCanceled = false;
    /**
     * Progress counter shared by Upload, the Timer and ActualTask. It counts lines read, header
     * included, and is forced to lengthOfTask to end a run.
     */
    private int current = 0;
    /**
     * End value for current. runUpload sets a large initial value, and ActualTask replaces it with
     * the file's total line count once the lines have been counted.
     */
    private int lengthOfTask;

    /**
     * Timer and Upload of the latest run; cleanup stops whichever of them exist.
     */
    private Timer timer;
    private Upload upload;

    /**
     * Only _DISTRICT and _SCHOOL are used as setupMap keys; _TEST appears only in the table-check
     * error message.
     */
    private final String _DISTRICT = "district";
    private final String _SCHOOL = "school";
    private final String _TEST = "test";

    /**
     * Prefix of each file-format error dialog. Each dialog adds a LEVEL number naming the check
     * that failed: 1 for column count, 2 and 3 for the first header name, and 4 for an empty file.
     */
    private final String _ERROR_READ = "Unable To Read The File You Selected For Import.";


    /*****************************************************************************
Constructor
*****************************************************************************/
public grEOCImport(Master m) {
    // Parses a fixed cutoff date; if parsing throws, expDate keeps the time of construction.
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    Date expDate = new Date();
    try {
        expDate = format.parse("2016-07-01");
    } catch (Exception ex) {
    }

    // Once the cutoff has passed, only a notice dialog is shown and the constructor returns before
    // checkSecurity and init, so this frame is never built or made visible; closing the notice
    // disposes the frame.
    if (expDate.before(new Date())) {
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.setBounds(150, 250, 500, 100);

        WindowAdapter wa = new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                grEOCImport.this.dispose();
            }
        };
        messWindow.addWindowListener(wa);

        PAMSLabel WarningMessage = new PAMSLabel("EOC Student Score File Import has been disabled.");

        PAMSLabel WarningMessage2 = new PAMSLabel("Please use the new Custom Test Score Import in JCampus.");

        WarningMessage.setForeground(PamsColor.YELLOW);
        WarningMessage2.setForeground(PamsColor.YELLOW);

        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(2, 1));
        tempCon.setBackground(PamsColor.DK_PANEL);
        tempCon.add(WarningMessage);
        tempCon.add(WarningMessage2);
        messWindow.setVisible(true);
        return;
    }

    // checkSecurity also assigns master and fills setupMap, both of which init needs, so it must
    // run first; when it reports no permission, the frame is left unbuilt.
    if (!checkSecurity(m)) {
        return;
    }
    init();
}

private void init() {
    
    addWindowListener(new GrEOCImportWindowListener(this));

    Master master = this.master;
    // Uses the master field that checkSecurity set; the local copy only shortens the calls below.
    PCLDataLink dLink = new PCLDataLink(master.getConnection());

    // Builds preferences from the district, school and login that checkSecurity put in setupMap; a
    // missing key would throw a NullPointerException from toString here.
    Preference = new miscPreferences(getSetupMap().get(_DISTRICT).toString(),
            getSetupMap().get(_SCHOOL).toString(),
            getSetupMap().get("login").toString(),
            getSource(),
            dLink);
    // checkTable runs before any preference is read, because setTablePanel calls readOptions.
    Preference.checkTable();

    // The panel builders run in this order because setConPane adds titlePanel, tablePanel and
    // southPanel, so all three must already exist; setVisible comes last so the frame appears
    // fully built.
    setScreenSize();
    setTitlePanel();
    setTablePanel(dLink);
    setButtonPanel();
    setConPane();

    setVisible(true);
} /* End init() */

/**
 * Constant false, so every DEBUG()-guarded print is skipped; the column-header prints in
 * ActualTask are not guarded and always run.
 */
private boolean DEBUG() {
    return false;
}


public String getVersion() {
    return "12.08.15JM";
}

private String getCategory() {
    return "Grades";
}

private String getProgram() {
    return "EOC Student Score File Import";
}

private String getSource() {
    return "grEOCImport";
}

private HashMap getSetupMap() {
    return setupMap;
}

/**
 * Centres a fixed 650 by 400 window on a screen whose height is first cut by a twenty-fifth. On
 * 1920 by 1080 the height becomes 1037, giving x = 635 and y = 318.
 */
private void setScreenSize() {
    int screenHeight = (int) tk.getScreenSize().getHeight();
    int screenWidth = (int) tk.getScreenSize().getWidth();
    screenHeight -= (screenHeight / 25);

    setBounds((screenWidth - 650) / 2, ((screenHeight - 400) / 2), 650, 400);
    setResizable(false);
    ResourceManager rm = new ResourceManager();
    setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));

    FontMetrics fm = getFontMetrics( getContentPane().getFont() );
    int titleWidth = 429;
    String SPACER = " ";

    // Pads the title one space at a time until the text, with the program name twice and the
    // spacer between, measures at least 429 pixels in the content pane's font.
    while (fm.stringWidth(getProgram() + SPACER + getProgram() + " v" + getVersion()) < titleWidth) {
        SPACER += " ";
    }
    setTitle(getProgram() + SPACER + getProgram() + " v" + getVersion());
}

private void setTitlePanel() {
    titlePanel = new grTitlePanel("/images/belbetec-lower.png");
    titlePanel.setTitleA("");
    titlePanel.setTitleB("<html><em><b><font size='5'>" + getProgram() + "</font></b></em></html>");
    titlePanel.setTitleC("");
}

/**
 * Builds the centre panel from top to bottom: a note, a row of district, month and year combo
 * boxes, the two option checkboxes, and the yellow path field. It reuses tablePanel when one
 * already exists.
 */
private void setTablePanel(PCLDataLink dLink) {
    if (tablePanel == null) {
        tablePanel = new JPanel();
    }
    tablePanel.setBackground(PamsColor.DK_GREEN);
    tablePanel.setBorder(
            new TitledBorder(
            null,
            "Conversion File Location - Click inside of the yellow box to select the conversion file",
            TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION,
            new Font("Times", Font.BOLD, 12),
            PamsColor.WHITE)
    );

    JPanel messagePanel = new JPanel();
    messagePanel.setBackground(PamsColor.DK_GREEN);
    JLabel messageL = new JLabel("<html><font size='5'>Note:</font> It is <u>NOT</u> recommended to merge historical scores into the grade book.<br>The test month and year selections are used only for single subject import files.</html>");
    messageL.setForeground(PamsColor.YELLOW);
    messagePanel.add(messageL, null);

    JPanel typePanel = new JPanel(new GridLayout(1, 6));
    typePanel.setBackground(PamsColor.DK_GREEN);

    JLabel TestDistrictL = new JLabel("District: ");
    TestDistrictL.setForeground(PamsColor.YELLOW);
    TestDistrictL.setHorizontalAlignment(JLabel.RIGHT);
    // The district list comes from importLogic, using the database link and the SA object from
    // master.
    TestDistrictC = new JComboBox(importLogic.getDistricts(dLink, master.getSA()));
    TestDistrictC.addMouseListener(this);

    JLabel TestMonthL = new JLabel("Test Month: ");
    TestMonthL.setForeground(PamsColor.YELLOW);
    TestMonthL.setHorizontalAlignment(JLabel.RIGHT);
    // Month values are two-digit strings, so saved preference values must use the same form for
    // readOptions to select them.
    TestMonthC = new JComboBox(new Object[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
    TestMonthC.addMouseListener(this);

    JLabel TestYearL = new JLabel("Test Year: ");
    TestYearL.setForeground(PamsColor.YELLOW);
    TestYearL.setHorizontalAlignment(JLabel.RIGHT);
    TestYearC = new JComboBox(importLogic.getYears("", 3, 4));
    TestYearC.addMouseListener(this);

    JPanel optionPanel = new JPanel(new GridLayout(2, 1));
    optionPanel.setBackground(PamsColor.DK_GREEN);

    gradebookCB = new JCheckBox("Do not merge into grades");
    gradebookCB.setBackground(PamsColor.DK_PANEL);
    gradebookCB.setToolTipText("<html>By selecting this option, scores will only be loaded to the testing database<br>and not affect your existing grades.<P><P><em><b>Caution<</b></em><P>It is <u>NOT</u> recommended to merge historical scores into the grade book.</html>");

    useRetestValidSectionCB = new JCheckBox("Calculate district grades for course retesters");
    useRetestValidSectionCB.setBackground(PamsColor.DK_PANEL);
    useRetestValidSectionCB.setToolTipText("<html>By selecting this option, students that are retesting a course with<br>a valid section number will receive a district score.<P><P><em><b>Caution<</b></em><P>It is <u>NOT</u> recommended to merge historical scores into the grade book.</html>");

    optionPanel.add(gradebookCB, null);
    optionPanel.add(useRetestValidSectionCB, null);

    typePanel.add(TestDistrictL, null);
    typePanel.add(TestDistrictC, null);
    typePanel.add(TestMonthL, null);
    typePanel.add(TestMonthC, null);
    typePanel.add(TestYearL, null);
    typePanel.add(TestYearC, null);
    TestYearC.addMouseListener(this);

    // readOptions must run after the month and year combos exist, since it selects saved values in
    // them, and after init has built Preference.
    readOptions();

    importPathT.setPreferredSize(new Dimension(480, 20));
    importPathT.setBackground(PamsColor.YELLOW);
    importPathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // A mouse release on this field opens the file chooser in mouseReleased.
    importPathT.addMouseListener(this);

    tablePanel.add(messagePanel);
    tablePanel.add(typePanel);
    tablePanel.add(optionPanel);
    tablePanel.add(importPathT);
}

/**
 * Builds the south panel with the four buttons above the status bar; each button also gets this
 * frame as mouse listener for hover hints.
 */
private void setButtonPanel() {
    southPanel = new JPanel(new BorderLayout());
    southPanel.setPreferredSize(new Dimension(0, 60));
    southPanel.setBackground(PamsColor.YELLOW);

    statusBar = new grStatusBar();

    JPanel buttonPanel = new JPanel(new GridLayout(1, 4, 10, 10));
    buttonPanel.setSize(new Dimension(0, 35));
    buttonPanel.setBackground(PamsColor.YELLOW);

    southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    southPanel.add(statusBar, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.NORTH);

    okayB = new miscButton("OK");
    okayB.addMouseListener(this);
    closeB = new miscButton("Close");
    closeB.addMouseListener(this);
    helpB = new miscButton("Help");
    helpB.addMouseListener(this);
    termsB = new miscButton("Terms");
    termsB.addMouseListener(this);

    okayB.addActionListener(
            new ActionListener() {

				@Override
                public void actionPerformed(ActionEvent e) {

                    // An empty or placeholder path stops here with a modal notice, before any
                    // confirmation or database work.
                    String tmpS = importPathT.getText();
                    tmpS = (tmpS != null) ? tmpS.trim() : "";
                    if (tmpS.equals("") | tmpS.equals("Click Here To Select File Location")) {
                        new showDialog(grEOCImport.this,
                                "You must select the location of the\nEOC Student Score file.\n\nPlease click inside the yellow box\nand select the location of the file.\n",
                                true);

                        return;
                    }

                    // The district choice appears only in the confirmation title here;
                    // writeOptions later stores it in setupMap.
                    String DIST = TestDistrictC.getSelectedItem().toString();
                    String MM = TestMonthC.getSelectedItem().toString();
                    String YYYY = TestYearC.getSelectedItem().toString();

                    String mmsgS = "Are you sure you want to convert the EOC Student Test Scores"
                            + "\n\nFor The Test Month: " + MM + " And Test Year: " + YYYY + "?";
                    // OK_CANCEL_OPTION makes the dialog return OK_OPTION, which has the same value
                    // 0 as YES_OPTION, so the test below passes only on OK.
                    int n = JOptionPane.showConfirmDialog(grEOCImport.this,
                            mmsgS,
                            "Import EOC Student Scores To District: " + DIST + "?",
                            JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.QUESTION_MESSAGE);

                    if (n != JOptionPane.YES_OPTION) {
                        new showDialog(grEOCImport.this, "No records were changed.", true);
                        return;
                    }

                    // The test table columns are checked before any option is saved or any thread
                    // is started, so a failed check leaves preferences untouched.
                    if (!checkTableStructure()) {
                        new showDialog(grEOCImport.this, "Unable to continue since a problem was found\nwhile attempting to create the `" + _TEST + "` database.", true);
                        return;
                    }

                    // Order matters here. isCanceled is reset for the new run; writeOptions puts
                    // the test district, month, year and flags into setupMap for processRecord and
                    // the print headers; only then does runUpload start the worker.
                    isCanceled = false;
                    writeOptions();
                    runUpload();

                } /* End actionPerformed()		*/
            }                                  /* End ActionListener	*/
    );                                 /* End  okayB.addActionListener( */

    closeB.addActionListener(
            new ActionListener() {

				@Override
                public void actionPerformed(ActionEvent e) {
                    // Setting isCanceled before cleanup lets a running import, whose loop ends
                    // once cleanup stops Upload, report itself as terminated rather than complete.
                    isCanceled = true;
                    cleanup();
                    dispose();
                } /* End actionPerformed()	*/
            }                                  /* End ActionListener	*/
    );

    helpB.addActionListener(
            new ActionListener() {

				@Override
                public void actionPerformed(ActionEvent e) {
                    // The wait cursor covers construction of the help box and is restored right
                    // after.
                    setCursor(wCURSOR);
                    new miscHelpBox(grEOCImport.this, getProgram(), "[helpgrEOCImport]", "grEOCImport.txt", true);
                    setCursor(dCURSOR);
                } /* End actionPerformed()	*/
            }                                  /* End ActionListener	*/
    );

    termsB.addActionListener(
            new ActionListener() {

				@Override
                public void actionPerformed(ActionEvent e) {
                    setCursor(wCURSOR);
                    new miscDoTerms();
                    setCursor(dCURSOR);
                } /* End actionPerformed()	*/
            }                                  /* End ActionListener	*/
    );

    buttonPanel.add(okayB, null);
    buttonPanel.add(closeB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
}

/**
 * Lays out the three parts built earlier, so it must be called after setTitlePanel, setTablePanel
 * and setButtonPanel.
 */
private void setConPane() {
    Container conPane = null;
    conPane = getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(PamsColor.DK_GREEN);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(southPanel, BorderLayout.SOUTH);
}

/**
 * Returns false if building the miscLeapGeeDB object throws, or if mju holds an exception after
 * the four checkElement calls. The failure is printed, not rethrown, and the OK handler then stops
 * with a message.
 */
public boolean checkTableStructure() {
    if (DEBUG()) {
        System.out.println("Checking Table Structure");
    }

    boolean isGood = true;
    try {
        // Uses the CO connection and the district, school and year keys from setupMap, so
        // checkSecurity must have filled them.
        new miscLeapGeeDB(master.getCOConnection(),
                getSetupMap().get("district").toString(),
                getSetupMap().get("school").toString(),
                getSetupMap().get("year").toString(), getProgram(), getSource(), getVersion());

        miscJPAMSUtils mju = new miscJPAMSUtils(master.getConnection());
        // Checks four columns of the `test` table, each with a column type; getLastException is
        // consulted once, after all four calls.
        mju.checkElement("tseocscore", "test", "int2");
        mju.checkElement("tseocgrade", "test", "char(2)");
        mju.checkElement("tseocstatecourse", "test", "text");
        mju.checkElement("tseocstatecode", "test", "char(12)");

        if (mju.getLastException() != null) {
            mju.getLastException().printStackTrace();
            isGood = false;
        }

    } catch (Exception e) {
        e.printStackTrace();
        isGood = false;
    }

    return isGood;
}

/**
 * Restores the path, month and year saved under this program's source name; with no saved rows,
 * the path field gets the placeholder and the combos keep their first items.
 */
private void readOptions() {
    ResultSet rs = null;

    String importPathS = "Click Here To Select File Location";
    String TestMonthCS = "";
    String TestYearCS = "";

    try {
        rs = Preference.getAllPreference(getSource());

        // first() both tests for an empty result and moves the cursor, which is why beforeFirst
        // follows. Both calls need a scrollable result set; a forward-only one throws
        // SQLException, which is only printed.
        if (!rs.first()) {
            importPathT.setText(importPathS);
            return;
        }
        rs.beforeFirst();   // move cursor back to top to start reading records again.
        while (rs.next()) {
            // Null keys or values become empty strings, unknown keys are ignored, and a repeated
            // key keeps its last value.
            String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
            String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
            if (keyCode.equals("importPathS")) {
                importPathS = keyValue;
            } else if (keyCode.equals("TestMonthCS")) {
                TestMonthCS = keyValue;
            } else if (keyCode.equals("TestYearCS")) {
                TestYearCS = keyValue;
            }
        }
    } catch (SQLException sqle) {
        sqle.printStackTrace();
    } catch (Exception ie) {
        System.out.println("preferences not found");
        ie.printStackTrace();
    } finally {
        if (rs != null) {
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
                rs = null;
            }
        }
    }

    // Also reached after an exception, in which case the values read before it, or the defaults,
    // are applied.
    importPathT.setText(importPathS);
    // On a non-editable JComboBox, setSelectedItem leaves the selection unchanged when the saved
    // string is not one of its items, for example a month saved as "7" instead of "07".
    if (!TestMonthCS.isEmpty()) {
        TestMonthC.setSelectedItem(TestMonthCS);
    }
    if (!TestYearCS.isEmpty()) {
        TestYearC.setSelectedItem(TestYearCS);
    }
}

/**
 * Saves the path, month and year to preferences, then copies all five choices into setupMap for
 * processRecord and the print headers; a preference failure is printed and does not stop the
 * setupMap step.
 */
private void writeOptions() {
    // read values from check boxes and write to preferences
    try {
        Preference.setPreference("importPathS", importPathT.getText());
        Preference.setPreference("TestMonthCS", TestMonthC.getSelectedItem().toString());
        Preference.setPreference("TestYearCS", TestYearC.getSelectedItem().toString());
    } catch (Exception e) {
        System.out.println("preferences not set properly");
        e.printStackTrace();
    }

    // write settings to the setupMap
    getSetupMap().put("testdistrict", TestDistrictC.getSelectedItem().toString());
    getSetupMap().put("testmonth", TestMonthC.getSelectedItem().toString());
    getSetupMap().put("testyear", TestYearC.getSelectedItem().toString());
    // The two checkbox states are stored as Boolean objects, not strings.
    getSetupMap().put("skipgradebook", gradebookCB.isSelected());
    getSetupMap().put("usevalidsection", useRetestValidSectionCB.isSelected());
}

/*****************************************************************************************************
Implemented Methods
 *****************************************************************************************************/
@Override
public void mouseClicked(MouseEvent e) {
}                    // Just to comply with the interface

/**
 * Shows a hint for whichever tracked component the pointer enters; other sources leave the text
 * unchanged until mouseExited clears it.
 */
@Override
public void mouseEntered(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == okayB) {
        statusBar.setText("Start The Import Conversion Process.");
    } else if (obj == closeB) {
        statusBar.setText("Quit And Exit This Application.");
    } else if (obj == helpB) {
        statusBar.setText("Display Application Specific Help.");
    } else if (obj == termsB) {
        statusBar.setText("Display JPAMS Terms of Use File.");
    } else if (obj == importPathT) {
        statusBar.setText("Click To Select The Location Of The EOC Student Score CSV Import File.");
    } else if (obj == TestDistrictC) {
        statusBar.setText("Select Your District Of The EOC Student Score CSV Import File.");
    } else if (obj == TestMonthC) {
        statusBar.setText("Select The Test Month Of The EOC Student Score CSV Import File.");
    } else if (obj == TestYearC) {
        statusBar.setText("Select The Test Year Of The EOC Student Score CSV Import File.");
    }
}

@Override
public void mouseExited(MouseEvent e) {
    statusBar.setText(null);
}

@Override
public void mousePressed(MouseEvent e) {
}                    // Just to comply with the interface

/**
 * On release over the path field, the chooser starts with an empty file when the field holds the
 * placeholder or nothing, and with the current path otherwise.
 */
@Override
public void mouseReleased(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == importPathT) {
        String tmpS = importPathT.getText();
        tmpS = (tmpS != null) ? tmpS.trim() : "";
        File myFile = (tmpS.equals("") | tmpS.equals("Click Here To Select File Location")) ? new File("") : new File(tmpS);

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Import CSV File");
        chooser.setSelectedFile(myFile);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // A save dialog is used to pick the import file. APPROVE_OPTION only triggers the debug
        // print, and afterwards the field is refreshed from the chooser's selected file, whichever
        // button closed the dialog.
        int returnVal = chooser.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            if (DEBUG()) {
                System.out.println("Displaying showSaveDialog");
            }
        }
        String fileNameS = chooser.getSelectedFile().getPath();
        fileNameS = (fileNameS != null) ? fileNameS.trim() : "";
        importPathT.setText(fileNameS);
    }
} /* End	mouseReleased()	*/

/*****************************************************************************
Custom Methods
 *****************************************************************************/
final void cleanup() {
    // Stops whatever may still be running: the title panel through its own cleanup, the progress
    // timer, and the upload, whose stop pushes current to lengthOfTask and so ends the read loop
    // in ActualTask.
    if (titlePanel != null) {
        titlePanel.cleanup();
    }

    if (timer != null) {
        timer.stop();
    }
    if (upload != null) {
        upload.stop();
    }
}

/**
 * Starts a run. Upload launches the import on a grSwingWorker, while a Swing Timer polls progress
 * once a second and hides the status bar once done() is true.
 */
private void runUpload() {

    // Initial maximum, kept until ActualTask counts the file's lines and replaces it along with
    // the status bar maximum.
    lengthOfTask = 99999;
    upload = new Upload();
    statusBar.setMinimum(0);
    statusBar.setMaximum(lengthOfTask);
    statusBar.setVisible(true);

    //Then set up a timer so we can check progress regularly.
    timer = new Timer(1000, new ActionListener() {

		@Override
        public void actionPerformed(ActionEvent evt) {
            // Shows lengthOfTask - 1 as the total because current also counts the header line; a
            // 101-line file with one header and 100 rows displays a total of 100.
            statusBar.setText("Processing " + upload.getCurrent() + " of " + (lengthOfTask - 1));
            statusBar.setValue(upload.getCurrent());
            // Once current reaches lengthOfTask, the timer stops itself and the status bar is
            // cleared and hidden.
            if (upload.done()) {
                timer.stop();
                upload.stop();
                statusBar.setText(null);
                statusBar.setVisible(false);
            }
        }                                    /* End actionPerformed()	*/
    });
    // go() resets current to 0 before the timer's first tick, which comes a second after start.
    upload.go();
    timer.start();
}

/**
 * Thin control over the shared progress fields: it holds no state of its own and reads and writes
 * the outer current and lengthOfTask.
 */
class Upload {

    /*****************************************************************************
    Custom Methods
     *****************************************************************************/
     void go() {

        // Resets progress for the new run before the worker starts.
        current = 0;
        final grSwingWorker worker = new grSwingWorker() {

            @Override
            public Object construct() {
                // The whole import runs in ActualTask's constructor, so creating it inside
                // construct() is what performs the work.
                return new ActualTask();
            }
        };
        worker.start();
    }

    int getLengthOfTask() {
        return lengthOfTask;
    }

    int getCurrent() {
        return current;
    }

    /**
     * Marks the run finished by jumping current to the end; ActualTask's loop compares current
     * with lengthOfTask after each line and exits.
     */
    void stop() {
        current = lengthOfTask;
    }

    boolean done() {

        boolean isDone = false;
        if (current >= lengthOfTask) {
            isDone = true;
        }
        return isDone;

    } /* End done()	*/

}    /* End class Upload	*/

/**
 * Performs one import in its constructor: it checks that the file exists, counts its lines, checks
 * the header, feeds each data line to processRecord, tallies the results, and shows the summary
 * and tables.
 */
class ActualTask {

    /*****************************************************************************
    Constructor
     *****************************************************************************/
    public ActualTask() {
        String line;
        String value;
        int tokenCount;
        String columnHeader[];

        // Tallies for the summary: processed counts loop passes, while updated, created and errors
        // are summed from the digits of each processRecord result.
        int processed = 0;
        int updated = 0;
        int created = 0;
        int errors = 0;

        // Fourteen columns for the import log. displayReport's width arrays have one entry per
        // column, so this header and those arrays must stay the same length.
        PamsData reportPD = new PamsData();
        reportPD.set_HEADER(new Vector(
                Arrays.asList(
                        new String[]{
                                "Dist",
                                "Sch",
                                "Sidno",
                                "Last Name",
                                "First Name",
                                "State ID",
                                "GD",
                                "Course",
                                "Section",
                                "Scale",
                                "Level",
                                "Score",
                                "Grade",
                                "Status"
                        }
                )
        )
        );
        // Published in setupMap before processing, so processRecord, which receives the map, can
        // reach the report, error and assignment collections; each run replaces the previous ones.
        getSetupMap().put("reportPD", reportPD);

        PamsData errorPD = new PamsData();
        errorPD.set_HEADER(new Vector(
                Arrays.asList(
                        new String[]{
                                "CSV Row",
                                "Error Message"
                        }
                )
        )
        );
        // Two-column error table of CSV row and message; displayErrors gives the first column 65
        // pixels and the rest 515.
        getSetupMap().put("errorPD", errorPD);

        HashMap assignmentMap = new HashMap();
        getSetupMap().put("assignmentMap", assignmentMap);

        try {
            tokenCount = 0;
            // The path is read straight from the text field at run time, not from preferences; a
            // missing file ends the run with a notice.
            File defaultFile = new File(importPathT.getText());
            if (!defaultFile.exists()) {
                new showDialog(grEOCImport.this, "Unable to find the file you selected for import.", true);
                return;
            }

            Connection conn = master.getConnection();
            // State course names keyed by state code are loaded once per run and passed to every
            // processRecord call.
            HashMap stateCourses = loadStateCourses();

            FileReader fr = new FileReader(defaultFile);
            BufferedReader br = new BufferedReader(fr);

            // A first pass counts every line, header included, to set lengthOfTask and the status
            // bar maximum; the file is then reopened for the real pass.
            int totalCount = 0;
            while ((br.readLine()) != null) {
                totalCount++;
            }

            lengthOfTask = totalCount;
            statusBar.setMaximum(lengthOfTask);
            fr.close();
            br.close();


            if (DEBUG()) {
                System.out.println(defaultFile);
            }
            fr = new FileReader(defaultFile);
            br = new BufferedReader(fr);

            // current becomes 1 for the header, so during the loop current equals the position of
            // the line just read, and it is passed to processRecord as that position.
            current++;
            line = br.readLine();

            // An empty file sets current to lengthOfTask so the timer stops, then reports LEVEL 4.
            if (line == null) {
                current = lengthOfTask;
                new showDialog(grEOCImport.this, _ERROR_READ + "\n\nPlease Assure The Selected File Is In The Correct Format. (LEVEL 4)", true);
                return;
            }

            if (DEBUG()) {
                System.out.println("");
                System.out.println("XXX>" + line);
            }

            // kill those double quotes
            line = line.replaceAll("\"", "");

            // column header repairs
            line = line.replaceAll("Analysis, Prob.,", "Analysis Prob.");
            // Only the header line has its quotes stripped and these phrases joined. Removing the
            // commas inside them keeps the comma tokenizer from splitting one column name into
            // several. replaceAll takes a regular expression, so each '.' here matches any
            // character.
            line = line.replaceAll("Patterns, Relations,", "Patterns Relations");
            line = line.replaceAll("Pat., Rel.,", "Pat. Rel.");
            line = line.replaceAll("Measurement,", "Measurement");

            line = line.replaceAll("System,", "System");
            line = line.replaceAll("GM Similarity,", "GM Similarity ");
            line = line.replaceAll("Right Triangles,", "Right Triangles ");

            //Tokenize and store the header
            miscStringTokenizer tokenizer = new miscStringTokenizer(line, ",");
            // Each header name is scrubbed and upper-cased before it is stored in columnHeader,
            // which processRecord receives with every line.
            tokenCount = tokenizer.countTokens();
            columnHeader = new String[tokenCount + 1];

            System.out.println("Column Headers: " + line);
            for (int ii = 0; ii <= tokenCount; ii++) {
                value = StringUtil.scrub(tokenizer.nextToken()).toUpperCase();
                columnHeader[ii] = value;

                System.out.println(ii + " >" + value);
            }
            System.out.println("Token Count: " + tokenCount);

            // Only these column counts are accepted: 18 or 19 for one layout, and 70, 83, 85, 100,
            // 114, 119 or 132 for the other. Any other count, for example 20, stops with LEVEL 1
            // and forces current to the end so the timer stops.
            if (tokenCount != 18 && tokenCount != 19
                    && tokenCount != 70
                    && tokenCount != 83
                    && tokenCount != 85
                    && tokenCount != 100
                    && tokenCount != 114
                    && tokenCount != 119
                    && tokenCount != 132) {
                current = lengthOfTask;
                new showDialog(grEOCImport.this, _ERROR_READ + "\n\nPlease Assure The Selected File Is In The Correct Format. (LEVEL 1)\nToken count: " + tokenCount, true);
                return;
            }
            // Layouts of 19 or fewer columns must begin with a District Code column (LEVEL 2),
            // larger ones with Administration Month (LEVEL 3); equalsIgnoreCase is needed because
            // the stored names were upper-cased.
            if ((tokenCount <= 19) && !columnHeader[0].equalsIgnoreCase("District Code")) {
                current = lengthOfTask;
                new showDialog(grEOCImport.this, _ERROR_READ + "\n\nPlease Assure The Selected File Is In The Correct Format. (LEVEL 2)", true);
                return;
            }
            if ((tokenCount > 19) && !columnHeader[0].equalsIgnoreCase("Administration Month")) {
                current = lengthOfTask;
                new showDialog(grEOCImport.this, _ERROR_READ + "\n\nPlease Assure The Selected File Is In The Correct Format. (LEVEL 3)", true);
                return;
            }

            // Start reading content
            System.out.println("");
            do {
                current++;
                processed++;
                line = br.readLine();

                if (DEBUG()) {
                    System.out.println(current + ": " + line);
                }

                // Permission is checked again on every line from SA's pass type; anything but RW
                // blanks the line and forces current to the end, ending the loop before that line
                // is processed.
                if (!master.getSA().getPassType().equals("RW")) {
                    line = null;
                    current = lengthOfTask;
                    new showDialog(grEOCImport.this, "Permission Denied.\n\nPlease See Your Administrator If You Feel this is Incorrect.", true);
                }

                if (line != null) {
                    // current is passed as the line's position in the file, and the shared
                    // setupMap carries the test choices, the flags, and the report, error and
                    // assignment collections.
                    int value2 = importLogic.processRecord(conn, getSetupMap(),
                            master.getSA(), current, line, columnHeader, stateCourses);

                    if (DEBUG() && ((value2 == 0) | (value2 >= 100))) {
                        System.out.println(current + ": " + line);
                    }

                    // hundreds digit = errors, tens digit = created, ones digit = updated
                    switch (value2) {

                        // The result packs three counts into decimal digits: for example, 213 adds
                        // 2 errors, 1 created and 3 updated, while 0 counts as one error. Only the
                        // listed combinations are handled, each with its own case.
                        case 0:
                            errors++;
                            break;

                        case 1:
                            updated++;
                            break;
                        case 2:
                            updated += 2;
                            break;
                        case 3:
                            updated += 3;
                            break;
                        case 4:
                            updated += 4;
                            break;
                        case 5:
                            updated += 5;
                            break;
                        case 6:
                            updated += 6;
                            break;

                        case 10:
                            created++;
                            break;
                        case 11:
                            created++;
                            updated++;
                            break;
                        case 12:
                            created++;
                            updated += 2;
                            break;
                        case 13:
                            created++;
                            updated += 3;
                            break;
                        case 14:
                            created++;
                            updated += 4;
                            break;
                        case 15:
                            created++;
                            updated += 5;
                            break;
                        case 20:
                            created += 2;
                            break;
                        case 21:
                            created += 2;
                            updated++;
                            break;
                        case 22:
                            created += 2;
                            updated += 2;
                            break;
                        case 23:
                            created += 2;
                            updated += 3;
                            break;
                        case 24:
                            created += 2;
                            updated += 4;
                            break;
                        case 30:
                            created += 3;
                            break;
                        case 31:
                            created += 3;
                            updated++;
                            break;
                        case 32:
                            created += 3;
                            updated += 2;
                            break;
                        case 33:
                            created += 3;
                            updated += 3;
                            break;
                        case 40:
                            created += 4;
                            break;
                        case 41:
                            created += 4;
                            updated++;
                            break;
                        case 42:
                            created += 4;
                            updated += 2;
                            break;
                        case 50:
                            created += 5;
                            break;
                        case 51:
                            created += 5;
                            updated++;
                            break;
                        case 60:
                            created += 6;
                            break;

                        case 100:
                            errors++;
                            break;
                        case 101:
                            errors++;
                            updated++;
                            break;
                        case 102:
                            errors++;
                            updated += 2;
                            break;
                        case 103:
                            errors++;
                            updated += 3;
                            break;
                        case 104:
                            errors++;
                            updated += 4;
                            break;
                        case 105:
                            errors++;
                            updated += 5;
                            break;
                        case 110:
                            errors++;
                            created++;
                            break;
                        case 111:
                            errors++;
                            created++;
                            updated++;
                            break;
                        case 112:
                            errors++;
                            created++;
                            updated += 2;
                            break;
                        case 113:
                            errors++;
                            created++;
                            updated += 3;
                            break;
                        case 114:
                            errors++;
                            created++;
                            updated += 4;
                            break;
                        case 120:
                            errors++;
                            created += 2;
                            break;
                        case 121:
                            errors++;
                            created += 2;
                            updated++;
                            break;
                        case 122:
                            errors++;
                            created += 2;
                            updated += 2;
                            break;
                        case 123:
                            errors++;
                            created += 2;
                            updated += 3;
                            break;
                        case 130:
                            errors++;
                            created += 3;
                            break;
                        case 131:
                            errors++;
                            created += 3;
                            updated++;
                            break;
                        case 132:
                            errors++;
                            created += 3;
                            updated += 2;
                            break;
                        case 140:
                            errors++;
                            created += 4;
                            break;
                        case 150:
                            errors++;
                            created += 5;
                            break;

                        case 200:
                            errors += 2;
                            break;
                        case 201:
                            errors += 2;
                            updated++;
                            break;
                        case 202:
                            errors += 2;
                            updated += 2;
                            break;
                        case 203:
                            errors += 2;
                            updated += 3;
                            break;
                        case 204:
                            errors += 2;
                            updated += 4;
                            break;
                        case 210:
                            errors += 2;
                            created++;
                            break;
                        case 211:
                            errors += 2;
                            created++;
                            updated++;
                            break;
                        case 212:
                            errors += 2;
                            created++;
                            updated += 2;
                            break;
                        case 213:
                            errors += 2;
                            created++;
                            updated += 3;
                            break;
                        case 220:
                            errors += 2;
                            created += 2;
                            break;
                        case 221:
                            errors += 2;
                            created += 2;
                            updated++;
                            break;
                        case 222:
                            errors += 2;
                            created += 2;
                            updated += 2;
                            break;
                        case 230:
                            errors += 2;
                            created += 3;
                            break;

                        case 300:
                            errors += 3;
                            break;
                        case 301:
                            errors += 3;
                            updated++;
                            break;
                        case 302:
                            errors += 3;
                            updated += 2;
                            break;
                        case 303:
                            errors += 3;
                            updated += 3;
                            break;
                        case 310:
                            errors += 3;
                            created++;
                            break;
                        case 311:
                            errors += 3;
                            created++;
                            updated++;
                            break;
                        case 312:
                            errors += 3;
                            created++;
                            updated += 2;
                            break;
                        case 320:
                            errors += 3;
                            created += 2;
                            break;

                        case 400:
                            errors += 4;
                            break;
                        case 401:
                            errors += 4;
                            updated++;
                            break;
                        case 402:
                            errors += 4;
                            updated += 2;
                            break;
                        case 410:
                            errors += 4;
                            created++;
                            break;
                        case 411:
                            errors += 4;
                            created++;
                            updated++;
                            break;
                        case 420:
                            errors += 4;
                            created += 2;
                            break;

                        case 500:
                            errors += 5;
                            break;
                        case 501:
                            errors += 5;
                            updated++;
                            break;
                        case 510:
                            errors += 5;
                            created++;
                            break;

                        case 600:
                            errors += 6;
                            break;

                        // Any result not listed above, such as 7 or 250, is printed and counted as
                        // one error.
                        default:
                            System.out.println(current + ": value: " + value2);
                            errors++;
                            break;
                    }

                    if (DEBUG() && errors > 0) {
                        System.out.println("value: " + value2);
                        System.out.println(current + ": " + line);
                    }
                }
            } while ((!(current >= lengthOfTask)) && line != null);

            fr.close();
            br.close();

            // Forcing current to the end lets the timer stop and hide the status bar on its next
            // tick.
            current = lengthOfTask;
            // isCanceled is true here only when Close was pressed during this run, since OK
            // cleared it before starting.
            if (isCanceled) {
                JOptionPane.showMessageDialog(grEOCImport.this, defaultFile + " Import Was Terminated.", "Import Terminated", JOptionPane.INFORMATION_MESSAGE);
            } else {
                String msg = defaultFile + " Import Complete"
                        + "\n\n" + processed + " import records were processed."
                        + "\n" + created + " test records were created."
                        + "\n" + updated + " test records were updated."
                        + "\n" + errors + " test records had errors.";

                if (DEBUG()) {
                    System.out.println(msg);
                }
                JOptionPane.showMessageDialog(grEOCImport.this, msg, "Import Complete", JOptionPane.INFORMATION_MESSAGE);
            }

            // errors
            if (DEBUG()) {
                System.out.println("errorPD.getRowCount() = " + errorPD.getRowCount());
            }
            // The error and report tables open only when they have rows, errors first, each in its
            // own modeless dialog.
            if (errorPD.getRowCount() > 0) {
                displayErrors(defaultFile.getName(), errors, errorPD);
            }

            // report
            if (reportPD.getRowCount() > 0) {
                displayReport(defaultFile.getName(), reportPD);
            }

        } catch (Exception e) {
            // Any exception, including I/O errors on the file, goes to PAMSErrorReporter with this
            // task as the source and the district, school and year from setupMap.
            new PAMSErrorReporter(this, getSetupMap().get("district").toString(),
                    getSetupMap().get("school").toString(),
                    getSetupMap().get("year").toString(),
                    getProgram(), getSource(), getVersion(),
                    e);

            e.printStackTrace();
        }

    } /* End constructor	*/
    /*****************************************************************************
            displayErrors
    *****************************************************************************/

    private void displayErrors(final String fileName, final int errors, final PamsData errorPD) {
        // Shows errorPD in a sortable table in its own dialog; the title panel created here is
        // cleaned up whichever way the dialog is closed, by the window's close box or by the Close
        // button.
        final grTitlePanel titleP = new grTitlePanel("/images/belbetec-lower.png");
        final JDialog errorWindow = new JDialog();

        WindowAdapter wa = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent we) {

                if (titleP != null) {
                    titleP.cleanup();
                }
                errorWindow.dispose();
            }
        };
        errorWindow.addWindowListener(wa);
        errorWindow.setTitle("Error Log Table for " + fileName);

        Container tempCon = errorWindow.getContentPane();
        tempCon.setLayout(new BorderLayout());
        tempCon.setBackground(PamsColor.DK_GREEN);

        titleP.setTitleA("Error Log Table");
        titleP.setTitleB("<html><em><b>" + getProgram() + "</b></em></html>");
        titleP.setTitleC("\"CSV Row\" is the import file row.");
        tempCon.add(titleP, BorderLayout.NORTH);

        // The model is built from errorPD's rows and header; grTableSorter wraps it, and the
        // sorter is handed the table's header.
        DefaultTableModel model = new DefaultTableModel(errorPD.get_ROWS(), errorPD.get_HEADER());

        grTableSorter sorter = new grTableSorter(model);
        JTable table = new JTable(sorter);
        JTableHeader tableHeader = table.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = table.getColumnModel();
        TableColumn column = null;
        DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
        TableCellRenderer tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();
        for (int ii = 0; ii < count; ii++) {
            column = tcm.getColumn(ii);
            // The CSV Row column is fixed at 65 pixels and each other column at 515, totalling 580
            // for the two-column table. With AUTO_RESIZE_OFF these widths stay fixed inside the
            // 600-pixel dialog.
            column.setMinWidth((ii == 0) ? 65 : 515);
            column.setMaxWidth((ii == 0) ? 65 : 515);
            column.setPreferredWidth((ii == 0) ? 65 : 515);
            column.setCellRenderer(dtcr);
            column.setHeaderRenderer(tableCellRenderer);
        }
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane jsp = new JScrollPane(table);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        tempCon.add(jsp, BorderLayout.CENTER);

        JPanel buttonP = new JPanel();
        buttonP.setBackground(PamsColor.YELLOW);
        miscButton printB = new miscButton("Print");

        printB.addActionListener(
                new ActionListener() {

					@Override
                    public void actionPerformed(ActionEvent e) {
                        int[] rowPrint = table.getSelectedRows();
                        int lastCount = table.getSelectedRowCount();
                        if (rowPrint.length == 0) {
                            for (int x = 0; x < lastCount; x++) {
                                rowPrint[x] = x;
                            }
                        }

                        int REPORT_TYPE = 2;

                        String HEADER = "END OF COURSE STUDENT SCORE FILE IMPORT";
                        String SUBHEADER = "File \"" + fileName + "\" Has " + errors + " Reported Errors";

                        // The print header reads testmonth and testyear from setupMap, which
                        // writeOptions stored before the run started.
                        String HEADER_TOPLEFT = "Test Month: " + getSetupMap().get("testmonth").toString();
                        String HEADER_MIDDLELEFT = "Test Year: " + getSetupMap().get("testyear").toString();
                        String HEADER_BOTTOMLEFT = "";
                        String HEADER_MIDDLERIGHT = "";
                        String HEADER_BOTTOMRIGHT = getVersion();
                        String FOOTER_TOPLEFT = "";
                        String FOOTER_BOTTOMLEFT = "";
                        String FOOTER_TOPRIGHT = "";

                        miscPrintJasperReport jasperR = new miscPrintJasperReport(table, REPORT_TYPE, HEADER, SUBHEADER,
                                HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT,
                                HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT,
                                FOOTER_TOPLEFT, FOOTER_TOPRIGHT, FOOTER_BOTTOMLEFT,
                                7, 7, 999999,
                                rowPrint);

                    } /* End actionPerformed()	*/
                }                                  /* End ActionListener	*/
        );                                 /* End  printB.addActionListener( */

        miscButton exitB = new miscButton("Close");
        exitB.addActionListener(new ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
                if (titleP != null) {
                    titleP.cleanup();
                }
                errorWindow.dispose();
            }
        } /* End ActionListener	*/);

        buttonP.add(printB);
        buttonP.add(exitB);
        tempCon.add(buttonP, BorderLayout.SOUTH);

        // The dialog is centred the same way as the main window, at 600 by 500 on a screen height
        // reduced by one twenty-fifth.
        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= (screenHeight / 25);

        errorWindow.setBounds((screenWidth - 600) / 2, (screenHeight - 500) / 2, 600, 500);
        errorWindow.setResizable(false);
        errorWindow.setVisible(true);
    } /* End displayErrors()	*/

    /*****************************************************************************
            displayReport
    *****************************************************************************/
    private void displayReport(final String fileName, final PamsData reportPD) {
        // Same layout as displayErrors but for reportPD, with per-column widths and a subheader
        // that counts the table's rows when Print is pressed.
        final grTitlePanel titleP = new grTitlePanel("/images/belbetec-lower.png");
        final JDialog errorWindow = new JDialog();

        WindowAdapter wa = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent we) {
                if (titleP != null) {
                    titleP.cleanup();
                }
                errorWindow.dispose();
            }
        };
        errorWindow.addWindowListener(wa);
        errorWindow.setTitle("Import Log Table for " + fileName);

        Container tempCon = errorWindow.getContentPane();
        tempCon.setLayout(new BorderLayout());
        tempCon.setBackground(PamsColor.DK_GREEN);

        titleP.setTitleA("Import Log Table");
        titleP.setTitleB("<html><em><b>" + getProgram() + "</b></em></html>");
        titleP.setTitleC("");
        tempCon.add(titleP, BorderLayout.NORTH);

        DefaultTableModel model = new DefaultTableModel(reportPD.get_ROWS(), reportPD.get_HEADER());

        grTableSorter sorter = new grTableSorter(model);
        JTable table = new JTable(sorter);
        JTableHeader tableHeader = table.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = table.getColumnModel();
        TableColumn column = null;
        DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
        TableCellRenderer tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();

        // One width per report column, in header order; only Course (index 7) can grow, from 75 up
        // to 90 pixels. The preferred widths total 795 pixels, so with AUTO_RESIZE_OFF the table
        // scrolls horizontally in the 600-pixel dialog. The loop indexes these arrays by column,
        // so more than 14 columns would throw ArrayIndexOutOfBoundsException.
        int[] minArray = {30, 30, 60, 90, 90, 65, 20, 75, 60, 30, 115, 35, 35, 60};
        int[] maxArray = {30, 30, 60, 90, 90, 65, 20, 90, 60, 30, 115, 35, 35, 60};
        int[] prefArray = {30, 30, 60, 90, 90, 65, 20, 75, 60, 30, 115, 35, 35, 60};

        int count = tcm.getColumnCount();
        for (int ii = 0; ii < count; ii++) {
            column = tcm.getColumn(ii);
            column.setMinWidth(minArray[ii]);
            column.setMaxWidth(maxArray[ii]);
            column.setPreferredWidth(prefArray[ii]);
            column.setCellRenderer(dtcr);
            column.setHeaderRenderer(tableCellRenderer);
        }
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JScrollPane jsp = new JScrollPane(table);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        tempCon.add(jsp, BorderLayout.CENTER);

        JPanel buttonP = new JPanel();
        buttonP.setBackground(PamsColor.YELLOW);
        miscButton printB = new miscButton("Print");

        printB.addActionListener(
                new ActionListener() {

					@Override
                    public void actionPerformed(ActionEvent e) {
                        int[] rowPrint = table.getSelectedRows();
                        int lastCount = table.getSelectedRowCount();
                        if (rowPrint.length == 0) {
                            for (int x = 0; x < lastCount; x++) {
                                rowPrint[x] = x;
                            }
                        }

                        int REPORT_TYPE = 2;

                        String HEADER = "END OF COURSE STUDENT SCORE FILE IMPORT";
                        // table.getRowCount() is read when Print is pressed, so it counts all rows
                        // in the table, not only the selected ones.
                        String SUBHEADER = "File \"" + fileName + "\" Has " + table.getRowCount() + " Records Reported";

                        String HEADER_TOPLEFT = "Test Month: " + getSetupMap().get("testmonth").toString();
                        String HEADER_MIDDLELEFT = "Test Year: " + getSetupMap().get("testyear").toString();
                        String HEADER_BOTTOMLEFT = "";
                        String HEADER_MIDDLERIGHT = "";
                        String HEADER_BOTTOMRIGHT = getVersion();
                        String FOOTER_TOPLEFT = "";
                        String FOOTER_BOTTOMLEFT = "";
                        String FOOTER_TOPRIGHT = "";

                        miscPrintJasperReport jasperR = new miscPrintJasperReport(table, REPORT_TYPE, HEADER, SUBHEADER,
                                HEADER_TOPLEFT, HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT,
                                HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT,
                                FOOTER_TOPLEFT, FOOTER_TOPRIGHT, FOOTER_BOTTOMLEFT,
                                7, 7, 999999,
                                rowPrint);

                    } /* End actionPerformed()	*/
                }                                  /* End ActionListener	*/
        );                                 /* End  printB.addActionListener( */

        miscButton exitB = new miscButton("Close");
        exitB.addActionListener(new ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
                if (titleP != null) {
                    titleP.cleanup();
                }
                errorWindow.dispose();
            }
        } /* End ActionListener	*/);

        buttonP.add(printB);
        buttonP.add(exitB);
        tempCon.add(buttonP, BorderLayout.SOUTH);

        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= (screenHeight / 25);

        errorWindow.setBounds((screenWidth - 600) / 2, (screenHeight - 500) / 2, 600, 500);
        errorWindow.setResizable(false);
        errorWindow.setVisible(true);
    } /* End displayReport()	*/

}    /* End ActualTask	*/

/**
 * Maps each state course code to its upper-cased state course name for processRecord; a query
 * failure is printed, and whatever was read so far, possibly nothing, is returned.
 */
private HashMap loadStateCourses() {
    HashMap map = new HashMap();
    PCLDataLink dlink = new PCLDataLink(master.getConnection());
    ResultSet rs = null;
    // PostgreSQL's DISTINCT ON (cocode) keeps one row per code and the WHERE clause drops empty
    // codes; without ORDER BY, which row survives for a given code is not fixed.
    String sql = "select distinct on (cocode) cocorstate, cocode from coursestate where cocode != ''";

    try {
        rs = dlink.executeQuery(sql, false);
        while (rs.next()) {
            String name = StringUtil.scrub(rs.getString("cocorstate").toUpperCase());
            String statecode = StringUtil.scrub(rs.getString("cocode"));
            // If two codes scrub to the same key, the later row overwrites the earlier one.
            map.put(statecode, name);
        }

    } catch (SQLException sqle) {
        sqle.printStackTrace();
    } finally {
        if (rs != null) {
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
                rs = null;
            }
        }
    }

    return map;
}

/**
 * Sets master, decides permission and fills setupMap; returns true only when the user has RW
 * access, which the constructor requires before calling init.
 */
private boolean checkSecurity(Master m) {
    boolean hasSecurity = false;
    master = m;

    // When pk is "Y", permissions come from secadd for this category and program, and the pass
    // type is pushed into SA so ActualTask's per-line check sees the same value.
    if (master.pk.equalsIgnoreCase("Y")) {
        secadd thisAdd = new secadd(master, getCategory(), getProgram());
        master.getSA().setPassType(thisAdd.passType);
        getSetupMap().put("permit", thisAdd.passType);
        getSetupMap().put("school", thisAdd.schoolNumberS);
        getSetupMap().put("district", thisAdd.schoolDistrictS);
        getSetupMap().put("login", thisAdd.login);
        getSetupMap().put("profile", thisAdd.useProfile);
        getSetupMap().put("userid", thisAdd.userID);

        // Any pass type other than RW shows a blocking notice and returns false; closing the
        // notice runs cleanup and disposes the unbuilt frame.
        if (!thisAdd.passType.equals("RW")) {
            JDialog messWindow = new JDialog();
            messWindow.setTitle("PERMISSIONS BLOCK");

            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(PamsColor.DK_PANEL);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
            WarningMessage.setForeground(PamsColor.YELLOW);
            tempCon.add(WarningMessage);

            WindowAdapter wa = new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    cleanup();
                    grEOCImport.this.dispose();
                }
            };
            messWindow.addWindowListener(wa);
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.setVisible(true);

            hasSecurity = false;
        } else {
            hasSecurity = true;
        }

    } else {
        // Otherwise the user gets RW, and district and school come from master, with a NOLOGIN
        // login and an empty profile and user id.
        master.getSA().setPassType("RW");

        getSetupMap().put("district", master.getDistrict());
        getSetupMap().put("school", master.getSchool());
        getSetupMap().put("permit", "RW");
        getSetupMap().put("login", "NOLOGIN");
        getSetupMap().put("profile", "");
        getSetupMap().put("userid", "");

        hasSecurity = true;
    }

    // Keys used later: year feeds checkTableStructure and error reporting, and the rest record
    // program identity, the user.name system property and the local host address, which falls back
    // to N/A if the host lookup throws.
    if (hasSecurity) {
        GetCurrYear getCurrYear = new GetCurrYear();
        getSetupMap().put("year", getCurrYear.getDate());
        getSetupMap().put("version", getVersion());
        getSetupMap().put("category", getCategory());
        getSetupMap().put("program", getProgram());
        getSetupMap().put("source", getSource());
        getSetupMap().put("machine", System.getProperty("user.name"));
        try {
            getSetupMap().put("address", InetAddress.getLocalHost().toString());
        } catch (Exception e) {
            getSetupMap().put("address", "N/A");
        }
    }

    return hasSecurity;
}

}
