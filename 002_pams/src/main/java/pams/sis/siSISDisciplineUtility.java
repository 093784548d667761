/*
 * Reads a fixed-width sis001 file line by line, keeps each 090 record with an action code from 2
 * to 7 as a detail row, and counts those records per school by action type and by regular or
 * special education. The constructor runs setupDialog (only when no path is given), gatherData and
 * disciplineSummaryInit in that order, then shows a per-school table that ends in a Total row.
 * Pressing a cell there opens a CellClickTable, whose summary methods recount detailData into
 * per-grade arrays split by ethnicity, gender and education type; pressing a cell in those opens a
 * studentList with the matching records. These windows pass their choices through shared fields
 * (schoolNumber, schoolName, regularEd, specialEd, grade, ethnicCol, genderCol, edCol and the
 * selected*S filters), so each step must set them before the next one reads them.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscPrintJTable;
import pams.sis.utilities.JPamsCalendar;

/**
 * The frame itself holds the per-school control table. When the constructor gets no Master, m
 * stays null, and every close path then calls System.exit instead of dispose, so the utility can
 * also run on its own.
 */
public class siSISDisciplineUtility  extends JFrame
{

   /**
    * When true, gatherData, the two HTB-to-vector methods and createSchoolNames_hmp print their
    * counters, keys and counts to standard output; nothing else changes.
    */
   private boolean debug = false;
    /**
     * The same text is also written as literals in getVersion and in the three print handlers, so
     * changing it here alone does not change the title or the printed reports.
     */
    private final String VERSION = "siSISDisciplineUtility v06.17.08 QXZ";
    /**
     * Colours shared by every window: greenColor for panel backgrounds, darkBlue for buttons at
     * rest, mediumGreen for buttons under the pointer, yellowColor for the setup dialog and its
     * button text.
     */
    private Color greenColor = new Color(138, 185, 176);
    private Color darkBlue = new Color(149, 181, 234);
    private Color mediumGreen = new Color(108, 255, 146);
    private Color yellowColor = new Color(250, 251, 206);
    private Color lightYellowColor = new Color(253, 255, 221);
    private Color lightGreenColor = new Color(227, 255, 221);
//Security Vars    
    private Master m = null;
    private boolean hasKP = false;
    /**
     * Starts as "RW"; the constructor's security block stops the setup only when this holds "NA"
     * and the Master's pk flag is "Y".
     */
    private String Permit = "RW";
    /**
     * Set to true by the setupDialog Browse button, to false by its Quit button, or to true
     * directly when the constructor gets a path; the data is read and the window built only when
     * it is true.
     */
    private boolean returnValue = false;
    private Vector disciplineHeadings;
    /**
     * Filled by gatherData with one Vector per school (the school key followed by 21 count
     * strings) and a final Total row; discipline_dft wraps it as the main table's data.
     */
    private Vector disciplineRows;
    /**
     * Record counters keyed on the type code in columns 7-10: 010 lines, 040 lines, counted 090
     * lines (actions 2 to 7) and 110 lines. enrollment, discipline and activeEnrollment feed the
     * main window labels and its print header.
     */
    private int demographic = 0;
    private int enrollment = 0;
    private int discipline = 0;
    private int classrecord = 0;
    /**
     * Set by every 010 record and cleared by the first following 040 record that counts as active,
     * or by a counted 090 record, so at most one 040 record after each 010 record adds to
     * activeEnrollment.
     */
    private boolean first = false;
    private int activeEnrollment = 0;
    /**
     * Maps each three-character school code to an int[22] laid out like the main table: slot 0
     * unused, slots 3*(action-2)+1, +2 and +3 for RegEd, SpEd and Sum of actions 2 to 7, then 19,
     * 20 and 21 for the RegEd, SpEd and overall totals.
     */
    private HashMap disciplineHTB = new HashMap(20);
    /**
     * Filled by createSchoolNames_hmp with district code plus school code as the key and the
     * sponsor name as the value.
     */
    private HashMap school_Name_hmp = new HashMap(45, 0.7F);
    private DefaultTableModel discipline_dft;
    private TableSorter disciplineSorter;
    /**
     * sumSorter wraps the single-table summaries; sum2Sorter to sum7Sorter wrap the tab tables for
     * actions 2 to 7. All of them are replaced each time a summary is built, so they always refer
     * to the latest summary window.
     */
    private TableSorter sumSorter;
    private TableSorter sum2Sorter;
    private TableSorter sum3Sorter;
    private TableSorter sum4Sorter;
    private TableSorter sum5Sorter;
    private TableSorter sum6Sorter;
    private TableSorter sum7Sorter;
    private JPanel disciplinePNL = new JPanel(new BorderLayout());
    private JButton disciplinePrintBTN = new JButton("Print");
    private JButton disciplineQuitBTN = new JButton("Close");
    private JLabel discipline1LBL = new JLabel("", SwingConstants.CENTER);
    private JLabel discipline2LBL = new JLabel("", SwingConstants.CENTER);
    private JLabel discipline3LBL = new JLabel("", SwingConstants.CENTER);
    private JTable disciplineJTable;
    private JScrollPane disciplineJTableSP = new JScrollPane();
    private DefaultTableCellRenderer greenColorRenderer = new DefaultTableCellRenderer();
    /**
     * Scratch row reused while gatherData builds disciplineRows; after the loop it is reassigned
     * to the Total row.
     */
    private Vector disciplineData;
    /**
     * One Vector per counted 090 record holding eleven fields in the order of the first eleven
     * detailDataHeaders names. Every reader looks a field up with detailDataHeaders.indexOf(name),
     * so the header order and the order gatherData adds the fields must stay the same.
     */
    private Vector detailData = new Vector(1, 1);
    private Vector detailDataHeaders = new Vector(1, 1);
    /**
     * Six action types (2 to 7) with three columns each; countSISTypeEdType places the totals
     * right after them, at 6*3+1 = 19 for RegEd, 20 for SpEd and 21 for the overall count.
     */
    private int numberOfDiscTypes = 6;
    private JTable disciplineSumJTable;
    private JScrollPane disciplineSumJTableSP = new JScrollPane();
    private JPanel disciplineSumPNL = new JPanel(new BorderLayout());
    /**
     * Grade-to-counts map for the single-table summaries. Each summary method puts fresh zeroed
     * arrays in it before counting, so a second summary never adds onto the first; sum2HTB to
     * sum7HTB are the same per action type for the tabbed summaries.
     */
    private HashMap sumHTB = new HashMap(20);
    
    private HashMap sum2HTB = new HashMap(20);
    private HashMap sum3HTB = new HashMap(20);
    private HashMap sum4HTB = new HashMap(20);
    private HashMap sum5HTB = new HashMap(20);
    private HashMap sum6HTB = new HashMap(20);
    private HashMap sum7HTB = new HashMap(20);
    private String[] usEthnicCodes = {"0","1","2","3","4"};
    private String[] themEthnicCodes = {"5","4","3","2","1"," "};
    /**
     * The file's ethnic code is found in DOEEthnicCodeV and replaced by the entry at the same
     * index in JPamsEthnicCodeV, which then serves as the ethnicity block index: "5" gives "0",
     * "4" gives "1" and "1" gives "4". The sixth file code " " and any code not listed have no
     * partner at that index, so elementAt throws.
     */
    private Vector DOEEthnicCodeV = new Vector(new ArrayList(Arrays.asList(themEthnicCodes)));
    private Vector JPamsEthnicCodeV = new Vector(new ArrayList(Arrays.asList(usEthnicCodes)));
    /**
     * Tables rebuilt by the summary methods. The CellClickTable print handler reads these fields
     * to find the table on the visible tab, so it always looks at the most recently built set.
     */
    private JTable sumJTable = new JTable();
    private JTable sum2JTable = new JTable();
    private JTable sum3JTable = new JTable();
    private JTable sum4JTable = new JTable();
    private JTable sum5JTable = new JTable();
    private JTable sum6JTable = new JTable();
    private JTable sum7JTable = new JTable();
    /**
     * Created from Master.getConnection() in the constructor; a failure is shown in a dialog and
     * printed, and setup goes on without it.
     */
    private Statement statement;
    /**
     * Sped flag of the last 040 record read. gatherData copies it into each following 090 detail
     * row, and countSISTypeEdType treats "1" or "2" as special education and anything else as
     * regular.
     */
    private String spedFlag = "";
    /**
     * During gatherData this is the school code of the current 090 record and the key into
     * disciplineHTB; the summary and student loops later reuse it as a scratch variable for each
     * detail row's school field.
     */
    private String schoolNumberAndName = null;
    private String school = null;
    private String district = null;
    /**
     * Headings of the 43-column tables: Grade, then seven columns per ethnicity block (male RegEd,
     * SpEd, Sum, female RegEd, SpEd, Sum, block total) and seven all-ethnicity totals. The order
     * must match the slots filled by incrementAllEdHTB and the column tests in
     * setBooleansAllEdTypes.
     */
    private Vector allEdDetailHeadingsV = new Vector(Arrays.asList(new String[]{"Grade", "White-\nMale-RegEd", "White-\nMale-SpEd", "White-\nMale-Sum", "White-\nFemale-RegEd", "White-\nFemale-SpEd", "White-\nFemale-Sum", "White-\n-Total", "Black-\nMale-RegEd", "Black-\nMale-SpEd", "Black-\nMale-Sum", "Black-\nFemale-RegEd", "Black-\nFemale-SpEd", "Black-\nFemale-Sum", "Black-\nTotal", "Hispanic-\nMale-RegEd", "Hispanic-\nMale-SpEd", "Hispanic-\nMale-Sum", "Hispanic-\nFemale-RegEd", "Hispanic-\nFemale-SpEd", "Hispanic-\nFemale-Sum", "Hispanic-\n-Total", "Am. Indian-\nMale-RegEd", "Am. Indian-\nMale-SpEd", "Am. Indian-\nMale-Sum", "Am. Indian-\nFemale-RegEd", "Am. Indian-\nFemale-SpEd", "Am. Indian-\nFemale-Sum", "Am. Indian-\nTotal", "Asian-\nMale-RegEd", "Asian-\nMale-SpEd", "Asian-\nMale-Sum", "Asian-\nFemale-RegEd", "Asian-\nFemale-SpEd", "Asian-\nFemale-Sum", "Asian-\nTotal", "Total-\nMale-RegEd", "Total-\nMale-SpEd", "Total-\nMale-Sum", "Total-\nFemale-RegEd", "Total-\nFemale-SpEd", "Total-\nFemale-Sum", "Total"}));
    /**
     * Headings of the 19-column tables: Grade, then male, female and sum for each of five
     * ethnicity blocks and for the totals, matching incrementOneEdHTB's ethnicCol*3+genderCol
     * slots and the column tests in setBooleansOneEdType.
     */
    private Vector oneEdDetailHeadingsV = new Vector(Arrays.asList(new String[]{"Grade", "White-\nMale", "White-\nFemale", "White-\nSum", "Black-\nMale", "Black-\nFemale", "Black-\nSum", "Hispanic-\nMale", "Hispanic-\nFemale", "Hispanic-\nSum", "Am. Indian-\nMale", "Am. Indian-\nFemale", "Am. Indian-\nSum", "Asian-\nMale", "Asian-\nFemale", "Asian-\nSum", "Total-\nMale", "Total-\nFemale", "Total-\nSum"}));
    private String schoolName = "";
    /**
     * Set by CellClickTable from the pressed row. An empty schoolNumber makes every filter loop
     * take all schools, and schoolName is the text shown in the summary labels ("All Schools" for
     * the Total row).
     */
    private String schoolNumber = "";
    private String disciplineTypeS = "";
    /**
     * Display text and filter value pairs set by the setBooleans methods: the plain names go into
     * the studentList header labels, and the selected*S values filter detailData in studentList,
     * where "" means no filter on that field.
     */
    private String selectedDisciplineTypeS = "";
    private String gradeS = "";
    private String selectedGradeS = "";
    private String ethnicS = "";
    private String selectedEthnicS = "";
    private String genderS = "";
    private String selectedGenderS = "";
    private String edTypeS = "";
    private String selectedEdTypeS = "";
    /**
     * Set by the setBooleans methods; regularEd and specialEd are also set by CellClickTable and
     * read by the summary and student filters, where both true (or both false) lets every sped
     * flag through.
     */
    private boolean selectedGrade = false;
    private boolean regularEd = false;
    private boolean specialEd = false;
    private boolean selectedGender = false;
    private boolean selectedEthnic = false;
    private int rowCount = 0;
    private DefaultTableModel sumModel = new DefaultTableModel();
    private DefaultTableModel sum2Model = new DefaultTableModel();
    private DefaultTableModel sum3Model = new DefaultTableModel();
    private DefaultTableModel sum4Model = new DefaultTableModel();
    private DefaultTableModel sum5Model = new DefaultTableModel();
    private DefaultTableModel sum6Model = new DefaultTableModel();
    private DefaultTableModel sum7Model = new DefaultTableModel();
    private DefaultTableModel stuModel = new DefaultTableModel();
    /**
     * Both are replaced by each new studentList; the checkbox below is one shared object handed to
     * every student window's header listener.
     */
    private TableSorter stuSorter = new TableSorter(stuModel);
    JCheckBox stuDiscSummSorterCB = new JCheckBox();
    private JPamsCalendar jpamsCal;
    private Master master_;
    private TableColumnModel cm;
    /**
     * Row labels of the per-grade summaries in display order. Every loop over this array starts at
     * index 1, so "INF" gets no map key and no row; records in that grade are still counted under
     * MFP.
     */
    private String [] headersArray = {"INF","PreS","K","01","02","03","04","05","06","07","08","09","10","11","12","40","MFP","PreK","ADJ","22+"};    
    /**
     * Grade key of the record being counted, set by the summary loops and read by both increment
     * methods. The MFP steps overwrite it while one record is counted under several rows.
     */
    private String grade = null;
    /**
     * Columns 158-160 of the last 040 record read during gatherData; in the summaries a non-empty
     * value makes each PreS record count again under PreK and ADJ.
     */
    private String pCode = null;
    /**
     * Cell coordinates shared with the increment methods. genderCol is 0 or 1 in the 43-slot
     * layout and 1 or 2 in the 19-slot layout; edCol is 1 for regular and 2 for special education;
     * numGender*sumCol+1 = 7 is the width of one ethnicity block in the 43-slot arrays.
     */
    private int ethnicCol = 0;
    private int genderCol = 0;
    private int numGender = 2;
    private int edCol = 0;
    private int sumCol = 3;
    /**
     * Main-table column of the last pressed cell; the CellClickTable print handler uses it to
     * decide whether to look for a tab table or to print sumJTable.
     */
    private int myselectedColumn = 0;
    JTable stuJTable;
    /**
     * Column indexes of the main table, matching both the headings in disciplineSummaryInit and
     * the slots filled by countSISTypeEdType: actions 2 to 7 take three columns each starting at
     * 1, and the totals take 19 to 21.
     */
    static final int schoolNameCol = 0;
    static final int discType2RegEdCol = 1;
    static final int discType2SpEdCol = 2;
    static final int discType2SumCol = 3;
    static final int discType3RegEdCol = 4;
    static final int discType3SpEdCol = 5;
    static final int discType3SumCol = 6;
    static final int discType4RegEdCol = 7;
    static final int discType4SpEdCol = 8;
    static final int discType4SumCol = 9;
    static final int discType5RegEdCol = 10;
    static final int discType5SpEdCol = 11;
    static final int discType5SumCol = 12;
    static final int discType6RegEdCol = 13;
    static final int discType6SpEdCol = 14;
    static final int discType6SumCol = 15;
    static final int discType7RegEdCol = 16;
    static final int discType7SpEdCol = 17;
    static final int discType7SumCol = 18;
    static final int discTotalRegEdCol = 19;
    static final int discTotalSpEdCol = 20;
    static final int discTotalSumCol = 21;
    /**
     * Opened in the constructor before gatherData; createSchoolNames_hmp runs its sponsor query
     * through it.
     */
    private DataLink dlink = null;

    /**
     * Runs the whole setup: security check, file choice, reading, window building and sizing. A
     * null thePath asks the user for the file; a non-null one is read without any dialog.
     */
    public siSISDisciplineUtility(Master con, String thePath)
    {
     //DATA LINK    
        master_ = con;
        setIconImage(Toolkit.getDefaultToolkit().getImage("sis.gif"));
        
//Security Begin       
        if(con != null)
        {        
            m = con;
            // Only a Master whose pk flag is "Y" goes through the permission check; any other
            // value just sets Permit to "RW".
            if(m.pk.equalsIgnoreCase("Y")){
                System.out.println("Security Mode Activated");
                hasKP = true;
                // When Permit is "NA" a denial dialog is shown and the constructor returns before
                // the data link, the file and the window are set up; closing the dialog disposes
                // this never-shown frame.
                if(Permit.equals("NA"))
                {
                    JDialog messWindow = new JDialog();
                    messWindow.setTitle("PERMISSIONS BLOCK");
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(new Color(102, 153, 153));
                    JLabel WarningMessage = new JLabel("Permission Denied. Please See Your Administrator If You Feel this is Incorrect.");
                    WarningMessage.setForeground(new Color(250, 251, 206));
                    tempCon.add(WarningMessage);
                    messWindow.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            dispose();
                        }});
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.show();
                    return;
                }
            }else{
                Permit = "RW";
            }
        }
//Security End 
        
        //OPEN DATA LINK
        dlink = new DataLink(master_);
        // setupDialog is modal, so setVisible blocks until Browse or Quit hides it, and
        // returnValue then holds the choice. Browse only confirms; the file itself is picked later
        // in gatherData because thePath is still null there.
        if(thePath==null){
            setupDialog dia = new setupDialog();
            dia.setVisible(true);
        }
        else{
    	    returnValue=true;
        }
        // Quit from the dialog: a run without a Master ends the JVM, a run inside Master only
        // disposes this frame.
        if (!returnValue)
        {
            if (m==null) System.exit(0);
            else {dispose();dispose();}
        }
        else
        {
            try
            {
                 // This statement is kept in a field; the school-name query below goes through
                 // dlink instead.
                 statement = Master.getConnection().createStatement();
            }
            catch(Exception statementError)
            {
                JOptionPane.showMessageDialog(null, "Unable to initialize 'statement'.", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
                System.out.println("statementError is: " + statementError + " - in 'siSISDisciplineUtility'");
            }
            // gatherData must come before disciplineSummaryInit, which builds its table from
            // disciplineRows and its labels from the record counters. An exception from the window
            // building is printed and the frame is still sized and shown.
            boolean goAhead = gatherData(thePath);
            try
            {
                disciplineSummaryInit();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Fit the utility to the screen size less a small margin
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension t = getSize();
            // The frame fills the screen less 10 pixels of width and 60 of height and is placed at
            // (10, 1); on a 1280x1024 screen it becomes 1270x964.
            int swidth = (int) s.getWidth() - 10;
            int sheight = (int) s.getHeight() - 60;
            System.out.println();
            System.out.println();
            System.out.println();
            System.out.println();
            System.out.println("swidth is:  " + swidth);
            System.out.println("sheight is:  " + sheight);
            System.out.println("t.width is:  " + t.width);
            System.out.println("t.height is:  " + t.height);
            System.out.println();
            System.out.println();
            // The size set here is the one used; t is measured before it and its adjustments below
            // are not applied to the frame.
            setSize(new Dimension(swidth, sheight));
            setLocation(10, 1);
            doLayout();
            validate();

            if (t.width > s.width)
            {
                t.width = (int) ( (double) s.width * .90D);
            }

            if (t.height > s.height)
            {
            	t.height = (int) ( (double) ( (350 * s.width) / t.width) * .90D);
            }
            // The frame is made visible before goAhead is checked; when gatherData returned false
            // it is disposed right after.
            this.setVisible(true);

            // Closing the main window ends the JVM when running alone and only disposes this frame
            // inside Master.
            this.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    if (m==null) System.exit(0);
                    else dispose();
                }
            });

            // goAhead is false only when no file was chosen; a file that could not be read still
            // gives true and an empty table.
            if (goAhead)
            {
                validate();
                setVisible(true);
            }
            else
            {
                dispose();
            }
        }
    }
    
    //UNIFIED INITIALIZATION DIALOG
    private class setupDialog extends JDialog{
        private JButton continueBTN = new JButton("Browse");
        private JButton cancelBTN = new JButton("    Quit    ");
    
        /**
         * Modal welcome dialog whose only job is to store the user's choice in returnValue; the
         * close box does nothing (DO_NOTHING_ON_CLOSE), so one of the two buttons has to be used.
         */
        public setupDialog()
        {
            super.setTitle("Welcome to SIS Discipline Utility");
            // Modality makes the constructor's setVisible call wait until a button hides the
            // dialog.
            setModal(true);

            //LABELS
            JLabel instructionText = new JLabel("<html>This utility creates from the unzipped sis001 DOE file<br>count summaries and student rosters for Discipline data.<br>Select either 'Browse to File' to locate and open the sis001<br>DOE file or 'Quit' to exit this utility.<br></html>", SwingConstants.CENTER );
            instructionText.setFont(new Font("Arial", Font.BOLD, 12));
    
            getContentPane().setLayout(new BorderLayout());
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    
            //PANELS
            JPanel centerPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 35, 15));
            JPanel southPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 45, 15));
    
            //PANEL BACKGROUD COLORS
            centerPNL.setBackground(yellowColor);
            centerPNL.setBorder(BorderFactory.createLoweredBevelBorder());
            southPNL.setBackground(yellowColor);
    
            //ADD INSTRUCTION TEXT TO CENTER PANEL
            centerPNL.add(instructionText, SwingConstants.CENTER);
            
            //CONTINUE BUTTON VISUAL ELEMENTS
            continueBTN.setForeground(yellowColor);
            continueBTN.setFocusPainted(false);
            continueBTN.setBackground(darkBlue);
    
            //CANCEL BUTTON VISUAL ELEMENTS
            cancelBTN.setForeground(yellowColor);
            cancelBTN.setFocusPainted(false);
            cancelBTN.setBackground(darkBlue);
    
            //ADD BUTTONS TO SOUTH PANEL
            southPNL.add(continueBTN);
            southPNL.add(cancelBTN);
    
            //ADD PANELS TO CONTENT PANE
            getContentPane().add(centerPNL, BorderLayout.CENTER);
            getContentPane().add(southPNL, BorderLayout.SOUTH); //BUTTONS AT BOTTOM CENTER
    
            // Packs to the preferred size and centres it on the screen: a 400x200 dialog on a
            // 1280x1024 screen lands at (440, 412).
            doLayout();
            pack();
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = getSize();
            setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
            validate();
    
    
            //LISTENERS
            continueBTN.addMouseListener(new MouseAdapter(){
                // Hover swaps the colours: mediumGreen background with darkBlue text while the
                // pointer is over the button, back to darkBlue with yellow text when it leaves.
                public void mouseEntered(MouseEvent e){
                    continueBTN.setBackground(mediumGreen);
                    continueBTN.setForeground(darkBlue);
                }
    
                public void mouseExited(MouseEvent e){
                    continueBTN.setBackground(darkBlue);
                    continueBTN.setForeground(yellowColor);
                }    
            });
            
            cancelBTN.addMouseListener(new MouseAdapter(){
                public void mouseEntered(MouseEvent e){
                    cancelBTN.setBackground(mediumGreen);
                    cancelBTN.setForeground(darkBlue);
                }
    
                public void mouseExited(MouseEvent e){
                    cancelBTN.setBackground(darkBlue);
                    cancelBTN.setForeground(yellowColor);
                }    
            });
            
            // Hiding the modal dialog returns control to the blocked setVisible call in the
            // constructor, which then reads returnValue.
            continueBTN.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent theEvent){
                    setupDialog.this.setVisible(false);
                    returnValue = true;
                }
            });
    
            cancelBTN.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent anEvent){
                    setupDialog.this.setVisible(false);
                    returnValue = false;
                }
            });
        }
    }
    
    private String getVersion()
    {
        // Left-pads the title text with spaces to 80 characters so it stands apart from the window
        // title text; this 36-character text gets 44 spaces, and a text of 80 or more characters
        // would be returned as it is.
        String title = "siSISDisciplineUtility v06.17.08 QXZ";
        while (title.length() < 80)
        {
            title = " " + title;
        }

        return title;
    }

 
    /**
     * Reads the sis001 file, fills detailData with one row per counted 090 record and
     * disciplineHTB with per-school counts, then turns the counts into disciplineRows with a Total
     * row. Returns false only when no file was chosen; a read error is printed and still returns
     * true.
     */
    private boolean gatherData(String thePath)
    {
        boolean foundDiscipline = false;
        // Field names that every later lookup in detailData uses; their order must match the order
        // the fields are added to each row below. The twelfth name has no field in the rows and is
        // never looked up.
        detailDataHeaders.addElement("School Number");
        detailDataHeaders.addElement("Last Name");
        detailDataHeaders.addElement("First Name");
        detailDataHeaders.addElement("SSN");
        detailDataHeaders.addElement("Sidno");
        detailDataHeaders.addElement("Grade");
        detailDataHeaders.addElement("SIS Action");
        detailDataHeaders.addElement("Ethnic");
        detailDataHeaders.addElement("Gender");
        detailDataHeaders.addElement("Sped Flag");
        detailDataHeaders.addElement("Age");
        detailDataHeaders.addElement("Discipline Type");
        String[] codes =
        {"LEA", "15", "20", "24", "25", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "35","?", "Total"};
        ArrayList codeList = new ArrayList();
        codeList.addAll(Arrays.asList(codes));
        Vector CategoryHeadings = new Vector(codeList);

        disciplineRows = new Vector(20, 1);
        File tmp = null;
        // A path from the caller skips the chooser; the file is then opened without any existence
        // check.
        if(thePath != null)
        {
            tmp = new File(thePath);
        }
        else
        {
            // Without a path the user picks the file. A missing or unreadable file is only
            // reported on standard output; opening it then fails in the FileReader and lands in
            // the IOException handler.
            JFileChooser jfc = new JFileChooser();
            jfc.setDialogTitle("Browse to sis001 file location...");
                int ret = jfc.showOpenDialog(this);

		if(ret == JFileChooser.APPROVE_OPTION)
            {
                tmp = jfc.getSelectedFile();
                if(!tmp.exists())
                {
                    System.out.println("File doesn't exist.");
                }
                if(!tmp.canRead())
                {
                    System.out.println("File is read protected.");
                }
                else
                {
                    if(debug) System.out.println("File is there.");
                }
            }
            else
            {
                // Cancel in the chooser: alone, the JVM ends here; inside Master the frame is
                // disposed, tmp stays null, and the method returns false.
                if (m==null) System.exit(0);
                else {dispose();super.dispose();}
            }
        }

        // School names are loaded before the file is parsed; a SQL error there is only printed and
        // parsing goes on.
        createSchoolNames_hmp();

        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/DD");
        String asOfDate = df.format(new Date());

        // Everything below needs a file; with tmp null the method skips straight to returning
        // false.
        if(tmp != null)
        {
            try
            {
                FileReader fr = new FileReader(tmp);
                BufferedReader br = new BufferedReader(fr);
                String line = "";
                String age = null;
                String birthdateS = null;
                int birthdate = 0;
                String year = null;
                String priorYear = null;
                // This local hides the grade field. It holds the grade code of the last 040
                // record, and a 090 line read before any 040 line reaches grade.startsWith with
                // null and throws NullPointerException.
                String grade = null;
                int firstDayOfSchool = 0;
                // Lines are read in file order, and that order matters: each 090 record takes its
                // grade, sped flag and pCode from the last 040 record before it, and the start
                // date is cached across lines.
                while((line = br.readLine()) != null)
                {
                    // priorYear keeps the year of the last 090 record handled, since year only
                    // changes in that branch; the start date is fetched again only when the
                    // current 090 record's year differs from it.
                    priorYear = year;
                    Vector data = new Vector(15, 1);
                    // Only records with a recognized type code are handled. Lines shorter than 10
                    // characters carry no type code and are skipped.
                    if(line.length() < 10)
                    {
                        continue;
                    }
                    // The three-character type code sits in columns 7-10; a 010 line only bumps
                    // its counter and arms first for the active-enrollment test.
                    if(line.substring(7, 10).equals("010"))
                    {
                        demographic++;
                        first = true;
                    }
                    else if(line.substring(7, 10).equals("040"))
                    {
                        // A 040 line is active when it is the first one after a 010 line and
                        // columns 184-192 hold fewer than 8 non-blank characters. Lines must be
                        // long enough for every substring read here, or
                        // StringIndexOutOfBoundsException is thrown.
                        enrollment++;
                        if(first && line.substring(184, 192).trim().length() < 8)
                        {
                            activeEnrollment++;
                            first = false;
                        }
                        spedFlag = line.substring(143, 144).trim();
                        grade = line.substring(141, 143).trim();
                        pCode = line.substring(158, 160).trim();
                    }
                    else if(line.substring(7, 10).equals("090"))
                    {
                        // Only actions 2 to 7 are counted. Column 139 must hold a digit or
                        // Integer.parseInt throws NumberFormatException, which the IOException
                        // handler below does not catch.
                        if(Integer.parseInt(line.substring(139, 140)) == 2 || Integer.parseInt(line.substring(139, 140)) == 3 || Integer.parseInt(line.substring(139, 140)) == 4 || Integer.parseInt(line.substring(139, 140)) == 5 || Integer.parseInt(line.substring(139, 140)) == 6 || Integer.parseInt(line.substring(139, 140)) == 7)
                        {
                            // birthdate is stored as MMDDYYYY; rearrange it to YYYYMMDD
                            birthdateS = line.substring(102, 106).toString().trim() + line.substring(98, 100).toString().trim() + line.substring(100, 102).toString().trim();
                            // For the stored text 03021995 the rearranged string is 19950302, so
                            // dates can be compared and subtracted as plain integers.
                            birthdate = Integer.parseInt(birthdateS);
                            
                            // District and school are three characters each; the school code alone
                            // becomes the disciplineHTB key and the detail row's school field.
                            district = line.substring(125, 128);
                            school = line.substring(128, 131);
                            schoolNumberAndName = school; 
                            // year joins four characters from columns 116-118 and 120-122;
                            // together with the district it selects the calendar.
                            year = line.substring(116, 118) + line.substring(120, 122);
                            if(!year.equals(priorYear))
                            {
                                String dateFROMSchool = "";
                                // The start-date lookup uses the district and school of this
                                // record and the grade of the last 040 record; the result is
                                // reused for every following 090 record until year changes.
                                jpamsCal = new JPamsCalendar(master_, year, district);
                                dateFROMSchool = jpamsCal.getStartDate(district, school, grade, false);
                                // start date comes back as MMDDYYYY; rearrange it to YYYYMMDD
                                dateFROMSchool = dateFROMSchool.substring(4).trim() + dateFROMSchool.substring(0, 2).trim() + dateFROMSchool.substring(2, 4).trim();
                                // For 08152008 the rearranged text is 20080815, the same YYYYMMDD
                                // form as birthdate.
                                firstDayOfSchool = Integer.parseInt(dateFROMSchool);

                            }
                            // A start date that parses to 0 gives age "0" instead of going through
                            // calcAgeAsOfFirstDayOfSchool.
                            if (firstDayOfSchool == 0)
                            {
                              age = "0";          
                            }else
                            {
                              age = calcAgeAsOfFirstDayOfSchool(birthdate, firstDayOfSchool);
                            }
                            // Counted here only, after the action test, so discipline equals the
                            // number of rows in detailData.
                            discipline++;
                            // Fields are added in detailDataHeaders order. Names, SSN and Sidno
                            // keep their fixed-width padding here; studentList trims them when it
                            // builds its rows.
                            data.addElement(schoolNumberAndName);
                            data.addElement(line.substring(45, 65)) ; //Last Name
                            data.addElement(line.substring(68, 83)); //First Name
                            data.addElement(line.substring(27, 36)) ;//SSN
                            data.addElement(line.substring(10, 17)) ; //Sidno
                            // Grade codes 24, 20, 15, 35 and 25 become PreK, PreS, INF, Ungraded
                            // and K so they match the labels in headersArray; other codes such as
                            // 05 stay as read. Ungraded and INF have no grade row in the
                            // summaries.
                            if (grade.startsWith("24"))
                            {
                              data.addElement("PreK");
                            }  
                            else if (grade.startsWith("20"))
                            {
                              data.addElement("PreS");
                            } 
                            else if (grade.startsWith("15"))
                            {
                              data.addElement("INF");
                            }
                            else if (grade.startsWith("35"))
                            {
                              data.addElement("Ungraded");
                            }
                            else if (grade.startsWith("25"))
                            {
                              data.addElement("K");
                            }
                            else
                            {
                              data.addElement(grade);
                            }    
                        // SIS Action, Ethnic and Gender are single characters from columns 139,
                        // 107 and 106; the summaries parse the action back with Integer.parseInt.
                        data.addElement(line.substring(139, 140)) ; //SIS Action
                        data.addElement(line.substring(107, 108)) ; //Ethnic
                        data.addElement(line.substring(106, 107)) ; //Gender
                        data.addElement(spedFlag) ; //Sped Flag
                        data.addElement(age) ; //Age
                        
                        // The row is stored even if counting below fails, since it is added first.
                        detailData.addElement(data);

                            // A school's int[22] is created on its first record; Java already
                            // zeroes a new int array, so every slot starts at 0.
                            if (!disciplineHTB.containsKey(schoolNumberAndName))
                            {
                                int[] gradeDiscipline = new int[22];
                                gradeDiscipline[0] = 0;
                                gradeDiscipline[1] = 0;
                                gradeDiscipline[2] = 0;
                                gradeDiscipline[3] = 0;
                                gradeDiscipline[4] = 0;
                                gradeDiscipline[5] = 0;
                                gradeDiscipline[6] = 0;
                                gradeDiscipline[7] = 0;
                                gradeDiscipline[8] = 0;
                                gradeDiscipline[9] = 0;
                                gradeDiscipline[10] = 0;
                                gradeDiscipline[11] = 0;
                                gradeDiscipline[12] = 0;
                                gradeDiscipline[13] = 0;
                                gradeDiscipline[14] = 0;
                                gradeDiscipline[15] = 0;
                                gradeDiscipline[16] = 0;
                                gradeDiscipline[17] = 0;
                                gradeDiscipline[18] = 0;
                                gradeDiscipline[19] = 0;
                                gradeDiscipline[20] = 0;
                                gradeDiscipline[21] = 0;
                                
                                disciplineHTB.put(schoolNumberAndName, gradeDiscipline);
                            }    
                            // Counting must follow the map insert, because countSISTypeEdType
                            // fetches the array by schoolNumberAndName without checking for it.
                            countSISTypeEdType(line);
                            // A counted 090 record also clears first, so a 040 line after it no
                            // longer counts as active until the next 010 line.
                            first = false;
                    }
                    }
                    else if(line.substring(7, 10).equals("110"))
                    {
                        // 110 lines are only counted; their count is printed in debug mode.
                        classrecord++;
                    }
                }
            // HashMap order is arbitrary, so schools come out unordered here;
            // disciplineSummaryInit sorts the table on column 0 afterwards.
            Set keys = disciplineHTB.keySet();
            Iterator keyIterator = keys.iterator();
            Vector totalRow = new Vector(20, 1);
            totalRow.add("Total");
            // Running totals per slot over all schools; slot 0 stays unused like in the per-school
            // arrays.
            int[] totalGradeDiscipline = new int[22];
            totalGradeDiscipline[0] = 0;
            totalGradeDiscipline[1] = 0;
            totalGradeDiscipline[2] = 0;
            totalGradeDiscipline[3] = 0;
            totalGradeDiscipline[4] = 0;
            totalGradeDiscipline[5] = 0;
            totalGradeDiscipline[6] = 0;
            totalGradeDiscipline[7] = 0;
            totalGradeDiscipline[8] = 0;
            totalGradeDiscipline[9] = 0;
            totalGradeDiscipline[10] = 0;
            totalGradeDiscipline[11] = 0;
            totalGradeDiscipline[12] = 0;
            totalGradeDiscipline[13] = 0;
            totalGradeDiscipline[14] = 0;
            totalGradeDiscipline[15] = 0;
            totalGradeDiscipline[16] = 0;
            totalGradeDiscipline[17] = 0;
            totalGradeDiscipline[18] = 0;
            totalGradeDiscipline[19] = 0;
            totalGradeDiscipline[20] = 0;
            totalGradeDiscipline[21] = 0;

            while(keyIterator.hasNext())
            {
                disciplineData = new Vector(22, 1);
                int rowTotal = 0;
                String schoolKey = keyIterator.next().toString();
                disciplineData.add(schoolKey);
                if(debug) System.out.print(schoolKey + ": ");
                int[] counts = (int[])disciplineHTB.get(schoolKey);
                // Slots 1 to 21 become the row's count cells, with 0 shown as a blank, and each is
                // added to the matching total.
                for(int i = 1; i < counts.length; i++)
                {
                    if(debug) System.out.print(counts[i] + ":");
                    disciplineData.add(counts[i] > 0 ? String.valueOf(counts[i]) : "");
                    totalGradeDiscipline[i] += counts[i];
                }
                disciplineRows.addElement(disciplineData);
            }
            // The Total row is added last, after every school; CellClickTable treats the last
            // table row as this all-schools row.
            disciplineData = new Vector(22, 1);
            disciplineData.add("Total");
            for(int i = 1; i < totalGradeDiscipline.length; i++)
            {
               if(debug) System.out.print(totalGradeDiscipline[i] + ":");
                disciplineData.add(totalGradeDiscipline[i] > 0 ? String.valueOf(totalGradeDiscipline[i]) : "");
           }
            disciplineRows.addElement(disciplineData);
            }
            catch(IOException ex)
            {
                // A read error skips the row building after the loop, so disciplineRows can be
                // left empty while the method still returns true.
                System.out.println("FileReader failed");
            }
            if(debug) System.out.println("Demographic: " + demographic + "\nEnrollment: " + enrollment + "\nDiscipline: " + discipline + "\nClass Records: " + classrecord);
            return true;
    }
        return false;
    }

    /**
     * Adds one 090 record to its school's int[22]. The action's base is (action-2)*3: for action 4
     * with sped flag "1" the base is 6, so SpEd slot 8, Sum 9, total SpEd 20 and grand total 21 go
     * up. A regular-ed action 2 record raises 1, 3, 19 and 21. The caller must already have put
     * the school's array in disciplineHTB.
     */
    private void countSISTypeEdType(String line)
    {
                                            
                int hashIndex = (Integer.parseInt(line.substring(139, 140)) - 2) * 3;
                // spedFlag here is the field set by the last 040 record, the same value gatherData
                // stored in the detail row.
                if (spedFlag.equals("1") || spedFlag.equals("2"))
                {
                    hashIndex = hashIndex + 2; // special education
                    ((int[])disciplineHTB.get(schoolNumberAndName))[hashIndex]++; // increment the "X SpEd (x = sis action number) field
                    ((int[])disciplineHTB.get(schoolNumberAndName))[hashIndex + 1]++; // increment the sum field for this sis action
                    ((int[])disciplineHTB.get(schoolNumberAndName))[(numberOfDiscTypes*3)+2]++; // increment the total SpEd field
                }
                else
                {
                    hashIndex++; // regular education
                    ((int[])disciplineHTB.get(schoolNumberAndName))[hashIndex]++; // increment the "X RegEd (x = sis action number) field
                    ((int[])disciplineHTB.get(schoolNumberAndName))[hashIndex + 2]++; // increment the sum field for this sis action
                    ((int[])disciplineHTB.get(schoolNumberAndName))[(numberOfDiscTypes*3)+1]++; // increment the total RegEd field
                }

                ((int[])disciplineHTB.get(schoolNumberAndName))[(numberOfDiscTypes*3)+3]++; // Count the total number of discipline records by school 
                
    }

    /**
     * Builds the main window from disciplineRows: the three count labels on top, the sorted
     * 22-column table in the centre, Print and Close below. Must run after gatherData; pressing a
     * table cell opens a CellClickTable for that cell.
     */
    private void disciplineSummaryInit() throws Exception
    {
        // getVersion pads the text to 80 characters, which pushes the version text away from the
        // title text.
        super.setTitle("sis001 Discipline Summary Utility" + getVersion());        
        JPanel disciplineTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        disciplineTextPNL.setBackground(greenColor);
        discipline1LBL.setText("Enrollment Records: " + enrollment);
        discipline1LBL.setFont(new Font("Arial", Font.BOLD, 12));
        discipline2LBL.setText("Discipline Records: " + discipline);
        discipline2LBL.setFont(new Font("Arial", Font.BOLD, 12));
        discipline3LBL.setText("Active  Enrollment: " + activeEnrollment);
        discipline3LBL.setFont(new Font("Arial", Font.BOLD, 12));
        disciplineTextPNL.add(discipline1LBL);
        disciplineTextPNL.add(discipline2LBL);
        disciplineTextPNL.add(discipline3LBL);

        JPanel disciplineButtonPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        disciplineButtonPNL.setBackground(greenColor);
        disciplinePrintBTN.setFocusPainted(false);
        disciplinePrintBTN.setBackground(darkBlue);
        disciplineQuitBTN.setFocusPainted(false);
        disciplineQuitBTN.setBackground(darkBlue);
        disciplineButtonPNL.add(disciplinePrintBTN);
        disciplineButtonPNL.add(disciplineQuitBTN);

        disciplinePrintBTN.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                disciplinePrintBTN.setBackground(mediumGreen);
            }

            public void mouseExited(MouseEvent e)
            {
                disciplinePrintBTN.setBackground(darkBlue);
            }
        });

        disciplineQuitBTN.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                disciplineQuitBTN.setBackground(mediumGreen);
            }

            public void mouseExited(MouseEvent e)
            {
                disciplineQuitBTN.setBackground(darkBlue);
            }
        });

        disciplinePrintBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The print header repeats the three record counts shown in the labels above the
                // table.
                String s = "Enrollment Recs: " + Integer.toString(enrollment) + "   Discipline Recs: " + Integer.toString(discipline) + "   Active Students: " + Integer.toString(activeEnrollment);
                // rowPrint holds the selected view rows; with nothing selected getSelectedRowCount
                // is also 0, so the loop does not run and an empty array is passed with row false.
                int[] rowPrint = disciplineJTable.getSelectedRows();
                boolean row = false;
                int lastCount = disciplineJTable.getSelectedRowCount();
                if(rowPrint.length == 0)
                {
                    for(int i = 0; i < lastCount; i++)
                    {
                        rowPrint[i] = i;
                    }
                    row = false;
                }

                // Legend text pairing each column abbreviation with its action number: OSS 2,
                // OSExp 3, ISS 4, ISExp 5, ALS 6, ALE 7.
                String title = "Discipline Control Summary";
                String left1 = "OSExp -Type 3- Out of School Expulsion";
                String left2 = "ISExp -Type 5- In School Expulsion";
                String left3 = "ALE -Type 7- Expulsion Alternative Site";
                String right1 = "siSISDisciplineUtility v06.17.08 QXZ";
                String right2 = "ISS -Type 4- In School Suspension";
                String right3 = "ALS -Type 6- Suspension Alternative Site";
                String right4 = "OSS -Type 2- Out of School Suspension";

                miscPrintFreeReport printObject = new miscPrintFreeReport(disciplineJTable, rowPrint, row, title, s, right2, right3, right1, right4, left1, left2, left3);
            }
        });

        disciplineQuitBTN.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
              // Close follows the same rule as the window close box: exit when alone, dispose
              // inside Master.
              if (m==null) System.exit(0);
              else dispose();
            }
        });
        
        ArrayList al = new ArrayList();
        // 22 headings, one per int[22] slot: the school column, three columns for each of actions
        // 2 to 7, and the three totals.
        String[] headings =
        {
            "SCH", "OSS\nReg", "OSS\nSpEd", "OSS\nSUM", "OSExp\nReg", "OSExp\nSpEd", "OSExp\nSUM", "ISS\nReg", "ISS\nSpEd", "ISS\nSUM", "ISExp\nReg", "ISExp\nSpEd", "ISExp\nSUM","ALS\nReg", "ALS\nSpEd","ALS\nSUM", "ALE\nReg", "ALE\nSpEd","ALE\nSUM","Tot\nReg", "Tot\nSpEd","Tot\nSUM"
        };
        al.addAll(Arrays.asList(headings));
        disciplineHeadings = new Vector(al);
        // All cells are read-only; the model takes disciplineRows as its data, and the TableSorter
        // sits between it and the JTable.
        discipline_dft = new DefaultTableModel(disciplineRows, disciplineHeadings)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
        disciplineSorter = new TableSorter(discipline_dft);
        disciplineJTable = new JTable(disciplineSorter);
        // With automatic resizing off the columns keep the widths set below, and the scroll pane
        // shows a horizontal bar when they do not fit.
        disciplineJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        disciplineJTable.setFont(new Font("Times", Font.PLAIN, 10));
        greenColorRenderer.setBackground(lightGreenColor);

        TableColumnModel cm = disciplineJTable.getColumnModel();
        int col = disciplineJTable.getColumnCount();
                
        siMultiLine renderer = new siMultiLine();
        java.util.Enumeration xenum = disciplineJTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        // 60 pixels for the school column and 44 for each count column: 60 + 21*44 = 984 pixels in
        // all.
        cm.getColumn(0).setPreferredWidth(60);
        cm.getColumn(1).setPreferredWidth(44);
        cm.getColumn(2).setPreferredWidth(44);
        cm.getColumn(3).setPreferredWidth(44);
        cm.getColumn(4).setPreferredWidth(44);
        cm.getColumn(5).setPreferredWidth(44);
        cm.getColumn(6).setPreferredWidth(44);
        cm.getColumn(7).setPreferredWidth(44);
        cm.getColumn(8).setPreferredWidth(44);
        cm.getColumn(9).setPreferredWidth(44);
        cm.getColumn(10).setPreferredWidth(44);
        cm.getColumn(11).setPreferredWidth(44);
        cm.getColumn(12).setPreferredWidth(44);
        cm.getColumn(13).setPreferredWidth(44);
        cm.getColumn(14).setPreferredWidth(44);
        cm.getColumn(15).setPreferredWidth(44);
        cm.getColumn(16).setPreferredWidth(44);
        cm.getColumn(17).setPreferredWidth(44);
        cm.getColumn(18).setPreferredWidth(44);
        cm.getColumn(19).setPreferredWidth(44);
        cm.getColumn(20).setPreferredWidth(44);
        cm.getColumn(21).setPreferredWidth(44);
        
        disciplineSorter.addMouseListenerToHeaderInTable(disciplineJTable);
        // Each press opens a new CellClickTable for the selected view row and column; the window
        // builds and shows itself from its constructor.
        disciplineJTable.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                CellClickTable t = new CellClickTable(disciplineJTable.getSelectedRow(), disciplineJTable.getSelectedColumn());
            }
        });
        
        // Sorting on column 0 orders the rows by school code.
        disciplineSorter.sortByColumn(0);

        disciplineJTable.setBackground(new Color(227, 255, 221));
        disciplineJTableSP.getViewport().add(disciplineJTable, null);
        disciplineJTableSP.getViewport().setBackground(greenColor);
        disciplineJTableSP.setBackground(greenColor);
        disciplineJTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        disciplinePNL.setBackground(greenColor);
        disciplinePNL.add(disciplineTextPNL, BorderLayout.NORTH);
        disciplinePNL.add(disciplineJTableSP, BorderLayout.CENTER);
        disciplinePNL.add(disciplineButtonPNL, BorderLayout.SOUTH);
        getContentPane().setBackground(greenColor);
        getContentPane().add(disciplinePNL);
    }

    // summary window for a cell clicked in the discipline control table
    private class CellClickTable extends JFrame{
        private Vector DataVTR;
        private Vector HeadingsVTR;
        private JButton stuPrintB = new JButton("Print");
        private JButton stuCloseB = new JButton("Close");
        private JLabel heading = new JLabel("", SwingConstants.CENTER);
        private String theTable = "";
        private DefaultTableModel dft;
        private TableSorter sorter;
        private JTable cellTable;
    // creates the panels to print using data depending on what was clicked to get here
            

    public CellClickTable(int selectedRow, int selectedColumn)
    {
        
        // Turns the pressed main-table cell into the shared filters and picks the summary to show.
        // regularEd and specialEd are cleared first so each column case sets them from scratch.
        regularEd = false;
        specialEd = false;
        boolean selectedType = false;
        boolean selectedSchool = false;
        // The last view row is taken to be the Total row, which stands for all schools.
        int rowCount = disciplineSorter.getRowCount();
        
        // The school column selects both education types; on the Total row it means every record
        // of every school.
        if(selectedColumn == 0)
        {
            if ((selectedRow+1)==rowCount)
            {
                regularEd = true;
                specialEd = true;
                selectedType = false;
                selectedSchool = false;
            }else
            {
               regularEd = true;
               specialEd = true;
               selectedType = false;
               selectedSchool = true;
            }
        }
        else
        {
            if ((selectedRow+1)==rowCount)
            {
                // On the Total row the column alone sets the flags: RegEd columns keep regular
                // education only, SpEd columns special education only, Sum columns and column 21
                // both.
                if(selectedColumn == discType2RegEdCol || 
                   selectedColumn == discType3RegEdCol || 
                   selectedColumn == discType4RegEdCol || 
                   selectedColumn == discType5RegEdCol ||
                   selectedColumn == discType6RegEdCol ||
                   selectedColumn == discType7RegEdCol 
                  )
                {
                    regularEd = true;
                    specialEd = false;
                    selectedType = true;
                    selectedSchool = false;
                }
                if(selectedColumn == discType2SpEdCol || 
                   selectedColumn == discType3SpEdCol || 
                   selectedColumn == discType4SpEdCol || 
                   selectedColumn == discType5SpEdCol ||
                   selectedColumn == discType6SpEdCol ||
                   selectedColumn == discType7SpEdCol 
                  )
                {
                    regularEd = false;
                    specialEd = true;
                    selectedType = true;
                    selectedSchool = false;
                }
                if(selectedColumn == discType2SumCol || 
                   selectedColumn == discType3SumCol || 
                   selectedColumn == discType4SumCol || 
                   selectedColumn == discType5SumCol ||
                   selectedColumn == discType6SumCol ||
                   selectedColumn == discType7SumCol 
                  )
                {
                    regularEd = true;
                    specialEd = true;
                    selectedType = true;
                    selectedSchool = false;
                }
                // The three total columns set the flags the same way but with no single action
                // type.
                if(selectedColumn == discTotalRegEdCol)
                {
                    regularEd = true;
                    specialEd = false;
                    selectedType = false;
                    selectedSchool = false;
                }
                if(selectedColumn == discTotalSpEdCol)
                {
                    regularEd = false;
                    specialEd = true;
                    selectedType = false;
                    selectedSchool = false;
                }
                if(selectedColumn == discTotalSumCol)
                {
                    regularEd = true;
                    specialEd = true;
                    selectedType = false;
                    selectedSchool = false;
                }            
            }
            else
            {
                // Ordinary school rows set the same flags as the Total row; the school filter
                // comes from the row below.
                if(selectedColumn == discType2RegEdCol || 
                   selectedColumn == discType3RegEdCol || 
                   selectedColumn == discType4RegEdCol || 
                   selectedColumn == discType5RegEdCol ||
                   selectedColumn == discType6RegEdCol ||
                   selectedColumn == discType7RegEdCol 
                  )
                {
                    regularEd = true;
                    specialEd = false;
                    selectedType = true;
                    selectedSchool = true;
                }
                if(selectedColumn == discType2SpEdCol || 
                   selectedColumn == discType3SpEdCol || 
                   selectedColumn == discType4SpEdCol || 
                   selectedColumn == discType5SpEdCol ||
                   selectedColumn == discType6SpEdCol ||
                   selectedColumn == discType7SpEdCol 
                  )
                {
                    regularEd = false;
                    specialEd = true;
                    selectedType = true;
                    selectedSchool = true;
                }
                if(selectedColumn == discType2SumCol || 
                   selectedColumn == discType3SumCol || 
                   selectedColumn == discType4SumCol || 
                   selectedColumn == discType5SumCol ||
                   selectedColumn == discType6SumCol ||
                   selectedColumn == discType7SumCol 
                  )
                {
                    regularEd = true;
                    specialEd = true;
                    selectedType = true;
                    selectedSchool = true;
                }
                if(selectedColumn == discTotalRegEdCol)
                {
                    regularEd = true;
                    specialEd = false;
                    selectedType = false;
                    selectedSchool = true;
                }
                if(selectedColumn == discTotalSpEdCol)
                {
                    regularEd = false;
                    specialEd = true;
                    selectedType = false;
                    selectedSchool = true;
                }
                if(selectedColumn == discTotalSumCol)
                {
                    regularEd = true;
                    specialEd = true;
                    selectedType = false;
                    selectedSchool = true;
                }            
            }
            
        }
         
        JPanel sumJTablePanel = new JPanel();
        // The school cell is split at its first space into number and name. gatherData's keys are
        // three-character codes with no space, so both become the whole code; the Total row sets
        // "" so every filter loop takes all schools.
        if ((selectedRow+1)==rowCount)
        {
           schoolNumber = "";
           schoolName = "All Schools"; 
        }else{
          schoolNumber = disciplineSorter.getValueAt(selectedRow, 0).toString();
          if(schoolNumber.indexOf(" ", 0) > -1)
          {
             schoolNumber = schoolNumber.substring(0, schoolNumber.indexOf(" ", 0));
          }
          schoolName = disciplineSorter.getValueAt(selectedRow, 0).toString();
          if(schoolName.indexOf(" ", 0) > -1)
          {
              schoolName = schoolName.substring(schoolName.indexOf(" ", 0) + 1);
          }
        }  
        // Columns 1-3 give action 2, 4-6 action 3 and so on up to 16-18 for action 7; column 10
        // falls in 10-12 and gives 5. Columns 0 and 19-21 leave 0 and go to the all-types
        // summaries.
        int selectedDisciplineType = 0;
        if ((selectedColumn > 0) && (selectedColumn < 4)){selectedDisciplineType = 2;} // OSS
        if ((selectedColumn > 3)&&(selectedColumn < 7)){selectedDisciplineType = 3;} //OSExp
        if ((selectedColumn > 6) && (selectedColumn < 10)){selectedDisciplineType = 4;} //ISS
        if ((selectedColumn > 9) && (selectedColumn < 13)){selectedDisciplineType = 5;} //ISExp
        if ((selectedColumn > 12) && (selectedColumn < 16)){selectedDisciplineType = 6;} // ASusp
        if ((selectedColumn > 15) && (selectedColumn < 19)){selectedDisciplineType = 7;}//AExp
        
        // Stored for the print handler, which needs to know which kind of summary this window
        // shows.
        myselectedColumn = selectedColumn;
        // RegEd and SpEd columns get one table limited by the education flags, Sum columns one
        // table with both types, Tot Reg and Tot SpEd a tab per action limited by education, and
        // the school and Tot SUM columns a tab per action with both. Each summary reads the shared
        // fields set above.
        switch(selectedColumn)
        {
        case 0: // "Sch", 
            sumJTablePanel = summaryAllEdAllTypes();
            break;
        case 1:// "OSS\nReg", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 2: // OSS\nSpEd", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 3:  // "OSS\nSUM", 
            sumJTablePanel = summaryAllEdOneType(selectedDisciplineType);
            break;
        case 4:  //"OSExp\nReg", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 5:  //"OSExp\nSpEd", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 6:  // "OSExp\nSUM", 
            sumJTablePanel = summaryAllEdOneType(selectedDisciplineType);
            break;
        case 7:  // "ISS\nReg", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 8: //"ISS\nSpEd", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 9: //"ISS\nSUM", 
            sumJTablePanel = summaryAllEdOneType(selectedDisciplineType);
            break;
        case 10: // "ISExp\nReg", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 11: // "ISExp\nSpEd", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 12: // "ISExp\nSUM",
            sumJTablePanel = summaryAllEdOneType(selectedDisciplineType);
            break;
        case 13:  // "ALS\nReg", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 14:  //"ALS\nSpEd", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 15:  // "ALS\nSUM", 
            sumJTablePanel = summaryAllEdOneType(selectedDisciplineType);
            break;
        case 16: // "ALE\nReg", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 17: // "ALE\nSpEd", 
            sumJTablePanel = summaryOneEdOneType(selectedDisciplineType);
            break;
        case 18:  // "ALE\nSUM", 
            sumJTablePanel = summaryAllEdOneType(selectedDisciplineType);
            break;
        case 19: // "Tot\nReg", 
            sumJTablePanel = summaryOneEdAllTypes();
            break;
        case 20:  // "Tot\nSpEd", 
            sumJTablePanel = summaryOneEdAllTypes();
            break;
        case 21:  // "Tot\nSUM", 
            sumJTablePanel = summaryAllEdAllTypes();
            break;
        }
        // set title for frame
        super.setTitle("Cell Select Summary Panel");
        // give title text
        theTable = "sis001 Discipline Data Summary by Grade and Type";
        // north panel for display numbers
        JPanel northPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
        // The heading label is added here but never given text, so the north panel only adds
        // spacing.
        northPNL.setBackground(greenColor);
        northPNL.add(heading);
        // center panel for JTable
        JPanel centerPNL = new JPanel();
        centerPNL.setLayout(new BorderLayout());
        centerPNL.setBackground(greenColor);
        centerPNL.setBorder(new EmptyBorder(5, 15, 5, 15));
        centerPNL.add(sumJTablePanel, BorderLayout.CENTER);
        // south panel for buttons
        JPanel southPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        southPNL.setBackground(greenColor);
        southPNL.add(stuPrintB);
        southPNL.add(stuCloseB);
        stuPrintB.setFocusPainted(false);
        stuPrintB.setBackground(darkBlue);
        stuPrintB.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                stuPrintB.setBackground(mediumGreen);
            }
            public void mouseExited(MouseEvent e)
            {
                stuPrintB.setBackground(darkBlue);
            }
        });
        stuCloseB.setFocusPainted(false);
        stuCloseB.setBackground(darkBlue);
        stuCloseB.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e)
        {stuCloseB.setBackground(mediumGreen);}
        public void mouseExited(MouseEvent e)
        {stuCloseB.setBackground(darkBlue);}});
        stuPrintB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            { 
                 JTable PrintTable = new JTable();
                 
                 // For the tabbed summaries (columns 0, 19, 20 and 21) the first tab table found
                 // showing is printed; JTabbedPane hides the panels of tabs that are not selected,
                 // so only the selected tab's table reports isShowing true.
                 if ((myselectedColumn == 19) && (sum2JTable.isShowing()))
                 {
                  PrintTable = sum2JTable; 
                } else if ((myselectedColumn == 19) && (sum3JTable.isShowing()))
                 {
                    PrintTable = sum3JTable;
                 }else if ((myselectedColumn == 19) && (sum4JTable.isShowing()))
                 {
                  PrintTable = sum4JTable; 
                } else if ((myselectedColumn == 19) && (sum5JTable.isShowing()))
                 {
                    PrintTable = sum5JTable;
                 }else if ((myselectedColumn == 19) && (sum6JTable.isShowing()))
                 {
                  PrintTable = sum6JTable; 
                  
                } else if ((myselectedColumn == 19) && (sum7JTable.isShowing()))
                 {
                    PrintTable = sum7JTable;
                 }else if ((myselectedColumn == 20) && (sum2JTable.isShowing()))
                 {
                  PrintTable = sum2JTable; 
                } else if ((myselectedColumn == 20) && (sum3JTable.isShowing()))
                 {
                    PrintTable = sum3JTable;
                 }else if ((myselectedColumn == 20) && (sum4JTable.isShowing()))
                 {
                  PrintTable = sum4JTable; 
                } else if ((myselectedColumn == 20) && (sum5JTable.isShowing()))
                 {
                    PrintTable = sum5JTable;
                 }else if ((myselectedColumn == 20) && (sum6JTable.isShowing()))
                 {
                  PrintTable = sum6JTable; 
                  
                } else if ((myselectedColumn == 20) && (sum7JTable.isShowing()))
                 {
                    PrintTable = sum7JTable;
                 }else if (((myselectedColumn == 21) || (myselectedColumn == 0)) && (sum2JTable.isShowing()))
                 {
                  PrintTable = sum2JTable; 
                } else if (((myselectedColumn == 21) || (myselectedColumn == 0)) && (sum3JTable.isShowing()))
                 {
                    PrintTable = sum3JTable;
                 }else if (((myselectedColumn == 21) || (myselectedColumn == 0)) && (sum4JTable.isShowing()))
                 {
                  PrintTable = sum4JTable; 
                } else if (((myselectedColumn == 21) || (myselectedColumn == 0)) && (sum5JTable.isShowing()))
                 {
                    PrintTable = sum5JTable;
                 }else if (((myselectedColumn == 21) || (myselectedColumn == 0)) && (sum6JTable.isShowing()))
                 {
                  PrintTable = sum6JTable; 
                  
                } else if (((myselectedColumn == 21) || (myselectedColumn == 0)) && (sum7JTable.isShowing()))
                 {
                    PrintTable = sum7JTable;
                 }else if ((myselectedColumn != 12) ||(myselectedColumn != 19) ||(myselectedColumn != 20))
                 {
                  // Every other column, or a tabbed window with no showing table, prints
                  // sumJTable, the table of the last single-table summary built.
                  PrintTable = sumJTable; 
                 }
                    
                  // Prints the chosen table's size to standard output before printing.
                  System.out.println("PrintTable.getRowCount(): "+PrintTable.getRowCount());  
                  System.out.println("PrintTable.getColumnCount(): "+PrintTable.getColumnCount());  
                    
                  // As in the main print handler, an empty selection gives an empty row array.
                  int[] rowPrint = PrintTable.getSelectedRows();
                boolean row = false;
                int lastCount = PrintTable.getSelectedRowCount();
                if(rowPrint.length == 0)
                {
                    for(int i = 0; i < lastCount; i++)
                    {
                        rowPrint[i] = i;
                    }
                    row = false;
                }

                String title = "Discipline Gender/Race Break Down";
                String left1 = "";
                String left2 = "";
                String left3 = "";
                String right1 = "";
                String right2 = "";
                String right3 = "";
                String right4 = "siSISDisciplineUtility v06.17.08 QXZ";
                miscPrintJTable printObject = new miscPrintJTable(PrintTable, rowPrint, true, right4, " ", title, "", left1, left2, left3, right1, right2, right3, false,false);
            }
        });
        // Close only disposes this window; the main window and other summary windows stay open.
        stuCloseB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
                dispose();
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(northPNL, BorderLayout.NORTH);
        getContentPane().add(centerPNL, BorderLayout.CENTER);
        getContentPane().add(southPNL, BorderLayout.SOUTH);
        // setSize is followed by pack, so the window is centred using 785x650 and then takes its
        // preferred size about the same top-left corner.
        setSize(785, 650);
        doLayout();
        validate();
        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension f = getSize();
        setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
        pack();
        setVisible(true);
    }
    }

    /**
     * Counts every detail record of the selected school (all schools when schoolNumber is "") into
     * six grade maps, one per action from 2 to 7, with an int[43] per grade, and shows them as six
     * tabs. Both education types are counted; the sum2 to sum7 models, sorters and tables are
     * replaced.
     */
    private JPanel summaryAllEdAllTypes()
    {
            JScrollPane sum2JTableSP = new JScrollPane();
            JScrollPane sum3JTableSP = new JScrollPane();
            JScrollPane sum4JTableSP = new JScrollPane();
            JScrollPane sum5JTableSP = new JScrollPane();
            JScrollPane sum6JTableSP = new JScrollPane();
            JScrollPane sum7JTableSP = new JScrollPane();
            JPanel sum2PNL = new JPanel();
            JPanel sum3PNL = new JPanel();
            JPanel sum4PNL = new JPanel();
            JPanel sum5PNL = new JPanel();
            JPanel sum6PNL = new JPanel();
            JPanel sum7PNL = new JPanel();
            sum2PNL.setLayout(new BorderLayout());
            sum3PNL.setLayout(new BorderLayout());
            sum4PNL.setLayout(new BorderLayout());
            sum5PNL.setLayout(new BorderLayout());
            sum6PNL.setLayout(new BorderLayout());
            sum7PNL.setLayout(new BorderLayout());
            JPanel disciplineTextPNL = new JPanel();
            JPanel disciplineTextSumPNL = new JPanel();
            JPanel disciplineTextAdvPNL = new JPanel();
            Vector sum2Rows = new Vector(1, 1);
            Vector sum3Rows = new Vector(1, 1);
            Vector sum4Rows = new Vector(1, 1);
            Vector sum5Rows = new Vector(1, 1);
            Vector sum6Rows = new Vector(1, 1);
            Vector sum7Rows = new Vector(1, 1);
        JPanel sumJTablePanel = new JPanel();
        // One tab per action type; all six tables are built even when some have only blank cells.
        JTabbedPane sumJTabbedPanel = new JTabbedPane();        
        Vector gradesVTR = new Vector();
        // Fresh zeroed arrays for every grade from PreS to 22+ in all six maps; the increment
        // methods skip any grade without a key here.
        for(int i = 1; i < headersArray.length; i++)
        {
             // per grade: for each ethnicity male RegEd/SpEd/Sum, female RegEd/SpEd/Sum and an ethnic total,
             // followed by the same gender/ed columns totalled over all ethnicities
             int[] gradeByEthGenderEdType2 = new int[43];
             int[] gradeByEthGenderEdType3 = new int[43];
             int[] gradeByEthGenderEdType4 = new int[43];
             int[] gradeByEthGenderEdType5 = new int[43];
             int[] gradeByEthGenderEdType6 = new int[43];
             int[] gradeByEthGenderEdType7 = new int[43];
              
            sum2HTB.put(headersArray[i], gradeByEthGenderEdType2);    
            sum3HTB.put(headersArray[i], gradeByEthGenderEdType3);    
            sum4HTB.put(headersArray[i], gradeByEthGenderEdType4);    
            sum5HTB.put(headersArray[i], gradeByEthGenderEdType5); 
            sum6HTB.put(headersArray[i], gradeByEthGenderEdType6); 
            sum7HTB.put(headersArray[i], gradeByEthGenderEdType7); 
        }

        Vector detailDataRow = new Vector(1, 1);
        String school = null;
        int SISAction = 0;
        String spedFlag = null;
        String gender = null;
        int age = 0;
        String theirEthnic = null;
        String ourEthnic = null;
        for(int i = 0; i < detailData.size(); i++)
        {
            detailDataRow = (Vector)detailData.elementAt(i);
            // The school field is split at its first space like the main table's school cell;
            // detail rows hold bare codes, so the whole code is used.
            schoolNumberAndName = detailDataRow.elementAt(detailDataHeaders.indexOf("School Number")).toString();

            if (schoolNumberAndName.indexOf(" ", 0) > -1)
            {
                school = schoolNumberAndName.substring(0, schoolNumberAndName.indexOf(" "));
            }
            else
            {
                school = schoolNumberAndName;
            }
                
            // An empty schoolNumber (Total row) takes every record; otherwise only records of that
            // school.
            if(schoolNumber.trim().equals("") || school.trim().equals(schoolNumber))
            {  
               // Records of students older than 21 go to the 22+ row instead of their grade; a
               // 22-year-old in grade 12 is counted under 22+.
               age = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("Age")).toString());
               if (age > 21){
                   grade = "22+";  
               }else{
                   grade = detailDataRow.elementAt(detailDataHeaders.indexOf("Grade")).toString();           
               }
               
               SISAction = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("SIS Action")).toString());
               spedFlag = detailDataRow.elementAt(detailDataHeaders.indexOf("Sped Flag")).toString();
               theirEthnic = detailDataRow.elementAt(detailDataHeaders.indexOf("Ethnic")).toString();
               // The file code becomes the block index 0-4 through the two ethnic vectors; an
               // unmatched code throws here.
               ourEthnic = JPamsEthnicCodeV.elementAt(DOEEthnicCodeV.indexOf(theirEthnic)).toString();
               ethnicCol = Integer.parseInt(ourEthnic);
               gender = detailDataRow.elementAt(detailDataHeaders.indexOf("Gender")).toString();
               // Only "M" is male; any other gender value is counted in the female columns.
               if (gender.equals("M"))
               {
                   genderCol = 0;
               }else
               {
                   genderCol = 1;
               }
               // Sped flag "1" or "2" counts as special education (edCol 2), anything else as
               // regular (edCol 1).
               if (spedFlag.equals("1") || spedFlag.equals("2"))
               {
                   edCol = 2;
               }else
               {
                   edCol = 1;
               }
    // Each record is counted under its grade first. A PreS record with a non-empty pCode is
    // counted again under PreK and ADJ, and any record not then in 22+ or PreK is counted under
    // MFP. Trace: PreS with pCode gives PreS, PreK, ADJ, then MFP (grade is ADJ by then); 05 gives
    // 05 and MFP; 22+ gives only 22+. The PreS step must come first because it rewrites grade.
    if (SISAction == 2)
    {
                   incrementAllEdHTB(sum2HTB);
            //*************** grade MFP code  **********************
           if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sum2HTB);
                  grade="ADJ";
                  incrementAllEdHTB(sum2HTB);                                                              
              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sum2HTB);
              }                  
            }
                // Same three-step counting into the action 3 map.
                if (SISAction == 3)
                {
                        incrementAllEdHTB(sum3HTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sum3HTB);
                  grade="ADJ";
                  incrementAllEdHTB(sum3HTB);
                  
              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sum3HTB);
              }                  
            }
                // Same three-step counting into the action 4 map.
                if (SISAction == 4)
                {
                       incrementAllEdHTB(sum4HTB);
            //*************** grade MFP code  **********************
              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sum4HTB);
                  grade="ADJ";
                  incrementAllEdHTB(sum4HTB);

              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sum4HTB)     ;
             } 
            }
               // Same three-step counting into the action 5 map.
               if (SISAction == 5)
               {
                   incrementAllEdHTB(sum5HTB);
            //*************** grade MFP code  **********************
              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sum5HTB);
                  grade="ADJ";
                  incrementAllEdHTB(sum5HTB);




              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sum5HTB);
              }                  
           }
              // Same three-step counting into the action 6 map.
              if (SISAction == 6)
              {
                        incrementAllEdHTB(sum6HTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sum6HTB);
                  grade="ADJ";
                  incrementAllEdHTB(sum6HTB);
                  
              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sum6HTB);
              }                  
              }
        // Same three-step counting into the action 7 map.
        if (SISAction == 7)
        {
                        incrementAllEdHTB(sum7HTB);
              //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sum7HTB);
                  grade="ADJ";
                  incrementAllEdHTB(sum7HTB);
                  
              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sum7HTB);
              }                  
        }
            }
        }
        // Each map becomes 19 grade rows plus a Total row of 43 cells.
        sum2Rows = allEdSummaryHTBToVector(sum2HTB);
        sum3Rows = allEdSummaryHTBToVector(sum3HTB);
        sum4Rows = allEdSummaryHTBToVector(sum4HTB);
        sum5Rows = allEdSummaryHTBToVector(sum5HTB);
        sum6Rows = allEdSummaryHTBToVector(sum6HTB);
        sum7Rows = allEdSummaryHTBToVector(sum7HTB);

greenColorRenderer.setBackground(lightGreenColor);

        // Each model is read-only and wrapped in its own sorter; the JTable fields are replaced,
        // which is what the print handler later reads.
        sum2Model = new DefaultTableModel(sum2Rows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum2Sorter = new TableSorter(sum2Model);
        sum2JTable = new JTable(sum2Sorter);
        // Automatic resizing is off so setColumnWidth's preferred widths hold and the wide tables
        // scroll sideways.
        sum2JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum3Model = new DefaultTableModel(sum3Rows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum3Sorter = new TableSorter(sum3Model);
        sum3JTable = new JTable(sum3Sorter);
        sum3JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum4Model = new DefaultTableModel(sum4Rows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum4Sorter = new TableSorter(sum4Model);
        sum4JTable = new JTable(sum4Sorter);
        sum4JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum5Model = new DefaultTableModel(sum5Rows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum5Sorter = new TableSorter(sum5Model);
        sum5JTable = new JTable(sum5Sorter);
        sum5JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum6Model = new DefaultTableModel(sum6Rows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum6Sorter = new TableSorter(sum6Model);
        sum6JTable = new JTable(sum6Sorter);
        sum6JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum7Model = new DefaultTableModel(sum7Rows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum7Sorter = new TableSorter(sum7Model);
        sum7JTable = new JTable(sum7Sorter);
        sum7JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
                // get access to the columns and headers

        TableColumnModel cm = sum2JTable.getColumnModel();
        int col = sum2JTable.getColumnCount();
        // The siMultiLine renderer is set on every header of each table before its widths are
        // fixed.
        siMultiLine renderer = new siMultiLine();
        java.util.Enumeration xenum = sum2JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        
        // setColumnWidth expects exactly the 43 columns of allEdDetailHeadingsV.
        setColumnWidth(sum2JTable);

// sum3JTable
        cm = sum3JTable.getColumnModel();
        col = sum3JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum3JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth(sum3JTable);

// sum4JTable
        cm = sum4JTable.getColumnModel();
        col = sum4JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum4JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth(sum4JTable);

// sum5JTable
        cm = sum5JTable.getColumnModel();
        col = sum5JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum5JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth(sum5JTable);

// sum6JTable
        cm = sum6JTable.getColumnModel();
        col = sum6JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum6JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth(sum6JTable);

// sum7JTable
        cm = sum7JTable.getColumnModel();
        col = sum7JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum7JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth(sum7JTable);

            // schoolNumber is a shared field that a later CellClickTable overwrites, so this
            // window's value is copied into a final local, and each tab-table press puts it back
            // before setBooleansAllEdTypes and studentList read it.
            final String clickedSchoolNumber = schoolNumber;
            final JTable clicked2JTable = sum2JTable;
            clicked2JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clicked2JTable.getSelectedRow(),
                            clicked2JTable.getSelectedColumn(),
                            clicked2JTable,
                            2);
                    // The student list is built from the filters setBooleansAllEdTypes just set,
                    // with this table's action number as the type.
                    new studentList(clicked2JTable);
                }
            });  
            
  final JTable clicked3JTable = sum3JTable;
  clicked3JTable.addMouseListener(new MouseAdapter()
  {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clicked3JTable.getSelectedRow(),
                            clicked3JTable.getSelectedColumn(),
                            clicked3JTable,
                            3);
                    new studentList(clicked3JTable);
                }
            });          

  final JTable clicked4JTable = sum4JTable;
  clicked4JTable.addMouseListener(new MouseAdapter()
  {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clicked4JTable.getSelectedRow(),
                            clicked4JTable.getSelectedColumn(),
                            clicked4JTable,
                            4);
                    new studentList(clicked4JTable);
                }
            });          

            final JTable clicked5JTable = sum5JTable;
            clicked5JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clicked5JTable.getSelectedRow(),
                            clicked5JTable.getSelectedColumn(),
                            clicked5JTable,
                            5);
                    new studentList(clicked5JTable);
                }
            });
            final JTable clicked6JTable = sum6JTable;
            clicked6JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clicked6JTable.getSelectedRow(),
                            clicked6JTable.getSelectedColumn(),
                            clicked6JTable,
                            6);
                    new studentList(clicked6JTable);
                }
            });
            final JTable clicked7JTable = sum7JTable;
            clicked7JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clicked7JTable.getSelectedRow(),
                            clicked7JTable.getSelectedColumn(),
                            clicked7JTable,
                            7);
                    new studentList(clicked7JTable);
                }
            });
        
        // Each table sits in its own scroll pane with the light green background and a 5/15 pixel
        // empty border.
        sum2JTable.setBackground(new Color(227, 255, 221));
        sum2JTableSP.getViewport().add(sum2JTable, null);
        sum2JTableSP.getViewport().setBackground(greenColor);
        sum2JTableSP.setBackground(greenColor);
        sum2JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum3JTable.setBackground(new Color(227, 255, 221));
        sum3JTableSP.getViewport().add(sum3JTable, null);
        sum3JTableSP.getViewport().setBackground(greenColor);
        sum3JTableSP.setBackground(greenColor);
        sum3JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum4JTable.setBackground(new Color(227, 255, 221));
        sum4JTableSP.getViewport().add(sum4JTable, null);
        sum4JTableSP.getViewport().setBackground(greenColor);
        sum4JTableSP.setBackground(greenColor);
        sum4JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum5JTable.setBackground(new Color(227, 255, 221));
        sum5JTableSP.getViewport().add(sum5JTable, null);
        sum5JTableSP.getViewport().setBackground(greenColor);
        sum5JTableSP.setBackground(greenColor);
        sum5JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum6JTable.setBackground(new Color(227, 255, 221));
        sum6JTableSP.getViewport().add(sum6JTable, null);
        sum6JTableSP.getViewport().setBackground(greenColor);
        sum6JTableSP.setBackground(greenColor);
        sum6JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum7JTable.setBackground(new Color(227, 255, 221));
        sum7JTableSP.getViewport().add(sum7JTable, null);
        sum7JTableSP.getViewport().setBackground(greenColor);
        sum7JTableSP.setBackground(greenColor);
        sum7JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        // The label names the school or "All Schools" as set by CellClickTable.
        JLabel sum2LBL = new JLabel("", SwingConstants.CENTER);
        //if the schoolName is all, we want all schools 
        //if the school name is a school then we want just the school, 
        sum2LBL.setText("Discipline Record Count for " + schoolName);
        sum2LBL.setFont(new Font("Arial", Font.BOLD, 12));

        
        JPanel sumText2PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText2PNL.setBackground(greenColor);
        sumText2PNL.add(sum2LBL);

        JLabel sum3LBL = new JLabel("", SwingConstants.CENTER);
        sum3LBL.setText("Discipline Record Count for " + schoolName);
        sum3LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText3PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText3PNL.setBackground(greenColor);
        sumText3PNL.add(sum3LBL);

        JLabel sum4LBL = new JLabel("", SwingConstants.CENTER);
        sum4LBL.setText("Discipline Record Count for " + schoolName);
        sum4LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText4PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText4PNL.setBackground(greenColor);
        sumText4PNL.add(sum4LBL);

        JLabel sum5LBL = new JLabel("", SwingConstants.CENTER);
        sum5LBL.setText("Discipline Record Count for " + schoolName);
        sum5LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText5PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText5PNL.setBackground(greenColor);
        sumText5PNL.add(sum5LBL);

        JLabel sum6LBL = new JLabel("", SwingConstants.CENTER);
        sum6LBL.setText("Discipline Record Count for " + schoolName);
        sum6LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText6PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText6PNL.setBackground(greenColor);
        sumText6PNL.add(sum6LBL);

        JLabel sum7LBL = new JLabel("", SwingConstants.CENTER);
        sum7LBL.setText("Discipline Record Count for " + schoolName);
        sum7LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText7PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText7PNL.setBackground(greenColor);
        sumText7PNL.add(sum7LBL);

        sum2PNL.setBackground(greenColor);
        sum2PNL.add(sumText2PNL, BorderLayout.NORTH);
        // Each tab panel holds its label at the top and its table's scroll pane at the bottom.
        sum2PNL.add(sum2JTableSP, BorderLayout.SOUTH);

        sum3PNL.setBackground(greenColor);
        sum3PNL.add(sumText3PNL, BorderLayout.NORTH);
        sum3PNL.add(sum3JTableSP, BorderLayout.SOUTH);

        sum4PNL.setBackground(greenColor);
        sum4PNL.add(sumText4PNL, BorderLayout.NORTH);
        sum4PNL.add(sum4JTableSP, BorderLayout.SOUTH);

        sum5PNL.setBackground(greenColor);
        sum5PNL.add(sumText5PNL, BorderLayout.NORTH);
        sum5PNL.add(sum5JTableSP, BorderLayout.SOUTH);

        sum6PNL.setBackground(greenColor);
        sum6PNL.add(sumText6PNL, BorderLayout.NORTH);
        sum6PNL.add(sum6JTableSP, BorderLayout.SOUTH);

        sum7PNL.setBackground(greenColor);
        sum7PNL.add(sumText7PNL, BorderLayout.NORTH);
        sum7PNL.add(sum7JTableSP, BorderLayout.SOUTH);

        // Tab order follows the action numbers 2 to 7, the same order the print handler tests the
        // tables in.
        sumJTabbedPanel.add("Type 2-OSS", sum2PNL);
        sumJTabbedPanel.add("Type 3-OSExp.", sum3PNL);
        sumJTabbedPanel.add("Type 4-ISS", sum4PNL);
        sumJTabbedPanel.add("Type 5-ISExp.", sum5PNL);
        sumJTabbedPanel.add("Type 6-ASusp.", sum6PNL);
        sumJTabbedPanel.add("Type 7-AExp.", sum7PNL);
        sumJTablePanel.add(sumJTabbedPanel);
        sumJTablePanel.setBackground(greenColor);
        
        return sumJTablePanel;
    }    
    
        /**
         * Fixes the minimum, maximum and preferred width of each of the 19 columns of a one-ed
         * table; every array needs one entry per heading in oneEdDetailHeadingsV, or the loop
         * throws ArrayIndexOutOfBoundsException.
         */
        private void setColumnWidth2(JTable table)
    {
     // The Grade column is fixed at 55 pixels (equal minimum and maximum); the count columns start
     // at 55 or 65 pixels and can be widened up to their maximum.
     int [] minArray = {55,55,55,55,55,55,55,65,65,65,65,65,65,55,55,55,55,55,55};
     int [] maxArray = {55,90,100,90,90,100,90,100,105,100,100,107,103,90,95,90,95,97,100};
     int [] prefArray = {55,55,55,55,55,55,55,65,65,65,65,65,65,55,55,55,55,55,55};   
                
     TableColumn column = null;
 
     
                int j = 0;
                    for(j = 0; j < oneEdDetailHeadingsV.size(); j++)
                    {
                     column = table.getColumnModel().getColumn(j);
                     column.setMinWidth(minArray[j]);
                     column.setMaxWidth(maxArray[j]);
                     column.setPreferredWidth(prefArray[j]);
                    }         
    }
    
    /**
     * Fixes the widths of each of the 43 columns of an all-ed table; as in setColumnWidth2, each
     * array needs one entry per heading in allEdDetailHeadingsV.
     */
    private void setColumnWidth(JTable table)
    {
     // A minimum of 0 lets a column be shrunk away entirely, while the maximums cap widening; the
     // Grade and Total columns stay at 55 pixels wide at most.
     int [] minArray = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
     int [] maxArray = {55,125,115,115,135,130,120,95,125,120,115,135,130,130,95,135,130,125,150,140,137,100,145,140,135,155,150,150,115,125,125,120,135,130,127,90,120,115,120,135,130,130,55};
     int [] prefArray = {55,87,87,87,95,87,87,87,87,87,87,95,87,87,87,87,87,87,95,87,87,87,87,87,87,95,87,87,87,87,87,87,95,87,87,87,87,87,87,95,87,87,55};   
     TableColumn column = null;
 
     
                int j = 0;
                    for(j = 0; j < allEdDetailHeadingsV.size(); j++)
                    {
                     column = table.getColumnModel().getColumn(j);
                     column.setMinWidth(minArray[j]);
                     column.setMaxWidth(maxArray[j]);
                     column.setPreferredWidth(prefArray[j]);
                    }         
    }

    /**
     * Counts records of the selected school and one action type into sumHTB with an int[19] per
     * grade, keeping only the education type chosen by regularEd and specialEd, and returns one
     * table panel. Used for the RegEd and SpEd columns, so genderCol here is 1 for male and 2
     * otherwise.
     */
    private JPanel summaryOneEdOneType(int selectedDisciplineType)
    {
                    JScrollPane sumJTableSP = new JScrollPane();
                    JPanel sumPNL = new JPanel();              
                    sumPNL.setLayout(new BorderLayout());
                    JPanel disciplineTextPNL = new JPanel();
                    Vector sumRows = new Vector(1, 1);

        // Marks the start of this summary on standard output.
        System.out.println("summaryOneEdOneType");
        Vector gradesVTR = new Vector();
        // Fresh zeroed arrays for PreS to 22+ so counts from an earlier summary do not carry over.
        for(int i = 1; i < headersArray.length; i++)
        {
             // per grade: male, female and sum for each ethnicity, then the totals over all ethnicities
             int[] gradeByEthGenderEdType = {0,0,0,0,0,0,0,0,0,0,0,0,0,0
                ,0,0,0,0,0};
            sumHTB.put(headersArray[i], gradeByEthGenderEdType);    
        }

        Vector detailDataRow = new Vector(1, 1);
        String school = null;
        int SISAction = 0;
        String spedFlag = null;
        String gender = null;
        int age = 0;
        String theirEthnic = null;
        String ourEthnic = null;
        for(int i = 0; i < detailData.size(); i++)
        {
            detailDataRow = (Vector)detailData.elementAt(i);
            schoolNumberAndName = detailDataRow.elementAt(detailDataHeaders.indexOf("School Number")).toString();

            if (schoolNumberAndName.indexOf(" ", 0) > -1)
            {
                school = schoolNumberAndName.substring(0, schoolNumberAndName.indexOf(" "));
            }
            else
            {
                school = schoolNumberAndName;
            }
                
            // An empty schoolNumber takes all schools; otherwise only the chosen school's records.
            if(schoolNumber.trim().equals("") || school.trim().equals(schoolNumber))
            {  
               SISAction = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("SIS Action")).toString());
               // Only records of the action type that belongs to the pressed column are counted.
               if (SISAction == selectedDisciplineType)
               {
                   spedFlag = detailDataRow.elementAt(detailDataHeaders.indexOf("Sped Flag")).toString();

                    // With both flags set every record passes; with only regularEd, records whose
                    // sped flag is not 1 or 2; with only specialEd, those with 1 or 2; with
                    // neither flag every record passes.
                    if ( (regularEd && specialEd) || 
                         ( (!regularEd || (!spedFlag.equals("1") && !spedFlag.equals("2"))) &&
                           (!specialEd || spedFlag.equals("1") || spedFlag.equals("2")) )
                   )
                    {
                   age = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("Age")).toString());
                        if (age > 21){
                            grade = "22+";  
                        }else{
                            grade = detailDataRow.elementAt(detailDataHeaders.indexOf("Grade")).toString();           
                        }
                   theirEthnic = detailDataRow.elementAt(detailDataHeaders.indexOf("Ethnic")).toString();
                   ourEthnic = JPamsEthnicCodeV.elementAt(DOEEthnicCodeV.indexOf(theirEthnic)).toString();
                   ethnicCol = Integer.parseInt(ourEthnic);
                   gender = detailDataRow.elementAt(detailDataHeaders.indexOf("Gender")).toString();
                        // The one-ed layout uses genderCol 1 for male and 2 for every other value,
                        // leaving slot 0 free for the grade label.
                        if (gender.equals("M")){
                           genderCol = 1; 
                        }else{
                           genderCol = 2;
                        }
                        // Counted under its grade, then under PreK and ADJ for PreS with a pCode,
                        // then under MFP unless the grade is 22+ or PreK, as in the all-ed
                        // summaries.
                        incrementOneEdHTB(sumHTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementOneEdHTB(sumHTB);
                  grade="ADJ";
                  incrementOneEdHTB(sumHTB);




              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementOneEdHTB(sumHTB);
              }
            }
        }
            }
        }
                // The rows are built only after every record is counted, since the Total row sums
                // the finished grade rows.
                sumRows = oneEdSummaryHTBToVector(sumHTB);
greenColorRenderer.setBackground(lightGreenColor);
                 // Prints the finished rows to standard output.
                 System.out.println("sumRows: '"+sumRows);      


        sumModel = new DefaultTableModel(sumRows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sumSorter = new TableSorter(sumModel);
        sumJTable = new JTable(sumSorter);
        sumJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
                // get access to the columns and headers
        TableColumnModel cm = sumJTable.getColumnModel();
        int col = sumJTable.getColumnCount();
        siMultiLine renderer = new siMultiLine();
        java.util.Enumeration xenum = sumJTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        
        setColumnWidth2(sumJTable);

            // The school filter and both education flags are copied into final locals because the
            // shared fields change when another cell is opened; each press restores them before
            // setBooleansOneEdType and studentList read them.
            final JTable clickedJTable = sumJTable;
            final String clickedSchoolNumber = schoolNumber;
            final boolean clickedRegularEd = regularEd;
            final boolean clickedSpecialEd = specialEd;
            clickedJTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clickedJTable.getSelectedRow(),
                            clickedJTable.getSelectedColumn(),
                            clickedJTable,
                            selectedDisciplineType);
                    new studentList(clickedJTable);
                }
            });        
        
        sumJTable.setBackground(new Color(227, 255, 221));
        sumJTableSP.getViewport().add(sumJTable, null);
        sumJTableSP.getViewport().setBackground(greenColor);
        sumJTableSP.setBackground(greenColor);
        sumJTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        // you need the information from the record selected
        String edS = "";
        // A RegEd or SpEd column sets exactly one flag, so the label names that education type.
        if (regularEd){edS = ", Regular Education";}
        if (specialEd){edS = ", Special Education";}
        
        JLabel sumLBL = new JLabel("", SwingConstants.CENTER);
        //if the schoolName is all, we want all schools 
        //if the school name is a school then we want just the school, 
        sumLBL.setText("Discipline Record Count for " + schoolName + edS);
        sumLBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumTextPNL.setBackground(greenColor);
        sumTextPNL.add(sumLBL);

        sumPNL.setBackground(greenColor);
        sumPNL.add(sumTextPNL, BorderLayout.NORTH);
        // The label goes at the top and the table's scroll pane at the bottom of the returned
        // panel.
        sumPNL.add(sumJTableSP, BorderLayout.SOUTH);

        return sumPNL;
    }
    
    /**
     * Counts records of the selected school and one action type into sumHTB with an int[43] per
     * grade, both education types together, and returns one table panel. Used for the Sum columns
     * of each action.
     */
    private JPanel summaryAllEdOneType(int disciplineTypeSelected)
    {
            JScrollPane sumJTableSP = new JScrollPane();
            JPanel sumPNL = new JPanel();
            sumPNL.setLayout(new BorderLayout());
            JPanel disciplineTextPNL = new JPanel();
            Vector sumRows = new Vector(1, 1);
            JPanel disciplineTextSumPNL = new JPanel();
        Vector gradesVTR = new Vector();
        // Fresh zeroed arrays for PreS to 22+; this reuses sumHTB, the same map as the one-ed
        // single-table summary, with 43-slot arrays instead.
        for(int i = 1; i < headersArray.length; i++)
        {
             // per grade: for each ethnicity male RegEd/SpEd/Sum, female RegEd/SpEd/Sum and an ethnic total,
             // followed by the same gender/ed columns totalled over all ethnicities
             int[] gradeByEthGenderEdType = new int[43];
              
            sumHTB.put(headersArray[i], gradeByEthGenderEdType);    
        }
        Vector detailDataRow = new Vector(1, 1);
        String school = null;
        int SISAction = 0;
        String spedFlag = null;
        String gender = null;
        int age = 0;
        String theirEthnic = null;
        String ourEthnic = null;
        for(int i = 0; i < detailData.size(); i++)
        {
            detailDataRow = (Vector)detailData.elementAt(i);
            schoolNumberAndName = detailDataRow.elementAt(detailDataHeaders.indexOf("School Number")).toString();

            if (schoolNumberAndName.indexOf(" ", 0) > -1)
            {
                school = schoolNumberAndName.substring(0, schoolNumberAndName.indexOf(" "));
            }
            else
            {
                school = schoolNumberAndName;
            }
                
            // An empty schoolNumber takes all schools; otherwise only the chosen school's records.
            if(schoolNumber.trim().equals("") || school.trim().equals(schoolNumber))
            {  
               SISAction = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("SIS Action")).toString());
               // Only records of the action type that belongs to the pressed Sum column are
               // counted, with no education filter.
               if (SISAction == disciplineTypeSelected)
               {
                   age = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("Age")).toString());
                        if (age > 21){
                            grade = "22+";  
                        }else{
                            grade = detailDataRow.elementAt(detailDataHeaders.indexOf("Grade")).toString();           
                        }
                   spedFlag = detailDataRow.elementAt(detailDataHeaders.indexOf("Sped Flag")).toString();
                   theirEthnic = detailDataRow.elementAt(detailDataHeaders.indexOf("Ethnic")).toString();
                   ourEthnic = JPamsEthnicCodeV.elementAt(DOEEthnicCodeV.indexOf(theirEthnic)).toString();
                   ethnicCol = Integer.parseInt(ourEthnic);
                   gender = detailDataRow.elementAt(detailDataHeaders.indexOf("Gender")).toString();
                        // The all-ed layout uses genderCol 0 for male and 1 for every other value.
                        if (gender.equals("M")){
                           genderCol = 0; 
                        }else{
                           genderCol = 1;
                        }
                        // The education type picks the cell within the gender group: 1 for
                        // regular, 2 for special; the Sum cell is counted as well.
                        if (spedFlag.equals("1") || spedFlag.equals("2"))
                        {
                            edCol = 2;
                        }else
                        {
                            edCol = 1;
                        }
                        // Counted under its grade, then under PreK and ADJ for PreS with a pCode,
                        // then under MFP unless the grade is 22+ or PreK.
                        incrementAllEdHTB(sumHTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementAllEdHTB(sumHTB);
                  grade="ADJ";
                  incrementAllEdHTB(sumHTB);




              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementAllEdHTB(sumHTB);
              }                  
                }
                    
                }
            }
                // Builds 19 grade rows and a Total row of 43 cells, then prints them to standard
                // output.
                sumRows = allEdSummaryHTBToVector(sumHTB);
greenColorRenderer.setBackground(lightGreenColor);
                 System.out.println("sumRows: '"+sumRows);      

        sumModel = new DefaultTableModel(sumRows, allEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sumSorter = new TableSorter(sumModel);
        sumJTable = new JTable(sumSorter);
        sumJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sumJTable.setDefaultRenderer(Integer.class, new DefaultTableCellRenderer());
        
                // get access to the columns and headers
        TableColumnModel cm = sumJTable.getColumnModel();
        int col = sumJTable.getColumnCount();
        siMultiLine renderer = new siMultiLine();
        java.util.Enumeration xenum = sumJTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        
        // Fixes the 43 column widths of the single all-ed table.
        setColumnWidth(sumJTable);

            // The school filter is copied into a final local and restored on each press, since a
            // later CellClickTable overwrites the shared field.
            final JTable clickedJTable = sumJTable;
            final String clickedSchoolNumber = schoolNumber;
            clickedJTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    setBooleansAllEdTypes(clickedJTable.getSelectedRow(),
                            clickedJTable.getSelectedColumn(),
                            clickedJTable,
                            disciplineTypeSelected);
                    new studentList(clickedJTable);
                }
            });        
        
        sumJTable.setBackground(new Color(227, 255, 221));
        sumJTableSP.getViewport().add(sumJTable, null);
        sumJTableSP.getViewport().setBackground(greenColor);
        sumJTableSP.setBackground(greenColor);
        sumJTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        // you need the information from the record selected
        JLabel sumLBL = new JLabel("", SwingConstants.CENTER);
        //if the schoolName is all, we want all schools 
        //if the school name is a school then we want just the school, 
        sumLBL.setText("Discipline Record Count for " + schoolName);
        sumLBL.setFont(new Font("Arial", Font.BOLD, 12));

        JPanel sumTextPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumTextPNL.setBackground(greenColor);
        sumTextPNL.add(sumLBL);

        sumPNL.setBackground(greenColor);
        sumPNL.add(sumTextPNL, BorderLayout.NORTH);
        sumPNL.add(sumJTableSP, BorderLayout.SOUTH);

        return sumPNL;
    }
    
    /**
     * Counts records of the selected school that pass the education filter into six one-ed maps,
     * one per action from 2 to 7, and shows them as six tabs. Used for the Tot RegEd and Tot SpEd
     * columns, so exactly one education flag is set when it runs.
     */
    private JPanel summaryOneEdAllTypes()
    {
            JScrollPane sum2JTableSP = new JScrollPane();
            JScrollPane sum3JTableSP = new JScrollPane();
            JScrollPane sum4JTableSP = new JScrollPane();
            JScrollPane sum5JTableSP = new JScrollPane();
            JScrollPane sum6JTableSP = new JScrollPane();
            JScrollPane sum7JTableSP = new JScrollPane();
            JPanel sum2PNL = new JPanel();
            JPanel sum3PNL = new JPanel();
            JPanel sum4PNL = new JPanel();
            JPanel sum5PNL = new JPanel();
            JPanel sum6PNL = new JPanel();
            JPanel sum7PNL = new JPanel();
            sum2PNL.setLayout(new BorderLayout());
            sum3PNL.setLayout(new BorderLayout());
            sum4PNL.setLayout(new BorderLayout());
            sum5PNL.setLayout(new BorderLayout());
            sum6PNL.setLayout(new BorderLayout());
            sum7PNL.setLayout(new BorderLayout());
            JPanel disciplineTextPNL = new JPanel();
            JPanel disciplineTextSumPNL = new JPanel();
            JPanel disciplineTextAdvPNL = new JPanel();
            Vector sum2Rows = new Vector(1, 1);
            Vector sum3Rows = new Vector(1, 1);
            Vector sum4Rows = new Vector(1, 1);
            Vector sum5Rows = new Vector(1, 1);
            Vector sum6Rows = new Vector(1, 1);
            Vector sum7Rows = new Vector(1, 1);
        JPanel sumJTablePanel = new JPanel();
        JTabbedPane sumJTabbedPanel = new JTabbedPane();        
        Vector gradesVTR = new Vector();
        // Fresh 19-slot arrays for PreS to 22+ in each of the six maps.
        for(int i = 1; i < headersArray.length; i++)
        {
             // per grade: male, female and sum for each ethnicity, then the totals over all ethnicities
             int[] gradeByEthGenderEdType2 = new int[19];
             int[] gradeByEthGenderEdType3 = new int[19];
             int[] gradeByEthGenderEdType4 = new int[19];
             int[] gradeByEthGenderEdType5 = new int[19];
             int[] gradeByEthGenderEdType6 = new int[19];
             int[] gradeByEthGenderEdType7 = new int[19];
            sum2HTB.put(headersArray[i], gradeByEthGenderEdType2);    
            sum3HTB.put(headersArray[i], gradeByEthGenderEdType3);    
            sum4HTB.put(headersArray[i], gradeByEthGenderEdType4);    
            sum5HTB.put(headersArray[i], gradeByEthGenderEdType5); 
            sum6HTB.put(headersArray[i], gradeByEthGenderEdType6); 
            sum7HTB.put(headersArray[i], gradeByEthGenderEdType7); 
        }
        Vector detailDataRow = new Vector(1, 1);
        String school = null;
        int SISAction = 0;
        String spedFlag = null;
        String gender = null;
        int age = 0;
        String theirEthnic = null;
        String ourEthnic = null;
        for(int i = 0; i < detailData.size(); i++)
        {
            detailDataRow = (Vector)detailData.elementAt(i);
            schoolNumberAndName = detailDataRow.elementAt(detailDataHeaders.indexOf("School Number")).toString();

            if (schoolNumberAndName.indexOf(" ", 0) > -1)
            {
                school = schoolNumberAndName.substring(0, schoolNumberAndName.indexOf(" "));
            }
            else
            {
                school = schoolNumberAndName;
            }
                
            // An empty schoolNumber takes all schools; otherwise only the chosen school's records.
            if(schoolNumber.trim().equals("") || school.trim().equals(schoolNumber))
            {  
        spedFlag = detailDataRow.elementAt(detailDataHeaders.indexOf("Sped Flag")).toString();

        // The same education filter as summaryOneEdOneType: with only regularEd, sped flags other
        // than 1 or 2; with only specialEd, 1 or 2; with both, everything.
        if ( (regularEd && specialEd) || 
             ( (!regularEd || (!spedFlag.equals("1") && !spedFlag.equals("2"))) &&
               (!specialEd || spedFlag.equals("1") || spedFlag.equals("2")) )
        )
        {
                   age = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("Age")).toString());
                        if (age > 21){
                            grade = "22+";  
                        }else{
                            grade = detailDataRow.elementAt(detailDataHeaders.indexOf("Grade")).toString();           
                        }
                            
               // Each record lands in the map of its own action; an action outside 2 to 7 would
               // match no branch and not be counted.
               SISAction = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("SIS Action")).toString());
               theirEthnic = detailDataRow.elementAt(detailDataHeaders.indexOf("Ethnic")).toString();
               ourEthnic = JPamsEthnicCodeV.elementAt(DOEEthnicCodeV.indexOf(theirEthnic)).toString();
               ethnicCol = Integer.parseInt(ourEthnic);
               gender = detailDataRow.elementAt(detailDataHeaders.indexOf("Gender")).toString();
                        // Male is genderCol 1 and every other value 2, as in the one-ed layout.
                        if (gender.equals("M")){
                           genderCol = 1; 
                        }else{
                           genderCol = 2;
                        }
                // Same three-step counting as the other summaries, into the action 2 map.
                if (SISAction == 2)
                {
                   incrementOneEdHTB(sum2HTB);
                       //*************** grade MFP code  **********************

                  if (grade.equals("PreS") && !pCode.equals("")){
                      grade="PreK";
                      incrementOneEdHTB(sum2HTB);
                      grade="ADJ";
                      incrementOneEdHTB(sum2HTB);
                  }
                    //*************** grade MFP code  **********************
                  if (!grade.equals("22+") && !grade.equals("PreK")){
                      grade="MFP";
                      incrementOneEdHTB(sum2HTB);
                  }   
                }
                // Same three-step counting into the action 3 map.
                if (SISAction == 3){
                   incrementOneEdHTB(sum3HTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementOneEdHTB(sum3HTB);
                  grade="ADJ";
                  incrementOneEdHTB(sum3HTB);




              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementOneEdHTB(sum3HTB);
              }
                }
                // Same three-step counting into the action 4 map.
                if (SISAction == 4){
                   incrementOneEdHTB(sum4HTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementOneEdHTB(sum4HTB);
                  grade="ADJ";
                  incrementOneEdHTB(sum4HTB);




              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementOneEdHTB(sum4HTB);
              }
                }
                // Same three-step counting into the action 5 map.
                if (SISAction == 5){
                    incrementOneEdHTB(sum5HTB);
            //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementOneEdHTB(sum5HTB);
                  grade="ADJ";
                  incrementOneEdHTB(sum5HTB);




              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementOneEdHTB(sum5HTB);
              }
                }
                        
                // Same three-step counting into the action 6 map.
                if (SISAction == 6){   
                    incrementOneEdHTB(sum6HTB);
              //*************** grade MFP code  **********************

              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementOneEdHTB(sum6HTB);
                  grade="ADJ";
                  incrementOneEdHTB(sum6HTB);
              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementOneEdHTB(sum6HTB);
              }
                }
              // Same three-step counting into the action 7 map.
              if (SISAction == 7){  
                incrementOneEdHTB(sum7HTB);
              //*************** grade MFP code  **********************
              
              if (grade.equals("PreS") && !pCode.equals("")){
                  grade="PreK";
                  incrementOneEdHTB(sum7HTB);
                  grade="ADJ";
                  incrementOneEdHTB(sum7HTB);
                  
              }
            //*************** grade MFP code  **********************
              if (!grade.equals("22+") && !grade.equals("PreK")){
                  grade="MFP";
                  incrementOneEdHTB(sum7HTB);
              }
              }
            }
            }
        }
                // Each map becomes 19 grade rows plus a Total row of 19 cells.
                sum2Rows = oneEdSummaryHTBToVector(sum2HTB);
                sum3Rows = oneEdSummaryHTBToVector(sum3HTB);
                sum4Rows = oneEdSummaryHTBToVector(sum4HTB);
                sum5Rows = oneEdSummaryHTBToVector(sum5HTB);
                sum6Rows = oneEdSummaryHTBToVector(sum6HTB);
                sum7Rows = oneEdSummaryHTBToVector(sum7HTB);
greenColorRenderer.setBackground(lightGreenColor);

                // The models, sorters and tables replace the fields that the all-ed tabbed summary
                // also uses.
                sum2Model = new DefaultTableModel(sum2Rows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum2Sorter = new TableSorter(sum2Model);
        sum2JTable = new JTable(sum2Sorter);
        sum2JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum3Model = new DefaultTableModel(sum3Rows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum3Sorter = new TableSorter(sum3Model);
        sum3JTable = new JTable(sum3Sorter);
        sum3JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum4Model = new DefaultTableModel(sum4Rows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum4Sorter = new TableSorter(sum4Model);
        sum4JTable = new JTable(sum4Sorter);
        sum4JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum5Model = new DefaultTableModel(sum5Rows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum5Sorter = new TableSorter(sum5Model);
        sum5JTable = new JTable(sum5Sorter);
        sum5JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum6Model = new DefaultTableModel(sum6Rows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum6Sorter = new TableSorter(sum6Model);
        sum6JTable = new JTable(sum6Sorter);
        sum6JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        sum7Model = new DefaultTableModel(sum7Rows, oneEdDetailHeadingsV)
        {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
        };

        sum7Sorter = new TableSorter(sum7Model);
        sum7JTable = new JTable(sum7Sorter);
        sum7JTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
                // get access to the columns and headers

        TableColumnModel cm = sum2JTable.getColumnModel();
        int col = sum2JTable.getColumnCount();
        siMultiLine renderer = new siMultiLine();
        java.util.Enumeration xenum = sum2JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        
        // setColumnWidth2 expects exactly the 19 columns of oneEdDetailHeadingsV.
        setColumnWidth2(sum2JTable);
        

// sum3JTable
        cm = sum3JTable.getColumnModel();
        col = sum3JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum3JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth2(sum3JTable);
                
        
// sum4JTable
        cm = sum4JTable.getColumnModel();
        col = sum4JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum4JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth2(sum4JTable);
                
        
// sum5JTable
        cm = sum5JTable.getColumnModel();
        col = sum5JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum5JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth2(sum5JTable);
                
        
// sum6JTable
        cm = sum6JTable.getColumnModel();
        col = sum6JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum6JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth2(sum6JTable);
                
        
// sum7JTable
        cm = sum7JTable.getColumnModel();
        col = sum7JTable.getColumnCount();
        renderer = new siMultiLine();
        xenum = sum7JTable.getColumnModel().getColumns();
        while (xenum.hasMoreElements())
        {
            ((TableColumn) xenum.nextElement()).setHeaderRenderer(renderer);
        }
        setColumnWidth2(sum7JTable);
                
        
            // The school filter and both education flags are copied once and restored on each
            // press of any of the six tables, before setBooleansOneEdType reads them.
            final String clickedSchoolNumber = schoolNumber;
            final boolean clickedRegularEd = regularEd;
            final boolean clickedSpecialEd = specialEd;
            final JTable clicked2JTable = sum2JTable;
            clicked2JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clicked2JTable.getSelectedRow(),
                            clicked2JTable.getSelectedColumn(),
                            clicked2JTable,
                            2);
                    new studentList(clicked2JTable);
                }
            });
            final JTable clicked3JTable = sum3JTable;
            clicked3JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clicked3JTable.getSelectedRow(),
                            clicked3JTable.getSelectedColumn(),
                            clicked3JTable,
                            3);
                    new studentList(clicked3JTable);
                }
            });
            final JTable clicked4JTable = sum4JTable;
            clicked4JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clicked4JTable.getSelectedRow(),
                            clicked4JTable.getSelectedColumn(),
                            clicked4JTable,
                            4);
                    new studentList(clicked4JTable);
                }
            });
            final JTable clicked5JTable = sum5JTable;
            clicked5JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clicked5JTable.getSelectedRow(),
                            clicked5JTable.getSelectedColumn(),
                            clicked5JTable,
                            5);
                    new studentList(clicked5JTable);
                }
            });
            final JTable clicked6JTable = sum6JTable;
            clicked6JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clicked6JTable.getSelectedRow(),
                            clicked6JTable.getSelectedColumn(),
                            clicked6JTable,
                            6);
                    new studentList(clicked6JTable);
                }
            });
            final JTable clicked7JTable = sum7JTable;
            clicked7JTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    schoolNumber = clickedSchoolNumber;
                    regularEd = clickedRegularEd;
                    specialEd = clickedSpecialEd;
                    setBooleansOneEdType(clicked7JTable.getSelectedRow(),
                            clicked7JTable.getSelectedColumn(),
                            clicked7JTable,
                            7);
                    new studentList(clicked7JTable);
                }
            });
        
        sum2JTable.setBackground(new Color(227, 255, 221));
        sum2JTableSP.getViewport().add(sum2JTable, null);
        sum2JTableSP.getViewport().setBackground(greenColor);
        sum2JTableSP.setBackground(greenColor);
        sum2JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum3JTable.setBackground(new Color(227, 255, 221));
        sum3JTableSP.getViewport().add(sum3JTable, null);
        sum3JTableSP.getViewport().setBackground(greenColor);
        sum3JTableSP.setBackground(greenColor);
        sum3JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum4JTable.setBackground(new Color(227, 255, 221));
        sum4JTableSP.getViewport().add(sum4JTable, null);
        sum4JTableSP.getViewport().setBackground(greenColor);
        sum4JTableSP.setBackground(greenColor);
        sum4JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum5JTable.setBackground(new Color(227, 255, 221));
        sum5JTableSP.getViewport().add(sum5JTable, null);
        sum5JTableSP.getViewport().setBackground(greenColor);
        sum5JTableSP.setBackground(greenColor);
        sum5JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum6JTable.setBackground(new Color(227, 255, 221));
        sum6JTableSP.getViewport().add(sum6JTable, null);
        sum6JTableSP.getViewport().setBackground(greenColor);
        sum6JTableSP.setBackground(greenColor);
        sum6JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
        sum7JTable.setBackground(new Color(227, 255, 221));
        sum7JTableSP.getViewport().add(sum7JTable, null);
        sum7JTableSP.getViewport().setBackground(greenColor);
        sum7JTableSP.setBackground(greenColor);
        sum7JTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        
// you need the information from the record selected
        String edS = "";
        // Only columns 19 and 20 lead here, each setting one flag, so the label names that
        // education type.
        if (regularEd){edS = ", Regular Education";}
        if (specialEd){edS = ", Special Education";}
        
        JLabel sum2LBL = new JLabel("", SwingConstants.CENTER);
        //if the schoolName is all, we want all schools 
        //if the school name is a school then we want just the school, 
        sum2LBL.setText("Discipline Record Count for " + schoolName + edS);
        sum2LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText2PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText2PNL.setBackground(greenColor);
        sumText2PNL.add(sum2LBL);

        JLabel sum3LBL = new JLabel("", SwingConstants.CENTER);
        sum3LBL.setText("Discipline Record Count for " + schoolName + edS);
        sum3LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText3PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText3PNL.setBackground(greenColor);
        sumText3PNL.add(sum3LBL);

        JLabel sum4LBL = new JLabel("", SwingConstants.CENTER);
        sum4LBL.setText("Discipline Record Count for " + schoolName + edS);
        sum4LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText4PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText4PNL.setBackground(greenColor);
        sumText4PNL.add(sum4LBL);

        JLabel sum5LBL = new JLabel("", SwingConstants.CENTER);
        sum5LBL.setText("Discipline Record Count for " + schoolName + edS);
        sum5LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText5PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText5PNL.setBackground(greenColor);
        sumText5PNL.add(sum5LBL);

        JLabel sum6LBL = new JLabel("", SwingConstants.CENTER);
        sum6LBL.setText("Discipline Record Count for " + schoolName + edS);
        sum6LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText6PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText6PNL.setBackground(greenColor);
        sumText6PNL.add(sum6LBL);

        JLabel sum7LBL = new JLabel("", SwingConstants.CENTER);
        sum7LBL.setText("Discipline Record Count for " + schoolName + edS);
        sum7LBL.setFont(new Font("Arial", Font.BOLD, 12));
        
        JPanel sumText7PNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        sumText7PNL.setBackground(greenColor);
        sumText7PNL.add(sum7LBL);

        sum2PNL.setBackground(greenColor);
        sum2PNL.add(sumText2PNL, BorderLayout.NORTH);
        sum2PNL.add(sum2JTableSP, BorderLayout.SOUTH);

        sum3PNL.setBackground(greenColor);
        sum3PNL.add(sumText3PNL, BorderLayout.NORTH);
        sum3PNL.add(sum3JTableSP, BorderLayout.SOUTH);

        sum4PNL.setBackground(greenColor);
        sum4PNL.add(sumText4PNL, BorderLayout.NORTH);
        sum4PNL.add(sum4JTableSP, BorderLayout.SOUTH);

        sum5PNL.setBackground(greenColor);
        sum5PNL.add(sumText5PNL, BorderLayout.NORTH);
        sum5PNL.add(sum5JTableSP, BorderLayout.SOUTH);

        sum6PNL.setBackground(greenColor);
        sum6PNL.add(sumText6PNL, BorderLayout.NORTH);
        sum6PNL.add(sum6JTableSP, BorderLayout.SOUTH);

        sum7PNL.setBackground(greenColor);
        sum7PNL.add(sumText7PNL, BorderLayout.NORTH);
        sum7PNL.add(sum7JTableSP, BorderLayout.SOUTH);

        // Tab order follows actions 2 to 7, matching the order the print handler tests the tables.
        sumJTabbedPanel.add("Type 2-OSS", sum2PNL);
               sumJTabbedPanel.add("Type 3-OSExp.", sum3PNL);
               sumJTabbedPanel.add("Type 4-ISS", sum4PNL);
               sumJTabbedPanel.add("Type 5-ISExp.", sum5PNL);
               sumJTabbedPanel.add("Type 6-ASusp.", sum6PNL);
               sumJTabbedPanel.add("Type 7-AExp.", sum7PNL);
        sumJTablePanel.add(sumJTabbedPanel);
        sumJTablePanel.setBackground(greenColor);
        return sumJTablePanel;
    }
    
    
    /**
     * Adds one record to the 43-slot array of the current grade. The block for each ethnicity is
     * numGender * sumCol + 1 = 7 wide, and the all-ethnicity totals start at 5 * 7 = 35. For
     * example, ethnicCol 1, female (genderCol 1), SpEd (edCol 2) increments 12, 13 and 14, then
     * 40, 41 and 42. These are Black Female SpEd, Black Female Sum, Black Total, and the matching
     * totals. A grade with no key in the map is not counted.
     */
    private void incrementAllEdHTB(HashMap sumHTB)
    {
        // The caller must set grade, ethnicCol 0-4, genderCol 0-1 and edCol 1-2 first; other
        // values would land in a neighbouring block or outside the 43 slots.
        if (!sumHTB.containsKey(grade))
        {
            return;
        }
                        ((int[]) sumHTB.get(grade.toString()))[(ethnicCol * numGender * sumCol) + ethnicCol + (genderCol * sumCol) + edCol]++; // ethnic/gender/ed type cell
                        ((int[]) sumHTB.get(grade.toString()))[(ethnicCol * numGender * sumCol) + ethnicCol + (genderCol * sumCol) + sumCol]++; // ethnic/gender sum
                        ((int[]) sumHTB.get(grade.toString()))[(ethnicCol * numGender * sumCol) + ethnicCol + (numGender*sumCol) + 1]++; // ethnic total
                        ((int[]) sumHTB.get(grade.toString()))[(JPamsEthnicCodeV.size() * ((numGender*sumCol) + 1)) + (genderCol * sumCol) + edCol]++; // all ethnicities gender/ed type total
                        ((int[]) sumHTB.get(grade.toString()))[(JPamsEthnicCodeV.size() * ((numGender*sumCol) + 1)) + (genderCol * sumCol) + sumCol]++; // all ethnicities gender sum
                        ((int[]) sumHTB.get(grade.toString()))[(JPamsEthnicCodeV.size() * ((numGender*sumCol) + 1)) + (numGender*sumCol) + 1]++; // grand total for the grade
                
                }
    
    /**
     * Adds one record to the int[19] of the current grade: slot ethnicCol*3+genderCol (genderCol 1
     * male, 2 other), the block sum at ethnicCol*3+3, the all-ethnicity slot 15+genderCol and the
     * grand total at 18. For ethnicCol 2 and a female record that is 8, 9, 17 and 18, the Hispanic
     * Female, Hispanic Sum, Total Female and Total Sum columns.
     */
    private void incrementOneEdHTB(HashMap sumHTB)
    {
        // A grade with no key, such as INF or Ungraded, is not counted in its own row; the caller
        // still counts it under MFP.
        if (!sumHTB.containsKey(grade))
        {
            return;
        }
                        ((int[]) sumHTB.get(grade.toString()))[ethnicCol * sumCol + genderCol]++; // ethnic/gender cell
                        ((int[]) sumHTB.get(grade.toString()))[ethnicCol * sumCol + sumCol]++; // ethnic sum
                        ((int[]) sumHTB.get(grade.toString()))[(JPamsEthnicCodeV.size() * sumCol) + genderCol]++; // all ethnicities gender total
                        ((int[]) sumHTB.get(grade.toString()))[(JPamsEthnicCodeV.size() * sumCol) + sumCol]++; // grand total for the grade
                }

    
    /**
     * Turns the grade map into table rows in headersArray order, with a Total row at the end. The
     * MFP row is left out of the Total because its records are already counted in their own grade
     * rows, and the ADJ row is taken off it because each of its records is counted under both PreS
     * and PreK.
     */
    private Vector allEdSummaryHTBToVector(HashMap sumHTB)
    {
        Vector summaryVector = new Vector(1, 1);
        Vector rowVector = new Vector(1, 1);
        Set keys = sumHTB.keySet();
        Iterator keyIterator = keys.iterator();
        rowVector = new Vector(20, 1);
        Vector totalRow = new Vector(20, 1);
        totalRow.add("Total");
        // Worked case: one PreS record with a pCode adds 1 to PreS, PreK, ADJ and MFP; the Total
        // gets 1 + 1 - 1 = 1, with MFP left out.
        int[] totalEthGenderEdType = new int[43];

        // Rows come out in headersArray order from PreS to 22+, not in the map's own order.
        for(int i = 1; i < headersArray.length; i++)
        {
            rowVector = new Vector(16, 1);
            int rowTotal = 0;
            rowVector.add(headersArray[i]);
            if(debug) System.out.print(headersArray[i] + ": ");
            // Each headersArray key from index 1 must be in the map, or counts is null; the
            // summary methods put every one before counting.
            int[] counts = (int[])sumHTB.get(headersArray[i]);
            // Slot 0 of each count array is never incremented and the grade label takes its place,
            // so j starts at 1 and each row has 43 cells.
            for(int j = 1; j < counts.length; j++)
            {
              if(debug) System.out.print(counts[j] + ":");
                // Zero counts are shown as blank cells so the tables stay readable.
                rowVector.add(counts[j] > 0 ? String.valueOf(counts[j]) : "");
                // ADJ holds one entry for each PreS record also added to PreK, so it is taken off
                if (headersArray[i].equals("ADJ"))
                {
                    totalEthGenderEdType[j] -= counts[j];
                }
                else if (!headersArray[i].equals("MFP"))
                {
                    totalEthGenderEdType[j] += counts[j];
                }
            }
            summaryVector.addElement(rowVector);
        }
        rowVector = new Vector(16, 1);
        rowVector.add("Total");
        for(int i = 1; i < totalEthGenderEdType.length; i++)
        {
            if(debug) System.out.print(totalEthGenderEdType[i] + ":");
            // A Total that nets to 0 or below after the ADJ subtraction is shown as a blank.
            rowVector.add(totalEthGenderEdType[i] > 0 ? String.valueOf(totalEthGenderEdType[i]) : "");
        }
        // The Total row is always last, which the setBooleans methods rely on when they treat the
        // last row as all grades.
        summaryVector.addElement(rowVector);
        return summaryVector;
    }
    
    /**
     * Same as allEdSummaryHTBToVector for the int[19] arrays: 19 grade rows of 18 count cells
     * each, then a Total row that leaves out MFP and subtracts ADJ.
     */
    private Vector oneEdSummaryHTBToVector(HashMap sumHTB)
    {
        Vector summaryVector = new Vector(1, 1);
        Vector rowVector = new Vector(1, 1);
        Set keys = sumHTB.keySet();
        Iterator keyIterator = keys.iterator();
        rowVector = new Vector(20, 1);
        Vector totalRow = new Vector(20, 1);
        totalRow.add("Total");
        // Slot 0 is never incremented, so the totals loop starts at 1 like the row loop.
        int[] totalEthGenderEdType = {0,0,0,0,0,0,0,0,0,0,0,0,0,0
                ,0,0,0,0,0};

        for(int i = 1; i < headersArray.length; i++)
        {
            rowVector = new Vector(18, 1);
            int rowTotal = 0;
            rowVector.add(headersArray[i]);
            if(debug) System.out.print(headersArray[i] + ": ");
            int[] counts = (int[])sumHTB.get(headersArray[i]);
            // Slot 0 is replaced by the grade label, giving 19 cells per row, one per
            // oneEdDetailHeadingsV heading.
            for(int j = 1; j < counts.length; j++)
            {
              if(debug) System.out.print(counts[j] + ":");
                rowVector.add(counts[j] > 0 ? String.valueOf(counts[j]) : "");
                // ADJ holds one entry for each PreS record also added to PreK, so it is taken off
                if (headersArray[i].equals("ADJ"))
                {
                    totalEthGenderEdType[j] -= counts[j];
                }
                else if (!headersArray[i].equals("MFP"))
                {
                    totalEthGenderEdType[j] += counts[j];
                }
            }
            summaryVector.addElement(rowVector);
        }
        // The Total row is appended last, after all 19 grade rows.
        rowVector = new Vector(16, 1);
        rowVector.add("Total");
        for(int i = 1; i < totalEthGenderEdType.length; i++)
        {
            if(debug) System.out.print(totalEthGenderEdType[i] + ":");
            rowVector.add(totalEthGenderEdType[i] > 0 ? String.valueOf(totalEthGenderEdType[i]) : "");
        }
        summaryVector.addElement(rowVector);
        return summaryVector;
    }

    /**
     * Both dates are YYYYMMDD integers, so dropping the last four digits of their difference gives
     * whole years: 20080815 - 19950302 = 130513 gives "13", while 20080815 - 19951001 = 129814
     * gives "12" because the month-day part borrowed one year.
     */
    private String calcAgeAsOfFirstDayOfSchool(int birthdate, int firstDayOfSchool)
    {
      int ageI = firstDayOfSchool - birthdate;
      String ageS = Integer.toString(ageI);
      // The difference needs at least five digits; exactly four gives an empty string, which later
      // fails Integer.parseInt, and fewer make substring throw StringIndexOutOfBoundsException.
      return ageS.substring(0,ageS.length()-4);
    }
    
    /**
     * Turns a pressed cell of a 43-column table into studentList filters. The ethnicity blocks
     * start at columns 1, 8, 15, 22 and 29 and the totals at 36; the seven offsets are male RegEd,
     * SpEd, Sum, female RegEd, SpEd, Sum and block total. Column 12, for example, gives special
     * education, female, file code "4" and, on a grade row, that grade.
     */
    private void setBooleansAllEdTypes(int selectedRow, int selectedColumn, JTable table, int disciplineType)
    {
            // All five flags are cleared first because every pressed cell sets them from scratch.
            selectedGrade = false;            
            regularEd = false;
            specialEd = false;
            selectedGender = false;
            selectedEthnic = false;
            // The table's last row is the Total row appended by allEdSummaryHTBToVector, and
            // pressing it means all grades.
            rowCount = table.getRowCount();

        // The Grade column selects both education types, every gender and every ethnicity; on a
        // grade row it keeps that grade.
        if(selectedColumn == 0)
        {
            if ((selectedRow+1)==rowCount)
            {
                regularEd = true;
                specialEd = true;
                selectedGrade = false;
                selectedGender = false;
                selectedEthnic = false;
            }else
            {
               regularEd = true;
               specialEd = true;
               selectedGrade = true;
               selectedGender = false;
               selectedEthnic = false;
            }
        }
        else
        {
            // The RegEd columns of every block: offsets 1 and 4 from each block start.
            if ((selectedColumn == 1) || (selectedColumn == 4) || 
                    (selectedColumn == 8) || (selectedColumn == 11) || 
                    (selectedColumn == 15) || (selectedColumn == 18) || 
                    (selectedColumn == 22) || (selectedColumn == 25) || 
                    (selectedColumn == 29) || (selectedColumn == 32) || 
                    (selectedColumn == 36) || (selectedColumn == 39)
               )
            {
                regularEd = true;
            }
            // The SpEd columns: offsets 2 and 5 from each block start.
            if ((selectedColumn == 2) || (selectedColumn == 5) || 
                    (selectedColumn == 9) || (selectedColumn == 12) || 
                    (selectedColumn == 16) || (selectedColumn == 19) || 
                    (selectedColumn == 23) || (selectedColumn == 26) || 
                    (selectedColumn == 30) || (selectedColumn == 33) || 
                    (selectedColumn == 37) || (selectedColumn == 40)
               )
            {
                specialEd = true;
            }
            // Sum and block-total columns keep both education types; together the three lists
            // cover every column from 1 to 42.
            if ((selectedColumn == 3) || (selectedColumn == 6) || 
                (selectedColumn == 7) || (selectedColumn == 10) || 
                (selectedColumn == 13) || (selectedColumn == 14) || 
                (selectedColumn == 17) || (selectedColumn == 20) || 
                (selectedColumn == 21) || (selectedColumn == 24) || 
                (selectedColumn == 27) || (selectedColumn == 28) || 
                (selectedColumn == 31) || (selectedColumn == 34) || 
                (selectedColumn == 35) || (selectedColumn == 38) || 
                (selectedColumn == 41) || (selectedColumn == 42)
               )
            {
               regularEd = true; 
               specialEd = true; 
            }
            // Any row but the last narrows the list to that row's grade.
            if ((selectedRow+1)==rowCount)
            {
                selectedGrade = false;
            }else
            {
               selectedGrade = true;
            }
            
            // The block totals (7, 14, 21, 28, 35) and the grand total (42) cover both genders.
            if ( (selectedColumn != 7) && (selectedColumn != 14) && 
                 (selectedColumn != 21) && (selectedColumn != 28) &&
                 (selectedColumn != 35) && (selectedColumn != 42) )
            {
                selectedGender = true; 
            }
            // Columns 36 to 42 are the all-ethnicity totals, so only 1 to 35 set an ethnic filter.
            if ((selectedColumn > 0))
            {
               if ((selectedColumn < 36))
               {
                  selectedEthnic = true; 
               }               
            }
        }
        // The action number comes from the caller, since a table's columns do not show it.
        disciplineTypeS = Integer.toString(disciplineType);
        selectedDisciplineTypeS = disciplineTypeS;
        // The grade filter is the row label as shown, such as "05" or "MFP"; studentList handles
        // MFP as a group of grades.
        if (selectedGrade )
        {
            gradeS = table.getValueAt(selectedRow, 0).toString().trim();
            selectedGradeS = gradeS;
        }else{            
            gradeS = "All";
            selectedGradeS = "";
        }
        // The filter is the file's own ethnic code, the one that maps to the block's index through
        // the ethnic vectors: columns 22-28 give "2", which maps to block 3.
        if (selectedEthnic)
        {
            if ((selectedColumn > 0) && (selectedColumn < 8))
            {
                ethnicS = "White";
                selectedEthnicS = "5";
            }
            if ((selectedColumn > 7) && (selectedColumn < 15))
            {
                ethnicS = "Black";
                selectedEthnicS = "4";
            }
            if ((selectedColumn > 14) && (selectedColumn < 22))
            {
                ethnicS = "Hispanic";
                selectedEthnicS = "3";
            }
            if ( (selectedColumn > 21) && (selectedColumn < 29) )
            {
                ethnicS = "Asian";
                selectedEthnicS = "2";
            }
            if ( (selectedColumn > 28) && (selectedColumn < 36 ) )
            {
                ethnicS = "Am. Indian";
                selectedEthnicS = "1";
            }
        }else{            
            ethnicS = "All";
            selectedEthnicS = "";
        }
        // Male for the first three columns of each block and of the totals, female for the next
        // three.
        if (selectedGender)
        {
           if ( (selectedColumn > 0 && selectedColumn < 4) ||
              (selectedColumn > 7 && selectedColumn < 11) ||
              (selectedColumn > 14 && selectedColumn < 18) ||
              (selectedColumn > 21 && selectedColumn < 25) ||      
              (selectedColumn > 28 && selectedColumn < 32) ||
              (selectedColumn > 35 && selectedColumn < 39 )
            ) 
            {
                genderS = "Male";
                selectedGenderS = "M";
            }
            if ((selectedColumn > 3 && selectedColumn < 7) ||
                    (selectedColumn > 10 && selectedColumn < 14) ||
                    (selectedColumn > 17  && selectedColumn < 21) ||
                    (selectedColumn > 24 && selectedColumn < 28) ||
            
                    (selectedColumn > 31 && selectedColumn < 35) ||
                    (selectedColumn > 38 && selectedColumn < 42))
            {
                genderS = "Female";
                selectedGenderS = "F";
            }
        }else{            
            genderS = "Both";
            selectedGenderS = "";
        }

        // Both flags give "" so studentList applies no education filter; otherwise "R" or "S"
        // names the one set.
        if (regularEd && specialEd){
            edTypeS = "Regular & Special Ed";
            selectedEdTypeS = "";
        }else {
            if (regularEd)
            {
                edTypeS = "Regular Ed";
                selectedEdTypeS = "R";
            }
            if (specialEd)
            {
                edTypeS = "Special Ed";
                selectedEdTypeS = "S";
            }
        }
    }
    
    /**
     * Same as setBooleansAllEdTypes for the 19-column tables, whose columns carry no education
     * split: regularEd and specialEd are left as the mouse listener restored them. Blocks of three
     * start at 1, 4, 7, 10 and 13 with the totals at 16; column 5 gives female and file code "4".
     */
    private void setBooleansOneEdType(int selectedRow, int selectedColumn, JTable table, int disciplineType)
    {
        // Only grade, gender and ethnicity are cleared; the education flags are kept from the
        // listener.
        selectedGrade = false;
        selectedGender = false;
        selectedEthnic = false;
        rowCount = table.getRowCount();

        // The Grade column leaves gender and ethnicity unfiltered; on the last row it also leaves
        // grade unfiltered.
        if(selectedColumn == 0)
        {
            if ((selectedRow+1)==rowCount)
            {
                selectedGrade = false;
                selectedGender = false;
                selectedEthnic = false;
            }else
            {
               selectedGrade = true;
               selectedGender = false;
               selectedEthnic = false;
            }
        }
        else
        {
            // Any row but the last, which is the Total row, narrows the list to that row's grade.
            if ((selectedRow+1)==rowCount)
            {
                selectedGrade = false;
            }else
            {
               selectedGrade = true;
            }
            
            // The sum columns of each block (3, 6, 9, 12, 15) and the grand total (18) cover both
            // genders.
            if ( (selectedColumn != 3) && (selectedColumn != 6) && 
                 (selectedColumn != 9) && (selectedColumn != 12) &&
                 (selectedColumn != 15) && (selectedColumn != 18) )
            {
                selectedGender = true; 
            }
            // Columns 16 to 18 are the all-ethnicity totals, so only 1 to 15 set an ethnic filter.
            if ((selectedColumn > 0))
            {
               if ((selectedColumn < 16))
               {
                  selectedEthnic = true; 
               }               
            }
        }
        // The action number comes from the caller, since a table's columns do not show it.
        disciplineTypeS = Integer.toString(disciplineType);
        selectedDisciplineTypeS = disciplineTypeS;
        if (selectedGrade )
        {
            gradeS = table.getValueAt(selectedRow, 0).toString().trim();
            selectedGradeS = gradeS;
        }else{            
            gradeS = "All";
            selectedGradeS = "";
        }
        if (selectedEthnic)
        {
            // As in the 43-column case, each block maps to the file code whose mapped index is
            // that block: columns 4-6 give "4", which maps to block 1.
            if ((selectedColumn > 0) && (selectedColumn < 4))
            {
                ethnicS = "White";
                selectedEthnicS = "5";
            }
            if ((selectedColumn > 3) && (selectedColumn < 7))
            {
                ethnicS = "Black";
                selectedEthnicS = "4";
            }
            if ((selectedColumn > 6) && (selectedColumn < 10))
            {
                ethnicS = "Hispanic";
                selectedEthnicS = "3";
            }
            if ( (selectedColumn > 9) && (selectedColumn < 13) )
            {
                ethnicS = "Asian";
                selectedEthnicS = "2";
            }
            if ( (selectedColumn > 12) && (selectedColumn < 16 ) )
            {
                ethnicS = "Am. Indian";
                selectedEthnicS = "1";
            }
        }else{            
            ethnicS = "All";
            selectedEthnicS = "";
        }
        if (selectedGender)
        {
            if ( (selectedColumn == 1) || (selectedColumn == 4) || 
                 (selectedColumn == 7) || (selectedColumn == 10) ||
                 (selectedColumn == 13) || (selectedColumn == 16) )
            {
                genderS = "Male";
                selectedGenderS = "M";
            }
            if ( (selectedColumn == 2) || (selectedColumn == 5) || 
                 (selectedColumn == 8) || (selectedColumn == 11) ||
                 (selectedColumn == 14) || (selectedColumn == 17) )
            {
                genderS = "Female";
                selectedGenderS = "F";
            }
        }else{            
            genderS = "Both";
            selectedGenderS = "";
        }

        // Both flags give "" for no education filter; otherwise "R" or "S" for the one flag set.
        if (regularEd && specialEd){
            edTypeS = "Regular & Special Ed";
            selectedEdTypeS = "";
        }else {
            if (regularEd)
            {
                edTypeS = "Regular Ed";
                selectedEdTypeS = "R";
            }
            if (specialEd)
            {
                edTypeS = "Special Ed";
                selectedEdTypeS = "S";
            }
        }
    }

    /**
     * Window listing the detail records that pass the current selected*S filters and education
     * flags, which a setBooleans method sets just before it is built. The rows are built once, so
     * a later change to the shared filters does not update an open list.
     */
    private class studentList extends JFrame
    {
        private Vector DataVTR;
        private Vector HeadingsVTR;
        private JButton stuPrintB = new JButton("Print");
        private JButton stuCloseB = new JButton("Close");
        private JLabel heading = new JLabel("", SwingConstants.CENTER);
        private String theTable = "";
        private DefaultTableModel dft;
        private TableSorter sorter;
        private JTable cellTable;
        /**
         * Fixed captions; the values next to them come from the display strings set by the
         * setBooleans methods.
         */
        private JLabel disciplineTypeTextS = new JLabel("Discipline Type:");
        private JLabel gradeTextS = new JLabel("Grade:");
        private JLabel ethnicTextS = new JLabel("Ethnicity:");
        private JLabel genderTextS = new JLabel("Gender:");
        private JLabel edTypeTextS = new JLabel("Ed Type:");
        private JLabel selectedDisciplineType = new JLabel();
        private JLabel selectedGrade = new JLabel();
        private JLabel selectedEthnic = new JLabel();
        private JLabel selectedGender = new JLabel();
        private JLabel selectedEdType = new JLabel();

        /**
         * The filters run from the cheapest to the narrowest: school, action type, grade,
         * ethnicity, gender, then education type.
         */
        public studentList(final JTable table)
        {
        Vector detailDataRow= new Vector(1,1);
        String grade=null;
        String school = null;
        String disciplineType = null;
        String spedFlag = null;
        String gender = null;
        String sidno = null;
        String lname = null;
        String fname = null;
        String stuSSN = null;
        int ethnicCol = 0;
        int genderCol = 0;
        int numGender =2;
        int edCol = 0;
        int sumCol = 3;
        int age = 0;
        String theirEthnic = null;
        String ourEthnic = null;
                // Headings for the student rows; the order must match the order fields are added
                // to each row below.
                ArrayList al = new ArrayList();
                String[] headings =
                {
                    "School", "SIDNo", "Last Name", "First Name", "Student SSN", "Grade", "SIS Action", "Ethnic", "Gender", "Sped Flag","Age"
                };
                al.addAll(Arrays.asList(headings));
                Vector stuHeadings = new Vector(al);
                Vector stuRows = new Vector();
                Vector rowVector = new Vector(1, 1);

        for(int i = 0; i < detailData.size(); i++)
        {
            detailDataRow = (Vector)detailData.elementAt(i);
            // The school field is split at its first space; detail rows hold bare codes, so the
            // whole code is used.
            schoolNumberAndName = detailDataRow.elementAt(detailDataHeaders.indexOf("School Number")).toString();
            
            if (schoolNumberAndName.indexOf(" ", 0) > -1)
            {
              
                school = schoolNumberAndName.substring(0, schoolNumberAndName.indexOf(" "));
            }
            else
            {
                school = schoolNumberAndName;
            }

            // An empty schoolNumber takes every school's records.
            if(schoolNumber.trim().equals("") || school.trim().equals(schoolNumber))
            {  
               disciplineType = detailDataRow.elementAt(detailDataHeaders.indexOf("SIS Action")).toString().trim();
               // An empty action filter takes every type; otherwise only the clicked table's
               // action number.
               if(selectedDisciplineTypeS.trim().equals("") || disciplineType.trim().equals(selectedDisciplineTypeS))
               {
                  // Age above 21 replaces the grade with 22+, the same rule the summaries used, so
                  // the list matches the pressed row.
                  age = Integer.parseInt(detailDataRow.elementAt(detailDataHeaders.indexOf("Age")).toString().trim());
                   if (age > 21){
                       grade = "22+";  
                   }else{
                       grade = detailDataRow.elementAt(detailDataHeaders.indexOf("Grade")).toString().trim();           
                   }
                  // A plain grade filter keeps that grade and "" keeps all; "MFP" keeps every
                  // grade except 22+, PreK and ADJ, the same records the summaries added to the
                  // MFP row.
                  if ((selectedGradeS.trim().equals("") ||
                    selectedGradeS.equals("MFP") ||
                    grade.trim().equals(selectedGradeS)) && 
                    ( !selectedGradeS.equals("MFP") || 
                      ( !grade.equals("22+") && !grade.equals("PreK") && !grade.equals("ADJ")
                      
                      )
                    )
                  )
                  {
                     theirEthnic = detailDataRow.elementAt(detailDataHeaders.indexOf("Ethnic")).toString().trim();
                     // The mapped code is shown in the list's Ethnic column; an unmatched file
                     // code throws here before the ethnic filter runs.
                     ourEthnic = JPamsEthnicCodeV.elementAt(DOEEthnicCodeV.indexOf(theirEthnic)).toString().trim();
                     ethnicCol = Integer.parseInt(ourEthnic);
                     // The ethnic filter compares the file's code, not the mapped one.
                     if (selectedEthnicS.trim().equals("") || theirEthnic.trim().equals(selectedEthnicS))
                     {
                        gender = detailDataRow.elementAt(detailDataHeaders.indexOf("Gender")).toString().trim();
                        // The gender filter is "M", "F" or "" for both.
                        if (selectedGenderS.trim().equals("") || gender.trim().equals(selectedGenderS))
                        {
                           spedFlag = detailDataRow.elementAt(detailDataHeaders.indexOf("Sped Flag")).toString().trim();
                           // The same education rule as the summaries: with only regularEd, sped
                           // flags other than 1 or 2; with only specialEd, 1 or 2.
                           if (selectedEdTypeS.trim().equals("") || 
                              ((!regularEd || (!spedFlag.trim().equals("1") && !spedFlag.trim().equals("2"))) && 
                               (!specialEd || spedFlag.trim().equals("1") || spedFlag.trim().equals("2"))))
                              {
                                 sidno = detailDataRow.elementAt(detailDataHeaders.indexOf("Sidno")).toString().trim();
                                 lname = detailDataRow.elementAt(detailDataHeaders.indexOf("Last Name")).toString().trim();
                                 fname = detailDataRow.elementAt(detailDataHeaders.indexOf("First Name")).toString().trim();
                                 stuSSN = detailDataRow.elementAt(detailDataHeaders.indexOf("SSN")).toString().trim();     
                                // Each row holds the trimmed fields in stuHeadings order, with the
                                // age as text.
                                rowVector = new Vector(1, 1);
                                rowVector.add(school);
                                rowVector.add(sidno);
                                rowVector.add(lname);
                                rowVector.add(fname);
                                rowVector.add(stuSSN);
                                rowVector.add(grade);
                                rowVector.add(disciplineType);
                                rowVector.add(ourEthnic);
                                rowVector.add(gender);
                                rowVector.add(spedFlag);
                                rowVector.add(Integer.toString(age));
                                stuRows.add(rowVector);     
                              }
                         }
                     }
                  }
               }
            }
            }
            
                            // The list model is read-only and replaces stuModel and stuSorter.
                            stuModel = new DefaultTableModel(stuRows, stuHeadings)
                {
                    public boolean isCellEditable(int row, int column)
                    {
                        return false;
                    }
                };
        stuSorter = new TableSorter(stuModel);
        stuJTable = new JTable(stuSorter);
        stuJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Rows start sorted by school code.
        stuSorter.sortByColumn(0);
        stuJTable.setBackground(new Color(227, 255, 221));
        JScrollPane stuJTableSP = new JScrollPane();
        stuJTableSP.getViewport().add(stuJTable, null);
        stuJTableSP.getViewport().setBackground(greenColor);
        stuJTableSP.setBackground(greenColor);
        stuJTableSP.setBorder(BorderFactory.createEmptyBorder(5, 15, 5, 15));
        // Each new student window adds another listener to the shared checkbox; selecting it sets
        // the sorter's editing flag.
        stuDiscSummSorterCB.addChangeListener(new ChangeListener()
                {
                    public void stateChanged(ChangeEvent e)
                    {
                        if(stuDiscSummSorterCB.isSelected())
                        {
                            stuSorter.editing = true;
                        }
                    }
                });
        // The sorter's header listener also gets the shared checkbox.
        stuSorter.addMouseListenerToHeaderInTable(stuJTable, stuDiscSummSorterCB);
        // Column reordering is turned off so the view columns keep the heading order.
        stuJTable.getTableHeader().setReorderingAllowed(false);
        JTableHeader aHeader = stuJTable.getTableHeader();
        aHeader.setReorderingAllowed(false);
        // Pressing the header clears the sorter's editing flag.
        aHeader.addMouseListener(new MouseAdapter()
                {
                    public void mousePressed(MouseEvent me)
                    {
                        stuSorter.editing = false;
                    }
                });
        // set title for frame
        super.setTitle("Student Summary Panel");
        // give title text
        theTable = "sis001 Discipline Data by Student";
        // north panel for display numbers
        JPanel northPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
        northPNL.setBackground(greenColor);
        northPNL.add(disciplineTypeTextS);
        // The header labels show the filters in words, such as grade "All" or gender "Both".
        selectedDisciplineType.setText(disciplineTypeS);
        northPNL.add(selectedDisciplineType);
        northPNL.add(gradeTextS);
        selectedGrade.setText(gradeS);
        northPNL.add(selectedGrade);
        northPNL.add(ethnicTextS);
        selectedEthnic.setText(ethnicS);
        northPNL.add(selectedEthnic);
        northPNL.add(genderTextS);
        selectedGender.setText(genderS);
        northPNL.add(selectedGender);
        northPNL.add(edTypeTextS);
        selectedEdType.setText(edTypeS);
        northPNL.add(selectedEdType);
        // center panel for JTable
        JPanel centerPNL = new JPanel();
        centerPNL.setLayout(new BorderLayout());
        centerPNL.setBackground(greenColor);
        centerPNL.setBorder(new EmptyBorder(5, 15, 5, 15));
        centerPNL.add(stuJTableSP, BorderLayout.CENTER);
        // south panel for buttons
        JPanel southPNL = new JPanel(new FlowLayout(FlowLayout.CENTER, 80, 15));
        southPNL.setBackground(greenColor);
        southPNL.add(stuPrintB);
        southPNL.add(stuCloseB);
        stuPrintB.setFocusPainted(false);
        stuPrintB.setBackground(darkBlue);
        stuPrintB.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                stuPrintB.setBackground(mediumGreen);
            }
            public void mouseExited(MouseEvent e)
            {
                stuPrintB.setBackground(darkBlue);
            }
        });
        stuCloseB.setFocusPainted(false);
        stuCloseB.setBackground(darkBlue);
        stuCloseB.addMouseListener(new MouseAdapter() {
        public void mouseEntered(MouseEvent e)
        {stuCloseB.setBackground(mediumGreen);}
        public void mouseExited(MouseEvent e)
        {stuCloseB.setBackground(darkBlue);}});
        stuPrintB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                    // With rows selected only those are passed with row true; with none, an empty
                    // array is passed with row false.
                    int[] rowPrint = stuJTable.getSelectedRows();
                    boolean row = true;
                    int lastCount = stuJTable.getSelectedRowCount();
                    if(rowPrint.length == 0)
                    {
                        for(int i = 0; i < lastCount; i++)
                        {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }

                    String title = "Discipline Student Summary";
                    String left1 = "";
                    String left2 = "";
                    String left3 = "";
                    String right1 = "";
                    String right2 = "";
                    String right3 = "";
                    String right4 = "siSISDisciplineUtility v06.17.08 QXZ";
                    miscPrintFreeReport printObject = new miscPrintFreeReport(stuJTable, rowPrint, row, title, " ", left1, left2, left3, right4, right1, right2, right3);
            }
        });
        // Close only disposes this list window.
        stuCloseB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setVisible(false);
                dispose();
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(northPNL, BorderLayout.NORTH);
        getContentPane().add(centerPNL, BorderLayout.CENTER);
        getContentPane().add(southPNL, BorderLayout.SOUTH);
        // As in CellClickTable, the window is centred at 785x650 and pack then sets its final
        // size.
        setSize(785, 650);
        doLayout();
        validate();
        Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension f = getSize();
        setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
        pack();
        setVisible(true);
    }
    }

   /**
    * Loads sponsor names keyed by district plus school code through dlink. Returns true on
    * success; after a SQLException it prints the error, closes the result set and returns false.
    */
   private boolean createSchoolNames_hmp()
   {
      ResultSet sponsor_stmt = null;
      try
      {
         // only sponsors with a district, school and name are used
         String sql = "select distinct on (spdistrict,spschool) btrim(spdistrict) as district, btrim(spschool) as school, btrim(spname) as name from sponsor where (spdistrict is not null and btrim(spdistrict) not like '') and (spschool is not null and btrim(spschool) not like '') and ( spname is not null and btrim(spname) not like '') order by spdistrict,spschool";
         // DISTINCT ON keeps one row per district and school pair, the first in the ORDER BY
         // order; btrim strips blanks, so codes "001" and "042" give the key "001042".
         sponsor_stmt = dlink.executeQuery(sql,false);
         sponsor_stmt.beforeFirst();
         // Each row adds one entry; the map keeps the last name stored for a key.
         while (sponsor_stmt.next())
         {
          school_Name_hmp.put(sponsor_stmt.getString("district") + sponsor_stmt.getString("school"), sponsor_stmt.getString("name"));
         }
         // The result set is closed once the loop has read it.
         if (sponsor_stmt != null)
         {
            sponsor_stmt.close();
         }

         // Debug mode prints each key and name on its own line.
         if(debug)
         {
            Iterator it = school_Name_hmp.keySet().iterator();
            while (it.hasNext())
            {
               String tmp = it.next().toString();
               System.out.print(tmp + " " + school_Name_hmp.get(tmp).toString());
               System.out.println();
            }
         }
         return true;
      }
      catch (SQLException ex)
      {
         // The error and any failure to close the result set are only printed; gatherData goes on
         // parsing without the names.
         System.out.println("There was a SQL error making school names hashmap.\n" + ex);
         try
         {
          if (sponsor_stmt != null)
          {
            sponsor_stmt.close();
          }
          return false;
         }
         catch (SQLException e)
         {
            System.out.println("Unable to close sponsor_stmt.\n" + e);
            return false;
         }
      }
   }
   
}
