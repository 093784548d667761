/*
 * Reads one row of the sponsor table for a given year, district and school, and turns its Y/N
 * columns into a Vector of grade codes. The constructor opens a DataLink from the Master.
 * getsponsorgrades then binds the three keys into a parameterised query, reads the first matching
 * row, and closes the statement and the result set. Every failure is printed to standard output,
 * and the caller gets an empty Vector instead of an exception.
 */
package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;

/**
 * This class is used to access the grades that a given sponsor may sponsor.
 * The method used in this class must be passed a valid year, district and
 * schoolnumber.
 */

public class scGetSponsorGrades  {

	/**
	 * Set once by the constructor. If DataLink creation throws, dl stays null. A later
	 * getsponsorgrades call then fails at prepareStatement, and that failure is caught there and
	 * returns an empty Vector.
	 */
	Master master;
	DataLink dl;
	
  /**
   * constructor, assigns variables and opens the data link
   */
    public scGetSponsorGrades (Master m)  {

   		 	
        // Catches any Exception from DataLink creation and prints it, so construction itself never
        // fails.
        try   {    
           
       		master = m;
       		
       		// Get a Data Link to the client's database
       		this.dl = new DataLink(master);

      }
      catch(Exception createspgds)   {
           System.out.println("in 'scGetSponsorGrades.java', exception createspgds is:  "+createspgds.toString());
       }


    }


  /**
   * generates the list of grades that the school may sponsor
   * @param inyrS:  year for which to study the sponsor table
   * @param indistS:  district to attach to the sponsor table
   * @param inschnumS : school number to check for sponsorship
   * @return a vector containing all grades that this school can sponsor
   */

	public Vector getsponsorgrades (String inyrS, String indistS, String inschnumS)   {

		PreparedStatement ps = null;
		ResultSet sprs = null;
                // Starts empty. Each column holding "Y" appends one entry in fixed column order:
                // "-1" first, then "00" through "12", so the result is already sorted in that
                // order.
                Vector spgradesV = new Vector(1,1);
		String pk1S,pk2S,pk3S,pk4S, tmpS, queryS;

		  // normalize the passed parameters and run the query
		  try  {

                       // Null keys become empty strings and all three are trimmed, so setString
                       // always binds a non-null value with no stray spaces, for example " 2004 "
                       // binds as "2004".
                       if (inyrS == null)      {
                        inyrS = "";
                       }

                       inyrS = inyrS.trim();


                       if (indistS == null)      {
                        indistS = "";
                       }

                       indistS = indistS.trim();
                       
                       if (inschnumS == null)      {
                        inschnumS = "";
                       }

                       inschnumS = inschnumS.trim(); 


                     // Pulls four separate flag columns plus thirteen numbered grade columns,
                     // spgr0 through spgr12, for the one sponsor keyed by year, district and
                     // school.
                     queryS= "select spgrse,  spgrpkinf, spgrpkse, spgrpk, spgr0, spgr1, spgr2,"+
                         " spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11,"+
                         " spgr12 from sponsor where spyear = ? and spdistrict = ? and spschool = ?";

                     ps = dl.prepareStatement(queryS, false) ;

                     ps.setString(1, inyrS);
                     ps.setString(2, indistS);
                     ps.setString(3, inschnumS);
                    System.out.println("in 'scGetSponsorGrades.java', method 'getsponsorgrades'");
                    // What ps.toString() prints depends on the JDBC driver; it may or may not show
                    // the bound values.
                    System.out.println("query to get sponsor grades:  "+ps.toString());

                     sprs = ps.executeQuery();


                   
                 }
               catch(Exception rsEx) {
                   System.out.println("in 'scGetSponsorGrades.java', method 'getsponsorgrades'") ;
                   System.out.println("exception found while getting school's grades:");
                   System.out.println("exception rsEx is:  "+rsEx.toString()) ;
                   sprs = null;
               }

               try  {           
                  // Only the first row is read, and any further rows with the same three keys are
                  // ignored. first() returns false on an empty result, which also leads to the
                  // else branch.
                  if (sprs != null && sprs.first())  {
                      pk1S = "";
                      pk2S = "";
                      pk3S = "";
                      pk4S = "";

                      // Every column is handled the same way: null becomes "", the value is
                      // trimmed, and then it is compared with exactly "Y". Lower-case "y" or "Yes"
                      // does not count.
                      pk1S = sprs.getString("spgrse");

                      if (pk1S == null)     {
                        pk1S = "";
                      }

                      pk1S = pk1S.trim();

                      pk2S = sprs.getString("spgrpkinf");

                      if (pk2S == null)     {
                        pk2S = "";
                      }

                      pk2S = pk2S.trim();

                      pk3S = sprs.getString("spgrpkse");

                      if (pk3S == null)     {
                        pk3S = "";
                      }

                      pk3S = pk3S.trim();

                      pk4S = sprs.getString("spgrpk");

                      if (pk4S == null)     {
                        pk4S = "";
                      }

                      pk4S = pk4S.trim();

                      // The four flag columns collapse into one "-1" entry. For example, spgrse
                      // "N", spgrpkinf null, spgrpkse "Y" and spgrpk "Y" still add a single "-1".
                      if (pk1S.equals("Y") || pk2S.equals("Y") || pk3S.equals("Y") || pk4S.equals("Y"))     {
                        spgradesV.addElement("-1");
                      }

                      // Each numbered column adds its two-digit code when set. For example, spgr0
                      // "Y", spgr1 " Y " and spgr2 "N" add "00" and "01", because trimming turns "
                      // Y " into "Y".
                      tmpS = sprs.getString("spgr0");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("00");
                      }


                      tmpS = sprs.getString("spgr1");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("01");
                      }


                      tmpS = sprs.getString("spgr2");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("02");
                      }


                      tmpS = sprs.getString("spgr3");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("03");
                      }


                      tmpS = sprs.getString("spgr4");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("04");
                      }


                      tmpS = sprs.getString("spgr5");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("05");
                      }


                      tmpS = sprs.getString("spgr6");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("06");
                      }


                      tmpS = sprs.getString("spgr7");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("07");
                      }


                      tmpS = sprs.getString("spgr8");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("08");
                      }

                      tmpS = sprs.getString("spgr9");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("09");
                      }

                      tmpS = sprs.getString("spgr10");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("10");
                      }

                      tmpS = sprs.getString("spgr11");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("11");
                      }

                      tmpS = sprs.getString("spgr12");

                      if (tmpS == null)     {
                        tmpS = "";
                      }

                      tmpS = tmpS.trim();

                      if (tmpS.equals("Y"))     {
                        spgradesV.addElement("12");
                      }
                  }
                else  {
                  // Reached when the query failed or matched no row. The Vector is replaced so the
                  // caller gets an empty list.
                  System.out.println("in 'scGetSponsorGrades.java', method 'getsponsorgrades'");
                  System.out.println("Unable to access the sponsor records");
                  spgradesV = new Vector(1,1);
                 }

                }
               catch(Exception getgrades)  {
                  // Any error while reading columns throws away the partly built list. If reading
                  // spgr5 fails after "-1" and "00" were added, the caller still gets an empty
                  // Vector, never a partial one.
                  System.out.println("in 'scGetSponsorGrades.java', method 'getsponsorgrades'");
                  System.out.println("exception getgrades is:  "+getgrades.toString()) ;
                  System.out.println("tried to read in all sponsor database grades");
                  spgradesV = new Vector(1,1);
               }


              // The statement and result set are closed in separate try blocks. A failure in one,
              // including a null when the query never ran, therefore does not skip the other, and
              // both exceptions are ignored.
              try  {
                 ps.close();
                 ps = null;
                   }
              catch (Exception closeps)  { }

              try  {
                 sprs.close();
                 sprs = null;
                 }
              catch (Exception closesprs)  { }
      
	// Never null. Empty means no matching row, no column set to "Y", or an error along the way.
	return spgradesV;
    }


}
