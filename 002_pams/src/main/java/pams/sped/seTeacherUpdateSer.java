/*
 * Lets a user filter special-education students in a setup dialog, shows each one's current
 * coordinator, IEP teacher, seven teachers and six support providers, and reassigns them in bulk.
 * Cells marked x in the grid's NEW columns all receive the employee then pressed in the side list,
 * which updates specialed, specialedservices, specialedhistory and specialediep. Construction
 * checks permission, jbInit lays out the frame, and setup feeds codeList, which queries students
 * and employees and passes both to buildSPEDTable. The shared once counter decides which build
 * also creates the employee list, the column menu and the print action.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grSortedColumnHeaderRenderer;
import pams.grades.grSortedTableModel;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Full-screen frame that owns all the state of the screen. The listener interfaces it implements
 * have empty bodies here, so registering it on the buttons or on the table model adds no behaviour
 * of its own.
 */
public class seTeacherUpdateSer extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
    JPanel contentPane;
    Master master;
    DataLink dlink = null;
    /**
     * Header names of the 35 student-grid columns in display order. The teacher click handler,
     * createMenus, setColumns and the hide menu find columns by these names or by their positions,
     * with RECNUM at size-2 and TOTAL at size-1.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    /**
     * Gender filters from setup; codeList tests maleFlag first, so when both are set only male
     * students are listed.
     */
    boolean maleFlag = false;
    boolean femaleFlag = false;
    /**
     * Number of the employee last pressed in the teacher list, cut to nine characters before it is
     * written to the marked cells.
     */
    String SkipCodeNo;
    private manualReader manualLoader = new manualReader();
    int screenHeight, screenWidth;
    String schoolNumberS = "", schoolDistrictS = "";
    /**
     * Permission code: RW when the master's pk flag is not Y, otherwise the value secadd returns;
     * NA or RO stop the constructor before the frame is built.
     */
    String Permit = "";
    String codeName;
    PAMSButton helpB, setupB, quitB, termsB, printB;
    Vector code = new Vector(1,1);
    Choice year;
    Color greenColor = new Color( 204,255,204 );
    Color yellowColor = new Color( 250,251,206 );
    Color panelbg = new Color( 102,153,153 );
    Color pinkColor = new Color( 254,82,212 );
    Color blueColor = new Color( 204,255,255 );
    Color white = new Color( 255,255,255 );
    Color black = new Color( 0,0,0 );
    Color brightGreen = new Color( 0,204,51 );
    JTextField one1, two, three, four, five;
    String gradeTO, gradeFROM;
    JTextField dateToC;

    JPanel
        myProgNamePanel = new JPanel(),
        myTablePanel = new JPanel(),
        myPanel = new JPanel(),
        myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel(), codePanel2 = new JPanel();

    JScrollPane
        myTblScroll = new JScrollPane(), codeScroll = new JScrollPane();
    JTable codeTable = new JTable();

    String
        dateFromS,dateToS,schoolYear, enthnicS;
    JComboBox enthn;
    private boolean ALLOW_COLUMN_SELECTION = true,  ALLOW_ROW_SELECTION = true;

    TableSorter tableSorter;
    TableModel model;
    String scFROM = "";
    String scName = "", DistFROM = "";
    String dateTO, dateFROM, dateOut;
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    JDialog setupDial1 = new JDialog();


    private boolean hasKP = false;
    /**
     * Shared converter that turns a vector of row vectors into the Object[][] the table models
     * need; used for both the student grid and the teacher list.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Build counter: setup sets it to 1 just before codeList, buildSPEDTable creates the teacher
     * list, column menu and toggle listener only when it equals 1, and every build adds one.
     * Trace: jbInit's blank table builds with 0, setup's student table with 1, and a later Setup
     * press builds its blank table with 2 or more.
     */
    private int once = 0;
    /**
     * Chooses the employee source in empList: true reads empsub, false reads personalinfo; set
     * from the setup dialog.
     */
    private boolean empDatabase = true;
    /**
     * Created anew for each student load in specialList from the employee arrays below; it turns
     * stored numbers into display names and judges whether a service period is current.
     */
    private seMisc spedMisc;
    /**
     * One visibility flag per header; createCheckboxMenuItem sets each to true when its checkbox
     * is made, and the menu handlers pass the array to model1 to hide or show columns.
     */
    private boolean columnsVisible[];
    private JMenu newMenu, oldMenu;
    /**
     * model1 backs the student grid and model2 the teacher list; model1 is the one the
     * hide-columns menu updates.
     */
    private miscTableHide model1, model2;
    private JPanel hideP;
    /**
     * Filled by empList: one "number LAST, F." entry per employee row, the row count, and a flag
     * that an employee list was read; all three are handed to seMisc.
     */
    public String[] empSSN;
    public int numEmps = 0;
    public boolean empSub = false;
    private grSortedColumnHeaderRenderer headerRenderer;
    /**
     * Print listener currently on printB; each buildSPEDTable removes the old one and adds a new
     * one bound to the newest grid, so Print does not act on a replaced table.
     */
    private ActionListener actionPrint;
    /**
     * Login returned by secadd and written as semodifiedby in history rows; stays empty when the
     * pk flag is not Y.
     */
    private String userLoginS = "";
    /**
     * Passed in by the second constructor; in this class it is only printed when the teacher list
     * is built.
     */
    boolean serB = true;

    //Construct the application
    public seTeacherUpdateSer(Master m)
    {
        // With pk set to Y, secadd supplies the permission, login, school and district for this
        // screen; any other pk value grants RW and leaves those fields empty.
        master = m;
        dlink = new DataLink(master);
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Specialed","Update Teacher List");
            Permit = thisAdd.passType;
            userLoginS = thisAdd.login;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            
            // A denied user gets a one-line dialog and the constructor returns before jbInit, so
            // the frame is never laid out; closing that dialog disposes this frame.
            if (Permit.equals("NA") || Permit.equals("RO"))
            {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel
                    ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener( new WindowAdapter()
					{
						public void windowClosing (WindowEvent we)
                        {
                            seTeacherUpdateSer.this.dispose();
                        }
					}
                                            );
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
            }
        }
        else Permit = "RW";

        try
        {
            // Layout or setup failures are only printed, leaving a frame that may be partly built.
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public seTeacherUpdateSer(Master m, boolean serB)
    {
        // Same permission check and start-up as the one-argument constructor, except that serB
        // comes from the caller instead of defaulting to true.
        master = m;
        dlink = new DataLink(master);
        this.serB = serB;
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Specialed","Update Teacher List");
            Permit = thisAdd.passType;
            userLoginS = thisAdd.login;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if (Permit.equals("NA") || Permit.equals("RO"))
            {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel
                    ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener( new WindowAdapter()
					{
						public void windowClosing (WindowEvent we)
                        {
                            seTeacherUpdateSer.this.dispose();
                        }
					}
                                            );
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
            }
        }
        else Permit = "RW";

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception
    {
        //Get the screen height and width
        screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        // The frame covers the whole screen; screenWidth is also used later by setButtons for the
        // width of the button bar.
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setSize(screenWidth,screenHeight);
        this.getContentPane().setBackground(this.panelbg);
        codePanel.setBackground(this.panelbg);
        codePanel2.setBackground(this.panelbg);
        codePanel.setLayout(new GridLayout(1,1));
        codePanel2.setLayout(new GridLayout(1,1));

        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(this.panelbg);
        // GraphPaperLayout splits myPanel into a 100 by 100 grid; the student table area takes
        // cells 1 to 74 across and the teacher list cells 80 to 98, both spanning 98 rows.
        myPanel.setLayout(new GraphPaperLayout(new Dimension(100,100)));
        myPanel.add(codePanel, new Rectangle(1, 1, 74, 98));
        myPanel.add(codePanel2, new Rectangle(80, 1, 19, 98));

        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        this.getContentPane().add(myPanel, BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // Order matters: indexes 0-2 identify the student, each OLD header at an odd index from 3
        // to 31 is followed by its NEW partner, then RECNUM and TOTAL. createMenus pairs columns
        // by this order and setColumns colours them by index parity.
        String[] headers =
        {
	        "STUDENT NAME",
	        "SCHOOL",
	        "GR",
	        "OLD EVAL COOR",
	        "NEW EVAL COOR",
	        "OLD IEP TEACH",
	        "NEW IEP TEACH",
	        "OLD TEACH1",
	        "NEW TEACH1",
	        "OLD TEACH2",
	        "NEW TEACH2",
	        "OLD TEACH3",
	        "NEW TEACH3",
	        "OLD TEACH4",
	        "NEW TEACH4",
	        "OLD TEACH5",
	        "NEW TEACH5",
	        "OLD TEACH6",
	        "NEW TEACH6",
	        "OLD TEACH7",
	        "NEW TEACH7",
	        "OLD SUP TEACH1",
	        "NEW SUP TEACH1",
	        "OLD SUP TEACH2",
	        "NEW SUP TEACH2",
	        "OLD SUP TEACH3",
	        "NEW SUP TEACH3",
	        "OLD SUP TEACH4",
	        "NEW SUP TEACH4",
	        "OLD SUP TEACH5",
	        "NEW SUP TEACH5",
	        "OLD SUP TEACH6",
	        "NEW SUP TEACH6",
            "RECNUM",
            "TOTAL"
        };
        for (int i = 0; i < headers.length; i++) myTblHeadersV.addElement (headers[i]);
        // Sized from the headers so index x refers to header x.
        columnsVisible = new boolean [myTblHeadersV.size()];

        // Buttons must exist before any table is built, because buildSPEDTable attaches the print
        // action to printB and the column menu to hideP.
        setButtons();

        myTablePanel.setBackground(panelbg);

        //Add to myProgNamePanel the name of this program
        JLabel nameL = new JLabel ("Update New Teachers", JLabel.LEADING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);

        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        // Local value only; the field of the same name stays unset.
        String dateOut = getLDate();
        String currentName = "TESTING";
        setTitle("Update Specialed Teachers                          Site: " +
                 currentName + "                                  Date: " +
                 dateOut + "                    Version:" + version() + "   KMP");
        // The frame is shown before the blank grid and the setup dialog, so the empty layout is on
        // screen while setup waits for the user's choices.
        setVisible(true);

        // First build happens with once at 0, so it shows an empty two-row grid without the
        // teacher list; setup then builds the real one.
        createBlankTable(0);
        setup();
        addWindowListener( new WindowAdapter()
            {public void windowClosing(WindowEvent e)
                {seTeacherUpdateSer.this.dispose();}});

    }

    //****************************************************************************
    //builds the teacher list; clicking a teacher assigns it to every cell marked "x"
    //****************************************************************************
    private JPanel buildTeacherTableSer (Vector tablesInfoV, int type, JTable myTable)
    {
        // Returns a panel holding the employee list built from tablesInfoV, whose rows are [name,
        // number], and wires a press on that list to assign the pressed employee to myTable. The
        // student table passed in is captured by the listener, so the list writes to the grid it
        // was built with.
        JPanel teacherPanel = new JPanel(new BorderLayout());
        try
        {
            try
            {
                // Empties the panel now holding the student grid; createEditableTable later
                // replaces myTablePanel with the new one.
                myTablePanel.removeAll();
                myTablePanel.setBackground(panelbg);
            }
            catch (Exception scroll)
            {
                System.out.println("Code error: " + scroll);
            }

            Vector codesHeadersV = new Vector(1,1);
            codesHeadersV.addElement ("Teacher Name");
            codesHeadersV.addElement ("Teacher SSN");

            miscTable table = new miscTable();
            TableSorter sorter1 = null;
            JScrollPane tScroll = null;

                int[] widths = {120, 70};
                // create a color array to color 2 groups of columns
                Color[] colors = { greenColor, greenColor};

            VOV2MDObjectArray objArray = this.objArray;
            // Each row vector becomes a two-cell row: column 0 the display name, column 1 the
            // number.
            Object[][] obj = objArray.fixVector(tablesInfoV, tablesInfoV.size(),
                                                codesHeadersV.size());
            model2 = new miscTableHide(obj, codesHeadersV);
            sorter1 = new TableSorter(model2);
            // codeTable is a field, so updateQuery's clearSelection acts on this newest list.
            codeTable = new JTable(sorter1);

            // Header clicks sort through sorter1; codeTable.getValueAt reads through the sorter,
            // so the number taken is the one on the visible row.
            sorter1.addMouseListenerToHeaderInTable(codeTable);
            tScroll = new JScrollPane(codeTable,  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            table.setColumns(codeTable, codesHeadersV, widths, colors);

            System.out.println("buildTable()");
            teacherPanel.add(tScroll,BorderLayout.CENTER);

            //Users can only select single row only
            this.codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


            this.codeTable.getColumnModel();
            this.codeTable.getSelectionModel();
            this.codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            //*********************************************************************
            //get the teacher in the list from the table
            //*********************************************************************
            this.codeTable.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent me)
                {
                    int acol = codeTable.getSelectedColumn();
                    int arow = codeTable.getSelectedRow();
                    System.out.println("set to teacher "+arow+", "+acol);
                    // Column 1 holds the number, whichever column was pressed.
                    SkipCodeNo = codeTable.getValueAt(arow, 1).toString();

                    // A longer value keeps its first nine characters; for example 1234567890
                    // becomes 123456789.
                    if (SkipCodeNo.length() > 9) SkipCodeNo = SkipCodeNo.substring(0,9);
                    String query = "";
                    int tableCount = myTable.getRowCount();
                    String recnumS;

                    //get the location of the fields
                    int teachpos[] = new int[16];
                    // teachpos slots: 0 evaluation coordinator, 1 IEP teacher, 2-8 teachers 1-7,
                    // 9-14 support providers 1-6, 15 RECNUM. Positions are found by header name on
                    // every press because hiding columns through the menu rebuilds the column set
                    // and shifts indexes.
                    String colName = "";
                    for(int c = 0; c < myTable.getColumnCount(); c++)
                    {
                        colName = myTable.getColumnName(c);

                        if (colName.equals("NEW EVAL COOR"))         teachpos[0] = c;
                        if (colName.equals("NEW IEP TEACH"))         teachpos[1] = c;
                        else if (colName.equals("NEW TEACH1"))       teachpos[2] = c;
                        else if (colName.equals("NEW TEACH2"))       teachpos[3] = c;
                        else if (colName.equals("NEW TEACH3"))       teachpos[4] = c;
                        else if (colName.equals("NEW TEACH4"))       teachpos[5] = c;
                        else if (colName.equals("NEW TEACH5"))       teachpos[6] = c;
                        else if (colName.equals("NEW TEACH6"))       teachpos[7] = c;
                        else if (colName.equals("NEW TEACH7"))       teachpos[8] = c;
                        else if (colName.equals("NEW SUP TEACH1"))   teachpos[9] = c;
                        else if (colName.equals("NEW SUP TEACH2"))   teachpos[10] = c;
                        else if (colName.equals("NEW SUP TEACH3"))   teachpos[11] = c;
                        else if (colName.equals("NEW SUP TEACH4"))   teachpos[12] = c;
                        else if (colName.equals("NEW SUP TEACH5"))   teachpos[13] = c;
                        else if (colName.equals("NEW SUP TEACH6"))   teachpos[14] = c;
                        else if (colName.equals("RECNUM"))           teachpos[15] = c;
                    }

                    System.out.println("tableCount = "+tableCount);
                    // Every row is scanned and each NEW cell whose text is exactly x is processed;
                    // the cell is then overwritten with the number, so pressing another name
                    // afterwards does not reapply to the same cells.
                    for (int i = 0; i < tableCount; i++)
                    {
                        myTable.getValueAt(i, 0).toString();
                        query = "";

                        recnumS = myTable.getValueAt(i, teachpos[15]).toString();
                        new Date();

                        // The evaluation coordinator has no services row, so only specialed and a
                        // history row change and specialediep is not rechecked.
                        if (myTable.getValueAt(i, teachpos[0]).toString().equals("x"))
                        {
                            query = "Update specialed set seevalcoornum = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[0]);
                            updateQuery(query);

                            updateEvalHistory(recnumS, SkipCodeNo);
                        }

                        // updateServiceHistory runs before the specialed update because it reads
                        // the old provider number from specialed to find the services row and to
                        // record the original value; checkIEPTeacher runs after it so it sees the
                        // new number.
                        if (myTable.getValueAt(i, teachpos[1]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachiepnum");
                            query = "Update specialed set sespecteachiepnum = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[1]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }
                        // Teachers 1-7 reuse position 0, so the services lookup uses the
                        // instructional start date and code while the old provider comes from this
                        // teacher's own column.
                        if (myTable.getValueAt(i, teachpos[2]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum1");
                            query = "Update specialed set sespecteachnum1 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[2]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[3]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum2");
                            query = "Update specialed set sespecteachnum2 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[3]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[4]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum3");
                            query = "Update specialed set sespecteachnum3 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[4]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }

                        if (myTable.getValueAt(i, teachpos[5]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum4");
                            query = "Update specialed set sespecteachnum4 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[5]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[6]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum5");
                            query = "Update specialed set sespecteachnum5 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[6]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[7]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum6");
                            query = "Update specialed set sespecteachnum6 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[7]);
                            updateQuery(query);

                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[8]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 0,SkipCodeNo, "sespecteachnum7");
                            query = "Update specialed set sespecteachnum7 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[8]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }

                        // Support provider n passes position n, which selects the matching
                        // sesupservstartdate and sesupspservcode columns for the services match
                        // and the history attributes.
                        if (myTable.getValueAt(i, teachpos[9]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 1, SkipCodeNo,"sesupservprovnum1");
                            query = "Update specialed set sesupservprovnum1 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[9]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[10]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 2, SkipCodeNo,"sesupservprovnum2");
                            query = "Update specialed set sesupservprovnum2 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[10]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[11]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 3, SkipCodeNo,"sesupservprovnum3");
                            query = "Update specialed set sesupservprovnum3 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[11]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[12]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 4, SkipCodeNo,"sesupservprovnum4");
                            query = "Update specialed set sesupservprovnum4 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[12]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[13]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 5, SkipCodeNo,"sesupservprovnum5");
                            query = "Update specialed set sesupservprovnum5 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[13]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }
                        if (myTable.getValueAt(i, teachpos[14]).toString().equals("x"))
                        {
                            updateServiceHistory(recnumS, 6, SkipCodeNo,"sesupservprovnum6");
                            query = "Update specialed set sesupservprovnum6 = '"+sqlText(SkipCodeNo)+"' ";
                            query += " where recnum = '"+sqlText(recnumS)+"'";
                            myTable.setValueAt(SkipCodeNo, i, teachpos[14]);
                            updateQuery(query);
                            checkIEPTeacher(recnumS);
                        }
                    }

                    // Redraws the grid so the numbers written over the x marks show at once.
                    myTable.repaint();
                    myTable.revalidate();
                }
            });

        }
        catch (Exception e)
        {
            System.out.println("codeTable Error"+e);
        }

        teacherPanel.setBackground(panelbg);
        return teacherPanel;

    }

    //**************************************************************************
    //**************************************************************************
    //method to run an update statement and clear the teacher selection
    private void updateQuery(String query)
    {
        // Runs one statement through dlink and clears the teacher-list selection. Failures are
        // printed and swallowed, so the caller carries on with the next cell, whose displayed
        // value has already been changed.
        try
        {
            dlink.executeUpdate(query, false);
            codeTable.clearSelection();
            System.out.println(query);
        }
        catch (Exception rsEx)
        {
            System.out.println("Error 99: in 'UpdateQuery', rsEx is: "+rsEx);
            System.out.println("queryS is: "+query);
        }
    }

    //**************************************************************************
    //**************************************************************************
    //method to check if the person being updated is currently being serviced
    //by the iep teacher and if not to update the specialediep table
    private void checkIEPTeacher(String recnum)
    {
        try
        {
            // Reads the student's full specialed row by recnum; when there is no row nothing is
            // changed.
            String stuQuery = "SELECT * FROM specialed WHERE recnum='"+sqlText(recnum)+"'";
            System.out.println("CHECKIEPTEACHER QUERY: "+stuQuery);
            ResultSet rs = dlink.executeQuery(stuQuery, false);
            if (rs!=null && rs.first())
            {
                // Picks the person serving the student now: the IEP teacher column if filled with
                // no termination date, otherwise the first support provider, 1 to 6, filled with
                // no termination date. Example: IEP teacher empty, provider 1 set with an end
                // date, provider 2 set with none, gives provider 2. Teacher columns 1-7 are not
                // considered.
                String iepteacher = "";
                String stusidno = makeString(rs.getString("sesidno"));
                Date iepdate = rs.getDate("seiepplccommeetdate");
                Date spdate = rs.getDate("seservplandate");
                String instrteacher = makeString(rs.getString("sespecteachiepnum"));
                Date instrservend = rs.getDate("seservtermdate");
                String supservteach1 = makeString(rs.getString("sesupservprovnum1"));
                Date supserv1end = rs.getDate("sesupservtermdate1");
                String supservteach2 = makeString(rs.getString("sesupservprovnum2"));
                Date supserv2end = rs.getDate("sesupservtermdate2");
                String supservteach3 = makeString(rs.getString("sesupservprovnum3"));
                Date supserv3end = rs.getDate("sesupservtermdate3");
                String supservteach4 = makeString(rs.getString("sesupservprovnum4"));
                Date supserv4end = rs.getDate("sesupservtermdate4");
                String supservteach5 = makeString(rs.getString("sesupservprovnum5"));
                Date supserv5end = rs.getDate("sesupservtermdate5");
                String supservteach6 = makeString(rs.getString("sesupservprovnum6"));
                Date supserv6end = rs.getDate("sesupservtermdate6");
                //either the instruction teacher is currently serving the person
                if (!instrteacher.equals("") && instrservend==null) iepteacher = instrteacher;
                //or one of the support services is
                else if (!supservteach1.equals("") && supserv1end==null) iepteacher = supservteach1;
                else if (!supservteach2.equals("") && supserv2end==null) iepteacher = supservteach2;
                else if (!supservteach3.equals("") && supserv3end==null) iepteacher = supservteach3;
                else if (!supservteach4.equals("") && supserv4end==null) iepteacher = supservteach4;
                else if (!supservteach5.equals("") && supserv5end==null) iepteacher = supservteach5;
                else if (!supservteach6.equals("") && supserv6end==null) iepteacher = supservteach6;

                //if a teacher has been found for the current history, then
                //update the specialediep table with that teacher
                if (!iepteacher.equals(""))
                {
                    // Runs only when someone qualifies: the student's specialediep rows are
                    // updated where their plan date or meeting date equals this student's
                    // specialed date, written through java.sql.Date's yyyy-mm-dd text. With both
                    // dates the two tests are joined by OR inside brackets so the sesidno test
                    // applies to both.
                    String iepupdate = "UPDATE specialediep SET seiepteacher='"+sqlText(iepteacher)+"' where sesidno='"+sqlText(stusidno)+"' AND ";
                    if (spdate!=null)
                    {
                        if (iepdate!=null) iepupdate += "(";
                        iepupdate += "seservplandate='"+spdate+"'";
                    }
                    if (iepdate!=null)
                    {
                        if (spdate!=null) iepupdate += " OR ";
                        iepupdate += "seiepplccommeetdate='"+iepdate+"'";
                        if (spdate!=null) iepupdate += ")";
                    }

                    System.out.println("checkIEPTeacher(): "+iepupdate);
                    try
                    {
                        // A failure here is printed and does not undo the specialed change already
                        // made.
                        dlink.executeUpdate(iepupdate, false);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
           }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //**************************************************************************
    //**************************************************************************
    //method to update the services table and record the provider change in the history table
    private void updateServiceHistory(String recnum, int position, String newS,
                                      String fldNameS)
    {

        // position picks the column set: 0 is the instructional service, which uses the literal
        // code 21 instead of a code column, and 1-6 are support services 1-6. fldNameS names the
        // specialed column holding the provider being replaced.
        String selectS;
        String startFieldS = "";
        String servFieldS = "21";
        String serprovfieldS = "";
        String servpamsgroupS = "";

        String att1name = "";
        String att1val = "";
        String att2name = "";
        String att2val = "";
        String att3name = "";
        String att3val = "";


        // Each case sets the start-date column, the code column or literal, the provider field and
        // group name recorded in history, and the three attribute names with the columns their
        // values are read from.
        switch ( position )
        {
            case 0:
            {
                startFieldS = "seservstartdate";
                servFieldS = "21";
                serprovfieldS = "sespecteachiepnum";
                servpamsgroupS = "InstructionalServiceProvider1";
                att1name = "OriginalProviderSsn";
                att1val = "sespecteachiepnum";
                att2name = "ServiceCode";
                att2val = "21";
                att3name = "ServiceStartDate";
                att3val = "seservstartdate";
                break;
            }
            case 1:
            {
                startFieldS = "sesupservstartdate1";
                servFieldS = "sesupspservcode1";
                serprovfieldS = "sesupservprovnum1";
                servpamsgroupS = "Service1";
                att1name = "OriginalProviderSsn";
                att1val = "sesupservprovnum1";
                att2name = "ServiceCode";
                att2val = "sesupspservcode1";
                att3name = "ServiceStartDate";
                att3val = "sesupservstartdate1";
                break;
            }
            case 2:
            {
                startFieldS = "sesupservstartdate2";
                servFieldS = "sesupspservcode2";
                serprovfieldS = "sesupservprovnum2";
                servpamsgroupS = "Service2";
                att1name = "OriginalProviderSsn";
                att1val = "sesupservprovnum2";
                att2name = "ServiceCode";
                att2val = "sesupspservcode2";
                att3name = "ServiceStartDate";
                att3val = "sesupservstartdate2";
                break;
            }
            case 3:
            {
                startFieldS = "sesupservstartdate3";
                servFieldS = "sesupspservcode3";
                serprovfieldS = "sesupservprovnum3";
                servpamsgroupS = "Service3";
                att1name = "OriginalProviderSsn";
                att1val = "sesupservprovnum3";
                att2name = "ServiceCode";
                att2val = "sesupspservcode3";
                att3name = "ServiceStartDate";
                att3val = "sesupservstartdate3";
                break;
            }
            case 4:
            {
                startFieldS = "sesupservstartdate4";
                servFieldS = "sesupspservcode4";
                serprovfieldS = "sesupservprovnum4";
                servpamsgroupS = "Service4";
                att1name = "OriginalProviderSsn";
                att1val = "sesupservprovnum4";
                att2name = "ServiceCode";
                att2val = "sesupspservcode4";
                att3name = "ServiceStartDate";
                att3val = "sesupservstartdate4";
                break;
            }
            case 5:
            {
                startFieldS = "sesupservstartdate5";
                servFieldS = "sesupspservcode5";
                serprovfieldS = "sesupservprovnum5";
                servpamsgroupS = "Service5";
                att1name = "OriginalProviderSsn";
                att1val = "sesupservprovnum5";
                att2name = "ServiceCode";
                att2val = "sesupspservcode5";
                att3name = "ServiceStartDate";
                att3val = "sesupservstartdate5";
                break;
            }
            case 6:
            {
                startFieldS = "sesupservstartdate6";
                servFieldS = "sesupspservcode6";
                serprovfieldS = "sesupservprovnum6";
                servpamsgroupS = "Service6";
                att1name = "OriginalProviderSsn";
                att1val = "sesupservprovnum6";
                att2name = "ServiceCode";
                att2val = "sesupspservcode6";
                att3name = "ServiceStartDate";
                att3val = "sesupservstartdate6";
                break;
            }
        }

        // Selects the student's key fields together with the start date, service code and old
        // provider for this position. For position 0 the code is the literal 21, so column 3
        // returns that text for every student.
        selectS = "SELECT sesidno, "+startFieldS+", "+servFieldS+", "+
                    "selname, sefname, semidname, sesuffix, "+
                    "sestateidnum, "+fldNameS+" FROM specialed "+
                    "WHERE recnum = '"+sqlText(recnum)+"'";

        try
        {
            ResultSet checkRs = dlink.executeQuery(selectS, false);
            // If no row matches, the getString calls below throw SQLException, which is printed
            // and leaves both tables unchanged.
            checkRs.first();

            String sidnoS = makeString(checkRs.getString(1));
            String startS = makeString(checkRs.getString(2));
            String servS = makeString(checkRs.getString(3));
            String provS = makeString(checkRs.getString(fldNameS));

            // Changes the services row that still names the old provider for this student, service
            // code and start date; with no such row nothing is updated.
            String updateS = "UPDATE specialedservices set seservprovnum = '"+sqlText(newS)+"' "+
                "WHERE sesidno = '"+sqlText(sidnoS)+"' and seservicecode = '"+sqlText(servS)+"' "+
                "and seservstartdate = '"+sqlText(startS)+"' and seservprovnum = '"
                +sqlText(provS)+"'";

            updateQuery(updateS);

            // Logs the change: action C, group ServiceProvider, field ProviderSsn, the position's
            // group name, today's Date text, the login, and three attributes read through
            // getDBValue. Because the specialed update runs only after this method returns, the
            // OriginalProviderSsn attribute still gets the old provider.
            String insertS = "INSERT into specialedhistory(selname, sefname, semidname, "+
                "sesuffix, sestateidnum, sesidno, sefield, senewvalue, "+
                "seorigvalue, seactionperformed, segroup, seserfield, "+
                "sepamsgroup, sedateofchange, semodifiedby, sesergrouporder, seserfieldorder,"+
                "attribute1name, attribute1value,"+
                "attribute2name, attribute2value,"+
                "attribute3name, attribute3value,"+
                "attribute4name,attribute4value) "+
                "VALUES('"+
                sqlText(makeString(checkRs.getString("selname")))+"', '"+
                sqlText(makeString(checkRs.getString("sefname")))+"', '"+
                sqlText(makeString(checkRs.getString("semidname")))+"', '"+
                sqlText(makeString(checkRs.getString("sesuffix")))+"', '"+
                sqlText(makeString(checkRs.getString("sestateidnum")))+"', '"+
                sqlText(sidnoS)+"', '"+serprovfieldS+"', '"+sqlText(newS)+"', '"+sqlText(provS)+"', "+
                "'C', 'ServiceProvider', 'ProviderSsn', '"+
                servpamsgroupS+"', '"+new Date()+"', '"+
                sqlText(userLoginS)+"', '27', '1',"+"'"+att1name+"','"+sqlText(getDBValue(att1val,sidnoS))+"','"+att2name+"','"+sqlText(getDBValue(att2val,sidnoS))+"','"+
                att3name+"','"+sqlText(getDBValue(att3val,sidnoS))+"','','')";

            updateQuery(insertS);
       }
        catch(SQLException sqe)
        {
	        System.out.println("SQL Exception in updateServiceHistory: "+
	                            sqe);
        }
    }

    //**************************************************************************
    //**************************************************************************
    //method to record the evaluation coordinator change in the history table
    private void updateEvalHistory(String recnum, String newS)
    {
        // Writes a history row for a coordinator change with the student's names and ids, the
        // field name seevalcoornum, the new and stored values, action C, today's Date text and the
        // login; unlike service changes it carries no group or attributes.
        String selectS = "SELECT sesidno, seevalcoornum, "+
                    "selname, sefname, semidname, sesuffix, "+
                    "sestateidnum FROM specialed "+
                    "WHERE recnum = '"+sqlText(recnum)+"'";

        try
        {
            ResultSet checkRs = dlink.executeQuery(selectS, false);
            checkRs.first();

            String sidnoS = makeString(checkRs.getString("sesidno"));


            String provS = makeString(checkRs.getString("seevalcoornum"));

            String insertS = "INSERT into specialedhistory(selname, sefname, semidname, "+
                "sesuffix, sestateidnum, sesidno, sefield, senewvalue, "+
                "seorigvalue, seactionperformed, "+
                "sedateofchange, semodifiedby) "+
                "VALUES('"+
                sqlText(makeString(checkRs.getString("selname")))+"', '"+
                sqlText(makeString(checkRs.getString("sefname")))+"', '"+
                sqlText(makeString(checkRs.getString("semidname")))+"', '"+
                sqlText(makeString(checkRs.getString("sesuffix")))+"', '"+
                sqlText(makeString(checkRs.getString("sestateidnum")))+"', '"+
                sqlText(sidnoS)+"', '"+"seevalcoornum"+"', '"+sqlText(newS)+"', '"+sqlText(provS)+"', "+
                "'C', '"+new Date()+"', '"+
                sqlText(userLoginS)+"')";

            updateQuery(insertS);
       }
        catch(SQLException sqe)
        {
	        System.out.println("SQL Exception in updateServiceHistory: "+
	                            sqe);
        }
    }


    //**************************************************************************
    //**************************************************************************
    //method to get the Services element
    private String getSerElement(String fieldname)
    {
        // Looks up the sifelement recorded for a specialed field in datatab_test for the Service
        // table; returns an empty string when there is no such row or the query fails.
        String elemquery, groupid;
        try
        {
	        elemquery = "SELECT sifelement FROM datatab_test WHERE "+
	         "element='"+sqlText(fieldname)+"'"+
	         " and tablename='specialed' and siftable='Service'";

	        ResultSet groupRS = dlink.executeQuery(elemquery, false);

	        groupid = "";
	        if (groupRS.first()) groupid = groupRS.getString("sifelement");

	        return makeString(groupid);
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
            return "";
        }
    }


    //****************************************************************************
    //function to create a blank JTable
    //****************************************************************************
    private void createBlankTable( int i )
    {
        // With i equal to 0 the grid gets two rows of empty cells, one cell per header; any other
        // i leaves both rows empty and no panel is built or added.
        try
        {
            Vector colsV = new Vector(1,1);
            Vector cols2V = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);

            //Blank lines
            colsV = new Vector(1,1);
            if  (  i == 0  )
            {
                for (int y = 0; y < this.myTblHeadersV.size(); y++)
                {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);


            if  (  i == 0  )
            {
                //Set the column width
		        Vector tipsV = new Vector(1,1);
                //                    0    1    2    3    4    5    6    7    8   9    10   11   12   13   14   15   16   17   18   19   20   21   22   23   24   25   26   27   28   29   30   31   32   33   34
		        final int[] widths = { 160, 60,  30,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80 , 80};
		        // 35 widths and colours, one per header: yellow for the three student columns,
		        // white for each OLD column, green for each NEW column, blue for RECNUM and white
		        // for TOTAL.
		        final Color[] color = { yellowColor, yellowColor,yellowColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, blueColor, Color.white};
		        final String[] toolTip = { "STUDENT NAME","SCHOOL","GRADE",
                                           "OLD EVAL COOR","NEW EVAL COOR",
                                           "OLD IEP TEACHER","NEW IEP TEACHER",
                                           "OLD TEACHER1", "NEW TEACHER1",
                                           "OLD TEACHER2", "NEW TEACHER2",
                                           "OLD TEACHER3", "NEW TEACHER3",
                                           "OLD TEACHER4", "NEW TEACHER4",
                                           "OLD TEACHER5", "NEW TEACHER5",
                                           "OLD TEACHER6", "NEW TEACHER6",
                                           "OLD TEACHER7", "NEW TEACHER7",
                                           "OLD SUPPLEMENTAL TEACHER1", "NEW SUPPLEMENTAL TEACHER1",
                                           "OLD SUPPLEMENTAL TEACHER2", "NEW SUPPLEMENTAL TEACHER2",
                                           "OLD SUPPLEMENTAL TEACHER3", "NEW SUPPLEMENTAL TEACHER3",
                                           "OLD SUPPLEMENTAL TEACHER4", "NEW SUPPLEMENTAL TEACHER4",
                                           "OLD SUPPLEMENTAL TEACHER5", "NEW SUPPLEMENTAL TEACHER5",
                                           "OLD SUPPLEMENTAL TEACHER6", "NEW SUPPLEMENTAL TEACHER6",
                                           "RECNUM", "TOTAL"};
		        for ( int x = 0 ; x < this.myTblHeadersV.size() ; x++ )
		            tipsV.addElement(toolTip[x]);

            	    // The same blank vector is passed as the employee list; buildSPEDTable reads
            	    // that argument only when once equals 1.
            	    JPanel tablePanel =
	                buildSPEDTable ( blankTableV, myTblHeadersV, tipsV, widths, color, blankTableV );
                tablePanel.setBackground( this.panelbg );

                this.createEditableTable(tablePanel);
                this.myTablePanel = tablePanel;
                codePanel.add(this.myTablePanel);
            }


        }
        // unable to clear screen, notify GUI
        catch(Exception clearScnEx)
        {
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
        }
    }

    //****************************************************************************
    //function to replace the table panel, catch exception if one exist
    //****************************************************************************
    private void createEditableTable(JPanel tablePanel)
    {
        // Removes the first child of the current table panel and of codePanel, then installs
        // tablePanel as myTablePanel inside codePanel; failures during removal are ignored so the
        // new panel is still added.
        try
        {
            try
            {
                //remove the panels from the layout before adding them back
                int components = myTablePanel.getComponentCount();
                if (components > 0)
                {
                    myTablePanel.remove(0);
                    myTablePanel.revalidate();
                    myTablePanel.repaint();
                }
                components = codePanel.getComponentCount();
                if (components > 0)
                {
                    codePanel.remove(0);
                    codePanel.revalidate();
                    codePanel.repaint();
                }
            }
            catch (Exception scrollRmEx)
            {
            }

            tablePanel.setBackground( panelbg );
            this.myTablePanel = tablePanel;
            codePanel.add(this.myTablePanel);
            this.codePanel.revalidate();
            this.codePanel.repaint();
        }
        catch (Exception allEx)
        {
            System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
        }
    }


    //**************************************************************************************
    //**************************************************************************************
    //Get the setup selections
    //**************************************************************************************
    //**************************************************************************************
    private void setup() throws IOException
    {
        // Opens the setup dialog; its fields are read right after construction, so the choices are
        // in place when the constructor returns.
        try
        {
            seTeacherUpdateSetup setupBox = new seTeacherUpdateSetup(this, master );

            // Cancelling closes this whole frame, including when reached from the Setup button.
            if (setupBox.CANCEL)
            {
                setVisible(false);
                 dispose();
            }
            else
            //Get the information from seTeacherUpdateSetup
            {
                schoolYear = setupBox.YEAR;
                scFROM = setupBox.SCHOOLNUM;
                scName = setupBox.SCHOOLNAME;
                DistFROM = setupBox.DISTRICT;
                gradeFROM = setupBox.GRADEF;
                gradeTO = setupBox.GRADET;
                empDatabase = setupBox.empDatabase;
                maleFlag = setupBox.MALE;
                femaleFlag = setupBox.FEMALE;

                enthnicS = setupBox.RACE; //String enthnic list
                String currentName = scFROM+" "+scName;

                System.out.println(currentName);

                setTitle("Update New Specialed Teachers                    Site: "+currentName+"                 Date: "+
                         getLDate()+"                               "+"Version:"+version()+"  KMP");


                    JLabel nameL = new JLabel("Update New Specialed Teachers", JLabel.LEADING);
                    nameL.setForeground(Color.red);
                    myProgNamePanel.removeAll();
                    myProgNamePanel.add(nameL);

                    // Setting once to 1 here makes the next buildSPEDTable, the one codeList
                    // triggers, add the teacher list, column menu and toggle listener.
                    once = 1; //controls building the teacher list

                    // Only the first character of the race choice is kept, trimmed; an entry
                    // beginning with a space becomes empty and adds no ethnic filter.
                    if (!enthnicS.equals(""))
                        enthnicS = enthnicS.substring(0,1).trim();
                    codeList (enthnicS);//Show students matching the initial setup criteria
            }
        }
		catch (Exception setupEx)
	    {
		    System.out.println("in 'TeacherDialog', exception setupEx is:  "+setupEx);
		    System.out.println("Unable to show the setup dialog screen");

	        // Any failure here, including one thrown out of codeList, is printed and shown in a
	        // dialog; the frame stays open with whatever grid it had.
	        myDialog = new showDialog(this.getContentPane(),"Unable to show the teacher screen. \n 23Error: "+setupEx, true);
                     setupEx.printStackTrace();
	    }

        return;
    }

    //******************************************************************************
    //******************************************************************************
    //Create the buttons
    //******************************************************************************
    //******************************************************************************

    public void setButtons()
    {
        // Print gets no listener here; buildSPEDTable adds it so it is bound to the current grid.
        // hideP is an empty slot the column menu is later placed into.
        printB = new PAMSButton(" Print ", "Print table");
        setupB = new PAMSButton(" Setup ", "Change setup options");
        quitB = new PAMSButton(" Quit ", "Quit this program");
        helpB = new PAMSButton(" Help ", "Get help for this program");
        termsB = new PAMSButton(" Terms ", "Display terms of use");
        hideP = new JPanel();
        hideP.setBackground(yellowColor);
							
        printB.setPreferredSize(new Dimension(100, 25));
        setupB.setPreferredSize(new Dimension(100, 25));
        quitB.setPreferredSize(new Dimension(100, 25));
        helpB.setPreferredSize(new Dimension(100, 25));
        termsB.setPreferredSize(new Dimension(100, 25));

        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        myButtonPanel.add(hideP);

        // The frame's own mouse listener methods are empty, so these registrations add nothing;
        // the action listeners do the work.
        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The grid is blanked before the dialog opens, so the old student list is gone
                // before the new choices are made.
                createBlankTable(0);
                try
                {
                    setup();
                }
                catch (Exception ioe)
                {
                    System.out.println("CreateBlankTable Error: "+ioe);
                }
            }
        } );

        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
                {
                    setVisible(false);
                    dispose();
                }
        } );

        helpB.addMouseListener(this);
        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // The wait cursor covers only the construction of the help screen.
                    setCursor (new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen("helpseTeacherUpdate");
                    setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch (Exception helpEx)
                {
                    myDialog = new showDialog(getContentPane(),"Unable to access the Help Manual.\n 24Error: "+helpEx,true);
                    System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        } );

        termsB.addMouseListener(this);
        termsB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        setCursor (new Cursor(Cursor.WAIT_CURSOR));
                        miscDoTerms terms = new miscDoTerms();
                        setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                    catch (Exception termsEx)
                    {
                        myDialog = new showDialog(getContentPane(),"Unable to load term contract. \n 25Error: "+termsEx,true);
                        System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
        } );

        // The bar is 50 high across the full screen width.
        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder (BevelBorder.LOWERED));
        myButtonPanel.setPreferredSize(new Dimension (screenWidth, 50));
    }

    //******************************************************************************
    //******************************************************************************
    //get Employee list from either empsub or personalinfo
    //******************************************************************************
    //******************************************************************************

    private Vector empList()
	{   //select employees, sorted by name
        // Returns rows of [name, number] for the teacher list, names as LAST, FIRST sorted by last
        // then first name, and fills empSSN, numEmps and empSub for seMisc. An unreadable or empty
        // table shows a message and returns an empty vector.
        Vector returnV = new Vector(1,1);
        ResultSet rs;

        if (empDatabase)
        {
            String empquery = "SELECT esssn, eslname, esfname from empsub "+
                      "WHERE esssn is not null AND esfname is not null "+
        	      "AND eslname is not null ORDER BY eslname, esfname";
            try
	        {
	            rs = null;
	            rs = dlink.executeQuery(empquery, false);
	            if (rs == null)
	            {
	                String message = "Could not open table 'empsub' to get employee list.\n"+
	                                 "Notify database administrator and continue with program.";
	                showMessage( message );
	                return returnV;
	            }

	            else if (rs.next())
	            {
	                // rs.next() above already moved onto the first row, so the count is taken with
	                // last() and the cursor reset with beforeFirst() before the loop reads every
	                // row.
	                rs.last();
	                numEmps = rs.getRow();
	                empSub = true;
	                empSSN = new String [numEmps];
	                rs.beforeFirst();
	                String name;
	                int i = 0;

	                //add a blank line at the top of the employee list
	                Vector col1V = new Vector( 1,1 );
	                // Blank first row: pressing it assigns 000000000, which specialList later
	                // displays as an empty cell. It is not counted in numEmps or empSSN.
	                col1V.add ("");
	                col1V.add ("000000000");
                    returnV.add (col1V);

	                while(rs.next())
	                {
	                    name = "";
	                    String ssn = makeString(rs.getString("esssn"));
	                    String fname = makeString(rs.getString("esfname"));
	                    name = makeString(rs.getString("eslname"))+", "+fname;

	                    Vector colV = new Vector( 1,1 );
	                    colV.add (name);
	                    colV.add (ssn);
	                    returnV.add (colV);

	                    // Short form for empSSN: a first name longer than one character is cut to
	                    // its initial and a dot, so number 123456789, last LASTNAME, first FIRST
	                    // gives "123456789 LASTNAME, F.".
	                    if (fname.length() > 1)
	                        fname = fname.substring(0,1)+".";
	                    empSSN[i] = ssn+" "+makeString(rs.getString("eslname"))+
	                                ", "+fname;
	                    i++;
	                }
	            }
	            else
	            {
	                String message = "The table 'empsub' is empty. It provides the employee list.\n"+
	                                 "Notify database administrator and continue with program.";
	                showMessage( message );
	                return returnV;
	            }
}
		    catch(SQLException e)
		    {
    	        // Each exception in the chain opens its own message dialog.
    	        for (SQLException ex = e; ex != null; ex = ex.getNextException())
                {
	                String message = "SQL Exception: " + ex.getMessage();
	                showMessage( message );
                }
	        }
        }
        else
        {
            // Same shape as the empsub branch, reading the personalinfo columns instead.
            String empquery = "SELECT pessn, pelastname, pefirstname from personalinfo "+
                    "WHERE pessn is not null AND pefirstname is not null "+
        	        "AND pelastname is not null ORDER BY pelastname, pefirstname";
        try
	    {
	        rs = null;
	        rs = dlink.executeQuery(empquery, false);
	        if (rs == null)
	        {
	            String message = "Could not open table 'personalinfo' to get personnel list.\n"+
	                             "Notify database administrator and continue with program.";
	            showMessage( message );
	            return returnV;
	        }
	        else if (rs.next())
	        {
	            rs.last();
	            numEmps = rs.getRow();
	            empSub = true;
	            empSSN = new String [numEmps];
	            rs.beforeFirst();
	            String name;
	            int i = 0;

	                //add a blank line at the top of the employee list
	                Vector col1V = new Vector( 1,1 );
	                col1V.add ("");
	                col1V.add ("000000000");
                    returnV.add (col1V);

	            while(rs.next())
	            {
	                name = "";
	                String ssn = makeString(rs.getString("pessn"));
	                String fname = makeString(rs.getString("pefirstname"));
	                name = makeString(rs.getString("pelastname"))+", "+fname;

	                Vector colV = new Vector( 1,1 );
	                colV.add (name);
	                colV.add (ssn);
	                returnV.add (colV);

	                if (fname.length() > 1)
	                    fname = fname.substring(0,1)+".";
	                empSSN[i] = ssn+" "+makeString(rs.getString("pelastname"))+
	                            ", "+fname;
	                i++;
	            }
	        }
	        else
	        {
	            String message = "The table 'personalinfo' is empty. It provides the personnel list.\n"+
	                             "Notify database administrator and continue with program.";
	            showMessage( message );
	            return returnV;
	        }
	    }
	    catch(SQLException e)
	    {
            for (SQLException ex = e; ex != null; ex = ex.getNextException())
            {
	            String message = "SQL Exception: " + ex.getMessage();
	            showMessage( message );
            }
	    }
        }
        return returnV;
    }

    //**************************************************************************
    //**************************************************************************
    private void showMessage( String msg )
    {
        // Non-modal error dialog, 700 by 150, centred on the screen rather than on this frame;
        // Close or the window button disposes it.
        Toolkit tk = Toolkit.getDefaultToolkit();
        double screenHeight = tk.getScreenSize().getHeight();
        double screenWidth = tk.getScreenSize().getWidth();
        //Create a separate screen for method
        JDialog dialog = new JDialog (this,"Error",false);
        dialog.addWindowListener(new WindowAdapter ()
        {public void windowClosing(WindowEvent e)
            { dialog.dispose(); }});

        JLabel lab = new JLabel (msg, JLabel.CENTER);
        lab.setForeground(Color.black);
        dialog.getContentPane().add(lab, BorderLayout.CENTER);
        JPanel jpnlcntrl = new JPanel();
        JButton butt = new JButton ("Close") ;
        jpnlcntrl.add (butt) ;
        dialog.getContentPane().add(jpnlcntrl, BorderLayout.SOUTH);
        butt.addActionListener (new ActionListener()
            {public void actionPerformed ( ActionEvent e )
                {
                    dialog.setVisible (false);
                    dialog.dispose();
                }
        }            );

        dialog.setSize (700,150);
        double frameHeight = dialog.getSize().getHeight();
        double frameWidth = dialog.getSize().getWidth();

        dialog.setLocation
        ((int) screenWidth / 2 - (int) frameWidth / 2, 
          (int) screenHeight / 2 - (int) frameHeight / 2);

        dialog.setVisible(true);
    }

    //*****************************************************************************
    //*****************************************************************************
    //Create the list of students
    //*****************************************************************************
    //*****************************************************************************
    private void codeList(String eth)
    {
        // A school number of 700 or an empty one adds no school condition, so all schools in the
        // chosen district are included.
        String schQuery = "";
        if ( !scFROM.equals("700") && !scFROM.equals("") )
            schQuery = " and stschool = '"+sqlText(scFROM)+"'";

        // Joins specialed to stu0001 on student number and keeps rows marked CURRENT with no
        // program exit date for the chosen year and district; the selected columns feed
        // specialList.
        String query = "SELECT selname, sefname, semidname, sesuffix, "+
                        "stschool, stgrade, securgrade, stsidno, "+
                        "sespecteachiepnum, "+
                        "sespecteachnum1, sespecteachnum2, sespecteachnum3, "+
                        "sespecteachnum4, sespecteachnum5, sespecteachnum6, "+
                        "sespecteachnum7, sesupservprovnum1, sesupservprovnum2, "+
                        "sesupservprovnum3, sesupservprovnum4, sesupservprovnum5, "+
                        "sesupservprovnum6, specialed.recnum, seservstartdate, seservtermdate, "+
                        "sesupservstartdate1, sesupservtermdate1, sesupservstartdate2, sesupservtermdate2, "+
                        "sesupservstartdate3, sesupservtermdate3, sesupservstartdate4, sesupservtermdate4, "+
                        "sesupservstartdate5, sesupservtermdate5, sesupservstartdate6, sesupservtermdate6, "+
                        "seevaltypecode, seieptypecode, seevalcoornum "+
                          "FROM specialed, stu0001 "+
                          "where sesidno = stsidno and sedatabase = 'CURRENT' "+
                          "AND seprogexitdate is null "+
                          "and styear = '"+sqlText(schoolYear)+"' "+
                          "AND stdistrict = '"+sqlText(DistFROM)+"'"+schQuery;

        if (!eth.equals(""))
            query +=  " and stethnic = '"+sqlText(eth)+"'";

        if (maleFlag) query += " and stgender = 'M' ";
        else if (femaleFlag) query += " and stgender = 'F' ";

        // Keeps rows where stlcode or stldate is null; the clause ends with AND so the grade test
        // follows.
        query +=  " and (stlcode is null or stldate is null) and";

        // Grades compare as text. From -1 with a real upper grade, such as 05, gives stgrade =
        // '-1' or between '00' and '05'; SQL binds AND before OR, so the range test is grouped.
        // Otherwise it is a plain range such as '03' to '08'.
        if ( gradeFROM.equals("-1") && !gradeTO.equals("-1") )
            query +=  " (stgrade = '"+sqlText(gradeFROM)+"' or "+
                        "stgrade >='00' and stgrade <='"+sqlText(gradeTO)+"'";
        else
            query +=  " (stgrade >='"+sqlText(gradeFROM)+"' and stgrade <= '"+sqlText(gradeTO)+"' ";

        query += ") ORDER BY selname, sefname";

        // null when the query fails or finds nothing; specialList turns that into an empty grid.
        ResultSet tmpRS = getStus(query);

        // Must run before specialList: it fills empSSN, numEmps and empSub, which specialList
        // hands to seMisc to turn numbers into names.
        Vector empListV = empList();//Make a vector of the employees

        Vector list = specialList( tmpRS );

	    Vector tipsV = new Vector(1,1);
	    //                    0    1    2    3    4    5    6    7    8   9    10   11   12   13   14   15   16   17   18   19   20   21   22   23   24   25   26   27   28   29   30   31   32   33   34
	    final int[] widths = { 160, 60,  30,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80 , 80};
	    // create a color array to color 2 groups of columns
	    final Color[] color = { yellowColor, yellowColor,yellowColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, blueColor, Color.white};

	    final String[] toolTip = {"STUDENT NAME","SCHOOL","GRADE",
                                           "OLD EVAL COORDINATOR","NEW EVAL COORDINATOR",
                                           "OLD IEP TEACHER","NEW IEP TEACHER",
                                           "OLD TEACHER1", "NEW TEACHER1",
                                           "OLD TEACHER2", "NEW TEACHER2",
                                           "OLD TEACHER3", "NEW TEACHER3",
                                           "OLD TEACHER4", "NEW TEACHER4",
                                           "OLD TEACHER5", "NEW TEACHER5",
                                           "OLD TEACHER6", "NEW TEACHER6",
                                           "OLD TEACHER7", "NEW TEACHER7",
                                           "OLD SUPPLEMENTAL TEACHER1", "NEW SUPPLEMENTAL TEACHER1",
                                           "OLD SUPPLEMENTAL TEACHER2", "NEW SUPPLEMENTAL TEACHER2",
                                           "OLD SUPPLEMENTAL TEACHER3", "NEW SUPPLEMENTAL TEACHER3",
                                           "OLD SUPPLEMENTAL TEACHER4", "NEW SUPPLEMENTAL TEACHER4",
                                           "OLD SUPPLEMENTAL TEACHER5", "NEW SUPPLEMENTAL TEACHER5",
                                           "OLD SUPPLEMENTAL TEACHER6", "NEW SUPPLEMENTAL TEACHER6",
                                           "RECNUM", "TOTAL"};
	    int numCols = toolTip.length;
	    for ( int x = 0 ; x < numCols ; x++ )
	    {
	        tipsV.addElement(toolTip[x]);
	    }

            // Because setup set once to 1, this build also creates the teacher list from empListV
            // beside the student grid.
            JPanel tempP2 = new JPanel();

            //Table with center panel
            tempP2 =
                buildSPEDTable( list, myTblHeadersV, tipsV, widths, color, empListV );

            this.createEditableTable( tempP2 );

        codePanel.add(myTablePanel,null);
        codePanel.repaint();


    }

    //****************************************************************************
    //function to create the list of students in a vector.
    //****************************************************************************
    private Vector specialList(ResultSet stusRS)
    {
        // Turns the student result set into rows of 35 cells in header order while showing a
        // progress dialog. Returns an empty vector for a null or unreadable set.
        Vector returnV = new Vector(1,1);
        int procCounter;
        try
        {
            if (stusRS == null)
            {
                return returnV;
                // No records found with the search criteria chosen
            }

            try
            {
                stusRS.first();
            }
            catch (Exception convertFirstEx)
            {
		        System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
                return returnV;
		    }
            if ( stusRS.first() )
            {
                this.showProcessingMsg();
                //set up the slider
                stusRS.last();
                // The row count comes from moving to the last row; the bar's maximum is set to it
                // and the cursor goes back to the first row for the loop.
                int rows = stusRS.getRow();
                this.pbar.setMaximum(rows);//set the maxiumum value to the number of rows in the query
                procCounter = 1;
                stusRS.first();
                String totalS = "";

                // Built here, after empList ran, from the employee arrays and the chosen district
                // and year.
                spedMisc = new seMisc(this.empSSN, this.empSub, numEmps, this.DistFROM, this.schoolYear);

                do //Iterate through all the students who matched the criteria
                {
                    //repaint the slider
                    this.processLabel.setText
                        (" Processing record "+procCounter+" of "+rows);
                    // TOTAL holds the running position in the result set, counted before the
                    // filter below, so a skipped student leaves a gap: if row 2 is skipped the
                    // rows show 1, 3, 4.
                    totalS = ""+(procCounter);
                    this.processPanel2.repaint();
                    this.pbar.setValue(procCounter);
                    // Paints the panel directly through its Graphics so progress appears while the
                    // loop is still running.
                    this.processPanel.paint(this.processPanel.getGraphics());
                    this.pbar.setStringPainted(true);
                    procCounter ++;


                    //Setup a vector to hold each record in the current column
                    Vector colsV = new Vector(1,1);

                    //create the vector, addelements to the colsv
                    String last1 = makeString(stusRS.getString("selname"));
                    String first1 = makeString(stusRS.getString("sefname"));
                    String mid = makeString(stusRS.getString("semidname"));
                    // The middle name is shortened to its initial and a dot, giving "LAST FIRST
                    // M." in column 0.
                    if (mid.length() > 1) mid = mid.substring(0,1)+".";

                    String school = makeString(stusRS.getString("stschool"));
                    String grade = makeString(stusRS.getString("stgrade"));
                    // Fifteen slots in header order: 0 coordinator, 1 IEP teacher, 2-8 teachers
                    // 1-7 (j+1 for j from 1 to 7), 9-14 providers 1-6 (place j-7 for j from 8 to
                    // 13); each number is replaced by the name seMisc gives for it.
                    String teaS[] = new String[15];
                    teaS[0] = makeString(stusRS.getString("seevalcoornum"));
                    teaS[0] = spedMisc.empName(teaS[0]);
                    teaS[1] = makeString(stusRS.getString("sespecteachiepnum"));
                    teaS[1] = spedMisc.empName(teaS[1]);

                    for(int j = 1; j< 8; j++)
                    {
                        teaS[j+1] = makeString(stusRS.getString("sespecteachnum"+j));
                        teaS[j+1] = spedMisc.empName(teaS[j+1]);
                    }
                    for(int j = 8; j< 14; j++)
                    {
                        int place = j-7;
                        teaS[j+1] = makeString(stusRS.getString("sesupservprovnum"+place));
                        teaS[j+1] = spedMisc.empName(teaS[j+1]);
                    }
                    String recnumS = makeString(stusRS.getString("recnum"));
                    Date asofdateD = new Date();
                    boolean outOfRange = false;
                    // A student is dropped only when none of the seven service periods is current
                    // as of today, the evaluation type is not 1 and the IEP type is not 2; any
                    // current service, or either type code, keeps the row.
                    if (!spedMisc.isCurrentSped(stusRS.getDate("seservstartdate"), stusRS.getDate("seservtermdate"), asofdateD) &&
                        !spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate1"), stusRS.getDate("sesupservtermdate1"), asofdateD) &&
                        !spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate2"), stusRS.getDate("sesupservtermdate2"), asofdateD) &&
                        !spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate3"), stusRS.getDate("sesupservtermdate3"), asofdateD) &&
                        !spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate4"), stusRS.getDate("sesupservtermdate4"), asofdateD) &&
                        !spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate5"), stusRS.getDate("sesupservtermdate5"), asofdateD) &&
                        !spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate6"), stusRS.getDate("sesupservtermdate6"), asofdateD))
                    {
                        if (stusRS.getInt("seevaltypecode") == 1)
                            outOfRange = false;
                        else if (stusRS.getInt("seieptypecode") == 2)
                            outOfRange = false;
                        else outOfRange = true;
                    }
                    else outOfRange = false;

                    if (!outOfRange) {
                    colsV = new Vector(1,1);
                    colsV.addElement(last1+" "+first1+" "+mid);
                    colsV.addElement(school);
                    colsV.addElement(grade);

                    //Add employee records
                    for (int k=0; k < 15; k++)
                    {
                        // A slot still reading 000000000 is shown blank. Each slot adds its OLD
                        // value then an empty NEW cell, giving 30 cells, which with three identity
                        // cells, RECNUM and TOTAL makes 35.
                        if (teaS[k].equals("000000000")) teaS[k] = "";
                        colsV.addElement(teaS[k]);
                        colsV.addElement("");
                    }

                    colsV.addElement(recnumS);
                    colsV.addElement(totalS);

                    //add this vector to vector returnV
                    returnV.addElement(colsV);
                    }
                }while (stusRS.next());

                //Remove the Dialog screen
                this.processDialog.dispose();

                return returnV;
            }

            return returnV;

        }

        catch (Exception convertRSEx)
	    {
		    System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
            myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: "+convertRSEx, true);
            return returnV;
	    }
    }

    //**************************************************************************
    //**************************************************************************
    public void showDate( JTextField datetxt, int ss )
    {
        // Normalises a typed date and writes it back to the field: six digits MMDDYY become
        // YY-MM-DD and eight digits without slashes MMDDYYYY become YYYY-MM-DD before GetADate and
        // FormatDate parse it.
        String curDateStr = datetxt.getText();
        String month, day, year;

        if( curDateStr.length() == 6 )
        {
         month = curDateStr.substring(0,2);
         day = curDateStr.substring(2,4);
         year = curDateStr.substring(4,6);
         curDateStr = year+"-"+month+"-"+day;
        }
        else if( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
         month = curDateStr.substring(0,2);
         day = curDateStr.substring(2,4);
         year = curDateStr.substring(4,8);
         curDateStr = year+"-"+month+"-"+day;
        }
        if( curDateStr != null ) curDateStr = curDateStr.trim();

        GetADate newDate = new GetADate( curDateStr );

        String newDateStr = newDate.UsersInputDate;

        if( newDateStr == null ) newDateStr="";
        FormatDate fd = new FormatDate( newDateStr );


        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate( formDateStr,"-",11,8,9 );


        // makeDate's result is split on slashes and its three parts rejoined with dashes in the
        // same order.
        StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
        year = datefix.nextToken();
        month = datefix.nextToken();
        String dates = year+"-"+month+"-"+datefix.nextToken();
        finDateStr = dates;

        boolean dateCheck = false;

        if( dateCheck )
        {
         int setMonth = Integer.parseInt( finDateStr.substring(0,2) );
         int setDay = Integer.parseInt( finDateStr.substring(3,5) );
         int setYear = Integer.parseInt( finDateStr.substring(6,10) );

         Calendar today = new GregorianCalendar( setYear,setMonth,setDay );

         today.get( Calendar.DAY_OF_WEEK );

         datetxt.setText( finDateStr );
        }
        else
            datetxt.setText( finDateStr );

        // ss 1 stores the result as dateTO, ss 2 as dateFROM; other values only update the field.
        if ( ss == 1 )
            dateTO = finDateStr;
        else if ( ss == 2 )
            dateFROM = finDateStr;

    }

    //****************************************************************************
    // method to create the processing message
    //****************************************************************************
    private void showProcessingMsg()
    {
        // Non-modal so specialList can keep running while it shows; specialList updates
        // processLabel and pbar through these fields and disposes the dialog when done.
        processDialog = new JDialog(this,"Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300,100);

        //Create the progress bar window, this can only appear on the parent, so the frm must be gotten
        Dimension frmSize = this.getSize();
        processDialog.setLocation
            ( ( frmSize.width - 300) / 2,
              ( frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2,1));

        processPanel2 = new JPanel(new GridLayout(1,4));

        //new progress bar
        pbar = new JProgressBar();
        pbar.setMinimum( 0 );
        // specialList replaces this maximum with the actual row count.
        pbar.setMaximum( 500 );

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add ( processPanel, BorderLayout.CENTER );

        processDialog.setResizable (false);
        // These bounds override the size and centred location set above, so the dialog is 400 by
        // 100 at 200,300.
        processDialog.setBounds
            (200, 300, 400,100);

        // Applies to this frame, not the dialog; the closing listener from jbInit still disposes
        // the frame.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }

    //**************************************************************************
    //*****************************************************************************
    private String getLDate()
    {
        // Today's date as yyyy-MM-dd, used in the title bar.
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);

        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    //*****************************************************************************
    private String version()
    {
        // Fixed text shown after Version: in the title.
        String ver = " 07.28.04";
        return ver;
    }

    //*****************************************************************************
    //*****************************************************************************
    //function to get the information from the student database
    //*****************************************************************************
    //*****************************************************************************
    private ResultSet getStus(String query)
    {
        // Returns the result set positioned on its first row, or null when the query throws or
        // finds no rows; a null result set from dlink makes first() throw, which shows a
        // no-records dialog.
        ResultSet myRS = null;
        try
        {
            String newQuery = query;

            try /* Retrieve the required data according to the searchS string */
            {
	            myRS = dlink.executeQuery(newQuery, false);
	            System.out.println("queryS is: "+newQuery);
            }
            catch(Exception rsEx)
            {
                System.out.println("Error 9: in 'getStusRS', rsEx is: "+rsEx);
                System.out.println("queryS is: "+newQuery);
                return null;
            }

            try /* If there are records in the recordSet, then process them */
            {
                if ( myRS.first() )
                    return myRS;
            }

            catch(Exception processRSEx)
            {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "+processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(this, msg, true);
                return null;
            }

        }
        catch(Exception RSEx) /* ResultSet exception */
	    {
		    System.out.println("in 'getStus', exception RSEx is:  "+RSEx);
		    myDialog = new showDialog(this,"Unable to complete query. \n 27Error: "+RSEx,true);
		    return myRS;
	    }

        String msg = "No records were found for:\n\n";
        return null;
    }

    //**************************************************************************
    // this class deals with actions
    public void columnSelectionChanged(ListSelectionEvent e) {
     }

     /**
      * Column, model and mouse events delivered to this frame are ignored because these bodies are
      * empty.
      */
     public void columnMoved(TableColumnModelEvent e) {
     }

     public void columnRemoved(TableColumnModelEvent e) {
     }

     public void columnMarginChanged(ChangeEvent e) {
     }

    public void columnAdded(TableColumnModelEvent e)
    {
    }

    //----------------------
    public void tableChanged(TableModelEvent e) {
    }

    //  MouseListener implementation

    public void mouseClicked(MouseEvent me) {}
    public void mouseReleased(MouseEvent me) {}
    public void mousePressed(MouseEvent me)
    {
    }
    public void mouseExited(MouseEvent me) {}
    public void mouseEntered(MouseEvent me) {}

//****************************************************************************
//*** null-safe trim of a string
//****************************************************************************
    private String makeString (String temp)
    {
        // null becomes an empty string and anything else is trimmed, so "  12 " gives "12".
        if (temp == null)
             temp = "";
        else temp = temp.trim();

    return temp;
    }
//****************************************************************************
//*** doubles single quotes for use inside an SQL string literal
//****************************************************************************
    private String sqlText (String value)
    {
        // Doubles each single quote so a value can sit inside an SQL string literal: it's becomes
        // it''s. null is returned unchanged, and string concatenation then writes the word null.
        if (value == null) return null;
        return value.replace("'", "''");
    }
//****************************************************************************
//*** builds the student table and, on first setup, the teacher list
//****************************************************************************
    private JPanel buildSPEDTable ( Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, Vector empListV)
    {
        // Builds the student grid inside a panel and returns it; when once equals 1 it also
        // installs the NEW-cell toggle, the teacher list and the column menu, and on every call it
        // replaces the print action and increments once.
        miscTable table = new miscTable();

        int[] widths     = width;
        int size = width.length;
        for (int i = 0; i < size ; i++)
            widths[i] = width[i];

        JPanel   centerPanel  = new JPanel( new GridLayout(1, 1) );
        grSortedTableModel sorter1 = null;
	    JScrollPane tScroll = null;

        VOV2MDObjectArray objArray = this.objArray;
        // Rows become an Object[rows][headers] array; miscTableHide can then hide columns and
        // grSortedTableModel sorts on header clicks.
        Object[][] obj = objArray.fixVector( dataV, dataV.size(), headerV.size() );

        model1 = new miscTableHide ( obj, headerV );
        sorter1 = new grSortedTableModel( model1 );
        final JTable myTable = new JTable ( sorter1 );

        //Excel implement
        new ExcelAdapter(myTable); //Control c, copy to clipboard

        // Header clicks map the view column to the model column; the renderer is told to sort only
        // if the column class lists Comparable among its directly declared interfaces, as String
        // does. The column is then selected either way.
        headerRenderer = new grSortedColumnHeaderRenderer( sorter1 );
        myTable.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent event)
            {
                JTableHeader header = (JTableHeader)event.getSource();
                int index = header.columnAtPoint(event.getPoint());
                index = myTable.convertColumnIndexToModel(index);

                Class dataType = myTable.getModel().getColumnClass(index);
                Class[] interfaces = dataType.getInterfaces();
                for (int i = 0; i < interfaces.length; i++)
                {
                    if (interfaces[i].equals(Comparable.class) )
                    {
                        headerRenderer.columnSelected(index);
                        break;
                    }
                }
                myTable.setColumnSelectionInterval(index, index);
            }
        });

        tScroll =
            new JScrollPane( myTable,  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
        table.setColumns (myTable, tipsV, widths, colors );
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Small preferred viewport; the GridLayout panel stretches the scroll pane to fill its
        // area.
        myTable.setPreferredScrollableViewportSize(new Dimension(165, 165));

        if (once == 1)
        {
            // Only for the grid that will receive assignments: the x toggle and the teacher list
            // are both bound to this table.
            statsTableListen(myTable);

            final JTable finalTable = myTable;
            JPanel tempP = new JPanel();
            System.out.println("serB = "+serB);
            tempP = buildTeacherTableSer( empListV, 1, finalTable );

            tempP.setBackground(panelbg);

        	    // The column menu is rebuilt for this table, replacing any earlier one in hideP;
        	    // likewise the teacher list replaces codePanel2's previous content.
        	    JMenu columnsMenu = createMenus(myTable);
        	    ComboMenuBar hideB = new ComboMenuBar(columnsMenu);
                hideB.setBorder(new BevelBorder (BevelBorder.RAISED));

                try
                {
                    int components = hideP.getComponentCount();
                    if (components > 0)
                    {
                        hideP.remove(0);
                        hideP.revalidate();
                        hideP.repaint();
                    }
                }
                catch (Exception scrollRmEx)
                {
                }
                hideP.add(hideB);
                hideP.setBackground(yellowColor);

                try
                {
                    int components = codePanel2.getComponentCount();
                    if (components > 0)
                    {
                        codePanel2.remove(0);
                        codePanel2.revalidate();
                        codePanel2.repaint();
                    }
                }
                catch (Exception scrollRmEx)
                {
                }
                codePanel2.add(tempP);
                codePanel2.repaint();

        }

        // Drops the listener bound to the previous grid so one Print press prints once.
        if (actionPrint != null)
            printB.removeActionListener(actionPrint);

        //*********************************************************************
        //print the table
        //*********************************************************************
        actionPrint = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                try{
	                // Adds the widths of all model columns and warns when the sum passes the 1050
	                // allowed page width; answering No cancels, Yes prints anyway.
	                int colShowing = myTable.getModel().getColumnCount();
	                System.out.println("columns showing = "+colShowing);
	                int colW [] = new int[colShowing]; int totalW = 0; String name = "";
	                for (int c = 0; c < colShowing; c++){ colW[c] = myTable.getColumnModel().getColumn(c).getWidth();
	                totalW += colW[c]; name += myTable.getModel().getColumnName(c)+": "+colW[c]+"\n";}
	                boolean printOverride = true;
	                if (totalW > 1050){
		                String totalWidth =
			                "The total page width displayed = "+totalW+" and ";
		                String totalAllowed =
		                "the total page width allowed = 1050.\n";
		                System.out.println(totalWidth);
		                String confirm =
		                "Note: The information you see on the screen will not fit on the page you are about to print. \n"+
	                    totalWidth+totalAllowed+
	                    "This can be corrected by selecting to hide columns or adjust column widths. \n"+
	                    "If you choose to continue without adjustments, information may run off the edge of the printed page. \n"+
	                    "Do you wish to continue?";
		                int choice = -1;
		                choice = JOptionPane.showConfirmDialog(null, confirm, "Note", JOptionPane.YES_NO_OPTION);
		                if (choice == JOptionPane.YES_OPTION){
			                printOverride = true;
		                }
		                else{
			                printOverride = false;
		                }
	                }
	                if (printOverride){
                        // Selected rows are printed; with none selected the row flag goes false
                        // and sePrintSPED receives an empty row array.
                        int[] rowPrint = myTable.getSelectedRows();
		                boolean row = true;
		                int lastCount = myTable.getSelectedRowCount();
		                if(rowPrint.length == 0){
			                for(int i=0;i<lastCount;i++){
				                rowPrint[i] = i;
			                }
			                row = false;
		                }
		                // Header lines for the printout show district, year, school, grade range
		                // and ethnic filter.
		                String districtYear = "District: "+DistFROM + "   Year: "+schoolYear +"  "+
			                "School: " +scFROM+" "+scName;
		                String gradeRange = 
                            "Grades: "+gradeFROM+" - "+gradeTO + "  "+
                            "Race: "+enthnicS;

                        new sePrintSPED(myTable, rowPrint, row, "Update New Specialed Teachers", "", gradeRange, districtYear, "seTeacherUpdateSer");


	                }
                }
                catch(Exception eio){
                }
                }
        };
        printB.addActionListener( actionPrint );


        // Counting up here makes later builds skip the once-only block until setup sets it to 1
        // again.
        once++;

        //Finalize the panels and add them to the center panel
        centerPanel.add(tScroll);

        return centerPanel;
    }

    //***************************************
    //Toggle the "x" mark in NEW columns on click
    //***************************************
    private void statsTableListen( JTable myTable )
    {
        // Registers this frame on the model, and toggles x on a press in any column whose header
        // starts with NEW; other columns are left alone.
        model = myTable.getModel();
        model.addTableModelListener( this );
        myTable.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                //Get the row and column
                int col = myTable.getSelectedColumn();
                int row = myTable.getSelectedRow();

                System.out.println(row+", "+col);

                String testCol = myTable.getColumnName(col);
                // The first three characters decide: NEW TEACH3 gives NEW and toggles, OLD TEACH3
                // gives OLD and does nothing.
                if (testCol.length() > 3) testCol = testCol.substring(0,3);

                if (testCol.equals("NEW"))
                {
                    String x = myTable.getValueAt(row,col).toString();
                    if (x.equals("x"))
                        myTable.setValueAt("", row, col);
                    else myTable.setValueAt("x", row, col);
                }
            }
        });
    }

    private void setColumns(JTable tempTable)
    {
        // Reapplies widths, colours, tooltips and renderers after a column is hidden or shown.
        // Visible columns are packed to the front, and placeCounter is each one's new position.
        try
        {
	        Vector tipsV = new Vector(1,1);
	        //                    0    1    2    3    4    5    6    7    8   9    10   11   12   13   14   15   16   17   18   19   20   21   22   23   24   25   26   27   28   29   30   31   32   33   34
            int[] widths2 = {160, 60,  30,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80,  80};
	        Color[] colors     = {yellowColor, yellowColor,yellowColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, Color.white, greenColor, blueColor, Color.white};
	        String[] toolTip = {"STUDENT NAME","SCHOOL","GRADE",
                                           "OLD EVAL COOR","NEW EVAL COOR",
                                           "OLD IEP TEACHER","NEW IEP TEACHER",
                                           "OLD TEACHER1", "NEW TEACHER1",
                                           "OLD TEACHER2", "NEW TEACHER2",
                                           "OLD TEACHER3", "NEW TEACHER3",
                                           "OLD TEACHER4", "NEW TEACHER4",
                                           "OLD TEACHER5", "NEW TEACHER5",
                                           "OLD TEACHER6", "NEW TEACHER6",
                                           "OLD TEACHER7", "NEW TEACHER7",
                                           "OLD SUPPLEMENTAL TEACHER1", "NEW SUPPLEMENTAL TEACHER1",
                                           "OLD SUPPLEMENTAL TEACHER2", "NEW SUPPLEMENTAL TEACHER2",
                                           "OLD SUPPLEMENTAL TEACHER3", "NEW SUPPLEMENTAL TEACHER3",
                                           "OLD SUPPLEMENTAL TEACHER4", "NEW SUPPLEMENTAL TEACHER4",
                                           "OLD SUPPLEMENTAL TEACHER5", "NEW SUPPLEMENTAL TEACHER5",
                                           "OLD SUPPLEMENTAL TEACHER6", "NEW SUPPLEMENTAL TEACHER6",
                                           "RECNUM", "TOTAL"};

	        int tblSize = myTblHeadersV.size();
	        int placeCounter = 0;
	        for ( int x = 0 ; x < tblSize ; x++ )
	        {
	            if (columnsVisible[x])
	            {
		            tipsV.addElement(toolTip[x]);
		            // Example: with SCHOOL hidden, GR moves to slot 1 and gets width 30 and
		            // yellow, and OLD EVAL COOR moves to slot 2.
		            if (x==0){
			            widths2[placeCounter] = 160;
			            colors[placeCounter] = yellowColor;}
		            else if (x==1){
			            widths2[placeCounter] = 60;
			            colors[placeCounter] = yellowColor;
		            }
		            else if (x==2){
			            widths2[placeCounter] = 30;
			            colors[placeCounter] = yellowColor;
		            }
		            else{
			            widths2[placeCounter] = 80;
			            // Colour follows the header index, not the slot: RECNUM and TOTAL are
			            // special-cased, NEW headers sit at even indexes and go green, OLD ones at
			            // odd indexes go white.
			            if (x == tblSize - 2)
			                colors[placeCounter] = blueColor;
			            else if (x == tblSize - 1)
			                colors[placeCounter] = Color.white;
			            else if (x % 2 == 0)
			                colors[placeCounter] = greenColor;
	        		    else colors[placeCounter] = Color.white;
	        	    }
	        	    placeCounter ++;
                }
	        }

            TableColumn column = null;
            tempTable.setRowHeight(17);

            // One shared non-editable text field serves as each column's editor, so cells cannot
            // be typed into; values change only through setValueAt.
            JTextField UneditableTextField = new JTextField();
            UneditableTextField.setEditable( false );

            tempTable.setCellSelectionEnabled( false );
            tempTable.setRowSelectionAllowed( true );
            int lastSize = tempTable.getColumnCount();
            for (int i = 0; i < lastSize ; i++)
            {
                try
                {
                    if ( columnsVisible[i] )
                    {
                    }

	                // Slot i gets the width, tooltip and colour computed for the i-th visible
	                // column; out-of-range indexes are ignored one by one.
	                column = tempTable.getColumnModel().getColumn(i);
	                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	                try
                    {column.setPreferredWidth(widths2[i]);}
	                catch (ArrayIndexOutOfBoundsException aioobe)
                    {
                    }

	                column.setCellEditor(new DefaultCellEditor(UneditableTextField));

	                try
                    {renderer.setToolTipText(tipsV.elementAt(i).toString().trim());}
	                catch (ArrayIndexOutOfBoundsException aioobe)
                    {
                    }

	                try
                    {renderer.setBackground(colors[i]);}
	                catch (ArrayIndexOutOfBoundsException aioobe)
                    {
                    }

	                column.setCellRenderer(renderer);

                    // The shared sorted header renderer keeps the sort indicator after the
                    // structure change.
                    column.setHeaderRenderer( this.headerRenderer );
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                }
            }
        }
        catch (NullPointerException npe)
        {
        }
    }

    //****************************************************************************
    //function to create the menus on the toolbar
    //****************************************************************************
    private JMenu createMenus(JTable myTable)
    {
        // Menu layout the checkbox handler relies on: item 0 a plain Hide Columns entry, items 1-3
        // checkboxes for the student columns, item 4 the OLD submenu, item 5 the NEW submenu, item
        // 6 the TOTAL checkbox.
        JMenu columnsMenu = new JMenu("Hide Columns");

        //  Hide/show columns
        columnsMenu.add("Hide Columns");
        int place;
        int num = this.myTblHeadersV.size();
        newMenu = new JMenu("NEW");
        oldMenu = new JMenu("OLD");

        columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(0).toString(), 0, myTable, columnsMenu));
        columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(1).toString(), 1, myTable, columnsMenu));
        columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(2).toString(), 2, myTable, columnsMenu));
        place = num - 2;
        // c advances twice per pass, sending each OLD header at an odd index from 3 to 31 to
        // oldMenu and its NEW partner to newMenu; the loop stops before RECNUM, which gets no
        // checkbox.
        for (int c = 3; c < place; c++)
        {
            oldMenu.add(createCheckboxMenuItem(myTblHeadersV.get(c).toString(), c, myTable, columnsMenu));
            c++;
            newMenu.add(createCheckboxMenuItem(myTblHeadersV.get(c).toString(), c, myTable, columnsMenu));
        }
        columnsMenu.add(oldMenu);
        columnsMenu.add(newMenu);
        columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(num-1).toString(), num-1, myTable, columnsMenu));

        return columnsMenu;
    }


    //******************************************************************************************
    //create a check box item for the hide columns menu
    //******************************************************************************************
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
    {
        // Each checkbox starts checked and marks its column visible. The handler finds the header
        // whose name matches the checkbox text, rereads the checkbox from its menu position, then
        // hides or shows the column and reapplies formatting.
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        this.columnsVisible[col] = true;

        checkboxMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    String event = e.getActionCommand();
                    System.out.println("Hide/Unhide "+event+" column.");
                    int place;
                    int num = myTblHeadersV.size();
                    for (int c = 0; c < num; c++)
                    {
                        String colName = myTblHeadersV.get(c).toString();
                        if (event.equals(colName))
                        {
                            if (c < 3)
                            {
                                // Student columns 0-2 sit at menu items 1-3, hence c + 1.
                                JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                                columnsVisible[c] = check.isSelected();
                                // After the visibility change the structure event makes the table
                                // rebuild its columns, and setColumns restores the widths and
                                // colours lost in the rebuild.
                                model1.updateColumnsVisible(columnsVisible);
                                ((javax.swing.table.AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                                setColumns(myTable);
                                return;
                            }
                            else if (c == num - 2)
                            {
                                // RECNUM stays visible because the teacher click handler finds it
                                // by name to build every update.
                                columnsVisible[c] = true;
                                System.out.println("do not remove recnum column, c="+c);
                                return;
                            }
                            else if (c == num - 1)
                            {
                                // TOTAL's checkbox is item 6 of the menu.
                                JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(6);
                                columnsVisible[c] = check.isSelected();
                                model1.updateColumnsVisible(columnsVisible);
                                ((javax.swing.table.AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                                setColumns(myTable);
                                return;
                            }
                            else
                            {
                                // OLD and NEW alternate from index 3, so place/2 is the row in
                                // either submenu: OLD IEP TEACH at 5 gives place 2 and item 1 of
                                // oldMenu, NEW IEP TEACH at 6 gives place 3 and item 1 of newMenu.
                                place = c -3;
                                if (place%2==0){
	                                JCheckBox check = (JCheckBox) oldMenu.getMenuComponent(place/2);
    	                            columnsVisible[c] = check.isSelected();
        	                        model1.updateColumnsVisible(columnsVisible);
            	                    ((javax.swing.table.AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                    	            setColumns(myTable);
	                                return;
	                            }
	                            else{
	                                JCheckBox check = (JCheckBox) newMenu.getMenuComponent(place/2);
    	                            columnsVisible[c] = check.isSelected();
        	                        model1.updateColumnsVisible(columnsVisible);
            	                    ((javax.swing.table.AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                    	            setColumns(myTable);
	                                return;
	                            }
                            }
                        }
                    }
                }
                catch(Exception eio)
                {
	                System.out.println("hide/unhide: "+eio.getMessage());
	                eio.printStackTrace();
                }
            }
        });

        return checkboxMenuItem;
    }

	/**
	 * Reads one specialed column for the student number and returns it trimmed. The value 21 is
	 * returned as is without a query, because position 0 passes that code instead of a column
	 * name. Returns empty on no row or failure.
	 */
	private String getDBValue(String fieldname, String sidno) {
		String dbvaluequeryS, dbvalue;
		dbvalue = "";
		
		if(fieldname.equals("21")){
			return fieldname;
		}

		try {

			// get the value from the database table
			dbvaluequeryS = "SELECT " + fieldname + " FROM specialed " + "WHERE sesidno='"
					+ sqlText(sidno) + "'";
			System.out.println("getDBValue(" + fieldname + " stmt: " + dbvaluequeryS);

			// Execute the query
			ResultSet rscurr = dlink.executeQuery(dbvaluequeryS, false);

			// The first matching row is used when a student has several specialed rows.
			if (rscurr != null && rscurr.first()) {
				if (fieldname.indexOf("date") == -1) {
					dbvalue = makeString(rscurr.getString(fieldname));
				}
				else {
					dbvalue = makeString(rscurr.getString(fieldname));
				}
			}

			return dbvalue;

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

}
