/*
 * Builds one student's record from the current row of a ResultSet and keeps it as display-ready
 * strings for the gradebook. The constructor reads every column, then normalizes each field in a
 * finally block, so nulls become empty strings, dates are reordered and phone numbers are
 * formatted. The age is worked out from the raw birth date before that date is reformatted. The
 * getters mostly return the stored strings; a few join fields into addresses or names, or look up
 * language descriptions through manReader.
 */
package pams.grades;

import PamsCoreLib.misc.manReader;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

//============================================================================================
// Student class, stores individual student info for use with gradebook 
//============================================================================================
public class grStudent 
{
 /**
  * The finally block never normalizes this field, so it keeps whatever the column held, null
  * included.
  */
 protected String recnum   ;
 protected String sidno    ;
 protected String firstName;
 protected String middleName;
 protected String lastName ;
 protected String suffixName;
 protected String district ;
 protected String school   ;
 protected String year     ;

 protected String grade    ;
 protected String gender   ;
 protected String ethnic   ;
 protected String spec0    ;
 protected String spec1    ;
 protected String spec2    ;

 /**
  * Holds the reformatted birth date, while the age field below is computed from the unformatted
  * column value.
  */
 protected String birthdate;
 protected String age      ;
 protected String ssan     ;

 /**
  * Area-code fields are read but not normalized; they are only used as the first argument to
  * formatPhone.
  */
 protected String hArea    ;
 protected String hphone   ;
 protected String address  ;
 protected String address2 ;
 protected String address911;
 protected String address2911;
 protected String homeroom;
 protected String edate    ;
 protected String ecode    ;
 protected String ldate    ;
 protected String lcode    ;
 
 protected String city     ;
 protected String state    ;
 protected String zipcode  ;            
 protected String city911;
 protected String state911;
 protected String zipcode911;
 

 /**
  * Mother, father and guardian groups share one layout: title, first, middle, last and suffix
  * names; two area-code and phone pairs; and an email. Their language codes are declared below.
  */
 protected String mTitle, mfName, mmName, mlName, msName, mArea, mPhone1, mArea2, mPhone2, mEmail;
 protected String fTitle, ffName, fmName, flName, fsName, fArea, fPhone1, fArea2, fPhone2, fEmail;
 protected String gTitle, gfName, gmName, glName, gsName, gArea, gPhone1, gArea2, gPhone2, gEmail;
 /**
  * The emergency contact group has no email or language field.
  */
 protected String eTitle, efName, emName, elName, esName, eArea, ePhone1, eArea2, ePhone2;

 protected String comments;
 protected String englishProf;

 protected String gLanguage, mLanguage, fLanguage;
 boolean isDropped = false;
 

 //============================================================================================
 // constructor: pass in one row from student master computes and fills all necessary fields
 //              must be called BEFORE using the rest of the class
 //============================================================================================
 public grStudent(ResultSet rs)
 {
  // Every column is read by name, so a missing column raises SQLException. Fields read before the
  // failure keep their values, and the rest stay null until the finally block turns them into
  // empty strings.
  try
  {
   recnum    = rs.getString("RECNUM");
   sidno     = rs.getString("STSIDNO");
   firstName = rs.getString("STFNAME");
   middleName= rs.getString("STMIDNAME");
   lastName  = rs.getString("STLNAME");
   suffixName= rs.getString("STSUFFIX");

   comments  = rs.getString("STCOMMENTS");
   englishProf=rs.getString("STENGLISHPROF");

   district  = rs.getString("STDISTRICT");
   school    = rs.getString("STSCHOOL");
   year      = rs.getString("STYEAR");

   mTitle    = rs.getString("STMTITLE");
   mfName    = rs.getString("STMFNAME");
   mmName    = rs.getString("STMMIDNAME");
   mlName    = rs.getString("STMLNAME");
   msName    = rs.getString("STMSUFFIX");
   mArea     = rs.getString("STMHOMEPH");
   mPhone1   = rs.getString("STMHOMEPH1");
   mArea2    = rs.getString("STMWORKPH");
   mPhone2   = rs.getString("STMWORKPH1");
   mEmail    = rs.getString("STMEMAIL");
   mLanguage = rs.getString("STMLANGUAGE");

   fTitle    = rs.getString("STFTITLE");
   ffName    = rs.getString("STFFNAME");
   fmName    = rs.getString("STFMIDNAME");
   flName    = rs.getString("STFLNAME");
   fsName    = rs.getString("STFSUFFIX");
   fArea     = rs.getString("STFHOMEPH");
   fPhone1   = rs.getString("STFHOMEPH1");
   fArea2    = rs.getString("STFWORKPH");
   fPhone2   = rs.getString("STFWORKPH1");
   fEmail    = rs.getString("STFEMAIL");
   fLanguage = rs.getString("STFLANGUAGE");

   gTitle    = rs.getString("STGTITLE");
   gfName    = rs.getString("STGFNAME");
   gmName    = rs.getString("STGMIDNAME");
   glName    = rs.getString("STGLNAME");
   gsName    = rs.getString("STGSUFFIX");
   gArea     = rs.getString("STGHOMEPH");
   gPhone1   = rs.getString("STGHOMEPH1");
   gArea2    = rs.getString("STGWORKPH");
   gPhone2   = rs.getString("STGWORKPH1");
   gEmail    = rs.getString("STGEMAIL");
   gLanguage = rs.getString("STGLANGUAGE");

   eTitle    = rs.getString("STETITLE");
   efName    = rs.getString("STEFNAME");
   emName    = rs.getString("STEMIDNAME");
   elName    = rs.getString("STELNAME");
   esName    = rs.getString("STESUFFIX");
   eArea     = rs.getString("STEHOMEPH");
   ePhone1   = rs.getString("STEHOMEPH1");
   eArea2    = rs.getString("STEWORKPH");
   ePhone2   = rs.getString("STEWORKPH1");

   grade     = rs.getString("STGRADE");
   gender    = rs.getString("STGENDER");
   ethnic    = rs.getString("STETHNIC");
   spec0     = rs.getString("STSPEC0");
   spec1     = rs.getString("STSPEC1");
   spec2     = rs.getString("STSPEC2");

   birthdate = rs.getString("STBIRTHDATE");
   // Uses the raw column value because age() splits on '-' and needs year, month and day in that
   // order. An exception other than SQLException from the parsing escapes the constructor once the
   // finally block has run.
   age       = age(rs.getString("STBIRTHDATE"));
   address   = rs.getString("STADDRESS1");
   address2  = rs.getString("STADDRESS2");
   
   city      = rs.getString("STCITY");
   state     = rs.getString("STSTATE");
   zipcode   = rs.getString("STZIP");
   address911   = rs.getString("STADDRESS1911");
   address2911  = rs.getString("STADDRESS2911");
   city911      = rs.getString("STCITY911");
   state911     = rs.getString("STSTATE911");
   zipcode911   = rs.getString("STZIP911");
   homeroom  = rs.getString("STHOMEROOM");
   hArea     = rs.getString("STHPHONE");
   hphone    = rs.getString("STHPHONE1");
   edate     = rs.getString("STEDATE");
   ecode     = rs.getString("STECODE");
   ldate     = rs.getString("STLDATE");
   lcode     = rs.getString("STLCODE");
   ssan      = rs.getString("STSSN");
  }
  catch(SQLException e)
  {
   // The error is only printed; the object is still built with the defaults from the finally
   // block.
   e.printStackTrace();
  }
  finally
  {
   // After this block every normalized field is non-null, which the address and name getters rely
   // on when they call length() or concatenate.
   sidno     = ((sidno     != null) ? sidno.trim()     : "");
   ssan      = ((ssan      != null) ? ssan.trim()      : "");
   firstName = ((firstName != null) ? firstName.trim() : "");
   // Keeps only the first character plus a period, for example "Anne" becomes "A.". An empty
   // string becomes "".
   middleName= ((middleName!= null && middleName.length() > 0) ? (middleName.substring(0,1) + ".") : "");
   lastName  = ((lastName  != null) ? lastName.trim()  : "");
   // Carries its own leading space so getLegalName can append it directly after the last name, for
   // example "Smith" plus " Jr".
   suffixName= ((suffixName!= null) ? " " + suffixName.trim() : "");

   comments  = ((comments   != null) ? comments.trim()   : "");
   englishProf = ((englishProf!= null) ? englishProf.trim() : "");

   district  = ((district  != null) ? district.trim()  : "");
   school    = ((school    != null) ? school.trim()    : "");
   year      = ((year      != null) ? year.trim()      : "");

   mTitle    = ((mTitle    != null) ? mTitle.trim()  : "");
   mfName    = ((mfName    != null) ? mfName.trim()  : "");
   mmName    = ((mmName    != null) ? mmName.trim()  : "");
   mlName    = ((mlName    != null) ? mlName.trim()  : "");
   msName    = ((msName    != null) ? msName.trim()  : "");
   // Checks the phone value for null first because formatPhone calls length() on it; a null area
   // code is handled inside formatPhone.
   mPhone1   = ((mPhone1   != null) ? formatPhone(mArea,mPhone1) : "");
   mPhone2   = ((mPhone2   != null) ? formatPhone(mArea2,mPhone2): "");
   mEmail    = ((mEmail    != null) ? mEmail.trim()  : "");
   mLanguage = ((mLanguage != null) ? mLanguage.trim(): "");

   fTitle   = ((fTitle    != null) ? fTitle.trim()  : "");
   ffName   = ((ffName    != null) ? ffName.trim()  : "");
   fmName   = ((fmName    != null) ? fmName.trim()  : "");
   flName   = ((flName    != null) ? flName.trim()  : "");
   fsName   = ((fsName    != null) ? fsName.trim()  : "");
   fPhone1  = ((fPhone1   != null) ? formatPhone(fArea,fPhone1) : "");
   fPhone2  = ((fPhone2   != null) ? formatPhone(fArea2,fPhone2): "");
   fEmail   = ((fEmail    != null) ? fEmail.trim()  : "");
   fLanguage= ((fLanguage != null) ? fLanguage.trim(): "");

   gTitle   = ((gTitle    != null) ? gTitle.trim()  : "");
   gfName   = ((gfName    != null) ? gfName.trim()  : "");
   gmName   = ((gmName    != null) ? gmName.trim()  : "");
   glName   = ((glName    != null) ? glName.trim()  : "");
   gsName   = ((gsName    != null) ? gsName.trim()  : "");
   gPhone1  = ((gPhone1   != null) ? formatPhone(gArea,gPhone1) : "");
   gPhone2  = ((gPhone2   != null) ? formatPhone(gArea2,gPhone2) : "");
   gEmail   = ((gEmail != null)    ? gEmail.trim() : "");
   gLanguage= ((gLanguage != null) ? gLanguage.trim() : "");

   eTitle   = ((eTitle    != null) ? eTitle.trim()  : "");
   efName   = ((efName    != null) ? efName.trim()  : "");
   emName   = ((emName    != null) ? emName.trim()  : "");
   elName   = ((elName    != null) ? elName.trim()  : "");
   esName   = ((esName    != null) ? esName.trim()  : "");
   ePhone1  = ((ePhone1   != null) ? formatPhone(eArea,ePhone1) : "");
   ePhone2  = ((ePhone2   != null) ? formatPhone(eArea2,ePhone2) : "");

   grade     = ((grade     != null) ? grade.trim()     : "");
   // Dates go through formatDate, which trims the value and reorders it when it is at least 10
   // characters long.
   edate     = ((edate     != null) ? formatDate(edate): "");
   ecode     = ((ecode     != null) ? ecode.trim()     : "");
   ldate     = ((ldate     != null) ? formatDate(ldate): "");
   lcode     = ((lcode     != null) ? lcode.trim()     : "");
   gender    = ((gender    != null) ? gender.trim()    : "");
   ethnic    = ((ethnic    != null) ? ethnic.trim()    : "");
   spec0     = ((spec0     != null) ? spec0.trim()     : "");
   spec1     = ((spec1     != null) ? spec1.trim()     : "");
   spec2     = ((spec2     != null) ? spec2.trim()     : "");
   birthdate = ((birthdate != null) ? formatDate(birthdate) : "");

   hphone    = ((hphone    != null) ? formatPhone(hArea,hphone) : "");
   address   = ((address   != null) ? address.trim()   : "");
   address2  = ((address2  != null) ? address2.trim()  : "");
   city      = ((city      != null) ? city.trim()      : "");
   state     = ((state     != null) ? state.trim()     : "");
   zipcode   = ((zipcode   != null) ? zipcode.trim()   : "");
   
   address911  = ((address911 != null) ? address911.trim() : "");
   address2911 = ((address2911 != null) ? address2911.trim() : "");
   city911     = ((city911    != null) ? city911.trim() : "");
   state911    = ((state911    != null) ? state911.trim() : "");
   zipcode911  = ((zipcode911  != null) ? zipcode911.trim() : "");
   
   homeroom   = ((homeroom != null) ? homeroom.trim(): "");
  }
 }

 /**
  * Joins the area code and the number as "(area)number". A null area becomes three spaces. The
  * area is not trimmed, so any padding from the column is kept.
  */
 private String formatPhone(String area, String value)
 {
  area  = ((area != null) ? area : "   ");
  // Puts a hyphen after the third character of values of 7 or more characters, so area "555" and
  // value "1234567" give "(555)123-4567". Shorter values pass through unchanged.
  value = (value.length() >= 7) ? (value.substring(0,3) + "-" + value.substring(3,value.length())) : value;
  return ("(" + area + ")" + value);
 }

 /**
  * Turns a value beginning "YYYY-MM-DD" into "MM/DD/YYYY". Anything after the tenth character is
  * dropped, and trimmed values shorter than 10 characters come back as they are.
  */
 private String formatDate(String value)
 {
  value = value.trim();
  if (value.length() >= 10)
  {
   String y = value.substring(0,4);
   // Takes characters 5 to 9 (month, separator, day), skipping the separator at index 4. The
   // replace then swaps the '-' between month and day for '/'.
   String z = value.substring(5,10);
   value    = z + "/" + y;
   value    = value.replace('-','/');
  }

  return value;
 }

 //============================================================================================
 // return the student control number
 //============================================================================================
 public String getRecnum()
 {
  return recnum;
 }

 //============================================================================================
 // return the student ID number
 //============================================================================================
 public String getSidno()
 {
  return sidno;
 }

 //============================================================================================
 // return the student District number
 //============================================================================================
 public String getDistrict()
 {
  return district;
 }

 //============================================================================================
 // return the student school
 //============================================================================================
 public String getSchool()
 {
  return school;
 }

 //============================================================================================
 // return the student year number
 //============================================================================================
 public String getYear()
 {
  return year;
 }

 //============================================================================================
 // return the student SSAN
 //============================================================================================
 public String getSSAN()
 {
  return this.ssan;
 }
 //============================================================================================
 // return the student address
 //============================================================================================
 public String getAddress()
 {
  // Adds the second address line after a single space only when it is non-empty.
  return ((address2.length() > 0) ?  (address + " " + address2) : address);
 }
 
 public String getAddress2()
 {
  // Builds "city, state  zip" with two spaces before the zip, or an empty string when there is no
  // city, whatever state and zip hold.
  return (city.length() > 0 ? (city + ", " + state + "  " + zipcode) : "" );
 }
 
 public String get911Address()
 {
  // Builds the same pair of lines as getAddress and getAddress2, but from the separate 911 address
  // columns.
  return ((address2911.length() > 0) ?  (address911 + " " + address2911) : address911);
 }
 
 public String get911Address2()
 {
  return (city911.length() > 0 ? (city911 + ", " + state911 + "  " + zipcode911) : "" );
 }
 
 
 //============================================================================================
 // return the student home phone
 //============================================================================================
 public String getHomePhone()
 {
  return hphone;
 }

 //============================================================================================
 // return the student entry date
 //============================================================================================
 public String getEntryDate()
 {
  return edate;
 }

 //============================================================================================
 // return the student entry code
 //============================================================================================
 public String getEntryCode()
 {
  return ecode;
 }

 //============================================================================================
 // return the student leave date
 //============================================================================================
 public String getLeaveDate()
 {
  return ldate;
 }

 //============================================================================================
 // return the student leave code
 //============================================================================================
 public String getLeaveCode()
 {
  return lcode;
 }
 //============================================================================================
 // return the student comments and the LEP status
 //============================================================================================
 public String getComments()
 {
  return comments;
 }

 public String getLEP()
 {
  return englishProf;
 }

 public String getHomeroom()
 {
   return homeroom;
 }
 

 //============================================================================================
 // return the student first name
 //============================================================================================
 public String getFirstName()
 {
  return firstName;
 }

 //============================================================================================
 // return the student middle name
 //============================================================================================
 public String getMiddleName()
 {
  return middleName;
 }

 //============================================================================================
 // return the student last name
 //============================================================================================
 public String getLastName()
 {
  return lastName;
 }

 //============================================================================================
 // return the student suffix name
 //============================================================================================
 public String getSuffixName()
 {
  return this.suffixName;
 }

 //============================================================================================
 // return the legal name of the student
 //============================================================================================
 public String getLegalName()
 {
  // For example, last "Smith", suffix " Jr", first "John" and middle "A." give "Smith Jr, John
  // A.". With no suffix and no middle initial the result is "Smith, John " with a trailing space.
  return (lastName + suffixName + ", " + firstName + " " + middleName);
 }

 //==============================================================================
 // RETURN INFO ON PARENT/GUARDIAN/EMERGENCY                                     =
 //1)  THE PHONE #S                                                                   =
 //2)  THE TITLE,FIRST,MIDDLE,LAST NAME,SUFFIX                                        =
 //3)  THE EMAIL                                                                      =

 //MOTHER:
 public String getMotherHomePhone()
 {
   return this.mPhone1;
 }
 
 public String getMotherWorkPhone()
 {
   return this.mPhone2;
 }
 
 public String getMotherEmail()
 {
   return this.mEmail;
 }
 
 public String getMotherLanguage()
 {
   // Builds a new manReader on each call and passes the stored raw language code with the category
   // "language", returning whatever getDescription gives back.
   manReader mReader = new manReader();
   return mReader.getDescription("language", mLanguage);
 }

 public String getMotherName()
 {
   // Joins all five name parts with single spaces, so empty parts leave extra spaces, for example
   // a double space when there is no middle name.
   return (this.mTitle + " " + this.mfName + " " +  this.mmName + " " + this.mlName + " " + this.msName);
 }
 
 
 //FATHER:
 public String getFatherHomePhone()
 {
   return this.fPhone1;
 }
 
 public String getFatherWorkPhone()
 {
   return this.fPhone2;
 }
 
 public String getFatherEmail()
 {
   return this.fEmail;
 }
 
 public String getFatherLanguage()
 {
   manReader mReader = new manReader();
   return mReader.getDescription("language", fLanguage);
 }
 
 public String getFatherName()
 {
   return (this.fTitle + " " + this.ffName + " " +  this.fmName + " " + this.flName + " " + this.fsName);
 }

 //GUARDIAN:
 public String getGuardianHomePhone()
 {
   return this.gPhone1;
 }
 
 public String getGuardianWorkPhone()
 {
   return this.gPhone2;
 }
 
 public String getGuardianEmail()
 {
   return this.gEmail;
 }

 public String getGuardianLanguage()
 {
   manReader mReader = new manReader();
   return mReader.getDescription("language", gLanguage);
 }

 public String getGuardianName()
 {
   return (this.gTitle + " " + this.gfName + " " +  this.gmName + " " + this.glName + " " + this.gsName);
 }

 //EMERGENCY:
 public String getEmergencyHomePhone()
 {
   return this.ePhone1;
 }
 
 public String getEmergencyWorkPhone()
 {
   return this.ePhone2;
 }
 
 public String getEmergencyName()
 {
   return (this.eTitle + " " + this.efName + " " +  this.emName + " " + this.elName + " " + this.esName);
 }
 //==============================================================================
 

 //============================================================================================
 // return the student legal name
 //============================================================================================
 public String toString()
 {
  // Uses the legal name so that lists and combo boxes that call toString show "Last Suffix, First
  // M.".
  return getLegalName();
 }

 //============================================================================================
 // return the student grade
 //============================================================================================
 public String getGrade()
 {
  return grade;
 }

 //============================================================================================
 // return the students gender
 //============================================================================================
 public String getGender()
 {
  return gender;
 }

 //============================================================================================
 // return the student's ethnicity
 //============================================================================================
 public String getEthnic()
 {
  return ethnic;
 }

 //============================================================================================
 // return the student special values
 //============================================================================================
 public String getSpec0()
 {
  return spec0;
 }

 public String getSpec1()
 {
  return spec1;
 }

 public String getSpec2()
 {
  return spec2;
 }

 //============================================================================================
 // return the student birthdate
 //============================================================================================
 public String getBirthdate()
 {
  return birthdate;
 }

 //============================================================================================
 // return the student's age (in years since birth)
 //============================================================================================
 public String getAge()
 {
  return age;
 }

 //============================================================================================
 // compute the students age in years based on the inputted birth date
 //============================================================================================
 private String age(String birth)
 {
  int age = 0;
  String ageS = "";
  
  // A null birth column gives "0"; any other value must split on '-' into at least three numeric
  // tokens, or tokenizing or parsing throws.
  if(birth == null) return "0";
  
  // getCurrentDate returns "yyyy-MM-dd", so the tokens are year, month and day as digit strings.
  StringTokenizer currentTokens = new StringTokenizer(getCurrentDate(),"-");
  String year = currentTokens.nextToken();
  String mon  = currentTokens.nextToken();
  String day  = currentTokens.nextToken();

  StringTokenizer birthTokens = new StringTokenizer(birth,"-");
  String byear = birthTokens.nextToken();
  String bmon  = birthTokens.nextToken();
  String bday  = birthTokens.nextToken();

  // Subtracts one from the year difference when this year's birthday has not come yet. For
  // example, a birth month of 3 and day 15, checked on month 3 day 10 with a year gap of 14, gives
  // 13; on day 15 or later it gives 14.
  if(Integer.parseInt(bmon) > Integer.parseInt(mon))
  {
    age = Integer.parseInt(year) - Integer.parseInt(byear) - 1;
  }
  else if(Integer.parseInt(bmon) == Integer.parseInt(mon))
  {
    if(Integer.parseInt(bday) > Integer.parseInt(day))
    {
      age = Integer.parseInt(year) - Integer.parseInt(byear) - 1;
    }
    else
    {
      age = Integer.parseInt(year) - Integer.parseInt(byear);
    }
  }
  else
  {
    // The birth month is earlier than the current month, so the birthday has already passed this
    // year.
    age = Integer.parseInt(year) - Integer.parseInt(byear);
  }
   
  ageS = String.valueOf(age);
  return ageS;
  
 }
 
 //============================================================================================
 // return the current date
 //============================================================================================
 private String getCurrentDate()
 {
  String repdate       = null;
  SimpleDateFormat dateform = new SimpleDateFormat();
  String dateformat    = "yyyy-MM-dd";
  String currdate      = null;
  // Takes the current moment in the default time zone and locale.
  GregorianCalendar realDate = new GregorianCalendar();

  // format current date
  dateform.applyPattern(dateformat);
  // The pattern gives zero-padded numbers that Integer.parseInt reads directly in age().
  currdate = dateform.format(realDate.getTime());

  return currdate;
 }
 

}
