/*
 * Lists current special education records whose school site differs from the student's stu0001
 * master record, and lets the user send selected students through studentMasterCompare. The
 * constructor opens the database, loads proxy settings from sponsor, shows a placeholder table and
 * starts a thread that runs exSpedQuery. That scan walks the specialed rows in rsID. For each one
 * it calls exQuery2 to load the matching master rows into rs and checkForDifferences to compare
 * the two cursors, then rebuilds the table with one row per site mismatch. PROCESS first needs the
 * dates from doSetup; processAction and createNewRecord then send each checked row whose STATUS is
 * blank and write the outcome into that cell.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PamsColors;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscTableHide;
import pams.misc.seFrameLoader;
import pams.misc.showDialog;
import pams.misc.stButton;

public class seSchoolCompareTable extends JFrame
	{
	private seMisc spedMisc;
	/**
	 * Replaced by a fresh connection when exSpedQuery starts. exQuery2, getProxyInfo and
	 * miscTable2.assignToolTip prepare their statements on whatever connection this holds at call
	 * time.
	 */
	private Connection con;                             
	private DBConnection dbCon;
	/**
	 * Built over the constructor's connection and used only for the specialed scan query.
	 */
	DataLink dlink = null;
	/**
	 * Background thread that runs exSpedQuery. The window and progress-dialog closing handlers
	 * only clear this reference.
	 */
	private Thread startProgram;
	private java.awt.Toolkit tk = Toolkit.getDefaultToolkit();
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	
	private java.awt.Color aqua     = new java.awt.Color(204,255,255);
	private java.awt.Color lgtgreen = new java.awt.Color(204,255,204);
	private java.awt.Color lgtpink  = new java.awt.Color(255,204,204);
	private java.awt.Color lgtyellow= new java.awt.Color(250,251,206);
	private java.awt.Color peach = new java.awt.Color(255,204,153);
	private java.awt.Color white = new java.awt.Color(255,255,255);
	
	/**
	 * Log stream for compareSpedStu.txt, opened in exSpedQuery. checkForDifferences writes one
	 * line per compared student, and the stream is handed to every studentMasterCompare. It stays
	 * null if the file cannot be created.
	 */
	private PrintStream ps;
	/**
	 * Master rows for the student currently under test. exQuery2 fills it and leaves it on its
	 * last row, which exSpedQuery and checkForDifferences then read.
	 */
	private ResultSet rs;
	/**
	 * Scrollable cursor over the specialed rows. exSpedQuery advances it while exQuery2's helper
	 * checkForDifferences reads its current row, so those calls only make sense inside the scan
	 * loop.
	 */
	private ResultSet rsID;
	
	/**
	 * Single label reused by every progress dialog that createProgressBar builds.
	 */
	private JLabel processLabel = new JLabel();
	private JProgressBar jpbar;
	private JDialog processDialog;
	/**
	 * Decides what the next SELECT/UNSELECT press does: true clears every checkbox, false sets
	 * them all. It starts true because exSpedQuery adds rows already checked.
	 */
	private boolean selectAll =  true;
	/**
	 * Maps master ethnic codes to special education codes for checkForDifferences; a missing key
	 * comes back null and makeString turns it into an empty string.
	 */
	private Hashtable ethnicconvert = new Hashtable();
	private Hashtable homelangconvert = new Hashtable();
	/**
	 * Only "700" is assigned here, and exQuery2 adds its stschool filter only for a different
	 * value.
	 */
	private String schoolNumber = "700";
	/**
	 * districtNumber and year are overwritten by the constructor arguments. districtNumber
	 * prefixes three-digit site codes; year filters the sponsor and stu0001 lookups and is passed
	 * to studentMasterCompare.
	 */
	private String districtNumber = "043";
	private String year = "0506";
	private boolean noCurrYearMaster, noMaster;
	/**
	 * Proxy settings that getProxyInfo reads from sponsor and that each studentMasterCompare
	 * receives. They keep these defaults when no sponsor row is found or the lookup fails.
	 */
	private boolean proxyB = false;
	private String proxyhostS = "", proxyportS = "";
	/**
	 * Passed unchanged into every studentMasterCompare and echoed to the console at startup.
	 */
	private boolean usesertB = true;
	/**
	 * Gate for processing: doSetup clears it, and only its Ok handler with both dates filled in
	 * sets it again. The PROCESS handler returns early while it is false.
	 */
	private boolean runprog = true;
	/**
	 * Date fields owned by the frame and filled in doSetup, where a double-click runs showDate.
	 * Their raw text becomes the jurisdiction begin and termination dates passed to
	 * studentMasterCompare, and it persists between PROCESS presses.
	 */
	private JTextField jbeginT = new JTextField();
	private JTextField termT = new JTextField();

//--------------------------------------------------------	
	public seSchoolCompareTable(String school, String schYear, String district, boolean sertB)
		{
		// Only district, schYear and sertB are stored from the arguments. The order matters: the
		// connection and DataLink come first because getProxyInfo needs con, then the placeholder
		// table, so the frame is visible while the background scan runs.
		spedMisc = new seMisc();
		districtNumber = district;
		year = schYear;
		usesertB = sertB;
		System.out.println("\n\n\nUSING TEST: "+usesertB+"\n\n\n");
		this.setTitle("Update Student School Site    "+this.getVersion());
		this.addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent evt)       
				{
				// Clearing the reference does not interrupt a scan already running; dispose closes
				// the frame.
				startProgram = null;
				dispose();
				}
			});
		dbCon = new DBConnection();
		con = dbCon.openDB();
		dlink = new DataLink(con);
		
		getProxyInfo();
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(screenSize.width - 50, screenSize.height - 100);
		createEmptyTable();
		setVisible(true);
		// The wait cursor stays until exSpedQuery finishes its loop and resets it.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		startProgram = new Thread()
			{
			public void run()
				{
				exSpedQuery();
				}
			};
		// runprog is still true at this point because doSetup has not been called, so the scan
		// thread normally starts.
		if(runprog)
			startProgram.start();
		else
			{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			dispose();
			}
		}
	
	/**
	 * Shows a modal dialog for the new termination and jurisdiction begin dates and blocks the
	 * caller until it closes. runprog is cleared up front, so Cancel, the window close button, or
	 * anything other than Ok with both fields non-blank leaves it false.
	 */
	private void doSetup()
		{
		JDialog jd = new JDialog(this);
		runprog = false;
		jd.setLocation(311,253);
		Container jdcon = jd.getContentPane();
		jd.setSize(334,166);
		jdcon.setBackground(PamsColors.gold);
		jdcon.setLayout(new GridLayout(4,1));
		
		JPanel jp1 = new JPanel(new GridLayout(1,2));
		JPanel jp2 = new JPanel(new GridLayout(1,2));
		JPanel jp3 = new JPanel();
		
		JPanel blankP = new JPanel();
		jp1.setOpaque(false);
		jp2.setOpaque(false);
		jp3.setOpaque(false);
		blankP.setOpaque(false);
		
		JLabel jbeginL = new JLabel("New Juris Begin Date: ");
		JLabel termL = new JLabel("New Termination Date: ");
		
		stButton okB = new stButton("Ok");
		stButton cancelB = new stButton("Cancel");
		okB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				 {
				 boolean start = true;
				 System.out.println(jd.getBounds());
		  	 // Blank or whitespace-only text in either field keeps the dialog open with an error;
		  	 // no date format is checked here.
		  	 if(jbeginT.getText().trim().equals(""))
		  			 start = false;
		  	 if(termT.getText().trim().equals(""))
		  			 start = false;
		  	 if(start)
		  		 {
		  		 runprog = true;
		  		 jd.dispose();
		  		 }
		  	 else
		  		 {
		  		 String message = "The Jurisdiction Start Date and Service Termination Date cannot be left blank";
		  		 JOptionPane.showMessageDialog(seSchoolCompareTable.this,message,"Error",JOptionPane.ERROR_MESSAGE);
		  		 }
		  	 
		  	 
				 }
			});
		cancelB.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent e)
				 {
				 System.out.println(jd.getBounds());
				 jd.dispose();
				 runprog = false;
				 }
			});
		jp1.add(termL);
		jp1.add(termT);
		jp2.add(jbeginL);
		jp2.add(jbeginT);
		jp3.add(okB);
		jp3.add(cancelB);
		
		
		jbeginT.addMouseListener( new MouseAdapter()
			{
			public void mouseClicked(MouseEvent me)
				{
				if (me.getClickCount() == 2)
					showDate(jbeginT);
				}
			});
		termT.addMouseListener( new MouseAdapter()
			{
			public void mouseClicked(MouseEvent me)
				{
				if (me.getClickCount() == 2)
					showDate(termT);
				}
			});
		
		jdcon.add(jp1);
		jdcon.add(jp2);
		jdcon.add(blankP);
		jdcon.add(jp3);
		jd.setModal(true);
		jd.setVisible(true);
		}
	
	/**
	 * Fixed build string appended to the window title.
	 */
	public String getVersion()
		{
		return "09.05.06.08 XY    seSchoolCompareTable.java";
		}  

// ----------------------------------------------------------------
	//           FIND SPECIAL ED RECORDS WHOSE SITE DIFFERS FROM THE STUDENT MASTER
	// ----------------------------------------------------------------
		private void exSpedQuery()
			{
			// Scans active special education records and builds the mismatch table. It opens its
			// own connection into con and creates compareSpedStu.txt for the comparison log. The
			// query keeps only rows with database CURRENT, no program exit or jurisdiction end
			// date, and an extended exception code that is null or, after trimming, does not start
			// with 24 or 99. Rows come ordered by student id, then reference number.
			dbCon = new DBConnection();
			con = dbCon.openDB();
			try
				{
				FileOutputStream fos = new FileOutputStream("compareSpedStu.txt");
				ps  = new PrintStream(fos); 
				}
			catch(Exception e){System.out.println("studentMasterCompare.exSpedQuery() file creation Exception: "+e);}
			String sidquery = "SELECT * FROM specialed WHERE "+
					"sedatabase = 'CURRENT' "+
					"and seprogexitdate is null "+
					"and sejurisenddate is null "+
					"and (seextendedprimeexcept is null or btrim(seextendedprimeexcept) not like '24%') "+
					"and (seextendedprimeexcept is null or btrim(seextendedprimeexcept) not like '99%') "+
					"ORDER BY sesidno, serefernum";
			{String message;
			// A missing connection is only reported on the console; the scan below still runs.
			if (con == null)
			  {
				message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			  System.out.println(message);
			  }
			}
		System.out.println(sidquery);
		
		// Per-column background colours and pixel widths. Both arrays hold 11 entries, one per
		// name in stHeaders, and must stay in the same order as those names.
		Color[] colors = {white,lgtyellow,lgtyellow,lgtyellow,lgtyellow,lgtyellow,lgtyellow,lgtgreen,lgtgreen,aqua,
				white};
		int[] widths = {55,140,140,70,70,70,70,70,140,140,70};
		String stHeaders = "SELECT, LAST, FIRST, MIDDLE, ID, SPED SITE, BEGIN DATE, STU SITE, ENTRY DATE, STATUS, TOTAL";
		String stTooltip = "SELECT RECORDS TO CHANGE SITES, LAST NAME, FIRST NAME, MIDDLE NAME, ID, SPED SITE, JURISDICTION BEGIN DATE, STU SITE, ENTRY DATE, STATUS, TOTAL";
		Vector dataV = new Vector(1,1);
		Vector headerV = new Vector(1,1);
		headerV = spedMisc.createTableHeaders(stHeaders,headerV);
		Vector tipsV = new Vector(1,1);
		tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);
		
		
		try
			{
			
			rsID = dlink.executeQuery(sidquery,false);
			// Jumping to the last row and reading its number gives the record count for the
			// progress bar. beforeFirst then rewinds so the loop visits every row; this needs the
			// scrollable result set that dlink returns.
			rsID.last();
			int	recs = rsID.getRow();
			createProgressBar(recs,"Processing","records.");
			int count= 0, countTotal = 0;
			String lnameS = "";
			String fnameS = "";
			String mnameS = "";
			String sidnoS = "";
			String spedSchS = "";
			String jurBeginS = ""; 
			String stuSchS = "";
			String entryS = "";
			String totalS = "";
			
			
			rsID.beforeFirst();
			while(rsID.next())
				{
				// exQuery2 leaves the student's master rows in rs. It returns true only when a
				// master row exists and checkForDifferences reports a difference.
				if(exQuery2(rsID.getString("sesidno").trim()))
					{
					{
					sidnoS = makeString(rsID.getString("sesidno"));
					lnameS = makeString(rs.getString("stlname"));
					fnameS = makeString(rs.getString("stfname"));
					mnameS = makeString(rs.getString("stmidname"));
					jurBeginS = makeString(rsID.getString("sejurisbegindate"));
					spedSchS = makeString(rsID.getString("seschool"));
					// A three-digit site gets the district prefix so both sides compare as full
					// codes; with district 043, site 123 becomes 043123.
					if(spedSchS.length()==3)
						spedSchS = districtNumber + spedSchS;
					stuSchS = makeString(rs.getString("stschool"));
					if(stuSchS.length()==3)
						stuSchS = districtNumber + stuSchS;
					
					// Only site mismatches produce a row. A student who differs in other fields
					// but shares the site still advances the progress bar but is not listed.
					if (!spedSchS.equals(stuSchS))
						{
						entryS = makeString(rs.getString("stedate"));
						count++;
						totalS = String.valueOf(count);
						// Cell order must match stHeaders: a checked SELECT, the three names, ID,
						// both sites with their dates, an empty STATUS marking the row as not yet
						// processed, and the running mismatch number in TOTAL.
						Vector rowV = new Vector(1,1);
						rowV.addElement(new Boolean(true));
						rowV.addElement(lnameS);
						rowV.addElement(fnameS);
						rowV.addElement(mnameS);
						rowV.addElement(sidnoS);
						rowV.addElement(spedSchS);
						rowV.addElement(jurBeginS);
						rowV.addElement(stuSchS);
						rowV.addElement(entryS);
						rowV.addElement("");
						rowV.addElement(totalS);
						dataV.addElement(rowV);
						}
					}
						
					}
				// Progress advances for every specialed row, listed or not, so the bar ends at
				// recs.
				countTotal++;
				processLabel.setText("Processing record "+countTotal+" of "+recs+" records.");
				jpbar.setValue(countTotal);
				}
		
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			processDialog.dispose();
			System.out.println("Total: "+countTotal);
			System.out.println("With changes needed: "+count);
			// createTable replaces the placeholder content with the real rows, and count drives
			// the records-found label.
			createTable(dataV,headerV,tipsV,widths,colors,count);
			}
		        catch(SQLException e)
		        {
		          SQLException ex = e;
		          while (ex != null)
		            {
		    				String message =  "SQL Exception: " + ex.getMessage (); 
		            ex = ex.getNextException ();
		            System.out.println(message);
		            }
		          } 
		        catch(Exception ex)
		          {
		  				String message =  "Exception: " + ex.getMessage (); 
		                  System.out.println(message);
		                  ex.printStackTrace();
		          }
		}
	
	/**
	 * Turns null into an empty string and trims everything else, so comparisons treat null, blank
	 * and space-padded values alike.
	 */
	private String makeString(String temp)
		{
		if(temp == null)
			temp = "";
		else
			temp = temp.trim();
		
		return temp;
		}
	/**
	 * Rebuilds the whole content pane: title and record count at the top, the sortable table in
	 * the centre and the action buttons at the bottom. Every row in dataV needs headerV.size()
	 * cells. objArray.fixVector turns them into the 2-D array for miscTableHide, which
	 * seSortedTableModel wraps. Runs once with the placeholder row and again after the scan.
	 */
	private void createTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, int numRecords)
		{
		this.getContentPane().removeAll();
		this.getContentPane().setLayout(new BorderLayout());
		
		java.awt.Color yellow = new java.awt.Color(250, 251, 206);
		int[] widths = width;
		
//-------- Screen Size Variables -------
			int ScreenWidth  = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

//---------Button Width --------------------------
		int buttonSize = (ScreenWidth-70)/7; 
		// Button width is one seventh of the screen width less 70 pixels; a 1920-pixel screen
		// gives (1920-70)/7 = 264.
		System.out.println("buttonSize = '"+buttonSize+"', in createTable()!");
		
//------- SpedTable ------------		
		miscTable2 t = new miscTable2();
		
		for(int i = 0; i < width.length; i++)
			widths[i] = width[i];
		
//---------- EAST PANEL --------------	
		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);
		this.getContentPane().add(rightPanel,BorderLayout.EAST);
		
//---------- WEST PANEL --------------	
		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);
		this.getContentPane().add(leftPanel,BorderLayout.WEST);
		
//------------ North Panel ---------------
		JPanel northPanel = new JPanel(new BorderLayout());
		northPanel.setPreferredSize(new Dimension(30,40));
		northPanel.setBackground(lgtyellow);
		JLabel titleL = new JLabel("Update Student School Site");
		titleL.setFont(new Font("Dialog",Font.BOLD,20));
		titleL.setForeground(java.awt.Color.red);
		titleL.setHorizontalAlignment(JLabel.CENTER);
		northPanel.add(titleL,BorderLayout.CENTER);
		
		JLabel numRecordsFound;
		// A count of 0 or more than one gives "N Records Found!", exactly one gives the singular
		// form, and only a negative count leaves the label blank.
		if(numRecords > 1 || numRecords == 0)
			numRecordsFound  = new JLabel(numRecords+" Records Found!    ");
		else
			if(numRecords == 1)
				numRecordsFound  = new JLabel("1 Record Found!    ");
			else
				numRecordsFound  = new JLabel(" ");
		northPanel.add(numRecordsFound,BorderLayout.EAST);
		this.getContentPane().add(northPanel,BorderLayout.NORTH);
		
		
// ------------ CENTER PANEL ---------------------------------
		JPanel centerPanel = new JPanel(new GridLayout(1,1));		
		miscTableHide model1 = null;
		seSortedTableModel sorter1 = null;
		JScrollPane tScroll = null;
		Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
		model1 = new miscTableHide(obj, headerV);
		sorter1 = new seSortedTableModel(model1);
		final JTable masterTable = new JTable(sorter1);
      masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // setColumns installs text-field editors, tooltips, widths and colours on every column. The
      // next two lines then replace the SELECT column's renderer and editor, so they must run
      // after it.
      t.setColumns(masterTable,tipsV,widths,colors);
			// getColumn finds columns by header identifier, so the header text "SELECT" must not
			// change. The custom renderer draws Boolean cells as checkboxes.
			masterTable.getColumn("SELECT").setCellRenderer(new MultiRenderer());
			masterTable.getColumn("SELECT").setCellEditor(new MultiEditor("SELECT"));
			ExcelAdapter ea = new ExcelAdapter(masterTable);
			
			tScroll = new JScrollPane(masterTable);
			//-------- Sorting Logic ---------------
			final seSortedColumnHeaderRenderer headerRenderer = new seSortedColumnHeaderRenderer(sorter1);
			masterTable.getTableHeader().addMouseListener(new MouseAdapter()
				{
	            public void mousePressed(MouseEvent event)
	            {
	      
	            	JTableHeader header = (JTableHeader)event.getSource();
	                // The clicked view column is mapped to its model index. The sort indicator
	                // moves only when that column's class directly declares Comparable, as String
	                // and Boolean do.
	                int index = header.columnAtPoint(event.getPoint());                         
	                index = masterTable.convertColumnIndexToModel(index);
	                Class dataType = masterTable.getModel().getColumnClass(index);
	                Class[] interfaces = dataType.getInterfaces();
	                for (int i = 0; i < interfaces.length; i++)
	                {
		                  if (interfaces[i].equals(Comparable.class))
		                  	{
		                      headerRenderer.columnSelected(index);
		                      break;
		                  	}
	                }
	                masterTable.setColumnSelectionInterval(index, index);
	            }
				});
		
		centerPanel.add(tScroll);
		this.getContentPane().add(centerPanel,BorderLayout.CENTER);
		
// --------------------- SOUTH PANEL ----------------------------
		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	   southPanel.setBackground(yellow);
//---------- SELECT TABLE BUTTON ----------------		   
	   stButton jbtnSelectTable = new stButton("SELECT/UNSELECT","SELECT / UNSELECT all rows in the table");
		jbtnSelectTable.setPreferredSize(new Dimension(buttonSize, 30));
		jbtnSelectTable.addActionListener(
			new ActionListener()
			{
			public void actionPerformed(ActionEvent e) 
		    	{
				try
					{
		    		setCursor(new Cursor(Cursor.WAIT_CURSOR));
					int columnCount = masterTable.getColumnCount();
					int rowCount = masterTable.getRowCount();
					int selectPos = 0;
					
					// SELECT is found by header name, so reordered columns still work; if it is
					// not found, column 0 is used.
					for(int c=0; c < columnCount; c++)
						{
						String colName = masterTable.getColumnName(c);
						if (colName.equals("SELECT"))
							{
							selectPos = c;
							break;
							}
						}
					// Every row gets the same value. Because selectAll starts true and rows arrive
					// checked, the first press clears them all.
					for(int r=0; r < rowCount; r++)
						{
						if(selectAll)
							{
							masterTable.setValueAt(new Boolean(false),r,selectPos);
							}
						else
							{
							masterTable.setValueAt(new Boolean(true),r,selectPos);
							}
						}
					if(selectAll)
						selectAll = false;
					else
						selectAll = true;
					centerPanel.repaint();
					centerPanel.revalidate();
		
		    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
		    	catch (Exception procEx)
			    	{
			    	System.out.println("An error occurred, unable to process request, in createContractRolloverTable() in peContractRollover!");
			    	procEx.printStackTrace();
			    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    	  }
				}				
  			});
		southPanel.add(jbtnSelectTable);
//---------- PRINT TABLE BUTTON ----------------		   
	   stButton jbtnPrintTable = new stButton("PRINT","Print the table");
		jbtnPrintTable.setPreferredSize(new Dimension(buttonSize, 30));
		jbtnPrintTable.addActionListener(
			new ActionListener()
			{public void actionPerformed(ActionEvent ae) 
			{    	
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				boolean row = true;
				// When rows are selected in the table, only those are printed and row stays true.
				// With no selection, row is passed as false to miscPrintFreeReport.
				int[] rowPrint = masterTable.getSelectedRows();
				int lastCount = masterTable.getSelectedRowCount();
				if(rowPrint.length==0)
					{
					for(int i=0;i<lastCount;i++)
						rowPrint[i] = i;
					row = false;
					}
					
				new miscPrintFreeReport(masterTable,rowPrint,row,"StuMaster Compare","","","","seSchoolCompareTable","","","","");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}				
			});
		southPanel.add(jbtnPrintTable);
//---------- CLOSE TABLE BUTTON ----------------		   
	   stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
		jbtnCloseTable.setPreferredSize(new Dimension(buttonSize, 30));
		jbtnCloseTable.addActionListener(
			new ActionListener()
			{
			public void actionPerformed(ActionEvent ae) 
			{
				// Same effect as closing the window: the thread reference is cleared and the frame
				// disposed.
				startProgram = null;
				dispose();
			}				
			});
		southPanel.add(jbtnCloseTable);
//---------- Help TABLE BUTTON ----------------		   
	   stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
		jbtnHelpTable.setPreferredSize(new Dimension(buttonSize, 30));
		jbtnHelpTable.addActionListener(
			new ActionListener()
			{public void actionPerformed(ActionEvent ae) 
			{    	
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpstudentf");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}				
			});
		southPanel.add(jbtnHelpTable);
//---------- TERMS TABLE BUTTON ----------------			   
	   stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");
		jbtnTermsTable.setPreferredSize(new Dimension(buttonSize, 30));
		jbtnTermsTable.addActionListener(
			new ActionListener()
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
			    	System.out.println("An error occurred, unable to run program 'miscDoTerms', in createContractRolloverTable() in peContractRollover!");
			    	termsEx.printStackTrace();
			    	new showDialog(null,"Unable to process the terms", true);
			      }				
				}
  			});
		southPanel.add(jbtnTermsTable);
//---------- PROCESS TABLE BUTTON ----------------			   
	   stButton jbtnProcessTable = new stButton("PROCESS","Start the Process of Transmitting Stumaster Info to SER");
		jbtnProcessTable.setPreferredSize(new Dimension(buttonSize, 30));
		jbtnProcessTable.addActionListener(
			new ActionListener()
			{public void actionPerformed(ActionEvent e) 
		    {
		    try
		    	{
		    	// doSetup shows a modal dialog, so processing starts only after it closes; closing
		    	// with Cancel or the window close stops here, since only Ok sets runprog.
		    	doSetup();
		    	if(!runprog)
		    		return;
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
		    	// processAction runs on the event thread that delivered the click, so the window
		    	// handles no other input until every selected row has been sent.
		    	processAction(masterTable);
		    	
		    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
		    catch (Exception procEx)
			    	{
		    	// Closes the progress window that processAction may have left open when an
		    	// exception cut it short.
		    	processDialog.dispose();
			    	System.out.println("An error occurred, unable to process records, in createTable() in seSchoolCompareTable!");
		    	  procEx.printStackTrace();
		      }
		    }				
    	});
		southPanel.add(jbtnProcessTable);
		this.getContentPane().add(southPanel,BorderLayout.SOUTH);
		setVisible(true);
		}	
	
//-------------------------------------------
	
	private void processAction(JTable masterTable)
		{
		// Finds the needed columns by header name so reordered columns still resolve; the preset
		// indexes follow the stHeaders order and are kept for any name not found. Each row whose
		// SELECT reads true and whose STATUS is still blank is marked Updating and sent through
		// createNewRecord. Pressing PROCESS again therefore skips rows that already carry a
		// result, and r follows the current sorted view order.
		int numCols = masterTable.getColumnCount();
		int numRows = masterTable.getRowCount();
		int selectPos = 0, idPos = 4, statusPos = 10,lastPos = 1,firstPos = 2,middlePos = 3;
		for(int c = 0; c < numCols; c++)
			{
			String testCol = masterTable.getColumnName(c);
			if(testCol.equals("SELECT"))
				selectPos = c;
			else
				if(testCol.equals("ID"))
					idPos = c;
				else
					if(testCol.equals("STATUS"))
						statusPos = c;
					else
						if(testCol.equals("LAST"))
							lastPos = c;
						else
							if(testCol.equals("FIRST"))
								firstPos = c;
							else
								if(testCol.equals("MIDDLE"))
									middlePos = c;
			}
		// An empty table gets a warning. With the placeholder row, SELECT is false, so the "no
		// records selected" warning appears instead.
		if(masterTable.getRowCount() != 0)
			{
			boolean isAnyRecordsSelected = false;
			this.createProgressBar(numRows,"Scanning","rows.");
			for(int r = 0; r < numRows; r++)
				{
				processLabel.setText("Scanning row "+(r + 1)+" of "+numRows+" rows.");
				jpbar.setValue(r + 1);
				
				// Cells are compared as text, so the Boolean SELECT value becomes "true" or
				// "false".
				String select = masterTable.getValueAt(r,selectPos).toString();
				String status = masterTable.getValueAt(r,statusPos).toString();
				String lnameS = masterTable.getValueAt(r,lastPos).toString();
				String fnameS = masterTable.getValueAt(r,firstPos).toString();
				String mnameS = masterTable.getValueAt(r,middlePos).toString();
				if(select.equals("true") && status.equals(""))
					{
					isAnyRecordsSelected = true;
					String sidno = masterTable.getValueAt(r, idPos).toString();
					masterTable.setValueAt("Updating",r,statusPos);
					masterTable.revalidate();
					masterTable.repaint();
					createNewRecord(sidno, lnameS, fnameS, mnameS, r, statusPos, masterTable);
					}
					
				}//end for
				processDialog.dispose();
				if(isAnyRecordsSelected)
					{
					JOptionPane.showMessageDialog(null, "Processing Complete!" , 
				            "Done", JOptionPane.INFORMATION_MESSAGE);
					}
				else
					JOptionPane.showMessageDialog(null, "No Records were selected to process!" , 
              "Warning", JOptionPane.INFORMATION_MESSAGE);
			}
		else
			JOptionPane.showMessageDialog(null, "No Records available to process!" , 
              "Warning", JOptionPane.INFORMATION_MESSAGE);
		}

	/**
	 * Reads the proxy flag, host and port for the current year and district from the sponsor row
	 * with school 700, using the first row only. The flag counts as on only when its trimmed value
	 * is exactly "Y". It needs con, so the constructor calls it after opening the connection; any
	 * failure is printed and the defaults are kept.
	 */
	private void getProxyInfo()
		{
		try
			{
			String proxystmt =  "SELECT spproxyflag, spproxyhost, spproxyport " +
					"FROM sponsor " +
					"WHERE spyear=? " +
							 "AND spdistrict=? " +
							 "AND spschool='700'";
			System.out.println("proxystmt: "+proxystmt);
			PreparedStatement proxyStmt = con.prepareStatement(proxystmt,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			proxyStmt.setString(1, year);
			proxyStmt.setString(2, districtNumber);
			ResultSet proxyRS = proxyStmt.executeQuery();
			if(proxyRS != null)
				{
				if (proxyRS.first())
					{
					proxyhostS = proxyRS.getString("spproxyhost");
					proxyportS = proxyRS.getString("spproxyport");
					if(this.makeString(proxyRS.getString("spproxyflag")).trim().equals("Y"))
						proxyB = true;
					else
						proxyB = false;
					}
				}
			}
		catch(Exception e)
			{
			e.printStackTrace();
			}
		}
	
	/**
	 * Sends one student through studentMasterCompare with the dialog dates, proxy settings, log
	 * stream and test flag, then writes the outcome into the row's STATUS cell. A null or empty
	 * httperrorsV counts as success. Otherwise each error entry is a Vector whose element 3, a
	 * dash and trimmed element 2 are joined into the status text.
	 */
	private void createNewRecord(String sidnoS, String lnameS, String fnameS, String mnameS, int r, int statusPos, JTable masterTable)
		{
		System.out.println("do studentMasterCompare for sidno: "+sidnoS);
		boolean replaceStudentGroupB = false;
		studentMasterCompare compare = new studentMasterCompare(sidnoS, districtNumber, 
				year,jbeginT.getText(),termT.getText(),lnameS, fnameS, mnameS, proxyB, proxyhostS, proxyportS, ps,usesertB);
		compare.exSpedQuery();
		replaceStudentGroupB = compare.replaceStudentGroupB;
		Vector errorV = compare.httperrorsV;
		System.out.println("errorV="+errorV);
		if(errorV == null)
			{
			masterTable.setValueAt("Transmitted Successfully",r,statusPos);
			masterTable.revalidate();
			masterTable.repaint();
			}
		else
			{
			if(errorV.size() == 0)
				{
				masterTable.setValueAt("Transmitted Successfully",r,statusPos);
				masterTable.revalidate();
				masterTable.repaint();
				}
			else
				{
				// With two entries whose element 3 values are X and Y, the text becomes "X- m1. ;
				// Y- m2. ", where the separator follows the first entry's trailing space.
				String block = "";
				for(int i = 0; i < errorV.size();i++)
					{
					Vector rowV = (Vector)errorV.get(i);
					String errMsg = makeString(rowV.get(2).toString());
					if(i==0)
						block = rowV.get(3).toString()+"- "+errMsg+". ";
					else
						block += "; "+rowV.get(3).toString()+"- "+errMsg+". "; 
					}
				masterTable.setValueAt("Errors in group: "+block,r,statusPos);
				masterTable.revalidate();
				masterTable.repaint();
				}
			}
		}
 	
	/**
	 * Builds the one-row placeholder shown while the scan runs, with the same headers, widths and
	 * colours as the real table. The lone row is unchecked, has a blank STATUS and TOTAL 0, and 0
	 * is passed as the count so the label reads "0 Records Found!".
	 */
	private void createEmptyTable()
		{
		Color[] colors = {white,lgtyellow,lgtyellow,lgtyellow,lgtyellow,lgtyellow,lgtyellow,lgtgreen,lgtgreen,aqua,white};
		int[] widths = {55,140,140,70,70,70,70,70,140,140,70};
		String stHeaders = "SELECT, LAST, FIRST, MIDDLE, ID, SPED SITE, BEGIN DATE, STU SITE, ENTRY DATE, STATUS, TOTAL";
		String stTooltip = "SELECT RECORDS TO CHANGE SITES, LAST NAME, FIRST NAME, MIDDLE NAME, ID, SPED SITE, JURISDICTION BEGIN DATE, STU SITE, ENTRY DATE, STATUS, TOTAL";
		Vector dataV = new Vector(1,1);
		Vector headerV = new Vector(1,1);
		headerV = spedMisc.createTableHeaders(stHeaders,headerV);
		Vector tipsV = new Vector(1,1);
		tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);
		
		
		String nameS = "";
		String sidnoS = "";
		String spedSchS = "";
		String stuSchS = "";
		String entryS = "";
		String totalS = "";
		totalS = String.valueOf(0);
		Vector rowV = new Vector(1,1);
		rowV.addElement(new Boolean(false));
		rowV.addElement(nameS);
		rowV.addElement("");
		rowV.addElement("");
		rowV.addElement(sidnoS);
		rowV.addElement(spedSchS);
		rowV.addElement("");
		rowV.addElement(stuSchS);
		rowV.addElement(entryS);
		rowV.addElement("");
		rowV.addElement(totalS);
		dataV.addElement(rowV);
		
		createTable(dataV,headerV,tipsV,widths,colors,0);
		}
	
	/**
	 * Opens a non-modal progress window whose bar runs from 0 to recs. Callers then update jpbar
	 * and processLabel for each item and dispose processDialog. setBounds overrides the earlier
	 * setSize, so the window is 400 by 100 at ((screen width-300)/2, (screen height-100)/2).
	 * Closing it only clears startProgram.
	 */
	private void createProgressBar(int recs,String title1, String title2)
		{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
 		processDialog = new JDialog(this,title1+" "+title2,false);
 		processDialog.getContentPane().setBackground(lgtyellow);
 		processDialog.getContentPane().setLayout(new BorderLayout());
		processDialog.setSize(300,200);
		processDialog.setLocation((screenSize.width-300)/2, (screenSize.height-100)/2);
 		processDialog.setResizable(false);
		processDialog.setBounds((screenSize.width-300)/2,(screenSize.height-100)/2, 400, 100);
 		processDialog.addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent evt)       
				{
				startProgram = null;
				}
			});
		processLabel.setText(title1+" row 0 of "+recs+" "+title2);
		processLabel.setHorizontalAlignment(JLabel.CENTER);
		processLabel.setHorizontalTextPosition(JLabel.LEADING);
		processDialog.getContentPane().add(processLabel,BorderLayout.CENTER);
		jpbar = new JProgressBar();
		jpbar.setValue(0);
		jpbar.setMaximum(recs);
		processDialog.getContentPane().add(jpbar,BorderLayout.SOUTH);  
		processDialog.setVisible(true); 
		}

	/**
	 * Loads the master rows for one student id and school year into the shared rs, ordered by
	 * stldate, and leaves the cursor on the last row. Returns false when no master row exists or
	 * on any exception. Otherwise the answer comes from checkForDifferences, which reads that last
	 * row alongside rsID's current row.
	 */
	public boolean exQuery2(String sidno)
		{
		{String message;
		if (con == null)
		  {
			message = "The connection to the database has been lost, restart application. "
					+"Contact your system administrator if problem persists.";
		  System.out.println(message);
		  }
		}
		String stuElem = "Select stlname, stfname, stmidname, stsuffix, stgrade, stedate, " +
				"stecode, stschool, stdistrict, stsidno, stgender, stethnic, stlcode, stldate, " +				
				"stssn, staddress1, staddress2, stcity, ststate, stzip, stzip4, " +
				"staddress1911, staddress2911, stcity911, ststate911, stzip911, " +
				"stzip4911, stbirthdate, stbirthcity, stbirthstate, " +
				"stbirthdist, stbirthcert, stbirthcertvalid, sthomelangcode, " +
				"stglname, stgfname, stgmidname, stgtitle, stgsuffix, stgrelationship, " +
				"sthphone, sthphone1, stghomeph, stghomeph1, stgworkph, stgworkph1, " +
				"stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, " +
				"stgaddress1911, stgaddress2911, stgcity911, stgstate911, stgzip911, stgzip4911, " +
				"stgdistrict, stresideswithlname, stresideswithfname, " +
				"stresideswithmidname, stresideswithtitle, stresideswithsuffix, " +
				"strelpartguard, stgrade, " +
				"stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, " +				
				"stspec6, stspec7, stspec8, stspec9, " +
				"stflname, stffname, stfmidname, stfsuffix, stfhomeph1, stfhomeph, " +
				"stfaddress1, stfaddress2, stfcity, stfstate, stfzip, stfzip4, " +
				"stmlname, stmfname, stmmidname, stmsuffix, stmhomeph1, stmhomeph, " +
				"stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, " + 
				"stmworkph, stmworkph1, " +
				" stelname, stefname, stemidname, stesuffix, stehomeph1, stehomeph, " +
				"steaddress1, steaddress2, stecity, stestate, stezip, stezip4, " +
				"steworkph, steworkph1, stfworkph, stfworkph1, " +
				"stchangedate, styear " +
				"FROM stu0001";
		String schquery = "";
		// With schoolNumber at 700 no school filter is added and only two parameters are bound;
		// any other value adds a third.
		if(schoolNumber.equals("700"))
			schquery = "";
		else
			schquery = " AND stschool = ?";
		
		String pquery = stuElem
					+ " WHERE stsidno = ?"
					+ " AND styear = ?"
					+ schquery
					+ " order by stldate ";
		try
			{
			PreparedStatement pstmt = con.prepareStatement(pquery,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			pstmt.setString(1, sidno);
			pstmt.setString(2, year);
			if(!schquery.equals(""))
				pstmt.setString(3, schoolNumber);
			rs = pstmt.executeQuery();
			if(rs != null)
				{
				noMaster = false;
				// last() both places rs on the row with the latest stldate and yields the row
				// count; zero rows sets noMaster.
				rs.last();
				int rows = rs.getRow();
				if(rows == 0)
					noMaster = true;
				}
			if(noMaster)
				return false;
			else
				return this.checkForDifferences();
			}
    catch(SQLException e)
	    {
      SQLException ex = e;
      while (ex != null)
        {
      	String message = "SQL Exception: " + ex.getMessage ();
        ex = ex.getNextException ();
        System.out.println(message);
        }
      return false;
      } 
    catch(Exception ex)
	    {
      ex.printStackTrace();
      return false;
      }
		}
	
	/**
	 * Compares the master row in rs with the specialed row in rsID and returns true when they
	 * differ. When the master SSN equals the state id number, it checks in turn the demographic
	 * fields, the guardian names and then the school. The first mismatch returns true, and full
	 * agreement returns false. Ethnic and language codes are converted before comparing, and any
	 * exception returns false.
	 */
	private boolean checkForDifferences()
		{
		try
		{
			Date todayD;
			String msgID;
			todayD = new Date();
			String sidnoS = this.makeString(rsID.getString("sesidno"));
			
			String stbdate = this.makeString(rs.getString("stbirthdate"));
			String sebdate = this.makeString(rsID.getString("secbdate"));

			String stssn = this.makeString(rs.getString("stssn"));
			String sestateidnum = this.makeString(rsID.getString("sestateidnum"));
			
			String stgender = this.makeString(rs.getString("stgender"));
			String segender = this.makeString(rsID.getString("segender"));
			
			String stethnic = this.makeString(rs.getString("stethnic"));
			String seethnic = this.makeString(rsID.getString("seethnic"));
			
			
			String stschool = this.makeString(rs.getString("stschool"));
			String seschool = this.makeString(rsID.getString("seschool"));
			
			String stlname = this.makeString(rs.getString("stlname"));
			String selname = this.makeString(rsID.getString("selname"));
			
			String stfname = this.makeString(rs.getString("stfname"));
			String sefname = this.makeString(rsID.getString("sefname"));

			String stmidname = this.makeString(rs.getString("stmidname"));
			String semidname = this.makeString(rsID.getString("semidname"));

			String stsuffix = this.makeString(rs.getString("stsuffix"));
			String sesuffix = this.makeString(rsID.getString("sesuffix"));

			String stgtitle = this.makeString(rs.getString("stgtitle"));
			String segtitle = this.makeString(rsID.getString("seguardtitle"));
			
			String stglname = this.makeString(rs.getString("stglname"));
			String seglname = this.makeString(rsID.getString("seguardlname"));
			
			String stgfname = this.makeString(rs.getString("stgfname"));
			String segfname = this.makeString(rsID.getString("seguardfname"));

			String stgmidname = this.makeString(rs.getString("stgmidname"));
			String segmidname = this.makeString(rsID.getString("seguardmidname"));

			String stgsuffix = this.makeString(rs.getString("stgsuffix"));
			String segsuffix = this.makeString(rsID.getString("seguardsuffix"));
			
			String stlang = this.makeString(rs.getString("sthomelangcode"));
			String selang = this.makeString(rsID.getString("sedomhomelangcode"));
			
			// Logs each compared student to compareSpedStu.txt as last name, first name, master
			// site and special education site.
			ps.println(stlname+", "+stfname+", "+stschool+", "+seschool);
			
	    todayD = new Date();
			SimpleDateFormat ndf = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat tdf = new SimpleDateFormat("HH:mm:ss");
			SimpleDateFormat tndf = new SimpleDateFormat("HHmmss");
			String todayID = ndf.format(todayD);
			String timeID2 = tdf.format(todayD);
			String timeID = tndf.format(todayD);
			msgID = districtNumber+todayID+timeID;
			
			java.util.Date tDate = new java.util.Date();
			
			if (stssn.equals(sestateidnum))
				{
				// An empty master language code converts to 01, the same as any unlisted code in
				// convertLangCodeToSpedCode.
				if ((this.makeString((String)ethnicconvert.get(stethnic)).equals(seethnic)) &&
						(stbdate.equals(sebdate)) &&
						(stgender.equals(segender)) && 
						(stlname.equals(selname)) && 
						(stfname.equals(sefname)) && 
						(stmidname.equals(semidname)) &&
						(stsuffix.equals(sesuffix)) &&
						(this.convertLangCodeToSpedCode(stlang).equals(selang))
						)
					{
					// Check guardian name
					if((stglname.equals(seglname)) &&
							(stgfname.equals(segfname)) &&
							(stgmidname.equals(segmidname)) &&
							(stgsuffix.equals(segsuffix)) 
					  )
						{
						}
					else
						{
						// Any guardian name difference returns true before the site is checked.
						// The empty branch lets full agreement fall through, so the site alone
						// decides the result.
						return true;
						}
					
					// Check student school
					if (stschool.equals(seschool))
						{
						return false;
						}
					else
						return true;
					}
				else
					{return true;}
				}
			else
				{
				// In this branch the SSN already differs from the state id, so the inner SSN test
				// is false. A matching birth date and last name therefore returns true, and
				// anything else returns false.
				if((stbdate.equals(sebdate)) && (stlname.equals(selname)))
					{
					if (stssn.equals(sestateidnum))
						{
						if ((this.makeString((String)ethnicconvert.get(stethnic)).equals(seethnic)) &&
								(stbdate.equals(sebdate)) &&
								(stgender.equals(segender)) && 
								(stlname.equals(selname)) && 
								(stfname.equals(sefname)) && 
								(stmidname.equals(semidname)) &&
								(stsuffix.equals(sesuffix)) &&
								(this.convertLangCodeToSpedCode(stlang).equals(selang))
								)
							{
							// Check guardian name
							if((stglname.equals(seglname)) &&
									(stgfname.equals(segfname)) &&
									(stgmidname.equals(segmidname)) &&
									(stgsuffix.equals(segsuffix)) 
							  )
								{
								
								}
							else
								{
								return true;
								}
							
							// Check student school
							if (stschool.equals(seschool))
								return false;
							else
								return true;
							}
						else
							{
							return true;
							}
						}
					else
						return true;
					}
				else
					return false;
				}
			
			}
		catch(Exception e)
			{
			System.out.println("checkForDifferences() Exception: "+e);
			e.printStackTrace(); 
			return false;
			}
		}

	   /**
	    * Passes the field's trimmed text to GetADate, formats its UsersInputDate through
	    * FormatDate and MiscFunctions.makeDate, and writes the result back into the same field. If
	    * either helper throws, an error dialog is shown and the chain continues with an empty
	    * string.
	    */
	   public void showDate(JTextField datetxt)
      {
      String curDateStr = "";
      
      curDateStr = datetxt.getText();
      if (curDateStr != null)
          curDateStr = curDateStr.trim();

      String newDateStr = "";
      try
      {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
      }
      catch (Exception e)
      {
          String message =  "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      if (newDateStr == null)
          newDateStr = "";

      String formDateStr = "";
      try
      {
          FormatDate fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
      }
      catch (Exception e)
      {
          String message =  "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      String finDateStr = MiscFunctions.makeDate (formDateStr, "/", 11 , 8, 9);

      datetxt.setText (finDateStr);
      }

	/**
	 * Maps a master language code to a two-digit special education code through a fixed table;
	 * "041" gives 02. Blank input and any code not listed both give 01, and matches are exact, so
	 * the caller passes makeString output, which is trimmed and never null.
	 */
	private String convertLangCodeToSpedCode(String stlangcode)
		{
		// enter PAMS code to get SPED code back
		String scode;
		if(stlangcode.trim().equals(""))
				scode = "01";
		else
			if(	stlangcode.equals("034"))
				scode = "01";
			else
				if(stlangcode.equals("041"))
					scode = "02";
				else 
					if(stlangcode.equals("045"))
						scode = "03";
					else
						if(stlangcode.equals("060"))
							scode = "04";
						else
							if(stlangcode.equals("097"))
								scode = "05";
							else
								if(stlangcode.equals("113"))
									scode = "06";
								else
									if(stlangcode.equals("026"))
										scode = "07";
									else
										if(stlangcode.equals("061"))
											scode = "08";
										else
											if(stlangcode.equals("069"))
												scode = "09";
											else
												if(stlangcode.equals("133"))
													scode = "10";
												else
													if(stlangcode.equals("051"))
														scode = "13";
													else
														if(stlangcode.equals("007"))
															scode = "14";
														else
															scode = "01";
		return scode;
		}
	
	// ----------------------------------------------------------------
	//                    METHOD TO FIXEDLENGTH FORMAT STRING
	// ----------------------------------------------------------------
	// NOTE: assumes rs has fields in order of the 
	// SQL string from which it was created
	private String fixedLenRptStr(int start, int end, int len)
		{
		// Joins columns start through end of the current rs row (1-based JDBC indexes); each value
		// is trimmed and followed by a space, and nulls are skipped. The result is then cut or
		// padded to len characters. For example, "AB" and "C" give "AB C " (5 chars): len 4 yields
		// "AB C" and len 7 appends two spaces. An SQL error shows a dialog, logs to ps and returns
		// what was built so far.
		String st;
		String stfixed="";
		try
			{
			for (int i=start; i <= end; i++)
				{
				st = rs.getString(i); 
				if (st != null)
					{
					st = st.trim() + " ";
					}
				else 
					st="";
				stfixed = stfixed + st; 
				}      
			int stfixedLen = stfixed.length(); 
			if (stfixedLen==len)
				{
			  }
			else if ((stfixedLen > len) & (len>=0))
				{
				stfixed = stfixed.substring (0,len);
			  }
			else
				{
				// i runs from 0 to len - stfixedLen - 1, which appends exactly len - stfixedLen
				// spaces.
				for (int i=0; i <= (len - (stfixedLen + 1)); i++)
					stfixed = stfixed + " ";
			  }
			}
		catch (SQLException se)
			{
			String message =  "SQL Exception: " + se.getMessage ();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			ps.println(message);
			}
		return stfixed;
		}
/*---------------------------------------------------------------
							 Class ComboString
---------------------------------------------------------------*/
	class ComboString{
		/**
		 * Wraps a String so MultiEditor can tell combo-box values from plain strings by type;
		 * toString gives back the wrapped text for display.
		 */
		String str;
		
		ComboString(String str){
			this.str = str;
		}
		
		public String toString(){
			return str;
		}
	} // end ComboString	
	
/*---------------------------------------------------------------
							 Class MultiRenderer
---------------------------------------------------------------*/
	class MultiRenderer extends DefaultTableCellRenderer 
	{
		/**
		 * Every Boolean cell is drawn with this single shared checkbox, centred on white
		 * regardless of selection. Other values use the default renderer as text, with null shown
		 * as empty. The tooltip is set only for a column named SELECT, and it then stays on the
		 * shared checkbox.
		 */
		javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox();
		JComboBox comboBox = new JComboBox();
	
	public Component getTableCellRendererComponent(
		JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	{
		String colName = table.getColumnName(column);
		if (value instanceof Boolean) 
		{
			if (colName.equals("SELECT"))
				checkBox.setToolTipText("SELECT RECORDS TO ROLLOVER");
			checkBox.setSelected(((Boolean) value).booleanValue());
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			checkBox.setBackground(java.awt.Color.white);
			return checkBox;
		}
		String str = (value == null) ? "" : value.toString();
		return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
		}
	} //end MultiRenderer

/*---------------------------------------------------------------
							 Class MultiEditor
---------------------------------------------------------------*/
	class MultiEditor implements TableCellEditor 
	{
		/**
		 * Picks one of three DefaultCellEditors from the type of the value being edited, records
		 * the choice in flg and forwards the other TableCellEditor calls to that editor. The
		 * constants double as array positions. flg starts at NUM_EDITOR, meaning no editor has
		 * been chosen, and in that state getCellEditorValue returns null.
		 */
		private static final int COMBO = 0;
		private static final int BOOLEAN = 1;
		private static final int STRING = 2;
		private static final int NUM_EDITOR = 3;
		seFrameLoader boxLoader = new seFrameLoader("Manual.txt");
		
		DefaultCellEditor[] cellEditors = new DefaultCellEditor[NUM_EDITOR];
		JComboBox comboBox = new JComboBox();
		int flg;
	
	public MultiEditor(String columnName) 
		{
		comboBox.setToolTipText(columnName); 
		cellEditors[COMBO] = new DefaultCellEditor(comboBox);
	
		JCheckBox checkBox = new JCheckBox();
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		cellEditors[BOOLEAN] = new DefaultCellEditor(checkBox);
		
		JTextField textField = new JTextField();
		cellEditors[STRING] = new DefaultCellEditor(textField);
		flg = NUM_EDITOR;
		}
	
		public Component getTableCellEditorComponent(
			JTable table, Object value, boolean isSelected, int row, int column) 
	{
		// ComboString values get the combo box, Boolean the checkbox and String a text field. Any
		// other type, including null, gets no editor component.
		if (value instanceof ComboString) 
		{
	 	flg = COMBO;
		String str = (value == null) ? "" : value.toString();
		return cellEditors[COMBO].getTableCellEditorComponent(table, str, isSelected, row, column);
		}
		if (value instanceof Boolean) 
		{
		flg = BOOLEAN;
		return cellEditors[BOOLEAN].getTableCellEditorComponent(
			table, value, isSelected, row, column);
		}
		if (value instanceof String) 
		{
		flg = STRING;
		return cellEditors[STRING].getTableCellEditorComponent(
			table, value, isSelected, row, column);
		}
		return null;
	  }
	
		public Object getCellEditorValue() 
	{
		switch (flg) 
		{
	
	case COMBO: 
		// The selection is wrapped back into ComboString so the next edit of that cell again picks
		// the combo editor.
		String str = (String)comboBox.getSelectedItem();
		return new ComboString(str);
	case BOOLEAN: case STRING:
		return cellEditors[flg].getCellEditorValue();
	default: return null;
		}
	}
		public Component getComponent()
			{
			// These forwarding calls index cellEditors by flg, so they rely on
			// getTableCellEditorComponent having chosen an editor first.
			return cellEditors[flg].getComponent();
			}
		public boolean stopCellEditing()
			{
			return cellEditors[flg].stopCellEditing();
			}
		public void cancelCellEditing()
			{
			cellEditors[flg].cancelCellEditing();
			}
		public boolean isCellEditable(EventObject anEvent)
			{
			System.out.println("isCellEditable = "+flg+", in isCellEditable() in class MultiEditor in peContractRollover!");
			// Every cell counts as editable for any event; the delegate editors' click-count
			// settings are not consulted here.
			return  true; 
			}
		public boolean shouldSelectCell(EventObject anEvent)
			{
			return cellEditors[flg].shouldSelectCell(anEvent);
			}
		public void addCellEditorListener(CellEditorListener l)
			{
			cellEditors[flg].addCellEditorListener(l);
			}
		public void removeCellEditorListener(CellEditorListener l)
			{
			cellEditors[flg].removeCellEditorListener(l);
			}
		public void setClickCountToStart(int n)
			{
			cellEditors[flg].setClickCountToStart(n);
			}
		public int getClickCountToStart()
			{
			return cellEditors[flg].getClickCountToStart();
			}        
		}// end MultiEditor

/*---------------------------------------------------------------------
		 								Class miscTable2
---------------------------------------------------------------------*/
 class miscTable2
  {
		/**
		 * Column and table helper. createTable uses only the setColumns overload that takes tips,
		 * widths and colours, while SetTable builds its own sorted table from a data vector. Both
		 * setColumns overloads refill widths, which printTable reads, and makeRowVisible uses the
		 * sorter that only SetTable assigns.
		 */
		Vector headers = new Vector(1,1); 
		Vector widths = new Vector(1,1);
		private java.awt.Color lightBlueColor = new java.awt.Color(204,255,255);
		private java.awt.Color lightGreenColor = new java.awt.Color(204,255,204);
		private java.awt.Color yellowColor = new java.awt.Color(250,251,206);
		private defTableModel model = null;
		private Statement stmt = null;
		private TableSorter sorter = null;
	  private Vector tableV = new Vector(1,1);
	  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
		public java.awt.Color panelbg =   new java.awt.Color(102,153,153); 
		public java.awt.Color[] colors = { yellowColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
							  lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,
		                lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor};
		/**
		 * Default pixel widths for the one-argument setColumns. Widths and colours are looked up
		 * by column index, and columns past the end of an array keep Swing defaults.
		 */
		public int[] columnwidths = {150,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50};
		public JDialog selectDialog = null;
		public JScrollPane TableScroll = null;
		public JTable tempTable = null;
		public String GlobalHelp = "miscTable";
		public  Vector headV = null;
		public  Vector tipsV  = new Vector(1,1);
		
		public miscTable2(){}
	 	public miscTable2(Vector tableData, Vector HeaderNamesV)
			{
			// In this constructor the header names double as tooltips.
			headV = HeaderNamesV;
			tipsV = HeaderNamesV;
			SetTable(tableData);
			}

		void SetTable(Vector listVector)
		  {
	                 // Wraps the data in defTableModel behind a TableSorter with header-click
	                 // sorting, single-row selection and a 700 by 400 scrolling viewport. It then
	                 // styles the columns, sorts by column 1 and scrolls to the top. An
	                 // ArrayIndexOutOfBoundsException while building is swallowed, and the styling
	                 // and sort after the try still run.
	                 int TableStartLeft = 10;
	                 int TableStartTop  = 10;
	                 int TableWidth     = 700;
	                 int TableHeight    = 400;
	     try
	       {
	       Object[][] obj = objArray.fixVector(listVector,listVector.size(),headV.size());
	       model = new defTableModel(obj,headV);
	       sorter = new TableSorter(model);
	       tempTable  = new JTable(sorter);
				 sorter.addMouseListenerToHeaderInTable(tempTable);
	       
	       tempTable.setSelectionBackground(lightBlueColor);
	       tempTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	       tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
	       tempTable.setAutoResizeMode(tempTable.AUTO_RESIZE_OFF);
	       tempTable.setFont(new Font("Times", Font.PLAIN, 10));
	       tempTable.getTableHeader().addMouseListener(new MouseAdapter() 
						{
							public void mousePressed(MouseEvent me) 
								{
								// Double-clicking a header scrolls back to row 0.
								if (me.getClickCount() > 1)
									scrollRowToTop(tempTable,0);
								}
						});
	       tempTable.addMouseListener(new MouseAdapter() 
						{
							public void mouseReleased(MouseEvent me) 
								{
								}
						});
	       TableScroll = new JScrollPane(tempTable);
	       TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
	     }
	     catch (ArrayIndexOutOfBoundsException aioobe)
	       {
	       }
	       setColumns(tempTable);
	      sorter.sortByColumn(1);
				scrollRowToTop(tempTable,0); // scrolls the table back to the top row
		  }
		
		/**
		 * For each column, sets row height 17, a shared editable text-field editor, and a fresh
		 * renderer carrying that column's tooltip and background colour. Each array lookup has its
		 * own try, so a column past the end of columnwidths, colors or tipsV just misses that
		 * setting. For example, column index 19 or higher keeps the default background because
		 * colors holds 19 entries.
		 */
		public void setColumns(JTable tempTable)
		  {
	    try
	      {
		    TableColumn column = null;
		    tempTable.setRowHeight(17);
		    tempTable.setCellSelectionEnabled(false);
		    tempTable.setRowSelectionAllowed(true);
		    JTextField UneditableTextField = new JTextField();
		    UneditableTextField.setEditable(true);
				int extrawide = 120;
				int lastSize = tempTable.getColumnCount();
				int normal = 60;
	   		int small = 43;
	   		int thin  = 30;
	   		int wide  = 65;
	   		widths = new Vector(1,1);
				for (int i = 0; i < lastSize; i++)
		  		{
		  		try
		        {
		        column = tempTable.getColumnModel().getColumn(i);
		        DefaultTableCellRenderer UneditableTextFieldRenderer = new DefaultTableCellRenderer();
		        
		        try
		          {
							widths.addElement(new Integer(columnwidths[i]));
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}         
		        try
		          {
		          column.setPreferredWidth(columnwidths[i]);   
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}       
		       
		        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
		        try 
		        	{
		        	UneditableTextFieldRenderer.setToolTipText (tipsV.elementAt(i).toString().trim());
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}
		        try 
		        	{
		        	UneditableTextFieldRenderer.setBackground(colors[i]);        
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}
		        column.setCellRenderer(UneditableTextFieldRenderer);
		        }
		      catch (ArrayIndexOutOfBoundsException aioobe){}
	    		} // End First For loop
	      }
	    catch (NullPointerException npe)
	      {
	      }
		  } // End setColumns
	
	
		/**
		 * Same styling as the other overload, but tooltips, widths and colours come from the
		 * caller, and the given widths are stored in widths for printTable. In createTable the
		 * width and colour arrays hold 11 entries, one per header.
		 */
		public void setColumns(JTable tempTable, Vector tipsV, int[] widths2, Color[] colors)
		  {
	    try
	      {
		    TableColumn column = null;
		    tempTable.setRowHeight(17);
		    tempTable.setCellSelectionEnabled(false);
		    tempTable.setRowSelectionAllowed(true);
		    JTextField EditableTextField = new JTextField();
		    EditableTextField.setEditable(true);
				int extrawide = 120;
				int lastSize = tempTable.getColumnCount();
				int normal = 60;
	   		int small = 43;
	   		int thin  = 30;
	   		int wide  = 65;
	   		widths = new Vector(1,1);
				for (int i = 0; i < lastSize; i++)
		  		{
		  		try
		        {
		        column = tempTable.getColumnModel().getColumn(i);
		        DefaultTableCellRenderer UneditableTextFieldRenderer = new DefaultTableCellRenderer();
		        
		        try
		          {
							widths.addElement(new Integer(widths2[i]));
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}         
		        try
		          {
		          column.setPreferredWidth(widths2[i]);   
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}       
		       
		        column.setCellEditor(new DefaultCellEditor(EditableTextField));
		        try 
		        	{
		        	UneditableTextFieldRenderer.setToolTipText (tipsV.elementAt(i).toString().trim());
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}
		        try 
		        	{
		        	UneditableTextFieldRenderer.setBackground(colors[i]);        
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobe){}
		        column.setCellRenderer(UneditableTextFieldRenderer);
		        }
		      catch (ArrayIndexOutOfBoundsException aioobe){}
	    		} // End First For loop
	      }
	    catch (NullPointerException npe)
	      {
	      }
		  } // End setColumns
	
		/**
		 * Builds a tooltip from the first datatab row for the element name, queried through the
		 * outer frame's con. The result is desc1, a space and desc2, then " - " and the element;
		 * each part is trimmed and skipped when null. For example, desc1 "Grade", desc2 "level"
		 * and element "stgrade" give "Grade level - stgrade". No row gives an empty string, and an
		 * SQL error shows a dialog.
		 */
		public String assignToolTip(String dtVarName)
			{
			String dtQuery = null;
			String tt = "";
			ResultSet dtrs = null;
			dtQuery = "select element, desc1, desc2 from datatab where element = ? limit 1";
			try
				{
				PreparedStatement dtStmt = con.prepareStatement(dtQuery,
						ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				dtStmt.setString(1, dtVarName);
				dtrs = dtStmt.executeQuery();
				dtrs.first();
				if (dtrs.getRow() == 0)
					return tt;
				if (dtrs.getString("desc1") != null)
					tt = dtrs.getString("desc1").trim();
				if (dtrs.getString("desc2") != null)
					tt =  tt + " " + dtrs.getString("desc2").trim();
				if (dtrs.getString("element") != null)
					tt = tt + " - " + dtrs.getString("element").trim();
				dtrs.close();
				}
			catch(SQLException e)
				{
				System.out.println("A SQL Exception occurred, in assignToolTip() in class miscTable2 in peContractRollover!");
				e.printStackTrace();
				JOptionPane.showMessageDialog(null,"A SQL Exception occurred, in assignToolTip() in class miscTable2 in peContractRollover!","Error",JOptionPane.ERROR_MESSAGE);
				}
			return tt;
			}
	
		/**
		 * Replaces headers with the trimmed pieces of a comma-separated string, so "LAST, FIRST"
		 * gives LAST and FIRST. StringTokenizer skips empty pieces between adjacent commas.
		 */
		public void createTableHeaders(String HeadersArrayS)
		    {
		    headers = new Vector(1,1);
		    StringTokenizer str = new StringTokenizer(HeadersArrayS,",");
		    int len = str.countTokens();
		    for(int ii=0; ii<len;ii++)
		      {
		      String s = str.nextToken();
		      s = (s==null)?"":s.trim();
		      headers.addElement(s);
		      }
		    }
		
		//moves a selected row to the top of the screen
	   private void scrollRowToTop(JTable finalAtTable,int row)
			{
			// Scrolls 17 rows past the target first (or to the last row if fewer remain), then
			// back to the target, so the target lands at the top of the viewport. Row 0 in a
			// 100-row table scrolls to row 17, then row 0; in a 10-row table it scrolls to row 9,
			// then row 0.
			int r = row;
			int maxRow = finalAtTable.getRowCount();
			if(row + 17 > maxRow)
				r = maxRow - 1;
			else
				r = row + 17;
			try
				{
		  	makeRowVisible(finalAtTable,r);
				}
			catch(Exception exc)
				{
				System.out.println("Scroll Row To Top: make row visible 1, in scrollRowToTop() in class miscTable2 in peContractRollover!");
				exc.printStackTrace();
				}
			try
				{
				makeRowVisible(finalAtTable,row);
				}
			catch(Exception exc)
				{
				System.out.println("Scroll Row To Top: make row visible 2, in scrollRowToTop() in class miscTable2 in peContractRollover!");
				exc.printStackTrace();
				}
			}
	   
   /**
    * Scrolls to the cell at this row in the column number that sorter.getSortColNum returns.
    */
   private void makeRowVisible(JTable table, int row)
      {
			Rectangle cellRect = table.getCellRect(row,sorter.getSortColNum(), true);
			if (cellRect != null)
				table.scrollRectToVisible(cellRect);
		  }
	
		private void doHelpDialog()
	    {
	    new ApplicationHelpScreen(GlobalHelp);
	    }
	
		/**
		 * Trims the field, then pads with spaces or truncates it to exactly width characters; null
		 * input returns an empty string. "ab " with width 4 gives "ab  ", and "abcdef" with width
		 * 4 gives "abcd".
		 */
		private String CutLineR(String Field, int width)
		  {
			String value = Field;
			try
				{
			  value = value.trim();
			  int i = 0;
			  while (value.length() < width)
			    {
			    value = value + " ";
			    i++;
			    }
			  if (value.length() > width)
			    value = value.substring(0,width);
				}
			catch (NullPointerException npe)
				{
				value = "";
				}
		  return value;
		  }
	 	/**
	 	 * Formats the table as fixed-width text for PrintPrep. Each column's stored pixel width
	 	 * divided by 7 gives its character width (140 pixels becomes 20), and every name and cell
	 	 * is cut or padded to that width and followed by "|". A column with no stored width reuses
	 	 * the last width applied, starting at 5. Rows go out in passes of at most 45 until
	 	 * rowcount reaches the row count.
	 	 */
	 	private void printTable(JTable tempTable, String Header)
      {
	    int max = tempTable.getColumnCount();
	    int widthSize = widths.size();
	    int[] width = new int[widthSize];
	    String Message = "";
	    String temp = "";
	    for (int a = 0; a < widthSize; a++)
	      {
	      try
		      {
			    try {
							width[a] = Integer.parseInt(widths.elementAt(a).toString())/7;
			        Header = Header+ CutLineR(tempTable.getColumnName(a),width[a]) + "|";
	          }
				catch (NumberFormatException nfe)
	        {
	        }
	      }
	    catch (ArrayIndexOutOfBoundsException aioobe)
	      {
	     	}
	    }
	    int maxRow = tempTable.getRowCount();
	    int last = maxRow;
	    int rowcount = 0;
	    int widthi = 5;
	    if(maxRow > 45) last = 45;
	    do
      {
	    for (int j = 0; j < last; j++)
	    	{
	      // Once every row has been counted, j jumps to last to end this pass.
	      if (rowcount == maxRow) j = last;
	      rowcount++;
	      for (int k = 0; k < max; k++)
	      	{
	        temp = " ";
	        try
		        {
		        try
		          {
		          try {temp = tempTable.getValueAt(j,k).toString().trim();}
		        	catch (NullPointerException npe){}
		        	}
		        catch (ArrayIndexOutOfBoundsException aioobee){}
			      widthi = width[k];
		        Message = Message + CutLineR(temp,widthi) + "|";
	          }
	    	 	catch (ArrayIndexOutOfBoundsException aioobe)
	          {
		    		Message = Message + CutLineR(temp,widthi) + "|";
		        }
	      } //k
	      Message = Message + "\n";
	      } // j
		Message = "\n" + Message;
    try
      {
      String layout = "l";
			// PrintPrep receives the header plus rows, with a line count of the table's row count
			// plus 10.
			PrintPrep printPreps = new PrintPrep(Header + Message, maxRow + 10,Header,layout,8);
			Message = "";
			printPreps.dispose();
      }
    catch (Exception se)
      {
      System.out.println("An Error Occurred While Trying to Print Table, in printTable() in class miscTable2 in peContractRollover!");
      se.printStackTrace();
      }
	    } 
    while(rowcount < maxRow);
    }
	
	/* ---------------------------------------------------------------
			 						 Class defTableModel
	------------------------------------------------------------------*/
		class defTableModel extends AbstractTableModel
	 	{
		/**
		 * Plain editable model over a 2-D array and a header vector. setValueAt writes into the
		 * array and notifies listeners of that cell. getColumnClass reads row 0, so type lookups
		 * need at least one row with non-null values.
		 */
		private Object[][] data = null;
		private Vector headers = null;
		
		public defTableModel(Object[][] obj, Vector head)
			{
			data = obj;
			headers = head;
			}
		
		public int getRowCount() 
			{
			// A null data array reports zero rows after printing the stack trace.
			int rowlength = 0;
			try
	    	{
				rowlength = data.length;
			  }
			catch (NullPointerException npe)
				{
				System.out.println("A Null Pointer Exception occurred in getRowCount() in class defTableModel in class miscTable2 in peContractRollover!");
				npe.printStackTrace();
			  }
			return rowlength;
			}
		public int getColumnCount()
			{return headers.size();}

		public Object getValueAt(int row,int col)
			{return data[row][col];}

		public String getColumnName(int col)
			{
			String s = (String)headers.get(col);
	    // Header names that MiscFunctions.isEmptyOrNull flags are returned as an empty string.
	    if(MiscFunctions.isEmptyOrNull(s))
	      s = "";
			return s;
			}

		public Class getColumnClass(int c) 
			{
			return getValueAt(0, c).getClass();
			}
		public boolean isCellEditable(int row, int col) 
			{
			return true;
			}
		public void setValueAt(Object value, int row, int col) 
			{
			data[row][col] = value;
			fireTableCellUpdated(row, col);
			}
		}//end TableModel for DefTable
	}// end class miscTable2
	}// end class seSchoolCompareTable
