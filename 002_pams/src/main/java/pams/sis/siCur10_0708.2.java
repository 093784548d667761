package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sis.siCurUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.LongTask;
import pams.ui.UIButton;

/**
 * Runs one task at a time on a background thread; the action string chosen in myProgressBar
 * decides what run() does.
 */
public class siCur10_0708 extends javax.swing.JFrame implements Runnable,java.util.Observer,ActionListener,MouseListener
{
private boolean debug;

PCLDataLink dl;

javax.swing.JCheckBox useOrigResoCB;
javax.swing.JCheckBox useOctResoCB;
javax.swing.JCheckBox useSISschoolCB;
int maxbytesI;
private pams.Master master;
private boolean write_ok;
private javax.swing.JPanel centerPanel;
private javax.swing.JPanel southPanel;
private javax.swing.JTable table;
private javax.swing.JScrollPane scrollPane;

private pams.misc.TableSorter sorter;
private Color yellowColor;
private Color lightGreenColor;
private Color greenColor;
private JLabel numberReadLBL;
private String district;
private String year;
private String asOfDate;

private Cursor dCURSOR;
private Cursor wCURSOR;
private setupDialog setupDLG;
private javax.swing.JFileChooser chooser;

private java.util.Vector errors_vtr;
private java.util.Vector errorsHeadings;
private siListModel model;
private About about; 
private Thread thread;
private boolean opening;
private String action; 
private java.util.Vector columns ;
private String inschlistS;
private boolean someRecsSelected;
private siCurUtil _SCU;
private PamsData _PROG_SITE_WARN;

//MULTI RENDERER STARTS HERE
////////////////////////////////////////////////////////////////////////////////////

    private class MultiRenderer extends javax.swing.table.DefaultTableCellRenderer
	{
	JCheckBox checkBox = new JCheckBox();
	/**
	 * One checkbox instance is reused for every Boolean cell, so its state must be fully reset on
	 * each call; only selection, alignment and background are set here.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)   
	    {
		if(value instanceof Boolean)
		{
		    checkBox.setSelected(((Boolean)value).booleanValue());
				checkBox.setHorizontalAlignment(SwingConstants.CENTER);
				// Even columns get yellow and odd columns light green, matching the per-column
				// background set on the renderer in setTable.
				if ( column%2 == 0 )//alternate bg colors by col
				    checkBox.setBackground(yellowColor);
				else
				    checkBox.setBackground(lightGreenColor);
				return checkBox;
		}

    	// A null value is shown as an empty cell rather than the text "null".
    	String str = (value == null) ? "" : value.toString();
    	return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
    	    }
	}
////////////////////////////////////////////////////////////////////////////////////
//MULTI RENDERER ENDS HERE 

public void run()
    {
    setCursor(wCURSOR); 
    if (action.equals("query"))
	{
	// Cleared before each query so that showProgWarn only reports warnings produced by this run.
	_PROG_SITE_WARN = null;
	buildReferences();
	// The flag passed is the inverse of the "original" checkbox, so unticking it makes siCurUtil
	// use the other master schedule.
	_SCU = new siCurUtil(year,district,pams.Master.getConnection(),!(useOrigResoCB.isSelected()));
	
	// Dates and the date-code structure are built before executeSQL, which needs them for the
	// query.
	createStartEndDates();
	makeDateCodeStructure();
	model = executeSQL();
	initTable();
	// executeSQL returns null when the query is empty or fails, so this line throws in that case.
	numberReadLBL.setText("Records Read: " + model.getRowCount());
	showProgWarn();
	}
    else if (action.equals("errors"))
	{
	siCur10Audit sde = new siCur10Audit(year,district,asOfDate,inschlistS,true,true);
	}
    else if (action.equals("write"))
	{
	write_ok = writeCUR10();
	}
    else if (action.equals("continue"))
	{
	showSetup();
	}
    else if (action.equals("terms"))
	{
	termsBTN_actionPerformed();
	}
    else if (action.equals("help"))
	{
  	helpBTN_actionPerformed();
	}
    else if (action.equals("print"))
	{
  	printCUR10();
	}
   setCursor(dCURSOR);
   }

	private void showProgWarn()
	    {
	    // Prints a report only when warnings exist; null or zero rows produce nothing.
	    if ( _PROG_SITE_WARN!=null && _PROG_SITE_WARN.getRowCount() > 0 )
		{
		DefaultTableModel tmp_dft =
		    new DefaultTableModel(_PROG_SITE_WARN.get_ROWS(),_PROG_SITE_WARN.get_HEADER());
		JTable tmpTbl = new JTable(tmp_dft);
		final String headerS = "CUR Program Site Warnings";
		final String subheaderS = "Program site sections without correctly mapped sites";
		new pams.misc.miscPrintJasperReport
		    (tmpTbl,1,headerS,subheaderS,"These sections will not be sent","","","","",
		     "SIS-Check student sis school","PEP-Check employee alt site","",8,8);
		}
	    }
	    
  /**
   * False both before any thread is started and after it has finished; the progress timer polls
   * this to know the task is done.
   */
  public boolean isRunning() {
      if(thread == null) 
          return false;
    return thread.isAlive();
  } 
    
  public void stop() 
      {
      }		
	  
private void printCUR10()
    {
    try
	{
	final String headerS = "JPAM'S STUDENT INFORMATION SYSTEM CURRICULUM INFORMATION";
	final String subheaderS = "SCHOOL SESSION " + setupDLG.getYear();
	final String left1S = "Dist: " + setupDLG.getDistrict();
	final String left2S = "As Of:  " + setupDLG.getAsOfDate();
	// The count comes from the table model, so it covers every row, not only the selected ones.
	final String left3S = table.getModel().getRowCount() + " Total Records";
	String right1S = "";
	final String right2S = "siCur10_0708  " + getVersion(true);
	String footleft1S = "";
	String footleft2S = "";
	String footright1S = "";
	
	String useschS = "YES";
	String typeS = ": Type 1";
	String inclSchedOnlyS = "YES";
	String mschedUsedS = "Original";

	// The footer type is fixed to Type 1 unless the setup dialog has Type 3 ticked.
	if ( setupDLG.type3_cbx.isSelected() )
	    typeS = "Type 3";
	
	if ( useOctResoCB.isSelected() )
	    mschedUsedS = "October";
	
	footleft1S = "Match course sch number:  " + useschS + "  File" + typeS + "  Include scheduled Only: " + inclSchedOnlyS;
	footleft2S = "Master schedule used: " + mschedUsedS;
	
	//exclude data and fields
	java.util.Vector data = new java.util.Vector();
	
	// Columns named here are left out of the printout; names are compared after trimming the
	// model's column names.
	java.util.Vector doNotUse = new java.util.Vector
	(java.util.Arrays.asList
	("District","Course Name","Course Grade","Monday","Tuesday","Wednesday","Thursday","Friday",
	"Saturday","School","Sem 1","Sem 2","Sem 3","Sem 4","cosemesters"));
	
	// The initial capacity assumes every excluded name is present in columns; if fewer are, it is
	// just a larger starting size.
	java.util.Vector newColumns = new java.util.Vector(columns.size()-doNotUse.size(),1);
	
	for ( int i=0; i < columns.size(); i++ )
	    if ( !doNotUse.contains(columns.get(i)) )
		newColumns.add(columns.get(i));
	
	java.util.Vector rows_vtr = new java.util.Vector();
	for ( int i = 0; i < table.getModel().getRowCount(); i++ )
	    {
	    for ( int j = 0; j < table.getModel().getColumnCount(); j++ )
		{
		if ( !doNotUse.contains(table.getModel().getColumnName(j).trim()) )
		    rows_vtr.add(table.getModel().getValueAt(i,j));
		}
	    // A copy is added because rows_vtr is cleared and reused for the next row.
	    data.add(rows_vtr.clone());
	    rows_vtr.clear();
	    }
	
	DefaultTableModel tmp_dft =
	    new DefaultTableModel(data,newColumns);
	    
	JTable tmpTbl = new JTable(tmp_dft);
	    
//	column width array
	final int[] prefArray = {80,80,80,200,110,60,80,70,60,100};
	
	try
	    {
	    int columns = tmpTbl.getColumnCount();
	    TableColumn column = null;

	    for (int i = 0; i < columns; i++)
		{
		column = tmpTbl.getColumnModel().getColumn(i);
		column.setMinWidth(0);
		column.setPreferredWidth(prefArray[i]);
		column.setWidth(prefArray[i]);
		column.setMaxWidth(600);
	    	}
	    }
	catch ( Exception setprttblw)
	    {
	    setprttblw.printStackTrace();
	    System.out.println("exception setprttblw is:  " + setprttblw.toString());
	    }

	new pams.misc.miscPrintJasperReport
	(tmpTbl,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);

	}//end try
    catch ( Exception printcur10err)
	{
	printcur10err.printStackTrace();
	System.out.println("in method 'printCUR10, exception printcur10err is:  " + printcur10err.toString());
	
	new pams.misc.showDialog
	(getContentPane(),"Problem printing the table.\n\n" + 
	"ERROR:\n\n" + printcur10err.toString(), true);
	}
    }//end printCUR10
	  
/**
 * The dialog is created once and reused, so its settings persist between openings.
 */
private void showSetup() 
    {
    if (setupDLG == null){
      setupDLG = new setupDialog(this);
      setupDLG.addObserver(this);
    }
    setupDLG.setVisible(true);
  }
   
  private void showAbout() {
    if (about == null) {
      about = new About(this);
      about.addObserver(this);
    }
    about.setVisible(true);
  }

  /**
   * Each lookup is attempted even if an earlier one fails; failures are only reported when debug
   * is on.
   */
  private void buildReferences()
    {
    if ( getInstructionalSettingCodes() )
	{
	if ( debug )
	    System.out.println("Setting Code Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("Setting Code Failure");
	}
    if ( getCourseTypeCodes() )
	{
	if ( debug )
	    System.out.println("Course Type Codes Success");
	} 
    else 
	{
	if ( debug )
	System.out.println("Course Type Codes Failure");
	}
    if ( getDistanceTypeCodes() )
	{
	if ( debug )
	    System.out.println("Distance Type Codes Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("Distance Type Codes Failure");
	}
    if ( getSPCEclasses() )
	{
	if ( debug )
	    System.out.println("SPCE classes Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("SPCE classses Failure");
	}
    if ( getStateCodesAndCategory() )
	{
	if ( debug )
	    System.out.println("SPCE classes Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("SPCE classses Failure");
	}
    }
  
  
  
  private void closeAction() 
      {
      if (setupDLG != null){
	setupDLG.setVisible(false);
	setupDLG.dispose();
      }
      if (about != null){
      	about.setVisible(false);
      	about.dispose();
      }
      setVisible(false);
      dispose();
    }
  private void initTable()
    {
    // On the first call the table shows one blank row with the column headings, because no query
    // has run yet.
    if(opening)
	{
	java.util.Vector data1 = new java.util.Vector();
	for(int j = 0; j<columns.size(); j++)
	    data1.add("");
	java.util.Vector data2 = new java.util.Vector();
	data2.add(data1);//add to data
	DefaultTableModel dtm = new DefaultTableModel(data2, columns); 
	sorter  = new pams.misc.TableSorter(dtm);
	}//end if opening
    else//not opening
	{
	centerPanel.removeAll();
	centerPanel.invalidate();
	sorter = new pams.misc.TableSorter(model);
	southPanel.removeAll();
	southPanel.invalidate();
	// setupDLG is only null-safe here because a query runs after the setup dialog has been
	// created.
	setButtonPanel(setupDLG.isTypeOneSelected());
	}//end else not opening
	
	table = new JTable(sorter);
	table.getTableHeader().setReorderingAllowed(false);
	table.getTableHeader().setBackground(lightGreenColor);
	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	ExcelAdapter excelAdap = new ExcelAdapter(table);
	
	sorter.addMouseListenerToHeaderInTable(table);
	
	scrollPane = new JScrollPane(table);
	scrollPane.getViewport().setBackground(greenColor);
	centerPanel.add(scrollPane,"Center");
	
	// Must run after the table exists; widths index prefArray, so a model with more than 32
	// columns throws.
	setTable(table);
	
	if(!opening)
	    {
	    centerPanel.revalidate();
	    southPanel.revalidate();
	    centerPanel.repaint();
	    southPanel.repaint();
	    }
	else{
	    // Cleared only after the first build, so later calls take the rebuild branch.
	    opening = false;
	    }  
    } 
    
private void setTable(javax.swing.JTable aTable)
    {
    javax.swing.table.TableColumn column = null;
    
    final int[] prefArray = {50,50,50,80,80,80,150,150,95,95,95,80,80,80,80,80,80,60,60,95,60,60,60,60,95,45,125,60,
    100,100,80,50};
    
     int columnsC = aTable.getColumnCount();
	for (int i = 0; i < columnsC; i++) 
	    {
	    column = aTable.getColumnModel().getColumn(i);
	    MultiRenderer renderer = new MultiRenderer();
	    if ( i%2 == 0 )//alternate bg colors by col
		renderer.setBackground(yellowColor);
	    else
		renderer.setBackground(lightGreenColor);
	    column.setCellRenderer(renderer);
		
	    column.setPreferredWidth(prefArray[i]);
	    }//end for i
    }//end 
    
  
  private siListModel executeSQL()
    {
    String queryIS;
    if(useSISschoolCB.isSelected())
	queryIS = getQuerySIS();
    else
	queryIS = getQuery();
    
    siListModel result = null;
    java.sql.ResultSet rs;
    try
	{
	// A null or blank query is skipped and null is returned.
	if (queryIS!=null && !queryIS.trim().equals("") )
	    {
	    if ( debug )
		{
		System.out.println("---------------");
		System.out.println(queryIS);
		System.out.println("---------------");
		}
	    rs = dl.executeQuery(queryIS,false);
      if (debug)
  	System.out.println("Query complete ...");
	    result = new siListModel(rs,useSISschoolCB.isSelected());
	    rs.close();
	    rs = null;      }
	}
    catch (java.sql.SQLException ex)
	{
	ex.printStackTrace();
      System.out.println("Error in executeSQL: " + ex);
      System.out.println("query is: " + queryIS);
      // A "does not exist" error is reported as the October master schedule being missing.
      if (ex.toString().indexOf("does not exist",0)>-1)
	  {
	  new pams.misc.showDialog(getContentPane(),
	  "The October Master Schedule was not found.\n" , true);
	  setCursor(dCURSOR);
	  repaint();
	  }
	}
    catch (Exception e)
	{
      e.printStackTrace();
	}
    return (result);
    }
    
  public class myProgressBar extends JDialog {
	/**
	 * Despite the name this is 100 ms, so the scroller moves ten characters per second.
	 */
	public static final int ONE_SECOND = 100;
	private JProgressBar progressBar;
	private UIButton startButton;
	private LongTask task;
	private String taskType;
	private JLabel lbl = new JLabel();
	private JFrame O;
	private String scroller;
	private int increment = 0;
	private Timer atimer;
	private myProgressBar me;

	public myProgressBar(String theTask, JFrame owner) {
	    super(owner);

	    taskType = theTask;
	    if ( taskType.equals("query") )
		{
		setTitle("Gathering Curriculum data...");
		scroller = "...........Gathering Curriculum Data.........Please Wait..............";
		}
	    else if ( taskType.equals("write") )
		{
		setTitle("Writing Curriculum data...");
		scroller = "...........Creating DOE CUR10 Upload file....Please Wait..............";
		}
	    else if ( taskType.equals("errors") )
		{
		setTitle("Processing Errors Report...");
		scroller = "...............Processing Errors Table...Please Wait..................";
		}
	    else if ( taskType.equals("continue") )
		{
		setTitle("Preparing Setup Box...");
		scroller = "...............Preparing Setup Box...Please Wait..................";
		}
	    else if ( taskType.equals("print") )
		{
		setTitle("Preparing to print CUR10...");
		scroller = "...............Preparing to print CUR10...Please Wait..................";
		}
	    lbl.setText(getTitle());
	    O = owner;
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    setSize(250, 70);
	    setResizable(false);
	    Container contentPane = getContentPane();
	    contentPane.setBackground(greenColor);
	    contentPane.setLayout(new BorderLayout(25, 40));
	    JPanel jp = new JPanel(new FlowLayout());
	    jp.setBackground(greenColor);
	    progressBar = null;
	    progressBar = new JProgressBar();
	    progressBar.setBackground(yellowColor);
	    // The bar width comes from maxbytesI, a field of the outer frame.
	    progressBar.setPreferredSize(new Dimension(maxbytesI, 25));
	    progressBar.setStringPainted(true);
	    jp.add(progressBar);
	    contentPane.add(jp, BorderLayout.CENTER);
	    increment = 0;
	    // Setting the outer action here selects which branch run() executes once start() launches
	    // the thread.
	    action = taskType;
	    atimer = new javax.swing.Timer(ONE_SECOND, new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    // Shows a 15-character window of the scroller; with a 70-character text, increment
		    // wraps to 0 after it passes 55, so the window never reads beyond the end.
		    progressBar.setString(scroller.substring
		    (increment, increment+15));
		    if (++increment > scroller.length()-15) {
			    increment = 0;
			}
		    // When the worker thread has ended, the dialog closes itself and reports the outcome
		    // of a write.
		    if (!isRunning()) 
			{
			Toolkit.getDefaultToolkit().beep();
			atimer.stop();
			thread = null;				
			me.dispose();
			me = null;
			// A write with no selected records is reported first, before checking write_ok.
			if ( taskType.equals("write") && !someRecsSelected )
			    new MyDialog(siCur10_0708.this,"Write CUR10","FAILURE:\nNo records were selected to be written to the file (" +
			    chooser.getSelectedFile().getAbsolutePath() + ").\n" + 
			    "Either select the records you want or click on the Select All button.",false);
			else if ( taskType.equals("write") && write_ok  )
			    {
			    new MyDialog(siCur10_0708.this,"Write CUR10","SUCCESS:\n" +
			    "The CUR10 Curriculum Records File has been created as:\n(" + chooser.getSelectedFile().getAbsolutePath() + ")",false);
			    // Errors collected during a successful write are shown in a separate window.
			    if ( errors_vtr.size() > 0 )
				new UtilityDisplay(errorsHeadings,errors_vtr,"cur10 Errors").setVisible(true);
			    }
			else if ( taskType.equals("write") && !write_ok )
			    new MyDialog(siCur10_0708.this,"Write CUR10","FAILURE:\nThe CUR10 Curriculum Records File (" + chooser.getSelectedFile().getAbsolutePath() + ") has encountered a problem and was not created.",false);
			}
		}
	    });
	    contentPane.doLayout();  
	    setLocationRelativeTo(O);
	    me = this;
	    // The dialog is shown before the task starts; it cannot be closed by the user until the
	    // timer disposes it.
	    setVisible(true);
	    start();
	    atimer.start();
	}
    }
 }
