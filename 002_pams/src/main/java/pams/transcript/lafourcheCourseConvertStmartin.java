/*
 * Converts course records from two comma-separated exports into INSERT statements on the courses
 * table. The constructor opens a database Statement and then calls pull_courses. pull_courses
 * reads each description line and keeps its school, local number and name. obtain_state_cor joins
 * those three values to a row cached from the state-course file; on the first call it fills
 * corDesV from that file. insert_course shortens the joined name through formatCourseName and
 * executes the INSERT on the shared stmt, so get_Connection must succeed before any line is read.
 */
package pams.transcript;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.miscStringTokenizer;

/**
 * Each instance runs the whole conversion once, from its constructor.
 */
public class lafourcheCourseConvertStmartin{
                              /**
                               * Set by get_Connection and used only to create stmt.
                               */
                              private Connection databaseConnection = null;
                              /**
                               * One Statement shared by every insert. It stays null if
                               * get_Connection fails.
                               */
                              private Statement stmt;
                              /**
                               * Holds the text of a single input line while pull_courses tokenizes
                               * it. It is cleared after each line.
                               */
                              private StringBuffer captureFile;
                              private int courseCount = 0;
                              /**
                               * Per-line buffer for the state-course file, handled the same way as
                               * captureFile.
                               */
                              private StringBuffer courseFile;
                              /**
                               * Cache of state-course rows, filled once by obtain_state_cor. Each
                               * element is a Vector of eight strings: local number, state number,
                               * credit, honor, school, semesters, period, group.
                               */
                              private Vector corDesV = new Vector();
                              private Vector corGradeV = new Vector();

  /**
   * The connection is opened before the courses are pulled because insert_course writes through
   * stmt. Any exception that escapes, such as an index error on a short CSV line, ends the run
   * here with a stack trace.
   */
  public lafourcheCourseConvertStmartin(){
    try{
      get_Connection();
      pull_courses();
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Starts the conversion; there are no command-line options.
   */
  public static void main(String[] args){
    new lafourcheCourseConvertStmartin();
  }

  /**
   * Reads the course-description file one line at a time and hands school, local number and name
   * to obtain_state_cor, which looks up the state data and inserts the course. Only file errors
   * are caught here; other exceptions propagate to the constructor.
   */
  public void pull_courses(){
    try{
        System.out.println("Looking for course data");
        captureFile = new StringBuffer();
        // The input location is fixed; nothing reads it from the arguments.
        File defaultFile = new File("/home/exampleuser/Projects/DATA/Conversions/stmartin/Corsdesc.csv");
      // If the file is missing, a message is printed and no course is inserted.
      if(defaultFile.exists()){
        System.out.println("found file");
        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);
        int count = 0;
        int nomatch = 0;
        // Loop stops at end of file, when readLine() returns null. A line of 10 characters or
        // fewer is skipped and the loop goes on with the next line.
        String line;
        while((line = input2.readLine()) != null){
          if(line.length() <= 10) continue;
          // The buffer is empty at this point, so it holds exactly this line.
          captureFile.append(line);
          Vector tokenV = new Vector();
          // Splits the line on commas. Each token is trimmed, and a token that reads "null"
          // becomes an empty string.
          miscStringTokenizer str = new miscStringTokenizer(captureFile.toString(),",");
          while(str.hasMoreTokens()){
            // String.valueOf turns a null token into the text "null", which the next check maps to
            // empty.
            String dammit = String.valueOf(str.nextToken()).trim();
            if(dammit.equals("null")){
              dammit = "";
            }
            tokenV.addElement(dammit);
          }
          // Uses columns 0 (school), 1 (local number) and 7 (name). A line with fewer than eight
          // fields throws ArrayIndexOutOfBoundsException from elementAt, which ends the run.
          String school = String.valueOf(tokenV.elementAt(0)).trim();
          if(school.equals("null")){
            school = "";
          }
          String localnum = String.valueOf(tokenV.elementAt(1)).trim();
          if(localnum.equals("null")){
            localnum = "";
          }
          // Normalized the same way as the state file's key so the two compare equal; for example,
          // "123.0" becomes "000123".
          localnum = this.format_course(localnum);
          String corname = String.valueOf(tokenV.elementAt(7)).trim();
          if(corname.equals("null")){
            corname = "";
          }
          // Order is school, local number, name; obtain_state_cor reads these by index 0, 1 and 2.
          Vector rowV = new Vector();
          rowV.addElement(school);
          rowV.addElement(localnum);
          rowV.addElement(corname);
          obtain_state_cor(rowV);
          count++;
          // Without this reset, the next line would be appended to this one and tokenized with it.
          captureFile.delete(0,captureFile.length());
        }
      }else{
        System.out.println("Corsdesc not found");
      }
    }catch(FileNotFoundException fnfe){
      System.err.println(fnfe);
    }catch(IOException ex){
      System.err.println(ex);
    }
  }

  /**
   * Drops everything from the first "." and left-pads with zeros to six characters. Example:
   * "123.0" gives "123" and then "000123". Values of six or more characters are returned uncut.
   */
  public String format_course(String course){
    // dec is 0 when there is no dot, so the substring step is skipped.
    int dec = course.indexOf(".")>-1?course.indexOf("."):0;
    if(dec!=0){
      course = course.substring(0,dec);
    }
    if(course.length()<6){
      // Prepends one zero per missing character. For "45", the loop runs for i = 2 to 5, adding
      // four zeros to give "000045"; an empty string gives "000000".
      for(int i = course.length();i<6;i++){
        course = "0"+course;
      }
    }
    return course;
  }

  /**
   * "N" maps to "0.0". A two-character code gets a dot after its first digit, so "05" becomes
   * "0.5" and "10" becomes "1.0". Anything else, including empty, is returned unchanged.
   */
  public String format_credit(String credit){
    if(credit.equals("N")){
      return "0.0";
    }else  if(credit.length() == 2){
      credit = credit.substring(0,1)+"."+credit.substring(1,2);
      return credit;
    }else{
      return credit;
    }
  }

  /**
   * Tests are substring matches and the first hit wins. Any value containing "Y" maps to "H"
   * before the other codes are checked, so "AP" alone maps to "4" but "APY" maps to "H". "RG" maps
   * to an empty string, and unmatched values are returned unchanged.
   */
  public String format_honor(String honor){
    if(honor.indexOf("Y")>-1){
      return "H";
    }else  if(honor.indexOf("HR")>-1){
      return "H";
    }else  if(honor.indexOf("GT")>-1){
      return "3";
    }else  if(honor.indexOf("SE")>-1){
      return "1";
    }else  if(honor.indexOf("TA")>-1){
      return "5";
    }else  if(honor.indexOf("RG")>-1){
      return "";
    }else  if(honor.indexOf("AP")>-1){
      return "4";
    }
    return honor;
  }

  /**
   * Matches exact four-character codes. "0100" through "0800" map to "1" through "8", "1000" also
   * maps to "8", and "1100" and "1200" map to "9". Every other value, including empty and unlisted
   * codes such as "0900", falls through to "9".
   */
  public String format_group(String group){
    if(group.equals("0100")){
      return "1";
    }else  if(group.equals("0200")){
      return "2";
    }else  if(group.equals("0300")){
      return "3";
    }else  if(group.equals("0400")){
      return "4";
    }else  if(group.equals("0500")){
      return "5";
    }else  if(group.equals("0600")){
      return "6";
    }else  if(group.equals("0700")){
      return "7";
    }else  if(group.equals("0800")){
      return "8";
    }else  if(group.equals("1000")){
      return "8";
    }else  if(group.equals("1100")){
      return "9";
    }else  if(group.equals("1200")){
      return "9";
    }
    return "9";
  }

  /**
   * Takes [school, local number, name] from pull_courses. It finds the first cached state row
   * whose local number matches, merges the two into one nine-field row, and passes that row to
   * insert_course. If there is no match, nothing is inserted and no message is printed.
   */
  public void obtain_state_cor(Vector corV){
    // The state file is loaded lazily on the first call. If the file is missing or yields no rows,
    // corDesV stays empty and the load is tried again on every later call.
    if(corDesV.isEmpty()){
      try{
          System.out.println("Looking for course data");
          courseFile = new StringBuffer();
          File defaultFile = new File("/home/exampleuser/Projects/DATA/Conversions/stmartin/Corstate.csv");
        // Unlike pull_courses, a missing file prints nothing here; the search below then finds no
        // rows.
        if(defaultFile.exists()){
          System.out.println("found file");
          FileReader input = new FileReader(defaultFile);
          BufferedReader input2 = new BufferedReader(input);
          // Same end-of-file and short-line rule as in pull_courses.
          String line;
          while((line = input2.readLine()) != null){
            if(line.length() <= 10) continue;
            courseFile.append(line);
            Vector tokenV = new Vector();
            // Same tokenizing and "null"-to-empty rule as in pull_courses.
            miscStringTokenizer str = new miscStringTokenizer(courseFile.toString(),",");
            while(str.hasMoreTokens()){
              String dammit = String.valueOf(str.nextToken()).trim();
              if(dammit.equals("null")){
                dammit = "";
              }
              tokenV.addElement(dammit);
            }
            // Column 0 is the key that is matched against the description file's local number,
            // formatted by the same format_course.
            String localnum = String.valueOf(tokenV.elementAt(0)).trim();
            if(localnum.equals("null")){
              localnum = "";
            }
            localnum = this.format_course(localnum);

            // Reads columns 3, 11, 12 and 2, so a line needs at least thirteen fields; a shorter
            // line throws from elementAt and ends the run.
            String statenum = String.valueOf(tokenV.elementAt(3)).trim();
            if(statenum.equals("null")){
              statenum = "";
            }

            String credit = String.valueOf(tokenV.elementAt(11)).trim();
            if(credit.equals("null")){
              credit = "";
            }
            // The credit is normalized before semesters and period are derived from it, so the
            // comparisons below see values such as "0.5" and "2.0".
            credit = this.format_credit(credit);

            String honor = String.valueOf(tokenV.elementAt(12)).trim();
            if(honor.equals("null")){
              honor = "";
            }
            honor = this.format_honor(honor);

            // Stored at index 4 of the cached row, but the merge below takes the school from the
            // description file instead.
            String school = "700";

            // A credit of exactly "0.5" means one semester; every other credit text, including
            // "1.0" or an unconverted value, means two.
            String semesters = credit.equals("0.5")?"1":"2";

            // Only a credit of "2.0" gives two periods; everything else gives one.
            String period = credit.equals("2.0")?"2":"1";

            String group = String.valueOf(tokenV.elementAt(2)).trim();
            if(group.equals("null")){
              group = "";
            }
            group = this.format_group(group);

            // This order is the layout documented on corDesV, and the merge below reads it by
            // index.
            Vector rowV = new Vector();
            rowV.addElement(localnum);
            rowV.addElement(statenum);
            rowV.addElement(credit);
            rowV.addElement(honor);
            rowV.addElement(school);
            rowV.addElement(semesters);
            rowV.addElement(period);
            rowV.addElement(group);
            corDesV.addElement(rowV);

            courseFile.delete(0,courseFile.length());
          }
        }
      }catch(FileNotFoundException fnfe){
        System.err.println(fnfe);
      }catch(IOException ex){
        System.err.println(ex);
      }
    }
    // Linear scan over every cached row for each description line. If the state file repeats a
    // local number, only its first row is ever used.
    for(int i = 0;i<corDesV.size();i++){
      Vector row = (Vector)corDesV.get(i);
      // Compares the formatted local numbers from both files as strings.
      if(corV.elementAt(1).toString().equals(row.elementAt(0).toString())){
        // The merged order is local number, state number, name, credit, honor, school, semesters,
        // period, group; insert_course reads these positions.
        Vector finalRow = new Vector();
        finalRow.addElement(corV.elementAt(1).toString());
        finalRow.addElement(row.elementAt(1).toString());
        finalRow.addElement(corV.elementAt(2).toString());
        finalRow.addElement(row.elementAt(2).toString());
        finalRow.addElement(row.elementAt(3).toString());
        // The school comes from column 0 of the description line, not from the cached row's "700".
        finalRow.addElement(corV.elementAt(0).toString());
        finalRow.addElement(row.elementAt(5).toString());
        finalRow.addElement(row.elementAt(6).toString());
        finalRow.addElement(row.elementAt(7).toString());
        insert_course(finalRow);
        // Stops after the first match so that each description line inserts at most one course.
        break;
      }
    }
  }

  /**
   * Unpacks the nine-field row built by obtain_state_cor by position. Group is at index 8 and
   * honor is at index 4, so the reads are not in column order.
   */
  public void insert_course(Vector courseV){
    String localnum = courseV.elementAt(0).toString();
    String statenum = courseV.elementAt(1).toString();
    String corname = courseV.elementAt(2).toString();
    String credit = courseV.elementAt(3).toString();
    String group = courseV.elementAt(8).toString();
    String honor = courseV.elementAt(4).toString();
    String period = courseV.elementAt(7).toString();
    String school = courseV.elementAt(5).toString();
    String semester = courseV.elementAt(6).toString();
    // Both values are fixed for every row and are placed in the SQL without sqlQuote.
    String grade = "88";
    String district = "050";

    float newCredit = 0;
      try{
        newCredit = Float.parseFloat(credit);
      }catch(NumberFormatException a){
        newCredit = 0;
      }
    // Upper-casing comes first because every pattern in formatCourseName is upper case.
    corname = corname.toUpperCase();
    // Names of sixteen characters or fewer are stored as given.
    if(corname.length()>16){
      corname = formatCourseName(corname);
    }
    // A name that is still too long is printed with its length and then inserted anyway.
    if(corname.length()>16){
      System.out.println(corname+"<"+corname.length()+"<");
    }
    // Each value is passed through sqlQuote before it is placed inside quotes. The honor code is
    // written to cocomm and the school to coschool.
    String insert = "insert into courses (cocorlocalnum,cocorcode,cocorlocal,cocredit,cogroup,cocomm,coperiods,coschool,cosemesters,cogdfrom,codistrict)" +
            " values ('"+sqlQuote(localnum)+"','"+sqlQuote(statenum)+"','"+sqlQuote(corname)+"','"+sqlQuote(credit)+"','"+sqlQuote(group)+"','"+sqlQuote(honor)+"','"+sqlQuote(period)+"'," +
            "'"+sqlQuote(school)+"','"+sqlQuote(semester)+"','"+grade+"','"+district+"')";
    String update = "update courses set cocorlocal ='"+corname+"' where cocorlocalnum" +
            " ='"+localnum+"' and coschool ='"+school+"'";
    // A failed insert prints the error and the statement; the run goes on with the next input
    // line.
    try{
        stmt.execute(insert);
    }catch(SQLException sqle){
      System.out.println("error at insert_course "+sqle);
      System.out.println(insert);
    }
  }

  // Doubles single quotes so the value can sit inside an SQL string literal.
  private String sqlQuote(String value){
    return value.replace("'","''");
  }

  /**
   * Shortens an upper-case course name. It first removes all parentheses, then applies a fixed
   * chain of word abbreviations, then replaces a few whole names exactly. Example: "INTRODUCTION
   * TO BIOLOGY" becomes "INT TO BIO" (BIOLOGY to BIO, then INTRODUCTION to INT).
   */
  private String formatCourseName(String value){
    value = value.trim();
    boolean hadbeginparenBool = false;
    boolean hadendingparenBool = false;
    // Removes every "(" by joining the text before and after the first one until none is left. The
    // block below does the same for ")", so "ART (H)" becomes "ART H".
    if(value.indexOf("(",0)>-1){
      hadbeginparenBool = true;
      do{
        String fS = value.substring(0,value.indexOf("(",0));
        String sS = value.substring(value.indexOf("(",0)+1,value.length());
        value = fS+""+sS;
      }while(value.indexOf("(",0)>-1);
    }
    if(value.indexOf(")",0)>-1){
      hadendingparenBool = true;
      do{
        String fS = value.substring(0,value.indexOf(")",0));
        String sS = value.substring(value.indexOf(")",0)+1,value.length());
        value = fS+""+sS;
      }while(value.indexOf(")",0)>-1);
    }
    // replaceAll treats each first argument as a regular expression. A "." therefore matches any
    // character, as in "CERT." or "N.S.U.".
    value = value.replaceAll(" - ","-");
    value = value.replaceAll(": ","");
    value = value.replaceAll("4TH CR.","4");
    value = value.replaceAll("6TH GRADE","6TH");
    value = value.replaceAll("7TH GRADE","7TH");
    value = value.replaceAll("8TH GRADE","8TH");
    value = value.replaceAll("ACADEMICS","ACAD");
    value = value.replaceAll("ACCOUNTING","ACT");
    value = value.replaceAll("ACTIVITY","ACT");
    value = value.replaceAll("ADAPTED","ADP");
    value = value.replaceAll("ADJUSTMENT","ADJ");
    value = value.replaceAll("ADMINISTRATIVE","ADMIN");
    value = value.replaceAll("ADVANCED","ADV");
    value = value.replaceAll("ADULT","ADT");
    value = value.replaceAll("AGRICULTURAL","AG");
    value = value.replaceAll("AGRICULTURE","AG");
    value = value.replaceAll("AGRISCIENCE","AGRISCI");
    value = value.replaceAll("ALGEBRA/","ALG/");
    value = value.replaceAll("ALGEBRA","ALG");
    value = value.replaceAll("ALTERNATIVE","ALT");
    value = value.replaceAll("AMERICAN","AMER");
    value = value.replaceAll("ANATOMY","ANT");
    // Replaces "AND" wherever it occurs. The next step then closes up the spaces, so "X AND Y"
    // becomes "X & Y" and then "X&Y".
    value = value.replaceAll("AND","&");
    value = value.replaceAll("ANIMATION","ANI");
    value = value.replaceAll(" & ","&");
    // Order matters here. APPLICAT runs after this line, so "APPLICATIONS" becomes "APPIONS" and
    // stays that way; the exact-name override for "BUS COMP APPIONS II" expects that form.
    value = value.replaceAll("APPIONS","APP");
    value = value.replaceAll("APPLICAT","APP");
    value = value.replaceAll("APPLIED","APP");
    value = value.replaceAll("APPRECIATION","APP");
    value = value.replaceAll("APPRENTICESHIP","APP");
    value = value.replaceAll("APPLICATIONS","APP");
    value = value.replaceAll("ARCHITECTURAL","ARCH");
    value = value.replaceAll("ARCHITECHTURE","ARCH");
    value = value.replaceAll("ARCHITECTURE","ARCH");
    value = value.replaceAll("ARTS","ART");
    value = value.replaceAll("ASSISTANT","AST");
    value = value.replaceAll("AUTOMOTIVE","AUTO");
    value = value.replaceAll("BASIC","BAS");
    value = value.replaceAll("BEGIN","BEG");
    value = value.replaceAll("BIOLOGY","BIO");
    value = value.replaceAll("BLACK","BLK");
    value = value.replaceAll("BRASS","BR");
    value = value.replaceAll("BUILDING","BLD");
    value = value.replaceAll("BUSINESS","BUS");
    value = value.replaceAll("CABINET","CBNET");
    value = value.replaceAll("CARPENTRY","CARP");
    value = value.replaceAll("CENTER-BEHAVIOR ","CEN-BEH");
    value = value.replaceAll("CERT.","CT");
    value = value.replaceAll("CHEMISTRY","CHEM");
    value = value.replaceAll("CHILD","CHD");
    // This step works on the output of the one above, so "CHILDHOOD" becomes "CHDHOOD" and then
    // "CHDHD".
    value = value.replaceAll("CHDHOOD","CHDHD");
    value = value.replaceAll("CIVILIZATION","CIV");
    value = value.replaceAll("CLOTHING","CLTH");
    value = value.replaceAll("COLLEGE","COL");
    value = value.replaceAll("COMMUNITY","COM");
    value = value.replaceAll("COMMUNICATIONS","COM");
    value = value.replaceAll("COMPOSITION/","COMP/");
    value = value.replaceAll("COMPOSITION","COMP");
    value = value.replaceAll("COMPUTER","COMP");
    value = value.replaceAll("CONDITIONING","CON");
    value = value.replaceAll("CONDITION","CON");
    value = value.replaceAll("CONCEPTS","CON");
    value = value.replaceAll("CONNECTIONS","CON");
    value = value.replaceAll("CONSUMER","CON");
    value = value.replaceAll("CONSTITUTIONAL","CON");
    value = value.replaceAll("CONSTRUCTION","CON");
    value = value.replaceAll("CONTEMPORARY","CONT");
    value = value.replaceAll("COOPERATIVE","COP");
    value = value.replaceAll("COORDINATOR ","COORD");
    value = value.replaceAll("CORRECTIVE","COR");
    value = value.replaceAll("COUNSELOR","COUN");
    value = value.replaceAll("CREDIT","CR");
    value = value.replaceAll("CREOLE","CREO");
    value = value.replaceAll("CRITICAL","CRIT");
    value = value.replaceAll("CUSTODIAL","CUST");
    value = value.replaceAll("DECISION","DEC");
    value = value.replaceAll("DESIGN","DES");
    value = value.replaceAll("DEVELOPMENT","DEV");
    value = value.replaceAll("DIGITAL","DIG");
    value = value.replaceAll("DISMISSAL","DISMISS");
    value = value.replaceAll("DISTRIBUTIVE","DS");
    value = value.replaceAll("DRAFTING","DRFT");
    value = value.replaceAll("DRIVER","DRV");
    value = value.replaceAll("DYNAMICS","DYN");
    value = value.replaceAll("EARLY","ERY");
    value = value.replaceAll("ECONOMICS","ECON");
    value = value.replaceAll("EDUCATION","ED");
    value = value.replaceAll("EFFECTIVE","EFF");
    // Chained with the next line, so "ELECTIVE" becomes "ELECT" and then "ELEC", and any other
    // "ELECT" also becomes "ELEC".
    value = value.replaceAll("ELECTIVE","ELECT");
    value = value.replaceAll("ELECT","ELEC");
    value = value.replaceAll("ELECRICITY","EL");
    value = value.replaceAll("ELECTRICITY","EL");
    value = value.replaceAll("ELECTRONIC","EL");
    value = value.replaceAll("ELECRONICS","ELS");
    value = value.replaceAll("ELECTRONICS","ELS");
    value = value.replaceAll("ELECTRICIAN","ELS");
    value = value.replaceAll("ELECRICIAN","ELS");
    value = value.replaceAll("ELEMENTARY","ELE");
    value = value.replaceAll("EMPLOYABILITY SKL YR","EMPLOY");
    value = value.replaceAll("ENHANCEMENT","ENH");
    value = value.replaceAll("ENGLISH","ENG");
    value = value.replaceAll("ENRICHMENT","ENR");
    value = value.replaceAll("ENSEMBLE","ENS");
    value = value.replaceAll("ENTERPRISE","ENT");
    value = value.replaceAll("ENVIRONMENTAL","ENVIR");
    value = value.replaceAll("EQUIPMENT","EQP");
    value = value.replaceAll("EQUIP","EQ");
    value = value.replaceAll("EXPERIENCE","EXP");
    value = value.replaceAll("EXPLORATION","EXP");
    value = value.replaceAll("EXPLORATORY","EXP");
    value = value.replaceAll("FAMILY","FAM");
    value = value.replaceAll("FFECTIVE","EFECT");
    value = value.replaceAll("FINE","FIN");
    value = value.replaceAll("FITTER","FT");
    value = value.replaceAll("FLOATING","FLT");
    value = value.replaceAll("FOOD","FD");
    value = value.replaceAll("FOR HIGH SCH CR","HGH CR");
    value = value.replaceAll("FORCES","FOR");
    value = value.replaceAll("FRESHMAN","FRSH");
    value = value.replaceAll("FUNDAMENTALS","FUND");
    value = value.replaceAll("GENERAL","GEN");
    value = value.replaceAll("GEOGRAPHY","GEO");
    value = value.replaceAll("/GEOMETRY","/GEO");
    value = value.replaceAll("GIFTED","GT");
    value = value.replaceAll("GOVERNMENT","GOV");
    value = value.replaceAll("GRAPHICS","GRAPH");
    value = value.replaceAll("GUIDANCE","GUIDE");
    value = value.replaceAll("HEALTH","HLTH");
    value = value.replaceAll("HIGH SCHOOL ","HS ");
    value = value.replaceAll("HISTORY","HIST");
    value = value.replaceAll("HOME","HM");
    value = value.replaceAll("HONORS","HON");
    value = value.replaceAll("HOSPITAL","HOS");
    value = value.replaceAll("HOUSEHOLD","HOUSE");
    value = value.replaceAll("HOUSING","HOUSE");
    value = value.replaceAll("HUMANITIES ","HUMAN ");
    value = value.replaceAll("INACTIVE","IN");
    value = value.replaceAll("INCEDENCE","INC");
    value = value.replaceAll("INCCEN-","INC-");
    value = value.replaceAll("INCENTIVE ","INC");
    value = value.replaceAll("INCIDENCE","INC");
    value = value.replaceAll("INDEPENDENT","IND");
    value = value.replaceAll("INDUSTRIAL","IND");
    value = value.replaceAll("IMMERSION","IMM");
    value = value.replaceAll("INDUSTRY","IND");
    value = value.replaceAll("INSTRUCTION","INS");
    value = value.replaceAll("INSTRUMENTAL","INST");
    value = value.replaceAll("INTEGRATED","INT");
    value = value.replaceAll("INTERIOR","INT");
    value = value.replaceAll("INTERMEDIATE","INT");
    value = value.replaceAll("INTERNSHIP","INT");
    value = value.replaceAll("INTEVENTION","INT");
    value = value.replaceAll("INTRODUCTION","INT");
    value = value.replaceAll("INTRODUCTORY ","INT ");
    value = value.replaceAll("INVESTIGATIONS","INVEST");
    value = value.replaceAll("JUNIOR","JUN");
    value = value.replaceAll("KEYBOARDING","KEY");
    value = value.replaceAll("LABORATORY","LAB");
    value = value.replaceAll("LANGUAGE","LAN");
    value = value.replaceAll("LIBRARY","LIB");
    value = value.replaceAll("LIFESTYLES","LIFE");
    value = value.replaceAll("LITERACY","LIT");
    value = value.replaceAll("LITERATURE","LIT");
    value = value.replaceAll("LIVING","LIV");
    value = value.replaceAll("LOCAL ","LCL ");
    value = value.replaceAll("MACHINE","MACH");
    value = value.replaceAll("MAINTENANCE","MAIN");
    value = value.replaceAll("MANAGEMENT","MGT");
    value = value.replaceAll("MANUFACTURING","MANUFACT");
    value = value.replaceAll("MARKETING","MKT");
    value = value.replaceAll("MATERIALS","MAT");
    value = value.replaceAll("MATHEMATICS","MATH");
    value = value.replaceAll("MATH/","MTH/");
    value = value.replaceAll("MECHANICS","MECH");
    value = value.replaceAll("MEDICAL","MED");
    value = value.replaceAll("METHODS","METH");
    value = value.replaceAll("MICROSOFT ACCESS","MICRO AC");
    value = value.replaceAll("MICROSOFT EXCEL","MICRO EX");
    value = value.replaceAll("MICROSOFT PWPOINT","MICRO PP");
    value = value.replaceAll("MICROSOFT WORD","MICRO WD");
    value = value.replaceAll("NAUTICAL","NAUT");
    value = value.replaceAll("MULTIMEDIA","MULT");
    value = value.replaceAll("MULTICULTURAL","MULT");
    value = value.replaceAll("NETWORKING","NETWK");
    value = value.replaceAll("NURSING","NURS");
    value = value.replaceAll("NUTRITION","NUT");
    value = value.replaceAll("N.S.U.","NSU");
    value = value.replaceAll("OCCUPATIONS","OCC");
    value = value.replaceAll("OCCUPATIONAL","OCC");
    value = value.replaceAll("OCCUPATION","OCC");
    value = value.replaceAll("OF EFF. STD SOC. STD","EF.STD SOC");
    value = value.replaceAll("OFFICE","OFF");
    value = value.replaceAll("OFFSET","OFF");
    value = value.replaceAll("OPTIONS","OPT");
    value = value.replaceAll("ORCHESTRA","ORCH");
    value = value.replaceAll("ORIENTATION","ORIENT");
    value = value.replaceAll("OUTDOOR","OT");
    value = value.replaceAll("PARAPROFESSIONAL","PARA");
    value = value.replaceAll("PERCUSSION","PER");
    value = value.replaceAll("PERFORMANCE","PER");
    value = value.replaceAll("PERFORMING","PER");
    value = value.replaceAll("PERSONAL","PER");
    value = value.replaceAll("PHOTO","PHOT");
    value = value.replaceAll("PHYSICAL","PHY");
    value = value.replaceAll("PHYSIOLOGY","PHY");
    value = value.replaceAll("PLACEMENT","PL");
    value = value.replaceAll("PL PROGRAM FALL","PROG FL");
    value = value.replaceAll("PL PROGRA SPRING","PROG SP");
    value = value.replaceAll("POWER","PW");
    value = value.replaceAll("PREPARATORY","PRP");
    value = value.replaceAll("PREP/","PR/");
    value = value.replaceAll("PRESENTATIONS","PRES");
    value = value.replaceAll("PREVENTIVE","PREV");
    value = value.replaceAll("PRINTING","PRT");
    value = value.replaceAll("PRINCIPLES","PRIN");
    value = value.replaceAll("PRINCIPALS","PRIN");
    value = value.replaceAll("PROBABILITY","PROB");
    value = value.replaceAll("PROBLEM","PROB");
    value = value.replaceAll("PROCESSES","PROC");
    value = value.replaceAll("PROCESSING","PROC");
    value = value.replaceAll("PRODUCTION","PROD");
    value = value.replaceAll("PROGRAM","PRG");
    value = value.replaceAll("PROJECT ","PROJ ");
    value = value.replaceAll("PROJECTS","PROJ");
    value = value.replaceAll("PUBLISHING","PUB");
    value = value.replaceAll("PUBLICATIONS","PUB");
    value = value.replaceAll("READING","READ");
    value = value.replaceAll("READINESS","READ");
    value = value.replaceAll("REGULAR","REG");
    value = value.replaceAll("REFRIGERATION","REF");
    value = value.replaceAll("REMEDIAL","REM");
    value = value.replaceAll("REMEDIATION","REM");
    value = value.replaceAll("REPAIR","REP");
    value = value.replaceAll("RESEARCH","RES");
    value = value.replaceAll("RESOURCE","RES");
    value = value.replaceAll("RESPONSIBILITIES","RES");
    value = value.replaceAll("RETAIL","RET");
    value = value.replaceAll("REQUIREMENTS","REQ");
    value = value.replaceAll("SAFETY","SAF");
    value = value.replaceAll("SCIENCE","SCI");
    value = value.replaceAll("SE-1","SE1");
    value = value.replaceAll("SECONDARY","SEC");
    value = value.replaceAll("SECOND","SEC");
    value = value.replaceAll("SEMINAR","SEM");
    value = value.replaceAll("SERVICES","SER");
    value = value.replaceAll("SERVICE","SER");
    value = value.replaceAll("SKILLS","SKL");
    value = value.replaceAll("SMALL","SM");
    value = value.replaceAll("SOCIAL","SOC");
    value = value.replaceAll("SOLVING","SOLV");
    value = value.replaceAll("SPECIAL","SPEC");
    value = value.replaceAll("SPEEDREAD","SP-RD");
    value = value.replaceAll("STATISTICS","STAT");
    value = value.replaceAll("STRATEGIES","STRAT");
    value = value.replaceAll("STD SKL","ST SK");
    value = value.replaceAll("STUDENT","STU");
    value = value.replaceAll("STUDIES","STD");
    value = value.replaceAll("STUDY","STD");
    value = value.replaceAll("SUPPORT","SUP");
    value = value.replaceAll("SURVEY","SUR");
    value = value.replaceAll("SURVIVAL","SURV");
    value = value.replaceAll("SYSTEM","SYS");
    value = value.replaceAll("TALENTED","TAL");
    value = value.replaceAll("TEACHER ","TEA ");
    value = value.replaceAll("TECHNICAL","TECH");
    value = value.replaceAll("TECHNICIAN","TECH");
    value = value.replaceAll("TECHNIQUE","TECH");
    // Every TECH form produced above is then shortened again. For example, "COMPUTER TECHNOLOGY"
    // becomes "COMP TECH" and then "COMP TCH".
    value = value.replaceAll("TECHNOLOGY","TECH");
    value = value.replaceAll("TECH","TCH");
    value = value.replaceAll("TERMINOLOGY","TERM");
    value = value.replaceAll("TEXTILES","TEXT");
    value = value.replaceAll("T&I","");
    value = value.replaceAll("TRAFFIC","TRF");
    value = value.replaceAll("TRAINING","TRN");
    value = value.replaceAll("TRANSITION ","TR ");
    value = value.replaceAll("TRANSITIONAL","TRANS");
    value = value.replaceAll("TUTORING","TUTOR");
    value = value.replaceAll("WARFARE","WAR");
    value = value.replaceAll("WEIGHT","WT");
    value = value.replaceAll("WELDING","WELD");
    value = value.replaceAll("WHITE","WHT");
    value = value.replaceAll("WOODWIND","WD");
    value = value.replaceAll("VEGETABLE","VEG");
    value = value.replaceAll("VOCATIONAL","VOC");
    value = value.replaceAll("VOCAL","VOC");
    value = value.replaceAll("ENG LAN ART","ENG ART");
    // The whole-name overrides compare case-insensitively against the text produced by the chain
    // above, so each one matches only the abbreviated form; for example, "AIR COND/REF JOB PL PRG"
    // becomes "AC/REF PRG".
    if(value.equalsIgnoreCase("ABC WELD TCH II 2 CRS")){
      value = "ABC WELD TECH II";
    }
    if(value.equalsIgnoreCase("ADP PE 3 HS NO CR")){
      value = "ADP PE3 HS NO CR";
    }
    if(value.equalsIgnoreCase("ADP PE 4 HS NO CR")){
      value = "ADP PE4 HS NO CR";
    }
    if(value.equalsIgnoreCase("AIR COND/REF JOB PL PRG")){
      value = "AC/REF PRG";
    }
    if(value.equalsIgnoreCase("APP ACAD MATH III")){
      value = "AP ACAD MATH III";
    }
    if(value.equalsIgnoreCase("APP ACAD READ III")){
      value = "AP ACAD READ III";
    }
    if(value.equalsIgnoreCase("AUTO MECH - LA TCH COL")){
      value = "AUTO MECH-LA TCH";
    }
    if(value.equalsIgnoreCase("AUTO MECH  - LA TCH COL")){
      value = "AUTO MECH-LA TCH";
    }
    if(value.equalsIgnoreCase("AUTO TCH JOB PL PRG")){
      value = "AUTO TCH PL PRG";
    }
    if(value.equalsIgnoreCase("B& ALT ED-HIGH SCHOOL")){
      value = "B& ALT ED-HS";
    }
    if(value.equalsIgnoreCase("BAS ENG - LEAP21 ELA REM OP-2")){
      value = "ENG LEAP21 OP2";
    }
    if(value.equalsIgnoreCase("BAS MATH I - LEAP21 MATH REM OP-2")){
      value = "MATH I LEAP21";
    }
    if(value.equalsIgnoreCase("BAS METALS ALT ED")){
      value = "BAS MET ALT ED";
    }
    if(value.equalsIgnoreCase("BASS OF MICROSOFT PWPOINT")){
      value = "BAS MICRO PW";
    }
    if(value.equalsIgnoreCase("BIO OF HUMAN ACT H")){
      value = "BIO HUMAN ACT H";
    }
    if(value.equalsIgnoreCase("BUS COMP APPIONS II")){
      value = "BUS COMP APP II";
    }
    if(value.equalsIgnoreCase("CARP - LA TCH COL")){
      value = "CARP-LA TCH COL";
    }
    if(value.equalsIgnoreCase("CTFIED NURS AST I")){
      value = "CTF NURS AST I";
    }
    if(value.equalsIgnoreCase("CTFIED NURS AST II")){
      value = "CTF NURS AST II";
    }
    if(value.equalsIgnoreCase("CTFIED NURS AST I 2 CRS")){
      value = "CTF NURS AST (2)";
    }
    if(value.equalsIgnoreCase("DATABASE DES&PRGMING")){
      value = "DB DES&PRGMING";
    }
    if(value.equalsIgnoreCase("DATABASE PRGMING W PL/SQL TRN")){
      value = "DB PRG PL/SQL";
    }
    if(value.equalsIgnoreCase("DYN OF EFF STD ENG")){
      value = "DYN EF STD ENG";
    }
    if(value.equalsIgnoreCase("DYNA EFECT STD ENG")){
      value = "DYN EF STD ENG";
    }
    if(value.equalsIgnoreCase("DYN OF EFF STD MATH")){
      value = "DYN EF STD MATH";
    }
    if(value.equalsIgnoreCase("DYN OF EFF. STD SOC. STD")){
      value = "DYN OF EFF STD";
    }
    if(value.equalsIgnoreCase("ERY AMER HIST TO 1870")){
      value = "AMER HIST 1870";
    }
    if(value.equalsIgnoreCase("EXP FAM&CON SCI OPT")){
      value = "EXP F/C SCI OPT";
    }
    if(value.equalsIgnoreCase("GEE SCI PREP ELEC")){
      value = "GEE SCI ELEC";
    }
    if(value.equalsIgnoreCase("GEE SOC STD PREP ELEC")){
      value = "GEE SOC ELEC";
    }
    if(value.equalsIgnoreCase("GED MTH/SCI PREP I")){
      value = "GED M/SC PREP I";
    }
    if(value.equalsIgnoreCase("GED MTH/SCI PREP II")){
      value = "GED M/SC PREP II";
    }
    if(value.equalsIgnoreCase("GED ENG/SOC STD PREP I")){
      value = "GED E/SO PREP I";
    }
    if(value.equalsIgnoreCase("GED ENG/SOC STD PREP 2")){
      value = "GED E/SO PREP 2";
    }
    if(value.equalsIgnoreCase("GEE ELA PREP ELEC")){
      value = "GEE ELA PREP";
    }
    if(value.equalsIgnoreCase("GEE MATH PREP ELEC")){
      value = "GEE MATH PREP";
    }
    if(value.equalsIgnoreCase("HLTH OCC ELE PATIENT CARE")){
      value = "HLTH OC PATIENT";
    }
    if(value.equalsIgnoreCase("HLTH OCC ELEC PATIENT CARE")){
      value = "HLTH OC PATIENT";
    }
    if(value.equalsIgnoreCase("HLTH OCCUPATION ELEC PATIENT CARE")){
      value = "HLTH OCC PATIENT";
    }
    if(value.equalsIgnoreCase("HM ECON II ALT ED")){
      value = "HM ECON II ALT";
    }
    if(value.equalsIgnoreCase("HOS/HMBOUND - REG ED")){
      value = "HOS/HM REG ED";
    }
    if(value.equalsIgnoreCase("HS GT LCL ELEC III 1 CR")){
      value = "HS GT LCL EL III";
    }
    if(value.equalsIgnoreCase("HS GT LCL ELEC II 1 CR")){
      value = "HS GT LCL EL II";
    }
    if(value.equalsIgnoreCase("IEP TR III SE1 CR")){
      value = "IEP TR III SE1 C";
    }
    if(value.equalsIgnoreCase("INT TO BUS COMP APP")){
      value = "INT BUS COM APP";
    }
    if(value.equalsIgnoreCase("INT TO EMT I   PRE-GED")){
      value = "INT EMT I PRE-GD";
    }
    if(value.equalsIgnoreCase("INT TO HLTH OCC I")){
      value = "INT HLTH OCC I";
    }
    if(value.equalsIgnoreCase("INT TO HLTH OCC II")){
      value = "INT HLTH OCC II";
    }
    if(value.equalsIgnoreCase("INTRO TO ALG GRADE 8")){
      value = "INTRO TO ALG 8";
    }
    if(value.equalsIgnoreCase("INTRO TO BUS COMP APPIONS")){
      value = "INTRO TO BCA";
    }
    if(value.equalsIgnoreCase("INTRO TO EMERGENCY MED TCH")){
      value = "INT EMERG MED";
    }
    if(value.equalsIgnoreCase("KEY APPOIN ALT ED")){
      value = "KEY APP ALT ED";
    }
    if(value.equalsIgnoreCase("KEY APPION ALT ED")){
      value = "KEY APP ALT ED";
    }
    if(value.equalsIgnoreCase("LEAP ALTERNATE ASSESSMENT-MS SE-NO CR")){
      value = "LP ALT MS SE NC";
    }
    if(value.equalsIgnoreCase("OT PW JOB PL PROG")){
      value = "OT PW JOB PL";
    }
    if(value.equalsIgnoreCase("PRE GED EMPLOYABILITY SKL YR 1")){
      value = "PRE GED EMP YR 1";
    }
    if(value.equalsIgnoreCase("PRE GED EMPLOYABILITY SKL YR 2")){
      value = "PRE GED EMP YR 2";
    }
    if(value.equalsIgnoreCase("PRE GED SOC SCI I")){
      value = "PREGED SC/SCI I";
    }
    if(value.equalsIgnoreCase("PRE GED SOC SCI II")){
      value = "PRE GD SC/SCI II";
    }
    if(value.equalsIgnoreCase("PRE GED SCI/SOC STD")){
      value = "PRE GD SCI/SOC";
    }
    if(value.equalsIgnoreCase("SEC GUIDANCE COUNSELOR")){
      value = "SEC GUID COUN";
    }
    if(value.equalsIgnoreCase("SEC INCCEN-BEHINT")){
      value = "SEC INC-BEH";
    }
    if(value.equalsIgnoreCase("SPCH THER-IN COURSE")){
      value = "SP THER-IN COR";
    }
    if(value.equalsIgnoreCase("STD SKL II SE1 CR")){
      value = "ST-SK II SE1 CR";
    }
    if(value.equalsIgnoreCase("STD SKL III SE1 CR")){
      value = "ST-SK III SE1 CR";
    }
    if(value.equalsIgnoreCase("STD SKL IV SE1 CR")){
      value = "ST-SK IV SE1 CR";
    }
    if(value.equalsIgnoreCase("SUMMER CAREER OPT PRG EXP SCOPE")){
      value = "SUM CAREER";
    }
    if(value.equalsIgnoreCase("WELD - LA TCH COL")){
      value = "WELD-LA TCH COL";
    }
    return value;
  }

  /**
   * Loads the PostgreSQL JDBC driver and takes its connection from
   * pams.Master.getDRIVERCOConnection, then creates the single Statement used by every insert. If
   * the driver is missing, the error goes to stderr; SQL errors are shown in a Swing error dialog.
   */
  void get_Connection(){
    try{
      // Throws ClassNotFoundException if the driver class is not on the classpath. In that case
      // stmt is not created.
      Class.forName("org.postgresql.Driver");
      String sourceURL = "jdbc:postgresql://10.10.10.206:5432/pams";
      String strUser = "postgres";
      String strPassword = "<password>";
      databaseConnection = pams.Master.getDRIVERCOConnection(); // the pams database named in driver.info
      // Created once here and reused by insert_course for every course.
      stmt = databaseConnection.createStatement();
    }catch(ClassNotFoundException cnfe){
      System.err.println(cnfe);
    }catch(SQLException e){
      // A dialog is shown instead of printing to the console, and execution then returns to the
      // constructor.
      String message = "SQL Error:  " + e;
      JOptionPane.showMessageDialog(null,
      message,"Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}
