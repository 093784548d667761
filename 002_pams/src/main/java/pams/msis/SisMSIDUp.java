/*
 * Copies state ID numbers between two school-year groups of rows in stu0001. The constructor
 * builds a DataLink from the Master and immediately runs openConnection, printing any exception
 * instead of throwing it. openConnection walks every row of the current year in name order. For
 * each one it looks up the row with the same stsidno in the earlier year and writes that row's
 * ststateid onto the current row, matched by recnum.
 */
package pams.msis;

import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.misc.DataLink;

/**
 * Copies last year's state ID numbers onto this year's student records.
 */
public class SisMSIDUp{

	//constructor that does the loading
  public SisMSIDUp(Master m){
    dlink = new DataLink(m);
    try{
      openConnection();
    }
    catch(Exception ex){
      System.out.println(ex);
      ex.printStackTrace();
    }
  }

	public void openConnection() throws Exception {
		System.out.println("In open");
		String saveString = new String();
		String lname = new String();
		String fname = new String();

		querystrSQL = "select recnum, styear, stsidno, stlname, stfname, ststateid from stu0001 " +
		"where styear = '0202' order by stlname, stfname";

		try{
			rs1 = dlink.executeQuery(querystrSQL,false);
			rs1.first();
			lname = rs1.getString("stlname");
			fname = rs1.getString("stfname");
			rs1.last();
			// last() returns false on an empty result, so the loop runs only when at least one
			// current-year row exists. beforeFirst rewinds the set so that next() starts at the
			// first row.
			if (rs1.last()) {
				rs1.beforeFirst();
				while(rs1.next()){
					lname = rs1.getString("stlname");
					fname = rs1.getString("stfname");
					System.out.println(lname + ", " + fname);
					String int1 = new String();
					String int2 = new String();
					String tmp_str = new String();

					tmp_str = rs1.getString("stsidno"); //current year
					int1 = rs1.getString("recnum");     //rec no of current year record to save to

					//now get last year's state id
		      querystrSQL = "select stsidno, ststateid from stu0001 where " +
		      "styear = '0102' and stsidno = '" + tmp_str + "'";
					// querystrSQL is reused for the inner query, because the outer query string is
					// no longer needed once rs1 is open.
					rs2 = dlink.executeQuery(querystrSQL, false);
					rs2.last();
					// Students with no matching earlier-year row are skipped and keep their
					// current ststateid. If several rows match, only the first is used.
					if (rs2.last()) {
						rs2.beforeFirst();
						rs2.next();
						tmp_str = rs2.getString("ststateid");
						System.out.println(tmp_str);
						//save it
						saveString = "update stu0001 set ststateid = '" +
						tmp_str + "' where recnum = '" + int1 + "'";
						dlink.executeUpdate(saveString, false);
					} //updated this record
			  } //while rs != eod
			}
		} catch (SQLException e){
		  System.out.println("SQL Exception: " + e);
			e.printStackTrace();
		}
  }

	String querystrSQL = new String();
	ResultSet rs1;
	ResultSet rs2;
	ResultSet sturs;
	Master master = null;
	DataLink dlink = null;

	private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String Permit = "";
	private boolean hasKP = false;

  public String getVersion()
  {
    return "v02.11.02-1 KD";
  }

}
