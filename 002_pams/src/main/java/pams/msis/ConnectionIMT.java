/*
 * Runs on its own thread to copy state IDs into the stu<year> table. For every student whose
 * school falls in mainPanel's from-thru range, it looks up the student number in msidno and writes
 * the matching immsidno into ststateid. Students are read in school then last-name order. The
 * current name and the update count are shown on mainPanel, and start and finish times bracket the
 * run.
 */
package pams.msis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class ConnectionIMT extends Thread
{
	public ConnectionIMT(mainPanel panel)
	{
		mp = panel;
	}

	public void run()
	{
        if (sch_year != null)
        	sch_year = sch_year.trim();
        stufile = stufile + sch_year;
        // The year becomes part of the table name in both the select and the later update, so only
        // letters, digits and underscores are accepted.
        if (!stufile.matches("\\w+"))
        {
        	System.out.println("Invalid school year: "+sch_year);
        	return;
        }
 		imtstrSQL1 = "SELECT stsidno, ststateid, stschool, stlname from "+stufile+" order by stschool, stlname";
		mainPanel imtPanel = this.mp;
		imtPanel.imtlabelT.setText("Loading Students");			
		Date cdate = new Date();
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
		// hh gives a 12-hour clock, and the pattern has no AM/PM marker.
		SimpleDateFormat tsdt = new SimpleDateFormat("hh:mm:ss");
		Date start_time = new Date();
		Date end_time = new Date();
		String traDate = new String(df.format(cdate));
        String beg_school = new String(mainPanel.sch_fromT.getText());
        String end_school = new String(mainPanel.sch_thruT.getText());
		beg_school = beg_school.trim();
		end_school = end_school.trim();

        try
        {
     	    stmt = SisMS.getConnection().createStatement();
        }
        catch (SQLException e)
        {
            System.out.println("Error creating statement.");
        }
		try
		{
			sturs = stmt.executeQuery(imtstrSQL1);
		}
		catch (SQLException e)
		{
			System.out.println("SQL Exception: "+e);
		}
        try
        {
			String stateid = new String("");
			String msid = new String("");			
			String uid = new String(""); 
			String lname = new String(""); 
			String fname = new String(""); 
			String mname = new String("");
			String sch_check = new String("");
			recs = 0;			
	        start_time = new Date();
			mainPanel startPanel = this.mp;
			startPanel.startT.setText(tsdt.format(start_time));
			mainPanel recsPanel = this.mp;
			recsPanel.imtrecsT.setText(Integer.toString(recs));
			while (sturs.next()) 
			{
				try
				{
					stmt = SisMS.getConnection().createStatement();
				}
				catch (SQLException e)
				{
					System.out.println("Error creating statement.");
				}
				mainPanel labelPanel = this.mp;
				labelPanel.imtlabelT.setText(sturs.getString("stlname"));	
				stuidnt = sturs.getString("stsidno");
				try
				{
					// Any unchecked failure for this row, such as a null stschool, lands in the
					// empty catch below and the loop moves on to the next student.
					schoolString = sturs.getString("stschool");
					sch_check = sturs.getString("stschool");
					sch_check = sch_check.trim();
					// Lexicographic string comparison against the trimmed range ends, so 2 falls
					// between 100 and 300 while 0500 does not.
					int fst = sch_check.compareTo(beg_school);		
					int sec = sch_check.compareTo(end_school);		
					if (fst >= 0) 
					{
						if (sec <= 0)
						{	
							uid = sturs.getString("stsidno");
							if (uid != null) 
							{
								uid = uid.trim();
							}
							String imtstrSQL2 = "SELECT * from msidno where imsidno = ?";
							if (uid != null) 
							{	
								try
								{
									PreparedStatement imtps = SisMS.getConnection().prepareStatement(imtstrSQL2);
									imtps.setString(1, uid);
									imtrs = imtps.executeQuery();
									// With no msidno row, first() finds nothing and the getString
									// call throws SQLException, caught below, so that student is
									// skipped and not counted.
									imtrs.first();
									stateid = imtrs.getString("immsidno");
									if (imtrs.getString("imsidno") != null)
									{
										String xmlSaveSQL = "UPDATE "+stufile+" SET ststateid = ? where stsidno = ?";
										try
										{
											PreparedStatement saveps = SisMS.getConnection().prepareStatement(xmlSaveSQL);
											saveps.setString(1, stateid);
											saveps.setString(2, uid);
									 		saveps.executeUpdate();
											// Counts successful updates only, not students
											// scanned.
											recs = recs + 1;
											mainPanel countPanel = this.mp;
											countPanel.imtrecsT.setText(Integer.toString(recs));
										}
										catch (SQLException e)
										{
											System.out.println("SQL Exception on MSidno Writeout");
										}
									}
								}
								catch (SQLException e)
								{
									System.out.println("SQL Exception on IMT Query : "+e);
								}
							}
						}
					}
				}
				catch(Exception e)
				{
				}
			}			
			// Reached only if reading sturs never throws; an SQLException from next() skips the
			// finish time and message entirely.
			end_time = new Date();
			mainPanel finishPanel = this.mp;
			finishPanel.finishedT.setText(tsdt.format(end_time));
			mainPanel donePanel = this.mp;
			donePanel.imtlabelT.setText("Finished Running State ID Assignment");
		}
		catch (SQLException e)
        {
        }        
	}

	private mainPanel mp = null;
	Connection con = null;
	String stufile = new String("stu");
	String imtstrSQL1 = new String("");
	String stuidnt = new String("");
	/**
	 * Taken from the panel when the thread object is built, so the year used is the one showing at
	 * construction.
	 */
	String sch_year = new String(mainPanel.sch_yearT.getText());
	Statement stmt;
	ResultSet imtrs, sturs;
	String schoolString = "";
	String schoolSave = "";
	String school = "";
	int recs;

}
