/*
 * Builds a file of eligibility inquiries as an X12 270 interchange for the students of one
 * district over a range of school years. The constructor resolves the district and calls
 * setGlobalVars, which loads submitter and provider defaults and then builds the window. Pressing
 * Okay runs grabSchools, which fills SCHOOLVEC and hands off to makeStudentVector, which fills
 * STUDENTVEC, names the output file and calls writeTheFile. A per-day control number is kept in
 * commtxt/seCtrlNo.txt: readControlNumber loads it, makeStudentVector increments it, and
 * writeTheFile saves it back after the file is written.
 */
package pams.sped;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.secadd;
import pams.ui.UIButton;

public class seEligibleCheck extends JFrame{

    //Change these as needed.
    public String programName = "seEligibleCheck";
    public String version = "11.23.11 lah";

    /**
     * Created lazily by whichever method needs it first, from PAMSFrame.getConnection() or, in
     * getSetup, from the Master; every query in this class goes through it.
     */
    public DataLink dLink = null;
    public Master m = null;
	
    /**
     * True only when master.pk is "Y"; it limits the district combo to the single DISTRICT value
     * instead of every district in sponsor.
     */
    private boolean hasKP = false;
    /**
     * Set in the constructor and used to filter medicaiddefaults, then overwritten in grabSchools
     * with the district chosen in the combo, which is the value the school and student queries
     * use.
     */
    public String DISTRICT = "";
	
    private Color yellow = new Color(250,251,206);
    private Color green = new Color(102,153,153);

    private UIButton close = new UIButton("Close");
    private UIButton okay = new UIButton("Okay");
	
    private JPanel mainPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
	
    private JLabel mainLabel = new JLabel();
	
    /**
     * Each element is a Vector of three trimmed strings: school number, school name and district,
     * in that order.
     */
    private Vector SCHOOLVEC = new Vector();
    /**
     * Each element is a Vector of five strings: ssn, first name, last name, ssn again, and birth
     * date as yyyyMMdd; writeTheFile reads indexes 0 and 4.
     */
    private Vector STUDENTVEC = new Vector();
	
    private PAMSComboBox yearCombo = new PAMSComboBox();
    private JComboBox districtJCB = new JComboBox();
    private miscJPAMSUtils mju = null;
	
    /**
     * Both start as the current year from miscJPAMSUtils; STARTYEAR is then replaced by the combo
     * choice, so queries cover STARTYEAR through CURYEAR inclusive.
     */
    private String CURYEAR = "";
    private String STARTYEAR = "";
	
    //members for global vars
	
    public String FILETHATISFORUPLOAD = "";

    /**
     * Filled from the first medicaiddefaults row in setGlobalVars; of these, SUBMITTERID names the
     * output file, and EMPLOYERID and NPINUMBER go into the interchange.
     */
    public String SUBMITTERNAME = "";
    public String SUBMITTERID = ""; 
    public String SUBMITTERCONTACT = ""; 
    public String SUBMITTERTELAREA = ""; 
    public String SUBMITTERTELPRE = ""; 
    public String SUBMITTERTELPHONE = ""; 
    public String SUBMITTEREMAIL = ""; 
    public String SUBMITTERFAXAREA = ""; 
    public String SUBMITTERFAXPRE = ""; 
    public String SUBMITTERFAXPHONE = ""; 
    public String SUBRECEIVERORGNAME = ""; 
    public String SUBRECEIVERCODE = ""; 
    public String PROVIDERBILLADD1 = ""; 
    public String PROVIDERBILLADD2 = ""; 
    public String PROVIDERBILLCITY = ""; 
    public String PROVIDERBILLSTATE = "";
    public String PROVIDERBILLZIP = ""; 
    public String EMPLOYERID = ""; 
    public String PROVIDERNUMBER = ""; 
    public String KIDMEDNUMBER = ""; 
    public String NPINUMBER = ""; 
	
    //bad student count - to know if the resultset was missing a dob or ssn
    public int BADSTU = 0;
	
    /**
     * Kept as a decimal string with no padding; readControlNumber loads it, makeStudentVector
     * increments it once per run, and the file name and every envelope segment use the incremented
     * value.
     */
    public String CONTROLNUM = "";
		
    //constructor
    seEligibleCheck(Master master){
	// The Master must be kept before setGlobalVars runs, since getSetup can build the DataLink
	// from it.
	m = master;
	// With pk "Y", the district comes from the secadd lookup, and hasKP later restricts the
	// district combo to that one value.
	if( master.pk.equalsIgnoreCase("Y") ){
	    hasKP = true;
	    secadd thisAdd = new secadd(m, "Medicaid", "Medicaid Reimbursement");
	    DISTRICT = thisAdd.schoolDistrictS;
	}
	else{
	    DISTRICT = master.getSA().getDistrict();
	    // An empty district, or one equal to "900", falls back to the Master's own district.
	    if( DISTRICT.equals("") || DISTRICT.equals("900") ){
			DISTRICT = master.getDistrict();
			System.out.println("Setting the district to be the master.getDistrict():"+DISTRICT);
	    }
	}
	// All further setup, including the window, happens inside this call, so a missing defaults row
	// leaves no window on screen.
	setGlobalVars();
    }
	
    /**
     * Trim turns a string of only spaces into "", so callers get "" for null, empty or blank input
     * and a trimmed value otherwise.
     */
    private String makeString(String temp){
	//this changes the temp var from null, or an empty string(with several spaces in it) to an empty string with nothing in it.
	if( temp == null ){
	    temp = "";
	}
	else{
	    if( temp.length() == 0 ){
                temp = "";
	    }
	    else{
                temp = temp.trim();
	    }
	}
	return temp;
    }
	
    /**
     * Scroll-insensitive results allow the first() call that each caller uses both to test for an
     * empty result and to position on the first row.
     */
    private PreparedStatement prepareScrollable( String sql ) throws SQLException{
	return dLink.createStatement().getConnection().prepareStatement( sql,
	    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY );
    }
	
    /**
     * The district filter is added only for a non-empty DISTRICT; with no filter, whichever row
     * first() lands on supplies the defaults.
     */
    private void setGlobalVars(){
	//get data to set globals
	String distOpt = "";
	if( ! DISTRICT.equals("" ) ){
	    distOpt = " where mddistrict = ?";
	}
	String setquery = "SELECT * FROM medicaiddefaults"+distOpt;
		
	try{
	    if( dLink == null ){ dLink = new DataLink( PAMSFrame.getConnection() ); }
	    PreparedStatement setPs = prepareScrollable( setquery );
	    if( ! DISTRICT.equals("" ) ){
		setPs.setString( 1, DISTRICT );
	    }
	    ResultSet setRs = setPs.executeQuery();
	    // Only the first matching row is read; with several rows for one district, the others are
	    // ignored.
	    if( setRs.first() ){
		SUBMITTERNAME = makeString( setRs.getString( "mdsuborgname" ) );
		SUBMITTERID = makeString( setRs.getString( "mdsubidnum" ) );
		SUBMITTERCONTACT = makeString( setRs.getString( "mdsubconname" ) );
		SUBMITTERTELAREA = makeString( setRs.getString( "mdsubcontelarea" ) );
		SUBMITTERTELPRE = makeString( setRs.getString( "mdsubcontelprefix" ) );
		SUBMITTERTELPHONE = makeString( setRs.getString( "mdsubcontelephone" ) );
		SUBMITTEREMAIL = makeString( setRs.getString( "mdsubconemail" ) );
		SUBMITTERFAXAREA = makeString( setRs.getString( "mdsubconfaxarea" ) );
		SUBMITTERFAXPRE = makeString( setRs.getString( "mdsubconfaxprefix" ) );
		SUBMITTERFAXPHONE = makeString( setRs.getString( "mdsubconfaxphone" ) );
		SUBRECEIVERORGNAME = makeString( setRs.getString("mdsubrecorgname" ) );
		SUBRECEIVERCODE = makeString( setRs.getString( "mdsubreccode") );
		PROVIDERBILLADD1 = makeString( setRs.getString( "mdprovbilladd1" ) );
		PROVIDERBILLADD2 = makeString( setRs.getString( "mdprovbilladd2" ) );
		PROVIDERBILLCITY = makeString( setRs.getString( "mdprovbillcity" ) );
		PROVIDERBILLSTATE = makeString( setRs.getString( "mdprovbillstate" ) );
		PROVIDERBILLZIP = makeString( setRs.getString( "mdprovbillzip" ) );
		EMPLOYERID = makeString( setRs.getString( "mdempid" ) );
		PROVIDERNUMBER = makeString( setRs.getString( "mdprovidnum" ) );
		KIDMEDNUMBER = makeString( setRs.getString( "mdkidmedid" ) );
		NPINUMBER = makeString( setRs.getString( "mdnpinumber" ) );
	    }
	    else{
		// With no defaults row, the user is sent to the defaults entry dialog and this window is
		// disposed before the control number is read or the window is built.
		showInfoDialog( "Please re-run this program afer setting Medicaid Information" );
		new seInputMedicaidDefaults(this, "Enter Medicaid Information", true, DISTRICT );
		this.dispose();
		return;
	    }
	}
	catch( SQLException se ){
	    // A query failure is only printed; setup then continues with every default left as "".
	    System.out.println("In seEligibleCheck and "+se);
	}
	
		
	//set the control number, and get setup
	readControlNumber();
	// Runs after the defaults load so the window appears only once the globals are set.
	getSetup();
    }
	
    /**
     * Builds the window: a three-row main panel holding the message label, the start-year combo
     * and the district combo, and a button row with Close and Okay.
     */
    void getSetup() {
	
	// readControlNumber also ran just before this call from setGlobalVars; each call rereads the
	// same file and sets CONTROLNUM again.
	readControlNumber();
		
	mainPanel.setBackground(green);
	mainPanel.setForeground(yellow);
	mainPanel.setLayout(new GridLayout(3,1));
		
	mainLabel.setText("Press \"Okay\" to create a file \n\nfor eligibility inquiries.\n" );
	mainLabel.setBackground(green);
	mainLabel.setForeground(yellow);
		
	// A DataLink built from the Master is used when setGlobalVars did not create one.
	if( dLink == null ){ dLink = new DataLink( m );}
		
	try{
            mju = new miscJPAMSUtils( dLink.createStatement().getConnection() );
	}
	catch( SQLException s ){
	    System.out.println("In get setup and "+s);
	}
	//jtfPanel holds label, and labeled year combo
	JLabel jtfLabel = new JLabel( "Select beginning year: " );
        jtfLabel.setBackground( green );
        jtfLabel.setForeground( yellow );
		
        JPanel jtfPanel = new JPanel();
        jtfPanel.setBackground( green );
        jtfPanel.setForeground( yellow );
        jtfPanel.setLayout( new GridLayout( 1,2 ) );
		
	try{
            // If getYears fails, the empty combo created at field initialisation stays in place,
            // but it is still the one added to the panel.
            yearCombo = new PAMSComboBox(mju.getYears() );
	}
	catch( Exception s){
	    System.out.println( "In getSetup() and "+s );
	    s.printStackTrace();
	}
		
	// Both years start at the current year, so a run with the default selection covers a single
	// school year.
	CURYEAR = mju.getCurrYear();
	STARTYEAR = mju.getCurrYear();
        yearCombo.setSelectedItem( STARTYEAR );
		
        jtfPanel.add( jtfLabel );
        jtfPanel.add( yearCombo );
		
	JPanel DistrictPanel = new JPanel();
        DistrictPanel.setLayout( new GridLayout(1,1) );
        DistrictPanel.setBackground( green );
        DistrictPanel.setForeground( yellow );
		
        JLabel DistLabel = new JLabel( "District: ");
		
        districtJCB.setPreferredSize( new Dimension( 4,1 ) );
		
        // The combo returned by getDistricts replaces the field, so the preferred size set on the
        // previous combo does not carry over.
        districtJCB = getDistricts();
		
        DistrictPanel.add( DistLabel );
        DistrictPanel.add( districtJCB );
		
	mainPanel.add( mainLabel );
	mainPanel.add( jtfPanel );
	mainPanel.add( DistrictPanel );
		
	buttonPanel.setLayout( new GridLayout(1,1) );
	buttonPanel.setBackground( green );
	buttonPanel.setForeground( yellow );
		
	okay.setMnemonic('O');
	// The whole run, with its queries and file write, happens inside this listener.
	okay.addActionListener( new ActionListener(){
		public void actionPerformed(ActionEvent ae ){
                    grabSchools();
		}
            });
        // Any key typed while the button has focus, other than space which the button already
        // handles as a click, also starts the run, as a click does.
        okay.addKeyListener( new KeyAdapter() {
		public void keyTyped( KeyEvent ke ){
		    if( ke.getKeyChar() != ' ' ){
			grabSchools();
		    }
		}
            });

	close.setMnemonic('C');
	close.addActionListener( new ActionListener(){
		public void actionPerformed( ActionEvent ae ){
                    close();
		}
            });

	// Any key typed while Close has focus closes the window, space included.
	close.addKeyListener( new KeyAdapter() {
		public void keyTyped(KeyEvent ke ){
		    close();
		}
            });
		
        buttonPanel.add( close );
        buttonPanel.add( okay );
		
	setTitle( "Eligibility File Creator      "+version );
		
	// The window is one third of the screen wide and one ninth tall; on a 1920 by 1080 screen that
	// gives 640 by 120.
	int ScreenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()/9);
	int ScreenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth()/3);

	setSize( ScreenWidth, ScreenHeight );
		
	getContentPane().add( mainPanel, BorderLayout.CENTER );
	getContentPane().add( buttonPanel, BorderLayout.SOUTH );
		
	getContentPane().setBackground( green );
		
	// The window's left edge sits at half its own width and its top at its own height; with the
	// sizes above, at 320,120.
	setLocation( ScreenWidth/2, ScreenHeight );
	setVisible( true );
	toFront();
		
    }
	
    public void showInfoDialog(String msg){
	JOptionPane.showMessageDialog(null, msg,"",JOptionPane.INFORMATION_MESSAGE);
    }
	
    public void close(){
	this.dispose();
    }
	
    /**
     * Expects at least ten characters in the form yyyy-MM-dd and keeps positions 0-3, 5-6 and 8-9,
     * dropping the separators and anything after them, so a "yyyy-MM-dd hh:mm" value becomes
     * "yyyyMMdd". Null or shorter input gives "", which makeStudentVector counts as a missing
     * birth date.
     */
    private String fixDOB( String date ){
	if( date == null ){ return ""; }
	if( date.length() < 10 ){ return ""; }
	String year = date.substring( 0,4 );
	String mon = date.substring( 5,7 );
	String day = date.substring( 8,10 );
		
	date = year+""+mon+""+day;
	return date;
    }
	
    /**
     * Reads the current combo choices into STARTYEAR and DISTRICT, loads the schools for that
     * district and year range into SCHOOLVEC, and always goes on to makeStudentVector, even when
     * no school is found or the query fails.
     */
    private void grabSchools(){
		
	STARTYEAR = makeString( yearCombo.getSelectedItem().toString() );
	// The cast relies on the district combo holding Strings, which getDistricts supplies.
	DISTRICT = makeString( ( String )districtJCB.getSelectedItem() );
		
        setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        mainLabel.setText( "" );
        mainLabel.repaint();
	mainLabel.setText( "Obtaining School Numbers..." );
        mainLabel.repaint();
		
	// The year range is inclusive at both ends, and DISTINCT applies to the school, name and
	// district together, so one school under two names yields two entries.
	String selectSchools = "SELECT DISTINCT spschool,spname,spdistrict FROM sponsor "+
            "WHERE spschool IS NOT NULL AND (spyear >= ? and "+
            "spyear <= ?) and spdistrict = ? ORDER BY spschool";
	System.out.println(selectSchools);
	SCHOOLVEC = new Vector();
		
	try{
	    if( dLink == null ){ dLink = new DataLink( PAMSFrame.getConnection() ); }
	    PreparedStatement schoolsPs = prepareScrollable( selectSchools );
	    schoolsPs.setString( 1, STARTYEAR );
	    schoolsPs.setString( 2, CURYEAR );
	    schoolsPs.setString( 3, DISTRICT );
	    ResultSet schoolsRS = schoolsPs.executeQuery();

	    // first() returns false on an empty result, so SCHOOLVEC stays empty and no students are
	    // queried.
	    if( schoolsRS.first() ){
		schoolsRS.first();
		do{
                    Vector insideVec = new Vector();
		    String schoolNum = ( schoolsRS.getString( "spschool" ) != null) ? schoolsRS.getString( "spschool" ).trim() : "";
		    String schoolName = ( schoolsRS.getString( "spname" ) != null ) ? schoolsRS.getString( "spname" ).trim() : "";
		    String districtName = ( schoolsRS.getString( "spdistrict" ) != null ) ? schoolsRS.getString( "spdistrict" ).trim(): "";
                    insideVec.add( schoolNum );
                    insideVec.add( schoolName );
                    insideVec.add( districtName );
		    SCHOOLVEC.add( insideVec );
                }while( schoolsRS.next() );
		schoolsRS.close();
            }
	}
        catch( SQLException sqle ){
	    System.out.println("SQLException: "+sqle);
	}
        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	makeStudentVector();
    }
	
    /**
     * Returns a new combo: all distinct sponsor districts when hasKP is false, otherwise only
     * DISTRICT; if the query fails, the combo holds whatever was read before the failure.
     */
    private JComboBox getDistricts(){
	Vector districtVector = new Vector( 1,1 );
        String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
		
        try{
	    // Without a KP flag, any district in sponsor can be chosen, not only the one the
	    // constructor resolved.
	    if( ! hasKP ){
                ResultSet districtsRS = dLink.executeQuery(selectDistricts, false );
                if( districtsRS.first() ){
                    String dist = "";
                    do{
                        dist = districtsRS.getString( "spdistrict" ).trim();
                        districtVector.addElement( dist );
                    }while( districtsRS.next() );
                }
                districtsRS.close();
	    }
	    else{
                districtVector.addElement( DISTRICT );
	    }
	}
	catch( SQLException sqle ){
	    System.out.println( "SQLException: "+sqle.getMessage() );
	}
	return new JComboBox( districtVector );
    }
	
    /**
     * Queries each school in SCHOOLVEC for students in the year range and keeps those with both an
     * ssn and a usable birth date. It then increments the control number, names the output file
     * under commtxt and passes that name to writeTheFile.
     */
    private void makeStudentVector(){
	setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
	mainLabel.setText( "" );
	mainLabel.repaint();
	mainLabel.setText( "Obtaining Student Information..." );
	mainLabel.repaint();
		
	int counter = 0;
	int counter2 = 0;
	int anotherCounter = 0;
	STUDENTVEC = new Vector();
		
	try{
	    if( dLink == null ){ dLink = new DataLink( PAMSFrame.getConnection() ); }
	    for( int i = 0; i < SCHOOLVEC.size(); i++ ){
	
		Vector insideVec = new Vector();
		insideVec = ( Vector )SCHOOLVEC.elementAt( i );
		String school = insideVec.elementAt(0).toString();
		String schoolName = insideVec.elementAt(1).toString();
		String districtName = insideVec.elementAt(2).toString();
				
		// DISTINCT covers the whole selected row, so one student id appearing with differing names
		// or dates in the range gives more than one row and more than one inquiry.
		String selectStudents = "SELECT DISTINCT(stsidno), stssn, stfname, stlname, stbirthdate from stu0001 where stschool = ?"+
                    " and stdistrict = ? "+
                    "AND (styear >= ? and styear <= ?) "+
                    "AND stbirthdate is not null "+
                    "AND stssn is not null";
				
                System.out.println( selectStudents );
				
                PreparedStatement studentPs = prepareScrollable( selectStudents );
                studentPs.setString( 1, school );
                studentPs.setString( 2, DISTRICT );
                studentPs.setString( 3, STARTYEAR );
                studentPs.setString( 4, CURYEAR );
                ResultSet studentRS = studentPs.executeQuery();
				
                if( studentRS.first() ){
		    studentRS.first();
		    do{
                        Vector anotherVec = new Vector();
		    
                        String ssn = (studentRS.getString("stssn") != null) ? studentRS.getString("stssn").trim() : "";
                        anotherVec.add( ssn );
			    
                        String stuFName = (studentRS.getString("stfname") != null) ? studentRS.getString("stfname").trim() : "";
			anotherVec.add( stuFName );
                            
			String stuLName = (studentRS.getString("stlname") != null) ? studentRS.getString("stlname").trim() : "";
			anotherVec.add( stuLName );
			    
			String dob = (studentRS.getString("stbirthdate") != null) ? studentRS.getString("stbirthdate").trim() : "";
                        dob = fixDOB( dob );
			// The ssn is added a second time, at index 3, so the birth date lands at index 4,
			// where writeTheFile reads it.
			anotherVec.add( ssn );
                        anotherVec.add( dob );
			    
			// A row is kept only when both the reformatted birth date and the ssn are non-empty;
			// each rejected row adds one to BADSTU, across all schools in the run.
			if( ! dob.equals("") ){
                            if( ! ssn.equals( "" ) ){
                            	STUDENTVEC.add( anotherVec );
                            }
                            else{
                                BADSTU++;//bad student, due to missing ssn.
                            }
			}
			else{
                            BADSTU++;//bad student, due to missing dob.
			}
		    }while( studentRS.next() );
		    studentRS.close();
                }
            }
        }
        catch( SQLException sqle ){
	    System.out.println( "SQLException: "+sqle );
	}

		
	Date todayD = new Date();
	// The file-name pad brings the pre-increment length up to three digits; with CONTROLNUM "0",
	// the pad is "00" and the name ends in "-001.txt".
	int count = CONTROLNUM.length();
	String cnpad = "";
		
	if( count < 3 ){
	    for( int k = count; k < 3; k++ ){
		cnpad = "0"+cnpad;
	    }
	}
		
	// The increment happens before the file is written, so the file and its envelopes carry the
	// new number; for example, 4 read from the control file gives 5.
	int incrementedCN = Integer.parseInt( CONTROLNUM );
	incrementedCN++;
	CONTROLNUM = String.valueOf( incrementedCN );
		
	SimpleDateFormat YYYYDate = new SimpleDateFormat("yyyyMMdd");
        String fourYearDate = YYYYDate.format( todayD );
		
        // The same name is kept in FILETHATISFORUPLOAD for the closing dialog and passed to
        // writeTheFile, e.g. commtxt/P plus SUBMITTERID, then -B270-, the yyyyMMdd date, and the
        // padded control number.
        FILETHATISFORUPLOAD = "commtxt/P"+SUBMITTERID+"-B270-"+fourYearDate+"-"+cnpad+""+CONTROLNUM+".txt";
        writeTheFile( "commtxt/P"+SUBMITTERID+"-B270-"+fourYearDate+"-"+cnpad+""+CONTROLNUM+".txt" );
	setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
    }
	
    /**
     * Month and day are zero-padded to two digits and the year is written in full, so month 3, day
     * 7 gives "03/07/" followed by the four-digit year; this is the date key stored with the
     * control number.
     */
    private String getToday(){
	//today is the "mo/day/year"
	String returnDay = "";
		
	Calendar date = Calendar.getInstance();
		
	int Month = date.get( Calendar.MONTH )+1;
	int Day = date.get( Calendar.DAY_OF_MONTH );
	int Year = date.get( Calendar.YEAR );
		
	String stringDay = String.valueOf(Day);
	if( Day < 10 ){ stringDay = "0"+String.valueOf(Day); }
		
	String stringMonth = String.valueOf(Month);
	if( Month < 10  ){ stringMonth = "0"+String.valueOf(Month); }
		
		
	return returnDay = stringMonth+"/"+stringDay+"/"+Year;
    }
	
    /**
     * Overwrites commtxt/seCtrlNo.txt with a single line of today's date, a comma and the number,
     * which is what readControlNumber expects to find.
     */
    private void writeControlNumber( String controlNo ){
		
	System.out.println("In writeConNum and "+controlNo );
	try{
	    FileWriter fw = new FileWriter( "commtxt/seCtrlNo.txt" );
	    PrintWriter pw = new PrintWriter( fw );
	    pw.print( getToday()+"," );
	    // An empty number is written as "0", so the file always holds two tokens.
	    if( controlNo.equals("") ){
		controlNo = "0";
	    }
	    pw.print( controlNo );
	    fw.flush();
	    fw.close();
	    pw.close();
	}
	catch( FileNotFoundException fnfe ){
	    System.out.println( fnfe );
	    JOptionPane.showMessageDialog( null, "The file, \"commtxt/seCtrlNo.txt\", cannot be found!" );
	}
	catch( IOException ioe ){
	    System.out.println( ioe );
	    JOptionPane.showMessageDialog( null, "IO Exception in writeControlNumber: "+ioe, "Error", JOptionPane.ERROR_MESSAGE );
	}
    }
	
	
    /**
     * Sets CONTROLNUM from commtxt/seCtrlNo.txt when its stored date equals today, and to "0"
     * otherwise, so the numbering restarts each day.
     */
    private void readControlNumber(){
	String returnString = "";
	try{
	    File f = new File( "commtxt/seCtrlNo.txt" );
	}
	catch( Exception e ){
	    System.out.println( "In catch in readCN and about to go to writeControlNumber" );
	    CONTROLNUM = "0";
	    writeControlNumber(CONTROLNUM);
	}
		
	try{
	    // Any failure here, including a missing file or an empty first line, reaches the final
	    // catch, which sets "0" and rewrites the file.
	    BufferedReader br = new BufferedReader( new FileReader( "commtxt/seCtrlNo.txt" ) );
	    String line = br.readLine();
	    StringTokenizer st = new StringTokenizer( line, "," );
		
	    // The first token is the stored date; with no tokens, returnString is taken as today, and
	    // the number then defaults to "0".
	    if( ! st.hasMoreTokens() ){
		returnString = getToday();
	    }
	    else{
		if( st.hasMoreTokens() ){
		    returnString = st.nextToken().trim();
		}
	    }

	    // For example, a line holding today's date and 4 sets CONTROLNUM to "4"; the same line
	    // with any other date sets "0".
	    if( returnString.equals( getToday() ) ){
		if( ! st.hasMoreTokens() ){
		    CONTROLNUM = "0";
		}
		else{
		    if( st.hasMoreTokens() ){
			CONTROLNUM = st.nextToken().trim();
			if( CONTROLNUM.equals("") ){
			    CONTROLNUM = "0";
			}
		    }
		}
	    }
	    else{
		CONTROLNUM = "0";
	    }
	    br.close();
	}
	catch( Exception fileEx )
	    {
		// Writing the file here means that later runs find a well-formed line to read.
		System.out.println( fileEx );
		CONTROLNUM = "0";
		writeControlNumber(CONTROLNUM);
	    }
	System.out.println( "at the end of readcontrolnum and "+CONTROLNUM );
    }
	
    /**
     * Writes the whole interchange as one line with no line breaks, segments ended by "~" and
     * elements split by "*". It then saves the control number, reports skipped students and the
     * file name, and closes the window.
     */
    private void writeTheFile( String fileName ){
	setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
	File xfile = new File( fileName );
		
	PrintStream ps = null;
	try{
	    // If the stream cannot be opened, the run stops here and no file is written.
	    FileOutputStream fos= new FileOutputStream( xfile );
	    ps = new PrintStream( fos );
	}
	catch( Exception e ){
	    // Returning here skips writeControlNumber as well, so the number saved in the control file
	    // is left as it was.
	    System.out.println("In writeTheFile and "+e );
	    JOptionPane.showMessageDialog( null, "The file, \""+fileName+"\", cannot be created: "+e, "Error", JOptionPane.ERROR_MESSAGE );
	    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	    return;
	}
		
	Date todayD = new Date();
	SimpleDateFormat YYYYDate = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat YYDate = new SimpleDateFormat("yyMMdd");
        SimpleDateFormat HHTime = new SimpleDateFormat("HHmm");
		
	String fourYearDate = YYYYDate.format( todayD );
        String twoYearDate = YYDate.format( todayD );
        String time = HHTime.format( todayD );
		
	StringBuffer info = new StringBuffer();
		
        // EMPLOYERID is padded in place to 15 characters with trailing spaces because the ISA
        // sender field is fixed width; a value already 15 or more long is left as it is.
        int count = EMPLOYERID.length();
	String pad = "";
	String cnpad = "";
        if( count < 15 ){//pad the employer id with spaces to 15 chars
	    for( int i = count; i < 15; i++ ){
		pad += " ";
	    }
	    EMPLOYERID += ""+pad;
	}
		
	// Nine-digit control numbers are built by zero padding, so "5" becomes "000000005"; the same
	// string is used in the ISA, GS, ST, SE, GE and IEA segments.
	count = CONTROLNUM.length();
	cnpad = "";
	if( count < 9 ){
	    for( int k = count; k < 9; k++ ){
		cnpad = "0"+cnpad;
	    }
	}
		
	// Counts segments from ST through SE inclusive, as the SE segment count requires; ISA, GS, GE
	// and IEA are outside that range.
	int segCount = 0;
		
	//ISA-IEA
		
	//ISA
	info.append( "ISA*"+"00*          *"+"00*          *"+"ZZ*"+EMPLOYERID+"*" );
        // The interchange date uses the two-digit year form, while GS, BHT and DTP use the
        // four-digit form.
        info.append( "ZZ*"+"610551         *"+twoYearDate+"*"+time+"*U*00401*"+cnpad+""+CONTROLNUM+"*0*P*%~" );
		
        //GS
	info.append( "GS*HS*"+EMPLOYERID+"*610551*" );
	info.append( fourYearDate+"*"+time+"*"+cnpad+""+CONTROLNUM+"*X*004010X092A1~" );
	    
	//ST
	info.append( "ST*270*"+cnpad+""+CONTROLNUM+"~" );
	// Six fixed segments are counted before the student loop: ST, BHT, two HL and two NM1.
	segCount++;
        //BHT
	info.append( "BHT*0022*13**"+fourYearDate+"*"+time+"~" );
	segCount++;
        //HL (LOOP)
	info.append( "HL*1**20*1~" );
	segCount++;
	info.append( "NM1*PR*2******PI*610551~" );
	segCount++;
        //HL (LOOP)
	info.append( "HL*2*1*21*1~" );
	segCount++;
	info.append( "NM1*1P*2******XX*"+NPINUMBER+"~" );
	segCount++;
		
	//HL (LOOP - come from structs - vectors inside)
        int hlCount = 3;
	// HL levels 1 and 2 are taken by the fixed loops above, so subscriber levels start at 3, each
	// pointing to parent level 2; each student adds six segments.
	for( int i = 0; i < STUDENTVEC.size(); i++ ){
	    Vector insideVec = (Vector)STUDENTVEC.elementAt( i );
	    String ssn = insideVec.elementAt( 0 ).toString();
	    String dob = insideVec.elementAt( 4 ).toString();
	    	    
	    info.append( "HL*"+hlCount+"*2*22*0~" );
	    segCount++;
	    info.append( "NM1*IL*1~" );
	    segCount++;
	    info.append( "REF*SY*"+ssn+"~" );
	    segCount++;
	    info.append( "DMG*D8*"+dob+"~" );
	    segCount++;
	    info.append( "DTP*472*D8*"+fourYearDate+"~" );
	    segCount++;
            info.append( "EQ*30~" );
	    segCount++;
		    
	    hlCount++;
	}
		
	// This increment counts the SE segment itself; with two students the total is 6 + 12 + 1 = 19.
	segCount++;

	info.append( "SE*"+segCount+"*"+cnpad+""+CONTROLNUM+"~" );

	//GE
	info.append( "GE*1*"+cnpad+""+CONTROLNUM+"~" );
		
	//IEA
	info.append( "IEA*1*"+cnpad+""+CONTROLNUM+"~" );
		
	// The file is written before the control number is saved, so the saved number always matches a
	// file that was written.
	ps.print( info.toString() );
	ps.flush();
	ps.close();

		
	mainLabel.setText( "" );
	mainLabel.repaint();
	mainLabel.setText( "DONE!" );
	mainLabel.repaint();
		
	//write control number
	writeControlNumber( CONTROLNUM );
		
	setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

	// BADSTU counts the rows rejected in makeStudentVector for a missing ssn or birth date.
	if( BADSTU != 0 ){
	    showInfoDialog( "There were "+BADSTU+ " student(s) that were not included \n either because of a missing ssn or dob." );
	}
		
	showInfoDialog( "Please note file created for upload: "+FILETHATISFORUPLOAD+"\n\n"+STUDENTVEC.size()+" students were included in this file." );
		
	// The window closes after the file is written and both dialogs have been dismissed, so each
	// window produces at most one file.
	this.dispose();
	
    }//end of method	
}//end of class
