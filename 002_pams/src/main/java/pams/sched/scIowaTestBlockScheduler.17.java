package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler implements Runnable, Printable {

	// database connection
	PCLDataLink dlink = null;

	//
	//  Vector of Vectors used to store the vectors already
	//  returned to the scheduler
	//
	Vector didSched = new Vector(1, 1);
	
	boolean noPlace = false;
	
	String savemydistS = "";
	String savemyschS = "";
	String savemyyrS = "";
	
	String AutoYear = "";
	String AutoSchool = "";
	String AutoDistrict = "";
	
	boolean alreadycheckedBool = false;
	
	ResultSet chkresoRS = null;
	
	ResultSet CentralQuery = null;
	ResultSet mblocksRS1 = null;
	
	int groupCount = 12;
	int curgroup = 0;
	
	Vector afprocV = new Vector(1, 1);
	Vector amprocV = new Vector(1, 1);
	Vector bfprocV = new Vector(1, 1);
	Vector bmprocV = new Vector(1, 1);
	Vector hfprocV = new Vector(1, 1);
	Vector hmprocV = new Vector(1, 1);
	Vector nfprocV = new Vector(1, 1);
	Vector nmprocV = new Vector(1, 1);
	Vector wfprocV = new Vector(1, 1);
	Vector wmprocV = new Vector(1, 1);
	Vector ofprocV = new Vector(1, 1);
	Vector omprocV = new Vector(1, 1);

	JDialog schedStatsDial = null;
	
	String Permit = "N/A";

	/**
	 * This looks up the course code for a local course and grade, limited to the current
	 * AutoDistrict and AutoSchool or to rows with no district or school. It returns "" for blank
	 * input, for no match, or on any error.
	 */
	private String getCocorcode(String sccor, String grade) {

		String cocorcode = "";

		try {

			if (sccor==null)
				sccor = "";				
			sccor = sccor.trim();
			
			if (sccor.equals(""))
				return "";
			
			if (grade==null)
				grade = "";				
			grade = grade.trim();

			if (grade.equals(""))
				return "";
			
			ResultSet rs = null;

			PreparedStatement ps2 = null;

			String sqlS = "SELECT cocorcode FROM courses WHERE cocorlocal = ? "
				  + "and cogdfrom=? and "
				  + "(codistrict = ? or codistrict is null or codistrict='') "
				  + "and (coschool='700' or coschool=? or coschool is null or coschool='') ";
						  

			try {
				
				 ps2 = dlink.prepareStatement(sqlS, false);
				 ps2.setString(1, sccor);
				 // A non-numeric grade throws NumberFormatException here. The generic catch below
				 // handles it, and the method returns "".
				 ps2.setInt(2, Integer.parseInt(grade));

				 ps2.setString(3, AutoDistrict);
				 
				 ps2.setString(4, AutoSchool);					
				 
				rs = ps2.executeQuery();
				
				// Only the first matching row is used. When several courses match, which one is
				// returned depends on the database's row order.
				if (rs!=null && rs.first()) {					
					
					cocorcode = rs.getString("cocorcode");
					
					if (cocorcode==null)
						cocorcode = "";
					cocorcode = cocorcode.trim();					
					
				}
				
				rs.close();				
			}

			catch (SQLException e) {
				
				System.out.println("in method 'getCocorcode', SQL error: " + e.getMessage());
			}
			
			 catch (NullPointerException e) {
				
				System.out.println("in method 'getCocorcode', NullPointer/Or no results error: " + e.getMessage());
			 }
			
			catch (Exception ecd) {
				ecd.printStackTrace();
				System.out.println("in method 'getCocorcode', exception ecd is:  " + ecd.getMessage());				
			}

			// ps2 is closed separately because the catches above do not close it. If
			// prepareStatement failed, ps2 is null and the resulting exception is ignored here.
			try {
				ps2.close();
				ps2 = null;
			}

			catch (Exception closeps2) {
			}
		}
		catch (Exception getcocode) {

			System.out.println("in method 'getCocorcode', exception getcocode is:  "
					+ getcocode);
		}

		return cocorcode;
	}

	/**
	 * This returns the two-character grade for a section from the resource table. Any missing
	 * argument, query failure or unmatched section gives "00", so scheduling can carry on; most of
	 * these cases also show a dialog.
	 */
	private String getresograde(String mysecS, String myschS, String mydistS,
			String myyrS) {

		try {
			
			if (mysecS==null)
				mysecS="";
			mysecS = mysecS.trim();
			
			if (mysecS.equals("")) {
				System.out.println("returning from getresograde, mysecS was empty, returning '00'");
				return "00";			
			}
			
			if (myschS==null)
				myschS="";
			myschS = myschS.trim();
			
			if (myschS.equals("")) {
				System.out.println("returning from getresograde, myschS was empty, returning '00'");
				return "00";			
			}
			
			if (mydistS==null)
				mydistS="";
			mydistS = mydistS.trim();
			
			if (mydistS.equals("")) {
				System.out.println("returning from getresograde, mydistS was empty, returning '00'");
				return "00";			
			}
			
			if (myyrS==null)
				myyrS="";
			myyrS = myyrS.trim();
			
			if (myyrS.equals("")) {
				System.out.println("returning from getresograde, myyrS was empty, returning '00'");
				return "00";			
			}
			
			// check to see if the resource table is still in memory
			// if so, search it for a matching section to find the grade
			// otherwise, re-fetch the resource table and search that
			// if at any point a resource section can't be found, default to
			// grade='00' and continue to allow the master to run
		
			// note that currently there is the assumption that fetching
			// any one record from the resource table (first record is fetched below)
			// will signal that the resource table contents are still cached in memory
			// and therefore the table does not need to be re-fetched.
			if ((chkresoRS==null || (!chkresoRS.first())) && (!alreadycheckedBool)) {

				alreadycheckedBool = true;				

				PreparedStatement ps = null;
				
				chkresoRS = null;
				
				String getmyresoS = "select resection, regrade from resource where "
						+ "redistrict = ? and reyear = ? "
						+ "and reschool = ? ";

				try {
					
					System.out.println("in 'getresograde', query to select resource records getmyresoS is: " + getmyresoS);
					
					ps = dlink.prepareStatement(
									getmyresoS, false);
					ps.setString(1, mydistS);
					ps.setString(2, myyrS);
					ps.setString(3, myschS);

					chkresoRS = ps.executeQuery();

					// These fields record which district, school and year the cached rows belong
					// to. Later calls with different values still search this same cached set, and
					// a mismatch is reported using these saved values.
					savemydistS = mydistS;
					savemyschS = myschS;
					savemyyrS = myyrS;
				}

				catch (Exception getmyresoEx) {
					System.out
							.println("in method 'getresograde', exception getmyresoEx is: "
									+ getmyresoEx);
					
					System.out.println("query getmyresoS was: " + getmyresoS);
					
					new showDialog(schedStatsDial.getContentPane(),
							"Problem getting master schedule records for:\n\n" +
							"District: " + mydistS +
							"\nSchool: " + myschS +
							"\nYear: " + myyrS + ".\n\n" +
							"Defaulting to grade '00' for master\nschedule grade.\n\n" +
							"ERROR:\n\n" + getmyresoEx.getMessage(),
							true);
					try {
						ps.close();
						ps = null;
					}
					catch (Exception closepsex) {
						
					}					
					return "00";
				}
			}

			// check to see if something is still returned
			// and give a warning if it isn't
			if (chkresoRS==null) {
				
				System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");
				
				new showDialog(schedStatsDial.getContentPane(),
						"NULL - Problem getting master schedule records for:\n\n" +
						"District: " + mydistS +
						"\nSchool: " + myschS +
						"\nYear: " + myyrS + ".\n\n" +
						"Defaulting to grade '00' for master\nschedule grade.",
						true);
			}
			
			try {
				
				if (!chkresoRS.first()) {
					
					System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");
					
					new showDialog(schedStatsDial.getContentPane(),
							"NULL - Problem getting master schedule records for:\n\n" +
							"District: " + mydistS +
							"\nSchool: " + myschS +
							"\nYear: " + myyrS + ".\n\n" +
							"Defaulting to grade '00' for master\nschedule grade.",
							true);
					return "00";
				}
				
			}
			catch (Exception chkmyresofirst2ex) {
				
				System.out
						.println("in 'getresograde', exception chkmyresofirst2ex is:  "
								+ chkmyresofirst2ex);
				
				System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");
				
				new showDialog(schedStatsDial.getContentPane(),
						"NULL - Problem getting master schedule records for:\n\n" +
						"District: " + mydistS +
						"\nSchool: " + myschS +
						"\nYear: " + myyrS + ".\n\n" +
						"Defaulting to grade '00' for master\nschedule grade.\n\n" +
						"ERROR:\n\n" + chkmyresofirst2ex.getMessage(),
						true);
				return "00";
			}

			// search through the resource table for the passed section number
			try {

				// This is a linear scan from the first row. The cursor was positioned by first()
				// just above, so the do-while checks row one before calling next().
				do {
					String tmpsecS = chkresoRS.getString("resection");
					
					if (tmpsecS==null)
						tmpsecS = "";
					tmpsecS = tmpsecS.trim();
			
					if (tmpsecS.equals(mysecS)) {

						String tmpgdS = chkresoRS.getString("regrade");
						
						if (tmpgdS==null)
							tmpgdS = "";
						tmpgdS = tmpgdS.trim();						
												
						// Short grades are left-padded to two characters, for example "9" becomes
						// "09" and "" becomes "00". Longer values are returned unchanged.
						if (tmpgdS.length() < 2) {

							do {
								tmpgdS = "0" + tmpgdS;
							}

							while (tmpgdS.length() < 2);
						}

						return tmpgdS;
					}
					
				}

				while (chkresoRS.next());

				String myerrS = "Unable to find matching section number in\n"
						+ "master schedule to fetch the grade.\n\n"
						+ "Section searched was:  " + mysecS + "\n" + "District:  "
						+ savemydistS + "\n" + "School:  " + savemyschS + "\n"
						+ "Year:  " + savemyyrS
						+ "\n\nUsing grade '00', verify this exists\nin your master schedule";

				new showDialog(schedStatsDial.getContentPane(), myerrS,
						true);

				return "00";
			}

			catch (Exception searchresogdex) {
				System.out
						.println("in 'getresograde', exception searchresogdex is:  "
								+ searchresogdex);
				
				System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");

				new showDialog(schedStatsDial.getContentPane(),
						"FETCH - Problem getting master schedule records for:\n\n" +
						"District: " + mydistS + 
						"\nSchool: " + myschS +
						"\nYear: " + myyrS + ".\n\n" +
						"Defaulting to grade '00' for master\nschedule grade.\n\n" +
						"ERROR:\n\n" + searchresogdex.getMessage(),
						true);
				return "00";
			}
		}

		catch (Exception getresogradeex) {
			
			System.out.println("in 'getresograde', exception getresogradeex is:  "
					+ getresogradeex);
			
			System.out.println("returning grade '00' from method 'getresograde'");
			
			return "00";
		}				
	}

	/**
	 * This returns the staff number for a section within AutoDistrict, AutoSchool and AutoYear, or
	 * "" when nothing is found.
	 */
	private String getStaffnum(String resection) {
		String restaffnum = "";
		try{
			ResultSet rs=null;
			String sql="select restaffnum from resource where  redistrict=?" +
						" and reschool=?" +	
						" and reyear = ? and resection=?";
	
					try{
						PreparedStatement ps = dlink.prepareStatement(sql, false);
						ps.setString(1, AutoDistrict);
						ps.setString(2, AutoSchool);
						ps.setString(3, AutoYear);
						ps.setString(4, resection);

						rs = ps.executeQuery();

						// The result of first() is not checked. With no matching row, getString
						// throws, the exception is caught below, and the method returns "".
						rs.first();
						
						restaffnum = rs.getString("restaffnum");
						
						if (restaffnum==null)
							restaffnum = "";
						restaffnum = restaffnum.trim();						
					
						rs.close();
						
					}
					catch(SQLException e){System.out.println("in method 'getStaffnum', SQL.9 error: " + sql + e.getMessage());}
					catch(NullPointerException e){System.out.println("in method 'getStaffnum', NullPointer.9 error: " + sql +  e.getMessage());}		
			}
		catch(Exception getstaffid) {System.out.println("in method 'getStaffnum', exception getstaffid is:  " + getstaffid);}		
		return restaffnum;
	}
	
	private void ExecuteSched(String Exe, String courseS) {
		
		String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
		String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
		
		// Only the "RW" permission runs the update. Any other value, including the default "N/A",
		// shows a dialog and changes nothing.
		if (!Permit.equals("RW")) {
			
			new showDialog(schedStatsDial.getContentPane(), ACCESS_DENIED_STRING,true);			
			return;			
		}
		
		System.out.println("in method 'ExecuteSched', Exe string is:  " + Exe);

		int rowCount = 0;
		
		try{

			rowCount = dlink.executeUpdate(Exe, false);			
			
		} catch (Exception stmtEx2){
			System.out.println("Exception for schedprd insert in method 'ExecuteSched' is:  " + stmtEx2);
			rowCount = 0;
		}
		
		// A failed statement and one that changed zero rows are treated the same way. Both set
		// noPlace, which is never cleared in this class.
		if (rowCount == 0){
			
			noPlace = true;
			System.out.println("Problem Encountered: Course Not Scheduled\n" + Exe);
		}
	} 

	private void Query(String Query) {
		
		// Only one central result set is kept open at a time, so the previous one is closed before
		// it is replaced.
		if (CentralQuery!=null) {
			try {
				CentralQuery.close();
				CentralQuery=null;
			}
			catch (Exception closecentqueryex) {
				
			}			
		}

		try {
			
			CentralQuery = dlink.executeQuery(Query, false);

		} catch (SQLException e) {
			String message, title;
			SQLException ex = e;
			message = "Error in Query() " + ex;
			title = "Error";
			JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
			// This walks the chain of SQL exceptions, but each message is built and then thrown
			// away. Only the dialog and the stack trace above report the error.
			while (ex != null) {
				String message3 = "SQL Exception in 'Query()': " + ex.getMessage();
				ex = ex.getNextException();
			}
		}
	}
	
	/**
	 * This works like Query for mblocksRS1, but errors are only printed. If the query fails,
	 * mblocksRS1 is left null.
	 */
	private void schedulingQuery(String Query) {

		try {
			if (mblocksRS1!=null) {
				
				mblocksRS1.close();
				mblocksRS1 = null;
			}

		} catch (Exception nullschedrs) {

			System.out
					.println("exception nullschedrs in method 'schedulingQuery' is:  "
							+ nullschedrs);
		}

		try {
			mblocksRS1 = dlink.executeQuery(Query, false);
		} catch (SQLException ex) {
			System.out.println("in method 'schedulingQuery', exception ex is:  " + ex);
		}
	}

	// takes the next waiting vector from the current group, moving on
	// through the groups until one has an entry
	private Vector getCurCapVector(int blockindex) {

		boolean pass = false;

		Vector tempV = new Vector(1, 1);
		
		int initialGroup = curgroup;
		
		// This loop ends only when some group list has an entry. If all twelve lists are empty it
		// never returns, and initialGroup is not checked to stop it.
		while (!pass) {

			// The switch only covers 0 through 11, but curgroup wraps back to 0 only once it
			// reaches groupCount (12), so the value 12 takes one loop pass that matches nothing
			// before the reset.
			switch (curgroup) {
			case 0:
				if (afprocV.size() > 0) {
					pass = true;
					// The element is taken from the front of the list, so each group gives out its
					// entries in the order they were added. Each one is also recorded in didSched.
					tempV = (Vector) afprocV.elementAt(0);
					afprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 1:
				if (amprocV.size() > 0) {
					pass = true;
					tempV = (Vector) amprocV.elementAt(0);
					amprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 2:
				if (bfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) bfprocV.elementAt(0);
					bfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 3:
				if (bmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) bmprocV.elementAt(0);
					bmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 4:
				if (hfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) hfprocV.elementAt(0);
					hfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 5:
				if (hmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) hmprocV.elementAt(0);
					hmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 6:
				if (nfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) nfprocV.elementAt(0);
					nfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 7:
				if (nmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) nmprocV.elementAt(0);
					nmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 8:
				if (wfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) wfprocV.elementAt(0);
					wfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 9:
				if (wmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) wmprocV.elementAt(0);
					wmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 10:
				if (ofprocV.size() > 0) {
					pass = true;
					tempV = (Vector) ofprocV.elementAt(0);
					ofprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 11:
				if (omprocV.size() > 0) {
					pass = true;
					tempV = (Vector) omprocV.elementAt(0);
					omprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;

			default:

			}

			if (pass)
				break;
			
			// The index moves forward only while the current group is empty. It stays on a group
			// until that group runs out, so later calls keep drawing from the same group first.
			if (curgroup == groupCount) {
				curgroup = 0;
			} else {
				curgroup++;
			}
		}

		return tempV;
	}

}
