/*
 * Builds pipe-delimited text export files from a PostgreSQL student database. main first computes
 * a four-digit school-year key from the database date and reads the output directory from a config
 * file. It then calls eight make methods, and each one queries one or more tables and writes one
 * line per record. All methods share the static dlink connection, the year key, the reused rs
 * cursor and ps output stream, and the static criticalErrBool flag that records failures.
 * createSchoolYear must run before any make method, because their queries and year slicing depend
 * on year; per student, getSpedExc must run before getPreviousYearRecord, since it sets the
 * spedGrade both read.
 */
import PamsCoreLib.misc.PCLDataLink;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Holds the connection, year key and output stream that the export methods share; main builds one
 * instance and calls each make method on it once.
 */
public class seA3InterfaceAuto{



    /**
     * Static link to the database, set by setConnection and used by every query in the class;
     * several methods log a lost-connection message when it is null.
     */
    static PCLDataLink dlink;
    /**
     * Database name put into the JDBC url in setConnection; the connection object itself comes
     * from pams.Master.
     */
    private static String DBASE = "pams";

    /**
     * Path of the config file whose first line main reads as the output directory.
     */
    static String exporttopathS = "/usr/local/java/a3_config.txt";
    /**
     * Output directory kept when the config file cannot be opened; every output path is this
     * string joined directly to a file name, so it needs a trailing separator.
     */
    static String defaultdirectoryS = "/usr/java/Edgear/A3/";

    /**
     * Output file names, each joined to defaultdirectoryS by the make method that writes it.
     */
    public String distfilenameS = "DistrictData.txt";
    public String coursefilenameS = "CourseData.txt";
    public String schoolfilenameS = "SchoolData.txt";
    public String instructorfilenameS = "InstructorData.txt";
    public String studentfilenameS = "StudentData.txt";
    public String instructorcoursesfilenameS = "InstructorCourseData.txt";
    public String studentcoursesfilenameS = "StudentCourseData.txt";
    public String iepstudentsfilenameS = "IEPStudents.txt";

    /**
     * Set by any step that fails badly and never cleared; main checks it after createSchoolYear to
     * decide whether to write any files, and again at the end to report that some were not made.
     */
    static boolean criticalErrBool = false;

    /**
     * Decides whether makeStudentFile writes the stlunch value; main turns it off when the first
     * argument is the text false.
     */
    static boolean exportLunchBool = true;


    /**
     * Cursor shared by the make methods; each replaces it with its own query result, so two of
     * them must not run at the same time on one instance.
     */
    private ResultSet rs;
    /**
     * Output stream reassigned at the start of each make method and closed at its end. If opening
     * a file fails, ps still holds the previous closed stream, or null before the first file;
     * PrintStream swallows write errors on a closed stream, and a null ps throws into the method's
     * catch.
     */
    PrintStream ps;

    /**
     * Four-digit school-year key made of two two-digit years, set by createSchoolYear; it is empty
     * until then, and code that takes substring(0, 2) of it throws while it is shorter.
     */
    public String year = "";
    /**
     * Construction time, used as the reference date in calcAge.
     */
    private Date today;

    /**
     * Grade from the latest current special-education record of the student being processed;
     * getSpedExc sets it, and the grade mapping in makeStudentFile and getPreviousYearRecord reads
     * it.
     */
    private String spedGrade = "";


    /**
     * Returns the district number from the first sysfile row for the current year, trimmed; the
     * link being null, no matching row or a thrown query all give an empty string, which the
     * callers then pad or write as it is.
     */
    String getsysdistrict()

    {

     String distS = "";


     try {

          // Uses distinct over sydistrict and has no order by, so if sysfile holds several
          // districts for one year, the one taken is whichever row comes first.
          String distqueryS = "SELECT distinct sydistrict FROM sysfile WHERE syyear = '"
            + year + "'";

          if (dlink == null) {
   
            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
              System.out.println(message);
          }
        
            else {
                 
              ResultSet dRS = null;

              dRS = dlink.executeQuery(distqueryS, false);
                 
              if (dRS != null) {

                 // first() is false on an empty result, which leaves distS empty.
                 if (dRS.first()) {

                     distS = dRS.getString("sydistrict");

                     if (distS == null) distS = "";
                     distS = distS.trim();  
                     }

                  }


              }

         }
       catch(Exception readdistnum) {

          System.out.println("in method 'getsysdistrict', exception 'readdistnum' is:  "
			      + readdistnum.toString());
         }


     return distS;



	}



    /**
     * Records the reference date and opens the shared connection; a failed connection is only
     * reported here, and main goes on until createSchoolYear sees the null link and marks the run
     * critical.
     */
    public seA3InterfaceAuto() {
        today = new Date();
        setConnection();


        if (dlink == null) {

          System.out.println("dlink IS null");


          }


        else {

          System.out.println("dlink is NOT null");
          }


    }


    /**
     * Loads the PostgreSQL driver, then wraps the connection that pams.Master supplies in a
     * PCLDataLink stored in the static dlink. Any exception, including a missing driver class,
     * leaves dlink as it was and sets criticalErrBool.
     */
    void setConnection() {
     
      try { 

        Class.forName("org.postgresql.Driver");

        String url = "jdbc:postgresql://localhost/" + DBASE;

        Connection con = pams.Master.getDRIVERCOConnection();

        url = null;

        // Built only after the connection call returns, so if that call throws, dlink is never
        // assigned.
        dlink = new PCLDataLink(con);

       }

	catch (Exception e) {
	   System.out.println("Unable to build Connection to Database. Reason is " + e.toString());
           criticalErrBool = true;
         }

     }



    // maps the stored ethnic code to the exported race code
    private String getRace(int ethnic) {
        // Any value outside 0 to 4 falls to the default and gives the empty string; for example
        // ethnic 3 exports race 2, and ethnic 7 exports nothing.
        switch (ethnic) {
            case 0: return "5";
            case 1: return "3";
            case 2: return "4";
            case 3: return "2";
            case 4: return "1";
            default: return "";
        }
    }



    /**
     * Writes one line per student enrolled in the current year. It reads stu0001 rows with no
     * leave date sorted by stsidno and keeps only the first row of each id. For each student it
     * calls getSpedExc and then getPreviousYearRecord to add the special-education flag, the
     * previous-year grade and the promotion flag. A database error stops the loop, and the lines
     * written so far stay in the file.
     */
    public void makeStudentFile() {
       
       try {

            System.out.println();
            System.out.println("INSIDE OF makeStudentFile ()");
            System.out.println();

            // Opens and truncates the output; the catch below only logs, so on failure the method
            // goes on with whatever ps held before.
            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + studentfilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeStudentFile() students.txt file creation Exception: " + e);
            }




        // Rows with a leave date are left out, so each line comes from an open enrollment;
        // ordering by stsidno puts repeated ids next to each other for the duplicate check below.
        String sidquery = "select stdistrict,styear,stschool,stsidno,stssn,stlname,stfname,stmidname,stsuffix,stbirthdate,stethnic,stgender,sthomelangcode,stgrade,staddress1,staddress2,stcity,ststate,stzip,stzip4,sthphone,sthphone1,stgfname,stglname,stlunch, stlanguagecode, stnativelangcode from stu0001 WHERE styear = '"
                            + year + "' and stldate is null "
                            + "order by stsidno";

        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  // A null link ends the method before the stream is closed, which leaves the newly opened
		  // file empty.
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        rs = dlink.executeQuery(sidquery, false);

        // last() moves to the final row so getRow() gives the count for the progress message, and
        // rs.first() rewinds. On an empty result first() lands on no row, the first getString
        // throws SQLException, and only that message is logged: the file stays empty and
        // criticalErrBool is not set.
        rs.last();
        int count = rs.getRow();

        System.out.println("Students Table: need to process " + count + " records...");

        String prevSidno = "";
        count = 0;

        rs.first();
        do {
            // Prints one dot per 50 rows; count includes the skipped duplicate rows too.
            if ((count % 50) == 0) {
                System.out.print(".");
            }

            String currsidnoS = rs.getString("stsidno");
            if (currsidnoS == null) { currsidnoS = ""; }
            currsidnoS = currsidnoS.trim();
            // Writes only the first row of each stsidno; later rows with the same trimmed id are
            // skipped, which relies on the order by stsidno.
            if (!currsidnoS.equals(prevSidno)) {



            StringBuffer lineBuffer = new StringBuffer("");
            lineBuffer.append(removepipefromstring( rs.getString("stdistrict"))); lineBuffer.append("|");
            // The stored year gets a 20 prefix; removepipefromstring turns every pipe in a value
            // into a space, so no value can split the line into extra fields.
            lineBuffer.append(removepipefromstring("20" + rs.getString("styear"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stschool"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stsidno"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stssn"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stlname"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stfname"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stmidname"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stsuffix"))); lineBuffer.append("|");
            // Every exported student gets status A, since the query keeps only rows without a
            // leave date.
            String status = "A";
            lineBuffer.append(status); lineBuffer.append("|");


             String bdateS = rs.getString("stbirthdate");
             if (bdateS == null) { bdateS = ""; }
             bdateS = bdateS.trim();

            // Takes the dashes out of the stored date text, so a yyyy-MM-dd value becomes eight
            // digits; a blank birth date is written as an empty field.
            if (!bdateS.equals("")) {
              try {
                 bdateS = removereplaceCharacters(bdateS, "-", "");
                 } catch (Exception e) { }
                 }


            lineBuffer.append(removepipefromstring(bdateS)); lineBuffer.append("|");


            String raceS = rs.getString("stethnic");
            if (raceS == null) { raceS = ""; }
            raceS = raceS.trim();

            // A blank or non-numeric stethnic leaves raceI at -1, which exports an empty race code.
            int raceI = -1;
            try { raceI = Integer.parseInt(raceS); } catch (NumberFormatException e) { }

            lineBuffer.append(removepipefromstring(getRace(raceI))); lineBuffer.append("|");


            lineBuffer.append(removepipefromstring(rs.getString("stgender"))); lineBuffer.append("|");

            String codeS = "";


              // The language code falls back from sthomelangcode to stlanguagecode to
              // stnativelangcode, taking the first that is not blank after trimming.
              try { 

                  codeS = rs.getString("sthomelangcode");
                  if (codeS == null) { codeS = ""; } 
                  codeS = codeS.trim();

                  if (codeS.equals("")) {
                   
                      codeS = rs.getString("stlanguagecode");
                      if (codeS == null) { codeS = ""; } 
                      codeS = codeS.trim();

                       }

                  if (codeS.equals("")) {

                      codeS = rs.getString("stnativelangcode");
                      if (codeS == null) { codeS = ""; } 
                      codeS = codeS.trim();

                       }

                }
               catch(Exception getstulangcode) {

                   System.out.println("in method 'makeStudentFile', exception 'getstulangcode' is:  "
			      + getstulangcode.toString());
                  }




            if (codeS == null) { codeS = ""; } 
            codeS = codeS.trim();

            // When all three language columns are blank, the code 034 is written.
            if (codeS.equals("")) codeS = "034";

            lineBuffer.append(removepipefromstring(codeS));
            lineBuffer.append("|");




            // Must run before the grade mapping below, because besides returning A or a blank for
            // the exception field it sets spedGrade for this student.
            String exc = getSpedExc(rs.getString("stsidno"));

            // The single-space result for a student without an exception trims to an empty field.
            if (exc == null) { exc = ""; } 
            exc = exc.trim();


            String grade = rs.getString("stgrade");

            if (grade == null) {
                grade = "";
	       } 
            else {
                grade = grade.trim();
	      }

            // Grade -1 is replaced by the special-education grade when one was found, else by 24,
            // and grade 00 becomes 25; for example a -1 student whose securgrade is 06 is exported
            // with grade 06.
            if (grade.equals("-1")) {
                if (!spedGrade.equals("")) {
                    grade = spedGrade;
                }
                else {
                    grade = "24";
                }
            }
            else if (grade.equals("00")) {
                grade = "25";
            }

            // Called with the already mapped grade, so the repeat check compares like with like;
            // the vector holds the previous grade at index 0 and P or R at index 1. If its query
            // throws, the vector is empty and get(0) throws, which ends the file through the
            // generic catch with criticalErrBool set.
            Vector prevVector = getPreviousYearRecord(currsidnoS, grade);

            lineBuffer.append(removepipefromstring(grade)); lineBuffer.append("|");
            // The previous grade arrives padded to two characters, such as 9 becoming '9 ' or a
            // missing record becoming two spaces; removepipefromstring trims it again, so a
            // missing previous record gives an empty field.
            String prevGrade = prevVector.get(0).toString();
            lineBuffer.append(removepipefromstring(prevGrade)); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(prevVector.get(1).toString())); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("staddress1"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("staddress2"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("stcity"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("ststate"))); lineBuffer.append("|");
            // ZIP and ZIP+4 are joined with a dash; each half is trimmed separately, so a blank
            // ZIP+4 leaves the value ending in the dash.
            lineBuffer.append(removepipefromstring(rs.getString("stzip") + "-")); lineBuffer.append(removepipefromstring(rs.getString("stzip4"))); lineBuffer.append("|");
            // Because removepipefromstring trims its argument, the space after the closing
            // parenthesis is dropped, and the field reads the area code in parentheses followed
            // directly by the number.
            lineBuffer.append(removepipefromstring("(" + rs.getString("sthphone") + ") ")); lineBuffer.append(removepipefromstring(rs.getString("sthphone1"))); lineBuffer.append("|");
            String guardianf = rs.getString("stgfname");
            if (guardianf == null) { guardianf = ""; } else {
            guardianf = guardianf.trim(); }
            String guardianl = rs.getString("stglname");
            if (guardianl == null) {
	     guardianl = ""; } else {
	     guardianl = guardianl.trim(); } 
            // Joins guardian first and last name with a space; when one part is blank, the trim
            // removes the leftover space.
            lineBuffer.append(removepipefromstring(guardianf + " " + guardianl)); lineBuffer.append("|");

            lineBuffer.append(removepipefromstring(exc)); lineBuffer.append("|");
            // Lunch
            if (exportLunchBool) {
             lineBuffer.append(removepipefromstring(rs.getString("stlunch"))); 
              }
            else {
              lineBuffer.append(""); 
              }

            lineBuffer.append("|");



            // Six empty trailing fields, each followed by a pipe, complete the record layout.
            for (int nI = 0; nI < 6; nI++) {
                lineBuffer.append(removepipefromstring("")); lineBuffer.append("|");
			}

            ps.println(lineBuffer.toString());

		 }
            // Increment count
              count++;

            prevSidno = currsidnoS; 


            if (prevSidno == null) { prevSidno = ""; } 
            prevSidno = prevSidno.trim();

        } while (rs.next());
        }
        catch (SQLException e) {
            // Logs the SQLException and each chained next exception one per line; unlike the
            // generic catch below, this path does not set criticalErrBool.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                System.out.println(message);
            }
        }

        catch (Exception procerr) {

       
	   // Any other exception, such as one from a null rs or an empty previous-year vector, marks
	   // the run critical without logging the exception.
	   criticalErrBool = true;
          }




         // Flushes and closes the stream even after an error; with a null ps this throws, and the
         // empty catch ignores it.
         try {

               ps.flush();

              ps.close();

           }
           catch(Exception e) { }
	       }



    /**
     * Looks up the student's current special-education records ordered by serefernum and reads
     * only the last one. It returns A when that record's primary exception code is not blank, and
     * a single space otherwise, including when the student has no record. As a side effect it sets
     * spedGrade to that record's trimmed securgrade, or to empty when there is none.
     */
    private String getSpedExc(String sidno) {
        String exc = " ";
        String sidquery = "SELECT seprimexceptcode, securgrade FROM specialed WHERE sedatabase = 'CURRENT' and sesidno = ? "
                            + "order by serefernum";

        if (dlink == null) {
            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
            System.out.println(message);
        }

        try {
            PreparedStatement spedPS = dlink.prepareStatement(sidquery, true);
            spedPS.setString(1, sidno);
            ResultSet rs2 = spedPS.executeQuery();

            // The row count is read and dropped; the second last() decides whether any record
            // exists and positions on the one that sorts last by serefernum.
            rs2.last();
            int count = rs2.getRow();

            count = 0;
            // Reset before the result is examined, so a student with no record does not inherit
            // the previous student's grade.
            spedGrade = "";

            if (rs2.last()) {

               spedGrade = "";

                String code = rs2.getString("seprimexceptcode");
                if (code == null) { code = ""; } else { code = code.trim(); }
                if (code.equals("")) {
		             exc = " ";
		            }
		  else {
		             exc = "A";
			       }
                spedGrade = rs2.getString("securgrade");
                if (spedGrade == null) { spedGrade = ""; } else
                { spedGrade = spedGrade.trim(); }
            }
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                System.out.println(message);
            }
        }
        return exc;
    }



    /**
     * Finds the student's row in the previous school year and returns a two-element vector. The
     * first element is the previous grade, mapped like the current one and padded to two
     * characters. The second is R when that grade equals currGrade, or P otherwise; with no
     * previous-year row the result is two spaces and P.
     */
    private Vector getPreviousYearRecord(String sidno, String currGrade) {
        Vector dataV = new Vector(1, 1);


        if (sidno == null) { sidno = ""; } else { sidno = sidno.trim(); }

        // Builds the previous key from the first two digits of year: 2324 gives 23, which drops to
        // 22 and yields 2223; 1011 gives 9, padded to 09, so 0910. For a year starting with 0,
        // such as 0910, a 1 is put in front so 109 drops to 108, the last two digits are kept and
        // the key is 0809; 0001 gives 99 and 9900.
        String prevYr = year.substring(0,2);

	 String prevYear = prevYr;

	 if (year.substring(0, 1).equals("0")) prevYear = "1" + prevYear;

	 int yr = Integer.parseInt(prevYear);

        yr--;
        String temp = String.valueOf(yr);
        if (temp.length() > 2) {
		    temp = temp.substring(temp.length() - 2, temp.length());
	      }
        while (temp.length() < 2) {
            temp = "0" + temp;
        }


        prevYr = temp + prevYr;


        // Ordered by stldate; PostgreSQL sorts nulls last in ascending order, so a row with no
        // leave date, when present, is the last row and the one read below.
        String sidquery = "SELECT * FROM stu0001 WHERE styear = ? "
                            + "and stsidno = ? order by stldate";

        if (dlink == null) {
            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
            System.out.println(message);
        }

        try {
            PreparedStatement prevPS = dlink.prepareStatement(sidquery, false);
            prevPS.setString(1, prevYr);
            prevPS.setString(2, sidno);
            ResultSet rs2 = prevPS.executeQuery();
            rs2.last();
            int count = rs2.getRow();

            count = 0;
            String sblc = "P";
            String grade = "";

            if (rs2.last()) {
                grade = rs2.getString("stgrade");
                if (grade == null) { grade = ""; } else {
                grade = grade.trim(); }

                // A -1 previous grade becomes 15 or 20 by age when the student now has a
                // special-education grade, or 24 without one; this branch never marks a repeat.
                if (grade.equals("-1")) {
                    if (!spedGrade.equals("")) {
                        Calendar todayC = new GregorianCalendar();
                        todayC.setTime(today);

                        // Age comes from calcAge, which measures it one year before today; an age
                        // of 0 to 2 gives 15.
                        int age = calcAge(rs2.getDate("stbirthdate"), todayC);

                        if (age >= 0 && age <= 2) { grade = "15";}
                        else { grade = "20"; }
                    } else {
                        grade = "24";
                    }
                }
                else {

                    if (grade.equals("00")) grade = "25";

                    // Compares with the already mapped current grade, so 00 in both years, each
                    // turned into 25, counts as a repeat.
                    if (currGrade.equals(grade)) sblc = "R";
		          }
            }
            // makeString type 0 pads with spaces or cuts to exactly two characters.
            dataV.addElement(makeString(grade, 2, 0));
            dataV.addElement(sblc);
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                System.out.println(message);
            }
        }
        return dataV;
    }


    /**
     * Returns whole years between the birth date and the same month and day one year before dateC.
     * cYear is dateC's year minus one, and a further year is taken off when the birthday falls
     * later in the calendar than dateC's month and day. For a birth year B, with dateC in year B
     * plus 4 and a birth month after the current month, cYear is B plus 3, so the age is 3 and
     * then 2. A null date or any exception gives 0.
     */
    private int calcAge(Date bdate, Calendar dateC) {
        Calendar birthC = new GregorianCalendar();
        int age = 0;
        try {
            if (bdate == null) { return 0; }
            birthC.setTime(bdate);
            int bYear = birthC.get(Calendar.YEAR);
            int cYear = dateC.get(Calendar.YEAR) - 1;
            age = cYear - bYear;

            int bMon = birthC.get(Calendar.MONTH);
            int cMon = dateC.get(Calendar.MONTH);
            if (bMon > cMon) {
                age--;
            }
            else if (bMon == cMon) {
                int bDay = birthC.get(Calendar.DAY_OF_MONTH);
                int cDay = dateC.get(Calendar.DAY_OF_MONTH);
                if (bDay > cDay) {
		             age--;
		            }
	        }
        }
        catch (Exception e) {
            String message = "Exception calculating Age: " + e.getMessage();
            System.out.println(message);
            return 0;
        }
        return age;
    }


    /**
     * Returns the school of the student's most recent enrollment that ended on or before entry at
     * a school other than school, or an empty string when there is none. entry is passed as text
     * and cast to a date inside the query, so it must be in a form PostgreSQL accepts as a date.
     */
    private String getPreviousSchool(String sidno, String entry, String school) {
        String sch = "";

        if (sidno == null) { 
	     sidno = ""; 
	    }
	  else {
	     sidno = sidno.trim();
		 }


        String sidquery = "SELECT stschool FROM stu0001 WHERE stschool != ? "
                            + "AND stsidno = ? AND stldate is not null "
                            + "AND stldate <= CAST(? AS date) ORDER BY stldate";

        if (dlink == null) {
            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
            System.out.println(message);
        }

        try {
            PreparedStatement schPS = dlink.prepareStatement(sidquery, false);
            schPS.setString(1, school);
            schPS.setString(2, sidno);
            schPS.setString(3, entry);
            ResultSet rs2 = schPS.executeQuery();

            rs2.last();
            int count = rs2.getRow();

            count = 0;

            // Rows are ordered by leave date, so last() gives the most recent qualifying one.
            if (rs2.last()) {
                sch = rs2.getString("stschool");
            }
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
		            System.out.println(message);
                }
            }
        return sch;
    }



    /**
     * Writes a single line holding the district number, the year and the district name. The
     * distinct query may return several rows for the year, but only the row that last() moves to
     * is written.
     */
    public void makeDistrictFile() {
       
       try {

            System.out.println();
            System.out.println("INSIDE OF makeDistrictfile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + distfilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeDistrictFile() district.txt file creation Exception: " + e);
            }



        String sidquery = "SELECT distinct sydistrict, sydistrictname, syyear FROM sysfile WHERE syyear = '" + year + "'";


        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        // There is no row loop here; on an empty result last() leaves no current row, getString
        // throws SQLException, and only the log message results.
        rs = dlink.executeQuery(sidquery, false);

        rs.last();


            StringBuffer lineBuffer = new StringBuffer("");
            lineBuffer.append(removepipefromstring(rs.getString("sydistrict"))); lineBuffer.append("|");
            // 20 is put in front of syyear, as in the other files.
            lineBuffer.append(removepipefromstring("20" + rs.getString("syyear"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("sydistrictname"))); lineBuffer.append("|");



            ps.println(lineBuffer.toString());





        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
		            System.out.println(message);
                }
            }

      catch (Exception procerr) {

		
	   criticalErrBool = true;
		  }





         try {

              ps.flush();

              ps.close();

           }
           catch(Exception e) { }
	               }



    /**
     * Writes one line per sponsor row of the current year: district, year, school number, name, an
     * empty field, two address lines, another empty field, city, ZIP and phone.
     */
    public void makeSchoolsFile() {

       try {

            System.out.println();
            System.out.println("INSIDE OF makeSchoolsFile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + schoolfilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeSchoolsFile() schools.txt file creation Exception: " + e);
            }



        String sidquery = "SELECT spdistrict,spyear,spschool,spname,sppaddress1,sppaddress2,sppcity,sppzip,sppzip4,spphone1,spphone2 FROM sponsor WHERE spyear = '"
                            + year + "'";


        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        rs = dlink.executeQuery(sidquery, false);

        rs.last();
        int count = rs.getRow();

        System.out.println("Schools Table: need to process " + count + " records...");


        count = 0;


        rs.first();
        do {



            StringBuffer lineBuffer = new StringBuffer("");
            lineBuffer.append(removepipefromstring(rs.getString("spdistrict"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring("20" + rs.getString("spyear"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("spschool"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("spname"))); lineBuffer.append("|");
            lineBuffer.append(""); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("sppaddress1"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("sppaddress2")));  lineBuffer.append("|");
            lineBuffer.append(""); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("sppcity"))); lineBuffer.append("|");
            // makeString type 0 cuts or space-pads each ZIP part to a fixed width, so a five-digit
            // ZIP with a blank ZIP+4 becomes the digits, a dash and four spaces;
            // removepipefromstring then trims the trailing spaces, leaving the field ending in the
            // dash.
            String zip1 = makeString(rs.getString("sppzip"), 5, 0) + "-";
            String zip2 = makeString(rs.getString("sppzip4"), 4, 0);
            lineBuffer.append(removepipefromstring(zip1 + zip2)); lineBuffer.append("|");
            // Area code fixed at three characters and number at seven, joined as (area) then a
            // space then the number; the inner space stays because only the ends of the joined
            // text are trimmed.
            String area = "(" + makeString(rs.getString("spphone1"), 3, 0) + ") ";
            String phone = makeString(rs.getString("spphone2"), 7, 0);
            lineBuffer.append(removepipefromstring(area + phone)); lineBuffer.append("|");





            ps.println(lineBuffer.toString());


           } while (rs.next());
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
		            System.out.println(message);
                }
            }

      catch (Exception procerr) {

	
	   criticalErrBool = true;

		  }



         try {

              ps.flush();

              ps.close();

           }
           catch(Exception e) { }
	         }



    /**
     * Writes one line per staff member assigned to a site for the current year who has no leave
     * date and an obj value of 112 or 113, joining personalinfo and pesitpos. The site code is
     * shortened before it is written, and the last field says whether the employee status code is
     * 01.
     */
    public void makeInstructorsFile() {

       try {

            System.out.println();
            System.out.println("INSIDE OF makeInstructorsFile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + instructorfilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeInstructorsFile() instructors.txt file creation Exception: " + e);
            }




        // pesitpos years are four digits: year 2324 gives 2023, the first year of the pair.
        String ccyy = "20" + year.substring(0, 2);



        // distinct removes repeats when one person holds several matching positions at a site;
        // different sites still give separate lines because site is selected.
        String sidquery = "SELECT distinct pedistrict, site, pesid, pelastname, pefirstname, pemiddlename, pegensuffix, peleavedate, peemployeestatuscode FROM personalinfo, pesitpos WHERE schoolyr = '"
                            + ccyy + "' AND "
                            + "personalinfo.recnum = ref and peleavedate is null and "
                            + "(obj = '112' OR obj = '113')";


        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        rs = dlink.executeQuery(sidquery, true);

        rs.last();
        int count = rs.getRow();

        System.out.println("Instructors Table: need to process " + count + " records...");


        count = 0;


        rs.first();
        do {



            StringBuffer lineBuffer = new StringBuffer("");
            lineBuffer.append(removepipefromstring(rs.getString("pedistrict"))); lineBuffer.append("|");
            // The year field is 20 plus the full four-digit key, not a value from the row.
            lineBuffer.append("20" + year); lineBuffer.append("|");

            String school = rs.getString("site");
            if (school == null) { school = ""; }
            school = school.trim();
            // A seven-character site keeps its last three characters, with a leading 2 put back
            // when the site starts with 2; a six-character site does the same with characters 3 to
            // 5. For example 1000456 becomes 456, 2000456 becomes 2456, and other lengths pass
            // through unchanged.
            if (school.length() == 7) {
                 String vocCheck = school.substring(0,1);
                 if (vocCheck.equals("2")) {
                     school = "2" + school.substring(4);
                   }
                  else {
                        school = school.substring(4);
                        }

               }
	      else {

           if (school.length() == 6) {
              String vocCheck = school.substring(0,1);
               if (vocCheck.equals("2")) {
                   school = "2" + school.substring(3,6);
                    }
                else {
                     school = school.substring(3,6);
                    }
                  }
	         }


               lineBuffer.append(removepipefromstring(school)); lineBuffer.append("|");

            // pesid fills two fields in a row.
            lineBuffer.append(removepipefromstring(rs.getString("pesid"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("pesid"))); lineBuffer.append("|");

            lineBuffer.append(removepipefromstring(rs.getString("pelastname"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("pefirstname"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("pemiddlename"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("pegensuffix"))); lineBuffer.append("|");


            String status = "A";
            lineBuffer.append(status); lineBuffer.append("|");

            String empCode = rs.getString("peemployeestatuscode");
            if (empCode == null) { empCode = ""; } else { empCode = empCode.trim(); }

            // Writes Y only when the trimmed employee status code is exactly 01, and N otherwise.
            if (empCode.equals("01")) {
                status = "Y";
            } else {
                status = "N";
		      }
            lineBuffer.append(removepipefromstring(status));
            lineBuffer.append("|");

            ps.println(lineBuffer.toString());


           } while (rs.next());
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
	            	System.out.println(message);
                }
            }

      catch (Exception procerr) {

	
	   criticalErrBool = true;

		  }



         try {

              ps.flush();

              ps.close();

           }
           catch(Exception e) { }
	         }



    /**
     * Writes one line per distinct resource row of the current year: district, year, school, staff
     * number, the course code looked up in courses, section, an empty field, start period and end
     * period. The course lookups and the end-period arithmetic go through fetchcoursevalue and
     * computeendingperiod.
     */
    public void makeInstructorCoursesFile() {

       try {

            System.out.println();
            System.out.println("INSIDE OF makeInstructorCoursesFile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + instructorcoursesfilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeInstructorCoursesFile() instructorCourses.txt file creation Exception: " + e);
            }



              String sidquery="SELECT distinct redistrict, reyear, reschool,recourse,resection, restaffnum, reperiod, renumperiods, regrade FROM resource WHERE reyear = '"
                            + year + "'";


        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        rs = dlink.executeQuery(sidquery, false);

        rs.last();
        int count = rs.getRow();

        System.out.println("Instructor Courses Table: need to process " + count + " records...");


        count = 0;


        rs.first();
        do {



            StringBuffer lineBuffer = new StringBuffer("");
            lineBuffer.append(removepipefromstring(rs.getString("redistrict"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring("20" + rs.getString("reyear"))); lineBuffer.append("|");



            String school = rs.getString("reschool");

            if (school == null) { school = ""; } else { school = school.trim(); }

            // Six-character school codes are cut to their last three characters, keeping a leading
            // 2, so 100456 becomes 456 and 200456 becomes 2456; other lengths are written as read.
            if (school.length() == 6) {
                String vocCheck = school.substring(0,1);
                 if (vocCheck.equals("2")) {
                     school = "2" + school.substring(3,6);
		                }
                 else {
                       school = school.substring(3,6);
		                 }

		        }

            lineBuffer.append(removepipefromstring(school)); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring( rs.getString("restaffnum"))); lineBuffer.append("|");


              String resocrsS = rs.getString("recourse");
              String resogdS = rs.getString("regrade");

              if (resocrsS == null) { resocrsS = ""; }
              resocrsS = resocrsS.trim();

              if (resogdS == null) { resogdS = ""; }
              resogdS = resogdS.trim();

              // Reads the course code from courses by local course and grade; a blank or
              // non-numeric grade makes fetchcoursevalue return empty, and an empty field is
              // written.
              String statecodeS = fetchcoursevalue(resocrsS, resogdS, "cocorcode");
              if (statecodeS == null) { statecodeS = ""; } 
              statecodeS = statecodeS.trim();


            lineBuffer.append(removepipefromstring(statecodeS)); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("resection"))); lineBuffer.append("|");


            lineBuffer.append(""); lineBuffer.append("|");


            String perFS = rs.getString("reperiod");
            if (perFS == null) { perFS = ""; } else { perFS = perFS.trim(); 
		        }

            // A one-character period is padded to two, so 3 becomes 03; a blank period stays
            // blank.
            if (!perFS.equals("")) {
            if (perFS.length() < 2) {
               perFS = "0" + perFS;
                 }
	           }

            lineBuffer.append(removepipefromstring(perFS)); lineBuffer.append("|");
            
             
            
            // The course's default period count, which computeendingperiod uses only when
            // renumperiods gives no count of at least one.
            String perTS = fetchcoursevalue(resocrsS, resogdS, "coperiods");
            if (perTS == null) { perTS = ""; } 
            perTS = perTS.trim();

            String renumpdS = rs.getString("renumperiods");
            if (renumpdS == null) { renumpdS = ""; } else {
            renumpdS = renumpdS.trim(); }

            
		        
            // perFS is already padded, which does not change its numeric value; for example start
            // 03 with renumperiods 2 gives 4, padded below to 04.
            String periodTo = computeendingperiod(perFS, renumpdS, perTS);
            
		      if (periodTo == null) { periodTo = ""; } 
            periodTo = periodTo.trim();

            // The end period gets the same one-to-two digit padding as the start.
            if (!periodTo.equals("")) {
            if (periodTo.length() < 2) {
               periodTo = "0" + periodTo;
                 }
               }

            lineBuffer.append(removepipefromstring(periodTo)); lineBuffer.append("|");



            ps.println(lineBuffer.toString());


           } while (rs.next());
        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
		            System.out.println(message);
                }
            }

      catch (Exception procerr) {

	
	   criticalErrBool = true;

		  }





         try {

              ps.flush();

              ps.close();

           }
           catch(Exception e) { }
		     }



    /**
     * Returns the last period of a class that starts at resoclspdS and runs for resonumpdS
     * periods, or for coursenumpdS when resonumpdS is blank, non-numeric or below one; the course
     * count itself falls back to 1. When the count is more than one and the start is a positive
     * number, the result is start plus count minus one, as text; otherwise the trimmed start comes
     * back unchanged. For example start 3 with count 2 gives 4, start 3 with no counts gives 3,
     * and start 0 or blank is returned as it is.
     */
    String computeendingperiod(String resoclspdS, String resonumpdS, 
                             String coursenumpdS)
     {


      try { 

           if (resoclspdS == null) { resoclspdS = ""; }
           resoclspdS = resoclspdS.trim();

           if (resonumpdS == null) { resonumpdS = ""; }
           resonumpdS = resonumpdS.trim();
		       
           if (coursenumpdS == null) { coursenumpdS = ""; }
           coursenumpdS = coursenumpdS.trim();
		       
                  
           String numperiodsS = "";
           String endingClsPdS = "";


           int renumpdI = 0;

           if (!resonumpdS.equals("")) {
              try {
                  renumpdI = Integer.parseInt(resonumpdS);
                  }
                catch(Exception testrenumpds) {

                   System.out.println("in method 'computeendingperiod' of seA3InterfaceAuto.java, exception 'testrenumpds' is:  "
			                + testrenumpds.toString());
                  }
                }

              int ttlnumpdsI = renumpdI;

              if (ttlnumpdsI < 1) {
                  int coursepdsI = 0;

                  // Blank or 0 course counts are treated as 1 before parsing, and a failed parse
                  // leaves coursepdsI at 0, which is then raised to 1.
                  if (coursenumpdS.equals("") || coursenumpdS.equals("0")) {
                     coursenumpdS = "1";
                     }

                  try {
                      coursepdsI = Integer.parseInt(coursenumpdS);
                      }
                    catch(Exception testcrsesnumpds) {

                         System.out.println("in method 'computeendingperiod' of seA3InterfaceAuto.java, exception 'testcrsesnumpds' is:  "
			                 + testcrsesnumpds.toString());
                        }

                  if (coursepdsI < 1) coursepdsI = 1;

                  ttlnumpdsI = coursepdsI;

                   }

              int reclspdI = -1;

              if (!resoclspdS.equals("")) {
                  try {
                       reclspdI = Integer.parseInt(resoclspdS);
                       }
                  catch(Exception convresoclspd) {

                       System.out.println("in method 'computeendingperiod' of seA3InterfaceAuto.java, exception 'convresoclspd' is:  "
			                 + convresoclspd.toString());
                      }
                   }


             // Clamps the values: at least one period, and a missing or unparsable start counts as
             // 0, which selects the unchanged-start branch.
             if (ttlnumpdsI < 1) ttlnumpdsI = 1;
             if (reclspdI < 0) reclspdI = 0;

             if ((ttlnumpdsI > 1) &&  (reclspdI > 0)) {
                  int value = reclspdI + (ttlnumpdsI - 1);
                  endingClsPdS = String.valueOf(value);
                  }
	         else {
                  // Returns the start exactly as given, without padding; both callers pad
                  // one-digit results.
                  endingClsPdS = resoclspdS;
		             }

          return endingClsPdS;

        } // end of try

      catch(Exception compendpderr) {

           System.out.println("in method 'computeendingperiod', exception 'compendpderr' is:  " + compendpderr.toString());
           }


        return "";
		     
      }


    /**
     * Writes one line per distinct schedprd row of the current year that has a student id. Each
     * line holds district, year, student id, school, staff number, the course code from courses,
     * section, grading period, status A, start period, end period and course group.
     */
    public void makeStudentCoursesFile() {

       try {

            System.out.println();
            System.out.println("INSIDE OF makeStudentCoursesFile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + studentcoursesfilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeStudentCoursesFile() studentCourses.txt file creation Exception: " + e);
            }




        // Rows with a null or empty student id are excluded by the query itself.
        String sidquery = "SELECT distinct scdistrict, scyear, scsidno, scschool,scsec, scgrdprd, scstaffnum, scclsprd,sccor,scgrade FROM schedprd WHERE scyear = '"
                            + year + "' "
                            + "and (scsidno is not null and scsidno != '')";


        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        rs = dlink.executeQuery(sidquery,false);

        rs.last();
        int count = rs.getRow();
        int ttlcountI = count;

        System.out.println("Student Courses Table: need to process " + count + " records...");


        count = 0;


        // Progress output prints a dot every 50 rows, and after 100 dots prints the row count and
        // a line break; the first count printed is 5000.
        int wrapI = 0;

        rs.first();
        do {
            if ((count % 50) == 0) {

                wrapI++;

                if (wrapI > 100) {
		             System.out.print("(" + count + ")");
                 System.out.println();
			           wrapI = 0;
		      }
                System.out.print(".");
            }

            StringBuffer lineBuffer = new StringBuffer("");
            lineBuffer.append(removepipefromstring(rs.getString("scdistrict"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring("20" + rs.getString("scyear"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rs.getString("scsidno"))); lineBuffer.append("|");


            String school = rs.getString("scschool");

            if (school == null) { school = ""; } else { school = school.trim(); }

            // Keeps the school as read, for the resource lookup, before the six-character
            // shortening below.
            String tschS = school;

            if (school.length() == 6) {
                String vocCheck = school.substring(0,1);
                 if (vocCheck.equals("2")) {
                     school = "2" + school.substring(3,6);
		          }
                 else {
                       school = school.substring(3,6);
		         }

                  }

            lineBuffer.append(removepipefromstring(school)); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring( rs.getString("scstaffnum"))); lineBuffer.append("|");


              String resocrsS = rs.getString("sccor");
              String resogdS = rs.getString("scgrade");

              if (resocrsS == null) { resocrsS = ""; }
              resocrsS = resocrsS.trim();

              if (resogdS == null) { resogdS = ""; }
              resogdS = resogdS.trim();

             String statecodeS = fetchcoursevalue(resocrsS, resogdS, "cocorcode");
             if (statecodeS == null) { statecodeS = ""; } 
             statecodeS = statecodeS.trim();


            lineBuffer.append(removepipefromstring(statecodeS)); lineBuffer.append("|");

 
            String scsectionS = rs.getString("scsec");
            if (scsectionS == null) { scsectionS = ""; } 
            scsectionS = scsectionS.trim();
      

            lineBuffer.append(removepipefromstring(scsectionS)); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring( rs.getString("scgrdprd"))); lineBuffer.append("|");

            // Every schedule line gets status A.
            String status = "A";

            lineBuffer.append(removepipefromstring(status)); lineBuffer.append("|");


            String schedcpS = rs.getString("scclsprd");
            if (schedcpS == null) { schedcpS = ""; } else { 
		  schedcpS = schedcpS.trim(); }

            // A one-character start period is padded to two digits; a blank stays blank.
            if (!schedcpS.equals("")) {
              if (schedcpS.length() < 2) schedcpS = "0" + schedcpS;
               }

            lineBuffer.append(removepipefromstring(schedcpS)); lineBuffer.append("|");



 
            // Takes the period count from the resource row with the same year, school and section;
            // fetchresourcevalue returns its first match, or empty when none matches.
            String renumpdS = fetchresourcevalue(scsectionS, tschS, "renumperiods");
            if (renumpdS == null) { renumpdS = ""; } else { renumpdS = renumpdS.trim(); } 

                
            String perTS = fetchcoursevalue(resocrsS, resogdS, "coperiods");
            if (perTS == null) { perTS = ""; } 
            perTS = perTS.trim();

		        
            // Start period, resource count and course count go into computeendingperiod: start 02
            // with no resource count and a course count of 2 gives 3, written as 03.
            String periodTo = computeendingperiod(schedcpS, renumpdS, perTS);
            
		      if (periodTo == null) { periodTo = ""; } 
            periodTo = periodTo.trim();

            if (!periodTo.equals("")) {
            if (periodTo.length() < 2) {
               periodTo = "0" + periodTo;
                 }
               }

            lineBuffer.append(removepipefromstring(periodTo)); lineBuffer.append("|");



            // A third courses lookup for the same course and grade, each one a separate query.
            String groupS = fetchcoursevalue(resocrsS, resogdS, "cogroup");
            if (groupS == null) { groupS = ""; } 
            groupS = groupS.trim();

            lineBuffer.append(removepipefromstring(groupS)); lineBuffer.append("|");


            ps.println(lineBuffer.toString());

       // Increment count

               count++;

           } while (rs.next());



        }
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
		   System.out.println(message);
                }
            }

      catch (Exception procerr) {

	
	   criticalErrBool = true;

		  }




         try {

              ps.flush();

              ps.close();

           }
           catch(Exception e) { }
		     }



    /**
     * Writes one line per distinct course row whose cocomm does not contain O, keeping rows with a
     * null or empty cocomm. Each line holds the padded district number, year, local and state
     * course codes, an empty field, group and credit. The district number comes from sysfile
     * through getsysdistrict, since the course query selects none.
     */
    public void makeCoursesFile() {

       try {

            System.out.println();
            System.out.println("INSIDE OF makeCoursesFile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + coursefilenameS);
            ps = new PrintStream(fos);

           }
    
         catch(Exception e) {

            System.out.println("seA3InterfaceAuto.makeCoursesFile() courses.txt file creation Exception: " + e);
            }


  
	   
	   String defdistnumS = getsysdistrict(); 

	   if (defdistnumS == null) defdistnumS = "";
	   defdistnumS = defdistnumS.trim();  


	   // Pads with zeros on the left to three characters, so 7 becomes 007; longer values and an
	   // empty value are left as they are.
	   if (!defdistnumS.equals("")) {
	    if (defdistnumS.length() < 3) {
	     do  {
		defdistnumS = "0" + defdistnumS;
		} while (defdistnumS.length() < 3);
	      }
	    }





        // Not filtered by year; distinct over the four columns keeps one line per combination.
        String sidquery = "SELECT distinct cocorcode, cocorstate, cogroup, cocredit FROM courses where (cocomm not like '%O%' or cocomm is null or cocomm = '')";


        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {
        rs = dlink.executeQuery(sidquery, false);

        rs.last();
        int count = rs.getRow();

        System.out.println("Courses Table: need to process " + count + " records...");


        count = 0;


        rs.first();
        do {



            StringBuffer lineBuffer = new StringBuffer("");
            // The district and year come from getsysdistrict and createSchoolYear and are written
            // without removepipefromstring.
            lineBuffer.append(defdistnumS); lineBuffer.append("|");
            lineBuffer.append("20" + year); lineBuffer.append("|");
 
            lineBuffer.append(removepipefromstring(rs.getString("cocorcode"))); lineBuffer.append("|");
            lineBuffer.append(removepipefromstring( rs.getString("cocorstate"))); lineBuffer.append("|");
            lineBuffer.append(""); lineBuffer.append("|");

            lineBuffer.append(removepipefromstring( rs.getString("cogroup"))); lineBuffer.append("|");

            lineBuffer.append(removepipefromstring( rs.getString("cocredit"))); lineBuffer.append("|");


            ps.println(lineBuffer.toString());


           } while (rs.next());
           
           }


        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
		            System.out.println(message);
                }
            }

      catch (Exception procerr) {

	
	   criticalErrBool = true;

		  }



         try {

              ps.flush();

              ps.close();

           }
           catch(Exception e) { }
	         }



    /**
     * Writes one line per student state id, taken from the current special-education records
     * joined with their IEP and service rows, keeping records whose report date is missing or
     * within three calendar years of today. For each id only the first row in the sort is written,
     * the one with the highest serefernum. Its dates come from the IEP meeting or from the service
     * plan, weekly minutes come from the calendar table, and a cleaned list of extended
     * exceptionalities ends the line.
     */
    public void makeIEPStuFile() {


       try {

            System.out.println();
            System.out.println("INSIDE OF makeIEPStuFile ()");
            System.out.println();

            FileOutputStream fos = new FileOutputStream(defaultdirectoryS + iepstudentsfilenameS);
               ps = new PrintStream(fos);
           }

       
         catch(Exception e) {

            System.out.println("seA3Interface.makeIEPStuFile() IEPStudents.txt file creation Exception: " + e.toString());
            }






	   // Needed for the first field and as the district in the stu0001 and calendar lookups; it is
	   // padded to three digits as in makeCoursesFile.
	   String defdistnumS = getsysdistrict(); 

	   if (defdistnumS == null) defdistnumS = ""; 
	   defdistnumS = defdistnumS.trim();  


	   if (!defdistnumS.equals("")) {
	    if (defdistnumS.length() < 3) {
	     do  {
		defdistnumS = "0" + defdistnumS;
		} while (defdistnumS.length() < 3);
	      }
	    }





    String ccyy = "20" + year.substring(0, 2);


    // The date filter compares only year parts, so a report dated any time in the third calendar
    // year back still passes. Rows are sorted by state id and then referral number descending, so
    // each id's rows are adjacent with the latest referral first.
    String sidquery = "select specialed.sestateidnum, btrim(serefernum) as ref,specialed.sesidno, specialed.seiepplccommeetdate, specialediep.seservplandate, serecordtype,specialed.secomprptdisspvdate, specialed.senoticesentredate,specialedservices.seservicecode,specialed.seservstartdate,specialed.sesupservstartdate1,specialed.sesupservstartdate2,specialed.sesupservstartdate3,specialed.sesupservstartdate4,specialed.sesupservstartdate5,specialed.sesupservstartdate6, specialed.serecreqpaservdate,specialed.separsignplcdate, specialed.seextendedprimeexcept,specialed.seplacesrvdetermcode,specialed.sespprogexitcode,specialed.seextendedsecexcept, specialed.seschool from specialed,specialediep,specialedservices where sedatabase='CURRENT' and specialed.sestateidnum = specialediep.sestateidnum and specialed.sestateidnum = specialedservices.sestateidnum and (specialed.secomprptdisspvdate is null OR (date_part('year', CURRENT_DATE)-date_part('year', specialed.secomprptdisspvdate)<=3)) order by specialed.sestateidnum, specialed.serefernum desc";



        if (dlink == null) {

            String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  System.out.println(message);
		  criticalErrBool = true;
		  return;

	     }

        System.out.println(sidquery);



        try {

           try {
               // A failed query is only logged here; the rs.last() that follows then runs on
               // whatever rs held, and when that is null it throws into the outer catch, which
               // marks the run critical.
               rs = dlink.executeQuery(sidquery, true);
               }
             catch(Exception readiepqueryerr) {

                System.out.println();
                System.out.println("in seA3Interface.java, method 'makeIEPStuFile', was trying to read special education records.");
                System.out.println("exception 'readiepqueryerr' is:  " + readiepqueryerr.toString());
                System.out.println("sidquery is:  " + sidquery);
                System.out.println();
                }


        rs.last();
        int count = rs.getRow();

        System.out.println("IEP Table: need to process " + count + " records...");


        count = 0;


        rs.first();

          // Start values for the last-seen id and school; lastminsS holds the weekly minutes
          // written on the previous line, for reuse when the school repeats.
          String lastssnS = "ZZ";
          String lastschoolS = "ZZ";
          String stuschnumS = "";

          String lastminsS = "";


        do {


            String rectypeS = "IEP";

            String idnumS = rs.getString("sestateidnum");

            if (idnumS == null) { idnumS = ""; }

            idnumS = idnumS.trim();


            // Rows with a blank state id are skipped, and only the first row of each id is
            // written, because later rows with the same id follow it in the sort.
            if (!idnumS.equals("")) {
             if (!idnumS.equals(lastssnS)) {


               String stusidnoS = rs.getString("sesidno");
               if (stusidnoS == null) { stusidnoS = ""; }
               stusidnoS = stusidnoS.trim();





               stuschnumS = rs.getString("seschool");
               if (stuschnumS == null) { stuschnumS = ""; }
               stuschnumS = stuschnumS.trim();


               // With no school on the record, the school is taken from the first stu0001 row of
               // the current year and district whose stssn equals the state id; when none is found
               // it stays blank.
               if (stuschnumS.equals("")) {

                     // try student dbase
                     
                  PreparedStatement sPS = null;
                  ResultSet sRS = null;
    
                    
                    
                    
                  try {
                        String stuselS = "select stschool from stu0001 "
                                         + "where styear=? and stdistrict=? and stssn=?";
                        
                        sPS = dlink.prepareStatement(stuselS, false);
                        sPS.setString(1, year);
                        sPS.setString(2, defdistnumS);
                        sPS.setString(3, idnumS);
                        
                         sRS = sPS.executeQuery();
                         
                         
                          if (sRS != null) {
                          
                           if (sRS.first()) {
                              
                               stuschnumS = sRS.getString("stschool");
                              
                                }
                             }
          
                            
                           }
                          catch(Exception getstusch) {
                              
                            System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception getstusch is:  "
			                     + getstusch.toString());
                            
                            }
                      
                      // close this dbase record

                      try {
                          
                          // sRS is still null when the query threw, so close throws and the empty
                          // catch ignores it.
                          sRS.close();
                          sRS = null;
                        
                         }
                        catch(Exception e) { }
                      
                      
                      
                      
                      }




               // School numbers are forced to exactly three characters: shorter ones get leading
               // zeros, so a blank becomes 000 and 5 becomes 005, and longer ones keep their last
               // three, so 12345 becomes 345.
               if (stuschnumS.length() < 3) {
                   do { 
                      stuschnumS = "0" + stuschnumS;
                     } while (stuschnumS.length() < 3);
                }

               if (stuschnumS.length() > 3) {
                   try {
                      stuschnumS = stuschnumS.substring(stuschnumS.length() - 3, stuschnumS.length());
                      }
                    catch(Exception parseschnumerr) {

                      System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception parseschnumerr is:  "
			                           + parseschnumerr.toString());
                           }

                }




              String referralS = rs.getString("ref");

              if (referralS == null) { referralS = ""; }
              referralS = referralS.trim();

          
              
              String edmeetdateS = rs.getString("seiepplccommeetdate");

              if (edmeetdateS == null) { edmeetdateS = ""; }
              edmeetdateS = edmeetdateS.trim();

              String edreviewdateS = "";


             if (!edmeetdateS.equals("")) {

                // The review date is the IEP meeting date one year later, computed by
                // incrementdate in yyyy-MM-dd form; the day count of 0 plays no part in a year
                // step.
                edreviewdateS = incrementdate(edmeetdateS, "year", 0);

                }

              if (edreviewdateS == null) { edreviewdateS = ""; }
              edreviewdateS = edreviewdateS.trim();

 
              String iepservplandateS = rs.getString("seservplandate");

              if (iepservplandateS == null) { iepservplandateS = ""; }
              iepservplandateS = iepservplandateS.trim();

              String iepreviewdateS = "";


             if (!iepservplandateS.equals("")) {

                iepreviewdateS = incrementdate(iepservplandateS, "year", 0);

                }


              if (iepreviewdateS == null) { iepreviewdateS = ""; }
              iepreviewdateS = iepreviewdateS.trim();




             // A non-blank service plan date switches the record from IEP to SP, which makes the
             // plan, review and duration fields below use the service plan dates.
             if (!iepservplandateS.equals("")) {
                rectypeS = "SP";
                 }







       
            String reevaldateS = rs.getString("secomprptdisspvdate");
            if (reevaldateS == null) { reevaldateS = ""; }

            reevaldateS = reevaldateS.trim();

            // The report date without dashes, written twice below as two separate fields.
            String rpttosuperS = reevaldateS;

            if (rpttosuperS == null) { rpttosuperS = ""; }

            rpttosuperS = rpttosuperS.trim();

            if (!rpttosuperS.equals("")) {
              try {
                 rpttosuperS = removereplaceCharacters(rpttosuperS, "-", "");
                  } catch (Exception e) { }
		       }

            String outreevaluationdateS = rpttosuperS;




            String servicecodeS = rs.getString("seservicecode");

            if (servicecodeS == null) { servicecodeS = ""; } 
            servicecodeS = servicecodeS.trim();

            String servdateS = rs.getString("seservstartdate");
            if (servdateS == null) { servdateS = ""; } else { 
		  servdateS = servdateS.trim(); }

            String servdate1S = rs.getString("sesupservstartdate1");
            if (servdate1S == null) { servdate1S = ""; } else  { 
		 servdate1S = servdate1S.trim(); }

            String servdate2S = rs.getString("sesupservstartdate2");
            if (servdate2S == null) { servdate2S = ""; } else  { 
		 servdate2S = servdate2S.trim(); }

            String servdate3S = rs.getString("sesupservstartdate3");
            if (servdate3S == null) { servdate3S = ""; } else  { 
		 servdate3S = servdate3S.trim(); }

            String servdate4S = rs.getString("sesupservstartdate4");
            if (servdate4S == null) { servdate4S = ""; } else  { 
		 servdate4S = servdate4S.trim(); }

            String servdate5S = rs.getString("sesupservstartdate5");
            if (servdate5S == null) { servdate5S = ""; } else  { 
		 servdate5S = servdate5S.trim(); }

            String servdate6S = rs.getString("sesupservstartdate6");
            if (servdate6S == null) { servdate6S = ""; } else  { 
		 servdate6S = servdate6S.trim(); }
		    




            // Starts as the main service start date, which is the value kept when the service code
            // is 21 or when all six supplemental dates are blank.
            String initdateS = servdateS;

            if (!servicecodeS.equals("21")) {

                   // unless the service code is 21, use the first
                   // supplemental service start date that is set


                if (!servdate1S.equals("")) {
                   initdateS = servdate1S;
		              }
		         
                 else {
                    if (!servdate2S.equals("")) {
                         initdateS = servdate2S;
                          }
	              	else {
                         if (!servdate3S.equals("")) {
                             initdateS = servdate3S;
                             }
	                	    	else {
                             if (!servdate4S.equals("")) {
                                   initdateS = servdate4S;
				                       }
                            				 else {
                           if (!servdate5S.equals("")) {
                               initdateS = servdate5S;
				                       }
                          					  else {
                             if (!servdate6S.equals("")) {
                                 initdateS = servdate6S;
                                 }
					             		  }

						              }

					         }

                 }

             }

             
                
                

            }

            String referraldateS = rs.getString("serecreqpaservdate");

            if (referraldateS == null) { referraldateS = ""; }
            referraldateS = referraldateS.trim();


            String initplcdateS = rs.getString("separsignplcdate");

            if (initplcdateS == null) { initplcdateS = ""; }

            initplcdateS = initplcdateS.trim();


            String primeexceptS = rs.getString("seextendedprimeexcept");

            if (primeexceptS == null) { primeexceptS = ""; }

            primeexceptS = primeexceptS.trim();


             // Only the first two characters of the extended primary exception are written; a
             // one-character value stays whole.
             if (!primeexceptS.equals("")) {

                if (primeexceptS.length() > 1) {
                    primeexceptS = primeexceptS.substring(0, 2);
		              }

                 }


            String plcdetcodeS = rs.getString("seplacesrvdetermcode");

            if (plcdetcodeS == null) { plcdetcodeS = ""; } 
            plcdetcodeS = plcdetcodeS.trim();

            String diplomaoptS = rs.getString("sespprogexitcode");

            if (diplomaoptS == null) { diplomaoptS = ""; }
            diplomaoptS = diplomaoptS.trim();




            String extexceptS = rs.getString("seextendedsecexcept");
            if (extexceptS == null) { extexceptS = ""; }
            extexceptS = extexceptS.trim();

  


             StringBuffer lineBuffer = new StringBuffer("");

             // The fixed district and year come first, then the student id; the year field is 20
             // followed by the four-digit key.
             lineBuffer.append(defdistnumS); lineBuffer.append("|");
             lineBuffer.append("20" + year);  lineBuffer.append("|");
             lineBuffer.append(removepipefromstring(stusidnoS));  lineBuffer.append("|");

            String plandateS = "";
            String reviewdateS = "";


            String durationdateS = "";


            // IEP records use the meeting date and its one-year review for plan, review and
            // duration, while SP records use the service plan date and its review; dashes are
            // removed in both cases.
            if (rectypeS.equals("IEP")) {

                              if (!edmeetdateS.equals("")) {

                                 try {

                                 edmeetdateS = removereplaceCharacters(edmeetdateS, "-", "");


                                     } catch (Exception e) { }

		          }

                if (!edreviewdateS.equals("")) {

                   try {

                     edreviewdateS = removereplaceCharacters(edreviewdateS, "-", "");


                      } catch (Exception e) { }

                       }


                plandateS = edmeetdateS;
                reviewdateS = edreviewdateS;
		        durationdateS = edreviewdateS;

                 }

             else {

                              if (!iepservplandateS.equals("")) {

                                 try {

                                 iepservplandateS = removereplaceCharacters(iepservplandateS, "-", "");


                                     } catch (Exception e) { }

		          }

                if (!iepreviewdateS.equals("")) {

                   try {

                     iepreviewdateS = removereplaceCharacters(iepreviewdateS, "-", "");


                      } catch (Exception e) { }

                       }


                plandateS = iepservplandateS;
                reviewdateS = iepreviewdateS;
		        durationdateS = iepreviewdateS;


              }






            lineBuffer.append(removepipefromstring(plandateS));
            lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(reviewdateS));
            lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rpttosuperS));
            lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(rpttosuperS)); 
            lineBuffer.append("|");



            // Dashes come out of each date just before it is written, so every date field holds
            // eight digits or is empty.
            if (!initdateS.equals("")) {

               try {

                 initdateS = removereplaceCharacters(initdateS, "-", "");


                  } catch (Exception e) { }

               }

            lineBuffer.append(removepipefromstring(initdateS));
            lineBuffer.append("|");
		        

            lineBuffer.append(removepipefromstring(durationdateS));



     lineBuffer.append("|");


            if (!referraldateS.equals("")) {
              try {
                 referraldateS = removereplaceCharacters(referraldateS, "-", "");
                  } catch (Exception e) { }
		       }

            // serecreqpaservdate and separsignplcdate follow, also with their dashes removed.
            lineBuffer.append(removepipefromstring(referraldateS));
            lineBuffer.append("|");



            if (!initplcdateS.equals("")) {
             try {
                 initplcdateS = removereplaceCharacters(initplcdateS, "-", "");
                 } catch (Exception e) { }
                 }

            lineBuffer.append(removepipefromstring(initplcdateS)); 
            lineBuffer.append("|");

   // Empty placeholder fields keep the later columns in their positions.
   lineBuffer.append(removepipefromstring("")); lineBuffer.append("|");

            lineBuffer.append(removepipefromstring(primeexceptS)); 
            lineBuffer.append("|");
            lineBuffer.append(removepipefromstring("")); 
            lineBuffer.append("|");
            lineBuffer.append(removepipefromstring("")); 
            lineBuffer.append("|");

            lineBuffer.append(removepipefromstring(plcdetcodeS)); 
            lineBuffer.append("|");
            lineBuffer.append(removepipefromstring(diplomaoptS)); 
            lineBuffer.append("|");
            lineBuffer.append(""); lineBuffer.append("|");

           String schminsS = "";

           // Minutes are looked up only when the school differs from the previous row's school;
           // otherwise the value written last is reused, which saves a calendar query for each run
           // of students at one school.
           if (!lastschoolS.equals(stuschnumS)) {
	   
	    

	             schminsS = getschminutesfromCalendar(stuschnumS, year, defdistnumS);
	   

	    if (schminsS == null) { schminsS = ""; }
	    schminsS = schminsS.trim();


	   int weekminsI = 360;
	   

	   try {
	      // The calendar value is daily minutes, multiplied by five, so 360 becomes 1800; a blank
	      // value has already come back as 360 and also gives 1800, while a non-numeric value
	      // leaves the default of 360 without multiplying.
	      weekminsI = Integer.parseInt(schminsS) * 5;
	     }
	    catch(Exception calcweekminserr) {

            System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception calcweekminserr is:  "
			                                             + calcweekminserr.toString());
              }


	     
	    schminsS = "";

	   schminsS = schminsS + weekminsI;

	   if (schminsS == null) { schminsS = ""; }
	   
	   schminsS = schminsS.trim();
	   
	    }
	   else {
	        schminsS = lastminsS;
		}




           // Weekly minutes are written as they are, without removepipefromstring, since the value
           // is a number or the reused previous one.
           lineBuffer.append(schminsS); lineBuffer.append("|");



           lineBuffer.append(""); 
           lineBuffer.append("|");

           // Remembered for the next line that has the same school.
           lastminsS = schminsS;

              String exceptionalsS = "";

              if (!extexceptS.equals("")) {

                  try {

                      boolean notdoneBool = true;

                      String newlineS = extexceptS;


                     // Line breaks inside the stored list are removed before parsing.
                     if (newlineS.indexOf("\n", 0) > -1) {
                        try {

                           newlineS = removereplaceCharacters(newlineS, "\n", "");

                            } catch (Exception e) { }
                         }

                         // this is for ( , ) commented exceptionalicies, remove them

                       if (newlineS.indexOf("(", 0) > -1) {
                            // Each pass removes text from the first "(" up to the next ")" after
                            // it, or to the end when no ")" follows.
                            do {


                                // fpS keeps the text before the first open parenthesis, and the
                                // rest resumes after the close that follows it, so LD(note);SI
                                // becomes LD;SI.
                                int openI = newlineS.indexOf("(", 0);
                                String fpS = newlineS.substring(0, openI);
                                if (newlineS.indexOf(")", openI) > -1) {
                                    newlineS = newlineS.substring(newlineS.indexOf(")", openI) + 1, newlineS.length());
                                   }
                                else {
                                    newlineS = "";
                                   }

                                newlineS = fpS + newlineS;

                                } while (newlineS.indexOf("(", 0) > -1 || newlineS.indexOf(")", 0) > -1);
                              }




                 // check for semi -colon list, if so then put each item
			  // as an exceptionality
	       if (newlineS.indexOf(";", 0) > -1) {
		               try {


		           // Tokens are trimmed, repeats are dropped keeping the first occurrence, and the
		           // rest are joined with commas, so LD;SI;LD becomes LD,SI. A list without a
		           // semicolon is kept as it is.
		           StringTokenizer exTok = new StringTokenizer(newlineS, ";");

			         // countTokens skips the empty pieces between adjacent semicolons, so a
			         // doubled semicolon adds nothing.
			         int numtoksI = exTok.countTokens();
				        if (numtoksI > 0) {
					              newlineS = "";

                          Vector usedV = new Vector(1,1); //used exceptionalicities

					              for (int tcntI = 0; tcntI < numtoksI; tcntI++) {

					                   String tevalS = exTok.nextToken();
					                   if (tevalS == null) { tevalS = ""; } 
					                    tevalS = tevalS.trim();

                                        boolean addvalBool = false;

                                        // skip duplicate exceptionalities
                                        if (usedV != null && usedV.size() > 0) {

                                            if (!usedV.contains(tevalS)) {

                                               usedV.addElement(tevalS);
                                               addvalBool = true;

                                                }
                                             }
						                                else {
                                              usedV = new Vector(1,1);
                                              usedV.addElement(tevalS);
                                              addvalBool = true;
                                          }



                                    if (addvalBool) {

                                       if (newlineS.equals("")) {  
                                           newlineS = tevalS;
                                           }

                                       else {
					          newlineS = newlineS + "," + tevalS;
			                 }

                                       }


					              }
					         }
			       newlineS = removereplaceCharacters(newlineS, ";", "");

		        } catch (Exception e) { }
	       }



          exceptionalsS = newlineS;

          }
         catch(Exception parseexceptionals) {

             System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception parseexceptionals is:  "
			                         + parseexceptionals.toString());

           }
          }




         if (exceptionalsS == null) { exceptionalsS = ""; }
         exceptionalsS = exceptionalsS.trim();


         try {

             // A leading and a trailing comma are each trimmed once, so ,LD, becomes LD.
             if (exceptionalsS.startsWith(",")) {

                         exceptionalsS = exceptionalsS.substring(1, exceptionalsS.length());
                         }




               } catch (Exception e) { }


         try {

             if (exceptionalsS.endsWith(",")) {

                         exceptionalsS = exceptionalsS.substring(0, exceptionalsS.length() - 1);
                         }



               } catch (Exception e) { }


         lineBuffer.append(exceptionalsS); 
         lineBuffer.append("|");


            ps.println(lineBuffer.toString());


              }
	        }


              // Updated for every row, written or skipped, so the next row compares against this
              // id and school; a blank id or school keeps the previous value.
              if (!idnumS.equals("")) {
                lastssnS = idnumS;
                }


	       if (!stuschnumS.equals("")) {
                lastschoolS = stuschnumS; 
	        }

           } while (rs.next());
        }
        catch (Exception iepallerr) {

           // Any exception inside the loop stops the whole file at that row and marks the run
           // critical.
           System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception iepallerr is:  "
			    + iepallerr.toString());


           criticalErrBool = true;
            }


    try {

          ps.flush();

          ps.close();

       }
       catch(Exception e) { }
	   }






	   /**
	    * Maps one exception code through a table of pairs: each element of exccodesV is a Vector
	    * whose element 0 is the jpams code and whose element 1 is the district code. The first
	    * pair whose trimmed element 0 equals exceptS as passed, untrimmed, supplies the trimmed
	    * district code. A blank code is returned as empty; with no match, a null table or an
	    * error, the trimmed input is returned.
	    */
	   String mapjpamstodistExceptions(String exceptS, Vector exccodesV) {
	   
	    String newcodeS = exceptS;


	    try {


	    if (newcodeS == null) { newcodeS = ""; }
	    newcodeS = newcodeS.trim(); 



	    if (newcodeS.equals("")) {
	     return newcodeS;

		 }

		 
         if (exccodesV != null) {
	         if (exccodesV.size() > 0) {
	 
	             for (int nI = 0; nI < exccodesV.size(); nI++) {
	 		 
	 		  Vector cdsV = (Vector)exccodesV.elementAt(nI);
	 		 
	 		  String jpamscdS = cdsV.elementAt(0).toString();
	 		  if (jpamscdS == null) { jpamscdS = ""; } 
	 		   jpamscdS = jpamscdS.trim();
	 		 
			  if (jpamscdS.equals(exceptS)) {
	 
	 		    String distcdS = cdsV.elementAt(1).toString();
	 		    if (distcdS == null) { distcdS = ""; } 
	 		     distcdS = distcdS.trim();
	 
			    newcodeS = distcdS;
	 
			    break;
			   }
		 
		 
	 	 }
	 	 }
	       }

		 
          }
         catch(Exception mapexceptcodes) {
	 
	    System.out.println("in seA3InterfaceAuto.java, method 'mapjpamstodistExceptions', exception mapexceptcodes is:  " 
	 		                           + mapexceptcodes.toString());
	      }
	    

       
      if (newcodeS == null) { newcodeS = ""; } 
      newcodeS = newcodeS.trim();


        return newcodeS;

	   }






	  /**
	   * Takes a date text in yyyy-MM-dd form and returns it moved forward, formatted the same way.
	   * With type year the year is rolled up by one; with any other type the day is rolled forward
	   * until incnumdaysI weekdays have been counted, taking at least one step even for a count of
	   * 0. Blank input gives an empty result, and a date that cannot be parsed is logged and also
	   * gives an empty result.
	   */
	  String incrementdate(String indateS, String incrementtypeS, int incnumdaysI) {
		  
	    String rdateS = "";




    
      try {
	 
	 
	 if (indateS == null) { indateS = ""; }
	 indateS = indateS.trim();
	 
	 if (indateS.equals("")) {
	     
	      return "";
	  
	     }
	 
	 
	 
	 if (incrementtypeS == null) { incrementtypeS = ""; }
	 incrementtypeS = incrementtypeS.trim();
	 
	 
	 String tDateS = "";
	 
	 
	 
         Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
	      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
         sdf.setTimeZone(TimeZone.getDefault());	 
	 
	  // Fields are read by fixed positions, year at 0 to 3, month at 5 and 6 and day from 8 on;
	  // the month is made zero-based for Calendar.
	  int tyearI = Integer.parseInt(indateS.trim().substring(0, 4));
	  int tmonthI = Integer.parseInt(indateS.trim().substring(5, 7));
	  
	  tmonthI--;
	  
	  int tdayI = Integer.parseInt(indateS.trim().substring(8));
	  
	  // set changes only year, month and day, so the time of day from getInstance stays, which the
	  // date-only format ignores.
	  calendar.set(tyearI, tmonthI, tdayI);
	  
	  
	   tDateS = sdf.format(calendar.getTime());
	   tDateS = tDateS.trim();
      
	 
	 
	 
	 
	 
	  if (incrementtypeS.equals("year")) {

		  // roll changes only the year field and does not carry into the others.
		  calendar.roll(Calendar.YEAR, true);

	  }
		  
		  
	   else {

	       int daycntI = 0;

	       do {
		        
                    // Rolling DATE wraps within the month without changing it, so the code moves
                    // the month itself when the day wraps to 1, and the year as well when that
                    // happens in December, month 11. DAY_OF_WEEK values 7 and 1 are Saturday and
                    // Sunday, which the count below leaves out.
                    calendar.roll(Calendar.DATE, true);
		        
		       if(calendar.get(Calendar.DATE) == 1
		        && calendar.get(Calendar.MONTH) == 11) {
		           calendar.roll(Calendar.YEAR, true);
                     calendar.roll(Calendar.MONTH, true);
		       }
		          
                   else if (calendar.get(Calendar.DATE) == 1) {

                     calendar.roll(Calendar.MONTH, true);
		          }

                  // count weekdays only
                  if ((calendar.get(Calendar.DAY_OF_WEEK) != 7)
		      && (calendar.get(Calendar.DAY_OF_WEEK) != 1)) daycntI++;
		        
		        
         	 } while (daycntI < incnumdaysI);


        }


      String newdateS = sdf.format(calendar.getTime());

      if (newdateS == null) { newdateS = ""; }
      newdateS = newdateS.trim();



	  // The formatted result is parsed back and set again, and the returned text is formatted from
	  // that.
	  int tyear2I = Integer.parseInt(newdateS.trim().substring(0, 4));
	  int tmonth2I = Integer.parseInt(newdateS.trim().substring(5, 7));
	  
	  tmonth2I--;
	  
	  int tday2I = Integer.parseInt(newdateS.trim().substring(8));
	  
         calendar.set(tyear2I, tmonth2I, tday2I);
		    
		    
      rdateS = sdf.format(calendar.getTime());
      rdateS = rdateS.trim();



	}
      catch(Exception incyrerr) {
		  
		  System.out.println("in seA3InterfaceAuto.java, method 'incrementdate', exception incyrerr is:  " + incyrerr.toString());
		  
		  
		  }
		 
		 
		 if (rdateS == null) { rdateS = ""; }
		 rdateS = rdateS.trim();
		 
		
		return rdateS;

		}




        /**
         * Returns the daily minutes for a school and year from calendar rows of type 10. It tries
         * the row for the school itself first, then a district row whose clschool is 700, null or
         * empty. A blank result, a missing row or any error, including a null link, gives 360.
         */
        public String getschminutesfromCalendar(String inschnumS, String inyearS, String indistS)
        {
        
         String minsS = "";

         PreparedStatement cPS = null;
         ResultSet cRS = null;
         

         try {

          String calS = "select clminutes from calendar "
                        + "where clyear=? and cldistrict=? and clschool=? "
                        + "and cltype='10'";

          cPS = dlink.prepareStatement(calS, false);
          cPS.setString(1, inyearS);
          cPS.setString(2, indistS);
          cPS.setString(3, inschnumS);
          cRS = cPS.executeQuery();
          
          
           if (cRS != null && cRS.first()) {
               
               minsS = cRS.getString("clminutes");
               
                }
              else {
               
                // read district calendar records
                
                calS = "select clminutes from calendar "
                        + "where clyear=? and cldistrict=? "
                        + "and (clschool='700' or clschool is null or clschool = '') "
                        + "and cltype='10' order by clschool desc";
               
                
                
                 // Sorted by clschool descending; PostgreSQL puts nulls first in descending order,
                 // then 700 ahead of an empty code, and first() takes the top row.
                 cPS = dlink.prepareStatement(calS, false);
                 cPS.setString(1, inyearS);
                 cPS.setString(2, indistS);
                 cRS = cPS.executeQuery();
                 
                 
                  if (cRS != null && cRS.first()) {
                      
                         minsS = cRS.getString("clminutes");
                     
                       }
	 	                  
                   } 
           
           } // end of try

           catch(Exception readminsfromcal) {

              System.out.println("in method 'getschminutesfromCalendar', exception 'readminsfromcal' is:  "
                                 + readminsfromcal.toString());
              }

           
         if (minsS == null) minsS = ""; 
         minsS = minsS.trim(); 

         if ( minsS.equals("") ) minsS = "360";
     

        try {


             // A null cRS makes close throw, and the empty catch ignores it.
             cRS.close();
             cRS = null;

           }
           catch(Exception e) { }

         return minsS;

        } // end of method

 








    /**
     * Fits a value to a width by type. Type 0 cuts or pads with trailing spaces: at size 2, 9
     * becomes '9 ' and 123 becomes 12. Type 1 turns yyyy-MM-dd into MM/dd/yyyy, or gives size
     * spaces when blank. Type 3 cuts, or pads with trailing zeros when there is a decimal point
     * and leading zeros otherwise: at size 4, 7 becomes 0007 and 1.5 becomes 1.50. Null counts as
     * empty, the value is trimmed first, and any other type returns it trimmed.
     */
    private String makeString(String temp, int size, int type) {
        if (temp == null) { temp = ""; } else { temp = temp.trim(); }

        if (type == 0) { // String
            if (temp.length() >= size) {
                temp = temp.substring(0, size);
            } else if (temp.length() < size) {
            	while (temp.length() < size) { // L Justify
            	    temp = temp + " ";
            	}
        	}
        } else if (type == 1) { // Date
            if (temp.equals("")) { // Make Default Date
            	while (temp.length() < size) {
                   temp = temp + " ";
                  }
            } else {
            	String date = temp.substring(5, 7) + "/" + temp.substring(8, 10) + "/" + temp.substring(0, 4);
            	temp = date;
    	    }
	   } else if (type == 3) { // Numbers
            if (temp.length() >= size) {
                temp = temp.substring(0, size);
            } else if (temp.length() < size) {
            	while (temp.length() < size) {
            	    int index = temp.indexOf(".");
            	    if (index >= 0) { // Number with decimal
    					temp = temp + "0";
				   }
                   else {
				      temp = "0" + temp;    // Add leading 0
				   }
            	}
        	}
 	 }
        return temp;
    }





          /**
           * Reads one column, named by fetchvalS, from the first courses row whose cocorlocal is
           * crsnameS and whose cogdfrom equals gradeS as a number, excluding rows whose cocomm
           * contains O. The column name is placed into the SQL text, so it must be a real column
           * of courses; the callers pass cocorcode, coperiods and cogroup. It returns the trimmed
           * value, or empty when the grade is not a number, the link is null, no row matches or
           * the read fails.
           */
          String fetchcoursevalue(String crsnameS, String gradeS, String fetchvalS) {


            try { 

             
             if (fetchvalS == null) { fetchvalS = ""; }
             fetchvalS = fetchvalS.trim();  


	     if (crsnameS == null) { crsnameS = ""; } 
	      crsnameS = crsnameS.trim(); 


              if (gradeS == null) { gradeS = ""; }
	       gradeS = gradeS.trim(); 


	      // A blank or non-numeric grade throws here, and the outer catch returns empty before any
	      // query runs.
	      int ingdI = Integer.parseInt(gradeS);




                   if (dlink == null) {

		       String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                        
                        System.out.println();
                        System.out.println("in seA3InterfaceAuto.java, method 'fetchcoursevalue', the connection (dlink) was null can not read the courses dbase to fetch field value:  " + fetchvalS);
                        System.out.println();
                        System.out.println(message);
                        System.out.println();
					
			

			return "";

		     }

     

            PreparedStatement tPS = null;
            ResultSet coursesRS = null;
    
    
      
            try {

             String crsS = "select " + fetchvalS + " from courses where "
                           + "cocorlocal=? and cogdfrom=? "
                           + "and (cocomm not like '%O%' or cocomm is null or cocomm = '')";

 
             tPS = dlink.prepareStatement(crsS, false);
             tPS.setString(1, crsnameS);
             tPS.setInt(2, ingdI);
     
             coursesRS = tPS.executeQuery();

             }
              catch(Exception readcoursedbase) {
                 System.out.println("in method fetchcoursevalue, exception 'readcoursedbase' is:  "
					                + readcoursedbase.toString()); 
                }

            // The query catch above leaves coursesRS null, which leads to the empty result at the
            // end.
            if (coursesRS != null) {

             if (coursesRS.first()) {
              
              String retvalS = "";

               try {
                retvalS = coursesRS.getString(fetchvalS);
                }
                 catch(Exception readfetchvalerr1) {

                     System.out.println("in method fetchcoursevalue, exception 'readfetchvalerr1' is:  "
					                + readfetchvalerr1.toString()); 
                      return "";
                    }



	      if (retvalS == null) { retvalS = ""; }
	      retvalS = retvalS.trim(); 


            try {



                coursesRS.close();
                coursesRS = null;

            }
           catch(Exception e) { }


         return retvalS;

           }

      }




    return "";


	} // try
	
	catch(Exception fetchcrsvalerr) {

		System.out.println("in method fetchcoursevalue, exception 'fetchcrsvalerr' is:  "
					                + fetchcrsvalerr.toString()); 

           }


	return "";

	}





          /**
           * Follows the same pattern as fetchcoursevalue for the resource table: it reads the
           * named column from the first row of the current year with the given school and section.
           * It returns the value trimmed, or empty on a null link, no row or any error.
           * makeStudentCoursesFile is its only caller, and it passes renumperiods.
           */
          String fetchresourcevalue(String sectionS, String schoolS, String fetchvalS) {


            try { 

             
             if (fetchvalS == null) { fetchvalS = ""; }
             fetchvalS = fetchvalS.trim();  


	     if (sectionS == null) { sectionS = ""; } 
	      sectionS = sectionS.trim(); 


              if (schoolS == null) { schoolS = ""; }
	       schoolS = schoolS.trim(); 




                   if (dlink == null) {

		       String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                        
                        System.out.println();
                        System.out.println("in seA3InterfaceAuto.java, method 'fetchresourcevalue', the connection (dlink) was null can not read the resource dbase to fetch field value:  " + fetchvalS);
                        System.out.println();
                        System.out.println(message);
                        System.out.println();
					
			

			return "";

		     }

     

             PreparedStatement tPS = null;
            ResultSet tRS = null;
    
    
      
            try {

             String resoS = "select " + fetchvalS + " from resource where "
                           + "reyear=? and reschool=? and resection=?";

 
             tPS = dlink.prepareStatement(resoS, false);
             // Uses the instance year, so the lookup sees the same school year as the calling make
             // method.
             tPS.setString(1, year);
             tPS.setString(2, schoolS);
             tPS.setString(3, sectionS);
     
             tRS = tPS.executeQuery();

             }
              catch(Exception readcoursedbase) {
                 System.out.println("in method fetchresourcevalue, exception 'readcoursedbase' is:  "
					                + readcoursedbase.toString()); 
                }

            if (tRS != null) {

             if (tRS.first()) {
              
               String retvalS = "";

              try {
                retvalS = tRS.getString(fetchvalS);
                 }
               catch(Exception readfetchvalerr1) {

                     System.out.println("in method fetchresourcevalue, exception 'readfetchvalerr1' is:  "
					                + readfetchvalerr1.toString()); 
                      return "";
                    }



	       if (retvalS == null) { retvalS = ""; }
	        retvalS = retvalS.trim(); 


              try {



                  tRS.close();
                   tRS = null;

                   }
                  catch(Exception e) { }


              return retvalS;

           }

      }




    return "";


	} // try
	
	catch(Exception fetchcrsvalerr) {

		System.out.println("in method fetchresourcevalue, exception 'fetchcrsvalerr' is:  "
					                + fetchcrsvalerr.toString()); 

           }


	return "";

	}










	/**
	 * Sets year from the database's current date: before August the key is last year then this
	 * year, and from August on it is this year then next year, each as two digits. Any failure to
	 * read the date, or an empty key at the end, sets criticalErrBool, which makes main skip every
	 * file.
	 */
	void createSchoolYear()

     {

          Date currDate = null;

          try {


               if (dlink == null) {

		   String message = "The connection (dlink) to the database has been lost, restart application. Contact your system administrator if problem persists.";
                     System.out.println(message);
                      criticalErrBool = true;

		     }

               else {
                    
              try {

                 String dateSql = "select current_date;";
 
                // The date comes from the database server, not the local clock.
                ResultSet dateRs = dlink.executeQuery(dateSql, false);

                    
                if (dateRs == null) {

                    try {
                       dateRs.close();
                       dateRs = null;

                         }
                      catch(Exception e) { }

		          criticalErrBool = true;


                  System.out.println();

                  System.out.println("A CRITICAL ERROR WAS FOUND - YEAR CREATION ERROR");

                  System.out.println("Problem reading current date from postgres");
                  System.out.println();

                  return;  
                  }



                  // An empty result is also treated as a critical error, and the result is closed
                  // first.
                  if (!dateRs.first()) {
		  
                    try {
                      dateRs.close();
                      dateRs = null;

                     }

                    catch(Exception e) {}

                   criticalErrBool = true;


                   System.out.println();

                   System.out.println("A CRITICAL ERROR WAS FOUND - YEAR CREATION ERROR");

                   System.out.println("Problem reading current date from postgres");
                   System.out.println();

                    return;

                 }

                   // getDate(1) reads the single column of the select current_date result.
                   currDate = dateRs.getDate(1);


                   try {

                     dateRs.close();
                     dateRs = null;

                       }

                     catch(Exception e) { }

              }
            catch(Exception readpgsqldate) {

		           criticalErrBool = true;

                  System.out.println();

                    readpgsqldate.printStackTrace();

                  System.out.println("in method 'createSchoolYear', exception 'readpgsqldate' is:  "
			            + readpgsqldate.toString());

                 System.out.println("A CRITICAL ERROR WAS FOUND - YEAR CREATION ERROR");
                 System.out.println();

                 return;
                }

               // Month uses pattern M, giving 1 to 12, so monthint below 8 means January to July.
               SimpleDateFormat yearformat = new SimpleDateFormat("yy");
               SimpleDateFormat monthformat = new SimpleDateFormat("M");
               SimpleDateFormat dayformat = new SimpleDateFormat("d");

               // SimpleDateFormat "yy" prints the last two digits of the year, so the two-digit
               // padding loops below add a leading zero when the parsed value has one digit.
               String yearstr = yearformat.format(currDate);
               String monthstr = monthformat.format(currDate);
               String daystr = dayformat.format(currDate);

               // Parsed to numbers for the year arithmetic; leading zeros are lost here, and the
               // padding loops below put them back.
               int yearint = Integer.parseInt(yearstr);
               int monthint = Integer.parseInt(monthstr);
               int dayint = Integer.parseInt(daystr);

              // For yy 09, month 3 gives the key 0809 and month 9 gives 0910; lastyr and nextyr
              // are padded back to two digits after the arithmetic.
              if(monthint < 8)
               {

                String curryr = Integer.toString(yearint);
                String lastyr = Integer.toString(yearint - 1);

                int curlen = curryr.length();
                int laslen = lastyr.length();

                  for(int a = 1; a <= (2 - curlen); a++)
                    curryr = "0" + curryr;

                  for(int a = 1; a <= (2 - laslen); a++)
                  lastyr = "0" + lastyr;

               year = lastyr + curryr;

              }
            else
              {
               String curryr = Integer.toString(yearint);
               String nextyr = Integer.toString(yearint + 1);

                int curlen = curryr.length();
                int nexlen = nextyr.length();

                for(int a = 1; a <= (2 - curlen); a++)
		                curryr = "0" + curryr;

                for(int a = 1; a <= (2 - nexlen); a++)
                     nextyr = "0" + nextyr;

                year = curryr + nextyr;
	             }

               }

    	    }
         catch(Exception createcurrdateerr) {

		   System.out.println("in method 'createSchoolYear', of 'seA3InterfaceAuto.java' exception 'createcurrdateerr' is:  " + createcurrdateerr.toString());
		   System.out.println("stopping the program b/c of invalid date");
		   criticalErrBool = true;
	       
	       return;
		  }
		  

      if (year == null) year = "";
      year = year.trim();
      

      // An empty year at this point sets the critical flag; the log line below prints either way.
      if (year.equals("")) {		
         System.out.println("STOPPING the A3 Interface program, b/c of invalid date");
         criticalErrBool = true;
		   
		    }
		    
		    System.out.println("IN METHOD 'createSchoolYear' RETURNING 'year':  " + year);	    
		  
		  }



         /**
          * Returns the trimmed text with every pipe replaced by a space, so a value can never add
          * a field to a line, and null becomes empty. For example ' a|b ' becomes 'a b', while a
          * value that ends in a pipe keeps a trailing space, because the trim happens before the
          * replacement.
          */
         String removepipefromstring(String instrS)

         {


        if (instrS == null) { instrS = ""; } 
        instrS = instrS.trim();

        String newstrS = instrS;

        try {
 


           if (instrS == null) { instrS = ""; } 
           instrS = instrS.trim();



           if (instrS.indexOf("|", 0) > -1) {

              do {
                  String fpartS = "";
                  String lpartS = "";

                  fpartS = instrS.substring(0, instrS.indexOf("|", 0));
                  lpartS = instrS.substring(instrS.indexOf("|", 0) + 1, instrS.length());

                  instrS = fpartS + " " + lpartS;

                  } while (instrS.indexOf("|", 0) > -1);

                  newstrS = instrS;

               }

            }
           catch(Exception removepipe) {

               System.out.println("in method 'removepipefromstring', exception 'removepipe' is:  "
                                   + removepipe.toString());
               }


           return newstrS;

          }





         /**
          * Replaces every occurrence of removecharS in the trimmed text with replacecharS,
          * searching again from the start after each replacement; null or blank text gives empty.
          * The callers use it to strip dashes from dates, so 1-2-3 with an empty replacement
          * becomes 123.
          */
         String removereplaceCharacters(String changevalS, String removecharS, String replacecharS)

         {


        if (changevalS == null) { changevalS = ""; } 
        changevalS = changevalS.trim();

        if (changevalS.equals("")) return "";


            if (removecharS == null) { removecharS = ""; } 

            if (replacecharS == null) { replacecharS = ""; } 

         String newstrS = changevalS;


         // The length of the removed text, so a multi-character pattern is cut out whole.
         int remcharlenI = removecharS.length();



        try {
 


           if (changevalS == null) { changevalS = ""; } 
           changevalS = changevalS.trim();



           if (changevalS.indexOf(removecharS, 0) > -1) {

              do {
                  String fpartS = "";
                  String lpartS = "";

                  fpartS = changevalS.substring(0, changevalS.indexOf(removecharS, 0));
                  lpartS = changevalS.substring(changevalS.indexOf(removecharS, 0) + remcharlenI, changevalS.length());

                  changevalS = fpartS + replacecharS + lpartS;

                  } while (changevalS.indexOf(removecharS, 0) > -1);

                  newstrS = changevalS;

               }

            }
           catch(Exception replacechar) {

               System.out.println("in method 'removereplaceCharacters', exception 'replacechar' is:  "
                                   + replacechar.toString());
               }


           return newstrS;

          }






        /**
         * Builds the exporter, applies the optional lunch argument and sets the school year. Only
         * if that leaves no critical error does it read the output directory and write the eight
         * files in a fixed order. The files are written one after another, and each one sets
         * criticalErrBool on its own failures without stopping the rest.
         */
        public static void main(String args[])

        {



          try { 

            System.out.println("STARTING MAIN seA3InterfaceAuto program");
            System.out.println("VERSION IS:  v07.19.10.1 MLM");
            System.out.println();


                 // The constructor already connects; a failed connection surfaces when
                 // createSchoolYear finds a null link and marks the run critical.
                 seA3InterfaceAuto face = new seA3InterfaceAuto();


            // first argument "false" turns off the lunch code export

               if (args.length >= 1) {

                String exportLunchCodeS = "";


                try {

                   exportLunchCodeS = args[0]; 

                   }


                catch(Exception setlun) {

                    setlun.printStackTrace();
                    }

              if (exportLunchCodeS == null) exportLunchCodeS = "";
              exportLunchCodeS = exportLunchCodeS.trim();


              // Only the exact text false, after trimming, turns lunch export off; any other first
              // argument leaves it on.
              if (exportLunchCodeS.equals("false")) {

                 exportLunchBool = false;
                 }
		         }

           if (exportLunchBool) {

             System.out.println("*** STUDENT LUNCH CODES WILL BE EXPORTED");
             }

            else {

             System.out.println("*** STUDENT LUNCH CODES WILL NOT BE EXPORTED");

                }



                  face.createSchoolYear();



              if (!criticalErrBool) {

                    try {

                     FileReader	tfr = new FileReader(exporttopathS);
                     BufferedReader	tbr = new BufferedReader(tfr);
		                 // Only the first line is read. A missing file keeps the built-in default
		                 // path, while an empty file makes readLine return null and the directory
		                 // becomes /tmp/ below.
		                 defaultdirectoryS = tbr.readLine();
		                 tbr = null;
		                 tfr = null;

                    }
                     catch(Exception readexportpatherr) {

                           System.out.println("in method 'main', exception 'readexportpatherr' is:  "
					        + readexportpatherr.toString()); 

                           System.out.println("path to read in output path (exporttopathS) is:  " + exporttopathS);
                           }


                 if (defaultdirectoryS == null) defaultdirectoryS = "";
                 defaultdirectoryS = defaultdirectoryS.trim();  

                 // The directory is joined to file names without adding a separator, so the
                 // configured line should end with one.
                 if (defaultdirectoryS.equals("")) defaultdirectoryS = "/tmp/";


              // makeIEPStuFile runs first, and every later method reopens ps for its own file.
              face.makeIEPStuFile();

              face.makeDistrictFile();


              face.makeCoursesFile();

              face.makeSchoolsFile();


              face.makeInstructorsFile();

              face.makeStudentFile();


              face.makeInstructorCoursesFile();

              face.makeStudentCoursesFile();



              System.out.println();
	          System.out.println("FINISHED CREATING THE A3 FILES");



                 // Checks the flag once for all eight files, so the message does not say which
                 // file failed.
                 if (criticalErrBool) {


                      System.out.println("A CRITICAL ERROR WAS FOUND, ALL FILES");

                      System.out.println("WERE NOT CREATED !");

	                }

	           System.out.println();

	          }

	      else {
           System.out.println();
           System.out.println("NO A3 INTERFACE FILES CREATED");
	          System.out.println();

                }


             }

           catch(Exception startA3interfaceerr) {

                 System.out.println("");
                 System.out.println("in 'main' of seA3InterfaceAuto.java, exception 'startA3interfaceerr' is:  "
					   + startA3interfaceerr.toString()); 

                 }


 	        }


}
