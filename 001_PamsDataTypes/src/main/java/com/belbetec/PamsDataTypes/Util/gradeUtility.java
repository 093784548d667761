/*
 * Loads the rows of a PamsData result into an array of gradeRecord objects, one per row, in row
 * order. setPamsData builds the array and reads each column through loadData and formatData, so
 * every value arrives trimmed and scrubbed. The getters then return the whole array or its first
 * element. The field gradeRecord shares its type's name: Java reads the bare name as the field
 * inside expressions and as the type after new.
 */
package com.belbetec.PamsDataTypes.Util;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.gradeRecord;

import java.io.Serializable;

public class gradeUtility
   implements Serializable
{
   /**
    * Null until setPamsData runs; sized to the row count of the last data set loaded.
    */
   private gradeRecord gradeRecord[];
   private PamsData result = null;
   
   
   public gradeUtility()
   {
   }
   
   
   /**
    * Returns the first record. An empty array, or none before setPamsData, gives a new blank
    * gradeRecord instead.
    */
   public gradeRecord getGradeRecord ()
   {
      gradeRecord grade = new gradeRecord();
      
      try
      {
         grade = gradeRecord[0];
      }
      
      catch  (ArrayIndexOutOfBoundsException | NullPointerException e)
      {
      }
      
      return grade;
   }
   
   /**
    * Returns the array itself, so a caller's changes show up in later calls; null before
    * setPamsData.
    */
   public gradeRecord[] getGradeRecordArray ()
   {
      return gradeRecord;
   }
   
   
   /**
    * Replaces any earlier array. If an exception escapes the loop, it is printed, and slots for
    * rows not yet reached stay null, so getGradeRecordArray can return null entries.
    */
   public void setPamsData (PamsData data)
   {
      result = data;
      
      try
      {
         gradeRecord = new gradeRecord[data.getRowCount()];
         result.beforeFirst();
         
         for (int i = 0; i < result.getRowCount(); i++)
         {
            result.setRow(i);
            gradeRecord[i] = new gradeRecord();
            
            gradeRecord[i].setRecnum(loadData("recnum"));
            // Column names carry a gr prefix that the setters drop, and some map to different
            // words; for example, grgpny feeds setSemester and grtotgp feeds setOrigPoints.
            gradeRecord[i].setDistrict(loadData("grdistrict"));
            gradeRecord[i].setSchool(loadData("grschool"));
            gradeRecord[i].setYear(loadData("grschyear"));
            gradeRecord[i].setSidno(loadData("grsidno"));
            gradeRecord[i].setLastName(loadData("grlname"));
            gradeRecord[i].setSuffixName(loadData("grsuffix"));
            gradeRecord[i].setFirstName(loadData("grfname"));
            gradeRecord[i].setMiddleName(loadData("grmidname"));
            gradeRecord[i].setBirthDate(loadData("grbirthdate"));
            gradeRecord[i].setGender(loadData("grgender"));
            gradeRecord[i].setEthnic(loadData("grethnic"));
            gradeRecord[i].setGrade(loadData("grgrade"));
            gradeRecord[i].setSpec0(loadData("grspec0"));
            gradeRecord[i].setSpec1(loadData("grspec1"));
            gradeRecord[i].setSpec2(loadData("grspec2"));
            gradeRecord[i].setTeacherName(loadData("grteacher"));
            gradeRecord[i].setTeacherId(loadData("grempid"));
            gradeRecord[i].setSectionId(loadData("grsection"));
            gradeRecord[i].setCourseName(loadData("grcorlocal"));
            gradeRecord[i].setStateCourseName(loadData("grcorstate"));
            gradeRecord[i].setStateCourseId(loadData("grcorcode"));
            gradeRecord[i].setClassRoom(loadData("grroom"));
            gradeRecord[i].setClassPeriod(loadData("grperiod"));
            gradeRecord[i].setRecordType(loadData("grrectype"));
            gradeRecord[i].setRecordPeriod(loadData("grrecperiod"));
            gradeRecord[i].setSemester(loadData("grgpny"));
            gradeRecord[i].setOrigPoints(loadData("grtotgp"));
            gradeRecord[i].setOrigMark(loadData("grmark"));
            gradeRecord[i].setComment1(loadData("grcomm1"));
            gradeRecord[i].setComment2(loadData("grcomm2"));
            gradeRecord[i].setComment3(loadData("grcomm3"));
            gradeRecord[i].setComment4(loadData("grcomm4"));
            gradeRecord[i].setComment5(loadData("grcomm5"));
            gradeRecord[i].setComment6(loadData("grcomm6"));
            gradeRecord[i].setComment7(loadData("grcomm7"));
            gradeRecord[i].setComment8(loadData("grcomm8"));
            gradeRecord[i].setComment9(loadData("grcomm9"));
            gradeRecord[i].setComment10(loadData("grcomm10"));
            gradeRecord[i].setComment11(loadData("grcomm11"));
            gradeRecord[i].setComment12(loadData("grcomm12"));
            gradeRecord[i].setRecordDate(loadData("grrecdate"));
            gradeRecord[i].setCreateId(loadData("grwho"));
            gradeRecord[i].setCreateIpAddress(loadData("grcreatip"));
            gradeRecord[i].setCreateVersion(loadData("grchar0"));
            gradeRecord[i].setChangeDate(loadData("grchangedate"));
            gradeRecord[i].setChangeId(loadData("grchangewho"));
            gradeRecord[i].setChangeIpAddress(loadData("grchangeip"));
            gradeRecord[i].setChangeVersion(loadData("grchar1"));
            gradeRecord[i].setGradeType(loadData("grgradetype"));

         }
      }
      
      catch  (Exception e)
      {
         e.printStackTrace();
      }
   }
   
   /**
    * Returns the current row's value for the named column. Any exception from getString is
    * swallowed, and the empty string is returned instead.
    */
   private String loadData (String element)
   {
      String data = "";
      
      try
      {
         data = formatData(result.getString(element), "");
      }
      
      catch (Exception e)
      {
      }
      
      return data;
   }
   
   /**
    * A null value is replaced by the fallback's string, and either one is trimmed before
    * scrubbing. Example: ' 95 ' becomes '95' before StringUtil.scrub receives it.
    */
   private String formatData (Object data, Object fallback)
   {
      String theData = data != null ? data.toString().trim() :
         fallback.toString().trim();
      
      return StringUtil.scrub(theData);
   }
}
