package pams.sis;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.io.BufferedWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.ui.UIButton;

public class siSISState extends JFrame implements Runnable {
  private boolean debug = false;
  private Master m = null;
  private BufferedWriter outPutFile;
  private String district = "Setup";
  private String year = "Setup";
  private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");
  private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");
  private String SET_UP_YEAR = "";
  private String SET_UP_DISTRICT = "";
  private JCheckBox[] checkBoxArray = new JCheckBox[7];
  private JCheckBox classRecordsCBX;
  private int runningCount = 0;
  private UIButton startButton = new UIButton(" Start ", PamsColor.REQUIRED);
  private LongTask task;
  private JTextArea taskOutput;
  private String session;
  private TableSorter ts;
  private JLabel lbl = new JLabel("Gathering Student Data...");
  private Vector rowV = new Vector(1,1);
  private Vector errorV = new Vector(1,1);
  private HashMap errorSiteRows = new HashMap(250, 0.7F);
  private int[] oneRow = {1};
  private HashMap startEnd_hmp = new HashMap(200, 0.7F);
  private Vector theSTUgrades_vtr = null;
  private int offsetRec = 0;
  private Thread thread = null;
  private String action = "";
  private boolean run = false;
  private Connection _Connection = null;
  private boolean jspedExists = false;
  private HashMap atndPrefs = null;
  private DataLink dlink = null;

// Make sure to start update thread
 /**
   * Starts the Thread
   */
  public void start() {
    if (thread == null) {
	  thread = new Thread(this);
      thread.start();
    } else {
      // stop() only clears the run flag; the old thread is not joined, so it may still be
      // finishing while the new one starts.
      stop();   // Stop the thread if it is alive, then start a new one
      thread = null;
      thread = new Thread(this);
      thread.start();
    }
    return;
  }

 
  public void run() {
	  if (debug) { System.out.println("In run(): " + this.action); }
	 	  
	  atndPrefs = getAtndPrefs();
  
	  // GATHER runs each step only while run is still true, so stop() from the cancel button takes
	  // effect between steps, not inside a step.
	  if (this.action.equals("GATHER")) {
		  run = true;
		  if (debug) { System.out.println("In thread"); }
		  if(
				  !setStartEndDates() // Set the start and end dates
			  )
				  return; // On error
		  
			  Timestamp ts = new Timestamp(System.currentTimeMillis());
			  if (debug) { System.out.println("The file began at " + ts); }
				  
			   // Check the run flag after each step so that the cancel button works
			  if(run = create010ResultSet())
			  	System.out.println("010 Good");
			  
			  if (run) {
				  getExphdateStldate(); 
				  System.out.println("040 Good");
			  }
			  
			  	if (run)
			  	{
			  		lbl.setText("Gathering JSPED Data...");
			  		recordsRunLBL.setText("Gathering JSPED Data...");
			  		jspedExists = jsped_exists();
			  		
			  		// A missing JSPED table also clears run, but the class records and start/end
			  		// dates below are built regardless of run.
			  		if (run && (run = jspedExists))
			  			System.out.println("JSPED Good");
			  		else
			  			System.out.println("JSPED Bad");
			  	} // end if

			  	System.out.println("<SCHED> run ="+run+" class ="+classRecordsCBX.isSelected());
			  	if (classRecordsCBX.isSelected())
			  	{
			  		System.out.println("Bulding 110 records"); 
			  		if (create110ResultSet())
			  			System.out.println("110 Selected Good"); 
			  	}
			  	createStartEndDates();
			  	theSTUgrades_vtr = getGradesFromStudentMaster();			  	
	  } else if (this.action.equals("RESET")) {
			recordsRunLBL.setForeground(Color.yellow);
			recordsRunLBL.setText("Please wait while resetting data...");
			this.offsetRec = 0;		  
			if (this.create110ResultSet())
	 		{}			
	  } // end if    
	  
	  // The start button is re-enabled on every path out of run except an early return when
	  // setStartEndDates fails.
	  startButton.setEnabled(true);
	  return;
  }// end run
  
  /**
   * Test if the thread is currently running
   * @return true or false of the Thread
   */
  public boolean isRunning() {
    if (thread == null)
      return false;
	else
      return thread.isAlive();
  }
  
  
  /**
   * stop the thread action that is running
   */
  public void stop() {
  	  run = false;
  	  return;
  }
  

  private void createStartEndDates() {
	  ResultSet startEnd_rs = null;
	  
	   try{		
		    String sql = " select distinct case when swgp1fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp2fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp3fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp4fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp5fromdate is not null then 1 else 0 end  "  
		    			+ "+ case when swgp6fromdate is not null then 1 else 0 end as numperiods, "
		  +"btrim(swschool) as swschool, swgpschedtype, swgpgdfrom, swgpgdthru, " 
		  +"case when swgp1fromdate is null then '' else to_char(swgp1fromdate,'mmddyyyy') end as gp1start, "
		  +"case when swgp1thrudate is null then '' else to_char(swgp1thrudate,'mmddyyyy') end as gp1end, "
		  +"case when swgp2fromdate is null then '' else to_char(swgp2fromdate,'mmddyyyy') end as gp2start, "
		  +"case when swgp2thrudate is null then '' else to_char(swgp2thrudate,'mmddyyyy') end as gp2end, "
		  +"case when swgp3fromdate is null then '' else to_char(swgp3fromdate,'mmddyyyy') end as gp3start, "
		  +"case when swgp3thrudate is null then '' else to_char(swgp3thrudate,'mmddyyyy') end as gp3end, "
		  +"case when swgp4fromdate is null then '' else to_char(swgp4fromdate,'mmddyyyy') end as gp4start, "
		  +"case when swgp4thrudate is null then '' else to_char(swgp4thrudate,'mmddyyyy') end as gp4end, "
		  +"case when swgp5fromdate is null then '' else to_char(swgp5fromdate,'mmddyyyy') end as gp5start, "
		  +"case when swgp5thrudate is null then '' else to_char(swgp5thrudate,'mmddyyyy') end as gp5end, "
		  +"case when swgp6fromdate is null then '' else to_char(swgp6fromdate,'mmddyyyy') end as gp6start, "
		  +"case when swgp6thrudate is null then '' else to_char(swgp6thrudate,'mmddyyyy') end as gp6end "
	  	+"from switches where swrectype = '03' and swyear = '" +String.valueOf(year).replace("'", "''")+"' and "
		+"swdistrict like '" +String.valueOf(district).replace("'", "''")+"%' and swschool is not null and btrim(swschool) != '' and "
		+"swgpschedtype is not null and btrim(swgpschedtype) != '' and "
		+"swgpgdfrom is not null and btrim(swgpgdfrom) != '' and "
		+"swgpgdthru is not null and btrim(swgpgdthru) != '' ";
			    
		   	if (debug) System.out.println("<MP> " + sql );
		   	
		   	// If the query throws, startEnd_rs stays null and the loop below throws
		   	// NullPointerException, which neither catch handles.
		   	startEnd_rs = dlink.executeQuery(sql, false);
	   } catch (SQLException e) {
		   System.out.println("SQL Error in createStartEndDates(): " + e);
	   }  
	    	   
	  Vector v = new Vector(14,1);
	  String intervals[] = {"gp1start","gp1end","gp2start","gp2end","gp3start","gp3end","gp4start","gp4end","gp5start","gp5end","gp6start","gp6end"};
	  Vector grades_vtr = new Vector(new ArrayList(Arrays.asList(new String[] {"-1", "00", "01", "02", "03", "04", "05",
		 			"06", "07", "08", "09", "10", "11", "12", "40" })));
	  int i, j;
	  String procSCH = "";
	  
	  try {
		  while(startEnd_rs.next())
		  {
			  procSCH = "Site: " + startEnd_rs.getString("swschool") + " gd:" + startEnd_rs.getString("swgpgdfrom") + "/" + startEnd_rs.getString("swgpgdthru") ;
			  
			  v.clear();
			  
			  // Collect every grade from swgpgdfrom up to swgpgdthru
			  v.add(startEnd_rs.getString("swgpgdfrom").trim());
			  i = grades_vtr.indexOf(startEnd_rs.getString("swgpgdfrom").trim());
			  // The walk starts at swgpgdfrom's position in the grade list and adds each following
			  // grade whose numeric value is at most swgpgdthru, so from "03" to "05" yields 03,
			  // 04, 05. A from-grade not in the list gives index -1, which makes the walk start at
			  // "-1". Grade "40" is numerically above any thru grade up to 12, so it is only added
			  // when swgpgdthru is 40 or higher.
			  while (i < (grades_vtr.size() - 1) && this.getInt(grades_vtr.get(i+=1).toString().trim()) <= this.getInt(startEnd_rs.getString("swgpgdthru").trim()))
				  v.add(grades_vtr.get(i));			  
		  
			  // Schedule types starting with 6 or 9 are split into two halves: half 1 runs from
			  // gp1start to the end of period numperiods, half 2 from the next period's start to
			  // the end of period numperiods*2. With numperiods = 3, half 1 is gp1start..gp3end
			  // and half 2 is gp4start..gp6end. numperiods is the count of non-null from-dates, at
			  // most 6, so a count above 3 indexes past gp6end and raises
			  // ArrayIndexOutOfBoundsException, which is reported below as a site error.
			  if (startEnd_rs.getString("swgpschedtype").trim().startsWith("6") || startEnd_rs.getString("swgpschedtype").trim().startsWith("9"))
				for (j = 0; j < v.size(); j++)
				{
				 	// Keys are district + trimmed school + grade + half or quarter number, so each
				 	// school and grade holds one date pair per term; a later row for the same
				 	// school and grade overwrites earlier pairs.
				 	startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get(j).toString().trim() + "1", 
				 		new String[] {startEnd_rs.getString("gp1start").trim(),
				 					  startEnd_rs.getString(intervals[startEnd_rs.getInt("numperiods") - 1]).trim()});			 				  
			  	startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get(j).toString().trim() + "2",
	 		  							  new String[] {startEnd_rs.getString(intervals[startEnd_rs.getInt("numperiods")]).trim(),
				 							  startEnd_rs.getString(intervals[(startEnd_rs.getInt("numperiods") * 2) - 1]).trim()});
				}
			  else if (startEnd_rs.getString("swgpschedtype").trim().startsWith("4"))
					for (j = 0; j < v.size(); j++) {
						if (debug) {System.out.println("j=" + j + " v.size():" + v.size() + "school:" + startEnd_rs.getString("swschool"));}

						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "1",
										new String[] {
												startEnd_rs.getString("gp1start")
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods")
																/ 2) - 1])
														.trim() });
						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "2",
										new String[] {
												startEnd_rs
														.getString(intervals[(startEnd_rs
																.getInt("numperiods") / 2)])
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods")
																/ 2 + 1)])
														.trim() });
						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "3",
										new String[] {
												startEnd_rs
														.getString(intervals[(startEnd_rs
																.getInt("numperiods") / 2 + 2)])
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods") / 2 + 3)])
														.trim() });
						startEnd_hmp
								.put(district
										+ startEnd_rs.getString("swschool")
												.trim() + v.get(j).toString().trim() + "4",
										new String[] {
												startEnd_rs
														.getString(intervals[(startEnd_rs
																.getInt("numperiods") / 2 + 4)])
														.trim(),
												startEnd_rs
														.getString(
																intervals[(startEnd_rs
																		.getInt("numperiods") / 2 + 5)])
														.trim() });
					}
		  } // end while
	  }catch (SQLException ex)
	  { 
		  System.out.println("SQL Error processing data for createStartEndDates(): "+ex);	      
	  } catch (ArrayIndexOutOfBoundsException aio)
	  {
		  aio.printStackTrace();
		  String title = "Sponsor Site Error"; 
		  String msg ="Could not retrieve the marking period start and \n end dates. Please correct and rebuild your SIS file.\n" + procSCH;

		  JOptionPane.showMessageDialog(this, msg, title, JOptionPane.ERROR_MESSAGE); 
	  }finally 
	  {  
		  	try{startEnd_rs.close();}
		  	catch (Exception e) {}
		  	
	  }
  }


  
  /**
   * Returns the attendance dashboard preferences keyed by name; any preference not stored for the
   * user keeps the default set below, and a failed read leaves all defaults in place.
   */
  private HashMap getAtndPrefs()
  {
    HashMap hm = new HashMap();	  
    miscPreferences myPreferences = new miscPreferences(m.getSA().getDistrict(),m.getSA().getSchool(),m.getSA().getUserName(),"AtndDash", _Connection);
    String userDistrict = m.getSA().getDistrict();
    String userSchool = m.getSA().getSchool();
    String allVal = "N";
    String userYear = year;
    String userGP = "1";
    String userFirstPdCode   = "05";
    String userSchoolStartHour   = "08";
    String userSchoolStartMin   = "50";
    String userLunchMin = "30";
    String userInstructionMin = "20";
    String userSchoolEndHour   = "15";
    String userSchoolEndMin   = "30";
    String fullPercentString = ".51";
    String halfPercentString = ".26";
    String userAutoAdmit = "N";
    // Date defaults use today's date in MM/dd/yyyy form.
    String userInactiveDate = asOfDateFormat.format(new Date());
    String userDrDefaultCode = "01";
    String userTripDate = asOfDateFormat.format(new Date());
    String userTripReason = "";
    String userTripOTimeHr = "08";
    String userTripOTimeMin = "50";
    String userTripITimeHr = "12";
    String userTripITimeMin = "30";
    
	
	try
	  {
	    PamsData pd = myPreferences.getPreferences("AtndDash");
	    
	    // first() is only used to test for at least one row; beforeFirst rewinds so the loop also
	    // reads that first row.
	    if(pd.first())
	    {
	      pd.beforeFirst();
	      while(pd.next())
	      {
	        if(pd.getString("woparameter").equals("AllVal"))
	          allVal = StringUtil.scrub(pd.getString("wovalue"));
	        else if(pd.getString("woparameter").equals("GradingPeriod"))
	          userGP = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("FirstPdCode"))
			  userFirstPdCode = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolStartHour"))
			  userSchoolStartHour = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolStartMin"))
			  userSchoolStartMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolEndHour"))
			  userSchoolEndHour = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("SchoolEndMin"))
			  userSchoolEndMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("LunchMin"))
			  userLunchMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("InstrMin"))
			  userInstructionMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("FullPercent"))
			  fullPercentString = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("HalfPercent"))
			  halfPercentString = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("AutoAdmit"))
			  userAutoAdmit = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("InactiveDate"))
			  userInactiveDate = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("DrDefault"))
			  userDrDefaultCode = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripDate"))
			  userTripDate = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripReason"))
			  userTripReason = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripOTimeHr"))
			  userTripOTimeHr = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripOTimeMin"))
			  userTripOTimeMin = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripITimeHr"))
			  userTripITimeHr = StringUtil.scrub(pd.getString("wovalue"));
			else if(pd.getString("woparameter").equals("TripITimeMin"))
			  userTripITimeMin = StringUtil.scrub(pd.getString("wovalue"));
	      }
	    }
	  }
	catch(Exception e){e.printStackTrace();}
	
	try
	{
		hm.put("userDistrict",userDistrict );
		hm.put("userSchool",userSchool );
		hm.put("allVal",allVal );
		hm.put("userYear",userYear );
		hm.put("userGP",userGP );
		hm.put("userFirstPdCode",userFirstPdCode );
		hm.put("userSchoolStartHour",userSchoolStartHour );
		hm.put("userSchoolStartMin",userSchoolStartMin );
		hm.put("userLunchMin",userLunchMin );
		hm.put("userInstructionMin",userInstructionMin );
		hm.put("userSchoolEndHour",userSchoolEndHour );
		hm.put("userSchoolEndMin",userSchoolEndMin );
		hm.put("fullPercentString",fullPercentString );
		hm.put("halfPercentString",halfPercentString );
		hm.put("userAutoAdmit",userAutoAdmit );
		hm.put("userInactiveDate",userInactiveDate );
		hm.put("userDrDefaultCode",userDrDefaultCode );
		hm.put("userTripDate",userTripDate );
		hm.put("userTripReason",userTripReason );
		hm.put("userTripOTimeHr",userTripOTimeHr );
		hm.put("userTripOTimeMin",userTripOTimeMin );
		hm.put("userTripITimeHr",userTripITimeHr );
		hm.put("userTripITimeMin",userTripITimeMin );
	} catch (Exception e) {e.printStackTrace();}
	
    return hm;
  } // end getAtndPrefs
  
  /**
   * Returns 0 for empty or non-numeric input, so callers cannot tell "0" from bad data.
   * String.valueOf turns null into the text "null", which also parses to 0.
   */
  private int getInt(Object aValue) {
    int returnValue = 0;
    String value = String.valueOf(aValue);
    if(value != null && !value.trim().equals("")) 
	    {
		  try {
		    returnValue = Integer.parseInt(value);
		  } catch (NumberFormatException ex) {
		    returnValue = 0;
		  } catch (Exception e) {
		    returnValue = 0;
	  	}
	  }
    
    return returnValue;
  }// end getInt

//======================================================================
// Begin Method writeSIS005
//======================================================================
public boolean writeSIS005 ()
{
	task.setCurrent(1);
	String fileType = "3";
	String omit = "N";
	String oct1 = "N";
	String asOf = "N";
	String reID = "N";
	
	String header005 = "SIS" + district + " 005";
	
	// Boxes 0 to 2 pick the file type; when several are checked the highest wins. Boxes 3 to 6
	// each set a Y flag.
	for(int s = 0; s < 7; s++)
	{
		if(checkBoxArray[s].isSelected())
		{
			switch(s)
			{
				case 0: fileType = "1"; break;
				case 1: fileType = "2"; break;
				case 2: fileType = "3"; break;
				case 3: omit = "Y"; break;
				case 4: oct1 = "Y"; break;
				case 5: asOf = "Y"; break;
				case 6: reID = "Y"; break;
				default:  taskOutput.append("Error in 005 setup.\n");
				  		  rowV = new Vector(1,1); // vector of the results to pass to the table sorter for printing
					  	  rowV.add(""); rowV.add(""); rowV.add(""); rowV.add(""); rowV.add("");
					  	  rowV.add(""); rowV.add(""); rowV.add(""); 
					  	  rowV.add("Error in 005 setup.");
					  	  errorV.add(rowV);
					  	  errorSiteRows.put("700", oneRow);
						break;		
			} // end switch
		} // end if
	} // end for
	
	// Pad the header to 500 characters, placing each flag at its fixed position
	while(header005.length() < 500)
	{
		if(header005.length() == 10) header005 += fileType;
		else if(header005.length() == 11) header005 += session;
		else if(header005.length() == 19) header005 += omit;
		else if(header005.length() == 20) header005 += oct1;
		else if(header005.length() == 21) header005 += asOf;
		else if(header005.length() == 22) header005 += reID;
		else header005 += " "; // fill in the unneeded spaces
	}
	  
	try
	{
		outPutFile.write(header005.toString());
		this.writeln2SIS();
	}catch (IOException ex)
	{ 
		JOptionPane.showMessageDialog(this,"Error writing SIS005 data\n" + ex); 
		return false;
	}
	
	// runningCount counts records written to the file.
	runningCount++;
	
	return true;
}//end method writeSIS005


//======================================================================
// Begin Method getSchools
//======================================================================
private Vector getSchools()
{
	// Each entry is a three-item Vector: school code, sponsor name, district.
	Vector SchoolV = new Vector();
	
	// Get all sites of the district that require SIS (spsisflag != N)
	String sql = "select btrim(spname) as spname, btrim(spschool) as spschool, btrim(spdistrict) as spdistrict from sponsor where "
					+ "spyear='" + String.valueOf(SET_UP_YEAR).replace("'", "''") + "' and spdistrict='" + String.valueOf(SET_UP_DISTRICT).replace("'", "''") + "' "
					+ "and spsisflag !='N' order by spschool";	  
	
	try
	{
		ResultSet rs  = dlink.executeQuery(sql,false);
		// Jumping to the last row tests for an empty result, which needs a scrollable result set;
		// an empty list is returned on any error.
		rs.last();
		if (rs.getRow() > 0)
		{
			rs.beforeFirst();
			while (rs.next())
			{
				Vector rowV = new Vector();
				
				rowV.add(rs.getString("spschool"));
				rowV.add(rs.getString("spname"));
				rowV.add(rs.getString("spdistrict"));
				
				SchoolV.add(rowV);
			} // end while
		} // end if
	} // end try
	catch (Exception e)
	{
	      System.out.println("<WARNING>siSISState.getSchools(): Could not create school list. \n "+e.getMessage());
	      e.printStackTrace();
	}	
	
	return SchoolV;
}//end method getSchools
} // end of siSISState
