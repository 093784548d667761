/*
 * Converts a fixed-width master schedule text file into rows of the resource table. Each line is
 * filled out with course names and grades from the courses table, student grades from stu0001 and
 * schedcaddo, and teacher details from a fixed-width teacher file matched by SSN to human resource
 * records. The constructor does all the work in a fixed order: it connects, builds dlink and mutil
 * over that connection, loads the two course maps held in fields, then runs startUpdate.
 * startUpdate truncates resource, builds the teacher list, then inserts one resource row per
 * usable schedule line. Progress and problems are reported only on the console.
 */
package pams.conv;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import pams.misc.DataLink;
import pams.misc.Functions;

public class caddoMSchedConversion
{
   /**
    * Set by get_Connection and handed to both DataLink and miscJPAMSUtils, so every query in this
    * class runs over this one connection.
    */
   Connection databaseConnection = null;
   /**
    * Local course number (cocorlocalnum) to a Vector of cocorcode, cocomm, coschool, cocorlocal
    * and cogdfrom, in that order; startUpdate reads index 3 as the course name. When several
    * course rows share a local number, put overwrites, so the last row read wins.
    */
   HashMap coursesByLocNumHM = new HashMap();
   /**
    * Local course number to a Vector of its distinct cogdfrom grades, added in the order the query
    * returns them.
    */
   HashMap coursesByLocNumGdHM = new HashMap();
   DataLink dlink = null;
   miscJPAMSUtils mutil = null;
   /**
    * School year and district bound into every resource query and insert; startUpdate reassigns
    * both through mutil.trimData for each line, and closeAll sets them to null.
    */
   String curryrS = "0910", districtS = "009";
   /**
    * Holds the schedule line being decoded; it is replaced with a fresh buffer before each read.
    */
   StringBuffer mschedimportFile = new StringBuffer();

/**
 * The order matters: dlink and mutil need databaseConnection, and startUpdate needs the course
 * maps already filled. A failure building DataLink is only printed, leaving dlink null, so the
 * later queries throw and are caught by their own handlers.
 */
public caddoMSchedConversion()
{
   try
   {
   get_Connection();
   
   try{dlink = new DataLink(databaseConnection);} catch(Exception setdl){setdl.printStackTrace();}
   try{mutil = new miscJPAMSUtils(databaseConnection);} catch(Exception setmu){setmu.printStackTrace();}
   
   getCourseInfoHMaps();
   
   startUpdate();
   }
   catch(Exception construerr)
   {
   System.out.println("IN caddoMSchedConversion - problem constructing the program.\n\nERROR:\n\n" + construerr.toString());
   System.out.println("exception construerr is:  " + construerr.toString());
   }
   
}//end public caddoMSchedConversion

void startUpdate()
{
// Counts existing resource rows for the log, then truncates the table, so each run replaces the
// whole table rather than merging into it.
try
{
//count the existing resource records, then clean the resource table before inserting
ResultSet existRS = dlink.executeQuery("select count(1) as cnt from resource",false);
String cntS = "0";
if(existRS != null && existRS.first())
{
  cntS = existRS.getString("cnt");
}
// When existRS is null, close throws and the empty catch swallows it; the count then stays "0".
try{existRS.close(); existRS = null;} catch(Exception closers){}
if(cntS == null){cntS = "";}
cntS = cntS.trim();
if(cntS.equals("")){cntS = "0";}

System.out.println("*********************");
System.out.println("PREVIOUS MASTER SCHEDULE (resource) COUNT IS:  " + cntS);
System.out.println("*********************");

try
{
System.out.println("TRUNCATING RESOUCE...");  
dlink.executeUpdate("truncate resource",false);
}
catch(Exception trunc){
  trunc.printStackTrace();
}

// Printed in the summary at the end only when they hold something.
Vector unmappedMschedSchoolsV = new Vector(1,1);
Vector unmappedTeaSchoolsV = new Vector(1,1);

// School numbers in this vector are dropped from both the teacher list and the schedule. Teacher
// lines are compared before zero padding, schedule lines after it.
caddoSchoolToSkip skip = new caddoSchoolToSkip();
Vector skipschsV = skip.getSchoolsToSkip();
skip = null;
if(skipschsV == null){skipschsV = new Vector(1,1);}

String path = "/docs/Conversion/caddo/schdir";
if(path == null){path = "";}
path = path.trim();

// The table has already been truncated at this point, so a missing schedule file ends the run with
// resource empty.
File defaultFile = new File(path);
if(!defaultFile.exists())
{
System.out.println("***************************");
System.out.println("Unable to find the master schedule conversion\nfile you selected for import on the setup screen.\n\nYour file is:  " + path + "\n\n" +
"STOPPING THE MASTER SCHEDULE CONVERSION");
System.out.println("***************************");
return;
}

FileReader mschedFR = new FileReader(defaultFile);
BufferedReader mschedBR = new BufferedReader(mschedFR);
mschedimportFile = new StringBuffer();

int recNumI = 0;
// Only the first line is read here; the main loop reads the rest at its bottom, skipping blank
// lines.
mschedimportFile.append(mschedBR.readLine());
boolean norecsBool = false;
{
// norecsBool becomes true when the first character can't be taken or, after trimming, equals the
// text "null"; in either case the else branch at the end reports an empty file instead of
// converting.
String nulltest1S = "";
try{nulltest1S = mschedimportFile.substring(0,1);} catch(Exception testendoffile){
System.out.println("exception testendoffile is:  " + testendoffile.toString());
norecsBool = true;
}
if(!norecsBool)
{
if(nulltest1S == null){nulltest1S = "";}
nulltest1S = nulltest1S.trim();
if(nulltest1S.equals("null"))
{
norecsBool = true;
}

}//end if(!norecsBool)

}

// The whole conversion runs only inside this branch, so an empty schedule file skips the teacher
// file and the HR lookup as well.
if(mschedimportFile != null && mschedimportFile.length() >= 1 && !norecsBool)
{
//find if course masters exist... 
ResultSet coursesRS = null;
java.sql.PreparedStatement coursePS = null;
// Checks that course master records can be read; the stop branch below is reached when the count
// could not be prepared or run and coursesRS stayed null.
try
{
String courseS = "select count(recnum) from courses";
coursePS = dlink.prepareStatement(courseS, false);
coursesRS = coursePS.executeQuery();
}
catch(Exception readcourseserr){System.out.println("exception readcourseserr is:  " + readcourseserr.toString());}

try
{
if((coursesRS == null) || (!coursesRS.first()))
{
System.out.println("***************************");
System.out.println("No course master records were found.\n\nProgram will NOT be able to lookup course information.\n" +
"STOPPING THE MASTER SCHEDULE CONVERSION");
System.out.println("***************************");
return;
}
}
catch(Exception testcrsrecs)
{
System.out.println("exception testcrsrecs is:  " + testcrsrecs.toString());
System.out.println("***************************");
System.out.println("Problem found while testing for existing\ncourse master records.\n\nERROR:\n\n" + testcrsrecs.toString() + "\n" +
"STOPPING THE MASTER SCHEDULE CONVERSION");
System.out.println("***************************");
return;
}

try{coursesRS.close(); coursesRS = null;} catch(Exception closecoursesRS){}

boolean infoFoundBool = true;

// The teacher file is optional: when it is absent, teasV stays empty, and every schedule line
// later gets a generated STAFF name and id.
String teapath = "/docs/Conversion/caddo/teafil";
if(teapath == null){teapath = "";}
teapath = teapath.trim();

File teaFile = new File(teapath);
boolean teafilefoundBool = true;
if(!teaFile.exists())
{
teafilefoundBool = false;
System.out.println("***************************");
System.out.println("Unable to find the teacher conversion file\n" +
"you selected for import on the setup screen.\n\n" +
"Your file is:  " + teapath + "\n\n" +
"No teacher names can be inserted, nor can the\n" +
"ids be converted to match the JPAMS Human Resource\n" +
"ids.\n\n");
System.out.println("***************************");
}

teapath = null;

// HR records are loaded even when the teacher file is missing; this map is keyed by SSN with no
// dashes.
HashMap teaHM = getTeaInfoFromHR();

Vector teasV = new Vector(1,1);
if(teafilefoundBool)
{
StringBuffer teaimportFile = new StringBuffer();

FileReader teaFR = null;
BufferedReader teaBR = null;
try
{
teaFR = new FileReader(teaFile);
teaBR = new BufferedReader(teaFR);

teaimportFile.append(teaBR.readLine());

boolean teasfoundBool = true;
// Each teacher line is fixed width: school in columns 0-3, teacher number 3-6, name 6-21, SSN
// 21-30. The loop ends when the read after a line fails or reaches end of file.
do
{

String teanumS = "", teanameS = "", teassnS = "", teaschS = "", tlnameS = "", tfnameS = "", tmidnameS = "", tpesidS = "";
String tobjfunctS = "";

try{teaschS = teaimportFile.substring(0,3);} catch(Exception getteaschnum){System.out.println("exception getteaschnum is:  " + getteaschnum.toString());}
if(teaschS == null){teaschS = "";}
teaschS = teaschS.trim();
teaschS = removeInvalid(teaschS);

if(!teaschS.equals(""))
{
// For a skipped school the next non-blank line is read right here; in a do-while, continue jumps
// to the while test, so teasfoundBool still decides whether the loop goes on.
if(skipschsV.contains(teaschS))
{
teasfoundBool = true;
teaimportFile = new StringBuffer();
String nextlineS = null;
// blank lines are passed over
try{do{nextlineS = teaBR.readLine();}while(nextlineS != null && nextlineS.trim().length() < 1); teaimportFile.append(nextlineS);}
catch(Exception readnextline)
{
System.out.println("exception readnextline is:  " + readnextline);
teasfoundBool = false;
}

// at end of file readLine gave null, which ends the loop
if(nextlineS == null)
{
teasfoundBool = false;
}

continue; //the next line is already read
}

// Left-pads the school to three characters, for example "7" becomes "007", to match the padded
// school numbers of schedule lines.
if((!teaschS.equals("")) && (teaschS.length() < 3))
{
do
{
teaschS = "0" + teaschS;
}while(teaschS.length() < 3);
}

try{teanumS = teaimportFile.substring(3,6);} catch(Exception gettesnum1){System.out.println("exception gettesnum1 is:  " + gettesnum1.toString());}
if(teanumS == null){teanumS = "";}
teanumS = teanumS.trim();
teanumS = removeInvalid(teanumS);

try{teassnS = teaimportFile.substring(21,30);} catch(Exception getteassn){}
if(teassnS == null){teassnS = "";}
teassnS = teassnS.trim();
teassnS = removeInvalid(teassnS);
// Removes every dash, so "123-45-6789" becomes "123456789", the form used as the key into teaHM.
if(teassnS.indexOf("-",0) > -1)
{// remove the '-' characters
do
{
String fS = "", sS = "";
fS = teassnS.substring(0,teassnS.indexOf("-",0));
sS = teassnS.substring(teassnS.indexOf("-",0) + 1,teassnS.length());
teassnS = fS + sS;
if(!(teassnS.indexOf("-",0) > -1)){break;}
}while(true);

}//end if containes "-"

try
{

// When HR knows the SSN, the name is built from the last, first and middle names, pesid comes from
// HR, and obj and func are joined. Otherwise the name is taken from columns 6-21 and pesid stays
// empty. A short line makes substring throw, which leaves the name empty.
if((teaHM.containsKey(teassnS)))
{
//Retrieve info from the hash map built from the human resource records
Vector tV = (Vector)((Vector)teaHM.get(teassnS)).clone();
tpesidS = tV.elementAt(0).toString();
tlnameS = tV.elementAt(1).toString();
tfnameS = tV.elementAt(2).toString();
tmidnameS = tV.elementAt(3).toString();
tobjfunctS = tV.elementAt(4).toString() + tV.elementAt(5).toString();
teanameS = tlnameS + " " + tfnameS +" " + tmidnameS;
}
else { teanameS = teaimportFile.substring(6,21);}
}
catch(Exception getteaname){}

if(teanameS == null){teanameS = "";}
teanameS = teanameS.trim();
teanameS = removeInvalid(teanameS);

if(tpesidS == null){tpesidS = "";}
tpesidS = tpesidS.trim();
tpesidS = removeInvalid(tpesidS);

// Caps the name at 18 characters, the same length later passed to trimData for reteacher.
if((!teanameS.equals("")) && (teanameS.length() > 18))
{
teanameS = teanameS.substring(0,18);
}
try
{
if(!teanameS.equals("")){teanameS = teanameS.toUpperCase();}
}
catch(Exception upname){System.out.println("exception upname is:  " + upname.toString());}

tobjfunctS = tobjfunctS.trim();


// Only lines with both a teacher number and a name are kept. The element order is number, name,
// SSN, school, pesid, obj/func; the schedule loop reads them back by these indexes.
if((!teanumS.equals("")) && (!teanameS.equals("")))
{

// Without an HR match, the teacher number doubles as the pesid.
if(tpesidS.equals("")){tpesidS = teanumS;}

Vector cV = new Vector(1,1);
cV.addElement(teanumS); 
cV.addElement(teanameS); 
cV.addElement(teassnS); 
cV.addElement(teaschS);
cV.addElement(tpesidS);
cV.addElement(tobjfunctS);
teasV.addElement(cV);
cV = null;
}

}//end !teaschS.equals("")

// Reads the next non-blank line; a null from readLine at end of file clears teasfoundBool and ends
// the loop.
teasfoundBool = true;
teaimportFile = new StringBuffer();
String nextlineS = null;
// blank lines are passed over
try{do{nextlineS = teaBR.readLine();}while(nextlineS != null && nextlineS.trim().length() < 1); teaimportFile.append(nextlineS);}
catch(Exception readnextline)
{
System.out.println("exception readnextline is:  " + readnextline);
teasfoundBool = false;
}

// at end of file readLine gave null, which ends the loop
if(nextlineS == null)
{
teasfoundBool = false;
}

}while(teasfoundBool);
}
catch(Exception buildteavect){System.out.println("exception buildteavect is:  " + buildteavect.toString());}

// The readers are closed even when the loop stopped on an exception, because these closes sit
// outside its try.
teaimportFile = null;
try{teaFR.close(); teaFR = null;} catch(Exception closeteaFR){}
try{teaBR.close(); teaBR = null;} catch(Exception closeteaBR){}

teaFile = null;

}//end if(teafilefoundBool)

// recsinsertedI is printed in the final message, and insertmadeBool decides whether the period
// fix-up runs.
int recsinsertedI = 0;
boolean insertmadeBool = false;
infoFoundBool = true;

int schnumerrcntI = 0;
int locnumerrcntI = 0;
int staffiderrcntI = 0;
int teanameerrcntI = 0;
int semeerrcntI = 0;
int crsnotindbasecntI = 0;

Vector popehoursgradesV = new Vector(1,1);
Vector popegradesV = new Vector(1,1);

// Prepared once and reused for every schedule line: distinct student grades for the current year
// and school, taken from students whose schedcaddo rows match that school and section.
String tempreadS = "select distinct stgrade from stu0001 where styear=? and stschool=? and stsidno in (select distinct scsidno from schedcaddo where scschoolnum=? and scsec=?) order by stgrade desc";
java.sql.PreparedStatement tempreadPS = dlink.prepareStatement(tempreadS, false);

Vector elemcoursegradesV = new Vector(1,1);
Vector hscoursegradesV = new Vector(1,1);
Vector allgradesV = new Vector(1,1);

int numrecstocreateI = 0;
// Maps the one-character semester code of the file to the term string tested below.
caddoConversionSemesters ccs = new caddoConversionSemesters();

//for holding the generated number of each missing teacher id, and the last number used per school
HashMap missingTeasHM = new HashMap();
// missingTeasHM maps staff number plus school to the two-digit sequence given to a teacher not
// found; missingTeasIncNumsHM maps a school to the last sequence handed out there.
HashMap missingTeasIncNumsHM = new HashMap();
// One pass per schedule line; the next non-blank line is read at the bottom, whatever this line
// produced.
do
{
recNumI++;

if(mschedimportFile.equals("")){}
else
{
//setup all the string variables for the fields needed for creating resource records
String schnumS = "", localnumS = "", origsectionS = "", semesterS = "", staffnumS = "", maxS = ""; 
// classperiodlenS starts at "1" and changes only when a later period end is found.
String clsperiodS = "", classperiodendS = "", classperiodlenS = "1", coursenameS = "";
String monS = "", tueS = "", wedS = "", thuS = "", friS = "", satS = "", daystaughtS = "", roomS = "";
String gradeS = "", s1S = "N", s2S = "N", s3S = "N", s4S = "N";
String regp1S = "0", regp2S = "0", regp3S = "0", regp4S = "0";
String staffnameS = "", seplaceS = "", txtcrsnameS = "", pesidS = "", objfunctionS = "";

//set the offsets of the text file
int schnumndxI = 0, localnumndxI = 7, sectionndxI = 3, semndxI = 15, staffnumndxI = 36, maxndxI = 47;
// Column layout: school 0-3, section 3-7, local course number 7-11, semester 15, period begin
// 16-18, period end 18-20, course text name 21-36, staff number 36-39, days 39-43, room 43-47,
// class maximum 47-50.
int clsperiodndxI = 16, classpdendndxI = 18, txtcrsnamendxI = 21, 
daystaughtndxI = 39, roomndxI = 43, staffnumlenI = 3, maxlenI = 3;

// Each field is cut with its fixed length; when the line is too short, the fallback substring runs
// to the end of the line, and when the field starts past the end, the field stays "".
int lineslengthI = mschedimportFile.length();
int sectionlenI = 4, roomlenI = 4, clsperiodlenI = 2, classpdendlenI = 2, daylenI = 4, semlenI = 1, localnumlenI = 4, schnumlenI = 3, txtcrsnamelenI = 15;

//DECODE THE PARTS OF THE RECORD

try{schnumS = mschedimportFile.substring(schnumndxI, schnumndxI + schnumlenI);} catch(Exception getschnum){try{schnumS = mschedimportFile.substring(schnumndxI, lineslengthI);} catch(Exception getval){}}
if(schnumS == null){schnumS = "";}
schnumS = schnumS.trim();
schnumS = removeInvalid(schnumS);

//pad the school number to three characters
if((!schnumS.equals("")) && (schnumS.length() < 3))
{
// Pads the school to three characters so it matches the padded teacher school and the skip list.
do
{
schnumS = "0" + schnumS;
}while(schnumS.length() < 3);
}

// Lines with no school or with a skipped school insert nothing, but the loop still reads the next
// line.
if(schnumS.equals("") || skipschsV.contains(schnumS)){}
else
{

try
{
if(schnumS.equals("")){schnumerrcntI++;}
}
catch(Exception schnuminserr)
{
System.out.println("exception schnuminserr is:  " + schnuminserr.toString());
}

try{origsectionS = mschedimportFile.substring(sectionndxI, sectionndxI + sectionlenI);} catch(Exception getschnum){try{origsectionS = mschedimportFile.substring(sectionndxI, lineslengthI);} catch(Exception getval){}}
if(origsectionS == null){origsectionS = "";}
origsectionS = origsectionS.trim();
origsectionS = removeInvalid(origsectionS);

try{txtcrsnameS = mschedimportFile.substring(txtcrsnamendxI, txtcrsnamendxI + txtcrsnamelenI);} catch(Exception gettxtcoursename){try{txtcrsnameS = mschedimportFile.substring(txtcrsnamendxI, lineslengthI);} catch(Exception getval){}}
if(txtcrsnameS == null){txtcrsnameS = "";}
txtcrsnameS = txtcrsnameS.trim();
txtcrsnameS = removeInvalid(txtcrsnameS);

try{localnumS = mschedimportFile.substring(localnumndxI, localnumndxI + localnumlenI);} catch(Exception getlocalnumerr){try{localnumS = mschedimportFile.substring(localnumndxI, lineslengthI);} catch(Exception getval){}}
if(localnumS == null){localnumS = "";}
localnumS = localnumS.trim();
localnumS = removeInvalid(localnumS);

// The course counts as not found unless one of the branches below finds it or deals with it.
boolean crsnotindbaseBool = true;

// With no local course number the line keeps grade 88 and the upper-cased text name;
// crsnotindbaseBool is cleared so the not-found handling below does not repeat it.
if(localnumS.equals("")) 
{
//set course name also... 
try
{
//this line will be set to 88 grade
crsnotindbaseBool = false;
locnumerrcntI++;
coursenameS = txtcrsnameS.toUpperCase();
allgradesV = new Vector(1,1);
allgradesV.addElement("88");
}
catch(Exception crscdinserr){System.out.println("exception crscdinserr is:  " + crscdinserr.toString());}
}
else
{


// The grade vectors and the record count are reset for each line, so grades from the previous line
// do not carry over.
elemcoursegradesV = new Vector(1,1);
hscoursegradesV = new Vector(1,1);
allgradesV = new Vector(1,1);
numrecstocreateI = 0;

try//get the different grades of the students in this school yr and section
{
ResultSet tpopeRS = null;

try
{

String chkschnumS = schnumS;

// The school is bound twice, once for stu0001.stschool and once for schedcaddo.scschoolnum.
tempreadPS.setString(1,curryrS);
tempreadPS.setString(2,schnumS);
tempreadPS.setString(3,schnumS);
tempreadPS.setString(4,origsectionS);

tpopeRS = tempreadPS.executeQuery();

boolean procstuBool = true;
}
catch(Exception fetchtmpschedstirecs)
{

// Failing to read student grades stops the entire conversion, not just this line; the schedule
// reader is closed before returning.
System.out.println("problem reading the temporary CADDO student schedule DATABASE 'schedcaddo'");
System.out.println("exception 'fetchtmpschedstirecs' is:  " + fetchtmpschedstirecs.toString() + "\n\n" +
"CAN NOT GET GRADE LEVELS FOR THE MASTER SCHEDULE\n" +
"STOPPING THE MASTER SCHEDULE CONVERSION");
try{mschedFR.close(); mschedFR = null;} catch(Exception closemschedFR){}
try{mschedBR.close(); mschedBR = null;} catch(Exception closemschedBR){}
return;

}

try
{
if((tpopeRS != null) && (tpopeRS.first()))
{
do
{
String sgdS = tpopeRS.getString("stgrade");
if(sgdS == null){sgdS = "";}
sgdS = sgdS.trim();
// Pads one-digit grades, so "5" becomes "05", the same form as the padded course grades it is
// later compared with.
if((!sgdS.equals("")) && (sgdS.length() < 2))
{ sgdS = "0" + sgdS;}
try
{
// Grades above 12 are capped at "12". Grades below 9 go to the elementary vector and the rest to
// the high school vector, each value once.
int sgdI = Functions.atoi(sgdS);
if(sgdI > 12){sgdS = "12"; sgdI = 12;}

if(sgdI < 9)
{
if((elemcoursegradesV != null) && (elemcoursegradesV.size() > 0))
{
if(!elemcoursegradesV.contains(sgdS))
{
elemcoursegradesV.addElement(sgdS);
}
}
else
{
if(elemcoursegradesV == null){elemcoursegradesV = new Vector(1,1);}
elemcoursegradesV.addElement(sgdS);
} 
}//end if(sgdI < 9... 
else  //hs courses
{
if((hscoursegradesV != null) && (hscoursegradesV.size() > 0))
{
if(!hscoursegradesV.contains(sgdS))
{
hscoursegradesV.addElement(sgdS);
}
}
else
{
if(hscoursegradesV == null){hscoursegradesV = new Vector(1,1);}
hscoursegradesV.addElement(sgdS);
}
}//end else - is in the high schools
}
catch(Exception constgderr)
{
System.out.println("exception constgderr is:  " + constgderr.toString());
}

}while(tpopeRS.next());
}
}
catch(Exception findschedstuerr)
{
System.out.println("exception findschedstuerr is:  " + findschedstuerr.toString());
}
}//end try to get the student grades...
catch(Exception buildgdvecfromsturecs)
{
System.out.println("exception buildgdvecfromsturecs is:  " + buildgdvecfromsturecs.toString());
try{mschedFR.close(); mschedFR = null;} catch(Exception closemschedFR){}
try{mschedBR.close(); mschedBR = null;} catch(Exception closemschedBR){}
System.out.println("MASTER SCHEDULE COVERSION:\n\n" +
"Unable to perform the update.  Problem processing\n" +
"student master records for:\n\n" +
"Year:  " + curryrS + "\n\nERROR:\n\n" + buildgdvecfromsturecs.toString());
return;
}


boolean multigdsectBool = false;

//collect the high school grades first, then the elementary grades
if(hscoursegradesV.size() > 0)
{

// High school grades are added first, so when a section has both kinds, a high school grade sits
// at index 0 and becomes the grade used.
for(int eI = 0; eI < hscoursegradesV.size(); eI++)
{
String egdS = (String)hscoursegradesV.elementAt(eI);
if(egdS == null){egdS = "";}
egdS = egdS.trim();
if(egdS.equals("")){continue;}
allgradesV.addElement(egdS);

}//end for(eI... 

}

if(elemcoursegradesV.size() > 0)
{
for(int eI = 0; eI < elemcoursegradesV.size(); eI++)
{
String egdS = (String)elemcoursegradesV.elementAt(eI);
if(egdS == null){egdS = "";}
egdS = egdS.trim();
if(egdS.equals("")){continue;}
allgradesV.addElement(egdS);
if(eI > 0){multigdsectBool = true;}
}
}

// The course is looked up by local number; only the not-found handling below applies when the
// lookup fails.
crsnotindbaseBool = true;

if(coursesByLocNumHM.containsKey(localnumS))
{
//course exists in base...   
crsnotindbaseBool = false;
Vector crsV = (Vector)((Vector)coursesByLocNumHM.get(localnumS)).clone();
// Index 3 of the course vector is cocorlocal, used as the course name.
coursenameS = crsV.elementAt(3).toString();
if(coursenameS == null){coursenameS = "";}
coursenameS = coursenameS.trim();

//need to try and find a grade level for this course... 
if((allgradesV == null) || (allgradesV.size() < 1))
{

// When no student grades were found, the course's own grades are used instead, each padded to two
// digits, for example "7" becomes "07".
allgradesV = new Vector(1,1);
if(coursesByLocNumGdHM.containsKey(localnumS))
{
Vector crsgradesV = (Vector)((Vector)coursesByLocNumGdHM.get(localnumS)).clone();
if(crsgradesV == null){crsgradesV = new Vector(1,1);}
for(int cI = 0; cI < crsgradesV.size(); cI++)
{
String cgradeS = crsgradesV.elementAt(cI).toString();
if(cgradeS == null){cgradeS = "";}
cgradeS = cgradeS.trim();
if(cgradeS.equals("")){continue;}
if(cgradeS.length() < 2){cgradeS = "0" + cgradeS;}
allgradesV.addElement(cgradeS);
}
}
}//end if((allgradesV == null)

}//end if base contains course

}

if(coursenameS == null){coursenameS = "";}
coursenameS = coursenameS.trim();
// An unknown course gets grade 88 and a name made from the text name, upper-cased and cut to 16
// characters.
if(crsnotindbaseBool)
{
//reset the coursenameS just as a precaution
numrecstocreateI = 1;
allgradesV = new Vector(1,1);
allgradesV.addElement("88");
crsnotindbasecntI++;
coursenameS = txtcrsnameS.toUpperCase();
//truncate the text name to 16 positions
if(coursenameS.length() > 16)
{
try{coursenameS = coursenameS.substring(0,16);}
catch(Exception parsetxtcrsnameerr){
System.out.println("exception parsetxtcrsnameerr is:  " + parsetxtcrsnameerr.toString());
}

}

//Reset the grade to 88!
gradeS = "88";
}//end if(crsnotindbaseBool))

// The staff number keeps any quote or comma it holds, because it is trimmed but not cleaned.
try{staffnumS = mschedimportFile.substring(staffnumndxI, staffnumndxI + staffnumlenI);} catch(Exception getstaffnum){try{staffnumS = mschedimportFile.substring(staffnumndxI, lineslengthI);} catch(Exception getval){}}
if(staffnumS == null){staffnumS = "";}
staffnumS = staffnumS.trim();

String currteassnS = "";

// A blank staff number is only counted; the teacher search below then matches no entry, because
// entries with an empty number are passed over.
if(staffnumS.equals(""))
{
try
{
//cant find staff number
staffiderrcntI++;
}
catch(Exception staffnuminserr)
{
System.out.println("exception staffnuminserr is:  " + staffnuminserr.toString());
}

}//end if(staffnumS.equals("")

try
{
//find the teacher for this staff number and school
//teasV elements: teacher number, name, ssn, school, pesid, obj/function

if(teasV == null || teasV.size() <= 0)
{
//dont do anything
}
else
{

// Linear search for the first teacher with the same number and the same padded school; it supplies
// the name, pesid and obj/func. The SSN is kept only when it has exactly nine characters.
for(int tnxI = 0; tnxI < teasV.size(); tnxI++)
{

Vector ntV = new Vector(1,1);
ntV = (Vector)teasV.elementAt(tnxI);
String cteanumS = ntV.elementAt(0).toString();
if(cteanumS == null){cteanumS = "";}
cteanumS = cteanumS.trim();
String ctnameS = ntV.elementAt(1).toString();
if(ctnameS == null){ctnameS = "";}
ctnameS = ctnameS.trim();
String ctssnS = ntV.elementAt(2).toString();
if(ctssnS == null){ctssnS = "";}
ctssnS = ctssnS.trim();
String teaschnumS = ntV.elementAt(3).toString();
if(teaschnumS == null){teaschnumS = "";}
teaschnumS = teaschnumS.trim();
String teaspesidnoS = ntV.elementAt(4).toString();
if(teaspesidnoS == null){teaspesidnoS = "";}
teaspesidnoS = teaspesidnoS.trim();
String teasobjfunctS = ntV.elementAt(5).toString();
if(teasobjfunctS == null){teasobjfunctS = "";}
teasobjfunctS = teasobjfunctS.trim();


if((!cteanumS.equals("")) && (cteanumS.equals(staffnumS)) && (teaschnumS.equals(schnumS)))
{
staffnameS = ctnameS;
pesidS = teaspesidnoS;
objfunctionS = teasobjfunctS;
try
{
if((!ctssnS.equals("")) && (ctssnS.length() == 9))
{

//valid
currteassnS = ctssnS;

}//end if(ctssnS is valid)
}
catch(Exception convid){System.out.println("exception convid is:  " + convid.toString());}

//break out of the loop 
break;
}//end if teaschnumS.equals(schnumS)
}//end for(tnxI... 

}//end else teasV.size() > 0... 
}
catch(Exception buildstaffnumerr){System.out.println("exception buildstaffnumerr is:  " + buildstaffnumerr.toString());}

// teanameerrcntI counts a staff number that is present but did not match any teacher at that
// school.
if(staffnameS == null){staffnameS = "";}
staffnameS = staffnameS.trim();
if(currteassnS == null){currteassnS = "";}
currteassnS = currteassnS.trim();
staffnameS = removeInvalid(staffnameS);
if((staffnameS.equals("")) && (!staffnumS.equals("")) && (!schnumS.equals("")))
{
teanameerrcntI++;
}

//make up a name and id from the school number when the teacher is not found
if(staffnameS.equals(""))
{

//******************
//Keep the same number for a staff number and school that was already given one
//in the missingTeasHM HashMap
//******************
staffnameS = "STAFF" + schnumS;
// Teacher not found: the name becomes "STAFF" plus school plus a two-digit sequence, and pesid
// becomes "S" plus school plus sequence. The same staff number at the same school reuses its
// sequence; a new one takes the last sequence for that school plus one. For school "012", staff
// "045" gets 01, giving STAFF01201 and S01201; staff "050" then gets 02; "045" again gets 01.
if(missingTeasHM.containsKey(staffnumS + schnumS))
{

//found it...
String staffcntS = missingTeasHM.get(staffnumS + schnumS).toString();
// An empty stored sequence is repaired to "01" and saved back, so later lines with the same key
// get the same value.
if(staffcntS == null){staffcntS = "";}
staffcntS = staffcntS.trim();
if(staffcntS.equals(""))
{
//something went wrong here...  set = to 01
staffcntS = "01";
missingTeasHM.put(staffnumS + schnumS, staffcntS);
}

staffnameS = staffnameS + staffcntS;
pesidS = "S" + schnumS + staffcntS;

}
else//create a new one... 
{

// The first missing teacher at a school starts at "01" without passing through the increment.
String lastnumS = "01";
if(missingTeasIncNumsHM.containsKey(schnumS))
{
lastnumS = (String)missingTeasIncNumsHM.get(schnumS);
if(lastnumS.equals("")){lastnumS = "00";}

try
{
// "01" parses to 1 and becomes "2", which the padding below turns into "02"; a value that can't be
// parsed is kept as it was.
int newnumI = (Integer.parseInt(lastnumS)) + 1;
lastnumS = String.valueOf(newnumI);
}
catch(Exception incnum){}

}


//pad the number to two digits
if(lastnumS.length() < 2){lastnumS = "0" + lastnumS;}
// Both maps are updated together, so the school counter and the per-teacher sequence stay in step.
missingTeasIncNumsHM.put(schnumS,lastnumS);

missingTeasHM.put(staffnumS + schnumS,lastnumS);

staffnameS = staffnameS + lastnumS;
pesidS = "S" + schnumS + lastnumS;

}
//*******************
}//end course has no teacher information

// The class maximum defaults to 33 when the field is blank, can't be converted, or comes out
// negative.
try{maxS = mschedimportFile.substring(maxndxI, maxndxI + maxlenI);} catch(Exception getmax){try{maxS = mschedimportFile.substring(maxndxI, lineslengthI);} catch(Exception getval){}}
if(maxS == null){maxS = "33";}
maxS = maxS.trim();
if(maxS.equals("")){maxS = "33";}

int maxI = 33;
try{maxI = Functions.atoi(maxS);}
catch(Exception convmaxerr)
{
System.out.println("exception convmaxerr is:  " + convmaxerr.toString());
maxI = 33;
}

if(maxI < 0){maxI = 33;}
maxS = ""; maxS = maxS + maxI;

try{roomS = mschedimportFile.substring(roomndxI, roomndxI + roomlenI);} catch(Exception getroom){try{roomS = mschedimportFile.substring(roomndxI, lineslengthI);} catch(Exception getval){}}
if(roomS == null){roomS = "";}
roomS = roomS.trim();
roomS = removeInvalid(roomS);

// A blank period begin becomes "99", which the update after the loop later turns into "01".
try{clsperiodS = mschedimportFile.substring(clsperiodndxI, clsperiodndxI + clsperiodlenI);} catch(Exception getclsperiod){try{clsperiodS = mschedimportFile.substring(clsperiodndxI, lineslengthI);} catch(Exception getval){}}
if(clsperiodS == null){clsperiodS = "";}
clsperiodS = clsperiodS.trim();

if(clsperiodS.equals("")){clsperiodS = "99";}


//set the period length as containing 1 period - switch later to reflect correct length 
classperiodlenS = "1";
// A blank period end means the class lasts one period, starting at the begin period.
try{classperiodendS = mschedimportFile.substring(classpdendndxI, classpdendndxI + classpdendlenI);} catch(Exception getclsperiodlenerr){try{classperiodendS = mschedimportFile.substring(classpdendndxI, lineslengthI);} catch(Exception getval){}}
if(classperiodendS == null){classperiodendS = "";}
classperiodendS = classperiodendS.trim();

if(classperiodendS.equals("")){classperiodendS = clsperiodS;}

// The length counts both ends: begin "02" and end "04" give 4 - 2 + 1 = 3. An end at or before the
// begin gives 1, and text that isn't a number resets the length to "1".
if(!classperiodendS.equals(clsperiodS))
{
//compute the period length from the period begin and the period end

try
{
int pdbeginI = Integer.parseInt(clsperiodS);
int cpendI = Integer.parseInt(classperiodendS);

int pdlenI = 1;
if(pdbeginI < cpendI)
{
pdlenI = cpendI - pdbeginI;
pdlenI++;
}

if(pdlenI < 2){pdlenI = 1;}

classperiodlenS = String.valueOf(pdlenI);

}
catch(Exception testlenerr){classperiodlenS = "1";}

}

// Each letter M, T, W, R, F or S anywhere in the four day characters sets that day to "Y"; a blank
// field or "ALL" leaves all six flags empty.
try{daystaughtS = mschedimportFile.substring(daystaughtndxI, daystaughtndxI + daylenI);} catch(Exception getdays){try{daystaughtS = mschedimportFile.substring(daystaughtndxI, lineslengthI);} catch(Exception getval){}}

if((!daystaughtS.equals("")) && (!daystaughtS.equals("ALL")))
{
//take string parts that will now have the day arguments
if(daystaughtS.contains("M")){monS = "Y";}
if(daystaughtS.contains("T")){tueS = "Y";}
if(daystaughtS.contains("W")){wedS = "Y";}
if(daystaughtS.contains("R")){thuS = "Y";}
if(daystaughtS.contains("F")){friS = "Y";}
if(daystaughtS.contains("S")){satS = "Y";}
}

//convert the old semester value into 1, 2, 3, 4, 12, 34 or 1234 for the resemester values
try{semesterS = mschedimportFile.substring(semndxI, semndxI + semlenI);} catch(Exception getsem){try{semesterS = mschedimportFile.substring(semndxI, lineslengthI);} catch(Exception getval){}}
if(semesterS == null){semesterS = "";}
semesterS = semesterS.trim();

String convsemesterS = ccs.convSem(semesterS);
if(convsemesterS == null){convsemesterS = "";}
convsemesterS = convsemesterS.trim();

// The default is terms 1 and 2; convSem results outside the seven listed values keep this default.
s1S = "Y"; s2S = "Y"; s3S= "N"; s4S="N";

if(convsemesterS.equals("1"))
{s1S = "Y"; s2S = "N"; s3S= "N"; s4S="N";}
else if(convsemesterS.equals("2"))
{s1S = "N"; s2S = "Y"; s3S= "N"; s4S="N";}
else if(convsemesterS.equals("3"))
{s1S = "N"; s2S = "N"; s3S= "Y"; s4S="N";}
else if(convsemesterS.equals("4"))
{s1S = "N"; s2S = "N"; s3S= "N"; s4S="Y";}
else if(convsemesterS.equals("12"))
{s1S = "Y"; s2S = "Y"; s3S= "N"; s4S="N";}
else if(convsemesterS.equals("34"))
{s1S = "N"; s2S = "N"; s3S= "Y"; s4S="Y";}
else if(convsemesterS.equals("1234"))
{s1S = "Y"; s2S = "Y"; s3S= "Y"; s4S="Y";}

regp1S = "0"; regp2S = "0"; regp3S= "0"; regp4S="0";

// Counts lines whose semester flags all ended up "N".
if(!s1S.equals("Y") && !s2S.equals("Y") && !s3S.equals("Y") && !s4S.equals("Y"))
{
try
{
semeerrcntI++;
}
catch(Exception semevalinserr){System.out.println("exception semevalinserr is:  " + semevalinserr.toString());}
}


String usegradeS = "";
/*
**************** GRADES ********************
PICK THE GRADE FOR THE COURSE ...
*********************************************
*/

if((allgradesV != null) && (allgradesV.size() > 0))
{
// numrecstocreateI is the number of grades gathered for this line; when there are none, grade 88
// is added as the only entry.
numrecstocreateI = allgradesV.size();
}
else
{
numrecstocreateI = 1;
allgradesV.addElement("88");
}

Vector availElemGradesV = new Vector(1,1);
Vector availHSGradesV = new Vector(1,1);

if(coursesByLocNumGdHM.containsKey(localnumS))
{

// The course's grades are split at 9 into elementary and high school lists, to check the chosen
// grade against them. A cogdfrom value that isn't numeric makes parseInt throw; nothing in this
// loop catches it, so the exception reaches the last catch of startUpdate and ends the conversion.
Vector crsgradesV = (Vector)((Vector)coursesByLocNumGdHM.get(localnumS)).clone();
if(crsgradesV == null){crsgradesV = new Vector(1,1);}

for(int cI = 0; cI < crsgradesV.size(); cI++)
{
String cgradeS = crsgradesV.elementAt(cI).toString();
if(cgradeS == null){cgradeS = "";}
cgradeS = cgradeS.trim();
if(cgradeS.equals("")){continue;}
if(cgradeS.length() < 2){cgradeS = "0" + cgradeS;}

if(Integer.parseInt(cgradeS) < 9)
{
availElemGradesV.addElement(cgradeS);
}
else
{
availHSGradesV.addElement(cgradeS);
}

}

}//end if course grades contain localnum

// Only the first gathered grade is used, so one resource row is inserted per line however many
// grades the section holds.
if(allgradesV != null && allgradesV.size() > 0)
{
try{usegradeS = allgradesV.elementAt(0).toString();}
catch(Exception procallgradesV){System.out.println("exception procallgradesV is:  " + procallgradesV.toString());}
}

if(usegradeS == null){usegradeS = "";}
usegradeS = usegradeS.trim();
if(usegradeS.equals("")){usegradeS = "88";}


//we have all the info need, now insert the record


PreparedStatement rPS = null;
ResultSet rRS = null;
boolean recexistsBool = false;
int gdI = -10;

if(usegradeS == null){usegradeS = "";}
usegradeS = usegradeS.trim();
// usegradeS is trimmed again here, the grade most recently checked for emptiness.
gdI = Functions.atoi(usegradeS);


String tselS = "";
// Grade 88 counts as high school here because it is 9 or more.
if(gdI < 9)
{
// An elementary grade the course does not list is replaced by the course's last elementary grade.
// For example, student grade "05" with course grades "03" and "04" becomes "04".
if((!availElemGradesV.contains(usegradeS)) && (availElemGradesV.size() > 0))
{
//try the last one instead...
usegradeS = availElemGradesV.elementAt(availElemGradesV.size() - 1).toString();
}
}//end if(gd... 
else
{
//we are in the high schools
if((!availHSGradesV.contains(usegradeS)) && (availHSGradesV.size() > 0))
{
// A high school grade the course does not list, including 88, is replaced by the course's first
// high school grade.
usegradeS = availHSGradesV.elementAt(0).toString();
}
}

if(usegradeS.equals("")){usegradeS = "88";}

//report any existing resource for this year/school/section
try
{
// Matching resource rows for this year, school and section are only logged; recexistsBool stays
// false, so the insert below runs whatever this finds.
tselS = "select recnum,resemester, resemester2, resemester3, resemester4, rechar0,rechar5, rechar6, rechar8, rechar9, rechar1, rechar2 from resource where reyear=? and reschool=? and resection=? ";
rPS = dlink.prepareStatement(tselS,false);
rPS.setString(1, curryrS); 
rPS.setString(2,schnumS);
rPS.setString(3,origsectionS);

rRS = rPS.executeQuery();
}
catch(Exception testexistingerr)
{
System.out.println("exception 'testexistingerr' is:  " + testexistingerr.toString());
}

try
{
if(rRS != null && rRS.first())
{//found an existing record

System.out.println();
System.out.println("*** found existing msched record...FOR:\n\nYEAR:  " + curryrS + ", school:  " + schnumS + ", original section:  " + origsectionS);
System.out.println();

}

}
catch(Exception testexist)
{
testexist.printStackTrace();
}

String updaterecnumS = "";
String tchar8S = "", tchar9S ="", tchar0S = "", tchar5S = "", tchar6S = "", tchar1S = "", tchar2S = "";
// The flags declared here are never set to true below, so the insert branch is always taken.
recexistsBool = false;
boolean insertBool = false;
boolean upchar8Bool = false, upchar9Bool = false, upchar0Bool = false, upchar5Bool = false;
boolean upchar6Bool = false, upchar1Bool = false, upchar2Bool = false;

try{rRS.close(); rRS = null;} catch(Exception closerRS){}

if(!recexistsBool)
{

//setup the row values and create the record

curryrS = mutil.trimData(curryrS, 4);
// Each value is passed through mutil.trimData with its own length before binding; the year and
// district fields are reassigned in the same way on every line.
districtS = mutil.trimData(districtS, 6);
schnumS = mutil.trimData(schnumS, 9);
origsectionS = mutil.trimData(origsectionS, 12);
coursenameS = mutil.trimData(coursenameS, 16);
staffnumS = mutil.trimData(staffnumS, 9);
roomS = mutil.trimData(roomS, 6);
clsperiodS = mutil.trimData(clsperiodS, 2);  
classperiodlenS = mutil.trimData(classperiodlenS, 2); 
s1S = mutil.trimData(s1S, 1);
s2S = mutil.trimData(s2S, 1);
s3S = mutil.trimData(s3S, 1);
s4S = mutil.trimData(s4S, 1); 
staffnameS = mutil.trimData(staffnameS, 18); 
usegradeS = mutil.trimData(usegradeS, 2); 
monS = mutil.trimData(monS, 1);
tueS = mutil.trimData(tueS, 1);
wedS = mutil.trimData(wedS, 1);
thuS = mutil.trimData(thuS, 1);
friS = mutil.trimData(friS, 1);
satS = mutil.trimData(satS, 1);
currteassnS = mutil.trimData(currteassnS, 10);
localnumS = mutil.trimData(localnumS, 10); 
pesidS = mutil.trimData(pesidS, 9);
objfunctionS = mutil.trimData(objfunctionS, 8);

String fS = "", sS = "";
try
{
if(txtcrsnameS.length() > 10)
{
fS = txtcrsnameS.substring(0,10);
sS = txtcrsnameS.substring(10,txtcrsnameS.length());
}
else
{
fS = txtcrsnameS;
}

fS = fS.trim();
sS = sS.trim();
}
catch(Exception parseorignameerr){System.out.println("exception parseorignameerr is:  " + parseorignameerr.toString());}

fS = mutil.trimData(fS, 10);
sS = mutil.trimData(sS, 10);

// The staff number is passed through trimData a second time, now with length 10.
staffnumS = mutil.trimData(staffnumS, 10);

PreparedStatement ps = null;
try
{
// Column mapping to keep in mind: restaffnum gets pesid, rechar4 the teacher SSN, rechar7 the
// local course number, rechar3 the file's staff number, and rechar0 the section again; revocschool
// and revocdistrict repeat school and district.
String insS = "insert into resource (reyear,redistrict,reschool,resection,recourse," +
"restaffnum,remax,reroom,reperiod,renumperiods,resemester,resemester2,resemester3,resemester4,regp1,regp2,regp3,regp4," +
"reteacher,regrade,remon,retue,rewed,rethu,refri,resat,rechar4,rechar7,rechar8," +
"reseplacesetting,rechar1,rechar2,rechar3,rechar0,reobjfunct,revocschool,revocdistrict ) values " +
"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

// A new statement is prepared for each inserted line.
ps = dlink.prepareStatement(insS, false);

ps.setString(1, curryrS);
ps.setString(2,districtS);
ps.setString(3, schnumS);
ps.setString(4,origsectionS);
ps.setString(5,coursenameS);
ps.setString(6,pesidS);
ps.setInt(7,maxI);
ps.setString(8, roomS);
ps.setString(9,clsperiodS);
ps.setString(10,classperiodlenS);
ps.setString(11,s1S);
ps.setString(12,s2S);
ps.setString(13,s3S);
ps.setString(14,s4S);
// The four regp columns are bound as numeric zeros.
ps.setInt(15,0);//change for numeric	
ps.setInt(16,0); //change for numeric
ps.setInt(17,0);//change for numeric
ps.setInt(18,0); //change for numeric

ps.setString(19,staffnameS);
ps.setString(20,usegradeS);
ps.setString(21,monS);
ps.setString(22,tueS);
ps.setString(23,wedS);
ps.setString(24,thuS);
ps.setString(25,friS);
ps.setString(26,satS);
ps.setString(27,currteassnS);
ps.setString(28,localnumS);
ps.setString(29,"");
ps.setString(30,seplaceS);
ps.setString(31,"");
ps.setString(32,"");
ps.setString(33,staffnumS);
ps.setString(34,origsectionS);
ps.setString(35, objfunctionS);
ps.setString(36,schnumS);
ps.setString(37,districtS);

// Both insertmadeBool and recsinsertedI change only after executeUpdate returns normally.
ps.executeUpdate();
insertmadeBool = true;
recsinsertedI++;

}
catch(Exception insschedrecerr)
{
// One failed insert stops the whole conversion and closes the schedule reader.
System.out.println("Problem creating new master schedule records.\n\n" +
"Unable to insert a new record.\n\n" +
"ERROR:\n\n" + insschedrecerr.toString() + "\n\n" +
"Was on import record:  " + recNumI + "\n\n" +
"STOPPING THE CADDO MASTER SCHEDULE CONVERSION");
insschedrecerr.printStackTrace();
System.out.println("exception insschedrecerr is:  " + insschedrecerr.toString());
try{mschedFR.close(); mschedFR = null;} catch(Exception closemschedFR){}
try{mschedBR.close(); mschedBR = null;} catch(Exception closemschedBR){}
return;
}



}//end if(!recexistsBool... 

}//end else for schnumS... 
}//end else for mschedimportFile... 


infoFoundBool = true;
mschedimportFile = new StringBuffer();
// Blank lines are skipped; a null line or a failed read clears infoFoundBool and ends the main
// loop.
String nextlineS = null;
// blank lines are passed over
try{do{nextlineS = mschedBR.readLine();}while(nextlineS != null && nextlineS.trim().length() < 1); mschedimportFile.append(nextlineS);}
catch(Exception readnextline)
{
System.out.println("exception readnextline is:  " + readnextline);
infoFoundBool = false;
}

// at end of file readLine gave null, which ends the loop
if(nextlineS == null)
{
infoFoundBool = false;
}

}while(infoFoundBool);

try
{
if(unmappedMschedSchoolsV.size() > 0)
{
String printS = "";

for(int sI = 0; sI < unmappedMschedSchoolsV.size(); sI++)
{

String schS = unmappedMschedSchoolsV.elementAt(sI).toString();
if(schS == null){schS = "";}
schS = schS.trim();
if(!printS.equals("")){printS = printS + ", " + schS;}
else{printS = schS;}

}

System.out.println("UNMAPPED MSCHED SCHOOLS IS:  " + printS);
}
}
catch(Exception dispmiss){dispmiss.printStackTrace();}

try
{

if(unmappedTeaSchoolsV.size() > 0)
{
String printS = "";

for(int sI = 0; sI < unmappedTeaSchoolsV.size(); sI++)
{

String schS = unmappedTeaSchoolsV.elementAt(sI).toString();
if(schS == null){schS = "";}
schS = schS.trim();
if(!printS.equals("")){printS = printS + ", " + schS;}
else{printS = schS;}

}

System.out.println("UNMAPPED TEACHER SCHOOLS IS:  " + printS);
}

}
catch(Exception dispmiss){dispmiss.printStackTrace();}


//run final count
try{existRS = null; existRS = dlink.executeQuery("select count(1) as cnt from resource",false);}
catch(Exception gcnt){gcnt.printStackTrace();}
// Counts resource rows again, so the log shows the count before truncation next to the count after
// the import.
cntS = "0";
if(existRS != null && existRS.first())
{
  cntS = existRS.getString("cnt");
}
try{existRS.close(); existRS = null;} catch(Exception closers){}
if(cntS == null){cntS = "";}
cntS = cntS.trim();
if(cntS.equals("")){cntS = "0";}

System.out.println("*********************");
System.out.println("NEW MASTER SCHEDULE (resource) COUNT AFTER CONVERSION IS:  " + cntS);
System.out.println("*********************");

if(insertmadeBool)
{

// Runs only when at least one row was inserted. It sets any period above 8 to "01"; for example
// the "99" used for a blank period becomes "01".
try{System.out.println("CHANGING ALL MASTER SCHEDULE RECORDS WITH CLASS PERIOD\n GREATER THAN 8 TO '01'");
dlink.executeUpdate("update resource set reperiod = '01' where to_number(reperiod,'00') > 8",false);} catch(Exception upgd){upgd.printStackTrace();}


}
else
{
System.out.println("Program did NOT insert any new master schedule records.");
}

try{mschedFR.close(); mschedFR = null;} catch(Exception closemschedFR){}
try{mschedBR.close(); mschedBR = null;} catch(Exception closemschedBR){}

System.out.println("Finished importing the Master Schedule records.\n\n" +
"Number of records created:  " + recsinsertedI + ".\n");

}
else
{
// Reached when the first-line test found nothing to convert; the readers are closed and nothing
// else runs.
try{mschedFR.close(); mschedFR = null;} catch(Exception closemschedFR){}
try{mschedBR.close(); mschedBR = null;} catch(Exception closemschedBR){}

System.out.println("***************************");
System.out.println("No information was found in the caddo master schedule conversion file :  " + path + "\n\n" +
"STOPPING THE MASTER SCHEDULE CONVERSION");
System.out.println("***************************");
}


}//end try
catch(Exception insertAll)
{
// Any exception that isn't caught inside the method ends up here and stops the import at that
// point.
System.out.println("MSCHED CONVERSION (caddoMSchedConversion.java) exception insertAll in 'caddoMastSchedFileThread()' is:  " + insertAll.toString());
insertAll.printStackTrace();
}

}//end startUpdate 
/**
 * Normalizes a course code to six characters: it cuts at the first ".", then truncates or
 * left-pads with zeros. "123.5" becomes "123" and then "000123"; "1234567" becomes "123456". A
 * null code makes indexOf throw, and the catch returns the input unchanged.
 */
String format_course(String courseCodeS)
{
	try
	{
		// A dot at index 0 gives dec 0, the same as no dot, so nothing is cut.
		int dec = courseCodeS.indexOf(".") > -1 ? courseCodeS.indexOf(".") : 0;
		if(dec != 0)
			courseCodeS = courseCodeS.substring(0,dec);
		if(courseCodeS.length() > 6)	
			courseCodeS = courseCodeS.substring(0,6);
		if(courseCodeS.length() < 6)
		{
			for(int i=courseCodeS.length();i<6;i++)
				courseCodeS = "0"+courseCodeS;
		}
	}
	catch(Exception formatcrserr){}
	
	return courseCodeS;
}

/**
 * Returns true when resource has a row for the given year, the districtS field, the first three
 * characters of the school and the given section. Only those four values take part in the query;
 * the other arguments are trimmed but don't change the result.
 */
boolean testforexistingsection(String inyrS, String inschS, String insectS, boolean testsectvectorBool, Vector insectsV, String inteanameS, 
String inclspdS, String inroomS, String ingradeS, String incrsnameS)
{
boolean foundit = false;
try
{

if(inyrS == null){inyrS = "";}
inyrS = inyrS.trim();
if(inschS == null){inschS = "";}
inschS = inschS.trim();
if(insectS == null){insectS = "";}
insectS = insectS.trim();
// A blank year or school returns false without querying.
if(inyrS.equals("") || inschS.equals(""))
{foundit = false; return foundit;}

if(inteanameS == null){inteanameS = "";}
inteanameS = inteanameS.trim();
if(inclspdS == null){inclspdS = "";}
inclspdS = inclspdS.trim();
if(inroomS == null){inroomS = "";}
inroomS = inroomS.trim();
if(ingradeS == null){ingradeS = "";}
ingradeS = ingradeS.trim();
if(incrsnameS == null){incrsnameS = "";}
incrsnameS = incrsnameS.trim();


// Pads or truncates the school to exactly three characters, matching substr(reschool,1,3) in the
// query; for example "12" becomes "012".
if(inschS.length() < 3)
{
do
{
inschS = "0" + inschS;
}while(inschS.length() < 3);
}

if(inschS.length() > 3){inschS = inschS.substring(0,3);}

PreparedStatement resoPS = null;
ResultSet resoRS = null;
try
{
String resoS = "select recnum from resource where reyear=? and redistrict=? and substr(reschool,1,3)=? and resection=?";
resoPS = dlink.prepareStatement(resoS,false);
resoPS.setString(1,inyrS);
resoPS.setString(2,districtS);
resoPS.setString(3,inschS);
resoPS.setString(4,insectS);

resoRS = resoPS.executeQuery();
}
catch(Exception findresorec){System.out.println("exception findresorec is:  " + findresorec.toString());}


// A failed query leaves resoRS null, so the method returns false rather than reporting an error to
// the caller.
if((resoRS != null) && (resoRS.first()))
{
try{resoRS.close(); resoRS = null; foundit = true; return foundit;} catch(Exception closeresors){return true;}
}//end if((resoRS != null... 

try{resoRS.close(); resoRS = null;} catch(Exception closeresors){}

}
catch(Exception testforexistingsectionerr)
{
System.out.println("in method testforexistingsection, exception testforexistingsectionerr is:  " + testforexistingsectionerr.toString());
}

return foundit;
}

/**
 * Tells whether a grade is in a vector, comparing trimmed strings exactly, so "5" and "05" differ.
 */
boolean gdinvector(String ingdS, Vector ingradesV)
{
boolean rVal = false;
try
{

// A null or empty vector returns false, even for a blank grade.
if((ingradesV == null) || (ingradesV.size() < 1))
{
return rVal;
}

if(ingdS == null){ingdS = "";}
ingdS = ingdS.trim();
// A blank grade counts as found in any non-empty vector.
if(ingdS.equals(""))
{
return true;
}

for(int tI = 0; tI < ingradesV.size(); tI++)
{
String vgdS = (String)ingradesV.elementAt(tI);
if(vgdS == null){vgdS = "";}
vgdS = vgdS.trim();
if(vgdS.equals("")){continue;}
if(vgdS.equals(ingdS))
{
rVal = true;
return rVal;
}
}

}
catch(Exception gdinvectorerr)
{
System.out.println("in method 'gdinvector', exception gdinvectorerr is:  " + gdinvectorerr.toString());
// An exception, for example an element that isn't a String, makes the method answer true.
rVal = true;
}

return rVal;

}//end gdinvector

/**
 * Clears the year, district and line buffer; startUpdate trims curryrS and districtS through
 * mutil, so it is not meant to run after this.
 */
void closeAll()
{
try
{
System.out.println("in method 'closeAll()'");
districtS = null;
curryrS = null;
mschedimportFile = null;


}
catch(Exception closeallcontrols)
{
System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
}
}

/**
 * Cleans a field for storage: it drops one leading single quote, then one leading comma, then
 * turns each remaining single quote into a backtick and each comma into a space. "'a,b'c" becomes
 * "a,b'c", then "a,b`c", then "a b`c". A lone "'" or "," returns "". A null input makes startsWith
 * throw; the catches swallow it and null is returned.
 */
String removeInvalid(String instrS)
{

String rStr = instrS;

try
{

// The quote is checked before the comma, so for "',x" both are removed, giving "x".
try
{
//remove this first
if(rStr.startsWith("'"))
{
if(rStr.length() <= 1)
{
return "";
}
rStr = rStr.substring(1);
}
}
catch(Exception ri1){}

try
{
//remove a leading comma
if(rStr.startsWith(","))
{
if(rStr.length() <= 1)
{
return "";
}
rStr = rStr.substring(1);
}
}
catch(Exception ri2){}

// Each pass rebuilds the string around the first quote and stops when none remain.
try
{
if(rStr.contains("'"))
{
do
{
//replace the quote with a backtick
rStr = rStr.substring(0,rStr.indexOf("'")) + "`" + rStr.substring(rStr.indexOf("'") + 1);
if(!rStr.contains("'")){break;}
}while(true);
}
}
catch(Exception ri3){}

try
{
// Commas become spaces rather than being removed, so the field keeps its length.
if(rStr.contains(","))	
{
do
{

rStr = rStr.substring(0,rStr.indexOf(",")) + " " + rStr.substring(rStr.indexOf(",") + 1);
if(!rStr.contains(",")){break;}
}while(true);
}
}
catch(Exception ri4){}

}
catch(Exception inval)
{
}

return rStr;
}//end removeinvalid

/**
 * Fills both course maps from one pass over courses, ordered by local number and then grade. All
 * values are trimmed, with null turned into "". A query failure is only printed, leaving the maps
 * empty, and every schedule line is then handled as an unknown course.
 */
void getCourseInfoHMaps()
{
try
{
// Rows come sorted by local number, so all grades of one course are added one after another.
ResultSet cRS = dlink.executeQuery("select cocorlocalnum, cocorcode, cocomm, coschool,cocorlocal, cogdfrom from courses order by cocorlocalnum,cogdfrom",false);

if(cRS != null && cRS.first())
{
do
{
String crscodeS = cRS.getString("cocorlocalnum");
String stcodeS = cRS.getString("cocorcode");
String honorS = cRS.getString("cocomm");
String schS = cRS.getString("coschool");
String nameS = cRS.getString("cocorlocal");
String gdS = cRS.getString("cogdfrom");

if(crscodeS == null){crscodeS = "";}
crscodeS = crscodeS.trim();
if(stcodeS == null){stcodeS = "";}
stcodeS = stcodeS.trim();
if(honorS == null){honorS = "";}
honorS = honorS.trim();
if(schS == null){schS = "";}
schS = schS.trim();
if(nameS == null){nameS = "";}
nameS = nameS.trim();
if(gdS == null){gdS = "";}
gdS = gdS.trim();

Vector tmpV = new Vector(1,1);
tmpV.addElement(stcodeS);
tmpV.addElement(honorS);
tmpV.addElement(schS);
tmpV.addElement(nameS);
tmpV.addElement(gdS);

coursesByLocNumHM.put(crscodeS,tmpV);

tmpV = null;

if(coursesByLocNumGdHM.containsKey(crscodeS))
{
//add the course grade to the vector
Vector tV = (Vector)((Vector)coursesByLocNumGdHM.get(crscodeS)).clone();
// The grade vector is cloned, extended and put back, so each grade appears only once per course.
if(!tV.contains(gdS))
{
tV.addElement(gdS);
coursesByLocNumGdHM.put(crscodeS,(Vector)tV.clone());
}//end if contains gd

tV = null;

}
else
{
//create a new vector and add th course grade to it
Vector tV = new Vector(1,1);
tV.addElement(gdS);
coursesByLocNumGdHM.put(crscodeS,(Vector)tV.clone());

tV = null;

}//end else
    
}while(cRS.next());    
}
}
catch(Exception stcode)
{stcode.printStackTrace();}

}//end getCourseInfoHMaps

/**
 * Loads the PostgreSQL JDBC driver and takes the connection from
 * pams.Master.getDRIVERCOConnection(). Errors are only printed, which leaves databaseConnection
 * null.
 */
void get_Connection() /* Connects to the Database */
   {
   try
     {    
     // Load the JDBC Driver
     Class.forName("org.postgresql.Driver");
     // Set the follwing URL to match your data source
     String sourceURL = "jdbc:postgresql://192.168.1.252:5432/caddo";
     // Set the user name and password
     String strUser = "postgres";
     String strPassword = "<DB_PASSWORD>";
     // Create a Connection object
    databaseConnection = pams.Master.getDRIVERCOConnection();
     }//end try
    catch(ClassNotFoundException cnfe) 
      {
      cnfe.printStackTrace();
      }
    catch(Exception exc) 
      {
      exc.printStackTrace();
      }
   
   }//end get_Connection

   /**
    * Builds a map from trimmed SSN to a Vector of pesid, last name, first name, middle name, obj
    * and func, one entry per SSN, preferring the person's position with obj "112". Rows come
    * ordered by SSN and then obj. If the query fails, the map returned is empty.
    */
   HashMap getTeaInfoFromHR()
   {
   
   HashMap rHM = new HashMap();
   
   try
   {
   
   // personalinfo is joined to pesitpos on recnum = ref, so a person with several positions
   // appears once per position.
   String selS = "select pesid,pessn,pelastname,pefirstname,pemiddlename,obj,func from personalinfo,pesitpos where personalinfo.recnum=pesitpos.ref order by pessn,obj";
   
   ResultSet tRS = dlink.executeQuery(selS,true);
   if((tRS != null) && (tRS.first()))
   {
   do
   {
   String ssnS = tRS.getString("pessn");
   String sidS = tRS.getString("pesid");
   String lnameS = tRS.getString("pelastname");
   String fnameS = tRS.getString("pefirstname");
   String mnameS = tRS.getString("pemiddlename");
   String objS = tRS.getString("obj");
   String funcS = tRS.getString("func");
   
   if(ssnS == null){ssnS = "";}
   ssnS = ssnS.trim();
   if(sidS == null){sidS = "";}
   sidS = sidS.trim();
   if(lnameS == null){lnameS = "";}
   lnameS = lnameS.trim();
   if(fnameS == null){fnameS = "";}
   fnameS = fnameS.trim();
   if(mnameS == null){mnameS = "";}
   mnameS = mnameS.trim();
   if(objS == null){objS = "";}
   objS = objS.trim();
   if(funcS == null){funcS = "";}
   funcS = funcS.trim();
   // The first stored row of an SSN wins; its remaining rows are skipped.
   if(rHM.containsKey(ssnS))
	   continue;
   // A row that isn't obj "112" and isn't the last starts a look-ahead over the person's following
   // rows. If one has obj "112", that obj and func are stored with the names from the first row.
   // Rows "100", "112", "200" for one SSN give obj 112; rows "100" and "200" followed by another
   // SSN give obj 100.
   if(!objS.equals("112") && !tRS.isLast())
   {
     
   //check the following records with the same SSN for an obj '112' position
   //if so, then use that one... 
   //otherwise move back one record and use this one
	boolean foundBool = false;
	do
	{

	try
	{
	// Running off the end stores the first row's values; foundBool ends the look-ahead, and the
	// outer next() then returns false.
	if(!tRS.next())
	{//reached the end of the records, keep this position
	foundBool = true;
	Vector infoV = new Vector(1,1);
	infoV.addElement(sidS);
	infoV.addElement(lnameS);
	infoV.addElement(fnameS);
	infoV.addElement(mnameS);
	infoV.addElement(objS);
	infoV.addElement(funcS);
	rHM.put(ssnS,(Vector)infoV.clone());
	infoV = null;
	continue;
	}
	String nssnS = tRS.getString("pessn");
	if(nssnS == null){nssnS = "";}
	nssnS = nssnS.trim();
	// A same-SSN row that isn't "112" leaves foundBool false, so the loop reads one more row.
	if(nssnS.equals(ssnS))
	{
	//do another check here and put info into vector
	String nobjS = tRS.getString("obj");
	if(nobjS == null){nobjS = "";}
	nobjS = nobjS.trim();
	// When "112" is found, the cursor stays on that row; the outer next() moves past it, and any
	// later rows of the same SSN are skipped by containsKey.
	if(nobjS.equals("112"))
	{
	String nfuncS = tRS.getString("func");
	if(nfuncS == null){nfuncS = "";}
	nfuncS = nfuncS.trim();
	foundBool = true;
	Vector infoV = new Vector(1,1);
	infoV.addElement(sidS);
	infoV.addElement(lnameS);
	infoV.addElement(fnameS);
	infoV.addElement(mnameS);
	infoV.addElement(nobjS);
	infoV.addElement(nfuncS);
	rHM.put(ssnS,(Vector)infoV.clone());
	infoV = null;
	}
	}//end if same ssn
	else
	{//not the same SSN but there's nothing wrong with putting it into the map
	// On reaching another SSN the cursor steps back one row, so the outer next() lands on that new
	// person's first row again instead of skipping it.
	foundBool = true;
	//get the previous record
	if(!tRS.isFirst()){tRS.previous();}
	Vector infoV = new Vector(1,1);
	infoV.addElement(sidS);
	infoV.addElement(lnameS);
	infoV.addElement(fnameS);
	infoV.addElement(mnameS);
	infoV.addElement(objS);
	infoV.addElement(funcS);
	rHM.put(ssnS,(Vector)infoV.clone());
	infoV = null;
	}//end else diff ssn

	}//end try to get next
	catch(Exception fnext){fnext.printStackTrace();}

	}while(!foundBool);

   }//end obj no equal '112'
   else
   {//found it - get the info from the obj and func fields for this teacher...
   Vector infoV = new Vector(1,1);
   infoV.addElement(sidS);
   infoV.addElement(lnameS);
   infoV.addElement(fnameS);
   infoV.addElement(mnameS);
   infoV.addElement(objS);
   infoV.addElement(funcS);
   rHM.put(ssnS,(Vector)infoV.clone());
   infoV = null;
   }//end found it
   
   }while(tRS.next());
   
   }//end if(tRS... 
   
   }
   catch(Exception tinfo){tinfo.printStackTrace();}
   
    if(rHM == null){rHM = new HashMap();}
	return rHM;

   }//end getTeaInfoFromHR()

/**
 * Constructing the object runs the whole conversion; no arguments are read.
 */
public static void main(String[] args)
{
caddoMSchedConversion cmc = new caddoMSchedConversion();  
}

/**
 * Returns a fixed label string; nothing else in this class calls it.
 */
String getVersion()
{
return "v11.19.09.1 MLM";
}

}//end class caddoMSchedConversion
