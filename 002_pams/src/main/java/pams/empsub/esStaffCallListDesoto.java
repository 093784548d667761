/*
 * Shows staff records from the empsub table, either in a sortable on-screen table or as a
 * fixed-width report sent to a printer. Construction reads the school and district from the
 * Master, may check permission through secadd, opens or reuses an employee-master connection, lays
 * out a placeholder table and then opens the modal options dialog. That dialog saves its school,
 * district and employee-code choices to a text file and drives processQuery, which builds a
 * parameterized SELECT and leaves the open ResultSet in the empsRS field. buildEmpsVector and
 * showScreen turn empsRS into a new table model. BuildPrintoutFormMessage walks the same ResultSet
 * into report text and sets the header field that printToPrinter passes on with it.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.empsDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Keeps the whole screen's state in fields: the chosen filters, the last query's ResultSet, and
 * the current table, sorter and report header. The methods below pass data to each other through
 * these fields rather than through parameters.
 */
public class esStaffCallListDesoto extends JFrame
 implements TableModelListener,TableColumnModelListener,
            ListSelectionListener,FocusListener{
  
 /**
  * Text shown beside 'Location of Master Records' in the options dialog. It comes from the caller
  * in the three-argument constructor, or from empsDB when this frame opens its own connection.
  */
 String masterrecLocS =  "Unknown";
 /**
  * Connection to the employee master records; when it is still null at query time, processQuery
  * falls back to Master.getCOConnection().
  */
 Connection empmastConn = null;

 JLabel iplocL = new JLabel("Location of Master Records:   ");
 JLabel iplocdescL = new JLabel();
      
  Frame thisFrame;

  Container thisPane;

  /**
   * Relative path of the options file. setOptions overwrites it with school, district and empcode
   * lines, and getOptions reads the same three keys back.
   */
  String PATH="txt/StaffCallOptions.txt";

  JScrollPane jScrollPane = new JScrollPane();

  miscButton setupB=new miscButton("Setup");
  miscButton printScreenB=new miscButton("Print");
  miscButton cancelB=new miscButton("Cancel");
  miscButton helpB=new miscButton("Help");
  miscButton TermsB=new miscButton("Terms");

  JLabel tlspacer1=new JLabel(" ");
  PAMSLabel jLabel1=new PAMSLabel("Print District's Substitutes");
  JLabel   blspacer1=new JLabel(" ");
  /**
   * Read-only count of the rows loaded into the table; buildEmpsVector resets it to 0 before
   * counting.
   */
  JTextField ttlCountT=new JTextField("0");

  JTable jTable1;

  JPanel mainPanel=new JPanel(new GridLayout(1,1));
  JPanel tablePanel=new JPanel(new GridLayout(2,1));
  /**
   * Three rows of seven cells: seven spacers, then Setup, Print, Cancel, Help, Terms, a spacer and
   * the count field, then seven more spacers, which fills all 21 cells in order.
   */
  JPanel setupPanel=new JPanel(new GridLayout(3,7));

  JLabel tbutSpacer1=new JLabel(" ");
  JLabel tbutSpacer2=new JLabel(" ");
  JLabel tbutSpacer3=new JLabel(" ");
  JLabel tbutSpacer4=new JLabel(" ");
  JLabel tbutSpacer5=new JLabel(" ");
  JLabel tbutSpacer6=new JLabel(" ");
  JLabel tbutSpacer7=new JLabel(" ");
  JLabel mbutSpacer1=new JLabel(" ");
  JLabel bbutSpacer1=new JLabel(" ");
  JLabel bbutSpacer2=new JLabel(" ");
  JLabel bbutSpacer3=new JLabel(" ");
  JLabel bbutSpacer4=new JLabel(" ");
  JLabel bbutSpacer5=new JLabel(" ");
  JLabel bbutSpacer6=new JLabel(" ");
  JLabel bbutSpacer7=new JLabel(" ");

  JDialog setupDialog;

  /**
   * Defaults until jbInit replaces them with the Master's values, or with secadd's school and
   * district when permission checking is on.
   */
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";

  showDialog myDialog;

  boolean ssdistrictB;

  /**
   * Static, so all instances share it, and each construction replaces it with its own Master.
   */
  private static pams.Master myMaster = null;
  
  final JTextField schoolT = new JTextField();
  JTextField distT = new JTextField();
  PAMSComboBox empTypeB = new PAMSComboBox();
  
  /**
   * Filters last taken from the options dialog. processQuery refreshes them from the text fields
   * and combo before each query, and buildMsg reads them to describe an empty result.
   */
  String usersSchoolS = "";
  String usersDistS = "";
  String usersEmpTypeS = "";
  boolean toScreenBool=true;
  /**
   * Open result of the last query, positioned on its first row when non-null. It is set to null
   * when a query fails or finds no rows, and callers test that before displaying or printing.
   */
  ResultSet empsRS = null;

  JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
  JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");

  /**
   * Column titles; their order must match the order in which buildEmpsVector adds cells to each
   * row.
   */
  Vector headersV=new Vector(1,1);
  /**
   * Sorter wrapping the current model; processQuery asks it which column the user sorted, so the
   * database query can use the same order.
   */
  TableSorter myTableSort;
  /**
   * Report heading built by BuildPrintoutFormMessage and passed to EmpFormPrinter along with the
   * report text.
   */
  String header="";
  
  /**
   * Values read back from the options file by getOptions; they prefill the dialog and preselect
   * the combo item.
   */
  String lastSchNumS;
  String lastDistS;
  String lastEmpcodeS;

  JDialog termsD=null;
  static JFrame termsfm=null;

  boolean hasKP = false;
  Color panelbg = new Color( 102, 153, 153 );
  int ttlCountI=0;

String currDateS = "";
boolean enteredGetADate = false;
GetADate newDate;
/**
 * Access level. It comes from secadd when myMaster.pk is Y and is otherwise forced to RW; the
 * value NA stops setup and skips the options dialog.
 */
String Permit = "";
  
  /**
   * Uses whatever connection empsDB supplies, and shows the options dialog at once unless
   * permission was denied.
   */
  public esStaffCallListDesoto( Master m)
  {
    thisFrame = this;
    thisPane = getContentPane();

    myMaster = m;
    try
    {
      jbInit();
      if(!Permit.equals("NA"))
      {
        doOptionsDialog();
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Uses a caller-supplied connection and location label; because empmastConn is already set,
   * jbInit does not create its own through empsDB.
   */
  public esStaffCallListDesoto(Master m,Connection myrecsConn, String connlocS){

	  masterrecLocS =  connlocS;
	  empmastConn = myrecsConn;

      thisFrame = this;
      thisPane = getContentPane();

			myMaster = m;
			try{
			  jbInit();
			  if(!Permit.equals("NA"))
			  {
			    doOptionsDialog();
			  }
			}
			catch(Exception e)
			{
			  e.printStackTrace();
			}

  }
  /**
   * Builds the frame in a fixed order: school identity, permission check, title, connection, then
   * the placeholder table and buttons, ending with setVisible(true).
   */
  private void jbInit() throws Exception
  {

    try
    {
      schoolDistS = myMaster.getDistrict();
      schoolNumS = myMaster.getSchool();
      schoolNameS = myMaster.getSchoolName();
    }
    catch (Exception getSchInfoEx)
    {
      // A failure here keeps the field defaults (000 and Unknown School) and reports the problem,
      // but setup continues.
      myDialog=new showDialog(thisPane, "Unable to extract your school's information\n\nfrom the master." ,true);
    }
    // Only when the Master's pk flag is Y does secadd decide access and supply the school and
    // district, which then override the Master's values.
    if(myMaster.pk.equalsIgnoreCase("Y") == true)
	{
	hasKP = true;
	secadd thisAdd = new secadd(myMaster,"Staff","Staff Call List");
		
	Permit = thisAdd.passType;
	schoolNumS = thisAdd.schoolNumberS;
	 schoolDistS = thisAdd.schoolDistrictS;
	if(schoolNumS == null)
	{
		 schoolNumS="";
	}
	schoolNumS = schoolNumS.trim();
	if(schoolDistS == null)
	{
		 schoolDistS="";
	}
	schoolDistS = schoolDistS.trim();
	// Denied: show a message window, dispose this frame and return before any table or button is
	// built. The constructor then also skips the options dialog, because Permit is NA.
	if(Permit.equals("NA"))
	{
		 JDialog messWindow = new JDialog();
		 Container tempCon = messWindow.getContentPane();
		 tempCon.setLayout(new GridLayout(1,1));
		 tempCon.setBackground(panelbg);

		 PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
		 tempCon.add(WarningMessage);
		 messWindow.addWindowListener( new WindowAdapter()
				{
				public void windowClosing( WindowEvent we)
				{
					dispose();
				}
				}
				);

			messWindow.setBounds(150,250,500,50);

		 messWindow.show();
		 thisFrame.dispose();
		 return;

	}
      }
   else
        {
       Permit = "RW";
      }

    // Turns null into blank for all three identity strings, so the title and the dialog defaults
    // never show null.
    if(schoolNumS == null)
    {
      schoolNumS="";
    }
    schoolNumS = schoolNumS.trim();
    if(schoolDistS == null)
    {
       schoolDistS="";
    }
    schoolDistS = schoolDistS.trim();
    if(schoolNameS == null)
    {
       schoolNameS="";
    }
    schoolNameS = schoolNameS.trim();

     setTitle("Staff Call List            Site : "+schoolNumS+" "+schoolNameS +"         Prog: esStaffCallListDesoto "+ getVersion());

     try{
     	// Only when no connection was passed in; otherwise the caller's connection and location
     	// are kept.
     	if(empmastConn == null){

			empsDB empsdb = new empsDB(myMaster);
		if(empsdb == null)
		{
			myDialog = new showDialog(getContentPane(), "Unable to get connection to employee master\nrecords, empsdb is null", true);
			empmastConn = null;
		}
		else
		{
			empmastConn = empsdb.con;
			masterrecLocS = empsdb.iplocS;
			
			if(masterrecLocS==null){masterrecLocS="Unknown";}
			masterrecLocS = masterrecLocS.trim();
		}
	}
     }
	 catch(Exception getempsconnex){

		System.out.println("in 'esStaffCallListDesoto.java', exception getempsconnex is:  " + getempsconnex);
		myDialog = new showDialog(getContentPane(), "Problem found while getting connection\nto employee master records from\nthe jstaffdriver file in empsdb", true);
	 }

	// The label shows the location chosen above; it is placed in the options dialog, not in the
	// main frame.
	iplocdescL.setText(masterrecLocS);
	iplocL.setForeground(Color.black);
	iplocdescL.setForeground(Color.black);
	iplocdescL.setToolTipText("Shows current location of employee master records - change location in employee master");
	iplocdescL.repaint();
	iplocdescL.revalidate();
    headersV=new Vector(1,1);
	headersV.addElement("Staff Name");
	headersV.addElement("Staff Code");
	headersV.addElement("Phone");
	headersV.addElement("Address");
	headersV.addElement("City");
	headersV.addElement("State");
	headersV.addElement("Zip");
	headersV.addElement("Hire Date");
	headersV.addElement("School");
	headersV.addElement("Dist");
	headersV.addElement("Staff Id");
	headersV.addElement("G");
	headersV.addElement("E");

	// Starts the table with one row of 13 empty strings, one per header, so the grid and its
	// headers appear before any query has run.
	int numCols=headersV.size();
	Vector dummyV=new Vector(1,1);
	for(int ii=0;ii<numCols;ii++){
        dummyV.addElement("");
	}
	Vector myrowsV=new Vector(1,1);
	myrowsV.addElement(dummyV);
	EmpTranModel model = new EmpTranModel(myrowsV,headersV,myrowsV.size(),headersV.size());
	myTableSort=new TableSorter(model);
    jTable1=new JTable(myTableSort);
    // Lets header clicks sort through the sorter; processQuery later reads the chosen column to
    // build its ORDER BY.
    myTableSort.addMouseListenerToHeaderInTable(jTable1);
		TableColumnModel myTableColModel = jTable1.getColumnModel();
	myTableColModel.addColumnModelListener(this);
	ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
	cellSelectionModel.addListSelectionListener(this);
	// AUTO_RESIZE_OFF keeps the widths set in setColumnSizes and shows a horizontal scroll bar
	// when the 13 columns are wider than the 750-pixel viewport.
	jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	jScrollPane=new JScrollPane(jTable1,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));
    setColumnSizes();
	jTable1.setBorder(BorderFactory.createEtchedBorder());

	tablePanel.setBackground(panelbg);
	// The GridLayout panel created with the field is replaced here by a new panel with the default
	// FlowLayout, so the background is set again on the new panel further down.
	tablePanel=new JPanel();
	tablePanel.add(jScrollPane);
    setupPanel.add(tbutSpacer1);
    setupPanel.add(tbutSpacer2);
    setupPanel.add(tbutSpacer3);
    setupPanel.add(tbutSpacer4);
    setupPanel.add(tbutSpacer5);
    setupPanel.add(tbutSpacer6);
    setupPanel.add(tbutSpacer7);

    setupPanel.add(setupB);
    setupB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{
			doOptionsDialog();
		}
	});
	setupB.setBorder(new BevelBorder(BevelBorder.RAISED));

    setupPanel.add(printScreenB);
    // Print reruns the query using the table's sort column, then prints only if rows were found.
    printScreenB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
          processQuery(true);
          if(empsRS!=null)
          {
            printToPrinter();
          }
        }
    });
	printScreenB.setBorder(new BevelBorder(BevelBorder.RAISED));

    setupPanel.add(cancelB);
    cancelB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{
			thisFrame.dispose();
		}
    });
	cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

    setupPanel.add(helpB);
    helpB.addActionListener(new ActionListener(){
	         public void actionPerformed(ActionEvent e){
				// The wait cursor covers only the construction of the help screen.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
					 new ApplicationHelpScreen("helpesStaffCallList");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
    });
	helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
	TermsB.setBorder(new BevelBorder(BevelBorder.RAISED));
	TermsB.setToolTipText("View terms of use");
	TermsB.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
	  	TermsB_actionPerformed();
		}
	});
    setupPanel.add(TermsB);
    setupPanel.add(mbutSpacer1);
    // Not editable; only buildEmpsVector writes the count.
    ttlCountT.setEditable(false);
    ttlCountT.setToolTipText("Total Employees Found");
    setupPanel.add(ttlCountT);
    setupPanel.add(bbutSpacer1);
    setupPanel.add(bbutSpacer2);
    setupPanel.add(bbutSpacer3);
    setupPanel.add(bbutSpacer4);
    setupPanel.add(bbutSpacer5);
    setupPanel.add(bbutSpacer6);
    setupPanel.add(bbutSpacer7);
    tablePanel.add(setupPanel);
	mainPanel.setBackground(panelbg);
	tablePanel.setBackground(panelbg);
	setupPanel.setBackground(panelbg);
    mainPanel.setBorder(BorderFactory.createEtchedBorder());
	mainPanel.add(tablePanel);
    getContentPane().add(mainPanel);
    setSize(new Dimension(800, 600));
	setVisible(true);
  }

  /**
   * Read-only table model over a Vector of row Vectors. Its row and column counts are fixed when
   * it is built and are not recomputed if the vectors change, so a new model is built for every
   * result set.
   */
  class EmpTranModel extends AbstractTableModel
  {
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    private Vector rows;
    private Vector columns;
    public EmpTranModel(Vector data, Vector headers,int rowCnt, int colCnt){
		 dataEntries=data;
		 columnTitles=headers;
		 rowCount = rowCnt;
		 colCount = colCnt;
	 }
    /**
     * Assumes each row is a Vector with at least colCount elements; a shorter row makes elementAt
     * throw.
     */
    public Object getValueAt(int row, int col)
    {
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }
    public int getRowCount()
    {
      return rowCount;
    }
    public int getColumnCount()
    {
      return colCount;
    }
    /**
     * No cell can be edited, so the table is display-only.
     */
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }
    public String getColumnName(int col)
    {
      return columnTitles.elementAt(col).toString();
    }
  }

  /**
   * These column-model, table-model and selection callbacks have empty bodies. They exist only to
   * satisfy the listener interfaces, and this class does nothing on column moves or selections.
   */
  public void columnMoved(TableColumnModelEvent e) {}
  public void tableChanged(TableModelEvent e) {}
  public void columnSelectionChanged(ListSelectionEvent e) {}
  public void columnMarginChanged(ChangeEvent e) {}
  public void columnRemoved(TableColumnModelEvent e) {}
  public void columnAdded(TableColumnModelEvent e) {}


  public void valueChanged(ListSelectionEvent e) {}


	 /**
	  * Gives each known header a tooltip renderer and fixed minimum, maximum and preferred widths;
	  * a column whose title matches none of them gets a preferred width of 10 pixels. It must run
	  * after jTable1 is built, because it reads that table's columns.
	  */
	 public void setColumnSizes()
	 {
		 try
		 {
			  TableColumn column = null;
			  Component comp = null;
			  int headerWidth = 0;  int cellWidth = 0;

			  int numCols = jTable1.getModel().getColumnCount();

			  //resize all of the columns.
			  jTable1.sizeColumnsToFit(jTable1.AUTO_RESIZE_OFF);

			  //resize specific columns...
			  for (int ii=0;ii<numCols ; ii++)
			  {
				  // The model index is compared with the view position found by header title. In a
				  // freshly built table the two are the same; for example, Phone is 2 in both.
				  column =  jTable1.getColumnModel().getColumn(ii);
				  // A new renderer for each column, so each column keeps its own tooltip text.
				  DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

				  if(column == null)
				  {
					   return;
				  }

				  //want column width to fit the appropriate header name...

				  if(column.getModelIndex()==getColNumByHeadName("Staff Name"))
					{
					  renderer.setToolTipText("employee name");
						column.setCellRenderer(renderer);
					  column.setMinWidth(0);
					  column.setMaxWidth(300);
					  column.setPreferredWidth(195);
					  column.setWidth(195);
					}
				  else if(column.getModelIndex()==getColNumByHeadName("Staff Code"))
					{
					  renderer.setToolTipText("employee type");
						column.setCellRenderer(renderer);
					  column.setMinWidth(0);
					  column.setMaxWidth(80);
					  column.setPreferredWidth(70);
					  column.setWidth(70);
					}

				  else if(column.getModelIndex()==getColNumByHeadName("Phone"))
					{
						renderer.setToolTipText("employee's home phone number");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(100);
						column.setPreferredWidth(90);
						column.setWidth(90);
					}

					else if(column.getModelIndex()==getColNumByHeadName("Address"))
					{
						renderer.setToolTipText("employee's home address");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(250);
						column.setPreferredWidth(150);
						column.setWidth(150);
					}
				else if(column.getModelIndex()==getColNumByHeadName("City"))
				{
						renderer.setToolTipText("employee's city of residence");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(100);
						column.setWidth(100);
				}
				else if(column.getModelIndex()==getColNumByHeadName("State"))
				{
						renderer.setToolTipText("employee's state of residence");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(50);
						column.setPreferredWidth(35);
						column.setWidth(35);
				}
				else if(column.getModelIndex()==getColNumByHeadName("Zip"))
				{
						renderer.setToolTipText("employee's zip code");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(80);
						column.setPreferredWidth(50);
						column.setWidth(50);
				}
				else if(column.getModelIndex()==getColNumByHeadName("Hire Date"))
				{
						renderer.setToolTipText("date employee was first hired");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(100);
						column.setPreferredWidth(90);
						column.setWidth(90);
				}
				else if(column.getModelIndex()==getColNumByHeadName("School"))
				{
						renderer.setToolTipText("school number assigned to employee");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(70);
						column.setPreferredWidth(45);
						column.setWidth(45);
				}
				else if(column.getModelIndex()==getColNumByHeadName("Dist"))
				{
						renderer.setToolTipText("district number assigned to employee");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(70);
						column.setPreferredWidth(45);
						column.setWidth(45);
				}
				else if(column.getModelIndex()==getColNumByHeadName("Staff Id"))
				{
						renderer.setToolTipText("staff id number assigned to employee");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(150);
						column.setPreferredWidth(90);
						column.setWidth(90);
				}
				else if(column.getModelIndex()==getColNumByHeadName("G"))
				{
						renderer.setToolTipText("employee's gender");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(150);
						column.setPreferredWidth(20);
						column.setWidth(20);
				}
				else if(column.getModelIndex()==getColNumByHeadName("E"))
				{
						renderer.setToolTipText("employee's ethnic code");
						column.setCellRenderer(renderer);
						column.setMinWidth(0);
						column.setMaxWidth(150);
						column.setPreferredWidth(20);
						column.setWidth(20);
				}
					else
					{
					  column.setMinWidth(0);
					  column.setMaxWidth(300);
					  column.setPreferredWidth(10);
					  column.setWidth(10);
					}
				}
		 }
		 catch(Exception e)
		 {
			// Any failure leaves the remaining columns at their default widths.
			System.out.println("In 'setColumnSizes' Exception e is:'"+ e);
			System.out.println("Table's columns will NOT be sized");
		 }
	 }//end of setColumnSizes
  
    /**
     * Returns the view index of the first column whose trimmed title equals the trimmed argument;
     * for example, Phone gives 2 with the default order. It returns -1 for a null or blank name,
     * when nothing matches, for an empty table, or on any exception. setColumnSizes and
     * getOrderByClause compare against this result, so -1 never equals a real column.
     */
    int getColNumByHeadName(String headerS)
  {
    try
    {
      if(headerS==null){headerS = "";}
      headerS = headerS.trim();
      if(headerS.equals("")){return -1;}
	  String nextHeaderS = "";
	  int nextCol=0;
	  try
	  {
		if(jTable1.getColumnCount()>0)
		{
		  for(nextCol=0;nextCol<jTable1.getColumnCount();nextCol++)
		  {
		nextHeaderS=jTable1.getColumnName(nextCol);
		if(nextHeaderS==null){nextHeaderS = "";}
		nextHeaderS = nextHeaderS.trim();
		if(nextHeaderS.equals(headerS))
		{
		  return nextCol;
		}
	  }
	  System.out.println("No matching column was found in method 'getColNumByHeadName' of 'esStaffCallListDesoto', returning -1:");
	  return -1;
	}
	return -1;
      }
      catch(Exception ee1)
      {
        System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'esStaffCallListDesoto', returning -1:\n exception is: \n" + ee1);
		return -1;
      }
    }
    catch(Exception ee)
    {
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'esStaffCallListDesoto', returning -1:\n exception is: \n" + ee);
      return -1;
    }
  }
  
  /**
   * Builds a new modal options dialog each time it is called. Because the dialog is modal,
   * setVisible(true) blocks until Ok or the close box hides it, and the Ok handler runs the query
   * before that call returns.
   */
  public void doOptionsDialog()
  {
    try
    {
      JPanel panel1      = new JPanel();
      JPanel choosersPanel = new JPanel();
      JPanel buttonPanel = new JPanel();

	  panel1.setBackground( panelbg );
	  choosersPanel.setBackground( panelbg );
	  buttonPanel.setBackground( panelbg );

      panel1.setLayout(new BorderLayout());
      choosersPanel.setLayout(new GridLayout(5,2));
      choosersPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,10));
      setupDialog = new JDialog();

      setupDialog.addWindowListener(new WindowAdapter()
          {
            // Closing the window saves the fields to the options file but, unlike Ok, runs no
            // query.
            public void windowClosing(WindowEvent e)
            {
                 setOptions();
                 setupDialog.setVisible(false);
            }
          } );

      printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioPrinterB.setToolTipText("Select to print to printer");
      // The radio buttons are fields, so their objects persist between calls, but screen output is
      // selected again every time the dialog opens.
      printerRadioScrnB.setSelected(true);
      printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioScrnB.setToolTipText("Select to print to screen");
      ButtonGroup bg = new ButtonGroup();
      bg.add(printerRadioScrnB);
      bg.add(printerRadioPrinterB);

	  printerRadioScrnB.setBackground( panelbg );
	  printerRadioPrinterB.setBackground( panelbg );

      miscButton OkB = new miscButton("Ok");
      OkB.setToolTipText("Click 'Ok' to return to call list screen");

	OkB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
          {
                // Options are saved first, so the next dialog is prefilled with exactly what was
                // just used.
                setOptions();
                setupDialog.setVisible(false);
                		// Printer output is ordered by name only, because processQuery(false)
                		// ignores the table's sort column; screen output follows that column.
                		if(printerRadioPrinterB.isSelected())
		{
			processQuery(false);
			if(empsRS!=null)
			{
			  printToPrinter();
			}


		}
		else
		{
			processQuery(true);
			if(empsRS != null){
			 // buildEmpsVector returns null if reading the rows fails; showScreen then fails at
			 // size() and reports through its own catch.
			 showScreen(buildEmpsVector());
			}

		}
          }
        }
      );

      setupDialog.getContentPane().add(panel1);
      // Cleared before getOptions, so a failed read leaves blanks rather than values from an
      // earlier opening.
      lastSchNumS = "";
	  lastDistS = "";
	  lastEmpcodeS = "";

      // Must run before the combo is filled and the text fields are set, because getLastCode and
      // the prefill below read the lastX fields it sets.
      getOptions(setupDialog.getContentPane());

			empTypeB = new PAMSComboBox();
      empTypeB.setBorder(new BevelBorder(BevelBorder.RAISED));
			manualReader manR = new manualReader();
			// The combo is replaced by the emp_code box from manualReader. getEmpType later takes
			// the text before the first space of the chosen item as the code.
			empTypeB = manR.getBox("emp_code");

      empTypeB.setToolTipText("Select blank for all, or a single code to process");
      // Preselects the item whose full text matches the saved empcode line, or the first item when
      // none matches.
      empTypeB.setSelectedIndex(getLastCode());

	  choosersPanel.add(new PAMSLabel("School Number:  "));
      choosersPanel.add(schoolT);
      schoolT.setToolTipText("Enter your school's number, or leave blank for all");
	  if(lastSchNumS==null){lastSchNumS = "";}
	  lastSchNumS = lastSchNumS.trim();

	  // A saved school takes priority; otherwise the user's own school from jbInit is offered. For
	  // example, a blank saved value with schoolNumS 012 prefills 012.
	  if(!lastSchNumS.equals(""))
	  {
		  schoolT.setText(lastSchNumS);
	  } else
	  {
		  schoolT.setText(schoolNumS);
	  }

	  if(lastDistS==null){lastDistS = "";}
	  lastDistS = lastDistS.trim();

	  if(!lastDistS.equals(""))
	  {
		    distT.setText(lastDistS);
	  }
      else
      {
      	distT.setText(schoolDistS);
      }
      // Seeds the filter fields from the saved values; processQuery still rereads the text fields
      // and combo before querying.
      usersDistS = lastDistS;
      usersSchoolS = lastSchNumS;
      usersEmpTypeS = lastEmpcodeS;
      
	  // When each field loses focus, the school or district is padded to three digits.
	  schoolT.addFocusListener(this);
	  distT.addFocusListener(this);

	  choosersPanel.add(new PAMSLabel("District Number:  "));
      choosersPanel.add(distT);
      distT.setToolTipText("Enter your district's number, or leave blank for all");

	  choosersPanel.add(new PAMSLabel("Select Employee Type"));
      choosersPanel.add(empTypeB);

      choosersPanel.add(printerRadioScrnB);
      choosersPanel.add(printerRadioPrinterB);
      printerRadioScrnB.setSelected(true);

	  choosersPanel.add(iplocL);
	  choosersPanel.add(iplocdescL);

      buttonPanel.add(OkB);

      panel1.add(choosersPanel,BorderLayout.NORTH);
      panel1.add(buttonPanel,BorderLayout.SOUTH);
      setupDialog.setLocation(425,300);
      setupDialog.setSize(350,200);
      setupDialog.setTitle("Staff Call List Options");
      // Modal is set before setVisible(true), which then blocks here until the dialog is hidden.
      setupDialog.setModal(true);
      setupDialog.setVisible(true);
      setupDialog.requestFocus();
    }
    catch (Exception optionEx)
    {
      myDialog=new showDialog(getContentPane(), "Unable to show the setup screen!!!" ,true);
      System.out.println("in 'doOptionsDialog', Exception optionEx is:  " + optionEx);
      System.out.println("An error was found while attempting create/show the setup screen.");
    }
  }//end of doOptionsDialog
  public void focusGained(FocusEvent e)
  {
  }

  /**
   * Left-pads a non-empty school or district entry with zeros to three characters; for example, 7
   * becomes 007 and 12 becomes 012. A blank entry stays blank, so it still means all, and entries
   * of three or more characters are kept as typed.
   */
  public void focusLost(FocusEvent e)
  {
    try
    {
		Object obj=e.getSource();
		if(obj == schoolT)
		{
			String tempSchoolS = schoolT.getText().toString();
			if(tempSchoolS==null){tempSchoolS = "";}
			tempSchoolS = tempSchoolS.trim();
			if(tempSchoolS.length()<3)
			{
				if(!tempSchoolS.equals("")){
				do{
					tempSchoolS = "0"+tempSchoolS;
				}while(tempSchoolS.length()<3);
			}   }
			usersSchoolS = tempSchoolS;
			usersSchoolS = usersSchoolS.trim();
			schoolT.setText(usersSchoolS);
			schoolT.repaint();
		}
		else if (obj==distT)
		{
			String distS = distT.getText().toString();
			if(distS==null){distS = "";}
			distS = distS.trim();
			if(distS.length()<3)
			{
				if(!distS.equals("")){
					do{
						distS = "0"+distS;
					}while(distS.length()<3);
				}
			}
			usersDistS = distS;
			usersDistS = usersDistS.trim();
			distT.setText(usersDistS);
			distT.repaint();
		}
    }
    catch(Exception focusEx)
    {
      System.out.println("Exception focusEx is focusLost is:  " + focusEx);
      System.out.println("Possibly did not validate and set the school and district");
    }
  }

  /**
   * Returns the text before the first space of the selected combo item; for example, an item
   * starting "S " gives S. A blank item, an item with no space, or any exception gives an empty
   * string, which processQuery treats as all employee types.
   */
  String getEmpType()
  {
    String returnTypeS = "";

    try
    {
      String lineS=empTypeB.getSelectedItem().toString();
      if(lineS==null){lineS="";}
      lineS=lineS.trim();

      if(!lineS.equals(""))
      {
        //the code is the text before the first space
        int spaceLocI=lineS.indexOf(" ",0);

        if(spaceLocI>-1)
        {
          returnTypeS=lineS.substring(0,spaceLocI);
          if(returnTypeS==null){returnTypeS="";}
          returnTypeS=returnTypeS.trim();
        }
      }
    }
    catch(Exception getTypeEx)
    {
      System.out.println("In 'getEmpType', Exception getTypeEx is:  " + getTypeEx);
      System.out.println("Using 'blank' for the employee type to report");
    }

    return returnTypeS;
  }

  /**
   * Builds and runs the staff query from the dialog's current values, leaving empsRS on its first
   * row, or null when nothing matched or an error occurred. Each district, school or type value
   * that appears in the SQL is added to queryParamsV in the same order as its ? in the text,
   * because runQuery binds them by position.
   */
  void processQuery(boolean checkOrderBool)
  {
    empsRS=null;
    String query="";
    //values bound to the '?' placeholders, in order
    Vector queryParamsV=new Vector(1,1);

    try
    {
    // The select list contains no "where", so the indexOf("where") tests below find only a WHERE
    // clause added by this method.
    query = "SELECT eslname, esfname, esempcode, esmareacode, esmphone, esmaddress1, ";
	query += "esmaddress2, esmcity, esmstate, esmzip, esschool, esdistct, esempstartdate1, ";
	query +="esstaffid, esethnic, essex ";
	query +=" from empsub ";
    usersEmpTypeS=getEmpType();
	usersDistS = distT.getText();
	if(usersDistS==null){usersDistS = "";}
	usersDistS = usersDistS.trim();
    usersSchoolS = schoolT.getText();
      if(usersSchoolS==null){usersSchoolS = "";}
      usersSchoolS = usersSchoolS.trim();
	// With a school: the district is an optional extra filter, and the employee type decides how
	// the school is applied.
	if(!usersSchoolS.equals(""))
	{
	  if(!usersDistS.equals(""))
	  {
		if(query.indexOf("where")>-1){
		  //already have a where
		  query += "and esdistct = ? ";
		}else{
		  //no where as of yet
		  query += "where esdistct = ? ";
		}
		queryParamsV.addElement(usersDistS);
	  }
	  // Blank type: rows of this school with a non-blank code other than S, plus rows from any
	  // school whose code is S, blank or null. For example, school 012 and district 001 give
	  // "where esdistct = ? and ((esschool = ? and ...) or (...))" with parameters 001 then 012.
	  if(usersEmpTypeS.equals("")){
	     //want all emp annual codes for this school
	     if(query.indexOf("where")>-1){
		//already have a where
		query += "and ";
	     }else{
		//no where as of yet
		query += "where ";
	     }
        query += "((esschool = ? and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
		queryParamsV.addElement(usersSchoolS);
		query += "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";
	  }else{
        // A specific type: S matches blank, null or S codes at any school and binds no school
        // parameter; any other code binds the school, then the code, in that order.
        if(query.indexOf("where")>-1){
       	//already have a where
        if(!usersEmpTypeS.equals("S")){
          query += "and (esschool = ? and esempcode = ?) ";
          queryParamsV.addElement(usersSchoolS);
          queryParamsV.addElement(usersEmpTypeS);
        }
        else{
          query += "and (esempcode = '' or esempcode is null or esempcode = 'S') ";
        }
        }
        else{
        	//no where as of yet
        if(!usersEmpTypeS.equals("S")){
          query += "where (esschool = ? and esempcode = ?) ";
          queryParamsV.addElement(usersSchoolS);
          queryParamsV.addElement(usersEmpTypeS);
        }
        else{
          query += "where (esempcode = '' or esempcode is null or esempcode = 'S') ";
        }
       }
      }
	}
	else
	{
	  // No school: district and type are each optional, and type S also takes rows with a null or
	  // blank code. With neither filter, only the end-date clause below limits the rows.
	  if(!usersDistS.equals(""))
	  {
		if(query.indexOf("where")>-1){
		  //already have a where
		  query += "and esdistct = ? ";
		}else{
		  //no where as of yet
		  query += "where esdistct = ? ";
		}
		queryParamsV.addElement(usersDistS);
	  }
	  if(!usersEmpTypeS.equals("")){
		if(query.indexOf("where")>-1){
		  //already have a where
		  query += " and (esempcode = ? ";
		  queryParamsV.addElement(usersEmpTypeS);
		  if(usersEmpTypeS.equals("S")){
			query += " or (esempcode is null or esempcode = '') ";
		  }
		  query += ") ";
		}else{
		  //no where as of yet
		  query += " where (esempcode = ? ";
		  queryParamsV.addElement(usersEmpTypeS);
		  if(usersEmpTypeS.equals("S")){
			query += " or (esempcode is null or esempcode = '') ";
		  }
		  query += ") ";
		}
	  }
	}// end we have school or not
	  //lets set the date to filter out employees no longer working...
	  //add or change a where clause for this
       Calendar cal = Calendar.getInstance(TimeZone.getDefault());
       SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
       sdf.setTimeZone(TimeZone.getDefault());
       currDateS = sdf.format(cal.getTime());
	  currDateS=currDateS.trim();
	  if(!currDateS.equals("")){
		if(query.indexOf("where")>-1){
		  //already have a where
		  query += "and (esempenddate1 is null or (esempenddate1 is not null and esempenddate1 > '"+currDateS+"')) ";
		}else{
		  //no where as of yet
		  query += "where (esempenddate1 is null or (esempenddate1 is not null and esempenddate1 > '"+currDateS+"')) ";
		}
	  }

	  //See if we have a column to base our ordering on...
	  if(checkOrderBool){
		// Uses the sorter's column so the query rows come back in the order the user clicked; a
		// negative result means no sort column was chosen.
		int sortedColI=myTableSort.getSortColNum();
		String orderS="";

		if(sortedColI>=0){
		  orderS=getOrderByClause(sortedColI);
		}
		if(!orderS.equals("")){
		  query += "order by "+orderS;
		  // Name is added as a tie-breaker after any other sort column; for example, sorting by
		  // City gives "order by esmcity, eslname, esfname". An empty clause falls back to name
		  // order.
		  if(sortedColI!=getColNumByHeadName("Staff Name")){
			query += ", eslname, esfname";
		  }
		}else{
		  query += "order by eslname, esfname";
		}
	  }
	  else
	  {
		query += "order by eslname, esfname";
	  }

	System.out.println("query to select employees 'query' is:  " + query);

	try
	{
		// A null master connection means jbInit got none, so the query goes to the Master's CO
		// connection instead.
		if(empmastConn == null)
		{
			empsRS =   runQuery(Master.getCOConnection(), query, queryParamsV);
		}
		else
		{
			System.out.println("in 'esStaffCallListDesoto.java', using empmastConn to fetch records");
			empsRS =   runQuery(empmastConn, query, queryParamsV);

		}
    }
    catch(Exception quEx)
    {
      myDialog=new showDialog(getContentPane(), "Unable to process your query!!!" ,true);
      System.out.println("in 'processQuery', Exception quEx is:  " + quEx);
      System.out.println("in 'processQuery', query is:  " + query);
      return;
    }

    if(empsRS == null)
    {
      myDialog=new showDialog(getContentPane(), buildMsg("No employee records were found\n"), true);
      return;
    }

	try
    {
      // next() moves onto the first row; the display and print methods call first() to return
      // there before reading.
      if(!empsRS.next())
      {
        myDialog=new showDialog(getContentPane(), buildMsg("No employee records were found\n"), true);
        // Clearing empsRS tells each caller to skip display and printing.
        empsRS=null;
      }
    }
    catch(Exception processEx)
    {
      myDialog=new showDialog(getContentPane(), "Transaction database returned empty.\nNo staff members will be listed." );
      System.out.println("Exception processEx is:  " + processEx);
    }
  }
  catch (Exception procAllEx)
  {
    myDialog=new showDialog(getContentPane(), "Unable to process your query.\nPossible problem with input values.", true);
    System.out.println("in 'processQuery', Exception procAllEx is:  " + procAllEx);
    System.out.println("in 'processQuery', query is:  " + query);
 	// Any failure while building the query also leaves empsRS null.
 	empsRS=null;
 	}
 }

  /**
   * Binds each parameter as a string at positions 1 upward, in vector order, and returns the open
   * ResultSet. The statement stays open with the ResultSet, which buildEmpsVector or
   * BuildPrintoutFormMessage reads later.
   */
  private ResultSet runQuery(Connection conn, String query, Vector paramsV) throws Exception
  {
    PreparedStatement ps = conn.prepareStatement(query);
    for(int ii=0;ii<paramsV.size();ii++){
      ps.setString(ii+1, paramsV.elementAt(ii).toString());
    }
    return ps.executeQuery();
  }

  /**
   * Appends the active filters to the message, using "all" wording for each blank filter. For
   * example, school 012, a blank district and type S give lines for school 012, all districts and
   * employee type S.
   */
  String buildMsg(String currMsgS)
  {
    String newMsgS = "";

    if(currMsgS==null){currMsgS = "";}
    currMsgS = currMsgS.trim();

    try
    {
      newMsgS += currMsgS + "\n";

      if(!usersSchoolS.equals(""))
      {
        newMsgS += "for school:  " + usersSchoolS + "\n";
      }else
      {
      	newMsgS += "for all schools\n";
      }
	if(!usersDistS.equals(""))
	  {
      		newMsgS += "for district:  " + usersDistS + "\n";
 	  }else
	  {
        	newMsgS += "for all districts\n";
	  }
      if(!usersEmpTypeS.equals(""))
      {
        newMsgS += "for employee type:  " + usersEmpTypeS;
      }else
      {
      newMsgS += "for all employee type codes";
      }
    }
    catch(Exception buildEx)
    {
      System.out.println("in 'buildMsg', Exception buildEx is:  " + buildEx);
      System.out.println("Unable to complete building error message");
    }

    return newMsgS;
  }

  /**
   * Turns each row of empsRS into a 13-cell Vector in header order and updates the count field. It
   * returns null when empsRS is null or reading fails. It starts with first() because processQuery
   * has already stepped onto the first row.
   */
  Vector buildEmpsVector(){
  Vector rowsV = null;
    try{
			if(empsRS==null){
			  return rowsV;
			}

			try{
			  ttlCountT.setText("0");
			  String lnameS = "";
			  String fnameS = "";
			  String codeS = "";
			  String areaS = "";
			  String phoneS = "";
			  String streetS = "";
			  String aptS = "";
			  String cityS = "";
			  String stateS = "";
			  String zipS = "";
			  String schoolS = "";
			  String districtS = "";
			  String hireDateS = "";
			  String staffIdS = "";
			  String ttlCountS = "";
			  String ethnicS = "";
			  String genderS = "";


			  empsRS.first();
			  rowsV=new Vector(1,1);
			  Vector colsV=new Vector(1,1);
			  ttlCountI=0;
			  // The exit test is at the bottom because the cursor already sits on a row after
			  // first(); the loop stops when next() returns false.
			  while(true){
				//fill in the name field with last and first name
				colsV=new Vector(1,1);
				lnameS = empsRS.getString("eslname");
				fnameS = empsRS.getString("esfname");
				codeS = empsRS.getString("esempcode");
				areaS = empsRS.getString("esmareacode");
				phoneS = empsRS.getString("esmphone");
				streetS = empsRS.getString("esmaddress1");
				aptS = empsRS.getString("esmaddress2");
				cityS = empsRS.getString("esmcity");
				stateS = empsRS.getString("esmstate");
				zipS = empsRS.getString("esmzip");
				hireDateS = empsRS.getString("esempstartdate1");
				schoolS = empsRS.getString("esschool");
				districtS = empsRS.getString("esdistct");
				staffIdS = empsRS.getString("esstaffid");
				ethnicS = empsRS.getString("esethnic");
				genderS = empsRS.getString("essex");



				if(lnameS==null){lnameS="";}
				lnameS = lnameS.trim();
				if(fnameS==null){fnameS="";}
				fnameS = fnameS.trim();
				if(codeS==null){codeS="";}
				codeS = codeS.trim();
				if(phoneS==null){phoneS = "";}
				phoneS = phoneS.trim();
				// A seven-digit number gets a dash, so 1234567 becomes 123-4567; other lengths
				// stay as stored.
				if(phoneS.length()==7){
					String npaS = phoneS.substring(0,3);
					String npxS = phoneS.substring(3, 7);
					phoneS = npaS+"-"+npxS;
				}
				if(areaS==null){areaS="";}
				areaS = areaS.trim();
				// With area code 012 that becomes 012-123-4567; without one, four spaces take the
				// area code's place.
				if(!areaS.equals("")){
					phoneS=areaS+"-"+phoneS;
				}else{
					phoneS="    "+phoneS;
				}
				if(streetS==null){streetS="";}
				streetS = streetS.trim();
				if(aptS==null){aptS="";}
				aptS = aptS.trim();
				if(cityS==null){cityS="";}
				cityS = cityS.trim();
				if(stateS==null){stateS="";}
				stateS = stateS.trim();
				if(zipS==null){zipS="";}
				zipS = zipS.trim();
				if(hireDateS==null){hireDateS="";}
				hireDateS = hireDateS.trim();
				try
				{
				  // Any exception from the date helpers blanks the hire date instead of dropping
				  // the row.
				  FormatDate formatDate = new FormatDate(hireDateS);
				  String formattedDateS = formatDate.returnFormattedDate;
				  hireDateS = MiscFunctions.makeDate(formattedDateS,"/", 11, 8, 9);
				}
				catch (Exception dateEx)
				{
				  hireDateS = "";
				  
				}
			 
				if(schoolS==null){schoolS = "";}
				schoolS = schoolS.trim();
				if(districtS==null){districtS = "";}
				districtS = districtS.trim();
				if(staffIdS==null){staffIdS = "";}
				staffIdS = staffIdS.trim();
				if(genderS==null){genderS=""; }
				genderS = genderS.trim();
				if(ethnicS==null){ethnicS="";}
				ethnicS = ethnicS.trim();




				// Cells are added in the order of headersV, so a change to one list must be
				// matched in the other.
				colsV.addElement(lnameS+", "+fnameS);

				colsV.addElement(codeS);
				colsV.addElement(phoneS);
				// Street and second address line are joined by one space, even when the second
				// line is blank.
				colsV.addElement(streetS+" "+aptS);
				colsV.addElement(cityS);
				colsV.addElement(stateS);
				colsV.addElement(zipS);
				colsV.addElement(hireDateS);


				colsV.addElement(schoolS);
				colsV.addElement(districtS);
				colsV.addElement(staffIdS);
				colsV.addElement(genderS);
				colsV.addElement(ethnicS);
				rowsV.addElement(colsV);
				ttlCountI++;
				if(!empsRS.next()){
					break;
				}
			  }
			  ttlCountS = "";
			  ttlCountS += ttlCountI;
			  ttlCountT.setText(ttlCountS);
			  return rowsV;
			}
			catch(Exception nextRS)
			{
			  myDialog=new showDialog(getContentPane(), "Unable to go to first record in results of your\nquery, no records will be displayed", true);
			  System.out.println("in 'buildEmpsVector', Exception nextRS is:  " + nextRS);
			}
			return null;
	}
    catch(Exception showEx)
    {
		  myDialog=new showDialog(getContentPane(), "There was a problem with the records found!!!", true);
		  System.out.println("in 'buildEmpsVector', Exception showEx is:  " + showEx);
    }
  return null;
  }

  /**
   * Replaces the table instead of updating it. It removes the old scroll pane and the button
   * panel, builds a new model, sorter and table from the rows, then adds both back in the same
   * order so the buttons stay below the table. A null vector fails at size() and is reported by
   * the catch.
   */
  void showScreen(Vector myEmpsV)
  {

    try{

    if(jScrollPane!=null){
      tablePanel.remove(jScrollPane);
	  tablePanel.remove(setupPanel);
    }
    tablePanel.repaint();
    tablePanel.revalidate();

	// Row and column counts are taken from the vectors now, because the model does not follow
	// later changes.
	EmpTranModel model=new EmpTranModel(myEmpsV,headersV,myEmpsV.size(),headersV.size());

	myTableSort=new TableSorter(model);
	jTable1=new JTable(myTableSort);
	myTableSort.addMouseListenerToHeaderInTable(jTable1);
	TableColumnModel myTableColModel = jTable1.getColumnModel();
	myTableColModel.addColumnModelListener(this);
	ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
	cellSelectionModel.addListSelectionListener(this);
	jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	jScrollPane=new JScrollPane(jTable1,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));
	// setColumnSizes works on jTable1, so it must run after the new table is assigned.
	setColumnSizes();
	jTable1.setBorder(BorderFactory.createEtchedBorder());

	  tablePanel.add(jScrollPane);
		  tablePanel.add(setupPanel);
  }
  catch(Exception showEx)
  {
    myDialog=new showDialog(getContentPane(), "Unable to show the records on the screen!!!", true);
    System.out.println("in 'showScreen', Exception showEx is:  " + showEx);
  }
  }

  /**
   * Maps a sorted table column to the database columns it shows; for example, Phone maps to area
   * code then phone, and Staff Name to last name then first name. An unmatched column, a negative
   * index or an exception gives an empty string, which processQuery replaces with name order.
   */
  String getOrderByClause(int sortedColI)
  {
    String myOrderS="";
    try
    {
      if(sortedColI<0){return "";}

	if(sortedColI==getColNumByHeadName("Staff Name"))
	{
	  myOrderS="eslname, esfname";
	}
	else if(sortedColI==getColNumByHeadName("Staff Code"))
	{
	  myOrderS="esempcode";
	}
	else if(sortedColI==getColNumByHeadName("Phone"))
	{
	  myOrderS="esmareacode, esmphone";
	}
	else if(sortedColI==getColNumByHeadName("Address"))
	{
	  myOrderS="esmaddress1, esmaddress2";
	}
	else if(sortedColI==getColNumByHeadName("City"))
	{
	  myOrderS="esmcity";
	}
	else if(sortedColI==getColNumByHeadName("State"))
	{
	  myOrderS="esmstate";
	}
	else if(sortedColI==getColNumByHeadName("Zip"))
	{
	  myOrderS="esmzip";
	}
	else if(sortedColI==getColNumByHeadName("Hire Date"))
	{
	  myOrderS="esempstartdate1";
	}
	else if(sortedColI==getColNumByHeadName("School"))
	{
	  myOrderS="esschool";
	}
	else if(sortedColI==getColNumByHeadName("Dist"))
	{
	  myOrderS="esdistct";
	}
	else if(sortedColI==getColNumByHeadName("Staff Id"))
	{
	  myOrderS="esstaffid";
	}
	else if(sortedColI==getColNumByHeadName("G"))
	{
	  myOrderS="essex";
	}
	else if(sortedColI==getColNumByHeadName("E"))
	{
	  myOrderS="esethnic";
	}
	else
	{
	  myOrderS="";
	}

    }
    catch(Exception orderEx)
    {
      return "";
    }

    return myOrderS;
  }

  /**
   * Builds the report first, because that call also sets the header field that is passed to
   * EmpFormPrinter with it.
   */
  void printToPrinter()
  {
    try
    {
        String message = BuildPrintoutFormMessage();
        String layout = "l";
		new EmpFormPrinter(message, layout, header);
    }
    catch (Exception printEx)
    {
      myDialog=new showDialog(getContentPane(), "Unable to print the report!!!", true);
      System.out.println("in 'printToPrinter', Exception printEx is:  " + printEx);
      System.out.println("No report will be sent to the printer");
    }
  }

  /**
   * Walks empsRS from its first row and returns a fixed-width text report: a heading with the
   * date, school name and site number, a title, column headings and a dashed rule, then one line
   * per employee and a closing total. It returns an empty string when empsRS is null, has no
   * columns, or cannot go back to its first row. Any later exception returns the text built so
   * far.
   */
  public String BuildPrintoutFormMessage()
  {
    String result = "";
    String top    = "";
    int rows=0;

    try
    {
      if(empsRS!=null)
      {
		  int numColsI=empsRS.getMetaData().getColumnCount();

		  if(numColsI>=1)
		  {
			//go to first record
			try
			{
			  empsRS.first();
			}
			catch(Exception buildRSEx)
			{
			  return "";
			}

			String measured  = "";
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

			Date today = new Date();
			int len = schoolNameS.length();
			String topline   = "\nDATE:  " + df.format(today) + " ";
			// Places the school name near the middle of the line after the date; for example, a
			// 20-character name gives 52 - 10 - 22 = 20 spaces, and a negative result gives none.
			int addSpaces = 52 - (len/2) - 22;
			top = topline + fixedLenRptStr(addSpaces) + schoolNameS
				+ "   " + "SITE # " + schoolNumS +  "\n\n";

			String h1 = "STAFF CALL LIST";
			// On a 104-character line, the 15-character title starts after 52 - 7 = 45 spaces.
			top += centerTxt(h1, 104) + "\n\n";
			top += "STAFF NAME          C PHONE        ADDRESS          "
				+ "CITY       ST ZIP   Hire Date  SCH DIS ID        G E\n";
			header = top + "-------------------------------------------------------"
				+ "-------------------------------------------------\n";

			result = header;
			String lnameS = "";
			String fnameS = "";
			String codeS = "";
			String areaS = "";
			String phoneS = "";
			String streetS = "";
			String aptS = "";
			String cityS = "";
			String stateS = "";
			String zipS = "";
			String hireDateS = "";
			String schoolS = "";
			String districtS = "";
			String idS = "";
			String genderS = "";
			String ethnicS = "";

			int ttlEmpsI=0;
			// A do/while, because the cursor is already on the first row after first().
			do
			{
			  lnameS = empsRS.getString("eslname");
			  fnameS = empsRS.getString("esfname");
			  codeS = empsRS.getString("esempcode");
			  areaS = empsRS.getString("esmareacode");
			  phoneS = empsRS.getString("esmphone");
			  streetS = empsRS.getString("esmaddress1");
			  aptS = empsRS.getString("esmaddress2");
			  cityS = empsRS.getString("esmcity");
			  stateS = empsRS.getString("esmstate");
			  zipS = empsRS.getString("esmzip");
			  hireDateS = empsRS.getString("esempstartdate1");
			  schoolS = empsRS.getString("esschool");
			  districtS = empsRS.getString("esdistct");
			  idS = empsRS.getString("esstaffid");
			  genderS = empsRS.getString("essex");
			  ethnicS = empsRS.getString("esethnic");



				 if(lnameS==null){lnameS = "";}
				 lnameS = lnameS.trim();
				 if(fnameS==null){fnameS = "";}
				 fnameS = fnameS.trim();
				 if(codeS==null){codeS = "";}
				 codeS = codeS.trim();
				 if(areaS==null){areaS = "";}
				 areaS = areaS.trim();
				 if(phoneS==null){phoneS = "";}
				 phoneS = phoneS.trim();
				 if(phoneS.length()==7){
					String npaS = phoneS.substring(0,3);
					String npxS = phoneS.substring(3, 7);
					phoneS = npaS+"-"+npxS;
				}
				 if(!areaS.equals("")){
			 		phoneS=areaS+"-"+phoneS;
				}else{
					phoneS="    "+phoneS;
				}
			  if(streetS==null){streetS = "";}
			  streetS = streetS.trim();
			  if(aptS==null){aptS = "";}
			  aptS = aptS.trim();
			  if(cityS==null){cityS = "";}
			  cityS = cityS.trim();
			  if(stateS==null){stateS = "";}
			  stateS = stateS.trim();
			  if(zipS==null){zipS = "";}
			  zipS = zipS.trim();
			  if(genderS==null){genderS = "";}
			  genderS = genderS.trim();
			  if(ethnicS==null){ethnicS = "";}
			  ethnicS = ethnicS.trim();

			   if(hireDateS==null){hireDateS="";}
			   hireDateS = hireDateS.trim();
				try
				{
				  FormatDate formatDate = new FormatDate(hireDateS);
				  String formattedDateS = formatDate.returnFormattedDate;
				  hireDateS = MiscFunctions.makeDate(formattedDateS,"/", 11, 8, 9);
				}
				catch (Exception dateEx)
				{
				  hireDateS = "";
				}
			   if(schoolS==null){schoolS="";}
			   schoolS = schoolS.trim();
			   // School and district are cut to three characters, and the id to nine, so they fit
			   // their report columns.
			   if(schoolS.length()>3)
			   {
				schoolS = schoolS.substring(0, 3);
			  }

			   if(districtS==null){districtS="";}
			   districtS = districtS.trim();
			   if(districtS.length()>3)
			   {
				districtS = districtS.substring(0, 3);
			  }

			   if(idS==null){idS="";}
			   idS = idS.trim();
			   if(idS.length()>9)
			   {
				idS = idS.substring(0, 9);
			  }

				// Each field is padded or cut to a fixed width so the lines align under the
				// headings; the name gets 19 characters plus a separating space.
				result += fixedLenRptStr(lnameS+", "+fnameS, 19)+" ";
				result += fixedLenRptStr(codeS, 2);
				result += fixedLenRptStr(phoneS, 13);
			  if(aptS==null){aptS = "";}
				aptS = aptS.trim();
			  // A second address line is joined with a comma only when present, and the whole
			  // address is cut to 16 characters.
			  if(!aptS.equals(""))
			  {
				result += fixedLenRptStr(streetS+", "+aptS, 16)+" ";
			  }else
			  {
				result += fixedLenRptStr(streetS, 16)+" ";
			  }
				result += fixedLenRptStr(cityS, 10)+" ";
				result += fixedLenRptStr(stateS, 3);
				result += fixedLenRptStr(zipS, 6);
				result += fixedLenRptStr(hireDateS, 11);
				result += fixedLenRptStr(schoolS, 4);
				result += fixedLenRptStr(districtS, 4);
				result += fixedLenRptStr(idS, 10);
				result += fixedLenRptStr(genderS, 2);
				result += fixedLenRptStr(ethnicS, 2);
				result += "\n";

			  ttlEmpsI++;
			}
			while(empsRS.next());

			result += "\n\nTotal Employees:  "+ttlEmpsI;
		 }
      }
    }
    catch(Exception ee)
    {
      System.out.println (ee);
    }

    return result;
  }
  
    /**
     * Trims the text, adds one trailing space, then cuts or pads the result to exactly len
     * characters. For example, AB with len 5 becomes AB plus three spaces, and a 25-character name
     * with len 19 keeps its first 19 characters. Null becomes len spaces.
     */
    private String fixedLenRptStr (String st, int len)
  {
    String stfixed = "";
    try
    {
      if (st!=null)
      {
        st=st.trim()+" ";
      }
      else
      {
        st="";
      }
      stfixed += st;
      int stfixedLen = stfixed.length();

      if(stfixedLen==len)
      {
        return stfixed;
      }

      if(stfixedLen>len)
      {
        stfixed = stfixed.substring(0,len);
      }
      else
      {
        // Runs len - stfixedLen times; for a length of 3 and len 5 it adds two spaces.
        for(int i=0;i<=(len-(stfixedLen+1));i++)
        {
          stfixed = stfixed + " ";
        }
      }
    }
    catch(Exception fixEx)
    {
      System.out.println("in 'fixedLenRptStr', Exception fixEx is:  " + fixEx);
      System.out.println("Was fixing length for:  " + st + ", to length:  " + len);
    }
    return stfixed;
  }

  /**
   * Returns len spaces; a len of zero or less gives an empty string.
   */
  private String fixedLenRptStr(int len){
  String stfixed="";

  try{

	  for(int i=1; i<=len; i++){
	   stfixed = stfixed+" ";
	 }
  }catch(Exception fix2Ex){
	System.out.println("Exception fix2Ex is:  " + fix2Ex);
  }
	return stfixed;
  }

  /**
   * Prefixes the text with spaces equal to half the line width minus half the text length, using
   * integer division. The result is not padded on the right, and text wider than the line gets no
   * prefix.
   */
  private String centerTxt(String str, int charPerLine)
  {
    String centered = "";
    try{
	int backup = (str.length()/2); //getting half of str width
	int middle = (charPerLine/2); //getting middle of page width
	int start =  middle - backup; //getting string start

    for(int i=0;i<start;i++){
	   centered = centered + " "; 
	}
	centered += str;
	} catch(Exception centerEx) {
	  System.out.println("Exception centerEx is:  " + centerEx);
	}
    return centered;
  }
  
    /**
     * Reads the school, district and empcode keys written by setOptions into the lastX fields,
     * trimming them and turning null into blank. On failure it reports the problem and leaves
     * those fields unchanged.
     */
    public void getOptions(Container myPane)
  {
    try
    {
	  lastSchNumS = MyFileReader.getValue(PATH,"school");
	  lastDistS = MyFileReader.getValue(PATH,"district");
	  lastEmpcodeS = MyFileReader.getValue(PATH,"empcode");

	  if(lastSchNumS==null){lastSchNumS = "";}
	  lastSchNumS=lastSchNumS.trim();
	  if(lastDistS==null){lastDistS = "";}
	  lastDistS=lastDistS.trim();
	  if(lastEmpcodeS==null){lastEmpcodeS = "";}
	  lastEmpcodeS=lastEmpcodeS.trim();
    }
    catch(Exception myEx1)
    {
      myDialog=new showDialog(myPane, "Unable to read in options in 'getOptions' of program 'esStaffCallListDesoto.java'\nDefaulting to show only subs in subs selection listing.\nPossible problem with the file:  "+PATH+"\nAttempting to fix problem.  Click the setup button again to see\nif you get this same error.  If you do not, then the file should be okay." );
      System.out.println("Exception is myEx1: " + myEx1);
      System.out.println("Needs to verify the file:  "+PATH);
    }
  }

  /**
   * Overwrites the options file with three key=value lines taken from the dialog's current fields.
   * The empcode line holds the combo item's full text, which is what getLastCode matches later.
   */
  public void setOptions()
  {
    try
    {
      FileWriter fw=null;
      BufferedWriter bw=null;
      try
      {
        fw=new FileWriter(PATH);
      }
      catch (IOException e)
      {
        System.out.println ("Cannot create the file: "+PATH+", in 'setOptions'");
      }
      bw=new BufferedWriter(fw);

      try
      {
	String schS = schoolT.getText().toString();
	if(schS==null){schS = "";}
	schS = schS.trim();
	bw.write("school="+schS+"\n");
	String disS = distT.getText().toString();
	if(disS==null){disS = "";}
	disS = disS.trim();
	bw.write("district="+disS+"\n");
	String ecodeS = empTypeB.getSelectedItem().toString();
	if(ecodeS==""){ecodeS = "";}
	ecodeS = ecodeS.trim();

	bw.write("empcode="+ecodeS+"\n");

	// Flushed so the lines reach the file before the next getOptions reads it.
	bw.flush();

      }
      catch (IOException setIO)
      {
        System.out.println("in 'setOptions', IOException setIO is:  " + setIO);
      }
    }
    catch(Exception setoptionsEx)
    {
      System.out.println("in 'setOptions', Exception setoptionsEx is:  " + setoptionsEx);
    }
  }//end of setOptions
  
      /**
       * Returns the index of the first combo item whose trimmed text equals the saved empcode. It
       * returns 0 when nothing matches, or when getItemAt fails, as it does on an empty combo.
       */
      int getLastCode()
  {
    try
    {
      if(lastEmpcodeS==null){lastEmpcodeS = "";}
      lastEmpcodeS = lastEmpcodeS.trim();

      boolean foundBool = false;
      String listItemS = "";
      int nextIndexI = 0;

      do
      {
        listItemS = empTypeB.getItemAt(nextIndexI).toString();
        if(listItemS==null){return 0;}
        listItemS = listItemS.trim();

        if(listItemS.equals(lastEmpcodeS))
        {
          return nextIndexI;
        }

        nextIndexI++;

      } while(nextIndexI<empTypeB.getItemCount());
    }
    catch(Exception lastCodeEx)
    {
      System.out.println("in 'getLastCode', Exception lastCodeEx is:  " + lastCodeEx);
      System.out.println("Unable to locate the last empcode used in the dropdown combo, defaulting to first item in the list");
    }
    return 0;
  }

  /**
   * Builds a new terms dialog on each click. showTerms returns null after reporting a missing or
   * unreadable file, and then nothing is shown.
   */
  void TermsB_actionPerformed()
  {
	  termsD = showTerms();
		if(termsD != null)
		{
			termsD.setVisible(true);
			termsD.requestFocus();
		}
  }

  /**
   * Hides the terms dialog and returns focus to this frame.
   */
  void termsOKB_actionPerformed(ActionEvent e)
  {
	  if(termsD !=null)
	  {
		  termsD.setVisible(false);
		  this.requestFocus();
	  }
	  if(termsfm !=null)
		  termsfm.repaint();
	}


 /**
  * Loads the file named terms from the working directory into a read-only text pane, one line at a
  * time in 12-point black, and returns a non-modal dialog with an OK button. If the file cannot be
  * opened or read, it shows an error and returns null. The text pane is first added to the content
  * pane and then wrapped in a scroll pane, which moves it out, because a Swing component has only
  * one parent.
  */
 public JDialog showTerms()
{
	FileReader fr  = null;
	BufferedReader br = null;
	SimpleAttributeSet style = new SimpleAttributeSet();
	JDialog jd = new JDialog(termsfm,"Terms of Use",false);Container jp = jd.getContentPane();
	jp.setLayout(new BorderLayout(5,5));
	JTextPane jtp = new JTextPane();
	Document doc = jtp.getDocument();
	jp.add(jtp);
	jtp.setEditable(false);
	jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

	try
        {
	  fr = new FileReader("terms");} catch(FileNotFoundException e)
	  {
	   JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
           JDialog msg = opt.createDialog(this.getContentPane(),"Error");
           msg.show();
           return null;
        }
	   br = new BufferedReader(fr);
           StyleConstants.setFontSize(style,12);
           StyleConstants.setForeground(style,Color.black);
	   try
	   {
           String line;
           while((line = br.readLine())!=null)
	   {
		// Each line is appended at the end of the document, with the newline that readLine removed
		// added back.
		doc.insertString(doc.getLength(),line+"\n",style);
	   }
          }catch(BadLocationException be){}
          catch(IOException e)
          {JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
           JDialog msg = opt.createDialog(this.getContentPane(),"Error");
           msg.show();
           return null;}JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);jp.add(jsp,BorderLayout.CENTER);

	    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));

	    PAMSButton termsOKB = new PAMSButton("OK");

	    termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));

	    bp.add(termsOKB);

	    termsOKB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e)
		{

		   termsOKB_actionPerformed(e);

		}

	    });

	    jp.add(bp,BorderLayout.SOUTH);

	    jd.setLocation(70,70);

	    jd.setSize(640,480);

	    return jd;

}

   /**
    * Version text shown at the end of the window title.
    */
   String getVersion(){ return "v0417031100 MLM";}

}//end of class
