/*
 * Runs on its own thread to write one XML student daily file per school from the studaily table,
 * for schools whose codes fall between the from and thru values on mainPanel. Rows come ordered by
 * school, and each student's details are taken from the stu<year> table wherever a studaily column
 * is null. A change of school closes the current file and opens the next, after bumping the
 * version numbers and the tracking sequence and writing them back to mainPanel. Progress, record
 * counts, errors and the finish time go to mainPanel's text fields as rows are processed.
 */
package pams.msis;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
* DSD creation process from MSIS
*/
class ConnectionDSD extends Thread
{
	/**
	 * Constructor for the ConnectionDSD object
	 */
	public ConnectionDSD(mainPanel panel)
	{
		mp = panel;
	}

	/**
	 * ConnectionDSD Queries the necessary data from the proper tables and formats the data.  
	 */
	public void run()
	{
		if (sch_year != null)
			sch_year = sch_year.trim();
		// The year is joined to the table name, so the check lets through only letters, digits and
		// underscores; a blank year leaves plain stu, which still passes.
		stufile = stufile + sch_year;
		if (!stufile.matches("\\w+"))
		{
			System.out.println("Invalid school year: "+sch_year);
			return;
		}
		Date cdate = new Date();
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
		SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat esdf = new SimpleDateFormat("MMddyyyy");
		// HH gives a 24-hour time for the DTG element, while the MMddyyyy form is used only in the
		// file name.
		SimpleDateFormat tsdt = new SimpleDateFormat("HH:mm:ss");
		String traDate = new String(tsdf.format(cdate));
		String envDate = new String(esdf.format(cdate));
		String traTime = new String(tsdt.format(cdate));
		// Panel values are read once, before any row is processed; the versions and sequence are
		// then advanced locally and written back to the panel.
		String dist = new String(mainPanel.distT.getText());  
		String dsd_ver = new String(mainPanel.dsd_verT.getText());
		String isl_ver = new String(mainPanel.isl_verT.getText());
		String env_ver = new String(mainPanel.env_verT.getText());
		String tr_seq = new String(mainPanel.tr_seqT.getText());
		String pd = new String(mainPanel.pdT.getText());
		String fullDate = new String(df.format(cdate));
        // Create the statement on the database connection
        try
        {
     	    stmt = SisMS.getConnection().createStatement();
        }
        catch (SQLException e)
        {
            System.out.println("Error creating statement.");
        }
        // Run the query for the transaction data
        try
        {            
			dsdrs = stmt.executeQuery(dsdstrSQL); 
		}
		catch (SQLException e)
		{
			System.out.println("SQL Exception: "+e);
		}
		// Process the data
        try
        {
			String school = new String("");
			String dobf = new String("");
			String dobp = new String("");
			String uid = new String("");
			String msuid = new String("");
			String fname = new String("");
			String mname = new String("");
			String lname = new String("");
			String ssn = new String("");
			String streetno = new String("");
			String streetname = new String("");
			String zip = new String("");
			String city = new String("");
			String city1 = new String("");
			String ped = new String("");
			String fte = new String("");
			String parish = new String("");
			String kind = new String("");
			String sadd = new String("");
			String admdate = new String("");
			String schdate = new String("");
			String rstatus = new String("");
			String specCode = new String("");
			Date dob = new Date();
	        String beg_school = new String(mainPanel.sch_fromT.getText());
	        String end_school = new String(mainPanel.sch_thruT.getText());
			beg_school = beg_school.trim();
			end_school = end_school.trim();
			String sch_check = new String("");
			// Version fields must hold numbers: text such as 1.a makes new Float throw
			// NumberFormatException, which is not an SQLException, so it ends the thread uncaught.
			Float temp_env_ver = new Float(env_ver);
			float env_verf = temp_env_ver.floatValue();
			Float temp_dsd_ver = new Float(dsd_ver);
			float dsd_verf = temp_dsd_ver.floatValue();
			int recsi = 0;
			// An empty schoolSave means no file is open yet, so the first in-range school opens
			// one without writing closing tags first.
			schoolSave = "";
			while (dsdrs.next()) 
			{				
				sch_check = dsdrs.getString("sdschool");
				try
				{
					stmt = SisMS.getConnection().createStatement();
				}
				catch (SQLException e)
				{
					System.out.println("Error creating statement");
				}
				sch_check = sch_check.trim();
				// Plain string comparison, so the range is lexicographic: with from 100 and thru
				// 300, school 2 passes because it sorts between them, while 0500 does not.
				int fst = sch_check.compareTo(beg_school);		
				int sec = sch_check.compareTo(end_school);		
				if (fst >= 0) 
				{
					if (sec <= 0)
					{
						try
						{
							schoolString = dsdrs.getString("sdschool");
							uid = dsdrs.getString("sdsidno");
							if (uid != null) 
							{
								uid = uid.trim();
							}
							stustrSQL = "SELECT * from "+stufile+" where stschool = ? "+
									    "and stsidno = ? and stold = 'N' order by stsidno";
							// Fetches the student's current row (stold = 'N') as the fallback for
							// null studaily columns; if none exists, a fallback read throws
							// SQLException, which the inner catch does not take, so the whole run
							// ends in the outer handler.
							PreparedStatement stups = SisMS.getConnection().prepareStatement(stustrSQL);
							stups.setString(1, schoolString);
							stups.setString(2, uid);
							sturs = stups.executeQuery();
							sturs.first();
							fname = dsdrs.getString("sdfname");
							if (fname == null)
							{	
								fname = sturs.getString("stfname");
							}
							if (fname != null)
							{	
								fname = fname.trim();
							}							
							mname = dsdrs.getString("sdmname");
							if (mname == null)
							{	
								mname = sturs.getString("stmidname");
							}
							if (mname != null)
							{	
								mname = mname.trim();
							}
							// A middle name missing from both tables becomes NONE, which later
							// suppresses the MNAME element.
							if (mname == null)
							{	
								mname = "NONE";
							}
							lname = dsdrs.getString("sdlname");
							if (lname == null)
							{	
								lname = sturs.getString("stlname");
							}							
							if (lname != null)
							{	
								lname = lname.trim();
							}
							full_name = lname + ", " + fname;
							mainPanel dailyPanel = this.mp;
							dailyPanel.sdailyT.setText(full_name);
							// Once set, the closing tags are written after the loop; if no row
							// falls in range, no file is created at all.
							tagged = true;
							recsi = recsi + 1;
							mainPanel recsPanel = this.mp;
							recsPanel.dsdrecsT.setText(Integer.toString(recsi));
							// Relies on the sdschool ordering of the query: each school's rows are
							// contiguous, so each school's students land in one file.
							if (!schoolString.equals(schoolSave))
							{
								if (!schoolSave.equals(""))
								{
									outfile.println("  </TR_DAILY>");
 	 								outfile.println("</SAP_TRANS>");
									outfile.close();
								}
								schoolSave = dsdrs.getString("sdschool");
								school = schoolSave.trim();
								dist = dist.trim();
								// Each new school advances both versions by one, so 1.0 becomes
								// 2.0, and the text written back keeps that Float form.
								env_verf = env_verf + 1;
								env_ver = Float.toString(env_verf);
								dsd_verf = dsd_verf + 1;
								dsd_ver = Float.toString(dsd_verf);
								// tr_seq must parse as an integer; 40 becomes 41, has length 2 and
								// is padded to 00041, while values of five or more digits are left
								// unpadded.
								int tr_seqi = Integer.parseInt(tr_seq);
								tr_seqi = tr_seqi + 1;
								tr_seq = Integer.toString(tr_seqi);
								tr_seq = tr_seq.trim();
								int seqLength = tr_seq.length();
								if (seqLength == 1)
									{
									tr_seq = "0000"+tr_seq;
									}
								if (seqLength == 2)
									{
									tr_seq = "000"+tr_seq;
									}
								if (seqLength == 3)
									{
									tr_seq = "00"+tr_seq;
									}
								if (seqLength == 4)
									{
									tr_seq = "0"+tr_seq;
									}
								mainPanel envPanel = this.mp;
								envPanel.env_verT.setText(env_ver);
								mainPanel dsdPanel = this.mp;
								dsdPanel.dsd_verT.setText(dsd_ver);
								mainPanel seqPanel = this.mp;
								seqPanel.tr_seqT.setText(tr_seq);
								String directory = "C:\\msis\\out\\";
								// FileWriter is opened without append, so rerunning on the same
								// day for the same district and school replaces the earlier file.
								fileName = directory+"S_"+dist.trim()+"_"+school+"_"+envDate.trim()+"_DSD.xml";
								// Auto-flush is on, so each println reaches the file right away.
								outfile = new PrintWriter(new FileWriter(fileName),true);
								outfile.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>");
								outfile.println("<!DOCTYPE SAP_TRANS SYSTEM \"TR_DAILY.DTD\">");
								outfile.println("<SAP_TRANS>");
								outfile.println("  <VERSION>"+env_verf+"</VERSION>");
								outfile.println("  <DTG>"+traDate+" "+traTime+" CST</DTG>");
								outfile.println("  <DISTRICT>"+dist+"</DISTRICT>");
								outfile.println("  <SCHOOL>"+school+"</SCHOOL>");
								outfile.println("  <PERIOD>"+pd+"</PERIOD>");
								outfile.println("  <TR_DAILY>");
								outfile.println("    <T_VERSION>"+dsd_verf+"</T_VERSION>");
								outfile.println("    <TRACK_ID>"+dist+"-"+school+"-"+traDate+"-"+tr_seq+"</TRACK_ID>");
							}
							//
							// Write out the demographic data
							//
							msuid = dsdrs.getString("sdstateid");
							if (msuid == null)
							{
								msuid = sturs.getString("ststateid");
							}
							if (msuid != null)
							{
								msuid = msuid.trim();
							}							
							// SSN
							ssn = dsdrs.getString("sdssn");
							if (ssn == null)
							{	
								ssn = sturs.getString("stssn");
							}
							if (ssn != null)
							{	
								ssn = ssn.trim();
							}
							if (ssn == null)
							{	
								ssn = "NONE";
							}
							// An SSN starting with 9 is treated like a missing one, so no SSN
							// element is written for it.
							if (ssn.startsWith("9"))
							{	
								ssn = "NONE";
							}
							// Date of Birth
							dob = dsdrs.getDate("sddob");
							if (dob == null)
							{	
								dob = sturs.getDate("stbirthdate");
							}
							// Reset for each student so a missing birth date gives an empty DOB
							// element instead of the previous student's date.
							dobf = "";
							if (dob != null)
							{
								dobf = tsdf.format(dob);
							}
							// Special Education Code Y or N
							specCode = dsdrs.getString("sdspeced");
							// Any non-null sdspeced, whatever its value, becomes Y; only null
							// gives N.
							if (specCode != null)
							{
								specCode = "Y";
							}	
							if (specCode == null)
							{
								specCode = "N";
							}
							// Output the student level section
							outfile.println("       <STUDENT>");
							outfile.println("          <MSISID>"+msuid+"</MSISID>");
							outfile.println("          <FNAME>"+fname+"</FNAME>");
							// Compares against the NONE literal assigned above, so the element is
							// left out when that marker was set.
							if (mname != "NONE")
							{
								outfile.println("          <MNAME>"+mname+"</MNAME>");
							}
							outfile.println("          <LNAME>"+lname+"</LNAME>");
							if (ssn != "NONE")
							{	
								outfile.println("          <SSN>"+ssn+"</SSN>");
							}
							outfile.println("          <DOB>"+dobf+"</DOB>");
							outfile.println("          <SPECED>"+specCode+"</SPECED>");
							outfile.println("       </STUDENT>");
 						}
						catch(IOException e)
						{ 
							// Failing to open a file stops the thread at once; the previous
							// school's file was already closed just before the open was tried.
							System.err.println("Exception '" + e + "' has occurred");
							this.mp.sdailyT.setText("Error opening output file: " + e.getMessage());
							return;
						}
					}
				}
			}	
			try
			{						
				// Writes the closing tags only for the last open file, since earlier files were
				// closed when the school changed.
				if (tagged)
				{				
					outfile.println("  </TR_DAILY>");
					outfile.println("</SAP_TRANS>");
					outfile.close();	
					mainPanel dailyPanel = this.mp;
					dailyPanel.sdailyT.setText("Finished Building Student Daily File");
					mainPanel sentPanel = this.mp;
					sentPanel.dsd_sentT.setText(fullDate);
				}
			}
			catch(Exception e)
			{
			}
		}		
		catch (SQLException e)
        {
			System.out.println("SQL Exception: "+e);
			// The file open at the time is closed as it stands, without its closing tags.
			if (outfile != null)
			{
				outfile.close();
			}
			mainPanel errPanel = this.mp;
			errPanel.sdailyT.setText("Error building Student Daily File: "+e.getMessage());
        }        
	}

	private mainPanel mp = null;
	/**
	 * The sdschool ordering is what the one-file-per-school switching in run depends on.
	 */
	String dsdstrSQL = "SELECT * from studaily order by sdschool, sdsidno";
	String stustrSQL = new String("");
	Statement stmt;
	ResultSet dsdrs, sturs;
	/**
	 * Read when the object is constructed, not when run starts, so a later edit to the year field
	 * does not reach this thread.
	 */
	String sch_year = new String(mainPanel.sch_yearT.getText());    
 	String schoolString = "";
	String schoolSave = "";
	String school = "";
	String dist = "";
	String fileName = "";
	/**
	 * run declares locals with these names, so the values it advances and writes back live in
	 * those locals.
	 */
	String env_ver = "";
	String dsd_ver = "";
	String tr_seq = "";
	String stufile = new String("stu");
	String full_name = new String("");
	boolean tagged = false;
	float env_verf, dsd_verf, tr_seqf;
	private PrintWriter outfile;
}
