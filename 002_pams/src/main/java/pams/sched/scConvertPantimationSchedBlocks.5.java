package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JFrame;
import pams.Master;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scConvertPantimationSchedBlocks 
	extends JFrame 
{
	Master master;
	boolean schedmasterreadBool = false;
	ResultSet schedRS =  null;
	String districtS = "";
	String curryrS = "";

	/**
	 * Adds the block detail records for one result-set row to origV and returns that same vector,
	 * one record per flagged semester, skipping any already held for the same house, school,
	 * district, grade, section and semester. On error it stops partway and returns what was
	 * gathered so far.
	 */
	Vector storeblkdetail(
		 Vector origV        // block detail records collected so far
		,ResultSet tmschedRS // tmsched results set
		,String housecdS  // house code for given block
		,Vector blockdescV   // pairs of house code and house description
	) 
	{
		try {
			// A null result set leaves the collected records as they are.
			if (tmschedRS==null) {
				return origV;
			} // end of if tmschedRS==null
			
			if (housecdS==null) {housecdS = "";}
			housecdS = housecdS.trim();
			String msschnumS         = "";
			String mssectS           = "";
			String mss1S = "";
			String mss2S = "";
			String mss3S = "";
			String mss4S = "";
			String usehrstartsemS  = "1";  // first semester unless the semester flags narrow it down below
			String usehrendsemS  = "";
			String blockdescS  = "N/A";
			String tmpgradeS = ""; // grade, zero-padded to two digits
			
			String mscpS             = "";
			String msroomS           = "";
			String mscourseS         = "";
			String msteaS            = "";
			
			String msmonS            = "";
			String mstueS            = "";
			String mswedS            = "";
			String msthuS            = "";
			String msfriS            = "";
			String mssatS            = "";
			
			String addblkgdS = "XXX";
			
			tmpgradeS = tmschedRS.getString("regrade");
			if (tmpgradeS==null) {tmpgradeS = "";}
			tmpgradeS = tmpgradeS.trim();
			if (!tmpgradeS.equals("")) {
				// Pads a one-character grade to two characters, so "9" becomes "09"; an empty
				// grade stays empty.
				if (tmpgradeS.length() < 2) {
					tmpgradeS = "0" + tmpgradeS;
				} // if (tmpgradeS.length() < 2) {
			} // end of if !tmpgradeS.equals("")) {
			
			msschnumS            = tmschedRS.getString("reschool");
			mssectS              = tmschedRS.getString("resection");
			mscpS              = tmschedRS.getString("reperiod");
			msroomS              = tmschedRS.getString("reroom");
			mscourseS              = tmschedRS.getString("recourse");
			msteaS               = tmschedRS.getString("reteacher");
			
			msmonS               = tmschedRS.getString("remon");
			mstueS               = tmschedRS.getString("retue");
			mswedS               = tmschedRS.getString("rewed");
			msthuS               = tmschedRS.getString("rethu");
			msfriS               = tmschedRS.getString("refri");
			mssatS               = tmschedRS.getString("resat");
			
			mss1S               = tmschedRS.getString("resemester");
			mss2S               = tmschedRS.getString("resemester2");
			mss3S               = tmschedRS.getString("resemester3");
			mss4S               = tmschedRS.getString("resemester4");
			if (mss1S==null) {mss1S="";}
			mss1S = mss1S.trim();
			if (mss2S==null) {mss2S="";}
			mss2S = mss2S.trim();
			if (mss3S==null) {mss3S="";}
			mss3S = mss3S.trim();
			if (mss4S==null) {mss4S="";}
			mss4S = mss4S.trim();
			// end semester is the highest flagged one; start semester is set only when a single semester is flagged
			if (mss4S.equals("Y")) {
				usehrendsemS = "4";
				if (!mss1S.equals("Y")
				 && !mss2S.equals("Y")
				 && !mss3S.equals("Y")) {
					usehrstartsemS  = "4";
				} // if only the fourth is flagged
			} // if (mss4S.equals("Y")) {
			if (mss3S.equals("Y")) {
				if (usehrendsemS.equals("")) {
					usehrendsemS        = "3";
				} // if (usehrendsemS.equals("")) {
				if (!mss1S.equals("Y")
				 && !mss2S.equals("Y")
				 && !mss4S.equals("Y")) {
					usehrstartsemS  = "3";
				} // if only the third is flagged
			} // if (mss3S.equals("Y")) {
			if (mss2S.equals("Y")) {
				if (usehrendsemS.equals("")) {
					usehrendsemS        = "2";
				} // if (usehrendsemS.equals("")) {
				if (!mss1S.equals("Y")
				 && !mss3S.equals("Y")
				 && !mss4S.equals("Y")) {
					usehrstartsemS  = "2";
				} // if only the second is flagged
			} // if (mss2S.equals("Y")) {
			if (mss1S.equals("Y")) {
				if (usehrendsemS.equals("")) {
					usehrendsemS        = "1";
				} // if (usehrendsemS.equals("")) {
				if (!mss2S.equals("Y")
				 && !mss3S.equals("Y")
				 && !mss4S.equals("Y")) {
					usehrstartsemS  = "1";
				} // if only the first is flagged
			} // if (mss1S.equals("Y")) {

			if (mssectS == null) {mssectS = "";}
			mssectS = mssectS.trim();
			if (mscpS == null) {mscpS = "";}
			mscpS = mscpS.trim();
			if (msroomS == null) {msroomS = "";}
			msroomS = msroomS.trim();
			if (mscourseS == null) {mscourseS = "";}
			mscourseS = mscourseS.trim();
			if (msteaS == null) {msteaS = "";}
			msteaS = msteaS.trim();
			if (msmonS == null) {msmonS = "";}
			msmonS = msmonS.trim();
			if (mstueS == null) {mstueS = "";}
			mstueS = mstueS.trim();
			if (mswedS == null) {mswedS = "";}
			mswedS = mswedS.trim();
			if (msthuS == null) {msthuS = "";}
			msthuS = msthuS.trim();
			if (msfriS == null) {msfriS = "";}
			msfriS = msfriS.trim();
			if (mssatS == null) {mssatS = "";}
			mssatS = mssatS.trim();
			
			// Day letters always keep the order M T W R F S, with R for Thursday, so Monday,
			// Wednesday and Thursday give "MWR".
			String mydowS = ""; // build a day-of-week string
			if (msmonS.equals("Y")) {mydowS = "M";}
			if (mstueS.equals("Y")) {mydowS += "T";}
			if (mswedS.equals("Y")) {mydowS += "W";}
			if (msthuS.equals("Y")) {mydowS += "R";}
			if (msfriS.equals("Y")) {mydowS += "F";}
			if (mssatS.equals("Y")) {mydowS += "S";}
			
			// **find block descr in passed array
			if (blockdescV.size() > 0) {
				for (int bhI=0;bhI<blockdescV.size();bhI++) {
					Vector bV = new Vector(1,1);
					bV = (Vector)blockdescV.elementAt(bhI);
					String thcdS = bV.elementAt(0).toString();
					String thdescS = bV.elementAt(1).toString();
					if (thcdS == null) {thcdS = "";}
					thcdS = thcdS.trim();
					// The first matching house code wins; with no match the description stays
					// "N/A".
					if (thcdS.equals(housecdS)) {
						if (thdescS == null) {thdescS = "";}
						thdescS = thdescS.trim();
						blockdescS = thdescS;
						break;
					} // end of if (thcdS.equals(housecdS)) {
				} // end of for (int bhI=0;bhI<blockdescV.size();bhI++) {
			} // end of if blockdescV.size > 0
				
			for (int nxtsemI=1;nxtsemI<5;nxtsemI++) {

				//**one block for each semester that tmsched pulls this section in
				String usesemeS = "";
				if (mss1S.equals("Y")
				 && nxtsemI == 1) {
					usesemeS = "1";
				} else if (mss2S.equals("Y")
				 && nxtsemI == 2) {
					usesemeS = "2";
				} else if (mss3S.equals("Y")
				 && nxtsemI == 3) {
					usesemeS = "3";
				} else if (mss4S.equals("Y")
				 && nxtsemI == 4) {
					usesemeS = "4";
				} else {
					continue;
				} // end of if mss1S.equals("Y")
				if (!usesemeS.equals("")) {

					boolean blockdetalreadyexistsBool = false;
					if (origV.size()>0) {
						for (int blkdI=0;blkdI<origV.size();blkdI++) {
							Vector tbhV = new Vector(1,1);
							tbhV = (Vector)origV.elementAt(blkdI);
							String bdhouseS       = tbhV.elementAt(0).toString(); // house
							String bdschnumS       = tbhV.elementAt(1).toString(); // school number
							String bddistrictS = tbhV.elementAt(2).toString();  // district
							// Grade is compared after zero-padding, so "7" and "07" from the
							// source both match a stored "07".
							String bdgradeS       = tbhV.elementAt(5).toString(); // grade
							// Positions 15 and 19 must stay in step with the insert order below
							// (semester, section); moving a field in one place breaks the
							// duplicate check.
							String bdsemeS = tbhV.elementAt(15).toString();
							String bdsectionS = tbhV.elementAt(19).toString();
							if (bdschnumS == null) {bdschnumS = "";}
							bdschnumS = bdschnumS.trim();
							if (bddistrictS == null) {bddistrictS = "";}
							bddistrictS = bddistrictS.trim();
							if (bdgradeS == null) {bdgradeS = "";}
							bdgradeS = bdgradeS.trim();
							if (bdsemeS == null) {bdsemeS = "";}
							bdsemeS = bdsemeS.trim();
							if (bdsectionS == null) {bdsectionS = "";}
							bdsectionS = bdsectionS.trim();
							
							// The house code is compared untrimmed, while the school number from
							// the result set is never trimmed or null-checked, so padded values
							// there will not match and a duplicate record can be added.
							if (bdhouseS.equals(housecdS)
							 && bdschnumS.equals(msschnumS)
							 && bddistrictS.equals(districtS)
							 && bdgradeS.equals(tmpgradeS)
							 && bdsectionS.equals(mssectS)
							 && bdsemeS.equals(usesemeS)) { // one house block per grade and section, dup'd for each used semester.
								blockdetalreadyexistsBool = true;
								break;
							} // end of alread there
						} // end of for (int blkdI=0;blkdI<origV.size();blkdI++)
					} // end of if origV.size()>0
					
					if (!blockdetalreadyexistsBool) {
						Vector insdetV = new Vector(1,1);
						// Every record holds 22 elements in a fixed order, read back by position
						// in the duplicate check above.
						insdetV.addElement(housecdS);                 // house
						insdetV.addElement(msschnumS);                 // school number
						insdetV.addElement(districtS);   // district
						// The description is the house code and its text, e.g. house "A" with no
						// match gives "A N/A".
						insdetV.addElement(housecdS + " " + blockdescS);   // house description
						insdetV.addElement(msroomS); // room
						insdetV.addElement(tmpgradeS); // grade
						insdetV.addElement(usehrstartsemS);  // start semester
						insdetV.addElement(usehrendsemS);  // end semester
						insdetV.addElement(curryrS);  // year
						insdetV.addElement("0");
						insdetV.addElement("Y");
						insdetV.addElement("Y");
						insdetV.addElement("Y");
						insdetV.addElement("Y");
						insdetV.addElement(mscpS);  // period
						insdetV.addElement(usesemeS);  // semester
						insdetV.addElement(mscourseS);  // course
						insdetV.addElement(msteaS);  // teacher
						insdetV.addElement("0");
						insdetV.addElement(mssectS); // section
						insdetV.addElement(mydowS);  // days of week
						 
						
						origV.addElement(insdetV);
						insdetV = null;
					} // end of if !blockdetalreadyexistsBool
				} // end of if !usesemeS
			} // end of for nxtsemI=1;nxtsemI<5;nxtsemI++
		} catch (Exception storeblkdetailerr) {
			System.out.println("in method 'storeblkdetail', exception storeblkdetailerr is:  " + storeblkdetailerr.toString());
		} // end of try/catch
		return origV;
	} // public Vector storeblkdetail(

	boolean hasstusscheduled(String inyrS, String inschnumS, String insectionS) {
		boolean hasstusBool = false;
		try {
			if (inyrS==null) {inyrS="";}
			inyrS = inyrS.trim();
			if (inschnumS==null) {inschnumS="";}
			inschnumS = inschnumS.trim();
			if (insectionS==null) {insectionS="";}
			insectionS = insectionS.trim();
			java.sql.PreparedStatement schPS = null;
			// schedprd is read only once; later calls reuse schedRS
			if (!schedmasterreadBool) {
				schedmasterreadBool = true;
				String tschS = "select scsec, scschool from schedprd where scyear = ? and scdistrict = ?";
				Master master = this.master;
				schPS = Master.getConnection().prepareStatement(tschS);
				schPS.setString(1,inyrS);
				schPS.setString(2,districtS);
				schedRS = schPS.executeQuery();
			} // end of if !schedmasterreadBool
			// schPS stays null on every call after the first, so close() throws and the empty
			// catch absorbs it; the cached schedRS must stay open, so only the statement is
			// closed.
			try {
				schPS.close();
				schPS = null;
			} catch (Exception closeschPS) {}
			if (schedRS!=null) {
				// first() needs a scrollable result set; if the driver gives a forward-only one,
				// the exception is caught and the method answers false.
				if (schedRS.first()) {
					do {
						String tschnumS = schedRS.getString("scschool");
						String tscsecS = schedRS.getString("scsec");
						if (tschnumS==null) {tschnumS="";}
						tschnumS = tschnumS.trim();
						if (tscsecS==null) {tscsecS="";}
						tscsecS = tscsecS.trim();
						// Matches on school and section only; the year and district are already
						// fixed by the query.
						if (tschnumS.equals(inschnumS)
						 && tscsecS.equals(insectionS)) {
							hasstusBool = true;
							break;
						} // end of if school and section match
					} while (schedRS.next());
				} // end of if schedRS.first()
			} // end of if schedRS != null
		} catch(Exception testschedserr) {System.out.println("in method 'hasstusscheduled', exception testschedserr is:  " + testschedserr.toString());}
		return hasstusBool;
	} // end of method 'hasstusscheduled'

	int getnewblockno() {
        	try {
			// Ordering by the numeric value lets last() give the highest number, so "10" sorts
			// after "9", which text ordering would not do.
			final String bS = "select blockno from blocks where blockno is not null order by to_number(blockno,'9999')";
        		ResultSet bRS = null;
			Master master = this.master;
        		Statement bSTMT = Master.getConnection().createStatement();
        		bRS = bSTMT.executeQuery(bS);

			String tblknoS = "";
			int tblknoI = 0;
			// An empty table gives block number 1; otherwise the result is the highest existing
			// number plus one, e.g. a highest of "41" gives 42.
			if (bRS!=null && bRS.last()) {
				tblknoS = bRS.getString("blockno");
				if (tblknoS==null) {tblknoS = "";}
				tblknoS = tblknoS.trim();
				tblknoI = Functions.atoi(tblknoS);
				tblknoI++;
			} else {  // if this is the first time, ie an empty results set
				tblknoI = 1;
	        	} // end of if a result set

			return tblknoI;
        	} catch (Exception getnewblknoerr) {
			System.out.println("in method 'getnewblockno', exception getnewblknoerr is:  " + getnewblknoerr.toString());
			new showDialog(this.getContentPane(),"Problem creating a new block number.\n\nERROR:\n\n"+getnewblknoerr.toString(), true);
	        	return 0;
		} // end of try/catch
	} // end of method 'getnewblockno'
}
