/*
 * Looks up a user's access type and account details in the adminpass table and exposes them in
 * public fields such as passType, password, schoolDistrictS and userID. When m.pk is not "Y",
 * access is simply "RW" and no query runs. Otherwise the three-argument constructor tries a series
 * of increasingly broad queries and then writes an audit entry. The two-argument constructor only
 * reads program-less rows. Query stores each result in CentralQuery, which both constructors then
 * scroll through. The checkPass methods report passType only when passedBox matches
 * master.kitchenSink.
 */
package pams.misc;

import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;

public class secadd{
/**
 * Assigned only when a row is actually read, so an empty login after the first two lookups
 * triggers the 'ALL' and any-row fallbacks.
 */
public String login="";
public String passType="";
public String password="";
public String schoolDistrictS="";
/**
 * Starts null rather than empty; the two-argument constructor leaves it null unless a row is read.
 */
public String schoolNumberS;
public String selectS="";
public String useType="";
public String useProfile="";
public String useName="";
public String userID="";
private Master master=null;
/**
 * Holds the result of the last Query call; it stays null if the first query throws, and the null
 * then surfaces as a caught NullPointerException.
 */
private ResultSet CentralQuery=null;
private String passedBox="";
private boolean DEBUG=false;
private String javaversion="";
private String jpamsversion="";
private DataLink dlink = null;
public String getVersion(){
	return "03.26.08";
}
/**
 * Lookup order: rows for this category and program, then rows for the category with no program,
 * then category 'ALL', then any row for the user; each step runs only if the previous one found
 * nothing usable.
 */
public secadd(Master m, String category, String program){
master = m;
jpamsversion = m.getVersion();
javaversion=System.getProperty("java.version");
if (DEBUG)System.out.println("public secadd(Master m, String "+category+", String "+program+")");
dlink = new DataLink(m);
	// The user name matched against aduser in every query.
	String log=m._n_o_a_h99;
	schoolNumberS=m.schoolS;
	schoolDistrictS=m.districtS;
	// Any value other than "Y" (case-insensitive) grants RW without a lookup, and the audit entry
	// still uses Master's district and school.
	if ( !(m.pk.equalsIgnoreCase("Y")) ) {
		passType="RW";
	}
	else{
		// Used whenever a lookup finds no rows or fails; an empty value becomes "NA".
		String defaultType = m.__A_L_L;
		if(defaultType.length() < 1)
			defaultType = "NA";
			// The category is uppercased to match upper(trim(adcat)), and values pass through
			// quote before being placed in the literal.
			selectS="SELECT adschool, addistrict, adlogin, adlogtype, adusetype, adprofile,adtea,adid FROM adminpass "+
			"WHERE aduser = '"+quote(log)+"' and upper(trim(adcat)) = '"+quote(category.toUpperCase())+"' and adprogram = '"+quote(program)+"'";
			if (DEBUG) System.out.println("selectS1 = "+selectS);
			Query(selectS);
			boolean check = false;
			try{
				// The following code determines if a query returned any rows
				CentralQuery.last();
				if (CentralQuery.getRow() < 1) {
					check = true;
					passType=defaultType;
				}
				CentralQuery.first();

				if(!check){
					// Get the password from the ResultSet if this is the first query
					passType=(CentralQuery.getString("adlogtype")).trim().toUpperCase();
					schoolDistrictS=(CentralQuery.getString("addistrict")).trim();
					schoolNumberS=(CentralQuery.getString("adschool")).trim();
					login = log;
					password = (CentralQuery.getString("adlogin")).trim();
					useType = (CentralQuery.getString("adusetype")).trim();
					useProfile = CentralQuery.getString("adprofile");
					useName = CentralQuery.getString("adtea");
					userID = CentralQuery.getString("adid");
					if(useProfile == null)
						useProfile = "";
					useProfile = useProfile.trim();
					if(useName == null)
						useName = "";
					useName = useName.trim();
				}
				// A row whose adlogtype is blank counts as no match: passType becomes "NA" and the
				// program-less lookup runs.
				if(passType.length()<1){
					check = true;
					passType = "NA";
				}
			}
			catch(NullPointerException npe){
				npe.printStackTrace();
				check = true;
				passType = defaultType;
			}
			catch(SQLException sqle){
				sqle.printStackTrace();
				check = true;
				passType = defaultType;
			}

			if(check){
				// if no access was found, check the entries that are not tied to a program
				selectS="SELECT addistrict, adschool, adlogin, adlogtype, adusetype, adprofile,adtea,adid FROM adminpass "+
				"WHERE aduser = '"+quote(log)+"' and upper(trim(adcat)) = '"+quote(category.toUpperCase())+"' and (adprogram IS NULL or adprogram = '')";
				Query(selectS);
				check = false;
				try{
					// The following code determines if a query returned any rows
					CentralQuery.last();
					if (CentralQuery.getRow() < 1) {
						check = true;
						passType=defaultType;
					}
					CentralQuery.first();

					if(!check){
						// Get the password from the ResultSet if this is the first query
						passType=(CentralQuery.getString("adlogtype")).trim().toUpperCase();
						schoolDistrictS=(CentralQuery.getString("addistrict")).trim();
						schoolNumberS=(CentralQuery.getString("adschool")).trim();
						login = log;
						password = (CentralQuery.getString("adlogin")).trim();
						useType = (CentralQuery.getString("adusetype")).trim();
						useProfile = CentralQuery.getString("adprofile");
						useName = CentralQuery.getString("adtea");
						userID = CentralQuery.getString("adid");
						if(useProfile == null)
							useProfile = "";
						useProfile = useProfile.trim();
					}
					// Unlike the first lookup, a blank type here falls back to defaultType rather
					// than "NA".
					if(passType.length()<1)
						passType = defaultType;
				}
				catch(NullPointerException npe){
					npe.printStackTrace();
					check = true;
					passType = defaultType;
				}
				catch(SQLException sqle){
					sqle.printStackTrace();
					check = true;
					passType = defaultType;
				}
			}
			// Example: a user who has rows only under other categories reaches this point with
			// login still empty.
			if(login == null || login.trim().length() == 0){
				// No password has been found for the user
				// Lookup 'ALL' in ADCAT
				try{
					String sql = "SELECT adschool, addistrict, adlogin, adlogtype, adusetype, adprofile, adtea, adid FROM adminpass "+
					"WHERE aduser = '"+quote(log)+"' and upper(trim(adcat)) = 'ALL'";
					ResultSet rs = dlink.executeQuery(sql, false);
					rs.beforeFirst();
					if(rs.next()){
						passType = (rs.getString("adlogtype")).trim().toUpperCase();
						schoolDistrictS=(rs.getString("addistrict")).trim();
						schoolNumberS=(rs.getString("adschool")).trim();
						password = (rs.getString("adlogin")).trim();
						login = log;
						useType = (rs.getString("adusetype")).trim();
						useProfile = rs.getString("adprofile");
						useName = rs.getString("adtea");
						userID = rs.getString("adid");
						if(useProfile == null)
							useProfile = "";
						useProfile = useProfile.trim();
					}
					else{
						// Look to see if user has at least one pass word in the ADMINPASS table, if so use it.
						sql = "SELECT adschool, addistrict, adlogin, adlogtype, adusetype, adprofile, adtea, adid FROM adminpass "+
						"WHERE aduser = '"+quote(log)+"'";
						rs = dlink.executeQuery(sql, false);
						if(rs.next()){
							schoolDistrictS=(rs.getString("addistrict")).trim();
							schoolNumberS=(rs.getString("adschool")).trim();
							password = (rs.getString("adlogin")).trim();
							login = log;
							useType = (rs.getString("adusetype")).trim();
							useProfile = rs.getString("adprofile");
							useName = rs.getString("adtea");
							userID = rs.getString("adid");
							if(useProfile == null)
								useProfile = "";
							useProfile = useProfile.trim();
						}
					}
					rs.close();
				}
				catch(SQLException e){ e.printStackTrace(); }
			}
	}

// The audit entry records whichever district and school ended up set, from Master or from a
// matched row.
miscAudit mA = new miscAudit(schoolDistrictS,schoolNumberS,javaversion,jpamsversion);
mA.Log(log,category,program,passType,"PROGRAM: Accessing.");
}
	/**
	 * Checks category-level access with no program and writes no audit entry; the user ACCESSALL
	 * always gets RW.
	 */
	public secadd(Master m, String category){
dlink = new DataLink(m);
if (DEBUG) System.out.println("public secadd(Master m, String "+category+")");
master = m;
	if ( !(m.pk.equalsIgnoreCase("Y")) ) {
		passType="RW";
	}
	else{
		String defaultType = m.__A_L_L;
		if(defaultType.length() < 1)
			defaultType = "NA";
		String log=m._n_o_a_h99;
		if(log.equalsIgnoreCase("ACCESSALL")){
			passType="RW";
		}
		else{
			selectS="SELECT adschool, addistrict, adlogin, adlogtype, adusetype, adprofile, adtea, adid FROM adminpass  "+
			"WHERE aduser = '"+quote(log)+"' and upper(trim(adcat)) = '"+quote(category.toUpperCase())+"' and (adprogram is null or adprogram = '') ORDER BY adprogram";
			if (DEBUG) System.out.println("selectS2 = "+selectS);
			Query(selectS);
			boolean check = false;
			try{
				// The following code determines if a query returned any rows
				CentralQuery.last();
				if (CentralQuery.getRow() < 1) {
					check = true;
					this.passType=defaultType;
				}
				CentralQuery.first();

				if(!check){
					// Walk all entries; the access of the last entry is kept
					String tempType="";
					// Every row is visited, so all fields end with the last row's values. Example:
					// types "R" then "RW" give RW, because "R" has fewer than two characters and
					// maps to NA only while it is current.
					do{
						tempType=(CentralQuery.getString("adlogtype")).trim().toUpperCase();
						schoolDistrictS=(CentralQuery.getString("addistrict")).trim();
						schoolNumberS=(CentralQuery.getString("adschool")).trim();
						login = log;
						password = (CentralQuery.getString("adlogin")).trim();
						useType = (CentralQuery.getString("adusetype")).trim();
						useProfile = CentralQuery.getString("adprofile");
						useName = CentralQuery.getString("adtea");
						userID = CentralQuery.getString("adid");
						if(useProfile == null)
							useProfile = "";
						useProfile = useProfile.trim();
						if(!(tempType.length()>1) || tempType.equals("NA"))
							passType="NA";
						else
							passType="RW";
					}while(CentralQuery.next());
				}
			}
			catch(NullPointerException npe){
				check = true;
				passType = defaultType;
			}
			catch(SQLException sqle){
				check = true;
				passType = defaultType;
			}
		}
	}
}
/**
 * Returns passType only when passedBox equals master.kitchenSink, ignoring case; otherwise it
 * returns "NA".
 */
public String checkPass(){
	if (passedBox.equalsIgnoreCase(master.kitchenSink) )
		return passType;
	else
		return "NA";
}

/**
 * Both comparisons ignore case, so checkType "rw" matches a passType of "RW".
 */
public boolean checkPass(String checkType){
	if (passedBox.equalsIgnoreCase(master.kitchenSink) && checkType.equalsIgnoreCase(passType))
		return true;
	else
		return false;
}

// Doubles single quotes so a value can be placed inside an SQL string literal
private static String quote(String value){
	if (value == null)
		return value;
	return value.replace("'", "''");
}

/**
 * Prints each chained exception with the query. On failure CentralQuery keeps whatever value it
 * held before.
 */
private void Query(String query){
	try {
		CentralQuery=dlink.executeQuery(query,false);
	} catch (SQLException e) {
		SQLException supper=e;
		String message3;
		while (supper !=null){
			message3 = new String("SQL Exception Actual Query Time(line 2277): " + supper.getMessage ());
			supper = supper.getNextException ();
			System.out.println(message3);
			System.out.println("<QUERY> "+query);
		}
	}
}
}
