package pams.sched;

import java.awt.Container;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

/**
 * Frame that loads one student's schedule requests from schedulesRS into a request table. It
 * groups the rows by school year and adds a credit total row after each year.
 */
public class scCorReq
    extends JFrame
    implements Runnable {
  Vector mcoursesV;
  private DataLink dlink;
  private Vector reqTableHeadersV;
  JTable courseTable;
  showDialog myDialog;
  Container thisPane;
  ResultSet schedulesRS;

  /**
   * Rebuilds the request table from schedulesRS for the student in mySidnoS. The record set holds
   * rows for any student, so each row is filtered by scsidno. A null id is treated as an empty
   * string, so it matches only rows whose scsidno is blank or null.
   */
  void updateRequestTable(String mySidnoS) { //creating request table

    boolean hasschedRecsBool = false;
    Vector crsinfoV = new Vector(1, 1);

    //DATA OBJECTS

    Vector schedsV = new Vector(1, 1);
    Vector colV = new Vector(1, 1);

    if (mySidnoS == null) {
      mySidnoS = "";
    }
    mySidnoS = mySidnoS.trim();

    try {
      //check if there are any schedule records
      if (schedulesRS != null) {
        // first() both tests for rows and places the cursor on row one, which the do/while loop
        // below relies on: the first record is read before next() is ever called.
        if (schedulesRS.first()) {
          hasschedRecsBool = true;
        }
      } //end if record set not null
    }
    catch (Exception buildRSEx) {
      System.out.println("in method 'updateRequestTable', exception buildRSEx is:  " +
                         buildRSEx.toString());
      buildRSEx.printStackTrace();
      // If the cursor cannot be moved, the request grid is cleared rather than filled from a
      // record set in an unknown position.
      hasschedRecsBool = false;
      myDialog = new showDialog(getContentPane(),
                                "Problem checking for schedule records for student id:  " +
                                mySidnoS, true);
    } //end catch

    //set during processing
    String outcrS = "";
    String schedSidnoS = "";
    String schedErrS = "";

    //used in loop, and requestTable
    String schedTypeS = "";

    //used in loop, used to set course information, and requestTable
    String schedGrpS = "";
    String crsStdS = "";
    String crsPriS = "";
    String schedHonS = "";
    String outGrpS = "";
    String outStdS = "";
    String outPriS = "";
    String outHonS = "";
    //school and school year
    String schedYrS = "";
    String schedDistS = "";
    String schedSchS = "";
    String schedCourseNameS = "";
    String schedGdS = "";
    String schedGdPdS = "";
    String schedClsPrdS = "";
    String recnumS = "";
    String halfYrS = "";
    String lastSchedCourseS = "";
    String oldYrS = "";
    String altS = "";
    String sectionS = "";
    String schedTeaS = "";
    String schedTeaidS = "";

    String semesterS = "";

    String commsS = "";
    // Running credit total for the school year being listed. It is printed and reset each time
    // scyear changes.
    float ttlcreditsF = (float) 0.00;
    int tmpGdI = 0; //for fixing 2 digit grade

    // get schedule information from tables for this student
    if (hasschedRecsBool == true) {
      try {

        int ttlSchedRecsI = 0;

        if (mySidnoS == null) {
          mySidnoS = "";
        }
        mySidnoS = mySidnoS.trim();

        do { //loop over all schedsRS records

          schedSidnoS = schedulesRS.getString("scsidno");
          if (schedSidnoS == null) {
            schedSidnoS = "";
          }
          schedSidnoS = schedSidnoS.trim();
          schedCourseNameS = schedulesRS.getString("sccor");
          if (schedCourseNameS == null) {
            schedCourseNameS = "";
          }
          schedCourseNameS = schedCourseNameS.trim();

          if (schedSidnoS.equals(mySidnoS)) {

            ttlSchedRecsI++;
            //comments
            commsS = schedulesRS.getString("sccomments");
            if (commsS == null) {
              commsS = "";
            }
            commsS = commsS.trim();

            schedYrS = schedulesRS.getString("scyear");
            if (schedYrS == null) {
              schedYrS = "";
            }
            schedYrS = schedYrS.trim();

            //set district and school for display selected stu reqs
            schedDistS = schedulesRS.getString("scdistrict");
            if (schedDistS == null) {
              schedDistS = "";
            }
            schedDistS = schedDistS.trim();
            schedSchS = schedulesRS.getString("scschool");
            if (schedSchS == null) {
              schedSchS = "";
            }
            schedSchS = schedSchS.trim();

            schedGdS = schedulesRS.getString("scgrade");
            if (schedGdS == null) {
              schedGdS = "";
            }
            schedGdS = schedGdS.trim();
            tmpGdI = Functions.atoi(schedGdS);
            // Pads a one-digit grade to two digits, so "9" becomes "09". The course lookups key on
            // the padded grade, and getCoursesForPrinting pads cogdfrom the same way. Grades that
            // are already two characters, or that parse to 10 or more, are left alone.
            if ( (tmpGdI < 10) && (schedGdS.length() < 2)) {
              do {
                schedGdS = "0" + schedGdS;
              }
              while (schedGdS.length() < 2);
            }
            schedTypeS = schedulesRS.getString("scschtype");
            if (schedTypeS == null) {
              schedTypeS = "";
            }
            schedTypeS = schedTypeS.trim();
            // Only when scschtype is blank is scchar8 used as the schedule type.
            if (schedTypeS.equals("")) {
              //fall back to the scchar8 field
              schedTypeS = schedulesRS.getString("scchar8");
              if (schedTypeS == null) {
                schedTypeS = "";
              }
              schedTypeS = schedTypeS.trim();
            }
            schedErrS = schedulesRS.getString("scscherr");
            if (schedErrS == null) {
              schedErrS = "";
            }
            schedErrS = schedErrS.trim();

            schedGdPdS = schedulesRS.getString("scgrdprd");
            if (schedGdPdS == null) {
              schedGdPdS = "";
            }
            schedGdPdS = schedGdPdS.trim();

            schedClsPrdS = schedulesRS.getString("scclsprd");
            if (schedClsPrdS == null) {
              schedClsPrdS = "";
            }
            schedClsPrdS = schedClsPrdS.trim();
            recnumS = schedulesRS.getString("recnum");
            if (recnumS == null) {
              recnumS = "";
            }
            recnumS = recnumS.trim();

            halfYrS = schedulesRS.getString("schalfyear");
            if (halfYrS == null) {
              halfYrS = "";
            }
            halfYrS = halfYrS.trim();

            altS = schedulesRS.getString("scchar5");
            if (altS == null) {
              altS = "";
            }
            altS = altS.trim();

            sectionS = schedulesRS.getString("scsec");
            if (sectionS == null) {
              sectionS = "";
            }
            sectionS = sectionS.trim();
            // scgrdprd is read twice: once for GRDPRD and once for the C column, so both show the
            // same value.
            semesterS = schedulesRS.getString("scgrdprd");
            if (semesterS == null) {
              semesterS = "";
            }
            semesterS = semesterS.trim();

            schedTeaS = schedulesRS.getString("sctea");
            if (schedTeaS == null) {
              schedTeaS = "";
            }
            schedTeaS = schedTeaS.trim();

            schedTeaidS = schedulesRS.getString("scstaffnum");
            if (schedTeaidS == null) {
              schedTeaidS = "";
            }
            schedTeaidS = schedTeaidS.trim();

            // These values are cleared on every record so nothing carries over from the previous
            // student row. That includes the out* values that only fill when empty.
            schedGrpS = "";
            schedHonS = "";
            crsStdS = "";
            crsPriS = "";
            outGrpS = "";
            outStdS = "";
            outPriS = "";
            outHonS = "";

            outcrS = "";

            //get info
            try {
              //added error catch for credit conversion
              float tmpcrF = (float) 0.00;
              try {
                // Reads the credit from the on-screen course data (useCrsTableBool true), so the
                // map and school arguments are not used here. A failure counts as 0 credit instead
                // of dropping the row.
                tmpcrF = computecrscreditfloatval(schedCourseNameS, schedGdS,
                    sectionS, halfYrS, true,
                    null, "");
              }
              catch (Exception chkconvcrfltex2) {
                System.out.println(
                    "in method 'updateRequestTable', exception chkconvcrfltex2 is:  " +
                    chkconvcrfltex2.toString());
                tmpcrF = (float) 0.00;
              }
              outcrS = String.valueOf(tmpcrF);
              //leading 0
              if (!outcrS.equals("")) {
                // String.valueOf(float) normally contains a point already, for example "1.0" or
                // "0.5". The ".0" and leading-zero branches only cover shorter or unusual forms.
                if (outcrS.indexOf(".", 0) < 0) {
                  //add, no point
                  outcrS = outcrS = outcrS + ".0";
                }
                else { //2 digits
                  if (outcrS.length() < 3) {
                    outcrS = "0" + outcrS;
                  }
                }
              }
              //tally total credits by year
              if (schedYrS.equals(oldYrS) || oldYrS.equals("")) {
                ttlcreditsF += tmpcrF;
              } //end if year matches last year, or it hasn't been set - just add credit

              //fetch group, honors, standard and priority values in one call
              crsinfoV = new Vector(1, 1);
              try {
                crsinfoV = getcrsinfomation(schedCourseNameS, schedGdS);
              }
              catch (Exception vectorgetcrsinfoerr) {
                System.out.println(
                    "in method 'updateRequestTable', exception vectorgetcrsinfoerr is:  " +
                    vectorgetcrsinfoerr.toString());
                vectorgetcrsinfoerr.printStackTrace();
              }
              if (crsinfoV != null) { //has info

                // The four values are read by position: group, honors, standard, priority.
                if (crsinfoV.size() > 0) {
                  schedGrpS = crsinfoV.elementAt(0).toString();
                  if (schedGrpS == null) {
                    schedGrpS = "";
                  }
                  schedGrpS = schedGrpS.trim();
                  schedHonS = crsinfoV.elementAt(1).toString();
                  if (schedHonS == null) {
                    schedHonS = "";
                  }
                  schedHonS = schedHonS.trim();
                  crsStdS = crsinfoV.elementAt(2).toString();
                  if (crsStdS == null) {
                    crsStdS = "";
                  }
                  crsStdS = crsStdS.trim();
                  crsPriS = crsinfoV.elementAt(3).toString();
                  if (crsPriS == null) {
                    crsPriS = "";
                  }
                  crsPriS = crsPriS.trim();
                } //end check size

              } //end if has info
              crsinfoV = null;

              // Group and honors keep the first non-empty value. Standard and priority append each
              // new code only if the string does not already contain it.
              if (!schedGrpS.equals("")) {
                if (outGrpS.equals("")) {
                  outGrpS = schedGrpS;
                }
              }
              if (!schedHonS.equals("")) {
                if (outHonS.equals("")) {
                  outHonS = schedHonS;
                }
              }
              if (!crsStdS.equals("")) {
                if (outStdS.indexOf(crsStdS, 0) < 0) {
                  outStdS = outStdS + crsStdS;
                }
              }
              if (!crsPriS.equals("")) {
                if (outPriS.indexOf(crsPriS, 0) < 0) {
                  outPriS = outPriS + crsPriS;
                }
              }
            }
            catch (Exception getHonGrpEx) {
              System.out.println(
                  "in method 'updateRequestTable', exception getHonGrpEx is:  " +
                  getHonGrpEx.toString());
              getHonGrpEx.printStackTrace();
              System.out.println(
                  "Problem gathering course information out of courses table");
              schedGrpS = "";
              schedHonS = "";
              crsStdS = "";
              crsPriS = "";
              outGrpS = "";
              outStdS = "";
              outPriS = "";
              outHonS = "";
              outcrS = "";
            }

            // A year separator is written only between two non-blank years that differ. A record
            // with a blank year neither closes the previous year nor starts a new one. It does
            // replace oldYrS, though, so the next year change does not emit a total row.
            if (! (schedYrS.equals(oldYrS)) && (!schedYrS.equals("")) &&
                (!oldYrS.equals(""))) { //add ttl row if there have been items
              colV = new Vector(1, 1);
              //store line of data into individual columns
              for (int ii = 0; ii < reqTableHeadersV.size(); ii++) {
//*** *** add new school year separator and credit total to table

                if (! (ii == getRequestColNumByHeadName("CR"))) {
                  if (ii > 0) {
                    colV.addElement(" ");
                  }
                  else {
                    colV.addElement("       TTL YEAR:  " + oldYrS);
                  }
                }
                else { //CR credit column
                  String ttlcreditsS = "";
                  ttlcreditsS = ttlcreditsS + ttlcreditsF;
                  //leading 0
                  if (!ttlcreditsS.equals("")) {
                    if (ttlcreditsS.indexOf(".", 0) < 0) {
                      //add, no point
                      ttlcreditsS = ttlcreditsS = ttlcreditsS + ".0";
                    }
                    else { //2 digits
                      if (ttlcreditsS.length() < 3) {
                        ttlcreditsS = "0" + ttlcreditsS;
                      }
                    }
                  }

                  colV.addElement(ttlcreditsS);

                  //missing or old leading 0 fix
                  if (outcrS == null) {
                    outcrS = "";
                  }
                  outcrS = outcrS.trim();
                  if (!outcrS.equals("")) {
                    if (outcrS.indexOf(".", 0) < 0) {
                      //add, no point
                      outcrS = outcrS = outcrS + ".0";
                    }
                    else { //2 digits
                      if (outcrS.length() < 3) {
                        outcrS = "0" + outcrS;
                      }
                    }
                  }
                  float tmpcrF = (float) 0.00;
                  try {
                    // Reparses the current record's displayed credit so the new year's total
                    // starts from it. An unparseable value starts the total at 0.
                    tmpcrF = (Float.valueOf(outcrS)).floatValue();
                  }
                  catch (Exception chkconvcrfltex3) {
                    System.out.println(
                        "in method 'updateRequestTable', exception chkconvcrfltex3 is:  " +
                        chkconvcrfltex3.toString());
                    chkconvcrfltex3.printStackTrace();
                    tmpcrF = (float) 0.00;
                  }
                  //reset total, starting with the current record's credit
                  ttlcreditsF = 0;
                  ttlcreditsF += tmpcrF;
                } //end if current data (at end of year)
              }
              schedsV.addElement(colV);
              colV = null;

//^^^ ^^^ add new school year separator and credit total to table


            } //end if year has changed off and there have been items

            //set for last year off
            oldYrS = schedYrS;

            //Create new element at specified row.
            colV = new Vector(1, 1);

            // insertElementAt fails if the index is greater than the vector's current size. The
            // header positions must therefore let this insertion order build the row, with each
            // index no larger than the number of elements already inserted.
            colV.insertElementAt(schedCourseNameS,
                                 getRequestColNumByHeadName("STUDENT REQUEST"));
            colV.insertElementAt(schedYrS,
                                 getRequestColNumByHeadName("YR"));
            colV.insertElementAt(commsS,
                                 getRequestColNumByHeadName("COMMENT"));
            colV.insertElementAt(outcrS, getRequestColNumByHeadName("CR"));
            colV.insertElementAt(outGrpS, getRequestColNumByHeadName("T"));
            colV.insertElementAt(schedGdS, getRequestColNumByHeadName("G"));
            colV.insertElementAt(halfYrS, getRequestColNumByHeadName("H"));
            colV.insertElementAt(outHonS, getRequestColNumByHeadName("HON"));
            colV.insertElementAt(outStdS, getRequestColNumByHeadName("S"));
            colV.insertElementAt(outPriS, getRequestColNumByHeadName("P"));
            colV.insertElementAt(schedErrS, getRequestColNumByHeadName("ER"));
            colV.insertElementAt(schedSidnoS,
                                 getRequestColNumByHeadName("SIDNO"));
            colV.insertElementAt(schedGdPdS,
                                 getRequestColNumByHeadName("GRDPRD"));
            colV.insertElementAt(schedClsPrdS,
                                 getRequestColNumByHeadName("CLSPRD"));
            colV.insertElementAt(schedTypeS,
                                 getRequestColNumByHeadName("SCHTYPE"));
            colV.insertElementAt(recnumS, getRequestColNumByHeadName("RECNUM"));
            colV.insertElementAt(altS, getRequestColNumByHeadName("ALT"));
            colV.insertElementAt(sectionS, getRequestColNumByHeadName("SECT"));
            colV.insertElementAt(semesterS, getRequestColNumByHeadName("C"));
            colV.insertElementAt(schedTeaS, getRequestColNumByHeadName("TEA"));
            colV.insertElementAt(schedTeaidS,
                                 getRequestColNumByHeadName("TEA ID"));

            schedsV.addElement(colV);
            colV = null;
            lastSchedCourseS = schedCourseNameS;
          } //end is this record for the current student
          //go get the next server record
        } while (schedulesRS.next()); //end do/while loop for every schedsRS record

        //total row for the last school year
        colV = new Vector(1, 1);
        //store line of data into individual columns
        for (int ii = 0; ii < reqTableHeadersV.size(); ii++) {
//*** *** add new school year separator and credit total to table

          if (! (ii == getRequestColNumByHeadName("CR"))) {
            if (ii > 0) {
              colV.addElement(" ");
            }
            else {
              colV.addElement("       TTL YEAR:  " + schedYrS);
            }
          }
          else { //CR
            String ttlcreditsS = "";
            ttlcreditsS = ttlcreditsS + ttlcreditsF;
            //leading 0
            if (!ttlcreditsS.equals("")) {
              if (ttlcreditsS.indexOf(".", 0) < 0) {
                //add, no point
                ttlcreditsS = ttlcreditsS = ttlcreditsS + ".0";
              }
              else { //2 digits
                if (ttlcreditsS.length() < 3) {
                  ttlcreditsS = "0" + ttlcreditsS;
                } //end check for leading zero
              } //end check for need of .0
            } //end check for empty string

            colV.addElement(ttlcreditsS);
          } //end add total credits
        } //end for columns
        schedsV.addElement(colV);
        colV = null;

        //check to see if any records were found
        if (ttlSchedRecsI > 0) {
          // destroy and recreate table
          try {
            createRequestTable(schedsV);
          }
          catch (Exception upReqTableEx) {
            System.out.println("in 'updateRequestTable' Exception upReqTableEx is:  " + upReqTableEx.toString());
            myDialog = new showDialog(thisPane,
                                      "Unable to update the request table with\nstudent's requests!\n\nERROR:\n\n" +
                                      upReqTableEx.toString(), true);
          }
        }
        else {
          //  clear grid
          clearReqScreen();
        } //end else no records for this student, so clear grid

      } //end try
      catch (Exception getSchedEx) {
        System.out.println("in 'updateRequestTable', Exception getSchedEx is:  " +
                           getSchedEx.toString());
        myDialog = new showDialog(thisPane,
                                  "Error getting requests for sidno:  " +
                                  mySidnoS + "\nNo requests will be shown!\n\nERROR:\n\n" +
                                  getSchedEx.toString(), true);

        //CLEAR THE GRID
        clearReqScreen();

      }
    }
    else {
      //there were no records
      //CLEAR THE GRID
      clearReqScreen();
    } //end else no records where found in double check
  } //end load of this students request information


  /**
   * Returns the credit one schedule row is worth, or 0 when the course or grade is blank, no match
   * is found, or the credit is not positive. With a section, the credit is split across the
   * course's semesters. Example: 1.0 credit over 2 semesters gives 0.5. Without a section but with
   * a half-year flag, the credit is halved. Otherwise the full credit is returned.
   */
  float computecrscreditfloatval(String schedCourseNameS, String schedGdS,
                                 String sectionS, String halfYrS,
                                 boolean useCrsTableBool, HashMap coursesHM,
                                 String schoolS) {

    float newtmpcrF = (float) 0.00;
    try {

      if (schedCourseNameS == null) {
        schedCourseNameS = "";
      }
      schedCourseNameS = schedCourseNameS.trim();
      if (schedGdS == null) {
        schedGdS = "";
      }
      schedGdS = schedGdS.trim();
      if (schoolS == null) {
        schoolS = "";
      }
      schoolS = schoolS.trim();

      //minimal valid values are required here
      if (schedCourseNameS.equals("") || schedGdS.equals("")) {
        return newtmpcrF;
      }
      else { //has name and grade

        if (halfYrS == null) {
          halfYrS = "";
        }
        halfYrS = halfYrS.trim();
        if (sectionS == null) {
          sectionS = "";
        }
        sectionS = sectionS.trim();

        String outcrS = "";
        String numsemeS = "";
        if (useCrsTableBool == true) { //use the course table
          if (courseTable == null) {
            return newtmpcrF;
          }
          else { //has table
            // The row count comes from courseTable, but the search runs over mcoursesV. Row
            // positions used there: 0 is the grade, 2 is the course, 3 is the credit, 6 is the
            // number of semesters.
            if (courseTable.getRowCount() < 1) {
              return newtmpcrF;
            }
            else { //has rows
              //course table
              int nRowI = 0, maxrows = mcoursesV.size();
              Vector tmpV = null;
              String tmpCrsS = "", tmpGradeS = "";
              // iterate through rows
              for (; (nRowI < maxrows); nRowI++) {
                tmpV = (Vector) mcoursesV.elementAt(nRowI);
                if (tmpV == null) {
                  tmpV = new Vector(1, 1);
                }
                if (tmpV.size() >= 1) {
                  tmpCrsS = (String) tmpV.elementAt(2);
                  if (tmpCrsS == null) {
                    tmpCrsS = "";
                  }
                  tmpCrsS = tmpCrsS.trim();
                  // The first row matching both course and grade wins. Later duplicate rows are
                  // ignored.
                  if (tmpCrsS.equals(schedCourseNameS)) {
                    tmpGradeS = (String) tmpV.elementAt(0);
                    if (tmpGradeS == null) {
                      tmpGradeS = "";
                    }
                    tmpGradeS = tmpGradeS.trim();
                    if (tmpGradeS.equals(schedGdS)) {
                      //take credit and number of semesters, then stop
                      outcrS = (String) tmpV.elementAt(3);
                      numsemeS = (String) tmpV.elementAt(6);
                      break;
                    }
                  }
                } //end check dimensions of vector
              } //end loop over all courseTable rows
              //reset vector
              tmpV = null;
            } //end else has rows
          } //end else has table

        }
        else { //use the preloaded course map
          //falls back to school 700 when the given school has no entry

          try {
            Vector infoV = new Vector(1, 1);
            //try first of all at the most detailed level
            if (coursesHM.containsKey(schedGdS + schedCourseNameS + schoolS)) {
              infoV = (Vector) coursesHM.get(schedGdS + schedCourseNameS +
                                             schoolS);
            }
            else if (coursesHM.containsKey(schedGdS + schedCourseNameS + "700")) {
              //match on single gd/course/700 combo
              infoV = (Vector) coursesHM.get(schedGdS + schedCourseNameS + "700");
            }
            if (infoV == null) {
              infoV = new Vector(1, 1);
            }

            if (infoV.size() > 0) {
              outcrS = (String) infoV.elementAt(0);
              numsemeS = (String) infoV.elementAt(1);
            }
          }
          catch (Exception gethminfo) {
            gethminfo.printStackTrace();
          }
        }

        if (outcrS == null) {
          outcrS = "";
        }
        outcrS = outcrS.trim();
        //make sure there is a value
        if (outcrS.equals("")) {
          // A missing credit becomes "0.00", which then returns 0 below.
          outcrS = "0.00";
        }
        if (numsemeS == null) {
          numsemeS = "";
        }
        numsemeS = numsemeS.trim();
        float tmpcrF = (float) 0.00;

        //added error catch for credit conversion
        try {
          tmpcrF = (Float.valueOf(outcrS)).floatValue();
        }
        catch (Exception chkconvcrfltex2) {
          chkconvcrfltex2.printStackTrace();
          tmpcrF = (float) 0.00;
        }
        if (tmpcrF <= 0) {
          return (float) 0.00;
        }
        else {

          try {
            //by default we'll use what was passed in
            newtmpcrF = tmpcrF;
            if (!sectionS.equals("")) {
              //section value
              //convert number of semesters to a number
              int numsemeI = 0;
              // Without a semester count, a credit of 1.0 or more is taken as two semesters and
              // anything below as one. A non-numeric count, or a count of zero, leaves the unsplit
              // credit in newtmpcrF because the code before it runs first.
              if (!numsemeS.equals("")) {
                //number val
                numsemeI = Integer.parseInt(numsemeS);
              }
              else {
                //default is 2 semesters for full year (1.0+) or one semester 4 half year (<1.0)
                if (tmpcrF >= 1) {
                  numsemeI = 2;
                }
                else {
                  numsemeI = 1;
                }
              }
              //credit per semester
              newtmpcrF = tmpcrF / (float) numsemeI;
            }
            else if (!halfYrS.equals("")) { //half year flag
              newtmpcrF = tmpcrF * (float) 0.5;
            }
            else { //full year
              //leave it as is
            }

          }
          catch (Exception computesemehalfyrcr) {
            System.out.println(
                "in method 'computecrscreditfloatval', exception computesemehalfyrcr is:  " +
                computesemehalfyrcr.toString());
            computesemehalfyrcr.printStackTrace();

          }

        } //end check for zero courses value
      } //end check of valid values
    }
    catch (Exception computehlfyrcr) {
      System.out.println(
          "in method 'computecrscreditfloatval', exception computehlfyrcr is:  " +
          computehlfyrcr.toString());
      computehlfyrcr.printStackTrace();

    }

    return newtmpcrF;

  }

  //get course informations
  HashMap getCoursesForPrinting(String districtS) {
    HashMap cHM = new HashMap();

    try {
      ResultSet cRS = null;
      //escape quotes so the district value cannot alter the query
      String safeDistrictS = (districtS == null) ? null : districtS.replace("'", "''");
      String queryS = "select distinct cogdfrom, cocorlocal, " +
          "cocredit, coschool, cosemesters from courses where (codistrict='" +
          safeDistrictS +
          "' or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null) ";
      cRS = dlink.executeQuery(queryS, false);

      if ( (cRS != null) && cRS.first()) { //have items in recordset then copy
        do {
          String gdS = cRS.getString("cogdfrom");
          String courseS = cRS.getString("cocorlocal");
          String schS = cRS.getString("coschool");
          String credS = cRS.getString("cocredit");
          String numsemestersS = cRS.getString("cosemesters");
          if (gdS == null) {
            gdS = "";
          }
          gdS = gdS.trim();
          if (!gdS.equals("")) {
            if (gdS.length() < 2) {
              gdS = "0" + gdS;
            }
          }
          if (courseS == null) {
            courseS = "";
          }
          courseS = courseS.trim();

          if (schS == null) {
            schS = "";
          }
          schS = schS.trim();

          if (credS == null) {
            credS = "";
          }
          credS = credS.trim();

          //store in an internal hash data structure for later
          Vector infoV = new Vector(1, 1);
          infoV.addElement(credS);
          // The semester count is stored untrimmed. computecrscreditfloatval trims it before use.
          infoV.addElement(numsemestersS);
          cHM.put(gdS + courseS + schS, infoV);
        } while (cRS.next());
      } //end loop over every record in the recordset
    }
    catch (Exception getcrs) {
      getcrs.printStackTrace();
    }
    return cHM;
  } //end load of course data for printing

}
