/*
 * Builds a report window that lists students of one district (or one school), loaded from the
 * stu0001 table, and lets the user pick the filters in a Setup dialog. Control runs from the
 * constructor's security check to init and showSetup on the event thread. Pressing OK in the
 * dialog copies its choices into the outer fields through saveSetup, and then calls begin. begin
 * runs loadStudents on a new thread, which queries students, adds program and special-education
 * lookups for each one, and swaps a fresh model into the TableSorter behind the table. Dialog
 * choices persist between runs in a properties file under txt/.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
   This class serves as the output for querying students.
 */

public class stDisasterReport_output extends JFrame implements MouseListener, ActionListener {
    //-----------------------------------------------------
    private Master master;
    /**
     * Set only by buildKatCon; getSchoolFromKat returns null while this is still null.
     */
    private Connection katCon;
    private String district;
    private String year;
    private String Permit;
    private String gdFrom;
    private String gdThru;
    private String districtName;
    private String schoolName;
    private String school;
    private String dateFrom;
    private String dateTo;
    private String leaveCodes;
    private String entryCodes;

    /**
     * Copied from the dialog's three grouped radio buttons in saveSetup, so exactly one of them is
     * true after OK; loadStudents reads them to skip rows.
     */
    private boolean onlyShowLunch_;
    private boolean onlyShowHomeless_;
    private boolean showAll_;
    /**
     * Loaded from and saved to the "reverse" property; print uses it only to pick a footer string.
     */
    private boolean reverse;
    private String query;
    private PreparedStatement atndPS;
    private boolean hasKP;
    /**
     * Chooses the sort column after a load: true sorts on column 0 and false on column 1.
     * readSetup defaults it to true when the file or the property is missing.
     */
    private boolean schoolOrder = true;
    public static final String VERSION = "2.27.06.1 AC";

    private secadd sec;

    private JTextField newFeeText;
    private JButton newFeeButton;

    private Container con;

    /**
     * Shared between the event thread and the loader thread: the window-closing handler clears it
     * to stop the loop in loadStudents, and begin sets it again before each load.
     */
    private boolean continu = true;
    private JTable table;
    private TableSorter sort;

    //----------------------------------------------------------------------------------------
    // thw student list table stuff
    //----------------------------------------------------------------------------------------
    private static Vector studentHead;
    private static Vector studentTips;
    private static int[] studentWidths;
    private static int[] studentDemoWidths;

    private static int numColumns = 0;

    private PreparedStatement determineFreePS;
    
    private JPanel buttonBar;
    private JButton quitButton;
    private JButton setupButton;
    private JButton termsButton;
    private JButton printButton;
    private JButton hideButton;
        
    private static int numFees;

    private static int TOTAL_COL;

    static{

        // Header names and tooltips are added in lockstep, so tip i always belongs to header i,
        // and both vectors end with 19 entries; studentFormat relies on this when it indexes tips
        // by column.
        studentHead = new Vector();
        studentTips = new Vector();

        studentHead.add("LEA");
        studentTips.add("District/School System number");

        studentHead.add("AS OF");
        studentTips.add("Data is current as of this date");

        studentHead.add("FED CATEGORY");
        studentTips.add("Federal Category");

        studentHead.add("SITE CODE");
        studentTips.add("District/School System number + School site code number");

        studentHead.add("STUDENT ID");
        studentTips.add("");
        
        studentHead.add("LAST NAME");
        studentTips.add("");
        
        studentHead.add("FIRST NAME");
        studentTips.add("");
        
        studentHead.add("MID NAME");
        studentTips.add("Middle name");
        
        studentHead.add("SUF NAME");
        studentTips.add("Suffix");

        studentHead.add("ENTRY DATE");
        studentTips.add("Date of entry");
        
        studentHead.add("ENTRY REASON");
        studentTips.add("Entry reason to school");
        
        studentHead.add("BIRTH DATE");
        studentTips.add("Date of birth");
        
        studentHead.add("GENDER");
        studentTips.add("Gender");
        
        studentHead.add("ETHNICITY");
        studentTips.add("Ethnic code of student");
        
        studentHead.add("GRADE");
        studentTips.add("Grade level of student");
        
        studentHead.add("SP ED");
        studentTips.add("Special Education Ed");

        studentHead.add("FREE REDUCED LCH");
        studentTips.add("Free/Reduced Lunch code");
        
        studentHead.add("EXIT DATE");
        studentTips.add("Date of exit");
        
        studentHead.add("EXIT REASON");
        studentTips.add("Reason or exiting school");
        
        // Holds 13 preferred widths for the first 13 of the 19 columns; the rest keep the default
        // width.
        studentWidths = new int[]{ 50, 50, 190, 60, 70, 80, 70, 70, 70, 70, 70, 80, 50 };

    }

    private Map valueMap;

    /**
     * Returns early, with no window built, when the security check fails; otherwise the UI is
     * created later on the event thread.
     */
    public stDisasterReport_output(Master m){

        this.master = m;
        // Passed to the security check as an in/out array; after it returns, the code reads
        // district, school and year back from slots 0 to 2, so those slots must be non-null here.
        Object[] info = {district, m.getSchool(), year, Permit, sec, new Boolean(false) };
	if( !scUtility.checkSecurity(master, "Stu Master", "Disaster Report", false, info ) )
            return;

	district = info[0].toString();
	school = info[1].toString();
	year = info[2].toString();


        // Building and showing the frame is deferred to the Swing event thread; any exception in
        // init or showSetup is reported through error.
        SwingUtilities.invokeLater
	    ( new Runnable(){ public void run() { try{
	    

		init();
		showSetup();

		setSize(800,570);
		repaint();
		validate();

	    }catch (Exception e){ error(e); } } } );

    }

    /**
     * Opens a PostgreSQL connection to the "katrina" database on the host that getCourl reads from
     * the sponsor table; a failure propagates to the caller as an exception.
     */
    public void buildKatCon() throws Exception{

	String s = "jdbc:postgresql://" + getCourl() + "/katrina";
	katCon = DriverManager.getConnection( s, "postgres", "DB_PASSWORD" );
    }

    /**
     * Looks up the sponsor row for the current year with spschool '700'; when no row matches, it
     * returns an empty string, so the JDBC URL gets no host.
     */
    private String getCourl() throws Exception{

	PreparedStatement stmt = master.getConnection().prepareStatement( "select sppamsisite from sponsor where spyear = ? and spschool = '700'" );
	stmt.setString( 1, year );
	ResultSet rs = stmt.executeQuery();
	rs.beforeFirst();

	String ip = "";

	// Only the first matching row is used, and its value is trimmed.
	if( rs.next() ) ip = rs.getString( "sppamsisite" ).trim();

	rs.close();
	System.out.println( "IP from sponsor: " + ip );
	return ip;
    }

    private PreparedStatement getSchPS;

    /**
     * Returns null when buildKatCon has not run. Otherwise it returns the district and school of
     * the last matching row, concatenated after trimming (district "12" and school "034" give
     * "12034"), or "" when the number matches no row.
     */
    private String getSchoolFromKat( String ssn ) throws Exception{

	if( katCon == null ) return null;

	// The statement is prepared on first use and reused afterward, with only the parameter rebound
	// on each call.
	if( getSchPS == null ){

	    String s = "select stdistrict, stschool from stu0001 where stssn = ?";
	    getSchPS = master.getConnection().prepareStatement( s );
	}

	getSchPS.setString( 1, ssn );
	ResultSet rs = getSchPS.executeQuery();
	rs.beforeFirst();

	String sch = "";
	String dst = "";

	// Each row overwrites the previous one, so with duplicate matches the last row returned wins.
	while( rs.next() ){
	    sch = rs.getString( "stschool" );
	    dst = rs.getString( "stdistrict" );
	}

	rs.close();
	return dst.trim() + sch.trim();
    }

    /**
     * Takes everything from index 6 on as the year, so the input must be in MM-dd-yyyy form:
     * "03-04-2006" gives "07-15-2006". An input shorter than 6 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String detStartAtndDate( String year ){

	// attendance is counted from July 15 of the year in the given date
	String y1 = year.substring( 6 );
	return "07-15-" + y1;
    }
    
    /**
     * Builds the frame: the table must exist before it is wrapped in the scroll pane, and
     * buttonBar must exist before it is placed in the south region.
     */
    public void init(){

        // Closing the window only stops a running load; it does not dispose the frame here.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                continu = false;
            }
        });

        con = getContentPane();

	setSize(800, 570);

	setTitle( "Disaster Report                      DST:" + district + "            " + VERSION + "    " + "pams.atnd.stDisasterReport_output" );
	
	initButtons();

        initTable();
	initButtons();
	
	// The BorderLayout set here replaces the layout that was in effect when initTable added its
	// own scroll pane, and the table is placed in the center.
	con.setLayout(new BorderLayout(2,2));
	JScrollPane scroll = new JScrollPane(table);
	con.add(scroll, BorderLayout.CENTER);		
	con.add(buttonBar, BorderLayout.SOUTH );
		
	show();
    }
    
    /**
     * Every button reports to this frame's actionPerformed, which tells them apart by object
     * identity, so a new button needs its own branch there.
     */
    private void initButtons() {
		
	buttonBar = new JPanel(new FlowLayout() );
	
	buttonBar.setBackground(scUtility.yellowColor );
	
	quitButton = new stButton( "QUIT", "Exit program" );
	setupButton = new stButton( "SETUP", "Access setup" );
	printButton = new stButton( "PRINT", "Print report" );
	hideButton = new stButton( "HIDE FEES", "Print report" );
	termsButton = new stButton( "TERMS", "Terms of usage");
	
	quitButton.addActionListener( this );
	setupButton.addActionListener( this );
	printButton.addActionListener( this );
	termsButton.addActionListener( this );
	hideButton.addActionListener( this );

	hideButton.setPreferredSize( new Dimension( 100, 28 ) );

	// Only four buttons are placed in the bar; hideButton gets a size and a listener but is not
	// added.
	buttonBar.add( setupButton );
	buttonBar.add( printButton );
	buttonBar.add( termsButton );
	buttonBar.add( quitButton );
    }

    
    /**
     * Each call opens a new non-modal Setup dialog; the Setup constructor makes it visible.
     */
    public void showSetup(){

	Setup se = new Setup();
	setTitle( "Disaster Report                      DST:" + district + "            " + VERSION + "    " + "pams.stumaster.stDisasterReport_output" );
    }

    //-------------------------------
    private void initTable(){

    	// Gives the empty table a single blank placeholder row until the first load replaces the
    	// model.
    	Vector data = new Vector();
		Vector row = new Vector();
		for( int i=0; i<30; i++ )
			row.add( "" );
		data.add( row );
	
		DefaultTableModel mod = new DefaultTableModel( data, studentHead );
	
		sort = new TableSorter( mod );
	
	//------------------------------------------------------
	// set up table.
	//------------------------------------------------------
		table = new JTable( sort ){
		
			// No cell can be edited; the table is display-only.
			public boolean isCellEditable(int x, int col){
			
				return false;
			}
		
			// Supplies the header class that is used for every header this table creates.
			protected JTableHeader createDefaultTableHeader(){
			
				return new miscGroupableTableHeader( columnModel );
		    }
		};
	
		table.addMouseListener(new MouseAdapter(){
		
				    public void mouseReleased(MouseEvent e){ table_mouseReleased(); }
		});
	
		// Attaches the clipboard adapter to the table.
		ExcelAdapter adapter = new ExcelAdapter(table);
	
		TableColumnModel colModel = table.getColumnModel();
		int size = 0;
	
		JScrollPane scroll = new JScrollPane( table );
		getContentPane().add( scroll );
		setSize( 400, 120 );
	
		table.addMouseListener(this);
		// Clicks on the column headers go to the TableSorter for sorting. With auto-resize off,
		// the preferred widths set in studentFormat are kept, and wide tables scroll horizontally.
		sort.addMouseListenerToHeaderInTable(table);
		table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		studentFormat();
    }
    
    /**
     * Gives each column a new renderer that carries the header's tooltip, and a preferred width
     * where one is defined. The column count comes from studentHead, which has one tip per header,
     * so get(i) stays in range.
     */
    private void studentFormat(){
		
	TableColumnModel tcm = table.getColumnModel();
	TableColumn tc;
	
	int size = tcm.getColumnCount();
		
	for( int i=0; i<size; i++){
	    
	    tc = tcm.getColumn( i );
	    DefaultTableCellRenderer r = new DefaultTableCellRenderer();
	    
	    r.setToolTipText(  (String)studentTips.get( i ) );
	    // there are fewer preset widths than columns
	    if( i < studentWidths.length )
		tc.setPreferredWidth(  studentWidths[ i ] );
	    tc.setCellRenderer( r );
	    
	}
    }
    
    private void table_mouseReleased(){
		
	int r = table.getSelectedRow();
	int column = table.getSelectedColumn();
    }

    /**Begin the process of querying students.*/

    private Vector data;

    /**
     * Starts a load off the event thread, so the dialog can close while rows are fetched. data is
     * replaced before the thread starts, so each load begins from an empty list.
     */
    public void begin(){

	System.out.println("Beginning");
	continu = true;

	data = new Vector();
		
	// A failure in loadStudents is reported, but formatting and sorting still run on whatever
	// model is in place.
	new Thread(){
	    
	    public void run(){
		
		try{

		    loadStudents();
		    
		}catch(Exception e){ error(e); }
		
		// Widths and tooltips are applied again once the load has set a new model, and then the
		// rows are sorted by school (column 0) or by the second column, depending on schoolOrder.
		studentFormat();
		
		if( schoolOrder )
		    sort.sortByColumn( 0 );
		else
		    sort.sortByColumn( 1 );
		
	    }
	    
	}.start();
	
    }//end begin
    
    /**
     * Only the first character decides the label: "2X" gives "Hispanic". Null or blank gives
     * "n/a", and any first character other than 0 to 4 gives "??".
     */
    private String eth( String code ){
			
		if ( code == null || code.trim().length() == 0 )
		    return "n/a";    	
    	
		if ( code.charAt(0) == '0' )
		    return "White";
		    
		if ( code.charAt( 0)=='1' )
		    return "Black";
		    
		if ( code.charAt( 0)=='2' )
		    return "Hispanic";
		
		if ( code.charAt( 0)=='3' )
		    return "Asian";
		    
		if ( code.charAt( 0)=='4' )
		    return "Indian";
    
		return "??";
        }    
    
    /**
     * Only "M", in either case and after trimming, gives "Male"; anything else, including null or
     * blank, gives "Female".
     */
    private String sex( String cd ){

    	cd = cd != null ? cd.trim() : "";
    	
    	if ( cd.equalsIgnoreCase("M") )
    		return "Male";
    		
    	return "Female";
    }

    private PreparedStatement homelessPS;
    private PreparedStatement spedPS;

    /**
     * Returns true when the student has a programs row for the current year in which any of the
     * fourteen program slots, trimmed, equals '16'. The statement is prepared once and reused.
     */
    private boolean studentHasHomelessCode( String sidno )throws SQLException{

	if( homelessPS == null ){

	    String spedSql = "select * from programs where  prsidno = ? " + 
		" and pryear = ? and ( " + 
		" trim(prprograms0) = '16' or " + 
		" trim(prprograms1) = '16' or " + 
		" trim(prprograms2) = '16' or " + 
		" trim(prprograms3) = '16' or " + 
		" trim(prprograms4) = '16' or " + 
		" trim(prprograms5) = '16' or " + 
		" trim(prprograms6) = '16' or " + 
		" trim(prprograms7) = '16' or " + 
		" trim(prprograms8) = '16' or " + 
		" trim(prprograms9) = '16' or " + 
		" trim(prprograms10) = '16' or " + 
		" trim(prprograms11) = '16' or " + 
		" trim(prprograms12) = '16' or " + 
		" trim(prprograms13) = '16' )";

	    homelessPS = master.getConnection().prepareStatement( spedSql );
	    
	}
	
	// The loop only checks whether at least one row exists; the contents of the row are ignored.
	boolean val = false;

	homelessPS.setString( 1, sidno );
	homelessPS.setString( 2, year );
	ResultSet rs = homelessPS.executeQuery();

	rs.beforeFirst();

	while( rs.next() ) val = true;
	rs.close();
	
	return val;
	
    }
    
    /**
     * Returns the exceptionality code from the CURRENT special-education rows of this district,
     * leaving out four listed codes, or "" when no row qualifies.
     */
    private String getSpecCode( String sidno )throws SQLException{

	// The argument is already a sidno and is used as given in the lookup below.
	
	if( spedPS == null ){

	    // Rows come in descending serefernum order, and the loop below keeps overwriting code, so
	    // the value returned belongs to the row with the lowest serefernum.
	    String spedSql = "SELECT " 
		+ " seextendedprimeexcept FROM specialed " 
		+ " where sesidno = ? " 
		+ " and sedistrict = ? " 
		+ " and  seextendedprimeexcept != '27'" 
		+ " and  seextendedprimeexcept != '32'" 
		+ " and  seextendedprimeexcept != '33'" 
		+ " and  seextendedprimeexcept != '34'" 
		+ " and sedatabase = 'CURRENT'"
		+ " order by serefernum desc";
	    
	    spedPS = master.getConnection().prepareStatement( spedSql );
	    
	}
	
	spedPS.setString( 1, sidno );
	spedPS.setString( 2, district );
	ResultSet rs = spedPS.executeQuery();
	rs.beforeFirst();

	String code = "";

	while( rs.next() ) code = rs.getString( "seextendedprimeexcept" );
	rs.close();

	return code;
	
    }
    
    /**
     * Runs on the loader thread. It builds the student query from the outer filter fields, walks
     * the results while updating a progress dialog, applies the dialog's filters, and adds a TOTAL
     * row before it installs a new table model.
     */
    private void loadStudents()throws Exception{

	// DISTINCT ON keeps one row per name and sidno; it needs the ORDER BY below to start with the
	// same three columns.
	query = 
	    "select distinct on( stlname, stfname, stsidno ) stgender, stethnic, sthomeroom, stedate, stecode, stldate, stlcode, stlname, " +
	    "stmidname, stfname, stgrade, stschool, stsidno, stlunch from stu0001 where " +
	    "stdistrict=? and " ;

	if( !school.equals( "700" ) ) query += " stschool = ? and ";

	// Keeps rows of year styear whose entry code starts with H or D, whose leave date is in
	// [dateFrom, dateTo) or null, and whose grade, as a number, lies between gdFrom and gdThru.
	// For example, gdFrom "-1" and gdThru "12" admit every grade from -1 to 12.
	query += " styear=? and " + 
	    " ( substr(stecode,1,1)='H' or " +
	    "substr(stecode,1,1)='D' ) and " +
	    "( ( stldate >= to_date(?,'MM-dd-yyyy') and " + 
	    "stldate < to_date(?,'MM-dd-yyyy')  " + 
	    " ) or " + 
	    "stldate is null ) and" +
	    " ( to_number(stgrade,'00') >= cast(? as numeric)" + 
	    " and to_number(stgrade,'00') <= cast(? as numeric) )" + 
	    " order by  stlname, stfname, stsidno ";
	    
	System.out.println(query);
	PreparedStatement st = master.getConnection().prepareStatement( query ); 

	// Placeholders are bound in the order they appear in the SQL: district, school (if present),
	// year, dateFrom, dateTo, gdFrom, gdThru. dateFrom and dateTo must be in MM-dd-yyyy form for
	// to_date.
	int param = 1;
	st.setString( param++, district );
	if( !school.equals( "700" ) ) st.setString( param++, school );
	st.setString( param++, year );
	st.setString( param++, dateFrom );
	st.setString( param++, dateTo );
	st.setString( param++, gdFrom );
	st.setString( param++, gdThru );

	scUtility.showWaitDialog( this );

	// The wait dialog covers only the query itself; the per-row progress dialog takes over
	// afterward.
	ResultSet rs = st.executeQuery();

	scUtility.hideWaitDialog();

	// Jumps to the last row to get the row count for the progress bar, then rewinds before the
	// loop.
	rs.last();
	int count = rs.getRow();

	rs.beforeFirst();
	scUtility.ProgressDialog dlg = new scUtility.ProgressDialog( this, count, "Please Wait..." );
	dlg.show();

	int counter =0;
	int total = 0;
        
	// Also stops early once the window is closing and continu turns false; the TOTAL row then
	// counts only the rows read so far.
	while( rs.next() && continu ){

	    dlg.setValue( counter++ );
	    dlg.setText("Processing...");
	    
	    // The local school read here hides the field of the same name, so the outer school filter
	    // is left unchanged.
	    String sidno = rs.getString( "stsidno" ).trim();
	    String lname = rs.getString( "stlname" );
	    String fname = rs.getString( "stfname" );
	    String school = rs.getString( "stschool" ).trim();
	    String grade = rs.getString( "stgrade" );
	    String ecode = rs.getString( "stecode" );
	    String home = rs.getString( "sthomeroom" );
	    String eth = eth( rs.getString( "stethnic" ) );
	    String sex = sex( rs.getString( "stgender" ) );
	    String lunch = rs.getString( "stlunch" );
	    // Two more queries run per student, so the cost of a load grows with the number of
	    // students returned.
	    String sped = getSpecCode( sidno );
	    String homeless = studentHasHomelessCode( sidno ) ? "Y" : "";

	    String name = lname.trim() + ", " + fname.trim();
	    String mname = rs.getString( "stmidname" );

	    // Appends the first letter of a non-empty middle name: "Smith", "John", "Adam" become
	    // "Smith, John A".
	    name = mname != null && mname.length() > 0 ? name + " " + mname.charAt(0) : name;
				
	    boolean found = false;

	    if( !showAll_ ){

		// "Only show missing lunch" skips students whose lunch code is filled in; "only missing
		// homeless" skips students that already have the homeless program code.
		if( ( onlyShowLunch_ && lunch != null && !lunch.trim().equals("") ) || ( onlyShowHomeless_ && homeless.equals("Y") ) )
		    continue;

	    }

	    String star = "";

	    // The star marks a student who lacks the '16' program code or has a blank or null lunch
	    // code; only a student with both the code and a lunch value gets "".
	    if( !homeless.equals("Y") || (lunch == null || lunch.trim().equals("") ) )
		star = "*";
	    
	    // The 11 cells are matched to studentHead only by position, so cell 0 appears under the
	    // first header, and so on; headers past the eleventh stay empty.
	    Vector row = new Vector();
	    
	    // 0
	    row.add( school );
	    
	    // 1
	    row.add( grade );

	    // 2
	    row.add( name );

	    // 3
	    row.add( sidno );
	    
	    // 4
	    row.add( sex );
	    
	    // 5
	    row.add( eth );

	    // 6
	    row.add( lunch );

	    // 7
	    row.add( homeless );

	    // 8
	    row.add( sped );
	    
	    // 9
	    row.add( star );

	    // 10
	    row.add( ecode );
	    
	    // total counts only the rows that pass the filters above.
	    data.add( row );

	    total ++;
	    
	}
	    
	// Summary row: "TOTAL" in the first column, the count in the second, and 20 blanks after.
	Vector row = new Vector();
	    
	row.add( "TOTAL" );
	row.add( "" + total );

	for( int i=0; i<20; i++ ) row.add( "" );
	data.add( row );
	
	dlg.dispose();
	
	rs.close();
	st.close();
			
	// A new model is built from the collected rows and the shared header vector, and it replaces
	// the sorter's model rather than editing it in place.
	DefaultTableModel model = new DefaultTableModel( data, studentHead );
		
	sort.setModel( model );
	table.revalidate();
    }

    /**
     * Turns a yyyy-MM-dd string into MM-dd-yyyy: "2006-03-04" gives "03-04-2006". The input needs
     * at least 8 characters.
     */
    private String format( String d ){
			
	String yr = d.substring( 0, 4 );
	String m = d.substring( 5, 7 );
	String da = d.substring( 8 );

	return m + "-" + da + "-" + yr;
    }
    
    /**
     * Logs the exception, then shows its full stack trace in a 600-wide text window.
     */
    public void error( Exception e2){
	
	StringWriter sw = new StringWriter();
	scUtility.info( "Uncaught Error:" + e2 );
	PrintWriter p = new PrintWriter( sw );
	e2.printStackTrace( p );
	scUtility.textPane( this, sw.getBuffer().toString(), 600, "Error", true );
    }
    
    /**
     * Failures here are only printed to standard error, and no dialog is shown.
     */
    public void actionPerformed( ActionEvent e ){
		
		try{
			
			Object o = e.getSource();
			
			// The source is matched by identity against the buttons made in initButtons.
			if( o == printButton )
				print();
			else if ( o == setupButton )
				showSetup();
			else if( o == termsButton )
			    new miscDoTerms();
			else if( o == quitButton )
				dispose();
		}
		catch(Exception e2){
			e2.printStackTrace();
		}
    }
    
    private void print(){
		
	System.out.println("Printing");

	// These 18 print widths are separate from the on-screen widths in studentWidths.
	int widths[] = {20, 20, 90, 30, 30, 40, 80, 135, 45, 135, 45, 45, 55, 55, 55, 100, 100, 100 };

	System.out.println( district + " " + school );
	String msg = "";
	String foot = "";
	
	if( reverse )
	    foot = "Showing All";
	else
	    foot = "Only showing ones with absences.";

	// Prints the current table model (with the TOTAL row) under the school and district titles.
	scUtility.print( school, district, "", "Stu Overview", "Disaster Report", VERSION, table.getModel(), widths, "", "" );

    }
    
    public void mouseReleased(MouseEvent e){
	
	try{
	    
	    Object o = e.getSource();
	    if( o == table )
		{
		}
	    
	}catch(Exception e2){ error(e2); }
    }
    
    /**
     * A press on the table is forwarded to table_mouseClicked; any exception is shown through
     * error.
     */
    public void mousePressed(MouseEvent e){
	
	try{
	    
	    Object o = e.getSource();
	    
	    if( o == table ) table_mouseClicked();
	    
	}catch(Exception e2){ error(e2); }
    }
    
    public void mouseClicked(MouseEvent e){}
    
    public void mouseEntered(MouseEvent e){}
    
    public void mouseExited(MouseEvent e){}


    public void table_mouseClicked(){


    }

    /**
       This class provides a panel to procedurally set up search criteria.
    */

    class Setup extends JDialog{

        /**
         * The combos, radios and checkbox are created in setCombos and setRadio, and both
         * readSetup and saveSetup read them, so readSetup must run after they exist.
         */
        private JComboBox districtCombo, yearCombo, gdFromCombo, gdThruCombo;
        private JComboBox schoolCombo;
        private JRadioButton schoolRadio, alphaRadio;
        private JButton okButton, cancelButton;
        private JCheckBox reverseCheckBox;
        
        private Container c;
        
        /**
         * Holds the values loaded by readSetup, which saveSetup then updates and writes back to
         * the same file.
         */
        private Properties properties = new Properties();
        private JTextField dateFromText, dateToText, codeText;
        
        private JRadioButton onlyShowLunch;
        private JRadioButton onlyShowHomeless;
        private JRadioButton showAll;

        private JPanel codePanel = new JPanel( new GridLayout( 1, 1 ) );
        
        /**
         * The dialog is non-modal, so the report frame stays usable. An exception during init is
         * shown, but the dialog is still made visible.
         */
        public Setup(){

            super( stDisasterReport_output.this, "Setup", false );
            
            try{
                init();	String s="";
            }
            catch( Exception e ){ e.printStackTrace();
            scUtility.error(e); }
            
            setVisible( true );
            
        }
        
        private void init()throws Exception{
			
            c = getContentPane();
            setTitle( "Setup" );
            setSize( 300, 520 );
            setLocation( 500, 50 );
            
            // Lays the components on a 4-column, 19-row grid, with each Rectangle giving the
            // column, row, width and height in cells.
            c.setLayout( new GraphPaperLayout( new Dimension(4,19) ) );
            
            setLabels();
            setCombos();
            setButtons();
            setRadio();
            
        }
        
        private void setLabels(){
			
            //-----------------------------------------
            c.add( new JLabel("District"), new Rectangle(0,0,2,1) );
            c.add( new JLabel("School"), new Rectangle(0,1,2,1) );
            c.add( new JLabel("Year"), new Rectangle(0,2,2,1) );
            c.add( new JLabel("Grade From"), new Rectangle(0,3,1,1) );
            c.add( new JLabel("Grade To"), new Rectangle(2,3,1,1) );
            c.add( new JLabel("Date From"), new Rectangle(0,4,1,1) );
            c.add( new JLabel("Date To"), new Rectangle(2,4,1,1) );
		
            // This label is created but not added to the dialog.
            JLabel j = new JLabel("Show All");
            j.setToolTipText( "Select to show all students, absentee or not." );
            
        }
        
        /**
         * Fills the district, school and year choices, builds the date and code fields, and then
         * restores saved choices through readSetup before adding the controls to the grid.
         */
        private void setCombos() throws Exception{

            Vector v = scUtility.getAllDistricts();
            districtCombo = new PAMSComboBox( v );
            
            // The school list depends on the district and year already held in the outer fields,
            // so it reflects the values from the security check, not the district combo.
            v = scUtility.getAllSchools( hasKP, district, year );
            schoolCombo = new PAMSComboBox( v );
            
            // A mouse release on either date field opens a date picker that writes its choice into
            // the field in MM-dd-yyyy form, the same form the load query parses.
            dateFromText = new JTextField();
            dateFromText.addMouseListener( new MouseAdapter(){ 
                    public void mouseReleased( MouseEvent me ){ scUtility.showDate( stDisasterReport_output.this, dateFromText, "MM-dd-yyyy" ); } } );
            dateToText = new JTextField();
            dateToText.addMouseListener( new MouseAdapter(){ 
                    public void mouseReleased( MouseEvent me ){ scUtility.showDate( stDisasterReport_output.this, dateToText, "MM-dd-yyyy" ); } } );
            codeText = new JTextField();
            codeText.addMouseListener( new MouseAdapter(){ 
                    public void mouseReleased( MouseEvent me ){ showCodeDialog(); } } );

            v = scUtility.getYears();
            yearCombo = new PAMSComboBox( v );
            
            districtCombo.setToolTipText( "District number" );
            schoolCombo.setToolTipText( "School number" );
            yearCombo.setToolTipText( "Year number" );
			
            districtCombo.setBackground( scUtility.yellowColor );
            schoolCombo.setBackground( scUtility.yellowColor );
            yearCombo.setBackground( scUtility.yellowColor );

            Vector g = new Vector();

            // The grade list is "-1" followed by "00" through "12"; this two-digit form matches
            // the saved gdFrom and gdThru values and the numeric cast in the query.
            g.add("-1");
            
            for( int i=0; i<=12; i++ ){
                
                String s = i < 10 ? "0" + i : "" + i;
                g.add(s);
                
            }
            
            // Both combos share one vector, but each keeps its own selection.
            gdFromCombo = new JComboBox( g );
            gdThruCombo = new JComboBox( g );
            
            schoolRadio = new JRadioButton();
            schoolRadio.setSelected( true );
            
            reverseCheckBox = new JCheckBox();
            
            alphaRadio = new JRadioButton();
            
            ButtonGroup b = new ButtonGroup();
            b.add( schoolRadio );
            b.add( alphaRadio );
            
            // Runs after every combo and field exists, because it sets their selections.
            readSetup();
            
            gdFromCombo.setToolTipText( "Grade From" );
            gdThruCombo.setToolTipText( "Grade Thru" );
			
            gdFromCombo.setBackground( scUtility.yellowColor );
            gdThruCombo.setBackground( scUtility.yellowColor );
			
            c.add( districtCombo, new Rectangle(2,0,2,1) );
            c.add( schoolCombo, new Rectangle(2,1,2,1) );
            c.add( yearCombo, new Rectangle(2,2,2,1) );
            c.add( gdFromCombo, new Rectangle(1,3,1,1) );
            c.add( gdThruCombo, new Rectangle(3,3,1,1) );
            c.add( dateFromText, new Rectangle(1,4,1,1) );
            c.add( dateToText, new Rectangle(3,4,1,1) );
            
            reverseCheckBox.setToolTipText( "Select to show all students, absentee or not." );
        }
        
        private void setButtons(){
			
            okButton = new stButton(  "OK" );
            cancelButton = new stButton( "Cancel" );
            
            okButton.setToolTipText( "Click to proceed" );
            cancelButton.setToolTipText( "Click to disregard" );
            
            c.add( okButton, new Rectangle(0,18,2,1) );
            c.add( cancelButton, new Rectangle(2,18,2,1) );
            
            // Listeners are added here because the OK and Cancel buttons exist only from this
            // point on.
            addListeners();
        }
        
        /**
         * The three filter choices are grouped, so exactly one can be selected. They are not saved
         * to the file, so each new dialog starts on Show all.
         */
        private void setRadio(){

            onlyShowLunch = new JRadioButton("Only show missing lunch");
            onlyShowHomeless = new JRadioButton("Only show missing homeless code");
            showAll = new JRadioButton("Show all");

            ButtonGroup bg = new ButtonGroup();

            bg.add(onlyShowLunch);
            bg.add(onlyShowHomeless);
            bg.add(showAll);

            c.add(onlyShowLunch, new Rectangle(0,8,4,1));
            c.add(onlyShowHomeless, new Rectangle(0,9,4,1));
            c.add(showAll, new Rectangle(0,10,4,1));

            showAll.setSelected( true );

        }

        /**
         * Opens a modal picker with five combos over the leave codes read from the
         * [leave_codes,nullable] section. Each combo is preselected from the next space-separated
         * token of leaveCodes, and OK rebuilds leaveCodes from the choices.
         */
        private void showCodeDialog(){

            if( leaveCodes == null )
                leaveCodes = "";

            String selectACodeQuery ="leave_codes,nullable";

            Vector selectACodeVector = new Vector();
            selectACodeVector = scUtility.readFileVector("[" + selectACodeQuery + "]");

            if(selectACodeVector.size() > 0){

                String tempCode = "";

                for(int v = 0;v < selectACodeVector.size();v++){
						
                    tempCode = selectACodeVector.elementAt(v).toString();
                    if(tempCode == null) tempCode = "";
                    tempCode = tempCode.trim();
                    if(tempCode.equals("")) selectACodeVector.removeElementAt(v);
						
                }

            }

            Color greenColor = scUtility.panelbg;
            Color yellowColor = scUtility.yellowColor;
            // Index 0 is the "00 No Selection" entry; every combo treats index 0 as no choice,
            // both when preselecting and when building leaveCodes.
            selectACodeVector.insertElementAt("00 No Selection",0);
            selectACodeVector.remove(selectACodeVector.size()-1);

            int u, j;
            u = 0;

            // For example, leaveCodes "05 12 " has 2 tokens, so only the first two combos are
            // preselected, while the others stay on index 0.
            int size2 = scUtility.countTokens( leaveCodes, " " );

            int s2size;
            int size = selectACodeVector.size();
            PAMSComboBox absenceA = new PAMSComboBox(selectACodeVector);

            // Matching compares the first two characters of each entry with the token, so every
            // entry in the list must be at least two characters long.
            if(size2 > u){
						
                String s = scUtility.getToken( leaveCodes, " ", u++ );
                for(j = 0;j < size;j++){
							
                    String s2 = (selectACodeVector.get(j)).toString().substring(0,2);
                    if(s2.equals(s) && j != 0){ absenceA.setSelectedIndex(j); break; }
							
                }
            }

            absenceA.setBackground(greenColor);
            absenceA.setForeground(yellowColor);
            absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
            absenceA.setFont(new Font("Sans-Serif",Font.BOLD,10));
					
            PAMSComboBox absenceB = new PAMSComboBox(selectACodeVector);

            if(size2 > u){
						
                String s = scUtility.getToken( leaveCodes, " ", u++ );
                for(j = 0;j < size;j++){
							
                    String s2 = (selectACodeVector.get(j)).toString().substring(0,2);
                    if(s2.equals(s) && j != 0){ absenceB.setSelectedIndex(j); break; }
							
                }
            }

            absenceB.setBackground(greenColor);
            absenceB.setForeground(yellowColor);
            absenceB.setFont(new Font("Sans-Serif",Font.BOLD,10));
            absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");
					
            PAMSComboBox absenceC = new PAMSComboBox(selectACodeVector);

            if(size2 > u){
						
                String s = scUtility.getToken( leaveCodes, " ", u++ );
                for(j = 0;j < size;j++){
							
                    String s2 = (selectACodeVector.get(j)).toString().substring(0,2);
                    if(s2.equals(s) && j != 0){ absenceC.setSelectedIndex(j); break; }
							
                }
            }

            absenceC.setBackground(greenColor);
            absenceC.setForeground(yellowColor);
            absenceC.setFont(new Font("Sans-Serif",Font.BOLD,10));
            absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");
					
            PAMSComboBox absenceD = new PAMSComboBox(selectACodeVector);

            if(size2 > u){
						
                String s = scUtility.getToken( leaveCodes, " ", u++ );
                for(j = 0;j < size;j++){
							
                    String s2 = (selectACodeVector.get(j)).toString().substring(0,2);
                    if(s2.equals(s) && j != 0){ absenceD.setSelectedIndex(j); break; }
							
                }
            }

            absenceD.setBackground(greenColor);
            absenceD.setForeground(yellowColor);
            absenceD.setFont(new Font("Sans-Serif",Font.BOLD,10));
            absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");
					
            PAMSComboBox absenceE = new PAMSComboBox(selectACodeVector);

            if(size2 > u){
						
                String s = scUtility.getToken( leaveCodes, " ", u++ );
                for(j = 0;j < size;j++){
							
                    String s2 = (selectACodeVector.get(j)).toString().substring(0,2);
                    if(s2.equals(s) && j != 0){ absenceE.setSelectedIndex(j); break; }
							
                }
            }

            absenceE.setBackground(greenColor);
            absenceE.setForeground(yellowColor);
            absenceE.setFont(new Font("Sans-Serif",Font.BOLD,10));
            absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");

            JButton selectACodeButton = new JButton("OK");
            selectACodeButton.setMnemonic('K');
					
            JPanel selectACodePanel = new JPanel(new GridLayout(6,1));
            selectACodePanel.setBackground(greenColor);
            selectACodePanel.add(absenceA);
            selectACodePanel.add(absenceB);
            selectACodePanel.add(absenceC);
            selectACodePanel.add(absenceD);
            selectACodePanel.add(absenceE);
            selectACodePanel.add(selectACodeButton);
					
            // The dialog is owned by Setup and is modal, so show() blocks until OK disposes it.
            JDialog selectACodeDialog = new JDialog(this);
					
            selectACodeButton.addActionListener(new ActionListener(){

                    public void actionPerformed(ActionEvent ae){ 
						
                        // The rebuilt string keeps the combo order and ends with a space: choosing
                        // codes 05 and 12 in A and C gives "05 12 ".
                        leaveCodes = "";
						
                        if(absenceA.getSelectedIndex() != 0)
                            leaveCodes = leaveCodes + absenceA.getSelectedItem().toString().substring( 0, 2 ) + " ";
                        if(absenceB.getSelectedIndex() != 0)
                            leaveCodes = leaveCodes + absenceB.getSelectedItem().toString().substring( 0, 2 ) + " ";
                        if(absenceC.getSelectedIndex() != 0)
                            leaveCodes = leaveCodes + absenceC.getSelectedItem().toString().substring( 0, 2 ) + " ";
                        if(absenceD.getSelectedIndex() != 0)
                            leaveCodes = leaveCodes + absenceD.getSelectedItem().toString().substring( 0, 2 ) + " ";
                        if(absenceE.getSelectedIndex() != 0)
                            leaveCodes = leaveCodes + absenceE.getSelectedItem().toString().substring( 0, 2 ) + " ";
						
                        selectACodeDialog.dispose(); 

                        // codeText shows the chosen codes after the picker closes.
                        codeText.setText( leaveCodes );
                    }

                });

            selectACodeDialog.addWindowListener(new WindowAdapter(){

                    public void windowClosing(WindowEvent we){
                    }
					
                });

            selectACodeDialog.setTitle("Absence Codes");
            selectACodeDialog.setSize(310,200);
            selectACodeDialog.setModal(true);
            selectACodeDialog.getContentPane().add(selectACodePanel);
            selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
            selectACodeDialog.show();

        }
        
        /**
         * Loads the saved choices into the outer fields and the dialog controls. If the file
         * cannot be opened, it sets defaults instead: the first district, a fixed start date,
         * today as the end date, the current year and the first grade entries.
         */
        private void readSetup()throws Exception{

            InputStream is = null;
            
            try{

                is = new FileInputStream("txt/stDisasterReport_output.txt");

            }catch(Exception e ){

                // In this branch the outer dateFrom, dateTo, gdFrom and gdThru fields are left as
                // they were; saveSetup fills them from the controls when OK is pressed.
                districtCombo.setSelectedIndex(0);
                reverseCheckBox.setSelected( false );
                dateFromText.setText( "08-01-2005" );
                dateToText.setText( new SimpleDateFormat( "MM-dd-yyyy" ).format( new Date() ) );
                yearCombo.setSelectedItem( scUtility.getCurrYear() );
                gdFromCombo.setSelectedIndex( 0 );
                gdThruCombo.setSelectedIndex( 0 );
                
                schoolOrder = true;
                
                return;
            }

            // A key missing from the file comes back as null, so the matching field is null until
            // saveSetup sets it.
            properties.load(is);
            
            districtName = properties.getProperty("district");
            schoolName = properties.getProperty("school");
            dateFrom = properties.getProperty("dateFrom");
            dateTo = properties.getProperty("dateTo");
            // Only the exact text "true" enables reverse; a missing or different value gives
            // false.
            reverse = properties.getProperty( "reverse" ) != null && properties.getProperty("reverse").equals( "true" );
            year = properties.getProperty("year");
            gdFrom = properties.getProperty("gdFrom");
            gdThru = properties.getProperty("gdThru");
            leaveCodes = properties.getProperty("leaveCodes");
            entryCodes = properties.getProperty("entryCodes");

            String schoolOrder_ = properties.getProperty( "schoolOrder" );

            schoolOrder = schoolOrder_ != null ? schoolOrder_.equals("true") : true;

            // setSelectedItem with a value that is not in the list leaves the current selection in
            // place, and a NullPointerException here is caught so the date fields below still get
            // set.
            try{
                
                districtCombo.setSelectedItem( districtName );
                schoolCombo.setSelectedItem( schoolName );
                yearCombo.setSelectedItem( year );
                gdFromCombo.setSelectedItem( gdFrom );
                reverseCheckBox.setSelected( reverse );
                gdThruCombo.setSelectedItem( gdThru );
                
                schoolRadio.setSelected( schoolOrder );
                alphaRadio.setSelected( !schoolOrder );
                
            }catch(NullPointerException e){
                
                e.printStackTrace();
            }
			
            dateFromText.setText(dateFrom);
            dateToText.setText(dateTo);

            is.close();
            
        }

        /**
         * Removes null and empty entries in place and returns the same vector. After a removal, i
         * and size both step back, so the element that moves into slot i is checked too: [a, "",
         * b] becomes [a, b].
         */
        private Vector cullEmptyCodes( Vector v ){

            int size = v.size();

            for( int i=0; i<size; i++ ){

                if( v.get( i ) == null || v.get( i ).toString().length() == 0 ){

                    v.remove( i );
                    size --;
                    i--;

                }

            }

            return v;

        }
        
        /**
         * Copies the dialog's choices into the outer fields that loadStudents reads, then writes
         * them to the properties file. An exception from a null selection or from file I/O reaches
         * the OK handler.
         */
        private void saveSetup()throws Exception{

            OutputStream os = new FileOutputStream("txt/stDisasterReport_output.txt");
            
            districtName = districtCombo.getSelectedItem().toString();
            schoolName = schoolCombo.getSelectedItem().toString();
            year = yearCombo.getSelectedItem().toString();
            gdFrom = gdFromCombo.getSelectedItem().toString();
            gdThru = gdThruCombo.getSelectedItem().toString();

            // District and school codes are the first space-separated token of the combo text; for
            // example, "12 Some District" gives "12".
            district = scUtility.getToken( districtName, " ", 0 );
            school = scUtility.getToken( schoolName, " ", 0 );
            reverse = reverseCheckBox.isSelected();
            dateFrom = dateFromText.getText();
            dateTo = dateToText.getText();
            onlyShowLunch_ = onlyShowLunch.isSelected();
            onlyShowHomeless_ = onlyShowHomeless.isSelected();
            showAll_ = showAll.isSelected();
            
            properties.setProperty("district", districtName);
            properties.setProperty("school", schoolName);
            properties.setProperty("year", year );
            properties.setProperty("gdFrom", gdFrom);
            properties.setProperty("gdThru", gdThru);
            properties.setProperty("reverse", reverse+"");
            properties.setProperty("dateTo", dateTo);
            properties.setProperty("dateFrom", dateFrom);
            properties.setProperty("schoolOrder", schoolRadio.isSelected() + "");

            // Rewrites the whole file with every property held in memory, including the keys
            // readSetup loaded.
            properties.store( os, "list" );
            os.close();
        }
        
        /**
         * OK saves, starts a load and closes the dialog. Cancel only closes it, leaving the outer
         * fields as they were.
         */
        private void addListeners(){
			
            okButton.addActionListener(new ActionListener(){

                    public void actionPerformed(ActionEvent e){

                        try{
                            // A failed save is shown, but the load still runs with whatever values
                            // saveSetup had set before it failed.
                            saveSetup();
                        }
                        catch(Exception e2){ e2.printStackTrace(); scUtility.error(e2); }
						
                        // begin is called before dispose, so the load thread is already running
                        // when the dialog closes.
                        begin();
                        dispose();
                    }

                });
			
            cancelButton.addActionListener(new ActionListener(){

                    public void actionPerformed(ActionEvent e){

                        dispose();
						
                    }
					
                });

        }
		
    }

}//end stDisasterReport_output
