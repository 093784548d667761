package pams.misc;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import pams.Master;

public class miscStuSchedule extends JFrame 
    implements FocusListener, ListSelectionListener
{
    private ResultSet CentralQuery3 = null;

    private String trueSchedSem = "";
    private uGabProgress pBar = null;

    private PAMSLabel messageL = new PAMSLabel("CURRENT SCHEDULING STATUS", "", true, false);

 /*                               SCHEDULE CODE BEGIN                           */

    private String getValue3(String field)
    {
        // Any lookup failure, including a missing column or an unpositioned cursor, yields ""
        // rather than an exception; callers treat "" as "not set".
        String value = "";
        try
        {
            // trim() runs before the null check, so a SQL NULL column throws NullPointerException
            // and is swallowed, leaving the empty string. The literal text "null" is also mapped
            // to empty.
            value = CentralQuery3.getString(field).trim();
            if(value == null || value.equals("null"))
                value = "";
        }
        catch(NullPointerException npe){}
        catch(SQLException sqle){}
        return(value);
    }

    private static String sqlText(String value)
    {
        // Doubling single quotes keeps a value inside its SQL string literal, e.g. O'Neil becomes
        // O''Neil. String.valueOf turns a null argument into the text "null" rather than throwing.
        return(String.valueOf(value).replace("'", "''"));
    }

    private void schedCor()
    {
        // Values are quoted for the SQL literals
        String executeS = 
          "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, "
        + "sccor, sctea, scgrade, scdow, scyear, scschool, scdistrict, "
        + "scsidno,  sclname, scfsname, scmidname, scchar8, scfloat9,scscheddate) "
        + " VALUES ('" + sqlText(trueSchedSem) + "', '" 
        + sqlText(rePeriod) + "', '" + sqlText(reRoom) + "', '" 
        + sqlText(reSection) + "', '" + sqlText(schedCor) + "', '" 
        + sqlText(reTea) + "', '" + sqlText(reGrade) + "', '" 
        + sqlText(reDay) + "', '" + sqlText(CurrentYear) + "', '" 
        + sqlText(univSchool) + "', '" + sqlText(CurrentDistrict) + "', '" 
        + sqlText(schedSidno) + "', '" + sqlText(schedLast) + "', '" 
        + sqlText(schedFirst) + "', '"
        + sqlText(schedMid) + "', 'AUTOS2"
        + "', '1.19',current_date)";
        System.out.println(executeS);
        Execute(executeS);
    }

    // Walks the resource rows until one has room; when all are full the
    // last row is taken and the student and course are recorded as full.
    private boolean doMajorSpot()
    {
        boolean spotted = false;
        Vector checkSpotV = new Vector(1,1);

        try
        {
            do
            {
                doSpot();
                // The key student:period:semester is remembered so the same slot is tested once
                // per call. If doSpot yields a key already seen, nothing changes and the loop
                // repeats with the same cursor row.
                if(!gathered(checkSpotV,schedSidno+":"+
                   rePeriod+":"+trueSchedSem))
                {
                    checkSpotV.addElement(schedSidno+":"+
                       rePeriod+":"+trueSchedSem);
                    boolean Full = false;

                    reCount = getValue3("remax");
                    try
                    {
                        int nowCount = Integer.parseInt(
                           reTempCount);
                        int maxCount = Integer.parseInt(reCount);
                        // The row counts as full only when the current count is strictly greater
                        // than remax, so a count equal to the maximum still takes a student.
                        // Non-numeric or empty values leave the row not full.
                        if(nowCount > maxCount)
                        {
                           Full = true;
                        }
                    }
                    catch(NumberFormatException nfe){}

                    if(Full)
                    {
                        // Advancing here moves to the next candidate resource row. When there is
                        // none, the cursor is stepped back onto the last row so the caller reads
                        // that row's fields, and the student and course are listed as full.
                        if(!CentralQuery3.next())
                        {
                           spotted = true;
                           FullStu.addElement(
                              schedSidno);
                           FullCourse.addElement(
                              schedCor);
                           // previous() undoes the failed next(), which left the cursor after the
                           // last row.
                           CentralQuery3.previous();
                        }
                        else
                           spotted = false;
                    }
                    else
                       spotted = true;
                 }
            }while(!spotted);
        }
        catch(SQLException sqle){}

        return(spotted);
    }
 
    private Vector FullStu = new Vector(1,1);
    private Vector FullCourse = new Vector(1,1);
  
    /**
     * Reads the current resource row into the re* fields. The past* flags are never set, so when
     * no semester is requested only semester 1 can be chosen; otherwise reTempCount keeps its
     * earlier value.
     */
    private void doSpot()
    {
        boolean pastFirst = false;
        boolean pastSecond = false;
        boolean pastThird = false;
        boolean pastFourth = false;

        rePeriod = getValue3("reperiod");

        reSem1 = getValue3("resemester");
        reSem2 = getValue3("resemester2");
        reSem3 = getValue3("resemester3");
        reSem4 = getValue3("resemester4");
          
        // schedSem comes from the course's half-year value; an empty value means the resource row
        // chooses the semester.
        trueSchedSem = schedSem;
        if(trueSchedSem.length() < 1)
        {
           if(!pastFirst && reSem1.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "1";
              reTempCount = getValue3("regp1");
           }
           else if(pastFirst && !pastSecond && 
                   reSem2.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "2";
              reTempCount = getValue3("regp2");
           }
           else if(pastSecond && !pastThird && 
                   reSem3.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "3";
              reTempCount = getValue3("regp3");
           }
           else if(pastThird && reSem3.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "4";
              reTempCount = getValue3("regp4");
           }    
           // A missing gradebook count is treated as 0 so the numeric compare in doMajorSpot can
           // parse it.
           if(reTempCount.length() < 1)
              reTempCount = "0";
        }
        else
        {   
           if(trueSchedSem.equals("1"))
              reTempCount = getValue3("regp1");
           if(trueSchedSem.equals("2"))
              reTempCount = getValue3("regp2");
           if(trueSchedSem.equals("3"))
              reTempCount = getValue3("regp3");
           if(trueSchedSem.equals("4"))
              reTempCount = getValue3("regp4");
           if(reTempCount.length() < 1)
              reTempCount = "0";
        }

        // Days are built in a fixed order, e.g. Monday, Wednesday and Friday flagged give "MWF". R
        // stands for Thursday and S for Saturday.
        reDay = "";
        reMon = getValue3("remon");
        if(reMon.equalsIgnoreCase("Y"))
           reDay = "M";
        reTue = getValue3("retue");
        if(reTue.equalsIgnoreCase("Y"))
           reDay += "T";
        reWed = getValue3("rewed");
        if(reWed.equalsIgnoreCase("Y"))
           reDay += "W";
        reThu = getValue3("rethu");
        if(reThu.equalsIgnoreCase("Y"))
           reDay += "R";
        reFri = getValue3("refri");
        if(reFri.equalsIgnoreCase("Y"))
           reDay += "F";
        reSat = getValue3("resat");
        if(reSat.equalsIgnoreCase("Y"))
           reDay += "S";

     }

     private String reGrade = "";
     private String reMon = "";
     private String reTue = "";
     private String reWed = "";
     private String reThu = "";
     private String reFri = "";
     private String reSat = "";
     private String reSem1 = "";
     private String reSem2 = "";
     private String reSem3 = "";
     private String reSem4 = "";
   
     private void FindSlot(String course)
     {
         // Only rows offered in semester 1 for the current year and course are read, ordered so
         // lower periods are tried first.
         String SelectS = "SELECT reperiod, regrade, resection, "
              + "reteacher, reroom,  resemester, resemester2, "
              + "resemester3, resemester4, remax, "
              + " regp1, regp2, regp3, regp4, remon, retue, "
              + "rewed, rethu, refri, resat "
              + " FROM resource WHERE resemester = 'Y' and "
              + "reyear = '" + sqlText(CurrentYear) + "' "
              + "and recourse = '" + sqlText(course) + "' ORDER BY "
              + "resemester, reperiod";
         Query3(SelectS);
         try
         {
             // The cursor must be positioned before doMajorSpot reads columns; first(), next() and
             // previous() need a scrollable result set from Query3.
             CentralQuery3.first();
             boolean Saved = false;
             do
             {
                if(doMajorSpot())
                {
                   reGrade = getValue3("regrade");
                   reTea = getValue3("reteacher");
                   reRoom = getValue3("reroom");
                   reSection = getValue3("resection");
                   schedCor();
                   Saved = true;
                   // A course of more than one semester gets a second row in the following
                   // semester of the same slot, but only if the resource row offers that semester.
                   // 1 credit gives semCount 2, so semesters 1 and 2.
                   if(semCount > 1 && trueSchedSem.equals("1")
                      && reSem2.equals("Y"))
                   {
                      trueSchedSem = "2";
                      schedCor();
                   }
                   else if(semCount > 2 && trueSchedSem.equals("3")
                           && reSem4.equals("Y"))
                   {   
                      trueSchedSem = "4";
                      schedCor();
                   }
                }
             } while(!Saved && CentralQuery3.next());
         }
         catch(SQLException sqle){}catch(Exception exc){}
     }

     private String rePeriod = "";
     private String reSem = "";
     private String reRoom = "";
     private String reTea = "";
     private String reSection = "";
     private String reCount = "";
     private String reTempCount = "";
     private String reDay = "";

     Vector gathersV = new Vector(1,1);
  
     private void schedStudentsRequests()
     {
         Vector gatheredV = new Vector(1,1);
       
         String SelectS = "SELECT cocorlocal, cogdfrom, cocredit, "
              + "cocomm, costd, cogroup,  cosemesters, coperiods, "
              + "coprereq1, coprereq2, covoed, cocategory, "
              + "schalfyear " 
              + " FROM schedprd, courses " 
              + " WHERE scsidno = '" + sqlText(schedSidno) + "' and "
              + "sccor = cocorlocal and scgrdprd IS NULL";
         Query2(SelectS);

         boolean skipInsert = false;
         try
         {
            CentralQuery2.first();
            do
            {
               skipInsert = false;
               // The query returns only requests with no semester yet (scgrdprd IS NULL) for the
               // current student.
               schedCor = getValueB("cocorlocal");
               messageL.setText(schedLast+", "+schedFirst+
                  " "+schedGrade+" "+schedCor);
               schedGrd = getValueB("cogdfrom");
               schedCred = getValueB("cocredit");
               schedHalf  = getValueB("schalfyear");
               schedPty   = getValueB("coprereq1");
               schedSeq   = getValueB("coprereq2");
               // With no half-year value, the last character of coprereq2 is used as the semester,
               // e.g. "ENG2" gives "2".
               if(schedSeq.length() > 0 && schedHalf.length() < 1)
                  schedHalf = schedSeq.substring(schedSeq.length()-1,schedSeq.length());
               schedGender = getValueB("costd");

               // This check can only skip a request when costd is longer than one character and
               // also equal to "*", which cannot both hold, so skipInsert stays false here.
               if(schedGender.length() > 1)
               {
                  if(schedGender.equals("*"))
                  {
                     if(!schedGender.equals(schedSex))
                        skipInsert = true;
                  }
               }

               try
               {
                 float a = 0;
                 // Credits are doubled into a semester count: 0.5 gives 1, 1.0 gives 2. Counts
                 // under 1 become 1. A non-numeric credit throws and the request is skipped
                 // silently by the catch below.
                 a = Float.parseFloat(schedCred);
                 a = a * 2;
                 semCount = (int)a;
                 schedSem = schedHalf;
                 if(semCount < 1)
                    semCount = 1;
                 // gatheredV stops a course requested twice by the same student from being placed
                 // twice.
                 if(!skipInsert && !gathered(gatheredV,schedCor))
                    FindSlot(schedCor);
                 else if(skipInsert)
                 {
                    Vector errorsV = new Vector(1,1);
                    errorsV.addElement(schedSidno);
                    errorsV.addElement(schedCor);
                    schedErrorsV.addElement(errorsV);
                 }
               }
               catch(NullPointerException npe){}
               catch(ArrayIndexOutOfBoundsException aioobe){}
               catch(Exception exc){}
            } while(CentralQuery2.next());
         }
         catch(SQLException sqle){}
     }
     
     private Vector schedErrorsV = new Vector(1,1);
     private int semCount = 0;
     private String schedCor = "";
     private String schedPd = "";
     private String schedHalf = "";
     private String schedCred = "";
     private String schedSem = "";
     private String schedGrd = "";
     private String schedGender = "";
     private String schedPty = "";
     private String schedSeq = "";

     private String schedLast = "";
     private String schedFirst = "";
     private String schedSidno = "";
     private String schedGrade = "";
     private String schedMid = "";
     private String schedSex = "";

     private void scheduleUnscheduled(boolean single)
     {
         String Message = "Do You Wish To Clear Schedules Before Auto-Scheduling ?";
         if(single)
            Message = "Do You Wish To Clear This Students Schedule Before Auto-Scheduling ?";
         int n = JOptionPane.showConfirmDialog
             (null, Message, "AUTO SCHEDULING OPTIONS", JOptionPane.YES_NO_CANCEL_OPTION);
 
         // Cancel stops before any change; No keeps existing schedules and only adds to them.
         if(n == JOptionPane.CANCEL_OPTION)
            return;
           
         if(n == JOptionPane.YES_OPTION)
         {
            // Only auto-scheduled rows for the current year are removed (scfloat9 is set only by
            // schedCor). The same delete runs when single is true, so all students' auto rows are
            // cleared, not just one.
            String deleteS = "DELETE FROM schedprd WHERE scfloat9 IS "
            + "NOT NULL and scyear = '" + sqlText(CurrentYear) + "'";
            Execute(deleteS);
         }

         showProgress();
         pBar.setValue(0);

         String SelectS = "SELECT stlname, stfname, stmidname, "
            + "stsidno, stgrade, stgender "
            + " FROM stu0001 "
            + " WHERE styear = '" + sqlText(CurrentYear) + "'"; 
         Query(SelectS);
         
         int stucount = 0;
       

         try
         {
            // last() and getRow() give the row count for the progress bar, so the result set must
            // be scrollable. With no students, getRow() returns 0 and the division throws
            // ArithmeticException, which the catch swallows, so nothing is scheduled.
            CentralQuery.last();
            stucount = CentralQuery.getRow();
            CentralQuery.first(); 
            int curcount = 0;
            // A do/while after first() processes the first row even if first() returned false;
            // reads then return "" through getValueA.
            do
            {
              curcount++;
              // Percent done, e.g. student 3 of 12 gives 25.
              pBar.setValue((curcount*100)/stucount);
              schedLast = getValueA("stlname");
              schedMid = getValueA("stmidname");
              schedFirst = getValueA("stfname");
              schedSidno = getValueA("stsidno");
              schedGrade = getValueA("stgrade");
              schedSex = getValueA("stgender");
             
              messageL.setText(schedLast+", "
                 +schedFirst+" "+schedMid+" "+schedGrade);
              schedStudentsRequests();
            } while(CentralQuery.next());
         }
         catch(SQLException sqle){}catch(Exception exc){}
      }


 /*                             SCHEDULE CODE END                               */
  
   public static String 
      mainName = "", 
      mainGrade = "", 
      mainSID = "",  
      CurrentYear = "", 
      scheduleCourse, 
      scheduleRoomNumber, 
      studentHomeRoom,
      schedfieldValS, 
      scheduleClassPeriod, 
      scheduleTeacher;

   public static int 
      schedrowCnt, 
      schedcolCnt, 
      lastPeriod = -1,  
      schedMaxRow=0, 
      schedMaxCol=4;

   private int smallHeight = -1;

   private int
      Height = 150,
      spot = -1,
      row = -1,
      ComparedSpot = 0,
      newSpot = 0;

   public static int Table = 1;

   public Color panelbg = new Color(102, 153, 153);

   private Color yellowColor = new Color(250, 251, 206);

   public static Color brightpanelbg = new Color(0, 138, 138);

   public Color brightBlueColor = new Color(104, 255, 255);
   
   private Color lightpanelbg = new Color(204, 255, 204),
                 lightBlueColor = new Color(204, 255, 255);

   public static JDialog warnComDialog, atDetDialog;
   private miscTeaGrid resourceDialog;
   private miscLoadDisplay originalDisplay = null;

   public static JTextField jtfRoomNo;

   private JComboBox yearFieldC = new JComboBox();

   public static JPopupMenu studentPop;
   public static Statement stmt;
   public static ResultSet rs, CentralQuery, CentralQuery2;
   private JTable  schedTable1, schedTable2, schedTable3, schedTable4;
   private schedTableModel schedModel1, schedModel2, schedModel3, schedModel4;
   private Vector 
                   schedColHeadersV,schedRowDataV,
                   schedRowV,
                   extraRowsV,extraRowV;
	private JScrollPane TableScroll1, TableScroll2, TableScroll3, TableScroll4;

   private JTable uns1JT, uns2JT, uns3JT, uns4JT, reqJT;
   private schedTableModel
       unsModel1, unsModel2, unsModel3, unsModel4,reqModel;
   private Vector unsHeadV, unsTableV;
   private JScrollPane
      unsScroll1, unsScroll2, unsScroll3, unsScroll4,requestScroll;
   private TableSorter 
      unsTS1, unsTS2, unsTS3, unsTS4,reqTS;

   private miscStudList studList;
   private Master master = null;

   private boolean FirstAct = true;

   private String oldSection = "";

   public static String Order = "";

   private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES"),
      noCopyGP1GP2CB = new JCheckBox("NO"),
      yesShowOnlyGradeCB = new JCheckBox("YES"),
      noShowOnlyGradeCB = new JCheckBox("NO"),
      yesShowAnyGPCB = new JCheckBox("YES"),
      noShowAnyGPCB = new JCheckBox("NO"),
      yesSkipLCodesCB = new JCheckBox("YES"),
      noSkipLCodesCB = new JCheckBox("NO"),
      yesSchoolCB = new JCheckBox("YES"),
      noSchoolCB = new JCheckBox("NO");

   public static boolean 
      FirstAction = false,
      copyGP1GP2 = true,
      onlyGradeMast = false,
      anyGPMast = false,
      skipLCodes = true,
      showingNext = false,
      ThirdFourthChoice = true;

   private JDialog optionsDialog = new JDialog();

   private JPanel 
        TablePanel = new JPanel(new GridLayout(2,2)),
        ButtonPanel = new JPanel(new GridLayout(1,9));

   private String 
                  preLastSID = "", 
                  PrintingString1 = "", 
                  PrintingString2 = "", 
                  PrintingString3 = "", 
                  PrintingString4 = "";

   private JScrollPane 
        RedScrollPane, 
        BlueScrollPane, 
        YellowScrollPane, 
        GreenScrollPane;

   public static miscPrintSchedules printsched = null;

   private boolean 
        SaveMatch,
        ThirdChoice = true,
        FourthChoice = true,
        currentSaved = true,
        InsertingRotation = false;

   private String  
        first = "", 
        last = "", 
        mid = "";

   private int 
        rotatingRow = 7;

   private String [][]RotatingArray = new String[1][1];
   private int
        repeatCount = 0,
        FinalRepeatCount = 0,
        repeatCount1 = 0,
        repeatCount2 = 0,
        repeatCount3 = 0,
        repeatCount4 = 0;

   public static String
       CurrentSchool = "",
       CurrentDistrict = "";

   private String 
       oldNumber = "", 
       oldNumber2 = "", 
       Period, 
       Teacher, 
       Room, 
       Course, 
       Section, 
       updatedCount, 
       stuCount,
       Dow;

   private JDialog fillDialog = new JDialog();
   private JCheckBox
       insertNew = new JCheckBox(),
       replaceOld = new JCheckBox();

   private Object oldSectObj = null;

   private boolean DifferSectionNumber = false;

   private String
           OldSection = "", 
           OldSection2 = "";

   private int
           OriginalTable = 1, 
           TruthTable = 1, 
           stopData = 0;

   private String
           InsSection = "", 
           InsCount = "", 
           InsTeacher = "", 
           InsCourse = "", 
           InsRoom = "", 
           InsPeriod = "";

   private int 
           ReplaceRow = 0, 
           lastspot = -1; 

   private boolean 
           PreviousAction = false, 
           LastAction = false, 
           Inserted = false; 

   public static boolean 
           SecondAction = false;

   private String
       univLast = "",
       univFirst = "",
       univMiddle = "",
       univSchool = "";

   private Vector
       orgVector1 = new Vector(1,1),
       orgVector2 = new Vector(1,1),
       orgVector3 = new Vector(1,1),
       orgVector4 = new Vector(1,1);

   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   public static JCheckBox reloadStudent = new JCheckBox();


   private boolean 
              originalLoaded = false, 
              yesSchoolCBBool = false,
              wasRotated = false,
              wasGPed = false,
              finished = true,
              getBasic3 = true;

   private int
           OriginalRow = 0, 
           univTable = 1, 
           univRow = 0, 
           firstRow = 0, 
           lastSpot = 0; 

   private String
       univSec = "",
       univStu = "",
       univTea = "",
       univCor = "",
       univRoom = "",
       univPerd = "",
       originalPeriod = "",
       univDow = "";

    private JDialog scheduleDial = new JDialog(this);
    private JDialog parent = null;

    private JCheckBox doubleC = new JCheckBox();

    private boolean backupLooks = false;

    private Vector unschV = new Vector(1,1);

    private JCheckBox unsCB = new JCheckBox("YES");

    private String lastTitle = "";

    private JDialog selectDialog = null,
        selectDialog2 = null;

    private int RotationalMark = 0;

    private boolean half = false, Insert = false;

    private String 
                lastRoom = "", 
                lastSection = "", 
                lastPeriods = "";

    private String trueFirst = "",
    	trueMid = "",
    	trueLast = "", 
        Permit = "";

    private JFrame parentF = null;

    private boolean
        FrameParent = false,
        unschedBool = false;

    private boolean hasKP = false;
    private PAMSButton 
        LDSToButton,
        LDSelButton;

    private boolean LoadingRequests = false;
    private boolean getMasters = false,
        addListeners = false;

    public void disposeDialogs()
    {
        // Child dialogs are disposed before the frame itself; a null child is skipped.
        scheduleDial.dispose();
        if(resourceDialog != null)
           resourceDialog.disposeDialogs();
        if(studList != null)
           studList.disposeDialogs();
        if(optionsDialog != null)
           optionsDialog.dispose();
        try
        {
           dispose();
        }
        catch(NullPointerException npe){}
     }

    public static int lastTop = 0;

    public String getOVersion(){return("1.021502AM");}

    public String getVersion(){return("02.25.14.1 GEG");} 

}
