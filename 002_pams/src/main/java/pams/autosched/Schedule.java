/*
 * Builds one student's course schedule for the automatic scheduler and writes it back. The
 * constructor runs three steps in order. init reads the student's GPA and prepares the shared
 * queries. load reads the student's schedprd rows joined to the course catalog and filters them
 * into records. loadRequests sorts the records by the chosen style and keeps the first mutable
 * record per course as the requests the scheduler places. Rows that cannot be placed go to drops
 * and, depending on setup, the master schedule's abandon list. After placement, writeSchedule
 * pushes each request back to schedprd through update and insert. The load, hand-schedule, update,
 * insert and record-number statements are static and shared by every instance.
 */
package pams.autosched;

import java.awt.Point;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.sched.scUtility;

/** Schedule has an array of SchedprdRecord objects, as well as methods
of the objects.  This eliminates the need to pass around the objects
themselves, and as such, they can be considered invisible to the 
programmer.
 **/

public class Schedule implements Comparable{

  private Main main;
  private final static boolean DEBUG = false;
  private static Courses courses;

  private Master master;
  private String district;
  private String school;
  private String year;

 /**
  * Master schedule consulted for section sets, full-section checks and lock codes, and through
  * main_ for the setup and switch settings.
  */
 private MasterSchedule mast_;

  Vector noCourseVector_ = new Vector();
  Vector noMasterVector_ = new Vector();

  /**
   * Set by loadRequests(int) after requests are built; true when two requests share a lock code.
   */
  private boolean hasLocks = false;


  // pstatement for finding the GPA of the student
  private PreparedStatement gpaPS_;
  // name of the GPA column that we need to get
  private String gpaColumn;
  // name of the GPA column for last year that we need
  private String lastYearGpaColumn;
  // decimal format for GPA
  DecimalFormat format_;


  // student info
  String grade;
  String sidno;
  String lname;
  String fname;
  String mname;


  /**
   * Static, so one instance's preparation serves later ones; the main constructor clears it so
   * each new Schedule prepares loadPS and handSchedPS again on its own DataLink.
   */
  private static boolean isInitialized = false; // class initilization checker
  private static PreparedStatement loadPS; // for reading in courses info
  /**
   * Prepared lazily on first use and then kept for the life of the class, bound to whichever
   * DataLink made it.
   */
  private static PreparedStatement getRecnumsForCoursePS;
  private static PreparedStatement updatePS;
  private static PreparedStatement insertPS;

  private static PreparedStatement handSchedPS; // checks for hand scheduled classes


  // requests that could not be scheduled
  Vector drops = new Vector();

  /** Just a little utility variable that lets you know how many records
      have been read in.  Can also derive this from records.size().
   **/
  private int size;

  /** This is where we maintain the Vector of SchedprdRecords.
   **/
  private Vector records = new Vector();

  /** This Vector holds all the requests that we have to schedule.
      Hopefully this vector can be ordered by priority.
   **/
  private Vector requests = new Vector();

  /** This vector holds the SchedprdRecords that are not mutable,
  such as manually scheduled items.
   **/
  private Vector manualItems = new Vector();

  /** GPA information.
   **/
  public String gpa_;
  /**
   * Filled from getGpa: gpa_ holds the GPA for the year before the setup year, lastYearGpa_ the
   * one for the year before that.
   */
  public String lastYearGpa_;


  private Courses courses_;

  /**
   * Fixed when the class loads, as year-month-day text, and written to scscheddate by every
   * update, so a run crossing midnight keeps the earlier day.
   */
  public static final String SCHED_DATE;
  static {
    Date now = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    SCHED_DATE = sdf.format(now);
  }


  /**
   * Count of tail records that loadRequests(int) drops; -1 keeps all. The constructor assigns it
   * only after load, so load sees the initial 0.
   */
  int requestNumber_ = 0;
  StuRecord stuRec_;

  // constants for possible sorting methods of requests
  public static final int PRI_SORT = 0;
  public static final int OFF_SORT = 1;
  public static final int MIX_SORT = 2;

  /**
   * Chooses the sort() branch; any value other than MIX_SORT or OFF_SORT sorts by priority.
   */
  private int _sortStyle = MIX_SORT;


  // constants for restoring schedules
  public static final int CUMULATIVE = 0;
  public static final int SINGLE = 1;

  private DataLink dlink = null;

  public Schedule(Main inmain){
    dlink = new DataLink(PAMSFrame.getConnection());
    main = inmain;
    init();
    load();
    loadRequests();
  }

  /**
   * The order matters: init must prepare loadPS and handSchedPS before load uses them, and load
   * must fill records before loadRequests sorts and selects from them. A null courses argument is
   * replaced by a freshly loaded catalog.
   */
  public Schedule(Master m, String district, String school, String year, String sidno, Courses courses, MasterSchedule mast, int requestNumber, StuRecord stu, int method, Main inmain){
    main = inmain;
    master = m;
    this.district = district;
    this.school = school;
    this.year = year;
    this.sidno = sidno;

    lname = stu.lname;
    fname = stu.fname;
    mname = stu.midname;
    dlink = new DataLink(master);

    grade = stu.grade;

    stuRec_ = stu;
    courses_ = courses;
    mast_ = mast;

    // A missing courses list is loaded here for both the parameter and courses_.
    if(courses == null)
      courses_ = courses = new Courses(m,district,school);

    _sortStyle = method;

    // Forces init to re-prepare the static load statements on this instance's DataLink rather than
    // reuse ones made on an earlier instance's link.
    isInitialized = false;
    init();
    load();
    requestNumber_ = requestNumber;
    loadRequests(requestNumber);
  }

  public Schedule(Master m, String district, String school, String year, String sidno, Courses courses, MasterSchedule mast, StuRecord rec, int method, Main inmain){
    // A request number of -1 makes loadRequests keep every sorted record instead of dropping a
    // tail.
    this(m, district, school, year, sidno, courses, mast, -1, rec, method, inmain);
  }

  private void init(){
    // GPA is read on every call, before the guard, so each student gets their own values even when
    // the statements are already prepared.
    String[] gpas = getGpa(stuRec_);
    lastYearGpa_ = gpas[0];
    gpa_ = gpas[1];

    if(isInitialized) return;
    isInitialized = true;

    String sql;
    try{
      // Joins the student's schedprd rows to courses by local course code. It skips courses whose
      // comment matches 'O', and accepts catalog rows for this district or a blank one, and for
      // this school, school 700 or a blank one. It keeps rows whose scchar5 is blank or ends in 1.
      // Rows come ordered by prereq1, then prereq2.
      sql = "select distinct(sccor),* from schedprd,courses where " +
        " scdistrict = ? and " +
        " scschool = ? and " +
        " scyear = ? and " +
        " scsidno = ? and " +
        " sccor = courses.cocorlocal and " +
        "(cocomm is null or cocomm=' ' or cocomm !~ 'O') " +
        " and (codistrict=? or codistrict is null or codistrict='') " +
        " and (coschool=? or coschool='700' or coschool is null or coschool='') " +
        		" and (scchar5 is null or btrim(scchar5) = '' or  ((substring(btrim(scchar5) from (length(btrim(scchar5))) for 1))) = '1') " + 
        " order by scsidno,courses.coprereq1,courses.coprereq2";
      loadPS = dlink.prepareStatement(sql, false);
      
      // check for classes that have previously been hand scheduled

      String handSql = "select distinct(sccor) from schedprd where " +
        " scdistrict = ? and " +
        " scschool = ? and " +
        " scyear = ? and " +
        " scsidno = ? and " +
        " (scsec is not null and scsec <> '') ";

      // Matches course codes the student already has with a nonblank section; load leaves such
      // courses out of records so they are not scheduled again.
      handSchedPS = dlink.prepareStatement(handSql, false);
    }
    catch(SQLException e){
      System.err.println("Schedule:init():ERROR:Could not initialize schedule PS.\n" + e.getMessage());
      // Leaving the flag false makes the next construction try to prepare again.
      isInitialized = false;
    }

  }

  private void load(){
    try{
      // Parameters 5 and 6 repeat district and school for the catalog filters in the join.
      loadPS.setString(1,district);
      loadPS.setString(2,school);
      loadPS.setString(3,year);
      loadPS.setString(4,sidno);
      loadPS.setString(5,district);
      loadPS.setString(6,school);

      ResultSet rs = loadPS.executeQuery();
      // last() then getRow() counts the rows, and beforeFirst() rewinds; this needs a scrollable
      // result set, since JDBC rejects last() on forward-only ones.
      rs.last();
      size = rs.getRow();
      rs.beforeFirst();

      // check to see if any were scheduled prior
      handSchedPS.setString(1,district);
      handSchedPS.setString(2,school);
      handSchedPS.setString(3,year);
      handSchedPS.setString(4,sidno);

      ResultSet handRs = handSchedPS.executeQuery();
      int handSize = 0;
      handRs.last();
      handSize = handRs.getRow();
      handRs.beforeFirst();

      // Counts rows seen per course code so that only odd-numbered occurrences of a course become
      // records.
      Hashtable hash = new Hashtable();

      while(rs.next()){
        SchedprdRecord rec = new SchedprdRecord(rs,courses_);
        // Clears halfyear for one-semester courses, which later stops writeClass from doing its
        // extra update of the record's own row.
        halfYearCheck(rec);
        rec._stuGrade = grade;
        // When overfilling is off and every section of the course is full, the row goes to the
        // abandon list if manual mode is on or the row is mutable. If it has course data, its
        // priority is set to 0, so priority sorting moves it toward the back. The record is still
        // processed below.
        if(mast_.allSectionsFull(rec.cor) &&
           !mast_.main_.setupDialog_.allowOver_){
          if(main.setupDialog_.doManual_ ||
             (!main.setupDialog_.doManual_ && rec._mutable)){
            mast_.main_.abandonList_.addNoMast(rec);
            mast_.main_.abandonCurrent_ = true;
          }
          if(rec.crsRec != null)
            rec.crsRec.prereq1 = "0";
        }
	// check to make sure grade is right just in case
        int iGrade = scUtility.parseInt(grade);
        int iRecGrade = scUtility.parseInt(rec.grade);
        if(iGrade > 9 && iRecGrade <= 8){
          System.out.println("ERROR: Schedule.load(): Wrong grade: " + lname +
                             ", " + fname + ": " + sidno + " - " + rec.cor);
          continue;
        }
        Integer count = (Integer)hash.get(rec.cor);

        if(count == null)
          count = new Integer(1);
        else
          count = new Integer((count.intValue()) + 1);

        hash.put(rec.cor,count);

        ResourceSet set = mast_.getSections(rec.cor,rec.grade);

        // When the master schedule has no section for this course and grade, the row goes to
        // drops. It also goes to the abandon list under the same manual-or-mutable rule as above,
        // and gets priority 0 when it has course data.
        if(set.size() == 0 && requestNumber_ == 0){
          if(main.setupDialog_.doManual_ ||
             (!main.setupDialog_.doManual_ && rec._mutable)){
	    mast_.main_.abandonList_.addNoMast(rec);
	    mast_.main_.abandonCurrent_ = true;
	  }
	  drops.add(rec);
	  if(rec.crsRec != null)
	    rec.crsRec.prereq1 = "0";
	}

	// Every immutable occurrence is kept in manualItems, even a repeat that the count test below
	// leaves out of records.
	if(!rec._mutable)
	  manualItems.add(rec);

	// Odd counts keep the first of each pair of rows for a course: rows A, A, B give A count 1
	// kept, A count 2 skipped, B count 1 kept.
	if(count.intValue() % 2  == 1){
	  boolean doSched = true;
	  try{
	    // The hand-schedule result is rewound for each record and scanned for a case-insensitive
	    // trimmed match; afterLast ends the scan at the first hit.
	    handRs.beforeFirst();
	    while(handRs.next()){
	      if(handRs.getString("sccor").trim().equalsIgnoreCase(rec.cor.trim())){
		doSched = false;
		handRs.afterLast();
	      }
	    }
	  }
	  catch(Exception e){
	    System.out.println("\n" + e.getMessage() + "\n");
	  }
	  if(doSched){
	    
	    records.add(rec);
	  }
	}
      }
    }
    catch(SQLException e){
      System.err.println("ERROR:Schedule.load(): error reading schedprds.\n " + e.getMessage());
    }

    // The grade taken from the student record is replaced here after the loop, even if the query
    // failed; index 5 of the returned info is used as the grade.
    String info[] = scUtility.getStuInfoBySchool(district, school, year, sidno);
    grade = info[5];


  }

  public int getSize(){
    size = records.size();
    return size;
  }


  private void orderRequests(){

  }

  private void loadRequests(){
    Vector alreadyUsed = new Vector();
    // size is taken before sorting; the sorts rebuild records with the same count, so the bound
    // stays valid.
    size = records.size();
    sort();
    for(int i=0;i<size;i++){
      SchedprdRecord rec = (SchedprdRecord)records.get(i);

      // Only the first mutable record per course code, in sorted order, becomes a request;
      // immutable records stay out.
      if(!alreadyUsed.contains(rec.cor) && (rec._mutable)){
        requests.add(rec);
        alreadyUsed.add(rec.cor);
      }
    }

  }


  private void loadRequests(int count){
    if(count == -1){
      loadRequests();
      return;
    }
    Vector alreadyUsed = new Vector();
    size = records.size();

    // When more records would be dropped than exist, nothing is selected and requests stays empty.
    if(count > size) return;

    sort();
    // Requests come from the first size-count sorted records; e.g. 7 records with count 2 use
    // indexes 0 to 4.
    for(int i=0;(i<size && i<size-count);i++){
      SchedprdRecord rec = (SchedprdRecord)records.get(i);

      if(!alreadyUsed.contains(rec.cor) && (rec._mutable)){
	requests.add(rec);
	alreadyUsed.add(rec.cor);
      }
    }

    // The last count records, the lowest in sort order, go to drops unless they have any lock
    // code, in which case they land in neither requests nor drops.
    for(int i=size-count;i<size;i++){
      SchedprdRecord rec = (SchedprdRecord)records.get(i);
      // if the rec is not part of a lock
      if(!partOfLock(rec))
	drops.add(rec);
    }

    hasLocks = hasLocks();
  }

  private void loadRequests1(int index){
    if(index == -1){
      loadRequests();
      return;
    }
    Vector alreadyUsed = new Vector();
    size = records.size();

    if(index >= size) return;

    for(int i=0;i<size;i++){
      SchedprdRecord rec = (SchedprdRecord)records.get(i);

      if(!alreadyUsed.contains(rec.cor) && (rec._mutable)){
	requests.add(rec);
	alreadyUsed.add(rec.cor);
      }
    }

    requests.remove(index);

    sort();
    hasLocks = hasLocks();
  }

  public void sort()
  {
    if(_sortStyle == MIX_SORT)
      sortRequestsByMix();
    else if(_sortStyle == OFF_SORT)
      sortRequestsByOfferings();
    else
      sortRequestsByPriority();
  }

  /**
   * Selection sort: each pass finds the highest effective priority among the remaining records,
   * appends it to temp and removes it, so ties keep their original order. Locked or group-1
   * courses count as at least 8. A record with no course data, or with priority 0 or below, is
   * taken only as the default index 0 when nothing beats 0. So priorities 3, 0, 7 come out as 7,
   * 3, 0.
   */
  private void sortRequestsByPriority(){
    Vector temp = new Vector();
    int maxPriority = 0;

    // order requests based on "prereq1" priority
    while(records.isEmpty() != true){
      int size = records.size();
      int max = 0;
      maxPriority = 0;

      for(int i=0;i<size;i++){
        SchedprdRecord rec = (SchedprdRecord)records.get(i);

        CourseRecord crsRec = rec.crsRec;

        if(crsRec != null){
          String priority = crsRec.prereq1;
          int iPriority = scUtility.parseInt(priority);
          // isLocked scans records, which shrinks as picks are removed, so a course whose lock
          // partner was already taken may no longer count as locked. It also links the two records
          // through _lockPartner.
          if(isLocked(rec) && iPriority < 8)
            iPriority = 8;
          if(crsRec.group.equalsIgnoreCase("1") && iPriority < 8)
            iPriority = 8;
          if(iPriority > maxPriority){
            maxPriority = iPriority;
            max = i;
          }
        }
      }
      temp.add(records.get(max));
      records.remove(max);
    }
    records = temp;
  }

  /**
   * Same selection pass as priority sorting, but course data comes from courses_ and scarce
   * courses are raised. With priority below 7, one offering makes it 8 and two offerings make it 7
   * (9 minus offerings). Locked courses below 8 become 8 and skip the offering rule.
   */
  private void sortRequestsByMix(){
    Vector temp = new Vector();
    int maxPriority = 0;

    // order requests based on "prereq1" priority
    while(records.isEmpty() != true){
      int size = records.size();
      int max = 0;
      maxPriority = 0;

      for(int i=0;i<size;i++){
        SchedprdRecord rec = (SchedprdRecord)records.get(i);

        CourseRecord crsRec = courses_.getCourse(rec.cor,rec.grade);

        if(crsRec != null){
          String priority = crsRec.prereq1;
          int iPriority = scUtility.parseInt(priority);

          // if it's locked - it must have a 8 or 9 priority

          if(isLocked(rec) && iPriority < 8)
            iPriority = 8;
          else if((crsRec._offerings == 1 || crsRec._offerings == 2)&& iPriority < 7)
	    iPriority = 9 - crsRec._offerings;

          if(iPriority > maxPriority){
            maxPriority = iPriority;
            max = i;
          }

        }
      }

      temp.add(records.get(max));
      records.remove(max);
    }
    records = temp;
  }

  /**
   * Selection pass that takes the fewest offerings first, with ties in original order; locked
   * courses with more than one offering count as one. Because the minimum starts at 10, a record
   * with 10 or more offerings or no course data is taken only as the default index 0.
   */
  private void sortRequestsByOfferings(){
    Vector temp = new Vector();
    int minOfferings = 10;

    // order requests based on offerings priority
    while(records.isEmpty() != true){
      int size = records.size();
      int min = 0;
      minOfferings = 10;

      for(int i=0;i<size;i++){
        SchedprdRecord rec = (SchedprdRecord)records.get(i);

        CourseRecord crsRec = courses_.getCourse(rec.cor,rec.grade);

        if(crsRec != null){
          int offerings = crsRec._offerings;
          // locked courses are moved up so they don't work their way down to the bottom

          if(isLocked(rec) && offerings > 1)
            offerings = 1;
          if(offerings < minOfferings){
            minOfferings = offerings;
            min = i;
          }
        }
      }
      temp.add(records.get(min));
      records.remove(min);
    }
    records = temp;
  }


  private void swap(Vector v,int i1,int i2){
    Object temp = v.get(i1);
    v.set(i1,(v.get(i2)));
    v.set(i2,temp);
  }

  public Vector getUnavailableSpots(){
    return null;
  }

  public int requestSize(){
    return requests.size();

  }


  
  public SchedprdRecord getRequest(int i){
    return (SchedprdRecord)requests.get(i);
  }

  public SchedprdRecord getManualItem(int i){
    return (SchedprdRecord)manualItems.get(i);
  }

  public SchedprdRecord get(int i){
    return (SchedprdRecord)records.get(i);
  }

  public Vector getRecords(){
    // Returns the live vector, so changes by callers affect this schedule.
    return records;
  }

  public int getManualSize(){
    return manualItems.size();
  }

  public boolean hasLunchAlready(){
    return false;

  }


  public void output(){
    int size = records.size();
    for(int i=0;i<size;i++){

      SchedprdRecord m = (SchedprdRecord)records.get(i);
      System.out.println(trunc(m.cor,20) + " halfYear: " + trunc(m.halfyear,2) + " ToBeSched: " + m._isActive + " IndexOfFollower: " + trunc(m._indexOfFollower + "",2) + " IndexOfPrereq: " + trunc(m._indexOfPrerequisite + "",2));

    }
  }

/**
 * Pads with spaces or cuts to exactly len characters: trunc("ENG",5) gives "ENG  " and
 * trunc("ALGEBRA",3) gives "ALG".
 */
public String trunc(String s,int len){
    if(len < s.length())
      return s.substring(0,len);
    else{
    StringBuffer sb = new StringBuffer(s);
    while(sb.length() < len){
    sb.append(' ');
    }
    return sb.toString();
    }
  }

   /**
    * Splits a flat slot index into x, a 1-based grade period, and y, a 0-based period; with 7
    * periods, slot 15 gives (3, 1).
    */
   public static Point convertSlotToPoint(int numPeriods,int slot){
     int gp = slot / numPeriods + 1;  // grade period is elsewhere 1-based
     int pd = slot % numPeriods;      // but this is used only within Schedule
     return new Point(gp,pd);
   }

  public void writeSchedule(){

    int size = requests.size();
    for(int i=0;i<size;i++){
      SchedprdRecord rec = (SchedprdRecord)requests.get(i);
      writeClass(rec);
    }

  }

  /**
   * Immutable records are left as they are in the database.
   */
  public void writeClass(SchedprdRecord rec){
    if(!rec._mutable)
      return;
    // A nonblank halfyear first updates the record's own row with its unshifted grdprd; any row
    // also returned below is then rewritten by the loop.
    boolean onlyHalf = rec.halfyear.trim().length() != 0;
    if(onlyHalf)
      update(rec);
    Vector v = new Vector();

    CourseRecord course = courses_.getCourse(rec.cor,rec.grade);
    if(course == null)
      return;
    int semLength = scUtility.parseInt(course.semesters);

    // Every existing row for this student and course gets the record's placement with grade period
    // iGp+1. If there are fewer rows than the course's semesters, the missing ones are inserted
    // with the following periods. E.g. semesters 2, one row and grdprd 0: the row gets period 1
    // and a new row gets period 2.
    Vector availableRecords = getRecnumsForCourse(course.corlocal);
    int size = availableRecords.size();
    int iGp = scUtility.parseInt(rec.grdprd);
    for(int i=0;i<size;i++){
      int recnum = scUtility.parseInt(availableRecords.get(i).toString());
      update(rec,"" + (iGp + 1),recnum);
      //((Stuff coming in through the iGp values from
      // Schedule currently will be 0-based.)
    }
    if(size < semLength)
      for(int i=0;i<semLength - size;i++)
        insert(rec,"" + (iGp + 1 + size + i));
  }

  private void insert(SchedprdRecord rec){
    insert(rec,rec.grdprd);
  }

  private void insert(SchedprdRecord rec,String gp){
    try{
      // The statement is static and prepared once; scfloat9 is written as the literal 15.
      if(insertPS == null){
        String sql = "insert into schedprd " +
          " ( scsidno, sclname, scfsname, scmidname, scgrdprd, scclsprd, "+
	  "scclsrm, scsec, sccorcode, sccor, sctea, scgrade, scdow, sclength, "+
	  "sccorcat, scschool, scstaffnum, scfloat9, scdistrict ) values " +
          "( ?, ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'15',?) ";
        insertPS = dlink.prepareStatement(sql,false);
      }
      insertPS.setString(1,rec.sidno);
      insertPS.setString(2,rec.lname);
      insertPS.setString(3,rec.fsname);
      insertPS.setString(4,rec.midname);
      insertPS.setString(5,gp);
      insertPS.setString(6,rec.clsprd);
      insertPS.setString(7,rec.clsrm);
      insertPS.setString(8,rec.sec);
      insertPS.setString(9,rec.corcode);
      insertPS.setString(10,rec.cor);
      insertPS.setString(11,rec.tea);
      insertPS.setString(12,rec.grade);
      insertPS.setString(13,rec.dow);
      insertPS.setString(14,rec.length);
      insertPS.setString(15,rec.corcat);
      insertPS.setString(16,rec.school);
      insertPS.setString(17,rec.staffnum);
      insertPS.setString(18,rec.district);
      // Failures are printed and not rethrown, so writeClass carries on with the next row.
      int n = insertPS.executeUpdate();
      System.out.println("(" + n + ") records inserted.");
    }
    catch(SQLException e){
      System.out.println("ERROR:Schedule.insert():\n" + e.getMessage());
    }
  }

  private int update(SchedprdRecord rec){
    return update(rec,rec.grdprd,-1);
  }

  /**
   * recnum -1 means use the record's own recnum. The row is matched by the district, school and
   * year taken from the record, not from this Schedule. Returns the number of rows changed, or 0
   * when the statement fails.
   */
  private int update(SchedprdRecord rec,String gp,int recnum){
    int n=0;
    try{
      try{
        if(updatePS == null){
          String sql=
            "update schedprd set " +
            "scgrdprd      = ?, " +
            "scclsprd      = ?, " +
            "scclsrm       = ?, " +
            "scsec         = ?, " +
            "sctea         = ?, " +
            "scdow         = ?, " +
            "scschtype     = ?, " +
            "scstaffnum    = ?, " +
            "scscheddate   = ?, " +
            "scfloat9      = '15' " +
            "where scdistrict    = ? and "  +
            "scschool      = ? and " +
            "scyear        = ? and " +
            "recnum        = ?";
          updatePS = dlink.prepareStatement(sql,false);
        }
        int recnum_ = (recnum != -1) ? recnum : rec.recnum;
        updatePS.setString(1,gp);
        updatePS.setString(2,rec.clsprd);
        updatePS.setString(3,rec.clsrm);
        updatePS.setString(4,rec.sec);
        updatePS.setString(5,rec.tea);
        updatePS.setString(6,rec.dow);
        updatePS.setString(7,rec.schtype);
        updatePS.setString(8,rec.staffnum);
        updatePS.setString(9,SCHED_DATE);
        updatePS.setString(10,rec.district);
        updatePS.setString(11,rec.school);
        updatePS.setString(12,rec.year);
        updatePS.setInt(13,recnum_);
        n = updatePS.executeUpdate();
      }
      catch(SQLException e){
        System.out.println("ERROR:Schedule.update():\n" + e.getMessage());
      }
    }
    catch(Throwable e){
      // any other failure leaves the count as it is
    }
    return n;
  }

  /**
   * Returns the student's schedprd record numbers for one course as strings in ascending recnum
   * order, using this Schedule's district, school, year and sidno. On failure it returns what was
   * collected so far, possibly nothing.
   */
  private Vector getRecnumsForCourse(String course){

    Vector vec = new Vector();
    try{
      try{
        if(getRecnumsForCoursePS == null){
          String sql = "select recnum from schedprd where scdistrict = ? " +
            " and scschool = ? " +
            " and scyear = ? " +
            " and scsidno = ? " +
            " and sccor = ? order by recnum";
          getRecnumsForCoursePS = dlink.prepareStatement(sql, false);
        }

        getRecnumsForCoursePS.setString(1, district);
        getRecnumsForCoursePS.setString(2, school);
        getRecnumsForCoursePS.setString(3, year);
        getRecnumsForCoursePS.setString(4, sidno);
        getRecnumsForCoursePS.setString(5, course);

        ResultSet rs = getRecnumsForCoursePS.executeQuery();
        rs.beforeFirst();

        while(rs.next()){
          String recnum = rs.getString("recnum");
          vec.add(recnum);
        }
        rs.close();
        rs = null;
      }
      catch(SQLException e){
        System.out.println("ERROR:Schedule.getRecnumsForCourse():\n" + e.getMessage());
      }
    }
    catch(Throwable e){
      // any other failure returns what was collected so far
    }
    return vec;
  }

  public Vector getRequestsVector(){
    return requests;
  }



  // figures out whether there are any locked courses here

  boolean hasLocks(){
    // Checks every ordered pair of distinct requests; the outer loop stops one short, but each
    // pair is still reached from its other member. Fewer than two requests give false.
    int len = requests.size();

    for(int i=0;i<len-1;i++){
      SchedprdRecord rec1 = getRequest(i);
      String cor1 = rec1.cor;

      // list of lockCodes associated with cor1
      Vector v1 = mast_.getLockCodes(cor1);

      for(int j=0;j<len;j++){

        if(i != j){
          SchedprdRecord rec2 = getRequest(j);
          String cor2 = rec2.cor;

          // list of lockCodes associated with cor2

          Vector v2 = mast_.getLockCodes(cor2);


          if(intersect(v1,v2) == true){
            return true;
          }
        }
      }
    }

    return false;
  }





  // returns true if any of the elements of c1 are also elements
  // of c2

  private static final boolean intersect(List c1,List c2){

    int size = c1.size();

    for(int i=0;i<size;i++){
      Object o1 = c1.get(i);

      int size2 = c2.size();

      for(int j=0;j<size2;j++){
        Object o2 = c2.get(j);

        // Blank codes and the code "0" never count as shared.
        if(o1.equals(o2) == true && o1.toString().trim().length() != 0 && !o1.equals("0")){
          return true;
        }
      }
    }
    return false;
  }


  // is the object part of any lock at all

  // note:  this is called after some requests have been dropped
  // check to see if it is still in records before you do anything

  public boolean partOfLock(SchedprdRecord rec1){
    String cor1 = rec1.cor;

    // list of lockCodes associated with cor1
    Vector v1 = mast_.getLockCodes(cor1);

    // Any nonblank lock code counts here, including "0", which intersect ignores.
    int size = v1.size();
    for(int i=0;i<size;i++)
      if(v1.get(i).toString().trim().length() > 0)
	return true;
    return false;
  }



  public boolean isSingleton(SchedprdRecord rec1){
    String cor1 = rec1.cor;
    String gd = rec1.grade;

    ResourceSet set = mast_.getSections(cor1,gd);

    // True when the master schedule offers exactly one section for the course and grade.
    return (set.size() == 1);
  }

  private void halfYearCheck(SchedprdRecord schedRec){
    int iGrade = scUtility.parseInt(schedRec.grade);
    CourseRecord crsRec = courses_.getCourse(schedRec.cor, iGrade, schedRec.school);
    if(crsRec != null && crsRec.semesters.equalsIgnoreCase("1")){
      schedRec.halfyear = "";
    }
  }



  // check for locked with an active course

  private boolean isLocked(SchedprdRecord rec1){
    // On the first other course in records that shares a lock code, the two records are linked
    // both ways through _lockPartner; records with the same course code are skipped.
    String cor1 = rec1.cor;

    // list of lockCodes associated with cor1
    Vector v1 = mast_.getLockCodes(cor1);

    int len = records.size();

    for(int j=0;j<len;j++){
      SchedprdRecord rec2 = (SchedprdRecord)records.get(j);

      String cor2 = rec2.cor;
      if(cor2.equals(cor1)) continue;

      Vector v2 = mast_.getLockCodes(cor2);

      if(intersect(v1,v2)){
        rec2._lockPartner = rec1;
        rec1._lockPartner = rec2;
        return true;
      }
    }
    return false;
  }

  public List isSequenced(SchedprdRecord rec1){
    String cor1 = rec1.cor;

    List list = new ArrayList();
    int len = records.size();

    // some of the prereq data were wrong
    if(rec1.crsRec == null || rec1.crsRec.prereq2 == null) return null;

    // prereq2 is read as a sequence number, and the result lists records whose number is one or
    // two below rec1's; e.g. 5 matches 4 and 3. rec1 never matches itself. null comes back if rec1
    // or any scanned record lacks course or prereq2 data.
    int seq1 = scUtility.parseInt(rec1.crsRec.prereq2);

    for(int j=0;j<len;j++){
      SchedprdRecord rec2 = (SchedprdRecord)records.get(j);

      // client must warn us of this..
      if(rec2.crsRec == null || rec2.crsRec.prereq2 == null)
        return null;

      int seq2 = scUtility.parseInt(rec2.crsRec.prereq2);

      // to tell whether they are in the same sequence

      if((seq1 == seq2 + 1) || (seq1 == seq2 + 2)){
        list.add(rec2);
      }
    }
    return list;
  }


  private String[] getGpa(StuRecord stu){

    // Index 1 gets the GPA for the year before the setup year, index 0 the one for the year before
    // that; each keeps the placeholder when no stugpa row is found.
    String[] tmp = {" .   "," .   "};
    String currentYear = mast_.main_.setupDialog_.year_;
    int iLastYear = scUtility.convertYear(currentYear) - 1;
    String lastYear = scUtility.convertYear2(iLastYear);
    int iYearBefore = scUtility.convertYear(lastYear) - 1;
    String yearBefore = scUtility.convertYear2(iYearBefore);

    ResultSet rs;
    ResultSet lastYearRs;

    String gpaType = mast_.main_.switches_.getGpaType();

    String lastYearGpaType = mast_.main_.lastYearSwitches_.getGpaType();

    // gpaPS_ and the column names belong to the instance and are set up on its first call. The
    // setup GPA type picks one of four columns, and an unknown type leaves the name empty.
    if(gpaPS_ == null){

      gpaColumn = "";
      lastYearGpaColumn = "";
      // Three decimals, so 3.5 is shown as 3.500.
      format_ = new DecimalFormat("0.000");

      if(gpaType.equalsIgnoreCase("AB"))
        gpaColumn = "gpgpaalpcf";
      else if(gpaType.equalsIgnoreCase("NB"))
        gpaColumn = "gpgpanumcf";
      else if(gpaType.equalsIgnoreCase("AL"))
        gpaColumn = "gpgpaadjalpcf"; //netalpgpa
      else if(gpaType.equalsIgnoreCase("NL"))
        gpaColumn = "gpgpaadjnumcf"; //netnumgpa

      if(lastYearGpaType.equalsIgnoreCase("AB"))
        lastYearGpaColumn = "gpgpaalpcf";
      else if(lastYearGpaType.equalsIgnoreCase("NB"))
        lastYearGpaColumn = "gpgpanumcf";
      else if(lastYearGpaType.equalsIgnoreCase("AL"))
        lastYearGpaColumn = "gpgpaadjalpcf"; //netalpgpa
      else if(lastYearGpaType.equalsIgnoreCase("NL"))
        lastYearGpaColumn = "gpgpaadjnumcf"; //netnumgpa

      try{
        String sql = "SELECT * FROM stugpa WHERE gpyear = ?" +
          "AND gpdistrict = ? " +
          "AND gpschool = ? " +
          "AND gpsidno = ?";

        gpaPS_ = dlink.prepareStatement(sql,false);
      }
      catch(SQLException e){
        System.out.println("ERROR:Schedule.getGPA():\n" + e.getMessage());
      }
    }

    try{

      gpaPS_.setString(1,lastYear); // this is somewhat experimental for various
                                    // years and sems
      gpaPS_.setString(2,mast_.main_.setupDialog_.district_);
      gpaPS_.setString(3,mast_.main_.setupDialog_.school_);
      gpaPS_.setString(4,stu.sidno);
      rs = gpaPS_.executeQuery();
      rs.beforeFirst();

      // Both year reads take the value from gpaColumn.
      if(rs.next())
        tmp[1] = format_.format(rs.getDouble(gpaColumn));

      gpaPS_.setString(1,yearBefore);
      gpaPS_.setString(2,mast_.main_.setupDialog_.district_);
      gpaPS_.setString(3,mast_.main_.setupDialog_.school_);
      gpaPS_.setString(4,stu.sidno);
      lastYearRs = gpaPS_.executeQuery();
      lastYearRs.beforeFirst();

      if(lastYearRs.next())
        tmp[0] = format_.format(lastYearRs.getDouble(gpaColumn));

      rs.close();
      lastYearRs.close();
    }
    catch(SQLException e){
      System.out.println("ERROR:Schedule.getGPA():\n" + e.getMessage());
    }

    return tmp;
  }



  @Override
  public int compareTo(Object o) {
    Schedule s = (Schedule)o;
    String thisGrade = stuRec_.grade;
    String thisLast = stuRec_.lname;
    String thisFirst = stuRec_.fname;
    String thisMid = stuRec_.midname;

    String sGrade = s.stuRec_.grade;
    String sLast = s.stuRec_.lname;
    String sFirst = s.stuRec_.fname;
    String sMid = s.stuRec_.midname;

    // Orders by grade, then last, first and middle name, all as plain string comparisons, so grade
    // "9" sorts after "10".
    if(thisGrade.compareTo(sGrade) > 0) return 1;
    if(thisGrade.compareTo(sGrade) < 0) return -1;

    if(thisLast.compareTo(sLast) > 0) return 1;
    if(thisLast.compareTo(sLast) < 0) return -1;

    if(thisFirst.compareTo(sFirst) > 0) return 1;
    if(thisFirst.compareTo(sFirst) < 0) return -1;

    if(thisMid.compareTo(sMid) > 0) return 1;
    if(thisMid.compareTo(sMid) < 0) return -1;

    return 0;
  }

}
