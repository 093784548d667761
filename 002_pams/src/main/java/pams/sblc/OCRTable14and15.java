/*
 * Counts grade nine and higher students of each school listed in sponsor with spgr9 = 'Y' by sex,
 * ethnicity, IDEA and LEP status, in two tables. One covers the setup year's students in a course
 * that matches the chosen AP codes with group 3 or 5; the other covers the prior year's students,
 * classed as diploma or certificate by their leave and withdrawal codes. showSetup gathers the
 * inputs, initPS prepares the shared statements, and begin runs begin_ on a worker thread. begin_
 * calls doModel for every school, then doModel15 for the same schools in the same order, appending
 * onto doModel's rows. Counted Records go into map and map15 under keys that a cell click
 * rebuilds.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.modules.gui.base.PreviewFrame;
import org.jfree.report.modules.parser.base.ReportGenerator;
import org.jfree.ui.RefineryUtilities;
import org.jfree.xml.ElementDefinitionException;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.ParagraphLayout;
import pams.misc.TableSorter;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscRedExport;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * The frame holds the setup results (district, years, dates, database, codes), the prepared
 * statements, both tables and the record maps that the methods below share.
 */
public class OCRTable14and15 extends JFrame implements ActionListener, MouseListener {
    public static final String VERSION = "03.21.05.1 AC";

    private Master master;

    private JTabbedPane tabPane;

    /**
     * Set by determineNumTypesAP at the start of each run and written as text into the last
     * position of every table row and flat report row.
     */
    private int numTypes;

    private JButton buttonPanel;

    private JTable table14;

    private JTable table15;

    /**
     * Starts as an empty placeholder; begin_ replaces it with the filled model and gives that same
     * instance to both table14 and table15.
     */
    private TableModel model;

    private TableModel model15;

    /**
     * Holds one flat row per school with the columns of freeHead, and feeds buildReport; it stays
     * null until the first run of begin_ finishes.
     */
    private TableModel freeModel;

    /**
     * Only passed on to OCRSetup; no code in this class assigns it after the initializer.
     */
    private boolean hasKP = false;

    /**
     * The MM/dd/yyyy pattern is relied on by getLastAsOfDate, which cuts month, day and year out
     * of fixed character positions.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    private JButton termsButton;

    private JButton setupButton;

    private JButton printButton;

    private JButton quitButton;

    private JButton helpButton;

    /**
     * java.sql copies of asOfDate and lastAsOfDate, built in showSetup, for binding into the
     * prepared statements.
     */
    Date SQLasOfDate;
    Date lastSQLasOfDate;
    /**
     * This is the global stop flag. Closing the main window, closing the school progress dialog,
     * or calling dispose clears it. The school loops in begin_ and the record loops in doModel and
     * doModel15 test it on each pass, and showSetup sets it back to true before a new run.
     */
    private boolean continu = true;

    /**
     * lastYear comes from getLastYear and feeds Table 15; districtName is looked up by
     * setDistrictName and keeps its old value (null at first) when no line matches.
     */
    private String district, school, year, lastYear, db, districtName;

    private java.util.Date asOfDate, lastAsOfDate;

    /**
     * There are thirty column names. The first fifteen are for the values doModel appends to a
     * row, and the last fifteen, which end in a dot, are for those doModel15 appends. The dot
     * keeps the two halves apart so format can hide each table's foreign columns by name.
     */
    private String[] head = { "District", "School", "AP Class", "Sex", "American Indian", "Asian", "Hispanic",
        "Black", "White", "Total", "IDEA", "LEP", "Types", "District Name", "School Name", 
        "District.", "School.", "Type.", "Sex.", "American Indian.", "Asian.", "Hispanic.",
        "Black.", "White.", "Total.", "IDEA.", "LEP.", "District Name.", "School Name.",
        "Types." };

    /**
     * Used by format to decide which columns table15 must hide.
     */
    private String[] head14 = { "District", "School", "AP Class", "Sex", "American Indian", "Asian", "Hispanic",
        "Black", "White", "Total", "IDEA", "LEP", "District Name", "School Name", "Types" };

    /**
     * Used by format to decide which columns table14 must hide.
     */
    private String[] head15 = { "District.",  "School.", "Type.", "Sex.", "American Indian.", "Asian.", "Hispanic.",
        "Black.", "White.", "Total.", "IDEA.", "LEP.", "District Name.", "School Name.", "Types." };

    /**
     * gen supplies the labels for freeHead; gen2 supplies the gender codes that doModel's row loop
     * puts into map keys, so stgender must be M or F for a count to be found.
     */
    private static String[] gen = { "Male", "Female" };

    private static String[] gen2 = { "M", "F" };

    /**
     * crs gives the course names for freeHead and the row count per school in doModel; crs2 holds
     * the cogroup values that initPS and determineNumTypesAP limit to (3, 5), with index 1 meaning
     * science.
     */
    private static String[] crs = { "Mathematics", "Science" };

    private static String[] crs2 = { "3", "5" };

    private static String[] typ = { "Diploma", "Certification" };

    /**
     * These are the two blocks of freeHead: the course block holds the Table 14 counts and the
     * type block the Table 15 counts.
     */
    private static String[][] mod = { crs, typ };

    /**
     * There are eight count categories in the order they appear in every row: five ethnic groups,
     * then total, IDEA and LEP.
     */
    private static String[] eth = { "American Indian", "Asian", "Hispanic", "Black", "White", "Total", "IDEA", "LEP" };

    /**
     * These are the key suffixes that match eth by position. The digits equal the ethnicIndex
     * values that convertEthnic produces, and the words are the fixed suffixes for the total, IDEA
     * and LEP lists.
     */
    private static String[] eth2 = { "1", "2", "3", "4", "5", "all", "idea", "lep" };

    /**
     * The size is 2 genders × 2 courses × 8 categories × 2 blocks + 5 = 69: district and school
     * first, 64 count names, then district name, school name and types last.
     */
    private static String[] freeHead = new String[gen.length * crs.length * eth.length * mod.length + 5];
    static {
        String[] gen = { "Male", "Female" };
        String[] crs = { "Mathematics", "Science" };
        String[] typ = { "Diploma", "Certification" };
        String[][] mod = { crs, typ };
        String[] eth = { "American Indian", "Asian", "Hispanic", "Black", "White", "Total", "IDEA", "LEP" };

        freeHead[0] = "District";
        freeHead[1] = "School";
        int index = 0;

        for (int o = 0; o < mod.length; o++) {
            String[] temp = mod[o];

            for (int i = 0; i < crs.length; i++) {
                for (int j = 0; j < gen.length; j++) {
                    for (int k = 0; k < eth.length; k++) {
                        // This gives the flat position of block o, course or type i, gender j and
                        // category k. For example, o=1, i=0, j=1, k=5 gives 32+0+8+5 = 45, so
                        // freeHead[47] is "Diploma.Female.Total". The counts in doModel and
                        // doModel15 are appended in this same order.
                        index = o * (crs.length * gen.length * eth.length) + i * (gen.length * eth.length) + j
                            * eth.length + k;
                        freeHead[index + 2] = temp[i] + "." + gen[j] + "." + eth[k];
                    }
                }
            }
        }

        // The last three names match the district name, school name and numTypes values that
        // doModel15 appends to close each flat row.
        freeHead[freeHead.length - 3] = "District Name";
        freeHead[freeHead.length - 2] = "School Name";
        freeHead[freeHead.length - 1] = "Types";
    }

    private List sciCodes;

    private PreparedStatement getPS;

    /**
     * This holds the AP code strings, loaded from txt/ocr1415a.txt or replaced by CodeDialog. It
     * is declared Object[] because CodeDialog assigns a JList selection to it, and blank entries
     * are skipped whenever SQL is built from it.
     */
    private Object[] codes;

    /**
     * get1PS lists enrolled students and serves both years; get2PS finds a student's AP course
     * groups; spedInfoPS fetches special education data. All three are prepared by initPS and
     * reused for every school and student.
     */
    private PreparedStatement get1PS, get2PS, spedInfoPS;

    /**
     * This is the first index of the counts arrays in doModel.
     */
    private int MATH = 0;

    private int SCIENCE = 1;

    /**
     * These are the third index of the counts arrays and also the key digits. convertEthnic maps
     * ethnic code 4 to 1 and code 0 to 5, so index 0 is not a category and holds nothing that the
     * row loops read.
     */
    private int INDIAN = 1;

    private int ASIAN = 2;

    private int HISPANIC = 3;

    private int BLACK = 4;

    private int WHITE = 5;

    private int TOTAL = 6;

    private int IDEA = 7;

    private int LEP = 8;

    /**
     * This is the second index of the counts arrays; any stgender other than M is counted under
     * index 1.
     */
    private int MALE = 0;

    private int FEMALE = 1;

    /**
     * These are the row labels for Table 14. table14_mouseReleased maps Mathematics back to group
     * 3 and any other label to 5.
     */
    private String[] COURSE_LABELS = { "Mathematics", "Science" };

    /**
     * These are the row labels for Table 15 and also the group part of map15 keys, so the Type.
     * cell value can be used in a key without change.
     */
    private String[] TYPE_LABELS = { "Diploma", "Certificate" };

    private String[] GENDER_LABELS = { "M", "F" };

    /**
     * Each maps a key such as school.group.gender.category to the list of Records counted there.
     * begin recreates both maps for each run, and the table click handlers read them.
     */
    private Map map, map15;

    /**
     * init builds the window and show displays it; showSetup then blocks on the modal setup dialog
     * before any data is loaded. Any exception from these steps is printed, and the frame stays
     * open.
     */
    public OCRTable14and15(Master m) {
        master = m;

        try {
            init();
            show();
            showSetup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This needs codes to be filled, since it runs the same loop that determineNumTypesAP runs.
     * SQL1 takes district, school, year and the as-of date twice, and keeps students in grade 9 or
     * higher whose leave date is on or after the as-of date, or null, and whose entry date is
     * before it, or null.
     */
    private void initPS() throws Exception {
        String SQL1 = "select stlname, stfname, stmidname, stgrade, stenglishprof, stethnic, "
                + "stgender, stsidno, stschool, stfcode, sthomeroom , stlcode from stu0001 "
                + "where stdistrict = ? " 
                + "and stschool   = ? " 
                + "and styear     = ? "
                + "and ( to_number( stgrade, '00' ) >= 9 ) "
                + "and ( stldate >= ? "
                + "or stldate is null ) "
                + "and ( stedate <  ? "
                + "or stedate is null ) ";

        // SQL2 takes district, school, year and student ID as parameters one to four. It then gets
        // one "courses.cocomm like ? or" per code that is not blank.
        String SQL2 = "select distinct cogroup from courses, schedprd "
                + "where scdistrict = ? " + "and scschool = ? " + "and scyear = ? " + "and scsidno = ? "
                + "and sccor = courses.cocorlocal " + "and not courses.cocomm like '%O%' " + "and ( ";

        // For example, codes {"A", " ", "B"} add two LIKE clauses. The substring step below
        // removes the last "or", and the code then closes the group with the cogroup filter.
        for (int i = 0; i < codes.length; i++) {
            String code = (String) codes[i];

            if (code.trim().length() != 0)
                SQL2 += " courses.cocomm like ? or";
        }

        // drop the trailing "or"
        SQL2 = SQL2.substring(0, SQL2.length() - 2);

        SQL2 += ") and cogroup in (  3, 5 ) ";

        System.out.println("SQL: " + SQL1);
        System.out.println("SQL: " + SQL2);

        get1PS = master.getConnection().prepareStatement(SQL1);
        get2PS = master.getConnection().prepareStatement(SQL2);

        // The first four placeholders change for each student, so only the code patterns are bound
        // here, once, starting at position 5. doModel later sets only positions 1 to 4.
        int codeParam = 5;
        for (int i = 0; i < codes.length; i++) {
            String code = (String) codes[i];

            if (code.trim().length() != 0)
                get2PS.setString(codeParam++, "%" + code + "%");
        }

        // Its parameters are district, school, student ID and database, then the as-of date four
        // times: for service start, service end, program exit and transmit date. Primary codes
        // starting with 24 or 99 are excluded, and an empty, null or "0;" extended code passes
        // only when seieptypecode is '1'.
        String SPED_INFO_SQL = "select seprimexceptcode, seextendedprimeexcept, sesecexceptcode1, " + 
        "secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, " +
        "seiepfreqd, seiepfreqm, sespecteachiepnum, seservstartdate, seservtermdate FROM specialed " + 
        "WHERE sedistrict = ? and seschool = ? and sesidno = ? AND sedatabase = ? " +
        "and  ( seservstartdate <= ? or " +
        "seservstartdate is null ) and  ( seservtermdate > ? or seservtermdate is null ) " +
        "and ( (seprogexitdate is null) OR " + 
           "(seprogexitdate is not null AND " +
          "(seprogexitdate >= ?))) AND " +
        "(seextendedprimeexcept not like '24%' AND  "+
        "seextendedprimeexcept not like '99%' and " +
                 "(seextendedprimeexcept not like  '0;%' OR " +
                      "(seextendedprimeexcept like '0;%' " +
                      "and seieptypecode = '1')) AND " +
                 "(seextendedprimeexcept != '' OR " +
                      "(seextendedprimeexcept = '' " +
                      "and seieptypecode = '1')) " +
                 "and (seextendedprimeexcept is not null OR "+
                 "(seextendedprimeexcept is null and seieptypecode = '1')) ) AND " +
        "(sereleased is null OR (sereleased = 'Y' AND setransmitdate >= ?)) "; 
        
        spedInfoPS = master.getConnection().prepareStatement(SPED_INFO_SQL);
        
    }

    /**
     * When the window closes, continu is also cleared, so a worker thread that is still running
     * stops at its next loop test.
     */
    public void init() {
        Container c = getContentPane();

        setSize(800, 570);

        setTitle("Table 14 & 15                                             pams.sblc.OCRTable14and15.java  " + VERSION);
        c.setLayout(new BorderLayout());
        c.add(buildCenter(), BorderLayout.CENTER);
        c.add(buildSouth(), BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
                continu = false;
            }
        });

        validate();
    }

    /**
     * Each line of the text read for the bracketed key is taken as a number followed by a name.
     * For the line "12 North Valley", number is "12" and name is "North Valley " with a trailing
     * space.
     */
    private void setDistrictName() {
        String text = scUtility.readFile("[districts_and_number]");
        String line = " ";
        int i = 0;

        // The loop ends at the first line read back as an empty string, or at the first line whose
        // number equals district.
        while (!line.equals("")) {
            line = scUtility.getToken(text, "\n", i);
            i++;

            // Line i is split on spaces: token 0 is the district number, and tokens 1 to count-1
            // are joined back into the name, each followed by a space.
            String number = scUtility.getToken(line, " ", 0);
            // the name may consist of several words
            int count = scUtility.countTokens(line, " ");
            String name = "";
            for (int j = 1; j < count; j++) {
                name += scUtility.getToken(line, " ", j) + " ";
            }

            if (number.equals(district)) {
                districtName = name;
                break;
            }
        }
    }

    
 private JFreeReport parseReport(URL templateURL) throws IOException, ElementDefinitionException
 {
   final ReportGenerator generator = ReportGenerator.getInstance();
   final JFreeReport report = generator.parseReport(templateURL);
   return report;
 }


    /**
     * If the miscRedExport prompt reports that the user declined, nothing happens. Otherwise the
     * report template file:OCR1415.xml is parsed from the working directory and bound to
     * freeModel, which holds the flat rows from the last completed run.
     */
    private void buildReport() {
        miscRedExport msre = new miscRedExport();
        
        
        if (!msre.proceedB) return;
        
        try
        {
          // This is a relative file URL, so the template must sit in the directory the program is
          // started from.
          URL in  = new URL("file:OCR1415.xml");
          JFreeReport report = parseReport(in);
          report.setData(freeModel);
          PreviewFrame frame = new PreviewFrame(report);
          frame.setTitle("Table 14 and 15");
          frame.getBase().setLargeIconsEnabled(true);
          frame.getBase().setToolbarFloatable(false);
          frame.pack();
          RefineryUtilities.positionFrameRandomly(frame);
          frame.setVisible(true);
          frame.requestFocus();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        
        System.gc();
    }

    /**
     * This is the whole setup sequence. It loads the saved codes, shows the modal OCRSetup dialog,
     * then reads district, year, as-of date and database and derives the prior-year values. Unless
     * the user answered 1, it prepares the statements and starts a run. With no codes selected it
     * shows an error and calls itself again.
     */
    private void showSetup() {
        continu = true;
        // The wait dialog is non-modal, so the code below keeps running while it is shown; it is
        // disposed just before the setup dialog opens.
        JDialog w = showWaitDialog();
        OCRSetup s = new OCRSetup(this, "txt/ocr1415.txt", hasKP, master);
        String codesS = "";

        // The codes property is a comma list whose entries are trimmed into codes. If the file
        // cannot be read, the exception is printed and codes keeps whatever it held before.
        try {
            Properties p = new Properties();
            FileInputStream fs = new FileInputStream("txt/ocr1415a.txt");
            p.load(fs);
            codesS = p.getProperty("codes");

            int size = scUtility.countTokens(codesS, ","), i;
            codes = new String[size];
            for (i = 0; i < size; i++) {
                String tk = scUtility.getToken(codesS, ",", i).trim();
                codes[i] = tk;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        s.setModal(true);

        // The button lets the user pick codes in CodeDialog, shows them in the text field and
        // saves them back under the codes key of txt/ocr1415a.txt.
        JButton b = new stButton("Select AP Codes ", "Press to select codes to use for AP courses.");
        JTextField tx = new JTextField(codesS);
        tx.setPreferredSize(new Dimension(150, 25));
        s.setSize(350, 400);
        s.setLocation(450, 170);
        b.setPreferredSize(new Dimension(150, 25));
        s.getCenterPanel().add(new JLabel(), ParagraphLayout.NEW_PARAGRAPH);
        s.getCenterPanel().add(b);
        s.getCenterPanel().add(new JLabel("Codes: "), ParagraphLayout.NEW_PARAGRAPH);
        s.getCenterPanel().add(tx);
        s.getCenterPanel().add(new JLabel(), ParagraphLayout.NEW_PARAGRAPH);
        s.getCenterPanel().add(
                new JLabel("<html><body><font color='#EE2222' >Note: Table 15 will use year - 1" + "<br>and as of date - 1 year."));

        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showSelectDialog();

                // This joins the entries with ", " and then cuts the last two characters, so
                // {"A","B"} gives "A, B, " and then "A, B".
                String str = "";
                for (int i = 0; i < codes.length; i++) {
                    str += codes[i] + ", ";
                }

                str = str.substring(0, str.length() - 2);
                tx.setText(str);

                try {
                    FileOutputStream os = new FileOutputStream("txt/ocr1415a.txt");
                    Properties p = new Properties();
                    p.setProperty("codes", str);

                    p.store(os, "ocrb");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });

        // The wait dialog is closed first, because the modal setVisible call below blocks until
        // the setup dialog closes.
        w.dispose();
        s.setSchoolVisible(false);
        s.setVisible(true);
        district = s.getDistrict();
        year = s.getYear();
        lastYear = getLastYear(year); // previous school year
        
        try {
            asOfDate = sdf.parse(s.getAsOfDate());
            lastAsOfDate = getLastAsOfDate(asOfDate); // same date one year earlier
        } catch (ParseException e) {
            e.printStackTrace();
            // If the as-of date cannot be parsed, today is used, and the prior date is found by
            // subtracting one calendar year.
            asOfDate = new java.util.Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(asOfDate);
            cal.add(Calendar.YEAR, -1);
            lastAsOfDate = cal.getTime();
        }

        // Both SQL dates are fixed here, before the response check, so they are already set even
        // when the run is cancelled.
        SQLasOfDate = new Date(asOfDate.getTime());
        lastSQLasOfDate = new Date(lastAsOfDate.getTime());

        // db is later bound as the sedatabase parameter in getSpedInfo.
        db = s.getDatabase();

        // A response of 1 ends setup without a new query, and the tables keep the results of the
        // previous run.
        if (s.getResponse() == 1) {
            return;
        }

        
        setTitle( new StringBuilder().append( "Table 14 & 15                              DST:" ).append( district ).
                  append( "         pams.sblc.OCRTable14and15.java   " ).append( VERSION ).toString() );
       
        // The district name must be known before begin, because doModel and doModel15 copy
        // districtName into every row.
        setDistrictName();

        // initPS builds its LIKE clauses from codes, so a run can start only when at least one
        // code is present. If preparing the statements fails, the setup is left without starting a
        // run.
        if (codes != null && codes.length != 0) {
            try {
                initPS();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            begin();
        } else {
            String s2 = "AP codes must be selected.";
            scUtility.error(this, s2);
            showSetup();
        }
    }

    /**
     * The year string is converted to a number by scUtility, reduced by one and converted back to
     * the same text form.
     */
    private String getLastYear(String year) {
        int lastYear = scUtility.convertYear(year) - 1;
        return scUtility.convertYear2(lastYear);
    }

    /**
     * The month and day are cut from positions 0–2 and 3–5 of the formatted date, and the year
     * from position 6 on, which is then reduced by one. For example, 03/15/2005 gives 03/15/2004.
     * Because the default SimpleDateFormat is lenient, 02/29/2004 gives 02/29/2003, which parses
     * as 03/01/2003.
     */
    private java.util.Date getLastAsOfDate(java.util.Date asOfDate) throws ParseException {
        String s = sdf.format(asOfDate);
        String month = s.substring(0, 2);
        String day = s.substring(3, 5);
        int lastYear = scUtility.parseInt(s.substring(6)) - 1;

        return sdf.parse("" + month + "/" + day + "/" + lastYear);
    }

    /**
     * CodeDialog is modal, so show returns only after it closes. On OK it has already replaced
     * codes, so nothing more happens here whatever the result.
     */
    private void showSelectDialog() {
        CodeDialog c = new CodeDialog();
        c.show();

        int result = c.getResult();

        if (result == 1) {
            return;
        }
    }

    /**
     * The caller is responsible for disposing the returned dialog.
     */
    private JDialog showWaitDialog() {
        JDialog d = new JDialog(this, "Information", false);
        d.getContentPane().setLayout(new FlowLayout());
        d.getContentPane().add(new JLabel("Please Wait..."));
        d.setSize(200, 80);
        d.setLocation(300, 260);
        d.setVisible(true);

        return d;
    }

    /**
     * Both tables start on data-less models, each with all thirty columns and a single blank row.
     * format then hides the columns that do not belong to each tab.
     */
    private JPanel buildCenter() {
        JPanel panel = new JPanel(new BorderLayout());
        // MyTableModel without data reports one row of empty strings until begin_ installs real
        // rows.
        model = new MyTableModel(head);
        table14 = new JTable(model);
        table14.addMouseListener(this);
        table14.setSelectionForeground(Color.white);
        table14.setSelectionBackground(scUtility.panelbg);
        model15 = new MyTableModel(head);
        table15 = new JTable(model15);
        table15.addMouseListener(this);
        table15.setSelectionForeground(Color.white);
        table15.setSelectionBackground(scUtility.panelbg);
        table14.getTableHeader().setBackground(scUtility.lightGreen);
        table15.getTableHeader().setBackground(scUtility.lightGreen);

        JScrollPane sc14 = new JScrollPane(table14);
        JScrollPane sc15 = new JScrollPane(table15);

        tabPane = new JTabbedPane();
        tabPane.add("Table 14", sc14);
        tabPane.add("Table 15", sc15);

        sc14.getViewport().setBackground(Color.white);
        sc15.getViewport().setBackground(Color.white);

        panel.add(tabPane, BorderLayout.CENTER);

        // format must run after the models are set, because JTable builds its column model from
        // the model's columns.
        format();

        return panel;
    }

    /**
     * This hides, by identifier, the columns of the other table and the name and types columns,
     * leaving twelve visible columns in each table. The remaining columns get the tips, widths and
     * alternating backgrounds in their visible order.
     */
    private void format() {
        String[] tips14 = { "District Number", "School Number", "Course type", "Gender",
            "Count of American Indians", "Count of Asians", "Count of Hispanics", "Count of Blacks",
            "Count of Whites", "Total Count", "Count of IDEA students",
            "Count of LEP students" };
        String[] tips15 = { "District Number", "School Number", "Course type", "Gender",
            "Count of American Indians", "Count of Asians", "Count of Hispanics", "Count of Blacks",
            "Count of Whites", "Total Count", "Count of IDEA students",
            "Count of LEP students" };
        int[] widths = { 60, 50, 100, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

        // tips14 and widths are indexed by the position after removals, so the twelve remaining
        // columns line up with the twelve tips.
        TableColumnModel tcm = table14.getColumnModel();
        int size = tcm.getColumnCount();

        // both tables share one model; hide the other table's and the report-only columns
        for (int i = 0; i < size; i++) {
            TableColumn tc = tcm.getColumn(i);
            String name = (String) tc.getIdentifier();

            if (Arrays.asList(head15).contains(name) || name.indexOf("District Name") != -1 
                || name.indexOf("School Name") != -1 || name.indexOf("Types") != -1) {
                tcm.removeColumn(tc);
                // After a removal the next column moves into slot i, so i is stepped back and size
                // reduced to examine that slot again.
                size--;
                i--;
            } else {
                JComponent j = new DefaultTableCellRenderer();
                j.setToolTipText(tips14[i]);
                tc.setPreferredWidth(widths[i]);
                j.setBackground((i % 2 == 0) ? scUtility.lightGreen2 : Color.white);
                tc.setCellRenderer((TableCellRenderer) j);
            }
        }

        // For table15 the first fifteen undotted names are removed, and so are dotted names that
        // contain District Name, School Name or Types. This leaves the twelve dotted columns that
        // tips15 describes.
        tcm = table15.getColumnModel();
        size = tcm.getColumnCount();

        for (int i = 0; i < size; i++) {
            TableColumn tc = tcm.getColumn(i);
            String name = (String) tc.getIdentifier();

            if (Arrays.asList(head14).contains(name) || name.indexOf("District Name") != -1 
                || name.indexOf("School Name") != -1 || name.indexOf("Types") != -1) {
                tcm.removeColumn(tc);
                size--;
                i--;
            } else {
                JComponent j = new DefaultTableCellRenderer();
                tc.setPreferredWidth(widths[i]);
                j.setToolTipText(tips15[i]);
                j.setBackground((i % 2 == 0) ? scUtility.lightGreen2 : Color.white);
                tc.setCellRenderer((TableCellRenderer) j);
            }
        }
    }

    private JPanel buildNorth() {
        JPanel panel = new JPanel(new FlowLayout());
        return panel;
    }

    /**
     * Each button sends its events to actionPerformed, which tells them apart by identity.
     */
    private JPanel buildSouth() {
        JPanel panel = new JPanel(new FlowLayout());
        setupButton = new stButton("SETUP", "Click to access setup box.");
        helpButton = new stButton("HELP", "Click to access help system.");
        termsButton = new stButton("TERMS", "Click to access to Terms of Use.");
        printButton = new stButton("PRINT", "Click to print the current table.");
        quitButton = new stButton("QUIT", "Click to exit the program.");

        panel.setBackground(scUtility.yellowColor);

        panel.add(setupButton);
        panel.add(printButton);
        panel.add(termsButton);
        panel.add(helpButton);
        panel.add(quitButton);

        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        quitButton.addActionListener(this);
        termsButton.addActionListener(this);
        helpButton.addActionListener(this);

        return panel;

    }

    /**
     * SETUP starts a full new setup and run; the other buttons call their handlers.
     */
    public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();

        if (o == setupButton)
            showSetup();
        else if (o == printButton)
            printButton_actionPerformed();
        else if (o == quitButton)
            quitButton_actionPerformed();
        else if (o == termsButton)
            termsButton_actionPerformed();
        else if (o == helpButton)
            helpButton_actionPerformed();
    }

    /**
     * The maps are replaced before the worker starts, so the click handlers never see keys from an
     * earlier run mixed with new ones. The queries run on a new thread instead of the event
     * thread.
     */
    private void begin() {
        map = new HashMap();
        map15 = new HashMap();

        Runnable r = new Runnable() {
            public void run() {
                try {
                    numTypes = determineNumTypesAP();
                    begin_();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };

        // An SQLException from the worker is printed, and the tables keep their previous models.
        new Thread(r).start();
    }

    /**
     * This makes two passes over the same school result set. The first calls doModel, which adds
     * four table rows and one flat row per school. The second calls doModel15, which appends its
     * values onto those rows by shared position. It then installs the models and reformats the
     * tables.
     */
    private void begin_() throws SQLException {
        // Only schools with spgr9 = 'Y' are processed, and ordering by spschool keeps both passes
        // in the same school order.
        String sql = "select spname, spschool from sponsor where spdistrict = ? and spyear = ? and spgr9 = 'Y' order by spschool";
        PreparedStatement st = master.getConnection().prepareStatement(sql);
        st.setString(1, district);
        st.setString(2, year);
        ResultSet rs = st.executeQuery();

        // find record count; every school is processed twice (table 14 and table 15)
        rs.last();

        int size = rs.getRow();
        rs.beforeFirst();

        // The progress maximum is twice the school count because counter keeps rising through both
        // passes; with 10 schools it runs from 1 to 20.
        scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size * 2, "Processing Records");

        // Closing the progress dialog clears continu, which stops both passes and any doModel or
        // doModel15 loop in progress.
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                continu = false;
            }
        });

        dlg.show();

        int counter = 0;

        List data = new ArrayList();
        List freeData = new ArrayList();

        // An SQLException for one school is printed and the loop moves on to the next school.
        while (rs.next() && continu) {
            counter++;

            String school = rs.getString("spschool");
            String name = rs.getString("spname");

            school = school.trim();

            dlg.setValue(counter);
            dlg.setText("School: " + school + " " + name);
            
            try {
                doModel(data, freeData, school, name);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        System.gc();
        // The cursor is rewound so the second pass visits the same schools in the same order as
        // the first.
        rs.beforeFirst();

        // These one-element arrays let doModel15 advance shared positions across calls: count
        // moves four table rows per school and count2 one flat row per school.
        int[] count = { 0 };
        int[] count2 = { 0 };

        // This pass depends on the first pass having added rows for each school in the same order;
        // the same continu test ends both passes.
        while (rs.next() && continu) {
            counter++;

            String school = rs.getString("spschool");
            String name = rs.getString("spname");

            school = school.trim();

            dlg.setValue(counter);
            dlg.setText("School: " + school + " " + name);

            try {
                doModel15(data, freeData, school, count, count2, name);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        System.gc();

        // Each row list now has thirty values and each flat row sixty-nine, matching head and
        // freeHead.
        model = new MyTableModel(data, head);
        freeModel = new MyTableModel(freeData, freeHead);

        // Setting a model rebuilds the table's columns, which brings back the hidden ones until
        // format runs again.
        table14.setModel(model);
        table14.revalidate();
        // table15 gets the same model as table14; format then removes the columns so each tab
        // shows only its own half of every row.
        table15.setModel(model);
        table15.revalidate();

        format();

        dlg.dispose();
        rs.close();
        st.close();
    }

    /**
     * For one school this lists the setup year's enrolled students and keeps those with a course
     * row from get2PS. It classes each kept student by course group, sex, ethnicity, IDEA and LEP
     * and files the Record into map. It then adds four table rows, for Mathematics and Science by
     * M and F, and one flat row of counts.
     */
    private void doModel(List data, List freeData, String school, String schoolName) throws SQLException {
        // The as-of date bounds the enrollment window through parameters 4 and 5 of get1PS.
        Date d = new Date(asOfDate.getTime());

        if (get1PS == null) {
            System.out.println("PreparedStatement is NULL!!!!");
        }

        if (district == null) {
            System.out.println("District is NULL!!!!");
        }

        get1PS.setString(1, district);
        get1PS.setString(2, school);
        get1PS.setString(3, year);
        get1PS.setDate(4, d);
        get1PS.setDate(5, d);

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ResultSet rs = get1PS.executeQuery();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // The indexes are course (MATH or SCIENCE), gender (MALE or FEMALE) and category 1 to 8
        // (INDIAN to LEP). The flat row is built from these counts, while the table rows use the
        // sizes of the map lists.
        int[][][] counts = new int[2][2][9];
        int[][][] counts15 = new int[2][2][9];

        // find record count
        rs.last();

        int size = rs.getRow();
        scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "Processing Records - Table 14");
        dlg.setLocation(250, 320);
        // The final array lets the anonymous listener flip the flag. Closing this per-school
        // dialog ends only this school's record loop, and the rows are still built from what was
        // counted so far.
        final boolean[] cont = { true };
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cont[0] = false;
            }
        });
        dlg.show();

        int counter = 0;
        rs.beforeFirst();

        while (rs.next() && continu && cont[0]) {
            dlg.setValue(counter);
            dlg.setText("Record: " + counter);
            
            counter++;

            String grade = null;
            String ethnic = null;
            String englishProf = null;
            String gender = null;
            String course = null;
            String sidno = null;
            String exceptCode = null;
            String group = null;

            boolean isLep = false;
            boolean isIdea = false;
            boolean isGiftedTalented = false;

            int courseIndex = 0;
            int genderIndex = 0;
            int ethnicIndex = 0;
            int typeIndex = 0;

            Record courseRec = null;
            // Record copies the current row with its nulls turned into empty strings, so later
            // field reads get "" rather than null.
            Record rec = new Record(rs);

            sidno = rec.get("stsidno");

            // Only the first four placeholders change for each student; the code patterns were
            // bound once in initPS.
            get2PS.setString(1, district);
            get2PS.setString(2, school);
            get2PS.setString(3, year);
            get2PS.setString(4, sidno);

            ResultSet rs2 = get2PS.executeQuery();
            rs2.beforeFirst();

            // When a student has more than one distinct matching group, only the first row's
            // cogroup is used, so the student is counted once.
            if (rs2.next()) {
                group = rs2.getString("cogroup");

                if (group == null || group.trim() == "") {
                    return;
                }
                group = group.trim();
                rs2.close();
            } else {
                // A student with no matching AP course is not counted anywhere.
                continue;
            }

            gender = rec.get("stgender");
            // getSpedInfo returns the last matching special education row, or null. With null, the
            // student is counted as neither IDEA nor gifted.
            Record spedRec = getSpedInfo(district, school, sidno);

            if (spedRec != null) {
                exceptCode = spedRec.get("seprimexceptcode");
                
                // Primary codes 27, 32, 33 and 34 are treated as gifted and talented, and gifted
                // students are not counted as IDEA.
                isGiftedTalented = exceptCode != null && 
                (exceptCode.equals("27") || exceptCode.equals("32") || exceptCode.equals("33") || exceptCode.equals("34") );

                // Any other primary code except 24 and 99 counts as IDEA. Because Record stores
                // nulls as "", an empty code from a row that was found also passes this test.
                isIdea = !isGiftedTalented && (exceptCode != null && !(exceptCode.equals("24") || exceptCode.equals("99") ) );
            }

            englishProf = rec.get("stenglishprof");
            // Only English proficiency codes 01 and 02 count as LEP.
            isLep = englishProf != null && (englishProf.equals("01") || englishProf.equals("02"));

            ethnic = rec.get("stethnic");
            ethnic = (ethnic == null ? "" : ethnic.trim());
            // convertEthnic gives 5 minus the code, so code 0 files under 5 (WHITE) and code 4
            // under 1 (INDIAN).
            ethnicIndex = convertEthnic(ethnic);

            // Anything other than an exact M goes to the female index of counts, although the map
            // keys below keep the raw gender text.
            genderIndex = gender.equals("M") ? 0 : 1;
            // Group 5 is science and any other group is mathematics.
            courseIndex = group.equals(crs2[SCIENCE]) ? SCIENCE : MATH;
            // For example, school 010, group 5, gender F and ethnic code 0 give the keys 010.5.F.5
            // and 010.5.F.all.
            String ethKey = school + "." + group + "." + gender + "." + ethnicIndex;
            String totalKey = school + "." + group + "." + gender + ".all";

            // Lists are created on first use, so a key is present only when at least one student
            // was filed under it.
            List ethList = (List) map.get(ethKey);

            if (ethList == null) {
                ethList = new ArrayList();
                map.put(ethKey, ethList);
                System.out.println(ethKey);
            }
            ethList.add(rec);

            // Each student adds one to their ethnic slot and one to TOTAL, and may also add to
            // IDEA and LEP.
            counts[courseIndex][genderIndex][ethnicIndex]++;

            List totalList = (List) map.get(totalKey);

            if (totalList == null) {
                totalList = new ArrayList();
                map.put(totalKey, totalList);
            }
            totalList.add(rec);

            counts[courseIndex][genderIndex][TOTAL]++;

            // IDEA and LEP are counted in addition to ethnicity, so the eight categories of a row
            // can add up to more than Total.
            if (isIdea) {
                String ideaKey = school + "." + group + "." + gender + ".idea";
                List ideaList = (List) map.get(ideaKey);

                if (ideaList == null) {
                    ideaList = new ArrayList();
                    map.put(ideaKey, ideaList);
                }
                ideaList.add(rec);
                counts[courseIndex][genderIndex][IDEA]++;
            }

            if (isLep) {
                if (isLep) {
                    String lepKey = school + "." + group + "." + gender + ".lep";
                    List lepList = (List) map.get(lepKey);

                    if (lepList == null) {
                        lepList = new ArrayList();
                        map.put(lepKey, lepList);
                    }
                    lepList.add(rec);
                }

                counts[courseIndex][genderIndex][LEP]++;
            }
        }
        
        dlg.dispose();

        // write counts to AP table

        for (int i = 0; i < crs.length; i++) {
            // Each pass adds one row: district, school, course label, gender label, the eight
            // category counts, district name, school name and numTypes, fifteen values in all.
            for (int j = 0; j < gen.length; j++) {
                List list = new ArrayList();
                list.add(district);
                list.add(school);
                list.add(COURSE_LABELS[i]);
                list.add(GENDER_LABELS[j]);

                // The count is the size of the map list under school.group.gender.suffix; for
                // example 010.3.M.all counts male mathematics students. A missing key gives 0.
                for (int k = 0; k < eth2.length; k++) {
                    String key = school + "." + crs2[i] + "." + gen2[j] + "." + eth2[k];
                    List l = (List) map.get(key);

                    if (l != null) {
                        list.add(new Integer(l.size()));
                    } else {
                        list.add(new Integer(0));
                    }
                }
                
                // schoolName is the sponsor spname passed in from begin_.
                list.add(districtName);
                list.add(schoolName); 
                list.add("" + numTypes);
               
                data.add(list);
            }
        }

        // This flat row gets district, school and thirty-two counts here, at freeHead positions 0
        // to 33; doModel15 later appends the remaining thirty-five values.
        List freeList = new ArrayList();
        freeList.add(district);
        freeList.add(school);

        // The loops run course, then gender, then category 1 to 8, which matches the order used to
        // build freeHead.
        for (int i = MATH; i <= SCIENCE; i++) {
            for (int j = MALE; j <= FEMALE; j++) {
                for (int k = INDIAN; k <= LEP; k++) {
                    freeList.add(new Integer(counts[i][j][k]));
                }
            }
        }

        freeData.add(freeList);
        rs.close();
    }

    /**
     * This runs the same enrollment query for the prior year and as-of date, without the course
     * lookup. It sorts each student into Diploma or Certificate with hasDiploma, skips students
     * who are neither, and counts them into map15. It then appends fifteen values to each of the
     * school's four table rows and the rest of its flat row.
     */
    private void doModel15(List data, List freeData, String school, int[] counter, int[] counter2, String schoolName) throws SQLException {
        if (get1PS == null) {
            System.out.println("PreparedStatement is NULL!!!!");
        }

        if (district == null) {
            System.out.println("District is NULL!!!!");
        }

        // get1PS is shared with doModel; binding lastYear and lastSQLasOfDate here replaces the
        // values for this call only.
        get1PS.setString(1, district);
        get1PS.setString(2, school);
        get1PS.setString(3, lastYear);
        get1PS.setDate(4, lastSQLasOfDate);
        get1PS.setDate(5, lastSQLasOfDate);

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ResultSet rs = get1PS.executeQuery();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Only counts15 is filled; its first index is the type index, 0 for diploma and 1 for
        // certificate.
        int[][][] counts = new int[2][2][9];
        int[][][] counts15 = new int[2][2][9];

        // find record count
        rs.last();

        int size = rs.getRow();
        scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "Processing Records - Table 15");
        dlg.setLocation(250, 320);
        final boolean[] cont = { true };
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cont[0] = false;
            }
        });
        dlg.show();

        int index = 0;
        rs.beforeFirst();

        // The stop conditions are the same as in doModel: the global flag and this dialog's own
        // close flag.
        while (rs.next() && continu && cont[0]) {
            dlg.setValue(index);
            dlg.setText("Record: " + index);
            
            index++;

            String grade = null;
            String ethnic = null;
            String englishProf = null;
            String gender = null;
            String course = null;
            String sidno = null;
            String exceptCode = null;
            String group = null;

            boolean isLep = false;
            boolean isIdea = false;
            boolean isGiftedTalented = false;

            int courseIndex = 0;
            int genderIndex = 0;
            int ethnicIndex = 0;
            int typeIndex = 0;

            Record courseRec = null;
            Record rec = new Record(rs);

            sidno = rec.get("stsidno");
            gender = rec.get("stgender");

            // The special education lookup binds the setup as-of date from SQLasOfDate, not the
            // prior-year date used for enrollment.
            Record spedRec = getSpedInfo(district, school, sidno);

            if (spedRec != null) {
                exceptCode = spedRec.get("seprimexceptcode");
                isGiftedTalented = exceptCode != null && 
                (exceptCode.equals("27") || exceptCode.equals("32") || exceptCode.equals("33") || exceptCode.equals("34") );
                isIdea = !isGiftedTalented && (exceptCode != null && !(exceptCode.equals("24") || exceptCode.equals("99")) );
            }

            englishProf = rec.get("stenglishprof");
            isLep = englishProf != null && (englishProf.equals("01") || englishProf.equals("02"));

            ethnic = rec.get("stethnic");
            ethnic = (ethnic == null ? "" : ethnic.trim());
            ethnicIndex = convertEthnic(ethnic);

            genderIndex = gender.equals("M") ? 0 : 1;

            // hasDiploma returns 0 for diploma, 1 for certificate and 2 for neither; the neither
            // case is printed and skipped.
            int gradType = hasDiploma(rec);
            boolean hasDiploma = false;
            boolean hasCert = false;

            if (gradType == 0) {
                hasDiploma = true;
            } else if (gradType == 1) {
                hasCert = true;
            } else {
                System.out.println("Has neither!!!!");
                continue;
            }

            if (hasDiploma) {
                group = "Diploma";
                typeIndex = 0;
            } else if (hasCert) {
                group = "Certificate";
                typeIndex = 1;
            }

            // For example, school 010, a diploma, gender M and ethnic code 2 give the key
            // 010.Diploma.M.3 in map15.
            String ethKey = school + "." + group + "." + gender + "." + ethnicIndex;
            String totalKey = school + "." + group + "." + gender + ".all";

            List ethList = (List) map15.get(ethKey);

            if (ethList == null) {
                ethList = new ArrayList();
                map15.put(ethKey, ethList);
                System.out.println(ethKey);
            }

            ethList.add(rec);

            // Counting follows the same rules as in doModel: one ethnic slot plus Total, then IDEA
            // and LEP as extra counts.
            counts15[typeIndex][genderIndex][ethnicIndex]++;

            List totalList = (List) map15.get(totalKey);

            if (totalList == null) {
                totalList = new ArrayList();
                map15.put(totalKey, totalList);
            }
            totalList.add(rec);

            counts15[typeIndex][genderIndex][TOTAL]++;

            if (isIdea) {
                String ideaKey = school + "." + group + "." + gender + ".idea";
                List ideaList = (List) map15.get(ideaKey);

                if (ideaList == null) {
                    ideaList = new ArrayList();
                    map15.put(ideaKey, ideaList);
                }

                ideaList.add(rec);
                counts15[typeIndex][genderIndex][IDEA]++;
            }

            if (isLep) {
                if (isLep) {
                    String lepKey = school + "." + group + "." + gender + ".lep";
                    List lepList = (List) map15.get(lepKey);

                    if (lepList == null) {
                        lepList = new ArrayList();
                        map15.put(lepKey, lepList);
                    }

                    lepList.add(rec);
                }

                counts15[typeIndex][genderIndex][LEP]++;
            }
        }

        dlg.dispose();

        // write counts to graduation tables, appended to the rows built for table 14

        for (int i = MATH; i <= SCIENCE; i++) {
            for (int j = MALE; j <= FEMALE; j++) {
                // This reads row counter[0] from the shared list. doModel added four rows per
                // school, and this loop advances counter[0] four times, so the school's rows are
                // reached in the same order.
                List list = (List) data.get(counter[0]);
                list.add(district);
                list.add(school);
                // Here i is used as the type index. The Mathematics M and F rows get the Diploma
                // counts, and the Science M and F rows get the Certificate counts.
                list.add(TYPE_LABELS[i]);
                list.add(GENDER_LABELS[j]);

                // The values for INDIAN to LEP take row positions 19 to 26, after the four label
                // values appended above.
                for (int k = INDIAN; k <= LEP; k++) {
                    list.add(new Integer(counts15[i][j][k]));
                }
                
                list.add(districtName);
                list.add(schoolName);
                list.add("" + numTypes);
                
                // Advancing the shared index here is what aligns the next school's call with its
                // own rows.
                counter[0]++;
            }
        }

        // This is the same school's flat row from doModel; the thirty-two counts and three names
        // appended here bring it to sixty-nine values.
        List freeList = (List) freeData.get(counter2[0]);

        for (int i = MATH; i <= SCIENCE; i++) {
            for (int j = MALE; j <= FEMALE; j++) {
                for (int k = INDIAN; k <= LEP; k++) {
                    freeList.add(new Integer(counts15[i][j][k]));
                }
            }
        }

        // These last three values fill the District Name, School Name and Types positions at the
        // end of freeHead.
        freeList.add(districtName);
        freeList.add(schoolName);
        freeList.add("" + numTypes);

        // One flat row was added per school in doModel, so the flat index advances once per call.
        counter2[0]++;
        rs.close();
    }

    /**
     * This counts course rows with group 3 or 5 whose cocomm matches any of the non-blank codes,
     * excluding cocomm values that end in O. The result becomes numTypes for every row of the run.
     */
    private int determineNumTypesAP() throws SQLException {
        // The LIKE clauses are built and bound in the same way as in initPS, except that the
        // placeholders here start at 1 because no other parameters come first.
        String s = "select count(*) from courses where not cocomm like '%O' and ( ";

        for (int i = 0; i < codes.length; i++) {
            String code = (String) codes[i];

            if (code.trim().length() != 0)
                s += " cocomm like ? or";
        }

        // drop the trailing "or"
        s = s.substring(0, s.length() - 2);

        s += ") and cogroup in (  3, 5 ) ";

        PreparedStatement st = master.getConnection().prepareStatement(s);

        int codeParam = 1;
        for (int j = 0; j < codes.length; j++) {
            String code = (String) codes[j];

            if (code.trim().length() != 0)
                st.setString(codeParam++, "%" + code + "%");
        }

        ResultSet rs = st.executeQuery();

        rs.first();

        // The single count is read by the column label count.
        int i = rs.getInt("count");
        rs.close();
        st.close();

        return i;
    }

    // 0 = diploma, 1 = certificate, 2 = neither
    private int hasDiploma(Record rec) {
        // Record fields are never null here, because Record turns nulls into "", and stgrade,
        // stfcode and stlcode are all in the student query.
        String grade = rec.get("stgrade");
        String[] certLcodes = { "62", "84", "85" }; // lcode for certification
        List lCodeList = Arrays.asList(certLcodes);
        String failcodes = "LEHGNMUF"; // any withdrawal code other than "P"
        String fcode = rec.get("stfcode");
        String lcode = rec.get("stlcode");
        
        // For grade 12: a certificate leave code (62, 84 or 85) means certificate. Otherwise a
        // withdrawal code, or any leave code that is not blank and not 61, means neither.
        // Otherwise the student has a diploma. For example, lcode 61 with a blank fcode gives 0.
        if ( grade.equals("12") ) {
          if( lCodeList.contains(lcode) ){
            return 1;
          }
          
          else if( ( fcode != null && fcode.trim().length() != 0 && failcodes.indexOf(fcode.trim()) != -1 )
               || (lcode != null && lcode.trim().length() != 0 && !lcode.equals("61") ) )  { 
            // A withdrawal code matches when its trimmed text occurs anywhere in LEHGNMUF; for
            // example, G matches.
            return 2;
          }
          else return 0;
        }
        else {
          // For other grades, only leave code 61 combined with a withdrawal code counts as a
          // certificate; for example, lcode 61 with fcode L gives 1, and all other cases give 2.
          if(lcode.equals("61") && (fcode != null && fcode.trim().length() != 0
              && failcodes.indexOf(fcode.trim()) != -1) ) {
            return 1;
          }
          else return 2;
          
        }
    }
    

    /**
     * For example, code "1" gives 4 (BLACK) and "0" gives 5 (WHITE). These are the same labels
     * DetailModel shows for those codes.
     */
    private int convertEthnic(String code) {
        int temp = scUtility.parseInt(code);
        return 5 - temp;
    }

    private void printButton_actionPerformed() {
        System.out.println("Print button clicked.");
        // This prints the flat rows from the last completed run, not the contents of the visible
        // tab.
        buildReport();
    }

    private void termsButton_actionPerformed() {
        JDialog d = master.doTerms();
        d.show();

    }

    private void helpButton_actionPerformed() {
        System.out.println("Help button clicked.");

        miscHelpBox help = new miscHelpBox(this, "OCR Table 14 and 15", "[ocr1415]", "txt/ocr14help.txt", true);
        help.show();
    }

    private void quitButton_actionPerformed() {
        System.out.println("Quit button clicked.");
        dispose();
    }

    /**
     * This runs on QUIT and when the window closes. It stops running loops through continu, closes
     * the two statements and drops map. If the statements were never prepared, the exception is
     * caught and printed after the frame is already disposed.
     */
    public void dispose() {
        super.dispose();
        try {
            continu = false;
            get1PS.close();
            get2PS.close();
            map.clear();
            map = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a read-only model over a list of row lists, where each inner list holds one row's
     * cells in column order. Listeners are not kept, so a change is shown by installing a new
     * model rather than editing this one.
     */
    private class MyTableModel implements TableModel {
        private List data;

        private String[] head;

        MyTableModel(List data, String[] head) {
            this.data = data;
            this.head = head;
        }

        /**
         * Without data the model reports one row of empty strings under the given headers.
         */
        MyTableModel(String[] head) {
            this.head = head;
        }

        public void addTableModelListener(TableModelListener l) {
        }

        /**
         * The column class comes from the value in the first row, so count columns report Integer
         * and label columns String.
         */
        public Class getColumnClass(int columnIndex) {
            if (data != null && !data.isEmpty()) {
                return ((List) data.get(0)).get(columnIndex).getClass();
            } else {
                return String.class;
            }
        }

        public int getColumnCount() {
            return head.length;
        }

        public String getColumnName(int columnIndex) {
            return head[columnIndex];
        }

        public int getRowCount() {
            if (data != null) {
                return data.size();
            } else {
                return 1;
            }
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            if (data != null) {
                return ((List) data.get(rowIndex)).get(columnIndex);
            } else {
                return "";
            }
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        public void removeTableModelListener(TableModelListener l) {
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        }
    }

    /**
     * This is a snapshot of the result set's current row, mapping each column name to its trimmed
     * text with nulls stored as "". It stays valid after the cursor moves or the result set
     * closes.
     */
    public class Record {
        private Map fields;

        private ResultSetMetaData metaData;

        private int columnCount;

        public Record(ResultSet rs) throws SQLException {
            // The instance is new here, so metaData is always null at this point and is read from
            // rs for every record.
            if (metaData == null) {
                metaData = rs.getMetaData();
                columnCount = metaData.getColumnCount();
            }

            fields = new TreeMap();

            for (int i = 1; i <= columnCount; i++) {
                String columnName = metaData.getColumnName(i);
                // Values are looked up by the names the driver reports, and get must be called
                // with those same names, such as stsidno.
                String value = rs.getString(columnName);

                value = (value == null ? "" : value.trim());
                fields.put(columnName, value);
            }
        }

        public String get(String field) {
            return (String) fields.get(field);
        }
    }

    /**
     * This modal picker lists the entries read for the honors key. OK replaces the outer codes
     * with the first character of each selected entry and sets result 0; Cancel sets result 1.
     * Closing the window leaves result at 0 and codes unchanged.
     */
    private class CodeDialog extends JDialog implements ActionListener {
        private Vector data;

        private int result;

        private JButton okButton = new stButton("OK", "Click to accept codes.");

        private JButton cancelButton = new stButton("Cancel", "Click to cancel.");

        private JList list;

        CodeDialog() {
            super(OCRTable14and15.this, "Code Select", true);
            // The entries are read once, when the dialog is created.
            data = scUtility.readFileVector("[honors,nullable]");

            init();
        }

        private void init() {
            Container c = getContentPane();
            setSize(300, 300);
            setLocation(250, 150);
            c.add(buildCenterPanel(), BorderLayout.CENTER);
            c.add(buildSouthPanel(), BorderLayout.SOUTH);
        }

        private JPanel buildSouthPanel() {
            JPanel panel = new JPanel(new FlowLayout());
            panel.setBackground(scUtility.lightGreen2);
            panel.add(okButton);
            panel.add(cancelButton);

            okButton.addActionListener(this);
            cancelButton.addActionListener(this);

            return panel;
        }

        private JPanel buildCenterPanel() {
            JPanel panel = new JPanel(new BorderLayout());

            list = new JList(data);

            JScrollPane scroll = new JScrollPane(list);
            panel.add(scroll, BorderLayout.CENTER);

            return panel;
        }

        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();

            if (o == okButton) {
                // With nothing selected, codes becomes an empty array, which makes showSetup ask
                // for codes again at the end of setup.
                codes = list.getSelectedValues();

                // keep only the first character of each selected entry
                for (int i = 0; i < codes.length; i++) {
                    if(( (String) codes[i]).length() > 0)
                    codes[i] = ( (String) codes[i]).substring(0, 1);
                }

                result = 0;
            } else if (o == cancelButton) {
                result = 1;
            }

            dispose();
        }

        /**
         * showSelectDialog reads this after the modal dialog returns.
         */
        public int getResult() {
            return result;
        }
    }

    /**
     * This binds district, school, student ID and db, and the setup as-of date into all four date
     * placeholders. It returns a Record of the last matching row, or null when there is none.
     */
    public Record getSpedInfo(String district, String school, String sidno) throws SQLException {
        spedInfoPS.setString(1, district);
        spedInfoPS.setString(2, school);
        spedInfoPS.setString(3, sidno);
        // db is the database value taken from the setup dialog.
        spedInfoPS.setString(4, db);
        spedInfoPS.setDate(5, SQLasOfDate);
        spedInfoPS.setDate(6, SQLasOfDate);
        spedInfoPS.setDate(7, SQLasOfDate);
        spedInfoPS.setDate(8, SQLasOfDate);

        ResultSet rs = spedInfoPS.executeQuery();
        Record rec = null;

        rs.beforeFirst();

        // the last matching row wins
        while (rs.next()) {
            rec = new Record(rs);
        }

        rs.close();
        // With no matching rows the loop never runs and rec is null, which doModel and doModel15
        // treat as not IDEA.
        return rec;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    /**
     * Only mouse release is handled, so a click opens the detail list after the selection has
     * moved to the cell under the pointer.
     */
    public void mouseReleased(MouseEvent e) {
        Object o = e.getSource();

        if (o == table14)
            table14_mouseReleased();
        else if (o == table15)
            table15_mouseReleased();
    }
    
    /**
     * This rebuilds a map key from the selected row and column. The School and Sex cells are used
     * as they are, the AP Class label is turned back into group 3 or 5, and the column title gives
     * the category suffix. The matching Record list then opens in a detail dialog.
     */
    private void table14_mouseReleased() {
      
      int row = table14.getSelectedRow();
      int col = table14.getSelectedColumn();
      String title = table14.getColumnName(col);
      
      TableColumnModel tcm = table14.getColumnModel();
      // Columns are found by identifier in the column model, which gives view positions that agree
      // with the view-based getValueAt below.
      int schoolCol = tcm.getColumnIndex("School");
      String school = (String) table14.getValueAt(row, schoolCol);
      
      int typeCol = tcm.getColumnIndex("AP Class");
      String type = (String) table14.getValueAt(row, typeCol);
      
      // Mathematics maps back to group 3 and any other label to 5, which is the reverse of the
      // labels doModel wrote.
      if(type.equals("Mathematics")) {
        type = "3";
      }
      
      else { 
        type = "5";
      }
      
      int genCol = tcm.getColumnIndex("Sex");
      String gender = (String) table14.getValueAt(row, genCol);
      
      String eth;
      
      // Each ethnic title becomes its index digit, Total becomes all and IDEA becomes idea; any
      // other title, including School or Sex, falls through to lep.
      if( title.equals("American Indian") ) {
        eth = "" + INDIAN;
      }
      
      else if( title.equals("Asian") ) {
        eth = "" + ASIAN;
      }
      
      else if( title.equals("Hispanic") ) {
        eth = "" + HISPANIC;
      }
      
      else if( title.equals("Black") ) {
        eth = "" + BLACK;
      }
      
      else if( title.equals("White") ) {
        eth = "" + WHITE;
      }
      
      else if( title.equals("Total") ) {
        eth = "all";
      }
      
      else if( title.equals("IDEA") ) {
        eth = "idea";
      }
      
      else {
        eth = "lep";
      }
      
      // For example, a click on the Hispanic cell of the Mathematics F row for school 010 gives
      // the key 010.3.F.3.
      String key = school + "." + type + "." + gender + "." + eth;
      System.out.println(key);
      // A key that was never filed gives null, which DetailModel shows as an empty list.
      Collection c = (Collection) map.get(key);
      
      TableModel m = new DetailModel(c);
      showDetail(m, key);
      
    }
    
    /**
     * This works like table14_mouseReleased but uses the dotted column names and looks the key up
     * in map15.
     */
    private void table15_mouseReleased() {
      
      int row = table15.getSelectedRow();
      int col = table15.getSelectedColumn();
      String title = table15.getColumnName(col);
      
      TableColumnModel tcm = table15.getColumnModel();
      int schoolCol = tcm.getColumnIndex("School.");
      String school = (String) table15.getValueAt(row, schoolCol);
      
      int typeCol = tcm.getColumnIndex("Type.");
      // The Type. cell holds Diploma or Certificate, the same text doModel15 used in its keys, so
      // no conversion is needed.
      String type = (String) table15.getValueAt(row, typeCol);
      
      int genCol = tcm.getColumnIndex("Sex.");
      String gender = (String) table15.getValueAt(row, genCol);
      
      String eth;
      
      if( title.equals("American Indian.") ) {
        eth = "" + INDIAN;
      }
      
      else if( title.equals("Asian.") ) {
        eth = "" + ASIAN;
      }
      
      else if( title.equals("Hispanic.") ) {
        eth = "" + HISPANIC;
      }
      
      else if( title.equals("Black.") ) {
        eth = "" + BLACK;
      }
      
      else if( title.equals("White.") ) {
        eth = "" + WHITE;
      }
      
      else if( title.equals("Total.") ) {
        eth = "all";
      }
      
      else if( title.equals("IDEA.") ) {
        eth = "idea";
      }
      
      else {
        eth = "lep";
      }
      
      // For example, a click on Total. in a Diploma M row of school 010 gives the key
      // 010.Diploma.M.all.
      String key = school + "." + type + "." + gender + "." + eth;
      System.out.println(key);
      Collection c = (Collection) map15.get(key);
      
      TableModel m = new DetailModel(c);
      showDetail(m, key);
      
    }
    
    private void table_mouseReleased ( JTable table ) {
      
      int row = table.getSelectedRow();
      int col = table.getSelectedColumn();
      String title = table.getColumnName(col);
      
      TableColumnModel tcm = table.getColumnModel();
      int schoolCol = tcm.getColumnIndex("School");
      String school = (String) table.getValueAt(row, schoolCol);
      
      int typeCol = tcm.getColumnIndex("AP Class");
      String type = (String) table.getValueAt(row, typeCol);
      
      if(type.equals("Mathematics")) {
        type = "3";
      }
      
      else { 
        type = "5";
      }
      
      int genCol = tcm.getColumnIndex("Sex");
      String gender = (String) table.getValueAt(row, genCol);
      
      String eth;
      
      if( title.equals("American Indian") ) {
        eth = "" + INDIAN;
      }
      
      else if( title.equals("Asian") ) {
        eth = "" + ASIAN;
      }
      
      else if( title.equals("Hispanic") ) {
        eth = "" + HISPANIC;
      }
      
      else if( title.equals("Black") ) {
        eth = "" + BLACK;
      }
      
      else if( title.equals("White") ) {
        eth = "" + WHITE;
      }
      
      else if( title.equals("Total") ) {
        eth = "all";
      }
      
      else if( title.equals("IDEA") ) {
        eth = "idea";
      }
      
      else {
        eth = "lep";
      }
      
      String key = school + "." + type + "." + gender + "." + eth;
      System.out.println(key);
      Collection c = (Collection) map.get(key);
      
      TableModel m = new DetailModel(c);
      showDetail(m, key);
    }

    /**
     * This opens a non-modal dialog that lists the given Records, with column headers that sort on
     * click. Releasing the mouse on a row opens the student popup, and Print sends the table to
     * miscPrintFreeReport.
     */
    private void showDetail(TableModel m, String key) {
        final JDialog d = new JDialog(this, "Detail: " + key + " (school.group code.gender.eth)", false);
        d.setSize(800, 570);

        Container c = d.getContentPane();
        // TableSorter wraps the model so header clicks reorder rows without changing the
        // DetailModel.
        TableSorter s = new TableSorter(m);
        final JTable t = new JTable(s);
        s.addMouseListenerToHeaderInTable(t);

        // sortable headers; clicking a row opens the student's details
        final TableColumnModel tcm = t.getColumnModel();
        // Values are read through the sorted table using view indices, so the popup shows the
        // student in the selected row as displayed.
        t.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                // The columns are found by their DetailModel header names.
                int lnameCol = tcm.getColumnIndex("Last Name");
                int fnameCol = tcm.getColumnIndex("First Name");
                int sidCol = tcm.getColumnIndex("Sidno");
                int schoolCol = tcm.getColumnIndex("School");
                int gdCol = tcm.getColumnIndex("Grade");
                int row = t.getSelectedRow();
                
                String name = (String) t.getValueAt(row, lnameCol) + 
                  ", " + (String) t.getValueAt(row, fnameCol);
                String sidno = (String) t.getValueAt(row, sidCol);
                String grade = (String) t.getValueAt(row, gdCol);
                String school = (String) t.getValueAt(row, schoolCol);
               
                // The popup is given the setup year and district together with the clicked
                // student's name, ID, grade and school.
                AtPopupGrayBox popup = new AtPopupGrayBox(
                  name, sidno, grade, year, false, false, master, district, school);
              }
          }
        );

        // widths has more entries than DetailModel's eleven columns; only the first eleven are
        // used.
        int[] widths = { 90, 90, 60, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };
        int size = tcm.getColumnCount();
        String[] tips = { "Last Name", "First Name", "Middle Name", "Teacher", "Sidno", "School", "Ethnic", "Sex",
            "Grade", "SBLC", "LCODE" };

        for (int i = 0; i < size; i++) {
            TableColumn tc = tcm.getColumn(i);
            tc.setPreferredWidth(widths[i]);
            // The columns have no renderer set, so each column gets its own new
            // DefaultTableCellRenderer, which carries that column's tip and alternating
            // background.
            JComponent jc = (JComponent) tc.getCellRenderer();
            jc = (jc == null ? new DefaultTableCellRenderer() : jc);
            jc.setToolTipText(tips[i]);
            jc.setBackground((i % 2 == 0) ? scUtility.lightGreen2 : Color.white);
            tc.setCellRenderer((DefaultTableCellRenderer) jc);
        }

        JScrollPane sc = new JScrollPane(t);
        c.setLayout(new BorderLayout());
        c.add(sc, BorderLayout.CENTER);

        sc.getViewport().setBackground(Color.white);

        JPanel buttonPanel = new JPanel(new FlowLayout());
        JButton okButton = new stButton("OK", "Click to close this dialog.");
        final JButton printButton = new stButton("Print", "Click to print this table.");

        buttonPanel.add(okButton);
        buttonPanel.add(printButton);

        c.add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.setBackground(scUtility.lightGreen2);

        // OK closes only this detail dialog; the main tables and maps are unchanged.
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                d.dispose();
                System.gc();
            }
        });

        // The table passed in is the sorted view, so the printout follows the current sort order,
        // with the key as the subheader.
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] printRow = null;

                String header = "Table 13. Student Assignment";
                String subheader = key;
                String grade = "various";
                String program = "OCRTable13.java v03.21.05.1 AC";
                String district_ = "District: " + district;
                String left1 = "";
                String left2 = "";
                String left3 = "";
                
                new miscPrintFreeReport(t, printRow, false, header, subheader, "School: All", grade, program, district_, left1, left2, left3);
            }
        });

        d.setVisible(true);
        System.gc();
    }

    /**
     * This is a read-only model over a collection of Records: row i is the i-th Record, and column
     * j shows its field elements[j]. Ethnic codes 0 to 4 are shown as names.
     */
    private class DetailModel implements TableModel {
        private String[] head = { "Last Name", "First Name", "Middle Name", "Teacher", "Sidno", "School", "Ethnic", "Sex",
            "Grade", "SBLC", "LCODE" };

        /**
         * This array runs parallel to head: each database column name feeds the header at the same
         * position.
         */
        private String[] elements = { "stlname", "stfname", "stmidname", "sthomeroom", "stsidno", "stschool", "stethnic",
            "stgender", "stgrade", "stfcode", "stlcode" };

        private Object[] data;

        /**
         * A null collection, which comes from a key that was never filed, is replaced by an empty
         * list, so the dialog shows zero rows.
         */
        DetailModel(Collection data) {
            if (data == null) {
                data = new ArrayList();
            }

            // The collection is copied to an array once, so rows keep the order of the filing
            // list.
            this.data = data.toArray();
        }

        public void addTableModelListener(TableModelListener l) {
        }

        public Class getColumnClass(int columnIndex) {
            return "".getClass();
        }

        public int getColumnCount() {
            return head.length;
        }

        public String getColumnName(int columnIndex) {
            return head[columnIndex];
        }

        public int getRowCount() {
            return data.length;
        }

        /**
         * An exception while reading a field is printed, and the cell falls back to the empty
         * string.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            String name = getColumnName(columnIndex);
            String value = "";

            try {
                value = ( (Record) data[rowIndex]).get(elements[columnIndex]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Ethnic codes 0 to 4 are shown as names, matching convertEthnic's order; any other
            // value is shown as stored.
            if (name.equals("Ethnic")) {
                if (value.equals("0")) {
                    return "White";
                }

                if (value.equals("1")) {
                    return "Black";
                }

                if (value.equals("2")) {
                    return "Hispanic";
                }

                if (value.equals("3")) {
                    return "Asian";
                }

                if (value.equals("4")) {
                    return "Native American";
                }
            }

                return value;
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        public void removeTableModelListener(TableModelListener l) {
        }

        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        }
    }
}
