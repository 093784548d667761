/*
 * Holds the master schedule of course sections for one district, school and year in memory, and
 * answers the auto-scheduler's questions about which sections a student may still join. The full
 * constructors run these steps in order: build a static teacher-code table, read the resource rows
 * through a DataLink, replace lock codes with two-digit numbers, stamp every section with a
 * numeric hash code and grading period, and collect courses that have only one section. The lookup
 * methods then filter the shared records vector by course, grade, teacher, team, term and seat
 * counts, and return the least-loaded sections first. incrementCount adjusts those seat counts as
 * students are placed, and the filters read flags from main_.setupDialog_ on every call.
 */
package pams.autosched;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.sched.scUtility;

public class MasterSchedule
{
  private final boolean DEBUG = false;

  /**
   * Every section loaded, taken from each resource row's subSections in the query's
   * course-then-section order. The index table, the hash-code lookups and all searches refer to
   * positions and objects in this vector.
   */
  Vector records = new Vector();

  //This is used to assign an integer value to each teacher which will be the
  // teacher digits of the hashcode.  It is a string because it must
  // preserve any leading zeros.
  static Hashtable teacherHash_ = null;

  private String name;
  private String district;
  /**
   * Shared by all instances. The section searches add it to max only when an over-limit setting is
   * on, while allSectionsFull always adds it.
   */
  static int MAX_OVER = 4; /* This variable indicates how far over a limit can be
                                stretched.  i.e. if a teacher's limit is 33,
                                you can add another 4 students.
                              */
  private String school;
  private String year;
  private Master    master;
  /**
   * Number of rows the resource query returned in load, used to size the progress bar.
   */
  private int size;
  /**
   * Sections whose course appears exactly once in records, filled by compileSingletonList after
   * loading.
   */
  private Vector singletons_ = new Vector();
  /**
   * Leading lock characters that hasSameLockAndCode compares against; for SAME_SEM_CODE, two equal
   * locks match whatever their first character.
   */
  public static char SAME_SEM_CODE = 'B';
  public static char SAME_PD_CODE  = 'L';
  public static char SAME_TEA_CODE = 'X';
  /**
   * Passed unchanged to every MasterScheduleRecord built in load.
   */
  private boolean seperateTerms = false;
  private Switches switches_;
  Main main_;
  Courses cs;
  /**
   * Number of distinct non-blank lock codes numbered so far by generateNumericLocks; each new lock
   * takes this count written as two digits.
   */
  private int lockCounter     = 0  ;
  /**
   * Distinct raw lock strings seen while loading, blank included and compared case-sensitively,
   * kept so generateNumericLocks can number them.
   */
  private Vector allLocks     = new Vector();
  /**
   * For each letter A to Z, the positions in records of sections whose course begins with that
   * letter, at most 256 per letter; counter holds how many slots of each row are filled.
   */
  private int [] []index      = new int[26][256];
  private int counter []      = new int[26];
  private static final int A  = 0;
  private static final int B  = 1;
  private static final int C  = 2;
  private static final int D  = 3;
  private static final int E  = 4;
  private static final int F  = 6;
  private static final int G  = 7;
  private static final int H  = 8;
  private static final int I  = 9;
  private static final int J  = 10;
  private static final int K  = 11;
  private static final int L  = 12;
  private static final int M  = 13;
  private static final int N  = 14;
  private static final int O  = 15;
  private static final int P  = 16;
  private static final int Q  = 17;
  private static final int R  = 18;
  private static final int S  = 19;
  private static final int T  = 20;
  private static final int U  = 21;
  private static final int V  = 22;
  private static final int W  = 23;
  private static final int X  = 24;
  private static final int Y  = 25;
  private static final int Z  = 26;
  /**
   * Elapsed milliseconds and call count, summed by the three section searches and reported by
   * outputAverageExecutionTime.
   */
  private long totalExecutionTime  = 0;
  private int totalExecutions = 0;
  /**
   * Connection used by load and buildTeacherHash; the first constructor takes it from main and the
   * others build it from the Master.
   */
  private DataLink dlink = null;


  /**********************************************************************
   * Constructor
   **********************************************************************/
  public MasterSchedule(Main main, String name, Master m, String district,
                        String school, String year, boolean seperateTerms,
                        Courses cs, Switches switches)
  {
    System.out.println();
    System.out.println("in MasterSchedule.java-version:  " + getVersion());
    this.master = m;
    this.cs = cs;
    this.name = name;
    this.district = district;
    this.school = school;
    this.year = year;
    this.seperateTerms = seperateTerms;
    switches_ = switches;
    main_ = main;
    // main must already hold a DataLink, because buildTeacherHash and load both query through it.
    dlink = main_.getDLink();
    // The teacher table must exist before generateAllHashCodes runs, since every hash code embeds
    // a teacher's three-digit code.
    buildTeacherHash(school, district);

    long start, end;
    start = System.currentTimeMillis();
    // load fills records and allLocks. generateNumericLocks then turns each lock into two digits,
    // and only after that can generateAllHashCodes append those digits to each code.
    load();
    generateNumericLocks();
    generateAllHashCodes();

    end = System.currentTimeMillis();
    // Runs last because it counts sections across the whole, fully loaded records vector.
    compileSingletonList();
  }


  /**********************************************************************
   * Constructor
   **********************************************************************/
  public MasterSchedule(String name, Master m, MasterSchedule ms, String district,
                        String school, String year, boolean seperateTerms,
                        Courses cs)
  {
    System.out.println();
    System.out.println("in MasterSchedule.java-version:  " + getVersion());
    this.master = m;
    this.cs = cs;
    this.name = name;
    this.district = district;
    this.school = school;
    this.year = year;
    this.seperateTerms = seperateTerms;
    // Loads nothing and builds no teacher table. records and singletons_ therefore stay empty,
    // switches_ and main_ stay null, and the static teacherHash_ keeps whatever another
    // constructor last built.
    dlink = new DataLink(m);
    compileSingletonList();
  }


  /**********************************************************************
   * Constructor
   **********************************************************************/
  public MasterSchedule(String name, Master m, String district,
                        String school, String year, boolean seperateTerms,
                        Courses cs, Switches switches)
  {
    System.out.println();
    System.out.println("in MasterSchedule.java-version:  " + getVersion());
    this.master = m;
    this.cs = cs;
    this.name = name;
    this.district = district;
    this.school = school;
    this.year = year;
    this.seperateTerms = seperateTerms;
    switches_ = switches;
    // main_ stays null here, so load skips the progress bar and generateHashCode treats the run as
    // not modified.
    dlink = new DataLink(m);
    buildTeacherHash(school, district);

    long start, end;
    start = System.currentTimeMillis();
    load();
    generateNumericLocks();
    generateAllHashCodes();

    end = System.currentTimeMillis();
    compileSingletonList();
  }


  public String getName()
  {
    return name;
  }


  public void setName(String name)
  {
    this.name = name;
  }


  public ResourceSet getSections(String recourse, String regrade, int count)
  {
    ResourceSet rs = new ResourceSet(getSections_(recourse, regrade));
    // getSections_ returns the least-loaded sections first, so cutting the vector to count keeps
    // the emptiest ones; with five matches and count 2, the two lowest loads remain.
    if (rs.sections_.size() > count)
    {
      rs.sections_.setSize(count);
    }
    return rs;
  }

  public ResourceSet getSections(String recourse,
                                 String regrade,
                                 int semester_,
                                 boolean includeLunchSections,
                                 String team,
                                 int count,
                                 String tea)
  {
    // Passes strict as false, so grades follow the lenient rules of gradeIsOk; the count cut below
    // then keeps the least-loaded matches.
    ResourceSet rs = new ResourceSet(getSections_(recourse,
                                                  regrade,
                                                  semester_,
                                                  includeLunchSections,
                                                  team,
                                                  false,
                                                  tea));
    if (rs.sections_.size() > count)
    {
      rs.sections_.setSize(count);
    }
    return rs;
  }



  public ResourceSet getSections(String recourse, String regrade)
  {
    return new ResourceSet(getSections_(recourse, regrade));
  }


  /**********************************************************************
   * This method returns all sections of the given course that
   * are still available.
   *
   * @param recourse is the course code.
   * @param regrade is the student's grade level.
   **********************************************************************/
  private Vector getSections_(String recourse, String regrade)
  {
    // Term -1 accepts any term flags, and a null team and teacher never exclude a section, so only
    // course, grade and seats filter the result.
    return getSections_(recourse, regrade, -1, true, null, false, null);
  }


  public ResourceSet getSections(String recourse,
                                 String regrade,
                                 int semester_,
                                 boolean includeLunchSections,
                                 String team,
                                 String tea)
  {
     // Delegates with strict set to false.
     return getSections(recourse,
                        regrade,
                        semester_,
                        includeLunchSections,
                        team,
                        false,
                        tea);
  }



  public ResourceSet getSections(String recourse,
                                 String regrade,
                                 int semester_,
                                 boolean includeLunchSections,
                                 String team,
                                 boolean strict,
                                 String tea)
  {
    return new ResourceSet(getSections_(recourse,
                                        regrade,
                                        semester_,
                                        includeLunchSections,
                                        team,
                                        strict,
                                        tea));
  }




  /**
   * Scans every record in load order and keeps a section only if all of these hold: its trimmed
   * course matches recourse, ignoring case; its grade passes gradeIsOk or its course has the
   * listed corcode; its teacher and team agree when those settings are on; it runs in the
   * requested term; and it still has seats. The kept sections are returned sorted by sortByLoad.
   */
  private Vector getSections_(String recourse,
                              String regrade,
                              int semester_,
                              boolean includeLunchSections,
                              String team,
                              boolean strict,
                              String tea)
  {
    long l1 = System.currentTimeMillis();
    Vector result = new Vector();
    int size = records.size();
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )records.get(i);
      boolean isInSemester = false;
      boolean isProperGrade = false;
      String course = m.course;
      String semester = m.semester;
      String semester2 = m.semester2;
      String semester3 = m.semester3;
      String semester4 = m.semester4;

      if (m.course.trim().equalsIgnoreCase(recourse))
      {

        isProperGrade = gradeIsOk(regrade, m.grade, strict);
        // A section whose course record carries this corcode passes the grade check for any
        // student grade.
        if(m.crs_.corcode.equals("500098"))
          isProperGrade = true;

        // Do not allow scheduling if the teacher records do not coincide.
        if(main_.setupDialog_.teacherSched_)
        {
          // A record is skipped only when both it and the request name a non-blank teacher and the
          // two differ after trimming; a blank on either side allows the section.
          String recTea = m.teacher;
          if(recTea != null && recTea.trim().length() != 0)
          {
            if( tea != null && tea.trim().length() != 0)
            {
              if(!tea.trim().equalsIgnoreCase(recTea.trim()))
                continue;
            }
          }
        }

        // Do not allow scheduling if teams are not the same for the record and
        // current student schedule record.
        if(main_.setupDialog_.schedByTeam_)
        {
          // An empty but non-null requested team still differs from a non-blank record team, so
          // such a section is skipped. A null request or a blank record team allows it.
          String recTeam = m.team;
          if(recTeam != null && recTeam.trim().length() != 0)
          {
            if( team != null)
            {
              if(!team.trim().equalsIgnoreCase(recTeam.trim()))
                continue;
            }
          }
        }

        // semester_ -1 accepts any section, and 1 to 4 require the matching term flag to be Y. Any
        // other value rejects the section and logs a message.
        switch(semester_)
        {
          case -1://full year
            isInSemester = true;
            break;

          case 1://first term
            if(semester.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 2://second term
            if(semester2.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 3://third term
            if(semester3.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 4://fourth term
            if(semester4.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          default:
            isInSemester = false;
            System.out.println("MasterSchedule.getSections() bad sem");
        }

        //skip sections that are full in their grading period
        int max = m.max;
        // A record whose _gp is outside 1 to 4 gets no seat check here and only logs a message.
        switch(m._gp)
        {
          case 1:
            if((m.gp1 >= max &&
               !main_.setupDialog_.allowOver_ &&
               !main_.setupDialog_.allowOverForLocksOrSeq_)||
               (m.gp1 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ )))

              continue;

            //full-year courses must also fit in the next grading period
            else if(m.crs_.semesters.equals("2"))
              if((m.gp2 >= max &&
                 !main_.setupDialog_.allowOver_ &&
                 !main_.setupDialog_.allowOverForLocksOrSeq_ )||
                 (m.gp2 >= max + MAX_OVER &&
                 (main_.setupDialog_.allowOver_ ||
                  main_.setupDialog_.allowOverForLocksOrSeq_ )))

                continue;
            break;
          case 2:
            if((m.gp2 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_)||
               (m.gp2 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ )))

              continue;
            break;
          case 3:
            if((m.gp3 >= max &&
               !main_.setupDialog_.allowOver_ &&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               m.gp3 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ ))

              continue;

            //full-year courses must also fit in the next grading period
            else if(m.crs_.semesters.equals("2"))
              if((m.gp4 >= max &&
                 !main_.setupDialog_.allowOver_&&
                 !main_.setupDialog_.allowOverForLocksOrSeq_ )||
                 m.gp4 >= max + MAX_OVER &&
                 (main_.setupDialog_.allowOver_ ||
                  main_.setupDialog_.allowOverForLocksOrSeq_ ))

                continue;
            break;
          case 4:
            if((m.gp4 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               m.gp4 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ ))

              continue;
            break;
          default:
            System.out.println("Mast - getSec. This should never happen!");
        }


        // Both tests must pass; a record that failed the term or grade test is dropped here, after
        // the seat checks have run.
        if(isInSemester && isProperGrade)
        {
          result.add(m);
        }
      }
    }

    // Sorting runs on every call, so callers always see the least-loaded section first.
    result = sortByLoad(result);
    long l2 = System.currentTimeMillis();
    // Accumulates this call's duration for outputAverageExecutionTime.
    totalExecutionTime += ( l2 - l1 );
    totalExecutions++;
    return ( result );
  }



  //Returns every matching section, whether or not it is full.
  public ResourceSet getAllSections(String recourse, String regrade)
  {
    // Uses term -1, no team and lenient grading, so every section of the course open to the grade
    // comes back, whether full or not.
    return new ResourceSet(getAllSections_(recourse, regrade, -1, true, null, false));
  }


  /**********************************************************************
   * This method returns all sections of the given course, regardless
   * of how full they are.
   *
   * @param recourse is the course code.
   * @param regrade is the student's grade level.
   **********************************************************************/
  private Vector getAllSections_(String recourse,
                                 String regrade,
                                 int semester_,
                                 boolean includeLunchSections,
                                 String team,
                                 boolean strict)
  {
    // Repeats the course, grade, team and term filters of getSections_. It applies no teacher
    // check and no seat check, and it leaves the sections in load order rather than sorting them.
    long l1 = System.currentTimeMillis();
    Vector result = new Vector();
    int size = records.size();
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )records.get(i);
      boolean isInSemester = false;
      boolean isProperGrade = false;
      String course = m.course;
      String semester = m.semester;
      String semester2 = m.semester2;
      String semester3 = m.semester3;
      String semester4 = m.semester4;

      if (m.course.trim().equalsIgnoreCase(recourse))
      {

        isProperGrade = gradeIsOk(regrade, m.grade, strict);
        if(m.crs_.corcode.equals("500098"))
          isProperGrade = true;

        // Do not allow scheduling if teams are not the same for the record and
        // current student schedule record.
        if(main_.setupDialog_.schedByTeam_)
        {
          String recTeam = m.team;
          if(recTeam != null && recTeam.trim().length() != 0)
          {
            if( team != null)
            {
              if(!team.trim().equalsIgnoreCase(recTeam.trim()))
                continue;
            }
          }
        }

        switch(semester_)
        {
          case -1://full year
            isInSemester = true;
            break;

          case 1://first term
            if(semester.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 2://second term
            if(semester2.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 3://third term
            if(semester3.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 4://fourth term
            if(semester4.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          default:
            isInSemester = false;
            System.out.println("MasterSchedule.getSections() bad sem");
        }


        if(isInSemester && isProperGrade)
        {
          result.add(m);
        }
      }
    }

    long l2 = System.currentTimeMillis();
    totalExecutionTime += ( l2 - l1 );
    totalExecutions++;
    return ( result );
  }





  public ResourceSet getSectionsByIndex(String recourse,
                                        String regrade,
                                        int semester_,
                                        boolean includeLunchSections,
                                        String team,
                                        boolean strict)
  {
    long l = System.currentTimeMillis();
    return new ResourceSet(getSectionsByIndex_(recourse,
                                               regrade,
                                               semester_,
                                               includeLunchSections,
                                               team,
                                               strict));
  }


  private Vector getSectionsByIndex_(String recourse,
                                     String regrade,
                                     int semester_,
                                     boolean includeLunchSections,
                                     String team,
                                     boolean strict)
  {
    long l1 = System.currentTimeMillis();
    Vector result = new Vector();
    // recourse must be non-empty and start with a letter A to Z, whose place in the alphabet picks
    // the row of index; a course beginning with B gives 66 minus 65, row 1.
    char letter = Character.toUpperCase(recourse.charAt(0));
    int place = (int)letter - 65;
    // Only sections recorded in that row are scanned, at most 256 per starting letter, as load
    // filled them.
    int size = counter[place];
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord m =
      (MasterScheduleRecord )records.get(index[place][i]);
      boolean isInSemester = false;
      boolean isProperGrade = false;
      String course = m.course;
      String semester = m.semester;
      String semester2 = m.semester2;
      String semester3 = m.semester3;
      String semester4 = m.semester4;

      if (m.course.trim().equalsIgnoreCase(recourse))
      {

        isProperGrade = gradeIsOk(regrade, m.grade, strict);
        if(m.crs_.corcode.equals("500098"))
          isProperGrade = true;

        // Do not allow scheduling if teams are not the same for the record and
        // current student schedule record.
        if(main_.setupDialog_.schedByTeam_)
        {
          String recTeam = m.team;
          if(recTeam != null && recTeam.trim().length() != 0)
          {
            if( team != null)
            {
              if(!team.trim().equalsIgnoreCase(recTeam.trim()))
                continue;
            }
          }
        }


        switch(semester_)
        {
          case -1://full year
            isInSemester = true;
            break;

          case 1://first term
            if(semester.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 2://second term
            if(semester2.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 3://third term
            if(semester3.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 4://fourth term
            if(semester4.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          default:
            isInSemester = false;
            System.out.println("MasterSchedule.getSections() bad sem");
        }

        // The seat checks match getSections_, except that full-year sections are not also checked
        // in the next grading period; this search also has no teacher check.
        int max = m.max;
        switch(m._gp)
        {
          case 1:
            if((m.gp1 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               (m.gp1 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_)))

              continue;
            break;
          case 2:
            if((m.gp2 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               (m.gp2 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_)))

              continue;
            break;
          case 3:
            if((m.gp3 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               (m.gp3 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ )))

              continue;
            break;
          case 4:
            if((m.gp4 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_)||
               (m.gp4 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ )))

              continue;
            break;
          default:
            System.out.println("Mast - getSec. This should never happen!"
                               + "  The bits fell off the edge of Jupiter!");
        }


        if(isInSemester && isProperGrade)
        {
          result.add(m);
        }
      }
    }

    result = sortByLoad(result);
    long l2 = System.currentTimeMillis();
    totalExecutionTime += ( l2 - l1 );
    totalExecutions++;
    return ( result );
  }





  /*********************************************************************
   * Gets the available sections for the course of the given record.
   *********************************************************************/
  public ResourceSet getSections2(SchedprdRecord rec,
                                  String regrade,
                                  int semester_,
                                  boolean includeLunchSections,
                                  String team,
                                  int half,
                                  String tea)
  {
    // half is passed through unchanged, and the sections are wrapped in a ResourceSet without any
    // count limit.
    Vector v = getSections2_(rec,
                             regrade,
                             semester_,
                             includeLunchSections,
                             team,
                             half,
                             tea);

    ResourceSet rs = new ResourceSet(v);
    return rs;
  }

  /****************************************************
   * This method returns the available sections of the
   * record's course.  Second-half sections are returned
   * as copies with the hash code offset by 1000000.
   ****************************************************/
  public Vector getSections2_(SchedprdRecord rec,
                              String regrade,
                              int semester_,
                              boolean includeLunchSections,
                              String team,
                              int half,
                              String tea)
  {
    Vector result = new Vector();
    // The course comes from the request record and is trimmed, so rec.cor must be set.
    String recourse = rec.cor.trim();
    int size = records.size();
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )records.get(i);
      if (m.course.trim().equalsIgnoreCase(recourse))
      {
        boolean isInSemester = false;
        boolean isProperGrade = false;
        String course = m.course;
        String semester = m.semester;
        String semester2 = m.semester2;
        String semester3 = m.semester3;
        String semester4 = m.semester4;

        //checking grade
        int compare = regrade.compareTo("09");
        if(compare < 0 && regrade.equalsIgnoreCase(m.grade))
        {
          isProperGrade = true;
        }

        // Do not allow scheduling if the teacher records do not coincide.
        if(main_.setupDialog_.teacherSched_)
        {
          String recTea = m.teacher;
          if(recTea != null && recTea.trim().length() != 0)
          {
            if( tea != null && tea.trim().length() != 0)
            {
              if(!tea.trim().equalsIgnoreCase(recTea.trim()))
                continue;
            }
          }
        }

        //checking teams
        if(main_.setupDialog_.schedByTeam_)
        {
          String recTeam = m.team;
          if(recTeam != null && recTeam.trim().length() != 0)
          {
            if( team != null)
            {
              if(!team.trim().equalsIgnoreCase(recTeam.trim()))
                continue;
            }
          }
        }
        // A grade at or above 09 skips the equality test and accepts every section grade.
        if(compare >= 0) isProperGrade = true;


        //checking semester
        switch(semester_)
        {
          case -1://full year
            isInSemester = true;
            break;

          case 1://first term
            if(semester.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 2://second term
            if(semester2.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 3://third term
            if(semester3.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          case 4://fourth term
            if(semester4.equalsIgnoreCase("Y"))
              isInSemester = true;
            break;

          default:
            isInSemester = false;
            System.out.println("MasterSchedule.getSections() bad sem");
        }

        int max = m.max;

        //the second half checks the following grading period
        int use = 0;
        // For a second-half request the seat check looks one grading period later: _gp 1 checks
        // gp2 and _gp 3 checks gp4, while _gp 4 becomes 5 and reaches the default branch with no
        // seat check.
        if(half == 2) use = m._gp +1;
        else use = m._gp;
        switch(use)
        {
          case 1:
            if((m.gp1 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               (m.gp1 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_)))

              continue;

            //a full-year course without an explicit half must also
            //fit in the next grading period
            else if(rec.crsRec != null)
            {

              // rec.halfyear must be non-null here. A blank value means the student needs seats in
              // both gp1 and gp2 of this section.
              if(rec.crsRec.semesters.equalsIgnoreCase("2"))
              {
                if(rec.halfyear.trim().length() == 0)
                {
                  if((m.gp2 >= max &&
                     !main_.setupDialog_.allowOver_&&
                     !main_.setupDialog_.allowOverForLocksOrSeq_ )||
                     (m.gp2 >= max + MAX_OVER &&
                     (main_.setupDialog_.allowOver_ ||
                      main_.setupDialog_.allowOverForLocksOrSeq_ )))

                    continue;
                  else
                    break;
                }
              }
            }
            break;
          case 2:
            if((m.gp2 >= max &&
               !main_.setupDialog_.allowOver_ &&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               m.gp2 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ ))

              continue;
            break;
          case 3:
            if((m.gp3 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               (m.gp3 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ )))

              continue;

            //a full-year course without an explicit half must also
            //fit in the next grading period
            else if(rec.crsRec != null)
            {
              // Same two-period rule for sections that start in grading period 3, checking gp4 as
              // well.
              if(rec.crsRec.semesters.equalsIgnoreCase("2"))
              {
                if(rec.halfyear.trim().length() == 0)
                {
                  if((m.gp4 >= max &&
                     !main_.setupDialog_.allowOver_&&
                     !main_.setupDialog_.allowOverForLocksOrSeq_ )||
                     m.gp4 >= max + MAX_OVER &&
                     (main_.setupDialog_.allowOver_ ||
                      main_.setupDialog_.allowOverForLocksOrSeq_ ))

                  continue;
                }
              }
            }
            break;
          case 4:
            if((m.gp4 >= max &&
               !main_.setupDialog_.allowOver_&&
               !main_.setupDialog_.allowOverForLocksOrSeq_ )||
               m.gp4 >= max + MAX_OVER &&
               (main_.setupDialog_.allowOver_ ||
                main_.setupDialog_.allowOverForLocksOrSeq_ ))

              continue;
            break;
          default:
            System.out.println("Mast - getSec. This should never happen!"
                               + "  The bits fell off the edge of Jupiter!");
        }

        if(isInSemester && isProperGrade)
        {
          // Halves 0 and 1 add the stored record itself. Half 2 adds a new MasterScheduleRecord
          // built from it with a raised hash code, so it can be told apart from a first-half
          // entry.
          if(half == 1 || half == 0)
          {
            result.add(m);
            int slot = m._hashCode;
          }
          else if (half ==2)
          {
            MasterScheduleRecord temp = new MasterScheduleRecord(m);
            temp._hashCode += m._hashCode + 1000000;
            result.add(temp);
          }
        }
      }
    }


    // Sorted by the load in each section's own _gp, not in the period checked for a second half.
    result = sortByLoad(result);
    return result;
  }


  /*********************************************************************
   * Takes the resection and increments the amount in the specified
   * gradingPeriod counter.
   *********************************************************************/
  public void incrementCount(String resection, int semester, int amount)
  {
    if(resection == null || resection.trim().length() == 0) return;
    // Uses the first record in load order whose trimmed section name matches, ignoring case; when
    // several records share a section name, only the first one's counts change.
    MasterScheduleRecord record = getSections(resection);
    if(record == null)
    {
      System.err.println("Section: " + resection + " not found! ");
      return;
    }
    // semester picks the counter, and a value outside 1 to 4 changes nothing; a negative amount
    // lowers the count.
    switch(semester)
    {
      case 1:
        record.gp1 += amount;
        break;
      case 2:
        record.gp2 += amount;
        break;
      case 3:
        record.gp3 += amount;
        break;
      case 4:
        record.gp4 += amount;
        break;
    }
  }

  /*********************************************************************
   * Takes the resection and increments the amount in the specified
   * gradingPeriod counter.
   *********************************************************************/
  public void incrementCount(int hashCode,
                             String resection,
                             int semester,
                             int amount,
                             int halfyear)
  {

    if(resection == null || resection.trim().length() == 0) return;
    //second-half hash codes are 1000000 greater than the original
    hashCode = (halfyear == 2) ? hashCode - 1000000 : hashCode;
    // Both the hash code and the section name must match. With no match the call changes nothing
    // and reports nothing, unlike the section-only overload; a second-half code of 2300702 looks
    // up 1300702.
    MasterScheduleRecord record = getSectionsByHash(hashCode, resection);

    if(record == null) return;

    int max = record.max;
    // semester picks the counter, and a value outside 1 to 4 leaves the record unchanged.
    switch(semester)
    {
      case 1:
        record.gp1 += amount;
        break;
      case 2:
        record.gp2 += amount;
        break;
      case 3:
        record.gp3 += amount;
        break;
      case 4:
        record.gp4 += amount;
        break;
    }
  }

  /**
   * Returns the first record whose trimmed section name matches resection, ignoring case, and
   * whose stored hash code equals hashCode exactly, or null if there is none.
   */
  public MasterScheduleRecord getSectionsByHash(int hashCode, String resection)
  {
    int size = records.size();
    for(int i = 0; i < size; i++)
    {
      MasterScheduleRecord result = ( MasterScheduleRecord )records.get(i);
      if(result.section.trim().equalsIgnoreCase(resection))
      {
        if(result._hashCode == hashCode)
        return(result);
      }
    }
    return (null);
  }

  /**
   * Returns the first section in load order with this trimmed name, ignoring case, or null when no
   * section matches.
   */
  public MasterScheduleRecord getSections(String resection)
  {
    int size = records.size();
    for(int i = 0; i < size; i++)
    {
      MasterScheduleRecord result = ( MasterScheduleRecord )records.get(i);
      if(result.section.trim().equalsIgnoreCase(resection))
      {
        return(result);
      }
    }
    return (null);
  }


  public void serialize()
  {

  }

  public void deserialize()
  {

  }

  //Doubles single quotes so a value can be placed inside a quoted SQL literal.
  private static String escapeSql(String value)
  {
    // "O'Neil" becomes "O''Neil", so the quote cannot end the SQL literal early. A null value
    // stays null and is then concatenated as the text null.
    return value == null ? null : value.replace("'", "''");
  }

  private void load()
  {
    // Resets the per-letter counts so the index is rebuilt from its first slot; records is not
    // cleared, so each call appends to what is already there.
    counter = new int[26];
    totalExecutionTime = 0;
    totalExecutionTime = 0;
    try
    {
      // Rows with regrade 88 are left out, and ordering by course then section fixes the order of
      // records and of every index row.
      String sql =
          "Select * from resource where " +
          "redistrict = '" + escapeSql(district) + "' and " +
          "reschool = '" + escapeSql(school) + "' and " +
          "reyear = '" + escapeSql(year) + "' and " +
          "regrade !='88' order by recourse, resection";
    
      ResultSet rs = dlink.executeQuery(sql, false);
      // Jumping to the last row gives the row count, then beforeFirst rewinds so the loop sees
      // every row; this needs a scrollable result set.
      rs.last();
      size = rs.getRow();
      rs.beforeFirst();
      if(main_ != null)
        main_.autoSchedFrame_.statusBar_.setMaximum(size * scUtility.parseInt(main_.setupDialog_.numLoops_));
      while (rs.next())
      {
        // Each resource row can expand into several sections held in subSections; only those go
        // into records, not the row-level record itself.
        MasterScheduleRecord rec =
        new MasterScheduleRecord(rs, cs, seperateTerms);
        if(rec.course.equals("PHYSICAL ED II"))
        {
          String x = "";
        }
        String lock = rec.locks;
        // The raw lock is taken from the row-level record before numbering and kept once per exact
        // string; generateNumericLocks later rewrites the matching sections.
        if(!allLocks.contains(lock)) allLocks.add(lock);
        int size2 = rec.subSections.size();

        for(int h = 0; h < size2; h++)
        {
          MasterScheduleRecord rec2 = ( MasterScheduleRecord )rec.subSections.get(h);
          // A section with no limit recorded gets 33 seats, which every seat check then uses.
          if(rec2.max == 0) rec2.max = 33;
          records.add(rec2);
          String idxCourse = rec2.course.trim();
          // The index row is the course's first letter minus A. A blank course or one starting
          // with a non-letter gets no entry, and a row already holding 256 entries takes no more,
          // so getSectionsByIndex_ does not see those sections.
          int place = idxCourse.length() == 0 ? -1 : Character.toUpperCase(idxCourse.charAt(0)) - 'A';
          if(place >= 0 && place < counter.length && counter[place] < index[place].length)
            index[place][counter[place]++] = records.size() - 1;
          if(main_ != null && main_.showCodes_.equalsIgnoreCase("true"))
          {
          }
        }

        if(main_ != null)
        {
          int val = main_.autoSchedFrame_.statusBar_.getValue();
          main_.autoSchedFrame_.statusBar_.setValue(val + 1);

        }
      }
    } catch (SQLException e)
    {
      // On an SQL failure the message is printed, and records keeps whatever was read before it.
      System.out.println("Error:MasterSchedule.load():Could not read Master Schedule\n" +
                         e.getMessage());
    }
  }




  /**
   * Returns the lock of every section whose course equals the given one, ignoring case but
   * untrimmed, with blanks and repeats included, in load order. After construction these are the
   * two-digit numbers set by generateNumericLocks.
   */
  public Vector getLockCodes(String course)
  {
    Vector v = new Vector();
    int size = records.size();
    for(int i = 0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )records.get(i);
      String course2 = m.course;
      String locks = m.locks;
      if(course2.equalsIgnoreCase(course))
      {
        v.add(locks);
      }
    }
    return(v);
  }

  /**
   * Same search, but drops sections whose lock is blank after trimming.
   */
  public Vector getLockCodesNumber(String course)
  {
    Vector v = new Vector();
    int size = records.size();
    for(int i = 0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )records.get(i);
      String course2 = m.course;
      String locks = m.locks;
      if((course.equalsIgnoreCase(course2))&& locks.trim().length() > 0)
      {
        v.add(locks);
      }
    }
    return(v);
  }


  /*****************************************************************
   * Assigns each record a hash code to determine its value related
   * to other sections.
   *****************************************************************/
  private void generateAllHashCodes()
  {
    // Runs once from the loading constructors, after generateNumericLocks, so each code embeds the
    // numbered lock.
    int size = records.size();
    for(int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      generateHashCode(rec);
    }
  }

  /*****************************************************************
   * Assigns the record a hash code to determine its value related
   * to other sections.
   *****************************************************************/
  private void generateHashCode(MasterScheduleRecord rec)
  {
    int gp = 0;//grading period
    int pd = 0;
    pd = scUtility.parseInt(rec.period);
    String grade = rec.grade;
    int iGrade = scUtility.parseInt(grade);
    // Grades that fail to parse become 13, and anything above 13 is capped at 12, so the
    // schedule-type lookup never receives more than 13.
    iGrade = (iGrade == -1) ? 13 : iGrade;//unparseable grades get 13
    if(iGrade > 13)
      iGrade = 12;
    // switches_ must be set; only the constructors that load records assign it.
    String schedType   = switches_.getSchedtype(iGrade);
    int numSems = 0;

    if(schedType == null)
    {
      System.out.println("IN MasterSchedule object code-version:  " + MasterSchedule.this.getVersion());
      String str =  "Could not find a schedtype for grade: " + grade + ".\n";
      str += "This look up was for class: " + rec.course + " section: " + rec.section + "\n";
      str += "teacher: " + rec.teacher + ".\n";
      str += "Please Check your master schedule for this record\n and ensure it has the correct grade level.";
      scUtility.error(main_.autoSchedFrame_, str);
      // After the error dialog the section is treated as schedule type 9, which falls to the
      // two-term rules unless the run is modified.
      schedType = "9";
    }
    
    // Four-term rules apply for schedule type 4 or a modified run; every other type uses two
    // terms.
    if(schedType.equals("4"))              numSems = 4;
    else if(main_ != null && main_.isModified_) numSems = 4;
    else                                   numSems = 2;

    //explicit forced modified run
    if(main_ != null && main_.isModified_) numSems = 4;
    

    CourseRecord courseRec = cs.getCourse(rec.course, rec.grade);

    //without a course record the hash code is left unset
    if( courseRec == null) return;

    //explicit or inferred course length.  If the
    //semesters do not appear in the semesters field
    //inspect the credits to determine the length.
    String courseLength = "" + courseRec.semesters;
    // A blank semesters field falls back to credits: 0.5 gives length 1 and 1.0 gives length 2.
    // Any other credit leaves the length blank, and gp then stays 0.
    if (courseLength.trim().length() == 0)
    {

      //credit is used to infer a course length.
      float cred = scUtility.parseFloat(courseRec.credit);
      if(cred == .5) courseLength = "1";
      else if(cred == 1.0) courseLength = "2";
    }
    
    // In a modified run the four-term rules apply whatever the schedule type; this branch and the
    // numSems 4 branch assign gp the same way.
    if (main_ != null && main_.isModified_)
    {
      //if term1 or term2 assign each record that session
      if (courseLength.equals("1"))
      {
        // A one-term course takes the first term flagged Y, so a section flagged for terms 2 and 3
        // gets gp 2; with no flag set, gp stays 0.
        if(rec.semester.equals("Y"))
          gp = 1;
        else if(rec.semester2.equals("Y"))
          gp = 2;
        else if(rec.semester3.equals("Y"))
          gp = 3;
        else if(rec.semester4.equals("Y"))
          gp = 4;
      }
      //if it is a full year assign it to sem1
      //or, for other records, sem3
      else if(courseLength.equals("2"))
      {
        if(rec.semester.equals("Y"))
          gp = 1;
        else if(rec.semester3.equals("Y"))
          gp = 3;
      }
      else if(courseLength.equals("4"))
      {
        gp = 1;
      }
    }
   
    //4 sems are scheduled 
    else if(numSems == 4)
    {
      //if term1 or term2 assign each record that session
      if (courseLength.equals("1"))
      {
        if(rec.semester.equals("Y"))
          gp = 1;
        else if(rec.semester2.equals("Y"))
          gp = 2;
        else if(rec.semester3.equals("Y"))
          gp = 3;
        else if(rec.semester4.equals("Y"))
          gp = 4;
      }
      //if it is a full year assign it to sem1
      //or, for other records, sem3
      else if(courseLength.equals("2"))
      {
        // A full-year section starts in term 1 if flagged there, otherwise in term 3. The searches
        // then also check the next grading period's count for it.
        if(rec.semester.equals("Y"))
          gp = 1;
        else if(rec.semester3.equals("Y"))
          gp = 3;
      }
      else if(courseLength.equals("4"))
      {
        // A four-term course always starts in grading period 1.
        gp = 1;
      }
    }

    //2 sems are scheduled
    else
    {
      // With two terms, a one-term course gets gp 1 or 2 from its first two flags and a full-year
      // course always gets 1. A length of 4 or blank leaves gp 0.
      if (courseLength.equals("1"))
      {
        if (rec.semester.equals("Y"))
          gp = 1;
        else if (rec.semester2.equals("Y"))
          gp = 2;
      }
      else if (courseLength.equals("2"))
      {
        gp = 1;
      }
    }
    
    String locks = rec.locks;
    // Blank locks become 00 so every code keeps the same digit layout; non-blank locks are already
    // two digits after generateNumericLocks.
    if(locks == null || locks.length() == 0) locks = "00";

   //hashcode digits: grading period, period, three-digit teacher code,
   //then the lock code
   String teaCode = teacherHash_.get(rec.teacher.trim()).toString();
   // Example: gp 1, period 3, teacher code 007 and lock 02 join to 1300702; with gp 0 the leading
   // zero is lost when parsed. The trimmed teacher name must be a key of teacherHash_, which is
   // built from the same district, school and year.
   int code = scUtility.parseInt(gp + "" + pd + "" + teaCode + locks);
   rec._hashCode = code;
   // _gp is what every seat check and load comparison reads for this section.
   rec._gp = gp;

  }


  /***********************************************************************
   * Returns a copy of vec_ ordered by the load in the given grading
   * period, least loaded first.
   ***********************************************************************/
  public Vector sort(Vector vec_, int gp)
  {
    Vector result = new Vector();
    // Works on a shallow copy so vec_ itself is not emptied.
    Vector vec = (Vector)vec_.clone();
    MasterScheduleRecord srch = null;
    while(vec.size() > 0)
    {
      int size = vec.size();
      // Each pass picks the record with the lowest count in grading period gp. Because the test is
      // <=, the last of equal counts wins: counts 5, 2, 2 come out as the third, then the second,
      // then the first record.
      int lowest = 9999;
      for(int i = 0; i < size; i++)
      {
        MasterScheduleRecord m = ( MasterScheduleRecord )vec.get(i);
        switch(gp)
        {
          case 1:
            if(m.gp1 <= lowest)
            {
             srch = m;
             lowest = m.gp1;
            }
            break;
          case 2:
            if(m.gp2 <= lowest)
            {
             srch = m;
             lowest = m.gp2;
            }
            break;
          case 3:
            if(m.gp3 <= lowest)
            {
             srch = m;
             lowest = m.gp3;
            }
            break;
          case 4:
            if(m.gp4 <= lowest)
            {
             srch = m;
             lowest = m.gp4;
            }
            break;
          default:
            System.out.println("MS.sort(): this should never happen!");
            srch = null;
        }
      }
      result.add(srch);
      vec.remove(srch);
    }
    return result;
  }

  public void output()
  {
    int size = records.size();
    for(int i =0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )records.get(i);
      System.out.println(m.course);
    }
  }

  public void output(Vector v)
  {
    int size = v.size();
    for(int i =0; i < size; i++)
    {
      MasterScheduleRecord m = ( MasterScheduleRecord )v.get(i);
      // Prints the course followed by all four grading-period counts.
      System.out.println(m.course + "1:" + m.gp1 + "  2:" + m.gp2 + "  3:" + m.gp3 + "  4:" + m.gp4);
    }
  }

  private boolean hasSameLockAndCode(SchedprdRecord rec1,
                                     SchedprdRecord rec2,
                                     char code,
                                     StuRecord stuRec)
  {
    String corlocal1 = rec1.cor;
    String corlocal2 = rec2.cor;
    String grade1 = rec1.grade;
    String grade2 = rec2.grade;


    // Uses the open-section search, so full sections and that search's grade, team and teacher
    // rules limit which locks are compared.
    Vector course1Sections = getSections_(corlocal1, grade1);
    Vector course2Sections = getSections_(corlocal2, grade2);

    int size1 = course1Sections.size();
    for (int i = 0; i < size1; i++)
    {
       MasterScheduleRecord masRec1 =
       (MasterScheduleRecord )course1Sections.get(i);
       String locks = masRec1.locks;
       int size2 = course2Sections.size();
       for (int j = 0; j < size2; j++)
       {
         MasterScheduleRecord mastRec2 =
         (MasterScheduleRecord )course2Sections.get(j);
         String locks2 = mastRec2.locks;
         // A pair with a blank lock on either side ends the whole check with false, even if a
         // later pair would match.
         if (locks2.length() == 0 || locks.length() == 0)
           return (false);
         else
         {
           // A match needs equal locks that both start with code; for SAME_SEM_CODE, equal locks
           // alone are enough.
           if ((locks.charAt(0) == code) &&
               (locks2.charAt(0) == code) &&
               locks.equalsIgnoreCase(locks2))
             return (true);
           else if (locks.equalsIgnoreCase(locks2) && (code == SAME_SEM_CODE))
             return (true);
         }
       }
    }

    return(false);
  }



  public ResourceSet sortByLoad(ResourceSet rs)
  {
    // Replaces sections_ in place and returns the same ResourceSet.
    rs.sections_ = sortByLoad(rs.sections_);
    return(rs);
  }

  /**
   * Empties v as it goes: each pass removes the section with the smallest count in its own grading
   * period and appends it to the result. The strict < keeps the earlier of equal loads, so loads
   * 3, 1, 1 come out as the second, third, then first record; if every load is 999 or more, index
   * 0 is taken.
   */
  public Vector sortByLoad(Vector v)
  {
    int size = v.size();
    Vector newVec = new Vector();

    while(v.size() > 0)
    {
      int lowestIndex = 0;
      int lowest = 999;
      int load = 0;
      int max = 0;
      for(int i =0; i < size; i++)
      {
        MasterScheduleRecord rec = (MasterScheduleRecord)v.get(i);

        max = rec.max;
        if(rec._gp == 1)
          load = rec.gp1;
        else if(rec._gp == 2)
          load = rec.gp2;
        else if(rec._gp == 3)
          load = rec.gp3;
        else if(rec._gp == 4)
          load = rec.gp4;
        if(load < lowest)
        {
          lowest = load;
          lowestIndex = i;
        }
      }
      newVec.add(v.remove(lowestIndex));
      // size follows v.size() after each removal so the inner loop stays in bounds.
      size--;
    }
    return(newVec);
  }

  /*********************************************************************
   * This code generates an ordinal indicator.  This can be used to
   * later represent a given teacher.  It is important that all the leading
   * zeros are preserved, hence a string is used.
   *
   * @param sch   the school identifier of the master class record.
   * @param distS the district identifier of the master class record.
   *********************************************************************/
  private void buildTeacherHash(String sch, String distS)
  {
    // Replaces the static table, so every MasterSchedule in the program shares the codes of the
    // table built last.
    teacherHash_ = new Hashtable();
    long start = System.currentTimeMillis();
    int counter = 0;
    // Reads the year field, so year must be assigned before this runs, as both loading
    // constructors do.
    String sql =
        "select distinct reteacher from resource where " +
        "reschool = '" +
        escapeSql(sch) +
        "' and " +
        "reyear = '" + escapeSql(year) + "' " +
        "and " +
        "redistrict='" + escapeSql(distS) + "' " +
        "order by reteacher";
    try
    {
      ResultSet rs = dlink.executeQuery(sql, false);
      rs.beforeFirst();
      while(rs.next())
      {
        String tea = rs.getString("reteacher");
        String code = "0";
        // Teachers are numbered in name order from 0 and padded to three digits: the first is 000,
        // the eighth 007 and the 43rd 042.
        if(counter < 10)
        {
          code = "00" + counter;
        }
        else if (counter < 100)
        {
          code = "0" + counter;
        }
        else if (counter < 1000)
        {
          code = counter + "";
        }
        counter++;
        // Keys are trimmed names, matching the trimmed lookup in generateHashCode.
        teacherHash_.put(tea.trim(), code);
      }

      // Advances the progress bar once for the whole table.
      if(main_ != null)
      {
        int val = main_.autoSchedFrame_.statusBar_.getValue();
        main_.autoSchedFrame_.statusBar_.setValue(val + 1);

      }

      rs.close();
    }

    catch(Exception e)
    {
      // Any failure is printed and leaves the table only partly filled.
      e.printStackTrace();
    }
    long end = System.currentTimeMillis();
  }

  //This method is used to search the records vector for a given hashcode
  //and course name, returning the least loaded match.
  public MasterScheduleRecord getRecordForHashcode(int code,
                                                   String cor,
                                                   int halfyear)
  {

    int size = records.size();
    int least = 9999;
    MasterScheduleRecord leastRec = null;
    // For half 2 each stored code is raised by the same 1000000 before comparing, so callers pass
    // the second-half code they were given.
    int addend = halfyear == 2 ? 1000000 : 0;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      if((rec._hashCode + addend) == code)
      {
        // Course names compare ignoring case but untrimmed.
        if(rec.course.equalsIgnoreCase(cor))
        {
          int load = 0;
          switch (rec._gp)
          {
            case 1:
              load = rec.gp1;
              break;
            case 2:
              load = rec.gp2;
              break;
            case 3:
              load = rec.gp3;
              break;
            case 4:
              load = rec.gp4;
              break;
            default:
          }

          // Keeps the least-loaded match, and the first of equal loads wins. A record whose _gp is
          // outside 1 to 4 counts as load 0; null comes back when nothing matches.
          if (load < least)
          {
            least = load;
            leastRec = rec;
          }
        }
      }
    }

    return leastRec;
  }



  //Replaces each distinct non-blank lock code with a two-digit number.
  private void generateNumericLocks()
  {
    int size1 = allLocks.size();
    for(int i =0; i < size1; i++)
    {
      String lock = allLocks.get(i).toString();
      int size2 = records.size();
      // Blank locks are skipped without using a number, so they stay blank and become 00 in the
      // hash code.
      if(lock.trim().length() == 0) continue;
      lockCounter++;//add one for each different lock code
      for(int j = 0; j < size2; j++)
      {
        MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(j);
        String lock2 = rec.locks;
        if(lock.equalsIgnoreCase(lock2))
        {
          // Example: distinct locks AB, blank and CD become 01 and 02, and the tenth distinct lock
          // becomes 10. Matching ignores case.
          if(lockCounter < 10)
            rec.locks = "0" + lockCounter;
          else
            rec.locks = lockCounter + "";
        }
      }
    }
  }


/**
 * Static, so it opens its own DataLink and can run before any MasterSchedule exists; unlike load,
 * it also counts rows with regrade 88.
 */
public static int getRecordCount(Master master,
                                 String district,
                                 String school,
                                 String year)
{

  int count = 0;
  try
  {
    DataLink dlink = new DataLink(master);

    String sql =
      "select count(*) from resource where " +
      "redistrict = '" + escapeSql(district) + "' and " +
      "reschool = '" + escapeSql(school) + "' and " +
      "reyear   = '"  + escapeSql(year) + "' ";
  
    ResultSet rs = dlink.executeQuery(sql, false);
    rs.first();
    // The result is read from a column named count, and an SQL failure prints its trace and
    // returns 0.
    count = rs.getInt("count");
  }
  catch(SQLException e)
  {
    e.printStackTrace();
  }
  catch(Throwable e)
  {
    //any other failure returns the count read so far
  }
  return count;
}

  /**
   * Returns true only when the course has a section and none of its sections with _gp 1 to 4 is
   * below max + MAX_OVER; the over-limit settings are not consulted. With max 30, gp1 of 34 is
   * full and 33 is not.
   */
  public boolean allSectionsFull(String cor)
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    //false when the course has no sections at all
    boolean atLeastOne = false;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      if (rec.course.equalsIgnoreCase(cor))
      {
        atLeastOne = true;
        // A section whose _gp is outside 1 to 4 neither fills nor frees the course.
        switch (rec._gp)
        {
          case 1:
            if(rec.gp1 < (rec.max + MAX_OVER))
              return(false);
            break;
          case 2:
            if (rec.gp2 < rec.max + MAX_OVER)
              return (false);
            break;
          case 3:
            if (rec.gp3 < rec.max + MAX_OVER)
              return (false);
            break;
          case 4:
            if (rec.gp4 < rec.max + MAX_OVER)
              return (false);
            break;
          default:
            break;
        }
      }
    }

    return (atLeastOne);
  }



  /**
   * Same test, limited to sections whose team matches. team must not be null, and the record's
   * team is compared untrimmed against the trimmed request.
   */
  public boolean allSectionsFull(String cor, String team)
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    //false when the course has no sections at all
    boolean atLeastOne = false;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      String reteam = rec.team;
      //a blank team on either side matches any team

      if(team.trim().length() == 0 ||
         reteam.trim().length() == 0 ||
         team.trim().equals(reteam))
      {
        if (rec.course.equalsIgnoreCase(cor))
        {
          atLeastOne = true;
          switch (rec._gp)
          {
            case 1:
              if(rec.gp1 < (rec.max + MAX_OVER))
                return(false);
              break;
            case 2:
              if (rec.gp2 < rec.max + MAX_OVER)
                return (false);
              break;
            case 3:
              if (rec.gp3 < rec.max + MAX_OVER)
                return (false);
              break;
            case 4:
              if (rec.gp4 < rec.max + MAX_OVER)
                return (false);
              break;
            default:
              break;
          }
        }
      }
    }

    return (atLeastOne);
  }


  public MasterScheduleRecord getSingletonConflict(String corlocal)
  {

  // Returns null for every course.
  return(null);
  }


  public int countOfferings(String corlocal)
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    int counter = 0;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      // Compares both names trimmed and ignoring case; no grade, team or seat test applies.
      if (rec.course.trim().equalsIgnoreCase(corlocal.trim()))
        counter++;
    }
    return counter;
  }

  public int countOfferings(String corlocal, String stuGrade)
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    int counter = 0;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      String regrade = rec.grade;
      if (rec.course.trim().equalsIgnoreCase(corlocal.trim()))
      {
        // Uses the lenient grade rules of gradeIsOk.
        if (gradeIsOk(stuGrade, regrade)) counter++;
      }
    }
    return counter;
  }


  /**********************************************************************
   * Counts course offerings.
   **********************************************************************/
  public int countOfferings(String corlocal, String stuGrade, String team)
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    int counter = 0;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      String regrade = rec.grade;
      String reteam = rec.team;
      // A blank team on either side counts the section; otherwise the trimmed request must equal
      // the record team exactly, case included.
      if(team.trim().length() == 0 || reteam.trim().length() == 0 ||team.trim().equals(reteam))
      {
        if (rec.course.trim().equalsIgnoreCase(corlocal.trim()))
        {
          if (gradeIsOk(stuGrade, regrade)) counter++;
        }
      }
    }
    return counter;
  }


  /**********************************************************************
   * Determines whether a student of the parameterized grade level may
   * sign up for the parameterized course record.
   *
   * @param stuGrade is a student's grade level.
   * @param corGrade is the grade level of the course, normally
   * found in a course record.
   **********************************************************************/
  public boolean gradeIsOk(String stuGrade,  String corGrade)
  {
    // Lenient form: a grade 8 student may also take courses of grade 9 and above.
    return gradeIsOk(stuGrade, corGrade, false);
  }


  /**********************************************************************
   * Determines whether a student of the parameterized grade level may
   * sign up for the parameterized course record.
   *
   * @param stuGrade is a student's grade level.
   * @param corGrade is the grade level of the course, normally
   * found in a course record.
   **********************************************************************/
  public boolean gradeIsOk(String stuGrade,  String corGrade, boolean strict)
  {
    // Grades are parsed as numbers, so 09 and 9 are the same, and the student grade decides which
    // rule applies.
    int iStuGrade = scUtility.parseInt(stuGrade);
    int iCorGrade = scUtility.parseInt(corGrade);

    //1: a 9th grader can take grade 9 and up (grade 8 too when strict)
    if (iStuGrade == 9)
    {
      if(strict)
      {
        return(iCorGrade >= 8);
      }
      else
      {
        return (iCorGrade >= 9);
      }
    }
    //2: an 8th grader can take grade 8 only when strict, otherwise grade 8 and up
    else if (iStuGrade == 8)
    {
      if(strict)
      {
        return (iStuGrade == iCorGrade);
      }
      else
      {
        return (iCorGrade == 8 || iCorGrade >= 9);
      }
    }
    //3: a student in 10th grade or above can take all grade 9 and up courses
    else if (iStuGrade >= 10)
    {
      // A grade 11 student may take an 09 section but not an 08 one.
      return (iCorGrade >= 9);
    }
    //all other students only get the same grade
    else
    {
      // Below grade 8, a grade 7 student matches only grade 7 sections, and any two grades that
      // parse to the same value match.
      return (iCorGrade == iStuGrade);
    }
  }


  /**********************************************************************
   * Initializes singletons_ member variable.
   **********************************************************************/
  private void compileSingletonList()
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    int counter = 0;
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      // Counts by trimmed, case-insensitive course name across all records, so the work grows with
      // the square of the section count; a course with one section is added once.
      int offerings = countOfferings(rec.course);
      if(offerings == 1)
      {
        singletons_.add(rec);
      }
    }
  }


  /**
   * Checks whether a section's term flags cover the course length from crsRec. A full-year course
   * needs terms 1 and 2 or terms 3 and 4, a four-term course needs all four, and a half-year or
   * other length is never too long.
   */
  public boolean courseIsTooLong(String cor, CourseRecord crsRec)
  {
    int size = records.size();
    MasterScheduleRecord leastRec = null;
    int counter = 0;
    String oldCourse = "";
    //without a course record there is nothing to check
    if(crsRec == null) return (false);
    for (int i = 0; i < size; i++)
    {
      MasterScheduleRecord rec = ( MasterScheduleRecord )records.get(i);
      // A record is examined only when its course string exactly equals the previous record's. In
      // load order that is a course's second and later sections, and the first such section whose
      // name matches cor decides the answer.
      int compare = oldCourse.compareTo(rec.course);
      oldCourse = rec.course;
      if(compare == 0)
      {
        if(compare < 0) return (false);
        if (rec.course.equalsIgnoreCase(cor))
        {
          int semesters = scUtility.parseInt(crsRec.semesters);
          switch(semesters)
          {
            case 1://half year
              return (false);

            case 2://full year
              if ((rec.semester.equalsIgnoreCase("Y") &&
                   rec.semester2.equalsIgnoreCase("Y")) ||
                  (rec.semester3.equalsIgnoreCase("Y") &&
                   rec.semester4.equalsIgnoreCase("Y")))
                return(false);
              else
                return (true);

            case 4://all four terms
              if ((rec.semester.equalsIgnoreCase("Y") &&
                   rec.semester2.equalsIgnoreCase("Y") &&
                   rec.semester3.equalsIgnoreCase("Y") &&
                   rec.semester4.equalsIgnoreCase("Y")))
                return (false);
              else
                return (true);

            default:
              return(false);

          }
        }
      }
    }
    return (false);
  }



  public Vector getRecords()
  {
    // Returns the same vector the searches use, so changes made by callers affect every later
    // lookup.
    return(records);
  }


  public void outputAverageExecutionTime()
  {
    System.out.println("total:  " + this.totalExecutionTime
                       + ", #:" + this.totalExecutions);
    if(totalExecutions > 0)
    {
      // The average is whole milliseconds, from integer division.
      System.out.println(", Average time: " + (totalExecutionTime/totalExecutions));
    }
  }


  String getVersion()
  {
    return("v 04.20.09.1");
  }


}//end class MS
