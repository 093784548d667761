package pams.sched;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.ColorPrintUtil;
import pams.misc.miscComboBox;

public class scSmallSchedPrint extends JFrame implements ActionListener,
    MouseListener, PropertyChangeListener,
    Printable, Pageable
{
  //Hashmap contains max. # of class periods for every sidno
  HashMap sidnoMaxClassPdsHM;
  Font nameFont;
  Font schoolFont;
  Font homeFont;
  Font page2homeFont2;
  private String district;
  private String school;
  private String year;
  private boolean showUnsched;
  private miscComboBox termToPrintComboBox;
  String grade;
  public Font bodyFont;

  /**
   * Returns the schedule type configured for a student's grade, or "" when the student id is
   * blank, the lookup fails or the entry is empty; errors are logged, never thrown.
   */
  String getStuSchedType(String insidnoS, String[] inschedTypes)
  {
    String schedtypeS = "";
    try
    {
      if (insidnoS == null)
      {
        insidnoS = "";
      }
      insidnoS = insidnoS.trim();
      if (insidnoS.equals(""))
      {
        return "";
      }
      String[] info = scUtility.getStuInfo(district, school, year, insidnoS);
      String grade = info[5];
      if (grade == null)
      {
        grade = "";
      }
      grade = grade.trim();
      // The grade string is parsed and used directly as an index into the schedule-type array, so
      // a grade outside the array's bounds throws and falls to the catch, which returns whatever
      // schedtypeS held (normally "").
      schedtypeS = inschedTypes[scUtility.parseInt(grade)];
      if (schedtypeS == null)
      {
        schedtypeS = "";
      }
      schedtypeS = schedtypeS.trim();
    }
    catch (Exception getstuschedtype)
    {
      getstuschedtype.printStackTrace();
      System.out.println(
          "in method 'getStuSchedType', exception 'getstuschedtype' is:  " +
          getstuschedtype.getMessage());
    }
    // A catch above leaves schedtypeS at whatever it held when the exception hit, so this final
    // normalisation guarantees callers get a trimmed, non-null string even when the lookup fails
    // partway.
    if (schedtypeS == null)
    {
      schedtypeS = "";
    }
    schedtypeS = schedtypeS.trim();
    return schedtypeS;
  }

  /**
   * Prints one or two students on the same page set: the first student's details go into the page
   * header, and the second, when sidno2 is non-empty, is painted into the body after the first
   * student's schedule. Both use the schedule type worked out for the first student.
   */
  public void standardPrint2(String sidno1, String sidno2) throws Exception
  {
    int w;
    String[] info = scUtility.getStuInfo(district, school, year, sidno1);
    String mid = "";
    if (info[3].length() > 0)
    {
      mid = " " + info[3].charAt(0) + ".";
      if (info[3].length() == 0)
      {
        info[3] = " ";
        mid = "";
      }
    }
    else
    {
      info[3] = " ";
      mid = "";
    }
    String name = info[1] + " " + info[2] + " " + mid;
    String schoolName = scUtility.getNameOfSchool(district, school, year);
    String sessionString = "SESSION: " + year;
    String grade = info[5];
    ColorPrintUtil p = new ColorPrintUtil(false, 1);
    // These layout values are assigned before any header string is drawn, because the header calls
    // below position text from absoluteTop, lMargin and rMargin.
    p.headerCursor = 38;
    p.absoluteTop = 35;
    p.PAGE_HEIGHT = p.PAGE_HEIGHT + 40;
    p.lMargin = 70;
    p.rMargin = 90;
    String prtHroomTeaS = info[29];
    String prtAdvisorS = info[33];
    String prtCounselorS = info[34];
    String prtTeamS = info[10];
    if (prtHroomTeaS == null)
    {
      prtHroomTeaS = "";
    }
    prtHroomTeaS = prtHroomTeaS.trim();
    if (prtAdvisorS == null)
    {
      prtAdvisorS = "";
    }
    prtAdvisorS = prtAdvisorS.trim();
    if (prtCounselorS == null)
    {
      prtCounselorS = "";
    }
    prtCounselorS = prtCounselorS.trim();
    if (prtTeamS == null)
    {
      prtTeamS = "";
    }
    prtTeamS = prtTeamS.trim();
    // Staff names are shortened by fixname to fit the single header line: 12 for homeroom and
    // advisor, 11 for counselor, 10 for team.
    prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
    prtAdvisorS = fixname(prtAdvisorS, 12, true);
    prtCounselorS = fixname(prtCounselorS, 11, true);
    prtTeamS = fixname(prtTeamS, 10, false);
    String homeroom = "HOMEROOM: " + prtHroomTeaS;
    String advisor = "ADVISOR: " + prtAdvisorS;
    String counselor = "COUNSELOR: " + prtCounselorS;
    String gradeString = "GRADE: " + info[5];
    String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new
        Date());
    String teamS = "TEAM: " + prtTeamS;
    p.drawHeaderString(name, nameFont, "CENTER");

    p.drawHeaderString(schoolName, schoolFont, p.lMargin - 5,
                       p.absoluteTop + 3);

    p.drawHeaderString(sessionString, schoolFont,
                       (p.PAGE_WIDTH - p.rMargin) - 50, p.absoluteTop + 3);
    p.currentColor = Color.blue;
    p.drawHeaderString(gradeString, homeFont, "CENTER");

    p.paintString(homeroom
                  + "    " + advisor
                  + "    " + counselor
                  + "    " + teamS,
                  page2homeFont2, p.lMargin + 8,
                  ( (p.cursor + 3)), "", 0);

    p.drawHeaderString(dateString, homeFont,
                       (p.PAGE_WIDTH - p.rMargin) - 115,
                       p.absoluteTop + 22);

    p.drawHeaderBorder = false;
    String[] schedTypes = scUtility.createSchedTypes(district, school, year);
    // The grade is parsed and used as an array index, so a grade with no entry in schedTypes
    // throws out of the method before anything is printed.
    String schedType = schedTypes[scUtility.parseInt(grade)];
    String numsemeS = "";
    try
    {
      numsemeS = termToPrintComboBox.getSelectedItem().toString();
      // a selected term overrides the grade's schedule type
      if ( ( (numsemeS.equals("")) || (numsemeS.equals("USE SPONSOR"))))
      {
      }
      else
      {
        // Only the first character of the selected term is kept, so a selection beginning with "4"
        // switches to the four-term layout below.
        schedType = numsemeS.substring(0, 1);
      }
    }
    catch (Exception getselsem)
    {
      getselsem.printStackTrace();
    }
    if (schedType == null)
    {
      schedType = "";
    }
    schedType = schedType.trim();
    Vector sched = scUtility.getSemSched(district, school, year, sidno1, false,
                                         true);
    Vector gp1 = scUtility.getSemSched(sched, 1);
    Vector gp2 = scUtility.getSemSched(sched, 2);
    Vector gp3 = scUtility.getSemSched(sched, 3);
    Vector gp4 = scUtility.getSemSched(sched, 4);
    String maxclspdS = "";
    try
    {
      // A missing map entry makes get return null and toString throw; the catch only logs, leaving
      // maxclspdS empty so the default below applies.
      maxclspdS = sidnoMaxClassPdsHM.get(sidno1).toString();
    }
    catch (Exception getmxpds)
    {
      if (sidnoMaxClassPdsHM == null)
      {
        System.out.println(
            "in 'standardPrint2 var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
      }
      if (sidno1 == null)
      {
        System.out.println(
            "in 'standardPrint2 var 'sidno1' is null - no records for a sidno");
      }
      else
      {
        System.out.println(
            "in 'standardPrint2 var 'sidno1' is NOT null - it is:  " + sidno1);
      }
      // The stack trace is printed only when both the map and the id exist, i.e. the id simply has
      // no entry; the null cases were already reported above.
      if ( (sidnoMaxClassPdsHM != null) && (sidno1 != null))
      {
        getmxpds.printStackTrace();
      }
    }
    if (maxclspdS == null)
    {
      maxclspdS = "";
    }
    maxclspdS = maxclspdS.trim();
    if (maxclspdS.equals(""))
    {
      // With no period count stored for the student, the count follows the schedule type: "4"
      // gives 4 periods and anything else 8.
      maxclspdS = schedType.equals("4") ? "4" : "8";
    }
    // The value comes either from the map or from the fallback above; a non-numeric map entry
    // throws here and aborts the whole print.
    int numberPeriods = Integer.parseInt(maxclspdS);
    //send below # of peds
    scUtility.numberPeriods = numberPeriods;
    //print all the info and the homeroom teacher info for the student
    if (schedType.equals("4"))
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched,
                  "FALL SEMESTER 1 SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 2, sched,
                  "FALL SEMESTER 2 SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 3, sched,
                  "SPRING SEMESTER 1 SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 4, sched,
                  "SPRING SEMESTER 2 SCHEDULE", district, school, grade);
    }
    else
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched,
                  "FALL SEMESTER SCHEDULE", district, school, grade);
      printOneSem(schedType, p, 2, sched,
                  "SPRING SEMESTER SCHEDULE", district, school, grade);
    }
    //SHOW UNSCHEDULED
    Vector unsched = getUnsched(sidno1, year);
    StringBuffer unschedSB = new StringBuffer("Unscheduled Items: ");
    // The continuation lines start with 19 spaces, the width of "Unscheduled Items: ", so their
    // items line up under the first line's.
    StringBuffer unschedSB2 = new StringBuffer("                   ");
    StringBuffer unschedSB3 = new StringBuffer("                   ");
    StringBuffer unschedSB4 = new StringBuffer("                   ");
    int tempSize = unsched.size();
    // Unscheduled items are laid out three per line over up to four lines: items 0-2 on the first,
    // 3-5 on the second, 6-8 on the third and all the rest on the fourth. A comma follows every
    // item except the very last, so with 4 items the first line reads "a, b, c, " and the second
    // "d".
    for (w = 0; w < tempSize; w++)
    {
      if (w < 3)
      {
        if (w < (tempSize - 1))
        {
          unschedSB.append(unsched.elementAt(w) + ", ");
        }
        else
        {
          unschedSB.append(unsched.elementAt(w));
        }
      }
      else
      {
        if (w < 6)
        {
          if (w < (tempSize - 1))
          {
            unschedSB2.append(unsched.elementAt(w) + ", ");
          }
          else
          {
            unschedSB2.append(unsched.elementAt(w));
          }
        }
        else
        {
          if (w < 9)
          {
            if (w < (tempSize - 1))
            {
              unschedSB3.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB3.append(unsched.elementAt(w));
            }
          }
          else
          {
            if (w < (tempSize - 1))
            {
              unschedSB4.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB4.append(unsched.elementAt(w));
            }
          }
        }
      }
    } //end for
    // The list is always built but is printed only when showUnsched is set; all four lines are
    // painted even when empty.
    if (showUnsched)
    {
      p.paintString(unschedSB.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB2.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB3.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB4.toString(), bodyFont, "LEFT");
    }
    // The second student reuses schedType from the first, so only the period count and grade are
    // recomputed for it.
    if ( (sidno2 != null) && (!sidno2.equals("")))
    {
      info = scUtility.getStuInfo(district, school, year, sidno2);
      mid = "";
      if (info[3].length() > 0)
      {
        mid = " " + info[3].charAt(0) + ".";
        if (info[3].length() == 0)
        {
          info[3] = " ";
          mid = "";
        }
      }
      else
      {
        info[3] = " ";
        mid = "";
      }
      name = info[1] + " " + info[2] + mid;
      schoolName = scUtility.getNameOfSchool(district, school, year);
      sessionString = "SESSION: " + year;
      grade = info[5];
      prtHroomTeaS = info[29];
      prtAdvisorS = info[33];
      prtCounselorS = info[34];
      prtTeamS = info[10];
      if (prtHroomTeaS == null)
      {
        prtHroomTeaS = "";
      }
      prtHroomTeaS = prtHroomTeaS.trim();
      if (prtAdvisorS == null)
      {
        prtAdvisorS = "";
      }
      prtAdvisorS = prtAdvisorS.trim();
      if (prtCounselorS == null)
      {
        prtCounselorS = "";
      }
      prtCounselorS = prtCounselorS.trim();
      if (prtTeamS == null)
      {
        prtTeamS = "";
      }
      prtTeamS = prtTeamS.trim();
      prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
      prtAdvisorS = fixname(prtAdvisorS, 12, true);
      prtCounselorS = fixname(prtCounselorS, 11, true);
      prtTeamS = fixname(prtTeamS, 10, false);
      advisor = "ADVISOR: " + prtAdvisorS;
      counselor = "COUNSELOR: " + prtCounselorS;
      homeroom = "HOMEROOM: " + prtHroomTeaS;
      teamS = "TEAM: " + prtTeamS;
      gradeString = "GRADE: " + info[5];
      dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new Date());
      p.paintString("", homeFont, "CENTER");
      p.paintString("", homeFont, "CENTER");
      p.paintString(name, nameFont, "CENTER");
      // The body cursor is advanced after the name and the school and session lines are drawn 12
      // units above it, so they sit on the name's line beside it.
      p.cursor = p.cursor + 5;
      p.paintString(schoolName, schoolFont, p.lMargin - 5,
                    (p.cursor - 12), "", 0);
      p.paintString(sessionString, schoolFont,
                    (p.PAGE_WIDTH - p.rMargin) - 50,
                    (p.cursor - 12), "",
                    0);
      p.currentColor = Color.blue;
      p.paintString(gradeString, homeFont, "CENTER");
      p.paintString(homeroom
                    + "    " + advisor
                    + "    " + counselor
                    + "    " + teamS,
                    page2homeFont2,
                    (p.lMargin - 5), ( (p.cursor + 13)),
                    "", 0);
      p.paintString(dateString, homeFont,
                    (p.PAGE_WIDTH - p.rMargin) - 115,
                    p.cursor - 1,
                    "", 0);
      p.paintString("", homeFont, "CENTER");
      p.paintString("", homeFont, "CENTER");
      //end printheader
      sched = scUtility.getSemSched(district, school, year, sidno2, false,
                                    true);
      gp1 = scUtility.getSemSched(sched, 1);
      gp2 = scUtility.getSemSched(sched, 2);
      gp3 = scUtility.getSemSched(sched, 3);
      gp4 = scUtility.getSemSched(sched, 4);
      maxclspdS = "";
      try
      {
        maxclspdS = sidnoMaxClassPdsHM.get(sidno2).toString();
      }
      catch (Exception getmxpds)
      {
        if (sidnoMaxClassPdsHM == null)
        {
          System.out.println(
              "in 'standardPrint2 var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
        }
        if (sidno2 == null)
        {
          System.out.println(
              "in 'standardPrint2 var 'sidno2' is null - no records for a sidno");
        }
        else
        {
          System.out.println(
              "in 'standardPrint2 var 'sidno2' is NOT null - it is:  " + sidno2);
        }
        if ( (sidnoMaxClassPdsHM != null) && (sidno2 != null))
        {
          getmxpds.printStackTrace();
        }
      }
      if (maxclspdS == null)
      {
        maxclspdS = "";
      }
      maxclspdS = maxclspdS.trim();
      if (maxclspdS.equals(""))
      {
        // The fallback uses the first student's schedType, since it is not recomputed for the
        // second.
        maxclspdS = schedType.equals("4") ? "4" : "8";
      }
      numberPeriods = Integer.parseInt(maxclspdS);
      //send below # of peds
      scUtility.numberPeriods = numberPeriods;
      if (schedType.equals("4"))
      {
        p.currentColor = Color.black;
        printOneSem(schedType, p, 1, sched,
                    "FALL SEMESTER 1 SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 2, sched,
                    "FALL SEMESTER 2 SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 3, sched,
                    "SPRING SEMESTER 1 SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 4, sched,
                    "SPRING SEMESTER 2 SCHEDULE", district, school, grade);
      }
      else
      {
        p.currentColor = Color.black;
        printOneSem(schedType, p, 1, sched,
                    "FALL SEMESTER SCHEDULE", district, school, grade);
        printOneSem(schedType, p, 2, sched,
                    "SPRING SEMESTER SCHEDULE", district, school, grade);
      }
      //PRINT UNSCHEDULED ITEMS
      unsched = getUnsched(sidno2, year);
      unschedSB = new StringBuffer("Unscheduled Items: ");
      unschedSB2 = new StringBuffer("                   ");
      unschedSB3 = new StringBuffer("                   ");
      unschedSB4 = new StringBuffer("                   ");
      tempSize = unsched.size();
      for (w = 0; w < tempSize; w++)
      {
        if (w < 3)
        {
          if (w < (tempSize - 1))
          {
            unschedSB.append(unsched.elementAt(w) + ", ");
          }
          else
          {
            unschedSB.append(unsched.elementAt(w));
          }
        }
        else
        {
          if (w < 6)
          {
            if (w < (tempSize - 1))
            {
              unschedSB2.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB2.append(unsched.elementAt(w));
            }
          }
          else
          {
            if (w < 9)
            {
              if (w < (tempSize - 1))
              {
                unschedSB3.append(unsched.elementAt(w) + ", ");
              }
              else
              {
                unschedSB3.append(unsched.elementAt(w));
              }
            }
            else
            {
              if (w < (tempSize - 1))
              {
                unschedSB4.append(unsched.elementAt(w) + ", ");
              }
              else
              {
                unschedSB4.append(unsched.elementAt(w));
              }
            }
          }
        }
      } //end for
      if (showUnsched)
      {
        p.paintString(unschedSB.toString(), bodyFont, "LEFT");
        p.paintString(unschedSB2.toString(), bodyFont, "LEFT");
        p.paintString(unschedSB3.toString(), bodyFont, "LEFT");
        p.paintString(unschedSB4.toString(), bodyFont, "LEFT");
      } //end if
    } //end if
    // Nothing is sent to the printer until this call, after both students are laid out.
    p.print();
  }

  /**
   * Prints one student's schedule with name, school, grade, date and staff in the page header,
   * followed by the term schedules and the unscheduled items.
   */
  public void standardPrint(String sidno) throws Exception
  {
    int w = 0;
    String[] info = scUtility.getStuInfo(district, school, year, sidno);
    if (info[3].length() == 0)
    {
      info[3] = " ";
    }
    String name = info[1] + " " + info[2];
    //get name of school
    String schoolName = scUtility.getNameOfSchool(district, school, year);
    String sessionString = "SESSION: " + year;
    String grade = info[5];
    if (name == null)
    {
      name = "";
    }
    name = name.trim();
    if (info[3] == null ||
        info[3].trim().length() == 0)
    {
    }
    else
    {
      // Only the middle initial is appended and it is added only when the middle name has
      // non-blank text; the earlier " " replacement trims away here.
      name = name + " " + info[3].charAt(0) + ".";
    }
    name = name.trim();
    ColorPrintUtil p = new ColorPrintUtil(false, 1);
    // These local fonts hide the fields of the same names, so this method's header uses these
    // sizes while page2homeFont2 and bodyFont still come from the fields.
    Font nameFont = new Font("Ariel", Font.BOLD, 12);
    Font schoolFont = new Font("Ariel", Font.BOLD, 6);
    Font homeFont = new Font("Ariel", Font.BOLD, 10);
    p.headerCursor = 60;
    p.absoluteTop = 55;
    p.lMargin = 70;
    p.rMargin = 90;
    String gradeString = "GRADE: " + info[5];
    String dateString = new SimpleDateFormat("MM/dd/yyyy hh:mm").format(new
        Date());
    String prtHroomTeaS = info[29];
    String prtAdvisorS = info[33];
    String prtCounselorS = info[34];
    String prtTeamS = info[10];
    if (prtHroomTeaS == null)
    {
      prtHroomTeaS = "";
    }
    prtHroomTeaS = prtHroomTeaS.trim();
    if (prtAdvisorS == null)
    {
      prtAdvisorS = "";
    }
    prtAdvisorS = prtAdvisorS.trim();
    if (prtCounselorS == null)
    {
      prtCounselorS = "";
    }
    prtCounselorS = prtCounselorS.trim();
    if (prtTeamS == null)
    {
      prtTeamS = "";
    }
    prtTeamS = prtTeamS.trim();
    prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
    prtAdvisorS = fixname(prtAdvisorS, 12, true);
    prtCounselorS = fixname(prtCounselorS, 11, true);
    prtTeamS = fixname(prtTeamS, 10, false);
    String advisor = "ADVISOR: " + prtAdvisorS;
    String counselor = "COUNSELOR: " + prtCounselorS;
    String homeroom = "HOMEROOM: " + prtHroomTeaS;
    String teamS = "TEAM: " + prtTeamS;
    p.drawHeaderString(name, nameFont, "CENTER");
    p.drawHeaderString(schoolName + "   " + gradeString, schoolFont,
                       p.lMargin + 5, p.absoluteTop + 3);
    p.drawHeaderString(dateString + "  " + sessionString, schoolFont,
                       (p.PAGE_WIDTH - p.rMargin) - 100, p.absoluteTop + 3);
    p.currentColor = Color.blue;
    p.drawHeaderString(homeroom
                       + "    " + advisor
                       + "    " + counselor
                       + "    " + teamS, page2homeFont2, p.lMargin + 5,
                       p.absoluteTop + 22);
    p.drawHeaderBorder = true;
    // Unlike standardPrint2, the type comes from a per-grade lookup rather than indexing an array,
    // so an unexpected grade does not throw here.
    String schedType = scUtility.createSchedTypesByGrade(year, district,
        school, grade);
    String numsemeS = "";
    try
    {
      numsemeS = termToPrintComboBox.getSelectedItem().toString();
      // a selected term overrides the grade's schedule type
      if ( ( (numsemeS.equals("")) || (numsemeS.equals("USE SPONSOR"))))
      {
      }
      else
      {
        schedType = numsemeS.substring(0, 1);
      }
    }
    catch (Exception getselsem)
    {
      getselsem.printStackTrace();
    }
    if (schedType == null)
    {
      schedType = "";
    }
    schedType = schedType.trim();
    // Type "8" is treated as "4" on this page, so both the period-count default and the layout
    // below use the four-term form.
    if (schedType.equals("8"))
    {
      schedType = "4";
    }
    String maxclspdS = "";
    try
    {
      maxclspdS = sidnoMaxClassPdsHM.get(sidno).toString();
    }
    catch (Exception getmxpds)
    {
      if (sidnoMaxClassPdsHM == null)
      {
        System.out.println(
            "in 'standardPrint var 'sidnoMaxClassPdsHM' is null - no records for a sidno");
      }
      if (sidno == null)
      {
        System.out.println(
            "in 'standardPrint var 'sidno' is null - no records for a sidno");
      }
      else
      {
        System.out.println(
            "in 'standardPrint var 'sidno' is NOT null - it is:  " + sidno);
      }
      if ( (sidnoMaxClassPdsHM != null) && (sidno != null))
      {
        getmxpds.printStackTrace();
      }
    }
    if (maxclspdS == null)
    {
      maxclspdS = "";
    }
    maxclspdS = maxclspdS.trim();
    if (maxclspdS.equals(""))
    {
      maxclspdS = schedType.equals("4") ? "4" : "8";
    }
    // The period count is set here before the schedule is fetched; in standardPrint2 it is set
    // after the fetch, so scUtility.numberPeriods holds a different value while getSemSched runs
    // in the two methods.
    int numberPeriods = Integer.parseInt(maxclspdS);
    //send below # of peds
    scUtility.numberPeriods = numberPeriods;
    Vector sched = scUtility.getSemSched(district, school, year, sidno, false,
                                         true);
    Vector gp1 = scUtility.getSemSched(sched, 1);
    Vector gp2 = scUtility.getSemSched(sched, 2);
    Vector gp3 = scUtility.getSemSched(sched, 3);
    Vector gp4 = scUtility.getSemSched(sched, 4);
    if (schedType.equals("4"))
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched, "FALL SEMESTER 1 SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 2, sched, "FALL SEMESTER 2 SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 3, sched, "SPRING SEMESTER 1 SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 4, sched, "SPRING SEMESTER 2 SCHEDULE",
                  district, school, grade);
    }
    else
    {
      p.currentColor = Color.black;
      printOneSem(schedType, p, 1, sched, "FALL SEMESTER SCHEDULE",
                  district, school, grade);
      printOneSem(schedType, p, 2, sched, "SPRING SEMESTER SCHEDULE",
                  district, school, grade);
    }
    //PRINT UNSCHEDULED ITEMS
    Vector unsched = getUnsched(sidno, year);
    StringBuffer unschedSB = new StringBuffer("Unscheduled Items: ");
    StringBuffer unschedSB2 = new StringBuffer("                   ");
    StringBuffer unschedSB3 = new StringBuffer("                   ");
    StringBuffer unschedSB4 = new StringBuffer("                   ");
    int tempSize = unsched.size();
    for (w = 0; w < tempSize; w++)
    {
      if (w < 3)
      {
        if (w < (tempSize - 1))
        {
          unschedSB.append(unsched.elementAt(w) + ", ");
        }
        else
        {
          unschedSB.append(unsched.elementAt(w));
        }
      }
      else
      {
        if (w < 6)
        {
          if (w < (tempSize - 1))
          {
            unschedSB2.append(unsched.elementAt(w) + ", ");
          }
          else
          {
            unschedSB2.append(unsched.elementAt(w));
          }
        }
        else
        {
          if (w < 9)
          {
            if (w < (tempSize - 1))
            {
              unschedSB3.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB3.append(unsched.elementAt(w));
            }
          }
          else
          {
            if (w < (tempSize - 1))
            {
              unschedSB4.append(unsched.elementAt(w) + ", ");
            }
            else
            {
              unschedSB4.append(unsched.elementAt(w));
            }
          }
        }
      }
    } //end for
    if (showUnsched)
    {
      p.paintString(unschedSB.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB2.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB3.toString(), bodyFont, "LEFT");
      p.paintString(unschedSB4.toString(), bodyFont, "LEFT");
    }
    p.currentColor = Color.blue;
    p.print();
  }
}
