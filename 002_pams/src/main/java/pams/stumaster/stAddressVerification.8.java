package pams.stumaster;

import PamsCoreLib.locale.Passport;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import pams.misc.DataLink;

/**
 * Dialog that loads one student's record from stu0001 and flattens it into a single row of strings
 * for a Jasper report. The report reads fields by position, so the order in which
 * create_data_for_jasper adds elements is the contract with the report layout.
 */
public class stAddressVerification extends JDialog {

	private Passport passport = null;
	private DataLink dlink = null;
	
	private String Year;
    private String Sidno;
    private String District;
	private String School;
    
    private Vector jcommPerms = new Vector();
    
	
	/**
	 * Returns a Vector holding exactly one row. With a match, the row has 80 text fields, 6
	 * student permission values, 30 jcomm permission values, the father, mother and guardian SSNs,
	 * and the comments, in that order. With no match or an SQLException, it returns the fallback
	 * row built at the end instead.
	 */
	private Vector create_data_for_jasper(){	
		
		Vector tableData = new Vector();
		
		ResultSet rs = null;
		// quotes in the key values are doubled so they stay inside the SQL literals
		String sql = "select staddress1,staddress2,stcity,ststate,stzip,stssn,sthphone, "+
					 "sthphone1,staddress1911,staddress2911,stcity911,ststate911,stzip911, "+
					 "stgender,stbirthdate,stresideswithlname,stresideswithfname,stresideswithmidname, "+
					 "stflname,stffname,stfmidname,stfaddress1,stfaddress2,stfcity,stfstate,stfzip, "+
					 "stmlname,stmfname,stmmidname,stmaddress1,stmaddress2,stmcity,stmstate,stmzip, "+
					 "stelname,stefname,stemidname,steaddress1,steaddress2,stecity,stestate,stezip, "+
					 "stglname,stgfname,stgmidname,stgaddress1,stgaddress2,stgcity,stgstate,stgzip, "+
					 "stfhomeph,stfhomeph1,stfworkph,stfworkph1,stfcellph,stfcellph1,stfbeeper,stfbeeper1, "+
					 "stmhomeph,stmhomeph1,stmworkph,stmworkph1,stmcellph,stmcellph1,stmbeeper,stmbeeper1, "+
					 "stehomeph,stehomeph1,steworkph,steworkph1,stecellph,stecellph1,stebeeper,stebeeper1, "+
					 "stghomeph,stghomeph1,stgworkph,stgworkph1,stgcellph,stgcellph1,stgbeeper,stgbeeper1, "+
					 "stfemp,stfemail,stmemp,stmemail,steemp,stgemp,stgemail,styear,stgrade,stethnic,stsethnic, "+
					 "stlname,stfname,stmidname,sthomeroom, "+
					 "stfssn,stmssn,stgssn, "+
				     "stcomments  "+
				     "from stu0001 where styear ='"+String.valueOf(Year).replace("'", "''")+"'"+" and stdistrict ='"+String.valueOf(District).replace("'", "''")+"'"+" and stschool ='"+String.valueOf(School).replace("'", "''")+"'"+" and stsidno ='" + String.valueOf(Sidno).replace("'", "''") + "'";

		try {
			// Only the first matching row is read, through rs.first(). Year, District, School and
			// Sidno are expected to identify a single student.
			rs = dlink.executeQuery(sql,false);
			if (rs.first()) {
				

				
				// Student Name
				String Lname = String.valueOf(rs.getString("stlname")).trim();
				if (Lname.equals("null")) Lname = "";
				String Fname = String.valueOf(rs.getString("stfname")).trim();
				if (Fname.equals("null")) Fname = "";
				String MidName = String.valueOf(rs.getString("stmidname")).trim();
				if (MidName.equals("null")) MidName = "";
				// Name parts are joined with single spaces even when some are blank. For example,
				// last name "Lee" with no first or middle name gives "Lee  ", with two trailing
				// spaces.
				String stuName = Lname+" "+Fname+" "+MidName;

				// Student Address
				String staddress1 = String.valueOf(rs.getString("staddress1")).trim();
				if (staddress1.equals("null")) staddress1 = "";
				String staddress2 = String.valueOf(rs.getString("staddress2")).trim();
				if (staddress2.equals("null")) staddress2 = "";
				String stuAddy1 = staddress1 + " " + staddress2 ;
				
				// Student City/State/Zip
				String stcity = String.valueOf(rs.getString("stcity")).trim();
				if (stcity.equals("null")) stcity = "";
				String ststate = String.valueOf(rs.getString("ststate")).trim();
				if (ststate.equals("null")) ststate = "";
				String stzip = String.valueOf(rs.getString("stzip")).trim();
				if (stzip.equals("null")) stzip = "";
				String stuCityStateZip = stcity + " " +ststate + " " +stzip;
				
				// Student's Homeroom
				String stuHomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
				if (stuHomeroom.equals("null")) stuHomeroom = "";				
				
				// Student 911 Address
				String staddress1911 = String.valueOf(rs.getString("staddress1911")).trim();
				if (staddress1911.equals("null")) staddress1911 = "";
				String staddress2911= String.valueOf(rs.getString("staddress2911")).trim();
				if (staddress2911.equals("null")) staddress2911 = "";
				// The 911 address lines go into separate report fields (stuPaddy1 and stuPaddy2),
				// unlike the home address, which is joined into one field.
				String stuPaddy1 = staddress1911;
				String stuPaddy2 = staddress2911;
				
				// Student 911 City/State/Zip
				String stcity911= String.valueOf(rs.getString("stcity911")).trim();
				if (stcity911.equals("null")) stcity911 = "";
				String ststate911 = String.valueOf(rs.getString("ststate911")).trim();
				if (ststate911.equals("null")) ststate911 = "";		
				String stzip911 = String.valueOf(rs.getString("stzip911")).trim();
				if (stzip911.equals("null")) stzip911 = "";
				String stuPcityStateZip = stcity911 + " " + ststate911 + " " +stzip911;
				
				// Student SSN
				String stuSsn = String.valueOf(rs.getString("stssn")).trim();
				if (stuSsn.equals("null")) stuSsn = "";
				
				// Student Phone
				String sthphone = String.valueOf(rs.getString("sthphone")).trim();
				if (sthphone.equals("null")) sthphone = "";
				String sthphone1 = String.valueOf(rs.getString("sthphone1")).trim();
				if (sthphone1.equals("null")) sthphone1 = "";
				// The phone is sthphone and sthphone1 joined by "-". When both are empty, the
				// field is just "-".
				String stuPhone = sthphone + "-" + sthphone1;
				
				// Student Gender
				String stuGender = String.valueOf(rs.getString("stgender")).trim();
				if (stuGender.equals("null")) stuGender = "";
				// The stored gender code is compared with the localized checkbox strings and
				// replaced by the matching localized label. A value that matches neither is passed
				// through unchanged.
				if (stuGender.equals(passport.getString("stAddressVerification.MaleCheckBox"))) stuGender = passport.getString("stAddressVerification.MaleLabel");
				if (stuGender.equals(passport.getString("stAddressVerification.FemaleCheckBox"))) stuGender = passport.getString("stAddressVerification.FemaleLabel");
				
				// Date of Birth
				String stuBdate = String.valueOf(rs.getString("stbirthdate")).trim();
				if (stuBdate.equals("null")) stuBdate = "";
				
				// Student Lives With:				
				String stresideslname = String.valueOf(rs.getString("stresideswithlname")).trim();
				if (stresideslname.equals("null")) stresideslname = "";
				String stresidesfname = String.valueOf(rs.getString("stresideswithfname")).trim();
				if (stresidesfname.equals("null")) stresidesfname = "";
				String stresidesmidname = String.valueOf(rs.getString("stresideswithmidname")).trim();
				if (stresidesmidname.equals("null")) stresidesmidname = "";	
				// The comma after the last name appears only when a first name exists. "Lee" with
				// first name "Ann" gives "Lee, Ann ", and "Lee" with no first name gives "Lee  ".
				// The father, mother, emergency and guardian names use the same rule.
				String rcomma = stresidesfname.equals("") ? "" : ",";
				String stuResidesWith = stresideslname + rcomma + " " + stresidesfname + " " + stresidesmidname;
				
				// Father Name
				String stflname = String.valueOf(rs.getString("stflname")).trim();
				if (stflname.equals("null")) stflname = "";
				String stffname = String.valueOf(rs.getString("stffname")).trim();
				if (stffname.equals("null")) stffname = "";
				String stfmidname = String.valueOf(rs.getString("stfmidname")).trim();
				if (stfmidname.equals("null")) stfmidname = "";	
				String fcomma = stffname.equals("") ? "" : ",";
				String stuFname = stflname + fcomma + " " + stffname + " " + stfmidname;
				
				// Father Address
				String stuFaddy1 = String.valueOf(rs.getString("stfaddress1")).trim();
				if (stuFaddy1.equals("null")) stuFaddy1 = "";
				String stuFaddy2 = String.valueOf(rs.getString("stfaddress2")).trim();
				if (stuFaddy2.equals("null")) stuFaddy2 = "";
				
				// Father City State Zip
				String stuFcity = String.valueOf(rs.getString("stfcity")).trim();
				if (stuFcity.equals("null")) stuFcity = "";
				String stuFstate = String.valueOf(rs.getString("stfstate")).trim();
				if (stuFstate.equals("null")) stuFstate = "";
				String stuFzip = String.valueOf(rs.getString("stfzip")).trim();
				if (stuFzip.equals("null")) stuFzip = "";				
								
				// Father Phones
				String stuFhPhone = String.valueOf(rs.getString("stfhomeph")).trim();
				if (stuFhPhone.equals("null")) stuFhPhone = "";
				String stuFhPhone1 = String.valueOf(rs.getString("stfhomeph1")).trim();
				if (stuFhPhone1.equals("null")) stuFhPhone1 = "";
				String stuFcPhone = String.valueOf(rs.getString("stfcellph")).trim();
				if (stuFcPhone.equals("null")) stuFcPhone = "";
				String stuFcPhone1 = String.valueOf(rs.getString("stfcellph1")).trim();
				if (stuFcPhone1.equals("null")) stuFcPhone1 = "";
				String stuFwPhone = String.valueOf(rs.getString("stfworkph")).trim();
				if (stuFwPhone.equals("null")) stuFwPhone = "";
				String stuFwPhone1 = String.valueOf(rs.getString("stfworkph1")).trim();
				if (stuFwPhone1.equals("null")) stuFwPhone1 = "";
				String stuFbPhone = String.valueOf(rs.getString("stfbeeper")).trim();
				if (stuFbPhone.equals("null")) stuFbPhone = "";
				String stuFbPhone1 = String.valueOf(rs.getString("stfbeeper1")).trim();
				if (stuFbPhone1.equals("null")) stuFbPhone1 = "";				
				
				// Father Occupation, email
				String stuFemp = String.valueOf(rs.getString("stfemp")).trim();
				if (stuFemp.equals("null")) stuFemp = "";				
				String stuFemail = String.valueOf(rs.getString("stfemail")).trim();
				if (stuFemail.equals("null")) stuFemail = "";
				
				// Mother Name
				String stmlname = String.valueOf(rs.getString("stmlname")).trim();
				if (stmlname.equals("null")) stmlname = "";
				String stmfname = String.valueOf(rs.getString("stmfname")).trim();
				if (stmfname.equals("null")) stmfname = "";
				String stmmidname = String.valueOf(rs.getString("stmmidname")).trim();
				if (stmmidname.equals("null")) stmmidname = "";	
				String mcomma = stmfname.equals("") ? "" : ",";
				String stuMname = stmlname + mcomma + " " + stmfname + " " + stmmidname;
								
				// Mother Address
				String stuMaddy1 = String.valueOf(rs.getString("stmaddress1")).trim();
				if (stuMaddy1.equals("null")) stuMaddy1 = "";
				String stuMaddy2 = String.valueOf(rs.getString("stmaddress2")).trim();
				if (stuMaddy2.equals("null")) stuMaddy2 = "";
				
				// Mother City State Zip 
				String stuMcity = String.valueOf(rs.getString("stmcity")).trim();
				if (stuMcity.equals("null")) stuMcity = "";
				String stuMstate = String.valueOf(rs.getString("stmstate")).trim();
				if (stuMstate.equals("null")) stuMstate = "";
				String stuMzip = String.valueOf(rs.getString("stmzip")).trim();
				if (stuMzip.equals("null")) stuMzip = "";

				// Mother Phones
				String stuMhPhone = String.valueOf(rs.getString("stmhomeph")).trim();
				if (stuMhPhone.equals("null")) stuMhPhone = "";
				String stuMhPhone1 = String.valueOf(rs.getString("stmhomeph1")).trim();
				if (stuMhPhone1.equals("null")) stuMhPhone1 = "";
				String stuMcPhone = String.valueOf(rs.getString("stmcellph")).trim();
				if (stuMcPhone.equals("null")) stuMcPhone = "";
				String stuMcPhone1 = String.valueOf(rs.getString("stmcellph1")).trim();
				if (stuMcPhone1.equals("null")) stuMcPhone1 = "";
				String stuMwPhone = String.valueOf(rs.getString("stmworkph")).trim();
				if (stuMwPhone.equals("null")) stuMwPhone = "";
				String stuMwPhone1 = String.valueOf(rs.getString("stmworkph1")).trim();
				if (stuMwPhone1.equals("null")) stuMwPhone1 = "";
				String stuMbPhone = String.valueOf(rs.getString("stmbeeper")).trim();
				if (stuMbPhone.equals("null")) stuMbPhone = "";
				String stuMbPhone1 = String.valueOf(rs.getString("stmbeeper1")).trim();
				if (stuMbPhone1.equals("null")) stuMbPhone1 = "";			
				
				// Mother Occupation, email
				String stuMemp = String.valueOf(rs.getString("stmemp")).trim();
				if (stuMemp.equals("null")) stuMemp = "";				
				String stuMemail = String.valueOf(rs.getString("stmemail")).trim();
				if (stuMemail.equals("null")) stuMemail = "";			
				
				// Emergency Name
				String stelname = String.valueOf(rs.getString("stelname")).trim();
				if (stelname.equals("null")) stelname = "";
				String stefname = String.valueOf(rs.getString("stefname")).trim();
				if (stefname.equals("null")) stefname = "";
				String stemidname = String.valueOf(rs.getString("stemidname")).trim();
				if (stemidname.equals("null")) stemidname = "";
				String ecomma = stefname.equals("") ? "" : ",";
				String stuEname = stelname + ecomma + " " + stefname + " " + stemidname;
				
				// Emergency Address
				String stuEaddy1 = String.valueOf(rs.getString("steaddress1")).trim();
				if (stuEaddy1.equals("null")) stuEaddy1 = "";
				String stuEaddy2 = String.valueOf(rs.getString("steaddress2")).trim();
				if (stuEaddy2.equals("null")) stuEaddy2 = "";
				
				// Emergency City State Zip
				String stuEcity = String.valueOf(rs.getString("stecity")).trim();
				if (stuEcity.equals("null")) stuEcity = "";
				String stuEstate = String.valueOf(rs.getString("stestate")).trim();
				if (stuEstate.equals("null")) stuEstate = "";
				String stuEzip = String.valueOf(rs.getString("stezip")).trim();
				if (stuEzip.equals("null")) stuEzip = "";				
								
				// Emergency Phones
				String stuEhPhone = String.valueOf(rs.getString("stehomeph")).trim();
				if (stuEhPhone.equals("null")) stuEhPhone = "";
				String stuEhPhone1 = String.valueOf(rs.getString("stehomeph1")).trim();
				if (stuEhPhone1.equals("null")) stuEhPhone1 = "";
				String stuEcPhone = String.valueOf(rs.getString("stecellph")).trim();
				if (stuEcPhone.equals("null")) stuEcPhone = "";
				String stuEcPhone1 = String.valueOf(rs.getString("stecellph1")).trim();
				if (stuEcPhone1.equals("null")) stuEcPhone1 = "";
				String stuEwPhone = String.valueOf(rs.getString("steworkph")).trim();
				if (stuEwPhone.equals("null")) stuEwPhone = "";
				String stuEwPhone1 = String.valueOf(rs.getString("steworkph1")).trim();
				if (stuEwPhone1.equals("null")) stuEwPhone1 = "";
				String stuEbPhone = String.valueOf(rs.getString("stebeeper")).trim();
				if (stuEbPhone.equals("null")) stuEbPhone = "";
				String stuEbPhone1 = String.valueOf(rs.getString("stebeeper1")).trim();
				if (stuEbPhone1.equals("null")) stuEbPhone1 = "";				
				
				// Emergency Occupation
				String stuEemp = String.valueOf(rs.getString("steemp")).trim();
				if (stuEemp.equals("null")) stuEemp = "";									
				
				// Guardian Name
				String stglname = String.valueOf(rs.getString("stglname")).trim();
				if (stglname.equals("null")) stglname = "";
				String stgfname = String.valueOf(rs.getString("stgfname")).trim();
				if (stgfname.equals("null")) stgfname = "";
				String stgmidname = String.valueOf(rs.getString("stgmidname")).trim();
				if (stgmidname.equals("null")) stgmidname = "";	
				String gcomma = stgfname.equals("") ? "" : ",";
				String stuGname = stglname + gcomma + " " + stgfname + " " + stgmidname;
								
				// Guardian Address
				String stuGaddy1 = String.valueOf(rs.getString("stgaddress1")).trim();
				if (stuGaddy1.equals("null")) stuGaddy1 = "";
				String stuGaddy2 = String.valueOf(rs.getString("stgaddress2")).trim();
				if (stuGaddy2.equals("null")) stuGaddy2 = "";
				
				// Guardian City State Zip
				String stuGcity = String.valueOf(rs.getString("stgcity")).trim();
				if (stuGcity.equals("null")) stuGcity = "";
				String stuGstate = String.valueOf(rs.getString("stgstate")).trim();
				if (stuGstate.equals("null")) stuGstate = "";
				String stuGzip = String.valueOf(rs.getString("stgzip")).trim();
				if (stuGzip.equals("null")) stuGzip = "";				
								
				// Guardian Phones
				String stuGhPhone = String.valueOf(rs.getString("stghomeph")).trim();
				if (stuGhPhone.equals("null")) stuGhPhone = "";
				String stuGhPhone1 = String.valueOf(rs.getString("stghomeph1")).trim();
				if (stuGhPhone1.equals("null")) stuGhPhone1 = "";
				String stuGcPhone = String.valueOf(rs.getString("stgcellph")).trim();
				if (stuGcPhone.equals("null")) stuGcPhone = "";
				String stuGcPhone1 = String.valueOf(rs.getString("stgcellph1")).trim();
				if (stuGcPhone1.equals("null")) stuGcPhone1 = "";
				String stuGwPhone = String.valueOf(rs.getString("stgworkph")).trim();
				if (stuGwPhone.equals("null")) stuGwPhone = "";
				String stuGwPhone1 = String.valueOf(rs.getString("stgworkph1")).trim();
				if (stuGwPhone1.equals("null")) stuGwPhone1 = "";
				String stuGbPhone = String.valueOf(rs.getString("stgbeeper")).trim();
				if (stuGbPhone.equals("null")) stuGbPhone = "";
				String stuGbPhone1 = String.valueOf(rs.getString("stgbeeper1")).trim();
				if (stuGbPhone1.equals("null")) stuGbPhone1 = "";				
				
				// Guardian Occupation, email
				String stuGemp = String.valueOf(rs.getString("stgemp")).trim();
				if (stuGemp.equals("null")) stuGemp = "";				
				String stuGemail = String.valueOf(rs.getString("stgemail")).trim();
				if (stuGemail.equals("null")) stuGemail = "";
				
				// Father, Mother, Guardian SS Number
				String stuFpsn = String.valueOf(rs.getString("stfssn")).trim();
				if (stuFpsn.equals("null")) stuFpsn = "";
				String stuMpsn = String.valueOf(rs.getString("stmssn")).trim();
				if (stuMpsn.equals("null")) stuMpsn = "";
				String stuGpsn = String.valueOf(rs.getString("stgssn")).trim();
				if (stuGpsn.equals("null")) stuGpsn = "";
				
				// School Name
				String SchoolName = get_school(Year, District, School);
				
				// Grade
				String grade = String.valueOf(rs.getString("stgrade")).trim();
				if (grade.equals("null")) grade = "";
			
				String pRace = String.valueOf(rs.getString("stethnic")).trim();
				if (pRace.equals("null")) pRace = "";
				// The primary and secondary ethnicity codes are blanked when NULL first and then
				// passed through get_race, so get_race can receive "".
				pRace = get_race(pRace);
				String sRace =  String.valueOf(rs.getString("stsethnic")).trim();
				if (sRace.equals("null")) sRace = "";
				sRace = get_race(sRace);
								
				// Comments
				String sComments = String.valueOf(rs.getString("stcomments")).trim();
				
				// The first 80 elements are text. There are 10 student fields, 16 for the father,
				// 16 for the mother, 15 for the emergency contact, 16 for the guardian, then
				// resides-with, school name, Year, grade, the second 911 address line, and the
				// primary and secondary race. Inserting or reordering any of them shifts every
				// later report field.
				Vector rowV = new Vector();
				rowV.addElement(stuName);
				rowV.addElement(stuAddy1);
				rowV.addElement(stuCityStateZip);
				rowV.addElement(stuHomeroom);
				
				rowV.addElement(stuPaddy1);
				rowV.addElement(stuPcityStateZip);
				rowV.addElement(stuSsn);
				rowV.addElement(stuPhone);
				rowV.addElement(stuGender);
				rowV.addElement(stuBdate);
				
				rowV.addElement(stuFname);
				rowV.addElement(stuFaddy1);
				rowV.addElement(stuFaddy2);
				rowV.addElement(stuFcity);
				rowV.addElement(stuFstate);
				rowV.addElement(stuFzip);
				rowV.addElement(stuFhPhone);
				rowV.addElement(stuFhPhone1);
				rowV.addElement(stuFcPhone);
				rowV.addElement(stuFcPhone1);
				rowV.addElement(stuFwPhone);
				rowV.addElement(stuFwPhone1);
				rowV.addElement(stuFbPhone);
				rowV.addElement(stuFbPhone1);
				rowV.addElement(stuFemp);
				rowV.addElement(stuFemail);
				
				rowV.addElement(stuMname);
				rowV.addElement(stuMaddy1);
				rowV.addElement(stuMaddy2);
				rowV.addElement(stuMcity);
				rowV.addElement(stuMstate);
				rowV.addElement(stuMzip);
				rowV.addElement(stuMhPhone);
				rowV.addElement(stuMhPhone1);
				rowV.addElement(stuMcPhone);
				rowV.addElement(stuMcPhone1);
				rowV.addElement(stuMwPhone);
				rowV.addElement(stuMwPhone1);
				rowV.addElement(stuMbPhone);
				rowV.addElement(stuMbPhone1);
				rowV.addElement(stuMemp);
				rowV.addElement(stuMemail);
				
				rowV.addElement(stuEname);
				rowV.addElement(stuEaddy1);
				rowV.addElement(stuEaddy2);
				rowV.addElement(stuEcity);
				rowV.addElement(stuEstate);
				rowV.addElement(stuEzip);
				rowV.addElement(stuEhPhone);
				rowV.addElement(stuEhPhone1);
				rowV.addElement(stuEcPhone);
				rowV.addElement(stuEcPhone1);
				rowV.addElement(stuEwPhone);
				rowV.addElement(stuEwPhone1);
				rowV.addElement(stuEbPhone);
				rowV.addElement(stuEbPhone1);
				rowV.addElement(stuEemp);
				
				rowV.addElement(stuGname);
				rowV.addElement(stuGaddy1);
				rowV.addElement(stuGaddy2);
				rowV.addElement(stuGcity);
				rowV.addElement(stuGstate);
				rowV.addElement(stuGzip);
				rowV.addElement(stuGhPhone);
				rowV.addElement(stuGhPhone1);
				rowV.addElement(stuGcPhone);
				rowV.addElement(stuGcPhone1);
				rowV.addElement(stuGwPhone);
				rowV.addElement(stuGwPhone1);
				rowV.addElement(stuGbPhone);
				rowV.addElement(stuGbPhone1);
				rowV.addElement(stuGemp);
				rowV.addElement(stuGemail);
				
				rowV.addElement(stuResidesWith);				
				rowV.addElement(SchoolName);
				// Year is added as held on the instance, not as read from the styear column.
				rowV.addElement(Year);
				rowV.addElement(grade);
				rowV.addElement(stuPaddy2);
				
				rowV.addElement(pRace);				
				rowV.addElement(sRace);
				
				
				// add permissions to row
				Vector perms = get_stu_perm(Year, District, Sidno);
				rowV.addElement(perms.elementAt(0).toString());
				rowV.addElement(perms.elementAt(1).toString());
				rowV.addElement(perms.elementAt(2).toString());
				rowV.addElement(perms.elementAt(3).toString());
				rowV.addElement(perms.elementAt(4).toString());
				rowV.addElement(perms.elementAt(5).toString());
				
				// This local variable hides the jcommPerms field. The field is not read or changed
				// here. The returned Vector must hold at least 30 elements, and none of the first
				// 30 may be null.
				Vector jcommPerms = get_jcomm_perms(Sidno);
				
				rowV.addElement(jcommPerms.elementAt(0).toString());
				rowV.addElement(jcommPerms.elementAt(1).toString());
				rowV.addElement(jcommPerms.elementAt(2).toString());
				rowV.addElement(jcommPerms.elementAt(3).toString());
				rowV.addElement(jcommPerms.elementAt(4).toString());
				rowV.addElement(jcommPerms.elementAt(5).toString());
				rowV.addElement(jcommPerms.elementAt(6).toString());
				rowV.addElement(jcommPerms.elementAt(7).toString());
				rowV.addElement(jcommPerms.elementAt(8).toString());
				rowV.addElement(jcommPerms.elementAt(9).toString());
				rowV.addElement(jcommPerms.elementAt(10).toString());
				rowV.addElement(jcommPerms.elementAt(11).toString());
				rowV.addElement(jcommPerms.elementAt(12).toString());
				rowV.addElement(jcommPerms.elementAt(13).toString());
				rowV.addElement(jcommPerms.elementAt(14).toString());
				rowV.addElement(jcommPerms.elementAt(15).toString());
				rowV.addElement(jcommPerms.elementAt(16).toString());
				rowV.addElement(jcommPerms.elementAt(17).toString());
				rowV.addElement(jcommPerms.elementAt(18).toString());
				rowV.addElement(jcommPerms.elementAt(19).toString());
				rowV.addElement(jcommPerms.elementAt(20).toString());
				rowV.addElement(jcommPerms.elementAt(21).toString());
				rowV.addElement(jcommPerms.elementAt(22).toString());
				rowV.addElement(jcommPerms.elementAt(23).toString());
				rowV.addElement(jcommPerms.elementAt(24).toString());
				rowV.addElement(jcommPerms.elementAt(25).toString());
				rowV.addElement(jcommPerms.elementAt(26).toString());
				rowV.addElement(jcommPerms.elementAt(27).toString());
				rowV.addElement(jcommPerms.elementAt(28).toString());
				rowV.addElement(jcommPerms.elementAt(29).toString());
				
				// The parent and guardian SSNs and the comments come after all the permission
				// values, at positions 116 through 119.
				rowV.addElement(stuFpsn);
				rowV.addElement(stuMpsn);
				rowV.addElement(stuGpsn);
				
				rowV.addElement(sComments);				
				
				tableData.addElement(rowV);
			}
		}
		catch (SQLException sqle) {
			// Only SQLException is caught. The error is printed and the method continues to the
			// empty-result check, so a query failure still returns the fallback row.
			System.out.println("error at pams.stumaster.stStuShortInfo.create_data_for_jasper()");
			sqle.printStackTrace();
		}
		
		// Reached when no student matched or the query failed, so the report always gets one row
		// to render.
		if (tableData.isEmpty()) {
			Vector rowV = new Vector();
			// The 80 blanks stand in for the 80 text fields of a real row.
			for (int i = 0; i < 80; i++) 
				rowV.addElement("");
			// These six "false" values line up with the six get_stu_perm values.
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			
			// These 30 "false" values line up with the 30 jcomm permission values.
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");

			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			rowV.addElement("false");
			
			tableData.addElement(rowV);
		}
		
		return tableData;
	}
	

}
