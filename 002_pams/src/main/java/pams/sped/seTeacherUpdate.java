/*
 * Full-screen Swing frame that lets a user reassign teacher numbers on current specialed records,
 * one marked cell at a time. After a permission check, jbInit lays out a blank student table, and
 * setup collects filters from seTeacherUpdateSetup. codeList then queries students, builds the
 * employee list with empList and the student rows with specialList, and hands both to
 * buildSPEDTable. Each student row pairs every OLD teacher column with a NEW column: pressing a
 * NEW cell toggles an "x". Clicking a teacher in the side list writes that teacher's number into
 * every marked cell and issues one UPDATE per cell. The once counter, columnsVisible, model1,
 * hideP and actionPrint are shared across rebuilds and must stay in step with the 35 headers.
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
import javax.swing.ScrollPaneConstants;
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

public class seTeacherUpdate extends JFrame implements TableColumnModelListener,
	TableModelListener, MouseListener
{
    JPanel              contentPane;
    Master master;
    /**
     * Every query and update in the frame goes through this one link, built from the Master passed
     * to the constructor.
     */
    DataLink dlink = null;
    /**
     * Holds the 35 column headers in fixed order. Their positions drive columnsVisible, the hide
     * menus, setColumns colours and the hard-coded indices 33 (RECNUM) and 34 (TOTAL).
     */
    Vector myTblHeadersV = new Vector(1,1);
    boolean maleFlag = false;
    boolean femaleFlag = false;
    /**
     * Number of the teacher last clicked in the side list, cut to at most 9 characters before it
     * is written to the database.
     */
    String SkipCodeNo;
    private manualReader    manualLoader        = new manualReader();
    int screenHeight;
    int screenWidth;
    /**
     * Permit, school and district come from secadd only when master.pk is "Y"; otherwise Permit is
     * forced to "RW" and the two strings stay empty.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String Permit = "";
    String codeName;
    PAMSButton helpB, setupB, quitB, termsB, printB;
    Choice year;
    Vector code = new Vector(1,1);
    Color greenColor = new Color(204,255,204);  // green for the NEW columns
    Color yellowColor = new Color(250,251,206);  // white-yellow
    Color panelbg = new Color(102,153,153);  // panel background
    Color pinkColor = new Color(254,82,212);  // bright pink
    Color blueColor = new Color(204,255,255);  // light blue
    Color white = new Color(255,255,255);  // white
    Color black = new Color(0,0,0);  // black
    Color brightGreen = new Color(0,204,51);  // bright green
      JTextField one1, two, three, four, five;
	String gradeTO, gradeFROM;
//VARIABLES
	JTextField dateToC;
	JPanel        myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel          myPanel                 = new JPanel();
	JPanel          myButtonPanel   = new JPanel();
	JPanel codePanel = new JPanel();
	JPanel codePanel2 = new JPanel();
	JScrollPane myTblScroll		= new JScrollPane();
	JScrollPane codeScroll		= new JScrollPane();
	 JTable codeTable		= new JTable();
	String dateFromS, dateToS, schoolYear, enthnicS;
	  JComboBox enthn;
	  private boolean ALLOW_COLUMN_SELECTION = true;
	  private boolean ALLOW_ROW_SELECTION = true;

	TableSorter tableSorter;
	TableModel model;
	     
	     /**
	      * scFROM, DistFROM and scName are filled by setup() and are used both in the student
	      * query and in the printed heading.
	      */
	     String scFROM = "", scName = "", DistFROM = "",dateTO, dateFROM, dateOut;
	     
	     //		PROGRESS DIALOG
	     JLabel processLabel;
	     /**
	      * This first bar is replaced by showProcessingMsg() each time records are loaded, so only
	      * the newer instance is ever shown.
	      */
	     JProgressBar pbar = new JProgressBar();
	     JDialog processDialog;
	     JPanel processPanel;
	     JPanel processPanel2;
	     
	     //    		SHOW ERROR
	     showDialog myDialog;
	     
	     //   		NEW SCREENS
	     JDialog setupDial1 = new JDialog();
private boolean hasKP = false;
/**
 * Shared converter that turns a Vector of row Vectors into the Object[][] needed by the table
 * models.
 */
private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
/**
 * Gate for buildSPEDTable: the toggle listener, teacher list and hide menu are wired only when it
 * equals 1. setup() sets it to 1 and every build increments it.
 */
private int once = 0;
/**
 * Chooses the employee source: true reads table empsub, false reads personalinfo. Value is copied
 * from the setup dialog.
 */
private boolean empDatabase = true;
private seMisc spedMisc;
/**
 * One flag per header index, set to true for every column when the hide menu is rebuilt and
 * flipped by the menu checkboxes.
 */
private boolean[] columnsVisible;
private JMenu newMenu, oldMenu;
/**
 * model1 backs the student table and receives column visibility changes. model2 backs the teacher
 * list.
 */
private miscTableHide model1, model2;

private JPanel hideP;
/**
 * Filled by empList with one "number last, F." entry per employee. Together with numEmps and
 * empSub it is passed to seMisc so teacher numbers can be shown as names.
 */
public String[] empSSN;
public int numEmps = 0;
public boolean empSub = false;
  private grSortedColumnHeaderRenderer headerRenderer;
  /**
   * Kept so the previous print listener can be removed before a rebuilt table attaches its own,
   * leaving exactly one.
   */
  private ActionListener actionPrint;
	  
/**Construct the frame*/
public seTeacherUpdate(Master m) {
        master = m;
        dlink = new DataLink(master);
// check permissions        
        if(m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m,"Specialed","Update Teacher List");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // With no access the constructor returns before jbInit, so the frame is never laid
            // out. Closing the message dialog calls the frame's dispose, because WindowAdapter has
            // no dispose of its own.
            if(Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we){dispose();}
                });
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;
            }    
        } else
            Permit = "RW";
        
        // Any layout or setup failure is only printed, leaving the frame as far as it got.
        try  
        {
            jbInit();
        }
        catch (Exception e) 
        {
                e.printStackTrace();
        }
}
	    
	    //Component initialization
	    private void jbInit() throws Exception
	    {
		// The frame is sized to the whole screen; the button panel later reuses screenWidth for
		// its preferred width.
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		
	        this.setSize(screenWidth,screenHeight);
		getContentPane().setBackground(panelbg);

		codePanel.setBackground(panelbg);
		codePanel2.setBackground(panelbg);
		codePanel.setLayout(new GridLayout(1,1));
		codePanel2.setLayout(new GridLayout(1,1));
		myPanel.setBorder(new BevelBorder(1));
		myPanel.setBackground(panelbg);
		// The 100 by 100 grid gives the student table columns 1 to 74 and the teacher list columns
		// 80 to 98, each 98 rows tall.
		myPanel.setLayout(new GraphPaperLayout(new Dimension(100, 100)));  // columns, rows
		myPanel.add(codePanel, new Rectangle(1, 1, 74, 98));	//rectangle(x,y,width,height) x & y is upper left corner
		myPanel.add(codePanel2, new Rectangle(80, 1, 19, 98));
		
		getContentPane().add(myProgNamePanel,BorderLayout.NORTH);
		getContentPane().add(myPanel,BorderLayout.CENTER);
		getContentPane().add(myButtonPanel,BorderLayout.SOUTH);
		
		// Three identity columns, then 15 OLD/NEW pairs at indices 3 to 32, so every NEW column
		// has an even index. RECNUM sits at 33 and TOTAL at 34.
		String[] headers = {"STUDENT NAME", "SCHOOL", "GR", "OLD EVAL COOR", 
				"NEW EVAL COOR", "OLD IEP TEACH", "NEW IEP TEACH", 
				"OLD TEACH1", "NEW TEACH1", "OLD TEACH2", "NEW TEACH2", 
				"OLD TEACH3", "NEW TEACH3", "OLD TEACH4", "NEW TEACH4", 
				"OLD TEACH5", "NEW TEACH5", "OLD TEACH6", "NEW TEACH6", 
				"OLD TEACH7", "NEW TEACH7", "OLD SUP TEACH1", 
				"NEW SUP TEACH1", "OLD SUP TEACH2", "NEW SUP TEACH2", 
				"OLD SUP TEACH3", "NEW SUP TEACH3", "OLD SUP TEACH4", 
				"NEW SUP TEACH4", "OLD SUP TEACH5", "NEW SUP TEACH5", 
				"OLD SUP TEACH6", "NEW SUP TEACH6","RECNUM","TOTAL"};
        for(int i=0;i<headers.length;i++)
          myTblHeadersV.addElement(headers[i]);
        // Sized from the header count so every header index, including RECNUM and TOTAL, has a
        // visibility flag.
        columnsVisible = new boolean[myTblHeadersV.size()];

		// Buttons must exist before any table is built, because buildSPEDTable attaches its print
		// listener to printB.
		setButtons();
		myTablePanel.setBackground(panelbg);

		JLabel nameL = new JLabel("Update New Teachers", JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(0));
		
                String dateOut = getLDate();
                // Placeholder site name; setup() replaces the whole title once a school is chosen.
                String currentName = "TESTING";
                this.setTitle("Update Specialed Teachers                          " +
                        "Site: " + currentName + "                                  " +
                        "Date: " + dateOut + "                    " + 
                        "Version:" + version() + "   JQD");
		// The frame is shown before setup() so the setup dialog appears over it.
		this.setVisible(true);
		// With once still 0 this builds a two-row empty table with no listeners; once becomes 1
		// afterwards.
		createBlankTable(0);
		// setup() may dispose the frame if the user cancels.
		setup();
		
        addWindowListener( new WindowAdapter()
        {public void windowClosing(WindowEvent e){dispose();}});
        
        
	    }   // END jbInit()
	    
	    
	    
/**
	    * Builds the teacher list. Clicking a teacher writes that teacher's
	    * number into every NEW column marked with "x" in myTable.
 */
private JPanel buildTeacherTable(Vector tablesInfoV, int type, JTable myTable)
{
    // Everything below runs inside one try, so a failure still returns this panel, possibly empty.
    JPanel teacherPanel = new JPanel(new BorderLayout());
    try
    {
	    
	    try
	    {
		// Empties the panel that still holds the previous student table; createEditableTable then
		// swaps in the new one.
		myTablePanel.removeAll();
		myTablePanel.setBackground(panelbg);
		
	    }
	    catch(Exception   scroll){  System.out.println("Code error: "  +  scroll);}
	    
		Vector codesHeadersV = new Vector(1,1);
		codesHeadersV.addElement("Teacher Name");
		codesHeadersV.addElement("Teacher SSN");
		miscTable table = new miscTable();
		TableSorter sorter1  =  null;
		JScrollPane tScroll = null;
		int[] widths = {120,70};
		Color[] colors = {greenColor,greenColor};
		VOV2MDObjectArray objArray = this.objArray;
                // Each row is a two-element Vector [name, number]. From empList the first row is a
                // blank name with number "000000000", which specialList shows as an empty teacher.
                Object[][] obj = objArray.fixVector(tablesInfoV,tablesInfoV.size(),codesHeadersV.size());
		
                model2 = new miscTableHide(obj,codesHeadersV);
		sorter1 = new TableSorter(model2);
		codeTable = new JTable(sorter1);
		sorter1.addMouseListenerToHeaderInTable(codeTable);
		tScroll  =   new  JScrollPane(codeTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		codeTable.setAutoResizeMode(codeTable.AUTO_RESIZE_OFF);
		// Both teacher columns are green, 120 and 70 pixels wide.
		table.setColumns(codeTable,codesHeadersV,widths,colors);
		System.out.println("buildTable()");
		teacherPanel.add(tScroll  , BorderLayout.CENTER);
		// Single selection makes getSelectedRow in the press handler the one row just clicked.
		codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		codeTable.getColumnModel();
		codeTable.getSelectionModel();
		// remember:
		//MULTIPLE_INTERVAL_SELECTION,SINGLE_INTERVAL_SELECTION,SINGLE_SELECTION
		codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION );
		codeTable.addMouseListener(new MouseAdapter()
		    {
		       public void mousePressed(MouseEvent me)
		       {
				// Selection has already moved to the pressed row when mousePressed runs, so these
				// return the clicked cell.
				int acol = codeTable.getSelectedColumn();
				int arow = codeTable.getSelectedRow();
				System.out.println("set to teacher " + arow + ", "  + acol);
				SkipCodeNo = (codeTable.getValueAt(arow, 1 ).toString());
				// Longer numbers are cut to nine characters, for example "1234567890" becomes
				// "123456789".
				if(SkipCodeNo.length() > 9)
				    SkipCodeNo = SkipCodeNo.substring(0,9);
				
				int tableCount = myTable.getRowCount();
				// find where the NEW columns and RECNUM currently are (columns may be hidden)
				int[] teachpos = new int[16];
				String colName = "";
				for(int c = 0; c < myTable.getColumnCount(); c++)
				{
				    colName = myTable.getColumnName(c);
				    if(colName.equals("NEW EVAL COOR"))
					teachpos[0] = c;
				    if(colName.equals("NEW IEP TEACH"))
					teachpos[1] = c;
				    else if(colName.equals("NEW TEACH1"))
					teachpos[2] = c;
				    else if(colName.equals("NEW TEACH2"))
					teachpos[3] = c;
				    else if(colName.equals("NEW TEACH3"))
					teachpos[4] = c;
				    else if(colName.equals("NEW TEACH4"))
					teachpos[5] = c;
				    else if(colName.equals("NEW TEACH5"))
					teachpos[6] = c;
				    else if(colName.equals("NEW TEACH6"))
					teachpos[7] = c;
				    else if(colName.equals("NEW TEACH7"))
					teachpos[8] = c;
				    else if(colName.equals("NEW SUP TEACH1"))
					teachpos[9] = c;
				    else if(colName.equals("NEW SUP TEACH2"))
					teachpos[10] = c;
				    else if(colName.equals("NEW SUP TEACH3"))
					teachpos[11] = c;
				    else if(colName.equals("NEW SUP TEACH4"))
					teachpos[12] = c;
				    else if(colName.equals("NEW SUP TEACH5"))
					teachpos[13] = c;
				    else if(colName.equals("NEW SUP TEACH6"))
					teachpos[14] = c;
				    else if(colName.equals("RECNUM"))
					teachpos[15] = c;
				}
				System.out.println("tableCount = " + tableCount);
				// Each row is visited and every NEW cell holding "x" becomes one UPDATE of the
				// matching specialed column for that row's recnum.
				for(int i = 0; i < tableCount; i++)
				{
				     myTable.getValueAt( i, 0).toString();
				     String query = "";
				     String recnumS = myTable.getValueAt( i, teachpos[15]).toString();
				     // Reads the row's pending-transaction state before any update, so the
				     // decision is made once per row.
				     String select = "SELECT setransactcode, sesent from specialed where recnum = '" + recnumS + "'";
				     // the record is not flagged again while an earlier change has not been sent
				     boolean markChangeB = true;
				     String tran = "";
				     String sent = "";
				     Date today = new Date();
				     try
				     {
					 // If this lookup throws, markChangeB stays true and the row is flagged as
					 // changed.
					 ResultSet changeRS = dlink.executeQuery(select, false);
					 changeRS.first();
					 tran = makeString(changeRS.getString("setransactcode"));
					 sent = makeString(changeRS.getString("sesent"));
					 // For example, tran "1" with sent "" skips the flag. Tran "0", or tran "1"
					 // with a non-empty sent, lets the flag be written.
					 if(!tran.equals("0") && sent.equals(""))
					     markChangeB = false;
				     }
				     catch(Exception e)
				     {
					 System.out.println("marking transaction change in sped record exception.");
					 e.printStackTrace();
				     }
				     // Slot 0 updates seevalcoornum. The cell is overwritten with the number, so a
				     // later teacher click no longer sees "x" there and will not rewrite it.
				     if( myTable.getValueAt( i, teachpos[0]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"seevalcoornum = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[0]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     // Sets the change flag with today's Date.toString() as sesenttime.
					     // markChangeB is not cleared, so a row with three marked cells runs this
					     // same update three times.
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     // Slot 1 updates sespecteachiepnum, the IEP teacher.
				     if( myTable.getValueAt( i, teachpos[1]).toString().equals("x"))
				     {
					query = "Update specialed set " +
							"sespecteachiepnum = '" +
						    	    SkipCodeNo + "' ";
					query += " where recnum = '" + recnumS + "'";
					myTable.setValueAt(SkipCodeNo, i, teachpos[1]);
				    	updateQuery(query);
					if(markChangeB)
					{
					    String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						    today + "' where recnum = '" + recnumS + "'";
					    updateQuery(change);
					}
				     }
				     // Slots 2 to 8 map in order to sespecteachnum1 through sespecteachnum7, each
				     // handled the same way as the first block.
				     if( myTable.getValueAt( i, teachpos[2]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum1 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[2]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[3]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum2 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[3]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[4]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum3 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[4]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[5]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum4 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[5]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[6]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum5 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[6]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[7]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum6 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[7]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[8]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sespecteachnum7 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[8]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     // Slots 9 to 14 map in order to sesupservprovnum1 through sesupservprovnum6.
				     if( myTable.getValueAt( i, teachpos[9]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sesupservprovnum1 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[9]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[10]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sesupservprovnum2 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[10]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[11]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sesupservprovnum3 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[11]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[12]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sesupservprovnum4 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[12]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[13]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sesupservprovnum5 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[13]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				     if( myTable.getValueAt( i, teachpos[14]).toString().equals("x"))
				     {
					 query = "Update specialed set " +
							"sesupservprovnum6 = '" +
						    	    SkipCodeNo + "' ";
					 query += " where recnum = '" + recnumS + "'";
					 myTable.setValueAt(SkipCodeNo, i, teachpos[14]);
					 updateQuery(query);
					 if(markChangeB)
					 {
					     String change = "Update specialed set setransactcode = '1', sesent = '', sesenttime = '" +
						     today + "' where recnum = '" + recnumS + "'";
					     updateQuery(change);
					 }
				     }
				}//for
				// Repaints so the numbers that replaced the "x" marks show at once.
				myTable.repaint();
				myTable.revalidate();
			}//mouse pressed
		    });
	}
    catch (Exception e)
    {
	    System.out.println("codeTable Error" + e);
    }
    
    teacherPanel.setBackground(panelbg);
    return teacherPanel;
}

	    /**
	     * Runs one update statement and then clears the teacher list selection. A failure is
	     * printed with its query and swallowed, so the caller cannot tell whether the write
	     * happened.
	     */
	    private void updateQuery(String query)
	    {
		try
		{
                    dlink.executeUpdate(query,false);
                    codeTable.clearSelection();
		}
		catch (Exception rsEx)
		{
			System.out.println("Error 99: in 'UpdateQuery', rsEx is: " + rsEx);
			System.out.println("queryS is: " + query);
			return;
		}
		
	    }//update
	    
	   /**
	    * Only i == 0 builds anything. It installs a table of two empty rows using the same widths,
	    * colours and tips as the real table.
	    */
	   private void createBlankTable(int i )
	    {
		try
		{
			Vector colsV = new Vector(1,1);
			Vector cols2V = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			
			colsV = new Vector(1,1);
			if(i==0)
			{
				for(int y=0;y<myTblHeadersV.size();y++)
				{
					colsV.addElement("");
					cols2V.addElement("");
				}//for y - cols headers
				
			}//if i = 0
			
			// Two identical empty rows, each with one "" per header, so the column count matches
			// the 35 headers.
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if(i == 0)
			{
				
				Vector tipsV = new Vector(1,1);
				// 35 widths: name 160, school 60, grade 30, and 80 for every OLD, NEW, RECNUM and
				// TOTAL column.
				int[] widths= { 160, 60, 30, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,  80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,
				80, 80, 80, 80};
				// Yellow for the identity columns, white for OLD, green for NEW, blue for RECNUM
				// and white for TOTAL, in header order.
				Color[] color = {yellowColor,yellowColor ,yellowColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
						 Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
					                   Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
					                   blueColor,Color.white};
				String[] toolTip = {"STUDENT NAME", "SCHOOL", "GRADE", "OLD EVAL COOR", 
						"NEW EVAL COOR", "OLD IEP TEACHER", "NEW IEP TEACHER", 
						"OLD TEACHER1", "NEW TEACHER1", "OLD TEACHER2", "NEW TEACHER2", 
						"OLD TEACHER3", "NEW TEACHER3", "OLD TEACHER4", "NEW TEACHER4", 
						"OLD TEACHER5", "NEW TEACHER5", "OLD TEACHER6", "NEW TEACHER6", 
						"OLD TEACHER7", "NEW TEACHER7", "OLD SUPPLEMENTAL TEACHER1", 
						"NEW SUPPLEMENTAL TEACHER1", "OLD SUPPLEMENTAL TEACHER2", "NEW SUPPLEMENTAL TEACHER2", 
						"OLD SUPPLEMENTAL TEACHER3", "NEW SUPPLEMENTAL TEACHER3", "OLD SUPPLEMENTAL TEACHER4", 
						"NEW SUPPLEMENTAL TEACHER4", "OLD SUPPLEMENTAL TEACHER5", "NEW SUPPLEMENTAL TEACHER5", 
						"OLD SUPPLEMENTAL TEACHER6", "NEW SUPPLEMENTAL TEACHER6", "RECNUM","TOTAL"};
				for(int x=0; x< myTblHeadersV.size(); x++)
				{
					tipsV.addElement(toolTip[x]);
				}
		         // The empty rows also stand in for the teacher list, but with once not equal to 1
		         // the teacher panel is not built from them.
		         JPanel tablePanel = buildSPEDTable(blankTableV,myTblHeadersV,tipsV,widths,color,blankTableV);
		        tablePanel.setBackground(panelbg);

				     createEditableTable(tablePanel);
				     
				     myTablePanel = tablePanel;
				codePanel.add(myTablePanel);		
			}

		}
		catch (Exception clearScnEx)
		{
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
			
			return;
		}
	 
		
	}   // END createBlankTable()
	    

	    
	//------------------------- createEditableTable (JPanel) -----------
private void createEditableTable(JPanel tablePanel)
{
    try
    {
	
	
	try
	{
	    
	    // Removal errors are ignored, so an empty panel simply receives the new table.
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
	    
	    
	    
	}  // end of try
	catch (Exception scrollRmEx) { }
	
	
	
	tablePanel.setBackground(panelbg); 
	
	// From here on myTablePanel refers to the new panel, which is the one the next rebuild will
	// clear.
	myTablePanel = tablePanel;
	codePanel.add(myTablePanel);
	
	codePanel.revalidate();
	codePanel.repaint();
	
	
	
    }
    catch (Exception allEx)
    {
	System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
    }
}//createEditableTable    

	    //_______________________ setup() ______________________________________
	    
	    /**
	    * Shows the setup dialog and loads the student list for the chosen options.
	    */
private void setup() throws IOException
{
        try
        {
            // The setup dialog's public fields are read right after it is constructed. CANCEL
            // disposes the whole frame.
            seTeacherUpdateSetup setupBox   =  new seTeacherUpdateSetup(this, master);
            if (setupBox.CANCEL)
            {
		setVisible(false);
		dispose();
            }
            else 
            {
		schoolYear = setupBox.YEAR;			
                scFROM  = setupBox.SCHOOLNUM;
                scName  = setupBox.SCHOOLNAME;
		DistFROM = setupBox.DISTRICT;
		// Grade bounds are kept as text and pasted into the query; "-1" as the lower bound selects
		// a special branch in codeList.
		gradeFROM = setupBox.GRADEF;
		gradeTO = setupBox.GRADET;
		empDatabase = setupBox.empDatabase;
		
		// Male wins if both flags are set; with neither set no gender filter is added.
		maleFlag = setupBox.MALE;
		femaleFlag = setupBox.FEMALE;
		
		enthnicS = setupBox.RACE;
		String currentName = scFROM + " " + scName;
		System.out.println(currentName);
		this.setTitle("Update New Specialed Teachers                    " +
			"Site: " + currentName + "                 " + 
			"Date: " + getLDate() + "                               " +
			"Version:" + version() + "  JQD");
		
		JLabel nameL = new JLabel("Update New Specialed Teachers", JLabel.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.removeAll();
		myProgNamePanel.add(nameL);

		// Resetting once to 1 makes the coming buildSPEDTable wire the toggle listener, teacher
		// list, hide menu and print action.
		once =1;
		// Only the first character of the race choice is kept, for example "AB" becomes "A". An
		// empty choice means no race filter.
		if(!enthnicS.equals("")){
			enthnicS = enthnicS.substring(0,1).trim();
		} 
		
 		codeList(enthnicS);
                
            }//else
        }//try    
	catch (Exception setupEx)
	{
	    System.out.println("in 'TeacherDialog', exception setupEx is:  " +setupEx);
	    System.out.println("Unable to show the setup dialog screen");
	    myDialog =  new showDialog(getContentPane(), "Unable to show the teacher screen. \n 23Error: "
		    +   setupEx, true);
	    setupEx.printStackTrace();
	}
    }//end method
    

	    
	    
	   // _______________________ Buttons _______________________
	    public void setButtons()
{
    // The print action is not attached here; buildSPEDTable adds it once a table exists.
    printB  = new PAMSButton(" Print "  ,  "Print table" );
    setupB  = new PAMSButton(" Setup "  ,  "Change setup options" );
    quitB   = new PAMSButton(" Quit " ,    "Quit this program" );
    helpB   = new PAMSButton(" Help "    ,"Get help for this program");
    termsB  = new PAMSButton(" Terms "   ,  "Display terms of use" );
    hideP = new JPanel();
    hideP.setBackground(yellowColor);
    
    
    printB.setPreferredSize(new Dimension(100,25));
    setupB.setPreferredSize(new Dimension(100,25));
    quitB.setPreferredSize(new Dimension(100,25));
    helpB.setPreferredSize(new Dimension(100,25));
    termsB.setPreferredSize(new Dimension(100,25));
    
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    myButtonPanel.add(hideP);
    
    
    // The frame's own MouseListener methods are empty, so these registrations add no behaviour.
    setupB.addMouseListener(this);
    setupB.addActionListener(new java.awt.event.ActionListener()
    {
	public void actionPerformed(ActionEvent e)
	{
	    
	    // The blank table is shown first so stale student rows disappear while the setup dialog is
	    // open.
	    createBlankTable(0);
	    try
	    {
		setup();
	    }
	    catch (Exception ioe)
	    {
		System.out.println("CreateBlankTable Error: " + ioe);
	    }//catch
	}//actionPerformed
    });   // END setupB Listener
    

    quitB.addMouseListener(this);
    quitB.addActionListener(new java.awt.event.ActionListener()
    {
	public void actionPerformed(ActionEvent e)
	{
	    // Quit hides and disposes the frame without any save step; updates were already written
	    // when each teacher was clicked.
	    setVisible(false);
	    dispose();
	}//actionPerformed
    });   // END quitB Listener
    

    helpB.addMouseListener(this);
    helpB.addActionListener(new java.awt.event.ActionListener()
    {
	public void actionPerformed(ActionEvent e)
	{
	    try
	    {
		// The wait cursor covers the time the help screen takes to construct.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpseTeacherUpdate");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    }
	    catch (Exception helpEx)
	    {
		myDialog =  new showDialog(getContentPane(), "Unable to access the Help Manual.\n 24Error: "
			+   helpEx, true);
		System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
		System.out.println("Unable to show the help program");
		
		return;
	    }//catch
	}//actionPerformed
    });   // END helpB Listener
    

    termsB.addMouseListener(this);
    termsB.addActionListener(new java.awt.event.ActionListener()
    {
	public void actionPerformed(ActionEvent e)
	{
	    try
	    {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new miscDoTerms();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    }
	    catch (Exception termsEx)
	    {
		myDialog =  new showDialog(getContentPane(), "Unable to load term contract. \n 25Error: " + termsEx, true);
		System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
		System.out.println("Unable to run program 'miscDoTerms'");
		return; 
	    }//catch 
	}//actionPerformed
    });   // END termsB Listener
    

    
    // The panel is given the full screen width and a fixed 50-pixel height.
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(1));
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
		
    
}   // END setButtons()

/**
 * Returns the teacher list rows [name, number] sorted by last then first name, always beginning
 * with a blank row numbered "000000000" when records exist. As a side effect it sets numEmps,
 * empSub and empSSN, which specialList needs next.
 */
private Vector empList()
{
    Vector returnV = new Vector(1,1);
    ResultSet rs;
            // The empsub and personalinfo branches have the same shape and differ only in table
            // and column names.
            if(empDatabase) {
                String  empquery    = "SELECT esssn, eslname, esfname from empsub " +
                "WHERE esssn is not null AND esfname is not null AND eslname is not null ORDER BY eslname, esfname";
                try  {
                    rs = null;
                    rs = dlink.executeQuery(empquery,false);
                    // A null result set shows a message and returns an empty list, so the teacher
                    // panel gets no rows.
                    if (rs == null)  {
                        String message = "Could not open table 'empsub' to get employee list." +
                        "\nNotify database administrator and continue with program.";
                        showMessage(message);
                        return returnV;
                    }
                    // next() proves at least one row; last() and getRow() give the count used to
                    // size empSSN, and beforeFirst() restarts the loop.
                    if(rs.next())
                    {
                        rs.last();
                        numEmps = rs.getRow();
                        empSub = true;
                        empSSN = new String[numEmps];
                        rs.beforeFirst();
                        int i = 0;
                        Vector col1V = new Vector(1,1);
                        col1V.add("");
                        col1V.add("000000000");
                        returnV.add(col1V);
                        while(rs.next())
                        {
                            String name = "";
                            String ssn = makeString(rs.getString("esssn"));
                            String fname = makeString(rs.getString("esfname"));
                            name = makeString(rs.getString("eslname")) + ", " + fname;
                            Vector colV = new Vector(1,1);
                            colV.add(name);
                            colV.add(ssn);
                            returnV.add(colV);
                            // For example last "Roe", first "Jo" gives the list name "Roe, Jo" and
                            // the empSSN entry "<number> Roe, J.".
                            if(fname.length() > 1)
                                fname = fname.substring(0,1) + ".";
                            empSSN[i] = ssn + " " + makeString(rs.getString("eslname")) + ", " + fname;
                            i++;
                        }
                    }
                    else  {
                        String message = "The table 'empsub' is empty. It provides the employee list." +
                        "\nNotify database administrator and continue with program.";
                        showMessage(message);
                    }
                } catch (SQLException e)	{
                    // One message dialog appears for each exception in the chain.
                    for (SQLException ex = e; ex != null;  ex = ex.getNextException()) {
                        String message = "SQL Exception: " + ex.getMessage();
                        showMessage(message);
                    }
                }
                return returnV;
            }
            else {
                // Same shape as the empsub branch, reading pessn, pelastname and pefirstname from
                // personalinfo.
                String  empquery    = "SELECT pessn, pelastname, pefirstname from personalinfo " +
                "WHERE pessn is not null AND pefirstname is not null AND pelastname is not null ORDER BY pelastname, pefirstname";
                try  {
                    rs = null;
                    rs = dlink.executeQuery(empquery,false);
                    
                    if (rs == null)  {
                        String message = "Could not open table 'personalinfo' to get personnel list." +
                        "\nNotify database administrator and continue with program.";
                        showMessage(message);
                        return returnV;
                    }
                    if(rs.next())  {
                        rs.last();
                        numEmps = rs.getRow();
                        empSub = true;
                        empSSN = new String[numEmps];
                        rs.beforeFirst();
                        int i = 0;
                        Vector col1V = new Vector(1,1);
                        col1V.add("");
                        col1V.add("000000000");
                        returnV.add(col1V);
                        while(rs.next())  {
                            String name = "";
                            String ssn = makeString(rs.getString("pessn"));
                            String fname = makeString(rs.getString("pefirstname"));
                            name = makeString(rs.getString("pelastname")) + ", " + fname;
                            Vector colV = new Vector(1,1);
                            colV.add(name);
                            colV.add(ssn);
                            returnV.add(colV);
                            if(fname.length() > 1)
                                fname = fname.substring(0,1) + ".";
                            empSSN[i] = ssn + " " + makeString(rs.getString("pelastname")) + ", " + fname;
                            i++;
                        }
                    }
                    else  {
                        String message = "The table 'personalinfo' is empty. It provides the personnel list." +
                        "\nNotify database administrator and continue with program.";
                        showMessage(message);
                    }
                } catch (SQLException e)	{
                    for (SQLException ex = e; ex != null;  ex = ex.getNextException()) {
                        String message = "SQL Exception: " + ex.getMessage();
                        showMessage(message);
                    }
                }
                return returnV;
            }
}

/**
 * Shows a non-modal 700 by 150 dialog centred on the screen, so loading goes on while it is open.
 */
private void showMessage(String msg)
{
	Toolkit tk          = Toolkit.getDefaultToolkit();
	double screenHeight = tk.getScreenSize().getHeight();
	double screenWidth  = tk.getScreenSize().getWidth();
	
	final JDialog dialog = new JDialog(this, "Error", false);
	dialog.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e){ dialog.dispose(); }
	});
	JLabel lab = new JLabel(msg, JLabel.CENTER);
	lab.setForeground(Color.black);
	dialog.getContentPane().add(lab, BorderLayout.CENTER);
	JPanel jpnlcntrl = new JPanel();
	JButton butt = new JButton("Close");
	jpnlcntrl.add(butt);
	dialog.getContentPane().add(jpnlcntrl, BorderLayout.SOUTH);
	butt.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e){
			dialog.setVisible(false);
			dialog.dispose();
		}
	});
	dialog.setSize(700, 150);
	double frameHeight = dialog.getSize().getHeight();
	double frameWidth  = dialog.getSize().getWidth();
	// Centring uses the whole screen size, not the frame's position.
	dialog.setLocation((int)screenWidth/2 - (int)frameWidth/2, (int)screenHeight/2 - (int)frameHeight/2);
	dialog.setVisible(true);
}

	    
	    //____________________ codeList(String eth) ________________________________
	    /**
	    * This method will find and set up the current students in the database
	    */
              
private void codeList(String eth)
{
    //      Search string specific making
    String schQuery = "";
    // A school of "700" or an empty school adds no school filter, so the whole district is listed.
    if(!scFROM.equals("700"))
    {
    if(!scFROM.equals(""))
	schQuery = " and stschool = '" + scFROM + "'";
    }
    // Joins specialed to stu0001 on student id and keeps only CURRENT records with no program exit
    // date for the chosen year and district.
    String query = "SELECT selname, sefname, semidname, sesuffix, stschool, stgrade, securgrade, stsidno, " +
            "sespecteachiepnum, sespecteachnum1, sespecteachnum2, " +
            "sespecteachnum3, sespecteachnum4, sespecteachnum5, " +
            "sespecteachnum6, sespecteachnum7, sesupservprovnum1, " +
            "sesupservprovnum2, sesupservprovnum3, sesupservprovnum4, " +
            "sesupservprovnum5, sesupservprovnum6, specialed.recnum, " +
            "seservstartdate, seservtermdate, sesupservstartdate1, sesupservtermdate1, " +
            "sesupservstartdate2, sesupservtermdate2, sesupservstartdate3, " +
            "sesupservtermdate3, sesupservstartdate4, sesupservtermdate4, " +
            "sesupservstartdate5, sesupservtermdate5, sesupservstartdate6, " +
            "sesupservtermdate6, seevaltypecode, seieptypecode, seevalcoornum " +
            "FROM specialed, stu0001 where sesidno = stsidno and sedatabase = 'CURRENT' AND seprogexitdate is null and " +
            "styear = '" +schoolYear + "' " +
            "AND stdistrict = '" +DistFROM + "'" + schQuery;

    if(!eth.equals(""))
        query += " and stethnic = '" + eth + "'";
    if(maleFlag)
        query += " and stgender = 'M' ";
    else if(femaleFlag)
        query += " and stgender = 'F' ";
    // Ends with a dangling "and" that each grade branch below completes.
    query += " and (stlcode is null or stldate is null) and";
    
    // With gradeFROM "-1" and gradeTO "05" this adds "(stgrade = '-1' or stgrade >='00' and
    // stgrade <='05'". Otherwise, for "03" to "08", it adds a plain range.
    if(gradeFROM.equals("-1") && !gradeTO.equals("-1"))
	query +=  " (stgrade = '" +  gradeFROM + "' or stgrade >='00' and stgrade <='" + gradeTO + "'" ;
    else
	query +=  " (stgrade >='" +  gradeFROM + "' and stgrade <= '" + gradeTO + "' ";	    
    // Closes the parenthesis opened by either grade branch.
    query+= ") ORDER BY selname, sefname";
    
    // getStus returns null when the query fails or finds nothing; specialList then returns no
    // rows.
    ResultSet tmpRS = getStus(query);
    
    // empList must run before specialList, because specialList builds seMisc from the empSSN,
    // numEmps and empSub values that empList fills.
    Vector empListV = empList();
    
    Vector list = specialList(tmpRS);
    
    Vector tipsV = new Vector(1,1);
    int[] widths= { 160, 60, 30, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,  80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,
    80, 80, 80, 80};
    Color[] color = {yellowColor,yellowColor ,yellowColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
			     Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
		                   Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
		                   blueColor,Color.white};
    
    String[] toolTip = {"STUDENT NAME", "SCHOOL", "GRADE", "OLD EVAL COORDINATOR", 
            "NEW EVAL COORDINATOR", "OLD IEP TEACHER", "NEW IEP TEACHER", 
            "OLD TEACHER1", "NEW TEACHER1", "OLD TEACHER2", "NEW TEACHER2", 
            "OLD TEACHER3", "NEW TEACHER3", "OLD TEACHER4", "NEW TEACHER4", 
            "OLD TEACHER5", "NEW TEACHER5", "OLD TEACHER6", "NEW TEACHER6", 
            "OLD TEACHER7", "NEW TEACHER7", "OLD SUPPLEMENTAL TEACHER1", 
            "NEW SUPPLEMENTAL TEACHER1", "OLD SUPPLEMENTAL TEACHER2", "NEW SUPPLEMENTAL TEACHER2", 
            "OLD SUPPLEMENTAL TEACHER3", "NEW SUPPLEMENTAL TEACHER3", "OLD SUPPLEMENTAL TEACHER4", 
            "NEW SUPPLEMENTAL TEACHER4", "OLD SUPPLEMENTAL TEACHER5", "NEW SUPPLEMENTAL TEACHER5", 
            "OLD SUPPLEMENTAL TEACHER6", "NEW SUPPLEMENTAL TEACHER6","RECNUM","TOTAL"};
    int numCols = toolTip.length;
    for(int x=0; x< numCols; x++){
        tipsV.addElement(toolTip[x]);
    }
    JPanel tempP2 = new JPanel();
    
    
    // once is 1 here, so this build also wires the teacher list, hide menu, toggle listener and
    // print action.
    tempP2 = buildSPEDTable(list,myTblHeadersV,tipsV,widths,color,empListV);
    
    createEditableTable(tempP2);
    // The panel was already added by createEditableTable; AWT removes a component from its old
    // parent first, so this leaves a single copy.
    codePanel.add(myTablePanel, null);
    codePanel.repaint();
    
}/* codeList */
	    
	    
	    
	    
	    
	  //_____________ SPECIALLIST () ____________________________________
	    /**
	    * Converts the student result set into the table rows used by buildSPEDTable().
	    * Students without a current service are only kept when seevaltypecode is 1
	    * or seieptypecode is 2.
	    */
private Vector specialList(ResultSet stusRS)
{
    Vector returnV = new Vector(1,1);
    try
    {
        // A null result set yields an empty list, which fixVector turns into a table with no rows.
        if (stusRS ==  null)
            return returnV;
        
        try
        {
            stusRS.first();
        }
        catch (Exception convertFirstEx)
        {
            System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
            
            return returnV;
        }//catch
        
        
        // The progress dialog is opened only when there is at least one row.
        if (stusRS.first())
        {
		showProcessingMsg();
		// Moving to last() gives the row count for the progress bar, then first() returns to the
		// start for the loop.
		stusRS.last();
		int rows  =  stusRS.getRow();
		
		// showProcessingMsg above has just replaced pbar, so the maximum is set on the bar
		// actually shown.
		pbar.setMaximum(rows);
		int procCounter = 1;
		stusRS.first();
		String totalS = "";
		
		// A new seMisc is built on every load with the current employee data, district and year.
		spedMisc = new seMisc(empSSN, empSub, numEmps, DistFROM, schoolYear);

            do
            {
		    processLabel.setText(" Processing record " + procCounter + " of " + rows);
		    // TOTAL counts every record read, including dropped ones, so shown numbers can skip.
		    // For example, if record 2 of 3 is dropped the TOTAL column reads 1 and 3.
		    totalS = "" + procCounter;
		    processPanel2.repaint();
		    pbar.setValue(procCounter);
		    // Painted directly because this loop holds the thread until every record is processed.
		    processPanel.paint(processPanel.getGraphics());
		    pbar.setStringPainted(true);
		    procCounter++;
		    
//find name for teacher values                    
		    Vector colsV = new Vector(1,1);
		    
		    String last1 = makeString(stusRS.getString("selname"));
		    String first1 = makeString(stusRS.getString("sefname"));
		    String mid = makeString(stusRS.getString("semidname"));
		    // Middle names longer than one character become an initial, for example "Lee" becomes
		    // "L.".
		    if(mid.length() > 1)
			mid = mid.substring(0,1) + ".";		    
		    String school = makeString(stusRS.getString("stschool"));
		    String grade = makeString(stusRS.getString("stgrade"));
		    
		    // Slot 0 is the eval coordinator, 1 the IEP teacher, 2 to 8 teachers 1 to 7, and 9 to
		    // 14 supplemental providers 1 to 6, matching teachpos in the teacher-list handler.
		    String[]teaS = new String[15];
		    teaS[0] = makeString(stusRS.getString("seevalcoornum"));
		    teaS[0] = spedMisc.empName(teaS[0]);
		    teaS[1] = makeString(stusRS.getString("sespecteachiepnum"));
		    teaS[1] = spedMisc.empName(teaS[1]);
		    for(int j = 1; j < 8; j++)
		    {
			teaS[j+1] = makeString(stusRS.getString("sespecteachnum" + j));
			teaS[j+1] = spedMisc.empName(teaS[j+1]);
		    }
		    // j runs 8 to 13, so place runs 1 to 6 and fills slots 9 to 14.
		    for(int j = 8; j < 14; j++)
		    {
			int place = j - 7;
			teaS[j+1] = makeString(stusRS.getString("sesupservprovnum" + place));
			teaS[j+1] = spedMisc.empName(teaS[j+1]);
		    }
		    
		    String recnumS = makeString(stusRS.getString("recnum"));
		    
		    
		    Date asofdateD = new Date();
                    // do we need to print this student?
                    boolean outOfRange = false;
                    // A student is kept if the main service or any of the six supplemental
                    // services is current as of today, as judged by spedMisc.isCurrentSped.
                    if( spedMisc.isCurrentSped(stusRS.getDate("seservstartdate"),stusRS.getDate("seservtermdate"),asofdateD)  ||
                            spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate1"),stusRS.getDate("sesupservtermdate1"),asofdateD) ||
                            spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate2"),stusRS.getDate("sesupservtermdate2"),asofdateD) ||
                            spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate3"),stusRS.getDate("sesupservtermdate3"),asofdateD) ||
                            spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate4"),stusRS.getDate("sesupservtermdate4"),asofdateD) ||
                            spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate5"),stusRS.getDate("sesupservtermdate5"),asofdateD) ||
                            spedMisc.isCurrentSped(stusRS.getDate("sesupservstartdate6"),stusRS.getDate("sesupservtermdate6"),asofdateD) )  {
                        outOfRange = false;
                    }
                    else  {
                        // Otherwise the row is kept only for eval type 1 or IEP type 2. A null
                        // code reads as 0 through getInt, so such a row is dropped.
                        if(stusRS.getInt("seevaltypecode") == 1)  {
                            outOfRange = false;
                        }
                        else if(stusRS.getInt("seieptypecode") == 2)  {
                            outOfRange = false;
                        }
                        else
                            outOfRange = true;
                    }
                    if(!outOfRange)  {                        
                        colsV = new Vector(1, 1);
                        colsV.addElement(last1 + " " + first1 + " " + mid);//0
                        colsV.addElement(school);//1
                        colsV.addElement(grade);//2
                        // Each old teacher is followed by an empty NEW cell, so slot k lands at
                        // OLD index 3+2k and NEW 4+2k; slot 14 fills 31 and 32, leaving RECNUM at
                        // 33 and TOTAL at 34.
                        for(int k=0;k<15;k++)
                        {
                            // A value of "000000000", the number written when the blank teacher
                            // row is chosen, is shown as an empty cell.
                            if(teaS[k].equals("000000000"))
                                teaS[k] = "";
                            colsV.addElement(teaS[k]);
                            colsV.addElement("");//NEW
                        }
                        colsV.addElement(recnumS);
                        colsV.addElement(totalS);
                        
                        returnV.addElement(colsV);
                    }
                } while (stusRS.next());
            // Closes the progress dialog once every record has been processed.
            processDialog.dispose();

            return returnV;
        }
        else return returnV;
    }  //try
    
	    catch (Exception convertRSEx)
	    {
		
		System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
		myDialog =  new showDialog(getContentPane(), "Unable to convert list information. 3"
			+  "Error: " + convertRSEx, true);
		
		return returnV;
	    }  //catch
	
	
	
    }   // END specialList()
	    
	    
	
    /**
    * Reformats the date typed in datetxt and stores it in dateTO (ss == 1) or dateFROM (ss == 2).
    */
public void showDate(JTextField datetxt, int ss) 
{
    // Filter out input in the form: 123456
    String curDateStr = datetxt.getText();
    // Six characters are read as MMDDYY, so "071504" becomes "04-07-15" before further parsing.
    if (curDateStr.length() == 6)
    {
	String month = curDateStr.substring (0, 2);
	String day = curDateStr.substring (2, 4);
	String year = curDateStr.substring (4, 6);
	curDateStr = year+"-"+month+"-"+day;
    }
    
    // Filter out input in the form: 12122001
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
	String month = curDateStr.substring (0, 2);
	String day = curDateStr.substring (2, 4);
	String year = curDateStr.substring (4, 8);
	curDateStr = year+"-"+month+"-"+day;
    }
	
    if (curDateStr != null)
	curDateStr = curDateStr.trim();
    
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null)
	newDateStr = "";
	
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    // Rebuild the date with '-' separators
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String dates = year+"-"+month+"-"+datefix.nextToken();
    finDateStr = dates;
    boolean dateCheck = false;
    if (dateCheck)
    {
	int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
	int setDay = Integer.parseInt(finDateStr.substring(3, 5));
	int setYear = Integer.parseInt(finDateStr.substring(6, 10));
	
	Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
	today.get(Calendar.DAY_OF_WEEK);
	
	datetxt.setText(finDateStr);
    }
    else
	datetxt.setText(finDateStr);
		
	// ss 1 stores the result in dateTO and ss 2 in dateFROM; any other value only rewrites the
	// text field.
	if(ss == 1)
	{
		dateTO = finDateStr;
	}
	else if(ss ==2)
	{
		dateFROM = finDateStr;
	}
    
}

/**
 * Builds a non-modal progress dialog and replaces pbar, processLabel and both process panels, so
 * it must run before specialList touches any of them.
 */
private void showProcessingMsg()
{
    processDialog = new JDialog(this, "Records", false);
    Container tempCon =processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300,100);
    // Determine the dimensions of the current frame.
    Dimension frmSize =  this.getSize();
	//Set processDialog to start in the center of the frame.
    processDialog.setLocation((frmSize.width - 300) / 2,
	(frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 = new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel( "");
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);          
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
		//setBounds(x, y, width, height)
    processDialog.setBounds(200,300,400,100);
    // Applies to the frame, not the dialog; the frame's windowClosing listener still disposes it.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE );
    processDialog.setVisible(true);
    processDialog.show();
}





	    /**
	     * Returns today's date as yyyy-MM-dd, used in the window title.
	     */
	    private String getLDate()
	    {
		String  repdate          = null;
		SimpleDateFormat dateform   = new SimpleDateFormat();
		String  dateformat         = "yyyy-MM-dd";
		String  currdate           = null;
		GregorianCalendar realDate = new GregorianCalendar();
		
		dateform.applyPattern(dateformat);
		currdate =  dateform.format(realDate.getTime());
		
		return   currdate;
	    }   // END getLDate()
	    
	    
	    
	    //________________________ version() ________________________________________
	    /** The version of the program.
	    */
	    private String  version()
	    {
		String ver = " 07.28.04";
		return ver;
	    }   // END version()
	    
	    
	    // ______________________ getStus ____________________________________________
	    /**
	    * Runs the student query; returns null when nothing is found.
	    */
	    private ResultSet  getStus(String query)
	    {
		// Returns the result set positioned on its first row, or null when the query throws or
		// finds no rows.
		ResultSet   myRS        =   null;
		
		try
		{
		    String      newQuery            = query;
		    try
		    {
                        myRS    =  dlink.executeQuery(newQuery,false);
                        System.out.println("queryS is: " + newQuery);
		    }
		    catch (Exception rsEx)
		    {
			System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
			System.out.println("queryS is: " + newQuery);
			
			return null;
		    }
		    
		    //      Move to the first row
		    try
		    {
			// first() returning false falls through to the final return null.
			if (myRS.first())
			    return myRS;
		    }
		    
		    catch (Exception processRSEx)
		    {
			
			System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
			String msg = "ERROR - No records were found for:\n\n";
			myDialog   =   new showDialog(this, msg, true);
			
			return null;
			
		    } //  catch
		    
		}//try
		catch (Exception RSEx)
		{
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			
			myDialog = new showDialog(this, "Unable to complete query. \n 27Error: "  + RSEx, true);
			// A failure outside the inner blocks returns whatever result set was obtained,
			// possibly null.
			return myRS;
		}
		
		String  msg         =   "No records were found for:\n\n";
		
		return null;
	    }   // END getStus()
	    
	    
	    
	    /**
	     * Callbacks of the listener interfaces the frame implements. The frame is registered on
	     * the student table model and on the buttons, but every handler here does nothing.
	     */
	    public void columnSelectionChanged(ListSelectionEvent e)
	    {
		
	    }//ColumnSelectionChanged
	    
	    public void columnMoved(TableColumnModelEvent e)
	    {
		
	    }//columnMoved
	    
	    public void columnRemoved(TableColumnModelEvent e)
	    {
		
	    }//columnRemoved
	    
	    public void columnMarginChanged(ChangeEvent e)
	    {
		
	    }//columnMarginChanged
	    
	    public void columnAdded(TableColumnModelEvent e)
	    {
		
	    }//columnAdded
	    
		public void tableChanged(TableModelEvent e)
		{
		}
		public void mouseClicked(MouseEvent me) 
		{
		}
		public void mouseReleased(MouseEvent me) 
		{
		}
		public void mousePressed(MouseEvent me) 
		{
		}
		public void mouseExited(MouseEvent me) 
		{
		}
		public void mouseEntered(MouseEvent me) 
		{
		}
	    
		    //_______________ makeString(String temp) _______________________________
			/**
			* Makes a zero length string not null and any other length string without ending blanks.
			*/
	private String makeString(String temp)
	{
		// Every column value read passes through here, so the equals checks elsewhere never meet
		// null; for example " 12 " becomes "12".
		if (temp == null)
		    temp = "";
		else
		    temp = temp.trim();
		return temp;
	}   // makeString

	//_____________________ buildSPEDTable (Vector, Vector) ______________________________
    /**
    * This method will create the JTable to display the students names and the
    * information the user is requesting to see.
    */
	private JPanel buildSPEDTable (Vector dataV,Vector headerV,Vector tipsV,int[]width, Color[]colors,Vector empListV)
	{
		miscTable table = new miscTable();
	    int[] widths = width;
	    
	    int size = width.length;
	    for( int i=0;i<size;i++)
    	  widths[i] = width[i];
	    
	    
	    JPanel centerPanel = new JPanel(new GridLayout(1,1));
	    grSortedTableModel sorter1  =  null;
	    JScrollPane tScroll = null;
	    VOV2MDObjectArray objArray = this.objArray;
            // The model gets one row per student and exactly as many columns as there are headers.
            Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());

            // model1 is the model whose column visibility the hide menu later updates.
            model1 = new miscTableHide(obj,headerV);
	    sorter1 = new grSortedTableModel(model1);
	    JTable myTable = new JTable(sorter1);
	    new ExcelAdapter(myTable);
	    
	    // The header renderer is stored in a field so setColumns can reattach it after each column
	    // rebuild.
	    headerRenderer = new grSortedColumnHeaderRenderer(sorter1);
	    myTable.getTableHeader().addMouseListener(new MouseAdapter()
	    {
	       public void mousePressed(MouseEvent event)
		{
		    JTableHeader  header    = (JTableHeader)event.getSource();
		    int index = header.columnAtPoint(event.getPoint());
		    // The header click is converted from view to model index so sorting and selection use
		    // the model column.
		    index = myTable.convertColumnIndexToModel(index);
		    // only sort by comparable columns:
 		    Class   dataType = myTable.getModel().getColumnClass(index);
		    Class[] interfaces = dataType.getInterfaces();
		    for(int i=0; i<interfaces.length;i++)
			if (interfaces[i].equals(Comparable.class))
			{
			    headerRenderer.columnSelected(index);
			    break;
			}
		    
		    myTable.setColumnSelectionInterval(index,index);
		}
	    });
	    tScroll =   new  JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	    
	    table.setColumns(myTable,tipsV,widths,colors);
	    myTable.setAutoResizeMode(myTable.AUTO_RESIZE_OFF);
	    myTable.setPreferredScrollableViewportSize(new Dimension(165, 165));
	    
    // Only the build that follows setup() wires the toggle listener, teacher list and hide menu;
    // the blank table skips this block.
    if(once == 1)
    {
	statsTableListen(myTable);
	
	JPanel tempP = new JPanel();
	// The teacher list is bound to this exact student table, so its clicks write into the cells
	// shown now.
	tempP = buildTeacherTable(empListV,1,myTable);
	tempP.setBackground(panelbg);
	
	// Building the menu resets every columnsVisible flag to true, so hidden columns reappear after
	// a new setup.
	JMenu columnsMenu = createMenus(myTable);
	ComboMenuBar hideB = new ComboMenuBar(columnsMenu);
	hideB.setBorder(new BevelBorder(0));
	
	
	try
	{
	    // The previous hide menu is removed so only the newest one is shown.
	    int components = hideP.getComponentCount();
	    if (components > 0)
	    {
		hideP.remove(0);
		hideP.revalidate();
		hideP.repaint();
	    }
	}  // end of try
	catch (Exception scrollRmEx) { }
	hideP.add(hideB);
	
	hideP.setBackground(yellowColor);
	
	
	try
	{
	    // The previous teacher list is swapped out for the one bound to this table.
	    int components = codePanel2.getComponentCount();
	    if (components > 0)
	    {
		codePanel2.remove(0);
		codePanel2.revalidate();
		codePanel2.repaint();
	    }
	}  // end of try
	catch (Exception scrollRmEx) { }
	
	codePanel2.add(tempP);
	codePanel2.repaint();
    }//if(once == 1)
	    // Without removing the old listener, Print would fire once for every table built so far.
	    if(actionPrint != null)
	    {
		printB.removeActionListener(actionPrint);
	    }
	    actionPrint = new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent evt)
		{
			try
                        {
                            int colShowing = myTable.getModel().getColumnCount();
                            System.out.println("columns showing = " + colShowing);
                            //  creates the column widths as they are displayed on the screen
                            int[] colW = new int[colShowing];
                            int totalW = 0;
                            String name = "";
                            // Sums the on-screen widths; all 35 columns at default width total
                            // 160+60+30+32×80 = 2810.
                            for(int c=0;c<colShowing;c++) {
                                colW[c] = myTable.getColumnModel().getColumn(c).getWidth();
                                totalW += colW[c];
                                name += myTable.getModel().getColumnName(c) + ": " + colW[c] + "\n";
                            }
                            boolean printOverride = true;//we do not need to interupt print
                            // Anything wider than 1050 asks the user to confirm; answering No
                            // cancels printing.
                            if(totalW > 1050) { // printing width of 1050
                                String totalWidth = "The total page width displayed = " + totalW + " and ";
                                String totalAllowed = "the total page width allowed = 1050.\n";
                                System.out.println(totalWidth);
                                String confirm = "Note: The information you see on the screen will not fit on the page you are about to print. \n"
                                    + totalWidth + totalAllowed + "This can be corrected by selecting to hide columns or adjust column widths. \n"
                                    +   "If you choose to continue without adjustments, information may run off the edge of the printed page. \n"
                                    +   "Do you wish to continue?";
                                int choice = -1;
                                choice = JOptionPane.showConfirmDialog(null,confirm,"Note",JOptionPane.YES_NO_OPTION);
                                if(choice == JOptionPane.YES_OPTION)
                                    printOverride = true;
                                else
                                    printOverride = false;
                            }
                            if(printOverride){
                                // When no rows are selected, row is passed as false to
                                // sePrintSPED.
                                int[] rowPrint = myTable.getSelectedRows();
                                boolean row = true;//the user has made a selection
                                int lastCount = myTable.getSelectedRowCount();
                                if(rowPrint.length == 0) {
                                    for(int i=0;i<lastCount;i++)
                                        rowPrint[i] = i;
                                    row = false;//the user has not made a selection
                                }
                                String districtYear = "District: " + DistFROM + "   Year: " + schoolYear + "  School: " + scFROM + " " + scName;
                                String gradeRange = "Grades: " + gradeFROM + " - " + gradeTO + "  Race: " + enthnicS;
                                
                                new sePrintSPED(myTable,rowPrint,row,"Update New Specialed Teachers","",gradeRange,districtYear,"seTeacherUpdate");
                            }//if (printOverride)
                        }//try
                        catch(Exception eio)
                        {
                            
                        }
                }//actionPerformed
	    };
	    printB.addActionListener(actionPrint);
	    // Incremented after every build, so later builds skip the wiring block until setup() sets
	    // once back to 1.
	    once++;
		centerPanel.add(tScroll);
		
		return centerPanel;
	}//buildSPEDTable

/**
 * Registers the frame as model listener and makes a press on any column whose name starts with
 * "NEW" toggle that cell between "x" and "".
 */
private void statsTableListen(final JTable myTable)
{
  model = myTable.getModel();
    model.addTableModelListener(this);//change listener
    myTable.addMouseListener(new MouseAdapter()
	     {
		 public void mousePressed(MouseEvent me) 
		 {
		     int col = myTable.getSelectedColumn();
		     int row = myTable.getSelectedRow();
		     System.out.println(row + ", " + col);
		     String testCol = myTable.getColumnName(col);
		     // Names are cut to three characters, so "NEW TEACH3" toggles while "OLD TEACH3" and
		     // "RECNUM" are ignored.
		     if(testCol.length() > 3)
			 testCol = testCol.substring(0,3);
		     if(testCol.equals("NEW"))
		     {
			 String  x          = myTable.getValueAt(row,col).toString();
			 if(x.equals("x"))
			 {
			     myTable.setValueAt("",row,col); //     value, row, col
			 }
			 else
			 {
			     myTable.setValueAt("x",row,col);
			 }
		     }
		     
		 }
	    });
}

/* sets the columns according to the visible settings */
private void setColumns(JTable tempTable) {
    // Reapplies widths, colours, tips and renderers to the columns still visible after a column is
    // hidden or shown.
    try {    
        Vector tipsV = new Vector(1,1);
        int[] widths= { 160, 60, 30, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,  80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,
        80, 80, 80, 80, 80, 80, 80, 80, 80};
        Color[] colors = {yellowColor,yellowColor,yellowColor ,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
	Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
	Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,Color.white,greenColor,
	blueColor,Color.white};
          
        String[] toolTip = {"STUDENT NAME", "SCHOOL", "GRADE", "OLD EVAL COOR", 
        "NEW EVAL COOR", "OLD IEP TEACHER", "NEW IEP TEACHER", 
        "OLD TEACHER1", "NEW TEACHER1", "OLD TEACHER2", "NEW TEACHER2", 
        "OLD TEACHER3", "NEW TEACHER3", "OLD TEACHER4", "NEW TEACHER4", 
        "OLD TEACHER5", "NEW TEACHER5", "OLD TEACHER6", "NEW TEACHER6", 
        "OLD TEACHER7", "NEW TEACHER7", "OLD SUPPLEMENTAL TEACHER1", 
        "NEW SUPPLEMENTAL TEACHER1", "OLD SUPPLEMENTAL TEACHER2", "NEW SUPPLEMENTAL TEACHER2", 
        "OLD SUPPLEMENTAL TEACHER3", "NEW SUPPLEMENTAL TEACHER3", "OLD SUPPLEMENTAL TEACHER4", 
        "NEW SUPPLEMENTAL TEACHER4", "OLD SUPPLEMENTAL TEACHER5", "NEW SUPPLEMENTAL TEACHER5", 
        "OLD SUPPLEMENTAL TEACHER6", "NEW SUPPLEMENTAL TEACHER6","RECNUM","TOTAL"};
        int tblSize = myTblHeadersV.size();
        int placeCounter = 0;       //count for new placement of column
        // placeCounter packs visible columns to the left, so settings follow the view order rather
        // than the header index.
        for(int x=0; x< tblSize; x++) {
            if(columnsVisible[x]) {
                tipsV.addElement(toolTip[x]);
                // guarantees column widths
		if(x == 0) {
		    widths[placeCounter] = 160;
		    colors[placeCounter] = yellowColor;
		}
		else if(x == 1) {
		    widths[placeCounter] = 60;
		    colors[placeCounter] = yellowColor;
		}
		else if(x == 2) {
		    widths[placeCounter] = 30;
		    colors[placeCounter] = yellowColor;	
		}
		else {
		    // Colour comes from the header index: RECNUM is blue, TOTAL white, even indices green
		    // (NEW), odd white (OLD). If OLD EVAL COOR at 3 is hidden, NEW EVAL COOR at 4 moves to
		    // position 3 but stays green.
		    widths[placeCounter] = 80;
		    if(x == tblSize-2)
			colors[placeCounter] = blueColor;
		    else if(x == tblSize-1)
			colors[placeCounter] = Color.white;
		    else if(x % 2 == 0)
			colors[placeCounter] = greenColor;
		    else
			colors[placeCounter] = Color.white;
		}
                placeCounter++;
            }//if(columnsVisible[x])
        }//for
        
        TableColumn column = null;
        // Every column gets a read-only text editor, so cell values change only through the toggle
        // listener or the teacher list.
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        
        UneditableTextField.setEditable(false);
	tempTable.setCellSelectionEnabled(false);
	tempTable.setRowSelectionAllowed(true);
        // Index errors for columns beyond the prepared arrays are swallowed, leaving those columns
        // with default settings.
        int lastSize = tempTable.getColumnCount();
        for (int i = 0; i < lastSize; i++)
        {
            try {
                if(columnsVisible[i]) {}
                column = tempTable.getColumnModel().getColumn(i );
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                try
                {
                    column.setPreferredWidth(widths[i] );
                }
                catch(ArrayIndexOutOfBoundsException aioobe) {
                }
		column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                try
                {
		    renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                }
                catch(ArrayIndexOutOfBoundsException aioobe)
                {
                }
                
                try
                {  renderer.setBackground(colors[i]);
                }
                catch(ArrayIndexOutOfBoundsException aioobe)
                {
                }
                
		column.setCellRenderer(renderer);
		// The shared sorted header renderer is restored on every column, since the structure
		// change rebuilt them.
		column.setHeaderRenderer(headerRenderer);
	    }
	    catch(ArrayIndexOutOfBoundsException aioobe) {
	    }	
        }//for(int i = 0;i<lastSize;i++)...setCellEditor
    }//try...main
    catch(NullPointerException npe) {
    }
}//setColumns

/**
 * Builds the "Hide Columns" menu. Position 0 holds a plain item, positions 1 to 3 the identity
 * checkboxes, 4 the OLD submenu, 5 the NEW submenu and 6 the TOTAL checkbox, which are the
 * positions the checkbox handler reads back.
 */
private JMenu createMenus(JTable myTable) {   
    final JMenu columnsMenu = new JMenu("Hide Columns");
    columnsMenu.add("Hide Columns");
    int num = myTblHeadersV.size();
    
    
    newMenu = new JMenu("NEW");
    oldMenu = new JMenu("OLD");
    
    columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(0).toString(),0,myTable,columnsMenu));
    columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(1).toString(),1,myTable,columnsMenu));
    columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(2).toString(),2,myTable,columnsMenu));
    
    // place is 33, so the loop covers indices 3 to 32 in pairs and RECNUM at 33 gets no checkbox.
    int place = num-2;
   
    // OLD/NEW column pairs; RECNUM is not offered
    for(int c=3;c<place;c++) {
        // The loop also advances c inside the body, so c=3 goes to OLD item 0 and c=4 to NEW item
        // 0; c=31 and c=32 end as item 14 in each submenu.
        oldMenu.add(createCheckboxMenuItem(myTblHeadersV.get(c).toString(),c,myTable,columnsMenu));
	c++;
	newMenu.add(createCheckboxMenuItem(myTblHeadersV.get(c).toString(),c,myTable,columnsMenu));
    }
    
    columnsMenu.add(oldMenu);
    columnsMenu.add(newMenu);
columnsMenu.add(createCheckboxMenuItem(myTblHeadersV.get(num-1).toString(),num-1,myTable,columnsMenu));
    return columnsMenu;
}

/**
 * Each call also marks its column visible, so rebuilding the menu shows every column again.
 */
private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu) {
    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(true);
    columnsVisible[col] = true;
    final JMenu newM = columnsMenu;
    final JTable myTempTable2 = myTable;
    checkboxMenuItem.addActionListener(new java.awt.event.ActionListener()
    {
	public void actionPerformed(ActionEvent e) {
	    try {
		String event = e.getActionCommand();
		System.out.println("Hide/Unhide " + event + " column.");
		int num = myTblHeadersV.size();
		int place;
		
		// The checkbox text identifies the column by matching it against the header list.
		for(int c=0;c<num;c++) {
		    String colName = myTblHeadersV.get(c).toString();
		    if(event.equals(colName)) {
			// Identity columns sit one position below their index in the main menu, because of the
			// plain item at position 0.
			if(c<3) {
			    JCheckBox check = (JCheckBox) newM.getMenuComponent(c+1);
                            columnsVisible[c] = check.isSelected();
			    // The visibility flags go to the model first; fireTableStructureChanged then
			    // rebuilds the columns, and setColumns restores the widths and renderers that the
			    // rebuild dropped.
			    model1.updateColumnsVisible(columnsVisible);
			    ((AbstractTableModel)myTempTable2.getModel()).fireTableStructureChanged();
			    setColumns(myTempTable2);	
			    break;
			}
			else if(c==33){         	    //not old or new
			    // RECNUM is kept visible because the teacher-list handler finds it by name to key
			    // every update.
			    columnsVisible[c] = true;
			    System.out.println("do not remove recnum column, c=" + c);
			    break;
			}
			else if(c==34){          	    //not old or new
			    // TOTAL's checkbox sits at position 6 of the main menu, after the two submenus.
			    JCheckBox check = (JCheckBox) newM.getMenuComponent(6);
			    columnsVisible[c] = check.isSelected();
			    model1.updateColumnsVisible(columnsVisible);
			    ((AbstractTableModel)myTempTable2.getModel()).fireTableStructureChanged();
			    setColumns(myTempTable2);	
			    break;
			}
			// Within the pairs an even offset is OLD and an odd one NEW, at submenu index place/2.
			// For example c=8, NEW TEACH1, gives place 5 and NEW item 2.
			place = c-3;
			if( place%2 == 0) {
			    JCheckBox check = (JCheckBox) oldMenu.getMenuComponent(((place)/2));
			    columnsVisible[c] = check.isSelected();
			    model1.updateColumnsVisible(columnsVisible);
			    ((AbstractTableModel)myTempTable2.getModel()).fireTableStructureChanged();
			    setColumns(myTempTable2);	
			    break;
			}
			else {
			    JCheckBox check = (JCheckBox) newMenu.getMenuComponent(((place)/2));
			    columnsVisible[c] = check.isSelected();
			    model1.updateColumnsVisible(columnsVisible);
			    ((AbstractTableModel)myTempTable2.getModel()).fireTableStructureChanged();
			    setColumns(myTempTable2);	
			    break;
			}
		    }
		}//for
            }
	    catch(Exception eio) {
		System.out.println("hide/unhide: " + eio.getMessage());
		eio.printStackTrace();
	    }
	}//actionPerformed
    });
    return checkboxMenuItem;
}





}   // END seTeacherUpdate
