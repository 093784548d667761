package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Container;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import pams.misc.showDialog;

public class scMoveScheduledStus extends JFrame implements Runnable {

 private String currDateS;                                      //current date, compared against student leave dates

 private PCLDataLink dlink;                                     //PCL data link

 private String holderSecS;                                             //actual holding section

 private String fromSecS;

 private String toSecS;

 private boolean resetAlreadyBool;

 private JScrollPane fromTblScroll;                             //scroll-bar pane for 'from' table

 private JScrollPane toTblScroll;                               //scroll-bar pane for 'to' table

 private String schoolDistrictS;

 private String schoolNumberS;

 private String schoolYearS;

 private showDialog myDialog;                                   //used to show messages

 private Vector fromHeadersV;                                    //table headers for 'from' table

 private Vector toHeadersV;                                     //table headers for 'to' table

 private JPanel fromTablePanel;                                 //where 'from' table will reside

 private JPanel toTablePanel;                                   //where 'to' table will reside

 private miscJPAMSUtils mutil;                                          //class of misc utils for JPAMS

 private ResultSet scheduledRS;

 /**
  * creates the 'holding' resource (master schedule) record.  <br>
  * the resource record of the 'to' section is fetched, and its values are copied into a new resource
  * record with the holding section number.  If requested, the existing holding record is deleted first.
  * Returns true if the new holding record was created.
  */

 private boolean createHolderReso(boolean recreateResoB) {

  ResultSet newRS = null;

  boolean newResoB = false;

  String getnewS = "select * from resource where reyear = '"+schoolYearS+"' "+
                   "and redistrict = '"+schoolDistrictS+"' and reschool = '"+schoolNumberS+"' "+
                   "and resection = '"+toSecS+"'";

  //first, fetch info of the *new* section to process [the master schedule record for it] so we can set up appropriate
  //values, if a rec. exists for the sec.
  try {

   System.out.println("in 'createHolderReso()', query to fetch mast. sched. rec for 'to' sec is:  "+getnewS );
   newRS = dlink.executeQuery(getnewS,false);

  } catch (Exception getnewresoEx) {
   System.out.println("in 'createHolderReso()', exception getnewresoEx is:  "+getnewresoEx );
  }

  if (newRS != null) {
   newResoB = true;
  }

  //if we can fetch first rec. easily and without problems, we know it exists.
  try {

   if (newResoB) {
    if (!newRS.first()) {
     newResoB = false;
    }
   }

  } catch (Exception newFirstEx) {
    System.out.println("in 'createHolderReso()', exception newFirstEx is:  "+newFirstEx );
    newResoB = false;
  }

        //fetch current master schedule (resource) record and
        //process, if the section exists in the resource file
        String oldcrsS = "";

        String oldpdS = "";

        String oldroomS = "";

        String oldgdS   = "";

        String oldsecS  = "";

        String oldteaS  = "";

        String oldmaxS  = "";

        String olds1S   = "";

        String olds2S   = "";

        String olds3S   = "";

        String olds4S   = "";

        String oldgp1S  = "";

        String oldgp2S  = "";

        String oldgp3S  = "";

        String oldgp4S  = "";

        String oldyrS  = "";

        String olddistS   = "";

        String oldschS    = "";

        String oldnumpdsS = "";

        String oldstaffnumS = "";


  //fetch info!  fall back to holder defaults if reading the record fails

  if (newResoB) {

   try {

    oldcrsS   = newRS.getString("recourse");

    oldpdS    = newRS.getString("reperiod");

    oldroomS  = newRS.getString("reroom");

    oldgdS    = newRS.getString("regrade");

    oldsecS   = newRS.getString("resection");

    oldteaS   = newRS.getString("reteacher");

    oldmaxS   = newRS.getString("remax");

    olds1S    = newRS.getString("resemester");

    olds2S    = newRS.getString("resemester2");

    olds3S    = newRS.getString("resemester3");

    olds4S    = newRS.getString("resemester4");

    oldgp1S   = newRS.getString("regp1");

    oldgp2S   = newRS.getString("regp2");

    oldgp3S   = newRS.getString("regp3");

    oldgp4S   = newRS.getString("regp4");

    oldyrS     = newRS.getString("reyear");

    olddistS   = newRS.getString("redistrict");

    oldschS    = newRS.getString("reschool");

    oldnumpdsS = newRS.getString("renumperiods");

    if (oldnumpdsS == null) { oldnumpdsS = ""; }

    oldnumpdsS = oldnumpdsS.trim();

    oldstaffnumS = newRS.getString("restaffnum");


   } catch (Exception getnewresoinfoEx) {
    System.out.println("in 'createHolderReso()', exception getnewresoinfoEx is:  "+getnewresoinfoEx );
    newResoB  = false;

    oldcrsS   = "HOLDER COURSE";
    oldpdS    = "01";
    oldroomS  = "";
    oldgdS    = "00";
    oldsecS   = "";
    oldteaS   = "HOLDER TEA";
    oldmaxS   = "0";
    olds1S    = "";
    olds2S    = "";
    olds3S    = "";
    olds4S    = "";
    oldgp1S   = "0";
    oldgp2S   = "0";
    oldgp3S   = "0";
    oldgp4S   = "0";
    oldyrS     = schoolYearS;
    olddistS   = schoolDistrictS;
    oldschS    = schoolNumberS;
    oldnumpdsS = "";

   }

  }

  //only bother trying to drop the old 'holding' record if the user wants us to create a new one
  if (recreateResoB) {

   String delS = "delete from resource where reyear = '"+schoolYearS+"' "+
                 "and redistrict = '"+schoolDistrictS+"' and reschool = '"+schoolNumberS+"' "+
                 "and resection = '"+holderSecS+"' ";

   try {

    System.out.println("in 'createHolderReso()', about to delete schedule records for originating section");

    System.out.println("delS is:  "+delS);

    dlink.executeUpdate(delS,false);

   } catch (java.sql.SQLException delholderEx) {

    System.out.println("in 'createHolderReso()', exception delholderEx is:  "+delholderEx);

    myDialog = new showDialog(getContentPane(),"Unable to remove holder section:  "+holderSecS+"\n"+
                              "for reuse\n\nYou will need to use the master\nschedule program "+
                              "to try to delete it",true);

   }

  }

//trim data to the column widths

  holderSecS = mutil.trimData(holderSecS,12);

  oldcrsS   = mutil.trimData(oldcrsS,16);

  oldpdS    = mutil.trimData(oldpdS,2);

  oldroomS  = mutil.trimData(oldroomS,6);

  oldgdS    = mutil.trimData(oldgdS,2);

  oldteaS   = mutil.trimData(oldteaS,25);

  olds1S    = mutil.trimData(olds1S,1);

  olds2S    = mutil.trimData(olds2S,1);

  olds3S    = mutil.trimData(olds3S,1);

  olds4S    = mutil.trimData(olds4S,1);

  oldyrS     = mutil.trimData(oldyrS,4);

  olddistS   = mutil.trimData(olddistS,6);

  oldschS    = mutil.trimData(oldschS,9);

  oldnumpdsS = mutil.trimData(oldnumpdsS,2);

  oldstaffnumS = mutil.trimData(oldstaffnumS,9);

//mass insert!  all gp values are inserted as 0

  String createS = "insert into resource (resection,recourse,reperiod,reroom,regrade,reteacher,remax,resemester,"+
                   "resemester2,resemester3,resemester4,regp1,regp2,regp3,regp4,reyear,redistrict,reschool,"+
                   "renumperiods,restaffnum) values ('"+holderSecS+"','"+oldcrsS+"','"+oldpdS+"','"+oldroomS+"',"+
                   "'"+oldgdS+"','"+oldteaS+"','"+oldmaxS+"','"+olds1S+"','"+olds2S+"',"+
                   "'"+olds3S+"','"+olds4S+"',0,0,0,0,'"+oldyrS+"','"+olddistS+"','"+oldschS+"','"+oldnumpdsS+"',"+
                   "'"+oldstaffnumS+"')";

  try {

   System.out.println("in 'createHolderReso()', string to create new holder (createS):  "+createS);

   dlink.execute(createS,false);

   System.out.println("successfully created resource rec for section:  "+holderSecS );

   return true;

  } catch (java.sql.SQLException createHoldResoEx) {

   System.out.println("in 'createHolderReso()', SQLException createHoldResoEx is:  "+createHoldResoEx);

   myDialog = new showDialog(getContentPane(),"Unable to create master schedule holder record\n"+
                             "with section number:  "+holderSecS,true);

   return false;

  }

 }

 /**
  * simply checks and returns true or false depending on whether there is a list of schedule records
  * for the currently selected section [and semester periods].
  */

 private boolean checkForSchedStus(boolean gp1B,boolean gp2B,boolean gp3B,boolean gp4B,
                                   java.awt.Container contC,String secS,boolean showDiaB,
                                   boolean storeRSB) {

  try {

   String queryS = "select distinct * from schedprd, stu0001 where scyear = '"+schoolYearS+"' "+
                   "and scdistrict = '"+schoolDistrictS+"' "+
                   "and scschool = '"+schoolNumberS+"' "+
                   "and scsec = '"+secS+"' ";

   if (gp1B) {

    queryS = queryS + "and (scgrdprd = '1' ";

   }

   if (gp2B) {

    if (queryS.indexOf("(",0) > -1) {
     queryS = queryS + "or scgrdprd = '2' ";
    }
    else {
     queryS = queryS + "and (scgrdprd = '2' ";
    }

   }

   if (gp3B) {

    if (queryS.indexOf("(",0) > -1) {
     queryS = queryS + "or scgrdprd = '3' ";
    }
    else {
     queryS = queryS + "and (scgrdprd = '3' ";
    }

   }

   if (gp4B) {

    if (queryS.indexOf("(",0) > -1) {
     queryS = queryS + "or scgrdprd = '4' ";
    }
    else {
     queryS = queryS + "and (scgrdprd = '4' ";
    }

   }

   if (queryS.indexOf("(",0) > -1) {
    queryS = queryS + ") ";
   }

   queryS   = queryS +
              "and styear='"+schoolYearS+"' "+
              "and stdistrict='"+schoolDistrictS+"' "+
              "and stschool='"+schoolNumberS+"' "+
              "and stsidno=scsidno "+
              "and (stldate is null or stldate>'"+currDateS+"') ";

   queryS     = queryS + " order by scsidno";

   ResultSet tmpRS = null;

   scheduledRS = null;

   try {

    tmpRS = dlink.executeQuery(queryS,false);

   } catch (Exception rsEx) {
    rsEx.printStackTrace();
    System.out.println("rsEx is: "+rsEx+" - in 'checkForSchedStus'");
    System.out.println("queryS was: "+queryS);

    myDialog = new showDialog(contC,"Unable verify existing schedule records\n"+
                              "for section: "+fromSecS+"\nProblem with the query.\n"+
                              "Contact your system administrator !!!");

    return false;

   }

   try {

    if (tmpRS == null || !tmpRS.first()) {             //no rec for section

     //tell the user that there is no existing schedule
     if (showDiaB) {
      myDialog = new showDialog(contC,"No existing schedule record(s) were found\n"+
                                "for section:  "+fromSecS+"\nfor your selected FROM semester",true);
     }

     return false;

    }

    if (storeRSB) {
     scheduledRS = tmpRS;
    }

    return true;

   } catch (Exception firstEx) {
    System.out.println("in 'checkForSchedStus', exception firstEx is:  "+firstEx);

    if (showDiaB) {
     myDialog = new showDialog(contC,"Unable go to first selected schedule for section: "+fromSecS,true);
    }

    return false;

   }

  } catch (Exception checkSchedStusEx) {
   System.out.println("in 'checkForSchedStus', exception checkSchedStusEx is:  "+checkSchedStusEx);

   if (showDiaB) {
    myDialog = new showDialog(contC,"Unable to verify that students are scheduled\nfor you selected options",true);
   }

   return false;
  }

 }

 /**
  * a vector of vectors is formed and filled with data to populate the 'from' table.  given
  * fromHeadersV.size() fields, the vector per row will have fromHeadersV.size() entries in it.
  * In each vector, the first element will be a Boolean object positioned to false (always off),
  * followed by an empty string ("") in each successive column.
  */

 private void createBlankLeftTable() {

  try {

   Vector colsV      = new Vector(1,1);                      // holds fields for one row

   Vector blankTableV  = new Vector(1,1);                    // holds rows for table

   if (fromTblScroll != null) {
    fromTablePanel.remove(fromTblScroll);
   }

   colsV = new Vector(1,1);

   for (int y=0; y<fromHeadersV.size(); y++) {

    //put "" (empty string) in each column but first one (Boolean)
    if (y != 0) {
     colsV.addElement("");
    } else {
     colsV.addElement(new Boolean(false));
    }

   }

   blankTableV.addElement(colsV);

   createFromScreensTable(blankTableV);

   resetAlreadyBool = false;

  } catch (Exception clearScnEx) {
   System.out.println("in 'createBlankLeftTable', Exception clearScnEx is:  "+clearScnEx);
  }

 }

 /**
  * a vector of vectors is formed and filled with data to populate the 'to' table.  given
  * toHeadersV.size() fields, the vector per row will have toHeadersV.size() entries in it.
  * In each vector, the first element will be a Boolean object positioned to false (always off)
  * and thereafter, an empty string ("") in each successive column.
  */

 private void createBlankRightTable() {

  try {

   Vector colsV      = new Vector(1,1);                      // holds fields for one row

   Vector blankTableV  = new Vector(1,1);                    // holds rows for table

   if (toTblScroll != null) {
    toTablePanel.remove(toTblScroll);
   }

   colsV = new Vector(1,1);

   for (int y=0; y<toHeadersV.size(); y++) {

    //put "" (empty string) in each column but first one (Boolean)
    if (y != 0) {
     colsV.addElement("");
    } else {
     colsV.addElement(new Boolean(false));
    }

   }

   blankTableV.addElement(colsV);

   createToScreensTable(blankTableV);

   resetAlreadyBool = false;

  } catch (Exception clearScnEx) {
   System.out.println("in 'createBlankRightTable', Exception clearScnEx is:  "+clearScnEx);
  }

 }

} //end scMoveScheduledStus class
