/*
 * Loads one student's demographic row for the special-education leads screen and exposes it as
 * public fields. The constructor takes a result set row whose "sestateidnum" value is matched
 * against stssn in stu0001. The query is filtered by the owner dialog's district, school year,
 * optional school and as-of date. The fetched values come back as a 34-slot array that init copies
 * into fields. validRecord is cleared when no student row is found, the query fails, or the entry
 * code marks the student as not eligible.
 */
package pams.sis;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;

import pams.misc.DataLink;
import pams.personnel.pePersonnelFunctions;

//This class is designed to hold all the relevant student data
//that is looked up for the student in the ResultSet passed to the constructor.
public class siSpedLeadsRecord
{

    /**
     * Starts true and is only ever set to false by init, so callers can read it right after
     * construction to skip unusable students.
     */
    public boolean validRecord = true;
	public String stlname, stfname, stmidname, stsuffix, stsidno, stssn,
					stgender, stethnic, stgrade, stbirthdate, stschool, 
					siteCode;

	private siSpedLeadsFrame owner;
    DataLink dlink = null;

	public siSpedLeadsRecord(siSpedLeadsFrame myOwner, ResultSet rs)
	{
		owner = myOwner;
        
		// The DataLink has to exist before getStudentDemographics runs, because that method
		// prepares its statement through it.
		dlink = new DataLink(owner.master);
		init(getStudentDemographics(rs));
	}

	/**
	 * Relies on getStudentDemographics leaving demo[0] as "NA" when nothing was found, so the
	 * remaining slots are read only after a real row filled them.
	 */
	private void init(String[] demo)
	{
		if(!demo[0].equals("NA")){
			stssn = demo[0];
			stsidno = demo[1];
			stlname = demo[2];
			stsuffix = demo[3];
			stfname = demo[4];
			stmidname = demo[5];
			stgender = demo[6];
			stethnic = demo[7];
			stbirthdate = demo[8];
			stgrade = demo[13];
			// A school value of two characters or fewer is treated as no school, which leaves
			// siteCode empty below.
			if (demo[14].length() > 2)
				stschool = demo[14];
			else
				stschool ="";
            // Entry codes "NR" and "EV" (any case) mark the record invalid, but the fields above
            // stay filled.
            if (demo[15] != null && 
                    (demo[15].equalsIgnoreCase("NR") || demo[15].equalsIgnoreCase("EV"))) 
                validRecord = false;
			// siteCode is the district code followed by the school code, for example district "12"
			// and school "345" give "12345".
			if(!stschool.equals(""))
				siteCode = owner.dlg.district + stschool;
			else
				siteCode = "";
		
		}else
			validRecord = false;
	}

	/**
	 * Columns are copied by fixed position, and init depends on that order: 0 is SSN, 13 is grade,
	 * 14 is school and 15 is entry code.
	 */
	private String[] getStudentDemographics(ResultSet myResults)
	{
	    ResultSet rs = null;
        String[] temp = new String[34];
	    // "NA" is the not-found marker: it survives only when the query returns no rows or throws
	    // before the loop.
	    temp[0] = "NA";
	    String sql ="SELECT stssn, stsidno, stlname, stsuffix, stfname, " +
	    		"stmidname, stgender, stethnic, stbirthdate, staddress1, stcity, " +
	    		"ststate, stzip, stgrade, stschool, stecode, stedate, stlcode, " +
	    		"stldate, stgraduationdate, sthomeroom, stadvisor, stcounselor, " +
	    		"stteam, stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, " +
	    		"stspec6, stspec7, stspec8, stspec9 " +
	    		"FROM stu0001 " +
	    		"WHERE stdistrict = ? and styear = ? ";
	    //Restrict to the selected school unless 'ALL' was chosen
	    if(owner.dlg.school != null && !owner.dlg.school.equals("ALL"))
	            sql += "and stschool = ? ";
	    // The student counts as enrolled on the as-of date when the leave date is absent or on or
	    // after it, and the entry date is absent or on or before it.
	    sql += "and stssn = ? and (stldate is null or to_date(stldate :: date, 'yyyyMMdd') >= ?) " +
	    		"and (stedate is null or to_date(stedate :: date, 'yyyyMMdd') <= ?)";
		try
		{
		    PreparedStatement stuPS = dlink.prepareStatement(sql, false);
		    stuPS.setString(1, owner.dlg.district);
		    stuPS.setString(2, pePersonnelFunctions.formatSchoolYear(owner.dlg.year));
		    // Parameter positions shift with the optional school clause: with a school, SSN is 4
		    // and the as-of date is 5 and 6; without it, SSN is 3 and the as-of date is 4 and 5.
		    if(owner.dlg.school != null && !owner.dlg.school.equals("ALL"))
		    {
		        stuPS.setString(3, owner.dlg.school);
		        stuPS.setString(4, pePersonnelFunctions.getValue(myResults, "sestateidnum"));
	            stuPS.setString(5, owner.dlg.asOf);
	            stuPS.setString(6, owner.dlg.asOf);
		    }
		    else
		    {
		        stuPS.setString(3, pePersonnelFunctions.getValue(myResults, "sestateidnum"));
	            stuPS.setString(4, owner.dlg.asOf);
	            stuPS.setString(5, owner.dlg.asOf);
		    }
			rs = stuPS.executeQuery();
			rs.beforeFirst();
			// Every matching row overwrites the same slots, so when several rows match, the last
			// one returned wins.
			while(rs.next()){
				temp[0] = pePersonnelFunctions.getValue(rs, "stssn");
				temp[1] = pePersonnelFunctions.getValue(rs, "stsidno");
				temp[2] = pePersonnelFunctions.replaceAllUnwantedCharacters(pePersonnelFunctions.getValue(rs, "stlname"), "`", "'");
				temp[3] = pePersonnelFunctions.replaceAllUnwantedCharacters(pePersonnelFunctions.getValue(rs, "stsuffix"), "`", "'");
				temp[4] = pePersonnelFunctions.replaceAllUnwantedCharacters(pePersonnelFunctions.getValue(rs, "stfname"), "`", "'");
				temp[5] = pePersonnelFunctions.replaceAllUnwantedCharacters(pePersonnelFunctions.getValue(rs, "stmidname"), "`", "'");
				temp[6] = pePersonnelFunctions.getValue(rs, "stgender");
				temp[7] = pePersonnelFunctions.getValue(rs, "stethnic");
				java.sql.Date birthDate = rs.getDate("stbirthdate");
				// The birth date is rendered as two-digit month, two-digit day and four-digit year
				// with no separators, or as empty when null.
				temp[8] = birthDate == null ? "" : new SimpleDateFormat("MMddyyyy").format(birthDate);
				temp[9] = pePersonnelFunctions.getValue(rs, "staddress1");
				temp[10] = pePersonnelFunctions.getValue(rs, "stcity");
				temp[11] = pePersonnelFunctions.getValue(rs, "ststate");
				temp[12] = pePersonnelFunctions.getValue(rs, "stzip");
				temp[13] = pePersonnelFunctions.getValue(rs, "stgrade");
				temp[14] = pePersonnelFunctions.getValue(rs, "stschool");
				temp[15] = pePersonnelFunctions.getValue(rs, "stecode");
				temp[16] = pePersonnelFunctions.getValue(rs, "stedate");
				temp[17] = pePersonnelFunctions.getValue(rs, "stlcode");
				temp[18] = pePersonnelFunctions.getValue(rs, "stldate");
				temp[19] = pePersonnelFunctions.getValue(rs, "stgraduationdate");
				temp[20] = pePersonnelFunctions.getValue(rs, "sthomeroom");
				temp[21] = pePersonnelFunctions.getValue(rs, "stadvisor");
				temp[22] = pePersonnelFunctions.getValue(rs, "stcounselor");
				temp[23] = pePersonnelFunctions.getValue(rs, "stteam");
				temp[24] = pePersonnelFunctions.getValue(rs, "stspec0");
				temp[25] = pePersonnelFunctions.getValue(rs, "stspec1");
				temp[26] = pePersonnelFunctions.getValue(rs, "stspec2");
				temp[27] = pePersonnelFunctions.getValue(rs, "stspec3");
				temp[28] = pePersonnelFunctions.getValue(rs, "stspec4");
				temp[29] = pePersonnelFunctions.getValue(rs, "stspec5");
				temp[30] = pePersonnelFunctions.getValue(rs, "stspec6");
				temp[31] = pePersonnelFunctions.getValue(rs, "stspec7");
				temp[32] = pePersonnelFunctions.getValue(rs, "stspec8");
				temp[33] = pePersonnelFunctions.getValue(rs, "stspec9");
			}
		}
		catch(Exception ex)
		{
			// After an error the dialog is shown and temp is still returned, so the record ends up
			// invalid unless a row had already been copied.
			ex.printStackTrace();
			JOptionPane.showMessageDialog(owner,
	            "An error occurred while executing Query to retrieve " +
	            "students information, in getStudentDemographics() in siSpedLeadsRecord!",
	            "Error",
	            JOptionPane.ERROR_MESSAGE);
		}
		// Runs on both the success and error paths, after the try block.
		pePersonnelFunctions.closeResultSet(rs);
		return temp;
	}
}
