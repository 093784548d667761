/*
 * Copies the legacy medication table into the prescription table, one new prescription per
 * distinct student and medication-name pair. The conversion runs entirely from the constructor: it
 * reads the distinct pairs, fetches one full row for each, and normalizes the text fields. It then
 * calls insertRecord, which takes a fresh ID from generateNextPrescriptionID and a yyyy-MM-dd date
 * from getCurDate. All database calls share the single dLink field, which whichever method needs
 * it first creates.
 */
package pams.health;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import pams.Master;
import pams.misc.DataLink;

public class heMedConvert {
  private Master master;
  private boolean hasKP = false;
  private String Permit;
  /**
   * Created on first use by any method and then reused for every query and insert, so all
   * statements go through one DataLink.
   */
  private DataLink dLink;


  /**
   * Constructing the object performs the whole import, so the converter has no separate start
   * call.
   */
  public heMedConvert(Master m) {
    heMedConvert(m);
  }

  public void heMedConvert(Master m){
    int tmp = 110000;
    master = m;
    String line = "";

    // Only rows with a non-empty medname are converted, and DISTINCT collapses repeated
    // student/medication pairs to a single entry.
    String sql = " select distinct medsidno, medname from medication where medname is not null and medname != '' ";
    System.out.println(sql);

    try {
      if (dLink == null) {
        dLink = new DataLink(master);
      }
      ResultSet rs1 = dLink.executeQuery(sql, true);
      // The cursor is moved before the first row so the next() loop starts at the first result.
      rs1.beforeFirst();
      while(rs1.next()){
        // LIMIT 1 picks one full row per distinct pair, so duplicate legacy rows yield exactly one
        // prescription.
        sql = "Select * from medication where medsidno = '" + StringUtil.scrub(rs1.getString("medsidno")) + "' " + " AND medname = '" + StringUtil.scrub(rs1.getString("medname")) + "' LIMIT 1";
        
    	  System.out.println(sql);

        try {
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          ResultSet rs = dLink.executeQuery(sql, true);
          rs.beforeFirst();
          while (rs.next()) {
    	      line = rs.getString("medsidno");
    	      // Rows whose student ID is null or empty are skipped without inserting anything.
    	      if (line != null && !line.equals("")){
    	        String medsidno = line.trim();

              line = rs.getString("medname");
              if (line == null){ line = ""; }
              String medname = line.trim();

              line = rs.getString("meddoctor");
              if (line == null){ line = ""; }
              String meddoctor = line.trim();

              String drfname = "";
              String drlname = "";

              // The doctor text is split at the first space, so "A B C" gives first name "A" and
              // last name "B C". With no space the whole value becomes the last name and the first
              // name stays empty.
              if (meddoctor.indexOf(" ") > -1){
                drfname = meddoctor.substring(0,meddoctor.indexOf(" "));
                drlname = meddoctor.substring(meddoctor.indexOf(" ") + 1);
              }
              else{
                drfname = "";
                drlname = meddoctor;
              }

              line = rs.getString("meddateprescribed");
              if (line == null){ line = ""; }
              String meddateprescribed = line.trim();

              line = rs.getString("meddispense1");
              if (line == null){ line = ""; }
              String meddispense = line.trim();
              double meddispense1 = 0;
              // Any value that does not parse as a double falls back to 0, so "2 tabs" or an empty
              // field is stored as dosage 0.
              try {
                meddispense1 = Double.parseDouble(meddispense);
              }catch(Exception exc){
                meddispense1 = 0;
              }

              line = rs.getString("mednumtimes");
              if (line == null){ line = ""; }
              String mednumtimes = line.trim();

              line = rs.getString("medstart");
              if (line == null){ line = ""; }
              String medstart = line.trim();

              line = rs.getString("medend");
              if (line == null){ line = ""; }
              String medend = line.trim();

              line = rs.getString("medcomments");
              if (line == null){ line = ""; }
              String medcomments = line.trim();

              tmp++;
              // Each inserted record draws a new ID, because insertRecord queries the current
              // highest prescription ID before building its statement.
              insertRecord(medsidno, medname, drfname, drlname, meddateprescribed, meddispense1, mednumtimes, medstart, medend, medcomments);
    	      }
    	    }
        }
        catch(SQLException sqlee){
          System.out.println("error at heMedConvert"  + sqlee.toString());
        }
      }
    }
    catch(SQLException sqle){
      System.out.println("error at heMedConvert"  + sqle.toString());
    }
  }
  /**
   * Builds one prescription row with fixed import defaults: status Inactive, sequence 1, route By
   * Mouth (PO), type Tablet, and IMPORT as source, receiver and approver. medstart fills both the
   * received and begin dates, and today's date is the approval date.
   */
  public void insertRecord(String medsidno, String medname, String drfname, String drlname, String meddateprescribed,
                            double meddispense1, String mednumtimes, String medstart, String medend, String medcomments) {
    // The ID is generated before the insert, so it is read from the table's state just before this
    // row is written.
    String prescriptionID = generateNextPrescriptionID();
    String prapproveddate = getCurDate();


    String sql = "insert into prescription " +
                 "(prprescriptionid," +
                 "prsidno," +
                 "prname," +
                 "prstatus," +
                 "prsequence," +
                 "prdrfname," +
                 "prdrlname," +
                 "prdateprescribed," +
                 "prdrphone," +
                 "prdosage," +
                 "prroute, " +
                 "prdrugtype, " +
                 "prfrequency, " +
                 "prqtyreceived, " +
                 "prreceivedfrom," +
                 "prreceivedby," +
                 "prreceiveddate," +
                 "prbegindate," +
                 "prapproved," +
                 "prapprovedby," +
                 "prapproveddate," +
                 "prexpirationdate," +
                 "prspecialinstructions)" +

                 " VALUES ('"+prescriptionID+"', " +
                 "'"+StringUtil.scrub(medsidno)+"', " +                  //studentSID
                 "'"+StringUtil.scrub(medname)+"', " +                   //medication name
                 "'"+"Inactive"+"' , " +              //status
                 "'"+"1"+"', " +                         //sequence
                 "'"+StringUtil.scrub(drfname)+"', " +                //doctor firstname
                 "'"+StringUtil.scrub(drlname)+"', " +                //doctor lastname
                 "'" +StringUtil.scrub(meddateprescribed) + "', " +   //Date Perscribed
                 "'"+"0"+"', " +                          //Doctor Phone
                 "'"+meddispense1+"', " +                 //Dosage
                 "'"+"By Mouth (PO)"+"', " +                 //Administered By
                 "'"+"Tablet"+"', " +                 //type
                 "'"+StringUtil.scrub(mednumtimes)+"', " +                 //frequency
                 "'"+"0"+"', " +                 //Quantity received
                 "'"+"IMPORT"+"', " +                      // Recieved From
                 "'"+"IMPORT"+"', " +                      // Recieved By
                 "'"+StringUtil.scrub(medstart)+"', " +                      // Recieved Date
                 "'"+StringUtil.scrub(medstart)+"', " +                      // Begin Date
                 "'"+"Y"+"', " +                      // Approved
                 "'"+"IMPORT"+"', " +                      // Approved By
                 "'"+prapproveddate+"', " +                      // Approved Date
                 "'"+StringUtil.scrub(medend)+"', " +
                 "'"+StringUtil.scrub(medcomments)+"')";


   System.out.println(sql);

   try {
      if (dLink == null) {
        dLink = new DataLink(master);
      }
      dLink.executeUpdate(sql, true);
   }
   catch(Exception ex){
    System.out.println("insert failed \n " + sql + " " + ex.toString());
    ex.printStackTrace();
   }
  }
  /**
   * Formats the current date and time in the default time zone as yyyy-MM-dd, the format stored in
   * prapproveddate.
   */
  public String getCurDate(){
    SimpleDateFormat sdf=new SimpleDateFormat();
    String dateformat =      "yyyy-MM-dd";
    sdf.applyPattern(dateformat);
    GregorianCalendar today= new GregorianCalendar();
    String formatted=sdf.format(today.getTime());
    return formatted;
  }
  // Prescription IDs start with the last digit of the current year
  public String generateNextPrescriptionID(){
    GregorianCalendar dateToday = new GregorianCalendar();
    // Takes the fourth character of the four-digit year string as the ID prefix.
    String year = String.valueOf(dateToday.get(Calendar.YEAR)).substring(3);
    // Descending order on the ID text returns the highest existing ID that begins with that digit.
    String sql = "select prprescriptionid from prescription where substring(prprescriptionid,1,1) = '" + year + "' order by prprescriptionid desc limit 1";
    String nextPID = "";
    ResultSet rs = null;
    try {
      if (dLink == null) {
        dLink = new DataLink(master);
      }
      rs = dLink.executeQuery(sql, true);

      if (rs.first()) {
          // The next ID is that value plus one, so 412345 becomes 412346.
          nextPID = String.valueOf(Integer.parseInt(rs.getString("prprescriptionid").trim()) + 1);
          System.out.println("the first available sid is " + nextPID);
      }
      else {
        // No ID with this prefix exists yet, so a sentinel is set for the start-of-sequence branch
        // below.
        nextPID = "000000";
      }

      rs.close();
    } catch(Exception ex) {
      System.out.println("An error occurred while checking ResultSet rs, in generateNextStaffID(Statement) in pePersonnelFunctions, SQL Query: " + sql);
      ex.printStackTrace();
    }
    // The sentinel starts a new sequence at prefix + "10000", for example "410000" when the prefix
    // is 4.
    if (nextPID.substring(1).equals("00000")) {
      nextPID = year + "10000";
      int intPid = Integer.parseInt(nextPID);
      boolean found = false;
      // Probes upward one ID at a time, 410000, then 410001 and so on, until a value with no
      // matching row is found.
      while (!found) {
        sql = "select prprescriptionid from prescription where prprescriptionid = '" + intPid + "' ";
        try {
          if (dLink == null) {
            dLink = new DataLink(master);
          }
          rs = dLink.executeQuery(sql, true);
          if (rs.first()) {
            intPid++;
          } else {
            found = true;
            nextPID = String.valueOf(intPid);
          }
          rs.close();
        } catch(Exception ex) {
          System.out.println("An error occurred while checking ResultSet rs, in generateNextStaffID(Statement) in pePersonnelFunctions, SQL Query: " + sql);
          ex.printStackTrace();
          // A query failure ends the probe and returns an empty ID.
          nextPID = "";
          found = true;
        }
      }
    }
    return nextPID;
  }
}
