/*
 * Collects the identifiers of students who have any recorded health condition, allergy, asthma
 * detail or special diet, or who have an emergency record, so callers can ask whether a student
 * number belongs to that group. Each constructor wraps its connection in a DataLink and calls
 * createResultSet. The first two also construct heCheckTables beforehand, and the sidno-filtered
 * one does not. createResultSet fills healthHashMap and sets healthOK, which isHealthStudent and
 * isHealthObjectOK then read. Failures are printed rather than thrown, so a failed construction
 * leaves an empty map and healthOK false.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import javax.swing.JOptionPane;

import pams.health.heCheckTables;

public class miscHealthStats 
{
  private Statement statement = null;
  /**
   * Keys and values are the same trimmed string. Only the keys are read, through containsKey. SSNs
   * and sidnos share one key space.
   */
  private HashMap healthHashMap = new HashMap();
  private boolean healthOK = false;
  
  private Connection con = null;
  private DataLink dlink = null; 
  
  public miscHealthStats(Statement st)
  {
	    statement = st;
	    try {
	    		dlink = new DataLink(statement.getConnection());
	        new heCheckTables( dlink );
	        // An empty string means no hesidno or emsidno filter, so every matching row is loaded.
	        createResultSet("");
	    } catch ( Exception sQLException ) {
	        sQLException.printStackTrace();
	    }
  }
  
  public miscHealthStats( Connection con )
  {
	  this.con = con;
	  try {
		  dlink = new DataLink( con );
      new heCheckTables( dlink );
      createResultSet("");
		  } catch ( Exception e ) {
			  e.printStackTrace();
		  }
  }
  
  public miscHealthStats( Connection con, String sidnos )
  {
	  this.con = con;
	  try {
		  dlink = new DataLink( con );
		  // A null sidnos makes sidnos.equals throw inside createResultSet. The exception is
		  // caught and printed here, leaving the map empty.
		  createResultSet(sidnos);
		  } catch ( Exception e ) {
			  e.printStackTrace();
		  }
  }

  private void createResultSet( String sidnos ) {
      ResultSet rsHealth = null;
      ResultSet rsHealth2 = null;
      
      // A row qualifies when any flag column is 'Y' or any free-text detail column is neither null
      // nor empty.
      String query = "SELECT * FROM health WHERE (headdadhd = 'Y' OR heasthma = 'Y' OR hebonedisease = 'Y' OR hesicklecell = 'Y' OR heanemia = 'Y' OR hecancer = 'Y' OR hedepression = 'Y' OR hecerebralpalsy = 'Y' OR heemotionalpsychological = 'Y' OR hedigestivedisorder = 'Y' OR hecysticfibrosis = 'Y' OR hebreathprob = 'Y' OR heclumsiness = 'Y' OR hecolorblind = 'Y' OR heconvulsions = 'Y' OR hedentalprob = 'Y' OR hediabetes = 'Y' OR heeczema = 'Y' OR hefainting = 'Y' OR hefreqcolds = 'Y' OR hefreqear = 'Y' OR hefreqhead = 'Y' OR hefreqnose = 'Y' OR hefreqthroat = 'Y' OR hefrequrination = 'Y' OR hehayfever = 'Y' OR hehearingproblems = 'Y' OR heheartdisease = 'Y' OR hehemophilia = 'Y' OR hemouthbreather = 'Y' OR hepneumonia = 'Y' OR hemouthbreather = 'Y' OR hepneumonia = 'Y' OR hepoorappetite = 'Y' OR herheumaticfever = 'Y' OR heseizures = 'Y' OR heskinproblems = 'Y' OR hetireseasily = 'Y' OR hetonsillitis = 'Y' OR hetubesinears = 'Y' OR hevisionproblems = 'Y' OR hetuberculosis = 'Y' OR heother = 'Y' OR (heotherproblems is not null and heotherproblems != '') OR heasthmamild = 'Y' OR heasthmamoderate = 'Y' OR heasthmasevere = 'Y' OR heasthmaexercise = 'Y' OR (heasthmamedication is not null and heasthmamedication != '') OR (heasthmatrigenviro is not null and heasthmatrigenviro != '') OR (heasthmatrigchempest is not null and heasthmatrigchempest != '') OR (heasthmatrigother is not null and heasthmatrigother != '') OR heasthmamedicationy = 'Y'  OR heallergiesinsect = 'Y' OR heallergiesdrugs = 'Y' OR heallergiesfoods = 'Y' OR heallergiesplants = 'Y' OR heallergiesanimals = 'Y' OR (heallergiesdescription is not null and heallergiesdescription != '') OR (heallergiesotherdesc is not null and heallergiesotherdesc != '') OR heallergiesother = 'Y' OR hedietblended = 'Y' OR hedietsoft = 'Y' OR hedietlowsalt = 'Y' OR hedietlowfat = 'Y' OR hedietliquid = 'Y' OR hedietsupplement = 'Y' OR (hedietdescription is not null and hedietdescription != ''))";
      String sidnoList = StringUtil.formatCSV(sidnos);
      
      if( !sidnos.equals( "" ) ) {
      	// The filter follows the parenthesised OR group, so the AND restricts the whole group.
      	query += " and hesidno in (" + sidnoList + ")";
      }
      String query2 = "select * from emergency";
      if( !sidnos.equals( "" ) ) {
      	query2 += " where emsidno in (" + sidnoList + ")";
      }
      System.out.println(" query for health: "+ query);
      System.out.println(" query for emergency: "+ query2);

      try {  
          System.out.println(" inside the dlink run");
    	  rsHealth = dlink.executeQuery(query, false);
    	  rsHealth2 = dlink.executeQuery(query2, false);
         
          // Moving to the last row gives the row count used to presize the map. The cursor is then
          // rewound so the loop starts at the first row.
          rsHealth.last();
          int rowCount = rsHealth.getRow();
          System.out.println("healthHashMap rowCount: "+ rowCount);
          healthHashMap = new HashMap(rowCount, .75f);
          rsHealth.beforeFirst();
          rsHealth2.beforeFirst();
          // Each row can add two keys, so the map grows past its presized capacity as needed.
          while (rsHealth.next()) 
          {
              // Storing both hessn and hesidno lets a lookup match either. A null column becomes
              // "" through makeString, so "" can become a key.
              healthHashMap.put( makeString( rsHealth.getString("hessn")),  makeString(rsHealth.getString("hessn")) );
              healthHashMap.put( makeString( rsHealth.getString("hesidno")),  makeString(rsHealth.getString("hesidno")));
          }
          while (rsHealth2.next()) 
          {
              // Emergency rows count even when the student has no health flags.
              healthHashMap.put( makeString( rsHealth2.getString("emsidno")),  makeString(rsHealth2.getString("emsidno")) );
          }

        } 
        catch (SQLException x )
        {
          x.printStackTrace();
          System.out.println("Error creating healthHashMap:\n" + x);
          JOptionPane.showMessageDialog( null, "ERROR - Cannot open JHEALTH table.\n" +
        		  							"Either verify JHEALTH is installed or unselect \"JHEALTH is installed\" and try again.\n",  
        		  							"ERROR: JHEALTH table is not present.",
        		  							JOptionPane.ERROR_MESSAGE );
          healthOK = false;
        }
      // healthOK is recomputed from the map after the catch. It ends up true whenever at least one
      // key was loaded, even if the catch ran after some rows.
      if( healthHashMap == null )
    	  healthOK = false;
      else
      {
    	  healthOK = !healthHashMap.isEmpty();
    	  if( !healthOK ) 
    	  {
    	  }
      }
          
    }

  public boolean isHealthObjectOK() {
  	return healthOK;
  }
    
    
  public boolean isHealthStudent( String studentNumber ) 
  {
	  if( studentNumber != null && !studentNumber.equals("") )
	  {
		  // The trim happens after the empty check, so "  " becomes "" and matches only if some
		  // row stored a null or blank id.
		  studentNumber = studentNumber.trim();
		  System.out.println("studentNumber = "+ studentNumber);
		  return healthHashMap.containsKey( studentNumber );
	  }
	  return false;
  }
  
  /**
   * Trimming keeps stored keys comparable with the trimmed lookups in isHealthStudent.
   */
  private String makeString(String temp)
  {
    if(temp == null)
      temp = "";
    else
      temp = temp.trim();        

    return temp;
  }

}
