/*
 * Changes a student's sidno from the old value to the new one by running UPDATE statements on the
 * student master, 504, programs, stuadd, schedule, attendance, discipline, grades, transcript and
 * gradebook tables. The constructor does all of the work. It stores its arguments in fields and
 * calls process(). process() takes the shared PAMSFrame connection, turns off auto-commit and
 * calls each change method in turn. A failing method clears the shared success flag, and process()
 * then commits or rolls back the whole batch. Next come either the special ed and central stu0001
 * updates, or a second, smaller batch.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * After construction, the public success field tells the caller whether the last batch that
 * process() ran was committed.
 */
public class ChangeSidno {

	/**
	 * Leaves connectToSchool false, so the special ed pass follows whenever the main batch
	 * commits.
	 */
	public ChangeSidno(String oldsid, String newsid, String yr, String sch, String dis,
						JFrame parentFrame,  // "this" or null is legal, too
						String lastname, String firstname) {						
		oldsidno = oldsid;
		newsidno = newsid;
		district = dis;
		school = sch;
		year = yr;
		parent = parentFrame;
		lname = lastname;
		fname = firstname;
		// process() runs synchronously, so every update, commit and blocking error dialog is
		// finished before the constructor returns.
		process();
	}
	
	/**
	 * Same as the other constructor, except connectToSchool picks the follow-up step: true reruns
	 * part of the updates for a three-character school code, and false runs the special ed pass.
	 */
	public ChangeSidno(String oldsid,
                       String newsid,
                       String yr,
                       String sch,
                       String dis,
                       JFrame parentFrame,  // "this" or null is legal, too
                       String lastname,
                       boolean connectToSchool,
                       String firstname) {
        oldsidno = oldsid;
        newsidno = newsid;
        district = dis;
        school = sch;
        year = yr;
        parent = parentFrame;
        lname = lastname;
        fname = firstname;
        this.connectToSchool = connectToSchool;
        
        process();
					
	}
	
	
	/**
	 * Requires year to have at least four characters, because it is cut at 0–2 and 2–4. With
	 * connectToSchool true, school must be non-null for its length check.
	 */
	private void process() {
		getConnection();
		// The change methods only ever set this to false. It stays true only if every update in
		// the batch ran without throwing.
		success = true;
		
		// set AutoCommit to false so data will not be saved if there is a problem.
		try {
			con.setAutoCommit(false);
		}
		catch (SQLException e) {
			// The failure is only reported, and the updates below still run.
			e.printStackTrace();
			String message = "Error setting AutoCommit to false: " + e;
			displayError(message);
		}
		
		datefrom = "08/01/20";
		dateto = "06/15/20";
	
		// Example: year "0809" gives datefrom "08/01/2008" and dateto "06/15/2009". Both are
		// printed below.
		datefrom += year.substring(0, 2);
		dateto += year.substring(2, 4);

		System.out.println("datefrom = " + datefrom);
		System.out.println("dateto = " + dateto);
	
		// Every method runs even after an earlier one has failed. A failure only clears success,
		// and the rollback below then discards the updates already made.
		changeStu();
		change504();
		changeProgram();
		changeStuadd();
		changeSched();
		changeAttend();
		changeDisc();
		changeGrades();
		changeTrans();
		changeGradebook();
		
		// process changes
		if( success ) {
			try {
				System.out.println("committing changes...");
				con.commit();
				con.setAutoCommit(true);			
			}
			catch( SQLException e ) {
				// If the commit itself fails, success is cleared and a rollback is tried. Errors
				// from that rollback are printed but not shown.
				e.printStackTrace();
				success = false;
				String message = "Error while saving changes:" + e;
				displayError(message);
				try {
					con.rollback();
					con.setAutoCommit(true);
				}
				catch( SQLException sqle ) {
					sqle.printStackTrace();
				}
			}
		}
		else {
			try {
				// Auto-commit is turned back on in every branch, so later statements on the shared
				// PAMSFrame connection commit on their own again.
				con.rollback();
				con.setAutoCommit(true);
			}
			catch( SQLException sqle ) {
				sqle.printStackTrace();
				String message = "Error while undoing changes:" + sqle;
				displayError(message);
			}
		}
		
		// The special ed pass runs after the commit above and outside any transaction of its own,
		// so it is skipped when the main pass was not saved.
		if( !connectToSchool ) {
			if( success ) {
				changeSped();
			}
		}
		else if( school.length() == 3) {
			// This is the second batch. It is reached only when connectToSchool is true and school
			// has exactly three characters. It reuses con and dlink and repeats seven of the ten
			// updates, skipping 504, programs and stuadd. success is reset so the caller sees this
			// batch's outcome.
			success = true;
	        // set AutoCommit to false so data will not be saved if there is a problem.
	        try {
	            con.setAutoCommit(false);
	        }
	        catch (SQLException e) {
	            e.printStackTrace();
	            String message = "Error setting AutoCommit to false: " + e;
	            displayError(message);
	        }
	        
	        
	        datefrom = "08/01/20";
	        dateto = "06/15/20";
	    
	        datefrom += year.substring(0, 2);
	        dateto += year.substring(2, 4);

	        System.out.println("datefrom = " + datefrom);
	        System.out.println("dateto = " + dateto);
	    
	        changeStu();
	        changeSched();
	        changeAttend();
	        changeDisc();
	        changeGrades();
	        changeTrans();
	        changeGradebook();
	       
	        // process changes
	        if( success ) {
	            try {
	                System.out.println("committing changes at school site...");
	                con.commit();
	                con.setAutoCommit(true);            
	            }
	            catch( SQLException e ) {
	                e.printStackTrace();
	                success = false;
	                String message = "Error while saving changes:" + e;
	                displayError(message);
	                try {
	                    con.rollback();
	                    con.setAutoCommit(true);
	                }
	                catch( SQLException sqle ) {
	                    sqle.printStackTrace();
	                }
	            }
	        }
	        else {
	            try {
	                con.rollback();
	                con.setAutoCommit(true);
	            }
	            catch( SQLException sqle ) {
	                sqle.printStackTrace();
	                String message = "Error while undoing changes:" + sqle;
	                displayError(message);
	            }
	        }
		}
	}
	
	
	/**
	 * stu0001 rows move only when district, last name, first name and old sidno all match. A row
	 * whose stored name differs from lname/fname keeps the old number. Each value goes through
	 * escapeSql before being quoted.
	 */
	private void changeStu() {
		// change stu0001
		DisplayMessage stuDM = new DisplayMessage(getVersion(), "Changing Student Master");
		String stuSql = "update stu0001 set stsidno='"+ escapeSql(newsidno) + "' " +
			  			"where stdistrict='" + escapeSql(district) + "'" +
			  			"and stlname = '" + escapeSql(lname) + "' " +
			  			"and stfname = '" + escapeSql(fname) + "' " +
			  			"and stsidno = '" + escapeSql(oldsidno) + "'";

		int records = 0;
		try {
			System.out.println(stuSql);
			records = dlink.executeUpdate(stuSql,false);
		}
		catch (Exception e) {
			// Any exception is caught, not only SQLException. The error is shown, success is
			// cleared, and process() goes on with the next update.
			e.printStackTrace();
			stuDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		stuDM.dispose();	
	}
	
	/**
	 * Same pattern as changeStu, for st504: it matches district, both names and the old sidno.
	 */
	private void change504() {
		// change st504
		DisplayMessage stuDM = new DisplayMessage(getVersion(), "Changing 504 Data");
		String st504Sql = "update st504 set sfsidno='"+ escapeSql(newsidno) + "' " +
			  			"where sfdistrict='" + escapeSql(district) + "'" +
			  			"and sflname = '" + escapeSql(lname) + "' " +
			  			"and sffname = '" + escapeSql(fname) + "' " +
			  			"and sfsidno = '" + escapeSql(oldsidno) + "'";

		int records = 0;
		try {
			System.out.println(st504Sql);
			records = dlink.executeUpdate(st504Sql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			stuDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		stuDM.dispose();
	}
	
	/**
	 * programs rows are matched by district and old sidno alone. Every program row with that
	 * number moves, whatever the name.
	 */
	private void changeProgram() {
		// change programs
		DisplayMessage stuDM = new DisplayMessage(getVersion(), "Changing Program Data");
		String programSql = "update programs set prsidno='"+ escapeSql(newsidno) + "' " +
			  			"where prdistrict='" + escapeSql(district) + "'" +
			  			"and prsidno = '" + escapeSql(oldsidno) + "'";

		int records = 0;
		try {
			System.out.println(programSql);
			records = dlink.executeUpdate(programSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			stuDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		stuDM.dispose();
	}

	/**
	 * Same pattern as changeStu for stuadd, matched on district, both names and the old sidno.
	 */
	private void changeStuadd() {
		// change stuadd
		DisplayMessage stuDM = new DisplayMessage(getVersion(), "Changing Stuadd Data");
		String programSql = "update stuadd set sasidno='"+ escapeSql(newsidno) + "' " +
			  			"where sadistrict='" + escapeSql(district) + "'" +
			  			"and salname = '" + escapeSql(lname) + "' " +
			  			"and safname = '" + escapeSql(fname) + "' " +
			  			"and sasidno = '" + escapeSql(oldsidno) + "'";

		int records = 0;
		try {
			System.out.println(programSql);
			records = dlink.executeUpdate(programSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			stuDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		stuDM.dispose();
	}
	
	/**
	 * schedprd rows are matched on district, sclname, scfsname and old sidno. The first-name
	 * column here is scfsname.
	 */
	private void changeSched() {
		DisplayMessage schDM = new DisplayMessage(getVersion(), "Changing Schedules");
		String schSql = "update schedprd set scsidno='"+ escapeSql(newsidno) + "' " +
			  			"where scdistrict='" + escapeSql(district) + "'" +
	  					"and sclname = '" + escapeSql(lname) + "' " +
	  					"and scfsname = '" + escapeSql(fname) + "' " +
	  					"and scsidno = '" + escapeSql(oldsidno) + "'";
		
		int records = 0;
		try {
			System.out.println(schSql);
			records = dlink.executeUpdate(schSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			schDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		schDM.dispose();
	}
	
	/**
	 * Attendance rows use the same four conditions as changeStu, written in a different order.
	 */
	private void changeAttend() {
		// change attendance
		DisplayMessage atnDM = new DisplayMessage(getVersion(), "Changing Attendance");
		String atnSql = "update attendance set atsidno='"+ escapeSql(newsidno) + "' " +
			  			"where atlname = '" + escapeSql(lname) + "' " +
			  			"and atfname = '" + escapeSql(fname) + "' " +
			  			"and atdistrict='" + escapeSql(district) + "'" +
			  			"and atsidno = '" + escapeSql(oldsidno) + "'";

		   
		int records = 0;
		try {
			System.out.println(atnSql);
			records = dlink.executeUpdate(atnSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			atnDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		atnDM.dispose();
	}
	
	/**
	 * Discipline rows are filtered on district, both names and the old sidno.
	 */
	private void changeDisc() {
		// change discipline
		DisplayMessage diDM = new DisplayMessage(getVersion(), "Changing Discipline");
		String diSql = "update discipline set disidno='"+ escapeSql(newsidno) + "' " +
			  			"where didistrict='" + escapeSql(district) + "'" +
			  			"and difname = '" + escapeSql(fname) + "' and dilname = '" + escapeSql(lname) + "' " +
			  			"and disidno = '" + escapeSql(oldsidno) + "'";

		int records = 0;
		try {
			System.out.println(diSql);
			records = dlink.executeUpdate(diSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			diDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		diDM.dispose();
	}
	
	/**
	 * Grade rows are filtered on both names, district and the old sidno.
	 */
	private void changeGrades() {
		// change grades
		DisplayMessage grDM = new DisplayMessage(getVersion(), "Changing Grades");
		String grSql = "update grades set grsidno='"+ escapeSql(newsidno) + "' " +
			  			"where grlname = '" + escapeSql(lname) + "' " +
			  			"and grfname = '" + escapeSql(fname) + "' " +
			  			"and grdistrict='" + escapeSql(district) + "'" +
			  			"and grsidno = '" + escapeSql(oldsidno) + "'";

		int records = 0;
		try {
			System.out.println(grSql);
			records = dlink.executeUpdate(grSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			grDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		grDM.dispose();
	}
	
	/**
	 * Transcript rows use the same filter as grades.
	 */
	private void changeTrans() {
		// change transcpt
		DisplayMessage trDM = new DisplayMessage(getVersion(), "Changing Transcripts");
		String trSql = "update transcpt set trsidno='"+ escapeSql(newsidno) + "' " +
			  			"where trlname = '" + escapeSql(lname) + "' " +
			  			"and trfname = '" + escapeSql(fname) + "' " +
			  			"and trdistrict='" + escapeSql(district) + "'" +
			  			"and trsidno = '" + escapeSql(oldsidno) + "'";
		

		int records = 0;
		try {
			System.out.println(trSql);
			records = dlink.executeUpdate(trSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			trDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		trDM.dispose();
	}

	/**
	 * assign_grade is matched on the old sidno and agdistrict only, with no name check, as in
	 * changeProgram.
	 */
	private void changeGradebook() {
		// change gradebook
		DisplayMessage gbookDM = new DisplayMessage(getVersion(), "Changing Gradebook");
		String gbookSql = "update assign_grade set sidno='"+ escapeSql(newsidno) + "' " +
			  			"where sidno = '" + escapeSql(oldsidno) + "' and agdistrict = '" + escapeSql(district) + "'";

		int records = 0;
		try {
			System.out.println(gbookSql);
			records = dlink.executeUpdate(gbookSql,false);
		}
		catch (Exception e) {
			e.printStackTrace();
			gbookDM.dispose();
			String message = "Error while running query: " + e;
			displayError(message);
			success = false;
		}
		gbookDM.dispose();
	}
	
	/**
	 * Updates six special ed tables, then the stu0001 row, through prepared statements. The four
	 * parameters are, in order, the new sidno, last name, old sidno and first name. Neither group
	 * filters by district. Errors are shown but never clear success.
	 */
	private void changeSped() {
		// change specialed
		DisplayMessage speDM = new DisplayMessage(getVersion(), "Changing Special Ed");

		
		try {	
			String speSql = "update specialed set sesidno= ? where selname = ? and sesidno = ? and sefname = ?";
			String spe1Sql = "update specialedeval set sesidno= ? where selname = ? and sesidno = ? and sefname = ?";
			String spe2Sql = "update specialediep set sesidno= ? where selname = ? and sesidno = ? and sefname = ?";
			String spe3Sql = "update specialedservices set sesidno= ? where selname = ? and sesidno = ? and sefname = ?";
			String spe4Sql = "update specialedifsp set sesidno= ? where selname = ? and sesidno = ? and sefname = ?";
			String spe5Sql = "update specialedhistory set sesidno= ? where selname = ? and sesidno = ? and sefname = ?";
			
			PreparedStatement spstmt = dlink.prepareStatement(speSql, true);
			PreparedStatement spstmt1 = dlink.prepareStatement(spe1Sql, true);
			PreparedStatement spstmt2 = dlink.prepareStatement(spe2Sql, true);
			PreparedStatement spstmt3 = dlink.prepareStatement(spe3Sql, true);
			PreparedStatement spstmt4 = dlink.prepareStatement(spe4Sql, true);
			PreparedStatement spstmt5 = dlink.prepareStatement(spe5Sql, true);
			
	
			spstmt.setString(1, newsidno);
			spstmt.setString(2, lname);
			spstmt.setString(3, oldsidno);
			spstmt.setString(4, fname);
			
			spstmt1.setString(1, newsidno);
			spstmt1.setString(2, lname);
			spstmt1.setString(3, oldsidno);
			spstmt1.setString(4, fname);
			
			spstmt2.setString(1, newsidno);
			spstmt2.setString(2, lname);
			spstmt2.setString(3, oldsidno);
			spstmt2.setString(4, fname);
	
			spstmt3.setString(1, newsidno);
			spstmt3.setString(2, lname);
			spstmt3.setString(3, oldsidno);
			spstmt3.setString(4, fname);
			
			spstmt4.setString(1, newsidno);
			spstmt4.setString(2, lname);
			spstmt4.setString(3, oldsidno);
			spstmt4.setString(4, fname);
			
			spstmt5.setString(1, newsidno);
			spstmt5.setString(2, lname);
			spstmt5.setString(3, oldsidno);
			spstmt5.setString(4, fname);
	
			int records = 0;
			System.out.println(spstmt.toString());
			// The six updates run in order. An exception from any one skips the rest of this
			// block, but the stu0001 update below still runs.
			records = spstmt.executeUpdate();
			records = spstmt1.executeUpdate();
			records = spstmt2.executeUpdate();
			records = spstmt3.executeUpdate();
			records = spstmt4.executeUpdate();
			records = spstmt5.executeUpdate();
		}
		catch (Exception e) {
			e.printStackTrace();
			String message = e+"";
			// The dialog is suppressed only when "Relation 'specialed'" appears after the first
			// character of the exception text. indexOf gives -1 when the text is absent and 0 when
			// it starts the message, and both show the dialog.
			if (message.indexOf("Relation 'specialed'") <= 0) {
				String error = "There was an error while updating special ed.  \n" +
							   "Contact your central office and inform them about the sidno change.\n" +
							   "The error was: \n\n" + e;
				displayError(error);
			}
		}
		
		// This is a separate try, so a special ed failure does not stop the central stu0001
		// update.
		try {
			// change stu0001 at central office
			String stSql = "update stu0001 set stsidno = ? where stlname = ? and stsidno = ? and stfname = ?";
			PreparedStatement stustmt = dlink.prepareStatement(stSql, true);
			
			stustmt.setString(1, newsidno);
			stustmt.setString(2, lname);
			stustmt.setString(3, oldsidno);
			stustmt.setString(4, fname);
			
			System.out.println(stustmt.toString());
			@SuppressWarnings("unused")
			int records = stustmt.executeUpdate();
			
		}
		catch (Exception e) {
			e.printStackTrace();
			String message = "There was an error while updating the student master at the central office.  \n" +
			   "Contact your central office and inform them about the sidno change.\n" +
			   "The error was: \n\n" + e;
			displayError(message);
		}
		
		// Disposed once, after both blocks, whichever of them failed.
		speDM.dispose();
	}

	
	private Connection getCoConnection(String ipadd) {
		Connection tempCon = null;
		try {
			  
			Class.forName("org.postgresql.Driver");

			 String url = "jdbc:postgresql://" + ipadd + "/pams";
			 System.out.println(url);
	         tempCon = DriverManager.getConnection(url, "postgres", "DB_PASSWORD_PLACEHOLDER");
			}
			catch(Exception e) {
				e.printStackTrace();
				displayRedError(e + "");
			}
		
		return tempCon;
	}
	
	// gets the shared connection from PAMSFrame
    private void getConnection() {
    	// dlink is built from the same connection that process() commits and rolls back.
    	con = PAMSFrame.getConnection();
    	dlink = new DataLink(con);
    }
	
	// displays errors in error message box
    private void displayError(String message) {
    	// Blocks until the user closes the box. A null parent centres it on the screen.
    	JOptionPane.showMessageDialog(null, message, "Error", error);
    }

    // doubles single quotes so values can be embedded in SQL string literals
    private static String escapeSql(String value) {
        // Example: O'Neil becomes O''Neil, which the database reads back as O'Neil inside a quoted
        // literal. null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    // displays errors in warning message box that needs manual closure
    private void displayRedError(String message) {
        // The dialog is modal, so setVisible(true) at the end blocks until the OK button disposes
        // it.
        final JDialog warningD = new JDialog(parent, "Error", true);
        warningD.setSize(new Dimension(300,250));
        warningD.setLocation(250,175);
        Container warncon = warningD.getContentPane();
        warncon.setBackground(PamsColors.red);
        // Nine rows: eight labels, of which three are empty spacers, and the OK button in the last
        // row.
        warncon.setLayout(new GridLayout(9,1));
        JLabel errorL1 = new JLabel("There was an error connecting");
        JLabel errorL2 = new JLabel("to the central office.");
        JLabel errorL3 = new JLabel();
        JLabel errorL4 = new JLabel();
        JLabel errorL5 = new JLabel("Please contact your central office and");
        JLabel errorL6 = new JLabel("inform them of the sidno change.");
        JLabel errorL7 = new JLabel();
        JLabel errorL8 = new JLabel("Click OK to continue with your changes.");
        miscButton okB = new miscButton("Ok");
        errorL1.setForeground(Color.black);
        errorL2.setForeground(Color.black);
        errorL3.setForeground(Color.black);
        errorL4.setForeground(Color.black);
        errorL5.setForeground(Color.black);
        errorL6.setForeground(Color.black);
        errorL7.setForeground(Color.black);
        errorL8.setForeground(Color.black);
        warncon.add(errorL1);
        warncon.add(errorL2);
        warncon.add(errorL3);
        warncon.add(errorL4);
        warncon.add(errorL5);
        warncon.add(errorL6);
        warncon.add(errorL7);
        warncon.add(errorL8);
        warncon.add(okB);
        okB.addActionListener(new ActionListener() {
           @Override
           public void actionPerformed(ActionEvent e) {
        	   warningD.dispose();
           }
        });
        warningD.setVisible(true);
    }
	

    

/**
 * Set by getConnection() at the start of process(). Shared with dlink.
 */
private Connection con = null;
private Statement stmt = null;
private ResultSet genRs = null;
private String oldsidno;
private String newsidno;
private String district;
private String school;
private String year;
private String ssnumber;
private String lname;
private String fname;
/**
 * Written by process() and the change methods, and read by callers once the constructor returns.
 */
public boolean success;
/**
 * 0 is the value of JOptionPane.ERROR_MESSAGE, the message type displayError passes.
 */
private int error = 0;
private String datefrom;
private String dateto;

/**
 * Fixed string passed as the first argument of each DisplayMessage in this class.
 */
private String getVersion() {return "06.18.11";}

/**
 * Owner of displayRedError's dialog; may be null.
 */
private JFrame parent = null;

/**
 * Read once by process() to choose between the special ed pass and the second batch.
 */
private boolean connectToSchool = false;


/**
 * Runs every string update and prepares the special ed statements.
 */
private DataLink dlink = null;


} // end ChangeSidno
