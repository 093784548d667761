package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscReadStuRecord;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.showDialog;

/**
 * Creates student schedule records from the selected table rows and updates
 * the resource counts.
 */
public class scLoadStuSchedules extends javax.swing.JFrame implements Runnable, Printable {

  private HashMap unschedUndoHM = null;

  private PCLDataLink dlink;

  private miscJPAMSUtils mutil;
  private boolean closedbarB = false;

  private boolean manualSchedOptionB = false;
  private progress pBar = null;

  private String userYrS;
  private String userDistrictS;
  private String userSchoolS;
  private JTable stuselTbl;
  private Vector undoV = null;
  private showDialog myDialog;
  private Master master;
  private Container thisPane;
  private JFrame thisFrame;

  /**
   * Runs through every row of stuselTbl. Each row can insert one schedprd record, raise the
   * section's resource count, and add a line for undo.
   */
  class insertSchedRecs extends Thread {

    public void run() {

      try {
        boolean outerrB = false;
        boolean writetofileBool = false;

        // Any progress bar left from an earlier run is disposed first, so only one bar is shown.
        try {
          if (pBar != null) {
            pBar.setVisible(false);
            pBar.dispose();
            pBar = null;
          }
        } catch (Exception pbardisposeEx) {
          System.out.println("inside of 'insertSchedRecs"
                  + "', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
        pBar = new progress(thisFrame, "Creating records, total records:  "
                + String.valueOf(stuselTbl.getRowCount()), stuselTbl.getRowCount(), "0");

        pBar.setSize(500, 80);
        pBar.setLocation(100, 200);
        pBar.label.setSize(new Dimension(495, 50));

        pBar.setVisible(true);
        pBar.label.setVisible(true);
        pBar.repaint();  // see if this will repaint the text
        closedbarB = false;

        // Closing the bar window sets pBar to null. Later pBar calls in the loop then throw and
        // are caught, and the records are still created.
        pBar.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            pBar.setVisible(false);
            pBar.dispose();
            pBar = null;

            closedbarB = true;
          }
        });

        // get the scheddate (current date);
        String scheddateS = "";
        try {
          // The schedule date is today in the default time zone, as MM/dd/yyyy. For example, 3
          // March 2024 gives "03/03/2024". If this fails, the date stays "".
          java.util.Calendar cal = Calendar.getInstance(TimeZone.getDefault());
          java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
          sdf.setTimeZone(java.util.TimeZone.getDefault());
          scheddateS = sdf.format(cal.getTime());
          scheddateS = scheddateS.trim();
        } catch (Exception getcurrdateex) {
          System.out.println("exception getcurrdateex is:  " + getcurrdateex);
        }
        miscReadStuRecord sr = new miscReadStuRecord();
        // Team data for the school's students is fetched once, as of today's date, before the
        // loop. It is then passed to each team check.
        ResultSet stuteamsRS = sr.fetchStudentRecord(userYrS, userDistrictS, userSchoolS, "", "", master.getConnection(), "stsidno,stteam", scheddateS, "", true);
        sr = null;

        Vector teamstestedV = new Vector(1, 1);

        for (int nxtI = 0; nxtI < stuselTbl.getRowCount(); nxtI++) {
          // Columns 0 to 11 of the table model are read by position, so a change to the column
          // order changes what is inserted.
          String fullnameS = (stuselTbl.getModel().getValueAt(nxtI, 0)).toString();
          if (fullnameS == null) {
            fullnameS = "";
          }
          fullnameS = fullnameS.trim();
          String lnameS = "";
          String midnameS = "";

          String fnameS = "";
          // fullname is "lastname firstname, middlename"
          int commaposI = fullnameS.indexOf(",", 0);
          lnameS = fullnameS;
          fnameS = "";
          midnameS = "";
          if (commaposI >= 0) { // found the comma
            try {
              lnameS = fullnameS.substring(0, commaposI);
              midnameS = fullnameS.substring(commaposI + 1, fullnameS.length());
              try {
                int spaceposI = lnameS.indexOf(" ", 0);
                String tmpnS = lnameS;
                if (spaceposI >= 0) {
                  lnameS = lnameS.substring(0, spaceposI);
                  fnameS = tmpnS.substring(spaceposI + 1, tmpnS.length());
                }
              } catch (Exception getlnamefnameex2) {
                System.out.println("in 'createB action', exception "
                        + "getlnamefnameex2 is:  " + getlnamefnameex2);
              }
            } catch (Exception getmidnameex) {
              System.out.println("in 'createB action', exception "
                      + "getmidnameex is:  " + getmidnameex);
            }
          } else {
            // look for the space that separates the lastname and firstname
            try {
              lnameS = fullnameS;
              int spaceposI = lnameS.indexOf(" ", 0);
              String tmpnS = lnameS;
              if (spaceposI >= 0) {
                lnameS = lnameS.substring(0, spaceposI);
                fnameS = tmpnS.substring(spaceposI + 1, tmpnS.length());
              }
            } catch (Exception getlnamefnameex) {
              System.out.println("in 'createB action', exception getlnamefnameex is:  " + getlnamefnameex);
            }
          }

          String sidnoS = (stuselTbl.getModel().getValueAt(nxtI, 1)).toString();
          if (sidnoS == null) {
            sidnoS = "";
          }
          sidnoS = sidnoS.trim();

          String stugdS = (stuselTbl.getModel().getValueAt(nxtI, 2)).toString();
          if (stugdS == null) {
            stugdS = "";
          }
          stugdS = stugdS.trim();

          String ethS = (stuselTbl.getModel().getValueAt(nxtI, 3)).toString();
          if (ethS == null) {
            ethS = "";
          }
          ethS = ethS.trim();

          String genderS = (stuselTbl.getModel().getValueAt(nxtI, 4)).toString();
          if (genderS == null) {
            genderS = "";
          }
          genderS = genderS.trim();

          String teaS = (stuselTbl.getModel().getValueAt(nxtI, 5)).toString();
          if (teaS == null) {
            teaS = "";
          }
          teaS = teaS.trim();

          String courseS = (stuselTbl.getModel().getValueAt(nxtI, 6)).toString();
          if (courseS == null) {
            courseS = "";
          }
          courseS = courseS.trim();

          String sectionS = (stuselTbl.getModel().getValueAt(nxtI, 7)).toString();
          if (sectionS == null) {
            sectionS = "";
          }
          sectionS = sectionS.trim();

          String coursegdS = (stuselTbl.getModel().getValueAt(nxtI, 8)).toString();
          if (coursegdS == null) {
            coursegdS = "";
          }
          coursegdS = coursegdS.trim();

          String semesterS = (stuselTbl.getModel().getValueAt(nxtI, 9)).toString();
          if (semesterS == null) {
            semesterS = "";
          }
          semesterS = semesterS.trim();

          String classpdS = (stuselTbl.getModel().getValueAt(nxtI, 10)).toString();
          if (classpdS == null) {
            classpdS = "";
          }
          classpdS = classpdS.trim();

          String roomS = (stuselTbl.getModel().getValueAt(nxtI, 11)).toString();
          if (roomS == null) {
            roomS = "";
          }
          roomS = roomS.trim();


          try {
            pBar.label.setText("On student:  " + lnameS + " "
                    + fnameS + ", " + midnameS + "; Section:  " + sectionS + ";  Seme:  " + semesterS);
            pBar.bar.setValue(nxtI);
            pBar.bar.setString(String.valueOf(nxtI));
            pBar.repaint();
          } catch (Exception pbarEx) {
            System.out.println("Exception pbarEx is:  " + pbarEx);
            System.out.println("Unable to continually update the progress bar");
          }

          // get the cocorcode

          String cocodeS = "";
          PreparedStatement ps = null;
          ResultSet mycoursesRS = null;
          // A course with this local code and grade is used when its district matches or is empty.
          // If several match, the first row wins. If none match, the course code stays "".
          String selectqS = "Select cocorcode from courses where cocorlocal = ? and cogdfrom = ? "
                  + "and (codistrict = ? or codistrict is null "
                  + "or codistrict='') ";
          try {
            System.out.println("query to select cocorcode for sccorcode is: " + selectqS);
            ps = dlink.prepareStatement(selectqS, false);
            ps.setString(1, courseS);
            ps.setString(2, coursegdS);
            ps.setString(3, userDistrictS);
            mycoursesRS = ps.executeQuery();
          } catch (Exception getcoursecodeex) {
            System.out.println("exception getcoursecodeex is:  " + getcoursecodeex);
          }
          try {
            if (mycoursesRS != null) {
              if (mycoursesRS.first()) {
                cocodeS = mycoursesRS.getString("cocorcode");
                if (cocodeS == null) {
                  cocodeS = "";
                }
                cocodeS = cocodeS.trim();
              }
            }
          } catch (Exception checkcoursefirstex) {
            System.out.println("in 'createB action', exception checkcoursefirstex is:  "
                    + checkcoursefirstex);
          }
          String dowS = "";
          String staffnumS = "";
          ResultSet mytmpresoRS = null;
          // The teacher from the resource row replaces the table's teacher value. The days string
          // is built in fixed order: M, T, W, R (Thursday), F, S (Saturday). For example, Y on
          // Mon, Wed and Fri gives "MWF".
          selectqS = "Select remon,retue,rewed,rethu,refri,resat,restaffnum,reteacher,reteam from resource "
                  + "where reyear = ? and redistrict = ? "
                  + "and reschool = ? "
                  + "and resection = ? ";
          try {
            System.out.println("query to select dow, staffnum from resource is: " + selectqS);
            ps = dlink.prepareStatement(selectqS, false);
            ps.setString(1, userYrS);
            ps.setString(2, userDistrictS);
            ps.setString(3, userSchoolS);
            ps.setString(4, sectionS);
            mytmpresoRS = ps.executeQuery();
          } catch (Exception getresodowex) {
            System.out.println("exception getresodowex is:  " + getresodowex);
          }
          try {
            if (mytmpresoRS != null) {
              if (mytmpresoRS.first()) {
                staffnumS = mytmpresoRS.getString("restaffnum");
                if (staffnumS == null) {
                  staffnumS = "";
                }
                staffnumS = staffnumS.trim();
                teaS = mytmpresoRS.getString("reteacher");
                if (teaS == null) {
                  teaS = "";
                }
                teaS = teaS.trim();
                String mS = "";
                String tS = "";
                String wS = "";
                String rS = "";
                String fS = "";
                String sS = "";
                try {
                  mS = mytmpresoRS.getString("remon");
                  if (mS == null) {
                    mS = "";
                  }
                  mS = mS.trim();
                  tS = mytmpresoRS.getString("retue");
                  if (tS == null) {
                    tS = "";
                  }
                  tS = tS.trim();
                  wS = mytmpresoRS.getString("rewed");
                  if (wS == null) {
                    wS = "";
                  }
                  wS = wS.trim();
                  rS = mytmpresoRS.getString("rethu");
                  if (rS == null) {
                    rS = "";
                  }
                  rS = rS.trim();
                  fS = mytmpresoRS.getString("refri");
                  if (fS == null) {
                    fS = "";
                  }
                  fS = fS.trim();
                  sS = mytmpresoRS.getString("resat");
                  if (sS == null) {
                    sS = "";
                  }
                  sS = sS.trim();
                  if (mS.equals("Y")) {
                    dowS += "M";
                  }
                  if (tS.equals("Y")) {
                    dowS += "T";
                  }
                  if (wS.equals("Y")) {
                    dowS += "W";
                  }
                  if (rS.equals("Y")) {
                    dowS += "R";
                  }
                  if (fS.equals("Y")) {
                    dowS += "F";
                  }
                  if (sS.equals("Y")) {
                    dowS += "S";
                  }
                } catch (Exception getdowinfoex) {
                  System.out.println("exception getdowinfoex is:  " + getdowinfoex);
                }
              }
            }
          } catch (Exception checkcoursefirstex) {
            System.out.println("in 'createB action', exception checkcoursefirstex is:  "
                    + checkcoursefirstex);
          }

          // check if the schedule record already exists for this student,
          // section, semester, class period and room

          ResultSet mycheckschedRS = null;
          selectqS = "select scsidno from schedprd where scyear = ? "
                  + "and scdistrict = ? "
                  + "and scschool = ? "
                  + "and scsec = ? "
                  + "and scgrdprd = ? "
                  + "and scclsprd = ? "
                  + "and scclsrm = ? "
                  + "and scsidno = ? ";

          try {
            System.out.println("query to verify sched record "
                    + "does not already exist is: " + selectqS);
            ps = dlink.prepareStatement(selectqS, false);
            ps.setString(1, userYrS);
            ps.setString(2, userDistrictS);
            ps.setString(3, userSchoolS);
            ps.setString(4, sectionS);
            ps.setString(5, semesterS);
            ps.setString(6, classpdS);
            ps.setString(7, roomS);
            ps.setString(8, sidnoS);
            mycheckschedRS = ps.executeQuery();
          } catch (Exception getresodowex) {
            System.out.println("exception getresodowex is:  " + getresodowex);
          }


          try {
            // A row is inserted only when no schedprd record matches year, district, school,
            // section, semester, class period, room and student id. A null result set also counts
            // as no match, so the insert is still tried if the check query failed.
            if (mycheckschedRS == null || !mycheckschedRS.first()) {
              // no matching record - schedule create can go forward
              boolean inschedBool = false;
              // if the student is already scheduled for the course, then
              // schedprd.scschtype is set to 'A' to flag it
              scCheckExistingSchedRec cr =
                      new scCheckExistingSchedRec(master, userYrS, userDistrictS,
                      userSchoolS, sidnoS, courseS, coursegdS, true, true);

              // if the student had a corequest that was not scheduled and
              // it is about to be scheduled to a section, give the user a
              // chance to remove this unscheduled request

              boolean hasunscheduledBool = false;
              try {
                // The user is asked about each student that has an unscheduled request for this
                // course and grade. The loop waits on the dialog.
                if (cr.checkexistingUnscheduledOnly()) {
                  hasunscheduledBool = true;
                  int selectedValue = JOptionPane.showConfirmDialog(scLoadStuSchedules.this,
                          "Student " + lnameS + " " + fnameS + " has an unscheduled\n"
                          + "request for course:\n\n" + courseS + " for grade " + coursegdS + "\n\n"
                          + "Do you wish to delete this unscheduled request ?\n\n"
                          + "If you do not select yes, you should manually delete\n"
                          + "the unscheduled request, or schedule it.  It is about\n"
                          + "to be scheduled to section " + sectionS + " semester " + semesterS + "\n\n"
                          + "The unscheduled requests will be restored if you run\n"
                          + "the 'UNDO' process.",
                          "Delete Prompt", JOptionPane.YES_NO_OPTION,
                          JOptionPane.QUESTION_MESSAGE);
                  if (selectedValue == JOptionPane.YES_OPTION) {
                    try {
                      String selS = "select * from schedprd where scyear = ? "
                              + "and scdistrict = ? and scschool = ? "
                              + "and scsidno = ? and sccor = ? and scgrade = ? "
                              + "and (scsec is null or scsec='') ";
                      PreparedStatement tPS = dlink.prepareStatement(selS, false);
                      tPS.setString(1, userYrS);
                      tPS.setString(2, userDistrictS);
                      tPS.setString(3, userSchoolS);
                      tPS.setString(4, sidnoS);
                      tPS.setString(5, courseS);
                      tPS.setString(6, coursegdS);
                      ResultSet tRS = tPS.executeQuery();
                      if (tRS != null) {
                        if (tRS.first()) {
                          // The unscheduled row is kept under the key student id + course + course
                          // grade before it is deleted, so the undo process can restore it. For
                          // example, "123456789" + "ENG1" + "09" gives "123456789ENG109".
                          unschedUndoHM.put(sidnoS + courseS + coursegdS, tRS);
                        }
                      }
                    } catch (Exception savers) {
                      savers.printStackTrace();
                    }

                    // This delete runs even when saving the row for undo failed just above,
                    // because each step is in its own try block.
                    try {
                      String delS = "delete from schedprd where scyear=? and scdistrict=? "
                              + "and scschool=? and scsidno=? and sccor=? "
                              + "and scgrade=? and (scsec is null or scsec='') ";
                      PreparedStatement dPS = dlink.prepareStatement(delS, false);
                      dPS.setString(1, userYrS);
                      dPS.setString(2, userDistrictS);
                      dPS.setString(3, userSchoolS);
                      dPS.setString(4, sidnoS);
                      dPS.setString(5, courseS);
                      dPS.setString(6, coursegdS);
                      dPS.executeUpdate();
                      // Clearing this flag sends the later flag logic down the path used for
                      // students with no unscheduled request.
                      hasunscheduledBool = false;

                    } catch (Exception delunsched) {
                      delunsched.printStackTrace();
                    }
                  }
                }
              } catch (Exception checkexist1) {
                System.out.println("exception checkexist1 in 'scStuSchedule.java' is:  " + checkexist1);
              }

              // begin the trims

              sidnoS = mutil.trimData(sidnoS, 9);
              lnameS = mutil.trimData(lnameS, 25);
              fnameS = mutil.trimData(fnameS, 25);
              midnameS = mutil.trimData(midnameS, 25);
              semesterS = mutil.trimData(semesterS, 2);
              classpdS = mutil.trimData(classpdS, 2);
              roomS = mutil.trimData(roomS, 6);
              sectionS = mutil.trimData(sectionS, 12);
              cocodeS = mutil.trimData(cocodeS, 12);
              courseS = mutil.trimData(courseS, 16);
              teaS = mutil.trimData(teaS, 25);
              coursegdS = mutil.trimData(coursegdS, 2);
              userYrS = mutil.trimData(userYrS, 4);
              dowS = mutil.trimData(dowS, 7);
              userSchoolS = mutil.trimData(userSchoolS, 9);
              staffnumS = mutil.trimData(staffnumS, 9);
              userDistrictS = mutil.trimData(userDistrictS, 6);


              // end the trims

              String insertqS = "insert into schedprd (scsidno,sclname,scfsname,scmidname,"
                      + "scgrdprd,scclsprd,scclsrm,scsec,sccorcode,sccor,sctea,"
                      + "scgrade,scyear,scdow,scschool,scstaffnum,scscheddate,scdistrict,scschtype,scfloat6 ) values ("
                      + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? ";
              // values for the placeholders, in column order
              String[] insvalsS = {sidnoS, lnameS, fnameS, midnameS, semesterS, classpdS, roomS,
                sectionS, cocodeS, courseS, teaS, coursegdS, userYrS, dowS, userSchoolS,
                staffnumS, scheddateS, userDistrictS};

              // The existing-schedule check runs after the optional delete of the unscheduled
              // request, so a deleted request no longer counts as an existing schedule.
              if (cr != null) {
                inschedBool = cr.checkexisting();
              }

              // The scschtype literal is appended right after the 18 placeholders, so the insert
              // ends up with 20 values for its 20 columns. Whether the unscheduled request was
              // deleted decides which check sets the flag.
              if (!hasunscheduledBool) {
                if (inschedBool) {
                  insertqS = insertqS + ", 'A'";
                } else {
                  insertqS = insertqS + ", ''";
                }
              } else {

                // the unscheduled request was kept - check again against this section
                cr = new scCheckExistingSchedRec(master, userYrS, userDistrictS,
                        userSchoolS, sidnoS, courseS, coursegdS, true,
                        false, false, sectionS, "", "", false);

                if (cr.checkexisting()) {
                  insertqS += ", 'A'";
                } else {
                  insertqS += ", ''";
                }
              }

              // scfloat6 is set to 12.22 only when the manual schedule option is on. Otherwise it
              // is null, so the two kinds of rows can be told apart by that column.
              if (manualSchedOptionB) {
                insertqS += ", 12.22";
              } else {
                insertqS += ", null";
              }
              insertqS += ")";

              // each student and section combination has its team checked once

              if (!teamstestedV.contains(sidnoS + sectionS)) {
                teamstestedV.addElement(sidnoS + sectionS);

                // get the section team

                String rteamS = mytmpresoRS.getString("reteam");
                if (rteamS == null) {
                  rteamS = "";
                }
                rteamS = rteamS.trim();

                // show the team warnings, if necessary
                testShowTeamWarning(stuteamsRS, rteamS, ((Container) getContentPane()), sidnoS, sectionS, lnameS, fnameS);
              }
              try {
                System.out.println("query to insert new sched record is: " + insertqS);
                ps = dlink.prepareStatement(insertqS, false);
                // Placeholders are 1-based, and the array is in the same order as the column list.
                for (int valI = 0; valI < insvalsS.length; valI++) {
                  ps.setString(valI + 1, insvalsS[valI]);
                }
                int insOkI = ps.executeUpdate();
                // Exactly one row must be inserted. Any other count shows a dialog and skips both
                // the count update and the undo entry for this row.
                if (insOkI != 1) {
                  String msgS = "Problem found while creating NEW schedule "
                          + "record for:\n\n";
                  msgS += "Name: " + lnameS + " " + fnameS + ", "
                          + midnameS + "\n";
                  msgS += "Section:  " + sectionS + "\n";
                  msgS += "Course:  " + courseS + "\n";
                  msgS += "Teacher:  " + teaS + "\n\n";
                  msgS += "Check record number generator";
                  myDialog = new showDialog(thisPane, msgS, true);
                } else {
                  // update the resource count

                  if (semesterS.equals("1") || semesterS.equals("2")
                          || semesterS.equals("3") || semesterS.equals("4")) {
                    updateresocnts(sectionS, semesterS, 1,
                            userDistrictS, userSchoolS, userYrS);
                  }

                  outerrB = false;

                  // the insert *was* ok - add a line for the undo process
                  // separate fields with "|" - so, when the auto-fill happens when
                  // they hit undo, they will know what the string tokens mean

                  try {
                    // The undo entry joins the original table columns with "|". The name is
                    // untrimmed and there is a trailing "|", so the undo process can split it back
                    // into fields in this order.
                    String schedlineS = fullnameS + "|" + sidnoS + "|"
                            + stugdS + "|" + ethS + "|" + genderS + "|"
                            + teaS + "|" + courseS + "|"
                            + sectionS + "|" + coursegdS + "|" + semesterS + "|"
                            + classpdS + "|" + roomS + "|";
                    undoV.addElement(schedlineS);
                  } catch (Exception e) {
                    e.printStackTrace();

                    outerrB = true;
                  }
                }


              } catch (Exception insschedex) {

                System.out.println("exception insschedex is:  " + insschedex);
                String msgS = "Problem found while creating schedule "
                        + "record for:\n\n";
                msgS += "Name: " + lnameS + " " + fnameS + ", "
                        + midnameS + "\n";
                msgS += "Section:  " + sectionS + "\n";
                msgS += "Course:  " + courseS + "\n";
                msgS += "Teacher:  " + teaS + "\n";
                msgS += "Semester:  " + semesterS;

                // test for record missing errors or number generator
                if (insschedex.getMessage() != null && insschedex.getMessage().indexOf("does not exist", 0) >= 0) {
                  msgS += "\n\nFATAL ERROR:  Schedule file may not exist.";
                }

                msgS += "\n\nCheck record number genderator (Contact PAMS)";
                myDialog = new showDialog(thisPane, msgS, true);

                // remove the progress bar and stop
                try {
                  pBar.setVisible(false);
                  pBar.dispose();
                  pBar = null;
                  closedbarB = true;
                } catch (Exception removepbarex) {
                }
                // This return skips the remaining rows and the final "created" dialog.
                return;
              }
            }
          } catch (Exception checkfirstschedexistsex) {
            System.out.println("exception checkfirstschedexistsex is:  " + checkfirstschedexistsex);
          }
        }

        // remove the progress bar
        // dispose of the pBar

        try {
          pBar.setVisible(false);
          pBar.dispose();
          pBar = null;
          closedbarB = true;
        } catch (Exception removepbarex) {
        }

        // This dialog is shown after all rows have been processed, even when some rows were
        // skipped or hit caught errors.
        myDialog = new showDialog(thisPane, "The schedules have been created", true);


      } catch (Exception createex) {
        System.out.println("in 'createB action', exception createex is:  " + createex);
        myDialog = new showDialog(thisPane, "Problem found while creating the\nschedules from the list.", true);
      }

    }
  }

  /**
   * Adds upcntI to the regp count column for the semester on the resource row of one section. It
   * returns without a change if any key is null or blank, or if upcntI is 0.
   */
  private void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS, String inyearS) {
    try {

      if (insemeS == null) {
        insemeS = "";
      }
      insemeS = insemeS.trim();
      if (insemeS.equals("")) {
        return;
      }

      if (insectS == null) {
        insectS = "";
      }
      insectS = insectS.trim();
      if (insectS.equals("")) {
        return;
      }

      if (upcntI == 0) {
        return;
      }

      if (indistS == null) {
        indistS = "";
      }
      indistS = indistS.trim();
      if (indistS.equals("")) {
        return;
      }

      if (inschS == null) {
        inschS = "";
      }
      inschS = inschS.trim();
      if (inschS.equals("")) {
        return;
      }

      if (inyearS == null) {
        inyearS = "";
      }
      inyearS = inyearS.trim();
      if (inyearS.equals("")) {
        return;
      }

      PreparedStatement ps = null;

      // with a successful schedule, increase the count

      String upcntS = "update ";
      // Semesters other than 1 to 4 add no "resource set" clause, so the check below skips the
      // update.
      if (insemeS.equals("1")) {
        upcntS += "resource set regp1 = regp1 + ? ";
      } else if (insemeS.equals("2")) {
        upcntS += "resource set regp2 = regp2 + ? ";
      } else if (insemeS.equals("3")) {
        upcntS += "resource set regp3 = regp3 + ? ";
      } else if (insemeS.equals("4")) {
        upcntS += "resource set regp4 = regp4 + ? ";
      }

      upcntS += "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";

      if (upcntS.indexOf("resource set") > -1) {
        ps = dlink.prepareStatement(upcntS, false);
        // Parameter 1 is the increment. The keys follow in where-clause order: year, district,
        // school, section.
        ps.setInt(1, upcntI);
        ps.setString(2, inyearS);
        ps.setString(3, indistS);
        ps.setString(4, inschS);
        ps.setString(5, insectS);
        System.out.println("query to update a reso count is:  " + ps.toString());
        ps.executeUpdate();
      }

    } catch (Exception upresocnts) {
      System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts);
    }
  }

  @Override
  public void run() {
  }

}
