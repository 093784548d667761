/*
 * Lists students scheduled into courses whose codes start with English, reading, kindergarten,
 * language or ELA prefixes, and writes the selected students to two tab-separated files in a
 * chosen directory. The constructor checks security, loads preferences and queues a startup task
 * on the Swing event thread. The modal Setup dialog stores district, school, year, grade range,
 * as-of date and id mode in shared fields, then calls begin. begin fills two parallel row vectors
 * on a background thread: one for the visible table and one for the hidden secondary-ID table.
 * EXPORT writes the student file first, then the secondary-ID file, into the directory picked for
 * the first.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscRedExport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;

/**
 * stOregonExport - lists students in reading/English courses and exports them
 * to a student file and a secondary ID file.
 */
public class stOregonExport extends JFrame
    implements MouseListener, ActionListener {

    /**
     * Header checkbox for table A, handed to the sorter's header listener in initTable. Selecting
     * it turns the sorter's editing flag on; any press on the header turns the flag off again.
     */
    JCheckBox tableASelCBox = new JCheckBox();
    JCheckBox tableBSelCBox = new JCheckBox();
    private Master master;
    private String district;
    private String school;
    private String year;
    private String Permit;
    private String gdFrom;
    private String gdThru;
    private String districtName;
    private String schoolName;
    private String asOf;
    /**
     * Directory picked by export() through getPath. exportID() builds its own file path from this
     * value and never asks again, so export() has to run first; exportStatus keeps that order.
     */
    private String myPath = "";

    private boolean hasKP;
    /**
     * Chooses the student id shown in table A and used for matching. When true the id is stsidno;
     * when false it is stssn. Setup's radio buttons set it. loadStudents, get_demo and exportID
     * read it, so changing it without reloading leaves the table and the matching logic out of
     * step.
     */
    private boolean usesidnoBool = true;
    public static final String VERSION = "07.09.2014 BES";
    /**
     * Caches school names keyed by the plain concatenation of district, school and year. For
     * example, "01" + "22" + "2024" gives the key "01222024".
     */
    private Map schoolMap = new HashMap();
    private static final String MARK = "    X";
    private secadd sec;
    private DecimalFormat df = new DecimalFormat(".00");
    private JTextField newFeeText;
    private JButton newFeeButton;
    private TableSorter sort;
    private TableSorter sortB;
    private Container con;
    private List distinctFees;

    /**
     * convertEthnic uses a numeric ethnic code directly as an index into this array, so the order
     * of these entries fixes the meaning of each code.
     */
    private static final String[] ETHNIC_CODES = {
        "White, not Hispanic/Latino",
        "Black/African-American, not Hispanic/Latino",
        "Hispanic/Latino",
        "Asian",
        "American Indian",
        "Native Hawaiian/Pacific Islander"
    };

    /**
     * Filled by the constructor with the text that follows the first space on each non-blank line
     * of the "ethnic2010" list.
     */
    Vector ETHNIC_CODESv = new Vector(1, 1);

    /**
     * data and dataB gain one row each for every query row, in the same order. Row i of table A
     * and row i of table B therefore describe the same student and course. table_mouseClicked and
     * Selection rely on that shared index.
     */
    private Vector data;
    private Vector dataB;
    private JTable table;
    private JTable tableB;
    /**
     * Toggle state for the select-all button. false means the rows were last set to selected, or
     * are still in their loaded state, where every row starts selected. true means they were last
     * cleared.
     */
    private boolean allNone = false;

    /**
     * Fifteen headers for table A. export() maps each header to an output field by its text.
     * exportID and print_labels read cells by position: 1 is last name, 2 first name, 3 the chosen
     * id, 5 school name and 7 course.
     */
    private static Vector studentHead = new Vector();
    private static Vector stuHeadB = new Vector();
    /**
     * One tooltip per entry in studentHead, in the same order. studentFormat looks up the tip by
     * column index.
     */
    private static Vector studentTips = new Vector();

    static {

        studentHead.add("Select");
        studentTips.add("Select");

        studentHead.add("Last");
        studentTips.add("Last Name");

        studentHead.add("First");
        studentTips.add("First Name");

        studentHead.add("Sidno");
        studentTips.add("Student ID#");

        studentHead.add("DOB");
        studentTips.add("Date of birth");

        studentHead.add("School Name");
        studentTips.add("School name");
        
        studentHead.add("Grade");
        studentTips.add("Grade level");
        
        studentHead.add("Course");
        studentTips.add("Course name");
        
        studentHead.add("Ethnic");
        studentTips.add("Ethnic");
        
        studentHead.add("Gender");
        studentTips.add("GendstOregonExporter");
        
        studentHead.add("Lunch");
        studentTips.add("Free or reduced lunch");

        studentHead.add("IsSped");
        studentTips.add("Is the student SPED");

        studentHead.add("Exceptionality");
        studentTips.add("Exceptionality code");

        studentHead.add("Additional");
        studentTips.add("");

        studentHead.add("Accommodations");
        studentTips.add("");


        // Sixteen headers for table B. They match studentHead except that SSN sits at 3 and Sidno
        // at 4, which pushes every later column one place right. exportID therefore reads course
        // from 8 and school name from 6 here.
        stuHeadB.add("Select");
        stuHeadB.add("Last");
        stuHeadB.add("First");
        stuHeadB.add("SSN");
        stuHeadB.add("Sidno");
        stuHeadB.add("DOB");
        stuHeadB.add("School Name");
        stuHeadB.add("Grade");
        stuHeadB.add("Course");
        stuHeadB.add("Ethnic");
        stuHeadB.add("Gender");
        stuHeadB.add("Lunch");
        stuHeadB.add("IsSped");
        stuHeadB.add("Exceptionality");
        stuHeadB.add("Additional");
        stuHeadB.add("Accommodations");

    }

    /**
     * Preferred widths by column index for studentFormat. The array has more entries than either
     * table has columns, so every index that studentFormat uses exists.
     */
    private static int[] studentWidths = {
        45, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90,
        90, 90, 90, 90, 90, 90
    };

    private static int[] studentDemoWidths;

    private static int numColumns = 0;

    private Map valueMap;

    private PreparedStatement determineFreePS;
    private PreparedStatement[] setFeePS;
    private JPanel buttonBar;
    private JButton quitButton;
    private JButton setupButton;
    private JButton termsButton;
    private JButton printButton;
    private JButton hideButton;
    private JButton exportButton;
    private JButton labelButton;
    private JButton Select;

    private static int numFees;
    private static int TOTAL_COL;

    private Connection myCoConnection;
    private miscIsJsped myJSped;
    DataLink dlink = null;
    DataLink Mdlink = null;
    /**
     * Set once jsped_exists has opened the connection, found rows in specialed and built myJSped.
     * Later calls then return at once instead of repeating the check.
     */
    private boolean JSPED;

    JLabel dateHere = new JLabel();
    JLabel Clock = new JLabel();
    /**
     * Names of the export files written most recently. exportStatus puts them in the summary it
     * shows.
     */
    String FileA = "";
    String FileB = "";
    String Stat = "";
    /**
     * Error text for the student file and the secondary-ID file. export() and exportID() append to
     * these, and exportStatus prints them when a file fails.
     */
    String messageA = "";
    String messageB = "";
    /**
     * Preference store opened with the district, school, login and the caller name
     * "stOregonExport". Setup reads and writes its keys district, school, year, gdFrom, gdThru and
     * asOf.
     */
    miscPreferences Preference;
    Date Date = new Date();
    String login = "";
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";

    /**
     * Builds nothing visible. The window and Setup are created later, after this constructor has
     * queued its task on the Swing event thread.
     */
    public stOregonExport(Master m) {
        master = m;
        Mdlink = new DataLink(master);
        // The array is passed to checkSecurity. Its first three slots are read back afterwards as
        // district, school and year, so the call is expected to fill them.
        Object[] info = {
            district, m.getSchool(), year, Permit, sec, new Boolean(false)};

        // A failed check returns before the startup task is queued, so the frame never gets
        // content or a setup dialog.
        if (!scUtility.checkSecurity(master, "Stu Overview", "Oregon Export",
                                     true, info)){
          return ;
        }

        // toString() here requires that checkSecurity left non-null values in slots 0 to 2.
        district = info[0].toString();
        school = info[1].toString();
        year = info[2].toString();
        // Only the login is taken from this secadd. A null or blank login becomes "NONE" so that
        // the preference store below receives a non-blank user.
        secadd thisAdd = new secadd(m, "Stu Master", "Export to Oregon");
        login = thisAdd.login;
        if (login == null) {
            login = "";
        }
        if (login.trim().equals("")) {
            login = "NONE";
        }

        String schoolDistrictS = "";
        String schoolNumberS = "";

        // The district and the school are fetched in separate try blocks. If one fails, only that
        // value stays "" and the other is still read.
        try {
            schoolDistrictS = master.getDistrict();
        }
        catch (Exception getdefdist) {
            getdefdist.printStackTrace();
        }
        try {
            schoolNumberS = master.getSchool();
        }
        catch (Exception getdefsch) {
            getdefsch.printStackTrace();
        }

        // When the "ethnic2010" list cannot be read, an empty vector stands in for it, so the loop
        // below simply adds nothing.
        manReader mr = new manReader();
        Vector tempV = mr.getVector("ethnic2010");

        if (tempV == null) {
            tempV = new Vector(1, 1);
        }

        int spcI = -1;
        
        for (int tI = 0; tI < tempV.size(); tI++) {

            String lineS = (String)tempV.elementAt(tI);
            if (lineS == null) {
                lineS = "";
            }
            lineS = lineS.trim();

            if (!lineS.equals("")) {

                // Lines that contain no space are skipped. For a line such as "2 Some text",
                // everything after the first space is kept and trimmed, giving "Some text".
                spcI = lineS.indexOf(" ",0);

                if (spcI > -1) {

                    try {

                        String descS = lineS.substring(spcI+1);
                        descS = descS.trim();
                        
                        if (!descS.equals("")) {
                            ETHNIC_CODESv.addElement(descS);
                        }

                    }
                    catch (Exception desc) {
                        desc.printStackTrace();
                    }

                }

            }

        }

        String districtS = schoolDistrictS.trim();
        String schoolS = schoolNumberS.trim();
        String specialCallerS = "stOregonExport";
        // Records the user's home directory, the date text and the local host as both creation and
        // change metadata. A failure at any step leaves the remaining values at "".
        try {
            createWho = System.getProperty("user.home");
            createWho = createWho.trim();
            createTime = Date.toString();
            createTime = createTime.trim();
            createIp = InetAddress.getLocalHost().toString();
            createIp = createIp.trim();
            changeWho = createWho;
            changeTime = createTime;
            changeIp = createIp;
        }
        catch (Exception createDataE) {
            createDataE.printStackTrace();
        }
        // The store is keyed on the trimmed district and school from master rather than on the
        // values from checkSecurity. checkTable runs before any preference is read.
        Preference = new miscPreferences(districtS, 
                                         schoolS, 
                                         login, 
                                         specialCallerS, 
                                         Master.getConnection());
        Preference.checkTable();

        try {
            // invokeLater runs the task on the event thread after the constructor returns, so all
            // Swing setup inside it happens on that thread.
            SwingUtilities.invokeLater(new StOregonExportShowSetupTask(this));
        }
        catch (Exception e) {
            e.printStackTrace();
            error(e);
        }

    }

    /** intiatizes all components */
    public void init() {

        // Sizes and titles the frame, then builds the buttons and both tables. Only table A is put
        // in the window. Table B lives off screen and exists only to hold the rows for the
        // secondary-ID file.
        con = getContentPane();
        setSize(800, 570);
        setTitle("Oregon Export     DST:" + district + " SCH: " + school +
                 "           " + stOregonExport.VERSION + "    stOregonExport");

        initButtons();
        initTable();

        // initButtons runs a second time here. The buttonBar added below, and the button fields
        // that actionPerformed compares sources against, are therefore the ones created by this
        // call.
        initButtons();

        con.setLayout(new BorderLayout(2, 2));
        JScrollPane scroll = new JScrollPane(table);
        con.add(scroll, BorderLayout.CENTER);
        con.add(buttonBar, BorderLayout.SOUTH);

        show();

    }

    /** creates the JButtons of the button bar */
    private void initButtons() {

        // Each button's action goes through this frame's actionPerformed, which tells them apart
        // by object identity. hideButton gets a listener but is not placed on the bar.
        buttonBar = new JPanel(new FlowLayout());
        buttonBar.setBackground(scUtility.yellowColor);

        quitButton = new stButton("QUIT", "Exit program");
        setupButton = new stButton("SETUP", "Access setup");
        exportButton = new stButton("EXPORT", "Create Student and Secondary ID export files");
        printButton = new stButton("PRINT", "Print report");
        hideButton = new stButton("HIDE FEES", "Print report");
        termsButton = new stButton("TERMS", "Terms of usage");
        labelButton = new stButton("PRINT LABELS", "Print labels for Avery8160");
        // The label starts as "UNSELECT ALL" because loaded rows begin selected and allNone starts
        // false.
        Select = new stButton("UNSELECT ALL","Select or Unselect all");
        labelButton.setPreferredSize(new Dimension(100, 28));
        Select.setPreferredSize(new Dimension(100,28));

        quitButton.addActionListener(this);
        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        termsButton.addActionListener(this);
        exportButton.addActionListener(this);
        hideButton.addActionListener(this);
        labelButton.addActionListener(this);
        Select.addActionListener(this);

        hideButton.setPreferredSize(new Dimension(100, 27));

        buttonBar.add(setupButton);
        buttonBar.add(printButton);
        buttonBar.add(labelButton);
        buttonBar.add(Select);
        buttonBar.add(exportButton);
        buttonBar.add(termsButton);
        buttonBar.add(quitButton);

    }

    /** shows Setup for this class */
    public void showSetup() {

        // Setup is modal, and its constructor calls setVisible(true), so this line blocks until
        // the dialog closes. The title below then picks up the district and school that saveSetup
        // stored.
        new Setup();
        setTitle("Oregon Export    DST:" + district + " SCH: " + school +
                 "           " + stOregonExport.VERSION + "    stOregonExport");

    }

    /**
     * Gives both tables a sorter over a one-row placeholder of 20 blank cells, so headers appear
     * before any data loads. loadStudents later swaps in real models on the same sorters, which
     * keeps the header listeners attached here.
     */
    private void initTable() {

        // This local data shadows the field. The field stays unset until begin replaces it.
        Vector data = new Vector();
        dataB = new Vector();
        Vector row = new Vector();
        Vector tow = new Vector();

        for (int i = 0; i < 20; i++) {
            row.add("");
            tow.add("");
        }

        data.add(row);
        dataB.add(tow);

        miscTableHide mod = new miscTableHide(data, studentHead);
        miscTableHide modB = new miscTableHide(dataB, stuHeadB);
        sort = new TableSorter(mod);
        sortB = new TableSorter(modB);
        // Only column 0, the Select checkbox, is editable. Every other cell is read-only in both
        // tables.
        tableB = new JTable(sortB) {
          public boolean isCellEditable(int row, int col) {
            if (col < 1) {
              return true;
            }
            return false;
          }
        };

        table = new JTable(sort) {
          public boolean isCellEditable(int row, int col) {
            if (col < 1) {
              return true;
            }
            return false;
          }
        };
        table.addMouseListener(this);

        // Selecting the header checkbox sets the sorter's editing flag. The header MouseAdapters
        // below clear the flag on every header press, so the flag stays set only between the two.
        tableASelCBox.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e){
                if (tableASelCBox.isSelected()){
                    sort.editing = true;
                }
            }
        });
        sort.addMouseListenerToHeaderInTable(table, tableASelCBox);

        tableBSelCBox.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e){
                if (tableBSelCBox.isSelected()){
                    sortB.editing = true;
                }
            }
        });
        sortB.addMouseListenerToHeaderInTable(tableB,tableBSelCBox);

        // Column reordering is turned off. export() reads header text by view position and cell
        // values by model position, and both walk the same index j, so the two must stay aligned.
        JTableHeader aHeader = table.getTableHeader();
        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent me){
                sort.editing = false;
            }
        });

        JTableHeader bHeader = tableB.getTableHeader();
        bHeader.setReorderingAllowed(false);
        bHeader.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent me){
                sortB.editing = false;
            }
        });

        // Auto-resize is off, so the widths that Spacing sets are kept and wide tables scroll
        // horizontally instead of being squeezed.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        Spacing(table);

    } // init table

    /**
     * Applies a tooltip from studentTips and a width from studentWidths to each column of table A,
     * matching by column index.
     */
    private void studentFormat() {

        TableColumnModel tcm = table.getColumnModel();
        int size = tcm.getColumnCount();
        TableColumn tc;
        DefaultTableCellRenderer r;

        for (int i = 0; i < size; i++) {

            tc = tcm.getColumn(i);
            r = new DefaultTableCellRenderer();
            r.setToolTipText( (String) studentTips.get(i));
            tc.setPreferredWidth(studentWidths[i]);
            tc.setCellRenderer(r);

        }

    }

    /**
     * Clears both row vectors and loads on a new thread so the window stays responsive during the
     * query. A failure is shown through error(). Spacing runs whether or not the load succeeded,
     * to size the columns of whatever model is now installed.
     */
    public void begin() {

        System.out.println("Beginning");
        data = new Vector();
        dataB = new Vector();
        new Thread() {

            public void run() {

                try {

                    loadStudents();

                }
                catch (Exception e) {
                    e.printStackTrace();
                    error(e);
                }
                Spacing(table);

            }

        }.start();

    }

    /**
     * Shows a small "Please wait" dialog while the query runs, then wraps the filled vectors in
     * new models. Because the sorters are reused, the tables keep their listeners while their
     * contents are replaced.
     */
    private void loadStudents() throws SQLException {

        JDialog d = new JDialog(this, "Information");

        d.setSize(200, 100);
        d.getContentPane().add(new JLabel("Please wait..."));
        d.show();
        d.setLocation(300, 200);
        // If the query throws, d.dispose() is skipped and the exception passes up to begin's
        // handler.
        loadStudents_();
        d.dispose();

        miscTableHide model = new miscTableHide(data, studentHead);
        sort.setModel(model);
        table.revalidate();
        table.repaint();

        // Table B is not revalidated or repainted because it is never shown; only its model
        // content matters, to exportID.
        miscTableHide modelB = new miscTableHide(dataB, stuHeadB);
        sortB.setModel(modelB);

    }

    /** performs database search and fills data vector with stu0001 data */
    private void loadStudents_() throws SQLException {

        // Joins students with schedule rows on year, district, sidno and school. Each course code
        // is tested for both capitalisations of each prefix. With DISTINCT, a student in two
        // matching courses gives two rows, because sctea is one of the selected columns.
        String s = "select distinct stssn, sctea, stethnic, stgender, "+
                   "stbirthdate, stschool, sthomeroom, stgrade, stlname, "+
                   "stfname, stmidname, stsidno  from stu0001, schedprd where "+
                   " stdistrict=? and ";

        // School "700" drops the school condition, so every school in the district is listed. The
        // placeholders are then district, year, asOf, gdFrom and gdThru (five); otherwise school
        // follows district (six).
        if (!school.equals("700"))
            s += " stschool = ? and ";
        // Students whose leave date is empty or after the as-of date are kept. Grades are compared
        // as numbers, so "05" counts as 5 and falls within a range of "00" to "12".
        s += " styear=? and "+
            "( stldate is null or stldate > to_date(?,'MM-dd-yyyy') ) and"+
            " to_number(stgrade,'00') >= ? and "+
            " to_number(stgrade,'00') <= ? " +
            " and scyear = styear and scdistrict = stdistrict and "+
            "scsidno = stsidno and stschool = scschool " +
            " and ( (sccor like 'ENG%' or sccor like 'Eng%' or "+
            "      sccor like 'READ%' or sccor like 'Read%' or sccor like 'KIND%' or sccor like 'Kind%' "+
            "or sccor like 'LANG%' or sccor like 'Lang%' "+
            "or sccor like 'ELA%' or sccor like 'Ela%')) "+
            "order by stschool, stgrade, stlname, stfname";
        
        loadStudents(true, true, false, s);

    }

    /**
     * Runs query s and appends one row to data and one to dataB for each result row. The caller
     * must have reset both vectors, and the setup fields district, school, year, asOf, gdFrom and
     * gdThru must be set.
     */
    private void loadStudents(boolean la4, boolean free, boolean military, String s)
        throws SQLException {

        String lname, fname, sidno, ssn, bd, ethnic, gender, lunch, isSped, schoolS, grade, course;
        String specList = "'SE', 'GT', 'HB', 'RA', 'RC', 'RE', 'RI', 'RS', 'SE1', 'SE2'";
        ResultSet rs;
        String oidS;
        Date asofDate = null;
        
        // If asOf does not parse as MM-dd-yyyy, today's date is used for the lunch and SPEC code
        // lookups.
        try{
            
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            asofDate = sdf.parse(asOf);
     
        }
        catch (Exception e){
            asofDate = new Date();
        }
        
        // Both code lookups are built once per load and then queried per student by sidno. The
        // SPEC lookup is given the quoted list above.
        isInCodeStore inLunch = new isInCodeStore(asofDate,
                                                  Master.getConnection(),
                                                  district,
                                                  "LUNCH",
                                                  "");

        isInCodeStore inSpec = new isInCodeStore(asofDate,
                                                 Master.getConnection(),
                                                 district,
                                                 "SPEC",
                                                 specList);
        
        PreparedStatement studentPS = Master.getConnection().prepareStatement(s,
                                        ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
        // p advances only when a value is bound, so the placeholder positions stay right whether
        // or not the school condition was added.
        int p = 1;
        studentPS.setString(p++, district);
        if (!school.equals("700")) {
            studentPS.setString(p++, school);
        }
        studentPS.setString(p++, year);
        studentPS.setString(p++, asOf);
        // gdFrom and gdThru must hold integers. The Setup list offers "-1" and "00" to "12";
        // anything else throws NumberFormatException, which reaches begin's handler.
        studentPS.setInt(p++, Integer.parseInt(gdFrom.trim()));
        studentPS.setInt(p++, Integer.parseInt(gdThru.trim()));
        rs = studentPS.executeQuery();

        int i = 0;
        // The cursor was opened scroll-insensitive. beforeFirst puts it before row one, so the
        // loop below starts with the first row.
        rs.beforeFirst();

        while (rs.next()) {

            lname = rs.getString("stlname");
            fname = rs.getString("stfname");
            sidno = rs.getString("stsidno");
            ssn = rs.getString("stssn");
            bd = rs.getString("stbirthdate");
            schoolS = rs.getString("stschool");
            
            // A null school falls back to the selected school code. The trimmed code is then
            // turned into a school name through the cached lookup.
            if (schoolS == null) {
                schoolS = school;
            }
            schoolS = schoolS.trim();
            schoolS = getNameOfSchool(district, schoolS, year);
            grade = rs.getString("stgrade");
            course = rs.getString("sctea");
            // The numeric ethnic code is converted to text here, before the blank-for-null step
            // below.
            ethnic = convertEthnic(rs.getString("stethnic"));
            gender = rs.getString("stgender");
            // Special-education status is checked per sidno, with the selected school passed along
            // rather than the row's school.
            isSped = isSped(sidno,district,school,inSpec);
            // LU1 and LU2 give the eligible label. Any other code gives "Not Eligible", so the
            // lunch cell always holds one of the two labels.
            lunch = inLunch.getCode(sidno);
            if (lunch != "" && (lunch.equals("LU1") || lunch.equals("LU2"))){
               lunch = "Eligible for Free/Reduced Lunch";
            }else{
               lunch = "Not Eligible";   
            }

            // Every text value is turned from null into "" and trimmed, so the rows never hold
            // null strings. export() and exportID() rely on this.
            if (lname == null) {
                lname = "";
            }
            lname = lname.trim();
            if (fname == null) {
                fname = "";
            }
            fname = fname.trim();
            if (sidno == null) {
                sidno = "";
            }
            sidno = sidno.trim();
            if (ssn == null) {
                ssn = "";
            }
            ssn = ssn.trim();
            if (bd == null) {
                bd = "";
            }
            bd = bd.trim();
            if (schoolS == null) {
                schoolS = "";
            }
            schoolS = schoolS.trim();
            if (grade == null) {
                grade = "";
            }
            grade = grade.trim();
            if (course == null) {
                course = "";
            }
            course = course.trim();
            if (ethnic == null) {
                ethnic = "";
            }
            ethnic = ethnic.trim();
            if (gender == null) {
                gender = "";
            }
            gender = gender.trim();
            if (lunch == null) {
                lunch = "";
            }
            lunch = lunch.trim();
            if (isSped == null) {
                isSped = "";
            }
            isSped = isSped.trim();

            // The id shown in table A follows the mode: sidno by default, ssn when usesidnoBool is
            // false. exportID matches on this cell.
            oidS = sidno;
            if (!usesidnoBool){
              oidS = ssn;
            }

            // Fifteen cells in studentHead order. Exceptionality and Additional are blank and
            // Accommodations is "No" for every row.
            Vector row = new Vector();

            // Every row starts selected; export and exportID write only rows whose cell 0 reads
            // true.
            row.add(new Boolean(true));
            row.add(lname);
            row.add(fname);
            row.add(oidS);
            row.add(bd);
            row.add(schoolS);
            row.add(grade);
            row.add(course);
            row.add(ethnic);
            // "M" in any case gives Male. Every other value, blank included, gives Female.
            row.add(gender.trim().equalsIgnoreCase("M") ? "Male" : "Female");
            row.add(lunch);
            row.add(isSped);
            row.add("");
            row.add("");
            row.add("No");
            data.add(row);

            // Sixteen cells in stuHeadB order. Both ssn and sidno are stored whatever the mode, so
            // exportID can match on either id.
            Vector tow = new Vector();
            tow.add(new Boolean(true));
            tow.add(lname.trim());
            tow.add(fname.trim());
            tow.add(ssn);
            tow.add(sidno);
            tow.add(bd);
            tow.add(schoolS);
            tow.add(grade);
            tow.add(course);
            tow.add(ethnic);
            tow.add(gender.trim().equalsIgnoreCase("M") ? "Male" : "Female");
            tow.add(lunch);
            tow.add(isSped);
            tow.add("");
            tow.add("");
            tow.add("No");
            dataB.add(tow);

        }

        // Only the result set and statement are closed; the shared connection from Master stays
        // open.
        rs.close();
        studentPS.close();

    }


    /**
     * Looks the name up in schoolMap first and asks scUtility only when it is missing. A null name
     * is cached as null too, so that key is looked up again on every call.
     */
    private String getNameOfSchool(String district, String school, String year) {

        String key = district + school + year;
        String s = (String) schoolMap.get(key);
        if (s == null) {
            s = scUtility.getNameOfSchool(district, school, year);
            schoolMap.put(key, s);
        }
        return s;

    }


    /**
     * Returns whether special-education data can be checked for this year. The first success opens
     * the connection, builds myJSped and sets JSPED. A failure leaves JSPED false, so the next
     * call tries the whole check again.
     */
    public boolean jsped_exists() {

        if (JSPED) return true;//already set up
        DisplayMessage dm = new DisplayMessage("Checking Special Ed Codes");
        // The connection is opened for the selected year. dlink is created before the null check,
        // so it is built even when no connection could be made.
        myCoConnection = pePersonnelFunctions.createCOConnection(year);
        dlink = new DataLink(myCoConnection);
        if (myCoConnection == null) {
            dm.dispose();
            return false;
        }

        ResultSet rs;
        try {
            String tempDist = "";
            // A blank district or "ALL" searches specialed across all districts. Otherwise the
            // query is limited to the selected district and binds it as parameter 1.
            boolean byDistrict = !district.equals("") && !district.equalsIgnoreCase("ALL");
            if (byDistrict) {
                tempDist = " where sedistrict = ? ";
            }
            PreparedStatement spedPS = myCoConnection.prepareStatement(
                                    "select * from specialed " +
                                    tempDist +
                                    " limit 1",
                                    ResultSet.TYPE_SCROLL_INSENSITIVE,
                                    ResultSet.CONCUR_READ_ONLY);
            if (byDistrict) {
                spedPS.setString(1, district);
            }
            rs = spedPS.executeQuery();
            // first() is true when at least one row exists. An empty table counts as no
            // special-education data.
            boolean found = rs.first();
            rs.close();
            spedPS.close();
            if (!found) {
                dm.dispose();
                return false;
            }
        }
        catch (SQLException sqle) {
            System.out.println("no special ed table found " + sqle);
            sqle.printStackTrace();
            dm.dispose();
            return false;
        }

        // If asOf does not parse, newdate stays null and miscIsJsped is still built with it;
        // dm.dispose() then runs twice, which is harmless for a window.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        java.util.Date newdate = null;
        try {
            newdate = sdf.parse(asOf);
            System.out.println("newdate for sped >" + newdate + "<");
        }
        catch (Exception e) {
            e.printStackTrace();
            dm.dispose();
        }

        myJSped = new miscIsJsped(newdate, myCoConnection);
        dm.dispose();
        JSPED = true;
        return true;

    }


    /**
     * A student counts as eligible when either source says so. The miscIsJsped check is tried
     * first if available, then the SPEC code store.
     */
    private String isSped(String sidno, String district, String school, isInCodeStore inSpec) {

        // On the first student this call may open the CO connection; after a success it returns at
        // once for every later student.
        if (this.jsped_exists()){
            if (myJSped.isSpedStudent(sidno)){
                return "Eligible for special education";
            }
        }

        if (inSpec.isInCodeStore(sidno)){
            return "Eligible for special education";
        }

        return "Not eligible for special education";

    }


    /**
     * Turns a numeric ethnic code into its label from ETHNIC_CODES.
     */
    public String convertEthnic(String code) {

        int i = 0;
        try {

            if (code != null && code.trim().length() > 0) {
                i = Integer.parseInt(code.trim());
            }

        }
        catch (Exception e) {

            // A non-numeric code also opens an error pane through error(). During a load this can
            // happen once for each affected row.
            e.printStackTrace();
            error(e);

        }

        // The code is used directly as an index into ETHNIC_CODES, so only 0–5 are valid. A null,
        // blank or non-numeric code leaves i at 0 and gives the first entry. Any other number
        // gives a blank value.
        if (i < 0 || i >= ETHNIC_CODES.length) {
            return "";
        }
        return ETHNIC_CODES[i];
    }

    /**
     * Prints the stack trace into a string and shows it in a 600-wide text pane titled "Error",
     * after logging a one-line summary through scUtility.info.
     */
    public void error(Exception e2) {

        StringWriter sw = new StringWriter();
        scUtility.info("Uncaught Error:" + e2);
        PrintWriter p = new PrintWriter(sw);
        e2.printStackTrace(p);
        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
    }

    /**
     * Dispatches on the source button. errorA records which action was running, so the error
     * dialog names the step that threw.
     */
    public void actionPerformed(ActionEvent e) {

          String errorA = "";

          try {

              Object o = e.getSource();

              if (o == printButton) {

                  errorA = "In print action: ";
                  print();

              }
              else if (o == setupButton) {

                  errorA = "In setup action: ";
                  showSetup();

              }
              else if (o == termsButton) {

                  errorA = "In terms action: ";
                  new miscDoTerms();

              }
              else if (o == quitButton) {

                  errorA = "In quit action: ";
                  dispose();

              }
              else if (o == exportButton) {

                  errorA = "In export action: ";
                  exportStatus();

              }
              else if (o == labelButton) {

                  errorA = "In print labels action: ";
                  print_labels();

              }
              else if (o == Select) {

                  // Select sets no errorA label, so a failure here reports an empty step.
                  Selection();

              }

          }
          catch (Exception e2) {

            // Any exception from the chosen action ends up here and is shown in a single message
            // dialog; the frame stays open.
            e2.printStackTrace();
            String error = "Error in the actionPerformed() function.\n";
            error += errorA + "\n " + e2.getMessage();
            JOptionPane.showMessageDialog(null,
                                          error,
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);

          }

    } // actionPerformed


    /**
     * Runs export() and then exportID() in that order, because exportID reuses the directory that
     * export() asked for. The two failures are caught separately, so the second file is still
     * attempted after the first fails. A summary dialog reports both results.
     */
    private void exportStatus(){

        try {
            boolean file1 = false;
            boolean file2 = false;

            // An exception thrown before export() has its own handlers, such as in choosing the
            // path or opening the file, lands here. Its message replaces messageA instead of being
            // appended to it.
            try{
                file1 = export();
            }
            catch(Exception exc1){
                messageA = exc1.getMessage();
                exc1.printStackTrace();
            }

            try{
                file2 = exportID();
            }
            catch(Exception exc2){
                messageB = exc2.getMessage();
                exc2.printStackTrace();
            }


            // The summary always names the directory and gives one line per file, followed by the
            // stored message when that file failed.
            Stat = " User has chosen to export the files to the directory location: \n";
            Stat = Stat + " "+ myPath + "\n";

            if(file1){
                Stat = Stat + " Export of " + FileA + " was successfull.\n";
            }
            else{
                Stat = Stat + " Export of " + FileA + " failed.\n";
                Stat = Stat + " " + messageA + "\n";
            }

            if(file2){
                Stat = Stat + " Export of " + FileB + " was successfull.\n";
            }
            else{
                Stat = Stat + " Export of " + FileB + " failed.\n";
                Stat = Stat + " " + messageB + "\n";
            }

            JOptionPane.showMessageDialog(null,
                                          Stat,
                                          "Export Status",
                                          JOptionPane.ERROR_MESSAGE);
        } catch (Exception Exc) {
                Exc.printStackTrace();
        }//try

    }//exportStatus


    /**
     * Builds one label row for every row in table A's model, selected or not, and passes them all
     * to stOregonLabelsPrint with 2 as its second argument.
     */
    private void print_labels(){

        Vector printV = new Vector();
        // Rows are read through getModel(), so index i is the model row, in load order, whatever
        // the sort shown on screen.
        int rowCount = table.getRowCount();
        for (int i = 0;i < rowCount; i++){
            String lname = table.getModel().getValueAt(i,1).toString().trim();
            if (lname.equals("null")){
                lname = "";
            }
            String fname = table.getModel().getValueAt(i,2).toString().trim();
            if (fname.equals("null")){
                fname = "";
            }
            String sid = table.getModel().getValueAt(i,3).toString().trim();
            if (sid.equals("null")){
                sid = "";
            }
            // get_demo always returns four cells: middle name, homeroom, school code and sponsor
            // name. The elementAt calls below can therefore rely on indexes 0 to 3.
            Vector leftOvers = get_demo(sid);
            Vector rowV = new Vector();
            // Label row layout: last name, first and middle name, id, homeroom, school code,
            // sponsor name, then a blank cell.
            rowV.addElement(lname);
            rowV.addElement(fname+" "+ leftOvers.elementAt(0).toString());
            rowV.addElement(sid);
            rowV.addElement(leftOvers.elementAt(1).toString());
            rowV.addElement(leftOvers.elementAt(2).toString());
            rowV.addElement(leftOvers.elementAt(3).toString());

            rowV.addElement("");
            printV.addElement(rowV);
        }//for

        new stOregonLabelsPrint(printV,2);

    }//print_labels method


    /**
     * Fetches label extras for one student. The vector starts as blank middle name, blank
     * homeroom, the selected school code and blank sponsor, and each query overwrites its cells
     * only when it finds a row. An SQLException is printed and leaves those defaults.
     */
    private Vector get_demo(String sidno){
        Vector v = new Vector();
        v.addElement("");
        v.addElement("");
        v.addElement(school);
        v.addElement("");

        // The label id is compared with stsidno in sidno mode and with stssn otherwise, matching
        // the id shown in table A.
        String sql = "select stmidname,sthomeroom from stu0001 where styear =?"+
                     " and stdistrict =? and stschool =?"+
                     " and " + (usesidnoBool ? "stsidno" : "stssn") + " =? and (stldate is null or"+
                     " stldate >=?)";

        // Bound values: year, district, selected school, the id, and asOf for the leave-date test.
        // Only the first matching row is used.
        try{
            PreparedStatement demoPS = Master.getConnection().prepareStatement(sql,
                                        ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
            demoPS.setString(1, year);
            demoPS.setString(2, district);
            demoPS.setString(3, school);
            demoPS.setString(4, sidno);
            demoPS.setString(5, asOf);
            ResultSet rs2 = demoPS.executeQuery();
            if(rs2.first()){
                // String.valueOf turns a null column into the text "null". That text is then
                // blanked, so a missing value becomes "".
                String midname = String.valueOf(rs2.getString("stmidname")).trim();
                if(midname.equals("null")){
                    midname = "";
                }
                String homeroom = String.valueOf(rs2.getString("sthomeroom")).trim();
                if(homeroom.equals("null")){
                    homeroom = "";
                }
                v.setElementAt(midname,0);
                v.setElementAt(homeroom,1);
            }
            rs2.close();
            demoPS.close();
        }
        catch(SQLException sqle){
            System.out.println("error at get_demo "+sqle);
        }

        // The sponsor depends only on district, year and school. Every label from one school gets
        // the same sponsor, taken from the first row found.
        sql = "select spname from sponsor where spdistrict =?"+
              " and spyear =? and spschool"+
              " =?";
        try{
            PreparedStatement sponsorPS = Master.getConnection().prepareStatement(sql,
                                        ResultSet.TYPE_SCROLL_INSENSITIVE,
                                        ResultSet.CONCUR_READ_ONLY);
            sponsorPS.setString(1, district);
            sponsorPS.setString(2, year);
            sponsorPS.setString(3, school);
            ResultSet rs2 = sponsorPS.executeQuery();
            if(rs2.first()){
                String name = String.valueOf(rs2.getString("spname")).trim();
                if(name.equals("null")){
                    name = "";
                }
                v.setElementAt(name,3);
            }
            rs2.close();
            sponsorPS.close();
        }
        catch(SQLException sqle){
            System.out.println("error at sponsor query on get_demo "+sqle);
        }

        return v;
    }//get_demo method


    /**
     * Writes the visible table's selected rows to a tab-separated file and returns true on
     * success. A failure while writing the header or body is recorded in messageA and returns
     * false; earlier failures are thrown to exportStatus.
     */
    private boolean export() throws Exception{
    //File names are built from the district, school, as-of date and current time
      System.out.println("Exporting  file 1...");

      myPath = getPath();
      String month = "";
      String day = "";
      String time = "";

      Date now = new Date();
      // kk counts hours 1 to 24, so a run at half past midnight stamps "2430" and a run at 14:05
      // stamps "1405".
      SimpleDateFormat militaryTime = new SimpleDateFormat("kkmm");
      // asOf is expected in MM-dd-yyyy form. Characters 0 to 1 give the month and 3 to 4 the day.
      // An asOf shorter than five characters throws here.
      month = asOf.substring(0,2);
      day = asOf.substring(3,5);

      // For district "01" and school "22" with the month as mm, the day as dd and a run at 14:05,
      // the file is dibels0122-mmdd-1405-export.txt in the chosen directory.
      String Path = myPath+"/dibels"+district+school+"-"+month+day+"-"+
                    militaryTime.format(now)+"-export.txt";

      FileA = "dibels"+district+school+"-"+month+day+"-"+
                    militaryTime.format(now)+"-export.txt";

      FileWriter fw = new FileWriter(Path);
      BufferedWriter bw = new BufferedWriter(fw);

        // rows and cols come from the view. Cells are read from the model by the same indexes,
        // which works because the sorter keeps the row count and column order the same.
        int rows = table.getRowCount();
        int cols = table.getColumnCount();
        String cha = "";
        try {
          // The header skips column 0 and maps each display header to its output field name. A
          // header with no mapping writes "COL " plus its index. "Select" is still left out,
          // because the loop starts at 1.
          for (int j = 1; j < cols; j++) {
              TableColumn tc = table.getColumnModel().getColumn(j);
              String tblheaderS = tc.getHeaderValue().toString();
              String outS = "";

              if (tblheaderS == null) {
                  tblheaderS = "";
              }
              tblheaderS = tblheaderS.trim();

              if (tblheaderS.equals("Last")) {
                  outS = "last";
              }
              else if (tblheaderS.equals("First")) {
                  outS = "first";
              }
              else if (tblheaderS.equals("Sidno")) {
                  outS = "studentid";
              }
              else if (tblheaderS.equals("DOB")) {
                  outS = "dob";
              }
              else if (tblheaderS.equals("School Name")) {
                  outS = "incoming_school";
              }
              else if (tblheaderS.equals("Grade")) {
                  outS = "incoming_grade";
              }
              else if (tblheaderS.equals("Course")) {
                  outS = "incoming_classname";
              }
              else if (tblheaderS.equals("Ethnic")) {
                  outS = "d1_raceethnicity";
              }
              else if (tblheaderS.equals("Gender")) {
                  outS = "d2_gender";
              }
              else if (tblheaderS.equals("Lunch")) {
                  outS = "d3_ses";
              }
              else if (tblheaderS.equals("IsSped")) {
                  outS = "d4_sped";
              }
              else if (tblheaderS.equals("Exceptionality")) {
                  outS = "d5_status";
              }
              else if (tblheaderS.equals("Additional")) {
                  outS = "d6_additionalcodes";
              }
              else if (tblheaderS.equals("Accommodations")) {
                  outS = "d7_accommodations";
              }
              else if (!tblheaderS.equals("Select")) {
                  outS = "COL " + j;
              }

              // A tab follows every field except the last, so each line has one field fewer
              // separators than fields.
              bw.write(outS);
              if (j != cols - 1) {
                  bw.write("\t");
              }

          }//j
            // The header line and every body line end with this same two-character sequence.
            bw.write("\n\r");
        }
        catch (Exception insheader) {
          System.out.println("in method export() of stOregonExport, exception insheader is:  "+
                             insheader.toString());
          insheader.printStackTrace();
          messageA = messageA +" In method export() file header writing: \n "+
                     insheader.getMessage()+"\n";
          return false;
        }

        int i = 0;
        try {
            // Unselected rows are skipped. Only rows whose checkbox cell reads "true" are written,
            // in model order.
            for (; i < rows; i++) {

              cha = table.getModel().getValueAt(i, 0).toString().trim();
              if (!cha.equalsIgnoreCase("true")) {
                  continue;
              }

              for (int j = 1; j < cols; j++) {
                  // The cast holds because loadStudents stores only Strings after column 0.
                  String s = (String) table.getModel().getValueAt(i, j);
                  if (s == null) {
                      s = "";
                  }
                  bw.write(s);
                  if (j != cols - 1) {
                      bw.write("\t");
                  }
              }

              // No line end is written after the last model row. If that row is not selected, the
              // file ends with the line end of the last row that was written.
              if(i < rows -1){
                  bw.write("\n\r");
              }

              cha = "";
            }

            bw.flush();
            bw.close();
            fw.close();

            System.out.println("export.txt   file close");
            return true;
        } catch(Exception Exc){
            Exc.printStackTrace();
            messageA = messageA+" In method export() file body writing: \n "+
                       Exc.getMessage()+"\n";
            return false;
        }

    }//export method


    /**
     * Writes the secondary-ID file. For each selected row of table A it finds the matching row of
     * table B and writes that row. It shares the naming pattern of export(), uses myPath as
     * export() left it, and records body or header failures in messageB.
     */
    private boolean exportID() throws Exception{

      System.out.println("Exporting  file 2...");

      Date now = new Date();
      SimpleDateFormat militaryTime = new SimpleDateFormat("kkmm");
      // The month, day and time are computed again here, so a run that crosses a minute can stamp
      // the two files with different times.
      String month = asOf.substring(0,2);
      String day = asOf.substring(3,5);

      String Path = myPath+"/dibels"+district+school+"-"+month+day+"-"+
                    militaryTime.format(now)+"-secondaryID.txt";
      FileB = "dibels"+district+school+"-"+month+day+"-"+
                    militaryTime.format(now)+"-secondaryID.txt";
      FileWriter fw = new FileWriter(Path);
      BufferedWriter bw = new BufferedWriter(fw);

        // tableB is never sorted or filtered in the shown code and has one row per row of table A,
        // so this count also serves as the row count for the loop over table A.
        int rows = tableB.getRowCount();
        int cols = tableB.getColumnCount();
        String cha = "";
        try {
          for (int j = 1; j < cols; j++) {
              TableColumn tc = tableB.getColumnModel().getColumn(j);
              String tblheaderS = tc.getHeaderValue().toString();
              String outS = "";

              if (tblheaderS == null) {
                  tblheaderS = "";
              }
              tblheaderS = tblheaderS.trim();

              if (tblheaderS.equals("Last")) {
                  outS = "last";
              }
              else if (tblheaderS.equals("First")) {
                  outS = "first";
              }
              else if (tblheaderS.equals("SSN")) {
                  outS = "id";
              }
              else if (tblheaderS.equals("Sidno")) {
                  outS = "secondary_id";
              }
              else if (tblheaderS.equals("DOB")) {
                  outS = "dob";
              }
              else if (tblheaderS.equals("School Name")) {
                  outS = "incoming_school";
              }
              else if (tblheaderS.equals("Grade")) {
                  outS = "incoming_grade";
              }
              else if (tblheaderS.equals("Course")) {
                  outS = "incoming_classname";
              }
              else if (tblheaderS.equals("Ethnic")) {
                  outS = "d1_raceethnicity";
              }
              else if (tblheaderS.equals("Gender")) {
                  outS = "d2_gender";
              }
              else if (tblheaderS.equals("Lunch")) {
                  outS = "d3_ses";
              }
              else if (tblheaderS.equals("IsSped")) {
                  outS = "d4_sped";
              }
              else if (tblheaderS.equals("Exceptionality")) {
                  outS = "d5_status";
              }
              else if (tblheaderS.equals("Additional")) {
                  outS = "d6_additionalcodes";
              }
              else if (tblheaderS.equals("Accommodations")) {
                  outS = "d7_accommodations";
              }
              else if (!tblheaderS.equals("Select")) {
                  outS = "COL " + j;
              }

              bw.write(outS);
              if (j != cols - 1) {
                  bw.write("\t");
              }

          }//j
            bw.write("\n\r");
        }
        catch (Exception insheader) {
          System.out.println("in method exportID() of stOregonExport, exception insheader is:  "+
                             insheader.toString());
          insheader.printStackTrace();
          messageB = messageB +" In method exportID() file header writing: \n "+
                     insheader.getMessage()+"\n";
          return false;
        }


        // These hold the key fields of the current table A row and of the table B row being
        // compared. The fields are id, last name, first name, course and school name.
        String ssnS = "";
        String lnameS = "";
        String fnameS = "";
        String courseS = "";
        String schnameS = "";
        String bssnS = "";
        String blnameS = "";
        String bfnameS = "";
        String bcourseS = "";
        String bschnameS = "";
        String bsidnoS = "";

        int i = 0;
        try {
            for (; i < rows; i++) {

              // The selection is taken from table A's checkbox. Table B's own checkbox is not
              // consulted here, although the row handlers keep both in step.
              cha = table.getModel().getValueAt(i, 0).toString().trim();
              if (!cha.equalsIgnoreCase("true")) {
                  continue;
              }

              // Column 3 of table A holds either sidno or ssn depending on usesidnoBool. The
              // variable name does not fix which one it is.
              ssnS = table.getModel().getValueAt(i, 3).toString();
              lnameS = table.getModel().getValueAt(i, 1).toString();
              fnameS = table.getModel().getValueAt(i, 2).toString();
              courseS = table.getModel().getValueAt(i, 7).toString();
              schnameS = table.getModel().getValueAt(i, 5).toString();

              if (ssnS == null){
                  ssnS = "";
              }
              ssnS = ssnS.trim();
              if (lnameS == null) {
                  lnameS = "";
              }
              lnameS = lnameS.trim();
              if (fnameS == null) {
                  fnameS = "";
              }
              fnameS = fnameS.trim();
              if (courseS == null) {
                  courseS = "";
              }
              courseS = courseS.trim();
              if (schnameS == null) {
                  schnameS = "";
              }
              schnameS = schnameS.trim();

              // Stays -1 when no table B row matches. The student is then left out of this file
              // without any message.
              int selrowI = -1;

              // find the secondary-ID row matching this student, course and school
              for (int bI = 0; bI < tableB.getRowCount(); bI++) {

                  // Table B positions: 1 last, 2 first, 3 ssn, 4 sidno, 6 school name, 8 course.
                  // Each is one place right of table A after column 2, because both ids are
                  // stored.
                  bssnS = tableB.getModel().getValueAt(bI, 3).toString();
                  blnameS = tableB.getModel().getValueAt(bI, 1).toString();
                  bfnameS = tableB.getModel().getValueAt(bI, 2).toString();
                  bcourseS = tableB.getModel().getValueAt(bI, 8).toString();
                  bschnameS = tableB.getModel().getValueAt(bI, 6).toString();
                  bsidnoS = tableB.getModel().getValueAt(bI, 4).toString();

                  if (bssnS == null){
                      bssnS = "";
                  }
                  bssnS = bssnS.trim();
                  if (bsidnoS == null){
                      bsidnoS = "";
                  }
                  bsidnoS = bsidnoS.trim();
                  // In ssn mode the table A id is compared with table B's ssn; in sidno mode with
                  // table B's sidno. The rest of the key is last name, first name, course and
                  // school name.
                  if ( (!usesidnoBool && !bssnS.equals(ssnS)) ||
                      (usesidnoBool && !bsidnoS.equals(ssnS))
                      ) {
                      continue;
                  }
                  if (blnameS == null) {
                      blnameS = "";
                  }
                  blnameS = blnameS.trim();
                  if (!blnameS.equals(lnameS)) {
                      continue;
                  }
                  if (bfnameS == null) {
                      bfnameS = "";
                  }
                  bfnameS = bfnameS.trim();
                  if (!bfnameS.equals(fnameS)) {
                      continue;
                  }
                  if (bcourseS == null) {
                      bcourseS = "";
                  }
                  bcourseS = bcourseS.trim();
                  if (!bcourseS.equals(courseS)) {
                      continue;
                  }
                  if (bschnameS == null) {
                      bschnameS = "";
                  }
                  bschnameS = bschnameS.trim();
                  if (!bschnameS.equals(schnameS)) {
                      continue;
                  }
                  selrowI = bI;
                  break;
              }

              // Only the first matching table B row is written, so two identical rows in table A
              // both output that same first match.
              if (selrowI > -1) {

                  for (int j = 1; j < cols; j++) {
                      String s = (String) tableB.getModel().getValueAt(selrowI, j);
                      if (s == null) {
                          s = "";
                      }
                      bw.write(s);
                      if (j != cols - 1) {
                          bw.write("\t");
                      }
                  }

                  // As in export(), the line end depends on the table A index, so the last
                  // selected row gets no line end only when it is also the last model row.
                  if(i < rows -1){
                      bw.write("\n\r");
                  }

              }

              cha = "";

            }//i for

            bw.flush();
            bw.close();
            fw.close();

            System.out.println("secondaryID.txt   file close");
            return true;
       } catch (Exception Exc) {
               Exc.printStackTrace();
               messageB = messageB +" In method exportID() file body writing: \n "+
                          Exc.getMessage()+"\n";
           return false;
       }

    }//exportID method


    /**
     * Opens a chooser that accepts directories only and returns the absolute path of the one
     * picked. Export files are placed inside that directory.
     */
    private String getPath() {

      JFileChooser j = new JFileChooser();
      j.enableInputMethods(false);
      j.setDialogTitle("Choose a directory to export the files to. (Do not type filename!)");
      j.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      j.setAcceptAllFileFilterUsed(false);
      // Any result other than approval clears the selection, so getSelectedFile() on the next line
      // returns null.
      if (j.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) j.setSelectedFile(null);
      j.enableInputMethods(false);
      return j.getSelectedFile().getAbsolutePath();

    }


    /** prints report */
    private void print() {
      // Builds header lines from the current setup fields. right1, right2 and right3 are not
      // passed to the report.
      String title = "OREGON EXPORT";

      // This local schoolName shadows the field and holds "School: " plus the school code, so
      // left1 repeats the "School:" label.
      String schoolName = "School: "+school;
      String left1 = "Dist: " + district + "  School: " + schoolName;
      String left2 = "Year: " + year + "  As Of: " + asOf;
      String left3 = "Grade Range: " + gdFrom + " To " + gdThru;

      String right1 = "As Of: " + asOf;
      String right2 = "";
      String right3 = "";

      String program = "stOregonExport " + VERSION;

      // PrintSpacing narrows Grade, Gender and IsSped before printing. These widths stay on screen
      // afterwards, because the same JTable is resized.
      PrintSpacing(table);
      // The visible table is handed to the report as it stands, including its Select column.
      new miscPrintJasperReport(table,
                                1,
                                title,
                                "",
                                left1,
                                left2,
                                left3,
                                "",
                                program,
                                "",
                                "",
                                "",
                                7,
                                7);
    }


    /**
     * Sets every row of both tables to selected or to cleared, based on allNone, then flips
     * allNone and the button text. Each cell update has its own try, so one failure does not stop
     * the rest.
     */
    private void Selection(){
        System.out.println("Selection is pressed.");
        try{
            // allNone true means the rows were last cleared, so this branch selects everything and
            // the button offers to unselect.
            if(allNone == true){
                Select.setText("UNSELECT ALL");
                for(int i = 0;i < table.getRowCount();i++){
                    try{
                        table.getModel().setValueAt(new Boolean(true),i,0);
                    }
                    catch(Exception exception){
                        exception.printStackTrace();
                    }
                }
                for(int i = 0;i < tableB.getRowCount();i++){
                    try{
                        tableB.getModel().setValueAt(new Boolean(true),i,0);
                    }
                    catch(Exception exception){
                        exception.printStackTrace();
                    }
                }
                allNone = false;
            }
            else{
                Select.setText("   SELECT ALL   ");
                for(int i = 0;i < table.getRowCount();i++){
                    try{
                        table.getModel().setValueAt(new Boolean(false),i,0);
                    }
                    catch(Exception exception){
                        exception.printStackTrace();
                    }
                }
                for(int i = 0;i < tableB.getRowCount();i++){
                    try{
                        tableB.getModel().setValueAt(new Boolean(false),i,0);
                    }
                    catch(Exception exception){
                        exception.printStackTrace();
                    }
                }
                allNone = true;
            }
            // Only table A is refreshed because table B is not on screen.
            table.revalidate();
            table.repaint();
        }
        catch(Exception A){
            A.printStackTrace();
        }
    }


    /** mouse listeners */
    public void mouseReleased(MouseEvent e) {

      try {

        Object o = e.getSource();

        if (o == table) {
        }
      }
      catch (Exception e2) {
        e2.printStackTrace();
        error(e2);
      }
    }

    /**
     * A press anywhere on table A toggles the checkbox of the selected row in both tables through
     * table_mouseClicked.
     */
    public void mousePressed(MouseEvent e) {

      try {

        Object o = e.getSource();

        if (o == table) {
            table_mouseClicked();
        }
        
      }
      catch (Exception e2) {
        e2.printStackTrace();
        error(e2);
      }

    }


    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }


    /**
     * Sets minimum, maximum, preferred and current widths by header name, ignoring case and
     * surrounding spaces. Names that a table lacks, such as Middle or Export Status here, never
     * match and change nothing.
     */
    private void Spacing(JTable Printing){

        TableColumn tc = null;
        String name = "";

        // Each name is tested against every rule, and each column's resize sits in its own try, so
        // one failure leaves the other columns sized.
        for(int A = 0;A < Printing.getColumnCount();A++){
            name = Printing.getColumnName(A).trim();

            if(name.equalsIgnoreCase("Select")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("First")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Middle")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Last")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Sidno")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(70);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("DOB")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("School Name")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(150);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Grade")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Course")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(210);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Ethnic")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(210);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Gender")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Lunch")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(210);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("IsSped")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Exceptionality")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Additional")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Accommodations")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("SSN")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Export Status")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }

        }//for

    }//Spacing method


    /**
     * Applies print widths by header name in the same way as Spacing. Grade, Gender and IsSped
     * shrink to about 45, and School Name, Course and Ethnic are capped at 125. Lunch has no rule
     * here, so it keeps the width that Spacing gave it.
     */
    private void PrintSpacing(JTable Printing){

        TableColumn tc = null;
        String name = "";

        for(int A = 0;A < Printing.getColumnCount();A++){
            name = Printing.getColumnName(A).trim();

            if(name.equalsIgnoreCase("Select")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("First")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Middle")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Last")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Sidno")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(70);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("DOB")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("School Name")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Grade")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(35);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Course")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Ethnic")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Gender")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("IsSped")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Exceptionality")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Additional")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Accommodations")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("SSN")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(75);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }
            if(name.equalsIgnoreCase("Export Status")){
                try{
                    tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(35);
                    tc.setMaxWidth(125);
                    tc.setPreferredWidth(40);
                    tc.setWidth(40);
                }
                catch(Exception setcolsize){
                    setcolsize.printStackTrace();
                }
            }

        }//for

    }//PrintSpacing method


    /**
     * Flips the Select value of the currently selected row in both tables' models at the same
     * index, so the hidden secondary-ID row follows the visible one.
     */
    public void table_mouseClicked() {

        // getSelectedRow is a view index but is used directly as a model index. The two match only
        // while table A is shown unsorted, in load order.
        int MRow = table.getSelectedRow();
        int col = table.getSelectedColumn();
        String ColumnName = table.getColumnName(col);
        String cha = "";
        boolean test = true;
        String key = "";
        String lineA = "";
        String state = "";
        String lineB = "";
        String zipA = "";
        String city = "";
        String zipB = "";
        String who = "";
        Vector adds = new Vector();

        try{

            // The flip is decided from table A alone: "true" becomes false and anything else
            // becomes true. Table B is then set to the same value.
            cha = table.getModel().getValueAt(MRow,0).toString().trim();
            if (cha.equalsIgnoreCase("true")){
                table.getModel().setValueAt(new Boolean(false),MRow,0);
                tableB.getModel().setValueAt(new Boolean(false),MRow,0);
            }
            else{
                table.getModel().setValueAt(new Boolean(true),MRow,0);
                tableB.getModel().setValueAt(new Boolean(true),MRow,0);
            }

        }
        catch(Exception exception){
            exception.printStackTrace();
        }

    }//table_mouseClicked method


    /**
     * Modal dialog that gathers the run settings on a 4-by-7 GraphPaperLayout grid. Each Rectangle
     * gives column, row, width and height in grid cells. OK saves the settings and starts the
     * load; Cancel closes without loading.
     */
    class Setup
        extends JDialog {

        private JComboBox districtCombo, yearCombo, gdFromCombo,
            gdThruCombo, schoolCombo;
        private JButton okButton, cancelButton;
        private Container c;
        private Properties properties = new Properties();
        private JTextField asOfText;
        private ButtonGroup sidnossnBG = new ButtonGroup();
        /**
         * Both buttons start from the frame's current usesidnoBool. The ButtonGroup added later
         * makes them exclusive.
         */
        private JRadioButton sidnoRB = new JRadioButton("Use Sidno",usesidnoBool),
                             ssnRB = new JRadioButton("Use Ssn",!usesidnoBool);

        public Setup() {

            // The modal flag makes setVisible(true) below block until the dialog is disposed. The
            // caller, showSetup, waits for that.
            super(stOregonExport.this, "Setup", true);
            try {
                init();
            }
            catch (Exception e) {
                e.printStackTrace();
                scUtility.error(e);
            }

            setVisible(true);
        }

        /**
         * Builds the grid in order: labels, then combos and stored settings, then buttons and
         * listeners, then the id-mode radio buttons on row 5.
         */
        private void init() throws Exception {
            c = getContentPane();
            setTitle("Setup");
            setSize(300, 225);
            setLocation(500, 370);
            c.setLayout(new GraphPaperLayout(new Dimension(4, 7)));
            setLabels();
            setCombos();
            setButtons();
            setRadioButtons();
        }

        private void setLabels() {

            c.add(new JLabel("District"), new Rectangle(0, 0, 2, 1));
            c.add(new JLabel("School"), new Rectangle(0, 1, 2, 1));
            c.add(new JLabel("Year"), new Rectangle(0, 2, 2, 1));
            c.add(new JLabel("As Of:"), new Rectangle(0, 4, 2, 1));
            c.add(new JLabel("Grade"), new Rectangle(0, 3, 1, 1));
            c.add(new JLabel("To"), new Rectangle(2, 3, 1, 1));

        }

        /**
         * Fills the district, school, year and grade selectors, loads stored values into them
         * through readSetup, and places them on the grid.
         */
        private void setCombos() throws Exception {

            //districts combo
            Vector v = new Vector(1, 1);
            // When the login's district is "900", every district is offered and district is reset
            // to "". Otherwise only that district is offered and district is set to it.
            if (master.getSA().getDistrict().equals("900")) {
                district = "";
                v = scUtility.getAllDistricts();
            }
            else {
                district = master.getSA().getDistrict();
                v.addElement(district);
            }
            districtCombo = new PAMSComboBox(v);

            //schools combo
            v = scUtility.getAllSchools(hasKP, district, year);
            // The school list comes from the district just chosen and the year currently held by
            // the frame.
            schoolCombo = new PAMSComboBox(v);

            //asOf text
            asOfText = new JTextField();
            // Releasing the mouse on the as-of field opens a date picker that writes the date in
            // MM-dd-yyyy form, the format later parsed and bound in the query.
            asOfText.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    scUtility.showDate(stOregonExport.this, asOfText, "MM-dd-yyyy");
                }
            });

            //year combo
            v = scUtility.getYears();
            // The district, school and year selectors share the same yellow background and have
            // tooltips; the grade selectors get theirs after readSetup.
            yearCombo = new PAMSComboBox(v);
            districtCombo.setToolTipText("District number");
            schoolCombo.setToolTipText("School number");
            yearCombo.setToolTipText("Year number");
            districtCombo.setBackground(scUtility.
                                        yellowColor);
            schoolCombo.setBackground(scUtility.yellowColor);
            yearCombo.setBackground(scUtility.yellowColor);

            //grade from and thru
            Vector g = new Vector();
            // Grade choices are "-1" followed by two-digit grades. i = 5 gives "05" and i = 10
            // gives "10". Each value parses as an integer for the grade range in the query.
            g.add("-1");
            for (int i = 0; i <= 12; i++) {
                String s = (i < 10) ? ("0" + i) : ("" + i);
                g.add(s);
            }
            gdFromCombo = new JComboBox(g);
            gdThruCombo = new JComboBox(g);

            // readSetup runs before the components are placed, so the stored values are already
            // selected when the dialog appears.
            readSetup();

            gdFromCombo.setToolTipText("Grade From");
            gdThruCombo.setToolTipText("Grade Thru");
            gdFromCombo.setBackground(scUtility.yellowColor);
            gdThruCombo.setBackground(scUtility.yellowColor);

            c.add(districtCombo, new Rectangle(2, 0, 2, 1));
            c.add(schoolCombo, new Rectangle(2, 1, 2, 1));
            c.add(yearCombo, new Rectangle(2, 2, 2, 1));
            c.add(gdFromCombo, new Rectangle(1, 3, 1, 1));
            c.add(gdThruCombo, new Rectangle(3, 3, 1, 1));
            c.add(asOfText, new Rectangle(2, 4, 2, 1));
        }

        /**
         * The buttons occupy row 6 of the grid. Their listeners are attached here, once the
         * buttons exist.
         */
        private void setButtons() {
            okButton = new stButton("OK");
            cancelButton = new stButton("Cancel");
            okButton.setToolTipText("Click to proceed");
            cancelButton.setToolTipText("Click to disregard");
            c.add(okButton, new Rectangle(0, 6, 2, 1));
            c.add(cancelButton, new Rectangle(2, 6, 2, 1));
            addListeners();
        }

        /**
         * Places the Sidno and Ssn choices on row 5. Choosing Ssn opens miscRedExport with the
         * frame as its argument.
         */
        private void setRadioButtons() {

            try{

                sidnoRB.setToolTipText("Select to process student sidnos");
                ssnRB.setToolTipText("Select to process student social security numbers");
                sidnossnBG.add(sidnoRB);
                sidnossnBG.add(ssnRB);
                c.add(sidnoRB, new Rectangle(0, 5, 2, 1));
                c.add(ssnRB, new Rectangle(2, 5, 2, 1));

                ssnRB.addActionListener(new ActionListener(){

                    public void actionPerformed(ActionEvent evt){

                        try{
                            if (ssnRB.isSelected()){
                                new miscRedExport(stOregonExport.this);
                            }
                        }
                        catch(Exception ssnmsg){
                            ssnmsg.printStackTrace();
                        }

                    }

                });

            }
            catch(Exception setrb){
                setrb.printStackTrace();
            }

        }

        /**
         * Sets default selections first, then overrides them from the stored preferences.
         */
        private void readSetup() {

            // Defaults: first district, first school, today's date, current year and "-1" for both
            // grade bounds.
            districtCombo.setSelectedIndex(0);
            schoolCombo.setSelectedIndex(0);
            asOfText.setText(new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
            yearCombo.setSelectedItem(scUtility.getCurrYear());
            gdFromCombo.setSelectedIndex(0);
            gdThruCombo.setSelectedIndex(0);
            sidnoRB.setSelected(usesidnoBool);

            // The fields are assigned before any control is updated. If reading any preference
            // throws, the catch skips all the setSelectedItem calls, so the controls keep their
            // defaults even though some fields already hold stored values.
            try{
                districtName = Preference.getPreference("district").trim();
                schoolName = Preference.getPreference("school").trim();
                asOf = Preference.getPreference("asOf").trim();
                year = Preference.getPreference("year").trim();
                gdFrom = Preference.getPreference("gdFrom").trim();
                gdThru = Preference.getPreference("gdThru").trim();

                // Stored values that are not in a selector's list leave the default selection in
                // place; the grade combos, being plain JComboBoxes, ignore items they do not
                // contain.
                districtCombo.setSelectedItem(districtName);
                schoolCombo.setSelectedItem(schoolName);
                yearCombo.setSelectedItem(year);
                gdFromCombo.setSelectedItem(gdFrom);
                gdThruCombo.setSelectedItem(gdThru);
                asOfText.setText(asOf);

            }
            catch(Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Copies the dialog's choices into the frame's shared fields and stores six of them as
         * preferences. usesidnoBool is kept only in the field, so it is not restored on the next
         * start.
         */
        private void saveSetup() throws Exception {
            districtName = districtCombo.getSelectedItem().toString();
            schoolName = schoolCombo.getSelectedItem().toString();
            year = yearCombo.getSelectedItem().toString();
            gdFrom = gdFromCombo.getSelectedItem().toString();
            gdThru = gdThruCombo.getSelectedItem().toString();
            // district and school take token 0 of the combo text, split on spaces, while the full
            // texts are stored. readSetup can then select the same entries again.
            district = scUtility.getToken(districtName, " ", 0);
            school = scUtility.getToken(schoolName, " ", 0);
            usesidnoBool = sidnoRB.isSelected();
            asOf = asOfText.getText();

            Preference.setPreference("district",districtName);
            Preference.setPreference("school",schoolName);
            Preference.setPreference("year",year);
            Preference.setPreference("gdFrom",gdFrom);
            Preference.setPreference("gdThru",gdThru);
            Preference.setPreference("asOf",asOf);

        }

        private void addListeners() {

            // begin is called even when saveSetup threw, so the load then runs with whatever
            // fields were already set.
            okButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    try {
                        saveSetup();
                    }
                    catch (Exception e2) {
                        e2.printStackTrace();
                        scUtility.error(e2);
                    }
                    begin();
                    dispose();

                }
            });

            // Cancel only closes the dialog. No load starts, and the table keeps its current rows.
            cancelButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    dispose();
                }

            });

        }

    } // Setup

}
