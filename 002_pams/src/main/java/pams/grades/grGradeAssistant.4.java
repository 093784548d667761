package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

// This file holds one section of the grGradeAssistant class: the routine that works out the
// credit value for a student's course grade from the transcript rows. The other sections of
// the class are in separate files. This section uses these members declared elsewhere:
//   public String getSchedule()
//   public ResultSet getRecordType(String gradeLevel, String recType)
//   public boolean isHalfTerm()
//   public boolean isBothTerms()
//   public float getCredit()
public class grGradeAssistant 
{
  public String year;
  public String district;
  public String school;
  private String CUP;
  private PCLDataLink dLink;

  public String getCUE(String sidno,String grade,String course,boolean boo)
  {
    float fCredit = 0f;
    String partialAllowed = "Y";
    String alpha = "";
    String recordType = "";
    String recordPeriod = "";
    String gpny = "";
    String halfCredit = "";
    String cCredit = "";
    String value = "";
    String s1alpha = "";
    String s2alpha = "";
    String s3alpha = "";
    String s4alpha = "";
    boolean passS1 = false;
    boolean passS2 = false;
    boolean passS3 = false;
    boolean passS4 = false;
    boolean passF1 = false;
    boolean passF2 = false;
    boolean hasS1 = false;
    boolean hasS2 = false;
    boolean hasS3 = false;
    boolean hasS4 = false;
    boolean hasF1 = false;
    boolean hasF2 = false;
    boolean violation = false;
    
    // A credit of zero or less becomes "NC", and no half credit is computed. Otherwise the float
    // is turned into text, for example 1.0f gives "1.0".
    cCredit = getCredit() <= 0d ? "NC" : ""+getCredit();
    String sched = getSchedule();

    // Full Credit
    String fullCredit = cCredit;

    // Half Credit
    if((!cCredit.equals("NC")) & (!cCredit.equals("")))
    {
      // A credit of 1.0 gives fCredit 0.5, which is above 0.25, so halfCredit is "0.5". A credit
      // of 0.5 gives fCredit 0.25, which is not above it, so halfCredit stays "0.5" and half
      // credit equals full.
      fCredit = Float.parseFloat(cCredit) /2f;
      try
      {
        ResultSet recType = getRecordType(grade,"04");
        recType.last();
        
        if(recType.last())
        {
          // Only the last row of record type 04 decides partial credit. A null column, no rows or
          // an SQL error leaves the default "Y".
          partialAllowed = recType.getString("swrcpartialcredit") != null ? recType.getString("swrcpartialcredit") : "Y";
        }
        recType.close();
        recType = null;
      }
      catch(SQLException e){System.out.println("ERROR getRecordType 04: "+e);}
      if(fCredit > 0.25d) 
        halfCredit = ""+fCredit;
      else
        halfCredit = cCredit;
    }
    else
      halfCredit = cCredit;
      

    
    try
    {
 PreparedStatement pstmt = dLink.prepareStatement("SELECT trrectype,trrecperiod,trmark,trgpny FROM TRANSCPT WHERE trsidno = ? AND trcorlocal = ? AND trschyear = ? AND trdistrict = ?",false);
 pstmt.setString(1,sidno);
 pstmt.setString(2,course);
 pstmt.setString(3,year);
 pstmt.setString(4,district);
 ResultSet gradesRS = pstmt.executeQuery();

      while(gradesRS.next())
      {
        recordType = gradesRS.getString("trrectype");
        recordPeriod = gradesRS.getString("trrecperiod");
        alpha = gradesRS.getString("trmark");
        gpny = gradesRS.getString("trgpny");
        // A null gpny reads as "0", and a null mark reads as "F", so the row counts as failed.
        gpny = gpny != null ? gpny.trim():"0";
        alpha = alpha != null ? alpha.toUpperCase().trim():"F";
        
        // Any mark that is a substring of "SNU" (S, N or U) ends the method at once. It clears CUP
        // and returns blank without reading the remaining rows.
        if("SNU".indexOf(alpha) > -1 ){CUP = "";return "";}

        if(recordType.equalsIgnoreCase("F"))
        {
          // Java binds & tighter than |, so this is (schedule 4 or 8 and gpny 3) or gpny 4. Any
          // other year row counts as the first full-year record.
          if((sched.equals("4") | sched.equals("8")) & gpny.equals("3") | gpny.equals("4"))
          {
            hasF2 = true;
            if(alpha.indexOf("F") == -1)
              passF2 = true;
          }
          else
          {
            hasF1 = true;
            if(alpha.indexOf("F") == -1)
              passF1 = true;
          }
          if(alpha.indexOf("*") > -1)
            violation = true;
          if(alpha.indexOf("#") > -1)
            violation = true;
          if(alpha.indexOf("@") > -1)
            violation = true;
          // An incomplete or withdrawn mark cancels any full-year pass, including one set by an
          // earlier row. It also flags a violation.
          if(alpha.toUpperCase().indexOf("I") > -1)
          {
            passF1 = false;
            passF2 = false;
            violation = true;
          }
          if(alpha.toUpperCase().indexOf("W") > -1)
          {
            passF1 = false;
            passF2 = false;
            violation = true;
          }
        }
        else if(recordType.equalsIgnoreCase("S"))
        {
          if(gpny.equals("1"))
          {
            hasS1 = true;
            s1alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS1 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS1 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS1 = false;
          }
          else if(gpny.equals("2"))
          {
            hasS2 = true;
            s2alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS2 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS2 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS2 = false;
          }
          else if((sched.equals("4") | sched.equals("8")) & isBothTerms() & gpny.equals("3"))
          {
            hasS1 = true;
            s1alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS1 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS1 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS1 = false;
          }
          else if((sched.equals("4") | sched.equals("8")) & gpny.equals("3"))
          {
            hasS3 = true;
            s3alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS3 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS3 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS3 = false;
          }
          else if((!sched.equals("4") & !sched.equals("8")) & (recordPeriod.equals("1")))
          {
            hasS1 = true;
            s1alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS1 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS1 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS1 = false;
          }
          else if(gpny.equals("4"))
          {
            hasS4 = true;
            s4alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS4 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS4 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS4 = false;
          }
          else
          {
            hasS2 = true;
            s2alpha = alpha;
            if(alpha.indexOf("F") == -1)
              passS2 = true;
            if(alpha.toUpperCase().indexOf("I") > -1)
              passS2 = false;
            if(alpha.toUpperCase().indexOf("W") > -1)
              passS2 = false;
          }
        }
      }
      gradesRS.close();
      gradesRS = null;
      pstmt.close();
      pstmt = null;
    }
    catch(SQLException ge){System.out.println("ERROR gradesRS: "+ge);}


    // The rules below run in order and each overwrites value, so the last rule that matches
    // decides the result. Moving a block changes the outcome.
    if(!partialAllowed.equalsIgnoreCase("Y"))
    {
      if(passF1)
        value = fullCredit;
      if(passF2)
        value = fullCredit;
          
      if(!isHalfTerm())
      {
        // A passed year record with only one of its two semesters recorded earns half credit. This
        // applies only when half credit is above 0.25.
        if((fCredit > 0.25) & passF1 & hasS1 & !hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF1 & !hasS1 & hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & hasS3 & !hasS4)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & !hasS3 & hasS4)
          value = halfCredit;
      }

            
      // No full-year record: both semesters passed earns the full course credit
      if((!hasF1 & passS1) & passS2)
        value = fullCredit;
      if((!hasF2 & passS3) & passS4)
        value = fullCredit;

      // Half-term courses: one passed semester earns the full credit
      if(isHalfTerm())
      {
        if((!hasF1 & passS1))
          value = fullCredit;
        if((!hasF1 & passS2))
          value = fullCredit;
        if((!hasF2 & passS3))
          value = fullCredit;
        if((!hasF2 & passS4))
          value = fullCredit;
      }
          
      // A single semester alone earns half credit, except in the districts and schools listed here
      if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) & (!district.equals("039") & !school.equals("003")) & !district.equals("016") & !district.equals("048") & !district.equals("004") & !district.equals("001"))
      {
        // Here the other semester only needs to be missing. In the partial-credit branch it only
        // needs to be unpassed.
        if((!hasF1 & passS1) & (!hasS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF1 & !hasS1) & (passS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & !hasS3) & (passS4) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & passS3) & (!hasS4) & !isHalfTerm())
          value = halfCredit;
      }
          
      // A failed year record with a violation mark earns nothing
      if((hasF1 | hasF2) & (!passF1 & !passF2) & violation)
        value = "";

      // The district 053 rules run after the general ones and override them.
      if(district.equals("053"))
      {
        // Passed year record without a passed second semester earns half credit
        if(passF1 & !passS2)
          value = halfCredit;
        if(passF1 & hasS1 & !passS1 & s2alpha.equals("D"))
          value = halfCredit;

        if(passF2 & !passS4)
          value = halfCredit;
        if(passF2 & hasS3 & !passS3 & s4alpha.equals("D"))
          value = halfCredit;

        // A starred semester grade limits the credit to half
        if(passF1 & s1alpha.indexOf("*") > -1)
          value = halfCredit;
        if(passF2 & s3alpha.indexOf("*") > -1)
          value = halfCredit;
      }
      
      if(district.equals("016") & (!hasF1 & !hasF2) & !isBothTerms())
      {
        int passed = 0;
        if(passS1)
          passed++;
        if(passS2)
          passed++;
        if(passS3)
          passed++;
        if(passS4)
          passed++;
        // Each passed semester adds half the credit. A credit of 1.0 with three passed semesters
        // gives "1.5". With no passed semesters the result is blank.
        value = passed > 0 ? String.valueOf(fCredit * passed):"";
      }
    }
    else // Partial credit allowed
    {
      if(passF1)
        value = fullCredit;
      if(passF2)
        value = fullCredit;
          
      if(!isHalfTerm())
      {
        if((fCredit > 0.25) & passF1 & hasS1 & !hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF1 & !hasS1 & hasS2)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & hasS3 & !hasS4)
          value = halfCredit;
        if((fCredit > 0.25) & passF2 & !hasS3 & hasS4)
          value = halfCredit;
      }

      // With partial credit, a failed year record still earns half credit for any passed semester
      // in the same half of the year.
      if(hasF1 & !passF1 & passS1)
        value = halfCredit;
      if(hasF1 & !passF1 & passS2)
        value = halfCredit;
      if(hasF2 & !passF2 & passS3)
        value = halfCredit;
      if(hasF2 & !passF2 & passS4)
        value = halfCredit;
            
      // No full-year record: both semesters passed earns the full course credit
      if((!hasF1 & passS1) & passS2)
        value = fullCredit;
      if((!hasF2 & passS3) & passS4)
        value = fullCredit;

      // Half-term courses: one passed semester earns the full credit
      if(isHalfTerm())
      {
        if((!hasF1 & passS1))
          value = fullCredit;
        if((!hasF1 & passS2))
          value = fullCredit;
        if((!hasF2 & passS3))
          value = fullCredit;
        if((!hasF2 & passS4))
          value = fullCredit;
      }

      // A single passed semester earns half credit, except in the districts and schools listed here
      if(!district.equals("2421") & (!district.equals("031") & !school.equals("013")) & (!district.equals("039") & !school.equals("003")) & !district.equals("016"))
      {
        if((!hasF1 & passS1) & (!passS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF1 & !passS1) & (passS2) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & !passS3) & (passS4) & !isHalfTerm())
          value = halfCredit;
        if((!hasF2 & passS3) & (!passS4) & !isHalfTerm())
          value = halfCredit;
      }
          
      if(district.equals("053"))
      {
        // Passed year record without a passed second semester earns half credit
        if(passF1 & !passS2)
          value = halfCredit;
        if(passF1 & hasS1 & !passS1 & s2alpha.equals("D"))
          value = halfCredit;

        if(passF2 & !passS4)
          value = halfCredit;
        if(passF2 & hasS3 & !passS3 & s4alpha.equals("D"))
          value = halfCredit;

        // A starred semester grade limits the credit to half
        if(passF1 & s1alpha.indexOf("*") > -1)
          value = halfCredit;
        if(passF2 & s3alpha.indexOf("*") > -1)
          value = halfCredit;
      }

      if(district.equals("016") & (!hasF1 & !hasF2) & !isBothTerms())
      {
        int passed = 0;
        if(passS1)
          passed++;
        if(passS2)
          passed++;
        if(passS3)
          passed++;
        if(passS4)
          passed++;
        value = passed > 0 ? String.valueOf(fCredit * passed):"";
      }
    }

    // CUP is set apart from the returned value and does not depend on any pass. It takes the full
    // credit whenever a full pair of semesters or a year record without semesters exists.
    // Otherwise it stays at half credit.
    CUP = halfCredit;
    // Half-term courses with any semester record use the full credit
    if(isHalfTerm() & (hasS1 | hasS2 | hasS3 | hasS4))
      CUP = fullCredit;

    if((hasS1 & hasS2) | (hasS3 & hasS4))
      CUP = fullCredit;
    
    // A year record with no semester rows of its own half sets CUP to full credit.
    if(((!hasS1 & !hasS2) & hasF1) | ((!hasS3 & !hasS4) & hasF2 ))
      CUP = fullCredit;
    
    return value;
  }

}
