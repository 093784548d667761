/*
 * Builds a full-screen Swing window that lists grade-12 students for a chosen year, district range
 * and school range. Each table row holds the site, a running number, flags for an HR code, a
 * graduation date and a COA code, two diploma endorsement codes and the student's name.
 * Construction lays out the frame, shows an empty table, then opens a non-modal notes dialog and
 * the modal setup dialog. Pressing Ok there stores the choices in fields and calls codeList, which
 * picks specialList or specialList2 to run the SQL and rebuild the table. The range, year and flag
 * fields are shared state that every query and the print header read, so setup must fill them
 * before a list is built.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedStats;
import pams.misc.miscSpedStatsAcheive;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.sped.seRedExport;
import pams.ui.UIButton;

/**
 * The three listener interfaces are met only by the empty methods near the end of the class. The
 * working behaviour lives in anonymous listeners created in setButtons, setup and
 * createEditableTable.
 */
public class stGraduate extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener {
 
  /**
   * Built in the constructor from master. Every SQL lookup in this class goes through its
   * executeQuery(query, false), either directly or through getStus.
   */
  DataLink dlink = null;
  
  JPanel contentPane;
  Master master;
  Frame thisFrame;
  Container thisPane;
  /**
   * jbInit fills this with eight column titles. setColumnSizes and every row vector built by the
   * list methods assume exactly this count and this order.
   */
  Vector myTblHeadersV = new Vector( 1, 1 );
  JDialog setupDial3;
  /**
   * Reader for named lookup lists. setup takes the school-year choices from it, and skipCodes
   * takes the "admin_actions" list from it.
   */
  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  /**
   * Filled from secadd when master.pk is "Y". setup uses the school and district to lock the range
   * choices to one site.
   */
  String schoolNumberS = ""; 
  String schoolDistrictS = "";    
  String Permit = "";
  String codeName;
  UIButton helpB;
  UIButton printB;
  UIButton setupB;
  UIButton quitB;
  UIButton termsB;
  UIButton exportB;
  Vector code = new Vector( 1,1 );
  JComboBox enthn;
  JComboBox sped;
  Choice year;
  String title2 = "";
  boolean dropF = true;
  boolean attdF = false;
  boolean discF = false;
  boolean typeFlag = false;
  JTextField one1;
  JTextField two;
  JTextField three;
  JTextField four; 
  JTextField five;
  JTextField six; 
  JTextField seven; 
  JTextField eight;
  JTextField nine;
  JTextField ten;
  
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102,153, 153);
  Color pinkColor = new Color(254,82,212);
  Color blueColor = new Color(204, 255, 255); 
  Color white = new Color(255,255,255);
  Color black = new Color(0,0,0);
  Color brightGreen = new Color(0,204,51);
  
  int graphType = 1;
  String SkipCodeNo; 
  String asOfDate;
  String ethnicCode;
  String gradeTO; 
  String gradeFROM;
  JTextField dateToC;
  miscSpedStats myJsped; 
  miscSpedStatsAcheive myJspedAch;
  miscIsJsped isJSped;

  boolean inFlag = true;
  boolean acFlag = false;
  boolean loFlag = false;
  boolean moFlag = false;
  boolean tiFlag = false;
  String homeString;

  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel( new GridLayout(1,1) );
  JPanel myButtonPanel = new JPanel();
  JPanel myDetailPanel = new JPanel();
  JPanel codePanel = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JScrollPane codeScroll = new JScrollPane();
  JScrollPane myDetScroll = new JScrollPane();
  JTable myTable = new JTable();
  JTable codeTable = new JTable();
  JTable myDetail = new JTable();
  String dateFromS, dateToS;
  /**
   * Year code placed in every student, sponsor and calendar query. The Ok handler in setup
   * overwrites it from the year Choice, so this starting value only lasts until Ok is first
   * pressed.
   */
  String schoolYear = "0405";
  String title = "";  
  /**
   * Text of the as-of date field, copied when Ok is pressed. The list queries compare entry and
   * leave dates against it, and the print header shows it.
   */
  String currentDate;
  /**
   * Row and column of the last selected cell. The selection listeners added in createEditableTable
   * keep these up to date; an empty selection leaves them unchanged.
   */
  int pColu = 0;
  int pRow = 0;
  JList attdL;
  private Color[] colorArray = {Color.blue, Color.red, Color.green, Color.yellow,
      Color.orange, Color.magenta, Color.cyan, Color.pink,
      Color.gray, Color.lightGray};

  private boolean DEBUG = true;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  TableSorter tableSorter;
  TableModel model;
  /**
   * Per-row result in specialList2. It is true when isJSped reports the student as sped and not
   * gifted, and false otherwise, including when isJSped is null.
   */
  boolean jspedCode;
  /**
   * Both are set by the checkboxes when Ok is pressed. When false, the list queries drop students
   * carrying a COA code or one of the OL1 to OL6 codes in any of the ten code fields.
   */
  boolean acheiveFlag;
  boolean includeOption = false;

  /**
   * Gender filter from the MALE/FEMALE/ALL radio buttons in setup. At most one is true; both false
   * means no gender clause is added to the query.
   */
  boolean femaleFlag;
  boolean maleFlag;
  /**
   * Set from the IS JSPED INSTALLED checkbox. Together with spedFlag or nonFlag it routes codeList
   * to specialList2, and when true the Ok handler creates isJSped.
   */
  boolean install;
  String race;
  int pastRow = 0, pastColu=0;
  Vector printV = new Vector( 1, 1);
  Vector printV2 = new Vector( 1, 1);
  Vector codeV = new Vector( 1,1 );
  Vector titleV = new Vector( 1,1 );
  boolean spedB = false;
  boolean noneB = false;
  boolean jspedB = false;
  boolean issFlag = true;
  boolean ossFlag = false;
  /**
   * Lists of one-element vectors, filled by District and Site. setup reads them when it builds the
   * district and school range choices.
   */
  Vector districtVectorV;  
  Vector siteVectorV;    
  Vector myDetHeadersV;
  stSpecialTableModel myTblModel;
  stSpecialTableModel myDetModel;
  /**
   * Inclusive bounds of the school and district ranges, compared as strings in the queries. The
   * item listeners write them on each change, and the Ok handler writes them again.
   */
  String scFROM  = "";
  String scTO  = ""; 
  String DistTO = ""; 
  String DistFROM = ""; 
  String dateTO; 
  String dateFROM; 
  String dateOut;
  /**
   * Parsed from dateTO when Ok is pressed and passed to miscIsJsped. It falls back to the current
   * time when the text does not parse as MM/dd/yyyy.
   */
  Date ASOF = new Date();
  /**
   * Sped filter from the SHOW radio buttons. setup resets both to false each time it runs, and
   * both false means all students.
   */
  boolean spedFlag;
  boolean nonFlag;
  JLabel processLabel;
  /**
   * Replaced by a new bar each time showProcessingMsg runs. The list builders set its maximum to
   * the row count and its value once per processed row.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel;
  JPanel processPanel2;
  JList discL;
  showDialog myDialog;
  /**
   * Created here so the Ok and Cancel handlers in setup can dispose it even when skipCodes never
   * ran.
   */
  JDialog setupDial1 = new JDialog();
  /**
   * True only when master.pk is "Y". Together with schoolNumberS it decides whether setup locks
   * the range choices to a single site.
   */
  private boolean hasKP = false;
  
  /**
   * Rebuilt for every table row in write_to_export_file, so it only ever holds one output line.
   */
  private StringBuffer exportBuffer;  //added for export button
  
  /**
   * When master.pk is "Y", secadd supplies the permission, school and district. A permission of
   * "NA" shows a message window and returns before jbInit, so the frame never gets its layout or
   * table. In every other case jbInit builds the screen, and any exception from it is only
   * printed.
   */
  public stGraduate( Master m ) {
    thisFrame = this;
    thisPane = getContentPane();
    master = m;
    dlink = new DataLink(master);
    if(m.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd(m,"Stu Master","Prospective Graduation List");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS; 

      if(Permit.equals("NA")){
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new java.awt.GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator." ,"",true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          // dispose() resolves to the enclosing frame, because WindowAdapter has no such method.
          // Closing the message window therefore disposes the unbuilt frame as well.
          public void windowClosing(WindowEvent we) {dispose();}
        });
        messWindow.setBounds( 150, 250, 500, 50);
        messWindow.setVisible( true );
        return;
      }
    }  
    else
      Permit = "RW";
    try {
      jbInit();   //Initialize Main Screen
    } catch(Exception e) {
        e.printStackTrace();
    }      
  }

  /**
   * Sizes the frame to the whole screen and places the title, table and button areas. It then
   * calls createBlankTable and instruction, in that order. instruction creates setupDial2 and then
   * blocks inside the modal setup dialog. By the time the window listener below is added, setup
   * has been cancelled or a list has already been built.
   */
  private void jbInit() throws Exception {
    screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    setSize(screenWidth,screenHeight);
    getContentPane().setBackground(panelbg);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    // Header order fixes the column index of every value: 0 site, 1 running number, 2 to 6 the
    // flag and endorsement columns, 7 the name.
    String[] headers = { "Site",  "Num", "HR", "EG", "CA","AE", "CE", "Student Name" };
    for ( int i = 0; i < headers.length; i++ )
      myTblHeadersV.addElement( headers[i] );    //set cloumn names for table
    setButtons();
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder( new BevelBorder( 1 ) );
    JLabel nameL = new JLabel( "Prospective Graduation List", JLabel.LEADING  );
    nameL.setForeground(Color.red);
    myProgNamePanel.add( nameL );
    myProgNamePanel.setBackground( yellowColor );
    myButtonPanel.setBorder( new BevelBorder( 0 ) );
    String dateOut = getLDate();
    String currentName = "TESTING";
    dateOut = getLDate();
    setTitle("Prospective Graduation List              Site: " + currentName + 
             "           Date: " + dateOut + "           Version:" 
             + version() + "   QRS");
    myTablePanel.add( myTblScroll, null );   
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add( myTable,null );
    // The frame is shown before the table and dialogs exist, so the blank table appears while the
    // notes and setup dialogs open over it.
    setVisible(true);
    createBlankTable(0);
    instruction();
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });         
  } 
  
  /**
   * With i equal to 0, builds two rows of eight empty strings, one per header, and hands them to
   * createEditableTable with "0" as the ethnic argument. Any other value of i does nothing. The
   * Setup button calls this to clear the previous list before the setup dialog reopens.
   */
  void createBlankTable(int i){  
    try {
      Vector colsV = new Vector( 1,1 );   
      Vector cols2V = new Vector( 1,1 );   
      Vector blankTableV = new Vector( 1,1 );
      colsV = new Vector( 1, 1 );   
      if(i == 0){
        for ( int y = 0; y < myTblHeadersV.size(); y++ ){
          colsV.addElement( "");   cols2V.addElement( "");
        }
      }
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
		  Object [] attd = {"0"};
      if(i==0)
         createEditableTable( blankTableV, "0");
    }catch( Exception clearScnEx ) {
      System.out.println( "Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx );
    }
  }
  
  //Create the table
  void createEditableTable( Vector tablesInfoV, String eth ){   
    // Replaces the whole table each time. The old scroll pane is removed, a new
    // stSpecialTableModel is wrapped in a TableSorter, and a new JTable and scroll pane are made.
    // Listeners and renderers on the previous table are not carried over, so everything below must
    // be added again for every rebuild.
    try {
      try{
        myTablePanel.remove(myTblScroll);
      }catch(Exception scrollRmEx) {}
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // Every row vector must hold eight values matching myTblHeadersV. The sorter sits between
      // the model and the JTable, and the header mouse listener lets clicks on column titles sort
      // the view.
      myTblModel = new stSpecialTableModel( tablesInfoV, myTblHeadersV );        
      tableSorter = new TableSorter(myTblModel);  
      myTable = new JTable(tableSorter);          
      myTable.getTableHeader().setReorderingAllowed(true); 
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      ListSelectionModel rowSelect = myTable.getSelectionModel();
      // setColumnSizes reads myTable, so it must run after the new JTable is assigned above. It
      // sets the renderers as well as the widths.
      setColumnSizes(0);
      // getSite queries the sponsor table with the current scFROM, scTO and DistFROM. The title
      // therefore shows the site from the last setup, or is built from empty values for the first
      // blank table.
      String currentName = getSite();
      System.out.println(currentName);
      JLabel nameL = new JLabel("Prospective Graduation List" , JLabel.LEADING  );
      dateOut = getLDate();
      setTitle("Prospective Graduation List         Site: " + currentName + 
                 "             Date: " + dateOut + "           Version:" + 
                 version() + "   QRS");
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add( nameL );   
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
                                     , JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
      myTable.setPreferredScrollableViewportSize(new Dimension(470, 450));
      myTable.setSelectionMode( JTable.AUTO_RESIZE_OFF );     
      // Ignores events while the selection is still adjusting, then stores the selected row and
      // column in pRow and pColu. On an empty selection the stored values are left as they were.
      if (ALLOW_ROW_SELECTION) { // true by default
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {      //select the row and save location
                if (e.getValueIsAdjusting()) return;
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) {
                   System.out.println("No columns are selected.");
		   int colu = pColu;
            	   int row = pRow;
		   pColu = colu;
		   pRow = row;
                } else {
                   int selectedRow = lsm.getMinSelectionIndex();
		   int colu = myTable.getSelectedColumn();
            	   int row = myTable.getSelectedRow();
		   pColu = colu;
		   pRow = row;          
                }
            }
        });
      }
      if (ALLOW_COLUMN_SELECTION) {
        if (ALLOW_ROW_SELECTION) {
        }
      // Same bookkeeping on the column selection model. A click on a different column of the same
      // row still updates pColu and pRow.
      ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
      colSM.addListSelectionListener(new ListSelectionListener() {          //select the column
          public void valueChanged(ListSelectionEvent e) {
              if (e.getValueIsAdjusting()) return;
              ListSelectionModel lsm = (ListSelectionModel)e.getSource();
              if (lsm.isSelectionEmpty()) {
                  System.out.println("No columns are selected.");
		  int colu = pColu;
            	  int row = pRow;
              } else {
                  int selectedCol = lsm.getMinSelectionIndex();
		  int colu = myTable.getSelectedColumn();
            	  int row = myTable.getSelectedRow();
		  pColu = colu;
		  pRow = row;
              }
          }
        });
      }
      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {             
          }
        });
      }
      // Adding the new scroll pane and then revalidating and repainting makes the one-cell
      // GridLayout panel show the new table in place of the old one.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint(); 
    } catch( Exception allEx ) {
      System.out.println( "in 'createScreensTable354', exception allEx is: " + allEx );
    }
  }
  
  /**
   * Gives columns 0 to 7 their renderer, tooltip and width limits. The arrays are indexed by
   * column position, so they must stay in header order. The inner loop always addresses eight
   * columns, so the model needs at least eight; otherwise an exception ends the method and only a
   * message is printed.
   */
  public void setColumnSizes( int i ) {  
    try {    
     TableColumn column = null;
     Component comp = null;
     int headerWidth = 0;
     int cellWidth = 0;
     int numCols = myTable.getModel().getColumnCount();
     myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);    
     for (int ii = 0; ii < numCols; ii++) {
          column = myTable.getColumnModel().getColumn(ii);
          if(column == null)
             return;
          // One DefaultTableCellRenderer per column, each taking the background colour and tooltip
          // at the same index. For example, index 2 gets green with the tooltip "Honor Student".
          DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
          Color[] color = {yellowColor, blueColor, greenColor,greenColor,greenColor
                            ,greenColor,greenColor,yellowColor};
          String[] toolTip = {"School", "Number", "Honor Student", "Early Graduation",
                            "Certificate of Achievement",
                            "Academic Endorsement", "Career Endorsement", "Student Name" };
          SWSJComponentCellRenderer myRenderer = new SWSJComponentCellRenderer();
          for(int x = 0; x < 8; x++){
            render[x] = new DefaultTableCellRenderer( );
            render[x].setBackground( color[x] );  
            render[x].setToolTipText(toolTip[x]);          
          }         
          // Width bounds in pixels by column. For example, the name column at index 7 may shrink
          // to 25, grow to 300 and starts at 260; the site column starts at 40 within 10 to 100.
          int [] minArray = {10, 10, 10,10,20,20,20,25};
          int [] maxArray = {100, 100,300,200,200,200,200,300};
          int [] preArray = {40, 30, 30, 30, 40,40,40,260};
          for(int j = 0; j < 8; j++){
            column = myTable.getColumnModel().getColumn(j);
            // Column 5 gets SWSJComponentCellRenderer instead of a plain renderer. That renderer
            // turns a "02" value red and shows a longer tooltip.
            if( j == 5)
              column.setCellRenderer( (TableCellRenderer)myRenderer ); 
            else
              column.setCellRenderer( render[j] );   
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]); 
            column.setWidth(preArray[j]);
          }
      }   
    }
    catch(Exception e){
        System.out.println( "in setColumnSizes for myTable, Exception e is: " + e );
    }
  }
  
  /**
   * Builds and shows the modal setup dialog. It resets the gender and sped flags, reloads the
   * district and site lists, fills the year and range choices, and restores earlier choices from
   * enrollTrend.doc. Ok saves the choices back to that file and builds the list through codeList.
   * show() at the end blocks until Ok or Cancel disposes the dialog.
   */
  void setup() throws IOException {
    try {
      // dateTO starts as today's date. showDate overwrites it when the date field is used, and Ok
      // parses it into ASOF.
      dateTO = getLDate();
      setupDial = new JDialog( this, "Setup Box", true );
      setupDial.setBackground(panelbg);
      JLabel blankLabel = new JLabel( "          " );
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial.setBackground(panelbg);

      // The radio buttons below are recreated with ALL selected, so the flags go back to their
      // "all" state to match the screen.
      maleFlag = false;
      femaleFlag = false;
      nonFlag = false;  
      spedFlag = false;  

      // District and Site must run before the choices are filled, because they set districtVectorV
      // and siteVectorV, which are read below.
      District();
      Site();
      String dateTo = getLDate();
      JPanel panel1 = new JPanel();
      panel1.setBackground(panelbg);
      panel1.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      panel2.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      panel3.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel4 = new JPanel();
      panel4.setBackground(panelbg);
      panel4.setLayout( new FlowLayout( FlowLayout.LEFT) ); 

      JPanel panel5 = new JPanel();
      panel5.setBackground(panelbg);
      panel5.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel6 = new JPanel();
      panel6.setBackground(panelbg);
      panel6.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel6a = new JPanel();
      panel6a.setBackground(panelbg);
      panel6a.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel pnlOption = new JPanel();
      pnlOption.setBackground(panelbg);
      pnlOption.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel7 = new JPanel();
      panel7.setBackground(panelbg);
      panel7.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel8 = new JPanel();
      panel8.setBackground(panelbg);
      panel8.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      panel9.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel10 = new JPanel();
      panel10.setBackground(panelbg);
      panel10.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel11 = new JPanel();
      panel11.setBackground(panelbg);
      panel11.setLayout( new FlowLayout( FlowLayout.LEFT) );

      JPanel panel12 = new JPanel();
      panel12.setBackground(panelbg);
      panel12.setLayout( new FlowLayout( FlowLayout.LEFT) );

      year = new Choice();
      // Each lookup value is wrapped in its own one-element vector, whose toString gives
      // "[value]". The loop below strips the brackets again to get the text for the Choice.
      Vector ye = manualLoader.getVector("schoolyear");
      Vector reasons = new Vector( 1, 1 );

      for( int i = 0; i < ye.size(); i++ ) {
        Vector holding = new Vector( 1,1 );
        holding.add( ye.elementAt( i ).toString() );
        reasons.add( holding );
      }
      // Strips the brackets. "[A]" splits on "[" into one token "A]", and splitting that on "]"
      // leaves "A". When the text splits into two tokens, only the first is kept and its "]" is
      // not removed.
      for(int i = 0; i <= reasons.size()-1; i++){
        String d = reasons.elementAt(i).toString();
        StringTokenizer str = new StringTokenizer(d, "[");
        int len = str.countTokens();
        if(len == 1 || len == 2){
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer(d, "]");
          if(len == 1)
            d = str2.nextToken();
        }
        year.add(d);
      }     
      // Selects a fixed default year. The saved-choices block further down replaces the selection
      // when the file can be read.
      year.select("0304");
      year.setBackground(yellowColor);

      Choice DistToC = new Choice();
      DistToC.setBackground(yellowColor);
      Choice DistFromC = new Choice();
      DistFromC.setBackground(yellowColor);
      Choice ScToC  = new Choice();
      ScToC.setBackground(yellowColor);
      Choice ScFromC  = new Choice();
      ScFromC.setBackground(yellowColor);
      DistFromC.add(" ");

      // Both branches yield the last index, so every district is added. An empty list gives -1 and
      // the loop adds nothing.
      int lenght;
      if(districtVectorV.size() == 1)
        lenght = 0;
      else
        lenght = districtVectorV.size() - 1;
       for(int i = 0; i <= lenght; i++ ){
         String d = districtVectorV.elementAt(i).toString();
         StringTokenizer str = new StringTokenizer(d, "[");
         int len = str.countTokens();
         if(len == 1 || len == 2){
           d = str.nextToken();
           StringTokenizer str2 = new StringTokenizer(d, "]");
           if(len == 1)
             d = str2.nextToken();
         }
         DistToC.add(d);
         DistFromC.add(d);
       }
       DistToC.add("999");
       DistToC.select("999");
       // The district choices filled above are cleared again. Each ends up holding only the
       // district from master.getSA(), so the blank and "999" entries added earlier do not remain.
       DistFromC.removeAll();
       DistToC.removeAll();
       DistFromC.add(master.getSA().getDistrict());
       DistToC.add(master.getSA().getDistrict());

     // Unlike the district loop, only entries that split into a single token are unwrapped. The
     // FROM choice keeps a leading blank entry, and the TO choice ends with "999", which is
     // selected by default.
     ScFromC.add(" ");
     for(int j = 0; j < siteVectorV.size(); j++){
       String p = siteVectorV.elementAt(j).toString();
       StringTokenizer str3 = new StringTokenizer(p, "[");
       int len = str3.countTokens();
       if(len == 1){
         p = str3.nextToken();
         StringTokenizer str4 = new StringTokenizer(p, "]");
         if(len == 1)
           p = str4.nextToken();
       }
       ScToC.add(p);
       ScFromC.add(p);
     }
     ScToC.add("999");
     ScToC.select("999");
     // For users set up through secadd whose school is not "700", all four choices are cut down to
     // their own district and school. Both ends of each range then equal that one value.
     if(hasKP && !schoolNumberS.equals("700")){
       DistToC.removeAll();
       DistFromC.removeAll();
       ScToC.removeAll();
       ScFromC.removeAll();
       DistToC.add(schoolDistrictS);
       DistToC.select(schoolDistrictS);
       DistFromC.add(schoolDistrictS);
       DistFromC.select(schoolDistrictS);
       ScToC.add(schoolNumberS);
       ScToC.select(schoolNumberS);
       ScFromC.add(schoolNumberS);
       ScFromC.select(schoolNumberS);       
     }
     // Each choice writes its selection into the matching range field as soon as it changes. Ok
     // reads all four choices again anyway, so these writes only matter before Ok is pressed.
     ScFromC.addItemListener( new ItemListener() {
       public void itemStateChanged( ItemEvent e ) {
         scFROM = e.getItem().toString();
       }
     });  
    ScToC.addItemListener( new ItemListener() {
       public void itemStateChanged( ItemEvent e ) {
         scTO = e.getItem().toString();
       }
           
     });  
    DistFromC.addItemListener( new ItemListener() {
       public void itemStateChanged( ItemEvent e ) {
         DistFROM = e.getItem().toString();
       }
           
     });  
    DistToC.addItemListener( new ItemListener() {
       public void itemStateChanged( ItemEvent e ) {
         DistTO = e.getItem().toString();
       }
           
     });  

    JLabel dis = new JLabel("DISTRICT: ");
    dis.setForeground(yellowColor);
    dis.setPreferredSize(new Dimension(100,15));
    panel3.add(dis);
    panel3.add(DistFromC);

    JLabel to = new JLabel ("  TO:  ");
    to.setForeground(yellowColor);
    to.setPreferredSize(new Dimension(40,15));
    panel3.add(to);
    panel3.add(DistToC);

    JLabel school = new JLabel("SCHOOL:");
    school.setForeground(yellowColor);
    school.setPreferredSize(new Dimension(100,15));
    panel4.add(school);
    panel4.add(ScFromC);

    JLabel to2 = new JLabel ("  TO:  ");
    to2.setForeground(yellowColor);
    to2.setPreferredSize(new Dimension(40,15));
    panel4.add(to2);
    panel4.add(ScToC);


    JLabel yeare = new JLabel("SCHOOL YEAR: ");
    yeare.setForeground(yellowColor);
    yeare.setPreferredSize(new Dimension(100,15));
    panel8.add(yeare);
    panel8.add(year);

    JLabel show4 = new JLabel("SHOW:  ");
    show4.setForeground(yellowColor);
    show4.setPreferredSize(new Dimension(60,15));

    JRadioButton all2 = new JRadioButton("  ALL  ", true);
    all2.setBackground(panelbg);
    JRadioButton sped = new JRadioButton("  SPED  ");
    sped.setBackground(panelbg);
    JRadioButton nonsped = new JRadioButton("  NON-SPED  ");
    nonsped.setBackground(panelbg);

    ButtonGroup group7 = new ButtonGroup();
    group7.add(all2);
    group7.add(sped);
    group7.add(nonsped);

    // The three SHOW buttons share a ButtonGroup and keep spedFlag and nonFlag mutually exclusive.
    // ALL sets both to false.
    sped.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          spedFlag = true;
          nonFlag = false;
        }
      });
    nonsped.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          nonFlag = true;
          spedFlag = false;
        }
      });
    all2.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          spedFlag = false;
          nonFlag = false;
        }
      });

      JLabel show3 = new JLabel("SHOW :  ");
      show3.setForeground(yellowColor);
      show3.setPreferredSize(new Dimension(60,15));

      JRadioButton all = new JRadioButton("  ALL  ", true);
      all.setBackground(panelbg);
      JRadioButton male = new JRadioButton("  MALE  ");
      male.setBackground(panelbg);
      JRadioButton female = new JRadioButton("  FEMALE  ");
      female.setBackground(panelbg);

      ButtonGroup group2 = new ButtonGroup();
      group2.add(all);     group2.add(male);     group2.add(female);

      // The gender buttons follow the same pattern: FEMALE and MALE each set one flag, and ALL
      // clears both.
      female.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          maleFlag = false;
          femaleFlag = true;
        }
      });

      male.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          maleFlag = true;
          femaleFlag = false;
        }
      });

      all.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          maleFlag = false;
          femaleFlag = false;
        }
      });

      JPanel radio5 = new JPanel();
      radio5.setBackground(panelbg);
      radio5.setLayout(new FlowLayout(FlowLayout.LEFT));
      radio5.add(show3);
      radio5.add(all);     radio5.add(male); radio5.add(female);

      JLabel enthnic = new JLabel("ETHNIC: ");
      enthnic.setForeground(yellowColor);
      enthnic.setPreferredSize(new Dimension(60,15));

      enthn = new JComboBox();
      enthn.setBackground(yellowColor);
      // The combo created just above is replaced by ComboLoader's box. That box has an empty first
      // item and selects it, so an unchanged choice adds no ethnic filter.
      enthn = ComboLoader("ethnic");

      JPanel ent = new JPanel();
      ent.setBackground(panelbg);
      ent.setLayout(new FlowLayout(FlowLayout.LEFT));
      ent.add(enthnic);     ent.add(enthn);
   
      panel1.add(show4);
      panel1.add(all2);
      panel1.add(nonsped);
      panel1.add(sped);

      JCheckBox special = new JCheckBox("IS JSPED INSTALLED    ");
      special.setForeground(Color.red);
      special.setBackground(panelbg);
      panel6.add(special);

      JCheckBox acheive = new JCheckBox("INCLUDE CERTIFICATE OF ACHIEVEMENT STUDENTS ");
      acheive.setForeground(Color.red);
      acheive.setBackground(panelbg);
      panel6a.add(acheive);

      JCheckBox chkOption = new JCheckBox("INCLUDE OPTION 3 STUDENTS");
      chkOption.setForeground(Color.red);
      chkOption.setBackground(panelbg);
      pnlOption.add(chkOption);

      JLabel date = new JLabel("AS OF DATE:  ");
      date.setForeground(yellowColor);
      date.setPreferredSize(new Dimension(100,15));
      panel12.add(date);
      // Starts with today's date. Pressing the mouse in the field opens the date picker through
      // showDate with mode 1, which also stores the chosen date in dateTO.
      JTextField dateC = new JTextField(getLDate());

      dateC.setBackground(yellowColor);
      dateC.addMouseListener( new MouseAdapter(){
        public void mousePressed( MouseEvent e ){
          showDate( dateC, 1 );
        }
      });
      panel12.add(dateC);

      // Restores the last saved choices from enrollTrend.doc, one value per line, in the order Ok
      // writes them: district TO, district FROM, school TO, school FROM, year, then "T" or "F" for
      // the JSPED, achievement and option boxes. A missing or short file raises an exception here,
      // which only prints a message and leaves the defaults in place.
      try{
        // Restore the previous selections
        BufferedReader in = new BufferedReader(new FileReader("enrollTrend.doc"));
        DistTO = in.readLine();
        DistToC.select(DistTO);
        DistFROM= in.readLine(); 
        DistFromC.select(DistFROM);
        scTO = in.readLine();
        ScToC.select(scTO);
        scFROM= in.readLine(); 
        ScFromC.select(scFROM);
        year.select(in.readLine());
        schoolYear = year.getSelectedItem().toString().trim() ;   
        String test = in.readLine();
        if(test.equals("T"))
          special.setSelected(true);
        test = in.readLine();
        if(test.equals("T"))
          acheive.setSelected(true);
        test = in.readLine();
        if(test.equals("T"))
          chkOption.setSelected(true);
        in.close();
      }catch (Exception ie){
        System.out.println("File did not convert date right");
      }
      
      UIButton okay = new UIButton("Ok");
      UIButton cancel = new UIButton("Cancel");
      okay.setBackground(PamsColor.DK_PANEL);
      cancel.setBackground(PamsColor.DK_PANEL);

      // Reads every control into the shared fields, writes the saved-choices file, closes the
      // dialogs and then builds the list. codeList runs inside this handler, so the queries finish
      // before the handler returns.
      okay.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          schoolYear = year.getSelectedItem().toString();    
          DistFROM = DistFromC.getSelectedItem();   
          DistTO = DistToC.getSelectedItem();   
          scTO = ScToC.getSelectedItem();   
          scFROM = ScFromC.getSelectedItem();  
          String enthnicS = enthn.getSelectedItem().toString();
          currentDate = dateC.getText();
          if(chkOption.isSelected())
            includeOption = true;  
          else
            includeOption = false;  

          if(acheive.isSelected())
            acheiveFlag = true;
          else
            acheiveFlag = false;  
          if(special.isSelected())
            install = true;  
          else
            install = false;  

          // race defaults to "ALL". A chosen ethnic item is split: its first character becomes the
          // code used in the query, and the text from index 2 becomes race. For example, "C Label"
          // gives the code "C" and race "Label".
          race = "ALL";
          try{
            // ASOF is parsed from dateTO rather than from the text field. An unparsable value
            // falls back to the current time.
            ASOF  = new SimpleDateFormat("MM/dd/yyyy").parse(dateTO);
          }catch (Exception parseException){
            ASOF = new Date();
          }
          if(!enthnicS.equals("")){
            race = enthnicS.substring(2);
            enthnicS = enthnicS.substring(0,1).trim();  
          }  
          // isJSped is created only when the JSPED box is ticked. specialList2 checks it for null
          // before using it.
          if(install){
            isJSped = new miscIsJsped(ASOF, master.getConnection());
          }
          // Writes the choices in exactly the order the restore block reads them. Any change to
          // one side must be mirrored on the other.
          try{
           // Create file 
           DataOutputStream out = new DataOutputStream( new FileOutputStream("enrollTrend.doc"));
           out.writeBytes(DistTO + "\n" + DistFROM  + "\n");
           out.writeBytes(scTO + "\n" + scFROM  + "\n" + schoolYear + "\n");

          if(install)
            out.writeBytes("T\n");
          else
            out.writeBytes("F\n");
          if(acheiveFlag)
            out.writeBytes("T\n");
          else
            out.writeBytes("F\n");
          if(includeOption)
            out.writeBytes("T\n");
          else
            out.writeBytes("F\n");
          out.close();
          }catch (Exception ie){
             System.out.println("referral file not created");
          }
          // instruction creates setupDial2 before setup is first called, and setupDial1 is created
          // with the field, so all three references are set when Ok can be pressed.
          setupDial.dispose();
          setupDial2.dispose();
          setupDial1.dispose();
          // codeList receives the one-character ethnic code, or "" when no ethnic item was chosen.
          codeList(enthnicS );
        }
      });   


      cancel.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e ) {
          setupDial.dispose();
          setupDial1.dispose();
          setupDial2.dispose();
        }   
      });    
      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      southPanel.add(okay);
      southPanel.add(cancel);

      JPanel hold = new JPanel();
      // Ten rows, one for each option panel added below, in that order.
      hold.setLayout(new GridLayout(10,1));
      hold.setBackground(panelbg);
      hold.add(panel8);
      hold.add(panel3);
      hold.add(panel4);
      hold.add(panel12);
      hold.add(radio5);
      hold.add(panel1);
      hold.add(panel6);
      hold.add(panel6a);
      hold.add(pnlOption);
      hold.add(ent);
      tempCon.add(hold,BorderLayout.CENTER);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      setupDial.setBounds( 420, 150, 340, 340 );
      // show() on a modal dialog blocks the caller until Ok or Cancel disposes it. This is why
      // instruction's call to setup does not return early.
      setupDial.show();
    }
    catch (Exception setupEx) {
      System.out.println( "in 'SetupDialog', exception setupEx is:  " + setupEx );
      System.out.println( "Unable to show the setup dialog screen" );
      myDialog = new showDialog( getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true);
    }
	}  

  /**
   * Returns a display name for the window title. When both school bounds match, it reads spname
   * from the sponsor row of that school and district. Otherwise it searches sponsor rows whose
   * spschool is "700" or empty. No row, a null name or a failed query gives scFROM. An empty
   * result gives "scFROM - scTO", for example "001 - 050".
   */
  public String getSite(){
    ResultSet tmpRS = null;
    String query = "";
    if(scFROM.equals(scTO))
      query = "Select spname from sponsor where spschool = '" + scFROM + "' and spdistrict = '" + DistFROM+ "'" ;
    else{
       query = "Select spname from sponsor where spschool = '700' or spschool = null or spschool =''" ;
       query = query + " and spname is not null and spname != '' and spdistrict = '" + DistFROM+ "'" ;
    }
    try{
      tmpRS = dlink.executeQuery(query,false);
    }catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    String siteName;
    try {
       if (tmpRS.first()) {
         siteName = tmpRS.getString("spname");
         siteName.trim( );
       }
       else
         siteName = scFROM;
    } catch( Exception ei ) {
      System.out.println("site name");
      siteName = scFROM;
    }
    if(siteName.equals(""))
      siteName = scFROM + " - " + scTO;
    return siteName;
  }

  /**
   * Returns clgraduation from the first calendar row of type '10' for this year and DistFROM whose
   * clschool is scFROM, "700" or blank. No row, a null value or any error gives an empty string.
   * The print header shows this beside "Graduation Date".
   */
  public String getGrad(){
    ResultSet tmpRS = null;
    String siteName ;
      String query = "Select clgraduation from calendar where (clschool = '" + scFROM + "'" ;
      query = query + " or clschool = '700' or clschool IS NULL or clschool ='') and cldistrict = '" + DistFROM+ "'" + " and cltype = '10'";
      query = query + " and clgraduation is not null and clyear = '" + schoolYear + "'" ;
    try{
      tmpRS = dlink.executeQuery(query,false);
    }catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    try {
       if (tmpRS.first()) {
         siteName = tmpRS.getString("clgraduation");
         siteName = siteName.trim( );
       }
       else
         siteName = "";
    } catch( Exception ei ) {
      System.out.println("site name");
      siteName = "";
    }
    return siteName;
  }

  // Load the list of districts
    public void District(){
      // Fills districtVectorV with every distinct non-null spdistrict. getStus returns null when
      // nothing matches, and createDistrictList then yields an empty vector.
      String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
      ResultSet tmpRS = getStus(queryS);
      districtVectorV = createDistrictList(tmpRS);
  }

  // Load the list of schools
  public void Site(){
      // Same as District for spschool values; the result lands in siteVectorV.
      String queryS = "select distinct spschool from sponsor where spschool is not null";
      ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  }

   // Build the district list from the result set
  Vector createDistrictList(ResultSet stusRS) { 
    // Turns each row into a one-element vector holding the trimmed district, so setup's bracket
    // stripping applies to it. A null result set, or a failure when moving to the first row,
    // returns an empty vector. Any other failure also shows an error dialog.
    Vector returnV = new Vector( 1, 1 );   
    try {
      if(stusRS == null)
      return returnV;
      try {
        stusRS.first();
      }catch(Exception convertFirstEx) {
        System.out.println( "Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx );
        return returnV;
      }
      // A do/while is used because first() already made the first row current. That row is read
      // before next() advances, and the loop ends when next() returns false.
      if (stusRS.first()) {
        do{
          Vector colsV = new Vector( 1,1 );                  
          String dist = stusRS.getString( "spdistrict" );
          if ( dist == null ) { dist = ""; }
          dist = dist.trim();

          colsV = new Vector( 1, 1 );                                          
          colsV.addElement( dist );
          returnV.addElement(colsV);
          }while (stusRS.next());
        return returnV;
      }else
        return returnV;      
    } 
    catch( Exception convertRSEx ) {
      System.out.println( "Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx );
      myDialog = new showDialog( getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
      return returnV;   
    }
  }          

  // Build the school list from the result set
  Vector createSiteList(ResultSet stusRS) { 
    // Same conversion as createDistrictList, reading spschool. A null or empty column becomes ""
    // after trimming.
    Vector returnV = new Vector( 1, 1 );   
    try {
      if(stusRS == null)
        return returnV;
      try {
        stusRS.first();
      }catch(Exception convertFirstEx) {
        System.out.println( "Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx );
        return returnV;
      }
      if (stusRS.first()) {
        do{
          Vector colsV = new Vector( 1,1 );                  
          String site = stusRS.getString( "spschool" );
          if ( site == null ) { site = ""; }
          site = site.trim();
          colsV = new Vector( 1, 1 );                                          
          colsV.addElement( site );
          returnV.addElement(colsV);
        }while (stusRS.next());
        return returnV;
      }
      else
        return returnV;      
    } 
    catch( Exception convertRSEx ) {
      System.out.println( "Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx );
      myDialog = new showDialog( getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
      return returnV;   
    }
          
  }          

  /**
   * Runs only when the seRedExport dialog leaves proceedB true. A cancelled chooser or a missing
   * selection becomes "nothing", and in that case no file is written.
   */
  public void exportB_actionPerformed(ActionEvent e) {
    seRedExport redBox = new seRedExport(this);
    if (redBox.proceedB) {
      String destinationFile = "";
      int option = 1;
      JFileChooser chooser = new JFileChooser();
      option = chooser.showSaveDialog(this);
      if (option == JFileChooser.APPROVE_OPTION) {
        destinationFile = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "nothing";
      } else {
        destinationFile = "nothing";
      }
      if (!destinationFile.equals("nothing"))
        write_to_export_file(destinationFile);
    }
  }

  /**
   * Writes one line per table row, with each value in single quotes and values separated by
   * commas. For example, a row 001, 1, " X ", "___" becomes '001','1',' X ','___'. Values are read
   * through myTable, whose model is the TableSorter, so rows come out as the sorter presents them.
   * The success message appears only when no IOException occurred.
   */
  public void write_to_export_file(String destination) {
    String formattedValue = "";
    try {
      try {
        //  Need to have a file to write to
        FileWriter defaultFile = new FileWriter(destination);
        //  Create the default output file
        File defaultOutPut = new File(destination);
        defaultOutPut.createNewFile();    
        PrintWriter pw = new PrintWriter(defaultFile);
        int rowCount = myTable.getRowCount();
        int columnCount = myTable.getColumnCount();
        for (int r = 0; r < rowCount; r++) {
          exportBuffer = new StringBuffer();
          // The last column is written after the loop, so the line ends without a trailing comma.
          for (int c = 0; c < columnCount - 1; c++) {
            formattedValue = myTable.getValueAt(r,c).toString();
            exportBuffer.append("'" + formattedValue + "',");
          }
          formattedValue = myTable.getValueAt(r,columnCount - 1).toString();
          exportBuffer.append("'" + formattedValue + "'");
          pw.println(exportBuffer);
        }
        pw.close();
      } catch( FileNotFoundException fnfe ) {
          System.err.println( fnfe );
          JOptionPane.showMessageDialog(this,"Unable to create the file: " + fnfe,"Prospective Graduates", JOptionPane.ERROR_MESSAGE);
          return;
      }
    } catch( IOException ex ) {
      System.err.println( ex );
      JOptionPane.showMessageDialog(this,"Unable to create the file: " + ex,"Prospective Graduates", JOptionPane.ERROR_MESSAGE);
      return;
    }
    JOptionPane.showMessageDialog(this,"File Creation Complete","Prospective Graduates", JOptionPane.INFORMATION_MESSAGE);
    return;
  }

  /**
   * Creates the six buttons and their listeners. It is called from jbInit before the table exists,
   * so the handlers read the shared fields only when a button is pressed.
   */
  public void setButtons() { 
  printB = new UIButton( "Print", "Print the table" );
  setupB = new UIButton( "Setup", "Change setup options" );
  quitB = new UIButton( "Quit", "Quit this program" );
  helpB = new UIButton( "Help", "Get help for this program" );
  termsB = new UIButton( "Terms", "Display terms of use" );
  exportB = new UIButton( "Export", "Export to comma delimited file" );
  myButtonPanel.add( printB );
  myButtonPanel.add( exportB );
  myButtonPanel.add( setupB );
  myButtonPanel.add( quitB );
  myButtonPanel.add( helpB ); 
  myButtonPanel.add( termsB );
  exportB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      exportB_actionPerformed(e);
      }
  });
  printB.addMouseListener( this );
  // Looks up the principal, phone and graduation date for scFROM and DistFROM, builds the header
  // and footer lines from the current setup fields, and passes the table to miscPrintJasperReport.
  // Any exception is only printed.
  printB.addActionListener( new ActionListener() {
  public void actionPerformed(ActionEvent e){
    try {
      String princ = getPrin();
      String phone = getPhone();
      String grad = getGrad();
      String schoolName = scFROM + " - " + scTO;
      String headerS = "PROSPECTIVE GRADUATION LIST";
      String subheaderS = "Year:  " + schoolYear + 
                          "  Dist: " + DistFROM + "  School: " + schoolName;
       String left1S = "AsOfDate: " + currentDate;
       String left2S = "Graduation Date: " + grad;
       String left3S = "" ;
       String right1S = princ;
       String right2S = phone;
       String footleft1S = "";
       String footleft2S = "";
       String footright1S = "stGraduate " + version();
       miscPrintJasperReport prtRec = new miscPrintJasperReport(
                                    myTable,2,
                                    headerS,
                                    subheaderS,
                                    left1S,
                                    left2S,
                                    left3S,
                                    right1S,
                                    right2S,
                                    footleft1S,
                                    footleft2S,
                                    footright1S,
                                    8,8 );             
      }catch (Exception printrpt) {
        printrpt.printStackTrace();
      }
    }
  });
  setupB.addMouseListener( this );
    // Clears the table first, then closes the open dialogs and opens setup again. Each dispose is
    // wrapped separately because a dialog may not exist. If the dispose inside the last block
    // throws, setup is not reached.
    setupB.addActionListener( new ActionListener() {
    public void actionPerformed( ActionEvent e ) {
      createBlankTable( 0 );
      try {
        setupDial2.dispose(); } catch( Exception e2 ){}
      try {
          setupDial3.dispose(); } catch( Exception e4 ){}
       try {
          setupDial2.dispose();  
	  setup();  
         } catch ( Exception ioe ) {
	       System.out.println("CreateBlankTable Error: " + ioe );
      }
    } 
  });
  quitB.addMouseListener( this );
  quitB.addActionListener( new ActionListener() {
    public void actionPerformed( ActionEvent e ) {
      // Only this frame is hidden and disposed; master and other windows are not touched.
      thisFrame.setVisible(false);
      thisFrame.dispose();
    }
  });  
      
  helpB.addMouseListener( this );
  helpB.addActionListener( new ActionListener() {
    public void actionPerformed( ActionEvent e ) {
      try {
        // The wait cursor covers the time taken to construct the help screen. On failure the error
        // is shown in a dialog and printed.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen( "helpstGraduate" );
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      } catch( Exception helpEx ) {
        myDialog = new showDialog( thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
        System.out.println( "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx );
        System.out.println( "Unable to show the help program" );
      }
    }
  });
  termsB.addMouseListener( this );
  termsB.addActionListener( new ActionListener() {
    public void actionPerformed( ActionEvent e ) {
    try {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new miscDoTerms();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } catch( Exception termsEx ) {
      myDialog = new showDialog( thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
      System.out.println( "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx );
      System.out.println( "Unable to run program 'miscDoTerms'" );
    }
    } 
  });
    myButtonPanel.setBackground(  yellowColor );
    myButtonPanel.setBorder( new BevelBorder( 1 ) );
    myButtonPanel.setPreferredSize( new Dimension( screenWidth, 50 ) );
 }
  //----------------------------------------------------------------
  
  // Build the graduation list and show it in the table
  void codeList(String eth){
   // Routes to specialList2 only when JSPED is marked installed and either SPED or NON-SPED is
   // chosen. Every other combination, including ALL, goes to specialList, whose SQL handles the
   // sped filter itself. Either result replaces the table.
   Vector list;
   if(install && (spedFlag || nonFlag)){
     list = specialList2(eth);
     createEditableTable( list, eth);
   }
   else{
     list = specialList(eth);
     createEditableTable( list, eth);
   }
  }

  /**
   * Builds the rows with one query on stu0001: grade '12', the chosen year and ranges, the ethnic
   * code, gender, students active on currentDate, COA and option codes excluded unless their boxes
   * were ticked, and the stfcode list from get_sblc. Rows arrive ordered by school, so a blank
   * separator row goes in whenever the school changes, and numbering restarts. The progress dialog
   * is closed on normal return and in the catch.
   */
  Vector specialList( String eth){
    Vector returnV = new Vector( 1, 1 );                             
    Vector returnV2 = new Vector( 1, 1 );                                 
    try {       
      Vector New = new Vector( 1, 1 );
      // Must run before the loop, because it creates processDialog, processLabel, processPanel,
      // processPanel2 and pbar, which are used below.
      showProcessingMsg();
      int procCounter = 1; 
      int count = 0;
      // Single quotes are doubled so the date text can sit inside a quoted SQL literal.
      String currentDate = this.currentDate.replace("'", "''");
      String query2 = "";
      String query = "Select distinct stgraduationdate, stsidno, stlname, stfname, stsuffix, stmidname, stgrade, stschool, stspec0, ";
      query = query + "stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 ";
      query = query + "from stu0001 where styear ='" + schoolYear + "' and (stdistrict >= '" + DistFROM + "' and stdistrict <='" +DistTO + "' )" ;
      query = query + " and (stschool >= '" + scFROM + "' and stschool <='" + scTO + "')"; 
      query = query + "and (stgrade = '12')"; 
      if(!eth.equals(""))
        query = query + " and stethnic = '" + eth + "'";
      if(maleFlag)
        query = query + " and stgender = 'M'";
      else if(femaleFlag)
        query = query + " and stgender = 'F'";
      // Unless achievement students are wanted, a row is dropped when any of the ten code fields
      // equals 'COA'. The "or is null" parts keep rows whose field is NULL, because a comparison
      // with NULL is not true in SQL.
      if(!acheiveFlag){
        query = query + " and ((stspec0 != 'COA' or stspec0 is null) and (stspec1 != 'COA' or stspec1 is null) and (stspec2 != 'COA' or stspec2 is null)"; 
        query = query + " and (stspec3 != 'COA' or stspec3 is null)  and (stspec4 != 'COA' or stspec4 is null) and (stspec5 != 'COA' or stspec5 is null) "; 
        query = query + " and (stspec6 != 'COA' or stspec6 is null) and (stspec7 != 'COA' or stspec7 is null) and (stspec8 != 'COA' or stspec8 is null)  "; 
        query = query + " and (stspec9 != 'COA' or stspec9 is null)  )"; 
      }
      // Without JSPED, SPED status comes from the code fields: any field starting with R or equal
      // to HB, GT or SE.
      if(!install && spedFlag ){
         query = query + " and (stspec0 like 'R%' or stspec0 = 'HB' or stspec0 = 'GT' or stspec0 = 'SE' "; 
         query = query + " or stspec1 like 'R%' or stspec1 = 'HB' or stspec1 = 'GT' or stspec1 = 'SE' "; 
         query = query + " or stspec2 like 'R%' or stspec2 = 'HB' or stspec2 = 'GT' or stspec2 = 'SE' "; 
         query = query + " or stspec3 like 'R%' or stspec3 = 'HB' or stspec3 = 'GT' or stspec3 = 'SE' "; 
         query = query + " or stspec4 like 'R%' or stspec4 = 'HB' or stspec4 = 'GT' or stspec4 = 'SE' "; 
         query = query + " or stspec5 like 'R%' or stspec5 = 'HB' or stspec5 = 'GT' or stspec5 = 'SE' "; 
         query = query + " or stspec6 like 'R%' or stspec6 = 'HB' or stspec6 = 'GT' or stspec6 = 'SE' "; 
         query = query + " or stspec7 like 'R%' or stspec7 = 'HB' or stspec7 = 'GT' or stspec7 = 'SE' "; 
         query = query + " or stspec8 like 'R%' or stspec8 = 'HB' or stspec8 = 'GT' or stspec8 = 'SE' "; 
         query = query + " or stspec9 like 'R%' or stspec9 = 'HB' or stspec9 = 'GT' or stspec9 = 'SE' )"; 
      }
      else if(!install && nonFlag ){
        query2 = query; 
        query2 = query2 + " and (stspec0 like 'R%' or stspec0 = 'HB' or stspec0 = 'GT' or stspec0 = 'SE' "; 
        query2 = query2 + " or stspec1 like 'R%' or stspec1 = 'HB' or stspec1 = 'GT' or stspec1 = 'SE' "; 
        query2 = query2 + " or stspec2 like 'R%' or stspec2 = 'HB' or stspec2 = 'GT' or stspec2 = 'SE' "; 
        query2 = query2 + " or stspec3 like 'R%' or stspec3 = 'HB' or stspec3 = 'GT' or stspec3 = 'SE' "; 
        query2 = query2 + " or stspec4 like 'R%' or stspec4 = 'HB' or stspec4 = 'GT' or stspec4 = 'SE' "; 
        query2 = query2 + " or stspec5 like 'R%' or stspec5 = 'HB' or stspec5 = 'GT' or stspec5 = 'SE' "; 
        query2 = query2 + " or stspec6 like 'R%' or stspec6 = 'HB' or stspec6 = 'GT' or stspec6 = 'SE' "; 
        query2 = query2 + " or stspec7 like 'R%' or stspec7 = 'HB' or stspec7 = 'GT' or stspec7 = 'SE' "; 
        query2 = query2 + " or stspec8 like 'R%' or stspec8 = 'HB' or stspec8 = 'GT' or stspec8 = 'SE' "; 
        query2 = query2 + " or stspec9 like 'R%' or stspec9 = 'HB' or stspec9 = 'GT' or stspec9 = 'SE' )"; 
        query2 = query2 + " and (stldate is null or stldate > '" + currentDate + "') and (stedate is null "; 
        query2 = query2 + " or stedate <= '" + currentDate + "')"; 
      }    
      // Keeps students enrolled on currentDate: stedate empty or on or before it, and stldate
      // empty or after it.
      query = query + " and (stldate is null or stldate > '" + currentDate + "') and (stedate is null "; 
      query = query + " or stedate <= '" + currentDate + "')"; 

      // Unless option students are wanted, a row is dropped when any code field is one of OL1 to
      // OL6. NULL fields pass, as in the COA clause.
      if(!includeOption){
        String opCodes = "'OL1','OL2','OL3','OL4','OL5','OL6'";
        query = query + " and ((stspec0 not in(" + opCodes + ") or stspec0 is null)" ;
        query = query + " and  (stspec1 not in(" + opCodes + ") or stspec1 is null)" ;
        query = query + " and  (stspec2 not in(" + opCodes + ") or stspec2 is null)" ;
        query = query + " and  (stspec3 not in(" + opCodes + ") or stspec3 is null)" ;
        query = query + " and  (stspec4 not in(" + opCodes + ") or stspec4 is null)" ;
        query = query + " and  (stspec5 not in(" + opCodes + ") or stspec5 is null)" ;
        query = query + " and  (stspec6 not in(" + opCodes + ") or stspec6 is null)" ;
        query = query + " and  (stspec7 not in(" + opCodes + ") or stspec7 is null)" ;
        query = query + " and  (stspec8 not in(" + opCodes + ") or stspec8 is null)" ;
        query = query + " and  (stspec9 not in(" + opCodes + ") or stspec9 is null))" ;
      }

      // get_sblc adds a clause that drops rows whose stfcode is in the list built from the
      // "fail_code" lookup. query2 gets the same clause and ordering; it is only executed in the
      // NON-SPED case.
      query = query + get_sblc();    
      query2 = query2 + get_sblc();    
      // Ordering by school first is what lets the loop detect a change of school by comparing each
      // row with the previous one.
      query = query + " order by stschool, stlname, stfname, stsuffix, stmidname";
      query2 = query2 + " order by stschool, stlname, stfname, stsuffix, stmidname";
      System.out.println("special sql " + query);
      String pastSchool = "";
      Vector sidnoV = new Vector( 1, 1 );                                 
      // getStus returns null when nothing matches. temp.first() then throws, the catch closes the
      // progress dialog, and the empty list is returned.
      ResultSet temp = getStus(query);                                        
      if(temp.first()){                 
        // Moving to the last row gives the row count for the progress bar, and the cursor is then
        // put back on the first row. With 40 rows the bar's maximum is 40 and the label starts at
        // "Processing student 1 of 40".
        temp.last();   
	      int rows = temp.getRow();
        temp.first();   
        procCounter = 1;  
        pbar.setMaximum(rows);   
        do{     
          processLabel.setText(" Processing student " + procCounter + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;            
          String sid = temp.getString( "stsidno" );
          if(sid==null) 
            sid = "";
          sid = sid.trim();
          String school = temp.getString( "stschool" );
          if(school==null) 
            school = "";
          school = school.trim();
          
          // When the school changes, an all-blank row is added and count restarts. For example,
          // schools 001 and 002 with three and two students give 1, 2, 3, blank, 1, 2. sidnoV gets
          // a "" entry too, keeping it index-aligned with returnV for the removal step below.
          if(!pastSchool.equals("")){ 
            if(!pastSchool.equals(school)){
              Vector colsV = new Vector( 1,1 );  
              colsV.add("");  
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              returnV.add(colsV);
              sidnoV.add("");
              count = 0;
            }
          }
          pastSchool = school;
          String fname = temp.getString( "stfname" );
          if ( fname == null )
            fname = "";
          fname = fname.trim();

          String lname = temp.getString( "stlname" );
          if ( lname == null )
            lname = "";
          lname = lname.trim();
  
          String midname = temp.getString( "stmidname" );
          if ( midname == null )
            midname = "";
          midname = midname.trim();
  
          String suffix = temp.getString( "stsuffix" );
          if ( suffix == null )
            suffix = "";
          suffix = suffix.trim();

          String grade = temp.getString( "stgrade" );
          if ( grade == null )
            grade = "";
          grade = grade.trim();

          count++;

          String grad = temp.getString( "stgraduationdate" );
          if(grad == null)
            grad = "";
          grad = grad.trim();
          // honor becomes true at the first of stspec0 to stspec9 whose trimmed value equals "HR".
          // Once one matches, the later fields are not read.
          boolean honor = false;
          String spec = temp.getString( "stspec0");
          if ( spec == null )
            spec = "";
          spec = spec.trim();
          if(spec.equals("HR")){
            honor = true;
          }
          else{
            spec = temp.getString( "stspec1");
            if ( spec == null )
              spec = "";
            spec = spec.trim();
            if(spec.equals("HR"))
              honor = true;
            else{
              spec = temp.getString( "stspec2");
              if ( spec == null )
                spec = "";
              spec = spec.trim();
              if(spec.equals("HR"))
                  honor = true;
              else{
                spec = temp.getString( "stspec3");
                if ( spec == null )
                  spec = "";
                spec = spec.trim();
                if(spec.equals("HR"))
                  honor = true;
                else{
                  spec = temp.getString( "stspec4");
                  if ( spec == null )
                    spec = "";
                  spec = spec.trim();
                  if(spec.equals("HR"))
                    honor = true;
                  else{
                    spec = temp.getString( "stspec5");
                    if ( spec == null )
                      spec = "";
                    spec = spec.trim();
                    if(spec.equals("HR"))
                      honor = true;
                    else{
                      spec = temp.getString( "stspec6");
                      if ( spec == null )
                        spec = "";
                      spec = spec.trim();
                      if(spec.equals("HR"))
                        honor = true;
                      else{
                        spec = temp.getString( "stspec7");
                        if ( spec == null )
                          spec = "";
                        spec = spec.trim();
                        if(spec.equals("HR"))
                          honor = true;
                        else{
                          spec = temp.getString( "stspec8");
                          if ( spec == null )
                            spec = "";
                          spec = spec.trim();
                          if(spec.equals("HR"))
                            honor = true;
                          else{
                            spec = temp.getString( "stspec9");
                            if ( spec == null )
                              spec = "";
                            spec = spec.trim();
                            if(spec.equals("HR"))
                              honor = true;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }

          // String.valueOf turns a NULL column into the text "null", which is mapped back to an
          // empty string here.
          String stspec0 = String.valueOf( temp.getString( "stspec0" ) ).trim();
          if(stspec0.equals("null"))
            stspec0 = "";
          String stspec1 = String.valueOf( temp.getString( "stspec1" ) ).trim();
          if(stspec1.equals("null"))
            stspec1 = "";
          String stspec2 = String.valueOf( temp.getString( "stspec2" ) ).trim();
          if(stspec2.equals("null"))
            stspec2 = "";
          String stspec3 = String.valueOf( temp.getString( "stspec3" ) ).trim();
          if(stspec3.equals("null"))
            stspec3 = "";
          String stspec4 = String.valueOf( temp.getString( "stspec4" ) ).trim();
          if(stspec4.equals("null"))
            stspec4 = "";
          String stspec5 = String.valueOf( temp.getString( "stspec5" ) ).trim();
          if(stspec5.equals("null"))
            stspec5 = "";
          String stspec6 = String.valueOf( temp.getString( "stspec6" ) ).trim();
          if(stspec6.equals("null"))
            stspec6 = "";
          String stspec7 = String.valueOf( temp.getString( "stspec7" ) ).trim();
          if(stspec7.equals("null"))
            stspec7 = "";
          String stspec8 = String.valueOf( temp.getString( "stspec8" ) ).trim();
          if(stspec8.equals("null"))
            stspec8 = "";
          String stspec9 = String.valueOf( temp.getString( "stspec9" ) ).trim();
          if(stspec9.equals("null"))
            stspec9 = "";
          // All ten codes are joined end to end, and the result is searched for "COA" to fill the
          // COA column.
          String superSpecial = stspec0 + stspec1 + stspec2 + stspec3 + stspec4
                              + stspec5 + stspec6 + stspec7 + stspec8 + stspec9;

          // Runs one extra query per student against the vocational table, using the first
          // district of the range.
          String diploma = get_diplomaEndorsement(sid,DistFROM, school, schoolYear);
          Vector colsV = new Vector( 1,1 );   
          colsV.add(school);
          colsV.add(String.valueOf(count));         
          // Columns are filled in header order: site, running number, honor flag, graduation-date
          // flag (" X " when stgraduationdate has any value), COA, the two endorsement codes, then
          // the name.
          if(honor)
            colsV.add(" X ");
          else
            colsV.add("___");
          if(!grad.equals(""))
            colsV.add(" X ");
          else
            colsV.add( "___");
          if(superSpecial.indexOf("COA") > -1)
            colsV.add("COA");
          else
            colsV.add("___");


          // The first code found in the order A1, A2, A3, A4, 02 goes to the AE column, and the
          // first of B1, B2, 03, 04 goes to CE. A value containing A2 and B1 gives "A2" and "B1";
          // one containing neither gives "___" in both columns.
          if(diploma.indexOf("A1") > -1)
            colsV.add("A1");
          else if(diploma.indexOf("A2") > -1)
            colsV.add("A2");
          else if(diploma.indexOf("A3") > -1)
            colsV.add("A3");
          else if(diploma.indexOf("A4") > -1)
            colsV.add("A4");
          else if(diploma.indexOf("02") > -1)
            colsV.add("02");
          else
            colsV.add("___");
          if(diploma.indexOf("B1") > -1)
            colsV.add("B1");
          else if(diploma.indexOf("B2") > -1)
            colsV.add("B2");
          else if(diploma.indexOf("03") > -1)
            colsV.add("03");
          else if(diploma.indexOf("04") > -1)
            colsV.add("04");
          else
            colsV.add("___");
  
          // The name is "first middle last", with ", suffix" appended only when a suffix exists.
          // An empty middle name leaves two spaces between first and last.
          colsV.add(suffix.length() > 0 ? fname + " " + midname + " " + lname + ", " + suffix : fname + " " + midname + " " + lname );  
          returnV.add(colsV);
          sidnoV.add(sid);
        }while (temp.next());
      }
    
    
      // Removes each student returned by query2 from returnV and sidnoV at the same index. The two
      // vectors must stay aligned, which is why separator rows carry a "" id.
      if(!install && nonFlag){
        ResultSet temp2 = getStus(query2);
        if(temp2.first()){                 
          do{  
            String sid = temp2.getString( "stsidno" );
            if(sid==null) 
              sid = "";
            sid = sid.trim();
            for(int j = 0; j < sidnoV.size(); j++){
              String psid = sidnoV.elementAt(j).toString();
              if(sid.equals(psid)){
                returnV.removeElementAt(j);
                sidnoV.removeElementAt(j);
                break;
              }
            }
          }while (temp2.next());
        }
        // Rebuilds the rows with fresh numbers. A row whose number column is empty is a separator:
        // it is copied as blanks and count2 is reset. A school whose remaining students were
        // numbered 1, 3 and 4 becomes 1, 2, 3.
        int count2 = 0;
        for(int j = 0; j < returnV.size(); j++){
          Vector row = (Vector)returnV.elementAt(j);
          try{
            if(row.elementAt(1).toString().equals(""))
              throw new Exception("blank row");
            count2++;
            Vector colsV = new Vector( 1,1 );   
            colsV.add(row.elementAt(0));         
            colsV.add(String.valueOf(count2));         
            colsV.add(row.elementAt(2));         
            colsV.add(row.elementAt(3));         
            colsV.add(row.elementAt(4));         
            colsV.add(row.elementAt(5));         
            colsV.add(row.elementAt(6));         
            colsV.add(row.elementAt(7));         
            returnV2.add(colsV);
          }catch (Exception io){
            Vector colsV = new Vector( 1,1 );   
            colsV.add("");          
            colsV.add("");         
            colsV.add("");         
            colsV.add("");         
            colsV.add("");         
            colsV.add("");         
            colsV.add("");         
            colsV.add("");         
            returnV2.add(colsV);
            count2 = 0;
          }

        }
        processDialog.dispose();
        // In the NON-SPED case the renumbered list is returned instead of returnV.
        return returnV2;
      }
      
      processDialog.dispose();
    }  
    catch(Exception convertRSEx){
      processDialog.dispose();
      System.out.println("Error 41: in 'specialList', exception convertRSEx is:  " + convertRSEx );
    }  
    return returnV;
  }  

  /**
   * Used when JSPED is marked installed. The query has no sped clause, and each row is kept or
   * skipped by asking isJSped. A student counts as sped when isSpedStudent is true and
   * isGiftedTalented is false. SPED keeps those students, NON-SPED keeps the rest, and with
   * isJSped null every student counts as non-sped.
   */
  Vector specialList2(String eth){      //get list for when jsped is installed
    eth=eth.trim(); 
    boolean honor = false;
    Vector returnV = new Vector( 1, 1 );                                 
    try {                                                              
      Vector New = new Vector( 1, 1 ); 
      showProcessingMsg();
      int procCounter = 1;  
      String currentDate = this.currentDate.replace("'", "''");
      String query = "Select distinct stgraduationdate, stsidno, stlname, stfname, stsuffix, stmidname, stgrade, stschool, stspec0, ";
      query = query + "stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 ";
      query = query + "from stu0001 where styear ='" + schoolYear + "' and (stdistrict >= '" + DistFROM + "' and stdistrict <='" +DistTO + "' )" ;
      query = query + " and (stschool >= '" + scFROM + "' and stschool <='" + scTO + "')"; 
      query = query + "and (stgrade = '12')"; 
      if(!eth.equals(""))
        query = query + " and stethnic = '" + eth + "'";
      if(maleFlag)
        query = query + " and stgender = 'M'";
      else if(femaleFlag)
        query = query + " and stgender = 'F'";
      if(!acheiveFlag){
        query = query + " and ((stspec0 != 'COA' or stspec0 is null) and (stspec1 != 'COA' or stspec1 is null) and (stspec2 != 'COA' or stspec2 is null)"; 
        query = query + " and (stspec3 != 'COA' or stspec3 is null)  and (stspec4 != 'COA' or stspec4 is null) and (stspec5 != 'COA' or stspec5 is null) "; 
        query = query + " and (stspec6 != 'COA' or stspec6 is null) and (stspec7 != 'COA' or stspec7 is null) and (stspec8 != 'COA' or stspec8 is null)  "; 
        query = query + " and (stspec9 != 'COA' or stspec9 is null)  )"; 
      }
      query = query + " and (stldate is null or stldate > '" + currentDate + "') and (stedate is null "; 
      query = query + " or stedate <= '" + currentDate + "')"; 
      if(!includeOption){
        String opCodes = "'OL1','OL2','OL3','OL4','OL5','OL6'";
        query = query + " and ((stspec0 not in(" + opCodes + ") or stspec0 is null)" ;
        query = query + " and  (stspec1 not in(" + opCodes + ") or stspec1 is null)" ;
        query = query + " and  (stspec2 not in(" + opCodes + ") or stspec2 is null)" ;
        query = query + " and  (stspec3 not in(" + opCodes + ") or stspec3 is null)" ;
        query = query + " and  (stspec4 not in(" + opCodes + ") or stspec4 is null)" ;
        query = query + " and  (stspec5 not in(" + opCodes + ") or stspec5 is null)" ;
        query = query + " and  (stspec6 not in(" + opCodes + ") or stspec6 is null)" ;
        query = query + " and  (stspec7 not in(" + opCodes + ") or stspec7 is null)" ;
        query = query + " and  (stspec8 not in(" + opCodes + ") or stspec8 is null)" ;
        query = query + " and  (stspec9 not in(" + opCodes + ") or stspec9 is null))" ;
      }

      query = query + get_sblc();    
      query = query + " order by stschool, stlname, stfname, stsuffix, stmidname"; 
      System.out.println("special 2 sql " + query);
      boolean ADD = false;
      String pastSchool = "";
      ResultSet temp = getStus(query); 
      Vector  vectorV = new Vector( 1, 1 );                                 
      int count = 0;
      // first() both checks that a row exists and positions the cursor there. last() then supplies
      // the row count for the progress bar.
      if(temp.first()){                
        temp.last();   
	int rows = temp.getRow();
        System.out.println(" number of rows returned: " + rows);
        temp.first();   
        procCounter = 1; 
        pbar.setMaximum(rows);               
        do{  
          jspedCode = false;
          String sidno = temp.getString( "stsidno" );
          if(sidno==null) 
            sidno = "";
          sidno = sidno.trim();
          String school = temp.getString( "stschool" );
          if(school==null) 
            school = "";
          school = school.trim();
          // Separator rows are added on every school change, even when no student of the previous
          // school was kept, because pastSchool follows every row rather than only kept rows.
          if(!pastSchool.equals("")){ 
            if(!pastSchool.equals(school)){
              Vector colsV = new Vector( 1,1 );  
              colsV.add("");  
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              colsV.add("");
              returnV.add(colsV);
              count = 0;
            }
          }
          pastSchool = school;
          if(isJSped!= null){
            if(isJSped.isSpedStudent(sidno)){
              if(!isJSped.isGiftedTalented(sidno))
               jspedCode = true;
              else{
                jspedCode = false;
                System.out.println(" student: " + sidno + " is gifted");
              }
            }
            else
              jspedCode = false;
          }
          // ADD is true for sped students when SPED is chosen and for the others when NON-SPED is
          // chosen. codeList only calls this method with one of the two flags set.
          if(jspedCode && spedFlag)
             ADD = true;
          else if(!jspedCode && nonFlag)
             ADD = true;
          else
            ADD = false;
          if(ADD){

            // The running number and the progress bar advance only for kept rows. With many
            // skipped students the bar can stop well short of its maximum.
            count++;
            processLabel.setText(" Processing student " + procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;            
            String sid = temp.getString( "stsidno" );
            if(sid==null) 
              sid = "";
            sid = sid.trim();
            String fname = temp.getString( "stfname" );
            if ( fname == null )
              fname = "";
            fname = fname.trim();

            String lname = temp.getString( "stlname" );
            if ( lname == null )
              lname = "";
            lname = lname.trim();
  
            String midname = temp.getString( "stmidname" );
            if ( midname == null )
              midname = "";
            midname = midname.trim();
  
            String suffix = temp.getString( "stsuffix" );
            if ( suffix == null )
              suffix = "";
            suffix = suffix.trim();

            String grade = temp.getString( "stgrade" );
            if ( grade == null )
              grade = "";
            grade = grade.trim();

            String grad = temp.getString( "stgraduationdate" );
            if(grad == null)
               grad = "";
            grad = grad.trim();
            honor = false;
            String spec = temp.getString( "stspec0");
            if ( spec == null )
              spec = "";
            spec = spec.trim();
            if(spec.equals("HR")){
              honor = true;
            }
            else{
              spec = temp.getString( "stspec1");
              if ( spec == null )
                spec = "";
              spec = spec.trim();
              if(spec.equals("HR"))
                  honor = true;
              else{
                spec = temp.getString( "stspec2");
                if ( spec == null )
                  spec = "";
                spec = spec.trim();
                if(spec.equals("HR"))
                    honor = true;
                else{
                  spec = temp.getString( "stspec3");
                  if ( spec == null )
                    spec = "";
                  spec = spec.trim();
                  if(spec.equals("HR"))
                      honor = true;
                  else{
                    spec = temp.getString( "stspec4");
                    if ( spec == null )
                      spec = "";
                    spec = spec.trim();
                    if(spec.equals("HR"))
                      honor = true;
                    else{
                      spec = temp.getString( "stspec5");
                      if ( spec == null )
                        spec = "";
                      spec = spec.trim();
                      if(spec.equals("HR"))
                        honor = true;
                      else{
                        spec = temp.getString( "stspec6");
                        if ( spec == null )
                          spec = "";
                        spec = spec.trim();
                        if(spec.equals("HR"))
                          honor = true;
                        else{
                          spec = temp.getString( "stspec7");
                          if ( spec == null )
                            spec = "";
                          spec = spec.trim();
                          if(spec.equals("HR"))
                            honor = true;
                          else{
                            spec = temp.getString( "stspec8");
                            if ( spec == null )
                              spec = "";
                            spec = spec.trim();
                            if(spec.equals("HR"))
                              honor = true;
                            else{
                              spec = temp.getString( "stspec9");
                              if ( spec == null )
                                spec = "";
                              spec = spec.trim();
                              if(spec.equals("HR"))
                                honor = true;
                            }
                          }  
                        }   
                      }
                    }
                  }
                }
              }  
            }
                    
            String stspec0 = String.valueOf( temp.getString( "stspec0" ) ).trim();
            if(stspec0.equals("null"))
              stspec0 = "";
            String stspec1 = String.valueOf( temp.getString( "stspec1" ) ).trim();
            if(stspec1.equals("null"))
              stspec1 = "";
            String stspec2 = String.valueOf( temp.getString( "stspec2" ) ).trim();
            if(stspec2.equals("null"))
              stspec2 = "";
            String stspec3 = String.valueOf( temp.getString( "stspec3" ) ).trim();
            if(stspec3.equals("null"))
              stspec3 = "";
            String stspec4 = String.valueOf( temp.getString( "stspec4" ) ).trim();
            if(stspec4.equals("null"))
              stspec4 = "";
            String stspec5 = String.valueOf( temp.getString( "stspec5" ) ).trim();
            if(stspec5.equals("null"))
              stspec5 = "";
            String stspec6 = String.valueOf( temp.getString( "stspec6" ) ).trim();
            if(stspec6.equals("null"))
              stspec6 = "";
            String stspec7 = String.valueOf( temp.getString( "stspec7" ) ).trim();
            if(stspec7.equals("null"))
              stspec7 = "";
            String stspec8 = String.valueOf( temp.getString( "stspec8" ) ).trim();
            if(stspec8.equals("null"))
              stspec8 = "";
            String stspec9 = String.valueOf( temp.getString( "stspec9" ) ).trim();
            if(stspec9.equals("null"))
              stspec9 = "";
            String superSpecial = stspec0 + stspec1 + stspec2 + stspec3 + stspec4
                              + stspec5 + stspec6 + stspec7 + stspec8 + stspec9;

            String diploma = get_diplomaEndorsement(sid,DistFROM, school, schoolYear);
            Vector colsV = new Vector( 1,1 );   
            colsV.add(school);
            colsV.add(String.valueOf(count));         
            if(honor)
              colsV.add(" X ");
            else
              colsV.add("___");
            if(!grad.equals(""))
              colsV.add(" X ");
            else
              colsV.add( "___");
            if(superSpecial.indexOf("COA") > -1)
              colsV.add("COA");
            else
              colsV.add("___");
 
            if(diploma.indexOf("A1") > -1)
              colsV.add("A1");
            else if(diploma.indexOf("A2") > -1)
              colsV.add("A2");
            else if(diploma.indexOf("A3") > -1)
             colsV.add("A3");
            else if(diploma.indexOf("A4") > -1)
              colsV.add("A4");
            else if(diploma.indexOf("02") > -1)
             colsV.add("02");
            else
              colsV.add("___");
            if(diploma.indexOf("B1") > -1)
              colsV.add("B1");
            else if(diploma.indexOf("B2") > -1)
              colsV.add("B2");
            else if(diploma.indexOf("03") > -1)
              colsV.add("03");
            else if(diploma.indexOf("04") > -1)
              colsV.add("04");
            else
             colsV.add("___");
  
            colsV.add(suffix.length() > 0 ? fname + " " + midname + " " + lname + ", " + suffix : fname + " " + midname + " " + lname );  
            returnV.add(colsV);
          }
          if(rows == temp.getRow())
           System.out.println( " reached the end of the line" );
        }while (temp.next());
        processDialog.dispose();
      }
    
    
    }  
    catch(Exception convertRSEx){
      System.out.println("Error 42: in 'specialList', exception convertRSEx is:  " + convertRSEx );
    }  
    return returnV;
  }  
/**
 * Returns vodiploma_end2 from one vocational row matching the student, district and year, trimmed.
 * It returns "" when there is no row, when the value is NULL, or when the query raises an
 * SQLException.
 */
public String get_diplomaEndorsement(String mySidno, String myDistrict, String mySchool, String myYear){
    String diploma = "";
    String sql = "select vodiploma_end2 from vocational where vodistrict ='" 
      + myDistrict + "' and voyear ='" + myYear + "' and" + " vosidno ='" 
      + mySidno + "' limit 1";
    try{
      ResultSet rs = dlink.executeQuery(sql, false);
      if(rs.first()){
        String value = String.valueOf( rs.getString( "vodiploma_end2" ) ).trim( );
        if(value.equals("null")){
          value="";
        }
        diploma = value;
      }
    }catch(SQLException sqle){System.out.println("error at get_diplomaEndorsement "+sqle);}
    return diploma;
  }
  
  /**
   * Builds an SQL clause from the "fail_code" lookup, starting at index 1. Every entry containing
   * "Retained" contributes its first character, quoted. With entries "A Retained", "B Passed" and
   * "C Retained", the result is " and (stfcode not in('A','C') or stfcode is null)". At least one
   * entry must match, because the trailing comma is removed with substring.
   */
  private String get_sblc(){
    String sblc = "";
    manualReader boxLoader = new manualReader();
    Vector sblcV = boxLoader.getVector("fail_code");  
    for(int i = 1; i < sblcV.size(); i++){
     String value = String.valueOf( sblcV.elementAt( i ) );
     if(value.indexOf("Retained") > -1)
       sblc = sblc + "'" + value.substring(0,1) + "',";
    }
    sblc = sblc.substring(0,sblc.length()-1) ;
    sblc = " and (stfcode not in(" + sblc + ") or stfcode is null)";
    return sblc;
  }

  /**
   * Shows the non-modal notes dialog at the left of the screen, then calls setup. The notes stay
   * readable while the modal setup dialog is open. This method also creates setupDial2, which the
   * Ok, Cancel and Setup handlers dispose.
   */
  void instruction() throws IOException {
    try {
      setupDial2 = new JDialog( this, "FAQ Box", false );
      setupDial2.setBackground(Color.red);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(Color.red);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(Color.red);
      // Seventeen rows, one for each label added below.
      panel9.setLayout( new GridLayout(17,1 ));
      JLabel rules = new JLabel( " THIS PROGRAM ALLOWS YOU TO PRINT A LIST OF PROSPECTIVE" );
      JLabel rules1 = new JLabel( " GRADUATING 12TH GRADE STUDENTS. " );
      JLabel rules3 = new JLabel( " 1. AUTOMATED FLAGGING THE (HR) HONOR COLUMN.  IF A HR " );
      JLabel rules4 = new JLabel( "    CODE APPEARS IN A STUDENTS SPECIAL CODES FIELD OF THE  " );
      JLabel rules5 = new JLabel( "    STUDENT MASTER THEN THE SYSTEM WILL AUTOMATICALLY " );
      JLabel rules6 = new JLabel( "    FLAG THIS COLUMN.  THERE IS A FAST LOADER TO LOAD " );
      JLabel rules7 = new JLabel( "    THE SPECAIL CODE FIELD.  " );
      JLabel rules8 = new JLabel( " 2. AUTOMATED FLAGGING THE (EG) EARLY GRADUATION COLUMN. " );
      JLabel rules9 = new JLabel( "    IF THE STUDENT MASTER CONTAINS ANY KIND OF DATE IN  " );
      JLabel rules10 = new JLabel( "    THE GRADUATION DATE FIELD THEN THIS COLUMN WILL  " );
      JLabel rules11 = new JLabel( "    AUTOMATICALLY BE FLAGGED.  THIS FIELD CONTAINS A " );
      JLabel rules12 = new JLabel( "    DATE ONLY WHEN IT IS AN EXCEPTION TO THE NORMAL   " );
      JLabel rules13 = new JLabel( "    GRADUATION DATE.   " );
      JLabel rules14 = new JLabel( " NORMAL GRADUATION DATE IS OBTAINED BY SCHOOL'S " );
      JLabel rules2 = new JLabel( " DOE CALENDAR. " );
      JLabel myRules1 = new JLabel( "*NEW OPTION - SELECT INCLUDE OPTION 3 STUDENTS TO" );
      JLabel myRules2 = new JLabel( " INCLUDE OPTION 3 STUDENTS IN THE REPORT." );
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
      rules10.setForeground(yellowColor);
      rules11.setForeground(yellowColor);
      rules12.setForeground(yellowColor);
      rules13.setForeground(yellowColor);
      rules14.setForeground(yellowColor);
      myRules1.setForeground(yellowColor);
      myRules2.setForeground(yellowColor);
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
      panel9.add(rules13);
      panel9.add(rules14);
      panel9.add(rules2);
      panel9.add(myRules1);
      panel9.add(myRules2);
      tempCon.add(panel9,BorderLayout.CENTER);
      tempCon.setBackground(Color.red);
      setupDial2.setBounds( 10, 150, 390, 360 );
      setupDial2.show();
      setup();
    }
    catch (Exception setupEx) {
      System.out.println( "in 'instructionDialog', exception setupEx is:  " + setupEx );
      System.out.println( "Unable to show the setup dialog screen" );
      myDialog = new showDialog( getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
    }
	}
//----------------------------------------------------------------------
  public void showDate(JTextField datetxt, int ss) {
    // Opens the date picker seeded with the field's text and writes the chosen date back as
    // MM/dd/yyyy. For ss 1 or 2, it also copies the date into dateTO or dateFROM. The formatted
    // result is split on "/" as year, month and day, so it must contain at least three parts.
    GetADate newDate;
    FormatDate fd;
    StringTokenizer datefix;
    String formDateStr;
    String finDateStr;
    String newDateStr;
    String curDateStr = datetxt.getText();   // * Get Current Date *
    // Digits-only input is reordered to year/month/day before it reaches GetADate. "011504"
    // becomes "04/01/15", and "01152004" (eight characters with no slash) becomes "2004/01/15".
    if (curDateStr.length()==6) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr =  year + "/" +  month +"/" + day;
     }
    else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = year + "/" +  month +"/" + day;
    }
    if (curDateStr != null) {curDateStr = curDateStr.trim();}
    newDate = new GetADate(curDateStr);      // * Get a New Date *
    newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {newDateStr = "";}
    fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
        finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        // The year/month/day text is rearranged to month/day/year, so "2004/01/15" becomes
        // "01/15/2004".
        datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();   //year
        String month = datefix.nextToken();
        String day = datefix.nextToken();
        String dates = month+"/"+day+"/"+year;
        finDateStr = dates;

    boolean dateCheck = false;
    if (dateCheck == true) {
      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today=new GregorianCalendar(setYear, setMonth, setDay);
      int day_of_week=today.get(Calendar.DAY_OF_WEEK);
      datetxt.setText(finDateStr);
    }
    else {
      datetxt.setText(finDateStr);
    }

    // Mode 1 updates dateTO, which Ok parses into ASOF. Mode 2 updates dateFROM. Any other mode
    // changes only the text field.
    if( ss == 1 )
      dateTO = finDateStr;
    else if( ss == 2 )
      dateFROM = finDateStr;
  }
//--------------------------------------------------------------------------
  // Function called to show "Processing" message to user
  private void showProcessingMsg() {
    // Builds and shows a non-modal progress dialog, and replaces pbar, processLabel, processPanel
    // and processPanel2, which the list builders update per row. setBounds at the end overrides
    // the earlier size and centred location.
    processDialog = new javax.swing.JDialog(this,"Records",false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout( new BorderLayout() );
    processDialog.setSize( 300,100 );
    java.awt.Dimension frmSize = this.getSize();
    processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add( mainPanel,BorderLayout.CENTER ) ;
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition( JLabel.CENTER );
    processLabel.setHorizontalAlignment( JLabel.CENTER );
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel,BorderLayout.CENTER);
    processDialog.setResizable( false );
    processDialog.setBounds( 200, 300, 400,100 );
    // The main frame now ignores its close button's default action. The window listener added in
    // jbInit still disposes it on close.
    this.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
    processDialog.setVisible(true);
    processDialog.show();
    return;
  }

   /**
    * Returns today's date as MM/dd/yyyy. This is the default for the as-of date field and dateTO,
    * and it appears in the window title.
    */
   private String getLDate() {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;

    //the current calendar date and time
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);    //convert to a human readable format
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * The returned text appears in the window title and in the printed footer.
   */
  private String version(){
    String ver = " 02.10.11";
    return ver;
  }

  /**
   * Returns true for SE, GT, HB, RA, RC, RE, RI and RS after trimming. A null is treated as empty
   * and gives false.
   */
  private boolean compareSpec(String data){
    boolean result = false;
    if(data == null)
      data = "";
    data = data.trim();
    if (data.equals("SE") || data.equals("GT") || data.equals("HB") || data.equals("RA") || data.equals("RC") ||
        data.equals("RC") || data.equals("RE") || data.equals("RI") || data.equals("RS") )
      result = true;
    else
      result = false;
    return result;
   }

  // GET ALL STUDENTS INTO RS FORMAT
  ResultSet getStus( String query ) {
    // Runs the query and returns the result set already positioned on its first row. It returns
    // null when the query fails or matches no row, so callers must check for null. The error
    // dialogs use setupDial's content pane, so setupDial must exist when a result-set error
    // occurs.
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = dlink.executeQuery( newQuery, false);      // Get results of query
        System.out.println("queryS is: " + newQuery );
      } catch( Exception rsEx ) {
        System.out.println( "Error 9: in 'getStusRS', rsEx is: " + rsEx );
        System.out.println( "queryS is: " + newQuery );
        return null;
      }
      try {
        if ( myRS != null ) {      // If results  (not null)... process
          if ( myRS.first() ) {	//  If RS not empty...
            return myRS;
          }
        }
      } catch( Exception processRSEx ) {
        System.out.println( " Error 17: in 'getStus', exception processRSEx is:  " + processRSEx );
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog( this.setupDial.getContentPane(), msg, true);
        return null;
      }
  }  catch( Exception RSEx ) {
      System.out.println( "in 'getStus', exception RSEx is:  " + RSEx );
      myDialog = new showDialog( this.setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }

  //  Do special codes
  void skipCodes( Vector code ) throws IOException {
    // Shows a non-modal list of the "admin_actions" lookup values. The first entry is replaced by
    // "00 ALL ACTIONS" and selected by default, and several entries may be selected at once. The
    // list is kept in discL.
    try {
      setupDial1 = new JDialog( this, "Action Taken", false );
      setupDial1.setBackground(panelbg);
      JLabel blankLabel = new JLabel( "          " );
      Container tempCon = setupDial1.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout( new BorderLayout() );
      setupDial1.setBackground(panelbg);
      JPanel codePanel2 = new JPanel();
      codePanel2.setBackground(panelbg);
      Vector discV = manualLoader.getVector("admin_actions");
      // setElementAt needs at least one element, so an empty lookup ends in the catch, which shows
      // the error dialog.
      discV.setElementAt("00 ALL ACTIONS", 0);
      discL = new JList( discV );
      JScrollPane scrollDisc = new JScrollPane( discL,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
      discL.setBackground(yellowColor);
      discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
      discL.setSelectedIndex(0);
      codePanel2.add(discL);
			JPanel codePanel1 = new JPanel();
      tempCon.add( codePanel2, BorderLayout.CENTER );
      JLabel blankLabel2 = new JLabel( "     " );
      blankLabel.setBackground(panelbg);
      tempCon.setBackground(panelbg);
      setupDial1.setBounds( 200, 120, 220, 360 );
      setupDial1.show();
    }
    catch (Exception setupEx) {
        System.out.println( "in 'SpecialCode', exception setupEx is:  " + setupEx );
        System.out.println( "Unable to show the skip code dialog screen" );
        myDialog = new showDialog( getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
    }
	}

  /**
   * Returns sydistrictname from the first sysfile row for the school year. It returns DistFROM
   * when there is no row, the name is NULL, or the query fails.
   */
  public String getDistrict(){
    ResultSet tmpRS = null;
    String query = "Select sydistrictname from sysfile";
    query = query + " where " ;
    query = query + "syyear = '" + schoolYear + "'";
    query = query + " and sydistrictname is not null ";
    try{
      tmpRS = dlink.executeQuery(query,false);
    }catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : " + io);
    }

    String siteName;
    try {
       if (tmpRS.first()) {
         siteName = tmpRS.getString("sydistrictname");
         siteName.trim( );
       }
       else
         siteName = DistFROM;
    } catch( Exception ei ) {
      System.out.println("site name");
      siteName = DistFROM;
    }
   return siteName;
  }


  /**
   * Returns "Principal " followed by the first and last name from the sponsor row for the year,
   * scFROM and DistFROM. No row gives "Principal ". A NULL in either name column, or a failed
   * query, lands in the catch and gives "Principal".
   */
  public String getPrin(){
    ResultSet tmpRS = null;
    String query = "Select spprincfname, spprinclname from sponsor";
    query = query + " where " ;
    query = query + "spyear = '" + schoolYear + "'";
    query = query + " and spschool = '" + scFROM + "' and spdistrict = '" + DistFROM + "'" ;
    try{
      tmpRS = dlink.executeQuery(query,false);
    }catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : " + io);
    }

    String siteName;
    try {
       if (tmpRS.first()) {
         siteName = tmpRS.getString("spprincfname");
         siteName = siteName.trim( );
         String siteName2 = tmpRS.getString("spprinclname");
         siteName2 = siteName2.trim( );
         siteName = "Principal " + siteName + " " +  siteName2;

       }
       else
         siteName = "Principal ";
    } catch( Exception ei ) {
      System.out.println("site name");
      siteName = "Principal";
    }

   return siteName;
  }
  /**
   * Returns "Phone " followed by spphone1 and spphone2 joined by "-", for example "Phone
   * 555-0100". No row, a NULL part, or a failed query gives "Phone ".
   */
  public String getPhone(){
    ResultSet tmpRS = null;
    String query = "Select spphone1, spphone2 from sponsor";
    query = query + " where " ;
    query = query + "spyear = '" + schoolYear + "'";
    query = query + " and spschool = '" + scFROM + "' and spdistrict='" + DistFROM + "'" ;
    try{
      tmpRS = dlink.executeQuery(query,false);
    }catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : " + io);
    }

    String siteName;
    try {
       if (tmpRS.first()) {
         siteName = tmpRS.getString("spphone1");
         siteName = siteName.trim( );
         String siteName2 = tmpRS.getString("spphone2");
         siteName2 = siteName2.trim( );
         siteName = "Phone " + siteName + "-" +  siteName2;

       }
       else
         siteName = "Phone ";
    } catch( Exception ei ) {
      System.out.println("site name");
      siteName = "Phone ";
    }

   return siteName;
  }
  
  /**
   * Loads the named lookup box, removes one existing empty item, and inserts an empty item at
   * index 0 and selects it. The caller can then treat "" as nothing chosen.
   */
  private JComboBox ComboLoader ( String code) {
   JComboBox tempBox = new JComboBox();
   manualReader boxLoader = new manualReader();
   tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
   return tempBox;
 }

 /**
  * These empty methods meet the listener interfaces declared on the class. Column changes, model
  * changes and the mouse events registered on the buttons trigger nothing here.
  */
 public void columnSelectionChanged(ListSelectionEvent e) {        // not used
 }

 public void columnMoved(TableColumnModelEvent e) {               // not used
 }

 public void columnRemoved(TableColumnModelEvent e) {             // not used
   }

 public void columnMarginChanged(ChangeEvent e) {                 // not used
   }

 public void columnAdded(TableColumnModelEvent e) {               //  not used
   }

 public void tableChanged(TableModelEvent e) {                     // not used
   }

 /**
  * The buttons add this frame as their mouse listener in setButtons. Every callback is empty, so
  * only the buttons' action listeners do anything.
  */
 public void mouseClicked( java.awt.event.MouseEvent me ) {
  }
 public void mouseReleased( java.awt.event.MouseEvent me ) {
 }
 public void mousePressed( java.awt.event.MouseEvent me ) {
  }
 public void mouseExited( java.awt.event.MouseEvent me ) {

  }
 public void mouseEntered( java.awt.event.MouseEvent me ) {

  }

  /**
   * Renders the AE column with a single JTextField that is reused for every cell. By default it is
   * green with an "Academic Endorsement" tooltip. When the value is "02", it turns red and shows
   * an HTML list of replacement codes. Colour and tooltip are reset on every call, because the
   * same component is returned for all rows.
   */
  class SWSJComponentCellRenderer implements TableCellRenderer {

  private JTextField label = new JTextField();

  public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column) {

    label.setBorder(BorderFactory.createEmptyBorder());

    label.setBackground(new Color(204, 255, 204));
    label.setToolTipText("Academic Endorsement");
    if(value.toString().equals("02")){
      label.setBackground(Color.red);
      label.setToolTipText("<html><b>Code 02</b><p>This code is not valid for sts to DOE submissions.  Please use: <ul><li>A1 Acad Endorsement with senior project<li>A2 Acad Endorsement with 1 unit AP course<li>A3 Acad Endorsement with 1 IB course<li>A4 Acad Endorsement with 3 units non-remed articulated college credit</ul></html>");
    }
    // value.toString() is called on every cell value, so the column must never hold null; blank
    // rows carry empty strings.
    label.setText(value.toString());
    return label;

  }
}

}
