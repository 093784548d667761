package pams.sped;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.DataLink;
import pams.misc.Translate;

/**
 * Gathers the student records and builds the tallies and report rows for the
 * FAPE table, then hands them to the table builder.
 */
public class seFape extends JDialog
{
   private ResultSet rs;
   private Connection con;
   DataLink dlink=null;

   private Color white   = new Color(255, 255, 255);
   private Color lgtyellow   = new Color(250, 251, 206);
   private Color aqua   = new Color(204, 255, 255);
   private Color lgtgreen = new Color(204,255,204);

   private String year;
   private String districtS;
   private String ASOFDATE = "";
   private String optRaceF = "";
   private String optRaceT = "";
   private String optSex = "";
   private String optGradeF = "";
   private String optGradeT = "";
   private String weekrptSchF ="";
   private String weekrptSchT ="";
   private Date asofdateD;

   private String allSchools = "";
   private String[][] race;
   private String[][] race2;

   private seMfpCount[] mfp;

   private seMisc spedMisc;

   private progressBarTest pbt;

   private int rowCount=0;
   private HashMap CaddoSchool = new HashMap();

   private void tableFAPERpt()
   {
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);
        int counter = 0;

        Vector dataNotCountedV = new Vector(1,1);
        // begin loading strings for displaying
      String filename ="spedManual.txt";
      Translate transLoad = new Translate(filename);
      String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
      exceptNames = transLoad.getArray("exception");
      String[][] raceNames = new String[transLoad.getTableSize("jcmbbxRace")][2];
      raceNames = transLoad.getArray("jcmbbxRace");
      String[][] placeNames = new String[transLoad.getTableSize("placement")][2];
      placeNames = transLoad.getArray("placement");
      String[] agesCats = {"3-5","6-11","12-17","18-21"};
      String[] giftedCats = {"Gifted with Secondary Except", "Talented with Secondary Except", "Gifted W/O Secondary Except", "Talented W/O Secondary Except"};
      String[] SpeechCats = {"Speech Only with Secondary Except", "Speech Only W/O Secondary Except"};

      Vector PlacementCodes = new Vector();

      // The position of a code in PlacementCodes is its column in the placement tables.
      PlacementCodes = LoadPlacementCodes(placeNames, PlacementCodes);

      System.out.println("Codes: " + PlacementCodes);
      PamsData SchoolData = new PamsData();

      // District "009" loads its schools through its own loader; row labels and the school mapping
      // are also built differently for it further down.
      if(districtS.equals("009"))
         SchoolData = LoadSchoolsCaddo();
      else
         SchoolData = LoadSchools();

      int sizePS = SchoolData.getRowCount();
      System.out.println(" school data size: " + sizePS);

	    int sizeE = exceptNames.length;
      int sizeP = PlacementCodes.size();
      System.out.println("sizeP = " + sizeP);
      int sizeA = agesCats.length;
      int sizeG = giftedCats.length;
      int sizeR = raceNames.length;
      int sizeS = SpeechCats.length;
		// begin creating data array

		int [][] except3 = new int[sizeE+1][sizeP+1];
		int [][] except6 = new int[sizeE+1][sizeP+1];
		int [][] except12 = new int[sizeE+1][sizeP+1];
		int [][] except18 = new int[sizeE+1][sizeP+1];
		int [][] except21 = new int[sizeE+1][sizeP+1];
      // 21 columns for the by-age tables: column 0 unused, columns 1-19 for ages 3-21, and column
      // 20 for the total.
      int [][] gtAge = new int[sizeG+1][21];
      int [][] raceAge = new int[sizeR+1][21];
      // One row per school plus a totals row at index sizePS.
      int [][] SchPlace = new int[sizePS+1][sizeP+1];
      int [][] SpeechOnly = new int[sizeS+1][21];


      String [][] except3Sid = new String[sizeE+1][sizeP+1];
		String [][] except6Sid = new String[sizeE+1][sizeP+1];
		String [][] except12Sid = new String[sizeE+1][sizeP+1];
		String [][] except18Sid = new String[sizeE+1][sizeP+1];
		String [][] except21Sid = new String[sizeE+1][sizeP+1];
      String [][] gtAgeSid = new String[sizeG+1][21];
      String [][] raceAgeSid = new String[sizeR+1][21];
      String [][] SchPlaceSid = new String[sizePS+1][sizeP+1];
      String [][] SpeechOnlySid = new String[sizeS+1][21];

      // ints start at zero anyway; the Sid strings need "" so appending a sidno does not produce
      // "null". This loop runs over sizeE+1 rows, which also limits how many SchPlaceSid rows are
      // filled.
      for(int i=0; i<sizeP+1; i++)
      {
        for(int j=0; j<sizeE+1; j++)
        {
          except3[j][i]=0; except6[j][i]=0;
          except12[j][i]=0; except18[j][i]=0; except21[j][i]=0;
          SchPlace[j][i]=0;

          except3Sid[j][i]=""; except6Sid[j][i]="";
          except12Sid[j][i]=""; except18Sid[j][i]=""; except21Sid[j][i]="";
          SchPlaceSid[j][i]="";


        }
      }

      for(int i=0; i<21; i++)
      {
        for(int j=0; j<sizeG+1; j++){
          gtAge[j][i] =0;

 		  gtAgeSid[j][i] ="";

		}

      	for(int k=0; k<sizeR+1; k++){
          raceAge[k][i]=0;

		  raceAgeSid[k][i]="";
		}
      }

      int schrindex = 0;
      int eindex = 0;
      int rindex = 0;
      int age = -1;
      int ageIndex = 0;
      int gtIndex = 0;
      int secIndex = 0;

      // check the parameters
      int schoolI = 0;
      int fromSchool = 0;

      int toSchool = 999999;

      // check the parameters
      if (weekrptSchF == null)
         weekrptSchF = "";
      else
         weekrptSchF = weekrptSchF.trim();

      if (weekrptSchT == null)
         weekrptSchT = "";
      else
         weekrptSchT = weekrptSchT.trim();

     boolean homeF = false;
     boolean homeT = false;
      // a school value starting with "I" selects home schooled students
      if (!weekrptSchF.equals(""))
      {
         // A school bound starting with "I" selects home-schooled students. Any other bound must
         // be numeric or parseInt throws.
         String icheckF = weekrptSchF.substring(0,1);
         if (icheckF.equals("I"))
            homeF = true;
         else
            fromSchool = Integer.parseInt(weekrptSchF);
      }

      if (!weekrptSchT.equals(""))
      {
         String icheckT = weekrptSchT.substring(0,1);
         if (icheckT.equals("I"))
            homeT = true;
         else
            toSchool = Integer.parseInt(weekrptSchT);
      }

      System.out.print("fromSchool, toSchool, homeF, homeT = ");
      System.out.println(fromSchool + ", " + toSchool + ", " + homeF + ", " + homeT);

      // check the parameters
      int gradeI = 0;
      int fromGrade = 0;
      int toGrade = 12;

      if (optGradeF == null)
         optGradeF = "";
      else
         optGradeF = optGradeF.trim();

      if (optGradeT == null)
         optGradeT = "";
      else
         optGradeT = optGradeT.trim();

      // if length is greater than 2, shorten to 2 chars
      // otherwise the NumberFormatException will be thrown.
      if(optGradeF.length() > 2)
         optGradeF = optGradeF.substring(0,2);

      if(optGradeT.length() > 2)
         optGradeT = optGradeT.substring(0,2);

      // make certain values are not empty or -1 and parse them to integers
      if (!optGradeF.equals("") && !optGradeF.equals("-1"))
      {
         // A grade of "-1" is kept as text and handled separately in the grade filter; fromGrade
         // stays 0.
         fromGrade = Integer.parseInt(optGradeF);
      }

      if (!optGradeT.equals("") && !optGradeT.equals("-1"))
      {
         toGrade = Integer.parseInt(optGradeT);
      }

      System.out.println("optGradeF, optGradeT = " + optGradeF + ", " + optGradeT);

      // check the parameters
      int fromRace = 0;
      int toRace = 99;

      if (optRaceF == null)
         optRaceF = "";
      else
         optRaceF = optRaceF.trim();

      if (optRaceT == null)
         optRaceT = "";
      else
         optRaceT = optRaceT.trim();

      // if length is greater than 1, shorten to 1 char
      // otherwise the NumberFormatException will be thrown.
      if(optRaceF.length() > 1)
         optRaceF = optRaceF.substring(0,1);

      if(optRaceT.length() > 1)
         optRaceT = optRaceT.substring(0,1);

      // make certain values are not empty
      if (!optRaceF.equals(""))
      {
         // Only the first character is parsed, so race bounds are single digits.
         fromRace = Integer.parseInt(optRaceF);
      }

      if (!optRaceT.equals(""))
      {
         toRace = Integer.parseInt(optRaceT);
      }
      System.out.println("optRaceF, optRaceT = " + optRaceF + ", " + optRaceT);


      if (optSex == null)
         optSex = "";
      else
         optSex = optSex.trim();

      System.out.println("optSex = " + optSex);


      String asofdateOption = "";
      // The clause has three "?" marks, which must match the three ASOFDATE bindings at lines
      // 416-418. Add or remove them together.
      if(!ASOFDATE.equals(""))
         asofdateOption = " AND ( ((stedate is null OR stedate<=?) AND stldate is null) OR " +
                    "((stedate is null OR stedate<=?) and (stldate <= ? OR stldate is not null)) ) ";

      // The bind order is sidno, year, district, then the as-of date three times.
      String stdistOption = " AND stdistrict = ? ";
      try
      {
         // Only counted rows fill mfp, so counter can never exceed rowCount. counter is passed on
         // as the number of filled entries.
         mfp = new seMfpCount[rowCount];
         String oldsidno = "";
       	 int processingI=0;

       	 // The loop body runs before the first rs.next(), so rs must already sit on its first row
       	 // when this method starts; an empty result set would still process one row here.
       	 do
       	 {
          processingI++;
          pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
          // The bar is updated every tenth record and on the last one. The label is updated on
          // every record.
          if ((processingI % 10 == 0) || (processingI ==rowCount))
          {
      		   pbt.jackBar.setValue(processingI);
      		   pbt.jackBar.setStringPainted(true);
      		}

           String printRecord = "";

           boolean noStuMaster = false;
           boolean outOfRange = false;
           boolean SpOnly = false;
           int exVal  = rs.getInt("seprimexceptcode");
           int secVal = rs.getInt("sesecexceptcode1");
           int plcVal = rs.getInt("seplacesrvdetermcode");
           String sidno = makeString(rs.getString("sesidno"));
           oldsidno = makeString(oldsidno);

					 // Repeat rows are caught only when the same sidno comes on consecutive rows,
					 // so rs must be ordered by sidno. oldsidno is set only after a student has
					 // been counted (line 1146), so a repeat row that follows an uncounted row is
					 // processed again.
					 if (sidno.equals(oldsidno))
					 {
						 System.out.println("same student " + sidno);
					 }
					 else // process the record
					 {

              String nameS = "";
              String schoolS = "";
              int schoolLen = 0;
              String raceS = "";
              String raceVal = "";
              String ethnic = "";
              String sexS = "";
              String gradeS = "";
              String ageS = "";
              String dobS = "";
              String allExceptionsS = "";
              String[] secExceptS = new String[6];

              String except1S = makeString(rs.getString("seprimexceptcode"));

              String except2S = makeString(rs.getString("sesecexceptcode1"));
              String teacherS = makeString(spedMisc.empName(rs.getString("sespecteachiepnum")));
              String iepS = makeString(rs.getString("separsignplcdate"));
              String evalS = makeString(rs.getString("secomprptdisspvdate"));

              String parentdecS = makeString(rs.getString("separdeciepplccode"));
              String iepTypeS = makeString(rs.getString("seieptypecode"));


              String last = makeString(rs.getString(1));
              if(!last.equals("")) last = last + ", ";
              int leng   = last.length();

			     // The name is padded so that last name plus the rest fills about 25 characters.
			     String restOfName = fixedLenRptStr(2,4,25-leng) + "  ";
              nameS = makeString(last + restOfName);

              if(!except1S.equals(""))
              {
                except1S=except1S.trim();
                int lenE = except1S.length();
                // Codes are padded to two digits so comparisons such as "10", "07" and "28" match
                // codes stored as single digits.
                if(lenE<2)
                   except1S = "0" + except1S;
              }

               //check for speech only
               Vector ActiveServises = spedMisc.getServiceHistoryInfoAllActiveServices(sidno, asofdateD, con);

               if(ActiveServises.size() >= 1)
               {
                  String primeS = "";
                  if(except1S.length()>1)
                     primeS = except1S.substring(0,2);
                  Vector row = (Vector)ActiveServises.elementAt(0);
                  String ServCode = row.elementAt(1).toString().trim();

                  // A student counts as speech only when the primary exceptionality is "28", there
                  // is exactly one active service, and that service's code in column 1 is "1".
                  if(primeS.equals("28") && ServCode.equals("1") && ActiveServises.size()==1)
                  {
                     System.out.println("          This student is speech only: " + sidno);
                     SpOnly = true;
                  }

               }

               allExceptionsS = except1S;

               int exNum = 0;
		           for(int i=0; i<6; i++){

                   exNum = i+1;

                  secExceptS[i] = rs.getString("sesecexceptcode" + exNum);
                  if(secExceptS[i]==null)
                     secExceptS[i]="";
                  else
                  {
                     int len= secExceptS[i].length();
                     // The code is padded before it is trimmed, so a value with surrounding spaces
                     // is not padded. Codes "00" and blank are left out of the joined list.
                     if(len<2) secExceptS[i]="0"+secExceptS[i];
                     secExceptS[i] = secExceptS[i].trim();
                     if(!secExceptS[i].equals("00") && !secExceptS[i].equals(""))
                        allExceptionsS = allExceptionsS + ", " + secExceptS[i];
                  }
		        }

              // add the information from the student table if there is one
              String stQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate " +
                               "FROM stu0001 WHERE stsidno = ? AND styear = ? " + stdistOption +
                               asofdateOption + " ORDER BY stldate";

              PreparedStatement stStmt = con.prepareStatement(stQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              int paramI = 1;
              stStmt.setString(paramI++, sidno);
              stStmt.setString(paramI++, year);
              stStmt.setString(paramI++, districtS);
              if(!ASOFDATE.equals(""))
              {
                 stStmt.setString(paramI++, ASOFDATE);
                 stStmt.setString(paramI++, ASOFDATE);
                 stStmt.setString(paramI++, ASOFDATE);
              }

              ResultSet asofRs = stStmt.executeQuery();

              // The query orders by stldate and this reads the last row. That needs the
              // scroll-insensitive statement made at line 409. When no row comes back, age and the
              // school, sex, grade and race fields keep their defaults and no filter "Y" is added.
              if(asofRs.last())
              {
                 dobS = makeString(asofRs.getString("stbirthdate"));

                 Date bdate = asofRs.getDate("stbirthdate");

                 // age is declared outside the loop, so a student with no master row keeps the
                 // previous student's age.
                 age = spedMisc.calcAge(bdate, todayC);

                 ageS = "" + age;
                 ageS = makeString(ageS);
                 // Ages under 10 get a leading zero so they sort as text; age 7 gives "07".
                 if(age<10)
                    ageS = "0" + age;
                 else
                    ageS = "" + age;

                  // check the school
                  schoolS = changeAlphaToNum(makeString(asofRs.getString("stschool")));

                  schoolLen = schoolS.length();

                  // When neither bound starts with "I", a home-schooled school code passes only
                  // when no school range was given (defaults 0 and 999999). A fromSchool of 700
                  // lets every numeric school pass.
                  if(!homeF && !homeT)
                  {
                     // substring(0,1) throws on an empty school code, and parseInt below throws on
                     // any other non-numeric code.
                     String icheck = schoolS.substring(0,1);
                     if (icheck.equals("I"))
                     {
                        if(fromSchool==0 && toSchool==999999)
                           printRecord = printRecord + "Y";
                     }
                     else
                     {
                        schoolI = Integer.parseInt(schoolS);

                        if((schoolI >= fromSchool && schoolI <= toSchool) || schoolS.equals("") || fromSchool==700)
                        {
                          printRecord = printRecord + "Y";
                        }
                     }
                  }
                  else
                  {
                     String icheck = schoolS.substring(0,1);
                     if (icheck.equals("I"))
                        printRecord = printRecord + "Y";
                  }

                  schoolS = spedMisc.schoolInits(asofRs.getString("stschool"));


                  // longer school codes are private placements, which use the services plan
                  if(schoolLen > 3)
                  {
                     iepS = makeString(rs.getString("seservplandate"));
                     plcVal = rs.getInt("seservplanplace");
                     iepTypeS = makeString(rs.getString("seservtypecode"));
                  }

                  // check for the sex the user is requesting
                  sexS = asofRs.getString("stgender");

                  if(sexS==null)
                     sexS = "";
                  else
                     sexS = sexS.trim();

                  if (sexS.equals(optSex) || optSex.equals(""))
                  {
                     printRecord = printRecord + "Y";
                  }

                  // check for the grades the user is requesting
                  gradeS = makeString(asofRs.getString("stgrade"));

                  // A from-grade of "-1" with the to-grade also "-1" or blank passes only grade
                  // "-1". Otherwise it falls back to the numeric range, where -1 from fromGrade's
                  // default 0 is not reset.
                  if(optGradeF.equals("-1"))
                  {
                     // this is pre-k, lets count these and carry on
                     if(gradeS.equals("-1") || optGradeT.equals("-1") || optGradeT.equals(""))
                     {
                        if(gradeS.equals("-1"))
                           printRecord = printRecord + "Y";
                     }
                     else
                     {
                        // this is not Prek-12, so lets move along to process grades user is requesting
                        gradeI = Integer.parseInt(gradeS);

                        if (gradeI >= fromGrade && gradeI <= toGrade)
                        {
                           printRecord = printRecord + "Y";
                        }
                     }
                  }
                  else if(optGradeF.equals("") && optGradeT.equals(""))
                  {
                     // this is all people, everything should pass the grade parameter
                     printRecord = printRecord + "Y";
                  }
                  else
                  {
                     // this is someone who wants something between K-12
                     gradeI = Integer.parseInt(gradeS);

                     if (gradeI >= fromGrade && gradeI <= toGrade)
                     {
                        printRecord = printRecord + "Y";
                     }
                  }

                  raceS = makeString(asofRs.getString("stethnic"));

                  if (optRaceF.equals("") && optRaceT.equals(""))
                  {
                     printRecord = printRecord + "Y";

                     // With no race filter, raceVal is looked up in rows 1-5 of race2; row 0 is
                     // skipped.
                     for(int i=0; i<5; i++)
   	                  {
   	                     String racet = race2[i+1][1];

   	                     if(racet.equals(raceS))
   	                        raceVal = race2[i+1][0];
   	                  }
                  }
                  else
                  {
                     // The race bounds are one-based row numbers into race2: from 1 to 3 checks
                     // rows 1, 2 and 3. Row 0 is never used.
                     for(int i=fromRace-1; i<toRace; i++)
   	               {
   	                  String racet = race2[i+1][1];

   	                  if(racet.equals(raceS))
   	                  {
   	                     printRecord = printRecord + "Y";
   	                     raceVal = race2[i+1][0];
   	                  }
   	               }
   	            }

   	            // raceS is replaced by its display text after raceVal has been taken from the
   	            // stored code.
   	            ethnic = transValue(race,raceS);
   	            raceS = ethnic;

              }
               // check for student within _SPED date range as of asofdate
              if(isCurrentSped(rs.getDate("seservstartdate"),rs.getDate("seservtermdate")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate1"),rs.getDate("sesupservtermdate1")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate2"),rs.getDate("sesupservtermdate2")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate3"),rs.getDate("sesupservtermdate3")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate4"),rs.getDate("sesupservtermdate4")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate5"),rs.getDate("sesupservtermdate5")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate6"),rs.getDate("sesupservtermdate6")) )
              {
                 outOfRange = false;
              }
              else
              {
                 outOfRange = true;
              }

              boolean outOfDateIEP = false;
              boolean outOfDateEval = false;
              // A parse failure leaves both out-of-date flags false, so a blank or badly formed
              // IEP, evaluation or as-of date lets the date checks pass. Blank dates are caught by
              // their own branches below.
              try
              {
                 SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

                 Date iepDate = pgf.parse(iepS);
                 Date evalDate = pgf.parse(evalS);
                 // Both cut-off dates keep the as-of month and day and subtract 1 and 3 from the
                 // year. The date must be in yyyy-MM-dd form for substring(5,10) to take the month
                 // and day.
                 String tempY  = ASOFDATE.substring(0,4);
                 int y = Integer.parseInt(tempY) - 1;
                 int y3 = Integer.parseInt(tempY) - 3;
                 String asof = y + "-" + ASOFDATE.substring(5,10);
                 String asof3 = y3 + "-" + ASOFDATE.substring(5,10);
                 Date asofYearAgoD = pgf.parse(asof);
                 Date asof3AgoD = pgf.parse(asof3);

                 // the IEP must lie within one year before the as-of date
                 if((iepDate.before(asofdateD) || iepDate.compareTo(asofdateD)==0) && (iepDate.after(asofYearAgoD) || iepDate.compareTo(asofYearAgoD)==0))
                 {
                 }
                 else
                 {
                   outOfDateIEP = true;
                 }

                 // the evaluation must lie within three years before the as-of date
                 if((evalDate.before(asofdateD) || evalDate.compareTo(asofdateD)==0) && (evalDate.after(asof3AgoD) || evalDate.compareTo(asof3AgoD)==0))
                 {
                 }
                 else
                 {
                   outOfDateEval = true;
                 }
               }catch(Exception ed)
               {
                  String message = ed.getMessage();
                  System.out.println(message);
               }

               boolean countStudent = true;
               // PUBLIC drops school codes longer than three characters and PRIVATE drops codes
               // shorter than five. A four-character code passes under either one.
               if(allSchools.equals("PUBLIC"))
               {
                  if(schoolLen > 3)
                  {
                     countStudent = false;
                  }
               }
               else if (allSchools.equals("PRIVATE"))
               {
                  if(schoolLen < 5)
                  {
                     countStudent = false;
                  }
               }

               if(schoolS.equals(""))
               {
                  noStuMaster = true;
               }

             String temp = "";
             // For district "009" the first three characters of the school are mapped through
             // CaddoSchool. A code with no entry is shown as those three characters.
             if(districtS.equals("009"))
               {
                  if(schoolS.length()>=3)
                  {
                     temp = schoolS.substring(0,3).trim();
                     try
                     {
                        if(!temp.equals("") && temp != null)
                        {
                           if(CaddoSchool.containsKey(temp))
                           {
                              temp = CaddoSchool.get(temp).toString().trim();
                           }
                           else
                           {
                              System.out.println("doesn't contain school");
                           }
                        }
                     }
                     catch(Exception e)
                     {
                        e.printStackTrace();
                     }
                  }
                  else
                     temp = schoolS;
               }
               else
                  temp = schoolS;


              // Only the first matching reason is recorded; order matters. For example, a missing
              // master row hides every later reason. Each reason row uses the same twelve columns
              // as headerNCV.
              if(noStuMaster)
              {

                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No " + year + " Student Master matching SIDNO.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age < 3)
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Age less than 3 years");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age > 21)
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Age greater than 21 years");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age > 5 && except1S.equals("10"))
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age >= 9 && except1S.equals("07"))
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(parentdecS.equals("R") && schoolLen==3)
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Parental Decision Code on IEP/Placement = R(Refused) and no Services Plan");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(iepS.equals(""))
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No IEP/Placement Information and/or Services Plan Found.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
 				else if(plcVal < 1)
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Placement Code.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
			     else if(iepTypeS.equals("1"))  // exclude interim IEP's from counts
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("IEP Type equals 1 (Interim).");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(iepTypeS.equals("4"))  // exclude declassification IEP's from counts
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("IEP Type equals 4 (Declassification).");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfRange && !outOfDateIEP)
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. In Date IEP.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfRange && outOfDateIEP)
              {
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. Out of Date IEP.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfDateIEP)
              {
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Out of Date IEP/Placement and/or Services Plan.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(evalS.equals(""))
              {
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Evaluation Information.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfDateEval)
              {
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Out of Date Evaluation.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }


              // printRecord holds one "Y" per filter passed: school, sex, grade and race. Only
              // exactly "YYYY" counts; a filter that fails adds nothing, so the string stays
              // shorter and the student is left out of every table and the not-counted list.
              if(countStudent && printRecord.equals("YYYY") && !outOfRange)
              {
                 for(int j=0; j<sizeE; j++)
                 {
                   int val = Integer.parseInt(exceptNames[j][0]);

                   if(exVal==val)
                   {
                     // If no exception name matches exVal, eindex keeps the value left from an
                     // earlier student.
                     eindex = j;
                     break;
                   }
                 }

                  // From here plcVal holds the position in PlacementCodes, not the code itself. A
                  // negative position means the code is not in the list, and the student is then
                  // added to none of the tables below.
                  plcVal = PlacementCodeIndex(PlacementCodes,String.valueOf(plcVal));

                 rindex = plcVal;

                 if(plcVal >= 0)
                 {
                   schrindex = SchoolIndex(schoolS, SchoolData);

                    if(schrindex>=0)
                    {

                        SchPlace[schrindex][rindex]++;
                        // Column 14 is the per-school total and row sizePS is the all-schools
                        // total row. Each counted student adds to four cells: own cell, own row
                        // total, column total and grand total.
                        SchPlace[schrindex][14]++;
                        SchPlace[sizePS][rindex]++;
                        SchPlace[sizePS][14]++;

                        SchPlaceSid[schrindex][rindex]= SchPlaceSid[schrindex][rindex] + " " + sidno;
                        SchPlaceSid[schrindex][14]= SchPlaceSid[schrindex][14] + " " + sidno;
                        SchPlaceSid[sizePS][rindex]= SchPlaceSid[sizePS][rindex] + " " + sidno;
                        SchPlaceSid[sizePS][14]= SchPlaceSid[sizePS][14] + " " + sidno;
					 }


                    if(SpOnly)
                    {
                       System.out.println("add speech only student");

                       // A secondary code of two or more characters puts the student in row 0
                       // ("with secondary"); a blank or one-character code puts them in row 1.
                       // except2S is not zero-padded, unlike except1S.
                       int secIn=0;
                       if(except2S.length()>1)
                          secIn = 0;
                       else
                          secIn = 1;

                       // Age columns are shifted by two: age 3 goes to column 1 and age 21 to
                       // column 19, column 20 is the row total, and column 0 stays unused. The
                       // display loops start at column 1 for this reason.
                       int rtindex = age-2;

                       SpeechOnly[secIn][rtindex]++;
                       SpeechOnly[secIn][20]++;
                       SpeechOnly[sizeS][rtindex]++;
                       SpeechOnly[sizeS][20]++;

                       SpeechOnlySid[secIn][rtindex]   = SpeechOnlySid[secIn][rtindex] + " " + sidno;
                       SpeechOnlySid[secIn][20]   = SpeechOnlySid[secIn][20]   + " " + sidno;
                       SpeechOnlySid[sizeS][rtindex]   = SpeechOnlySid[sizeS][rtindex] + " " + sidno;
                       SpeechOnlySid[sizeS][20]   = SpeechOnlySid[sizeS][20]   + " " + sidno;
	                  }

                    // gifted (27) and talented (32-34) go to the gifted/talented by age table
                    if(exVal==27 || (exVal>31 && exVal<35))
           	 		{
                       // Same age shift as the speech table: column = age - 2, so age 10 lands in
                       // column 8.
                       rindex = age-2;

                       if(exVal==27)
                          gtIndex = 0;
                       else
                          gtIndex = 1;

                       // secVal is read with getInt, so a null secondary code reads as 0 and
                       // counts as "without secondary".
                       if(secVal!=0)
                          secIndex = 0;
                       else
                          secIndex = 1;

                       // The row follows the order of giftedCats. Gifted with a secondary is 2*0+0
                       // = 0, talented with a secondary is 1, gifted without is 2 and talented
                       // without is 3.
                       eindex = 2*secIndex +gtIndex;

                       gtAge[eindex][rindex]++;
            	 	    gtAge[eindex][20]++;
            	 	    gtAge[sizeG][rindex]++;
            	 	    gtAge[sizeG][20]++;

                       gtAgeSid[eindex][rindex]= gtAgeSid[eindex][rindex] + " " + sidno;
        	 	          gtAgeSid[eindex][20]= gtAgeSid[eindex][20] + " " + sidno;
            	 	    gtAgeSid[sizeG][rindex]= gtAgeSid[sizeG][rindex] + " " + sidno;
            	 	    gtAgeSid[sizeG][20]= gtAgeSid[sizeG][20] + " " + sidno;

                       // Gifted and talented students are recorded here and skip the
                       // exceptionality-by-placement tables in the else branch.
                       mfp[counter] = new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS, ageS, dobS,
                                                     allExceptionsS, teacherS, iepS, evalS);
                       counter++;
      				 }
      			  else
      			 	 {

             	 	    // sizeP is reset to 14 so column 14 is always the row total, whatever
             	 	    // number of placement codes was loaded. The arrays were sized sizeP+1 from
             	 	    // that count, so at least 14 codes must load for this column to exist.
             	 	    sizeP = 14;

                     // except21 spans the whole 3-21 range. The four tables below split it into
                     // the bands 3-5, 6-11, 12-17 and 18-21, the same as agesCats, so each student
                     // lands in except21 and in exactly one band table.
                     if(age>=3 && age<=21)
                     {
                        except21[eindex][rindex]++;
                        except21[eindex][sizeP]++;
                        except21[sizeE][rindex]++;
                        except21[sizeE][sizeP]++;

                        except21Sid[eindex][rindex]= except21Sid[eindex][rindex] + " " + sidno;
                     	  	except21Sid[eindex][sizeP]= except21Sid[eindex][sizeP] + " " + sidno;
                     	  	except21Sid[sizeE][rindex]= except21Sid[sizeE][rindex] + " " + sidno;
                     	  	except21Sid[sizeE][sizeP]= except21Sid[sizeE][sizeP] + " " + sidno;

                        mfp[counter] = new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS, ageS, dobS,
                                                      allExceptionsS, teacherS, iepS, evalS);
                        counter++;
                     }

                     if(age>2 && age<6)
                     {
                     	  	except3[eindex][rindex]++;
                     	  	except3[eindex][sizeP]++; except3[sizeE][rindex]++;      except3[sizeE][sizeP]++;

                        except3Sid[eindex][rindex]= except3Sid[eindex][rindex] + " " + sidno;
                     	  	except3Sid[eindex][sizeP]= except3Sid[eindex][sizeP] + " " + sidno;
                     	  	except3Sid[sizeE][rindex]= except3Sid[sizeE][rindex] + " " + sidno;
                     	  	except3Sid[sizeE][sizeP]= except3Sid[sizeE][sizeP] + " " + sidno;
                     }

                     if(age>5 && age<12)
                     {
                     	  	except6[eindex][rindex]++;
                     	  	except6[eindex][sizeP]++; except6[sizeE][rindex]++;      except6[sizeE][sizeP]++;

                        except6Sid[eindex][rindex]= except6Sid[eindex][rindex] + " " + sidno;
                     	  	except6Sid[eindex][sizeP]= except6Sid[eindex][sizeP] + " " + sidno;
                     	  	except6Sid[sizeE][rindex]= except6Sid[sizeE][rindex] + " " + sidno;
                     	  	except6Sid[sizeE][sizeP]= except6Sid[sizeE][sizeP] + " " + sidno;
                     }

                     if(age>11 && age<18)
                     {
                     	  	except12[eindex][rindex]++;
                     	  	except12[eindex][sizeP]++; except12[sizeE][rindex]++;    except12[sizeE][sizeP]++;

                        except12Sid[eindex][rindex]= except12Sid[eindex][rindex] + " " + sidno;
                     	  	except12Sid[eindex][sizeP]= except12Sid[eindex][sizeP] + " " + sidno;
                     	  	except12Sid[sizeE][rindex]= except12Sid[sizeE][rindex] + " " + sidno;
                     	  	except12Sid[sizeE][sizeP]= except12Sid[sizeE][sizeP] + " " + sidno;
                     }

                     if(age>17 && age<22)
                     {
                     	  	except18[eindex][rindex]++;
                     	  	except18[eindex][sizeP]++; except18[sizeE][rindex]++;    except18[sizeE][sizeP]++;

                        except18Sid[eindex][rindex]= except18Sid[eindex][rindex] + " " + sidno;
                     	  	except18Sid[eindex][sizeP]= except18Sid[eindex][sizeP] + " " + sidno;
                     	  	except18Sid[sizeE][rindex]= except18Sid[sizeE][rindex] + " " + sidno;
                     	  	except18Sid[sizeE][sizeP]= except18Sid[sizeE][sizeP] + " " + sidno;
                     }
                  }

                 // ==================== ethnicity counts

                 if(!ethnic.equals("")){

				   for(int i=0; i<sizeR; i++)
				   {
					   // eindex is reset on each pass, so an ethnic value matching no raceNames
					   // entry lands in row 0.
					   eindex = 0;

					   if(ethnic.equals(raceNames[i][0])){
					      eindex = i;
				         break;
				      }
                  }

                  rindex = age-2;

				  raceAge[eindex][rindex]++;
                  raceAge[eindex][20]++;
                  raceAge[sizeR][rindex]++;
                  raceAge[sizeR][20]++;

                  raceAgeSid[eindex][rindex]= raceAgeSid[eindex][rindex] + " " + sidno;
                  raceAgeSid[eindex][20]= raceAgeSid[eindex][20] + " " + sidno;
                  raceAgeSid[sizeR][rindex]= raceAgeSid[sizeR][rindex] + " " + sidno;
                  raceAgeSid[sizeR][20]= raceAgeSid[sizeR][20] + " " + sidno;
                 }

                 oldsidno = sidno;
              }
              }
          }

	  }while(rs.next());

     rs.close();

	   Vector data3V = new Vector(1,1);
	   Vector data6V = new Vector(1,1);
	   Vector data12V = new Vector(1,1);
	   Vector data18V = new Vector(1,1);
	   Vector data21V = new Vector(1,1);
	   Vector dataGV = new Vector(1,1);
	   Vector dataRV = new Vector(1,1);
      Vector dataSchV = new Vector();
      Vector dataSpV = new Vector();

      // format the placement by school rows
      try
      {
         Vector rowSch = null;
         String Sch = "";
         for(int r=0; r<SchPlace.length; r++)
         {

            rowSch = new Vector();

            // The last row of SchPlace is the totals row at index sizePS.
            if(r < SchPlace.length-1)
            {
               // For district "009" the label joins three columns of SchoolData; other districts
               // join two.
               if(districtS.equals("009"))
                  Sch = SchoolData.getCell(0,r).toString().trim() + "/" +  SchoolData.getCell(1,r).toString().trim() + " " + SchoolData.getCell(2,r).toString().trim();
               else
                  Sch = SchoolData.getCell(0,r).toString().trim() + " " +  SchoolData.getCell(1,r).toString().trim();
               rowSch.addElement(Sch);
            }
            else if(r == SchPlace.length-1)
               rowSch.addElement("TOTAL");

            // Fifteen columns: 14 placement counts plus the total in column 14.
            for(int c=0; c<15; c++)
            {
               String temp = "" + SchPlace[r][c];
               rowSch.addElement(temp);
            }

            dataSchV.addElement(rowSch);
         }
      }
      catch(Exception ex)
      {
         System.out.println(" problem formating the placement by school data");
         ex.printStackTrace();
      }

        // add data to table
	   for(int r=0; r<31; r++)
	   {
		 Vector row3V = new Vector(1,1);
		 Vector row6V = new Vector(1,1);
		 Vector row12V = new Vector(1,1);
		 Vector row18V = new Vector(1,1);
		 Vector row21V = new Vector(1,1);

	     if(r<30)
         {
	        String disability = exceptNames[r][0] + " " + exceptNames[r][1];
			row3V.addElement(disability);
			row6V.addElement(disability);
			row12V.addElement(disability);
			row18V.addElement(disability);
			row21V.addElement(disability);
	     }
		 else if(r==30)
		 {
          row3V.addElement("TOTAL");
          row6V.addElement("TOTAL");
			 row12V.addElement("TOTAL");
			 row18V.addElement("TOTAL");
			 row21V.addElement("TOTAL");
		 }

	     for(int c=0; c<15; c++)
		 {
		    String temp3 = "" + except3[r][c];
	     	 String temp6 = "" + except6[r][c];
	     	 String temp12 = "" + except12[r][c];
	     	 String temp18 = "" + except18[r][c];
	     	 String temp21 = "" + except21[r][c];



			row3V.addElement(temp3);
			row6V.addElement(temp6);
			row12V.addElement(temp12);
			row18V.addElement(temp18);
			row21V.addElement(temp21);
	     }

		 data3V.addElement(row3V);
		 data6V.addElement(row6V);
		 data12V.addElement(row12V);
		 data18V.addElement(row18V);
		 data21V.addElement(row21V);
	   }

       for(int r=0; r<5; r++)
	   {
	     Vector rowGV = new Vector(1,1);

	     if(r<4)
         {
	        String gift = giftedCats[r];
			rowGV.addElement(gift);
	     }
		 else if(r==4)
		  rowGV.addElement("TOTAL");

	     // Starting at 1 skips the unused column 0 and reads ages 3-21 plus the total in column
	     // 20.
	     for(int c=1; c<21; c++)
		 {
		    String tempG = "" + gtAge[r][c];
		    rowGV.addElement(tempG);
	     }

		dataGV.addElement(rowGV);
	   }

       for(int r=0; r<3; r++)
	   {
	     Vector row = new Vector();

	     if(r<2)
         {
	        String gift = SpeechCats[r];
			row.addElement(gift);
	     }
		 else if(r==2)
		  row.addElement("TOTAL");

	     for(int c=1; c<21; c++)
		 {
		    String temp = "" + SpeechOnly[r][c];
		    row.addElement(temp);
	     }

		dataSpV.addElement(row);
	   }


      // This assumes five race names, with row 5 being the sizeR totals row.
      for(int r=0; r<6; r++)
      {
         Vector rowRV = new Vector(1,1);

	      if(r<5)
         {
	        String race = raceNames[r][0] + " " + raceNames[r][1];
			rowRV.addElement(race);
	     }
		  else if(r==5)
		    rowRV.addElement("TOTAL");

	      for(int c=1; c<21; c++)
		  {
		     String tempR = "" + raceAge[r][c];
		     rowRV.addElement(tempR);
	      }

		dataRV.addElement(rowRV);
	   }


      String stHeaders3 = "EXCEPTIONALITY, RC6+, RS6+, SC6+, SS6+, HH6+, H3-5, EC3-5, SE3-5, SS3-5, RF3-5, OH3-5, RM3-5, PT3-5, TOTAL";
      String stTooltip3 =  "EXCEPTIONALITY, REGULAR CLASS AGE6+, RESOURCE WITH REG. CLASSES AGE6+, SELF-CONTAINED AGE6+, SPECIAL SCHOOLS AGE6+, HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, EARLY CHILDHOOD AGE3-5, EARLY CHILDHOOD SPECIALED AGE3-5, SEPARATE SCHOOL AGE3-5, RESIDENTIAL FACILITY AGE3-5, ITIN. SERV. OUTSIDE HOME AGE3-5, REVERSE MAINSTREAM AGE3-5, PART TIME - EARLY CHILDHOOD SPECIALED AGE3-5, TOTAL";

	   Vector header3V = new Vector(1,1);
	   header3V = spedMisc.createTableHeaders(stHeaders3, header3V);
	   Vector tips3V = new Vector(1,1);
   	tips3V = spedMisc.createTableHeaders(stTooltip3, tips3V);
      // Sixteen widths and colours: the label column, 14 counts and the total.
      int[] widths1 = new int[]{147,52,52,52,52,52,52,52,52,52,52,52,52,52,52,52};
      Color[] colors1 = new Color[]{aqua,white,lgtyellow,white,lgtyellow,white,
                                       lgtyellow,white,lgtyellow,white,lgtyellow,
                                       white,lgtyellow,white,lgtyellow,lgtgreen};


      String stHeaders4 = "EXCEPTIONALITY, RC80+6+, RC40+6+, RC40-6+, HH6+, H3-5, SSALL, RFALL, SPL3-5, R80+3-5, R40+3-5, R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";
      String stTooltip4 =  "EXCEPTIONALITY, REGULAR CLASS 80% OR MORE OF DAY AGE6+, REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, REGULAR CLASS LESS THAN 40% OF DAY AGE6+," +
       " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, REGULAR EARLY CHILDHOOD" +
       " AT LEAST 80% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, ECSE SEPARATE CLASSES" +
       " AGE3-5, CORRECTIONAL FACILITIES AGE6+, PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

      Vector header4V = new Vector(1,1);
      header4V = spedMisc.createTableHeaders(stHeaders4, header4V);
      Vector tips4V = new Vector(1,1);
      tips4V = spedMisc.createTableHeaders(stTooltip4, tips4V);


      String stHeaders9 = "SCHOOL, RC80+6+, RC40+6+, RC40-6+, HH6+, H3-5, SSALL, RFALL, SPL3-5, R80+3-5, R40+3-5, R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";

      String stTooltip9 =  "SCHOOL, REGULAR CLASS 80% OR MORE OF DAY AGE6+, REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, REGULAR CLASS LESS THAN 40% OF DAY AGE6+," +
       " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, REGULAR EARLY CHILDHOOD" +
       " AT LEAST 80% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, ECSE SEPARATE CLASSES" +
       " AGE3-5, CORRECTIONAL FACILITIES AGE6+, PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

      Vector header9V = new Vector(1,1);
      header9V = spedMisc.createTableHeaders(stHeaders9, header9V);
      Vector tips9V = new Vector(1,1);
      tips9V = spedMisc.createTableHeaders(stTooltip9, tips9V);

	   String stHeadersG = "GIFTED/TALENTED BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";
     	String stTooltipG =  "GIFTED/TALENTED BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";

	   Vector headerGV = new Vector(1,1);
	   headerGV = spedMisc.createTableHeaders(stHeadersG, headerGV);
	   Vector tipsGV = new Vector(1,1);
   	tipsGV = spedMisc.createTableHeaders(stTooltipG, tipsGV);
	    // Twenty-one widths: the label, 19 ages and the total.
	    int[] widthsG = new int[]{182,28,28,28,28,28,28,28,28,28,28,28,28,28,28,
								    28,28,28,28,28,42};
	    Color[] colorsG = new Color[]{aqua,white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white,lgtgreen};

	   String stHeadersR = "RACE BY AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";
	   String stTooltipR =  "RACE BY AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";

	   Vector headerRV = new Vector(1,1);
	   headerRV = spedMisc.createTableHeaders(stHeadersR, headerRV);
	   Vector tipsRV = new Vector(1,1);
   	tipsRV = spedMisc.createTableHeaders(stTooltipR, tipsRV);

	   String stHeadersSpeech = "SPEECH ONLY BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";
     	String stTooltipSpeech =  "SPEECH ONLY BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";

	   Vector headerSpeech = new Vector(1,1);
	   headerSpeech = spedMisc.createTableHeaders(stHeadersSpeech, headerSpeech);
	   Vector tipsSpeech = new Vector(1,1);
   	tipsSpeech = spedMisc.createTableHeaders(stTooltipSpeech, tipsSpeech);

      String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, EXCEPT, EVAL, IEP, ERROR REASON";
	   String stTooltipNC =  "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";

	   Vector headerNCV = new Vector(1,1);
	   headerNCV = spedMisc.createTableHeaders(stHeadersNC, headerNCV);
	   Vector tipsNCV = new Vector(1,1);
   	tipsNCV = spedMisc.createTableHeaders(stTooltipNC, tipsNCV);
	    // Twelve widths, one for each column of the not-counted rows.
	    int[] widthsNC = new int[]{182,63,63,21,21,28,70,35,56,70,70,450};
	    Color[] colorsNC = new Color[]{lgtyellow,white,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,aqua,aqua,aqua,lgtyellow};

	   // Nothing is built if a SQLException is thrown earlier; the user sees only the error
	   // dialog.
	   buildSPEDTable(data3V,data6V,data12V,data18V,data21V, dataSchV, dataSpV, except3Sid, except6Sid, except12Sid, except18Sid, except21Sid, SchPlaceSid, SpeechOnlySid, counter, header4V, tips4V, widths1, colors1, dataGV, dataRV, gtAgeSid, raceAgeSid, headerGV, tipsGV, headerSpeech, tipsSpeech, headerRV, tipsRV, widthsG, colorsG, dataNotCountedV,headerNCV, tipsNCV, widthsNC, colorsNC, header9V, tips9V);

    }
    catch(SQLException se)
    {
       // Any SQL failure during the loop stops the whole report and discards the tallies made so
       // far.
       String message = "SQL Exception: " +  se.getMessage();
       JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    }

}
