package pams.sched;

import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable
{
  Vector mcoursesV; //holds copy of all courses selected from records
  
  private DataLink dlink;

  //database-esque object variables
  private String yr1S;  //holds school year

  //GUI-related instance variables
  PAMSComboBox yrC, distC, schoolC;
  JTable courseTable;
  showDialog myDialog;
  boolean skipObsB, genCrsResoB, showcommsBool;
  private JList Selection2;

  Container thisPane; //reference to the application's pane

  String saveCourseGdFromS, saveCourseGdToS;


//--------------------------------------------------------------------
  /**
   * finds course-related info (group, honors, standard and priority)
   * for a given course/grade combo in the loaded courses vector
   * <br><br>returns a Vector containing (in order) the group, honors,
   * standard and priority codes
   * @param schedCourseNameS  the name of the course
   * @param schedGdS  the grade for which to get info
   * @return  if found, the group, honors, standard and priority codes for the given course
   * and grade combo, otherwise an empty vector
   */
  Vector getcrsinfomation(String schedCourseNameS, String schedGdS)
  {
    Vector crsinfoV = new Vector(1,1);
    try
    {
      if (schedCourseNameS == null) schedCourseNameS = "";
      schedCourseNameS = schedCourseNameS.trim();
      if (schedGdS == null) schedGdS = "";
      schedGdS = schedGdS.trim();
      // Both the course name and the grade must be non-blank after trimming, or an empty vector is
      // returned.
      if (schedCourseNameS.equals("") || schedGdS.equals("")) return crsinfoV;
      
      // An empty or missing course table means nothing is loaded yet, so an empty vector comes
      // back even if mcoursesV still holds rows.
      if (courseTable == null || courseTable.getRowCount() < 1) return crsinfoV;

      // The indices read below follow the row layout getCourses builds in record order without a
      // selection column: 0 grade, 2 course name, 4 honors (cocomm), 5 standard, 8 group and 9
      // priority.
      for (int nRowI = 0; nRowI < mcoursesV.size(); nRowI++)
      {
        Vector tmpV = (Vector) mcoursesV.elementAt(nRowI);
        if (tmpV == null) tmpV = new Vector(1,1);
        if (tmpV.size() >= 1)
        {
          String tmpCrsS = (String) tmpV.elementAt(2); //course name
          if (tmpCrsS == null) tmpCrsS = "";
          tmpCrsS = tmpCrsS.trim();
          // Both sides are trimmed first, so padding in the stored name does not stop a match.
          if (tmpCrsS.equals(schedCourseNameS)) //found our course
          {
            String tmpGradeS = (String) tmpV.elementAt(0);
            if (tmpGradeS == null) tmpGradeS = "";
            tmpGradeS = tmpGradeS.trim();
            // The first row matching both course and grade wins, and later duplicates are ignored.
            if (tmpGradeS.equals(schedGdS)) //found our course-grade combo
            {
              String schedGrpS = (String) tmpV.elementAt(8);
              if (schedGrpS == null) schedGrpS = "";
              schedGrpS = schedGrpS.trim();
              String schedHonS = (String) tmpV.elementAt(4);
              if (schedHonS == null) schedHonS = "";
              schedHonS = schedHonS.trim();
              String crsStdS = (String) tmpV.elementAt(5);
              if (crsStdS == null) crsStdS = "";
              crsStdS = crsStdS.trim();
              String crsPriS = (String) tmpV.elementAt(9);
              if (crsPriS == null) crsPriS = "";
              crsPriS = crsPriS.trim();
              // The order added here (group, honors, standard, priority) is the order callers get
              // back, and it differs from the column order in the row.
              crsinfoV.addElement(schedGrpS);
              crsinfoV.addElement(schedHonS);
              crsinfoV.addElement(crsStdS);
              crsinfoV.addElement(crsPriS);
              return crsinfoV;
            }// end if found tmpGradeS
          } //end if found tmpCrsS
        } //end if tmpV.size >= 1
      } //end for nrowi loop - courses vector rows
    } //end try
    catch (Exception getcrsinfoerr)
    {
      System.out.println("in method 'getcrsinfomation', exception getcrsinfoerr is:  " + getcrsinfoerr.toString());
      getcrsinfoerr.printStackTrace();
    }
    return crsinfoV;
  } //end of getcrsinfomation method


//--------------------------------------------------------------------
/**
 * Filters and manipulates the courses vector based upon the other given
 * parameters; orders by a given orderS

 * @param orderS
 *            the order, from most important to least important
 * @param getStdPriBool
 *            filter out non-standard courses
 * @param limitByGroupBool
 *            whether to limit courses by group
 * @param usegroupS
 *            the group to use, if applicable
 * @param addSelColBool
 *            used to indicate that this table has a selection column
 * @return a Vector of all of the courses matching the set criteria
 * @param useorigordBool  if true, use the order that records are read in,
 * if false, put the data in the order indicated by the headers in the table
 * @param table  the table whose columns decide the data order
 * @param headersV  the column headers, used when the table model has no columns
 */
  public Vector getCourses(
     String orderS,
     boolean getStdPriBool,
     boolean limitByGroupBool,
     String usegroupS,
     boolean addSelColBool,
     boolean useorigordBool,
     JTable table,
     Vector headersV)
  {
    Vector myCoursesV = new Vector(1,1);
    try
    {
      if (usegroupS == null) usegroupS = "";
      usegroupS = usegroupS.trim();
      // resoOkB marks that the master schedule query returned rows. resook2B is cleared at the
      // first rewind failure so later courses skip matching.
      boolean resoOkB = false, resook2B = true;
      ResultSet tmpresoRS = null;
      String inlistS = "";
      String yr1S = "";
      
      //use the school and district from the combo boxes in the queries
      String tmpschS = "";
      tmpschS = schoolC.getSelectedItem().toString();
      if (tmpschS == null) tmpschS = "";
      tmpschS = tmpschS.trim();
      // Only the text before the first space in the school combo item is used as the school value.
      // For example, "123 Central" gives "123".
      if (tmpschS.indexOf(" ",0) > -1)
      {
        try
        {
          tmpschS = tmpschS.substring(0,tmpschS.indexOf(" ",0));
          if (tmpschS == null) tmpschS = "";
          tmpschS = tmpschS.trim();
        }
        catch (Exception extractschex)
        {
          System.out.println("in 'getCourses()', exception extractschex is:  " + extractschex);
          System.out.println("school number will NOT be used in master schedule fetch query");
          tmpschS = "";
        }
      }
          String tdistS = "";
          tdistS = distC.getSelectedItem().toString();
          if (tdistS == null) tdistS = "";
          tdistS = tdistS.trim();
          
      //fetch the master schedule records for the selected year, district and school;
      //the result set is walked again for each course further on
      if (genCrsResoB)
      {
        String getcrsesS = "";
        yr1S = yrC.getSelectedItem().toString();
        if (yr1S == null) yr1S = "";
        yr1S = yr1S.trim();
        // distinct stops the same course, grade and comment from being counted twice during
        // matching.
        getcrsesS = "select distinct recourse,regrade ";
        if (showcommsBool) getcrsesS += ",recomments ";
        getcrsesS += ("from resource where reyear=? and " +
                      "redistrict = ? and " +
                      "reschool = ? "
                      );
        // With comments shown, rows are grouped by comment first and then by course and grade.
        if (!showcommsBool) getcrsesS += "order by recourse,regrade";
        else getcrsesS += "order by recomments,recourse,regrade";

        PreparedStatement ps = null;
        try
        {
          System.out.println("query to get master schedule records, in 'getCourses()':  " + getcrsesS);
          ps = dlink.prepareStatement(getcrsesS,false);
          ps.setString(1, yr1S);
          ps.setString(2, tdistS);
          ps.setString(3, tmpschS);
          tmpresoRS = ps.executeQuery();
        }
        catch (Exception getresoEx)
        {
          System.out.println("exception getresoEx is: " + getresoEx + " - in 'getCourses()'");
          System.out.println("getcrsesS is: " + getcrsesS);
          myDialog = new showDialog(thisPane,
                 "Unable to get master schedule records.\nProblem with the query.\nContact your system administrator !\n\nERROR:\n\n" + getresoEx.toString(),
                 true);
        }
        if (tmpresoRS == null)
        {
          myDialog = new showDialog(getContentPane(),
                  "No master schedule records found for your setup\n\nUnable to create courses listing from master schedule",
                  true);
        }
        else
        {
            try
            {
              // A result set with no first row is treated the same as no records, and resoOkB
              // stays false so no master schedule matching is done.
              if (tmpresoRS.first() == false)
              {
                myDialog = new showDialog(getContentPane(),
                    "FIRST REC:  No master schedule records found for your setup\n\nUnable to create courses listing from master schedule",
                    true);
              }
              else resoOkB = true;
            }
            catch (Exception getfirstresoex)
            {
              System.out.println("exception getfirstresoex is:  " + getfirstresoex.toString());
              myDialog = new showDialog(getContentPane(),
                      "Problem getting first master schedule record found for your setup\n\nUnable to create courses listing from master schedule.\n\nERROR:\n\n" + getfirstresoex.toString(),
                      true);
            }
        } //end else - result set exists

      }//end if genCrsResoB true
    try
    {
      String queryS = "select cogdfrom, cocorlocal, cocredit, cocomm, costd, "
        + "cosemesters, coperiods, cocorcode, cocorstate, cocorlocalnum, "
        + "coprereq1, coprereq2, coprereq3, coprereq4, cocategory, "
          + "cogroup, coschool, coyear, codistrict ";
      queryS +=        ("from courses where (codistrict=? or codistrict is null or codistrict='') "
                      + "and (coschool = ? or coschool='700' or "
                      + "coschool is null or coschool='') "
                      + "and (cogdfrom >= ? "
                      + "and cogdfrom <= ?) ");
      //courses assigned to school 700 are selected as well
      
      if (getStdPriBool) //only standard courses or courses with a numeric priority
      {
        // Standard codes '*', 'F' and 'M' pass this filter, and so does a single-digit priority
        // held in coprereq1.
        queryS += ("and (costd in('*','F','M') or coprereq1 in('0','1','2','3','4','5','6','7','8','9')) ");
      }
      // A null cocomm is listed outright, because NOT LIKE on a null value would leave the row
      // out.
      if (skipObsB) queryS += ("and (cocomm not like '%O%' or cocomm is null) ");
      boolean useGroupParamBool = false;
      // "ALL" as the group turns the group filter off even when limitByGroupBool is set.
      if (limitByGroupBool && !usegroupS.equals("ALL"))
      {
        queryS += (" and cogroup = ? ");
        useGroupParamBool = true;
      }
      // With an empty orderS, rows are sorted by course name and then grade.
      if (orderS.equals("")) queryS += " order by cocorlocal, cogdfrom";
      else queryS += " order by " + orderS;
      ResultSet coursesRS = null;

      PreparedStatement ps = null;
      try
      {
        System.out.println("in 'getCourses', query to select courses:  " + queryS);
        System.out.println("about to use above query to fetch course master records");
        ps = dlink.prepareStatement(queryS,false);
        ps.setString(1, tdistS);
        ps.setString(2, tmpschS);
        // The grade range is inclusive at both ends and compared as numbers. A null bound is
        // passed through as an empty string.
        ps.setInt(3, Functions.atoi(saveCourseGdFromS == null ? "" : saveCourseGdFromS.trim()));
        ps.setInt(4, Functions.atoi(saveCourseGdToS == null ? "" : saveCourseGdToS.trim()));
        // The group value is only bound when its placeholder was added, and it is always the fifth
        // parameter.
        if (useGroupParamBool) ps.setString(5, usegroupS);
        coursesRS = ps.executeQuery();
      }
      catch (Exception rsEx)
      {
        System.out.println("rsEx is: " + rsEx + " - in 'getCourses'");
        System.out.println("queryS is: " + queryS);
        myDialog = new showDialog(thisPane,
                "Unable to get course records.\nProblem with the query.\nContact your system administrator !\n\nERROR:\n\n"
                    + rsEx.toString(),
                true);
        return myCoursesV;
      }

      String gdS = "", courseNameS = "", commS = "", credS = "", stdS = "", semeS = "",
             pdS = "", stCodeS = "", stNameS = "", locNumS = "", priorS = "", seqS = "";
      String pr3S = "", pr4S = "", vcS = "", groupS = "", schS = "", recommentsS = "";
      int recNctI = 0; //num recs found - used for msg later in case no recs found
      boolean addToVecB = false;
      int tmpGdI = 0; //pad grade to 2 digits, 7 should be 07
      Vector defvecV = new Vector(1,1);
      boolean useTblModelBool = false;
      
      // defvecV holds one empty cell per column and serves as the template for each row in column
      // order.
      if (table.getModel().getColumnCount() > 0)
      {
        useTblModelBool = true; //use data from model table vs orig order
        //one empty string per table column
        for (int hI = 0; hI < table.getModel().getColumnCount(); hI++)
        {
          defvecV.addElement("");
        } //end hi table columns - column count
      }
      else //one empty string per header in the headers vector
      {
          for (int hI = 0; hI < headersV.size(); hI++) //headersV.size is number of columns
          {
            defvecV.addElement("");
          } //end hi headersV.size() - number of columns
      } //end else - table has no columns
      // adderI shifts every column index by one when the table's first column is the selection
      // column.
      int adderI = 0;
      if (addSelColBool) //table has selection column
      {
        adderI = 1;
        defvecV.addElement("");
      } //end if table has selection checkbox column
      
      //this could be a long process, let the user know
      try
      {
      if (coursesRS != null && coursesRS.first() == true)
      {
        // The wait message is shown only when at least one course record exists, and it is closed
        // once the loop ends.
        DisplayMessage dm = new DisplayMessage("Generating courses, please wait...");
        dm.setVisible(true);
        int chkcntI = 0;
        do
        {
          gdS = coursesRS.getString("cogdfrom");
          if (gdS == null) gdS = "";
          gdS = gdS.trim();
          tmpGdI = Functions.atoi(gdS);
          // Single-digit grades are padded to two characters. For example, "7" becomes "07", so
          // grades sort and match the same way as two-digit ones.
          if (tmpGdI < 10 && gdS.length() < 2)
          {
            do
            {
              gdS = "0" + gdS;
            } while(gdS.length() < 2);
          }
          courseNameS = coursesRS.getString("cocorlocal");
          if (courseNameS == null) courseNameS = "";
          courseNameS = courseNameS.trim();
          credS = coursesRS.getString("cocredit");
          if (credS == null) credS = "";
          credS = credS.trim();
          commS = coursesRS.getString("cocomm");
          if (commS == null) commS = "";
          commS = commS.trim();
          stdS = coursesRS.getString("costd");
          if (stdS == null) stdS = "";
          stdS = stdS.trim();
          semeS = coursesRS.getString("cosemesters");
          if (semeS == null) semeS = "";
          semeS = semeS.trim();
          pdS = coursesRS.getString("coperiods");
          if (pdS == null) pdS = "";
          pdS = pdS.trim();
          stCodeS = coursesRS.getString("cocorcode");
          if (stCodeS == null) stCodeS = "";
          stCodeS = stCodeS.trim();
          stNameS = coursesRS.getString("cocorstate");
          if (stNameS == null) stNameS = "";
          stNameS = stNameS.trim();
          locNumS = coursesRS.getString("cocorlocalnum");
          if (locNumS == null) locNumS = "";
          locNumS = locNumS.trim();
          priorS = coursesRS.getString("coprereq1");
          if (priorS == null) priorS = "";
          priorS = priorS.trim();
          seqS = coursesRS.getString("coprereq2");
          if (seqS == null) seqS = "";
          seqS = seqS.trim();
          pr3S = coursesRS.getString("coprereq3");
          if (pr3S == null) pr3S = "";
          pr3S = pr3S.trim();
          pr4S = coursesRS.getString("coprereq4");
          if (pr4S == null) pr4S = "";
          pr4S = pr4S.trim();
          vcS = coursesRS.getString("cocategory");
          if (vcS == null) vcS = "";
          vcS = vcS.trim();
          groupS = coursesRS.getString("cogroup");
          if (groupS == null) groupS = "";
          groupS = groupS.trim();
          schS = coursesRS.getString("coschool");
          if (schS == null) schS = "";
          schS = schS.trim();
          
          //match master schedule records on course name and grade
          
          addToVecB = true;
          chkcntI++;
          Vector commentsV = new Vector(1,1);
          // With no master schedule check, this single entry gives the course exactly one row.
          // When comments are shown, that row's comment column holds the course name.
          commentsV.addElement(courseNameS); //place holder, used if no master schedule records are checked
          
          if (genCrsResoB && resoOkB && resook2B == true) //just make sure we got good resources before we start
          {
              //go back to the first master schedule record for each course
              try
              {
                // The inner loop below walks the master schedule result set to its end for every
                // course, so it has to be moved back to the first row before each course. first()
                // needs a scrollable result set.
                if (tmpresoRS != null) tmpresoRS.first();
                else
                {
                  resook2B = false;
                  // chkcntI counts courses, so this dialog only comes up while the first course is
                  // processed and not once for every course.
                  if (chkcntI < 2)
                  {
                    myDialog = new showDialog(getContentPane(),
                      "Problem getting master schedule records - NULL",
                      true);
                  }
                }
              }
              catch (Exception checkfirstresoex)
              {
                System.out.println("exception checkfirstresoex in method 'getCourses' is:  " + checkfirstresoex.toString());
                if (chkcntI < 2)
                {
                  myDialog = new showDialog(getContentPane(),
                      "Problem going to first master schedule record.\n\nERROR:\n\n" + checkfirstresoex.toString(),
                      true);
                }
                resook2B = false;
              }
            
            if (resook2B)
            {
              // Once master schedule records are in use, a course is listed only if a record with
              // the same course name and grade is found.
              addToVecB = false; //until proved otherwise
              String myresocrsS = "";
              String myresogdS = "";
              commentsV = new Vector(1,1);
              do
              {
                myresocrsS = tmpresoRS.getString("recourse");
                if (myresocrsS == null) myresocrsS = "";
                myresocrsS = myresocrsS.trim();
                myresogdS = tmpresoRS.getString("regrade");
                if (myresogdS == null) myresogdS = "";
                myresogdS = myresogdS.trim();
                // The grade compared here is the padded one, so a master schedule grade must be
                // stored as two digits, such as "07", to match.
                if (myresogdS.equals(gdS) && myresocrsS.equals(courseNameS))
                {
                  if (!showcommsBool)
                  {
                    commentsV.addElement(myresocrsS);
                    addToVecB = true;
                    // Without comments, one match is enough: the course gets a single row and the
                    // scan stops.
                    break;
                  } //end if showcommsBool false
                  else
                  {
                    //only add if not already added
                    recommentsS = tmpresoRS.getString("recomments");
                    if (recommentsS == null) recommentsS = "";
                    recommentsS = recommentsS.trim();
                    // With comments on, every distinct comment for this course and grade becomes
                    // its own row. Repeated comments are kept only once.
                    if (!commentsV.contains(recommentsS)) commentsV.addElement(recommentsS);
                    addToVecB = true;
                  } //end else - show comments true
                } //end if found resource match for this grade and course
                
                
              } while (tmpresoRS.next() == true);
            } //end if resook2B true
          } //end if genCrsResoB true
          
          //end get master schedule resources for this course
          
          if (addToVecB)
          {
            for (int cI = 0; cI < commentsV.size(); cI++)
            {
              recommentsS = "";
              if (showcommsBool)
              {
                recommentsS = (commentsV.elementAt(cI)).toString();
                if (recommentsS == null) recommentsS = "";
                recommentsS = recommentsS.trim();
              }
              // recNctI counts rows actually added, so it stays zero when every course was dropped
              // by the master schedule match.
              recNctI++;

              //one row per entry in commentsV
              Vector colV;
              if (useorigordBool) //use order that records are read in
              {
                colV = new Vector(1,1);
                // In record order, the selection cell comes first, then grade, comment and course
                // name, matching the indices used by getcrsinfomation.
                if (addSelColBool) colV.addElement("");
                colV.addElement(gdS);
                colV.addElement(recommentsS);
                colV.addElement(courseNameS);
                colV.addElement(credS);
                colV.addElement(commS);
                colV.addElement(stdS);
                colV.addElement(semeS);
                colV.addElement(pdS);
                colV.addElement(groupS);
                colV.addElement(priorS);
                colV.addElement(seqS);
                colV.addElement(pr3S);
                colV.addElement(pr4S);
                colV.addElement(vcS);
                colV.addElement(stCodeS);
                colV.addElement(stNameS);
                colV.addElement(locNumS);
                colV.addElement(schS);
              }
              else //use column data and order
              {
                // Cloning the template gives each row its own cells, and columns that no value is
                // placed in stay as empty strings.
                colV = (Vector) defvecV.clone();
                //place each value in the column found by getCourseTableColNumber
                colV.setElementAt(gdS,getCourseTableColNumber(useTblModelBool,"GD",table,headersV) + adderI);
                colV.setElementAt(recommentsS,getCourseTableColNumber(useTblModelBool,"COMMENTS",table,headersV) + adderI);
                colV.setElementAt(courseNameS,getCourseTableColNumber(useTblModelBool,"COURSE NAME",table,headersV) + adderI);
                colV.setElementAt(credS,getCourseTableColNumber(useTblModelBool,"CR",table,headersV) + adderI);
                colV.setElementAt(commS,getCourseTableColNumber(useTblModelBool,"HON",table,headersV) + adderI);
                colV.setElementAt(stdS,getCourseTableColNumber(useTblModelBool,"STD",table,headersV) + adderI);
                colV.setElementAt(semeS,getCourseTableColNumber(useTblModelBool,"SEM",table,headersV) + adderI);
                colV.setElementAt(pdS,getCourseTableColNumber(useTblModelBool,"PDS",table,headersV) + adderI);
                colV.setElementAt(groupS,getCourseTableColNumber(useTblModelBool,"GRP",table,headersV) + adderI);
                colV.setElementAt(priorS,getCourseTableColNumber(useTblModelBool,"PRI",table,headersV) + adderI);
                colV.setElementAt(seqS,getCourseTableColNumber(useTblModelBool,"SEQ",table,headersV) + adderI);
                colV.setElementAt(pr3S,getCourseTableColNumber(useTblModelBool,"PR3",table,headersV) + adderI);
                colV.setElementAt(pr4S,getCourseTableColNumber(useTblModelBool,"PR4",table,headersV) + adderI);
                colV.setElementAt(vcS,getCourseTableColNumber(useTblModelBool,"VC",table,headersV) + adderI);
                colV.setElementAt(stCodeS,getCourseTableColNumber(useTblModelBool,"ST CD",table,headersV) + adderI);
                colV.setElementAt(stNameS,getCourseTableColNumber(useTblModelBool,"STATE COURSE",table,headersV) + adderI);
                colV.setElementAt(locNumS,getCourseTableColNumber(useTblModelBool,"LOC NO",table,headersV) + adderI);
                colV.setElementAt(schS,getCourseTableColNumber(useTblModelBool,"SCH",table,headersV) + adderI);
              }
                // The row added to the result is a clone of colV.
                myCoursesV.addElement((Vector) colV.clone());
            } //end for cI commentsV loop
          } //end if add this course
        } while (coursesRS.next() == true);
        try
        {
          dm.setVisible(false);
          dm.dispose();
          dm = null;
        }
        catch (Exception closedmex) {}
        try
        {
          // The master schedule result set is only closed on this path, after all courses have
          // been walked.
          tmpresoRS.close();
          tmpresoRS = null;
        }
        catch (Exception closeresors) {}
        // This message also covers courses that were found but none matched a master schedule
        // record.
        if (recNctI < 1)
        {
          String msg = "No courses were found for:\n\n";
          msg += ("Grade Range:  " + saveCourseGdFromS + "  to  " + saveCourseGdToS + "\n");
          if (skipObsB) msg += "Skipped Obsolete courses\n";
          else msg += "Included Obsolete courses\n";
          myDialog = new showDialog(thisPane,
                  msg,
                  true);
        }
      } //end if coursesRS.first() - course records exist
      else //no course master records
      {
          String msg = "No courses were found for:\n\n";
          msg += ("Grade Range:  " + saveCourseGdFromS + "  to  " + saveCourseGdToS + "\n");
          if (skipObsB) msg += "Skipped Obsolete courses\n";
          else msg += "Included Obsolete courses\n";
          myDialog = new showDialog(thisPane,
                  msg,
                  true);
      } //end else - no course master records for these criteria
          
      } //end outer try
      catch (Exception processRSEx)
      {
        System.out.println("processRSEx is: " + processRSEx.toString() + " - in 'getSchools'");
        myDialog = new showDialog(thisPane,
                "Unable to get courses from course master.\nPossible problem with the query.\nContact your system administrator !\n\nERROR:\n\n" + processRSEx.toString());
      } //end outer try catch
    } //end try
    catch (Exception coursesEx)
    {
      System.out.println("in 'getCourses', exception coursesEx is:  " + coursesEx.toString());
        myDialog = new showDialog(thisPane,
               "Unable to retrieve the courses,\ncontact your system administrator !\n\nERROR:\n\n" + coursesEx.toString(), true);
    }
    //load selection list with courses
    Selection2.removeAll(); //remove stuff already in Selection2 GUI
    // Each list entry is a whole row vector.
    Selection2.setListData(myCoursesV);
    return myCoursesV;
  }
  catch (Exception getcoursesex)
  {
    System.out.println("in 'getCourses()', exception getcoursesex is:  " + getcoursesex.toString());
    myDialog = new showDialog(getContentPane(),
          "Problem generating courses listing.\n\nERROR:\n\n" + getcoursesex.toString(),
          true);
    return myCoursesV;
  }
  }
} //end class definition
