/*
 * Schedules one student at a time into sections of a school's master schedule by solving a
 * constraint problem over time slots, then writes the result to the schedprd table. The
 * constructor prepares the SQL statements and loads the resource rows (master schedule) before the
 * courses rows (catalog), because the catalog load counts each course's offerings in the master
 * schedule. execute loads the student's requests and audits them, builds and solves a constraint
 * network in sched, checks sequence and lock rules, raises section loads and commits rows through
 * scheduleCourseToFile. A slot is one integer, (grading period − 1) × numberPeriods + period,
 * shared by the solver variables, the unavailable-slot lists and getPoint. Request records are
 * String arrays whose meaning is fixed by index, and the column positions of the loaded tables sit
 * in static fields, so every instance shares the positions found by the latest load.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import pams.Master;
import pams.jp.ac.kobe_u.cs.cream.DefaultSolver;
import pams.jp.ac.kobe_u.cs.cream.IntVariable;
import pams.jp.ac.kobe_u.cs.cream.Network;
import pams.jp.ac.kobe_u.cs.cream.Solution;
import pams.jp.ac.kobe_u.cs.cream.Solver;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.resource.reUtility;

/**
 * Per-student state (sidno, grade, names, request vectors) is overwritten by each execute call, so
 * calls for different students on one instance must not overlap.
 */
public class scStandAloneAutoScheduler {
  DataLink dl = null;     //null variable for datalink object.
  miscJPAMSUtils mutil = null; //null variable for misc utilities object.
  /**
   * Rows of {grade, sidno, course, second course, reason}, added by the audits, the sequence and
   * lock checks in execute and getUnavailableSlots; getRequestErrors hands out a copy of the list.
   */
  private Vector requestErrors = new Vector();
  /**
   * Rows of {code, course, sidno, reason, grade, course, section} built by doAbandon.
   */
  private Vector unscheduledItems = new Vector();
  /**
   * Rows of resource columns as Object arrays with one extra trailing slot at MOVES_INDEX holding
   * "0"; the load counts in the regp columns are raised in place by incrementSection, and
   * getLoadCount can set semester flags to N.
   */
  public Vector masterSchedule = new Vector();
  /**
   * Rows of courses columns plus three trailing slots: the occurrence count at OCCURRENCE_INDEX,
   * the availability code at COAVAIL_INDEX, and the row's position in the catalog.
   */
  public Vector courseCatalog = new Vector();
  /**
   * Bound as the scfloat9 value of every row insertPS adds.
   */
  private int autoCode = 0;
  /**
   * Its per-section load counts are raised in execute alongside the in-memory master schedule.
   */
  private reUtility reUtil;
  private boolean doResched = false;
  private Master master = null;
  private String sidno = "";
  private String lname = "";
  private String fname = "";
  private String midname = "";
  /**
   * Set by execute; read by the catalog grade filters, getAllSections, getCosemesters and the
   * grade-level audits.
   */
  private String grade = "";
  /**
   * Compared with each section's reteam column when doTeamSched is set.
   */
  private String team = "";

  /**Pairs {request index, slot offset}; every request variable must differ
   * from the variable of that request plus the offset.
   */
  private Vector notEquals = new Vector();

  private String district;
  private String school;
  private String year;
  private String schedType;
  /**
   * Periods per grading period: 8, or 4 for schedule type "4", where execute may replace it with
   * the calendar value for the student's grade. Every slot calculation multiplies or divides by
   * it.
   */
  private int numberPeriods;

  /**
   * Prepared once in initStmts and reused for every student; any statement left unprepared stays
   * null.
   */
  private PreparedStatement studentRequestPS;
  private PreparedStatement schedulePS;
  private PreparedStatement insertPS;
  private PreparedStatement delPS;
  private PreparedStatement periodsPS;

  /**
   * Set by getUnavailableSlots whenever a course's section is full or the course has no open slot
   * at all.
   */
  private String conflictCourse = "";
  private String conflictReason = "";
  private String[] conflictRec;
  /**
   * Set by getUnavailableSlots; execute declares a local variable with the same name and reads
   * that one instead.
   */
  private boolean abandonIsReqError = false;
  private JFrame owner;

  /**
   * Requests of the current student, rebuilt by every loadRequests call; sched appends clone
   * records to it, so its size grows after solving.
   */
  private Vector studentRequestsVector;
  /**
   * Second-half records of courses requested more than once, plus blank placeholders;
   * findSecondHalf searches it when committing.
   */
  private Vector studentRequests2ndVector;

  /**
   * Positions of resource columns within a master schedule row, found by label in
   * loadMasterSchedule; being static, they are shared by all instances. MOVES_INDEX is the extra
   * slot after the last column.
   */
  public static int REDISTRICT_INDEX;
  public static int RESCHOOL_INDEX;
  public static int REYEAR_INDEX;
  public static int RECOURSE_INDEX;
  public static int RESTAFFNUM_INDEX;
  public static int RESECTION_INDEX;
  public static int REGP1_INDEX;
  public static int REGP2_INDEX;
  public static int REGP3_INDEX;
  public static int REGP4_INDEX;
  public static int REMAX_INDEX;
  public static int RELOCKS_INDEX;
  public static int REGRADE_INDEX;
  public static int RETEACHER_INDEX;
  public static int REROOM_INDEX;
  public static int REPERIOD_INDEX;
  public static int RECNUM_INDEX;
  public static int RESEM1_INDEX;
  public static int RESEM2_INDEX;
  public static int RESEM3_INDEX;
  public static int RESEM4_INDEX;
  public static int MOVES_INDEX;
  public static int RETEAM_INDEX;

  /**
   * Positions of courses columns within a catalog row, found by label in loadCourseCatalog;
   * OCCURRENCE_INDEX and COAVAIL_INDEX point at the trailing computed slots.
   */
  public static int CODISTRICT_INDEX;
  public static int COSEMESTERS_INDEX;
  public static int COCORLOCAL_INDEX;
  public static int COPREREQ1_INDEX;
  public static int COPREREQ2_INDEX;
  public static int OCCURRENCE_INDEX;
  public static int COGDFROM_INDEX;
  public static int COGROUP_INDEX;
  public static int COAVAIL_INDEX;
  public static int COPERIODS_INDEX;

  /**
   * Lock kinds; fixLocks takes one as its argument and execute passes TEACHER.
   */
  static final int TEACHER = 0;
  static final int PERIOD = 1;
  static final int BOTH = 2;
  static final int CUSTOM = 3;

  private static final String REC_STRING = "Records Processed:";
  /**
   * Slots already charted for this student, filled by loadRequests; sched forbids them for every
   * request that is not itself charted.
   */
  private Vector unavailSlots = new Vector();
  /**
   * Running sum, over every student this instance has scheduled, of the rows returned by the
   * request query.
   */
  private int totalNumberRequests;

  /**
   * When true, loadMasterSchedule adds 100 to every section's remax.
   */
  private boolean schedOver = false;
  /**
   * Public stop flag: the solver loop in sched checks it before each solution and for each request
   * it reads back.
   */
  public boolean continueRunning = true;

  /**
   * When true, getAllSections keeps only sections whose reteam matches team or is empty.
   */
  public boolean doTeamSched = false;
  private int numberSearchSchedules = 16;

  /**
   * Length of every request record; indexes that loadRequests does not assign stay null.
   */
  private static int STUDENT_REQUEST_RECORD_SIZE = 100;
  /**
   * Number of passes each prioritising loop in execute makes.
   */
  private int studentTries = 1;
  /**
   * Upper bound on the number of solutions sched examines for one call.
   */
  private int MAX_SOLUTION_TRIES = 640;
  private boolean abortStudent = false;
  private boolean studentScheduled = false;
  private Vector vv = new Vector();
  private Object[] vvString;
  /**
   * Row count of the student's request query, including rows loadRequests later skips.
   */
  private int stuNumReq;
  private boolean complete = false;

  /**
   * When true, sched prints the slots excluded for each course.
   */
  private boolean DEBUG = true;

  /**
   * Incremented by the audits, the sequence and lock checks and getUnavailableSlots whenever they
   * report a problem.
   */
  private int reqErrors = 0;

  /**
   * Creates the helpers, stores the scope, prepares statements and then loads the master schedule
   * before the catalog, the order the occurrence counts need. A failure creating a helper is
   * printed and leaves that field null.
   */
  public scStandAloneAutoScheduler(Master m, JFrame owner, String district, String school,
                                   String year, String schedType, int autoCode){
    System.out.println("");
    System.out.println("scStandAloneScheduler:  version 11.10.14.1");
    System.out.println("");
    master = m;
    try{
      dl = new DataLink(master);
    }
    catch(Exception setupdatalink){
      setupdatalink.printStackTrace();
      System.out.println("in scStandAloneAutoScheduler, exception 'setupdatalink' is:  " + setupdatalink.getMessage());
    }
    try{
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    }
    catch(Exception setupmutil){
      setupmutil.printStackTrace();
      System.out.println("in scStandAloneAutoScheduler, exception 'setupmutil' is:  " + setupmutil.getMessage());
    }
    this.owner = owner;
    this.district = district;
    this.school = school;
    this.year = year;
    this.autoCode = autoCode;
    this.schedType = schedType;
    reUtil = new reUtility(master, district, school, year);
    initStmts();
    // Schedule type "4" uses four periods per grading period, every other type eight.
    numberPeriods = 8;
    if(schedType.equals("4")){
      numberPeriods = 4;
    }
    loadMasterSchedule();
    loadCourseCatalog();
  }

  /**
   * Reads the school's resource rows for the district and year into masterSchedule while a
   * progress dialog shows the count, and records where each known column sits in a row.
   */
  private void loadMasterSchedule(){
    JProgressBar pbar = new JProgressBar();
    JLabel text = new JLabel(REC_STRING);
    JDialog dlg = new JDialog(owner, "Loading Master Schedule");
    dlg.setSize(300, 100);
    dlg.setLocation(250, 250);
    Container c = dlg.getContentPane();
    c.setLayout(new BorderLayout());
    c.add(pbar, BorderLayout.CENTER);
    c.add(text, BorderLayout.SOUTH);
    dlg.setVisible(true);
    String sql = "SELECT * FROM resource WHERE " +
                   "redistrict = ? ";

    sql += " AND reschool = ? ";
	  // Restricts to grades 9 and up when the grade field, as it stands when this runs, parses to
	  // 9 or more.
	  if (scUtility.parseInt(grade) >= 9) {

		sql += " and to_number(regrade, '00') >= 9 ";
	  }
    sql += " AND reyear = ? " +
            " order by recourse, resemester, reperiod, resemester2, " +
                 " reperiod, resemester3, reperiod, resemester4, reperiod, relocks";
    System.out.println(sql);
    Object[] resourceRec = null;
    pbar.setStringPainted(true);
    int noMax = 0;
    Vector resourceColumnLabels = new Vector();
    try{
      PreparedStatement resourcePS = dl.prepareStatement(sql, false);
      resourcePS.setString(1, district);
      resourcePS.setString(2, school);
      resourcePS.setString(3, year);
      ResultSet rs = resourcePS.executeQuery();
      // Jumping to the last row gives the row count for the progress bar; beforeFirst later
      // rewinds for the read loop.
      rs.last();
      int count = rs.getRow();
      int columnCount = rs.getMetaData().getColumnCount();
      // The slot after the table's last column becomes the moves counter.
      this.MOVES_INDEX = columnCount;
      resourceColumnLabels.clear();
      for(int i=0; i<columnCount; i++){
        String label = rs.getMetaData().getColumnLabel(i+1);
        resourceColumnLabels.addElement(label);
        if(label.equalsIgnoreCase("recourse")){
          this.RECOURSE_INDEX = i;
        }
        else if(label.equalsIgnoreCase("restaffnum")){
          this.RESTAFFNUM_INDEX = i;
        }
        else if(label.equalsIgnoreCase("redistrict")){
          this.REDISTRICT_INDEX = i;
        }
        else if(label.equalsIgnoreCase("reschool")){
          this.RESCHOOL_INDEX = i;
        }
        else if(label.equalsIgnoreCase("reyear")){
          this.REYEAR_INDEX = i;
        }
        else if(label.equalsIgnoreCase("resection")){
          this.RESECTION_INDEX = i;
        }
        else if(label.equalsIgnoreCase("regp1")){
          this.REGP1_INDEX = i;
        }
        else if(label.equalsIgnoreCase("regp2")){
          this.REGP2_INDEX = i;
        }
        else if(label.equalsIgnoreCase("regp3")){
          this.REGP3_INDEX = i;
        }
        else if(label.equalsIgnoreCase("regp4")){
          this.REGP4_INDEX = i;
        }
        else if(label.equalsIgnoreCase("remax")){
          this.REMAX_INDEX = i;
        }
        else if(label.equalsIgnoreCase("regrade")){
          this.REGRADE_INDEX = i;
        }
        else if(label.equalsIgnoreCase("reperiod")){
          this.REPERIOD_INDEX = i;
        }
        else if(label.equalsIgnoreCase("reteacher")){
          this.RETEACHER_INDEX = i;
        }
        else if(label.equalsIgnoreCase("reroom")){
          this.REROOM_INDEX = i;
        }
        else if(label.equalsIgnoreCase("recnum")){
          this.RECNUM_INDEX = i;
        }
        else if(label.equalsIgnoreCase("relocks")){
          this.RELOCKS_INDEX = i;
        }
        else if(label.equalsIgnoreCase("resemester")){
          this.RESEM1_INDEX = i;
        }
        else if(label.equalsIgnoreCase("resemester2")){
          this.RESEM2_INDEX = i;
        }
        else if(label.equalsIgnoreCase("resemester3")){
          this.RESEM3_INDEX = i;
        }
        else if(label.equalsIgnoreCase("resemester4")){
          this.RESEM4_INDEX = i;
        }
        else if(label.equalsIgnoreCase("reteam")){
          this.RETEAM_INDEX = i;
        }
      }
      rs.beforeFirst();
      pbar.setMaximum(count);
      int index = 0;
      masterSchedule.clear();
      while(rs.next()){
        resourceRec = new Object[columnCount+1];
        for(int i=0; i<columnCount; i++){
          Object temp;
          // The column index is zero-based, so i matches recourse; the result set reads column i+1.
          if(i == this.RECOURSE_INDEX){
            temp = rs.getString(i+1);
          }
          else{
            // Other columns are read as objects, falling back to a string read and then to an
            // empty string when reading fails.
            try{
              temp = rs.getObject(i+1);
            }
            catch(Exception getobjerr){
              try{
                temp = rs.getString(i+1);
              }
              catch(Exception trystrerr){
                temp = "";
              }
            }
          }
          // With schedOver set, capacity is raised by 100: a remax of 30 is stored as the text
          // "130".
          if(i == this.REMAX_INDEX && this.schedOver){
            int iTemp = rs.getInt(i+1);
            temp =  "" + (iTemp + 100);
          }
          // Strings are trimmed and Integer or Float values turned into text; nulls and values of
          // any other type end up as an empty string through the null check below.
          if(temp instanceof String){
            if(temp != null){
              resourceRec[i] = temp.toString().trim();
            }
            else{
              resourceRec[i] = "";
            }
          }
          else if(temp instanceof Integer || temp instanceof Float){
            resourceRec[i] = temp.toString();
          }
          if(resourceRec[i] == null){
            resourceRec[i] = "";
          }
          // The reperiod value is stored empty for every row, whatever the table holds.
          if(i == this.REPERIOD_INDEX){
            resourceRec[i] = "";
          }
        }
        if(resourceRec[this.REMAX_INDEX] == null || resourceRec[this.REMAX_INDEX].toString().equalsIgnoreCase("0")){
          noMax++;
        }
        index++;
        masterSchedule.addElement(resourceRec);
        text.setText(REC_STRING + index);
        pbar.setValue(index);
        // The moves counter starts at "0" for every row.
        resourceRec[this.MOVES_INDEX] = "0";
      }
      rs.close();
    }
    catch(SQLException e){
      // On an SQL error the rows read so far stay in masterSchedule.
      System.out.println("SQL-1:" + e);
      e.printStackTrace();
    }
    pbar.setValue(0);
    dlg.dispose();
  }

  /**
   * Reads the courses rows that apply to this district and school, leaving out those whose cocomm
   * contains O, into courseCatalog, and extends each row with three computed slots. Needs
   * masterSchedule loaded first, because it counts how often each course is offered there.
   */
  private void loadCourseCatalog(){
    JProgressBar pbar = new JProgressBar();
    JLabel text = new JLabel(REC_STRING);
    JDialog dlg = new JDialog(owner, "Course Catalog, Loading...");
    dlg.setSize(300, 100);
    dlg.setLocation(250, 250);
    Container c = dlg.getContentPane();
    c.setLayout(new BorderLayout());
    c.add(pbar, BorderLayout.CENTER);
    c.add(text, BorderLayout.SOUTH);
    dlg.setVisible(true);
    String sql = "SELECT *  FROM courses WHERE  " +
                 "(codistrict=? or codistrict is null or " +
                 "codistrict='') and " +
                 "(cocomm not like '%O%' or cocomm is null) ";

    // With a grade set, grade 8 keeps courses starting at grade 8 or above, grades above 8 keep
    // those starting at grade 9 or above, and lower grades keep only their exact grade.
    if(!grade.equals("")){
      if(scUtility.parseInt(grade) == 8){
        sql += " and cogdfrom > 7 ";
      }
      else if(scUtility.parseInt(grade) > 8){
        sql += " and cogdfrom > 8 ";
      }
      else{
        sql += " and cogdfrom = " + grade + " ";
      }
    }
    // Courses of this school, of school 700, or with no school are kept.
    sql += " and (coschool = ? or coschool = '700' or " +
                 "coschool is null or coschool='') ";
    sql += " order by cocorlocal";
    System.out.println(sql);
    Object[] courseRec = null;
    pbar.setStringPainted(true);
    try{
      PreparedStatement coursePS = dl.prepareStatement(sql, false);
      coursePS.setString(1, this.district);
      coursePS.setString(2, this.school);
      ResultSet rs = coursePS.executeQuery();
      rs.last();
      int count = rs.getRow();
      int columnCount = rs.getMetaData().getColumnCount();
      Vector courseColumnLabels = new Vector();
      for(int i=0; i<columnCount; i++){
        String label = rs.getMetaData().getColumnLabel(i+1);
        courseColumnLabels.addElement(label);
        if(label.equalsIgnoreCase("cocorlocal")){
          this.COCORLOCAL_INDEX = i;
        }
        else if(label.equalsIgnoreCase("codistrict")){
          this.CODISTRICT_INDEX = i;
        }
        else if(label.equalsIgnoreCase("cosemesters")){
          this.COSEMESTERS_INDEX = i;
        }
        else if(label.equalsIgnoreCase("coprereq1")){
          this.COPREREQ1_INDEX = i;
        }
        else if(label.equalsIgnoreCase("coprereq2")){
          this.COPREREQ2_INDEX = i;
        }
        else if(label.equalsIgnoreCase("cogdfrom")){
          this.COGDFROM_INDEX = i;
        }
        else if(label.equalsIgnoreCase("cogroup")){
          this.COGROUP_INDEX = i;
        }
        else if(label.equalsIgnoreCase("coperiods")){
          this.COPERIODS_INDEX = i;
        }
      }
      this.OCCURRENCE_INDEX = columnCount;
      int mastSize = masterSchedule.size();
      String mastCorlocal = "";
      rs.beforeFirst();
      pbar.setMaximum(count);
      int index = 0;
      courseCatalog.clear();
      while(rs.next()){
        courseRec = new Object[columnCount+3];
        String tempCorlocal = rs.getString("cocorlocal");
        tempCorlocal = tempCorlocal != null ? tempCorlocal.trim() : "";
        int length;
        try{
          // A cosemesters value that cannot be read counts as two semesters for the occurrence
          // count.
          length = rs.getInt("cosemesters");
        }
        catch(SQLException e){
          length = 2;
        }
        int occurrences = 0;
        //count course occurrences
        occurrences = 0;
        // Counts semester flags set to Y on master rows for this course: a two-semester course
        // counts only semesters 1 and 3, where its halves start, others count all four, so two
        // rows flagged in semesters 1 and 3 give 4 for a two-semester course. With no match the
        // code is retried after scUtility.convertDash with '/' and '-', then with '-' and '/', for
        // at most three passes.
        for(int tries = 0; occurrences == 0 && tries < 3; tries++){
          for(int j=0; j<mastSize; j++){
            Object[] rec = (Object[])masterSchedule.elementAt(j);
            mastCorlocal = rec[this.RECOURSE_INDEX].toString();
            if(mastCorlocal.equalsIgnoreCase(tempCorlocal)){
              String resem1 = rec[this.RESEM1_INDEX].toString();
              String resem2 = rec[this.RESEM2_INDEX].toString();
              String resem3 = rec[this.RESEM3_INDEX].toString();
              String resem4 = rec[this.RESEM4_INDEX].toString();
              if(length == 2){
                if(resem1.equalsIgnoreCase("Y")){
                  occurrences++;
                }
                if(resem3.equalsIgnoreCase("Y")){
                  occurrences++;
                }
              }
              else{
                if(resem1.equalsIgnoreCase("Y")){
                  occurrences++;
                }
                if(resem2.equalsIgnoreCase("Y")){
                  occurrences++;
                }
                if(resem3.equalsIgnoreCase("Y")){
                  occurrences++;
                }
                if(resem4.equalsIgnoreCase("Y")){
                  occurrences++;
                }
              }
            }
          }
          if(tries == 0){
            tempCorlocal = scUtility.convertDash(tempCorlocal, '/', '-');
          }
          else{
            tempCorlocal = scUtility.convertDash(tempCorlocal, '-', '/');
          }
        }
        // Nulls become empty strings; Strings are trimmed and Integer, Float or Double values
        // turned into text, while values of other types leave the slot null.
        for(int i=0; i<columnCount; i++){
          Object temp = null;
          try{
            temp = rs.getObject(i+1);
          }
          catch(Exception gettemp){
            //do nothing
          }
          temp = temp != null ? temp : "";
          if(temp instanceof String){
            if(temp != null){
              courseRec[i] = temp.toString().trim();
            }
            else{
              courseRec[i] = "";
            }
          }
          else if(temp instanceof Integer || temp instanceof Float || temp instanceof Double){
            courseRec[i] = temp.toString();
          }
        }
        this.COAVAIL_INDEX = columnCount + 1;
        // The occurrence count must be stored before determineAvailCode reads it on the next line.
        courseRec[this.OCCURRENCE_INDEX] = "" + occurrences;
        courseRec[this.COAVAIL_INDEX] = "" + determineAvailCode(courseRec);
        //full course catalog index is 'index', no matter what they have selected.
        courseRec[columnCount+2] = "" + index;  //preserve actual record index
        // An empty cosemesters becomes "1" only after the availability code is worked out;
        // determineAvailCode applies the same default itself.
        if(courseRec[this.COSEMESTERS_INDEX].toString().trim().length() == 0){
          courseRec[this.COSEMESTERS_INDEX] = "1";
        }
        index++;
        courseCatalog.addElement(courseRec);
        text.setText(REC_STRING + index);
        pbar.setValue(index);
      }
    }
    catch(SQLException e){
      System.out.println("SQL-Course Load:" + e);
      e.printStackTrace();
    }
    pbar.setValue(0);
    dlg.dispose();
  }

  /**
   * Returns {semesters, coprereq1, cogroup, coperiods} from the first catalog row with this course
   * code whose starting grade fits the student: exact grade below 8, grade 8 or above for grade 8,
   * grade 9 or above for higher grades. With no match it returns {2, 0, 0, 0}; loadRequests stores
   * the four values at indexes 13, 27, 23 and 72.
   */
  public int[] getCosemesters(String corlocal){
    int value = 2; //default to two-semester
    int group = 0;
    int pty = 0;
    int pds = 0;
    Object[] rec = null;
    boolean gradeIsCorrect = true;
    for(int i=0; i<courseCatalog.size(); i++){
      rec = (Object[])courseCatalog.elementAt(i);
      String gd = rec[this.COGDFROM_INDEX].toString();
      int iGd = scUtility.parseInt(gd);
      int iGrade = scUtility.parseInt(grade);
      if(iGrade < 8){
        gradeIsCorrect = (iGrade == iGd);
      }
      else if(iGrade == 8){
        gradeIsCorrect = (iGd > 7);
      }
      else{
        gradeIsCorrect = (iGd > 8);
      }
      if(rec[this.COCORLOCAL_INDEX].toString().equalsIgnoreCase(corlocal) && gradeIsCorrect){
        try{
          value = scUtility.parseInt(rec[this.COSEMESTERS_INDEX].toString());
          group = (int)scUtility.parseFloat(rec[this.COGROUP_INDEX].toString());
          pds = scUtility.parseInt(rec[this.COPERIODS_INDEX].toString());
        }
        catch(NullPointerException e){
          // A null column resets only the semester count to 2; values parsed before it are kept.
          System.out.println("Null pointer - get Num Semesters");
          value = 2;
        }
        try{
          pty = scUtility.parseInt(rec[this.COPREREQ1_INDEX].toString());
        }
        catch(NullPointerException e){
          pty = 0;
        }
        break;
      }
    }
    return new int[]{value, pty, group, pds};
  }

  /**
   * Prepares the request query, the calendar period query, the update, the insert and the delete
   * once; the scheduling methods bind parameters per call. If preparing throws, a message is
   * printed and the statements not yet prepared stay null.
   */
  private void initStmts(){
    try{
      // Selects the student's rows whose scchar5 is empty or whose last character is '1'.
      String studentRequestSQL = "SELECT distinct sccor, scsec, scgrdprd, " +
                                    "scclsprd, scdow, scgrade, schalfyear, recnum, scschtype, " +
                                    "scchar5, scfloat6, scfloat9, sctea, " +
                                     "scclsrm " +
                                 " from schedprd " +
                                 "where scsidno = ? " +
                                 " and scdistrict = ? " +
                                 " and scyear = ? " +
                                 " and scschool = ? " +
                                 " and (scchar5 is null or btrim(scchar5) = '' or " +
                                 "  ((substring(btrim(scchar5) from (length(btrim(scchar5)))" +
                                 " for 1))) = '1') " +
                                 " order by sccor, scgrdprd, scclsprd";
      this.studentRequestPS = dl.prepareStatement(studentRequestSQL, false);
      String periodsSQL = "SELECT clperiods from calendar where cltype = '10'" +
                          "and cldistrict = ? and clyear = ?";
      // School 700 queries the calendar without a school filter, so that statement takes two
      // parameters instead of three.
      if(!school.equalsIgnoreCase("700")){
        periodsSQL += " and clschool = ? ";
      }
      periodsPS = dl.prepareStatement(periodsSQL, false);

      // Rewrites section, teacher, room, both periods, days and staff of the row with this recnum;
      // scheduleCourseToFile falls back to insertPS when no row changes.
      String scheduleSQL = "UPDATE schedprd SET " +
                            "scsec    = ?," +
                            "sctea    = ?," +
                            "scclsrm  = ?," +
                            "scclsprd = ?," +
                            "scgrdprd = ?," +
                            "scdow    = ?, " +
                            "scstaffnum   = ? " +
                            "WHERE recnum = ?";
      this.schedulePS = dl.prepareStatement(scheduleSQL, false);

      // Nineteen parameters; scscheddate takes the database's current date.
      String insertSQL =  "INSERT INTO schedprd " +
                         "(scdistrict,scschool,scyear," +
                         "scgrdprd,scclsprd,scsec,schalfyear," +
                         "sccor, scgrade,scdow,sclname,scfsname, " +
                         "scmidname,sctea,scclsrm,scfloat9, " +
                         " scstaffnum, scsidno, scschtype,scscheddate) " +
                         "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,current_date)";
      this.insertPS = dl.prepareStatement(insertSQL, false);

      // Removes the student's row for one section and grading period; scheduleCourseToFile runs it
      // before each insert.
      String delS = "delete from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=?" +
            " and scsec=? and scgrdprd=? ";
      delPS = dl.prepareStatement(delS, false);
    }
    catch(SQLException e){
      System.out.println("Could not initialize statements!");
    }
  }

  /**Loads student requests from the schedule to memory.
   * Each request is a String array with these indexes:
   * 0-course (sccor),
   * 1-section (scsec),
   * 2-grading period (scgrdprd),
   * 3-class period (scclsprd),
   * 4-student (scsidno),
   * 5-scheduled Y/N,
   * 6-schedule record number (recnum),
   * 7-prerequisite course,
   * 8-locked course,
   * 9-availability code,
   * 11-teacher,
   * 12-room,
   * 13-number of semesters,
   * 15-grade (scgrade),
   * 16-days of week (scdow),
   * 17-half year (schalfyear),
   * 21-next course in sequence,
   * 22-availability code,
   * 23-course group,
   * 27-prerequisite priority,
   * 28-number of occurrences,
   * 34-schedule type (scschtype),
   * 42-alternate (scchar5),
   * 49-partner index,
   * 50-is clone Y/N,
   * 51-grade level error,
   * 71-previous slot,
   * 72-number of periods,
   * 73-core course Y/N,
   * 74-78-further prerequisites,
   * 79-already charted; ignore,
   * 80-lock code.
   *
   * @param reschedCrsBool boolean
   * @return boolean
   *
   */
  private boolean loadRequests(boolean reschedCrsBool){
    // Needs sidno, which execute sets; without it nothing is loaded and false is returned.
    if(this.sidno == null || this.sidno.length() == 0){
      System.err.println("Sidno not yet set.");
      return false;
    }
    else{
      int numSem = 2;
      // Schedule types "4" and "8" have four grading periods, others two; rows in a later grading
      // period are skipped below.
      if(this.schedType.equals("4") || this.schedType.equals("8")){
        numSem = 4;
      }
      this.unavailSlots.clear();
      studentRequestsVector = new Vector();
      studentRequests2ndVector = new Vector();
      try{
        studentRequestPS.setString(1, sidno);
        studentRequestPS.setString(2, district);
        studentRequestPS.setString(3, year);
        studentRequestPS.setString(4, school);
        ResultSet rs2 = studentRequestPS.executeQuery();
		// The row count is kept in stuNumReq before rewinding for the read loop.
		rs2.last();
		stuNumReq = rs2.getRow();
        rs2.beforeFirst();

        String cor = "";
        String sec = "";
        String grdprd = "";
        String clsprd = "";
        String tea = "";
        String room = "";
        String recnum = "";
        String dow = "";
        String gd = "";
        String halfYear = "";
        String schtype = "";
        String alt = "";
        String float6 = "";
        String float9 = "";
        while(rs2.next()){
          cor = rs2.getString("sccor");
          cor = cor == null ? "" : cor;
          sec = rs2.getString("scsec");
          sec = sec == null ? "" : sec;
          grdprd = rs2.getString("scgrdprd");
          grdprd = grdprd == null ? "" : grdprd;
          clsprd = rs2.getString("scclsprd");
          clsprd = clsprd == null ? "" : clsprd;
          recnum = rs2.getString("recnum");
          recnum = recnum == null ? "" : recnum;
          dow = rs2.getString("scdow");
          dow = dow == null ? "" : dow;
          gd = rs2.getString("scgrade");
          gd = gd == null ? "" : gd;
          halfYear = rs2.getString("schalfyear");
          halfYear = halfYear == null ? "" : halfYear;
          schtype = rs2.getString("scschtype");
          schtype = schtype == null ? "" : schtype;

          alt = rs2.getString("scchar5");
          alt = alt == null ? "" : alt.trim();
          float6 = rs2.getString("scfloat6");
          float6 = float6 == null ? "" : float6.trim();
          float9 = rs2.getString("scfloat9");
          float9 = float9 == null ? "" : float9.trim();
          tea = rs2.getString("sctea");
          tea = tea == null ? "" : tea.trim();
          room = rs2.getString("scclsrm");
          room = room == null ? "" : room.trim();

          // Rows with no course, early-release rows (matched on their first ten characters) and
          // rows past the last grading period are not loaded; a course code shorter than ten
          // characters compares as empty here.
          if(cor.length() == 0){
            continue;
          }
          String temp;
          try{
            temp = cor.substring(0, 10);
          }
          catch(StringIndexOutOfBoundsException e){
            temp = "";
          }
          if(temp.equals("EARLY RELEASE".substring(0, 10))){
            continue;
          }
          if (scUtility.parseInt(grdprd) > numSem){
            continue;
          }
          // notThese collects the prerequisites already found, so each getPrerequisite call below
          // returns a different course at the same level.
          Vector notThese = new Vector();
          String[] rec = new String[STUDENT_REQUEST_RECORD_SIZE];
          rec[0] = cor != null ? cor.trim() : "";
          rec[1] = sec != null ? sec.trim() : "";
          rec[2] = grdprd != null ? grdprd.trim() : "";
          rec[3] = clsprd != null ? clsprd.trim() : "";
          rec[4] = sidno != null ? sidno.trim() : "";
          // A row that already has a section counts as scheduled.
          rec[5] = sec.length() > 0  ? "Y" : "N";
          rec[6] = recnum != null ? recnum.trim() : "";
          rec[7] = getPrerequisite(rec[0], notThese);
          notThese.addElement(rec[7]);
          // getLock gives the partner course sharing this course's lock code, then the code
          // itself.
          String[] temp2 = getLock(rec[0]);
          rec[8] = temp2[0];
          rec[80] = temp2[1];//lock code
          rec[9] = "";
          rec[10] = "";
          rec[11] = tea != null ? tea.trim() : "";
          rec[12] = room != null ? room.trim() : "";
          rec[15] = gd;
          rec[16] = dow;
          rec[17] = halfYear != null ? halfYear.trim() : "0";
          rec[20] = "N";
          rec[21] = getNextInSequence(rec[0], "");
          rec[26] = "N";
          // The section count scUtility reports for the course; it is the sort key when requests
          // are dropped by getHighestPriority2 or abandoned in execute.
          rec[28] = getOccurrences(cor.trim());
          rec[30] = "0";
          rec[32] = "N";
          rec[33] = "N";
          rec[34] = schtype != null ? schtype.trim() : "";
          // The catalog availability code is stored at both 22 and 9; singletonAudit reads index
          // 9.
          int code = getCode(rec[0]);
          rec[22] = (new Integer(code)).toString();
          rec[9] = rec[22];
          rec[40] = "0";
          rec[41] = "N";

          rec[42] = alt;

          // -1 means no clone partner; sched fills index 49 when it clones a two-semester request.
          rec[49] = "-1";
          rec[50] = "N";
          rec[71] = "";
          rec[72] = "" + getCosemesters(rec[0])[3];
          rec[73] = schedRecIsCore(rec);
          rec[74] = getPrerequisite(rec[0], notThese);
          notThese.addElement(rec[74]);
          rec[75] = getPrerequisite(rec[0], notThese);
          notThese.addElement(rec[75]);
          rec[76] = getPrerequisite(rec[0], notThese);
          notThese.addElement(rec[76]);
          rec[77] = getPrerequisite(rec[0], notThese);
          notThese.addElement(rec[77]);
          rec[78] = getPrerequisite(rec[0], notThese);
          rec[79] = "";   //clear

          float iFloat9 = scUtility.parseFloat(float9);
          // Outside a reschedule, a row that already has section, grading period and class period
          // and carries one of these scfloat6 or scfloat9 values counts as charted: index 79 is
          // set and its slot reserved. Grading period 2, period 3 with 8 periods gives slot 11.
          if(!reschedCrsBool && rec[1].length() > 0 &&
            rec[2].length() > 0 && rec[3].length() > 0 &&
            (float6.equalsIgnoreCase("12.22") || (
            iFloat9 > 7 && iFloat9 < 8) || iFloat9 == 99)){
            rec[79] = "Y";
            int tempGp = scUtility.parseInt(rec[2]);
            int tempPd = scUtility.parseInt(rec[3]);
            int tempSlot = ((tempGp - 1) * this.numberPeriods) + tempPd;
            this.unavailSlots.addElement(new Integer(tempSlot));
          }
          studentRequestsVector.add(rec);
        }
        rs2.close();
      }
      catch(SQLException e){
        // On an SQL error the requests read so far stay loaded and the method still returns true.
        if(sidno == null){
          sidno = "";
        }
        scUtility.error("SQL Error: Could not load student requests:" + sidno);
        System.out.println("SQL EX-1:" + e);
      }

      int reqSize = this.studentRequestsVector.size();
      Vector clones = new Vector();
      //modify vectors for the number of semesters requested
      for(int k=0; k<reqSize; k++){
        int counter = 1;
        String[] reqRec = (String[])studentRequestsVector.elementAt(k);
        int[] sems = getCosemesters(reqRec[0]);
        reqRec[13] =  "" + sems[0];
        reqRec[23] =  "" + sems[2];
        reqRec[27] =  "" + sems[1];
        //totally change requests to semester if half year charted
        if(reqRec[17].equals("1") || reqRec[17].equals("2")){
          reqRec[13] = "1";
        }
        //two-semester requests start in grading period 1 or 3
        if(reqRec[13].equalsIgnoreCase("2") && reqRec[2].equalsIgnoreCase("2")){
          reqRec[2] = "1";
        }
        else if(reqRec[13].equalsIgnoreCase("2") && reqRec[2].equalsIgnoreCase("4")){
          reqRec[2] = "3";
        }
      }
      //attach all two sem courses to each other by their corlocal
      for(int k=0; k<reqSize; k++){
        String[] reqRec = (String[])studentRequestsVector.elementAt(k);
        for(int j=0; j<reqSize; j++){
          String[] reqRec2 = (String[])studentRequestsVector.elementAt(j);
        	  if(reqRec[0].equalsIgnoreCase(reqRec2[0]) && reqRec != reqRec2
        		  && !reqRec2[34].equals("R") && !reqRec2[34].equals("L")){
        	    this.studentRequests2ndVector.addElement(reqRec2);
                this.studentRequestsVector.remove(j);
                j--;
                reqSize--;
        	  }
        	  else if(reqRec[0].equalsIgnoreCase(reqRec2[0]) && reqRec != reqRec2 &&
                   (reqRec2[34].equals("R") || reqRec2[34].equals("L"))){
                  reqRec2[7] = reqRec2[0];
                  reqRec2[32] = "Y";
                  reqRec2[21] = "";
                  reqRec[32] = "Y";
                  reqRec[7] = "";
                  reqRec[21] = reqRec2[0];
                  this.studentRequests2ndVector.addElement(scUtility.blankStringArray(STUDENT_REQUEST_RECORD_SIZE));
              }
              else if(reqRec[0].equalsIgnoreCase(reqRec2[0])){
                this.studentRequests2ndVector.addElement(scUtility.blankStringArray(STUDENT_REQUEST_RECORD_SIZE));
              }
            }
      }
      int size0 = clones.size();
      for(int i=0; i<size0; i++){
        String[] o = (String[])clones.elementAt(i);
        this.studentRequestsVector.addElement(o.clone());
      }
    }
    return true;
  }

  /**
   * Returns "Y" when any catalog row with the request's course code belongs to a core group,
   * otherwise "N".
   */
  private String schedRecIsCore(String[] rec){
    int size = this.courseCatalog.size();
    int iGrade = scUtility.parseInt(grade);
    String corlocalSearch = rec[0];
    // first get corresponding course_catalog rec
    for(int i=0; i<size; i++){
      Object[] corec = (Object[])this.courseCatalog.elementAt(i);
      String cor = corec[this.COCORLOCAL_INDEX].toString();
      if(cor.equalsIgnoreCase(corlocalSearch)){
        // see if the course is core
        if (isCore(corec)) return "Y";
      }
    }
  return "N";
  }

  /**
   * Groups 1, 3, 4 and 5 count as core; the group text is parsed as a float before comparing.
   */
  private boolean isCore(Object[] rec){
      String grp = rec[this.COGROUP_INDEX].toString();
      grp = grp != null ? grp : " ";
      float fGrp = scUtility.parseFloat(grp);
      return (fGrp == 1 || fGrp == 3 || fGrp == 4 || fGrp == 5);
  }

  /**
   * Builds the availability code: 10 for a two-semester course, plus 1 for one occurrence, 2 for
   * two, 6 for three, and otherwise 3 for a core course or 4 for the rest. A two-semester course
   * offered once gets 11, which singletonAudit treats as a singleton just like 1.
   */
  private int determineAvailCode(Object[] rec){
    int size = this.courseCatalog.size();
    int iGrade = scUtility.parseInt(grade);
    String corlocal = rec[this.COCORLOCAL_INDEX].toString();
    String cogdfrom = rec[this.COGDFROM_INDEX].toString();
    String cosemesters = rec[this.COSEMESTERS_INDEX].toString();
    String occurrences = rec[this.OCCURRENCE_INDEX].toString();
    if(cosemesters != null){
      if(cosemesters.length() == 0){
        cosemesters = "1";
      }
    }
    else{ //null cosemesters, set to 1
      cosemesters = "1";
    }
    int base = cosemesters.equalsIgnoreCase("2") ? 10 : 0;
    int code;
    if(occurrences.equalsIgnoreCase("1")){
      code = 1 + base; //1
    }
    else if(occurrences.equalsIgnoreCase("2")){
      code = 2 + base; //2
    }
    else if(occurrences.equalsIgnoreCase("3")){
      code = 6 + base;
    }
    else if(isCore(rec)){
      code = 3 + base; //3
    }
    else{
      code = 4 + base; //4
    }
    return code;
   }

  /**
   * Returns a new list of the same records sorted by priority (index 27), highest first; for 0 < i
   * < size it drops the i-th entry from the end unless that request is charted. With 5 requests
   * and i = 2 the entry at position 3 is dropped.
   */
  public Vector getHighestPriority(int i){
    Vector v = (Vector)this.studentRequestsVector.clone();
    v = sortVector(v, 27, false);
    int size = v.size();
    if(i >= size || i == 0){
      return v;
    }

    //stops requests
    String[] rec = (String[])v.elementAt(size - (i));
    if(!rec[79].equalsIgnoreCase("Y")){
      v.removeElementAt(size - (i));
    }

    return v;
  }

  /**
   * Like getHighestPriority but drops two neighbouring entries, at positions size − i and size − i
   * − 1, unless charted, and needs i below size − 1. With 6 requests and i = 2, positions 4 and
   * then 3 go; removing the higher position first keeps the lower one valid.
   */
  public Vector getHighestPriority3(int i){
    Vector v = (Vector)this.studentRequestsVector.clone();
    v = sortVector(v, 27, false);
    int size = v.size();
    if(i >= size - 1 || i == 0){
      return v;
    }

    //stops requests
    String[] rec = (String[])v.elementAt(size - (i));
    if(!rec[79].equalsIgnoreCase("Y")){
      v.removeElementAt(size - (i));
    }
    //second one
    rec = (String[])v.elementAt(size - (i) - 1);
    if(!rec[79].equalsIgnoreCase("Y")){
      v.removeElementAt(size - (i) - 1);
    }

    return v;
  }

  /**
   * Sorts by occurrence count (index 28), highest first, and drops those of the last i entries
   * that are not charted; working down from the end keeps earlier positions valid after each
   * removal.
   */
  public Vector getHighestPriority2(int i){
    Vector v = (Vector)this.studentRequestsVector.clone();
    v = sortVector(v, 28, false);
    int size = v.size();
    if(i >= size || i == 0){
      return v;
    }
    for(int k=1; k<=i; k++){
      String[] rec = (String[])v.elementAt(size - (k));
      if(!rec[79].equalsIgnoreCase("Y")){
        v.removeElementAt(size - (k));
      }
    }
    return v;
  }

  Hashtable hash1 = new Hashtable();
  /**
   * True when every request other than a clone has a section, grading period and class period;
   * sched never assigns a section to a clone, so clones are skipped.
   */
  private boolean studentIsCompletelyScheduled(){
    int size = studentRequestsVector.size();
    hash1.clear();
    for(int j=0; j<size; j++){
      String[] rec = (String[])studentRequestsVector.elementAt(j);
      String section = rec[1];
      String gp = rec[2];
      String pd = rec[3];
      String alt = rec[42];
      if(!rec[50].equals("Y")){
        if(section.length() == 0 || pd.length() == 0 || gp.length() == 0){
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns the availability code of the first catalog row with this course code, or 4 when the
   * course is not in the catalog.
   */
  private int getCode(String corlocal){
    int size = this.courseCatalog.size();
    for(int i=0; i<size; i++){
      Object[] rec = (Object[])this.courseCatalog.elementAt(i);
      String corlocal2 = rec[this.COCORLOCAL_INDEX].toString();
      if(corlocal2.equalsIgnoreCase(corlocal)){
        return scUtility.parseInt(rec[this.COAVAIL_INDEX].toString());
      }
    }
    return 4;
  }

  public boolean execute(String sidno, String grade, String fname,
                         String lname, String midname){
    // Runs without rescheduling, so charted rows keep their places and their slots stay reserved.
    return execute(sidno, grade, fname, lname, midname, false);
  }

  /**
   * Holds the value scUtility.initCounts returns at the end of execute.
   */
  float initTime;
  /**Schedules the specified student.
   *
   * @param sidno String
   * @param grade String
   * @param fname String
   * @param lname String
   * @param midname String
   * @param resched boolean
   * @return boolean false if the requests could not be loaded
   */
  public boolean execute(String sidno, String grade, String fname,
                         String lname, String midname, boolean resched){
    // Schedule type "4" takes its period count from the second element scUtility returns for the
    // student's grade, and keeps 4 when nothing comes back.
    if(this.schedType.equals("4")){
      this.numberPeriods = 4;
      String mstugdS = grade;
      if (mstugdS == null) {
        mstugdS = "";
      }
				mstugdS = mstugdS.trim();
				Vector sempdV = scUtility.getNumSemePeriodsfromCalendarByGrade(master, this.district,
							this.school, this.year, mstugdS);
				if (sempdV == null) {
					sempdV = new Vector(1, 1);
				}
				if (sempdV.size() > 0) {
					this.numberPeriods = Integer.parseInt(sempdV.elementAt(1).toString());
				}
    }
    this.sidno = sidno;
    this.grade = grade;
    this.lname = lname;
    this.fname = fname;
    this.midname = midname;
    int origSize;
    int abandonedRequests = 0;
    studentScheduled = false;
    // This local, not the field, decides below how unscheduled entries are abandoned; only the
    // sequence and lock checks here set it.
    boolean abandonIsReqError = false;
    unavailSlots.clear();
    // This first load fixes origSize, the count the success tests compare with.
    if(!loadRequests(resched)){
      return false;
    }
    origSize = studentRequestsVector.size();
    //this snippet is to prioritize requests
    for(int k=0; k<this.studentTries && !abortStudent && !studentScheduled; k++){
      if(k == 0){
        // The audits run on the first pass only; gradeLevelAudit runs just when singletonAudit
        // finds nothing, and either finding adds one to reqErrors. The reload that follows
        // rebuilds the vector, so records the audits removed or blanked come back while their
        // error rows remain.
        boolean b = singletonAudit();
        b = b || gradeLevelAudit();
        if(b){
          reqErrors++;
        }
      }
      else{
        complete = false;
      }
      loadRequests(resched);
      studentRequestsVector = getHighestPriority(k);

      sched(k, resched);
      studentScheduled = (studentIsCompletelyScheduled() && studentRequestsVector.size() > origSize / 2);
      if(studentScheduled){
        break;
      }
    }
    //this snippet is to prioritize requests
    for(int k=0; k<studentTries && !studentScheduled && !abortStudent; k++){
      loadRequests(resched);
      try{
        studentRequestsVector = getHighestPriority3(k);
      }
      catch(Exception e){
        System.out.println("Exception on pri3");
        break;
      }
      sched(k, resched);
      studentScheduled = (studentIsCompletelyScheduled() && studentRequestsVector.size() > origSize / 2);
      if(studentScheduled){
        break;
      }
    }
    boolean locki = lockIntegrity();
    boolean seqi = seqIntegrity();
    // seqIntegrity returns on the first failing pair and leaves seqIntCor1 and seqIntCor2 on it,
    // so the error row names that pair.
    if(!seqi){
      String conflictReason = "At least one sequence could not be maintained " +
                              "for this student.";
      reqErrors++;
      requestErrors.addElement(new String[]{grade,
                                            sidno,
                                            seqIntCor1[0],
                                            seqIntCor2[0],
                                            conflictReason});
      abandonIsReqError = true;
    }
    //try another pass
    if(!locki){
      fixLocks(TEACHER);
      locki = lockIntegrity();
    }
    if(!locki){
      String conflictReason = "At least one lock could not be maintained " +
                              "for this student.";
      reqErrors++;
      requestErrors.addElement(new String[]{grade,
                                            sidno,
                                            "",
                                            " ",
                                            conflictReason});
      abandonIsReqError = true;
    }
    //check to see if the requests are allowed
    int size3 = this.studentRequestsVector.size();
    for(int i=0; i<size3; i++){
      String[] rec = (String[])this.studentRequestsVector.elementAt(i);
      String cor = rec[0];
      int size2 = vv.size();
      for(int j=0; j<size2; j++){
        String[] rec2 = (String[])vv.elementAt(j);
        String cor2 = rec2[0];
        if(cor2.equalsIgnoreCase(cor) && rec[1].length() != 0){
          boolean success = false;
          if(success){
            this.studentRequestsVector.addElement(rec2);
          }
          else{
            vv.removeElement(rec2);
            size2--;
            j--;
          }
        }
      }
    }
    // For each placed non-clone request, the section's load rises by one in the in-memory master
    // schedule and in reUtil for its grading period and, for a two-semester course, the next one;
    // an index outside reUtil's array is ignored.
    for(int i=0; i<size3; i++){
      String[] rec = (String[])this.studentRequestsVector.elementAt(i);
      if(!rec[50].equalsIgnoreCase("Y") && rec[1].length() != 0){
        boolean isTwoSem = rec[13].equalsIgnoreCase("2");
        int gp = scUtility.parseInt(rec[2]);
        //increment master schedule
        incrementSection(rec[1], "", gp, isTwoSem);
        //increment reutility
        int[] regps = reUtil.getLoadCountsSection(rec[1]);
        try{
          regps[gp]++;
        }
        catch(Exception incrementgp){
            //do nothing
        }
        if(isTwoSem){
          try{
            regps[gp + 1]++;
          }
          catch(Exception incrementgp2){
            //do nothing
          }
        }
        reUtil.setLoadCountsSection(rec[1], regps[1], regps[2], regps[3], regps[4]);
      }
    }
    // The student counts as scheduled when vv is empty.
    studentScheduled = vv.size() == 0;

    abandonedRequests += vv.size();
    totalNumberRequests += stuNumReq;

    // Unscheduled entries go through doAbandon: with no request error only those lacking a
    // section, lowest occurrence count first; otherwise every entry with a course code.
    if(!studentScheduled){
      if(!abandonIsReqError){
        boolean b = true;
        if(b){
          Vector temp = sortVector(vv, 28, true);
          int size2 = temp.size();
          for(int h=0; h<size2; h++){
            String[] rec = (String[])temp.elementAt(h);
            if(rec[1].length() == 0){
              String cor = rec[0];
              if(cor.length() != 0){
                doAbandon(cor, sidno, "", null);
              }
            }
          }
        }
      }
      else{
        Vector temp = vv;
        int size4 = temp.size();
        for(int h=0; h<size4; h++){
          String[] rec = (String[])temp.elementAt(h);
          String cor = rec[0];
          if(cor.length() != 0){
            doAbandon(cor, sidno, "", null);
          }
        }
      }
    }
    // The solved requests are written to schedprd before the counts are refreshed.
    commitChanges();
    int size_ = studentRequestsVector.size();
    Vector courses = new Vector();
    for(int i=0; i<size_; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      String cor = rec[0];
      courses.addElement(cor);
    }
    Vector gradesToInit = new Vector();
      // Grade codes -1 to 12 as two-character text: -1 stays "-1", 0 becomes "00", 5 "05" and 12
      // "12".
      for(int i=-1; i<13; i++){
        String sGrade = "";
        sGrade += i;
        if(sGrade.length() < 2){
          sGrade = "0" + sGrade;
        }
        gradesToInit.addElement(sGrade);
      }
      this.initTime = scUtility.initCounts(owner, district, school, year, gradesToInit, courses);
    return true;
  }

  /**
   * Returns the current student's requests without the clones sched appended.
   */
  public Vector getSchedRecsForStudent(){
    int size = this.studentRequestsVector.size();
    Vector temp = new Vector();
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      if(!rec[50].equalsIgnoreCase("Y")){
        temp.addElement(rec);
      }
    }
    return temp;
  }

  /**
   * Adds an unscheduled-item row whose code is the first character of reason, empty for an empty
   * reason, and whose section comes from conflictRec when one is given.
   */
  private void doAbandon(String corlocal, String sidno, String reason, String[] conflictRec){
      String code = "";
      if(reason.length() > 0){
        code = "" + reason.charAt(0);
      }
      String section = conflictRec != null ? conflictRec[1] : "";
      section = section != null ? section : "";
      String[] rec = new String[]{
        code, corlocal, sidno,
        reason, grade, corlocal, section
      };
      int val = scUtility.parseInt(code);
      unscheduledItems.addElement(rec);
  }

  /**
   * Finds pairs of singleton requests (availability code 1 or 11) in the same half year whose only
   * open section falls in the same slot. Each pair adds a "Singleton Conflict." error and removes
   * the later request of the pair from studentRequestsVector; the return value tells whether any
   * pair was found.
   */
  private boolean singletonAudit(){
    int size = this.studentRequestsVector.size();
    boolean atLeastOne = false;
    int slot = 0;
    int slot2 = 0;
    for(int j=0; j<size; j++){
      String[] rec = (String[])studentRequestsVector.elementAt(j);
      if((rec[9].equalsIgnoreCase("1") || rec[9].equalsIgnoreCase("11")) && !rec[50].equals("Y")){
        int halfyear1 = scUtility.parseInt(rec[17]);
        // Only the first open section is used; a course with none is skipped.
        Vector v = getAllSections(rec[0], this.grade, false);
        if(v.size() == 0){
          continue;
        }
        String[] info = (String[])v.elementAt(0);
        String[] resem = new String[5];
        String period = info[3];
        String recnum = info[4];
        resem[1] = info[5];
        resem[2] = info[6];
        resem[3] = info[7];
        resem[4] = info[8];
        String section = info[0];
        String teacher = info[2];
        String room = info[1];
        // When several semesters are flagged Y the last one wins: period 3 flagged in semesters 1
        // and 2 with 8 periods gives slot 11. With no flag, slot keeps its value from the previous
        // request.
        for(int i=1; i<=4; i++ ){
          if(resem[i].equals("Y")){
            slot = ((i - 1) * numberPeriods) + scUtility.parseInt(period);
          }
        }
        for(int jj=0; jj<size; jj++){
          if(jj == j){
            continue;
          }
          // Only requests earlier in the vector are compared, so each pair is checked once.
          if(jj>j){ //don't repeat
            break;
          }
          String[] rec2 = (String[])studentRequestsVector.elementAt(jj);
          if(rec2[50].equals("Y")){
            continue;
          }
          int halfyear2 = scUtility.parseInt(rec2[17]);
          if(halfyear1 != halfyear2){
            continue;
          }
          if(rec2[9].equalsIgnoreCase("1") || rec2[9].equalsIgnoreCase("11")){
            Vector v2 = getAllSections(rec2[0], this.grade, false);
            if(v2.size() == 0){
              continue;
            }
            String[] info2 = (String[])v2.elementAt(0);
            String[] resem2 = new String[5];
            String period2 = info2[3];
            String recnum2 = info2[4];
            resem2[1] = info2[5];
            resem2[2] = info2[6];
            resem2[3] = info2[7];
            resem2[4] = info2[8];
            String section2 = info2[0];
            String teacher2 = info2[2];
            String room2 = info2[1];
            for(int i=1; i<=4; i++ ){
              if(resem2[i].equals("Y")){
                slot2 = ((i - 1) * numberPeriods) + scUtility.parseInt(period2);
                if(slot == slot2){
                  atLeastOne = true;
                  requestErrors.addElement(new String[]{
                    grade,
                    sidno,
                    rec[0],
                    rec2[0],
                    "Singleton Conflict."
                  });
                  // Removing rec shifts later requests down one place, so j and size step back to
                  // revisit the same position.
                  this.studentRequestsVector.removeElement(rec);
                  j--;
                  size--;
                }
              }
            }
          }
        }
      }
    }
    if(atLeastOne){
      return true;
    }
    else{
      return false;
    }
  }

  /**
   * Returns the first catalog row with this course code and, when enforeGrade is true, a starting
   * grade equal to the student's; null when none fits.
   */
  private Object[] getCourseRec(String corlocal, boolean enforeGrade){
    int size = this.courseCatalog.size();
    Object[] rec;
    String corlocal2;
    String cogdfrom;
    int iCogdfrom;
    int iGrade;
    for(int i=0; i<size; i++){
      rec = (Object[])this.courseCatalog.elementAt(i);
      corlocal2 = rec[this.COCORLOCAL_INDEX].toString();
      cogdfrom = rec[this.COGDFROM_INDEX].toString();
      iCogdfrom = scUtility.parseInt(cogdfrom);
      iGrade = scUtility.parseInt(this.grade);

      if(corlocal2.equalsIgnoreCase(corlocal) && (iCogdfrom == iGrade || !enforeGrade)){
        return rec;
      }
    }
    return null;
  }

  private boolean gradeLevelAudit(){
    boolean b;
    boolean atLeastOne = false;
    try{
      // Only grades "07" and "08" are audited; the first request flagged stops the scan, and any
      // exception during the scan counts as a finding.
      if(this.grade.equalsIgnoreCase("07") || this.grade.equalsIgnoreCase("08")){
        int size = this.studentRequestsVector.size();
        for(int i=0; i<size; i++){
          String[] rec = (String[])studentRequestsVector.elementAt(i);
          b = gradeLevelAudit(rec);
          if(b){
            atLeastOne = true;
            break;
          }
        }
      }
    }catch(Exception e){
	  atLeastOne=true;
    }
    return atLeastOne;
  }

  /**
   * For grade 07 the lookup is limited to rows whose starting grade equals the student's, and no
   * row means no finding. For grade 08 any row with the code is accepted and a course starting
   * below grade 8 is flagged. A flagged request and its clone partner at index 49 lose course and
   * section and get index 51 set; each call that flags a request adds another error row.
   */
  private boolean gradeLevelAudit(String[] rec){
    boolean atLeastOne = false;
    if(this.grade.equalsIgnoreCase("07")){
      int size = this.studentRequestsVector.size();
      Object[] corRec;
      corRec = getCourseRec(rec[0], true);
      if(corRec == null){
        return false;
      }
      String gdfrom = corRec[this.COGDFROM_INDEX].toString();
      String corlocal = rec[0];
      int iGdFrom = scUtility.parseInt(gdfrom);
      int iGrade = scUtility.parseInt(this.grade);
      if(iGdFrom != iGrade){
        rec[0] = "";
        rec[1] = "";
        rec[51] = "Y";
        int indexOfPartner = scUtility.parseInt(rec[49]);
        if(indexOfPartner != -1){
          String[] rec2 = null;
          rec2 = (String[])studentRequestsVector.elementAt(indexOfPartner);
          rec2[0] = "";
          rec2[1] = "";
          rec2[51] = "Y";
        }
        requestErrors.addElement(new String[]{this.grade,
                                            this.sidno,
                                            corlocal,
                                            "",
                                            "Improper grade level. STU:" + this.grade + ", COURSE:" + gdfrom});
        atLeastOne = true;
      }
    }
    else if(this.grade.equalsIgnoreCase("08")){
      int size = this.studentRequestsVector.size();
      Object[] corRec;

      corRec = getCourseRec(rec[0], true);
      if(corRec == null){
        corRec = getCourseRec(rec[0], false);
      }
      if(corRec == null){
        return false;
      }
      String gdfrom = corRec[this.COGDFROM_INDEX].toString();
      String corlocal = rec[0];
      int iGdFrom = scUtility.parseInt(gdfrom);
      int iGrade = scUtility.parseInt(this.grade);
      if(iGdFrom < iGrade){
        rec[0] = "";
        rec[1] = "";
        rec[51] = "Y";
        int indexOfPartner = scUtility.parseInt(rec[49]);
        if(indexOfPartner != -1){
          String[] rec2 = null;
          rec2 = (String[])studentRequestsVector.elementAt(indexOfPartner);
          rec2[0] = "";
          rec2[1] = "";
          rec2[51] = "Y";
        }
        requestErrors.addElement(new String[]{this.grade,
                                            this.sidno,
                                            corlocal,
                                            "",
                                            "Improper grade level. STU:" + this.grade + ", COURSE:" + gdfrom});
        atLeastOne = true;
      }
    }
    return atLeastOne;
  }

  /**Algorythmically schedules a student for scheduling.
   * Requires that the student has been loaded and the prerequisite
   * indexes have been filled in (see loadRequests method).
   * @param studentTry int
   */
  public void sched(int studentTry){
    sched(studentTry, false);
  }

  /**Algorythmically schedules a student for scheduling.
   * Requires that the student has been loaded and the prerequisite
   * indexes have been filled in (see loadRequests method).
   * @param studentTry int
   */
  public void sched(int studentTry, boolean resched){
    // Builds one constraint network with an integer slot variable per request, solves it and
    // copies the first acceptable solution back into the records. Requires loadRequests to have
    // run, and appends a clone for each two-semester request, so every call grows the vector.
    Network net = new Network();
    int iteration = 1;
    int size = studentRequestsVector.size();

    /**Create cloned requests for two-semester requests.
    * Cloned requests have code 'Y' at index 50 and are linked to
    * their originals through index 49.
    * Four-semester requests get notEquals offsets instead.
    */
    int size4 = size;
    // notEquals is rebuilt on each call from the requests present before cloning.
    notEquals.clear();
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      // A two-semester request gets a clone for its second half, linked both ways through index
      // 49. A four-semester request reserves the same period in the next three grading periods:
      // with 4 periods, offsets 4, 8 and 12 from its slot.
      if(rec[13].equals("2")){
        String[] rec2 = this.cloneRec(rec);
        studentRequestsVector.addElement(rec2);
        rec[49] = "" + studentRequestsVector.indexOf(rec2);
        rec2[49] = "" + i;
        rec2[50] = "Y";
      }
      else if(rec[13].equals("4")){
        notEquals.addElement(new int[]{i, 1 * numberPeriods});
        notEquals.addElement(new int[]{i, 2 * numberPeriods});
        notEquals.addElement(new int[]{i, 3 * numberPeriods});
      }
    }

    /**Requests of two or more periods per semester get notEquals offsets.
    */
    for(int i=0; i<size; i++){
      // A request needing pds periods reserves its next pds − 1 slots and the same slots one
      // grading period later: with pds 2 and 8 periods, offsets 1 and 9.
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      int pds = scUtility.parseInt(rec[72]);
      if(pds == 1 || pds == 0){
        continue;
      }
      else{
        for(int k=1; k<pds; k++){
          notEquals.addElement(new int[]{i, k});
          notEquals.addElement(new int[]{i, k + numberPeriods});
        }
      }
    }

    /**Create variables for each request
    */
    size = studentRequestsVector.size();
    // Each variable may take slots 1 to 50; values above 16 are read back as unscheduled.
    IntVariable[] gps = new IntVariable[size];
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      String name = rec[0].toString();
      if(rec[50].equals("Y")){
        name += "-clone";
      }
      gps[i] =
        new IntVariable(net, 1, 50, name);
    }

  /**Can't be in ...
  */
    for(int t=0; t<notEquals.size(); t++){
      // For a reserving request t with offset d, no variable may equal gps[t] + d, which keeps
      // every other request off the reserved slots; t itself is unaffected because d is positive.
      int tInt = ((int[])notEquals.elementAt(t))[0];
      int offset = ((int[])notEquals.elementAt(t))[1];
      for(int i=0; i<size; i++){
        // Each such call posts its constraint into net; the object it returns is not needed.
        gps[i].notEquals(gps[tInt].add(offset));
      }
    }
    /**Can't be in same period, inclusive of section -
     * (For non-clones, clones are handled as clones)
     * and for requests will period/gp charted (unavailable slots
    * Clones must be a semester apart.
    */
    for(int i=0; i<size; i++){
      // A clone sits exactly one grading period after its original: with 8 periods, an original in
      // slot 3 puts the clone in slot 11.
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      if(rec[50].equals("Y") && rec[13].equalsIgnoreCase("2")){
        int indexOfPartner = scUtility.parseInt(rec[49]);
        gps[i].subtract(gps[indexOfPartner]).equals(this.numberPeriods);
      }
      // Every non-clone must differ from every other variable, clones included; clones are only
      // bound by this loop from the other side.
      for(int o =0; o<size; o++){
        if(o == i || rec[50].equals("Y")){
          continue;
        }
        else{
            gps[o].notEquals(gps[i]);
        }
      }
      // Charted slots are closed to every request except the charted ones themselves, and to all
      // requests when rescheduling.
      if(!rec[79].equalsIgnoreCase("Y") || resched){ //no unavail points for imported already scheduled courses
        int unSize = this.unavailSlots.size();
        for(int m=0; m<unSize; m++){
          int tempSlot = ((Integer)unavailSlots.elementAt(m)).intValue();
          gps[i].notEquals(tempSlot);
        }
      }
      else{
        int tempGp = scUtility.parseInt(rec[2]);
        int tempPd = scUtility.parseInt(rec[3]);
        int tempSlot = ((tempGp - 1) * this.numberPeriods) + tempPd;
      }
      /**Exclude the slots where the course has no open section.
      */
      String corlocal = rec[0];
      // Slots with no open section for the course are forbidden for the original; the clone's slot
      // follows from its fixed offset. On the first try this lookup can also log a not-offered
      // error.
      Vector v = getUnavailableSlots(rec, studentTry);
      int size2 = v.size();
	  if (DEBUG) {

	    System.out.print(corlocal + ": can not be in -");
	  }
      for(int j=0; j<size2; j++){
        Integer slot = (Integer)v.elementAt(j);
        int iSlot = (slot).intValue();
        if(!rec[50].equals("Y")){
          gps[i].notEquals(new IntVariable(net, iSlot, "Period:" + iSlot));
		  if (DEBUG) {

		    System.out.print(iSlot + ", ");
		  }
        }
      }
	  if (DEBUG) {

		System.out.println("");
	  }
    }

    /** Prereq
     * Logic: If X is a prereq of Y then constrain gps[y] to come
     * after gps[x].
     */

    for(int i=0; i<size; i++){
      // A prerequisite j is placed before dependent i: after a two-semester prerequisite, gps[i] −
      // gps[j] must reach numberPeriods when i is also two-semester, or numberPeriods + 1
      // otherwise; after a one-semester one gps[i] ≥ gps[j], made strict by the all-different
      // rule. With 8 periods and a two-semester prerequisite in slot 3, a one-semester dependent
      // needs slot 12 or later.
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      if(rec[50].equals("Y")){
        continue;
      }
      String prereqName = rec[7].toString();
      String prereqName2 = rec[74].toString();
      String prereqName3 = rec[75].toString();
      String prereqName4 = rec[76].toString();
      String prereqName5 = rec[77].toString();
      String prereqName6 = rec[78].toString();

      String lockName = rec[8];
      for(int j=0; j<size; j++){
        if(prereqName.length() != 0 ||
           prereqName2.length() != 0 || prereqName3.length() != 0 ||
           prereqName4.length() != 0 || prereqName5.length() != 0 ||
           prereqName6.length() != 0){
          boolean found = false;
          int prereqTries = 0;
          String[] preRec = (String[])studentRequestsVector.elementAt(j);
          if(preRec[50].equals("Y")){
            continue;
          }
          String course = preRec[0].toString();
          if(course.equalsIgnoreCase(prereqName) ||
             course.equalsIgnoreCase(prereqName2) || course.equalsIgnoreCase(prereqName3) ||
             course.equalsIgnoreCase(prereqName4) || course.equalsIgnoreCase(prereqName6) ||
             course.equalsIgnoreCase(prereqName5)){
            if(preRec == rec){
              continue;
            }
            if(preRec[13].equals("2")){
              if(rec[13].equals("2")){
                 gps[i].subtract(gps[j]).ge(this.numberPeriods);
              }
              else{
                 gps[i].subtract(gps[j]).ge(this.numberPeriods + 1);
              }
            }
            else{
                gps[i].ge(gps[j]);
            }
          }
        }
      }
      /**Add Locks: if x is locked to y then |gps[x] - gps[y]| is 1 for
        * 'V' locks, otherwise the number of periods (one-semester lock
        * course) or twice the number of periods.
        */
      for(int j=0; j<size; j++){
        if(lockName.length() != 0){
          boolean found = false;
          int prereqTries = 0;
          String[] lockRec = (String[])studentRequestsVector.elementAt(j);
          if(lockRec[50].equals("Y")){
            continue;
          }
          String course = lockRec[0].toString();
          // A lock is posted only when the request has a lock code at index 80; getLock can name a
          // partner course even for an empty code.
          if(rec[80].length() > 0 && course.equalsIgnoreCase(lockName)){
            if(rec[80].charAt(0) == 'V'){
              gps[i].subtract(gps[j]).abs().equals(1);
            }
            else{
              if(lockRec[13].equalsIgnoreCase("1")){
                gps[i].subtract(gps[j]).abs().equals(this.numberPeriods);
              }
              else{
                gps[i].subtract(gps[j]).abs().equals(this.numberPeriods * 2);
             }
            }
          }
        }
      }
    }
    /**Search for solutions.
     */
    Vector allSolutions = new Vector();
    // The solver starts once and is resumed after each solution; continueRunning and
    // MAX_SOLUTION_TRIES bound the loop.
    Solver solver = new DefaultSolver(net);
    int i=0;
    int lowestCount = 1000;
    int lowestIndex = -1;
    boolean locki = false;
    boolean lastLocki = false;
    boolean seqi = false;
    boolean lastSeq = false;
    solver.start();
    while(solver.waitNext() &&
         this.continueRunning &&
         iteration < this.MAX_SOLUTION_TRIES){
      int totalCount = 0;
      Solution solution = solver.getSolution();
      System.out.println("Iteration: " + iteration);
      Vector sol = new Vector();
      boolean updatePat = true;
      // Maps each variable back to grading period and period: slot 11 with 8 periods becomes
      // grading period 2, period "03".
      for(int k=0; k<size && solution != null && this.continueRunning && !abortStudent; k++){
        int slot = 0;
        String[] rec = (String[])studentRequestsVector.elementAt(k);
        String corlocal = rec[0];
        if(gps[k] == null){
          continue;
        }
	slot = solution.getIntValue(gps[k]);
        if(slot > 16){   //outside the 16 slots: leave unscheduled
          rec[3] = "";
          rec[2] = "";
          rec[1] = "";
          String[] st = new String[]{
            rec[1], rec[2], rec[3],
            rec[11], rec[12], "" + k};
          sol.addElement(st);
          continue;
        }
        Point p = getPoint(slot);
        rec[2] = "" + p.x;
        rec[3] =  p.y < 10 ? "" + "0" + p.y : "" + p.y;
        // rec[71] keeps the slot from the previous solution; updatePat records when it is
        // unchanged.
        if(rec[71].equalsIgnoreCase("" + slot)){
          updatePat = false;
        }
        else{
          rec[71] = "" + slot;  //preserve the assigned slot
        }
        String temp[] = new String[3];
        // Only originals get a section: the least loaded one offered at the slot, taken if its
        // load is below capacity. The load lookup can also set a full section's semester flags to
        // N in the master row.
        if(!rec[50].equals("Y")){
          temp = getSectionForPoint(rec, slot, null, null);
          int[] loads = getLoadCount(temp[0], p.x, true);
          if(loads[0] < loads[1]){
            if(temp[0] == null){
              temp[0] = "";
            }
            rec[1] = temp[0];
            rec[11] = temp[1];
            rec[12] = temp[2];
            boolean isTwoSem = rec[13].equals("2");
            String[] st = new String[]{
              rec[1], rec[2], rec[3],
              rec[11], rec[12], "" + k};
            sol.addElement(st);
            // totalCount sums the loads of the chosen sections, so a lower total means emptier
            // sections.
            totalCount += loads[0];
          }
          /**Copy the result into the matching entry of vv, if any.
          */
          String[] rec9 = (String[])getIdentical(this.vv, rec);
          if(rec9 != null){
            for(int u=0; u<rec.length; u++){
              rec9[u] = rec[u];
            }
          }
        }
      }
      // The integrity checks read the records just filled in. The first solution passing both with
      // a total below the lowest so far, which starts at 1000, is stored and ends the search.
      locki = lockIntegrity();
      seqi = seqIntegrity();
      if(locki && seqi){
        allSolutions.addElement(sol);
        if(totalCount < lowestCount){
          lowestCount = totalCount;
          lowestIndex = i;
          i++;
          lastLocki = true;
          lastSeq = true;
          break;
        }
      }
      iteration++;
      solver.resume();
    }
    // With no acceptable solution the records keep the values written from the last solution
    // examined.
    if(lowestIndex != -1){
      Vector bestSolution = (Vector)allSolutions.elementAt(lowestIndex);
      int size11 = bestSolution.size();
      // The solution vector holds an entry only for scheduled or blanked requests, each carrying
      // its request index, so its entries are copied back to the requests they came from.
      for(int f=0; f<size11; f++){
        String[] info = (String[])bestSolution.elementAt(f);
        String[] rec0 = (String[])studentRequestsVector.elementAt(scUtility.parseInt(info[5]));
        rec0[1] = info[0];
        rec0[2] = info[1];
        rec0[3] = info[2];
        rec0[11] = info[3];
        rec0[12] = info[4];
        boolean isTwoSem = rec0[13].equalsIgnoreCase("2");
      }
    }
    solver.stop();
  }

  /**
   * Copies every element into a new array; null elements of the source are first replaced by empty
   * strings, so the source changes too.
   */
  private final String[] cloneRec(String[] rec){
    int size = rec.length;
    String[] temp = new String[size];
    for(int i=0; i<size; i++){
      if(rec[i] == null){
        rec[i] = "";
      }
      temp[i] = new String(rec[i]);
    }
    return temp;
  }

  /**Returns the slots (1-16) where this course has an open section.
   */
  private Vector getAllavailableSlots(String[] rec, int studentTry){
    // Returns slots 1 to 16 that getUnavailableSlots does not list, in ascending order.
    Vector unavail = getUnavailableSlots(rec, studentTry);
    Vector allSlots = new Vector();
    for(int i=1; i<=16; i++){
      if(!unavail.contains(new Integer(i))){
        allSlots.addElement(new Integer(i));
      }
    }
    return allSlots;
  }

  /**
   * The sixteen slots every unavailable-slot list starts from; getUnavailableSlots clones it
   * before removing entries.
   */
  static Vector ALL_SLOTS = new Vector();
  static{
    for(int i=1; i<=16; i++){
      ALL_SLOTS.addElement(new Integer(i));
    }
  }

  /**Returns the slots in which this student cannot be scheduled
  * for this course.
   */
  private Vector getUnavailableSlots(String[] rec, int studentTry){
    // Starts from all sixteen slots and removes the slot of each open section of the course; what
    // remains is returned as forbidden. Capacity is checked per grading period against the
    // section's max, which getAllSections sets to 33 when remax is 0.
    Vector allSlots = (Vector)ALL_SLOTS.clone();
    String corlocal = rec[0].toString();
    Vector allSections = getAllSections(corlocal, grade, false);
    allSections = (Vector)scUtility.sort(allSections, 5, true);
    if(allSlots == null){
      return allSlots;
    }
    int max;
    String section;
    int size2 = allSections.size();
    for(int j=0; j<size2; j++){
      String[] info = (String[])allSections.elementAt(j);
      String[] resem = new String[5];
      int[] regp = new int[5];
      String period = info[3];
      String recnum = info[4];
      resem[1] = info[5];
      resem[2] = info[6];
      resem[3] = info[7];
      resem[4] = info[8];
      regp[1] = scUtility.parseInt(info[12]);
      regp[2] = scUtility.parseInt(info[13]);
      regp[3] = scUtility.parseInt(info[14]);
      regp[4] = scUtility.parseInt(info[15]);
      max = scUtility.parseInt(info[16]);
      section = info[0];
      // A four-semester course is judged on its first semester only.
      if(rec[13].equals("4")){  //handle a four-semester course
        if(resem[1].equals("Y")){
          if(regp[1] < max){
            Integer tempSlot = new Integer(scUtility.parseInt(period));
            allSlots.remove(tempSlot);
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
      }
      else if(rec[13].equals("2")){//handle a two-semester course
        // A two-semester section needs room in both halves: semester 1 needs grading periods 1 and
        // 2 under max and opens the period's slot, semester 3 needs 3 and 4 and opens period + 2 ×
        // numberPeriods.
        if(resem[1].equals("Y")){
          if(regp[1] < max && regp[2] < max){
            Integer tempSlot = new Integer(scUtility.parseInt(period));
            allSlots.remove(tempSlot);
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
        if(resem[3].equals("Y")){
          if(regp[3] < max && regp[4] < max){
            Integer tempSlot = new Integer(scUtility.parseInt(period) + (2 * numberPeriods));
            allSlots.remove(tempSlot);
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
      }
      else if(rec[13].equals("1")){ //one-semester course
        // A one-semester section opens period + (semester − 1) × numberPeriods for each semester
        // with room, but only for a matching half year: semesters 1 and 3 take half year 1 or
        // none, 2 and 4 take 2 or none. With 4 periods, period 2 in semester 3 opens slot 10.
        if(resem[1].equals("Y")){
          if(regp[1] < max ){
            Integer tempSlot = new Integer(scUtility.parseInt(period));
            if(rec[17].length() == 0 || rec[17].equalsIgnoreCase("1")){
              allSlots.remove(tempSlot);
            }
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
        if(resem[2].equals("Y")){
          if(regp[2] < max ){
            Integer tempSlot = new Integer(scUtility.parseInt(period) + numberPeriods);
            if(rec[17].length() == 0 || rec[17].equalsIgnoreCase("2")){
              allSlots.remove(tempSlot);
            }
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
        if(resem[3].equals("Y")){
          if(regp[3] < max){
            Integer tempSlot = new Integer(scUtility.parseInt(period) + (2 * numberPeriods));
            if(rec[17].length() == 0 || rec[17].equalsIgnoreCase("1")){
              allSlots.remove(tempSlot);
            }
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
        if(resem[4].equals("Y")){
          if(regp[4] < max ){
            Integer tempSlot = new Integer(scUtility.parseInt(period) + (3 * numberPeriods));
            if(rec[17].length() == 0 || rec[17].equalsIgnoreCase("2")){
              allSlots.remove(tempSlot);
            }
          }
          else{
            conflictCourse = rec[0];
            conflictRec = rec;
            conflictReason = "";
          }
        }
      }
    }
    // If on the first try nothing was removed, the course has no open slot: an error row is logged
    // and the field abandonIsReqError is set. Clones are exempt, since they share the original's
    // course.
    if(studentTry == 0 &&  allSlots.size() == 16 && !rec[50].equals("Y")){
      conflictReason = "Course not being offered or all sections full.";
      conflictCourse = rec[0];
      conflictRec = rec;
      reqErrors++;
      requestErrors.addElement(new String[]{
        grade,
        sidno,
        rec[0],
        " ",
        conflictReason
      });
      abandonIsReqError = true;
    }
    return allSlots;
  }

  /**
   * Inverse of the slot formula: with 8 periods, slot 11 gives grading period 2, period 3, and
   * slot 16 gives 2 and 8.
   */
  private final Point getPoint(int slot){
    int gp = ((slot - 1) / this.numberPeriods) + 1;
    int pd = ((slot - 1) % this.numberPeriods) + 1;
    return new Point(gp, pd);
  }

  /**Returns o if v1 contains an equal element, otherwise null.
   */
  public Object getIdentical(Vector v1, Object o){
    // Arrays use identity for equals, so for request records a match means v1 holds that same
    // array.
    int size = v1.size();
    for(int i=0; i<size; i++){
      if(o.equals(v1.elementAt(i))){
        return o;
      }
    }
    return null;
  }

  /**
   * Reads the course's coprereq2 level (the last matching row counts, 0 means none) and returns
   * the last course in the catalog one level lower that is not in notThese, or "" when none. A
   * course at level 5 gets a level-4 course, and repeated calls with a growing notThese walk
   * through the other level-4 courses.
   */
  private String getPrerequisite(String corlocal, Vector notThese){
    int value = 0;
    int pty = 0;
    Object[] rec = null;
    String corlocalSearch = "";
    for(int i=0; i<this.courseCatalog.size(); i++){
      rec = (Object[])this.courseCatalog.elementAt(i);
      if(rec[this.COCORLOCAL_INDEX].toString().equalsIgnoreCase(corlocal)){
        try{
          pty = scUtility.parseInt(rec[this.COPREREQ2_INDEX].toString().trim());
          if(pty == 0){
            pty = 100000;
          }
        }
        catch(NullPointerException e){
          pty = 100000;
        }
      }
    }
    if(pty == 100000){
      return "";
    }
    pty--;
    for(int i=0; i<this.courseCatalog.size(); i++){
      rec = (Object[])this.courseCatalog.elementAt(i);
      int tempPty = scUtility.parseInt(rec[this.COPREREQ2_INDEX].toString());
      if(tempPty == pty && !notThese.contains(rec[this.COCORLOCAL_INDEX])){
        try{
          corlocalSearch = rec[this.COCORLOCAL_INDEX].toString().trim();
        }
        catch(NullPointerException e){
          corlocalSearch = "";
        }
      }
    }
    return corlocalSearch;
  }

  /**
   * Mirror of getPrerequisite: returns the last catalog course one coprereq2 level higher whose
   * code differs from notThisOne, or "" when the course has no level.
   */
  private String getNextInSequence(String corlocal, String notThisOne){
    int value = 0;
    int pty = 0;
    Object[] rec = null;
    String corlocalSearch = "";
    for(int i=0; i<this.courseCatalog.size(); i++){
      rec = (Object[])this.courseCatalog.elementAt(i);
      if(rec[this.COCORLOCAL_INDEX].toString().equalsIgnoreCase(corlocal)){
        try{
          pty = scUtility.parseInt(rec[this.COPREREQ2_INDEX].toString().trim());
          if(pty == 0){
            pty = 100000;
          }
        }
        catch(NullPointerException e){
          pty = 100000;
        }
      }
    }
    if(pty == 100000){
      return "";
    }
    pty++;
    for(int i=0; i<this.courseCatalog.size(); i++){
      rec = (Object[])this.courseCatalog.elementAt(i);
      int tempPty = scUtility.parseInt(rec[this.COPREREQ2_INDEX].toString());
      if(tempPty == pty && !rec[this.COCORLOCAL_INDEX].toString().equals(notThisOne)){
        try{
          corlocalSearch = rec[this.COCORLOCAL_INDEX].toString().trim();
        }
        catch(NullPointerException e){
          corlocalSearch = "";
        }
      }
    }
    return corlocalSearch;
  }

  /**
   * Takes the lock code of the first master row for the course, then returns the first other
   * course whose row carries the same code, together with the code; {"", ""} when none. An empty
   * code can match another course with an empty code, so sched checks the code, not the course
   * name, before posting a lock.
   */
  private String[] getLock(String corlocal){
    int size = this.masterSchedule.size();
    String lock = "";
    for(int i=0; i<size; i++){
      Object[] rec = (Object[])masterSchedule.elementAt(i);
      String courseSearch = rec[this.RECOURSE_INDEX].toString().trim();
      String lockSearch = rec[this.RELOCKS_INDEX].toString().trim();
      if(corlocal.equalsIgnoreCase(courseSearch)){
        lock = lockSearch;
        break;
      }
    }
    if(lock == null){
      return new String[]{"", ""};
    }
    for(int i=0; i<size; i++){
      Object[] rec = (Object[])masterSchedule.elementAt(i);
      String courseSearch = rec[this.RECOURSE_INDEX].toString().trim();
      String lockSearch = rec[this.RELOCKS_INDEX].toString().trim();
      if(lockSearch.equalsIgnoreCase(lock) && !corlocal.equalsIgnoreCase(courseSearch)){
        return new String[]{courseSearch, lock};
      }
    }
    return new String[]{"", ""};
  }

  public String getSidno(){
    return this.sidno;
  }

  public Vector getRequestErrors(){
    // Both error getters return a shallow copy: the list is new, the rows inside are shared.
    return (Vector)this.requestErrors.clone();
  }

  public Vector getUnscheduledItems(){
    return (Vector)this.unscheduledItems.clone();
  }

  /**Returns the records of v ordered by the integer in column col.
   * The records are moved out of v.
   */
  private final Vector sortVector(Vector v, int col, boolean lowToHigh){
    // Selection sort: each round takes the highest (or lowest) value and moves its record to the
    // result, so v ends empty. Strict comparison keeps the earliest of equal values first:
    // descending [3, 7, 7, 1] gives the first 7, the second 7, then 3 and 1.
    int size = v.size();
    int value = 0;
    int mostIndex = 0;
    Vector temp = new Vector();
    int most = lowToHigh ? 9999 : -1;
    while(size != 0){
      size = v.size();
      mostIndex = 0;
      most = lowToHigh ? 99999 : -1;
      if(size == 0){
        return temp;
      }
      try{
        // runs until elementAt passes the end of v
        int i = 0;
        while(true){
          String[] rec = (String[])v.elementAt(i);
          value = scUtility.parseInt(rec[col]);
          if(lowToHigh){
            if(value < most){
              most = value;
              mostIndex = i;
            }
          }
          else{
            if(value > most){
              most = value;
              mostIndex = i;
            }
          }
          i++;
        }
      }
      catch(ArrayIndexOutOfBoundsException e){
        temp.addElement(v.elementAt(mostIndex));
        v.remove(mostIndex);
      }
    }
    return temp;
  }

  /**
   * Returns, for each master row of the course that has a section and is under capacity, {section,
   * room, teacher, period, recnum, four semester flags, load, course, row index, four load counts,
   * max}. Load is the count of the last semester flagged Y and a max of 0 counts as 33; below
   * grade 8 the row's grade must equal the student's. With onlyFindOne it returns after the first
   * row passing these checks, with or without a section.
   */
  private Vector getAllSections(String corlocal, String grade, boolean onlyFindOne){
    int iGrade = scUtility.parseInt(grade);
    if(this.masterSchedule == null){
      scUtility.error("An error has occured: Please restart JPAMS.");
    }
    int size = this.masterSchedule.size();
    boolean atLeastOneExists = false;
    String section = "";
    String period = "";
    String teacher = "";
    String room = "";
    String recnum = "";
    String resem1 = "";
    String resem2 = "";
    String resem3 = "";
    String resem4 = "";
    String load = "";
    String regp1 = "";
    String regp2 = "";
    String regp3 = "";
    String regp4 = "";
    String max = "";
    Vector sections = new Vector();
    for(int i=0; i<size; i++){
      Object[] rec = (Object[])masterSchedule.elementAt(i);
      String corlocal2 = rec[this.RECOURSE_INDEX].toString();
      String grade2 = rec[this.REGRADE_INDEX].toString();
      room = rec[this.REROOM_INDEX].toString();
      teacher = rec[this.RETEACHER_INDEX].toString();
      period = rec[this.REPERIOD_INDEX].toString();
      recnum = rec[this.RECNUM_INDEX].toString();
      resem1 = rec[this.RESEM1_INDEX].toString();
      resem2 = rec[this.RESEM2_INDEX].toString();
      resem3 = rec[this.RESEM3_INDEX].toString();
      resem4 = rec[this.RESEM4_INDEX].toString();
      regp1 = rec[this.REGP1_INDEX].toString();
      regp2 = rec[this.REGP2_INDEX].toString();
      regp3 = rec[this.REGP3_INDEX].toString();
      regp4 = rec[this.REGP4_INDEX].toString();
      max = rec[this.REMAX_INDEX].toString();
      if(resem4.equalsIgnoreCase("Y")){
        load = rec[this.REGP4_INDEX].toString();
      }
      else if(resem3.equalsIgnoreCase("Y")){
        load = rec[this.REGP3_INDEX].toString();
      }
      else if(resem2.equalsIgnoreCase("Y")){
        load = rec[this.REGP2_INDEX].toString();
      }
      else if(resem1.equalsIgnoreCase("Y")){
        load = rec[this.REGP1_INDEX].toString();
      }
      int iLoad = scUtility.parseInt(load);
      int iMax = scUtility.parseInt(max);
      if(iMax == 0){
        iMax = 33;
        max = "" + iMax;
      }
      if(iLoad >= iMax || !corlocal2.equalsIgnoreCase(corlocal) || (iGrade < 8 && !grade.equalsIgnoreCase(grade2))){
        continue;
      }
      section = rec[this.RESECTION_INDEX].toString();
      section = section != null ? section.trim() : "";
      if(section.length() > 0){
        String[] temp = new String[]{
          section, room,
          teacher, period, recnum, resem1, resem2, resem3, resem4, load,
          corlocal, "" + i, regp1, regp2, regp3, regp4, max};
	atLeastOneExists = true;
	// Team scheduling keeps sections of the student's team and sections with no team.
	if (!doTeamSched ||
			  (doTeamSched && this.team.equals(rec[this.RETEAM_INDEX].toString().trim())) ||
			  rec[this.RETEAM_INDEX].toString().trim().length() == 0) {
          sections.addElement(temp);
        }
      }
      if(onlyFindOne){
        return sections;
      }
    }
    return sections;
  }

  /**
   * Lists the non-empty lock codes of every master row whose course equals recourse exactly,
   * duplicates included.
   */
  public Vector getLockCodes(String recourse){
    int size = this.masterSchedule.size();
    Vector temp = new Vector();
    for(int i=0; i<size; i++){
      Object[] rec = (Object[])this.masterSchedule.elementAt(i);
      if(rec[this.RECOURSE_INDEX].equals(recourse)){
        if(rec[this.RELOCKS_INDEX].toString().length() != 0){
          temp.addElement(rec[this.RELOCKS_INDEX]);
        }
      }
    }
    return temp;
  }

  /**
   * Keeps elements of v1 equal to some element of v2, in v1's order; an element matching several
   * v2 entries appears that many times.
   */
  private final Vector intersect(Vector v1, Vector v2){
    Vector tempVector = new Vector();
    int size = v1.size();
    int size2 = v2.size();
    for(int i=0; i<size; i++){
      Object s1 = v1.elementAt(i);
      for(int j=0; j<size2; j++){
        Object s2 = v2.elementAt(j);
        if(s1.equals(s2)){
          tempVector.addElement(s1);
        }
      }
    }
    return tempVector;
  }

  String[] seqIntCor1;
  String[] seqIntCor2;
  /**
   * Checks placed requests against their prerequisites by grading period: after a two-semester
   * prerequisite the dependent must start at least two grading periods later, after a one-semester
   * one at least one later. A two-semester prerequisite in grading period 1 allows the dependent
   * in 3 or 4; pairs where either grading period parses to 0 are not checked.
   */
  public boolean seqIntegrity(){
    int size = this.studentRequestsVector.size();
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      seqIntCor1 = rec;
      if(rec[50].equals("Y")){
        continue;
      }
      String prereqName = rec[7].toString();
      String prereqName2 = rec[74].toString();
      String prereqName3 = rec[75].toString();
      String prereqName4 = rec[76].toString();
      String prereqName5 = rec[77].toString();
      String prereqName6 = rec[78].toString();
      if(prereqName.length() != 0 ||
         prereqName2.length() != 0 || prereqName3.length() != 0 ||
         prereqName4.length() != 0 || prereqName5.length() != 0 ||
         prereqName6.length() != 0){
        boolean found = false;
        int prereqTries = 0;
        int recGP = scUtility.parseInt(rec[2]);
        for(int j=0; j<size; j++){
          String[] preRec = (String[])studentRequestsVector.elementAt(j);
          seqIntCor2 = preRec;
          if(preRec[50].equals("Y")){
            continue;
          }
          String course = preRec[0].toString();
          if(course.equalsIgnoreCase(prereqName) ||
             course.equalsIgnoreCase(prereqName2) || course.equalsIgnoreCase(prereqName3) ||
             course.equalsIgnoreCase(prereqName4) || course.equalsIgnoreCase(prereqName6) ||
             course.equalsIgnoreCase(prereqName5)){
            if(preRec == rec){
              continue;
            }
            int preRecGp = scUtility.parseInt(preRec[2]);
            if(!(recGP == 0 || preRecGp == 0)){ //this occurs when there is a non-request
              if(preRec[13].equals("2")){
                if(recGP < preRecGp + 2){
                  return false;
                }
              }
              else{
                if(recGP < preRecGp + 1){
                  return false;
                }
              }
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * False when two non-clone requests that both have teachers and share a lock code have different
   * teachers.
   */
  public boolean lockIntegrityTeacher(){
    int size = this.studentRequestsVector.size();
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      Vector lockCodes1 = getLockCodes(rec[0]);
      if(!(rec[11].length() == 0 || rec[50].equalsIgnoreCase("Y"))){
        for(int j=0; j<size; j++){
          String[] rec2 = (String[])studentRequestsVector.elementAt(j);
          Vector lockCodes2 = getLockCodes(rec2[0]);
          if(!(rec2[11].length() == 0 || rec2[50].equalsIgnoreCase("Y"))){
            if(i == j){
              continue;
            }
            if(intersect(lockCodes1, lockCodes2).size() > 0){
              if(!rec[11].equalsIgnoreCase(rec2[11])){
                return false;
              }
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * For each pair of placed requests that share a lock code but have different teachers, re-picks
   * the second one's section at its current slot among sections taught by the first one's teacher;
   * with no such section, its section, teacher and room are cleared.
   */
  public void fixLocks(int lockType){
    int size = this.studentRequestsVector.size();
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      Vector lockCodes1 = getLockCodes(rec[0]);
      if(!(rec[3].length() == 0 || rec[50].equalsIgnoreCase("Y"))){
        for(int j=0; j<size; j++){
          String[] rec2 = (String[])studentRequestsVector.elementAt(j);
          Vector lockCodes2 = getLockCodes(rec2[0]);
          if(!(rec2[3].length() == 0 || rec2[50].equalsIgnoreCase("Y"))){
            if(i == j){
              continue;
            }
            if(intersect(lockCodes1, lockCodes2).size() > 0){
              if(!rec[11].equalsIgnoreCase(rec2[11])){
                int gp = scUtility.parseInt(rec2[2]);
                int pd = scUtility.parseInt(rec2[3]);
                int slot = ((gp - 1) * this.numberPeriods) + pd;
                String[] temp = getSectionForPoint(rec2, slot, rec[11], null);
                rec2[1] = temp[0];
                rec2[11] = temp[1];
                rec2[12] = temp[2];
              }
            }
          }
        }
      }
    }
  }

  public boolean lockIntegrity(){
    return lockIntegrityTeacher();
  }

  /**
   * Adds one to the section's load.
   */
  private void incrementSection(String section, String oldSection, int gp, boolean isTwoSem){
    incrementSection(section, oldSection, gp, isTwoSem, 1);
  }

  /**
   * Adds value to the load column for grading period gp of the first master row with this section
   * and, for a two-semester course, to the next grading period, where 4 wraps to 1; an unknown gp
   * counts as 1.
   */
  private void incrementSection(String section, String oldSection, int gp, boolean isTwoSem, int value){
    int size = this.masterSchedule.size();
    int index;
    int index2;
    boolean foundOld = false;
    boolean foundNew = false;
    String section2;
    int load;
    if(oldSection == null || oldSection.length() == 0){
      foundOld = true;
    }
    switch (gp){
      case 1:
        index = this.REGP1_INDEX;
        index2 = this.REGP2_INDEX;
        break;
      case 2:
        index = this.REGP2_INDEX;
        index2 = this.REGP3_INDEX;
        break;
      case 3:
        index = this.REGP3_INDEX;
        index2 = this.REGP4_INDEX;
        break;
      case 4:
        index = this.REGP4_INDEX;
        index2 = this.REGP1_INDEX;
        break;
      default:
        index = this.REGP1_INDEX;
        index2 = this.REGP2_INDEX;
    }
    for(int i=0; i<size && (!foundOld || !foundNew); i++){
      Object[] rec = (Object[])masterSchedule.elementAt(i);
      section2 = rec[this.RESECTION_INDEX].toString();
      if(section2.equalsIgnoreCase(section)){
        load = scUtility.parseInt(rec[index].toString());
        rec[index] = new Integer(load + value);
        String temp = rec[this.REMAX_INDEX].toString();
        if(isTwoSem){
          load = scUtility.parseInt(rec[index2].toString());
          rec[index2] = new Integer(load + value);
        }
        break;
      }
    }
  }

  /**
   * Collects the sections of the course whose semester lands at slot, by the same slot formula as
   * getUnavailableSlots, and returns the least loaded as {section, teacher, room, load}, or three
   * empty strings when none fits. teacher_ and period_, when given, must each match the section's
   * teacher.
   */
  String[] getSectionForPoint(String[] rec, int slot, String teacher_, String period_){
    String corlocal = rec[0];
    Vector allSections = getAllSections(corlocal, this.grade, false);
    allSections = (Vector)scUtility.sort(allSections, 5, true);
    String section;
    Vector pointSections = new Vector();
    int size2 = allSections.size();
    for(int j=0; j<size2; j++){
      String[] info = (String[])allSections.elementAt(j);
      String[] resem = new String[5];
      String period = info[3];
      String recnum = info[4];
      resem[1] = info[5];
      resem[2] = info[6];
      resem[3] = info[7];
      resem[4] = info[8];
      section = info[0];
      String teacher = info[2];
      String room = info[1];
      if(rec[13].equals("4")){  //handle a four-semester course
        if(resem[1].equals("Y")){
          Integer tempSlot = new Integer(scUtility.parseInt(period));
          int[] load2 = getLoadCount(section, 1);
            if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
              pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
            }
        }
      }
      else if(rec[13].equals("2")){//handle a two-semester course
        if(resem[1].equals("Y")){
          Integer tempSlot = new Integer(scUtility.parseInt(period));
          int[] load2 = getLoadCount(section, 1);
          if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
            pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
          }
        }
        if(resem[3].equals("Y")){
          Integer tempSlot = new Integer(scUtility.parseInt(period) + (2 * numberPeriods));
          int[] load2 = getLoadCount(section, 3);
          if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
            pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
          }
        }
      }
      if(rec[13].equals("1")){ //one-semester course
        if(resem[1].equals("Y")){
          Integer tempSlot = new Integer(scUtility.parseInt(period));
          int[] load2 = getLoadCount(section, 1);
          if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
            pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
          }
        }
        if(resem[2].equals("Y")){
          Integer tempSlot = new Integer(scUtility.parseInt(period) + numberPeriods);
          int[] load2 = getLoadCount(section, 2);
          if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
            pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
          }
        }
        if(resem[3].equals("Y")){
        	int[] load2 = getLoadCount(section, 3);
          Integer tempSlot = new Integer(scUtility.parseInt(period) + (2 * numberPeriods));
          if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
            pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
          }
        }
        if(resem[4].equals("Y")){
          int[] load2 = getLoadCount(section, 4);
          Integer tempSlot = new Integer(scUtility.parseInt(period) + (3 * numberPeriods));
          if(slot == tempSlot.intValue() &&
                (teacher_ == null || teacher.equalsIgnoreCase(teacher_)) &&
                (period_ == null || teacher.equalsIgnoreCase(period_))){
            pointSections.addElement(new String[]{section, teacher, room, "" + load2[0]});
          }
        }
      }
    }
    // Sorting by load ascending puts the emptiest section first.
    pointSections = sortVector(pointSections, 3, true);
    String[] ret = null;
    if(pointSections.size() > 0){
      ret = (String[])pointSections.elementAt(0);
    }
    if(ret == null){
      return new String[]{"", "", ""};
    }
    return ret;
  }

  /**
   * Get the count and max stated in an array.
   * If there is no match (this should never happen) then
   * return [1, 1].
   * @param section -- section recourse
   * @param gp  -- grading period
   * @return int[]  -- 0=count, 1=max
   */
  private int[] getLoadCount(String section, int gp){
    return getLoadCount(section, gp, false);
  }

  /**
   * Get the count and max stated in an array.
   * If there is no match (this should never happen) then
   * return [1, 1].
   * @param section -- section recourse
   * @param gp  -- grading period
   * @return int[]  -- 0=count, 1=max
   */
  private final int[] getLoadCount(String section, int gp, boolean isTwoSem){
    // Looks up {load, max} for grading period gp of the first master row with this section, with
    // max 33 when remax is 0. A full row gets that semester's flag set to N, and with isTwoSem
    // also the flag at index3; the {1, 1} fallback fails the load < max test in sched.
    int value;
    int maxLoad;
    int size = this.masterSchedule.size();
    boolean update = false;
    int index;
    int index2;
    int index3 = RESEM2_INDEX;
    String section2;
    int noMax = 0;
    switch (gp){
      case 1:
        index = this.REGP1_INDEX;
        index2 = this.RESEM1_INDEX;
        index3 = this.RESEM2_INDEX;
        break;
      case 2:
        index = this.REGP2_INDEX;
        index2 = this.RESEM2_INDEX;
        break;
      case 3:
        index = this.REGP3_INDEX;
        index2 = this.RESEM3_INDEX;
        index3 = this.RESEM4_INDEX;
        break;
      case 4:
        index = this.REGP4_INDEX;
        index2 = this.RESEM4_INDEX;
        break;
      default:
        index = this.REGP1_INDEX;
        index2 = this.RESEM1_INDEX;
        index3 = this.RESEM2_INDEX;
    }
    int i=0;
    for(; i<size; i++){
      Object[] rec = (Object[])masterSchedule.elementAt(i);
      section2 = rec[this.RESECTION_INDEX].toString();
      if(section2.equalsIgnoreCase(section)){
        value = scUtility.parseInt(rec[index].toString());
        maxLoad =  scUtility.parseInt(rec[this.REMAX_INDEX].toString());
        if(maxLoad == 0){
          maxLoad = 33;
        }
        if(value >= maxLoad){
          rec[index2] = "N";
          if(isTwoSem){
            rec[index3] = "N";
          }
        }
        return new int[]{value, maxLoad};
      }
    }
    return new int[]{1, 1};
  }

  /**
   * Writes every placed non-clone request to schedprd. The first half goes to its own record at
   * its grading period and period; a two-semester course also writes its second half to the next
   * grading period, and a four-semester course placed in grading period 1 writes grading periods 2
   * to 4.
   */
  private void commitChanges(){
    String recnum;
    String teacher;
    String room;
    String reqSection;
    int iGp;
    int iPrd;
    int reqSize = studentRequestsVector.size();
    for(int k=0; k<reqSize; k++){
      String[] reqRec = (String[])studentRequestsVector.elementAt(k);
      if(reqRec[50].equalsIgnoreCase("Y")){
        continue;
      }
      recnum = reqRec[6];
      teacher = reqRec[11];
      room = reqRec[12];
      reqSection = reqRec[1];
	  int pds = scUtility.parseInt(reqRec[13]);
      iGp = scUtility.parseInt(reqRec[2]);
      iPrd = scUtility.parseInt(reqRec[3]);
      //find the second-half request of the same course
      String[] reqRec2 = this.findSecondHalf(reqRec[0].toString());
      String recnum2 = reqRec2[6];

      int tempGp = iGp;
          if(!(reqRec[1].trim().equals(""))){
            // The period is written with a leading 0, so period 3 becomes "03".
            scheduleCourseToFile(reqRec, recnum, reqSection, room, teacher, "0" + iPrd, tempGp);
            boolean isTwoSem = (pds == 2);
            if(isTwoSem){
              int col;
              // From grading period 1 or 3, col comes back to the first half's period: with 8
              // periods, 3 + 8 = 11, reduced to 3.
              col = (iGp == 1 || iGp == 3) ? iPrd + this.numberPeriods : iPrd - this.numberPeriods;
              int temp = (iGp == 1 || iGp == 3) ? 1 : -1;
              try{
                while(col > this.numberPeriods){
                  col -= this.numberPeriods;
                }
                reqRec2[34] = "A";
                reqRec[34] = "A";
                // Without a second-half record the first record is written again, with recnum2, to
                // the next grading period.
                if(!reqRec2[0].trim().equals("")){
                  scheduleCourseToFile(reqRec2, recnum2, reqSection, room, teacher, ("0" + col), (tempGp + 1));
                }
                else{
                  scheduleCourseToFile(reqRec, recnum2, reqSection, room, teacher, ("0" + col), (tempGp + 1));
                }
              }
              catch(ArrayIndexOutOfBoundsException e){
                scUtility.info(this.owner, e.toString());
              }
            }
            else if (reqRec[13].equalsIgnoreCase("4")){
                int col;
                col = (iGp == 1 || iGp == 3) ? iPrd + this.numberPeriods : iPrd - this.numberPeriods;
                int temp = (iGp == 1 || iGp == 3) ? 1 : -1;
                try{
                  while(col > this.numberPeriods){
                    col -= this.numberPeriods;
                  }
                  // Each of grading periods 2 to 4 reuses the student's existing row for that
                  // grading period when getStuCourseRecords finds one with a recnum, and inserts a
                  // new row otherwise.
                  if (tempGp == 1){
                    reqRec2[34] = "A";
                    reqRec[34] = "A";
                    String coursenameS = reqRec[0];
                    if (coursenameS == null) {
	                    coursenameS = "";
                    }else {
	                    coursenameS = coursenameS.trim();
                    }

                    Vector schedRecs = this.getStuCourseRecords(coursenameS);

                    for(int i = 1; i < 4; i++){
						boolean updateBool = false;
						String mrecnoS = "";
						int mgpI;
						String mgpS;

						try{

						  if (schedRecs != null) {
						    if (schedRecs.size() > 0) {
								for (int nI = 0; nI < schedRecs.size(); nI++) {
									String[] ss2 = (String[]) schedRecs.elementAt(nI);
									mgpI = scUtility.parseInt(ss2[1]);
									mgpS = String.valueOf(mgpI);
									if (mgpS == null) {
										mgpS = "";
									}
									mgpS = mgpS.trim();
									if (mgpI == i + 1) {
										mrecnoS = ss2[0];
										if (mrecnoS == null) {
											mrecnoS = "";
										}
										mrecnoS = mrecnoS.trim();
										if (!mrecnoS.equals("")) {
											updateBool = true;
											break;
										}
									}
								}
							}
						  }

						}catch(Exception e2){
						  ;
						}
						//If found, update existing record, else insert new record
						if (updateBool && !mrecnoS.equals("")) {
							scheduleCourseToFile(reqRec, mrecnoS, reqSection, room, teacher, ("0" + col), (i + 1));
						}
						else {
							scheduleCourseToFile(reqRec, "", reqSection, room, teacher, ("0" + col), (i + 1));
						}

                    }
                  }
                }
                catch(ArrayIndexOutOfBoundsException e){
                  scUtility.info(this.owner, e.toString());
                }
            }

      }
    }
  }

   //Get a Vector of 1D String array.
   //Each record includes 4 fields as follows:
   //recnum, scgrdprd, scclsprd, scsec.
   //Returns null if no record is found.
   Vector getStuCourseRecords(String insccor){


	   String sql;
	   String recnum;
	   String sec;
	   String gp;
	   String pd;

	   PreparedStatement existsPS;
	   ResultSet rs;

	   Vector temp = new Vector();

	   try{

		   sql = "select recnum, scclsprd, scgrdprd, scsec from schedprd where " +
               "scyear=? and scdistrict=? and scschool=? and scsidno = ? and " +
                   "sccor = ?";
		   existsPS = dl.prepareStatement(sql, false);
		   existsPS.setString(1, this.year);
		   existsPS.setString(2, this.district);
		   existsPS.setString(3, this.school);
		   existsPS.setString(4, this.sidno);
		   existsPS.setString(5, insccor);
		   rs = existsPS.executeQuery();

		   if(rs == null || !rs.first()){
			   return null;
		   }

			   rs.beforeFirst();
			   while(rs.next()){
                            recnum = rs.getString("recnum");
                            sec = rs.getString("scsec");
                            gp = rs.getString("scgrdprd");
                            pd = rs.getString("scclsprd");
                            recnum = (recnum == null ? "" : recnum.trim());
                            gp = (gp == null ? "" : gp.trim());
                            pd = (pd == null ? "" : pd.trim());
                            sec = (sec == null ? "" : sec.trim());
 			   temp.addElement(new String[]{recnum, gp, pd, sec});
			   }

		   rs.close();

	   }
	   catch(SQLException e){
               // On an SQL error the rows collected so far are returned.
               scUtility.out(e);
               scUtility.error("in method getStuCourseRecords, of scStandAloneScheduler, could not" +
                   " read course '"+insccor+"'.");
		       scUtility.out(e);
	   }

	   return temp;

   }

  private void scheduleCourseToFile(String[] rec, String recnum, String section, String room,
                                    String teacher, String period, int gp){
    if(rec[79].equalsIgnoreCase("Y")){ //already charted; leave as is
      return;
    }
    if(section.trim().length() == 0 || period.trim() == "" || gp == 0){
      return;
    }
    String staffnum = getStaff(section);
    // Each write runs the grade-level audit again, so a mismatching course is skipped and logged
    // on every attempt.
    if(this.gradeLevelAudit(rec)){
      return; //don't schedule courses that don't match grade level
    }
    int numberSemesters = 2;
    if(this.schedType.equals("4") || this.schedType.equals("8")){
      numberSemesters = 4;
    }
    // Grading periods past the schedule type's count and periods outside 1 to numberPeriods are
    // printed and not written: with four grading periods, 5 is rejected.
    if(gp > numberSemesters){
      System.out.println(this.sidno + ", bad grading period: " +
                         rec[0] + ": " + gp);
      return;
    }

    int iPeriod = scUtility.parseInt(period);
    if(iPeriod < 1 || iPeriod > this.numberPeriods){
      System.out.println(this.sidno + ", bad class period: " +
                         rec[0] + ": " + period);
      return;
    }
    int count = 0;
    String recnumSearch = recnum;
    try{
      // With a recnum the existing row is updated; count stays 0 when there is no recnum or no row
      // matched, which sends the request to the insert below.
      if(recnumSearch.length() != 0){
        // Each value is passed through mutil.trimData with its column length before binding.
        section =  mutil.trimData(section, 12);
        teacher =  mutil.trimData(teacher, 25);
        room =  mutil.trimData(room, 6);
        period =  mutil.trimData(period, 2);
        String gpS = String.valueOf(gp);
        gpS =  mutil.trimData(gpS, 2);
        staffnum =  mutil.trimData(staffnum, 9);
        schedulePS.setString(1, section);
        schedulePS.setString(2, teacher);
        schedulePS.setString(3, room);
        schedulePS.setString(4, period);
        schedulePS.setString(5, gpS);
        schedulePS.setString(6, "MTWRF");  //days of week
        schedulePS.setString(7, staffnum);
        schedulePS.setInt(8, Integer.parseInt(recnumSearch));
        count = schedulePS.executeUpdate();
      }
      if(count == 0){
        // The insert path shortens the scope and student fields in place, so later calls see the
        // shortened values.
        this.district =  mutil.trimData(this.district, 6);
        this.school =  mutil.trimData(this.school, 9);
        this.year =  mutil.trimData(this.year, 4); 
        String gpS = String.valueOf(gp);
        gpS =     mutil.trimData(gpS, 2);
        period =  mutil.trimData(period, 2);
        section =  mutil.trimData(section, 12);
        rec[17] =  mutil.trimData(rec[17], 1);
        rec[0] =  mutil.trimData(rec[0], 16);
        rec[15] =  mutil.trimData(rec[15], 2);
        this.lname =  mutil.trimData(this.lname, 25);
        this.fname =  mutil.trimData(this.fname, 25);
        this.midname =  mutil.trimData(this.midname, 25);
        teacher =  mutil.trimData(teacher, 25);
        room =  mutil.trimData(room, 6);
        // autoCode is bound as the scfloat9 value of the new row.
        double float9Dbl = Double.parseDouble(String.valueOf(autoCode));
        staffnum =  mutil.trimData(staffnum, 9);
        this.sidno =  mutil.trimData(this.sidno, 9);
        insertPS.setString(1, this.district);
        insertPS.setString(2, this.school);
        insertPS.setString(3, this.year);
        insertPS.setString(4, gpS);
        insertPS.setString(5, period);
        insertPS.setString(6, section);
        insertPS.setString(7, rec[17]);
        insertPS.setString(8, rec[0]);
        insertPS.setString(9, rec[15]);
        insertPS.setString(10, "MTWRF");  //insert Days of Week
        insertPS.setString(11, this.lname);
        insertPS.setString(12, this.fname);
        insertPS.setString(13, this.midname);
        insertPS.setString(14, teacher);
        insertPS.setString(15, room);
        insertPS.setDouble(16, float9Dbl);
        insertPS.setString(17, staffnum);
        insertPS.setString(18, this.sidno);
 	   String stypeS = rec[34];
 	   if (stypeS == null) {
	      stypeS = "";
 	   }else {
 	      stypeS = stypeS.trim();
 	   }
 	   // An empty schedule type defaults to "A".
 	   if (stypeS.equals("")) {
 	      stypeS = "A";
 	   }
 	   stypeS =  mutil.trimData(stypeS, 1);
         insertPS.setString(19, stypeS);

	  //delete an existing record first
          try {
		// Any row of the student for the same section and grading period is deleted first; a
		// failure is printed and the insert still runs.
		delPS.setString(1, this.year);
		delPS.setString(2, this.district);
		delPS.setString(3, this.school);
		delPS.setString(4, this.sidno);
		delPS.setString(5, section);
		delPS.setString(6, ("" + gp));
                delPS.executeUpdate();
          }catch(Exception delexisting) {
             System.out.println("in method 'scheduleCourseToFile' of program scStandAloneScheduler.java, exception delexisting is:  " + delexisting.toString());
          }
        count = insertPS.executeUpdate();
      }
    }
    catch(SQLException e){
      scUtility.error("SQL Error while trying to schedule class:\n" + e);
      e.printStackTrace();
    }
  }

  /**
   * Returns restaffnum of the first master row whose section equals this one exactly, or "" when
   * none does.
   */
  private String getStaff(String section){
    int size = this.masterSchedule.size();
    String temp = "";
    for(int i=0; i<size; i++){
      Object[] rec = (Object[])masterSchedule.elementAt(i);
      if(rec[this.RESECTION_INDEX].equals(section)){
        return rec[this.RESTAFFNUM_INDEX].toString();
      }
    }
    return temp;
  }

  /**
   * Tries scheduleOneCourse on each unsectioned non-clone request in vector order, so earlier
   * requests get first pick of the free slots.
   */
  private void  lastChance(Vector unsched){
    int size = this.studentRequestsVector.size();
    for(int i=0; i<size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      if(rec[1].length() != 0 || rec[50].equalsIgnoreCase("Y")){
        continue;
      }
      boolean success = scheduleOneCourse(rec);
    }
  }

  /**
   * Takes the lowest slot that has an open section for the course and is free in the student's
   * timetable, stores its grading period and period, and assigns the least loaded section there if
   * it has room. Returns false only when no such slot exists.
   */
  private boolean scheduleOneCourse(String[] rec){
    Vector unavailSlots = getAllavailableSlots(rec, 0);
    Vector freeSlots = getFreeSlots();
    Vector intersect = this.intersect(unavailSlots, freeSlots);
    if(intersect.size() == 0){
      return false;
    }
    Integer slot = (Integer)intersect.elementAt(0);
    Point p = getPoint(slot.intValue());
    rec[2] = "" + p.x;
    rec[3] =  p.y < 10 ? "" + "0" + p.y : "" + p.y;
    String temp[] = new String[3];
    temp = getSectionForPoint(rec, slot.intValue(), null, null);
    int[] loads = getLoadCount(temp[0], p.x, true);
    if(loads[0] < loads[1]){
      if(temp[0] == null){
        temp[0] = "";
      }
      rec[1] = temp[0];
      rec[11] = temp[1];
      rec[12] = temp[2];
    }
    return true;
  }

  /**
   * Returns the first record in studentRequests2ndVector with this course code, or a new all-empty
   * record.
   */
  private String[] findSecondHalf(String corlocal){
    String[] rec = null;
    int size = this.studentRequests2ndVector.size();
    for(int i=0; i<size; i++){
      rec = (String[])studentRequests2ndVector.elementAt(i);
      if(rec[0].equalsIgnoreCase(corlocal)){
        return rec;
      }
    }
    return blankRec();
  }

  /**
   * Every element is an empty string, so callers can read any index.
   */
  private String[] blankRec(){
    String[] temp = new String[STUDENT_REQUEST_RECORD_SIZE];
    for(int i=0; i< STUDENT_REQUEST_RECORD_SIZE; i++){
      temp[i] = "";
    }
    return temp;
  }

  /**Return Integer array slots from all free periods.
   */
  private Vector getFreeSlots(){
    Vector v = this.getFreePeriods(); //will be an int[] of gp/pd's
    Vector v2 = new Vector();
    int size = v.size();
    for(int i=0; i<size; i++){
      int[] rec = (int[])v.elementAt(i);
      int gp = rec[0];
      int pd = rec[1];
      // Grading period 2, period 3 with 8 periods gives slot 11.
      int slot = ((gp - 1) * numberPeriods) + pd;
      v2.addElement(new Integer(slot));
    }
    return v2;
  }

  /**Get all the free periods in this schedule.
   */
  private Vector getFreePeriods(){
    // Lists {grading period, period} for every pair with nothing scheduled, over two or four
    // grading periods by schedule type.
    int numSemesters = 2;
    if(this.schedType.equals("4") || this.schedType.equals("8")){
      numSemesters = 4;
    }
    boolean currentlyScheduled;
    Vector temp = new Vector();
    for(int i=1; i<=numSemesters; i++){
      for(int j=1; j<=this.numberPeriods; j++){
        currentlyScheduled =  currentlyScheduled(j, i);
        if(!currentlyScheduled){
          temp.addElement(new int[]{i, j});
        }
      }
    }
    return temp;
  }

  /**
   * True if a sectioned request sits at this period and grading period, or a sectioned
   * two-semester request starts at this period one grading period earlier; for grading periods 2
   * and 4 the course found one grading period earlier is also checked for being two-semester.
   */
  private boolean currentlyScheduled(int period, int gp){
    int size = this.studentRequestsVector.size();
    boolean scheduled = false;
    for(int i=0; i < size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      int iPeriod = scUtility.parseInt(rec[3].toString());
      int iGp = scUtility.parseInt(rec[2].toString());
      boolean gpIsSecond = false;
      if(iPeriod == period && iGp == gp && rec[1].length() != 0){
          return true;
      }
      if(gp == 2 || gp == 4){  //get earlier gp to see if a two-sem was charted
        String[] rec2 = getCourseInPeriodAndGp(period, gp - 1);
        if(rec2 != null && rec2[13].equals("2")){
          scheduled = true;
        }
      }
      if(rec[13].equalsIgnoreCase("2") && rec[1].length() != 0 ){
        if(iPeriod == period && iGp + 1 == gp){  //look for correct gp
          return true;
        }
      }
    }
    return scheduled;
  }

  /**Get one course in this period and grading period.
   * This will be used to find two sem courses, or one
   * double-period course
   */
  private String[] getCourseInPeriodAndGp(int period, int gp){
   // Returns the first sectioned request at that place, counting a two-semester request in the
   // grading period after its start.
   int size = this.studentRequestsVector.size();
    for(int i=0; i < size; i++){
      String[] rec = (String[])studentRequestsVector.elementAt(i);
      int iPeriod = scUtility.parseInt(rec[3].toString());
      int iGp = scUtility.parseInt(rec[2].toString());
      boolean gpIsSecond = false;
      if(iPeriod == period && iGp == gp && rec[1].length() != 0){
          return rec;
      }
      if(rec[13].equalsIgnoreCase("2") && rec[1].length() != 0 ){
        if(iPeriod == period && iGp + 1 == gp){  //look for correct gp
          return rec;
        }
      }
    }
    return null;
  }


  /**
   * Returns, as text, the number of sections scUtility lists for the course.
   */
  private String getOccurrences(String course){
    Vector v = scUtility.getAllSections(this.district, this.school, this.year, course);
    return "" + v.size();
  }
}
