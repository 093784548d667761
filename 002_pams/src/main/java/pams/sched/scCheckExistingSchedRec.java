package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;

/**
 *This class checks for an existing scheduled period record.
 */
public class scCheckExistingSchedRec {
  /*------------------------------------------------------------------------------
    C L A S S   V A R I A B L E S
    ------------------------------------------------------------------------------*/
  DataLink dl = null;//use to access the database
  
  /**
   * Year, district, school, student, course and course grade are stored trimmed, with null turned
   * into an empty string, so the queries never bind null.
   */
  String myrS = "";
  String mdistS = "";
  String mschS = "";
  String msidnoS = "";
  String mcourseS = "";
  String mcrsgdS = "";
  /**
   * Section, semester and class period are set only by the third constructor; the other two leave
   * them empty, so those filters are skipped.
   */
  String msectS = "";
  String msemeS = "";
  String mclsprdS = "";
  
  Master master;
  boolean checkschtypeautoBool = false;
  boolean checkchar8autoBool = false;
  boolean checkfor9sBool = false;
  boolean chkschchgBool = false;
  
  /*------------------------------------------------------------------------------
    C O N S T R U C T O R
    ------------------------------------------------------------------------------*/
  /**
   *Constructor:  creates a new instance of the class.
   */
  public scCheckExistingSchedRec(Master m, String inyrS, String indistS, String inschS, 
    String insidnoS, String incourseS, String incrsgdS, 
    boolean procschtypeautoflagsBool, boolean procchar8autoflagBool)
  {
    
    try
    {
      master = m;
      // A failure here is only printed, leaving dl null; checkexisting then catches the resulting
      // exception and returns false.
      dl = new DataLink(master);
      
      //this flag on = do not return 'auto' schedule records
      checkschtypeautoBool = procschtypeautoflagsBool;
      //this flag on = do not return 'AUTOS' schedule records
      checkchar8autoBool = procchar8autoflagBool;
      
      if(inyrS == null){
        inyrS = "";
      }
      inyrS = inyrS.trim();
      
      if(indistS == null){
        indistS = "";
      }
      indistS = indistS.trim();
      
      if(inschS == null){
        inschS = "";
      }
      inschS = inschS.trim();
      
      if(insidnoS == null){
        insidnoS = "";
      }
      insidnoS = insidnoS.trim();
      
      if(incourseS == null){
        incourseS = "";
      }
      incourseS = incourseS.trim();
      
      if(incrsgdS == null){
        incrsgdS = "";
      }
      incrsgdS = incrsgdS.trim();
      
      myrS = inyrS;
      mdistS = indistS;
      mschS = inschS;
      msidnoS = insidnoS;
      mcourseS = incourseS;
      mcrsgdS = incrsgdS;
      
    }catch(Exception consterr1){
      System.out.println("consterr1 is:  "+consterr1);
    }
    
  }//end of Constructor #1
  
  /**
   *Constructor:  creates a new instance of the class.
   */
  public scCheckExistingSchedRec(Master m, String inyrS, String indistS, String inschS, 
    String insidnoS, String incourseS, String incrsgdS,
    boolean procschtypeautoflagsBool, boolean procchar8autoflagBool, boolean check9sBool)
  {
    
    try
    {
      master = m;
      dl = new DataLink(master);
      
      //this flag on = do not return 'auto' schedule records
      checkschtypeautoBool = procschtypeautoflagsBool;
      //this flag on = do not return 'AUTOS' schedule records
      checkchar8autoBool = procchar8autoflagBool;
      
      if(inyrS == null){
        inyrS = "";
      }
      inyrS = inyrS.trim();
      
      if(indistS == null){
        indistS = "";
      }
      indistS = indistS.trim();
      
      if(inschS == null){
        inschS = "";
      }
      inschS = inschS.trim();
      
      if(insidnoS == null){
        insidnoS = "";
      }
      insidnoS = insidnoS.trim();
      
      if(incourseS == null){
        incourseS = "";
      }
      incourseS = incourseS.trim();
      
      if(incrsgdS == null){
        incrsgdS = "";
      }
      incrsgdS = incrsgdS.trim();
      
      myrS = inyrS;
      mdistS = indistS;
      mschS = inschS;
      msidnoS = insidnoS;
      mcourseS = incourseS;
      mcrsgdS = incrsgdS;
      
      checkfor9sBool = check9sBool;
      
    }catch(Exception consterr2){
      System.out.println("consterr2 is:  "+consterr2);
    }
    
  }//end of Constructor #2
  
  /**
   *Constructor:  creates a new instance of the class.
   */
  public scCheckExistingSchedRec(Master m, String inyrS, String indistS, String inschS, 
    String insidnoS, String incourseS, String incrsgdS,
    boolean procschtypeautoflagsBool, boolean procchar8autoflagBool, 
    boolean check9sBool,              String insectS, String insemesterS,
    String inclsprdS,                 boolean checkschchangeBool)
  {
    
    // Unlike the other constructors, this one can also switch the lookup to the schedulechange
    // table and filter on section, semester and class period.
    try {
      dl = new DataLink(m);
      master = m;
      
      //this flag on = do not return 'auto' schedule records
      checkschtypeautoBool = procschtypeautoflagsBool;
      //this flag on = do not return 'AUTOS' schedule records
      checkchar8autoBool = procchar8autoflagBool;
      //this flag on = do not return records with 9s in the section
      checkfor9sBool = check9sBool;
      
      //this flag on = check 'schedulechange' instead of 'schedprd'
      chkschchgBool = checkschchangeBool;
      
      if(inyrS == null) {
        inyrS = "";
      }
      inyrS = inyrS.trim();
      
      if(indistS == null) {
        indistS = "";
      }
      indistS = indistS.trim();
      
      if(inschS == null) {
        inschS = "";
      }
      inschS = inschS.trim();
      
      if(insidnoS == null) {
        insidnoS = "";
      }
      insidnoS = insidnoS.trim();
      
      if(incourseS == null) {
        incourseS = "";
      }
      incourseS = incourseS.trim();
      
      if(incrsgdS == null) {
        incrsgdS = "";
      }
      incrsgdS = incrsgdS.trim();
      
      if(insectS == null) {
        insectS = "";
      }
      insectS = insectS.trim();
      
      if(insemesterS == null) {
        insemesterS = "";
      }
      insemesterS = insemesterS.trim();
      
      if(inclsprdS == null) {
        inclsprdS = "";
      }
      inclsprdS = inclsprdS.trim();
      
      myrS = inyrS;
      mdistS = indistS;
      mschS = inschS;
      msidnoS = insidnoS;
      mcourseS = incourseS;
      mcrsgdS = incrsgdS;
      msectS = insectS;
      msemeS = insemesterS;
      mclsprdS = inclsprdS;
      
    }
    catch(Exception consterr3){
      System.out.println("consterr3 is:  " + consterr3);
    }
    
  }//end of Constructor #3
  /*------------------------------------------------------------------------------
    M E T H O D S
    ------------------------------------------------------------------------------*/
  /**
   *Checks to see if the incoming schedule record is already present.  It checks
   *for course, section, semester and class period - plus
   *of course year, district, school, username and course grade.
   *
   *@return boolean true = the scheduled period record exists
   */
  public boolean checkexisting(){
    boolean inschedprdBool = false;
    
    try {
      PreparedStatement mps = null;
      ResultSet mRS = null;
      
      // The selected columns are not read; only whether any row is returned matters.
      String csqlS = "select scsidno,sccor,scgrade,scyear,scschool,scdistrict from ";
      
      if(!chkschchgBool) {
        csqlS += "schedprd ";
      } else {
        csqlS += "schedulechange ";
      }
      
      // These six placeholders are bound as parameters 1 to 6, in this order, below.
      csqlS += "where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade = ? ";
      
      if(!msectS.equals("")){
        csqlS += "and scsec = ? ";
      }
      boolean usesemeBool = false;
      if(!msemeS.equals("")){
        // -10 marks a value that did not convert; only a positive semester adds the scgrdprd
        // filter, so "0" or non-numeric text is ignored.
        int semeI = -10;
        try {
          semeI = Functions.atoi(msemeS);
        }
        catch(Exception convsemetoint)
        {
          System.out.println("in 'scCheckExistingSchedRec.java', method 'checkexisting()'");
          System.out.println("Exception convsemetoint is:  " + convsemetoint.toString());
          System.out.println("was trying to convert msemeS (" + msemeS + ") to an int");
          semeI = -10;
        }
        if(semeI > 0) {
          usesemeBool = true;
          csqlS += "and scgrdprd = ? ";
        }
      }
      boolean useclsprdBool = false;
      if(!mclsprdS.equals("")){
        int clsprdI = -10;
        try {
          clsprdI = Functions.atoi(mclsprdS);
        }
        catch(Exception convclsprdtoint)
        {
          System.out.println("in 'scCheckExistingSchedRec.java', method 'checkexisting()'");
          System.out.println("Exception convclsprdtoint is:  " + convclsprdtoint.toString());
          System.out.println("was trying to convert mclsprdS (" + mclsprdS + ") to an int");
          clsprdI = -10;
        }
        // Same rule as semester: a class period of zero or less, or one that fails to convert, is
        // left out of the query.
        if(clsprdI > 0) {
          useclsprdBool = true;
          csqlS += "and scclsprd = ? ";
        }
      }
      
      //don't select schedule records that come from the AUTO scheduler
      //in these programs
      if(checkschtypeautoBool)
      {
        // Rows with a null or empty type are kept because comparing null with <> is not true in
        // SQL.
        csqlS += " and (scschtype <> 'A' or scschtype is null or scschtype = '') ";
      }
      
      //this flag on = do not return 'AUTOS' schedule records
      if(checkchar8autoBool)
      {
        csqlS += " and (scchar8 <> 'AUTOS' or scchar8 is null or scchar8 = '') ";
      }
      
      //check for 9s in the section field
      if(checkfor9sBool){
        // With the 9s flag set, rows whose section is twelve 9s are excluded.
        csqlS += " and (scsec <> '999999999999' or scsec is null) ";
      }
      
      mps = dl.prepareStatement(csqlS, false);
      mps.setString(1, myrS);
      mps.setString(2, mdistS);
      mps.setString(3, mschS);
      mps.setString(4, msidnoS);
      mps.setString(5, mcourseS);
      mps.setString(6, mcrsgdS);
      
      //this variable is used to track the next statement index for prepared statements
      int nextndxI = 7;
      
      if(!msectS.equals("")){
        mps.setString(nextndxI, msectS);
        nextndxI += 1;
      }
      if(usesemeBool){
        mps.setString(nextndxI, msemeS);
        nextndxI += 1;
      }
      if(useclsprdBool){
        mps.setString(nextndxI, mclsprdS);
      }
      
      
      //execute the query - get the results
      mRS = mps.executeQuery();
      // first() requires a scrollable result set, which depends on how dl prepares the statement.
      if(mRS != null && mRS.first()){
        inschedprdBool = true;
      }
      
    }catch(Exception checkexist){
      System.out.println("in 'scCheckExistingSchedRec.java', exception checkexist is:  "+checkexist);
    }
    return inschedprdBool;
  }//end of 'checkexisting()' method
  
  /**
   *Checks to see if an unscheduled record (one without a section) is already
   *present for the year, district, school, username, course and course grade.
   *
   *@return boolean true = the unscheduled record exists
   */
  public boolean checkexistingUnscheduledOnly(){
    boolean inschedprdBool = false;
    
    try {
      PreparedStatement mps = null;
      ResultSet mRS = null;
      
      String csqlS = "select recnum from ";
      
      if(!chkschchgBool) {
        csqlS += "schedprd ";
      } else {
        csqlS += "schedulechange ";
      }
      
      csqlS += "where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade = ? ";
      
      // Both a null and an empty section count as unscheduled.
      csqlS += "and (scsec is null or scsec='')  ";
      
      mps = dl.prepareStatement(csqlS, false);
      mps.setString(1, myrS);
      mps.setString(2, mdistS);
      mps.setString(3, mschS);
      mps.setString(4, msidnoS);
      mps.setString(5, mcourseS);
      mps.setString(6, mcrsgdS);
      
      //execute the query - get the results
      mRS = mps.executeQuery();
      if(mRS != null && mRS.first()){
        inschedprdBool = true;
      }
      
    }catch(Exception checkexist){
      System.out.println("in 'scCheckExistingSchedRec.java', exception checkexist is:  "+checkexist);
    }
    return inschedprdBool;
  }//end of 'checkexistingUnscheduledOnly()' method
  
  
}
