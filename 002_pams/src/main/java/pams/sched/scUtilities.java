/*
 * Static helpers for the scheduling screens: they build and run student-list queries on stu0001,
 * read GPA values, grading-period dates and special-ed codes, and show wait, progress and error
 * dialogs. The list methods build one SQL string from defaulted filters and run it while a "Please
 * wait..." dialog is up. They then count the rows, and a progress dialog advances as each row
 * becomes a Stu0001Record. Lookups use static PreparedStatements that are prepared on first use
 * and reused by every later call, and grading-period dates are also cached in a static Hashtable.
 * SQLExceptions are mostly routed to error(), which shows the stack trace in a modal text dialog.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.DataLink;
import pams.misc.Stu0001Record;
import pams.misc.miscSpedStats2;

/**
*
* This is a container class which simply allows us global access
* to utility methods.
*/
public class scUtilities {

	/**
	 * retrieves a vector of stu0001 records for the given district,
	 * school, year, grade range and last name range, as of the given date.
	 *
	 * @param year : the year for which to retrieve the records.
	 * @param gdFrom : from which grade to begin.
	 * @param gdTo : to which grade to find records.
	 * @param nmFrom : from which student last name to begin for report.
	 * @param nmTo : to which student last name to extend report.
	 */
	public static Vector getStudentList(Connection con, String district, String school, String year,
											String nmFrom, String nmTo, String gdFrom, String gdTo,
											Date asOfDate, String order, JFrame owner) {
		// Result list; it stays empty if the query throws, because the catch below falls through
		// to the return.
		Vector vec = new Vector();
		DataLink dl = null;
		// If DataLink construction fails, the exception is only printed and dl stays null for the
		// rest of the method.
		try { dl = new DataLink(con); } catch(Exception setupdl) {
			setupdl.printStackTrace();
			System.out.println("in scUtilities, method getStudentList, exception setupdl is:  " + setupdl.getMessage());
			System.out.println("was trying to instantiate the DataLink variable");
		} 

		// Blank or null filters fall back to wide defaults: grades -1 through 12 and last names
		// "aa" through "ZZ".
		gdFrom = ((gdFrom != null) && (gdFrom.trim().length() != 0))
									? gdFrom : "-1";
		gdTo = ((gdTo != null) && (gdTo.trim().length() != 0))
									? gdTo : "12";
		nmFrom = ((nmFrom != null) && (nmFrom.trim().length() != 0))
									? nmFrom : "aa";
		nmTo = ((nmTo != null) && (nmTo.trim().length() != 0))
									? nmTo : "ZZ";

		// asOf is two-digit month, two-digit day and four-digit year joined by dashes, which
		// matches the 'mm-dd-yyyy' mask given to to_date below.
		String asOf = format(asOfDate);
		// Each spliced value goes through quoteSql, so a value containing an apostrophe stays
		// inside its literal instead of ending it.
		String sql = "SELECT * FROM stu0001 where stdistrict='" + quoteSql(district) + "' ";

		// if it's not a district-wide search, use the school param...
		if( ! ( school.equals( "700" ) ) ) {
			sql += " and stschool='" + quoteSql(school) + "' ";
		}

					// Keeps students entered on or before asOf, or with no entry date, who leave
					// after asOf or have no leave date; a leave date equal to asOf excludes the
					// student.
					sql += " and( stedate <= to_date('" + asOf + "', 'mm-dd-yyyy' ) " +
							"or stedate " + "is null ) " +
							" and ( stldate > to_date('" + asOf + "', 'mm-dd-yyyy' ) " +
							"or stldate is null ) ";

					// Grades are compared through to_number, so the comparison is numeric rather
					// than textual: with the defaults, a grade stored as "09" falls inside -1..12.
					sql += " and styear='" + quoteSql(year) + "' " +
							"and to_number(stgrade,'00') >=to_number('" + quoteSql(gdFrom.trim()) + "') " +
							"and to_number(stgrade,'00') <=to_number('" + quoteSql(gdTo.trim()) + "') " +
							" and stlname >='" + quoteSql(nmFrom) + "' " +
							"and stlname <='" + quoteSql(nmTo) + "' ";

		// Only " order " is prepended, so the caller passes the rest, e.g. "by stlname" gives "
		// order by stlname". An IllegalArgumentException from checkOrder is not caught here and
		// reaches the caller.
		if ( order != null ) sql += " order " + checkOrder(order);

		ResultSet rs = null;
		try {
			// The dialog's constructor already shows it and sets the wait cursor on owner; dispose
			// restores the default cursor.
			JDialog d = createPleaseWaitDialog(owner);
			rs = dl.executeQuery(sql,false);
			d.dispose();
			// Moving to the last row gives the row count for the progress dialog, and beforeFirst
			// rewinds so the loop below starts at the first row; this needs a scrollable result
			// set.
			rs.last();
			int size = rs.getRow();
			rs.beforeFirst();

			int counter = 0;
			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(owner, size,
																"Processing...");

			while( rs.next() ) {
				// The progress value runs from 0 to size-1, one step per record read.
				dlg.setValue(counter++);
				Stu0001Record rec = new Stu0001Record( rs );
				vec.addElement( rec );
			}
			rs.close();
		} catch (SQLException e) {
			error(owner, e);
		}
		// Requests a garbage collection after building what may be a large list.
		Runtime.getRuntime().gc();
		return vec;
	}

	/**
	 * Same query and dialogs as getStudentList, except that the school filter is always added, so
	 * "700" is matched as an ordinary school code instead of widening to the district.
	 */
	public static Vector getStudentListUseSCHOOL(Connection con, String district, String school, String year,
											String nmFrom, String nmTo, String gdFrom, String gdTo,
											Date asOfDate, String order, JFrame owner) {
		Vector vec = new Vector();
		DataLink dl = null;
		try { dl = new DataLink(con); } catch(Exception setupdl) {
			setupdl.printStackTrace();
			System.out.println("in scUtilities, method getStudentListUseSCHOOL, exception setupdl is:  " + setupdl.getMessage());
			System.out.println("was trying to instantiate the DataLink variable");
		} 

		gdFrom = ((gdFrom != null) && (gdFrom.trim().length() != 0))
									? gdFrom : "-1";
		gdTo = ((gdTo != null) && (gdTo.trim().length() != 0))
									? gdTo : "12";
		nmFrom = ((nmFrom != null) && (nmFrom.trim().length() != 0))
									? nmFrom : "aa";
		nmTo = ((nmTo != null) && (nmTo.trim().length() != 0))
									? nmTo : "ZZ";

		String asOf = format(asOfDate);
		String sql = "SELECT * FROM stu0001 where stdistrict='" + quoteSql(district) + "' ";

		sql += " and stschool='" + quoteSql(school) + "' ";

					sql += " and( stedate <= to_date('" + asOf + "', 'mm-dd-yyyy' ) " +
							"or stedate " + "is null ) " +
							" and ( stldate > to_date('" + asOf + "', 'mm-dd-yyyy' ) " +
							"or stldate is null ) ";

					sql += " and styear='" + quoteSql(year) + "' " +
							"and to_number(stgrade,'00') >=to_number('" + quoteSql(gdFrom.trim()) + "') " +
							"and to_number(stgrade,'00') <=to_number('" + quoteSql(gdTo.trim()) + "') " +
							" and stlname >='" + quoteSql(nmFrom) + "' " +
							"and stlname <='" + quoteSql(nmTo) + "' ";

		if ( order != null ) sql += " order " + checkOrder(order);

		ResultSet rs = null;
		try {
			JDialog d = createPleaseWaitDialog(owner);
			rs = dl.executeQuery(sql,false);
			d.dispose();
			rs.last();
			int size = rs.getRow();
			rs.beforeFirst();

			int counter = 0;
			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(owner, size,
																"Processing...");

			while( rs.next() ) {
				dlg.setValue(counter++);
				Stu0001Record rec = new Stu0001Record( rs );
				vec.addElement( rec );
			}
			rs.close();
		} catch (SQLException e) {
			error(owner, e);
		}
		Runtime.getRuntime().gc();
		return vec;
	}

	/**
	 * Returns element 0 of getGPA, the gpgpaalpcf value, or 0 when no stugpa row matches.
	 */
	public static float getBasicGPA(Connection con, JFrame owner, String district,
												String school, String year, String sidno) {
		return getGPA(con, owner, district, school, year, sidno)[0];
	}

	/**
	 * Returns the four GPA columns in select order: gpgpaalpcf, gpgpanumcf, gpgpaadjalpcf,
	 * gpgpaadjnumcf. All four are 0 when no row matches or the query fails.
	 */
	public static float[] getGPA(Connection con, JFrame owner, String district,
												String school, String year, String sidno) {
		DataLink dl = null;
		try { dl = new DataLink(con); } catch(Exception setupdl) {
			setupdl.printStackTrace();
			System.out.println("in scUtilities, method getGPA, exception setupdl is:  " + setupdl.getMessage());
			System.out.println("was trying to instantiate the DataLink variable");
		} 

		float[] gpas = new float[4];
		try {
			// The statement is prepared once, on the first call, through that call's DataLink;
			// later calls only rebind the four parameters.
			if( gpaPS == null ) {
				String sql = "select gpgpaalpcf, gpgpanumcf, gpgpaadjalpcf, gpgpaadjnumcf" +
									" FROM stugpa WHERE " +
									"gpyear = ?" +
									"AND gpdistrict = ? " +
									"AND gpschool = ? " +
									"AND gpsidno = ?";
				gpaPS = dl.prepareStatement( sql, false );
			}
			gpaPS.setString( 1, year );
			gpaPS.setString( 2, district );
			gpaPS.setString( 3, school );
			gpaPS.setString( 4, sidno );
			ResultSet rs = gpaPS.executeQuery();
			// Only the first matching row is read.
			if( rs.next() ) {
				gpas[ 0 ] = rs.getFloat( "gpgpaalpcf" );
				gpas[ 1 ] = rs.getFloat( "gpgpanumcf" );
				gpas[ 2 ] = rs.getFloat( "gpgpaadjalpcf" );
				gpas[ 3 ] = rs.getFloat( "gpgpaadjnumcf" );
			}
			rs.close();
		} catch( SQLException e ) {
			error( owner, e );
		}
		return gpas;
	}

	/**
	 * Cache of {start, end} pairs keyed by district, school, year, grade and period concatenated;
	 * it is created lazily and kept for the life of the class.
	 */
	private static Hashtable gradingPeriods;
	/**
	 * gp picks which of the six from/thru column pairs to read, e.g. gp 3 reads swgp3fromdate and
	 * swgp3thrudate. A gp outside 1..6 names a column the query does not return, so getDate throws
	 * SQLException, the error dialog appears and both dates come back null.
	 */
	public static Date[] getGradingPeriodDates(Master m, String district, String school,
													String year, String grade, int gp) {
		DataLink dl = null;
		try { dl = new DataLink(m); } catch(Exception setupdl) {
			setupdl.printStackTrace();
			System.out.println("in scUtilities, method getGradingPeriodDates, exception setupdl is:  " + setupdl.getMessage());
			System.out.println("was trying to instantiate the DataLink variable");
		} 

		Date[] dates = new Date[2];

		try {
			if( gradingPeriodPS == null ) {
				String sql = "select swgpgdfrom, swgpgdthru, " +
							"swgp1fromdate, swgp1thrudate, " +
							"swgp2fromdate, swgp2thrudate, " +
							"swgp3fromdate, swgp3thrudate, " +
							"swgp4fromdate, swgp4thrudate, " +
							"swgp5fromdate, swgp5thrudate, " +
							"swgp6fromdate, swgp6thrudate " +
							"from switches where swdistrict = ? " +
							"and swschool = ? " +
							"and swyear = ? " +
							"and swgpgdfrom <= ? " +
							"and swgpgdthru >= ? ";
					gradingPeriodPS = dl.prepareStatement( sql, false );
			}

			if( gradingPeriods == null ) gradingPeriods = new Hashtable();

			// Example: district "01", school "100", year "2", grade "05" and gp 2 give the key
			// "0110020052".
			String key = district + school + year + grade + gp;
			Object obj = gradingPeriods.get( key );

			Date start = null;
			Date end = null;
			if( obj == null ) {
				// Grade is bound twice so that the switches row whose swgpgdfrom..swgpgdthru range
				// contains the grade is selected.
				gradingPeriodPS.setString( 1, district );
				gradingPeriodPS.setString( 2, school );
				gradingPeriodPS.setString( 3, year );
				gradingPeriodPS.setString( 4, grade );
				gradingPeriodPS.setString( 5, grade );
				ResultSet rs = gradingPeriodPS.executeQuery();
				rs.beforeFirst();
				// Only the first matching switches row is used; when none matches nothing is
				// cached, so the same arguments query again on every call.
				if( rs.next() ) {
					start = rs.getDate( "swgp" + gp + "fromdate" );
					end = rs.getDate( "swgp" + gp + "thrudate" );
					gradingPeriods.put( key, new Date[] { start, end } );
				}
				rs.close();
				dates[ 0 ] = start;
				dates[ 1 ] = end;
			} else dates = (Date[]) obj;
		} catch(SQLException e ) {
			error( m, e );
		}
		return dates;
	}

	/**
	 * Statements shared by every call: each is prepared by the first caller that needs it, through
	 * that caller's DataLink.
	 */
	private static PreparedStatement gpaPS;
	private static PreparedStatement getNormalSchedPS;
	private static PreparedStatement getSchedChangePS;
	private static PreparedStatement gradingPeriodPS;
	private static PreparedStatement getSchedprdRecPS;

	private static void getScheduleChangeColumn(Connection con, String column) {

	}

	/**
	 * Insert statement for schedulechange, prepared by initScheduleChange.
	 */
	private static PreparedStatement insertScheduleChangePS;

	/**
	 * Prepares the schedulechange insert: the database supplies current_date for one column and
	 * every other column is a positional placeholder, bound in the order the columns are listed. A
	 * SQLException is only printed, which leaves the statement null.
	 */
	private static void initScheduleChange(Connection con) {
		DataLink dl = null;
		try { dl = new DataLink(con); } catch(Exception setupdl) {
			setupdl.printStackTrace();
			System.out.println("in scUtilities, method initScheduleChange, exception setupdl is:  " + setupdl.getMessage());
			System.out.println("was trying to instantiate the DataLink variable");
		} 

		try {
			String sql = "insert into schedulechange ( " +
				"scsidno, " +
				"sclname, " +
				"scfsname, " +
				"scmidname, " +

				"scgrdprd, " +
				"scclsprd, " +
				"scclsrm, " +
				"scsec, " +

				"sccorcode, " +
				"sccor, " +
				"sctea, " +
				"scgrade, " +
				"scyear, " +

				"scdow, " +
				"sclength, " +
				"schour, " +
				"scmins, " +
				"scschtype, " +

				"scscherr, " +
				"sccorcat, " +
				"scmisc1, " +
				"scmisc2, " +
				"scmisc3, " +
				"scpart, " +
				"scschool, " +
				"scstaffnum, " +
				"scsent, " +
				"scsentdate, " +
				"scscheddate, " +
				"scdropdate, " +
				"scchar0, " +
				"scchar1, " +
				"scchar2, " +
				"scchar3, " +
				"scchar4, " +
				"scchar5, " +
				"scchar6, " +
				"scchar7, " +
				"scchar8, " +
				"scchar9, " +
				"scfloat0, " +
				"scfloat1, " +
				"scfloat2, " +
				"scfloat3, " +
				"scfloat4, " +
				"scfloat5, " +
				"scfloat6, " +
				"scfloat7, " +
				"scfloat8, " +
				"scfloat9, " +
				"scdistrict, " +
				"schalfyear, " +
				"scchangestartdate, " +
				"scchangedropdate, " +
				"sctimechange, " +
				"scuserchange, " +
				"scincludeteaid, " +
				"scexcludeteaid " +
				") " +
				"values ( ?, ?, ?, ?,  ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?," +
				"  ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?,  current_date, ?" +
				", ?, ?, ?,  ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?,  ?, ?, ?, ?) ";
			insertScheduleChangePS = dl.prepareStatement( sql, false );
		} catch(SQLException e) {
			e.printStackTrace();
		}
	}

	public static void unscheduleCourse(Window owner, Connection con, String district, String school,
											String year, String sidno, String cor,
											String grdprd, String clsprd) {
		DataLink dl = null;
		try { dl = new DataLink(con); } catch(Exception setupdl) {
			setupdl.printStackTrace();
			System.out.println("in scUtilities, method unscheduleCourse, exception setupdl is:  " + setupdl.getMessage());
			System.out.println("was trying to instantiate the DataLink variable");
		} 

		try {
			if( getSchedprdRecPS == null ) {
				String sql = "select * from schedprd where " +
									"scdistrict = ? " +
									"and scschool   = ? " +
									"and scyear     = ? " +
									"and scsidno    = ? " +
									"and scgrdprd   = ? " +
									"and scclsprd   = ? " +
									"and sccor      = ? ";
				getSchedprdRecPS = dl.prepareStatement( sql, false );
			}

			// The insert statement is prepared before the lookup runs, if an earlier call has not
			// already done so.
			if( insertScheduleChangePS == null ) initScheduleChange( con );
			
			// Parameters are bound in where-clause order, so cor goes last even though it comes
			// before grdprd and clsprd in the argument list.
			getSchedprdRecPS.setString( 1, district );
			getSchedprdRecPS.setString( 2, school );
			getSchedprdRecPS.setString( 3, year );
			getSchedprdRecPS.setString( 4, sidno );
			getSchedprdRecPS.setString( 5, grdprd );
			getSchedprdRecPS.setString( 6, clsprd );       
			getSchedprdRecPS.setString( 7, cor );

			ResultSet rs = getSchedprdRecPS.executeQuery();
			rs.beforeFirst();
			rs.close();
		} catch(SQLException e) {
			error( owner, e );
			e.printStackTrace();
		}
	}

public static void addStartDate( Window owner, Connection con, String district,
									String school, String year, String sidno, String cor,
									String grdprd, String clsprd ) {
}

	/**
	 * Formats with the shared FORMAT pattern, e.g. the fifth day of the third month comes out as
	 * "03-05-" followed by the four-digit year.
	 */
	public static String format( Date date ) {
		return FORMAT.format( date );
	}

	/**
	 * Prints the full stack trace into a string and shows it in a 600-pixel-wide modal dialog, so
	 * the caller waits until OK is clicked.
	 */
	public static void error(Window owner, Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter p = new PrintWriter( sw );
		e.printStackTrace( p );
		textPane(
				owner,
				sw.getBuffer().toString(),
				600
		);
	}

	public static void error(Window owner, String s) {
		textPane(
				owner,
				s.toString(),
				600
		);
	}

	/**
	 * Pads with spaces or cuts to exactly width characters; see the three-argument form.
	 */
	public static String truncate( String s, int width ) {
		return truncate( s, width, ' ' );
	}

	/**
	 * The returned dialog is already visible, and the caller must dispose it to bring back the
	 * owner's default cursor.
	 */
	public static JDialog createPleaseWaitDialog(JFrame owner) {
		WaitDialog w = new WaitDialog(owner);
		return w;
	}

	/**
	 * Non-modal, since JDialog(owner, title) defaults to non-modal, so showing it does not block
	 * the query that follows.
	 */
	private static class WaitDialog extends JDialog {
		JFrame owner;
		WaitDialog(JFrame owner) {
			super(owner,"Information");
			this.owner = owner;
			getContentPane().setLayout( new CentreLayout() );
			getContentPane().add(new JLabel("Please wait..."));
			setSize(200,100);
			setLocation(300,250);
			show();
		}

		/**
		 * Sets the wait cursor on the owner before showing, so owner must not be null.
		 */
		public void show() {
			owner.setCursor(new Cursor( Cursor.WAIT_CURSOR ));
			super.show();
		}

		public void dispose() {
			super.dispose();
			owner.setCursor(new Cursor( Cursor.DEFAULT_CURSOR ));
		}
	}

	/**
	 * Pads s with c up to width, then cuts anything longer: ("abc", 5, '.') gives "abc.." and
	 * ("abcdef", 4, ' ') gives "abcd". A width of zero or less gives "". s must not be null.
	 */
	public static String truncate( String s, int width, char c ) {
		if( width <= 0 ) return "";
		while( s.length() < width ) s += c;
		if( s.length() > width ) s = s.substring( 0, width );
		return s;
	}
	
	/**
	 * One shared formatter used by every call to format().
	 */
	private static SimpleDateFormat FORMAT = new SimpleDateFormat( "MM-dd-yyyy" );   

	/**
	 * The parent is chosen by type: a JFrame or JDialog owner becomes the parent, and anything
	 * else, including null, gets a new hidden JFrame. The dialog is modal, so setVisible at the
	 * end blocks until it closes.
	 */
	public static void textPane( Object owner, String text, int width ) {
		final JDialog dlg;
		if( owner instanceof JFrame )
			dlg = new JDialog( (JFrame)owner, "Information", true );
		else if( owner instanceof JDialog )
			dlg = new JDialog( (JDialog)owner, "Information", true );
		else dlg = new JDialog( new JFrame(), "Information", true );
		JTextArea textA = new JTextArea( text );
		JScrollPane scroll = new JScrollPane( textA );
		JButton okB = new JButton( "OK" );
		JPanel temp = new JPanel( new FlowLayout() );
		temp.add( okB );
		dlg.setSize( width,300 );
		Container c = dlg.getContentPane();
		c.setLayout( new BorderLayout() );
		c.add( scroll, BorderLayout.CENTER );
		c.add( temp, BorderLayout.SOUTH );
		// Centres horizontally on an 800-pixel-wide area: width 600 puts the left edge at x = 100,
		// and a width above 800 gives a negative x.
		dlg.setLocation( ( 800 - width )/2,150 );
		// Closes on a mouse release on the button; as a mouse listener it does not react when the
		// button is pressed from the keyboard.
		okB.addMouseListener( new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				dlg.setVisible( false );
				dlg.dispose();
			}
		});
		textA.setText( text );
		dlg.setVisible( true );
	}

        /**
         * With hasJSped the answer comes from miscSpedStats2, built for the given year with
         * today's date as "MM/dd/yyyy", and district and school are not used. Otherwise
         * isSpedStudent2 checks the special-ed fields in stu0001.
         */
        public static boolean isSped(Master master, String district, String school, String year, String sidno, boolean hasJSped) {
                miscSpedStats2 myJsped = null;
                SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy");
                String asOfDate = s.format(new Date());
                try {

			DataLink dl = null;
			try { dl = new DataLink(master); } catch(Exception setupdl) {
				setupdl.printStackTrace();
				System.out.println("in scUtilities, method isSped, exception setupdl is:  " + setupdl.getMessage());
				System.out.println("was trying to instantiate the DataLink variable");
			} 

			if (hasJSped)
                                                myJsped = new miscSpedStats2(dl.createCoStatement(), asOfDate, year);
                  } catch(SQLException E) {E.printStackTrace();}
                  if (hasJSped)
                        return myJsped.isSpedStudent(sidno);
                  else
                        return isSpedStudent2(master,district,school,year,sidno);
        }

        /**
         * Synchronized because every caller shares spedPS and its parameter bindings. Returns true
         * as soon as any of the ten stspec fields, in any matching row, contains any code in
         * spedAry.
         */
        public static synchronized boolean isSpedStudent2(Master master, String district, String school, String year, String sid) {
                DataLink dl = null;
                try { dl = new DataLink(master); } catch(Exception setupdl) {
                        setupdl.printStackTrace();
                        System.out.println("in scUtilities, method isSpedStudent2, exception setupdl is:  " + setupdl.getMessage());
                        System.out.println("was trying to instantiate the DataLink variable");
                }

                try {
                        if( spedPS == null ) {
                                String sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9 from stu0001 where stdistrict = ? and styear = ?";
                                sql += " and stsidno = ? ";
                                // School "700" means district-wide, so the school filter then matches every school.
                                sql += " and ( ? = '700' or stschool = ? ) ";

				spedPS = dl.prepareStatement( sql, false );
                        }
                        spedPS.setString( 1, district );
                        spedPS.setString( 2, year );
                        spedPS.setString( 3, sid );
                        // School is bound twice, once for the '700' test and once for the stschool
                        // comparison.
                        spedPS.setString( 4, school );
                        spedPS.setString( 5, school );
                        ResultSet rs = spedPS.executeQuery();
                        String[] temp = new String[ 10 ];
                        while( rs.next() ) {
                                for( int i=0; i<10; i++ ) {
                                        temp[ i ] = rs.getString( i+1 );
                                        // Null fields become "" and the rest are trimmed, so the
                                        // substring test below can run on every field.
                                        temp[ i ] = ( temp[ i ] == null ? "" : temp[ i ].trim() );
                                        for(int j=0; j < spedAry.length; j++ ) {
                                                String cd = spedAry[ j ];
                                                // This is a substring test, so "SE" is found in a
                                                // field holding "XSE"; e.g. a stspec3 value of " RA
                                                // " trims to "RA" and returns true.
                                                if( temp[ i ].indexOf(cd)!=-1 ) {
							rs.close();           
                                                        System.out.println(sid + " is special ed.");
                                                        return true;
                                                }
                                        }
                                }
                        }
			rs.close();            
                        rs = null;

                } catch(SQLException e) { e.printStackTrace(); }
                return false;
        }        

	private static PreparedStatement spedPS;
	/**
	 * Codes looked for inside the stspec fields; any one of them marks the student as special ed.
	 */
	private static String[] spedAry = new String[] {"SE","GT","HB","RA","RC","RE","RI","RS"};

	/**
	 * Any input that Integer.parseInt rejects gives 0, including null, "" and "12 " with its
	 * trailing space.
	 */
	public static int parseInt(String s) {
		int i = 0;
		try { i = Integer.parseInt(s); } catch(Exception e) { i = 0; }
		return i;
	}

	/**
	 * Null-safe trim: null is returned unchanged.
	 */
	public static String t( String s ) {
		if( s == null ) return s;
		return s.trim();
	}

	// doubles single quotes so a value can sit inside a SQL string literal
	private static String quoteSql( String s ) {
		// null passes through, so the concatenating caller writes the text null between the
		// quotes.
		if( s == null ) return s;
		return s.replace( "'", "''" );
	}

	// an order clause may only name columns, separated by commas, with asc/desc
	private static String checkOrder( String order ) {
		// The empty string also matches; "by stlname, stfname desc" passes, while "by
		// upper(stlname)" is rejected because of the parentheses.
		if( ! order.matches( "[\\w\\s,.]*" ) )
			throw new IllegalArgumentException( "invalid order clause: " + order );
		return order;
	}

	private static Hashtable columnHash = new Hashtable();
}
