package pams.sis.leadsPreschool;

import java.awt.Cursor;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JProgressBar;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PersHelper;
import pams.misc.miscSpedDet;
import pams.sched.scUtility;
import pams.sis.utilities.JPamsCalendar;

/**
 * This is a class used to generate the LEAD'S II records containing preschool data.
 */
public class siLeadsPreSchoolLogic{

  //-------------------------------------------------------------------
  //Vars
  //-------------------------------------------------------------------
  protected     Master                         master_;
  DataLink      dlink = null;
  protected     String                         district_;
  protected     String                         school_;
  protected     String                         year_;
  protected     String                         gdFrom_;
  protected     String                         gdTo_;
  protected     String                         dtFrom_;
  protected     String                         dtTo_;

  protected StringBuffer buffer_ = new StringBuffer();

  protected     Vector                       sidnoVector_;
  protected     boolean                        keepRunning_ = true;

  /**
   * These file names are static, so every instance shares the ones set by the last constructed
   * instance.
   */
  static protected  String                     curFileName_;
  static protected  String                     pepFileName_;
  static protected  String                     sisFileName_;
  protected PreparedStatement                     pcodePS_;
  protected PreparedStatement                     ssnPS_;
  protected PreparedStatement                     ssnEmpSubPS_;
  protected PreparedStatement                     checkCUR10PS_;
  protected PreparedStatement                     checkPEP210PS_;

   private int counter = 0;
   private int recnum = 0;
  protected siLeadsPreSchoolFrame                 owner_;

  public boolean continueRunning = true;
  protected String clsBeg_ ;
  protected String clsEnd_ ;
  protected String empStart_ ;
  protected Date asOf;
  protected int curCounter;
  protected int sisCounter;
  protected int pepCounter;

  protected String[] demo_;
  public JProgressBar pbar_;
    public int recordCount = 0;

  protected siLeadsPreSchoolAuditor audit_;

  protected final int firstCurColumn = 3;   //the first column of an editable cur cell.


  public static final int [] curFileWidths =
    new int[]{3,2,4,3,6,20,6,8,8,6,2,2,2,28,12};

      public static final int [] pepFileWidths =
    new int[]{3,3,4,3,6,9,8,3,4,20,1,96};

        public static final int [] sisFileWidths =
    new int[]{3,3,1,3,9,8,9,9,20,3,15,15,8,1,1,6,8,3,6,20,349};

  /**
   * These are all-space fillers, 349 and 96 characters long, built by padding an empty string.
   */
  protected final String BLANK_349 = trunc("", 349);
        protected final String BLANK_96 = trunc("", 96);

  protected SimpleDateFormat df ;

  protected SimpleDateFormat df2;
  protected SimpleDateFormat df3;


  protected PreparedStatement firstDayPS ;

  protected String SIDNO_;

  public final int CUR = 0;
  public final int PEP = 1;
  public final int SIS = 2;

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

  public static final int PEP_SYSTEM_INDICATOR_COLUMN = 3;
  public static final int PEP_TRANSACTION_CODE_COLUMN = 4;
  public static final int PEP_YEAR_COLUMN = 5;
  public static final int PEP_SPONSOR_CODE_COLUMN = 6;
  public static final int PEP_SITE_CODE_COLUMN= 7;
  public static final int PEP_TEACHER_SSN_COLUMN= 8;
  public static final int PEP_EMPLOYMENT_BEGIN_DATE_COLUMN= 9;
  public static final int PEP_OBJECT_CODE_COLUMN = 10;
  public static final int PEP_FUNCTION_CODE_COLUMN = 11;
  public static final int PEP_CLASS_CODE_COLUMN= 12;
  public static final int PEP_12_HOUR_FLAG_COLUMN= 13;

  //Teacher HashTable
  private Hashtable teaHash;

  private      JPamsCalendar            calendar_;

  //query
  private String query = "";

  //teacher code generation
  public boolean lastNameVSNotFound = true;
  String homeroomTeacherName;
  String lname ;
  String fname ;
  String midname ;

  private int selectCount = 0;

  //Student's P code.
  private String studentPCode = "";

  //-------------------------------------------------------------------
  //Constructor
  //-------------------------------------------------------------------
    public siLeadsPreSchoolLogic(Master m, String district, String school, String year,
                                 String gdFrom, String gdTo,String curFileName, String pepFileName, String sisFileName,
                                 String dtFrom, String dtTo,
                                 siLeadsPreSchoolFrame owner, JProgressBar pbar){
        this(m,district,school,year,gdFrom, gdTo, curFileName, pepFileName, sisFileName,
                dtFrom, dtTo, owner, pbar, null);
    }

  public siLeadsPreSchoolLogic(Master m, String district, String school, String year,
                               String gdFrom, String gdTo,
                               String curFileName, String pepFileName, String sisFileName,
                               String dtFrom, String dtTo,
                               siLeadsPreSchoolFrame owner, JProgressBar pbar, String SIDNO){

    master_ = m;

    dlink = new DataLink( master_ );

    district_ = district;
    school_         = school;
    year_           = year;
    gdFrom_         = gdFrom;
    gdTo_           = gdTo;



    pbar_           = pbar;
    owner_          = owner;
    SIDNO_          = SIDNO;

    df = new SimpleDateFormat( "MM/dd/yyyy" );
    df2 = new SimpleDateFormat( "yyyy-MM-dd" );
    teaHash = new Hashtable();
    try{
      // An as-of date that is not MM/dd/yyyy falls back to today, after the error is shown.
      asOf = df.parse(owner_.dlg.asOf);
      System.out.println("As of: " + asOf);
    }catch(ParseException e){
      asOf = new Date();
      String msg = "The date format is not valid.  It should be MM/dd/yyyy.";
      scUtility.error(owner_, msg);
    }

    if(pbar_ == null){
      pbar_ = new JProgressBar();
    }

    curFileName_ = curFileName;
    pepFileName_ = pepFileName;
    sisFileName_ = sisFileName;

    //Audit the table.
    audit_ = new siLeadsPreSchoolAuditor(owner_);

    dtFrom_ = dtFrom;
    dtTo_ = dtTo;

    try{

    //Counts the resource entries of a class code that have course code 600000 (CUR10).
    //Parameters: year, district, class code (and school when not 700).
    String sql = "select count(*) from resource, courses where reyear = ?" +
    " and redistrict = ? "+
    "  and recourse = cocorlocal and resection = ? " +
    "  and cocorcode = '600000' ";

    // For school 700 the count has no school filter, so it covers all schools in the district.
    if( !(school.equals("700")) ){
        sql += " and reschool = ?";
    }

    checkCUR10PS_ = dlink.prepareStatement(sql
    , false);

    sql = "select pessn from personalinfo where pesid = ? ";
        
    ssnPS_ = dlink.prepareStatement(sql, false);


  }catch(Exception e){
    scUtility.error(owner, e.toString() );
    e.printStackTrace();
  }

   calendar_ = new JPamsCalendar(owner_.master_,owner_.year_, owner_.district_);

  }

  //-------------------------------------------------------------------
  //Methods
  //-------------------------------------------------------------------

  public void close(){
    try{
      if(firstDayPS != null) firstDayPS.close();
    }catch(SQLException e){
      System.out.println(e.toString());
      e.printStackTrace();
    }
  }

  protected void setFirstDay(String school, String grade){
    try{

      clsBeg_ = calendar_.getStartDate(district_, school, grade, false );
      clsEnd_ = calendar_.getEndDate(district_, school, grade, false);

    }catch(Exception e){
      //if something went wrong, use the from and to dates.
      e.printStackTrace();
      // When the calendar lookup fails, the class begin and end dates become the run's from and to
      // dates.
      clsBeg_ = dtFrom_;
      clsEnd_ = dtTo_;
    }
  }

  /**
   * Runs on every active student returned for the school and year, and fills the CUR, SIS and PEP
   * tables in that order per student. The counters restart at 1 for each run.
   */
  boolean createAllFiles(boolean auto){

    owner_.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    owner_.statusBar_.setText( "Please wait..." );

    Vector v = scUtility.getStudentVector(district_, school_, year_, "-1", "-1", "A", "ZZ", true, " order by stlname, stfname");

    owner_.statusBar_.setText( "" );
    owner_.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    String[] demo;
    String sidno;
    String stuSch;

    int size = v.size();

    //-------------------------------------------------------
    //Generate Each File....
    //-------------------------------------------------------
    recnum = 1;
    pepCounter =1;
    sisCounter =1;
    curCounter =1;

    owner_.statusBar_.setMaximum(size );
    owner_.statusBar_.setStringPainted(true);


    //Assure that students are valid students before continuing.
    for ( int i=0; i < size; i++) {
      demo = (String[]) v.get(i);
      sidno = demo[0];
      stuSch = demo[8];

          owner_.statusBar_.setValue( i );

      //Check student enrolldate and leavedate.
      //for current students, check the enroll date to see if it is before asOf date.
      String edate = demo[20];
      Date tempDate;


      try{
        tempDate = df2.parse(edate);
      }catch(ParseException e){
        tempDate = null;
      }

      // Students enrolled after the as-of date are skipped. An enroll date that does not parse as
      // yyyy-MM-dd does not exclude the student.
      if(tempDate != null && tempDate.compareTo(asOf) > 0 ){
         continue;
      }

      //if student leave date is filled in, then they may have already left the school.

      String ldate = demo[7];

      try{
        tempDate = df2.parse(ldate);
      }catch(ParseException e){
        tempDate = null;
      }

      // Students who left before the as-of date are skipped. An empty or unparsable leave date
      // counts as still enrolled.
      if(tempDate != null && tempDate.compareTo(asOf) < 0 ){
         continue;
      }

      // homeroom teacher name
      String tea = demo[9];

      //skip special education students.
      miscSpedDet temp = new miscSpedDet();
      temp.setSidno(sidno);
      // Special education students are left out of the preschool files.
      if(temp.isSpedStudent(district_,sidno)){
        continue;
      }

      String sch = demo[16]; //may be different from the one above.
      String grade = demo[4];
      // Must run before the create calls, because createCur reads clsBeg_ and clsEnd_ and
      // createPep reads empStart_.
      setFirstDay(sch, grade);
      setEmpStart(sch);

      // A record needs a homeroom teacher and a special code starting with P. isPStudent also sets
      // studentPCode, which createPep reads, so it must run before createPep.
      if( tea != null && tea.trim().length() != 0 && isPStudent(sidno, sch)){
        //put the records in the tables
        createCur(demo, owner_.curFrame.model_);
        createSis(demo, owner_.sisFrame.model_);
        createPep(demo, owner_.pepFrame.model_);
      }

    }


    owner_.statusBar_.setStringPainted(false);
    owner_.statusBar_.setValue( 0 );

    owner_.statusBar_.setText("Process Complete.", 15000);

    return true;
  }

  public void createPep(String[] demo, siLeadsPreSchoolInternalFrame.MyModel model){

    String school = demo[8];

    String teaSsn = getSsnForTea(demo);

    if (teaSsn == null){
      teaSsn = getSsnForTeaEmpSub(demo);
    }

    String staffID = demo[19];

    ResultSet rs = null;
    String sql = null;

    //check if the ssn is indeed on the personalinfo table.
    String ssn = null;

    try{
        sql = "select pessn FROM personalinfo where pessn = ?";

        checkPEP210PS_ = dlink.prepareStatement(sql, false);
        checkPEP210PS_.setString(1,teaSsn);

        rs = checkPEP210PS_.executeQuery();

        if ( rs.next() ){
            ssn = rs.getString("pessn");
        }else{
            // Thrown deliberately so that a teacher missing from personalinfo is looked up in
            // empsub instead.
            ssn = "Not Found";
            throw new SQLException("Teacher not found on HR tables.");

      }

    }catch(SQLException e){
      //check if the teacher ssn is in the empsub table
      try{
        sql = "select esssn FROM empsub where esssn = ? ";

        checkPEP210PS_ = dlink.prepareStatement(sql, false);
        checkPEP210PS_.setString(1,teaSsn);

        rs = checkPEP210PS_.executeQuery();

        if ( rs.next() ){
            ssn = rs.getString("esssn");
        }else{
            // "Not Found" is written into the ssn column of the record as is.
            ssn = "Not Found";
        }

      }catch(SQLException f){
        ssn = "Not Found";
      }
    }

    int iSes = scUtility.convertYear(year_);
    // The school year field is the year before convertYear(year_). For example, 2004 gives "2003".
    String ses = "" + (iSes - 1);


    //keep only the last 6 characters of the teacher ssn.
    if(teaSsn.length() > 6){
      // Only the last six characters are kept, so "123456789" becomes "456789". The class code is
      // the school followed by these characters, for example school "010" gives "010456789".
      // createCur, createSis and createPep build it the same way, so their records link up.
      teaSsn = teaSsn.substring(teaSsn.length() - 6, teaSsn.length()) ;
    }

    String code = demo[8] + teaSsn;



    //small audit
    //check if we are duplicating entry.
    int size = model.getRowCount();
    // Table columns are offset by 3 from the fit() field index, because every row starts with a
    // checkbox, a counter and a blank cell (see firstCurColumn). So field 2 (year) is column 5 and
    // field 9 (class code) is column 12.
    String yearColumn, siteColumn, tableSsn, employmentBeginDate, classCode;
    for(int i = 0; i < size; i++){

      yearColumn = model.getValueAt(i, 5).toString();
      siteColumn = model.getValueAt(i, 7).toString();
      tableSsn = model.getValueAt(i, 8).toString();       //teacherssn

      employmentBeginDate = model.getValueAt(i, 9).toString();
      classCode = model.getValueAt(i, 12).toString();

      if( yearColumn.trim().equalsIgnoreCase(ses) &&
          siteColumn.trim().equalsIgnoreCase(owner_.dlg.district + school)&&
          tableSsn.trim().equalsIgnoreCase(ssn) &&
          employmentBeginDate.trim().equalsIgnoreCase(empStart_)&&
          classCode.trim().equalsIgnoreCase(code)){
        // A row with the same year, site, ssn, employment start and class code already exists, so
        // no second PEP row is added.
        return;
      }

    }

      //-------------------------------

    Vector vec = new Vector();
    vec.add(Boolean.TRUE);
    vec.add(new Integer(pepCounter));
    vec.add("");

    vec.add(fit(PEP, "PEP", 0));
    vec.add(fit(PEP,"210",1));
    vec.add(fit(PEP, ses,2));
    vec.add(fit(PEP, owner_.dlg.district,3));
    vec.add(fit(PEP, owner_.dlg.district + school,4));
    vec.add(fit(PEP, ssn,5));
    vec.add(fit(PEP, empStart_,6));
    vec.add(fit(PEP, "112",7));
    // studentPCode is set by isPStudent during the same student's pass. P07 and P08 take object
    // code 1531; every other code takes 1530.
    if(studentPCode.equals("P07") || studentPCode.equals("P08") ){
        vec.add(fit(PEP, "1531", 8));
    }else{
        vec.add(fit(PEP, "1530", 8));
    }

    vec.add(fit(PEP, code,9));
    vec.add(fit(PEP, "N",10));
    vec.add(fit(PEP, "",11));
    // The trailing element sits after the fixed-width fields. It is demo[10] for this student.
    vec.add(demo[10]);

    pepCounter++;

    model.add(vec);

  }

  //----------------------------------------------------------------
  //Help for default values.
  //----------------------------------------------------------------

  /**
   * provide default values when personnel record is not found.
   */
  protected String[] getEmpData( String teaSsn, siLeadsPreSchoolRecord rec
                               , PersHelper ph, String code){

    // The defaults are object code, function code, employment start and the record's school, in
    // that order.
    String[] s = new String[]{"112", "1531", "08132003", rec.seschool};

    PersHelper.PersonalInfoRecord persInfoRec = ph.getPersonalInfoRecord(teaSsn);
    if (persInfoRec == null){
            return s;

    }

    Vector pesitPosRecs;
    if(persInfoRec != null && persInfoRec.recnum != null){
        pesitPosRecs = ph.getPesitposRecord(persInfoRec.recnum);

    }else {
        pesitPosRecs = new Vector();
    }

    int size = pesitPosRecs.size();
    // With no position records, the lookup is retried once with school 700. The retry uses a
    // helper whose school is 700, so it returns the defaults instead of recursing again.
    if(size == 0 ){

        // if ph.school_ is  700 then we are called already with 700. no need to call
        // again.  just return the values.
        if( ph.school_.equalsIgnoreCase("700")){
            return s;
        } else{
            // then we need to convert to 700 and call ourselves again.
            PersHelper ph2 = new PersHelper(master_, district_, "700", year_);
            return getEmpData(teaSsn, rec, ph2, code);
        }
    }

    boolean success = false;
    // A blank employment start is replaced by the run's from date.
    if(s[2] == null || s[2].trim().length() == 0){
        s[2] = dtFrom_;
    }
    return s;
  }

  protected String map(String service){

    // All set to 1531.
    return "1531";
  }

  /**
   * takes the service code and translate it to the preschool placement code to be used.
   */
  protected String mapPlacementCode(String service){

    // Service "01" maps to placement "08" and "03" maps to "07". Every other value, including a
    // different case of these, maps to "19".
    if(service.equalsIgnoreCase( "01") )return "08";
    if(service.equalsIgnoreCase( "03") )return "07";
    
    return "19";
  }

  public void createSis(String[] demo, siLeadsPreSchoolInternalFrame.MyModel model){

    Vector vec = new Vector();

    //get elements from demo

    String sidno =              demo[0];
    String lname =              demo[1];
    String fname =              demo[2];
    String  mname =             demo[3];
    String ssn =                demo[11];
    String suffix =             demo[12];
    String ethCd =              demo[13];
    String gender =             demo[14];
    String bday =               demo[15];
    bday = removeDash(bday);
    bday =  convertDate(bday);
    String stuSch =             demo[16];
    stuSch = removeDash(stuSch);

    //translate to leads codes.
    ethCd = translateEthnic(ethCd);

    String teaSsn = getSsnForTea(demo);



    if (teaSsn == null){
      teaSsn = getSsnForTeaEmpSub(demo);
    }


      //if the teacher ssn is more than 6 then get the last 6 digits.
      if(teaSsn.length() > 6){
        teaSsn = teaSsn.substring(teaSsn.length() - 6, teaSsn.length()) ;
      }

      String code = demo[8] + teaSsn;

        vec.add(Boolean.TRUE);
        vec.add(new Integer(sisCounter));
        vec.add("");
        vec.add(fit(SIS, "SIS", 0));  // "SIS"
        vec.add(fit(SIS, owner_.dlg.district,1));  // district code
        vec.add(fit(SIS, " ",2));  // site code (always blank)
        vec.add(fit(SIS, "110",3));  // sponsor service code
        vec.add(fit(SIS, sidno,4));  // student id
        vec.add(fit(SIS, "",5));  // parent ssn (the caregiver ssn) (empty)
        vec.add(fit(SIS, ssn, 6)); //ssn

        vec.add(fit(SIS, "",7));  // alternate student id (empty)
        vec.add(fit(SIS, lname,8));  // student name (last)
        vec.add(fit(SIS, suffix,9));  // suffix

        vec.add(fit(SIS, fname,10));  // student name (first)
        vec.add(fit(SIS, mname,11)); //  student name (middle)
        vec.add(fit(SIS, bday,12));  // student birth date
        vec.add(fit(SIS, gender,13));  // sex
        vec.add(fit(SIS, ethCd,14));  // racial/ethnic background code

        vec.add(fit(SIS, "",15));  // birthplace code (blank)
        int iSes = scUtility.convertYear(year_);
        // SIS uses both years back to back. For example, 2004 gives "20032004".
        String ses = "" + (iSes - 1) + "" + iSes;
        vec.add(fit(SIS, ses,16));  // school year
        vec.add(fit(SIS, "",17));  // leave reason code
        vec.add(fit(SIS, owner_.dlg.district + stuSch,18));  // enrollment site -- district plus student school
        vec.add(fit(SIS, code,19));  // teacher number
        vec.add(fit(SIS, "",20));  // referring agency code (blank)

        sisCounter++;

        model.add(vec);
  }

    /**
     *  Translate to leads codes
     */
    protected String translateEthnic(String jpamsEthnicCode){

      int code = scUtility.parseInt(jpamsEthnicCode);

      // Codes outside 0 to 4 become "0".
      switch(code){
        case 0: return "5";  //caucasian, other
        case 1: return "3";  //Black, Afr Amer
        case 2: return "4";
        case 3: return "2";
        case 4: return "1";
        default: return "0";
      }

    }

  /**
   * Transforms to CUR part.
   * @param demo String[]
   * @param model siLeadsPreSchoolInternalFrame.MyModel
   */
  public void createCur(String[] demo, siLeadsPreSchoolInternalFrame.MyModel model){

    String school = demo[8];

    int iSes = scUtility.convertYear(year_);
    String ses = "" + (iSes - 1);

    String teaSsn = getSsnForTea(demo);


    if (teaSsn == null){
      teaSsn = getSsnForTeaEmpSub(demo);
    }

        int ssnLen = teaSsn.length();

    //if the teacher ssn is more than 6 then get the last 6 digits.
    if(teaSsn.length() > 6){
        teaSsn = teaSsn.substring(teaSsn.length() - 6, teaSsn.length()) ;

    }

    String code = demo[8] + teaSsn;

    //check locally
    try{
        checkCUR10PS_.setString(1, year_ );
        checkCUR10PS_.setString(2, district_ );
        checkCUR10PS_.setString(3, code );
        if( !(school_.equals("700")) ){
            checkCUR10PS_.setString(4, school );
        }

       ResultSet rs = checkCUR10PS_.executeQuery();

       if ( rs.next() && rs.getInt(1) > 0 ){
          return;
       }

    }catch(Exception e){}

    //total class time count
    String gd = demo[4].trim();
    // Minutes are looked up for owner_.school_, not for the student's school.
    String mins = "" + (calendar_.getAnnualInstructionalMinutes( owner_.school_, gd ));
    System.out.println("School: " + owner_.school_ + " has " + mins + " instructional minutes." );

    //small audit
    //check if we are duplicating the entry.
    int size = model.getRowCount();
    String yearColumn, siteColumn, codeColumn, classBeginDate, classEndDate, count;
    for(int i = 0; i < size; i++){


      yearColumn = model.getValueAt(i, 5).toString();
      siteColumn = model.getValueAt(i, 7).toString();
      codeColumn = model.getValueAt(i, 8).toString();        //class code
      classBeginDate = model.getValueAt(i, 10).toString();
      classEndDate = model.getValueAt(i, 11).toString();
      count = model.getValueAt(i, 12).toString();

      if( yearColumn.trim().equalsIgnoreCase(ses) &&
          siteColumn.trim().equalsIgnoreCase(owner_.dlg.district + school) &&
          codeColumn.trim().equalsIgnoreCase(code) &&
          classBeginDate.trim().equalsIgnoreCase(clsBeg_) &&
          classEndDate.trim().equalsIgnoreCase(clsEnd_) &&
          count.trim().equalsIgnoreCase(mins)){
        // An identical class already exists in the table, so one CUR row per teacher class is kept
        // even when several students share it.
        return;
      }

    }

    Vector vec = new Vector();
    vec.add(Boolean.TRUE);
    vec.add(new Integer(curCounter));
    vec.add("");

    vec.add(fit(CUR, "CUR", 0));
    vec.add(fit(CUR,"10",1));
    vec.add(fit(CUR,ses,2));
    vec.add(fit(CUR, owner_.dlg.district,3));
    vec.add(fit(CUR,owner_.dlg.district + school,4));
    vec.add(fit(CUR, code,5));
    vec.add(fit(CUR,"600000",6));
    vec.add(fit(CUR, clsBeg_,7));
    vec.add(fit(CUR, clsEnd_,8));
    vec.add(fit(CUR, mins,9));

    vec.add(fit(CUR,"  ",10));        // alternative code #1
    vec.add(fit(CUR,"RG",11));  // sped prof code
    vec.add(fit(CUR,"  ",12));        // alt code #3
    vec.add(fit(CUR,"",13));  // location code.
    vec.add(demo[10]);

    curCounter++;

    model.add(vec);

  }

  /**
   * Check if the table column contains the code (compared trimmed, ignoring case).
   */
  protected boolean inModel(String code, TableModel model, int column){

    int size = model.getRowCount();
    String txt;
    for(int i = 0; i < size; i++ ){
      txt = model.getValueAt(i, column).toString();  //general purpose value

      if( txt.trim().equalsIgnoreCase(code) ){
        return true;
      }
    }
    return false;
  }

  /**
   * provide a 2-dimensional array of column values to check if the
   * combination exists in one row.  returns true if that is consistently found.
   * ie. Object [][] o = new Object[][]{{"56823", new Integer(CUR_CLASS_CODE_COLUMN)}, {"600000", new Integer(CUR_COURSE_CODE_COLUMN)}};
   */
  protected boolean inModel(Object[][] pairs, TableModel model){

      // True only when one single row matches every (value, column) pair, compared trimmed and
      // ignoring case. An empty pairs array matches the first row, if any.
      boolean found = true;
      String val, txt;
      int column;
      for( int i = 0; i < model.getRowCount(); i++){

        found = true;

        // for each column value, check if the same exists in current view table
            for (int j = 0; j < pairs.length; j++){

                val = pairs[j][0].toString();
                column = ((Integer)pairs[j][1]).intValue();
                txt = model.getValueAt(i, column).toString();

                if (! txt.trim().equalsIgnoreCase(val) ){
                    found = false;
                    break;
                }

            }

            if(found)return true;

      }

      return false;
  }


  protected boolean iepIsProvider(siLeadsPreSchoolRecord rec){

    return true;

  }



  /**
   * Check if the cur entry already exists in the view table.  Always false.
   * @param vec Vector
   */
  protected boolean curAlreadyCreatedInModel(Vector vec){

    return false;
  }

  /**
   * Check if the cur entry already exists in the file.  Always false.
   * @param vec Vector
   */
  protected boolean curAlreadyCreatedInFile(Vector vec){

    return false;
  }


  //--------------------------------------------------------------
  //Subs
  //--------------------------------------------------------------

  public void createPep(String sidno){
    return;
  }

  public void createSis(String sidno){
    return;
  }

  protected void initPS(){}

  //--------------------------------------------------------------
  //Utils
  //--------------------------------------------------------------

  protected void s(String s){System.out.println(s);}


  static StringBuffer sb = new StringBuffer();

  public static String trunc(String s, int width){

    return trunc(s, width, true);
  }

  public static String trunc(String s, int width, boolean addToEnd){

    return trunc(s, width, ' ', addToEnd);

  }

  /**
   * Pads with c on the chosen side until width is reached, then cuts to width. For example, ("AB",
   * 4, ' ', true) gives "AB  " and ("ABCDE", 4) gives "ABCD". A null input is treated as empty,
   * and a width of zero or less gives "".
   */
  public static String trunc(String s, int width, char c, boolean addToEnd){

    if(width <= 0) return "";
    if(s == null)s="";

    while((s.length() ) < width){
      if(addToEnd)s+=c;
      else s = c + s;
    }

    if( s.length() > width){
      s = s.substring(0, width);
    }

    return s;
  }

  protected String removeDash(String txt){

    if (txt == null){
      return "";
    }
    StringBuffer sb = new StringBuffer();

    for(int i=0; i < txt.length(); i++){
      char c = txt.charAt(i);
      if(c != '-')sb.append(c);
    }
    return sb.toString();

  }

  /**
   * Audit All
   */
  void auditAll(){

    //these calls put red text as necessary in each table.
    auditAllCur();
    auditAllSis();
    auditAllPep();
    owner_.statusBar_.setText("Audit Complete", 12000);

  }

  protected void auditAllCur(){

    int rowCount = owner_.curFrame.table_.getRowCount();

    owner_.statusBar_.setMaximum(rowCount );
    owner_.statusBar_.setText("Auditing Cur...");

    for(int i = 0; i < rowCount; i++){

      owner_.statusBar_.setValue(i );

      auditAllCurOneRow(i);
    }

    owner_.statusBar_.setText( "" );
    owner_.statusBar_.setValue( 0 );
  }

  /**
   * The audit clears the row's marks before re-checking it, so stale marks from an earlier audit
   * do not remain.
   */
  protected void auditAllCurOneRow(int row){

      //clear table codes in the specified row
      audit_.clearCode(owner_.curFrame.table_, row);

      //get length and bold
      audit_.auditCellLengthInRow(owner_.curFrame.table_, this.curFileWidths, row, false);

      //check sitecode and bold
      audit_.auditSiteCode(owner_.curFrame.table_, row, 0, false);

  }
  protected void auditAllSis(){

    int rowCount = owner_.sisFrame.table_.getRowCount();

    for(int i = 0; i < rowCount; i++){

        owner_.statusBar_.setValue(i );

      auditAllSisOneRow(i);
    }

    owner_.statusBar_.setText( "" );
    owner_.statusBar_.setValue( 0 );
  }

  /**
   * For SIS.
   */
  protected void auditAllSisOneRow(int row){

      //clear table codes in the specified row
      audit_.clearCode(owner_.sisFrame.table_, row);


      //get length and bold
      audit_.auditCellLengthInRow(owner_.sisFrame.table_, this.sisFileWidths, row, false);

      //get the site code and bold
      audit_.auditSiteCode(owner_.sisFrame.table_, row, 2, false);

      //check codes compared to demographic info.
      audit_.sis_auditConflictDemo(owner_.sisFrame.table_, row, false);

      //check if there are extra char in the str.
      audit_.sis_auditEmbedSpaces(owner_.sisFrame.table_, row, false);

      //check for correct teach code.
      audit_.sis_auditClassCode(owner_.sisFrame.table_, owner_.curFrame.table_, row, false);

  }

  protected void auditAllPep(){

    int rowCount = owner_.pepFrame.table_.getRowCount();

    owner_.statusBar_.setMaximum(rowCount );
    owner_.statusBar_.setText("Auditing Pep...");

    for(int i = 0; i < rowCount; i++){

        owner_.statusBar_.setValue(i );

      auditAllPepOneRow(i);
    }

    owner_.statusBar_.setText( "" );
    owner_.statusBar_.setValue( 0 );
  }

  protected void auditAllPepOneRow(int row){

      //clear table codes in the specified row
      audit_.clearCode(owner_.pepFrame.table_, row);


      //get length and bold
      audit_.auditCellLengthInRow(owner_.pepFrame.table_, this.pepFileWidths, row, false);

      //get the site code and bold
      audit_.auditSiteCode(owner_.pepFrame.table_, row, 1, false);

      //check the class code against the cur table.
      audit_.pep_auditClassCode(owner_.pepFrame.table_, owner_.curFrame.table_, row, false);

      //check if this is a personnel record
      audit_.pep_isPersonnelRecord(owner_.pepFrame.table_, row);

      //Check ssn
      audit_.pep_auditSsn(owner_.pepFrame.table_, row, false);



  }
    /**
     * Sped is current when it started on or before asOf and either has no termination or ends
     * after asOf. A termination exactly on asOf counts as not current.
     */
    protected boolean isCurrentSped(Date start, Date term, Date asOf){

        if(start == null) return false;

        // started on or before asOf and not terminated by then.
        if(start.before(asOf) || start.equals(asOf)){
            if(term == null)return true;
            if(term.after(asOf))return true;
            System.out.println("---BEFORE: term:" + term +
                             '\n' +"asOf:" + asOf + '\n');
        }

        return false;
    }
  //--------------------------------------------------------------------------------------
  // Student Helper methods
  //--------------------------------------------------------------------------------------

  private String getSsnForTea(String [] demo){

    String ssn = null;

    String staffID = null;

    try{

        staffID = demo[19];

        // index 8 is the school and index 9 is the teacher
        String school = demo[8];
            // staffID comes from demo[19]. Any SQL failure, including no row, returns null, and
            // callers then use the name-based lookup.
            ssnPS_.setString(1, staffID);
            ResultSet rs = ssnPS_.executeQuery();

            if (! rs.next()) {
                throw new SQLException("Teacher not found on HR tables.");
            }
            ssn = rs.getString("pessn");

            rs.close();



    }catch(SQLException e){

    //     not found on HR table
      return null;

    }
    return ssn;

  }

    /**
    * Looks up the teacher ssn by the homeroom teacher name; if none is found,
    * a code made from the last name is used.
    */
  private String getSsnForTeaEmpSub(String[] demo){

    String tea = demo[9]; //student teacher name used as is.
    homeroomTeacherName = demo[9];

    lname = scUtility.getToken(homeroomTeacherName, " ", 0);

    fname = scUtility.getToken(homeroomTeacherName, " ", 1);

    midname = scUtility.getToken(homeroomTeacherName, " ", 2);

    // A teacher seen before returns the cached value. This may be a real ssn or the last-name
    // fallback.
    Object o = teaHash.get(tea);
    String ssn = null;

    //check if the tea has an ssn already.
    if(o != null){
       ssn = o.toString();
       return ssn;
    }


    //get the teacher ssn from the resource or empsub table.
    ssn = this.getSsnForTeaEmpSub(demo, 1);

    // When no lookup finds the teacher, the ssn becomes three spaces plus at most the first six
    // letters of the last name. For example, "SMITHSON" gives "   SMITHS".
    if(ssn == null){
      //set the ssn to the last name.
      if(lname.length() > 5) ssn = "   " + lname.substring(0,6);
      else if(lname.length() > 4) ssn = "   " + lname.substring(0,5);
      else if(lname.length() > 3) ssn = "   " + lname.substring(0,4);
      else if(lname.length() > 2) ssn = "   " + lname.substring(0,3);
      else if(lname.length() > 1) ssn = "   " + lname.substring(0,2);
      else ssn = "   " + lname.substring(0,1);
    }

    // Cached by homeroom teacher name, so later students of the same teacher skip the database
    // lookups.
    teaHash.put(demo[9], ssn);
    return ssn;

  }

  /**
   * Does the actual querying for the code. At the bottom of this method lies
   * the recursive aspect.  with mode 3, this method returns
   * the lastname at max.
   * @param demo String[]
   * @param mode int
   * @return String
   */
  private String getSsnForTeaEmpSub(String [] demo, int mode){

    String ssn = null;

    try{

      if( ssnEmpSubPS_ == null){

          String sql = "select pessn from resource, personalinfo where reteacher = ? and redistrict = ? and " +
                    "reschool = ? and restaffnum = pesid";

          ssnEmpSubPS_ = dlink.prepareStatement(sql, false);
      }

        ssnEmpSubPS_.setString(1, demo[9]);
        ssnEmpSubPS_.setString(2, owner_.dlg.district);
        ssnEmpSubPS_.setString(3, demo[8]);

      ResultSet rs = ssnEmpSubPS_.executeQuery();
      // Resets the cursor so the following next() reads the first row.
      rs.beforeFirst();
      //if ssn found then return value.
      if(rs.next())
      {

        ssn = rs.getString("pessn");

      }else{
          // Thrown so that a missing resource match falls through to the empsub name search below.
          throw new SQLException("Teacher not found on HR table.");
      }



        rs.close();

    }catch(SQLException e){

        //if there is no ssn in the resource table, we now check the empsub with
        //variations of the first name and middle initial.
        try{
            String sql = "select esssn from empsub where esdistct = ? and esschool = ? and " +
                "eslname = ? and esfname = ?";
            PreparedStatement empSubPS = dlink.prepareStatement(sql, false);

            fname = scUtility.getToken(homeroomTeacherName, " ", 1);

            // Tries first-name variants in order. Mode 1 tries "JOHN Q.", mode 2 tries "JOHN Q",
            // and mode 3 (or a teacher with no middle name) tries "JOHN".
            if ( (midname.trim().length() > 0) &&
                  (mode == 1 || mode == 2) ){
              fname += " " + midname.charAt(0);
              if(mode == 1){
                fname += ".";
              }
            }
            empSubPS.setString(1, owner_.dlg.district);
            empSubPS.setString(2, demo[8]);
            empSubPS.setString(3, lname);
            empSubPS.setString(4, fname);
            ResultSet rs = empSubPS.executeQuery();

            rs.beforeFirst();
            if(rs.next()){
                ssn = rs.getString("esssn");
            }else if(mode < 3){
              ssn = getSsnForTeaEmpSub(demo, mode + 1);
            }else{

              if(lname.length() > 5) ssn = "   " + lname.substring(0,6);
              else if(lname.length() > 4) ssn = "   " + lname.substring(0,5);
              else if(lname.length() > 3) ssn = "   " + lname.substring(0,4);
              else if(lname.length() > 2) ssn = "   " + lname.substring(0,3);
              else if(lname.length() > 1) ssn = "   " + lname.substring(0,2);
              else ssn = "   " + lname.substring(0,1);
         }


          rs.close();

        }catch(SQLException f){

            if(mode < 3){
              ssn = getSsnForTeaEmpSub(demo, mode + 1);
            }else{
              // If the empsub query itself fails at mode 3, the fallback is up to eight letters of
              // the last name with no leading spaces.
              if(lname.length() > 7) ssn = lname.substring(0,8);
              else ssn = lname;
            }
        }
    }

    return ssn;

  }

  /**
   * generate teacher codes by using the number of letters and the letter positions of the first letters.
   */
  private String generateCodeForTea(String name){


    //the code is: 000 + 2 digits for the name length + 2 digits each for the first name and last name initials.

    int len = name.length();
    // Pads the name length to two digits, so a length of 7 becomes "07".
    String sLen = len < 10 ? "0" + len : "" + len;

    String lname = scUtility.getToken(name, " ", 0);

    if(lname == null || lname.trim().length() == 0) lname = "B";

    String fname = scUtility.getToken(name, " ", 1);

    if(fname == null || fname.trim().length() == 0) fname = "A";

    // Maps an uppercase letter to its alphabet position, since 26 - (90 - c) equals c - 64. For
    // example, 'A' (65) gives 1 and 'S' (83) gives 19.
    int asciiF = 26 - (90 - (int)fname.charAt(0));
    int asciiL = 26 - (90 - (int)lname.charAt(0));

    String sAsciiF = asciiF < 10 ? "0" + asciiF : "" + asciiF;
    String sAsciiL = asciiL < 10 ? "0" + asciiL : "" + asciiL;
    // Worked example: "SMITH JOHN" has length 10, J is 10 and S is 19, so the code is "000101019".
    String code = "000" + sLen + sAsciiF + sAsciiL;
    System.out.println("Generated code: " + name + ", " + code);
    return code;

  }

  /**
   * moves the first four characters (the year) to the end,
   * ie. yyyyMMdd becomes MMddyyyy.
   */
  private String convertDate(String date){
    String date2 = date;
    try{
      // Moves the leading year to the end, so "20030815" becomes "08152003". A string shorter than
      // four characters throws here and is returned unchanged.
      date2 = date.substring(4) + date.substring(0,4);
    }catch(Exception e){ return date;}
    return date2;
  }

  private String fit(int filetype, String text, int column){


    // each page has it's own column width array field.
    int[]       widths;


    // The cases follow CUR (0), PEP (1) and SIS (2). The column index selects that frame's field
    // width.
    switch(filetype){
        case 0:  widths = owner_.curFrame.fileWidths_; break;
        case 1:  widths = owner_.pepFrame.fileWidths_; break;
        case 2:  widths = owner_.sisFrame.fileWidths_; break;
        default:  System.out.print("'" + filetype +"' is not a defined filetype.");
                return text;
    }


    if(text == null) text = "";

    // Text is cut or padded to its field width. A null value is sent as empty.
    return scUtility.truncate(text, widths[column]);

  }

    /**
     * Set the empStart_
     * @param school String
     */
  private void setEmpStart(String school){
     empStart_ = scUtility.formatDate1(getEarliestDate(school).trim());
  }

   /**
   * Get the earliest 10 or 20 date of the school.  Defaults to today.
   */
  private String getEarliestDate(String school){
    // Starts at now, so only calendar start dates earlier than today replace it. With no rows, or
    // on an SQL error, today's date is used.
    Date earliestDate = new Date(); //default date is now

    Date date = null;
    String sql = null;


    try{
       sql = "select clstart from calendar where cldistrict = ? and  " +
                  " clschool  = ? and  " +
                  " clyear    = ? and  " +
                  " ( cltype = '10' or cltype = '20' )  " ;

        PreparedStatement ps = dlink.prepareStatement( sql, false);
        ps.setString(1, owner_.district_);
        ps.setString(2, school);
        ps.setString(3, owner_.year_);
        ResultSet rs = ps.executeQuery();
        rs.beforeFirst();
        while(rs.next()){
      //compare first date with the second
        date = rs.getDate("clstart");
        if(date.before(earliestDate)) earliestDate = date;
      }

        rs.close();

    }catch(SQLException e){
      e.printStackTrace();
    }

    // The text comes from the date's toString. A java.sql.Date from the query prints as
    // yyyy-mm-dd.
    String sDate = earliestDate.toString();

    System.out.println("School: " + school + " earliest 10 or 20 = " + sDate);

    return sDate;
  }

  /**
   * check if the student has a special code starting with P.  If so, then return true else return false.
   */
  private boolean isPStudent(String sidno, String school){

    boolean rtnVal = false;

     try{

        if ( pcodePS_ == null ){
            String sql = "select stlname, stfname, stspec0,stspec1,stspec2,stspec3,stspec4,stspec5,stspec6,stspec7,stspec8, stspec9 "  +
                "from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stsidno = ?";
            pcodePS_ = dlink.prepareStatement(sql, false);
        }

        pcodePS_.setString(1, owner_.district_);
        pcodePS_.setString(2, school);
        pcodePS_.setString(3, owner_.year_);
        pcodePS_.setString(4, sidno);

        ResultSet rs = pcodePS_.executeQuery();
        rs.beforeFirst();

        if ( rs.next() ){
          String lname = rs.getString("stlname");
          String fname = rs.getString("stfname");
          System.out.println(lname + ", " + fname + " ---------");
          String[] spec = new String[10];
          String element;
          String value;
          
          for(int i = 0; i < 10; i++){
            element = "stspec" + i;
            value = rs.getString(element);

            // The first of stspec0..stspec9 whose value starts with an uppercase P wins and is
            // kept in studentPCode.
            if ((value != null && value.trim().length() > 0) && value.charAt(0) == 'P'){
                    studentPCode = value;
                    rtnVal = true;
                    break;
            }

          }
          System.out.println("Return Val: " + rtnVal);
        }

        rs.close();

     }catch(SQLException e){
        e.printStackTrace();
     }

     return rtnVal;
  }

}
