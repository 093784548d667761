/*
 * Builds an XML upload file and an .err report file for each school, for the period chosen on
 * mainPanel, and writes one STUDENT element for each selected stu0001 row whose entry and leave
 * dates fall around that period. run works out the period's begin and end dates from msxmlspecs
 * and calendar. Then, student by student, it gathers demographics, contacts, entrances,
 * withdrawals, reentries, transport days, absences and courses through query's cached prepared
 * statements. Working values live in instance fields that are overwritten for each student, while
 * the open files and version counters carry over, so a new file pair opens whenever stschool
 * changes. query needs stmt to be set first.
 */
package pams.msis;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs as a background thread; starting it calls run, which does all of the work. The constructor
 * only stores the panel reference, while the field initializers further down read mainPanel's
 * static text fields when the object is built, before run starts.
 */
class ConnectionMSD extends Thread
{
	Connection con = null;
	String stufile = new String("stu0001");          // Default Files
	String disfile = new String("discipline");
	String atnfile = new String("attendance");
	String schfile = new String("schedprd");
	String resfile = new String("resource");
	String empfile = new String("empsub");
	String corfile = new String("courses");
	String resofile = new String("recourse");
	String calstrSQL   = new String("");
	String msdstrSQL   =  new String("");
	String sysstrSQL   = new String("");
	String disstrSQL = new String("");
	String atnstrSQL = new String("");
	String xmltrSQL = new String("");
	String stustrSQL = new String("");
	String empstrSQL = new String("");
	String schstrSQL = new String("");
	String resstrSQL = new String("");
	String corstrSQL = new String("");
	String resostrSQL = new String("");
	String mdtstrSQL = new String("");
	String fileName = new String("");
	/**
	 * Statement whose connection query borrows. run recreates it for every student from
	 * SisMS.getConnection(), and query rebuilds a cached statement whenever the connection object
	 * it belongs to differs from this one's.
	 */
	Statement          stmt;
	/**
	 * Outer student cursor, open for the whole run. Columns of the current student are still read
	 * from it after many inner queries, so its SQL text must not go through query again while the
	 * loop runs, or the cached statement would be re-executed and this cursor closed.
	 */
	ResultSet msdrs;
	ResultSet sturs;
	ResultSet sysrs;
	ResultSet disrs;
	ResultSet atnrs;
	ResultSet xmlrs;
	ResultSet calrs;
	ResultSet emprs;
	ResultSet schrs;
	ResultSet resrs;
	ResultSet corrs;
	ResultSet mdtrs;
	BufferedReader keyboard = new BufferedReader(new InputStreamReader(System.in),1);
	String line = new String("");
	/**
	 * Read from the panel when the object is built, not when run starts; run only trims it. It is
	 * the year parameter for the sysfile, calendar and schedule queries.
	 */
	String sch_year = new String(mainPanel.sch_yearT.getText());
	/**
	 * schoolSave holds the stschool value of the file pair now open. While it is still empty no
	 * file has been opened, and run uses that to skip writing closing tags before the first
	 * school's file.
	 */
	String schoolString = "";
	String schoolSave = "";
	String  availDays;
    String acode = "" ;
	/**
	 * Holds sycity from sysfile, trimmed. It decides which fixed phone and city pair fills
	 * emergency contacts that have neither.
	 */
	String def_city = new String ("") ;
	String fullname = new String("");
	Date     per_beg = new Date();
	Date     per_end = new Date();
	Date start_time = new Date();
	Date end_time = new Date();
	/**
	 * Set once any student passes the period test. Only then does run write the closing tags of
	 * the last XML file and stamp msd_sentT with the run's date text.
	 */
	boolean tagged = false;
	/**
	 * run declares locals with these names inside its main try block, so the version numbers
	 * written into the file headers are those locals, not these fields.
	 */
	float env_verf;
	float msd_verf;
	int tr_seqi;
	/**
	 * Running count of students written, shown in msdrecsT after each one.
	 */
	int recs;
	/**
	 * daystaught is the number of school days from mon_beg up to, but not including, mon_end,
	 * counted once per student. transported starts at zero for each student, gains days on roll
	 * for each entrance and reentry, and loses off-roll days after a withdrawal and one day per
	 * absence. It becomes DAYSTRANS.
	 */
	int daystaught;
	int transported;

    /**
     * Writers for the current school's XML and report files. Both are built with autoflush set to
     * true, so each println reaches the file straight away.
     */
    private PrintWriter outfile;
    private PrintWriter rptfile;

    /**
     * Field initializers, including the mainPanel reads for sch_year and the header values, run
     * before this body assigns mp.
     */
    public ConnectionMSD(mainPanel jp) { mp = jp; }

    /**
     * Cache of prepared statements keyed by the exact SQL text, so only text that matches
     * character for character, spacing included, shares a statement.
     */
    private final Map<String, PreparedStatement> prepared = new HashMap<String, PreparedStatement>();

    /**
     * Runs a parameterised query through a cached PreparedStatement on stmt's connection and
     * returns its live ResultSet. run uses it for every query except the one on msxmlspecs.
     */
    private ResultSet query(String sql, Object... params) throws SQLException
    {
        Connection c = stmt.getConnection();
        PreparedStatement ps = prepared.get(sql);
        // A cached statement is rebuilt when it is closed or belongs to another connection than
        // the current stmt's, so no statement of another connection is reused.
        if (ps == null || ps.isClosed() || ps.getConnection() != c)
        {
            ps = c.prepareStatement(sql);
            prepared.put(sql, ps);
        }
        // Placeholders are bound in order: params[0] goes to the first ?, params[1] to the second,
        // and so on. A java.util.Date is passed as a java.sql.Date with the same millisecond
        // value. Every other argument is cast to String, so a value of any other type fails with
        // ClassCastException.
        for (int k = 0; k < params.length; k++)
        {
            if (params[k] instanceof Date)
            {
                ps.setDate(k + 1, new java.sql.Date(((Date) params[k]).getTime()));
            }
            else
            {
                ps.setString(k + 1, (String) params[k]);
            }
        }
        // Re-executing a cached statement closes the ResultSet that the statement returned before,
        // as JDBC specifies. A caller must therefore finish with one result before it runs the
        // same SQL text again.
        return ps.executeQuery();
    }


	/**
	 * Does the whole build in one pass on this thread. Most problems are printed to System.out. An
	 * SQLException that no inner handler catches ends the run in the outer handler, which closes
	 * both files and sets the error label.
	 */
	public void run ()
	{
		// Bounds for stschool. They are used as SQL parameters and again in a string check on each
		// row. The order is lexicographic: with bounds "001" and "010", "005" is in range but "5"
		// is not, because "5" sorts after "010".
		String beg_school = new String(mainPanel.sch_fromT.getText());
		String end_school = new String(mainPanel.sch_thruT.getText());
		beg_school = beg_school.trim();
	    end_school = end_school.trim();
	    
	    if (sch_year != null)
	    {
	    	sch_year = sch_year.trim();
	    }
	    
		// Selects students not marked stold 'Y', without leave code T0, without stclubs0 'DNR',
		// with a ststateid and with a school inside the bounds. Ordering by stschool first lets
		// run open one file pair per school just by watching for a change in stschool.
		msdstrSQL   = "SELECT * from stu0001 where (stold <> 'Y'  or stold is null) and (stlcode <> 'T0' or stlcode is null) and (stclubs0 <> 'DNR' or stclubs0 is null) and ststateid is not null and stschool >= ? and stschool <= ? order by stschool, stlname , stfname";
		// A local with the same name as the field. sysrs.last() below makes the last row for the
		// year the source of the district defaults.
		String sysstrSQL   = "SELECT * from sysfile where syyear = ? order by syyear";
		String xmlstrSQL = "SELECT * from msxmlspecs";
		mainPanel.msdlabelT.setText("Loading Students");
		
	    java.util.Date     cdate = new java.util.Date();
		java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG,java.text.DateFormat.LONG);
		java.util.Date     today = new java.util.Date();
	    // tsdf gives MM/dd/yyyy for every date written to the XML, esdf gives MMddyyyy for file
	    // names, tsdt gives HH:mm:ss for the timing fields and the DTG time, and comf gives
	    // yyyyMMdd, whose strings sort in the same order as the dates.
	    SimpleDateFormat   tsdf = new SimpleDateFormat("MM/dd/yyyy");
	    SimpleDateFormat   esdf = new SimpleDateFormat("MMddyyyy");
		SimpleDateFormat   tsdt = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat   dtsf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		SimpleDateFormat   comf = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat   msec = new SimpleDateFormat("S");
		@SuppressWarnings("unused")
		SimpleDateFormat julian = new SimpleDateFormat("D");
		// Computed once when run starts, these locals hide the same-named fields. The header
		// values, the district and the period code pd therefore come from the panel as it stands
		// at that moment.
		String traDate = new String(tsdf.format(cdate));
		String envDate = new String(esdf.format(cdate));
		String traTime = new String(tsdt.format(cdate));
		String dist =new String(mainPanel.distT.getText());
		String msd_ver = new String (mainPanel.msd_verT.getText());
		String env_ver = new String (mainPanel.env_verT.getText());
		String tr_seq = new String (mainPanel.tr_seqT.getText());
		String pd = new String (mainPanel.pdT.getText());
		String fullDate = new String(df.format(cdate));
		@SuppressWarnings("unused")
		String mildate = new String(msec.format(cdate));
		// Period bounds. Each keeps the time at which run started unless the pd code, msxmlspecs
		// or the calendar replaces it.
		Date mon_beg = new Date();
        Date mon_end = new Date();
        String sch_name = new String();
        Date school_start = new Date();
        Date school_end = new Date();

        try
        {
		   // query takes its connection from stmt, so this must run before the first query call.
		   stmt=SisMS.getConnection().createStatement();
        }
		catch (SQLException e1)
		{
			System.out.println("Error creating statement.");
		}
		
		try
		{
				// Opens the outer student cursor over the trimmed school bounds.
				msdrs = query(msdstrSQL, beg_school, end_school);
				xmlrs = stmt.executeQuery(xmlstrSQL);
				// Only the first msxmlspecs row is read; it carries a begin and an end column for
				// each period code.
				xmlrs.first();
			  try
			  {
			      	// pd picks the period's columns. For 01 only the end comes from here; the
			      	// begin is the school calendar's clstart, set per student. For 09 only the
			      	// begin comes from here and the end is the calendar's clend. For 02 to 08 and
			      	// for 10 both come from msxmlspecs. Any other code leaves both dates at run's
			      	// start time.
			      	if (pd.equals("01"))
			      	{
                        mon_end = xmlrs.getDate("xmmon01end");
  			      	}
			      	
			      	if (pd.equals("02"))
			      	{
			      		mon_beg = xmlrs.getDate("xmmon02beg");
			      	}
			      	
			      	if (pd.equals("02")) 
			      	{
			      		mon_end = xmlrs.getDate("xmmon02end");
			      	}
			      	
			      	if (pd.equals("03")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon03beg");
			      	}
			      		
			      	if (pd.equals("03")) 
			      	{
			      		mon_end = xmlrs.getDate("xmmon03end");
			      	}
			      	
			      	if (pd.equals("04")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon04beg");
			      	}
			      	
			      	if (pd.equals("04")) 
			      	{
			      		mon_end = xmlrs.getDate("xmmon04end");
			      	}
			      		
			      	if (pd.equals("05")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon05beg");
			      	}
			      	
			      	if (pd.equals("05"))
			      	{
			      		mon_end = xmlrs.getDate("xmmon05end");
			      	}
			      	
			      	if (pd.equals("06")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon06beg");
			      	}
			      	
			      	if (pd.equals("06")) 
			      	{
			      		mon_end = xmlrs.getDate("xmmon06end");
			      	}
			      	
			      	if (pd.equals("07")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon07beg");
			      	}
			      		
			      	if (pd.equals("07")) 
			      	{
			      		mon_end = xmlrs.getDate("xmmon07end");
			      	}
			      		
			      	if (pd.equals("08")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon08beg");
			      	}
			      		
			      	if (pd.equals("08")) 
			      	{
			      		mon_end = xmlrs.getDate("xmmon08end");
			      	}
			      			      	
			      	if (pd.equals("09")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon09beg");
			      	}
			      		
			      	if (pd.equals("10")) 
			      	{
			      		mon_beg = xmlrs.getDate("xmmon10beg");
			      	}
		        		
		        	if (pd.equals("10")) 
			      	{
			           mon_end = xmlrs.getDate("xmmon10end");
			        } // if pd 10
			    } // try
		      catch (SQLException e3)
			  {
                  System.out.println("Error Reading msxmlspecs Table " + e3);
			  }

			    // sysfile rows for the school year. The cursor is placed on the last row, whose
			    // syphone and sycity are read below. With no row for the year those getString
			    // calls throw, and the run ends in the outer handler.
			    sysrs = query(sysstrSQL, sch_year);
			    sysrs.last();
		}
		catch (SQLException e2)
		{
            System.out.println("SQL Exception: " + e2);
		}
		
		try
		{
			// Running version numbers. Each new school file adds one to both, so a panel value of
			// 3.0 gives 4.0 in the first file and 5.0 in the second. A panel entry that is not a
			// number throws NumberFormatException, and no handler here catches it.
			Float temp_env_ver = new Float(env_ver);
		    float env_verf = temp_env_ver.floatValue();
		    Float temp_msd_ver = new Float(msd_ver);
		    float msd_verf = temp_msd_ver.floatValue();
		    recs = 0;
		    mainPanel.msdrecsT.setText(Integer.toString(recs));
		    start_time = new Date();
	        mainPanel.startT.setText(tsdt.format(start_time));
	        mainPanel.finishedT.setText("");
	        // syphone is the area code put in front of student phone numbers that have none of
	        // their own.
	        acode = sysrs.getString("syphone");
	        if (acode != null)
	        {
	           acode = acode.trim();
	        }
	        def_city = sysrs.getString("sycity");
	        if (def_city != null)
	        {
	          def_city = def_city.trim();
	        }
			// One pass per student row, in stschool, stlname, stfname order. All per-student
			// output happens inside this loop.
			while (msdrs.next())
		    {
                    String cm = new String(msec.format(cdate));
		    		try
			        {
					   // A fresh statement for each student. When SisMS.getConnection() returns
					   // the same connection object, query keeps reusing its cached statements.
					   stmt=SisMS.getConnection().createStatement();
			        }
					catch (SQLException e2)
					{
						System.out.println("Error creating statement");
					}
			  	  
		    		lname = msdrs.getString("stlname");
		    		fname = msdrs.getString("stfname");
		    		
		    		if (lname != null)
		    		{
		    		  lname = lname.trim();
		    		}
		    		// Used only for progress output. lname is trimmed but fname is shown as
		    		// stored.
		    		fullname = lname + ", " + fname;
		    		System.out.println(fullname);
		    		mainPanel.msdlabelT.setText(fullname);
	    		    schoolString = msdrs.getString("stschool");
	    		    prog_ind = false;
	    		    sch_check = msdrs.getString("stschool");
	    		    // trim on a null stschool would throw. The SQL range test cannot be true for a
	    		    // null stschool, so every row here has one.
	    		    sch_check = sch_check.trim();
		    		// fst >= 0 together with sec <= 0 means sch_check lies between the bounds,
		    		// both ends included, in string order. The period test below requires this as
		    		// well.
		    		int fst = sch_check.compareTo(beg_school);
		    		int sec = sch_check.compareTo(end_school);
	        		String calstrSQL = "SELECT * from calendar where clyear = ? and clschool = ? and cltype = '10'";
	        		Object[] calParams = {sch_year, sch_check};
			      	try
			      	{
			      	  // Looks up the school's own cltype '10' calendar row for the year. sch_name
			      	  // is null when there is none, and then the district-wide row with a null
			      	  // clschool is used instead.
			      	  calrs = query(calstrSQL, calParams);
			      	  sch_name = calrs.first() ? calrs.getString("clschool") : null;
  		      	  
			      	  if (sch_name != null)
			      	  {
				      	  // For period 01 the begin date is this calendar's clstart, and for
				      	  // period 09 the end date is its clend, so those bounds can differ from
				      	  // school to school.
				      	  if (pd.equals("01"))
				      	  {
				      		  mon_beg = calrs.getDate("clstart");
				      	  }
				      	  
				      	  if (pd.equals("09"))
				      	  {
				      		mon_end = calrs.getDate("clend");
				      	  }
				      	  
				      	  // school_start later serves as the earliest allowed entry date, and as
				      	  // the entry date when stedate is null.
				      	  school_start = calrs.getDate("clstart");
				      	  school_end = calrs.getDate("clend");
			      	  }
			      	  
			      	   if (sch_name == null)
 			      	   {
 			      		  // Fallback: the calendar row whose clschool is null serves every school
 			      		  // that has no row of its own.
 			      		  calstrSQL = "SELECT * from calendar where clyear = ? and clschool IS NULL and cltype = '10'";
 			      		  calParams = new Object[] {sch_year};
			      		  try
				      	  {
				      		  calrs = query(calstrSQL, calParams);
	           	   		      calrs.first();
 							  if (pd.equals("01"))
				      		  {
				      		    mon_beg = calrs.getDate("clstart");
				      	      }
				      		  
				      	 	  if (pd.equals("09"))
					      	  {
					      	    mon_end = calrs.getDate("clend");
					      	  }
					      
				      	 	  school_start = calrs.getDate("clstart");
				      	 	  school_end = calrs.getDate("clend");
				      	 	  calrs.close();
			      		    }
 			      		    catch (SQLException e2)
				      	    {
				    		  System.out.println("No Connection 2");
				    	    } // try
			      	  } // if - sch_name == null
			      	} // try - calstrSQL
			      	catch (SQLException e2)
			      	{
			      		
			      	} // try
			      
			      	// Entry date for the period test. A null stedate falls back to clstart of the
			      	// calendar row read above.
			      	edate =  msdrs.getDate("stedate");
			      	
			      	if (edate == null)
			      	{
			      		edate =  calrs.getDate("clstart");
			      	}
	
			      	// cal_dateg1 is the entry date and cal_dateg2 becomes the day after mon_end.
			      	// ldateg is the leave date, or mon_end when there is none, and begmong is
			      	// mon_beg. These four feed the period test below.
			      	cal_dateg1.setTime(edate);
			      	edateg.setTime(edate);
			      	ldate = msdrs.getDate("stldate");

			      	cal_dateg2.setTime(mon_end);

			      	if (ldate != null)
			      	{
			      		ldateg.setTime(ldate);
			      	}
			      
			      	if (ldate == null)
			      	{
			      		ldateg.setTime(mon_end);
			      	}
			      	endmong.setTime(mon_end);
			      	begmong.setTime(mon_beg);
			      	// Adding one day lets the strict before test keep a student whose entry date
			      	// equals mon_end: that date is before mon_end plus one day.
			      	cal_dateg2.add(Calendar.DATE,1);
			      	// A student is written only when the school is in range, the entry is on or
			      	// before mon_end, and the leave date is after mon_beg; no leave date counts as
			      	// mon_end. Example: a student who left before mon_beg fails the last test and
			      	// produces no output at all.
			      	if ((fst >= 0 && sec <= 0) && cal_dateg1.before(cal_dateg2) && ldateg.after(begmong))
			      	{
			      		tagged = true;
			      		recs += 1;
			      		mainPanel.msdrecsT.setText(Integer.toString(recs));
		    			
					    try
						{
	
					    	schoolString = msdrs.getString("stschool");
							// A new stschool value starts a new file pair. Because msdrs is sorted
							// by stschool, all students of one school land in the same file. The
							// previous XML file gets its closing tags and is closed first.
							if (!schoolString.equals(schoolSave))
							{
								if (!schoolSave.equals(""))
								{
									outfile.println("  </TR_STUDENT>");
									outfile.println("</SAP_TRANS>");
		    			    		outfile.close();
								}
								
								schoolSave = msdrs.getString("stschool");
								school = schoolSave.trim();
								dist = dist.trim();
								// Both version counters and the transaction sequence advance once
								// per new school file and are written back to the panel, so a
								// later run that reads those fields continues from the updated
								// values.
								env_verf += 1;
								env_ver = Float.toString(env_verf);
								msd_verf += 1;	
								msd_ver = Float.toString(msd_verf);
								// tr_seq is parsed, incremented and padded with zeros on the left
								// to five characters. Example: "00041" parses to 41, becomes 42
								// and is padded to "00042". A value of five or more digits is not
								// padded.
								int tr_seqi = Integer.parseInt(tr_seq);
								tr_seqi += 1;
								tr_seq = Integer.toString(tr_seqi);
								tr_seq = tr_seq.trim();
		  		    			int i = tr_seq.length();
		  		    			if (i == 1)
		  		    			{
		  		    				tr_seq = "0000"+tr_seq;         
		  		    			}
		  		    			if (i == 2)
		  		    			{
		  		    				tr_seq = "000"+tr_seq;          
		  		    			}
		  		    			if (i == 3)
		  		    			{
		  		    				tr_seq = "00"+tr_seq;           
		  		    			}
		  		    			if (i == 4)
		  		    			{
		  		    				tr_seq = "0"+tr_seq;            
		  		    			}
		  		    			mainPanel.env_verT.setText(env_ver);
		  		    			mainPanel.msd_verT.setText(msd_ver);
		  		    			mainPanel.tr_seqT.setText(tr_seq);
		    			
					        	// open the report file
			                    String directory2 = "C:\\msis\\out\\";
	    			    		// The name is built from the fixed directory, then S_, the
	    			    		// district, the school, the run date as MMddyyyy, _MSD_, the
	    			    		// sequence and .err. The XML file below uses the same name ending
	    			    		// in .xml, so the two files pair up.
	    			    		fileName = directory2 +
	    			    		    "S_" + dist.trim() +
							        "_" + school +
							        "_" + envDate.trim() +
							        "_MSD_" +
		                  			tr_seq +
							        ".err"; 
	
							    // FileWriter replaces any existing file of the same name. If the
							    // file can't be opened, an IOException is thrown; it is caught for
							    // this student only, further down.
							    rptfile = new PrintWriter(new FileWriter(fileName), true);
		    		    
	    			    	   	// Open The Output XML File
		    				    String   directory = "C:\\msis\\out\\";
		    			
	    			    	    fileName = directory +
							         "S_" + dist.trim() +
							         "_" + school +
							         "_" + envDate.trim() +
							         "_MSD_" +
		                  			 tr_seq +
							         ".xml"; 
							    outfile = new PrintWriter(new FileWriter(fileName), true);
		    				    // Header of the school's file. TR_STUDENT is left open for the
		    				    // students that follow and is closed when the school changes or
		    				    // the run ends.
		    				    outfile.println("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>");
		    				    outfile.println("<!DOCTYPE SAP_TRANS SYSTEM \"TR_STUDENT.DTD\">");
	    						outfile.println("<SAP_TRANS>");
	    						outfile.println("  <VERSION>"+env_verf+"</VERSION>");
	    						outfile.println("  <DTG>" + traDate + " " + traTime + " CST</DTG>");
	    						outfile.println("  <DISTRICT>" + dist + "</DISTRICT>");
	    			            outfile.println("  <SCHOOL>" + school + "</SCHOOL>");
	    			            outfile.println("  <PERIOD>" + pd + "</PERIOD>");
	    			            outfile.println("  <TR_STUDENT>");
	    			            outfile.println("    <T_VERSION>"+msd_verf+"</T_VERSION>");
	    			            // TRACK_ID joins the district, the school, the run date as
	    			            // MM/dd/yyyy and the sequence with hyphens.
	    			            outfile.println("    <TRACK_ID>" +
	    			         	                  dist + "-" +
					         		              school + "-" +
					         		              traDate + "-" +
	    			         		              tr_seq +
	    			         	                  "</TRACK_ID>");
			    			}
						    
			    			// From here on every value comes from the current msdrs row and goes
			    			// into this student's STUDENT element.
			    			uid = msdrs.getString("stsidno");
							if (uid != null)
							{
							   uid = uid.trim(); 
							}
	
							ms_uid = msdrs.getString("ststateid");
							
							if (ms_uid != null)
							{
							   ms_uid = ms_uid.trim(); 
							}
							
							// Square brackets in names become spaces. fname is read again here, so
							// the trimmed and cleaned value replaces the one used for progress
							// output.
							fname = msdrs.getString("stfname");
	
							if (fname != null)
							{
							   fname = fname.trim(); 
							}
							
							if (fname != null)
							{
							   fname = fname.replace ('[', ' ');
							}
							
							if (fname != null)
							{
							   fname = fname.replace (']', ' ');
							}
							
							mname = msdrs.getString("stmidname");
							
							if (mname != null)
							{
							    mname = mname.trim(); 
							}
							
							if (mname != null)
							{
							   mname = mname.replace ('[', ' ');
							}
							
							if (mname != null)
							{
							   mname = mname.replace (']', ' ');
							}
							
		 					// NONE marks an absent value. mname, afname, amname, alname and ssn
		 					// carry it so the writer can leave their optional elements out.
		 					if (mname == null)
							{
							    mname = "NONE"; 
							}
							
		    				lname = msdrs.getString("stlname");
								
							if (lname != null)
							{
		           			   lname = lname.trim(); 
							}
							
		           			if (lname != null)
		           			{
		           			   lname = lname.replace ('[', ' ');
	    	       			}
						
		           			if (lname != null)
		           			{
		           			   lname = lname.replace (']', ' ');
							}
						
							afname = msdrs.getString("staliasfname");
							
							if (afname != null)
							{
							   afname = afname.trim(); 
							}
		 
							if (afname == null)
							{
							    afname = "NONE"; 
							}
							
		 					amname = msdrs.getString("staliasmidname");
							
		 					if (amname != null)
							{
							   amname = amname.trim(); 
							}
		 
		 					if (amname == null)
		 					{
		 					    amname = "NONE"; 
		 					}
							
		 					alname = msdrs.getString("staliaslname");
							
		 					if (alname != null)
							{
							   alname = alname.trim(); 
							}
							
		 					if (alname == null)
		 					{
		 					    alname = "NONE"; 
							}
		 
		 					if ((alname != null || amname != null) && afname == null)
		 					{
		 						afname = fname;
		 					}
							
		 					// ssn becomes NONE when it is missing, starts with 9, is all zeros, or
		 					// is shorter than nine characters after trimming. Example: "12345" has
		 					// length 5, so it becomes NONE.
		 					ssn = msdrs.getString("stssn");
							
							if (ssn != null)
							{
	 						   ssn = ssn.trim(); 
							}
							
							if (ssn == null)
							{
		 					   ssn = "NONE"; 
							}
							
							if (ssn.startsWith("9"))
							{
		 					   ssn = "NONE"; 
							}
							
							if (ssn.equals("000000000"))
							{
								 ssn = "NONE"; 
							}
							
							int i = ssn.length();
							
														
							if (i < 9)
							{
								 ssn = "NONE"; 
							}
							
							
							dob = msdrs.getDate("stbirthdate");
							// DOB is written empty when stbirthdate is null, and the report file
							// gets a line for that student.
							dobf = (dob != null) ? tsdf.format(dob) : "";
							
	   				 	    if (dob == null)
							{
	   	 						rptfile.println(uid + "    " + lname + ", " + fname + " has no birthday");
                            }
							
	 					    sob = msdrs.getString("stbirthstate");
	 					    
	 					    if (sob != null)
							{
								sob = sob.trim(); 
							}
							
	 					    // A missing stbirthstate is written as MS.
	 					    if (sob == null)
							{
	 						   sob = "MS";
	 					    }
	 					    
	 					    gender = msdrs.getString("stgender");
	 					    
	 					    if (gender != null)
						    {
								gender = gender.trim(); 
							}
							
	 					    // A missing stgender is written as F, and a report line records it.
	 					    if (gender == null)
						    {
								gender = "F";
								rptfile.println(uid + "    " + lname + ", " + fname + " gender code");
							}
							
                     		eth = msdrs.getString("stethnic");
                     		
                     		if (eth != null)
						    {
								eth = eth.trim(); 
							}
							
							if (eth == null)
						    {
								rptfile.println(uid + "    " + lname + ", " + fname + " has no ethnic code");
							}
							
							// Digit codes 0 to 4 are rewritten to the letter codes W, B, H, AS and
							// NA. Code 5 is kept as it is and reported, and any other value passes
							// through unchanged. Example: stethnic "2" becomes "H". A null code is
							// reported and appears in RACE as the text null.
							if (eth != null)
							{
								 
								if (eth.equals("0"))
								{
									 eth = "W";
								}
								 
								if (eth.equals("1"))
								{
									 eth = "B";
								}
								 
								 if (eth.equals("2"))
								{
									 eth = "H";
								}
								 
								 if (eth.equals("3"))
								{
									 eth = "AS";
								}
								 
								 if (eth.equals("4"))
								{
									 eth = "NA";
								}
								 
								if (eth.equals("5"))
								{
									rptfile.println(uid + "    " + lname + ", " + fname + " Ethnic Code  5 - Unknown");
								}
							}
							
							// Scans stspec0 through stspec8; any of them equal to GT after
							// trimming marks the student gifted, which gives gt Y and gt_type A.
							i = 0;
							prog_ind = false;
							
							while (i < 9)
			    			{
                                prog_str = "stspec" + Integer.toString(i);
                                prog_str = prog_str.trim();
								gt = msdrs.getString(prog_str);
								
								if (gt != null)
								{
									gt = gt.trim();
								}
								
								if (gt != null)
								{
									if (gt.equals("GT"))
									{
										prog_ind = true;
									}
								}
								
		    					i = i + 1;
		    				}
							
							gt = "N";
							
		    				if (prog_ind)
			    			{
			    				gt = "Y";
			    			}
		    				
		    				if (prog_ind)
			    			{
		    					gt_type = "A";           // Assume the Type is A
                            }
				
		    				i = 0;
	    					prog_ind = false;
	    				    self_contain = false;
	    				    // Second scan of stspec0 to stspec8. Any of SE1, SE2, SE, RC, RE, RI,
	    				    // RS, RA, HB or AS sets sped to Y. SE or RC also sets self_contain,
	    				    // which later turns grades 01 to 08 into 56 and grades 09 to 12 into
	    				    // 58. Example: stspec4 equal to RC gives sped Y and self_contain true.
	    				    while (i < 9)
			    			{
                                prog_str = "stspec" + Integer.toString(i);
                                prog_str = prog_str.trim();
								sped = msdrs.getString(prog_str);
								
								if (sped != null)
							    {
									sped = sped.trim();
									if (sped.equals("SE1"))
									{
										prog_ind = true;
									}
									
									if (sped.equals("SE2"))
									{
										 prog_ind = true;
									}
									
									if (sped.equals("SE"))
									{
										 prog_ind = true;
									}
									
									if (sped.equals("SE"))
									{
										self_contain = true;
									}
									
									if (sped.equals("RC"))
									{
										 prog_ind = true;
									}
									
									if (sped.equals("RC"))
									{
										 self_contain = true;
									}
									
								    if (sped.equals("RE"))
									{
										 prog_ind = true;
									}
									
								    if (sped.equals("RI"))
									{
										 prog_ind = true;
									}
									
								    if (sped.equals("RS"))
									{
										 prog_ind = true;
									}
									
								    if (sped.equals("RA"))
									{
										 prog_ind = true;
									}
									
									if (sped.equals("HB"))
									{
										 prog_ind = true;
									}
									
									if (sped.equals("AS"))
									{
										prog_ind = true;
									}
								}
								
			    				i = i + 1;
			    			}
							
		    				sped = "N";
		    				
	    				    if (prog_ind)
		    				{
	    				    	sped = "Y";
		    				}
	    				    
	    				    i = 0;
	    				    prog_ind = false;
	    				    
	    				    // Third scan: the special education codes plus AD1 set iep to Y, so a
	    				    // student with only AD1 gets iep Y with sped N.
	    				    while (i < 9)
			    			{
                                prog_str = "stspec" + Integer.toString(i);
                                prog_str = prog_str.trim();
								iep = msdrs.getString(prog_str);
								
								if (iep != null)
							    {
									 iep = iep.trim();
									
								     if (iep.equals("AD1"))
									 {
									     prog_ind = true;
							    	 }
								     
								     if (iep.equals("SE1"))
									 {
									     prog_ind = true;
							    	 }
	
									if (iep.equals("SE2"))
									{
										 prog_ind = true;
									}
	 								
									if (iep.equals("SE"))
									{
										 prog_ind = true;
									}
									
									if (iep.equals("RC"))
									{
										prog_ind = true;
									}
									
									if (iep.equals("RE"))
									{
	 									 prog_ind = true;
									}
									
									if (iep.equals("RI"))
									{
										 prog_ind = true;
									}
									
									if (iep.equals("RS"))
									{
										 prog_ind = true;
									}
									
								 if (iep.equals("RA"))
									{
										 prog_ind = true;
								    }
									
									if (iep.equals("HB"))
									{
										prog_ind = true;
									}
									
									if (iep.equals("AS"))
									{
										 prog_ind = true;
									}
								}
								
			    				i = i + 1;
			    			}
							
	    				    iep = "N";
	    				    
	    				    if (prog_ind)
		    				{
	    				    	iep = "Y";
		    				}
	    				    
	    				    // Only an exact trimmed Y is kept; null and every other value become
	    				    // N.
	    				    migrant = msdrs.getString("stmigstatus");
	
		    				if (migrant != null)
						    {
								 migrant = migrant.trim(); 
							}
	    				    
		    				if (migrant == null)
			    			{
		    					migrant = "N";
			    			}
		    				
		    				if (!migrant.equals("Y"))
			    			{
		    					migrant = "N";
			    			}
		    				
		    				i = 0;
		    				prog_ind = false;
	
	    				    techprep = "N";
	    				    
	    				    if (prog_ind)
		    				{
	    				    	techprep = "Y";
		    				}
	    				    
	                        // LEP is Y only when the trimmed stenglishprof is 02; everything else,
	                        // null included, gives N.
	                        lep = msdrs.getString("stenglishprof");
	    				    
	    				    if (lep != null)
						    {
								 lep = lep.trim(); 
							}
	    				    
	    				    prog_ind = false;
	    				    
		    				if (lep != null)
		    				{
		    					if (lep.equals("02"))
		    					{
									prog_ind = true;
								}
		    				}
		    				
	    				    lep = "N";
	    				    
	    				    if (prog_ind)
		    				{
	    				    	lep = "Y";
		    				}
	    				    
	    				    i = 0;
	    				    prog_ind = false;
	    				    titleIe = false;
	    				    	
	    				    titleIr = false;
		    				titleIl = false;
		    				titleIm = false;
		    				titleIh = false;
		    				titleIn = false;
		    				voedind = false;
		    				gedboo = false;
		    				
		    				titleIelig = "N";
		    				titleIread = "N";
		    				titleIlang = "N";
		    				titleImath = "N";
		    				titleIhome = "N";
		    				titleInegl = "N";
		    				voed = "N";
		    				ged = "N";
		    				
		    				if (titleIe)
		    				{
		    					titleIelig = "Y";
		    				}
	
		    				if (titleIr)
		    				{
		    					titleIread = "Y";
		    				}
	
		    				if (titleIl)
		    				{
		    					titleIlang = "Y";
		    				}
	
		    				if (titleIm)
		    				{
		    					titleImath = "Y";
		    				}
		    				
		    				if (titleIh)
		    				{
		    					titleIhome = "Y";
		    				}
		    				
		    				if (titleIn)
	    					{
	    					    titleInegl = "Y";
	    					}
	
		    				if (voedind)
	    					{
			            	    voed = "Y";
				        	}
		    				
				        	// The grade mapping further down calls equals on s_grade, so stgrade
				        	// must not be null.
				        	s_grade = msdrs.getString("stgrade");
		    				
				        	if (s_grade != null)
						    {
								 s_grade = s_grade.trim();
							}
	
					        	efname = msdrs.getString("stefname");
		    				
				        	if (efname != null)
						    {
								 efname = efname.trim(); 
							}
	
		    				emname = msdrs.getString("stemidname");
		    				
				        	if (emname != null)
						    {
								 emname = emname.trim();
							}
	
		    				if (emname == null)
						    {
								 emname = "NONE";
							}
	
					        	elname = msdrs.getString("stelname");
		    				
				        	if (elname != null)
						    {
								 elname = elname.trim(); 
							}
	
		    		        // The emergency fields are cleared for each student, so a column left
		    		        // unread cannot carry a value over from the previous student.
		    		        ehomephone = null;
		    				eworkphone = null;
		    				estreet2 = null;
					        estreet1 = null;
					        ecity = null;
					        estate = null;
					        ezip = null;
		    				ezip4 = null;
		    				ehomephone = null;
		    				ehomeext  = null;
		    				eworkext = null;
		    				eworkplace = null;
		    				ezip4 = null;
	    				 
		    		        estreet1 = msdrs.getString("steaddress1");
				        	estreet2 = msdrs.getString("steaddress2");
				        	ecity = msdrs.getString("stecity");
					        estate = msdrs.getString("stestate");
					        ezip = msdrs.getString("stezip");
					        ezip4 = msdrs.getString("stezip4");
				        	// A phone number is the area code followed by the number, and a
				        	// missing area code takes syphone. Example: area code "111" and number
				        	// "2223333" give "1112223333". When the number itself is missing the
				        	// phone stays null.
				        	areacode = msdrs.getString("stehomeph");
				        	if (areacode != null)
						    {
								areacode = areacode.trim(); 
							}
	    				
		    				if (areacode == null)
				        	{
				        		areacode = acode;
				        	}
		    				pnumber = msdrs.getString("stehomeph1");
	    				 
				        	if (pnumber != null)
						    {
								 pnumber = pnumber.trim(); 
				        		 ehomephone = areacode + pnumber;
				        	}
	    				 
				        	ehomeext = msdrs.getString("stehomephext");
	
				    		eworkplace = msdrs.getString("steemp");
					        areacode = msdrs.getString("steworkph");
					        pnumber = msdrs.getString("steworkph1");
	    		    	 
					        if (areacode != null)
						    {
								 areacode = areacode.trim(); 
							}
	    				
					        if (areacode == null)
				        	{
				        		areacode = acode;
				        	}
					        
					        if (pnumber != null)
						    {
								 pnumber = pnumber.trim(); 
				        		 eworkphone = areacode + pnumber;
				        	}
					        
					        eworkext = msdrs.getString("steworkphext");
	
					        erelationship = msdrs.getString("sterelationship");
					        				
					        if (erelationship != null)
						    {
								 erelationship = erelationship.trim(); 
							}
	
					        // Two-digit relationship codes 01 to 27 become names, and 98 or 99
					        // become Other. Any other code is written as stored. Example: "16"
					        // becomes "Mother".
					        if (erelationship != null)
						    {
						    	if (erelationship.equals("01"))
						    	{
						    		erelationship = "Aunt";
						    	}
						    	
						    	if (erelationship.equals("02"))
						    	{
						    		erelationship = "Half Brother";
						    	}
						    	
						    	if (erelationship.equals("03"))
						    	{
						    		erelationship = "Brother";
						    	}
						    	
						    	if (erelationship.equals("04"))
						    	{
						    		erelationship = "Step Brother";
						    	}
						    	
						    	if (erelationship.equals("05"))
						    	{
						    		erelationship = "Cousin";
						    	}
						    	
						    	if (erelationship.equals("06"))
						    	{
						    		erelationship = "Daughter";
						    	}
						    	
						    	if (erelationship.equals("07"))
						    	{
						    		erelationship = "Foster Father";
						    	}
						    	
						    	if (erelationship.equals("08"))
						    	{
						    		erelationship = "Father";
						    	}
	
						    	if (erelationship.equals("09"))
						    	{
						    		erelationship = "Step Father";
						    	}
	
						    	if (erelationship.equals("10"))
						    	{
						    		erelationship = "Friend";
						    	}
	
						    	if (erelationship.equals("11"))
						    	{
						    		erelationship = "Grandfather";
						    	}
	
						    	if (erelationship.equals("12"))
						    	{
						    		erelationship = "Grandmother";
						    	}
	
						    	if (erelationship.equals("13"))
						    	{
						    		erelationship = "Husband";
						    	}
	
						    	if (erelationship.equals("14"))
						    	{
						    		erelationship = "Guardian";
						    	}
	
						    	if (erelationship.equals("15"))
						    	{
						    		erelationship = "Foster Mother";
						    	}
	
						    	if (erelationship.equals("16"))
						    	{
						    		erelationship = "Mother";
						    	}
	
						    	if (erelationship.equals("17"))
						    	{
						    		erelationship = "Step Mother";
						    	}
	
						    	if (erelationship.equals("18"))
						    	{
						    		erelationship = "Nephew";
						    	}
	
						    	if (erelationship.equals("19"))
						    	{
						    		erelationship = "Niece";
						    	}
	
						    	if (erelationship.equals("20"))
						    	{
						    		erelationship = "Significant Other";
						    	}
	
						    	if (erelationship.equals("21"))
						    	{
						    		erelationship = "Half Sister";
						    	}
	
						    	if (erelationship.equals("22"))
						    	{
						    		erelationship = "Sister";
						    	}
	
						    	if (erelationship.equals("23"))
						    	{
						    		erelationship = "Step Sister";
						    	}
	
						    	if (erelationship.equals("24"))
						    	{
						    		erelationship = "Son";
						    	}
	
						    	if (erelationship.equals("25"))
						    	{
						    		erelationship = "Uncle";
						    	}
	
						    	if (erelationship.equals("26"))
						    	{
						    		erelationship = "Ward";
						    	}
	
						    	if (erelationship.equals("27"))
						    	{
						    		erelationship = "Wife";
						    	}
	
						    	if (erelationship.equals("98"))
						    	{
						    		erelationship = "Other";
						    	}
						    	
						    	if (erelationship.equals("99"))
						    	{
						    		erelationship = "Other";
						    	}
						    						    	
	    				    } // erelationship not null
	
							// Without an emergency street, the student's own address columns
							// replace street, street 2, city, state and zip together, overwriting
							// any emergency city or state read above.
							if (estreet1 == null)
	    				    {
								 estreet1 = msdrs.getString("staddress1");
					 		     estreet2 = msdrs.getString("staddress2"); 
							     ecity = msdrs.getString("stcity"); 
							     estate = msdrs.getString("ststate");  
							     ezip = msdrs.getString("stzip");
	    				    } // estreet1 == null
	
							// Source order for the permanent contact: the stg columns when
							// stglname is set, else the stm columns when stmlname is set, else the
							// stf columns when stflname is set. stcounty goes with whichever set
							// is used.
							pfname = null;
							plname = null;
                            paddr1 = null;
	              	        paddr2 = null;
	    				    pcity = null;
	    				    pstate = null;
	    				    pzip = null;
	    				    pzip4 = null;
	    				    pcountycode = null;
	
	 						teststr = msdrs.getString("stglname");
	 						
							if (teststr != null)
							{
								 pfname = msdrs.getString("stgfname");
					        	 plname = msdrs.getString("stglname");
								 paddr1 = msdrs.getString("stgaddress1");
						    	 paddr2 = msdrs.getString("stgaddress2");
							 	 pcity = msdrs.getString("stgcity");
							 	 pstate = msdrs.getString("stgstate");
							 	 pzip = msdrs.getString("stgzip");
							 	 pzip4 = msdrs.getString("stgzip4");
							 	 pcountycode = msdrs.getString("stcounty");
							}
							
							if (teststr == null)
	    				    {
								 teststr = msdrs.getString("stmlname");
	
								 if (teststr != null)
								 {
									 pfname = msdrs.getString("stmfname");
						        	 plname = msdrs.getString("stmlname");
									 paddr1 = msdrs.getString("stmaddress1");
							    	 paddr2 = msdrs.getString("stmaddress2");
								 	 pcity = msdrs.getString("stmcity");
								 	 pstate = msdrs.getString("stmstate");
								 	 pzip = msdrs.getString("stmzip");
								 	 pzip4 = msdrs.getString("stmzip4");
								 	 pcountycode = msdrs.getString("stcounty");
								}
	
								if (teststr == null)
								{
	 								teststr = msdrs.getString("stflname");
									
									if (teststr != null)
									{
										 pfname = msdrs.getString("stffname");
							        	 plname = msdrs.getString("stflname");
									     paddr1 = msdrs.getString("stfaddress1");
							    	     paddr2 = msdrs.getString("stfaddress2");
								 	     pcity = msdrs.getString("stfcity");
								 	     pstate = msdrs.getString("stfstate");
								 	     pzip = msdrs.getString("stfzip");
								 	     pzip4 = msdrs.getString("stfzip4");
								 	     pcountycode = msdrs.getString("stcounty");
									}
								}
											
								// Reached only when stglname is null: when neither the stm nor the
								// stf columns gave an address, the student's own address is used,
								// trimmed.
								if (paddr1 == null)
								{
								     paddr1 = msdrs.getString("staddress1");
			                	     paddr2 = msdrs.getString("staddress2");      
								     pcity = msdrs.getString("stcity");       
									 pstate = msdrs.getString("ststate");    
									 pzip = msdrs.getString("stzip");
		
									 if(paddr1 != null)
									 {
									    paddr1 = paddr1.trim();
									 }
									 
									 if (paddr2 != null)
								     {
								         paddr2 = paddr2.trim();
									 }
									 
									 if (pcity != null)
									 {
									     pcity = pcity.trim();
								     }
									 
									 if (pstate != null)
									 {
									     pstate = pstate.trim();
								     }
									 
									 if (pzip != null)
									 {
									     pzip = pzip.trim();
								     }
								}
		    				}
							
							// Ampersands in parent names become spaces. In XML text a raw & would
							// start an entity reference.
							if (pfname != null)
							{
							    pfname = pfname.trim(); 
							    pfname = pfname.replace('&',' ');
							    pfname = pfname.trim();
							}
							
							if (plname != null)
							{
							    plname = plname.trim();     
							    plname = plname.replace('&',' ');
							    plname = plname.trim();
							}
							
							// Without stcounty, the county code is the first two characters of
							// dist, so dist must be at least two characters long or substring
							// throws StringIndexOutOfBoundsException.
							if (pcountycode == null)
							{
							    pcountycode = dist.substring(0,2);
							}
							
							// Missing emergency name and address parts are filled one field at a
							// time from the permanent contact.
							if (elname == null)
							{
						        	elname = plname; 
							}
							
							if (efname == null)
							{
						        	efname = pfname; 
							}
							
							if (estreet1 == null)
							{
						        	estreet1 = paddr1; 
							}
							
							if (estreet2 == null)
							{
						        	estreet2 = paddr2;
							}
							
							if (ecity == null)
							{
						        	ecity = pcity; 
						        }
							
							if (estate == null)
							{
						        	estate = pstate; 
							}
							
							if (ezip == null)
							{
						        	ezip = pzip; 
							}
	
							// & and / in emergency names become spaces, and the result is trimmed
							// again.
							if (elname != null)
							{
							    elname = elname.trim();     
							    elname = elname.replace('&',' ');
							    elname = elname.replace('/',' ');
							    elname = elname.trim();
							}
							
							if (efname != null)
							{
							    efname = efname.trim(); 
							    efname = efname.replace('&',' ');
							    efname = efname.replace('/',' ');
							    efname = efname.trim();
							}
							
		                    if (estreet1 != null)
							{
							    estreet1 = estreet1.trim(); 
							}
	
	                    	if (estreet2 != null)
							{
							    estreet2 = estreet2.trim(); 
							}
	
	                    	if (ecity != null)
							{
							    ecity = ecity.trim(); 
							}
	
	                    	if (estate != null)
							{
							    estate = estate.trim(); 
							}
	
	                    	if (ezip != null)
							{
							    ezip = ezip.trim(); 
							}
	
	                        // Remaining gaps in the emergency phone and city are filled according
	                        // to the district city from sysfile: one fixed pair is used for
	                        // GULFPORT, another for every other value.
	                        if (def_city.equals("GULFPORT"))
	 				       	{
	 				    	    if (ehomephone == null)
			                    {
	 				    		   ehomephone = "2285550100";
			                    }
						   
	 				    	    if (ecity == null)
			                    {
	 				    		    ecity = "GULFPORT";
			                    }
	    	   				}
	    	    
	    	      	    if (!def_city.equals("GULFPORT"))
						{
	    	      	    	if (ehomephone == null) 
	    	      	    	{
	    	      	    		ehomephone = "6015550100";
	    	      	    	}
	    	      	    	
	    	      	    	if (ecity == null)
	    	      	    	{
	    	      	    		ecity = "FOREST";
	    	      	    	} // if ecity
	    	      	    } // if def_city
	    	      	    
	    			    // Fixed street, state and zip defaults fill any emergency address part
	    			    // that is still missing.
	    			    if (estreet1 == null)
	    			    {
	    				    estreet1 = "100 Sample Road";
	    			    }
	    				
	    			    if (estate == null)
	    			    {
	    				    estate = "MS";
	    			    }
	    				
	    			    if (ezip == null)
	    			    {
	    				    ezip = "39074";
	    			    }
	    				
	    			    // When no permanent address was found, the finished emergency address is
	    			    // copied in. The fixed defaults below then cover permanent parts that are
	    			    // still null.
	    			    if (paddr1 == null)
	    			    {
	    	  				paddr1 = estreet1;
	     			        paddr2 = estreet2;
	     				    pcity = ecity;
	     				    pstate = estate;
	     				    pzip = ezip;
	     				    if(paddr1 != null)
	     				    {
	     				       paddr1 = paddr1.trim(); 
	     				    }
	     				    if (paddr2 != null)
	     				    {
	     				       paddr2 = paddr2.trim(); 
	     				    }
	     				    if (pcity != null)
	     				    {
	     				       pcity = pcity.trim(); 
	     				    }
	     				    if (pstate != null)
	     				    {
	     				       pstate = pstate.trim(); 
	     				    }
	     				    if (pzip != null)
	     				    {
	     				       pzip = pzip.trim(); 
	     				    }
	    			    } // paddr1 == null
	    				
	    			    if (paddr1 == null)
	    			    {
	    				    paddr1 = "100 Sample Road";
	    			    }
	    				
	    			    if (pcity == null)
	    			    {
	    				    pcity = "GULFPORT";
	    			    }
	    				
	    			    if (pstate == null)
	    			    {
	    				    pstate = "MS";
	    			    }
	    				
	    			    if (pzip == null)
	    			    {
	    				    pzip = "39074";
	    			    }
	    	
	    	        	// This grade mapping is repeated for the entrance, withdrawal and reentry
	    	        	// grades: -1 becomes 62, or 52 with special education, and 00 becomes 64,
	    	        	// or 54 with special education.
	    	        	if (s_grade.equals("-1"))
			        	{
			        	   s_grade = "62";
			        	}
	    	        	
			        	if (sped.equals("Y") && s_grade.equals("62"))
			        	{
			        		s_grade = "52";
			        	}
	    	        	
		    	    	if (s_grade.equals("00"))
			    		{
		                   s_grade = "64";
			    		}
		    	    	 
			        	if (sped.equals("Y") && s_grade.equals("64")) 
			        	{
			        		s_grade = "54";
			        	}
	    				
	    				 
	    				// Ranges are compared as strings. 01 to 08 with self_contain become 56. 09
	    				// to 12 become 58 with self_contain, or 78 when gedboo is set. Example:
	    				// "05" with self_contain gives 56. A one-character grade such as "7" sorts
	    				// after "08" and after "12", so it falls in neither range.
	    				fst = s_grade.compareTo("01");
		    			sec = s_grade.compareTo("08");
		    		 
				        if (((fst >= 0 && sec <= 0)) && self_contain)
				        {
	   	                   s_grade = "56";
				        }	    				
	
	                    fst = s_grade.compareTo("09");
		    			sec = s_grade.compareTo("12");
		    		 
				        if (fst >= 0 && sec <= 0)
				        {
	 				    	if (self_contain)
	 				    	{
	 				    	   s_grade = "58";
	 				    	}
	 		
	 					    if (gedboo)
	 					    {
	 					       s_grade = "78";
	 					    }
						}  // s-Grade within the range
				          
				        // Write student info
				        
		 				outfile.println("       <STUDENT>");
						// Elements are written in the fixed order below. Values are joined in
						// directly, so a null appears as the text null.
						outfile.println("          <MSISID>"+ms_uid+"</MSISID>"); 
	 		     	    outfile.println("          <UID>"+uid+"</UID>");	    				 
	    				outfile.println("          <S_FNAME>"+fname+"</S_FNAME>"); 
	 				    if (mname != "NONE")
					    {
					        outfile.println("          <S_MNAME>"+mname+"</S_MNAME>"); 
					    }
	 				    outfile.println("          <S_LNAME>"+lname+"</S_LNAME>"); 
	 				    if (ssn != "NONE")
					    {
	 				        outfile.println("          <SSN>"+ssn+"</SSN>");     	
					    }
	 				    outfile.println("          <DOB>"+dobf+"</DOB>");    				
	 				    outfile.println("          <BSTATE>"+sob+"</BSTATE>");  				
	 				    outfile.println("          <GENDER>"+gender+"</GENDER>"); 				
	 				    outfile.println("          <RACE>"+eth+"</RACE>"); 					
	 				    outfile.println("          <GIFTEDIND>"+gt+"</GIFTEDIND>"); 				
	    			    if (gt.equals("Y"))
	    				{
	    					outfile.println("          <GIFTEDDESC>"+gt_type+"</GIFTEDDESC>");
	    				}
	    				
	    				outfile.println("          <VOCATIONAL>"+voed+"</VOCATIONAL>"); 				
	    				outfile.println("          <TECHPREPPROG>"+techprep+"</TECHPREPPROG>"); 				
	 				    outfile.println("          <SPECED>"+sped+"</SPECED>"); 				
	 				    outfile.println("          <LEP>"+lep+"</LEP>"); 					
	 				    outfile.println("          <IEP>"+iep+"</IEP>"); 					
	 				    outfile.println("          <MIGRANT>"+migrant+"</MIGRANT>"); 				
	 				    outfile.println("          <TITLEIELIG>"+titleIelig+"</TITLEIELIG>"); 				
	 				    outfile.println("          <TITLEIREAD>"+titleIread+"</TITLEIREAD>"); 			
	 				    outfile.println("          <TITLEILANG>"+titleIlang+"</TITLEILANG>"); 			
	 				    outfile.println("          <TITLEIMATH>"+titleImath+"</TITLEIMATH>"); 			
	 				    outfile.println("          <TITLEIHOME>"+titleIhome+"</TITLEIHOME>");				
	 				    outfile.println("          <TITLEINEGL>"+titleInegl+"</TITLEINEGL>"); 
	 				    outfile.println("          <S_GRADE>"+s_grade+"</S_GRADE>"); 		
	                   
						// ALIAS is written only when staliasfname is present, and A_LNAME only
						// when staliaslname is present too. The alias middle name is not written.
						if (!afname.equals("NONE"))
	    				{
	     				    outfile.println("          <ALIAS>");
	    					 outfile.println("             <A_FNAME>"+afname+"</A_FNAME>");
	    					 if (!alname.equals("NONE"))
						     {
	    					    outfile.println("             <A_LNAME>"+alname+"</A_LNAME>");
						     }
	    					 outfile.println("          </ALIAS>");
	    				}
						
	                   outfile.println("          <EMERGENCY>");
	 		           outfile.println("             <E_FNAME>"+efname+"</E_FNAME>");
	 		           outfile.println("             <E_LNAME>"+elname+"</E_LNAME>");
	 		           outfile.println("             <E_STREET1>"+estreet1+"</E_STREET1>");
	 			        	  if (estreet2 != null)
						    {
		 		        	 outfile.println("             <E_STREET2>"+estreet2+"</E_STREET2>");
						    }
	 				    outfile.println("             <E_CITY>"+ecity+"</E_CITY>");
	 				    outfile.println("             <E_STATE>"+estate+"</E_STATE>");
	 				    outfile.println("             <E_ZIP>"+ezip+"</E_ZIP>");
	 					  if (ezip4 != null)
						  {
							outfile.println("             <E_ZIP4>"+ezip4+"</E_ZIP4>");
						  }
	    				
	 				     outfile.println("             <E_PHONENUM>"+ehomephone+"</E_PHONENUM>");     
	    			         if (ehomeext != null)	
			    			 {
				    		     outfile.println("             <PHONEEXT>"+ehomeext+"</PHONEEXT>");     
			    			 }
	
			    			 if (eworkplace != null)	
			    			 {
				    		     outfile.println("             <WORKPLACE>"+eworkplace+"</WORKPLACE>");     
			    			 }
	    		    	
			    			 if (eworkphone != null)	
			    			 {
				    		     outfile.println("             <WORKPHONE>"+eworkphone+"</WORKPHONE>");  
			    			 }
			    			 
			    			 if (eworkext != null)	
			    			 {
				    		     outfile.println("             <WORKEXT>"+eworkext+"</WORKEXT>");  
			    			 }
	    		    		
			    			 if (erelationship != null)	
			    			 {
				    		     outfile.println("             <RELATIONSHIP>"+erelationship+"</RELATIONSHIP>"); 
			    			 }
	    				
	 		    		 outfile.println("          </EMERGENCY>");
	 		           			
	 		    		 outfile.println("          <PERMADDR>");
	 				     outfile.println("             <P_FNAME>"+pfname+"</P_FNAME>");
	 				     outfile.println("             <P_LNAME>"+plname+"</P_LNAME>");   
	 				     outfile.println("             <P_ADDR1>"+paddr1+"</P_ADDR1>");  
	 				     if (estreet2 != null)
						 {
	 					    outfile.println("             <P_ADDR2>"+paddr2+"</P_ADDR2>");  
						 }
	 				     outfile.println("             <P_CITY>"+pcity+"</P_CITY>");    
	 				     outfile.println("             <P_STATE>"+pstate+"</P_STATE>"); 
	 				     outfile.println("             <P_ZIP>"+pzip+"</P_ZIP>");     
	 				     if (ezip4 != null) 
			    		 {
			    		    outfile.println("             <P_ZIP4>"+pzip4+"</P_ZIP4>");
			    		 }
	 				     outfile.println("             <P_COUNTYCODE>"+pcountycode+"</P_COUNTYCODE>");
	 				     outfile.println("          </PERMADDR>");
	 				     
	 				     // These checks report a name that neither the emergency nor the permanent
	 				     // contact supplied.
	 				     if (efname == null)
	    			     {
	 							rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact first name");
	    			     } // if null for efname

			    		 if (elname == null)
	    			     {
				    			rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact last name");
			    		 } // if null for elname

	    		    	 if (estreet1 == null)
	    			     {
				    		 rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact address");
			    		 } // if null for estreet1

			    		 if (ecity == null)
			    	     {
					   		rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact city");
			    		 } // if null for ecity

			         	 if (estate == null)
	    			     {
			    			 rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact state");
	    			     } // if null for estate

	    				 if (ezip == null)
	    			     {
				    		rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact zip");
	    			     } // if null for ezip

	 						if (ehomephone == null)
	    			        {
				        		rptfile.println(uid + "    " + lname + ", " + fname + " has missing emergency contact phone number");
				            } 
	    					// Transport counters for this student. daystaught is worked out once
	    					// here for the whole period and then reused for every entrance and
	    					// reentry.
	    					daystaught = 0;
	    	    			availDays = "";
	    	    			transported = 0;
	   							
	    			    	schoolString = schoolString.trim();
			    			calstrSQL = "SELECT * from calendar where clyear = ? and clschool = ? and cltype = '10'";
			    			calParams = new Object[] {sch_year, schoolString};
	    			    	calrs = query(calstrSQL, calParams);	
			      		    sch_name = calrs.first() ? calrs.getString("clschool") : null;
			      		    // Counts days from mon_beg up to, but not including, mon_end. A day is
			      		    // dropped when a calendar row other than type 10 covers it, or when
			      		    // the weekday test inside the row loop finds a Sunday or Saturday. The
			      		    // holiday rows are fetched again for every day.
			      		    beg_day.setTime(mon_beg);
			      		    end_day.setTime(mon_end);
			    			  	  
			        	    while (beg_day.before(end_day))
			        	    {
			        	      	off_roll = true;
                                calstrSQL = "SELECT clstart, clend from calendar where clyear = ? and clschool = ? and cltype <> '10' order by clstart";
                                calParams = new Object[] {sch_year, schoolString};
			        	      	calrs = query(calstrSQL, calParams);
			       	        	// The cursor is placed before the first row, so next() starts the
			       	        	// scan at the first row and every holiday row is checked.
			       	        	calrs.beforeFirst();
	    	       	          
			              	   while (calrs.next())
			              	   {
			              		   try 
			              		   {
			              		     hol_beg = calrs.getDate("clstart");
			              		     hol_end = calrs.getDate("clend");
			              		     hol_begg.setTime(hol_beg);
			              		     hol_endg.setTime(hol_end); 
			              		     // Widening by one day on each side lets the strict after and
			              		     // before tests include both end days. Example: a row from day
			              		     // D to day D+1 becomes D-1 to D+2, so only D and D+1 match.
			              		     hol_begg.add(Calendar.DATE,-1);
			              		     hol_endg.add(Calendar.DATE,1);
			              		      
			              		     if (beg_day.after(hol_begg) && beg_day.before(hol_endg) )
			              		     {
			              			   off_roll = false;
                                     } // beg_date bet hol_beg and hol_end

			              		      week_day = beg_day.get(Calendar.DAY_OF_WEEK);
			              		      
			              		      // In java.util.Calendar, DAY_OF_WEEK 1 is Sunday and 7 is
			              		      // Saturday.
			              		      if (week_day == 1)
			              		      {
			              			    off_roll = false;
			              		      }
			              		      
			              		      if (week_day == 7)
			              		      {
			              			    off_roll = false;
			              		      }
			              		      				              	   
	    			                } //  try
	    			              catch(SQLException e3)
	    			              {
	    			              	
	    			              } // try
	    			              
	    			            } // calrs Loop	  

	    			            calrs.close();
	    	       	          
	    			            if (off_roll)
	    			            {
	    			        	   daystaught += 1;
	    			            }
	    			       
	    			            beg_day.add(Calendar.DATE,1);
	    			            off_roll = true;
	    			    } // loop outer loop through this period    	  
                         				
                       	// Get Entrances
	                    System.out.println("In Entrance");
	    				// Entrance rows for this student and school dated up to mon_end or
	    				// undated. Leave code T0 is left out, and so is entry code R1, which the
	    				// reentry section handles.
	    				stustrSQL = "SELECT stedate, stecode, stlcode, stgrade from stu0001 where ((stedate <= ?) or (stedate is null)) and ((stlcode <> 'T0') or (stlcode is null)) and ((stecode <> 'R1') or (stecode is null)) and ststateid is not null and stsidno = ? and stschool = ? order by stedate";
	    				sturs = query(stustrSQL, mon_end, uid, schoolString);
	    				while (sturs.next())
		    			{
	                      edate =  sturs.getDate("stedate");
	    				  if (edate == null)
	                      {
		    				// An undated entrance counts as entering on the school's first day.
		    				edate =  school_start;
	                      } 
	    				  edate_str = tsdf.format(edate);  
	    				  check_date1 = comf.format(edate);
	    				  check_date2 = comf.format(school_start);
	    				  ecode = sturs.getString("stecode");
	    				  lcode = sturs.getString("stlcode");

	                      if (ecode == null)
	                      {
	                       	ecode = "E1";
	                      } // ecode = null
	                    
	                      egrade = sturs.getString("stgrade");
		    				 
				          // The dates are compared as yyyyMMdd strings, which sort like the dates.
				          // An entry before school_start is moved to school_start with code E1.
				          int thd = check_date1.compareTo(check_date2);
					      
				          if (thd < 0)
				          {
					         edate_str = tsdf.format(school_start);
					         edate = school_start;
					         ecode = "E1";
				          } 	// check thd against zero - if < 
	                      offroll = 0;
	    				
	    				  try
	    				  {
	    					schoolString = schoolString.trim();
			    			calstrSQL = "SELECT * from calendar where clyear = ? and clschool = ? and cltype = '10'";
			    			calParams = new Object[] {sch_year, schoolString};
	    			    	calrs = query(calstrSQL, calParams);	
			      		    sch_name = calrs.first() ? calrs.getString("clschool") : null;
			      		    // Off-roll days for an entrance are the school days from mon_beg up
			      		    // to, but not including, the entry date. Only holiday rows whose
			      		    // clstart falls inside the period count here. An entry on or before
			      		    // mon_beg gives zero.
			      		    beg_day.setTime(mon_beg);
			          		end_day.setTime(edate);
			        	  	 	  							  	  
			        	    while (beg_day.before(end_day))
			        	    {
			              	   off_roll = true;
			        	       calstrSQL = "SELECT clstart, clend from calendar" + " " +
                                           "where clstart >= ? and clstart <= ? " +
                                           "and clyear = ? and clschool = ? " +
                                           "and cltype <> '10' order by clstart";
			        	       calParams = new Object[] {mon_beg, mon_end, sch_year, schoolString};

			       	           calrs = query(calstrSQL, calParams);
			              	   
	    			           while (calrs.next())
	    			           {
	    			        	try 
			              		{
	    			        	  hol_beg = calrs.getDate("clstart");
			    			      hol_end = calrs.getDate("clend");
			    			      hol_begg.setTime(hol_beg);
			    			      hol_endg.setTime(hol_end); 
			    			      hol_begg.add(Calendar.DATE,-1);
			    			      hol_endg.add(Calendar.DATE,1);
			    			      
			              		  if (beg_day.after(hol_begg) && beg_day.before(hol_endg) )
			              		  {
			              			off_roll = false;
                                  } // beg_date bet hol_beg and hol_end
 
			              		  week_day = beg_day.get(Calendar.DAY_OF_WEEK);
	    			        	  
	    			        	  if (week_day == 1)
			              		  {
			              			    off_roll = false;
			                      }
	    			        	  
	    			        	  if (week_day == 7)
			              		  {
			              			    off_roll = false;
			                      }
	    			        	  
			        		   } // try 
	    			           catch(SQLException e4)
	    			           {
	    			              	
	    			           } // try
	    			       } // calrs Loop	  
	    			       calrs.close();
	    				       			       
	    			       if (off_roll)
	    			       {
	    			        	offroll += 1;
	    			       }
	    			       
	    			        beg_day.add(Calendar.DATE,1);
	    			        off_roll = true;
	    			    } // loop outer loop through this period 	    			      
	    			      
					         // transported gains the days on roll for this entrance. Example:
					         // daystaught 20 with 3 off-roll days adds 17.
					         transported += daystaught - offroll;
					         edaysoffroll = Integer.toString(offroll);
					         edaysoffroll = edaysoffroll.trim();
					         // Padded to three digits: 3 becomes 003 and 12 becomes 012.
					         i = edaysoffroll.length();
					         
					         if (i == 1)
					         {
		 						edaysoffroll = "00"+edaysoffroll;         
					         }
					         if (i == 2)
					         {
		 						edaysoffroll = "0"+edaysoffroll;         
					            }
		                    } // try 

	    			    catch (SQLException e5)
	    				{
                            System.out.println("Problem Reading Calendar File : " + e5);
	    				}

	    			      		  // The entrance row's own stgrade goes through the same mapping
	    			      		  // as s_grade, so the entry grade can differ from the current
	    			      		  // grade.
	    			      		  if (egrade.equals("-1"))
	    			        	  {
	    			        	     egrade = "62";
	    			        	  }
	    			        	  
	    			        	  if (sped.equals("Y") && egrade.equals("62"))
					              {
			                         egrade = "52";
					              }
					   
	    					      if (egrade.equals("00"))
	    						  {
			                         egrade = "64";
				    		      }
	    					   
	    					      if (sped.equals("Y") && egrade.equals("64"))
	    					      {
				                     egrade = "54";
				                  }
	    				   
	    					 fst = egrade.compareTo("01");
					         sec = egrade.compareTo("08");
		    			 
					         if ((fst >= 0 && sec <= 0) && self_contain)
					          {
		   	                    egrade = "56";
					          }	    				
					    
		                      fst = egrade.compareTo("09");
					          sec = egrade.compareTo("12");
			    		 
					          if (fst >= 0 && sec <= 0)
					          {
	 					    	if (self_contain)
	 					        {
	 					    	   egrade = "58";
	 					    	}
	 				    	
		 				    	if (gedboo)
		 				    	{
	 				    		   egrade = "78";
	 					    	}
	    					 }  // egrade within the range

	                    outfile.println("          <ENTRANCE>");	   
	                    outfile.println("            <E_DATE>"+edate_str+"</E_DATE>");	
	                    outfile.println("            <E_CODE>"+ecode+"</E_CODE>");	
	                    outfile.println("            <E_GRADE>"+egrade+"</E_GRADE>");	
	    			    outfile.println("            <E_DAYSOFFROLL>"+edaysoffroll+"</E_DAYSOFFROLL>");	
	                    outfile.println("          </ENTRANCE>");	
	    			    tedate = edate;
	    			} // sturs

		    		// Get Withdrawals

	                    System.out.println("In WITHDRAWAL");
	    				// Withdrawal rows whose leave date falls inside the period, for this
	    				// student and school, in leave-date order.
	    				stustrSQL = "SELECT stldate, stlcode, stgrade from stu0001 where stlcode <> 'TO' " + " " 
	    				             + " and stldate >= ? " 
		    		                 + "and stldate <= ? " 
		    		                 + "and ststateid is not null and stsidno = ? " 
		    		                 + "and stschool = ? "
		    		                 + "order by stldate";
	    				sturs = query(stustrSQL, mon_beg, mon_end, uid, schoolString);		  
	    				// dropcode is cleared for each student. It keeps the last two-digit leave
	    				// code seen and yields at most one DROPOUT element after the loop.
	    				dropcode = null;
	    			    while (sturs.next())
		    			{
	    				  ck_lcode = sturs.getString("stlcode"); 
		    				 
	    				  if (!ck_lcode.equals("T0"))
	                      {
		                    wgrade = sturs.getString("stgrade");
	                        ldate =  sturs.getDate("stldate");
	                        lcode = sturs.getString("stlcode");
	                        
	                        cal_dateg1.setTime(ldate);
	                        cal_dateg2.setTime(mon_end);
	                        cal_dateg3.setTime(mon_beg);
	                        
	                        // For period 01, a leave date before mon_beg is moved to mon_beg.
	                        if (pd.equals("01"))
	                        {
	                        	if (cal_dateg1.before(cal_dateg3))
	                        	{
	                        	   ldate = mon_beg;
	                        	   cal_dateg1.setTime(mon_beg);
	                        	}
	                        }
	                        
	                        // Only leaves dated before mon_end are written; a leave dated mon_end
	                        // itself is not before it.
	                        if (cal_dateg1.before(cal_dateg2))
	                        {
	                  	   
	    					   // i is reset before this loop. Leave codes 00 to 20 (two digits)
	    					   // are sent as D, and the matching code is kept as the dropout code.
	    					   i = 0;
	    					   while (i < 21) 
	    					   {
	    						dcode = Integer.toString(i);
	    						dcode = dcode.trim();
	    						j = dcode.length();
	    			            
	                            if (j == 1)
							    {
							      dcode = "0"+dcode;
							    }	    			   
	    			              
	                            // Example: lcode "07" matches when i is 7, so dropcode becomes 07
	                            // and W_CODE is written as D. A code such as "W1" matches nothing
	                            // and is written unchanged.
	                            if (dcode.equals(lcode))
								{
		                         	dropcode = lcode;
		                         	lcode = "D";
								}
	    			              
	    			            if (lcode.equals(dcode))
								{
		                            lcode = "D";
								}
	    			            
	    			            i = i + 1;
	    					 } // while i < 21
	    				   
	    			         wdaysoffroll = "000";
	                         // Withdrawal off-roll days run from the leave date up to, but not
	                         // including, mon_end, and are taken off transported.
	                         beg_day.setTime(ldate);
	    			         end_day.setTime(mon_end);
	    			         offroll = 0;
	    			        
	    			         while (beg_day.before(end_day))
	    			         {
	    	  	   
	    			            try
	    			            {
	    			               off_roll = true;
                                   calstrSQL = "SELECT clstart, clend from calendar where clyear = ? and clschool = ? and cltype <> '10' order by clstart";
                                   calParams = new Object[] {sch_year, schoolString};
	                               calrs = query(calstrSQL, calParams);
	    			    		
	    			               while (calrs.next())
	    			               {
	    			            	  try 
			              		      {
	    			            		hol_beg = calrs.getDate("clstart");
			    			            hol_end = calrs.getDate("clend");
			    			            hol_begg.setTime(hol_beg);
			    			            hol_endg.setTime(hol_end); 
			    			            hol_begg.add(Calendar.DATE,-1);
			    			            hol_endg.add(Calendar.DATE,1);
			    			      
			              		        if (beg_day.after(hol_begg) && beg_day.before(hol_endg) )
			              		        {
			              			      off_roll = false;
	    			                    } //  beg_date bet hol_beg and hol_end
 
			              		        week_day = beg_day.get(Calendar.DAY_OF_WEEK);
	    			        	  
	    			        	        if (week_day == 1)
			              		        {
			              			      off_roll = false;
			                            }
	    			        	  
	    			        	        if (week_day == 7)
			              		        {
			              		          off_roll = false;
			                            }
	    			        	  
			        		          } // try 
	    			                  catch(SQLException e6)
	    			                  { 	
	    			                  } // try
	    			               } // calrs Loop
	                                  
	    			               calrs.close();

	    			               if (off_roll)
	    			               {
	    			                  offroll += 1;
	    			               }
	    		        
	    			                beg_day.add(Calendar.DATE,1);
	    			                off_roll = true;
	    			            }  //try
				            	catch (SQLException e8)
				            	{
				            		System.out.println("Problem opening Calendar for for WithDrawal : " + e8);
				            	}
		    			            
		    			      } // loop outer loop through this period 
	    				   
							// Example: transported at 17, with 4 school days after the leave,
							// gives 13.
							transported -= offroll;
							wdaysoffroll = Integer.toString(offroll);
							wdaysoffroll = wdaysoffroll.trim();
							i = wdaysoffroll.length();
							if (i == 1)
							{
								wdaysoffroll = "00"+wdaysoffroll;         
							}
							if (i == 2)
							{
								wdaysoffroll = "0"+wdaysoffroll;          
							}
				        
			                if (wgrade.equals("-1"))
							{
			                   wgrade = "62";
							}
				        	   
				        	if (sped.equals("Y") && wgrade.equals("62"))
			                {
			                   wgrade = "52";
			                }
				                 
				        	if (wgrade.equals("00"))
			                {
			                   wgrade = "64";
			                }
				                 
				        	if (sped.equals("Y") && wgrade.equals("64"))
			                {
			                   wgrade = "54";
			                }
				             
				         fst = wgrade.compareTo("01");
		    			 sec = wgrade.compareTo("08");
		    				 
				         if ((fst >= 0 && sec <= 0) && self_contain)
				         {
			    			 wgrade = "56";
				         }	    				
				
			             fst = wgrade.compareTo("09");
		    			 sec = wgrade.compareTo("12");
		    				 
			        	 if (fst >= 0 && sec <= 0)
			        	 {
		                    if (self_contain)
		                    {
		                       wgrade = "58";
		                    }
			    				    	
					        if (gedboo)
					        {
			    				  wgrade = "78";
		                    }
			             }  // wgrade within the range
			    			      
				         stateLdate = tsdf.format(ldate);
	    				 
						 if (lcode.equals("T0"))
	    			     {
		                     rptfile.println(uid+"    "+lname+", "+ fname+" Bad Leave Code  "+lcode);
		    			 } // lcode T0
	    	    			   
				         if (!lcode.equals("T0"))
			             {
	    			     outfile.println("          <WITHDRAWAL>"); 
		                 outfile.println("            <W_DATE>"+stateLdate+"</W_DATE>");
			             outfile.println("            <W_CODE>"+lcode+"</W_CODE>");
			             outfile.println("            <W_DAYSOFFROLL>"+wdaysoffroll+"</W_DAYSOFFROLL>");
			             outfile.println("            <W_GRADE>"+wgrade+"</W_GRADE>");
			             outfile.println("          </WITHDRAWAL>");
			             }
	    				  } // leave date before end of period
	    			      } // leave code not T0
	    			    } // while sturs
		    		 sturs.close();
		             
		    		 if  (dropcode != null)
	    			 {
	    				outfile.println("          <DROPOUT>");
	    				outfile.println("             <D_CODE>"+dropcode+"</D_CODE>");
	    			    outfile.println("          </DROPOUT>");
	    			 }
	    			 
	    			 tldate = ldate;
	    			 
	    			 // ldate now holds the leave date of the last non-T0 withdrawal row, or
	    			 // stldate read earlier. A null value counts as mon_end, so the student stays
	    			 // on roll through the period.
	    			 if (ldate == null)
	    			 {
	    				 ldate = mon_end;
	    			 }
	    			 
	    			 // Reentries are looked up only when the leave date is after mon_beg and the
	    			 // last entry date is before mon_end. The rows must have code R1 and a date
	    			 // after that entry and inside the period.
	    			 if (ldate.after(mon_beg) && edate.before(mon_end))
	    			 {
	    			     offroll = 0;
		    			 stustrSQL = "SELECT stedate, stecode, stgrade from " + stufile + " " +
	 		    		         "where stedate >= ? and stedate < ? and stedate > ? and stecode = 'R1' " +
			    			 	 "and ststateid is not null and stsidno = ? "+ "and stschool = ? " + 
			    			 	 "order by stedate";
	                     sturs = query(stustrSQL, mon_beg, mon_end, edate, uid, schoolString);
	    				 while (sturs.next())
		    			  {
	                         try 
	                         {
	                    	    rdate = sturs.getDate("stedate");
		                        rcode = sturs.getString("stecode");
		    				  
		                        if (rcode == null)
		                        {
		                        	rcode = "E1";
		                        }
		                    
		                        rdaysoffroll = "000";
		                        rgrade = sturs.getString("stgrade");
	 				
	 				            // Reentry off-roll days run from mon_beg up to, but not including,
	 				            // the reentry date. As for an entrance, transported gains
	 				            // daystaught minus those days.
	 				            beg_day.setTime(mon_beg);
	 				            end_day.setTime(rdate);
	 				    		
	 				            mo = beg_day.get(Calendar.MONTH);
	 				    	    mo = mo +1;
	 				            dy = beg_day.get(Calendar.DAY_OF_MONTH);
	 				            yr = beg_day.get(Calendar.YEAR);
		                        tmp_date1 = Integer.toString(mo) + "/" + Integer.toString(dy) + "/" + Integer.toString(yr);
	 				    	    mo = end_day.get(Calendar.MONTH);
	 				    	    mo = mo + 1;
	 				            dy = end_day.get(Calendar.DAY_OF_MONTH);
	 				            yr = end_day.get(Calendar.YEAR);
	 				            tmp_date2 = Integer.toString(mo) + "/" + Integer.toString(dy) + "/" + Integer.toString(yr);
	    	                   
	 				            while (beg_day.before(end_day))
	 				                  {
	 				    		     off_roll = true;
	                                 if (lcode == null)
	                                 {
	 				    		        calstrSQL = "SELECT clstart, clend from calendar where clyear = ? and clschool = ? and cltype <> '10' order by clstart";
	 				    		        calParams = new Object[] {sch_year, schoolString};
	                                 }
	                                 
			        	             calrs = query(calstrSQL, calParams);
			        	             calrs.beforeFirst();
	                               	 	  
			              	         while (calrs.next())
			              	         {
		   			              	   try 
				              		   {
			              		            hol_beg = calrs.getDate("clstart");
	                                        hol_end = calrs.getDate("clend");
	                                        hol_begg.setTime(hol_beg);
	                                        hol_endg.setTime(hol_end); 
	                                        hol_begg.add(Calendar.DATE,-1);
	                                        hol_endg.add(Calendar.DATE,1);
			              		      
	                                        if (beg_day.after(hol_begg) && beg_day.before(hol_endg) )
	                                        {
	                                  	      off_roll = false;
	                                        } // beg_date bet hol_beg and hol_end

	                                        week_day = beg_day.get(Calendar.DAY_OF_WEEK);
			              		      
	                                        if (week_day == 1)
			                                {
	                                           off_roll = false;
			                       		    }
			              		      
		                                    if (week_day == 7)
		                                    {
		                                       off_roll = false;
		                                    }
			              		              				              	   
			                               } //  try
	                                       catch(SQLException e7)
	                                       {
			              		   
			                               } // try
	                                } // calrs Loop	 
	                                
	                                calrs.close();
			              		   
	                                if (off_roll)
	                                {
	                                   offroll += 1;
	                                }
	 				               
	                                beg_day.add(Calendar.DATE,1);
	                                off_roll = true;
			                   } //  Loop	 				   
			                   
	                           transported += daystaught - offroll;
	                           edaysoffroll = Integer.toString(offroll);
	                           edaysoffroll = edaysoffroll.trim();
	                           i = edaysoffroll.length();
	                           
	                           if (i == 1)
		 				       {
		 						 edaysoffroll = "00"+edaysoffroll;         
		 				       }
	                           
	                           if (i == 2)
		 				       {
		 						edaysoffroll = "0"+edaysoffroll;          
		 				       }
	                        
	                         } // try 
	 
	 				        catch (SQLException e9)
	 				        {
	                           System.out.println("Problem Reading Calendar File : " + e9);
	 				        }
	 				     
	                        if (rgrade.equals("-1"))
	                        {
	                           rgrade = "62";
						    }
					   
	    					if (sped.equals("Y") && rgrade.equals("62"))
	    					{
			                   rgrade = "52";
			                }
					   
	    					if (rgrade.equals("00"))
	    					{
			                   rgrade = "64";
			                }
					   
	    					if (sped.equals("Y") && rgrade.equals("64"))
	    					{
			                   rgrade = "54";
			                }
					   
	    					fst = rgrade.compareTo("01");
					        sec = rgrade.compareTo("08");
		    			 
					        if ((fst >= 0 && sec <= 0) && self_contain)
					        {
	   	                    rgrade = "56";
					        }	    				
					    
	                        fst = rgrade.compareTo("09");
					        sec = rgrade.compareTo("12");
			    		 
					        if (fst >= 0 && sec <= 0)
					        {
	 					    	if (self_contain)
	 					    	{
	 					           rgrade = "58";
	 					    	}
	 		    	
	 					    	if (gedboo)
	 					    	{
	 					           rgrade = "78";
	 					    	}
	    					}  // rgrade within the range
		    		     						    	    	
	 				         stateLdate = tsdf.format(rdate);
	 				    
	 				         // Only R1 rows are written. The SQL already requires R1, and a null
	 				         // code would have become E1 and been skipped here.
	 				         if (rcode.equals("R1"))
	                         {
	    				    	outfile.println("          <REENTRY>");	  
		                        outfile.println("            <R_DATE>"+stateLdate+"</R_DATE>");
		                        outfile.println("            <R_CODE>"+rcode+"</R_CODE>");
		                        outfile.println("            <R_GRADE>"+rgrade+"</R_GRADE>");
		                        outfile.println("            <R_DAYSOFFROLL>"+edaysoffroll+"</R_DAYSOFFROLL>");
		                        outfile.println("          </REENTRY>");
	                         } // rcode R1
		              } // while sturs
	              } // if - ldate after mon_beg
	    					  
	    			 // Write out Transportation Record
	                 if (!s_grade.equals("52") && !s_grade.equals("62"))
	                 {
	    				 // Transport is written for every final grade except 52 and 62.
	    				 System.out.println("In Transportation ");
	    				 
	    				 bus_m = msdrs.getString("stmorningbus");
	    				 bus_n = msdrs.getString("steveningbus");
	    			
	    				 if (bus_m != null)
	    			     {
	      				  bus_m = bus_m.trim();
	    			     }
	    			
	    				 if (bus_n != null)
			             {
		  				  bus_n = bus_n.trim();
			             }
	    			 
		 				 tcode = "A1";
	    			
	    				 if (bus_m == null)
		  	             {
	     					bus_m = "00000";
		  	             }
	    			
		  	             if (bus_n == null)
		                 {
				  			bus_n = "00000";
				         }
	    				 
	    			     // With neither a morning nor an evening bus, the code is A4 and DAYSTRANS
	    			     // is written as 000. Otherwise the code is A1 with the counted days.
	    			     if (bus_m.equals("00000") && bus_n.equals("00000"))
		                 {
	      					tcode = "A4";
		                 }
	    			
	    				 beg_day.setTime(mon_beg);
	    			     end_day.setTime(mon_end);
	    			
	    				 // Get Absences
		                 atnstrSQL = "SELECT atrecdate from " + atnfile + " " +
		   	                         "where atsidno = ? and atschool = ? " +
	                                 "and atrecdate >= ? and atrecdate <= ? " +
		   	                         "and atcihr is null and atcoe <> 'P'";
	    			     // Each absence row in the period, with atcihr null and atcoe not P, takes
	    			     // one day off transported. Example: 17 days and 2 absences give DAYSTRANS
	    			     // 015.
	    			     atnrs = query(atnstrSQL, uid, schoolString, mon_beg, mon_end);
	    				
	    			     while (atnrs.next())
	    			  	 {
	    			     	transported -= 1;
	    			  	 }
	    			
	    				 daystrans = tcode.equals("A4") ? "000" : Integer.toString(transported);
	    				 daystrans = daystrans.trim();
	    				 i = daystrans.length();
	    				 if (i == 1)
		  	             {
		  				    	daystrans = "00"+daystrans;         
		  	             }
	    				 
		  				 if (i == 2)
		  	             {
		  				    	daystrans = "0"+daystrans;          
		  	             }
	    				 
	    				 outfile.println("          <TRANSPORT>");
		  				 outfile.println("             <T_CODE>"+tcode+"</T_CODE>");
		  				 outfile.println("             <T_GRADE>"+s_grade+"</T_GRADE>");
		  				 outfile.println("             <DAYSTRANS>"+daystrans+"</DAYSTRANS>");
		  				 outfile.println("          </TRANSPORT>");
	                } // s_grade not 52 or 62
	    			
	    			// Get Absences
	    			System.out.println("In Absence");
	                atnstrSQL = "SELECT atrecdate, atcoe from " + atnfile + " " +
	        	                "where atsidno = ? and atschool = ? "+
	        	                "and atrecdate >= ? and atrecdate <= ? " +
	        	                " and atcihr is null and atcoe <> 'P' order by atrecdate";
	                // The same absence rows, now ordered by date, each written as an ABSENCE
	                // element.
	                atnrs = query(atnstrSQL, uid, schoolString, mon_beg, mon_end);
	                
	                while (atnrs.next())
	                {
	    				adate =  atnrs.getDate("atrecdate");
	    				adate_str = tsdf.format(adate);
	    				excused = atnrs.getString("atcoe");
	    				excused = excused.trim();
	                    		
			    		// atcoe E or D is written as Y. Blank, U or S are written as N. Any other
			    		// code is written as stored. A null atcoe would throw at trim above.
			    		if (excused.equals(""))
	                    {
	    		            excused = "N";
	                    }
	                    		
			    		if (excused.equals("E"))
	                    {
	    		            excused = "Y";
	                    }
	                    		
			    		if (excused.equals("U"))
	                    {
	    		            excused = "N";
	                    }
	                    		
			    		if (excused.equals("D"))
	                    {
	    		            excused = "Y";
	                    }
	                    
			    		if (excused.equals("S"))
	                    {
	    		            excused = "N";
	                    }
	                    		
	                    outfile.println("          <ABSENCE>");
	                    outfile.println("             <A_DATE>"+adate_str+"</A_DATE>");
	                    outfile.println("             <EXCUSED>"+excused+"</EXCUSED>");
	                    outfile.println("          </ABSENCE>");
	    			} // absence loop
	    		    atnrs.close();
	    			// Course Data
	    		    coursenum = null;
	                termsemcode = null;
	                cperiod = null;
	                section = null;
	    			cgrade = null;
	    			teacherssn = null;
	    			credits = null;
	    			carnegie = null;

	    		    sch_head =  false;   
	    		    empid = "";
	    		    sch_tail =  false;
	    		 	pd_ck = pd.trim();
	    		    // The term code follows the string order of the period: 01 to 04 give S1, and
	    		    // 05 or later give S2. "10" also gives S2, because its first character '1'
	    		    // sorts after '0'.
	    		    pd_int1 = pd_ck.compareTo("05");

	    		    if (pd_int1 < 0)
	    		    {
	    			    termsemcode = "S1";
	    		    } // pd_int1
	    		    
	    		    if (pd_int1 >= 0)
	    		    {
	    			    termsemcode = "S2";
	    		    } // pd_int1
	    		    
	    		    System.out.println("In Scheduling");
	    		    // Schedule rows for the year, school and student that have scgrdprd '1' and a
	    		    // section, in class-period order.
	    		    schstrSQL = "SELECT * from " + schfile + " where scyear = ? and scschool = ? and scgrdprd = '1' and scsidno = ? and scsec is not null order by scgrdprd, scclsprd";
	    			schrs = query(schstrSQL, sch_year, schoolString, uid);
	    			// has_schedule records whether any schedule row came back. With none, the
	    			// report file gets a line and no SCHEDULE element appears.
	    			has_schedule = false;
		    		while (schrs.next())
		    		{
	    				has_schedule = true;  // If This is not true - no course record
	    			    try
	    			    {
	    					// Course values are cleared for each row, so a failed lookup leaves
	    					// null rather than the previous course's value.
	    					coursenum = null;
	                        cperiod = null;
	                	    section = null;
	   	        		    cgrade = null;
	    				    teacherssn = null;
	    				    credits = null;
	    				    carnegie = null;
	                        localname = null;
	                        localnum = null;
	                        
	    					cperiod = schrs.getString("scclsprd");
	    				    section = schrs.getString("scsec");
	    				    resostrSQL = "SELECT restaffnum from resource " + "where resection = ? and reyear = ?";
	    				    // Staff number for the section. With several rows the last one wins.
	    				    // With none, empid keeps its earlier value, which is empty for the
	    				    // first course of a student.
	    				    resrs = query(resostrSQL, section, sch_year);
	    				    while (resrs.next())
	    				    {
	    				    	empid = resrs.getString("restaffnum");
	    				    	
	    				    	if (empid != null)
    				    		{
    				    		  empid = empid.trim();
    				    		}
	    				    	
	    				    } // resrs loop
	    				    
	    				    if (section != null)
	    				    {
	    					    section = section.trim();
	    				    }
	    				    
	    					course = schrs.getString("sccor");
	    					Integer.parseInt(msdrs.getString("stgrade"));
	    				    corstrSQL = "SELECT cocorcode, cocorlocal, cocorlocalnum from " + corfile + " " + "where cocorlocal = ?";
                            // Looks up the course by its local code; with several matching rows,
                            // the last one wins.
                            corrs = query(corstrSQL, course);

                            while (corrs.next())
	    					{
                                try
            					{
	    				                coursenum = corrs.getString("cocorcode");
	    				                localname = corrs.getString("cocorlocal");
	    				                localnum = corrs.getString("cocorlocalnum");
	    				                
	    				                if (localnum != null)
	    				                {
	    				                   localnum = localnum.trim();
	    				                }
	    				                
	    				                if (localname != null)
	    				                {
	    				                   // These characters become spaces, so "ALG-1/A" turns
	    				                   // into "ALG 1 A". Among them are & and ", which would
	    				                   // otherwise appear raw in the XML text.
	    				                   localname = localname.trim();
	    				                   localname = localname.replace('&',' ');
	    				                   localname = localname.replace('"',' ');
	    				                   localname = localname.replace('+',' ');
	    				                   localname = localname.replace('#',' ');
	    				                   localname = localname.replace('%',' ');
	    				                   localname = localname.replace('*',' ');
	    				                   localname = localname.replace('-',' ');
	    				                   localname = localname.replace('/',' ');
	    				                   localname = localname.replace('!',' ');
	    				                   localname = localname.replace('$',' ');
	    				                   localname = localname.trim();
	    				                }
	    				     
	    				                if (coursenum != null)
	    				                {
	    				                   coursenum = coursenum.trim();
	    				                }	        				                
	        				                
	    					    } // try
	    					    catch (SQLException e13)
	    					    {
	    					    
	    				        } // try
	    				   } // course while
                            corrs.close();
	    			
	    				    empstrSQL = "SELECT esssn from " + empfile + " " + "where esstaffid = ?";
	    				    // Teacher number from empsub for the staff id. When none is found it
	    				    // stays null, is written as the text null and is reported.
	    				    emprs = query(empstrSQL, empid);
	    				
	    				    while (emprs.next())
	    				    {
	    				    	try
	    				    	{
	    				          teacherssn = emprs.getString("esssn");
	    				           
	    				          if (teacherssn != null)
	    				          {
	    				             teacherssn = teacherssn.trim();
	    				          }
	    				    	} // try
	    				        catch (SQLException e41) 
	    				        {
                                 System.out.println("Error Reading Employee File");
	    				        }
	    				    } // emprs
	    				    emprs.close();
	    				    
	    				    // sch_head makes SCHEDULE open once per student, before the first
	    				    // course row, and close after the loop.
	    				    if (!sch_head)	    				
		    			    {
	                            outfile.println("          <SCHEDULE>");	    				
		    			    }
	                            
	    				    sch_head = true;
	    				    if (coursenum == null)
	    				    {
				     	       rptfile.println(uid+"    "+lname+", "+ fname+" missing course number for "+course);
	    				    } 
	    				    	    				
	    				    if (teacherssn == null)
	    				    {
	 					       rptfile.println(uid+"    "+lname+", "+ fname+" has missing teacher ssn for course "+ course + "  " + empid + "  " + section);
	    				    } 
		    		    	 
		    		        // A COURSE element is written only when the course code was found;
		    		        // otherwise only the report line appears.
		    		        if (coursenum !=  null)
	    				    {
	    				    	outfile.println("             <COURSE>");
	    				        outfile.println("                <COURSENUM>"+coursenum+"</COURSENUM>");
	    				        
	    				        // LOCALNAME is tied to LOCALNUM: both are written or neither is.
	    				        if (localnum != null)
	    				        {
	    				        	outfile.println("                <LOCALNUM>"+localnum+"</LOCALNUM>");
	    				        	outfile.println("                <LOCALNAME>"+localname+"</LOCALNAME>");
	    				        } // if localnum != null
	    				        
	    				        outfile.println("                <CLASS>");
	    				        outfile.println("                   <TERMSEMCODE>"+termsemcode+"</TERMSEMCODE>"); 	    			
	    				        outfile.println("                   <C_PERIOD>"+cperiod+"</C_PERIOD>");	    			    
	    			    	    outfile.println("                   <SECTION>"+section+"</SECTION>");	    			    
	                            
	                            if (cgrade != null)
	    				        { 
	    				       	   outfile.println("                   <C_GRADE>"+cgrade+"</C_GRADE>");
		    				    } // cgrade != null
	    				        
	    			    	    outfile.println("                   <TEACHERSSN>"+teacherssn+"</TEACHERSSN>");       	    			
	    			    	    
	    			    	    if (credits != null)
	    				        { 
	    				       	   outfile.println("                   <CREDITS>"+credits+"</CREDITS>");
		    				    } // credits != null
	    				        
	    				        if (carnegie != null)
	    				        {
			     				   outfile.println("                   <CARNEGIE>"+carnegie+"</CARNEGIE>");
		    				    }// carnegie != null
		    				    
		    				    outfile.println("                </CLASS>");
		    				    outfile.println("             </COURSE>");
		    				    i = section.length();
	    				    } // coursenum != null
	    					
	    			    } // try
	    				catch (SQLException e21)
	    			    {
                            System.out.println("Error Reading Schedprd File : " + e21);
	    				}
	    			 } // rs has rows
	    				
                     	if (!has_schedule)
	    				{
	    					rptfile.println(uid + "    " + lname + ", " + fname + " has no courses scheduled");
	    				}
	    				
	    				schrs.close();
	    				
	    				if (sch_head)
	    				{
	    				  outfile.println("          </SCHEDULE>");
	    				}
	    			    
	    			    if (voedind)
	    			    {
	    			  	  outfile.println("          <VOCIND>");
	    			    	    
	    			  	  outfile.println("          </VOCIND>");
	    			  	}
	    			    // Closes the student's element. TR_STUDENT stays open until the school
	    			    // changes or the run ends.
	    			    outfile.println("       </STUDENT>");
 		    } // try read
		    catch (IOException e20)
		    {
			   System.err.println("Exception '" + e20 + "' has occurred");
		    } // catch
                   } // if student selected
		} // while rs
	
		    // At the end, the report file for the last school is closed. The last XML file is
		    // closed only when at least one student was written.
		    rptfile.close();
            end_time = new Date();
            mainPanel.finishedT.setText(tsdt.format(end_time));
            mainPanel.msdlabelT.setText("Finished Building Monthly Student Upload");
        
            if (tagged)
            {
        	  mainPanel.msd_sentT.setText(fullDate);
        	 
	          try    
	          {
	    		 // Closing tags for the final school's file, matching the header written when it
	    		 // was opened.
	    		 outfile.println("  </TR_STUDENT>");
				 outfile.println("</SAP_TRANS>");
		  	     outfile.close();
	          }
	          catch (Exception ee30)
	          {
		    
	          } // try close
	        } // if tagged  	
    } // rs try
    catch (SQLException e30)
    {
        System.out.println("SQL Exception: " + e30);
        // After a database error, both open files are closed as they stand, without closing tags.
        if (outfile != null)
        {
            outfile.close();
        }
        if (rptfile != null)
        {
            rptfile.close();
        }
        mainPanel.msdlabelT.setText("Error Building Monthly Student Upload");
    }
  } // run

	    
	/**
	 * Field copies of values that run also computes. run's locals of the same names hide these
	 * inside run, so these fields keep only their construction-time values.
	 */
	java.util.Date     cdate = new java.util.Date();
	java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.LONG,java.text.DateFormat.LONG);
	java.util.Date     today = new java.util.Date();
    SimpleDateFormat   tsdf = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat   esdf = new SimpleDateFormat("MMddyyyy");  	
	SimpleDateFormat   tsdt = new SimpleDateFormat("HH:mm:ss");
	SimpleDateFormat   dtsf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	SimpleDateFormat   comf = new SimpleDateFormat("yyyyMMdd");
	SimpleDateFormat   msec = new SimpleDateFormat("S");
	@SuppressWarnings("unused")
	SimpleDateFormat   julian = new SimpleDateFormat("D");
	String traDate = new String(tsdf.format(cdate));
	String envDate = new String(esdf.format(cdate));
	String traTime = new String(tsdt.format(cdate));
	String dist =new String(mainPanel.distT.getText());
	String msd_ver = new String (mainPanel.msd_verT.getText());
	String env_ver = new String (mainPanel.env_verT.getText());
	String tr_seq = new String (mainPanel.tr_seqT.getText());
	String pd = new String(mainPanel.pdT.getText());
	String fullDate = new String(df.format(cdate));
	String mildate = new String(msec.format(cdate));
	Date mon_beg = new Date();
    Date mon_end = new Date();
    String sch_name = new String();
    Date school_start = new Date();
    Date school_end = new Date();
    private mainPanel mp = null; 
	String school = new String("");
	String dobf = new String("");
	String fname = new String("");
	String mname = new String("");
	String lname = new String("");
	String afname = new String("");
    String amname = new String("");
	String alname = new String("");
	String ssn = new String("");
	String padder = new String("0");
	String sch_check = new String("");
	String uid = new String("");
	String ms_uid = new String("");
	Date dob = new Date(); 
	String sob = new String("");
	String gender = new String("");
	String eth = new String("");
	String gt = new String(""); 
	String gt_type  = new String("");
	String voed = new String("");
	String techprep = new String("");
	String sped = new String("");
	String lep = new String("");
	String iep = new String("");
	String migrant = new String("");
	String ged = new String("");
	boolean titleIe = false; 
	boolean titleIr = false; 
	boolean titleIl = false; 
	boolean titleIm = false; 
	boolean titleIh = false; 
	boolean titleIn = false; 
	boolean gedboo = false;
	boolean voedind = false;
	boolean has_schedule = false;
	String titleIelig = new String("");
	String titleIread = new String(""); 
	String titleIlang = new String("");
	String titleImath = new String(""); 
	String titleIhome = new String("");
	String titleInegl = new String("");
	String efname = new String("");
	String elname = new String("");
	String emname = new String("");
	String estreet1 = new String("");
	String estreet2 = new String("");
	String ecity = new String("");
	String estate = new String("");
	String ezip = new String("");
	String ezip4 = new String("");
	String areacode = new String("");
	String pnumber = new String("");
	String ehomephone = new String("");
	String ehomeext = new String("");
	String eworkplace = new String("");
	String eworkphone = new String("");
	String eworkext = new String("");
	String erelationship = new String("");
	String teststr = new String("");
	String pfname = new String("");
	String plname = new String("");
	String paddr1 = new String("");
	String paddr2 = new String("");
	String pcity = new String("");
	String pstate = new String("");
	String pzip = new String("");
	String pzip4 = new String("");
    String pcountycode = new String("");
	Date idate = new Date();
	String loc = new String("");
	String byfname = new String("");
	String bylname = new String("");
	String bytype = new String("");
	String type = new String("");
	String weapon = new String("");
	String desc = new String("");
	String disptype = new String("");
	String dispdesc = new String("");
	String dispstart = new String("");
	String dispend = new String("");
	String dispduration = new String("");
	String altdistrict = new String("");
	String altschool = new String();
    String promotion = new String();
	Date pdate = new Date();
	String gradcode = new String(); 
	/**
	 * edate, ldate and the grade fields carry a student's values from the period test into the
	 * entrance, withdrawal and reentry sections.
	 */
	Date edate = new Date();
	String ecode = new String(); 
	String egrade = new String(); 
	String edaysoffroll = new String(); 
	Date ldate = new Date();
	Date tedate = new Date();
	Date tldate = new Date();
	String lcode = new String();
	String wdaysoffroll = new String();
    String wgrade = new String();
    boolean drop = false;
    String dcode = new String();
    String dropcode = new String();
    Date rdate = new Date();
    String rcode = new String();
    String rdaysoffroll = new String();
    String stateEdate = new String("");
    String stateLdate = new String("");
    String rgrade = new String();   
    String tmp_date3 = new String(); 
    String tcode = new String(); 
    String bus_m = new String();
    String bus_n = new String();
    String resdistnum = new String();
    String tgrade = new String();   
    String daystrans = new String();
    Date adate = new Date();
    String excused = new String(); 
    String homeroom = new String();
    String course = new String("");
    String coursenum = new String(); 
    String localnum = new String();
    String localname = new String();
    String finalgrade = new String(); 
    String status = new String(); 
	String competpassed = new String(); 
	String comprepassed = new String(); 
	String contedvoc =  new String(); 
	String contedaca = new String(); 
	String contedpsvoc = new String(); 
	String passfollowup = new String(); 
	String emptrained = new String(); 
	String emprelated = new String(); 
	String empnotrel = new String(); 
	String military = new String(); 
	String nonemployed = new String(); 
	String other = new String(); 
	String vocproglevel = new String(); 
	String termsemcode = new String();
    String cperiod = new String();
    String section = new String();
	String cgrade = new String();
	String teacherssn = new String();
	String credits = new String();
	String carnegie = new String();
    String acapassing = new String();
	String ieppassed = new String();
	String preposttest = new String();
	String capstone = new String();
	String disabled = new String(); 
	String disadv = new String();   
	String nontrad = new String(); 
	String singleparent =  new String();
	String disphome =  new String();
	String specialpop =  new String();
	String gradeligible =  new String();
	String ungraded = new String();
	boolean self_contain = false;
	String s_grade = new String("");
	String ck_lcode = new String(""); 
	String prog_str = new String("");
	String field_str = new String("");
	String check_date1 = new String(""); 
	String check_date2 = new String(""); 
	String check_date3 = new String(""); 
	String edate_str = new String();
	String tmp_date1 = new String(); 
	String tmp_date2 = new String(""); 
	String adate_str = new String("");
    Calendar school_day = new GregorianCalendar();
	Date beg_date = new Date();
	Date end_date = new Date();
	Date hol_beg = new Date();
	Date hol_end = new Date();
	/**
	 * One calendar row at a time, widened by a day on each side so that the strict after and
	 * before tests include both of its end days.
	 */
	Calendar hol_begg = new GregorianCalendar();
	Calendar hol_endg = new GregorianCalendar();
	/**
	 * beg_day walks through the days of whichever interval is being counted, and end_day marks
	 * that interval's end, which is not counted.
	 */
	Calendar beg_day = new GregorianCalendar();
	Calendar end_day = new GregorianCalendar();
	Calendar e_day = new GregorianCalendar();
    Calendar l_day = new GregorianCalendar();
    /**
     * The period test and the withdrawal test reuse these calendars, and each use sets them before
     * reading them.
     */
    Calendar cal_dateg1 = new GregorianCalendar();
	Calendar cal_dateg2 = new GregorianCalendar();
	Calendar cal_dateg3 = new GregorianCalendar();
	Calendar cal_dateg4 = new GregorianCalendar();
	Calendar edateg = new GregorianCalendar();
	Calendar ldateg = new GregorianCalendar();
	Calendar begmong = new GregorianCalendar();
	Calendar endmong = new GregorianCalendar();
	/**
	 * off_roll is the flag for one day in the counting loops. offroll is the running count for the
	 * current entrance, withdrawal or reentry.
	 */
	boolean off_roll = false;
	boolean on_roll = true; 
    boolean sch_head = false;
	boolean sch_tail = false;
	int offroll;
	int week_day;
	int onroll;
    String pd_ck = new String("");  
    String empid = new String ("");
	/**
	 * Results of compareTo for the string range tests. A value inside the range gives fst >= 0 and
	 * sec <= 0.
	 */
	int fst;
	int sec;
	int thd;
	int i;
	int j;
	int holbeg_ck;
    int holend_ck;
    int pd_int1;
	int beg_int;
	int end_int;
	int ent_int;
	int lv_int;
	int holbeg_int;
	int holend_int;
	int sat_int;
	int sun_int;
	int mo;
	int dy;
	int yr;	
	/**
	 * Shared by the gifted, special education, IEP and LEP tests; each test clears it before its
	 * scan.
	 */
	boolean prog_ind = false;
}
