/*
 * Builds a full-screen window that reports, for each instructional day in a chosen range, the
 * active enrollment and how many students had each kind of absence (F, H, O, U, S, E, ND, OP), and
 * lets the user open the students behind any count. The constructor checks access, then jbInit
 * lays out the frame, shows a blank table, a help panel and the modal setup dialog, whose controls
 * fill the shared range fields (district, school, grade, dates, school year) that every SQL query
 * here builds into its text. populateSchoolDays fills schoolDaysV with the day list, and codeList
 * turns that list into table rows through specialList. specialList also fills eight per-day sidno
 * lists that the table's click handler passes to detailTabF, whose student dialog rows open
 * AtPopupGrayBox. getStus returns null when a query has no rows, and callers rely on their own
 * catch blocks to absorb the NullPointerException that follows.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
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
import java.util.Arrays;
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
import javax.swing.JList;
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
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.disc.diPrintTables;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedStats;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Besides being the report frame, it implements table-model, column-model and mouse listener
 * interfaces whose methods at the end of the class are all empty. So registering this frame as a
 * listener on the buttons or on a table model only satisfies the API and triggers no behaviour.
 */
public class atAvgDailyAtndDetail extends JFrame implements TableColumnModelListener, TableModelListener,MouseListener {
	/**
	 * Built on the master in the constructor and used by getStus, populateSidnos and getSite for
	 * every query; District() opens its own PCLDataLink on the master's connection instead of
	 * using this one.
	 */
	DataLink dlink;
	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Column names of the main table, filled once in jbInit; their count (10) sets the width of
	 * the blank rows and the positions that setColumnSizes styles, the click handler switches on
	 * and specialList writes.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	JDialog setupDial3;
	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;
	String schoolNumberS = "";
	String schoolDistrictS  = "";
	/**
	 * Stays empty until the constructor runs: "RW" when the master's pk flag is not "Y", otherwise
	 * the pass type from secadd, where "NA" stops the frame from being built.
	 */
	String Permit = "";
	String codeName;
	PAMSButton helpB, printB, setupB, quitB, termsB;
	Vector code = new Vector(1,1);
	JComboBox enthn;
	JComboBox sped;
	JComboBox year;
	String title2 = "";
	boolean dropF = true, attdF = false, discF = false, typeFlag = false;
	JTextField one1,two,three,four,five,six,seven,eight,nine,ten;
	Color greenColor = new Color(204,255,204);
	Color yellowColor = new Color(250,251,206);
	Color panelbg = new Color(223,255,223);
	Color pinkColor = new Color(254,82,212);
	Color blueColor = new Color(204,255,255);
	Color white = new Color(255,255,255);
	Color black = new Color(0,0,0);
	Color brightGreen = new Color(0,204,51);
	int graphType = 1;
	String SkipCodeNo, asOfDate, ethnicCode, gradeTO, gradeFROM;
	JTextField dateToC;
	miscSpedStats myJsped;
	boolean inFlag = true, acFlag = false, loFlag = false, moFlag = false, tiFlag = false;
	String homeString;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel myDetailPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JScrollPane myDetScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	JTable myDetail = new JTable();
	String dateFromS, dateToS, schoolYear = "", title = "";
	int pColu = 0, pRow = 0;
	JList attdL;
	private Color[] colorArray = {Color.blue, Color.red, Color.green, Color.yellow, Color.orange,Color.magenta, Color.cyan, Color.pink, Color.gray, Color.lightGray};
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	TableSorter tableSorter;
	TableModel model;
	/**
	 * jspedCode is overwritten for every student in specialList2 by isSpedStudent; maleFlag and
	 * femaleFlag are reset to false in setup and, when set, add a gender filter to specialList2's
	 * discipline query only.
	 */
	boolean jspedCode, femaleFlag, maleFlag, install;
	String race;
	/**
	 * Remember the row and column last opened by detailTab2 so that a repeated call for the same
	 * cell toggles instead of opening again; both start at 0.
	 */
	int pastRow = 0, pastColu = 0;
	Vector printV = new Vector(1,1);
	Vector printV2 = new Vector(1,1);
	Vector codeV = new Vector(1,1);
	Vector titleV = new Vector(1,1);
	boolean spedB = false, noneB = false, jspedB = false, issFlag = true, 
    ossFlag = false;
	Vector districtVectorV;
	Vector siteVectorV;
	Vector myDetHeadersV;
	atSpecialTableModel myTblModel;
	atSpecialTableModel myDetModel;
	/**
	 * Range bounds placed as quoted literals into every query, so stdistrict, stschool and grades
	 * are compared as strings. dateFROM and dateTO start as mm/dd/yyyy text from getStart,
	 * showDate or the stored preferences, and codeList later rewrites dateFROM to yyyy-mm-dd.
	 */
	String scFROM = "", scTO = "", DistTO = "", DistFROM = "", dateTO, dateFROM, dateOut;
	/**
	 * In specialList2 a student is counted only when the student is sped and spedFlag is set, or
	 * is not sped and nonFlag is set; with both false nothing is counted. setup resets both to
	 * false each time it opens.
	 */
	boolean spedFlag, nonFlag;
	JLabel processLabel;
	/**
	 * showProcessingMsg replaces this bar with a new one every time it runs, so the progress loops
	 * always drive the bar of the newest processing dialog.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog, setupDial, setupDial2;
	JPanel processPanel, processPanel2;
	JList discL;
	showDialog myDialog;
	/**
	 * Reassigned by detailTabF, detailTab2 and skipCodes each time they open a dialog; the Close
	 * buttons read this field when clicked rather than keeping their own reference.
	 */
	JDialog setupDial1 = new JDialog();
	/**
	 * Set when the master's pk flag is "Y"; setup then pins the district and school choices to the
	 * user's own values unless the user's school is "700".
	 */
	private boolean hasKP = false;
	/**
	 * Holds the instructional days as yyyy-mm-dd strings; codeList reads it to build the table
	 * rows, so populateSchoolDays must have filled it first.
	 */
	Vector schoolDaysV;
	private Vector sidnoV;	
	/**
	 * FAbs through OPAbs hold one entry per main-table row, in model order, each a Vector of the
	 * sidnos counted in that column on that day. specialList clears and refills all eight
	 * together, and the click handler indexes them with a model row number.
	 */
	private Vector FAbs = new Vector();
	private Vector HAbs = new Vector();
	private Vector OAbs = new Vector();
	private Vector UAbs = new Vector();
	private Vector SAbs = new Vector();
	private Vector EAbs = new Vector();
	private Vector NDAbs = new Vector();
	private Vector OPAbs = new Vector();
	/**
	 * Kept in a field so createDetailTable can detach it from the main table; createEditableTable
	 * makes a new one for every new table.
	 */
	MouseListener ml;
	private boolean detail = false;
	/**
	 * When true, queries, counts and progress are traced to the console throughout, and getStus
	 * prints every query before running it.
	 */
	boolean DEBUG = true;
	/**
	 * Created in setup from the district, school, login and the program name, so stored setup
	 * values are kept apart per user and site.
	 */
	miscPreferences myPreferences;
	
	private String LoginS;

	/**
	 * Sets up the data link, decides the access level and then runs jbInit, which shows the frame
	 * and opens the help and setup dialogs. Exceptions from jbInit are only printed, which can
	 * leave a partly built window on screen.
	 */
	public atAvgDailyAtndDetail(Master m) {
		super();
		thisFrame = this;
		thisPane = this.getContentPane();
		master = m;

		dlink = new DataLink(master);
		// With the pk flag on, secadd supplies the pass type, school, district and login; the
		// school and district later pin setup's combo boxes, and all three key the stored
		// preferences.
		if(m.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			
			secadd thisAdd = 
				new secadd(m,"Stu Master","Trends"); 
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				LoginS = thisAdd.login;
				// A denied user gets only a small warning dialog; the frame itself has not been
				// laid out or made visible at this point.
				if(Permit.equals("NA")){
					JDialog messWindow = new JDialog();
					Container tempCon= messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					PAMSLabel WarningMessage = 
						new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
					tempCon.add(WarningMessage);
					messWindow.addWindowListener(new 
					WindowAdapter(){
				    	public void windowClosing(WindowEvent we) {
				    		// WindowAdapter has no dispose method, so this call releases the
				    		// enclosing report frame when the warning window is closed.
				    		dispose();
				    	}
				    });
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);
					// Returning here skips jbInit, so no table, buttons, help panel or setup
					// dialog are built for a denied user.
					return;
				}	
		}else
			Permit = "RW";
	
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Lays out the frame and starts the setup flow. The header names must be filled before
	 * createBlankTable, which sizes its blank rows from them. instruction() ends by calling
	 * setup(), whose dialog is modal, so jbInit does not reach the window-closing listener at the
	 * end until the user closes the setup dialog.
	 */
	private void jbInit() throws Exception{
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		
		this.setSize(screenWidth,screenHeight);
		this.getContentPane().setBackground(panelbg);
		
		this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		this.getContentPane().add(myTablePanel,BorderLayout.WEST);
		this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// The order of these ten names is the contract the rest of the class keeps: specialList
		// writes rows as date, AE, F, H, O, U, S, E, ND, OP, and the click handler maps columns 2
		// to 9 to the eight sidno lists in the same order.
		String[] headers = {"Date","AE","F","H","O","U","S","E","ND","OP"}; 
		for(int i = 0;i < headers.length;i++) 
			myTblHeadersV.addElement(headers[i]);

		setButtons();
		
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		JLabel nameL = new JLabel("Average Daily Attendance Detail",JLabel.LEADING);
		nameL.setForeground(Color.red);
		
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		// This local dateOut hides the field of the same name; the title uses a fixed site text
		// here, and createEditableTable rebuilds it later with the site name looked up by getSite.
		String dateOut = getLDate();
		String currentName = "TESTING";
		dateOut = getLDate();
		this.setTitle("Average Daily Attendance Detail" +
							"    atAvgDailyAtndDetail " + " Site: " + currentName +
							"  Date: " + dateOut + "  " + getVersion());
		
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);

		// The frame is shown before the blank table is built so that the empty grid sits behind
		// the help panel and setup dialog that instruction() opens next.
		this.setVisible(true);

		createBlankTable(0);
	
		instruction();
		this.addWindowListener(new
				WindowAdapter(){
					public void windowClosing(WindowEvent e){
						dispose();
					}
				});
	}

	/**
	 * With i equal to 0, builds two rows of empty strings, one cell per header, and passes them to
	 * createEditableTable so the main table shows an empty grid; any other value builds nothing on
	 * screen. The Setup button uses it to clear earlier results before the setup dialog reopens.
	 */
	void createBlankTable(int i) {
		try {
			Vector colsV = new Vector(1,1);
			Vector cols2V = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			if(i == 0){
				for(int y = 0;y <  myTblHeadersV.size();y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
		    blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			Object[] attd = {"0"};
			if(i == 0){
				createEditableTable(blankTableV);
			}
		} catch(Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}
	
	/**
	 * Replaces the main table wholesale rather than updating it: a new model over tablesInfoV,
	 * wrapped in a TableSorter so that header clicks sort, a new JTable, a new scroll pane and a
	 * new click listener. Old listeners go away with the old table object. The title is refreshed
	 * on every call, and getSite runs a database query to do it.
	 */
	void createEditableTable(Vector tablesInfoV) {
		try {
			try {
				// On the first call this removes the scroll pane created by the field initializer;
				// a failure to remove is ignored so the rebuild still continues.
				myTablePanel.remove(myTblScroll);
			} catch(Exception scrollRmEx) {
			}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			// Each element of tablesInfoV is one row Vector whose cells follow myTblHeadersV;
			// specialList builds them as date, AE and then the eight counts.
			myTblModel = new atSpecialTableModel(tablesInfoV, myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);
			TableColumnModel columnModel = myTable.getColumnModel();
			ListSelectionModel rsl = myTable.getSelectionModel();
			setColumnSizes(0);
			String currentName = getSite();
			if(DEBUG)
				System.out.println(currentName);
			JLabel nameL = new JLabel("Average Daily Attendance Detail",JLabel.LEADING);
			dateOut = getLDate();
			this.setTitle("Average Daily Attendance Detail" +
								"    atAvgDailyAtndDetail " + " Site: " + currentName +
								"  Date: " + dateOut + "  " + getVersion());
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);


			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			if(ALLOW_ROW_SELECTION) { // true by default
				// Registers this frame as a model listener; tableChanged is empty, so edits to the
				// model trigger nothing here.
				model = myTable.getModel();
				model.addTableModelListener(this);
				rsl = myTable.getSelectionModel();
			}
			// clicking an absence column opens the student list for that day
			ml = new MouseAdapter() {
				// Both the selected row and column are view indexes of the sorted, reorderable
				// table, while the eight sidno lists are stored in model order, so the row must be
				// translated before use.
				public void mouseClicked(MouseEvent e){
				 	if(DEBUG)
						System.out.println("Zap!");
				 	System.out.println("AND THE CLICKEE IS:" + e.getSource());
				 	if (e.getSource() == myTable) {
				 		int colu = myTable.getSelectedColumn();
					 	int row = myTable.getSelectedRow();
					 	// Each row holds a different school day, so the date in column 0
					 	// identifies the model row. Example: after sorting by F, view row 0 may
					 	// show 2008-09-15; the loop finds model row 9 with that date and passes 9.
					 	// If no match is found, the view row is used unchanged.
					 	Object rowDate = myTable.getValueAt(row,0);
					 	for(int r = 0; r < myTblModel.getRowCount(); r++) {
					 		if(rowDate != null && rowDate.equals(myTblModel.getValueAt(r,0))) {
					 			row = r;
					 			break;
					 		}
					 	}
				 		// Columns 0 (date) and 1 (AE) have no student list, so clicks there do
				 		// nothing. The numbers assume the columns are still in header order, since
				 		// a dragged column changes the view index without changing which list it
				 		// belongs to.
				 		if(colu == 2)
				 			detailTabF(FAbs,row);
				 		else if(colu == 3)
				 			detailTabF(HAbs,row);
				 		else if(colu == 4)
				 			detailTabF(OAbs,row);
				 		else if(colu == 5)
				 			detailTabF(UAbs,row);
				 		else if(colu == 6)
				 			detailTabF(SAbs,row);
				 		else if(colu == 7)
				 			detailTabF(EAbs,row);
				 		else if(colu == 8)
				 			detailTabF(NDAbs,row);
				 		else if(colu == 9)
				 			detailTabF(OPAbs,row);
					}
				} 
			};
			myTable.addMouseListener(ml);
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();

			
	} catch(Exception allEx) {
		System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
	}
}
	/**
	 * Shows the students behind one cell of the main table. Every sidno in abs.get(row) is looked
	 * up with its own query for name and grade within the current district, school, grade and date
	 * range, and the results go into a non-modal Detail Report dialog with Close and Print
	 * buttons. The Please Wait message stays up until the dialog has been built.
	 */
	void detailTabF(Vector abs, int row)  {
		if(detail)
			return;
		DisplayMessage dm = new DisplayMessage("Please Wait...");
		if(DEBUG)
			System.out.println("Entering detailTabF()");
		Vector finalVec = new Vector();
		// row must be a model row index, as produced by the click handler; the Vector holds the
		// sidnos in the order specialList met them for that day.
		Vector vec = (Vector)abs.get(row);
		int size = vec.size();
		if(DEBUG)
			System.out.println("Size of vec:" + size);
		for(int b = 0; b < size; b++) {
			Vector tableV = new Vector();
			String sidnum = vec.get(b).toString();
			if(DEBUG)
				System.out.println("F"+b+":"+sidnum);
			String query6 = "Select distinct stlname, stfname, stgrade";
			query6 += " from stu0001, attendance where styear ='";
			query6 += schoolYear +"' and (stdistrict >= '"+DistFROM+ "' and stdistrict <='";
			query6 += DistTO + "' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
			query6 += " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
			// Grades are compared as strings, and -1 is handled as a separate equality so the
			// range starts at 00 without comparing against the minus sign. Example: gradeFROM -1
			// and gradeTO 05 select grade -1 plus 00 through 05; gradeFROM 03 and gradeTO 08
			// select 03 through 08.
			if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
			    query6 += "and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
			}
			else{
			    query6 += "and stgrade >='"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
			}
			// The window here is the whole report range, not the clicked day, and students who
			// left on or before dateTO are excluded; DISTINCT folds a student's many attendance
			// rows into one name row.
			query6 += " and (stldate is null or stldate > '"+ dateTO+"' ) and (atrecdate >=' ";
			query6 += dateFROM + "'and atrecdate <= '"+ dateTO+"') and stsidno = '" + sidnum + "'" ;
			if(DEBUG)
				System.out.println("Query for detailTabF:" + query6);
		    // getStus returns null when nothing matches, so temp3.first() throws
		    // NullPointerException, which the empty catch swallows and leaves tableV empty.
		    ResultSet temp3 = getStus(query6);
		    try {
	            if (temp3.first()) {
	            	String lname = "";
	            	String fname = "";
	            	String grade = "";
	                    lname = temp3.getString("stlname").trim();
	                    fname = temp3.getString("stfname").trim();
	                    grade = temp3.getString("stgrade").trim();
	                    if(DEBUG)
	                    	System.out.println(sidnum+" "+ lname + " "+fname +" "+grade );
	                    tableV.add(sidnum);
	                    tableV.add(lname + ", " + fname);
	                    tableV.add(grade);
	            } 		
	        } catch(Exception e) {}			
			// The row is added even when empty, so the dialog always has one row per sidno that
			// was counted, some of them blank.
			finalVec.add(tableV);
		}
		setupDial1 = new JDialog(this,"Detail Report",false);
		setupDial1.setBackground(panelbg);
		JLabel blankLabel = new JLabel("          ");
		Container tempCon = setupDial1.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());
		setupDial1.setBackground(panelbg);
		myDetailPanel.removeAll();
		// Rebuilds myDetail inside the shared myDetailPanel with Sidno, Student Name and Grade
		// columns, the same order tableV was filled in.
		createDetailTable2(finalVec, 2);
		myDetailPanel.setBackground(panelbg);
		JPanel southPanel = new JPanel();
		tempCon.add(myDetailPanel, BorderLayout.CENTER);
		PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
		okay.addActionListener(new ActionListener(){			
			public void actionPerformed(ActionEvent io){
				setupDial1.dispose();
			}
		});
		PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
		print.addActionListener(new ActionListener(){			
			public void actionPerformed(ActionEvent io){
				// Prints myDetail, which createDetailTable2 has just replaced, with the "D" mode;
				// the main window's Print button passes "N" for the day table instead.
				new atPrintAvgDailyAtndDetail(myDetail,getSite(),"","","D");
			}
		});
		southPanel.add(okay);
		southPanel.add(print);
		tempCon.add(southPanel,BorderLayout.SOUTH);
		
		JLabel blankLabel2 = new JLabel("     ");
	    blankLabel2.setBackground(panelbg);
	    tempCon.setBackground(panelbg);
	    southPanel.setBackground(panelbg);
		setupDial1.setBounds(120,20,500,500);
		setupDial1.setVisible(true);
		dm.dispose();
		System.out.println("Exiting detailTabF");
	}
	/**
	 * Opens a modal Detail Report for a cell unless it is the same row and column as the last
	 * call, in which case it only clears the memory and shows nothing. Example: pastRow and
	 * pastColu start at 0, so a first call for row 0, column 0 only resets; a call for row 2,
	 * column 4 opens the dialog, and a second call for 2, 4 resets both back to 0.
	 */
	void detailTab2(Vector temp, int row, int colu, String date, String date2) 
	throws IOException{
		try {
			if(row==pastRow&&colu==pastColu){
				pastRow = 0;
				pastColu = 0;
			}
			else{
				pastRow = row;
				pastColu = colu;
				setupDial1 = new JDialog(this,"Detail Report",true);
				setupDial1.setBackground(panelbg);
				JLabel blankLabel = new JLabel("          ");
				Container tempCon = setupDial1.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());
				setupDial1.setBackground(panelbg);
				myDetailPanel.removeAll();
				createDetailTable2(temp,colu);
				myDetailPanel.setBackground(panelbg);
				JPanel southPanel = new JPanel();
				tempCon.add(myDetailPanel, BorderLayout.CENTER);
				PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
				okay.addActionListener(new ActionListener(){			
					public void actionPerformed(ActionEvent io){
						setupDial1.dispose();
					}
				});
				PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
				print.addActionListener(new ActionListener(){			
					public void actionPerformed(ActionEvent io){
					    // The print title depends on colu: 4 gives the absentee title, 5 the
					    // referral title and any other value the drop-out title, with date and
					    // date2 bounding the range; headers come from myDetHeadersV set by
					    // createDetailTable2.
					    String title = "Student List of Drop Outs for " + date + " - "+ date2;
					    if(colu == 4)
					        title = "Student List of Absentees for " + date + " - "+ date2;
					    else if(colu == 5)
					        title = "Student List of Discipline Referrals for " + date + " - "+ date2;
					    new diPrintTables(myDetail,myDetHeadersV,getSite(),title);
					}
				});
				southPanel.add(okay);
				southPanel.add(print);
				tempCon.add(southPanel,BorderLayout.SOUTH);
				
				JLabel blankLabel2 = new JLabel("     ");
			    blankLabel2.setBackground(panelbg);
			    tempCon.setBackground(panelbg);
			    southPanel.setBackground(panelbg);
				setupDial1.setBounds(120,20,500,500);
				setupDial1.setVisible(true);
			}	
		} catch(Exception setupEx) {
			System.out.println("in 'detailCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(this.getContentPane(),"Unable to show the detail code screen. \n 23Error: " + setupEx,true);
		}
	}
	
	
	
	/**
	 * Builds the detail table for the six-column Site, Sidno, Student Name, Refno, Sus From, Sus
	 * To layout, or only its first three columns when colu is 3, with a narrower viewport to
	 * match. It also detaches ml from myTable, so the main table stops opening student lists until
	 * createEditableTable builds a fresh table with a new listener.
	 */
	void createDetailTable(Vector tablesInfoV,int colu) {
		try {
			try{
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
			} catch(Exception scrollRmEx) {
			}
			String[] headers2 = {"Site","Sidno","Student Name","Refno","Sus From","Sus To"}; 
			myDetHeadersV = null;
			myDetHeadersV = new Vector(1,1);
			// colu 3 and the LEN chosen in setColumnSizes2 must agree; both use 3 columns for colu
			// 3 and 6 otherwise, or the column loop would address columns that do not exist.
			if(colu == 3) {
			    for(int i = 0;i < 3;i++) 
				    myDetHeadersV.addElement(headers2[i]);
			}
			else {
			    for(int i = 0;i < headers2.length;i++) 
				    myDetHeadersV.addElement(headers2[i]);
		    }
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
			myDetModel = new atSpecialTableModel(tablesInfoV, myDetHeadersV);
			tableSorter = new TableSorter(myDetModel);
			myDetail = new JTable(tableSorter);
			myDetail.getTableHeader().setReorderingAllowed(true);
			myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myDetail);
			TableColumnModel columnModel = myDetail.getColumnModel();
			ListSelectionModel rsl = myDetail.getSelectionModel();
			setColumnSizes2(0,colu);
			String currentName = getSite();

			myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myDetail.setPreferredScrollableViewportSize(new Dimension(470, 200));
			if(colu == 3)
	            myDetail.setPreferredScrollableViewportSize(new Dimension(300, 200));

			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			if(ALLOW_ROW_SELECTION) { // true by default
				model = myDetail.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myDetail.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int col = myDetail.getSelectedColumn();
							int row = myDetail.getSelectedRow();
						}
					}
				});
			}
		
			if(ALLOW_COLUMN_SELECTION) { // true by default
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = myDetail.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm = (ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int col = myDetail.getSelectedColumn();
							int row = myDetail.getSelectedRow();
						
						}
					}
				});
			}
			// ml is the listener created with the current main table, so this removal is what cuts
			// the main table's drill-down off after this method runs.
			myTable.removeMouseListener(ml);
			myDetail.addMouseListener(new
			MouseAdapter() {
			    public void mouseClicked(MouseEvent e){
			    }
			 
		   });
			myDetailPanel.add(myDetScroll);
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
} catch(Exception allEx) {
	System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
}
}
	/**
	 * Builds the three-column detail table used by detailTabF and detailTab2 and replaces myDetail
	 * and myDetHeadersV, which the Print buttons read later. A click on a row reads sidno, name
	 * and grade through the view and opens AtPopupGrayBox for that student.
	 */
	void createDetailTable2(Vector tablesInfoV,int colu) {
		try {
			try{
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
			} catch(Exception scrollRmEx) {
			}
			String[] headers2 = {"Sidno","Student Name","Grade"}; 
			myDetHeadersV = null;
			myDetHeadersV = new Vector(1,1);
			for(int i = 0;i < headers2.length;i++) 
				myDetHeadersV.addElement(headers2[i]);
			
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
			myDetModel = new atSpecialTableModel(tablesInfoV, myDetHeadersV);
			tableSorter = new TableSorter(myDetModel);
			myDetail = new JTable(tableSorter);
			myDetail.getTableHeader().setReorderingAllowed(true);
			myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myDetail);
			TableColumnModel columnModel = myDetail.getColumnModel();
			ListSelectionModel rsl = myDetail.getSelectionModel();
			setColumnSizes3(0,colu);
			String currentName = getSite();

			myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	          myDetail.setPreferredScrollableViewportSize(new Dimension(360, 400));
			
			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			// clicking a student row opens that student's attendance popup
			myDetail.addMouseListener(new 
				MouseAdapter(){
			    		public void mouseClicked(MouseEvent e){
			    			// getValueAt on the JTable goes through the sorter, so the values come
			    			// from the row as shown even after the user sorts the detail table.
			    			if(e.getSource() == myDetail){
			    				if(DEBUG)
			    					System.out.println("Zap2!");
			    				int row = myDetail.getSelectedRow();
			    				int col = myDetail.getSelectedColumn();
			    				String sname = myDetail.getValueAt(row,1).toString();
			    				String selid = myDetail.getValueAt(row,0).toString();
			    				String sgrade = myDetail.getValueAt(row,2).toString();
			    				Vector b = new Vector(1,1);
			    				PAMSComboBox amcode = new PAMSComboBox(b);
			    				AtPopupGrayBox thisBox = new AtPopupGrayBox(sname,selid,null,"0405",row,false,false,master);
			    			}
			    		}
			    	});
			myDetailPanel.add(myDetScroll);
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
} catch(Exception allEx) {
	System.out.println("in 'createScreensTable344', exception allEx is: " + allEx);
    }
  }
	
	/**
	 * Gives each main-table column a renderer with a background colour and tooltip, and minimum,
	 * maximum and preferred widths taken from the arrays by position; the date column is 85 wide
	 * and the others 40. The outer loop repeats the same styling once per column, and every pass
	 * has the same result.
	 */
	public void setColumnSizes(int i) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for(int ii = 0;ii < numCols;ii++) {
				column = myTable.getColumnModel().getColumn(ii);
					if(column == null)
					return;
				// The tooltip and width arrays have 11 entries and the colour array 14, enough for
				// the 10 headers; a model with more than 11 columns throws
				// ArrayIndexOutOfBoundsException, which the catch logs, leaving the remaining
				// columns unstyled.
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[numCols + 1];
				Color[] color = {blueColor,blueColor,greenColor,greenColor,yellowColor,
				    yellowColor,yellowColor,blueColor,blueColor,greenColor,greenColor,yellowColor,
				    yellowColor,yellowColor};
				String[] toolTip = {"Date","Active Enrollment","Full Day Absences","Half Day Absences",
				    "Other","Unexcused","Suspended","Excused","ND Extenuating Circumstances/Doctor Excuse",
				    "Other Present Under School Control","Tardies"};
				for(int x = 0;x < numCols;x++) {
				    render[x] = new DefaultTableCellRenderer();
				    render[x].setBackground(color[x]);
				    render[x].setToolTipText(toolTip[x]);
				}	
					int minArray[] = {   10,10,10,20,25,20,20,10,10,10,10};
					int maxArray[] = {   100,300,200,200,200,200,200,200,200,200,200};
					int preArray[] = {   85,40,40,40,40,40,40,40,40,40,40};
				for(int j = 0;j < numCols;j++) {
				    column = myTable.getColumnModel().getColumn(j);
				    column.setCellRenderer(render[j]);
				    column.setMinWidth(minArray[j]);
				    column.setMaxWidth(maxArray[j]);
				    column.setPreferredWidth(preArray[j]);
				    column.setWidth(preArray[j]);
                           
				}
			}
		} catch(Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}
	
	/**
	 * Styles the detail table built by createDetailTable, with the name column widest at 190; its
	 * third-column tooltip and width arrays are indexed by position, so they must stay in header
	 * order.
	 */
	public void setColumnSizes2(int i,int colu) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			// Example: colu 3 gives LEN 3, styling Site, Sidno and Student Name only; any other
			// colu styles all six columns.
			int LEN = 0;
			if(colu == 3)
			    LEN = 3;
			else
			    LEN = 6;
			int numCols = myDetail.getModel().getColumnCount();
			myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for(int ii = 0;ii < numCols;ii++) {
				column = myDetail.getColumnModel().getColumn(ii);
				if(column == null)
					return;
					DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
					Color[] color = {blueColor,blueColor,greenColor,greenColor,yellowColor,yellowColor};
					String[] toolTip = {"School Number","Sidno Number","Student Name","RefNo","Suspension Start Date","Suspension End Date"};
				for(int x = 0;x < LEN;x++) {
				    render[x] = new DefaultTableCellRenderer();
				    render[x].setBackground(color[x]);
				    render[x].setToolTipText(toolTip[x]);
				}	
					int minArray[] = {   10,10,10,20,20,20};
					int maxArray[] = {   100,300,200,200,200,200};
					int preArray[] = {   40,60,190,40,60,60};
				for(int j = 0;j < LEN;j++) {
				    column = myDetail.getColumnModel().getColumn(j);
				    column.setCellRenderer(render[j]);
				    column.setMinWidth(minArray[j]);
				    column.setMaxWidth(maxArray[j]);
				    column.setPreferredWidth(preArray[j]);
				    column.setWidth(preArray[j]);
                            
				}
			}
		} catch(Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}
	/**
	 * Styles the three columns built by createDetailTable2: Sidno 60, Student Name 180 and Grade
	 * 80 preferred width; the arrays have a fourth entry that the loops, capped at 3, never reach.
	 */
	public void setColumnSizes3(int i,int type) {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myDetail.getModel().getColumnCount();
			myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for(int ii = 0;ii < numCols;ii++) {
				column = myDetail.getColumnModel().getColumn(ii);
			if(column == null)
				return;
				DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[4];
				Color[] color = {blueColor,blueColor,greenColor,greenColor};
				String[] toolTip = {"Sidno","Student Name","Grade"};
				for(int x = 0;x < 3;x++) {
				    render[x] = new DefaultTableCellRenderer();
				    render[x].setBackground(color[x]);
				    render[x].setToolTipText(toolTip[x]);
				}	
					int minArray[] = {   10,10,10,20};
					int maxArray[] = {   200,300,200,200};
					int preArray[] = {   60,180,80,40};
				for(int j = 0;j < 3;j++) {
				    column = myDetail.getColumnModel().getColumn(j);
				    column.setCellRenderer(render[j]);
				    column.setMinWidth(minArray[j]);
				    column.setMaxWidth(maxArray[j]);
				    column.setPreferredWidth(preArray[j]);
				    column.setWidth(preArray[j]);
                            
				}
			}
		} catch(Exception e) {
			System.out.println("in setColumnSizes3 for myTable, Exception e is: " + e);
		}
	}
	/**
	 * Opens the modal Setup Box and blocks until it closes. It loads the district, site and
	 * school-year choices, fills grade and date controls, restores the last values from stored
	 * preferences or the setup file, and hands the controls to the Ok and Cancel listener classes.
	 * Any exception while building the dialog is reported in a message dialog instead of being
	 * rethrown.
	 */
	void setup() throws IOException {
		try {	
			setupDial = new JDialog(this,"Setup Box",true);
			setupDial.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			
			// Resets the gender and sped filters so every setup starts from the ALL choices that
			// are preselected below.
			maleFlag = false;
			femaleFlag = false;
			nonFlag = false;
			spedFlag = false;
			// District and Site must run first because the combo boxes below read districtVectorV
			// and siteVectorV. If District fails on the first call, districtVectorV stays null,
			// size() throws, and the catch at the end shows the error dialog instead of the setup
			// screen.
			District();
			Site();
			getLDate();
			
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
			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			JPanel panel7 = new JPanel();
			panel7.setBackground(panelbg);
			JPanel panel8 = new JPanel();
			panel8.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			JPanel panel10 = new JPanel();
			panel10.setBackground(panelbg);
			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			
			year = new JComboBox();
			// Each year is wrapped in a one-element Vector whose toString adds brackets, and the
			// tokenizer pass removes them again. Example: "X" becomes "[X]", splitting on "["
			// leaves one token "X]", and splitting that on "]" gives "X".
			Vector ye = manualLoader.getVector("schoolyear");
			Vector reasons = new Vector(1,1);
			for(int i =0;i < ye.size(); i++) {
				Vector holding = new Vector(1,1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
			}
			for(int i =0;i <= reasons.size()-1; i++) {
				String d = reasons.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d,"[");
				int len = str.countTokens();
				if(len ==1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d,"]");
					if(len ==1) {
						d = str2.nextToken();
					}
				}	
				year.addItem(d);
			}
			GetCurrYear gcy = new GetCurrYear();
			String curryr = gcy.getDate();
			
			if(DEBUG)
				System.out.println("curryr:"+ curryr);
			// For a non-editable JComboBox, setSelectedItem ignores a value that is not in the
			// list, so a current year missing from the list leaves the first entry selected.
			year.setSelectedItem(curryr);
			year.setBackground(yellowColor);
			
			JComboBox distFromC = new JComboBox();
			distFromC.setBackground(yellowColor);
			JComboBox distToC = new JComboBox();
			distToC.setBackground(yellowColor);
			int lenght;
			// Both branches end up looping over every element. Example: size 1 gives 0 and one
			// pass; size 4 gives 3 and passes 0 through 3; an empty list gives -1 and no entries.
			if(districtVectorV.size() == 1)
				lenght = 0;
			else
				lenght = districtVectorV.size() -1 ;
			for(int i =0;i <= lenght; i++) {
				String d = districtVectorV.elementAt(i).toString();
				StringTokenizer str = new StringTokenizer(d,"[");
				int len = str.countTokens();
				if(len ==1 || len == 2) {
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d,"]");
					if(len ==1) {
						d = str2.nextToken();
					}
				}
				
				distToC.addItem(d);
				distFromC.addItem(d);
			}
			
			// Only the To lists get the extra "999" choice, so it is never offered as a From
			// value.
			distToC.addItem("999");
		
			JComboBox scFromC = new JComboBox();
			scFromC.setBackground(yellowColor);
			JComboBox scToC = new JComboBox();
			scToC.setBackground(yellowColor);
			for(int j = 0; j < siteVectorV.size() ; j++) {
				String p = siteVectorV.elementAt(j).toString();
				StringTokenizer str3 = new StringTokenizer(p,"[");
				int len = str3.countTokens();
				// Brackets are stripped only when splitting on "[" yields exactly one token; any
				// other value goes into both combos as the raw bracketed text.
				if(len ==1) {
					p = str3.nextToken();
					StringTokenizer str4 = new StringTokenizer(p,"]");
					if(len ==1) 
						p = str4.nextToken();
				}
				scToC.addItem(p);
				scFromC.addItem(p);
			}
			scToC.addItem("999");
			// A key-flag user outside school "700" sees only their own district and school, each
			// as the single From and To choice. Preference values restored later cannot select
			// anything else in these combos, because setSelectedItem ignores values not in the
			// list.
			if(hasKP&&!schoolNumberS.equals("700")){
				distToC.removeAllItems();
				distFromC.removeAllItems();
				scToC.removeAllItems();
				scFromC.removeAllItems();
				distToC.addItem(schoolDistrictS);
				distToC.setSelectedItem(schoolDistrictS);
				distFromC.addItem(schoolDistrictS);
				distFromC.setSelectedItem(schoolDistrictS);
				scToC.addItem(schoolNumberS);
				scToC.setSelectedItem(schoolNumberS);
				scFromC.addItem(schoolNumberS);
				scFromC.setSelectedItem(schoolNumberS);
			}
			// Each listener object is given this frame, so a change of selection in these combos
			// is reported back to the report.
			scFromC.addItemListener(new AtAvgDailyAtndDetailScFromItemListener(this));
			scToC.addItemListener(new AtAvgDailyAtndDetailScToItemListener(this));
			distFromC.addItemListener(new AtAvgDailyAtndDetailDistFromItemListener(this));
			distToC.addItemListener(new AtAvgDailyAtndDetailDistToItemListener(this));
			
			JLabel dis = new JLabel("DISTRICT FROM:          ");
			panel3.add(dis);
			panel3.add(distFromC);
			JLabel to = new JLabel("     TO:     ");
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("      "));
			
			JLabel school = new JLabel("SCHOOL FROM:           ");
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			panel4.add(to2);
			panel4.add(scToC);

			panel4.add(new JLabel("      "));
			
		    JLabel grad = new JLabel("INCLUDE GRADES:      ");
			panel2.add(grad);
			// Grade codes are strings; the blank entry comes first and "-1" sorts before "00". The
			// defaults of -1 to 12 cover every listed grade.
			String[] trans = {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
			JComboBox gradeFrom = new JComboBox();
			gradeFrom.setBackground(yellowColor);
			for(int s = 0;s < trans.length; s++) 
				gradeFrom.addItem(trans[s]);
			gradeFrom.setSelectedItem("-1");
			JComboBox gradeTo = new JComboBox();
			for(int s = 0;s < trans.length; s++) 
				gradeTo.addItem(trans[s]);
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);
			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("     TO:    ");
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("   "));
			// getStart must run before the date fields are created, because they take their first
			// text from dateFROM and dateTO, the calendar's start and end for the school year.
			getStart();
			
			JLabel date = new JLabel("DATE FROM:     ");
			JLabel todate = new JLabel("  TO:   ");
			panel5.add(date);
			// dateToC is a field so other code can reach it, while dateFromC is local and handed
			// to its own listener object directly.
			dateToC = new JTextField(dateTO);
			dateToC.setBackground(yellowColor);
			dateToC.addMouseListener(new AtAvgDailyAtndDetailDateToMouseListener(this));
			JTextField dateFromC = new JTextField(dateFROM,8);
			dateToC.setColumns(8);
			dateFromC.setBackground(yellowColor);
			dateFromC.addMouseListener(new AtAvgDailyAtndDetailDateFromMouseListener(this, dateFromC));
			panel5.add(dateFromC);
			panel5.add(todate);
			panel5.add(dateToC);
			panel5.add(new JLabel("          "));
			
			JLabel yeare = new JLabel("SCHOOL YEAR:            ");
			panel8.add(yeare);
			panel8.add(year);
			panel8.add(new Label("                                 "));
			
			
			JLabel show4 = new JLabel("SHOW :        ");
			JRadioButton all2 = new JRadioButton("  ALL  ",true);
			all2.setBackground(panelbg);
			JRadioButton sped = new JRadioButton("  SPED  ");
			sped.setBackground(panelbg);
			JRadioButton nonsped = new JRadioButton("  NON-SPED  ");
			nonsped.setBackground(panelbg);
			ButtonGroup group7 = new ButtonGroup();
			group7.add(all2);
			group7.add(sped);
			group7.add(nonsped);
			
			sped.addActionListener(new AtAvgDailyAtndDetailSpedListener(this));
			nonsped.addActionListener(new AtAvgDailyAtndDetailNonspedListener(this));
			all2.addActionListener(new AtAvgDailyAtndDetailAll2Listener(this));
			
			JLabel show3 = new JLabel("SHOW :            ");
			JRadioButton all = new JRadioButton("  ALL  ",true);
			all.setBackground(panelbg);
			JRadioButton male = new JRadioButton("  MALE  ");
			male.setBackground(panelbg);
			JRadioButton female = new JRadioButton("  FEMALE  ");
			female.setBackground(panelbg);
			ButtonGroup group2 = new ButtonGroup();
			group2.add(all);
			group2.add(male);
			group2.add(female);
			
			female.addActionListener(new AtAvgDailyAtndDetailFemaleListener(this));
			male.addActionListener(new AtAvgDailyAtndDetailMaleListener(this));
			all.addActionListener(new AtAvgDailyAtndDetailAllListener(this));
			
			JPanel radio5 = new JPanel();
			radio5.setBackground(panelbg);
			radio5.add(show3);
			radio5.add(all);
			radio5.add(male);
			radio5.add(female);
			
		    JLabel enthnic = new JLabel("BY ETHNIC:    ");
		    enthn = new JComboBox();
			enthn.setBackground(yellowColor);
			enthn = ComboLoader("ethnic");
		
			JPanel ent = new JPanel();
			ent.setBackground(panelbg);
			ent.add(enthnic);
			ent.add(enthn);
			
			panel1.add(show4);
			panel1.add(all2);
			panel1.add(nonsped);
			panel1.add(sped);
			
			// Attendance codes come from the manual reader and allow several separate ranges to be
			// selected at once.
			Vector attdV = manualLoader.getVector("stuabsensecodes");
			attdL = new JList(attdV);
			JScrollPane scroll3 = new JScrollPane(attdL,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			attdL.setBackground(yellowColor);
			attdL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			JPanel panel77 = new JPanel();
			panel77.setLayout(new BorderLayout());
						panel77.setBackground(panelbg);
			
			JLabel titl3 = new JLabel("ATTENDANCE CODES");
			panel77.add(titl3,BorderLayout.NORTH);
			panel77.add(new JLabel(""),BorderLayout.WEST);
			panel77.add(scroll3,BorderLayout.CENTER);
			
			
			
			
			JCheckBox special = new JCheckBox("IS JSPED INSTALLED              ");
			special.setBackground(panelbg);
			// String.valueOf on a null String reference returns the text "null", so these checks
			// turn missing security values into empty strings before keying the preferences.
			String securityDistrict = (String.valueOf(schoolDistrictS)).trim();
		    if(securityDistrict.equals("null"))
		    	securityDistrict="";
		    String securitySchool = (String.valueOf(schoolNumberS)).trim();
		    if(securitySchool.equals("null"))
		    	securitySchool="";
		    String securityLogin  = (String.valueOf(LoginS)).trim();
		    if(securityLogin.equals("null"))
		        securityLogin = "";
		    
			myPreferences = new miscPreferences(securityDistrict,securitySchool,
												securityLogin, "atAvgDailyAtndDetail",master.getConnection()); 
		    // The first preference that throws ends this block and switches to the file; any
		    // values already read and applied stay in place.
		    try{				
		    	
		    	DistFROM = myPreferences.getPreference("DistFrom");
		    	// Each field takes the stored value even when its combo box ignores it, for
		    	// example when the list has been pinned to a single site.
		    	distFromC.setSelectedItem(DistFROM);
		    	DistTO = myPreferences.getPreference("DistTo");
		    	distToC.setSelectedItem(DistTO);
		    	scFROM = myPreferences.getPreference("ScFrom");
		    	scFromC.setSelectedItem(scFROM);
		    	scTO = myPreferences.getPreference("ScTo");
		    	scToC.setSelectedItem(scTO);
		    	gradeFROM = myPreferences.getPreference("GradeFrom");
		    	gradeFrom.setSelectedItem(gradeFROM);
		    	gradeTO = myPreferences.getPreference("GradeTo");
		    	gradeTo.setSelectedItem(gradeTO);
		    	dateFROM = myPreferences.getPreference("DateFrom");
		    	dateFromC.setText(dateFROM);
		    	dateTO = myPreferences.getPreference("DateTo");
		    	dateToC.setText(dateTO);
		    } catch(Exception prefError) {		
		    	// no stored preferences: fall back to the local setup file and store its values
		    	try {
		    		// The fallback file supplies one value per line in this order: district from,
		    		// district to, school from, school to, grade from, grade to, date from, date
		    		// to. A missing or unreadable file is swallowed, leaving the defaults set
		    		// above.
		    		DataInputStream in = new DataInputStream(new FileInputStream("txt/atAvgDailySetup.txt"));
			    	
			    	DistFROM = in.readLine();
			    	distFromC.setSelectedItem(DistFROM);
			    	DistTO = in.readLine();
			    	distToC.setSelectedItem(DistTO);
			    	scFROM = in.readLine();
			    	scFromC.setSelectedItem(scFROM);
			    	scTO = in.readLine();
			    	scToC.setSelectedItem(scTO);
			    	gradeFROM = in.readLine();
			    	gradeFrom.setSelectedItem(gradeFROM);
			    	gradeTO = in.readLine();
			    	gradeTo.setSelectedItem(gradeTO);
			    	dateFROM = in.readLine();
			    	dateTO = in.readLine();
			    	dateToC.setText(dateTO);
			    	dateFromC.setText(dateFROM);
			    	// getStart runs after the text boxes have been filled, so dateFROM and dateTO
			    	// end up holding the calendar's dates while the boxes still show the file's
			    	// dates.
			    	getStart();
			    	in.close();
		    	// Copies the file values into the preferences so the next setup finds them there
		    	// and skips the file.
		    	myPreferences.setPreference("DistFrom",DistFROM);
		    	myPreferences.setPreference("DistTo",DistTO);
		    	myPreferences.setPreference("ScFrom",scFROM);
		    	myPreferences.setPreference("ScTo",scTO);
		    	myPreferences.setPreference("GradeFrom",gradeFROM);
		    	myPreferences.setPreference("GradeTo",gradeTO);
		    	myPreferences.setPreference("DateFrom",dateFROM);
		    	myPreferences.setPreference("DateTo",dateTO);
		    	} catch(Exception ie) {
		    		
		    	}
		    }
			
			// The Ok listener gets the controls directly because they are local to this method and
			// cannot be reached from anywhere else once it returns.
			stButton okay = new stButton("Ok");
			stButton cancel = new stButton("Cancel");
			okay.addActionListener(new AtAvgDailyAtndDetailOkayListener(this, gradeTo, gradeFrom, distFromC, distToC, scToC,
					scFromC, dateFromC, special));
			cancel.addActionListener(new AtAvgDailyAtndDetailCancelListener(this));
			
			
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(okay);
			southPanel.add(cancel);
	
			JPanel hold = new JPanel();
			hold.setLayout(new GridLayout(3,1));
			hold.setBackground(panelbg);
			hold.add(panel8);
			hold.add(panel3);
			hold.add(panel4);
			
			JPanel hold2 = new JPanel();
			hold2.setLayout(new GridLayout(3,1));
			hold2.setBackground(panelbg);
			hold2.add(panel2);
			hold2.add(panel5);
			
			JPanel hold3 = new JPanel();
			hold3.setLayout(new GridLayout(3,1));
			hold3.setBackground(panelbg);
			hold3.add(radio5);
			hold3.add(panel1);
			hold3.add(panel6);
			JPanel hold4 = new JPanel();
			hold4.setLayout(new GridLayout(4,1));
			hold4.setBackground(panelbg);
			hold4.add(hold);
			hold4.add(hold2);
		
			// hold4 has four grid rows but only two panels are added, so the year, district and
			// school block and the grade and date block share the dialog's centre.
			tempCon.add(hold4, BorderLayout.CENTER);
			tempCon.add(southPanel,BorderLayout.SOUTH);
		    tempCon.setBackground(panelbg);
			setupDial.setBounds(420,70,340,450);
			// The dialog is modal, so setup() and any caller such as instruction() wait here until
			// it is closed.
			setupDial.setVisible(true);
			
		} catch(Exception setupEx) {
			System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),"Unable to show the setup screen. \n 23Error: " + setupEx,true);
		}
	}
	/**
	 * Appends to vec one sidno for every joined student and attendance row on a single date within
	 * the current range; the select is not DISTINCT, so a student with two attendance rows that
	 * day is appended twice. date arrives as yyyy-mm-dd from specialList.
	 */
	private void getStuNames(Vector vec, String date) {
		if(vec==null)
			vec = new Vector();
		if(DEBUG)
			System.out.println("Entering getStuNames() for " + date);	
		String query6 = "Select stsidno";
		query6 += " from stu0001, attendance where styear ='";
		query6 += schoolYear +"' and (stdistrict >= '"+DistFROM+ "' and stdistrict <='";
		query6 += DistTO + "' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
		query6 += " and atdistrict = stdistrict and atschool = stschool and atsidno = stsidno ";
		if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
		    query6 += "and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
		}
		else{
		    query6 += "and stgrade >='"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
		}
		// The attendance window is the single day, while the leave-date test uses dateTO, the end
		// of the report range.
		query6 += " and (stldate is null or stldate > '"+ dateTO+"') and (atrecdate >=' ";
		query6 += date + "'and atrecdate <= '"+ date+"')";
		ResultSet temp3 = getStus(query6);
		try {
            // A day with no rows makes getStus return null, first() throws, and the empty catch
            // leaves vec unchanged.
            if (temp3.first()) {
            	do {
            		String sid = temp3.getString("stsidno").trim();
            		if(sid!=null) {
            			if(DEBUG)
            				System.out.println("Adding sidno:" + sid);
            			vec.add(sid);
            		}	
            	}while(temp3.next());
            } 		
        } catch(Exception e) {}			
	}
	/**
	 * Fills vec with every date from dateFROM to dateTO that GetInstructionalDay accepts, as
	 * yyyy-mm-dd strings in ascending order. Both dates must be mm/dd/yyyy at this point, so this
	 * has to run before codeList rewrites dateFROM.
	 */
	final void populateSchoolDays(Vector vec){
		if(DEBUG)
			System.out.println("Entering populateSchoolDays");
		if(vec==null)
			vec = new Vector();
		// The layout is read by fixed position: month from characters 0 to 1, day from 3 to 4 and
		// year from 6 to 9. Any other layout throws NumberFormatException, which this method does
		// not catch.
		dateFROM = dateFROM.trim();
		int monthFROM = Integer.parseInt(dateFROM.substring(0,2));
		int dayFROM = Integer.parseInt(dateFROM.substring(3,5));
		int yearFROM = Integer.parseInt(dateFROM.substring(6,10));
		dateTO = dateTO.trim();
		int monthTO = Integer.parseInt(dateTO.substring(0,2),10);
		int dayTO = Integer.parseInt(dateTO.substring(3,5),10);
		int yearTO = Integer.parseInt(dateTO.substring(6,10),10);
		if(DEBUG)
			System.out.println("month:" +monthFROM+" day:"+dayFROM+" year:"+yearFROM);	
		Calendar fromC = Calendar.getInstance();
		Calendar toC = Calendar.getInstance();
		// Calendar months are zero-based, so 1 is subtracted from the month read from the text.
		fromC.set(yearFROM,monthFROM-1,dayFROM);
		toC.set(yearTO,monthTO-1,dayTO);
		if(DEBUG)
			System.out.println(dateFROM);
		if(DEBUG)
			System.out.println(dateTO);	
		int j =0;
		
		// The first pass checks the start date itself; later passes advance one day after the
		// before test, so the pass that begins on the day before the end date checks the end date.
		while(fromC.before(toC)){
			int val = 0;
			GetInstructionalDay gid = new GetInstructionalDay();
			if(j>0){
				fromC.add(Calendar.DATE,1);
			}
			// checkDay judges each date for the lower school and district bounds and the selected
			// school year, and only a result of 0 keeps the date.
			val = gid.checkDay(fromC.getTime(),scFROM,DistFROM,schoolYear);
			if(DEBUG)
				System.out.println("The value is:" + val);
			if(val==0) {
				// Each part is padded to two digits. Example: 2 September 2008 becomes
				// "2008-09-02"; the year padding only changes years below 10.
				String addYr = new Integer(fromC.get(fromC.YEAR)).toString();
				String addMonth = new Integer(fromC.get(fromC.MONTH)+1).toString();
				String addDate = new Integer(fromC.get(fromC.DATE)).toString();
				String sep = "-";
				if(Integer.parseInt(addYr)<10)
					addYr = "0"+addYr;
				if(Integer.parseInt(addMonth)<10)
					addMonth = "0"+addMonth;
				if(Integer.parseInt(addDate)<10)
					addDate = "0"+addDate;
				String finalAdd = addYr + sep+addMonth+sep+addDate;
				if(DEBUG)
					System.out.println("Adding " + finalAdd + " to Vec");
				vec.add(finalAdd);
			}
			
			j++;
		}
	}
	
	/**
	 * Appends the distinct sidnos enrolled on one date within the range, which becomes the AE
	 * count for that day. A student counts when the leave date is empty or after the date, and the
	 * entry date is empty or on or before it.
	 */
	private void populateSidnos(Vector vec, String date){
		if(vec==null)
			vec = new Vector();
		ResultSet tmpRS = null;
		if(DEBUG)
			System.out.println("Entering populateSidnos for date : " + date);
		String query = "Select distinct stsidno from stu0001 where styear ='";
		query += schoolYear +"' and (stdistrict >= '"+DistFROM+ "' and stdistrict <='";
		query += DistTO + "' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
		if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
		    query += "and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
		}
		else{
		    query += "and stgrade >='"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
		}
		// Because the leave test is strictly greater, a student whose leave date equals the day
		// being counted is not enrolled on that day.
		query += " and (stldate is null or stldate > '"+ date+"') and (stedate is null ";
		query += " or stedate <= '"+ date+"')";
		if(DEBUG)
			System.out.println("query for populating sidnos: "+ query);
		try {
			tmpRS = dlink.executeQuery(query,false); 
	     } catch(Exception io) {
	         System.out.println(query);
	         System.out.println("Error at : " + io);
	     }
		try {
            // This query runs through dlink directly, so no rows give an empty result set and
            // first() is false; only a failed query leaves tmpRS null, and the resulting exception
            // is printed.
            if (tmpRS.first()) {
                do {
                	String sid = tmpRS.getString("stsidno").trim();
                	if(sid!=null&&!sid.equals("")) {
                		vec.add(sid);
                	}
                	if(DEBUG)
                		System.out.println(sid);	
                }while(tmpRS.next());
            }	
        }catch(Exception e) {
        	e.printStackTrace();
        }
	}
	/**
	 * Returns the name shown in window titles and passed to the print routines; every call runs a
	 * query.
	 */
	public String getSite() {
		ResultSet tmpRS = null;
		String siteName;
		String query = "";
		String dist = master.getSA().getDistrict();
		dist = StringUtil.scrub(dist);
		// One school selected looks up that school's sponsor name; a school range looks up the row
		// for school 700 or a blank school. Either way district "900" means no district filter.
		if(scFROM.equals(scTO)) {
			query = "Select spname from sponsor where spschool = '"+scFROM+"'";
			if(!dist.equals("900"))
			    query += " and spdistrict = '" + dist + "' ";
		}else {
			query = "Select spname from sponsor where spschool = '700' or spschool = null or spschool =''";
			query += " and spname is not null and spname != '' ";
			if(!dist.equals("900"))
				query += "and spdistrict = '" + dist + "' ";
		}
		try{
			tmpRS = dlink.executeQuery(query,false);
		}catch(Exception io){
			System.out.println(query);
			System.out.println("Error at : " + io);
		}
		try{
			// No row gives scFROM; a null name throws in trim and also gives scFROM. An empty name
			// gives both bounds, for example "010 - 045".
			if(tmpRS.first()){
				siteName = tmpRS.getString("spname");
				siteName.trim();
			}else
				siteName = scFROM;
		}catch(Exception ei){
			System.out.println("site name");
			siteName = scFROM;
		}
		if(siteName.equals(""))
			siteName=scFROM+" - "+scTO;
		return siteName;
	}
	/**
	 * Sets dateFROM and dateTO to the start and end of the school calendar for the current
	 * schoolYear, or both to today's date when none is found.
	 */
	public void getStart() {
		// This assignment persists, so after the first call a blank school is treated as "700"
		// everywhere, including setup's pinning test.
		if(schoolNumberS.equals(""))
			schoolNumberS = "700";
		String dist = master.getSA().getDistrict();
		dist = StringUtil.scrub(dist);
		// to_char returns mm/dd/yyyy text, which is the layout populateSchoolDays and codeList
		// expect to parse.
		String calquery = "Select (to_char(clstart, 'mm/dd/yyyy')) as start, (to_char(clend, 'mm/dd/yyyy')) as end";
		calquery += " from calendar where cltype like '10' and clyear like '"+ schoolYear +"' and ( clschool = " +
		schoolNumberS + " or clschool = '700' or " +
		" clschool = '' or clschool is null) ";
		if(!dist.equals("900"))
		    calquery += "and cldistrict = '" + dist + "' ";
		// Rows for the user's school, school 700 and blank schools may all match; only the first
		// in clschool order is used.
		calquery += "and clstart is not null and clend is not null order by clschool";
		ResultSet tmp = getStus(calquery);
		try {
			
			if(tmp.first()) {
				dateTO=  tmp.getString("end") ;
				dateTO = dateTO.trim();
				if(DEBUG)
					System.out.println("\nDATETO\n: " +dateTO);
				dateFROM = tmp.getString("start") ;
				dateFROM = dateFROM.trim();
			}else {
			    // Both bounds become today's date, so the report range is a single day.
			    dateTO = getLDate();
			    dateFROM = getLDate();
			}
		}catch(Exception io) {
			dateTO = getLDate();
			dateFROM = getLDate();
			
			if(DEBUG)
				System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
		}
	}
	/**
	 * Loads every district the security settings allow into districtVectorV, each wrapped in a
	 * one-element Vector so that setup's bracket stripping applies; any failure is swallowed and
	 * leaves the previous list.
	 */
	public void District() {
		try{
			Master master = this.master;
			PCLDataLink dlink = new PCLDataLink(master.getConnection());
			PamsData distPD = SetupValue.getDistricts(dlink, master.getSA());
	
			Vector distVec = new Vector();
			distPD.beforeFirst();
			while (distPD.next()) {
			    String dist = StringUtil.scrub(distPD.getString("district"));
			    distVec.add(new Vector(Arrays.asList(new String[] {dist})));
			}
			districtVectorV = distVec;	
		}catch(Exception e){}
}
	/**
	 * Loads every distinct school number from the sponsor table, without a district filter; when
	 * getStus finds nothing, createSiteList gets null and returns an empty list.
	 */
	public void Site() {

			String queryS = "select distinct spschool from sponsor where spschool is not null";
	    		ResultSet tmpRS = getStus(queryS);
			siteVectorV = createSiteList(tmpRS);
	}

	/**
	 * Turns a result set of spdistrict values into one-element Vectors, mapping null to an empty
	 * string. A first() that throws returns the empty list at once, and a second first() then
	 * tells whether any row exists.
	 */
	Vector createDistrictList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
		try {
			if(stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first()) {
				do {
					Vector colsV = new Vector(1,1);
					String dist = stusRS.getString("spdistrict");
					if(dist == null)
						dist = "";
						dist = dist.trim();
					colsV = new Vector(1,1);
					colsV.addElement(dist);
					returnV.addElement(colsV);
				} while(stusRS.next());
			}
			return returnV;
		} catch(Exception convertRSEx) {
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),"Unable to convert districts numbers. 4Error: " + convertRSEx,true);
		}
		return returnV;
	}
	/**
	 * Same shape as createDistrictList but for spschool values; an error while reading rows shows
	 * a message dialog and returns whatever was collected before it.
	 */
	Vector createSiteList(ResultSet stusRS) {
		Vector returnV = new Vector(1,1);
		try {
			if(stusRS == null)
				return returnV;
			try {
				stusRS.first();
			} catch(Exception convertFirstEx) {
				System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			if(stusRS.first()) {
				do {
					Vector colsV = new Vector(1,1);
					String site = stusRS.getString("spschool");
					if(site == null)
						site = "";
						site = site.trim();
					colsV = new Vector(1,1);
					colsV.addElement(site);
					returnV.addElement(colsV);
				} while(stusRS.next());
			}
			return returnV;
		} catch(Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(),"Unable to convert school numbers. 6Error: " + convertRSEx,true);
		}
		return returnV;
	}
	/**
	 * Creates the five buttons along the bottom edge; each one also registers this frame as a
	 * mouse listener, but those methods are empty, so only the action listeners do anything.
	 */
	public void setButtons() {
		printB = new PAMSButton("           Print           ", "Print the table");
	    setupB = new PAMSButton("            Setup            ", "Change setup options");
	    quitB = new PAMSButton("            Quit            ", "Quit this program");
	    helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");
		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(DEBUG)
				    System.out.println("NO OF HEADERS!:"+ myTblHeadersV.size());
				// Prints the main table as currently sorted, with the site name from getSite and
				// the "N" mode.
				new atPrintAvgDailyAtndDetail(myTable,getSite(),"","","N");
			}
		});
		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The table is cleared before setup reopens. Each dispose is wrapped because the
				// dialog may be null, and the second setupDial2.dispose() shares a try with
				// setup(), so setup opens only when setupDial2 exists; instruction() creates it on
				// startup.
				createBlankTable(0);
				try {
		             setupDial2.dispose();
		         } catch(Exception io) {}
		         try {
		             setupDial3.dispose();
		         } catch(Exception io) {}
		        
		         try {
		             setupDial2.dispose();
		             setup();
		        } catch(Exception ioe) {
		        	System.out.println("CreateBlankTable Error: "+ ioe);
		        }
			}
		});
		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				  // Disposing a window also disposes the windows it owns, so open detail and
				  // processing dialogs owned by this frame close with it.
				  thisFrame.setVisible(false);
		          thisFrame.dispose();
			}
		});
		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{
					// The wait cursor covers only the constructor call of the help screen.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new ApplicationHelpScreen("helpatAvgDailyAtndDetail");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}catch(Exception helpEx){ 
				    myDialog = new showDialog(thisPane,"Unable to access the Help Manual.\n 24Error: " + helpEx,true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});
		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}catch(Exception termsEx){ 
				    myDialog = new showDialog(thisPane,"Unable to load term contract. \n 25Error: " + termsEx,true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});
		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
	}

	/**
	 * Builds and shows the day table from schoolDaysV. dateFROM is rewritten in place as
	 * yyyy-mm-dd, every school day is wrapped in a one-element Vector, and dateStart is appended
	 * as a bare end entry before specialList computes the rows.
	 */
	void codeList() {
		if(DEBUG)
			System.out.println("Entering codeList()");
		Vector dates = new Vector(1,1);
		if(DEBUG)
				System.out.println("Dates :"+dateFROM+" - " + dateTO);
		String dateStart = dateFROM;
		// dateFROM must still be mm/dd/yyyy; after this call it holds yyyy-mm-dd, so a second call
		// without resetting dateFROM gets one token and nextToken throws NoSuchElementException.
		StringTokenizer str = new StringTokenizer(dateFROM,"/");
		String month = str.nextToken();
	    String days = str.nextToken();
	    String year = str.nextToken();
	    dateFROM = year+"-"+month+"-"+days;
	    dateStart = dateFROM;
	    // Example: days 2008-09-02 and 2008-09-03 become ["2008-09-02"] and ["2008-09-03"];
	    // specialList strips the brackets again from each element's toString.
	    for(int ii = 0;ii < schoolDaysV.size();ii++) {
	    	Vector colVs = new Vector(1,1);
	    	colVs.add(schoolDaysV.get(ii));
	    	dates.addElement(colVs);
	    }
		// The unwrapped end entry only supplies the next-date value for the last day; specialList
		// processes size minus one entries, so it never becomes a row.
		dates.addElement(dateStart);
		 Vector list = specialList(dates,1);
		    createEditableTable(list);
		}
	/**
	 * Computes one table row per school day and refills the eight per-day sidno lists in the same
	 * order. For each day it gets the students with attendance rows and the enrolled students,
	 * asks AtPopupGrayBox for each such student's single-day breakdown, and counts the students
	 * with a non-zero value in each column. type 1 drives the progress dialog.
	 */
	Vector specialList(Vector dates, int type) {
		// The last element of dates is the end entry added by codeList, so it is excluded.
		// Example: three elements give two rows.
		int noOfDays = dates.size()-1;
		Vector returnV = new Vector(1,1);
		Vector sidV = new Vector();
		Vector enrV = new Vector();
		// Clearing first keeps list index i in step with row i of the new table, which the click
		// handler depends on.
		FAbs.clear();
		HAbs.clear();
		OAbs.clear();
		UAbs.clear();
		SAbs.clear();
		EAbs.clear();
		NDAbs.clear();
		OPAbs.clear();
		try{
			String dateSTRING = "";
		    String dateSTRING2 = "";
		    Vector colVs = new Vector(1,1);
			showProcessingMsg();
			int rows = dates.size();
			// The maximum is set after showProcessingMsg, because that call replaces pbar with a
			// new bar whose maximum is 500.
			pbar.setMaximum(noOfDays);
			int procCounter = 1;
			for( int i = 0; i < noOfDays; i++){
				int FCount = 0;
				int HCount = 0;
				int OCount = 0;
				int UCount = 0;
				int SCount = 0;
				int ECount = 0;
				int NDCount = 0;
				int OPCount = 0;
				int TCount = 0;
				int noOfStudents = 0;
				Vector fVec = new Vector();
				Vector hVec = new Vector();
				Vector oVec = new Vector();
				Vector uVec = new Vector();
				Vector sVec = new Vector();
				Vector eVec = new Vector();
				Vector ndVec = new Vector();
				Vector opVec = new Vector();
				if(type == 1){
					// Code to display progress
				    processLabel.setText(" Processing day "+procCounter+" of "+ noOfDays);
				    processPanel2.repaint();
				    pbar.setValue(procCounter);
				    // Painting through getGraphics draws the progress panel at once instead of
				    // waiting for a queued repaint.
				    processPanel.paint(processPanel.getGraphics());
				    pbar.setStringPainted(true);
				    procCounter++;
				}
				// Strips the brackets added by the one-element Vector. Example: "[2008-09-02]"
				// becomes "2008-09-02". The next entry is stripped only when bracketed, since the
				// end entry is a bare string.
				dateSTRING = dates.elementAt(i).toString();
				dateSTRING = dateSTRING.substring(1,dateSTRING.length()-1);
				dateSTRING2 = dates.elementAt(i+1).toString();
				if(dateSTRING2.charAt(0)=='['){
					dateSTRING2 = dateSTRING2.substring(1,dateSTRING2.length()-1);
					if(DEBUG)
						System.out.println("DateString:"+dateSTRING+"DateString2:"+dateSTRING2);
				}
				sidV = new Vector();
				enrV = new Vector();
				// sidV lists students with attendance rows that day, the only ones who can add to
				// the absence counts; enrV lists everyone enrolled that day and supplies AE.
				getStuNames(sidV,dateSTRING);
				populateSidnos(enrV, dateSTRING);
				if(DEBUG)
					System.out.println("The no of students for "+dateSTRING+"is :"+enrV.size());
				if(DEBUG)
					System.out.println("The no of attendance records for "+dateSTRING+"is :"+sidV.size());
				// Because sidV can repeat a student, that student is processed once per attendance
				// row and can add more than one to a count.
				noOfStudents = sidV.size();
				for(int s = 0;s < noOfStudents;s++){
					String currSid = sidV.get(s).toString().trim();
					// The breakdown is read from AtPopupGrayBox's static atRptRowDataV after each
					// construction, so every construction must refill it before the next student
					// is read. Row 0 holds the values at positions 2 to 9 in F, H, O, U, S, E, ND,
					// OP order, matching table columns 2 to 9.
					AtPopupGrayBox thisBox = new AtPopupGrayBox(null,currSid,null,schoolYear,dateSTRING,dateSTRING,null,false,false,master,DistFROM);
					int fc = 0,Hc=0,Oc=0,Uc=0,Sc=0,Ec=0,NDc=0,OPc=0;
					if(AtPopupGrayBox.atRptRowDataV!=null){
						Vector rec = (Vector)AtPopupGrayBox.atRptRowDataV.get(0);
						
						
						
						int jjmax = rec.size();
						String F = rec.get(2).toString().trim();
						String H = rec.get(3).toString().trim();
						String O = rec.get(4).toString().trim();
						String U = rec.get(5).toString().trim();
						String S = rec.get(6).toString().trim();
						String E = rec.get(7).toString().trim();
						String ND = rec.get(8).toString().trim();
						String OP = rec.get(9).toString().trim();
						
						// A student adds one to a column whenever its value is neither "0" nor
						// empty, however large the value, so the counts are students, not
						// absences. Example: F "2" and H "1" add one to FCount and one to HCount
						// and put the sidno in both lists. A non-numeric value in any column
						// except H makes parseInt throw, ending the whole loop in the outer catch
						// with the rows built so far.
						if(!F.equals("0")&&!F.equals("")&&F!=null) {
							fc = Integer.parseInt(F);
							fVec.add(currSid);
							if(DEBUG)
								System.out.println("fc:"+fc + " FCount:" + FCount);
							FCount++;
						}if(!H.equals("0")&&!H.equals("")&&H!=null) {
							HCount++;
							hVec.add(currSid);
						}if(!O.equals("0")&&!O.equals("")&&O!=null) {
							Oc = Integer.parseInt(O);
							if(DEBUG)
								System.out.println("Oc:"+Oc + " OCount:" + OCount);
							OCount++;
							oVec.add(currSid);
						}if(!U.equals("0")&&!U.equals("")&&U!=null) {
							Uc = Integer.parseInt(U);
							UCount++;
							uVec.add(currSid);
						}if(!S.equals("0")&&!S.equals("")&&S!=null) {
							Sc = Integer.parseInt(S);
							SCount++;
							sVec.add(currSid);
						}if(!E.equals("0")&&!E.equals("")&&E!=null) {
							if(DEBUG)
								System.out.println("Ec:"+Ec + " ECount:" + ECount);
							Ec = Integer.parseInt(E);
							ECount++;
							eVec.add(currSid);
						}if(!ND.equals("0")&&!ND.equals("")&&ND!=null) {
							NDc = Integer.parseInt(ND);
							NDCount++;
							ndVec.add(currSid);
						}if(!OP.equals("0")&&!OP.equals("")&&OP!=null) {
							OPc = Integer.parseInt(OP);
							OPCount++;
							opVec.add(currSid);
						}
					}else
						System.out.println("Record null!");
				}
				// Cell order must follow myTblHeadersV: date, enrollment size, then the eight
				// counts.
				Vector colsV = new Vector();
				colsV.add(dateSTRING);
				colsV.add(Integer.toString(enrV.size()));
				colsV.add(Integer.toString(FCount));
				colsV.add(Integer.toString(HCount));
				colsV.add(Integer.toString(OCount));
				colsV.add(Integer.toString(UCount));
				colsV.add(Integer.toString(SCount));
				colsV.add(Integer.toString(ECount));
				colsV.add(Integer.toString(NDCount));
				colsV.add(Integer.toString(OPCount));
				returnV.add(colsV);
				// Appended at the same index as the row just added, keeping the sidno lists
				// parallel with the table.
				FAbs.add(fVec);
				HAbs.add(hVec);
				OAbs.add(oVec);
				UAbs.add(uVec);
				SAbs.add(sVec);
				EAbs.add(eVec);
				NDAbs.add(ndVec);
				OPAbs.add(opVec);
				if(DEBUG)
					System.out.println(dateSTRING+": F:"+FCount+" H:"+HCount+" O:"+OCount+" U:"+UCount+" S:"+SCount+" E:"+ECount+" ND:"+NDCount+" OP:"+OPCount);
			}
			// The progress dialog is disposed on both the success and the failure path.
			processDialog.dispose();
		} catch(Exception convertRSEx) {
			processDialog.dispose();
			System.out.println("Error 41: in 'specialList', exception convertRSEx is:  " + convertRSEx);
		}
		return returnV;
	}
	
	/**
	 * Works on consecutive pairs of dates and treats each as the range from dates[i] up to but not
	 * including dates[i+1]. It counts sped-filtered enrollment, drop-outs, attendance rows and
	 * discipline referrals. type 1 returns one summary row per range; types 2, 3 and 4 return the
	 * student list for drops, attendance or referrals of the first range and stop there.
	 */
	Vector specialList2(Vector dates, int type) {
		Vector returnV = new Vector(1,1);
		try{
			String query ;
			String dateSTRING = "";
		    String dateSTRING2 = "";
		    Vector colVs = new Vector(1,1);
			showProcessingMsg();
			int rows = dates.size();
			pbar.setMaximum(rows);
			int procCounter = 1;
			// The last element of dates only bounds the previous range and never becomes a range
			// itself.
			for(int i = 0; i < dates.size()-1; i++){
				
				if(type == 1){
					// Code to display progress
				    processLabel.setText(" Processing record "+procCounter+" of "+ rows);
				    processPanel2.repaint();
				    pbar.setValue(procCounter);
				    processPanel.paint(processPanel.getGraphics());
				    pbar.setStringPainted(true);
				    procCounter++;
				}
				
				dateSTRING = dates.elementAt(i).toString();
				dateSTRING = dateSTRING.substring(1,dateSTRING.length()-1);
				dateSTRING2 = dates.elementAt(i+1).toString();
				if(dateSTRING2.charAt(0)=='[')
				    dateSTRING2 = dateSTRING2.substring(1,dateSTRING2.length()-1);
				
				// Counts enrolled students on the range's start date, keeping only those that pass
				// the sped filter.
				query = "Select distinct stsidno from stu0001 where styear ='";
				query += schoolYear +"' and (stdistrict >= '"+DistFROM+ "' and stdistrict <='";
				query += DistTO + "' ) and (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')";
				if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
				    query += "and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
				}
				else{
				    query += "and stgrade >='"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
				}
				query += " and (stldate is null or stldate > '"+ dateSTRING+"') and (stedate is null ";
				query += " or stedate <= '"+ dateSTRING+"')";
				int stuBody = 0;
				boolean ADD = false;
				ResultSet temp = getStus(query);
					 if (temp.first()) {
					        do {
					            String sidno = temp.getString("stsidno");
					            if(sidno == null)
					                sidno = "";
					             sidno = sidno.trim();
					             
					             // myJsped must be set before this method runs, since every
					             // student is tested through isSpedStudent.
					             jspedCode = myJsped.isSpedStudent(sidno);
					             if(jspedCode&&spedFlag) 
					                 ADD = true;
					             else if(!jspedCode&&nonFlag) 
					                 ADD = true;
					             else ADD = false;
					             if(ADD)
					                 stuBody++;
					    } while(temp.next());
					} 
					// Drop-outs are students whose leave date falls inside the range and whose
					// leave code is 01 through 19 or 28 through 35, compared as strings.
					query = "Select distinct stsidno, stfname, stlname, stmidname, stldate ";
					query += ", stlcode from stu0001 where styear = '" + schoolYear;
					query += "' and (stdistrict >= '"+DistFROM+"' and stdistrict <= '"+DistTO+"' ) and ";
					query += " (stschool >= '"+scFROM+"' and stschool <= '"+scTO+"')";
					if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
					    query += " and (stgrade = '"+gradeFROM+"' or stgrade >= '00' and stgrade <='"+gradeTO+"')";
					}
					else{
					    query += " and stgrade >= '"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
					}
					query += " and ((stlcode >= '01' and stlcode <='19') or (stlcode >= '28' and stlcode <= '35')) ";
					    query += " and (stldate < '"+ dateSTRING2+"' and stldate >= '"+dateSTRING+"')";
					    int drop = 0;
					    ADD = false;
					    Vector sidnoV = new Vector(1,1);
					    ResultSet temp2 = getStus(query);
					    try {
					        if (temp2.first()) {
					            // For type 2 the progress bar is reset to the number of drop rows,
					            // and each counted student adds a row of sidno, name, leave date
					            // and leave code.
					            if(type == 2) {
					                temp2.last();
					                rows = temp2.getRow();
					                temp2.first();
					                procCounter=1;
					                pbar.setMaximum(rows);
					            }
					            do {
					                String sidno = temp2.getString("stsidno");
					                if(sidno == null)
					                    sidno = "";
					                sidno = sidno.trim();
					                jspedCode = myJsped.isSpedStudent(sidno);
					                if(jspedCode&&spedFlag) 
					                    ADD = true;
					                else if(!jspedCode&&nonFlag) 
					                    ADD = true;
					                else ADD = false;
					                if(ADD) {
					                    drop++;					                  
					                    if(type == 2) {
					                        processLabel.setText(" Processing student "+procCounter+" of "+ rows);
					                        processPanel2.repaint();
					                        pbar.setValue(procCounter);
					                        processPanel.paint(processPanel.getGraphics());
					                        pbar.setStringPainted(true);
					                        procCounter++;
					                        String sid = temp2.getString("stsidno");
					                        if(sid == null)
					                            sid = "";
					                        sid = sid.trim(); 
					                        String fname = temp2.getString("stfname");
					                        if(fname == null)
					                            fname = "";
					                        fname = fname.trim(); 
					                        String lname = temp2.getString("stlname");
					                        if(lname == null)
					                            lname = "";
					                        lname = lname.trim(); 
					                        String midname = temp2.getString("stmidname");
					                        if(midname == null)
					                            midname = "";
					                        midname = midname.trim(); 				                    
					                        String ldate = temp2.getString("stldate");
					                        if(ldate == null)
					                            ldate = "";
					                       ldate = ldate.trim(); 				                    
					                       String lcode = temp2.getString("stlcode");
					                       if(lcode == null)
					                           lcode = "";
					                       lcode = lcode.trim();
					                       Vector colsV = new Vector(1,1);
					                       colsV.add(sid);
					                       colsV.add(lname+" "+fname+" "+midname);
					                       colsV.add(ldate);
					                       colsV.add(lcode);
					                       returnV.add(colsV);
					                       sidnoV.add(sid);		  	 
				                        }
				                    }
				                }   while(temp2.next());
				            } 		
				        }catch(Exception io) {
				        	System.out.println("Error 4: "+io);
				        }
					    // Type 2 returns here after the first range, so only that range's drop-out
					    // list is produced.
					    if(type == 2) {
					        processDialog.dispose();
					        return returnV;
					    }
					    
					    // Attendance rows fall inside the range for students who had not left by
					    // its end; every row counts, so a student with several records adds
					    // several.
					    String query6 = "Select distinct stsidno, stfname, stlname, atrecdate, atcocd, ";
						    query6 += " stmidname from stu0001, attendance where styear = '";
						    query6 += schoolYear + "' and (stdistrict >= '"+DistFROM+"' and stdistrict <= '"+DistTO+"') ";
						    query6 += " and (stschool >= '"+scFROM+"' and stschool <= '"+scTO+"') and stsidno = atsidno ";
						    query6 += " and atschool = stschool and atdistrict = stdistrict ";
						    if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
						        query6 += "and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
						    }
						    else{
						        query6 += "and stgrade >='"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
						    }
						    query6 += " and (stldate is null or stldate > '"+ dateSTRING2+"') and atrecdate >= '";
						    query6 += dateSTRING + "' and atrecdate < '" + dateSTRING2 + "'";
						    int attds = 0;
						    ADD = false;
						    ResultSet temp3 = getStus(query6);
						    try { 		
						        if (temp3.first()) {
						            if(type == 3) {
						                temp3.last();
						                rows = temp3.getRow();
						                temp3.first();
						                procCounter=1;
						                pbar.setMaximum(rows);
						            }
						            do {
						                String sidno = temp3.getString("stsidno");
						                if(sidno == null)
						                    sidno = "";
						                sidno = sidno.trim();
						                jspedCode = myJsped.isSpedStudent(sidno);
						                if(jspedCode&&spedFlag) 
						                    ADD = true;
						                else if(!jspedCode&&nonFlag) 
						                    ADD = true;
						                else ADD = false;
						                if(ADD) {
						                    attds++;
						                    if(type == 3) {
						                        processLabel.setText(" Processing student "+procCounter+" of "+ rows);
						                        processPanel2.repaint();
						                        pbar.setValue(procCounter);
						                        processPanel.paint(processPanel.getGraphics());
						                        pbar.setStringPainted(true);
						                        procCounter++;
						                        String sid = temp3.getString("stsidno");
						                        if(sid == null)
						                            sid = "";
						                        sid = sid.trim(); 
						                        String fname = temp3.getString("stfname");
						                        if(fname == null)
						                            fname = "";
						                        fname = fname.trim(); 
						                        String lname = temp3.getString("stlname");
						                        if(lname == null)
						                            lname = "";
						                        lname = lname.trim(); 
						                        String midname = temp3.getString("stmidname");
						                        if(midname == null)
						                            midname = "";
						                        midname = midname.trim(); 				                    
						                        String ldate = temp3.getString("atrecdate");
						                        if(ldate == null)
						                            ldate = "";
						                       ldate = ldate.trim(); 				                    
						                       String lcode = temp3.getString("atcocd");
						                       if(lcode == null)
						                           lcode = "";
						                       lcode = lcode.trim();
						                       Vector colsV = new Vector(1,1);
						                       colsV.add(sid);
						                       colsV.add(lname+" "+fname+" "+midname);
						                       colsV.add(ldate);
						                       colsV.add(lcode);
						                       returnV.add(colsV);
						                       sidnoV.add(sid);		  	
						                    }
						                }   
						            }while(temp3.next());
						        } 		
						    } catch(Exception oi) {
						        System.out.println("Error 6: "+oi);
						    }
						    // Type 3 returns after the first range with sidno, name, record date
						    // and code for each counted attendance row.
						    if(type == 3) {
						        processDialog.dispose();
						        return returnV;
						    }
						    // Referrals are discipline rows dated inside the range; this is the
						    // only query in the method that applies the gender filter.
						    String query2 = "Select distinct stsidno, stfname, stlname, stmidname, ";
						    query2 += " dirdate, diicode1 from stu0001, discipline where styear = '";
						    query2 += schoolYear + "' and (stdistrict >= '"+DistFROM+"' and stdistrict <= '"+DistTO+"') ";
						    query2 += " and (stschool >= '"+scFROM+"' and stschool <= '"+scTO+"') and stsidno = disidno ";
						    query2 += " and didistrict = stdistrict and dischool = stschool ";
						    if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
						        query2 += "and (stgrade >= '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"')";
						    }
						    else{
						        query2 += "and stgrade >='"+gradeFROM +"' and stgrade <= '"+gradeTO+"' ";
						    }
						    // maleFlag wins when both flags are set, and neither adds a filter.
						    if(maleFlag)
						        query2 += " and stgender = 'M'";
						    else if(femaleFlag)
						    	query2 += " and stgender = 'F'";
						  
						    query2 += " and (stldate is null or stldate > '"+ dateSTRING2+"') and dirdate >= '";
						    query2 += dateSTRING + "' and dirdate < '" + dateSTRING2 + "'";
						    int ref = 0;
						    ADD = false;
						    try { 
						        ResultSet temp4 = getStus(query2);		
						        if (temp4.first()) {
						            if(type == 4) {
						                temp4.last();
						                rows = temp4.getRow();
						                temp4.first();
						                procCounter=1;
						                pbar.setMaximum(rows);
						            }
						            do {
						                String sidno = temp4.getString("stsidno");
						                if(sidno == null)
						                    sidno = "";
						                sidno = sidno.trim();
						                jspedCode = myJsped.isSpedStudent(sidno);
						                if(jspedCode&&spedFlag) 
						                    ADD = true;
						                else if(!jspedCode&&nonFlag)
						                    ADD = true;
						                else ADD = false;
						                if(ADD) {
						                    ref++;
						                    if(type == 4) {
						                        processLabel.setText(" Processing student "+procCounter+" of "+ rows);
						                        processPanel2.repaint();
						                        pbar.setValue(procCounter);
						                        processPanel.paint(processPanel.getGraphics());
						                        pbar.setStringPainted(true);
						                        procCounter++;
						                        String sid = temp4.getString("stsidno");
						                        if(sid == null)
						                            sid = "";
						                        sid = sid.trim(); 
						                        String fname = temp4.getString("stfname");
						                        if(fname == null)
						                            fname = "";
						                        fname = fname.trim(); 
						                        String lname = temp4.getString("stlname");
						                        if(lname == null)
						                            lname = "";
						                        lname = lname.trim(); 
						                        String midname = temp4.getString("stmidname");
						                        if(midname == null)
						                            midname = "";
						                        midname = midname.trim(); 				                    
						                        String ldate = temp4.getString("dirdate");
						                        if(ldate == null)
						                            ldate = "";
						                       ldate = ldate.trim(); 				                    
						                       String lcode = temp4.getString("diicode1");
						                       if(lcode == null)
						                           lcode = "";
						                       lcode = lcode.trim();
						                       Vector colsV = new Vector(1,1);
						                       colsV.add(sid);
						                       colsV.add(lname+" "+fname+" "+midname);
						                       colsV.add(ldate);
						                       colsV.add(lcode);
						                       returnV.add(colsV);
						                       sidnoV.add(sid);		  	
				                            }
				                        }   
					            }while(temp4.next());
					        } 		
					    }catch(Exception oo) {
					    	System.out.println("Error 8: "+oo);
					    }
						
					    // Type 4 returns after the first range with sidno, name, referral date and
					    // first incident code for each counted row.
					    if(type == 4) {
					        processDialog.dispose();
					        return returnV;
					    }
		
			    // The summary row holds the range's index, its start date and the four counts in
			    // that order.
			    Vector colsV = new Vector(1,1);
			    colsV.add(String.valueOf(i));
			    colsV.add(dateSTRING);
			    colsV.add(String.valueOf(stuBody));
			    colsV.add(String.valueOf(drop));
			    colsV.add(String.valueOf(attds));
			    colsV.add(String.valueOf(ref));
			    returnV.add(colsV);
				}
				processDialog.dispose();
				return returnV;
			} catch(Exception convertRSEx) {
				processDialog.dispose();
				System.out.println("Error 42: in 'specialList', exception convertRSEx is:  " + convertRSEx);
			}
			return returnV;
		}

	/**
	 * Shows the non-modal red help panel that explains the eight absence columns, then opens the
	 * setup dialog. Because setup is modal, this method returns only after the setup dialog
	 * closes, and the help panel stays up beside it until the Setup button disposes it.
	 */
	void instruction() throws IOException {
		try {
			
			setupDial2 = new JDialog(this,"FAQ Box",false);
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
			panel9.setLayout(new GridLayout(8,1));
			
			JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO TRACK STUDENT  ");
			JLabel rules1 = new JLabel(" ATTENDANCE FOR EACH DAY");
			JLabel rules2 = new JLabel(" THE DATA IS BROKEN DOWN INTO : ");
			JLabel rules3 = new JLabel(" FULL DAY ABSENCES (F), HALF DAY ABSENCES (H)  ");
			JLabel rules4 = new JLabel(" OTHER ABSENCES (O), UNEXCUSED ABSENCES (U)");
			JLabel rules5 = new JLabel(" SUSPENDED ABSENCES (S), EXCUSED ABSENCES (E)");
			JLabel rules6 = new JLabel(" EXTENUATING CIRCUMSTANCES/DOCTOR EXCUSE (ND),");
			JLabel rules7 = new JLabel(" AND OTHER PRESENT UNDER SCHOOL (OP)");

			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3);
			panel9.add(rules4);
			panel9.add(rules5);
			panel9.add(rules6);
			panel9.add(rules7);
			
			
			tempCon.add(panel9,BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			setupDial2.setBounds(10,150,330,200);
			setupDial2.setVisible(true);
			
			// Running setup here is what makes the setup dialog appear automatically when the
			// window first opens.
			setup();	
		} catch(Exception setupEx) {
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),"Unable to show the instructions screen. \n 23Error: " + setupEx,true);
		}
	}
	
	/**
	 * Shows a second non-modal help panel near the bottom of the screen with three lines of toggle
	 * and graph hints; unlike instruction(), it does not open setup.
	 */
	void instruction2() throws IOException {
		try {
			setupDial2 = new JDialog(this,"FAQ Box",false);
			setupDial2.setBackground(Color.red);
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(Color.red);
			setupDial2.setBackground(panelbg);
			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
			panel9.setLayout(new GridLayout(3,1));
			
			JLabel rules = new JLabel(" YOU MAY TOGGLE BETWEEN THE DROP-OUTS, ABSENTEES AND REFERRAL COUNT");
			JLabel rules1 = new JLabel(" GRAPHS, BY SELECTING THE CORRESPONDING BUTTON.  ALSO ");
			JLabel rules3 = new JLabel(" YOU MAY CHOOSE THE GRAPHS TO DISPLAY IN BAR FORM OR LINE FORM.");
			
			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			
			
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules3);
			
			tempCon.add(panel9,BorderLayout.CENTER);
			tempCon.setBackground(Color.red);
			setupDial2.setBounds(310,460,480,80);
			setupDial2.setVisible(true);

		} catch(Exception setupEx) {
			System.out.println("in 'detailDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),"Unable to show the detail screen. \n 23Error: " + setupEx,true);
		}
	}  
    
    /**
     * Normalises a date typed into datetxt, writes it back as mm/dd/yyyy and copies it into dateTO
     * when ss is 1 or dateFROM when ss is 2; any other ss updates only the text box.
     */
    public void showDate(JTextField datetxt, int ss) {
        
        String curDateStr = datetxt.getText();
        // Six digits are read as mmddyy and eight digits without a slash as mmddyyyy, then
        // reordered year first. Example: "090208" becomes "08/09/02" and "09022008" becomes
        // "2008/09/02"; any other input passes through unchanged.
        if(curDateStr.length()==6) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = year+"/"+month+"/"+day;
        }
        else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = year+"/"+month+"/"+day;
        }
        
        if(curDateStr!=null)
            curDateStr = curDateStr.trim();    
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        
        if (newDateStr==null)
            newDateStr="";
        FormatDate fd = new FormatDate(newDateStr);
        
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
        // The helper chain must return year, month and day separated by "/", which are reordered
        // to month/day/year; fewer than three parts makes nextToken throw NoSuchElementException,
        // which this method does not catch.
        StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String dates = month + "/" + datefix.nextToken() + "/" + year;
        finDateStr = dates;
 	boolean dateCheck = false;
        
        if(dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0,2));
            int setDay = Integer.parseInt(finDateStr.substring(3,5));
            int setYear = Integer.parseInt(finDateStr.substring(6,10));
            Calendar today = new GregorianCalendar(setYear,setMonth,
				setDay);
            int day_Of_Week = today.get(Calendar.DAY_OF_WEEK);
	    datetxt.setText(finDateStr);
    	} else {
            datetxt.setText(finDateStr);
       } 
       if(ss==1) {
           dateTO = finDateStr;
       } else if(ss==2) {
           dateFROM = finDateStr;
       }
    }
	/**
	 * Creates a new Records dialog with a label and a new progress bar on every call, so the
	 * progress loops must call it before touching processLabel, processPanel or pbar.
	 */
	private void showProcessingMsg() {
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
	    tempCon.setLayout(new BorderLayout());
	    processDialog.setSize(300, 100);
	    Dimension frmSize = getSize();
	    processDialog.setLocation(
	    	(frmSize.width - 300)/2, (frmSize.height - 100)/2);
	    JPanel mainPanel = new JPanel(new BorderLayout());
	    tempCon.add(mainPanel, BorderLayout.CENTER);
	    processPanel = new JPanel(new GridLayout(2,1));
	    processPanel2 = new JPanel(new GridLayout(1,4));
	    // Replacing the field means any bar from an earlier call is no longer updated.
	    pbar = new JProgressBar();
	    pbar.setMinimum(0);
	    pbar.setMaximum(500);
	    processLabel = new JLabel();
	    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
	    processPanel2.add(processLabel);
	    processPanel.add(processPanel2);
	    processPanel.add(pbar);
	    mainPanel.add(processPanel,BorderLayout.CENTER);
	    processDialog.setResizable(false);
	    // This replaces both the centred location and the size set above, so the dialog always
	    // opens at the same place, 400 by 100.
	    processDialog.setBounds(200, 300, 400, 100);
	    // This applies to the report frame, not the dialog; closing the frame then relies only on
	    // the windowClosing listener added in jbInit.
	    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	    processDialog.setVisible(true);
	}
/**
 * Delegates to atMisc.getDate; the text feeds window titles and getStart's fallback for both
 * report dates.
 */
private String getLDate() {
return atMisc.getDate();
}
/**
 * Fixed version tag appended to the window title.
 */
private String getVersion() {
	String ver = "v08.01.11.8 MBL";
	return ver;
}
/**
 * Returns true only when the trimmed code is one of the listed two-letter codes; null is treated
 * as an empty string and gives false.
 */
private boolean compareSpec(String data) {
	boolean result = false;
	if(data == null)
		data = "";
		data = data.trim();
	if(data.equals("SE") || data.equals("GT") || data.equals("HB") ||
	data.equals("RA") || data.equals("RC") || data.equals("RC") ||
	data.equals("RE") || data.equals("RI") || data.equals("RS")) {
		result = true;
	} else {
		result = false;
	}
	return result;
}	
	/**
	 * Returns a result set only when it has at least one row, positioned on the first row. A
	 * failed query, an empty result or an error reading the first row all give null, which is why
	 * callers' first() calls throw on empty results. Error dialogs attach to setupDial's content
	 * pane, so they assume setup() has already created it.
	 */
	ResultSet getStus(String query) {
		ResultSet myRS = null;
		try {
			String newQuery = query;
			try {
				if(DEBUG)
					System.out.println("queryS is: " + newQuery);
				myRS = dlink.executeQuery(newQuery,false);
			} catch(Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				myRS = null;
				return null;
			}
			try {
				// A null result and a false first() both fall through to the final return null, so
				// callers cannot tell "no rows" from "query failed".
				if(myRS == null ) {
					String msg = "";
					return null;
				}
				else if(myRS.first()) {
					return myRS;
				}
			} catch(Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				// The message text ends after its heading; no query details are added to it.
				myDialog = new showDialog(setupDial.getContentPane(),msg,true);
				return null;
			}
		} catch(Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(),"Unable to complete query. \n 27Error: " + RSEx,true);
			return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	}
	/**
	 * Opens a non-modal Action Taken list loaded from the admin_actions manual entry, with its
	 * first entry replaced by the all-actions label and preselected. An empty list makes
	 * setElementAt throw, and the catch shows the error dialog instead.
	 */
	void skipCodes(Vector code) throws IOException {
		try {
			setupDial1 = new JDialog(this,"Action Taken",false);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			JPanel codePanel2 = new JPanel();
			codePanel2.setBackground(panelbg);
			Vector discV = manualLoader.getVector("admin_actions");
			// Replacing element 0 changes the Vector returned by the manual reader, so the first
			// action read from the list is shown under this label instead.
			discV.setElementAt("00 ALL ACTIONS",0);
			discL = new JList(discV);
			JScrollPane scroll3 = new JScrollPane(discL,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);		
			discL.setBackground(yellowColor);
			discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			discL.setSelectedIndex(0);
			codePanel2.add(discL);

			JPanel southPanel = new JPanel();
			
			tempCon.add(codePanel2,BorderLayout.CENTER);
			JLabel blankLabel2 = new JLabel("     ");
		    blankLabel2.setBackground(panelbg);
		    tempCon.setBackground(panelbg);
			setupDial1.setBounds(200,120,220,360);
			setupDial1.setVisible(true);			
		} catch(Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(this.getContentPane(),"Unable to show the special code screen. \n 23Error: " + setupEx,true);
		}
	}
	  /**
	   * Loads a combo box from the manual reader for the given code so that it starts with a blank
	   * entry at index 0 selected.
	   */
	  private JComboBox ComboLoader(String code) {
		   JComboBox tempBox = new JComboBox();
		   manualReader boxLoader = new manualReader();
		  tempBox = boxLoader.getBox(code);
		  // Removing the first blank before inserting one keeps a list that already had a blank
		  // from showing two at the top.
		  tempBox.removeItem("");
		  tempBox.insertItemAt("",0);
		  tempBox.setSelectedItem("");
		  return tempBox;
		  }  
	 /**
	  * These listener methods are empty; registering this frame on buttons or table models only
	  * satisfies the interfaces declared on the class.
	  */
	 public void columnSelectionChanged(ListSelectionEvent e) { }
	 public void columnMoved(TableColumnModelEvent e) { }
	 public void columnRemoved(TableColumnModelEvent e) { }
	 public void columnMarginChanged(ChangeEvent e) { }
	 public void columnAdded(TableColumnModelEvent e) { }
	 public void tableChanged(TableModelEvent e) {}
	 public void mouseClicked(MouseEvent me){ }
	 public void mouseReleased(MouseEvent me){ }
	 public void mousePressed(MouseEvent me){}
	 public void mouseExited(MouseEvent me){}
	 public void mouseEntered(MouseEvent me){}
}
