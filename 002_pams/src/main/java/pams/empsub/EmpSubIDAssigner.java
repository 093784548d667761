package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.sql.ResultSet;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;

public class EmpSubIDAssigner {
  /**
   * An ID is built as year digit + school number (or "999") + a 5-digit counter, for example "7" +
   * "012" + "00000" = "701200000".
   */
  public EmpSubIDAssigner(Master m, String schNumS) {
    master = m;
    try {
      dl = new DataLink(master);
    }
    catch(Exception setdl) {
      setdl.printStackTrace();
    }
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    }
    catch(Exception setmu){
      setmu.printStackTrace();
    }
    schoolNumS = schNumS;
    if(schoolNumS == null) schoolNumS = "";
    schoolNumS = schoolNumS.trim();
    if(master == null) {
      Master.addError("The master went null.  Program will exit");
      Master.SpitErrors();
      return;
    }
    getData();
    // exit is set by spitErrors when the staff-ID query returns null or fails.
    if(exit) return;
    calculateYear();
    calculateSchool();
    padOutRandomPart();
    if(exit) return;
    validateID();
    if(exit) return;
  }
  /** method validates the ID, truncates if necessary */
  private void validateID() {
    // keep the ID within 9 characters
    staffID = mutil.trimData(staffID, 9);
    if(MiscFunctions.nullCheck(staffID)) {
      staffID = staffID.trim();
      for(int ii = 0; ii < data.size(); ii++) {
        // At most data.size() increments are tried, which is enough because each existing ID can
        // block only one counter value.
        if(!data.contains(staffID)) break;
        incrementID();
      }
    }
  }
  /**
   * method gets all the staff IDs from EmpSub and puts them
   * in a vector to see if there already is one created
   */
  private void getData() {
    try {
      ResultSet rs = dl.executeQuery(query, true);
      if(rs == null) {
        spitErrors("rs is null.");
        return;
      }
      // An empty table leaves data empty, so the first ID is accepted unchanged.
      if(!rs.next()) return;
      do {
        String s = null;
        s = rs.getString(field);
        // we don't want the null pointer in the vector
        if((MiscFunctions.nullCheck(s))) {
          s = s.trim();
          data.addElement(s);
        }
      }
      while(rs.next());
    }
    catch(Exception e) {
      System.out.println(e);
      spitErrors("Could not read staff IDs: " + e);
    }
  }
  /**
   * appends the last digit of the system year to the ID */
  private void calculateYear() {
    yearPart = master.getSysYear();
    // This keeps only the last character of the year, for example "2024" becomes "4".
    yearPart = yearPart.substring(yearPart.length() - 1, yearPart.length());
    staffID = staffID + yearPart;
  }

  private void calculateSchool() {
    if(schoolNumS == null) schoolNumS = "";
    schoolNumS = schoolNumS.trim();
    if(schoolNumS.equals("")) {
      staffID = staffID + "999";
    }
    else {
      staffID = staffID + schoolNumS;
    }
  }
  /**
   * this method adds 1 to the numeric part of the ID and
   * rebuilds the ID when the current one already exists
   * in EMPSUB*/
  private void incrementID() {
    randomPart++;
    // The ID is rebuilt from its parts rather than appended to, so repeated increments do not grow
    // it.
    staffID = yearPart + (schoolNumS.equals("") ? "999" : schoolNumS);
    padOutRandomPart();
  }

  /** returns the substitute's staff ID
   * number, or null if there is none*/
  public String getStaffID() {
    if(!MiscFunctions.nullCheck(staffID)) return null;
    return staffID;
  }

  /**
   * This method pads the numeric part with leading 0's
   * until it is len digits long and appends it to staffID.
   */
  private void padOutRandomPart() {
    String rPart = String.valueOf(randomPart);
    StringBuffer sb = new StringBuffer(rPart);
    if(MiscFunctions.nullCheck(rPart)) rPart = rPart.trim();
    // rPart keeps its length while sb grows, so 5 minus that length zeros are added, for example 7
    // becomes "00007"; counters of 6 or more digits get no padding.
    for( int ii = 0; ii < len - rPart.length(); ii++) {
      sb.insert(0, "0");
    }
    rPart = sb.toString();
    rPart = rPart.trim();
    staffID = staffID + rPart;
  }

  /**
   * This method reports an error and stops the ID generation.
   * @param s is the error String.*/
  private void spitErrors(String s) {
    master.addError(s);
    master.SpitErrors();
    exit = true;
    staffID = "";
  }

  DataLink dl = null;
  miscJPAMSUtils mutil = null;
  private String field = "esstaffid";
  private Master master = null;
  private String tableName = "empsub";
  private String query = "SELECT " + field + " FROM " + tableName + ";";
  private String yearPart = null;
  private String schoolNumS = "";
  private String staffID = "";
  private int randomPart = 0;
  private final int MAX_NUMBER = 99999;
  private Vector data = new Vector();
  private int len = 5;
  private boolean exit = false;
}
