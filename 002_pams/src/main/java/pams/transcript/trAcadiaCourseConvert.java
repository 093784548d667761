package pams.transcript;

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
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.misc.Functions;

public class trAcadiaCourseConvert {
private Connection databaseConnection = null;
private Statement stmt;
private PreparedStatement preparedstmt = null;

private StringBuffer captureFile;

  public trAcadiaCourseConvert(){
    try{
      get_Connection();
      pull_courses();

    }catch(Exception e){
      e.printStackTrace();
    }
  }

  public static void main(String[] args){
    trAcadiaCourseConvert gc = new trAcadiaCourseConvert();
  }

  public void pull_courses(){
    try{
      System.out.println("Looking for crv.txt");
      captureFile = new StringBuffer();

      File defaultFile = new File("c:/crv.txt");
      if (defaultFile.exists()){
        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);
        int count = 0;
        int nomatch = 0;
//first line of crv.txt holds column headers, get them out of the way
        input2.readLine();
        int reccntrI = 0;
        // fixed-width records; at end of file readLine() appends "null", which ends the loop
        while ( (captureFile.append(input2.readLine())).length()  > 10){
          reccntrI++;
          int start = 0;
          int end = 11;
          // String.valueOf of a substring never yields null, so the null checks that follow never
          // change anything. A record shorter than a field's end offset throws
          // StringIndexOutOfBoundsException, which is not an IOException and so escapes the catch
          // blocks below.
          String localnum = String.valueOf(captureFile.substring(start,end));
          if (localnum == null) localnum = "";
          localnum = localnum.trim();
          // Bytes 11 to 16 hold the state course number. If it has a decimal part, that part is
          // dropped and the rest is zero-padded to six digits, so "123.5" becomes "000123".
          String statenum = String.valueOf(captureFile.substring(start+11,start+17));
          if (statenum == null) statenum = "";
          statenum = statenum.trim();
          if (!statenum.equals("")) statenum = format_course(statenum);
          // The course name is bytes 19 to 38. The raw text is kept in orignameS before the single
          // leading space is stripped and the name is upper-cased.
          String corname = String.valueOf(captureFile.substring(start+19,start+39));
          if (corname == null) corname = "";
          String orignameS = corname;
          if ( (corname.length() > 0) && (corname.substring(0,1).equals(" ")) ) corname = corname.substring(1);
          corname = corname.toUpperCase();
          // Names longer than 16 characters go through the abbreviation table, and the result is
          // always cut to at most 16.
          if (corname.length() > 16) corname = formatCourseName(corname);
          String localname = String.valueOf(captureFile.substring(start+39,start+51)).trim();
          if (localname.equals("null")) localname = "";
          if ( (localname.length() > 0) && (localname.substring(0,1).equals(" ")) ) localname = localname.substring(1,localname.length()+1);
          localname = localname.toUpperCase();
          // Credit comes from bytes 85 to 87. It is passed on as text, and insert_course parses it
          // separately.
          String credit = String.valueOf(captureFile.substring(start+85,start+88)).trim();
          if (credit.equals("null")) credit = "";
          String group = String.valueOf(captureFile.substring(start+185,start+188)).trim();
          if (group.equals("null")) group = "";
          group = format_group(group);
          // Every record must reach at least byte 1490, because school reads that far. A shorter
          // line stops the run with an exception.
          String honor = String.valueOf(captureFile.substring(start+671,start+675)).trim();
          if (honor.equals("null")) honor = "";
          String grade = String.valueOf(captureFile.substring(start+619,start+623)).trim();
	  if (grade == null) grade = "";
	  grade = grade.trim();
	  String origgradeS = grade;
	  // A blank grade is stored as "88". The untouched value is kept in origgradeS so the blank
	  // can still be seen later.
	  if (grade.equals("")) {
	    grade = "88";
	  }
	  int gdI = -10;
	  // gdI stays at -10 only when the grade is empty, and the line above has already replaced
	  // that case. Codes 20 and 24 map to "-1" and 25 maps to "00"; any other grade passes through
	  // unchanged.
	  if (!grade.equals("")) gdI = Functions.atoi(grade);
	  if ((gdI == 20) || (gdI == 24)) {
	    grade = "-1";
	  }
	  else if (gdI == 25) {
	    grade = "00";
	  }
          String school = String.valueOf(captureFile.substring(start+1484,start+1491)).trim();
          if (school == null) school = "";
          school = school.trim();
          // The school code is normalised to exactly three characters. Short codes are left-padded
          // with zeros, so "7" becomes "007", and long codes keep their first three characters.
          if (!school.equals("")) {
            if (school.length() < 3) {
              while (school.length() < 3) {
                school = "0"+school;
              }
            }
            else if (school.length() > 3) {
              school = school.substring(0,3);
            }
          }

          String semesters = String.valueOf(captureFile.substring(start+227,start+228)).trim();
          if (semesters.equals("null")) semesters = "";          
          String ptyS = String.valueOf(captureFile.substring(start+334,start+335)).trim();
	  if (ptyS == null) ptyS = "";
	  ptyS = ptyS.trim();

          // The element order is the positional contract with insert_course, which reads indexes 0
          // through 12. Adding or reordering elements here means the indexes there must change as
          // well.
          Vector rowV = new Vector();
          rowV.addElement(localnum);      // 0  local number

          rowV.addElement(corname);        // 1  course name
          rowV.addElement(localname);
          rowV.addElement(credit);        // 3  credit
          rowV.addElement(group);		  // 4  group

          rowV.addElement(honor);          // 5  honor code
          rowV.addElement(grade);          // 6  grade
          rowV.addElement(school);
          rowV.addElement(semesters);

	  rowV.addElement(ptyS);
	  rowV.addElement(statenum);
	  rowV.addElement(orignameS);
	  rowV.addElement(origgradeS);
          if (corname.length() > 16) System.out.println(corname+" | "+localname);
          // Lines whose local number is "0ACNUM" are counted but not inserted.
          if (!localnum.equals("0ACNUM")) {
            insert_course(rowV);
            System.out.println("");
            System.out.println(reccntrI+" ==> inserted course:  "+corname+" with localnumber:  "+localnum);
          }
          count++;
          captureFile.delete(0,captureFile.length());
        }

        System.out.println(count + " records processed.");
        System.out.println("course convert complete.  Thank you for using trAcadiaCourseConvert.");

      }

    }catch (FileNotFoundException fnfe){
      System.err.println(fnfe);
    }catch (IOException ex){
      System.err.println(ex);
    }
  }


  /**
   * Maps a source subject group to a numeric group code. Any code not listed, including an empty
   * one, becomes "", and insert_course later stores that as SQL null.
   */
  public String format_group(String group){
    if (group.equals("E")) return "9";
    if (group.equals("A")) return "9";
    if (group.equals("PE")) return "6";
    if (group.equals("ELE")) return "9";
    if (group.equals("ART")) return "9";
    if (group.equals("VOC")) return "8";
    if (group.equals("MAT")) return "3";
    if (group.equals("ENG")) return "1";
    if (group.equals("SS")) return "4";
    if (group.equals("SCI")) return "5";
    if (group.equals("SOS")) return "4";
    if (group.equals("FOR")) return "7";
    if (group.equals("F")) return "7";
    return "";
  }

  /**
   * Drops any decimal part and left-pads to six characters. A value already six or more long is
   * returned as is. A leading "." gives index 0, which is treated as "no dot", so the value is
   * kept whole.
   */
  public String format_course(String course){
    int dec = course.indexOf(".") > -1 ? course.indexOf(".") : 0;
    if (dec != 0) course = course.substring(0,dec);
    if (course.length() < 6) {
      for (int i = course.length(); i < 6; i++) {
        course = "0"+course;
      }

    }
    return course;
  }

  // doubles single quotes so a value can sit inside an SQL string literal
  private static String sqlText(String value){
    return value.replace("'","''");
  }

  public void insert_course(Vector courseV){
    // The local number is cut to six characters for matching and storage. The full value,
    // savelocnumS, goes to cochar8.
    String localnum = courseV.elementAt(0).toString();
    	    String savelocnumS = localnum;
    	  	  try {
            if (localnum.length() > 6) {
              localnum = localnum.substring(0,6);
            }
          }
          catch (Exception trunlocnumerr) { }
    String corname  = courseV.elementAt(1).toString();
    String credit   = courseV.elementAt(3).toString();
    String group    = courseV.elementAt(4).toString();
    String honor    = courseV.elementAt(5).toString();
    String grade    = courseV.elementAt(6).toString();
    String school   = courseV.elementAt(7).toString();

    String semester = courseV.elementAt(8).toString();
    String insptyS = courseV.elementAt(9).toString();

    String insstatenum = courseV.elementAt(10).toString();

    String orignameS = courseV.elementAt(11).toString();
    String origgradeS = courseV.elementAt(12).toString();

    String fS = "";
    String sS = "";
    try {
      // The raw course name is split at ten characters. For example, a name of "ALGEBRA I  HONORS"
      // gives fS "ALGEBRA I" and sS "HONORS", which are stored in cochar1 and cochar2.
      if (orignameS.length() > 10) {
        fS = orignameS.substring(0,10);
        sS = orignameS.substring(10,orignameS.length());
      }
      else {
        fS = orignameS;
      }
      fS = fS.trim();
      sS = sS.trim();
    }
    catch (Exception parseorignameerr) {
      System.out.println("exception parseorignameerr is:  "+parseorignameerr.toString());
    }

    int grpI = Functions.atoi(group);
    String statenameS = "";

    //if no state number inbound, derive it from the local number
    if ( (insstatenum.equals("")) && (!localnum.equals("")) ) {
     insstatenum = format_course(localnum);
     if (insstatenum.length() > 12) insstatenum = insstatenum.substring(0,12);
    }

    //if we have a statenumber, then get state name
    if (!insstatenum.equals("")) {
      ResultSet stateRS = null;
      PreparedStatement statePS = null;
      try {
        String stS = "select cocorstate from coursestate where cocode=?";
        statePS = databaseConnection.prepareStatement(stS);
        statePS.setString(1,insstatenum);
        stateRS = statePS.executeQuery();
          if (stateRS != null) {
            // Only the first matching row is used. If the lookup finds nothing or fails,
            // cocorstate is stored as an empty string.
            if (stateRS.next()) {
              statenameS = stateRS.getString("cocorstate");
            }
          }
      }
      catch (Exception readstatecrsfile) {
        System.out.println("exception 'readstatecrsfile' is:  "+readstatecrsfile.toString());
      }

      // The two closes are guarded separately because either object can still be null when the
      // query threw.
      try {statePS.close();statePS = null; }catch (Exception closestatePS) { }
      try {stateRS.close();stateRS = null; }catch (Exception closestateRS) { }
    }
    if (statenameS == null) statenameS = "";
    statenameS = statenameS.trim();
    try {
        if (statenameS.length() > 70) statenameS = statenameS.substring(0,70);
      }
      catch (Exception parsestn) {
    }
// i.e. if not passed in set credit to zero
       float newCredit = 0;
    try {
       newCredit = Float.parseFloat(credit);
    } catch(NumberFormatException a) {
         newCredit = (float)0.0;
    }

    ResultSet cRS = null;
    try {

      // The duplicate check matches on school, name, grade, local number and credit. The parameter
      // order must follow the placeholders in checkS, which is prepared in get_Connection. A row
      // is inserted when no match is found, and also when the check itself failed and left cRS
      // null.
      preparedstmt.setString(1,school);
      preparedstmt.setString(2,corname);
      preparedstmt.setString(3,grade);
      preparedstmt.setString(4,localnum);
      preparedstmt.setString(5,credit);
      cRS = preparedstmt.executeQuery();
    }
    catch (Exception testexisterr) {
      System.out.println("error testing for existing course record:  exception 'testexisterr is:  "+testexisterr.toString());
    }
    try {
      if (cRS == null || !cRS.next()) {
        // Text values are placed inside single-quoted literals, with sqlText doubling any embedded
        // quotes. The column list and the appended values must stay in the same order.
        String insert = "insert into courses (cocorlocalnum,cocorcode,cocorlocal,cocredit,cocomm,cogdfrom,coschool,cosemesters,cogroup,coprereq1, cocorstate, coperiods, cochar1, cochar2, cochar3, cochar8) values ('"+sqlText(localnum)+"','"+sqlText(insstatenum)+"','"+sqlText(corname)+"','"+sqlText(credit)+"','"+sqlText(honor)+"','"+sqlText(grade)+"','"+sqlText(school)+"','"+sqlText(semester)+"'";

        // The group is written unquoted as a number only when it parses above zero. Otherwise the
        // column gets SQL null.
        if (grpI > 0) {
          insert += ","+group;
        }
        else {
          insert += ",null";
        }
        // coperiods is always set to '1'.
        insert += ",'"+sqlText(insptyS)+"','"+sqlText(statenameS)+"','1'";
        insert += ",'"+sqlText(fS)+"','"+sqlText(sS)+"','"+sqlText(origgradeS)+"','"+sqlText(savelocnumS)+"'";

        insert += ")";
        String upNameS = "update courses set cocorlocal ='"+corname+"' where cocorlocalnum";
        upNameS += " ='"+localnum+"' and coschool ='"+school+"'";
        try {
          stmt.execute(insert);
        }
        catch (SQLException sqle) {
          System.out.println("error at insert_course "+sqle);
        }
      }
    }
    catch (Exception instesterr) {
      System.out.println("exception instesterr is:  "+instesterr.toString());
    }

  }

  /**
   * Abbreviates a course name to fit 16 characters. Names shorter than 17 come back trimmed and
   * otherwise untouched.
   */
  private String formatCourseName(String value) {
      value = value.trim();
      boolean hadbeginparenBool = false;
      boolean hadendingparenBool = false;
      if (value.length() < 17) return value;
      // replaceAll takes regular expressions, so "." in the patterns below matches any character
      // and "^" or "$" act as anchors, not literal text. Patterns that contain ^ or $ therefore do
      // not match the placeholder characters literally.
      value = value.replaceAll("  "," ");
      value = value.replaceAll(" - "," ");

          // swap parentheses for ^ and $ while abbreviating, restored below
          if (value.indexOf("(",0) > -1) {
            hadbeginparenBool = true;
            do {
              String fS = value.substring(0,value.indexOf("(",0));
              String sS = value.substring(value.indexOf("(",0)+1,value.length());
              value = fS+"^"+sS;
            }while (value.indexOf("(",0) > -1);
          }
          if (value.indexOf(")",0) > -1) {
            hadendingparenBool = true;
            do {
              String fS = value.substring(0,value.indexOf(")",0));
              String sS = value.substring(value.indexOf(")",0)+1,value.length());
              value = fS+"$"+sS;
            }while (value.indexOf(")",0) > -1);
          }

        // Order matters because earlier rules change the text seen by later ones. For example,
        // "TEACHING" must be replaced before "TEACH", or the result would be "TEING".
        value = value.replaceAll("TEACHING","TE");
        value = value.replaceAll("TEACHER","TE");
        value = value.replaceAll("TEACH","TE");
        value = value.replaceAll("HEALTH","H");

          value = value.replaceAll("2ND CR.","2");
          value = value.replaceAll("3RD CR.","3");
          value = value.replaceAll("4TH CR.","4");

          value = value.replaceAll("AB WELDIN ","AB WELD ");
          value = value.replaceAll("ABC WELDING IN AGRSC","WELDING");
          value = value.replaceAll("ACADEMI ","ACAD");
          value = value.replaceAll("ACCOUNTING","ACCNT");
          value = value.replaceAll("ADMINISTRATIV ","ADMIN");

          value = value.replaceAll("ADMIN ASST ^SECON$","ADMIN SEC");
          value = value.replaceAll("ADMI ASSN SECONDAR","ADMIN SEC");
          value = value.replaceAll("ADMIN ASST ^ELEM.$","ADMIN ASST");

          value = value.replaceAll("ADVANCE ","ADV ");
          value = value.replaceAll("ADVANC ","ADV ");
          value = value.replaceAll("ADV BAND 1ST CR.","ADV BAND 1");
          value = value.replaceAll("AGRIC. ","AG ");
          value = value.replaceAll("ALGEBRA/","ALG/");
          value = value.replaceAll("ALLIED ","AL");
          value = value.replaceAll("AMERICA","AM");
          value = value.replaceAll("APPLICATIONS","APP");
          value = value.replaceAll("APPLICATION","APP");
          value = value.replaceAll("APPLICAT","APP");
          value = value.replaceAll("APPLIE ","APP");
          value = value.replaceAll("APP. ","APP ");
          value = value.replaceAll("AGRICULTURAL","AG");
          value = value.replaceAll("AGRICULTURA","AG");
          value = value.replaceAll("AGRISCIENCE","AGRISCI");
          value = value.replaceAll("AGRISCIENC","AGRISCI");
          value = value.replaceAll("AGRISCIEN","AG");
          value = value.replaceAll("APPRECIATION","APP");
          value = value.replaceAll("ARCHITECTUR","ARCH");
          value = value.replaceAll("ASST/GERIATR","ASST");
          value = value.replaceAll("ASSISTAN ","ASST");
          value = value.replaceAll("AUTOMOTIV ","AUTO ");
          value = value.replaceAll("BEGINNING ","BEG ");
          value = value.replaceAll("BIOLOG ","BIO");
          value = value.replaceAll("BUSINESS","BUS");
          value = value.replaceAll("BUSINES ","BUS ");
          value = value.replaceAll("BUS. ","BUS ");
          value = value.replaceAll("BUS ELECT 1/2 UNIT","BCA I");
          value = value.replaceAll("CENTER","CEN ");
          value = value.replaceAll("CHEMISTRY ","CHEM ");
          value = value.replaceAll("CLASS ","CL ");
          value = value.replaceAll("CLASS. ","CL ");
          value = value.replaceAll("CLASSROOM ","CL ");
          value = value.replaceAll("CLASSROO ","CL ");
          value = value.replaceAll("CLOTHING","CLOTH");
          value = value.replaceAll("CLOTHIN ","CLOTH ");
          value = value.replaceAll("CIVILIZATION","CIV");
          value = value.replaceAll("COMP. ","COMP ");
          value = value.replaceAll("COMPUTER","COMP");
          value = value.replaceAll("COMPUTE ","COMP");
          value = value.replaceAll("COMMUNUCATIONS","COMM");
          value = value.replaceAll("COMMUNICATIO ","COMM");
          value = value.replaceAll("COMPREHENSIV","COM");
          value = value.replaceAll("CONCERT ","CON ");
          value = value.replaceAll("CONDITIONING","COND");
          value = value.replaceAll("CONDITIONING/","COND/");
          value = value.replaceAll("CONFERENCE ","CONF ");
          value = value.replaceAll("CONFERENCE/","CONF/");
          value = value.replaceAll("CONFRENCE/","CONF/");
          value = value.replaceAll("CONSUM","CON");
          value = value.replaceAll("CONSTRUCTIO ","CON ");
          value = value.replaceAll("COOR/SUPERVISION","COOR/ED");
          value = value.replaceAll("COOR./SUPERVISION","COOR/ED");
          value = value.replaceAll("COOR/SUPER: COOP. ED","COOR/ED");
          value = value.replaceAll("COOP.","COOP");
          value = value.replaceAll("COORDINATAION","COOR");
          value = value.replaceAll("COORDINATION","COOR");
          value = value.replaceAll("COORDINATION/SUPERVI","COOR/ED");
          value = value.replaceAll("COOP OFF ED LECT","COE LECT");
          value = value.replaceAll("CRAFT","CRFT");
          value = value.replaceAll("DEVELOPMEN","DEV");
          value = value.replaceAll("DRAFTING","DRFT");
          value = value.replaceAll("ECONOMIC ","ECON ");
          value = value.replaceAll("EDUCATION","EDU");
          value = value.replaceAll("EDUCATIO ","EDU ");
          value = value.replaceAll("EDUCATIO","EDU");
          value = value.replaceAll("ELECTRICITY","ELEC");
          value = value.replaceAll("ELECTRICIT ","ELEC ");
          value = value.replaceAll("ELECTIVE","ELEC");
          value = value.replaceAll("ELECTIV ","ELEC ");
          value = value.replaceAll("ELECTIV","ELEC");
          value = value.replaceAll("^ELEM$","ELEM");
          value = value.replaceAll("ELEMENTARY ","ELEM ");
          value = value.replaceAll("ELEMENTARY","ELEM");
          value = value.replaceAll("ELEMENTAR","ELEM");
          value = value.replaceAll("ELEM CLASS MUSIC ","MUSIC ");
          value = value.replaceAll("ENGINE","ENG");
          value = value.replaceAll("ENRICHMEN ","ENRC ");
          value = value.replaceAll("ENSEMBLE","ENS");
          value = value.replaceAll("ENTERPRIS ","ENT ");
          value = value.replaceAll("ENVIRONMENTA ","ENV");
          value = value.replaceAll("EXPLORING","EXP");
          value = value.replaceAll("EXPLORIN ","EXP ");
          value = value.replaceAll("FAMILY","FAM");
          value = value.replaceAll("FINANCE","FIN");
          value = value.replaceAll("FINANCIA ","FIN ");
          value = value.replaceAll("FINE ARTS SURVEY","FINE ARTS");
          value = value.replaceAll("FLOATIN ","FLOAT ");
          value = value.replaceAll("FUNDAMENTA ","FUND");
          value = value.replaceAll("GENERAL ","GEN ");
          value = value.replaceAll("GEOGRAPH ","GEO ");
          value = value.replaceAll("GENERA ","GEN ");
          value = value.replaceAll("GOVERNMENT","GOV");
          value = value.replaceAll("GUIDANCE SERVICES","GUIDANCE");
          value = value.replaceAll("HISTORY","HIST");
          value = value.replaceAll("HOMEMAKING","HM");
          value = value.replaceAll("HOMEROOM-GRADE ","HMROOM GD ");
          value = value.replaceAll("HOMEROOM-SPECIAL ED","HMROOM SPED");
          value = value.replaceAll("HOMEROOM","HMRM");
          value = value.replaceAll("HOSPITAL","HOS");
          value = value.replaceAll("INCENTIVE","INCEN");
          value = value.replaceAll("INCENTIV ","INCEN");
          value = value.replaceAll("INDEPENDENT ","IND. ");
          value = value.replaceAll("INDEPENDEN","IND");
          value = value.replaceAll("INDUSTRIAL","IND");
          value = value.replaceAll("INSTUMENTAL ","INST ");
          value = value.replaceAll("INSTUMENTA ","INST ");
          value = value.replaceAll("INSTRUMENTA ","INST");
          value = value.replaceAll("INSTRUMENTAL ","INST ");
          value = value.replaceAll("INTERACTION","INT");

          value = value.replaceAll("INTERMEDIATE","INT");
          value = value.replaceAll("INTERMEDIAT","INT");
          value = value.replaceAll("INTEGRATE","INT");
          value = value.replaceAll("INTERVENTION","INTERV");
          value = value.replaceAll("INTRODUCTION ","INTR ");
          value = value.replaceAll("INTRODUTION ","INTR ");
          value = value.replaceAll("INTRODUCTIO ","INTR ");

          value = value.replaceAll("INTR T TE ^SEM$","INTRO ^SEM$");

          value = value.replaceAll("KEYBOARDING","KEYBOARD");
          value = value.replaceAll("KEYBOARDIN ","KEY ");
          value = value.replaceAll("KEYBOARD PROD II","KEY PROD II");
          value = value.replaceAll("KINDERGA","KIND");
          value = value.replaceAll("LANGUAG ","LAN ");
          value = value.replaceAll("LEADERSHIPP","LEAD");
          value = value.replaceAll("LEADERSHIP","LEAD");
          value = value.replaceAll("LIBRAR ","LIB ");
          value = value.replaceAll("LITERACY","LIT");
          value = value.replaceAll("LIVING","LIV");
          value = value.replaceAll("LOUISIAN ","LA ");
          value = value.replaceAll("MANAGEMENT","MNGT");
          value = value.replaceAll("MARKETING","MKT");
          value = value.replaceAll("MATERIAL","MAT");
          value = value.replaceAll("MATHEMATICS","MATH");
          value = value.replaceAll("MEDICAL","MED");
          value = value.replaceAll("MONTESSOR","MONT");
          value = value.replaceAll("MULTIMEDIA","MULT");
          value = value.replaceAll("MUSIC/ARTS/CRAF","MAC");
          value = value.replaceAll("MUSIC/ART ","MUSIC ");
          value = value.replaceAll("MUSIC/ARTS/CRFTS ","MAC ");
          value = value.replaceAll("MUSIC/ARTS/CRFT ","MAC ");
          value = value.replaceAll("NURSING","NUR");
          value = value.replaceAll("NUTRITION","NUT");
          value = value.replaceAll("NUTRITIO ","NUT ");
          value = value.replaceAll("OCCUPA","OC ");
          value = value.replaceAll("OCC TIONAL KNOWLED","OC KNOW");
          value = value.replaceAll("OC TIONAL KNOWLED","OC KNOW");

          value = value.replaceAll("OFFICE ","OFF ");
          value = value.replaceAll("ORCHESTRA","ORCH");
          value = value.replaceAll("ORIENTATION","ORIEN");
          value = value.replaceAll("PHONICS","PHON");
          value = value.replaceAll("PHYSICAL ","PHY ");
          value = value.replaceAll("PHYSICA ","PHY ");
          value = value.replaceAll("PHYSICS","PHY");
          value = value.replaceAll("PHY EDUC.ELEC.,6,7,","PHY ED 678");
          value = value.replaceAll("PLANNING","PLAN");
          value = value.replaceAll("PRE-KINDERGARTEN","PRE-K");
          value = value.replaceAll("PRINCIPAL","PRIN");
          value = value.replaceAll("PROCESSING","PROC");
          value = value.replaceAll("PRODUCTI","PROD");
          value = value.replaceAll("PROMOTION","PROM");
          value = value.replaceAll("PUBLISHING","PUB");
          value = value.replaceAll("READIN ","READ");
          value = value.replaceAll("REMEDIATIO ","REM");
          value = value.replaceAll("RESOURCES","RES");
          value = value.replaceAll("RESPONDER","RES");
          value = value.replaceAll("RESPONDE ","RES ");
          value = value.replaceAll("RESPONSIBILITY","RES");
          value = value.replaceAll("RESPONSIBILITI","RES");
          value = value.replaceAll("SATELLITE","SAT");
          value = value.replaceAll("SCIENC ","SCI ");
          value = value.replaceAll("SECONDARY","SEC");
          value = value.replaceAll("SECONDAR ","SEC ");
          value = value.replaceAll("SEMESTER","SEM");
          value = value.replaceAll("SERVICES","SER");
          value = value.replaceAll("SERVICE","SER");
          value = value.replaceAll("SERVIC ","SER ");
          value = value.replaceAll("SKILL","SKL");
          value = value.replaceAll("SMALL ENGINES APPLIC","SMALL ENGINE");
          value = value.replaceAll("SOCIA ","SOC ");
          value = value.replaceAll("SPECIAL EDUCATION","SPEC ED");
          value = value.replaceAll("STRATEGIESFORACADEMI","STRATACADEM");
          value = value.replaceAll("STUDIE ","STUD");
          value = value.replaceAll("STUDIO ","STUD ");
          value = value.replaceAll("SUMMER","SUM");
          value = value.replaceAll("SUPER:","SUPER");
          value = value.replaceAll("SUPPORT ","SUP ");
          value = value.replaceAll("SUPPOR ","SUP ");
          value = value.replaceAll("TEACHIN ","TEA ");
          value = value.replaceAll("TECHNICAL ","TECH ");
          value = value.replaceAll("TECHNICA ","TECH ");
          value = value.replaceAll("TECHNOLOG","TECH");
          value = value.replaceAll("TECHNOL","TECH");
          value = value.replaceAll("TELECOMMUNICATIONS","TELECOM");
          value = value.replaceAll("TERMINOLOGY","TERM");
          value = value.replaceAll("TEXTILES","TEXT");
          value = value.replaceAll("TEXTILE","TEXT");
          value = value.replaceAll("TITL  ","TITL ");

          value = value.replaceAll("TITL ^READ/LANG.&","TITLE I");

          value = value.replaceAll("TITL READING/LANG","TITLE I");

          value = value.replaceAll("WELDING IN AGRISCIEN","WELDING");

          value = value.replaceAll("COOP OFF ED LECT","COE LECT");
          value = value.replaceAll("COOR/SUPER COOPED","COOR/SUP");

          value = value.replaceAll("ADMIN ASST ^SECON&","ADMIN SEC");
          value = value.replaceAll("ADMIN ASST ^ELEM.&","ADMIN ASST");

          value = value.replaceAll("TITL ^READ/LANG.&","TITLE I");

//      whole-name special cases
        if (value.equalsIgnoreCase("INTR T TE ^SEM$")) value = "INTRO ^SEM&";

        if (value.equalsIgnoreCase("TITL ^READ/LANG.&")) value = "TITLE I";
        if (value.equalsIgnoreCase("ADMIN ASST ^ELEM.&")) value = "ADMIN ASST";

        if (value.equalsIgnoreCase("ADMIN ASST ^SECON$")) value = "ADMIN SEC";

          try {
            // A "^" or "$" that was already in the source name is also turned into a parenthesis
            // here, as long as the name contained that kind of parenthesis.
            if ( (value.indexOf("^",0) > -1) && (hadbeginparenBool) ) {
              do {
                String fS = value.substring(0,value.indexOf("^",0));
                String sS = value.substring(value.indexOf("^",0)+1,value.length());
                value = fS+"("+sS;
              }while (value.indexOf("^",0) > -1);
            }
          }
          catch (Exception parseforstartparen) {
            System.out.println("exception parseforstartparen is:  "+parseforstartparen.toString());
          }
          try {
            if ( (value.indexOf("$",0) > -1) && (hadendingparenBool) ) {
              do {
                String fS = value.substring(0,value.indexOf("$",0));
                String sS = value.substring(value.indexOf("$",0)+1,value.length());
                value = fS+")"+sS;
              }while (value.indexOf("$",0) > -1);
            }
          }
          catch (Exception parseforendparen) {
            System.out.println("exception parseforendparen is:  "+parseforendparen.toString());
          }

        // The final cut guarantees at most 16 characters even when no abbreviation applied.
        if (value.length() > 16) value = value.substring(0,16);
      return value;
  }


  /**
   * If the connection fails, the error is only reported. The later calls on stmt and preparedstmt
   * then throw, and their callers catch and log those exceptions.
   */
  void get_Connection(){

    try{
      Class.forName("org.postgresql.Driver");

      String sourceURL = "jdbc:postgresql://" + pams.Master.STATEIP + ":5432/coursedb";

      String strUser = "postgres";
      String strPassword = "<password>";
      databaseConnection = DriverManager.getConnection(sourceURL,strUser,strPassword);
      stmt = databaseConnection.createStatement();
      // This statement is prepared once and reused for every record, with its parameters reset on
      // each call to insert_course.
      String checkS = "select recnum from courses where coschool=? and cocorlocal=? and cogdfrom=? and cocorlocalnum=? and cocredit = ?";
      preparedstmt = databaseConnection.prepareStatement(checkS);
    }catch(ClassNotFoundException cnfe){
      System.err.println(cnfe);
    }catch(SQLException e){
        String message = "SQL Error:  " + e;
        JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }
}
