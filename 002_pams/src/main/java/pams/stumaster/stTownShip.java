/*
 * Builds a full-screen Swing window that reports students by township and range code, either as a
 * per-student detail table or as a pop-up summary of counts. Construction checks permissions, lays
 * out the frame, shows an instructions dialog and then a modal setup dialog. The district, school,
 * grade, date and code choices from setup land in shared fields such as DistFROM, scTO, gradeFROM
 * and dateTO. codeList turns those fields into one SQL query, and specialList walks the result
 * while counting each code. The rows then go to createEditableTable, or, when summaryFlag is set,
 * to sumCode and summaryTable. Saved choices are restored through miscPreferences, with a local
 * text file as fallback.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame registers itself as the model listener of both tables and as the mouse listener of the
 * bottom buttons, so it implements these interfaces; the bodies at the end of the class do
 * nothing.
 */
public class stTownShip extends JFrame implements TableColumnModelListener,TableModelListener,MouseListener {

    JPanel contentPane;

    //set up common variables
    Master master;
    // set up connection to the database
    DataLink dlink = null;

    //set up common variables
    Frame thisFrame;
    Container thisPane;
    /**
     * Column headers for the main table; their count sets how many blank cells createBlankTable
     * puts in each row, and setColumnSizes assumes exactly five.
     */
    Vector myTblHeadersV = new Vector(1,1);
    String SkipCodeNo;

    //loads the manual code lists
    private manualReader manualLoader= new manualReader();

    //for finding screen size
    int screenHeight;
    int screenWidth;
    /**
     * Empty until secadd supplies a school; setup compares it with "700" to decide whether both
     * school lists are locked to this one school.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Permission text from secadd; "NA" stops construction before the window is built, and without
     * the school check it is set to "RW".
     */
    String Permit = "";
    String codeName;

    // set up buttons
    PAMSButton helpB, setupB, quitB, termsB, printB;

    Vector code = new Vector(1,1);

    /**
     * School-year list built in setup; its selection may later be replaced by the saved preference
     * or the fallback file.
     */
    Choice year;

    // colors used
    Color greenColor = new Color(204,255,204);
    Color yellowColor = new Color(250,251,206);
    Color panelbg = new Color(102,153,153);
    Color pinkColor = new Color(254,82, 212);
    Color blueColor = new Color(204,255,255);
    Color white = new Color(255,255,255);
    Color black = new Color(0,0,0);
    Color brightGreen = new Color(0,204,51);
    /**
     * Chooses where codeList sends its rows: true opens the summary dialog, false fills the main
     * table. setup resets it to true on every opening.
     */
    boolean summaryFlag = true;
    /**
     * Grade bounds, compared as strings in the SQL; codeList calls equals on gradeFROM and
     * gradeTO, so both must hold values before it runs.
     */
    String gradeTO, gradeFROM;
    // text_fields to use
    JTextField dateToC;

    // Panels to use
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel mySummaryPanel = new JPanel();

    JPanel myPanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();

    // added for scrollpanes
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane mySummaryScroll = new JScrollPane();

    // added JTables
    JTable mySummary = new JTable();
    JTable myTable = new JTable();

    // Strings to use
    String dateFromS;
    String dateToS;
    /**
     * Goes into the styear filter of the student query and into the "Year:" line of both printed
     * reports.
     */
    String schoolYear;
    /**
     * These three flags only gate the extra listeners that createEditableTable and summaryTable
     * attach; all are fixed at true here.
     */
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Shared by both tables: createEditableTable and summaryTable each replace tableSorter and
     * model with the ones for the table they just built, so after a summary is shown both fields
     * refer to the summary table.
     */
    TableSorter tableSorter;
    TableModel model;

    //main screen data
    Vector districtVectorV;
    /**
     * Lists of one-element vectors built by createDistrictList and createSiteList; setup relies on
     * each element printing as "[value]" so that it can strip the brackets.
     */
    Vector siteVectorV;
    /**
     * myTblModel backs the five-column main table and myStuModel the two-column summary table;
     * both are rebuilt on every refresh.
     */
    stSpecialTableModel myTblModel;
    stSpecialTableModel myStuModel;

    /**
     * Current range choices, read by codeList, getSite and the print headers. They stay empty
     * until setup or its listeners fill them, and getSite treats equal FROM and TO school values
     * as a single school.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    /**
     * dateTO is the as-of date for the enrollment filter and starts as today in yyyy-MM-dd form;
     * showDate writes dateTO when ss is 1 and dateFROM when ss is 2.
     */
    String dateTO, dateFROM;
    /**
     * Today's date, captured once in jbInit and reused in every window title.
     */
    String dateOut;

    //process label
    JLabel processLabel;
    /**
     * Replaced by a new bar each time showProcessingMsg runs; specialList sets its maximum to the
     * row count only after that call.
     */
    JProgressBar pbar = new JProgressBar();
    /**
     * Non-modal progress dialog created by showProcessingMsg and disposed by specialList once
     * every row has been read.
     */
    JDialog processDialog;

    //set up screen dialog
    JDialog setupDial;
    //set up FAQ
    JDialog setupDial2;

    JPanel processPanel;
    JPanel processPanel2;

    //dialog message boxes
    showDialog myDialog;

    /**
     * Holds the most recent summary dialog so that its Close button can dispose it; each sumCode
     * call replaces it with a new dialog.
     */
    JDialog setupDial1 = new JDialog();

    /**
     * Set to true when master.pk is "Y"; setup may then restrict the school lists to the user's
     * school.
     */
    private boolean hasKP = false;

    /**
     * Created again on each setup opening, keyed by district, school, login and the screen name
     * "stTownShip".
     */
    miscPreferences myPreferences;        
    /**
     * Set only from secadd; without the school check it stays null, and setup maps that to an
     * empty string.
     */
    private String  LoginS; 
    /**
     * Creates the data link first and then resolves permissions. When master.pk is "Y", secadd
     * supplies the permission, school, district and login. A permission of "NA" shows a denial
     * dialog and returns before jbInit, so the frame is never laid out or shown. Any other case
     * runs jbInit, and exceptions from jbInit are printed rather than thrown, which can leave a
     * partly built frame.
     */
    public stTownShip(Master m){

        thisFrame = this;
        thisPane = this.getContentPane();
        master = m;

        dlink = new DataLink(master);

        //see if the Stu Master is being used with a school
        if (m.pk.equalsIgnoreCase("Y")){
            // Marks that school-level security applies; setup then checks schoolNumberS before
            // offering the full school lists.
            hasKP=true;
            // get security info from 'security_address' screen
            secadd thisAdd = new secadd(m, "Stu Master", "Township/Range Report");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;
            // The denial dialog's close handler calls dispose on the enclosing frame, because the
            // anonymous adapter has no dispose method of its own.
            if(Permit.equals("NA")){
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we){
                    dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            // Without the school check, read/write permission is assumed and no school restriction
            // applies.
            Permit="RW";
        }

        // jbInit returns only after the modal setup dialog closes, because instruction calls
        // setup, which shows that dialog modally.
        try{
            jbInit();

        }catch(Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Lays out the frame, adds the buttons and a blank table, and then opens the instruction and
     * setup dialogs. instruction runs near the end because it blocks inside the modal setup
     * dialog. As a result, the window-closing handler is attached only after the user leaves
     * setup.
     */
    private void jbInit() throws Exception{

        // The frame covers the whole screen; screenWidth is also used by setButtons for the width
        // of the button bar, so it must be set before setButtons runs.
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth  = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setSize(screenWidth,screenHeight);
        this.getContentPane().setBackground(panelbg);

        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(panelbg);
        myPanel.add(myTablePanel, BorderLayout.WEST);
        myPanel.add(codePanel, BorderLayout.EAST);

        getContentPane().add(myProgNamePanel,BorderLayout.NORTH);
        getContentPane().add(myPanel,BorderLayout.CENTER);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // Five headers, matching the five cells specialList puts in each detail row and the five
        // entries in each array in setColumnSizes.
        String [] headers = {"Student Name", "GD", "Street", "City", "T&R"};
        for(int i=0; i<headers.length;i++) {
            myTblHeadersV.addElement(headers[i]);
        }

        setButtons();

        myTablePanel.setBackground(panelbg);
        JLabel nameL = new JLabel("Township/Range Report",SwingConstants.TRAILING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        dateOut = getLDate();
        // The title shows fixed site text here until createEditableTable replaces it with the
        // result of getSite.
        String currentName = ("TESTING");
        this.setTitle("Township/Range Report                         Site: "+currentName+"                           Date: "+dateOut+"                       Version:"+version()+"   ABC");
        myTablePanel.add(myTblScroll, null);
        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);
        setVisible(true);
        // Starts with two blank rows, so that the table area is shown before any query has run.
        createBlankTable(0);
        instruction();

        // Closing the frame disposes it; this handler also keeps closing working after
        // showProcessingMsg switches the default close action off.
        addWindowListener(
                new WindowAdapter(){
                    public void windowClosing(WindowEvent e){
                        dispose();
                    }
                }
        );
    }

    /**
     * Builds two rows of empty strings, one cell per header, and hands them to
     * createEditableTable. Only an i of 0 does anything visible: for any other value the rows
     * remain empty vectors and no table is built.
     */
    void createBlankTable(int i) {
        try{
            Vector colsV = new Vector(1,1); // return vector for rows
            Vector cols2V = new Vector(1,1); // return vector for rows
            Vector blankTableV = new Vector(1,1); // return vector for columns
            int y;

            colsV = new Vector(1,1);

            // create vector of Blanks to fill table
            if(i==0){
                for (y=0; y<myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            // add first row
            blankTableV.addElement(colsV);
            // create second row
            blankTableV.addElement(cols2V);

            if(i==0){
                createEditableTable(blankTableV);
            }
        }catch (Exception clearScnEx) {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    /**
     * Replaces the main table with a new one built over tablesInfoV. It removes the old scroll
     * pane, wraps a new stSpecialTableModel in a TableSorter that also receives header mouse
     * clicks, and sets the column widths. It then refreshes the title from getSite and adds a new
     * scroll pane back. Each row in tablesInfoV should have as many cells as myTblHeadersV. Any
     * exception is printed and can leave the panel without a table.
     */
    void createEditableTable(Vector tablesInfoV) {
        // Removing a scroll pane that is not in the panel is tolerated, so the first call and
        // later calls behave alike.
        try {
            // clear old table before creating a new one
            try{ myTablePanel.remove(myTblScroll); }catch(Exception scrollRmEx){}

            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
            tableSorter = new TableSorter(myTblModel);
            // A new JTable is created every time, so listeners on the previous table are not
            // carried over and are attached again below.
            myTable = new JTable(tableSorter);

            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode
            (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);

            myTable.getColumnModel();
            myTable.getSelectionModel();

            // Must run after myTable is reassigned, because setColumnSizes reads the myTable
            // field.
            setColumnSizes(0);
            
            //this is called to let the table know which school we are in
            String currentName = (getSite());
            
            // getSite may run a database lookup when a single school is selected, so every rebuild
            // of the table can query the database.
            this.setTitle("Township/Range Report                         Site: "+currentName+"                       Date: "+dateOut+"                   Version:"+version()+"   ABC");
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // added scroll function
            myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // A fixed 550 by 400 viewport keeps the panel size the same whatever the row count.
            myTable.setPreferredScrollableViewportSize(new Dimension(550, 400));
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            if (ALLOW_ROW_SELECTION) {
                // The frame listens to the sorter's model; its tableChanged does nothing.
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                // The row listener skips intermediate events and prints a line when the selection
                // becomes empty; otherwise it only reads the selected indexes into locals.
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()){
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int row = myTable.getSelectedColumn();
                            row = myTable.getSelectedRow();
                        }
                    }
                });
            }

            // The column-selection listener follows the same pattern as the row listener above,
            // using the column model's selection.
            if (ALLOW_COLUMN_SELECTION) { // true by default
            
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        if (e.getValueIsAdjusting())
                            return;
                        ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()){
                            System.out.println("No columns are selected.");
                        } else {
                            int selectedCol = lsm.getMinSelectionIndex();
                            selectedCol = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                        }
                    }
                }
                );
            }

            // Adds a click listener with an empty body to the table.
            if (DEBUG) {
                myTable.addMouseListener(
                new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                    }
                }
                );
            }

            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();
        } catch(Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
        }

    }

    /**
     * Applies fixed colors, tooltips and widths to the five columns of the main table from arrays
     * indexed by column. For example, column 0 (name) gets min 20, max 220 and preferred 200,
     * column 1 (grade) max 30 and preferred 30, and column 4 (code) max 80 and preferred 50. The
     * inner loop always addresses columns 0 to 4, so the model needs at least five columns. With
     * fewer, getColumn throws and the error is printed.
     */
    public void setColumnSizes(int i) {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                
                if (column == null) break;
                DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[5];
                // Blue for name and grade, green for street and city, and yellow for the
                // township/range column.
                Color [] color = {blueColor,blueColor,greenColor,greenColor,yellowColor};
                String [] toolTip = {"Student Name", "Grade", "Street", "City", "Township/Range Code"};
                
                for(int x = 0; x < 5; x++){
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = {20,20,20,20,20};
                int[] maxArray = {220, 30, 220, 200, 80};
                int[] preArray = {200,30, 170, 100, 50};
                for(int j = 0; j < 5; j++){
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                }

            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
        }
    }

    /**
     * Shows a non-modal FAQ dialog with fixed help text and then calls setup. Because the FAQ
     * dialog is non-modal, it stays visible beside the modal setup dialog that setup opens. Any
     * failure is reported on the console and in a message dialog.
     */
    void instruction() throws IOException {
        try{

            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(panelbg);

            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            // Thirteen grid rows, one for each label added below, including the blank spacer
            // labels.
            panel9.setLayout(new GridLayout(13,1));
            JLabel rules = new JLabel("THIS PROGRAM CREATES A TOWNSHIP/RANGE REPORT. ");
            JLabel rules1 = new JLabel("");
            JLabel rules2 = new JLabel("YOU MAY SELECT WHICH COMBINATION YOU WANT TO  ");
            JLabel rules3 = new JLabel("LIST, BY SELECTING THE CHECKBOX ASSOCIATED WITH");
            JLabel rules4 = new JLabel("THE CODE.");
            JLabel rules5 = new JLabel("");
            JLabel rules6 = new JLabel("THE SUMMARY REPORT WILL GIVE YOU JUST A TOTAL ");
            JLabel rules7 = new JLabel("COUNT OF EACH SELECTED TOWNSHIP/RANGE. ");
            JLabel rules8 = new JLabel("");
            JLabel rules9 = new JLabel("THE DETAIL REPORT WILL GIVE YOU THE LIST OF  ");
            JLabel rulesa = new JLabel("STUDENTS ASSOCIATED WITH THE CHOOSEN CODE, ");
            JLabel rulesb = new JLabel("ALPHABETICALLY BY GRADE LEVEL.");
            JLabel rulesc = new JLabel(" ");
            rules.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);
            rules8.setForeground(yellowColor);
            rules9.setForeground(yellowColor);
            rulesa.setForeground(yellowColor);
            rulesb.setForeground(yellowColor);
            rulesc.setForeground(yellowColor);

            panel9.add(rules);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5);
            panel9.add(rules6);
            panel9.add(rules7);
            panel9.add(rules8);
            panel9.add(rules9);
            panel9.add(rulesa);
            panel9.add(rulesb);
            panel9.add(rulesc);

            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.setBackground(panelbg);

            setupDial2.setBounds(50,150,350,350);
            setupDial2.show();
            // setup blocks in its modal dialog, so instruction and jbInit continue only after the
            // user leaves setup.
            setup();
        }
        catch(Exception setupEx) {
            System.out.println("in 'TownSHipDialog', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
            "Unable to show the instructions screen. \n 23Error: "+setupEx, true);
        }
    }


    /**
     * Builds and shows the modal setup dialog. It reloads the district and school lists and fills
     * the year, district, school, grade, date, checkbox and report-type controls. It then restores
     * the last saved choices and hands the controls to the Ok listener. Each call makes a new
     * dialog, so no controls are shared between openings.
     */
    void setup() throws IOException {
        try{

            // Keeps the flag in step with the SUMMARY radio button, which starts selected on every
            // opening.
            summaryFlag = true;

            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            JLabel blankingLabel = new JLabel("          ");

            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new GridLayout(9,1));
            setupDial.setBackground(panelbg);

            // These must run after setupDial is created, since getStus shows its errors on that
            // dialog's content pane, and before the lists below, which read districtVectorV and
            // siteVectorV.
            District();
            Site();
            String data = getLDate();

            // JPanels for the setup rows
            JPanel panel1 = new JPanel();
            panel1.setBackground(panelbg);

            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);

            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);

            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);

            JPanel panel5 = new JPanel();
            panel5.setBackground(panelbg);

            JPanel panel7 = new JPanel();
            panel7.setBackground(panelbg);

            JPanel panel8 = new JPanel();
            panel8.setBackground(panelbg);

            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);

            JPanel panel88 = new JPanel();
            panel88.setBackground(panelbg);

            JPanel panel89 = new JPanel();
            panel89.setBackground(panelbg);

            year = new Choice();
            // Each entry is wrapped in a one-element vector whose toString gives "[entry]"; the
            // loop below strips the brackets. For entry ABC: "[ABC]" splits on "[" into the single
            // token "ABC]", and splitting that on "]" leaves ABC.
            Vector ye = manualLoader.getVector("schoolyear");
            Vector reasons = new Vector(1,1);
            for (int i=0; i<ye.size(); i++){
                Vector holding = new Vector(1,1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }
            for (int i=0; i<=reasons.size()-1; i++) {
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                // With two tokens, only the part before the second "[" is kept and the "]" strip
                // is skipped; with more tokens the text is added unchanged.
                if (len == 1 || len ==2){
                    d=str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len ==1){  //there was no starting descriptor
                        d = str2.nextToken();
                    }
                }
                year.add(d);
            }
            // Choice.select(String) changes the selection only when such an item exists; a saved
            // year restored further down replaces this default.
            year.select("0203");
            year.setBackground(yellowColor);
            JLabel yeare = new JLabel("SCHOOL YEAR:      ");
            yeare.setForeground(yellowColor);
            panel88.add(yeare);
            panel88.add(year);
            panel88.add(new Label("                                       "));
            // choices for district FROM and TO
            Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            Choice  distToC = new Choice();
            distToC.setBackground(yellowColor);
            String d;
            StringTokenizer str,str2;
            int len;
            int lenght;

            //fill in the districts
            if (districtVectorV.size() == 1) {
                lenght=0;
            } else {
                lenght=districtVectorV.size()-1;
            }

            for (int i=0; i<=lenght; i++){
                d=districtVectorV.elementAt(i).toString();
                str = new StringTokenizer(d, "[");
                len = str.countTokens();
                if (len == 1 || len ==2){
                    d=str.nextToken();
                    str2 = new StringTokenizer(d, "]");
                    if (len ==1){  //there was no starting descriptor
                        d = str2.nextToken();
                    }
                }
                // The TO list ends on the last district and the FROM list on the first, so the
                // default range spans every listed district; with districts 010, 020 and 030 it
                // runs from 010 to 030.
                distToC.add(d);
                distToC.select(d);
                distFromC.add(d);
                distFromC.select(0);
            }

            Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            Choice scToC = new Choice();
            scToC.setBackground(yellowColor);
           
            String p;
            StringTokenizer str3,str4;
            int len2;
            //add a blank entry to the school-from list
            scFromC.add(" ");
            // The FROM list starts with a blank entry. As a string bound, a space sorts before any
            // digit, so a blank FROM lies below every numeric school code.
            for(int j=0;j<siteVectorV.size();j++){

                p=siteVectorV.elementAt(j).toString();
                str3 = new StringTokenizer(p, "[");
                len2 = str3.countTokens();
                // Only single-token strings have their brackets stripped here; a site string that
                // splits into more tokens is added as it is.
                if (len2 ==1){
                    p=str3.nextToken();
                    str4 = new StringTokenizer(p, "]");
                    if (len2 ==1){  //there was no starting descriptor
                        p = str4.nextToken();
                    }
                }
                scToC.add(p);
                scFromC.add(p);
            }
            // "999" is added only to the TO list and selected, so the default school range runs
            // from the blank entry to "999".
            scToC.add("999");
            scToC.select("999");
            // With the school check active and a school other than "700", both lists are replaced
            // by the user's own school, so the range cannot be widened.
            if (hasKP && !schoolNumberS.equals("700")){
                scToC.removeAll();
                scFromC.removeAll();
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);

            }
            scFromC.addItemListener(new StTownShipScFromItemListener(this));
            scToC.addItemListener(new StTownShipScToItemListener(this));
            distFromC.addItemListener(new StTownShipDistFromItemListener(this));
            distToC.addItemListener(new StTownShipDistToItemListener(this));

            JLabel dis = new JLabel("DISTRICT FROM:         ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
            panel3.add(distFromC);
            JLabel to = new JLabel("     TO:     ");
            to.setForeground(yellowColor);
        
            panel3.add(to);
            panel3.add(distToC);
            panel3.add(new JLabel("      "));
            
            JLabel school = new JLabel("SCHOOL FROM:           ");
            school.setForeground(yellowColor);
            
            panel4.add(school);
            panel4.add(scFromC);
            JLabel to2 = new JLabel("     TO:     ");
            to2.setForeground(yellowColor);
            panel4.add(to2);
            panel4.add(scToC);
            panel4.add(new JLabel("      "));

            JLabel grad= new JLabel("INCLUDE GRADES:     ");
            grad.setForeground(yellowColor);
            panel2.add(grad);

            // Both grade lists take the same entries from the "sponsor_gds" code list; the
            // defaults "-1" and "12" take effect only if those items are present.
            Vector trans = manualLoader.getVector("sponsor_gds");
            JComboBox gradeFrom = new JComboBox();
            gradeFrom.setBackground(yellowColor);
            for(int s=0;s<trans.size();s++){
                gradeFrom.addItem(trans.elementAt(s));
            }
            gradeFrom.setSelectedItem("-1");
        
            JComboBox gradeTo = new JComboBox();
            for(int s=0;s<trans.size();s++){
                gradeTo.addItem(trans.elementAt(s));
            }
            gradeTo.setSelectedItem("12");
            gradeTo.setBackground(yellowColor);
        
            panel2.add(gradeFrom);
            JLabel to7 = new JLabel("   THRU:   ");
            to7.setForeground(yellowColor);
            panel2.add(to7);
            panel2.add(gradeTo);
            panel2.add(new Label("   "));

            // The as-of date starts as today in yyyy-MM-dd form; the field's mouse listener
            // receives this frame, and showDate can rewrite both the field and dateTO.
            dateTO = getLDate();
            JLabel date = new JLabel("AS OF DATE:    ");
            date.setForeground(yellowColor);
            panel89.add(date);
            dateToC = new JTextField(dateTO);
           
            dateToC.setBackground(yellowColor);
            dateToC.addMouseListener(new StTownShipDateToMouseListener(this));
            panel89.add(dateToC);
            panel89.add(new JLabel("                                             "));
            JLabel list = new JLabel("LIST ONLY:       ");
            list.setForeground(Color.black);
            // Each checkbox stands for one pair that codeList adds to the query: 710s is township
            // 7 with range 10, 711s is 7 with 11, 810s is 8 with 10, 811s is 8 with 11, and ODs is
            // township O with range D.
            JCheckBox one = new JCheckBox("710s     ");
            JCheckBox two = new JCheckBox("711s     ");
            JCheckBox three = new JCheckBox("810s     ");
            JCheckBox four = new JCheckBox("811s   ");
            JCheckBox five = new JCheckBox("ODs      ");
            //add colors
            one.setForeground(yellowColor);
            two.setForeground(yellowColor);
            three.setForeground(yellowColor);
            four.setForeground(yellowColor);
            five.setForeground(yellowColor);

            one.setBackground(panelbg);
            two.setBackground(panelbg);
            three.setBackground(panelbg);
            four.setBackground(panelbg);
            five.setBackground(panelbg);
        
            panel5.add(list);
            panel5.add(one);
            panel5.add(two);
            panel5.add(three);
            panel7.add(four);
            panel7.add(five);


            // The button group allows only one of SUMMARY and DETAILED to be on; SUMMARY starts
            // selected, matching summaryFlag.
            JRadioButton sum = new JRadioButton("SUMMARY            ",true);
            sum.setBackground(panelbg);
            JRadioButton det = new JRadioButton("   DETAILED");
            det.setBackground(panelbg);
            ButtonGroup group5 = new ButtonGroup();
            //add GROUP BUTTONS
            group5.add(sum);
            group5.add(det);
            sum.addActionListener(new StTownShipSummaryListener(this));
            det.addActionListener(new StTownShipDetailedListener(this));
            panel8.add(sum);
            panel8.add(det);

            // JPanel for okay and cancel buttons
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);

            // String.valueOf on a null reference yields the text "null", which is mapped back to
            // an empty string; LoginS in particular stays null when the school check is off.
            String securityDistrict = String.valueOf(schoolDistrictS).trim();
            if(securityDistrict.equals("null")){
                securityDistrict = "";
            }

            String securitySchool = String.valueOf(schoolNumberS).trim();
            if(securitySchool.equals("null")){
                securitySchool = "";
            }
            String securityLogin = String.valueOf(LoginS).trim();
            if(securityLogin.equals("null")){
                securityLogin = "";
            }
            // Preferences are read through the connection returned by Master.getConnection, scoped
            // to this district, school, login and screen name.
            myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"stTownShip",Master.getConnection());
            // Restores the last district, school and year choices; an item missing from a list
            // leaves that list's default selection in place. Any exception while reading switches
            // to the file fallback below.
            try {            
                DistTO = myPreferences.getPreference("DistrictTo");
                distToC.select(DistTO);
                DistFROM = myPreferences.getPreference("DistrictFrom");
                distFromC.select(DistFROM);
                scTO = myPreferences.getPreference("SchoolTo");
                scToC.select(scTO);
                scFROM = myPreferences.getPreference("SchoolFrom");
                scFromC.select(scFROM);
                year.select(myPreferences.getPreference("Year"));
            } catch(Exception prefError){
                // if the preferences can't be read, load them from the file and store them
                try{
                // Fallback reads township.doc from the working directory, one value per line:
                // district TO, district FROM, school TO, school FROM, then year. It then writes
                // them into the preferences, so the next opening finds them there. Failures at
                // either step are ignored and the defaults remain.
                DataInputStream in = new DataInputStream(new FileInputStream("township.doc"));
                DistTO = in.readLine();
                distToC.select(DistTO);
                DistFROM = in.readLine();
                distFromC.select(DistFROM);
                scTO = in.readLine();
                scToC.select(scTO);
                scFROM = in.readLine();
                scFromC.select(scFROM);
                year.select(in.readLine());
                in.close();
                try{
                    myPreferences.setPreference("DistrictTo",DistTO);
                    myPreferences.setPreference("DistrictFrom",DistFROM);
                    myPreferences.setPreference("SchoolTo",scTO);
                    myPreferences.setPreference("SchoolFrom",scFROM);
                    myPreferences.setPreference("Year",year.getSelectedItem().toString());
                } catch(Exception pref){}

                }catch(Exception ie){}
            }

            PAMSButton okay = new PAMSButton("Ok");
            PAMSButton cancel = new PAMSButton("Cancel");
           
            // The Ok listener receives every control whose value it needs, including the five code
            // checkboxes that correspond to codeList's five flags.
            okay.addActionListener(new StTownShipOkayListener(this, gradeTo, gradeFrom, distFromC, distToC, scToC,
                        scFromC, one, two, three, four, five));
            cancel.addActionListener(new StTownShipCancelListener(this));

            southPanel.add(okay);
            southPanel.add(cancel);

            // add everything together
            tempCon.add(panel88);
            // Nine rows are added in GridLayout(9,1) order: year, districts, schools, grades, two
            // checkbox rows, date, report type and buttons.
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel2);
            tempCon.add(panel5);
            tempCon.add(panel7);
            tempCon.add(panel89);
            tempCon.add(panel8);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            setupDial.setBounds(420,150,350,370);
            // The modal show blocks here until the dialog closes, which also holds up jbInit or
            // the Setup button handler that called setup.
            setupDial.show();

        } catch(Exception setupEx) {
            System.out.println("in 'TownshipDialog', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
            "Unable to show the twonship screen. \n 23Error: "+setupEx, true);
        }
    }

    /**
     * Returns the name shown after "Site:" in the title. When the FROM and TO schools are equal,
     * it looks up spname in sponsor for that school within the district range and uses the first
     * row. If no row is found or any step fails, it falls back to the school number; a failed
     * query leaves tmpRS null, so first throws and is caught. When the two differ, it returns the
     * fixed text "700".
     */
    public String getSite( ) {
        ResultSet tmpRS = null;
        String queryS;
        String siteName;
        //look up the site name only when a single school is selected
        if(scFROM.equals(scTO)){
            queryS = "Select spname from sponsor where (spdistrict >= '"+DistFROM+"' and "+
                    "spdistrict <='"+DistTO+"' ) "+
                    "and spschool = '"+scFROM+"'";

            try{
                tmpRS = dlink.executeQuery(queryS, false);
            } catch(Exception io) {
                System.out.println(queryS);
                System.out.println("Error at : "+io); 
            }
            //get the information in the tmpRS
            try{
                // first both tests for a row and moves the cursor onto it, so the spname read
                // comes from the first matching sponsor row.
                if ( tmpRS.first() ){
                siteName = tmpRS.getString("spname");  
                siteName.trim();
                }else{
                    siteName = scFROM;
                }  
            }catch(Exception ei){
                System.out.println("site name");
                siteName = scFROM;
            }
            
        } else {
            siteName = "700";
        }
        return siteName;
    }

    /**
     * Fills districtVectorV. When the user's district from master.getSA() is "900", it lists every
     * distinct district in sponsor, in order; otherwise the list holds only the user's own
     * district. In both cases each element is a one-element vector, the shape that setup expects.
     */
    public void District() {
        if(master.getSA().getDistrict().equals("900")){
            String queryS = "select distinct spdistrict from sponsor order by spdistrict";
            ResultSet tmpRS = getStus(queryS);
            districtVectorV = createDistrictList(tmpRS);
    	} else {
            districtVectorV = new Vector(1,1);
            Vector colsV = new Vector(1,1);
            colsV.addElement(master.getSA().getDistrict());
            districtVectorV.addElement(colsV);

        }
    }


    /**
     * Fills siteVectorV with the distinct schools in the user's district, or with every school
     * when that district is "900"; an empty result gives an empty list, because getStus returns
     * null.
     */
    public void Site() {
        String queryS = "select distinct spschool from sponsor where spdistrict = '"+master.getSA().getDistrict()+"' order by spschool" ;
        if(master.getSA().getDistrict().equals("900")) queryS = "select distinct spschool from sponsor order by spschool";
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);
    }

    /**
     * Turns the spdistrict column into a vector of one-element vectors, trimming each value and
     * turning nulls into empty strings. A null result set, a failed move to the first row or an
     * empty result yields an empty vector. Any other error is printed, shown in a dialog, and
     * returns the rows collected so far.
     */
    Vector createDistrictList(ResultSet stusRS) {
        Vector returnV = new Vector(1,1);

        try {
            if(stusRS == null) {
                    return returnV;
            }
            try{
                    // The first call only checks that the cursor can be moved; the call below
                    // repeats it to test whether any row exists.
                    stusRS.first();
            } catch (Exception convertFirstEx) {
                    System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "+convertFirstEx);
                    return returnV;
            }
            if(stusRS.first()) {
                do {
                    Vector colsV = new Vector(1,1);
                    String dist = stusRS.getString("spdistrict");
                    if(dist == null) dist = "";
                    dist = dist.trim();
                    colsV = new Vector(1,1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while(stusRS.next());
                } else return returnV;
            } catch(Exception convertRSEx) {
                System.out.println("Error 87: in 'createList', exception convertRSEx is:  "+convertRSEx);
                myDialog = new showDialog(getContentPane(),
                "Unable to convert districts numbers. 4Error: "+convertRSEx, true);
                return returnV;
            }
            return returnV;
    }

    /**
     * Same conversion as createDistrictList, applied to the spschool column, with the same
     * empty-vector results for null, failing or empty input.
     */
    Vector createSiteList(ResultSet stusRS) {
        Vector returnV = new Vector(1,1);

        try {
            if(stusRS == null) {
                return returnV;
            }
            try{
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "+convertFirstEx);
                return returnV;
            }
            if(stusRS.first()) {
                do {
                    Vector colsV = new Vector(1,1);
                    String site = stusRS.getString("spschool");
                    if(site == null) site = "";
                    site = site.trim();
                    colsV = new Vector(1,1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while(stusRS.next());
                } else return returnV;
            } catch(Exception convertRSEx) {
                System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "+convertRSEx);
                myDialog = new showDialog(getContentPane(),
                    "Unable to convert school numbers. 6Error: "+convertRSEx, true);
                return returnV;
            }
        return returnV;
    }

    /**
     * Creates the five bottom buttons and their handlers. Each button also gets this frame as its
     * mouse listener, whose methods do nothing. The bar's preferred width comes from screenWidth,
     * so jbInit must set that first.
     */
    public void setButtons() {
        printB = new PAMSButton("           Print            ","Print Table");
        setupB = new PAMSButton("            Setup            ","Change setup options");
        quitB = new PAMSButton("            Quit            ","Quit this program");
        helpB = new PAMSButton("            Help            ","Get help for this program");
        termsB = new PAMSButton("            Terms            ","Display terms of use");

        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);

        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // When no row is selected, the selected count is zero as well, so the loop does
                // not run and an empty index array is passed to the report.
                int rowPrint[] = myTable.getSelectedRows();
                boolean row = true;
                int lastCount = myTable.getSelectedRowCount();
                if(rowPrint.length == 0){
                    for(int i =0; i<lastCount; i++){
                        rowPrint[i] = i;
                    }
                    row = false;
                }
                // Header and footer texts are built at click time from the current range, grade,
                // year and date fields.
                String title = "TOWNSHIP/RANGE REPORT";
                String schoolName = scFROM+" to "+scTO;

                String left1 = "Dist: "+DistFROM+"  School: "+schoolName;
                String left2 = "Year: "+schoolYear;

                String left3 = "";
                String right1 = "Grade Range: "+gradeFROM+" To "+gradeTO;
                String right2 = "As Of: "+dateTO;
                String right3 = "";
                String program = "ststTowmShip v."+version();
                // Prints the main table through miscPrintJasperReport with the title and header
                // lines built above.
                new miscPrintJasperReport(myTable, 1, title, " ", left1, left2, left3,
                                            right1, right2, right3, program, "", 7, 7,999999, rowPrint);
            }
        });

        setupB.addMouseListener(this);
        setupB.addActionListener(
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // display setup screen
                createBlankTable(0);
                // The table was blanked just before setup reopens, so results from the earlier
                // settings are not left on screen under new choices.
                try{
                    setup();
                } catch(Exception ioe){
                    System.out.println("CreateBlankTable Error: "+ioe);
                }
            }
        }
        );

        quitB.addMouseListener(this);
        quitB.addActionListener(
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hides the frame and then disposes of it.
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        }
        );

        helpB.addMouseListener(this);
        helpB.addActionListener(
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Shows a wait cursor while the help screen for "stTownship" is created, and a
                    // dialog if that fails.
                    thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen ("stTownship");
                    thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception helpEx) {
                    myDialog = new showDialog(thisPane,
                            "Unable to access the Help Manual.\n 24Error: "+helpEx, true);
                    System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        }
        );

        termsB.addMouseListener(this);
        termsB.addActionListener(
        new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception termsEx) {
                    myDialog = new showDialog(thisPane,
                            "Unable to load term contract. \n 25Error: "+termsEx, true);
                    System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        }
        );

        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
    }

//pull students from database (variables from setup)
void codeList(boolean oneB, boolean twoB, boolean threeB, boolean fourB, boolean fiveB) {
        // Builds and runs the student query from the shared setup fields, then routes the rows
        // according to summaryFlag. Rows are filtered by school year and by district and school
        // ranges compared as strings. They are also filtered by enrollment on the as-of date: the
        // leave date must be after dateTO or empty, and the entry date on or before it or empty.
        // Results come sorted by grade, name and id, an order specialList keeps.
        String query;
        query = "Select  stsidno, stlname, stfname, stmidname, staddress1 ";
        query = query+", stcity, stgrade, sttownship, strange from stu0001 where styear ='";
        query = query+schoolYear+"' and (stdistrict >= '"+DistFROM+"' and "+
                            "stdistrict <='"+DistTO+"' ) ";
        query = query+"and (stschool >= '"+scFROM+"' and "+
                            "stschool <='"+scTO+"')";
        query = query+" and (stldate > '"+dateTO+"' or stldate is null) and"+
                    "(stedate <= '"+dateTO+"' or stedate is null)";

        // A FROM grade of "-1" with a different TO grade keeps grade "-1" exactly, plus "00"
        // through TO. Since AND binds tighter than OR, "-1" to "05" means stgrade='-1' or
        // (stgrade>='00' and stgrade<='05'). Otherwise a plain string range is used, such as "03"
        // to "08".
        if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
            query = query+" and (stgrade = '"+gradeFROM+"' or stgrade >='00' and "+
                    "stgrade <='"+gradeTO+"')";
        } else query = query + " and stgrade >='"+gradeFROM+"' and "+
        "stgrade <= '"+gradeTO+"' ";
        // Each ticked box appends " or (...)", and substring(4) drops the leading " or " before
        // the group is ANDed in. Ticking 710s and ODs gives ((sttownship = '7' and strange = '10')
        // or (sttownship = 'O' and strange = 'D')). With no box ticked, no code filter is added
        // and every code is returned.
        String trS = "";
        if(oneB) trS = trS+" or (sttownship = '7' and strange = '10')";
        if(twoB) trS = trS+" or (sttownship = '7' and strange = '11')";
        if(threeB) trS = trS+" or (sttownship = '8' and strange = '10')";
        if(fourB) trS = trS+" or (sttownship = '8' and strange = '11')";
        if(fiveB) trS = trS+" or (sttownship = 'O' and strange = 'D')";
        if(trS.length() > 0) query = query+" and ("+trS.substring(4)+")";

        query = query+" order by stgrade, stlname, stfname, stmidname,  stsidno";
        // getStus returns null for an empty result, which specialList turns into an empty table in
        // detail mode or an all-zero summary in summary mode.
        ResultSet tmpRS = getStus(query);
        Vector list = specialList(tmpRS);
        // Exceptions from sumCode are caught and dropped here.
        if(summaryFlag){
            try{
                 sumCode(list);
            } catch(Exception ioi){}
        } else {
            createEditableTable(list);
        }
} 

/**
 * Reads the result set once, building a five-cell detail row for each student and tallying each
 * township+range code. sevone counts "711", sevten "710", eigone "811", eigten "810" and out "OD".
 * Anything else, including empty, counts as leftOver and is also listed by name, address and
 * grade. Detail mode returns the students, a blank row, six count rows and a total. Summary mode
 * returns the leftOver list, a blank row, six counts and a total, with two cells per row.
 */
Vector specialList(ResultSet stusRS) {
        int sevone = 0;
        int sevten = 0;
        int eigone = 0;
        int eigten = 0;
        int out = 0;
        int leftOver = 0;

        Vector col2 = new Vector(1,1);
        Vector returnV = new Vector(1,1);

        try {
            if(stusRS != null) {
                try{
                        stusRS.first();
                } catch (Exception convertFirstEx) {
                        System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
                        return returnV;
                }
                // A result with no rows returns an empty vector in both modes, before any summary
                // rows are added.
                if(stusRS.first()) {
                        //set up counter for number of records processed//
                        int procCounter = 0;
                        int rows = 0;
                        // The progress dialog must exist before the loop, which writes to
                        // processLabel, processPanel2 and pbar, all created by showProcessingMsg.
                        showProcessingMsg();
                        // Moving to the last row gives the total for the bar: with 250 rows,
                        // getRow returns 250, the maximum becomes 250, and the first pass reads
                        // "Processing record 1 of 250". The cursor then goes back to the first
                        // row.
                        stusRS.last();
                        rows = stusRS.getRow();
                        pbar.setMaximum(rows); //sets the size of the progress_bar
                        procCounter = 1;
                        stusRS.first();
                        do {
                                processLabel.setText(" Processing record "+procCounter+" of "+rows);
                                processPanel2.repaint();
                                pbar.setValue(procCounter);
                                // The loop runs on the calling thread, so queued repaints would
                                // appear only after it ends; painting directly through getGraphics
                                // draws the bar on every record.
                                processPanel.paint(processPanel.getGraphics());
                                pbar.setStringPainted(true);
                                procCounter++;
                            Vector colsV = new Vector(1,1);
                                String last1 = stusRS.getString("stlname");
                                    // Null values become empty strings and each value is trimmed,
                                    // so the concatenations below never contain the text "null".
                                    if(last1 == null || last1 == "") last1 = "";
                                            last1 = last1.trim();
                                    String first1 = stusRS.getString("stfname");
                                    if(first1 == null || first1 == "") first1 = "";
                                            first1 = first1.trim();
                                    String mid = stusRS.getString("stmidname");
                                    if(mid == null || mid == "") mid = "";
                                            mid = mid.trim();
                                            // A middle name longer than one character is cut to
                                            // its initial plus a period, so Lee becomes "L.".
                                            if(mid.length() > 1) mid = mid.substring(0,1)+".";
                                    String sidno = stusRS.getString("stsidno");
                                   if(sidno == null || sidno == "") sidno = "";
                                            sidno = sidno.trim();
                                    String grade = stusRS.getString("stgrade");
                                    if(grade == null || grade == "") grade = "";
                                            grade = grade.trim();
                            String range = stusRS.getString("strange");
                            if(range == null || range == "") range = "";
                                            range = range.trim();
                                    String town = stusRS.getString("sttownship");
                                    if(town == null || town == "") town = "";
                                            town = town.trim();
                                    String city = stusRS.getString("stcity");
                                    if(city == null || city == "") city = "";
                                            city = city.trim();
                                    String add = stusRS.getString("staddress1");
                                    if(add == null || add == "") add = "";
                                            add = add.trim();
                            //small summary information             
                            String hold = town+range;
                            // The code is plain concatenation of township and range: 8 and 10 give
                            // "810" and raise eigten, while 8 with an empty range gives "8", which
                            // matches no case and goes to leftOver.
                            if(hold.equals("711")){ sevone = sevone+1;
                            } else if (hold.equals("710")){ sevten = sevten+1; 
                            } else if (hold.equals("810")){ eigten = eigten+1;
                            } else if (hold.equals("811")){ eigone = eigone+1;
                            } else if (hold.equals("OD")){ out = out+1;
                            } else {
                                leftOver = leftOver+1;
                                Vector leftV = new Vector(1,1);
                                leftV.add(last1+" "+first1+" "+mid+"         "+add);
                                leftV.add(grade);
                                col2.add(leftV);
                            }
                                // Every student gets a detail row whatever its code, so the detail
                                // table also lists the leftOver students.
                                colsV = new Vector(1,1);
                                colsV.addElement(last1+" "+first1+" "+mid);
                                colsV.addElement(grade);
                            colsV.addElement(add);
                            colsV.addElement(city);
                                colsV.addElement(town+range);

                            returnV.addElement(colsV);
                        } while(stusRS.next());
                        // The progress dialog is closed after the last record is read.
                        processDialog.dispose();
                            Vector colsV = new Vector(1,1);
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                // The count rows reuse the five-column shape: the label goes in
                                // the name column, the count in the grade column, and the other
                                // cells stay blank.
                                colsV = new Vector(1,1);
                                colsV.addElement("Township 7 - Range 11 (711s) ");
                                colsV.addElement(String.valueOf(sevone));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                colsV = new Vector(1,1);
                                colsV.addElement("Township 7 - Range 10 (710s) ");
                                colsV.addElement(String.valueOf(sevten));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                colsV = new Vector(1,1);
                                colsV.addElement("Township 8 - Range 11 (811s) ");
                                colsV.addElement(String.valueOf(eigone));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                colsV = new Vector(1,1);
                                colsV.addElement("Township 8 - Range 10 (810s) ");
                                colsV.addElement(String.valueOf(eigten));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                colsV = new Vector(1,1);
                                colsV.addElement("Out of district (ODs) ");
                                colsV.addElement(String.valueOf(out));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                colsV = new Vector(1,1);
                                colsV.addElement("No township or range listed");
                                colsV.addElement(String.valueOf(leftOver));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);

                                //total row
                                colsV = new Vector(1,1);
                                colsV.addElement("Total ");
                                // The total sums all six counters, so it equals the number of
                                // students read; three 711s, two ODs and one without a code give
                                // 6.
                                colsV.addElement(String.valueOf(out+eigten+eigone+sevten+sevone+leftOver));
                                colsV.addElement("");
                                colsV.addElement("");
                                colsV.addElement("");
                                returnV.addElement(colsV);
                } else {
                        return returnV;
                }
            }
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'sblcList', exception convertRSEx is:  "+convertRSEx);
            myDialog = new showDialog(getContentPane(),
            "Unable to convert list information. 3Error: "+convertRSEx, true);
        }

    // In summary mode the count rows follow any leftOver students already in col2, with a blank
    // row in between. If reading failed, the counters are still zero and only these rows are
    // returned.
    if(summaryFlag){
        //summary rows follow the students without township or range
    Vector col = new Vector(1,1);
    col.add("              ");
    col.add(" "); 
        col2.add(col);
    col = new Vector(1,1);
    col.add("STUDENTS WITH NO TOWNSHIP OR RANGE                 ");
    col.add(String.valueOf(leftOver));
    col2.add(col);
    col = new Vector(1,1);
    col.add("STUDENTS RESIDING IN TOWNSHIP 7 - RANGE 11 (711s)   ");
    col.add(String.valueOf(sevone));
    col2.add(col);
    col = new Vector(1,1);
    col.add("STUDENTS RESIDING IN TOWNSHIP 7 - RANGE 10 (710s)   ");
    col.add(String.valueOf(sevten));
    col2.add(col);
    col = new Vector(1,1);
    col.add("STUDENTS RESIDING IN TOWNSHIP 8 - RANGE 11 (811s)   ");
    col.add(String.valueOf(eigone));
    col2.add(col);
    col = new Vector(1,1);
    col.add("STUDENTS RESIDING IN TOWNSHIP 8 - RANGE 10 (810s)   ");
    col.add(String.valueOf(eigten));
    col2.add(col);
    col = new Vector(1,1);
    col.add("STUDENTS RESIDING OUT OF DISTRICT                   ");
    col.add(String.valueOf(out));
    col2.add(col);
    //total row
    col = new Vector(1,1);
    col.add("Total                                               ");
    col.add(String.valueOf(out+eigten+eigone+sevten+sevone+leftOver));
    col2.add(col);
    return col2;
    }  else {
        return returnV;
    }
    }
    
    /**
     * Rebuilds the two-column summary table inside mySummaryPanel, in the same way
     * createEditableTable builds the main table. It uses the headers Summary and Totals and a 400
     * by 200 viewport. It also reassigns the shared tableSorter and model fields to this table's
     * sorter.
     */
    void summaryTable(Vector tablesInfoV){
        try {
            // clear old table before creating a new one
            try{ mySummaryPanel.remove(mySummaryScroll); }catch(Exception scrollRmEx){}

            mySummary.removeAll();
            mySummaryPanel.revalidate();
            mySummaryPanel.repaint();

            String [] head = {"Summary", "Totals"};
            Vector stuHeadersV = new Vector(1,1);
            for(int i=0; i<head.length;i++) {
               stuHeadersV.addElement(head[i]);
            }
            myStuModel = new stSpecialTableModel(tablesInfoV, stuHeadersV);
            tableSorter = new TableSorter(myStuModel);
            mySummary = new JTable(tableSorter);

            mySummary.getTableHeader().setReorderingAllowed(true);
            mySummary.getSelectionModel().setSelectionMode
            (ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(mySummary);

            mySummary.getColumnModel();
            mySummary.getSelectionModel();

            // Must follow the reassignment of mySummary above, since setColumnSizes2 reads that
            // field.
            setColumnSizes2(0);
            mySummary.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // added scroll function
            mySummaryScroll = new JScrollPane(mySummary, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            mySummary.setPreferredScrollableViewportSize(new Dimension(400, 200));
            mySummary.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Row and column listeners mirror those of the main table: they print when the
            // selection becomes empty and otherwise only read the indexes into locals.
            if (ALLOW_ROW_SELECTION) {
                model = mySummary.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = mySummary.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        //Ignore extra messages.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()){
                            System.out.println("No rows are selected.");
                        } else {
                            @SuppressWarnings("unused") int selectedRow = lsm.getMinSelectionIndex();
                            int row = mySummary.getSelectedColumn();
                            row = mySummary.getSelectedRow();
                        }
                    }
                });
            }

            if (ALLOW_COLUMN_SELECTION) { // true by default
                if (ALLOW_ROW_SELECTION) {
                }
                ListSelectionModel colSM = mySummary.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener(
                new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        if (e.getValueIsAdjusting())
                        return;
                        ListSelectionModel lsm =
                        (ListSelectionModel)e.getSource();
                        if (lsm.isSelectionEmpty()){
                            System.out.println("No columns are selected.");
                        } else {
                            @SuppressWarnings("unused") int selectedCol = lsm.getMinSelectionIndex();
                            selectedCol = mySummary.getSelectedColumn();
                            int row = mySummary.getSelectedRow();
                        }
                    }
                }
                );
            }

            if (DEBUG) {
                mySummary.addMouseListener(
                new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                    }
                }
                );
            }
            mySummaryPanel.add(mySummaryScroll);
            mySummaryPanel.revalidate();
            mySummaryPanel.repaint();
        } catch(Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx is: "+allEx);
        }
    }
    
    /**
     * Fixes the widths of the two summary columns: label column min 10, max 400, preferred 350;
     * total column min 10, max 60, preferred 50. Only the first two colors in the array, both
     * blue, are applied. The model needs at least two columns; otherwise getColumn throws and the
     * error is printed.
     */
    public void setColumnSizes2(int i) {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = mySummary.getModel().getColumnCount();
            mySummary.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) {
                column = mySummary.getColumnModel().getColumn(ii);
                if (column == null) break;
                
                DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[2];
                Color [] color = {blueColor,blueColor,greenColor,yellowColor};
                String [] toolTip = {"Summary Sheet", "Total"};
                for(int x = 0; x < 2; x++){
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }
                int[] minArray = {10,10};
                int[] maxArray = {400,60};
                int[] preArray = {350,50};
                for(int j = 0; j < 2; j++){
                    column = mySummary.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                }

            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
        }
    }

    /**
     * Opens a non-modal "Summary Sheet" dialog holding the summary table built from code. Each
     * call creates a new dialog, stores it in setupDial1, and adds mySummaryPanel to it. A Swing
     * component has one parent, so this moves the panel out of any earlier summary dialog. Close
     * disposes the dialog; Print sends mySummary to the report with a summary title.
     */
    void sumCode(Vector code) throws IOException {
        try{
                setupDial1 = new JDialog(this, "Summary Sheet", false);
                setupDial1.setBackground(panelbg);
                JLabel blankingLabel = new JLabel("          ");

                Container tempCon = setupDial1.getContentPane();
                tempCon.setBackground(panelbg);
                tempCon.setLayout(new BorderLayout());
                setupDial1.setBackground(panelbg);


                // The summary table must be built before mySummaryPanel is placed in the dialog
                // below, so the dialog opens with the new scroll pane already inside.
                summaryTable(code);

                // JPanel for the buttons
                JPanel southPanel = new JPanel();

                PAMSButton okay = new PAMSButton("Close");
                PAMSButton print = new PAMSButton("Print");

                okay.addActionListener(new
                ActionListener(){
                public void actionPerformed(ActionEvent ae){
                  setupDial1.dispose();
                }
                });

                print.addActionListener(new
                ActionListener(){
                public void actionPerformed(ActionEvent ae){
                    // With no selected rows the selected count is zero too, so the index array
                    // passed to the report stays empty.
                    int rowPrint[] = myTable.getSelectedRows();
                    boolean row = true;
                    int lastCount = myTable.getSelectedRowCount();
                    if(rowPrint.length == 0){
                        for(int i =0; i<lastCount; i++){
                            rowPrint[i] = i;
                        }
                        row = false;
                    }

                    String title = "TOWNSHIP/RANGE SUMMARY REPORT";
                    String schoolName = scFROM+" to "+scTO;
                    String left1 = "Dist: "+DistFROM+"  School: "+schoolName;
                    String left2 = "Year: "+schoolYear;
                    String left3 = "";
                    String right1 = "Grade Range: "+gradeFROM+" To "+gradeTO;
                    String right2 = "As Of: "+dateTO;
                    String right3 = "";
                    String program = "stTownShip v."+version();
                    new miscPrintJasperReport(mySummary, 1, title, " ", left1, left2, left3,
                    right1, right2, right3, program, "", 7, 7,999999, rowPrint);
                }
                });

                southPanel.add(okay);
                southPanel.add(print);
                tempCon.add(mySummaryPanel, BorderLayout.CENTER);
                tempCon.add(southPanel, BorderLayout.SOUTH);

                JLabel blankLabel = new JLabel("     ");
                blankLabel.setBackground(panelbg);
                tempCon.setBackground(panelbg);


                setupDial1.setBounds(200,150,500,300);
                setupDial1.show();

        }
        catch(Exception setupEx) {
            System.out.println("in 'summaryCode', exception setupEx is:  "+setupEx);
            System.out.println("Unable to show the summary code dialog screen");
            myDialog = new showDialog(getContentPane(),
            "Unable to show the summary code screen. \n 23Error: "+setupEx, true);
        }
    }

    /**
     * Normalizes the text in datetxt and writes it back, also storing it in dateTO when ss is 1 or
     * in dateFROM when ss is 2; other values only update the field. The result passes through
     * GetADate, FormatDate and MiscFunctions.makeDate. makeDate's output must contain three
     * slash-separated parts, which are rejoined in the same order with dashes; fewer parts make
     * nextToken throw.
     */
    public void showDate(JTextField datetxt, int ss){
        String curDateStr = datetxt.getText();
        // Six characters are read as MMDDYY and eight characters without a slash as MMDDYYYY; both
        // are reordered into year-month-day with dashes before parsing.
        if (curDateStr.length() == 6) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr = year+"-"+month+"-"+day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr = year+"-"+month+"-"+day;
        }
        if (curDateStr != null) curDateStr = curDateStr.trim();

        // A null parse result is treated as empty text before it is formatted.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if(newDateStr == null) newDateStr = "";

        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String dates = year+"-"+month+"-"+datefix.nextToken();
        finDateStr = dates;
        boolean dateCheck = false;

        if(dateCheck){
        int setMonth = Integer.parseInt(finDateStr.substring(0,2));
        int setDay = Integer.parseInt(finDateStr.substring(3,5));
        int setYear = Integer.parseInt(finDateStr.substring(6,10));

        Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
        today.get(Calendar.DAY_OF_WEEK);
        datetxt.setText(finDateStr);
    }else {
            datetxt.setText(finDateStr);
        }
        // Only 1 and 2 store the normalized date in a field; any other ss changes just the text
        // box.
        if(ss==1){
        dateTO = finDateStr;
        }else if(ss==2){
        dateFROM = finDateStr;
    }
    }

    // progress dialog shown while records are processed
    private void showProcessingMsg() {
    // Builds and shows the non-modal Records dialog, with a label above a progress bar. A new bar
    // is created each time, so specialList must set the real maximum after this call; 500 is only
    // a starting value. setBounds overrides the centred size and location set earlier, so the
    // dialog opens at 200,300, 400 wide and 100 high.
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = this.getSize();
    processDialog.setLocation(((frmSize.width - 300) / 2), ((frmSize.height - 100) / 2));

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    //sets the progress_bar stuff
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);

    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);

    processDialog.setResizable(false);
    processDialog.setBounds(200,300,400,100);
    // The frame's own close action is switched off; closing still works through the window
    // listener added in jbInit, which disposes the frame.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }



    /**
     * Returns today's date as yyyy-MM-dd, used in the title and as the default as-of date; this
     * matches the dash format that showDate produces.
     */
    private String getLDate(){
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /**
     * Fixed version text shown in the window titles and in the program line of printed reports.
     */
    private String version(){
        String ver = " 08.25.11";
        return ver;
    }

    /**
     * Runs the query through dlink and returns the result set only when it has at least one row,
     * leaving the cursor on that row. It returns null when the query throws, when the result is
     * empty, or when moving to the first row throws. Errors from that move are shown on
     * setupDial's content pane, so setupDial must already exist. Every query is printed to the
     * console.
     */
    ResultSet getStus(String query) {
        ResultSet myRS = null;

        try{
            String newQuery = query;
            // run the query
            try{
                myRS = dlink.executeQuery(newQuery, false);
                    System.out.println("queryS is: "+newQuery);
            } catch(Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
                System.out.println("queryS is: "+newQuery);
                return null;
            }

            // if data was returned, hand it back
            try{
                // first doubles as the emptiness test, so callers receive a cursor already on the
                // first row, and their own first calls succeed.
                if (myRS.first()) {
                    return myRS;
                }
            } catch(Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return  null;
            }
            // return if error occurs
        }catch(Exception RSEx){
            System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
            myDialog = new showDialog(setupDial.getContentPane(),
            "Unable to complete query. \n 27Error: "+RSEx, true);
            return  myRS;
        }
        // Reaching here means the query ran but returned no rows, so null is returned without a
        // dialog.
        String msg = "No records were found for:\n\n";
        return  null;
    }

    /**
     * Loads a combo box for the given code list from a new manualReader and makes one empty entry
     * the first, selected item: an existing empty entry is removed before one is inserted at index
     * 0.
     */
    private JComboBox ComboLoader(String code){
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();

        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("",0);
        tempBox.setSelectedItem("");
        return tempBox;
    }


    // unused listener methods
    public void columnSelectionChanged(ListSelectionEvent e){}
    public void columnMoved(TableColumnModelEvent e){}
    public void columnRemoved(TableColumnModelEvent e){}
    public void columnMarginChanged(ChangeEvent e){}
    public void columnAdded(TableColumnModelEvent e){}
    /**
     * Called on every model change of both tables, because the frame registers itself on their
     * models; it does nothing.
     */
    public void tableChanged(TableModelEvent e){}
    /**
     * Mouse events from the five bottom buttons arrive at these handlers, since each button
     * registers the frame; all five bodies are empty.
     */
    public void mouseClicked(MouseEvent me) {}
    public void mouseReleased(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {}
    public void mouseEntered(MouseEvent me) {}

}
