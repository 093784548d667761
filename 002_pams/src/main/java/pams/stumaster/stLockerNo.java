/*
 * Runs a full-screen Swing window where staff view students with their locker number, combination
 * and lock number, and save changes straight into the stu0001 student table. The constructor
 * checks screen permission. jbInit then makes sure the stlocknum column exists, lays out the
 * frame, and opens a non-modal instruction dialog and a modal setup dialog. codeList takes number
 * ranges, letter ranges and a teacher, queries the matching students, and rebuilds both the
 * student table (createEditableTable) and the locker list beside it (createSkipTable). Clicking
 * column 4 marks a student row with "x"; clicking a locker in the list writes that number to every
 * marked row through runUpdate. All queries and updates share the filter fields schoolYear,
 * DistFROM, scFROM, scTO, the grade range and the gender flags.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.getCurrYear;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Registers itself as a mouse listener on its buttons and as a model listener on both tables, but
 * every handler from those interfaces, at the end of the class, has an empty body; the real
 * behaviour lives in anonymous selection listeners.
 */
public class stLockerNo extends JFrame implements TableColumnModelListener,
		TableModelListener, MouseListener
{
	
	JPanel contentPane;
	Master master;
	DataLink dlink = null;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Eight column headers for the student table, filled once in jbInit; createBlankTable and the
	 * print button both depend on this count and order.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	/**
	 * Index of the student row selected before the current event. The column-4 handlers save this
	 * row, then both handlers set it to the newly selected row.
	 */
	int alter =0;
	/**
	 * Set only by listener classes; codeList reads the gender flags to add an stgender filter, and
	 * setup resets both to false.
	 */
	boolean maleFlag = false;
	boolean femaleFlag = false;
	/**
	 * Last value picked in the side list: a locker number in list type 1, a homeroom teacher in
	 * list type 2.
	 */
	String SkipCodeNo;
	private manualReader manualLoader =	new manualReader();
	int screenHeight;
	int screenWidth;
	/**
	 * Filled from secadd only when master.pk is "Y"; scFROM is seeded from the school number.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	String codeName;    
	UIButton helpB;
 	UIButton setupB;
	UIButton quitB;
 	UIButton termsB;
	UIButton printB;
	/**
	 * Rows for the side list, each a one-element Vector; jbInit fills it with 0–19, and codeList
	 * rebuilds it with a blank first row.
	 */
	Vector code = new Vector(1,1);
JComboBox year;
JComboBox distFromC;
JComboBox scFromC;
JComboBox scToC;
	
	Color greenColor = new Color(204,255,204);
	Color yellowColor = new Color(250,251,206);
	Color panelbg = new Color(102,153,153);
	Color pinkColor = new Color(254,82,212);
	Color blueColor = new Color(204,255,255);
	Color white = new Color(255,255,255);
	Color black = new Color(0,0,0);
	Color brightGreen = new Color(0,204,51);

/**
 * Grade bounds as two-character codes; codeList and getHomeroom call equals on both, so they must
 * be set before either runs.
 */
String gradeTO;
String gradeFROM;
JTextField dateToC;
/**
 * Title passed to stPrintLocker; codeList rewrites it according to whether a teacher was chosen.
 */
String title = "Student Locker Assignments";
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myPanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
JPanel codePanel = new JPanel();
JPanel codePanel2 = new JPanel();
JScrollPane myTblScroll = new JScrollPane();
JScrollPane codeScroll = new JScrollPane();

JTable myTable = new JTable();
JTable codeTable = new JTable();

String dateFromS;
String dateToS;
String schoolYear;
/**
 * Only gates the empty mouse listener that createEditableTable attaches.
 */
private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	/**
	 * Shared by both table builders; whichever table was built last owns this reference.
	 */
	private grTableSorter tableSorter;
	/**
	 * Model of the most recently built table, with this frame added as its listener.
	 */
	TableModel model;
	/**
	 * districtVectorV holds one-element Vectors from createDistrictList. siteVectorV holds either
	 * one-element Vectors (Site()) or plain strings (Site(String)).
	 */
	Vector districtVectorV;
	Vector siteVectorV;
	/**
	 * School range and district used in every WHERE clause; scFROM starts as the user's school
	 * when security runs.
	 */
	String scFROM = "";
	String scTO = "";
	String DistFROM = "";
	/**
	 * Set only by showDate, where ss 1 fills dateTO and ss 2 fills dateFROM.
	 */
	String dateTO;
	String dateFROM;
	String dateOut;
	JLabel processLabel;
	/**
	 * Replaced by a new bar each time showProcessingMsg runs, so specialList always updates the
	 * bar that is currently on screen.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	/**
	 * Modal setup dialog; getStus places its error dialogs on this dialog's content pane.
	 */
	JDialog setupDial;
	JDialog setupDial2;
	JPanel processPanel;
	JPanel processPanel2;
	showDialog myDialog;
	/**
	 * Homeroom picker that skipCodes builds; a selection in a type-2 side list disposes it.
	 */
	JDialog setupDial1 = new JDialog();
	private boolean hasKP =false;

	/**
	 * Sets up the frame for one Master session. When master.pk is "Y", it loads the current school
	 * year and the user's permission, district and school from secadd. A permission of "NA" shows
	 * a denial window and returns before jbInit, so no table is built. Any other case continues
	 * with read-write permission.
	 */
	public stLockerNo(Master m)
	{
		thisFrame = this;
		thisPane= this.getContentPane();
		master = m;
		dlink = new DataLink(master);
		if(m.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			secadd thisAdd= new secadd(m,"Stu Master","Update Locker Number");
			getCurrYear gy = new getCurrYear(master.getConnection());
			// A missing current year becomes an empty string, so later concatenation and trim
			// never see null.
			schoolYear = gy.getDate();
			gy = null;
			if(schoolYear == null)
        		schoolYear = "";
			schoolYear = schoolYear.trim();
		   //if screen security allows ...
			Permit = thisAdd.passType;
	       schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// Makes the user's own school the lower end of the school range before the first
			// query.
			scFROM = schoolNumberS;
			if ( Permit.equals("NA") ){
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new StLockerNoMessWindowListener(this));
				messWindow.setBounds( 150, 250, 500, 50);
				messWindow.setVisible(true);
				// Leaves the frame uninitialised: jbInit never runs for a denied user.
				return;
			}
		}else{
			Permit = "RW";
		}
		// Startup failures are only printed; the frame may then be partly built.
		try
		{
			jbInit(); 
		}catch(Exception e){ 
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the whole window and then walks the user through the instruction and setup dialogs.
	 * The stlocknum probe must run first, because every save writes to that column.
	 */
	private void jbInit() throws Exception
	{
		try
		{
			 // A one-row select against the column; an SQLException here is the signal that
			 // stlocknum is missing.
			 String checkSql = "select stlocknum from stu0001 limit 1";
			System.out.println("Checking for new data elements");
			dlink.executeQuery(checkSql,false);	
			
		}catch(SQLException sql){
			 // Adds the missing column as CHAR(10). A failure is printed and startup continues, so
			 // later saves to stlocknum would fail at runUpdate.
			 String alterSql = "alter table stu0001 add column stlocknum CHAR(10)";
			System.out.println("adding missing elements");
			try
			{
				dlink.execute(alterSql,false);	
			}catch(Exception eio){
				System.out.println("could not add elements: "+eio);
			}
		
		
		}

		// The frame is sized to the whole screen, and table heights below are set relative to this
		// height.
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		
    	this.setSize(screenWidth,screenHeight);
		getContentPane().setBackground(panelbg);

		myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myPanel.setBackground(panelbg); 
		myPanel.add(myTablePanel,BorderLayout.WEST );
		myPanel.add(codePanel,BorderLayout.EAST );
		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		String headers[] =
		{	
			"Sidno",
			"Student Name",
			"Gd",
			"Homeroom Teacher",
			"Loc No",
			"Combo",
			"Lock",
			"S"
		};
		
		for(int i =0; i < headers.length; i++)
			myTblHeadersV.addElement(headers[i]);
			
	// Before any setup, the locker list shows the plain numbers 0 through 19.
	for(int i= 0; i<20; i++){
		Vector holding = new Vector(1,1);	
		holding.add(String.valueOf(i));
		code.add(holding);
	}
	// Type 1 makes the side list a "Locker" list whose selection assigns numbers to marked
	// students.
	createSkipTable(code,1,codePanel);
		setButtons();
	
		myTablePanel.setBackground(panelbg);
		JLabel nameL = new JLabel("Update New Locker Numbers", SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		// Local variable, separate from the dateOut field, used only for this title.
		String dateOut = getLDate();
		String currentName = getSite();
		setTitle("Update New Locker Numbers"+"                          Site: "+ currentName+ "                                  Date: "+ dateOut +"                    Version:" +version());
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		// The frame is shown before the blank table and dialogs, so they appear on top of it.
		setVisible(true);
		createBlankTable(0);
		// Opens the FAQ and then the modal setup dialog. Because setup is modal, this call blocks
		// until setup closes, so the close handler below is attached only afterwards.
		instruction();
		addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e)						{
			dispose();
		}

		});

	}
	
	/**
	 * Builds the one-column side list from tablesInfoV into panelP, replacing codeTable and
	 * tableSorter. Type 1 gives a tall "Locker" list: picking a value writes it to every student
	 * row marked "x". Type 2 gives a short "Teacher" list: picking a value stores it in SkipCodeNo
	 * and closes setupDial1. Row and column selection listeners run the same logic, so a click
	 * that changes either one triggers it.
	 */
	void createSkipTable( Vector tablesInfoV, int type, JPanel panelP)
	{
		try
		{
			try
			{
				panelP.removeAll();	
			} catch (Exception scroll) {
				System.out.println("Code error: "+ scroll);
			}
			// Clears children of the old table object; the new JTable below replaces it entirely.
			codeTable.removeAll();
			panelP.revalidate();
			panelP.repaint();
			Vector codesHeadersV = new Vector(1,1);
			String headers[] = { "Locker"};
			
			if(type ==2){
				String old[] = {"Teacher"};
				headers = old;
			}
			for(int i =0; i < headers.length; i++)
				codesHeadersV.addElement(headers[i]);

			// Each inner Vector of tablesInfoV becomes one row, so every element must be a
			// one-element Vector to match the single header.
			DefaultTableModel codeModel = new DefaultTableModel(tablesInfoV,codesHeadersV); 
			tableSorter = new grTableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);
			tableSorter.setTableHeader(codeTable.getTableHeader());	
			TableColumnModel myTblColumnModel = codeTable.getColumnModel();
			ListSelectionModel myTblSelectionModel = codeTable.getSelectionModel();
			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeScroll = new JScrollPane(codeTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
			// Type 1 fills the screen height minus 200 pixels; type 2 is fixed at 240 pixels to
			// fit inside the homeroom dialog.
			if(type == 1)
				codeTable.setPreferredScrollableViewportSize(new Dimension(160,screenHeight -200));
			else
				codeTable.setPreferredScrollableViewportSize(new Dimension(160,240));

			setColumnSizes2(type);
			codeTable.setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);

			// Row selection path; the column-selection listener below carries the same body.
			if (ALLOW_ROW_SELECTION) { // true by default 
				model = codeTable.getModel();
				model.addTableModelListener(this);      
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				rowSM.addListSelectionListener(
				new ListSelectionListener()	
				{
				public void valueChanged(ListSelectionEvent e) 
				{
					ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) 
					{
						System.out.println("No row selected");
					} 
					else 
					{
						int selectedRow = lsm.getMinSelectionIndex();
						//select Column-----------------------------------------------
						int acolu = codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();
						System.out.println(arow+"dre");
						// Only a click in column 0 of a locker list assigns. For example, if rows
						// 2 and 5 of the student table hold "x" and the user picks "14", both rows
						// show 14 and two UPDATEs run, one per student.
						if(acolu == 0 && arow >=0 && type == 1){
							SkipCodeNo = (codeTable.getValueAt(arow,0)).toString();
							for(int i = 0; i< myTable.getRowCount(); i++)
								{
									String sidno = (myTable.getValueAt(i,0)).toString();
									String query = "";
									Vector params = new Vector(1,1);
									// Rows whose locker cell is not exactly "x" are skipped, and
									// their query stays empty.
									if((myTable.getValueAt( i,4)).toString().equals("x"))
									{
										myTable.setValueAt(SkipCodeNo,i,4);	
										// Sets only stlockernum; the row is matched by student ID,
										// school year, district and the inclusive school range.
										query = "Update stu0001 set stlockernum = ? "; 
										query +=" where stsidno = ? and styear = ?";
										query += " and stdistrict = ? and (stschool >= ? and stschool <= ?)";
										params.add(SkipCodeNo);
										params.add(sidno);
										params.add(schoolYear);
										params.add(DistFROM);
										params.add(scFROM);
										params.add(scTO);
										myTable.requestFocus();
										// Keeps the student table focused on the locker column
										// after each assignment.
										myTable.setColumnSelectionInterval(4,4);
									}
									if(!query.equals(""))
									{
										try
										{
												runUpdate(query,params);
												// Clearing the selection lets the same locker be
												// picked again, because only a change of selection
												// fires this listener.
												codeTable.clearSelection();
										}catch(Exception rsEx){
												System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
												System.out.println("queryS is: " + query);
											
										}
									}
								}	
						}else if(arow >=0 && type == 2){
							SkipCodeNo = (codeTable.getValueAt(arow,0)).toString();	
							setupDial1.dispose();
							setupDial1.dispose();
						}
					}
				}
				}
				);
			}
			//Allow the user to select columns
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				codeTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) 
						{
							System.out.println("No row selected");
						} 
						else 
						{
							int selectedRow = lsm.getMinSelectionIndex();
							//select Column-----------------------------------------------
							int acolu = codeTable.getSelectedColumn();
							int arow = codeTable.getSelectedRow();
							System.out.println(arow+"arow");
							if(acolu == 0 && arow>=0 && type == 1){
								SkipCodeNo = (codeTable.getValueAt(arow,0)).toString();
								for(int i = 0; i< myTable.getRowCount(); i++){
									String sidno = (myTable.getValueAt(i,0)).toString();
									String query = "";
									Vector params = new Vector(1,1);
									if((myTable.getValueAt( i,4)).toString().equals("x")){
										myTable.setValueAt(SkipCodeNo,i,4);	
										query = "Update stu0001 set stlockernum = ? "; 
										query +=" where stsidno = ? and styear = ?";
										query += " and stdistrict = ? and (stschool >= ? and stschool <= ?)";
										params.add(SkipCodeNo);
										params.add(sidno);
										params.add(schoolYear);
										params.add(DistFROM);
										params.add(scFROM);
										params.add(scTO);
										myTable.requestFocus();
										myTable.setColumnSelectionInterval(4,4);
									}
									if(!query.equals("")){
										try{
											runUpdate(query,params);
											codeTable.clearSelection();
										} catch(Exception rsEx){
												System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
												System.out.println("queryS is: " + query);
										}
									}
								}	
							} else if(arow >=0 && type == 2){
							SkipCodeNo = (codeTable.getValueAt(arow,0)).toString();	
							setupDial1.dispose();
							setupDial1.dispose();
							} 
						}
					}
					}
					);
			}	
			// Puts the new scroll pane into the panel emptied at the top of this method.
			panelP.add(codeScroll, null);
			panelP.setBackground(panelbg);
			panelP.repaint();
	}
	catch(Exception e)
	{
		System.out.println("VendorTable Error"+ e);
	}
	}
	
	/**
	 * Mode 0 rebuilds the student table with two rows of empty strings, one cell per header. Any
	 * other mode builds the vectors but never shows them.
	 */
	void createBlankTable( int mode )
	{
		try
		{
			Vector colsV = new Vector( 1, 1 );
			Vector cols2V = new Vector( 1, 1 );
			Vector blankTableV = new Vector( 1, 1 );

			colsV = new Vector( 1, 1 );
			if(mode ==0){
			for(int y = 0; y < myTblHeadersV.size(); y++)	
			{
				colsV.addElement("");
				cols2V.addElement("");
			}
			}
			// cols2V is filled only in mode 0, so both blank rows have the header count of cells.
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);
			if(mode ==0)
			createEditableTable(blankTableV,"");
			
			}
			catch (Exception clearScnEx)
			{
				System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
			}
	}
	

	/**
	 * Replaces the student table with rows from tablesInfoV, which needs eight cells per row in
	 * header order. A non-empty tea changes the banner to "<teacher>'s Students Locker Numbers".
	 * Selection listeners save rows as soon as cells in column 4 or 7 are chosen.
	 */
	void createEditableTable( Vector tablesInfoV, String tea )
	{
		try
		{
			//remove the student table..
			try
			{
				// The old scroll pane may already be gone; a failure here is ignored.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {}
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();
			
			//create a new one
			
			DefaultTableModel myTblModel = new DefaultTableModel(tablesInfoV,myTblHeadersV); 
			
			// Reassigns the shared sorter, so after codeList it refers to the student table rather
			// than the locker list.
			tableSorter = new grTableSorter(myTblModel);
			
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(
			ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			tableSorter.setTableHeader(myTable.getTableHeader());	
			TableColumnModel myTblColumnModel = myTable.getColumnModel();
			ListSelectionModel myTblSelectionModel = myTable.getSelectionModel();
			// Column widths and colours must be applied before the table is wrapped and shown.
			setColumnSizes(0);
			String currentName = getSite();
			setTitle("Update New Locker Numbers"+   "                    Site: "+currentName+"                 Date: "+ getLDate()+"         stLockerNo    Version:" +version());
			JLabel nameL = new JLabel("Update New Locker Numbers", SwingConstants.LEADING);
			if(!tea.equals("")){
				nameL = new JLabel(tea+"'s Students Locker Numbers", SwingConstants.LEADING);
			}
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);
			
			myTblScroll = new JScrollPane(myTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
			myTable.setPreferredScrollableViewportSize(new Dimension(560,screenHeight -200));

			myTable.setSelectionMode(
			ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			if (ALLOW_ROW_SELECTION) { // true by default 
				// Saves the locker data of the student row whenever the selection changes.
				model = myTable.getModel();
				model.addTableModelListener(this);      

				// Only the final event of a selection gesture passes the adjusting check below.
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						//ignore extra mesages
						if (e.getValueIsAdjusting()) return;
						ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) 
						{
							System.out.println("No rows are selected.");
						} 
						else 
						{
							int selectedRow = lsm.getMinSelectionIndex();
							int colu = myTable.getSelectedColumn();
							int row = myTable.getSelectedRow();
							// Column 4 does two things: it marks the newly selected cell with "x",
							// and it saves the previous row (alter). For example, with alter 3 and
							// a click on row 7 column 4, row 7 shows "x", row 3's combo, lock and
							// locker number are written, and alter becomes 7.
							if(colu == 4){
								myTable.setValueAt("x", row,colu);
								String combo = (myTable.getValueAt(alter,5)).toString();
								String sidno =  (myTable.getValueAt(alter,0)).toString();
								String grade = (myTable.getValueAt(alter,2)).toString();
								String num = (myTable.getValueAt(alter,4)).toString();
								String lock = (myTable.getValueAt(alter,6)).toString();
								Vector params = new Vector(1,1);
								// Column 5 (Combo) goes to stlockercombo and column 6 (Lock) goes
								// to stlocknum.
								String up = "Update stu0001 set stlockercombo = ?, stlocknum = ? ";
								params.add(combo);
								params.add(lock);
								// A cell still holding the "x" marker is not written as a locker
								// number, so a marked but unassigned row keeps its stored value.
								if(!num.equals("x")){
									up+=", stlockernum = ? ";
									params.add(num);
								}
								// Unlike the locker-list update, this match also includes grade,
								// so a grade edited in the table would match no record.
								up+=" where stsidno = ? and stgrade = ? ";
								up+=" and styear = ? and stdistrict = ? and (stschool >= ? and stschool <= ?)";
								params.add(sidno);
								params.add(grade);
								params.add(schoolYear);
								params.add(DistFROM);
								params.add(scFROM);
								params.add(scTO);
								if(!up.equals(""))
								{
									try
									{
										runUpdate(up,params);
										System.out.println(up);
									} catch(Exception rsEx) {
										System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
										System.out.println("queryS is: " + up);
									}
								}
							}
							// Column 7 ("S") saves the row that was just selected, using that
							// row's current cell values.
							if(colu == 7){
								String combo = (myTable.getValueAt(row,5)).toString();
								String sidno =  (myTable.getValueAt(row,0)).toString();
								String grade = (myTable.getValueAt(row,2)).toString();
								String num = (myTable.getValueAt(row,4)).toString();
								String lock = (myTable.getValueAt(row,6)).toString();
								Vector params = new Vector(1,1);
								String up = "Update stu0001 set stlockercombo = ?, stlocknum = ? ";
								params.add(combo);
								params.add(lock);
								if(!num.equals("x")){
									up+=", stlockernum = ? ";
									params.add(num);
								}
								up+="where stsidno = ? and stgrade = ? ";
								up+=" and styear = ? and stdistrict = ? and (stschool >= ? and stschool <= ?)";
								params.add(sidno);
								params.add(grade);
								params.add(schoolYear);
								params.add(DistFROM);
								params.add(scFROM);
								params.add(scTO);
								if(!up.equals("")){
									try{
										runUpdate(up,params);
										System.out.println(up);
									} catch(Exception rsEx) {
										System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
										System.out.println("queryS is: " + up);
									}
								}
							}
						// Recorded after any save, so the next column-4 click saves this row.
						alter = row;
					}
				}
				}
				);
			}
			// Same save logic on column-selection changes, for clicks that move within the
			// selected row.
			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
					//ignore extra mesages
						if (e.getValueIsAdjusting()) return;
						ListSelectionModel lsm =
							(ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty()) 
						{
							System.out.println("No columns are selected.");
						} 
						else 
						{
							int selectedCol = lsm.getMinSelectionIndex();
								int colu = myTable.getSelectedColumn();
								int row = myTable.getSelectedRow();
								if(colu == 4){
								myTable.setValueAt("x", row,colu);
								String combo = (myTable.getValueAt(alter,5)).toString();
								String sidno =  (myTable.getValueAt(alter,0)).toString();
								String grade = (myTable.getValueAt(alter,2)).toString();
								String num = (myTable.getValueAt(alter,4)).toString();
								String lock = (myTable.getValueAt(alter,6)).toString();
								Vector params = new Vector(1,1);
								String up = "Update stu0001 set stlockercombo = ?, stlocknum = ? ";
								params.add(combo);
								params.add(lock);
								if(!num.equals("x")){
								up+=", stlockernum = ? ";
								params.add(num);
								}
								up+=" where stsidno = ? and stgrade = ? ";
								up+=" and styear = ? and stdistrict = ? and (stschool >= ? and stschool <= ?)";
								params.add(sidno);
								params.add(grade);
								params.add(schoolYear);
								params.add(DistFROM);
								params.add(scFROM);
								params.add(scTO);
								if(!up.equals("")){
									try{
										runUpdate(up,params);
										System.out.println(up);
									} catch(Exception rsEx) {
										System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
										System.out.println("queryS is: " + up);
									}
								}
							}
							if(colu == 7){
								String combo = (myTable.getValueAt(row,5)).toString();
								String sidno =  (myTable.getValueAt(row,0)).toString();
								String grade = (myTable.getValueAt(row,2)).toString();
								String num = (myTable.getValueAt(row,4)).toString();
								String lock = (myTable.getValueAt(row,6)).toString();
								Vector params = new Vector(1,1);
								String up = "Update stu0001 set stlockercombo = ?, stlocknum = ?   ";
								params.add(combo);
								params.add(lock);
								if(!num.equals("x")){
								up+=", stlockernum = ? ";
								params.add(num);
								}
								up+=" where stsidno = ? and stgrade = ? ";
								up+=" and styear = ? and stdistrict = ? and (stschool >= ? and stschool <= ?)";
								params.add(sidno);
								params.add(grade);
								params.add(schoolYear);
								params.add(DistFROM);
								params.add(scFROM);
								params.add(scTO);
								if(!up.equals("")){
									try{
										runUpdate(up,params);
										System.out.println(up);
									} catch(Exception rsEx) {
										System.out.println("Error 99: in 'getStusRS', rsEx is: " + rsEx);
										System.out.println("queryS is: " + up);
									}
								}
							}
							alter = row;
						}
						}
						}
					
					);
					}

					// The mouse listener has an empty body, so DEBUG currently changes nothing
					// visible.
					if (DEBUG) { 
						myTable.addMouseListener(new MouseAdapter() {
						public void mouseClicked(MouseEvent e) 
						{
						}
						});
					}
					// The new scroll pane is added last, after the selection listeners are in
					// place.
					myTablePanel.add(myTblScroll); 
					myTablePanel.revalidate();
					myTablePanel.repaint();
			}	
			catch (Exception allEx)
			{
				System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
			}
			
			}
	
		/**
		 * Gives the eight student columns their fixed background colours, tooltips and widths. The
		 * mode argument is not read. The outer loop applies the same eight settings once for each
		 * model column, and it stops early if any column is null.
		 */
		public void setColumnSizes(int mode) 
		{
			try
			{

				TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;
				int numCols = myTable.getModel().getColumnCount();
				myTable.sizeColumnsToFit(0);
				for (int ii = 0; ii < numCols; ii++)
				{
					column = myTable.getColumnModel().getColumn(ii);
					if(column == null)
						return;
					DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
					Color[] color = { blueColor,blueColor,greenColor,yellowColor, yellowColor,yellowColor, yellowColor, brightGreen  };
					String[] toolTip = {"Student ID Number ", "Student Name", "Grade", "Homeroom Teacher", "Locker Number", "Locker Combo", "Lock Number","Save" };
					for(int x =0; x < 8; x++)
					{
						render[x] = new DefaultTableCellRenderer();
						render[x].setBackground( color[x] );
						render[x].setToolTipText( toolTip[x] );
					}
					// The width arrays have nine entries, but only the first eight are used, one
					// per column. For example, column 1 (name) gets a preferred width of 160
					// within 20–220.
					int[] minArray = { 10, 20, 20, 20, 20, 20, 20, 20,20 };
					int[] maxArray = { 200, 220, 50, 200, 200, 200, 200, 200,200 };
					int[] preArray = { 70, 160, 30, 100, 60, 60,60,20, 20};
					for( int j = 0; j < 8; j++  )
					{
						column = myTable.getColumnModel().getColumn(j);
						column.setCellRenderer( render[j] );
						column.setMinWidth( minArray[j] );
						column.setMaxWidth( maxArray[j] );
						column.setPreferredWidth( preArray[j] );
						column.setWidth( preArray[j] );
					}
				}
			}
			catch(Exception e)
			{
				System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
			}
		}
	
		/**
		 * Shows a non-modal FAQ dialog of thirteen label rows, then calls setup. Because the FAQ
		 * is non-modal, it stays open beside the modal setup box.
		 */
		void instruction() throws IOException
		{
			try
			{
				setupDial2 = new JDialog(this,"FAQ Box", false);
				setupDial2.setBackground(panelbg);
				Container tempCon = setupDial2.getContentPane();
				tempCon.setBackground(panelbg);
				setupDial2.setBackground(panelbg);
				
				JPanel panel9 = new JPanel();
				panel9.setBackground(panelbg);
				panel9.setLayout(new GridLayout(13,1) );
				JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
				JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
				JLabel rules2 = new JLabel(" ");
				JLabel rules3 = new JLabel("YOU CAN ASSIGN A LOCKER NUMBER TO THE BY CLICKING ON");
				JLabel rules4 = new JLabel("APPROPRIATE STUDENT CELL THEN SELECT THE LOCKER ");
				JLabel rules5 = new JLabel("NUMBER ASSOCIATED WITH IT.");
				JLabel rules6 = new JLabel(" ");
				JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL LOCKERS PREVIOUSLY ");
				JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
				JLabel rules9 = new JLabel(" ");
				JLabel rulesa = new JLabel("TO DELETE A NUMBER SELECT THE APPROPRIATE STUDENT ");
				JLabel rulesb = new JLabel("NUMBER AND THEN CLICK THE BLANK LINE AT THE TOP ");
				JLabel rulesc = new JLabel("OF THE LOCKER NUMBER LIST. ");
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
				tempCon.add(panel9,BorderLayout.CENTER);
				tempCon.setBackground(panelbg);				
				setupDial2.setBounds(50,150,350,360);
			
				// Must be shown before setup, because setup's modal setVisible blocks until the
				// setup box closes.
				setupDial2.setVisible(true);
				setup();
			}catch(Exception setupEx)
			{
				System.out.println("in 'ClubCodeDialog', exception setupEx is:  " + setupEx);
				System.out.println("Unable to show the setup dialog screen");
				myDialog = new showDialog(this.getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
			}
		}
		
		/**
		 * Builds and shows the modal setup box: school year, district, school range, grade range,
		 * gender, numeric and alpha locker ranges, and homeroom teacher. The filter values reach
		 * the frame only through the listener classes attached here. The Okay listener receives
		 * the grade combos and text fields.
		 */
		void setup() throws IOException
		{
			
			try
			{
				// Each new setup starts with neither gender flag set, matching the preselected ALL
				// button.
				maleFlag = false;
				femaleFlag = false;
				setupDial = new JDialog(this,"Setup Box", true);
				setupDial.setBackground(panelbg);
				JLabel emptL = new JLabel("          ");
				Container tempCon = setupDial.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new GridLayout(9,1) );
				setupDial.setBackground(panelbg);
				// Both lists must be queried before loadDistrict and loadSchool read
				// districtVectorV and siteVectorV below.
				District();
				Site();
				String currentDate = getLDate();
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
				JPanel panel88 = new JPanel();
				panel88.setBackground(panelbg);
				JPanel panel89 = new JPanel();
				panel89.setBackground(panelbg);
				//school year----------------------------------------------------------------
				year = new JComboBox();
				distFromC = new JComboBox();
				scFromC = new JComboBox();
				scToC = new JComboBox();
				try
				{
					PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));
					// Rewinds to before the first row after confirming there is one, so the while
					// loop sees every year.
					if (pd.first()) {
					pd.beforeFirst();
						while (pd.next()) 
							{
							year.addItem(pd.getString(0));
						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			
				year.addActionListener(new StLockerNoYearListener(this));
			
				// The year listener is attached first, so it also receives this initial selection.
				year.setSelectedItem(master.getSA().getCurrentYear());
				
				JLabel yeare = new JLabel("SCHOOL YEAR:");
				yeare.setForeground(yellowColor);
				panel88.add(yeare);
				panel88.add(year);
				//	distrct----------------------------------------------------------------------------------------------
				distFromC.addActionListener(new StLockerNoDistFromListener(this));
				
				// School item listeners are attached only after loading, so filling the combos
				// does not trigger them.
				loadDistrict(distFromC);
				loadSchool(scFromC);
				loadSchool(scToC);
			
				scFromC.addItemListener(new StLockerNoScFromItemListener(this));
			
				scToC.addItemListener(new StLockerNoScToItemListener(this));
				
			distFromC.addItemListener(new StLockerNoDistFromItemListener(this));
				
				
				JLabel dis = new JLabel("DISTRICT FROM:");
				dis.setForeground(yellowColor);
				panel3.add(dis);
				panel3.add(distFromC);
				
				JLabel school = new JLabel("SCHOOL FROM:");
				school.setForeground(yellowColor);
				panel4.add(school);
				panel4.add(scFromC);
				JLabel to2 = new JLabel(" TO: ");
				to2.setForeground(yellowColor);
				panel4.add(to2);
				panel4.add(scToC);
				JLabel emt = new JLabel("        ");
				panel4.add(emt);
				
				JLabel grad = new JLabel("INCLUDE GRADES:");
				grad.setForeground(yellowColor);
				panel2.add(grad);
				JLabel show3 = new JLabel("SHOW :");
				show3.setForeground(yellowColor);
				final JRadioButton all = new JRadioButton("ALL",true);
				all.setBackground(panelbg);
				final JRadioButton male = new JRadioButton("MALE");
				male.setBackground(panelbg);
				final JRadioButton female = new JRadioButton("FEMALE");
				female.setBackground(panelbg);
				ButtonGroup group2 = new ButtonGroup();
				group2.add(all);
				group2.add(male);
				group2.add(female);
				
				female.addActionListener(new StLockerNoFemaleListener(this));
			
				male.addActionListener(new StLockerNoMaleListener(this));
				
				all.addActionListener(new StLockerNoAllListener(this));
				
				panel5.add(show3);
				panel5.add(all);
				panel5.add(male);
				panel5.add(female);
				
				
				//-----------------------------------------------------------------------
				
				
				String trans[] = {"", "-1", "00", "01","02","03","04","05","06","07","08","09","10","11","12"};	
				JComboBox gradeFrom = new JComboBox();
				for(int s =0; s< trans.length; s++){
					gradeFrom.addItem(trans[s]);
				}
				// The defaults select the full range, from the "-1" code through "12".
				gradeFrom.setSelectedItem("-1");
				JComboBox gradeTo = new JComboBox();
				for(int s =0; s< trans.length; s++){
					gradeTo.addItem(trans[s]);
				}
				gradeTo.setSelectedItem("12");
				panel2.add(gradeFrom);
				JLabel to7 = new JLabel("   THRU:   ");
				to7.setForeground(yellowColor);
				panel2.add(to7);
				panel2.add(gradeTo);
				
			
				// The numeric and alpha range fields are read only by the Okay listener.
				JTextField num = new JTextField("",4);
				JTextField numB = new JTextField("",4);
				JLabel numL = new JLabel("NUMERIC VALUE:");
				numL.setForeground(yellowColor);
				JLabel numT = new JLabel("   TO    ");
				numT.setForeground(yellowColor);
				panel89.add(numL);
				panel89.add(num);	
				panel89.add(numT);	
				panel89.add(numB);
					
				JTextField alp = new JTextField(3);
				JTextField alpB = new JTextField(3);
				JLabel alpL = new JLabel("ALPHA VALUE:");
				alpL.setForeground(yellowColor);
				JLabel alpT = new JLabel("      TO     ");
				alpT.setForeground(yellowColor);
				panel1.add(alpL);
				panel1.add(alp);	
				panel1.add(alpT);	
				panel1.add(alpB);
			
				//teacher
				JLabel teach = new JLabel("SELECT HOMEROOM TEACHER  ");
				teach.setBackground(panelbg);
				// Starts with three spaces; its mouse listener receives the grade combos, so a
				// teacher pick can use the grade range.
				JTextField teacher = new JTextField("   ",12);
				teacher.setBackground(yellowColor);
				teacher.addMouseListener(new StLockerNoTeacherMouseListener(this, gradeTo, gradeFrom, teacher)); 
			
				panel6.add(teach);
				panel6.add(teacher);
				JPanel southPanel = new JPanel();
				southPanel.setBackground(panelbg);
				UIButton okay = new UIButton("Ok");
			    UIButton cancel = new UIButton("Cancel");
				okay.setBackground(panelbg);
				cancel.setBackground(panelbg);
				okay.addActionListener(new StLockerNoOkayListener(this, gradeTo, gradeFrom, num, numB, teacher, alp, alpB));
				cancel.addActionListener(new StLockerNoCancelListener(this));
			
				southPanel.add(okay);
				southPanel.add(cancel);
				tempCon.add(panel88);
				tempCon.add(panel3);
				tempCon.add(panel4);
				tempCon.add(panel2);
				tempCon.add(panel5);
				tempCon.add(panel89);
				tempCon.add(panel1);
				tempCon.add(panel6);
				tempCon.add(southPanel);
				tempCon.setBackground(panelbg);				
				setupDial.setBounds(420,150,340,420);
			
				// Modal: this call blocks until Okay or Cancel closes the dialog.
				setupDial.setVisible(true);
			}catch(Exception setupEx)
			{
				System.out.println("in 'ClubCodeDialog', exception setupEx is:  " + setupEx);
				System.out.println("Unable to show the setup dialog screen");
				myDialog = new showDialog(this.getContentPane(), "Unable to show the specialcode screen. \n 23Error: " + setupEx, true);
			}
		}
		
		/**
		 * Opens a modal "Special Codes" dialog listing the homerooms that getHomeroom finds for
		 * the current year, district, school and grade filters, shown as a type-2 side list. When
		 * setVisible returns, SkipCodeNo holds the picked teacher, or its earlier value if the
		 * dialog was closed another way.
		 */
		void skipCodes() throws IOException
		{
		System.out.println("BOMB 1");
			try
			{
				setupDial1 = new JDialog(this,"Special Codes", true);
				setupDial1.setBackground(panelbg);
				System.out.println("BOMB 1a");
				JLabel emptL = new JLabel("          ");
				Container tempCon = setupDial1.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout() );
				setupDial1.setBackground(panelbg);
				System.out.println("BOMB 2");
				// This local list is separate from the code field, so the locker list data is left
				// untouched.
				Vector code = getHomeroom();
				createSkipTable(code,2,codePanel2);
				JPanel blankPanel = new JPanel();
				
				tempCon.add(codePanel2,BorderLayout.CENTER);
				JLabel blankLabel = new JLabel("     ");
				blankLabel.setBackground(panelbg);
				tempCon.setBackground(panelbg);
					
				setupDial1.setBounds(200,190,220,350);
				
				setupDial1.setVisible(true);
			}catch(Exception setupEx)
			{
				System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
				System.out.println("Unable to show the skip code dialog screen");
				myDialog = new showDialog(this.getContentPane(), "Unable to show the special code screen. \n 23Error: " + setupEx, true);
			}
		}
		
		/**
		 * Looks up the sponsor name for the current DistFROM, scFROM and schoolYear. If no row is
		 * found, the query fails, or tmpRS is null (the null lands in the catch), it falls back to
		 * the school number in scFROM.
		 */
		public String getSite()
	{
		ResultSet tmpRS = null;
		String query = "Select distinct spname from sponsor where spdistrict = '"+DistFROM+"' and spschool = '"+scFROM+"' and spyear = '"+schoolYear+"'";
		try
		{
			tmpRS = dlink.executeQuery(query,false);
		}catch(Exception io){
			io.printStackTrace();
			System.out.println(query);
			System.out.println("Error at : "+ io);
		}
		String siteName;
		try
		{
	if(tmpRS.first()){
			siteName = tmpRS.getString("spname");
			siteName.trim();
		} else {
			siteName = scFROM;
		}
}catch(Exception ei){
	System.out.println("site name");
	siteName = scFROM;
}
		return siteName;

	}
		/**
		 * Fills districtVectorV with the distinct sponsor districts for the school year. When the
		 * user's district is not "900", the list is limited to that district alone.
		 */
		public void District(){
			String queryS = "select distinct spdistrict from sponsor where spyear = '"+schoolYear+"'";
			if (!master.getSA().getDistrict().equals("900"))
	            queryS += " and spdistrict='" + master.getSA().getDistrict()+"'";
			ResultSet tmpRS = getStus(queryS);
			districtVectorV = createDistrictList(tmpRS);
		}
		/**
		 * Fills siteVectorV with distinct sponsor schools. The district and school limits apply
		 * only when the user's district is not "900", and the school limit applies only when the
		 * user's school is not "700".
		 */
		public void Site(){
			String queryS = "select distinct spschool from sponsor where spyear = '"+schoolYear+"'";
			if (!master.getSA().getDistrict().equals("900")){
	            queryS += " and spdistrict='" + master.getSA().getDistrict()+"'";
				if (!(master.getSA().getSchool().equals("700")))
		            queryS += " and spschool='" + master.getSA().getSchool()+"'";
			}
			ResultSet tmpRS = getStus(queryS);
			siteVectorV = createSiteList(tmpRS);
		}
		/**
		 * Like Site(), but when the user's district is "900" it filters by the given district. It
		 * stores plain strings rather than one-element Vectors, which loadSchool also accepts.
		 */
		public void Site(String dist){
			String queryS = "select distinct spschool from sponsor where spyear = '"+schoolYear+"'";
			if (!master.getSA().getDistrict().equals("900")){
	            queryS += " and spdistrict='" + master.getSA().getDistrict()+"'";
				if (!(master.getSA().getSchool().equals("700")))
		            queryS += " and spschool='" + master.getSA().getSchool()+"'";
			} else {
				queryS +=" and spdistrict='" + dist + "'";
				if (!(master.getSA().getSchool().equals("700")))
		            queryS += " and spschool='" + master.getSA().getSchool()+"'";
			}
		System.out.println(queryS);
			try
			{
				ResultSet tmpRS = getStus(queryS);
				Vector v = new java.util.Vector();
				// Checking first() and then rewinding makes the while loop include the first row;
				// an empty or null result leaves siteVectorV as an empty Vector.
				if(tmpRS.first()) 
				{
					tmpRS.beforeFirst();
					while(tmpRS.next()) 
					{
						v.add(tmpRS.getString("spschool"));
					}
				}
				siteVectorV = v;
			}catch(Exception e) {e.printStackTrace(); }
		}
		
		/**
		 * Replaces the combo's items with the districts in districtVectorV. For size 1 the bound
		 * is 0, and for larger sizes it is size-1, so every element is loaded; for an empty list
		 * the bound is -1 and nothing is added.
		 */
		final void loadDistrict(JComboBox jc){
			if (jc.getItemCount() > 0)
		        jc.removeAllItems();
			int lenght;
			if(districtVectorV.size() == 1) lenght =0; else lenght = districtVectorV.size()-1;
			for (int i=0; i<=lenght; i++){
				// strip the brackets of the Vector's string form
				String d = districtVectorV.elementAt(i).toString();
				// For "[12]", splitting on "[" gives the one token "12]", and splitting that on
				// "]" gives "12".
				StringTokenizer str = new StringTokenizer(d,"[");
				int len = str.countTokens();
				if(len == 2 || len == 1 ){
					d = str.nextToken();
					StringTokenizer str2 = new StringTokenizer(d,"]");
					if(len == 1){
						d = str2.nextToken();
					}
				}
					jc.addItem(d);
			}
		}

	/**
	 * Replaces the combo's items with siteVectorV, taking element 0 from Vector entries and using
	 * plain entries as they are; each must end up a String.
	 */
	final void loadSchool(JComboBox jc){
			if (jc.getItemCount() > 0)
			jc.removeAllItems();
		for (int j=0; j< siteVectorV.size(); j++){
			Object s = siteVectorV.get(j);
			if (s instanceof Vector)
				s = ((Vector)s).get(0);
			jc.addItem((String)s);
		}
	}
		
	/**
	 * Turns district rows into one-element Vectors of trimmed codes, with null becoming "".
	 * Returns an empty Vector for a null result set or when first() throws.
	 */
	Vector createDistrictList( ResultSet stusRS )
	{
		Vector returnV = new Vector( 1, 1 );
		try
		{
			if(stusRS == null)
				return returnV;
			
			try
			{
				//Go to the first record if not there already
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
				return returnV;
			}
			
			if(stusRS.first())
			{
				// A do-while is used because first() already sits on the first row, so that row is
				// not skipped.
				do {
					Vector colsV = new Vector( 1, 1 );
					String dist = stusRS.getString( "spdistrict" );
					if(dist == null)
						dist = "";
					dist = dist.trim();
					
					
					colsV = new Vector( 1, 1 );
						colsV.addElement( dist);
					
					returnV.addElement( colsV );
				} while( stusRS.next() );
			} 
			return returnV;
		} 
		catch ( Exception convertRSEx) 
		{
			System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
			return returnV;
		}
	}
	
	/**
	 * Styles the single side-list column green with the "LOCKER NUMBERS" tooltip and 20–260 width
	 * limits. The preferred width is 80 for the locker list and 160 for the teacher list (type 2).
	 */
	public void setColumnSizes2(int type) 
		{
			try
			{
				TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;
				int numCols = codeTable.getModel().getColumnCount();
				codeTable.sizeColumnsToFit(0);
				for (int ii = 0; ii < numCols; ii++)
				{
					
					column = codeTable.getColumnModel().getColumn(ii);
					if(column == null)
						return;
					DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
					Color[] color = { greenColor };
					String[] toolTip = {"LOCKER NUMBERS" };
					for(int x =0; x < 1; x++)
					{
						render[x] = new DefaultTableCellRenderer();
						render[x].setBackground( color[x] );
						render[x].setToolTipText( toolTip[x] );
					}
					int[] minArray = { 20};
					int[] maxArray = { 260};
					int[] preArray = { 80};
					if(type ==2)
						preArray[0] = 160; 
					for( int j = 0; j < 1; j++  )
					{
						column = codeTable.getColumnModel().getColumn(j);
						column.setCellRenderer( render[j] );
						column.setMinWidth( minArray[j] );
						column.setMaxWidth( maxArray[j] );
						column.setPreferredWidth( preArray[j] );
						column.setWidth( preArray[j] );
					}
				}
			}
			catch(Exception e)
			{
				System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
			}
		}
	/**
	 * Same conversion as createDistrictList but for the spschool column, giving one-element
	 * Vectors that loadSchool unwraps.
	 */
	Vector createSiteList(ResultSet stusRS){
	Vector returnV = new Vector( 1, 1 );
		try{
		if(stusRS == null)
		return returnV;
		try{
			//Go to the first record if not there already
		stusRS.first();
		} catch (Exception convertFirstEx) {
System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
return returnV;
			}
		if(stusRS.first()){
		do {
			Vector colsV = new Vector( 1, 1 );
			String site = stusRS.getString( "spschool" );
			if(site == null)
			site = "";
			site = site.trim();
			colsV = new Vector( 1, 1 );
			colsV.addElement( site);
			returnV.addElement( colsV );
		} while( stusRS.next() );
		} 
		return returnV;
		} catch ( Exception convertRSEx) {
			System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
			myDialog = new showDialog(this.getContentPane(), "Unable to convert school numbers. 6Error: " + convertRSEx, true);
			return returnV;
		}
	}

	/**
	 * Creates the five bottom buttons and their actions. Each also registers this frame as a mouse
	 * listener, whose handlers are empty.
	 */
	public void setButtons()
	{
			helpB = new UIButton("Help","Get help for this program");
			setupB = new UIButton("Setup","Change setup options");
			quitB = new UIButton("Quit","Quit this program");
			termsB = new UIButton("Terms", "Display terms of use") ;
			printB = new UIButton("Print", "Print table");
			printB.setBackground(myButtonPanel.getBackground());
			setupB.setBackground(myButtonPanel.getBackground());
			quitB.setBackground(myButtonPanel.getBackground());
			helpB.setBackground(myButtonPanel.getBackground());
			termsB.setBackground(myButtonPanel.getBackground());
			myButtonPanel.add(printB);
			myButtonPanel.add(setupB);
			myButtonPanel.add(quitB);
			myButtonPanel.add(helpB);
			myButtonPanel.add(termsB);
			printB.addMouseListener(this);
			printB.addActionListener(
			new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Prints the current student table with the shared headers, site name and
					// title; any failure is silently ignored.
					stPrintLocker pp = new stPrintLocker(myTable,myTblHeadersV,getSite(),title);
				}catch(Exception eio){
				}
			}
		});
			setupB.addMouseListener(this);
			setupB.addActionListener(
			new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				{
					// Blanks the student table before the modal setup box opens again, so rows
					// from old filters are not left on screen.
					createBlankTable(0);
					try
					{
						setup();
					} 
					catch(Exception ioe)
					{
						System.out.println("CreateBlankTable Error: " + ioe);
					}
				}
			});
			quitB.addMouseListener(this);
			quitB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Closes only this frame; the Master session that created it is left alone.
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});
				
			helpB.addMouseListener(this);
			helpB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						//Show the wait cursor while the help screen loads
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen howToDial = new ApplicationHelpScreen("stSpicalCodeList");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}catch (Exception helpEx){
						myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
						System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});
				
			termsB.addMouseListener(this);
			termsB.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try{
						//Show the wait cursor while the terms load
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms termsDialog = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} 
					catch( Exception termsEx )
					{
						myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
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
	 * Queries students who match the current year, district, inclusive school range, grade range,
	 * gender and optional homeroom, and who have stlcode or stldate null. It orders them by name,
	 * grade and ID and rebuilds both tables. The locker list gets a blank first row, then num
	 * through numS, each paired with letters alp through alpS unless alp is '{'.
	 */
	void codeList(int num, int numS, char alp, char alpS, String tea){
	String query = "Select  stsidno, stlname, stfname, stmidname ";
	query +=", stlockernum, stlockercombo, stlocknum ";
	query +=", stgrade,sthomeroom from stu0001 where styear ='";
	query +=schoolYear+"' and stdistrict = '"+DistFROM+"' and (stschool >= '"+ scFROM+"' and stschool <='"+scTO+"')";
query +=" and (stlcode is null or stldate is null) and";
	// AND binds tighter than OR, so this is grade "-1" OR '00'..gradeTO. For example, "-1" through
	// "08" gives stgrade = '-1' or stgrade between '00' and '08', all compared as strings.
	if ( gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
		query += " (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <='"+gradeTO+"') ";
	}else{
		query += " (stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"') ";
	}
		//gender	
	if(maleFlag){
		query += " and stgender = 'M'";
	}else if(femaleFlag){
		query += " and stgender = 'F'";
	}
	if(!tea.equals("")){
			// Single quotes in the teacher name are doubled so it stays inside the SQL string
			// literal.
			query += " and sthomeroom = '"+tea.replace("'", "''")+"'";
			title=tea+"'s Students Locker Assignments";
		} else {
			title="Students Locker Assignments";
		}
	query += " order by  stlname, stfname, stmidname, stgrade, stsidno";
	System.out.println("query = "+query);
		ResultSet tmpRS = getStus(query);	
		Vector list = specialList(tmpRS);
		// The blank first row is the entry the FAQ tells users to pick to clear a locker number.
		code = null;
		code = new Vector(1,1); 
		Vector tmp = new Vector(1,1);
		tmp.add("");
		code.add(tmp);
	
			// '{' means no alpha range was given: plain numbers only
			if(alp == '{'){
			// With num 100 and numS 102 this gives "100", "101", "102". If num exceeds numS, only
			// the blank row remains.
			for(int i= num; i<=numS; i++){
				Vector holding = new Vector(1,1);	
				holding.add(String.valueOf(i));
				code.add(holding);
			}
			} else {
				// Each number is paired with each letter: num 1 to 2 with 'A' to 'B' gives "1A",
				// "1B", "2A", "2B".
				for(int i= num; i<=numS; i++)
				{
				for(char t=alp; t <=alpS; t++)
				{
				Vector holding = new Vector(1,1);	
				holding.add(String.valueOf(i)+t);
				code.add(holding);
				}
				}
			}
		// The locker list is built first, so the student table built next ends up owning
		// tableSorter and model.
		createSkipTable(code,1,codePanel);
		createEditableTable(list,tea);
		
	}
		
	/**
	 * Returns the distinct, ordered homerooms for the current year, district, school range and
	 * grades, each as a one-element Vector. It does not apply the gender or teacher filters. The
	 * grade clause's closing parenthesis is added together with the ORDER BY.
	 */
	public Vector getHomeroom(){
			System.out.println("BOMB 2a");
		String query = "Select distinct sthomeroom from stu0001 where styear ='";
	query +=schoolYear+"' and stdistrict = '"+DistFROM+"' and (stschool >= '"+ scFROM+"' and stschool <='"+scTO+"') and ";
	if ( gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
		query += " (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <='"+gradeTO+"'";
	}else{
		query += " (stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";
	}
		System.out.println("BOMB 2b");
query += ") order by  sthomeroom";
			ResultSet tmpRS = getStus(query);	
			Vector list = homeList(tmpRS);
			return list;
	}
	
			/**
			 * Converts student rows into the eight-cell rows createEditableTable expects: ID,
			 * "Last First M.", grade, homeroom, locker number, combo, lock number, and an empty
			 * save cell. It shows a progress dialog while it works. Null columns become "", and an
			 * empty or null result gives an empty Vector.
			 */
			Vector specialList(ResultSet stusRS)
			{	
			Vector returnV = new Vector( 1, 1 );
			try
			{
				if(stusRS == null)
					return returnV;
				try
				{
					//Go to the first record if not there already
					stusRS.first();
				} catch (Exception convertFirstEx) {
					System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				}
				if(stusRS.first())
				{
				    showProcessingMsg();
	  				// Moving to the last row makes getRow the row count, which becomes the bar
	  				// maximum before the cursor returns to the first row.
	  				stusRS.last(); //move to last index to get count
	  				int rows = stusRS.getRow();
					pbar.setMaximum(rows);
					int procCounter = 1;
					stusRS.first();
					
					do
					{
							processLabel.setText(" Processing record "+procCounter+" of "+rows);
							processPanel2.repaint();
			      		pbar.setValue(procCounter);
			      		// Painting directly makes progress show during this loop, which runs
			      		// without returning to the event queue.
			      		processPanel.paint(processPanel.getGraphics());  
			      		pbar.setStringPainted(true);  
			      		procCounter++;
						Vector colsV = new Vector( 1, 1 );
					
					String last = stusRS.getString( "stlname" );
					if(last == null || last == "")
						last = "";
					last = last.trim();	
					String first = stusRS.getString( "stfname" );
					if(first == null || first == "")
						first = "";
					first = first.trim();
					String mid = stusRS.getString( "stmidname" );
					if(mid == null || mid == "")
						mid = "";
					mid = mid.trim();
						// Middle names longer than one character are cut to an initial: "Marie"
						// becomes "M.".
						if(mid.length()>1){
						mid = mid.substring(0,1)+".";
					} 
					
					String sidno = stusRS.getString( "stsidno" );
					if(sidno == null || sidno == "")
						sidno = "";
					sidno = sidno.trim(); 
					
					String grade = stusRS.getString( "stgrade" );
					if(grade == null || grade == "")
						grade = "";
					grade = grade.trim();
				
					String homeroom = stusRS.getString( "sthomeroom" );
					if(homeroom == null || homeroom == "")
						homeroom = "";
					homeroom = homeroom.trim();
					// Homerooms are cut to 13 characters to fit the column.
					if(homeroom.length()>13){
						homeroom = homeroom.substring(0,13);
					} 	
						String num = stusRS.getString( "stlockernum" );
						if(num == null || num == "")
								num = "";
						num = num.trim();
							String combo = stusRS.getString( "stlockercombo" );
						if(combo == null || combo == "")
								combo = "";
						combo = combo.trim();
						String lock = stusRS.getString( "stlocknum" );
						if(lock == null || lock == "")
								lock = "";
						lock = lock.trim();
					colsV = new Vector( 1, 1 );
						colsV.addElement( sidno);
						colsV.addElement( last+" "+first+" "+mid);
						colsV.addElement( grade);
						colsV.addElement( homeroom);
						colsV.addElement( num);
						colsV.addElement( combo);
						colsV.addElement( lock);
						colsV.addElement( "");
					returnV.addElement( colsV );
				} while( stusRS.next() );
				// The dialog exists only when there were rows, so it is disposed inside this
				// branch.
				processDialog.dispose();	
				} 
				return returnV;
			} 
			catch ( Exception convertRSEx) 
			{
				System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
				myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
				return returnV;
			}
		}
			/**
			 * Turns homeroom rows into one-element Vectors of trimmed names, with null becoming
			 * "", for the type-2 side list.
			 */
			Vector homeList(ResultSet stusRS)
			{	
			Vector returnV = new Vector( 1, 1 );
			try
			{
				if(stusRS == null)
					return returnV;
				try
				{
					//Go to the first record if not there already
					stusRS.first();
				} catch (Exception convertFirstEx) {
					System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
					return returnV;
				}
			
				if(stusRS.first())
				{
					stusRS.first();
					do
					{
						Vector colsV = new Vector( 1, 1 );
					String homeroom = stusRS.getString( "sthomeroom" );
					if(homeroom == null || homeroom == "")
						homeroom = "";
					homeroom = homeroom.trim(); 
	
			
					colsV = new Vector( 1, 1 );
						colsV.addElement(homeroom );
					returnV.addElement( colsV );
				} while( stusRS.next() );
				} 
				return returnV;
			} 
			catch ( Exception convertRSEx) 
			{
				System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
				myDialog = new showDialog(this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true);
				return returnV;
			}
	}

		/**
		 * Reads a date from datetxt, normalises it through GetADate, FormatDate and
		 * MiscFunctions.makeDate, writes the result back to the field, and stores it in dateTO (ss
		 * 1) or dateFROM (ss 2).
		 */
		public void showDate(JTextField datetxt, int ss){
			String curDateStr = datetxt.getText();
			// Six digits are read as month, day and two-digit year, so "010524" becomes
			// "24-01-05". Eight digits without a slash are read with a four-digit year.
			if(curDateStr.length() == 6){
				String month, day, year;
				month = curDateStr.substring(0,2);
				day = curDateStr.substring(2,4);
				year = curDateStr.substring(4,6);
				curDateStr = year+"-"+month+"-"+day;
			}
			else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
		
				String month, day, year;
				month = curDateStr.substring(0,2);
				day = curDateStr.substring(2,4);
				year = curDateStr.substring(4,8);
				curDateStr = year+"-"+month+"-"+day;
			}
			if(curDateStr != null )
				curDateStr = curDateStr.trim();
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
			if(newDateStr == null)
				newDateStr = "";
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			
			String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);
			// makeDate's result is split on "/" into three tokens, which are rejoined with "-" in
			// the order they were read.
			StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
			String year = datefix.nextToken();
			String month = datefix.nextToken();
			String dates = year+"-"+month+"-"+datefix.nextToken();
			finDateStr=dates;
			boolean dateCheck = false;
			if (dateCheck)
			{
				int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
				int setDay = Integer.parseInt(finDateStr.substring(3, 5));
				int setYear = Integer.parseInt(finDateStr.substring(6, 10));
				Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
				int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
				datetxt.setText(finDateStr);
				
			}
			else
			{
			datetxt.setText(finDateStr);
			}
			if(ss == 1){
				dateTO = finDateStr;
			}else if(ss ==2 ){
				dateFROM = finDateStr;
			}
		}
		
		/**
		 * Shows a non-modal 400x100 "Records" dialog with a label and a fresh progress bar,
		 * replacing the pbar, processLabel and panel fields that specialList updates. The
		 * setBounds call replaces the centred location set earlier.
		 */
		private void showProcessingMsg()
		{
			processDialog = new JDialog(this,"Records",false);
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			processDialog.setSize(300,100);
			Dimension frmSize = getSize();
			processDialog.setLocation((frmSize.width-300)/2,(frmSize.height-100)/2);
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);
			processPanel = new JPanel(new GridLayout(2,1));
			processPanel2 = new JPanel(new GridLayout(1,4));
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
			processDialog.setBounds(200,300,400,100);
			// This applies to the frame, not the dialog. The window-closing listener from jbInit
			// still disposes the frame.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
		}
	/**
	 * Returns today's date as a four-digit year, month and day joined by hyphens, for window
	 * titles.
	 */
	private String getLDate() {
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
  	 * Fixed build string appended to the window titles.
  	 */
  	private String version(){
  	String ver = " 08.01.11 XQZ";
  	return ver;
	  	
	  }
		/**
		 * Runs a query and returns the result set positioned on its first row. It returns null
		 * when the query throws, when there are no rows, or when first() throws (that case also
		 * shows a "No records" dialog). Callers must therefore check for null before use.
		 */
		ResultSet getStus(String query)
	{
		ResultSet myRS = null;
		try
		{
		  	String newQuery = query;
			try
			{
				myRS = dlink.executeQuery(newQuery, false);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}
			
			try
			{
				if(myRS.first())
				{

					return myRS;
				}
				} catch (Exception processRSEx) {
					System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
					String msg = "ERROR - No records were found for:\n\n";
					myDialog = new showDialog(this.setupDial.getContentPane(), msg, true);
					return null;
				}
			} 
			catch (Exception RSEx)
			{
				System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
				myDialog = new showDialog(this.setupDial.getContentPane(), "Unable to complete query. \n 27Error: " + RSEx, true);
				// After an unexpected failure, the result set is returned as it is, possibly null
				// or not positioned.
				return myRS;
			}
		String msg = "No records were found for:\n\n";
		return null;
	}

	/**
	 * Prepares sql on the Master connection and binds params in order as strings to parameters 1,
	 * 2, and so on, so their order must match the placeholders. It executes the update and always
	 * closes the statement, even on failure. SQLExceptions go to the caller, which only logs them.
	 */
	private void runUpdate(String sql, Vector params) throws SQLException
	{
		PreparedStatement ps = master.getConnection().prepareStatement(sql);
		try
		{
			for (int i = 0; i < params.size(); i++)
				ps.setString(i + 1, String.valueOf(params.elementAt(i)));
			ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}

	/**
	 * Gets a combo from manualReader for the given code, moves any empty item to the front, and
	 * selects it, so the box opens blank.
	 */
	private JComboBox ComboLoader(String code)
	{
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");
		return tempBox;
	}

	/**
	 * Empty handlers required by the listener interfaces this frame implements; no table-model or
	 * column-model event causes any action.
	 */
	public void tableChanged(TableModelEvent e) {}
	public void columnAdded(TableColumnModelEvent e) {}
	public void columnRemoved(TableColumnModelEvent e) {}
	public void columnMoved(TableColumnModelEvent e) {}
	public void columnMarginChanged(ChangeEvent e) {}
	public void columnSelectionChanged(ListSelectionEvent e) {}
	public void mouseClicked(MouseEvent me) {};
	public void mousePressed(MouseEvent me) {};
	public void mouseReleased(MouseEvent me) {};
	public void mouseEntered(MouseEvent me) {};
	public void mouseExited(MouseEvent me) {};
}
