package pams.atnd;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class atDailyTimeAbsRpt implements FocusListener {

    private static ResultSet rs;
    private static JDialog absSetupDialog;
    private static String userDateStart;
    private static String userDateEnd;
    private static Cursor defCur =
	    new java.awt.Cursor( java.awt.Cursor.DEFAULT_CURSOR );
    private static String todaysDate;
    private static String totalAbsentQuery;
    private static String userYear = "";
    private boolean hasKP = false;
    private static String userSchool;
    private static String userDistrict;
    private int homeboundAmount = 0;
    private int tripAmount = 0;
    private JCheckBox chkLeaveYes;
    private DataLink dlink;
    
    public void getHomeboundAmount() {
  
	// See if this is todays attendance, a past or future attendance
	if ( userDateStart.trim().equals( userDateEnd.trim())) {
	    if( hasKP && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";	
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		}

	    }
	    else if ( hasKP == false && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";	
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		}

	    }
	    else {
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			+ "stu0001.stsidno, attendance.atcoe, attendance.atcocd, "
			+ "atlname, atfname, stedate, stldate, stsidno, styear "
			+ "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
			+ "stschool = '" + userSchool + "' AND "
			+ "styear = '" + userYear + "' AND "
			+ "stu0001.stold != 'Y' AND stdistrict = atdistrict "
			+ "AND stu0001.stsidno = attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
			    + "stschool = '" + userSchool + "' AND "
			    + "stu0001.stold != 'Y' AND stdistrict = atdistrict "
			    + "AND stu0001.stsidno = attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		}

	    }
		
	    try {
		// set up result set
		ResultSet rs = dlink.executeQuery( totalAbsentQuery, false );
		if ( !rs.first() ) {
		    System.out.println("in getHomeboundAmount and rs.first() == false");
		} else {
    
		    if ( rs == null ) {
			absSetupDialog.setCursor( defCur );
			String message =
				"Could not access \"Attendance Table\".";
			JOptionPane.showMessageDialog( null,
				message, "Error",
				JOptionPane.ERROR_MESSAGE );
			return;
		    }

		    if ( rs.first() )
		    {
			rs.first();
			rs.last();
			homeboundAmount = rs.getRow();
			rs.first();
			while ( rs.next() ) {}
		    } else {
			homeboundAmount = 0;
		    }
		}

		rs.close();
	    } catch ( SQLException e ) {
		for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
		    String message =
			    "SQL Exception: " + ex.getMessage();
		    System.out.println( message );
		    JOptionPane.showMessageDialog( null, message,
			    "Error", JOptionPane.ERROR_MESSAGE );
		}
	    }
	}
    }

    public void getTripAmount() {
	
	if ( userDateStart.trim().equals( userDateEnd.trim())) {
	    if( hasKP && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) && ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";
		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND (atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or  attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		}

	    }
	    else if ( hasKP == false && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND (  atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		}

	    }
	    else {
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
				+ " stu0001.stsidno, attendance.atcoe, attendance.atcocd, "
				+ "atlname, atfname, stedate, stldate, stsidno, styear "
				+ "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
				+ "stschool = '" + userSchool + "' AND "
				+ " styear = '" + userYear + "' AND "
				+ "stu0001.stold != 'Y' AND stdistrict = atdistrict "
				+ "AND stu0001.stsidno = attendance.atsidno AND ";


		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }
		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or  attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
			    + "stschool = '" + userSchool + "' AND "
			    + "stu0001.stold != 'Y' AND stdistrict = atdistrict "
			    + "AND stu0001.stsidno = attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		}

	    }
		
	    try {
		// set up result set
		ResultSet rs = dlink.executeQuery( totalAbsentQuery, false );
		if ( !rs.first() ) {
		    System.out.println("in getTripAmount and rs.first() == false");
		} else {
    
		    if ( rs == null ) {
			absSetupDialog.setCursor( defCur );
			String message =
				"Could not access \"Attendance Table\".";
			JOptionPane.showMessageDialog( null,
				message, "Error",
				JOptionPane.ERROR_MESSAGE );
			return;
		    }

		    if ( rs.first() )
		    {
			rs.first();
			rs.last();
			tripAmount = rs.getRow();
			System.out.println( "trip = " + rs.getRow());
			rs.first();
			do {
			    System.out.println( "trip = " + rs.getString("atrecdate") + " " + rs.getString("atcoe"));
			} while(rs.next());
		    } else {
			tripAmount = 0;
		    }
		}

		rs.close();
	    } catch ( SQLException e ) {
		for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
		    String message =
			    "SQL Exception: " + ex.getMessage();
		    System.out.println( message );
		    JOptionPane.showMessageDialog( null, message,
			    "Error", JOptionPane.ERROR_MESSAGE );
		}
	    }
	}	
    }


    public String getFileText (String FileName) {

	// function to read text from file
	FileName = "commtxt/" + FileName + ".dat";
	String formattedText = "";
	try {
	    FileInputStream inFile = new FileInputStream(FileName);
	    int inBytes = inFile.available();
	    byte[] inBuf = new byte[inBytes];
	    inFile.read(inBuf, 0, inBytes);
	    formattedText = new String(inBuf);
	}
	catch (Exception ioe) {
	    JOptionPane.showMessageDialog(null,"IO Exception: "+ioe,"Error",JOptionPane.ERROR_MESSAGE);
	}
	return formattedText;
    }

    private void setFileText (String FileName,String input) {

	// function to write text to file
	try {
	    PrintWriter printwrite=new PrintWriter (new FileWriter ("txt/"+FileName+".dat"));
	    printwrite.print(input);
	    printwrite.close();
	}
	catch (IOException ioe) {
	    JOptionPane.showMessageDialog(null,"IO Exception: "+ioe,"Error",JOptionPane.ERROR_MESSAGE);
	}
    }

    public String getFileText2(String FileName) {

	// function to read text from file
	FileName = "txt/" + FileName + ".txt";
	String formattedText = "";
	try {
	    FileInputStream inFile = new FileInputStream(FileName);
	    int inBytes = inFile.available();
	    byte[] inBuf = new byte[inBytes];
	    inFile.read(inBuf, 0, inBytes);
	    formattedText = new String(inBuf);
	}
	catch (Exception ioe) {
	    JOptionPane.showMessageDialog(null,"IO Exception: "+ioe,"Error",JOptionPane.ERROR_MESSAGE);
	}
	return formattedText;
    }

}
