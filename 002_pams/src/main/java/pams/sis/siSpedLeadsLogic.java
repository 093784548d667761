/*
 * Builds three sets of fixed-width records, CUR, PEP and SIS, from specialed rows that are active
 * on the dialog's as-of date. It loads them into the owner's three table frames, audits every row
 * and, in automatic mode, exports all three. createAllFiles drives the run: it queries specialed,
 * filters each student by grade, and hands the same result-set row to getCURData, getPEPData and
 * getSISData. Those three methods share one teacher selection and one section-number rule, so a
 * class code links a student's SIS row to the CUR and PEP rows for that teacher. Teacher lookups
 * reuse two prepared statements made in the constructor, and the row counters are reset at the
 * start of each run. After the loop, auditAll checks CUR, then SIS, then PEP.
 */
package pams.sis;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;
import pams.sis.utilities.JPamsCalendar;

/**
 * One instance holds a run's counters, prepared statements and progress bar, and writes straight
 * into the owner's curFrame, pepFrame and sisFrame table models.
 */
public class siSpedLeadsLogic
{

  /**
   * createAllFiles tests this before each specialed row, so clearing it stops the loop after the
   * current student; the rows already built are still audited and may still be exported.
   */
  public boolean continueRunning = true; //This is for the interrupt that is for thread stopping

  /**
   * Never null once constructed, because the constructor substitutes an unattached bar, so
   * createAllFiles can update it without checks.
   */
  public JProgressBar myPBar;

  //Some other key values
  public static final int CUR = 0;
  /**
   * These table kinds, with CUR = 0, are passed to the auditor's site-code and class-code checks
   * to say which table a row comes from.
   */
  public static final int PEP = 1;
  public static final int SIS = 2;

  /**
   * Every built row starts with a Boolean, a running counter and an empty string in columns 0 to
   * 2, so field k of curFileWidths lands in column k + 3; the class code, width index 5, is column
   * 8.
   */
  public static final int CUR_SYSTEM_INDICATOR_COLUMN = 3;
  public static final int CUR_RECORD_TYPE_COLUMN = 4;
  public static final int CUR_YEAR_COLUMN = 5;
  public static final int CUR_SPONSOR_CODE_COLUMN = 6;
  public static final int CUR_SITE_CODE_COLUMN = 7;
  public static final int CUR_CLASS_CODE_COLUMN = 8;
  public static final int CUR_COURSE_CODE_COLUMN = 9;
  public static final int CUR_CLASS_BEGIN_DATE_COLUMN = 10;
  public static final int CUR_CLASS_END_DATE_COLUMN = 11;
  public static final int CUR_TOTAL_CLASS_TIME_COUNT_COLUMN = 12;
  public static final int CUR_SPED_PLACEMENT_SETTING_CODE_COLUMN = 13;
  public static final int CUR_COURSE_TYPE_CODE_COLUMN = 14;
  public static final int CUR_DISTANCE_LEARNING_FLAG_COLUMN = 15;

  //Table Indexes for PEP Transformation
  public static final int PEP_SYSTEM_INDICATOR_COLUMN = 3;
  /**
   * The PEP table uses the same offset of 3: the section number, pepFileWidths index 9, lands in
   * column 12, which createPEP210Record checks for duplicates.
   */
  public static final int PEP_TRANSACTION_CODE_COLUMN = 4;
  public static final int PEP_YEAR_COLUMN = 5;
  public static final int PEP_SPONSOR_CODE_COLUMN = 6;
  public static final int PEP_SITE_CODE_COLUMN = 7;
  public static final int PEP_TEACHER_SSN_COLUMN = 8;
  public static final int PEP_EMPLOYMENT_BEGIN_DATE_COLUMN = 9;
  public static final int PEP_OBJECT_CODE_COLUMN = 10;
  public static final int PEP_FUNCTION_CODE_COLUMN = 11;
  public static final int PEP_CLASS_CODE_COLUMN = 12;
  public static final int PEP_12_HOUR_FLAG_COLUMN = 13;

  //Table Indexes for SIS Transformation
  public static final int SIS_SPONSOR_CODE_COLUMN = 4;
  /**
   * SIS columns also sit at width index + 3; the columns that have no constant, such as 5, 6, 8
   * and 10, hold blank fields and the transaction code. SIS_SPONSOR_CODE_COLUMN is column 4, where
   * the district goes.
   */
  public static final int SIS_STUDENT_SIDNO_COLUMN = 7;
  public static final int SIS_STUDENT_SSN_COLUMN = 9;
  public static final int SIS_STUDENT_LAST_NAME_COLUMN = 11;
  public static final int SIS_STUDENT_SUFFIX_COLUMN = 12;
  public static final int SIS_STUDENT_FIRST_NAME_COLUMN = 13;
  public static final int SIS_STUDENT_MIDDLE_NAME_COLUMN = 14;
  public static final int SIS_STUDENT_BIRTHDATE_COLUMN = 15;
  public static final int SIS_STUDENT_SEX_CODE_COLUMN = 16;
  public static final int SIS_STUDENT_ETHNIC_CODE_COLUMN = 17;
  public static final int SIS_SESSION_YEAR_COLUMN = 19;
  public static final int SIS_SITE_CODE_COLUMN = 21;
  public static final int SIS_CLASS_CODE_COLUMN = 22;

  /**
   * Sixteen widths in output order, one per field that createCUR10Record adds after the three
   * leading columns. auditAllCurOneRow passes the same array to the length audit, so a new field
   * needs a change both here and in the row builder.
   */
  public static final int[] curFileWidths =
  {
      3, 2, 4, 3, 6, 20, 6, 8, 8, 6, 2, 2, 2, 60, 6, 62
  };

  /**
   * Twelve widths matching the twelve fields that createPEP210Record adds, in that order.
   */
  public static final int[] pepFileWidths =
  {
      3, 3, 4, 3, 6, 9, 8, 3, 4, 20, 1, 96
  };

  /**
   * Twenty-one widths matching the twenty-one fields that createSIS110Record adds, in that order.
   */
  public static final int[] sisFileWidths =
  {
      3, 3, 1, 3, 9, 8, 9, 9, 20, 3, 15, 15, 8, 1, 1, 6, 8, 3, 6, 20, 349
  };

  /**
   * Each counter is set to 1 at the start of createAllFiles and raised only when a row is actually
   * added, so rejected duplicates use no number.
   */
  private int curCounter;
  private int sisCounter;
  private int pepCounter;
  /**
   * Bound to one SSN per call in getHRInformation and reused for every teacher during the run.
   */
  private PreparedStatement hrPS;
  /**
   * Bound to recnum, school year and site per call in getContractInformation.
   */
  private PreparedStatement contractPS;
  /**
   * Static, so the first instance builds it and every later instance reuses it; later instances
   * keep the year and district that were in the dialog when it was first created.
   */
  private static JPamsCalendar myCalendar;

  protected Master master;
  DataLink dlink = null;
  protected siSpedLeadsFrame owner;
  protected siSpedLeadsAuditor myAuditor;

  /**
   * The order matters: owner must be set before createCalendar reads owner.dlg, and dlink must
   * exist before createPreparedStatements uses it.
   */
  public siSpedLeadsLogic(Master m, siSpedLeadsFrame myOwner, JProgressBar pbar)
  {
    master = m;
    dlink = new DataLink(master);
    owner = myOwner;
    myPBar = pbar;
    if(myPBar == null)
    {
      myPBar = new JProgressBar();
    }
    myAuditor = new siSpedLeadsAuditor(owner);
    if(myCalendar == null)
    {
      createCalendar();
    }
    createPreparedStatements();
  } //End of the constructor for the siSpedLeadsLogic Class


/*##########################################################################################################################################
############################################################################################################################################
############################################################################################################################################

INITIALIZING NEW CLASSES FOR THIS CLASS
Data being used for all classes is from the same page.

############################################################################################################################################
############################################################################################################################################
##########################################################################################################################################*/


  private void createCalendar()
  {
     System.out.println("Sending calendar data, formatted myOwner.dlg.year: '"+pePersonnelFunctions.formatSchoolYear(owner.dlg.year)+"' and myOwner.dlg.district: '"+owner.dlg.district+"', in createCalendar() in siSpedLeadsLogic!");
     // The calendar is keyed by the formatted school year and the district; getFirstAndLastDay
     // later asks it for start and end dates by school and grade.
     myCalendar = new JPamsCalendar(owner.master, pePersonnelFunctions.formatSchoolYear(owner.dlg.year), owner.dlg.district);
     System.out.println("Calendar has been created, in createCalendar() in siSpedLeadsLogic!");
  }

  /**
   * Each statement is prepared in its own try block, so a failure in one still leaves the other
   * prepared. Failures are only logged, and construction goes on.
   */
  private void createPreparedStatements()
  {
    // recnum from this lookup becomes the ref that the contract query filters on.
    String sql = "select pessn, recnum FROM personalinfo where pessn = ?";
    try
    {
      hrPS = dlink.prepareStatement(sql, false);
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while creating the Prepared Statement to verify HR Record exists for Teacher, in createPreparedStatements() in siSpedLeadsLogic, SQL Query: "+sql);
      ex.printStackTrace();
    }
    // getContractInformation reads the rows in the order they come back and keeps the first one
    // whose obj is 112 or 113.
    sql = "SELECT beginDate, obj, func FROM pesitpos WHERE ref = ? and schoolyr = ? and site = ?";
    try
    {
      contractPS = dlink.prepareStatement(sql, false);
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while creating the Prepared Statement to verify Contract Record exists for Teacher, in createPreparedStatements() in siSpedLeadsLogic, SQL Query: "+sql);
      ex.printStackTrace();
    }
  }

/*##########################################################################################################################################
############################################################################################################################################
############################################################################################################################################

CREATING ALL TABLES TO BE USED FOR THIS CLASS
Data being used for all classes is from the same page.

############################################################################################################################################
############################################################################################################################################
##########################################################################################################################################*/

  //Main process that builds the CUR, PEP and SIS records and then audits them
  public boolean createAllFiles(boolean auto)
  {
    // skipCounter counts both grade-filtered and invalid records, and invalidCounter counts only
    // the records siSpedLeadsRecord marks invalid; both are only logged at the end.
    int skipCounter = 0;
    int invalidCounter = 0;
    try
    {
      // Any case of "true" hides columns in all three frames, and any other value shows them.
      owner.curFrame.hideColumns = (owner.dlg.hideColumn.equalsIgnoreCase("true"))? true : false;
      owner.pepFrame.hideColumns = (owner.dlg.hideColumn.equalsIgnoreCase("true"))? true : false;
      owner.sisFrame.hideColumns = (owner.dlg.hideColumn.equalsIgnoreCase("true"))? true : false;
      // The run state is reset here, so a second call starts numbering at 1 again.
      continueRunning = true;
      curCounter = 1;
      sisCounter = 1;
      pepCounter = 1;
      // An empty student-ID field leaves out the sesidno filter, so all matching students are
      // selected.
      String studentID = owner.dlg.jtxtfldSIDNO.getText();
      studentID = (studentID == null)? "" : studentID.trim();
      Vector params = new Vector();
      // Placeholders are bound by position, so params must receive district, database, the
      // optional school, the optional student ID and then the 16 as-of values in exactly the order
      // they appear in the SQL.
      String sql = "select * from specialed where sedistrict = ? and sedatabase = ? ";
      params.add(String.valueOf(owner.dlg.district));
      params.add(String.valueOf(owner.dlg.database));
      // The school "ALL" means no school filter.
      if(!owner.dlg.school.equals("ALL"))
      {
        sql += "and seschool = ? ";
        params.add(String.valueOf(owner.dlg.school));
      }
      if(!studentID.equals(""))
      {
        sql += "and sesidno = ? ";
        params.add(studentID);
      }
      // A student is kept when separsignplcdate is on or before the as-of date, seprogexitdate is
      // empty or later, and at least one of the main or six supplemental service periods has
      // started by then and has not yet ended. seextendedprimeexcept must also be set and must not
      // be one of the excluded values or prefixes. End dates are exclusive: a term date equal to
      // the as-of date drops that period, just as in isCurrentSped.
      sql += "and (separsignplcdate is not null and to_date(separsignplcdate :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (seprogexitdate is null or to_date(seprogexitdate :: date, 'YYYY-MM-DD') > ?::date)) " +
        "and ((seservstartdate is not null and to_date(seservstartdate :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (seservtermdate is null or to_date(seservtermdate :: date, 'YYYY-MM-DD') > ?::date)) or " +
        "(sesupservstartdate1 is not null and to_date(sesupservstartdate1 :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (sesupservtermdate1 is null or to_date(sesupservtermdate1 :: date, 'YYYY-MM-DD') > ?::date)) or " +
        "(sesupservstartdate2 is not null and to_date(sesupservstartdate2 :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (sesupservtermdate2 is null or to_date(sesupservtermdate2 :: date, 'YYYY-MM-DD') > ?::date)) or " +
        "(sesupservstartdate3 is not null and to_date(sesupservstartdate3 :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (sesupservtermdate3 is null or to_date(sesupservtermdate3 :: date, 'YYYY-MM-DD') > ?::date)) or " +
        "(sesupservstartdate4 is not null and to_date(sesupservstartdate4 :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (sesupservtermdate4 is null or to_date(sesupservtermdate4 :: date, 'YYYY-MM-DD') > ?::date)) or " +
        "(sesupservstartdate5 is not null and to_date(sesupservstartdate5 :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (sesupservtermdate5 is null or to_date(sesupservtermdate5 :: date, 'YYYY-MM-DD') > ?::date)) or " +
        "(sesupservstartdate6 is not null and to_date(sesupservstartdate6 :: date, 'YYYY-MM-DD') <= ?::date " +
        "and (sesupservtermdate6 is null or to_date(sesupservtermdate6 :: date, 'YYYY-MM-DD') > ?::date))) " +
        "and (seextendedprimeexcept is not null and seextendedprimeexcept not like '24%' and seextendedprimeexcept not like '99%' " +
        "and seextendedprimeexcept not like '28%' and seextendedprimeexcept != '0' and seextendedprimeexcept != '') " +
        "order by selname, sefname, semidname";
      // 16 as-of values: two for the placement and exit pair, two for the main service pair, and
      // two for each of the six supplemental pairs.
      for(int p = 0;p < 16;p++)
      {
        params.add(String.valueOf(owner.dlg.asOf));
      }
      System.out.println("In createAllFiles() in siSpedLeadsLogic, SQL Query: "+sql);
      PreparedStatement spedPS = dlink.prepareStatement(sql, false);
      for(int p = 0;p < params.size();p++)
      {
        spedPS.setString(p + 1, (String)params.elementAt(p));
      }
      ResultSet rs = spedPS.executeQuery();
      // Moving to the last row makes getRow return the row count, which sets the progress maximum;
      // beforeFirst rewinds the cursor later. Both calls need a scrollable result set.
      rs.last();
      System.out.println("Found "+rs.getRow()+" Records, in createAllFiles() in siSpedLeadsLogic!");
      // This returns before the frames are reset, so with no matches the tables keep the previous
      // run's rows.
      if(rs.getRow() == 0)
      {
        return false;
      }
      myPBar.setMaximum(rs.getRow());
      myPBar.setStringPainted(true);
      int index = 0;
      owner.curFrame.reset();
      owner.sisFrame.reset();
      owner.pepFrame.reset();
      boolean doErrors = true;
      // An empty or "-1" bound leaves the defaults of 0 and 12. Any other bound that is not a
      // number makes parseInt throw, and the outer catch ends the run with false.
      int fromGrade = 0;
      if(!owner.dlg.gdFrom.equals("") && !owner.dlg.gdFrom.equals("-1"))
      {
        fromGrade = Integer.parseInt(owner.dlg.gdFrom);
      }
      int toGrade = 12;
      if(!owner.dlg.gdTo.equals("") && !owner.dlg.gdTo.equals("-1"))
      {
        toGrade = Integer.parseInt(owner.dlg.gdTo);
      }
      int gradeI = 0;
      Vector sidVec = new Vector();
      rs.beforeFirst();
      // Only the SIS rows get this session year; CUR and PEP rows use owner.dlg.year as it stands.
      String sessionYear = pePersonnelFunctions.getSessionYear(owner.dlg.year);
      while(rs.next() && continueRunning)
      {
        myPBar.setValue(index++);
        // The record reads the row the cursor is on now, and the three builders below read that
        // same row.
        siSpedLeadsRecord rec = new siSpedLeadsRecord(owner, rs);
        if(rec.validRecord)
        {
          String printRecord = "";
          // In the grade filter, "-1" is a grade of its own and "" means no bound. With From
          // empty, an empty To takes everyone, a To of "-1" takes only grade "-1", and any other
          // To takes grade "-1" plus numeric grades from 0 to To. For example, From "" and To "5"
          // keeps "-1" and "0" to "5" but drops "6".
          if(owner.dlg.gdFrom.equals(""))
          {
             if(owner.dlg.gdTo.equals(""))
             {
               printRecord = "Y";
             }
             else if(owner.dlg.gdTo.equals("-1"))
             {
               if(rec.stgrade.equals("-1"))
               {
                 printRecord = "Y";
               }
             }
             else if(rec.stgrade.equals("-1"))
             {
               printRecord = "Y";
             }
             else
             {
               try
               {
                 gradeI = Integer.parseInt(rec.stgrade);
                 if(gradeI >= fromGrade && gradeI <= toGrade)
                 {
                    printRecord = "Y";
                 }
               }
               catch (Exception ex)
               {
                 // A grade that is not a number can't be compared, so it is kept rather than
                 // dropped.
                 printRecord = "Y";
                 System.out.println("An error occurred while parsing string to int for grade, Sidno = '"+rec.stsidno+"' and Grade = '"+rec.stgrade+"', in createAllFiles() in siSpedLeadsLogic!");
                 ex.printStackTrace();
               }
             }
          }
          else if(owner.dlg.gdFrom.equals("-1"))
          {
             if(owner.dlg.gdTo.equals(""))
             {
               printRecord = "Y";
             }
             else
             {
               if(rec.stgrade.equals("-1"))
               {
                 printRecord = "Y";
               }
               else
               {
                 if(!owner.dlg.gdTo.equals("-1"))
                 {
                   try
                   {
                     gradeI = Integer.parseInt(rec.stgrade);
                     if(gradeI >= fromGrade && gradeI <= toGrade)
                     {
                        printRecord = "Y";
                     }
                   }
                   catch (Exception ex)
                   {
                     printRecord = "Y";
                     System.out.println("An error occurred while parsing string to int for grade, Sidno = '"+rec.stsidno+"' and Grade = '"+rec.stgrade+"', in createAllFiles() in siSpedLeadsLogic!");
                     ex.printStackTrace();
                   }
                 }
               }
             }
          }
          else
          {
            // With a numeric From, grade "-1" is dropped and numeric grades must lie between From
            // and To, where an empty or "-1" To counts as 12. For example, From "3" and To ""
            // keeps grades "3" through "12".
            if(!rec.stgrade.equals("-1"))
            {
              try
              {
                gradeI = Integer.parseInt(rec.stgrade);
                if(gradeI >= fromGrade && gradeI <= toGrade)
                {
                  printRecord = "Y";
                }
              }
              catch (Exception ex)
              {
                printRecord = "Y";
                System.out.println("An error occurred while parsing string to int for grade, Sidno = '"+rec.stsidno+"' and Grade = '"+rec.stgrade+"', in createAllFiles() in siSpedLeadsLogic!");
                ex.printStackTrace();
              }
            }
          }
          if(printRecord.equals("Y"))
          {
            //Find the first and last days
            Vector tempV = getFirstAndLastDay(rec.stschool, rec.stgrade);
            String classBegin = tempV.elementAt(0).toString();
            String classEnd = tempV.elementAt(1).toString();
            if(doErrors)
            {
              // sidVec makes each student ID logged at most once, and the only thing reported is a
              // null school.
              if(!sidVec.contains(rec.stsidno))
              {
                sidVec.add(rec.stsidno);
                try
                {
                  if(rec.stschool == null)
                  {
                    System.out.println("#" + rec.stsidno + " : Bad School");
                    System.out.println("");
                  }
                }
                catch (Exception ex)
                {
                  System.out.println("An error occurred while writing error message to file, in createAllFiles() in siSpedLeadsLogic!");
                  ex.printStackTrace();
                }
              }
            }
            // All three builders run for each kept student, in this order. The IEP-teachers box
            // decides whether the seven instructional teacher slots are used as well as the six
            // supplemental slots.
            getCURData(rs, owner.dlg.includeIEPTeachersCkBox.isSelected(), owner.dlg.year, owner.dlg.district, rec.stschool, rec.stlname, rec.stgrade, rec.siteCode, classBegin, classEnd);
            getPEPData(rs, owner.dlg.includeIEPTeachersCkBox.isSelected(), owner.dlg.year, owner.dlg.district, rec.stschool, rec.stlname, rec.siteCode);
            getSISData(rs, owner.dlg.includeIEPTeachersCkBox.isSelected(), sessionYear, owner.dlg.district, rec.stschool, rec.stlname, rec.stsuffix, rec.stfname, rec.stmidname, rec.stssn, rec.stsidno, rec.stbirthdate, rec.stgender, rec.stethnic, rec.siteCode);
          }
          else
          {
            skipCounter++;
          }
        }
        else
        {
          skipCounter++;
          invalidCounter++;
        }
      }
      pePersonnelFunctions.closeResultSet(rs);
      /*Initilize JProgressBar to 0 so that the method it the calling method can determine if the threads
      are done running*/
      myPBar.setValue(0);
      myPBar.setStringPainted(false);
      dlink = null;
      // Auditing runs only when the loop finishes without an exception; the catch below returns
      // false with no audit and no export.
      auditAll();
    }//End of the try for everything
    catch(Exception ex)
    {
      System.out.println("An error occurred, in createAllFiles() in siSpedLeadsLogic!");
      ex.printStackTrace();
      return false;
    }

    //for automatic mode
    if(owner.dlg.auto.equals("true"))
    {
      owner.statusBar.setText("Writing/Appending CUR10...");
      owner.curFrame.exportButton_actionPerformed();
      owner.statusBar.setText("Writing/Appending SIS110...");
      owner.sisFrame.exportButton_actionPerformed();
      owner.statusBar.setText("Writing/Appending PEP210...");
      owner.pepFrame.exportButton_actionPerformed();
      owner.statusBar.setText("File writing complete.", 15000L);
    }
    else
    {
      owner.statusBar.setText("Process is complete. You may now edit the files manually. When done, press \"Export\". ", 15000L);
    }
    System.out.println("Skipped "+skipCounter+" Records and found "+invalidCounter+" Invalid Records, in createAllFiles() in siSpedLeadsLogic!");
    return true;
  }

  /**
   * Returns a two-element vector, the start date first and the end date second; the caller reads
   * both with toString.
   */
  private Vector getFirstAndLastDay(String mySchool, String myGrade)
  {
    Vector tempV = new Vector(1,1);
    tempV.add(myCalendar.getStartDate(owner.dlg.district, mySchool, myGrade, true));
    tempV.add(myCalendar.getEndDate(owner.dlg.district, mySchool, myGrade, true));
    return tempV;
  }

  /**
   * Builds up to 13 CUR rows per student: one per non-empty instructional slot 1 to 7 when IEP
   * teachers are included, and one per supplemental slot 1 to 6 that passes checkTeacherSSN.
   * createCUR10Record drops any row whose section number is already in the table.
   */
  private void getCURData(ResultSet spedRS, boolean iepSelected, String schoolYr, String district, String school, String lastName, String grade, String site, String beginDate, String endDate)
  {
    if(!buildRecord(lastName))
    {
      return;
    }

    if(iepSelected)
    {
      for(int i = 1;i <= 7;i++)
      {
        // An empty or all-zero slot is skipped. A teacher missing from HR still gets a row, but
        // createSectionNumber then returns an empty class code.
        String teaSsn = getInstructionalSSN(spedRS, i);
        if(!teaSsn.equals("") && !teaSsn.equals("000000000"))
        {
          String sectionNumber = createSectionNumber(getHRInformation(teaSsn).elementAt(0).toString(), school, pePersonnelFunctions.getValue(spedRS,"seplacesrvdetermcode"));
          // Instructional rows always get course code 500098 and zero minutes.
          String stateCourseCode = "500098";
          String instructionalMinutes = "000000";
          // The placement code "03" gives setting "07", and any other code gives "10".
          String instSetting = (pePersonnelFunctions.getValue(spedRS,"seplacesrvdetermcode").equals("03"))? "07" : "10";
          createCUR10Record(schoolYr, district, site, sectionNumber, stateCourseCode, beginDate, endDate, instructionalMinutes, instSetting);
        }
      }
    }

    for(int i = 1;i <= 6;i++)
    {
       String[] temp = getSupplementalSsnAndCode(spedRS, i);
       String code = (temp[0] == null)? "" : temp[0].trim();
       String providerCategory = (temp[1] == null)? "" : temp[1].trim();
       // checkTeacherSSN returns "" unless the slot's service code is checked in the dialog, the
       // code or provider category qualifies, and the provider number is a 9-character non-zero
       // SSN.
       String teacherSSN = checkTeacherSSN(code, providerCategory, temp[2]);
       if(!teacherSSN.equals(""))
       {
         String sectionNumber = createSectionNumber(getHRInformation(teacherSSN).elementAt(0).toString(), school, code);
         String stateCourseCode;
         // Course code choice: service code "01" gives "000010", "06" gives "190100", and provider
         // category "19" gives "800010" for grades 7 to 12 and "800000" otherwise. A grade such as
         // "-1", or one that is not a number and so counts as 0, gives "800000".
         if (code.equals("01"))
         {
           stateCourseCode = "000010";
         }
         else if (code.equals("06"))
         {
           stateCourseCode = "190100";
         }
         else if (providerCategory.equals("19"))
         {
           int myGrade;
           try
           {
             myGrade = Integer.parseInt(grade);
           }
           catch(Exception ex)
           {
             myGrade = 0;
           }

           if (myGrade >= 7 && myGrade <= 12)
           {
             stateCourseCode = "800010";
           }
           else
           {
             stateCourseCode = "800000";
           }
         }
         else //No value for StateCourseCode, using all nines
         {
           stateCourseCode = "999999";
         }
         String instructionalMinutes = "000000";
         // Service code "01" gets setting "08", and every other supplemental service gets "01".
         String instSetting = (code.equals("01"))? "08" : "01";
         createCUR10Record(schoolYr, district, site, sectionNumber, stateCourseCode, beginDate, endDate, instructionalMinutes, instSetting);
       }
    }
  }

  /**
   * Duplicates are checked against the whole CUR table, not per student. The class code is built
   * from school, service code and teacher SSN, so two students with the same teacher, school and
   * code share one CUR row.
   */
  private void createCUR10Record(String schoolYr, String district, String site, String sectionNumber, String stateCourseCode, String beginDate, String endDate, String instMinutes, String instSetting)
  {
    // An empty table skips the scan; otherwise inModel compares trimmed class codes without regard
    // to case.
    if (owner.curFrame.myTableModel.data.size() == 0
        || !inModel(sectionNumber, owner.curFrame.myTableModel, CUR_CLASS_CODE_COLUMN))
    {
      beginDate = pePersonnelFunctions.removeAllUnwantedCharacters(beginDate, "/");
      endDate = pePersonnelFunctions.removeAllUnwantedCharacters(endDate, "/");
      Vector vec = new Vector();
      // The Boolean, the counter and the empty string fill columns 0 to 2, so the fields below
      // start at column 3, as the column constants expect.
      vec.add(Boolean.TRUE);
      vec.add(new Integer(curCounter));
      vec.add("");
      //3 SYSTEM INDICATOR
      vec.add(checkFieldWidth("CUR", curFileWidths[0], " ", false, false));
      //2 RECORD TYPE
      vec.add(checkFieldWidth("10", curFileWidths[1], " ", false, false));
      //4 SCHOOL YEAR
      vec.add(checkFieldWidth(schoolYr, curFileWidths[2], " ", false, false));
      //3 DISTRICT
      vec.add(checkFieldWidth(district, curFileWidths[3], " ", false, false));
      //6 SITE CODE
      vec.add(checkFieldWidth(site, curFileWidths[4], " ", false, false));
      //20 CLASS CODE
      vec.add(checkFieldWidth(sectionNumber, curFileWidths[5], " ", false, false));
      //6 COURSE CODE
      vec.add(checkFieldWidth(stateCourseCode, curFileWidths[6], " ", false, false));
      //8 CLASS BEGIN DATE
      vec.add(checkFieldWidth(beginDate, curFileWidths[7], " ", false, false));
      //8 CLASS END DATE
      vec.add(checkFieldWidth(endDate, curFileWidths[8], " ", false, false));
      //6 TOTAL CLASS TIME COUNT
      vec.add(checkFieldWidth(instMinutes, curFileWidths[9], " ", false, false));
      //2 SPED PLACEMENT SETTING CODE
      vec.add(checkFieldWidth(instSetting, curFileWidths[10], " ", false, false));
      //2 COURSE TYPE (SPED)
      vec.add(checkFieldWidth("SE", curFileWidths[11], " ", false, false));
      //2 DISTANCE LEARNING
      vec.add(checkFieldWidth("", curFileWidths[12], " ", false, false));
      //60 RESERVED CUSTOM POSITION
      vec.add(checkFieldWidth("", curFileWidths[13], " ", false, false));
      // The last two CUR fields, 6 and 62 wide, have no label and are filled with blanks.
      vec.add(checkFieldWidth("", curFileWidths[14], " ", false, false));
      vec.add(checkFieldWidth("", curFileWidths[15], " ", false, false));
      owner.curFrame.myTableModel.add(vec);
      curCounter++;
  }
}

  /**
   * Uses the same teacher selection as getCURData, but builds PEP rows, so each teacher, school
   * and service-code section gives at most one PEP row.
   */
  private void getPEPData(ResultSet spedRS, boolean iepSelected, String schoolYr, String district, String school, String lastName, String site)
  {
    if(!buildRecord(lastName))
    {
      return;
    }

    if(iepSelected)
    {
      for(int i = 1;i <= 7;i++)
      {
       String teacherSSN = getInstructionalSSN(spedRS, i);
        if(!teacherSSN.equals("") && !teacherSSN.equals("000000000"))
        {
          // Instructional teachers use the student's placement code as the service code in the
          // section number.
          createPEP(teacherSSN, district, school, pePersonnelFunctions.getValue(spedRS,"seplacesrvdetermcode"), schoolYr, site);
        }
      }
    }

    for(int i = 1;i <= 6;i++)
    {
       String[] temp = getSupplementalSsnAndCode(spedRS,i);
       String code = (temp[0] == null)? "" : temp[0].trim();
       // temp[1] goes in untrimmed; checkTeacherSSN trims it before comparing.
       String teacherSSN = checkTeacherSSN(code, temp[1], temp[2]);
       if(!teacherSSN.equals(""))
       {
        createPEP(teacherSSN, district, school, code, schoolYr, site);
       }
    }
  }

  /**
   * Looks the teacher up in HR, then finds a 112 or 113 contract at the site for the year, and
   * writes one PEP row. A missing HR or contract record opens a modal dialog, which holds the run
   * until it is dismissed.
   */
  private void createPEP(String teacherSSN, String district, String school, String code, String schoolYr, String site)
  {
         Vector myVector = getHRInformation(teacherSSN);
         String ssn = myVector.elementAt(0).toString();
         String sectionNumber = createSectionNumber(ssn, school, code);
         String employmentBegin;
         String obj;
         String func;
         // "NOT FOUND" is the marker getHRInformation returns when it has no match, so it stands
         // for a missing HR record rather than a real SSN.
         if(!ssn.equals("NOT FOUND"))
         {
           // Index 1 of the HR vector is recnum, which the contract query matches against its ref
           // column.
           Vector contractV = getContractInformation(myVector.elementAt(1).toString(), schoolYr, site);
           if(!contractV.isEmpty())
           {
             employmentBegin = contractV.elementAt(0).toString();
             obj = contractV.elementAt(1).toString();
             func = contractV.elementAt(2).toString();
           }
           else
           {
             // Blank strings of 10, 3 and 4 spaces keep the row buildable with empty employment,
             // object and function fields.
             employmentBegin = "          ";
             obj = "   ";
             func = "    ";
             JOptionPane.showMessageDialog(owner, "No Contract Record was found for SSN: '"+teacherSSN+"' at Site: "+site+", in createPep() in siSpedLeadsLogic!", "Error", JOptionPane.ERROR_MESSAGE);
           }
         }
         else
         {
           employmentBegin = "          ";
           obj = "   ";
           func = "    ";
           JOptionPane.showMessageDialog(owner, "No HR Record was found where SSN # = '"+teacherSSN+"', in createPep() in siSpedLeadsLogic!", "Error", JOptionPane.ERROR_MESSAGE);

         }
         // The row always carries the SSN the caller passed in. When HR had no match, the section
         // number is empty.
         createPEP210Record(schoolYr, district, site, teacherSSN, employmentBegin, obj, func, sectionNumber);
  }

  /**
   * A row is rejected when its section number is already in the class-code column. An empty
   * section number also matches an earlier row whose class code is blank, so only one such row is
   * added.
   */
  private void createPEP210Record(String schoolYr, String district, String site, String ssn, String beginDate, String obj, String func, String sectionNumber)
  {
    if (owner.pepFrame.myTableModel.data.size() == 0
        ||!inModel(sectionNumber, owner.pepFrame.myTableModel, PEP_CLASS_CODE_COLUMN))
    {
      beginDate = pePersonnelFunctions.removeAllUnwantedCharacters(beginDate, "-");
      Vector vec = new Vector();
      vec.add(Boolean.TRUE);
      vec.add(new Integer(pepCounter));
      vec.add("");
      //3 SYSTEM INDICATOR
      vec.add(checkFieldWidth("PEP", pepFileWidths[0], " ", false, false));
      //3 TRANSACTION_CODE
      vec.add(checkFieldWidth("210", pepFileWidths[1], " ", false, false));
      //4 SCHOOL YEAR
      vec.add(checkFieldWidth(schoolYr, pepFileWidths[2], " ", false, false));
      //3 DISTRICT
      vec.add(checkFieldWidth(district, pepFileWidths[3], " ", false, false));
      //6 SITE CODE
      vec.add(checkFieldWidth(site, pepFileWidths[4], " ", false, false));
      //9 TEACHER SOCIAL SECURITY
      vec.add(checkFieldWidth(ssn, pepFileWidths[5], " ", false, false)); //make sure they want to use the instructor's ssn
      //8 EMPLOYMENT BEGIN DATE
      vec.add(checkFieldWidth(beginDate, pepFileWidths[6], " ", false, false));
      //3 ADP Object Code
      vec.add(checkFieldWidth(obj, pepFileWidths[7], " ", false, false));
      //4 ADP function Code
      vec.add(checkFieldWidth(func, pepFileWidths[8], " ", false, false));
      //20 CLASS CODE
      vec.add(checkFieldWidth(sectionNumber, pepFileWidths[9], " ", false, false));
      //1 12-Hour Flag
      vec.add(checkFieldWidth("N", pepFileWidths[10], " ", false, false));
      //96 RESERVED CUSTOM POSITION
      vec.add(checkFieldWidth("", pepFileWidths[11], " ", false, false));
      owner.pepFrame.myTableModel.add(vec);
      pepCounter++;
    }
  }

  //This method builds the student's SIS records for each of the student's teachers
  private void getSISData(ResultSet spedRS, boolean iepSelected, String schoolYr, String district, String school, String lastName, String suffix, String firstName, String midName, String ssn, String sidno, String birthDate, String gender, String ethnic, String siteCode)
  {
    if(!buildRecord(lastName))
    {
      return;
    }
    // A null birth date becomes "" so it can be fitted into its 8-character field.
    birthDate = (birthDate == null)? "" : birthDate.trim();

    if(iepSelected)
    {
      for(int i = 1;i <= 7;i++)
      {
        String teaSsn = getInstructionalSSN(spedRS, i);
        if(!teaSsn.equals("") && !teaSsn.equals("000000000"))
        {
          String sectionNumber = createSectionNumber(getHRInformation(teaSsn).elementAt(0).toString(), school, pePersonnelFunctions.getValue(spedRS,"seplacesrvdetermcode"));
          createSIS110Record(district, sidno, ssn, lastName, suffix, firstName, midName, birthDate, gender, ethnic, schoolYr, siteCode, sectionNumber);
        }
      }
    }

    for(int i = 1;i <= 6;i++)
    {
      String[] temp = getSupplementalSsnAndCode(spedRS, i);
      String code = (temp[0] == null)? "" : temp[0].trim();
      String teacherSSN = checkTeacherSSN(code, temp[1], temp[2]);
      if(!teacherSSN.equals(""))
      {
        // The class code depends on teacher SSN, school and service code, not on the student, so
        // it matches the code in the CUR and PEP rows built for the same slot.
        String clsCode = createSectionNumber(getHRInformation(teacherSSN).elementAt(0).toString(), school, code);
        createSIS110Record(district, sidno, ssn, lastName, suffix, firstName, midName, birthDate, gender, ethnic, schoolYr, siteCode, clsCode);
      }
    }
  }

  /**
   * Duplicates are judged on the pair of student SSN and class code. One student with two teachers
   * gets two rows, and two students in the same class each get their own row.
   */
  private void createSIS110Record(String district, String sidno, String ssn, String lastName, String suffix, String firstName, String midName, String birthDate, String gender, String ethnic, String ses, String site, String sectionNumber)
  {
    int sectionNumberColumn, ssnColumn;
    sectionNumberColumn = SIS_CLASS_CODE_COLUMN;
    ssnColumn = SIS_STUDENT_SSN_COLUMN;
    if(owner.sisFrame.myTableModel.data.size() == 0
    || !inModel(ssn, sectionNumber, owner.sisFrame.myTableModel, ssnColumn, sectionNumberColumn))
    {
      // The ethnic code is translated only when the row is actually added.
      ethnic = translateEthnic(ethnic);
      Vector vec = new Vector();
      vec.add(Boolean.TRUE);
      vec.add(new Integer(sisCounter));
      vec.add("");
      vec.add(checkFieldWidth("SIS", sisFileWidths[0], " ", false, false));	//SYSTEM INDICATOR
      vec.add(checkFieldWidth(district, sisFileWidths[1], " ", false, false));	//DISTRICT
      vec.add(checkFieldWidth("", sisFileWidths[2], " ", false, false));	//FOR LATER
      vec.add(checkFieldWidth("110", sisFileWidths[3], " ", false, false));	//TRANSACTION CODE
      vec.add(checkFieldWidth(sidno, sisFileWidths[4], " ", false, false));	//STUDENT_ID
      vec.add(checkFieldWidth("", sisFileWidths[5], " ", false, false));	//FOR LATER
      vec.add(checkFieldWidth(ssn, sisFileWidths[6], " ", false, false));  //SSN
      vec.add(checkFieldWidth("", sisFileWidths[7], " ", false, false));	//FOR LATER
      vec.add(checkFieldWidth(lastName, sisFileWidths[8], " ", false, false));	//STUDENT_LAST_NAME
      vec.add(checkFieldWidth(suffix, sisFileWidths[9], " ", false, false));	//STUDENT_SUFFIX
      vec.add(checkFieldWidth(firstName, sisFileWidths[10], " ", false, false));	//STUDENT_FIRST_NAME
      vec.add(checkFieldWidth(midName, sisFileWidths[11], " ", false, false));	//STUDENT_MIDDLE_NAME
      vec.add(checkFieldWidth(birthDate, sisFileWidths[12], " ", false, false));  //BIRTHDATE
      vec.add(checkFieldWidth(gender, sisFileWidths[13], " ", false, false));	//SEX_CODE
      vec.add(checkFieldWidth(ethnic, sisFileWidths[14], " ", false, false));	//ETHNIC_CODE
      vec.add(checkFieldWidth("", sisFileWidths[15], " ", false, false));        //RESERVED_1
      // ses is the session year that createAllFiles computed with getSessionYear.
      vec.add(checkFieldWidth(ses, sisFileWidths[16], " ", false, false));	//SESSION
      vec.add(checkFieldWidth("", sisFileWidths[17], " ", false, false));	//FOR LATER
      vec.add(checkFieldWidth(site, sisFileWidths[18], " ", false, false));	//SITE_CODE
      vec.add(checkFieldWidth(sectionNumber, sisFileWidths[19], " ", false, false));	//CLASS_CODE
      vec.add(checkFieldWidth("", sisFileWidths[20], " ", false, false));	//FOR LATER
      owner.sisFrame.myTableModel.add(vec);
      sisCounter++;
    }
  }

  //This method checks that the student has a last name, so that a record can be built
  private boolean buildRecord(String lastName)
  {
    // Only this trimmed local copy is tested; callers keep passing and storing the untrimmed last
    // name.
    lastName = (lastName == null)? "" : lastName.trim();
    if(lastName.equals(""))
    {
      System.out.println("Invalid Student Last Name, in buildRecord() in siSpedLeadsLogic!");
      return false;
    }
    return true;
  }

  private String checkTeacherSSN(String code, String providerCategory, String teacherSSN)
  {
    code = (code == null)? "" : code.trim();
    // A service code whose box is not checked in the dialog rules the slot out before anything
    // else is tested.
    if(!supplementalCodeSelected(code))
    {
      return "";
    }
    providerCategory = (providerCategory == null)? "" : providerCategory.trim();
    // Only service codes "01" and "06", or provider category "19", produce rows; for example, code
    // "02" with category "05" returns "".
    if(!code.equals("01") && !code.equals("06") && !providerCategory.equals("19"))
    {
      return "";
    }
    teacherSSN = (teacherSSN == null)? "" : teacherSSN.trim();
    // The provider number must be exactly 9 characters after trimming and not all zeros; an
    // 8-character value is rejected.
    if(!teacherSSN.equals("") && !teacherSSN.equalsIgnoreCase("000000000") && teacherSSN.length() == 9)
    {
      System.out.println("Supplemental Teachers SSN: "+teacherSSN+", in checkTeacherSSN() in siSpedLeadsLogic!");
      return teacherSSN;
    }
    return "";
  }

  private boolean supplementalCodeSelected(String supplementalCode)
  {
    boolean b = false;
    // The number picks checkbox iCode - 1, so "03" reads boxes[2]. A value of 0 or missing options
    // gives false, and an index outside the array is caught and gives false.
    int iCode = scUtility.parseInt(supplementalCode);
    if(iCode != 0 && owner.dlg.options != null)
    {
      try
      {
        b = owner.dlg.options.boxes[iCode - 1].isSelected();
      }
      catch(Exception ex)
      {
        b = false;
        System.out.println("An error occurred while checking to see if Supplemental Code: '"+supplementalCode+"' was selected from the Supplemental Codes List, in supplementalCodeSelected() in siSpedLeadsLogic!");
        ex.printStackTrace();
      }
      return b;
    }
    return b;
  }

  private String getInstructionalSSN(ResultSet rs, int i)
  {
    // Slots 1 to 7 map to sespecteachnum1 to sespecteachnum7. Any other index returns all zeros,
    // which callers treat as an empty slot.
    switch(i)
    {
      case 1:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum1");
      case 2:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum2");
      case 3:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum3");
      case 4:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum4");
      case 5:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum5");
      case 6:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum6");
      case 7:
        return pePersonnelFunctions.getValue(rs,"sespecteachnum7");
      default:
        return "000000000";
    }
  }

  //Finds Employee Information using SSN
  private Vector getHRInformation(String ssn)
  {
    // Returns [pessn, recnum] from the first matching personalinfo row, or ["NOT FOUND", "-1"]
    // when nothing matches or the query fails.
    ResultSet rs = null;
    Vector tempV = new Vector(1,1);
    try
    {
      hrPS.setString(1, ssn);
      rs = hrPS.executeQuery();
      if(rs.next())
      {
        tempV.add(pePersonnelFunctions.getValue(rs,"pessn"));
        tempV.add(pePersonnelFunctions.getValue(rs,"recnum"));
      }
      else
      {
        // The catch tells this case apart from a real error by this exact message, so the text
        // must stay identical in both places.
        throw new SQLException("Teacher not found on HR tables.");
      }
    }
    catch(Exception ex)
    {
      if(ex.getMessage().equals("Teacher not found on HR tables."))
      {
        System.out.println("No employee was not found in HR whose SSN # = '"+ssn+"', in getHRInformation() in siSpedLeadsLogic!");
      }
      else
      {
        System.out.println("An error occurred while verifying that an Employee exists in HR whose SSN # = '"+ssn+"', in getHRInformation() in siSpedLeadsLogic!");
        ex.printStackTrace();
      }
      tempV.add("NOT FOUND");
      tempV.add("-1");
    }
    // Placed after the catch so the result set is closed on both the found and the not-found path.
    pePersonnelFunctions.closeResultSet(rs);
    return tempV;
  }//Return Array index 0 = SSN, index 1 = RefNum

  //Returns Begin Date, Object Code, and Function Code of the first 112 or 113 contract
  private Vector getContractInformation(String ref, String schoolyr, String site)
  {
    // Returns [beginDate, obj, func] from the first returned row whose obj is "112" or "113", or
    // an empty vector when none matches or the query fails; createPEP tests isEmpty.
    ResultSet rs = null;
    Vector vec = new Vector(1,1);
    try
    {
      contractPS.setString(1, ref);
      contractPS.setString(2, schoolyr);
      contractPS.setString(3, site);
      rs = contractPS.executeQuery();
      rs.beforeFirst();
      String obj;
      while(rs.next())
      {
        obj = pePersonnelFunctions.getValue(rs,"obj");
        if(obj.equals("112") || obj.equals("113"))
        {
          vec.add(pePersonnelFunctions.getValue(rs,"beginDate"));
          vec.add(obj);
          vec.add(pePersonnelFunctions.getValue(rs,"func"));
          // Jumping to the last row makes the next call to next return false, so only the first
          // match is kept and the vector holds exactly three elements.
          rs.last();
        }
      }
    }
    catch(Exception ex)
    {
      System.out.println("An error occurred while retrieving Contract Information, in getContractInformation() in siSpedLeadsLogic, SQL Query: "+contractPS.toString());
      ex.printStackTrace();
    }
    pePersonnelFunctions.closeResultSet(rs);
    return vec;
  }

  //This method returns the section code that is used as a primary key throughout all files
  private String createSectionNumber(String ssn, String school, String servCode)
  {
    // The section number is the school, a two-digit service code and the SSN without its first
    // three characters. For example, school "101", code "3" and SSN "123456789" give "101" + "03"
    // + "456789" = "10103456789".
    ssn = (ssn == null)? "" : ssn.trim();
    // A missing or "NOT FOUND" SSN gives an empty section number, and so does an SSN shorter than
    // 3 characters, whose substring throws and is caught.
    if(!ssn.equals("NOT FOUND") && !ssn.equals(""))
    {
      servCode = (servCode == null)? "" : servCode.trim();
      servCode = (servCode.length() == 1)? "0"+servCode : servCode;
      try
      {
        return school+servCode+ssn.substring(3);
      }
      catch(Exception ex)
      {
        System.out.println("An error occurred while creating Class Code, in createSectionNumber() in siSpedLeadsLogic!");
        ex.printStackTrace();
        return "";
      }
    }
    return "";
  }

  //Translates the PAMS ethnic code into the state ethnic code
  private String translateEthnic(String jpamsEthnicCode)
  {
    // The mapping is 0 to "5", 1 to "3", 2 to "4", 3 to "2" and 4 to "1"; any other value that
    // scUtility.parseInt returns becomes "0".
    int code = scUtility.parseInt(jpamsEthnicCode);
    switch(code)
    {
      case 0:
        return "5";
      case 1:
        return "3";
      case 2:
        return "4";
      case 3:
        return "2";
      case 4:
        return "1";
      default:
        return "0";
    }
  }

  //This method determines if the String is inside of the model at a certain column
  private boolean inModel(String code, TableModel model, int column)
  {
    // Scans every row, so each duplicate check grows with the table size.
    code = (code == null)? "" : code.trim();
    for(int i = 0;i < model.getRowCount();i++)
    {
      // Stored cells are padded to their field width, so trimming both sides lets "ABC" match a
      // padded cell such as "ABC   ", and the comparison ignores case.
      String txt = (model.getValueAt(i, column).toString() == null)? "" : model.getValueAt(i, column).toString().trim();
      if(txt.equalsIgnoreCase(code))
      {
        return true;
      }
    }
    return false;
  }

  //This method determines if the Strings are inside of the same row of the model at certain columns
  private boolean inModel(String code1, String code2, TableModel model, int column1, int column2)
  {
    // Both values must match in the same row; matching code1 in one row and code2 in another does
    // not count.
    code1 = (code1 == null)? "" : code1.trim();
    code2 = (code2 == null)? "" : code2.trim();
    for(int i = 0;i < model.getRowCount();i++)
    {
      String txt1 = (model.getValueAt(i, column1).toString() == null)? "" : model.getValueAt(i, column1).toString().trim();
      if(txt1.equalsIgnoreCase(code1))
      {
        String txt2 = (model.getValueAt(i, column2).toString() == null)? "" : model.getValueAt(i, column2).toString().trim();
        if(txt2.equalsIgnoreCase(code2))
        {
          return true;
        }
      }
    }
    return false;
  }

  //This method fits the string to the Field Width and returns the new String
  /* @paramater text - String being passed in to be checked
               width - the field width the string is padded or truncated to
  */
  private String checkFieldWidth(String text, int width, String appendCharacter, boolean appendToFront, boolean truncateFromFront)
  {
    // A null pad character falls back to a space. Every call in this class passes " " with both
    // front flags false.
    if(appendCharacter == null)
    {
      appendCharacter = " ";
    }
    return pePersonnelFunctions.truncateString(text, width, appendCharacter, appendToFront, truncateFromFront);
  }

  //AUDIT SECTION
  //This method is called to audit everything
  public void auditAll()
  {
    // CUR is audited first because the SIS and PEP class-code checks compare their rows against
    // the CUR table.
    auditAllCUR();
    auditAllSIS();
    auditAllPEP();
    owner.statusBar.setText("Audit Complete", 12000L);
  }

  //This method is called to audit all rows in cur tab
  protected void auditAllCUR()
  {
    // The status bar serves as the progress display here, separate from myPBar, and is reset to
    // empty and zero when the pass ends.
    int rowCount = owner.curFrame.myTable.getRowCount();
    owner.statusBar.setMaximum(rowCount);
    owner.statusBar.setText("Auditing Cur...");
    for(int i = 0;i < rowCount;i++)
    {
      owner.statusBar.setValue(i);
      auditAllCurOneRow(i);
    }
    owner.statusBar.setText("");
    owner.statusBar.setValue(0);
  }

  protected void auditAllCurOneRow(int row)
  {
    // Clearing first removes earlier audit marks on the row, so the checks that follow start from
    // a clean row.
    myAuditor.clearCode(owner.curFrame.myTable, row);
    myAuditor.auditCellLengthInRow(owner.curFrame.myTable, curFileWidths, row, false);
    myAuditor.auditSiteCode(owner.curFrame.myTable, row, CUR, false);
    // CUR rows are checked against the CUR table itself, while SIS and PEP pass the CUR table as
    // the reference.
    myAuditor.auditClassCode(owner.curFrame.myTable, owner.curFrame.myTable, row, CUR, false);
  }

  //This method is called to audit all rows in sis tab
  protected void auditAllSIS()
  {
    int rowCount = owner.sisFrame.myTable.getRowCount();
    owner.statusBar.setMaximum(rowCount);
    owner.statusBar.setText("Auditing Sis...");
    for(int i = 0;i < rowCount;i++)
    {
      owner.statusBar.setValue(i);
      auditAllSisOneRow(i);
    }
    owner.statusBar.setText("");
    owner.statusBar.setValue(0);
  }

  protected void auditAllSisOneRow(int row)
  {
    myAuditor.clearCode(owner.sisFrame.myTable, row);
    myAuditor.auditCellLengthInRow(owner.sisFrame.myTable, sisFileWidths, row, false);
    myAuditor.auditSiteCode(owner.sisFrame.myTable, row, SIS, false);
    myAuditor.sis_auditConflictDemo(owner.sisFrame.myTable, row, false);
    myAuditor.sis_auditEmbedSpaces(owner.sisFrame.myTable, row, false);
    // A SIS class code is checked against the CUR table, the shared key across all three files.
    myAuditor.auditClassCode(owner.sisFrame.myTable, owner.curFrame.myTable, row, SIS, false);
  }

  //This method is called to audit all rows in pep tab
  protected void auditAllPEP()
  {
    int rowCount = owner.pepFrame.myTable.getRowCount();
    owner.statusBar.setMaximum(rowCount);
    owner.statusBar.setText("Auditing Pep...");
    for(int i = 0;i < rowCount;i++)
    {
      owner.statusBar.setValue(i);
      auditAllPepOneRow(i);
    }
    owner.statusBar.setText("");
    owner.statusBar.setValue(0);
  }

  protected void auditAllPepOneRow(int row)
  {
    myAuditor.clearCode(owner.pepFrame.myTable, row);
    myAuditor.auditCellLengthInRow(owner.pepFrame.myTable, pepFileWidths, row, false);
    myAuditor.auditSiteCode(owner.pepFrame.myTable, row, PEP, false);
    myAuditor.auditClassCode(owner.pepFrame.myTable, owner.curFrame.myTable, row, PEP, false);
    // PEP is the only table that also gets a check through pep_isPersonnelRecord.
    myAuditor.pep_isPersonnelRecord(owner.pepFrame.myTable, row);
  }

  /**
   * Returns {service code, provider code, provider number} for supplemental slot i when that slot
   * is current on the as-of date, and three empty strings otherwise. Callers treat index 1 as the
   * provider category and index 2 as the teacher SSN.
   */
  public String[] getSupplementalSsnAndCode(ResultSet rs, int i)
  {
    String providerCode = "";
    String providerNumber = "";
    String serviceCode = "";

    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
    Date asOf;
    try
    {
      // The as-of date is parsed again on every call, so a badly formatted date shows this dialog
      // once per slot and builder and falls back to the current date each time.
      asOf = df.parse(owner.dlg.asOf);
    }
    catch (ParseException e)
    {
      asOf = new Date();
      JOptionPane.showMessageDialog(owner, "The As Of date format is not valid. It should be in MM/dd/yyyy format.", "Error", JOptionPane.ERROR_MESSAGE);
    }

    // Only slots 1 to 6 exist; any other index gets three empty strings.
    switch (i)
    {
      case 1:
        if(isCurrentSped(pePersonnelFunctions.getDate(rs,"sesupservstartdate1"),
                                                   pePersonnelFunctions.getDate(rs,"sesupservtermdate1"), asOf))
        {
          serviceCode = pePersonnelFunctions.getValue(rs, "sesupspservcode1");
          providerCode = pePersonnelFunctions.getValue(rs, "sesupservprovcode1");
          providerNumber = pePersonnelFunctions.getValue(rs, "sesupservprovnum1");
        }
        return new String[]{serviceCode,providerCode,providerNumber};
      case 2:
        if(isCurrentSped(pePersonnelFunctions.getDate(rs,"sesupservstartdate2"),
                                                   pePersonnelFunctions.getDate(rs,"sesupservtermdate2"), asOf))
        {
          serviceCode = pePersonnelFunctions.getValue(rs, "sesupspservcode2");
          providerCode = pePersonnelFunctions.getValue(rs, "sesupservprovcode2");
          providerNumber = pePersonnelFunctions.getValue(rs, "sesupservprovnum2");
        }
        return new String[]{serviceCode,providerCode,providerNumber};
      case 3:
        if(isCurrentSped(pePersonnelFunctions.getDate(rs,"sesupservstartdate3"),
                                               pePersonnelFunctions.getDate(rs,"sesupservtermdate3"), asOf))
        {
          serviceCode = pePersonnelFunctions.getValue(rs, "sesupspservcode3");
          providerCode = pePersonnelFunctions.getValue(rs, "sesupservprovcode3");
          providerNumber = pePersonnelFunctions.getValue(rs, "sesupservprovnum3");
        }

        return new String[] {
            serviceCode, providerCode,
            providerNumber};
      case 4:
        if(isCurrentSped(pePersonnelFunctions.getDate(rs, "sesupservstartdate4"),
          pePersonnelFunctions.getDate(rs, "sesupservtermdate4"), asOf))
        {
          serviceCode = pePersonnelFunctions.getValue(rs, "sesupspservcode4");
          providerCode = pePersonnelFunctions.getValue(rs, "sesupservprovcode4");
          providerNumber = pePersonnelFunctions.getValue(rs, "sesupservprovnum4");
        }

        return new String[] {
            serviceCode, providerCode, providerNumber};
      case 5:
        if(isCurrentSped(pePersonnelFunctions.getDate(rs, "sesupservstartdate5"),
          pePersonnelFunctions.getDate(rs, "sesupservtermdate5"), asOf))
        {
          serviceCode = pePersonnelFunctions.getValue(rs, "sesupspservcode5");
          providerCode = pePersonnelFunctions.getValue(rs, "sesupservprovcode5");
          providerNumber = pePersonnelFunctions.getValue(rs, "sesupservprovnum5");
        }

        return new String[] {
            serviceCode, providerCode, providerNumber};
      case 6:
        if(isCurrentSped(pePersonnelFunctions.getDate(rs, "sesupservstartdate6"),
          pePersonnelFunctions.getDate(rs, "sesupservtermdate6"), asOf))
        {
          serviceCode = pePersonnelFunctions.getValue(rs, "sesupspservcode6");
          providerCode = pePersonnelFunctions.getValue(rs, "sesupservprovcode6");
          providerNumber = pePersonnelFunctions.getValue(rs, "sesupservprovnum6");
        }
        return new String[] {
            serviceCode, providerCode, providerNumber};
      default:
        return new String[]{"","",""};
    }

  }

  /**
   * A period is current when start is on or before the as-of date and the term date is empty or
   * strictly later. A start equal to the as-of date counts, but a term date equal to it ends the
   * period, which matches the SQL filter in createAllFiles.
   */
  public boolean isCurrentSped(Date start, Date term, Date asOfDate)
  {
    // A slot with no start date never counts as current, whatever its term date.
    if(start == null)
    {
      return false;
    }
    if(start.before(asOfDate) || start.equals(asOfDate))
    {
      if(term == null)
      {
        return true;
      }
      if(term.after(asOfDate))
      {
        return true;
      }
      else
      {
        return false; //redundent but will keep the code more readable
      }
    }
    return false;
  }

}//End of Logic Class for Sped.
