/*
 * Builds a Swing window that shows one student's graded assignments for a chosen marking period,
 * and sends student grade queries to tgbPrintProgressReport for printing. The constructor checks
 * permissions, reads the school and district from sysfile and the enabled grades from sponsor,
 * then lays out the marking-period combo, the assignment table and the button row, and finally
 * opens the setup dialog. Find 1 stores the picked student's record number in currec; that handler
 * and the marking-period combo both build that student's grade query into the shared static
 * COMMAND and let loadTable run it, and Print reuses COMMAND and PRINTNAME. The dialog's OK button
 * instead runs one filtered student query and creates one printed report per matching student.
 * Every query goes through one static Statement, and setupYearC must exist before the marking
 * periods load, so the constructor's call order matters.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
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
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;

/**
 * Window class that is also the MouseListener for its own buttons, which it uses to switch their
 * bevel borders between raised and lowered while a mouse button is held down.
 */
public class tgbProgressReport extends JFrame implements MouseListener
{	
	private static final String PROGRAM = "tgbProgressReport";
	/**
	 * Version tag; it is appended to the window title in setScreenDisplay.
	 */
	private static final String VERSION = "12.16.02.1JM";

	private String getVersion()
	{
		return VERSION;
	}

	//	CONSTRUCTOR CALLS NECESSARY METHODS TO ESTABLISH CONNECTION AND FORMAT SCREEN
	public tgbProgressReport(Master m)
	{

		// Kept so find1B_actionPerformed can pass it to stFindBox.
		master = m;
	
		// A pk flag of "Y" switches on security mode. secadd then supplies the permission type and
		// a school and district number, and these replace the sysfile values further down.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			System.out.println("Security Mode Activated");
			hasKP = true;
			secadd thisAdd= new secadd(m,"Grades","Report Cards");
			// "NA" blocks the whole window: a message dialog is shown and the constructor returns
			// before any connection or panel is made.
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			//non-administrator with no permissions is blocked from this page
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
		        tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color(102, 153, 153));
				
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");		
				WarningMessage.setForeground(new Color(250,251,206));
				tempCon.add(WarningMessage);
				
				// WindowAdapter has no dispose method, so this call resolves to the enclosing
				// frame's dispose, not the message dialog's.
				messWindow.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent we)
					{
						dispose();
					}
				});
			
	        	messWindow.setBounds(150,250,500,50);        	
	        	messWindow.show(); 
		        // Returning here means the frame is never laid out or made visible; only the
		        // warning dialog appears.
		        return;
			}
		}
		else
			Permit = "RW";
		//**********************	
	
		getConnection();
		// Must run after getConnection because it queries through stmt. It also creates setupYearC
		// and sets schoolYear, which getSponsorFile and getMarkingPeriods read.
		getSysfile();
		// The security-mode school and district overwrite the sysfile values here. This has to
		// happen before getSponsorFile and getMarkingPeriods, which filter by schoolNumber.
		if (hasKP)
		{
			schoolNumber = schoolNumberS;
			districtNumber = schoolDistrictS;
		}
		// Reads the sponsor row for schoolYear and schoolNumber. That row supplies the school name
		// and the grade flags that setsetupFrame turns into grade choices.
		getSponsorFile();
		// The panels are built before setConPane places them, and setNorthPanel is where the
		// marking periods are queried.
		setScreenDisplay();
		setNorthPanel();
		setTablePanel();
		setSouthPanel();
		setConPane();
		setVisible(true);
		// Runs after the main frame is visible, so the setup dialog opens on top of it. It also
		// replaces setupYearC with a new combo that every later year read uses.
		setsetupFrame();
        // Has to come after setSouthPanel, because it sets text on the buttons that method
        // creates.
        setToolTips();		
	}
	//******************************
	
	//		MAKES DATABASE CONNECTION
	//*****************************************************
	public void getConnection()
	{
		try
		{
			// A single Statement on the shared PAMSFrame connection, kept in a static field. Every
			// query in this class runs through it. Under JDBC, executing a new query on it closes
			// the ResultSet it returned before.
			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch(SQLException e)
		{
			String message = "Error: UNABLE TO MAKE CONNECTION";
			// On failure only a dialog is shown; the constructor goes on with whatever stmt
			// already holds.
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	//*****************************************************
	//        GETS SYSFILE INFORMATION
	//*****************************************************
	public void getSysfile()
	{
		//*****************************************************
		//             GET SYSFILE RECORD
		//*****************************************************
		COMMAND = "select syschool, sydistrict from sysfile";
		try
		{
			// The calls to last() need a scrollable result set from this statement. If sysfile has
			// several rows, the values come from the last one.
			rs=stmt.executeQuery(COMMAND);
			rs.last();
			if(rs.last())
			{
				//***************************************************************************
				// GET SCHOOL CODE FROM SYSFILE AND TRIM ANY BLANK SPACES
				//***************************************************************************
				schoolNumber = rs.getString("syschool");
				// Columns can be null, and trim is applied only to non-null values.
				if (schoolNumber != null)
					schoolNumber = schoolNumber.trim();
				//***************************************************************************
				// GET DISTRICT CODE FROM SYSFILE AND TRIM ANY BLANK SPACES					
				//***************************************************************************
				districtNumber =rs.getString("sydistrict");
				if (districtNumber != null)
					districtNumber = districtNumber.trim();
				//***************************************************************************
				// CLOSE SYSFILE
				//***************************************************************************
				rs.close();
			}
		}
		catch (SQLException e){ System.out.println("SQL Exception: "+ e); }
		//***************************************************************************

		//*****************************************************
		// 		GET SCHOOL YEAR COMBO BOX
		// 		DEFAULT TO CURRENT SCHOOL YEAR
		//*****************************************************
		setupYearC = getYears();
		// The combo preselects the current school year (see getYears), so the first sponsor and
		// marking-period lookups use that year.
		schoolYear = setupYearC.getSelectedItem().toString(); 
	}
	//******************************************************	
	//			GET SPONSOR FILE RECORD
	//******************************************************
	public void getSponsorFile()
	{
		//*************************************************
		//				CREATE STATEMENT
		//*************************************************
		querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, "
					+ "spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = '"+quoteSql(schoolYear)+"' and "
					+ "spschool = '"+quoteSql(schoolNumber)+"'";
		try
		{
			// Looks up the sponsor row for the current year and school; if there are several rows,
			// the last one is used.
			rs=stmt.executeQuery(querystrSQL);
			rs.last();
			//*************************************************
			//			IF NO RECORD THEN SET ERROR
			//*************************************************
			if(!rs.last()){ 
				// gotError tells setsetupFrame to offer the full grade list -1 to 12 instead of
				// the school's enabled grades.
				gotError = true;
			}
			//*************************************************
			//				IF RECORD GET INFO
			//*************************************************
			if(rs.last())
			{
				// Each grade flag is compared with "Y" in setsetupFrame; any other value leaves
				// that grade out of the grade combos.
				schoolName=rs.getString("spname");
				preK=rs.getString("spgrpk"); preKse=rs.getString("spgrpkse"); preKinf=rs.getString("spgrpkinf");
				gr0=rs.getString("spgr0"); gr1=rs.getString("spgr1"); gr2=rs.getString("spgr2");
				gr3=rs.getString("spgr3"); gr4=rs.getString("spgr4"); gr5=rs.getString("spgr5");
				gr6=rs.getString("spgr6"); gr7=rs.getString("spgr7"); gr8=rs.getString("spgr8");
				gr9=rs.getString("spgr9"); gr10=rs.getString("spgr10"); gr11=rs.getString("spgr11");
				gr12=rs.getString("spgr12");
				//**************************************************
				//				CLOSE RESULT SET
				//**************************************************
				rs.close();
			}
		}
		catch(SQLException e){
			System.out.println("SQL Exception: "+e);
			// An SQL failure is treated the same as a missing sponsor row.
			gotError = true;
		}
	}
	//*********************************************************
	//  SETS UP MAIN PANEL
	//*********************************************************
	public void setScreenDisplay()
	{
		//*********************************************************
		//  GET DIMENSIONS OF SCREEN
		//*********************************************************
		screenHeight = (int)tk.getScreenSize().getHeight();
		// Reads the screen size once; setsetupFrame places the setup dialog against these fields.
		screenWidth = (int)tk.getScreenSize().getWidth();
		//*********************************************************
		//  SCREEN HEIGHT IS LOWERED TO ACCOUNT FOR TASKBAR
		//*********************************************************
		screenHeight = screenHeight - (screenHeight / 25);
		//*********************************************************
		// 	SET SIZE AND ICON
		//*********************************************************
		setSize(screenWidth,screenHeight);
		// The icon file is loaded by name, relative to the working directory.
		setIconImage(tk.getImage("quads.gif"));
		//*********************************************************
		//				TITLE OF MAIN PANEL
		//*********************************************************
		String EMPTYNAME = "Talking Gradebook Detailed Progress Report - tgbProgressReport:"+VERSION;
		setTitle(EMPTYNAME);
	}
	//************************************************************
	//          SETUP NORTH PANEL
	//*********************************************************
	public void setNorthPanel()
	{
		//**********************************************************
		//				CREATE NORTH PANEL
		//**********************************************************
		northPanel = new JPanel();
		//**********************************************************
		//				LABEL FOR COMBO BOX
		//**********************************************************
		JLabel selectL = new JLabel("Select The Marking Period To View");
		// The label sits left of the marking-period combo in the default FlowLayout of northPanel.
		selectL.setForeground(BLACK);
		//**********************************************************
		//				GET MARKING PERIOD COMBO BOX
		//**********************************************************
		markingPeriodC = getMarkingPeriods();
		//**********************************************************
		//			SET PREFERRED SIZE OF COMBO BOX
		//**********************************************************
		markingPeriodC.setPreferredSize(new Dimension(150,20));
		//**********************************************************
		//			ACTION LISTENER FOR COMBO BOX
		//**********************************************************
		markingPeriodC.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Picking a period reloads the table for the student whose record number is in
				// currec.
				markingPeriodC_actionPerformed(e);
			}
		});
		//**********************************************************
		//			ADD LABEL & COMBO BOX TO PANEL
		//**********************************************************
		northPanel.add(selectL);
		// Both controls go into the north panel that setConPane places at the top of the frame.
		northPanel.add(markingPeriodC);
	}
	//*********************************************************
	//					SETUP TABLE PANEL
	//*********************************************************
	public void setTablePanel()
	{
		
		// The panel is created only once, so the border and contents below are added to any
		// existing instance.
		if(tablePanel == null)
			tablePanel = new JPanel(new BorderLayout());
		
		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// createTableHeaders appends to headers without clearing it. The table here and loadTable
		// both take their column count from headers.size().
		createTableHeaders();
		
		int numCols = headers.size();
		Vector dummyv = new Vector(1,1);
		int maxcols=numCols-1;
		// Fills a single row with one empty string per header, so the empty table still shows all
		// ten column titles.
		for (int ii=0; ii<numCols; ii++) dummyv.addElement("");
		Vector temprows = new Vector(1,1);
		temprows.addElement(dummyv);
		// fixVector turns the vector of row vectors into a 1 x 10 array for the table model.
		Object obj[][] = objArray.fixVector(temprows,temprows.size(),headers.size());
			
		tgbListModel tableModel = new tgbListModel(obj,headers);
		// Wrapping the model in TableSorter and adding its header listener lets the user sort by
		// clicking a column title.
		TableSorter sorter = new TableSorter(tableModel);
		listTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(listTable); 
		tableScroll = new JScrollPane(listTable);
			
		// The loop leaves column pointing at the last column; setColumnWidth then reassigns it for
		// each column it sizes.
		for (int j=0; j<=maxcols; j++)
			column = listTable.getColumnModel().getColumn(j);
	
		// setColumnWidth sizes columns 0 to 9 of listTable, so the table needs at least ten
		// headers at this point.
		setColumnWidth();

		tablePanel.add(tableScroll, BorderLayout.CENTER);
		
		// The footer is an empty panel that reserves the south edge of the table area.
		JPanel FooterPanel = new JPanel();

		tablePanel.add(FooterPanel, BorderLayout.SOUTH);	
	}
	
	//*********************************************************
	//  PUT COLUMN HEADERS IN A VECTOR
	//*********************************************************
	public void createTableHeaders()
	{
		// Splits listTableHeaders at commas. StringTokenizer merges consecutive delimiters, so it
		// never yields an empty token; a blank token made of spaces is stored as "".
		StringTokenizer tokenizer = new StringTokenizer(listTableHeaders,",");
		int len = tokenizer.countTokens();
		String s="";
		for (int ii=0; ii<len; ii++) { 
			s = tokenizer.nextToken();
			if (isEmptyOrNull(s)) s=""; else s=s.trim();
			headers.addElement(s);
		}
	}
	/**
	 * Same parsing as createTableHeaders, but for the four teacher-table titles; it also appends
	 * to headers2 without clearing it first.
	 */
	public void createTableHeaders2()
	{
		StringTokenizer tokenizer = new StringTokenizer(listTableHeaders2,",");
		int len = tokenizer.countTokens();
		String s="";
		for (int ii=0; ii<len; ii++) { 
			s = tokenizer.nextToken();
			if (isEmptyOrNull(s)) s=""; else s=s.trim();
			headers2.addElement(s);
		}
	}
	//*********************************************************
	//  SET SOUTH PANEL  
	//*********************************************************
	public void setSouthPanel()
	{
		//*********************************************************
		//  CREATE SOUTH PANEL AND PANELS TO HOLD SPACES
		//  AND BUTTONS
		//*********************************************************
		southPanel = new JPanel(new BorderLayout());
		// The south area is 50 pixels high: a butter-coloured spacer strip above and below, and
		// the button grid between them.
		southPanel.setPreferredSize(new Dimension(0,50));
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		// Seven equal cells: a blank label at each end with the five buttons between them, 10
		// pixels apart.
		JPanel buttonPanel = new JPanel(new GridLayout(1,7,10,10));
				      buttonPanel.setPreferredSize(new Dimension(0,45));
		space1Panel.setBackground(BUTTER);
		buttonPanel.setBackground(BUTTER);
		space2Panel.setBackground(BUTTER);
		southPanel.add(space1Panel,BorderLayout.NORTH);
		southPanel.add(space2Panel,BorderLayout.SOUTH);
		southPanel.add(buttonPanel,BorderLayout.CENTER);
		//*********************************************************    
		// 				SPACE LABELS						
		//*********************************************************    
		JLabel space1L = new JLabel(); JLabel space2L = new JLabel();
	
		//*********************************************************    
		//				MAKE BUTTONS						
		//*********************************************************    
		setupB = new JButton("Setup");   quitB = new JButton("Quit");   
		printB = new JButton("Print");   termsB = new JButton("Terms of Use");
		find1B = new JButton("Find 1");
		//*********************************************************    
		//			SETTING ALL BUTTONS BORDERS							
		//*********************************************************    
		setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		printB.setBorder(new BevelBorder(BevelBorder.RAISED));
		termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		find1B.setBorder(new BevelBorder(BevelBorder.RAISED));
		//*********************************************************    
		//		ADD MOUSE LISTENERS TO ALL BUTTONS							
		//*********************************************************    
		setupB.addMouseListener(this);
		quitB.addMouseListener(this);
		printB.addMouseListener(this);
		termsB.addMouseListener(this);
		find1B.addMouseListener(this);
		//*********************************************************    
		//      ALL BUTTON ACTION LISTENERS                                                          
		//*********************************************************    
		printB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				printB_actionPerformed(e);	
			}
		});
		termsB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				termsB_actionPerformed(e);	
			}
		});
		setupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setupB_actionPerformed(e);
			}
		});
        quitB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				quitB_actionPerformed(e);	
			}
		});
		find1B.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				find1B_actionPerformed(e);	
			}
		});
		//*********************************************************    
		//              ADD BUTTONS TO PANEL                                                         
		//*********************************************************    
		buttonPanel.add(space1L,null);
		buttonPanel.add(setupB,null);
		buttonPanel.add(quitB,null);
		buttonPanel.add(printB,null);
		buttonPanel.add(termsB,null);
		buttonPanel.add(find1B,null);
		buttonPanel.add(space2L,null);
	}
	//*********************************************************
	//  SETUP PROGRAM CONTENT PANE
	//*********************************************************
	public void setConPane()
	{
		// The frame uses BorderLayout: marking-period picker on top, assignment table in the
		// centre, buttons at the bottom.
		Container conPane = null;
		conPane = getContentPane();
		
		conPane.setLayout(new BorderLayout());
	
		conPane.add(northPanel,BorderLayout.NORTH);
		conPane.add(tablePanel,BorderLayout.CENTER);
		conPane.add(southPanel,BorderLayout.SOUTH);
	}
	//*********************************************************
	//             SET SETUP FRAME
	//        ALLOW USER TO CHOOSE OPTIONS
	//*********************************************************
	public void setsetupFrame()
	{
		// Acts as a toggle on setupOpen. When the flag is false it builds and shows the dialog
		// contents and sets the flag; when it is true it clears the flag and disposes the dialog.
		// Only the constructor calls it; setupB just makes the same dialog visible again.
		setupFrame.setTitle("Detailed Grade Report Setup Options");
		setupFrame.setResizable(false);
		
		if (!setupOpen)
		{
			setupOpen = true;
			// Eleven rows are reserved, but only ten panels are added below, so the last row stays
			// empty.
			GridLayout dialogLayout = new GridLayout(11,1);
			//*********************************************************
			//				CREATE PANELS TO HOLD OPTIONS
			//*********************************************************
			JPanel yearPanel = new JPanel();       	 JPanel spacerPanel = new JPanel();
			JPanel schoolPanel = new JPanel();		 
			JPanel gradePanel = new JPanel();    	 JPanel genderPanel = new JPanel();  JPanel ethnicPanel = new JPanel();
			JPanel orderPanel = new JPanel();		 JPanel teacherLabelPanel = new JPanel();
			JPanel teacherPanel = new JPanel ();	 JPanel spacerPanel2 = new JPanel(); JPanel buttonRowPanel = new JPanel();
			//*********************************************************
			//				FRAME EXHIBITS 11 ROWS
			//*********************************************************
			GridLayout spacerLayout = new GridLayout(); GridLayout schoolLayout = new GridLayout();
			GridLayout gradeLayout = new GridLayout();  GridLayout genderLayout = new GridLayout();
			GridLayout ethnicLayout = new GridLayout(); GridLayout orderLayout = new GridLayout();
			GridLayout teacherLabelLayout = new GridLayout(); GridLayout teacherLayout = new GridLayout();
			GridLayout spacerLayout2 = new GridLayout();
			GridLayout buttonRowLayout = new GridLayout();
			//*********************************************************
			//				SET VERTICLE GAPS 
			//*********************************************************
			dialogLayout.setVgap(5);
			
			//*********************************************************
			//				SET HORIZONTAL GAPS
			//*********************************************************
			spacerLayout.setHgap(5);
			schoolLayout.setHgap(5);
			gradeLayout.setHgap(5);
			genderLayout.setHgap(10);
			ethnicLayout.setHgap(10); orderLayout.setHgap(10);
			teacherLabelLayout.setHgap(10); teacherLayout.setHgap(10);
			spacerLayout2.setHgap(10);buttonRowLayout.setHgap(10);
			
			// dConPane is the content pane of setupFrame, taken when the fields are initialised.
			dConPane.setLayout(dialogLayout);
			dConPane.setBackground(MAIN_1);
			
			yearPanel.setBackground(MAIN_1);
			
			spacerPanel.setLayout(spacerLayout);
			spacerPanel.setBackground(MAIN_1);
			schoolPanel.setLayout(schoolLayout);
			schoolPanel.setBackground(MAIN_1);
			gradePanel.setLayout(gradeLayout);
			gradePanel.setBackground(MAIN_1);
			genderPanel.setLayout(genderLayout);
			genderPanel.setBackground(MAIN_1);
			ethnicPanel.setLayout(ethnicLayout);
			ethnicPanel.setBackground(MAIN_1);
			orderPanel.setLayout(orderLayout);
			orderPanel.setBackground(MAIN_1);
			teacherLabelPanel.setLayout(teacherLabelLayout);
			teacherLabelPanel.setBackground(MAIN_1);
			teacherPanel.setLayout(teacherLayout);
			teacherPanel.setBackground(MAIN_1);
			spacerPanel2.setLayout(spacerLayout2);
			spacerPanel2.setBackground(MAIN_1);
			buttonRowPanel.setLayout(buttonRowLayout);
			buttonRowPanel.setBackground(MAIN_1);
			
			dConPane.add(yearPanel,null);
	
			JLabel grYearL = new JLabel("School Year");
			grYearL.setForeground(BLACK);
			grYearL.setHorizontalAlignment(SwingConstants.LEFT);
			// A new year combo replaces the one from getSysfile. No listener is attached to it, so
			// a changed year takes effect only when a handler reads getSelectedItem.
			setupYearC = getYears();
			setupYearC.setPreferredSize(new Dimension(60,20));
			yearPanel.add(grYearL,null);
			yearPanel.add(setupYearC,null);
			
			
			dConPane.add(schoolPanel,null);
			JLabel space5L = new JLabel();
			JLabel SchoolL = new JLabel("School:");
			SchoolL.setForeground(BLACK);
			SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
			// The school range combos are filled further down, once it is known whether the school
			// number is "700".
			schFromC = new JComboBox(); schToC = new JComboBox();
			JLabel space6L = new JLabel(); JLabel space7L = new JLabel();
			schoolPanel.add(space5L,null);
			schoolPanel.add(SchoolL,null);
			schoolPanel.add(schFromC,null); schoolPanel.add(schToC,null);
			schoolPanel.add(space6L,null);schoolPanel.add(space7L,null);
	
			dConPane.add(gradePanel,null);
			JLabel space8L = new JLabel();
			JLabel GradeL = new JLabel("Grade:");
			GradeL.setForeground(BLACK);
			GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
			gradeFromC = new JComboBox();gradeToC = new JComboBox();
			JLabel space9L = new JLabel(); JLabel space10L = new JLabel();
			gradePanel.add(space8L,null);
			gradePanel.add(GradeL,null);
			gradePanel.add(gradeFromC,null); gradePanel.add(gradeToC,null);
			gradePanel.add(space9L,null);
			gradePanel.add(space10L,null);
			
			dConPane.add(genderPanel,null);
			JLabel GenderL = new JLabel("Gender:");
			GenderL.setForeground(BLACK);
			GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
			// These three strings are matched exactly in okayB_actionPerformed; "Male and Female"
			// adds no gender filter.
			genderC = new JComboBox(new Object[]
			                  	   {
									"Male and Female","Female Only","Male Only"
			                       });
			JLabel space11L = new JLabel();
			genderPanel.add(GenderL,null);
			genderPanel.add(genderC,null);
			genderPanel.add(space11L,null);
			
			dConPane.add(ethnicPanel,null);
			JLabel EthnicL = new JLabel("Ethnic:");
			EthnicL.setForeground(BLACK);
			EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
			// The items come from ComboLoader("ethnic"). "Include All" is put first and selected,
			// and any empty item is removed. okayB_actionPerformed reads the first two characters
			// of the choice, and "In" means no ethnic filter.
			ethnicC = ComboLoader("ethnic");
			ethnicC.insertItemAt("Include All",0);
			ethnicC.setSelectedItem("Include All");
			ethnicC.removeItem("");
			JLabel space12L = new JLabel();
			ethnicPanel.add(EthnicL,null);
			ethnicPanel.add(ethnicC,null);
			ethnicPanel.add(space12L,null);
	
			dConPane.add(orderPanel,null);
			JLabel OrderL = new JLabel("Order To List:");
			OrderL.setForeground(BLACK);
			OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
			// The strings are matched exactly in orderC_actionPerformed and okayB_actionPerformed.
			// "Club/Sport" adds no ORDER BY clause and no range filter there.
			orderC = new JComboBox(new Object[] { "Alpha Order", "Grade Order", "Homeroom Order", "Counselor Order",
					"Club/Sport"});
			orderC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					orderC_actionPerformed(e);
				}
			});
			JLabel space13L = new JLabel();
			orderPanel.add(OrderL,null);
			orderPanel.add(orderC,null);
			orderPanel.add(space13L,null);
	
			dConPane.add(teacherLabelPanel,null);
			// Kept as fields because loadClubs_Sports and orderC_actionPerformed change their
			// text.
			TeaFromL = new JLabel("Starting Teacher/Counselor");
			TeaFromL.setForeground(BLACK);
			TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
			TeaToL = new JLabel("Ending Teacher/Counselor");
			TeaToL.setForeground(BLACK);
			TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
			teacherLabelPanel.add(TeaFromL,null);
			teacherLabelPanel.add(TeaToL,null);
	
			dConPane.add(teacherPanel,null);
			teaFromC = new PAMSComboBox(); teaToC = new PAMSComboBox();
			// "" and "ZZZ" are the default bounds of the teacher/counselor range. With an empty
			// starting value, okayB_actionPerformed also accepts students whose column is null.
			teaFromC.addItem("");
			teaToC.addItem("ZZZ");
			teacherPanel.add(teaFromC,null); teacherPanel.add(teaToC,null);
	
			dConPane.add(spacerPanel2,null);
			JLabel space14L = new JLabel();
			JLabel space15L = new JLabel();
			spacerPanel2.add(space14L,null);
			spacerPanel2.add(space15L,null);
	
			dConPane.add(buttonRowPanel,null);
			JLabel space16L = new JLabel();
			okayB = new JButton("OK");
			okayB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					okayB_actionPerformed(e);
				}
			});
			okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
			quitSetupB = new JButton("Quit");
			quitSetupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The dialog's Quit uses the main quit handler, so it closes the report window
					// as well as the dialog.
					quitB_actionPerformed(e);
				}
			});
			quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
			JLabel space17L = new JLabel();
			buttonRowPanel.add(space16L,null);
			buttonRowPanel.add(okayB,null); buttonRowPanel.add(quitSetupB,null);
			buttonRowPanel.add(space17L,null);
	
	
	
			// For school number "700", every school with a sponsor row for the year is offered, in
			// ascending order, and the ending combo preselects the last one. Any other school
			// offers only itself in both combos.
			if (schoolNumber.equals("700"))
			{
				String highSchNumber = null;
				String schoolNumber2 = "";
				querystrSQL = "select spschool from sponsor where spyear = '"+quoteSql(schoolYear)+"' order by spschool";
				try
				{
					rs = stmt.executeQuery(querystrSQL);
	
					while(rs.next())
					{
						schoolNumber2 = rs.getString("spschool");
						schoolNumber2 = schoolNumber2.trim();
						schFromC.addItem(schoolNumber2);
						schToC.addItem(schoolNumber2);
						highSchNumber = schoolNumber2;
					}
					// highSchNumber holds the last row read, which is the highest school because
					// of the ORDER BY.
					schToC.setSelectedItem(highSchNumber);
					rs.close();
				}
				catch (SQLException e){ System.out.println("SQL Exception: "+ e); }
			}
			else
			{
				schFromC.addItem(schoolNumber);
				schToC.addItem(schoolNumber);
			}
	
			if (schoolNumber.equals("700"))
			{
				// Same fixed grade list as the gotError fallback below, from -1 up to 12.
				String[] array1 = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
	
				for (int i = 0; i < array1.length; i++)
				{
					gradeFromC.addItem(array1[i]);
					gradeToC.addItem(array1[i]);
					// Selecting inside the loop repeats on every pass; once the loop ends the
					// range is -1 to 12.
					gradeFromC.setSelectedItem("-1");
					gradeToC.setSelectedItem("12");
				}
			}
			else
			{
				// Grades are taken from the sponsor flags only when getSponsorFile found a row;
				// otherwise the fallback below fills the combos.
				if (!gotError)
				{
					String lowGrade = null;
					String highGrade = null;
					boolean pk = false;
	
					// Any of the three pre-kindergarten flags adds the single grade "-1", and that
					// grade becomes both the low and the high bound for now.
					if(preK.equals("Y")){
						pk = true;
					}
					if(preKse.equals("Y")){
						pk = true;
					}
					if(preKinf.equals("Y")){
						pk = true;
					}
					if(pk){
						gradeFromC.addItem("-1");
						gradeToC.addItem("-1");
						lowGrade = "-1";
						highGrade = "-1";
					}
	
					// The grades are checked in ascending order. lowGrade keeps the first enabled
					// grade and highGrade the last. Example: if only 06, 07 and 08 are "Y", the
					// combos hold those three and preselect 06 to 08.
					if(gr0.equals("Y")){
						gradeFromC.addItem("00");
						gradeToC.addItem("00");
						if (lowGrade == null){
							lowGrade = "00";
						}
						highGrade = "00";
					}
	
					if(gr1.equals("Y")){
						gradeFromC.addItem("01");
						gradeToC.addItem("01");
						if (lowGrade == null){
							lowGrade = "01";
						}
						highGrade = "01";}
	
	
					if(gr2.equals("Y")){
						gradeFromC.addItem("02");
						gradeToC.addItem("02");
						if (lowGrade == null){
							lowGrade = "02";
						}
						highGrade = "02";
					}
	
					if(gr3.equals("Y")){
						gradeFromC.addItem("03");
						gradeToC.addItem("03");
						if (lowGrade == null){
							lowGrade = "03";
						}
						highGrade = "03";
					}
	
					if(gr4.equals("Y")){
						gradeFromC.addItem("04");
						gradeToC.addItem("04");
						if (lowGrade == null){
							lowGrade = "04";
						}
						highGrade = "04";
					}
	
					if(gr5.equals("Y")){
						gradeFromC.addItem("05");
						gradeToC.addItem("05");
						if (lowGrade == null){
							lowGrade = "05";
						}
						highGrade = "05";
					}
	
					if(gr6.equals("Y")){
						gradeFromC.addItem("06");
						gradeToC.addItem("06");
						if (lowGrade == null){
							lowGrade = "06";
						}
						highGrade = "06";
					}
	
					if(gr7.equals("Y")){
						gradeFromC.addItem("07");
						gradeToC.addItem("07");
						if (lowGrade == null){
							lowGrade = "07";
						}
						highGrade = "07";
					}
	
					if(gr8.equals("Y")){
						gradeFromC.addItem("08");
						gradeToC.addItem("08");
						if (lowGrade == null){
							lowGrade = "08";
						}
						highGrade = "08";
					}
	
					if(gr9.equals("Y")){
						gradeFromC.addItem("09");
						gradeToC.addItem("09");
						if (lowGrade == null){
							lowGrade = "09";
						}
						highGrade = "09";
					}
	
					if(gr10.equals("Y")){
						gradeFromC.addItem("10");
						gradeToC.addItem("10");
						if (lowGrade == null){
							lowGrade = "10";
						}
						highGrade = "10";
					}
	
					if(gr11.equals("Y")){
						gradeFromC.addItem("11");
						gradeToC.addItem("11");
						if (lowGrade == null){
							lowGrade = "11";
						}
						highGrade = "11";
					}
	
					if(gr12.equals("Y")){
						gradeFromC.addItem("12");
						gradeToC.addItem("12");
						if (lowGrade == null){
							lowGrade = "12";
						}
						highGrade = "12";
					}
					// These preselections are the widest range of grades the school offers.
					gradeFromC.setSelectedItem(lowGrade);
					gradeToC.setSelectedItem(highGrade);
				}
			}
	
			// Fallback when no sponsor row was found: the full list from -1 to 12.
			if(gotError && !schoolNumber.equals("700"))
			{
				String[] array1 = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
	
				for (int i = 0; i < array1.length; i++)
				{
					gradeFromC.addItem(array1[i]);
					gradeToC.addItem(array1[i]);
					gradeFromC.setSelectedItem("-1");
					gradeToC.setSelectedItem("12");
				}
			}
			// Puts the 400x340 dialog near the lower-right corner. Example: for a 1920x1037 frame
			// it lands at x = 1920 - 425 = 1495 and y = 1037 - 395 = 642.
			setupFrame.setBounds(screenWidth - 400 - 25, screenHeight - 340 - 55, 400, 340);
			setupFrame.setVisible(true);	
		}
		else
		{
			// The second call closes the dialog and resets the flag.
			setupOpen = false;
			setupFrame.dispose();
		}
	}
	//******************************************
	//		LOAD INFORMATION OF LAST PULL
	//******************************************
	public void loadLastRan()
	{
		// Reads the nine lines in the order saveSetup writes them. A missing file returns quietly.
		// On a non-editable combo, setSelectedItem ignores a value that is not in its list, so
		// stale entries leave the current choice unchanged.
		FileReader fr = null;
		BufferedReader br = null;
		try{ fr = new FileReader("txt/tgbProgressReport.dat"); }
		catch(FileNotFoundException e){ return; }
		br = new BufferedReader(fr);
		try
		{
			// Each readLine returns null once the file runs out of lines.
			schFromC.setSelectedItem(br.readLine());
			schToC.setSelectedItem(br.readLine());
			gradeFromC.setSelectedItem(br.readLine());
			gradeToC.setSelectedItem(br.readLine());
			genderC.setSelectedItem(br.readLine());
			ethnicC.setSelectedItem(br.readLine());
			orderC.setSelectedItem(br.readLine());
			teaFromC.setSelectedItem(br.readLine());
			teaToC.setSelectedItem(br.readLine());
		}
		catch(IOException e){ System.out.println("IO Exception"); }
	}
	//******************************************
	//		SAVE INFORMATION FOR LAST PULL
	//******************************************
	public void saveSetup()
	{
		// Writes the nine current selections, one per line. The order must match loadLastRan,
		// which reads them back by position.
		FileWriter fw = null;
		BufferedWriter bw = null;
		try{ fw = new FileWriter("txt/tgbProgressReport.dat"); }
		catch(IOException e){ System.out.println("Cannot create file"); }
		bw= new BufferedWriter(fw);

		try
		{
			// Each selection is cast to String, so every combo has to hold String items.
			bw.write((String)schFromC.getSelectedItem());
			bw.newLine();
			bw.write((String)schToC.getSelectedItem());
			bw.newLine();
			bw.write((String)gradeFromC.getSelectedItem());
			bw.newLine();
			bw.write((String)gradeToC.getSelectedItem());
			bw.newLine();
			bw.write((String)genderC.getSelectedItem());
			bw.newLine();
			bw.write((String)ethnicC.getSelectedItem());
			bw.newLine();
			bw.write((String)orderC.getSelectedItem());
			bw.newLine();
			bw.write((String)teaFromC.getSelectedItem());
			bw.newLine();
			bw.write((String)teaToC.getSelectedItem());
			bw.newLine();
			// The writer is flushed, which pushes the nine lines out to the file.
			bw.flush();
		}
		catch(IOException e){ System.out.println("IO Exception"); }
	}
	
	//****************************************************************
	//           LOADS HOMEROOM ORDER COMBO BOXES
	//  CALLED FROM SCREEN WHERE USER SELECTS ORDER TO LIST
	//****************************************************************
	public void loadHomeTeaBoxes()
	{
		// Rebuilds the teacher range from the distinct homerooms of active students: stold is not
		// 'Y', stlcode is null or blank, and the school lies in the selected range for the
		// selected year. The rows are appended after the "" and "ZZZ" defaults that
		// orderC_actionPerformed adds.
		String teacher = "";

		schoolYear = setupYearC.getSelectedItem().toString();

		String schoolFrom = (String)schFromC.getSelectedItem();
		String schoolTo = (String)schToC.getSelectedItem();

		// School numbers are compared as strings, with >= and <=, between the From and To choices.
		querystrSQL = "select distinct sthomeroom from stu0001 where stold <> 'Y' AND (stlcode is null OR " +
					"RTRIM(stlcode) = '') AND stschool >= '"+quoteSql(schoolFrom)+"' AND stschool <= '"+quoteSql(schoolTo)+"' AND "+
					"styear = '"+quoteSql(schoolYear)+"' order by sthomeroom";
		try
		{
			rs = stmt.executeQuery(querystrSQL);
			while(rs.next())
			{
				teacher = rs.getString("sthomeroom");
				// Null homerooms are skipped, so no empty entry is added beyond the default "".
				if (teacher != null)
				{
					teacher = teacher.trim();
					teaFromC.addItem(teacher);
					teaToC.addItem(teacher);
				}
			}
			rs.close();
		}
		catch (SQLException e){ System.out.println("SQL Exception: "+ e); }
	}
	//****************************************************************
	//           LOADS COUNSELOR ORDER COMBO BOXES
	//  CALLED FROM SCREEN WHERE USER SELECTS ORDER TO LIST
	//****************************************************************
	public void loadCounselorBoxes()
	{
		// Same as loadHomeTeaBoxes, but lists distinct counselors, so the range applies to
		// stcounselor.
		String teacher = "";

		schoolYear = setupYearC.getSelectedItem().toString();

		String schoolFrom = (String)schFromC.getSelectedItem();
		String schoolTo = (String)schToC.getSelectedItem();
		querystrSQL = "select distinct stcounselor from stu0001 where stold <> 'Y' AND (stlcode is null OR " +
					"RTRIM(stlcode) = '') AND stschool >= '"+quoteSql(schoolFrom)+"' AND stschool <= '"+quoteSql(schoolTo)+"' AND "+
					"styear = '"+quoteSql(schoolYear)+"' "+
					"order by stcounselor";
		try
		{
			rs = stmt.executeQuery(querystrSQL);
			while(rs.next())
			{
				teacher = rs.getString("stcounselor");
				if (teacher != null)
				{
					teacher = teacher.trim();
					teaFromC.addItem(teacher);
					teaToC.addItem(teacher);
				}
			}
			rs.close();
		}
		catch (SQLException e){ System.out.println("SQL Exception: "+ e); }
	}
	//*********************************************************************
	//             LOAD CLUBS/SPORTS FROM MANUALREADER
	//      CALLED BY actionPerformed METHOD
	//*********************************************************************
	public void loadClubs_Sports()
	{
		// In club/sport mode, the two range combos hold clubs on the left and sports on the right,
		// from ComboLoader("clubs") and ComboLoader("sports").
		TeaFromL.setText("School Clubs");
		TeaToL.setText("School Sports");
		teaFromC.removeAllItems();
		teaToC.removeAllItems();
		tmpCombo = ComboLoader("clubs");
		int x = tmpCombo.getItemCount();
		for (int i=0; i<x; i++) teaFromC.addItem(tmpCombo.getItemAt(i));
		// "" is selected only if the loaded list contains an empty item; otherwise the selection
		// stays unchanged.
		teaFromC.setSelectedItem("");
		tmpCombo = ComboLoader("sports");
		int xx = tmpCombo.getItemCount();
		for (int ii=0; ii<xx; ii++) teaToC.addItem(tmpCombo.getItemAt(ii));
		teaToC.setSelectedItem("");
	}

	
	//*********************************************************************
	//             LOAD SMART GRADEBOOK CLASS LIST
	//                 MAKE SCROLL PANE
	//      CALLED BY actionPerformed METHOD
	//*********************************************************************
	public void loadClassList(){
		// Opens a 400x200 dialog with a grading-period field, defaulting to "1", above the teacher
		// course table from getTeacherData.
		jd = new JDialog(this,"Course List");                      //  JDIALOG TO DISPLAY TABLE
		jd.setSize(400,200);                            //  MANUALLY SET SIZE
		JPanel classPanel = new JPanel(new BorderLayout()); //  MAIN PANEL TO HOLD STUFF
		JPanel gpPanel = new JPanel(new GridLayout(1,1));
		   JLabel gpLabelA = new JLabel("Grading ");
		          gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
		   JLabel gpLabelB = new JLabel("Period");
		          gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);
		   JLabel fillA = new JLabel();
		   JLabel fillB = new JLabel();          
		   JLabel fillC = new JLabel();
		   JLabel fillD = new JLabel();
		   JLabel fillE = new JLabel();
		gpText = new JTextField();
		       gpText.setText("1");
		gpPanel.add(fillA);
		gpPanel.add(fillB);
		gpPanel.add(gpLabelA);
		gpPanel.add(gpLabelB);
		gpPanel.add(gpText);
		gpPanel.add(fillC);
		gpPanel.add(fillD);
		gpPanel.add(fillE);
		classPanel.add(gpPanel,BorderLayout.NORTH);
		// getTeacherData must run after gpText exists, because its selection listener reads
		// gpText.
		classPanel.add(getTeacherData(),BorderLayout.CENTER);               //  ADD SCROLL PANE TO MAIN PANEL                                 
		jd.getContentPane().add(classPanel);
		jd.setLocationRelativeTo(this);
		jd.setVisible(true);
	}
	//***************************************************************
	//             GET SCROLL PANE OF TEACHER INFO
	//       CALLED BY loadClasslist METHOD
	//***************************************************************
	public JScrollPane  getTeacherData()
	{
		// Lists every resource row for the selected year, sorted by teacher, then period, then
		// course.
		schoolYear = setupYearC.getSelectedItem().toString();
		querystrSQL = "SELECT reteacher, recourse, reperiod, reroom, resection FROM resource WHERE " +
					  "reyear = '"+quoteSql(schoolYear)+"' ORDER BY reteacher, reperiod, recourse";

		try
		{
			rs = stmt.executeQuery(querystrSQL);
		}
		catch (SQLException e){ System.out.println("SQL Exception: "+ e); }

		try
		{
			Vector trows = new Vector(1,1);
			createTableHeaders2();
			int numCols = headers2.size();
			int times = 0;

			// beforeFirst needs a scrollable result set; it rewinds the cursor before the rows are
			// copied.
			rs.beforeFirst();
			while (rs.next())
			{
				Vector tdata = new Vector(1,1);
				// numCols is 4, the size of headers2, so only the first four selected columns are
				// copied and resection is never read. Null values become "".
				for(int i=1; i <= numCols; i++)
				{
					String line = "";
					if(rs.getObject(i)!= null)
					{
						line = (String)rs.getObject(i);
						line = line.trim();
					}
					tdata.addElement(line);
				}
				trows.addElement(tdata);
			}

			Object obj[][] = objArray.fixVector(trows,trows.size(),headers2.size());

			tgbListModel teaModel = new tgbListModel(obj,headers2);
			TableSorter sorter2 = new TableSorter(teaModel);
			teaTable= new JTable(sorter2);

			teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel rowSM = teaTable.getSelectionModel();
			teaTable.addMouseListener(this);

			// When a row is selected, its teacher, course, period and room are copied into fields,
			// together with the grading-period text as it reads at that moment.
			rowSM.addListSelectionListener(new ListSelectionListener()
			{
				 public void valueChanged(ListSelectionEvent e)
				 {
					 ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					 //	 CHECK TO SEE IF EMPTY SELECTION
					 if(!lsm.isSelectionEmpty())
					 {
						 // With single selection, getMinSelectionIndex is the one selected row,
						 // counted in the table's current view order.
						 int selectedRow = lsm.getMinSelectionIndex();
						 Teacher = teaTable.getValueAt(selectedRow,0).toString();
						 Course = teaTable.getValueAt(selectedRow,1).toString();
						 CP = teaTable.getValueAt(selectedRow,2).toString();
						 Room = teaTable.getValueAt(selectedRow,3).toString();

						 Teacher = Teacher.trim(); Course = Course.trim(); GP = gpText.getText().trim();
						 CP = CP.trim(); Room = Room.trim();
					 }
				 }
			});

			sorter2.addMouseListenerToHeaderInTable(teaTable);

			teaScroll = new JScrollPane(teaTable);

			// The loop leaves column set to the fourth column of teaTable.
			for (int i=0; i<=3; i++) column = teaTable.getColumnModel().getColumn(i);

			// This calls setColumnWidth, which sizes listTable's columns, not teaTable's.
			setColumnWidth();
			teaScroll.setBackground(MAIN_1);
			rs.close();
		}
		catch (SQLException ex) { System.out.println("Error processing teacher result set " + ex); }
		return teaScroll;
	}
	//**********************************************************
	//				SETS WIDTH OF COLUMNS
	//**********************************************************
	public void setColumnWidth2()
	{
		// Minimum, maximum and preferred widths are all equal, so each of the four teacher-table
		// columns has a fixed width.
		int[] minArray = {145,165,20,50};
		int[] maxArray = {145,165,20,50};
		int[] prefArray = {145,165,20,50};
		for (int j=0; j<=3; j++)
		{
			column = teaTable.getColumnModel().getColumn(j);
			teaTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
		}
	}


	//*********************************************************
	//              COMBO BOX LOADING
	//*********************************************************
	private PAMSComboBox ComboLoader(String code)
	{
		// The new box is replaced by the one manualReader.getBox returns for the given code, so
		// that box's contents are what the caller gets.
		PAMSComboBox tempBox = new PAMSComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		return tempBox;
	}
	//**********************************************************
	//               SET UP TOOL TIPS
	//**********************************************************
    public void setToolTips()
    {
       //*********************************************************    
       //            SETTING TOOL TIPS 
       //*********************************************************
       setupB.setToolTipText("Displays screen to setup application options");
       // The tooltips describe what each button in the south panel does.
       quitB.setToolTipText("Quit application");
       printB.setToolTipText("Print report for the selected student");
       termsB.setToolTipText("Displays Terms of Use");
	   find1B.setToolTipText("Find Student By List");
    }
	//**********************************************************
	//     ACTION FOR MARKING PERIOD COMBO BOX
	//**********************************************************
	void markingPeriodC_actionPerformed(ActionEvent e)
	{
		// Finds the student whose record number is in currec (0 until Find 1 is used) and builds
		// that student's grade query into COMMAND for loadTable. If no row matches, COMMAND still
		// holds the student query, and loadTable runs that.
		String MP = getSelectedMarkingPeriod();
		schoolYear = setupYearC.getSelectedItem().toString();
		String FULLNAME = "";
		COMMAND = "SELECT distinct stfname, stmidname, stlname, stsuffix, stsidno,sthomeroom from stu0001 " +
					"WHERE stu0001.recnum = "+currec+" "+
					"AND stold <> 'Y' ORDER BY stlname, stfname, stmidname";
		try
		{
			ResultSet studentRS = null;
			studentRS = stmt.executeQuery(COMMAND);
			while (studentRS.next())
			{
				// A missing student id is shown as " NO SIDNO", and the grade query then matches
				// student.sid = ''.
				String sid = studentRS.getString("stsidno");
				String tmpSIDNO = "";
				if(sid != null)
				{
					tmpSIDNO = sid.trim();
					sid = " #"+sid.trim();
				}
				else
				{
					sid = " NO SIDNO";
				}
				String first = studentRS.getString("stfname");
				if(first != null)
				{
					first = " "+first.trim();
				}
				else
				{
					first = "";
				}
				String mid = studentRS.getString("stmidname");
				if(mid != null)
				{
					mid = " "+mid.trim();
				}
				else
				{
					mid = "";
				}
				String last = studentRS.getString("stlname");
				if(last != null)
				{
					last = last.trim();
				}
				else
				{
					last = "";
				}
				String suf = studentRS.getString("stsuffix");
				if(suf != null)
				{
					suf = " "+suf.trim();
				}
				else
				{
					suf = "";
				}
				homeroom = studentRS.getString("sthomeroom");
				if (homeroom != null) homeroom = " "+homeroom.trim(); else homeroom = "Not Assigned";

				// Example: last "Last", suffix "Jr", first "First", middle "M", id "42" give the
				// title "Last Jr First M #42" and PRINTNAME "Last Jr, First M".
				FULLNAME = last+suf+first+mid+sid;
				PRINTNAME = last+suf+","+first+mid;

				setTitle(FULLNAME);
				// Selects twelve columns in an order that loadTable depends on. It keeps only
				// grades in the chosen marking period, for sections where the student's enrollment
				// code is 'A' in that same period and the grade is not dropped 'D', ordered by
				// time slot, course and assignment order.
				COMMAND = "select course.name, assignment.date_assigned, assignment.date_due," +
							"assignment.name, assignment.assignment_type_id, grade.adjusted_value, " +
							"assignment.max_value,assignment.max_bonus_value, account.last_name," +
							"assignment.section_id,grade.student_id,assignment.marking_period_id " +
							"from grade,enrollment where section.year_id = year.id and year.name = '"+quoteSql(schoolYear)+"' and "+
							"grade.student_id = student.id and student.sid = '"+quoteSql(tmpSIDNO)+"' and "+
							"grade.assignment_id = assignment.id and assignment.marking_period_id = '"+quoteSql(MP)+"' " +
							"and assignment.section_id = enrollment.section_id and enrollment.student_id = " +
							"student.id and enrollment.code = 'A' and enrollment.marking_period_id = '"+quoteSql(MP)+"'" +
							"and assignment.section_id = section.id and section.course_id = course.id and " +
							"section.time_slot_id = time_slot.id and section.teacher_id = teacher.id " +
							"and teacher.account_id = account.id and grade.dropped != 'D' order by time_slot.id,course.name, " +
							"assignment.order_index";
							
			}
		}
		catch(SQLException se){ System.out.println(se); }
		// Runs whatever COMMAND holds at this point and rebuilds the table from it.
		loadTable();
	}
	//****************************************************************
	//EVENT FOR LOADING COMBO BOXES ACCORDING TO SELECTED ORDER
	//*****************************************************************
	void orderC_actionPerformed(ActionEvent e)
	{
		// Every order change first restores the labels and the "" to "ZZZ" defaults. Alpha Order
		// and Grade Order leave only those defaults in the combos.
		TeaFromL.setText("Starting Teacher/Counselor");
		TeaToL.setText("Ending Teacher/Counselor");
		teaFromC.removeAllItems();
		teaToC.removeAllItems();
		teaFromC.addItem("");
		teaToC.addItem("ZZZ");
		// Each branch appends the values that order can filter on, or swaps in the club and sport
		// lists.
		if (orderC.getSelectedItem().equals("Counselor Order"))
			loadCounselorBoxes();
		else if (orderC.getSelectedItem().equals("Homeroom Order"))
			loadHomeTeaBoxes();
		else if(orderC.getSelectedItem().equals("Club/Sport"))
			loadClubs_Sports();
	}
	//*********************************************************************
	//        ACTION FOR OK BUTTON ON SETUP SCREEN         
	//*********************************************************************
	void okayB_actionPerformed(ActionEvent e)
	{
		// Closes the dialog, builds one student query from all the setup filters, and creates a
		// printed report for every student it returns. setupOpen is not reset, so setupB reopens
		// this same dialog.
		setupFrame.dispose();
		String MP = getSelectedMarkingPeriod();
		schoolYear = setupYearC.getSelectedItem().toString();
		String FULLNAME = "";
		String schoolFrom = (String)schFromC.getSelectedItem();
		String schoolTo = (String)schToC.getSelectedItem();
		String teacherFrom = (String)teaFromC.getSelectedItem();
		String teacherTo = (String)teaToC.getSelectedItem();
		String gradeFrom = (String)gradeFromC.getSelectedItem();
		String gradeTo = (String)gradeToC.getSelectedItem();

		COMMAND = "SELECT stfname, stmidname, stlname, stsuffix, stsidno, sthomeroom from stu0001 "+
			  "WHERE styear = '"+quoteSql(schoolYear)+"' AND stold <> 'Y' AND (stlcode is null OR RTRIM(stlcode) = '')";
		// Homeroom and Counselor Order filter on the teacher range, against sthomeroom or
		// stcounselor; the other orders add no range.
		Object order = orderC.getSelectedItem();
		String rangeCol = order.equals("Homeroom Order") ? "sthomeroom"
						: order.equals("Counselor Order") ? "stcounselor" : null;
		if (rangeCol != null)
		{
			// With an empty starting value, the range also accepts students whose column is null.
			if(teacherFrom.equals("")){
				COMMAND += "AND (("+rangeCol+" >= '"+quoteSql(teacherFrom)+"' " +
						   "AND "+rangeCol+" <= '"+quoteSql(teacherTo)+"' ) or "+rangeCol+" is null) ";
			}
			else{
				COMMAND += "AND "+rangeCol+" >= '"+quoteSql(teacherFrom)+"' " +
						   "AND "+rangeCol+" <= '"+quoteSql(teacherTo)+"' ";
			}
		}
		// Grades are compared numerically through to_number(stgrade,'00') against the chosen
		// strings. Example: with 06 to 08 selected, students in grades 06, 07 and 08 remain.
		COMMAND += "AND stschool >= '"+quoteSql(schoolFrom)+"' AND stschool <= '"+quoteSql(schoolTo)+"' AND " +
					"to_number(stgrade,'00') >= '"+quoteSql(gradeFrom)+"' "+
					"AND to_number(stgrade,'00') <= '"+quoteSql(gradeTo)+"' ";
		if (genderC.getSelectedItem().equals("Female Only")){
			COMMAND += "AND stgender = 'F' ";
		}
		else if (genderC.getSelectedItem().equals("Male Only")){
			COMMAND += "AND stgender = 'M' ";
		}
		// The first two characters of the choice, after trimming, are used as the ethnic code, so
		// every item must be at least two characters long. "Include All" gives "In", which adds no
		// filter.
		String s = (String)ethnicC.getSelectedItem();
		s = s.trim();
		String sub = s.substring(0,2);
		sub = sub.trim();
		if (!sub.equals("In")){
			COMMAND += "AND stethnic = '"+quoteSql(sub)+"' ";
		}
		// Club/Sport matches none of these checks, so its query has no ORDER BY and the database
		// returns rows in its own order.
		if (orderC.getSelectedItem().equals("Alpha Order")){
			COMMAND += "ORDER BY stlname, stfname, stmidname";
		}
		if (orderC.getSelectedItem().equals("Grade Order")){
			COMMAND += "ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";
		}
		if (orderC.getSelectedItem().equals("Homeroom Order")){
			COMMAND += "ORDER BY sthomeroom, stlname, stfname, stmidname";
		}
		if (orderC.getSelectedItem().equals("Counselor Order")){
			COMMAND += "ORDER BY stcounselor, stlname, stfname, stmidname";
		}

	
		try
		{
			ResultSet studentRS = null;
			studentRS = stmt.executeQuery(COMMAND);
			// Every row returned produces one printed report; none are shown in the table.
			while (studentRS.next())
			{
				String sid = studentRS.getString("stsidno");
				String tmpSIDNO = "";
				if(sid != null)
				{
					tmpSIDNO = sid.trim();
					sid = " #"+sid.trim();
				}
				else
				{
					sid = " NO SIDNO";
				}
				String first = studentRS.getString("stfname");
				if(first != null)
				{
					first = " "+first.trim();
				}
				else
				{
					first = "";
				}
				String mid = studentRS.getString("stmidname");
				if(mid != null)
				{
					mid = " "+mid.trim();
				}
				else
				{
					mid = "";
				}
				String last = studentRS.getString("stlname");
				if(last != null)
				{
					last = last.trim();
				}
				else
				{
					last = "";
				}
				String suf = studentRS.getString("stsuffix");
				if(suf != null)
				{
					suf = " "+suf.trim();
				}
				else
				{
					suf = "";
				}
				homeroom = studentRS.getString("sthomeroom");
				if (homeroom != null) homeroom = " "+homeroom.trim(); else homeroom = "Not Assigned";

				FULLNAME = last+suf+first+mid+sid;
				PRINTNAME = last+suf+","+first+mid;

				setTitle(FULLNAME);
				COMMAND = "select course.name, assignment.date_assigned, assignment.date_due," +
							"assignment.name, assignment.assignment_type_id, grade.adjusted_value, " +
							"assignment.max_value,assignment.max_bonus_value, account.last_name," +
							"assignment.section_id,grade.student_id,assignment.marking_period_id " +
							"from grade,enrollment where grade.student_id = student.id and student.sid = '"+quoteSql(tmpSIDNO)+"' and "+
							"section.year_id = year.id and year.name = '"+quoteSql(schoolYear)+"' and " +
							"grade.assignment_id = assignment.id and assignment.marking_period_id = '"+quoteSql(MP)+"'" +
							"and assignment.section_id = enrollment.section_id and enrollment.student_id = " +
							"student.id and enrollment.code = 'A' and enrollment.marking_period_id = '"+quoteSql(MP)+"'" +
							"and assignment.section_id = section.id and section.course_id = course.id and " +
							"section.time_slot_id = time_slot.id and section.teacher_id = teacher.id " +
							"and teacher.account_id = account.id and grade.dropped != 'D' order by time_slot.id,course.name, " +
							"assignment.order_index";
			
				String MARKING_PERIOD = (String)markingPeriodC.getSelectedItem();
				MARKING_PERIOD.trim();
				// Each student gets a tgbPrintProgressReport, given the shared statement, that
				// student's grade query, the display name, the period name, the school name and
				// the homeroom.
				new tgbPrintProgressReport(stmt,COMMAND,PRINTNAME,MARKING_PERIOD,schoolName, homeroom);
			}
		}
		catch(SQLException se){ System.out.println(se); }
	}
	//*********************************************************************
	//             ACTION FOR QUIT BUTTON
	//*********************************************************************
	void quitB_actionPerformed(ActionEvent e)
	{
		// Disposes the setup dialog and the report window together.
		setupFrame.dispose();
		dispose();
	}
	//*********************************************************************
	//             ACTION FOR SETUP BUTTON
	//*********************************************************************
	void setupB_actionPerformed(ActionEvent e)
	{
		// Shows the existing dialog again with its earlier selections, without rebuilding it.
		setupFrame.setVisible(true);	
	}
	//*********************************************************************
	//             ACTION FOR PRINT BUTTON
	//*********************************************************************
	void printB_actionPerformed(ActionEvent e)
	{
		// Prints the query and names left by the last Find 1 or marking-period lookup.
		String MARKING_PERIOD = (String)markingPeriodC.getSelectedItem();
		MARKING_PERIOD.trim();
		new tgbPrintProgressReport(stmt,COMMAND,PRINTNAME,MARKING_PERIOD,schoolName, homeroom);
	}
	//********************************************************************
	//                  ACTION FOR TERMS OF USE BUTTON
	//********************************************************************
	void termsB_actionPerformed(ActionEvent e)
	{
		// Only the newest terms object is kept in the field.
		showTerms = new miscDoTerms();
	} 
	//********************************************************************
	//                  ACTION FOR FIND 1 BUTTON
	//********************************************************************
	void find1B_actionPerformed(ActionEvent e)
	{
		// stFindBox gets schoolYear as it stood before this call; the year is refreshed from
		// setupYearC only afterwards. getList's result becomes currec, which the marking-period
		// handler also uses.
		stFindBox findBox = new stFindBox(master, "Student List", schoolYear, schoolNumber, districtNumber);
		currec = findBox.getList();
		
		String MP = getSelectedMarkingPeriod();
		schoolYear = setupYearC.getSelectedItem().toString();
		String FULLNAME = "";
		COMMAND = "SELECT distinct stfname, stmidname, stlname, stsuffix, stsidno,sthomeroom from stu0001 " +
					"WHERE stu0001.recnum = "+currec+" "+
					"AND stold <> 'Y' ORDER BY stlname, stfname, stmidname";
		try
		{
			ResultSet studentRS = null;
			studentRS = stmt.executeQuery(COMMAND);
			// Apart from where currec comes from, this is the same lookup as
			// markingPeriodC_actionPerformed, ending in loadTable.
			while (studentRS.next())
			{
				String sid = studentRS.getString("stsidno");
				String tmpSIDNO = "";
				if(sid != null)
				{
					tmpSIDNO = sid.trim();
					sid = " #"+sid.trim();
				}
				else
				{
					sid = " NO SIDNO";
				}
				String first = studentRS.getString("stfname");
				if(first != null)
				{
					first = " "+first.trim();
				}
				else
				{
					first = "";
				}
				String mid = studentRS.getString("stmidname");
				if(mid != null)
				{
					mid = " "+mid.trim();
				}
				else
				{
					mid = "";
				}
				String last = studentRS.getString("stlname");
				if(last != null)
				{
					last = last.trim();
				}
				else
				{
					last = "";
				}
				String suf = studentRS.getString("stsuffix");
				if(suf != null)
				{
					suf = " "+suf.trim();
				}
				else
				{
					suf = "";
				}
				homeroom = studentRS.getString("sthomeroom");
				if (homeroom != null) homeroom = " "+homeroom.trim(); else homeroom = "Not Assigned";

				FULLNAME = last+suf+first+mid+sid;
				PRINTNAME = last+suf+","+first+mid;

				setTitle(FULLNAME);
				COMMAND = "select course.name, assignment.date_assigned, assignment.date_due," +
							"assignment.name, assignment.assignment_type_id, grade.adjusted_value, " +
							"assignment.max_value,assignment.max_bonus_value, account.last_name," +
							"assignment.section_id,grade.student_id,assignment.marking_period_id " +
							"from grade,enrollment where grade.student_id = student.id and student.sid = '"+quoteSql(tmpSIDNO)+"' and "+
							"section.year_id = year.id and year.name = '"+quoteSql(schoolYear)+"' and " +
							"grade.assignment_id = assignment.id and assignment.marking_period_id = '"+quoteSql(MP)+"' " +
							"and assignment.section_id = enrollment.section_id and enrollment.student_id = " +
							"student.id and enrollment.code = 'A' and enrollment.marking_period_id = '"+quoteSql(MP)+"' "+
							"and assignment.section_id = section.id and section.course_id = course.id and " +
							"section.time_slot_id = time_slot.id and section.teacher_id = teacher.id " +
							"and teacher.account_id = account.id and grade.dropped != 'D' order by time_slot.id,course.name, " +
							"assignment.order_index";
			}
		}
		catch(SQLException se){ System.out.println(se); }
		loadTable();
	}
	//********************************************************************
	//             METHODS TO MAKE BUTTONS RAISED OR LOWERED
	//********************************************************************
	public void mouseClicked(MouseEvent me){}
	/**
	 * Release puts back the raised border on whichever of the five buttons caused the event; other
	 * sources, such as teaTable, are ignored.
	 */
	public void mouseReleased(MouseEvent me)
	{
		Object obj = me.getSource();

		if(obj == setupB){
			setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		if(obj == quitB){
			quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		if(obj == printB){
			printB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		if(obj == termsB){
			termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		if(obj == find1B){
			find1B.setBorder(new BevelBorder(BevelBorder.RAISED));
		}

	}
	/**
	 * Press shows the button as lowered until mouseReleased raises it again.
	 */
	public void mousePressed(MouseEvent me)
	{
		Object obj = me.getSource();

		if(obj == setupB){
			setupB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		if(obj == quitB){
			quitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		if(obj == printB){
			printB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		if(obj == termsB){
			termsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		if(obj == find1B){
			find1B.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
	}
	public void mouseExited(MouseEvent ev){}
	public void mouseEntered(MouseEvent me){}
	//********************************************************************
	//                      	LOAD RESULTS INTO TABLE
	//******************************************************************** 
	public void loadTable()
	{
		
			// Echoes the query being run to the console.
			System.out.println("loadTable()>"+COMMAND);
		
		try
		{
			rs = stmt.executeQuery(COMMAND);
			
		}
		catch(SQLException e)
		{
			System.out.println("SQL Exception: "+ e); 
		}

		try
		{
			rows = new Vector(1,1);
			// numCols is 10, so only result columns 1 to 10 are read, and each is mapped onto a
			// header. Columns 1-4, 7 and 8 are copied as they are; 5 becomes a type name; 6 and 9
			// are both derived from column 6; 10 shows column 9, account.last_name.
			int numCols = headers.size();
			int times = 0;

			rs.beforeFirst();
			while (rs.next())
			{
				Vector data = new Vector(1,1);
				String line = "";
				String courseName = "";
				String tmpGrade = "";
				String tmpLetter = "";

				for(int ii=1; ii <= numCols; ii++)
				{
					// Column 5 holds an assignment type id, replaced by its name. A null id, or an
					// id with no matching row, shows "Other".
					if(ii == 5)
					{
						if(rs.getString(ii) != null)
						{	
							try
							{
								String typeId = rs.getString(ii).trim();
								// This lookup uses its own statement so the outer result set
								// being read stays open.
								String typeSQL = "SELECT name from ASSIGNMENT_TYPE WHERE id = '"+quoteSql(typeId)+"'";
								ResultSet typeRs = null;
								Statement typeStmt = stmt.getConnection().createStatement();
								typeRs = typeStmt.executeQuery(typeSQL);
								// If several types share the id, the name comes from the last row.
								typeRs.last();
								if(typeRs.last())
								{
									courseName = typeRs.getString("name").trim();
								}
								else
								{
									courseName = "Other";
								}
								typeRs.close();
								typeStmt.close();
							}
							catch(SQLException typeEx){ System.out.println("ERROR:"+typeEx); }
						}
						else
						{
							courseName = "Other"; 
						}
					}
					else
					{
						// Earned removes the trailing letter grade from adjusted_value: two
						// characters when there is a "*", one otherwise. Example: "92A" gives "92"
						// and "87B*" gives "87".
						if(ii == 6)
						{
							if(rs.getString(ii) != null)
							{
								tmpGrade = rs.getString(ii).toUpperCase().trim();
								if(tmpGrade.length() > 0)
								{
									if(tmpGrade.indexOf("*") > -1)
									{
										tmpGrade = tmpGrade.substring(0,tmpGrade.length() - 2);
									}
									else
									{
										tmpGrade = tmpGrade.substring(0,tmpGrade.length() - 1);
									}
								}
								courseName = tmpGrade;
							}
							else
							{
								courseName = ""; 
							}
						}
						else
						{
							// Grade keeps only that suffix from column 6. Example: "92A" gives "A"
							// and "87B*" gives "B*".
							if(ii == 9)
							{
								if(rs.getString(6) != null)
								{
									tmpGrade = rs.getString(6).toUpperCase().trim();
									if(tmpGrade.length() > 0)
									{
										if(tmpGrade.indexOf("*") > -1)
										{
											tmpGrade = tmpGrade.substring((tmpGrade.length() - 2),tmpGrade.length());
										}
										else
										{
											tmpGrade = tmpGrade.substring((tmpGrade.length() - 1),tmpGrade.length());
										}
									}
									courseName = tmpGrade;
								}
								else
								{
									courseName = ""; 
								}
							}
							else
							{
								// The Teacher column shows column 9, account.last_name, instead of
								// result column 10.
								if(ii == 10)
								{
									if(rs.getString(9) != null)
									{
										courseName = rs.getString(9).trim();
									}
									else
									{
										courseName = ""; 
									}
								}
								else
								{
									if(rs.getString(ii) != null)
									{
										courseName = rs.getString(ii).trim();
									}
									else
									{
										courseName = ""; 
									}
								}
							}
						}				      					
					}					
					data.addElement(courseName);
				}

				rows.addElement(data);
			}

			// The scroll pane made below is a local variable. The tableScroll field still refers
			// to the pane from setTablePanel, which is the one emptied here.
			tablePanel.removeAll();

			tableScroll.removeAll();

			Object obj[][] = objArray.fixVector(rows,rows.size(),headers.size());
			tgbListModel tableModel = new tgbListModel(obj,headers);
			TableSorter sorter = new TableSorter(tableModel);
			listTable = new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(listTable); 
			JScrollPane tableScroll = new JScrollPane(listTable);
					    tableScroll.repaint();

			tablePanel.setBackground(BUTTER);
			tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			// Auto-resize is off, so setColumnWidth's widths hold and a wide table scrolls
			// sideways.
			listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			JPanel FooterPanel = new JPanel();
			setColumnWidth();

			tablePanel.add(tableScroll, BorderLayout.CENTER);
			tablePanel.add(FooterPanel, BorderLayout.SOUTH);

			// revalidate lays out the new scroll pane, and the repaints show it.
			tablePanel.repaint();
			tablePanel.revalidate();
			repaint();

			setVisible(true);
			// The single row set read through stmt is closed once the table is built.
			rs.close();
		}
		catch(SQLException ex)
		{
			System.out.println("Error Processing Result Set To Table"+ex);
		}
	}
	//**********************************************************
	//				SETS WIDTH OF COLUMNS
	//**********************************************************
	public void setColumnWidth()
	{
		// The arrays have twelve entries, but only indices 0 to 9 are used, one per header.
		// Assigned and Date Due (1-2) get a butter background; Earned, Possible, Bonus and Grade
		// (5-8) get MAIN_4.
		int[] minArray = { 150,70,70,100,60,60,60,60,60,90,60,60};
		int[] maxArray = { 300,90,90,200,90,90,90,90,90,120,90,90};
		int[] prefArray= {150,70,70,100,60,60,60,60,60,90,60,60};

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();

		for (int j=0; j<=9; j++)
		{
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
			// With boolean operands, & gives the same result as &&, so both column ranges are
			// selected as intended.
			if(j > 0 & j < 3)
			{
				renderer.setBackground(BUTTER);
				column.setCellRenderer(renderer);			
			}
			if(j > 4 & j <= 8)
			{
				renderer2.setBackground(MAIN_4);
				column.setCellRenderer(renderer2);			
			}
		}
	}
	/********************************************************         
	           LOAD DROP DOWN COMBOBOX FOR SCHOOL YEAR SELECTION               
	     ********************************************************/
	private PAMSComboBox getYears()
	{
		// Builds school-year codes of the form "YYNN" starting 12 years before the current one,
		// wrapping through 100. Example: "2526" starts at 13, produces "1314" to "2728", and the
		// reversed box keeps "2728" down to "1415" with "2526" selected. For "0506", 5 becomes 105
		// - 12 = 93, and the codes run "9394", "9900", "0001" up to "0708".
		PAMSComboBox tempBox = new PAMSComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();
		schoolYear = getCurrYear.getDate();   // set default school year to current
		int lastyr = Integer.parseInt(schoolYear.substring(0,2));
		if ( lastyr < 12 ) {
		    lastyr = lastyr + 100; }
		lastyr = lastyr - 12;
		// Fifteen codes are made, each a two-digit year followed by the next year, and single
		// digits are padded with a leading zero.
		for( int i = 0; i < 15; i++ ) {	// allow lookup of 15 years
		    if ( lastyr >= 100 ) {
			      lastyr = lastyr - 100; }
		    String stuyear = Integer.toString(lastyr);
		    int yearLen = stuyear.length();
		    for ( int j = yearLen; j < 2; j++ ) {
			      stuyear = "0" + stuyear; }
		    int nextyr = lastyr + 1;

		    if ( nextyr >= 100 ) {
			      nextyr = nextyr - 100; }
		    String stunyear = Integer.toString(nextyr);
		    yearLen = stunyear.length();
		    for ( int j = yearLen; j < 2; j++ ) {
			      stunyear = "0" + stunyear; }
		    stuyear = stuyear + stunyear;
		    tempBox.addItem(stuyear); 
		    ++lastyr; }		// end for loop
	    // reverse combobox order          
		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		--num;
		// The loop stops at index 1, so the oldest code is dropped and fourteen remain, newest
		// first.
		for( int i = num; i > 0; i-- ) {
		    tempBox.setSelectedIndex(i);
		    tempBox2.addItem(tempBox.getSelectedItem()); }  
		tempBox2.setSelectedItem(schoolYear);
		return tempBox2;
	  } // end getYears() method	

	/********************************************************         
	               LOAD DROP DOWN COMBOBOX FOR MARKING PERIOD SELECTION               
	********************************************************/	
	private JComboBox getMarkingPeriods()
	{
		// Needs setupYearC and schoolNumber to be set already. For each period row, the name and
		// then the id are appended to mpVector and the name is added to the combo, so combo index
		// i pairs with mpVector entries 2i and 2i+1.
		JComboBox tempBox = new JComboBox();
		
		mpVector = new Vector(1,1);
		
		schoolYear = setupYearC.getSelectedItem().toString();
		
		String mpSql = "SELECT marking_period.id, marking_period.name FROM MARKING_PERIOD WHERE " +
		               "marking_period.id = marking_period_catalog.marking_period_id AND " +
		               "marking_period_catalog.year_id = year.id and year.name = '"+quoteSql(schoolYear)+"' " +
		               "AND marking_period_catalog.school_id = school.id AND school.number = '"+quoteSql(schoolNumber)+"' " +
		               "ORDER BY marking_period.id";
		
		try
		{
			ResultSet mpRs = null;
			mpRs = stmt.executeQuery(mpSql);
			while (mpRs.next())
			{
				// Column 2 is the name and column 1 the id, so the name goes first in each pair.
				mpVector.add(mpRs.getString(2));
				mpVector.add(mpRs.getString(1));
				tempBox.addItem(mpRs.getString(2));
			}
			mpRs.close();
		}
		catch(SQLException e)
		{
			System.out.println(e+mpSql);
		}
		
		return tempBox;
	} // end getMarkingPeriods() method
	
	/***********************************
	 * getSelectedMarkingPeriod()
	 * mpVector would hold marking periods ids and names, mpVector would look something like
	 * 				mpVector[0] = Marking Period Name
	 * 				mpVector[1] = Marking Period Id
	 * 				mpVector[2] = Marking Period Name
	 * 				mpVector[3] = Marking Period Id
	 *  for every row in the database. This method parses through that array to find the marking period id
	 *  for the given marking period name.
	 * @return String -- Marking Period Id
	 */
	private String getSelectedMarkingPeriod()
	{
		// Example: the third period (index 2) reads mpVector element 5, its id. With nothing
		// selected, the index is -1, which gives -1, and elementAt throws.
		int index = markingPeriodC.getSelectedIndex();
		index = (index*2)+1;
		String periodId = (mpVector.elementAt(index).toString()).trim();
		return periodId;
	}	
	/************************************* 
	method: isEmptyOrNull
	@param String value 
	@return boolean if null 
	**************************************/
	public static boolean isEmptyOrNull(String value)
	{
		// Returns false only when nullCheck accepts the value, so "  Course " gives false while
		// null, blanks, "null" and two double quotes give true. The second check sees the same
		// trimmed text and repeats the first result.
		String s = value;
		if(nullCheck(s))
		{
			s = s.trim(); 
			if(nullCheck(s))
				return false;
			else
				return true;
		}
		return true; 
	}
	/*************************** 
	method: nullCheck 
	@param String value 
	@return boolean if null 
	**************************/ 
	public static  boolean nullCheck(String value)
	{
		// Trims the parameter copy inside the condition, then accepts it only if it is not null,
		// not empty, not the text "null" and not a pair of double quotes.
		if(value != null && !("".equals(value = value.trim())) && (!value.equals("null")) && (!value.equals("\"\"")) && (!value.equals(null)))
	        return true;
	    else
	        return false;	
	}
	/*************************** 
	method: quoteSql 
	@param String value 
	@return String value with single quotes doubled for use inside an SQL string literal 
	**************************/ 
	private static String quoteSql(String value)
	{
		// Example: "it's" becomes "it''s". A null stays null, and string concatenation then writes
		// it into the query as the word null.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * The Master passed in; it goes on to stFindBox.
	 */
	private Master master = null;
	private miscDoTerms showTerms;
	
	// Desktop background colors for buttons, boxes and labels 								
	private Color MAIN_1 = new Color(102,153,153);
	/**
	 * MAIN_1 colours the setup dialog, MAIN_4 the Earned-to-Grade columns, and BUTTER the south
	 * panel, the date columns and the table panel.
	 */
	private Color MAIN_2 = new Color(116,171,171); 
	private Color MAIN_3 = new Color(118,184,184);
	private Color MAIN_4 = new Color(230,255,232);
	private Color BLACK  = new Color(0,0,0);
	
	private Color BUTTER = new Color(250,251,206);
	
	private JButton setupB; private JButton quitB;
	private JButton printB; private JButton termsB;
	private JButton find1B;
	private JButton okayB; private JButton quitSetupB;
	private JComboBox markingPeriodC;
	private JPanel northPanel;
	private JPanel southPanel;	
	
	/**
	 * Static, so every window of this class shares one statement, and a new window replaces it.
	 */
	private static Statement stmt = null;
	
	/**
	 * Shared cursor for most queries in this class. Any new query on stmt closes the one it held
	 * before.
	 */
	private static ResultSet rs = null;
	private static String url = null;
	private static String username = null;
	private static String password = null;
	
	private static Connection con = null;
	
	/**
	 * Holds the last query built. loadTable runs it, and Print passes it on, so its contents
	 * depend on which handler ran last.
	 */
	private static String COMMAND = null;
	private static String querystrSQL = null;
	
	/**
	 * schoolYear is overwritten from setupYearC by most handlers; schoolNumber and districtNumber
	 * come from sysfile or from security mode.
	 */
	private static String schoolYear = null;
	private static String schoolNumber = null;
	private static String districtNumber = null;
	private static String schoolName = null;
	
	private static Toolkit tk = Toolkit.getDefaultToolkit();
	private int screenHeight;
	private int screenWidth = 0;
	
	/**
	 * Alternating marking-period name and id, rebuilt by getMarkingPeriods and read by
	 * getSelectedMarkingPeriod.
	 */
	private static Vector mpVector;
	
	// TABLE scroll pane ... rows ... headers
	private JPanel tablePanel = null;
	private JScrollPane tableScroll = null;
	private JTable listTable;
	private TableColumn column;	
	/**
	 * Row vectors of strings that loadTable fills, one per grade row.
	 */
	private Vector rows = new Vector(1,1);
	private Vector headers = new Vector(1,1);
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Ten titles. Their count sets how many result columns loadTable reads and how many columns
	 * setColumnWidth sizes.
	 */
	public String listTableHeaders = "Course,Assigned,Date Due,Assignment,Category,Earned,Possible,Bonus,Grade,Teacher"; 
	public String listTableHeaders2 = "TEACHER,COURSE,CP,ROOM";
	/**
	 * Set by the student lookups and read when a report is printed; homeroom becomes "Not
	 * Assigned" when the column is null.
	 */
	public String PRINTNAME = "";
	public String homeroom = "";
	
	// COMBO Selection boxes definitions
	private JComboBox schFromC; private JComboBox schToC;
	private JComboBox gradeFromC; private JComboBox gradeToC;
	private JComboBox genderC;
	private PAMSComboBox tmpCombo;
	private PAMSComboBox ethnicC;
	private PAMSComboBox teaFromC; private PAMSComboBox teaToC;
	private PAMSComboBox raceC; private PAMSComboBox setupYearC;
	private JComboBox orderC;	
	
	// setupwindow, dialog pane and setup open boolean
	private JDialog setupFrame = new JDialog(this);
	private Container dConPane = setupFrame.getContentPane();
	/**
	 * Toggle that setsetupFrame flips between building the dialog and disposing it.
	 */
	private boolean setupOpen = false;
	/**
	 * Set when the sponsor row is missing or unreadable; it switches the grade combos to the full
	 * fixed list.
	 */
	private boolean gotError = false;
	/**
	 * Record number of the student picked through Find 1; 0 before any pick.
	 */
	private int currec = 0;
		
	// GRADE LEVEL Information
	private String preK; private String preKse;private String preKinf;	
	private String gr0; private String gr1; private String gr2;
	private String gr3; private String gr4; private String gr5 = "";
	private String gr6;	private String gr7; private String gr8;
	private String gr9; private String gr10; private String gr11;
	private String gr12 = "";
	
	// Teacher Selection pane ... labels ...scroll pane
	private JLabel TeaFromL;
	private JLabel TeaToL;	
	private JScrollPane teaScroll  = null;
	private JTable teaTable; 
	private JTextField gpText;
	private JDialog jd = null;
	/**
	 * Filled from the selected teaTable row together with the grading-period text.
	 */
	private String Teacher = "";
	private String Course  = "";
	private String GP = "";
	private String CP = "";
	private String Room = "";
	private Vector headers2 = new Vector(1,1);
	/**
	 * Set in security mode; the constructor then uses the secadd school and district.
	 */
	private boolean hasKP = false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * "RW" outside security mode; in security mode it comes from secadd, and "NA" blocks the
	 * window.
	 */
	private String Permit = "RW";
}
