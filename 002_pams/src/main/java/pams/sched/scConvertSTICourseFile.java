/*
 * Converts a pipe-delimited course export into rows of the courses table for one school year and
 * district, writing one row per grade that students are scheduled in. pull_courses reads the file
 * line by line and keeps only two fixed local course numbers. It normalises each course name to at
 * most 16 characters with formatCourseName, maps honor codes with format_honor and subject groups
 * with format_group, and takes grades from getschedSTIrecsInfo. It then hands each row to
 * insert_course, which skips rows that already exist. get_Connection must run first because every
 * query uses the shared dlink field, and format_group fills invCourseGroupsV, which pull_courses
 * prints at the end.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import pams.misc.Functions;

/**
 * Configuration lives in instance fields, not arguments, so one object converts exactly one file
 * for one year and one district. Building the object with the no-argument constructor is what runs
 * the conversion.
 */
public class scConvertSTICourseFile
{
  /**
   * pull_courses joins this directory directly with convfilenameS by string concatenation, so it
   * has to end with a path separator or the file is looked for under the wrong name.
   */
  String convpathS = "/home/converter/Projects/CONVERSIONS/DISTRICT_005_0607_TO_1910/DISTRICT_0708/";
  /**
   * School year code used three ways: it selects student schedule rows in getschedSTIrecsInfo, it
   * is part of the duplicate check in insert_course, and it is written to coyear.
   */
  String schedyrS = "0708";
  String convfilenameS = "crv.txt";
  /**
   * District code written to codistrict. format_group applies its keyword rules only when this
   * equals "052"; for any other value every course gets group "9".
   */
  String distS = "005";
  /**
   * Shared database link set by get_Connection. Every query and update in the class goes through
   * it, so it has to be assigned before pull_courses or fixCreditsSemesters runs.
   */
  PCLDataLink dlink;
  /**
   * Cache from state course code to state course name. pull_courses loads it at the start, and
   * insert_course reloads it whenever it is still null or empty.
   */
  HashMap stcodesHM = null;
  /**
   * Course names that matched none of format_group's keyword lists, each stored once. The list
   * grows over the whole run and is printed sorted at the end so the names can be reviewed by
   * hand.
   */
  Vector invCourseGroupsV = new Vector(1,1);

  /**
   * The constructor does all the work, so creating the object is the whole program.
   */
  public static void main(String args[]) {
    new scConvertSTICourseFile();
  }

  /**
   * The order matters: get_Connection assigns dlink, and every query in pull_courses needs it.
   */
  public scConvertSTICourseFile() {
    try {
      get_Connection();
      pull_courses();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lets a caller build the object without converting anything, for example to call
   * fixCreditsSemesters or the formatting helpers on their own. Passing true behaves like the
   * no-argument constructor.
   */
  public scConvertSTICourseFile(boolean runProgBool) {
    try {
      if(runProgBool) {
        get_Connection();
        pull_courses();
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Skips the header line, splits each later line on "|" and filters on local course number. It
   * then cleans the fields and expands each course into one row per grade, sending each row to
   * insert_course. Afterwards it prints the distinct raw values it saw and the names that still
   * need fixing. Problems inside a line are printed and the next line is processed. An I/O error
   * while reading ends the loop and skips the summary.
   */
  public void pull_courses() {
    try
    {
      System.out.println("Looking for ("+convfilenameS+")");
      String captureFile = "";

      // When the file does not exist, only the "Looking for" line is printed and the method
      // returns without a summary.
      File defaultFile = new File(convpathS+convfilenameS);
      if(defaultFile.exists()) {
        // Loaded once before the loop so insert_course can look up state course names without
        // running a query for every row.
        stcodesHM = getCoursestateNames(dlink);
        // Collects names still longer than 16 characters after abbreviation. It is passed to
        // insert_course and replaced by the copy that insert_course returns.
        Vector largenamesV = new Vector(1,1);

        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);
        // Only count appears in the final report. It is incremented for each grade row built, not
        // for each file line, so one line that expands to three grades adds three.
        int count = 0, nomatch = 0, reccntrI = 0, rowcntrI = 0;

        try {
          // Prints how many rows the courses table holds before the run, so the operator can
          // compare it with the number converted. Any error here is printed and the run goes on.
          ResultSet tRS = dlink.executeQuery("select count(1) as cnt from courses");
          if (tRS != null) {
            if(tRS.first()) {
              System.out.println("PREV COURSE COUNT WAS:  "+tRS.getString("cnt").trim());
            }
          }
          tRS.close();
          tRS = null;
        } catch(Exception cnts) {
          cnts.printStackTrace();
        }

        try {
          System.out.println();
        } catch(Exception delcrs) {
          delcrs.printStackTrace();
        }

        // These vectors collect the distinct raw values of a few columns, in the order first seen.
        // They are used only by the report printed after the loop.
        Vector honorsV = new Vector(1,1);
        Vector groupsV = new Vector(1,1);
        Vector gradesV = new Vector(1,1);
        Vector semestersV = new Vector(1,1);
        Vector requiredV = new Vector(1,1);
        // column positions in the pipe-delimited course file
        int cnumndxI = 0/*LOCALNUM*/, acnumndxI = 1/*STATENUM*/,lnamendxI = 2/*COORNAME*/,snamendxI = 3/*LOCALNAME*/,credndxI = 6/*CREDIT*/,groupndxI = 24,per_lenndxI = 32,ptyndxI = 41,honorndxI = 93,gdndxI = 88,semndxI = 31,schnumndxI = 139,requiredndxI = 40,gendndxI = 83,subcatndxI = 125,dualcredndxI = 127,prereqndxI = 34;
        String valS="";
        // Holds the trimmed fields of the current line. It is rebuilt for every line and read by
        // the index constants above.
        Vector cV = new Vector(1,1);
        try {
          // Reads and discards the header row. For an empty file this returns null, and the loop
          // below then reads nothing.
          valS = input2.readLine();	/*skip headers*/
        } catch(Exception gfile) {
          gfile.printStackTrace();
        }

        // Maps school number followed by local course number, for example "012" + "000600", to the
        // distinct grades of students scheduled in that course. It is built once for the whole
        // file.
        HashMap schedHM = getschedSTIrecsInfo(schedyrS);
        // Each line is handled inside its own try block, so a malformed line is printed and
        // skipped without stopping the run.
        while ((captureFile = input2.readLine()) != null)
        {
          rowcntrI++;
          try {
            // Fields are split on "|" and trimmed. If a line yields fewer fields than an index
            // read below, elementAt throws, the catch near the end of the loop prints it, and no
            // row is written for that line.
            PCLPamsTokenizer ftok = new PCLPamsTokenizer(captureFile,"|");
            cV = new Vector(1,1);
            String valS2 = "";
            while(ftok.hasMoreTokens()) {
              valS2 = ftok.nextToken();
              valS2 = valS2.trim();
              cV.addElement(valS2);
            }
            if(cV.size() > 0) {
              try {
                reccntrI++;
                String localnum = cV.elementAt(cnumndxI).toString();
                localnum = localnum.trim();
                // Left-pads the local number with zeros to six characters, so "600" becomes
                // "000600" and can match the two fixed values below. An empty value stays empty,
                // and a longer value is cut to six only later, in insert_course.
                if(!localnum.equals("") && localnum.length() < 6) {
                  do {
                    localnum = "0"+localnum;
                  } while(localnum.length() < 6);
                }

                // only these two local course numbers are converted
                if(localnum.equals("000600") || localnum.equals("000794")) {
                  // format_course drops any decimal part and pads the result to six digits, so
                  // "1234.0" becomes "001234". A blank state number stays blank, and insert_course
                  // then skips the state name lookup.
                  String statenum = cV.elementAt(acnumndxI).toString();
                  statenum = statenum.trim();
                  if(!statenum.equals("")) {
                    statenum = format_course(statenum);
                  }
                  String corname = cV.elementAt(lnamendxI).toString();
                  // orignameS keeps the scrubbed name before spaces are collapsed and the text is
                  // upper-cased. insert_course splits it into two ten-character chunks for cochar1
                  // and cochar2.
                  corname = StringUtil.scrub(corname);
                  String orignameS = corname;
                  // removeSpaces leaves at most one space between words. The single leading space
                  // that can remain is removed on the next line.
                  corname = removeSpaces(corname);
                  if(corname.length() > 0 && corname.substring(0,1).equals(" "))
                    corname = corname.substring(1);
                  corname = corname.toUpperCase();
                  // The stored course name is limited to 16 characters. Longer names first go
                  // through formatCourseName's abbreviation rules.
                  if(corname.length() > 16) {
                    corname = formatCourseName(corname);
                  }
                  // Names still too long after abbreviation are never inserted. They are kept once
                  // each in largenamesV and listed at the end; the warning prints for every
                  // occurrence, and the file has to be converted again once the names are fixed.
                  if(corname.length() > 16) {
                    if(!largenamesV.contains(corname))
                      largenamesV.addElement(corname);
                    System.out.println("*** COURSE FOUND > 16 CHARS ***");
                    System.out.println("*** THESE WILL HAVE TO BE FIXED, AND PROGRAM RERUN ***");
                  } else {
                    // The local name goes through the same cleaning as the course name and falls
                    // back to the course name when it is blank.
                    String localname = cV.elementAt(snamendxI).toString();
                    localname = StringUtil.scrub(localname);
                    localname = removeSpaces(localname);
                    if(localname.length() > 0 && localname.substring(0,1).equals(" "))
                      localname = localname.substring(1);
                    localname = localname.toUpperCase();
                    localname = localname.trim();
                    if(localname.equals("")) {
                      localname = corname;
                      localname = localname.trim();
                    }
                    String credit = cV.elementAt(credndxI).toString();
                    credit = credit.trim();
                    // The raw honor code goes into the report first, then format_honor maps it:
                    // "AP" becomes "4", and unknown codes become "".
                    String honor = cV.elementAt(honorndxI).toString();
                    honor = honor.trim();
                    if(!honorsV.contains(honor)) honorsV.addElement(honor);
                    honor = this.format_honor(honor);
                    String grade = cV.elementAt(gdndxI).toString();
                    grade = grade.trim();
                    if(!gradesV.contains(grade)) gradesV.addElement(grade);
                    // The raw group code only feeds the report. The stored group comes from
                    // format_group, which decides from the course name; the raw value appears only
                    // in its printout for unmatched names.
                    String group = cV.elementAt(groupndxI).toString();
                    group = group.trim();
                    if(!groupsV.contains(group)) groupsV.addElement(group);
                    group = this.format_group(grade,corname,group);
                    // origgradeS keeps the file's grade as read, even when blank, for cochar3. The
                    // working grade defaults to "88" when blank, so the numeric parse just below
                    // always gets a non-empty string.
                    String origgradeS = grade;
                    if(grade.equals("")) grade = "88";
                    int gdI = -10;

                    // gdI is the numeric form of the grade and drives the remapping of 20, 24 and
                    // 25 just below.
                    if(!grade.equals("")) gdI = Functions.atoi(grade);

                    // grades 20 and 24 become '-1', grade 25 becomes '00'
                    if(gdI == 20 || gdI == 24) {
                      grade = "-1";
                    } else if(gdI == 25) grade = "00";

                    // A school number starting with "*" makes continue jump straight to the next
                    // file line, so nothing from this line is inserted.
                    String school = cV.elementAt(schnumndxI).toString();
                    if(school == null) school = "";
                    school = school.trim();
                    if(school.startsWith("*")) {
                      continue;
                    }
                    // Left-pads the school number to three digits, so "12" becomes "012". The
                    // schedule lookup key below is this padded value followed by localnum.
                    if(!school.equals("") && school.length() < 3) {
                      do {
                        school = "0"+school;
                      } while(school.length() < 3);
                    }
                    String semesters = cV.elementAt(semndxI).toString();
                    semesters = semesters.trim();
                    if(!semestersV.contains(semesters))
                      semestersV.addElement(semesters);
                    // A blank period length defaults to "1". It is stored in coperiods.
                    String periodsS = cV.elementAt(per_lenndxI).toString();
                    periodsS = periodsS.trim();
                    if(periodsS.equals("")) periodsS = "1";
                    // CHECK FOR CREDITS > .0 AND < 1 AND SEM IS > 1
                    try {
                      // Works through an example: semesters "2" and credit "0.5" give 0.5 × 2 =
                      // 1.0, stored as "1.0". A blank semesters value enters the branch, but
                      // parseInt("") then throws, so the credit stays as read. Every parse failure
                      // in this block is silently ignored.
                      if(semesters.equals("") || Integer.parseInt(semesters) > 1) {
                        float creF = Float.parseFloat(credit);
                        if(creF > .0F && creF < 1.0F) {
                          creF = creF * ((float)Integer.parseInt(semesters));
                          credit = String.valueOf(creF);
                        }
                      }
                    } catch(Exception sem) {
                    }
                    // This value goes into coprereq1; insert_course quotes it, or writes null when
                    // it is blank.
                    String ptyS = cV.elementAt(ptyndxI).toString();
                    ptyS = ptyS.trim();
                    // Always empty here. insert_course writes it to costd.
                    String standardS = "";
                    // The required flag only feeds the report. It is not part of the row sent to
                    // insert_course.
                    String requiredS = cV.elementAt(requiredndxI).toString();
                    requiredS = requiredS.trim();
                    if(!requiredV.contains(requiredS))
                      requiredV.addElement(requiredS);
                    String subcatS = cV.elementAt(subcatndxI).toString();
                    subcatS = subcatS.trim();
                    String dualcredS = cV.elementAt(dualcredndxI).toString();
                    dualcredS = dualcredS.trim();
                    // A dual-credit flag of "1" appends "D" to the mapped honor unless one is
                    // already there, so "4" becomes "4D". Honor code "DE" already maps to "D" and
                    // stays "D".
                    if(dualcredS.equals("1") && !honor.contains("D"))
                      honor = honor + "D";
                    String prereqS = cV.elementAt(prereqndxI).toString();
                    prereqS = prereqS.trim();
                    // A prerequisite below 1, such as "0", is blanked so insert_course writes
                    // null. A non-numeric value prints its exception and is passed on unchanged.
                    try {
                      if(!prereqS.equals("")) {
                        if(Integer.parseInt(prereqS) < 1) prereqS = "";
                      }
                    } catch(Exception parsereq){ parsereq.printStackTrace(); }

                    // Grades come from the student schedule map, not from the file's grade column:
                    // one row is built for each distinct grade found for this school and course.
                    Vector stugdsV = new Vector(1,1);
                    try {
                      if(schedHM.containsKey(school+localnum)) {
                        stugdsV = (Vector)schedHM.get(school+localnum);
                      }
                    } catch(Exception getgrades) {
                      getgrades.printStackTrace();
                      // Only when the map lookup throws does the file's own grade, after the
                      // remapping above, become the single grade for this course.
                      stugdsV.addElement(grade);
                    }
                    if(stugdsV == null) stugdsV = new Vector(1,1);

                    // With no scheduled students, grades are guessed from the name: kindergarten
                    // names give "00", the listed pre-kindergarten spellings give "-1", names
                    // containing "ELEM" give "0" to "5", and every other name gives "09".
                    if(stugdsV.size() == 0) {
                      if(corname.equals("KINDERGARTEN") || corname.equals("KIND")) stugdsV.addElement("00");
                      else if(corname.equals("PRE KINDERGARTEN") || corname.equals("PRE-KIND") || corname.equals("PRE K") || corname.equals("PRE KIND") || corname.equals("PRE-K") || corname.equals("PRE-KINDERGARTEN")) stugdsV.addElement("-1");
                      else {
                        if(!corname.contains("ELEM")) {
                          stugdsV.addElement("09");
                        } else {
                          for(int mI = 0;mI < 6;mI++) {
                            stugdsV.addElement(String.valueOf(mI));
                          }
                        }
                      }
                    }

                    // One row per grade. rowV positions are the contract with insert_course, which
                    // reads them by index (6 is the grade, 7 the school, 17 the origin marker), so
                    // adding or moving an element must be mirrored there.
                    for(int gI = 0;gI < stugdsV.size();gI++) {
                      String usegdS = stugdsV.elementAt(gI).toString();
                      if(usegdS == null) usegdS = "";
                      usegdS = usegdS.trim();
                      if(!usegdS.equals("")) {
                        Vector rowV = new Vector();
                        rowV.addElement(localnum);//0
                        rowV.addElement(corname);//1
                        rowV.addElement(localname);//2
                        rowV.addElement(credit);//3
                        rowV.addElement(group);//4
                        rowV.addElement(honor);//5
                        rowV.addElement(usegdS);//6
                        rowV.addElement(school);//7
                        rowV.addElement(semesters);//8
                        rowV.addElement(ptyS);//9
                        rowV.addElement(statenum);//10
                        rowV.addElement(orignameS);//11
                        rowV.addElement(origgradeS);//12
                        rowV.addElement(standardS);//13
                        rowV.addElement(periodsS);//14
                        rowV.addElement(prereqS);//15
                        rowV.addElement(subcatS);//16
                        rowV.addElement("CRSCONV");//17
                        // Rows whose local number equals "0ACNUM" are counted but not sent to
                        // insert_course.
                        if(!localnum.equals("0ACNUM")) {
                          // insert_course returns a PamsData whose first row is the success flag
                          // and whose second row is a copy of largenamesV. The copy replaces the
                          // local reference so the list carries on to the next row.
                          PamsData cPD = insert_course(rowV,dlink,schedyrS,distS,largenamesV);
                          boolean insokBool = true;
                          try {
                            insokBool = Boolean.parseBoolean(cPD.get_ROWS().elementAt(0).toString());
                          } catch(Exception e) {
                            e.printStackTrace();
                          }
                          try {
                            largenamesV = (Vector)cPD.get_ROWS().elementAt(1);
                          } catch(Exception e) {
                            e.printStackTrace();
                          }
                        }
                        // Incremented for rows that insert_course skipped as already present as
                        // well, so the final "records processed" count is not the number of new
                        // rows.
                        count++;
                      } else {
                        System.out.println();
                        System.out.println("FOUND COURSE WITH NO GRADES FOR INSERTION --> SCHOOL:  "+school+", LOCALNUM:  "+localnum);
                        System.out.println();
                      }
                    }
                  }
                }
              } catch(Exception parsevec) {
                parsevec.printStackTrace();
              }
            }
            cV = null;
          } catch(Exception parserec) {
            parserec.printStackTrace();
          }
        }
        // Each distinct raw value is printed in first-seen order, so the honor, group, grade and
        // semester mappings can be checked against what the file actually holds.
        System.out.println();
        System.out.println("GRADES FOUND IN FILE:");
        System.out.println();
        for(int gI = 0;gI < gradesV.size();gI++) {
          System.out.println(gradesV.elementAt(gI).toString().trim());
        }
        System.out.println();System.out.println("GROUP CODES FOUND IN FILE:");
        System.out.println();
        for(int gI = 0;gI < groupsV.size();gI++) {
          System.out.println(groupsV.elementAt(gI).toString().trim());
        }
        System.out.println();
        System.out.println("HONOR CODES FOUND IN FILE:");
        System.out.println();
        for(int hI = 0;hI < honorsV.size();hI++) {
          System.out.println(honorsV.elementAt(hI).toString().trim());
        }
        System.out.println();
        System.out.println("SEMESTER VALUES FOUND IN FILE:");
        System.out.println();
        for(int rI = 0;rI < semestersV.size();rI++) {
          System.out.println(semestersV.elementAt(rI).toString().trim());
        }
        System.out.println();
        System.out.println("REQUIRED VALUES FOUND IN FILE:");
        System.out.println();
        for(int rI = 0;rI < requiredV.size();rI++) {
          System.out.println(requiredV.elementAt(rI).toString().trim());
        }

        // count counts grade rows, so a single course line with three scheduled grades adds three
        // here.
        System.out.println(count + " records processed.");
        System.out.println("COURSE CONVERSION COMPLETE FOR YEAR ("+schedyrS+")");
        System.out.println();
        System.out.println("ABOUT TO DISPLAY COURSE NAMES TO FIX:");
        System.out.println();
        // Sorts with String.compareTo on trimmed values, so the upper-case names come out in
        // alphabetical order. A failed sort is printed and the list is still printed unsorted
        // below.
        try {
        if(largenamesV != null && largenamesV.size() > 0) {
          Collections.sort(largenamesV, new Comparator() {
            public int compare(Object o1, Object o2) {
              String val1S = o1.toString();
              String val2S = o2.toString();
              if(val1S == null) val1S = "";
              val1S = val1S.trim();
              if(val2S == null) val2S = "";
              val2S = val2S.trim();
              return val1S.compareTo(val2S);
            }
          });
        }
        }
        catch(Exception sortv) {
          sortv.printStackTrace();
        }
        for(int d = 0;d < largenamesV.size();d++) {
          System.out.println(largenamesV.elementAt(d).toString().trim());
        }
        System.out.println();
        System.out.println("ABOUT TO DISPLAY (POSSIBLE) COURSE NAMES FOR GROUP CODES TO FIX:");
        System.out.println();
        try {
        // Same sort and printout for the names format_group could not place in any subject list
        // during this run.
        if(invCourseGroupsV != null && invCourseGroupsV.size() > 0) {
          Collections.sort(invCourseGroupsV, new Comparator() {
            public int compare(Object o1, Object o2) {
              String val1S = o1.toString();
              String val2S = o2.toString();
              if(val1S == null) val1S = "";
              val1S = val1S.trim();
              if(val2S == null) val2S = "";
              val2S = val2S.trim();
              return val1S.compareTo(val2S);
            }
          });
        }
        }
        catch(Exception sortv) {
          sortv.printStackTrace();
        }
        for(int d = 0;d < invCourseGroupsV.size();d++) {
          System.out.println(invCourseGroupsV.elementAt(d).toString().trim());
        }
        System.out.println();
        System.out.println("FINISHED CONVERTING THE COURSE FILE for year: ("+schedyrS+")");
      }
    }
    catch(FileNotFoundException fnfe){
      System.err.println(fnfe);
    }
    catch(IOException ex) {
      System.err.println(ex);
    }
  }

  /**
   * Picks a one-digit subject group by testing the course name, upper-cased and possibly
   * abbreviated, against keyword lists in a fixed order and returning the first match. The
   * non-short-circuit | evaluates every test, but the outcome is the same as with ||. For example,
   * "JOURNEY TO CAREERS" is in the first list and gets "9" before the "JOUR" test in the "8" list
   * is reached. grd is parsed only for the printout of unmatched names.
   */
  public String format_group(String grade, String course, String group)
  {
    int grd = 0;
    try {
      grd = Integer.parseInt(grade);
    } catch(NumberFormatException nfe){}
    // Only district "052" gets keyword matching. Every other district falls through to the final
    // else and always receives "9".
    if(this.distS.equals("052")) {
      if(course.contains("CHORUS")
        | course.equals("AHEC")
        | course.equals("BCIS 1")
        | course.equals("ED FOR CAREERS")
        | course.equals("JOURNEY TO CAREERS")
        | course.equals("TECHNICAL THEATER EL")
        | course.equals("ADV TECHNOLOGY")
        | course.equals("S. E. INCL.")
        | course.equals("FRESHMAN SEMINAR")
        | course.equals("PAES N")
        | course.equals("COORDINATION/SUPERV")
        | course.equals("CAREER MANAGEMENT")
        | course.equals("NON-CAT PRE-SCHOOL")
        | course.equals("ED. FOR CAREERS")
        | course.equals("ADVANCED TECHNOLOGY")
        | course.equals("PRINCIPLES OF BUS")
        | course.equals("CREATIVE PHOTO I")
        | course.equals("COMPUTER SCI I")
        | course.equals("MS ELECTIVE")
        | course.equals("APPAREL DEV I")
        | course.equals("FOODS 2 ADVANCED")
        ) {
        // Exact names listed first are pinned to "9", which takes priority over any keyword they
        // contain later; "COMPUTER SCI I" would otherwise fall under the "COMPUTER" test for "2".
        return "9";
      } else if(course.indexOf("ENGL") > -1
        | course.indexOf("ELA ") > -1
        | course.indexOf("ENG ") > -1
        | course.equals("ENG")
        | course.startsWith("ENGI")
        | course.startsWith("ESL ")
        | course.startsWith("LANG ")
        | course.startsWith("HANDWRT")
        | course.startsWith("READI")
        | course.startsWith("SPELL ")
        | course.startsWith("SPELLNG ")
        | course.indexOf("READ ") > -1
        | course.indexOf(" READ") > -1
        | course.indexOf("ENRICHMENT ENG") > -1
        | course.indexOf("N ENG") > -1
        | course.indexOf("READING") > -1
        | course.indexOf("SENIOR APPS IN ENG") > -1
        | course.indexOf("SPELLING") > -1
        | course.indexOf("ACCELERATED RAEDING") > -1
        | course.indexOf("LANGUAGE") > -1
        | course.indexOf("LANGUAGE") > -1
        | course.indexOf("WRITING") > -1
        ) {
        // English, language, reading, spelling and writing keywords give "1". Because this list
        // comes before the others, a name starting with "ENGI" also lands here.
        return "1";
      } else if(course.indexOf("COMPUTER") > -1
        | course.indexOf("ADV COMP ") > -1
        | course.indexOf("ADVCOMPI") > -1
        | course.indexOf("ADVCOMPII") > -1
        | course.startsWith("BUS CMP ")
        | course.startsWith("CMP ")
        | course.startsWith("CMPTR ")
        | course.startsWith("COMP SC")
        | course.startsWith("DATA P")
        | course.indexOf("COM LIT") > -1
        | course.indexOf("COMP LIT") > -1
        | course.indexOf("COMP APP") > -1
        | course.indexOf("SOFTWARE") > -1
        | course.indexOf("BUSINESS COMP") > -1
        | course.indexOf("BUS COMP") > -1
        | course.indexOf("INTRO TO COMP") > -1
        | course.indexOf("INTRO BCA") > -1
        ) {
        // Computer keywords give "2", unless an earlier list already matched.
        return "2";
      } else if(course.indexOf("MATH") > -1
        | course.startsWith("AM PCALC")
        | course.startsWith("ALG ")
        | course.startsWith("TRIG ")
        | course.startsWith("PCALC ")
        | course.startsWith("PRE CALC ")
        | course.startsWith("PRE-CALC ")
        | course.startsWith("PRECALC ")
        | course.startsWith("PRO/STAT ")
        | course.startsWith("PROB STATS ")
        | course.startsWith("PROB/STATS ")
        | course.indexOf(" ALG ") > -1
        | course.startsWith("GEOM ")
        | course.indexOf(" GEOM ") > -1
        | course.indexOf("GEOMETRY") > -1
        | course.indexOf("GEROMETRY") > -1
        | course.indexOf("CALCULUS") > -1
        | course.indexOf("ALGQBRA") > -1
        | course.indexOf("ALGEBRA") > -1
        ) {
        // Math keywords give "3". For example, "ALGEBRA II" misses every earlier list and matches
        // "ALGEBRA".
        return "3";
      } else if(course.indexOf("SOCIAL STUD") > -1
        | course.indexOf("AFR AM ") > -1
        | course.startsWith("AM GOV ")
        | course.startsWith("AM HIS")
        | course.startsWith("AMER HIS")
        | course.startsWith("ANTHROPLGY")
        | course.startsWith("FRE ENT")
        | course.startsWith("ECONOM")
        | course.startsWith("ECONOMICS")
        | course.indexOf("EU HIST") > -1
        | course.indexOf("EUR HIST") > -1
        | course.startsWith("GLOBAL STUD")
        | course.startsWith("WES CIV")
        | course.startsWith("WEST CIV")
        | course.startsWith("WESTERN CIV")
        | course.startsWith("WLD HIS")
        | course.startsWith("WS CIV")
        | course.indexOf("HISTORY") > -1
        | course.indexOf("AM HIST") > -1
        | course.indexOf("LA HIST") > -1
        | course.indexOf("SOCIAL LIV") > -1
        | course.indexOf("SOC ST") > -1
        | course.indexOf("CIVICS") > -1
        | course.indexOf("GEOGRAPHY") > -1
        | course.indexOf("FREE ENT") > -1
        | course.indexOf("AFRICAN AM") > -1
        ) {
        // Social studies and history keywords give "4".
        return "4";
      } else if(course.indexOf("SCIENCE") > -1
        | course.indexOf("ANAT & PHY") > -1
        | course.indexOf("ASTRONOMY") > -1
        | course.indexOf(" BIO ") > -1
        | course.indexOf(" CHEM ") > -1
        | course.startsWith("BIOL ")
        | course.startsWith("BIO ")
        | course.startsWith("CHEM ")
        | course.startsWith("CHEMISTRY ")
        | course.startsWith("ENV SCI ")
        | course.startsWith("GEN SCI ")
        | course.startsWith("PHY SCI ")
        | course.startsWith("PHYSC ")
        | course.startsWith("PHYSICS ")
        | course.startsWith("SCI ")
        | course.startsWith("SCIENC")
        | course.indexOf("ANAT&PHY") > -1
        | course.indexOf("INTERGRATED SCI") > -1
        | course.indexOf("INTEGRATED SCI") > -1
        | course.indexOf("PHYSICAL SCI") > -1
        | course.indexOf("ENVIRONMENTAL SCI") > -1
        | course.indexOf("PHYS/CHEM") > -1
        | course.indexOf("BIOLGY") > -1
        | course.indexOf("BIOLOGY") > -1
        ) {
        // Science keywords give "5". Several tests include surrounding spaces, such as " BIO ", so
        // they only match whole words inside a longer name.
        return "5";
      } else if(course.indexOf("PHYS ED") > -1
        | course.startsWith("H&PE")
        | course.startsWith("HLTH ")
        | course.indexOf(" PE ") > -1
        | course.indexOf(" PEI ") > -1
        | course.indexOf(" PEII ") > -1
        | course.indexOf(" PEIII ") > -1
        | course.indexOf(" PEIV ") > -1
        | course.indexOf("WEIGHT") > -1
        | course.indexOf("ADAPTIVE P") > -1
        | course.indexOf("ADAPTED P") > -1
        | course.indexOf("PHYSICAL ED") > -1
        | course.indexOf("PHY ED") > -1
        | course.indexOf("HEALTH") > -1
        | course.indexOf(" FITNESS") > -1
        | course.indexOf("PHYSICALEDUCATION") > -1
        | course.indexOf("PHYSICAL FIT") > -1
        ) {
        // Physical education and health keywords give "6". " PE " needs a space on both sides, so
        // a name ending in "PE" does not match it.
        return "6";
      } else if(course.indexOf("FRENCH") > -1
        | course.startsWith("F LANG ")
        | course.startsWith("FREN ")
        | course.startsWith("GERM ")
        | course.startsWith("GERMAN ")
        | course.startsWith("SPAN ")
        | course.indexOf("ITALIAN") > -1
        | course.indexOf("JAPANESE") > -1
        | course.startsWith("LATIN ")
        | course.indexOf("AMERICAN SIGN") > -1
        | course.indexOf("SPANISH") > -1
        ) {
        // Foreign language keywords give "7". "SPANISH" reaches this list because none of the
        // earlier keywords appear in it.
        return "7";
      } else if(course.indexOf("FIRST RESPOND") > -1
        | course.indexOf("FAM CONS") > -1
        | course.indexOf("FAM CON SCI") > -1
        | course.indexOf("FAMILY ") > -1
        | course.indexOf("DESKTOP PUB") > -1
        | course.indexOf("HORTICULTURE") > -1
        | course.indexOf("AGRICULTURE") > -1
        | course.indexOf("FOOD SER") > -1
        | course.indexOf("COMPUTER REP") > -1
        | course.indexOf("FORESTRY") > -1
        | course.indexOf("JOBS ") > -1
        | course.indexOf("CNA ") > -1
        | course.equals("CNA")
        | course.indexOf("CROP ") > -1
        | course.indexOf("SMALL ANI") > -1
        | course.indexOf("MAINT SERVICES") > -1
        | course.indexOf("CHILDCARE") > -1
        | course.indexOf("VOCATIONAL") > -1
        | course.indexOf("JOUR") > -1
        ) {
        // Vocational keywords give "8".
        return "8";
      } else if(course.indexOf("GED PREP") > -1
        | course.indexOf("HOME ") > -1
        | course.indexOf("FRESHMAN ACHIEVEMENT") > -1
        | course.indexOf("CONDUCT") > -1
        | course.indexOf("CODUCT SC") > -1
        | course.indexOf("ENGINEER") > -1
        | course.indexOf("RESOURCE") > -1
        | course.indexOf("LIBRARY") > -1
        | course.indexOf("THEATER") > -1
        | course.indexOf("GENERAL ELEC") > -1
        | course.indexOf("PUBLICATION") > -1
        | course.indexOf("ENRICHMENT") > -1
        | course.indexOf("ENHANCEMENT") > -1
        | course.indexOf("BEGINNING BAND") > -1
        | course.indexOf("CHOIR") > -1
        | course.indexOf("PIANO") > -1
        | course.indexOf("EARLY CHILD") > -1
        | course.indexOf("ART") > -1
        | course.indexOf("SPEC ED") > -1
        | course.indexOf("BAND") > -1
        | course.indexOf("GUITAR") > -1
        | course.indexOf("KEYBOARD") > -1
        | course.indexOf("STUDY") > -1
        | course.indexOf("CHORUS") > -1
        | course.indexOf("JAZZ") > -1
        | course.indexOf("MUSIC") > -1
        | course.indexOf("GEN ELECT") > -1
        | course.indexOf("SKILLS") > -1
        | course.indexOf("WELDING") > -1
        | course.indexOf("WEB ") > -1
        | course.indexOf("RELIGION") > -1
        | course.indexOf("ROTC") > -1
        | course.indexOf("SPEECH") > -1
        | course.indexOf("CAREER EXP") > -1
        | course.indexOf("AGRISCI") > -1
        | course.indexOf("PLES OF BUS") > -1
        | course.indexOf("COMM APP") > -1
        | course.indexOf("COMMUNICATIONS APP") > -1
        | course.indexOf("ACADEMIC ENRICH") > -1
        | course.indexOf("FOODS FUNDAMENTALS") > -1
        | course.indexOf("PARENTING & CHILD") > -1
        | course.indexOf("AGRI SCI") > -1
        ) {
        // Arts, music, electives and similar keywords give "9". Broad tests such as "ART" match
        // any name containing those letters, which is why this list comes after the more specific
        // ones.
        return "9";
      } else {
        // An empty name gets "9" silently. Any other unmatched name is printed with its grade and
        // raw group code and added once to invCourseGroupsV for the final report.
        if(!course.isEmpty()) {
          System.out.println("<grd>"+grd+" <course>"+course+" <group>"+group);
          if(!this.invCourseGroupsV.contains(course)) this.invCourseGroupsV.addElement(course);
        }
        return "9";
      }
    } else return "9";
  }

  /**
   * Cuts the text at the first ".", then left-pads with zeros to six characters. For example,
   * "12.5" becomes "12" and then "000012", while "45" gets four zeros to become "000045".
   */
  public String format_course(String course) {
    int dec = course.indexOf(".") > -1? course.indexOf("."):0;
    if(dec != 0) {
      course = course.substring(0,dec);
    }
    if(course.length() < 6) {
      for(int i = course.length();i < 6;i++) {
        course = "0"+course;
      }
    }
    return course;
  }

  /**
   * Reads the row built by pull_courses by position, adds the state course name, and checks for an
   * existing row with the same school, name, grade, local number, credit and year. If none is
   * found it inserts a new row. The result rows are the insert success flag, true only after
   * executeUpdate returns, and a copy of the largenamesV it was given, which this method does not
   * change.
   */
  public PamsData insert_course(Vector courseV, PCLDataLink indlink, String inyearS, String indistS, Vector largenamesV)
  {
    PamsData rPD = new PamsData();
    boolean insokB = false;
    String localnum = courseV.elementAt(0).toString();
    String savelocnumS = localnum;
    try {
      inyearS = inyearS == null ? "":inyearS.trim();
      indistS = indistS == null ? "":indistS.trim();
      // cocorlocalnum keeps at most six characters, while savelocnumS keeps the full value for
      // cochar8.
      if(localnum.length() > 6) localnum = localnum.substring(0,6);
    } catch(Exception trunlocnumerr) {

    }
    String corname = courseV.elementAt(1).toString();
    String credit = courseV.elementAt(3).toString();
    String group = courseV.elementAt(4).toString();
    String honor = courseV.elementAt(5).toString();
    String grade = courseV.elementAt(6).toString();
    String school = courseV.elementAt(7).toString();
    String semester = courseV.elementAt(8).toString();
    String insptyS = courseV.elementAt(9).toString();
    String insstatenum = courseV.elementAt(10).toString();
    String orignameS = courseV.elementAt(11).toString();
    String origgradeS = courseV.elementAt(12).toString();
    String standardS = courseV.elementAt(13).toString();
    String numpdsS = courseV.elementAt(14).toString();
    String prereqS = courseV.elementAt(15).toString();
    String corcommS = courseV.elementAt(16).toString();
    String courseoriginS = courseV.elementAt(17).toString();
    if(courseoriginS == null) { courseoriginS = ""; }
    courseoriginS = courseoriginS.trim();
    // The origin marker is cut to ten characters. "CRSCONV" from pull_courses already fits.
    if(courseoriginS.length() > 10) {
      courseoriginS = courseoriginS.substring(0,10);
    }

    String fS = "", sS = "";
    try {
      // Splits the original name at ten characters: "INTRO TO BIOLOGY" gives "INTRO TO B" for
      // cochar1 and "IOLOGY" for cochar2. A name of ten characters or fewer leaves cochar2 empty.
      if(orignameS.length() > 10) {
        fS = orignameS.substring(0,10);
        sS = orignameS.substring(10,orignameS.length());
      } else {
        fS = orignameS;
      }
      fS = fS.trim();
      sS = sS.trim();
    } catch(Exception parseorignameerr) {
      System.out.println("exception parseorignameerr is:  " + parseorignameerr.toString());
    }

    // A blank or non-numeric group leaves grpI at 0, and the insert then writes null for cogroup.
    // format_group only returns "1" to "9", so rows from pull_courses always carry a number.
    int grpI = 0;
    try {
      if(group == null) group = "";
      group = group.trim();
      if(!group.equals("")) {
        grpI = Integer.parseInt(group);
      }
    } catch(Exception getgrp) {
      getgrp.printStackTrace();
      grpI = 0;
    }

    String statenameS = "";
    // Looks up the state course name by state number and cuts it to 70 characters. The map is
    // reloaded here if it is empty, which also covers a call from outside pull_courses.
    if(!insstatenum.equals("")) {
      try {
        if(stcodesHM == null || stcodesHM.isEmpty()) {
          stcodesHM = getCoursestateNames(indlink);
        }
        if(stcodesHM.containsKey(insstatenum)) {
          statenameS = stcodesHM.get(insstatenum).toString();
          if(statenameS == null) statenameS = "";
          try {
            if(statenameS.length() > 70) statenameS = statenameS.substring(0,70);
          } catch(Exception parsestn) { }
        }
      } catch(Exception getstname) {
        getstname.printStackTrace();
      }
    }

    if(corname == null) corname = "";
    corname = corname.trim();
    // Falls back to the state course name, passed through formatCourseName, when the course name
    // is blank. Without a state name, the row is not inserted.
    if(corname.equals("") && !statenameS.equals("")) {
      // fall back to the state course name
      try {
        corname = statenameS;
        corname = formatCourseName(corname);
      } catch(Exception usestname) {
        usestname.printStackTrace();
      }
    }

    // With no usable name, the row is reported and skipped, and the success flag stays false.
    if(!corname.equals("")) {
      String checkS = "";
      float newCredit = 0.0F;
      // An unparsable credit is compared as 0.0 in the existence check, but the insert below
      // writes the credit string as given.
      try {
        newCredit = Float.parseFloat(credit);
      } catch(NumberFormatException nfe) {
        newCredit = 0.0F;
      }

      ResultSet cRS = null;
      try {
        // Grade is compared as an integer, so "09" matches 9 and "-1" matches -1. If grade is not
        // numeric, parseInt throws, the error is printed, and cRS stays null, so the code goes on
        // to insert.
        checkS = "select recnum from courses where coschool=? and cocorlocal=? and cogdfrom=? and cocorlocalnum=? and cocredit = ? and coyear=?";
        PreparedStatement preparedstmt = indlink.prepareStatement(checkS);
        preparedstmt.setString(1, school);				/* school */
        preparedstmt.setString(2, corname);				/* name */
        preparedstmt.setInt(3, Integer.parseInt(grade));		/* grade */
        preparedstmt.setString(4, localnum);				/* local */
        preparedstmt.setFloat(5, newCredit);				/* credit */
        preparedstmt.setString(6, schedyrS);				/* year */
        cRS = preparedstmt.executeQuery();
      } catch(Exception testexisterr) {
        System.out.println("error testing for existing course record:  exception 'testexisterr is:  "+testexisterr.toString());
      }
      try {
        // first() needs a scrollable result. A match prints "rec already exists", writes nothing,
        // and leaves the success flag false.
        if (cRS != null && cRS.first() == true){
          System.out.println("rec already exists");
        } else {
          // Values are appended in the same order as the column list, so a new column needs its
          // value added at the matching position below. Text values are wrapped in single quotes.
          String insert = "insert into courses (cocorlocalnum,cocorcode,cocorlocal,cocredit,cocomm,cogdfrom,coschool,cosemesters,cogroup,coprereq1, cocorstate, coperiods, cochar1, cochar2, cochar3, cochar8,costd,coprereq2,codistrict,cocreatewho,cocreatedate,coyear,cochar4) values ('"+localnum+"','"+insstatenum+"','"+corname+"','"+credit+"','"+honor+"','"+grade+"','"+school+"','"+semester+"'";
          // cogroup is written as a bare number when positive, otherwise as null.
          if(grpI > 0) {
            insert += "," + group;
          } else {
            insert += ",null";
          }
          // The prerequisite for coprereq2 is written unquoted, or as null when blank. The pty
          // value for coprereq1 is quoted, or null when blank.
          String oprereqS = "null";
          if(!prereqS.equals("")) {
            oprereqS = prereqS;
          }
          String ptyS = "null";
          if(!insptyS.equals("")) {
            ptyS = "'"+insptyS+"'";
          }

          // Maps in order to cocorstate, coperiods, cochar1, cochar2, cochar3 (file grade) and
          // cochar8 (full local number).
          insert += ","+ptyS+",'"+statenameS+"','"+numpdsS+"'"+",'"+fS+"','"+sS+"','"+origgradeS+"','"+savelocnumS+"'";
          // Then costd, coprereq2, codistrict, the fixed creator marker in cocreatewho, the
          // database's current_date for cocreatedate, coyear, and cochar4 (origin).
          insert += ",'"+standardS+"',"+oprereqS+",'"+indistS+"','CONVERSION0607TO0910',"+"current_date,'"+inyearS+"','"+courseoriginS+"'";

          insert = insert + ")";
          indlink.executeUpdate(insert);
          // Reached only if executeUpdate returned without throwing. Any failure is printed by the
          // catch, and the flag stays false.
          insokB = true;
        }
      } catch(Exception instesterr) {
        System.out.println("exception instesterr is:  " + instesterr.toString());
      }
    } else {
      System.out.println("WAS UNABLE TO GENERATE A VALID COURSE NAME FOR A RECORD corname:  ("+corname+")");
    }

    // The caller reads row 0 as the flag and row 1 as the names list, so this order must not
    // change.
    try {
    Vector tV = new Vector(1,1);
    tV.addElement(insokB);
    tV.addElement((Vector)largenamesV.clone());
    rPD.set_ROWS((Vector)tV.clone());
    tV = null;
    } catch(Exception e) {
      e.printStackTrace();
    }
    return rPD;
  }

  /**
   * Shortens names longer than 16 characters through a long chain of substitutions. Each step
   * works on the output of the one before, so the order decides the result. Runs of spaces are
   * collapsed and " - " is removed first. Parentheses are swapped for markers during the
   * replaceAll steps, which take regular expressions. The markers are turned back into parentheses
   * afterwards. The final replace() calls match their text literally. The result can still be
   * longer than 16; the caller checks that.
   */
  public String formatCourseName(String value) {
    value = value.trim();
    boolean hadbeginparenBool = false;
    boolean hadendingparenBool = false;
    // 17 matches the caller's limit: a name of 16 characters or fewer comes back only trimmed.
    if(value.length() < 17) return value;
    while(value.contains("  ")) {
      value = value.replace("  ", " ");
    }
    value = value.replaceAll(" - "," ");

    // parentheses are swapped for '^' and '$' markers while abbreviating, then restored below
    if(value.indexOf("(",0) > -1) {
      // Each pass replaces the first "(" with "^" until none remain, so "ART (H) I" becomes "ART
      // ^H) I".
      hadbeginparenBool = true;
      do {
        String fS = value.substring(0,value.indexOf("(",0));
        String sS = value.substring(value.indexOf("(",0)+1,value.length());
        value = fS + "^"+sS;
      } while(value.indexOf("(",0) > -1);
    }

    if(value.indexOf(")",0) > -1) {
      // Likewise each ")" becomes "$". The flags record which markers need to be restored
      // afterwards.
      hadendingparenBool = true;
      do {
        String fS = value.substring(0,value.indexOf(")",0));
        String sS = value.substring(value.indexOf(")",0)+1,value.length());
        value = fS + "$"+sS;
      } while(value.indexOf(")",0) > -1);
    }

    // The plural forms come first. With the order reversed, "1 CREDIT" would turn "1 CREDITS" into
    // "1CS" instead of "1C".
    value = value.replaceAll("1 CREDITS","1C");
    value = value.replaceAll("2 CREDITS","2C");
    value = value.replaceAll("3 CREDITS","3C");
    value = value.replaceAll("4 CREDITS","4C");
    value = value.replaceAll("1/2 CREDITS",".5C");
    value = value.replaceAll("1 CREDIT","1C");
    value = value.replaceAll("2 CREDIT","2C");
    value = value.replaceAll("3 CREDIT","3C");
    value = value.replaceAll("4 CREDIT","4C");
    value = value.replaceAll("1/2 CREDIT",".5C");

    // The patterns are regular expressions, so these parentheses form a group rather than matching
    // literal brackets, and "." matches any character.
    value = value.replaceAll("(.5C)",".5C");
    value = value.replaceAll("(1C)","1C");
    value = value.replaceAll("(2C)","2C");
    value = value.replaceAll("(3C)","3C");
    value = value.replaceAll("(4C)","4C");

    value = value.replaceAll("H OC TIONS","H OCC");
    value = value.replaceAll("H OC TION","H OCC");

    // From here on, a longer word has to come before any shorter prefix of it. For example,
    // TEACHING, then TEACHER, then TEACH all become TE; with TEACH first, "TEACHING" would end up
    // as "TEING".
    value = value.replaceAll("FAM AND CONER SCIS","FACS");
    value = value.replaceAll("CERTIFICATION","CERT");
    value = value.replaceAll("RELATIONS","RELATS");
    value = value.replaceAll("TEACHING","TE");
    value = value.replaceAll("TEACHER","TE");
    value = value.replaceAll("TEACH","TE");
    // Applies anywhere in the name, so every "HEALTH" becomes "H".
    value = value.replaceAll("HEALTH","H");
    value = value.replaceAll("CALCULUS","CALC");
    value = value.replaceAll("2ND CR.","2");
    value = value.replaceAll("3RD CR.","3");
    value = value.replaceAll("4TH CR.","4");
    value = value.replaceAll("AB WELDIN ", "AB WELD ");
    value = value.replaceAll("ABC WELDING IN AGRSC","WELDING");
    value = value.replaceAll("ACADEMI ","ACAD");
    value = value.replaceAll("ACADEMIC","ACAD");
    value = value.replaceAll("ACCOUNTING","ACCNT");
    value = value.replaceAll("ADMINISTRATIV ", "ADMIN");
    value = value.replaceAll("ACCELERATED","ACCEL");
    value = value.replaceAll("ADMIN ASST ^SECON$", "ADMIN SEC");
    value = value.replaceAll("ADMI ASSN SECONDAR", "ADMIN SEC");
    value = value.replaceAll("ADMIN ASST ^ELEM.$","ADMIN ASST");
    value = value.replaceAll("ADVANCE ", "ADV ");
    value = value.replaceAll("ADVANC ", "ADV ");
    value = value.replaceAll("ADV BAND 1ST CR.", "ADV BAND 1");
    value = value.replaceAll("AGRIC. ", "AG ");
    value = value.replaceAll("ALGEBRA/", "ALG/");
    value = value.replaceAll("ALLIED ", "AL");
    value = value.replaceAll("AMERICA", "AM");
    value = value.replaceAll("APPLICATIONS","APP");
    value = value.replaceAll("APPLICATION","APP");
    value = value.replaceAll("APPLICAT", "APP");
    value = value.replaceAll("APPLIE ", "APP");
    value = value.replaceAll("APP. ","APP ");
    value = value.replaceAll("AGRICULTURAL","AG");
    value = value.replaceAll("AGRICULTURA","AG");
    value = value.replaceAll("AGRISCIENCE","AGRISCI");
    value = value.replaceAll("AGRISCIENC","AGRISCI");
    value = value.replaceAll("AGRISCIEN","AG");
    value = value.replaceAll("APPRECIATION","APP");
    value = value.replaceAll("ARCHITECTUR","ARCH");
    value = value.replaceAll("ASST/GERIATR", "ASST");
    value = value.replaceAll("ASSISTAN ","ASST");
    value = value.replaceAll("AUTOMOTIV ", "AUTO ");
    value = value.replaceAll("BEGINNING ","BEG ");
    value = value.replaceAll("BIOLOG ","BIO");
    value = value.replaceAll("BUSINESS","BUS");
    value = value.replaceAll("BUSINES ","BUS ");
    value = value.replaceAll("BUS. ","BUS ");
    value = value.replaceAll("BUS ELECT 1/2 UNIT","BCA I");
    value = value.replaceAll("CATEGORICAL", "CAT");
    value = value.replaceAll("CENTER","CEN ");
    value = value.replaceAll("CHEMISTRY ", "CHEM ");
    value = value.replaceAll("CLASS ","CL ");
    value = value.replaceAll("CLASS. ","CL ");
    value = value.replaceAll("CLASSROOM ","CL ");
    value = value.replaceAll("CLASSROO ","CL ");
    value = value.replaceAll("CLOTHING", "CLOTH");
    value = value.replaceAll("CLOTHIN ", "CLOTH ");
    value = value.replaceAll("CIVILIZATION","CIV");
    value = value.replaceAll("COMP. ", "COMP ");
    // COMPUTER is handled before the truncated form "COMPUTE " (with its trailing space), so a
    // full word never reaches the shorter rule.
    value = value.replaceAll("COMPUTER", "COMP");
    value = value.replaceAll("COMPUTE ", "COMP");
    value = value.replaceAll("COMMUNUCATIONS", "COMM");
    value = value.replaceAll("COMMUNICATIO ", "COMM");
    value = value.replaceAll("COMPREHENSIV","COM");
    value = value.replaceAll("CONCERT ", "CON ");
    value = value.replaceAll("CONCENTRATION", "CONCENT");
    value = value.replaceAll("CONDITIONING","COND");
    value = value.replaceAll("CONDITIONING/","COND/");
    value = value.replaceAll("CONFERENCE ","CONF ");
    value = value.replaceAll("CONFERENCE/","CONF/");
    value = value.replaceAll("CONFRENCE/","CONF/");
    value = value.replaceAll("CONSUM","CON");
    value = value.replaceAll("CONSTRUCTIO ", "CON ");
    value = value.replaceAll("COOR/SUPERVISION","COOR/ED");
    value = value.replaceAll("COOR./SUPERVISION","COOR/ED");
    value = value.replaceAll("COOR/SUPER: COOP. ED","COOR/ED");
    value = value.replaceAll("COOP.","COOP");
    value = value.replaceAll("COORDINATAION","COOR");
    value = value.replaceAll("COORDINATION","COOR");
    value = value.replaceAll("COORDINATION/SUPERVI","COOR/ED");

    value = value.replaceAll("COOP OFF ED LECT","COE LECT");
    value = value.replaceAll("CRAFT", "CRFT");
    value = value.replaceAll("DEVELOPMEN","DEV");
    value = value.replaceAll("DRAFTING","DRFT");
    value = value.replaceAll("DISMISSAL", "DISM");
    value = value.replaceAll("ECONOMIC ","ECON ");
    // Three spellings of EDUCATION are reduced, with the full word first. Once "EDUCATION" becomes
    // "EDU", the truncated patterns "EDUCATIO " and "EDUCATIO" no longer match it.
    value = value.replaceAll("EDUCATION", "EDU");
    value = value.replaceAll("EDUCATIO ", "EDU ");
    value = value.replaceAll("EDUCATIO", "EDU");
    value = value.replaceAll("ELECTRICITY", "ELEC");
    value = value.replaceAll("ELECTRICIT ", "ELEC ");
    value = value.replaceAll("ELECTIVE", "ELEC");
    value = value.replaceAll("ELECTIV ", "ELEC ");
    value = value.replaceAll("ELECTIV", "ELEC");
    value = value.replaceAll("^ELEM$", "ELEM");
    value = value.replaceAll("ENGLISH INCLUSION","ENGL INCL");
    value = value.replaceAll("ELEMENTARY ", "ELEM ");
    value = value.replaceAll("ELEMENTARY", "ELEM");
    value = value.replaceAll("ELEMENTAR", "ELEM");
    value = value.replaceAll("ELEM CLASS MUSIC ", "MUSIC ");
    value = value.replaceAll("ENGINE", "ENG");
    value = value.replaceAll("ENRICHMEN ", "ENRC ");
    value = value.replaceAll("ENRICHMENT", "ENRC");
    value = value.replaceAll("ENSEMBLE", "ENS");
    value = value.replaceAll("ENTERPRIS ", "ENT ");

    value = value.replaceAll("ENVIRONMENTA ", "ENV");
    value = value.replaceAll("EXPLORING", "EXP");
    value = value.replaceAll("EXPLORIN ", "EXP ");
    value = value.replaceAll("FAMILY", "FAM");
    value = value.replaceAll("FINANCE", "FIN");
    value = value.replaceAll("FINANCIA ", "FIN ");
    value = value.replaceAll("FINE ARTS SURVEY", "FINE ARTS");
    value = value.replaceAll("FLOATIN ", "FLOAT ");
    value = value.replaceAll("FUNDAMENTA ", "FUND");
    value = value.replaceAll("GENERAL ", "GEN ");
    value = value.replaceAll("GEOGRAPH ", "GEO ");
    value = value.replaceAll("GENERA ", "GEN ");
    value = value.replaceAll("GOVERNMENT","GOV");
    value = value.replaceAll("GUIDANCE SERVICES", "GUIDANCE");

    value = value.replaceAll("HANDWRITING","HANDW");
    // Turns HISTORY into HIST. format_group also accepts "HISTORY", and it checks the name after
    // this step.
    value = value.replaceAll("HISTORY", "HIST");
    value = value.replaceAll("HOMEMAKING", "HM");
    value = value.replaceAll("HOMEROOM-GRADE ", "HMROOM GD ");
    value = value.replaceAll("HOMEROOM-SPECIAL ED", "HMROOM SPED");
    value = value.replaceAll("HOMEROOM", "HMRM");
    value = value.replaceAll("HOSPITAL", "HOS");
    value = value.replaceAll("INCENTIVE", "INCEN");
    value = value.replaceAll("INCENTIV ", "INCEN");
    value = value.replaceAll("INDEPENDENT ", "IND. ");
    value = value.replaceAll("INDEPENDEN", "IND");
    value = value.replaceAll("INDUSTRIAL", "IND");
    value = value.replaceAll("INSTUMENTAL ", "INST ");
    value = value.replaceAll("INSTUMENTA ", "INST ");
    value = value.replaceAll("INSTRUMENTA ", "INST");
    value = value.replaceAll("INSTRUMENTAL ", "INST ");
    value = value.replaceAll("INTERACTION", "INT");
    value = value.replaceAll("INTERMEDIATE", "INT");
    value = value.replaceAll("INTERMEDIAT", "INT");
    value = value.replaceAll("INTEGRATE", "INT");
    value = value.replaceAll("INTERVENTION","INTERV");
    value = value.replaceAll("INTRODUCTION ", "INTR ");
    value = value.replaceAll("INTRODUTION ", "INTR ");
    value = value.replaceAll("INTRODUCTIO ", "INTR ");
    value = value.replaceAll("INTR T TE ^SEM$", "INTRO ^SEM$");

    value = value.replaceAll("KEYBOARDING","KEYBOARD");
    value = value.replaceAll("KEYBOARDIN ", "KEY ");
    value = value.replaceAll("KEYBOARD PROD II", "KEY PROD II");
    value = value.replaceAll("KINDERGA", "KIND");
    value = value.replaceAll("LANGUAG ", "LAN ");
    // "LANGUAG " with a space runs first and only catches names cut off mid-word. The full
    // "LANGUAGE" is not affected by it, because its next letter is E, not a space.
    value = value.replaceAll("LANGUAGE", "LANG");
    value = value.replaceAll("LEADERSHIPP", "LEAD");
    value = value.replaceAll("LEADERSHIP", "LEAD");
    value = value.replaceAll("LIBRAR ", "LIB ");
    value = value.replaceAll("LITERACY", "LIT");
    value = value.replaceAll("LIVING", "LIV");
    value = value.replaceAll("LOUISIAN ", "LA ");
    value = value.replaceAll("MANAGEMENT", "MNGT");
    value = value.replaceAll("MAINTENANCE", "MAINT");
    value = value.replaceAll("MARKETING", "MKT");
    value = value.replaceAll("MATERIAL", "MAT");
    value = value.replaceAll("MATHEMATICS", "MATH");
    value = value.replaceAll("MEDICAL", "MED");
    value = value.replaceAll(" MIDDLE ", " MID ");
    value = value.replaceAll("MONTESSOR","MONT");
    value = value.replaceAll("MULTIMEDIA","MULT");
    value = value.replaceAll("MEDIA CEN  ASST IA", "MEDI CEN ASST IA");
    value = value.replaceAll("MEDIA CEN  ASST II", "MEDI CEN ASST II");
    value = value.replaceAll("MUSIC/ARTS/CRAF", "MAC");
    value = value.replaceAll("MUSIC/ART ", "MUSIC ");
    value = value.replaceAll("MUSIC/ARTS/CRFTS ", "MAC ");
    value = value.replaceAll("MUSIC/ARTS/CRFT ", "MAC ");
    value = value.replaceAll("MUSIC ARTS & CRF", "MAC");
    value = value.replaceAll("NURSING", "NUR");
    value = value.replaceAll("NUTRITION", "NUT");
    value = value.replaceAll("NUTRITIO ", "NUT ");
    value = value.replaceAll("OCCUPA", "OC ");
    value = value.replaceAll("OCCUP.", "OC");
    value = value.replaceAll("OCC TIONAL KNOWLED", "OC KNOW");
    value = value.replaceAll("OC TIONAL KNOWLED", "OC KNOW");
    value = value.replaceAll("OFFICE ", "OFF ");
    value = value.replaceAll("ORCHESTRA", "ORCH");
    value = value.replaceAll("ORIENTATION", "ORIEN");
    value = value.replaceAll("PHONICS", "PHON");
    value = value.replaceAll("PHYSICAL ", "PHY ");
    value = value.replaceAll("PHYSICA ", "PHY ");
    value = value.replaceAll("PHYSICS", "PHY");
    value = value.replaceAll("PHY EDUC.ELEC.,6,7,", "PHY ED 678");
    value = value.replaceAll("PLANNING", "PLAN");
    value = value.replaceAll("PRE-KINDERGARTEN","PRE-K");
    value = value.replaceAll("PRESCHOOL","PRE SCH");
    value = value.replaceAll("PRE SCHOOL","PRE SCH");
    value = value.replaceAll("PRINCIPAL", "PRIN");
    value = value.replaceAll("PROCESSING", "PROC");
    value = value.replaceAll("PRODUCTI", "PROD");
    value = value.replaceAll("PROMOTION", "PROM");
    value = value.replaceAll("PUBLISHING", "PUB");
    value = value.replaceAll("READIN ", "READ");
    value = value.replaceAll("READING", "READ");
    value = value.replaceAll("REMEDIATIO ", "REM");
    value = value.replaceAll("RESOURCES", "RES");
    value = value.replaceAll("RESPONDER", "RES");
    value = value.replaceAll("RESPONDE ", "RES ");
    value = value.replaceAll("RESPONSIBILITY", "RES");
    value = value.replaceAll("RESPONSIBILITI", "RES");
    value = value.replaceAll("SATELLITE", "SAT");
    value = value.replaceAll("SCIENC ", "SCI ");
    value = value.replaceAll("SCIENCE", "SCI");
    value = value.replaceAll("SECONDARY", "SEC");
    value = value.replaceAll("SECONDAR ", "SEC ");
    value = value.replaceAll("SEMESTER", "SEM");
    value = value.replaceAll("SERVICES", "SER");
    value = value.replaceAll("SERVICE", "SER");
    value = value.replaceAll("SERVIC ", "SER ");

    value = value.replaceAll("SKILL", "SKL");
    value = value.replaceAll("SMALL ENGINES APPLIC","SMALL ENGINE");
    value = value.replaceAll("SOCIA ", "SOC ");
    value = value.replaceAll("SOCIAL", "SOC");
    value = value.replaceAll("SOC STUDIES", "SOCS");
    value = value.replaceAll("SPELLING", "SPELL");
    value = value.replaceAll("SPECIAL EDUCATION", "SPEC ED");
    value = value.replaceAll("SPECIAL ED ", "SPEC ED ");
    value = value.replaceAll("STRATEGIESFORACADEMI", "STRATACADEM");
    value = value.replaceAll("STUDIE ", "STUD");
    value = value.replaceAll("STUDIO ", "STUD ");
    value = value.replaceAll("SUMMER", "SUM");
    value = value.replaceAll("SUPER:", "SUPER");
    value = value.replaceAll("SUPPORT", "SUP");
    value = value.replaceAll("SUPPORT ", "SUP ");
    value = value.replaceAll("SUPPOR ", "SUP ");
    value = value.replaceAll("TEACHIN ", "TEA ");
    value = value.replaceAll("TECHNICAL ", "TECH ");
    value = value.replaceAll("TECHNICA ", "TECH ");
    value = value.replaceAll("TECHNOLOG", "TECH");
    value = value.replaceAll("TECHNOL", "TECH");
    value = value.replaceAll("TELECOMMUNICATIONS", "TELECOM");
    value = value.replaceAll("TERMINOLOGY", "TERM");
    value = value.replaceAll("TEXTILES", "TEXT");
    value = value.replaceAll("TEXTILE", "TEXT");
    value = value.replaceAll("TITL  ", "TITL ");
    value = value.replaceAll("TRAINING ", "TRAIN ");
    value = value.replaceAll("TITL ^READ/LANG.&", "TITLE I");

    value = value.replaceAll("TITL READING/LANG", "TITLE I");
    value = value.replaceAll("TRANSITIONAL", "TRANSI");
    value = value.replaceAll("WELDING IN AGRISCIEN", "WELDING");
    value = value.replaceAll("COOP OFF ED LECT","COE LECT");
    value = value.replaceAll("COOR/SUPER COOPED","COOR/SUP");
    value = value.replaceAll("ADMIN ASST ^SECON&","ADMIN SEC");
    value = value.replaceAll("ADMIN ASST ^ELEM.&","ADMIN ASST");
    value = value.replaceAll("TITL ^READ/LANG.&","TITLE I");
    // Unlike the replaceAll calls, these compare the whole value exactly, ignoring case.
    if(value.equalsIgnoreCase("INTR T TE ^SEM$")) value = "INTRO ^SEM&";

    if(value.equalsIgnoreCase("TITL ^READ/LANG.&")) value = "TITLE I";

    if(value.equalsIgnoreCase("ADMIN ASST ^ELEM.&")) value = "ADMIN ASST";

    if(value.equalsIgnoreCase("ADMIN ASST ^SECON$")) value = "ADMIN SEC";

    value = value.replaceAll("CLOTH/SALES ASSIT", "CLOTH/SALES ASSI");
    value = value.replaceAll("MUSIC, ARTS & CRFTS", "MAC");
    value = value.replaceAll("ELECTRICIAN ASSIST", "ELECTRICIAN ASSI");
    value = value.replaceAll("MUSIC ARTS CRFTS", "MAC");
    value = value.replaceAll("MUSIC, ARTS, CRFTS", "MAC");
    value = value.replaceAll("MUSIC, ARTS, & CRFT", "MAC");
    value = value.replaceAll("MUSICARTS&CRFTS", "MAC");
    value = value.replaceAll("MUSIC,ARTS, & CRFTS", "MAC");
    value = value.replaceAll("MUSIC ARTS, CRA", "MAC");
    value = value.replaceAll("GEN ELECT MID SCH", "GEN ELEC MID SCH");
    value = value.replaceAll(" CONTAINED "," CONT ");
    value = value.replaceAll("ADVANCED CHORUS ", "ADV CHORUS ");
    value = value.replaceAll("FAM CONS SCI", "FCONS");
    value = value.replaceAll(" KEYBOARD "," KEYB ");
    value = value.replaceAll("THEATER ARTS ", "T ARTS ");
    value = value.replaceAll("SPEC ED SELF CONT", "SPEC ED SELFC");
    value = value.replaceAll("READ SELF CONTAIN", "READ SELF CONT");
    value = value.replaceAll("ENGLISH SELF CONTAIN", "ENGL SELF CONT");
    value = value.replaceAll("SPELLING SELF CONTAI", "SPELL SELF CONT");
    value = value.replaceAll("MATH SELF CONTAIN", "MATH SELF CONT");
    value = value.replaceAll("CONDUCT SEL CONTAIN", "COND SELF CONT");
    value = value.replaceAll("SPELL SELF CONTAI", "SPELL SELF CONT");
    value = value.replaceAll("SOC STUD RESOURCE", "SOCS RESO");
    value = value.replaceAll("MUS/ARTS/CRFTS", "MAC");
    value = value.replaceAll("PRE-SCHOOL", "PRESCH");
    value = value.replaceAll("ALTERNATIVE", "ALT");
    value = value.replaceAll("SAMPLING", "SAMP");
    value = value.replaceAll("EXPLORE", "EXP");
    value = value.replaceAll(" RESOURCE", " RESO");

    value = value.replaceAll("LEAP ENRICH SCI/SS", "LEAP ENR SCI/SS");
    value = value.replaceAll("COOPAGRISCI EDUC I", "COOPAGRI EDUC I");
    value = value.replaceAll("COOPRATIVE", "COOP");
    value = value.replaceAll("COOPAGRISCI", "COOPAGSCI");
    value = value.replaceAll("ENTREPENEURSHIP", "ENTREP");
    value = value.replaceAll("ENTREPRENEURSHIP", "ENTREP");
    value = value.replaceAll(" SYSTEMS ", "SYS");
    value = value.replaceAll("SYSTEMS/", "SYS/");
    value = value.replaceAll("/NETWORK", "/NTWK");
    value = value.replaceAll("WELDING", "WELD");
    value = value.replaceAll("ENVIRONMENTAL", "ENVIRONM");
    value = value.replaceAll("PRECISION", "PREC");
    value = value.replaceAll("ANIMAL", "ANI");
    value = value.replaceAll("SMALL ", "SM ");
    value = value.replaceAll("ASSISTANT", "ASSI");
    value = value.replaceAll("VETERINARY", "VET");
    value = value.replaceAll("LEADER ", "LEAD ");
    value = value.replaceAll(" DEVELOP", " DEV");

    // Every "MUS" becomes "MUSIC", so an existing "MUSIC" turns into "MUSICIC" here. The literal
    // replace near the end turns "MUSICIC" back into "MUSIC".
    value = value.replaceAll("MUS", "MUSIC");
    value = value.replaceAll("APLLIED", "APP");
    value = value.replaceAll("MUSICARTS&CRFTS", "MAC");
    value = value.replaceAll("DRAM ARTS/FUND II", "DRAM ARTS/FUN II");
    value = value.replaceAll("PRINICPLES", "PRIN");
    value = value.replaceAll("BUS COMP APP", "BCA");
    value = value.replaceAll("BUS COMP AP", "BCA");
    value = value.replaceAll("YEARBOOK", "YBK");
    value = value.replaceAll("PUBLICATIONS", "PUBL");
    value = value.replaceAll("PUBLIC", "PUBL");
    value = value.replaceAll("DIGITAL", "DIG");
    value = value.replaceAll("GRAPHICS", "GRA");
    value = value.replaceAll("MASTERING", "MAST");
    value = value.replaceAll("INVESTIGATIONS", "INVG");
    value = value.replaceAll("IND STUDY TECH APPS", "IND STU TECH APP");
    value = value.replaceAll("INTERNSHIP", "INTERN");
    value = value.replaceAll("JOURNEY", "JOUR");
    value = value.replaceAll("INT TO HLTH OCCUP", "INT TO HLTH OCC");
    value = value.replaceAll("INVESTIGATION", "INVESTG");
    value = value.replaceAll("ADV. CLOTH & TEXT", "ADV. CLO TEXT");
    value = value.replaceAll("NUTRITRION", "NUTR");
    value = value.replaceAll("HOME AND FAM LIVI", "HOME FAM LIV");
    value = value.replaceAll("FAM.&COMS. SCI.", "FCSCI");
    value = value.replaceAll("FAM &CONS SCI", "FCSCI");
    value = value.replaceAll("BASIC", "BAS");
    value = value.replaceAll("DRAFT", "DRA");
    value = value.replaceAll("REMEDIAL", "REMED");
    value = value.replaceAll("REMEDIATION", "REMED");
    value = value.replaceAll("DYNAMICS", "DYN");
    value = value.replaceAll("SENIOR APP IN ENG", "SEN APP IN ENG");
    value = value.replaceAll("COMPOSITION", "COMP");
    value = value.replaceAll("SHORT STORIES& NOVEL", "SHORT STOR NOVEL");
    value = value.replaceAll("GRAMMAR", "GRAM");
    value = value.replaceAll("LITERATURE", "LIT");
    value = value.replaceAll("APPLIED", "APP");
    // Runs after the longer INTRODUCTION rules, so any remaining "INTRO" is shortened to "INT".
    value = value.replaceAll("INTRO", "INT");
    value = value.replaceAll("ALGEB/GEOMETRY", "ALG/GEOM");
    value = value.replaceAll("FINANCIAL", "FIN");
    value = value.replaceAll("ATHELETES", "ATHL");
    value = value.replaceAll(" EDUC ", " EDU ");
    value = value.replaceAll("DRIVER ED", "DRIVRED");
    value = value.replaceAll("TRAFFIC", "TRAFF");
    value = value.replaceAll("DRS ED & TRAFF SAF", "DRSED TRAFF SAF");
    value = value.replaceAll("DR ED AND TRAF SAFET", "DRSED TRAFF SAF");
    value = value.replaceAll("ENTERPRISE", "ENT");
    value = value.replaceAll("REPAIR", "REP");
    value = value.replaceAll("AUTO BODY", "ABODY");
    value = value.replaceAll("AUTOMOTIVE", "AUTO");
    value = value.replaceAll("MECHANICS", "MECH");
    value = value.replaceAll("GRAPHIC", "GRA");
    value = value.replaceAll("ELECTRONICS", "ELECT");
    value = value.replaceAll("MACHINES", "MACH");
    value = value.replaceAll("CREDITS", "CR");
    value = value.replaceAll("ACHIEVEMENT", "ACHV");
    value = value.replaceAll("STUDY", "STDY");
    value = value.replaceAll("OPTION", "OPT");
    value = value.replaceAll("INDEPEND", "IND");
    value = value.replaceAll("DYN OF EFF STDY-ACT", "DYNEFF STDY-ACT");
    value = value.replaceAll("AG WELD SYST", "AG WELD SYS");
    value = value.replaceAll("WORLD HIST", "WRLD HIS");
    value = value.replaceAll("INT BUS COM AP DE", "INTBUS COM AP DE");
    value = value.replaceAll("BIOLOGY", "BIO");
    value = value.replaceAll("ADVANCED ", "ADV ");
    value = value.replaceAll("ALGEBRA ", "ALG ");
    value = value.replaceAll("ALGEBRA-", "ALG-");
    value = value.replaceAll("ASSISTANCE", "ASSI");
    value = value.replaceAll("ADMINISTRATIVE", "ADMIN");
    value = value.replaceAll("JOBS FOR AM. GRADUAT", "JOBS AM. GRAD");
    value = value.replaceAll("GEOGRAPHY", "GEO");
    try {
      // A "^" becomes "(" again only if the original name had a "(". Each pass replaces the first
      // marker until none remain.
      if(value.indexOf("^",0) > -1 && hadbeginparenBool) {
        do {
          String fS = value.substring(0,value.indexOf("^",0));
          String sS = value.substring(value.indexOf("^",0)+1,value.length());
          value = fS + "("+sS;
        } while(value.indexOf("^",0) > -1);
      }
    } catch(Exception parseforstartparen) {
      System.out.println("exception parseforstartparen is:  " + parseforstartparen.toString());
    }
    try {
      // The same restoration for "$" back to ")".
      if(value.indexOf("$",0) > -1 && hadendingparenBool) {
        do {
          String fS = value.substring(0,value.indexOf("$",0));
          String sS = value.substring(value.indexOf("$",0)+1,value.length());
          value = fS + ")"+sS;
        } while(value.indexOf("$",0) > -1);
      }
    } catch(Exception parseforendparen) {
      System.out.println("exception parseforendparen is:  " + parseforendparen.toString());
    }
    // replace() matches text literally, so these parentheses match as written. The whole-phrase
    // rewrites fit particular names into 16 characters, for example "ADV TV BRDCST I A" (17
    // characters) becomes "ADV TV BRDCST IA" (16).
    value = value.replace("ADV CHLD DEV (DE) S","ADV CHLDDEV(DE)S");
    value = value.replace("ADV COMP I (DE)(H)S","ADVCOMPI(DE)(H)S");
    value = value.replace("ADV COMP II(DE)(H)S","ADVCOMPII(DE)H S");
    value = value.replace("ADV NTR & FD(DE) S","ADV NTR&FD (DE)S");
    value = value.replace("ADV TV BRDCST I A","ADV TV BRDCST IA");
    value = value.replace("ADV TV BRDCST I B","ADV TV BRDCST IB");
    value = value.replace("AM HIST (DE)(H) A","AM HIST (DE)(H)A");
    value = value.replace("AM HIST (DE)(H) B","AM HIST (DE)(H)B");
    value = value.replace("AM PRECALC(DE)(H)A","AM PCALC(DE)(H)A");
    value = value.replace("AM PRECALC(DE)(H)B","AM PCALC(DE)(H)B");
    value = value.replace("AM SIGN LANG II A","AM SIGN LANG IIA");
    value = value.replace("AM SIGN LANG II B","AM SIGN LANG IIB");
    value = value.replace("ANAT&PHYS(DE)(H) A","ANAT&PHY(DE)H A");
    value = value.replace("ANAT&PHYS(DE)(H) B","ANAT&PHY(DE)H B");
    value = value.replace("ANATOMY & PHYS(H) A","ANAT&PHY (H) A");
    value = value.replace("ANATOMY & PHYS(H) B","ANAT&PHYS(H) B");
    value = value.replace("ANATOMY & PHYSIOLOGY","ANAT & PHYS");
    value = value.replace("AUTO TECH 1 (DE) A","A TECH1 (DE) A");
    value = value.replace("AUTO TECH 1 (DE) B","A TECH1 (DE) B");
    value = value.replace("AUTO TECH 2 (DE) A","A TECH2 (DE) A");
    value = value.replace("AUTO TECH 2 (DE) B","A TECH2 (DE) B");
    value = value.replace("AUTO TECH I (DE) A","A TECHI (DE) A");
    value = value.replace("AUTO TECH I (DE) B","A TECHI (DE) B");
    value = value.replace("AUTO TECH II (DE) A","A TECH II (DE) A");
    value = value.replace("AUTO TECH II (DE) B","A TECH II (DE) B");
    value = value.replace("CARPENTRY II (DE) A","CARP II (DE) A");
    value = value.replace("CARPENTRY II (DE) B","CARP II (DE) B");
    value = value.replace("CMP MLT MD (DE) A","CMP MLTMD (DE) A");
    value = value.replace("CMP MLT MD (DE) B","CMP MLTMD (DE) B");
    value = value.replace("CMP NET II (DE) A","CMP NETII (DE) A");
    value = value.replace("CMP NET II (DE) B","CMP NETII (DE) B");
    value = value.replace("COMP SCI(AP) AB S","CMP SCI(AP) AB S");
    value = value.replace("DIGIT MEDIA I (DE) A","DIG MED I (DE)A");
    value = value.replace("DIGIT MEDIA I (DE) B","DIG MED I (DE)B");
    value = value.replace("DISTANCE LEARNING S","DIST LEARN S");
    value = value.replace("DSKTP PUBL (DE) S","DSKTP PUBL (DE)S");
    value = value.replace("EARLY CHILD ED I A","EAR CHILD ED I A");
    value = value.replace("EARLY CHILD ED I B","EAR CHILD ED I B");
    value = value.replace("EARLY CHILD ED II A","EAR CHILD ED IIA");
    value = value.replace("EARLY CHILD ED II B","EAR CHILD ED IIB");
    value = value.replace("ED FOR CAREERS I S","ED FOR CAR I S");
    value = value.replace("ED FOR CAREERS II S","ED FOR CAR II S");
    value = value.replace("EDUC FOR CAREER II S","ED FOR CAR II S");
    value = value.replace("EDUC FOR CAREERS I S","ED FOR CAR I S");
    value = value.replace("ENGR DESIGN I (DE) S","ENG DES I (DE) S");
    value = value.replace("FAM & CONS SCI I A","FAM&CONS SCI I A");
    value = value.replace("FAM & CONS SCI I B","FAM&CONS SCI I B");
    value = value.replace("FAM & CONS SCI II A","FAM&CONS SCI IIA");
    value = value.replace("FAM & CONS SCI II B","FAM&CONS SCI IIB");
    value = value.replace("FUNCT/STAT(DE)(H) A","FUNC/STAT(DE)H A");
    value = value.replace("FUNCT/STAT(DE)(H) B","FUNC/STAT(DE)H B");
    value = value.replace("GIFTED IND RES I A","GIFT IND RES I A");
    value = value.replace("GIFTED IND RES I B","GIFT IND RES I B");
    value = value.replace("GIFTED IND RES II A","GIFT IND RES IIA");
    value = value.replace("GIFTED IND RES II B","GIFT IND RES IIB");
    value = value.replace("H S II MED TR (DE) A","HSII MED TR DE A");
    value = value.replace("H S II MED TR (DE) B","HSII MED TR DE B");
    value = value.replace("HORTICULT I (DE) A","HORTIC I (DE) A");
    value = value.replace("HORTICULT I (DE) B","HORTIC I (DE) B");
    value = value.replace("HS II MED TERM (A)","HSII MEDTERM (A)");
    value = value.replace("HS II MED TERM (B)","HSII MEDTERM (B)");
    value = value.replace("LEAP 21 ELA REM A","LEAP21 ELA REM A");
    value = value.replace("LEAP 21 ELA REM B","LEAP21 ELA REM B");
    value = value.replace("LEAP 21 MATH REM A","LEAP21MATH REM A");
    value = value.replace("LEAP 21 MATH REM B","LEAP21MATH REM B");
    value = value.replace("NCCER WELD/AG(DE) A","NCC WELD/AG(DE)A");
    value = value.replace("NCCER WELD/AG(DE) B","NCC WELD/AG(DE)B");
    value = value.replace("NCCER WLD TC II(DE)A","NCC WLDTCII(DE)A");
    value = value.replace("NCCER WLD TC II(DE)B","NCC WLDTCII(DE)B");
    value = value.replace("NCCER WLD TCH I A","NCC WLD TCH I A");
    value = value.replace("NCCER WLD TCH I B","NCC WLD TCH I B");
    value = value.replace("NCCER WLD TCH II A","NCC WLD TCH II A");
    value = value.replace("NCCER WLD TCH II B","NCC WLD TCH II B");
    value = value.replace("NOCCA CREAT WR I A","NOCCA CREATWR IA");
    value = value.replace("NOCCA CREAT WR I B","NOCCA CREATWR IB");
    value = value.replace("NOCCA CREAT WR II A","NOCCA CRE WR IIA");
    value = value.replace("NOCCA CREAT WR II B","NOCCA CRE WR IIB");
    value = value.replace("NOCCA VIS ART I A","NOCCA VIS ART IA");
    value = value.replace("NOCCA VIS ART I B","NOCCA VIS ART IB");
    value = value.replace("NOCCA VIS ART II A","NOCCA VISART IIA");
    value = value.replace("NOCCA VIS ART II B","NOCCA VISART IIB");
    value = value.replace("NRS ASST/EKG/PHEB B","NRS A/EKG/PHEB B");
    value = value.replace("NUR AS/EKG/PH (DE) B","NUR A/EK/PH(DE)B");
    value = value.replace("NURSE ASST (DE) A","NUR AS (DE) A");
    value = value.replace("PHYS C EL & MA(AP)A","PHY C EL&MA(AP)A");
    value = value.replace("PHYS C EL & MA(AP)B","PHY C EL&MA(AP)B");
    value = value.replace("PHYS C MECHAN (AP) A","PHY C MECH (AP)A");
    value = value.replace("PHYS C MECHAN (AP) B","PHY C MECH (AP)B");
    value = value.replace("PRECALC (DE)(H) A","PCALC (DE)(H) A");
    value = value.replace("PRECALC (DE)(H) B","PCALC (DE)(H) B");
    value = value.replace("PROB/STAT(DE)(H) A","PRO/STAT(DE)(H)A");
    value = value.replace("PROB/STAT(DE)(H) B","PRO/STAT(DE)(H)B");
    value = value.replace("PROSTART I (DE) A","P START I (DE)A");
    value = value.replace("PROSTART I (DE) B","P START I (DE)B");
    value = value.replace("PROSTART II (DE) A","P START II (DE)A");
    value = value.replace("PROSTART II (DE) B","P START II (DE)B");
    value = value.replace("READ BLK 2(7,8) A","READ BLK 2(7,8)A");
    value = value.replace("READ BLK 2(7,8) B","READ BLK 2(7,8)B");
    value = value.replace("THEATRE III(T)(DE) A","THEA III(T)(DE)A");
    value = value.replace("THEATRE III(T)(DE) B","THEA III(T)(DE)B");
    value = value.replace("TOOLS FOR SUCCESS S","TOOLS FOR SUCC S");
    // Single-word abbreviations applied last, to whatever the earlier steps left unchanged.
    value = value.replace("ENGLISH","ENGL");
    value = value.replace("GRADE","GRD");
    value = value.replace("EXPLORATION","EXPLORN");
    value = value.replace("EXPLORATORY","EXPLORY");
    value = value.replace("COMMUNICATION","COMM");
    value = value.replace("CORDNATION","COORD");
    value = value.replace("CREATIVE","CREATV");
    value = value.replace("FAM & CONS SC ","FACS");
    value = value.replace("FUNCTIONAL","FUNCT");
    value = value.replace("PERSONAL","PERS");
    value = value.replace("INTER.","INTER");
    value = value.replace("CALCULATOR","CALC");
    value = value.replace("APPRECIATI","APPREC");
    value = value.replace("MUSICIC","MUSIC");
    value = value.replace("PRE-OC TIONAL SKI","PRE-OCCUP SKI");
    value = value.replace("VOCATIONAL","VOCAT");
    value = value.replace("COGNITIVE","COGN");
    value = value.replace("SEV/PRO","S/PRO");
    value = value.replace("SEVENTH","SEV");
    value = value.replace("INCLUSION","INCL");
    value = value.replace("HOME ROOM","HR");
    value = value.replace("ARTS & CRFTS ","ART&CRFT ");
    value = value.replace("FINE MTR. SK","F MTR.SK");
    value = value.replace("SOC STUD","SOCS");
    value = value.replace("ABC WELDING IN AG","ABC WELD IN AG");
    value = value.replace("DIGITAL GRAPHICS LVS","DIG GRAPHICS LVS");
    value = value.replace("INT TO HLTH OCCUP","INT TO HLTH OCC");
    value = value.replace("ADVANCED MATH (DE)","ADV MATH (DE)");
    value = value.replace("ADVANCED MATH (H)","ADV MATH (H)");
    value = value.replace("DIG GRA AND ANIMATION","DIG GRA AND ANIM");
    value = value.replace("ADV MATH PRE-CALCULUS","ADVMATH PRE-CALC");
    value = value.replace("ADV MATH PRE-CALC","ADVMATH PRE-CALC");
    value = value.replace("FAM AND CONER SCIS I (1C)","FACS I 1C");
    value = value.replace("FAM AND CONER SCIS I 1C","FACS I 1C");
    value = value.replace("FIRST RES (1/2 CREDIT)","FIRST RES .5C");
    value = value.replace("H OC TION ELEC I (1 CREDIT)","H OCC ELEC I 1C");
    value = value.replace("H OCC ELEC I 1C","HOCC ELE I 1C");
    value = value.replace("H OC TIONS ELEC I (2 CR)","HOCC ELEC I 2C");
    value = value.replace("H OC TION ELEC I (1C)","HOCC ELEC I 1C");
    value = value.replace("H OC TIONS ELEC I (2C)","HOCC ELEC I 2C");
    value = value.replace("NCCER WELD IN AGRISCI (2C)","NCC WLD AGSCI 2C");
    value = value.replace("GEN ELEC 2 (ANY SEC CERT)","GE2 ANY SEC CERT");
    value = value.replace("CAREER AND TECH EDU INTERN I (2C)","CTEC ED INT I 2C");
    value = value.replace("FOOD SER TECHNICIAN (1C)","FOOD SER TECH 1C");
    return value;
  }

 /**
  * Wraps the connection from pams.Master in a PCLDataLink. On failure the error is printed and
  * dlink keeps its previous value, null for a new object, so later queries fail and print their
  * own errors.
  */
 void get_Connection()
 {
   try {
     // the database of driver.info
     dlink = new PCLDataLink(pams.Master.getConnection());
   }
   catch (Exception e) {
     e.printStackTrace();
   }
 }

  /**
   * Case-sensitive, exact match on the trimmed two-letter code. "RG" and any code not listed both
   * give "", so they cannot be told apart after mapping.
   */
  private String format_honor(String honor)
  {
    if(honor.equals("RG"))
      return "";
    else if(honor.equals("TA"))
      return "5";
    else if(honor.equals("SE"))
      return "1";
    else if(honor.equals("GT"))
      return "3";
    else if(honor.equals("AP"))
      return "4";
    else if(honor.equals("HR"))
      return "H";
    else if(honor.equals("IB"))
      return "6";
    else if(honor.equals("DE"))
      return "D";
    return "";
  }

  /**
   * Joins student schedule rows with the student table on school and student number for the given
   * year, and builds a map from school number plus local course number to distinct grades. For
   * example, rows ("600.0", "012", "11") and ("600", "012", "10") both give key "012600" with list
   * ["09"]. Errors are printed, and whatever was built so far is returned.
   */
  public HashMap getschedSTIrecsInfo(String inschedyrS) {
    HashMap schedHM = new HashMap();
    try {
      String selS = "select distinct scstilocalnum,scstischoolnum,stgrade from schedsti,stu0001 where styear=? and stschool=scstischoolnum and stssn = scstissn";
      PreparedStatement sPS = dlink.prepareStatement(selS);
      sPS.setString(1, inschedyrS);
      ResultSet sRS = sPS.executeQuery();
      if(sRS != null) {
        if(sRS.first()) {
          Vector tV = new Vector(1,1);
          do {
            String locnumS = sRS.getString("scstilocalnum");
            String scschoolS = sRS.getString("scstischoolnum");
            String scgdS = sRS.getString("stgrade");
            if(locnumS == null) locnumS = "";
            locnumS = locnumS.trim();
            if(scschoolS == null) scschoolS = "";
            scschoolS = scschoolS.trim();
            if(scgdS == null) scgdS = "";
            scgdS = scgdS.trim();
            // The decimal part is dropped, so "600.0" and "600" give the same key.
            if(locnumS.indexOf(".",0) > -1) {
              locnumS = locnumS.substring(0,locnumS.indexOf(".",0));
            }
            int gdI = -2;

            try {
              if(!scgdS.equals("")) {
                gdI = Integer.parseInt(scgdS);
                // Grades 10 to 12 are collapsed to "09", so a course taken across those grades is
                // inserted once rather than once per grade.
                if(gdI > 9 && gdI < 13) {
                  scgdS = "09";
                }
              }
            } catch(Exception tesths) { tesths.printStackTrace(); }

            // A new grade is appended, and a copy of the list replaces the stored one under the
            // same key. Duplicates are skipped, so each list keeps first-seen order.
            if(schedHM.containsKey(scschoolS+locnumS)) {
              tV = (Vector)schedHM.get(scschoolS+locnumS);
              if(!tV.contains(scgdS)) {
                tV.addElement(scgdS);
                schedHM.put(scschoolS+locnumS,(Vector)tV.clone());
              }
            } else {
              tV = new Vector(1,1);
              tV.addElement(scgdS);
              schedHM.put(scschoolS+locnumS,(Vector)tV.clone());
            }
            tV = null;
          } while(sRS.next());
        }
      }

    } catch(Exception getsi) {
      getsi.printStackTrace();
    }
    return schedHM;
  }

  /**
   * For each row already in courses, scans every schedule row with the same school and local
   * number. If one student appears in two different semesters, it sets cosemesters to '2' and
   * doubles the credit. The schedule result is rewound for every course row, so the work grows
   * with courses times schedule rows.
   */
  void fixCreditsSemesters() {
    try {
      // Ordered by school, student and local number, so one student's rows for a course are
      // adjacent with semesters ascending. The check against the previous matching row relies on
      // that.
      ResultSet sRS = dlink.executeQuery("select distinct scstissn, scstilocalnum,scstisemester,scstischoolnum from schedsti order by scstischoolnum,scstissn,scstilocalnum,scstisemester");
      ResultSet cRS = dlink.executeQuery("select * from courses order by coschool,cocorcode");
      if(cRS != null) {
        if(cRS.first()) {
          do {
            String recnumS = cRS.getString("recnum");
            String crslocalnumS = cRS.getString("cocorlocalnum");
            String schS = cRS.getString("coschool");
            String credS = cRS.getString("cocredit");
            String cosemS = cRS.getString("cosemesters");
            if(recnumS == null) recnumS = "";
            recnumS = recnumS.trim();
            if(crslocalnumS == null) crslocalnumS = "";
            crslocalnumS = crslocalnumS.trim();
            if(schS == null) schS = "";
            schS = schS.trim();
            if(credS == null) credS = "";
            credS = credS.trim();
            if(credS.equals("")) credS = "0";
            if(cosemS == null) cosemS = "";
            cosemS = cosemS.trim();
            if(!recnumS.equals("") && !crslocalnumS.equals("")) {
              if(sRS != null) {
                // first() rewinds the schedule result for each course, which requires a scrollable
                // result set.
                if(sRS.first()) {
                  String lastssnS = "";
                  String lastsemS = "";
                  boolean is2semBool = false;
                  do {
                    String ssnS = sRS.getString("scstissn");
                    String locnumS = sRS.getString("scstilocalnum");
                    String semS = sRS.getString("scstisemester");
                    String schnumS = sRS.getString("scstischoolnum");
                    if(ssnS == null) ssnS = "";
                    ssnS = ssnS.trim();
                    if(locnumS == null) locnumS = "";
                    locnumS = locnumS.trim();
                    if(semS == null) semS = "";
                    semS = semS.trim();
                    if(schnumS == null) schnumS = "";
                    schnumS = schnumS.trim();
                    if(schnumS.equals(schS)) {
                      if(locnumS.equals(crslocalnumS)) {
                        // Example: matching rows (student A, sem 1) then (A, sem 2) have the same
                        // student and a different semester, so the course counts as two semesters
                        // and the scan stops.
                        if(ssnS.equals(lastssnS)) {
                          // same student in a different semester
                          if(!semS.equals(lastsemS)) {
                            is2semBool = true;
                            break;
                          }
                        }
                        lastssnS = ssnS;
                        lastsemS = semS;
                      }
                    }
                  } while(sRS.next());
                  if(is2semBool) {
                    float credF = 0.0F;
                    try {
                      credF = Float.parseFloat(credS);
                      // Doubles the credit: 0.5 becomes 1.0. If the credit does not parse, credF
                      // stays 0.0 and 0.0 is written.
                      credF = credF * 2.0F;
                    } catch(Exception fixcred) {fixcred.printStackTrace(); }
                    try {
                      dlink.executeUpdate("update courses set cosemesters='2',cocredit="+credF+" where recnum = '"+recnumS+"'");
                    } catch(Exception setcred) {
                      setcred.printStackTrace();
                    }
                  } else {
                    if(cosemS.equals("2")) {
                      try {
                        dlink.executeUpdate("update courses set cosemesters='2'  where recnum = '"+recnumS+"'");
                      } catch(Exception setcred) {
                        setcred.printStackTrace();
                      }
                    }
                  }
                }
              }
            }
          } while(cRS.next());
        }
      }
    } catch(Exception fixit) {
      fixit.printStackTrace();
    }
  }

  /**
   * Loads every state course row into a map from code to name, both passed through
   * StringUtil.scrub. If a code appears twice, the later row overwrites the earlier. A query error
   * is printed, and the entries read so far are returned.
   */
  HashMap getCoursestateNames(PCLDataLink dlink) {
    HashMap rHM = new HashMap();
    try {
      String selS = "select cocorstate,cocode from coursestate";
      PreparedStatement sPS = dlink.prepareStatement(selS,false);
      ResultSet sRS = sPS.executeQuery();
      if(sRS != null) {
        sRS.beforeFirst();
        while(sRS.next()) {
          String codeS = sRS.getString("cocode");
          String stnameS = sRS.getString("cocorstate");
          codeS = StringUtil.scrub(codeS);
          stnameS = StringUtil.scrub(stnameS);
          rHM.put(codeS,stnameS);
        }
      }
    } catch(Exception gstinfo) {
      gstinfo.printStackTrace();
    }
    return rHM;
  }

  /**
   * Collapses each run of spaces to a single space, one pass at a time: "A    B" becomes "A  B"
   * and then "A B". A single space at either end is kept, and an empty string is returned at once.
   */
  public String removeSpaces(String invalS) {
    String newvalS = invalS;
    if(newvalS.equals("")) return "";
    try {
      while(newvalS.contains("  ")) {
        newvalS = newvalS.replaceAll("  "," ");
      }
    } catch(Exception rsp) {
      rsp.printStackTrace();
    }
    return newvalS;
  }

}
