package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import pams.misc.showDialog;

/**
 * Frame used to move students' schedule records between sections, parking the target section's
 * schedules in a holder section during the move and keeping the per-semester counts in the
 * resource records in step.
 */
public class scMoveScheduledStus extends JFrame implements Runnable {

  private String lognameS;   // username

  private PCLDataLink dlink;        // do queries using this variable

  private String startdateS;

  // schedules of the 'to' section, kept before they are put into the
  // holder section
  private ResultSet forHolderSaveRS;

  // section number of the 'holding' section
  private String holderSecS;

  private ResultSet scheduledRS;

  private String fromSecS;  // this is section from which schedule records will
                         // be moved to a new section, or from which schedule
                         // records have been moved

  private String toSecS;    // section into which schedule records will be moved

  private String schoolDistrictS;

  private String schoolNumberS;

  private String schoolYearS;

  private showDialog myDialog;


  /**
   * Adds upcntI, which may be negative, to the count of one semester (insemeS "1" to "4") of one
   * section's resource record. Returns without change when any key is null or blank or the amount
   * is zero. A semester outside 1 to 4 builds no "resource set" clause, so nothing runs. Example:
   * count 2 with upcntI -3 gives -1, which the follow-up step resets to 0.
   */
  private void updateresocnts(String insectS, String insemeS,
                              int upcntI, String indistS,
                              String inschS, String inyearS)
  {
  PreparedStatement ps = null;

  try {

    // don't allow any empty params to be passed
    if(insemeS == null) insemeS = "";
    insemeS = insemeS.trim();
    if(insemeS.equals("")) {
      return;
    }

    if(insectS == null) insectS = "";
    insectS = insectS.trim();
    if(insectS.equals("")) {
      return;
    }

    if(upcntI == 0) {
      return;
    }

    if(indistS == null) indistS = "";
    indistS = indistS.trim();
    if(indistS.equals("")) {
      return;
    }

    if(inschS == null) inschS = "";
    inschS = inschS.trim();
    if(inschS.equals("")) {
      return;
    }

    if(inyearS == null) inyearS = "";
    inyearS = inyearS.trim();
    if(inyearS.equals("")) {
      return;
    }

    String upcntS = "update ";
    String gpelementS = "";
    if(insemeS.equals("1")) {
      upcntS += "resource set regp1 = regp1 + ? ";
      gpelementS = "regp1";
    }
    else if(insemeS.equals("2")) {
      upcntS += "resource set regp2 = regp2 + ? ";
      gpelementS = "regp2";
    }
    else if(insemeS.equals("3")) {
      upcntS += "resource set regp3 = regp3 + ? ";
      gpelementS = "regp3";
    }
    else if(insemeS.equals("4")) {
      upcntS += "resource set regp4 = regp4 + ? ";
      gpelementS = "regp4";
    }
    upcntS += "where reyear = ? and redistrict = ? and reschool = ? " +
              "and resection = ? ";
    // Guards against a statement with no set clause, which happens when insemeS matched none of
    // the four semesters.
    if(upcntS.indexOf("resource set") > -1) {
      ps = dlink.prepareStatement(upcntS, false);
      ps.setInt(1, upcntI);
      ps.setString(2, inyearS);
      ps.setString(3, indistS);
      ps.setString(4, inschS);
      ps.setString(5, insectS);
      ps.executeUpdate();

      // now check if the count has gone negative;
      // if so, set it to zero
      try {
        String mselS = "select "+gpelementS+" from resource where ";
        mselS += "reyear=? and redistrict=? and reschool=? ";
        mselS += "and resection=?";
        PreparedStatement rPS = dlink.prepareStatement(mselS, false);
        rPS.setString(1, inyearS);
        rPS.setString(2, indistS);
        rPS.setString(3, inschS);
        rPS.setString(4, insectS);
        ResultSet mtmpRS = rPS.executeQuery();
        if(mtmpRS != null && mtmpRS.first()) {
          String lcntS = mtmpRS.getString(gpelementS);
          if(lcntS == null) lcntS = "";
          lcntS = lcntS.trim();
          if(!lcntS.equals("")) {
            int lcntI = Integer.parseInt(lcntS);
            if(lcntI < 0) {
              String fixS = "update resource set "+gpelementS+" = 0 ";
              fixS += "where reyear=? and redistrict=? and reschool=? ";
      		 fixS += "and resection=?";
              rPS = dlink.prepareStatement(fixS, false);
              rPS.setString(1, inyearS);
              rPS.setString(2, indistS);
              rPS.setString(3, inschS);
              rPS.setString(4, insectS);
              rPS.executeUpdate();
            }
          }
        }
      } catch(Exception setnegs) { setnegs.printStackTrace(); }
    }
  }
  catch(Exception upresocnts) {
    System.out.println("in method 'updateresocnts', exception "
      + "upresocnts is:  " + upresocnts);
  }
  }

  /**
   * Zeroes the semester counts of one section's resource record. All four delsem values blank
   * means every semester is zeroed; otherwise only the semesters whose value is non-blank. The
   * delsem values are used without a null check.
   */
  private void clearresocntsbysection(String insectS, String indistS, 
      String inschS, String inyearS, String delsem1S, String delsem2S,
      String delsem3S, String delsem4S) {

    PreparedStatement ps = null;
    try {

      if(insectS == null) insectS = "";
      insectS = insectS.trim();
      if(insectS.equals("")) {
        return;
      }

      if(indistS == null) indistS = "";
      indistS = indistS.trim();
      if(indistS.equals("")) {
        return;
      }

      if(inschS == null) inschS = "";
      inschS = inschS.trim();
      if(inschS.equals("")) {
        return;
      }

      if(inyearS == null) inyearS = "";
      inyearS = inyearS.trim();
      if(inyearS.equals("")) {
        return;
      }

      String upcntS = "";
      // if all the delete semvars are blank, zero the counts of all
      // semesters for the record ...
      // otherwise, just zero the passed in count vars
      if(delsem1S.equals("") && delsem2S.equals("") && 
         delsem3S.equals("") && delsem4S.equals("")) {
        upcntS = "update resource set regp1 = 0, regp2 = 0, regp3 = 0, "+
          "regp4 = 0 where reyear = ? and redistrict = ? and reschool = ? " +
          "and resection = ? ";

      }
      else {

        upcntS = "update resource set ";
        if(!delsem1S.equals("")) upcntS += " regp1 = 0 ";
        if(!delsem2S.equals("")) {
          // A comma is needed only when an earlier regp assignment is already in the set clause.
          // Example: delsem2S and delsem4S set gives "regp2 = 0 , regp4 = 0".
          if(upcntS.indexOf("regp", 0) > -1) 
            upcntS += ", regp2 = 0 ";
          else
            upcntS += " regp2 = 0 ";
        }
        if(!delsem3S.equals("")) {
          if(upcntS.indexOf("regp", 0) > -1) 
            upcntS += ", regp3 = 0 ";
          else 
            upcntS += " regp3 = 0 ";
        }
        if(!delsem4S.equals("")) {
          if(upcntS.indexOf("regp", 0) > -1) 
            upcntS += ", regp4 = 0 ";
          else 
            upcntS += " regp4 = 0 ";
        }
        upcntS += "where reyear = ? and redistrict = ? " +
                "and reschool = ? and resection = ? ";   

      }

      // The statement is always non-empty at this point, so the else branch does not run.
      if(!upcntS.equals("")) {
        ps = dlink.prepareStatement(upcntS, false);
        ps.setString(1, inyearS);
        ps.setString(2, indistS);
        ps.setString(3, inschS);
        ps.setString(4, insectS);
        System.out.println("query to ZERO a reso count is:  " + ps.toString());
        ps.executeUpdate();
      }
      else {
        System.out.println("unable to zero out a count because parameters " +
                           "not allowing it");
      }
      try {
        ps.close();
        ps = null;
      } catch (Exception closeps) { }
    } 
    catch(Exception upresocnts) {
      System.out.println("in method 'clearresocntsbysection', exception "
        + "upresocnts is:  " + upresocnts);
    }
  } // end clearresocntsbysection method


  /**
   *  this method does the process of moving schedules into the holder
   *  section, so that they can be moved into the tosection
   */  
  private boolean moveSchedsToHolder(boolean gpFrom1RB, boolean gpFrom2RB,
    boolean gpFrom3RB, boolean gpFrom4RB, boolean gpTo1RB, boolean gpTo2RB,
    boolean gpTo3RB, boolean gpTo4RB) {
      
    String queryS = "";
    forHolderSaveRS = null;

    // Any exception not caught by the inner blocks ends here with a false return and a message
    // that no schedules were changed.
    try {  // here to wrap whole method
      boolean holderCreatedB = false;

      // first, check for existence of holder section's master schedule record
      ResultSet resotmpRS = null;
      queryS = "select * from resource where reyear = ? "+
        "and redistrict = ? and reschool = ? "+
        "and resection = ?";
      resotmpRS = null;
      try {
        System.out.println("query to check for holder section number:  " +
                           holderSecS + " is:  " + queryS);
        PreparedStatement holdPS = dlink.prepareStatement(queryS, false);
        holdPS.setString(1, schoolYearS);
        holdPS.setString(2, schoolDistrictS);
        holdPS.setString(3, schoolNumberS);
        holdPS.setString(4, holderSecS);
        resotmpRS = holdPS.executeQuery();
      }
      catch(Exception sel999Ex) {
        System.out.println("in 'moveSchedsToHolder()', exception sel999Ex "+
                           "is:  " + sel999Ex);
        myDialog = new showDialog(this.getContentPane(),
          "Unable to determine if master sched. record:\n" +
          "with section number "+holderSecS+" exists\n" +
          "Students will not be moved to holder section"+
          "\nnumber:  "+holderSecS, true);
        return false;
      }

      // if the query gave no result set, try to create the holder record
      if(resotmpRS == null) 
        holderCreatedB = createHolderReso(false);
      try {
        // otherwise test whether the holder record exists
        if(!holderCreatedB) {
          if(!resotmpRS.first()) 
            // no holder record yet, create one
            holderCreatedB = createHolderReso(false);
          else {
            // holder record exists, recreate it
            holderCreatedB = createHolderReso(true);
            // Treated as success even if recreating the existing holder record fails, because the
            // record was just found to exist.
            holderCreatedB = true;
          }
        }
      } 
      catch(Exception testFirstHoldEx) {
        System.out.println("in 'moveSchedsToHolder()', exception "+
          "testFirstHoldEx is:  " + testFirstHoldEx);
        myDialog = new showDialog(this.getContentPane(),
          "FIRST - Unable to determine if master sched. record:\n" +
          "with section number "+holderSecS+" exists\n" +
          "Students will not be moved to holder section" +
          "\nnumber:  "+holderSecS, true);
        holderCreatedB = false;
      }
      // if we now could not establish or create a holder section
      // master schedule record, we cannot move these students
      // anywhere
      if(!holderCreatedB) {
        myDialog = new showDialog(this.getContentPane(),
          "Unable to create 'holder' master sched. record:\n" +
          "with section number "+holderSecS+" programatically\n" +
          "Students will not be moved to holder section" +
          "\nnumber:  "+holderSecS+"\n\n" +
          "Try to create it using the master schedule editor", true);
        return false;
      }

      // somebody could be scheduled in the holding section - these
      // students have to be moved out or deleted before this move occurs
      boolean hasStusB = checkForSchedStus(true, true, true, true, 
                           this.getContentPane(), holderSecS, false, false);
      int moveI = -1;
      // Students already in the holder section block the move, unless they are the ones being
      // moved (from section equals holder). Only the NO answer goes on, and it deletes them and
      // zeroes all four holder counts; YES or closing the dialog stops the move.
      if(hasStusB && !fromSecS.equals(holderSecS)) {
        moveI = JOptionPane.showOptionDialog(this,
                   "Students are scheduled in holder section:  "+holderSecS+
                   "\nmove then out?\n\n<NO> - They will be DELETED program"+
                   "atically\n\n<YES> - YOU NEED TO 'RESCHEDULE' THEM MANUALLY\n"+
                   "then try your section move again",
                   "Move schedules from holder record",
                   JOptionPane.YES_NO_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null, null, null); 
        // only <NO> goes on, deleting the holder section's schedules
        if(moveI != JOptionPane.NO_OPTION)
          return false;
        else {
          // user consents to delete - blanket delete the schedule
          // records of the holding section
          String delS = "delete from schedprd where scyear = ? "+
              "and scdistrict = ? and scschool = ? "+
              "and scsec = ? ";
          try {
            System.out.println("in 'moveSchedsToHolder()', stmt to "+
              "delete holder records is (delS):  " + delS);
            PreparedStatement delPS = dlink.prepareStatement(delS, false);
            delPS.setString(1, schoolYearS);
            delPS.setString(2, schoolDistrictS);
            delPS.setString(3, schoolNumberS);
            delPS.setString(4, holderSecS);
            delPS.executeUpdate();
            // zero the holder section's counts for all semesters
            clearresocntsbysection(holderSecS, schoolDistrictS, schoolNumberS, 
              schoolYearS, "", "", "", "");
          }
          catch(SQLException deleteHoldEx) {
            System.out.println("in 'moveSchedsToHolder()', exception "+
              "deleteHoldEx is:  " + deleteHoldEx);
            System.out.println("sqlexception string is:  "+deleteHoldEx.toString());
            myDialog = new showDialog(this.getContentPane(),
              "Unable to programatically delete schedule records\n"+
              "from holder section:  "+holderSecS+"\n\n" +
              "You need to do this manually", true);
            return false;
          }
        } 
      } // end of no to 'deleted holdsec scheds'

      // now we're ready to MOVE existing schedules of the to section into
      // the holding area, so the eventual move can take place

      // check that there are students to move, and keep their records
      // in case the action needs to be undone later
      hasStusB = checkForSchedStus(gpTo1RB, gpTo2RB, gpTo3RB, gpTo4RB, 
                           this.getContentPane(), toSecS, false, true);
      // Returns false when the to section has no scheduled students, so no holder move or count
      // change happens in that case.
      if(!hasStusB || scheduledRS == null) return (false);
      else {
        // Keeps the to section's schedule rows from checkForSchedStus before they are changed, so
        // the move can be undone later; it is reset to null at the start of each run.
        forHolderSaveRS = scheduledRS;
        String updateholdS = "";
        // When the from section is the holder section, the to section's schedules are deleted
        // rather than parked, since moving them into the holder would mix them with the records
        // about to be moved out of it.
        if(!fromSecS.equals(holderSecS)) {
          // move the to section's schedules into the holder section
          updateholdS = "update schedprd set scsec = ?, "+
              "scchangestartdate=to_date(?,'MM/dd/yyyy'), "+
              "scuserchange=? "+
              "where scsec = ? "+
              "and scyear = ? "+
              "and scdistrict = ? and scschool = ? ";
        }
        else {
          // the from section is the holder section:
          // delete the to section's schedules instead
          updateholdS = "delete from schedprd where scsec = ? "+
              "and scyear = ? "+
              "and scdistrict = ? and scschool = ? ";
        }

        // semesters that info has been 'moved to'
        String inssem1S = "";
        String inssem2S = "";
        String inssem3S = "";
        String inssem4S = "";

        // build our vector to check semesters against
        Vector changeGpsV = new Vector(1,1);
        if(gpTo1RB) {
          inssem1S = "1";
          changeGpsV.addElement("1");
        }
        if(gpTo2RB) {
          inssem2S = "2";
          changeGpsV.addElement("2");
        }
        if(gpTo3RB) {
          inssem3S = "3";
          changeGpsV.addElement("3");
        }
        if(gpTo4RB) {
          inssem4S = "4";
          changeGpsV.addElement("4");
        }
        // record the schedule changes of the to section first
        try {
          try {
            // The schedule-change copy is made before the to section's rows are moved or deleted;
            // its own failure is only printed and does not stop the move.
            copyToScheduleChangeBySection(schoolYearS, schoolDistrictS, 
            schoolNumberS, toSecS, changeGpsV);
          }
          catch (Exception writesched) { writesched.printStackTrace(); }

          int numdel1I = 0;
          int numdel2I = 0; 
          int numdel3I = 0;
          int numdel4I = 0;
          // now, decrement from the count for the to section, whether
          // this is the holder section, or a real section
          if(inssem1S.equals("1")) {
            // The semester filter is appended after the where clause, so it adds no placeholder
            // and the binding in executeScheduleMove is unchanged.
            String delsemS = updateholdS + " and scgrdprd='1' ";
            numdel1I = executeScheduleMove(delsemS);
            // The sign of the count change follows the statement kind: a delete only lowers the to
            // section, while a move adds the same number to the holder section and subtracts it
            // from the to section, so the two sections' totals stay balanced.
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "1", -numdel1I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "1", numdel1I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "1", -numdel1I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          if(inssem2S.equals("2")) {
            String delsemS = updateholdS + " and scgrdprd='2' ";
            numdel2I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "2", -numdel2I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "2", numdel2I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "2", -numdel2I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          if(inssem3S.equals("3")) {
            String delsemS = updateholdS + " and scgrdprd='3' ";
            numdel3I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "3", -numdel3I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "3", numdel3I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "3", -numdel3I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          if(inssem4S.equals("4")) {
            String delsemS = updateholdS + " and scgrdprd='4' ";
            numdel4I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "4", -numdel4I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "4", numdel4I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "4", -numdel4I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          return(true);
        } 
        catch(SQLException updatetoholderEx) {
          System.out.println("in 'moveSchedsToHolder', exception "+
            "updatetoholderEx is:  " + updatetoholderEx);
          // check to see if switching sections, to allow error message
          // to accurately describe action that just FAILED!
          if(!fromSecS.equals(holderSecS)) {
            myDialog = new showDialog(this.getContentPane(),
              "Unable to convert schedule records from section:  " +
                toSecS + "\n" +
              "to holder section:  " + holderSecS, true);
            return(false);
          }
          else {
            myDialog = new showDialog(this.getContentPane(),
              "Unable to remove schedule records for 'to' section:  " +
                toSecS + "\n" +
              "to setup move into holder section", true);
            return(false);
          }
        }
      } // end of having scheds for to section

    } // end of method-wrapping try
    catch(Exception movetonineEx) {
      System.out.println("in 'moveSchedsToHolder', exception "+
        "movetonineEx is:  " + movetonineEx);
      myDialog = new showDialog(this.getContentPane(),
                "Unable to store students in holder section\n"+
                "No students schedules were changed", true);
      return(false);
    } 
  } // end of moveSchedsToHolder

  /**
   * Binds holderSecS, startdateS and lognameS only when the statement is not a delete, so the
   * placeholder order must match updateholdS in moveSchedsToHolder: update takes scsec, date,
   * user, then old section, year, district, school (7 values); the delete form takes only the last
   * four. Returns the row count, which callers use to shift resource counts.
   */
  private int executeScheduleMove(String stmtS) throws Exception {
    PreparedStatement movePS = dlink.prepareStatement(stmtS, false);
    int idx = 1;
    if(!stmtS.startsWith("delete")) {
      movePS.setString(idx++, holderSecS);
      movePS.setString(idx++, startdateS);
      movePS.setString(idx++, lognameS);
    }
    movePS.setString(idx++, toSecS);
    movePS.setString(idx++, schoolYearS);
    movePS.setString(idx++, schoolDistrictS);
    movePS.setString(idx, schoolNumberS);
    return movePS.executeUpdate();
  }

  /**
   * Fetches the to section's resource record for the current year, district and school; on a query
   * failure it shows a message and returns null, so callers must check for null.
   */
  private ResultSet getToSectionReso() {
    ResultSet newRS = null;
    String getnewS = "select * from resource where reyear = ? "+
      "and redistrict = ? and reschool = ? "+
      "and resection = ?";
    try {
      System.out.println("in 'getToSectionReso()', query to fetch mast. sched. "+
                         "rec for 'to' sec is:  " + getnewS);
      PreparedStatement newPS = dlink.prepareStatement(getnewS, false);
      newPS.setString(1, schoolYearS);
      newPS.setString(2, schoolDistrictS);
      newPS.setString(3, schoolNumberS);
      newPS.setString(4, toSecS);
      newRS = newPS.executeQuery();
      return(newRS);
    } 
    catch(Exception getnewresoEx) {
      System.out.println("in 'getToSectionReso()', exception "+
                         "getnewresoEx is:  " + getnewresoEx);
      myDialog = new showDialog(this.getContentPane(),
        "Problem fetching new section's master schedule\n"+
        "record.  No students can be moved", true);
      return(null);
    }
  }

} // end of class
