/*
 * Builds a Swing report of the students whose schedules, as of a chosen date, hold courses whose
 * state codes belong to a chosen vocational cluster, and counts them per school. The constructor
 * checks permissions, then a background thread builds the main table and opens the modal Setup
 * dialog. Setup's OK button saves preferences, fixes district, school, year and as-of date, then
 * starts another thread that runs begin() to fill the table and the per-school counters before
 * opening ReportDialog. The shared cluster code list clustCourseCodesV is rebuilt by
 * getClusterStateCodes, widened by AgriDialog and read by getAllAgCourses. The prepared statements
 * created in init() must exist before begin() runs.
 */
package pams.sched;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadSponsorRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.HideColumnTable;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.Stu0001Record;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * Main report frame; it also serves as the ActionListener for its own bottom button row,
 * dispatched in actionPerformed by event source.
 */
public class NonDuplicatedAgriculturalReport extends JFrame implements ActionListener
{
	private Master master;
	
	/**
	 * Current district and school numbers; Setup's OK handler cuts them to the first
	 * space-separated token, so a combo entry like "001 Central" becomes "001".
	 */
	private String district;
	private String school;
	/**
	 * School number captured at the end of checkSecurity, after any override by the security
	 * object; it keys the saved preferences and chooses the default login text.
	 */
	String origSchS = "";
    /**
     * Year string, first read from the database in checkSecurity and later replaced by the Setup
     * year combo.
     */
    private String year;
    /**
     * As-of date text taken from the Setup field; begin, getAllAgCourses and DetailDialog parse it
     * with the pattern MM-dd-yyyy.
     */
    private String asOf;
	
	
	/**
	 * dlink and codeHash are created before the security check because init and getCode depend on
	 * them; when checkSecurity refuses access the constructor returns and no UI thread is started,
	 * so the frame is never shown.
	 */
	public NonDuplicatedAgriculturalReport(Master p_master)
	{
		this.master = p_master;
		dlink = new DataLink(master);
		
		codeHash = new Hashtable();
		
		if(!checkSecurity())
			return;
		
		screenHeight = (int) ((Toolkit.getDefaultToolkit().getScreenSize()).getHeight());
		screenWidth = (int) ((Toolkit.getDefaultToolkit().getScreenSize()).getWidth());
		
		// kick off the building of the UI so that it doesnt slow down the whole UI display
		Runnable r = new Runnable() {
			
			public void run() 
			{
				try {
				
					// The wait dialog stays up while init prepares the SQL statements and builds
					// the table, and is disposed before Setup appears.
					JDialog d = scUtilities.createPleaseWaitDialog(NonDuplicatedAgriculturalReport.this);
					
					
					
					init();
		        	
					d.dispose();
					
					// show settings dialog
		        	showSetup();
		        	
		        	// Runs after the modal Setup has closed, so district and school already hold
		        	// the tokens cut by Setup's OK handler, or the earlier values if Setup was
		        	// cancelled.
		        	NonDuplicatedAgriculturalReport.this.setTitle("Non-Duplicated Vocational Report    NonDuplicatedAgriculturalReport.java  Dis:" + NonDuplicatedAgriculturalReport.this.district + " Sch:" + NonDuplicatedAgriculturalReport.this.school + "   v" + NonDuplicatedAgriculturalReport.this.VERSION);
		        
				} catch(Exception e)
				{
					System.out.println("error at constructor " + e);
					e.printStackTrace();
					// Any failure in the background build is shown to the user as a full stack
					// trace through error(Exception).
					error(e);
				}
        	}
        };
        
        new Thread(r).start();
	}
	
	/**
	 * Called at startup and from the Setup button; it refreshes the course lists, then opens the
	 * modal Setup dialog and blocks until that dialog closes.
	 */
	private void showSetup()
	{
		System.out.println("entering showSetup");
		
		// kick off the courses loading here
    	try
    	{
    		// After clear, agCourses holds only the AGRI codes from getAgri, not the manual list
    		// that init loaded; agCourses must be non-null here, which init guarantees.
    		this.agCourses.clear();
    		
    		this.agCourses.addAll(getAgri());
    	} catch(Exception e)
    	{
    		System.out.println("Error at agCourses.addAll " + e);
    		scUtility.error(e);
    	}
    	
    	try
    	{
			if(this.clustCourseCodesV == null)
				this.clustCourseCodesV = new Vector(1,1);
    		
    		this.clustCourseCodesV.clear();
    		// The cluster codes are rebuilt after agCourses is refreshed because cluster "01"
    		// merges agCourses in; this also drops any extra courses picked in AgriDialog during a
    		// previous run.
    		this.clustCourseCodesV = this.getClusterStateCodes(this.procClusterS, true, this.getContentPane());
    		
    	} catch(Exception resetclusters)
    	{
    		System.out.println("in method showSetup, exception resetclusters is:  " + resetclusters.toString());
    	}
		
		// The first call builds Setup, whose own init shows the help box; later calls reuse the
		// dialog and show the help box again here.
		if(this.setup == null)
		{
			this.setup = new Setup();
		}
		else
		{
			// Passing setup.getX() - 5 as the width makes showRedHelpForSetup place the box at x =
			// getX() - width = 5; for a dialog at x 400 the box is 395 wide and ends 5 pixels left
			// of the dialog.
			this.showRedHelpForSetup(NonDuplicatedAgriculturalReport.this.setup, setup.getX() - 5, setup.getHeight(), setup.getX(), setup.getY());
		}
    	
		setup.setVisible(true);
	}
	
	
	/**
	 * Returns false only when the security object reports "NA". As side effects it sets school,
	 * district, Permit, login, origSchS and year.
	 */
	private boolean checkSecurity()
	{
		// Check For Incoming User
    	login = "";
    	
   		// Defaults come from the Master; when security mode is on they are replaced by the values
   		// held by the secadd object.
   		school = this.master.getSchool();
   		district = master.getDistrict();
   		
   		// Security mode is on when the Master's pk flag is "Y" in any letter case; otherwise the
   		// user gets read-write permission with no prompt.
   		if(this.master.pk.equalsIgnoreCase("Y"))
   		{
	   		System.out.println("Security Mode Activated");

	   		// Check For Incoming User
	   		hasKP = true;
	   		thisadd = new secadd(master, "Stu Overview", "Non-Duplicated Vocational Report"); 
	
	   		Permit = thisadd.passType; 
	   		school = thisadd.schoolNumberS;
	   		district = thisadd.schoolDistrictS;
	   		
	   		this.login = thisadd.login;
	   		
	   		// The warning window is a non-modal JDialog, so execution continues and the method
	   		// still returns false below.
	   		if(Permit.equals("NA"))
	   		{
	     		// Here the JDialog is Gven Warning Message
	     		JDialog messWindow = new JDialog();
	            messWindow.setTitle("PERMISSIONS BLOCK");
			
	            Container tempCon = messWindow.getContentPane();
	            
	            tempCon.setLayout( new GridLayout(1, 1));
	            tempCon.setBackground(new Color(102,153,153));
	            
	            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
	            WarningMessage.setForeground(new Color(250,251,206));
	            tempCon.add(WarningMessage);
	            
	            messWindow.addWindowListener(new NonDuplicatedAgriculturalReportMessWindowListener(this));
	            
	            messWindow.setBounds(150,250,500,50);
	            messWindow.setVisible(true);
		    } 
   		}
   		else
   		{
   			this.Permit = "RW";
   		}

   		// Copied after the security override and before Setup replaces school, so it keeps the
   		// school tied to the login.
   		origSchS = school;
   		
   		// Get Current Year
   		try
    	{
    		getCurrYear gy = new getCurrYear(Master.getConnection());
        	this.year = gy.getDate();
        
        	gy = null;
    	} 
   		catch(Exception getyr)
   		{
   			getyr.printStackTrace();
   		}
    	
    	// A missing year becomes "" so the trim below cannot fail; Setup.init later fills an empty
    	// year with the current year.
    	if(year == null)
    		year = "";
    	
    	year = year.trim();
    	
    	if (login == null)
        {
            login ="";
        }
        login = login.trim();
        // An empty login is given a default name: "CENTRAL OFFICE" when the login school is "700",
        // else "LOCAL SCHOOL LOGIN".
        if (login.equals(""))
        {
            if (origSchS.equals("700") )
            {
                login = "CENTRAL OFFICE";
            } 
            else 
            {
                login = "LOCAL SCHOOL LOGIN";
            }
        }
        
        // trim username
        miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
        // The login is passed through trimData with a limit of 25 before it is used as part of the
        // preference key.
        login = mu.trimData(login, 25);
        mu = null;
        
   		
   		return Permit.equals("NA") ? false : true;
	}
	
	
	/**
	 * Prepares the four state lookup statements, then builds the main window: a one-row
	 * placeholder table, the sorter, the hide-column table and the button row. If statement
	 * preparation fails it reports the error and returns before any UI is built.
	 */
	public void init()
	{
		System.out.println("in init method");
		try {
			
			// Description lookups come in two forms: the elementary form matches the exact course
			// grade (parameter 2), and the high-school form matches any cogdfrom above 8.
			String sql = "select cocorstate from courses where cocorlocal = ? and cogdfrom = ?";
			
			this.getStateDescriptionElemPS = dlink.prepareStatement(sql, false);
			
			String sql2 = "select cocorstate from courses where cocorlocal = ? and cogdfrom > 8";
			
			this.getStateDescriptionHSPS = dlink.prepareStatement(sql2, false);

			// Code lookups skip null codes and any course whose cocomm contains an O, for both
			// grade forms.
			sql = "select cocorcode from courses where cocorlocal = ? and cogdfrom = ? and not cocorcode is null and ( cocomm is null or not cocomm like '%O%' )";
			
			this.getStateCodeElemPS = dlink.prepareStatement(sql, false);
			
			sql2 = "select cocorcode from courses where cocorlocal = ? and cogdfrom > 8 and not cocorcode is null and ( cocomm is null or not cocomm like '%O%' )";
			
			this.getStateCodeHSPS = dlink.prepareStatement(sql2, false);
		} catch(Exception e) 
		{
			System.out.println("error at init 1: ");
			scUtilities.error(this, e);
			
			return;
		}
		
		
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		
		buttonPanel = new JPanel(new FlowLayout());


		// Closing the main window clears continu so a running begin loop stops at its next record.
		this.addWindowListener( new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						continu = false;
					}
				} 
		);	

		
		
		// agCourses starts as the manual "ag_course_codes" list followed by the AGRI codes; it
		// must be non-null before showSetup, which clears and refills it.
		manualReader m = new manualReader();
		this.agCourses = m.getVector("ag_course_codes");
		int size = this.agCourses.size();
		
		this.agCourses.addAll( this.getAgri() );

		c.add(buttonPanel,"South");
		buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		buttonPanel.setBackground(scUtility.lightGreen2);
		
		// A single row of empty strings, one per HEAD column, lets the table show its headers and
		// widths before any data is loaded.
		Vector data = new Vector();
		Vector row = new Vector();
		
		for(int i = 0; i < HEAD.size(); i++)
		{
			row.add("");
		}
		
		data.add(row);
		
		// Cells are read-only, and null cells read as "", so casts to String in the mouse handler
		// and DetailDialog do not meet null.
		model = new DefaultTableModel(data,HEAD)
                {
			    public boolean isCellEditable(int row, int col)
			    {
					return false;
			    }
                	
			    public Object getValueAt(int row, int col) 
			    {
			         Object o = super.getValueAt(row, col);
			         if (o==null) return "";
			         
			         return o;
			    }
                };
                
        Font f = new Font("Dialog",Font.PLAIN,12);
		// The table shows the sorter rather than the model; reset swaps a new model into the
		// sorter without rebuilding the table.
		sort = new TableSorter(model);
		table = new HideColumnTable(this,sort, f);
		table.setSelectionBackground(scUtility.lightGreen);
		sort.addMouseListenerToHeaderInTable(table);
		
		
		
		JScrollPane scroll = new JScrollPane(table);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		//adjust cols
		this.reset(model);
		resetColor();

		table.getTableHeader().setBackground(scUtility.lightGreen);
		
		ExcelAdapter excel = new ExcelAdapter(table);
		
		// A mouse release on one row opens the student popup for that row.
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				table_mouseReleased(e);
			}
		});
		
		
		c.add(scroll,"Center");
		
try
{    table.repaint();
table.revalidate();
}    catch(Exception refreshtbl2)
{
refreshtbl2.printStackTrace();
System.out.println("exception refreshtbl2 is:  " + refreshtbl2.toString());
}
try
{    scroll.repaint();
scroll.revalidate();
}    catch(Exception refreshmod2)
{
refreshmod2.printStackTrace();
System.out.println("exception refreshmod2 is:  " + refreshmod2.toString());
}

try
{    c.repaint();
}    catch(Exception refreshc2)
{
refreshc2.printStackTrace();
System.out.println("exception refreshc2 is:  " + refreshc2.toString());
}
		
		
		
		//stButtons buttons
		setupButton = new stButton("Setup", "Click to access setup options.");
		printMainScreenButton = new stButton("Print", "Click to print table.");
		quitButton = new stButton("Quit", "Click to exit program");
		mainScreenHideButton = new stButton("Hide Columns", "Click to select columns to view/hide");
		reportButton = new stButton("Report", "Click to view count report");
		printSelStusButton = new stButton("Print Selected", "Click to print only the 'selected' students.");
		
		setupButton.setPreferredSize(new Dimension(50,30));
		printMainScreenButton.setPreferredSize(new Dimension(50,30));
		quitButton.setPreferredSize(new Dimension(50,30));
		mainScreenHideButton.setPreferredSize(new Dimension(90,30));
		reportButton.setPreferredSize(new Dimension(50,30));
		printSelStusButton.setPreferredSize(new Dimension(90,30));
		
		setupButton.setFont(f);
		printMainScreenButton.setFont(f);
		quitButton.setFont(f);
		mainScreenHideButton.setFont(f);
		reportButton.setFont(f);
		printSelStusButton.setFont(f);
		
		// The hide button opens the column chooser; each check box change calls resetColor again
		// because colors and tooltips are assigned by view column position.
		table.addActionListenerToButton(this.mainScreenHideButton);
		
		table.addActionListenerToCheckBoxes( new ActionListener()
				{
			
					public void actionPerformed(ActionEvent e)
					{
						resetColor();
					}
				}
		);
		
		
		buttonPanel.add(mainScreenHideButton);
		buttonPanel.add(reportButton);
		buttonPanel.add(setupButton);
		buttonPanel.add(printMainScreenButton);
		buttonPanel.add(printSelStusButton);
		buttonPanel.add(quitButton);
		
		mainScreenHideButton.addActionListener(this);
		reportButton.addActionListener(this);
		setupButton.addActionListener(this);
		printMainScreenButton.addActionListener(this);
		quitButton.addActionListener(this);
		printSelStusButton.addActionListener(this);
		
		scroll.getViewport().setBackground(Color.white);
			
		setTitle("Non-Duplicated Vocational Report    NonDuplicatedAgriculturalReport.java  v" + VERSION);
		
		
		// The frame becomes visible here, while the background thread is still inside the
		// constructor's Runnable.
		setSize(800, 570);
		show();
		validate();
		
		// Installs the Ctrl+A handler on the content pane and every nested component.
		this.addKeyListeners(c);
		
		System.out.println("exiting init method");
	}
	
	/**
	 * Ignores multi-row selections. Otherwise it builds "Last, First Middle" from model columns 3
	 * to 5 and passes Sidno (7), Grade (6), District (1) and School (2) to the popup.
	 */
	private void table_mouseReleased(MouseEvent e)
	{
		if(this.table.getSelectedRowCount() > 1)
		{
			return;
		}
		
		int row = this.table.getSelectedRow();
		
		String name = this.model.getValueAt(row, 3) + ", " + this.model.getValueAt(row, 4) + " " + this.model.getValueAt(row, 5);
		String sidno = (String) this.model.getValueAt(row, 7);
		String grade = (String) this.model.getValueAt(row, 6);
		String district = (String) this.model.getValueAt(row, 1);
		String school = (String) this.model.getValueAt(row, 2);
		
		new AtPopupGrayBox(name, sidno, grade, this.year, false, false, master, district, school);
		
	}
	
	/**
	 * Puts model into the sorter and applies fixed preferred widths; the array has 15 entries, one
	 * per HEAD column, so the model must not have more columns than that.
	 */
	private void reset(TableModel model)
    {
    	sort.setModel(model);
    	
    	int[] widths = {50,40,40,85,85,58,38,58,68,68,150,75,75,160,50};
    	
    	TableColumnModel tcm = table.getColumnModel();
    	int size = tcm.getColumnCount();
    	
    	for(int i = 0; i < size; i++)
    	{
    		TableColumn tc = tcm.getColumn(i);
    		tc.setPreferredWidth(widths[i]);
    	}
    	
    	table.revalidate();
    }
	
	/**
	 * Applies alternating white and light-green backgrounds and tooltips by view column position.
	 * A visible "Counted" column gets MyRenderer instead and is skipped by the loop.
	 */
	private void resetColor()
	{
		TableColumnModel tcm = table.getColumnModel();
		int size = tcm.getColumnCount();
		
		Color[] colors = {Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2};
		
		String[] tips = {"","District number","School Number","Last name of the student","First name of the student",
				"Middle name of the student","Grade level of the student","Student ID number",
				"Date of entry for the student","Date of departure for the student",
				"Local course Name","Course grade level", "Section number of the course", "State course name","State course code"};
	
		// figure out what it's showing and what it's not showing
		boolean countedHiddenBool = true;
		int startcolI = 0;
		int countedColI = 0;
		
		
		// The first visible "Counted" header sets startcolI to 1 and records its index; if that
		// column is hidden, the loop below starts at 0 and styles every visible column.
		for (int hI = 0; hI < tcm.getColumnCount(); hI++)
		{
			String mheadS = tcm.getColumn(hI).getHeaderValue().toString();
			if (mheadS == null)
    		{
    			mheadS = "";
    		}
    		mheadS = mheadS.trim();
    		
    		if (mheadS.equals("Counted"))
    		{
    			countedHiddenBool = false;
        		startcolI = 1;
        		countedColI = hI;
        		
        		
    	   		TableColumn tc0 = tcm.getColumn(hI);
    	   		
    	   		DefaultTableCellRenderer r0 = new MyRenderer();
    	   		tc0.setCellRenderer(r0);	
    			
    			break;
    		}
		}

    	// With all 15 columns shown and Counted at 0, columns 1 to 14 get colors[1..14] and
    	// tips[1..14]; once Counted is hidden, the 14 visible columns take entries 0 to 13,
    	// because the arrays are indexed by position and not by header.
    	for(int i = startcolI; i < size; i++)
    	{
    		if ( countedHiddenBool || (i != countedColI) )
    		{
    			TableColumn tc = tcm.getColumn(i);
    			DefaultTableCellRenderer r = (DefaultTableCellRenderer) tc.getCellRenderer();

    			// A column has no renderer of its own until one is set, so a new
    			// DefaultTableCellRenderer is created and kept for that column.
    			if(r == null)
    			{
    				r = new DefaultTableCellRenderer();
    				tc.setCellRenderer(r);    
    			}

    			r.setBackground(colors[i]);
    			r.setToolTipText(tips[i]);
    		}
    	}
	}
	
	
	
	/**
	 * Modal dialog for choosing district, school, year, as-of date, cluster and student grade
	 * range; it restores the last saved choices and starts the report when OK is pressed.
	 */
	class Setup extends JDialog implements ActionListener
	{
		Setup()
	    {
	        super(NonDuplicatedAgriculturalReport.this, "Setup", true);
			try
			{
			    System.out.println("In Setup()!");
			    init();
			} catch(Exception e)
			{
				scUtility.error(e.getMessage() + '\n' +
	                      "An error has occured, click OK, and report the next message to JPams.  Thank You.");				
				scUtility.error(e);
			}
	    }
		/**
		 * Loads the option lists, restores saved preferences or falls back to defaults, rebuilds
		 * the cluster codes for the selected cluster, and lays out the form.
		 */
		private void init() throws Exception
		{
		    Container c = getContentPane();
			setSize(400, 330);
			
			setLocation(400, 290);
			
			centerPanel = new JPanel(new ParagraphLayout());
			
			c.setLayout(new BorderLayout());
			
			c.add(centerPanel, BorderLayout.CENTER);
			
			buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	        centerPanel.setBorder(scUtility.toolbarBorder);
	        c.add(buttonPanel,BorderLayout.SOUTH);
	        c.setBackground(scUtility.lightGreen2);
	        
	        this.agButton = new stButton("Select Courses");
	        this.agButton.setPreferredSize(new Dimension(100, 30));
	        
	        okButton = new stButton("Ok");
	        cancelButton = new stButton("Cancel");
	        okButton.setPreferredSize(new Dimension(40,30));
	        cancelButton.setPreferredSize(new Dimension(50,30));
	        okButton.setToolTipText("Click to accept changes");
	        agButton.setToolTipText("Click to select specific courses.  AG courses are always defaulted.");
	        cancelButton.setToolTipText("Click to close.");        
	        centerPanel.setOpaque(false);
	        buttonPanel.setOpaque(false);
	        
	        buttonPanel.add(okButton);
	        buttonPanel.add(cancelButton);
	
	        
	        
	        // A null school is replaced by "700", which the print footers treat as all schools
	        // ("ALL").
	        if(school == null)
	        {
	        	String s = "Something unusual has occured, defaulting to 700 for entire parish to be displayed.";
	        	
	        	scUtility.info(this, s);
	        	
	        	school = "700";
	        }
	        
	        Master master = NonDuplicatedAgriculturalReport.this.master;
			// myyrS is read again from the database and chooses the district, school and year
			// lists; year is filled from it only if still empty.
			getCurrYear gc = new getCurrYear(Master.getConnection());
			String myyrS = gc.getDate();
			if (myyrS == null)
			{
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if (year == null)
			{
				year = "";
			}
			if (year.equals(""))
			{
				year = myyrS;
			}
	        
	        Vector distV = new Vector(1,1);

	        try
	        {
	        	miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
	        	Master master1 = NonDuplicatedAgriculturalReport.this.master;
				distV = dn.readSponsorDistrictNumbers(Master.getConnection(), myyrS, true);
	        } catch(Exception readdistnums)
	        {
	        	readdistnums.printStackTrace();
	        	System.out.println("exception readdistnums is:  " + readdistnums.toString());
	        }
	        
	        if(distV == null)
	        {
	        	distV = new Vector(1,1);
	        }
	        
	        // A failed or null district lookup leaves an empty combo instead of stopping the
	        // dialog.
	        districtComboBox = new JComboBox(distV);
	        
	        
	        
	        
	    	
	        // get the schools for the combo box
	        String mySchool = school;
	        if( mySchool.length() > 3 )
	        {
	        	mySchool = mySchool.substring(0,3);
	        }
	        
	        String mySchool2 = "";
	        
	        try
	        {
	        	mySchool2 = (String.valueOf(school)).trim();
	        	if(mySchool2.equals("null"))
	        	{
	        		mySchool2 = "700";
	        	}
	        } catch(Exception dumbAdrian)
	        {
	        	dumbAdrian.printStackTrace();
	        	mySchool2 = "700";
	        }
	        
	        miscGetSponsorSchools gs = new miscGetSponsorSchools();
	        
	        Master master1 = NonDuplicatedAgriculturalReport.this.master;
			// Each element of sinfoV is a Vector whose index 1 is the school number and index 2 is
			// the name; they are joined as "number name", e.g. "001" and "Central" give "001
			// Central".
			Vector sinfoV = gs.readSponsorSchoolNumbers(Master.getConnection(), myyrS, district, " order by spschool,spname ");
	        
			// go thru each school and put together Vector with a combined school number & name combination string
	        Vector osinfoV = new Vector(1,1);
	        
	        for(int oI = 0; oI < sinfoV.size(); oI++)
	        {
	        	Vector infoV = (Vector) sinfoV.elementAt(oI);
	        	
	        	String schnumS = infoV.elementAt(1).toString();
	        	String schnameS = infoV.elementAt(2).toString();
	        	
	        	if(schnumS == null) schnumS = ""; schnumS = schnumS.trim();
	        	if(schnameS == null) schnameS = ""; schnameS = schnameS.trim();
	        	
	        	osinfoV.addElement( (schnumS + " " + schnameS).trim() );
	        }
	        
	        // An empty school list still gets one blank entry, so the combo always has something
	        // to select.
	        if(osinfoV.size() < 1)
	        {
	        	osinfoV.addElement("");
	        }
	        
	        
	    	
	        	
	        		
	        
			schoolComboBox = new JComboBox(osinfoV);
			
			miscCreateYearVector mcy = new miscCreateYearVector();
			Vector yearsV = mcy.getYears(myyrS, 3, 5);
	        if (yearsV == null)
	        {
	            yearsV = new Vector(1, 1);
	        }
	
	        yearComboBox = new JComboBox(yearsV);
	        asOfText = new JTextField();
	        
	        // String.valueOf turns a null field into the text "null", which is mapped to "";
	        // district, login school and login together identify the preference set.
	        String securityDistrict = String.valueOf(NonDuplicatedAgriculturalReport.this.district).trim();
	        if (securityDistrict.equals("null"))
	        {
	            securityDistrict = "";
	        }
	        String securitySchool = String.valueOf(NonDuplicatedAgriculturalReport.this.origSchS).trim();
	        if (securitySchool.equals("null"))
	        {
	            securitySchool = "";
	        }
	        String securityLogin = String.valueOf(NonDuplicatedAgriculturalReport.this.login).trim();
	        if (securityLogin.equals("null"))
	        {
	            securityLogin = "";
	        }
	
	        NonDuplicatedAgriculturalReport.this.myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "NonDuplicatedAgriculturalReport", Master.getConnection());
	        
	        manualReader mr = new manualReader();
			// The cluster list comes from the manual "vocational_codes"; if it is empty, codes 01
			// to 16 are used and the working cluster is set back to "01".
			Vector clustersV = mr.getVector("vocational_codes");
			mr = null;
			if(clustersV == null)
			{
				clustersV = new Vector(1,1);
			}
			
			boolean clusterrBool = false;
			if(clustersV.size() < 1)
			{
				new showDialog(NonDuplicatedAgriculturalReport.this.getContentPane(), "\nNo clusters were found for the cluster select box.\n\nDefaulting in just the 16 codes.\n", true);
				clustersV.addElement("01"); clustersV.addElement("02"); clustersV.addElement("03"); clustersV.addElement("04");
				clustersV.addElement("05"); clustersV.addElement("06"); clustersV.addElement("07"); clustersV.addElement("08"); 
				clustersV.addElement("09"); clustersV.addElement("10"); clustersV.addElement("11"); clustersV.addElement("12"); 
				clustersV.addElement("13"); clustersV.addElement("14"); clustersV.addElement("15"); clustersV.addElement("16");
				
				NonDuplicatedAgriculturalReport.this.procClusterDescS = "01 Ag-food/nat resource";
				NonDuplicatedAgriculturalReport.this.procClusterS = "01";
			}
			else
			{
				//remove blank clusters
				for(int cI = 0; cI < clustersV.size(); cI++)
				{
					String clustS = clustersV.elementAt(cI).toString();
					if(clustS == null) clustS = "";
					clustS = clustS.trim();
					if(clustS.equals(""))
					{
						// Removing a blank entry shifts later items down, so cI is stepped back to
						// examine the item that moved into this slot.
						clustersV.removeElementAt(cI);
						cI--;
					}
				}
			}
			
			clusterComboBox = new JComboBox(clustersV);
			clusterComboBox.setEditable(false);
			
			// default selected cluster
			try
			{
				// On this non-editable combo, setSelectedItem ignores a value that is not in the
				// list and keeps the current selection.
				this.clusterComboBox.setSelectedItem(procClusterDescS);
			} catch(Exception defclusterbox)
			{
				defclusterbox.printStackTrace();
				System.out.println("exception defclusterbox is:  " + defclusterbox.toString());
			}
			
			
		
	        // Each saved preference is read on its own, so one failed read leaves that value ""
	        // and it falls back to the defaults below.
	        try
	        {
	            String udistS = "";
	     		String uyrS = "";
	     		String uasofdateS = "";
	     		String uschnumS = "";
	     		String uclusterS = "";
	
	     		try
	     		{
	     			udistS = NonDuplicatedAgriculturalReport.this.myPreferences.getPreference("NonDuplicatedAgriculturalReport", "userDistrict");
	     		} catch(Exception getpref)
	     		{
	     			if (NonDuplicatedAgriculturalReport.this.myPreferences == null)
	     			{
	     				getpref.printStackTrace();
	     			}
	     		}
	     		
	     		if (udistS == null)
	     			udistS = "";
	     		
	     		udistS = udistS.trim();
	     		
	     		try
	     		{
	     			uyrS = NonDuplicatedAgriculturalReport.this.myPreferences.getPreference("NonDuplicatedAgriculturalReport", "userYear");
	     		} catch(Exception getpref)
	     		{
	     			if (NonDuplicatedAgriculturalReport.this.myPreferences == null)
	     			{
	     				getpref.printStackTrace();
	     			}
	     		}
	     		
	     		if (uyrS == null)
	     			uyrS = "";
	
	     		uyrS = uyrS.trim();
	     		
	     		try
	     		{
	     			uasofdateS = NonDuplicatedAgriculturalReport.this.myPreferences.getPreference("NonDuplicatedAgriculturalReport", "userAsOfDate");
	     		} catch(Exception getpref)
	     		{
	     			if (NonDuplicatedAgriculturalReport.this.myPreferences == null)
	     			{
	     				getpref.printStackTrace();
	     			}
	     		}
	     		
	     		if (uasofdateS == null)
	     			uasofdateS = "";
	     		
	     		uasofdateS = uasofdateS.trim();
	     		
	     		try
	     		{
	     			uschnumS = NonDuplicatedAgriculturalReport.this.myPreferences.getPreference("NonDuplicatedAgriculturalReport", "userSchool");
	     		} catch(Exception getpref)
	     		{
	     			if (NonDuplicatedAgriculturalReport.this.myPreferences == null)
	     			{
	     				getpref.printStackTrace();
	     			}
	     		}
	     		
	     		if (uschnumS == null)
	     			uschnumS = "";
	     		
	     		uschnumS = uschnumS.trim();
	     		
	     		try
	     		{
	     			uclusterS = NonDuplicatedAgriculturalReport.this.myPreferences.getPreference("NonDuplicatedAgriculturalReport", "userCluster");
	     		} catch(Exception getpref)
	     		{
	     			if (NonDuplicatedAgriculturalReport.this.myPreferences == null)
	     			{
	     				getpref.printStackTrace();
	     			}
	     		}
	     		
	     		if (uclusterS == null)
	     			uclusterS = "";
	     		
	     		uclusterS = uclusterS.trim();
	
	     		// Defaults: district from the login, year from the database, as-of date as today
	     		// in MM-dd-yyyy, and school as the current school number followed by its sponsor
	     		// name.
	     		if (udistS.equals(""))
	     			udistS = NonDuplicatedAgriculturalReport.this.district;
	
	    		if (uyrS.equals(""))
	    			uyrS = myyrS;
	
	    		if (uasofdateS.equals(""))
	         	{
	    			 SimpleDateFormat dateform = new SimpleDateFormat();
	             	String dateformat = "MM-dd-yyyy";
	             	GregorianCalendar realDate = new GregorianCalendar();
	             	
	             	dateform.applyPattern(dateformat);
	         		uasofdateS = dateform.format(realDate.getTime());
	
	             	if (uasofdateS == null)
	             		uasofdateS = "";
	         		
	         		uasofdateS = uasofdateS.trim();
	         	}
	
	    		if (uschnumS.equals(""))
	         	{
	             	String schnumnameS = "";
	     			
	         		try
	         		{
	         			miscReadSponsorRecord msr = new miscReadSponsorRecord();
	         			String s = NonDuplicatedAgriculturalReport.this.school;
	         			Master master2 = NonDuplicatedAgriculturalReport.this.master;
	                    ResultSet sRS = msr.fetchSponsorRecord(uyrS, udistS, s, Master.getConnection(), " spname ", "");
	             		
	     				if(sRS != null && sRS.first())
	     				{
	     					schnumnameS = sRS.getString("spname");
	     				}
	     				
	     				sRS = null;
	     				
	         			
	         			
	         			if (schnumnameS == null)
	         				schnumnameS = "";
	         			
	         			schnumnameS = schnumnameS.trim();
	         			
	         		} catch(Exception getschname)
	         		{
	         			getschname.printStackTrace();
	         		}
	     			
	         		// Produces the "number name" form used by the school combo, so setSelectedItem
	         		// below can match an entry.
	         		uschnumS = NonDuplicatedAgriculturalReport.this.school + " " + schnumnameS;
	         	}
	        
	        	districtComboBox.setSelectedItem(udistS);
	        	yearComboBox.setSelectedItem(uyrS);
	    		asOfText.setText(uasofdateS);
	    		schoolComboBox.setSelectedItem(uschnumS);
	    		
	    		// A saved cluster is applied, and procClusterS takes the text before the first
	    		// space; "01 Ag-food/nat resource" gives "01", and a value with no space is used
	    		// whole.
	    		if(!uclusterS.equals(""))
	    		{
	    			clusterComboBox.setSelectedItem(uclusterS);
	    			procClusterDescS = clusterComboBox.getSelectedItem().toString().trim();
	    			procClusterS = procClusterDescS;
	    			if(procClusterDescS.indexOf(" ", 0) > -1)
	    				procClusterS = procClusterDescS.substring(0, procClusterDescS.indexOf(" ", 0)).trim();
	    		}

				
	        } catch (Exception prefError)
	        {
	        	prefError.printStackTrace();
	        }
	        
	        // pre-populate the state codes for the selected cluster
	        clustCourseCodesV = getClusterStateCodes(procClusterS, true, c);

	    	// Grade choices "-1", "00" to "12" and "99"; both grade combos are built from this one
	    	// list.
	    	Vector gdsV = new Vector(1,1);
	    		gdsV.addElement("-1"); 
	    		gdsV.addElement("00");
	    		gdsV.addElement("01");
	        	gdsV.addElement("02");
	        	gdsV.addElement("03");
	        	gdsV.addElement("04");
	        	gdsV.addElement("05");
	        	gdsV.addElement("06");
	        	gdsV.addElement("07");
	        	gdsV.addElement("08");
	        	gdsV.addElement("09");
	        	gdsV.addElement("10");
	        	gdsV.addElement("11");
	        	gdsV.addElement("12");
	        	gdsV.addElement("99");
	        	
	        
		
			stugdFromComboBox = new JComboBox(gdsV);
			stugdToComboBox = new JComboBox(gdsV);
			
			
			stugdFromComboBox.setPreferredSize(new Dimension(60,22));
			stugdToComboBox.setPreferredSize(new Dimension(60,22));
			
			// The grade combos are editable so a grade can be typed; verifyGrades checks the
			// values on each change.
			stugdFromComboBox.setEditable(true);
			stugdToComboBox.setEditable(true);

			// stugdFromS and stugdToS are fields of the outer frame, so the grade range chosen
			// last time is selected again when Setup reopens.
			try
			{
				stugdFromComboBox.setSelectedItem(stugdFromS);  
			} catch(Exception setdefgdf)
			{
				setdefgdf.printStackTrace();
				System.out.println("exception setdefgdf is:  " + setdefgdf.toString());
			}
			
			try
			{
				stugdToComboBox.setSelectedItem(stugdToS);  
			} catch(Exception setdefgdt)
			{
				setdefgdt.printStackTrace();
				System.out.println("exception setdefgdt is:  " + setdefgdt.toString());
			}
	        
	        asOfText.addMouseListener(new NonDuplicatedAgriculturalReportSetupAsOfMouseListener(this));
	        
	        try
			{
				// The outer district and school become the first space-separated token of the
				// selections, so "001 Central" gives "001"; a failure leaves both empty.
				NonDuplicatedAgriculturalReport.this.district = scUtility.getToken((String) districtComboBox.getSelectedItem(), " ", 0);
				NonDuplicatedAgriculturalReport.this.school = scUtility.getToken((String) schoolComboBox.getSelectedItem(), " ", 0);
			} catch (Exception e)
			{
				NonDuplicatedAgriculturalReport.this.district = "";
				NonDuplicatedAgriculturalReport.this.school = "";
				
				e.printStackTrace();
			}
	        
	        
	        
	        districtComboBox.setBackground(scUtility.lightGreen2);
	        schoolComboBox.setBackground(scUtility.lightGreen2);
	        yearComboBox.setBackground(scUtility.lightGreen2);
	        this.clusterComboBox.setBackground(scUtility.lightGreen2);
	        stugdFromComboBox.setBackground(scUtility.lightGreen2);
	        stugdToComboBox.setBackground(scUtility.lightGreen2);
	        
	        setBackground(scUtility.lightGreen2);
	        
	        asOfText.setPreferredSize(new Dimension(100,20));
	        
	        asOfText.setFont(f);
	        districtComboBox.setFont(f);
	        schoolComboBox.setFont(f);
	        yearComboBox.setFont(f);
	        clusterComboBox.setFont(f);
	        stugdFromComboBox.setFont(f);
	        stugdToComboBox.setFont(f);
	        
	        districtComboBox.setToolTipText("District number");
	        schoolComboBox.setToolTipText("School number");
	        yearComboBox.setToolTipText("Year");
	        clusterComboBox.setToolTipText("Vocational cluster to report");
	        stugdFromComboBox.setToolTipText("Student starting grade level");
	        stugdToComboBox.setToolTipText("Student ending grade level");
	        
	        
	        centerPanel.add(new JLabel("District"),ParagraphLayout.NEW_PARAGRAPH);
	        centerPanel.add(districtComboBox);
	        centerPanel.add(new JLabel("School"),ParagraphLayout.NEW_PARAGRAPH);
	        centerPanel.add(schoolComboBox);
	        centerPanel.add(new JLabel("Year"),ParagraphLayout.NEW_PARAGRAPH);
	        centerPanel.add(yearComboBox);
	        centerPanel.add(new JLabel("As of"),ParagraphLayout.NEW_PARAGRAPH);
	        centerPanel.add(asOfText);
	        centerPanel.add(new JLabel("Cluster"), ParagraphLayout.NEW_PARAGRAPH);
	        centerPanel.add(this.clusterComboBox);
	        centerPanel.add(new JLabel("Student Grades"), ParagraphLayout.NEW_PARAGRAPH);
	        centerPanel.add(stugdFromComboBox);
	        centerPanel.add(new JLabel(" TO "));
	        centerPanel.add(stugdToComboBox);
	        centerPanel.add(agButton, ParagraphLayout.NEW_PARAGRAPH);
	        
	        okButton.addActionListener(this);
	        cancelButton.addActionListener(this);
	        this.agButton.addActionListener(this);
	        // A cluster change reloads the state codes, and either grade combo change runs
	        // verifyGrades.
	        this.clusterComboBox.addActionListener(this);
	        this.stugdFromComboBox.addActionListener(this);
	        this.stugdToComboBox.addActionListener(this);
	        
	        // if there's a red help box to show then show it on the upper right of the screen
			showRedHelpForSetup(Setup.this, Setup.this.getWidth(), Setup.this.getHeight(), Setup.this.getX(), Setup.this.getY());
		}
		
		/**
		 * Set just before verifyGrades calls setSelectedItem itself, so the event that call fires
		 * is ignored once instead of being checked again.
		 */
		boolean settingGdsBool = false;
		
		
		/**
		 * Copies both grade selections into the outer stugdFromS and stugdToS, rejects blanks, and
		 * swaps the two when the from-grade is numerically larger.
		 */
		void verifyGrades()
    	{
    		try
    		{
    			// check to see if we're supposed to be doing this right now
            	if(this.settingGdsBool)
            	{
            		// The flag is cleared as it is read, so only the first of the two events from
            		// the swap is skipped; in a swap of from "10" and to "5", the event from
            		// setting the to-combo reads from "5" and to "10" and finds nothing to change.
            		this.settingGdsBool = false;
            		return;
            	}
            	
            	// just verify in case someone typed something
    			stugdFromS = this.stugdFromComboBox.getSelectedItem().toString();
            	
            	if(stugdFromS == null) stugdFromS = ""; stugdFromS = stugdFromS.trim();
            
            	stugdToS = this.stugdToComboBox.getSelectedItem().toString();
            
            	if(stugdToS == null) stugdToS = ""; stugdToS = stugdToS.trim();
            
            	if(stugdFromS.equals("") || stugdToS.equals(""))
            	{
            		new showDialog(this.getContentPane(), "You must select non-empty grade values", true);
    				return;
            	}
            	
            	// make sure from is always less than to
    			try
    			{
    				// Non-numeric typed grades make parseInt throw; the exception is logged and
    				// the typed text stays in the fields as it is.
    				int gdfI = Integer.parseInt(stugdFromS);
    				int gdtI = Integer.parseInt(stugdToS);
    				
    				if(gdfI > gdtI)
    				{
    					String tmpgdS = stugdFromS;
    					stugdFromS = stugdToS;
    					stugdToS = tmpgdS;
    					
    					this.settingGdsBool = true;
    					this.stugdFromComboBox.setSelectedItem(stugdFromS);
    					this.stugdToComboBox.setSelectedItem(stugdToS);
    					
    					this.stugdFromComboBox.repaint();
		            	this.stugdFromComboBox.revalidate();
    					
    					this.stugdToComboBox.repaint();
		            	this.stugdToComboBox.revalidate();
    				}
    			} 
				catch(Exception verifygds)
				{
					verifygds.printStackTrace();
					System.out.println("in 'gd combo action', exception verifygds is:  " + verifygds.toString());
				}
    		}
			catch(Exception valgds)
    		{
    			valgds.printStackTrace();
    			System.out.println("exception 'valgds' is:  " + valgds.toString());
    		}
    	}
    	
		/**
		 * Dispatches by event source: OK, Cancel, the course picker button, cluster changes and
		 * grade changes.
		 */
		public void actionPerformed(ActionEvent e)
	    {
	        Object o = e.getSource();
	
	        if (o == okButton)
	        {
	            okButton_actionPerformed();
	        } 
	        else if (o == cancelButton)
	        {
	            cancelButton_actionPerformed();
	        }
	        else if(o == agButton)
	        {
	        	agButton_actionPerformed();
	        }
	        else if(o == this.clusterComboBox)
	        {
	        	// if user changes cluster, reload the state codes for the new cluster
	        	try
	        	{
	        		// procClusterDescS keeps the full combo text for labels and prints;
	        		// procClusterS keeps only the code before the first space, which
	        		// getClusterStateCodes matches on.
	        		procClusterDescS = this.clusterComboBox.getSelectedItem().toString();
	        		
	        		if(procClusterDescS == null) procClusterDescS = "";
	        		
	        		procClusterDescS = procClusterDescS.trim();

	        		procClusterS = procClusterDescS;
	        		
	        		if(!procClusterDescS.equals("") && procClusterDescS.indexOf(" ", 0) > -1)
	        		{
	        			procClusterS = procClusterDescS.substring(0, procClusterDescS.indexOf(" ", 0));
	        			procClusterS = procClusterS.trim();
	        		}
	        		
	        		// Rebuilding the codes here discards any extra courses added earlier in
	        		// AgriDialog.
	        		clustCourseCodesV = getClusterStateCodes(procClusterS, true, this.getContentPane());
	        		
	        	} catch(Exception getselclus)
	        	{
	        		getselclus.printStackTrace();
	        		System.out.println("exception getselclus is:  " + getselclus.toString());
	        	}
	        }
	        else if(o == this.stugdFromComboBox || o == this.stugdToComboBox)
	        {
	        	verifyGrades();
	        }
	    }
		

		
		
		/**
		 * The picker is modal, so this returns only after the user closes it; its OK button adds
		 * the checked codes to clustCourseCodesV.
		 */
		private void agButton_actionPerformed()
		{
			AgriDialog ag = new AgriDialog(Setup.this);
			ag.setVisible(true);
		}
		
		
		/**
		 * Requires a non-empty as-of date, saves the five choices as preferences, fixes school,
		 * district and year, closes the dialog, and runs the report on a new thread.
		 */
		private void okButton_actionPerformed()
        {
        	String adateS = asOfText.getText();
        	
        	if(adateS == null) adateS = ""; adateS = adateS.trim();
        	
        	if(adateS.equals(""))
        	{
        		new showDialog(NonDuplicatedAgriculturalReport.this.getContentPane(), "You must select/enter and active 'as of date'", true);
        		return;
        	}
        	
	        String securityDistrict = String.valueOf(NonDuplicatedAgriculturalReport.this.district).trim();
	        if (securityDistrict.equals("null"))
	        {
	            securityDistrict = "";
	        }
	        String securitySchool = String.valueOf(NonDuplicatedAgriculturalReport.this.origSchS).trim();
	        if (securitySchool.equals("null"))
	        {
	            securitySchool = "";
	        }
	        String securityLogin = String.valueOf(NonDuplicatedAgriculturalReport.this.login).trim();
	        if (securityLogin.equals("null"))
	        {
	            securityLogin = "";
	        }
	
	        // The preference object is rebuilt with the same district, login-school and login key
	        // used when the values were loaded.
	        NonDuplicatedAgriculturalReport.this.myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "NonDuplicatedAgriculturalReport", Master.getConnection());
	        
	        try
	        {
	        	// The full combo texts, such as "001 Central", are stored, so on the next load
	        	// setSelectedItem can match them exactly.
	        	NonDuplicatedAgriculturalReport.this.myPreferences.setPreference("NonDuplicatedAgriculturalReport", "userDistrict", districtComboBox.getSelectedItem().toString());
	        	NonDuplicatedAgriculturalReport.this.myPreferences.setPreference("NonDuplicatedAgriculturalReport", "userYear", yearComboBox.getSelectedItem().toString());
	        	NonDuplicatedAgriculturalReport.this.myPreferences.setPreference("NonDuplicatedAgriculturalReport", "userAsOfDate", asOfText.getText());
	        	NonDuplicatedAgriculturalReport.this.myPreferences.setPreference("NonDuplicatedAgriculturalReport", "userSchool", schoolComboBox.getSelectedItem().toString());
	        	NonDuplicatedAgriculturalReport.this.myPreferences.setPreference("NonDuplicatedAgriculturalReport", "userCluster", clusterComboBox.getSelectedItem().toString());
	        } catch(Exception prefError)
	        {
	        	prefError.printStackTrace();
	        }
	       
	        try
	        {
	        	NonDuplicatedAgriculturalReport.this.school = schoolComboBox.getSelectedItem().toString();
	        }
	        catch(Exception getsch)
	        {
	        	getsch.printStackTrace();
	        }
	        
	        // Cuts both values to their first token; school was just set to the full combo text,
	        // so "001 Central" becomes "001".
	        NonDuplicatedAgriculturalReport.this.district = scUtility.getToken(NonDuplicatedAgriculturalReport.this.district, " ", 0);
	        NonDuplicatedAgriculturalReport.this.school = scUtility.getToken(NonDuplicatedAgriculturalReport.this.school, " ", 0);
	        NonDuplicatedAgriculturalReport.this.year = (String)(yearComboBox.getSelectedItem());
	        
	        dispose();
	        
	        // asOf is set before the report thread starts because begin parses it at once; text
	        // that does not parse leaves begin's date null, and getAllAgCourses then uses today.
	        asOf = asOfText.getText(); 
	        
	        Runnable r = new Runnable() 
	        {
				public void run() 
				{
					try {
						// begin fills the main table and counters; the summary dialog opens only
						// after it has finished.
						begin();
						
						new ReportDialog().setVisible(true);
					} catch(Exception e)
					{
						scUtilities.error(NonDuplicatedAgriculturalReport.this, e);
					}
	        	}
	        };
	        
	        new Thread(r).start();
        }
	
        private void cancelButton_actionPerformed()
        {
            dispose();
        }
        
        
        private JComboBox districtComboBox;
        private JComboBox schoolComboBox;
        private JComboBox yearComboBox;
        JComboBox clusterComboBox = new JComboBox();
    	JComboBox stugdFromComboBox, stugdToComboBox;
    	JTextField asOfText;
        
        private JButton okButton;
        private JButton cancelButton;
        private JPanel centerPanel;
        private JPanel buttonPanel;
        private JButton agButton;
	}
	
	
	/**
	 * Renderer for the "Counted" column: a cell holding the tab marker gets the light-green
	 * background, any other value white.
	 */
	class MyRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table,
				   Object value,
				   boolean isSelected,
				   boolean hasFocus,
				   int row,
				   int column)
		{
			
			// find the 'counted' column
			int countColI = -1;
			
			// The Counted column is found by header name on every call, so it still works after
			// columns are hidden or moved.
			for(int cI = 0; cI < table.getColumnModel().getColumnCount(); cI++)
			{
				String headS = table.getColumnName(cI);
				if(headS == null) headS = "";
				headS = headS.trim();
				
				if(headS.equals("Counted"))
				{
					countColI = cI;
					break;
				}
			}
			
			if( countColI > -1 && column == countColI)
			{
				if( ((String) value).equals("\t") )
					setBackground(scUtility.lightGreen);
				else
					setBackground(Color.white);
			}
			
			// The superclass method is not called, so the cell shows only its background and no
			// text is set.
			return this;
		}
	}
	
	
	/**
	 * Modal course picker listing distinct local courses with their state codes; rows whose code
	 * is already in clustCourseCodesV start checked.
	 */
	class AgriDialog extends JDialog
	{
		scUtility crsSelScu = null; 
		
    	JTable crsSelTable = new JTable();
    	TableSorter  selcrsSorter;
    	JPanel buttonPanel;
    	JButton okButton;
    	JButton cancelButton;
    	JCheckBox crsselTblSorterbox = new JCheckBox();
    	
		public AgriDialog(JDialog owner)
		{
			super(owner, "Select Courses", true);
			
			try {
				Vector head = new Vector();
				head.add("SEL"); head.add("St Code"); head.add("GD"); head.add("Course");
				
				Container c = getContentPane();
				initButtons(c);
				c.setLayout(new BorderLayout());
				
				setSize(400, 450);
				
				// Right-aligns the picker with the main frame's right edge, at y 150.
				int xposI = NonDuplicatedAgriculturalReport.this.getX() + NonDuplicatedAgriculturalReport.this.getWidth() - this.getWidth();
				
				this.setLocation(xposI, 150);
				
				// if there's a red help box to show then show it on the upper right of the screen
				try
				{
					// The help box is placed at x 10 with a width that ends 15 pixels left of the
					// picker.
					int redwidthI = this.getX() - 15;
					
					String msg = crsSelScu.readFile("[helpNonDuplicatedVocationalReport_select_courses]");
					
					scUtility.manualsetredBoxBool = true;
					scUtility.xposI = 10;
					scUtility.yposI = this.getY();
					scUtility.showRedBox(this, msg, "Select Courses" + "  11/28/2007", redwidthI, this.getHeight(), false, true);
				} catch(Exception showsetupDial)
				{
					System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
					new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
				}
				
				
				setModal(true);
				
				
				// A non-numeric from-grade throws here and is caught by the outer handler, so the
				// picker opens empty.
				int stugdFromI = Integer.parseInt(stugdFromS);
				
				// Picks one row per local course and grade, skipping courses whose cocomm contains
				// an O; when the from-grade is above 8 only high-school courses are listed.
				String s = "select distinct on ( cocorlocal, cogdfrom ) * from courses where (cocomm not like '%O%' or cocomm is null) ";
				
				// If you're set to remove elementary codes, then just do HS
				if(stugdFromI > 8)
				{
					s += "and cogdfrom > 8 ";
				}
				
				s += "order by cocorlocal, cogdfrom";
				
				ResultSet rs = dlink.executeQuery(s, false);
				
				Vector data = new Vector();
				
				// repopulate vector
				clustCourseCodesV = getClusterStateCodes(procClusterS, true, c);
				
				while(rs.next())
				{
					String corlocal = rs.getString("cocorlocal").trim();
					String gdfrom = rs.getString("cogdfrom");
					
					String corcode = rs.getString("cocorcode");
					
					// if the state code belongs to the cluster, then check it off
					corcode = (corcode == null ? "" : corcode.trim());
					
					Vector row = new Vector();
					
					if(clustCourseCodesV.contains(corcode))
					{
						row.add(new Boolean(true));
					}
					else
					{
						row.add(new Boolean(false));
					}
					
					row.add(corcode);
					
	        		String crsgdS = gdfrom;
	        		if(crsgdS == null)
	        			crsgdS = "";
	        		
	        		crsgdS = crsgdS.trim();
					
	        		// One-digit course grades get a leading zero, so "9" shows as "09"; empty
	        		// grades stay empty.
	        		if(!crsgdS.equals("") && crsgdS.length() < 2)
	        			crsgdS = "0" + crsgdS;
	        		
	        		row.add(crsgdS);
					
					row.add(corlocal);
					data.add(row);
					row = null;
				}
				
				TableModel mod = new DefaultTableModel(data,head);
				
				this.selcrsSorter = new TableSorter(mod);
				crsSelTable = new JTable(selcrsSorter);
	    		
	    		// While this check box is selected, the sorter's editing flag is set; a press on
	    		// the table header clears it again.
	    		crsselTblSorterbox.addChangeListener( new ChangeListener()
	    				{
	    					public void stateChanged(ChangeEvent e)
	    					{
	    						if(crsselTblSorterbox.isSelected())
	    						{
	    							selcrsSorter.editing = true;
	    						}
	    					}
	    				}
	    		);
	    		
	    		
	    		selcrsSorter.addMouseListenerToHeaderInTable(crsSelTable, crsselTblSorterbox);   crsSelTable.getTableHeader().setReorderingAllowed(false);
	    		JTableHeader aHeader = crsSelTable.getTableHeader();
	    		aHeader.addMouseListener(new MouseAdapter()
	    		{
	    			public void mousePressed(MouseEvent me)
	    			{
	    				selcrsSorter.editing = false;
	    			}
	    		});
				
				
	    		TableColumnModel tcm = crsSelTable.getColumnModel();
	    		TableColumn tc = tcm.getColumn(0);
	    		tc.setCellRenderer(new scUtility.CheckBoxRenderer(Color.white));
	    		tc.setCellEditor( scUtility.checkBoxEditor ); 		
	    		JScrollPane pane = new JScrollPane(crsSelTable);
	    		
				tc = tcm.getColumn(0);
				tc.setPreferredWidth(20);			
				
				tc = tcm.getColumn(1);
				tc.setPreferredWidth(60);
				
				tc = tcm.getColumn(2);
				tc.setPreferredWidth(20);
				
				tc = tcm.getColumn(3);
				tc.setPreferredWidth(150);
				
				JLabel lab = new JLabel("<html><body>Warning, All NON `" + NonDuplicatedAgriculturalReport.this.procClusterDescS + "`<br>courses selected will not be remembered the next time<br>program is run.");
				
				c.add(lab,"North");
				c.add(buttonPanel,"South");
				c.add(pane,"Center");				
				
				crsSelTable.addMouseListener(new MouseAdapter()
				{
		    		// A press toggles every row that shares the clicked row's state code to the
		    		// opposite of the clicked row's current SEL value; rows with an empty code are
		    		// ignored, and the view row index is valid because the table's model is the
		    		// sorter.
		    		public void mousePressed(MouseEvent e)
		    		{
		    			try
		    			{
		    				int selectedRowI = crsSelTable.getSelectedRow();
		    				
		    				String selS = crsSelTable.getModel().getValueAt(selectedRowI, 0).toString();
		    				String stcodeS = crsSelTable.getModel().getValueAt(selectedRowI, 1).toString();
		    				
		    				// make sure there is a state code
		    				if(stcodeS == null) stcodeS = ""; stcodeS = stcodeS.trim();
		    				if(stcodeS.equals(""))
		    				{
		    					return;
		    				}
		    				
		    				if(selS == null) selS = ""; selS = selS.trim();
		    				
		    				boolean selItBool = false;
		    				
		    				// if selected record wasn't selected then select and vice-versa
		    				if(selS.equals("false"))
		    					selItBool = true;
		    				
	    					// now loop for rows with the same state code and autoselect those too
		    				for(int rI = 0; rI < crsSelTable.getRowCount(); rI++)
		        			{		        				
		        				String tcodeS = crsSelTable.getModel().getValueAt(rI, 1).toString();
		        				
		        				if(tcodeS == null) tcodeS=""; tcodeS = tcodeS.trim();
		        				
		        				if( tcodeS.equals(stcodeS) )
		        				{
		        					crsSelTable.getModel().setValueAt(new Boolean(selItBool), rI, 0);
		        				}
		        			}
		    				
		    				try
		    				{    		crsSelTable.repaint();
		    		    	crsSelTable.revalidate();
		    				}    	catch(Exception refreshtbl2)
		    		    	{
		    		    		refreshtbl2.printStackTrace();
								System.out.println("exception refreshtbl2 is:  " + refreshtbl2.toString());
		    		    	}
		    		    	try
		    				{    		pane.repaint();
		    		    	pane.revalidate();
		    				}    	catch(Exception refreshmod2)
		    		    	{
		    		    		refreshmod2.printStackTrace();
								System.out.println("exception refreshmod2 is:  " + refreshmod2.toString());
		    		    	}
		    		    	try
		    			    {    c.repaint();
		    			    }    catch(Exception refreshc2)
		    			    {
		    			    	refreshc2.printStackTrace();
		    			    	System.out.println("exception refreshc2 is:  " + refreshc2.toString());
		    			    }
		    			} catch(Exception autoselcrses)
		    			{
		    				autoselcrses.printStackTrace();
		    				System.out.println("in course selection table action, excepno autoselcrses is:  " + autoselcrses.toString());
		    			}
		    		}
				});
				
				
				try
				{    		crsSelTable.repaint();
		    	crsSelTable.revalidate();
				}    	catch(Exception refreshtbl)
		    	{
		    		refreshtbl.printStackTrace();
					System.out.println("exception refreshtbl is:  " + refreshtbl.toString());
		    	}
		    	try
				{    		pane.repaint();
		    	pane.revalidate();
				}    	catch(Exception refreshmod)
		    	{
		    		refreshmod.printStackTrace();
					System.out.println("exception refreshmod is:  " + refreshmod.toString());
		    	}
		    	try
			    {    c.repaint();
			    }    catch(Exception refreshc)
			    {
			    	refreshc.printStackTrace();
			    	System.out.println("exception refreshc is:  " + refreshc.toString());
			    }
				
			} catch(Exception e)
			{
				scUtility.error(e);
			}
			
			
		}
		
		/**
		 * Builds the Ok and Cancel buttons. Ok only adds checked codes to clustCourseCodesV;
		 * unchecked rows are never removed from it.
		 */
		void initButtons(final Container inpane)
    	{
    		buttonPanel = new JPanel(new FlowLayout());
    		
    		okButton = new stButton("Ok");
			cancelButton = new stButton("Cancel");
			
			buttonPanel.add(okButton);
			buttonPanel.add(cancelButton);
			
			okButton.addActionListener( new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					int size = crsSelTable.getRowCount();
					boolean selectedBool = false;
					
					for(int i = 0; i < size; i++)
					{
						String cd = (String) crsSelTable.getValueAt(i, 1);
						
						// The SEL cells hold Boolean values, which the if statement unboxes.
						Boolean sel = (Boolean) crsSelTable.getValueAt(i, 0);
						if( sel )
							selectedBool = true;
						
						if( !clustCourseCodesV.contains(cd) && sel )
						{
							clustCourseCodesV.add(cd);
						}
					}
					
					//check to make sure something was selected
					if(!selectedBool)
					{
						new showDialog(inpane, "WARNING:  NO RECORDS WERE SELECTED...", true);
					}
					
					AgriDialog.this.dispose();
				}
			});
			
			cancelButton.addActionListener( new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					AgriDialog.this.dispose();
				}
			});
    	}
	}
	
	
	/**
	 * State codes of the selected cluster plus any extra picks; getAllAgCourses keeps a course
	 * only when its state code is in this list.
	 */
	Vector clustCourseCodesV = new Vector(1,1);
	
	/**
	 * Collects the state codes of one cluster from the manual "vocational_area" lines, merges
	 * agCourses in for cluster "01", removes duplicates and sorts the result; it never returns
	 * null.
	 */
	Vector getClusterStateCodes(String inclusterS, boolean showerrmsgBool, Container inpane)
	{
		// get state codes for a manual field
		Vector retV = new Vector(1,1);
		
		try
		{
			manualReader mr = new manualReader();
			Vector tmpV = mr.getVector("vocational_area");
			if(tmpV == null)
			{
				tmpV = new Vector(1,1);
			}
			
			if(tmpV.size() < 1)
			{
				if(showerrmsgBool)
					new showDialog(inpane, "No 'manual' entry was found for manual index 'vocational_area'.\n\n" +
							"Contact JPAMS to verify that this manual entry does not exist.\n\n" +
							"No state codes values were found for cluster:  " + inclusterS, true);
				
			}
			else
			{
				for(int vI = 0; vI < tmpV.size(); vI++)
				{
					String clustlineS = tmpV.elementAt(vI).toString();
					
					if(clustlineS == null) clustlineS = "";
					clustlineS = clustlineS.trim();
					
					if(clustlineS.equals(""))
						continue;
					
					// lines of this cluster with a 'P' at position 5 carry a state code up to the '-'
					
					if(clustlineS.startsWith(inclusterS) && clustlineS.substring(5,6).equals("P") && clustlineS.indexOf("-", 0) > -1)
					{
						String tcodeS = clustlineS.substring(6, clustlineS.indexOf("-", 0)).trim();
						
						if(tcodeS == null) tcodeS = ""; tcodeS = tcodeS.trim();
						
						if(retV.contains(tcodeS))
						{
							continue;
						}
						else
						{
							retV.addElement(tcodeS);
						}
					}
				}
			}
			
			// if it's cluster 01, then let's default in the ag codes too
			if(inclusterS.equals("01"))
			{
				for(int aI = 0; aI < this.agCourses.size(); aI++)
				{
					String vcodeS = this.agCourses.elementAt(aI).toString();
					if(vcodeS == null) vcodeS = "";
					vcodeS = vcodeS.trim();
					
					if(vcodeS.equals(""))
						continue;
					
					if(!retV.contains(vcodeS))
					{
						retV.addElement(vcodeS);
					}
				}
			}
		} catch(Exception getclusstcodes)
		{
			getclusstcodes.printStackTrace();
			System.out.println("Exception getclusstcodes is:  " + getclusstcodes.toString());
			
			if(showerrmsgBool)
				new showDialog(inpane, "No state codes were created for cluster:  " + inclusterS, true);
		}
		
		
		if(retV == null)
			retV = new Vector(1,1);
		
		// try to sort just in case
		try
		{
			// Sort failures are ignored and the list is returned in insertion order.
			Collections.sort(retV);
		} catch(Exception sortclustvec)
		{
			
		}
		
		return retV;
	}
	
	/**
	 * Shows the report's help text in a box whose left edge is xposI - inWidthI and whose top is
	 * yposI; any failure is reported in a dialog.
	 */
	void showRedHelpForSetup(Object owner, int inWidthI, int inHeightI, int xposI, int yposI)
	{
		try
		{
			scUtility scu = new scUtility();
			String msg = scUtility.readFile("[helpNonDuplicatedVocationalReport]");
			
			scUtility.manualsetredBoxBool = true;
			double sizeDbl = this.getWidth() - inWidthI;
			
			// place the help box to the left of the owner
			scUtility.xposI = xposI - inWidthI;
			scUtility.yposI = yposI;
			
			scUtility.showRedBox(owner, msg, "Non-Duplicated Vocational Report  11/29/2007", inWidthI, inHeightI, false, true);
		
		} catch(Exception showsetupDial)
		{
			System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
			new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
		}
	}
	
	private String procClusterS = "01"; // the starting cluster code
	private String procClusterDescS = "01 Ag-food/nat resource"; // the starting cluster description
	/**
	 * Default student grade range, from "-1" to "12"; Setup and verifyGrades update these, and
	 * getStudentList and the print footers read them.
	 */
	private String stugdFromS = "-1";
	private String stugdToS = "12";
	
	
	
	private Date asOfDate;
	private String Permit;
	private secadd thisadd;
	private JPanel buttonPanel;
	private JPanel centerPanel;

	
	
	private JButton setupButton;
	private JButton printMainScreenButton;
	private JButton quitButton;
	private JButton mainScreenHideButton;	
	private JButton reportButton;
	private JButton printSelStusButton;
	/**
	 * Created on the first showSetup and reused after that.
	 */
	private Setup setup;
	private boolean hasKP;
	private String login = "";
	private DataLink dlink = null;
	private miscPreferences myPreferences;
	/**
	 * Version text shown in the window title and on every printout.
	 */
	private String VERSION = "01.05.2011.01 AC";
	private HideColumnTable table;
	private TableModel model;
	
	
	
	/**
	 * The 15 headers of the main and detail tables, filled by the static block; column indexes
	 * used in this class follow this order.
	 */
	public static Vector HEAD = new Vector();
	
	/**
	 * Header name to its original column index, stored as a String; printSelStusButton uses it to
	 * find values in stored rows, and reportButton compares its size with the visible column
	 * count.
	 */
	static HashMap origheadLocHM = new HashMap();
	
	/**
	 * Loop guard for begin; the progress dialog, the main window and the Quit button clear it to
	 * stop processing early.
	 */
	private boolean continu;
	
	
	/**
	 * Fetches the students for the chosen district, school, year, grades and date, finds each
	 * one's matching cluster courses, and builds the table rows and the per-school counters. Every
	 * counter and collection is reset at the start, so each run starts empty.
	 */
	private void begin()
	{
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		this.stuCountHash = new TreeMap();
		this.corCountHash = new TreeMap();
		this.total = 0;
		this.corTotalI = 0;
		
		this.selRowsV = new Vector(1,1);

		this.stuCntHM = new HashMap();
		this.uniqueSidnosV = new Vector(1,1);
		
		Date asOfDate = null;
		
		try
		{
			// A date that does not parse leaves asOfDate null, which is passed on to
			// getStudentList.
			asOfDate = (new SimpleDateFormat("MM-dd-yyyy")).parse( this.asOf );
		} catch (ParseException e)
		{
			e.printStackTrace();
			
			asOfDate = null;
		}
		
		
		Vector vec = scUtilities.getStudentList(Master.getConnection(), 
				district, school, year, "A", "ZZ", stugdFromS, stugdToS, asOfDate, 
				"by stschool, stlname", this);
		
		int size = vec.size();
		
		scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "Processing...");
		
		dlg.setVisible(true);
		
		continu = true;
		
		dlg.addWindowListener( new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						continu = false;
					}
				} 
		);	
		
		
		Vector data = new Vector();
		
		for(int i = 0; i < size && continu; i++)
		{
			dlg.setText("Records Processed: " + i);
			dlg.setValue(i);
			
			Stu0001Record rec = (Stu0001Record) vec.get(i);

			// The record is skipped when edate and ldate are the same reference, which includes
			// both being null.
			if(rec.edate == rec.ldate)
				continue;

			String tmpsidnoS = rec.sidno;
			if(tmpsidnoS == null) tmpsidnoS = "";
			tmpsidnoS = tmpsidnoS.trim();
			
			// Every listed student's Sidno goes into uniqueSidnosV, counted or not, so the main
			// print's student count covers every student shown.
			if(!tmpsidnoS.equals("") && !this.uniqueSidnosV.contains(tmpsidnoS))
			{
				this.uniqueSidnosV.addElement(tmpsidnoS);
			}
			
			Vector row = new Vector();

			Vector agClasses = getAllAgCourses(rec);
			
			int size2 = agClasses.size();
			
			String corKey = "";
			
			// A student with at least one matching course gets the tab marker in Counted and adds
			// one to total and to the per-school student counter under the key "school name".
			if(size2 > 0)
			{
				
								  
				row.add("\t");
				total++;

				String key = rec.school + " " + scUtility.getNameOfSchool( rec.district, rec.school, year );
				
				corKey = key;
				
				// The counters are one-element int arrays, so a count can be raised in place
				// without putting a new value back into the map.
				int[] o = (int[]) stuCountHash.get(key);

				if(o == null)
				{
					o = new int[]{ 1 };
					
					stuCountHash.put(key, o);
				}
				else
				{
					o[0]++;
				}
				
				// Now try to determine the number of classes

				int[] crscntI = (int[]) corCountHash.get(corKey);
				
				if(crscntI == null)
				{
					crscntI = new int[]{1};
					
					corCountHash.put(corKey, crscntI);
				}
				else
				{
					crscntI[0]++;
				}
				
				corTotalI++;
				
				
				// add records to a collection variable for later 'selected' printing
				String cschS = "";
				String csidnoS = "";
				String ccntS = "";
				
				cschS = rec.school;
				csidnoS = rec.sidno;
				
				if(cschS == null) cschS = ""; cschS = cschS.trim();
				if(csidnoS == null) csidnoS = ""; csidnoS = csidnoS.trim();
				
				
				// stuCntHM keeps each school's distinct Sidnos for the detail print's student
				// count.
				if(!stuCntHM.containsKey(cschS))
				{
					Vector tV = new Vector(1,1);
					tV.addElement(csidnoS);
					stuCntHM.put(cschS, tV);
					tV = null;
				}
				else
				{
					Vector sidnosV = (Vector) stuCntHM.get(cschS);
					if(!sidnosV.contains(csidnoS))
					{
						sidnosV.addElement(csidnoS);
						
						stuCntHM.put(cschS, sidnosV);
					}
				}
			}
			else
			{
				row.add("");
			}
			
			row.add(rec.district);
			row.add(rec.school);
			row.add(rec.lname);
			row.add(rec.fname);
			row.add(rec.midname);
			row.add(rec.grade);
			row.add(rec.sidno);
			
			if(rec.edate != null)
				row.add( format.format( rec.edate ) );
			else
				row.add("");
			
			if(rec.ldate != null)
				row.add( format.format( rec.ldate ) );
			else
				row.add("");
			
			if(size2 > 0)
			{
					SchedprdRecord schedRec = (SchedprdRecord) agClasses.get(0);
					
					row.add(schedRec.cor);
					row.add(schedRec.grade);
					row.add(schedRec.sec);
					// The first course row takes its state code from getCode with the student's
					// grade, while the extra rows below use the schedule record's own corcode.
					row.add(this.getStateDescription(schedRec.cor, rec.grade));
					row.add(this.getCode(schedRec.cor, rec.grade));
					
					data.add(row);
					
					// add to select rows vector so that it can be resued in print selected rows
					this.selRowsV.add(row);
					
					// this is now for rows after the 1st row
					for(int o = 1; o < size2; o++)
					{
						row = new Vector();
						
						schedRec = (SchedprdRecord) agClasses.get(o);
						
						row.add("\t");
						row.add(rec.district);
						row.add(rec.school);
						row.add(rec.lname);
						row.add(rec.fname);
						row.add(rec.midname);
						row.add(rec.grade);
						row.add(rec.sidno);
						
						if(rec.edate != null)
							row.add( format.format( rec.edate ) );
						else
							row.add("");
						
						if(rec.ldate != null)
							row.add( format.format( rec.ldate ) );
						else
							row.add("");

						row.add(schedRec.cor);
						row.add(schedRec.grade);
						row.add(schedRec.sec);
						row.add(this.getStateDescription(schedRec.cor, rec.grade));
						row.add(schedRec.corcode);
						
						data.add(row);
						
						// add to select rows vector so that it can be resued in print selected rows
						this.selRowsV.add(row);
						
						// Now try to determine the number of classes

						int[] crscntI = (int[]) corCountHash.get(corKey);
						
						if(crscntI == null)
						{
							crscntI = new int[]{1};
							
							corCountHash.put(corKey, crscntI);
						}
						else
						{
							crscntI[0]++;
						}
						
						corTotalI++;
					}
					
				}
				else
				{
					// A student with no matching course gets one row with 14 values;
					// DefaultTableModel pads it to the 15 headers and the null cell reads back as
					// "".
					row.add("");
					row.add("");
					row.add("");
					row.add("");
					
					data.add(row);
				}
			}
		
		
		// The finished model replaces the placeholder; reset swaps it into the sorter, and
		// resetColor reapplies the renderers to the new columns.
		model = new DefaultTableModel(data,HEAD)
        {
		    public boolean isCellEditable(int row, int col)
		    {
				return false;
		    }
		    
        	public Object getValueAt(int row, int col) 
		    {
                 Object o = super.getValueAt(row, col);
                 if (o==null) return "";
                 
                 if (this.getColumnName(col).equals("Ethnic"))
                 {
                 	String s;
                 	if (o==null) return "";
                 	
                 	s = o.toString();
                 	
                 	if (s.length() > 0)
                 	{
		                 switch (s.charAt(0))
		                 {
		                     case '0': return "White";
		                     case '1': return "Black";
		                     case '2': return "Hispanic";
		                     case '3': return "Asian";
		                     case '4': return "Amer. Indian";
		                     default: return "?";
		                 }
                 	}
                 }
		         
                 return super.getValueAt(row,col);
		    }
		    
        };
        
		
		this.reset(model);
		resetColor();
		
		try {    super.repaint();    }
		catch(Exception reftblmdl)
		{
			reftblmdl.printStackTrace();
			System.out.println("in method 'begin()', exception reftblmdl is:  " + reftblmdl.toString());
		}
		
		dlg.dispose();
		
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	
	/**
	 * Cache of state codes keyed by local course name followed by the grade; it lives as long as
	 * the frame, across report runs.
	 */
	private Hashtable codeHash;
	
	
	private PreparedStatement getStateDescriptionElemPS;
	private PreparedStatement getStateDescriptionHSPS;
	
	private PreparedStatement getStateCodeElemPS;
	private PreparedStatement getStateCodeHSPS;
	
	
	/**
	 * Returns the state description of a local course: grades below 9 use the exact-grade
	 * statement, others the high-school statement; with several matches the last row wins, and ""
	 * is returned when none match or the query fails.
	 */
	private String getStateDescription(String localDesc, String gd)
	{
		String s = "";
		
		try
		{
			int n = scUtility.parseInt(gd);
			PreparedStatement ps = null;
			
			if(n < 9)
			{
				ps = this.getStateDescriptionElemPS;
				ps.setString(2, gd);
			}
			else
			{
				ps = this.getStateDescriptionHSPS;
			}
			
			ps.setString(1, localDesc);
			ResultSet rs = ps.executeQuery();
			
			
			while(rs.next())
			{
				s = rs.getString("cocorstate");
				
				s = scUtilities.t(s);
			}
			
			
			rs.close();
		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		
		return s;
	}
	
	
	/**
	 * Returns the state code of a local course for a grade through codeHash, so each name and
	 * grade pair is queried at most once; "WELD I" with grade "10" is cached as "WELD I10".
	 */
	private String getCode(String localDesc, String gd)
	{
		Object o = this.codeHash.get(localDesc + gd);
		
		if(o == null)
		{
			String s = "";
			
			try
			{
				int n = scUtility.parseInt(gd);
				
				PreparedStatement ps = null;

				
				if(n < 9)
				{
					ps = this.getStateCodeElemPS;
					ps.setString(2, gd);
				}
				else
				{
					ps = this.getStateCodeHSPS;
				}
				
				
				// The query uses the trimmed course name, while the cache key uses the untrimmed
				// one.
				ps.setString(1, localDesc.trim());
				ResultSet rs = ps.executeQuery();
				
				
				
				rs.beforeFirst();
				while(rs.next())
				{
					s = rs.getString("cocorcode");
					
					s = scUtilities.t(s);
				}
				
				
				rs.close();
			} catch (SQLException e)
			{
				e.printStackTrace();
			}
			
			// A null result is reported to the user and not cached, so it is looked up again on
			// the next call.
			if(s != null)
				this.codeHash.put(localDesc + gd, s);
			else
			{
				String s5 = localDesc + " has an invalid state code, please correct and run again.";
				error(s5);
			}
			return s;
		}
		else
		{
			return (String) o;
		}
	}
	
	
	/**
	 * Collects one student's scheduled courses whose state code is in clustCourseCodesV, going
	 * through groups 1 to 4 and periods "01" to "08". Each local course name is kept once, so a
	 * course met in periods 01 and 02 gives one entry.
	 */
	private Vector getAllAgCourses(Stu0001Record rec)
	{
		Vector agClasses = new Vector();
		
		Vector usedClassNames = new Vector();
		
		try
		{
			// Sets the shared asOfDate field that filter also reads; a missing or invalid as-of
			// text falls back to the current date.
			this.asOfDate = ( new SimpleDateFormat("MM-dd-yyyy") ).parse( this.asOf );
		} 
		catch (Exception dateException)
		{
			this.asOfDate = new Date();
		}
		
		Schedule sched = new Schedule(Master.getConnection(), rec, asOfDate);
		
		for(int i = 1; i <= 4; i++)
		{
			String gp = i + "";
			
			for(int j = 1; j <= 8; j++)
			{
				String cp = "0" + j;
				
				Vector v = sched.getRecord(gp, cp);
				
				int size3 = (v == null ? 0 : v.size());
				
				for(int k = 0; k < size3; k++)
				{
					SchedprdRecord schedRec = (SchedprdRecord) v.get(k);
					
					// The state code is looked up with the student's grade, which chooses between
					// the elementary and high-school statements.
					if(this.clustCourseCodesV.contains( getCode(schedRec.cor, rec.grade) ))
					{
						if(!usedClassNames.contains(schedRec.cor))
						{
							usedClassNames.add(schedRec.cor);
							
							agClasses.add(schedRec);
						}
					}
				}
			}
		
		}
		
		
		return agClasses;
	}
	
	
	/**
	 * Returns the trimmed state codes of every coursestate row in category AGRI; on an error it
	 * reports it and returns the codes read so far.
	 */
	private List getAgri()
	{
		List list = new ArrayList();
		
		String sql = "select * from coursestate where cocat='AGRI'";
		
		try
		{
			ResultSet rs = dlink.executeQuery(sql, false);
			
			
			rs.beforeFirst();
			while(rs.next())
			{
				String course = rs.getString("cocode");
				
				list.add(course.trim());
			}
			
			rs.close();
		}
		catch (Exception e)
		{
			System.out.println("Error at getAgri " + e);
			scUtility.error(e);
		}
		
		return list;
	}


	
	/**
	 * Shows the full stack trace of e in a 600-pixel text pane.
	 */
	private void error(Exception e)
	{
		StringWriter sw = new StringWriter();
		PrintWriter p = new PrintWriter(sw);
		e.printStackTrace(p);
		
		scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
	}
	
	private void error(String s)
	{
		StringWriter sw = new StringWriter();
		PrintWriter p = new PrintWriter(sw);
		p.print(s);
		
		scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
	}
	
	/**
	 * Manual "ag_course_codes" plus AGRI codes at first, AGRI codes only after showSetup;
	 * getClusterStateCodes adds them to cluster "01".
	 */
	private Vector agCourses;
	
	
	
	
	/**
	 * Fills HEAD and origheadLocHM once per class load, with each header mapped to its position as
	 * a string, e.g. "Sidno" to "7".
	 */
	static
	{
		String[] s = {"Counted", "District", "School", "Last Name", "First Name",
				"Middle", "Grade", "Sidno", "Entry Date", "Leave Date", "Course Desc",
				"CrsGD", "Section", "State Desc", "State Code"};
		
		for(int i = 0; i < s.length; i++)
		{
			HEAD.add(s[i]);
			origheadLocHM.put(String.valueOf(s[i]), String.valueOf(i));
		}
	}
	
	
	
	/**
	 * Formats entry and leave dates in begin as MM-dd-yyyy.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
	
	
	
	/**
	 * Non-modal summary with one row per school from stuCountHash (sorted by key, since it is a
	 * TreeMap), its student and course counts, and a final Total row.
	 */
	class ReportDialog extends JDialog
	{
		ReportDialog()
		{
			super(NonDuplicatedAgriculturalReport.this, "Report", false);
			
			init();
		}
		
		private void init()
		{
			Container c = this.getContentPane();
			
			setSize(400, 400);
			
			setLocation(200, 100);
			
			Set s = stuCountHash.keySet();
			Set s2 = corCountHash.keySet();
			
			int size = s.size();
			
			Object[] o = s.toArray();
			
			Vector data = new Vector();
			
			for(int i = 0; i < size; i++)
			{
				Vector row = new Vector();
				
				String key = (String) o[i];
				
				int val = ((int[]) stuCountHash.get(key))[0];
				
				row.add(key);
				row.add( new Integer(val) );
				
				// Both counter maps get each school key at the same time in begin, so every
				// student-count key also has a course count.
				int corVal = ((int[]) corCountHash.get(key))[0];
				
				row.add( new Integer(corVal) );
				
				data.add(row);
			}
			
			Vector row = new Vector();
			row.add("Total:");
			row.add( new Integer(total) );
			row.add( new Integer(corTotalI) );
			
			data.add(row);
			Vector head = new Vector();
			
			head.add("School"); head.add("Stu Cnt"); head.add("Cor Cnt");
			
			model = new DefaultTableModel(data, head)
			{
				public boolean isCellEditable(int row, int col)
				{
					return false;
				}
			};

			
			table = new JTable(model);
			
			table.setSelectionBackground(scUtility.lightGreen);
			
			JScrollPane scroll = new JScrollPane(table);
			scroll.getViewport().setBackground(Color.white);
			
			c.setLayout(new BorderLayout());
			
			c.add(scroll, BorderLayout.CENTER);
			
			JPanel panel = new JPanel( new FlowLayout(FlowLayout.RIGHT));
			panel.setBackground(scUtility.lightGreen2);
			
			okButton = new stButton("Ok", "Click to close dialog.");
			printButton = new stButton("Print", "Click to print results.");
			
			panel.add(okButton);
			panel.add(printButton);
			
			
			table.revalidate();
			
			try
			{    table.repaint();
				table.revalidate();
			}
			catch(Exception refreshtbl3)
			{
				refreshtbl3.printStackTrace();
				System.out.println("exception refreshtbl3 is:  " + refreshtbl3.toString());
			}
			try
			{    scroll.repaint();
				scroll.revalidate();
			}
			catch(Exception refreshmod3)
			{
				refreshmod3.printStackTrace();
				System.out.println("exception refreshmod3 is:  " + refreshmod3.toString());
			}
			
			try
			{    c.repaint();
			}
			catch(Exception refreshc3)
			{
				refreshc3.printStackTrace();
				System.out.println("exception refreshc3 is:  " + refreshc3.toString());
			}
			

			okButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							ReportDialog.this.okButton_actionPerformed();
						}
					});
			
			printButton.addActionListener(new ActionListener()
			{

				public void actionPerformed(ActionEvent e)
				{
					ReportDialog.this.printButton_actionPerformed();
			    }}
			);
			
			table.addMouseListener(new MouseAdapter()
	    		{
	        		public void mouseReleased(MouseEvent e)
	        		{	
	        			ReportDialog.this.table_mouseReleased();
	        		}
	    		});

			
			table.getTableHeader().setBackground(scUtility.lightGreen);
			
			okButton.setFont(f);
			printButton.setFont(f);
		
	
			
			c.add(panel, BorderLayout.SOUTH);
			
			validate();
		}
		
		/**
		 * Opens DetailDialog for the first token of the clicked School cell; the Total row gives
		 * "Total:", which DetailDialog treats as every school.
		 */
		private void table_mouseReleased()
		{
			int row = table.getSelectedRow();
			
			String school = scUtility.getToken( (String) table.getValueAt(row, 0), " ", 0);
			
			DetailDialog d = new DetailDialog(school);
			d.setVisible(true);
		}
		
		private void okButton_actionPerformed()
		{
			dispose();
		}
		
		private void printButton_actionPerformed()
		{
			 try
			    {
			         String headerS = "NON DUPLICATED VOCATIONAL LIST SUMMARY FOR YEAR " + NonDuplicatedAgriculturalReport.this.year;
			         String subheaderS = "";
			         String left1S = "Cluster:  " + procClusterDescS;
			         String left2S = "";
			         String left3S = "";
			         String right1S = "";
			         String right2S = "NonDuplicatedAgriculturalReport  " + VERSION;
			         String footleft2S = "";
			         String footright1S = "";
			         
			         String prtschS = "ALL";
			         
			         // School "700" prints as "ALL" in the footer; the footer uses the outer
			         // district, school, as-of date and grade range.
			         if(!school.equals("700"))
			         {
			        	 prtschS = school;
			         }
			         
			         String footleft1S = "Dist: " + district + "  Sch: " + prtschS + "  As Of:  " + asOf + "  Stu Grades: " + stugdFromS + " TO " + stugdToS;
			         
			        
			          new miscPrintJasperReport(table, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
			        
			        }
			    catch(Exception printselstus)
			    {
			         printselstus.printStackTrace();
			         System.out.println("exception printselstus is:  " + printselstus.toString());
			         System.out.println("tried to print selected students from main detail screen");
			         new showDialog(NonDuplicatedAgriculturalReport.this.getContentPane(), "Problem printing the selected students.\n\nERROR:\n\n" + printselstus.toString(), true);
			    }
		}
		
		
		private JButton okButton;
		private JButton printButton;
		
		private JTable table;
		
		private TableModel model;
	}
	
	/**
	 * Non-modal list of the counted rows from the main table for one school, or for every school
	 * when given "Total:".
	 */
	class DetailDialog extends JDialog
	{
		DetailDialog(String school)
		{
			super(NonDuplicatedAgriculturalReport.this, "Detail", false);
			
			this.school = school;
			
			init();
		}
		
		private void init()
		{
			Container c = this.getContentPane();
			
			setSize(600, 400);
			
			setLocation(100, 150);
			
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			Date asOfDate = null;
			
			try
			{
				asOfDate = (new SimpleDateFormat("MM-dd-yyyy")).parse( asOf );
			} catch (ParseException e)
			{
				e.printStackTrace();
				
				asOfDate = null;
			}
			
			JTable bigTable = NonDuplicatedAgriculturalReport.this.table;
			int size = bigTable.getRowCount();
			
		    JPanel panel = new JPanel( new FlowLayout(FlowLayout.RIGHT));
		    panel.setBackground(scUtility.lightGreen2);
		    
		    okButton = new stButton("Ok", "Click to close dialog.");
		    printButton = new stButton("Print", "Click to print results.");
		    hideButton = new stButton("Hide Columns", "Click to select columns to view/hide");
		    
		    panel.add(this.hideButton);
		    panel.add(okButton);
		    panel.add(printButton);
		    
		    okButton.setFont(f);
		    printButton.setFont(f);
		    hideButton.setFont(f);
		    
		    printButton.setPreferredSize(new Dimension(50, 30));
		    okButton.setPreferredSize(new Dimension(50, 30));
		    hideButton.setPreferredSize(new Dimension(90, 30));
		    
			Vector data = new Vector();
			
			// Values are read by view column position 0 to 14 of the main table, so the copy lines
			// up with HEAD only while every main column is shown in its original order.
			for(int i = 0; i < size; i++)
			{
				Vector row = new Vector();
				
				boolean counted = ( (String) bigTable.getValueAt(i, 0) ).equals("\t");
				
				String sch = (String) bigTable.getValueAt(i, 2);
				
				// Only rows with the tab marker in the first column are copied, so uncounted
				// students never appear here.
				if( (sch.equals(school) || school.equals("Total:")) && counted)
				{
					row.add("\t");
					row.add( bigTable.getValueAt(i, 1) );
					row.add( sch );
					row.add( bigTable.getValueAt(i, 3) );
					row.add( bigTable.getValueAt(i, 4) );
					row.add( bigTable.getValueAt(i, 5) );
					row.add( bigTable.getValueAt(i, 6) );
					
					if(bigTable.getValueAt(i, 7) != null)
						row.add(bigTable.getValueAt(i, 7));
					else
						row.add("");
					
					if(bigTable.getValueAt(i, 8) != null)
						row.add(bigTable.getValueAt(i, 8));
					else
						row.add("");
					
					row.add( bigTable.getValueAt(i, 9) );
					row.add( bigTable.getValueAt(i, 10) );
					row.add( bigTable.getValueAt(i, 11) );
					row.add( bigTable.getValueAt(i, 12) );
					row.add( bigTable.getValueAt(i, 13) );
					row.add( bigTable.getValueAt(i, 14) );
					
					data.add(row);
				}
			}
			
			model = new DefaultTableModel(data, HEAD)
	        {
	                
			    public boolean isCellEditable(int row, int col)
			    {
					return false;
			    }
			    
	        	public Object getValueAt(int row, int col) 
			    {
	                 Object o = super.getValueAt(row, col);
	                 if (o==null) return "";
	                 
	                 if (this.getColumnName(col).equals("Ethnic"))
	                 {
	                 	String s;
	                 	if (o==null) return "";
	                 	
	                 	s = o.toString();
	                 	
	                 	if (s.length() > 0)
	                 	{
			                 switch (s.charAt(0))
			                 {
			                     case '0': return "White";
			                     case '1': return "Black";
			                     case '2': return "Hispanic";
			                     case '3': return "Asian";
			                     case '4': return "Amer. Indian";
			                     default: return "?";
			                 }
	                 	}
	                 }
			         
	                 return super.getValueAt(row,col);
			    }
	                
	        };
			
			
			sort = new TableSorter(model);
			table = new HideColumnTable(this,sort);
			
			table.setSelectionBackground(scUtility.lightGreen);
			
			sort.addMouseListenerToHeaderInTable(table);
			
			table.addActionListenerToButton(this.hideButton);
			

			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			table.getTableHeader().setBackground(scUtility.lightGreen);

			
			ExcelAdapter excel = new ExcelAdapter(table);
			
			JScrollPane scroll = new JScrollPane(table);
			scroll.getViewport().setBackground(Color.white);
			
			
			c.add(scroll, BorderLayout.CENTER);
			
			reset2(model);
			
			resetColor2();
			
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					DetailDialog.this.okButton_actionPerformed();
				}
			});
			
			printButton.addActionListener(new ActionListener()
			{

				public void actionPerformed(ActionEvent e)
				{
					DetailDialog.this.printButton_actionPerformed();
			    }}
			);
    		
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			
			c.add(panel, BorderLayout.SOUTH);
			
			validate();
		}
		
		private void table_mouseReleased(MouseEvent e)
		{
			if(table.getSelectedRowCount() > 1)
			{
				return;
			}
			
			int row = table.getSelectedRow();
			
			String name = model.getValueAt(row, 3) + ", " + model.getValueAt(row, 4) + " " + model.getValueAt(row, 5);
			String sidno = (String) model.getValueAt(row, 7);
			String grade = (String) model.getValueAt(row, 8);
			String district = (String) model.getValueAt(row, 1);
			String school = (String) model.getValueAt(row, 2);
			
			new AtPopupGrayBox(name, sidno, grade, NonDuplicatedAgriculturalReport.this.year, false, false, NonDuplicatedAgriculturalReport.this.master, district, school);
		}
		
		private void table_mouseReleased()
		{
			
		}
		
		private void okButton_actionPerformed()
		{
			dispose();
		}
		
		private void printButton_actionPerformed()
		{
			try
            {
				String headerS = "NON DUPLICATED VOCATIONAL LIST - DETAIL FOR YEAR " + NonDuplicatedAgriculturalReport.this.year;
				String subheaderS = "";
				String left1S = "Cluster:  " + procClusterDescS;
				String left2S = "";
				String left3S = "";
				String right1S = "";
				String right2S = "NonDuplicatedAgriculturalReport  " + VERSION;
				String footleft2S = "";
				String footright1S = "";
				String prtschS = "ALL";
				
				// "700" and the Total row both print as "ALL", which makes stuCntForSchool add up
				// every school.
				if(!school.equals("700") && !school.startsWith("Total"))
				{
					prtschS = school;
				}
				
				String footleft1S = "Dist: " + district + "  Sch: " + prtschS + "  As Of:  " + asOf + "  Stu Grades: " + stugdFromS + " TO " + stugdToS;
				
				String stucntS = "";
				
				try
				{
					stucntS = String.valueOf(NonDuplicatedAgriculturalReport.this.stuCntForSchool(prtschS));
					
				} catch(Exception getschstucnt)
				{
					getschstucnt.printStackTrace();
					System.out.println("exception getschstucnt is:  " + getschstucnt.toString());
				}
				
				if(stucntS == null) stucntS = ""; stucntS = stucntS.trim();
				
				// The student count comes from stuCntHM, while the course count is the number of
				// rows in this dialog.
				subheaderS = "STU COUNT:  " + stucntS + "  COR COUNT:  " + model.getRowCount();
				
				new miscPrintJasperReport(table, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
				
			}
			catch(Exception printselstus)
			{
				printselstus.printStackTrace();
				System.out.println("exception printselstus is:  " + printselstus.toString());
				System.out.println("tried to print selected students from main detail screen");
				new showDialog(NonDuplicatedAgriculturalReport.this.getContentPane(), "Problem printing the selected students.\n\nERROR:\n\n" + printselstus.toString(), true);
			}
		}
		
		/**
		 * Like reset, but the width array has extra entries so a model with more than 15 columns
		 * does not run past it.
		 */
		private void reset2(TableModel model)
	    {
	    	sort.setModel(model);
	    	
	    	int[] widths = {50,40,40,85,85,58,38,58,68,68,150,75,75,160,50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
	    	
	    	TableColumnModel tcm = table.getColumnModel();
	    	int size = tcm.getColumnCount();
	    	
	    	for(int i = 0; i < size; i++)
	    	{
	    		TableColumn tc = tcm.getColumn(i);
	    		tc.setPreferredWidth(widths[i]);
	    	}
	    	
	    	table.revalidate();
	    }
		
		private void resetColor2()
		{
			TableColumnModel tcm = table.getColumnModel();
			int size = tcm.getColumnCount();
			
			Color[] colors = {Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white,  scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2};
			
			String[] tips = {"","District number","School Number","Last name of the student","First name of the student",
					"Middle name of the student","Grade level of the student","Student ID number",
					"Date of entry for the student","Date of departure for the student",
					"Local course Name","Course grade level", "Section number of the course", "State coure name","State course code", "", "", "", "", "", "", "", "", "", "", "", "", ""};
			
			// Column 0 gets MyRenderer without checking its header, since the detail model is
			// built with Counted first.
			TableColumn tc0 = tcm.getColumn(0);
	    	DefaultTableCellRenderer r0 = new MyRenderer();
	    	tc0.setCellRenderer(r0);
			
			for(int i = 1; i < size; i++)
	    	{
				TableColumn tc = tcm.getColumn(i);
	    		DefaultTableCellRenderer r = (DefaultTableCellRenderer) tc.getCellRenderer();
	    	
	    		if(r == null)
	    		{
	    			r = new DefaultTableCellRenderer();
	    			tc.setCellRenderer(r);
	    		
	    		}
	    		
	    		r.setBackground(colors[i]);
	    		r.setToolTipText(tips[i]);
	    	}
		}
		
		private HideColumnTable table;

	    
	    private String school;
	    
	    private JButton okButton;
		private JButton printButton;
		private JButton hideButton;
		
	    private TableSorter sort;
	    
	    private TableModel model;
	}
	
	
	// true when the student's schedule holds any of the selected cluster codes
	private boolean filter(Stu0001Record rec)
	{
		Schedule sched = new Schedule(Master.getConnection(), rec, asOfDate, true);
		
		Iterator it = sched.getCodes();
		
		while(it.hasNext())
		{
			String code = (String) it.next();
			
			if(clustCourseCodesV.contains(code))
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	private TableSorter sort;
	/**
	 * School key "number name" mapped to a one-element int array: counted students in
	 * stuCountHash, course rows in corCountHash.
	 */
	private TreeMap stuCountHash;
	private TreeMap corCountHash;
	
	private Font f = new Font("Dialog",Font.PLAIN,12);
	/**
	 * Number of counted students in the last run; shown on the Total row.
	 */
	private int total;
	
	
		/**
		 * Routes the main button row by event source; the Hide Columns button is handled by the
		 * table itself.
		 */
		@Override
		public void actionPerformed(ActionEvent ev)
		{
			Object o = ev.getSource();
	
	        if (o == setupButton)
	        {
	            showSetup();
	        } 
	        else if (o == quitButton)
	        {
	            quitButton_actionPerformed();
	        }
	        else if (o == printMainScreenButton)
	        {
	           printMainScreenButton_actionPerformed();
	        }
	        else if(o == reportButton)
	        {
	        	reportButton_actionPerformed();
	        }
	        else if(o == this.printSelStusButton)
	        {
	        	printSelStusButton_actionPerformed();
	        }
	}
	
	/**
	 * Opens the summary only when the main table shows as many columns as HEAD, because
	 * DetailDialog reads main-table columns by position.
	 */
	private void reportButton_actionPerformed()
	{
		// make sure they're all back
		try
		{
			if(table.getColumnCount() != this.origheadLocHM.size())
			{
				new showDialog(this.getContentPane(), "Please 'unhide' any hidden columns before proceeding to the\nreport summary.\n", true);
				return;
			}
		} catch(Exception autoseltblscols)
		{
			autoseltblscols.printStackTrace();
			System.out.println("exception autoseltblscols is:  " + autoseltblscols.toString());
		}
		
		ReportDialog d = new ReportDialog();
        
        d.setVisible(true);
	}
	
	/**
	 * Prints the main table as shown. STU COUNT is every distinct listed Sidno, and COR COUNT is
	 * the sum of the per-school course counters, the same value as corTotalI.
	 */
	private void printMainScreenButton_actionPerformed()
	{
		try
        {
             String headerS = "NON DUPLICATED VOCATIONAL LIST FOR YEAR " + NonDuplicatedAgriculturalReport.this.year;
             String subheaderS = "STU COUNT:  " + uniqueSidnosV.size() + "  COR COUNT:  ";
             String left1S = "Cluster:  " + procClusterDescS;
             String left2S = "";
             String left3S = "";
             String right1S = "";
             String right2S = "NonDuplicatedAgriculturalReport  " + VERSION;
             String footleft2S = "";
             String footright1S = "";
             
             String prtschS = "ALL";
             
             if(!school.equals("700"))
             {
            	 prtschS = school;
             }
             
             String footleft1S = "Dist: " + district + "  Sch: " + prtschS + "  As Of:  " + asOf + "  Stu Grades: " + stugdFromS + " TO " + stugdToS;
             
             Set corSet = this.corCountHash.keySet();
             
             
             Object o[] = corSet.toArray();
             
             int ttlCorCntI = 0;
             for(int i = 0; i < corCountHash.size(); i++)
             {
            	 String key = (String) o[i];

            	 int val = ( (int[]) corCountHash.get(key) ) [0];
            	 
            	 ttlCorCntI += val;
             }
             
             subheaderS += String.valueOf(ttlCorCntI);
             
             
      
              new miscPrintJasperReport(table, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
            
            }
        catch(Exception printselstus)
        {
             printselstus.printStackTrace();
             System.out.println("exception printselstus is:  " + printselstus.toString());
             System.out.println("tried to print selected students from main detail screen");
             new showDialog(NonDuplicatedAgriculturalReport.this.getContentPane(), "Problem printing the selected students.\n\nERROR:\n\n" + printselstus.toString(), true);
        }
	}
	
	
	/**
	 * Prints only the counted rows, rebuilt in the main table's current column order, with hidden
	 * columns left out. STU COUNT is the distinct Sidnos among those rows.
	 */
	void printSelStusButton_actionPerformed()
	{
		try
        {
			// make sure records found for printing
			if(selRowsV == null || selRowsV.size() < 1)
			{
				new showDialog(this.getContentPane(), "No selected students were found for printing.", true);
				return;
			}
			
             String headerS = "NON DUPLICATED VOCATIONAL (SELECTED) LIST FOR YEAR " + NonDuplicatedAgriculturalReport.this.year;
             String subheaderS = "";
             String left1S = "Cluster:  " + procClusterDescS;
             String left2S = "";
             String left3S = "";
             String right1S = "";
             String right2S = "NonDuplicatedAgriculturalReport  " + VERSION;
             String footleft2S = "";
             String footright1S = "";
             
             String prtschS = "ALL";
             
             if(!school.equals("700"))
             {
            	 prtschS = school;
             }
             
             String footleft1S = "Dist: " + district + "  Sch: " + prtschS + "  As Of:  " + asOf + "  Stu Grades: " + stugdFromS + " TO " + stugdToS;
             
             
             
             Set corSet = this.corCountHash.keySet();
             
             Object o[] = corSet.toArray();
             
             int ttlCorCntI = 0;
             for(int i = 0; i < corCountHash.size(); i++)
             {
            	 String key = (String) o[i];

            	 int val = ( (int[]) corCountHash.get(key) ) [0];
            	 
            	 ttlCorCntI += val;
             }
             
             
             
             
             // put together a vector just like normal but only with selected values
             
             // first create a  hashmap with all of the column headers and their respective locations from
        	 // the old datatable.  This is in case the datatable has had any columns inserted/reordered
             HashMap headHM = new HashMap();
             
             Vector prtV = new Vector(1,1);
             Vector newheadV = new Vector(1,1);
             // headHM maps each visible header to its view position; origheadLocHM maps the same
             // header to its position in the stored row vectors.
             for(int hI = 0; hI < table.getColumnCount(); hI++)
             {
            	 String theadS = table.getColumnName(hI);
            	 if(theadS == null) theadS = "";
            	 theadS = theadS.trim();
            	 
            	 headHM.put(theadS, String.valueOf(hI));
            	 
            	 newheadV.addElement(theadS);
             }
             
             
             Vector tstucntV = new Vector(1,1);
             
             for(int tI = 0; tI < selRowsV.size(); tI++)
             {
            	 Vector colsV = (Vector) selRowsV.elementAt(tI);
            	 
            	 Vector newcolsV = new Vector(table.getColumnCount(), 1);
            	 
            	 // keep a distinct stu count going
            	 String tsidnoS = colsV.elementAt(7).toString();
            	 if(tsidnoS == null) tsidnoS = "";
            	 tsidnoS = tsidnoS.trim();
            	 
            	 if(!tsidnoS.equals("") && !tstucntV.contains(tsidnoS))
            	 {
            		 tstucntV.addElement(tsidnoS);
            	 }
            	 
            	 for(int hI = 0; hI < table.getColumnCount(); hI++)
            	 {
            		 // find what column this is and then locate that location
            		 String headS = table.getColumnName(hI).toString();
            		 if(headS == null) headS = "";
            		 headS = headS.trim();
            		 
            		 int newlocI = Integer.parseInt( String.valueOf( headHM.get(headS) ) );
            		 
            		 // get the old column field location for this global defined Vector
            		 int oldlocI = Integer.parseInt( String.valueOf( this.origheadLocHM.get(headS) ));
            		 
            		 String valS = colsV.elementAt(oldlocI).toString();
            		 if(valS == null) valS = "";
            		 valS = valS.trim();
            		 
            		 // View positions rise from 0, so each insert appends; with District hidden,
            		 // School is at view 1 and takes stored value 2.
            		 newcolsV.insertElementAt(valS, newlocI);
            	 }
            	 
            	 prtV.addElement(newcolsV);
            	 
            	 newcolsV = null;
            	 
             }
             
             JTable prtTbl = new JTable(prtV, newheadV);
             
             subheaderS = "STU COUNT:  " + tstucntV.size()  + "  COR COUNT:  " + String.valueOf(ttlCorCntI);
             
      
             new miscPrintJasperReport(prtTbl, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
            
            }
        catch(Exception printselstus)
        {
             printselstus.printStackTrace();
             System.out.println("exception printselstus is:  " + printselstus.toString());
             System.out.println("tried to print selected students from main detail screen");
             new showDialog(NonDuplicatedAgriculturalReport.this.getContentPane(), "Problem printing the selected students.\n\nERROR:\n\n" + printselstus.toString(), true);
        }
		
	}
	
	/**
	 * Stops any running begin loop before closing the window.
	 */
	private void quitButton_actionPerformed()
	{
		continu = false;
		
		dispose();
	}
	
	/**
	 * Adds the Ctrl+A select-all handler to c and, recursively, to every child component; only
	 * plain Ctrl is accepted, so Ctrl+Shift+A does nothing.
	 */
	private void addKeyListeners(Container c)
	{
		c.addKeyListener( new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				int k = e.getKeyCode();
				int k2 = e.getModifiers();
				
				if(k == KeyEvent.VK_A && k2 == KeyEvent.CTRL_MASK)
				{
					table.selectAll();
				}
			}
		});
		
		int size = c.getComponentCount();
		
		for(int i = 0; i < size; i++)
		{
			addKeyListeners((Container) c.getComponent(i));
		}
	}
	
	
	/**
	 * Returns the number of distinct counted Sidnos for one school, or the sum over all schools
	 * for "ALL"; empty input gives 0. A school with no entry makes the lookup fail, and the catch
	 * returns 0.
	 */
	int stuCntForSchool(String inschnumS)
	{
		int retI = 0;
		
		try
		{
			if(inschnumS == null) inschnumS = ""; inschnumS = inschnumS.trim();
			
			if(inschnumS.equals(""))
				return retI;
			
			if(inschnumS.equals("ALL"))
			{
				int numRecsI = stuCntHM.keySet().size();
				
				Iterator keyIt = stuCntHM.keySet().iterator();
				for(int kI = 0; kI < numRecsI; kI++)
				{
					String cschS = keyIt.next().toString();
					if(cschS == null) cschS = ""; cschS = cschS.trim();
					
					Vector tV = (Vector) stuCntHM.get(cschS);
					retI += tV.size();
				}
			}
			else
			{
				Vector tV = (Vector) stuCntHM.get(inschnumS);
				retI = tV.size();
			}
		}
		catch(Exception getschstucnt)
		{
			getschstucnt.printStackTrace();
			System.out.println("in method 'stuCntForSchool', exception getschstucnt is:  " + getschstucnt.toString());
		}
		
		return retI;
	}
	
	
	
	
	
	private int screenHeight = 0;
	private int screenWidth = 0;
	private int corTotalI = 0;
	
	/**
	 * School number mapped to a Vector of that school's distinct counted Sidnos; begin replaces it
	 * on each run.
	 */
	static HashMap stuCntHM = new HashMap();
	
	/**
	 * Counted rows from the last run, reused by Print Selected.
	 */
	private Vector selRowsV = new Vector(1,1);
	/**
	 * Distinct Sidnos of every student listed in the last run, counted or not.
	 */
	private Vector uniqueSidnosV = new Vector(1,1);
	
	
}
