/*
 * Swing window that counts, per school, the discipline incidents with a chosen set of "hot"
 * incident codes on each of the seven days ending at an as-of date. It also shows an "Other" count
 * running from August 1 of the school year up to the day before that window. The constructor
 * checks access, then main() builds the frame and a setup dialog whose checkbox table of incident
 * codes is restored from saved preferences. Pressing Okay saves the checks and calls runQuery,
 * which runs parameterized SQL, folds the grouped rows school by school into ten-cell rows and
 * swaps in a new sortable table. Clicking a cell opens showCellClick, which lists the single
 * referrals behind that count.
 */
package pams.disc;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sped.sePrintSPED;

public class diHotList extends javax.swing.JFrame 
{
	String sVersion = "11.19.08 KPS";
	private DataLink dlink = null;
	private String username = "NOLOGIN";
	private miscPreferences mp = null;
	boolean enteredGetADate = false;
	boolean hasKP = false;
	/**
	 * School and district used to filter every query and to scope preferences; they are filled
	 * from secadd only when the master's pk flag is "Y", otherwise they stay empty and username
	 * stays "NOLOGIN".
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	String currDateS = "";
	String querystrSQL;
	String schoolName = "";
	/**
	 * Filled from Master in getSysfile; schoolNumber and schoolName only feed the window title,
	 * while the queries use the fields ending in S above.
	 */
	String schoolNumber = "";
	String schoolYear = "";
	String schoolDistrict = "";
	/**
	 * Comma-separated header text that createTableHeaders splits into headers; runQuery rewrites
	 * it to the ten-column layout before rebuilding the table.
	 */
	String listTableHeaders = "Sch#, School Name";
	String sProfile = "";
	private int screenHeight;
	private int screenWidth = 0;
	discUtil du;
	private Color panelColor = diColor.cPanelTeal;   
	private Color labelColor = diColor.cLightYellow; 
	private Color popupColor = diColor.cLightYellow;
	private JDialog processDialog = null;
	/**
	 * The setup dialog is owned by this frame, and dConPane is taken from it at construction so
	 * setsetupFrame can fill it later.
	 */
	private JDialog setupFrame = new JDialog(this);
	private JDialog errorFrame = new JDialog();
	private JPanel titlePanel, southPanel, tablePanel = null;
	private JPanel  buttonPanel = new JPanel(new GridLayout(1,7,10,10));
	private Container dConPane = setupFrame.getContentPane();
	private DavTimer davTimer;
	GetADate newDate;
	private JButton setupB, quitB, helpB, termsB, printB;
	private PAMSButton okayB, quitSetupB;
	private JProgressBar pbar = null;
	private JScrollPane tableScroll = null,codeScroll = null;
	private JTable codeTable, listTable = null;
	private Master master = null;
	private miscDateTextField asOfDateT = new miscDateTextField();
	private miscTableHide tableModel = null;
	private miscDoTerms showTerms;
	private ResultSet rs;

	private Toolkit tk = Toolkit.getDefaultToolkit();
	/**
	 * headers and rows hold the result table's columns and row vectors; hotCodes keeps the codes
	 * checked at the last run so showCellClick can bind the same values its placeholder string
	 * expects.
	 */
	private Vector headers = new Vector(1,1);
	private Vector rows = new Vector(1,1);
	private Vector hotCodes = new Vector(1,1);
	
	public diHotList()
	{
		return;
	}
	
	public diHotList(Master m)
	{
		this.master = m;
		dlink = new DataLink(m);
		
		du = new discUtil(m);
		du.loadSecurity("Discipline","Discipline Hot List");
		// The pk flag is compared ignoring case; only "Y" turns on the secadd lookup of
		// permission, school, district and login.
		if(m.pk.equalsIgnoreCase("Y")) {hasKP = true;}
		if(hasKP)
		{
			secadd thisAdd = new secadd(m,"Discipline","diHotList");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			this.username = thisAdd.login;
			// A pass type of "NA" shows a denial window and returns before the window listener,
			// preferences and UI are built, so the main frame is never shown.
			if ( Permit.equals("NA") )
			{
				final JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
				tempCon.setBackground(diColor.cMedRed);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new DiHotListMessWindowListener(this));
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}

		}
		addWindowListener(new DiHotListWindowListener(this));

		// Preferences are scoped by district, school and login; loadLastRan and saveSetup read and
		// write them under the "diHotList" group.
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, this.username, Master.getConnection());
		
		main();
	}


	/**
	 * Order matters: getSysfile fills the school number used by setProgramTitle, setCodePanel must
	 * run before setsetupFrame because the setup dialog adds codeScroll, and loadLastRan needs
	 * codeTable to exist before it restores the checks.
	 */
	private void main()
	{
		getSysfile();
	   	setScreenSize();
	   	setProgramTitle();
	   	setBackground(panelColor);
	   	setTitlePanel();
	   	setTablePanel();
	   	setButtonPanel();
		setConPane();
		setVisible(true);
		setCodePanel();
		setsetupFrame();
		loadLastRan();
		setupFrame.setBounds(390, 75,340,260);
		setupFrame.show();
		setupFrame.toFront();
	}


	private void setScreenSize()
	{
		// The frame is made 25 pixels shorter than the height discUtil reports, at full reported
		// width.
		this.screenHeight = discUtil.getHeight() - 25;
		this.screenWidth = discUtil.getWidth();
		this.setSize(this.screenWidth, this.screenHeight);
	}


	private void setProgramTitle()
	{
		this.setTitle("Discipline Hot List                           "+
			"Site:"+schoolNumber+
			" "+schoolName+
			"             diHotList "+Version());
	}

	private void setTitlePanel()
	{
		titlePanel = new JPanel(new BorderLayout());
		JLabel titleLabelL = new JLabel();
		titleLabelL.setForeground(labelColor);

		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());

	   	titleLabelL.setText("JCampus - Discipline Hot List");
	   	titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
   		tradeMarkPanel.add(titleLabelL);
	    
	    // Build the date and time panel
		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground(labelColor);

		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground(labelColor);
		davTimer = new DavTimer(DateLabelL,TimeLabelL);
		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(panelColor);
		tradeMarkPanel.setBackground(panelColor);
		titlePanel.setBackground(panelColor);
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(tradeMarkPanel,BorderLayout.CENTER);
		titlePanel.add(dateTimePanel,BorderLayout.EAST);
		davTimer.start();
	}


	private void setTablePanel()
	{
		// The panel is created once and reused; runQuery later empties it and adds the new table.
		if ( tablePanel == null )
		{
	    	tablePanel = new JPanel(new BorderLayout());
	    }

		tablePanel.setBackground(panelColor);
		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		createTableHeaders();

		int numCols = headers.size();
		// Before any query the table shows one row of empty strings, one per header, so the two
		// starting columns appear with no data.
		Vector dummyv = new Vector(1,1);
		for(int ii=0;ii<numCols;ii++)
		{
			dummyv.addElement("");
		}

		Vector temprows = new Vector(1,1);
		temprows.addElement(dummyv);

		tableModel = new miscTableHide(temprows,headers);
		
		TableSorter sorter = new TableSorter(tableModel);
		listTable = new JTable(sorter);

		sorter.addMouseListenerToHeaderInTable(listTable);

		tableScroll = new JScrollPane(listTable);
		// setColumnWidth walks headers.size() columns, so with the two starting headers it applies
		// only the first two entries of its width arrays.
		setColumnWidth();
	    tableScroll.setBackground(panelColor);
	    tablePanel.add(tableScroll,BorderLayout.CENTER);

	}

	private void createTableHeaders()
	{
		// Rebuilt from listTableHeaders on each call, so callers must set listTableHeaders first.
		headers = new Vector(1,1);
		String[] sTemp = listTableHeaders.split(",");
		for (int i=0;i<sTemp.length;i++)
		{
			headers.addElement(du.noNull(sTemp[i]));
		}
		System.out.println("headers: " + headers);
	}



	private void setButtonPanel()
	{
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0,50));

		// Adds two spacing panels around the buttonPanel
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		// The grid is one row of seven cells: an empty label, the five buttons and another empty
		// label to pad both ends.
		buttonPanel.setPreferredSize(new Dimension(0,45));

	    space1Panel.setBackground(popupColor);
	    buttonPanel.setBackground(popupColor);
	    space2Panel.setBackground(popupColor);

	    southPanel.add(space1Panel,BorderLayout.NORTH);
	    southPanel.add(space2Panel,BorderLayout.SOUTH);
	    southPanel.add(buttonPanel,BorderLayout.CENTER);

	    // Create and adds the buttons panel
		printB = new stButton("Print");
		printB.setMnemonic(KeyEvent.VK_P);
		setupB = new stButton("Setup");
		setupB.setMnemonic(KeyEvent.VK_S);
		quitB = new stButton("Quit");
		quitB.setMnemonic(KeyEvent.VK_Q);
		helpB = new stButton("Help");
		helpB.setMnemonic(KeyEvent.VK_H);
		termsB = new stButton("Terms of Use");
		termsB.setMnemonic(KeyEvent.VK_T);

		printB.setBorder(new BevelBorder(BevelBorder.RAISED));
		setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		termsB.setBorder(new BevelBorder(BevelBorder.RAISED));


		helpB.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e)
			{
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpdiHotList");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

		termsB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent ev)
			{
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				showTerms = new miscDoTerms();
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

		printB.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent ev)
			{
				// Prints the rows currently selected in the result table, with the as-of date text
				// as the subtitle.
				int[] rowPrint = listTable.getSelectedRows();
				new sePrintSPED(listTable, rowPrint,false,"Discipline Hot Incident Report","As of " + asOfDateT.getText(),master.getSchoolName(),"diHotList","","");
	  		}
	  	});

		setupB.addActionListener( new java.awt.event.ActionListener()
       	{
       		public void actionPerformed(java.awt.event.ActionEvent ev)
       		{
				// Shows the same setup dialog again; the date and checkboxes keep the values from
				// the last run.
				setupFrame.show();
			}
		});

		quitB.addActionListener(new java.awt.event.ActionListener()
	    {
	    	public void actionPerformed(java.awt.event.ActionEvent ev)
	      	{
				dispose();
	      	}
	    });

	    buttonPanel.add(new JLabel());
		buttonPanel.add(setupB);
		buttonPanel.add(printB);
		buttonPanel.add(helpB);
		buttonPanel.add(termsB);
		buttonPanel.add(quitB);
		buttonPanel.add(new JLabel());
	}


	private void setConPane()
	{
			Container conPane = null;
	    	conPane  = getContentPane();
			conPane.setLayout(new BorderLayout());
			conPane.setBackground(panelColor);

			conPane.add(titlePanel, BorderLayout.NORTH);
			conPane.add(tablePanel, BorderLayout.CENTER);
			conPane.add(southPanel, BorderLayout.SOUTH);
	}


	private void setsetupFrame()
	{

		setupFrame.setTitle("Discipline Hot List Setup Options");
		setupFrame.setResizable(true);
		dConPane.setLayout(new BorderLayout());
		dConPane.setBackground(panelColor);

		JPanel asOfP = new JPanel();
		asOfP.setLayout(new FlowLayout());
		asOfP.setBackground(panelColor);
		dConPane.add(asOfP,BorderLayout.NORTH);

		JLabel asOfLabelL = new JLabel("As Of Date");
		asOfLabelL.setForeground(labelColor);
		asOfLabelL.setHorizontalAlignment(JTextField.RIGHT);

		asOfDateT.setPreferredSize(new java.awt.Dimension(100,22));
		asOfDateT.setToolTipText("Select the report as of date");

		// Set the as of date to today's date
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		// The as-of field defaults to today, formatted MM/dd/yyyy in the default time zone, the
		// same pattern runQuery parses.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());

		currDateS = (sdf.format(cal.getTime()));

		currDateS = currDateS.trim();

		try
		{
			asOfDateT.setText(currDateS);
		}
		catch(Exception setAsOfDateEx)
		{
			System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
			System.out.println("unable to set as of date text field with today's date");
		}

		asOfP.add(asOfLabelL,null);
		asOfP.add(asOfDateT,null);

		// codeScroll must already exist, which is why main() calls setCodePanel first.
		dConPane.add(codeScroll,BorderLayout.CENTER);

		JPanel setupBP = new JPanel();
		setupBP.setLayout(new java.awt.GridLayout(1,4,10,10));
		setupBP.setBackground(panelColor);

		//Add button
		okayB = new PAMSButton("Okay");
		quitSetupB = new PAMSButton("Quit");

		setupBP.add(new JLabel());
		setupBP.add(okayB);
		setupBP.add(quitSetupB);
		setupBP.add(new JLabel());


		dConPane.add(setupBP, BorderLayout.SOUTH);

		okayB.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent ev )
			{
				// saveSetup stores the checks before the dialog closes; runQuery then reads
				// codeTable and asOfDateT, which keep their values after dispose.
				saveSetup();
				setupFrame.dispose();
				runQuery();
			}
		});


		// Quit Button
		quitSetupB.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent ev )
            {
                setupFrame.dispose();
            }
        });
	}

	private void setCodePanel()
	{
		
		//Get incident code reference information
		manualReader manualLoader = new manualReader();
		//Make incident *checkable* table 
		Vector codeRow = new Vector(1,1);
		Vector codeCol = new Vector(1,1);
		//Make incident table
		Vector columns = new Vector( Arrays.asList( new String[] 
		{ 
				"Hot","#", "Description"
		} ) ); 
		
		String tmp = null;
		// Each usable entry must contain '#' after its first character; the text two characters
		// past '#' becomes the code in the "#" column and the text before '#' the description. For
		// example "Fighting # 12" has '#' at 9, giving code "12" and description "Fighting". Blank
		// or null entries and entries starting with '#' are skipped.
		Object[] tmpArray = manualLoader.getArray("incident_code",true);
		// parse manual codes
		for (int i=0; i < tmpArray.length; i++)
		{
			tmp = (String)tmpArray[i];
			tmp = (tmp!=null)?tmp.trim():"";
			if (!tmp.equals("") && tmp.indexOf('#') > 0 )
			{
				codeCol = new Vector(1,1);
				int pos = tmp.indexOf('#');
				// Every code starts unchecked; loadLastRan sets the saved checks afterward.
				codeCol.add(new Boolean(false));		// first col. boolean
				codeCol.add(tmp.substring(pos+2).trim());
				codeCol.add(tmp.substring(0,pos).trim());
				codeRow.add(codeCol);
			}
		}
		
		
    	miscTableHide codeTableModel = new miscTableHide(codeRow, columns);
    	// Allows the Hot checkbox column to be toggled.
    	codeTableModel.setCellEdit(true);
    	codeTable = new JTable(codeTableModel);

    	codeScroll = new JScrollPane(codeTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	    codeTable.setPreferredScrollableViewportSize(new Dimension(100, 200));
	    
		TableColumn column = null;
		// Column widths are fixed at 25, 25 and 265 pixels by setting min, max and preferred to
		// the same value.
		int[] sizeArray = {25,25,265};
		for (int j = 0; j < sizeArray.length; j++)
		{
			column = codeTable.getColumnModel().getColumn(j);
			column.setMinWidth(sizeArray[j]);
			column.setMaxWidth(sizeArray[j]);
			column.setPreferredWidth(sizeArray[j]);
		}
		
	}

	private void loadLastRan()
	{
		ResultSet pref = null;
		try 
		{
			String parameter = "";
			String value = "";
			// Each saved parameter is "hotListCode" followed by a row index, so "hotListCode3"
			// with "true" checks row 3 and any other value unchecks it. Keys are row positions
			// rather than codes, so the checks follow the order of the manual list. Any failure,
			// such as a non-numeric suffix or an index past the table, ends the restore silently.
			pref = mp.getAllPreference("diHotList");
			if ( pref !=null && pref.first() )
			{
				do
				{
					parameter = pref.getString("woparameter");
					// The literal text "null" and blank values are both treated as empty.
					if(parameter.equals("null")||parameter.trim().equals("")) {parameter = "";}else{parameter = parameter.trim();}
					
					value = pref.getString("wovalue");
					if(value.equals("null")||value.trim().equals("")) {value = "";}else{value = value.trim();}
					if (value.trim().equals("true"))
					{
						codeTable.setValueAt(new Boolean(true),
								Integer.parseInt(parameter.replaceAll("hotListCode", "")),
								0);
					}
					else
					{
						codeTable.setValueAt(new Boolean(false),
								Integer.parseInt(parameter.replaceAll("hotListCode", "")),
								0);
					}
				}while(pref.next());
			}
			pref.close();
			pref = null;
		}
		catch(Exception e){}
		finally 
		{
			try
			{
				if (pref!=null)
				{
					pref.close();
					pref=null;					
				}
			}
			catch(Exception e)
			{
				//do nothing
			}
		}
	}


	private void saveSetup()
	{
		try
		{
			// Writes one preference per code row, keyed "hotListCode" plus the row index, with
			// "true" or "false" from the checkbox Boolean; this is the format loadLastRan reads
			// back.
			for (int xx=0;xx<codeTable.getRowCount();xx++)
			{
				mp.setPreference("diHotList","hotListCode"+xx,codeTable.getValueAt(xx, 0).toString());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}



	private void getSysfile()
	{
		try
		{
			GetCurrYear getCurYear = new GetCurrYear();
			// schoolYear comes from GetCurrYear; runQuery binds it against spyear and uses its
			// first two characters to build the August 1 start date.
			schoolYear = getCurYear.getDate();
			schoolNumber = master.getSchool();
			schoolDistrict = master.getDistrict();
		}
		catch ( Exception e )
		{
			System.out.println("getSysfile: Error creating statement.");
		}
	}


	private void runQuery()
	{
		// Must run first, since it creates the pbar that the row loop advances.
		showProcessingMsg();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		String actString = "";
		
		// Find date one week ago
		Calendar cal = Calendar.getInstance();

		// Getting a date from the as of date text field
		try
		{
			// If the as-of text fails to parse, the exception is ignored and the calendar stays at
			// the current time.
			cal.setTime(sdf.parse(asOfDateT.getText()));
		}
		catch(Exception e){}

		String asOfS = sdf.format(cal.getTime());
		Vector codeList = new Vector(1,1);

		// Decrease the date object by one week
		cal.add(Calendar.DAY_OF_MONTH, -7);
		Date lastDay = cal.getTime();
		

		// Adds one "?" per checked code, so three checked codes give "(?,?,?)" with codeList
		// holding those codes in row order; with none checked actString stays empty and no code
		// filter is added.
		for (int xx=0;xx<codeTable.getRowCount();xx++)
		{
			if (codeTable.getValueAt(xx, 0).toString().equals("true"))
			{
				codeList.addElement(codeTable.getValueAt(xx, 1).toString());
				if (actString.equals(""))
				{
					actString = "(?";
				}
				else
				{
					actString = actString+",?";
				}
			}
		}

		if(actString.length()>0)
		{
			actString = actString + ")"; //close the code list
		}

		// Bind order is district, year, the optional school, then the codes four times;
		// addCodeParams appends the codes after the school so positions line up with the
		// placeholders.
		Vector params = new Vector(1,1);
		querystrSQL = "SELECT dischool,spname,dirdate,count(dirdate) ";
		querystrSQL = querystrSQL + "FROM discipline,sponsor ";
		querystrSQL = querystrSQL + "WHERE dischool = spschool and didistrict = ? and spdistrict = didistrict ";
		params.addElement(schoolDistrictS);
		querystrSQL = querystrSQL + "AND spyear = ? ";
		params.addElement(schoolYear);

		querystrSQL = querystrSQL + "AND dirdate <= '" + asOfS + "' ";
		querystrSQL = querystrSQL + "AND dirdate > '" + sdf.format(cal.getTime()) + "' ";

		// Unless the school equals "700" by du.isStringEq or is blank, results are limited to that
		// school; otherwise every school in the district is returned.
		if (!du.isStringEq("700",schoolNumberS,true))
		{
			if(!schoolNumberS.trim().equals(""))
			{ 
				querystrSQL = querystrSQL + "AND dischool = ? ";
				params.addElement(schoolNumberS);
			}
		}		

		if (actString.length()>1)
		{
			querystrSQL = querystrSQL +
				"AND (diicode1 IN " + actString + " " +
				"OR diicode2 IN " + actString + " " +
				"OR diicode3 IN " + actString + " " +
				"OR diicode4 IN " + actString + ") ";
		}		
		querystrSQL = querystrSQL + "GROUP BY dischool,spname,dirdate ";
		// Sorting by school and then date descending lets the loop below fill day cells from the
		// as-of date backward.
		querystrSQL = querystrSQL + "ORDER BY dischool,spname,dirdate DESC ";

		try
		{
			System.out.println("***querystrSQL = " + querystrSQL);
			if (actString.length()>1)
			{
				addCodeParams(params, codeList);
			}
			rs = runPrepared(querystrSQL, params);

		}
		catch(SQLException e)
		{
			System.out.println("SQL Exception: "+e);
		}

		try
		{
			// Each row is school, name, seven day cells for as-of minus 0 through 6, then Other:
			// ten cells, matching the ten-entry width arrays in setColumnWidth.
			Vector data = new Vector(1,1);
			rows = new Vector(1,1);
			String prevSchool = null;
			// dayNum is the day-cell index last written for the current school; it starts at -1 so
			// the first row's increment gives 0.
			int dayNum = -1;
			// last() then getRow() gives the row count for the progress bar maximum; this needs
			// the scroll-insensitive result set from runPrepared.
			rs.last();
			pbar.setMaximum(rs.getRow());
			if(rs.first())
			{
				prevSchool = trimData(rs.getString("dischool"));

				data.addElement(prevSchool);
				data.addElement(trimData(rs.getString("spname")));

				// The first row already supplied school and name, so the cursor is reset and the
				// loop reads every row, the first one included.
				rs.beforeFirst();
				while (rs.next())
				{
					pbar.setValue(pbar.getValue()+1);
					pbar.paint(pbar.getGraphics());
					pbar.setStringPainted(true);
					if(prevSchool.equals(trimData(rs.getString("dischool"))))
					{
						// Same school: move past the cell written for the previous date.
						dayNum++;
					}
					else
					{
						// School change: pad the remaining day cells, add the Other count, store
						// the row, then begin the next school at day cell 0.
						for (int ix = dayNum + 1;ix < 7; ix++)
						{
							data.addElement("");
						}

						Vector countParams = new Vector(1,1);
						countParams.addElement(prevSchool);
						countParams.addElement(schoolDistrictS);
						// Other counts incidents from August 1 of "20" plus the first two
						// characters of schoolYear through lastDay, the day before the seven-day
						// window; a schoolYear starting "08" gives 08/01/2008.
						querystrSQL =
							"SELECT count(*) FROM discipline " +
							"WHERE dischool = ? " +
							"and didistrict = ? " +
							"AND dirdate <= '" + sdf.format(lastDay) + "' " +
							"AND dirdate >= '08/01/20"+schoolYear.substring(0,2)+"' ";

						if (actString.length()>1)
						{
							querystrSQL = querystrSQL +
								"AND (diicode1 IN " + actString + " " +
								"OR diicode2 IN " + actString + " " +
								"OR diicode3 IN " + actString + " " +
								"OR diicode4 IN " + actString + ") ";
						}

						System.out.println("QS: " + querystrSQL);

						ResultSet tmpSchRS = null;
						try
						{
							if (actString.length()>1)
							{
								addCodeParams(countParams, codeList);
							}
							tmpSchRS = runPrepared(querystrSQL, countParams);
						}
						catch(Exception tmpSRSe) {}

						// When the count query fails or returns no row, the row gets no Other
						// cell.
						if((tmpSchRS!=null)&&(tmpSchRS.first()))
						{
							data.addElement(trimData(tmpSchRS.getString("count")));
						}
						if(tmpSchRS!=null) {tmpSchRS.getStatement().close();}

						rows.addElement(data);
						data = new Vector(1,1);
						prevSchool = trimData(rs.getString("dischool"));

						data.addElement(prevSchool);
						data.addElement(trimData(rs.getString("spname")));

						dayNum = 0;
					}
					// Writes blanks from dayNum until the cell whose date equals this row's
					// dirdate, where the count goes. Trace with as-of 03/10 and rows 03/10 (2) and
					// 03/07 (1): the first writes 2 at cell 0; the second starts at 1, writes
					// blanks for 03/09 and 03/08, then 1 at 03/07, leaving dayNum 3, and the
					// closing pad fills cells 4 to 6.
					for (int ix = dayNum; ix < 7; ix++)
					{
						try
						{
							cal.setTime(sdf.parse(asOfDateT.getText()));
							cal.add(Calendar.DAY_OF_MONTH, -(ix));
							Calendar cal2 = Calendar.getInstance();

							cal2.setTime(rs.getDate("dirdate"));
							// Calendar.equals compares instant and calendar settings, so a day
							// matches only when both hold the same instant.
							if(cal.equals(cal2))
							{
								data.addElement(rs.getString("count"));
								break;
							}
							else
							{
								data.addElement("");
								dayNum++;
							}
						}
						catch(Exception e)
						{
							System.out.println("oops! " + e);
						}
					}
				}

				// Finishes the last school with the same steps as a school change; this runs only
				// when the result set had at least one row.
				for (int ix = dayNum + 1;ix < 7; ix++)
				{
					data.addElement("");
				}

				Vector countParams = new Vector(1,1);
				// Bind order here is district then school, matching this query's placeholder
				// order, the reverse of the count query inside the loop.
				countParams.addElement(schoolDistrictS);
				countParams.addElement(prevSchool);
				querystrSQL =
					"SELECT count(*) FROM discipline " +
					"WHERE didistrict = ? " +
					"and dischool = ? " +
					"AND dirdate <= '" + sdf.format(lastDay) + "' " +
					"AND dirdate >= '08/01/20"+schoolYear.substring(0,2)+"' ";

				if (actString.length()>1)
				{
					querystrSQL = querystrSQL +
						"AND (diicode1 IN " + actString + " " +
						"OR diicode2 IN " + actString + " " +
						"OR diicode3 IN " + actString + " " +
						"OR diicode4 IN " + actString + ") ";
				}

				System.out.println("QS: " + querystrSQL);

				ResultSet tmpSchRS = null;
				try
				{
					if (actString.length()>1)
					{
						addCodeParams(countParams, codeList);
					}
					tmpSchRS = runPrepared(querystrSQL, countParams);
				}
				catch(Exception tmpSRSe) {}

				if((tmpSchRS!=null)&&(tmpSchRS.first()))
				{
					data.addElement(trimData(tmpSchRS.getString("count")));
				}
				if(tmpSchRS!=null) {tmpSchRS.getStatement().close();}

				//Put the last school in the rows
				rows.addElement(data);
			}
			rs.getStatement().close();

			//Change the column header names

			listTableHeaders = "Sch#, School Name";
			// Headers become Sch#, School Name, the as-of date and the six days before it in
			// MM/dd/yyyy, then Other; the loop leaves cal at as-of minus six, which becomes
			// calDate.
			for (int ix = 0; ix < 7; ix++)
			{
				try
				{
					cal.setTime(sdf.parse(asOfDateT.getText()));
					cal.add(Calendar.DAY_OF_MONTH, -(ix));
					listTableHeaders = listTableHeaders + "," + sdf.format(cal.getTime());
				}
				catch(Exception e)
				{
					System.out.println("oops! " + e);
				}
			}
			listTableHeaders = listTableHeaders + ",Other";
			createTableHeaders();

			// Create the table
			tablePanel.removeAll();
			tableScroll.removeAll();
			System.out.println("rows: " + rows);
			tableModel = new miscTableHide(rows,headers);
			TableSorter sorter = new TableSorter(tableModel);

			listTable = new JTable(sorter);
			new ExcelAdapter(listTable);

			sorter.addMouseListenerToHeaderInTable(listTable);
			JScrollPane tableScroll = new JScrollPane(listTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			tableScroll.repaint();
			tablePanel.setBackground(panelColor);
			tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			listTable.setPreferredScrollableViewportSize(new Dimension(700,350));
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			setColumnWidth();
			tablePanel.add(tableScroll,BorderLayout.CENTER);
			
			// Final copies for the click listener; hotCodes is set so showCellClick binds the same
			// codes the placeholders in codeStr count.
			final String codeStr = actString;
			hotCodes = codeList;
			final String calDate = sdf.format(cal.getTime());
			
			listTable.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent me) 
				{
					// The school in column 0 and the clicked column's header, a date or "Other",
					// are passed to showCellClick; the selection is cleared so the next click
					// registers afresh.
					int row = listTable.getSelectedRow();
					int col = listTable.getSelectedColumn();
					String what = listTable.getValueAt(row,col).toString();
					
					listTable.getSelectionModel().clearSelection();
					
					System.out.println("Row: "+row+" Col: "+col);
					System.out.println("what: "+what+" school:"+listTable.getValueAt(row,0)+" col:"+listTable.getColumnName(col));
					
					showCellClick((String)listTable.getValueAt(row,0),
									listTable.getColumnName(col),
									calDate,
									codeStr);
				}
			});  			

			// The processing dialog is closed only on this success path.
			processDialog.dispose();
			tablePanel.repaint();
			tablePanel.revalidate();
			repaint();
			setVisible(true);
			
		}
		catch (Exception ex)
		{
			System.out.println("Error Processing Result Set " + ex);
			ex.printStackTrace();
		}
	}
	private String trimData(String tmpData)
	{
		// Delegates to discUtil.noNull for each value read from the result sets.
		return du.noNull(tmpData);
	}

	private ResultSet runPrepared(String sql, Vector params) throws SQLException
	{
		// Scroll-insensitive and read-only so callers can use first, last and beforeFirst; callers
		// close the statement through getStatement(). Each parameter is bound with setString at
		// index i+1, as JDBC indexes start at 1.
		PreparedStatement ps = Master.getConnection().prepareStatement(sql,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < params.size(); i++)
		{
			ps.setString(i + 1, (String)params.elementAt(i));
		}
		return ps.executeQuery();
	}

	private void addCodeParams(Vector params, Vector codes)
	{
		// Appends the code list four times, once for each IN list on diicode1 to diicode4, in SQL
		// order; codes [A, B] add A, B, A, B, A, B, A, B.
		for (int n = 0; n < 4; n++)
		{
			params.addAll(codes);
		}
	}

	private void showProcessingMsg()
	{
		// Builds a new non-modal dialog and progress bar on each run; the maximum of 500 is
		// replaced in runQuery by the row count. The dialog is centred on the frame, and the frame
		// is set to ignore close clicks.
		processDialog=new JDialog(this,"Processing...", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300,50);
		Dimension frmSize = this.getSize();
		processDialog.setLocation((frmSize.width - 300) / 2 ,(frmSize.height - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel,BorderLayout.CENTER);

		JPanel processPanel = new JPanel(new GridLayout(1,1));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		JLabel processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel.add(pbar);

		mainPanel.add(processPanel,BorderLayout.CENTER);
		processDialog.setResizable(false);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();

	}


	private void setColumnWidth()
	{
		TableColumn column = null;
		// Arrays are indexed by column and hold ten entries for the ten-column result table;
		// headers.size() decides how many are applied.
		int[] maxArray = {50,250,90,90,90,90,90,90,90,90};
		int[] prefArray = {45,220,75,75,75,75,75,75,75,75};
		int[] minArray = {45,150,60,60,60,60,60,60,60,60};

		for (int j=0;j<headers.size();j++)
		{
			column = listTable.getColumnModel().getColumn(j);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			// The school name column at index 1 is left-aligned; every other column is centred.
			if(j==1)
			{
				renderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
			}
			else
			{
				renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
			}
			column.setCellRenderer(renderer);

		}
	}



	private void showCellClick(String sNum, String dateS, String lastDay, String codes)
	{
		// lastDay is the calDate passed from runQuery, as-of minus six; codes is the placeholder
		// string and hotCodes supplies its values.
		final JDialog sccDialog = new JDialog(this,"Referrals for " + sNum.trim() + " on " + dateS.trim(), false);

		// Set the dialog box size
		sccDialog.setSize(new Dimension(480,300));

		Container sccCon = sccDialog.getContentPane();

		// Panels
		JPanel sccTableP = new JPanel();
		sccTableP.setBackground(panelColor);
		JPanel sccButP = new JPanel();
		sccButP.setBackground(panelColor);

		// Setting up the container for the dialog box
		sccCon.setLayout(new BorderLayout());
		sccCon.setBackground(panelColor);
		sccCon.add(sccTableP,BorderLayout.CENTER);
		sccCon.add(sccButP,BorderLayout.SOUTH);

		// Okay Button
		PAMSButton sccOkayB = new PAMSButton("      Okay      ");
		sccOkayB.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( java.awt.event.ActionEvent ev )
            {
                sccDialog.dispose();
            }
        });

		sccButP.add(sccOkayB,BorderLayout.SOUTH);
		// Print Button
		PAMSButton sccPrintB = new PAMSButton("      Print     ");
		sccButP.add(sccPrintB,BorderLayout.SOUTH);

		// Create the data model for the table
		Vector sccRow = new Vector(1,1);

		ResultSet sccRS = null;
			try
			{
				String sccQuery = 	"SELECT dilname, difname, " +
									"dimidname, direfno, " +
									"diicode1, diicode2, diicode3, " +
									"diicode4 " +
									"FROM discipline " +
									"WHERE didistrict = ? " +
									"and dischool = ? ";
				Vector sccParams = new Vector(1,1);
				sccParams.addElement(schoolDistrictS);
				sccParams.addElement(sNum.trim());

				if (codes.length()>1)
				{
					sccQuery = sccQuery +
						"AND (diicode1 IN " + codes + " " +
						"OR diicode2 IN " + codes + " " +
						"OR diicode3 IN " + codes + " " +
						"OR diicode4 IN " + codes + ") ";
				}

				// A date column lists incidents on that date; "Other" lists incidents before
				// lastDay and from August 1 of the school year.
				if(!dateS.trim().equals("Other"))
				{
					sccQuery = sccQuery +
									"AND dirdate = '" + dateS.trim() + "' ";
				}
				else
				{
					sccQuery = sccQuery +
									"AND dirdate < '" + lastDay + "' " +
									"AND dirdate >= '08-01-20"+schoolYear.substring(0,2)+"' ";
				}
				sccQuery = sccQuery + "ORDER BY dilname, difname, dimidname, direfno";

				// Codes are appended after district and school, matching the IN lists that follow
				// those placeholders.
				if (codes.length()>1)
				{
					addCodeParams(sccParams, hotCodes);
				}
				sccRS = runPrepared(sccQuery, sccParams);
				System.out.println("sccQuery: " + sccQuery);
				// The dialog is shown only when at least one referral matches; first() then
				// beforeFirst() lets the while loop start at the first row.
				if(sccRS.first())
				{
					sccRS.beforeFirst();
					while (sccRS.next())
					{
						Vector sccCol = new Vector(1,1);

						if(sccRS.getString("dilname")!=null)
							{sccCol.add(sccRS.getString("dilname"));}
						else{sccCol.add("");}
						if(sccRS.getString("difname")!=null)
							{sccCol.add(sccRS.getString("difname"));}
						else{sccCol.add("");}
						// Only the first character of a non-empty middle name is kept.
						if((sccRS.getString("dimidname")!=null)&&(sccRS.getString("dimidname").length()>0))
							{sccCol.add(sccRS.getString("dimidname").substring(0,1));}
						else{sccCol.add("");}
						if(sccRS.getString("direfno")!=null)
							{sccCol.add(sccRS.getString("direfno"));}
						else{sccCol.add("");}
						if(sccRS.getString("diicode1")!=null)
							{sccCol.add(sccRS.getString("diicode1"));}
						else{sccCol.add("");}
						if(sccRS.getString("diicode2")!=null)
							{sccCol.add(sccRS.getString("diicode2"));}
						else{sccCol.add("");}
						if(sccRS.getString("diicode3")!=null)
							{sccCol.add(sccRS.getString("diicode3"));}
						else{sccCol.add("");}
						if(sccRS.getString("diicode4")!=null)
							{sccCol.add(sccRS.getString("diicode4"));}
						else{sccCol.add("");}

						sccRow.add(sccCol);
					}
					Vector sccHeads = new Vector(Arrays.asList(new String[]
					{
						"Last Name", "First Name", "MI", "Ref#", "Inc 1", "Inc 2", "Inc 3", "Inc 4"
					}));
			    	miscTableHide sccTModel = new miscTableHide(sccRow, sccHeads);
			    	JTable sccTable = new JTable(sccTModel);
				    JScrollPane sccScroll = new JScrollPane(sccTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
					sccTableP.setBackground(panelColor);
				    sccTable.setPreferredScrollableViewportSize(new Dimension(460, 200));
				    sccTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

					new ExcelAdapter(sccTable);

					// Preferred widths for the eight columns; the three name columns are
					// left-aligned and the rest centred.
					int[] sizeArray = {120,100,40,40,40,40,40,40};
					for (int jj = 0; jj < 8; jj++)
					{
						TableColumn sccColTC = sccTable.getColumnModel().getColumn(jj);
						sccColTC.setPreferredWidth(sizeArray[jj]);

						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
						if(jj>2)
						{renderer.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);}
						else
						{renderer.setHorizontalAlignment(DefaultTableCellRenderer.LEFT);}
						sccColTC.setCellRenderer(renderer);
					}
					sccPrintB.addActionListener(new java.awt.event.ActionListener()
					{
						public void actionPerformed(java.awt.event.ActionEvent ev)
						{
							int[] rowPrint = sccTable.getSelectedRows();
							// Prints the selected referral rows, with the school and date in the
							// subtitle.
							new sePrintSPED(sccTable, rowPrint,false,"Discipline Hot Incident Report", "School " + sNum.trim() + " on " + dateS.trim(), master.getSchoolName(),"diHotList","","");
						}
					});
				    sccTableP.add(sccScroll,BorderLayout.CENTER);
				    sccDialog.repaint();
				    sccDialog.show();
				}
			}
			
			catch ( Exception sqlE )
			{
				System.out.println("showCellClick.Exception: " + sqlE);
				sqlE.printStackTrace();
			}
			finally
			{
				// Closing the statement also releases the referral result set.
				try { if (sccRS!=null) {sccRS.getStatement().close();} } catch (SQLException closeE) {}
			}


	}



	final void cleanup()
	{
		// Each dialog and the clock timer is checked for null; showTerms exists only after Terms
		// of Use has been pressed.
		if(setupFrame!=null) {setupFrame.dispose();}
		if(showTerms!=null) {showTerms.dispose();}
		if(errorFrame!=null) {errorFrame.dispose();}
		if(davTimer!=null) {davTimer.stoprun();}
	}


	public static java.lang.String Version ()
	{
		// Fixed text appended to the window title by setProgramTitle.
		return "09.04.08 KPS";
	}


}
