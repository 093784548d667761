package pams.misc;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import pams.Master;
import pams.SchedulerDB.SchedulerDB;

/**
 * Table access for the "clusters" table: builds and runs INSERT, UPDATE and DELETE statements on a
 * connection held by the base class.
 */
public class clustersDB extends SchedulerDB 
{
  public clustersDB(Master m)
  {
    super(m);
    // Browsing sorts by ccworknum first and cccor second unless another order is set later.
    setOrder(defaultOrder);
  }


   /**
            * get the database table name
   * @return String - name of the database table 
   */
  public String TableName() {return "clusters";}

  public String getTable()
  {
    return TableName();
  }


  /**
   * <p>Where a base class combines more than one table RDB will use this
   * method to get the default table for browsing. for example - for studies
   * this returns studies1 </p>
   * @return default table name
   */
  public String defaultTableName() {return "clusters";}

  /**
   * get default ordering for this database.
   * @return order
   */
  public String [] getDefaultOrder()
  {
    return defaultOrder;
  }


  /**
   * get the primary key for this database 
   * @return { the primary key }
   */
  public String getPKey() {return "ccworknum";}
  
    /**
     * get the title for this database
     * @return frame title
     */
  public String getFrameName() {return frameName;}
  
  /**
   * return the formatted name of a cluster
   * <I>at this time, only the cluster course will be shown</I>
   * @param injectRS if true, move to the first record before reading
   * @return formatted name, or null if there is none
   */
  public String getFormattedClustersName(boolean injectRS)
     throws SQLException
  {
    // With no result set loaded there is nothing to format, so null is returned rather than an
    // empty string.
    if (rs == null)
    {
      return null;
    }
    String rstr = "";
    if (injectRS)
    {
      // Without this move the cursor stays wherever the caller left it, so the name read is that
      // of the current row.
      rs.first();
    }
    String tstr = rs.getString("cccor");
    if (tstr != null && !tstr.equals(""))
    {
      rstr += tstr.trim();
    }
    // An empty or missing course is reported as null, never as "", so callers need only one check.
    if (rstr.equals(""))
    {
      rstr = null;
    }
    return rstr;
  }
  

  /**
   * UpdateType picks the statement after trimming: "INSERT", "UPDATE" or "DELETE", matched
   * case-sensitively; any other value returns false and writes nothing. myClustid is written to
   * ccworknum.
   */
  public boolean UpdateClusters(
      String UpdateType , String mySTD, String myCredit,
      String myHonors, String myClustid, String myCourse,
      String myGradeFrom, String myLevel, String myRecNum,
      String myLocalnum, String myCorstate, String myGroup,
      String myCorCode, String myScannum, String myUseInGpa,
      String myYear, String mySchool, String myVoed, String myCategory )
  throws SQLException
{
  PreparedStatement nst = null;
  String UpdateSQL = "";
  int intGradeFrom;
  int intRecNum;
  
  // The connection is opened on first use.
  if (con == null) getConnection();

  if (UpdateType.trim().equals("INSERT"))
  {
    UpdateSQL = "INSERT INTO " + getTable();
    UpdateSQL = UpdateSQL + " (ccstd, cccredit, cccomm, ccworknum, cccor, ccgdfrom, cclvl,";
    UpdateSQL = UpdateSQL + " cccorlocalnum, cccorstate, ccgroup, cccorcode,";
    UpdateSQL = UpdateSQL + " ccscannum, ccuseingpa, ccyear, ccschool, ccvoed,";
    UpdateSQL = UpdateSQL + " cccategory) VALUES (";

    // The grade-from value is placed into the SQL text as an integer instead of being bound, so
    // its placeholder is absent and parameter numbers skip it.
    intGradeFrom = Functions.atoi(myGradeFrom);

    // An empty credit or group becomes zero so that the BigDecimal constructors below get a
    // number; non-numeric text still throws NumberFormatException.
    if (myCredit.equals("")) myCredit = "0.00";
    if (myGroup.equals("")) myGroup = "0";
    
    // Seventeen columns but sixteen placeholders: ccgdfrom is the sixth column and is inlined, so
    // parameter 6 binds cclvl.
    UpdateSQL = UpdateSQL + "?,?,?,";
    UpdateSQL = UpdateSQL + "?,?," + intGradeFrom + ",?";
    UpdateSQL = UpdateSQL + ",?,?,?,?";
    UpdateSQL = UpdateSQL + ",?,?,?";
    UpdateSQL = UpdateSQL + ",?,?,?" + ")";
    
    nst = con.prepareStatement(UpdateSQL);
    nst.setString(1, mySTD);
    nst.setBigDecimal(2, new BigDecimal(myCredit.trim()));
    nst.setString(3, myHonors);
    nst.setString(4, myClustid);
    nst.setString(5, myCourse);
    nst.setString(6, myLevel);
    nst.setString(7, myLocalnum);
    nst.setString(8, myCorstate);
    nst.setBigDecimal(9, new BigDecimal(myGroup.trim()));
    nst.setString(10, myCorCode);
    nst.setString(11, myScannum);
    nst.setString(12, myUseInGpa);
    nst.setString(13, myYear);
    nst.setString(14, mySchool);
    nst.setString(15, myVoed);
    nst.setString(16, myCategory);
    nst.executeUpdate();
    return true;
  }
  else if (UpdateType.trim().equals("UPDATE"))
  {
    if(myRecNum == null) myRecNum = "";
    // Without a record number the row cannot be located, so nothing is updated and false is
    // returned.
    if (myRecNum.trim().equals("")) return false;

    intGradeFrom = Functions.atoi(myGradeFrom);
    // recnum is inlined as an integer, so the WHERE clause has no bound parameter.
    intRecNum = Functions.atoi(myRecNum);
    
    if (myCredit.equals("")) myCredit = "0.00";
    if (myCredit.equals("")) myCredit = "0.00";
    if (myGroup.equals("")) myGroup = "0";
    
    UpdateSQL = "UPDATE " + getTable() + " SET ccstd=?,cccredit=?";
    UpdateSQL = UpdateSQL + ",cccomm=?,ccworknum=?";
    // As in the insert, ccgdfrom is inlined, leaving sixteen bound parameters in the same order as
    // the insert.
    UpdateSQL = UpdateSQL + ",cccor=?,ccgdfrom=" + intGradeFrom + ",cclvl=?";
    UpdateSQL = UpdateSQL + ", cccorlocalnum=?,cccorstate=?";
    UpdateSQL = UpdateSQL + ",ccgroup=?,cccorcode=?";
    UpdateSQL = UpdateSQL + ",ccscannum=?,ccuseingpa=?";
    UpdateSQL = UpdateSQL + ",ccyear=?,ccschool=?";
    UpdateSQL = UpdateSQL + ",ccvoed=?,cccategory=?";
    UpdateSQL = UpdateSQL + " WHERE recnum = " + intRecNum;    
    
    nst = con.prepareStatement(UpdateSQL);
    nst.setString(1, mySTD);
    nst.setBigDecimal(2, new BigDecimal(myCredit.trim()));
    nst.setString(3, myHonors);
    nst.setString(4, myClustid);
    nst.setString(5, myCourse);
    nst.setString(6, myLevel);
    nst.setString(7, myLocalnum);
    nst.setString(8, myCorstate);
    nst.setBigDecimal(9, new BigDecimal(myGroup.trim()));
    nst.setString(10, myCorCode);
    nst.setString(11, myScannum);
    nst.setString(12, myUseInGpa);
    nst.setString(13, myYear);
    nst.setString(14, mySchool);
    nst.setString(15, myVoed);
    nst.setString(16, myCategory);
    nst.executeUpdate();
    return true;
  }
  else if (UpdateType.trim().equals("DELETE"))
  {
    if(myRecNum == null) myRecNum = "";
    // A blank record number deletes nothing and returns false.
    if (myRecNum.trim().equals("")) return false;

    intRecNum = Functions.atoi(myRecNum);

    UpdateSQL = "DELETE FROM " + getTable() + " WHERE recnum = " + intRecNum;
    nst = con.prepareStatement(UpdateSQL);
    nst.executeUpdate();
    return true;
  }
  else
  {
    return false;
  }

}	


  /**
   * Deletes every row sharing a ccworknum, which can be more than one row; any UpdateType other
   * than "DELETE" does nothing and returns false.
   */
  public boolean   DeleteClusterItems(String UpdateType, String myWorkNumS)
      throws SQLException
  {
    if (UpdateType.trim().equals("DELETE"))
    {
      PreparedStatement nst = null;
      String UpdateSQL = "";
      
      if (con == null) getConnection();
      
      UpdateSQL = "DELETE FROM " + getTable() + " WHERE ccworknum = ?";
      
      nst = con.prepareStatement(UpdateSQL);
      // The work number is trimmed before binding, so stored values with padding will not match.
      nst.setString(1, myWorkNumS.trim());
      nst.executeUpdate();
      return true;
    }
    else
      return false;
    
  }


  /**
   * this is the unique field for the database
   * @return name of the column of unique data
   */
  public String uniqueField() {return "recnum";}


  private static final String [] defaultOrder = { "ccworknum"  ,  "cccor" } ;
  
  private String frameName = "Clusters Editor";  

}
