package pams.sis;

import PamsCoreLib.misc.miscManualTrans;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class siSISState extends JFrame implements Runnable{
	
	private boolean 
		debug = false;

	private ResultSet
	    rs040 = null,
	    rs090 = null,
	    rs110 = null;

  	private String
	    district = "Setup",
      year = "Setup";
	
	private StringBuffer
	    schoolBuffer;
	
	private int
	    lengthTask = 0;

	private Vector
	    stopSubmittingDisciplineDups_vtr = new Vector(15,1),
	    theSTUgrades_vtr = null;
  // contains all of the grades found in the STU0001 table
	
	private StringBuffer classDate_buffer = new StringBuffer(10);
  
	
	private boolean 
	    found = false;
	
	private HashMap startEnd_hmp = new HashMap(200,0.7f);

	private String
	    sidno = "";
	
	private DataLink dlink = null;
	private PamsData altSchoolPD = null;
	
	private miscManualTrans
	    mmtEVI = new miscManualTrans("disc_evidence");
	
	private String witnessCount(String list) {
	    StringTokenizer
	      stz = new StringTokenizer(list, ",");

	    if (list.equals(""))
		    return "00";
	    else if (!list.equals("") && stz.countTokens() == 0)
		    return "01";
	    else if (stz.countTokens() < 10)
		    return "0" + stz.countTokens();
	    else if (stz.countTokens() > 99)
		    return "99";
	    else
		    return stz.countTokens() + "";
    } // END witnessCount(String list)
	
	private String getEvidence(String evidence) {
	  String 
	    temp = "  ";
	  try {		
		if (evidence.equals(""))
			return temp;
		else if (evidence.contains(","))
			evidence=evidence.substring(0, evidence.indexOf(","));
		
		if (evidence.equals(""))
			return temp;
		else {
		  mmtEVI.setReturnOriginalCode(false);
		  return temp = mmtEVI.getTranslatedCodeLeft(evidence);
	    } // END else
	  }
	  catch (Exception e) {
		e.printStackTrace();
	  }  // END catch (Exception e)
	return temp;
	} // END getEvidence(String evidence)
	
	private String isParentContact(String admin1, String admin2, String admin3, String admin4, String parentC) {	
		String temp = "N";
		
		if (admin1.equals("02") || admin1.equals("06") || admin1.equals("56") || admin1.equals("57"))
			return "Y";
		else if (admin2.equals("02") || admin2.equals("06") || admin2.equals("56") || admin2.equals("57"))
			return "Y";
		else if (admin3.equals("02") || admin3.equals("06") || admin3.equals("56") || admin3.equals("57"))
			return "Y";
		else if (admin4.equals("02") || admin4.equals("06") || admin4.equals("56") || admin4.equals("57"))
			return "Y";
		else if (parentC.equals("P") || parentC.equals("L") || parentC.equals("C") || parentC.equals("S"))
			return "Y";
		else
			return temp;

	} // END isParentContact(String admin1, String admin2, String admin3, String admin4, String parentC)
	
	private String isReportLaw(String admin1, String admin2, String admin3, String admin4) {
		
		String temp = "N";
		
		if (admin1.equals("98"))
			return "Y";
		else if (admin2.equals("98"))
			return "Y";
		else if (admin3.equals("98"))
			return "Y";
		else if (admin4.equals("98"))
			return "Y";
		else
			return temp;
	} // END isReportLaw(String admin1, String admin2, String admin3, String admin4)
	
	private String isArrest(String admin1, String admin2, String admin3, String admin4) {
		    
		String temp = "N";
		
		if (admin1.equals("59"))
			return "Y";
		else if (admin2.equals("59"))
			return "Y";
		else if (admin3.equals("59"))
			return "Y";
		else if (admin4.equals("59"))
			return "Y";
		else
			return temp;
	} // END isArrest(String admin1, String admin2, String admin3, String admin4)
	
	private String getCPTitle(String cp) {
		
    	String temp = "  ";
	    
    	if (!cp.equals(""))	{
    	   	try {
    	   		Integer.parseInt(cp.substring(0,2));
    		  	temp = cp.substring(0,2);
    	   	} // END try
    	   	catch (Exception e) {
    		  	temp = "99";
    	   	} // END catch (Exception e)
    	} // END if (!cp.equals(""))
	return temp;
	} // END getCPTitle(String cp)
	
	private boolean isAltSite(String site) {

	boolean altSite = false;
    
	try {
	  altSchoolPD.beforeFirst();
	  while (altSchoolPD.next()) {
		if (altSchoolPD.getString("school").equals(site)) {
		    String altsite = altSchoolPD.getString("routingcode");
		    if (debug) System.out.println("Found Site " + site + " with routing of " + altsite);
		    if (altsite == null) {
			altsite="";
		    }  //at altsite==null

		    if (altsite.contains("1") || altsite.contains("2")) {
			altSite = true;
		    } //END altSite.contains(1) || altsite.contains(2) 
		    // only the first matching site is considered
		    break;
		} //at altsitepd.getString) 
	  } //END altSchoolPD Data 
	} //END TRY
	catch (Exception e) {
		e.printStackTrace();
	}  
	return altSite;
	} //END    private boolean isAltSite(String site) {
	
	private PamsData getCalendars() {
			// get the calendar table
		PamsData pd = new PamsData();

		String queryS = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime, clminutes, clschool from calendar where clyear= '" + year + "' and cltype='10' " +
				        "and cldistrict='" + district + "' and clschool not in ('888') and clcode != '000'";
		try {
			ResultSet rs = null;			
				rs = dlink.executeQuery(queryS,false);

			if (rs.last()) {
				//result set has records
				//read column names and metadata from the result set
				Vector headerV = new Vector(1,1);
				for (int a=1; a <= rs.getMetaData().getColumnCount(); a++) {
					String col = rs.getMetaData().getColumnName(a);
					col = col == null ? "" : col.trim();
					headerV.addElement(col);
				}
				pd.set_HEADER(headerV);
				rs.beforeFirst();
				// now read data
				int numCol = rs.getMetaData().getColumnCount();
				
				boolean use = true;
				// each record in the result set
				while (rs.next()) {
					use = true;
					if (use) {
						Vector v = new Vector();
						for (int i=0; i < numCol; i++) {
							String st = rs.getString(i+1);
							st = st == null ? "" : st.trim();
							v.add(st);
						}
						pd.addRow(v);
					}
				}
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pd;
	}	// END getCalendars()
	
	private PamsData makeSponsor() {

		// get the sponsor table
		PamsData pd = new PamsData();

		String  sql_SP = "select * from sponsor where spyear='" + year + "' and spdistrict='" + district + "'";

		try {
			ResultSet rs = null;
			try {
				System.out.println("<SQL lunchCodeList> " + sql_SP);
				
					rs = dlink.executeQuery(sql_SP,false);
				
				if (rs.last()) {
					//result set has records
					//read column names and metadata from the result set
					Vector headerV = new Vector(1,1);
					for (int a=1; a <= rs.getMetaData().getColumnCount(); a++) {
						String col = rs.getMetaData().getColumnName(a);
						col = col == null ? "" : col.trim();
						headerV.addElement(col);
					}
					pd.set_HEADER(headerV);
					rs.beforeFirst();
					// now read data
					int numCol = rs.getMetaData().getColumnCount();
					boolean use = true;
					// each record in the result set
					while (rs.next()) {
						use = true;
						if (use) {
							Vector v = new Vector();
							for (int i=0; i < numCol; i++) {
								String st = rs.getString(i+1);
								st = st == null ? "" : st.trim();
								v.add(st);
							}
							pd.addRow(v);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pd;
	}	// END makeSponsor()

	private PamsData makeAltSchool() {

		// get the alt school table
		PamsData pd = new PamsData();

		String  sql_ALT = "select * from sitecodes";

		try {
			ResultSet rs = null;
			try {
				
					rs = dlink.executeQuery(sql_ALT,false);
				
				if (rs.last()) {
					//result set has records
					//read column names and metadata from the result set
					Vector headerV = new Vector(1,1);
					for (int a=1; a <= rs.getMetaData().getColumnCount(); a++) {
						String col = rs.getMetaData().getColumnName(a);
						col = col == null ? "" : col.trim();
						headerV.addElement(col);
					}
					pd.set_HEADER(headerV);
					rs.beforeFirst();
					// now read data
					int numCol = rs.getMetaData().getColumnCount();
					boolean use = true;
					// each record in the result set
					while (rs.next()) {
						use = true;
						if (use) {
							Vector v = new Vector();
							for (int i=0; i < numCol; i++) {
								String st = rs.getString(i+1);
								st = st == null ? "" : st.trim();
								v.add(st);
							}
							pd.addRow(v);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pd;
	}	// END makeAltSchool()
	
	private boolean make040(String stsidno) { // Student Master.
		
		if (debug) System.out.println("In make040:"+stsidno);
		
		try{ // try 00 (make040)
		// Create the SIS Student Master record.
			rs040.last();			
			if (debug) System.out.println("<RS040> " + rs040.getRow());			
			if (rs040.first()) {
				rs040.beforeFirst(); // Be sure we are at the beginning.
								
				while (rs040.next()) {
					writeSIS040();	
				}					
			}
		} // END try 00 (make040)
		catch (SQLException Wolverine) {
			Wolverine.printStackTrace();
			JOptionPane.showMessageDialog(null, "SQL Error in make040 method!\n" + Wolverine, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}	// END catch (SQLException Wolverine)
		
		if (debug) System.out.println("Out make040");
		return true;
	}
	
	private boolean make090(String stsidno) { // Discipline Incidents.
		
		if (debug) System.out.println("In make090");
		if (debug) System.out.println("schoolBuffer " + schoolBuffer.toString());
		stopSubmittingDisciplineDups_vtr.clear();

	    try { //try 00 make090
	    
	    if (!rs090.first()) {
	    	if (debug) System.out.println("No Discipline! " + stsidno);
	    	return true;
	    } // END if (!rs090.first())
	    	
	    	String mySidno = stsidno.trim();
	    	
	    	rs090.beforeFirst();
	    	
	    	while(rs090.next()) {
	    		String theSidno = rs090.getString("disidno").trim();
	    		if(theSidno.equals(mySidno))
	    		{
	    			if (debug) System.out.println("Writing Discipline " + theSidno + " row: " + rs090.getRow() + " of " + lengthTask + " ref: " + rs090.getString("direfno"));
	    			writeSIS090();
	    		}   //END IF THE SIDNOS MATCH
	    	} //END WHILE RS090.NEXT
	    	
			return true;
					
	    } // END try 00 (make090)
	    catch (SQLException Spawn) {
	    	
	    	if (rs090 == null)
	    		System.out.println("rs090 is null");
	    		
			Spawn.printStackTrace();
			JOptionPane.showMessageDialog(null, "SQL Error in make090 method! (" + stsidno + ")\n" + Spawn, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			return false;

		} // END catch (SQLException Spawn)			 
	} // END make090(String stsidno)
	
	private boolean make110(String stsidno, PreparedStatement ps110, Vector programSites) { // Student Course Schedules.
		
		try { // try 00.
			
			getNext110(stsidno,ps110);
			
			if (!rs110.first())
			{
				if(debug) System.out.println ("No schedule records for sidno: " + stsidno);
				return false;
			}
			else
			{
				rs110.beforeFirst(); // Be sure we are at the beginning.
				
				HashMap proHM = new HashMap();
				
				while (rs110.next()) { // while 00					
					try { // try 01.
						
						boolean isGrades = false;
						boolean isActive = rs110.getBoolean("isactive");
						String startdate = rs110.getString("startdate");
						if(startdate != null && !startdate.equals("null")) 
							startdate = startdate.trim();
						else
							startdate = "";
						String enddate = rs110.getString("enddate");
						if(enddate != null && !enddate.equals("null")) 
							enddate = enddate.trim();
						else
							enddate = "";
						String scdistrict = rs110.getString("scdistrict");
						if(scdistrict != null && !scdistrict.equals("null")) 
							scdistrict = scdistrict.trim();
						else
							scdistrict = "";
						String scschool = rs110.getString("scschool");
						if(scschool != null && !scschool.equals("null")) 
							scschool = scschool.trim();
						else
							scschool = "";
						String scsec = StringUtil.scrub(rs110.getString("scsec"));
						if(scsec != null && !scsec.equals("null")) 
							scsec = scsec.trim();
						else
							scsec = "";
						String sem = StringUtil.scrub(rs110.getString("semester")); 
						String key = scdistrict+"-"+scschool+"-"+sidno+"-"+scsec+"-"+sem;
						if(proHM.containsKey(key))
							continue;
						else
							proHM.put(key, key);
						//we will write active classes no matter what, no section test
							if(!isActive && enddate.equals("")) {								
								String sql = "select grgrade from grades where grdistrict = '"+scdistrict+"' and grschool = '"+scschool+"' and grschyear = '"+year+"' and grsection = '"+scsec+"' limit 1";
							  	ResultSet gradeRS = dlink.executeQuery(sql, false);
								if(gradeRS != null && gradeRS.first())
									isGrades = true;
								else
									isGrades = false;
								if(isGrades) {
									//only write 110 records for enrolled classes with grades.
								  	writeSIS110(programSites);
								}
								else
								{									
									 if (debug) System.out.println ("No grade records found for schedule change record with section : "+scsec+" so skipping writing 110 record for student: " + stsidno);
								}
							} else {
								//enrolled class or active. Write it no matter what.
								writeSIS110(programSites);
							}
					}  // END try 01
					catch (Exception e) {
						e.printStackTrace();
					}
				}  // END while 00
			}
			
			return true;

		}  // END try 00.
		catch (SQLException Spiderman) {
			Spiderman.printStackTrace();
			JOptionPane.showMessageDialog(null, "SQL Error in make110 method! Working with sidno: " + stsidno + "\n" + Spiderman, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			
			return false;
		} // END catch (SQLException Spiderman).
		catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			
			try {
				String msg = "Number Format Error in make110 method!\nscsidno:`" + rs110.getString("scsidno") + "` stsidno:`" + stsidno + "`\n" + nfe.getMessage();
				JOptionPane.showMessageDialog(null, msg, "Number Format ERROR", JOptionPane.ERROR_MESSAGE);
			} // END try
			catch (Exception e) {
				e.printStackTrace();
				String badMsg = "Error generating message for NumberFormat Exception\n" + e.getMessage();
				JOptionPane.showMessageDialog(null, badMsg, "SIS Creation ERROR", JOptionPane.ERROR_MESSAGE);
			} // END catch (Exception e)

			return false;
		} // END catch (NumberFormatException nfe)
		catch (Exception e110) {
			e110.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error in make110 method! Working with sidno: " + stsidno + "\n" + e110.getMessage(), "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			
			return false;
		}
	}	// END make110(String stsidno, PreparedStatement ps110, Vector programSites)

	private void clearBuffer(StringBuffer buffer)
	{
		buffer.delete(0,buffer.length());
	}
	
	private void setBuffer(StringBuffer buffer, String value)
	{
		clearBuffer(buffer);
		buffer.append(value);
	}
	/**
	 * For a given district, school, grade and semester
	 * get the start date of the class, or Aug 31 (Dec 31 for
	 * semester 2) if none is found.
	 */
	
	private String getClassStartDate(String district, String school, String grade, String semester) {
		
		setBuffer(classDate_buffer, district.trim() + school.trim() + grade.trim() + semester.trim());
		
		found = false;
		
		if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim())) {
			setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[0]);
			found = true;
		} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
		
		if (!found) // Try each of the student grades for the given district, school and semester.
		{
			for (int g=0;g<theSTUgrades_vtr.size();g++) 
			{
				if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
				{
					setBuffer(classDate_buffer, district.trim() + school.trim() + theSTUgrades_vtr.get(g).toString().trim() + semester.trim());
					
					if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
					{
						setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[0]);
						found=true;
						break;
					} // END if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
				} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
			} // END for (int g=0;g<theSTUgrades_vtr.size();g++) 
		} // END if (!found)
		
		if (!found) // The class start date wasn't found in the table, so use Aug 31 or Dec 31 of the current year.
		{
			if (semester.trim().equals("1")) // The semester is the first semester.
				setBuffer(classDate_buffer, "083120" + year.substring(0,2));
			else // The semester is the second semester.
				setBuffer(classDate_buffer, "123120" + year.substring(0,2));
		} // END if (!found)
		
		return classDate_buffer.toString().trim();
	} // END getClassStartDate(String district, String school, String grade, String semester)
	
	private String getClassEndDate(String district, String school, String grade, String semester) {
		setBuffer(classDate_buffer, district.trim() + school.trim() + grade.trim() + semester.trim());
		
		found = false;
		
		if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim())) {
			setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[1]);
			found = true;
		} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals("") && startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
		
		if (!found) // Try each of the student grades for the given district, school and semester.
		{
			for (int g=0;g<theSTUgrades_vtr.size();g++) 
			{
				if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
				{
					setBuffer(classDate_buffer, district.trim() + school.trim() + theSTUgrades_vtr.get(g).toString().trim() + semester.trim());
					
					if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
					{
						setBuffer(classDate_buffer, ((String[])startEnd_hmp.get(classDate_buffer.toString().trim()))[1]);
						found=true;
						break;
					} // END if (startEnd_hmp.containsKey(classDate_buffer.toString().trim()))
				} // END if (classDate_buffer != null && !classDate_buffer.toString().trim().equals(""))
			} // END for (int g=0;g<theSTUgrades_vtr.size();g++) 
		} // END if (!found)
		
		if (!found) // The class end date wasn't found in the table, so use Dec 31 or May 19.
		{
			if (semester.trim().equals("1")) // The semester is the first semester.
				setBuffer(classDate_buffer, "123120" + year.substring(0,2));
			else // The semester is the second semester.
				setBuffer(classDate_buffer, "051920" + year.substring(2,4));
		} // END if (!found)
		
		return classDate_buffer.toString().trim();
	} // END getClassEndDate(String district, String school, String grade, String semester)
	
	private Vector getGradesFromStudentMaster()
	{
		ResultSet grades_rs = null;
		Vector tmp = new Vector(20);
		
		try
		{
			grades_rs = dlink.executeQuery("select distinct stgrade from stu0001 where styear = '" + year + "' and " +
				"stgrade is not null and btrim(stgrade) != '' ", false);

			while (grades_rs.next())
				tmp.add(grades_rs.getString("stgrade"));
		}
		catch (SQLException e)
		{
			System.out.println("Error getting grades from StudentMaster: " + e);
		}
		finally
		{
			try {grades_rs.close();} catch (Exception e) {}
		}
		
		return tmp;
	} // END getGradesFromStudentMaster()
	
} // END siSISState CLASS
