/*
 * A Swing frame collects district, school, year, semester, an as-of date and a student name
 * format, and saves them as preferences. The nested SSDMasterSchedule1 then loads every section of
 * that school and year from the resource table, together with the students still enrolled on the
 * as-of date. It groups the sections by teacher and draws a landscape grid with two periods per
 * page and a column per teacher. Control runs from the constructor's security check to the
 * preferences and then the widgets; the Print button leads to doPrint, then printIt, doData and
 * finally print. The report object reads firstlastinitRB from the frame. doData or printItScreen
 * must fill teaHash and currentTeachers before print runs, and currentTeaSet and date must be set
 * before each print call.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Holds both the input widgets and the last values read from them; doPrint copies widget values
 * into district, school, year, gp and asOf before handing them to the report object.
 */
public class SSDMasterSchedule extends JFrame
{
	/**
	 * Set from the secadd login in security mode; when blank, the constructors replace it with a
	 * fixed label and cut it to 25 characters before it keys the preferences.
	 */
	String lognameS = "";
    miscPreferences mp = null;
	DataLink dl = null;
	Container thisPane = null;
	Master master;
	JComboBox districtCombo, schoolCombo, yearCombo, gpCombo;
	JTextField  asOfText;
	/**
	 * Starting frame size in pixels, used by both constructors.
	 */
	int scrnwI = 450, scrnhI = 375;
	/**
	 * Both buttons sit in stunameBG, so only one is selected at a time. The report reads
	 * firstlastinitRB at query time to choose both the SQL sort order and how each name is built.
	 */
	JRadioButton firstlastinitRB = new JRadioButton("FIRSTNAME LASTNAME INITIAL", false),
			lastfirstfullRB = new JRadioButton("LASTNAME FIRSTNAME", true);
	ButtonGroup stunameBG = new ButtonGroup();
	String district, school, year;
	private String semester;
	String gp, asOf;

	 private String Permit;
	 private boolean hasKP;
     private secadd thisadd;

  /**
   * The security check must come first: it fills district, school and lognameS, and the
   * miscPreferences object below is keyed on all three.
   */
  public SSDMasterSchedule( Master m )
  {
      master = m;
	// A failure here is only logged and dl stays null.
	try	{	dl = new DataLink( master );	}
	catch ( Exception setdl ) { setdl.printStackTrace();	}

	Container c = getContentPane();
	thisPane = getContentPane();
	setSize( scrnwI, scrnhI );
	setLocation( 400, 200 );




 	// On a denied pass type the constructor stops here, so the frame keeps its size and place but
 	// gets no widgets or listeners.
 	if( !checkSecurity( true ) )	return;		//---PERMISSIONS CHECK---

	if( lognameS == null )	lognameS = "";
	lognameS = lognameS.trim();
	// checkSecurity has already trimmed school and turned a null into "", so equals is safe here;
	// school "700" gets the central office label, any other school the local one.
	if( lognameS.equals( "" ) )
	{
		if( school.equals( "700" ) )	lognameS = "CENTRAL OFFICE";
		else                            lognameS = "LOCAL SCHOOL LOGIN";
	}
	// Logins longer than 25 characters are cut to their first 25.
	try	{ if( lognameS.length() > 25 )	lognameS = lognameS.substring( 0, 25 ); }
	catch ( Exception trunclog )	{}

	// checkTable runs before any get or set so that the preference storage is in place for the
	// reads below.
	mp = new miscPreferences( district, school, lognameS, master.getConnection() );
	mp.checkTable();										//---TABLE CHECK---





	c.setLayout( new ParagraphLayout() );
	c.setBackground( scUtility.panelbg );

	JTextField districtText = new JTextField();
	JTextField schoolText = new JTextField();
	JTextField yearText = new JTextField();
	JTextField gpText = new JTextField();


	setTitle( "Master Student Schedule Report  " + "SSDMasterSchedule.java   " + getVersion() );

	String s = "This program was designed for schools with less\n"
			+ "than 25 students per class.  Execution may take a few moments.";
	// The notice about class size is shown as its own dialog at (0,200), sized 400 by 200.
	JDialog d = scUtility.showRedBox( this, s, "Master Student Schedule" );
	d.setLocation( 0, 200 );
	d.setSize( 400, 200 );
	d.validate();


	// Each preference is read in its own try block, so one failed read leaves only that value as
	// "" while the others still load.
	String tdistS = "", tschS = "", tyrS = "", tgpS = "", asofS = "";

	try{ tdistS = mp.getPreference( "SSDMasterSchedule", "district" ); 	}
	catch( Exception getpref ){ getpref.printStackTrace(); }
	try{ tschS = mp.getPreference( "SSDMasterSchedule", "school" ); 	}
	catch( Exception getpref ){ getpref.printStackTrace(); }
	try{ tyrS = mp.getPreference( "SSDMasterSchedule", "year" ); 	}
	catch( Exception getpref ){ getpref.printStackTrace(); }
	try{ tgpS = mp.getPreference( "SSDMasterSchedule", "gp" ); 	}
	catch( Exception getpref ){ getpref.printStackTrace(); }
	try{ asofS = mp.getPreference( "SSDMasterSchedule", "asOf" ); 	}
	catch( Exception getpref ){ getpref.printStackTrace(); }

	// Nulls become "" and values are trimmed, so the later setText and setSelectedItem calls never
	// receive null.
	if( tdistS == null ) tdistS = "";
	tdistS = tdistS.trim();
	if( tschS == null ) tschS = "";
	tschS = tschS.trim();
	if( tyrS == null ) tyrS = "";
	tyrS = tyrS.trim();
	if( tgpS == null ) tgpS = "";
	tgpS = tgpS.trim();
	if( asofS == null ) asofS = "";
	asofS = asofS.trim();

	try
	{
		districtText.setText( tdistS );
		schoolText.setText( tschS );
		yearText.setText( tyrS );
		gpText.setText( tgpS );
	}
	catch ( Exception setdef ) { setdef.printStackTrace(); }
	districtText.setPreferredSize( new Dimension( 220, 20 ) );
	schoolText.setPreferredSize( new Dimension( 220, 20 ) );
	yearText.setPreferredSize( new Dimension( 220, 20 ) );
	gpText.setPreferredSize( new Dimension( 220, 20 ) );

	Vector v = scUtility.getAllDistricts();
	districtCombo = new JComboBox(v);

	// School is reset before the school list is built: "700" when there is no security object,
	// otherwise the secadd school. hasKP is passed along to getAllSchools.
	if(thisadd == null) 
		school = "700";
	else
		school = thisadd.schoolNumberS;
	v = scUtility.getAllSchools( hasKP, school );
	schoolCombo = new JComboBox( v );

	v = scUtility.getYears();
	yearCombo = new JComboBox( v );


	// Semester choices 1 to 4; semesterColumn maps "1" to the resemester column and any other
	// digits to resemester followed by those digits.
	v = new Vector();
	v.add( "1" );
	v.add( "2" );
	v.add( "3" );
	v.add( "4" );
	gpCombo = new JComboBox( v );

	lastfirstfullRB.setBackground( scUtility.panelbg );
	firstlastinitRB.setBackground( scUtility.panelbg );

	stunameBG.add( firstlastinitRB );
	stunameBG.add( lastfirstfullRB );

	asOfText = new JTextField();
	asOfText.setPreferredSize( new Dimension( 100, 30 ) );
	asOfText.addMouseListener( new SSDMasterScheduleAsOfMouseListener( this ) );

	// The district preference is read again, and this read decides the path. A nonblank value
	// restores all five saved values. Otherwise the defaults come from master's district and
	// school, the SysFile school year and semester "1", and As Of is left empty.
	String temp = "";
	try
	{
		temp = mp.getPreference( "SSDMasterSchedule", "district" );
		if( temp == null )	temp = "";
		temp = temp.trim();
	}
	catch ( Exception getpref ) { getpref.printStackTrace(); }

	if( temp.trim().length() != 0 )
	{
		districtCombo.setSelectedItem( tdistS );
		schoolCombo.setSelectedItem( tschS );
	    yearCombo.setSelectedItem( tyrS );
		gpCombo.setSelectedItem( tgpS );
		asOfText.setText( asofS );
	}
	else
	{
		districtCombo.setSelectedItem( master.districtS );
		schoolCombo.setSelectedItem( master.schoolS );

		yearCombo.setSelectedItem( (new SysFile()).getSchoolYear() );
		gpCombo.setSelectedItem( "1" );
	}

	// Year and semester become free-text, so any typed semester reaches semesterColumn, which
	// accepts digits only.
	yearCombo.setEditable( true );
	gpCombo.setEditable( true );

	// NEW_PARAGRAPH starts a new label-and-field row in ParagraphLayout.
	c.add( new JLabel( "District: " ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( districtCombo );
	c.add( new JLabel( "School: " ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( schoolCombo );
	c.add( new JLabel( "Year: " ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( yearCombo );
	c.add( new JLabel( "As Of: " ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( asOfText );
	c.add( new JLabel( "Semester: " ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( gpCombo );

	c.add( new JLabel( "Stu Name Format: " ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( lastfirstfullRB );
	// An empty label gives the second radio button its own row under the first.
	c.add( new JLabel( "" ), ParagraphLayout.NEW_PARAGRAPH );
	c.add( firstlastinitRB );

	// The buttons are fields declared further down, but field initializers run before any
	// constructor body, so they already exist here.
	c.add( printButton, ParagraphLayout.NEW_LINE );
	c.add( screenButton );
	c.add( exitButton );
	screenButton.setPreferredSize( new Dimension( 100, 30 ) );

	printButton.setPreferredSize( new Dimension( 50, 30 ) );
	exitButton.setPreferredSize( new Dimension( 50, 30 ) );

	exitButton.addActionListener   ( new SSDMasterScheduleExitListener( this )  );
	printButton.addActionListener  ( new SSDMasterSchedulePrintListener( this ) );
	screenButton.addActionListener ( new SSDMasterScheduleScreenListener( this ) );

  }

	/**
	 * Builds a frame preset to the given values, with only a Print button. Its semester combo is a
	 * local one handed to SSDMasterSchedulePrintGpListener, so doPrint's gpCombo field is not set by this
	 * constructor.
	 */
	public SSDMasterSchedule( Master m, String dis, String sch, String yr, String gp_, String asOf_  )
	{
		master = m;
    try {	dl = new DataLink( master );	}
    catch ( Exception setdl ) { setdl.printStackTrace();	}

		// The passed values are stored before the security check. checkSecurity(false) keeps this
		// district but may still replace school with the secadd school or "700".
		district = dis;
		school = sch;
		year = yr;
		gp = gp_;
		asOf = asOf_;

		// As in the first constructor, a denied pass type leaves an empty frame.
		if( !checkSecurity( false ) )	return;		//---PERMISSIONS CHECK---
		if( lognameS == null )	lognameS = "";
		lognameS = lognameS.trim();
		if( lognameS.equals( "" ) )
		{
			if( school.equals( "700" ) )	lognameS = "CENTRAL OFFICE";
			else                            lognameS = "LOCAL SCHOOL LOGIN";
		}
		try	{ if( lognameS.length() > 25 )	lognameS = lognameS.substring( 0, 25 ); }
		catch ( Exception trunclog )	{}
		mp = new miscPreferences( district, school, lognameS, master.getConnection() );
		mp.checkTable();										//---TABLE CHECK---


		Container c = getContentPane();
		setSize( scrnwI, scrnhI );
		setLocation( 200, 150 );
		setBackground( scUtility.panelbg );
		c.setLayout( new ParagraphLayout() );
		setBackground( scUtility.panelbg );


		Vector v = scUtility.getAllDistricts();
		districtCombo = new JComboBox( v );

		v = scUtility.getAllSchools( hasKP, school );
		schoolCombo = new JComboBox( v );

		v = scUtility.getYears();
		yearCombo = new JComboBox( v );

		v = new Vector();
		v.add( "1" );
		v.add( "2" );
		v.add( "3" );
		v.add( "4" );
		JComboBox gpCombo = new JComboBox( v );

		setTitle( "Master Student Schedule Report  " + "SSDMasterSchedule.java   " + getVersion() );

		// These combos are not made editable, so a passed value missing from a list leaves that
		// combo on its first entry.
		districtCombo.setSelectedItem( district );
		schoolCombo.setSelectedItem( school );
		yearCombo.setSelectedItem( year );
		gpCombo.setSelectedItem( gp );
		asOfText = new JTextField();
		asOfText.setText( asOf );

		districtCombo.setPreferredSize( new Dimension( 220, 20 ) );
		schoolCombo.setPreferredSize( new Dimension( 220, 20 ) );
		yearCombo.setPreferredSize( new Dimension( 220, 20 ) );
		gpCombo.setPreferredSize( new Dimension( 220, 20 ) );
		asOfText.setPreferredSize( new Dimension( 220, 20 ) );

		c.add( new JLabel( "District: " ), ParagraphLayout.NEW_PARAGRAPH );
		c.add( districtCombo );
		c.add( new JLabel( "School: " ), ParagraphLayout.NEW_PARAGRAPH );
		c.add( schoolCombo );
		c.add( new JLabel( "Year: " ), ParagraphLayout.NEW_PARAGRAPH );
		c.add( yearCombo );
		c.add( new JLabel( "Semester: " ), ParagraphLayout.NEW_PARAGRAPH );
		c.add( gpCombo );
		c.add( new JLabel( "As Of: " ), ParagraphLayout.NEW_PARAGRAPH );
		c.add( asOfText );
		c.add( printButton, ParagraphLayout.NEW_LINE );
		printButton.addActionListener( new SSDMasterSchedulePrintGpListener( this, gpCombo ) );
	}

	/**
	 * Reads the field gpCombo, which only the first constructor sets. Saves the choices, then runs
	 * the report on a worker thread.
	 */
	final void doPrint()
	{




		district = (String)districtCombo.getSelectedItem();
		school   = (String)schoolCombo.getSelectedItem();
		year     = (String)yearCombo.getSelectedItem();
		gp       = (String)gpCombo.getSelectedItem();
		asOf     = asOfText.getText();

		// Preferences store the full combo text before it is cut down, so setSelectedItem can
		// later match the list entries exactly. A failed save is only logged and printing still
		// goes ahead.
		try
		{
			mp.setPreference( "SSDMasterSchedule", "district", district );
			mp.setPreference( "SSDMasterSchedule", "school", school );
			mp.setPreference( "SSDMasterSchedule", "year", year );
			mp.setPreference( "SSDMasterSchedule", "gp", gp );
			mp.setPreference( "SSDMasterSchedule", "asOf", asOf );
		}
		catch ( Exception setpref ) { setpref.printStackTrace(); }

		// Only district and school are reduced with getToken before they are used as query keys;
		// year, gp and asOf go through unchanged.
		district = scUtility.getToken( district, " ", 0 );
		school = scUtility.getToken( school, " ", 0 );

        // Built on the calling thread, so the teacher-count query and the school-name lookup in
        // its constructor run before the worker starts.
        SSDMasterSchedule1 s = new SSDMasterSchedule1( master.getConnection(), district, school, year, gp, asOf );
		// The worker shows a wait cursor and a "Please wait" dialog for as long as printIt runs
		// its queries and print calls, then removes both.
		Runnable r = new Runnable()
		{
			public void run()
			{
				setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
				JDialog d = new JDialog( SSDMasterSchedule.this, "Information" );
				d.getContentPane().setLayout( new CentreLayout() );
				d.getContentPane().add( new JLabel( "Please wait..." ) );
				d.setVisible( true );
				d.setSize( 200, 100 );
				d.setLocation( 300, 250);
				d.validate();
				s.printIt();
				d.dispose();
				setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
			}
		};
		( new Thread( r ) ).start();
	}

	
	/**
	 * Declared after the constructors, yet initialized before either constructor body runs.
	 */
	private JButton printButton = new stButton( "Print" );
	JButton screenButton = new stButton( "View on Screen" );
	private JButton exitButton = new stButton( "Exit" );

	/**
	 * Inner, non-static class, so it can read firstlastinitRB and call doPrint on the enclosing
	 * frame. It serves as both the Printable and the Pageable for the print job.
	 */
	class SSDMasterSchedule1 implements Printable, Pageable
	{
		/**
		 * One resource row. The five day fields hold raw column text, dow is filled by setDOW
		 * while drawing, and students holds display names in query order.
		 */
		class Section
		{
            String course, teacher, period, mon, tue, wed, thu, fri, dow,
                    section;
            Vector students = new Vector();
		}

		class TeacherRecord
		{
			String name, course, DOW, period;
		}

		/**
		 * Computes the grid geometry, stores the query values, then runs two lookups on the new
		 * DataLink.
		 */
		public SSDMasterSchedule1( Connection con, String district,
				String school, String year, String gp, String asOf )
		{
			// With lMargin 50 and columnWidth 76 the positions are 126, 202, …, 734; the last one
			// becomes 737 after the +3 below.
			for( int i = 0; i < columnXpos.length; ++i )
			{
				columnXpos[ i ] = lMargin + columnWidth * ( i + 1 );
			}
			// so that we can get the last line
			columnXpos[ columnXpos.length - 1 ] += 3;

			// rowYpos[0] is the top of the first period's block, below the two header rows.
			// rowYpos[1] lies one roster height (220) plus one gray band (BUFFER) further down.
			rowYpos[ 0 ] = tMargin + headHeight + 2 + bodyHeight * 2 + 2;
			rowYpos[ 1 ] = tMargin + headHeight + 2 + bodyHeight * 2 + 2 +
					ROSTER_HEIGHT + BUFFER;

			//need to fix this.
			ROWS_PER_TEA = 20;
			ROW_HEIGHT = 11;
			rosters = new Vector[ 10 ];		//one for each teacher


			this.district = district;
			this.school = school;
			this.year = year;
			this.gp = gp;
			this.asOf = asOf;

			try	{	dl1 = new DataLink( con );	}
			catch ( Exception setdl1 ) { setdl1.printStackTrace();	}


            // The upper-cased school name gets the semester appended; for gp "2" it ends in ",
            // Sem. 2". It becomes the page title in print.
            schoolName = scUtility.getNameOfSchool( district, school, year ).toUpperCase() + ", Sem. " + gp;
            numTeachers = getNumberOfTeachers();
		}

		/**
		 * Fills teaHash (teacher to Vector of Section) and currentTeachers for print. Unlike
		 * printItScreen, it drops sections that have no students.
		 */
		public void doData()
		{
			try
			{
				allTeachers = new Vector();
			
			// Rebuilt on every call, so a second run does not add to the first.
			teaHash = new Hashtable();
			PreparedStatement stmt2 = null;
			try
			{
				
				// The semester flag column name is spliced into the SQL text, not bound as a
				// parameter, which is why semesterColumn validates it.
				String temp = semesterColumn();
                    // Selects the sections of this district, school and year whose flag for the
                    // chosen semester is 'Y', ordered by teacher and course.
                    String s = "select resection, reteacher, reperiod, recourse, remon, retue, rewed, rethu, refri from resource where " +
                            " redistrict = ? and " +
                            " reschool   = ? and  " +
						    temp + " = 'Y' and reyear     = ? order by reteacher, recourse";
			    PreparedStatement stmt1 = dl1.prepareStatement( s, false );
			    stmt1.setString( 1, district );
			    stmt1.setString( 2, school );
			    stmt1.setString( 3, year );
			    ResultSet rs = stmt1.executeQuery();

				// Puts the cursor before the first row so that the next() loop starts at row one.
				rs.beforeFirst();
				// Selects the distinct names of students scheduled in one section for the grading
				// period who have no leave date or leave after the as-of date. asOf must parse
				// with to_date's MM-dd-yyyy pattern, or the query fails.
				s = "select distinct stlname, stfname from schedprd, stu0001 where " 
					+ " scdistrict = ? and "
					+ " scschool   = ? and "
					+ " scsec   = ? and "
					+ " scgrdprd = ? and "
					+ " styear = scyear and "
					+ " stschool = scschool and "
					+ " stsidno = scsidno and "
                    + " stdistrict=scdistrict and "
                    + " ( stldate is null or stldate > to_date( ?, \'MM-dd-yyyy\' ) ) and "
					+ " scyear     = ? ";
				// The sort order follows the chosen name format, so names appear in the order they
				// are printed.
				if( firstlastinitRB.isSelected() )	s += "order by stfname,stlname";
				else s += "order by stlname,stfname";
			    // Prepared once and rebound for each section in the loop below.
			    stmt2 = dl1.prepareStatement( s, false );

			    while( rs.next() )
			    {
                    Section sec = new Section();

				// These three fields are trimmed with no null check. A null raises an exception
				// that the outer handler catches, which also skips rebuilding currentTeachers.
				sec.teacher = rs.getString( "reteacher" ).trim();
				sec.course = rs.getString( "recourse" ).trim();
				sec.period = rs.getString( "reperiod" ).trim();
                    // A null day column makes trim throw; the catch turns it into "", which setDOW
                    // reads as not meeting that day.
                    try { sec.mon = rs.getString( "remon" ).trim();    }
                    catch (Exception e){ sec.mon = ""; }
                    try { sec.tue = rs.getString( "retue" ).trim();    }
                    catch (Exception e){ sec.tue = ""; }
                    try { sec.wed = rs.getString( "rewed" ).trim();    }
                    catch (Exception e){ sec.wed = ""; }
                    try { sec.thu = rs.getString( "rethu" ).trim();    }
                    catch (Exception e){ sec.thu = ""; }
                    try { sec.fri = rs.getString( "refri" ).trim();    }
                    catch (Exception e){ sec.fri = ""; }
				    try{ sec.section = rs.getString( "resection" ).trim(); 	}
				    catch( Exception e ){ sec.section = ""; }

                    // Binding order follows the placeholders: district, school, section, grading
                    // period, as-of date, year.
                    stmt2.setString( 1, district );
                    stmt2.setString( 2, school );
                    stmt2.setString( 3, sec.section );
                    stmt2.setString( 4, gp.trim() );
				    stmt2.setString( 5, asOf );
				    stmt2.setString( 6, year );
				    ResultSet rs2 = stmt2.executeQuery();
				    // Jumping to the last row gives the student count. At zero the section is
				    // skipped, so a teacher whose sections are all empty gets no column.
				    rs2.last();
				    int row = rs2.getRow();
				    if( row == 0 )	continue;
				    // Rewinds so that the name loop reads from the first student.
				    rs2.beforeFirst();
                    while( rs2.next() ) {
                        String name = "", fnameS = "", lnameS = "";
                        try
                        {
                            fnameS = rs2.getString( "stfname" );
                            lnameS = rs2.getString( "stlname" );
                            if( fnameS == null )
                            {  fnameS = "";  }
                            fnameS = fnameS.trim();
                            if( lnameS == null )
                            {  lnameS = "";  }
                            lnameS = lnameS.trim();
                            // For ANN SMITH this yields "ANN S." in first-name format and "SMITH
                            // ANN" otherwise; a blank last name gives "ANN " with no initial.
                            if( firstlastinitRB.isSelected() )
                            {
                                if( !lnameS.equals( "" ) )  lnameS = lnameS.charAt( 0 ) + ".";
                                name = fnameS + " " + lnameS;
                            }
                            else
                            { name = lnameS + " " + fnameS; }
                        }
                        catch ( Exception getstunameerr ) {
                            System.out.println( "in method 'doData', exception "
                                    + "'getstunameerr' is:  "
                                    + getstunameerr.toString() );                        }
                        sec.students.add( name );
                    }
				
				// Groups the sections by exact teacher string, keeping them in query order
				// (teacher, then course).
				if( teaHash.get( sec.teacher ) == null )
				    teaHash.put( sec.teacher, new Vector() );
			    ( ( Vector ) teaHash.get( sec.teacher ) ).add( sec );
			}
			}
			catch ( SQLException e )
			{
				e.printStackTrace();
			}
			// Hashtable key order is unspecified; printIt and printItScreen sort the list
			// afterwards.
			Enumeration e = teaHash.keys();
		    currentTeachers = new Vector();
				while( e.hasMoreElements() )
				{
			    currentTeachers.add( e.nextElement() );
				}
			}
			catch( Exception dodataerr )
			{
				dodataerr.printStackTrace();
				System.out.println( "exception dodataerr is:  " + dodataerr.toString() );
			}
		}

		/**
		 * Loads the data, then starts one print job for each set of teachers; print draws the set
		 * that begins at currentTeaSet.
		 */
		public void printIt()
        {
			doData();
			PrinterJob pj = PrinterJob.getPrinterJob();

			try
			{
				Book book = new Book();
				// Landscape pages suit the wide grid of teacher columns.
				PageFormat pageFormat = pj.defaultPage();
				pageFormat.setOrientation( PageFormat.LANDSCAPE );
				book.append( this, pageFormat, getNumberOfPages() );
				pj.setPageable( book );
				System.err.println( "Number of pages: " + getNumberOfPages() );
				// Sorting by name fixes which teachers share each set of columns.
				Collections.sort( currentTeachers );
				int size = currentTeachers.size();
				// Steps by columnXpos.length - 1 = 8 teachers; for 19 teachers the sets start at
				// 0, 8 and 16.
				for( int i = 0; i < size; i += columnXpos.length - 1 )
				{
					// The time stamp is refreshed for each set and drawn at the top right by
					// print.
					date = ( new SimpleDateFormat( "MM/dd/yyyy  hh:mm" ) )
							.format( new Date() );
					currentTeaSet = i;
					System.out.println();
					System.out.println("IN METHOD 'printIt', CALLING pj.print(), i is:  "
							+ i + ", out of size:  " + size );
					System.out.println();
					book.append( this, pageFormat );
					pj.setPageable( book );
					pj.print();
				}
			}
			catch ( Exception e ){ e.printStackTrace(); }
		}

		/**
		 * Loads the same data as doData, but keeps sections with no students and closes each
		 * result set. It then opens a window that paints page 0, periods 1 and 2, through print.
		 */
		public void printItScreen()
		{
			allTeachers = new Vector();
			
			teaHash = new Hashtable();
			PreparedStatement stmt2 = null;
			try
			{
				
				String temp = semesterColumn();
                    String s = "select resection, reteacher, reperiod, recourse, remon, retue, rewed, rethu, refri from resource where " +
                            " redistrict = ? and " +
                            " reschool   = ? and  " +
						    temp + " = 'Y' and reyear     = ? order by reteacher, recourse";
			    PreparedStatement stmt1 = dl1.prepareStatement( s, false );
			    stmt1.setString( 1, district );
			    stmt1.setString( 2, school );
			    stmt1.setString( 3, year );
			    ResultSet rs = stmt1.executeQuery();

				rs.beforeFirst();
				s = "select distinct stlname, stfname from schedprd, stu0001 where " 
					+ " scdistrict = ? and "
					+ " scschool   = ? and "
					+ " scsec   = ? and "
					+ " scgrdprd = ? and "
					+ " styear = scyear and "
					+ " stschool = scschool and "
					+ " stsidno = scsidno and "
                    + " stdistrict=scdistrict and "
                    + " ( stldate is null or stldate > to_date( ?, \'MM-dd-yyyy\' ) ) and "
					+ " scyear     = ? ";
				if( firstlastinitRB.isSelected() )	s += "order by stfname,stlname";
				else s += "order by stlname,stfname";
			    stmt2 = dl1.prepareStatement( s, false );



			    while( rs.next() )
			    {
                    Section sec = new Section();

				sec.teacher = rs.getString( "reteacher" ).trim();
				sec.course = rs.getString( "recourse" ).trim();
				sec.period = rs.getString( "reperiod" ).trim();
                    try { sec.mon = rs.getString( "remon" ).trim();    }
                    catch (Exception e){ sec.mon = ""; }
                    try { sec.tue = rs.getString( "retue" ).trim();    }
                    catch (Exception e){ sec.tue = ""; }
                    try { sec.wed = rs.getString( "rewed" ).trim();    }
                    catch (Exception e){ sec.wed = ""; }
                    try { sec.thu = rs.getString( "rethu" ).trim();    }
                    catch (Exception e){ sec.thu = ""; }
                    try { sec.fri = rs.getString( "refri" ).trim();    }
                    catch (Exception e){ sec.fri = ""; }
				    try{ sec.section = rs.getString( "resection" ).trim(); 	}
				    catch( Exception e ){ sec.section = ""; }

                    stmt2.setString( 1, district );
                    stmt2.setString( 2, school );
                    stmt2.setString( 3, sec.section );
                    stmt2.setString( 4, gp.trim() );
				    stmt2.setString( 5, asOf );
				    stmt2.setString( 6, year );
				    ResultSet rs2 = stmt2.executeQuery();
				    rs2.beforeFirst();
                    while( rs2.next() ) {
                        String name = "", fnameS = "", lnameS = "";
                        try
                        {
                            fnameS = rs2.getString( "stfname" );
                            lnameS = rs2.getString( "stlname" );
                            if( fnameS == null )
                            {  fnameS = "";  }
                            fnameS = fnameS.trim();
                            if( lnameS == null )
                            {  lnameS = "";  }
                            lnameS = lnameS.trim();
                            if( firstlastinitRB.isSelected() )
                            {
                                if( !lnameS.equals( "" ) )  lnameS = lnameS.charAt( 0 ) + ".";
                                name = fnameS + " " + lnameS;
                            }
                            else
                            { name = lnameS + " " + fnameS; }
                        }
                        catch ( Exception getstunameerr ) {
                            System.out.println( "in method 'printItScreen', exception "
                                    + "'getstunameerr' is:  "
                                    + getstunameerr.toString() );
                        }
                        sec.students.add( name );
                    }
					rs2.close();

				if( teaHash.get( sec.teacher ) == null )
				    teaHash.put( sec.teacher, new Vector() );
			    ( ( Vector ) teaHash.get( sec.teacher ) ).add( sec );
			   }
			  rs.close();
			}
			catch ( SQLException e )
			{
				e.printStackTrace();
			}

			System.err.println( "Number of pages: " + getNumberOfPages() );
			Enumeration e = teaHash.keys();
		    currentTeachers = new Vector();
			while( e.hasMoreElements() )
			{
			    currentTeachers.add( e.nextElement() );
			}

			Collections.sort( currentTeachers );
			currentTeachers.size();

			// The frame is shown before its content is added. The panel paints by calling print
			// with a fresh PageFormat, which print itself changes to landscape with its own Paper.
			JFrame f = new JFrame( "Master Student Schedule" );
			f.setSize( 800, 570 );
			f.setVisible( true );
			PageFormat pf = new PageFormat();

			JPanel panel = new JPanel()
			{
				public void paint( Graphics g )
				{
					try	{	SSDMasterSchedule1.this.print( g, pf, 0 );	}
					catch ( PrinterException e ) { e.printStackTrace(); }
				}
			};
			panel.setBackground( Color.white );
			JScrollPane scroll = new JScrollPane( panel );
			f.getContentPane().setLayout( new CentreLayout() );
			f.getContentPane().add( scroll );
		}

		int ipage = 0;
		/**
		 * Shows the loaded data as a table with one row per section: district, school, teacher,
		 * period, course, section number, then one column per student.
		 */
		public void preview()
		{
			doData();
			JFrame f = new JFrame( "Print Preview" );
			f.setSize( 800, 570 );
			Container c = f.getContentPane();
			c.setLayout( new BorderLayout() );
			c.setBackground( Color.white );
			Iterator it = teaHash.keySet().iterator();

			// Six labelled columns, followed by blank headers for the student name columns.
			Vector head = new Vector();
			String[] ss = {"District", "School", "Teacher", "Period", "Course", "Sec#", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
			for( int k = 0; k < ss.length; ++k ) { head.add( ss[ k ] );    }

			Vector data = new Vector( );
			while( it.hasNext() )
			{
			   String key = ( String )it.next();
			   Vector v = ( Vector )teaHash.get( key );
			   int size = v.size();
			   System.out.print( key + " : " );
			   for( int i = 0; i < size; ++i )
			   {
				  Vector row = new Vector();
				  Object o = v.get( i );
					System.out.println( o );
					Section sec = ( Section )o;
					row.add( district );
					row.add( school );
					row.add( key );
					row.add( sec.period );
					row.add( sec.course );
					row.add( sec.section );
					int size2 = sec.students.size();
					for( int j = 0; j < size2; ++j )
					{
                        String student = ( String )sec.students.get( j );
						System.out.print( student + " " );
						row.add( student );
					}
					while( row.size() < ss.length )     row.add( "" );
					data.add( row );
				}
				System.out.println();
			}

			// TableSorter sits between the model and the JTable, and clicks on a header re-sort
			// through the listener added below.
			TableModel m = new DefaultTableModel( data, head );
			TableSorter s = new TableSorter( m );
			JTable table = new JTable( s );
			ExcelAdapter adapter = new ExcelAdapter( table );
			s.addMouseListenerToHeaderInTable( table );
			// Sorts on Sec# and then on Period.
			s.sortByColumn( 5 );
			s.sortByColumn( 3 );
			format( table );
			JScrollPane p = new JScrollPane( table );

			p.getViewport().setBackground( Color.white );
			c.add( p, BorderLayout.CENTER );

			JPanel bPan = new JPanel();
			JButton print = new JButton( "Print" );
			JButton next = new JButton( "Next Page" ),
					previous = new JButton( "Previous Page" ), close = new JButton( "Close" );
			final JTextArea page = new JTextArea();
			page.setText( "0" );
			page.setEditable( false );
			bPan.add( close );
			c.add( bPan, BorderLayout.NORTH );
			final PageFormat pf = new PageFormat();
			print.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )    {    doPrint();   }
			} );


			close.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					f.dispose();
				}
			} );
			f.setVisible( true );
		}

		/**
		 * Turns auto-resize off so that the fixed widths hold. District and school get 50, teacher
		 * 150, period 120, and every other column 100.
		 */
		private void format( JTable table )
		{
			table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			int widths[] = { 50, 50, 150, 120, 100, 100, 100, 100, 100, 100, 100, 100,
				100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
				100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
				100, 100, 100, 100, 100, 100, 100, 100, 100, 100 };
			TableColumnModel tcm = table.getColumnModel();
			int size = tcm.getColumnCount();
				for( int i = 0; i < size; ++i )
			{

				TableColumn tc = tcm.getColumn( i );
				DefaultTableCellRenderer e = new DefaultTableCellRenderer();
				// Even columns are white and odd ones light green, so that neighbouring students'
				// columns stand apart.
				e.setBackground( i % 2 == 0 ? Color.white : scUtility.lightGreen2 );
			  tc.setPreferredWidth( widths[i] );
				tc.setCellRenderer( e );
			}
		}

		/**
		 * Counts sections whose course matches on the first 16 characters. Two sections of one
		 * course give 2, which print shows as the suffix "(2)".
		 */
		public int count( Vector v, String course )
		{
			int size = v.size(), count = 0;
			for( int i = 0; i < size; ++i )
			{
				Section se = ( Section )v.get( i );
				if( scUtility.truncate( course, 16 ).equals( scUtility.truncate( se.course, 16 ) ) )
				count++;
			}
			return count;
		}

		/**
		 * Counts distinct courses after cutting each to 16 characters. print uses a result above 1
		 * to switch to lettered headings and divider lines.
		 */
		public int unique( Vector v )
		{
			Set s = new TreeSet();
			int size = v.size();
			for( int i = 0; i < size; ++i )
			{
				Section se = ( Section )v.get( i );
				s.add( scUtility.truncate( se.course, 16 ) );
			}
			return s.size();
		}

		/**
		 * gp "1" maps to resemester and gp "2" to resemester2. Anything holding a non-digit, such
		 * as " 1" or "2a", throws instead of reaching the SQL text; an empty gp also maps to
		 * resemester.
		 */
		private String semesterColumn() throws SQLException
		{
			String temp = ( gp.equals( "1" )? "" : gp );
			for( int i = 0; i < temp.length(); ++i )
			{
				char ch = temp.charAt( i );
				if( ch < '0' || ch > '9' )
					throw new SQLException( "Invalid semester: " + gp );
			}
			return "resemester" + temp;
		}

		/**
		 * Turns null into "" and trims anything else.
		 */
		private String t( String str )
		{
			if( str == null )   return "";
			return str.trim();
		}

		/**
		 * Builds a day list from the non-empty day fields; Monday and Wednesday give "(M/W)".
		 */
		private void setDOW( Section sec )
		{
            sec.dow = "(";
            if( sec.mon.length() != 0 ) sec.dow += "M";
            if( sec.tue.length() != 0 )
			{
				if( !sec.dow.equals( "(" ) ) sec.dow += "/T";
				else            sec.dow += "T";
			}
            if( sec.wed.length() != 0 )
			{
				if( !sec.dow.equals( "(" ) ) sec.dow += "/W";
				else            sec.dow += "W";
			}
            if( sec.thu.length() != 0 )
			{
				if( !sec.dow.equals( "(" ) ) sec.dow += "/Th";
				else            sec.dow += "Th";
			}
            if( sec.fri.length() != 0 )
			{
				if( !sec.dow.equals( "(" ) ) sec.dow += "/F";
				else            sec.dow += "F";
			}
			sec.dow += ")";
			// No days and all five days both give an empty string, so only sections that meet on
			// part of the week show a day list.
			if( sec.dow.equals( "()" ) || sec.dow.equals( "(M/T/W/Th/F)" ) )	sec.dow = "";
		}

		/**
		 * Returns the given teacher's sections whose period text equals the argument exactly, for
		 * example "01". The teacher must be a key of teaHash, as every entry of currentTeachers
		 * is.
		 */
		private Vector getAllSections( String tea, String period )
		{

			Vector vec = new Vector();
			teaHash.keys();
			Vector secVec = ( Vector )teaHash.get( tea );

			int size = secVec.size();
			for( int i = 0; i < size; ++i )
			{
				    Section sec = ( Section )secVec.get( i );
				if( sec.teacher.equals( tea ) && sec.period.equals( period ) )
				vec.add( sec );
			}
			return vec;
		}

		/**
		 * Centres text between left and right using the width under the current font. For left
		 * 126, right 202 and a 30-pixel string, the result is 126 + (38 - 15) = 149.
		 */
		private int getCenter( Graphics g, String text, int left, int right )
		{
			int limit = text.length();
			int strlen = ( int ) ( toolkit.getFontMetrics( g.getFont() ).
					getStringBounds( text, 0, limit, g ).getWidth() );
			int pos = ( right - left ) / 2 - strlen / 2;
			return left + pos;
		}

		public String district, school, year, gp, asOf;

		/**
		 * A fixed four pages cover periods 1 to 8, two to a page.
		 */
		public int getNumberOfPages()
		{
			return 4;
		}

		public PageFormat getPageFormat( int pageIndex )
						throws IndexOutOfBoundsException
		{
	    	throw new UnsupportedOperationException( "Method getPageFormat() not yet implemented." );
		}

		/**
		 * Every page uses this object; print picks the periods from the page index.
		 */
		public Printable getPrintable( int pageIndex )
						throws IndexOutOfBoundsException
		{
			return this;
		}

		/**
		 * Draws one page: title, date, grid, period labels, teacher names, and for each teacher
		 * the course headings and student roster of two periods.
		 */
		public int print( Graphics g, PageFormat pf, int pI ) throws PrinterException
        {
            // Page indexes 4 and up return NO_SUCH_PAGE, which tells the print system to stop.
            if( pI >= getNumberOfPages() )
            {
            	return NO_SUCH_PAGE;
            }
            // Page 0 shows periods 1 and 2, and page 3 shows periods 7 and 8.
            int period = pI * 2 + 1;
            // The clip and the new Paper use the fixed 790-wide page; setPaper changes the
            // PageFormat the caller passed in.
            g.setClip( 0, off, PAGE_WIDTH, off + PAGE_HEIGHT );
            Paper p = new Paper();
            pf.setOrientation( PageFormat.LANDSCAPE );
            p.setImageableArea( 0, 0, PAGE_WIDTH, 600 );
            pf.setPaper( p );

            // Each period block starts with a gray band BUFFER pixels tall; the course headings
            // are drawn inside it.
            for( int i = 0; i < rowYpos.length; ++i )
            {
                g.setColor( new Color( 215, 215, 215 ) );
                g.fillRect( lMargin, off + rowYpos[ i ],
                PAGE_WIDTH - lMargin - rMargin - 2, BUFFER );
                g.setColor( Color.black );
            }
            // lastHeadLine is the bottom of the two header rows.
            int lastHeadLine = tMargin + headHeight + 2 + bodyHeight * 2 + 1;

            // fill in the color for both periods
            g.setColor( new Color( 215, 215, 215 ) );
            // Shades the left time column from below the teacher-name row down to near the bottom
            // border.
            g.fillRect( lMargin + 1, off + tMargin + headHeight + 2 +
                bodyHeight + 1, columnXpos[ 0 ] - lMargin - 1, 600 - 20 - ( tMargin + headHeight + 2 + bodyHeight + 1 ) - 1 );
            g.setColor( Color.black );

            g.setFont( bodyFont );
            int strlen = ( int ) ( toolkit.getFontMetrics( g.getFont() ).
                    getStringBounds( date, 0, date.length(), g ).getWidth() );
            // The date is right-aligned: its x is off + 790 - 50 - 17 - width.
            g.drawString( date, off + PAGE_WIDTH - lMargin - 17 - strlen, 20 + bodyHeight );

            g.setFont( headFont );
            // Two rectangles one pixel apart form a double border.
            g.drawRect( lMargin, off + tMargin, PAGE_WIDTH - lMargin - rMargin,
                    600 - tMargin * 2 );
            g.drawRect( lMargin + 1, off + tMargin + 1, PAGE_WIDTH -
                    lMargin - rMargin - 2, 600 - tMargin * 2 - 2 );
            g.drawString( schoolName + " MASTER STUDENT SCHEDULE(AsOf:" + asOf + ")",
                lMargin + 2,
                off + tMargin + headHeight - 2 );

            // Double rule under the title.
            g.drawLine( lMargin, off + tMargin + headHeight + 1,
                PAGE_WIDTH - rMargin, off + tMargin + headHeight + 1 );
            g.drawLine( lMargin, off + tMargin + headHeight + 2,
                PAGE_WIDTH - rMargin, off + tMargin + headHeight + 2 );


            g.setFont( bodyFont );
            g.drawLine( lMargin, off + tMargin + headHeight + 2 + bodyHeight + 1,
                    PAGE_WIDTH - rMargin, off + tMargin + headHeight + 2 +
                    bodyHeight + 1 );
            g.drawLine( lMargin, off + tMargin + headHeight + 2 + bodyHeight + 2,
                    PAGE_WIDTH - rMargin, off + tMargin + headHeight + 2 +
                    bodyHeight + 2 );

            g.drawLine( lMargin, off + lastHeadLine, PAGE_WIDTH - rMargin, off + lastHeadLine );
            g.drawLine( lMargin, off + lastHeadLine, PAGE_WIDTH - rMargin, off + lastHeadLine );

            String s;
            // period is always odd (1, 3, 5 or 7), so each case labels that period and the one
            // after it.
            switch( period )
            {
                case 1:
                    g.drawString( "1ST PERIOD",
                        getCenter( g, "1ST PERIOD", lMargin, columnXpos[ 0 ] ),
                        off + rowYpos[ 0 ] + bodyHeight + 2 );
                    // With the constants below this gives "08:20-09:10 -50": the start, the next
                    // period's start, then the length text.
                    s = period1Start + "-" + period2Start + " " + period1Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ), rowYpos[ 0 ] + bodyHeight * 2 + 2 );
                    g.drawString( "2ND PERIOD",
                        getCenter( g, "2ND PERIOD", lMargin , columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight + 2 );
                    s = period2Start + "-" + period3Start + " " + period2Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight * 2 + 2 );
                break;
                case 3:
                    g.drawString( "3RD PERIOD",
                        getCenter( g, "3RD PERIOD", lMargin, columnXpos[ 0 ] ),
                        off + rowYpos[ 0 ] + bodyHeight + 2 );
                    s = period3Start + "-" + period4Start + " " + period3Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 0 ] + bodyHeight * 2 + 2 );
                    g.drawString( "4TH PERIOD",
                        getCenter( g, "4TH PERIOD", lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight + 2 );
                    s = period4Start + "-" + period5Start + " " + period4Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ),
                        off + rowYpos[ 1 ] + bodyHeight * 2 + 2 );
                break;
                case 5:
                    g.drawString( "5TH PERIOD",
                        getCenter( g, "5TH PERIOD", lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 0 ] + bodyHeight + 2 );
                    s = period5Start + "-" + period6Start + " " + period5Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ), rowYpos[ 0 ] + bodyHeight * 2 + 2 );
                    g.drawString( "6TH PERIOD",
                        getCenter( g, "6TH PERIOD", lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight + 2 );
                    s = period6Start + "-" + period7Start + " " + period6Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight * 2 + 2 );
                break;
                case 7:
                    g.drawString( "7TH PERIOD",
                        getCenter( g, "7TH PERIOD", lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 0 ] + bodyHeight + 2 );
                    s = period7Start + "-" + period8Start + " " + period7Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 0 ] + bodyHeight * 2 + 2 );
                    g.drawString( "8TH PERIOD",
                        getCenter( g, "8TH PERIOD", lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight + 2 );
                    s = period8Start + "-" + period9Start + " " + period8Time;
                    g.drawString( s, getCenter( g, s, lMargin, columnXpos[ 0 ] ),
						off + rowYpos[ 1 ] + bodyHeight * 2 + 2 );
                break;
            }

            // draw horizontal lines
            for( int i = 0; i < rowYpos.length; ++i )
            {
                g.drawLine( lMargin, off + rowYpos[ i ], PAGE_WIDTH - rMargin, off + rowYpos[ i ] );
                g.drawLine( lMargin, off + rowYpos[ i ] + 1,
                    PAGE_WIDTH - rMargin, off + rowYpos[ i ] + 1 );
                for( int j = 0; j < ROWS_PER_TEA; ++j )
                    g.drawLine( columnXpos[ 0 ], off + rowYpos[ i ] + ROW_HEIGHT * j + BUFFER,
                        PAGE_WIDTH - rMargin, off + rowYpos[ i ] + ROW_HEIGHT * j + BUFFER );
            }

            // draw vertical lines
            for( int i = 0; i < NUM_VERTICAL_LINES_PER_PAGE; ++i )
            {
                g.drawLine( columnXpos[ i ], off + tMargin + headHeight + 1,
                    columnXpos[ i ], off + PAGE_HEIGHT - tMargin );
                g.drawLine( columnXpos[ i ] + 1, off + tMargin + headHeight + 1,
                    columnXpos[ i ] + 1, off + PAGE_HEIGHT - tMargin );
            }

            // Page 0 alone fills the second header row: a time in the left column and "GROUP" in
            // every teacher column.
            if( pI == 0 )
            {
                g.drawString( "8:00-8:20",
                    getCenter( g, "8:00-8:20", lMargin, columnXpos[ 0 ] ),
					off + tMargin + headHeight + 2 + bodyHeight * 2 - 1 );
                for( int i = 1; i < columnXpos.length; ++i )
                {
                    int x = getCenter( g, "GROUP", columnXpos[ i - 1 ],
                        columnXpos[ i ] );
                    g.drawString( "GROUP", x, off + tMargin + headHeight + 2 +
                        bodyHeight * 2 - 1 );
                }
            }

            // Up to 8 teachers, starting at currentTeaSet, each named by the part getToken returns
            // for index 0 and centred in its column.
            int counter = 0;
            int teaSize = currentTeachers.size();
            for( int i = 0; i < columnXpos.length - 1 && ( currentTeaSet + i ) < teaSize; ++i )
            {
                String tea = ( String )currentTeachers.get( currentTeaSet + i );
                tea = scUtility.getToken( tea, " ", 0 );
                int x = 0;
                if( i < columnXpos.length - 1 )
                    x = getCenter( g, tea, columnXpos[ i ], columnXpos[ i + 1 ] );
                g.drawString( tea, x, off + tMargin + headHeight + 2 + bodyHeight - 1 );
            }

            // The roster text uses the 5-point font so that 20 names fit in each block.
            g.setFont( bodyFont2 );
            // Period codes are zero-padded to match reperiod text, giving "01" to "08".
            String sPeriod  = "0" + period;
            String sPeriod2 = "0" + ( period + 1 );
            for( int i = 0; i < columnXpos.length - 1 && ( currentTeaSet + i ) < teaSize; ++i )
            {
                String tea = ( String )currentTeachers.get( currentTeaSet + i );
                Vector sections = getAllSections( tea, sPeriod );
                Vector sections2 = getAllSections( tea, sPeriod2 );
                int secSize = sections.size();
                int secSize2 = sections2.size();
                // temp collects "name,course" entries for the first period. Names padded with
                // spaces mark a section's first student, which later triggers a divider and a
                // letter.
                Vector temp = new Vector();
                for( int j = 0; j < secSize; ++j )
                {
                    Section sec = ( Section )sections.get( j );
                    int stuSize = sec.students.size();
                    // An empty section still takes one blank row. That only happens with
                    // printItScreen data, since doData drops such sections.
                    if( stuSize == 0 )  temp.add( " " );
                    String oldClass = "";
                    for( int k = 0; k < stuSize; ++k )
                    {
                        String name = ( String )sec.students.get( k );
                        //Make it obvious on the page when a new class is going to start  
                        //making it bold probably wouldn't work well with the required font size
                        //so I added embedded spaces for now
                        if( !scUtility.truncate( oldClass, MAX_COURSE_SIZE ).equals(
                                scUtility.truncate( sec.course, MAX_COURSE_SIZE ) )
                                && k == 0)
						{
							name = ' ' + name + ' ';
							oldClass = sec.course;
						}
                        temp.add( name + ","+ sec.course );
                    }
                }
                Vector temp2 = new Vector();
                for( int j = 0; j < secSize2; ++j )
                {
                    Section sec = ( Section )sections2.get( j );
                    int stuSize = sec.students.size();
                    if( stuSize == 0 )  temp2.add( " " );
                    for( int k = 0; k < stuSize; ++k )
                    {
                        String name = ( String )sec.students.get( k );
                        // In the second period the first student of every section is padded, with
                        // no course comparison.
                        if( k == 0 ) name = ' ' + name + ' ';
                        temp2.add( name + "," + sec.course );
                    }
                }

                // determine if there are more than one sections
				int classesDone = 0, classesDone2 = 0;
                int counter2 = 0, counter3 = 0;
                String oldClass = "";String oldClassA = "";
                // Letters and dividers are used only when the period has more than one distinct
                // course; otherwise one plain heading is drawn.
                boolean uniqueSectionsGreaterThan1 = unique( sections ) > 1;
                for( int j = 0; j < secSize; ++j )
                {
					Section sec = ( Section )sections.get( j );
                    setDOW( sec );
                    // Sections sharing a course add a count, so two sections of the same course
                    // print with "(2)".
                    int count = count( sections, sec.course );
						String addend = count > 1 ? "(" + count + ")" :
						    "";
					int x = getCenter( g, sec.course + sec.dow + addend,
					    columnXpos[i], columnXpos[i + 1] );
					String c = "";
					if( uniqueSectionsGreaterThan1 )
					{
					    if( !scUtility.truncate( oldClass, MAX_COURSE_SIZE ).equals(
					            scUtility.truncate( sec.course, MAX_COURSE_SIZE ) ) )
					    {
							// Headings are lettered "a. ", "b. " and so on in course order, and
							// stacked 5 pixels apart in the gray band at rowYpos[0] - BUFFER + 10
							// + 5 * (7 + n); the first sits 45 pixels below the band's top.
							c = ( char ) ( 'a' + counter2 ) + ". ";
							int y = rowYpos[ 0 ] - BUFFER + 10 + 5 * ( 7 + counter2++ );
							System.out.println( "Y Pos," + sec.course.trim() + " : " + y + ", bodyHeight: " + bodyHeight2 );
						g.drawString( c + scUtility.truncate( sec.course.trim(), MAX_COURSE_SIZE ) + sec.dow + addend, x, y );
						oldClass = sec.course;
					}
					}
					else if( j == 0 )
					{
					    g.drawString( scUtility.truncate( sec.course, MAX_COURSE_SIZE ) + sec.dow +
							addend,
                        x, off + rowYpos[ 0 ] - BUFFER + 10 + 5 * ( 7 + j ) );
					}

								// The roster is drawn only on the first pass (j == 0), from the
								// combined list of all this teacher's sections in the period. It
								// is capped at 20 rows, with row k at rowYpos[0] + BUFFER + 11k +
								// 6.
								int stuSize = temp.size();
								for( int k = 0; k < stuSize && k < ROWS_PER_TEA && j == 0; ++k )
				{
								    String tempName = ( String )temp.get( k );
								    String name = scUtility.getToken( tempName, ",", 0 );
							String course = scUtility.getToken( tempName, ",", 1 );
					// if there are more than one section, and there are
					// students in the section, draw a line to separate
					// the students
					if( name.charAt(0) == ' ' && uniqueSectionsGreaterThan1 &&
							!scUtility.truncate( oldClassA, MAX_COURSE_SIZE ).equals(
							scUtility.truncate( course, MAX_COURSE_SIZE ) ) )
					{
						for (int o = 0; o < 2; ++o)
						{
							g.drawLine( columnXpos[ i ], rowYpos[ 0 ] + ROW_HEIGHT *
								k + BUFFER + o, columnXpos[ i + 1 ], rowYpos[ 0 ]
								    + ROW_HEIGHT * k + BUFFER + o );
						}
								    oldClassA = course;
							String c1 = ( char ) ( 'a' + classesDone2++ ) + ". ";
							name = c1 + name;
					}
								    int x2 = getCenter( g, name, columnXpos[ i ], columnXpos[ i + 1 ] );
								    g.drawString( name, x2, off + rowYpos[ 0 ] + ROW_HEIGHT * k + BUFFER + 6 );
								}
				}
				// The second period repeats the same steps on rowYpos[1], with its own counters
				// and last-course markers.
				String oldClass2 = "";
				String oldClassB = "";
				counter = 0;
				boolean uniqueSecGreaterThan2 = unique( sections2 ) > 1;
					for( int j = 0; j < secSize2; ++j )
					{
					 Section sec = ( Section )sections2.get( j );
					 setDOW( sec );
				// Here the letter is worked out before the course check, and it is part of the
				// width used for centring.
				String c = ( char )( 'a' + counter3 ) + ". ";
					 int count = count( sections2, sec.course );
					 String addend = count > 1? "(" + count + ")" : "";
					 int x = getCenter( g, c + sec.course + sec.dow + addend,
					     columnXpos[i], columnXpos[i + 1] );
				if( uniqueSecGreaterThan2 )
				{
						if( !scUtility.truncate( oldClass2, MAX_COURSE_SIZE ).equals(
						        scUtility.truncate( sec.course, MAX_COURSE_SIZE ) ) )
						{

					g.drawString( c + scUtility.truncate( sec.course.trim(), MAX_COURSE_SIZE ) + sec.dow + addend,
						x, off + rowYpos[ 1 ] - BUFFER + 10 + 5 * ( 7 + counter3++ ) );
						oldClass2 = sec.course;
						}
			}
				else if( j == 0 )
				{
								    g.drawString( scUtility.truncate( sec.course, MAX_COURSE_SIZE ) + sec.dow +
							addend,
                                                                    x, off + rowYpos[ 1 ] - BUFFER + 10 + 5 * ( 7 + j ) );
				}
					 int stuSize = temp2.size();
					 // As above: the roster is drawn once, from temp2, capped at 20 rows.
					 for( int k = 0; k < stuSize && k < ROWS_PER_TEA && j == 0; ++k )
						{
						String tempName = ( String )temp2.get( k );
						String name = scUtility.getToken( tempName, ",", 0 );
						String course = scUtility.getToken( tempName, ",", 1 );
					// if there are more than one section, and there are
					// students in the section, draw a line to separate
					// the students
						if( name.charAt(0) == ' ' && uniqueSecGreaterThan2 &&
								!scUtility.truncate( oldClassB, MAX_COURSE_SIZE ).equals(
								scUtility.truncate( course, MAX_COURSE_SIZE ) ) )
						{
							for (int o = 0; o < 2; ++o)
						{
								  g.drawLine( columnXpos[ i ], rowYpos[ 1 ] + ROW_HEIGHT *
									k + BUFFER + o, columnXpos[ i + 1 ], off + rowYpos[ 1 ]
									+ ROW_HEIGHT * k + BUFFER + o );
						}
								oldClassB = course;
								c = ( char ) ( 'a' + classesDone++ ) + ". ";
								name = c + name;
					}
								int x2 = getCenter( g, name, columnXpos[ i ], columnXpos[ i + 1 ] );
                        g.drawString( name, x2, off + rowYpos[ 1 ] +
								ROW_HEIGHT * k + BUFFER + 6 );
						}
				}
            }
            // Any index below 4 yields a page, even when the teacher set has no sections in those
            // periods.
            return PAGE_EXISTS;
        }

        /**
         * Vertical offset added to most y coordinates; at 0 the drawing uses plain page
         * coordinates.
         */
        int off = 0;
        private void loadTeachers()
		{
        }

        private Vector getTeacherRecords()
		{
            Vector v = new Vector();
            try
            {
            	int x = 0;
            }
            catch( Exception e )
            {
                e.printStackTrace();
            }
            return v;
        }

		/**
		 * DISTINCT ON is PostgreSQL syntax and returns one row per teacher; the last row's number
		 * gives the count, with 0 for no rows or a failed query.
		 */
		private int getNumberOfTeachers()
		{
            int count = 0;
			try
			{
                String sql = "select distinct on ( reteacher ) recnum from resource where reyear = ? and reschool = ? and redistrict = ?";
                System.out.println( sql );
					PreparedStatement stmt = dl1.prepareStatement( sql, false );
					stmt.setString( 1, year );
					stmt.setString( 2, school );
					stmt.setString( 3, district );
					ResultSet rs = stmt.executeQuery();
                    rs.last();
                count = rs.getRow();
			}
			catch ( SQLException e )
			{
			    e.printStackTrace();
    		}
            return count;
		}


        public int numTeachers = 0;
        /**
         * Margins in page units; lMargin also sets where the first column starts.
         */
        public final int lMargin = 50;
        public final int tMargin = 20;
        public final int bMargin = 20;
        public final int rMargin = 50;

        /**
         * Only the start times and lengths of periods 1 to 8 feed the labels in print;
         * period9Start ends the eighth period's range.
         */
        public final String period1Start = "08:20";
        public final String period1Time  = "-50";
        public final String period2Start = "09:10";
        public final String period2Time  = "-50";

        public final String period3Start = "10:00";
        public final String period3Time  = "-50";
        public final String period4Start = "10:50";
        public final String period4Time  = "-50";
        public final String lunchStart   = "11:40";
        public final String lunchTime    = "-45";
        public final String period5Start = "12:25";
        public final String period5Time  = "-50";
        public final String period6Start = "01:10";
        public final String period6Time  = "-50";

        public final String period7Start = "02:00";
        public final String period7Time  = "-50";
        public final String period8Start = "02:50";
        public final String period8Time  = "-40";
        public final String period9Start = "03:30";

        /**
         * Font heights come from the screen toolkit's metrics when the object is built, not from
         * the printer's Graphics.
         */
        public final Toolkit toolkit = Toolkit.getDefaultToolkit();
        public final int PAGE_HEIGHT = 600;
        public final int PAGE_WIDTH  = 790;
        public final Font headFont = new Font( "Tahoma", Font.BOLD, 12 );
        /**
         * Height of the 12-point bold title font; BUFFER and the header rows are derived from it.
         */
        public final int headHeight = toolkit.getFontMetrics( headFont ).getHeight();
        public final Font bodyFont  = new Font( "Tahoma", Font.PLAIN, 8 );
        public final Font bodyFont2 = new Font( "Tahoma", Font.PLAIN, 5 );
        public final int bodyHeight = toolkit.getFontMetrics( bodyFont ).getHeight();
        public final int bodyHeight2 = 6;
        /**
         * Nine teachers per page gives 10 columns and 9 x positions. The spaces between
         * consecutive positions give 8 teacher columns, and the first position is the right edge
         * of the time column.
         */
        public final int   NUM_TEACH_PER_PAGE  = 9;
        public final int   NUM_COLUMNS_PER_PAGE = NUM_TEACH_PER_PAGE + 1;
        public final int   NUM_VERTICAL_LINES_PER_PAGE = 8;
        public final int columnWidth = 76;



        public final int[]  columnXpos      = new int[ NUM_COLUMNS_PER_PAGE - 1 ];
        public final int[]  rowYpos         = new int[ 2 ];
        /**
         * The gray band is two title heights plus 6. headHeight is declared above it, so it is set
         * before this initializer runs.
         */
        public final int BUFFER           = headHeight * 2 + 6;
        public final int  ROSTER_HEIGHT    = 220;
        /**
         * Blank finals, set once in the constructor to 20 rows of 11 pixels.
         */
        public final int  ROWS_PER_TEA;
        public final int  ROW_HEIGHT;



        /**
         * teaHash and currentTeachers are filled by doData or printItScreen; currentTeaSet is the
         * index of the first teacher drawn on the current pages.
         */
        private Vector allTeachers, currentTeachers;
        private Hashtable teaHash;
        private int currentTeaSet;
        private Vector[] rosters;
        private String schoolName, date = "";
        /**
         * The same 16-character cut used in count and unique, applied when course names are
         * compared and drawn.
         */
        private final int MAX_COURSE_SIZE = 16;
                DataLink dl1 = null;
	}

	String getVersion()	{	return "v07.29.11.1 AC";	}
	
	 /*****************************SECADD METHODS************************************/
	 private boolean checkSecurity( boolean assignDistSchoolBool )
	 {
			// This local Permit stays "" unless security mode replaces it with the pass type.
			String Permit = "";
			// With true, district and school start from master before any secadd values override
			// them.
			if( assignDistSchoolBool )
			{
				district = master.getDistrict();
				school = master.getSchool();
			}
	
			// Security mode switches on only when master.pk equals "Y", ignoring case. Outside
			// that mode school becomes "700" and district keeps its value.
			if( master.pk.equalsIgnoreCase( "Y" ) )
			{
				//-----------------This whole thing needs to be put into its own method?-----------------------//
					 hasKP = true;
					 System.out.println( "Security Mode Activated" );
					 thisadd = new secadd( master,"Schedule", "Master Student Schedule" );
					 Permit = thisadd.passType;
					 school = thisadd.schoolNumberS;
					 if( assignDistSchoolBool )	district = thisadd.schoolDistrictS;
					 lognameS = thisadd.login;
		
					 // Any pass type other than RW or RO shows the block dialog and stops the
					 // constructor.
					 if( !Permit.equals( "RW" ) && !Permit.equals( "RO" ) )
					 {
						JDialog messWindow = new JDialog();
						messWindow.setTitle( "PERMISSIONS BLOCK" );
						Container tempCon = messWindow.getContentPane();
						tempCon.setLayout( new GridLayout( 1, 1 ) );
						tempCon.setBackground( new Color( 102, 153, 153 ) );
						PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied.   Please See Your " +
								"Administrator If You Feel this is Incorrect." );
						WarningMessage.setForeground( new Color( 250, 251, 206 ) );
						tempCon.add( WarningMessage );
		
						messWindow.setBounds( 150, 250, 500, 50 );
						messWindow.setVisible( true );
						return false;
					}
			}
			else {	school = "700";	}
			// Nulls become "" and all three values are trimmed, so callers can call equals and
			// length on them directly.
			if( school == null )	school = "";
			school = school.trim();
			if( district == null )	district = "";
			district = district.trim();
			if( lognameS == null )	lognameS = "";
			lognameS = lognameS.trim();

			// Here Permit is "RW", "RO" or "", so this returns true; a denied pass type has
			// already returned false above.
			return !Permit.equals( "NA" );
	 }
}
