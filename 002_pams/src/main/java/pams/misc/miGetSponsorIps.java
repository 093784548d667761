/*
 * Looks up the sponsor-table addresses of the central office (school "700") and of one school for
 * a given district and year, and can open database connections to either. The constructor stores
 * the trimmed school, district and year and builds the DataLink that getIPConnection queries
 * through. getIPConnection runs the query, turns the rows into school/address pairs with
 * getIPList, reads the database name with getdbase when a connection is wanted, and fills
 * centralIPS, localIPS, ipcoconn and iplocalconn. Callers read those public fields after
 * getIPConnection returns.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;

public class miGetSponsorIps {

	/**
	 * Both stay null until getIPConnection opens them, and stay null if no matching sponsor row
	 * exists or its connection flag is off.
	 */
	public Connection iplocalconn = null;
	public Connection ipcoconn = null;
	
	String schoolNumberS = "";
	String schoolDistS = "";
	String schoolYearS = "";
	
	/**
	 * Trimmed addresses from the sponsor rows of the current school and of school 700; each stays
	 * "" when its row is missing.
	 */
	public String localIPS = "";
	public String centralIPS = "";
	
	Master master;
	DataLink dl = null;
	
    public miGetSponsorIps(){
    }
    
	/**
	 * Only this constructor creates the DataLink, so getIPConnection must be called on an object
	 * built here and not with the no-argument constructor.
	 */
	public miGetSponsorIps(Master m, String schNumbS, String schYrS, String schDistS){
		
    	try{
    		
			master = m;
    	    
    	    dl = new DataLink(master);
    	    
    	    schoolNumberS = schNumbS;
    	    schoolYearS = schYrS;
    	    schoolDistS = schDistS;
    	    
    	    // Null arguments become "" so the trims here and the string comparisons in
    	    // getIPConnection cannot throw.
    	    if (schoolNumberS == null) schoolNumberS = "";
    	    schoolNumberS = schoolNumberS.trim();
    	    
    	    if (schoolDistS == null) schoolDistS = "";
    	    schoolDistS = schoolDistS.trim();
    	    
    	    if (schoolYearS == null) schoolYearS = "";
    	    schoolYearS = schoolYearS.trim();
    	    
    		System.out.println("in miGetSponsorIps.java, schoolNumberS is:  " + schoolNumberS);
    		System.out.println("in miGetSponsorIps.java, schoolDistS is:  " + schoolDistS);
    		System.out.println("in miGetSponsorIps.java, schoolYearS is:  " + schoolYearS);
    	}
    	
	    catch(Exception storeinvarsex){
	    	System.out.println("in constructor of miGetSponsorIps.java, exception storeinvarsex is:  " + storeinvarsex);
	    }
	}
	
	// looks up the sponsor ip addresses for the central office (700) and the current school,
	// and opens the connections selected by the two flags
	public void getIPConnection(boolean getCOconnB, boolean getOTHconnB){
		
		try{
			boolean makecoconnB = getCOconnB;
			boolean makeothconnB = getOTHconnB;
			
			// Returns at most the rows for school 700 and for the current school, e.g. district,
			// year and school "105" select the rows whose spschool is "105" or "700".
			String query = "select sppamsisite, spschool from sponsor where spdistrict = ? and " +
			    		   "spyear = ? " +
			    		   "and (spschool = '" + "700" + "' or spschool = ?) " +
			    		   "order by spschool ";
			
			PreparedStatement ps = null;
			ResultSet ips = null;
			
		    try{
		    	
		    	System.out.println("in 'getIPConnection', 'query' to fetch ip addresses from sponsor is:  " + query);
		    	ps = dl.prepareStatement(query, false);
		    	ps.setString(1, schoolDistS);
		    	ps.setString(2, schoolYearS);
		    	ps.setString(3, schoolNumberS);
		    	ips = ps.executeQuery();
		    	
		    }
		    
		    catch(Exception ex){
		    	
			    System.out.println("exception ex to get ip addresses in getIPConnection() is:  " + ex);
				
				// On a query failure the user sees the error and no field is changed.
				JOptionPane.showMessageDialog(null,"Unable to get ip addresses.\n\nERROR:\n\n" + ex,"Error",JOptionPane.ERROR_MESSAGE);
				
				try{
					ps.close();
					ps = null;
				}
				
				catch(Exception closepsEx){
				}
				
				return;
				
		    } // end exception ex

		    if (ips == null){
		    	JOptionPane.showMessageDialog(null,"Unable to get ip addresses","Error",JOptionPane.ERROR_MESSAGE);
		    	return;
		    }

		    Vector ipVector = getIPList(ips);
		    
		    System.out.println("in getIPConnection(), vector of ips is:  " + ipVector);
		    
			String dbasenameS = "";
			
			// getdbase reads driver.info from disk, so it runs only when at least one connection
			// was requested; otherwise dbasenameS stays "".
			if ((makeothconnB) || (makecoconnB)){
				
			    dbasenameS = getdbase();
			    
			    if (dbasenameS == null) dbasenameS = "";
			    dbasenameS = dbasenameS.trim();
			    
			}
			
			for(int ipndxI = 0; ipndxI < ipVector.size(); ipndxI++){
				
				String tmpschS = "";
				String tmpipS = "";
				
				Vector colsV = new Vector(1, 1);
				
				colsV = (Vector)ipVector.elementAt(ipndxI);
				
				// Index 0 is the school and index 1 the address, the order getIPList adds them in.
				tmpschS = (colsV.elementAt(0)).toString();
				tmpipS = (colsV.elementAt(1)).toString();
				
				if (tmpschS == null) tmpschS = "";
				tmpschS = tmpschS.trim();
				
				if (tmpipS == null) tmpipS = "";
				tmpipS = tmpipS.trim();
				
				if (tmpschS.equals("700")){
					
					centralIPS = tmpipS;
					
					// When the current school is itself 700, its row never reaches the school
					// branch below, so a request for the local connection opens ipcoconn here
					// instead and iplocalconn stays null.
					if ((makecoconnB) || ((schoolNumberS.equals("700")) && (makeothconnB))){
						
						// The message window stays up while the connection attempt runs and is
						// disposed right after it.
						DisplayMessage dm = new DisplayMessage("testing connection for central office school 700, ip is:  " + tmpipS);
						dm.setVisible(true);
						
						miscGetCoIp mgcip = new miscGetCoIp(schoolYearS, master, false, false);
						ipcoconn = mgcip.makeConnection(tmpipS, dbasenameS);
						mgcip = null;
						
						try{
					    	dm.setVisible(false);
						    dm.dispose();
						}
						
						catch(Exception closedmex){}
						
					}
					
				}
				
				else if (tmpschS.equals(schoolNumberS)){
					
					// Set even when no connection is requested, so callers can read the address
					// alone by passing false for both flags.
					localIPS = tmpipS;
					
					if (makeothconnB){
						
				    	DisplayMessage dm = new DisplayMessage("testing connection for school: " + tmpschS + ", ip is:  " + tmpipS);
					    dm.setVisible(true);
				    	
				    	miscGetCoIp mgcip = new miscGetCoIp(schoolYearS, master, false, false);
						iplocalconn = mgcip.makeConnection(tmpipS, dbasenameS);
						mgcip = null;
						
						try{
					    	dm.setVisible(false);
						    dm.dispose();
						}
						
						catch(Exception closedmex){}
						
					}
					
				}
				
			} // end for
			
		}
		
		catch(Exception getemplconnex){
			
			System.out.println("exception getemplconnex is:  " + getemplconnex);
			
		}

	} // end getIPConnection
	
    /**
     * Converts every row into a two-element Vector of school then address, with nulls turned into
     * "" and both values trimmed; the result is empty for a null result set or one with no rows.
     */
    Vector getIPList(ResultSet inRS){
		
		Vector returnV = new Vector(1, 1);
		
		try{
			 
			if (inRS != null){

			    try{
				
				    // first() rewinds to the first row; if it throws, for example on a result set
				    // that cannot be repositioned, an empty list is returned.
				    if (!inRS.first())
				    	return returnV;
			    
			    }
				
				catch(Exception convertFirstEx){
				    System.out.println("in 'getIPList', exception convertFirstEx is:  " + convertFirstEx);
				    return returnV;
				}
				
				String ipS = "";
				String schoolS = "";
				 
				// A do-while is used because first() has already placed the cursor on a row, so
				// that row is read before next() moves on.
				do{
					
					ipS = inRS.getString("sppamsisite");
					
					if (ipS == null) ipS = "";
					ipS = ipS.trim();
					
					schoolS = inRS.getString("spschool");
					
					if (schoolS == null) schoolS = "";
					schoolS = schoolS.trim();
					
					System.out.println("school:  " + schoolS + " ip address is:  " + ipS);
					
					Vector colsV = new Vector(1, 1);
					
					colsV.addElement(schoolS);
					colsV.addElement(ipS);
					
					returnV.addElement(colsV);
				
				}while(inRS.next());
			    
			}
	    
			return returnV;
		
		}
		
		catch(Exception convertRSEx){
			
			System.out.println("in 'getIPConnection', exception convertRSEx is:  " + convertRSEx);
			return returnV;
			
		}
	
    } // end getIPList -- ResultSet
    
    // reads the database name (dbname=...) from driver.info, defaulting to "pams"
    public String getdbase(){
    	
    	// "pams" is returned whenever the file is missing, unreadable or has no usable dbname
    	// entry.
    	String dbasenameS = "pams";
    	
    	ResultSet CentralQuery = null;
		
		try{
			FileReader fr = null;
			BufferedReader br = null;
			String line = null;
			String tok1 = null;
			String tok2 = null;
			boolean comment = false;
			boolean readerrB = false;
	
			try{
				// The path is relative, so driver.info is looked for in the process's working
				// directory.
				fr = new FileReader("driver.info");
			}
			catch (FileNotFoundException e) {
				readerrB = true;
				dbasenameS = "pams";
				System.out.println("File not found Exception " + e);
				System.out.println("in miGetSponsorIps.java, method 'getdbase()', unable to get " + "dbase name, " + "defaulting to 'pams'");
			}

			if (!readerrB) {
				br = new BufferedReader(fr);
				
				try {
					while ((line = br.readLine()) != null) {
						line = line.trim();
				
						if	(	line.equals("")					) continue;
						if	(	line.startsWith("#")			) continue;
						if	(	line.startsWith("//")			) continue;
						if	(	line.startsWith("/*")			) {comment = !(line.length() >= 4 && line.endsWith("*/")); continue;}
						if	(	line.endsWith("*/")			) {comment = false;continue;}
						if	(	comment							) continue;
						
						// Splitting on "=" turns "DBName = testdb" into the key "dbname" and the
						// value "testdb"; any text after a second "=" is ignored.
						StringTokenizer st = new StringTokenizer(line, "=");
						 
						if	(!st.hasMoreTokens()		) continue;
						
						tok1 = st.nextToken().trim().toLowerCase();
						
						if	(!st.hasMoreTokens()) {tok2 = null;}
						else {
							tok2 = st.nextToken().trim();
						} 
						
						// The loop keeps reading, so the last dbname line in the file wins; a
						// dbname line with no value leaves null, which becomes "pams" below.
						if	(tok1.equals("dbname")				) {dbasenameS = tok2; continue;}
				    }
				}
				
				catch (IOException e) {
					dbasenameS = "pams";
					System.out.println("IO Exception: " + e);
					System.out.println("in scFeeder.java, method 'getdbase()', unable to get " +   "dbase name, " + "defaulting to 'pams'");
				}
			}
		}
		
		catch (Exception getdbasenameex) {
			dbasenameS = "pams";
			System.out.println("exception getdbasenameex is:  " + getdbasenameex);
		}

		if (dbasenameS == null) dbasenameS = "pams";
		dbasenameS = dbasenameS.trim();
		
		return dbasenameS;

    } // end getdbase()

	
} // end class miGetSponsorIps
