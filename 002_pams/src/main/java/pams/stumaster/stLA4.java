/*
 * Builds a Swing report window listing students of one district who have an LA4 (P09), PK-Non-Cat
 * (SE1) or TANF special code. The list covers one school, or every school when the school code is
 * "700". Each row marks the student's lunch category and military status, and a totals row ends
 * the table. The constructor checks security and schedules setup on the event thread. The nested
 * Setup dialog loads defaults from txt/stLA4.txt, and its OK button writes the choices into the
 * outer fields and calls begin. begin builds the SQL and starts a thread that runs loadStudents,
 * which fills the shared data vector and swaps a new model into the TableSorter; print and the
 * SIDNO click read that same state.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * Report frame that serves as the ActionListener for its own buttons and the MouseListener for its
 * table, telling sources apart by identity.
 */
public class stLA4 extends JFrame implements MouseListener, ActionListener 
{
	private DataLink dlink = null;
	/**
	 * Wraps the Master connection and is handed to SetupValue.getSchools when the Setup dialog
	 * refills its school list.
	 */
	private PCLDataLink dLink = null;
	private Master master;
	/**
	 * district, school and year come first from the security check and are overwritten by
	 * Setup.saveSetup. dateFrom and dateTo are MM-dd-yyyy strings bound into the query, and query
	 * is rebuilt by each begin call.
	 */
	private String district, year, Permit, gdFrom, gdThru,districtName, 
		schoolName,school,dateFrom,dateTo,query;
	/**
	 * schoolOrder picks the sort after loading: true sorts by column 0 (School), false by column 1
	 * (Name). hasKP keeps its default false and is passed to getAllSchools.
	 */
	private boolean hasKP,schoolOrder= true;
	
	public static final String VERSION = "07.31.2014 BES";
	private static final String MARK = "    X";
	private secadd sec;
	/**
	 * Counters are reset at the start of each loadStudents run and written into the last row by
	 * addTotals.
	 */
	private int tanfTotal, pkTotal,la4Total,flTotal,rlTotal,fpTotal,milTotal;
	private DecimalFormat df = new DecimalFormat(".00");
	private JTextField newFeeText;
	private JButton newFeeButton;
	private Container con;
	private List distinctFees;
	/**
	 * Table rows. begin replaces this vector, the loader thread fills it, and print builds its own
	 * table from it.
	 */
	private Vector data;
	private JTable table;
	private TableSorter sort;
	/**
	 * Static column headings and tooltips shared by every instance. Index i of studentTips is the
	 * tooltip for heading i, so both vectors must stay the same length and order.
	 */
	private static Vector studentHead = new Vector(); 
	private static Vector studentTips = new Vector();
	private static int[] studentWidths;
	private static int[] studentDemoWidths;
	private Map valueMap;
	private static int numColumns = 0;
	private PreparedStatement determineFreePS, setFeePS[];
	private JPanel buttonBar;
	private UIButton quitButton,setupButton,termsButton,printButton,hideButton;
	private  static int numFees, TOTAL_COL;

	/**
	 * Lunch code store created by loadStudents and handed to stDemographic on a SIDNO click. It is
	 * null until the first load.
	 */
	isInCodeStore inLunch = null;
    
	
    
    static {
    	// The heading order must match the order in which loadStudents and addTotals append cells
    	// to each row.
    	studentHead.add("School");
    	studentTips.add("School Number");    	
    	studentHead.add("Name");
    	studentTips.add("Name of student");
    	studentHead.add("Sidno");
    	studentTips.add("Student Identification Number");
    	studentHead.add("GD");
    	studentTips.add("Grade level of student");
    	studentHead.add("FL");
    	studentTips.add("");
    	studentHead.add("RL");
    	studentTips.add("");
    	studentHead.add("FP");
    	studentTips.add("");
    	studentHead.add("Military");
    	studentTips.add("");
    	studentHead.add("Homeroom");
    	studentTips.add("");
        studentHead.add("LA4");
        studentTips.add("");
        studentHead.add("PK-NON-CAT");
        studentTips.add("");
        studentHead.add("TANF");
        studentTips.add("");
        studentHead.add("Code");
        studentTips.add("");
        // Indexed by column position. studentFormat reads only as many entries as the table has
        // columns.
        studentWidths = new int[] {90,180,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90};
        
    }
    
    /**
     * Constructor gets configuration info and initializes screen.
     */
    public stLA4(Master m){
    	this.master = m;
    
    	dlink = new DataLink(master);
    	dLink = new PCLDataLink(Master.getConnection());
    	
    	// checkSecurity receives this array. Slots 0 to 2 are read back afterwards as district,
    	// school and year, so the call is relied on to fill them.
    	Object[] info = {district,m.getSchool(), year,Permit,sec, new Boolean(false)};
        // If the security check fails the constructor returns here, so no setup dialog is shown
        // and no screen is built.
        if (!scUtility.checkSecurity(master, "Stu Master", "LA4 Lunch Report", true, info)) return;
        district = info[0].toString();
        school= info[1].toString();
        year = info[2].toString();
        try
        {
	        // Queues the setup task on the event dispatch thread, so it runs after the constructor
	        // has returned.
	        SwingUtilities.invokeLater(new StLA4ShowSetupTask(this));
        }
        catch(Exception e) {error(e);}
    }    
    
    /**
     * constructs screen
     */
    public void init()
    {
		con = getContentPane();
		setSize(800,570);
		setTitle("LA4 Lunch Report" + "                      "
			    + "DST:" + district + "            " + VERSION + "    pams.stumaster.stLA4");
		initButtons();
	    initTable();
	    		
		initButtons();
		con.setLayout(new BorderLayout(2,2));
		JScrollPane scroll = new JScrollPane(table);
		con.add(scroll,"Center");
		con.add(buttonBar,"South");
		setVisible(true);
    	
    }
    
      /**
       * Builds a new button bar each time it is called. All buttons share this frame as listener,
       * and actionPerformed matches them by reference.
       */
      private void initButtons() {
		 
        	buttonBar = new JPanel(new FlowLayout());
        	buttonBar.setBackground(scUtility.yellowColor);
            quitButton= new UIButton("QUIT", "Exit program");
            quitButton.setBackground(scUtility.yellowColor);
           setupButton = new UIButton("SETUP", "Access setup");
           setupButton.setBackground(scUtility.yellowColor);
           printButton= new UIButton("PRINT", "Print report");
           printButton.setBackground(scUtility.yellowColor);
           hideButton= new UIButton("HIDE FEES", "Print report");
           hideButton.setBackground(scUtility.yellowColor);
            termsButton = new UIButton("TERMS", "Terms of usage");
            termsButton.setBackground(scUtility.yellowColor);
            quitButton.addActionListener(this);
            setupButton.addActionListener(this);
            printButton.addActionListener(this);
            termsButton.addActionListener(this);
             hideButton.addActionListener(this);
             hideButton.setPreferredSize( new Dimension(100,28));
            buttonBar.add(setupButton);
           buttonBar.add(printButton);
           buttonBar.add(termsButton);
           buttonBar.add(quitButton);
  
            
    }
    
    /**
     * shows the setup dialog and sets title.
     */
    public void showSetup(){
    	// Setup's constructor builds and shows the dialog. The report load happens only later,
    	// from its OK button.
    	new Setup();
	    setTitle("Student LA 4 List" + "                      "
			    + "DST:" + district + "            " + VERSION + "    pams.stumaster.stLA4");
    }
    
    /**
     * initializes table without data
     */
     private void initTable()
        {
          // Placeholder table with a single blank row so the grid shows its headings before any
          // data is loaded.
          Vector data = new Vector();
          Vector row = new Vector();
      	  
          for (int i=0;i<30;i++){
	            row.add("");
	        }
	        data.add(row);
	        
	        DefaultTableModel mod = new DefaultTableModel(data, studentHead);
	        sort = new TableSorter(mod);
	       // Every cell is read-only, so a click only selects the cell, and the SIDNO lookup then
	       // reads that selection.
	       table = new JTable(sort) {
	        public boolean isCellEditable(int row, int col){
	            return false;
	        }
	    };  
	        
	        table.addMouseListener(this);
	        sort.addMouseListenerToHeaderInTable(table);
	        // With auto-resize off, the preferred widths set in studentFormat are kept and the
	        // table scrolls sideways.
	        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        
	       studentFormat();
	   
        }
        
        /**
         * sets tooltips, widths and renderers of the table columns.
         */
        private void studentFormat() {
			
			// Gives each column its tooltip renderer and width. begin's thread calls this again
			// after loading so the columns of the new model get the same settings.
			TableColumnModel tcm = table.getColumnModel();
			int size = tcm.getColumnCount();
			for (int i=0;i<size;i++) {
			    TableColumn tc = tcm.getColumn(i);
			    DefaultTableCellRenderer r = new DefaultTableCellRenderer();
			    r.setToolTipText((String)studentTips.get(i));
			    tc.setPreferredWidth(studentWidths[i]);
			    tc.setCellRenderer(r);
			}
		}

    public void begin()
    {
    		query = "select sthomeroom, stschool, sthomeroom,stgrade, stlname, stfname, stmidname, stsidno, stfee0,"+
    				"stfee1, stfee2, stfee3, stfee4, stfee5, stfee6, stfee7, stfee8, stfee9, stfee10, stfee11, stfeeamount0,"+
    				"stfeeamount1, stfeeamount2, stfeeamount3, stfeeamount4, stfeeamount5, stfeeamount6, stfeeamount7, stfeeamount8, stfeeamount9, stfeeamount10, stfeeamount11, "+
    				"stmmilitary, stfmilitary, stgmilitary from stu0001 where stdistrict=? ";
					// School "700" means no school filter. The extra placeholder is added only
					// otherwise, and loadStudents binds school under the same test so later
					// placeholder positions stay aligned.
					if(!school.equals("700")){
						query+= "and stschool = ? ";
					}
					// Remaining placeholders in order: year, year, the leave-date bound and the
					// entry-date bound. Rows are limited to grade -1 and ordered by school, grade,
					// last name and first name.
					query += "and  styear=? and styear=? "+
					"and ( stldate is null or stldate > to_date(?,'MM-dd-yyyy') ) "+
					"and ( stedate is null or stedate <= to_date(?,'MM-dd-yyyy') ) "+
					"and to_number(stgrade,'00') = '-1' order by stschool, stgrade, stlname, stfname";
    		
    		// A fresh vector per run drops the previous rows before the background thread refills
    		// it.
    		data = new Vector();
    		// The query and row building run on a separate thread rather than the event thread
    		// that called begin.
    		new Thread()
    		{
    			public void run()
    			{
    				try
    				{
    					// A load failure is reported through error, and the formatting and sort
    					// below still run.
    					loadStudents();
    				}
    				catch(Exception e) { error(e);}
    				studentFormat();
    				 if (schoolOrder) sort.sortByColumn(0);
		
					else sort.sortByColumn(1);
    			}     
    		}.start();
    		
    	}
    
    
     /**
      * Totals row appended after every student row. Cells line up with the headings: FL, RL, FP
      * and Military counts in columns 4 to 7, a blank Homeroom, then LA4, PK-NON-CAT and TANF
      * counts.
      */
     private void addTotals() {
		Vector row = new Vector();
		row.add("TOTALS");
		row.add("");
		row.add("");
		row.add("");
		row.add("" + flTotal+ "");
		row.add("" + rlTotal+ "");
		row.add("" + fpTotal+ "");
		row.add("" + milTotal);
		row.add("");
		row.add("" + la4Total + "");
		row.add("" + pkTotal + "");
		row.add("" + tanfTotal + "");
		row.add("");
		row.add("");
		row.add("");
		row.add("");
		data.add(row);
	}
     
     /**
 	 * struturally modifies table depending on paramter
 	 * @param tableA
 	 * @param type
 	 */
 	public void setColumnWidth(JTable tableA, boolean type){
 	    // With type true each column is pinned to the narrower minArray width, otherwise to
 	    // maxArray; min, max and preferred are all set equal, so the width is fixed. For example,
 	    // Name becomes 160 or 180. The loop runs over studentHead, so only the first heading-count
 	    // entries of each array are read.
 	    int[] minArray = {50,160,60,40,40,40,40,70,160,40,90,50,40,40,40,40,40,40,40,40,40,40,60};            
 	    int[] maxArray = {90,180,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90,90};        
 	    TableColumn column = null;
 	    for(int j=0;j<studentHead.size();j++){
 	        if( type){
 	            column = tableA.getColumnModel().getColumn(j);
 	            column.setMinWidth(minArray[j]);
 	            column.setMaxWidth(minArray[j]);
 	            column.setPreferredWidth(minArray[j]);
 	        } else {
 	            column = tableA.getColumnModel().getColumn(j);
 	            column.setMinWidth(maxArray[j]);
 	            column.setMaxWidth(maxArray[j]);
 	            column.setPreferredWidth(maxArray[j]);
 	        }
 	    } 
 	}

	/**
	 * loads student info into table
	 * @throws SQLException
	 */
	private void loadStudents() throws SQLException
	{
		int x = 0;
		milTotal=0;fpTotal=0;rlTotal=0;flTotal=0;la4Total=0;pkTotal=0;tanfTotal=0;
		
		// The as-of date for both code stores comes from dateTo. If dateTo is null or does not
		// parse as MM-dd-yyyy, today's date is used.
		Date asofDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
		try{asofDate=sdf.parse(dateTo);}
		catch(Exception e){asofDate = new Date();}
		
		// SPEC holds the special codes that decide whether a student is listed, and LUNCH holds
		// the lunch codes that decide FL, RL or FP.
		isInCodeStore inSpec = new isInCodeStore(asofDate, Master.getConnection(), district, "SPEC", "");
		inLunch = new isInCodeStore(asofDate, Master.getConnection(), district, "LUNCH", "");

		PreparedStatement ps = Master.getConnection().prepareStatement(query,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		// p tracks the next placeholder index so the school slot can be skipped. With school "700"
		// the year binds to 2 and 3, otherwise to 3 and 4.
		int p = 1;
		ps.setString(p++, district);
		if(!school.equals("700")){
			ps.setString(p++, school);
		}
		ps.setString(p++, year);
		ps.setString(p++, year);
		// dateTo binds to the stldate test (no leave date, or leaving after it), and dateFrom
		// binds to the stedate test (no entry date, or entering on or before it).
		ps.setString(p++, dateTo);
		ps.setString(p++, dateFrom);
		ResultSet rs = ps.executeQuery();
		rs.last();
		rs.getRow();
		rs.beforeFirst();
		while(rs.next())
		{
			boolean use=false,la4b=false,pkb=false,tanb=false,LU1b=false,LU2b=false,mil=false;
		    String sidno = rs.getString("stsidno");
		    String lname = rs.getString("stlname");
		    String fname = rs.getString("stfname");
		    String school = rs.getString("stschool");
		    String grade = rs.getString("stgrade");
		    // Name is "Last, First" plus the middle initial when there is a middle name. For
		    // example, "Smith ", "Ann" and "Lee" give "Smith, Ann L".
		    String name = lname.trim()+", "+fname.trim();
		    String mname = rs.getString("stmidname");
		    String hr = rs.getString("sthomeroom");
		    // Scrubbed before being compared with "Y" below.
		    String mmil=StringUtil.scrub(rs.getString("stmmilitary"));
		    String fmil=StringUtil.scrub(rs.getString("stfmilitary"));
		    String gmil=StringUtil.scrub(rs.getString("stgmilitary"));
		    name = mname != null && mname.length() > 0 ? name + " " + mname.charAt(0) : name;
		    String codes="";
		    // The first match among P09, SE1 and TAN, checked in that order, picks the single
		    // category. A student holding both P09 and TAN is counted only under LA4. Only a match
		    // sets use, which decides whether the student is listed.
		    if(inSpec.isInCodeStore(sidno)){
		    	codes=inSpec.getCodes(sidno);
		    	if(codes.contains("P09")){la4Total++;la4b=true;use=true;}
		    	else if (codes.contains("SE1")){pkTotal++;pkb=true;use=true;}
		    	else if (codes.contains("TAN")){tanfTotal++;tanb=true;use=true;}
		    }
		    String lunch="";
		    // LU1 means free and LU2 means reduced. Any other code, or no lunch entry, leaves both
		    // flags false and later counts as paid.
		    if(inLunch.isInCodeStore(sidno)){
		    	lunch=inLunch.getCode(sidno);
		    	if(lunch.equals("LU1"))LU1b=true;
		    	else if(lunch.equals("LU2"))LU2b=true;
		    }
		    // Military when the mother, father or guardian flag is "Y".
		    if(mmil.equals("Y")||fmil.equals("Y")||gmil.equals("Y"))
		    	mil=true;

			// Students without a matching special code are skipped entirely, so they add to none
			// of the lunch or military totals either.
			if(use){
			    Vector row = new Vector();
		   	   	row.add(school);	   	   
		  	   	row.add(name);
		  	   	row.add(sidno);
		  	   	row.add(grade);
		  	   	// Exactly one of FL, RL and FP gets "Y", and three cells are always added, so
		  	   	// later cells stay under their headings.
		  	   	if(LU1b){
		  	   		 row.add("Y"); row.add("");row.add("");flTotal++;
		  	   	}
		  	   	else if(LU2b){
		  	   		 row.add("");row.add("Y");row.add("");rlTotal++;
		  	   	}
		  	   	else {
		  	   		 row.add("");row.add("");row.add("Y");fpTotal++;
		  	   	}
		  	   	if(mil){
		  	   		 row.add("Y");milTotal++;
		  	   	}
		  	   	else {
		  	   		 row.add("");
		  	   	}
		  	   	row.add(hr);
		  	   	
		  	   	// Because use is set only together with one of these three flags, one branch
		  	   	// always runs and adds three cells, keeping the code string under the Code
		  	   	// heading.
		  	   	if(la4b){
					row.add("Y");
					row.add("");
					row.add("");
				}
			 	else if(pkb){
			  	   		row.add("");
						row.add("Y");
						row.add("");
				}
			  	 else if(tanb){
			  	   		row.add("");
						row.add("");
						row.add("Y");
				}
		 	   	// The full SPEC code string for the student, not just the code that matched.
		 	   	row.add(codes);

		 	   	 data.add(row);
			}
        }
        // Closing the statement also closes its result set under JDBC.
        ps.close();
        addTotals();
        // A new model over the filled data vector replaces the placeholder model inside the
        // existing sorter, so the visible table picks it up.
        DefaultTableModel model = new DefaultTableModel(data, studentHead);
        sort.setModel(model);
    table.revalidate();
	}
	
	/**
	 * print error message.
	 */
	public void error(Exception e2)
    {
        // Logs a one-line message, then shows the full stack trace in a 600-wide text pane titled
        // Error.
        StringWriter sw = new StringWriter();
        scUtility.info("Uncaught Error:" + e2);
        PrintWriter p = new PrintWriter(sw);
        e2.printStackTrace(p);
        scUtility.textPane(this, sw.getBuffer().toString(),600,
	    				        "Error",true);
    }

    
	/**
	 * Exceptions from these actions are only printed to standard error and are not shown to the
	 * user.
	 */
	public void actionPerformed(ActionEvent e)
        {
            try
            {
	            Object o = e.getSource();
	            if(o == printButton) print();
	            else if (o == setupButton) showSetup();	         
	         	else if(o == termsButton) new miscDoTerms();
	         	else if (o== quitButton) dispose();
	          
        	}
        	catch(Exception e2)
	        {
           		e2.printStackTrace();
	           
	        }
    	}

	/**
	 * Prints a copy of the report through miscPrintJasperReport. The header carries year, district
	 * and school, and the footer carries the date range.
	 */
	private void print() {
		int widths[] = {40,120,50,30,30,30,30,30,60,30,55,30,30,30,30,30,30,30,30,30,30,30,50};
		String msg = "Legend: FL = Free Lunch, RL = Reduced Lunch, FP = Paid Lunch";
		
		
		DefaultTableModel model = new DefaultTableModel(data, studentHead);
	    TableSorter sorter = new TableSorter(model);
		// A separate table built over the same data vector, so pinning the narrower print widths
		// leaves the on-screen table unchanged.
		JTable tableA = new JTable(sorter);
		setColumnWidth(tableA, true);
		
		String headerS = "LA4 Report";
		String subheaderS="";
		String left1S  = "Year: "+year;
		String left2S  = "District: "+district.trim();
		String left3S  = "School: "+school.trim();
		String right1S = "stLA4 "+ stLA4.VERSION;
		String right2S = "";
		String footleft1S = "Date from: " + dateFrom;
		String footleft2S = "Date thru: " + dateTo;
		String footright1S = "";
		
		new miscPrintJasperReport(tableA, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
	}

    
    public void mouseReleased(MouseEvent e) 
{
        try
	{    
            Object o = e.getSource();
        }
	        catch(Exception e2) { error(e2); }
    }
    
    /**
     * A press on the report table opens the demographic screen for the chosen student.
     */
    public void mousePressed(MouseEvent e) 
{
	try
	{    
		Object o = e.getSource();
		if(o == table) table_mouseClicked();
	} 
        catch(Exception e2) { error(e2); }
    
    }
    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e) {}
    
    /**
     * Acts only when the selected column's heading is Sidno, ignoring case, so the check still
     * works after columns are moved. The selected row and column are view positions, and
     * getValueAt reads them the same way.
     */
    public void table_mouseClicked() 
    {                                
        int row = table.getSelectedRow(); 
        int col = table.getSelectedColumn();
        String colName = table.getColumnName(col);
	    	if(colName.equalsIgnoreCase("sidno")) {
	    		stDemographic s = new stDemographic(master, inLunch);
	    		String sidno = (String) table.getValueAt(row,col);
		        s.showDemo(district, school, year, sidno);
	        
	    		s.setVisible(true);
	    	}
    }     

  /*********************************************************************************
   *  
   * Setup sets up data for the stLA4
   *
   *********************************************************************************
   */
   class Setup extends JDialog {
	
	private  JComboBox districtCombo,  yearCombo, gdFromCombo, gdThruCombo;
	private JComboBox schoolCombo;
	private JRadioButton schoolRadio, alphaRadio; 
	private JButton okButton, cancelButton;
	private Container c;
	private Properties properties = new Properties();
	private JTextField dateFromText,dateToText;

	
	/**
	 *  SetupDialog, gets properties file and sets values for
	 *  this program.
	 */
	public Setup() 
        {
                // Non-modal dialog owned by the report frame. It collects district, school, year,
                // sort order and date range, and hands them to the frame when OK is pressed.
                super(stLA4.this,"Setup",false);
	
	    try {	
		init();
		String msg = 
			"This program can be used to\n" +
			"determine La4, PK-Non-Cat,\n" +
			"and military status for purposes\n"+
			"of lunch reporting.\n"+
		  "Click on the\n" +
		  "SIDNO of student to view demographics.\n" +
		  "\n" +
		  			"La4 - Students with P09 spec code in\n"+
		  			"  Student Master\n"+
		  			"PK-Non-Cat - Students with SE1 or SE2 spec code\n"+
		  			"  in Student Master\n"+
		  			"TANF - Students with TANF spec code\n"+
		  			"  in Student Master\n"+
		  			"Military - Students with mother, father\n"+
		  			"  or gurardian in military in Student Master\n"+
		  			"FL - Student with LU1 Code in Lunch\n"+
		  			"RL - Student with LU2 Code in Lunch\n"+
		  			"FP - Any other lunch code including blank\n";  
		  // The help text box is made modal only after it has been created by showRedBox.
		  JDialog j = scUtility.showRedBox(this, msg, VERSION);
		  j.setSize(300,200);
		  j.setLocation(200,370);
		  j.setModal(true);
	     	  	
	    }
	    catch (Exception e) {
	    	e.printStackTrace(); scUtility.error(e);
	    }
	    // The dialog is shown even if init or the help box threw, in which case it may be
	    // incomplete.
	    setVisible(true);
	}
	
	/**
	 * initializes window for setup.
	 * @throws Exception
	 */
	private void init() throws Exception{ 
		c = getContentPane();
		setTitle("Setup");
		setSize(300,200); 
		setLocation(500, 370);
		
		// 4 by 6 grid. Each Rectangle gives column, row, width and height in cells: labels sit at
		// the left, fields to their right, and OK and Cancel share row 5.
		c.setLayout(new GraphPaperLayout(new Dimension(4,6)));
		setLabels();
		setCombos();
		setButtons();
	}

	/**
	 * sets generic labels for setup
	 */
	private void setLabels(){
		
		c.add(new JLabel("District"), new Rectangle(0,0,2,1));
		c.add(new JLabel("School"), new Rectangle(0,1,2,1));
		c.add(new JLabel("Year"), new Rectangle(0,2,2,1));
		c.add(new JLabel("School Order:"), new Rectangle(0,3,2,1));
		c.add(new JLabel("Alpha Order:"), new Rectangle(2,3,2,1));
		c.add(new JLabel("Date Range"), new Rectangle(0,4,1,1));
		c.add(new JLabel("Date To"), new Rectangle(2,4,1,1));
	}

	private void setCombos() throws Exception{
		// The district and school combos are first filled from scUtility lists. readSetup selects
		// against those lists before both are cleared and refilled further down.
		Vector v = scUtility.getAllDistricts();
		districtCombo = new PAMSComboBox(v);
		// default school combo to all schools.
		v =  scUtility.getAllSchools(hasKP, district, year);
		schoolCombo = new PAMSComboBox(v);
		dateFromText = new JTextField();
		dateFromText.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e){
				scUtility.showDate(stLA4.this,dateFromText,"MM-dd-yyyy");
			}
		});
		dateToText = new JTextField();
		dateToText.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e){
				scUtility.showDate(stLA4.this, dateToText, "MM-dd-yyyy");
			}
		});
		v = scUtility.getYears();
		yearCombo = new PAMSComboBox(v);
		
		districtCombo.setToolTipText("District number");
		schoolCombo.setToolTipText("School number");
		yearCombo.setToolTipText("Year number");
		 districtCombo.setBackground(scUtility.yellowColor);
		 schoolCombo.setBackground(scUtility.yellowColor);
		 yearCombo.setBackground(scUtility.yellowColor);

		// create grade levels
		Vector g = new Vector();
		// Grade list of "-1" followed by two-digit levels, so 5 becomes "05".
		g.add("-1");
		for(int i = 0; i <=12; i++)
		{
			String s = i<10 ? "0" + i: "" + i;
			g.add(s);
		}
		// The button group keeps exactly one of school order and alpha order selected.
		schoolRadio = new JRadioButton(); schoolRadio.setSelected(true);
		alphaRadio = new JRadioButton();
		ButtonGroup b = new ButtonGroup();
		b.add(schoolRadio); b.add(alphaRadio);
		
		// Must run after the combos, date fields and radios exist, because it sets their
		// selections and text.
		readSetup();
		
		c.add(districtCombo, new Rectangle(2,0,2,1));
		c.add(schoolCombo, new Rectangle(2,1,2,1));
		c.add(yearCombo, new Rectangle(2,2,2,1));
		c.add(schoolRadio, new Rectangle(1,3,1,1));
		c.add(alphaRadio, new Rectangle(3,3,1,1));
		c.add(dateFromText, new Rectangle(1,4,1,1));
		c.add(dateToText, new Rectangle(3,4,1,1));

		// The district combo is narrowed to the Master's district. The school combo is rebuilt
		// from the first column of each school row for the current year.
		districtCombo.removeAllItems();
 		districtCombo.addItem(master.getSA().getDistrict());
  			schoolCombo.removeAllItems();
  			PamsData SchoolPD = SetupValue.getSchools(dLink, master.getSA(),master.getSA().getCurrentYear(), master.getSA().getDistrict());
  			for(int i=0; i < SchoolPD.getRowCount(); i++) {
  	    			schoolCombo.addItem(SchoolPD.getRow(i).elementAt(0).toString());
  			}
		
	}
	
	/**
	 *  sets the buttons for this setup.
	 */
	private void setButtons() 
        {
		// create components
		okButton = new stButton("OK");
		cancelButton = new stButton("Cancel");
		okButton.setToolTipText("Click to proceed");
		cancelButton.setToolTipText("Click to disregard");
		
		// add components
		c.add(okButton, new Rectangle(0,5,2,1));
		c.add(cancelButton, new Rectangle(2,5,2,1));
		addListeners();
	}
	
	/**
	 * retrieves properties from stLA4.txt
	 * @throws Exception
	 */
	private void readSetup() throws Exception {
		// If the file cannot be opened, defaults are used: the first district, a fixed start date,
		// today as the end date, the current year and school order. The method returns without
		// reading properties.
		InputStream is = null;
		
		try {
			 is = new FileInputStream("txt/stLA4.txt");
		}
		catch (Exception e) {
			districtCombo.setSelectedIndex(0);
			dateFromText.setText("08-01-2005");
			dateToText.setText(new SimpleDateFormat("MM-dd-yyyy").format(new Date()));
			yearCombo.setSelectedItem(scUtility.getCurrYear());
			schoolOrder = true;
			return;
		}
		properties.load(is);


    	districtName = properties.getProperty("district");
    	schoolName = properties.getProperty("school");
    	dateFrom = properties.getProperty("dateFrom");
    	dateTo = properties.getProperty("dateTo");
    	year = properties.getProperty("year");
    	String schoolOrder_ = properties.getProperty("schoolOrder");
    	// A missing schoolOrder key means school order, and any value other than "true" means
    	// alpha order.
    	schoolOrder = schoolOrder_ != null ? schoolOrder_.equals("true") : true;

    	// A NullPointerException while selecting is only printed, and the date fields are still
    	// filled.
    	try {
    		districtCombo.setSelectedItem(districtName);
    		schoolCombo.setSelectedItem(schoolName);
    		yearCombo.setSelectedItem(year);
    		schoolRadio.setSelected(schoolOrder);
    		alphaRadio.setSelected(! schoolOrder);
    	}
    	catch (NullPointerException e) {
    		e.printStackTrace();
    	}
    	dateFromText.setText(dateFrom);
    	dateToText.setText(dateTo);
    	
    	is.close();
    }
    
	/**
	 * saves properties to stLA4.txt
	 * @throws Exception
	 */
    private void saveSetup() throws Exception {
    	// Updates the outer frame's fields that begin and loadStudents read, then writes the full
    	// combo texts so readSetup can select them again.
    	OutputStream os = new FileOutputStream("txt/stLA4.txt");
    	districtName = districtCombo.getSelectedItem().toString();
    	schoolName = schoolCombo.getSelectedItem().toString();
    	year = yearCombo.getSelectedItem().toString();
    	// Takes the first space-separated token, so a combo entry "123 Central" gives "123".
    	district = scUtility.getToken(districtName, " ", 0);
    	school = scUtility.getToken(schoolName, " ", 0);
    	dateFrom = dateFromText.getText();
    	dateTo = dateToText.getText();
    	
    	properties.setProperty("district", districtName);
    	properties.setProperty("school", schoolName);
    	properties.setProperty("year", year);
    	properties.setProperty("dateTo", dateTo);
    	properties.setProperty("dateFrom", dateFrom);
    	properties.setProperty("schoolOrder", schoolRadio.isSelected() + "");
    	properties.store(os,"list");
	    os.close();
    }
    
    /**
     * adds listeners to all componets.
     */
    private void addListeners(){
		
    	// OK saves the settings, then runs begin even if saving threw, using whichever outer
    	// fields were set before the failure. It then closes the dialog.
    	okButton.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
				try {
					// save parameters
					saveSetup();
				}
				catch (Exception e2) { e2.printStackTrace(); scUtility.error(e2); }
				begin();
				dispose();	
		}
		}
	   );
	// Cancel closes the dialog without saving or loading anything.
	cancelButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) { dispose(); }
	    }
	    ); 
	}
    
   }

}
