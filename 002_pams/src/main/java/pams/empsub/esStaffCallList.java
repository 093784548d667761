/*
 * Shows a staff call list: it reads substitute and staff rows from the empsub table, filtered by
 * school, district, employee type and an end-date test, and shows them either as a sortable
 * on-screen table or as a fixed-width printed report. The constructor runs jbInit, which reads
 * site details from the Master, checks permission, opens or reuses an employee master connection
 * and lays out a one-row placeholder table. It then opens doOptionsDialog, whose Ok button saves
 * the choices through setOptions and runs processQuery. processQuery leaves its rows in the shared
 * empsRS field; buildEmpsVector with showScreen, or BuildPrintoutFormMessage with printToPrinter,
 * then read empsRS again from its first row. The Staff Id / SSN radio pair decides the column
 * header, the database column read, the report heading and the ORDER BY column, all at once.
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
 * Frame that holds all state for one call-list session. It registers itself as a column-model,
 * list-selection and focus listener, but focusLost is the only one of those handlers with a body.
 */
public class esStaffCallList extends JFrame implements TableModelListener, TableColumnModelListener, ListSelectionListener, FocusListener
{

	/**
	 * Text for the location label in the options dialog. It stays "Unknown" until a connection
	 * supplies a location.
	 */
	String masterrecLocS = "Unknown";
	/**
	 * Staff Id is selected by default. Whichever button of this pair is selected at read time
	 * decides whether esstaffid or esssn is fetched, shown, printed and sorted on.
	 */
	JRadioButton showidRB = new JRadioButton("Show StaffID", true);
	JRadioButton showssnRB = new JRadioButton("Show SSN", false);
	ButtonGroup idssnBG = new ButtonGroup();
	/**
	 * Employee type entries for the combo box, filled by reademptypeCodes. getEmpType treats the
	 * text before the first space of the chosen entry as the type code.
	 */
	Vector emptypesV = new Vector(1,1);
	/**
	 * When this is null, processQuery queries through Master.getCOConnection() instead. It is set
	 * either by the second constructor or by jbInit from empsDB.
	 */
	Connection empmastConn = null;
	JLabel iplocL = new JLabel("Location of Master Records:   ");
	JLabel iplocdescL = new JLabel();

  // Variable declarations
  Frame thisFrame;
  Container thisPane;
	/**
	 * Relative path of the options file. The file holds school=, district= and empcode= lines:
	 * getOptions reads them through MyFileReader and setOptions rewrites them.
	 */
	String PATH = "txt/StaffCallOptions.txt";
	JScrollPane jScrollPane = new JScrollPane();
  miscButton setupB = new miscButton("Setup");
  miscButton printScreenB = new miscButton("Print");
  miscButton cancelB = new miscButton("Cancel");
  miscButton helpB = new miscButton("Help");
	miscButton TermsB = new miscButton("Terms");
	JLabel tlspacer1 = new JLabel(" ");
  PAMSLabel jLabel1 = new PAMSLabel("Print District's Substitutes");
  JLabel blspacer1 = new JLabel(" ");
  /**
   * Read-only count of the rows loaded by the last buildEmpsVector call.
   */
  JTextField ttlCountT = new JTextField("0");

  /**
   * Replaced on every showScreen. getColNumByHeadName always reads the headers of the current
   * instance.
   */
  JTable jTable1;

  JPanel mainPanel = new JPanel(new GridLayout(1,1));
  JPanel tablePanel = new JPanel(new GridLayout(2,1));

	/**
	 * The 3x7 grid is filled in order: seven spacers, then five buttons, a spacer and the count
	 * field, then seven more spacers, giving exactly 21 cells.
	 */
	JPanel setupPanel = new JPanel(new GridLayout(3,7));

  JLabel tbutSpacer1 = new JLabel(" ");
  JLabel tbutSpacer2 = new JLabel(" ");
  JLabel tbutSpacer3 = new JLabel(" ");
  JLabel tbutSpacer4 = new JLabel(" ");
  JLabel tbutSpacer5 = new JLabel(" ");
  JLabel tbutSpacer6 = new JLabel(" ");
  JLabel tbutSpacer7 = new JLabel(" ");
  JLabel mbutSpacer1 = new JLabel(" ");
  JLabel bbutSpacer1 = new JLabel(" ");
  JLabel bbutSpacer2 = new JLabel(" ");
  JLabel bbutSpacer3 = new JLabel(" ");
  JLabel bbutSpacer4 = new JLabel(" ");
  JLabel bbutSpacer5 = new JLabel(" ");
  JLabel bbutSpacer6 = new JLabel(" ");
  JLabel bbutSpacer7 = new JLabel(" ");

  /**
   * These defaults hold until jbInit overwrites them from the Master or from secadd.
   */
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";
  showDialog myDialog;
  boolean ssdistrictB;
  /**
   * Static, so every instance shares it, and each constructor overwrites it with its own Master.
   */
  private static Master myMaster = null;
  final JTextField schoolT = new JTextField();
  JTextField distT = new JTextField();
	PAMSComboBox empTypeB = new PAMSComboBox();
	/**
	 * Filter values used to build the SQL and the "no records" message. processQuery refreshes
	 * them from the dialog widgets before each query.
	 */
	String usersSchoolS = "";
  String usersDistS = "";
  String usersEmpTypeS = "";
  boolean toScreenBool = true;
  /**
   * Shared result of the last query. null means no rows or a failed query, and callers check for
   * null before they show or print anything.
   */
  ResultSet empsRS = null;
	JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
	JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");
  Vector headersV = new Vector(1,1);
  /**
   * Wraps the table model. Its sort column number is what processQuery turns into an ORDER BY
   * clause.
   */
  TableSorter myTableSort;
  /**
   * Report heading, filled by BuildPrintoutFormMessage and then handed to EmpFormPrinter.
   */
  String header = "";

  /**
   * Values read from the options file, used to prefill the dialog fields and the combo selection.
   */
  String lastSchNumS, lastDistS, lastEmpcodeS;
  JDialog termsD = null;
  /**
   * Used as the owner of the terms dialog. termsOKB_actionPerformed repaints it only when it is
   * non-null.
   */
  static JFrame termsfm = null;

  boolean hasKP = false;
  Color panelbg = new Color(102,153,153);
	int ttlCountI = 0;
	/**
	 * Today's date as MM/dd/yyyy, set by processQuery for the end-date filter.
	 */
	String currDateS = "";
	boolean enteredGetADate = false;
  GetADate newDate;
	/**
	 * "NA" means permission denied, and the constructors then skip the options dialog. It becomes
	 * "RW" when no key check applies, otherwise it takes whatever secadd returns.
	 */
	String Permit = "";
	
  /**
   * Opens its own employee master connection inside jbInit. After setup it shows the options
   * dialog unless permission was denied. Any exception is printed and is not rethrown.
   */
  public esStaffCallList( Master m )
  {
    thisFrame = this;
    thisPane = getContentPane();
    myMaster = m;

    try
    {
      jbInit();
      if ( ! "NA".equals( Permit ) )
      {
        doOptionsDialog();
      }

    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
  }

  /**
   * Takes a connection and location text from the caller. empmastConn is non-null before jbInit
   * runs, so jbInit does not open a connection of its own.
   */
  public esStaffCallList( Master m , Connection myrecsConn , String connlocS )
  {
    masterrecLocS = connlocS;
    empmastConn = myrecsConn;
    thisFrame = this;
    thisPane = getContentPane();
    myMaster = m;

    try
    {
      jbInit();
      if ( ! "NA".equals( Permit ) )
      {
        doOptionsDialog();
      }

    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }
  }


  /**
   * Builds the frame in this order: site info, permission, title, connection, placeholder table,
   * then the buttons. If permission is "NA" it returns early, before any layout is done.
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
      // When reading from the Master fails, the defaults stay in place and the user is told why.
      myDialog = new showDialog(thisPane, "Unable to extract your school's information\n\nfrom the master.", true);
    }
		// With the pk flag set to "Y", secadd decides the permission and also replaces the school
		// and district with its own values, which may be null; those are normalised just below.
		if (myMaster.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(myMaster, "Staff", "Staff Call List");
			Permit = thisAdd.passType;
			schoolNumS = thisAdd.schoolNumberS;
			schoolDistS = thisAdd.schoolDistrictS;
			if (schoolNumS == null)
			{
				schoolNumS ="";
			}
			schoolNumS = schoolNumS.trim();
			if (schoolDistS == null)
			{
				schoolDistS ="";
			}
			schoolDistS = schoolDistS.trim();
			// Permission denied: a warning window is shown and this frame is disposed before any
			// table or buttons are built.
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(
					new WindowAdapter()
					{
						public void windowClosing(WindowEvent we)
						{
							// The anonymous WindowAdapter has no dispose method, so this call
							// resolves to the enclosing frame's dispose(), not to messWindow's.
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
		// Normalised again here because the branch without the pk flag keeps the Master's values,
		// which may be null or padded.
		if (schoolNumS == null)
		{
			schoolNumS ="";
		}
		schoolNumS = schoolNumS.trim();
		if (schoolDistS == null)
		{
			schoolDistS ="";
		}
		schoolDistS = schoolDistS.trim();
		if (schoolNameS == null)
		{
			schoolNameS ="";
		}
		schoolNameS = schoolNameS.trim();

  	setTitle("Staff Call List            Site : " + schoolNumS
			+ " " + schoolNameS
			+ "         Prog: esStaffCallList "
			+ getVersion());

    try
    {
      // A connection is opened only when none was passed in. The location label falls back to
      // "Unknown" when empsDB reports none.
      if ( empmastConn == null )
      {
        empsDB empsdb = new empsDB( myMaster );
        if ( empsdb == null )
        {
          myDialog = new showDialog( getContentPane() , "Unable to get connection to employee master\nrecords, empsdb is null" , true );
          empmastConn = null;
        }
        else
        {
          empmastConn = empsdb.con;
          masterrecLocS = empsdb.iplocS;
          if ( masterrecLocS == null )
          {
            masterrecLocS = "Unknown";
          }
          masterrecLocS = masterrecLocS.trim();
        }
      }
    }
    catch ( Exception getempsconnex )
    {
      System.out.println( "in 'esStaffCallList.java', exception getempsconnex is:  " + getempsconnex );
      myDialog = new showDialog( getContentPane() , "Problem found while getting connection\nto employee master records from\nthe jstaffdriver file in empsdb" , true );
    }

    iplocdescL.setText( masterrecLocS );
    iplocL.setForeground( Color.black );
    iplocdescL.setForeground( Color.black );
    iplocdescL.setToolTipText( "Shows current location of employee master records - change location in employee master" );
    iplocdescL.repaint();
    iplocdescL.revalidate();

		showidRB.setToolTipText("Select to show/print staffid");
		showssnRB.setToolTipText("Select to show/print social security number");
    idssnBG.add(showidRB);
    idssnBG.add(showssnRB);

    // Header order must match the order in which buildEmpsVector adds cells to each row, because
    // the model reads cells by position.
    headersV = new Vector(1,1);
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

    // One blank row gives the table its columns, and therefore its widths, before any query has
    // run.
    int numCols = headersV.size();
    Vector dummyV = new Vector(1,1);
    for (int ii = 0; ii < numCols; ii++)
    {
      dummyV.addElement("");
    }
    Vector myrowsV = new Vector(1,1);
    myrowsV.addElement(dummyV);

    // Chain is model, then TableSorter, then JTable. Clicking a header sorts the rows, and that
    // sort column is read later by processQuery.
    EmpTranModel model = new EmpTranModel(myrowsV , headersV , myrowsV.size() , headersV.size() );
    myTableSort = new TableSorter( model );
    jTable1 = new JTable( myTableSort  );
    myTableSort.addMouseListenerToHeaderInTable( jTable1 );

    // These listeners are registered, but their handlers in this class are empty.
    TableColumnModel myTableColModel = jTable1.getColumnModel();
    myTableColModel.addColumnModelListener( this );
    ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
    cellSelectionModel.addListSelectionListener( this );

    // Auto-resize is off so the widths set in setColumnSizes stay as set, and a horizontal
    // scrollbar appears when the columns overflow.
    jTable1.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    jScrollPane = new JScrollPane( jTable1 , JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED , JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    jTable1.setPreferredScrollableViewportSize( new Dimension( 750, 465 ) );

    setColumnSizes();

    jTable1.setBorder(BorderFactory.createEtchedBorder());
    tablePanel.setBackground(panelbg);
    tablePanel = new JPanel();

    tablePanel.add( jScrollPane );

    setupPanel.add( tbutSpacer1 );
    setupPanel.add( tbutSpacer2 );
    setupPanel.add( tbutSpacer3 );
    setupPanel.add( tbutSpacer4 );
    setupPanel.add( tbutSpacer5 );
    setupPanel.add( tbutSpacer6 );
    setupPanel.add( tbutSpacer7 );
    setupPanel.add( setupB );
    setupB.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed( ActionEvent e )
      {
        doOptionsDialog();
      }
    } );
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));

    setupPanel.add( printScreenB );
    // Print reruns the query with the table's current sort column as the row order, then prints
    // only if rows were found.
    printScreenB.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        processQuery( true );
        if ( empsRS != null )
        {
          printToPrinter();
        }
      }
    } );
    printScreenB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add( cancelB );
    cancelB.addActionListener( new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        thisFrame.dispose();
      }
    } );
    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add(helpB);
		helpB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The wait cursor shows while the help screen is being built and is reset
					// afterwards.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					@SuppressWarnings("unused")
					ApplicationHelpScreen myAppHelpScreen = new ApplicationHelpScreen("helpesStaffCallList");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			}
		);
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));

		TermsB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
		TermsB.setToolTipText( "View terms of use" );
		TermsB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				TermsB_actionPerformed();
			}
		});
		setupPanel.add(TermsB);
    setupPanel.add( mbutSpacer1 );
    // Read-only; buildEmpsVector writes the number of loaded rows here.
    ttlCountT.setEditable( false );
    ttlCountT.setToolTipText( "Total Employees Found" );
    setupPanel.add( ttlCountT );
    setupPanel.add( bbutSpacer1 );
    setupPanel.add( bbutSpacer2 );
    setupPanel.add( bbutSpacer3 );
    setupPanel.add( bbutSpacer4 );
    setupPanel.add( bbutSpacer5 );
    setupPanel.add( bbutSpacer6 );
    setupPanel.add( bbutSpacer7 );

    tablePanel.add( setupPanel );

    mainPanel.setBackground(panelbg);
    tablePanel.setBackground(panelbg);
    setupPanel.setBackground(panelbg);
    mainPanel.setBorder(BorderFactory.createEtchedBorder());
    mainPanel.add(tablePanel);

    getContentPane().add( mainPanel );
    setSize( new Dimension( 800 , 600 ) );
    setVisible( true );
  }


  /**
   * Read-only table model over a Vector of row Vectors. Row and column counts are fixed when it is
   * constructed rather than read from the data, so rowCnt must not exceed the number of rows in
   * data.
   */
  class EmpTranModel  extends AbstractTableModel
  {

    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;



    public EmpTranModel ( Vector data , Vector headers , int rowCnt , int colCnt )
    {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }

    /**
     * Each row must be a Vector with at least col+1 elements; otherwise the cast or the index
     * lookup throws.
     */
    public Object getValueAt ( int row , int col )
    {
      return ( ( Vector ) dataEntries.elementAt( row ) ).elementAt( col);
    }

    public int getRowCount ()
    {
      return rowCount;
    }

    public int getColumnCount ()
    {
      return colCount;
    }

    public boolean isCellEditable ( int row , int col )
    {
      return false;
    }

    /**
     * Column titles come from the header Vector by position, so getColNumByHeadName sees these
     * exact strings.
     */
    public String getColumnName ( int col )
    {
      return columnTitles.elementAt( col).toString();
    }

    private Vector rows;

    private Vector columns;
  }

  /**
   * Empty handlers needed to satisfy TableColumnModelListener, TableModelListener and
   * ListSelectionListener; none of them reacts to events.
   */
  public void columnMoved ( TableColumnModelEvent e )
  {
  }

  public void tableChanged ( TableModelEvent e )
  {
  }

  public void columnSelectionChanged ( ListSelectionEvent e )
  {
  }

  public void columnMarginChanged ( ChangeEvent e )
  {
  }

  public void columnRemoved ( TableColumnModelEvent e )
  {
  }

  public void columnAdded ( TableColumnModelEvent e )
  {
  }

  public void valueChanged ( ListSelectionEvent e )
  {
  }
//******************************************************************************************************************************************************************************************
    public void setColumnSizes()
    {
        try
        {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = jTable1.getModel().getColumnCount();
            jTable1.sizeColumnsToFit( 0 );
            for ( int ii = 0; ii < numCols; ii++ )
            {
                column = jTable1.getColumnModel().getColumn( ii );
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                if ( column == null )
                {
                    return ;
                }
					if ( column.getModelIndex() == this.getColNumByHeadName( "Staff Name" ) )
					{
						renderer.setToolTipText( "employee name" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 300 );
						column.setPreferredWidth( 195 );
						column.setWidth( 195 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Staff Code" ) )
					{
						renderer.setToolTipText( "employee type" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 80 );
						column.setPreferredWidth( 70 );
						column.setWidth( 70 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Phone" ) )
					{
						renderer.setToolTipText( "employee's home phone number" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 100 );
						column.setPreferredWidth( 90 );
						column.setWidth( 90 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Address" ) )
					{
						renderer.setToolTipText( "employee's home address" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 250 );
						column.setPreferredWidth( 150 );
						column.setWidth( 150 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "City" ) )
					{
						renderer.setToolTipText( "employee's city of residence" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 300 );
						column.setPreferredWidth( 100 );
						column.setWidth( 100 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "State" ) )
					{
						renderer.setToolTipText( "employee's state of residence" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 50 );
						column.setPreferredWidth( 35 );
						column.setWidth( 35 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Zip" ) )
					{
						renderer.setToolTipText( "employee's zip code" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 80 );
						column.setPreferredWidth( 50 );
						column.setWidth( 50 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Hire Date" ) )
					{
						renderer.setToolTipText( "date employee was first hired" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 100 );
						column.setPreferredWidth( 90 );
						column.setWidth( 90 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "School" ) )
					{
						renderer.setToolTipText( "school number assigned to employee" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 70 );
						column.setPreferredWidth( 45 );
						column.setWidth( 45 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Dist" ) )
					{
						renderer.setToolTipText( "district number assigned to employee" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 70 );
						column.setPreferredWidth( 45 );
						column.setWidth( 45 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "Staff Id" ) || column.getModelIndex() == this.getColNumByHeadName( "SSN" ))
					{
						// The tooltip follows the radio selection at the time of sizing, matching
						// the header that showScreen chose.
						if (showidRB.isSelected())
						{
							renderer.setToolTipText( "staff id number assigned to employee" );
						}
						else
						{
							renderer.setToolTipText( "social security number number assigned to employee" );
						}
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 150 );
						column.setPreferredWidth( 90 );
						column.setWidth( 90 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "G" ) )
					{
						renderer.setToolTipText( "employee's gender" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 150 );
						column.setPreferredWidth( 20 );
						column.setWidth( 20 );
					}
					else if ( column.getModelIndex() == this.getColNumByHeadName( "E" ) )
					{
						renderer.setToolTipText( "employee's ethnic code" );
						column.setCellRenderer( renderer );
						column.setMinWidth( 0 );
						column.setMaxWidth( 150 );
						column.setPreferredWidth( 20 );
						column.setWidth( 20 );
					}
					else
					{
						// Fallback for any header not listed above.
						column.setMinWidth( 0 );
						column.setMaxWidth( 300 );
						column.setPreferredWidth( 10 );
						column.setWidth( 10 );
					}
            }
        }
        catch ( Exception e )
        {
            System.out.println( "In 'setColumnSizes' Exception e is:'" + e );
            System.out.println( "Table's columns will NOT be sized" );
        }
    }

    /**
     * Returns the first view column whose trimmed name equals the trimmed argument, for example 2
     * for "Phone" with the default headers. Returns -1 for a null or blank name, a table with no
     * columns, no match, or any exception.
     */
    int getColNumByHeadName( String headerS )
    {
        try
        {
            if ( headerS == null )
            {
                headerS = "";
            }
            headerS = headerS.trim();
            if ( !headerS.equals( "" ) )
            {
                try
                {
                    if ( jTable1.getColumnCount() > 0 )
                    {
                        for ( int nextCol = 0; nextCol < jTable1.getColumnCount(); nextCol++ )
                        {
                            String nextHeaderS = jTable1.getColumnName( nextCol );
                            if ( nextHeaderS == null )
                            {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if ( nextHeaderS.equals( headerS ) )
                            {
                                return nextCol;
                            }
                        }
                        System.out.println( "No matching column was found in method 'getColNumByHeadName' of 'esStaffCallList', returning -1:" );
                        return - 1;
                    }
                    else
                    {
                        return - 1;
                    }
                }
                catch ( Exception ee1 )
                {
                    System.out.println( "Unable to process the HeaderTable in method 'getColNumByHeadName' of 'esStaffCallList', returning -1:\n exception is: \n" + ee1 );
                    return - 1;
                }
            }
            else
            {
                return - 1;
            }
        }
        catch ( Exception ee )
        {
            System.out.println( "Unable to get the column number in method 'getColNumByHeadName' of 'esStaffCallList', returning -1:\n exception is: \n" + ee );
            return - 1;
        }
    }

  /**
   * Modal dialog for the filters and the output target. Because it is modal, setVisible(true)
   * blocks until Ok or the window close hides it. Each opening rebuilds the combo and reloads the
   * saved options.
   */
  public void doOptionsDialog()
  {
    try
    {
      JPanel panel1 = new JPanel();
      JPanel choosersPanel = new JPanel();
      JPanel buttonPanel = new JPanel();
			panel1.setBackground(panelbg);
			choosersPanel.setBackground(panelbg);
			buttonPanel.setBackground(panelbg);

      panel1.setLayout( new BorderLayout() );
      choosersPanel.setLayout( new GridLayout (6, 2) );
      choosersPanel.setBorder( new BevelBorder(BevelBorder.LOWERED) );
      buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER , 5 , 10) );

      // Modal with this frame as owner, so the rest of the frame is blocked while it is open.
      final JDialog setupDialog = new JDialog( this , "Staff Call List Options" , true);
      setupDialog.addWindowListener(
        new WindowAdapter()
        {
          // Closing the window saves the options but runs no query.
          public void windowClosing(WindowEvent e)
          {
            setOptions();
            setupDialog.setVisible(false);
          }
        }
      );

       printerRadioPrinterB.setBorder( BorderFactory.createLoweredBevelBorder() );
       printerRadioPrinterB.setToolTipText( "Select to print to printer" );
       printerRadioScrnB.setSelected( true );
       printerRadioScrnB.setBorder( BorderFactory.createLoweredBevelBorder() );
       printerRadioScrnB.setToolTipText( "Select to print to screen" );
      ButtonGroup bg = new ButtonGroup();
      bg.add( printerRadioScrnB);
      bg.add( printerRadioPrinterB);

			printerRadioScrnB.setBackground(this.panelbg);
			printerRadioPrinterB.setBackground(this.panelbg);

      miscButton OkB = new miscButton("Ok");
      OkB.setToolTipText("Click 'Ok' to return to call list screen");
      OkB.addActionListener(
        new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            setOptions();
            setupDialog.setVisible(false);
            // The printer path passes false, so rows are ordered by name and the table sort is
            // ignored. The screen path uses the table's sort column.
            if ( printerRadioPrinterB.isSelected() )
            {
              processQuery( false );
              if ( empsRS != null )
              {
                printToPrinter();
              }
            }
            else
            {
              processQuery( true );
              if ( empsRS != null )
              {
                showScreen(buildEmpsVector());
              }
            }
          }
        }
      );

      setupDialog.getContentPane().add(panel1);

      // Cleared so that getOptions alone decides the prefill values, keeping values from an
      // earlier opening out.
      lastSchNumS = "";
      lastDistS = "";
      lastEmpcodeS = "";

      getOptions (setupDialog.getContentPane() );

			// Replaced just below with a combo built from emptypesV, which may be an empty Vector
			// if loading failed.
			empTypeB = new PAMSComboBox();
			empTypeB.setBorder( new BevelBorder( BevelBorder.LOWERED ) );    
			manualReader createCombo = new manualReader();
			reademptypeCodes();
			if ( emptypesV == null || emptypesV.size() < 1)
			{
				emptypesV = new Vector(1,1);
			}
      try
			{
        empTypeB = new PAMSComboBox( emptypesV );
      }
      catch ( Exception getesempcodesex )
      {
        System.out.println( "exception getexempcodesex is:  " + getesempcodesex );
      }
			empTypeB.setToolTipText( "Select blank for all, or a single code to process" );
			// The saved empcode is the full item text that setOptions wrote, so getLastCode can
			// match it against the items; with no match, item 0 is selected.
			empTypeB.setSelectedIndex( getLastCode() );
      choosersPanel.add( new PAMSLabel( "School Number:  " ) );
      choosersPanel.add( schoolT );
      schoolT.setToolTipText( "Enter your school's number, or leave blank for all" );

      // A saved school wins; otherwise the site school from the Master or secadd is used. The
      // district below follows the same rule.
      if ( lastSchNumS == null )
      {
        lastSchNumS = "";
      }
      lastSchNumS = lastSchNumS.trim();
      if ( ! lastSchNumS.equals( "" ) )
      {
        schoolT.setText( lastSchNumS );
      }
      else
      {
        schoolT.setText( schoolNumS );
      }

      if ( lastDistS == null )
      {
        lastDistS = "";
      }
      lastDistS = lastDistS.trim();
      if ( ! lastDistS.equals( "" ) )
      {
        distT.setText( lastDistS );
      }
      else
      {
        distT.setText( schoolDistS );
      }
      // Provisional values only: processQuery reads the fields again before it queries.
      usersDistS = lastDistS;
      usersSchoolS = lastSchNumS;
      usersEmpTypeS = lastEmpcodeS;
      // On losing focus, these fields are zero-padded through focusLost.
      schoolT.addFocusListener( this );
      distT.addFocusListener( this );

      choosersPanel.add( new PAMSLabel( "District Number:  " ) );
      choosersPanel.add( distT );
      distT.setToolTipText( "Enter your district's number, or leave blank for all" );
      choosersPanel.add( new PAMSLabel( "Select Employee Type" ) );
      choosersPanel.add( empTypeB );

      choosersPanel.add( printerRadioScrnB );
      choosersPanel.add( printerRadioPrinterB );
      // Output to the screen is reselected every time the dialog opens.
      printerRadioScrnB.setSelected(true);
			showidRB.setBackground(this.panelbg);
			showssnRB.setBackground(this.panelbg);
			choosersPanel.add(showidRB);
			choosersPanel.add(showssnRB);
			choosersPanel.add(iplocL);
			choosersPanel.add(iplocdescL);
      buttonPanel.add( OkB );

      panel1.add( choosersPanel , BorderLayout.NORTH );
      panel1.add( buttonPanel , BorderLayout.SOUTH );

      setupDialog.setLocation( 425 , 300 );
      setupDialog.setSize( 350 , 225 );
      setupDialog.setVisible( true );
      setupDialog.toFront();
      setupDialog.requestFocus();
    }
    catch ( Exception optionEx )
    {
      myDialog = new showDialog( getContentPane() , "Unable to show the setup screen!!!" , true );
      System.out.println( "in 'doOptionsDialog', Exception optionEx is:  " + optionEx );
      System.out.println( "An error was found while attempting create/show the setup screen." );
    }
  }
	/**
	 * Looks up the manual key "emp_code_" plus the district when one is set, for example
	 * "emp_code_012". If that gives fewer than two entries it falls back to "emp_code"; if that
	 * also gives fewer than two, it shows a message and leaves an empty Vector.
	 */
	void reademptypeCodes()
	{
		try
		{
			emptypesV = new Vector(1,1);
			String absenceIndexS = "emp_code";
			if (schoolDistS == null)
			{
				schoolDistS = "";
			}
			schoolDistS = schoolDistS.trim();
			if (! schoolDistS.equals("") )
			{
				absenceIndexS = absenceIndexS + "_" + schoolDistS;
			}
			manualReader createCombo = new manualReader();
			emptypesV = createCombo.getVector(absenceIndexS);
			if (emptypesV == null || emptypesV.size() < 2 )
			{
				emptypesV = new Vector(1,1);
				try
				{
					emptypesV = createCombo.getVector("emp_code");
				}
				catch (Exception getdefaultemptypeex)
				{
					System.out.println("getdefaultemptypeex is:  " + getdefaultemptypeex); 
					emptypesV = new Vector(1,1);
				}
				if (emptypesV == null || emptypesV.size() < 2)
				{
					myDialog = new showDialog(getContentPane(), "NULL - Unable to get employee type\n codes from manual", true);
					emptypesV = new Vector(1,1);
				}
			}
		}
		catch (Exception emptypeex)
		{
			System.out.println("in method 'reademptypeCodes()' exception 'emptypeex' is: " + emptypeex + " - unable to get esempcode types from manual");
			myDialog = new showDialog(getContentPane(), "ERROR - Unable to get employee type\n codes from manual", true);
			emptypesV = new Vector(1,1);
		}
	}

  public void focusGained(FocusEvent e)
  {
  }

  /**
   * Left-pads a non-blank school or district to three characters with zeros, for example "7" to
   * "007" and "45" to "045". Blank stays blank, and values of three or more characters are only
   * trimmed, so "1234" stays "1234".
   */
  public void focusLost(FocusEvent e)
  {
    try
    {
      Object obj = e.getSource();
      if (obj == schoolT)
      {
        String tempSchoolS = schoolT.getText().toString();
        if (tempSchoolS == null)
        {
          tempSchoolS = "";
        }
        tempSchoolS = tempSchoolS.trim();
        if (tempSchoolS.length() < 3 && ! tempSchoolS.equals(""))
        {
           do
           {
             tempSchoolS = "0" + tempSchoolS;
           }
           while (tempSchoolS.length() < 3);
        }
        usersSchoolS = tempSchoolS;
        usersSchoolS = usersSchoolS.trim();
        schoolT.setText(usersSchoolS);
        schoolT.repaint();
      }
      else if ( obj == distT )
      {
        String distS = distT.getText().toString();
        if (distS == null)
        {
          distS = "";
        }
        distS = distS.trim();
        if (distS.length() < 3 && ! distS.equals(""))
        {
           do
           {
             distS = "0" + distS;
           }
           while (distS.length() < 3);
        }
        usersDistS = distS;
        usersDistS = usersDistS.trim();
        distT.setText(usersDistS);
        distT.repaint();
      }
    }
    catch (Exception focusEx)
    {
      System.out.println("Exception focusEx is focusLost is:  " + focusEx);
      System.out.println("Possibly did not validate and set the school and district");
    }

  }

  /**
   * Returns the text before the first space of the selected combo item, for example "S" from an
   * item "S Sub". An item with no space, a blank item or a null selection (whose exception is
   * caught) gives "", which processQuery treats as all types.
   */
  String getEmpType()
  {
    String returnTypeS = "";
    try
    {
      String lineS = empTypeB.getSelectedItem().toString();
      if (lineS == null)
      {
        lineS = "";
      }
      lineS = lineS.trim();
      if ( ! lineS.equals(""))
      {
        int spaceLocI = lineS.indexOf(" ", 0);
        if ( spaceLocI > - 1)
        {
          returnTypeS = lineS.substring(0, spaceLocI);
          if (returnTypeS == null)
          {
            returnTypeS = "";
          }
          returnTypeS = returnTypeS.trim();
        }
      }
    }
    catch (Exception getTypeEx)
    {
      System.out.println("In 'getEmpType', Exception getTypeEx is:  " + getTypeEx);
      System.out.println("Using 'blank' for the employee type to report");
    }
    return returnTypeS;
  }

  /**
   * Builds the SELECT with WHERE clauses for district, school and type, an active-employee test
   * and an ORDER BY, then runs it. If rows exist, empsRS is left on its first row; if there are
   * none, or the query or its setup fails, empsRS ends up null. checkOrderBool chooses between the
   * table's sort column and name order.
   */
  void processQuery( boolean checkOrderBool )
  {
    empsRS = null;
    String query = "";

    try
    {
      // Readers later fetch these columns by name, so a column used there must be listed here.
      query = "SELECT eslname, esfname, esempcode, esmareacode, esmphone, esmaddress1, ";
      query = query + "esmaddress2, esmcity, esmstate, esmzip, esschool, esdistct, esempstartdate1, ";
      query = query + "esstaffid, esethnic, essex, esssn ";
      query = query + " from empsub ";

      // Values are read straight from the widgets, so typed input counts even when the field never
      // lost focus and was never padded.
      usersEmpTypeS = getEmpType();
      usersDistS = distT.getText();
      if (usersDistS == null)
      {
        usersDistS = "";
      }
      usersDistS = usersDistS.trim();
      // Double any quotes so the typed value cannot break out of the SQL literal
      usersDistS = usersDistS.replace("'", "''");
      usersSchoolS = schoolT.getText();
      if (usersSchoolS == null)
      {
        usersSchoolS = "";
      }
      usersSchoolS = usersSchoolS.trim();
      usersSchoolS = usersSchoolS.replace("'", "''");

      // With a school set, the school test applies only to codes other than S and blank. Rows with
      // code S, blank or null pass whatever their school. Example: school "012" and no type gives
      // ((esschool = '012' and code not S or blank) or (code blank, null or S)).
      if (! usersSchoolS.equals(""))
      {
        if (! usersDistS.equals(""))
        {
          // The base SELECT has no "where" in it, so this test tells whether an earlier filter has
          // already opened the WHERE clause.
          if (query.indexOf("where") > - 1)
          {
            query = query + "and esdistct = '" + usersDistS + "' ";
          }
          else
          {
            query = query + "where esdistct = '" + usersDistS + "' ";
          }
        }
        if (usersEmpTypeS.equals(""))
        {
          if (query.indexOf("where") > - 1)
          {
            query = query + "and ((esschool = '" + usersSchoolS + "' and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
            query = query + "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";
          }
          else
          {
            query = query + "where ((esschool = '" + usersSchoolS + "' and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
            query = query + "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";
          }
        }
        else
        {
          if (query.indexOf("where") > - 1)
          {
            // Choosing type S with a school set drops the school test and selects only S, blank
            // and null codes.
            if ( ! usersEmpTypeS.equals( "S" ) )
            {
              query = query + "and (esschool = '" + usersSchoolS + "' and esempcode = '" + usersEmpTypeS + "') ";
            }
            else
            {
              query = query + "and (esempcode = '' or esempcode is null or esempcode = 'S') ";
            }
          }
          else
          {
            if ( ! usersEmpTypeS.equals( "S" ) )
            {
              query = query + "where (esschool = '" + usersSchoolS + "' and esempcode = '" + usersEmpTypeS + "') ";
            }
            else
            {
              query = query + "where (esempcode = '' or esempcode is null or esempcode = 'S') ";
            }
          }
        }
      }
      else
      {
        // Without a school, only the district and type are filtered. Type S also admits blank and
        // null codes.
        if (!usersDistS.equals(""))
        {
          if (query.indexOf("where") > - 1)
          {
            query = query + "and esdistct = '" + usersDistS + "' ";
          }
          else
          {
            query = query + "where esdistct = '" + usersDistS + "' ";
          }
        }
        if (!usersEmpTypeS.equals(""))
        {
          if (query.indexOf("where") > - 1)
          {
            query = query + " and (esempcode = '" + usersEmpTypeS + "' ";
            if ( usersEmpTypeS.equals( "S" ) )
            {
              query = query + " or (esempcode is null or esempcode = '') ";
            }
            query = query + ") ";
         }
          else
          {
            query = query + " where (esempcode = '" + usersEmpTypeS + "' ";
            if ( usersEmpTypeS.equals( "S" ) )
            {
              query = query + " or (esempcode is null or esempcode = '') ";
            }
            query = query + ") ";
          }
        }
      }

			// Keeps only rows whose esempenddate1 is null or greater than today's date, written as
			// an MM/dd/yyyy string literal.
			Calendar cal=Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS = sdf.format(cal.getTime());
			currDateS = currDateS.trim();
			if ( ! currDateS.equals("") )
			{
				if (query.indexOf("where") > - 1)
				{
					query = query + "and (esempenddate1 is null or (esempenddate1 is not null and esempenddate1 > '" + currDateS + "')) ";
				}
				else
				{
					query = query + "where (esempenddate1 is null or (esempenddate1 is not null and esempenddate1 > '" + currDateS + "')) ";
				}
			}

			// A sorted table column is turned into its database columns, with last and first name
			// added as a tie-breaker unless the sort is already by name. For example, a City sort
			// gives "order by esmcity, eslname, esfname". With no sort, or a column that cannot be
			// mapped, rows are ordered by name.
			if ( checkOrderBool )
      {
        int sortedColI = myTableSort.getSortColNum();
        String orderS = "";
        if ( sortedColI >= 0 )
        {
          orderS = getOrderByClause( sortedColI );
        }
        if ( ! orderS.equals( "" ) )
        {
          query = query + "order by " + orderS;
          if ( sortedColI != getColNumByHeadName( "Staff Name" ) )
          {
            query = query + ", eslname, esfname";
          }
        }
        else
        {
          query = query + "order by eslname, esfname";
        }
      }
      else
      {
        query = query + "order by eslname, esfname";
      }

      System.out.println( "query to select employees 'query' is:  " + query );
      try
      {
        // The employee master connection is preferred. Without one, the query goes to the
        // connection from Master.getCOConnection().
        if ( empmastConn == null )
        {
          empsRS = Master.getCOConnection().createStatement().executeQuery(query);
        }
        else
        {
          System.out.println( "in 'esStaffCallList.java', using empmastConn to fetch records" );
          empsRS = empmastConn.createStatement().executeQuery( query );
        }
      }
      catch (Exception quEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to process your query!!!", true);
        System.out.println("in 'processQuery', Exception quEx is:  " + quEx);
        System.out.println("in 'processQuery', query is:  " + query);
        return;
      }
      
      if (empsRS == null)
      {
        myDialog = new showDialog(getContentPane(), buildMsg("No employee records were found\n"), true);
        return;
      }
      else
      {
        try
        {
          // This next() moves the cursor onto the first row to prove there is data. Both readers
          // call first() later to come back to it.
          if ( empsRS.next() )
          {
            return;
          }
          else
          {
            // Set to null so the Ok and Print handlers skip showing or printing.
            myDialog = new showDialog(getContentPane(), buildMsg("No employee records were found\n"), true);
            empsRS = null;
            return;
          }
        }
        catch (Exception processEx)
        {
          myDialog = new showDialog(getContentPane(), "Transaction database returned empty.\nNo staff members will be listed.");
          System.out.println("Exception processEx is:  " + processEx);
          return;
        }
      }
    }
    catch (Exception procAllEx)
    {
      // Any failure while building the query also leaves empsRS null.
      myDialog = new showDialog(getContentPane(), "Unable to process your query.\nPossible problem with input values.", true);
      System.out.println("in 'processQuery', Exception procAllEx is:  " + procAllEx);
      System.out.println("in 'processQuery', query is:  " + query);
      empsRS = null;
      return;
    }
  }

  /**
   * Trims the message and adds one line for each filter. Example: "No employee records were
   * found\n" with school "012", no district and type "S" gives the message, "for school:  012",
   * "for all districts", and "for employee type:  S" without a final newline.
   */
  String buildMsg(String currMsgS)
  {
    String newMsgS = "";

    if (currMsgS == null)
    {
      currMsgS = "";
    }
    currMsgS = currMsgS.trim();

    try
    {
      newMsgS = newMsgS + currMsgS + "\n";

      if (! usersSchoolS.equals(""))
      {
        newMsgS = newMsgS + "for school:  " + usersSchoolS + "\n";
      }
      else
      {
        newMsgS = newMsgS + "for all schools\n";
      }
      if (! usersDistS.equals(""))
      {
        newMsgS = newMsgS + "for district:  " + usersDistS + "\n";
      }
      else
      {
        newMsgS = newMsgS + "for all districts\n";
      }
      if (! usersEmpTypeS.equals(""))
      {
        newMsgS = newMsgS + "for employee type:  " + usersEmpTypeS;
      }
      else
      {
        newMsgS = newMsgS + "for all employee type codes";
      }
    }
    catch (Exception buildEx)
    {
      System.out.println("in 'buildMsg', Exception buildEx is:  " + buildEx);
      System.out.println("Unable to complete building error message");
    }
    return newMsgS;
  }

  /**
   * Turns empsRS into a Vector of 13-cell row Vectors in header order and writes the row count to
   * ttlCountT. Returns null when empsRS is null or reading fails, after showing a dialog in the
   * failure case.
   */
  Vector buildEmpsVector ()
  {
    Vector rowsV = null;
    try
    {
      if (empsRS == null)
      {
        return rowsV;
      }
      else
      {
        try
        {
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

          // Rewinds to row one, because processQuery already moved the cursor there. The do/while
          // then reads that row before it calls next().
          empsRS.first();
          rowsV = new Vector(1, 1);
          Vector colsV = new Vector(1, 1);
          ttlCountI = 0;

          do
          {
            colsV = new Vector(1, 1);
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
				// Reads the ID column that the radio selects, which matches the header showScreen
				// will use.
				if ( showidRB.isSelected() )
				{
					staffIdS = empsRS.getString("esstaffid");
				}
				else
				{
					staffIdS = empsRS.getString("esssn");
				}
            ethnicS = empsRS.getString("esethnic");
            genderS = empsRS.getString("essex");
            if (lnameS == null)
            {
              lnameS = "";
            }
            lnameS = lnameS.trim();
            if (fnameS == null)
            {
              fnameS = "";
            }
            fnameS = fnameS.trim();
            if ( codeS == null )
            {
              codeS = "";
            }
            codeS = codeS.trim();
            if (phoneS == null)
            {
              phoneS = "";
            }
            phoneS = phoneS.trim();
            // A seven-digit number gets a dash, and an area code is put in front with a dash. For
            // example, area "555" and phone "1234567" give "555-123-4567"; with no area code the
            // result is four spaces then "123-4567".
            if (phoneS.length() == 7)
            {
              String npaS = phoneS.substring(0, 3);
              String npxS = phoneS.substring(3, 7);
              phoneS = npaS + "-" + npxS;
            }
            if ( areaS == null )
            {
              areaS = "";
            }
            areaS = areaS.trim();
            if ( ! areaS.equals( "" ) )
            {
              phoneS = areaS + "-" + phoneS;
            }
            else
            {
              phoneS = "    " + phoneS;
            }
            if ( streetS == null )
            {
              streetS = "";
            }
            streetS = streetS.trim();
            if ( aptS == null )
            {
              aptS = "";
            }
            aptS = aptS.trim();
            if ( cityS == null )
            {
              cityS = "";
            }
            cityS = cityS.trim();
            if ( stateS == null )
            {
              stateS = "";
            }
            stateS = stateS.trim();
            if ( zipS == null )
            {
              zipS = "";
            }
            zipS = zipS.trim();
            if ( hireDateS == null )
            {
              hireDateS = "";
            }
            hireDateS = hireDateS.trim();
            // Any failure while formatting the hire date leaves the cell blank instead of stopping
            // the load.
            try
            {
              FormatDate formatDate = new FormatDate(hireDateS);
              String formattedDateS = formatDate.returnFormattedDate;
              hireDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
            }
            catch (Exception dateEx)
            {
              hireDateS = "";
            }
            if ( schoolS == null )
            {
              schoolS = "";
            }
            schoolS = schoolS.trim();
            if ( districtS == null )
            {
              districtS = "";
            }
            districtS = districtS.trim();
            if ( staffIdS == null )
            {
              staffIdS = "";
            }
            staffIdS = staffIdS.trim();
            if ( genderS == null )
            {
              genderS = "";
            }
            genderS = genderS.trim();
            if ( ethnicS == null )
            {
              ethnicS = "";
            }
            ethnicS = ethnicS.trim();
            // The cell order here must match headersV, because EmpTranModel looks cells up by
            // position.
            colsV.addElement(lnameS + ", " + fnameS);
            colsV.addElement( codeS );
            colsV.addElement(phoneS);
            colsV.addElement(streetS + " " + aptS);
            colsV.addElement(cityS);
            colsV.addElement(stateS);
            colsV.addElement(zipS);
            colsV.addElement(hireDateS);
            colsV.addElement(schoolS);
            colsV.addElement(districtS);
            colsV.addElement(staffIdS);
            colsV.addElement(genderS);
            colsV.addElement(ethnicS);
            rowsV.addElement( colsV );
            ttlCountI++;
          }
          while (empsRS.next());
          ttlCountS = "";
          ttlCountS = ttlCountS + ttlCountI;
          ttlCountT.setText(ttlCountS);
          return rowsV;
        }
        catch (Exception nextRS)
        {
          myDialog = new showDialog(getContentPane(), "Unable to go to first record in results of your\nquery, no records will be displayed", true);
          System.out.println("in 'buildEmpsVector', Exception nextRS is:  " + nextRS);
        }
        return null;
      }
    }
    catch (Exception showEx)
    {
      myDialog = new showDialog(getContentPane(), "There was a problem with the records found!!!", true);
      System.out.println("in 'buildEmpsVector', Exception showEx is:  " + showEx);
      return null;
    }
  }

  /**
   * Rebuilds the headers, with "Staff Id" or "SSN" as the radio decides, and replaces the scroll
   * pane and table with new ones over myEmpsV. A null myEmpsV throws inside the try and ends in
   * the error dialog.
   */
  void showScreen(Vector myEmpsV)
  {
    try
    {
      headersV = new Vector(1, 1);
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
		if (showidRB.isSelected())
		{
			headersV.addElement("Staff Id");
		}
		else
		{
			headersV.addElement("SSN");
		}
      headersV.addElement("G");
      headersV.addElement("E");

		// setupPanel is removed along with the table so that adding both again keeps the buttons
		// below the table.
		if (jScrollPane != null)
		{
			tablePanel.remove(jScrollPane);
			tablePanel.remove(setupPanel);
		}
		tablePanel.repaint();
		tablePanel.revalidate();

		EmpTranModel model = new EmpTranModel(myEmpsV, headersV, myEmpsV.size(), headersV.size());
		// A new sorter starts with no sort column, so after each screen refresh the next query is
		// ordered by name until a header is clicked.
		myTableSort = new TableSorter(model);
		jTable1 = new JTable(myTableSort);
		myTableSort.addMouseListenerToHeaderInTable(jTable1);

		TableColumnModel myTableColModel = jTable1.getColumnModel();
		myTableColModel.addColumnModelListener(this);
		ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
		cellSelectionModel.addListSelectionListener(this);

		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jScrollPane = new JScrollPane(jTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));

		// Must run after jTable1 is replaced, because it looks up headers on the current table.
		setColumnSizes();

		jTable1.setBorder(BorderFactory.createEtchedBorder());

		tablePanel.add(jScrollPane);
		tablePanel.add( setupPanel );
    }
    catch (Exception showEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to show the records on the screen!!!", true);
      System.out.println("in 'showScreen', Exception showEx is:  " + showEx);
    }
  }

  /**
   * Maps a header position to its database column list, for example the Phone position 2 to
   * "esmareacode, esmphone". A negative index, an unknown position or any exception gives "",
   * which processQuery treats as name order.
   */
  String getOrderByClause(int sortedColI)
  {
    String myOrderS = "";
    try
    {
      if ( sortedColI < 0 )
      {
        return "";
      }
      if ( sortedColI == getColNumByHeadName( "Staff Name" ) )
      {
        return "eslname, esfname";
      }
      else if ( sortedColI == getColNumByHeadName( "Staff Code" ) )
      {
        return "esempcode";
      }
      else if ( sortedColI == getColNumByHeadName( "Phone" ) )
      {
        return "esmareacode, esmphone";
      }
      else if ( sortedColI == getColNumByHeadName( "Address" ) )
      {
        return "esmaddress1, esmaddress2";
      }
      else if ( sortedColI == getColNumByHeadName( "City" ) )
      {
        return "esmcity";
      }
      else if ( sortedColI == getColNumByHeadName( "State" ) )
      {
        return "esmstate";
      }
      else if ( sortedColI == getColNumByHeadName( "Zip" ) )
      {
        return "esmzip";
      }
      else if ( sortedColI == getColNumByHeadName( "Hire Date" ) )
      {
        return "esempstartdate1";
      }
      else if ( sortedColI == getColNumByHeadName( "School" ) )
      {
        return "esschool";
      }
      else if ( sortedColI == getColNumByHeadName( "Dist" ) )
      {
        return "esdistct";
      }
      else if ( sortedColI == getColNumByHeadName( "Staff Id" ) || sortedColI == getColNumByHeadName("SSN"))
      {
			if (showidRB.isSelected())
			{
			 return "esstaffid";
			}
			return "esssn";
      }
      else if ( sortedColI == getColNumByHeadName( "G" ) )
      {
        return "essex";
      }
      else if ( sortedColI == getColNumByHeadName( "E" ) )
      {
        return "esethnic";
      }
      else
      {
        return "";
      }
    }
    catch (Exception orderEx)
    {
      return "";
    }
  }

  /**
   * BuildPrintoutFormMessage must run first, because it also fills the header field that
   * EmpFormPrinter receives.
   */
  void printToPrinter()
  {
    try
    {
      String message = BuildPrintoutFormMessage();
      String layout = "l";
      @SuppressWarnings("unused")
		EmpFormPrinter empFormPrinter1 = new EmpFormPrinter(message, layout, header);
    }
    catch (Exception printEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to print the report!!!", true);
      System.out.println("in 'printToPrinter', Exception printEx is:  " + printEx);
      System.out.println("No report will be sent to the printer");
    }
  }


  /**
   * Builds the report as plain text: a date and site line, a centred title, column headings and a
   * rule, then one fixed-width line per row and a total. Returns "" when empsRS is null or cannot
   * be rewound, and whatever text was built so far if an exception occurs part way.
   */
  public String BuildPrintoutFormMessage()
  {
    String result = "";
    String top = "";
    int rows = 0;

    try
    {
      if ( empsRS != null )
      {
        int numColsI = empsRS.getMetaData().getColumnCount();

        if ( numColsI >= 1 )
        {
          //populate the data table
          try
          {
            // Rewinds, because processQuery left the cursor on row one and the loop reads that row
            // before calling next().
            empsRS.first();
          }
          catch ( Exception buildRSEx )
          {
            return "";
          }
          
          String measured = "";
          DateFormat df = DateFormat.getDateTimeInstance( DateFormat.SHORT, DateFormat.SHORT );
          Date today = new Date();

          int len = schoolNameS.length();

          String topline = "\nDATE:  " + df.format( today ) + " " ;
          // Spaces between the date and the school name: with a 20-character name, 52 - 10 - 22 =
          // 20. A negative count gives no spaces, because fixedLenRptStr(int) then loops zero
          // times.
          int addSpaces = 52 - ( len / 2 ) - 22;
          top = topline + fixedLenRptStr( addSpaces ) + schoolNameS + "   " + "SITE # "
            + schoolNumS + "\n\n";

          String h1 = "STAFF CALL LIST";
          // For a 104-character line, "STAFF CALL LIST" (15 characters) gets 52 - 7 = 45 leading
          // spaces.
          top += centerTxt( h1, 104) + "\n\n";

          top += "STAFF NAME          C PHONE        ADDRESS          ";
			// The ID heading follows the radio so it matches the idS column read below.
			if ( showidRB.isSelected() )
			{
				top += "CITY       ST ZIP   Hire Date  SCH DIS ID        G E\n";
			}
			else
			{
				top += "CITY       ST ZIP   Hire Date  SCH DIS SSN       G E\n";
			}

          // Kept in the field as well as at the top of result, because EmpFormPrinter receives it
          // separately.
          header = top +
            "-------------------------------------------------------" +
            "-------------------------------------------------\n";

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
          int ttlEmpsI = 0;
          do
          {  // while empsRS has more rows

            lnameS = empsRS.getString( "eslname" );
            fnameS = empsRS.getString( "esfname" );
            codeS = empsRS.getString( "esempcode" );
            areaS = empsRS.getString( "esmareacode" );
            phoneS = empsRS.getString( "esmphone" );
            streetS = empsRS.getString( "esmaddress1" );
            aptS = empsRS.getString( "esmaddress2" );
            cityS = empsRS.getString( "esmcity" );
            stateS = empsRS.getString( "esmstate" );
            zipS = empsRS.getString( "esmzip" );
            hireDateS = empsRS.getString( "esempstartdate1" );
            schoolS = empsRS.getString( "esschool" );
            districtS = empsRS.getString( "esdistct" );
			if (showidRB.isSelected())
			{
				idS = empsRS.getString("esstaffid");
			}
			else
			{
				idS = empsRS.getString("esssn");
			}
            genderS = empsRS.getString( "essex" );
            ethnicS = empsRS.getString( "esethnic" );
						
            if ( lnameS == null )
            {
              lnameS = "";
            }
            lnameS = lnameS.trim();
            if ( fnameS == null )
            {
              fnameS = "";
            }
            fnameS = fnameS.trim();
            if ( codeS == null )
            {
              codeS = "";
            }
            codeS = codeS.trim();
            if ( areaS == null )
            {
              areaS = "";
            }
            areaS = areaS.trim();
            if ( phoneS == null )
            {
              phoneS = "";
            }
            phoneS = phoneS.trim();
            if ( phoneS.length() == 7 )
            {
              String npaS = phoneS.substring( 0, 3 );
              String npxS = phoneS.substring( 3, 7 );
              phoneS = npaS + "-" + npxS;
            }
            if ( ! areaS.equals( "" ) )
            {
              phoneS = areaS + "-" + phoneS;
            }
            else
            {
              phoneS = "    " + phoneS;
            }
            if ( streetS == null )
            {
              streetS = "";
            }
            streetS = streetS.trim();
            if ( aptS == null )
            {
              aptS = "";
            }
            aptS = aptS.trim();
            if ( cityS == null )
            {
              cityS = "";
            }
            cityS = cityS.trim();
            if ( stateS == null )
            {
              stateS = "";
            }
            stateS = stateS.trim();
            if ( zipS == null )
            {
              zipS = "";
            }
            zipS = zipS.trim();
            if ( genderS == null )
            {
              genderS = "";
            }
            genderS = genderS.trim();
            if ( ethnicS == null )
            {
              ethnicS = "";
            }
            ethnicS = ethnicS.trim();
            if ( hireDateS == null )
            {
              hireDateS = "";
            }
            hireDateS = hireDateS.trim();
            try
            {
              FormatDate formatDate = new FormatDate( hireDateS );
              String formattedDateS = formatDate.returnFormattedDate;
              hireDateS = MiscFunctions.makeDate (formattedDateS, "/", 11, 8, 9 );
            }
            catch ( Exception dateEx )
            {
              hireDateS = "";
            }                       
            if ( schoolS == null )
            {
              schoolS = "";
            }
            schoolS = schoolS.trim();
            // School and district are cut to three characters and the ID to nine, so each still
            // fits its column with the separating space that fixedLenRptStr adds.
            if (schoolS.length() > 3)
            {
              schoolS = schoolS.substring(0,3);
            }
            if ( districtS == null )
            {
              districtS = "";
            }
            districtS = districtS.trim();
            if (districtS.length() > 3)
            {
              districtS = districtS.substring(0,3);
            }
            if ( idS == null )
            {
              idS = "";
            }
            idS = idS.trim();
            if (idS.length() > 9)
            {
              idS = idS.substring(0,9);
            }

            // Fixed widths keep the report columns under the heading. The name takes 19 characters
            // plus a space, the code 2 and the phone 13.
            result += fixedLenRptStr( lnameS + ", " + fnameS , 19 ) + " ";
            result += fixedLenRptStr( codeS, 2 );

            result += fixedLenRptStr( phoneS, 13 );

            if ( aptS == null )
            {
              aptS = "";
            }
            aptS = aptS.trim();
            // A second address line is appended after a comma and shares the same 16-character
            // field.
            if ( ! aptS.equals( "" ) )
            {
              result += fixedLenRptStr( streetS + ", " + aptS , 16 ) + " ";
            }
            else
            {
              result += fixedLenRptStr( streetS, 16 ) + " ";
            }
            result += fixedLenRptStr( cityS, 10 ) + " ";
            result += fixedLenRptStr( stateS, 3 );
            result += fixedLenRptStr( zipS, 6 );
            result += fixedLenRptStr( hireDateS, 11 );
            result += fixedLenRptStr(schoolS, 4 );
            result += fixedLenRptStr(districtS, 4 );
            result += fixedLenRptStr(idS, 10 );
            result += fixedLenRptStr(genderS, 2 );
            result += fixedLenRptStr(ethnicS, 2 );

            result += "\n";
            ttlEmpsI++;
          }
          while ( empsRS.next() );
          result += "\n\nTotal Employees:  " + ttlEmpsI;
          return result;
        }
        else
        {
          return result;
        }
      }
      else
      {
        return result;
      }
    }
    catch ( Exception ee )
    {
      System.out.println( ee );
      return result;
    }
  }
  /**
   * Trims st, adds one trailing space, then cuts or pads to exactly len characters. For example,
   * "Smith, Jo" with len 19 becomes the 10-character "Smith, Jo " plus 9 spaces. A value longer
   * than len loses its tail, including the added space. A null st becomes len spaces.
   */
  private String fixedLenRptStr ( String st , int len )
  {
    String stfixed = "";


    try
    {
      if ( st != null )
      {
        st = st.trim() + " ";
      }
      else
      {
        st = "";
      }

      stfixed = stfixed + st;
      int stfixedLen = stfixed.length();
      if ( stfixedLen == len )
      {
        return stfixed;
      }
      else if ( stfixedLen > len )
      {
        stfixed = stfixed.substring(0, len);
      }
      else
      {
        // The loop runs len - stfixedLen times, which fills the string up to exactly len.
        for ( int i = 0; i <= len - ( stfixedLen + 1); i++ )
        {
          stfixed += " ";
        }
      }
    }
    catch ( Exception fixEx )
    {
      System.out.println( "in 'fixedLenRptStr', Exception fixEx is:  " + fixEx );
      System.out.println( "Was fixing length for:  " + st + ", to length:  " + len );
    }
    return stfixed;
  }
  /**
   * Returns len spaces; zero or a negative len gives "".
   */
  private String fixedLenRptStr ( int len )
  {
    String stfixed = "";

    try
    {
      for ( int i = 1; i <= len; ++i )
      {
        stfixed += " ";
      }
    }
    catch ( Exception fix2Ex )
    {
      System.out.println( "Exception fix2Ex is:  " + fix2Ex );
    }

    return stfixed;
  }
  /**
   * Adds leading spaces only, charPerLine/2 - str.length()/2 of them, and no trailing padding.
   * When start is negative no spaces are added, and a null str ends in the catch, returning "".
   */
  private String centerTxt( String str, int charPerLine)
  {
    String centered = "";

    try
    {
      int backup = str.length()/2;
      int middle = charPerLine/2;
      int start = middle - backup;

      for ( int i =0; i < start; i++ )
        centered = centered + " ";

      centered = centered + str;
    }
    catch ( Exception centerEx )
    {
      System.out.println( "Exception centerEx is:  " + centerEx );
    }

    return centered;
  }


  /*****************************getOptions**************************
   * Method that reads user's saved form preferences from the options file
   ***************************************************************/

  public void getOptions (Container myPane)
  {

    try
    {
      // Missing keys come back as null and are turned into "", so the dialog then falls back to
      // the site values and to combo item 0.
      lastSchNumS = MyFileReader.getValue (PATH, "school");
      lastDistS = MyFileReader.getValue (PATH, "district");
      lastEmpcodeS = MyFileReader.getValue (PATH, "empcode");

      if (lastSchNumS == null){ lastSchNumS = ""; }
      lastSchNumS = lastSchNumS.trim();
      if (lastDistS == null) { lastDistS = ""; }
      lastDistS = lastDistS.trim();
      if (lastEmpcodeS == null) { lastEmpcodeS = ""; }
      lastEmpcodeS = lastEmpcodeS.trim();
    }
    catch (Exception myEx1)
    {
      myDialog= new showDialog (myPane, "Unable to read in options in 'getOptions' of program 'esStaffCallList.java'\n" +
              "Defaulting to show only subs in subs selection listing.\n" +
              "Possible problem with the file:  " + PATH + "\n" +
              "Attempting to fix problem.  Click the setup button again to see\n" +
              "if you get this same error.  If you do not, then the file should be okay.");
      System.out.println ("Exception is myEx1: " + myEx1);
      System.out.println ("Needs to verify the file:  " + PATH);
    }
  }


  /*********************************************************************
   * Writes the current school, district and employee type selections
   * to the options file, creating it if it does not exist.
   ********************************************************************/

  public void setOptions()
  {
    try
    {
      FileWriter fw = null;
      BufferedWriter bw = null;

      try
      {
        fw = new FileWriter (PATH);
      }
      catch (IOException e)
      {
        System.out.println ("Cannot create the file: " + PATH + ", in 'setOptions'");
      }
      // If the FileWriter could not be created, fw is still null at this point and the outer catch
      // handles what follows.
      bw = new BufferedWriter (fw);

      try
      {
				String schS = schoolT.getText().toString();
        if (schS == null)
        {
          schS = "";
        }
        schS = schS.trim();
        bw.write ("school" + "="+ schS + "\n");

        String disS = distT.getText().toString();
        if (disS == null)
        {
          disS = "";
        }
        disS = disS.trim();
        bw.write ("district" + "="+ disS + "\n");

				// The full item text is saved rather than the code from getEmpType, so the dialog
				// can reselect the same item next time.
				String ecodeS = empTypeB.getSelectedItem().toString();
      	if (ecodeS == "")
				{
					ecodeS =  "";
				}
				ecodeS = ecodeS.trim();
        bw.write ("empcode" + "="+ ecodeS + "\n");
        // Flushing pushes the three lines through the buffer into the file.
        bw.flush();
      }
      catch (IOException setIO)
      {
        System.out.println ("in 'setOptions', IOException setIO is:  " + setIO);
      }
    }
    catch ( Exception setoptionsEx )
    {
      System.out.println( "in 'setOptions', Exception setoptionsEx is:  " + setoptionsEx );
    }
  }

  /**
   * Linear search for the first item whose trimmed text equals the saved empcode, returning its
   * index or 0 when none matches. An empty combo makes getItemAt(0) return null; its toString
   * throws, and the catch returns 0.
   */
  int getLastCode()
  {
    try
    {
      if ( lastEmpcodeS == null )
      {
        lastEmpcodeS = "";
      }
      lastEmpcodeS = lastEmpcodeS.trim();

      boolean foundBool = false;
      String listItemS = "";
      int nextIndexI = 0;

      do
      {
        listItemS = empTypeB.getItemAt( nextIndexI ).toString();
        if ( listItemS == null )
        {
          return 0;
        }
        listItemS = listItemS.trim();
        if ( listItemS.equals( lastEmpcodeS ) )
        {
          return nextIndexI;
        }
        nextIndexI++;
      }
      while ( nextIndexI < empTypeB.getItemCount() );
      return 0;
    }
    catch ( Exception lastCodeEx )
    {
      System.out.println( "in 'getLastCode', Exception lastCodeEx is:  " + lastCodeEx );
      System.out.println( "Unable to locate the last empcode used in the dropdown combo, defaulting to first item in the list" );
      return 0;
    }
  }

  /**
   * A new terms dialog is built on each click. Nothing is shown when showTerms returns null after
   * reporting an error.
   */
  void TermsB_actionPerformed()
	{
		termsD = showTerms();
		if( termsD != null )
		{
		    termsD.setVisible( true );
		    termsD.requestFocus();
		}
	}

	/**
	 * Hides the terms dialog and gives focus back to the call-list frame.
	 */
	void termsOKB_actionPerformed(ActionEvent e)
	{
	    if( termsD != null )
	    {
		    termsD.setVisible( false );
		    requestFocus();
	    }
	    if( termsfm != null )
		termsfm.repaint();
	}

	/**
	 * Loads the text file "terms", relative to the working directory, line by line into a
	 * read-only text pane in 12-point black, inside a non-modal 640x480 dialog with an OK button.
	 * If the file is missing or cannot be read, it shows an error and returns null.
	 */
	public JDialog showTerms()
	{
	    FileReader fr = null;
	    BufferedReader br = null;
	    SimpleAttributeSet style = new SimpleAttributeSet();
	    String line;

	    
	    JDialog jd = new JDialog( termsfm, "Terms of Use", false );
	    Container jp = jd.getContentPane();
	    jp.setLayout( new BorderLayout( 5, 5 ) );
	    JTextPane jtp = new JTextPane();
	    Document doc = jtp.getDocument();
	    // Building the scroll pane below moves the text pane into its viewport, so this direct add
	    // does not keep it in jp.
	    jp.add( jtp );
	    jtp.setEditable( false );
	    jtp.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
	    
	    try
	    {
		fr = new FileReader( "terms" );
	    }
	    catch( FileNotFoundException e )
	    {
		JOptionPane opt = new JOptionPane( "Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE );
		JDialog msg = opt.createDialog( getContentPane(), "Error" );
		msg.show();
		return null;
	    }
	    
	    br = new BufferedReader( fr );
	    
	    StyleConstants.setFontSize( style, 12 );
	    StyleConstants.setForeground( style, Color.black );
	    
	    try
	    {
		// Each line gets its newline back and is appended at the document's current end, so the
		// file's line order is preserved.
		while( ( line = br.readLine() ) != null )
		{
		    doc.insertString( doc.getLength(), line + "\n", style );
		}
	    }
	    catch( BadLocationException be )
	    {
	    }
	    catch( IOException e )
	    {
		JOptionPane opt = new JOptionPane( "Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE );
		JDialog msg = opt.createDialog( getContentPane(), "Error" );
		msg.show();
		return null;
	    }
	    
	    javax.swing.JScrollPane jsp = new javax.swing.JScrollPane( jtp, 
									JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
									JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
	    jp.add( jsp, "Center" );
	    
	    JPanel bp = new JPanel( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );
	    PAMSButton termsOKB = new PAMSButton( "OK" );
	    termsOKB.setBorder( new BevelBorder( BevelBorder.RAISED ) );
	    bp.add( termsOKB );
	    termsOKB.addActionListener( new ActionListener()
		{
		    public void actionPerformed( ActionEvent e )
		    {
			termsOKB_actionPerformed( e );
		    }
		} );
	    jp.add( bp, "South" );

	    jd.setLocation( 70, 70 );
	    jd.setSize( 640, 480 );
	    
	    return jd;
	}

  /**
   * Appended to the window title by jbInit.
   */
  String getVersion()
  {
    return "v0121041345 MLM";
  }

}
