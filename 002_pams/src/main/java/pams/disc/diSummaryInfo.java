/*
 * Counts one student's discipline referrals for a school year and district into seven tallies,
 * exposed as parallel public vectors. Headers holds the short labels, Key their legends and Data
 * the counts as strings, all in the same order. The constructor builds a DataLink from PAMSFrame's
 * connection and runs the single query only if that succeeds. If the connection or query fails,
 * Data stays an empty vector.
 */
package pams.disc;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class diSummaryInfo {
	/**
	 * Stays null when building the DataLink throws, which is how getConnection reports failure.
	 */
	private DataLink dlink = null;
	public Vector Headers = new Vector (Arrays.asList(new String[]{"Ref", "Con", "Det", "ISS", "OSS", "Exp", "Oth"}));
	/**
	 * Replaced as a whole at the end of getInformation, so callers see either seven entries or
	 * none.
	 */
	public Vector Data = new Vector(1,1);
	public Vector Key = new Vector (Arrays.asList(new String[]{"Ref: Total Number of Referrals", "Con: Conferences","Det: Detentions",
					"ISS: In-School Suspensions", "OSS: Out-of-School Suspensions", "Exp: Expulsions", "Oth: Other"}));
			
	private Statement stmt;
	public diSummaryInfo(String Student_ID_Num, String School_Year, String district) {
		if (getConnection()) {
			getInformation(Student_ID_Num, School_Year, district);
		}
	}
	
	/**
	 * Any exception from building the DataLink is swallowed; the null dlink then makes this return
	 * false and the constructor skips the query.
	 */
	private boolean getConnection() {
		try{
			dlink = new DataLink(PAMSFrame.getConnection());
		}catch(Exception e){
		}
		if (dlink != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Year must have at least two characters, because its substrings are taken outside the try.
	 * The first two digits form the start year and the rest the end year, with the same month-day
	 * bound in both, inclusive at the start and exclusive at the end. For example, "0708" selects
	 * rows from the 2007 bound up to, but not including, the 2008 bound.
	 */
	private void getInformation(String Sidno, String Year, String district){
		int REF = 0, DET = 0, ISS = 0, OSS = 0, CON = 0, EXP = 0, OTH = 0;
		String QueryStr = 	"SELECT dibus, diadact1, diadact2, diadact3, diadact4 FROM discipline "+
							"WHERE disidno = '"+Sidno.replace("'", "''")+"' "+
							"AND dirdate >= '20"+Year.substring(0,2)+"-08-01' AND dirdate < '20"+Year.substring(2)+"-08-01' and didistrict = '"+district.replace("'", "''")+"'";
		
		try {
			ResultSet rs = dlink.executeQuery(QueryStr, false);
			if(rs != null) {
				if (rs.first()) {
					do {
						// Every row is a referral, but one row can raise several categories. Codes
						// "01" and "03" in one row add one to both CON and DET, so the category
						// sum can exceed REF. A code repeated across the four columns counts once
						// per category.
						REF++;
						boolean counted = false;
						// the bus flag changes how codes 08, 09 and 11 are counted
						String bus = rs.getString("dibus");
						bus = (bus != null ? bus.trim() : "");
						String code1 = rs.getString("diadact1");
						code1 = (code1 != null ? code1.trim() : "");
						String code2 = rs.getString("diadact2");
						code2 = (code2 != null ? code2.trim() : "");
						String code3 = rs.getString("diadact3");
						code3 = (code3 != null ? code3.trim() : "");
						String code4 = rs.getString("diadact4");
						code4 = (code4 != null ? code4.trim() : "");
						if (code1.equals("01") || code2.equals("01") || code3.equals("01") || code4.equals("01")) {
							CON++;
							counted = true;
						}	
						if (code1.equals("03") || code2.equals("03") || code3.equals("03") || code4.equals("03")) {
							DET++;
							counted = true;
						}
						if (code1.equals("15") || code2.equals("15") || code3.equals("15") || code4.equals("15")) {
							EXP++;
							counted = true;
						}
						if (code1.equals("10") || code2.equals("10") || code3.equals("10") || code4.equals("10")) {
							ISS++;
							counted = true;
						}
						// With the bus flag "Y", code 08 goes to OSS and 09 to ISS. Otherwise 09
						// goes to OSS and 11 to ISS, so 11 on a bus row or 08 on a non-bus row
						// counts only as Oth.
						if(bus.equalsIgnoreCase("Y")) {
							if (code1.equals("08") || code2.equals("08") || code3.equals("08") || code4.equals("08")) {
								OSS++;
								counted = true;
							}
							if (code1.equals("09") || code2.equals("09") || code3.equals("09") || code4.equals("09")) {
								ISS++;
								counted = true;
							}
						}
						else {
							if (code1.equals("09") || code2.equals("09") || code3.equals("09") || code4.equals("09")) {
								OSS++;
								counted = true;
							}
							if (code1.equals("11") || code2.equals("11") || code3.equals("11") || code4.equals("11")) {
								ISS++;
								counted = true;
							}
						}
						// Rows whose four action columns are all blank or null also land here.
						if (!counted)
							OTH++;
							
					}while (rs.next());
				}
			}
			// The order must match Headers and Key: Ref, Con, Det, ISS, OSS, Exp, Oth.
			Data = new Vector(1,1);
			Data.add(Integer.toString(REF));
			Data.add(Integer.toString(CON));
			Data.add(Integer.toString(DET));
			Data.add(Integer.toString(ISS));
			Data.add(Integer.toString(OSS));
			Data.add(Integer.toString(EXP));
			Data.add(Integer.toString(OTH));
		}catch(Exception e){
		}
		
	}
}
