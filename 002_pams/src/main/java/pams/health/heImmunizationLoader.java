/*
 * Loads students and their immunization records into an editable Swing grid, and writes vaccine
 * dates and new vaccine rows back to the database. A setup dialog gathers year, district, school,
 * grades, birth and due-date ranges and a teacher grouping. Its OK runs grabVars, makeStatement,
 * buildStuData, getHealthInfo and buildThis in that order, and each step reads the fields the step
 * before it filled. Clicking date cells queues entries in COLUMNUPDATEVECTOR and marks the cells
 * X; a later click on a day in the calendar panel writes that day into every queued column. Post
 * collects checked rows into UPDATEINSERTVECTOR and opens a vaccine picker, whose Select inserts
 * one row per student and vaccine. After each write the same load chain rebuilds the whole frame
 * and the pending vectors are cleared.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.stButton;
import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import javax.swing.SwingConstants;
import pams.misc.manualReader;
import pams.misc.miscButton;
import java.util.StringTokenizer;
import PamsCoreLib.misc.miscDateUtils;
import java.sql.PreparedStatement;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.ui.UIButton;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.text.NumberFormat;
import java.util.Calendar;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;
import pams.misc.PAMSButton;

/**
 * One frame holds all state in instance fields. Listeners, the calendar and the database helpers
 * share these fields, so the order in which handlers run decides what each method sees.
 */
public class heImmunizationLoader extends JFrame {

    /**
     * Palette shared by the setup dialog, the popups and the COLORS array. butter and lgtyellow
     * carry the same RGB value.
     */
    private Color panelbg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color peach = new Color(255, 204, 153);
    private Color lgtgreen = new Color(204, 255, 204);
    private Color lgtpink = new Color(255, 204, 204);
    private PCLDataLink dLinkPCL;
    /**
     * Dialog references are kept so doSetup, getUserPopup and makeVaccinePopup can dispose an
     * earlier instance before building a new one, and so closeAll can dispose whichever of them
     * are open.
     */
    private JDialog SETUPBOX, INFOBOX, USERDIALOG, VACCINEDIALOG;
    /**
     * YEAR, DISTRICT and SCHOOL start from the constructor and are overwritten by grabVars on each
     * load. SELECT holds the student query built by makeStatement, HEALTHSELECT the per-student
     * immunization query, and VACCINE is either ALL or one vaccine type used as a filter.
     */
    private String YEAR, SCHOOL, DISTRICT, ORDERBY, SCHOOLNAME, SELECT, HEALTHSELECT,
            NURSE, INDIVIDUAL, UPDATE, VACCINE;
    private String PASS = "";
    private DataLink dLink = null;
    /**
     * All four range dates start as the current moment. setDateAndOtherVars moves DOBFROMDATE and
     * DATEDUEFROM from the school start date, and grabVars replaces all four with whatever the
     * setup text fields hold.
     */
    private Date DOBFROMDATE = new Date();
    private Timestamp ts;
    private Date DOBTODATE = new Date();
    private Date DATEDUEFROM = new Date();
    private Date DATEDUETO = new Date();
    /**
     * displayDate formats the MM/dd/yyyy text shown in fields and parsed by the calendar.
     * dataBaseDate produces the yyyy-MM-dd literals placed inside the SQL strings.
     */
    public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
    public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");
    private String VERSION = "07.28.11.1 ABC";
    private String TITLE = "IMMUNIZATION LOADER";
    /**
     * GRADEVECTOR holds the chosen grade strings. DATAVECTOR is the row list behind masterTable,
     * with a blank row 0. HEADERVECTOR names its 22 columns. DATAVECTOR2 keeps one row per student
     * from buildStuData so getHealthInfo can expand it.
     */
    private Vector GRADEVECTOR, DATAVECTOR, HEADERVECTOR, DATAVECTOR2, DATEVECTOR;
    private boolean POSTED = false;
    /**
     * Set from the setup checkbox by grabVars. When true, getHealthInfo only keeps records whose
     * complete flag is Y or null.
     */
    private boolean LISTCOMPLETE = true;
    private boolean NEWRECORD = false;
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * masterTable is the main grid in the top half of the frame. vaccineTable lives in the vaccine
     * picker and is read by getVaccineSelection.
     */
    private JTable masterTable, choiceTable, vaccineTable;
    private TableSorter listSorter;
    private JTextField gradeJTF, dateJTF, nurseJTF, setupDateJTF, userJTF,
            dobFromJTF, dobToJTF, dueFromJTF, dueToJTF, dateOneJTF, dateTwoJTF,
            dateThreeJTF, dateFourJTF, dateFiveJTF, dateSixJTF;
    private PAMSComboBox orderByPCB, gradePCB, yearPCB, districtPCB,
            schoolPCB, vaccPCB, individualPCB;
    private JLabel orderByLabel;
    private JLabel individualLabel = new JLabel();
    private JPanel individualPanel = new JPanel();
    private JPanel thePanel = new JPanel();
    private JPanel choicePanel = new JPanel();
    private JPanel sidePanel = new JPanel();
    private JCheckBox listCompleteJCB;
    private stButton cancelButton, okayButton, postButton, printButton,
            setupButton, quitButton, clearButton, helpButton, termsButton,
            userCancelButton, userOkayButton, newButton;

    /**
     * When hasKP is true, getDistricts offers only the current DISTRICT instead of querying every
     * sponsor district.
     */
    private boolean hasKP = false;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    /**
     * Passed to each DataLink created here, and opens the database connections.
     */
    private Master master;
    private String userLogin = "";
    private String SELECTEDGRADES = "";
    private Statement stmt;
    /**
     * A single result set field is shared by every query method. Each method overwrites and closes
     * it, and closeAll closes whatever result set was opened last.
     */
    private ResultSet rs;
    private Container tempCon;
    private Vector WIDTHS, TIPS;
    /**
     * One background per masterTable column, indexed like HEADERVECTOR: 22 entries. Columns 3 to
     * 12 (vaccine, six dates, due, exempt, complete) are aqua, nurse and comments are pink, and
     * the three hidden columns are white. setColumns skips index 0, so the checkbox column keeps
     * its default renderer.
     */
    private Color[] COLORS = {white, lgtyellow, lgtyellow, aqua, aqua, aqua,
        aqua, aqua, aqua, aqua, aqua, aqua, aqua,
        lgtpink, lgtpink, lgtyellow, lgtyellow, lgtyellow,
        lgtyellow, white, white, white};
    /**
     * COLUMNUPDATEVECTOR queues date cells marked X, each as [recnum, column index, database
     * column, view row, comment]. UPDATEINSERTVECTOR holds one makeUpdateInsertVector entry per
     * checked student. GLOBALVACCINEVECTOR holds the vaccine names ticked in the picker.
     */
    private Vector COLUMNUPDATEVECTOR = new Vector(), UPDATEINSERTVECTOR =
            new Vector(), GLOBALVACCINEVECTOR = new Vector();
    /**
     * Reset for each student inside getHealthInfo, and given that student's id when no
     * immunization rows come back.
     */
    private Vector GLOBALREDVECTOR = new Vector();
    /**
     * CURRENTROW and CURRENTCOLUMN track the last selected masterTable cell. The selection
     * listeners in buildThis set them, and masterTable_mousePressed sets them again.
     */
    private int CURRENTROW, CURRENTCOLUMN, CHOICECURRENTROW, CHOICECURRENTCOLUMN;
    /**
     * CURRENTRECNUM is the record number of the row last clicked or posted, and is empty for a row
     * without a record. CHOICETABLEDATE is the MM/dd/yyyy day clicked on the calendar.
     * RELOADCALENDARDATE keeps that day so a rebuilt calendar opens on its year.
     */
    private String CURRENTRECNUM, CHOICETABLEDATE, GLOBALVACCINETYPE,
            RELOADCALENDARDATE;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * The screen size is read once, at construction. It sizes the frame and places the setup box
     * in the lower right corner.
     */
    private int screenHeight = (int) tk.getScreenSize().getHeight();
    private int screenWidth = (int) tk.getScreenSize().getWidth();
    /**
     * showProcessingMsg rebuilds the progress dialog, label and bar for each load. buildStuData
     * and getHealthInfo update them per record and dispose the dialog when their loop ends.
     */
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;
    private KeyWatcher kw = new KeyWatcher();
    private Font FONT10 = new Font("Times", Font.BOLD, 10);
    private Font FONT9 = new Font("Times", Font.BOLD, 9);
    private TableSorter choiceSorter;

    /**
     * Stores the caller's year, district, school and user, shows the empty frame, and then opens
     * the setup dialog. No students load until the user presses OK there.
     */
    public heImmunizationLoader(String year, String district, String school,
            String schoolName, Master m, String user, String pass) {
        YEAR = year;
        DISTRICT = district;
        SCHOOL = school;
        SCHOOLNAME = schoolName;
        master = m;
        NURSE = user;
        PASS = pass;
        // Must be set before buildThis, because makeCalendarPanel takes the year from characters 6
        // onward of this MM/dd/yyyy text.
        RELOADCALENDARDATE = displayDate.format(new Date());

        try {
            // The true flag fills the grid with blank rows. Any exception is only printed, so the
            // setup dialog still opens.
            buildThis(true);
        } catch (Exception e) {
            System.out.println("tried buildthis but " + e);
        }

        // doSetup reads YEAR, DISTRICT and SCHOOL stored above to fill its year, district and
        // school boxes.
        doSetup();

        System.out.println("NURSE = " + NURSE);
    }

    /**
     *  Allows the user to choose the year, the school, and the date range.
     *  This is the main setup function.
     */
    private void doSetup() {
        // The Setup button calls this again, so an open box is disposed first instead of stacking
        // a second one.
        if (SETUPBOX != null) {
            SETUPBOX.dispose();
        }

        // Resets GRADEVECTOR to all fourteen grades and appends the joined list to SELECTEDGRADES,
        // which gradeJTF then shows.
        fillGradeVector();

        SETUPBOX = new JDialog(this, "Setup:", false);

        // Eleven grid rows, one for each panel added at the end of the method.
        JPanel jp = new JPanel(new GridLayout(11, 1));
        int width = 500;
        int height = 390;
        jp.setSize(width, height);
        jp.setBackground(panelbg);
        jp.setForeground(lgtyellow);

        JLabel yearLabel = new JLabel(" Year:");
        JPanel yearPanel = new JPanel(new GridLayout(1, 2));
        yearLabel.setBackground(panelbg);
        yearLabel.setForeground(lgtyellow);
        yearLabel.setToolTipText("Year");

        yearPanel.setBackground(panelbg);
        yearPanel.setForeground(lgtyellow);

        yearPCB = new PAMSComboBox();
        // getYears returns a fresh box, so the empty box created on the line before is replaced.
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        yearPCB.setPreferredSize(new Dimension(75, 20));
        yearPanel.add(yearLabel);
        yearPanel.add(yearPCB);

        JLabel districtLabel = new JLabel(" District:");
        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtLabel.setBackground(panelbg);
        districtLabel.setForeground(lgtyellow);
        districtLabel.setToolTipText("District");

        districtPCB = new PAMSComboBox();
        districtPCB = getDistricts();
        districtPCB.setPreferredSize(new Dimension(75, 20));
        districtPCB.setToolTipText("District");

        // Changing the district clears the school list and refills it for the newly chosen
        // district.
        districtPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                schoolPCB.removeAllItems();
                getSchools(districtPCB.getSelectedItem().toString().trim());
            }
        });

        districtPanel.setBackground(panelbg);
        districtPanel.setForeground(lgtyellow);
        districtPanel.add(districtLabel);
        districtPanel.add(districtPCB);

        JLabel schoolLabel = new JLabel(" School:");
        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolLabel.setBackground(panelbg);
        schoolLabel.setForeground(lgtyellow);
        schoolLabel.setToolTipText("School");

        schoolPCB = new PAMSComboBox();
        // Fills the school list for whichever district the new box selected first.
        getSchools(districtPCB.getSelectedItem().toString().trim());
        schoolPCB.setPreferredSize(new Dimension(75, 20));
        schoolPCB.setToolTipText("School");

        schoolPanel.setBackground(panelbg);
        schoolPanel.setForeground(lgtyellow);
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolPCB);

        JLabel gradeLabel = new JLabel(" Grades:");
        gradeLabel.setToolTipText("Grades");
        gradeLabel.setBackground(panelbg);
        gradeLabel.setForeground(lgtyellow);

        gradeJTF = new JTextField(SELECTEDGRADES);
        gradeJTF.setToolTipText("Grades Selected");
        // A press clears the field and GRADEVECTOR and then opens the modal grade picker. That
        // call blocks until the picker closes, and by then the picker has written the new grade
        // text into gradeJTF.
        gradeJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                gradeJTF.setText("");
                GRADEVECTOR.removeAllElements();
                makeGradePopup();
            }
        });

        JPanel gradePanel = new JPanel(new GridLayout(1, 2));
        gradePanel.setBackground(panelbg);
        gradePanel.setForeground(lgtyellow);
        gradePanel.add(gradeLabel);
        gradePanel.add(gradeJTF);

        JLabel vaccineLabel = new JLabel(" Vaccines to show:");
        JPanel vaccinePanel = new JPanel(new GridLayout(1, 2));
        vaccineLabel.setBackground(panelbg);
        vaccineLabel.setForeground(lgtyellow);
        vaccineLabel.setToolTipText("Vaccines");

        vaccPCB = new PAMSComboBox();
        vaccPCB = getVaccines();
        vaccPCB.setPreferredSize(new Dimension(75, 20));
        vaccPCB.setToolTipText("Select vaccines to show");

        vaccinePanel.setBackground(panelbg);
        vaccinePanel.setForeground(lgtyellow);
        vaccinePanel.add(vaccineLabel);
        vaccinePanel.add(vaccPCB);

        JLabel dobLabel = new JLabel(" DOB FROM:");
        dobLabel.setToolTipText("List all students that were born between these dates");
        dobLabel.setBackground(panelbg);
        dobLabel.setForeground(lgtyellow);

        JLabel dobToLabel = new JLabel("   TO:");
        dobToLabel.setToolTipText("List all students that were born between these dates");
        dobToLabel.setBackground(panelbg);
        dobToLabel.setForeground(lgtyellow);

        // buildThis runs setDateAndOtherVars before this dialog opens, so the field shows the
        // school start date moved back 18 years when a calendar row was found.
        dobFromJTF = new JTextField(displayDate.format(DOBFROMDATE));
        dobFromJTF.setToolTipText("List all students that were born between these dates");

        // Each date field opens the date picker through showDate. The chosen text goes back into
        // the field that was clicked.
        dobFromJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dobFromJTF);
            }
        });

        dobToJTF = new JTextField(displayDate.format(DOBTODATE));
        dobToJTF.setToolTipText("List all students that were born between these dates");

        dobToJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dobToJTF);
            }
        });

        JPanel dobPanel = new JPanel(new GridLayout(1, 4));
        dobPanel.setBackground(panelbg);
        dobPanel.setForeground(lgtyellow);
        dobPanel.add(dobLabel);
        dobPanel.add(dobFromJTF);
        dobPanel.add(dobToLabel);
        dobPanel.add(dobToJTF);

        JLabel completeLabel = new JLabel(" List \"Complete\" vaccines:");
        JPanel completePanel = new JPanel(new GridLayout(1, 2));
        completeLabel.setBackground(panelbg);
        completeLabel.setForeground(lgtyellow);
        completeLabel.setToolTipText("List vaccines which are marked complete?");

        listCompleteJCB = new JCheckBox("");
        listCompleteJCB.setBackground(panelbg);
        listCompleteJCB.setForeground(lgtyellow);
        // Starts unchecked, so after grabVars LISTCOMPLETE is false and the complete flag is not
        // filtered unless the user ticks the box.
        listCompleteJCB.setSelected(false);
        listCompleteJCB.setToolTipText("List vaccines which are marked complete?");

        completePanel.setBackground(panelbg);
        completePanel.setForeground(lgtyellow);
        completePanel.add(completeLabel);
        completePanel.add(listCompleteJCB);

        JLabel dueLabel = new JLabel(" Date Due FROM:");
        dueLabel.setToolTipText("List all students that have vaccines due between these dates");
        dueLabel.setBackground(panelbg);
        dueLabel.setForeground(lgtyellow);

        JLabel dueToLabel = new JLabel("   TO:");
        dueToLabel.setToolTipText("List all students that have vaccines due between these dates");
        dueToLabel.setBackground(panelbg);
        dueToLabel.setForeground(lgtyellow);

        dueFromJTF = new JTextField(displayDate.format(DATEDUEFROM));
        dueFromJTF.setToolTipText("List all students that have vaccines due between these dates");

        dueFromJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dueFromJTF);
            }
        });

        dueToJTF = new JTextField(displayDate.format(DATEDUETO));
        dueToJTF.setToolTipText("List all students that have vaccines due between these dates");

        dueToJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                showDate(dueToJTF);
            }
        });

        JPanel duePanel = new JPanel(new GridLayout(1, 4));
        duePanel.setBackground(panelbg);
        duePanel.setForeground(lgtyellow);
        duePanel.add(dueLabel);
        duePanel.add(dueFromJTF);
        duePanel.add(dueToLabel);
        duePanel.add(dueToJTF);

        orderByLabel = new JLabel(" Order By:");
        JPanel orderByPanel = new JPanel(new GridLayout(1, 2));
        orderByLabel.setBackground(panelbg);
        orderByLabel.setForeground(lgtyellow);
        orderByLabel.setToolTipText("Order By");

        orderByPCB = new PAMSComboBox();
        // makeCombo lists ADVISOR, ENGLISH, HOMEROOM and PE. HOMEROOM is selected here, before the
        // listener below is attached, so no resetScreenDisplay runs for this default.
        orderByPCB = makeCombo();
        orderByPCB.setPreferredSize(new Dimension(75, 20));
        orderByPCB.setToolTipText("Select order to list students");
        orderByPCB.setSelectedItem("HOMEROOM");

        orderByPanel.setBackground(panelbg);
        orderByPanel.setForeground(lgtyellow);
        orderByPanel.add(orderByLabel);
        orderByPanel.add(orderByPCB);

        // ORDERBY was set to HOMEROOM by setDateAndOtherVars during buildThis, so the label starts
        // with that text.
        individualLabel = new JLabel(ORDERBY);
        individualPanel = new JPanel(new GridLayout(1, 2));
        individualLabel.setBackground(panelbg);
        individualLabel.setForeground(lgtyellow);
        individualLabel.setToolTipText("");

        individualPCB = new PAMSComboBox();
        // setIndividualBox replaces individualPCB with a box filled from the database, so the box
        // created on the line above is discarded. The sizing, tip and listener that follow apply
        // to the replacement.
        setIndividualBox(ORDERBY);
        individualPCB.setPreferredSize(new Dimension(75, 20));
        individualPCB.setToolTipText("Select order");

        individualPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                individualPCB_actionPerformed(ae);
            }
        });

        // Each teacher list puts ALL first, and makeStatement adds no teacher filter when ALL is
        // chosen.
        individualPCB.setSelectedItem("ALL");
        individualPanel.setBackground(panelbg);
        individualPanel.setForeground(lgtyellow);
        individualPanel.add(individualLabel);
        individualPanel.add(individualPCB);

        JPanel setupButtonPanel = new JPanel(new GridLayout(1, 2));
        setupButtonPanel.setBackground(panelbg);
        setupButtonPanel.setForeground(lgtyellow);

        cancelButton = new stButton("Cancel");
        cancelButton.setToolTipText("Cancel");
        cancelButton.setMnemonic('C');

        okayButton = new stButton("OK");
        okayButton.setToolTipText("OK");
        okayButton.setMnemonic('K');

        // Cancel closes every dialog and the main frame, not just the setup box.
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                closeAll();
            }
        });

        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                closeAll();
            }
        });

        // OK runs the whole load chain; see okayButton_actionPerformed.
        okayButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                okayButton_actionPerformed(ae);
            }
        });

        okayButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                okayButton_keyTyped(ke);
            }
        });

        setupButtonPanel.add(okayButton);
        setupButtonPanel.add(cancelButton);

        orderByPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                orderByPCB_actionPerformed(ae);
            }
        });

        jp.add(yearPanel);
        jp.add(districtPanel);
        jp.add(schoolPanel);
        jp.add(gradePanel);
        jp.add(vaccinePanel);
        jp.add(dobPanel);
        jp.add(completePanel);
        jp.add(duePanel);
        jp.add(orderByPanel);
        jp.add(individualPanel);
        jp.add(setupButtonPanel);

        SETUPBOX.getContentPane().add(jp);
        SETUPBOX.setSize(width, height);
        // Places the box at the right edge, 40 pixels above the bottom of the screen.
        SETUPBOX.setLocation(screenWidth - width,
                screenHeight - (height + 40));
        SETUPBOX.setVisible(true);
    }

    //***************************************************************************************************
    //Method replaces the individual label and combo box with the ones for the chosen order type
    //***************************************************************************************************
    public void resetScreenDisplay(String whichType) {

        //pass string denoting which order type the user has selected and building the matching combo box
        System.out.println(" In REsetScreenDisplay and whichType: " + whichType);
        // Each branch removes the current label and combo from individualPanel, relabels, builds a
        // new combo from the matching query and adds both back. The replacement combo gets no
        // action listener. Any other type falls through to the homeroom list.
        if(whichType.equals("HOMEROOM")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" Homeroom:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getHomeroom();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This Homeroom Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else if(whichType.equals("ADVISOR")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" Advisor:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getAdvisor();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This Advisor Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else if(whichType.equals("PE")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" PE Teacher:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getPE();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This PE Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else if(whichType.equals("ENGLISH")) {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" English Teacher:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getEnglish();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This English Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        else {
            individualPanel.remove(individualLabel);
            individualPanel.remove(individualPCB);
            individualLabel.setText(" Homeroom:");
            individualLabel.setPreferredSize(new Dimension(72,15));
            individualPCB = null;
            individualPCB = new PAMSComboBox();
            individualPCB = getHomeroom();
            individualPCB.setPreferredSize(new Dimension(75,20));
            individualPCB.setToolTipText("This Homeroom Teacher ONLY");
            individualPanel.add(individualLabel);
            individualPanel.add(individualPCB);
            individualLabel.repaint();
            individualPCB.repaint();
            individualPanel.repaint();
        }
        // Repaints and reshows the setup box so the swapped combo appears.
        SETUPBOX.repaint();
        SETUPBOX.setVisible(true);
    }

    //********************************************************************************************************
    //Method displays the date chooser and places the result in the text field
    //********************************************************************************************************
    public void showDate(JTextField datetxt) {

        //Declare variables
        String curDateStr = datetxt.getText();
        // Null text is passed on unchanged and other text is trimmed before it reaches the date
        // picker.
        if(curDateStr!=null)
            curDateStr = curDateStr.trim();
        String newDateStr = "";
        String formDateStr = "";
        String finDateStr = "";
        //display GetADate pane for entering a date
        try {
        // The date the user entered is read from UsersInputDate once construction returns. A null
        // result becomes the empty string before it is formatted.
        GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        }
        catch(Exception e) {
            String message = "Could not find class GetADate";
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        //assuming date entered by user was valid, return date to screen
        //bracketed by slashes
        if(newDateStr==null)
            newDateStr = "";
        try {
            // FormatDate's returnFormattedDate is then passed through MiscFunctions.makeDate, and
            // the result replaces the text of whichever field was clicked. The same method
            // therefore serves all four date fields.
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        }
        catch(Exception e) {
            String message = "Could not find class FormatDate";
            JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
    }

    //***************************************************************************************************
    //Listener for the individual combo box; does nothing
    //***************************************************************************************************
    void individualPCB_actionPerformed(ActionEvent ae) {
    }

    //***************************************************************************************************
    //Listener listens for user pressing Okay button
    //***************************************************************************************************
    void okayButton_actionPerformed(ActionEvent ae) {
        // The order matters: grabVars copies the setup fields, makeStatement builds SELECT from
        // them, buildStuData runs SELECT into DATAVECTOR2, getHealthInfo expands that into
        // immunization rows in DATAVECTOR, and buildThis redraws the frame from DATAVECTOR.
        if(ae.getSource()==okayButton) {
            grabVars();
            makeStatement();
            buildStuData();
            getHealthInfo();
            buildThis(false);
            return;
        }
    }

    //***************************************************************************************************
    //Listener listens for user pressing Okay button by pressing Enter
    //***************************************************************************************************
    void okayButton_keyTyped(KeyEvent ke) {
        // Keyboard path for the same load chain as the OK click, with DATAVECTOR printed before
        // and after the immunization lookup.
        if(ke.getSource()==okayButton) {
            grabVars();
            makeStatement();
            buildStuData();
            System.out.println("DATAVECTOR = "+DATAVECTOR);
            getHealthInfo();
            System.out.println("DATAVECTOR = "+DATAVECTOR);
            buildThis(false);
            return;
        }
    }

    //***************************************************************************************************
    //Listener listens for user choosing how to order SEE information
    //***************************************************************************************************
    void orderByPCB_actionPerformed(ActionEvent ae) {
        if(ae.getSource()==orderByPCB) {
            // ORDERBY is updated as soon as the choice changes, so resetScreenDisplay,
            // makeStatement and buildStuData all see the new grouping.
            ORDERBY = orderByPCB.getSelectedItem().toString().trim();
            System.out.println("in orderbyactinperformed and orderby = "+ORDERBY);
            resetScreenDisplay(ORDERBY);
        }
    }

    //*************************************************************************************
    //Set the default dates, ordering and selection variables
    //*************************************************************************************
    private void setDateAndOtherVars() {
        // If no calendar row is found this is null, and the default dates are kept.
        Date schoolStart = getFirstDayOfSchool(YEAR,SCHOOL);
        // testDate is the same object as schoolStart, so setYear changes that object and
        // DOBFROMDATE becomes it. getYear counts years from 1900, so subtracting 18 and calling
        // setYear moves the date back 18 years on the same month and day. DATEDUEFROM is fetched
        // again, so it stays on the unshifted start date.
        Date testDate = new Date();
        testDate = schoolStart;
        if (schoolStart != null) {
        int year = testDate.getYear() - 18;
        DOBFROMDATE = testDate;
        DOBFROMDATE.setYear(year);
        DATEDUEFROM = getFirstDayOfSchool(YEAR,SCHOOL);
        }
        // Every buildThis calls this method, so ORDERBY and INDIVIDUAL return to HOMEROOM and ALL
        // at each rebuild.
        ORDERBY = "HOMEROOM";
        INDIVIDUAL = "ALL";
        DATEVECTOR = new Vector();
    }

    //*************************************************************************************
    //method gets the first day school opens for student to help set the duedate for an immunization injection
    //*************************************************************************************
    private Date getFirstDayOfSchool (String year, String school) {
        Date returnDate = null;
        // Looks for a calendar row of type 10 for the year and district. The row may belong to
        // this school, or have a null or blank school. The rows are ordered by clschool and the
        // first one is used.
        String query = "Select clstart from calendar where cltype like '10' and clyear like '"+year.replace("'", "''")+"' and cldistrict = '"+DISTRICT+"' and "+
        "((clschool is null) or (clschool = '"+school+"') or (clschool = '')) order by clschool";
        System.out.println(query);
        try {
            if(dLink==null)
                dLink = new DataLink(master);
            rs = dLink.executeQuery(query,true);
            // rs.first needs the scrollable result that executeQuery is asked for. With no row the
            // message is only printed and null is returned.
            if(rs.first()) {
                returnDate = rs.getDate("clstart");
            }
            else {
                String message = "Could not find school start date for year "+year+" where calendar type is 10\n"+
                    " for school "+school+" calendar then default calendar "+
                    "(school is blank). Quit application and notify database administrator.";
                System.out.println(message);
            }
            rs.close();
        }
        catch (Exception e) {
            // On any failure the message is only printed, and the caller receives null and keeps
            // its default dates.
            String message = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
            System.out.println(message);
        }
        return returnDate;
    }

    //*************************************************************************************
    //Fill the list of grade levels and build the comma separated selected grades string
    //*************************************************************************************
    private void fillGradeVector() {
        // Fourteen grade codes, from -1 through 12.
        GRADEVECTOR = new Vector();
        GRADEVECTOR.add("-1");
        GRADEVECTOR.add("0");
        GRADEVECTOR.add("1");
        GRADEVECTOR.add("2");
        GRADEVECTOR.add("3");
        GRADEVECTOR.add("4");
        GRADEVECTOR.add("5");
        GRADEVECTOR.add("6");
        GRADEVECTOR.add("7");
        GRADEVECTOR.add("8");
        GRADEVECTOR.add("9");
        GRADEVECTOR.add("10");
        GRADEVECTOR.add("11");
        GRADEVECTOR.add("12");
        //loop builds list of grade levels to be string bracketed by commas
        for(int i=0;i<GRADEVECTOR.size();i++) {
            if(i==GRADEVECTOR.size()-1) {
                SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString();
            }
            else {
                SELECTEDGRADES = SELECTEDGRADES + GRADEVECTOR.elementAt(i).toString() + ", ";
            }
        }
    }

    //*************************************************************************************
    //Let the user get a selection of vaccines
    //*************************************************************************************
    private void getVaccineSelection() {
        //loop trough table and pull back wanted information, skipping the first row
        GLOBALVACCINEVECTOR = new Vector();
        // Row 0 doubles as the select-all toggle in vaccineTable_mousePressed, so it is never
        // collected as a vaccine. The other rows are kept when their Boolean column reads true.
        if(vaccineTable!=null && vaccineTable.getRowCount()>0) {
            for(int i=0;i<vaccineTable.getRowCount();i++) {
                if(i!=0) {
                    String tempVaccine = "";
                    tempVaccine = makeString(vaccineTable.getValueAt(i,1).toString());
                    if(vaccineTable.getValueAt(i,0).toString().equalsIgnoreCase("true")) {
                        GLOBALVACCINEVECTOR.addElement(tempVaccine);
                    }
                }
            }
        }
        System.out.println(GLOBALVACCINEVECTOR);
        if(VACCINEDIALOG!=null)
            VACCINEDIALOG.dispose();
        //insert immunization records for each selected student with the selected vaccines
        System.out.println("UPDATEINSERTVECTOR = "+UPDATEINSERTVECTOR);
        // Each entry is one checked student. The student's inserts happen in a single call that
        // covers every chosen vaccine, so two students and three vaccines produce six new
        // immunization rows.
        for(int k=0;k<UPDATEINSERTVECTOR.size();k++) {
            Vector stuVec = new Vector();
            stuVec = (Vector) UPDATEINSERTVECTOR.elementAt(k);
            System.out.println("stuVec = "+stuVec);
            insertImmunizationRecord(stuVec, GLOBALVACCINEVECTOR);
        }
        // Reloads the grid so the new rows show. The clear calls then drop the queued posts, the
        // vaccine type, the calendar date and the queued date cells, so the next action starts
        // empty.
        grabVars();
        makeStatement();
        buildStuData();
        getHealthInfo();
        buildThis(false);
        clearUpdateInsertVector();
        clearVaccineType();
        clearChoiceTableDate();
        clearColumnUpdateVector();
        GLOBALVACCINEVECTOR = new Vector();
    }

    //*************************************************************************************
    //Create the dialog box which lets the user select vaccines
    //*************************************************************************************
    private void makeVaccinePopup() {
        //delete vaccine table popup window if it's already open
        if (VACCINEDIALOG!=null)
            VACCINEDIALOG.dispose();
        //set cursor as hour glass
        setCursor(waitCur);
        //get the vector of vaccines to show
        Vector VACCINEVECTOR = new Vector();
        GLOBALVACCINEVECTOR = new Vector();
        // Each row is [false, vaccine name], so every vaccine starts unchecked.
        VACCINEVECTOR = getVaccineVec();
        Vector VACCINEHEADERVECTOR = new Vector();
        VACCINEHEADERVECTOR.add("S");
        VACCINEHEADERVECTOR.add("VACCINES");
        // Both columns are editable. Column 0 reports Boolean.class, so the table draws it as a
        // check box.
        DefaultTableModel vaccineModel = new DefaultTableModel(VACCINEVECTOR, VACCINEHEADERVECTOR) {
            public boolean isCellEditable(int row, int column) {
                if (column==0)
                    return true;
                else if (column==1)
                    return true;
                else
                    return false;
            }
            public Class getColumnClass(int column) {
                if(column==0) {
                    return Boolean.class;
                }
                else
                    return super.getColumnClass(column);
            }
        };
        Vector VACCWIDTHS = new Vector();
        VACCWIDTHS.add("21");
        VACCWIDTHS.add("150");
        Vector VACCTIPS = new Vector();
        VACCTIPS.add("Select");
        VACCTIPS.add("Vaccine type");
        Color VACCCOLORS[] = {white,lgtyellow};
        Dimension VACCINEDIALOGSIZE = new Dimension(90,200);
        TableSorter vaccineSorter = new TableSorter(vaccineModel);
        vaccineTable = new JTable(vaccineSorter);
        // Two widths, tips and colors, one for each of the two columns. setColumns leaves column 0
        // on its default renderer.
        setColumns(vaccineTable,VACCINEHEADERVECTOR,VACCTIPS,VACCWIDTHS,VACCCOLORS);
        vaccineTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // A click in row 0 flips every check box, as handled in vaccineTable_mousePressed.
        vaccineTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                vaccineTable_mousePressed(me);
            }
        });
        JPanel vaccinePanel = new JPanel(new GridLayout(1,1));
        vaccinePanel.setBackground(panelbg);
        vaccinePanel.add(new JScrollPane(vaccineTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
        JButton cancelVaccineButton = new JButton("Cancel");
        cancelVaccineButton.setToolTipText("Cancel");
        cancelVaccineButton.setMnemonic('C');
        cancelVaccineButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                if (VACCINEDIALOG!=null)
                    VACCINEDIALOG.dispose();
            }
        });
        cancelVaccineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (VACCINEDIALOG!=null)
                    VACCINEDIALOG.dispose();
            }
        });
        JButton selectVaccineButton = new JButton("Select");
        selectVaccineButton.setToolTipText("Select");
        selectVaccineButton.setMnemonic('S');
        selectVaccineButton.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent ke) {
                getVaccineSelection();
            }
        });
        selectVaccineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                getVaccineSelection();
            }
        });
        JPanel buttonVaccinePanel = new JPanel(new GridLayout(1,2));
        buttonVaccinePanel.setBackground(panelbg);
        buttonVaccinePanel.setForeground(lgtyellow);
        buttonVaccinePanel.add(selectVaccineButton);
        buttonVaccinePanel.add(cancelVaccineButton);
        // The dialog is not modal, so this method returns at once. The inserts happen later, when
        // Select calls getVaccineSelection.
        VACCINEDIALOG = new JDialog();
        VACCINEDIALOG.getContentPane().setBackground(panelbg);
        VACCINEDIALOG.getContentPane().add(vaccinePanel, BorderLayout.CENTER);
        VACCINEDIALOG.getContentPane().add(buttonVaccinePanel, BorderLayout.SOUTH);
        VACCINEDIALOG.setSize(180,250);
        VACCINEDIALOG.setTitle("SELECT:");
        VACCINEDIALOG.setLocation(screenWidth/2,screenHeight/3);
        VACCINEDIALOG.setVisible(true);
        setCursor(defCur);
    }

	/**
	 * Shows a modal grade picker and blocks here until OK or Cancel disposes it. On return
	 * SELECTEDGRADES and gradeJTF hold the chosen grades, or all grades after Cancel.
	 */
	private void makeGradePopup() {
		setCursor(waitCur);
		final JDialog tempJD = new JDialog();
		JPanel tempJP = new JPanel();
		tempJP.setLayout(new GridLayout(15,1));
		tempJP.setBackground(panelbg);
		tempJP.setForeground(lgtyellow);
		tempJP.setSize(250,150);
		// Every box starts checked. Box labels pad to two digits, but the values added to
		// GRADEVECTOR are unpadded, for example 0 and 1.
		final JCheckBox checkBox = new JCheckBox("-1", true);
		checkBox.setPreferredSize(new Dimension(40,40));
		checkBox.setBackground(panelbg);
		checkBox.setForeground(lgtyellow);
		checkBox.setToolTipText("-1");
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox0 = new JCheckBox("00", true);
		checkBox0.setPreferredSize(new Dimension(40,40));
		checkBox0.setBackground(panelbg);
		checkBox0.setForeground(lgtyellow);
		checkBox0.setToolTipText("00");
		checkBox0.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox1 = new JCheckBox("01", true);
		checkBox1.setBackground(panelbg);
		checkBox1.setForeground(lgtyellow);
		checkBox1.setToolTipText("01");
		checkBox1.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox2 = new JCheckBox("02", true);
		checkBox2.setBackground(panelbg);
		checkBox2.setForeground(lgtyellow);
		checkBox2.setToolTipText("2");
		checkBox2.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox3 = new JCheckBox("03", true);
		checkBox3.setBackground(panelbg);
		checkBox3.setForeground(lgtyellow);
		checkBox3.setToolTipText("03");
		checkBox3.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox4 = new JCheckBox("04", true);
		checkBox4.setBackground(panelbg);
		checkBox4.setForeground(lgtyellow);
		checkBox4.setToolTipText("04");
		checkBox4.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox5 = new JCheckBox("05", true);
		checkBox5.setBackground(panelbg);
		checkBox5.setForeground(lgtyellow);
		checkBox5.setToolTipText("05");
		checkBox5.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox6 = new JCheckBox("06", true);
		checkBox6.setBackground(panelbg);
		checkBox6.setForeground(lgtyellow);
		checkBox6.setToolTipText("06");
		checkBox6.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox7 = new JCheckBox("07", true);
		checkBox7.setBackground(panelbg);
		checkBox7.setForeground(lgtyellow);
		checkBox7.setToolTipText("07");
		checkBox7.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox8 = new JCheckBox("08", true);
		checkBox8.setBackground(panelbg);
		checkBox8.setForeground(lgtyellow);
		checkBox8.setToolTipText("08");
		checkBox8.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox9 = new JCheckBox("09", true);
		checkBox9.setBackground(panelbg);
		checkBox9.setForeground(lgtyellow);
		checkBox9.setToolTipText("09");
		checkBox9.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox10 = new JCheckBox("10", true);
		checkBox10.setBackground(panelbg);
		checkBox10.setForeground(lgtyellow);
		checkBox10.setToolTipText("10");
		checkBox10.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox11 = new JCheckBox("11", true);
		checkBox11.setBackground(panelbg);
		checkBox11.setForeground(lgtyellow);
		checkBox11.setToolTipText("11");
		checkBox11.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox checkBox12 = new JCheckBox("12", true);
		checkBox12.setBackground(panelbg);
		checkBox12.setForeground(lgtyellow);
		checkBox12.setToolTipText("12");
		checkBox12.setHorizontalAlignment(SwingConstants.CENTER);
		final JCheckBox selectAll = new JCheckBox("Select All", true);
		selectAll.setBackground(panelbg);
		selectAll.setForeground(lgtyellow);
		selectAll.setToolTipText("Check to select all.");
		String check = "";
		selectAll.addItemListener(new ItemListener() {
		  public void itemStateChanged(ItemEvent ie) {
		    if (ie.getSource()==selectAll) {
			    if (selectAll.isSelected()) {
						checkBox.setSelected(true);
						checkBox0.setSelected(true);
						checkBox1.setSelected(true);
						checkBox2.setSelected(true);
						checkBox3.setSelected(true);
						checkBox4.setSelected(true);
						checkBox5.setSelected(true);
						checkBox6.setSelected(true);
						checkBox7.setSelected(true);
						checkBox8.setSelected(true);
						checkBox9.setSelected(true);
						checkBox10.setSelected(true);
						checkBox11.setSelected(true);
						checkBox12.setSelected(true);
					} else {
						checkBox.setSelected(false);
						checkBox0.setSelected(false);
						checkBox1.setSelected(false);
						checkBox2.setSelected(false);
						checkBox3.setSelected(false);
						checkBox4.setSelected(false);
						checkBox5.setSelected(false);
						checkBox6.setSelected(false);
						checkBox7.setSelected(false);
						checkBox8.setSelected(false);
						checkBox9.setSelected(false);
						checkBox10.setSelected(false);
						checkBox11.setSelected(false);
						checkBox12.setSelected(false);
					}
				}
			}
		});
		// Fourteen grade boxes fill fourteen of the fifteen grid rows.
		tempJP.add(checkBox);
		tempJP.add(checkBox0);
		tempJP.add(checkBox1);
		tempJP.add(checkBox2);
		tempJP.add(checkBox3);
		tempJP.add(checkBox4);
		tempJP.add(checkBox5);
		tempJP.add(checkBox6);
		tempJP.add(checkBox7);
		tempJP.add(checkBox8);
		tempJP.add(checkBox9);
		tempJP.add(checkBox10);
		tempJP.add(checkBox11);
		tempJP.add(checkBox12);
		miscButton selectA = new miscButton("SEL ALL", "Select All");
		selectA.setMnemonic('S');
		selectA.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				checkBox.setSelected(true);
				checkBox0.setSelected(true);
				checkBox1.setSelected(true);
				checkBox2.setSelected(true);
				checkBox3.setSelected(true);
				checkBox4.setSelected(true);
				checkBox5.setSelected(true);
				checkBox6.setSelected(true);
				checkBox7.setSelected(true);
				checkBox8.setSelected(true);
				checkBox9.setSelected(true);
				checkBox10.setSelected(true);
				checkBox11.setSelected(true);
				checkBox12.setSelected(true);
      }
		});
		selectA.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				checkBox.setSelected(true);
				checkBox0.setSelected(true);
				checkBox1.setSelected(true);
				checkBox2.setSelected(true);
				checkBox3.setSelected(true);
				checkBox4.setSelected(true);
				checkBox5.setSelected(true);
				checkBox6.setSelected(true);
				checkBox7.setSelected(true);
				checkBox8.setSelected(true);
				checkBox9.setSelected(true);
				checkBox10.setSelected(true);
				checkBox11.setSelected(true);
				checkBox12.setSelected(true);
      }
		});
		miscButton unSelect = new miscButton("UNSEL", "Unselect All");
		unSelect.setMnemonic('U');
		unSelect.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
        checkBox.setSelected(false);
				checkBox0.setSelected(false);
				checkBox1.setSelected(false);
				checkBox2.setSelected(false);
				checkBox3.setSelected(false);
				checkBox4.setSelected(false);
				checkBox5.setSelected(false);
				checkBox6.setSelected(false);
				checkBox7.setSelected(false);
				checkBox8.setSelected(false);
				checkBox9.setSelected(false);
				checkBox10.setSelected(false);
				checkBox11.setSelected(false);
				checkBox12.setSelected(false);
      }
		});
		unSelect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
        checkBox.setSelected(false);
				checkBox0.setSelected(false);
				checkBox1.setSelected(false);
				checkBox2.setSelected(false);
				checkBox3.setSelected(false);
				checkBox4.setSelected(false);
				checkBox5.setSelected(false);
				checkBox6.setSelected(false);
				checkBox7.setSelected(false);
				checkBox8.setSelected(false);
				checkBox9.setSelected(false);
				checkBox10.setSelected(false);
				checkBox11.setSelected(false);
				checkBox12.setSelected(false);
      }
		});
		JPanel selJP = new JPanel();
		selJP.setLayout(new GridLayout(1,2));
		selJP.setBackground(panelbg);
		selJP.add(selectA);
		selJP.add(unSelect);
		miscButton tempOK = new miscButton("OK", "Select above grades.");
		tempOK.setMnemonic('O');
		tempOK.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
		    String tempString = "";
		    // GRADEVECTOR is rebuilt from the boxes on each OK, so earlier choices do not carry
		    // over.
		    GRADEVECTOR = new Vector();
			  // With no box checked the user is warned and all grades are used; fillGradeVector
			  // appends the full list to SELECTEDGRADES. Otherwise each checked box adds its
			  // grade.
			  if (!checkBox.isSelected() & !checkBox0.isSelected() & !checkBox1.isSelected() & !checkBox2.isSelected() &
				    !checkBox3.isSelected() & !checkBox4.isSelected() & !checkBox5.isSelected() & !checkBox6.isSelected() &
					  !checkBox7.isSelected() & !checkBox8.isSelected() & !checkBox9.isSelected() & !checkBox10.isSelected() &
    				!checkBox11.isSelected() & !checkBox12.isSelected()) {
				    showWarningDlg("No boxes were selected.  All grades will be used.");
				    fillGradeVector();
			      gradeJTF.setText(SELECTEDGRADES);
     			  // Modality is dropped before dispose, and the blocked setVisible call in
     			  // makeGradePopup returns.
     			  tempJD.setModal(false);
    			  tempJD.dispose();
			  } else {
            if (checkBox.isSelected()) {
					    GRADEVECTOR.addElement("-1");
				    }
				    if (checkBox0.isSelected()) {
					    GRADEVECTOR.addElement("0");
				    }
				    if (checkBox1.isSelected()) {
					    GRADEVECTOR.addElement("1");
				    }
				    if (checkBox2.isSelected()) {
					    GRADEVECTOR.addElement("2");
				    }
				    if (checkBox3.isSelected()) {
					    GRADEVECTOR.addElement("3");
				    }
				    if (checkBox4.isSelected()) {
					    GRADEVECTOR.addElement("4");
				    }
				    if (checkBox5.isSelected()) {
					    GRADEVECTOR.addElement("5");
				    }
				    if (checkBox6.isSelected()) {
					    GRADEVECTOR.addElement("6");
				    }
				    if (checkBox7.isSelected()) {
					    GRADEVECTOR.addElement("7");
				    }
				    if (checkBox8.isSelected()) {
					    GRADEVECTOR.addElement("8");
				    }
				    if (checkBox9.isSelected()) {
					    GRADEVECTOR.addElement("9");
				    }
				    if (checkBox10.isSelected()) {
					    GRADEVECTOR.addElement("10");
				    }
				    if (checkBox11.isSelected()) {
					    GRADEVECTOR.addElement("11");
				    }
				    if (checkBox12.isSelected()) {
					    GRADEVECTOR.addElement("12");
        			}
        		  // Turns the collected grades into text, so checking only 9 and 10 gives "9, 10"
        		  // in gradeJTF.
        		  parseGradeVector();
  			      gradeJTF.setText(SELECTEDGRADES);
		  	      tempJD.setModal(false);
		  	      tempJD.dispose();
		    }
      }
		});
		// Mouse path of the same OK logic as the key listener above.
		tempOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
		    String tempString = "";
		    GRADEVECTOR = new Vector();
			  if (!checkBox.isSelected() & !checkBox0.isSelected() & !checkBox1.isSelected() & !checkBox2.isSelected() &
				    !checkBox3.isSelected() & !checkBox4.isSelected() & !checkBox5.isSelected() & !checkBox6.isSelected() &
					  !checkBox7.isSelected() & !checkBox8.isSelected() & !checkBox9.isSelected() & !checkBox10.isSelected() &
    				!checkBox11.isSelected() & !checkBox12.isSelected()) {
				    showWarningDlg("No boxes were selected.  All grades will be used.");
				    fillGradeVector();
			      gradeJTF.setText(SELECTEDGRADES);
     			  tempJD.setModal(false);
    			  tempJD.dispose();
			  } else {
            if (checkBox.isSelected()) {
					    GRADEVECTOR.addElement("-1");
				    }
				    if (checkBox0.isSelected()) {
					    GRADEVECTOR.addElement("0");
				    }
				    if (checkBox1.isSelected()) {
					    GRADEVECTOR.addElement("1");
				    }
				    if (checkBox2.isSelected()) {
					    GRADEVECTOR.addElement("2");
				    }
				    if (checkBox3.isSelected()) {
					    GRADEVECTOR.addElement("3");
				    }
				    if (checkBox4.isSelected()) {
					    GRADEVECTOR.addElement("4");
				    }
				    if (checkBox5.isSelected()) {
					    GRADEVECTOR.addElement("5");
				    }
				    if (checkBox6.isSelected()) {
					    GRADEVECTOR.addElement("6");
				    }
				    if (checkBox7.isSelected()) {
					    GRADEVECTOR.addElement("7");
				    }
				    if (checkBox8.isSelected()) {
					    GRADEVECTOR.addElement("8");
				    }
				    if (checkBox9.isSelected()) {
					    GRADEVECTOR.addElement("9");
				    }
				    if (checkBox10.isSelected()) {
					    GRADEVECTOR.addElement("10");
				    }
				    if (checkBox11.isSelected()) {
					    GRADEVECTOR.addElement("11");
				    }
				    if (checkBox12.isSelected()) {
					    GRADEVECTOR.addElement("12");
        			}
        		  parseGradeVector();
  			      gradeJTF.setText(SELECTEDGRADES);
		  	      tempJD.setModal(false);
		  	      tempJD.dispose();
		    }
      }
		});
		miscButton tempCancel = new miscButton("CANCEL", "Cancel grade selection.  All grades will be used.");
		tempCancel.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
			  tempJD.setModal(false);
			  tempJD.dispose();
			  // SELECTEDGRADES is emptied before fillGradeVector appends to it, so Cancel shows
			  // exactly the full list of grades.
			  SELECTEDGRADES = "";
			  fillGradeVector();
			  gradeJTF.setText(SELECTEDGRADES);
      }
		});
		tempCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			  tempJD.setModal(false);
			  tempJD.dispose();
			  SELECTEDGRADES = "";
			  fillGradeVector();
			  gradeJTF.setText(SELECTEDGRADES);
      }
		});
		tempCancel.setMnemonic('C');
		JPanel tempButtonPanel = new JPanel(new GridLayout(1,4));
		tempButtonPanel.setBackground(lgtyellow);
		// A component has only one parent, so adding selectA and unSelect here moves them out of
		// selJP and into this bar.
		tempButtonPanel.add(selectA);
		tempButtonPanel.add(unSelect);
		tempButtonPanel.add(tempOK);
		tempButtonPanel.add(tempCancel);
		// Modal, so setVisible below blocks until OK or Cancel disposes the dialog. Only then is
		// the cursor reset.
		tempJD.setModal(true);
		tempJD.getContentPane().setLayout(new BorderLayout());
		tempJD.getContentPane().add(tempJP, BorderLayout.CENTER);
		tempJD.getContentPane().add(tempButtonPanel, BorderLayout.SOUTH);
		int width = 360;
		int height = 360;
		tempJD.setSize(width,height);
		tempJD.setTitle("Select Grades");
		tempJD.getContentPane().setBackground(panelbg);
		tempJD.getContentPane().setVisible(true);
		Toolkit.getDefaultToolkit().getScreenSize();
		tempJD.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2, (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 2);
		tempJD.setVisible(true);
		setCursor(defCur);
	}

   private PAMSComboBox getDistricts() {
	   Vector<String> districtVector = new Vector<String>(1,1);
	   String selectDistricts =
		   "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
	   try {
		   if (dLink == null) {
			   dLink = new DataLink(master);
		   }
		   rs = dLink.executeQuery(selectDistricts, true);
		   // Positions on the first district before the do-while, which reads that row before
		   // advancing.
		   rs.first();
		   String dist = "";
		   if (!hasKP) {
			   do {
				   boolean skip = false;
				   try {
					   // A null district makes trim throw. The catch turns that into a skip, so
					   // null rows never reach the list.
					   dist = rs.getString("spdistrict").trim();
				   } catch (NullPointerException e) {
					   skip = true;
				   }
				   if (!skip) {
					   districtVector.addElement(dist);
				   }
			   } while (rs.next());
		   } else {
			   districtVector.addElement(DISTRICT);
		   }
		   rs.close();
	   } catch (SQLException sqle) {
		   System.out.println("In heImmunizationLoader (getDistricts())" + "- SQLException: " + sqle.getMessage());
	   }
	   // create and return districtCombo.
	   return new PAMSComboBox(districtVector);
   }

   /**
    * Rows for vaccineTable in [Boolean false, name] form, read from the same health_vaccines list
    * that getVaccines uses.
    */
   private Vector getVaccineVec() {
	   Vector vaccVec = new Vector();
	   manualReader boxLoader = new manualReader();
	   Vector aVec = new Vector();
	   aVec = boxLoader.getVector("health_vaccines");
	   for (int e=0; e<aVec.size(); e++) {
	       Vector bVec = new Vector();
	       bVec.add(new Boolean(false));
	       bVec.add(aVec.elementAt(e).toString());
	       vaccVec.add(bVec);
	   }
	   return vaccVec;
  }

  /**
   * These four strings are the values that resetScreenDisplay, setIndividualBox, makeStatement and
   * buildStuData compare ORDERBY against.
   */
  private PAMSComboBox makeCombo() {
	  Vector temp = new Vector();
	  temp.add("ADVISOR");
	  temp.add("ENGLISH");
	  temp.add("HOMEROOM");
	  temp.add("PE");
	  return new PAMSComboBox(temp);
  }

	/**
	 * Creates a combo box of all the vaccines in the system, with "ALL"
	 * inserted first and selected.
	 */
	private PAMSComboBox getVaccines() {
		PAMSComboBox tempBox = new PAMSComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox("health_vaccines");
		// The blank entry is removed and ALL is put first. getHealthInfo skips the vaccine filter
		// when VACCINE is ALL.
		tempBox.removeItem("");
		tempBox.insertItemAt("ALL", 0);
		tempBox.setSelectedItem("ALL");
		return tempBox;
	}

	/**
	 * Depending on how the data is order by, you get the appropriate combobox to
	 * order the searched population by.
	 *
	 * @param order
	 */
	private void setIndividualBox(String order) {
		System.out.println("order by = " + order);
		if (order.equals("HOMEROOM")) {
			individualPCB = getHomeroom();
		} else if (order.equals("ADVISOR")) {
			individualPCB = getAdvisor();
		} else if (order.equals("PE")) {
			individualPCB = getPE();
		} else if (order.equals("ENGLISH")) {
			individualPCB = getEnglish();
		} else {
			// Unknown order types fall back to the homeroom list.
			individualPCB = getHomeroom();
		}
	}

	private PAMSComboBox getHomeroom() {
		Vector homeroomVector = new Vector(1, 1);
		String selectHomeroom = "";
		// School 700 drops the school condition, so the list covers the whole district.
		// makeStatement and getSchools make the same 700 check.
		if (SCHOOL.equals("700")) {
			selectHomeroom =
					"SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = '" + YEAR +
					"' and stdistrict = '" + DISTRICT + "' " +
					"order by sthomeroom";
		} else {
			selectHomeroom =
					"SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = '" + YEAR +
					"' and stschool = '" + SCHOOL + "' and stdistrict = '" + DISTRICT +
					"' " +
					"order by sthomeroom";
		}
		System.out.println("In gethomeroom and select = " + selectHomeroom);
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			rs = dLink.executeQuery(selectHomeroom, true);
			System.out.println(selectHomeroom);
			// beforeFirst lets the while loop visit the first row as well.
			rs.beforeFirst();
			String homeS = "";
			// ALL goes first, and null homerooms are skipped.
			homeroomVector.addElement("ALL");
			while (rs.next()) {
				homeS = rs.getString("sthomeroom");
				if (homeS != null) {
					homeS = homeS.trim();
					homeroomVector.addElement(homeS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println(
					"In heImmunizationloader - getHomeroom()- SQLException: " +
					sqle.getMessage());
		}
		return new PAMSComboBox(homeroomVector);
	}

	private PAMSComboBox getPE() {
		System.out.println("In getPE()");
		Vector peVector = new Vector(1, 1);
		String selectPE = "";
		if (SCHOOL.equals("700")) {
			// Each prefix is listed in several capitalizations, because the match is done with
			// separate LIKE terms. DISTINCT covers staff number and course code as well, so one
			// course name can appear more than once in the list.
			selectPE =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"(sccor like 'PE%' or sccor like 'pe%' or " +
					"sccor like 'Pe%' or sccor like 'GYM%' or " +
					"sccor like 'Gym%' or sccor like 'gym%' or " +
					"sccor like 'Physical Ed%' or sccor like 'PHYSICAL ED%') " +
					"ORDER BY sccor";

		} else {
			selectPE =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"scschool = '" + SCHOOL + "' AND " +
					"(sccor like 'PE%' or sccor like 'pe%' or " +
					"sccor like 'Pe%' or sccor like 'GYM%' or " +
					"sccor like 'Gym%' or sccor like 'gym%' or " +
					"sccor like 'Physical Ed%' or sccor like 'PHYSICAL ED%') " +
					"ORDER BY sccor";
		}
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			rs = dLink.executeQuery(selectPE, true);
			rs.beforeFirst();
			String peS = "";
			peVector.addElement("ALL");
			while (rs.next()) {
				// Only the course name is shown; staff number and course code are fetched but not
				// used.
				peS = rs.getString("sccor");
				if (peS != null) {
					peS = peS.trim();
					peVector.addElement(peS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println(
					"In heImmunizationLoader (getPE)- SQLException: " +
					sqle.getMessage());
		}
		System.out.println("PEVECTOR = " + peVector);
		return new PAMSComboBox(peVector);
	}

	private PAMSComboBox getEnglish() {
		System.out.println("In getEnglish()");
		Vector englishVector = new Vector(1, 1);
		String selectEnglish = "";
		if (SCHOOL.equals("700")) {
			// Same pattern as getPE, with English and reading prefixes.
			selectEnglish =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"(sccor like 'ENG%' or sccor like 'eng%' or " +
					"sccor like 'Eng%' or sccor like 'READ%' or " +
					"sccor like 'read%' or sccor like 'Read%') " +
					"ORDER BY sccor";
		} else {
			selectEnglish =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"scschool = '" + SCHOOL + "' AND " +
					"(sccor like 'ENG%' or sccor like 'eng%' or " +
					"sccor like 'Eng%' or sccor like 'READ%' or " +
					"sccor like 'read%' or sccor like 'Read%') " +
					"ORDER BY sccor";
		}
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			rs = dLink.executeQuery(selectEnglish, true);
			rs.beforeFirst();
			String englishS = "";
			englishVector.addElement("ALL");
			while (rs.next()) {
				englishS = rs.getString("sccor");
				if (englishS != null) {
					englishS = englishS.trim();
					englishVector.addElement(englishS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println(
					"In heImmunizationLoader (getEnglish)- SQLException: " +
					sqle.getMessage());
		}
		System.out.println("ENGLISHVECTOR = " + englishVector);
		return new PAMSComboBox(englishVector);
	}

	/**
	 * Grab variables from the search fields.
	 */
	private void grabVars() {
		// The school item has the form "number name" as built by getSchools. It is split on
		// whitespace: "105 North High" gives SCHOOL 105 and SCHOOLNAME North, since only the
		// second token is kept.
		YEAR = yearPCB.getSelectedItem().toString();
		DISTRICT = districtPCB.getSelectedItem().toString();
		SCHOOL = schoolPCB.getSelectedItem().toString();
		//note that schoolname must be parsed off school element
		StringTokenizer st = new StringTokenizer(SCHOOL);
		//the school cannot be parsed.
		if (!st.hasMoreTokens()) {
			// An empty item shows an error and returns. The order, grade and date fields then keep
			// their previous values.
			showErrorDlg("Cannot parse school, " + SCHOOL);
			return;
		}
		if (st.hasMoreTokens()) {
			SCHOOL = st.nextToken().trim();
		}
		//the school name may or may not follow the school number.
		if (!st.hasMoreTokens()) {
			SCHOOLNAME = "School name cannot be determined from school, " + SCHOOL;
		} else if (st.hasMoreTokens()) {
			SCHOOLNAME = st.nextToken().trim();
		}
		ORDERBY = orderByPCB.getSelectedItem().toString();
		INDIVIDUAL = individualPCB.getSelectedItem().toString();
		SELECTEDGRADES = gradeJTF.getText().toString();
		VACCINE = vaccPCB.getSelectedItem().toString();
		// The deprecated Date(String) constructor parses the MM/dd/yyyy text. Text it cannot parse
		// throws IllegalArgumentException, which is not caught here.
		DOBFROMDATE = new Date(dobFromJTF.getText().toString());
		DOBTODATE = new Date(dobToJTF.getText().toString());
		if (listCompleteJCB.isSelected()) {
			LISTCOMPLETE = true;
		} else {
			LISTCOMPLETE = false;
		}
		DATEDUEFROM = new Date(dueFromJTF.getText().toString());
		DATEDUETO = new Date(dueToJTF.getText().toString());
		DATEVECTOR = new Vector();
		
	}

	/**
	 * Loads the immunization records of each student row in DATAVECTOR2 into
	 * DATAVECTOR. A student without matching records gets one empty row.
	 */
	private void getHealthInfo() {

		// DATAVECTOR starts over with the blank 22-column row 0. masterTable_mousePressed treats
		// that row as the select-all control.
		DATAVECTOR.removeAllElements();
		DATAVECTOR = new Vector();
		int firstCol = 22;
		fillFirstRow(firstCol);
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			// The progress bar runs from zero to the number of students.
			showProcessingMsg(DATAVECTOR2.size());
			for (int i = 0, n = DATAVECTOR2.size(); i < n; i++) {
				//updates the processing dialog.
				processLabel.setText(" Processing record " + i + " of " +
									 DATAVECTOR2.size() + " records.");
				pbar.setValue(i);
				// The panel is painted directly because this loop runs inside an event handler,
				// where queued repaints would wait until the handler returns.
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				Vector tempVec = new Vector();
				tempVec = (Vector)DATAVECTOR2.elementAt(i);
				String name = ""; //1
				String sid = ""; //16
				String grade = ""; //17
				String hrTeach = ""; //15
				String ssn = ""; //19
				String dob = ""; //2
				String school = ""; //18
				String vaccine = ""; //3
				String dateOne = ""; //4
				Date date1 = null;
				String dateTwo = ""; //5
				Date date2 = null;
				String dateThree = ""; //6
				Date date3 = null;
				String dateFour = ""; //7
				Date date4 = null;
				String dateFive = ""; //8
				Date date5 = null;
				String dateSix = ""; //9
				Date date6 = null;
				String complete = ""; //12
				String nurse = ""; //13
				String comments = ""; //14
				String recnum = ""; //21
				String exempt = ""; //11
				String dateDue = ""; //10

				// Indices follow the row layout built in buildStuData: 1 name, 2 birth date, 15
				// homeroom or advisor, 16 student id, 17 grade, 18 school, 19 SSN.
				name = makeString(tempVec.elementAt(1).toString());
				sid = makeString(tempVec.elementAt(16).toString());
				grade = makeString(tempVec.elementAt(17).toString());
				hrTeach = makeString(tempVec.elementAt(15).toString());
				dob = makeString(tempVec.elementAt(2).toString());
				school = makeString(tempVec.elementAt(18).toString());
				ssn = makeString(tempVec.elementAt(19).toString());
				HEALTHSELECT = "";
				HEALTHSELECT +=
						"SELECT * FROM immunizations where imsidno = '" + sid +
						"' and imdistrict = '" + DISTRICT + "' ";
				//if list complete is checked, only complete or unmarked records are brought back.
				if (LISTCOMPLETE) {
					HEALTHSELECT += "AND (imcomplete = 'Y' or imcomplete is null) ";
				}
				if (!VACCINE.equals("ALL")) {
					HEALTHSELECT += "AND imvaccinetype = '" + VACCINE + "' ";
				}
				//records with no due date are always included.
				HEALTHSELECT += "AND (imdatedue >= '" + dataBaseDate.format(DATEDUEFROM) +
						"' and imdatedue <= '" + dataBaseDate.format(DATEDUETO) +
						"' or imdatedue is null) ";

				// A student's records appear together and in record-number order, which
				// checkBoxSelectAllSmart relies on to find the first row of each student.
				HEALTHSELECT += "ORDER BY RECNUM";

				rs = dLink.executeQuery(HEALTHSELECT, true);
				if (rs == null) {
					System.out.println("Table not found. QUERY = " + HEALTHSELECT);
				}
				GLOBALREDVECTOR =
						new Vector();
				//no immunization records for this student: add an empty row.
				if (!rs.first()) {
					Vector tempVec2 = new Vector();
					tempVec2.addElement(new Boolean(false)); //empty place for table header.
					tempVec2.addElement(name);
					tempVec2.addElement(dob);
					tempVec2.addElement(vaccine);
					tempVec2.addElement(dateOne);
					tempVec2.addElement(dateTwo);
					tempVec2.addElement(dateThree);
					tempVec2.addElement(dateFour);
					tempVec2.addElement(dateFive);
					tempVec2.addElement(dateSix);
					tempVec2.addElement(dateDue);
					tempVec2.addElement(exempt);
					tempVec2.addElement(complete);
					tempVec2.addElement(nurse);
					tempVec2.addElement(comments);
					tempVec2.addElement(hrTeach);
					tempVec2.addElement(sid);
					tempVec2.addElement(grade);
					tempVec2.addElement(school);
					tempVec2.addElement(ssn);
					tempVec2.addElement("");
					tempVec2.addElement(recnum);
					DATAVECTOR.addElement(tempVec2);
					GLOBALREDVECTOR.addElement(sid);
				}
				//find the number of the last row
				rs.last();
				int lastLine = rs.getRow();
				//move the cursor back to restart the row iteration.
				rs.beforeFirst();

				while (rs.next()) {
					Vector tempVec2 = new Vector();
					// Record columns fill the vaccine fields. The student fields are reused from
					// the DATAVECTOR2 row, so every record row repeats the student's name, ids and
					// grade.
					vaccine = makeString(rs.getString("imvaccinetype"));
					exempt = makeString(rs.getString("imexempt"));
					dateOne = makeString(rs.getString("imdate1"));
					dateTwo = makeString(rs.getString("imdate2"));
					dateThree = makeString(rs.getString("imdate3"));
					dateFour = makeString(rs.getString("imdate4"));
					dateFive = makeString(rs.getString("imdate5"));
					dateSix = makeString(rs.getString("imdate6"));
					complete = makeString(rs.getString("imcomplete"));
					dateDue = makeString(rs.getString("imdatedue"));
					nurse = makeString(rs.getString("imlogin"));
					comments = makeString(rs.getString("imcomments"));
					recnum = makeString(rs.getString("recnum"));
					tempVec2.addElement(new Boolean(false)); //allow blank place for table header
					tempVec2.addElement(name);
					tempVec2.addElement(dob);
					tempVec2.addElement(vaccine);
					tempVec2.addElement(dateOne);
					tempVec2.addElement(dateTwo);
					tempVec2.addElement(dateThree);
					tempVec2.addElement(dateFour);
					tempVec2.addElement(dateFive);
					tempVec2.addElement(dateSix);
					tempVec2.addElement(dateDue);
					tempVec2.addElement(exempt);
					tempVec2.addElement(complete);
					tempVec2.addElement(nurse);
					tempVec2.addElement(comments);
					tempVec2.addElement(hrTeach);
					tempVec2.addElement(sid);
					tempVec2.addElement(grade);
					tempVec2.addElement(school);
					tempVec2.addElement(ssn);
					tempVec2.addElement("");
					tempVec2.addElement(recnum);
					DATAVECTOR.addElement(tempVec2);
					if (rs.getRow() == lastLine) {
						new Vector();
					}
				}
			}
			// The progress dialog closes after the last student.
			processDialog.dispose();
			/*
			   DATAVECTOR
			   0 =              new Boolean(false),
			   1 =              name,
			   2 =              dob,
			   3=              vaccine,
			   4 =              dateOne,
			   5 =              dateTwo,
			   6 =              dateThree,
			   7 =              dateFour,
			   8 =              dateFive,
			   9 =              dateSix,
			   10 =              dateDue,
			   11 =              exempt,
			   12 =              complete,
			   13 =              nurse,
			   14 =              comments,
			   15 =              homeroom/hrteach
			   16=              sid,
			   17 =              grade,
			   18 =              school,
			   19 =              ssn,
			   20 =              blank,
			   21 =              recnum
			 */
			rs.close();
		} catch (SQLException sqe) {
			System.out.println("In gethealthInfo and: " + sqe);
		}
	}

	/**
	 * Builds the student SELECT statement from the chosen search fields.
	 */
	private void makeStatement() {
		SELECT = "";
		SELECT +=
				"SELECT * FROM STU0001 where stold != 'Y' and styear = '" + YEAR.replace("'", "''") + "' " +
				"and stdistrict = '" + DISTRICT + "' " +
				"and (stldate is null or stldate > '" +
				dataBaseDate.format(new Date()) + "') ";
		// School 700 leaves out the school condition, so every school in the district is searched.
		if (! (SCHOOL.equals("700"))) {
			SELECT += "AND stschool = '" + SCHOOL + "' ";
		}
		//select the grades from the vector if entries are present
		if (GRADEVECTOR != null) {
			//get the active grades from the grade vector
			if (GRADEVECTOR.size() > 0) {
				if (GRADEVECTOR.size() == 1)
				{
					// A single grade needs both brackets in one piece.
					SELECT +=
							"AND (to_number(stgrade, '00') = '" +
							GRADEVECTOR.elementAt(0).toString() + "') ";
				} else {
					for (int i = 0; i < GRADEVECTOR.size(); i++) {
						String tempGrade = GRADEVECTOR.elementAt(i).toString();
						if (i == 0) {
							SELECT +=
									" AND (to_number(stgrade,'00') = '" + tempGrade + "'";
						} else if (i == GRADEVECTOR.size() - 1) {
							SELECT +=
									" OR to_number(stgrade,'00') = '" + tempGrade + "') ";
						} else {
							SELECT +=
									" OR to_number(stgrade,'00') = '" + tempGrade + "'";
						}
					}
				}
			} else { //get all of the grades in the building
				fillGradeVector();
				if (GRADEVECTOR != null) {
					//get the active grades from the grade vector
					if (GRADEVECTOR.size() > 0) {
						if (GRADEVECTOR.size() ==
							1) {
							SELECT +=
									"AND (to_number(stgrade, '00') = '" +
									GRADEVECTOR.elementAt(0).toString() + "')";
						} else {
							for (int i = 0; i < GRADEVECTOR.size(); i++) {
								String tempGrade = GRADEVECTOR.elementAt(i).toString();
								if (i == 0) {
									SELECT +=
											" AND (to_number(stgrade,'00') = '" + tempGrade +
											"'";
								} else if (i == GRADEVECTOR.size() - 1) {
									SELECT +=
											" OR to_number(stgrade,'00') = '" +
											tempGrade + "') ";
								} else {
									SELECT +=
											" OR to_number(stgrade,'00') = '" + tempGrade +
											"'";
								}
							}
						}
					}
				}
			}
		} else {
			// A null GRADEVECTOR is rebuilt with all grades before the loop.
			GRADEVECTOR = new Vector();
			//get all of the grades
			fillGradeVector();
			if (GRADEVECTOR != null) {
				//get the active grades from the grade vector
				if (GRADEVECTOR.size() > 0) {
					if (GRADEVECTOR.size() == 1) 
					{
						SELECT +=
								"AND (to_number(stgrade, '00') = '" +
								GRADEVECTOR.elementAt(0).toString() + "')";
					} else {
						for (int i = 0; i < GRADEVECTOR.size(); i++) {
							String tempGrade = GRADEVECTOR.elementAt(i).toString();
							if (i == 0) {
								SELECT +=
										" AND (to_number(stgrade,'00') = '" + tempGrade +
										"'";
							} else if (i == GRADEVECTOR.size() - 1) {
								SELECT +=
										" OR to_number(stgrade,'00') = '" + tempGrade +
										"') ";
							} else {
								SELECT +=
										" OR to_number(stgrade,'00') = '" + tempGrade +
										"'";
							}
						}
					}
				}
			}
		}
		// Both ends of the birth-date range are inclusive.
		SELECT +=
				"AND stbirthdate >= '" + dataBaseDate.format(DOBFROMDATE) +
				"' and stbirthdate <= '" + dataBaseDate.format(DOBTODATE) + "' ";
		//if a homeroom or advisor is chosen, add it to the statement
		if (ORDERBY.equals("HOMEROOM") &&
			individualPCB != null && !individualPCB.getSelectedItem().toString().
			equalsIgnoreCase(
							 "ALL")) {
			SELECT += "AND sthomeroom = '" + individualPCB.getSelectedItem().toString() +
					"' ";
		}
		if (ORDERBY.equals("ADVISOR") &&
			individualPCB != null && !individualPCB.getSelectedItem().toString().
			equalsIgnoreCase(
							 "ALL")) {
			SELECT += "AND stadvisor = '" + individualPCB.getSelectedItem().toString() +
					"' ";
		}
		// Homeroom and advisor orderings sort by that field and then by name. PE and ENGLISH add
		// no ORDER BY.
		if (ORDERBY.equals("HOMEROOM")) {
			SELECT += "ORDER BY sthomeroom, stlname, stfname, stmidname";
		} else if (ORDERBY.equals("ADVISOR")) {
			SELECT += "ORDER BY stadvisor, stlname, stfname, stmidname";
		} else if (ORDERBY.equals("PE")) {
		} else if (ORDERBY.equals("ENGLISH")) {
		}
		System.out.println("In makestatement and select = " + SELECT);

	}

//Build the student data that will appear in the table
    private void buildStuData()
    {
        // DATAVECTOR gets the blank row 0 and DATAVECTOR2 does not, so getHealthInfo loops over
        // students only.
        DATAVECTOR = new Vector();
        DATAVECTOR2 = new Vector();

//add an empty row for the table to show on dataentry init
        fillFirstRow( 22 );

        String lname = "", fname = "", midname = "", sid = "", grade = "", hrTeach = "";
        String ssn = "", dob = "", school = "";

        try
        {
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );
            rs = dLink.executeQuery( SELECT, true );
            if ( rs == null )
            {
                System.out.println( "Table not found. QUERY = " + SELECT );
            }

            // With no students a warning shows and the frame is rebuilt with blank rows. The
            // callers still go on to getHealthInfo and buildThis(false) after this return.
            if ( ! rs.first() )
            {
                String error = "No students found!";
                showWarningDlg( error );
                buildThis( true );
                return;
            }

            // Moving to the last row gives the student count for the progress bar, and beforeFirst
            // rewinds for the loop.
            rs.last();
            int howMany = 0;
            howMany = rs.getRow();
            showProcessingMsg( howMany );
            rs.beforeFirst();
            while ( rs.next() )
            {
                processLabel.setText( " Processing record " + rs.getRow() + " of " + howMany + " records." );
                pbar.setValue( rs.getRow() );
                processPanel.paint( processPanel.getGraphics() );
                pbar.setStringPainted( true );
                java.util.Vector tempVec = new java.util.Vector();

                lname = makeString( rs.getString( "stlname" ) );
                fname = makeString( rs.getString( "stfname" ) );
                midname = makeString( rs.getString( "stmidname" ) );
                sid = makeString( rs.getString( "stsidno" ) );
                // Column 15 holds the homeroom or the advisor, to match ORDERBY. It is empty for
                // PE and ENGLISH.
                if ( ORDERBY.equals( "HOMEROOM" ) )
                    hrTeach = makeString( rs.getString( "sthomeroom" ) );
                else if ( ORDERBY.equals( "ADVISOR" ) )
                    hrTeach = makeString( rs.getString( "stadvisor" ) );
                else
                    hrTeach = "";
                grade = makeString( rs.getString( "stgrade" ) );
                ssn = makeString( rs.getString( "stssn" ) );
                school = makeString( rs.getString( "stschool" ) );
                dob = makeString( rs.getString( "stbirthdate" ) );

                // Builds the same 22-column layout as HEADERVECTOR: name at 1 as "last, first
                // middle", birth date at 2, twelve blank immunization columns, then the grouping
                // field, id, grade, school, SSN and two blanks. The same Vector object goes into
                // both lists.
                tempVec.addElement( new Boolean( false ) );
                tempVec.addElement( lname + ", " + fname + " " + midname );
                tempVec.addElement( dob );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                tempVec.addElement( hrTeach );
                tempVec.addElement( sid );
                tempVec.addElement( grade );
                tempVec.addElement( school );
                tempVec.addElement( ssn );
                tempVec.addElement( "" );
                tempVec.addElement( "" );
                DATAVECTOR.addElement( tempVec );
                DATAVECTOR2.addElement( tempVec );
            }
            processDialog.dispose();
            rs.close();
        }
        catch ( java.sql.SQLException sqle )
        {
            System.out.println( "In buildStuData of hePostVisionScreening: " + sqle );
        }
    }

    /**
     * Opens a non-modal comment editor for one immunization record. OK saves the text through
     * updateComment and then puts the trimmed text into the table cell.
     */
    private void getUserPopup( final javax.swing.JTable aTable, final int theRow, final int theCol, String textAlreadyThere, final String rec )
    {
        final JTable theTable = aTable;
        final int row = theRow;
        final int col = theCol;

        final String recnum = rec;

        // Only one comment editor stays open; an earlier one is disposed.
        if ( USERDIALOG != null )
        {
            //THIS MEANS THAT A DIALOG IS ALREADY OPEN, SO CLOSE IT.
            USERDIALOG.dispose();
        }

        USERDIALOG = new JDialog( this, "Comments:", false );

        javax.swing.JPanel jp = new javax.swing.JPanel( new java.awt.GridLayout( 3, 1 ) );

        int width = 375;
        int height = 125;

        jp.setBackground( panelbg );
        jp.setForeground( lgtyellow );

        final javax.swing.JTextField userJTF = new javax.swing.JTextField( textAlreadyThere );
        userJTF.setToolTipText( "Enter comments regarding this screening" );
        javax.swing.JLabel dummyLabel = new javax.swing.JLabel( "" );
        dummyLabel.setBackground( panelbg );
        dummyLabel.setForeground( lgtyellow );
        jp.add( dummyLabel );
        jp.add( userJTF );

        javax.swing.JPanel userButtonPanel = new javax.swing.JPanel( new GridLayout( 1, 2 ) );
        userButtonPanel.setBackground( panelbg );
        userButtonPanel.setForeground( lgtyellow );
        pams.ui.UIButton userCancelButton = new pams.ui.UIButton( "Cancel" );
        userCancelButton.setToolTipText( "Cancel" );
        userCancelButton.setMnemonic( 'C' );
        userCancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                if ( USERDIALOG != null )
                {
                    USERDIALOG.dispose();
                }
            }
        } );
        userCancelButton.addKeyListener( new java.awt.event.KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                if ( USERDIALOG != null )
                {
                    USERDIALOG.dispose();
                }
            }
        } );


        pams.ui.UIButton userOkayButton = new pams.ui.UIButton( "OK" );
        userOkayButton.setToolTipText( "Okay" );
        userOkayButton.setMnemonic( 'K' );
        userOkayButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                // The table cell gets the trimmed text, while updateComment stores the text
                // exactly as typed.
                String valueString = makeString( userJTF.getText().toString() );
                updateComment( userJTF.getText().toString(), recnum );
                theTable.validate();
                theTable.getModel().setValueAt( valueString, row, col );
                USERDIALOG.dispose();
            }
        } );
        userOkayButton.addKeyListener( new java.awt.event.KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
            }
        } );

        userButtonPanel.add( userOkayButton );
        userButtonPanel.add( userCancelButton );

        JPanel main = new JPanel( new java.awt.BorderLayout() );
        main.add( jp, java.awt.BorderLayout.CENTER );
        main.add( userButtonPanel, java.awt.BorderLayout.SOUTH );

        USERDIALOG.getContentPane().add( main );
        USERDIALOG.setSize( width, height );
        java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
        int ScreenHeight = ( int ) tk.getScreenSize().getHeight();
        int ScreenWidth = ( int ) tk.getScreenSize().getWidth();
        USERDIALOG.setLocationRelativeTo( this );
        USERDIALOG.setVisible( true );
    }

    /**
     * Clears one column of an immunization record to null and stamps the change time, login and
     * district. The column name is placed into the SQL text, and deleteButton_actionPerformed
     * passes imdatedue.
     */
    private void removeDate( String element, String recnum )
    {
        PreparedStatement updatePS = null;


        try
        {
//get the timestamp
            miscDateUtils du = new miscDateUtils( dLinkPCL );
            ts = du.getTimestamp();
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );

            if ( updatePS == null )
            {
                String sql = "update immunizations set " + element + " = null, " +
                        "imchangedate = to_timestamp(?,'YYYY-MM-DD HH24:MI:SS.SSSS'), " +
                        "imlogin = ?, impassword = ?, imdistrict = ? where recnum = ? ";
                updatePS = dLink.prepareStatement( sql, true );
                updatePS.setTimestamp( 1, ts );
                updatePS.setString( 2, NURSE );
                updatePS.setString( 3, "" );
                updatePS.setString( 4, DISTRICT );
                // An empty or non-numeric recnum throws NumberFormatException, which the
                // SQLException handler does not catch.
                updatePS.setInt( 5, Integer.parseInt( recnum ) );
                updatePS.executeUpdate();
            }
            updatePS.close();

            showInfoDlg( "Comment updated!" );
        }
        catch ( SQLException sqle )
        {
            System.out.println( "In updateComment: " + sqle );
            showErrorDlg( "Record NOT updated! - " + sqle );
            setCursor( defCur );
        }
    }

    /**
     * Saves the comment text for one immunization record and records the change time, login and
     * district; the password column is left blank.
     */
    private void updateComment( String comment, String recnum )
    {
        PreparedStatement updatePS = null;


        try
        {
//get the timestamp
            miscDateUtils du = new miscDateUtils( dLinkPCL );
            ts = du.getTimestamp();
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );

            if ( updatePS == null )
            {
                String sql = "update immunizations set imcomments = ?, " +
                        "imchangedate = to_timestamp(?,'YYYY-MM-DD HH24:MI:SS.SSSS'), " +
                        "imlogin = ?, impassword = ?, imdistrict = ? where recnum = ? ";
                updatePS = dLink.prepareStatement( sql, true );
                updatePS.setString( 1, comment );
                updatePS.setTimestamp( 2, ts );
                updatePS.setString( 3, NURSE );
                updatePS.setString( 4, "" );
                updatePS.setString( 5, DISTRICT );
                // As in removeDate, recnum must be numeric text or parseInt throws before the
                // update runs.
                updatePS.setInt( 6, Integer.parseInt( recnum ) );
                updatePS.executeUpdate();
            }
            updatePS.close();

            showInfoDlg( "Comment updated!" );
        }
        catch ( SQLException sqle )
        {
            System.out.println( "In updateComment: " + sqle );
            showErrorDlg( "Record NOT updated! - " + sqle );
            setCursor( defCur );
        }
    }

    /**
     * vec is one COLUMNUPDATEVECTOR entry of the form [recnum, table column, database column, view
     * row, comment]. The database column comes from masterTable_mousePressed, which fills only
     * imdate1 to imdate6 or imdatedue.
     */
    private void updateImmunizationDates( Vector vec )
    {
        setCursor( waitCur );
        System.out.println( "columnupdatevector = " + COLUMNUPDATEVECTOR );
        new Date( CHOICETABLEDATE );
        System.out.println( CHOICETABLEDATE );

        try
        {
            PreparedStatement updatePS = null;
            String tempRec = vec.elementAt( 0 ).toString();
            vec.elementAt( 1 ).toString();
            String tempDBColumn = vec.elementAt( 2 ).toString();
            // The comment captured when the cell was marked is written back together with the
            // date, so the record's comment is set to that text.
            String tempComment = vec.elementAt( 4 ).toString();
            System.out.println();
            if ( dLink == null )
                dLink = new pams.misc.DataLink( master );

            if ( updatePS == null )
            {
                String sql = "update immunizations set " + tempDBColumn
                        + " = to_Date(?,'YYYY-MM-DD')"
                        + ", imchangedate = to_Date(?,'YYYY-MM-DD'), "
                        + "imlogin = ?, impassword = ?, imcomments = ?, imdistrict = ? where recnum = ? ";
                updatePS = dLink.prepareStatement( sql, true );
            }
            // CHOICETABLEDATE is the MM/dd/yyyy text from the calendar, for example
            // "03/07/2010". The same date is used as both the vaccine date and the change date.
            updatePS.setDate( 1, new java.sql.Date( new Date( CHOICETABLEDATE ).getTime() ) );
            updatePS.setDate( 2, new java.sql.Date( new Date( CHOICETABLEDATE ).getTime() ) );
            updatePS.setString( 3, NURSE );
            updatePS.setString( 4, "" );
            updatePS.setString( 5, tempComment );
            updatePS.setString( 6, DISTRICT );
            updatePS.setInt( 7, Integer.parseInt( tempRec ) );
            updatePS.executeUpdate();

            setCursor( defCur );
        }
        catch ( SQLException sqle )
        {
            System.out.println( "In updateImmunizationDates: " + sqle );
            showErrorDlg( "Record NOT updated! - " + sqle );
            setCursor( defCur );
        }
    }

    /**
     * Inserts one immunizations row per entry in vacVec for a single student. individualStuVec
     * layout: 0 "last, first middle [suffix]", 1 student id, 2 unused, 3 school, 4 SSN, 5 change
     * timestamp in yyyy-mm-dd hh:mm:ss[.f...] form.
     */
    private void insertImmunizationRecord(Vector individualStuVec, Vector vacVec )
    {
        setCursor( waitCur );
        System.out.println("insertImmunizationRecord & nurse = " + NURSE);

// grab & parse the student data into its individual components
        String fullName = individualStuVec.elementAt( 0 ).toString();
        String fName = "";
        String midName = "";
        String lName = "";
        String suffix = "";
        String sid = individualStuVec.elementAt( 1 ).toString();
        individualStuVec.elementAt( 2 ).toString();
        String school = individualStuVec.elementAt( 3 ).toString();
        String ssn = individualStuVec.elementAt( 4 ).toString();
        String dateChanged = individualStuVec.elementAt( 5 ).toString();

        PreparedStatement insertPS = null;

        System.out.println( fullName );
        // Trace of "Last, First Middle Sfx": the comma token gives Last. The switch to space
        // delimiters makes the next token the leftover comma, which t absorbs. After that come
        // First, Middle and Sfx.
        java.util.StringTokenizer st = new java.util.StringTokenizer( fullName, "," );
        System.out.println("a");
        if( ! st.hasMoreTokens() ) //NO TOKENS SO NO NAME
        {
            lName = "";
        }
        else
        {
            lName = st.nextToken( "," ).trim();
        }

        String t = "";
        if( ! st.hasMoreElements() ) //NO TOKENS SO NO NAME
        {
            t = "";
        }
        else
        {
            t = st.nextToken( " " ).trim();
        }

        if( ! st.hasMoreElements() ) //NO TOKENS SO NO NAME
        {
            fName = "";
        }
        else
        {
            fName = st.nextToken( " " ).trim();
        }

        if( ! st.hasMoreElements() ) //NO TOKENS SO NO NAME
        {
            midName = "";
        }
        else
        {
            midName = st.nextToken( " " ).trim();
        }
       
        if ( ! st.hasMoreElements() ) //NO MORE ELEMENTS SO NO SUFFIX
            suffix = "";
        else
            suffix = st.nextToken( " " ).trim();
        // A suffix longer than five characters is dropped.
        if ( suffix.length() > 5 )
            suffix = "";
        try
        {
            if ( vacVec != null && vacVec.size() > 0 )
            {
                for( int i = 0; i < vacVec.size(); i++ )
                {
                    String vacc = makeString( vacVec.elementAt( i ).toString() );

                    // The insert is prepared once and then reused for each vaccine, with only
                    // parameter 8 changing between rows.
                    if ( insertPS == null )
                    {
                        String sql = "insert into immunizations( imlname, imfname, immidname, "
                                + "imsuffix, imsidno, imssn, imschool, imvaccinetype, imchangedate, imlogin, "
                                + "impassword, imdistrict) values ( ?, ?, ?, ?, ?, ?, ?, ?, "
                                + "to_timestamp(?,'YYYY-MM-DD HH24:MI:SS.SSSS'), ?, ?, ?)";
                        System.out.println("sql = " + sql);
                        System.out.println("insertPS =" + insertPS);
                        if ( dLink == null )
                            dLink = new pams.misc.DataLink( master );

                        insertPS = dLink.prepareStatement( sql, true );
                    }

                    insertPS.setString( 1, lName );
                    insertPS.setString( 2, fName );
                    insertPS.setString( 3, midName );
                    insertPS.setString( 4, suffix );
                    insertPS.setString( 5, sid );
                    insertPS.setString( 6, ssn );
                    insertPS.setString( 7, school );
                    insertPS.setString( 8, vacc );
                    // dateChanged is timestamp text in yyyy-mm-dd hh:mm:ss[.f...] form.
                    insertPS.setTimestamp( 9, Timestamp.valueOf( dateChanged ) );
                    insertPS.setString( 10, NURSE );
                    insertPS.setString( 11, "" );
                    insertPS.setString( 12, DISTRICT );
                    insertPS.executeUpdate();
                }
            }

            setCursor( defCur );
        }
        catch ( SQLException sqle )
        {
            // A message naming im_sidnofk means the student has no health row. Because every
            // insert uses the same student id, the first vaccine already fails, so nothing was
            // inserted yet.
            if( sqle.toString().indexOf( "im_sidnofk" ) < 0 )
            {
                System.out.println( "In insertImmunizationRecord: " + sqle );
                showErrorDlg( "Error: " + sqle );
                setCursor( defCur );
            }
            else //THERE IS NO HEALTH RECORD SO CREATE ONE
            {
                setCursor( defCur );
                System.out.println( "In insertImmunizationRecord: " + sqle );
                // values are bound as parameters so names such as O'Neil are stored as entered
                String makeStu = "INSERT INTO health (hesidno, heoldsidno, helname, hefname, hemidname, hesuffix, heschool, hedistrict, hessn, hechangedate) "
                        + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                try
                {
                    if ( dLink == null )
                        dLink = new pams.misc.DataLink( master );
                    // Creates the health row with the student id in both id columns and the change
                    // time bound as text. The recursive call then inserts the whole vaccine list
                    // again.
                    PreparedStatement makeStuPS = dLink.prepareStatement( makeStu, true );
                    makeStuPS.setString( 1, sid );
                    makeStuPS.setString( 2, sid );
                    makeStuPS.setString( 3, lName );
                    makeStuPS.setString( 4, fName );
                    makeStuPS.setString( 5, midName );
                    makeStuPS.setString( 6, suffix );
                    makeStuPS.setString( 7, school );
                    makeStuPS.setString( 8, String.valueOf( DISTRICT ) );
                    makeStuPS.setString( 9, ssn );
                    makeStuPS.setString( 10, dateChanged );
                    try
                    {
                        makeStuPS.executeUpdate();
                    }
                    finally
                    {
                        makeStuPS.close();
                    }
                    System.out.println( "CREATING HEALTH RECORD FOR = " + lName + ", " + fName );
                    insertImmunizationRecord( individualStuVec, vacVec );
                }
                catch ( java.sql.SQLException e )
                {
                    System.out.println( "Error creating health file for " + lName + ", " + fName );
                    showErrorDlg( "Error creating health file for " + lName + ", " + fName );
                }
            }
        }
    }

    /**
     * This and the three methods below reset the pending work. getVaccineSelection, the Clear
     * button and the calendar listener call them after reloading.
     */
    private void clearVaccineType()
    {
        GLOBALVACCINETYPE = "";
    }

    private void clearColumnUpdateVector()
    {
        COLUMNUPDATEVECTOR = new Vector();
    }

    private void clearChoiceTableDate()
    {
        CHOICETABLEDATE = "";
    }

    private void clearUpdateInsertVector()
    {
        UPDATEINSERTVECTOR = new Vector();
    }

    private void makeUpdateInsertVector( String name, String sid, String grade, String school, String ssn, String recnum,
            String vacc, String date1, String date2, String date3, String date4, String date5, String date6,
            String dueDate, String comment )
    {
        // dLinkPCL is assigned only here, and removeDate and updateComment pass the same link to
        // miscDateUtils. ts becomes the change time carried by this entry.
        dLinkPCL = new PCLDataLink( Master.getCOConnection());
        miscDateUtils du = new miscDateUtils( dLinkPCL );
        ts = du.getTimestamp();
        // Entry layout: 0 name, 1 id, 2 grade, 3 school, 4 SSN, 5 timestamp, 6 vaccine, 7 to 12
        // dates, 13 due, 14 nurse, 15 recnum, 16 comment. insertImmunizationRecord reads indices 0
        // to 5.
        java.util.Vector theVec = new java.util.Vector();
        theVec.add( name );
        theVec.add( sid );
        theVec.add( grade );
        theVec.add( school );
        theVec.add( ssn );
        theVec.add( ts );
        theVec.add( vacc );
        theVec.add( date1 );
        theVec.add( date2 );
        theVec.add( date3 );
        theVec.add( date4 );
        theVec.add( date5 );
        theVec.add( date6 );
        theVec.add( dueDate );
        theVec.add( NURSE );
        theVec.add( recnum );
        theVec.add( comment );
        UPDATEINSERTVECTOR.add( theVec );
        System.out.println("In makeUpdateInsertVector an UIVEC = " + UPDATEINSERTVECTOR);
    }

//Fill the first row of the table so its will appear immediately
    private void fillFirstRow( int howManyColumns )
    {
        // Gives a Boolean false in column 0 and empty strings after it; every caller asks for 22
        // columns, to match HEADERVECTOR.
        Vector aVec = new Vector();
        for ( int i = 0; i < howManyColumns; i++ )
        {
            if ( i == 0 )
                aVec.addElement( new Boolean( false ) );
            else
                aVec.addElement( "" );
        }
        DATAVECTOR.addElement( aVec );
    }

    /**
     * Table model over the caller's Vector of row Vectors. It keeps the Vector it is given, so
     * edits through setValueAt change DATAVECTOR's rows, and changes made to those rows show on
     * repaint.
     */
    class defTableModel extends AbstractTableModel implements TableModelListener
    {
        private Vector headers = null;
        private Vector data = null;

        public defTableModel( java.util.Vector obj, java.util.Vector head )
        {
            data = obj;
            headers = head;
        }

        public Class getColumnClass( int column )
        {
            // Column 0 reports Boolean so the grid draws a check box. Other columns use the
            // superclass type.
            if ( column == 0 )
                return Boolean.class;
            return super.getColumnClass( column );
        }

        public boolean isCellEditable( int row, int col )
        {
            return true;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public String getColumnName( int col )
        {
            // A null or empty header name is returned as an empty string.
            String s = ( String ) headers.get( col );
            if ( MiscFunctions.isEmptyOrNull( s ) )
            {
                s = "";
            }
            return s;
        }

        public int getRowCount()
        {
            return data.size();
        }

        public void setValueAt( Object value, int row, int col )
        {
            // Fires a cell update both before and after storing the value.
            fireTableCellUpdated( row, col );
            java.util.Vector arow = ( java.util.Vector ) data.elementAt( row );
            arow.setElementAt( value, col );
            fireTableCellUpdated( row, col );
        }

        public Object getValueAt( int row, int col )
        {
            return ( ( java.util.Vector ) data.elementAt( row ) ).elementAt( col );
        }
        public void tableChanged( TableModelEvent e )
        {
            // Forwards the incoming change and then fires a row update, a data change and a
            // structure change.
            int row = e.getFirstRow();
            int column = e.getColumn();
            this.getColumnName( column );
            this.getValueAt( row, column );
            fireTableChanged( e );
            fireTableRowsUpdated( row, column );
            fireTableDataChanged();
            fireTableStructureChanged();
        }
    }

  //======================================================
  // The next method creates the master table Panel
  // and inserts it into the class for display.
  //======================================================
  private void buildThis(boolean dummy) {
    // Resets ORDERBY, INDIVIDUAL and the default dates before the headers below read ORDERBY.
    setDateAndOtherVars();

    // Clears the old content and disposes the frame, so a rebuild starts from an empty content
    // pane. setVisible at the end shows the frame again.
    if (this != null) {
      getContentPane().removeAll();
      dispose();
    }
    // Compose the header Vector
    HEADERVECTOR = new Vector();
    HEADERVECTOR.addElement("S");
    HEADERVECTOR.addElement("NAME");
    HEADERVECTOR.addElement("DOB");
    HEADERVECTOR.addElement("VACCINE");
    HEADERVECTOR.addElement("DATE 1");
    HEADERVECTOR.addElement("DATE 2");
    HEADERVECTOR.addElement("DATE 3");
    HEADERVECTOR.addElement("DATE 4");
    HEADERVECTOR.addElement("DATE 5");
    HEADERVECTOR.addElement("DATE 6");
    HEADERVECTOR.addElement("DATE DUE");
    HEADERVECTOR.addElement("EX");
    HEADERVECTOR.addElement("C");
    HEADERVECTOR.addElement("NURSE");
    HEADERVECTOR.addElement("COMMENTS");
    HEADERVECTOR.addElement(ORDERBY);
    HEADERVECTOR.addElement("SID");
    HEADERVECTOR.addElement("GR");
    HEADERVECTOR.addElement("SCH");
    HEADERVECTOR.addElement("HIDDEN SSN");
    HEADERVECTOR.addElement("HIDDEN KM");
    HEADERVECTOR.addElement("HIDDEN REC NUM");

    // Compose the column widths Vector
    WIDTHS = new Vector();
    WIDTHS.addElement("21");
    WIDTHS.addElement("130");
    WIDTHS.addElement("85");
    WIDTHS.addElement("130");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("85");
    WIDTHS.addElement("21");
    WIDTHS.addElement("32");
    WIDTHS.addElement("100");
    WIDTHS.addElement("150");
    WIDTHS.addElement("100");
    WIDTHS.addElement("72");
    WIDTHS.addElement("21");
    WIDTHS.addElement("37");
    WIDTHS.addElement("0");
    WIDTHS.addElement("0");
    WIDTHS.addElement("0");

    // Compose the column tool tips Vector
    TIPS = new Vector();
    TIPS.addElement("Select to print");
    TIPS.addElement("Name");
    TIPS.addElement("Date of birth");
    TIPS.addElement("Vaccination type");
    TIPS.addElement("First date of this vaccine");
    TIPS.addElement("Second date of this vaccine");
    TIPS.addElement("Third date of this vaccine");
    TIPS.addElement("Fourth date of this vaccine");
    TIPS.addElement("Fifth date of this vaccine");
    TIPS.addElement("Sixth date of this vaccine");
    TIPS.addElement("Due date for this vaccine");
    TIPS.addElement("Exempt");
    TIPS.addElement("Vaccination is complete");
    TIPS.addElement("Nurse");
    TIPS.addElement("Comments regarding this vaccination");
    TIPS.addElement(ORDERBY);
    TIPS.addElement("SID");
    TIPS.addElement("GR");
    TIPS.addElement("SCH");
    TIPS.addElement("");
    TIPS.addElement("");
    TIPS.addElement("");

    // The first build shows the blank row 0 followed by ten copies of one blank row Vector.
    if (dummy) {
      Vector tempVec = new Vector();
      for (int i = 0; i < HEADERVECTOR.size(); i++) {
      	if (i == 0) {
        	tempVec.addElement(new Boolean(false));
        } else {
          tempVec.addElement("");
        }
      }
      DATAVECTOR = new Vector();
      fillFirstRow(22);
      for (int j=0; j< 10; j++) {
        DATAVECTOR.add(tempVec);
      }
    }
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
      }
    });

    JPanel sidePanel = new JPanel(new GridLayout(1,1));
    sidePanel.setBackground(panelbg);
    JPanel anotherPanel2 = new JPanel(new GridLayout(1,4));
    anotherPanel2.setBackground(panelbg);
    JLabel fillerLabel = new JLabel(" ");
    fillerLabel.setBackground(panelbg);
    JLabel fillerLabel2 = new JLabel(" ");
    fillerLabel2.setBackground(panelbg);
    JLabel fillerLabel3 = new JLabel(" ");
    fillerLabel3.setBackground(panelbg);
    JLabel fillerLabel4 = new JLabel(" ");
    fillerLabel4.setBackground(panelbg);
    anotherPanel2.add(fillerLabel);
    anotherPanel2.add(fillerLabel2);
    anotherPanel2.add(fillerLabel3);
    anotherPanel2.add(fillerLabel4);
    sidePanel.add(anotherPanel2);

    System.out.println("hv = "+HEADERVECTOR);
    defTableModel thisModel = new defTableModel(DATAVECTOR, HEADERVECTOR);
    listSorter = new TableSorter(thisModel);

    TableSorter listSorter = new TableSorter(thisModel);
    listSorter = new TableSorter(thisModel);
    masterTable= new JTable(listSorter);
    listSorter.addMouseListenerToHeaderInTable(masterTable);

    masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    masterTable.setCellSelectionEnabled(true);
    masterTable.setColumnSelectionAllowed(true);

    ListSelectionModel rowSM = masterTable.getSelectionModel();
    // Keeps CURRENTROW and CURRENTCOLUMN in step with keyboard and mouse selection, and ignores
    // events where the value is still adjusting.
    rowSM.addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
          CURRENTROW = lsm.getMinSelectionIndex();
        }
      }
    });

    ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
    colSM.addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (!lsm.isSelectionEmpty()) {
          CURRENTCOLUMN = lsm.getMinSelectionIndex();
        }
      }
    });

    setColumns(masterTable, HEADERVECTOR, TIPS, WIDTHS, COLORS);
    // Auto-resize is turned off so the fixed widths hold, and the horizontal scroll bar handles
    // overflow.
    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        masterTable_mousePressed(me);
      }
    });
    new JScrollPane(masterTable);
    masterTable.revalidate();
    masterTable.repaint();
    
    setTitle(TITLE+" "+VERSION);
    JPanel anotherPanel = new JPanel(new GridLayout(1,1));
    anotherPanel.add(new JScrollPane(masterTable,
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));

    JPanel tablePanel = new JPanel();
    // The calendar is rebuilt on each build, and it opens on the year of RELOADCALENDARDATE.
    tablePanel = makeCalendarPanel();
    // Two equal rows: the grid on top and the calendar below.
    thePanel = new JPanel(new GridLayout(2,1));
    thePanel.setBackground(panelbg);
    thePanel.add(anotherPanel);
    thePanel.add(tablePanel);

    setSize(screenWidth,screenHeight-40);
    JPanel aPanel = buildButtonBar();
    getContentPane().add(thePanel, BorderLayout.CENTER);
    getContentPane().add(aPanel, BorderLayout.SOUTH);
    
    setVisible(true);
  }

  //======================================================
  // The next method builds the button bar
  // which is the last component added to the display.
  //======================================================
  private JPanel buildButtonBar() {
    // Seven buttons in one row, each with a mnemonic. Most of the handlers compare the event
    // source with the button field before acting.
    printButton = new stButton("Print");
    printButton.setToolTipText("Print above table");
    printButton.setMnemonic('P');
    printButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        printButton_actionPerformed(ae);
      }
    });
    printButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
      }
    });
    setupButton = new stButton("Setup");
    setupButton.setToolTipText("Click for setup box");
    setupButton.setMnemonic('S');
    setupButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        setupButton_actionPerformed(ae);
      }
    });
    setupButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        setupButton_keyTyped(ke);
      }
    });
    clearButton= new stButton("Clear");
    clearButton.setToolTipText("Click selections");
    clearButton.setMnemonic('C');
    clearButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        clearButton_actionPerformed(ae);
      }
    });
    clearButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        clearButton_keyTyped(ke);
      }
    });


    postButton = new stButton("Post");
    postButton.setToolTipText("Post Vaccines");
    postButton.setMnemonic('O');
    postButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        postButton_actionPerformed(ae);
      }
    });
    postButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        postButton_keyTyped(ke);
      }
    });
    quitButton = new stButton("Quit");
    quitButton.setToolTipText("Click to quit this program");
    quitButton.setMnemonic('Q');
    quitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        quitButton_actionPerformed(ae);
      }
    });
    quitButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        quitButton_keyTyped(ke);
      }
    });

    helpButton = new stButton("Help");
    helpButton.setToolTipText("Click for help");
    helpButton.setMnemonic('H');
    helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        helpButton_actionPerformed(ae);
      }
    });
    helpButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        helpButton_keyTyped(ke);
      }
    });

    termsButton = new stButton("Terms");
    termsButton.setToolTipText("Click for the Terms");
    termsButton.setMnemonic('T');
    termsButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        termsButton_actionPerformed(ae);
      }
    });
    termsButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        termsButton_keyTyped(ke);
      }
    });


    JPanel buttonPanel = new JPanel(new GridLayout(1,7));
    buttonPanel.setBackground(panelbg);
    buttonPanel.add(printButton);
    buttonPanel.add(setupButton);
    buttonPanel.add(clearButton);
    buttonPanel.add(postButton);
    buttonPanel.add(quitButton);
    buttonPanel.add(helpButton);
    buttonPanel.add(termsButton);
    return buttonPanel;
  }

  //======================================================================
  // The next method returns a trimmed string, or "" for null.
  //======================================================================
  private String makeString(String temp) {
    // Maps null to the empty string and trims everything else.
    if (temp == null) {
      temp="";
    } else {
      temp=temp.trim();
    }

    return temp;
  }

  /**
   * Quit closes every dialog, the frame and the last result set.
   */
  void quitButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == quitButton) {
      closeAll();
      return;
    }
  }

  void quitButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == quitButton) {
      closeAll();
      return;
    }
  }

  /**
   * Reopens the setup dialog with the current year, district and school.
   */
  void setupButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == setupButton) {
      doSetup();
      return;
    }
  }

  void setupButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == setupButton) {
      doSetup();
      return;
    }
  }

  void postButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == postButton) {
      // Rebuilds UPDATEINSERTVECTOR from the checked rows, skipping row 0, the select-all row. The
      // inserts themselves wait for the vaccine picker's Select.
      if (masterTable != null && masterTable.getRowCount() > 0) {
      	UPDATEINSERTVECTOR = new Vector();
        // Row 0 is skipped; every other selected row is collected
        for (int i=0; i < masterTable.getRowCount(); i++) {
          if (i != 0 && masterTable.getValueAt(i,0).toString().equalsIgnoreCase("true")) {
            // Get rest of the stuff........................
            CURRENTRECNUM = makeString(masterTable.getValueAt(i,21).toString());
            System.out.println(" In post button ap and CURRENTRECNUM = " +CURRENTRECNUM);
            System.out.println("Student = "+masterTable.getValueAt(i,1).toString());
            String testString = "";
            String name = makeString(masterTable.getValueAt(i,1).toString());
            String sid = makeString(masterTable.getValueAt(i,16).toString());
            String grade = makeString(masterTable.getValueAt(i,17).toString());
            String school = makeString(masterTable.getValueAt(i,18).toString());
            String ssn = makeString(masterTable.getValueAt(i,19).toString());
            String recnum = CURRENTRECNUM;
            String vac = makeString(masterTable.getValueAt(i,3).toString());
            String date1 = makeString(masterTable.getValueAt(i,4).toString());
            String date2 = makeString(masterTable.getValueAt(i,5).toString());
            String date3 = makeString(masterTable.getValueAt(i,6).toString());
            String date4 = makeString(masterTable.getValueAt(i,7).toString());
            String date5 = makeString(masterTable.getValueAt(i,8).toString());
            String date6 = makeString(masterTable.getValueAt(i,9).toString());
            String due = makeString(masterTable.getValueAt(i,10).toString());
            String comment = makeString(masterTable.getValueAt(i,14).toString());
            makeUpdateInsertVector(name,sid,grade,school,ssn,recnum,vac,date1,date2,date3,date4,date5,date6,due,comment);
          }
        }

        makeVaccinePopup();
      }
      return;
    }
  }

  void postButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == postButton) {
      return;
    }
  }

  void deleteButton_actionPerformed(ActionEvent ae) {
    // Ask user if they want to delete the due date
    final JOptionPane optionPane = new JOptionPane();
    // Option 0 is the YES answer, which clears the due date of the record in CURRENTRECNUM.
    int opt = optionPane.showConfirmDialog(null,"Delete date?","Delete Date",JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    if (opt == 0) {
      removeDate("imdatedue",CURRENTRECNUM);
    }
  }

  void clearButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == clearButton) {
      // Drops all pending dates and posts, then reloads with the values currently in the setup
      // fields.
      clearColumnUpdateVector();
      clearUpdateInsertVector();
      clearChoiceTableDate();
      clearVaccineType();
      grabVars();
      makeStatement();
      buildStuData();
      getHealthInfo();
      buildThis(false);
      return;
    }
  }

  void clearButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == clearButton) {
      clearColumnUpdateVector();
      clearUpdateInsertVector();
      clearChoiceTableDate();
      clearVaccineType();
      grabVars();
      makeStatement();
      buildStuData();
      getHealthInfo();
      buildThis(false);
      return;
    }
  }

  void helpButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == helpButton) {
      // The help screen is looked up by the class name string.
      new ApplicationHelpScreen("heImmunizationLoader");
      return;
    }
  }

  void helpButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == helpButton) {
      new ApplicationHelpScreen("heImmunizationLoader");
      return;
    }
  }

  // The next method invokes the Terms screen.
  void termsButton_actionPerformed(ActionEvent ae) {
    if (ae.getSource() == termsButton) {
      try {
        // A NullPointerException returns silently. Other errors are printed and shown in a message
        // dialog.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } catch (NullPointerException ee) {
        return;
      } catch (Exception ee) {
        ee.printStackTrace();
        String message = "Terms Error: "+ee+" while trying to open stFindBox";

        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
        System.out.println("Unable to run program 'miscDoTerms'");
      }

      return;

    }
  }

  // The next method invokes the Terms screen.
  void termsButton_keyTyped(KeyEvent ke) {
    if (ke.getSource() == termsButton) {
      try {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } catch (NullPointerException ee) {
        return;
      } catch (Exception ee) {
        ee.printStackTrace();
        String message = "Terms Error: "+ee+" while trying to open stFindBox";

        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        System.out.println("in 'termsB_actionPerformed', Exception is:  "+ee);
        System.out.println("Unable to run program 'miscDoTerms'");
      }

      return;

    }
  }

  void vaccineTable_mousePressed(MouseEvent me) {
    System.out.println("In vaccinetable_mousePressed");
    if (vaccineTable == null) return;
    // If the user gives an invalid click count, disregard the click.
    if (me.getClickCount() != 1) return;
    int column = vaccineTable.getSelectedColumn();
    int row = vaccineTable.getSelectedRow();
    // Row 0 toggles selection of all vaccinations
    if (row == 0) {
      if (vaccineTable.getValueAt(0,0).toString().equals("false")) {
        checkBoxSelectAllVaccination(vaccineTable,true);
      } else if (vaccineTable.getValueAt(0,0).toString().equals("true")) {
        checkBoxSelectAllVaccination(vaccineTable,false);
      } else {
        return;
      }

    }
  }

  //	Print the table with details to printer
  void printButton_actionPerformed(ActionEvent ae) {
    // Title lines for the printed table: year, district and school name on the left, title and
    // version on the right.
    String headerS = "Immunization";
    String subheaderS = "";
    String left1S = "Year: "+YEAR;
    String left2S = "District: "+DISTRICT;
    String left3S = "School: "+SCHOOLNAME;
    String right1S = TITLE;
    String right2S = VERSION;
    String footleft1S = "";
    String footleft2S = "";
    String footright1S = "";
    System.out.print("print Table before");
    System.out.println("printing  "+TITLE+" "+VERSION);
    try{
      // The whole masterTable goes to the Jasper printing helper. Any exception is only printed.
      miscPrintJasperReport printTable= new miscPrintJasperReport(masterTable , 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S,7,7);
    }catch(Exception e){e.printStackTrace();};
  }

	void masterTable_mousePressed(MouseEvent me) {
		System.out.println("In mastertable_mousePressed");
		if (masterTable != null) {
			// Selected row and column are view indices, and every value below is read through
			// masterTable in the same view order.
			int col = masterTable.getSelectedColumn();
			int row = masterTable.getSelectedRow();
			CURRENTROW = row;
			CURRENTCOLUMN = col;
			System.out.println((masterTable.getValueAt(0, 1)).toString());
			System.out.println(CURRENTROW);
			
			// Column 21 holds the record number. It is empty for the blank row 0 and for students
			// without records.
			CURRENTRECNUM = makeString((masterTable.getValueAt(CURRENTROW, 21)).toString());
			System.out.println("CURRENTRECNUJM = " + CURRENTRECNUM);

			String testString = "";
			String test1 = makeString((masterTable.getValueAt(CURRENTROW, 0)).toString());
			String name = makeString((masterTable.getValueAt(CURRENTROW, 1)).toString());
			System.out.println(name);
			String length = makeString((masterTable.getValueAt(CURRENTROW, 16)).toString());
			String section = makeString((masterTable.getValueAt(CURRENTROW, 17)).toString());
			String advisor = makeString((masterTable.getValueAt(CURRENTROW, 18)).toString());
			String birthdate = makeString((masterTable.getValueAt(CURRENTROW, 19)).toString());
			String vaccineType = makeString((masterTable.getValueAt(CURRENTROW, 3)).toString());
			String date1 = makeString((masterTable.getValueAt(CURRENTROW, 4)).toString());
			String date2 = makeString((masterTable.getValueAt(CURRENTROW, 5)).toString());
			String date3 = makeString((masterTable.getValueAt(CURRENTROW, 6)).toString());
			String date4 = makeString((masterTable.getValueAt(CURRENTROW, 7)).toString());
			String date5 = makeString((masterTable.getValueAt(CURRENTROW, 8)).toString());
			String date6 = makeString((masterTable.getValueAt(CURRENTROW, 9)).toString());
			String due = makeString((masterTable.getValueAt(CURRENTROW, 10)).toString());
			String show = makeString((masterTable.getValueAt(CURRENTROW, 2)).toString());
			String comment = makeString((masterTable.getValueAt(CURRENTROW, 14)).toString());
			if (me.getClickCount() == 1) {
				// A click in column 0 of row 0 selects or clears every student through
				// checkBoxSelectAllSmart. On other rows it flips that row's box and re-sorts by
				// the current sort column.
				if (col == 0) {
					System.out.println("checkbox");
					if (row == 0) {
						if (masterTable.getValueAt(0, 0).toString().equals("false")) {
							checkBoxSelectAllSmart(DATAVECTOR, true);
						} else if (masterTable.getValueAt(0, 0).toString().equals("true")) {
							checkBoxSelectAllSmart(DATAVECTOR, false);
						} else {
							return;
						}
					} else if (test1.equals("true")) {
						masterTable.getModel().setValueAt(new Boolean(false), CURRENTROW, CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						
					} else {
						masterTable.getModel().setValueAt(new Boolean(true), CURRENTROW, CURRENTCOLUMN);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					}
				}
				// Row 0 is the select-all row, so the date and comment actions below ignore it.
				if (row != 0) {
					if (col == 1) {
						System.out.println("NAME");
						System.out.println(name);
						System.out.println(CURRENTROW);
					} else if (col == 3) {
						System.out.println("VACCINE");
						System.out.println(name);
						System.out.println(CURRENTROW);
					} else if (col == 4) {
						System.out.println("DATE1");
						// If the cell already shows X, the click unmarks it. Otherwise the cell is
						// queued for the next calendar click and marked X.
						if (date1.equalsIgnoreCase("X")) {
							System.out.println(name);
							System.out.println(CURRENTROW);
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE B/C ROW IS NOW DESELECTED");
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									String testCol = yVec.elementAt(1).toString();
									// Entries here are matched on both the row (element 3) and
									// column (element 1), so only the pending update for column 4
									// on this row is removed.
									if ((test.equals(String.valueOf(row))) && (testCol.equals("4"))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.getModel().setValueAt("", row, col);
								int i = listSorter.getSortColNum();
								masterTable.validate();
								listSorter.sortByColumn(i);
								return;
							}
							} 
							// Marking a date drops any students collected by Post and the vaccine
							// type.
							clearUpdateInsertVector();
							clearVaccineType();
								
							System.out.println(CURRENTROW);
							// For example, a click on DATE 1 of view row 3, record 57, queues
							// ["57", "4", "imdate1", "3", comment]. An entry whose recnum is empty
							// stops the update loop in TableListeners.
							Vector aVec = new Vector();
							aVec.add(CURRENTRECNUM);
							aVec.add(String.valueOf(4));
							aVec.add("imdate1");
							aVec.add(String.valueOf(row));
							aVec.add(comment);
							COLUMNUPDATEVECTOR.add(aVec);
							masterTable.revalidate();
							masterTable.repaint();
							// The X marks the cell as queued; the next click on it finds the X and
							// unmarks it.
							masterTable.getModel().setValueAt("X", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
					} else if (col == 5) {
						System.out.println("DATE2");
						// Clicking an X cell blanks it at once and then removes queued entries
						// whose row element matches this row.
						if (date2.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);

							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);

								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
							} 
							clearUpdateInsertVector();
							clearVaccineType();
							// DATE 2 maps to database column imdate2; the entry has the same
							// layout as for DATE 1.
							Vector aVec = new Vector();
							aVec.add(CURRENTRECNUM);
							aVec.add(String.valueOf(5));
							aVec.add("imdate2");
							aVec.add(String.valueOf(row));
							aVec.add(comment);
							COLUMNUPDATEVECTOR.add(aVec);
							masterTable.getModel().setValueAt("X", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
					} else if (col == 6) {	
						if (date3.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);

							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						// DATE 3 maps to imdate3.
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(6));
						aVec.add("imdate3");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
							
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					} else if (col == 7) {
						
						if (date4.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						// DATE 4 maps to imdate4.
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(7));
						aVec.add("imdate4");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
							masterTable.getModel().setValueAt("X", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
					} else if (col == 8) {
						if (date5.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						// DATE 5 maps to imdate5.
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(8));
						aVec.add("imdate5");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					} else if (col == 9) {
						if (date6.equalsIgnoreCase("X")) { 
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						// DATE 6 maps to imdate6.
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(9));
						aVec.add("imdate6");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
					} else if (col == 10) {
						if (due.equalsIgnoreCase("X")) {
							masterTable.getModel().setValueAt("", row, col);
							int i = listSorter.getSortColNum();
							masterTable.validate();
							listSorter.sortByColumn(i);
							
							if (COLUMNUPDATEVECTOR != null) {
								System.out.println("ABOUT TO REMOVE LINE");
								System.out.println(COLUMNUPDATEVECTOR);
								
								for (int h = 0; h < COLUMNUPDATEVECTOR.size(); h++) {
									Vector yVec = new Vector();
									yVec = (Vector) COLUMNUPDATEVECTOR.elementAt(h);
									String test = yVec.elementAt(3).toString();
									if (test.equals(String.valueOf(row))) {
										System.out.println("REMOVED");
										COLUMNUPDATEVECTOR.removeElementAt(h);
										h--;
									}
								}
								System.out.println(COLUMNUPDATEVECTOR);
								masterTable.revalidate();
								masterTable.repaint();
								return;
							}
						}
						clearUpdateInsertVector();
						clearVaccineType();
						// The due column maps to imdatedue. A calendar click then writes the
						// chosen day as the due date.
						Vector aVec = new Vector();
						aVec.add(CURRENTRECNUM);
						aVec.add(String.valueOf(10));
						aVec.add("imdatedue");
						aVec.add(String.valueOf(row));
						aVec.add(comment);
						COLUMNUPDATEVECTOR.add(aVec);
							
						masterTable.getModel().setValueAt("X", row, col);
						int i = listSorter.getSortColNum();
						masterTable.validate();
						listSorter.sortByColumn(i);
						
					} else if (col == 14) {
						// Comments can only be edited on rows that have a record number
						if (CURRENTRECNUM.equals("")) {
							return;
						} else {
							// The editor opens with the comment already in the row and saves to
							// this row's record number.
							getUserPopup(masterTable, row, col, comment, CURRENTRECNUM);
						}
					}
				}
			}

		}
	}

	private void checkBoxSelectAllSmart(Vector tableData, boolean trueORfalse) {
		// Sets the checkbox once per student: consecutive rows whose columns 1 and 2
		// match the previous row are treated as the same student and skipped.
		try {
			String previousStudent = "";
			String studentTest = "";
			for (int i = 0; i < tableData.size(); i++) {
				Vector tempVec = new Vector();

				tempVec = (Vector) tableData.elementAt(i);
				// The student key is name plus birth date. Since getHealthInfo emits a student's
				// rows together, rows A, A, B set the box on the first A row and the B row only,
				// and Post then collects one entry per student.
				studentTest = tempVec.elementAt(1).toString() + tempVec.elementAt(2).toString();

				if (studentTest.equals(previousStudent)) {
					previousStudent = studentTest;
					studentTest = "";
				} else {
					tempVec.setElementAt(new Boolean(trueORfalse), 0);

					previousStudent = studentTest;
					studentTest = "";
				}

			}
		} catch (Exception e) {
			System.out.println("In heImmunizationLoader, checkBoxSelectAll, EXCEPTION: " + e);
		}

		// When called with DATAVECTOR this points the field at the same Vector again. The model
		// already wraps those rows, so a repaint shows the new flags.
		DATAVECTOR = new Vector();
		DATAVECTOR = tableData;

		masterTable.repaint();
		repaint();
	}

		private void checkBoxSelectAllVaccination(JTable table, boolean trueORfalse) {
		try {
			for (int i = 0; i < table.getRowCount(); i++) {
				// Each value goes through the JTable and its sorter into the picker's model.
				table.setValueAt(new Boolean(trueORfalse), i, 0);
			}
		} catch (Exception e) {
			System.out.println("In checkBoxSelectAllVaccination, EXCEPTION: " + e);
		}
		table.repaint();
		VACCINEDIALOG.repaint();
	}

	private void setRows(JTable table, Vector redVector) {
		String testSID = "";
		String redSID = "";

		// Row 0 is skipped
		for (int i = 0; i < table.getRowCount(); i++) {
			if (i != 0) {
				testSID = table.getValueAt(i, 16).toString();
				for (int k = 0; k < redVector.size(); k++) {
					redSID = redVector.elementAt(k).toString();

					if (testSID.equals(testSID)) {
						break;

					}
				}
			}
		}

	}

	/**
	 * Minimum, maximum and preferred width are set to the same value, so each column width is
	 * fixed. cArray and toolTipVec need an entry for every header.
	 */
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color cArray[]) {
		for (int i = 0; i < headerVec.size(); i++) {
			TableColumn column = null;
			column = table.getColumnModel().getColumn(i);
			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			// Column 0 keeps the default Boolean renderer so it still draws a check box. Every
			// other column gets a colored renderer carrying its tooltip.
			switch (i) {
			case 0:
				break; 

			default:
				DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
				tcr.setBackground(cArray[i]);
				tcr.setToolTipText(toolTipVec.elementAt(i).toString());
				column.setCellRenderer(tcr);
			} 
		} 
	}

  private PAMSComboBox getAdvisor() {
    System.out.println("In getAdvisor()");
    Vector advisorVector = new Vector(1,1);
    String selectAdvisor = "";
    // School 700 lists advisors for the whole district. Otherwise the list is limited to the
    // current school, with ALL first and null advisors skipped.
    if (SCHOOL.equals("700")) {
      selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = '" + YEAR + "' " +
          "and stdistrict = '" + DISTRICT + "' " +
          "order by stadvisor";
    } else {
      selectAdvisor = "SELECT DISTINCT stadvisor FROM stu0001 WHERE styear = '" + YEAR + "' " +
          "and stschool = '" + SCHOOL + "' " +
          "and stdistrict = '" + DISTRICT + "' " +
          "order by stadvisor";

    }
    try {
      // DATALINK
      if (dLink == null) {
        dLink = new DataLink(master);
      }
      rs = dLink.executeQuery(selectAdvisor, true);
      System.out.println(selectAdvisor);
      rs.beforeFirst();
      String advisorS = "";
      advisorVector.addElement("ALL");
      while (rs.next()) {
        advisorS = rs.getString("stadvisor");

        if (advisorS != null) {
          advisorS = advisorS.trim();

          advisorVector.addElement(advisorS);
        }

      }
      rs.close();

    } catch (SQLException sqle) {
      System.out.println("In heImmunizationLoader (getAdvisor())- SQLException: "+sqle.getMessage());
    }
    System.out.println("ADVISOR VECTOR = " + advisorVector);
    return new PAMSComboBox(advisorVector);
  }

  private void getSchools(String district) {
    // Each item is "number name", which grabVars splits back into SCHOOL and SCHOOLNAME.
    String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL "
        + "AND spyear = '" + YEAR + "' and spdistrict = '" + district + "' "
        + "ORDER BY spschool";
    try {
      // DATALINK
      if (dLink == null) {
        dLink = new DataLink(master);
      }
      rs = dLink.executeQuery(selectSchools, true);
      System.out.println(selectSchools);
      rs.first();
      // Only when SCHOOL is 700 is every school in the district listed. Otherwise the box holds
      // just the current school.
      if (SCHOOL.equals("700")) {
        do {
          String schoolNum = ((rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "");
          String schoolName = ((rs.getString("spname") != null) ? rs.getString("spname").trim() : "");
          schoolPCB.addItem(schoolNum + " " + schoolName);
        } while (rs.next());
      } else {
        schoolPCB.addItem(SCHOOL + " " + SCHOOLNAME);
      }
      rs.close();
    } catch (SQLException sqle) {
      System.out.println("In hePostVisionScreening (getSchools)- SQLException: " + sqle);
    }
  }

	private void showProcessingMsg(int recs) {
		// Not modal, so the calling loop keeps running while it shows. The bar's maximum is the
		// record count passed in.
		processDialog = new JDialog(this, "Processing", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		getSize();
		int ScreenHeight = (int)tk.getScreenSize().getHeight();
		int ScreenWidth = (int)tk.getScreenSize().getWidth();
		processDialog.setLocation((ScreenWidth - 300)/2, (ScreenHeight - 100)/2);
    		JPanel mainPanel = new JPanel(new BorderLayout());
    		tempCon.add(mainPanel, BorderLayout.CENTER);
    		processPanel = new JPanel(new GridLayout(2,1));
    		processPanel2 = new JPanel(new GridLayout(1,4));
    		pbar = new JProgressBar();
    		pbar.setMinimum(0);
    		pbar.setMaximum(recs);
    		processLabel = new JLabel();
    		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    		processLabel.setText(" Processing record 0 of " + recs + " records.");
    		processPanel2.add(processLabel);
    		processPanel.add(processPanel2);
    		processPanel.add(pbar);
    		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);
		// setBounds widens the dialog to 400 pixels while keeping the position computed for a
		// 300-pixel width.
		processDialog.setBounds((ScreenWidth - 300)/2, (ScreenHeight - 100)/2, 400, 100);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.setVisible(true);
	}

	private PAMSComboBox getYears() {
	    PAMSComboBox tempBox = new PAMSComboBox();
	    // YEAR holds two two-digit years. With 1516, lastyr starts at 15 and goes back 12 to 3,
	    // and the loop adds 0304 through 1718. A start below 12 first adds 100, and each part
	    // wraps at 100.
	    int lastyr = Integer.parseInt(YEAR.substring(0,2));
	    if(lastyr < 12){ lastyr = lastyr + 100; }
	    lastyr = lastyr -12;
	    for(int a=0; a < 15 ; a++){
		if(lastyr >= 100) { lastyr = lastyr - 100; }
		String stuyear = Integer.toString(lastyr);
		int yearLen = stuyear.length();
		for(int b=yearLen ; b < 2 ; b++){ stuyear = "0" + stuyear; }
		int nextyr = lastyr + 1;	    
		if(nextyr >= 100) { nextyr = nextyr - 100; }
	    	String stunyear = Integer.toString(nextyr);
		yearLen = stunyear.length();
		for(int b=yearLen ; b < 2 ; b++){ stunyear = "0" + stunyear; }
		stuyear = stuyear + stunyear;
		tempBox.addItem(stuyear);
		lastyr++;
            }
	    PAMSComboBox tempBox2 = new PAMSComboBox();
	    int num = tempBox.getItemCount();
	    num--;
	    // Copies the items in reverse and stops before index 0, so with 1516 the box runs from
	    // 1718 down to 0405. YEAR is then selected and the box made editable.
	    for(int a=num; a > 0; a--){
		tempBox.setSelectedIndex(a);
		tempBox2.addItem(tempBox.getSelectedItem());
	    }
	    tempBox2.setSelectedItem(YEAR);
	    tempBox2.setEditable(true);
	    return tempBox2;
	}

	private void closeAll(){
		// Disposes whichever dialogs exist, then the frame, then closes the last result set.
		if(SETUPBOX != null){ SETUPBOX.dispose(); }
		if(INFOBOX != null){ INFOBOX.dispose(); }
		if(USERDIALOG != null){ USERDIALOG.dispose(); }
		if(VACCINEDIALOG != null){ VACCINEDIALOG.dispose(); }
		if(this != null) { dispose(); }	
		if(rs != null){
			try{
				rs.close();
			}catch(SQLException sqle){
				System.out.println("In closeAll() of hePostVisionScreening: " + sqle);
			}
		}
	}

	public void putInLINKSOrder(Vector dataVec){

		Vector linksVec = new Vector();
		linksVec.add("DTAP");
		linksVec.add("IPV");
		linksVec.add("HIBC");
		linksVec.add("PCV7");
		linksVec.add("MMR");
		linksVec.add("VAR");
		linksVec.add("TD");
		linksVec.add("TDAP");
		linksVec.add("FLU");
		linksVec.add("HAV");
		linksVec.add("HBV");
		linksVec.add("MCV4");		
		
		
		for(int i=0; i<dataVec.size(); i++){
			Vector tempVec = new Vector();
			tempVec = (Vector) dataVec.elementAt(i);
			tempVec.elementAt(0).toString();
		}
	    return;
	}

	public void showErrorDlg(String msg){
		JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
	}

	public void showWarningDlg(String msg){
		JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
	}

	public void showInfoDlg(String msg){
	        JOptionPane.showMessageDialog(null,msg,"Success!",JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Joins GRADEVECTOR with a comma and space, so 9 and 10 give "9, 10". A null or empty vector
	 * instead falls back to fillGradeVector, which appends the full list.
	 */
	private void parseGradeVector(){

		if(GRADEVECTOR != null){
			SELECTEDGRADES = "";
			if(GRADEVECTOR.size() > 0){
				for(int i=0; i<GRADEVECTOR.size(); i++){

					if(i == GRADEVECTOR.size()-1){
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString();
					}
					else{
						SELECTEDGRADES += GRADEVECTOR.elementAt(i).toString() + ", ";
					}
				}
			}
			else{
				fillGradeVector();
			}
		}
		else{
			fillGradeVector();
		}
	
	}

	private void addWindowListener() {
        	this.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent evt) {
				closeAll();
			}
        	});
    	}

/********************************** CALENDAR CODE ***********************************/

	private JPanel makeCalendarPanel(){
	
		// Builds the calendar half of the frame: a year bar on top, twelve month tables in two
		// rows of six, and the chosen date with a Cancel button along the bottom.
		JPanel MainPanel = new JPanel();
		MainPanel.setSize(screenWidth,screenHeight);
		MainPanel.setLayout(new BorderLayout());
	  //North panels
		JPanel NorthP = new JPanel(new GridLayout(1,3));
		NorthP.setBackground(panelbg);
		JPanel NorthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
		NorthPa.setOpaque(false);
		NorthPa.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel NorthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
		NorthPb.setOpaque(false);
		NorthPb.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel NorthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		NorthPc.setOpaque(false);
		NorthPc.setAlignmentX(Component.CENTER_ALIGNMENT);
	  //South Panels
		JPanel SouthP = new JPanel(new GridLayout(1,3));
		SouthP.setBackground(panelbg);
		JPanel SouthPa = new JPanel(new FlowLayout(FlowLayout.LEFT));
		SouthPa.setOpaque(false);
		SouthPa.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel SouthPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
		SouthPb.setOpaque(false);
		SouthPb.setAlignmentX(Component.CENTER_ALIGNMENT);
		JPanel SouthPc = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		SouthPc.setOpaque(false);
		SouthPc.setAlignmentX(Component.CENTER_ALIGNMENT);
	  //End of North/South Panels
		Vector tmpYears = new Vector(1,1);
		// Years 1970 through 2029.
		for(int i=1970; i<2030; i++){tmpYears.add(String.valueOf(i));}
		YearSel = new PAMSComboBox(tmpYears);
		// Fills the month tables for the year in characters 6 onward of RELOADCALENDARDATE and
		// selects that year in the box. TableListeners then attaches click handlers to the filled
		// tables.
		YearSel.setSelectedItem(LoadCalendar(RELOADCALENDARDATE.substring(6)));
		System.out.println(RELOADCALENDARDATE.substring(6));
		TableListeners();
		GridLayout main = new GridLayout(2, 1, 5, 0);
		GridLayout grid = new GridLayout(2, 2, 5, 5);				
		GridLayout grid2 = new GridLayout(1, 6, 5, 0);	
		JPanel CenterP = new JPanel(main);
		JPanel CenterPa = new JPanel(grid2);	
		JPanel CenterPb = new JPanel(grid);
		JPanel CenterPc = new JPanel(grid2);	
		CenterP.setBackground(GreenColor);		
		CenterPa.setOpaque(false);
		CenterPb.setOpaque(false);
		CenterPc.setOpaque(false);
		//Previous Year Button
		PAMSButton PrevB = new PAMSButton("< Prev Yr");
		PrevB.setSize(50,25);
		PrevB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				int select = YearSel.getSelectedIndex();
				try{
					// Moving past either end of the year list throws. The exception is swallowed,
					// so the selection stays. A valid move fires the year listener below.
					YearSel.setSelectedIndex(select-1);
					YearSel.repaint();
				}catch(Exception e){}
			}
		});
		NorthPa.add(PrevB);
		NorthP.add(NorthPa);
		//Year Selection
		YearSel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// Refills the month tables for the new year, clears all selections, and reselects
				// SelectedDate if it falls in that year.
				String tmp = YearSel.getSelectedItem().toString();
				tmp = ((tmp != null) ? tmp.trim() : "");
				YearSel.setSelectedItem(LoadCalendar(tmp));
				for(int i=0; i<12; i++){
					YearTable[i].clearSelection();
					YearTable[i].repaint();
				}
				SetSelected();
			}
		});
		NorthPb.add(YearSel);
		NorthP.add(NorthPb);
		//Next Year Button
		PAMSButton NextB = new PAMSButton("Next Yr >");
		NextB.setSize(50,25);
		NextB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				int select = YearSel.getSelectedIndex();
				try{				
					YearSel.setSelectedIndex(select+1);
					YearSel.repaint();
				}catch(Exception e){}
			}
		});
		NorthPc.add(NextB);
		NorthP.add(NorthPc);
		MainPanel.add(NorthP,"North");
		//Center Panels
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM");
		Calendar cal = Calendar.getInstance();
		// Each month table gets a title label from the full month name. January to June go in the
		// top row and July to December in the bottom row.
		for(int i=0; i<12; i++){
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			Dimension size = new Dimension(150,120);
			panel.setMaximumSize(size);
			panel.setMinimumSize(size);
			panel.setPreferredSize(size);
			cal.set(Calendar.MONTH,i);
			JPanel NamePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			NamePanel.setBackground(Color.black);
			JLabel MonName = new JLabel(sdf.format(cal.getTime()));MonName.setForeground(Color.white);
			NamePanel.add(MonName);
			panel.add(NamePanel,"North");
			panel.add(YearTable[i],"Center");
			switch(i){
				case 0:case 1:case 2:
				case 3:case 4:case 5:
					CenterPa.add(panel);break;
				case 6:case 7:case 8:
				case 9:case 10:case 11:
					CenterPc.add(panel);break;
			}
		}
		CenterP.add(CenterPa);CenterP.add(CenterPc);
		pane = new JScrollPane(CenterP,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		MainPanel.add(pane,"Center");
		
		//South
		PAMSButton CancelB = new PAMSButton("Cancel");
			CancelB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					// Cancel puts OriginalDate back in the date field.
					SelectedDate.setText(OriginalDate);
				}
			});
		SouthPa.add(CancelB);
		SouthP.add(SouthPa);
		SelectedDate.setHorizontalAlignment(SwingConstants.CENTER);
		SelectedDate.setEditable(false);
		SelectedDate.setBackground(YellowColor);
		SouthPb.add(SelectedDate);
		SouthP.add(SouthPb);
		PAMSButton SelectB = new PAMSButton("Select");
			SelectB.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
				}
			});
		SouthP.add(SouthPc);
		MainPanel.add(SouthP,"South");
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension test = tk.getScreenSize();
		Double hi = new Double(test.getHeight());
		Double wi = new Double(test.getWidth());
		hi = hi-test.getHeight();
		wi = wi-test.getWidth();
		return MainPanel;
	}

	private void TableListeners(){
		// Attaches a click handler to each of the twelve month tables; every click applies any
		// queued date updates.
		for(int i=0; i<12; i++){
			YearTable[i].addMouseListener(new MouseAdapter() {public void mouseClicked(MouseEvent me) {
				for(int x=0; x<12; x++){
					if(me.getSource() == YearTable[x]){
						// SelectAndClear returns false for a blank day cell, and then nothing else
						// happens.
						if(SelectAndClear(x)){ 
							if(me.getClickCount() == 1){

								// The clicked day also becomes RELOADCALENDARDATE, so the rebuilt
								// calendar opens on its year.
								CHOICETABLEDATE = SelectedDate.getText();
								RELOADCALENDARDATE = CHOICETABLEDATE;

								// With a date and queued cells, each entry is written through
								// updateImmunizationDates. The first entry with an empty recnum
								// returns before the reload and before the queues are cleared.
								if(!(CHOICETABLEDATE.equals("")) && COLUMNUPDATEVECTOR.size()>0){
									System.out.println("IN TAQBLELISTENERS = " + COLUMNUPDATEVECTOR);
									for(int i=0; i<COLUMNUPDATEVECTOR.size(); i++){
										Vector tempVec = new Vector();
										tempVec = (Vector) COLUMNUPDATEVECTOR.elementAt(i);
										String testString = "";
										testString = tempVec.elementAt(0).toString();

										if(!"".equals(testString)){
											updateImmunizationDates(tempVec);
										}
										else{
											return;
										}
									}

									// After all writes, reloads with the current setup values,
									// rebuilds the frame and clears every pending vector.
									grabVars();
									makeStatement();
									buildStuData();
									getHealthInfo();
									buildThis(false);
									clearUpdateInsertVector();
									clearVaccineType();
									clearChoiceTableDate();									
									clearColumnUpdateVector();
									GLOBALVACCINEVECTOR = new Vector();
								}
							}
							return;							
						}
					}					
				}
			}});
		YearTable[i].setSelectionBackground(Color.red);
		}
	}

	private String LoadCalendar(String YearSelection){
		Calendar cal = Calendar.getInstance();
		int YearInt=0;
		// Text that cannot be parsed as a year falls back to the current year. Filling then starts
		// on January 1.
		try{ YearInt = Integer.parseInt(YearSelection); }catch(Exception e){ YearInt = cal.get(Calendar.YEAR); }
		cal.set(Calendar.YEAR,YearInt);
		cal.set(Calendar.DAY_OF_MONTH,1);
		cal.set(Calendar.MONTH,0);
		JTable MonTable;
		// Runs until adding days rolls the calendar into the next year, so all twelve months are
		// filled.
		while(cal.get(Calendar.YEAR) == YearInt){
			int CurMonth = cal.get(Calendar.MONTH);
			// The first call creates a 6 by 7 read-only table for each month. Later calls reuse it
			// and blank all 42 cells first.
			if(YearTable[CurMonth] == null){
				TableModel model = new DefaultTableModel( 6, 7){
					public boolean isCellEditable(int row, int col){
						return false;
					}
				};
				MonTable = new JTable(model);
			}else{
				MonTable = YearTable[CurMonth];
				for(int x=0; x<6; x++){
					for(int y=0; y<7;y++){
						MonTable.setValueAt("",x,y);
					}
				}
			}
			MonTable.setBackground(GreenColor);
			while(CurMonth == cal.get(Calendar.MONTH)){
				// Each day goes in row WEEK_OF_MONTH minus 1 and column DAY_OF_WEEK minus 1, so
				// with weeks starting on Sunday, a Sunday lands in column 0.
				MonTable.setValueAt(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)),
				cal.get(Calendar.WEEK_OF_MONTH)-1,cal.get(Calendar.DAY_OF_WEEK)-1);
				cal.add(Calendar.DAY_OF_MONTH,1);
			}
			FormatTable(MonTable);
			YearTable[CurMonth] = MonTable;
		}
		return String.valueOf(YearInt);
	}

	private void SetSelected(){
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			Calendar cal = Calendar.getInstance();
			// Parses the MM/dd/yyyy field and, if its year matches the selected year, selects that
			// day's cell and scrolls the month area back to the top. Any parse failure, such as an
			// empty field, is ignored.
			cal.setTime(sdf.parse(SelectedDate.getText()));
			int Year = cal.get(Calendar.YEAR);
			String SelectedYear = YearSel.getSelectedItem().toString();
			SelectedYear = ((SelectedYear != null) ? SelectedYear.trim() : "");
			if(String.valueOf(Year).equals(SelectedYear)){
				int Tidx = cal.get(Calendar.MONTH);
				int Trow = cal.get(Calendar.WEEK_OF_MONTH)-1;
				int Tcol = cal.get(Calendar.DAY_OF_WEEK)-1;
				YearTable[Tidx].changeSelection(Trow,Tcol,false,false);
				switch(Tidx){
					case 0:case 1:case 2: case 3:case 4:case 5:case 6:case 7:
					case 8:case 9:case 10:case 11:
						pane.getViewport().setViewPosition(new Point(0,0));
						break;
				}
			}
		}catch(Exception e){}
	}

	private boolean SelectAndClear(int click){
		int row = YearTable[click].getSelectedRow();
		int col = YearTable[click].getSelectedColumn();
		YearTable[click].setSelectionBackground(Color.white);
		int day = 0;
		// A blank cell gives day 0, which clears every table's selection and makes the method
		// return false.
		try{ day = Integer.parseInt(YearTable[click].getValueAt(row,col).toString());
		}catch(Exception e){ day = 0; }
		for(int i=0; i<12; i++){
			if(day != 0){
				if(i == click){
					NumberFormat nf = NumberFormat.getInstance();
					nf.setMinimumIntegerDigits(2);
					nf.setMaximumFractionDigits(0);
					// Month and day are padded to two digits, so month index 10 and day 4 give
					// 11/04/ followed by the selected year.
					String Month = nf.format(click+1);
					String Day = nf.format(day);
					String Year = YearSel.getSelectedItem().toString();
					SelectedDate.setText(Month + "/" + Day + "/" + Year);
				}
				else{YearTable[i].clearSelection();}
			}
			else{YearTable[i].clearSelection();}
		}
		SetSelected();
		return (day != 0);
	}

	/**
	 * Sunday and Saturday, columns 0 and 6, are shaded blue and the weekdays white, all
	 * right-aligned.
	 */
	private void FormatTable(JTable InTable){
		TableColumn column = null;
		InTable.setCellSelectionEnabled(true);
		int lastSize = InTable.getColumnCount();
		for(int i=0; i<lastSize; i++){
			column = InTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch(i){
				case 0: case 6: 
					renderer.setBackground(BlueColor);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
				case 1: case 2: case 3: case 4: case 5:
					renderer.setBackground(Color.white);
					renderer.setHorizontalAlignment(SwingConstants.RIGHT);
					column.setCellRenderer(renderer);
					break;
			}
		}
	}

	/**
	 * Shows the MM/dd/yyyy day chosen on the calendar. TableListeners copies it into
	 * CHOICETABLEDATE.
	 */
	private JTextField SelectedDate = new JTextField(8);

	private PAMSComboBox YearSel;

	/**
	 * One table per month, indexed from January at 0. The tables are kept across LoadCalendar
	 * calls and filled again for each year.
	 */
	private JTable[] YearTable = new JTable[12];

	private JScrollPane pane;

	/**
	 * BlueColor matches aqua, GreenColor matches panelbg, and YellowColor matches lgtyellow.
	 */
	private Color BlueColor = new Color(204,255,255);

	private Color GreenColor = new Color(102,153,153);

	private Color YellowColor = new Color(250,251,206);

	/**
	 * The text Cancel restores into SelectedDate.
	 */
	private String OriginalDate = "";
}
