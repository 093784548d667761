package pams.grades;
import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.sped.isSped;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.miscHealthStats;
import pams.ui.UIButton;

public class grJGradebook extends JFrame implements ActionListener, MouseListener{

    public grContext context;
    private isSped isSped;
    private miscHealthStats mhs;
    private UIButton jspedB, jhealthB;

    private grStudent student;
    private grAssignment assignment;

    private grGrade grade;
    private grGradeAssistant gradeAssistant;

    private Master master;

    private boolean isRemoteSchool;
    private ResultSet rs;
    private boolean isNine;

    private DisplayMessage dspMsg;

    Object[] column;
    Vector finalVector;
    Vector gradeVector;
    Vector studentVector;
    Vector sidnoVector;

    JComboBox termCB;

    private Lock tableLock;

    /**
     * Rebuilds the gradebook table for the current section, marking period and term: one row per
     * student, one column per assignment, plus a final grade. Runs under tableLock for its whole
     * length, and the finally block releases it, so the early returns below still unlock. Along
     * the way it deletes duplicate assignment grade rows and extra final grade rows in the
     * database, so a load also writes.
     */
    public void loadTable() {
        tableLock.lock();
         GradeManager gManager = null;
        jhealthB.setColor(PamsColor.COL_GREEN);
        jhealthB.setForeground(PamsColor.BLACK);

        jspedB.setColor(PamsColor.COL_GREEN);
        jspedB.setForeground(PamsColor.BLACK);


        try {
            context.debug("LOADING TABLE...", 0);
            // Cleared before any early return, so an incomplete selection still counts as handled.
            context.needUpdate = false;

            if( context.getSection().equals("")) {
                return;
            }

            if( context.getMarkingPeriod().equals("")) {
                return;
            }

            // Index 0 of the term box is not a real term, so at least index 1 must be selected.
            if(termCB.getSelectedIndex()  < 1) {
                return;
            }

            try {


                // One-slot placeholders for a section with no assignments. Later casts of " " to
                // grAssignment then fail, and the ClassCastException handlers put " " in that cell
                // instead.
                column = new Object[] {" "};
                int[] assigRecnum = new int[] {0};
                Object[] grades = new Object[] {" "};

                // The shared vectors are emptied here and then replaced with new instances below.
                // Anything still holding the old instances sees them empty.
                finalVector.removeAllElements();
                gradeVector.removeAllElements();
                studentVector.removeAllElements();
                sidnoVector.removeAllElements();


                String sqlString = "SELECT DISTINCT ASSIGN.* FROM ASSIGN, RESOURCE WHERE REDISTRICT = ? "+
                 " AND DISTRICT = REDISTRICT AND (RESCHOOL = ? OR REVOCSCHOOL = ?) AND (SCHOOL = RESCHOOL OR SCHOOL = REVOCSCHOOL) "+
                 "AND REYEAR = ? AND YEAR = REYEAR "+
                 "AND RESECTION = ? AND SECTION = RESECTION "+
                 "AND MARKING_PERIOD = ? "+
                 "AND (DISPLAY != 'Y' OR DISPLAY IS NULL) "+
                 "ORDER BY ORDER_INDEX, NAME";

                 PreparedStatement pstmt = context.getDataLink().prepareStatement(sqlString,false);

                 pstmt.setString(1,context.getDistrict());
                 pstmt.setString(2,context.getSchool());
                 pstmt.setString(3,context.getSchool());
                 pstmt.setString(4,context.getYear());
                 pstmt.setString(5,context.getSection());
                 pstmt.setString(6,context.getMarkingPeriod());
                 context.debug("1:"+pstmt.toString(),1);

                ResultSet rs = getAssign(pstmt);

                // Moving to the last row gives the assignment count for sizing the arrays, so the
                // data link must return a scrollable result set. column[x] and assigRecnum[x] stay
                // index-aligned, and that alignment is how grade rows are matched to columns.
                if (rs.last()) {
                    int i = rs.getRow();
                    column = new Object[i];
                    assigRecnum = new int[i];
                    grades = new Object[i];
                    rs.beforeFirst();

                    int x = 0;
                    while (rs.next()) {
                        assignment = new grAssignment(context, rs);
                        column[x] = assignment;
                        assigRecnum[x] = assignment.getRecnum();
                        x++;
                    }
                }

                studentVector = new Vector();
                sidnoVector = new Vector();
                gradeVector = new Vector();
                finalVector = new Vector();
                Vector dropStudentVector = new Vector();
                Vector dropGradeVector = new Vector();
                Vector dropFinalVector = new Vector();



                // nine-week schedules shift the later recording periods down by one
                String recPd = context.getRecPeriod();
                // The checks run in this order, so "4" becomes "3" and "5" becomes "4". If "5"
                // were checked first, "5" would go on to "3". recPd is only used for the marking
                // period date in the dropped-student lookup.
                if(isNine){
                    if(recPd.equals("4")){
                        recPd = "3";
                    }
                    if(recPd.equals("5")){
                        recPd = "4";
                    }
                }

                boolean S1 = false;
                boolean S2 = false;
                boolean S3 = false;
                boolean S4 = false;

                try {
                    pstmt = context.getDataLink().prepareStatement("SELECT RESEMESTER, RESEMESTER2, RESEMESTER3, RESEMESTER4 FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND RESECTION = ?",false);
                    pstmt.setString(1,context.getDistrict());
                    pstmt.setString(2,context.getSchool());
                    pstmt.setString(3,context.getYear());
                    pstmt.setString(4,context.getSection());

                    context.debug(pstmt.toString(),1);

                    ResultSet rs2 = getSem(pstmt);
                    // If more than one resource row matches, the flags from the last row win.
                    while(rs2.next()){
                        S1 = (rs2.getString("RESEMESTER") != null) ? rs2.getString("RESEMESTER").equals("Y"): false;
                        S2 = (rs2.getString("RESEMESTER2") != null) ? rs2.getString("RESEMESTER2").equals("Y"): false;
                        S3 = (rs2.getString("RESEMESTER3") != null) ? rs2.getString("RESEMESTER3").equals("Y"): false;
                        S4 = (rs2.getString("RESEMESTER4") != null) ? rs2.getString("RESEMESTER4").equals("Y"): false;
                    }
                    rs2.close(); rs2 = null;
                    pstmt.close(); pstmt = null;

                } catch (SQLException e) {
                    e.printStackTrace();
                }


                try {
                    // If GradeManager cannot be built, gManager stays null, and the later gManager
                    // calls for non-both-terms sections and final grades will throw.
                    gManager = new GradeManager(Master.getConnection(), context.getDistrict(), context.getSchool(), context.getYear(), context.getUser(),"(JG)",context.getVersion());
                    gManager.setSection(context.getSection());
                }
                catch(Exception e)
                    {
                    context.debug(e.getMessage(),2);
                }


                // A remote section also takes students whose own school is the vocational school
                // of the resource row. The query matches on staff number as well.
                if (isRemoteSchool) {
                    sqlString = "SELECT STU0001.* FROM STU0001, SCHEDPRD, RESOURCE WHERE REDISTRICT = ? " +
                            "AND STDISTRICT = REDISTRICT AND SCDISTRICT = REDISTRICT " +
                            "AND RESCHOOL = ? AND (STSCHOOL = RESCHOOL OR REVOCSCHOOL = RESCHOOL) AND SCSCHOOL = STSCHOOL " +
                            "AND REYEAR = ? AND STYEAR = REYEAR AND SCYEAR = REYEAR " +
                            "AND STSIDNO = SCSIDNO AND (STLCODE is null OR STLCODE = '') AND RESECTION = ? AND SCSEC = RESECTION " +
                            "AND (SCGRDPRD = ? OR SCGRDPRD = ?) AND RESTAFFNUM = SCSTAFFNUM ORDER BY STLNAME,STFNAME,STSUFFIX,STMIDNAME, STEDATE DESC";
                } else {

                    sqlString = "SELECT STU0001.* FROM STU0001, SCHEDPRD WHERE STDISTRICT = ? AND STSCHOOL = ? " +
                            "AND STDISTRICT = SCDISTRICT AND SCSCHOOL = STSCHOOL AND STYEAR = ? AND SCYEAR = STYEAR " +
                            "AND STSIDNO = SCSIDNO AND (STLCODE is null OR STLCODE = '') AND SCSEC = ? " +
                            "AND (SCGRDPRD = ? OR SCGRDPRD = ?) ORDER BY STLNAME,STFNAME,STSUFFIX,STMIDNAME, STEDATE DESC";
                }


                 pstmt = context.getDataLink().prepareStatement(sqlString,false);
                 pstmt.setString(1, context.getDistrict());
                 pstmt.setString(2, context.getSchool());
                 pstmt.setString(3, context.getYear());
                 pstmt.setString(4, context.getSection());


                 // Maps the marking period code to the pair of grading periods the schedule must
                 // fall in. For example, E113 takes students scheduled in period 1 or 2, and P424
                 // takes period 3 only. An unlisted code keeps the default "1","1".
                 if(gradeAssistant.isBothTerms()){
                     String sem1 = "1";
                     String sem2 = "1";
                     if(context.getMarkingPeriod().equals("P111")){
                        sem1 = "1";
                        sem2 = "1";
                     }else if(context.getMarkingPeriod().equals("P212")){
                        sem1 = "2";
                        sem2 = "2";
                     }else if(context.getMarkingPeriod().equals("P424")){
                        sem1 = "3";
                        sem2 = "3";
                     }else if(context.getMarkingPeriod().equals("P525")){
                        sem1 = "4";
                        sem2 = "4";
                     }else if(context.getMarkingPeriod().equals("E113")){
                        sem1 = "1";
                        sem2 = "2";
                     }else if(context.getMarkingPeriod().equals("E226")){
                        sem1 = "3";
                        sem2 = "4";
                     }

                     pstmt.setString(5, sem1);
                     pstmt.setString(6, sem2);
                 }
                 else if(gManager.isOneSemester() && gManager.isEOC()){


                     // For a one-semester end-of-course section, E222 and E226 span periods 1 and
                     // 2, and E444 spans 3 and 4. Any other code uses the context semester for
                     // both parameters.
                     if(context.getMarkingPeriod().equals("E222") || context.getMarkingPeriod().equals("E226")){
                        pstmt.setString(5, "1");
                        pstmt.setString(6, "2");
                     }else if(context.getMarkingPeriod().equals("E444")){
                        pstmt.setString(5, "3");
                        pstmt.setString(6, "4");
                     }else{
                        pstmt.setString(5, context.getSemester());
                        pstmt.setString(6, context.getSemester());
                     }


                 }
                 else {
                      pstmt.setString(5, context.getSemester());
                      pstmt.setString(6, context.getSemester());
                 }

                context.debug(pstmt.toString(),1);



              System.out.println(pstmt.toString());

              rs = getStu(pstmt);


                String tmpSidno = "";
                String sidnoList = "";
                while (rs.next()) {

                    student = new grStudent(rs);

                    // The ordering groups each student's rows together, newest entry date first,
                    // so only the first row per sidno is kept. This only skips duplicates that
                    // come back next to each other.
                    if(tmpSidno.equals(student.getSidno()) ){
                        continue;
                    }
                    else {
                      tmpSidno = student.getSidno();
                    }

                    if(!student.getLeaveCode().equals("")){
                        student.isDropped = true;
                    }


                    // Row layout used by the table: a blank cell, the sidno, the student object,
                    // then the grade level.
                    Vector data = new Vector();
                    data.add("");
                    data.add(student.getSidno());
                    data.add(student);
                    data.add(student.getGrade());




                    // Builds a comma-separated sidno list for the special-education and health
                    // lookups. The trailing comma is trimmed after the loop.
                    sidnoList += student.getSidno() + ",";

                    if(student.isDropped) {
                        dropStudentVector.add(data);
                    } else {
                        studentVector.add(data);
                    }
                    sidnoVector.add(student.getSidno());
                    data = new Vector();

                    // The grades array is reused for every student, so it must be cleared or the
                    // previous student's cells would carry over.
                    for(int z = 0; z < grades.length; z++){
                        grades[z] = null;
                    }


                    pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN_GRADE WHERE AGDISTRICT = ? AND AGYEAR = ? " +
                      "AND SIDNO = ? AND SECTION = ? AND MARKING_PERIOD = ? ",false);



                    pstmt.setString(1, context.getDistrict());
                    pstmt.setString(2, context.getYear());
                    pstmt.setString(3, student.getSidno());
                    pstmt.setString(4, context.getSection());
                    pstmt.setString(5, context.getMarkingPeriod());

                    context.debug("3: "+pstmt.toString(),1);




                    ResultSet gradesRS = getAssignGrades(pstmt);

                    if (gradesRS.first()) {

                      gradesRS.beforeFirst();
                      while (gradesRS.next()) {

                          int tmpRecord = gradesRS.getInt("ASSIGN_RECNUM");

                          // A grade whose ASSIGN_RECNUM matches no listed assignment, for example
                          // one that is hidden or belongs to another period, is ignored.
                          for (int i = 0; i < assigRecnum.length; i++) {

                              if (assigRecnum[i] == tmpRecord) {

                                  grade = new grGrade(context, student, (grAssignment) column[i],gradesRS);
                                  if (student.isDropped) {
                                      grade.DROPPED = "D";
                                  }


                                  // duplicate grade record: delete the blank one, otherwise the older one
                                  if(grades[i] != null){
                                      System.out.print("We have a duplicate.");

                                      grGrade oldGrade = (grGrade) grades[i];

                                      if(oldGrade.getAdjustedValue().trim().equals("")){
                                          pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                          pstmt.setInt(1,oldGrade.getRecnum());
                                          context.debug(pstmt.toString(),1);
                                          pstmt.executeUpdate();
                                          grades[i] = grade;

                                          break;
                                      }


                                      else if(grade.getAdjustedValue().trim().equals("")){
                                          pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                          pstmt.setInt(1,grade.getRecnum());
                                          context.debug(pstmt.toString(),1);
                                          pstmt.executeUpdate();
                                          break;
                                      }


                                      else {
                                        pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                        pstmt.setInt(1,oldGrade.getRecnum());
                                        context.debug(pstmt.toString(),1);
                                        pstmt.executeUpdate();
                                        grades[i] = grade;
                                        break;
                                      }

                                  }

                                  grades[i] = grade;

                                  break;
                              }
                          }

                      }

                      // Fills each assignment that has no stored grade with a new grGrade, so
                      // every column has a cell.
                      for (int i = 0; i < assigRecnum.length; i++) {
                          if (grades[i] == null) {
                            try {
                                  grade = new grGrade(context, student, (grAssignment) column[i]);
                                  if (student.isDropped) {
                                      grade.DROPPED = "D";

                                  }

                                  grades[i] = grade;
                            } catch (ClassCastException cce) {
                                grades[i] = " ";
                            }
                          }
                      }

                      context.debug(student.getSidno() + " LOADED", 0);
                    } else if (!gradesRS.first()) { //no grade records yet, create new ones

                      context.debug("No Assignment Grade Records found for " + student.getSidno() + " - Creating " + assigRecnum.length + " new grade records.", 0);

                      for (int i = 0; i < column.length; i++) {
                        try {
                            grade = new grGrade(context, student, (grAssignment) column[i]);
                            if (student.isDropped) {
                                grade.DROPPED = "D";
                            }


                            grades[i] = grade;
                        } catch (ClassCastException cce) {
                            grades[i] = " ";
                        }
                    }
                }


                // The cells are added in column order, so the grade row lines up with the
                // assignment columns.
                for (int col = 0; col < column.length; col++) {
                      data.add(grades[col]);
                }

                // Dropped students go into separate vectors, which are joined onto the end later
                // so they sort after active students.
                if(student.isDropped){
                    dropGradeVector.add(data);
                }else{
                    gradeVector.add(data);
                }
                data = new Vector();


                // Fifteen parameters in total. The final grade counts if its section is not a
                // section of this course, or is one of the course's sections that matches the
                // semester flags. Each true flag adds an AND, so the flags narrow the second
                // branch. The closing "))" ends both the IN list and the OR group.
                String queryStr = "select * from grades where grdistrict = ? " +
                      "and grschyear = ? " +
                      "and grsidno = ? " +
                      "and grcorlocal = ? " +
                      " AND grrectype = ? "+
                      "AND grrecperiod = ? "+
                      "AND grgpny = ? "+
                      "and (grsection not in (select resection from resource " +
                      "where redistrict = ? " +
                      "and reschool = ? " +
                      "and reyear = ? " +
                      "and recourse = ?) " +
                      "OR grsection in (select resection from resource " +
                      "where redistrict = ? " +
                      "and reschool = ? " +
                      "and reyear = ? " +
                      "and recourse = ?";
                if(S1){
                    queryStr += " and resemester = 'Y'";
                }
                if(S2){
                    queryStr += " and resemester2 = 'Y'";
                }
                if(S3){
                    queryStr += " and resemester3 = 'Y'";
                }
                if(S4){
                    queryStr += " and resemester4 = 'Y'";
                }
                queryStr += "))";

                pstmt = context.getDataLink().prepareStatement(queryStr,false);
                pstmt.setString(1, context.getDistrict());
                pstmt.setString(2, context.getYear());
                pstmt.setString(3, student.getSidno());
                pstmt.setString(4, context.getCourseName());
                pstmt.setString(5, context.getRecType());
                pstmt.setString(6, context.getRecPeriod());
                pstmt.setString(7, context.getGPNY());
                pstmt.setString(8, context.getDistrict());
                pstmt.setString(9, context.getSchool());
                pstmt.setString(10, context.getYear());
                pstmt.setString(11, context.getCourseName());
                pstmt.setString(12, context.getDistrict());
                pstmt.setString(13, context.getSchool());
                pstmt.setString(14, context.getYear());
                pstmt.setString(15, context.getCourseName());
                context.debug("4: "+pstmt.toString(),1);


                ResultSet finalRS = getGrades(pstmt);

                // Only the first matching final grade row is shown. Every later row is deleted
                // from GRADES, so repeated loads settle on one final grade per student.
                if (!finalRS.first()) {
                      data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student));

                } else if (finalRS.first()) {
                    data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student, finalRS));

                    while(finalRS.next()){
                      pstmt = context.getDataLink().prepareStatement("DELETE FROM GRADES WHERE RECNUM = ? ",false);
                      pstmt.setInt(1, finalRS.getInt("RECNUM"));
                      pstmt.executeUpdate();

                    }
                }
                if(finalRS != null) {
                    try {
                        finalRS.close();
                        finalRS = null;
                    } catch (Exception ignore) {
                        finalRS = null;
                    }
                }

                if(student.isDropped) {
                    dropFinalVector.add(data);
                } else {
                    finalVector.add(data);
                }

              }

              try {
                // Strips the trailing comma, so "101,102," becomes "101,102". An empty list stays
                // empty.
                sidnoList = (sidnoList.isEmpty()) ? "" : sidnoList.substring(0, sidnoList.length() - 1);
              } catch (Exception e) {
                e.printStackTrace();
              }


              Date date = new java.util.Date();
              isSped = new isSped(date, Master.getConnection(), sidnoList);
              mhs = new miscHealthStats(Master.getCOConnection(), sidnoList);


              if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (Exception ignore) {
                        rs = null;
                    }
              }

              // Appends the dropped rows after the active ones. The three drop vectors were filled
              // together, one entry per student, so index i refers to the same student in each.
              int len = dropStudentVector.size();
              for(int i = 0; i < len; i++) {
                  studentVector.addElement(dropStudentVector.elementAt(i));
                  gradeVector.addElement(dropGradeVector.elementAt(i));
                  finalVector.addElement(dropFinalVector.elementAt(i));
              }

              boolean isDropped = true;
              // Collects every sidno ever scheduled in this section, from both schedule change
              // history and current schedule rows. On the remote side, the vocational school is
              // also matched.
              pstmt = context.getDataLink().prepareStatement(
                "select distinct scsidno from schedulechange,resource where redistrict= ? and scdistrict = redistrict and reschool = ? and (reschool = scschool or (reisremote = true and reschool = revocschool)) and reyear= ? "
                +
                "and reyear = scyear and resection = ? and scsec = resection union select distinct scsidno from schedprd,resource where redistrict= ? and scdistrict = redistrict and reschool = ? and (reschool = scschool or (reisremote = true and reschool = revocschool)) and reyear= ? "
                +
                "and reyear = scyear and resection = ? and scsec = resection ",
                false);
            pstmt.setString(1, context.getDistrict());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getYear());
            pstmt.setString(4, context.getSection());
            pstmt.setString(5, context.getDistrict());
            pstmt.setString(6, context.getSchool());
            pstmt.setString(7, context.getYear());
            pstmt.setString(8, context.getSection());

            //getting the SIDNOs that have scheduling information for this section in schedulechange or schedprd

            System.out.println(pstmt.toString());
            context.debug("5: "+pstmt.toString(),1);
            rs = getAssignGrades2(pstmt);
            // A scheduled sidno that is not already in the table is treated as a dropped student.
            // That student is shown only if their leave date is empty or later than the marking
            // period date for recPd.
            while (rs.next()) {
                String gradeSidno = rs.getString("SCSIDNO");
                gradeSidno = (gradeSidno != null) ? gradeSidno.trim() : "";


                //checking for a grade sid no that DOES NOT match the student sid no list
                isDropped = true;
                for (int studentIndex = 0; studentIndex < sidnoVector.size();
                     studentIndex++) {
                    // sidnoVector grows inside this loop as dropped students are added, so a sidno
                    // that appears in both schedule tables is only loaded once.
                    if (gradeSidno.equals(sidnoVector.elementAt(studentIndex).toString())) {
                        isDropped = false;
                        break;
                    }
                }

                if (isDropped) {
                    pstmt = context.getDataLink().prepareStatement(
                        "SELECT STU0001.* FROM STU0001, RESOURCE WHERE STDISTRICT = ? AND REDISTRICT = STDISTRICT AND RESCHOOL = ? " +
                        "AND (STSCHOOL = RESCHOOL OR REVOCSCHOOL = RESCHOOL) AND STYEAR = ? AND REYEAR = STYEAR AND RESECTION = ? " +
                        "AND STSIDNO = ? AND (stldate is null or stldate > to_date(?,'MM/DD/YYYY') ) " +
                        "ORDER BY STLDATE", false);
                    pstmt.setString(1, context.getDistrict());
                    pstmt.setString(2, context.getSchool());
                    pstmt.setString(3, context.getYear());
                    pstmt.setString(4, context.getSection());
                    pstmt.setString(5, gradeSidno);

                    pstmt.setString(6, context.getMarkingPeriodDate(recPd));
                    context.debug("6: "+pstmt.toString(),1);


                     ResultSet rs2 = getStu2(pstmt);

                    // Rows are ordered by leave date, so the last row is used for the dropped
                    // student.
                    if (rs2.last()) {

                        student = new grStudent(rs2);
                        student.isDropped = true;


                        Vector data = new Vector();
                        data.add("");
                        data.add(student.getSidno());
                        data.add(student);
                        data.add(student.getGrade());


                        studentVector.add(data);
                        sidnoVector.add(student.getSidno());

                        data = new Vector();

                        for(int z = 0; z < grades.length; z++){
                            grades[z] = null;
                        }

                        pstmt = context.getDataLink().prepareStatement("SELECT * FROM ASSIGN_GRADE WHERE AGDISTRICT = ? AND AGYEAR = ? " +
                          "AND SECTION = ? AND MARKING_PERIOD = ? AND SIDNO = ? ",false);



                        pstmt.setString(1, context.getDistrict());
                        pstmt.setString(2, context.getYear());
                        pstmt.setString(3, context.getSection());
                        pstmt.setString(4, context.getMarkingPeriod());
                        pstmt.setString(5, student.getSidno());
                        context.debug("7: "+pstmt.toString(),1);

                        ResultSet gradesRS = getAssignGrades3(pstmt);
                        // The dropped student stays in the table only if at least one grade has a
                        // non-empty base value.
                        boolean remove = true;

                        if (gradesRS.first()) {

                          gradesRS.beforeFirst();
                          while (gradesRS.next()) {

                              int tmpRecord = gradesRS.getInt("ASSIGN_RECNUM");

                              for (int i = 0; i < column.length; i++) {

                                  if (assigRecnum[i] == tmpRecord) {

                                      grade = new grGrade(context, student, (grAssignment) column[i],gradesRS);
                                      grade.setDropped("D");

                                      if(!grade.getBaseValue().equals("")){
                                        remove = false;
                                      }



                                      // duplicate grade record: delete the blank one, otherwise the older one
                                      if(grades[i] != null){
                                          System.out.print("We have a duplicate.");

                                          grGrade oldGrade = (grGrade) grades[i];

                                          if(oldGrade.getAdjustedValue().trim().equals("")){
                                              pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                              pstmt.setInt(1,oldGrade.getRecnum());
                                              context.debug(pstmt.toString(),1);
                                              pstmt.executeUpdate();
                                              grades[i] = grade;

                                              break;
                                          }


                                          else if(grade.getAdjustedValue().trim().equals("")){
                                              pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                              pstmt.setInt(1,grade.getRecnum());
                                              context.debug(pstmt.toString(),1);
                                              pstmt.executeUpdate();
                                              break;
                                          }


                                          else {
                                            pstmt = context.getDataLink().prepareStatement("DELETE FROM assign_grade WHERE RECNUM = ?",false);
                                            pstmt.setInt(1,oldGrade.getRecnum());
                                            context.debug(pstmt.toString(),1);
                                            pstmt.executeUpdate();
                                            grades[i] = grade;
                                            break;
                                          }

                                      }

                                      grades[i] = grade;
                                      break;
                                  }
                              }

                          }

                          for (int i = 0; i < column.length; i++) {
                              if (grades[i] == null) {
                                try {
                                      // Missing cells for a dropped student are created already
                                      // marked "D".
                                      grades[i] = new grGrade(context, student, (grAssignment) column[i],"D");
                                } catch (ClassCastException cce) {
                                    grades[i] = " ";
                                }
                              }
                          }

                          context.debug(student.getSidno() + " LOADED", 0);
                        }


                        //no grade with a base value for this dropped student
                        if(remove){
                            int px = studentVector.size();
                            studentVector.remove(px-1);
                            int py = sidnoVector.size();
                            sidnoVector.remove(py-1);

                            try{
                                pstmt =context.getDataLink().prepareStatement("DELETE FROM ASSIGN_GRADE WHERE AGDISTRICT = ? AND AGYEAR = ? AND SECTION = ? AND MARKING_PERIOD = ? AND SIDNO = ? AND BASE_VALUE = ''",false);

                                pstmt.setString(1, context.getDistrict());
                                pstmt.setString(2, context.getYear());
                                pstmt.setString(3, context.getSection());
                                pstmt.setString(4, context.getMarkingPeriod());
                                pstmt.setString(5, student.getSidno());
                                context.debug("8: "+pstmt.toString(),1);

                                pstmt.executeUpdate();

                            } catch (SQLException ex){
                                context.debug(ex.getMessage(),2);
                            }
                            continue;
                        }

                        for (int col = 0; col < column.length; col++) {
                              data.add(grades[col]);
                        }

                        // From here on, this student's grade and final rows are added at the same
                        // index as the student row added above.
                        gradeVector.add(data);
                        data = new Vector();


                        String queryStr = "select * from grades where grdistrict = ? " +
                              "and grschyear = ? " +
                              "and grsidno = ? " +
                              "and grcorlocal = ? " +
                              " AND grrectype = ? "+
                              "AND grrecperiod = ? "+
                              "AND grgpny = ? "+
                              "and (grsection not in (select resection from " +
                              "resource where redistrict = ? " +
                              "and reschool = ? " +
                              "and reyear = ? " +
                              "and recourse = ?) " +
                              "OR grsection in (select resection from resource "+
                              "where redistrict = ? " +
                              "and reschool = ? " +
                              "and reyear = ? " +
                              "and recourse = ?";
                        if(S1){
                            queryStr += " and resemester = 'Y'";
                        }
                        if(S2){
                            queryStr += " and resemester2 = 'Y'";
                        }
                        if(S3){
                            queryStr += " and resemester3 = 'Y'";
                        }
                        if(S4){
                            queryStr += " and resemester4 = 'Y'";
                        }

                        queryStr += "))";

                        pstmt = context.getDataLink().prepareStatement(queryStr,false);
                        pstmt.setString(1, context.getDistrict());
                        pstmt.setString(2, context.getYear());
                        pstmt.setString(3, student.getSidno());
                        pstmt.setString(4, context.getCourseName());
                        pstmt.setString(5, context.getRecType());
                        pstmt.setString(6, context.getRecPeriod());
                        pstmt.setString(7, context.getGPNY());
                        pstmt.setString(8, context.getDistrict());
                        pstmt.setString(9, context.getSchool());
                        pstmt.setString(10, context.getYear());
                        pstmt.setString(11, context.getCourseName());
                        pstmt.setString(12, context.getDistrict());
                        pstmt.setString(13, context.getSchool());
                        pstmt.setString(14, context.getYear());
                        pstmt.setString(15, context.getCourseName());
                        context.debug("9: "+pstmt.toString(),1);
                        // Same rule as for active students: show the first final grade row and
                        // delete any extra ones.
                        ResultSet finalRS = getGrades2(pstmt);

                        if (!finalRS.first()) {
                              data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student));

                        } else if (finalRS.first()) {
                            data.add(new grFinalGrade(gManager.getGradeDecimalFormat(), context, student, finalRS));

                            while(finalRS.next()){
                              pstmt = context.getDataLink().prepareStatement("DELETE FROM GRADES WHERE RECNUM = ? ",false);
                              pstmt.setInt(1, finalRS.getInt("RECNUM"));
                              pstmt.executeUpdate();

                            }
                        }

                        if(finalRS != null) {
                            try {
                                finalRS.close();
                                finalRS = null;
                            } catch (Exception ignore) {
                                finalRS = null;
                            }
                        }

                        finalVector.add(data);
                    }
                    }
              }

            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                    rs = null;
                }
            }


            // The three vectors must be the same length and index-aligned, with each grade row
            // holding column.length cells.
            processArray(studentVector, gradeVector, finalVector, column.length);

            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                    rs = null;
                }
            }

            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                    pstmt = null;
                }
            }


        } catch (SQLException e) {
            context.debug(e.getMessage(),2);
        }

        if (dspMsg != null) {
            dspMsg.dispose();
        }

    } catch (Exception e) {
        e.printStackTrace();
        context.debug(e.getMessage(),2);
    } finally {
       // Runs on every path, including the early returns, so the lock is never left held.
       tableLock.unlock();
      if (dspMsg != null) {
        dspMsg.dispose();
      }
    }
  }

}
