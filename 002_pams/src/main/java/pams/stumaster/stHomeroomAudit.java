/*
 * Counts enrolled students per homeroom, split by ethnic code and gender, and shows the counts in
 * a sortable summary table. Clicking a cell lists the students behind it, and either table can be
 * printed. The setup choices (district, school, year, grade range, as-of date and
 * special-education filter) feed create_homeroom_vector, which collects the distinct homerooms and
 * passes control to create_table_vector. That method runs one counting query per homeroom and
 * column, appends a Totals row and rebuilds the grid through create_blank_table. While counting,
 * the special-education filters record student ids in spedOnlyV or nonSpedOnlyV, and a later cell
 * click uses those lists in create_sid_vector to fetch the rows for the popup built by
 * student_popup. Printing keeps its progress in the fields r, pageIndex and absoluteRows, which
 * both print buttons reset before a job, and save_textfile and poll_textfile store and restore the
 * setup choices as one fixed-width line.
 */
package pams.stumaster;

import PamsCoreLib.sped.isSped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;

/**
 * A frame that is also its own Printable: print draws the summary table when printTableOption is
 * true and the student list when it is false. Nearly all state lives in fields shared between the
 * setup, counting, click and print paths, so the steps must run in order. The query filters (and
 * CheckSped, for the SpEd and Non-SpEd filters) must be set before counting, counting must finish
 * before a cell click, and a print button must reset the paging fields before print runs.
 */
public class stHomeroomAudit extends JFrame implements Printable {
    // The Other column's students: no ethnic code and no gender, or a code outside 0-4 and 9.
    private static final String OTHER_ETHNIC_GENDER = "((stethnic is null and stgender is null) or (stethnic !='0' and stethnic !='1'" +
        " and stethnic !='2' and stethnic !='3' and stethnic !='4' and stethnic !='9'))";
    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private PAMSButton cmdQuit = new PAMSButton  ("Quit");
    private PAMSButton cmdSetup = new PAMSButton  ("Setup");
    private PAMSButton cmdPrint = new PAMSButton  ("Print");
    private GridLayout gridLayout1 = new GridLayout();
    private JLabel jLabel2 = new JLabel();

    /**
     * Column headings of the summary table. Their characters double as query keys: a click reads
     * the first character as the ethnic code and the third as the gender. Reordering or renaming a
     * heading therefore changes what the student list fetches, and the count blocks in
     * create_table_vector must append cells in this same order.
     */
    private Vector headers;
    /**
     * Fifteen empty cells, one per heading, used as the placeholder row while no counts exist yet.
     */
    private Vector blankValues;

    JDialog setup;
    /**
     * Query filters that are concatenated into SQL as they stand. No shown method of this class
     * assigns them, so they must hold values before create_homeroom_vector or any count runs.
     * gradeFrom and gradeTo are compared with to_number(stgrade, '00'), so text such as -1 or 05
     * works as a numeric bound.
     */
    String district;
    String school;
    String year;
    String gradeFrom;
    String gradeTo;
    /**
     * Distinct trimmed homerooms from the last create_homeroom_vector call, in query order; each
     * one becomes a candidate summary row.
     */
    private Vector homeroomV;
    private DataLink dlink = null;
    private ResultSet hrResults;
    JComboBox jComboDistrict = new JComboBox();
    JComboBox jComboSchool = new JComboBox();
    JComboBox jComboYear = new JComboBox();
    JComboBox jComboGradeFrom = new JComboBox();
    JComboBox jComboGradeTo = new JComboBox();
    /**
     * Cells of the summary row being built; a new vector is started for every homeroom because
     * completeTableV keeps a reference to each finished row.
     */
    private Vector tableRowV;
    /**
     * Rows of the summary table, each a Vector of 15 cells, with the Totals row last after a
     * count. create_blank_table wraps this vector directly in the table model, so the table shows
     * whatever the vector holds when the table is rebuilt.
     */
    private Vector completeTableV;
    private ResultSet rstableVector;
    /**
     * Totals row: the label Totals followed by the fourteen column sums as text.
     */
    private Vector TotalsV;
    /**
     * As-of date text used by the enrollment window in every query and printed in the page
     * headings. The methods that put it into SQL escape it with sqlText first. No shown method of
     * this class assigns it.
     */
    String AsOfDate;
    private int rowCount = 0;
    private Color green = new Color(102,153,153);
    private Vector test;
    private JCheckBox chkSpEd = new JCheckBox();
    private JCheckBox chkNonSpEd = new JCheckBox();
    private JCheckBox chkBoth = new JCheckBox();
    private ButtonGroup buttonGroup1 = new ButtonGroup();
    private JTable jTable1;
    /**
     * Index of the next row to print, shared across calls to print. Both print buttons reset it to
     * 0.
     */
    private int r = 0;
    /**
     * The next page index that print has not yet been asked for. print compares it with the
     * requested index to tell a first request for a page from a repeat request.
     */
    private int pageIndex = 0;
    /**
     * Result of the most recent execQuery call, read by the three count methods.
     */
    private ResultSet rs;
    private String myStudentCount;
    /**
     * Last count as an Integer, used for the column sums. It keeps its value between columns, and
     * each column adds whatever the selected filter method has just returned.
     */
    private Integer v;
    /**
     * The cell picked in the summary table, read by create_sid_vector. The homeroom comes from
     * column 0 of the clicked row. The ethnic key is the heading's first character, with O
     * replaced by 9, and the gender key is its third character. So the Total column gives T and t,
     * and the Other column gives 9 and h.
     */
    private String selectedHomeroom = "0";
    private String selectedGender = "0";
    private String selectedEthnic = "0";
    private JDialog sidDialog = new JDialog();
    private BorderLayout borderLayout2 = new BorderLayout();
    private JPanel jPanel3 = new JPanel();
    private PAMSButton cmdClose = new PAMSButton  ("Close");
    private JScrollPane jScrollPane2 = new JScrollPane();
    private Vector headers2;
    private JTable jTable2;
    private Vector sidRowV;
    /**
     * Rows of the student list, each holding 12 cells in the order of headers2.
     */
    private Vector sidV;
    private ResultSet results;
    private FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Chooses which table print draws: true for the summary table, false for the student list.
     */
    private boolean printTableOption;
    private PAMSButton cmdPrint2 = new PAMSButton  ("Print");
    /**
     * Student ids that passed the special-education test during the last count. An id is added
     * once for every count query it appears in, so a student is usually listed several times, for
     * example under Total and again under an ethnic/gender column. create_sid_vector skips the
     * repeats.
     */
    private Vector spedOnlyV;
    /**
     * Student ids that failed the special-education test during the last count, with the same
     * repetition as spedOnlyV.
     */
    private Vector nonSpedOnlyV;
    /**
     * Help dialog built by help_box on its own thread and disposed by Quit.
     */
    JDialog helpBox;
    private PAMSButton cmdHelp = new PAMSButton  ("Help");
    /**
     * Student-filter wording printed in the page heading, taken from whichever filter box is
     * selected.
     */
    private String choice = "0";
    JDialog progressDialog = new JDialog();
    private JLabel jLabel1 = new JLabel();
    Thread progressThread = null;
    private Thread sidThread = null;
    private Thread helpboxThread = null;
    Master master;
    /**
     * Set when the master's pk flag is Y, the path on which secadd decides access.
     */
    private boolean hasKP = false;
    /**
     * Access level: from secadd when the pk flag is Y, otherwise RW. The value NA stops
     * construction before any window is built.
     */
    private String Permit = "";
    /**
     * Set from secadd only on the pk path. It stays null otherwise, and initialize_jComboSchool
     * then lists schools from the sponsor table.
     */
    private String schoolNumberS;
    private String schoolDistrictS;
    private GregorianCalendar dateToday;
    private String dateYear;
    private String dateMonth;
    private String dateDay;
    /**
     * Today's date as yyyy-MM-dd, shown in the frame title.
     */
    private String dateCur;
    private JLabel jLabel3 = new JLabel();
    private JPanel jPanel4 = new JPanel();
    private JScrollPane jScrollPane1 = new JScrollPane();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JLabel lblHeading = new JLabel();
    /**
     * Sponsor name for the chosen school, printed in page headings and put in the title by
     * grab_schoolname.
     */
    private String schoolName;
    /**
     * Holds the single line read from or written to the settings file. Fixed-width slices of it
     * fill the setup controls.
     */
    private StringBuffer captureFile = new StringBuffer();
    /**
     * As-of date text field in the setup dialog. It defaults to today and is reformatted by
     * showDate when pressed.
     */
    JTextField dateFrom = new JTextField();
    private PAMSButton cmdTerms = new PAMSButton  ("Terms");
    /**
     * Rows still to shade in the summary printout. It starts at the table's row count and drops by
     * 48 for each page that still had at least 48 rows.
     */
    private int absoluteRows;
    /**
     * The same shading counter for the student-list printout.
     */
    private int absoluteRows2;
    private JDialog jDialog1 = new JDialog();
    private JPanel jPanel5 = new JPanel();
    private GridLayout gridLayout2 = new GridLayout();
    private JButton jButton1 = new JButton();
    private JButton jButton2 = new JButton();
    private GetCurrYear getMyYear;
    /**
     * Special-education checker used by the SpEd and Non-SpEd counts. It starts null and no shown
     * method of this class assigns it, so it must be set before those counts run; otherwise each
     * count ends in the error dialog.
     */
    isSped CheckSped = null;

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");

    /**
     * Only opens a data link on PAMSFrame's shared connection. No window is built on this path,
     * because jbInit and setup_box run only from the Master constructor.
     */
    public stHomeroomAudit() {

        dlink = new DataLink(PAMSFrame.getConnection());
    }

    /**
     * Checks access through secadd when the master's pk flag is Y, then builds the frame and opens
     * the setup dialog.
     */
    public stHomeroomAudit(Master m) {
        master = m;

        dlink = new DataLink(master);

        if(m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Stu Master", "Homeroom Gender/Ethnic List");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // NA means no access. A small message window appears and construction returns before
            // jbInit, so this frame is never laid out or shown. Closing that message window
            // disposes this frame.
            if(Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }

                });
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;
            }
        }
        else {
            // Without the pk flag every user gets RW access.
            Permit = "RW";
        }

        // jbInit must run first. It creates the components, the blank table and the progress label
        // that the setup dialog and the counting code use later. Exceptions from either step are
        // printed rather than passed on.
        try {
            jbInit();
            setup_box();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the no-argument constructor, which opens a data link but shows no window.
     */
    public static void main(String[] args) {
       new stHomeroomAudit();
    }

    /**
     * Wires the button handlers, lays out the frame, the student dialog and the progress dialog,
     * sets the title with today's date and shows the frame with a one-row blank table.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setLayout(borderLayout1);
        cmdQuit.setText("          Quit          ");
        cmdQuit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdQuit_actionPerformed(e);
        }
        });
        cmdSetup.setText("          Setup          ");
        cmdSetup.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdSetup_actionPerformed(e);
        }
        });
        cmdPrint.setText("          Print          ");
        cmdPrint.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdPrint_actionPerformed(e);
        }
        });
        jPanel2.setBackground(new Color(250, 251, 206));
        jPanel1.setBackground(new Color(102, 153, 153));
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        jLabel2.setBackground(new Color(102, 153, 153));
        jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        jLabel2.setText("Homeroom Gender/Ethnic List");
        chkSpEd.setBackground(new Color(102, 153, 153));
        chkNonSpEd.setBackground(new Color(102, 153, 153));
        chkBoth.setBackground(new Color(102, 153, 153));
        sidDialog.getContentPane().setLayout(borderLayout2);
        jPanel3.setLayout(flowLayout1);
        cmdClose.setText("          Close          ");
        cmdClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmdClose_actionPerformed(e);
            }
        });
        sidDialog.setSize(new Dimension(510, 200));
        sidDialog.getContentPane().setBackground(new Color(102, 153, 153));
        sidDialog.setTitle("Student Table");
        jScrollPane2.getViewport().setBackground(new Color(102, 153, 153));
        jPanel3.setBackground(new Color(102, 153, 153));
        cmdPrint2.setText("          Print          ");
        cmdPrint2.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdPrint2_actionPerformed(e);
        }
        });
        cmdHelp.setText("          Help          ");
        cmdHelp.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdHelp_actionPerformed(e);
        }
        });
        progressDialog.getContentPane().setBackground(new Color(102, 153, 153));
        progressDialog.setResizable(false);
        progressDialog.setTitle("Searching Records...");
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
        jLabel1.setToolTipText("");
        jLabel1.setText("       Building Student Records...");
        jLabel3.setText("jLabel3");
        jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
        jPanel4.setLayout(borderLayout3);
        this.getContentPane().setBackground(new Color(102, 153, 153));
        jPanel4.setBackground(new Color(102, 153, 153));
        cmdTerms.setText("          Terms          ");
        cmdTerms.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdTerms_actionPerformed(e);
        }
        });
        jDialog1.getContentPane().setBackground(new Color(102, 153, 153));
        jPanel5.setLayout(gridLayout2);
        gridLayout2.setColumns(2);
        jButton1.setText("Ok");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            jButton1_actionPerformed(e);
        }
        });
        jButton2.setText("Quit");
        this.getContentPane().add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel2, null);
        jPanel1.add(lblHeading, null);
        this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(cmdQuit, null);
        jPanel2.add(cmdSetup, null);
        jPanel2.add(cmdPrint, null);
        jPanel2.add(cmdHelp, null);
        jPanel2.add(cmdTerms, null);
        this.getContentPane().add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane1, BorderLayout.WEST);

        // The frame fills the screen width and the screen height less 35 pixels.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setSize(new Dimension(screenSize.width, screenSize.height - 35));
        // The ButtonGroup makes the three filter boxes mutually exclusive, so at most one count
        // method runs per column. setup_box selects Both by default.
        buttonGroup1.add(chkSpEd);
        buttonGroup1.add(chkNonSpEd);
        buttonGroup1.add(chkBoth);
        // The student dialog is hidden, not disposed, when closed, so the same dialog can show the
        // next list.
        sidDialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        sidDialog.getContentPane().add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(cmdClose, null);
        jPanel3.add(cmdPrint2, null);
        sidDialog.getContentPane().add(jScrollPane2, BorderLayout.CENTER);
        progressDialog.getContentPane().add(jLabel1, BorderLayout.CENTER);
        jDialog1.getContentPane().add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(jButton1, null);
        jPanel5.add(jButton2, null);
        progressDialog.setSize(new Dimension(300, 95));
        // Centres the 300 by 95 progress dialog by subtracting half its width and height from the
        // screen centre.
        progressDialog.setLocation(screenSize.width/2 - 150,screenSize.height/2 - 45);

        // Builds today's date as yyyy-MM-dd. Calendar.MONTH counts from zero, so 1 is added, and a
        // one-digit month or day gets a leading zero; for example month index 2 becomes 03.
        dateToday = new GregorianCalendar();
        dateYear  = String.valueOf(dateToday.get(dateToday.YEAR));
        dateMonth = String.valueOf(dateToday.get(dateToday.MONTH)  + 1);
        if(dateMonth.length() < 2) {
            dateMonth = "0" + dateMonth;
        }
        dateDay = String.valueOf(dateToday.get(dateToday.DATE));
        if(dateDay.length() < 2) {
            dateDay = "0" + dateDay;
        }
        dateCur = dateYear + "-" + dateMonth + "-" + dateDay;

        this.setTitle("Homeroom Gender Ethnic List           Date:  " + dateCur + "  stHomeroomAudit  Version:  " + getVersion());

        // completeTableV starts empty, so create_blank_table inserts the placeholder row.
        completeTableV = new Vector();
        create_blank_table();

        this.setVisible(true);
    }

    String getVersion() {
         return "v08.09.11 SWS";
    }

    /**
     * Builds a new JTable over completeTableV and puts it in the scroll pane. It runs at start-up
     * and again after every count, so each rebuild recreates the renderers, column widths and
     * click listener on a fresh table.
     */
    void create_blank_table() {

        headers = new Vector();
        headers.addElement("HmRm Teacher");
        headers.addElement("Total");
        headers.addElement("0WM");
        headers.addElement("0WF");
        headers.addElement("1BM");
        headers.addElement("1BF");
        headers.addElement("2HM");
        headers.addElement("2HF");
        headers.addElement("3AM");
        headers.addElement("3AF");
        headers.addElement("4NM");
        headers.addElement("4NF");
        headers.addElement("OTM");
        headers.addElement("OTF");
        headers.addElement("Other");
        blankValues = new Vector();
        // Fifteen empty strings, one for each heading, so the placeholder row fills every column.
        for(int i = 1; i <= 15;i++) {
            try {
                blankValues.addElement("");
            }
            catch (java.lang.Exception io) {
                System.out.println("bomb a");
                System.err.println(io);
                io.printStackTrace();
            }
        }
        // The placeholder row is added only when no rows exist yet. After a count, the table
        // therefore shows exactly the counted homerooms and the Totals row.
        if(completeTableV.isEmpty()) {
            completeTableV.addElement(blankValues);
        }
        // The DefaultTableModel is wrapped in TableSorter, and the sorter's header listener lets a
        // click on a heading reorder the rows. jTable1.getValueAt reads through the sorter, so
        // clicks and printing see the displayed row order.
        TableModel model = new DefaultTableModel(completeTableV,headers);
        TableSorter sorter = new TableSorter(model);
        sorter.sortLastRowBool = false;
        jTable1 = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(jTable1);
        jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
        jTable1.setPreferredScrollableViewportSize(new Dimension(710,400));
        // Adding a component to a JViewport replaces its current view, so the previous table is
        // dropped from the scroll pane.
        jScrollPane1.getViewport().add(jTable1,BorderLayout.CENTER);
        Color blueColor = new Color(204,255,255);
        Color yellowColor = new Color(250,251,206);
        Color white = new Color(255,255,255);

        TableColumn column = null;
        javax.swing.table.DefaultTableCellRenderer[] render = new    javax.swing.table.DefaultTableCellRenderer[15];
        // Colours cycle blue, white, yellow, white across the columns, giving each ethnic
        // male/female pair alternating bands. The tooltips spell out each heading's abbreviation.
        Color color[] = {blueColor, white, yellowColor, white, blueColor, white,
                         yellowColor, white, blueColor, white, yellowColor, white,
                         blueColor, white, yellowColor};

        String toolTip[] = {"Homeroom Teacher Name", "Total Students", "White Males",
                            "White Females", "Black Males", "Black Females",
                            "Hispanic Males", "Hispanic Females", "Asian Males",
                            "Asian Females", "Native American Males", "Native American Females",
                            "Other Males", "Other Females", "Other"};

        // Every column gets its own renderer so that each can carry its own colour and tooltip.
        // All cells are right-aligned here, and the name column is switched to left alignment
        // below.
        for (int y = 0; y < 15; y++) {
            column = jTable1.getColumnModel().getColumn(y);
            render[y] = new    javax.swing.table.DefaultTableCellRenderer();
            render[y].setBackground(color[y]);
            render[y].setToolTipText(toolTip[y]);
            render[y].setHorizontalAlignment(SwingConstants.RIGHT);
            column.setCellRenderer(render[y]);
    }
        // The teacher column is 150 pixels wide and left-aligned; all fourteen count columns are
        // 40 pixels wide.
        for(int i = 0; i < 15;i++) {

            column = jTable1.getColumnModel().getColumn(i);
            if(i == 0) {
                column.setPreferredWidth(150);
                render[0].setHorizontalAlignment(SwingConstants.LEFT);
            }
            if(i == 1) {
                column.setPreferredWidth(40);
            }
            if(i == 2 || i == 3 || i == 4 || i == 5 || i == 6  || i == 7 || i == 8) {
                column.setPreferredWidth(40);
            }
            if(i == 9 || i == 10 || i == 11 || i == 12 || i == 13 || i == 14) {
                column.setPreferredWidth(40);
            }
        }
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jTable1.setCellSelectionEnabled(true);
        ListSelectionModel rowSM = jTable1.getSelectionModel();

        // A click on any column except the first selects a cell. The homeroom is read from column
        // 0 of the clicked row, and the ethnic and gender keys from that column's heading.
        // Example: a click in 2HF of homeroom 101 sets 101, 2 and F, and a click in the Totals
        // row's OTM cell sets Totals, 9 and M. The progress dialog is shown before
        // create_sid_vector runs, and student_popup hides it again.
        jTable1.addMouseListener(new
            MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    int colu = jTable1.getSelectedColumn();
                    int row  = jTable1.getSelectedRow();
                    rowCount = jTable1.getRowCount();
                    if(colu != 0) {
                        selectedHomeroom = jTable1.getValueAt(row,0).toString();
                        selectedEthnic = headers.elementAt(colu).toString();
                        selectedEthnic = selectedEthnic.substring(0,1);
                        if (selectedEthnic.equals("O")) {
                            selectedEthnic = "9";
                        }
                        selectedGender = headers.elementAt(colu).toString();
                        selectedGender = selectedGender.substring(2,3);
                        progressDialog.show();
                        System.out.println("selected homeroom: " + selectedHomeroom);
                        System.out.println("selected Ethnic: " + selectedEthnic);
                        System.out.println("selected Gender: " + selectedGender);
                        create_sid_vector();
                    }//if column != zero (0)
                }//mouse click
            }//mouse adapter
        );//addMouseListener
    }

    /**
     * Closes the help dialog, the student dialog and this frame. helpBox must already exist, which
     * requires the help_box thread started by setup_box to have run.
     */
    void cmdQuit_actionPerformed(ActionEvent e) {
        helpBox.dispose();
        sidDialog.dispose();
        dispose();
    }

    /**
     * Builds the non-modal setup dialog in the lower-right corner (310 by 300 at screen width
     * minus 310 and screen height minus 355). It fills the dialog's combos from the database,
     * shows it, and then builds the help dialog on a separate thread.
     */
    public void setup_box() {
        setup = new JDialog(this, "Homeroom Gender/Ethnic Setup", false);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setup.setBounds(screenSize.width - 310, screenSize.height - 355, 310,
                        300);
        Container tempCon = setup.getContentPane();
        Color yellow = new Color(250, 251, 206);
        tempCon.setBackground(green);
        JPanel setup1 = new JPanel();
        setup1.setBackground(green);
        // setup1 is a 3 by 3 grid, so each row holds an empty label, a caption and a combo for
        // district, school and year.
        setup1.setLayout(new GridLayout(3, 3));
        JPanel setup2 = new JPanel();
        setup2.setBackground(green);
        // setup2 is an 8 by 4 grid filled row by row. The 32 components added below, empty labels
        // included, fix where each control lands, and removing or adding a filler shifts every
        // later control.
        setup2.setLayout(new GridLayout(8, 4));
        JPanel setup3 = new JPanel();
        setup3.setBackground(green);
        setup3.setLayout(new GridLayout(1, 2));
        JLabel Label1 = new JLabel();
        JLabel Label2 = new JLabel("District");
        Label2.setForeground(yellow);
        JLabel Label3 = new JLabel();
        JLabel Label4 = new JLabel("School");
        Label4.setForeground(yellow);
        JLabel Label5 = new JLabel();
        JLabel Label6 = new JLabel("Year");
        Label6.setForeground(yellow);
        setup1.add(Label1);
        setup1.add(Label2);
        setup1.add(jComboDistrict);
        setup1.add(Label3);
        setup1.add(Label4);
        setup1.add(jComboSchool);
        setup1.add(Label5);
        setup1.add(Label6);
        setup1.add(jComboYear);
        JLabel Label7 = new JLabel("As of Date");
        Label7.setForeground(yellow);
        // The as-of date defaults to today as yyyy-MM-dd, built the same way as in jbInit.
        GregorianCalendar today = new GregorianCalendar();
        String year  = String.valueOf(today.get(today.YEAR));
        String month = String.valueOf(today.get(today.MONTH) + 1);
        if (month.length() < 2) {
            month = "0" + month;
        }
        String day = String.valueOf(today.get(today.DATE));
        if (day.length() < 2) {
            day = "0" + day;
        }
        String curdate = year + "-" + month + "-" + day;
        dateFrom.setText(curdate);
        // Pressing the mouse in the date field runs showDate, which rewrites the text that was
        // typed there.
        dateFrom.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showDate(dateFrom);
            }
        });
        JLabel Label8 = new JLabel();
        JLabel Skiplabel = new JLabel();
        JLabel Label9 = new JLabel("Grade");
        Label9.setForeground(yellow);
        // The From list starts at -1, which is therefore its default selection.
        jComboGradeFrom.addItem("-1");
            jComboGradeFrom.addItem("00");
            jComboGradeFrom.addItem("01");
            jComboGradeFrom.addItem("02");
            jComboGradeFrom.addItem("03");
            jComboGradeFrom.addItem("04");
            jComboGradeFrom.addItem("05");
            jComboGradeFrom.addItem("06");
            jComboGradeFrom.addItem("07");
            jComboGradeFrom.addItem("08");
            jComboGradeFrom.addItem("09");
            jComboGradeFrom.addItem("10");
            jComboGradeFrom.addItem("11");
            jComboGradeFrom.addItem("12");
        JLabel Label10 = new JLabel("          To:");
        Label10.setForeground(yellow);
            // The To list puts 12 first so that 12 is its default selection, which means 12
            // appears in this list twice.
            jComboGradeTo.addItem("12");
            jComboGradeTo.addItem("-1");
            jComboGradeTo.addItem("00");
            jComboGradeTo.addItem("01");
            jComboGradeTo.addItem("02");
            jComboGradeTo.addItem("03");
            jComboGradeTo.addItem("04");
            jComboGradeTo.addItem("05");
            jComboGradeTo.addItem("06");
            jComboGradeTo.addItem("07");
            jComboGradeTo.addItem("08");
            jComboGradeTo.addItem("09");
            jComboGradeTo.addItem("10");
            jComboGradeTo.addItem("11");
            jComboGradeTo.addItem("12");
        JLabel Label11 = new JLabel("SpcEd. Only");
        Label11.setForeground(yellow);
        chkSpEd.setForeground(green);
        JLabel Label12 = new JLabel();
        JLabel Label13 = new JLabel();
        JLabel filler1 = new JLabel("Non-SpcEd.");
        filler1.setForeground(yellow);
        chkNonSpEd.setForeground(green);
        JLabel filler3 = new JLabel();
        JLabel filler4 = new JLabel();
        JLabel filler5 = new JLabel("Both");
        filler5.setForeground(yellow);
        chkBoth.setForeground(green);
        // Both is the default filter, so counts run through bothCount unless the user picks
        // another box.
        chkBoth.setSelected(true);
        JLabel filler7 = new JLabel();
        JLabel filler8 = new JLabel();
        JLabel filler9 = new JLabel();
        JLabel filler10 = new JLabel();
        JLabel filler11 = new JLabel();
        JLabel filler12 = new JLabel();
        JLabel filler13 = new JLabel();
        JLabel filler14 = new JLabel();
        JLabel filler15 = new JLabel();
        JLabel filler16 = new JLabel();

        JLabel filler17 = new JLabel();
        JLabel filler18 = new JLabel();
        JLabel filler19 = new JLabel();
        JLabel filler20 = new JLabel();
        JLabel topfiller1 = new JLabel();
        JLabel topfiller2 = new JLabel();
        JLabel topfiller3 = new JLabel();
        JLabel topfiller4 = new JLabel();
        setup2.add(topfiller1);
        setup2.add(topfiller2);
        setup2.add(topfiller3);
        setup2.add(topfiller4);
        setup2.add(Label7);
        setup2.add(dateFrom);
        setup2.add(Label8);
        setup2.add(Skiplabel);
        setup2.add(Label9);
        setup2.add(jComboGradeFrom);
        setup2.add(Label10);
        setup2.add(jComboGradeTo);
        setup2.add(Label11);
        setup2.add(chkSpEd);
        setup2.add(Label12);
        setup2.add(Label13);
        setup2.add(filler1);
        setup2.add(chkNonSpEd);
        setup2.add(filler3);
        setup2.add(filler4);
        setup2.add(filler5);
        setup2.add(chkBoth);
        setup2.add(filler7);
        setup2.add(filler8);
        setup2.add(filler9);
        setup2.add(filler10);
        setup2.add(filler11);
        setup2.add(filler12);
        setup2.add(filler13);
        setup2.add(filler14);
        setup2.add(filler15);
        setup2.add(filler16);


        PAMSButton cmdCancel;
        cmdCancel = new PAMSButton("Cancel");
        cmdCancel.addMouseListener(new MouseAdapter() {

            // Cancel only hides the dialog, so the entries are kept for the next time Setup shows
            // it.
            public void mouseClicked(MouseEvent e) {
                setup.hide();
            }
        });
        PAMSButton cmdOk = new PAMSButton("OK");
        // The OK button is handled by StHomeroomAuditCmdOkMouseListener, which is given this
        // frame.
        cmdOk.addMouseListener(new StHomeroomAuditCmdOkMouseListener(this));
        setup3.add(cmdCancel);
        setup3.add(cmdOk);
        tempCon.add(setup3, "South");
        tempCon.add(setup2, "Center");
        tempCon.add(setup1, "North");

        tempCon.setBackground(green);
        // The combos are filled after the dialog is laid out. The district combo must end up
        // non-empty, because initialize_jComboDistrict selects index 0.
        initialize_jComboDistrict();//initialize all jComboBoxes with db values
        initialize_jComboSchool();
        initialize_jComboYear();
        getMyYear = new GetCurrYear();
        // The year combo is set to GetCurrYear's value. If that text is not among the sponsor
        // years, setSelectedItem on this non-editable combo leaves the selection unchanged.
        jComboYear.setSelectedItem(getMyYear.getDate().toString());
        setup.show();
        // The help dialog is built on its own thread, so it may appear after the setup dialog.
        helpboxThread = new Thread() {
                        public void run() {
                    help_box();
                        }
                };
                helpboxThread.start();

    }

    /**
     * First step of a count. It collects the distinct homerooms for the chosen district, year and
     * grade range, adding the school test unless school is 700, and then calls
     * create_table_vector. district, school, year, gradeFrom and gradeTo must already be set, and
     * school must not be null.
     */
    void create_homeroom_vector() {

        homeroomV = new Vector();

        String homeroom = "";
        String sqlhmV = "0";

        if (school.equals("700")) {
            // The query turns a null homeroom into an empty string, so students without a homeroom
            // form their own group. Grades are compared as numbers through to_number(stgrade,
            // '00'), so a range of 5 to 12 includes grades stored as 05 and 10.
            sqlhmV =
                "select distinct case when sthomeroom is null then '' else sthomeroom end as sthomeroom from stu0001 where (stdistrict ='" +
                district + "') and (styear ='" + year + "') and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo +
                "' order by sthomeroom";
        } else {
            sqlhmV =
                "select distinct case when sthomeroom is null then '' else sthomeroom end as sthomeroom from stu0001 where (stdistrict ='" +
                district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and to_number (stgrade, '00') >='" + gradeFrom +
                "' and to_number (stgrade, '00') <='" + gradeTo + "'  order by sthomeroom";
        }
        try {
            hrResults = dlink.executeQuery(sqlhmV, false);
            // first() both tests for rows and positions on row one, so the do-while loop reads
            // every row, the first one included.
            if (hrResults.first()) {
                do {
                    try {
                        homeroom = String.valueOf(hrResults.getString(
                            "sthomeroom")).trim();
                        if (homeroom == null) {
                            homeroom = "";
                        }
                        homeroom = homeroom.trim();
                        // Values are trimmed before the duplicate test, so homerooms that differ
                        // only in trailing spaces count once.
                        if (!homeroomV.contains(homeroom)) {
                            homeroomV.addElement(homeroom);
                        }
                    }
                    catch (java.lang.Exception io) {
                        System.out.println("bomb a");
                        System.err.println(io);
                        io.printStackTrace();
                    }
                }
                while (hrResults.next());
            }
        } catch (SQLException sqle) {
            System.err.println(sqle + "hrVector");
            sqle.printStackTrace();
        }
        // Counting runs straight after collection, using the homeroomV just built.
        create_table_vector();
    }

    void cmdSetup_actionPerformed(ActionEvent e) {
        // Shows the existing setup dialog again with its previous entries.
        setup.show();
    }

    /**
     * Fills the district combo. A user whose district is 900 gets every sponsor district; any
     * other user gets only their own district.
     */
    public void initialize_jComboDistrict() {
        if (master.getSA().getDistrict().equals("900")) {
            String sql =
                "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
            try {
                ResultSet results = dlink.executeQuery(sql, false);
                // first() checks for any row, and beforeFirst() then rewinds so that the while
                // loop's next() starts at row one. This pattern needs dlink to return a scrollable
                // result set.
                if (results.first()) {
                    results.beforeFirst();
                    while (results.next()) {
                        jComboDistrict.addItem(results.getString("spdistrict"));
                    }
                }
            } catch (SQLException sqle) {
                System.err.println(sqle); sqle.printStackTrace();
            }
        } else {
            jComboDistrict.addItem(master.getSA().getDistrict());
        }
        // Selecting index 0 requires at least one district in the combo; JComboBox rejects the
        // index when the combo is empty.
        jComboDistrict.setSelectedIndex(0);
    }

    /**
     * The school list is just the secadd school when one was set and it is not 700. Otherwise it
     * lists the sponsor schools of the user's district, or every sponsor school when that district
     * is 900.
     */
    public void initialize_jComboSchool() {
        System.out.println("schoolNumberS " + schoolNumberS);

        if (schoolNumberS != null && !schoolNumberS.equals("700")) {
            jComboSchool.addItem(schoolNumberS);
        } else {
            String sql =
                "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = '" +
                master.getSA().getDistrict() + "' ORDER BY spschool";
            if (master.getSA().getDistrict().equals("900")) {
                sql =
                    "SELECT DISTINCT spschool FROM sponsor ORDER BY spschool";

            }
            try {
                ResultSet results = dlink.executeQuery(sql, false);
                if (results.first()) {
                    results.beforeFirst();
                    while (results.next()) {
                        // School codes are trimmed so they compare equal to the trimmed slices
                        // poll_textfile selects.
                        jComboSchool.addItem(results.getString("spschool").
                                             trim());
                    }
                }
            } catch (SQLException sqle) {
                System.err.println(sqle); sqle.printStackTrace();
            }
        }
    }

    /**
     * Fills the year combo with the distinct sponsor years, newest first.
     */
    public void initialize_jComboYear() {
        String year = "";
        // Sorting uses the number read from the first characters of spyear, with values over 50
        // reduced by 100. For example 98 sorts as -2 while 05 sorts as 5, so in descending order
        // the 05 year comes before the 98 year.
        String sql =
            "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
        sql = sql +
            " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
        sql = sql +
            "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
        sql = sql + " order by value desc";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    year = String.valueOf(rs.getString("spyear")).trim();
                    // String.valueOf turns a null spyear into the text null, and that text is
                    // skipped here.
                    if (!year.equals("null")) {
                        jComboYear.addItem(year);
                    }
                }
            }
        } catch (SQLException sqle) {
            System.out.println("initialize_jComboYear " + sqle);
            sqle.printStackTrace();
        }
    }

    /**
     * Builds one summary row per homeroom with fourteen counts, drops homerooms without students,
     * appends a Totals row and rebuilds the table. Every count is a separate query, passed to
     * spedOnlyCount, nonSpedOnlyCount or bothCount according to the selected filter box. A run
     * therefore costs fourteen queries per homeroom, plus the per-student checks of the
     * special-education filters; 20 homerooms mean 280 count queries.
     */
    void create_table_vector() {
        System.out.println(" homeroom vector: " + homeroomV);
        // The local AsOfDate hides the field and holds its sqlText-escaped form, which every query
        // below uses.
        String AsOfDate = sqlText(this.AsOfDate);
        tableRowV = new Vector();
        completeTableV = new Vector(1,1);
        int vectorCount = homeroomV.size()-1;
        String sql = "0";
        String count = "0";
        String unknown = "0";
        TotalsV = new Vector();
        // value1 to value14 are running column sums for the Totals row, in the same order as the
        // count columns: Total, 0M, 0F, 1M, 1F, 2M, 2F, 3M, 3F, 4M, 4F, 9M, 9F and Other.
        int value1 = 0;
        int value2 = 0;
        int value3 = 0;
        int value4 = 0;
        int value5 = 0;
        int value6 = 0;
        int value7 = 0;
        int value8 = 0;
        int value9 = 0;
        int value10 = 0;
        int value11 = 0;
        int value12 = 0;
        int value13 = 0;
        int value14 = 0;

        // The id lists are reset here so they hold only ids from this run. create_sid_vector reads
        // them when a cell is clicked.
        spedOnlyV = new Vector();
        nonSpedOnlyV = new Vector();
        for(int i = 0; i <= vectorCount; i++) {
            tableRowV = new Vector(1,1);
            // The homeroom name, trimmed, becomes the row's first cell.
            unknown = homeroomV.elementAt(i).toString();
            if(unknown == null) {unknown = "";}
            unknown = unknown.trim();
            tableRowV.addElement(unknown);
            String hteaS = homeroomV.elementAt(i).toString();
            if (hteaS == null) {
                hteaS = "";
            }
            hteaS = hteaS.trim();
            // The homeroom is escaped with sqlText, so a value such as Rm'5 reaches the query as
            // Rm''5.
            String hroomtestS = " sthomeroom ='" + sqlText(hteaS) + "' ";
            // An empty homeroom matches rows where it is null or blank. Each query wraps this test
            // in parentheses, so its or cannot escape the surrounding and conditions.
            if (hteaS.equals("")) {
                hroomtestS = " sthomeroom is null or sthomeroom='' ";
            }
            hroomtestS = hroomtestS.trim();
            // School 700 drops the stschool test, and every query in this method makes the same
            // choice. A student counts when the entry date is on or before the as-of date (or
            // missing) and the leave date is after it (or missing). A student who leaves on the
            // as-of date itself is not counted.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stedate <='" + AsOfDate + "' or stedate is null) and" +
                    " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" +
                    gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stedate <='" + AsOfDate +
                    "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                    "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                // Only the selected filter's method runs, since the boxes are grouped. Its text
                // result is also parsed into v for the column sum.
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                // A zero count is shown as a blank cell, while the column sum still adds the 0.
                try {
                    value1 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 1  " + npe);
                }
                // Cells are appended in heading order, so the blocks below must keep the same
                // order as headers.
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 0WM counts ethnic code 0 with gender M. The next eleven blocks repeat the
            // pattern for 0F through 9F, changing only the two literal codes.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='0') and (stgender ='M') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='0') and (stgender ='M') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value2 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }

                } catch (NullPointerException npe) {
                    System.err.println("problem 2 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 0WF: ethnic code 0, gender F.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='0') and (stgender ='F') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='0') and (stgender ='F') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value3 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem3 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 1BM: ethnic code 1, gender M.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='1') and (stgender ='M') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='1') and (stgender ='M') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value4 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("probem 4" + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 1BF: ethnic code 1, gender F.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='1') and (stgender ='F') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='1') and (stgender ='F') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value5 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 5 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 2HM: ethnic code 2, gender M.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='2') and (stgender ='M') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='2') and (stgender ='M') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value6 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 6 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 2HF: ethnic code 2, gender F.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='2') and (stgender ='F') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='2') and (stgender ='F') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value7 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 7 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 3AM: ethnic code 3, gender M.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='3') and (stgender ='M') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='3') and (stgender ='M') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value8 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 8 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 3AF: ethnic code 3, gender F.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='3') and (stgender ='F') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";

            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='3') and (stgender ='F') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value9 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 9 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // Column 4NM: ethnic code 4, gender M.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='4') and (stgender ='M') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";

            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='4') and (stgender ='M') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value10 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 10 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }

            // Column 4NF: ethnic code 4, gender F.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='4') and (stgender ='F') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='4') and (stgender ='F') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value11 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 11 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }

            // Column OTM counts ethnic code 9 with gender M, which the click handler maps back
            // from the heading letter O.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='9') and (stgender ='M') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='9') and (stgender ='M') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value12 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 12 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }

            // Column OTF: ethnic code 9, gender F.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic ='9') and (stgender ='F') and (stedate <='" +
                    AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS +
                    ") and (stethnic ='9') and (stgender ='F') and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value13 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 13 " + npe);
                }
                tableRowV.addElement(count);

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
            // The Other column. With school 700 the query excludes ethnic codes 0-4 and 9
            // directly. For other schools it uses OTHER_ETHNIC_GENDER, which also takes in
            // students with neither an ethnic code nor a gender.
            if (school.equals("700")) {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stethnic !='0' and stethnic !='1' and stethnic !='2'" +
                    " and stethnic !='3' and stethnic !='4' and stethnic !='9')" + " and (stedate <='" + AsOfDate + "' or stedate is null) and" +
                    " (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" +
                    gradeTo + "'";
            } else {
                sql =
                    "select distinct stsidno, stlname from stu0001 where (stdistrict ='" +
                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS + ") and " + OTHER_ETHNIC_GENDER + " and (stedate <='" + AsOfDate + "' or stedate is null) and" + " (stldate >'" + AsOfDate +
                    "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
            }
            try {
                if (chkSpEd.isSelected()) {
                    myStudentCount = spedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkNonSpEd.isSelected()) {
                    myStudentCount = nonSpedOnlyCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                if (chkBoth.isSelected()) {
                    myStudentCount = bothCount(sql);
                    v = Integer.valueOf(myStudentCount);
                }
                try {
                    value14 += v.intValue();
                    count = myStudentCount;
                    if (count.equals("0")) {
                        count = " ";
                    }
                } catch (NullPointerException npe) {
                    System.err.println("problem 14 " + npe);
                }
                tableRowV.addElement(count);
                // After the Other cell, a homeroom whose Total cell was blanked because it had
                // zero students is discarded instead of being added to completeTableV.
                if (tableRowV.elementAt(1) == " ") {
                    tableRowV.removeAllElements();
                } else {
                    completeTableV.addElement(tableRowV);
                }

            } catch (java.lang.Exception io) {
                System.err.println(io); io.printStackTrace();
            }
        }

        // Column sums are shown as numbers, zeros included, unlike the homeroom cells.
        String num1 = String.valueOf(value1);
        String num2 = String.valueOf(value2);
        String num3 = String.valueOf(value3);
        String num4 = String.valueOf(value4);
        String num5 = String.valueOf(value5);
        String num6 = String.valueOf(value6);
        String num7 = String.valueOf(value7);
        String num8 = String.valueOf(value8);
        String num9 = String.valueOf(value9);
        String num10 = String.valueOf(value10);
        String num11 = String.valueOf(value11);
        String num12 = String.valueOf(value12);
        String num13 = String.valueOf(value13);
        String num14 = String.valueOf(value14);
        String totals = "Totals";
        TotalsV.addElement(totals);
        TotalsV.addElement(num1);
        TotalsV.addElement(num2);
        TotalsV.addElement(num3);
        TotalsV.addElement(num4);
        TotalsV.addElement(num5);
        TotalsV.addElement(num6);
        TotalsV.addElement(num7);
        TotalsV.addElement(num8);
        TotalsV.addElement(num9);
        TotalsV.addElement(num10);
        TotalsV.addElement(num11);
        TotalsV.addElement(num12);
        TotalsV.addElement(num13);
        TotalsV.addElement(num14);

        // The Totals row goes last. create_blank_table then builds the new table over
        // completeTableV, and the progress dialog is hidden.
        completeTableV.addElement(TotalsV);//deal with final row
        create_blank_table();
        progressDialog.hide();
    }

    /**
     * Rewrites the date field's text. Six digits MMDDYY become YY-MM-DD, and eight digits MMDDYYYY
     * with no slash become YYYY-MM-DD. GetADate, FormatDate and MiscFunctions.makeDate then
     * produce a slash-separated date, which is written back with dashes.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr;
        curDateStr = datetxt.getText();

        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "-" + month + "-" + day;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        // A null result from GetADate is replaced with an empty string before it is formatted.
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // The formatted result must have three slash-separated parts, which are rejoined with
        // dashes in the same order. With fewer parts, StringTokenizer.nextToken throws
        // NoSuchElementException.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = (datefix.nextToken());
        String month = datefix.nextToken();
        String dates = year + "-" + month + "-" + datefix.nextToken();
        finDateStr = dates;
        boolean dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int currDay = today.get(today.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }
    }

    /**
     * Draws one landscape page of the table chosen by printTableOption, 48 rows per page.
     * pageCount is rows / 48 and pages 0 through pageCount exist. For example, 100 rows give
     * pageCount 2, so there are three pages with 48, 48 and 4 rows.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws
        PrinterException {
        int rowShaded = 0;

        if(printTableOption)  {
            int pageCount      = jTable1.getRowCount()/48;
            int rows           = jTable1.getRowCount();
            int bookMark       = 0;
            Color shadedColor  = new Color(204, 255, 204);
            Color columnColor  = new Color(230, 255, 232);
            Color grey         = new Color(212, 208, 200);

            if (pi > pageCount) {
                return NO_SUCH_PAGE;
            }
            // The first request for a page index only records where the page starts (bookMark = r)
            // and moves r past the end, so nothing is drawn, and r is restored at the bottom. Rows
            // are drawn, and r advances, on a repeat request for the same index. Trace with 100
            // rows: the first call for page 0 leaves r at 0, the second draws rows 0-47 and leaves
            // r at 48, and page 1 then draws rows 48-95.
            if(pageIndex == pi) {
                pageIndex++;
                bookMark = r;
                r = rows+1;
            }

            pf.setOrientation(PageFormat.LANDSCAPE);
            Graphics2D g2 = (Graphics2D) g;
            // Drawing is clipped to a 792 by 612 area.
            g2.setClip(0, 0,792, 612);
            Color black = Color.black;
            g2.setPaint(black);

            Font thisFont = new java.awt.Font("Arial", java.awt.Font.PLAIN, 8);
            g2.setFont(thisFont);
            int x              = 0;
            int y              = 0;

            // The heading states which filter produced the counts.
            if(chkSpEd.isSelected()) {
                choice = "Special Ed. Students";
            }
            if(chkNonSpEd.isSelected()) {
                choice = "Non-Special Ed. Students";
            }
            if(chkBoth.isSelected()) {
                choice = "All Students";
            }

            Font thisFont2 = new java.awt.Font("Arial", java.awt.Font.BOLD, 8);
            g2.setFont(thisFont2);
            g2.drawString("Homeroom Gender/Ethnic List ",40,65);
            g2.drawString(choice,300,65);
            g2.drawString("District " + district + "  " + "School " + schoolName + "  " + "Year " + year + "    " + AsOfDate,360,65);
            g2.drawString("Page " + (pi + 1), 740, 30);
            g2.setFont(thisFont);

            // The heading x positions must match the x positions used for the row cells below: 40
            // for the name, then 180 and every 40 points after it.
            g2.drawString("Homeroom Teacher",40,80);
            g2.drawString("Total",           180,80);
            g2.drawString("OWM",             220,80);
            g2.drawString("OWF",             260,80);
            g2.drawString("1BM",             300,80);
            g2.drawString("1BF",             340,80);
            g2.drawString("2HM",             380,80);
            g2.drawString("2HF",             420,80);
            g2.drawString("3AM",             460,80);
            g2.drawString("3AF",             500,80);
            g2.drawString("4NM",             540,80);
            g2.drawString("4NF",             580,80);
            g2.drawString("OTM",             620,80);
            g2.drawString("OTF",             660,80);
            g2.drawString("Other",           700,80);
            g2.drawLine(40,90,720,90);

            // Shading draws one 10-point band every 20 points, covering alternate rows, with at
            // most 24 bands per page. With 100 rows, pages 0 and 1 get 24 bands and a (cont) mark
            // as absoluteRows drops from 100 to 52 to 4, and page 2 gets 4 / 2 = 2 bands.
            if(r <= rows) {
                int dividers = 24;
                if(((absoluteRows/2) < 24)) {
                    dividers = (absoluteRows/2);
                }
                else {
                    dividers = 24;
                }
                if(absoluteRows >= 48) {
                    absoluteRows -= 48;
                    g2.drawString("(cont)",740,590);
                }
                g2.setColor(columnColor);
                int shadedY = 0;
                for(int k = 0;k < dividers; k++) {
                    g2.fillRect(40, 101 + shadedY, (int)pf.getImageableWidth(), 10);
                    shadedY += 20;
                }
                g2.setColor(black);
            }

            int pageBreak = 0;
            // Draws from r until 48 rows are done or the table ends, one line every 10 points from
            // y 100. The break happens before r is incremented, so r is left on the first row of
            // the next page.
            for(r = r; r < rows; r++) {
                if((pageBreak >= 48))    {
                    pageBreak = 0;
                    break;
                }
                try {
                    g2.drawString(jTable1.getValueAt(r, 0).toString(), 40, 100+y);
                    g2.drawString(jTable1.getValueAt(r, 1).toString(),  180,100+y);
                    g2.drawString(jTable1.getValueAt(r, 2).toString(),  220,100+y);
                    g2.drawString(jTable1.getValueAt(r, 3).toString(),  260,100+y);
                    g2.drawString(jTable1.getValueAt(r, 4).toString(),  300,100+y);
                    g2.drawString(jTable1.getValueAt(r, 5).toString(),  340,100+y);
                    g2.drawString(jTable1.getValueAt(r, 6).toString(),  380,100+y);
                    g2.drawString(jTable1.getValueAt(r,  7).toString(), 420,100+y);
                    g2.drawString(jTable1.getValueAt(r, 8).toString(),  460,100+y);
                    g2.drawString(jTable1.getValueAt(r, 9).toString(),  500,100+y);
                    g2.drawString(jTable1.getValueAt(r, 10).toString(), 540,100+y);
                    g2.drawString(jTable1.getValueAt(r, 11).toString(), 580,100+y);
                    g2.drawString(jTable1.getValueAt(r, 12).toString(), 620,100+y);
                    g2.drawString(jTable1.getValueAt(r, 13).toString(), 660,100+y);
                    g2.drawString(jTable1.getValueAt(r, 14).toString(), 700,100+y);
                }
                catch(NullPointerException npe) {
                    // A null cell stops the rest of that row, but the line is still used.
                    System.err.println(npe + "on table print");
                }
                y += 10;
                pageBreak++;
            }
            // Only the first call for a page leaves r past the end; restoring bookMark lets the
            // repeat call start at this page's first row.
            if(r > rows) {
                r = bookMark;
            }
            return PAGE_EXISTS;
        }//if option
        // Uses the same paging as the summary branch, but over jTable2 with twelve columns and
        // absoluteRows2. Its shading bands are a fixed 565 points wide.
        if(!printTableOption) {

            int pageCount      = jTable2.getRowCount()/48;
            int rows           = jTable2.getRowCount();
            int bookMark       = 1;
            Color shadedColor  = new Color(204, 255, 204);
            Color columnColor  = new Color(230, 255, 232);
            Color grey         = new Color(212, 208, 200);

            if (pi > pageCount) {
                return NO_SUCH_PAGE;
            }
            if(pageIndex == pi) {
                pageIndex++;
                bookMark = r;
                r = rows+1;
            }
            pf.setOrientation(PageFormat.LANDSCAPE);
            Graphics2D g2 = (Graphics2D) g;
            g2.setClip(0, 0,792, 612);
            Color black = Color.black;
            g2.setPaint(black);

            Font thisFont = new java.awt.Font("Arial", java.awt.Font.PLAIN, 8);
            g2.setFont(thisFont);
            int x              = 0;
            int y              = 0;

            if(chkSpEd.isSelected()) {
                choice = "Special Ed. Students";
            }
            if(chkNonSpEd.isSelected()) {
                choice = "Non-Special Ed. Students";
            }
            if(chkBoth.isSelected()) {
                choice = "All Students";
            }
            Font thisFont2 = new java.awt.Font("Arial", java.awt.Font.BOLD, 8);
            g2.setFont(thisFont2);
            g2.drawString("Homeroom Gender/Ethnic List ",40,65);
            g2.drawString(choice + "          District " + district + "  " + "School " + schoolName + "  " + "Year " + year + "     "
                          + AsOfDate,200,65);
            g2.drawString("Page " + (pi + 1), 740, 30);
            g2.setFont(thisFont);

            // Heading x positions match the cell positions used in the row loop below.
            g2.drawString("Dist",            40,80);
            g2.drawString("Site",            70,80);
            g2.drawString("Last Name",       100,80);
            g2.drawString("First Name",      170,80);
            g2.drawString("Sid",             240,80);
            g2.drawString("Grd",             290,80);
            g2.drawString("HmRm Teacher",    320,80);
            g2.drawString("Eth",             490,80);
            g2.drawString("Gnd",             515,80);
            g2.drawString("ECd",             540,80);
            g2.drawString("EDate",           565,80);
            g2.drawString("LDate",           625,80);
            g2.drawLine(40,91,665,91);

            if(r <= rows) {
                int dividers = 24;
                if(((absoluteRows2/2) < 24)) {
                    dividers = (absoluteRows2/2);
                }
                else {
                    dividers = 24;
                }
                if(absoluteRows2 >= 48) {
                    absoluteRows2 -= 48;
                    g2.drawString("(cont)",740,590);
                }
                g2.setColor(columnColor);
                int shadedY = 0;
                for(int k = 0;k < dividers; k++) {
                    g2.fillRect(40, 101 + shadedY, 565, 10);
                    shadedY += 20;
                }
                g2.setColor(black);
            }

            int pageBreak = 0;
            for(r = r; r < rows; r++) {
                if((pageBreak >= 48))    {
                    pageBreak = 0;
                    break;
                }
                try {
                    g2.drawString(jTable2.getValueAt(r, 0).toString(), 40, 100+y);
                    g2.drawString(jTable2.getValueAt(r, 1).toString(),  70,100+y);
                    g2.drawString(jTable2.getValueAt(r, 2).toString(),  100,100+y);
                    g2.drawString(jTable2.getValueAt(r, 3).toString(),  170,100+y);
                    g2.drawString(jTable2.getValueAt(r, 4).toString(),  240,100+y);
                    g2.drawString(jTable2.getValueAt(r, 5).toString(),  290,100+y);
                    g2.drawString(jTable2.getValueAt(r, 6).toString(),  320,100+y);
                    g2.drawString(jTable2.getValueAt(r,  7).toString(), 490,100+y);
                    g2.drawString(jTable2.getValueAt(r, 8).toString(),  515,100+y);
                    g2.drawString(jTable2.getValueAt(r, 9).toString(),  540,100+y);
                    g2.drawString(jTable2.getValueAt(r, 10).toString(), 565,100+y);
                    g2.drawString(jTable2.getValueAt(r, 11).toString(), 625,100+y);
                }
                catch(NullPointerException npe) {
                    // A null cell, such as a missing EDate or LDate, ends the drawing of that row;
                    // the earlier columns are already on the page.
                    System.err.println(npe + "on table print");
                }
                y += 10;
                pageBreak++;
            }
            if(r > rows) {
                r = bookMark;
            }
            return PAGE_EXISTS;
        }//if2
        return PAGE_EXISTS;
    }
    /**
     * Resets the shared print state before each job. Without the reset, a second print would start
     * at the row where the last one stopped, and the first-request check against pageIndex would
     * not match.
     */
    void cmdPrint_actionPerformed(ActionEvent e) {
        printTableOption = true;
        r                = 0;
        pageIndex        = 0;
        absoluteRows     = jTable1.getRowCount();
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        // printDialog returns false when the user cancels, and nothing is then printed.
        if (job.printDialog()) {
            try {
                job.print();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }//if
    }
    /**
     * Runs the count query through execQuery and counts the rows whose stsidno CheckSped reports
     * as special education, adding each such id to spedOnlyV. It returns the count as text, 0 when
     * the query has no rows. An exception in the loop shows an error dialog, and the count reached
     * so far is returned.
     */
    private String spedOnlyCount(String query) {
        boolean swsSpecTable = true;
        String newSql = "select distinct seschool from specialed where sedistrict ='" + district + "'";
        try {
            ResultSet specRs = dlink.executeQuery(newSql, false);
            specRs.first();

        }
        catch (SQLException sqle) {
            swsSpecTable = false;
            sqle.printStackTrace();
        }
        String sidno = "";
        int spedCounter = 0;
        execQuery(query);
        try {
            // Uses the same first and beforeFirst rewind as the combo loaders, so the while loop
            // sees every row.
            if (rs.first()) {
                rs.beforeFirst();

                while (rs.next()) {
                    sidno = String.valueOf(rs.getString("stsidno")).trim();
                    // The progress label shows the last name of the student being checked.
                    jLabel1.setText("Searching Students...." + rs.getString("stlname").trim());

                    boolean spedStudent = false;
                    spedStudent = CheckSped.isSpedStudent(sidno);

                    if (spedStudent) {
                        spedOnlyV.addElement(sidno);

                    }
                    if(sidno.equals("9019845")) {System.out.println(sidno + " found in " + query);}
                   if (spedStudent) {
                        spedCounter++;

                    }
                }//while

            }//if
        }
         catch (Exception ex) {
            ex.printStackTrace();
            String message = "Exception: " + ex.getMessage();
            JOptionPane.
                showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String returnSped = "" + spedCounter;
        return returnSped;
    }
    /**
     * Counts the rows whose stsidno CheckSped does not report as special education, adding each
     * such id to nonSpedOnlyV. Unlike spedOnlyCount, the id is neither trimmed nor wrapped in
     * String.valueOf before the check. create_sid_vector trims the ids when it reads the list.
     */
    private String nonSpedOnlyCount(String query) {
        boolean swsSpecTable = true;
        String newSql = "select distinct seschool from specialed where sedistrict ='" + district + "'";
        try {
            ResultSet specRs = dlink.executeQuery(newSql, false);
            specRs.first();
        }
        catch (SQLException sqle) {
            sqle.printStackTrace();
            swsSpecTable = false;
        }
        String sidno = "";
        int spedCounter = 0;
        int rowCount = 0;
        execQuery(query);

        try {
            if (rs.first()) {
                rs.beforeFirst();
                rs.last();
                rowCount = rs.getRow();
                rs.beforeFirst();

                while (rs.next()) {
                    sidno = rs.getString("stsidno");
                    jLabel1.setText("Searching Students...." + rs.getString("stlname").trim());
                    boolean spedStudent = false;
                    spedStudent = CheckSped.isSpedStudent(sidno);
                    if (!spedStudent) {
                        nonSpedOnlyV.addElement(sidno);
                        spedCounter++;
                    }
                }//while

            }//if
        }
        catch (Exception ex) {
            ex.printStackTrace();
            String message = "Exception:  " + ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String returnSped = "" + spedCounter;
        return returnSped;
    }
    /**
     * Counts every row the query returns. last() moves to the final row and getRow() gives its
     * 1-based number, so 23 rows yield 23. The loop only updates the progress label, and an empty
     * result gives 0.
     */
    private String bothCount(String query) {
        int count = 0;
        execQuery(query);

        try {
            if (rs.first()) {
                rs.beforeFirst();
                rs.last();
                count = rs.getRow();
                rs.beforeFirst();

                while (rs.next()) {
                    jLabel1.setText("Searching Students...." + rs.getString("stlname").trim());
                }//while

            }//if
        }
        catch (Exception ex) {
            ex.printStackTrace();
            String message = "Excption:  " + ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        String returnSped = "" + count;
        return returnSped;
    }

    /**
     * Stores the result in rs for the count methods. On an SQLException each chained exception
     * gets its own dialog, and rs keeps its previous value.
     */
    private void execQuery(String query) {
        try {
            rs = dlink.executeQuery(query,false);
            if(rs == null) {
                System.out.println("Table not found");
            }
        }catch (SQLException e){
            e.printStackTrace();
            for (SQLException ex = e; ex != null; ex = ex.getNextException()){
                String message = "SQL Exception:  " + ex.getMessage();
                JOptionPane.showMessageDialog(null,
                    message,"Error",JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Escapes a value for a single-quoted SQL literal by doubling backslashes and single quotes,
     * so a\b's becomes a\\b''s. A null value is returned as null.
     */
    private static String sqlText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }
    /**
     * Shows the student list held in sidV as a sortable 12-column table in sidDialog, replacing
     * any earlier table in the scroll pane, then hides the progress dialog. It runs on the thread
     * started at the end of create_sid_vector.
     */
    public void student_popup() {
        headers2 = new Vector();
        headers2.addElement("Dist");
        headers2.addElement("Site");
        headers2.addElement("Last Name");
        headers2.addElement("First Name");
        headers2.addElement("Sid");
        headers2.addElement("Grade");
        headers2.addElement("HmRm Teacher");
        headers2.addElement("Eth");
        headers2.addElement("Gnd");
        headers2.addElement("ECd");
        headers2.addElement("EDate");
        headers2.addElement("LDate");

        // The model wraps sidV directly, so the list reflects the rows gathered by the last
        // create_sid_vector call.
        TableModel model2 = new DefaultTableModel(sidV,headers2);
        TableSorter sorter2 = new TableSorter(model2);

        jTable2           = new JTable(sorter2);
        sorter2.addMouseListenerToHeaderInTable(jTable2);
        jTable2.setAutoResizeMode(jTable2.AUTO_RESIZE_OFF);
        jScrollPane2.getViewport().add(jTable2,null);
        Color blueColor2 = new Color(204,255,255);
        Color yellowColor2 = new Color(250,251,206);
        Color white2 = new Color(255,255,255);

        TableColumn column2            = null;
        DefaultTableCellRenderer[] render2 = new    DefaultTableCellRenderer [12];
        // Colours cycle blue, white, yellow, white across the twelve columns, as in the summary
        // table.
        Color color2[] = {blueColor2, white2, yellowColor2, white2, blueColor2,
                         white2, yellowColor2, white2, blueColor2, white2,
                         yellowColor2, white2};
        for (int y = 0; y < 12; y++) {
            column2 = jTable2.getColumnModel().getColumn(y);
            render2[y] = new    DefaultTableCellRenderer();
            render2[y].setBackground(color2[y]);
            column2.setCellRenderer(render2[y]);
        }

        // Widths in pixels: 35 for district and site, 70 for names, homeroom and dates, 60 for the
        // id, 30 for grade and 25 for the three code columns.
        for(int i = 0; i < 12;i++) {
            column2 = jTable2.getColumnModel().getColumn(i);
            if(i == 0) {
                column2.setPreferredWidth(35);

            }
            if(i == 1) {
                column2.setPreferredWidth(35);
            }
            if(i == 2) {
                column2.setPreferredWidth(70);
            }
            if(i == 3) {
                column2.setPreferredWidth(70);
            }
            if(i == 4) {
                column2.setPreferredWidth(60);
            }
            if(i == 5) {
                column2.setPreferredWidth(30);
            }
            if(i == 6) {
                column2.setPreferredWidth(70);
            }
            if(i == 7) {
                column2.setPreferredWidth(25);
            }
            if(i == 8) {
                column2.setPreferredWidth(25);
            }
            if(i == 9) {
                column2.setPreferredWidth(25);
            }
            if(i == 10) {
                column2.setPreferredWidth(70);
            }
            if(i == 11) {
                column2.setPreferredWidth(70);
            }
        }
        progressDialog.hide();
        sidDialog.show();
    }
    void cmdClose_actionPerformed(ActionEvent e) {
        sidDialog.hide();
    }

    /**
     * Fills sidV with the students behind the clicked summary cell. The Totals row drops the
     * homeroom test, the Total column (ethnic key T) drops the ethnic/gender test, and the two
     * together keep only the district, school, year, grade and as-of tests. For the SpEd and
     * Non-SpEd filters it queries once per distinct id recorded by the last count, adding that id
     * as a filter, so only ids that passed the filter can appear. For Both it runs a single query.
     * It ends by starting student_popup on a new thread.
     */
    public void create_sid_vector() {

        String AsOfDate = sqlText(this.AsOfDate);
        sidRowV = new Vector();
        sidV    = new Vector();

        String sql   = "0";
        String sidno = "0";
        // A null homeroom is treated as blank, which matches rows whose homeroom is null or empty.
        if (selectedHomeroom == null) {
            selectedHomeroom = "";
        }

        selectedHomeroom = selectedHomeroom.trim();
        // The homeroom is escaped, and the blank case wraps an or test that each query encloses in
        // parentheses.
        String hroomtestS = " sthomeroom='" + sqlText(selectedHomeroom) + "' ";
        if (selectedHomeroom.equals("")) {
            hroomtestS = " sthomeroom is null or sthomeroom='' ";
        }
        hroomtestS = hroomtestS.trim();
        // The Other column (gender letter "h" of its heading) lists the students it counts.
        String ethGenS = "(stethnic ='" + selectedEthnic + "') and (stgender ='" + selectedGender + "')";
        if (selectedGender.equals("h")) {
            ethGenS = OTHER_ETHNIC_GENDER;
        }

        // Map is used as a set of ids already handled. The id lists hold a student once per count
        // query, so without this check a student would be fetched and listed several times.
        HashMap Map = new HashMap();

            if (chkSpEd.isSelected()) {
                for (int i = 0; i < spedOnlyV.size(); i++) {
                    String sidno2 = spedOnlyV.elementAt(i).toString().trim();
                    if(!Map.containsKey(sidno2)) {
                        Map.put(sidno2, sidno2);
                        // Totals row with the Total column: every enrolled student in range, with
                        // no homeroom or ethnic/gender test.
                        if (selectedHomeroom == "Totals" &&
                            selectedEthnic.trim().equals("T")) {
                            if (school.equals("700")) {
                                sql =
                                    "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                    district + "') and (styear ='" + year + "')  and (stedate <='" + AsOfDate + "' or stedate is null)" +
                                    " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                    spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                    "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                            } else {
                                sql =
                                    "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "')  and (stedate <='" + AsOfDate + "' or stedate is null)" +
                                    " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                    spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                    "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                            }
                        }
                        else if (selectedHomeroom == "Totals") {
                            // Totals row with an ethnic/gender column: that column's test applied
                            // across all homerooms.
                            if (school.equals("700")) {
                                sql =
                                    "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                    district + "') and (styear ='" + year + "')  and " + ethGenS +
                                    " and (stedate <='" + AsOfDate + "' or stedate is null)" + " and (stldate >'" + AsOfDate +
                                    "' or stldate is null) and" + " (stsidno ='" + spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" +
                                    gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                            } else {
                                sql =
                                    "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                    district + "') and (stschool ='" + school + "') and (styear ='" + year + "')  and " +
                                    ethGenS + " and (stedate <='" + AsOfDate +
                                    "' or stedate is null)" + " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                    spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                    "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                            }
                        }
                        else if (selectedHomeroom != "Totals" &&
                                 selectedEthnic.trim().equals("T")) {
                            // Homeroom row with the Total column: every student in that homeroom.
                            sql =
                                "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stedate <='" + AsOfDate + "' or stedate is null)" +
                                " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                            } else {
                                // Homeroom row with an ethnic/gender column: both the homeroom
                                // test and the column's test apply.
                                if (school.equals("700")) {
                                    sql =
                                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                        district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and " + ethGenS +
                                        " and (stedate <='" + AsOfDate +
                                        "' or stedate is null)" + " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                        spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                                } else {
                                    sql =
                                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                        district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS + ") and " +
                                        ethGenS + " and (stedate <='" + AsOfDate +
                                        "' or stedate is null)" + " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                        spedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                            }
                        }

                        try {
                            results = dlink.executeQuery(sql, false);
                            // last() positions on the final matching row, so when a student has
                            // several matching rows only that one is listed.
                            if (results.last()) {
                                try {
                                    try {
                                        sidno = results.getString("stsidno");
                                        if (sidno != null || sidno != "") {
                                            sidRowV.addElement(results.getString("stdistrict").trim());
                                            sidRowV.addElement(results.getString("stschool").trim());
                                            String lname = results.getString("stlname").trim();
                                            jLabel1.setText(lname);
                                            // Names and homerooms longer than 12 characters are
                                            // cut to their first 11; a 14-character last name
                                            // keeps 11 characters, while a 12-character one is
                                            // kept whole.
                                            lname = (lname.length()>12)?lname.substring(0, 11):lname;
                                            sidRowV.addElement(lname);
                                            String fname = results.getString("stfname").trim();
                                            fname = (fname.length()>12)?fname.substring(0, 11):fname;
                                            sidRowV.addElement(fname);
                                            sidRowV.addElement((results.getString(
                                                "stsidno").trim()));
                                            sidRowV.addElement(results.getString(
                                                "stgrade").trim());
                                            String homeroom = results.getString(
                                                "sthomeroom").trim();
                                            homeroom = (homeroom.length()>12)?homeroom.substring(0, 11):homeroom;
                                            sidRowV.addElement(homeroom);
                                            sidRowV.addElement(results.getString(
                                                "stethnic").trim());
                                            sidRowV.addElement(results.getString(
                                                "stgender"));
                                            sidRowV.addElement(results.getString(
                                                "stecode").trim());
                                            // The dates are read as java.sql.Date values and can
                                            // be null when the column is empty.
                                            sidRowV.addElement(results.getDate("stedate"));
                                            sidRowV.addElement(results.getDate(
                                                "stldate"));
                                        }
                                    }
                                    catch (java.lang.NullPointerException npe) {
                                        System.err.println("sidv " + npe);
                                    }
                                }
                                catch (java.lang.Exception io) {
                                    io.printStackTrace();
                                    System.err.println("sidV " + io);
                                }
                            }
                            // A student whose query found nothing leaves sidRowV empty and is
                            // skipped. A new vector is started for every student because sidV
                            // keeps references to the earlier ones.
                            if (sidRowV.size() != 0) {
                                sidV.addElement(sidRowV);
                            }

                            sidRowV = new Vector(1, 1);

                        }
                        catch (SQLException sqle) {
                            sqle.printStackTrace();
                            System.err.println("line 1446 " + sqle);
                        }
                    }
                }
            }
        // Handles the same four cases for Non-SpEd ids, except that results.first() takes the
        // first matching row.
        if (chkNonSpEd.isSelected()) {
            for (int i = 0; i < nonSpedOnlyV.size(); i++) {
                String sidno2 = nonSpedOnlyV.elementAt(i).toString().trim();//initialize
                if(!Map.containsKey(sidno2)) {
                    Map.put(sidno2, sidno2);
                    if (selectedHomeroom == "Totals" &&
                        selectedEthnic.trim().equals("T")) {
                        if (school.equals("700")) {
                            sql =
                                "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                district + "') and (styear ='" + year + "')  and (stedate <='" + AsOfDate + "' or stedate is null)" +
                                " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                nonSpedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                        }
                        else {

                            sql =
                                "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                district + "') and (stschool ='" + school + "') and (styear ='" + year + "')  and (stedate <='" + AsOfDate + "' or stedate is null)" +
                                " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                nonSpedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                        }
                    }
                    else if (selectedHomeroom == "Totals") {
                        if (school.equals("700")) {
                            sql =
                                "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                district + "') and (styear ='" + year + "')  and " + ethGenS +
                                " and (stedate <='" + AsOfDate + "' or stedate is null)" + " and (stldate >'" + AsOfDate +
                                "' or stldate is null) and" + " (stsidno ='" + nonSpedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" +
                                gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                        } else {
                            sql =
                                "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                district + "') and (stschool ='" + school + "') and (styear ='" + year + "')  and " +
                                ethGenS + " and (stedate <='" + AsOfDate +
                                "' or stedate is null)" + " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" +
                                nonSpedOnlyV.elementAt(i) + "') and to_number (stgrade, '00') >='" + gradeFrom +
                                "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                        }
                    } else if (selectedHomeroom != "Totals" &&
                               selectedEthnic.trim().equals("T")) {
                        sql =
                            "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                            district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stedate <='" + AsOfDate + "' or stedate is null)" +
                            " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" + nonSpedOnlyV.elementAt(i) +
                            "') and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                    } else {
                        if (school.equals("700")) {
                            sql =
                                "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                                district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and " +
                                ethGenS + " and (stedate <='" + AsOfDate + "' or stedate is null)" +
                                " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" + nonSpedOnlyV.elementAt(i) +
                                "') and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                        } else {
                        sql =
                            "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                            district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS + ") and " +
                            ethGenS + " and (stedate <='" + AsOfDate + "' or stedate is null)" +
                            " and (stldate >'" + AsOfDate + "' or stldate is null) and" + " (stsidno ='" + nonSpedOnlyV.elementAt(i) +
                            "') and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                        }
                    }

                    try {
                        results = dlink.executeQuery(sql, false);
                        // first() positions on the first matching row, which is the one listed.
                        if (results.first()) {
                            try {
                                try {
                                    sidno = results.getString("stsidno");
                                    if (sidno != null || sidno != "") {
                                        sidRowV.addElement(results.getString("stdistrict").trim());
                                        sidRowV.addElement(results.getString("stschool").trim());
                                        String lname = results.getString("stlname").trim();
                                        jLabel1.setText(lname);
                                        lname = (lname.length()>12)?lname.substring(0, 11):lname;
                                        sidRowV.addElement(lname);
                                        String fname = results.getString("stfname").trim();
                                        fname = (fname.length()>12)?fname.substring(0, 11):fname;
                                        sidRowV.addElement(fname);
                                        sidRowV.addElement((results.getString(
                                            "stsidno").trim()));
                                        sidRowV.addElement(results.getString("stgrade").trim());
                                        String homeroom = results.getString(
                                            "sthomeroom").trim();
                                        homeroom = (homeroom.length()>12)?homeroom.substring(0, 11):homeroom;
                                        sidRowV.addElement(homeroom);
                                        sidRowV.addElement(results.getString("stethnic").trim());
                                        sidRowV.addElement(results.getString("stgender"));
                                        sidRowV.addElement(results.getString("stecode").trim());
                                        sidRowV.addElement(results.getDate("stedate"));
                                        sidRowV.addElement(results.getDate("stldate"));
                                    }
                                }
                                catch (java.lang.NullPointerException npe) {
                                    System.err.println("sidv " + npe);
                                }
                            }
                            catch (java.lang.Exception io) {
                                io.printStackTrace();
                                System.err.println("sidV " + io);
                            }
                        }
                        if (sidRowV.size() != 0) {
                            sidV.addElement(sidRowV);
                        }

                        sidRowV = new Vector(1, 1);

                    }
                    catch (SQLException sqle) {
                        sqle.printStackTrace();
                        System.err.println("line 1446 " + sqle);
                    }
                }
            }
        }
        // Both filter: a single query for the whole cell, and every row it returns becomes a list
        // row.
        if (chkBoth.isSelected()) {
            if (selectedHomeroom == "Totals" && selectedEthnic.trim().equals("T")) {
                if (school.equals("700")) {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (styear ='" + year + "')  and (stedate <='" + AsOfDate + "' or stedate is null)" +
                        " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                } else {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (stschool ='" + school + "') " + " and (styear ='" + year + "')  and (stedate <='" + AsOfDate + "' or stedate is null)" +
                        " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                }
            } else if (selectedHomeroom == "Totals") {
                if (school.equals("700")) {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (styear ='" + year + "')  and " + ethGenS +
                        " and (stedate <='" + AsOfDate + "' or stedate is null)" + " and (stldate >'" + AsOfDate +
                        "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo +
                        "'";
                } else {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (stschool ='" + school + "') and (styear ='" + year + "')  and " + ethGenS +
                        " and (stedate <='" + AsOfDate + "' or stedate is null)" +
                        " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                }
            } else if (selectedHomeroom != "Totals" &&
                       selectedEthnic.trim().equals("T")) {
                if (school.equals("700")) {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stedate <='" + AsOfDate + "' or stedate is null)" +
                        " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                } else {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS + ") and (stedate <='" +
                        AsOfDate + "' or stedate is null)" + " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" +
                        gradeFrom + "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                }
            } else {
                if (school.equals("700")) {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "')" + " and (styear ='" + year + "') and (" + hroomtestS + ") and " + ethGenS +
                        " and (stedate <='" + AsOfDate + "' or stedate is null)" +
                        " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                } else {
                    sql =
                        "select stdistrict, stschool, stlname, stfname, stsidno, stgrade, sthomeroom, stethnic, stgender, stecode, stedate, stldate from stu0001 where (stdistrict ='" +
                        district + "') and (stschool ='" + school + "') and (styear ='" + year + "') and (" + hroomtestS + ") and " +
                        ethGenS + " and (stedate <='" + AsOfDate + "' or stedate is null)" +
                        " and (stldate >'" + AsOfDate + "' or stldate is null) and to_number (stgrade, '00') >='" + gradeFrom +
                        "' and to_number (stgrade, '00') <='" + gradeTo + "'";
                }
            }
            try {
                results = dlink.executeQuery(sql, false);
                // Rewinds after first() so the while loop reads every row.
                if (results.first()) {
                    results.beforeFirst();
                    while (results.next()) {
                        try {
                            try {
                                // Null text columns become empty strings before trimming here, so
                                // trim() does not fail on missing names, homerooms or codes.
                                sidRowV.addElement(results.getString("stdistrict"));
                                sidRowV.addElement(results.getString("stschool"));
                                String lname = results.getString("stlname");
                                // handle for null String lname
                                if(lname == null ) { lname = "";}
                                lname = lname.trim();
                                jLabel1.setText(lname);
                                lname = (lname.length()>12)?lname.substring(0, 11):lname;
                                sidRowV.addElement(lname);
                                String fname = results.getString("stfname");
                                // handle for null String fname
                                if(fname == null ) { fname = "";}
                                fname = fname.trim();
                                fname = (fname.length()>12)?fname.substring(0, 11):fname;
                                sidRowV.addElement(fname);
                                sidRowV.addElement((results.getString("stsidno")));
                                sidRowV.addElement(results.getString("stgrade"));
                                String homeroom = "";
                                try {
                                    homeroom = results.getString("sthomeroom");
                                }
                                catch (Exception gethroom) {
                                    gethroom.printStackTrace();
                                }
                                // handle for null String homeroom
                                if(homeroom == null ) { homeroom = "";}
                                homeroom = homeroom.trim();
                                homeroom = (homeroom.length()>12)?homeroom.substring(0, 11):homeroom;
                                sidRowV.addElement(homeroom);
                                String ethS = results.getString("stethnic");
                                String gendS = results.getString("stgender");
                                String ecodeS = results.getString("stecode");
                                // handle for null string
                                if (ethS == null) {ethS = "";}
                                ethS = ethS.trim();
                                if (gendS == null) {gendS = "";}
                                gendS = gendS.trim();
                                if (ecodeS == null) {ecodeS = "";}
                                ecodeS = ecodeS.trim();
                                sidRowV.addElement(ethS);
                                sidRowV.addElement(gendS);
                                sidRowV.addElement(ecodeS);
                                sidRowV.addElement(results.getDate("stedate"));
                                sidRowV.addElement(results.getDate("stldate"));
                            }
                            catch (java.lang.NullPointerException npe) {
                                npe.printStackTrace();
                                System.err.println("sidv " + npe);
                            }
                        }
                        catch (java.lang.Exception io) {
                            io.printStackTrace();
                            System.err.println("sidV " + io);
                        }
                        sidV.addElement(sidRowV);
                        sidRowV = new Vector(1, 1);

                    }
                }
            } catch (SQLException sqle) {
                sqle.printStackTrace();
                System.err.println("line 1446 " + sqle);
            }
        }
        // The table is built on a separate thread, and student_popup hides the progress dialog
        // when it shows the list.
        sidThread = new Thread() {
                                    public void run() {
                                student_popup();
                                    }
                            };
        sidThread.start();
    }
    /**
     * Prints the student list. It resets the shared paging fields as cmdPrint does, so the job
     * starts at row 0.
     */
    void cmdPrint2_actionPerformed(ActionEvent e) {
        printTableOption = false;
        r                = 0;
        pageIndex        = 0;
        absoluteRows2    = jTable2.getRowCount();
        PrinterJob job2 = PrinterJob.getPrinterJob();
        job2.setPrintable(this);
        if (job2.printDialog()) {
            try {
                job2.print();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }//if

    }//cmdPrint2_actionPerformed
    /**
     * Builds and shows the setup help dialog as a 15-row grid of text labels; labels left without
     * text act as blank spacer rows. It runs on the thread started by setup_box, and it must have
     * finished before Quit, which disposes helpBox.
     */
    public void help_box() {
        helpBox = new JDialog();
        GridLayout gridLayout2 = new GridLayout();
        // The local jLabel1 and jLabel3 hide the fields of the same names, so the progress label
        // and the frame's jLabel3 are untouched.
        JLabel jLabel1 = new JLabel();
        JLabel jLabel3 = new JLabel();
        JLabel jLabel4 = new JLabel();
        JLabel jLabel5 = new JLabel();
        JLabel jLabel6 = new JLabel();
        JLabel jLabel7 = new JLabel();
        JLabel jLabel8 = new JLabel();
        JLabel jLabel9 = new JLabel();
        JLabel jLabel10 = new JLabel();
        JLabel jLabel11 = new JLabel();
        JLabel jLabel12 = new JLabel();
        JLabel jLabel13 = new JLabel();
        JLabel jLabel14 = new JLabel();
        JLabel jLabel15 = new JLabel();
        JLabel jLabel16 = new JLabel();
        Dimension screenSize2 = Toolkit.getDefaultToolkit().getScreenSize();

        helpBox.setBounds(screenSize2.width - 630, screenSize2.height - 405,310,370);
        helpBox.setForeground(new Color(250, 251, 206));
        helpBox.setResizable(false);
        helpBox.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        helpBox.getContentPane().setBackground(new Color(102, 153, 153));
        helpBox.setTitle("Homeroom List HelpBox");
        helpBox.getContentPane().setLayout(gridLayout2);
        gridLayout2.setRows(15);
        gridLayout2.setColumns(1);
        // lblHeading's text is set twice, so it ends up showing step 1. It is also a cell of the
        // frame's header panel; a component has a single parent, so adding it here removes it from
        // jPanel1, and its second add moves it to the later position.
        lblHeading.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        lblHeading.setForeground(new Color(250, 251, 206));
        lblHeading.setText("To create a homeroom list:");
        jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel3.setForeground(new Color(250, 251, 206));
        lblHeading.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        lblHeading.setForeground(new Color(250, 251, 206));
        lblHeading.setText("1.  Choose District, School, and Year from pulldown menus.");
        jLabel5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel5.setForeground(new Color(250, 251, 206));
        jLabel6.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel6.setForeground(new Color(250, 251, 206));
        jLabel6.setText("2.  Click on blank field next to AsOfDate to activate calendar");
        jLabel7.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel7.setForeground(new Color(250, 251, 206));
        jLabel8.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel8.setForeground(new Color(250, 251, 206));
        jLabel8.setText("module.  Choose a AsOfDate from calendar and date will");
        jLabel9.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel9.setForeground(new Color(250, 251, 206));
        jLabel9.setText("appear in date field.");
        jLabel10.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel10.setForeground(new Color(250, 251, 206));
        jLabel11.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel11.setForeground(new Color(250, 251, 206));
        jLabel11.setText("3.  Student filter.  Choose from either Special Ed Students");
        jLabel12.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel12.setForeground(new Color(250, 251, 206));
        jLabel12.setText("Only, Non-Special Ed. Students Only, or checkbox labeled");
        jLabel13.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel13.setForeground(new Color(250, 251, 206));
        jLabel13.setText("Both to set limits on search results.");
        jLabel14.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel14.setForeground(new Color(250, 251, 206));
        jLabel15.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel15.setForeground(new Color(250, 251, 206));
        jLabel15.setText("4.  Click OK to build table.");
        jLabel16.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jLabel16.setForeground(new Color(250, 251, 206));
        helpBox.getContentPane().add(lblHeading,null);
        helpBox.getContentPane().add(jLabel3,null);
        helpBox.getContentPane().add(lblHeading,null);
        helpBox.getContentPane().add(jLabel5,null);
        helpBox.getContentPane().add(jLabel6,null);
        helpBox.getContentPane().add(jLabel8,null);
        helpBox.getContentPane().add(jLabel9,null);
        helpBox.getContentPane().add(jLabel10,null);
        helpBox.getContentPane().add(jLabel11,null);
        helpBox.getContentPane().add(jLabel12,null);
        helpBox.getContentPane().add(jLabel13,null);
        helpBox.getContentPane().add(jLabel14,null);
        helpBox.getContentPane().add(jLabel15,null);
        helpBox.getContentPane().add(jLabel16,null);
        helpBox.show();
}

    void cmdHelp_actionPerformed(ActionEvent e) {
        // Opens the application help screen for this module's help key.
        new ApplicationHelpScreen("helphomeroomgelist");
    }
    /**
     * Looks up the sponsor name for the chosen district, school and year, keeping the last row's
     * name if several match, and puts it in the frame title. schoolName must not be null by then,
     * so on first use at least one sponsor row must match.
     */
    public void grab_schoolname() {
        String sql =
            "select distinct spname from sponsor where spdistrict ='" + district + "' and spschool ='" + school + "' and spyear ='" +
            year + "'";
        try {
            ResultSet results = dlink.executeQuery(sql, false);
            if (results.first()) {
                results.beforeFirst();
                while (results.next()) {
                    schoolName = results.getString("spname");
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            System.err.println(sqle);
        }
        this.setTitle("Homeroom Gender Ethnic List       Site:  " + schoolName.trim() + "        Date:  " + dateCur +
                      "  stHomeroomAudit  Version:  " + getVersion());
    }
    /**
     * Restores the setup choices from the first line of txt/homeroomList.txt, a path relative to
     * the working directory. The line is read by fixed positions: district 0-3, school 3-6, year
     * 6-10, grade from 10-12, grade to 12-14 and as-of date 14-24, matching what save_textfile
     * writes. A line shorter than 24 characters makes substring throw, and the IOException
     * handlers do not catch that.
     */
    public void poll_textfile() {
        try {
            try {
                File defaultFile = new File("txt/homeroomList.txt");
                if(defaultFile.exists()) {
                    FileReader input = new FileReader(defaultFile);
                    BufferedReader input2 = new BufferedReader(input);
                    // captureFile is appended to, not cleared, so on a second call the slices
                    // still read the first line captured.
                    captureFile.append(input2.readLine());
                    input.close();
                    input2.close();

                    // setSelectedItem ignores values that are not in a combo's list and keeps the
                    // current choice.
                    jComboDistrict.setSelectedItem(captureFile.substring(0,3));
                    jComboSchool.setSelectedItem(captureFile.substring(3,6));
                    jComboYear.setSelectedItem(captureFile.substring(6,10));
                    jComboGradeFrom.setSelectedItem(captureFile.substring(10,12));
                    jComboGradeTo.setSelectedItem(captureFile.substring(12,14));
                    dateFrom.setText((captureFile.substring(14,24)));

                }//defaultFile
                else {
                    // A missing file is created empty, and I/O failures are ignored without any
                    // message.
                    defaultFile.createNewFile();
                }//else
            }//try
            catch (FileNotFoundException fnfe) {
            }
        }//try
        catch (IOException ex) {
        }
    }
    /**
     * Writes the current setup as one line without separators. It reads back correctly only if
     * district and school are 3 characters, the year 4, each grade 2 and the date 10; grades such
     * as -1 and 12 both fill their two places.
     */
    public void save_textfile() {
        try {
            try {
                // FileWriter creates or truncates the file, so each save replaces the previous
                // line.
                FileWriter defaultFile = new FileWriter("txt/homeroomList.txt");
                File defaultOutPut = new File("txt/homeroomList.txt");
                defaultOutPut.createNewFile();
                PrintWriter pw = new PrintWriter(defaultFile);
                captureFile = new StringBuffer();
                captureFile.append(jComboDistrict.getSelectedItem().toString().trim());
                captureFile.append(jComboSchool.getSelectedItem().toString().trim());
                captureFile.append(jComboYear.getSelectedItem().toString().trim());
                captureFile.append(jComboGradeFrom.getSelectedItem().toString().trim());
                captureFile.append(jComboGradeTo.getSelectedItem().toString().trim());
                captureFile.append(dateFrom.getText());
                // println ends the line, and poll_textfile reads back only this first line.
                pw.println(captureFile);
                pw.close();
            }//try

            catch (FileNotFoundException fnfe) {
            }
        }//try
        catch (IOException ex) {

        }
    }

    /**
     * Opens the terms window through miscDoTerms; any exception it throws is ignored.
     */
    void cmdTerms_actionPerformed(ActionEvent e) {
        try {
            miscDoTerms terms = new miscDoTerms();
        }
        catch(Exception termsEx) {

        }
    }

    /**
     * Handler for jDialog1's Ok button; it does nothing.
     */
    void jButton1_actionPerformed(ActionEvent e) {
    }
}
