/*
 * Builds a full-screen Swing report of phone-message counts by reading the messenger table joined
 * to stu0001 through DataLink. The constructor settles the permission, district and school, and
 * jbInit then lays out the frame, shows an instructions box and opens the modal setup dialog. Ok
 * in that dialog copies the filters into shared fields, saves them as preferences and calls
 * codeList, whose grouped counts callList folds into one row per school and date. Clicking a count
 * cell calls showArena for a per-code breakdown, and clicking a row there opens the matching
 * students through showStudents. All three queries reuse the same filter fields and double single
 * quotes through sqlText.
 */
package pams.communications;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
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
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements the column-model, table-model, mouse and key listener interfaces; only the key
 * handlers do any work, and the other handlers at the end of the class have empty bodies.
 */
public class cmDetailReport extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener, KeyListener {

  JPanel             contentPane;
  Master             master;
  DataLink           dlink        = null;
  Frame              thisFrame;
  Container          thisPane;
  /**
   * Column names of the main table, filled in jbInit. The order is School, Date, then seven
   * arenas, and it must match the column-to-arena mapping in the selection listeners, the seven
   * counts written by callList and the nine entries set in setColumnSizes.
   */
  Vector	     myTblHeadersV               = new Vector(1,1);
  Vector             appVector;
  Vector             teachVector;
  /**
   * Supplies the school year list read by setup.
   */
  private manualReader manualLoader       = new manualReader();
  int                screenHeight;
  int                screenWidth;
  /**
   * Set from secadd when pk is Y and from Master otherwise; setup uses them to lock the range
   * choices, and they are part of the preference key.
   */
  String             schoolNumberS        = "";
  String             schoolDistrictS      = "";
  String             Permit               = "";
  String             codeName;
  String             messageTitle;
  PAMSButton         helpB;
  PAMSButton         printB;
  PAMSButton         setupB;
  PAMSButton         quitB;
  PAMSButton         termsB;
  JTextField         code;
  Choice             year;
  /**
   * Upper end of the school range. With scFROM it bounds smschool in codeList, and the print
   * buttons of the detail dialogs set both to the clicked school while a print object is built.
   */
  String             scTO                 = "";
  String             DistTO               = "";
  Color              greenColor   = new Color(204, 255, 204);
  Color              yellowColor  = new Color(250, 251, 206);
  Color              panelbg      = new Color(102,153,153);
  Color              pinkColor    = new Color(254, 82, 212);
  Color              blueColor    = new Color(204, 255, 255);
  Color              white        = new Color(255, 255, 255);
  Color              black        = new Color(0, 0, 0);
  Color              brightGreen  = new Color(0, 204, 51);
  /**
   * Grade bounds as two-character text chosen in setup. Every query compares them as strings, so
   * Ok in setup must have set them before any query is built.
   */
  String			         gradeTO;
  String			         gradeFROM;
  JPanel             myProgNamePanel      = new JPanel();
  JPanel             myTablePanel         = new JPanel();
  JPanel             myDetailPanel         = new JPanel();
  JPanel             myStudPanel         = new JPanel();
  JPanel             myTransPanel         = new JPanel();
  JPanel             myButtonPanel        = new JPanel();
  JPanel             codePanel            = new JPanel();
  JScrollPane        myTblScroll          = new JScrollPane();
  JScrollPane        myDetScroll          = new JScrollPane();
  JScrollPane        myStudScroll         = new JScrollPane();
  JScrollPane        codeScroll         = new JScrollPane();
  JScrollPane        ttypeScroll        = new JScrollPane();
  JTable             myTable              = new JTable();
  JTable             myDetail              = new JTable();
  JTable             myStud              = new JTable();
  JTable             codeTable            = new JTable();
  JTable             ttypeTable            = new JTable();
  /**
   * Default school year used until Ok in setup copies the chosen year; the year choice also starts
   * on this value.
   */
  String             schoolYear           = "0304";
  String             messageT		;
  int                 pColu               =0;
  int                 pRow                =0;
  private boolean     DEBUG               = true;
  private boolean     ALLOW_COLUMN_SELECTION = true;
  private boolean     ALLOW_ROW_SELECTION = true;
  //for the table maker
  TableSorter         tableSorter;
  /**
   * Reassigned by each create*Table method, like tableSorter above it, so both refer to the table
   * built most recently and not necessarily to the main table.
   */
  TableModel          model;
  /**
   * Shared by the detail and student table listeners to hold the cell selected last.
   */
  int                 colu,row;
  /**
   * Last main-table cell handled, -1 before any click. Both main-table selection listeners compare
   * against this pair so that one click opens the arena dialog only once.
   */
  int         pastRow=-1,pastColu=-1;
  /**
   * The same guard as pastRow and pastColu, but for the detail table, so one click opens the
   * student dialog only once.
   */
  int         pastRow2=-1,pastColu2=-1;

  /**
   * Gender choice from setup; when maleFlag and femaleFlag are both false the queries add no
   * gender filter.
   */
  boolean             allFlag,maleFlag,femaleFlag;
  /**
   * Lists refilled by District and Site every time setup runs; each entry is a one-element Vector.
   */
  Vector	     districtVectorV ;
  Vector	     siteVectorV ;
  Vector myDetHeadersV, myStudHeadersV;
  /**
   * Models of the main, detail and student tables, replaced on every rebuild.
   */
  cmannounceTableModel myTblModel;
  cmannounceTableModel myDetModel;
  cmannounceTableModel myStudModel;
  /**
   * Lower end of the school range and also the school whose name getSite looks up for titles; the
   * constructor replaces this starting value.
   */
  String		scFROM 		= "700";
  String		DistFROM	= "";
  /**
   * Ethnic filter from setup, where an empty string means no filter. The query builders cut it to
   * its first character in place, so later queries reuse that one character.
   */
  String                ent;
  /**
   * Parts of the progress window; showProcessingMsg rebuilds them on each call, callers update
   * processLabel and pbar, and then dispose processDialog.
   */
  JLabel              processLabel;
  JProgressBar  pbar;
  JDialog             processDialog;
  /**
   * setupDial is the setup window; error dialogs raised in getStus attach to its content pane.
   */
  JDialog             setupDial;
  /**
   * Holds the instructions box from instruction and later the student dialog from showStudents. Ok
   * in setup and the Setup button dispose whichever one is current.
   */
  JDialog             setupDial2;
  JPanel              processPanel;
  JPanel              processPanel2;
  JList                 discL;
  showDialog             myDialog;
  Choice enthn;
  JComboBox arena;

  JTextField codeField;
  /**
   * Holds the arena breakdown dialog; showArena replaces it on each call and Close disposes it.
   */
  JDialog setupDial1 = new JDialog();
  /**
   * Filter summary built by Ok in setup and passed to every cmPrintDetail call.
   */
  String subtitle = "";
  /**
   * True when pk is Y; with any school number other than 700 it limits the setup choices to the
   * user's own district and school.
   */
  private boolean hasKP = false;
  /**
   * Stays NOLOGIN unless secadd supplies a login, and forms part of the preference key.
   */
  String Login = "NOLOGIN";
  /**
   * Stores the setup selections across runs; read when setup opens and written by its Ok button.
   */
  miscPreferences Preference;

  /**
   * Builds and shows the report. jbInit ends by opening the modal setup dialog, so unless
   * permission is denied the constructor returns only after that dialog closes.
   */
  public cmDetailReport(Master m) {
thisFrame = this;
thisPane = this.getContentPane();
master = m;

dlink = new DataLink(master);

// A pk of Y routes through secadd, which supplies the permission type, district, school and login
// for the Telephony / Phone Reporting entry.
if (m.pk.equalsIgnoreCase("Y")) {

hasKP = true;
secadd thisAdd = new secadd(m, "Telephony", "Phone Reporting");
Permit = thisAdd.passType;
schoolNumberS = thisAdd.schoolNumberS;
// getSite reads scFROM, so the title shows the user's own site until the setup range changes it.
scFROM = this.schoolNumberS;
schoolDistrictS = thisAdd.schoolDistrictS;
Login = thisAdd.login;

// NA ends construction here. Only the notice window is shown, and the method returns before the
// preferences or jbInit, so the report frame is never laid out or made visible.
if (Permit.equals("NA")) {
    //Close if the user has no permission
    JDialog messWindow = new JDialog();
    Container tempCon = messWindow.getContentPane();
    tempCon.setLayout(new GridLayout(1, 1));
    tempCon.setBackground(panelbg);
    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
    tempCon.add(WarningMessage);
    // Closing the notice window is left to CmDetailReportMessWindowListener, which is given this frame.
    messWindow.addWindowListener(new CmDetailReportMessWindowListener(this));
    messWindow.setBounds(150, 250, 500, 50);
    messWindow.show();
    return;
}
} else {
//on a stand alone PC this is how the default district and school numbers are determined
Permit = "RW";
try {
     schoolDistrictS = master.getDistrict();
} catch (Exception getdefdist) {
  getdefdist.printStackTrace();
  }
try {
     schoolNumberS = master.getSchool();
} catch (Exception getdefsch) {
  getdefsch.printStackTrace();
  }
	scFROM = this.schoolNumberS;
}


// Preferences are keyed by district, school, login and this screen's name, so each user gets back
// the filters last saved for this report; checkTable runs before any get or set.
Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login, "cmDetailReport", master.getConnection());

Preference.checkTable();

    try {
      // An exception from jbInit is only printed, which can leave the frame partly built.
      jbInit();
    }
    catch(Exception e) {
        e.printStackTrace();
    }
  }

  /**
   * Component initialization
   *
   * @throws java.lang.Exception
   */
  private void jbInit() throws Exception  {
    // The screen size is read before setButtons runs, because setButtons uses screenWidth for the
    // width of the button bar.
    screenHeight =  (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth =  (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    this.setSize(screenWidth, screenHeight);

    this.getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

// Nine headers: school, date and seven arena count columns, in the order callList writes them.
String [] headers= { "School","Date","GR","AT","DI", "EV","HE","SE", "OT"};
for(int i=0;i<headers.length;i++) myTblHeadersV.addElement(headers[i]);
    setButtons();
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Call List Report", JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);

    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut=getLDate();
    String currentName=getSite();
    dateOut=getLDate();
    // The site name comes from getSite, so it reflects scFROM at this moment; createEditableTable
    // rebuilds the title after each run.
    setTitle("Call List Report       Site: "+currentName+"           Date: "+dateOut + "           Version:"+version() +"   KLS cmDetailReport");
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add( myTable, null );
    // The frame is shown before the blank table and the dialogs so that they open over it.
    setVisible(true);
    // Two empty rows keep the grid and its column layout on screen until codeList replaces them.
    createBlankTable(0);
    // Opens the non-modal instructions box and then the modal setup dialog.
    instruction();
    // Closing the frame disposes it; showProcessingMsg switches the default close operation to do
    // nothing, so this listener is what closes the frame.
    this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          dispose();
        }
      });
  }

  /**
   * Only an i of 0 builds anything: two rows of nine empty strings passed to createEditableTable.
   * Any other value leaves the current table in place.
   */
  void createBlankTable(int i) {
    try
    {
    Vector colsV = new Vector(1, 1);
    Vector cols2V = new Vector(1, 1);
    Vector blankTableV = new Vector(1, 1);
    colsV = new Vector(1, 1);
    if (i==0){
    for (int y = 0; y < myTblHeadersV.size(); y++) {
             colsV.addElement("");
             cols2V.addElement("");
            }
        }
        blankTableV.addElement(colsV);
        blankTableV.addElement(cols2V);
        Object[] attd = {"0"};
        if (i==0) createEditableTable(blankTableV);
    }
    catch(Exception clearScnEx)
    {
        System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
    }
  }

  /**
   * Replaces the main table with a new JTable over a new TableSorter over the given rows, each a
   * vector of nine strings in header order. Listeners stay with the old JTable, so each call
   * registers a fresh set on the new one.
   */
  void createEditableTable(Vector tablesInfoV){
	//this will create the table but allow the user to enter in information instead of just viewing it.
	try
	{
		// A failed removal is ignored; the new scroll pane is added at the end either way.
		try
		{	myTablePanel.remove(myTblScroll);
		}
		catch(Exception scrollRmEx){ }

      myTable.removeAll();
      myTablePanel.revalidate();
	    myTablePanel.repaint();
	    //this will set the initial template for the tables (title) name etc.
	            myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeadersV);
                tableSorter = new TableSorter(myTblModel);
                // Since the table is built on the sorter, myTable.getModel() returns the sorter,
                // and row indexes read through it follow the sorted view.
                myTable = new JTable(tableSorter);
                myTable.getTableHeader().setReorderingAllowed(true);
                myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

                // Clicking a header sorts through TableSorter.
                tableSorter.addMouseListenerToHeaderInTable(myTable);
                myTable.getColumnModel();
                myTable.getSelectionModel();
                // setColumnSizes works on exactly nine columns and needs myTable to be the new
                // table, so it runs after the assignment above.
                setColumnSizes(0);

    	    String currentName=getSite();
    	    System.out.println(currentName);
    	    JLabel nameL = new JLabel("Call List Report", JLabel.LEADING);
    	    String dateOut=getLDate();
    	    setTitle("Call List Report         Site: "+currentName+"       Date: "+dateOut + "       Version:"+version()+"   KLS cmDetailReport");
    	    // Auto-resize is off so that the widths from setColumnSizes hold and the horizontal
    	    // scroll bar can appear.
    	    myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            nameL.setForeground(Color.red);
            // Key handling for Enter, the quote key and digit-only input in column 4; see
            // keyPressed.
            myTable.addKeyListener(this);
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);
            myTblScroll = new JScrollPane(myTable,
                               ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                myTable.setPreferredScrollableViewportSize(new Dimension(500, 450));
                // Single selection replaces the interval mode set above, so one cell at a time
                // drives the detail dialog.
                myTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
                if (ALLOW_ROW_SELECTION) { // true by default
                    model=myTable.getModel();
                    model.addTableModelListener(this);
                    ListSelectionModel rowSM = myTable.getSelectionModel();
                    // Row listener. When a selection settles it reads the school and date of the
                    // chosen row and opens the arena breakdown for the chosen column.
                    rowSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are"+ " selected.");
                                int colu=pColu;
                                int row=pRow;
                            } else {
                                int selectedRow = lsm.getMinSelectionIndex();
                                // The view column is converted to its model index because headers
                                // may be dragged. Model index 2 to 8 picks an arena and 0 or 1
                                // means ALL. Example: selecting the DI cell of a row for school
                                // 700 calls showArena("DI","700",date) whatever position the DI
                                // column has been dragged to.
                                int colu=myTable.convertColumnIndexToModel(myTable.getSelectedColumn());
                                int row=myTable.getSelectedRow();
                                // One click can change both the row and the column, firing both
                                // listeners. showArena opens a modal dialog, so pastRow and
                                // pastColu are updated only after it closes, and the second
                                // listener then sees the same cell and skips.
                                if(colu!=pastColu||row!=pastRow){
                                String school=myTable.getModel().getValueAt(row,0).toString();
                                String date=myTable.getModel().getValueAt(row,1).toString().trim();
                                String arena="";
                                if(colu==2) arena="GR";
                                else if(colu==3) arena="AT";
                                else if(colu==4) arena="DI";
                                else if(colu==5) arena="EV";
                                else if(colu==6) arena="HE";
                                else if(colu==7) arena="SE";
                                else if(colu==8) arena="OTHER";
                                else arena="ALL";
                                try {


                                showArena(arena,school,date);
                                }
                                catch(Exception dnd){
                                	System.out.println("Arena Error 3: "+dnd);
                                }
                                }
                                pastRow=row;
                                pastColu=colu;
                            }
                        }
                    });
                 }
                if(ALLOW_COLUMN_SELECTION) {
                    if(ALLOW_ROW_SELECTION) {
                        }
                    ListSelectionModel colSM =
                        myTable.getColumnModel().getSelectionModel();
                    // Column listener with the same logic. Clicking another cell in the same row
                    // changes only the column selection, which does not fire the row listener.
                    colSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are"+ " selected.");
                                int colu=pColu;
                                int row=pRow;
                            } else {
                                int selectedCol = lsm.getMinSelectionIndex();
                                int colu=myTable.convertColumnIndexToModel(myTable.getSelectedColumn());
                                int row=myTable.getSelectedRow();
                                if(colu!=pastColu||row!=pastRow){
                                String school=myTable.getModel().getValueAt(row,0).toString();
                                String date=myTable.getModel().getValueAt(row,1).toString().trim();
                                String arena="";
                                if(colu==2) arena="GR";
                                else if(colu==3) arena="AT";
                                else if(colu==4) arena="DI";
                                else if(colu==5) arena="EV";
                                else if(colu==6) arena="HE";
                                else if(colu==7) arena="SE";
                                else if(colu==8) arena="OTHER";
                                else arena="ALL";
                                try {
                                    showArena(arena,school,date);
                                }
                                catch(Exception dnd){
                                	System.out.println("Arena Error 3: "+dnd);
                                }

                                }
                                pastRow=row;
                                pastColu=colu;
                            }
                        }
                    });
                }
                // With DEBUG on, each table gets a click adapter whose body is empty.
                if (DEBUG) {
                    myTable.addMouseListener(new MouseAdapter() {
                        public void mouseClicked(MouseEvent e) {
                        }
                    });
                }
                // Putting the new scroll pane back and revalidating makes the new table replace
                // the old one on screen.
                myTablePanel.add(myTblScroll);
                myTablePanel.revalidate();
                myTablePanel.repaint();
	          }
    	   catch ( Exception allEx ) {
    		System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
    		}
	}

  /**
   * Gives each of the nine main-table columns a coloured renderer with a tooltip and fixed
   * minimum, maximum and preferred widths in pixels, taken from the arrays by index. Example:
   * column 1 (Date) gets yellow, "Date Of Calls", a range of 10 to 200 and 90 preferred. A table
   * with fewer than nine columns throws from getColumn, and the exception is printed.
   */
  public void setColumnSizes(int i) {
    //the magic that makes the minimum and maximum size
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
    int numCols = myTable.getModel().getColumnCount();
        myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	for (int i1 = 0; i1 < numCols; i1++) {
		column = myTable.getColumnModel().getColumn(i1);
	                // A missing column ends sizing early.
	                if (column == null) return;
		DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[10];
		Color [] color = { yellowColor,yellowColor,blueColor,blueColor,greenColor,greenColor,yellowColor,yellowColor,blueColor };
		String [] toolTip ={ "School Number","Date Of Calls", "Grades","Attendance","Discipline", "Events","Health","Special Ed","Other" };
		for(int x=0;x<9;x++) {
			render[x] = new DefaultTableCellRenderer();
			render[x].setBackground(color[x]);
			render[x].setToolTipText(toolTip[x]);
	        }
		int[] minArray = { 10, 10, 20, 25, 20, 20, 25, 20, 20};
		int[] maxArray = { 100, 200, 200, 200, 200, 200, 200, 200, 200};
		int[] preArray = { 60, 90, 50, 50, 50,50, 50, 50, 50};
		for ( int j = 0; j < 9; j ++ ) {
			column = myTable.getColumnModel().getColumn(j);
			column.setCellRenderer(render[j]);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(preArray[j]);
			column.setWidth(preArray[j]);
			}
	}

    } catch ( Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * Same scheme for the four detail columns. Message gets the widest range, up to 500 and 220
   * preferred, since it holds the message text.
   */
  public void setColumnSizes2(int i) {
    //the magic that makes the minimum and maximum size
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
    int numCols = myDetail.getModel().getColumnCount();
        myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	for (int i1 = 0; i1 < numCols; i1++) {
		column = myDetail.getColumnModel().getColumn(i1);
	                if (column == null) return;
		DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[4];
		Color [] color = { yellowColor,yellowColor,blueColor,greenColor};
		String [] toolTip ={"Code Number","Total of Calls","Description", "Actually Message"};
		for(int x=0;x<4;x++) {
			render[x] = new DefaultTableCellRenderer();
			render[x].setBackground(color[x]);
			render[x].setToolTipText(toolTip[x]);
	        }
		int[] minArray = { 10, 10, 20, 25};
		int[] maxArray = { 100, 200, 200, 500};
		int[] preArray = { 50, 50, 100,220};
		for ( int j = 0; j < 4; j ++ ) {
			column = myDetail.getColumnModel().getColumn(j);
			column.setCellRenderer(render[j]);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(preArray[j]);
			column.setWidth(preArray[j]);
			}
	}

    } catch ( Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * Same scheme for the six student columns, with 150 preferred for the name and 120 for the user.
   */
  public void setColumnSizes3(int i) {
    //the magic that makes the minimum and maximum size
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
    int numCols = myStud.getModel().getColumnCount();
        myStud.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	for (int i1 = 0; i1 < numCols; i1++) {
		column = myStud.getColumnModel().getColumn(i1);
	                if (column == null) return;
		DefaultTableCellRenderer [] render = new DefaultTableCellRenderer[6];
		Color [] color = { yellowColor,yellowColor,blueColor,blueColor,greenColor,greenColor};
		String [] toolTip ={"Student Id Number","Student Name","Grade", "Gender","Ethnic", "User"};
		for(int x=0;x<6;x++) {
			render[x] = new DefaultTableCellRenderer();
			render[x].setBackground(color[x]);
			render[x].setToolTipText(toolTip[x]);
	        }
		int[] minArray = { 10, 10, 20, 25, 10, 10};
		int[] maxArray = { 100, 200, 200, 500, 100, 200};
		int[] preArray = { 60, 150, 30,30, 30, 120};
		for ( int j = 0; j < 6; j ++ ) {
			column = myStud.getColumnModel().getColumn(j);
			column.setCellRenderer(render[j]);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(preArray[j]);
			column.setWidth(preArray[j]);
			}
	}

    } catch ( Exception e) {
      System.out.println("in setColumnSizes35 for myTable, Exception e is: " + e);
    }
  }


  /**
   * Counts messages per code and message text for one school and recorded date under the current
   * filters, then shows them in a modal dialog built around myDetailPanel. Called from the
   * main-table listeners; arena is ALL when the School or Date column was clicked.
   */
  void showArena(String arena, String school, String date) throws IOException
  {
  try {

  			// Joins messenger to stu0001 on school, student number, year and district, so each
  			// message counts only when its student matches the grade, ethnic and gender filters.
  			String query =  "Select count(*), smcode, smmessage from messenger, stu0001";
			// The lower district bound is tested on smdistrict and the upper one on stdistrict;
			// the join makes the two equal.
			query += " where smdistrict >= '"+sqlText(DistFROM)+"' and stdistrict<= '"+sqlText(DistTO)+"' ";
			query += " and smschool ='"+sqlText(school)+"'  and smyear = '";
			query +=sqlText(schoolYear)+"' and smschool = stschool and stsidno = smsidno and smyear = ";
			query +=" styear and stdistrict = smdistrict and smrecdate = '"+sqlText(date)+"' ";
			// Grades compare as text. A lower bound of -1 is matched exactly and the rest is taken
			// from 00 up. Example: -1 to 05 becomes stgrade = '-1' or stgrade from '00' to '05'.
			// Otherwise a plain text range is used.
			if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) query+=  " and (stgrade = '"+sqlText(gradeFROM)+"'" +" or stgrade >='00' and stgrade <='"+sqlText(gradeTO)+"')";
			else query+=  " and stgrade >='"+sqlText(gradeFROM)+"' and stgrade <= '"+sqlText(gradeTO)+"' ";
			// The ethnic value is trimmed and cut to its first character in the field itself, so
			// later queries see the shortened value.
			if(!ent.equals("")){
					ent=ent.trim();
					ent=ent.substring(0,1);
					query+=" and stethnic ='"+sqlText(ent)+"'";
				}
			// Male wins if both flags were somehow set; with neither set, both genders count.
			if(maleFlag)query+=" and stgender = 'M'";
			else if(femaleFlag)query+=" and stgender = 'F'";
			// OTHER keeps every arena outside the six named ones, matching the OT column that
			// callList fills for any unnamed arena.
			if(!arena.equals("ALL"))
			{
				if(arena.equals("OTHER")) query+=" and smarena not in ('GR','AT','DI','SE','HE','EV')";
				else query+=" and smarena = '"+sqlText(arena)+"'";
			}
			// One result row per code and message pair, with its count in the first column.
			query+=" group by smcode, smmessage ";
			ResultSet tmpRS = getStus(query);
			// detailArena also looks up each code's description and adds the blank row and the
			// Total row.
			Vector codes = detailArena(tmpRS,school,arena);
			// Modal, so show() below blocks until the user closes the dialog.
			setupDial1 = new JDialog(this,arena+" Message Report", true);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			// myDetailPanel is reused on every call, so it is emptied before the new table goes
			// in.
			myDetailPanel.removeAll();
			// createDetailTable also wires the row clicks that open the student dialog for this
			// arena, school and date.
			createDetailTable(codes,arena,school,date);
			myDetailPanel.setBackground(panelbg);
			JPanel southPanel = new JPanel();

				tempCon.add(myDetailPanel,BorderLayout.CENTER);
				PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
				okay.addActionListener(new ActionListener() {
				       public void actionPerformed(ActionEvent io) {
					    setupDial1.dispose();
					  }
				});
				PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
				print.addActionListener(new ActionListener() {
				       public void actionPerformed(ActionEvent io) {
					    // getSite is evaluated for the argument list after scFROM is set to the
					    // clicked school, so the printout names that school; the previous range is
					    // put back once the print object is built.
					    String temp=scFROM;
					    String temp2=scTO;
					    scFROM=school;
					    scTO=school;
					    new cmPrintDetail(myDetail,myDetHeadersV,getSite(),arena+" Message Report "+date,2,subtitle);
					    scFROM=temp;
					    scTO=temp2;
					  }
				});
				southPanel.add(okay);
				southPanel.add(print);
				tempCon.add(southPanel,BorderLayout.SOUTH);
				JLabel blankLabel = new JLabel("     ");
				blankLabel.setBackground(panelbg);
				tempCon.setBackground(panelbg);
				southPanel.setBackground(panelbg);
		// Fixed position and size for the breakdown window.
		setupDial1.setBounds(170, 120, 530, 300);
		setupDial1.show();
		}
		catch(Exception setupEx)
		{  System.out.println("in 'detailCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			// Any failure while building the dialog is reported in a message box over the main
			// frame.
			myDialog = new showDialog(getContentPane(),"Unable to show the detail code screen. \n 23Error: " + setupEx, true);
		}
	}


  /**
   * Turns the student rows from a detail-table click into a modal dialog built around myStudPanel;
   * from here on setupDial2 refers to this dialog.
   */
  void showStudents(ResultSet tmpRS,String arena,String school, String date) throws IOException
  {
  try {
			Vector codes = detailStudent(tmpRS);
			setupDial2 = new JDialog(this,arena+" Student Report", true);
			setupDial2.setBackground(panelbg);
			Container tempCon = setupDial2.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());
			setupDial2.setBackground(panelbg);
			myStudPanel.removeAll();
			createStudentTable(codes);
			myStudPanel.setBackground(panelbg);
			JPanel southPanel = new JPanel();

				tempCon.add(myStudPanel,BorderLayout.CENTER);
				PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
				okay.addActionListener(new ActionListener() {
				       public void actionPerformed(ActionEvent io) {
					    setupDial2.dispose();
					  }
				});
				PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
				print.addActionListener(new ActionListener() {
				       public void actionPerformed(ActionEvent io) {
					    // The same school swap as the arena print, so getSite names the clicked
					    // school in the student printout.
					    String temp=scFROM;
					    String temp2=scTO;
					    scFROM=school;
					    scTO=school;
					    new cmPrintDetail(myStud,myStudHeadersV,getSite(),(arena+" Student Report "+date),3,subtitle);
					    scFROM=temp;
					    scTO=temp2;
					  }
				});
				southPanel.add(okay);
				southPanel.add(print);
				tempCon.add(southPanel,BorderLayout.SOUTH);
				JLabel blankLabel = new JLabel("     ");
				blankLabel.setBackground(panelbg);
				tempCon.setBackground(panelbg);
				southPanel.setBackground(panelbg);
		// Placed 100 pixels lower than the arena dialog, so both can be seen.
		setupDial2.setBounds(170, 220, 530, 300);
		setupDial2.show();
		}
		catch(Exception setupEx)
		{  System.out.println("in 'studCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the student code screen. \n 23Error: " + setupEx, true);
		}
	}


  //this creates the advanced table maker
  void createDetailTable(Vector tablesInfoV,String arena,String school,String date){
	//this will create the table but allow the user to enter in information instead of just viewing it.
	try {
		// Builds the code breakdown table from rows of code, count, description and message. The
		// arena, school and date parameters are captured by the listeners, so a row click queries
		// students for the same main-table cell.
		try
		{	myDetailPanel.remove(myDetScroll);
			myDetail.removeAll();
		}
		catch(Exception scrollRmEx){ }
		// Four headers in the order detailArena writes each row.
		String [] headers2= { "Code","Total", "Description","Message"};
		myDetHeadersV=null;
		myDetHeadersV= new Vector(1,1);
		for(int i=0;i<headers2.length;i++) myDetHeadersV.addElement(headers2[i]);
		myDetailPanel.revalidate();
	    myDetailPanel.repaint();
	    //this will set the initial template for the tables (title) name etc.
	            myDetModel = new cmannounceTableModel(tablesInfoV, myDetHeadersV);
                // The shared tableSorter now points at the detail sorter; the main table keeps its
                // own sorter through its model.
                tableSorter = new TableSorter(myDetModel);
                myDetail = new JTable(tableSorter);
                myDetail.getTableHeader().setReorderingAllowed(true);
                myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

                tableSorter.addMouseListenerToHeaderInTable(myDetail);
                myDetail.getColumnModel();
                myDetail.getSelectionModel();
                setColumnSizes2(0);

    	    String currentName=getSite();
    	    myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            myDetScroll = new JScrollPane(myDetail,
                               ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                // Sized to fit the 530-pixel-wide dialog made by showArena.
                myDetail.setPreferredScrollableViewportSize(new Dimension(420, 200));
                myDetail.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
                // Row listener. A settled selection reads the code from column 0 and the trimmed
                // message from column 3 of the row, then builds the student query with the same
                // filters as showArena plus those two values.
                if (ALLOW_ROW_SELECTION) { // true by default
                    model=myDetail.getModel();
                    model.addTableModelListener(this);
                    ListSelectionModel rowSM = myDetail.getSelectionModel();
                    rowSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are"+ " selected.");
                                colu=pColu;
                                row=pRow;
                            } else {
                                int selectedRow = lsm.getMinSelectionIndex();
                                colu=myDetail.getSelectedColumn();
                                row=myDetail.getSelectedRow();
                                // Guard against the second listener firing for the same click, as
                                // in the main table.
                                if(colu!=pastColu2||row!=pastRow2){
                                String code=myDetail.getValueAt(row,0).toString();
                                String message=myDetail.getValueAt(row,3).toString().trim();
                                String query =  "Select stlname, stfname, stmidname, stsidno, ";
				query += " stgrade, stgender, stethnic, smusername from stu0001,";
				query += " messenger where smdistrict >= '"+sqlText(DistFROM)+"' and stdistrict<= '"+sqlText(DistTO)+"' ";
				query += " and smschool ='"+sqlText(school)+"'  and smyear = '";
				query +=sqlText(schoolYear)+"' and smschool = stschool and stsidno = smsidno and smyear = ";
				query +=" styear and stdistrict = smdistrict and smrecdate = '"+sqlText(date)+"' ";
				if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) query+=  " and (stgrade = '"+sqlText(gradeFROM)+"'" +" or stgrade >='00' and stgrade <='"+sqlText(gradeTO)+"')";
				else query+=  " and stgrade >='"+sqlText(gradeFROM)+"' and stgrade <= '"+sqlText(gradeTO)+"' ";
				if(!ent.equals("")){
				ent=ent.trim();
				ent=ent.substring(0,1);
				query+=" and stethnic ='"+sqlText(ent)+"'";
				}
				if(maleFlag)query+=" and stgender = 'M'";
				else if(femaleFlag)query+=" and stgender = 'F'";
				// For a named arena the code must match as well; for OTHER and ALL only the
				// message text narrows the rows.
				if(!arena.equals("ALL"))
				{
					if(arena.equals("OTHER")) query+=" and smarena not in ('GR','AT','DI','SE','HE','EV')";
					else query+=" and smarena = '"+sqlText(arena)+"' and smcode = '"+sqlText(code)+"'";
				}
				// quotes in the message text are doubled so they stay inside the literal
				query+=" and smmessage = '"+message.replace("'", "''")+"'";
				// The progress window is shown while the query runs and disposed right after
				// getStus returns.
				showProcessingMsg();
			processLabel.setText(" Collecting Students ");
			processPanel2.repaint();
			// getStus gives null when no students match; detailStudent then returns an empty list
			// and the dialog opens with an empty table.
			ResultSet tmpRS=getStus(query);
			processDialog.dispose();
                                try {


                                // Opens the modal student dialog; pastRow2 and pastColu2 are
                                // updated only after it closes.
                                showStudents(tmpRS,arena,school,date);
                                }
                                catch(Exception dnd){
                                	System.out.println("Arena Error 3: "+dnd);
                                }

                                }
                                pastRow2=row;
                                pastColu2=colu;
                            }
                        }
                    });
                 }
                if(ALLOW_COLUMN_SELECTION) {
                    if(ALLOW_ROW_SELECTION) {
                        }
                    ListSelectionModel colSM =
                        myDetail.getColumnModel().getSelectionModel();
                    // Column listener with the same logic, for clicks that change only the column.
                    colSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are"+ " selected.");
                                colu=pColu;
                                row=pRow;
                            } else {
                                int selectedCol = lsm.getMinSelectionIndex();
                                colu=myDetail.getSelectedColumn();
                                row=myDetail.getSelectedRow();
                                 if(colu!=pastColu2||row!=pastRow2){
                                String code=myDetail.getValueAt(row,0).toString();
                                String message=myDetail.getValueAt(row,3).toString().trim();
                                String query =  "Select stlname, stfname, stmidname, stsidno, ";
				query += " stgrade, stgender, stethnic, smusername from stu0001,";
				query += " messenger where smdistrict >= '"+sqlText(DistFROM)+"' and stdistrict<= '"+sqlText(DistTO)+"' ";
				query += " and smschool ='"+sqlText(school)+"'  and smyear = '";
				query +=sqlText(schoolYear)+"' and smschool = stschool and stsidno = smsidno and smyear = ";
				query +=" styear and stdistrict = smdistrict and smrecdate = '"+sqlText(date)+"' ";
				if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) query+=  " and (stgrade = '"+sqlText(gradeFROM)+"'" +" or stgrade >='00' and stgrade <='"+sqlText(gradeTO)+"')";
				else query+=  " and stgrade >='"+sqlText(gradeFROM)+"' and stgrade <= '"+sqlText(gradeTO)+"' ";
				if(!ent.equals("")){
				ent=ent.trim();
				ent=ent.substring(0,1);
				query+=" and stethnic ='"+sqlText(ent)+"'";
				}
				if(maleFlag)query+=" and stgender = 'M'";
				else if(femaleFlag)query+=" and stgender = 'F'";
				if(!arena.equals("ALL"))
				{
					if(arena.equals("OTHER")) query+=" and smarena not in ('GR','AT','DI','SE','HE','EV')";
					else query+=" and smarena = '"+sqlText(arena)+"' and smcode = '"+sqlText(code)+"'";
				}
				// quotes in the message text are doubled so they stay inside the literal
				query+=" and smmessage = '"+message.replace("'", "''")+"'";
				showProcessingMsg();
			processLabel.setText(" Collecting Students ");
			processPanel2.repaint();
			ResultSet tmpRS=getStus(query);
			processDialog.dispose();
                                try {
                                showStudents(tmpRS,arena,school,date);
                                }
                                catch(Exception dnd){
                                	System.out.println("Arena Error 3: "+dnd);
                                }
                                 }
                                pastRow2=row;
                                pastColu2=colu;
                            }
                        }
                    });
                }
                if (DEBUG) {
                    myDetail.addMouseListener(new MouseAdapter() {
                        public void mouseClicked(MouseEvent e) {
                        }
                    });
                }
                myDetailPanel.add(myDetScroll);
                myDetailPanel.revalidate();
                myDetailPanel.repaint();
	          }
    	   catch ( Exception allEx ) {
    		System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
    		}
	}

	//this creates the advanced table maker
  void createStudentTable(Vector tablesInfoV){
	//this will create the table but allow the user to enter in information instead of just viewing it.
	try {
		// Builds the student table. Its listeners only record the selected cell in colu and row;
		// nothing is opened from a click here.
		try
		{	myStudPanel.remove(myStudScroll);
			myStud.removeAll();
		}
		catch(Exception scrollRmEx){ }
		// Six headers in the order detailStudent writes each row: number, name, grade, gender,
		// ethnic code and the user from smusername.
		String [] headers2= { "Sidno", "Student Name","GD","S", "E", "User"};
		myStudHeadersV=null;
		myStudHeadersV= new Vector(1,1);
		for(int i=0;i<headers2.length;i++) myStudHeadersV.addElement(headers2[i]);
		myStudPanel.revalidate();
	    myStudPanel.repaint();
	    //this will set the initial template for the tables (title) name etc.
	            myStudModel = new cmannounceTableModel(tablesInfoV, myStudHeadersV);
                // The shared tableSorter is moved again, now to the student sorter.
                tableSorter = new TableSorter(myStudModel);
                myStud = new JTable(tableSorter);
                myStud.getTableHeader().setReorderingAllowed(true);
                myStud.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

                tableSorter.addMouseListenerToHeaderInTable(myStud);
                myStud.getColumnModel();
                myStud.getSelectionModel();
                setColumnSizes3(0);

    	    String currentName=getSite();
    	    myStud.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            myStudScroll = new JScrollPane(myStud,
                               ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                myStud.setPreferredScrollableViewportSize(new Dimension(420, 200));
                myStud.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
                if (ALLOW_ROW_SELECTION) { // true by default
                    model=myStud.getModel();
                    model.addTableModelListener(this);
                    ListSelectionModel rowSM = myStud.getSelectionModel();
                    rowSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are"+ " selected.");
                                colu=colu;
                                row=row;
                            } else {
                                int selectedRow = lsm.getMinSelectionIndex();
                                colu=myStud.getSelectedColumn();
                                row=myStud.getSelectedRow();
                            }
                        }
                    });
                 }
                if(ALLOW_COLUMN_SELECTION) {
                    if(ALLOW_ROW_SELECTION) {
                        }
                    ListSelectionModel colSM =
                        myStud.getColumnModel().getSelectionModel();
                    colSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            //Ignore extra messages.
                            if (e.getValueIsAdjusting()) return;
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are"+ " selected.");
                                colu=pColu;
                                row=pRow;
                            } else {
                                int selectedCol = lsm.getMinSelectionIndex();
                                colu=myStud.getSelectedColumn();
                                row=myStud.getSelectedRow();
                            }
                        }
                    });
                }
                if (DEBUG) {
                    myStud.addMouseListener(new MouseAdapter() {
                        public void mouseClicked(MouseEvent e) {
                        }
                    });
                }
                myStudPanel.add(myStudScroll);
                myStudPanel.revalidate();
                myStudPanel.repaint();
	          }
    	   catch ( Exception allEx ) {
    		System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
    		}
	}


  /**
   * Builds the modal setup dialog as seven grid rows: year, district range, school range, grades,
   * ethnic code, gender and the buttons. Saved preferences preselect the choices. Ok copies the
   * selections into the shared filter fields, saves them, closes the dialogs and runs codeList;
   * Cancel only closes the dialog.
   */
  void setup() throws IOException
  {
  try {
  			setupDial = new JDialog(this,"Detail Report Setup", true);
			setupDial.setBackground(panelbg);
			JLabel start = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new GridLayout(7, 1));
			setupDial.setBackground(panelbg);
                // District and Site reread the lists from the sponsor table each time the dialog
                // opens.
                District();
                 Site();
            String dateOutput= getLDate();
			JPanel panel = new JPanel();
			panel.setBackground(panelbg);
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel7 = new JPanel();
			panel7.setBackground(panelbg);
			panel7.setLayout(new FlowLayout(FlowLayout.LEFT));
			year = new Choice();
			// Each year is wrapped in a one-element Vector, so its text below is that Vector's
			// toString with brackets.
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1,1);
			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1,1);
					holding.add(ye.elementAt(i).toString());
					reasons.add(holding);
				}

			for (int i = 0; i <= reasons.size()-1; i++) {
				             String d = reasons.elementAt(i).toString();
				             // Strips the brackets. Example: "[0304]" split on "[" gives one token
				             // "0304]", and splitting that on "]" gives "0304". With two tokens
				             // only the first is kept and not stripped further.
				             StringTokenizer str = new StringTokenizer(d,"[");
				             int len = str.countTokens();
				             if (len == 1 || len == 2) {
				             // code number is tokenized
				             // remove braces
				             d = str.nextToken();
				             StringTokenizer str2 = new StringTokenizer(d,"]");
				             if (len == 1)
				             d = str2.nextToken();
				             }
				         year.add(d);
			}

				// Matches the schoolYear default; a saved preference may replace the selection
				// below.
				year.select("0304");
				year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR:");
			yeare.setForeground(yellowColor);
			yeare.setPreferredSize(new Dimension(120, 15));
			year.setBounds(150,10,150,15);
			panel.add(yeare);
			panel.add(year);
			Choice distFromC = new Choice();
				distFromC.setBackground(yellowColor);
			Choice distToC= new Choice();
				distToC.setBackground(yellowColor);
			Choice scFromC= new Choice();
				scFromC.setBackground(yellowColor);
			Choice scToC= new Choice();
				scToC.setBackground(yellowColor);

			// With pk Y and any school other than 700, all four range choices hold only the user's
			// own district and school.
			if (hasKP && !schoolNumberS.equals("700")) {
			distFromC.removeAll();
			distToC.removeAll();
			scFromC.removeAll();
			scToC.removeAll();
			distFromC.add(schoolDistrictS);
			distFromC.select(schoolDistrictS);
			distToC.add(schoolDistrictS);
			distToC.select(schoolDistrictS);
			scFromC.add(schoolNumberS);
			scFromC.select(schoolNumberS);
			scToC.add(schoolNumberS);
			scToC.select(schoolNumberS);
		} else {
			// Otherwise the From choices start with a blank entry, followed by every district; 999
			// is appended to the To choice and selected as the default upper bound.
			distFromC.add(" ");
			int lenght;
			int len;
			// lenght is the last index; for an empty list it is -1 and no district is added.
			if (districtVectorV.size() ==1) {lenght = 0;}
				else {lenght = districtVectorV.size()-1;}
			for(int i = 0; i<=lenght; i++) {

				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d,"[");
				len = str.countTokens();
				if (len == 1 || len == 2) {
				             // code number is tokenized
				             // remove braces
				             d = str.nextToken();
				             StringTokenizer str2 = new StringTokenizer(d,"]");
				             if (len == 1)
				             d = str2.nextToken();
				             }
				distToC.add(d);
				distFromC.add(d);
				}
			distToC.add("999");
			distToC.select("999");
			scFromC.add(" ");
			// Sites are added the same way, but brackets are stripped only when the first split
			// yields a single token; 999 ends the To list.
			for(int j = 0; j<siteVectorV.size(); j++) {

				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p,"[");
				len = str3.countTokens();
					if (len == 1 ) {
				             // code number is tokenized
				             // remove braces
				             p = str3.nextToken();
				             StringTokenizer str4 = new StringTokenizer(p,"]");
				             if (len == 1)
				             p = str4.nextToken();
				             }
				scToC.add(p);
				scFromC.add(p);
				}
			scToC.add("999");
			scToC.select("999");

			}

			// These listeners write the range fields as soon as a choice changes, before Ok is
			// pressed, and Cancel does not undo those writes.
			scFromC.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                      scFROM = e.getItem().toString();
                      }
                      });
                    scToC.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                      scTO  = e.getItem().toString();
                      }
                      });
                     distFromC.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                      DistFROM = e.getItem().toString();
                      }
                      });
                    distToC.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                      DistTO  = e.getItem().toString();
                      }
                      });
			JLabel dis =  new JLabel("DISTRICT: ");
			dis.setForeground(yellowColor);
			dis.setPreferredSize(new Dimension(120, 15));
			distFromC.setBounds(150,10,150,15);
			panel2.add(dis);
			panel2.add(distFromC);
			JLabel to = new JLabel ("  TO:  ");
			to.setForeground(yellowColor);
			to.setPreferredSize(new Dimension(40, 15));
			distToC.setBounds(150,10,150,15);
			panel2.add(to);
			panel2.add(distToC);
			JLabel school =  new JLabel("SCHOOL: ");
			school.setForeground(yellowColor);
			school.setPreferredSize(new Dimension(120, 15));
			scFromC.setBounds(150,10,150,15);
			panel3.add(school);
			panel3.add(scFromC);
			JLabel to2 = new JLabel ("  TO:  ");
			to2.setForeground(yellowColor);
			to2.setPreferredSize(new Dimension(40, 15));
			scToC.setBounds(150,10,150,15);
			panel3.add(to2);
			panel3.add(scToC);

			JLabel include = new JLabel("INCLUDE:");
			include.setForeground(yellowColor);
			panel6.setLayout(new FlowLayout(FlowLayout.LEFT));
			include.setPreferredSize(new Dimension(120,15));
			panel6.add(include);
			// ALL starts selected, so both gender flags are cleared to match.
			JRadioButton all = new JRadioButton("ALL", true);
			maleFlag=femaleFlag=false;
			JRadioButton male = new JRadioButton("MALES");
			JRadioButton female = new JRadioButton("FEMALES");
			all.setBackground(panelbg);
			male.setBackground(panelbg);
			female.setBackground(panelbg);
			all.addActionListener(new ActionListener() {
     				public void actionPerformed(ActionEvent e)
     					{
     				allFlag=true;
     				maleFlag=femaleFlag=false;
						}
    		});
    		male.addActionListener(new ActionListener() {
     				public void actionPerformed(ActionEvent e)
     					{
     				maleFlag=true;
     				femaleFlag=allFlag=false;
						}
    		});
			female.addActionListener(new ActionListener() {
     				public void actionPerformed(ActionEvent e)
     					{
     				femaleFlag=true;
     				allFlag=maleFlag=false;
						}
    		});
			// The button group keeps the three gender options exclusive, and each action listener
			// sets its own flag and clears the other two.
			ButtonGroup group1 = new ButtonGroup();
			group1.add(all);
			group1.add(male);
			group1.add(female);
			all.setPreferredSize(new Dimension(50, 15));
			male.setPreferredSize(new Dimension(80, 15));
			female.setPreferredSize(new Dimension(80, 15));
			panel6.add(all);
			panel6.add(male);
			panel6.add(female);

			JLabel grad =  new JLabel("INCLUDE GRADES: ");
			grad.setForeground(yellowColor);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
			grad.setPreferredSize(new Dimension(120, 15));
			panel4.add(grad);
			// Grade choices include a blank and -1 ahead of 00 to 12; the defaults are -1 to 12.
			String [] trans = {"","-1", "00", "01","02","03","04","05","06", "07","08","09","10","11","12"};
			Choice gradeFrom = new Choice();
			gradeFrom.setBackground(yellowColor);
			for (int s =0; s<trans.length;s++)
				gradeFrom.addItem(trans[s]);
			gradeFrom.select("-1");
			Choice gradeTo = new Choice();
			for (int s =0; s<trans.length;s++)
				gradeTo.addItem(trans[s]);
			gradeTo.select("12");
			gradeTo.setBackground(yellowColor);
			gradeFrom.setBounds(150,10,150,15);
			panel4.add(gradeFrom);
			JLabel to7 = new JLabel ("  TO:  ");
			to7.setForeground(yellowColor);
			to7.setPreferredSize(new Dimension(40, 15));
			panel4.add(to7);
			gradeTo.setBounds(150,10,150,15);
			panel4.add(gradeTo);

			JLabel enthnic =  new JLabel("BY ETHNIC: ");
			enthnic.setForeground(yellowColor);
			enthn = new Choice();
			enthn.setBackground(yellowColor);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
			enthnic.setPreferredSize(new Dimension(120, 15));
			// The Choice built above is replaced by the list from ComboLoaderC; each entry is
			// added exactly as its text is returned.
			enthn = ComboLoaderC("ethnic");

			panel5.add(enthnic);
			panel5.add(enthn);


			// Repeats the lock on the From choices after the lists are complete.
			if (hasKP && !schoolNumberS.equals("700")) {
				distFromC.removeAll();
				scFromC.removeAll();
				distFromC.add(schoolDistrictS);
				distFromC.select(schoolDistrictS);
				scFromC.add(schoolNumberS);
				scFromC.select(schoolNumberS);
			}

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);


			    // Restores the last saved selections. All loads share one try, so a failure
			    // part-way leaves the earlier ones in place before the catch selects the first
			    // entry of every choice.
			    try {

				    	DistTO = this.Preference.getPreference("DistTO").trim();
				    	distToC.select(DistTO);
				    	DistFROM = this.Preference.getPreference("DistFROM").trim();
				    	distFromC.select(DistFROM);
				    	scTO = this.Preference.getPreference("scTO").trim();
				    	scToC.select(scTO);
				    	scFROM = this.Preference.getPreference("scFROM").trim();
				    	scFromC.select(scFROM);
				    	String yea = this.Preference.getPreference("year").trim();
				    	            			    	    year.select(yea);
				    	    String gra = this.Preference.getPreference("gra").trim();
				    	            			    	    System.out.println("grad" + gra);
				    	    gradeTo.select(gra);
				    	    String gra2 = this.Preference.getPreference("gra2").trim();
				    	            			    	    System.out.println("grad" + gra2);
				    	    gradeFrom.select(gra2);


		    	}
		    	catch (Exception ie) {
	    	        System.out.println("preferences not found, they may need to be set");
	    	        // Fallback when the preferences are missing: the first entry of each choice,
	    	        // which is the blank entry for the unlocked range and grade choices.
	    	        try {
	    	        distToC.select(0);
				    	distFromC.select(0);
				    	scToC.select(0);
				    	scFromC.select(0);
				    	year.select(0);
				    	gradeTo.select(0);
				    	gradeFrom.select(0);
				    	}

	    	        catch (Exception e) {
    	        System.out.println("problem while setting defaults for when the preferences are not found");
    	        e.printStackTrace();
    	        }


	    }

			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.addActionListener(new ActionListener() {
     				public void actionPerformed(ActionEvent e)
     					{
     					    DistFROM = distFromC.getSelectedItem();
         					DistTO =  distToC.getSelectedItem();
         					scTO = scToC.getSelectedItem();
         					scFROM = scFromC.getSelectedItem();
         					// Values are trimmed before they are stored, so the queries compare
         					// grades without padding.
         					gradeFROM = gradeFrom.getSelectedItem().toString().trim();
         					gradeTO = gradeTo.getSelectedItem().toString().trim();
         					ent = enthn.getSelectedItem().toString().trim();
         					schoolYear = year.getSelectedItem().toString().trim();
         					// Builds the print subtitle. Example: males only, no ethnic code,
         					// grades -1 to 12 gives " Males Only  Grades -1 to 12"; equal bounds
         					// give a single " Grade: " part.
         					subtitle="";
         					if(maleFlag)subtitle+=" Males Only ";
         					if(femaleFlag)subtitle+=" Females Only ";
         					if(!ent.equals(""))subtitle+=" Ethnic: "+ent.substring(0,1);
         					if(gradeFROM.equals(gradeTO))subtitle+=" Grade: "+gradeFROM;
         					else subtitle+=" Grades "+gradeFROM+" to "+gradeTO;

         					try {
	    	        // The seven values are saved under fixed keys that the loading block above
	    	        // reads back; a failure is printed and the report still runs.
	    	        Preference.setPreference("DistTO", DistTO);
				    	Preference.setPreference("DistFROM", DistFROM);
				    	Preference.setPreference("scTO", scTO);
				    	Preference.setPreference("scFROM", scFROM);
				    	Preference.setPreference("year", schoolYear);
				    	Preference.setPreference("gra", gradeTO);
				    	Preference.setPreference("gra2", gradeFROM);
	    	            }
	    	            catch (Exception ie) {
	    	        System.out.println("preferences not set properly");
	    	        ie.printStackTrace();
	    	      }
         					// Closes the instructions box and the setup dialog before the report
         					// query starts.
         					setupDial2.dispose();
         					setupDial.dispose();
					    	// codeList runs inside this handler, so the progress window and the
					    	// rebuilt main table appear after the dialogs close.
					    	codeList();
						}
    		});
			// Cancel only closes the dialog; when reached from the Setup button, the main table
			// stays blank.
			cancel.addActionListener(new ActionListener() {
     				public void actionPerformed(ActionEvent e)
     					{
						setupDial.dispose();
					}
				});

			southPanel.add(okay);
			southPanel.add(cancel);
			tempCon.add(panel);
			tempCon.add(panel2);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel5);
			tempCon.add(panel6);
			tempCon.add(southPanel);

	tempCon.setBackground(panelbg);
	// Fixed position and size; show() blocks because the dialog is modal.
	setupDial.setBounds(300, 100, 400, 300);
	setupDial.show();

		}
		catch(Exception setupEx)
		{  System.out.println("in 'setup', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the setup screen. \n 23Error: " + setupEx, true);
		}
                }


/**
 * Returns the trimmed spname of the sponsor row whose spschool equals scFROM. It falls back to
 * scFROM itself when there is no row, the name is blank or the lookup fails.
 */
public String getSite()
        {
        ResultSet tmpRS = null;
        String siteName;
        String query = "Select spname from sponsor where spschool = '"+sqlText(scFROM)+"'";
         try {
             tmpRS=dlink.executeQuery(query,false);
            }
                  catch (Exception io) {
                  	System.out.println(query);
                  	System.out.println("Error at : "+io);
                  }
        try {
             // When the query threw, tmpRS is null, and the exception raised here lands in the
             // catch below, which also falls back to scFROM.
             if(tmpRS.first())
             {
             		siteName = tmpRS.getString("spname");
             		siteName = siteName.trim();
             	}else siteName = scFROM;
             }
         	catch(Exception ei)
 	 	{
 	 		System.out.println("site name");
 	 		siteName = scFROM;
 	 	}
 	 	if(siteName.equals(""))
 	 		siteName = scFROM;
                return siteName;
        }
        /**
         * Reads the distinct non-null district numbers from sponsor into districtVectorV; with no
         * rows, getStus returns null and the list is empty.
         */
        public void District () {
	String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
	ResultSet tmpRS = getStus(queryS);
	districtVectorV = createDistrictList(tmpRS);
}

	/**
	 * Same for school numbers into siteVectorV; the list is not narrowed by district.
	 */
	public void Site () {
	String queryS = "select distinct spschool from sponsor where spschool is not null";
	ResultSet tmpRS = getStus(queryS);
	siteVectorV = createSiteList(tmpRS);
}
  // builds the list of district numbers offered in the setup dialog
  Vector createDistrictList(ResultSet stusRS)
  {
    //the table information is returned in a vector which contains smaller vectors made from the resultSet
    Vector returnV = new Vector(1, 1);
    try
    {
       // A null set, from a failed query or from getStus finding no rows, gives an empty list.
       if (stusRS == null) return returnV;
       else
       {
        try
        {
           // first() is tried in its own block, so a set that cannot move back to the first row
           // gives an empty list plus a printed message.
           stusRS.first();
        }
        catch(Exception convertFirstEx)
        {
            System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV;
        }
        if (stusRS.first())
        {
	  	// Each district becomes a one-element Vector, with null read as an empty string; setup
	  	// later unwraps the bracketed toString of each entry.
	  	do
  		{
    		Vector colsV = new Vector(1,1);
    		String dist = stusRS.getString("spdistrict");
		if(dist==null)dist="";
		dist=dist.trim();
		colsV = new Vector(1,1);
		colsV.addElement(dist);
    		returnV.addElement(colsV);
  		}
  		while (stusRS.next());
       }
       }
}
    catch(Exception convertRSEx)
    {
       System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
       myDialog = new showDialog(getContentPane(),"Unable to convert districts numbers. 4Error: " + convertRSEx, true);
    }
    return returnV;

  }
  // builds the list of school numbers offered in the setup dialog
  Vector createSiteList(ResultSet stusRS)
  {
    //the table information is returned in a vector which contains smaller vectors made from the resultSet
    Vector returnV = new Vector(1, 1);
    try
    {
       // Same null handling as createDistrictList.
       if (stusRS == null) return returnV;
       else
       {
        try
        {
           stusRS.first();
        }
        catch(Exception convertFirstEx)
        {
            System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV;
        }
        if (stusRS.first())
        {
	  	// Each school number becomes a one-element Vector, trimmed, with null read as an empty
	  	// string.
	  	do
  		{
    		Vector colsV = new Vector(1,1);
    		String site = stusRS.getString("spschool");
		if(site==null)site="";
		site=site.trim();
		colsV = new Vector(1,1);
		colsV.addElement(site);
    		returnV.addElement(colsV);
  		}
  		while (stusRS.next());
       }
       }
}
    catch(Exception convertRSEx)
    {
       System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
       myDialog = new showDialog(getContentPane(),"Unable to convert school numbers. 6Error: " + convertRSEx, true);
    }
    return returnV;
  }
  //creates the buttons on the button panel and their listeners
  public void setButtons() {
        // Creates the five buttons in their display order: Print, Setup, Quit, Help, Terms. Each
        // one also gets this frame as a mouse listener, whose handlers are empty.
        printB = new PAMSButton("          Print              ", "Print Table");
        setupB = new PAMSButton("            Setup            ", "Change setup options");
        quitB = new PAMSButton("            Quit            ", "Quit this program");
        helpB = new PAMSButton("            Help            ", "Get help for this program");
        termsB = new PAMSButton("            Terms            ", "Display terms of use");

        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);

        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        setupB.addMouseListener(this);
        setupB.addActionListener(new ActionListener() {
            //Self-listener
            public void actionPerformed(ActionEvent e) {
               // Clears the report, closes the instructions box or student dialog if present and
               // reopens setup. The table stays blank if setup is cancelled.
               createBlankTable(0);
                   try
                   {   setupDial2.dispose();
                   }
                   catch(Exception io)
                   {
                   }
		        try {
		        	setup();
                                }
                   catch (Exception ioe) {
                           System.out.println("CreateBlankTable Error: "+ioe);
                   }
            }
        });
        quitB.addMouseListener(this);
        quitB.addActionListener(new ActionListener() {
            //Self-listener
            public void actionPerformed(ActionEvent e) {
                // Quit hides and disposes only this frame.
                thisFrame.setVisible(false);
                thisFrame.dispose();

            }
        });

        printB.addMouseListener(this);
        printB.addActionListener(new ActionListener() {
            //Self-listener
            public void actionPerformed(ActionEvent e) {
                // Prints the main table with its headers, the site name and the current subtitle;
                // the 1 selects the main-table layout, and 2 and 3 are used for the detail and
                // student tables.
                new cmPrintDetail(myTable,myTblHeadersV,getSite(),"Call List Report",1,subtitle);
            }
        });
         helpB.addMouseListener(this);
              helpB.addActionListener(new ActionListener() {
              //Self-listener
              public void actionPerformed(ActionEvent e) {
                  try {
                      // Shows the wait cursor while the help screen is created.
                      setCursor(new Cursor(Cursor.WAIT_CURSOR));
                      ApplicationHelpScreen MDS_dialog = new ApplicationHelpScreen("helpstGraduate");
                      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                  }
                  catch(Exception helpEx) {
                      myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: "+helpEx, true);
                      System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                      System.out.println("Unable to show the help program");
                  }
              }
         });
         termsB.addMouseListener(this);
         termsB.addActionListener(new ActionListener() {
              //Self-listener
             public void actionPerformed(ActionEvent e) {
                 try
                 {
                     setCursor(new Cursor(Cursor.WAIT_CURSOR));
                     // Shows the terms of use; a failure is reported in a message box.
                     miscDoTerms doIt = new miscDoTerms();
                     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
                catch(Exception termsEx)
                {
                    myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
                    System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
             }
        });

        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Uses screenWidth, which jbInit sets before calling this method.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50 ));
    }
    /**
     * Counts messages grouped by date, school and arena over the full district and school ranges,
     * then replaces the main table with the rows callList derives. Every filter field must already
     * be set by Ok in setup.
     */
    void codeList(){
showProcessingMsg();
   			processLabel.setText(" Collecting Call List");
   			processPanel2.repaint();
			// Joins messenger to stu0001 the same way as showArena, so the counts in a main-table
			// cell add up to the Total in its breakdown dialog when the filters match.
			String query =  "Select count(*), smschool, smrecdate, smarena  from messenger, stu0001";
			query += " where smdistrict >= '"+sqlText(DistFROM)+"' and stdistrict<= '"+sqlText(DistTO)+"' ";
			query += " and smschool >='"+sqlText(scFROM)+"' and smschool <= '"+sqlText(scTO)+"' and smyear = '";
			query +=sqlText(schoolYear)+"' and smschool = stschool and stsidno = smsidno and smyear = ";
			query +=" styear and stdistrict = smdistrict ";
			// Same grade rule as showArena: a -1 lower bound is matched exactly, and the rest runs
			// from 00.
			if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) query+=  " and (stgrade = '"+sqlText(gradeFROM)+"'" +" or stgrade >='00' and stgrade <='"+sqlText(gradeTO)+"')";
			else query+=  " and stgrade >='"+sqlText(gradeFROM)+"' and stgrade <= '"+sqlText(gradeTO)+"' ";
			if(!ent.equals("")){
				ent=ent.trim();
				ent=ent.substring(0,1);
				query+=" and stethnic ='"+sqlText(ent)+"'";
				}
			if(maleFlag)query+=" and stgender = 'M'";
			else if(femaleFlag)query+=" and stgender = 'F'";
			// One result row per date, school and arena, with its count.
			query+=" group by smrecdate, smschool, smarena ";
                        processPanel2.repaint();
			// Sets the bar to 2 out of its default 500 to show the query has started.
			pbar.setValue(2);
			// This code runs on the event thread inside a button handler, so a queued repaint
			// would not be drawn until it returns; painting through getGraphics draws the bar at
			// once.
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			ResultSet tmpRS = getStus(query);
			// The query's progress window closes here; callList opens its own for the row loop.
			processDialog.dispose();
			Vector callV = callList(tmpRS);
			createEditableTable(callV);
    }

     /**
      * Folds rows of count, school, date and arena into one table row per school and date, with
      * the seven arena counts in header order and an empty string for zero. It expects rows of the
      * same school and date to be next to each other in the set, and it adds a fully blank row
      * whenever the date changes.
      */
     Vector callList(ResultSet stusRS) {
    //the table information is returned in a vector which contains smaller vectors made from the resultSet
    Vector returnV = new Vector(1, 1);
    try
    {
       if (stusRS == null) return returnV;
       else
       {
        try
        {
           stusRS.first();
        }
        catch(Exception convertFirstEx)
        {
            System.out.println("Error 38: in 'callList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV;
        }
        if (stusRS.first())
        {
        		boolean skip=false;
        		String NEXTdate="";
        		String count;
        		// Counters in header order: 0 GR, 1 AT, 2 DI, 3 EV, 4 HE, 5 SE, 6 for any other
        		// arena.
        		int codes[] = {0,0,0,0,0,0,0};
        		String school;
        		String date;
        		String arena;
        		showProcessingMsg();
			// Moving to the last row gives the row count for the progress bar, and the cursor then
			// goes back to the first row.
			stusRS.last();
			int rows=stusRS.getRow();
                         pbar.setMaximum(rows);
			int procCounter=1;
			stusRS.first();
	  	do
  		{
			processLabel.setText(" Processing record "+procCounter+" of "+rows);
                         processPanel2.repaint();
			pbar.setValue(procCounter);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			procCounter++;
			skip=false;
    		Vector colsV = new Vector(1,1);
    		 school = stusRS.getString("smschool");
		// A null value becomes an empty string before trimming, so the comparisons below never see
		// null.
		if(school==null||school=="")school="";
		school=school.trim();
		 count = stusRS.getString("count");
		if(count==null||count=="")count="";
		count=count.trim();
		 arena = stusRS.getString("smarena");
		if(arena==null||arena=="")arena="";
		arena=arena.trim();
		// The count goes to its arena's counter; any arena outside the six named ones goes to
		// index 6, which is the OT column. A count that does not parse ends the loop in the outer
		// catch.
		if(arena.equals("GR")) codes[0]=Integer.parseInt(count);
		else if(arena.equals("AT")) codes[1]=Integer.parseInt(count);
		else if(arena.equals("DI")) codes[2]=Integer.parseInt(count);
		else if(arena.equals("EV")) codes[3]=Integer.parseInt(count);
		else if(arena.equals("HE")) codes[4]=Integer.parseInt(count);
		else if(arena.equals("SE")) codes[5]=Integer.parseInt(count);
		else codes[6]=Integer.parseInt(count);

                date = stusRS.getString("smrecdate");
		if(date==null||date=="")date="";
		date=date.trim();
		// Looks one row ahead. If the next row has the same school and date, the line is not
		// written yet. On the last row next() fails and the catch sets skip, so that line is
		// written after the loop.
		try{stusRS.next();
			String NEXTschool = stusRS.getString("smschool");
			if(NEXTschool==null||NEXTschool=="")NEXTschool="";
			NEXTschool=NEXTschool.trim();
			NEXTdate = stusRS.getString("smrecdate");
			if(NEXTdate==null||NEXTdate=="")NEXTdate="";
			NEXTdate=NEXTdate.trim();
			if(school.equals(NEXTschool)&&date.equals(NEXTdate)) skip=true;
			stusRS.previous();
		}
		catch(Exception lastRec){
			System.out.println("Last Record");
			skip=true;
		}
		// Writes the collected counts when the next row starts a new school or date, then resets
		// the counters. Example: rows (700, d, GR, 5), (700, d, AT, 3), (701, d, GR, 2) give 700
		// with GR 5 and AT 3 when the second row is read; the third row is the last, so 701 with
		// GR 2 is written after the loop.
		if(!skip)
		{

				colsV = new Vector(1,1);
    				colsV.addElement(school);
    				colsV.addElement(date);
    				if(codes[0]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[0]));
    				if(codes[1]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[1]));
    				if(codes[2]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[2]));
    				if(codes[3]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[3]));
    				if(codes[4]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[4]));
    				if(codes[5]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[5]));
    				if(codes[6]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[6]));
    				returnV.addElement(colsV);
    				codes[0]=0;
    				codes[1]=0;
    				codes[2]=0;
    				codes[3]=0;
    				codes[4]=0;
    				codes[5]=0;
    				codes[6]=0;
    				}
    				// A blank row separates dates. On the last row the look-ahead fails, so
    				// NEXTdate keeps the value from the row before.
    				if(!date.equals(NEXTdate))
    				{
    				colsV = new Vector(1,1);
    				colsV.addElement("");
    				colsV.addElement("");
    				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement("");
				returnV.addElement(colsV);
    				}
    		 }
                 while (stusRS.next());
                 // The last iteration always skips, so the final school and date are written here
                 // from the counters still held.
                 Vector colsV = new Vector(1,1);
                 colsV.addElement(school);
                 colsV.addElement(date);
                 if(codes[0]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[0]));
    				if(codes[1]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[1]));
    				if(codes[2]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[2]));
    				if(codes[3]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[3]));
    				if(codes[4]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[4]));
    				if(codes[5]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[5]));
    				if(codes[6]==0)colsV.add("");
    				else colsV.addElement(String.valueOf(codes[6]));
    				returnV.addElement(colsV);
                 // Closes the progress window opened at the top of the loop.
                 processDialog.dispose();
                 }
			return returnV;
       }
    }

    catch(Exception convertRSEx)
    {
       // A conversion failure is printed and shown in a message box, and the rows gathered so far
       // are returned.
       System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
       myDialog = new showDialog(getContentPane(),"Unable to convert funds information. 3Error: " + convertRSEx, true);
    }
    return returnV;

  }

     /**
      * Turns the code and message counts from showArena into rows of code, count, description and
      * message, adding the counts into a total, and appends a blank row and a Total row. With no
      * rows it returns an empty list, and no footer is added.
      */
     Vector detailArena(ResultSet stusRS,String school, String arena) {
    //the table information is returned in a vector which contains smaller vectors made from the resultSet
    Vector returnV = new Vector(1, 1);
    try
    {
       if (stusRS == null) return returnV;
       else
       {
        try
        {
           stusRS.first();
        }
        catch(Exception convertFirstEx)
        {
            System.out.println("Error 38: in 'callList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV;
        }
        if (stusRS.first())
        {
        		String count;
        		String query;
        		String desc;
        		String code;
        		String message;
			int total=0;
        		showProcessingMsg();
			stusRS.last();
			int rows=stusRS.getRow();
                         pbar.setMaximum(rows);
			int procCounter=1;
			stusRS.first();
	  	do
  		{
			processLabel.setText(" Processing record "+procCounter+" of "+rows);
                         processPanel2.repaint();
			pbar.setValue(procCounter);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			procCounter++;
    		Vector colsV = new Vector(1,1);
    		 code = stusRS.getString("smcode");
		if(code==null||code=="")code="";
		code=code.trim();
		 count = stusRS.getString("count");
		if(count==null||count=="")count="";
		count=count.trim();
		// Example: counts of 4 and 6 give a Total row of 10.
		total+=Integer.parseInt(count);
		message = stusRS.getString("smmessage");
		if(message==null||message=="")message="";
		message=message.trim();

		// The description is taken from coremessage for this code where the school matches or is
		// null or blank, narrowed by the same arena rule as the count query.
		query = "Select cmdescription from coremessage where ";
		query+=" cmcode = '"+sqlText(code)+"' and (cmschool = '"+sqlText(school)+"' or ";
		query+=" cmschool is null or cmschool = '' )";
		if(!arena.equals("ALL"))
		{
			if(arena.equals("OTHER")) query+=" and cmarena not in ('GR','AT','DI','SE','HE','EV')";
			else query+=" and cmarena = '"+sqlText(arena)+"' ";
		}
		ResultSet tmp=getStus(query);
		// With no match getStus returns null, first() throws and the description becomes NO
		// DESCRIPTION; when several rows match, the first one is used.
		try{	tmp.first();
			desc = tmp.getString("cmdescription");
			if(desc==null||desc=="")desc="";
			desc=desc.trim();
		}
		catch(Exception ei){
			System.out.println("No code found. Error 99: "+ei);
			desc="NO DESCRIPTION";
		}

				colsV = new Vector(1,1);
    				colsV.addElement(code);
    				colsV.addElement(count);
    				colsV.addElement(desc);
    				colsV.addElement(message);
    				returnV.addElement(colsV);
    		 }
                 while (stusRS.next());

                 // The footer is a blank row followed by Total, with the sum in the count column.
                 processDialog.dispose();
    		 Vector colsV = new Vector(1,1);
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 returnV.addElement(colsV);
                 colsV = new Vector(1,1);
                 colsV.addElement("Total");
                 colsV.addElement(String.valueOf(total));
                 colsV.addElement("");
                 colsV.addElement("");
                 returnV.addElement(colsV);
                 }
			return returnV;
       }
    }

    catch(Exception convertRSEx)
    {
       System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
       myDialog = new showDialog(getContentPane(),"Unable to convert funds information. 3Error: " + convertRSEx, true);
    }
    return returnV;

  }

  /**
   * Turns student rows into table rows of number, name, grade, gender, ethnic code and user, then
   * appends a blank row and a total row. With no rows it returns an empty list.
   */
  Vector detailStudent(ResultSet stusRS) {
    //the table information is returned in a vector which contains smaller vectors made from the resultSet
    Vector returnV = new Vector(1, 1);
    try
    {
       if (stusRS == null) return returnV;
       else
       {
        try
        {
           stusRS.first();
        }
        catch(Exception convertFirstEx)
        {
            System.out.println("Error 37: in 'studentList', exception convertFirstEx is:  " + convertFirstEx);
            return returnV;
        }
        if (stusRS.first())
        {

        		showProcessingMsg();
			stusRS.last();
			int rows=stusRS.getRow();
                         pbar.setMaximum(rows);
			int procCounter=1;
			stusRS.first();
	  	do
  		{
			processLabel.setText(" Processing record "+procCounter+" of "+rows);
                         processPanel2.repaint();
			pbar.setValue(procCounter);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			procCounter++;
    		Vector colsV = new Vector(1,1);
    		String sidno = stusRS.getString("stsidno");
		if(sidno==null||sidno=="")sidno="";
		sidno=sidno.trim();
		String fname = stusRS.getString("stfname");
		if(fname==null||fname=="")fname="";
		fname=fname.trim();
		String lname = stusRS.getString("stlname");
		if(lname==null||lname=="")lname="";
		lname=lname.trim();
		String midname = stusRS.getString("stmidname");
		if(midname==null||midname=="")midname="";
		midname=midname.trim();
		// Only the first letter of the middle name is kept.
		if(!midname.equals("")) midname = midname.substring(0,1);
		String grade = stusRS.getString("stgrade");
		if(grade==null||grade=="")grade="";
		grade=grade.trim();
		String gender = stusRS.getString("stgender");
		if(gender==null||gender=="")gender="";
		gender=gender.trim();
		String ethnic = stusRS.getString("stethnic");
		if(ethnic==null||ethnic=="")ethnic="";
		ethnic=ethnic.trim();
		String user = stusRS.getString("smusername");
		if(user==null||user=="")user="";
		user=user.trim();


				colsV = new Vector(1,1);
    				colsV.addElement(sidno);
    				// The name is last, first and middle initial separated by spaces. Example:
    				// Smith, Jo, Marie gives "Smith Jo M".
    				colsV.addElement(lname+" "+fname+" "+midname);
    				colsV.addElement(grade);
    				colsV.addElement(gender);
				colsV.addElement(ethnic);
    				colsV.addElement(user);
    				returnV.addElement(colsV);
    				}
                 while (stusRS.next());
                 processDialog.dispose();
    		 Vector colsV = new Vector(1,1);
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 colsV.addElement("");
    		 returnV.addElement(colsV);
                 colsV = new Vector(1,1);
                 colsV.addElement("");
                 // The total is the row count from stusRS.last(). Example: three students give
                 // "Total 3" in the name column.
                 String total="Total "+String.valueOf(rows);
                 colsV.addElement(total);
                 colsV.addElement("");
                 colsV.addElement("");
                 colsV.addElement("");
                 colsV.addElement("");
                 returnV.addElement(colsV);
                 }
			return returnV;
       }
    }

    catch(Exception convertRSEx)
    {
       System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
       myDialog = new showDialog(getContentPane(),"Unable to convert funds information. 3Error: " + convertRSEx, true);
    }
    return returnV;

  }
  /**
   * Shows the non-modal instructions box at the left edge in setupDial2, then opens setup. Ok in
   * setup or the Setup button later disposes the box.
   */
  void instruction() throws IOException
  {
  try {
  			setupDial2 = new JDialog(this,"FAQ Box", false);
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
				tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
			panel9.setLayout(new GridLayout(12, 1));
			JLabel rules =  new JLabel(" THIS PROGRAM CREATES A DETAIL REPORT ");
			JLabel rules1 =  new JLabel(" OF CALLS CREATED.    ");

			JLabel rules3 =  new JLabel(" THE REPORT WILL COUNT TOTAL CALLS   ");
			JLabel rules4 =  new JLabel(" SENT BY ARENA BROKEN DOWN BY DAY BY ");
			JLabel rules5 =  new JLabel(" SCHOOL. ");
			JLabel rules6 =  new JLabel(" YOU MAY CLICK A CELL TO GET A DETAIL");
			JLabel rules7 =  new JLabel(" LIST OF WHAT CODES WHERE SENT FROM ");
			JLabel rules8 =  new JLabel(" EACH ARENA.");
			JLabel rules9 =  new JLabel(" ON THE ARENA LIST YOU MAY SELECT A CODE ");
			JLabel rules10 =  new JLabel(" TO SEE THE LIST OF STUDENTS THAT MAKE");
			JLabel rules11 =  new JLabel(" UP THAT CODE CALL LIST.");
			JLabel rules12 =  new JLabel(" ");
			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			rules8.setForeground(yellowColor);
			rules9.setForeground(yellowColor);
			rules10.setForeground(yellowColor);
			rules11.setForeground(yellowColor);
			rules12.setForeground(yellowColor);
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7);
			panel9.add(rules8);
			panel9.add(rules9);
			panel9.add(rules10);
			panel9.add(rules11);
			panel9.add(rules12);


			tempCon.add(panel9,BorderLayout.CENTER);
	tempCon.setBackground(Color.red);
	setupDial2.setBounds(10, 100, 280, 300);
	setupDial2.show();

	// setup is modal, so this call blocks until the setup dialog closes, with the instructions
	// still visible beside it.
	setup();

		}
		catch(Exception setupEx)
		{  System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx, true);

		}
	}
	/**
	 * Rewrites the text of a date field as month/day/year. Digit-only input is first reordered to
	 * year/month/day, and the text is then passed through GetADate, FormatDate and
	 * MiscFunctions.makeDate.
	 */
	public void showDate(JTextField datetxt, int ss)
        {
        int setMonth,setDay,setYear;
        String year,month,day,dates;
        String curDateStr = datetxt.getText();
        boolean dateCheck = false;
     // Example: "091503" becomes "03/09/15".
     if (curDateStr.length()==6){
						month = curDateStr.substring(0,2);
						day = curDateStr.substring(2,4);
						year = curDateStr.substring(4,6);
						curDateStr = year+"/"+month+"/"+day;
						}
			else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
						// Example: "09152003" becomes "2003/09/15"; eight characters that already
						// contain a slash are passed on unchanged.
						month = curDateStr.substring(0,2);
						day = curDateStr.substring(2,4);
						year = curDateStr.substring(4,8);
						curDateStr = year+"/"+month+"/"+day;
						}
			if (curDateStr != null) curDateStr = curDateStr.trim();
				GetADate newDate = new GetADate(curDateStr);
				String newDateStr = newDate.UsersInputDate;
				if (newDateStr == null) newDateStr="";
				FormatDate fd = new FormatDate(newDateStr);
				String formDateStr = fd.returnFormattedDate;
				String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
				// The result of makeDate is split on slashes as year, month and day and rejoined
				// as month/day/year. Example: "2003/09/15" becomes "09/15/2003".
				StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
					year = datefix.nextToken();
					month = datefix.nextToken();
					dates = month+"/"+datefix.nextToken()+"/"+year;
					finDateStr=dates;
				if (dateCheck) {
					setMonth = Integer.parseInt(finDateStr.substring(0,2));
					setDay = Integer.parseInt(finDateStr.substring(3,5));
					setYear = Integer.parseInt(finDateStr.substring(6,10));
					int dayWeek;
					Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
					 dayWeek = today.get(Calendar.DAY_OF_WEEK);
					 datetxt.setText(finDateStr);
					 }
				else {
					datetxt.setText(finDateStr);
					}
			}

	/**
	 * In a key-typed event the key code is VK_UNDEFINED, so this reads nothing useful and does
	 * nothing.
	 */
	public void keyTyped(KeyEvent e) {
        int key = e.getKeyCode();
        }
    /**
     * Registered only on the main table. It prints each key code with the column being edited.
     */
    public void keyPressed(KeyEvent e) {
    System.out.println("BOMB "+e.getKeyCode()+" -o- "+myTable.getEditingColumn());
       // Enter is rewritten to Tab in the event, so later handling of this event sees a Tab.
       if(e.getKeyCode() == KeyEvent.VK_ENTER)  e.setKeyCode(KeyEvent.VK_TAB);
    else if(e.getKeyCode() == KeyEvent.VK_QUOTE) {
        //this causes a dialog box to appear
	    	JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
	    	
	    	// The quote key is consumed and rewritten to backspace after the warning.
	    	e.consume();
	    	e.setKeyCode(KeyEvent.VK_BACK_SPACE);
    }
    // only digit keys and backspace are accepted in the code column
    if ((myTable.getEditingColumn() == 4) && ((e.getKeyCode()<KeyEvent.VK_0)||(e.getKeyCode() > KeyEvent.VK_NUMPAD9) || (e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0)) && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE)) {
    	//this causes a dialog box to appear
	    	JOptionPane.showMessageDialog(this, "The code must be a number", "Alter", JOptionPane.WARNING_MESSAGE);
	    	
	    	// While column 4 is edited, only digits, keypad digits and backspace pass. Example: A
	    	// has code 65, above VK_9 (57) and below VK_NUMPAD0 (96), so it is refused and
	    	// rewritten to backspace; keypad 3 (99) passes.
	    	e.consume();
	    	e.setKeyCode(KeyEvent.VK_BACK_SPACE);
    }        
    }
    /**
     * Repeats the same checks on release, so the same key can bring up the warning again.
     */
    public void keyReleased(KeyEvent e) {
        System.out.println("BOMB "+e.getKeyCode()+" -o- "+myTable.getEditingColumn());
           int key = e.getKeyCode();
       if(e.getKeyCode() == KeyEvent.VK_ENTER)  e.setKeyCode(KeyEvent.VK_TAB);
        else if(e.getKeyCode() == KeyEvent.VK_QUOTE) {
	    	JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
	    	e.consume();
	    	e.setKeyCode(KeyEvent.VK_BACK_SPACE);

        }
        if ((myTable.getEditingColumn() == 4) && ((e.getKeyCode()<KeyEvent.VK_0)||(e.getKeyCode() > KeyEvent.VK_NUMPAD9) || (e.getKeyCode() > KeyEvent.VK_9 && e.getKeyCode() < KeyEvent.VK_NUMPAD0)) && (e.getKeyCode() != KeyEvent.VK_BACK_SPACE)) {
    	//this causes a dialog box to appear
	    	JOptionPane.showMessageDialog(this, "The code must be a number", "Alter", JOptionPane.WARNING_MESSAGE);

	    	e.consume();
	    	e.setKeyCode(KeyEvent.VK_BACK_SPACE);
        }    
        }
	/**
	 * Opens a non-modal window with a label and a progress bar whose maximum starts at 500;
	 * callers set the maximum to their row count and dispose processDialog when done. Each call
	 * replaces the fields, so only the most recent window can be updated or closed.
	 */
	private void showProcessingMsg() {
	    processDialog = new JDialog(this, "Records", false);

	    Container tempCon = processDialog.getContentPane();
	    tempCon.setLayout(new BorderLayout());
	    processDialog.setSize(300, 100);
	    Dimension frmSize = this.getSize();
	    // setBounds below replaces this centred location and the size, so the window ends at
	    // 200,300 with a size of 400 by 100.
	    processDialog.setLocation((frmSize.width - 300) / 2,
	                         (frmSize.height - 100) / 2);
	    JPanel mainPanel = new JPanel(new BorderLayout());
	    tempCon.add(mainPanel, BorderLayout.CENTER);

	    processPanel = new JPanel(new GridLayout(2, 1));

	    processPanel2 = new JPanel(new GridLayout(1, 4));
	    pbar = new JProgressBar();

	    pbar.setMinimum(0);
	    pbar.setMaximum(500);
	    processLabel = new JLabel();
	    processLabel.setHorizontalTextPosition(JLabel.CENTER);
	    processLabel.setHorizontalAlignment(JLabel.CENTER);
	    processPanel2.add(processLabel);
	    processPanel.add(processPanel2);
	    processPanel.add(pbar);

	    mainPanel.add(processPanel,BorderLayout.CENTER);
	    processDialog.setResizable(false);
	    processDialog.setBounds(200, 300, 400, 100);
	    // This applies to the report frame, not to the progress window; the windowClosing listener
	    // from jbInit still disposes the frame.
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    // setVisible already shows the window; show() is called again on it.
	    processDialog.setVisible(true);
	    processDialog.show();
	}

         /**
          * Today's date as MM/dd/yyyy for the frame title.
          */
         private String getLDate(){
        String repdate=null;
        SimpleDateFormat dateform = new SimpleDateFormat();
      GregorianCalendar realDate = new GregorianCalendar();
      String dateformat = "MM/dd/yyyy";
 String currdate=null;
      dateform.applyPattern(dateformat);
      currdate = dateform.format( realDate.getTime() );
      return currdate;

        }
    //returns version
    private String version() {
        // Fixed version text shown in the frame title.
        String ver = "03.06.09";
        return ver;
    }

    // doubles single quotes so a value stays inside its SQL string literal
    private static String sqlText(String value) {
        // Doubles each single quote so the value stays inside its quoted SQL literal; null is
        // passed back as null. Example: it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }

/**
 * Runs the query through DataLink and returns the set positioned on its first row. It returns null
 * when the query throws, when the set has no rows or when first() fails. Error dialogs are built
 * on setupDial's content pane.
 */
ResultSet getStus(String query) {

	// returns the ResultSet of the query, or null when nothing was found

	ResultSet myRS = null;

	try {
		String newQuery = query;
		try {
                     myRS=dlink.executeQuery(newQuery,false);
                 System.out.println("queryS is: "+newQuery);
			}
		    catch(Exception rsEx){
			System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
			System.out.println("queryS is: "+newQuery);
			return null;
		}

		// checks to see if there are any results returned
		try {
			// first() needs a scrollable set; every reader in this class also moves back and forth
			// with first, last and previous.
			if (myRS.first()) return myRS; // searches for one record
			}
		    catch(Exception processRSEx){
			System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
			String msg = "ERROR - No records were found for:\n\n";
			myDialog = new showDialog(setupDial.getContentPane(), msg, true);
			return null;
		}
	} catch (Exception RSEx) {
		System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
		myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: " + RSEx, true);
		return myRS;
		}
		// Reached only when the set is empty: no dialog is shown and null is returned.
		String msg = "No records were found for:\n\n";
	return null;
	}

       /**
        * Loads a combo box from manualReader and moves the blank entry to the top, selected, so
        * the box starts with no choice made.
        */
       private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
       }
       /**
        * Builds a yellow Choice from manualReader's list for the given code, adding each element's
        * text as it stands and without stripping brackets.
        */
       private Choice ComboLoaderC(String code) {
		Choice tempBox = new Choice();
	        manualReader boxLoader = new manualReader();
	        Vector tem = boxLoader.getVector(code);
	            		for (int i = 0; i <= tem.size()-1; i++) {
	            			             String d = tem.elementAt(i).toString();
	            			             StringTokenizer str = new StringTokenizer(d,"[");
	            			         tempBox.add(d);
	            			
	            			}
	        tempBox.setBackground(yellowColor);
	        return tempBox;
       }
	/**
	 * The column-model and table-model listener methods are required by the implemented interfaces
	 * and have empty bodies.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
    	}
	public void columnMoved(TableColumnModelEvent e){
    	}
	public void columnRemoved(TableColumnModelEvent e) {
    	}
	public void columnAdded(TableColumnModelEvent e){
    	}
	public void columnMarginChanged(ChangeEvent e){
    	}

	public void tableChanged(TableModelEvent e){
    	}

        /**
         * The buttons register this frame as their mouse listener; these handlers are empty, and
         * the buttons act through their action listeners.
         */
        public void mouseClicked(MouseEvent me) {
        }

  public void mousePressed(MouseEvent me) {
  }

  public void mouseReleased(MouseEvent me) {
  }

  public void mouseEntered(MouseEvent me) {
  }

  public void mouseExited(MouseEvent me) {
  }
}
