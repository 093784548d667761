/*
 * Builds a report window that counts discipline records by grade, gender and ethnic code for a
 * chosen school year, district range, school range, grade range and date range, and lets the user
 * open the list of students behind any count. The constructor checks permission, then jbInit lays
 * out the frame, shows an empty grid and opens the modal setup dialog, whose Ok button stores
 * every choice in shared fields and preferences and calls codeList. codeList runs a grouped count
 * query through getStus, specialList folds the grouped rows into one row per grade plus a
 * grand-total row, and createEditableTable shows them with selection listeners attached. Selecting
 * a count cell builds a matching student query whose rows detailList turns into a per-school list
 * with subtotals, shown by detailTab in a modal dialog. The range, flag and date fields written by
 * setup are read by all the query builders, so each query reflects the choices of the last Ok.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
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
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Implements the table-column, table-model and mouse listener interfaces with the empty bodies at
 * the end of the class; the frame registers itself as model listener on the summary grid and as
 * mouse listener on the five buttons.
 */
public class diEthGenGra extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
    /**
     * Database link over the connection from Master; getSite and detailList run sponsor-name
     * lookups through it, and getStus prepares the date-bound statements on it.
     */
    private PCLDataLink dlink = null;
    /**
     * Preference store opened in the constructor for the user's district, school and login; setup
     * reads the last choices from it and the Ok handler writes them back under the node
     * diEthGenGra.
     */
    private miscPreferences mp = null;
    /**
     * Login passed to the preference store; it stays NOLOGIN unless the secadd check runs and
     * supplies a login.
     */
    private String username = "NOLOGIN";
    /**
     * Version text appended to the window title and printed in the report's right-hand header
     * through Version().
     */
    String sVersion = "02.23.10 KPS";
    String SkipCodeNo;
    /**
     * School and district of the logged-in user, filled from secadd; without the key check they
     * stay empty, and in setup they replace the pick lists for restricted users.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Access level from secadd; the value NA stops the constructor before the window is built, and
     * without the key check it is set to RW.
     */
    String Permit = "";
    String codeName;
    String dateFromS;
    String dateToS;
    /**
     * School year chosen in setup; it filters styear in the count and detail queries and picks the
     * sponsor year in detailList's school-name lookups.
     */
    String schoolYear;
    /**
     * Parenthesised list of the chosen discipline codes, built by the Ok handler and passed to the
     * detail report printer.
     */
    String subtitle;
    /**
     * Lower and upper bounds for school and district; the queries compare them as text with >= and
     * <=, so for example the default blank lower school bound sorts before any code that begins
     * with a digit.
     */
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    /**
     * Date range bound to the two placeholders of each statement run by getStus, dateFROM first;
     * it is filled from the setup text fields and updated by showDate.
     */
    String dateTO;
    String dateFROM;
    /**
     * Today's date as set by createEditableTable when it retitles the window.
     */
    String dateOut;
    /**
     * Grade bounds from the setup combo boxes, two-character text such as 00 and 12; because each
     * is zero-padded, text comparison in SQL keeps them in numeric order.
     */
    String gradeTO;
    String gradeFROM;
    /**
     * Active-as-of date in MM/dd/yyyy form from setup; when active-only is on and this text is not
     * empty, the queries keep students whose stldate is null or later than it.
     */
    String userasfDateS = "";
    int screenHeight;
    int screenWidth;
    /**
     * Row and column of the last cell whose detail dialog was opened; detailTab skips the dialog
     * when asked again for the same cell, which stops the row and column listeners from opening it
     * twice for one click. Both start at 0, and column 0 never opens a dialog, so the first click
     * always passes.
     */
    int pastRow;
    int pastColu;
    boolean summaryFlag = true;
    /**
     * True for incident counts, where every matching discipline row counts, and false for student
     * counts, where each student counts once; set by the SHOW radio buttons and reset to true each
     * time setup opens.
     */
    boolean allFlag = true;
    /**
     * When true, methods print entry and exit traces and progress notes to standard output.
     */
    boolean TESTING = true;
    /**
     * Active-only choice from the setup check box; together with userasfDateS it decides whether
     * the stldate as-of filter is added.
     */
    boolean activeOnlyFlag = true;
    private boolean DEBUG = true;
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Set when Master's pk flag is Y; with it, users whose school number is not 700 get only their
     * own district and school in the setup lists.
     */
    private boolean hasKP = false;
    Choice year;
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color pinkColor2 = new Color(254, 82, 190);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    Container thisPane;
    Frame thisFrame;
    JLabel processLabel;
    JList buf;
    JList discL;
    JList attdL;
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel myPanel = new JPanel();
    JPanel contentPane;
    JPanel myDetailPanel = new JPanel();
    JPanel processPanel;
    JPanel processPanel2;
    JDialog processDialog;
    JDialog setupDial;
    JDialog setupDial1 = new JDialog();
    JProgressBar pbar = new JProgressBar();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane myDetScroll = new JScrollPane();
    JTabbedPane tab;
    /**
     * Summary grid; createEditableTable replaces it with a new JTable on each refresh, so
     * listeners must be attached to the new instance, as that method does.
     */
    JTable myTable = new JTable();
    /**
     * Detail grid inside the detail dialog, rebuilt by createDetailTable; the dialog's Print
     * button reads it.
     */
    JTable myDetail;
    /**
     * Sorter wrapping whichever table model was built last; createEditableTable and
     * createDetailTable both overwrite this field.
     */
    TableSorter tableSorter;
    JTextField dateToC;
    JTextField dateFromC;
    /**
     * Loader for the named value lists used in setup: school years and the regular and bus
     * action-code lists.
     */
    private manualReader manualLoader = new manualReader();
    Master master;
    /**
     * Models under the summary and detail grids, built from the row vectors and the header vectors
     * below.
     */
    miscTableHide myTblModel;
    miscTableHide myDetModel;
    UIButton helpB;
    UIButton setupB;
    UIButton quitB;
    UIButton termsB;
    UIButton printB;
    showDialog myDialog;
    TableModel model;
    Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Column titles: 15 for the summary grid, whose positions the selection listeners,
     * setColumnSizes and specialList rely on, and 6 for the detail grid.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    Vector myDetHeadersV = new Vector(1, 1);
    Vector code = new Vector(1, 1);
    /**
     * Raw district and school values loaded by District and Site before setup fills its Choice
     * lists from them.
     */
    Vector districtVectorV;
    Vector siteVectorV;
    /**
     * Referral type from setup; true limits the queries to dibus Y, false to dibus N, empty or
     * null.
     */
    boolean isBus = false;

    /**
     * Reads the screen size, runs the permission check and builds the window; on denial it shows a
     * message window and returns before jbInit, so no preferences, frame content or queries are
     * created.
     */
    public diEthGenGra( Master m )
    {
        if ( TESTING )
        {
            System.out.println( "Entering Constructor..." );
        }
        // thisFrame and thisPane let the anonymous listeners reach the frame and its content pane.
        thisFrame = this;
        thisPane = getContentPane();
        master = m;
        dlink = new PCLDataLink( Master.getConnection() );

        Dimension dScreen = tk.getScreenSize();
        screenHeight = (int) dScreen.getHeight();
        // The frame is sized to the screen but at least 800 high and 600 wide; for example a 1366
        // by 768 screen gives a 1366 by 800 frame.
        screenHeight = (screenHeight < 800) ? 800 : screenHeight;	//wants at least 800 height
        screenWidth = (int) dScreen.getWidth();
        screenWidth = (screenWidth < 600) ? 600 : screenWidth;	//wants at least 600 width

        // Permission and the user's school, district and login come from secadd only when Master's
        // pk flag is Y.
        if ( m.pk.equalsIgnoreCase( "Y" ))
        {
            hasKP = true;
            // secadd is given the module Discipline and this report's name; its passType, school,
            // district and login fill the fields used later by preferences and setup.
            secadd thisAdd = new secadd( m, "Discipline", "diEthGenGra" );
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            username = thisAdd.login;
            if ( Permit.equals( "NA" ))
            {
                //popup a message window
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout( new GridLayout( 1, 1 ));
                tempCon.setBackground( panelbg );
                PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false );
                tempCon.add( WarningMessage );
                messWindow.addWindowListener( new DiEthGenGraMessWindowListener( this ));
                messWindow.setBounds( 150, 250, 500, 50 );
                messWindow.setVisible( true ); //to start it up
                return;
            }
        } else
        {
            // Without the key check the user gets RW access, and the school and district stay
            // empty, so setup shows the full district and school lists.
            Permit = "RW";
        }

        try
        {
            // Preferences are opened before jbInit because jbInit calls setup, which reads the
            // saved choices from mp.
            mp = new miscPreferences( schoolDistrictS, schoolNumberS, username, Master.getConnection() );

            jbInit();
        } catch ( Exception e )
        {
            // An exception from the preference store or the window build is printed and the
            // constructor returns normally, which can leave the window partly built.
            e.printStackTrace();
        }
        if ( TESTING )
        {
            System.out.println( "Leaving Constructor..." );
        }
    }

    /**
     * Lays out the frame, fills the header vectors, adds the buttons, shows the frame with an
     * empty grid and then opens the modal setup dialog. Because setup blocks until its dialog
     * closes, the window-closing listener at the end is attached only after that first setup
     * returns.
     */
    private void jbInit() throws Exception
    {

        if ( TESTING )
        {
            System.out.println( "Entering jbInit..." );
        }

        //build the window

        setSize( screenWidth, screenHeight );
        // Title bar panel goes north, the grid panel in the centre and the button bar south of the
        // content pane.
        getContentPane().setBackground( panelbg );
        myPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
        myPanel.setBackground( panelbg );
        myPanel.add( myTablePanel, BorderLayout.CENTER );
        getContentPane().add( myProgNamePanel, BorderLayout.NORTH );
        getContentPane().add( myPanel, BorderLayout.CENTER );
        getContentPane().add( myButtonPanel, BorderLayout.SOUTH );

        // Column order fixes what each index means: 0 grade, then female and male pairs for ethnic
        // codes 0 to 4 in columns 1 to 10, 11 other, 12 and 13 female and male totals, 14 grand
        // total; the selection listeners and specialList use this same order.
        String headers[] = { "GD", "0F", "OM", "1F", "1M", "2F", "2M", "3F", "3M", "4F", "4M", "O", "TF", "TM", "Total" };
        for ( int i = 0; i < headers.length; i++ )
        {
            myTblHeadersV.addElement( headers[i] );
        }

        // Detail columns match the six values in each detailList row: school, student id, name,
        // grade, gender and ethnic code.
        String headers2[] = { "Site", "Sidno", "Student Name", "G", "S", "E" };
        for ( int i = 0; i < headers2.length; i++ )
        {
            myDetHeadersV.addElement( headers2[i] );
        }
        // Buttons are created and added to the south panel before the frame is shown.
        setButtons();

        myTablePanel.setBackground( panelbg );

        JLabel nameL = new JLabel( "Discipline Ethnic/Gender/Grade Analysis", SwingConstants.LEADING );
        nameL.setForeground( java.awt.Color.red );
        myProgNamePanel.add( nameL );
        myProgNamePanel.setBackground( yellowColor );
        myButtonPanel.setBorder( new BevelBorder( BevelBorder.RAISED ) );

        String dateOut = getLDate();
        String currentName = "TESTING";
        // The title set here is replaced by createEditableTable, which puts in the site name from
        // getSite.
        this.setTitle( "Discipline Ethnic/Gender/Grade Analysis Site: " + currentName + "         Date: "
            + dateOut + "      v"
            + Version() );
        myTablePanel.add( myTblScroll, null );
        myTablePanel.setBackground( panelbg );
        myTblScroll.getViewport().add( myTable, null );
        this.setVisible( true );
        // An empty grid is shown first so the frame has content while the modal setup dialog is
        // open; setup's Ok later replaces it with the counts.
        createBlankTable( 0 );
        setup();


        // Closing disposes the frame; after showProcessingMsg sets the default close operation to
        // do nothing, this listener is what closes the window.
        this.addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent e )
            {
                dispose();
            }
        } );
        if ( TESTING )
        {
            System.out.println( "Leaving jbInit..." );
        }
    }

    /**
     * Shows a placeholder grid of two rows, each with one empty cell per summary header, and a
     * one-entry code array holding a space. Only i equal to 0 fills the rows and builds the grid;
     * any other value leaves the grid unchanged.
     */
    void createBlankTable( int i )
    {
        if ( TESTING )
        {
            System.out.println( "Entering createBlankTable..." );
        }
        try
        {
            Vector colsV = new Vector( 1, 1 );
            Vector cols2V = new Vector( 1, 1 );
            Vector blankTableV = new Vector( 1, 1 );
            colsV = new Vector( 1, 1 );
            if ( i == 0 )
            {
                for ( int y = 0; y < myTblHeadersV.size(); y++ )
                {
                    colsV.addElement( "" );
                    cols2V.addElement( "" );
                }
            }
            blankTableV.addElement( colsV );
            blankTableV.addElement( cols2V );
            // The single space has no word for StringTokenizer to return, so in the selection
            // listeners reading its first token throws, the exception is caught and no action-code
            // filter is added.
            Object disc[] = { " " };
            if ( i == 0 )
            {
                createEditableTable( blankTableV, disc );
            }
        } catch ( Exception clearScnEx )
        {
            System.out.println( "Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving createBlankTable..." );
        }
    }

    /**
     * Replaces the summary grid with a new sortable table over the given rows and attaches the
     * selection listeners that open the detail report. The disc array is captured by those
     * listeners, so a click filters its detail query by the same codes that produced the counts.
     */
    void createEditableTable( Vector tablesInfoV, Object disc[] )
    {
        if ( TESTING )
        {
            System.out.println( "Entering createEditableTable..." );
        }
        try
        {
            // The old scroll pane is removed first so the panel holds a single grid; the new pane
            // is added at the end of the method.
            try
            {
                myTablePanel.remove( myTblScroll );
            } catch ( Exception scrollRmEx )
            {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            myTblModel = new miscTableHide( tablesInfoV, myTblHeadersV );
            tableSorter = new TableSorter( myTblModel );
            myTable = new JTable( tableSorter );
            myTable.getTableHeader().setReorderingAllowed( true );
            new ExcelAdapter( myTable );
            myTable.getSelectionModel().setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
            tableSorter.addMouseListenerToHeaderInTable( myTable );

            // Colours, tooltips and widths are applied before the table goes into its scroll pane.
            setColumnSizes( 0 );
            dateOut = getLDate();
            // getSite queries the sponsor table when a single school is selected, otherwise it
            // returns the school range as text.
            String currentName = getSite();
            this.setTitle( "Discipline Ethnic/Gender/Grade Analysis  Site: " + currentName + "          Date: "
                + dateOut + "       v" + Version() );
            myTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            myTblScroll = new JScrollPane( myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            // Viewport height is the frame height less 400; with the 800-pixel minimum that leaves
            // 400 pixels for rows.
            myTable.setPreferredScrollableViewportSize( new Dimension( screenWidth, screenHeight - 400 ) );
            myTable.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );

            // Row and column changes are watched separately because moving to another column of
            // the same row fires only the column listener and moving to another row in the same
            // column fires only the row listener; a click that changes both fires both, and
            // detailTab's last-cell check stops the second dialog.
            if ( ALLOW_ROW_SELECTION )
            {   //true if we allow row selection
                model = myTable.getModel();
                model.addTableModelListener( this );
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener( new ListSelectionListener()
                {
                    public void valueChanged( ListSelectionEvent e )
                    {
                    //Ignore extra messages.
                        if ( e.getValueIsAdjusting() )
                        {
                            return;
                        }
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if ( lsm.isSelectionEmpty() )
                        {
                            if ( TESTING )
                            {
                                System.out.println( "No rows are selected." );
                            }
                        } else
                        {

                            // Row and column are view positions; getValueAt reads through the
                            // sorter that is the table's model, so the grade read below is what is
                            // displayed in the clicked row.
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            // Column 0 holds the grade, so only count columns open a detail list.
                            if ( colu > 0 )
                            {
                                boolean noD = false;
                                try
                                {
                                    if ( !(disc[0].toString().equals( "" )) )
                                    {
                                        noD = false;
                                    }
                                } catch ( Exception io )
                                {
                                    noD = true;
                                }
                                // Incident mode lists a student once per matching discipline row;
                                // student mode keeps DISTINCT so each student appears once.
                                String query = "SELECT distinct stsidno, stethnic, stgender, ";
                                if ( allFlag )
                                {
                                    query = "SELECT stsidno, stethnic, stgender, ";
                                }
                                // Joins students to their discipline rows and keeps pairs where
                                // dirdate is not before stedate and not after stldate, with a null
                                // bound treated as open.
                                query +=
                                    "stlname, stfname, stmidname, stschool, stgrade FROM" +
                                    " stu0001, discipline WHERE (stldate >= dirdate " +
                                    " OR stldate IS NULL) AND (stedate IS NULL OR stedate <= dirdate)";
                                query += " AND stdistrict >= '" + DistFROM + "' ";
                                query += " AND stdistrict <= '" + DistTO + "' ";
                                // The two question marks take dateFROM and dateTO in that order
                                // when getStus binds them.
                                query += " AND styear = '" + schoolYear + "' AND dirdate >= ?" +
                                    " AND dirdate <= ?";
                                // Matching district and grade as well as the id ties each
                                // discipline row to the student row for the same district and
                                // grade.
                                query +=
                                    " AND disidno = stsidno AND stdistrict = didistrict AND digrade = stgrade";
                                if ( isBus )
                                {
                                    query += " AND dibus = 'Y' ";
                                } else
                                {
                                    // Regular-referral mode also accepts empty and null dibus
                                    // values, so rows without the bus flag count as regular.
                                    query += " AND (dibus = 'N' OR dibus = '' or dibus IS NULL) ";
                                }
                                // The as-of filter compares stldate with the MM/dd/yyyy text held
                                // in userasfDateS.
                                if ( activeOnlyFlag && !(userasfDateS.equals( "" )) )
                                {
                                    query += " AND (stldate is null or stldate>'" + userasfDateS + "') ";
                                }
                                // Column 0 of the clicked row is a grade, ALL on the grand-total
                                // row, or empty on the blank separator row; ALL applies the whole
                                // setup grade range, and any other value is matched exactly.
                                String grade = myTable.getValueAt( row, 0 ).toString();
                                if ( grade.equals( "ALL" ))
                                {
                                    // -1 sorts outside the 00-to-upper text range, so it is added
                                    // as its own alternative next to that range.
                                    if ( gradeFROM.equals( "-1" ) )
                                    {
                                        query +=
                                            " AND (digrade = '-1' OR (digrade >= '00' AND digrade <= '" +
                                            gradeTO + "')) ";
                                    } else
                                    {
                                        query += " AND digrade >= '" + gradeFROM +
                                            "' AND digrade <= '" +
                                            gradeTO + "' ";
                                    }
                                } else
                                {
                                    query += " AND digrade = '" + grade + "'";
                                }
                                // dischool = stschool ties each incident to the student's school,
                                // and the school bounds are compared as text.
                                query += " AND stschool >= '" + scFROM + "' AND stschool <='" + scTO +
                                    "'" +
                                    " AND dischool = stschool";
                                // Each count column adds the gender and ethnic code it counted in
                                // specialList; for example column 5 keeps females with ethnic code
                                // 2 and column 10 males with code 4. Column 14, the grand total,
                                // adds no gender or ethnic filter.
                                if ( colu == 12 )
                                { //tot f
                                    // Gender totals limit ethnic to the range 0 to 4, like tf and
                                    // tm in specialList, which add only those five codes.
                                    query +=
                                        " AND stgender = 'F' AND (stethnic >= 0  AND stethnic <= 4)";
                                } else if ( colu == 1 )
                                { //wf
                                    query += " AND stgender = 'F' AND stethnic = '0' ";
                                } else if ( colu == 3 )
                                { //bf
                                    query += " AND stgender = 'F' AND stethnic = '1' ";
                                } else if ( colu == 5 )
                                { //hf
                                    query += " AND stgender = 'F' AND stethnic = '2' ";
                                } else if ( colu == 7 )
                                { //af
                                    query += " AND stgender = 'F' AND stethnic = '3' ";
                                } else if ( colu == 9 )
                                { //nf
                                    query += " AND stgender = 'F' AND stethnic = '4' ";
                                } else
                                if ( colu == 13 )
                                { //tot m
                                    query +=
                                        " AND stgender = 'M' AND (stethnic >= 0  AND stethnic <= 4)";
                                } else if ( colu == 2 )
                                { //wm
                                    query += " AND stgender = 'M' AND stethnic = '0' ";
                                } else if ( colu == 4 )
                                { //bm
                                    query += " AND stgender = 'M' AND stethnic = '1' ";
                                } else if ( colu == 6 )
                                { //hm
                                    query += " AND stgender = 'M' AND stethnic = '2' ";
                                } else if ( colu == 8 )
                                { //am
                                    query += " AND stgender = 'M' AND stethnic = '3' ";
                                } else if ( colu == 10 )
                                { //nm
                                    query += " AND stgender = 'M' AND stethnic = '4' ";
                                } else
                                if ( colu == 11 )
                                { //o
                                    // Column 11 follows specialList's other bucket: an ethnic code
                                    // outside 0 to 4, or a gender other than M or F.
                                    query += " AND ((stethnic != '4' AND stethnic != '3' AND stethnic != '2' AND stethnic != '1' AND stethnic != '0') OR (stgender != 'M' AND stgender != 'F'))";
                                }
                                // Each selected entry contributes its first space-separated word,
                                // matched against any of the four action columns; for example
                                // entries beginning A1 and B2 give diadact1 = 'A1' OR ... OR
                                // diadact4 = 'B2' inside one bracket. With no selection disc[0]
                                // throws, the message is printed and no code filter is added.
                                try
                                {
                                    if ( !(disc[0].toString().equals( "" )) )
                                    {
                                        String test = disc[0].toString();
                                        StringTokenizer str = new StringTokenizer( test, " " );
                                        test = str.nextToken();
                                        query +=
                                            " AND (diadact1 = '" + test + "' OR diadact2 = '" + test +
                                            "' OR diadact3 = '" + test + "' OR diadact4 = '" + test + "'";
                                        for ( int i = 1; i < disc.length; i++ )
                                        {
                                            String test2 = disc[i].toString();
                                            StringTokenizer str2 = new StringTokenizer( test2, " " );
                                            test2 = str2.nextToken();
                                            query +=
                                                " or diadact1 = '" + test2 + "'  or diadact2 = '" + test2 +
                                                "' or diadact3 = '" + test2 +
                                                "' or diadact4 = '" + test2 + "'";
                                        }
                                        query += ")";
                                    }
                                } catch ( Exception io )
                                {
                                    System.out.println( "No disc ~354" );
                                }
                                query += " ORDER BY stlname, stfname, stmidname";
                                // getStus returns null when the query fails or finds nothing;
                                // detailList then returns no rows and detailTab shows an empty
                                // list.
                                ResultSet temp = getStus( query );
                                try
                                {
                                    detailTab( temp, row, colu );
                                } catch ( Exception io )
                                {
                                    System.out.println( "Can not run detail." );
                                }
                            }

                        }
                    }
                } );
            }
            // Runs the same kind of student query when the selected column changes; here the ALL
            // row applies the setup grade bounds directly.
            if ( ALLOW_COLUMN_SELECTION )
            { // true if we allow column selection
                ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
                colSM.addListSelectionListener( new ListSelectionListener()
                {
                    public void valueChanged( ListSelectionEvent e )
                    {
                        //Ignore extra messages.
                        if ( e.getValueIsAdjusting() )
                        {
                            return;
                        }
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if ( lsm.isSelectionEmpty() )
                        {
                            if ( TESTING )
                            {
                                System.out.println( "No columns are selected." );
                            }
                        } else
                        {

                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            if ( colu > 0 )
                            {
                                boolean noD = false;
                                try
                                {
                                    if ( !(disc[0].toString().equals( "" )) )
                                    {
                                        noD = false;
                                    }
                                } catch ( Exception io )
                                {
                                    noD = true;
                                }
                                String query = "SELECT DISTINCT stsidno, stethnic, stgender, ";
                                if ( allFlag )
                                {
                                    query = "SELECT stsidno, stethnic, stgender, ";
                                }
                                query +=
                                    "stlname, stfname, stmidname, stschool, stgrade FROM" +
                                    " stu0001, discipline WHERE (stldate >= dirdate " +
                                    " OR stldate IS NULL) AND (stedate IS NULL OR stedate <= dirdate)";
                                query += " AND stdistrict >= '" + DistFROM + "' ";
                                query += " AND stdistrict <= '" + DistTO + "' ";
                                query += " AND styear = '" + schoolYear + "' AND dirdate >= ?" +
                                    " AND dirdate <= ?";
                                query +=
                                    " AND disidno = stsidno AND stdistrict = didistrict AND digrade = stgrade ";
                                if ( isBus )
                                {
                                    query += " AND dibus = 'Y' ";
                                } else
                                {
                                    query += " AND (dibus = 'N' OR dibus = '' or dibus IS NULL) ";
                                }
                                if ( activeOnlyFlag && !(userasfDateS.equals( "" )) )
                                {
                                    query += " AND (stldate is null or stldate>'" + userasfDateS + "') ";
                                }
                                String grade = myTable.getValueAt( row, 0 ).toString();
                                if ( grade.equals( "ALL" ) )
                                {
                                    query += " AND digrade >= '" + gradeFROM + "' AND digrade <= '" +
                                        gradeTO + "' ";
                                } else
                                {
                                    query += " AND digrade = '" + grade + "'";
                                }
                                query += " AND stschool >= '" + scFROM + "' AND stschool <='" + scTO +
                                    "'" +
                                    " AND dischool = stschool";

                                if ( colu == 12 )
                                { //tot f
                                    query +=
                                        " AND stgender = 'F' AND (stethnic >= 0 AND stethnic <= 4)";
                                } else if ( colu == 1 )
                                { //wf
                                    query += " AND stgender = 'F' AND stethnic = '0' ";
                                } else if ( colu == 3 )
                                { //bf
                                    query += " AND stgender = 'F' AND stethnic = '1' ";
                                } else if ( colu == 5 )
                                { //hf
                                    query += " AND stgender = 'F' AND stethnic = '2' ";
                                } else if ( colu == 7 )
                                { //af
                                    query += " AND stgender = 'F' AND stethnic = '3' ";
                                } else if ( colu == 9 )
                                { //nf
                                    query += " AND stgender = 'F' AND stethnic = '4' ";
                                } else
                                if ( colu == 13 )
                                { //tot m
                                    // Gender totals limit ethnic to the range 0 to 4, like tf and
                                    // tm in specialList.
                                    query += " and stgender = 'M' and (stethnic >= 0 ";

                                    query += " and stethnic <= 4)";
                                } else if ( colu == 2 )
                                { //wm
                                    query += " AND stgender = 'M' AND stethnic = '0' ";
                                } else if ( colu == 4 )
                                { //bm
                                    query += " AND stgender = 'M' AND stethnic = '1' ";
                                } else if ( colu == 6 )
                                { //hm
                                    query += " AND stgender = 'M' AND stethnic = '2' ";
                                } else if ( colu == 8 )
                                { //am
                                    query += " AND stgender = 'M' AND stethnic = '3' ";
                                } else if ( colu == 10 )
                                { //nm
                                    query += " AND stgender = 'M' AND stethnic = '4' ";
                                } else
                                if ( colu == 11 )
                                { //o
                                    query += " AND ((stethnic != '4' AND stethnic != '3' AND stethnic != '2' AND stethnic != '1' AND stethnic != '0') OR (stgender != 'M' AND stgender != 'F'))";
                                }
                                try
                                {
                                    // Code filter is built the same way as in the row listener:
                                    // the first word of each selected entry, OR-ed across the four
                                    // action columns.
                                    if ( !(disc[0].toString().equals( "" )) )
                                    {
                                        String test = disc[0].toString();
                                        StringTokenizer str = new StringTokenizer( test, " " );
                                        test = str.nextToken();
                                        query +=
                                            " AND (diadact1 = '" + test + "' OR diadact2 = '" + test +
                                            "' OR diadact3 = '" + test + "' OR diadact4 = '" + test + "'";
                                        for ( int i = 1; i < disc.length; i++ )
                                        {
                                            String test2 = disc[i].toString();
                                            StringTokenizer str2 = new StringTokenizer( test2, " " );
                                            test2 = str2.nextToken();
                                            query +=
                                                " OR diadact1 = '" + test2 + "' OR diadact2 = '" + test2 +
                                                "' OR diadact3 = '" + test2 +
                                                "' OR diadact4 = '" + test2 + "'";
                                        }
                                        query += ")";
                                    }
                                } catch ( Exception io )
                                {
                                    System.out.println( "No disc ~448" );
                                }

                                query += " ORDER BY stlname, stfname, stmidname";

                                ResultSet temp = getStus( query );
                                try
                                {
                                    detailTab( temp, row, colu );
                                } catch ( Exception io )
                                {
                                    System.out.println( "Can not run detail." );
                                }
                            }
                        }
                    }
                } );
            }

            if ( DEBUG )
            {
                myTable.addMouseListener( new MouseAdapter()
                {
                    public void mouseClicked( MouseEvent e )
                    {
                    }
                } );
            }

            // The new scroll pane is added last and the panel revalidated so the layout picks up
            // the replaced grid.
            myTablePanel.add( myTblScroll );
            myTablePanel.revalidate();
            myTablePanel.repaint();
        }

        catch ( Exception allEx )
        {
            System.out.println( "in 'createScreensTable354', exception allEx is: " + allEx );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving createEditableTable..." );
        }
    }

    /**
     * Turns a student result set into the detail dialog unless the same cell was handled last. The
     * dialog is modal, so the calling selection listener waits here until Close is pressed.
     */
    void detailTab( ResultSet temp, int row, int colu ) throws IOException
    {
        if ( TESTING )
        {
            System.out.println( "Entering detailTab..." );
        }
        try
        {
            // Selecting the same cell again does not reopen the dialog until another cell has been
            // chosen, because pastRow and pastColu still hold it.
            if ( row == pastRow && colu == pastColu )
            {
                if ( TESTING )
                {
                    System.out.println( "AM I THERE" );
                }
            } else
                {
                    if ( TESTING )
                    {
                        System.out.println( "AM I HERE" );
                    }
                    // Rows are built before the dialog so detailList's progress dialog is closed
                    // before the detail window opens.
                    Vector codes = detailList( temp );
                    pastRow = row;
                    pastColu = colu;
                    // A new modal dialog is made for each cell, while myDetailPanel is shared
                    // across them, so it is emptied first and refilled by createDetailTable.
                    setupDial1 = new JDialog( this, "Detail Report", true );
                    setupDial1.setBackground( panelbg );
                    Container tempCon = setupDial1.getContentPane();
                    tempCon.setBackground( panelbg );
                    tempCon.setLayout( new BorderLayout() );
                    setupDial1.setBackground( panelbg );
                    myDetailPanel.removeAll();

                    createDetailTable( codes );
                    myDetailPanel.setBackground( panelbg );
                    JPanel southPanel = new JPanel();
                    tempCon.add( myDetailPanel, BorderLayout.CENTER );

                    UIButton okay = new UIButton( "Close", "Close window" );
                    okay.setBackground( panelbg );
                    okay.addActionListener( new java.awt.event.ActionListener()
                    {
                        public void actionPerformed( ActionEvent io )
                        {
                            setupDial1.dispose();
                        }
                    } );

                    UIButton print = new UIButton( "  Print  ", "Print window" );
                    print.setBackground( panelbg );
                    print.addActionListener( new java.awt.event.ActionListener()
                    {
                        public void actionPerformed( ActionEvent io )
                        {
                            // Print passes the current detail grid, its headers, the site text,
                            // the code subtitle and the setup date range to the detail printer.
                            new diPrintEGG( myDetail, myDetHeadersV, getSite(),
                                "Ethnic/Gender/Grade Analysis Student List", subtitle, dateTO, dateFROM, 2 );
                        }
                    } );

                    southPanel.add( okay );

                    southPanel.add( print );
                    tempCon.add( southPanel, BorderLayout.SOUTH );
                    JLabel blankLabel = new JLabel( "     " );
                    blankLabel.setBackground( panelbg );
                    tempCon.setBackground( panelbg );
                    southPanel.setBackground( panelbg );
                    setupDial1.setBounds( 180, 20, 450, 300 );
                    setupDial1.setVisible( true );
                }
        } catch ( Exception setupEx )
        {
            System.out.println( "in 'SpecialCode', exception setupEx is:  " + setupEx );
            System.out.println( "Unable to show the skip code dialog screen" );
            myDialog = new showDialog( getContentPane(), "Unable to show the special code screen. \n 23Error: " +
                setupEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving detailTab..." );
        }
    }

    /**
     * Rebuilds the detail grid inside myDetailPanel from six-column rows. On the first call
     * myDetail is still null, so removeAll throws after the scroll-pane removal and the empty
     * catch lets the build continue.
     */
    void createDetailTable( Vector tablesInfoV )
    {
        if ( TESTING )
        {
            System.out.println( "Entering createDetailTable..." );
        }
        try
        {
            try
            {
                myDetailPanel.remove( myDetScroll );
                myDetail.removeAll();
            } catch ( Exception scrollRmEx )
            {
            }
            myDetailPanel.revalidate();
            myDetailPanel.repaint();
            myDetModel = new miscTableHide( tablesInfoV, myDetHeadersV );
            tableSorter = new TableSorter( myDetModel );
            myDetail = new JTable( tableSorter );
            myDetail.getTableHeader().setReorderingAllowed( true );
            new ExcelAdapter( myDetail );
            myDetail.getSelectionModel().setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
            tableSorter.addMouseListenerToHeaderInTable( myDetail );

            // Column styling is applied before the grid is placed in its scroll pane and panel.
            setColumnSizes2( 0 );

            myDetail.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            myDetScroll = new JScrollPane( myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            myDetail.setPreferredScrollableViewportSize( new Dimension( screenWidth, screenHeight - 400 ) );
            myDetail.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
            myDetailPanel.add( myDetScroll );
            myDetailPanel.revalidate();
            myDetailPanel.repaint();
        } catch ( Exception allEx )
        {
            System.out.println( "in 'createScreensTable344', exception allEx is: " + allEx );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving createDetailTable..." );
        }
    }

    /**
     * Styles the 15 summary columns with a colour, a centred renderer, a tooltip naming the column
     * and equal widths from doDynamicSize. The inner loop addresses columns 0 to 14 directly, so a
     * model with fewer columns makes getColumn throw, the catch prints it and the remaining
     * columns keep default styling; each outer pass repeats the same settings.
     */
    public void setColumnSizes( int i )
    {

        if ( TESTING )
        {
            System.out.println( "Entering setColumnSizes..." );
        }
        try
        {

            TableColumn column = null;
            int numCols = myTable.getModel().getColumnCount();

            myTable.sizeColumnsToFit( 0 );

            for ( int ii = 0; ii < numCols; ii++ )
            {
                // Female and male columns of one ethnic group share a colour so the pairs read as
                // blocks: 1 and 2 yellow, 3 and 4 green, 5 and 6 blue, 7 and 8 yellow, 9 and 10
                // green.
                Color color[] =
                    { blueColor, yellowColor, yellowColor, greenColor, greenColor,
                        blueColor, blueColor, yellowColor, yellowColor, greenColor,
                        greenColor, blueColor, yellowColor, yellowColor, greenColor };

                String toolTip[] =
                    { "Grade", "White Females", "White Males", "Black Females", "Black Males",
                        "Hispanic Females", "Hispanic Males", "Asian Females", "Asian Males",
                        "Native Females", "Native Males", "Other", "Total Females", "Total Males",
                        "Total" };

                // Equal weights give every column the same share; for example on a 1366-pixel-wide
                // screen each preferred and maximum width is 1366 / 15 = 91 and each minimum width
                // 800 / 15 = 53.
                int nWeight[] =
                    { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

                int[] minArray = doDynamicSize( nWeight, 800 );
                int[] maxArray = doDynamicSize( nWeight, screenWidth );
                int[] preArray = doDynamicSize( nWeight, screenWidth );

                for ( int j = 0; j < 15; j++ )
                {
                    DefaultTableCellRenderer render = new DefaultTableCellRenderer();
                    render.setBackground( color[j] );
                    render.setToolTipText( toolTip[j] );
                    render.setHorizontalAlignment( JLabel.CENTER );
                    column = myTable.getColumnModel().getColumn( j );
                    column.setCellRenderer( render );
                    column.setMinWidth( minArray[j] );
                    column.setMaxWidth( maxArray[j] );
                    column.setPreferredWidth( preArray[j] );
                    column.setWidth( preArray[j] );
                }
            }
        } catch ( Exception e )
        {
            System.out.println( "in setColumnSizes for myTable, Exception e is: " + e );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving setColumnSizes..." );
        }
    }

    /**
     * Splits nTotal in proportion to the weights and truncates each share toward zero, so the
     * parts can add up to less than nTotal: weights 1, 1, 1 with total 100 give 33 each, 99 in
     * all, and weights 1, 2, 1 give 25, 50, 25. If every weight is zero the division yields NaN
     * and each entry becomes 0; an empty weight array gives an empty result.
     */
    public int[] doDynamicSize( int[] nWeight, int nTotal )
    {
        int[] nReturn = new int[nWeight.length];
        double[] dReturn = new double[nWeight.length];

        double dTotal = 0;
        for ( int i = 0; i < nWeight.length; i++ )
        {
            dTotal += nWeight[i];
        }

        for ( int i = 0; i < nWeight.length; i++ )
        {
            dReturn[i] = (double) nWeight[i] / dTotal * nTotal;
        }

        for ( int i = 0; i < nWeight.length; i++ )
        {
            nReturn[i] = (int) dReturn[i];
        }

        return nReturn;
    }

    public int doPercentSize( int nNumber, int nPercent )
    {
        int nReturn = 0;
        double dReturn = 0;

        dReturn = (double) nNumber * ( (double) nPercent / 100.0d );
        return nReturn;
    }

    /**
     * Sets colour, tooltip and width for the six detail columns from fixed arrays; the arrays hold
     * eight entries but only the first six are applied, one per detail header. The outer loop
     * stops early if a column cannot be found.
     */
    public void setColumnSizes2( int i )
    {
        if ( TESTING )
        {
            System.out.println( "Entering setColumnSizes2..." );
        }
        try
        {

            TableColumn column = null;
            int numCols = myDetail.getModel().getColumnCount();

            myDetail.sizeColumnsToFit( 0 );

            for ( int ii = 0; ii < numCols; ii++ )
            {
                column = myDetail.getColumnModel().getColumn( ii );
                if ( column == null )
                {
                    return;
                }

                DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[8];
                // Site, id, name and grade columns are blue and the gender and ethnic columns
                // yellow.
                Color color[] = { blueColor, blueColor, blueColor, blueColor, yellowColor, yellowColor,
                    greenColor, blueColor };
                String toolTip[] = { "Site", "Sidno", "Student Name", "Grade", "Gender", "Ethnic" };

                for ( int x = 0; x < 6; x++ )
                {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground( color[x] );
                    render[x].setToolTipText( toolTip[x] );
                }

                // Preferred widths 60, 60, 200, 40, 40, 40 give the name column the most room,
                // each kept between its minimum and maximum, for example 20 to 400 pixels for the
                // name.
                int minArray[] = { 20, 20, 20, 20, 20, 20, 20, 20 };
                int maxArray[] = { 70, 80, 400, 50, 50, 50, 200, 200 };
                int preArray[] = { 60, 60, 200, 40, 40, 40, 100, 100 };

                for ( int j = 0; j < 6; j++ )
                {
                    column = myDetail.getColumnModel().getColumn( j );
                    column.setCellRenderer( render[j] );
                    column.setMinWidth( minArray[j] );
                    column.setMaxWidth( maxArray[j] );
                    column.setPreferredWidth( preArray[j] );
                    column.setWidth( preArray[j] );
                }
            }
        } catch ( Exception e )
        {
            System.out.println( "in setColumnSizes for myDetail, Exception e is: " + e );
        }

        if ( TESTING )
        {
            System.out.println( "Leaving setColumnSizes2..." );
        }
    }

    /**
     * Builds and shows the modal setup dialog: year, district range, school range, grades, dates,
     * active-only with its as-of date, count mode, referral type and the action-code list. Saved
     * preferences override the defaults, and Ok copies every choice into the shared fields, saves
     * them and runs codeList.
     */
    void setup() throws IOException
    {
        if ( TESTING )
        {
            System.out.println( "Entering setup..." );
        }
        try
        {
            // allFlag returns to true so the state matches the INCIDENT COUNT button, which starts
            // selected when the dialog is rebuilt.
            discL = null;
            summaryFlag = true;
            allFlag = true;

            setupDial = new JDialog( this, "Setup Box", true );
            setupDial.setBackground( panelbg );
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground( panelbg );
            setupDial.setBackground( panelbg );

            // District and Site reload the raw lists from the database each time the dialog opens.
            District();
            Site();
            JPanel panel1 = new JPanel();
            panel1.setBackground( panelbg );
            JPanel panel2 = new JPanel();
            panel2.setBackground( panelbg );
            JPanel panel3 = new JPanel();
            panel3.setBackground( panelbg );
            JPanel panel4 = new JPanel();
            panel4.setBackground( panelbg );
            JPanel panel5 = new JPanel();
            panel5.setBackground( panelbg );
            JPanel panel7 = new JPanel();
            panel7.setBackground( panelbg );
            JPanel panel7b = new JPanel();
            panel7b.setBackground( panelbg );
            JPanel panel8 = new JPanel();
            panel8.setBackground( panelbg );
            JPanel panel9 = new JPanel();
            panel9.setBackground( panelbg );
            JPanel panel88 = new JPanel();
            panel88.setBackground( panelbg );
            JPanel panel89 = new JPanel();
            panel89.setBackground( panelbg );

            year = new Choice();
            // Each year value is wrapped in a one-element Vector, whose toString adds square
            // brackets that the next loop removes; for example 0304 becomes [0304], splitting on [
            // leaves 0304], and splitting on ] leaves 0304.
            Vector ye = manualLoader.getVector( "schoolyear" );
            Vector reasons = new Vector( 1, 1 );
            for ( int i = 0; i < ye.size(); i++ )
            {
                Vector holding = new Vector( 1, 1 );
                holding.add( ye.elementAt( i ).toString() );
                reasons.add( holding );

            }
            for ( int i = 0; i <= reasons.size() - 1; i++ )
            {
                String d = reasons.elementAt( i ).toString();
                StringTokenizer str = new StringTokenizer( d, "[" );
                int len = str.countTokens();
                if ( len == 1 || len == 2 )
                {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer( d, "]" );
                    if ( len == 1 )
                    {
                        d = str2.nextToken();
                    }
                }
                year.add( d );
            }
            // A fixed default year is selected first; a saved year preference replaces it below
            // when present in the list.
            year.select( "0203" );
            year.setBackground( yellowColor );
            JLabel yeare = new JLabel( "SCHOOL YEAR:      " );
            yeare.setForeground( yellowColor );
            panel88.add( yeare );
            panel88.add( year );
            panel88.add( new Label( "                                       " ) );

            Choice distFromC = new Choice();
            distFromC.setBackground( yellowColor );
            Choice distToC = new Choice();
            distToC.setBackground( yellowColor );
            int lenght = 0;
            // Both branches leave lenght as the last index, so the loop visits every district;
            // with an empty list lenght is -1 and no items are added.
            if ( districtVectorV.size() == 1 )
            {
                lenght = 0;
            } else
            {
                lenght = districtVectorV.size() - 1;
            }
            for ( int i = 0; i <= lenght; i++ )
            {
                // District values are plain strings, so splitting on [ normally yields one token
                // and the bracket step leaves the value unchanged; an empty value has no tokens
                // and is added as empty text.
                String d = districtVectorV.elementAt( i ).toString();
                StringTokenizer str = new StringTokenizer( d, "[" );
                int len = str.countTokens();
                if ( len == 1 || len == 2 )
                {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer( d, "]" );
                    if ( len == 1 )
                    {
                        d = str2.nextToken();
                    }
                }
                distToC.add( d );
                distFromC.add( d );
            }

            Choice scFromC = new Choice();
            scFromC.setBackground( yellowColor );
            Choice scToC = new Choice();
            scToC.setBackground( yellowColor );

            // The From list starts with a blank entry and the To list ends with 999, preselected,
            // so by default the text range runs from below any digit-led code up to 999.
            scFromC.add( " " );

            for ( int j = 0; j < siteVectorV.size(); j++ )
            {
                String p = siteVectorV.elementAt( j ).toString();
                StringTokenizer str3 = new StringTokenizer( p, "[" );
                int len = str3.countTokens();
                if ( len == 1 )
                {
                    p = str3.nextToken();
                    StringTokenizer str4 = new StringTokenizer( p, "]" );
                    if ( len == 1 )
                    {
                        p = str4.nextToken();
                    }
                }
                scToC.add( p );
                scFromC.add( p );
            }
            scToC.add( "999" );
            scToC.select( "999" );

            // Key holders whose school is not 700 see only their own district and school in all
            // four lists, so their queries are limited to that site.
            if ( hasKP && !schoolNumberS.equals( "700" ))
            {
                distToC.removeAll();
                distFromC.removeAll();
                scToC.removeAll();
                scFromC.removeAll();
                distToC.add( schoolDistrictS );
                distToC.select( schoolDistrictS );
                distFromC.add( schoolDistrictS );
                distFromC.select( schoolDistrictS );
                scToC.add( schoolNumberS );
                scToC.select( schoolNumberS );
                scFromC.add( schoolNumberS );
                scFromC.select( schoolNumberS );
            }

            // These listeners keep the range fields current while the dialog is open, so a value
            // picked before Cancel stays in its field; Ok reads every list again in any case.
            scFromC.addItemListener( new ItemListener()
            {
                public void itemStateChanged( ItemEvent e )
                {
                    scFROM = e.getItem().toString();
                }
            } );
            scToC.addItemListener( new ItemListener()
            {
                public void itemStateChanged( ItemEvent e )
                {
                    scTO = e.getItem().toString();
                }
            } );
            distFromC.addItemListener( new ItemListener()
            {
                public void itemStateChanged( ItemEvent e )
                {
                    DistFROM = e.getItem().toString();
                }
            } );
            distToC.addItemListener( new ItemListener()
            {
                public void itemStateChanged( ItemEvent e )
                {
                    DistTO = e.getItem().toString();
                }
            } );

            JLabel dis = new JLabel( "DISTRICT FROM:         " );
            dis.setForeground( yellowColor );
            panel3.add( dis );
            panel3.add( distFromC );
            JLabel to = new JLabel( "     TO:     " );
            to.setForeground( yellowColor );
            panel3.add( to );
            panel3.add( distToC );
            panel3.add( new JLabel( "      " ) );
            JLabel school = new JLabel( "SCHOOL FROM:           " );
            school.setForeground( yellowColor );
            panel4.add( school );
            panel4.add( scFromC );
            JLabel to2 = new JLabel( "     TO:     " );
            to2.setForeground( yellowColor );
            panel4.add( to2 );
            panel4.add( scToC );
            panel4.add( new JLabel( "      " ) );

            JLabel grad = new JLabel( "INCLUDE GRADES:     " );
            grad.setForeground( yellowColor );
            panel2.add( grad );
            // Both grade lists hold an empty choice and 00 through 12, with the full 00 to 12
            // range selected by default.
            String trans[] =
                { "", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
            final JComboBox gradeFrom = new JComboBox();
            gradeFrom.setBackground( yellowColor );
            for ( int s = 0; s < trans.length; s++ )
            {
                gradeFrom.addItem( trans[s] );
            }
            gradeFrom.setSelectedItem( "00" );
            final JComboBox gradeTo = new JComboBox();
            for ( int s = 0; s < trans.length; s++ )
            {
                gradeTo.addItem( trans[s] );
            }
            gradeTo.setSelectedItem( "12" );
            gradeTo.setBackground( yellowColor );
            panel2.add( gradeFrom );
            JLabel to7 = new JLabel( "   THRU:   " );
            to7.setForeground( yellowColor );
            panel2.add( to7 );
            panel2.add( gradeTo );
            panel2.add( new Label( "   " ) );

            // The end date defaults to today in yyyy-MM-dd form and the start to a fixed date;
            // both are replaced by saved preferences below.
            dateTO = getLDate();
            dateFROM = "2004-08-01";
            JLabel date = new JLabel( "DATE FROM:     " );
            date.setForeground( yellowColor );
            JLabel todate = new JLabel( "  TO:  " );
            todate.setForeground( yellowColor );

            // active only checkbox w/ tip and 'as of date' defaulted input box
            String activecbtipS =
                "<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>will be used to determine the active<br>`as of date`.<br><br>Unselect this option to process<br>active and inactive students.<br></body></html>";
            PAMSCheckBox activeCB =
                new PAMSCheckBox( "Active Only", activecbtipS, true, yellowColor, panelbg, yellowColor );
            activeCB.setSelected( activeOnlyFlag );
            final JTextField asofsetupT = new JTextField();
            asofsetupT.setToolTipText( "Click to change the active `as of date`" );
            activeCB.setBackground( panelbg );
            // The as-of date is set to today in MM/dd/yyyy form only while userasfDateS is empty;
            // later setups reuse the stored value.
            if ( userasfDateS.equals( "" ))
            {
                try
                {
                    SimpleDateFormat dateform = new SimpleDateFormat();
                    String dateformat = "MM/dd/yyyy";
                    String currdateS = "";
                    GregorianCalendar realDate = new GregorianCalendar();
                    dateform.applyPattern( dateformat );
                    currdateS = dateform.format( realDate.getTime() );
                    if ( currdateS == null )
                    {
                        currdateS = "";
                    }
                    currdateS = currdateS.trim();
                    asofsetupT.setText( currdateS );
                    userasfDateS = currdateS;
                } catch ( Exception getdefdate )
                {
                    System.out.println( "exception getdefdate is:  " + getdefdate.toString() );
                    System.out.println(
                        "was attempting to default in current date for the student active as of date" );
                }
            } else
            {
                asofsetupT.setText( userasfDateS );
            }
            activeCB.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    try
                    {
                        // activeOnlyFlag follows the check box as soon as it changes, before Ok is
                        // pressed.
                        activeOnlyFlag = activeCB.isSelected();
                    } catch ( Exception getactiveex )
                    {
                        System.out.println( "exception getactiveex is:  " + getactiveex.toString() );
                    }
                }
            } );
            // Clicking the as-of box opens the date picker seeded with the box's trimmed text; the
            // formatted result is shown and stored in userasfDateS.
            asofsetupT.addMouseListener( new MouseAdapter()
            {
                public void mousePressed( MouseEvent e )
                {
                    try
                    {
                        String curDateS = asofsetupT.getText();
                        if ( curDateS == null )
                        {
                            curDateS = "";
                        }
                        curDateS = curDateS.trim();
                        GetADate newDate = new GetADate( curDateS );
                        String newDateStr = newDate.UsersInputDate;
                        if ( newDateStr == null )
                        {
                            newDateStr = "";
                        }

                        FormatDate fd = new FormatDate( newDateStr );
                        String formDateStr = fd.returnFormattedDate;
                        String finDateS = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );
                        asofsetupT.setText( finDateS );
                        userasfDateS = finDateS;
                    } catch ( Exception showgetasofdateerr )
                    {
                        System.out.println( "exception showgetasofdateerr is:  " + showgetasofdateerr.toString() );
                    }
                }
            } );
            JPanel asOfPanel = new JPanel();
            asOfPanel.setBackground( panelbg );
            asOfPanel.setLayout( new FlowLayout( FlowLayout.LEFT ));
            asOfPanel.add( new JLabel( "     " ));
            asOfPanel.add( activeCB );
            asOfPanel.add( asofsetupT );

            panel89.add( date );
            dateToC = new JTextField( dateTO, 7 );
            dateToC.setBackground( yellowColor );
            // Clicking a date box opens the picker through showDate; the second argument tells it
            // which field to update, 1 for dateTO and 2 for dateFROM.
            dateToC.addMouseListener( new MouseAdapter()
            {
                public void mousePressed( MouseEvent e )
                {
                    showDate( dateToC, 1 );
                }
            } );
            dateFromC = new JTextField( dateFROM, 7 );
            dateFromC.setBackground( yellowColor );
            dateFromC.addMouseListener( new MouseAdapter()
            {
                public void mousePressed( MouseEvent e )
                {
                    showDate( dateFromC, 2 );
                }
            } );
            panel89.add( dateFromC );
            panel89.add( todate );
            panel89.add( dateToC );
            panel89.add( new JLabel( "    " ) );

            JLabel show3 = new JLabel( "SHOW :" );
            show3.setForeground( yellowColor );
            JRadioButton all = new JRadioButton( " INCIDENT COUNT ", true );
            all.setBackground( panelbg );
            all.setForeground( yellowColor );
            JRadioButton stud = new JRadioButton( " STUDENT COUNT " );
            stud.setBackground( panelbg );
            stud.setForeground( yellowColor );

            ButtonGroup group2 = new ButtonGroup();
            group2.add( all );
            group2.add( stud );
            // The SHOW buttons set allFlag, which picks COUNT versus COUNT(distinct) in codeList
            // and plain versus DISTINCT in the detail queries.
            stud.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    allFlag = false;
                }
            } );
            all.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    allFlag = true;
                }
            } );
            panel7.add( show3 );
            panel7.add( all );
            panel7.add( stud );

            JLabel typeL = new JLabel( "TYPE :" );
            typeL.setForeground( yellowColor );
            JRadioButton regRef = new JRadioButton( " NON-BUS REF ", true );
            regRef.setBackground( panelbg );
            regRef.setForeground( yellowColor );
            JRadioButton busRef = new JRadioButton( " BUS REF " );
            busRef.setBackground( panelbg );
            busRef.setForeground( yellowColor );

            ButtonGroup group3 = new ButtonGroup();
            group3.add( regRef );
            group3.add( busRef );
            // Switching referral type swaps the code list for the regular or bus action list, each
            // entry cut to 45 characters; JList.setModel clears the current selection, so codes
            // must be picked again after a switch.
            regRef.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    isBus = false;
                    DefaultListModel listModel = new DefaultListModel();
                    Vector actV = manualLoader.getVector( "admin_actions" );
                    for ( int i = 0; i < actV.size(); i++ )
                    {
                        String test = actV.elementAt( i ).toString();
                        if ( test.length() > 45 )
                        {
                            test = test.substring( 0, 45 );
                        }
                        listModel.addElement( test );
                    }
                    discL.setModel( listModel );

                }
            } );
            busRef.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    isBus = true;
                    DefaultListModel listModel = new DefaultListModel();
                    Vector actV = manualLoader.getVector( "bus_admin_actions" );
                    for ( int i = 0; i < actV.size(); i++ )
                    {
                        String test = actV.elementAt( i ).toString();
                        if ( test.length() > 45 )
                        {
                            test = test.substring( 0, 45 );
                        }
                        listModel.addElement( test );
                    }
                    discL.setModel( listModel );
                }
            } );
            panel7b.add( typeL );
            panel7b.add( regRef );
            panel7b.add( busRef );

            // The list opens with the regular action codes cut to 45 characters; the leading word
            // of each entry survives the cut and is what the queries match against the action
            // columns.
            Vector discV = new Vector( 1, 1 );
            Vector actV = manualLoader.getVector( "admin_actions" );
            for ( int i = 0; i < actV.size(); i++ )
            {
                String test = actV.elementAt( i ).toString();
                if ( test.length() > 45 )
                {
                    test = test.substring( 0, 45 );
                }
                discV.add( test );
            }
            discL = new JList( discV );
            JScrollPane scroll2 = new JScrollPane( discL,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            discL.setBackground( yellowColor );
            discL.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
            panel1.setLayout( new BorderLayout() );
            JLabel titl2 = new JLabel( "DISCIPLINE CODES" );
            titl2.setForeground( yellowColor );
            panel1.add( titl2, BorderLayout.NORTH );
            panel1.add( scroll2, BorderLayout.CENTER );

            JRadioButton sum = new JRadioButton( "STUDENT COUNT     ", true );
            sum.setBackground( panelbg );
            JRadioButton det = new JRadioButton( "INCIDENT COUNT" );
            det.setBackground( panelbg );

            ButtonGroup group5 = new ButtonGroup();
            group5.add( sum );
            group5.add( det );
            sum.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    summaryFlag = true;
                }
            } );
            det.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    summaryFlag = false;
                }
            } );
            panel8.add( sum );
            panel8.add( det );

            JPanel southPanel = new JPanel();
            southPanel.setBackground( panelbg );

            // read the saved selections from the preferences
            try
            {
                // Saved choices are restored in one try block, so an exception on any read skips
                // the reads after it and those controls keep their defaults. A saved district or
                // school that is not in its list leaves the list's selection unchanged, and Ok
                // reads the list, not the field.
                DistTO = mp.getPreference( "diEthGenGra", "distTO" );
                distToC.select( DistTO );
                DistFROM = mp.getPreference( "diEthGenGra", "distFROM" );
                distFromC.select( DistFROM );
                scTO = mp.getPreference( "diEthGenGra", "schTO" );
                scToC.select( scTO );
                scFROM = mp.getPreference( "diEthGenGra", "schFROM" );
                scFromC.select( scFROM );
                year.select( mp.getPreference( "diEthGenGra", "year" ) );
                dateToC.setText( mp.getPreference( "diEthGenGra", "dateTO" ) );
                dateFromC.setText( mp.getPreference( "diEthGenGra", "dateFROM" ) );
                String test = "";
                test = mp.getPreference( "diEthGenGra", "gradeFROM" );
                // An empty saved grade keeps the combo's default instead of selecting the blank
                // entry.
                if ( !test.equals( "" ) )
                {
                    gradeFrom.setSelectedItem( test );
                }
                test = mp.getPreference( "diEthGenGra", "gradeTO" );
                if ( !test.equals( "" ) )
                {
                    gradeTo.setSelectedItem( test );
                }
            } catch ( Exception ie )
            {
                System.out.println( "File did not convert date right" );
            }

            UIButton okay = new UIButton( "Ok" );
            UIButton cancel = new UIButton( "Cancel" );
            okay.setBackground( panelbg );
            cancel.setBackground( panelbg );

            okay.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    // Every choice is read from the controls at Ok, so the shared fields match
                    // what the dialog shows even if no item listener fired.
                    gradeTO = gradeTo.getSelectedItem().toString();
                    gradeFROM = gradeFrom.getSelectedItem().toString();
                    schoolYear = year.getSelectedItem().toString();
                    DistFROM = distFromC.getSelectedItem();
                    DistTO = distToC.getSelectedItem();
                    scTO = scToC.getSelectedItem();
                    scFROM = scFromC.getSelectedItem();
                    dateTO = dateToC.getText();
                    dateFROM = dateFromC.getText();

                    // Selected entries are kept in disc and passed to codeList, which hands them
                    // on to the grid's listeners for the detail queries.
                    Object disc[] = discL.getSelectedValues();
                    subtitle = "";
                    try
                    {
                        int hol = disc.length;
                        for ( int i = 0; i < disc.length; i++ )
                        {
                            if ( !(disc[i].toString().equals( "" )) )
                            {
                                String test = disc[i].toString();
                                // With more than three codes only the first word of each is kept
                                // to shorten the subtitle; for example two entries A1 x and B2 y
                                // give ( A1 x, B2 y ), while four give ( A1, B2, C3, D4 ).
                                if ( hol > 3 )
                                {
                                    StringTokenizer str = new StringTokenizer( test, " " );
                                    test = str.nextToken();
                                }
                                if ( subtitle.equals( "" ) )
                                {
                                    subtitle += "( " + test;
                                } else
                                {
                                    subtitle += ", " + test;
                                }
                            }
                        }
                    } catch ( Exception ioi )
                    {
                    }
                    if ( !(subtitle.equals( "" )) )
                    {
                        subtitle += " )";
                    }

                    //Note - preference #1 is node
                    //       preference #2 is key
                    //       preference #3 is value
                    try
                    {
                        // Saved under the same node and keys that setup reads back the next time
                        // it opens; a failure is printed and does not stop the query.
                        mp.setPreference( "diEthGenGra", "distTO", DistTO );
                        mp.setPreference( "diEthGenGra", "distFROM", DistFROM );
                        mp.setPreference( "diEthGenGra", "schTO", scTO );
                        mp.setPreference( "diEthGenGra", "schFROM", scFROM );
                        mp.setPreference( "diEthGenGra", "year", schoolYear );
                        mp.setPreference( "diEthGenGra", "dateTO", dateTO );
                        mp.setPreference( "diEthGenGra", "dateFROM", dateFROM );
                        mp.setPreference( "diEthGenGra", "gradeFROM", gradeFROM );
                        mp.setPreference( "diEthGenGra", "gradeTO", gradeTO );
                    } catch ( Exception ie )
                    {
                        System.out.println( "break file not created" );
                    }

                    // The dialog is closed before the query so the counting and its progress
                    // dialog run with setup gone.
                    setupDial.dispose();
                    codeList( disc );
                }
            } );

            cancel.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    setupDial.dispose();
                }
            } );
            southPanel.add( okay );
            southPanel.add( cancel );

            JPanel testFit = new JPanel( new GridLayout( 2, 1 ) );
            testFit.setBackground( panelbg );

            // Eight option rows: year, districts, schools, grades, dates, active-only, count mode
            // and referral type; the code list sits below them in testFit3.
            JPanel testFit2 = new JPanel( new GridLayout( 8, 1 ) );
            testFit2.setBackground( panelbg );

            JPanel testFit3 = new JPanel();
            testFit3.setBackground( panelbg );

            testFit2.add( panel88 );
            testFit2.add( panel3 );
            testFit2.add( panel4 );
            testFit2.add( panel2 );
            testFit2.add( panel89 );
            testFit2.add( asOfPanel );
            testFit2.add( panel7 );
            testFit2.add( panel7b );
            testFit3.add( panel1 );

            testFit.add( testFit2 );
            testFit.add( testFit3 );

            tempCon.add( testFit, BorderLayout.CENTER );

            tempCon.add( southPanel, BorderLayout.SOUTH );
            tempCon.setBackground( panelbg );

            // The dialog is modal, so setVisible blocks here until Ok or Cancel disposes it.
            setupDial.setBounds( 50, 120, 380, 440 );
            setupDial.setVisible( true );

        } catch ( Exception setupEx )
        {
            System.out.println( "in 'Setup', exception setupEx is:  " + setupEx );
            System.out.println( "Unable to show the setup dialog screen" );
            myDialog = new showDialog( getContentPane(), "Unable to show the setup screen. \n 23Error: " +
                setupEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving setup..." );
        }
    }

    /**
     * Returns the sponsor name when the school range is a single school, looked up with the lower
     * district bound, and falls back to the school number when the lookup throws or finds nothing.
     * A range of schools is shown as from - to, for example 010 - 999.
     */
    public String getSite()
    {
        String siteName;
        if ( TESTING )
        {
            System.out.println( "Entering getSite..." );
        }
        ResultSet tmpRS = null;
        if ( scFROM.equals( scTO ) )
        {
            String query = "Select spname from sponsor where spschool = '" + scFROM +
                "' and spdistrict = '" + DistFROM + "' ";
            try
            {
                tmpRS = dlink.executeQuery( query, false );
            } catch ( Exception io )
            {
                System.out.println( query );
                System.out.println( "Error at : " + io );
            }
            try
            {
                if ( tmpRS.first() )
                {
                    siteName = tmpRS.getString( "spname" );
                    siteName.trim();
                } else
                {
                    siteName = scFROM;
                }
            } catch ( Exception ei )
            {
                System.out.println( "site name" );
                siteName = scFROM;
            }
        } else
        {
            siteName = scFROM + " - " + scTO;
        }
        if ( TESTING )
        {
            System.out.println( "Leaving getSite..." );
        }
        return siteName;
    }
    
    /**
     * Fills districtVectorV from SetupValue.getDistricts for the master's setup object; first()
     * tests for any row and beforeFirst() rewinds so the while loop reads from the first row. An
     * exception leaves the vector with the values read so far.
     */
    public void District()
    {
        districtVectorV = new Vector();

        PamsData pd = new PamsData();
        pd = SetupValue.getDistricts( dlink, master.getSA() );
        try
        {
            if ( pd.first() )
            {
                pd.beforeFirst();
                while ( pd.next() )
                {
                    districtVectorV.add( pd.getString( "district" ));
                }
            }
        } catch ( Exception e )
        {
            System.out.println( "error getting districts: " + e.toString() );
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as District for the schools of the master's current year and district, read
     * from the schools column.
     */
    public void Site()
    {
        siteVectorV = new Vector();

        PamsData pd = new PamsData();
        pd = SetupValue.getSchools( dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict());
        try
        {
            if ( pd.first() )
            {
                pd.beforeFirst();
                while ( pd.next() )
                {
                   siteVectorV.add( pd.getString( "schools" ));
                }
            }
        } catch ( Exception e )
        {
            System.out.println( "error getting districts: " + e.toString() );
            e.printStackTrace();
        }
    }

    Vector createDistrictList( ResultSet stusRS )
    {
        if ( TESTING )
        {
            System.out.println( "Entering createDistrictList..." );
        }
        Vector returnV = new Vector( 1, 1 );
        try
        {
            if ( stusRS != null )
            {
                try
                {
                    stusRS.first();
                } catch ( Exception convertFirstEx )
                {
                    System.out.println(
                        "Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx );
                    return returnV;
                }
                if ( !( stusRS.first() ) )
                {
                    return returnV;
                }
                do
                {
                    Vector colsV = new Vector( 1, 1 );
                    String dist = stusRS.getString( "spdistrict" );
                    if ( dist == null )
                    {
                        dist = "";
                    }
                    dist = dist.trim();
                    colsV = new Vector( 1, 1 );
                    colsV.addElement( dist );

                    returnV.addElement( colsV );
                } while ( stusRS.next() );
            }


        } catch ( Exception convertRSEx )
        {
            System.out.println(
                "Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog( getContentPane(),
                "Unable to convert districts numbers. 4Error: " +
                convertRSEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving createDistrictList..." );
        }
        return returnV;
    }

    Vector createSiteList( ResultSet stusRS )
    {
        if ( TESTING )
        {
            System.out.println( "Entering createSiteList..." );
        }
        Vector returnV = new Vector( 1, 1 ); //to accept the computed values

        try
        {
            if ( stusRS != null )
            {
                try
                {
                    stusRS.first();
                } catch ( Exception convertFirstEx )
                {
                    System.out.println(
                        "Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx );
                    return returnV;
                }
                if ( !( stusRS.first() ) )
                {
                    return returnV;
                } // if not first record, bail
                do
                {

                    Vector colsV = new Vector( 1, 1 ); //to accept the temp table info, remakes after every loop
                    String site = stusRS.getString( "spschool" );
                    site = (site != null) ? site.trim() : "";


                    //add to the main table
                    colsV = new Vector( 1, 1 );
                    colsV.addElement( site );

                    returnV.addElement( colsV );
                } while ( stusRS.next() );
            }


        } catch ( Exception convertRSEx )
        {
            System.out.println(
                "Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog( getContentPane(),
                "Unable to convert school numbers. 6Error: " +
                convertRSEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving createSiteList..." );
        }
        return returnV;
    }

    /**
     * Creates the five buttons, adds them to the bottom bar and wires their actions; the frame is
     * also registered as mouse listener on each, and its mouse handlers are empty.
     */
    public void setButtons()
    {
        if ( TESTING )
        {
            System.out.println( "Entering setButtons..." );
        }
        printB = new UIButton( "Print", "Print Table" );
        setupB = new UIButton( "Setup", "Change setup options" );
        quitB = new UIButton( "Quit", "Quit this program" );
        helpB = new UIButton( "Help", "Get help for this program" );
        termsB = new UIButton( "Terms", "Display terms of use" );
        printB.setBackground( yellowColor );
        setupB.setBackground( yellowColor );
        quitB.setBackground( yellowColor );
        helpB.setBackground( yellowColor );
        termsB.setBackground( yellowColor );
        myButtonPanel.add( printB );
        myButtonPanel.add( setupB );
        myButtonPanel.add( quitB );
        myButtonPanel.add( helpB );
        myButtonPanel.add( termsB );

        printB.addMouseListener( this );
        printB.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // Report header, side texts and footer are built from the current setup fields, so
                // the printout describes the choices of the last Ok.
                String headerS = "Discipline Ethnic/Gender/Grade Action Analysis For " + schoolYear;
                String subheaderS = "";
                String left1S = "Dst: " + DistFROM + " to " + DistTO + "  Sch: " + scFROM + " to " + scTO;
                String left2S = "Grades: " + gradeFROM + " to " + gradeTO;
                String left3S = "";
                String right1S = "";
                String right2S = "diEthGenGra  " + Version();
                String footleft1S = "Disc Codes: ";
                String footleft2S = "";
                String footright1S = "";
                String schNameS = "";
                // The mode label follows allFlag: true prints INCIDENT COUNT, false STUDENT COUNT,
                // followed by the date range.
                if ( allFlag )
                {
                    subheaderS = "INCIDENT COUNT";
                } else
                {
                    subheaderS = "STUDENT COUNT";
                }
                subheaderS += " For " + dateFROM + " To " + dateTO;
                if ( activeOnlyFlag )
                {
                    left3S = "Active students as of " + userasfDateS;
                } else
                {
                    left3S = "Inactive students included";
                }
                // Codes reach the footer only when more than three are selected; each adds its
                // first word, comma-separated after the first, for example Disc Codes:
                // A1,B2,C3,D4. Otherwise the footer stays Disc Codes: after trimming.
                try
                {
                    Object disc[] = discL.getSelectedValues();
                    int hol = disc.length;
                    for ( int i = 0; i < disc.length; i++ )
                    {
                        if ( !(disc[i].toString().equals( "" )) )
                        {
                            String test = disc[i].toString();
                            if ( hol > 3 )
                            {
                                StringTokenizer str = new StringTokenizer( test, " " );
                                test = str.nextToken();
                                if ( test == null )
                                {
                                    test = "";
                                }
                                if ( !test.equals( "" ))
                                {
                                    if ( !footleft1S.equals( "Disc Codes: ") )
                                    {
                                      footleft1S += "," + test;
                                    }
                                    else
                                    {
                                      footleft1S += test;	
                                    }                                    
                                }
                            }
                        }
                    }
                } catch ( Exception buildcdlist )
                {
                    System.out.println( "in print button action, exception buildcdlist is: " + buildcdlist.toString() );
                    System.out.println( "was trying to build list of selected discipline codes to process" );
                }
                footleft1S = footleft1S.trim();

                //gets the school name out of the numbers
                try
                {
                    // The school name is looked up for the user's school and district from secadd
                    // and the selected year, then appended to the first left line.
                    GetSchoolName gsn = new GetSchoolName( schoolNumberS, schoolYear, schoolDistrictS );
                    schNameS = gsn.schoolName;
                    gsn = null;
                } catch ( Exception readschname )
                {
                    System.out.println( "in print action, exception readschname is:  " + readschname.toString() );
                }
                if ( schNameS == null )
                {
                    schNameS = "";
                }
                schNameS = schNameS.trim();
                left1S += schNameS;

                // Every column is set to 60 pixels for the printed report, and the widths saved
                // here are restored after the print call returns.
                int origwidthsI[] = new int[myTable.getColumnCount()];
                try
                {
                    //fix column widths
                    for ( int tI = 0; tI < myTable.getColumnCount(); tI++ )
                    {
                        origwidthsI[tI] = myTable.getColumnModel().getColumn( tI ).getPreferredWidth();
                        myTable.getColumnModel().getColumn( tI ).setPreferredWidth( 60 );
                        myTable.getColumnModel().getColumn( tI ).setWidth( 60 );
                    }
                } catch ( Exception setprtsizes )
                {
                    System.out.println( "in print action, exception setprtsizes is:  " + setprtsizes.toString() );
                }
                //print table/jasper report
                new miscPrintJasperReport
                    ( myTable, 1, headerS, subheaderS, left1S, left2S,
                        left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8 );
                try
                {
                    //restore column widths
                    for ( int tI = 0; tI < origwidthsI.length; tI++ )
                    {
                        myTable.getColumnModel().getColumn( tI ).setPreferredWidth( origwidthsI[tI] );
                        myTable.getColumnModel().getColumn( tI ).setWidth( origwidthsI[tI] );
                    }
                } catch ( Exception setprtsizes )
                {
                    System.out.println( "in print action, exception setprtsizes is:  " + setprtsizes.toString() );
                }
            }
        } );

        setupB.addMouseListener( this );
        setupB.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // Setup first blanks the grid so old counts are not shown while new choices are
                // made.
                createBlankTable( 0 );
                try
                {
                    setup();
                } catch ( Exception ioe )
                {
                    System.out.println( "CreateBlankTable Error: " + ioe );
                }
            }
        } );

        quitB.addMouseListener( this );
        quitB.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                thisFrame.setVisible( false );
                thisFrame.dispose();
            }
        } );

        helpB.addMouseListener( this );
        helpB.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                try
                {
                    // A wait cursor covers the construction of the help screen and is reset after
                    // it returns.
                    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                    ApplicationHelpScreen myHelp = new ApplicationHelpScreen( "stTownship" );
                    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
                } catch ( Exception helpEx )
                {
                    myDialog = new showDialog( thisPane, "Unable to access the Help Manual.\n 24Error: " +
                        helpEx, true );
                    System.out.println( "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx );
                    System.out.println( "Unable to show the help program" );
                }
            }
        } );

        termsB.addMouseListener( this );
        termsB.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                try
                {
                    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
                    miscDoTerms termsFrame = new miscDoTerms();
                    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
                } catch ( Exception termsEx )
                {
                    myDialog = new showDialog( thisPane, "Unable to load term contract. \n 25Error: " + termsEx,
                        true );
                    System.out.println( "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx );
                    System.out.println( "Unable to run program 'miscDoTerms'" );
                }
            }
        } );

        myButtonPanel.setBackground( yellowColor );
        myButtonPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
        myButtonPanel.setPreferredSize( new Dimension( screenWidth, 50 ) );
        if ( TESTING )
        {
            System.out.println( "Leaving setButtons..." );
        }
    }

    /**
     * Builds and runs the grouped count query for the setup choices, warns when nothing matches,
     * converts the grouped rows with specialList and shows them in the grid together with the
     * codes used.
     */
    void codeList( Object disc[] )
    {
        if ( TESTING )
        {
            System.out.println( "Entering codeList..." );
        }
        // Incident mode counts every joined row, student mode counts distinct student ids; a
        // student with three matching incidents in one grade adds 3 in the first mode and 1 in the
        // second.
        String query = "SELECT COUNT(stsidno), stgender, stethnic, stgrade FROM stu0001,";
        if ( !allFlag )
        {
            query = "SELECT COUNT(distinct stsidno), stgender, stethnic, stgrade FROM stu0001, ";
        }
        // The two question marks are bound by getStus to dateFROM and dateTO; school, district and
        // year bounds are written into the text.
        query +=
            " discipline WHERE stschool = dischool AND (stldate >= dirdate OR stldate is null) " +
            "AND (stedate IS NULL OR stedate <= dirdate) AND styear = '" + schoolYear + "' AND stdistrict = didistrict " +
            "AND stschool >= '" + scFROM + "' AND stschool <= '" + scTO + "' " +
            "AND digrade = stgrade AND stsidno = disidno " +
            "AND dirdate >= ? AND dirdate <= ? " +
            "AND stdistrict >= '" + DistFROM + "' AND stdistrict <= '" + DistTO + "' ";
        if ( isBus )
        {
            query += " AND dibus = 'Y' ";
        } else
        {
            query += " AND (dibus = 'N' OR dibus = '' or dibus IS NULL) ";
        }
        if ( activeOnlyFlag && !(userasfDateS.equals( "" )) )
        {
            query += " AND (stldate is null or stldate>'" + userasfDateS + "') ";
        }
        // When the lower grade is -1, that grade is added as its own alternative next to the
        // 00-to-upper text range.
        if ( gradeFROM.equals( "-1" ) )
        {
            query += " AND (stgrade = '" + gradeFROM + "' OR (stgrade >='00' " +
                "AND stgrade <='" + gradeTO + "'))";
        } else
        {
            query += " AND (stgrade >='" + gradeFROM + "' AND stgrade <= '" + gradeTO + "') ";
        }
        String test = "";
        String test2 = "";
        try
        {
            // As in the selection listeners, each selected entry's first word is matched against
            // the four action columns; with no selection disc[0] throws and the query keeps every
            // action code.
            if ( !(disc[0].toString().equals( "" )) )
            {
                test = disc[0].toString();
                StringTokenizer str = new StringTokenizer( test, " " );
                test = str.nextToken();
                query +=
                    " AND (diadact1 = '" + test + "' OR diadact2 = '" + test + "' OR diadact3 = '" +
                    test + "' OR diadact4 = '" + test + "'";
                for ( int i = 1; i < disc.length; i++ )
                {
                    test2 = disc[i].toString();
                    StringTokenizer str2 = new StringTokenizer( test2, " " );
                    test2 = str2.nextToken();
                    query +=
                        " OR diadact1 = '" + test2 + "' OR diadact2 = '" + test2 + "' OR diadact3 = '" +
                        test2 + "' OR diadact4 = '" + test2 + "'";
                }
                query += ")";
            }
        } catch ( Exception io )
        {
            System.out.println( "No disc ~1415" );
            System.out.println( test );
            System.out.println( test2 );
        }
        // Grouping gives one count per grade, gender and ethnic combination, and ordering by grade
        // keeps each grade's rows together, which specialList needs to close one grade before the
        // next.
        query += " GROUP BY stgrade, stgender, stethnic ORDER BY stgrade";

        System.out.println( "<QUERY> " + query );

        ResultSet tmpRS = getStus( query );
        try
        {
            // The warning is shown for an empty or failed query and processing continues:
            // specialList returns no rows for null, so the grid is rebuilt empty.
            if ( tmpRS == null || !tmpRS.first() )
            {                                            
                new showDialog( getContentPane(), "No records were found matching your criteria.\n\n" +
                    "Please verify that you have discipline records\n" + "for the selected school(s) and date range", true );
            }
        } catch ( Exception testdisc )
        {
            System.out.println( "in method 'codeList' of diEthGenGra, exception testdisc is:  " + testdisc.toString() );
        }

        Vector list = specialList( tmpRS, disc );
        for ( int i = 0; i < list.size(); i++ )
        {
            System.out.println( list.get( i ).toString() );
        }
        // disc is passed on so the grid's listeners filter the detail lists by the same codes.
        createEditableTable( list, disc );
        if ( TESTING )
        {
            System.out.println( "Leaving codeList..." );
        }
    }

    /**
     * Folds the grade, gender and ethnic counts into one 15-cell row per grade, followed by a
     * blank row and an ALL row of totals across grades; zero counts show as empty cells. Rows must
     * arrive ordered by grade, because a change of grade is what writes the finished row and
     * resets the per-grade counters.
     */
    Vector specialList( ResultSet stusRS, Object disc[] )
    {
        if ( TESTING )
        {
            System.out.println( "Entering specialList..." );
        }
        Vector returnV = new Vector( 1, 1 ); //to accept the computed values

        try
        {
            if ( stusRS != null )
            {
                try
                {
                    stusRS.first();
                } catch ( Exception convertFirstEx )
                {
                    System.out.println(
                        "Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx );
                    return returnV;
                }
                if ( !( stusRS.first() ) )
                {
                    return returnV;
                } // if not first record, bail

                // Counters are held as text and parsed for each addition; the plain names are per
                // grade and the t-prefixed names run across all grades for the ALL row.
                String startGrade = gradeFROM;
                String other = "0";
                String tother = "0";
                String wf = "0";
                String bf = "0";
                String hf = "0";
                String af = "0";
                String nf = "0";
                String wm = "0";
                String bm = "0";
                String hm = "0";
                String am = "0";
                String nm = "0";
                String tm = "0";
                String tf = "0";
                String twf = "0";
                String tbf = "0";
                String thf = "0";
                String taf = "0";
                String tnf = "0";
                String twm = "0";
                String tbm = "0";
                String thm = "0";
                String tam = "0";
                String tnm = "0";
                String ttm = "0";
                String ttf = "0";
                String lastGrade = "";
                int total = 0;
                int rows = 0;

                // The progress dialog opens before counting; moving to the last row and reading
                // its number gives the row count, which needs a scrollable result set, as does the
                // previous() call below.
                showProcessingMsg();
                stusRS.last();
                rows = stusRS.getRow();
                pbar.setMaximum( rows );
                stusRS.first();
                lastGrade = stusRS.getString( "stgrade" );
                // Example: rows (01, F, 0, 3), (01, M, 0, 2), (02, F, 1, 4) give a row for grade
                // 01 with 3 and 2 in columns 1 and 2, 3 and 2 as the female and male totals and 5
                // overall; the 02 row is written after the loop with 4 in column 3.
                do
                {
                    //get info from the one row.
                    String grade = stusRS.getString( "stgrade" );
                    // A null grade is treated as 00.
                    grade = grade != null ? grade.trim() : "00";
                    if ( TESTING )
                    {
                        System.out.println( "1636 grades: " + grade + " " + lastGrade );
                    }
                    // A row stays in the current grade when its grade equals the last grade seen
                    // or the setup's lower grade; lastGrade starts as the first row's grade.
                    if ( grade.equals( startGrade ) || grade.equals( lastGrade ) )
                    {

                        String gender = stusRS.getString( "stgender" );
                        gender = gender != null ? gender.trim() : "";
                        String ethnic = stusRS.getString( "stethnic" );
                        ethnic = ethnic != null ? ethnic.trim() : "";
                        // The count is read by the column label count; a null value becomes 0.
                        String count = stusRS.getString( "count" );
                        count = count != null ? count.trim() : "0";
                        // After grouping each grade has at most one row per gender and ethnic
                        // pair, so the per-grade cell is assigned while the gender and all-grade
                        // counters add; for example F with code 2 and count 4 sets hf to 4 and
                        // adds 4 to tf, thf and ttf.
                        if ( gender.equals( "M" ) )
                        {
                            if ( ethnic.equals( "0" ) )
                            {
                                wm = count;
                                tm = String.valueOf( Integer.parseInt( tm ) + Integer.parseInt( count ) );
                                twm = String.valueOf( Integer.parseInt( twm ) + Integer.parseInt( count ) );
                                ttm = String.valueOf( Integer.parseInt( ttm ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "1" ) )
                            {
                                bm = count;
                                tm = String.valueOf( Integer.parseInt( tm ) + Integer.parseInt( count ) );
                                tbm = String.valueOf( Integer.parseInt( tbm ) + Integer.parseInt( count ) );
                                ttm = String.valueOf( Integer.parseInt( ttm ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "2" ) )
                            {
                                hm = count;
                                tm = String.valueOf( Integer.parseInt( tm ) + Integer.parseInt( count ) );
                                thm = String.valueOf( Integer.parseInt( thm ) + Integer.parseInt( count ) );
                                ttm = String.valueOf( Integer.parseInt( ttm ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "3" ) )
                            {
                                am = count;
                                tm = String.valueOf( Integer.parseInt( tm ) + Integer.parseInt( count ) );
                                tam = String.valueOf( Integer.parseInt( tam ) + Integer.parseInt( count ) );
                                ttm = String.valueOf( Integer.parseInt( ttm ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "4" ) )
                            {
                                nm = count;
                                tm = String.valueOf( Integer.parseInt( tm ) + Integer.parseInt( count ) );
                                tnm = String.valueOf( Integer.parseInt( tnm ) + Integer.parseInt( count ) );
                                ttm = String.valueOf( Integer.parseInt( ttm ) + Integer.parseInt( count ) );
                            } else
                            {
                                // Unknown ethnic codes, and genders other than M or F, go to the
                                // other counters, which add because several groups can land there.
                                other = String.valueOf( Integer.parseInt( other ) + Integer.parseInt( count ) );
                                tother = String.valueOf( Integer.parseInt( tother ) + Integer.parseInt( count ) );
                            }
                        } else if ( gender.equals( "F" ) )
                        {
                            if ( ethnic.equals( "0" ) )
                            {
                                wf = count;
                                tf = String.valueOf( Integer.parseInt( tf ) + Integer.parseInt( count ) );
                                twf = String.valueOf( Integer.parseInt( twf ) + Integer.parseInt( count ) );
                                ttf = String.valueOf( Integer.parseInt( ttf ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "1" ) )
                            {
                                bf = count;
                                tf = String.valueOf( Integer.parseInt( tf ) + Integer.parseInt( count ) );
                                tbf = String.valueOf( Integer.parseInt( tbf ) + Integer.parseInt( count ) );
                                ttf = String.valueOf( Integer.parseInt( ttf ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "2" ) )
                            {
                                hf = count;
                                tf = String.valueOf( Integer.parseInt( tf ) + Integer.parseInt( count ) );
                                thf = String.valueOf( Integer.parseInt( thf ) + Integer.parseInt( count ) );
                                ttf = String.valueOf( Integer.parseInt( ttf ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "3" ) )
                            {
                                af = count;
                                tf = String.valueOf( Integer.parseInt( tf ) + Integer.parseInt( count ) );
                                taf = String.valueOf( Integer.parseInt( taf ) + Integer.parseInt( count ) );
                                ttf = String.valueOf( Integer.parseInt( ttf ) + Integer.parseInt( count ) );
                            } else if ( ethnic.equals( "4" ) )
                            {
                                nf = count;
                                tf = String.valueOf( Integer.parseInt( tf ) + Integer.parseInt( count ) );
                                tnf = String.valueOf( Integer.parseInt( tnf ) + Integer.parseInt( count ) );
                                ttf = String.valueOf( Integer.parseInt( ttf ) + Integer.parseInt( count ) );
                            } else
                            {
                                other = String.valueOf( Integer.parseInt( other ) + Integer.parseInt( count ) );
                                tother = String.valueOf( Integer.parseInt( tother ) + Integer.parseInt( count ) );
                            }
                        } else
                        {
                            other = String.valueOf( Integer.parseInt( other ) + Integer.parseInt( count ) );
                            tother = String.valueOf( Integer.parseInt( tother ) + Integer.parseInt( count ) );
                        }
                        // The per-grade total is tm + tf + other, recomputed after each row; for
                        // example wf 3, wm 2 and other 1 give 6.
                        total = Integer.parseInt( tm ) + Integer.parseInt( tf ) + Integer.parseInt( other );
                    } else
                    {

                        // Cells follow the header order: grade, female and male for codes 0 to 4,
                        // other, female total, male total and total, 15 cells in all.
                        Vector colsV = new Vector( 1, 1 ); //to accept the temp table info, remakes after every loop
                        colsV.add( lastGrade );
                        if ( wf.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( wf );
                        }
                        if ( wm.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( wm );
                        }
                        if ( bf.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( bf );
                        }
                        if ( bm.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( bm );
                        }
                        if ( hf.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( hf );
                        }
                        if ( hm.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( hm );
                        }
                        if ( af.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( af );
                        }
                        if ( am.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( am );
                        }
                        if ( nf.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( nf );
                        }
                        if ( nm.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( nm );
                        }
                        if ( other.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( other );
                        }
                        if ( tf.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( tf );
                        }
                        if ( tm.equals( "0" ) )
                        {
                            colsV.add( "" );
                        } else
                        {
                            colsV.add( tm );
                        }
                        colsV.addElement( Integer.toString( total ) );
                        System.out.println("<ADDING ROW> " + colsV.toString());
                        returnV.add( colsV );

                        // Only per-grade counters are reset; the t-prefixed totals keep adding
                        // toward the ALL row.
                        other = "0";
                        tm = "0";
                        tf = "0";
                        nm = "0";
                        nf = "0";
                        am = "0";
                        af = "0";
                        hm = "0";
                        hf = "0";
                        bm = "0";
                        bf = "0";
                        wm = "0";
                        wf = "0";
                        total = 0;
                        lastGrade = grade;

                        // step back so the row that started the new grade gets counted
                        stusRS.previous();

                    }
                    
                    if ( TESTING )
                    {
                        System.out.println( "while..." );
                    }
                } while ( stusRS.next() );

                // The last grade has no following row to trigger a write, so it is written after
                // the loop.
                Vector colsV = new Vector( 1, 1 ); //to accept the temp table info, remakes after every loop
                colsV.add( lastGrade );
                if ( wf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( wf );
                }
                if ( wm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( wm );
                }
                if ( bf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( bf );
                }
                if ( bm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( bm );
                }
                if ( hf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( hf );
                }
                if ( hm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( hm );
                }
                if ( af.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( af );
                }
                if ( am.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( am );
                }
                if ( nf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( nf );
                }
                if ( nm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( nm );
                }
                if ( other.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( other );
                }
                if ( tf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tf );
                }
                if ( tm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tm );
                }
                colsV.addElement( Integer.toString( total ) );

                returnV.add( colsV );

                // A row of 15 blanks separates the grade rows from the ALL row.
                colsV = new Vector( 1, 1 ); //to accept the temp table info, remakes after every loop
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                colsV.add( "" );
                returnV.add( colsV );
                // The grand total adds the all-grade male, female and other counters; with the
                // example above it is 2 + 7 + 0 = 9.
                total = Integer.parseInt( ttm ) + Integer.parseInt( ttf ) + Integer.parseInt( tother );
                colsV = new Vector( 1, 1 ); //to accept the temp table info, remakes after every loop
                // ALL in column 0 tells the selection listeners to use the whole grade range for
                // this row.
                colsV.add( "ALL" );
                if ( twf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( twf );
                }
                if ( twm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( twm );
                }
                if ( tbf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tbf );
                }
                if ( tbm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tbm );
                }
                if ( thf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( thf );
                }
                if ( thm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( thm );
                }
                if ( taf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( taf );
                }
                if ( tam.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tam );
                }
                if ( tnf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tnf );
                }
                if ( tnm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tnm );
                }
                if ( tother.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( tother );
                }
                if ( ttf.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( ttf );
                }
                if ( ttm.equals( "0" ) )
                {
                    colsV.add( "" );
                } else
                {
                    colsV.add( ttm );
                }
                colsV.addElement( Integer.toString( total ) );

                returnV.add( colsV );
                // The progress dialog is closed on this path; a null or empty result returns
                // before the dialog is opened.
                processDialog.setVisible( false );
                processDialog.dispose();
            }


        } catch ( Exception convertRSEx )
        {
            System.out.println(
                "Error 39: in 'spedList', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog( getContentPane(),
                "Unable to convert list information. 3Error: " +
                convertRSEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving specialList..." );
        }
        return returnV;
    }

    public String prec( int div, int total )
    {
        if ( TESTING )
        {
            System.out.println( "Entering prec..." );
        }
        String precentage = "0%";
        if ( div != 0 && total != 0 )
        {
            precentage =
                String.valueOf( Float.parseFloat( String.valueOf( div ) ) / Float.parseFloat( String.valueOf( total ) ) *
                    100 );
            if ( precentage.length() > 5 )
            {
                precentage = precentage.substring( 0, 5 );
            }
            if ( TESTING )
            {
                System.out.println( "Leaving prec..." );
            }
            return precentage;
        } else
        {
            precentage = "";
            return precentage;
        }
    }

    /**
     * Converts student rows into six-column detail rows, adding a blank row, a school subtotal and
     * another blank row whenever the next row's school differs, then a final school subtotal and
     * an all-schools total. It shows the progress dialog while it works and looks up a school name
     * in the sponsor table for each row.
     */
    Vector detailList( ResultSet stusRS )
    {
        if ( TESTING )
        {
            System.out.println( "Entering detailList..." );
        }
        Vector returnV = new Vector( 1, 1 );

        try
        {
            if ( stusRS != null )
            {
                try
                {
                    stusRS.first();
                } catch ( Exception convertFirstEx )
                {
                    System.out.println(
                        "Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx );
                    return returnV;
                }
                if ( !( stusRS.first() ) )
                {
                    return returnV;
                } // if not first record, bail

                String school = "";
                String prevSchool = "";
                String site = "";
                String prevSite = "";
                String trial = "";
                String fname = "";
                String sidno = "";
                String lname = "";
                String ethnic = "";
                String gender = "";
                String grade = "";
                String mname = "";
                int f = 0;
                int m = 0;
                int wf = 0;
                int wm = 0;
                int bf = 0;
                int bm = 0;
                int af = 0;
                int am = 0;
                int nf = 0;
                int nm = 0;
                int hf = 0;
                int hm = 0;
                int tot = 0;
                int o = 0;
                int fT = 0;
                int mT = 0;
                int wfT = 0;
                int wmT = 0;
                int bfT = 0;
                int bmT = 0;
                int afT = 0;
                int amT = 0;
                int nfT = 0;
                int nmT = 0;
                int hfT = 0;
                int hmT = 0;
                int totT = 0;
                int oT = 0;

                int rows = 0;

                showProcessingMsg();
                stusRS.last();
                rows = stusRS.getRow();
                pbar.setMaximum( rows );
                int procCounter = 1;
                stusRS.first();
               
                do
                {           	
                    processLabel.setText( " Processing record " + procCounter + " of " + rows );
                    processPanel2.repaint();
                    pbar.setValue( procCounter );
                    // Painting the panel directly makes progress visible during the loop, which
                    // runs inside an event handler where queued repaints would wait until the
                    // handler returns.
                    processPanel.paint( processPanel.getGraphics() );
                    pbar.setStringPainted( true );
                    procCounter++;

                    Vector colsV = new Vector( 1, 1 ); //to accept the temp table info, remakes after every loop

                    trial = "";
                    site = stusRS.getString( "stschool" );
                    site = (site != null) ? site.trim() : "";
                    fname = stusRS.getString( "stfname" );
                    fname = (fname != null) ? fname.trim() : "";
                    sidno = stusRS.getString( "stsidno" );
                    sidno = (sidno != null) ? sidno.trim() : "";
                    lname = stusRS.getString( "stlname" );
                    lname = (lname != null) ? lname.trim() : "";
                    ethnic = stusRS.getString( "stethnic" );
                    ethnic = (ethnic != null) ? ethnic.trim() : "";
                    gender = stusRS.getString( "stgender" );
                    gender = (gender != null) ? gender.trim() : "";
                    grade = stusRS.getString( "stgrade" );
                    grade = (grade != null) ? grade.trim() : "";
                    mname = stusRS.getString( "stmidname" );
                    mname = (mname != null) ? mname.trim() : "";
                    // The middle name is cut to its initial.
                    if ( !mname.equals( "" ) )
                        mname = mname.substring( 0, 1 );

                    // tot counts rows for the current school and totT for all schools; these two
                    // feed the subtotal and total rows.
                    tot++;
                    totT++;

                    if ( gender.equals( "F" ) )
                    {
                        f++;
                        fT++;
                        if ( ethnic.equals( "0" ) )
                        {
                            wf++;
                            wfT++;
                        } else
                        if ( ethnic.equals( "1" ) )
                        {
                            bf++;
                            bfT++;
                        } else
                        if ( ethnic.equals( "2" ) )
                        {
                            hf++;
                            hfT++;
                        } else
                        if ( ethnic.equals( "3" ) )
                        {
                            af++;
                            afT++;
                        } else
                        if ( ethnic.equals( "4" ) )
                        {
                            nf++;
                            nfT++;
                        } else
                        {
                            o++;
                            oT++;
                        }
                    } else
                    {
                        m++;
                        mT++;
                        if ( ethnic.equals( "0" ) )
                        {
                            wm++;
                            wmT++;
                        } else
                        if ( ethnic.equals( "1" ) )
                        {
                            bm++;
                            bmT++;
                        } else
                        if ( ethnic.equals( "2" ) )
                        {
                            hm++;
                            hmT++;
                        } else
                        if ( ethnic.equals( "3" ) )
                        {
                            am++;
                            amT++;
                        } else
                        if ( ethnic.equals( "4" ) )
                        {
                            nm++;
                            nmT++;
                        } else
                        {
                            o++;
                            oT++;
                        }
                    }

                    prevSite = site;
                    prevSchool = school;
                    // The next row's school is read ahead and the cursor moved back, so a change
                    // of school is seen on the current row. On the last row next() moves past the
                    // end, getString throws and previous() is skipped; site keeps its value, no
                    // subtotal is written here, and the loop's next() returns false.
                    try
                    {
                        stusRS.next();
                        site = stusRS.getString( "stschool" );
                        site = (site != null) ? site.trim() : "";
                        stusRS.previous();
                    } catch ( Exception io )
                    {
                        System.out.println( "Testing next" );
                    }
                    //get the school name for the school number

                    ResultSet tmpRS = null;
                    // The school name is looked up for the row's school in the selected year and
                    // the lower district bound; a null name becomes 0, and when no row is found
                    // prevSchool stays empty.
                    String tee = "select spname from sponsor where spyear = '" + schoolYear;
                    tee += "' and spschool = '" + prevSite + "' and spdistrict = '" +
                        DistFROM + "' ";
                    try
                    {
                        tmpRS = dlink.executeQuery( tee, false );
                    } catch ( Exception io )
                    {
                        System.out.println( tee );
                        System.out.println( "Error at : " + io );
                    }
                    if ( tmpRS.first() )
                    {
                        prevSchool = tmpRS.getString( "spname" );
                        prevSchool = (prevSchool == null) ? "0" : prevSchool;
                        prevSchool.trim();
                    }

                    // Example: two students at school A and one at B give A1, A2, blank, A
                    // subtotal 2, blank, B1, then after the loop B subtotal 1, blank and
                    // all-schools 3.
                    colsV = new Vector( 1, 1 );
                    colsV.addElement( prevSite );
                    colsV.addElement( sidno );

                    //add to the main table
                    colsV.addElement( lname + " " + fname + " " + mname );
                    colsV.addElement( grade );
                    colsV.addElement( gender );
                    colsV.addElement( ethnic );

                    returnV.addElement( colsV );

                    // A change of school closes its block: blank row, subtotal row with school
                    // number, school name, a label in the grade column and the count in the gender
                    // column, blank row; then the per-school counters restart.
                    if ( !(site.equals( prevSite )) )
                    {

                        colsV = new Vector( 1, 1 );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        returnV.addElement( colsV );
                        colsV = new Vector( 1, 1 );
                        colsV.addElement( prevSite );
                        colsV.addElement( "" );
                        colsV.addElement( prevSchool );
                        colsV.addElement( "Total: ");
                        colsV.addElement( String.valueOf( tot ) );
                        colsV.addElement( "" );
                        returnV.addElement( colsV );
                        colsV = new Vector( 1, 1 );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        colsV.addElement( "" );
                        returnV.addElement( colsV );

                        f = 0;
                        wf = 0;
                        bf = 0;
                        hf = 0;
                        af = 0;
                        nf = 0;
                        m = 0;
                        wm = 0;
                        bm = 0;
                        hm = 0;
                        nm = 0;
                        o = 0;
                        tot = 0;

                    } //end if
                } while ( stusRS.next() );

                // The final school block is written after the loop because the last row never sees
                // a change of school; it uses the label Tot:, and the all-schools total follows.
                processDialog.setVisible( false );
                processDialog.dispose();
                Vector colsV = new Vector( 1, 1 );
                ResultSet tmpRS = null;
                String tee = "select spname from sponsor where spyear = '" + schoolYear;
                tee += "' and spschool = '" + prevSite + "' and spdistrict = '" +
                    DistFROM + "' ";
                try
                {
                    tmpRS = dlink.executeQuery( tee, false );
                } catch ( Exception io )
                {
                    System.out.println( "Error at : " + io );
                }
                if ( tmpRS.first() )
                {
                    prevSchool = tmpRS.getString( "spname" );
                    prevSchool = (prevSchool == null) ? "0" : prevSchool;
                    prevSchool.trim();
                }
                colsV.addElement( prevSite );
                colsV.addElement( "" );
                colsV.addElement( prevSchool );
                colsV.addElement( "Tot: ");
                colsV.addElement( String.valueOf( tot ) );
                colsV.addElement( "" );
                returnV.addElement( colsV );
                colsV = new Vector( 1, 1 );
                colsV.addElement( "" );
                colsV.addElement( "" );
                colsV.addElement( "" );
                colsV.addElement( "" );
                colsV.addElement( "" );
                colsV.addElement( "" );
                returnV.addElement( colsV );
                colsV = new Vector( 1, 1 );
                colsV.addElement( "" );
                colsV.addElement( "" );
                colsV.addElement( "ALL SCHOOLS           TOTAL:");
                colsV.addElement( "" );
                colsV.addElement( String.valueOf( totT ) );
                colsV.addElement( "" );

                returnV.addElement( colsV );

            }
        } catch ( Exception convertRSEx )
        {
            System.out.println(
                "Error 39: in 'sblcList', exception convertRSEx is:  " + convertRSEx );
            myDialog = new showDialog( getContentPane(),
                "Unable to convert list information. 3Error: " +
                convertRSEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving detailList..." );
        }
        return returnV;
    }

    /**
     * Normalises typed digits before opening the picker: six digits MMDDYY become YY-MM-DD, and
     * eight digits without a slash MMDDYYYY become YYYY-MM-DD. The formatted result is shown in
     * the field and stored in dateTO for ss 1 or dateFROM for ss 2; any other ss updates only the
     * field.
     */
    public void showDate( JTextField datetxt, int ss )
    {
        if ( TESTING )
        {
            System.out.println( "Entering showDate..." );
        }

        String curDateStr = datetxt.getText();

        // Length is tested before trimming, so text with surrounding spaces skips these rewrites.
        if ( curDateStr.length() == 6 )
        {
            String month = curDateStr.substring( 0, 2 );
            String day = curDateStr.substring( 2, 4 );
            String year = curDateStr.substring( 4, 6 );
            curDateStr = year + "-" + month + "-" + day;
        }
        else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
            String month = curDateStr.substring( 0, 2 );
            String day = curDateStr.substring( 2, 4 );
            String year = curDateStr.substring( 4, 8 );
            curDateStr = year + "-" + month + "-" + day;
        }

        if ( curDateStr != null )
        {
            curDateStr = curDateStr.trim();
        }

        // The picker is seeded with the normalised text, and a null choice becomes empty text
        // before formatting.
        GetADate newDate = new GetADate( curDateStr );
        String newDateStr = newDate.UsersInputDate;

        if ( newDateStr == null )
        {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate( newDateStr );
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate( formDateStr, "-", 11, 8, 9 );

        // makeDate's result is split on slashes into three parts and rejoined with dashes; fewer
        // than three parts make nextToken throw, and showDate does not catch it.
        StringTokenizer datefix = new StringTokenizer( finDateStr, "/" );
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String dates = year + "-" + month + "-" + datefix.nextToken();

        //put the right date in the data input box
        finDateStr = dates;
        datetxt.setText( finDateStr );

        if ( ss == 1 )
        {
            dateTO = finDateStr;
        } else if ( ss == 2 )
        {
            dateFROM = finDateStr;
        }
        if ( TESTING )
        {
            System.out.println( "Leaving showDate..." );
        }
    }

    /**
     * Creates a non-modal progress dialog with a label and a progress bar, so the calling loop
     * keeps running while it shows. pbar, processLabel and the panels are replaced on each call,
     * so callers set the maximum and update them afterwards.
     */
    private void showProcessingMsg()
    {
        if ( TESTING )
        {
            System.out.println( "Entering showProcessingMsg..." );
        }
        processDialog = new JDialog( this, "Records", false );
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout( new BorderLayout() );
        processDialog.setSize( 400, 100 );
        Dimension frmSize = getSize();
        processDialog.setLocation( ( frmSize.width - 400 ) / 2, ( frmSize.height - 100 ) / 2 );
        JPanel mainPanel = new JPanel( new BorderLayout() );
        tempCon.add( mainPanel, BorderLayout.CENTER );
        processPanel = new JPanel( new GridLayout( 2, 1 ) );
        processPanel2 = new JPanel( new GridLayout( 1, 4 ) );
        // A fresh bar starts with maximum 500; specialList and detailList then set it to their row
        // count.
        pbar = new JProgressBar();
        pbar.setMinimum( 0 );
        pbar.setMaximum( 500 );
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition( JLabel.CENTER );
        processLabel.setHorizontalAlignment( JLabel.CENTER );
        processPanel2.add( processLabel );
        processPanel.add( processPanel2 );
        processPanel.add( pbar );
        mainPanel.add( processPanel, BorderLayout.CENTER );
        processDialog.setResizable( false );
        // setBounds after setLocation decides the final place and size, 500 by 100 at 200, 400.
        processDialog.setBounds( 200, 400, 500, 100 );
        // From here the frame's close button does nothing by default, and closing goes through the
        // window listener added in jbInit, which disposes the frame.
        this.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
        processDialog.setVisible( true );
        if ( TESTING )
        {
            System.out.println( "Leaving showProcessingMsg..." );
        }
    }

    /**
     * Today's date as yyyy-MM-dd, the form used in the title and as the default end date.
     */
    private String getLDate()
    {
        if ( TESTING )
        {
            System.out.println( "Entering getLDate..." );
        }
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern( dateformat );
        currdate = dateform.format( realDate.getTime() );
        if ( TESTING )
        {
            System.out.println( "Leaving getLDate..." );
        }
        return currdate;
    }

    private String Version()
    {
        return ( sVersion );
    }

    /**
     * Prepares the query, binds dateFROM and dateTO to its first and second markers and returns
     * the result positioned on its first row, or null when the query fails or returns nothing. Its
     * error dialogs are placed on setupDial's content pane, which exists once setup has run.
     */
    ResultSet getStus( String query )
    {
        if ( TESTING )
        {
            System.out.println( "Entering getStus..." );
        }
        ResultSet myRS = null;
        try
        {
            String newQuery = query;
            try
            {
                // every query run here holds the typed date range in its two placeholders
                PreparedStatement pstmt = dlink.prepareStatement( newQuery, false );
                pstmt.setString( 1, dateFROM );
                pstmt.setString( 2, dateTO );
                myRS = pstmt.executeQuery();
                if ( TESTING )
                {
                    System.out.println( "queryS is: " + newQuery );
                }
            } catch ( Exception rsEx )
            {
                System.out.println( "Error 9: in 'getStusRS', rsEx is: " + rsEx );
                System.out.println( "queryS is: " + newQuery );
                return null;
            }
            try
            {
                // first() both tests for rows and moves to the first one; an exception here shows
                // the no-records message and returns null.
                if ( !( myRS.first() ) )
                {
                    return null;
                } // if not first record, bail
            } catch ( Exception processRSEx )
            {
                System.out.println( " Error 17: in 'getStus', exception processRSEx is:  " + processRSEx );
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog( setupDial.getContentPane(), msg, true );
                return null;
            }
        } catch ( Exception RSEx )
        {
            System.out.println( "in 'getStus', exception RSEx is:  " + RSEx );
            myDialog = new showDialog( setupDial.getContentPane(), "Unable to complete query. \n 27Error: " +
                RSEx, true );
        }
        if ( TESTING )
        {
            System.out.println( "Leaving getStus..." );
        }
        return myRS;
    }

    private JComboBox ComboLoader( String code )
    {
        if ( TESTING )
        {
            System.out.println( "Entering ComboLoader..." );
        }
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox( code );
        tempBox.removeItem( "" );
        tempBox.insertItemAt( "", 0 );
        tempBox.setSelectedItem( "" );
        if ( TESTING )
        {
            System.out.println( "Leaving ComboLoader..." );
        }
        return tempBox;
    }

    /**
     * Column-model callbacks required by TableColumnModelListener; their bodies are empty.
     */
    public void columnSelectionChanged( ListSelectionEvent e )
    {
    }

    public void columnMoved( TableColumnModelEvent e )
    {
    }

    public void columnRemoved( TableColumnModelEvent e )
    {
    }

    public void columnMarginChanged( ChangeEvent e )
    {
    }

    public void columnAdded( TableColumnModelEvent e )
    {
    }

    /**
     * The summary model registers this frame in createEditableTable; a change to it triggers no
     * action.
     */
    public void tableChanged( TableModelEvent e )
    {
    }

    /**
     * Mouse callbacks for the buttons registered in setButtons; the buttons' work is done by their
     * action listeners, so these bodies are empty.
     */
    public void mouseClicked( MouseEvent me )
    {
    }

    public void mouseReleased( MouseEvent me )
    {
    }

    public void mousePressed( MouseEvent me )
    {
    }

    public void mouseExited( MouseEvent me )
    {
    }

    public void mouseEntered( MouseEvent me )
    {
    }

}
