/*
 * Gives a screen for assigning counselors to many students at once. A modal setup dialog collects
 * the year, school, grade range, gender and last-name range, and getData queries the matching
 * students and the distinct counselor names; init then builds two sorted tables from them. The
 * user marks students with "X" in the counselor column, one by one or with Select All, then clicks
 * a name in the counselor list; each marked row gets that name in the table and through an UPDATE
 * of stu0001 for the chosen year. Clicking an "X" again, or Reset All, blanks the counselor in the
 * database instead. The constructor must run setSecurity, getConnection, init and setup in that
 * order, because each later step relies on the permit or DataLink set by an earlier one.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetYears;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;

/**
 * The frame holds the state shared by all listeners made in init: the result sets, both models,
 * the filter values saved from the setup dialog and the security permit.
 */
public class stuCounselorLoader extends JFrame
{
	private boolean 				debug 			= false;  //Print messages for debugging.
	private Master 					master 			= null;
	DataLink 						dlink 			= null;
	/**
	 * Replaced each time getConnection runs; the fill methods close the statement they have just
	 * obtained, and the window listener closes whichever one is current.
	 */
	private Statement 				stmt 			= null;
	/**
	 * result feeds the student model; ctRes holds the counselor name query and is read once into
	 * counselorNames.
	 */
	private ResultSet 				result 			= null, ctRes = null;
	private boolean 				hasKP 			= false;
	/**
	 * Set by setSecurity. A securityPermit of "RW" allows writes, "NA" stops the constructor, and
	 * any other value leaves the screen read-only through writeDenied and isCellEditable.
	 */
	private String 					securitySchool 	= "", securityDistrict = "", 
									securityPermit 	= "";
	/**
	 * True until the first init call; it decides whether init builds the buttons and scroll panes
	 * or only swaps in new tables.
	 */
	private boolean 				firstTime 		= true;

	/**
	 * Student model with the four query columns plus one extra empty row at the end, as set up in
	 * setResultSet.
	 */
	private stCslrListModel 		mtModel 		= new stCslrListModel(); 
	/**
	 * Counselor list model, fed with counselorNames as rows and ctVector as its single column
	 * header.
	 */
	private DefaultTableModel 		ctModel 		= new DefaultTableModel();
	private TableColumn 			ctColumn 		= new TableColumn(),
									mtColumn		= new TableColumn();
	private TableSorter 			mtSorter 		= null, 
									ctSorter 		= null;

	private JTable 					mtTable 		= null, 
									ctTable 		= null; 
	/**
	 * renderer (yellow) is shared by the counselor list column and the student counselor column;
	 * rendGreen is shared by the other three student columns.
	 */
	private DefaultTableCellRenderer renderer 		= new DefaultTableCellRenderer(),
									 rendGreen 		= new DefaultTableCellRenderer();
	private JScrollPane 			mtJsp 			= null,
									ctJsp 			= null;
	private JButton 				selectAll_btn 	= new JButton("Select All"),
									resetAll_btn 	= new JButton("Reset All"),
									setup_btn 		= new JButton("Setup"),
									quit_btn 		= new JButton("Quit");
	/**
	 * Holds the most recent error dialog; each MyDialog shows itself in its constructor, so this
	 * field is only a reference to it.
	 */
	private MyDialog 				myDialog 		= null;

	/**
	 * counselorNames is a Vector of one-element Vectors, one per name, which is the shape
	 * DefaultTableModel.setDataVector expects; ctVector holds the column header.
	 */
	private Vector 					counselorNames 	= new Vector(1,1),
									ctVector 		= new Vector(1,1),
									tmpV;
	GetYears 						gy 				= new GetYears();

	//	color variables
	private Color 					greenColor 		= new Color(204,255,204),
									panelbg 		= new Color(102,153,153),
									pinkColor 		= new Color(254,82,212),
									blueColor 		= new Color(204,255,255),
									white 			= new Color(255,255,255),
									black 			= new Color(0,0,0),
									brightGreen 	= new Color(0,204,51),
									darkRedColor 	= new Color(204,0,51),
									panelColor 		= new Color(215,227,227),
									newGreen 		= new Color(112,160,160),
									darkgreenColor 	= new Color(78,118,118),
									yellowColor 	= new Color(250,251,206),
									lightGreenColor = new Color(204,255,204),
									darkBlue 		= new Color(149,181,234),
									mediumGreen 	= new Color(108,255,146),
									peach 			= new Color(172,200,200);




	/*****************************************************************************************/
	/*****************************************************************************************/
	/***** This is the constructor for the main class stuCounselorLoader.java ****************/
	/**************************************************************************************/
	/***********************************************************************************/
	public stuCounselorLoader(Master m)
	{
		// The title is set first, so the early returns below still leave a constructed frame that
		// is never shown.
		super("Counselor Quick Loader");

		// Without a Master there is no source for security or a connection, so the frame stays
		// empty and hidden.
		if ( m==null ) return;      

		master = m;

		//	set security
		setSecurity();
		// An "NA" permit ends construction here; setSecurity has already shown the block window.
		if (securityPermit.equals("NA"))
			return;

		//	get a connection
		if(!getConnection())
			return;

		// init needs the dlink set by getConnection; on this first call it also runs a query that
		// gives the student table its columns.
		init();

		// Closing the window releases the current statement and student result set before
		// disposing the frame; any failure while closing is ignored.
		addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent we)
			{
				try
				{
					if (stmt           != null) stmt.close();
					if (result         != null) result.close();    
				}
				catch (Exception e) {}

				
				
				dispose();
			}
		});

		pack();

		Dimension frameSize = getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;

		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;

		// The size applied is the full screen width and the screen height less 20 pixels;
		// frameSize, clipped above, does not feed into it.
		setSize(screenSize.width, screenSize.height - 20);

		setBackground(panelbg);
		setVisible(true);
		// setup opens the modal setup dialog, so this call blocks until Continue hides the dialog
		// or Cancel disposes it; by then getData may already have reloaded the tables.
		setup();
		setVisible(true);
	}




	/**************************************************************************************/
	/************************************************************************************/
	/**************** Initialize the main screen *****************************************/
	/***********************************************************************************/
	/**********************************************************************************/
	private void init()
	{
		/****************************** Set up tables *************************************/	
		if(!firstTime)
		{
			// On later calls the old tables are taken out of their scroll panes and both models
			// are reloaded from the current counselorNames and result; new JTables are then built
			// below and put back in.
			ctJsp.remove(ctTable);
			mtJsp.remove(mtTable);

			ctJsp.invalidate();     
			mtJsp.invalidate();  

			// ctVector still holds only the "Employee List" header added on the first pass, and
			// the counselor table listener checks for that header.
			ctModel.setDataVector(counselorNames, ctVector);
			mtModel.setResultSet(result);
		}
		else
		{
			// First pass: the counselor list starts with a single blank name until getData runs.
			Vector tmpV = new Vector(1,1);
			tmpV.addElement("");
			counselorNames.addElement(tmpV);

			try
			{
				// Runs with a fixed year literal, because the setup values do not exist yet; it
				// gives mtModel its four columns, so the student table can be built and its
				// columns sized below.
				String sqlMt = "select stsidno as studentID, btrim(stlname) ||', '||btrim(stfname)||' '||btrim(stmidname) AS name, "+  
				"stgrade AS grade, btrim(stcounselor) AS counselor from stu0001 where styear = 'abcd' ";

				result = dlink.executeQuery(sqlMt,false);
			}
			catch(SQLException ex)
			{  
				System.out.println("SQL error executing query:\n" + ex);
				myDialog = new MyDialog(this, "SQL Error","SQL Error_1 getting main table info. \n"+ ex, true);
			}       

			// The header text also serves as the test the counselor table listener makes before it
			// assigns names.
			ctVector.add("Employee List");
			ctModel.setDataVector(counselorNames, ctVector);
			mtModel.setResultSet(result);

			/*************************************************************************************/
			/*************************************************************************************/
			/********************************** South Panel ***************************************/
			/**************************************************************************************/
			/************************************************************************************/
			
			JPanel south_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,30,15));
			
			//    Button to select all records
			south_pnl.add(selectAll_btn);
			// Marks every data row with "X" in column 3, the counselor column. The bound stops one
			// short of getRowCount because the model always reports an extra empty row. Only the
			// table changes here; nothing is written to the database until a counselor name is
			// clicked.
			selectAll_btn.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					for(int i=0; i<(mtModel.getRowCount()-1); i++)
					{
						mtModel.setValueAt("X" ,i ,3);
					}
				}
			});

			//  Button to clear all records
			south_pnl.add(resetAll_btn);
			// Blanks column 3 of every data row, and clears stcounselor in the database for each
			// such student of the chosen year whose stldate is null.
			resetAll_btn.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					if(writeDenied())
						return;
					for(int i=0; i<(mtModel.getRowCount()-1); i++)
					{
						mtModel.setValueAt("" ,i ,3);

			    		// String.valueOf turns a null id into "null", which the test below skips,
			    		// as it does a literal ''.
			    		String sidNo = String.valueOf(mtModel.getValueAt(i,0)).trim();

					    // Single quotes in the year and the id are doubled, so they stay inside
					    // the SQL string literals; the other update and select statements do the
					    // same.
					    String sqlUpdate = "update stu0001 set stcounselor = ''  "+
				  	 	" where styear = '"+yrVal.replace("'", "''")+"' and stsidno = '"+sidNo.replace("'", "''")+"' and stldate is null ";

					   	if(sidNo.equals("null") || sidNo.equals("''"))
					   	{
					   	 	//	do not do anything.	
					   	}
					   	else
					   	{
					   		try
					     	{
								// Each row gets its own update. A failure shows a modal dialog,
								// and after OK is pressed the loop goes on with the next row.
								dlink.executeUpdate(sqlUpdate, false);
							}
							catch(SQLException ex)
							{  
								System.out.println("SQL error executing query:\n" + ex);
								myDialog = new MyDialog(stuCounselorLoader.this, "SQL Error","SQL Error_3 updating main table info. \n"+ ex, true);
							}   
						} 
					}
				}
			});

			//  Button to set up parameters and load the table
			south_pnl.add(setup_btn);
			setup_btn.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// setupBox is the dialog built by setup(), which the constructor has already
					// called; showing it again lets the user change the filters and reload through
					// Continue.
					setupBox.setVisible(true);
				}
			});


			//  Button to quit this program
			south_pnl.add(quit_btn);
			quit_btn.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					System.out.println("inside Quit AL");
					// The setup dialog is disposed together with the frame that owns it.
					setupBox.dispose();
					dispose();
				}
			});
	        		
			getContentPane().add(south_pnl, BorderLayout.SOUTH);
			south_pnl.setBackground(panelbg);

		}  //	end else


		/*********************************************************************************/
		/*********************************************************************************/
		/********************************* Counselor table *********************************/
		/*******************************************************************************/
		/******************************************************************************/

		ctSorter = new TableSorter(ctModel);
		// TableSorter wraps the model, so view row indexes can differ from model indexes; clicking
		// a header sorts through the listener added below.
		ctTable  = new JTable(ctSorter);
		ctColumn = ctTable.getColumnModel().getColumn(0);
		ctColumn.setPreferredWidth(200);
		renderer.setBackground(yellowColor);
		ctColumn.setCellRenderer(renderer);
		ctSorter.addMouseListenerToHeaderInTable(ctTable); 
		ctTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		//	add mouse listener
		ctTable.addMouseListener(new MouseAdapter() 
		{ 
			public void mouseClicked(MouseEvent e)
			{
				// Acts only when the column header is "Employee List", the header init gives
				// ctModel. The clicked name is copied into every student model row whose counselor
				// cell holds "X", and each such student is updated in stu0001 for the chosen year.
				if(ctTable.getModel().getColumnName(0).toString().equals("Employee List"))
				{
					if(writeDenied())
						return;
					// Reads through the sorted view, so the name is the one shown at the clicked
					// spot. Clicking the blank first entry assigns an empty string, which clears
					// the counselor of every marked student.
					selectName = ctTable.getValueAt(ctTable.getSelectedRow(), ctTable.getSelectedColumn()).toString().trim();
				
					// Indexes mtModel directly and stops before the extra empty row at the end.
					for(int i=0; i<(mtTable.getRowCount()-1); i++)
				 	{
				 		if(mtModel.getValueAt(i,3).toString().trim().equalsIgnoreCase("X"))
				 		{	
				 			// The cell changes before the update runs, so a failed update leaves
				 			// the table showing a name the database did not receive.
				 			mtModel.setValueAt(selectName, i, 3);

				 			String sidNo = String.valueOf(mtModel.getValueAt(i,0)).trim();
				 
				            String sqlUpdate = "update stu0001 set stcounselor = '"+selectName.replace("'", "''")+"' "+						 
					     	" where styear = '"+yrVal.replace("'", "''")+"' and stsidno = '"+sidNo.replace("'", "''")+"' and stldate is null ";

				            if(sidNo.equals("null") || sidNo.equals("''"))
				            {
				              	//	do not do anything 	
				            }
				          	else
				           	{
				            	try
				         		{
									dlink.executeUpdate(sqlUpdate, false);
								}
								catch(SQLException ex)
								{  
									System.out.println("SQL error executing query:\n" + ex);
									myDialog = new MyDialog(stuCounselorLoader.this, "SQL Error","SQL Error_1 updating main table info. \n"+ ex, true);
								}   
							} 
				        } 
				   	}	 	             
				} 
			} 
		});

		/*************************************************************************************/
		/*************************************************************************************/
		/********************************* Student  table *************************************/
		/**************************************************************************************/
		/************************************************************************************/
		mtSorter = new TableSorter(mtModel);
		mtTable = new JTable(mtSorter);

		// Column widths are 80 for the id, 150 for the name, 50 for the grade and 150 for the
		// counselor; the counselor column uses the shared yellow renderer and the rest use green.
		mtColumn = mtTable.getColumnModel().getColumn(0);
		mtColumn.setPreferredWidth(80);
		rendGreen.setBackground(greenColor);
		mtColumn.setCellRenderer(rendGreen);

		mtColumn = mtTable.getColumnModel().getColumn(1);
		mtColumn.setPreferredWidth(150);
		rendGreen.setBackground(greenColor);
		mtColumn.setCellRenderer(rendGreen);

		mtColumn = mtTable.getColumnModel().getColumn(2);
		mtColumn.setPreferredWidth(50);
		rendGreen.setBackground(greenColor);
		mtColumn.setCellRenderer(rendGreen);

		mtColumn = mtTable.getColumnModel().getColumn(3);
		mtColumn.setPreferredWidth(150);
		renderer.setBackground(yellowColor);
		mtColumn.setCellRenderer(renderer);

		mtSorter.addMouseListenerToHeaderInTable(mtTable); 

		mtTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		//	add mouse listener
		mtTable.addMouseListener(new MouseAdapter() 
		{ 
			public void mouseClicked(MouseEvent e)
			{
				// Only clicks in a column whose name starts with "counselor" act on the data; that
				// is the fourth column alias of both student queries.
				if(mtTable.getModel().getColumnName(mtTable.getSelectedColumn()).trim().startsWith("counselor"))
				{	
					if(writeDenied())
						return;
					// A cell holding "X" is unmarked and the student's counselor is cleared in the
					// database. Any other value, blank or a counselor name, is replaced by "X" in
					// the table only, which marks the row for the next click on a name.
					if(mtTable.getValueAt(mtTable.getSelectedRow(), mtTable.getSelectedColumn()).toString().trim().equalsIgnoreCase("X"))
				 	{
				 		mtTable.setValueAt("", mtTable.getSelectedRow(), mtTable.getSelectedColumn());

				 	    int i = mtTable.getSelectedRow();

				 	    // Reading and writing both go through the view with the selected view row,
				 	    // so the id matches the clicked row even after sorting.
				 	    String sidNo = mtTable.getValueAt(i,0).toString().trim();
				 
				    	String sqlUpdate = "update stu0001 set stcounselor = ''  "+
			  	 		" where styear = '"+yrVal.replace("'", "''")+"' and stsidno = '"+sidNo.replace("'", "''")+"' and stldate is null ";

				   		if(sidNo.equals("null") || sidNo.equals("''"))
				   		{
				   		 	//	do not do anything	
				   		}
				   		else
				   		{
				   			try
				     		{
								dlink.executeUpdate(sqlUpdate, false);
							}
							catch(SQLException ex)
							{  
								System.out.println("SQL error executing query:\n" + ex);
								myDialog = new MyDialog(stuCounselorLoader.this, "SQL Error","SQL Error_2 updating main table info. \n"+ ex, true);
							}   
						}	 	             
				   	}
					else
				 	{
				 		mtTable.setValueAt("X", mtTable.getSelectedRow(), mtTable.getSelectedColumn());
				 	}
				}   
			} 
		});

		/*********************************************************************************/
		/*********************************************************************************/
		/******************** Add counselor and student tables ***************************/
		/*******************************************************************************/
		/******************************************************************************/

		//	add tables to panel
		if(firstTime)
		{	
			// First pass: the counselor list goes on the east side and the students on the west;
			// later passes reuse these scroll panes and only swap the tables.
			ctJsp = new JScrollPane();
			ctJsp.getViewport().add(ctTable, null );
			getContentPane().add(ctJsp, BorderLayout.EAST);

			mtJsp = new JScrollPane();
			mtJsp.getViewport().add(mtTable, null );
			getContentPane().add(mtJsp, BorderLayout.WEST);

			// From here on, init takes the reload path.
			firstTime = false;
		}
		else
		{         
			ctJsp.getViewport().add(ctTable, null);  
			mtJsp.getViewport().add(mtTable, null);

			ctJsp.revalidate();     
			mtJsp.revalidate(); 
		}

		// Lays out the frame again so the replaced tables appear.
		doLayout();
		setVisible(true);
	}




	/***********************************************************************************/
	/**********************************************************************************/
	/**************** Get the query data from the database ****************************/
	/********************************************************************************/
	/*******************************************************************************/

	private void getData()
	{
		/*********************************************************************************/
		//	retrieve data for counselor names
		try
		{
			// Distinct trimmed last names from empsub for the two listed employee codes, sorted;
			// these become the names shown in the counselor list.
			String sqlCt = "SELECT DISTINCT btrim(eslname) AS name  FROM empsub WHERE esempcode in ('N', 'T') order by name";

            ctRes = dlink.executeQuery(sqlCt,false);

			// The old list is cleared and rebuilt with a blank entry first, so an empty counselor
			// can always be chosen.
			counselorNames.removeAllElements();

			//	first entry is a blank name
			ctRes.beforeFirst();
			Vector blankV = new Vector(1,1);
			blankV.addElement("");
			counselorNames.addElement(blankV);

			// Each name becomes its own one-element row vector, matching the shape setDataVector
			// needs.
			while(ctRes.next())
			{
				Vector tmpV = new Vector(1,1);
				tmpV.addElement(ctRes.getString("name"));
				counselorNames.addElement(tmpV);
			}                 
		}
		catch(SQLException ex)
		{  
			System.out.println("SQL error executing query:\n" + ex);
			myDialog = new MyDialog(this, "SQL Error","SQL Error getting counselor names_1. \n"+ ex, true);
		}

		/*********************************************************************************/
		//	retrieve data for student names
		try
		{
			// The student filter uses the values setupSave stored: the chosen year and school, a
			// grade between gradeValF and gradeValT after to_number, a gender in the genVal list,
			// and a last name between ltrValF and ltrValT. Students with stldate set are left out.
			// Null columns become empty strings, so no real row holds null.
			String sqlMt =  "select case when stsidno is null then '' else btrim(stsidno) end as sidno, "+
			" case when stlname is null then '' else btrim(stlname) end ||', '|| case when stfname is null then  '' else btrim(stfname) end "+
			" ||' '|| case when stmidname is null then '' else btrim(stmidname) end  AS name, "+
			"case when stgrade is null then '' else btrim(stgrade) end AS grade, case when stcounselor "+
			" is null then '' else btrim(stcounselor) end AS counselor from stu0001 where stldate is null and styear = "+ 
			" '"+yrVal.replace("'", "''")+"' and stschool = '"+schValF.replace("'", "''")+"' and to_number(stgrade, '00') "+ 
			" >= '"+gradeValF+"' and to_number(stgrade, '00') <= '"+gradeValT+"' "+
			" and btrim(stgender) in "+genVal+" and stlname >= '"+ltrValF+"' and stlname <= '"+ltrValT+"' "+
			" order by name";

            // If this query fails, result keeps its earlier value, and init reloads from that.
            result = dlink.executeQuery(sqlMt,false);
		}
		catch(SQLException ex)
		{  
			System.out.println("SQL error executing query:\n" + ex);
			myDialog = new MyDialog(this, "SQL Error","SQL Error_2 getting main table info. \n"+ ex, true);
		}  
		// Rebuilds both tables from the new counselorNames and result.
		init();  
	}




	/********************* Variables for setup box ***********************************/
	private JPanel 		mainPanel, suBtnPnl;
	private String 		selectName; 
	private JButton 	cont_btn, cancel_btn; 	
	private JLabel 		yrLbl, dist, blankDis1, distLblT, blankDis2, blankDis3,
						schLbl, blankScLbl, blankScLbl2, blankScLbl3, gdLbl,
						grdLblF, grdLblT, genLbl, genLblM, genLblF, genLblA,
						name, letrLblF, letrLblT; 
						
	private JComboBox 	year = null, distF = null, schlF = null, schlT = null,
						gradeF = null, gradeT = null;
	private JRadioButton  male = null, fem = null, all = null;
	private JTextField 	letterF = null, letterT = null;
	private	 String    	yrVal = "", distVal = "", schValF = "", schValT = "",  
						genVal = "", ltrValF = "", ltrValT = "", sqlMt = "", sqlCt = "";
	private int   		gradeValF, gradeValT;
	private JDialog		setupBox = null;



	/******************************* Setup Box ********************************************/
	private void setup()
	{
		// Modal dialog owned by the frame, so the setVisible(true) at the end of setup blocks
		// until the dialog is hidden or disposed.
		setupBox = new JDialog( this,"Counselor Loader Setup", true);
		setupBox.getContentPane().setBackground(panelbg);
    	setupBox.setSize(new Dimension(500, 260 ));        
    	setupBox.setLocation(350,150);
    	// Six rows of five cells each; every filter row is padded with blank labels so that its
    	// controls land in the intended columns.
    	mainPanel = new JPanel(new GridLayout(6,5,5,15));
    		mainPanel.setBackground(panelbg);
    	suBtnPnl = new JPanel(new GridLayout(1,2,15,25));
    		suBtnPnl.setBackground(panelbg);

		/**************************** Table Year *************************************/
    	yrLbl = new JLabel("YEAR:");
        	yrLbl.setForeground(yellowColor);

    	mainPanel.add(yrLbl);

    	//	the combo box object is obtained from a separate method
			fillYearBox();
        // The year box is created by fillYearBox just above, and the same holds for the other fill
        // calls; each fill must run before its box is added.
        mainPanel.add(year);

        JLabel blankLbl  = new JLabel("");
		JLabel blankLbl2 = new JLabel("");
		JLabel blankLbl3 = new JLabel("");	

        mainPanel.add(blankLbl);
		mainPanel.add(blankLbl2);
		mainPanel.add(blankLbl3);

    	/***************************** District Filter **********************************/
    	dist = new JLabel("DISTRICT:");
    		dist.setForeground(yellowColor);
    	mainPanel.add(dist);

    	//	the combobox object is obtained from a separate method
    	fillDistF();
        mainPanel.add(distF);

		blankDis1 = new JLabel("");
			mainPanel.add(blankDis1);
		blankDis2 = new JLabel("");
			mainPanel.add(blankDis2);
		blankDis3 = new JLabel("");
			mainPanel.add(blankDis3);

        /**************************** School Filter ************************************/
    	schLbl = new JLabel("SCHOOL:");
    		schLbl.setForeground(yellowColor);
    	mainPanel.add(schLbl);

    	//	the combobox object is obtained from a separate method
    	fillSchlF();
        mainPanel.add(schlF);

    	blankScLbl = new JLabel("");	
			mainPanel.add(blankScLbl);
		blankScLbl2 = new JLabel("");	
			mainPanel.add(blankScLbl2);
		blankScLbl3 = new JLabel("");	
			mainPanel.add(blankScLbl3);

		/***************************** Grade Filter *************************************/
    	gdLbl = new JLabel("GRADE:");
    		gdLbl.setForeground(yellowColor);
    		
    	mainPanel.add(gdLbl);

    	grdLblF = new JLabel("FROM:");
    		grdLblF.setForeground(yellowColor);
    		mainPanel.add(grdLblF);

    	//	the combobox objects are obtained from a separate method
    	fillGradeBox();
    	mainPanel.add(gradeF);

    	grdLblT = new JLabel("TO:");
    	grdLblT.setForeground(yellowColor);
    	mainPanel.add(grdLblT);
    	mainPanel.add(gradeT);

    	/*********************** Gender Filter ***************************************/
    	genLbl = new JLabel("GENDER:");
    		genLbl.setForeground(yellowColor);
    	male = new JRadioButton("MALE");
    		 male.setBackground(panelbg);
    	fem  = new JRadioButton("FEMALE");
    		 fem.setBackground(panelbg);
    	// ALL starts selected and the ButtonGroup allows only one selection, so setupSave always
    	// finds exactly one of the three buttons selected.
    	all  = new JRadioButton("ALL", true);
    		 all.setBackground(panelbg);
    	JLabel blankLbl4 = new JLabel("");

    	ButtonGroup group = new ButtonGroup();
    	group.add(male);
    	group.add(fem);
    	group.add(all);

    	mainPanel.add(genLbl);
		mainPanel.add(male);
		mainPanel.add(fem);
		mainPanel.add(all);
		mainPanel.add(blankLbl4);

		/************************ Letters Filter ********************************************/
		name = new JLabel("NAME:");
			name.setForeground(yellowColor);
		mainPanel.add(name);

		letrLblF = new JLabel("FROM:");
			letrLblF.setForeground(yellowColor);	
		mainPanel.add(letrLblF);

		letterF = new JTextField();
		mainPanel.add(letterF);

		letrLblT = new JLabel("TO:");
			letrLblT.setForeground(yellowColor);
		mainPanel.add(letrLblT);

		letterT = new JTextField();
		mainPanel.add(letterT);

		/****************************** Button panel ***************************************/
    	cancel_btn = new JButton("Cancel");
    	cancel_btn.addActionListener(new ActionListener() 
    	{
        	public void actionPerformed(ActionEvent e) 
        	{
        		// Cancel leaves the stored filter values and the tables as they were.
        		setupBox.dispose();
        	}
    	});

    	cont_btn = new JButton("Continue");
    	// Continue saves the choices into fields, writes them to the setup text file, then queries
    	// and rebuilds the tables before hiding the dialog; getData reads the fields set by
    	// setupSave, so this order is required.
    	cont_btn.addActionListener(new ActionListener() 
    	{
        	public void actionPerformed(ActionEvent e) 
        	{
        		setupSave();
        		saveTextFile();  
        		getData();    
        		setupBox.setVisible(false);
        	}
    	});

		suBtnPnl.add(cont_btn);
    	suBtnPnl.add(cancel_btn);

		setupBox.getContentPane().setLayout(new BorderLayout());
    	setupBox.getContentPane().add(mainPanel, BorderLayout.CENTER);
    	setupBox.getContentPane().add(suBtnPnl, BorderLayout.SOUTH);
    	setupBox.setVisible(true);
	}
	
	
	
	//****************************** These fill the combo boxes *************************************
	public void fillYearBox()
	{
		// Years come from GetYears, and its current year is preselected.
		Vector yearV = gy.getYears();
    	year    		= new JComboBox(yearV);
    	year.setSelectedItem(gy.currYear);
	}

	
	/***********************************************************************************/
	/**********************************************************************************/
	/***** Selecting district from the sponsor table, display in combo box   *********/
	/********************************************************************************/
	/*******************************************************************************/

	public void fillDistF()
	{
		//	create a string for the sql select statement
		String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict"; 	

		// Each fill method calls getConnection, which replaces dlink and stmt with new ones; the
		// statement closed after the loop is the one created here.
		getConnection();

		try
		{
			//	instantiate the new comboBox object "district"
			distF = new JComboBox();

			//	queries data source, returns ResultSet
			ResultSet result = dlink.executeQuery(sql,false);

			while (result.next())
			{   	
				//	adding an item to the combo box
				distF.addItem(result.getString("spdistrict"));
			}

			result.close();
			stmt.close();
		} 
		catch(SQLException sqle) 
		{
			System.err.println(sqle);
		}
	}
	
	
	/********************************************************************************/
	//	Selecting school from the sponsor table, display in combo box
	public void fillSchlF()
	{
		//	create a string for the sql select statement
		String sql = "SELECT DISTINCT spschool FROM sponsor ORDER BY spschool"; 

		getConnection();

		try
		{
			//	instantiate the new comboBox object "school"
			schlF = new JComboBox();
			schlT = new JComboBox();

			//	queries data source, returns ResultSet
			ResultSet result = dlink.executeQuery(sql,false);

			while (result.next())
			{   
				//	adding an item to the combo box
				schlF.addItem(result.getString("spschool"));
			}

			result.close();
			stmt.close();
		} 
		catch(SQLException sqle) 
		{
			System.err.println(sqle);
		}
	}
	
	
	/********************************************************************************/
	//	Selecting grades from the stu0001 table, display in combo box
	public void fillGradeBox()
	{
		//	create a string for the sql select statement
		String sql = "SELECT DISTINCT stgrade FROM stu0001 ORDER BY stgrade"; 

		getConnection();

		try
		{
			//	instantiate the new comboBox objects "grade"
			gradeF = new JComboBox();
			// Both grade boxes get the same distinct grade list. setupSave parses the chosen items
			// with Integer.parseInt, so a grade that is not a plain integer throws
			// NumberFormatException there.
			gradeT = new JComboBox();

			//	queries data source, returns ResultSet
			ResultSet result = dlink.executeQuery(sql,false);

			while (result.next())
			{
				//	adding an item to the combo box
				gradeF.addItem(result.getString("stgrade"));
				gradeT.addItem(result.getString("stgrade"));
			}

			result.close();
			stmt.close();
		} 
		catch(SQLException sqle) 
		{
			System.err.println(sqle);
		}
	}

	/**
	 * Copies the dialog choices into the fields that getData and the update statements read:
	 * yrVal, distVal, schValF, gradeValF, gradeValT, genVal, ltrValF and ltrValT.
	 */
	public void setupSave()
	{
		//****************************** save values 	************************************
		//****************************** year combo box  ************************************
		yrVal = year.getSelectedItem().toString().trim();

		//****************************** district combo box************************************
		distVal = distF.getSelectedItem().toString().trim();

		//****************************** school combo box ************************************
		schValF = schlF.getSelectedItem().toString().trim();

		//****************************** grade combo box  ************************************
		gradeValF = Integer.parseInt(gradeF.getSelectedItem().toString().trim());
		System.out.println("gradeValF: "+gradeValF);
		gradeValT = Integer.parseInt(gradeT.getSelectedItem().toString().trim());
		System.out.println("gradeValT: "+gradeValT);

		//****************************** gender button   ************************************
		if(male.isSelected())
		{
			// genVal holds a ready SQL list, such as ('M'), or ('M','F') for ALL, which is spliced
			// after IN in the student query.
			genVal = "('M')";
			genVal.trim();
		}
		else
		{
			if(fem.isSelected())
			{
				genVal = "('F')";
				genVal.trim();
			}
			else
			{
				genVal = "('M','F')";
				genVal.trim();
			}	
		}

		//****************************** text fields - name	***************************************
		if(letterF.getText().equals(""))
		{
			// An empty FROM field starts the name range at "A".
			ltrValF = "A";
		}
		else
		{
			// Upper-cased with its quotes doubled, because the value goes inside a quoted SQL
			// literal.
			ltrValF = letterF.getText().toUpperCase().trim().replace("'", "''");
			System.out.println("ltrValF: "+ltrValF);
		}	

		if(letterT.getText().equals(""))
		{
			// An empty TO field ends the name range at "ZZ".
			ltrValT = "ZZ";
		}
		else
		{
			ltrValT = letterT.getText().toUpperCase().trim().replace("'", "''");
			// Appending "Z" lets the upper bound include names that continue past the typed
			// prefix: TO "d" becomes "DZ", so "DAVIS" passes stlname <= 'DZ', while a bare "D"
			// would leave it out.
			ltrValT = ltrValT+"Z";
			System.out.println("ltrValT: "+ltrValT);
		}
	}

	/* ************************************************************************* */
	//	For writing text file
	public void saveTextFile()
	{
		// Writes eight lines to txt/CounselorLoaderSetup.txt, relative to the working directory:
		// year, district, school, grade from, grade to, the gender list and the two raw name
		// fields. FileWriter creates or truncates the file; if the txt folder is missing, the
		// FileNotFoundException handler catches the error.
		try
	   	{
	   		try
	      	{
		  		//	open file text file for writing
		  		FileWriter defaultFile = new FileWriter("txt/CounselorLoaderSetup.txt");

				//	create new file object
				File defaultOutPut = new File("txt/CounselorLoaderSetup.txt");
				defaultOutPut.createNewFile();

				//	convert file object to character stream
				PrintWriter pw = new PrintWriter(defaultFile);

				pw.println(year.getSelectedItem().toString().trim());
				pw.println(distF.getSelectedItem().toString().trim());
				pw.println(schlF.getSelectedItem().toString().trim());
				pw.println(gradeF.getSelectedItem().toString().trim());
				pw.println(gradeT.getSelectedItem().toString().trim());
				pw.println(genVal.trim());
				pw.println(letterF.getText().trim());
				pw.println(letterT.getText().trim());

				pw.close();
			}
			catch(FileNotFoundException fnfe)
			{
				System.err.println(fnfe);
			} 
	   	}
	   	catch (IOException ex)
		{
			System.err.println(ex);
		}
	}




	/*****************************************************************************************/
	/**************************************************************************************/
	/********** This is the method to test for permissions ***********************************/
	/************************************************************************************/
	/***********************************************************************************/
	private void setSecurity()
	{
		// When master.pk is "Y", permissions come from secadd for the STU module and this screen;
		// otherwise the user gets "RW" and full access.
		if ( master.pk.equalsIgnoreCase("Y") )
		{
			System.out.println("Security Mode Activated");
			hasKP 			= 	true;
			secadd thisAdd 	= 	new secadd(master,"STU","COUNSELOR QUICK LOAD");
			securityPermit 	= 	thisAdd.passType;
			securitySchool 	= 	thisAdd.schoolNumberS;
			securityDistrict= 	thisAdd.schoolDistrictS;

			if (securityPermit.equals("NA"))
			{
				// Block window; closing it disposes this frame, and the constructor also returns
				// early on the same "NA" value.
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1) );
				tempCon.setBackground(new Color(102,153,153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your administrator if you feel this is incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() 
				{
					public void windowClosing(WindowEvent we)
					{
						dispose();
					}
				});
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
			if(debug) System.out.println("securitySchool: "+securitySchool+", securityDistrict: "+securityDistrict);
		}
		else
		{
			securityPermit = "RW";
		}
	}

	/** True, after telling the user, when the user may not write counselors. */
	private boolean writeDenied()
	{
		// Only "RW" allows writing; every listener that updates the database calls this first,
		// except Select All, which only marks rows.
		if(securityPermit.equals("RW"))
			return false;
		JOptionPane.showMessageDialog(this, "Permission Denied. Please see your administrator if you feel this is incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
		return true;
	}


	/*******************************************************************************/
	/************************************************************************************/
	/***** This is for getting the database connection ***********************************/
	/***********************************************************************************/
	/**********************************************************************************/	
	private boolean getConnection()
	{
		// Each successful call builds a new DataLink and statement, and dlink then refers to the
		// newest one.
		try
		{
			dlink 	= new DataLink(master);
			stmt 	= dlink.createStatement();
			return true;
		}
		catch(SQLException e)
		{
			// On failure an error box appears and false is returned, which makes the constructor
			// stop before init.
			JOptionPane.showMessageDialog(null,"SQL Error","Failed to create class Statement!",JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}



	/*****************************************************************************************/
	/*****************************************************************************************/
	/********************** The class for the message pop-up ********************************/
	/***************************************************************************************/
	/**************************************************************************************/
	private class MyDialog extends JDialog 
	{
		private JButton ok_btn 	= new JButton("OK");
		/**
		 * Kept so that init can center the dialog on whichever kind of owner was passed in.
		 */
		private Object 	theOwner;

		public MyDialog(JDialog owner, String title, String message, boolean modal) 
		{
			//	instantiate the dialog
			super( owner, title, modal);
			theOwner = owner;

			init(message);
		}


		public MyDialog(JFrame owner, String title, String message, boolean modal) 
		{
			//	instantiate the dialog
			super( owner, title, modal);
			theOwner = owner;

			init(message);
		}

		private void init(String theMessage) 
		{
			// Only the OK button closes the dialog; the window close control does nothing.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);	
			String message_str = "";

			if(theMessage != null)
				message_str = theMessage;

			getContentPane().setLayout(new BorderLayout());
			getContentPane().setBackground(panelColor);

			StringTokenizer tk = new StringTokenizer(message_str,"\n");

			FontMetrics fontMetrics = getFontMetrics(new Font("Dialog", Font.BOLD, 15));

			// The height starts at 22 pixels and grows by 22 for each newline-separated line; the
			// width is the widest line in bold 15-point Dialog plus 50. A two-line error message
			// gives a height of 66.
			int rows 	=  22;
			int columns =  0;
			
			while (tk.hasMoreTokens()) 
			{
				rows += 22;

				String line = tk.nextToken().toString().trim();

				if(columns < fontMetrics.stringWidth(line))
				{
					columns = fontMetrics.stringWidth(line);
				}	
			}

			JTextArea message_txt = new JTextArea(message_str);
			message_txt.setPreferredSize(new Dimension(columns+50, rows));
			message_txt.setBackground(panelColor);
			message_txt.setForeground(yellowColor);
			message_txt.setBorder(new EmptyBorder(15, 15, 5, 15));
			message_txt.setFont(new Font("Dialog", Font.BOLD, 15));
			message_txt.setLineWrap(true);
			message_txt.setWrapStyleWord(true);
			message_txt.setEditable(false);

			JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
				button_pnl.setBackground(panelColor);

			ok_btn.setBackground(yellowColor);
			ok_btn.setFocusPainted(false);
			ok_btn.setPreferredSize(new Dimension(90, 25));
	
			ok_btn.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					setVisible(false);
					dispose();
				}
			});

			ok_btn.addMouseListener(new MouseAdapter() 
			{
				public void mouseEntered(MouseEvent e)
				{	
					ok_btn.setBackground(mediumGreen);
				}

				public void mouseExited(MouseEvent e) 
				{
					ok_btn.setBackground(yellowColor);
				}
			});

			button_pnl.add(ok_btn);
			getContentPane().add(message_txt, BorderLayout.CENTER);

			//	add the 'ok' button
			getContentPane().add(button_pnl, BorderLayout.SOUTH);
			pack();

			if(theOwner instanceof JFrame)
				setLocationRelativeTo((JFrame)theOwner);
			else
				setLocationRelativeTo((JDialog)theOwner);

			// The dialog is shown from its constructor, so a modal MyDialog blocks its caller
			// until OK is pressed.
			setVisible(true);
		}  				
	}





	/***********************************************************************************/
	/**********************************************************************************/
	/*********************** The model to handle the filling of the column ***********/
	/********************************************************************************/
	/*******************************************************************************/
	public class stCslrListModel extends AbstractTableModel 
	{
		/**
		 * numRows is one more than the number of result rows, so the table always ends with an
		 * extra empty row. With three students, last() lands on row 3, numRows becomes 4, and
		 * getValueAt returns null for row 3.
		 */
		int numRows = 0;
		int numCols = 0;
		/**
		 * One Vector of column values for each result row, kept in result order.
		 */
		private Vector 				rows;
		private Vector 				columnNames;
		private ResultSet 			rs;
		private ResultSetMetaData 	rsmd;

		//	called whenever the resultset is changed
		public void setResultSet(ResultSet aResultSet) 
		{
			if (debug)
			System.out.println("In setResultSet.");

			try 
			{
				// Copies the whole result set into row vectors, then fires a full table change. It
				// needs a scrollable result set, because it moves the cursor with last() and
				// beforeFirst().
				rs = aResultSet;	

				if (rs == null) 
				{
					numRows = 1;
				}
				else if (rs.last()) 	
				{ 	
					//	There is at least one row
					numRows = rs.getRow()+1; // Get row number
					System.out.println("numRows is: "+numRows);
				}
				else 
				{
					//	There are no rows
					numRows = 1;
				}
				
				//	Create a new Vector for row data
				rows = new Vector(1,1);
				rsmd = rs.getMetaData();

				if (rsmd == null) 
				{
					numCols = 0;
				}
				else 
				{
					//	If valid ResultSet, get number of columns
					numCols = rsmd.getColumnCount();
					System.out.println("numCols: "+numCols);
				}

				// Column names come from the result metadata, so the headers show the query
				// aliases.
				columnNames = new Vector(numCols, 1);

				for (int i = 1; i <= numCols; i++) 
				{
					columnNames.add(rsmd.getColumnName(i));
				}

				try
				{
					rs.beforeFirst();
					Vector tmp = null;

					// An empty result still gets one row of empty strings; numRows is 1 in that
					// case, so getValueAt reports that row as null.
					if(rs.next())
					{
						// The first next() has already moved onto row one, so the cursor is
						// rewound before all rows are copied.
						rs.beforeFirst();

						while (rs.next())
						{	
							tmp = new Vector(1,1);

							for (int j = 1; j <= numCols; j++)
							{	
								tmp.add(rs.getObject(j));
							}

							rows.addElement(tmp);
						}
					}
					else
					{
						tmp = new Vector(1,1);

						for (int j = 1; j <= numCols; j++)
						{	
							tmp.add("");
						}

						rows.addElement(tmp);
					}	
				}
				catch(SQLException ex)
				{  
					System.out.println("SQL error building model Vector:\n" + ex);
					myDialog = new MyDialog(stuCounselorLoader.this, "SQL Error","SQL Error building model Vector.\n"+ ex, false);
				}

				//	Output Vector contents
				Vector tmp = null;
            
				// Prints every copied row to standard output, whether or not debug is set.
				for (int rowIdx = 0; rowIdx < rows.size(); rowIdx++) 
				{
					tmp = (Vector) rows.get(rowIdx);
					for (int colIdx = 0; colIdx < tmp.size(); colIdx++) 
					{
						//	Note use of toString() method here!
						System.out.print(tmp.get(colIdx).toString() + ' ');
					}
					System.out.println(); 
				}

				if (debug)
				System.out.println("in TableModel, numRows:" + numRows + ", numCols:" + numCols);
			} 
			catch (SQLException e) 
			{
				System.out.println("SQL Building Vectors Error:\n" + e);
				// On a metadata or cursor error the method returns without firing a change event.
				return;
			}
			// Tells listeners that the model changed as a whole, columns included.
			fireTableChanged(null);
		}

		/*************************************************************************************/
		//	These methods are required to be overridden to report the table contents.	

		//	There is one row vector for each table row.
		public int getRowCount() 				
		{ 					
			return numRows; 
		}

		public Object getValueAt(int row, int col) 
		{
			// The extra last row returns null, and so does any row past numRows.
			if (row+1 < numRows) 
			{
				return ((Vector) rows.get(row)).get(col);
			}
			else 
			{
				return null;
			}
		}

		/**
		 * Looks the column up by name through columnNames, and returns null when no result set was
		 * given.
		 */
		public Object getValueAt(int row, String columnName) 
		{
			if (rs == null) 
			{
				return null;
			}
			else if (row < numRows) 
			{
				return ((Vector) rows.get(row)).get(columnNames.indexOf(columnName));
			}
			else 
			{
				return null;
			}
		}

		/**
		 * Writes into the row's vector, so row must be a real data row. When data exist, the extra
		 * last row has no vector in rows, which is why the callers loop only to getRowCount()-1.
		 */
		public void setValueAt(Object obj, int row, int col) 
		{
			((Vector) rows.get(row)).setElementAt(obj, col);
			fireTableDataChanged(); 
		}

		//	The default implementation of this method in AbstractTableModel returns false.
		public boolean isCellEditable(int row, int col) 
		{
			// With "RW" every cell is editable; with any other permit, none is.
			if(securityPermit.equals("RW"))
				return true;

			return false;
		}

		public String getColumnName(int c) 	
		{ 	
			// Names are the trimmed metadata names, and the student table listener tests them for
			// the "counselor" prefix.
			return (columnNames.get(c)).toString().trim();	
		}

		public int getColumnCount() 		
		{ 	
			return numCols; 		
		}
		
		

	}  //end of class stCslrListModel.java
}
