package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import pams.Master;
import pams.misc.Functions;

public class scIowaTestBlockScheduler
                        implements  Runnable, Printable {
  String username = "";
  PCLDataLink dlink = null;
  miscJPAMSUtils mutil = null;
  boolean mtschedokBool = false;
  boolean schedAsManualBool = false;
  String AutoYear     = "";
  String AutoSchool   = "";
  String AutoDistrict = "";
  String AutoGrade    = "";
  String grade = "";
  String startdateS;
  boolean cntupdatedB = false;
  String stuSaved = "";
  String stuLSidno = "";

  ResultSet CentralQuery = null;


  JTable stuTbl;
  JTable blocksTbl;
  Master master = null;

  /**
   * Schedules one student into every matching row of block blno in mblocksRS1, then updates
   * homeroom, block load and both on-screen tables. Returns true only if at least one schedprd
   * insert reported an inserted row. Returns false at once when the result set is null or empty.
   */
  private boolean doScheduleInBlock(String blno,
                                    String sidno, String first, String last, String mid,
                                    String gender, int sturowI, int currblkcntI,
                                    String inhroomteaS, int stucolI,
                                    String inhroomteaidS,
                                    ResultSet mblocksRS1) {
    boolean stuScheduled = false;

    try {
      if (mblocksRS1 == null) {
        System.out.println("in method, 'doScheduleInBlock', NULL - No blocks found for blno:  "+
                            blno);
        return false;
      }
      else {
        // first() also rewinds the cursor, so the do/while below starts at the first block row
        // even if the set was read before.
        if (mblocksRS1.first() == false) {
          System.out.println("in method, 'doScheduleInBlock', FIRST - No blocks found for blno:  "+
                             blno);
          return false;
        }
      }
    }
    catch (Exception sqle) {
      System.out.println("**** in method 'doSchedulInblock', exception sqle is:  "+sqle);
      System.out.println("unable to schedule this student with sidno:  "+sidno);
      return false;
    }
    // A null homeroom teacher id is stored as an empty string rather than null.
    if (inhroomteaidS == null)
      inhroomteaidS = "";
    inhroomteaidS = inhroomteaidS.trim();

    try {
      String hrtea = "";
      String gp = "";
      String cp = "";
      String rm = "";
      String course = "";
      String teas = "";
      String cosec = "";
      String coday = "";


      do {
        String tblknoS = mblocksRS1.getString("blno");
        if (tblknoS == null)
          tblknoS = "";
        tblknoS = tblknoS.trim();
        // Rows of other blocks are skipped, so a result set holding several blocks is filtered
        // here.
        if (tblknoS.equals(blno)) {
          gp = mblocksRS1.getString("blcorgp");
          cp = mblocksRS1.getString("blcorpd");
          course = mblocksRS1.getString("blcor");
          String bLoad = mblocksRS1.getString("blload");
          if (gp == null)
            gp = "";
          gp = gp.trim();
          if (cp == null)
            cp = "";
          cp = cp.trim();
          if (course == null)
            course = "";
          course = course.trim();
          if (bLoad == null)
            bLoad = "";
          bLoad = bLoad.trim();
          boolean insert = true;

          // A row missing course, grade period or class period is skipped and never inserted.
          if (course.length() > 0 && gp.length() > 0 && cp.length() > 0) {
            PreparedStatement course1PS = null;
            CentralQuery = null;
            try {

              String SelectS = "SELECT costd FROM courses " +
                  "WHERE costd IS NOT NULL " +
                  "and cocorlocal = ? " +

                  "and cogdfrom = ? " +
                  "and (codistrict = ? or codistrict is null or codistrict='') " +
                  "and (coschool='700' or coschool=? or coschool is null or coschool='') ";
              course1PS = dlink.prepareStatement(SelectS, false);

              course1PS.setString(1, course);
              // AutoGrade must be numeric; otherwise parseInt throws, the catch below prints it,
              // CentralQuery stays null and the gender check is skipped.
              course1PS.setInt(2, Integer.parseInt(AutoGrade));
              course1PS.setString(3, AutoDistrict);
              course1PS.setString(4, AutoSchool);

              CentralQuery = course1PS.executeQuery();
              SelectS = null;
            }
            catch (Exception getcostdinfo) {
              System.out.println("exception getcostdinfo is:  " +
                                 getcostdinfo);
            }

            try {
              if (CentralQuery != null) {
                // Moving to last() and reading getRow() tests for an empty result, which needs a
                // scrollable result set. Only the first matching course row is then used.
                CentralQuery.last();
                if (CentralQuery.getRow() > 0) {
                  CentralQuery.first();
                  String gendMatch = CentralQuery.getString("costd");
                  if (gendMatch == null)
                    gendMatch = "";
                  gendMatch = gendMatch.trim();
                  // Only "", "*", "F" and "M" count as gender restrictions; any other costd value
                  // is treated as blank, meaning open to all.
                  if (gendMatch.equals("") || gendMatch.equals("*") || gendMatch.equals("F") || gendMatch.equals("M")) {
                  }else gendMatch = "";
                  if (gendMatch.length() > 0) {
                    // "*" admits every student; "F" or "M" must equal gender ignoring case, or the
                    // row is not inserted.
                    if (gendMatch.equals("*") == false) {
                      if (gender.equalsIgnoreCase(gendMatch) == false)
                        insert = false;
                    }
                  }
                }
              }
            }
            catch (SQLException sqle) {
            }

            if (insert) {

              rm = mblocksRS1.getString("blroom");
              teas = mblocksRS1.getString("bltea");
              cosec = mblocksRS1.getString("blresec");
              coday = mblocksRS1.getString("bldow");
              hrtea = mblocksRS1.getString("blhrtea");

              if (cosec == null)
                cosec = "";
              cosec = cosec.trim();
              String grade = "";
              grade = getresograde(cosec, AutoSchool, AutoDistrict, AutoYear);
              if (grade == null)
                grade = "";
              grade = grade.trim();
              if (hrtea == null || hrtea.length() < 1)
                hrtea = teas;

              if (last.equals("")) {
                String message = "Error: Please contact scheduling department at PAMS with error code scb:002";
                JOptionPane.showMessageDialog(null,
                                              (Object) message,
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
              }

              // Staff number and course code come from the section and the grade looked up for it,
              // so the grade must be resolved first.
              String restaffnum = getStaffnum(cosec);
              String cocorcode = getCocorcode(course, grade);
              try {

                boolean inschedBool = false;
                try {
                  // If a schedule record for this student, course and grade already exists,
                  // scschtype is written as 'A'; otherwise it is an empty string.
                  scCheckExistingSchedRec cr = new scCheckExistingSchedRec(
                      master, AutoYear, AutoDistrict, AutoSchool, sidno,
                      course, grade, true, true);
                  if (cr != null)
                    inschedBool = cr.checkexisting();
                }
                catch (Exception checkexist2) {
                  System.out.println(
                      "exception checkexist2 in 'scBlockSched.java' is:  " +
                      checkexist2);
                }

                String ps1Sql;
                // There are 19 placeholders for the leading columns. scschtype and scfloat6 are
                // written as literals, then two more placeholders follow for start date and user.
                // scscheddate is always current_date.
                ps1Sql =
                    "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scdow, ";
                ps1Sql += " scyear, scschool, scdistrict, scsidno, ";
                ps1Sql +=
                    " sclname, scfsname, scmidname, scchar8, scfloat9, scstaffnum, sccorcode, scschtype,";
                ps1Sql +=
                    "scfloat6,scchangestartdate,scuserchange,scscheddate)" +
                    " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,";
                if (inschedBool)
                  ps1Sql += "'A'";
                else
                  ps1Sql += "''";

                // scfloat6 is 12.22 when scheduling as manual, otherwise SQL null.
                String flt6 = "null";
                if (schedAsManualBool)
                  flt6 = "'12.22'";
                ps1Sql += ","+flt6;
                // startdateS must be in MM/DD/YYYY form for to_date.
                ps1Sql += ",to_date(?,'MM/DD/YYYY'),?,current_date )";

                // Each value is cut to a fixed width before the insert, e.g. the course to 16
                // characters and the grade to 2.
                gp = mutil.trimData(gp, 2);
                cp = mutil.trimData(cp, 2);
                rm = mutil.trimData(rm, 6);
                cosec = mutil.trimData(cosec, 12);
                course = mutil.trimData(course, 16);
                teas = mutil.trimData(teas, 25);
                grade = mutil.trimData(grade, 2);
                coday = mutil.trimData(coday, 7);
                // These are fields, so the cut year, school and district also apply to the later
                // queries in this call and to every later call.
                AutoYear = mutil.trimData(AutoYear, 4);
                AutoSchool = mutil.trimData(AutoSchool, 9);
                AutoDistrict = mutil.trimData(AutoDistrict, 6);
                sidno = mutil.trimData(sidno, 9);
                last = mutil.trimData(last, 25);
                first = mutil.trimData(first, 25);
                mid = mutil.trimData(mid, 25);
                restaffnum = mutil.trimData(restaffnum, 9);
                cocorcode = mutil.trimData(cocorcode, 12);

                // The block number is appended after "7." to form scfloat9; block "12" gives 7.12.
                // blno must therefore be digits.
                double float9Dbl = Double.parseDouble("7."+blno);

                PreparedStatement ps1 = dlink.prepareStatement(ps1Sql, false);

                ps1.setString(1, gp); //1
                ps1.setString(2, cp); //2
                ps1.setString(3, rm); //3
                ps1.setString(4, cosec); //4
                ps1.setString(5, course); //5
                ps1.setString(6, teas); //6
                ps1.setString(7, grade); //7
                ps1.setString(8, coday); //8
                ps1.setString(9, AutoYear); //9
                ps1.setString(10, AutoSchool); //10
                ps1.setString(11, AutoDistrict); //11
                ps1.setString(12, sidno); //12
                ps1.setString(13, last); //13
                ps1.setString(14, first); //14
                ps1.setString(15, mid); //15
                // Rows written by this scheduler are tagged TEMPBS in scchar8.
                ps1.setString(16, "TEMPBS"); //16
                ps1.setDouble(17, float9Dbl); //17
                ps1.setString(18, restaffnum); //18
                ps1.setString(19, cocorcode); //19

                ps1.setString(20, startdateS); //20 change start date
                ps1.setString(21, username); //21 user

                int n = ps1.executeUpdate();
                if (n>0) stuScheduled = true;
                // This field is set after any insert that did not throw, even one that changed no
                // rows. It is never reset here, so it stays true for later calls.
                mtschedokBool = true;
              }
              catch (SQLException e) {
                scUtility.error(e.toString());
                scUtility.out(e);
              }

              // The last block and student are recorded whether or not the insert succeeded.
              stuSaved = blno;
              stuLSidno = sidno;

              String group = "";
              int gradP = 0;

              try {
                try{
              // A non-numeric grade period leaves gradP at 0, so no resource count is updated.
              gradP = Integer.parseInt(gp);
                }
                catch (Exception nfe) {
                }

              // Only grade periods 1 to 3 reach this code. The chosen regpN column is read and
              // then written back.
              if (gradP > 0 && gradP < 4) {
                String grpupS = "SELECT regp1";
                switch (gradP) {
                  case 1:
                      group = "regp1";
                    break;
                    case 2:
                        group = "regp2";
                        grpupS =  "SELECT regp2";
                        break;
                        case 3:
                            group = "regp3";
                            grpupS =  "SELECT regp3";
                            break;
                            case 4:
                                group = "regp4";
                                grpupS =  "SELECT regp4";
                                break;
                    default:
                }

                PreparedStatement groupPS = null;
                CentralQuery = null;
                try {

                  grpupS += " FROM RESOURCE WHERE resection = ? and redistrict = ? and reschool = ? and reyear = ?";
                  groupPS = dlink.prepareStatement(grpupS, false);

                  groupPS.setString(1, cosec);
                  groupPS.setString(2, AutoDistrict);
                  groupPS.setString(3, AutoSchool);
                  groupPS.setString(4, AutoYear);

                  CentralQuery = groupPS.executeQuery();
                  grpupS = null;
                }
                catch (Exception upresoload) {
                  System.out.println("exception upresoload is:  " +
                                     upresoload);
                }
                try {

                  if (CentralQuery != null) {
                    if (CentralQuery.first()) {
                      String number = CentralQuery.getString(group);
                      if (number == null)
                        number = "";
                      number = number.trim();
                      // A blank stored count is read as 0, so the first student sets it to 1.
                      if (number.length() < 1)
                        number = "0";
                      int classCount = 0;
                      try {
                        // The stored count plus one; a non-numeric value leaves classCount at 0
                        // and writes 0.
                        classCount = Integer.parseInt(number) + 1;
                      }
                      catch (Exception nfe) {
                      }

                      PreparedStatement uploadPS = null;
                      try {
                        String executeS;
                        executeS = "UPDATE resource SET regp1 ";
                        switch (gradP) {
                          case 1:
                              break;
                              case 2:
                                  executeS = "UPDATE resource SET regp2 ";
                                  break;
                                  case 3:
                                      executeS = "UPDATE resource SET regp3 ";
                                      break;
                                      case 4:
                                          executeS = "UPDATE resource SET regp4 ";
                                          break;
                                  default:
                        }
                        // Both the read and this write match on district, school, year and
                        // section, so they address the same resource row.
                        executeS += " = ? WHERE redistrict = ? and reschool = ? and reyear = ? and resection = ?";
                        uploadPS = dlink.prepareStatement(executeS, false);

                        uploadPS.setInt(1, classCount);
                        uploadPS.setString(2, AutoDistrict);
                        uploadPS.setString(3, AutoSchool);
                        uploadPS.setString(4, AutoYear);
                        uploadPS.setString(5, cosec);

                        uploadPS.executeUpdate();
                        executeS = null;
                      }
                      catch (Exception upresourceload) {
                        System.out.println("exception upresourceload is:  " +
                                           upresourceload);
                      }

                    }
                  }
                }
                catch (Exception updatetheload) {
                  System.out.println("exception updatetheload is:  " +
                                     updatetheload);
                }
              }
            }catch (NullPointerException npe) {}
            }else
              insert = true;
          }
        }
      }
      while (mblocksRS1.next());

      // Runs when any insert in this call or an earlier one succeeded, because the flag is a
      // field.
      if (mtschedokBool)   //THERE WAS A SUCCESSFUL SCHEDULE, SO UPDATE CURRENT NUMBER OF STUDENTS IN CLASS IN FORM FRAME LISTING
      {

        PreparedStatement stuPS = null;
        try {

          String executeS;
          // The block number is joined into the SQL text after "14.", so block 12 stores stfloat8
          // = 14.12.
          executeS = "UPDATE stu0001 SET sthomeroom = ?, sthomeroomsid=?,stfloat8 = 14.";
          executeS += blno + " WHERE stsidno = ? and styear = ? and stdistrict = ? ";
          executeS += "and stschool = ? ";

          stuPS = dlink.prepareStatement(executeS, false);

          stuPS.setString(1, inhroomteaS);
          stuPS.setString(2, inhroomteaidS);
          stuPS.setString(3, sidno);
          stuPS.setString(4, AutoYear);
          stuPS.setString(5, AutoDistrict);
          stuPS.setString(6, AutoSchool);

          stuPS.executeUpdate();
          executeS = null;

        }
        catch (Exception upstuinfo) {
          System.out.println("exception upstuinfo is:  " + upstuinfo);
        }

        PreparedStatement loadPS = null;
        try {
          // The block load becomes the caller's count plus one, e.g. 5 becomes 6. It is not
          // re-read from the database.
          currblkcntI++;
          String loadupS = "UPDATE blocks SET blload = ? WHERE blyear=? and blno = ? and bldistrict = ? and blschool = ?";

          loadPS = dlink.prepareStatement(loadupS, false);
          loadPS.setInt(1, currblkcntI);
          loadPS.setString(2, AutoYear);
          // blno is bound as an integer here, so it must parse as one.
          loadPS.setInt(3, Integer.parseInt(blno));
          loadPS.setString(4, AutoDistrict);
          loadPS.setString(5, AutoSchool);

          loadPS.executeUpdate();
          loadupS = null;

        }
        catch (Exception upstuinfo) {
          System.out.println("exception upstuinfo is:  " + upstuinfo);
        }

        // The blocks table holds the block number in column 1 and its load in column 2. Only the
        // first matching row is updated.
        for (int nxtBlk = 0; nxtBlk < blocksTbl.getModel().getRowCount();
             nxtBlk++) {
          String tmpBlkNoS = "";
          try {
            tmpBlkNoS = (String) blocksTbl.getModel().getValueAt(nxtBlk, 1);
          }
          catch (Exception gettmpblknoex) {
            System.out.println("exception gettmpblknoex is:  " +
                               gettmpblknoex);
          }

          if (tmpBlkNoS == null)
            tmpBlkNoS = "";
          tmpBlkNoS = tmpBlkNoS.trim();

          if (tmpBlkNoS.equals(blno)) {
            if (tmpBlkNoS.equals("") == false) {

              try {
                String tmpcntS = "";
                tmpcntS += currblkcntI;

                System.out.println(
                    "in 'doScheduleInBlock, LOOP about to update blno with blockCount:  "
                    + tmpcntS);
                blocksTbl.getModel().setValueAt(tmpcntS, nxtBlk, 2);
                blocksTbl.repaint();
                blocksTbl.revalidate();
                cntupdatedB = true;
                break;
              }
              catch (Exception setBlkEx) {
                System.out.println("exception 'setBlkEx' is:  " +
                                   setBlkEx);
              }
            }
          }
        }

        try {
          String mtcurrstucntS = "";

          // The student table cell at sturowI, stucolI holds the count of students left to
          // schedule. It is reduced by one and never goes below 0, e.g. "3" becomes "2" and "0"
          // stays "0".
          mtcurrstucntS = stuTbl.getModel().getValueAt(sturowI, stucolI).
              toString();

          // toString() never returns null here; a null cell throws instead, and that is caught
          // below, leaving the count unchanged.
          if (mtcurrstucntS == null)
            mtcurrstucntS = "0";
          mtcurrstucntS = mtcurrstucntS.trim();

          int mtcurrstucntI = Functions.atoi(mtcurrstucntS);
          --mtcurrstucntI;
          if (mtcurrstucntI < 0)
            mtcurrstucntI = 0;

          String tmpcntS = "";
          tmpcntS += mtcurrstucntI;

          try {
            stuTbl.getModel().setValueAt(tmpcntS, sturowI, stucolI);
            stuTbl.repaint();
            stuTbl.revalidate();
          }
          catch (Exception resetcnt) {
            System.out.println("exception resetcnt is:  " + resetcnt);
          }

        }

        catch (Exception setBlkEx) {
          System.out.println("exception 'setBlkEx' is:  " + setBlkEx);
        }
      }
    }

    catch (SQLException sqle) {

    }
    return stuScheduled;
  }

}
