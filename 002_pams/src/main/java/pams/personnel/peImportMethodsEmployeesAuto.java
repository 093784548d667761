/*
 * Imports employee demographic records from a pipe-delimited text file into the personalinfo
 * table, inserting people not yet present and filling blank columns on people already present. All
 * of the work runs from the constructor, which opens a connection through Master, derives the
 * school year, district and four-digit year from the database date and sysfile, then calls
 * startimport and finally closeall. startimport opens the second connection used for personalinfo,
 * loads a state list through getVector, reads the import file path from a fixed file, and passes
 * each parsed line, with its existing-row result set, to processRS. processRS builds either a
 * 35-parameter INSERT or an UPDATE whose placeholder values pile up in updateValuesV through
 * bindValue, and it adds the outcome to the record counters. The fields carry state from one step
 * to the next, so the constructor's call order has to be kept.
 */
package pams.personnel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.Master;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscStringTokenizer;


public class peImportMethodsEmployeesAuto
{

   /**
    * SSNs of file lines that matched an existing personalinfo row, in match order. processRS
    * inserts an extra copy for each repeat, so an SSN matched n times appears n times in the list
    * that startimport prints.
    */
   Vector dupssnV = new Vector(1,1);
   
   pePersonnelFunctions pfunct = new pePersonnelFunctions();
   
   /**
    * numInsertedRecords and numUpdatedRecords add the row counts returned by executeUpdate.
    * numNoUpdateRequiredRecords counts matched rows with nothing blank to fill, and
    * numSkippedRecords counts matched rows whose last name differs. numErrorRecords counts
    * rejected inserts and per-slot read failures in findBlankSlot.
    */
   int numInsertedRecords=0;
   int numSkippedRecords=0;
   int numNoUpdateRequiredRecords=0;
   int numErrorRecords=0;
   int numUpdatedRecords=0;   
   
   Date today = null;
   Master master = null;

   /**
    * Connection to the database holding personalinfo, set in checkCOConnection; every select,
    * insert and update on personalinfo goes through it, while con serves the current_date, sysfile
    * and sponsor queries.
    */
   Connection coConnection = null;
   FileWriter executionFileWriter = null;
   FileWriter exceptionFileWriter = null;
   
   File executionOutputFile = null;
   File exceptionOutputFile = null;

   PrintWriter executionPrintWriter = null;
   PrintWriter exceptionPrintWriter = null;

   /**
    * DBASE and urlS only feed the URL strings built in the constructor and checkCOConnection,
    * since the connections themselves come from Master; closeall blanks the static DBASE for the
    * whole JVM.
    */
   static String DBASE="mlmpccent";
   static String urlS=pams.Master.STATEIP;

   /**
    * Fixed file whose first line holds the path of the import file; startimport reads that one
    * line into importFileNameS.
    */
   String importFileNamePathS="/usr/local/java/methodEmpDemogExport.txt";
   String importFileNameS="";   
   
   /**
    * Two concatenated two-digit years from getDate, such as "2425"; it filters the sysfile and
    * sponsor queries, so it must be set before getsysdistrict runs.
    */
   String schoolYearS="";
   
   Connection con = null;
   Statement stmt = null;
   
   /**
    * Static flag set by the constructor's catch blocks; while it is set no import runs, and
    * closeall clears it, which also clears it for any later instance.
    */
   static boolean criticalErrBool=false;

   /**
    * debug only adds statement text to the log buffers. override, when true, lets the update path
    * overwrite filled columns and reuse occupied slots, but processRS declares its own local
    * override, so only buildAddressQuery and findBlankSlot read this field.
    */
   boolean debug = false;
   boolean override = false;
   boolean selectAll = true;
   
   /**
    * pstmtINSERT is prepared anew for each new record; pstmtSELECT appears in the shown code only
    * inside log text.
    */
   PreparedStatement pstmtINSERT = null;
   PreparedStatement pstmtSELECT = null;
   
   /**
    * Statement on coConnection, created at the end of checkCOConnection and passed to
    * pePersonnelFunctions.generateNextStaffID whenever a new staff ID is needed.
    */
   Statement coStmt=null;

   /**
    * District read from sysfile for the current school year; the constructor copies it into
    * district, which the personalinfo select, insert and update all bind.
    */
   String districtS = "";
   
   String centuryS="";
   
   /**
    * Type codes written to the peaddressType slots: addressType1 marks the file's first address
    * and addressType2 its second, and processRS finds existing addresses by these values.
    */
   String addressType1 = "01";
   String addressType2 = "02";
   
   /**
    * Country code and name for both addresses come from these fixed defaults and never from the
    * import file.
    */
   String countryCode1 = "2310";
   String countryCode2 = countryCode1;
              
   String countryName1 = "United States";
   String countryName2=countryName1;
   
   String district = "";
   /**
    * Type codes paired with the email and the phone number; a stored slot counts as the same kind
    * only when its type column equals one of these strings exactly.
    */
   String emailType = "02";
   String phoneType = "06";

   String filePath = "";

   String login = "";
   String Permit = "";
    
   String secSchoolS="";
   String secDistrictS="";   

   /**
    * processRS replaces both log buffers with empty ones at the start of each record, and
    * findBlankSlot appends to exceptionLogBuffer, so findBlankSlot must only run inside processRS
    * after that reset.
    */
   StringBuffer captureFile = null;
   StringBuffer exceptionLogBuffer = null;
   StringBuffer executionLogBuffer=null;

   VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   /**
    * Placeholder values for the UPDATE being built, in the order their '?' marks appear in the SQL
    * text; bindValue appends, processRS clears the Vector per record and binds entry i to
    * parameter i+1.
    */
   private Vector updateValuesV = new Vector(1,1);
  
   public peImportMethodsEmployeesAuto()
   {
   
      today = new Date();

      try
      {
         // Loads the PostgreSQL driver class; the url string built next is discarded, because the
         // connection comes from Master.getDRIVERCOConnection().
         Class.forName("org.postgresql.Driver");

         String url = "jdbc:postgresql://" + urlS + "/" + DBASE;
         con = pams.Master.getDRIVERCOConnection();

         url=null;
      }
      catch(Exception e)
      {
         // A failure here only prints and sets criticalErrBool; the date lookups below still run
         // and then also fail against a missing connection.
         System.out.println("Unable to build Connection to Database. Reason is "+ e.toString());
         criticalErrBool=true;
      }
            
      try
      {
         // getDate must run first because getsysdistrict puts schoolYearS into its query text, and
         // a blank year there matches no sysfile row.
         schoolYearS=getDate();
         schoolYearS=(schoolYearS!=null?schoolYearS.trim():"");

         districtS=getsysdistrict();
         districtS=(districtS!=null?districtS.trim():"");

// Set district var here for later use.
         district=districtS;

         // With true, getCurrentDate returns just the first four characters of current_date, the
         // calendar year; a blank result stops the import below.
         centuryS=getCurrentDate(true);
         centuryS=(centuryS!=null?centuryS.trim():"");

      }
      catch(Exception createyearerr)
      {
         System.out.println("in constructor of Main program 'peImportMethodsEmployeesAuto', exception createyearerr is:  "+createyearerr.toString());
         System.out.println("was trying to read current year from pams.misc.GetCurrYear.getDate()");
         criticalErrBool=true;
      }
      // The import needs both the school year and the four-digit year; an empty string in either
      // means no records are read at all.
      if(!criticalErrBool && !schoolYearS.equals("") && !centuryS.equals(""))
      {          
          startimport();
          System.out.println();
          System.out.println("FINISHED CONVERTING THE EMPLOYEE RECORDS");
          if(criticalErrBool)
          {
             System.out.println();             
             System.out.println("A CRITICAL ERROR WAS FOUND, ALL RECORDS MAY NOT");
             System.out.println(" HAVE BEEN CREATED !");
          }
          System.out.println();
      }
      else
      {
         System.out.println();          
         System.out.println("A CRITICAL ERROR WAS FOUND OR YEAR WAS EMPTY");
         System.out.println("NO EMPLOYEE RECORDS WERE CONVERTED !");
         System.out.println();   
      }
      
      // closeall runs on both branches, after the summary lines are printed.
      closeall();

   }
   
//FUNCTION FOR RETURNING THE SCHOOL YEAR AS TWO CONCATENATED CALENDAR YEARS,
//SWITCHING TO THE NEXT SCHOOL YEAR ON JULY 15TH.
//IF 'justGetYearBool' IS TRUE, ONLY THE 4 DIGIT YEAR OF 'current_date' IS RETURNED.
   String getCurrentDate(boolean justGetYearBool)
   {
      
      String year = "";
   
      try
      {
   
         Date currDate = null;
         
         try
         {
         
            // The date comes from the database server's current_date, not the local clock, so the
            // school year follows the server's calendar day.
            String dateSql = "select current_date";
         
            ResultSet dateRs = con.createStatement().executeQuery(dateSql);
            
            if(dateRs != null && dateRs.first())
            {
               currDate = dateRs.getDate(1);
            
// IF USER ONLY WANTS THE YEAR FOUND FOR 'current_date'
               if(justGetYearBool)
               {
               
                  // dateS is read as text so that its leading four characters, the year in
                  // PostgreSQL's default ISO date output, can be returned without the formatting
                  // below.
                  String dateS=dateRs.getString(1);
                  
                  dateS=(dateS!=null?dateS.trim():"");         
               
                  year = dateS.substring(0, 4);

                  
// NOW RETURN SUBSTRING ONLY         
                  
                  return year;
                  
               }
               
            }
            
         }
         catch(Exception e)
         {
            e.printStackTrace();
         }
               
                 
         // Pattern "y" formats the full year, so yearint has four digits and the padding loops add
         // nothing; for month 7, day 20 of 2024 the first branch sets "20232024" and the second
         // then overwrites it with "20242025".
         SimpleDateFormat yearformat= new SimpleDateFormat("y");
         SimpleDateFormat monthformat= new SimpleDateFormat("M");
         SimpleDateFormat dayformat= new SimpleDateFormat("d");
         
         String yearstr = yearformat.format(currDate);
         String monthstr = monthformat.format(currDate);
         String daystr = dayformat.format(currDate);
         
         int yearint = Integer.parseInt (yearstr);
         int monthint = Integer.parseInt (monthstr);
         int dayint = Integer.parseInt (daystr);
         
         // Both conditions are tested independently, so when both hold the second assignment
         // decides; month 7 before day 15 keeps "20232024" for 2024, and any day from month 8 on
         // takes only the second branch.
         if((monthint == 7 && dayint < 15) || monthint < 8)
         {
            String curryr = Integer.toString(yearint);
            String lastyr = Integer.toString(yearint - 1);
         
            int curlen = curryr.length();
            int laslen = lastyr.length();
            
            for(int a = 1; a <= (2 - curlen); a++)
               curryr = "0" + curryr;
            
            for(int a = 1; a <= (2 - laslen); a++)
               lastyr = "0" + lastyr;
            
            year = lastyr + curryr;
         }
         
         if((monthint == 7 && dayint >= 15) || monthint >= 8)
         {
            String curryr = Integer.toString(yearint);
            String nextyr = Integer.toString(yearint + 1);
         
            int curlen = curryr.length();
            int nexlen = nextyr.length();
            
            for(int a = 1; a <= (2 - curlen); a++)
               curryr = "0" + curryr;
            
            for(int a = 1; a <= (2 - nexlen); a++)
               nextyr = "0" + nextyr;
            
            year = curryr + nextyr;
         }
         
      }
      catch(Exception getcurrdateerr)
      {
         System.out.println("in method 'getCurrentDate' of peImportMethodsEmployeesAuto.java, exception getcurrdateerr is:  "+getcurrdateerr.toString());
      }
      
      
      year=(year!=null?year.trim():"");
      
      return year;
      
   }
   
   String getsysdistrict()
   {
   
      String distS="";
      
      try
      {   
          // schoolYearS is concatenated into the SQL, so only rows for the year from getDate are
          // seen; when several districts exist, dRS.first() means the first row's value is used.
          String distqueryS="SELECT distinct sydistrict FROM sysfile WHERE syyear = '"+schoolYearS+"'";
          
          // A null con only prints a message and returns the empty string, which the constructor
          // then stores as both districtS and district.
          if(con==null)
          {
             String message = "The connection to the database has been lost, restart "+
             "application. Contact your system administrator if problem persists.";
             System.out.println(message);        
          }
          else
          {
             ResultSet dRS = null;            
             
             dRS = con.createStatement().executeQuery(distqueryS);
             
             if(dRS!=null && dRS.first())
             {
                distS=dRS.getString("sydistrict");
                
                if(distS==null)
                {
                   distS="";
                }
                distS=distS.trim();
                
             }
          
          }
          
          
      }
      catch(Exception readdistnum)
      {
         System.out.println("in method 'getsysdistrict', exception 'readdistnum' is:  "+readdistnum.toString());
      }
      
      
      return distS;
      
   }

   String getRace(int ethnic)
   {
      // Maps the integer codes 0 through 4 to single-character strings, so getRace(3) returns "2";
      // any other value gives the empty string.
      switch(ethnic)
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
            return "";            
      }

   }
   
   
   private void checkCOConnection()
   {
   
      PreparedStatement coPS=null;
      ResultSet coRS=null;
      
      String courlS="";
   
      try
      {
      
         // The WHERE clause gains spyear and spdistrict conditions only for non-empty values, and
         // the binding below repeats the same checks so parameter indexes stay aligned: with a
         // blank year, the district binds to index 1.
         String coselS="select sppamsisite from sponsor where ";
         
         if(!schoolYearS.equals(""))
         {
            coselS+="spyear=? and ";         
         }
         if(!districtS.equals(""))
         {
            coselS+="spdistrict=? and ";      
         }
         coselS+="spschool='700'";
      
         coPS=con.prepareStatement(coselS);
         
         int ndxI=1;
         
         if(!schoolYearS.equals(""))
         {
             coPS.setString(ndxI,schoolYearS);
             ndxI++;         
         }
         if(!districtS.equals(""))
         {
             coPS.setString(ndxI,districtS);
         }
      
         coRS=coPS.executeQuery();
         
         // Only the first matching row's sppamsisite is read; when none is found courlS stays
         // blank and a message is printed, but the connection step below still runs.
         if(coRS!=null && coRS.first())
         {
            courlS=coRS.getString("sppamsisite");         
         }
      
      
      }
      catch(Exception getcoip)
      {
         System.out.println("in method checkCOConnection, exception 'getcoiop' is:  "+getcoip.toString());
      }
      
      if(courlS==null)
      {
         courlS="";
      }
      
      courlS=courlS.trim();
      
      if(courlS.equals(""))
      {
         System.out.println();
         System.out.println("NO CENTRAL OFFICE IP FOUND FOR SCHOOL 700");
         System.out.println();
      }
      
      // Closing coPS and coRS in separate try blocks means a failure on one, for example a null
      // left by a failed prepare, does not skip the other.
      try
      {
         coPS.close();
         coPS=null;
      }
      catch(Exception closecoPS)
      {
      
      }
      try
      {
         coRS.close();
         coRS=null;
      }
      catch(Exception closecoRS)
      {
      
      }

       // url appears only in the printed message; the connection is taken from
       // Master.getCOConnection(), which receives no argument from this method.
       String url = "jdbc:postgresql://" + courlS + "/" + DBASE;       
       String user = "postgres";
       String passwd = "<db-password>";
       try
       {
               Class.forName("org.postgresql.Driver");
               System.out.print("Building Connection...");
               coConnection = pams.Master.getCOConnection();
               System.out.println("Connection has been build for url:  "+url);
       }
       catch(Exception e)
       {
               System.out.println("Error: "+ e+ " while building connection.");
               e.printStackTrace();
       }

      // If no connection was obtained, createStatement throws and coStmt stays null; the catch
      // only prints.
      try
      {
         coStmt=coConnection.createStatement();
      }
      catch(Exception getcostmt)
      {
         System.out.println("in method 'checkCOConnection', exception getcostmt is:  "+getcostmt.toString());      
      }      
      
   }
   
   //FUNCTION FOR RETURNING THE SCHOOL YEAR AS TWO CONCATENATED CALENDAR YEARS,
   //SWITCHING TO THE NEXT SCHOOL YEAR IN AUGUST
   String getDate()
   {
      //DECLARED LOCAL 'year' VARIABLE
      String year = "";
      
      Date currDate = null;
      
      try
      {
      
         String dateSql = "select current_date";
      
         // Unlike getCurrentDate, this method closes its result set, in its own try, so a close
         // failure leaves currDate as read.
         ResultSet dateRs = con.createStatement().executeQuery(dateSql);
         
         if(dateRs != null && dateRs.first())
         {
            currDate = dateRs.getDate(1);
         }
         
         try
         {
         
            dateRs.close();
            dateRs = null;
         
         }
         catch(Exception closedateRs){}
         
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      
      //DECLARED LOCAL 'yearFormat', MONTH FORMAT, AND DAY FORMAT VARIABLES 
      SimpleDateFormat yearformat= new SimpleDateFormat("yy");
      SimpleDateFormat monthformat= new SimpleDateFormat("M");
      SimpleDateFormat dayformat= new SimpleDateFormat("d");
      
      //GET YEAR, MONTH AND DAY FROM THE DATABASE DATE
      String yearstr = yearformat.format(currDate);
      String monthstr = monthformat.format(currDate);
      String daystr = dayformat.format(currDate);
      
      // Pattern "yy" gives two digits: year 24 in month 9 yields curryr "24" and nextyr "25", so
      // year is "2425", while month 3 yields "2324". The padding matters for small values, so year
      // 5 before month 8 gives "04" + "05" = "0405".
      int yearint = Integer.parseInt (yearstr);
      int monthint = Integer.parseInt (monthstr);
      int dayint = Integer.parseInt (daystr);
      
      //IF MONTH IS LESS THAN AUGUST
      if(monthint < 8)
      {
         String curryr = Integer.toString(yearint);
         String lastyr = Integer.toString(yearint - 1);
      
         int curlen = curryr.length();
         int laslen = lastyr.length();
         
         for(int a = 1; a <= (2 - curlen); a++)
            curryr = "0" + curryr;
         
         for(int a = 1; a <= (2 - laslen); a++)
            lastyr = "0" + lastyr;
         
         year = lastyr + curryr;
      }
      
      //IF MONTH IS GREATER THAN OR EQUAL TO AUGUST
      if(monthint >= 8)
      {
         String curryr = Integer.toString(yearint);
         String nextyr = Integer.toString(yearint + 1);
      
         int curlen = curryr.length();
         int nexlen = nextyr.length();
         
         for(int a = 1; a <= (2 - curlen); a++)
            curryr = "0" + curryr;
         
         for(int a = 1; a <= (2 - nexlen); a++)
            nextyr = "0" + nextyr;
         
         year = curryr + nextyr;
      }
      
      //RETURN STRING VARIABLE
      return year;
      
   }
   
   //DECLARATION OF getVersion FUNCTION RETURNS THE VERSION STRING
   public String getVersion()
   {
      return "08.25.08 XY     peImportMethodsEmployeesAuto.java";
   }
   
   /**
    * Adds SET pieces for the apartment, city, state, zip and country columns of address slot x,
    * used when an existing slot already holds the matching street. A column is set when its stored
    * value is blank (or override is set), the new value is non-empty (or override is set), and at
    * least one of the two is non-empty. Values go through bindValue, so they land in updateValuesV
    * in the same order as their placeholders.
    */
   void buildAddressQuery(int x, ResultSet tempRS, StringBuffer tempBuffer, String item1, String item2, String item3, String item4, String item5, String item6, String item7)
   		throws SQLException
   {
   
      try				
      {
         boolean useCountryInfo = false;
         
         // With x=2, a stored peAptRmNo2 of "" and item1 "4B", the piece "peAptRmNo2 = ?" is
         // appended and "4B" is bound; with "4B" already stored, nothing is added unless override
         // is set.
         if((tempRS.getString("peAptRmNo" + x).equals("") || override) && (!item1.equals("") || override) && (!item1.equals("") || !tempRS.getString("peAptRmNo" + x).equals("")))
         {
            useCountryInfo = true;
            tempBuffer.append(appendToQuery(tempBuffer, "peAptRmNo" + x + " = " + bindValue(item1)));
         }
         if((tempRS.getString("pecity" + x).equals("") || override) && (!item2.equals("") || override) && (!item2.equals("") || !tempRS.getString("pecity" + x).equals("")))
         {
            useCountryInfo = true;
            tempBuffer.append(appendToQuery(tempBuffer, "pecity" + x + " = " + bindValue(item2)));
         }
         if((tempRS.getString("pestateCode" + x).equals("") || override) && (!item3.equals("") || override) && (!item3.equals("") || !tempRS.getString("pestateCode" + x).equals("")))
         {         
            useCountryInfo = true;
            tempBuffer.append(appendToQuery(tempBuffer, "pestateCode" + x + " = " + bindValue(item3)));
         }
         if((tempRS.getString("pestateName" + x).equals("") || override) && (!item4.equals("") || override) && (!item4.equals("") || !tempRS.getString("pestateName" + x).equals("")))
         {          
            useCountryInfo = true;
            tempBuffer.append(appendToQuery(tempBuffer, "pestateName" + x + " = " + bindValue(item4)));
         }
         if((tempRS.getString("pezipCode" + x).equals("") || override) && (!item5.equals("") || override) && (!item5.equals("") || !tempRS.getString("pezipCode" + x).equals("")))
         {
            useCountryInfo = true;
            tempBuffer.append(appendToQuery(tempBuffer, "pezipCode" + x + " = " + bindValue(item5)));
         }
         // Without override, a country column is written only when it is blank and some other
         // column of this slot was set in this same call, so a slot that gains no new data keeps a
         // blank country blank.
         if((tempRS.getString("pecountryCode" + x).equals("") || override) && (!item6.equals("") || override) && (useCountryInfo || !tempRS.getString("pecountryCode" + x).equals("")))
         {
            tempBuffer.append(appendToQuery(tempBuffer, "pecountryCode" + x + " = " + bindValue(item6)));
         }
         if((tempRS.getString("pecountryName" + x).equals("") || override) && (!item7.equals("") || override) && (useCountryInfo || !tempRS.getString("pecountryName" + x).equals("")))
         {
            tempBuffer.append(appendToQuery(tempBuffer, "pecountryName" + x + " = " + bindValue(item7)));         
         }
      
      }
      catch(Exception buildAddressQueryerr)
      {
         // Any exception, such as a null stored column reaching equals, ends this slot's pieces
         // after printing; the pieces and bound values already appended stay in place.
         System.out.println("in method 'buildAddressQuery', exception 'buildAddressQueryerr' is:  "+buildAddressQueryerr.toString());      
      }
   }
   
   /**
    * Supplies the separator: the first piece in an empty buffer comes back unchanged and later
    * ones get a leading ", ". The caller must append the result to the same buffer it passed, so
    * an empty buffer plus "pesex = ?" stays "pesex = ?" and the next piece "pecity1 = ?" comes
    * back as ", pecity1 = ?".
    */
   String appendToQuery(StringBuffer query, String temp)
   {
   
      if(query.toString().equals(""))
      {
         return temp;
      }
      else
      {
         return ", " + temp;
      }
   }

   /**
    * Records value as the next positional parameter and returns the placeholder; each call must
    * match exactly one '?' placed in the SQL, in the same order, or every later parameter shifts.
    */
   private String bindValue(String value)
   {
      updateValuesV.addElement(value);
      return "?";
   }
   
   /**
    * Chooses a slot for a typed number among the column pairs variableName1+i and variableName2+i,
    * for i from 1 to numVariables-1 (1 to 8 when 9 is passed). It returns "" when dataNumber is
    * empty or a slot already holds the same type and number. Otherwise it returns a SET piece for
    * the first free slot (slot 1) or the second (slot 2), binding the type and the number. A free
    * slot is one whose type is blank, or whose type matches and whose number is blank.
    */
   String findBlankSlot(ResultSet rs, PreparedStatement pstmtSELECT, int slot, int numVariables, String variableName1, String variableName2, String dataType, String dataNumber)
   {
      dataNumber=(dataNumber==null?"":dataNumber.trim());
   
      if(!dataNumber.equals(""))
      {
      
         int blankSlot1 = 0;
         int blankSlot2 = 0;
         int overrideSlot1 = 0;
         int overrideSlot2 = 0;   
      
         for(int i = 1; i < numVariables; i++)
         {
            try				
            {
               String dbType = rs.getString(variableName1 + i);
            
               // A same-type slot with a different number becomes an override candidate; when that
               // number is blank, the slot is also counted as free.
               if(dbType.equals(dataType))
               {
                  String dbNumber = rs.getString(variableName2 + i);
                                 
                  // If "5551234" is already stored under the same type, "" is returned at once, so
                  // the number is not written twice even when a free slot was seen earlier.
                  if(dbNumber.equals(dataNumber))
                  {
                     return "";
                  }
                  else if(overrideSlot1 == 0)
                  {
                     overrideSlot1 = i;
                  }
                  else if(overrideSlot2 == 0)
                  {
                     overrideSlot2 = i;
                  }
                  if(dbNumber.equals(""))
                  {
                     if(blankSlot1 == 0)
                     {
                        blankSlot1 = i;
                     }
                     else if(blankSlot2 == 0)
                     {
                        blankSlot2 = i;
                     }
                  }
               
               }
               else if(rs.getString(variableName1 + i).equals(""))
               {
               
                  if(blankSlot1 == 0)
                  {
                     blankSlot1 = i;
                  }
                  else if(blankSlot2 == 0)
                  {
                     blankSlot2 = i;
                  }
               }
            
            }
            catch(Exception ex)
            {
               // A failure reading one slot counts an error record and moves on to the next slot,
               // so one record can add several to numErrorRecords.
               ex.printStackTrace();
               numErrorRecords++;
            }
         }
         
         // bindValue runs only in the branch that returns a piece, so updateValuesV grows only
         // when a slot is used. With slot 1 holding another type and slots 2 and 3 blank, slot=1
         // returns "pecommunicationNoType2 = ?, pecommunicationNo2 = ?" and slot=2 would use slot
         // 3.
         if(slot == 1)
         {
         
            if(blankSlot1 != 0)
            {
               return variableName1 + blankSlot1 + " = " + bindValue(dataType) + ", " + variableName2 + blankSlot1 + " = " + bindValue(dataNumber);
            }
            else if(override && overrideSlot1 != 0)
            {
               return variableName1 + overrideSlot1 + " = " + bindValue(dataType) + ", "+variableName2 + overrideSlot1 + " = " + bindValue(dataNumber);
            }
         }
         else if(slot == 2)
         {
         
            if(blankSlot2 != 0)
            {
               return variableName1 + blankSlot2 + " = " + bindValue(dataType) + ", " + variableName2 + blankSlot2 + " = " + bindValue(dataNumber);
            }
            else if(override && overrideSlot2 != 0)
            {
               return variableName1 + overrideSlot2 + " = " + bindValue(dataType) + ", " + variableName2 + overrideSlot2 + " = " + bindValue(dataNumber);
            }
         }
         
         // Reached only when no usable slot exists; this log line is then the only trace that the
         // number was not stored.
         exceptionLogBuffer.append("Prepared Select Statement: " + pstmtSELECT + "\n");         
      }
      
      return "";
      
   }

    /**
     * Opens both log files under the relative txt directory, which is resolved against the working
     * directory; FileWriter creates or empties each file as it opens. Each step has its own try,
     * so a failure on one file leaves the other usable.
     */
    void createLogFiles()
    {
        try
        {          
            executionFileWriter = new FileWriter("txt/peImportPayrollDemographicsExecutionLogFile.txt");            
            executionOutputFile = new File("txt/peImportPayrollDemographicsExecutionLogFile.txt");                        
            executionPrintWriter = new PrintWriter(executionFileWriter);              
        }
        catch(Exception ex)
        {
            System.out.println("An error occurred while creating Execution Log File, in createLogFiles() in peImportMethodsEmployeesAuto!");
            ex.printStackTrace();
        }
        try
        {
            exceptionFileWriter = new FileWriter("txt/peImportPayrollDemographicsExceptionLogFile.txt");            
            exceptionOutputFile = new File("txt/peImportPayrollDemographicsExceptionLogFile.txt");            
            exceptionPrintWriter = new PrintWriter(exceptionFileWriter);                
        }
        catch(Exception ex)
        {
            System.out.println("An error occurred while creating Exception Log File, in createLogFiles() in peImportMethodsEmployeesAuto!");
            ex.printStackTrace();
        }
        try
        {
            executionOutputFile.createNewFile();
        }          
        catch(Exception ex)
        {
            System.out.println("An error occurred while creating a new Execution Log File, in createLogFiles() in peImportMethodsEmployeesAuto!");
            ex.printStackTrace();
        }
        try
        {
            exceptionOutputFile.createNewFile();
        }          
        catch(Exception ex)
        {
            System.out.println("An error occurred while creating a new Exception Log File, in createLogFiles() in peImportMethodsEmployeesAuto!");
            ex.printStackTrace();
        }        
    }
    
    /**
     * Each writer pair is closed in its own try, so a failure on the execution log still lets the
     * exception log close.
     */
    void closeLogFiles()
    {
        try
        {            
            executionFileWriter.close();
            executionPrintWriter.close();
        }
        catch(Exception ex)
        {
            System.out.println("An error occurred while closing Execution Log File, in closeLogFiles() in peImportMethodsEmployeesAuto!");
            ex.printStackTrace();
        }  
        
        try
        { 
            exceptionFileWriter.close();
            exceptionPrintWriter.close();
        }
        catch(Exception ex)
        {
            System.out.println("An error occurred while closing Exception Log File, in closeLogFiles() in peImportMethodsEmployeesAuto!");
            ex.printStackTrace();
        }           
    }

    /**
     * Clears headerVector, refills it with the trimmed comma-separated names and returns the same
     * Vector. StringTokenizer skips empty tokens, so "Name, SSN,,Hire" gives ["Name", "SSN",
     * "Hire"], while "a, ,b" keeps an empty middle entry after trimming.
     */
    public Vector createTableHeaders(String headers, Vector headerVector)
    {
        StringTokenizer str = new StringTokenizer(headers, ",");
        
        headerVector.removeAllElements();
        
        int len = str.countTokens();
        for(int i = 0; i < len; i++)
        {
            String s = str.nextToken();
            
            s = (s == null ? "" : s.trim());
        
            headerVector.addElement(s);                
        }
        
        return headerVector;        
    }   
   
  public void startimport()
   {   
      try
      {
         // checkCOConnection runs first so coConnection and coStmt exist before any personalinfo
         // query; it relies on schoolYearS and districtS from the constructor.
         checkCOConnection();
      
      //Vector to hold the list of states retrieved from the manual file
         Vector stateVector = getVector("states");
				
				String stateName = "";
				String stateCode = "";
                                
         // Only the first line of the path file is used; if that file is missing, importFileNameS
         // ends up blank, opening "" below throws, and the outer catch reports it, so no line is
         // imported.
         try
         {
         //PULL FILE PATH AND NAME FROM PATH NAME STRING VARIABLE
            FileReader tfr=new FileReader(importFileNamePathS);
            BufferedReader tbr=new BufferedReader(tfr);
            
            importFileNameS=tbr.readLine();
            tbr=null;
            tfr=null;
          }
          catch(Exception readexportpatherr)
          {
             System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  "+readexportpatherr.toString());
             System.out.println("path to read in output path (importFileNamePathS) is:  "+importFileNamePathS);
          }
          if(importFileNameS==null)
          {
             importFileNameS="";
          }
          importFileNameS=importFileNameS.trim();      
      
//Open methEmployees text file for reading of teacher data
         FileReader fr = new FileReader(importFileNameS);
         BufferedReader br = new BufferedReader(fr);
         
         String line = "";

         String ssn=""; 

         String fname="";
         String mname="";
         String lname="";
		
		// The 35 placeholders follow the column list in order, and processRS binds them by index 1
		// to 35, so adding or moving a column means renumbering every setString there; the list
		// has no apartment column for address 2.
		String SQLStatement = "insert into personalinfo (pedistrict,pessn,pesid,pelastName,pefirstName,pemiddleName,pegenSuffix,peemailType1,peemail1,pesex,pehiredate,pebirthdate," +
											"peaddressType1,pestreet1,peAptRmNo1,pecity1,pestateCode1,pestateName1,pezipCode1,pecountryCode1,pecountryName1," +
											"peaddressType2,pestreet2,pecity2,pestateCode2,pestateName2,pezipCode2,pecountryCode2,pecountryName2," +
										 "pecommunicationNoType1,pecommunicationNo1,peleavedate,peleavereason,peleave,peemployeestatuscode) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";		

		// Each line is '|'-separated in a fixed order: SSN, last, first and middle name, suffix,
		// email, gender, hire date, birth date, street 1, apartment, city, state, zip, street 2,
		// phone, leave date and status code.
		while ((line = br.readLine()) != null)
		{
			miscStringTokenizer tok = new miscStringTokenizer(line, "|");
			String id=tok.nextToken();	
		
			// The first field is the SSN; it is passed to removeAllUnwantedCharacters with "-",
			// and the result is the key matched against pessn and stored on insert.
			ssn = id;
		
			ssn = pePersonnelFunctions.removeAllUnwantedCharacters(ssn, "-");
		
			String esid = "";
			
		//GET THE LAST 6 CHARACTERS OF THE SSN IF LENGTH == 9
			try
			{
				try
				{

					if (ssn.length() == 9)
					{
						esid = ssn.substring(3,9);
					}
		
				}
				catch(Exception setupssnidEx)
				{
					System.out.println("in 'processTeacherLine', exception setupssnidEx is:  "+setupssnidEx.toString());
				}
			}
			catch(Exception getsidfromssn)
			{
				System.out.println("in method 'setupProgram', exception 'getsidfromssn' is:  "+getsidfromssn.toString());
			}
			
		//Remove unwanted special characters passed in the employee demographic file
			lname=pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(tok.nextToken().replace('\'','`'), "\""), "*"), "&"); 
			// Single quotes become backquotes before three passes through
			// removeAllUnwantedCharacters with the double quote, "*" and "&"; email, streets and
			// city get only the quote replacement.
			fname=pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(tok.nextToken().replace('\'','`'), "\""), "*"), "&"); 
         mname=pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(tok.nextToken().replace('\'','`'), "\""), "*"), "&"); 
			// The suffix's first pass is given two double quotes as a single argument, unlike the
			// single double quote used for the names.
			String suffix = pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(pePersonnelFunctions.removeAllUnwantedCharacters(tok.nextToken().replace('\'','`'), "\"\""), "*"), "&");
			
			String emailAddress = tok.nextToken().replace('\'','`');
         emailAddress=(emailAddress==null?"":emailAddress.trim());
			
			String gender = tok.nextToken();
			gender=(gender==null?"":gender.trim());
			
			String hireDate = tok.nextToken();
			hireDate=(hireDate==null?"":hireDate.trim());			
			
			String DOB = tok.nextToken();
			DOB=(DOB==null?"":DOB.trim());			
			
			String street1 = tok.nextToken().replace('\'','`');
			street1=(street1==null?"":street1.trim());
			
			String Apt = tok.nextToken();
			Apt=(Apt==null?"":Apt.trim());
			
			String City = tok.nextToken().replace('\'','`');
			City=(City==null?"":City.trim());


//REMOVE ALL '.' CHARACTERS FROM STATE AND RETURN STRING 'State' Variable here.
         String State = pePersonnelFunctions.removeAllUnwantedCharacters(tok.nextToken(), ".");
                  
         if(State==null)
         {
            State="";
         }
         State=State.trim();

	// Initialize "state code" and "state name" string variables as blank strings for later validation
			
            stateName="";
            stateCode="";

            try
            {            
               // Each state list entry is "CODE NAME", split at its first space, and the file's
               // State must equal the code exactly, including case. An entry "XX Long Name" with
               // State "XX" gives stateCode "XX" and stateName "Long Name"; with no match both
               // stay blank, and entries without a space are ignored.
               if(!State.equals("") && stateVector!=null && stateVector.size()>0)
               {
               
                  for(int sI=0; sI<stateVector.size(); sI++)
                  {
                  
                     String stateS=stateVector.elementAt(sI).toString();
                     
                     if(stateS==null)
                     {
                        stateS="";
                     }
                     stateS=stateS.trim();
                     
                     if(!stateS.equals(""))
                     {
                     
                        int spclocI=stateS.indexOf(" ",0);
               
                  //GET STATE FROM TABLE IF GOOD
                        if(spclocI>-1)
                        {
                        
                           String tstcodeS=stateS.substring(0,spclocI);
               
                           if(tstcodeS==null)
                           {
                              tstcodeS="";
                           }
                           tstcodeS=tstcodeS.trim();
                           
                           if(!tstcodeS.equals("") && tstcodeS.equals(State))
                           {
                              stateCode=stateS.substring(0,spclocI);
                              stateName=stateS.substring(spclocI+1,stateS.length());
                              break;                           
                           }

                        }
                     
                     }
                     
                  }
               
               }
               
            }
            catch(Exception getstatenameerr)
            {
               System.out.println("in method 'startimport', exception 'getstatenameerr' is:  "+getstatenameerr.toString());
            }
            
            if(stateCode==null)
            {
               stateCode="";
            }
            stateCode=stateCode.trim();
            
            if(stateName==null)
            {
               stateName="";
            }
            stateName=stateName.trim();
            
          
			String Zip = tok.nextToken();
			Zip=(Zip==null?"":Zip.trim());
			
			String street2 = tok.nextToken().replace('\'','`');
			street2=(street2==null?"":street2.trim());			
			
			String Phone = tok.nextToken();			
			Phone=(Phone==null?"":Phone.trim());
						
			String leaveDate = tok.nextToken();
			leaveDate=(leaveDate==null?"":leaveDate.trim());
						
			String employeeStatusCode = tok.nextToken();
			employeeStatusCode=(employeeStatusCode==null?"":employeeStatusCode.trim());


	 // The select runs on coConnection by district and SSN; if it fails, testempRS stays null and
	 // processRS treats the line as a new person and takes the insert path.
	 ResultSet testempRS = null;
	 PreparedStatement selPS = null;
               
	 try
	 {
		String selS="select * from personalinfo where pedistrict=? and pessn=?";
                  
		try
		{	
			selPS = coConnection.prepareStatement(selS);
			selPS.setString(1, district);
			selPS.setString(2, ssn);
			testempRS = selPS.executeQuery();
		}
		catch(Exception testempqueryerr)
		{
			System.out.println("in method 'peImportMethodsEmployeesAuto.java, exception testempqueryerr is:  "+testempqueryerr.toString());
			System.out.println("was trying to read the personalinfo records for ssn:  "+ssn);
		}

               // PROCESS THE RESULT SET AS EITHER A BRAND NEW RECORD OR AN UPDATE
		processRS(testempRS, lname,
				fname,
				mname,
				suffix,
				emailAddress,
				hireDate,
				DOB,
				street1,
				Apt,
				City,
				stateCode,
				stateName,
				Zip,
				countryCode1,
				gender,
				countryName1,
				street2,
				countryCode2,
				countryName2,
				Phone,
				employeeStatusCode,
				ssn,
				leaveDate,
				SQLStatement);


         }
	catch(Exception testexisting)
	{
		System.out.println("in peImportMethodsEmployeesAuto, method startimport, exception 'testexisting' is:  "+testexisting.toString());
	}

	// Closing selPS on each line also closes testempRS, as JDBC closes a statement's result set
	// with it; a null selPS from a failed prepare is ignored.
	try
	{
		selPS.close();
	}
	catch(Exception closeselPS)
	{
	
	}

		}		
       
		// The readers are closed only after the loop; an exception from a malformed line jumps to
		// the outer catch, so the remaining lines of the file are not read.
		try
		{
			fr.close();
			fr=null;
			br.close();
			br=null;
		}
		catch(Exception closereaders)
		{
		
		}
						
		}
		catch(Exception importempsfile)
		{
			System.out.println("in peImportMethodsEmployeesAuto, method startimport, exception 'importempsfile' is:  "+importempsfile.toString());
		}
                
                // Prints each collected SSN numbered from 1; an SSN appears once per existing-row
                // match, as kept by processRS.
                if(dupssnV!=null && dupssnV.size()>0)
                {
                
                   String dssnS="";
                   String cntrS="";
                   System.out.println("");
                   for(int dI=0; dI<dupssnV.size(); dI++)
                   {
                   
                      dssnS=dupssnV.elementAt(dI).toString();
                      if(dssnS==null)
                      {
                         dssnS="";
                      }
                      dssnS=dssnS.trim();
                      
                      cntrS=String.valueOf(dI+1);
                      
                      System.out.println("DUP SSN:  "+cntrS+" is:  "+dssnS);
                   
                   }
                   System.out.println("");
                }
                
	}

	/**
	 * Chooses between update and insert from rs: a present row means update, while a null or empty
	 * rs means insert. On update, each column is set only when the stored value is blank and the
	 * file value is non-empty, since the local override shadows the field as false. Every value
	 * placeholder must go through bindValue so that updateValuesV follows the SQL order.
	 */
	void processRS(ResultSet rs, String lastName, String firstName,
	String middleName,
  String suffix,
	String emailAddress,
	String hireDate, String dob, String street1, String apt, String city, String stateCode,
	String stateName,
	String zipCode, String countryCode1, String gender, String countryName1,
	String street2,
	String countryCode2,
	String countryName2,
	String phone,
	String employeeStatusCode,
	String ssn,
	String leaveDate,
	String insertQuery)
	{
      try
      {
         exceptionLogBuffer = new StringBuffer();
         executionLogBuffer=new StringBuffer();         

         boolean override = false;
      
         // rs.first() positions on the first matching personalinfo row, and only that row's values
         // are compared, even if the district holds several rows for the SSN.
         if(rs != null && rs.first())
         {

            // The SSN is added on its first match; later matches insert another copy beside the
            // first, so three lines with one SSN leave three entries.
            if(!dupssnV.contains(ssn))
            {
               dupssnV.addElement(ssn);
            }
            else
            {
               try
               {
                  int elocI=dupssnV.indexOf(ssn);
                  dupssnV.insertElementAt(ssn,elocI);
               }
               catch(Exception insdupssn)
               {
               }
            }

         //RECORD EXISTS, CHECK TO SEE IF ANYTHING NEEDS TO BE UPDATED
         //FIRST CHECK TO MAKE SURE IT'S THE SAME PERSON
            
            String dbLastName = rs.getString("pelastName");
         
            // The stored last name must equal the file's exactly, including case and the backquote
            // substitution; otherwise the row is counted as skipped and nothing is written.
            if(dbLastName.equals(lastName))
            {
               boolean alreadyExists = false;
               boolean defaultLeaveReason = false;
               int address1Slot = 0;
               int blankSlot = 0;
               int blankSlot2 = 0;
               int j = 0;
               int overrideSlot = 0;
               StringBuffer queryPieces = new StringBuffer("");
               StringBuffer updateQuery = new StringBuffer("update personalinfo set ");
               // updateValuesV is cleared before any bindValue for this record, because values
               // left from the previous record would shift every parameter.
               updateValuesV.removeAllElements();
            
            //*****APPEND DATA TO queryPieces (LAST NAME ALREADY EXISTS IN DATABASE)			
               if((rs.getString("pefirstName").equals("") || override) && (!firstName.equals("") || override))
               {
               
                  queryPieces.append(appendToQuery(queryPieces, "pefirstName = " + bindValue(firstName)));
               
               }
               if((rs.getString("pemiddleName").equals("") || override) && (!middleName.equals("") || override))
               {
            
                  queryPieces.append(appendToQuery(queryPieces, "pemiddleName = " + bindValue(middleName)));
            
               }        
               if((rs.getString("pegenSuffix").equals("") || override) && (!suffix.equals("") || override))
               {
            
                  queryPieces.append(appendToQuery(queryPieces, "pegenSuffix = " + bindValue(suffix)));
            
               }
							             
               // An empty file email leaves every email slot untouched.
               if(!emailAddress.equals(""))
               {                               
                  // Email slots 1 to 3 are scanned. A same-type slot holding this address ends the
                  // search, the first blank address slot of any type is remembered, and a
                  // same-type slot with another address becomes the override candidate. With slot
                  // 1 of type emailType holding another address and slot 2 blank, the new address
                  // goes into slot 2.
                  for(j = 1; j < 4; j++)
                  {              
                     String dbEmailType = rs.getString("peemailType" + j);
                                        
                     if(dbEmailType.equals(emailType))
                     {
                        String dbEmailAddress = rs.getString("peemail" + j);
                        	                     
                        if(dbEmailAddress.equals("") && blankSlot == 0)
                        {
                           blankSlot = j;
                        }
                        else if(dbEmailAddress.equals(emailAddress))
                        {
                           alreadyExists = true;
                           break;
                        }
                        else if(overrideSlot == 0)
                        {
                           overrideSlot = j;
                        }
                     }
                     else if(rs.getString("peemail" + j).equals("") && blankSlot == 0)
                     {
                        blankSlot = j;
                     }
                  }
            
                  if(!alreadyExists)
                  {
             
                     if(blankSlot == 0 && override)
                     {
                        blankSlot = overrideSlot;
                     }
               
                     if(blankSlot != 0)
                     {
                  
                        // peemailcomment is set to an empty-string literal rather than a bound
                        // value, so it adds no entry to updateValuesV.
                        queryPieces.append(appendToQuery(queryPieces, "peemailType" + blankSlot + " = " + bindValue(emailType) + ", peemail" + blankSlot + " = " +
										bindValue(emailAddress) + ", peemailcomment" + blankSlot + " = ''"));
                     }
               
                  }
               }
                                      
               if((rs.getString("pesex").equals("") || override) && (!gender.equals("") || override))
               {
               
                  queryPieces.append(appendToQuery(queryPieces, "pesex = " + bindValue(gender)));
               
               }
            
               // hireDate arrives trimmed and non-null from startimport, so a blank stored hire
               // date takes the else branch and binds the file value, empty or not; pebirthDate
               // below follows the same rule with dob.
               if(rs.getString("pehiredate").equals("") || override)
               {
               
                  if(hireDate == null)
                  {
                  
                     if(rs.getString("pehiredate") != null || override)
                     {
                     
                        queryPieces.append(appendToQuery(queryPieces, "pehiredate = null"));
                     
                     }
                  
                  }
                  else
                  {
                  
                     queryPieces.append(appendToQuery(queryPieces, "pehiredate = " + bindValue(hireDate)));
                  
                  }
                  
               }
            
               if(rs.getString("pebirthDate").equals("") || override)
               {
               
                  if(dob == null)
                  {
                  
                     if(rs.getString("pebirthDate") != null || override)
                     {
                     
                        queryPieces.append(appendToQuery(queryPieces, "pebirthDate = null"));
                     
                     }
                  
                  }
                  else
                  {
                  
                     queryPieces.append(appendToQuery(queryPieces, "pebirthDate = " + bindValue(dob)));
                  
                  }
                  
               }
            
               //SEARCH THE ADDRESS SLOTS FOR ADDRESS 1
               alreadyExists = false;
               blankSlot = 0;
               blankSlot2 = 0;
               overrideSlot = 0;
            
               // Searches address slots 1–8 for a type 01 slot whose street, ignoring case, equals
               // street1. It also records the first two blank slots for new addresses.
               for(j = 1; j < 9; j++)
               {
               
                  String dbAddressType = rs.getString("peaddressType" + j);
               
                  // A type addressType1 slot is examined only while no match has been found and
                  // some address-1 value is present; the first such slot with a different street
                  // becomes the override candidate.
                  if(dbAddressType.equals(addressType1) && !alreadyExists)
                  {
                  
                     if(!street1.equals("") || !apt.equals("") || !city.equals("") || !stateCode.equals("") || !stateName.equals("") || !zipCode.equals("") || override)
                     {
                        String dbStreet = rs.getString("pestreet" + j);
                        dbStreet = (dbStreet == null ? "" : dbStreet.toUpperCase());
											
                        // Street comparison ignores case, so street1 matches the stored street
                        // whatever case the file text uses.
                        if(dbStreet.equalsIgnoreCase(street1))
                        {
                           // On a matching street, only the blank sibling columns of that slot are
                           // filled through buildAddressQuery, and the slot is remembered so that
                           // the address-2 search skips it.
                           buildAddressQuery(j, rs, queryPieces, apt, city, stateCode, stateName, zipCode, countryCode1, countryName1);
                           address1Slot = j;
                           alreadyExists = true;
                        }
                        else if(overrideSlot == 0)
                        {
                           overrideSlot = j;
                        }
                     }
                  
                  }
                  else if(rs.getString("peaddressType" + j).equals("") && blankSlot == 0)
                  {
                  
                     blankSlot = j;
                  
                  }
                  else if(rs.getString("peaddressType" + j).equals("") && blankSlot2 == 0)
                  {
                  
                     blankSlot2 = j;
                  
                  }

               }
            
               if(!alreadyExists && (!street1.equals("") || !apt.equals("") || !city.equals("") || !stateCode.equals("") || !stateName.equals("") || !zipCode.equals("") || override)
							&& (blankSlot == 0 || !street1.equals("") || !apt.equals("") || !city.equals("") || !stateCode.equals("") || !stateName.equals("") || !zipCode.equals("")))
               {
               
                  if(blankSlot == 0 && override)
                  {
                     blankSlot = overrideSlot;
                  }
               
                  // The whole slot is written, blank parts and the fixed country defaults
                  // included, and peaddrcomment is set to null as a literal.
                  if(blankSlot != 0)
                  {
                  
                     // Only the first piece goes through appendToQuery; the four appends after it
                     // carry their own ", " separators, so the nine values form one run bound in
                     // the order type, street, apt, city, state code, state name, zip, country
                     // code, country name.
                     queryPieces.append(appendToQuery(queryPieces, "peaddressType" + blankSlot + " = " + bindValue(addressType1) + ", pestreet" + blankSlot + " = " +
										bindValue(street1) + ", "));
                     queryPieces.append("peAptRmNo" + blankSlot + " = " + bindValue(apt) + ", pecity" + blankSlot + " = " + bindValue(city) + ", ");
                     queryPieces.append("pestateCode" + blankSlot + " = " + bindValue(stateCode) + ", pestateName" + blankSlot + " = " + bindValue(stateName) + ", ");
                     queryPieces.append("pezipCode" + blankSlot + " = " + bindValue(zipCode) + ", pecountryCode" + blankSlot + " = " + bindValue(countryCode1) + ", ");
                     queryPieces.append("pecountryName" + blankSlot + " = " + bindValue(countryName1) + ", peaddrcomment" + blankSlot + " = null");
                  
                     address1Slot = blankSlot;
                  
                  }
               
               }
            
               // When address-1 data exists, address 2 moves on to the second free slot: with
               // slots 3 and 5 blank, address 1 goes to 3 and address 2 to 5. The shift also
               // happens when address 1 matched an existing slot.
               if(!street1.equals("") || !apt.equals("") || !city.equals("") || !stateCode.equals("") || !stateName.equals("") || !zipCode.equals("") || blankSlot == overrideSlot)
               {
               
                  blankSlot = blankSlot2;
               
               }
            
               //LOOK FOR ADDRESS 2
               alreadyExists = false;
               overrideSlot = 0;
            
               for(j = 1; j < 9; j++)
               {
               
                  String dbAddressType = rs.getString("peaddressType" + j);
               
                  // Address-2 candidates are type addressType2 slots other than the one address 1
                  // used, searched only when street2 is non-empty; the first one with a different
                  // street becomes the override candidate.
                  if(dbAddressType.equals(addressType2) && j != address1Slot && (!street2.equals("") || override))
                  {
                     String dbStreet = rs.getString("pestreet" + j).toUpperCase();
                  
                     if(dbStreet.equalsIgnoreCase(street2))
                     {
                     
                        if(!street2.equals("") || !rs.getString("pestreet" + j).equals(""))
                        {
									
                           // An existing address-2 slot has its blank columns filled from the
                           // address-1 apartment, city, state and zip, together with the address-2
                           // country defaults.
                           buildAddressQuery(j, rs, queryPieces, apt, city, stateCode, stateName, zipCode, countryCode2, countryName2);
                        }
                     
                        alreadyExists = true;
                        break;
                     
                     }
                     else if(overrideSlot == 0)
                     {
                     
                        overrideSlot = j;
                     
                     }
                     
                  }
               
               }
            
               //IF DIDN'T FIND ADD2, APPEND TO QUERYPIECES
               if(!alreadyExists && (!street2.equals("") || override) && (blankSlot == 0 || !street2.equals("")))
               {
               
                  if(blankSlot == 0 && override)
                  {
                     blankSlot = overrideSlot;
                  }
               
                  if(blankSlot != 0)
                  {
                  
                     queryPieces.append(appendToQuery(queryPieces, "peaddressType" + blankSlot + " = " + bindValue(addressType2) + ", pestreet" + blankSlot + " = " +
										bindValue(street2) + ", "));
                     // A new address-2 slot also takes the apartment, city, state and zip from the
                     // address-1 fields of the file line.
                     queryPieces.append("peAptRmNo" + blankSlot + " = " + bindValue(apt) + ", pecity" + blankSlot + " = " + bindValue(city) + ", ");
                     queryPieces.append("pestateCode" + blankSlot + " = " + bindValue(stateCode) + ", pestateName" + blankSlot + " = " + bindValue(stateName) + ", ");
                     queryPieces.append("pezipCode" + blankSlot + " = " + bindValue(zipCode) + ", pecountryCode" + blankSlot + " = " + bindValue(countryCode2) + ", ");
                     queryPieces.append("pecountryName" + blankSlot + " = " + bindValue(countryName2) + ", peaddrcomment" + blankSlot + " = null");
                  
                  }
               
               }
            
               // The phone goes into the first free communication slot from 1 to 8 with type
               // phoneType; nothing is added when the phone is empty or the same type and number
               // are already stored.
               String phoneQuery = findBlankSlot(rs, pstmtSELECT, 1, 9, "pecommunicationNoType", "pecommunicationNo", phoneType, phone);
            
               if(!phoneQuery.equals(""))
               {
               
                  queryPieces.append(appendToQuery(queryPieces, phoneQuery));
               
               }
					
               // As with hire date, leaveDate is never null here. A blank stored date gets the
               // file's value with reason '99' and leave 'Y' only when the file value is non-empty.
               if((rs.getString("peleavedate").equals("") && !leaveDate.equals("")) || override)
               {
               
                  if(leaveDate == null)
                  {
                  
                     if(rs.getString("peleavedate") != null || override)
                     {
                        queryPieces.append(appendToQuery(queryPieces, "peleavedate = null"));
                        queryPieces.append(appendToQuery(queryPieces, "peleavereason = null"));
                        queryPieces.append(appendToQuery(queryPieces, "peleave = 'N'"));
                     }
                  
                  }

                  else
                  {
                     defaultLeaveReason = true;
                     queryPieces.append(appendToQuery(queryPieces, "peleavedate = " + bindValue(leaveDate)));
                     // The reason and the leave flag are SQL literals, not bound values, so only
                     // the date adds an entry to updateValuesV.
                     queryPieces.append(appendToQuery(queryPieces, "peleavereason = '99'"));
                     queryPieces.append(appendToQuery(queryPieces, "peleave = 'Y'"));
                  }
               
               }
            
               if((rs.getString("peemployeestatuscode").equals("") || override) && (!employeeStatusCode.equals("") || override))
               {
               
                  queryPieces.append(appendToQuery(queryPieces, "peemployeestatuscode = " + bindValue(employeeStatusCode)));
               
               }
							
               if(!queryPieces.toString().equals(""))
               {
                  // ssn and district are bound last, after every SET value, to match the two final
                  // placeholders. A record needing only pesex gives "update personalinfo set pesex
                  // = ? where pessn=? and pedistrict=? " with values [gender, ssn, district].
                  updateQuery.append(queryPieces+" where pessn="+bindValue(ssn)+" "+"and pedistrict="+bindValue(district)+" ");
               
                  PreparedStatement updatePS = coConnection.prepareStatement(updateQuery.toString());
                  try
                  {
                     for(int pI=0; pI<updateValuesV.size(); pI++)
                     {
                        updatePS.setString(pI+1, (String)updateValuesV.elementAt(pI));
                     }
                     // executeUpdate returns the number of rows changed, so the counter rises by
                     // the number of personalinfo rows with this SSN and district, and the printed
                     // number is the running total.
                     numUpdatedRecords+=updatePS.executeUpdate();
                  }
                  finally
                  {
                     updatePS.close();
                  }
                  
                  System.out.println("");
                  System.out.println(numUpdatedRecords+" - JUST UPDATED A RECORD FOR ssn:  "+ssn);

               }
               else
               {
               
                  numNoUpdateRequiredRecords++;
               
               }
            
            }
            else
            {
            
               numSkippedRecords++;
            
               if(debug)
               {
               
                  exceptionLogBuffer.append("Prepared Select Statement: " + pstmtSELECT + "\n");
               
               }
            
            }

         }
         else
         {
         //RECORD DOESN'T EXIST, INSERT IT
         
         //GENERATE NEXT STAFF ID (SID) THAT DOESN'T EXIST FOR THIS DISTRICT;
         //INSERT ONLY IF STAFF ID, LAST NAME AND FIRST NAME ARE PRESENT
            String sid = "";

            // The staff ID comes from pePersonnelFunctions.generateNextStaffID on coStmt; an empty
            // ID, last name or first name rejects the record as an error without inserting.
            sid=pePersonnelFunctions.generateNextStaffID(coStmt,district);
                                                
            if(!sid.equals("") && !lastName.equals("") && !firstName.equals(""))
            {

               try
               {
               
                  // The insert is prepared for each new record from the SQL text that startimport
                  // builds once.
                  pstmtINSERT=coConnection.prepareStatement(insertQuery);
               
               }
               catch(Exception ex)
               {
                  System.out.println("An error occurred while connecting to Central Office, in processRequest() in peImportMethodsEmployeesAuto!");
                  ex.printStackTrace();
               }
            
               // Parameters follow the insert column list: 1 to 12 cover identity, email, sex and
               // dates, 13 to 21 address 1, 22 to 29 address 2, 30 and 31 the phone, 32 to 34
               // leave, and 35 the status code. Empty strings are bound as SQL null throughout.
               pstmtINSERT.setString(1, district);
             
               pstmtINSERT.setString(2, ssn);
            
               pstmtINSERT.setString(3, sid);
            
               pstmtINSERT.setString(4, lastName);
            
               pstmtINSERT.setString(5, firstName);
            
               pstmtINSERT.setString(6, (middleName.equals("") ? null : middleName));
            
               pstmtINSERT.setString(7, (suffix.equals("") ? null : suffix));
						
               if(emailAddress.equals(""))
               {
               
                  pstmtINSERT.setString(8, null);
                  pstmtINSERT.setString(9, null);
               
               }
               else
               {
               
                  pstmtINSERT.setString(8, (emailType.equals("") ? null : emailType));
                  pstmtINSERT.setString(9, emailAddress);
               
               }
            
               pstmtINSERT.setString(10, (gender.equals("") ? null : gender));
            
               if(hireDate.equals(""))
               {
               
                  pstmtINSERT.setString(11, null);
               
               }
               else
               {
               
                  pstmtINSERT.setString(11, hireDate);
               
               }
            
               if(dob.equals(""))
               {
               
                  pstmtINSERT.setString(12, null);
               
               }
               else
               {
               
                  pstmtINSERT.setString(12, dob);
               
               }
            
               // If every address-1 part is empty, all nine address-1 columns, type and country
               // included, are null; otherwise the fixed type and country defaults are written
               // with whatever parts exist.
               if(street1.equals("") && apt.equals("") && city.equals("") && stateCode.equals("") && stateName.equals("") && zipCode.equals(""))
               {
               
                  pstmtINSERT.setString(13, null);
                  pstmtINSERT.setString(14, null);
                  pstmtINSERT.setString(15, null);
                  pstmtINSERT.setString(16, null);
                  pstmtINSERT.setString(17, null);
                  pstmtINSERT.setString(18, null);
                  pstmtINSERT.setString(19, null);
                  pstmtINSERT.setString(20, null);
                  pstmtINSERT.setString(21, null);
               
               }
               else
               {
               
                  pstmtINSERT.setString(13, (addressType1.equals("") ? null : addressType1));
                  pstmtINSERT.setString(14, (street1.equals("") ? null : street1));
                  pstmtINSERT.setString(15, (apt.equals("") ? null : apt));
                  pstmtINSERT.setString(16, (city.equals("") ? null : city));
                  pstmtINSERT.setString(17, (stateCode.equals("") ? null : stateCode));
                  pstmtINSERT.setString(18, (stateName.equals("") ? null : stateName));
                  pstmtINSERT.setString(19, (zipCode.equals("") ? null : zipCode));
                  pstmtINSERT.setString(20, (countryCode1.equals("") ? null : countryCode1));
                  pstmtINSERT.setString(21, (countryName1.equals("") ? null : countryName1));
               
               }
            
               // Whether address 2 is written depends only on street2, and its city, state and zip
               // come from the address-1 fields.
               if(street2.equals(""))
               {
               
                  pstmtINSERT.setString(22, null);
                  pstmtINSERT.setString(23, null);
                  pstmtINSERT.setString(24, null);
                  pstmtINSERT.setString(25, null);
                  pstmtINSERT.setString(26, null);
                  pstmtINSERT.setString(27, null);
                  pstmtINSERT.setString(28, null);
                  pstmtINSERT.setString(29, null);
               
               }
               else
               {
               
                  pstmtINSERT.setString(22, (addressType2.equals("") ? null : addressType2));
                  pstmtINSERT.setString(23, (street2.equals("") ? null : street2));
                  pstmtINSERT.setString(24, (city.equals("") ? null : city));
                  pstmtINSERT.setString(25, (stateCode.equals("") ? null : stateCode));
                  pstmtINSERT.setString(26, (stateName.equals("") ? null : stateName));
                  pstmtINSERT.setString(27, (zipCode.equals("") ? null : zipCode));
                  pstmtINSERT.setString(28, (countryCode2.equals("") ? null : countryCode2));
                  pstmtINSERT.setString(29, (countryName2.equals("") ? null : countryName2));
               
               }
            
               if(phone.equals(""))
               {
               
                  pstmtINSERT.setString(30, null);
                  pstmtINSERT.setString(31, null);
               
               }
               else
               {
               
                  pstmtINSERT.setString(30, (phoneType.equals("") ? null : phoneType));
                  pstmtINSERT.setString(31, phone);
               
               }
            
               // An empty leave date stores leave "N" with no reason; any leave date stores reason
               // "99" and leave "Y", the same values the update path writes.
               if(leaveDate.equals(""))
               {
               
                  pstmtINSERT.setString(32, null);
                  pstmtINSERT.setString(33, null);
                  pstmtINSERT.setString(34, "N");
               
               }
               else
               {
               
                  pstmtINSERT.setString(32, leaveDate);
                  pstmtINSERT.setString(33, "99");
                  pstmtINSERT.setString(34, "Y");
               
               }
         
               pstmtINSERT.setString(35, (employeeStatusCode.equals("") ? null : employeeStatusCode));
            
               if(debug)
               {
               
                  executionLogBuffer.append(pstmtINSERT + "\n");                     
                  exceptionLogBuffer.append("Prepared Select Statement: " + pstmtSELECT + "\n");
               
               }
            
               if(debug)
               {
               
                  exceptionLogBuffer.append(pstmtINSERT + "\n");
               
               }
            
               if(leaveDate != null)
               {
                  if(debug)
                  {
                     executionLogBuffer.append("DEFAULTING LEAVE REASON = '99 Other' in INSERT Statement for: " + lastName + ", " +
							firstName + " " + middleName + ", SSN: '" + ssn + "'\n");
                  }
                  exceptionLogBuffer.append("DEFAULTING LEAVE REASON = '99 Other' in INSERT Statement for: " + lastName + ", " + firstName + " " +
					middleName + ", SSN: '" + ssn + "'\n\n");
               }
               else
               {
               
                  exceptionLogBuffer.append("\n");
               
               }
            												
               // Inserted records add the row count from executeUpdate, and the printed number is
               // the running total.
               numInsertedRecords += pstmtINSERT.executeUpdate();
               
               System.out.println("");
               System.out.println(numInsertedRecords+" - JUST INSERTED A NEW RECORD FOR ssn:  "+ssn);

            }
            else
            {
            
               numErrorRecords++;
            
            }
         
         }

      }
      catch(Exception processemprset)
      {
         // Any exception, including a null stored column reaching equals, is printed and ends this
         // record, so it is not counted as inserted, updated, skipped or unchanged.
         System.out.println("in method processRS(), exception processemprset is:  "+processemprset.toString());
      }     
      
	}

  /**
   * Accepts exactly nine Character.isDigit digits after trimming and prints the reason for any
   * rejection; "123-45-6789" fails the length check at 11 characters, so dashes must already be
   * stripped.
   */
  boolean isValidSSN(String SSN)
  {
        SSN = (SSN == null ? "" : SSN.trim());
        
        if(SSN.equals(""))
        {
            System.out.println("Staff SSN cannot be empty, SSN must be 9 digits in length, " + 
                "in isValidStaffSSN() in peImportMethodsEmployeesAuto!");
            return false;
        }
        else if(SSN.length() != 9)
        {
            System.out.println("'" + SSN + "' is an Invalid Social Security Number, " + 
                "SSN must be 9 digits in length, in isValidSSN() in peImportMethodsEmployeesAuto!");
            return false;
        }
        else
        {
            for(int i = 0; i < 9; i++)
            {
                if(!Character.isDigit(SSN.charAt(i)))
                {
                    System.out.println("'" + SSN + "' is an Invalid Social Security Number, " + 
                        "in isValidSSN() in peImportMethodsEmployeesAuto!");
                    return false;
                }
            }
        }
        
        return true;
    }  
    
    /**
     * Accepts exactly six letters or digits after trimming, and Character.isLetter also accepts
     * non-ASCII letters; "AB12C3" passes, while "AB-123" fails on the dash.
     */
    boolean isValidStaffID(String ID)
    {
        ID = (ID == null ? "" : ID.trim());
        
        if(ID.equals(""))
        {
            System.out.println("Staff ID cannot be empty, ID must be 6 characters in length, " + 
                "in isValidStaffID() in peImportMethodsEmployeesAuto!");
            return false;
        }
        else if(ID.length() != 6)
        {
            System.out.println("'" + ID + "' is an Invalid Staff ID, " + 
                "ID must be 6 characters in length, in isValidStaffID() in peImportMethodsEmployeesAuto!");
            return false;
        }
        else
        {
            for(int i = 0; i < ID.length(); i++)
            {
                if(!Character.isDigit(ID.charAt(i)) && !Character.isLetter(ID.charAt(i)))
                {
                    System.out.println("'" + ID + "' is an Invalid Staff ID, " + 
                        "in isValidStaffID() in peImportMethodsEmployeesAuto!");
                    return false;
                }
            }
        }
        
        return true;
    }
    
    //DECLARATION OF main METHOD TO START THE EMPLOYEE IMPORT
    public static void main(String args[])
    {
       try
       {
       
          System.out.println();
          System.out.println("STARTING MAIN peImportMethodsEmployeesAuto PROGRAM");
          System.out.println("TO CONVERT EMPLOYEES FROM TXT FILE INTO HR: "); 
          System.out.println("VERSION IS:  v1102061400");
          System.out.println(); 
      
          // The constructor performs the whole import and cleanup, so creating the object is the
          // run; the reference is dropped right after.
          peImportMethodsEmployeesAuto cppa = new peImportMethodsEmployeesAuto();
      
          cppa=null;
       
       }
       catch(Exception startconversioneerr)
       {
          System.out.println("");
          System.out.println("in 'main' of peImportMethodsEmployeesAuto.java, exception 'startconversioneerr' is:  "+startconversioneerr.toString());
          System.out.println();
       }
   
    }
	
   
      	// This function returns a vector of strings read from specified code
	Vector getVector(String code)
	{

		// The state code comes from the last sysfile row. "LA" and "MS" select their own manual
		// files and a blank state selects Manual.txt. For any other state, or a failed query,
		// filename stays null, opening it throws, and the Manual.txt pass below runs.
		String query = "select systate from sysfile";
		String filename = null;
		String currState = null;

		FileReader fr = null;
		BufferedReader br = null;

		Vector tempVector = new Vector(1,1);

		boolean in_list = false;

		try
		{
			ResultSet rs = con.createStatement().executeQuery(query);
			rs.last();

			currState = rs.getString("systate");

			// Trim curr state
			currState=(currState!=null?currState.trim():"");

			if(currState != null && !currState.equals(""))
			{

				if(currState.equalsIgnoreCase("LA"))
					filename = "laManual.txt";
				if(currState.equalsIgnoreCase("MS"))
					filename = "missManual.txt";
			}

			if(currState == null || currState.equals(""))
				filename = "Manual.txt";
		}
		catch(SQLException e)
		{
			String message = "Error running Query \nMessage: " + e.toString();

			System.out.println("");
			System.out.println(message);
			System.out.println("");
		}

		String ocode = code;
		String line;

		try
		{
			fr = new FileReader(filename);
			br = new BufferedReader(fr);

			//Create token to search for
			code = "[" + ocode + "]";

		int tcode_len = code.length();

		while((line = br.readLine()) != null)
	{

			// first trim line and if it starts with a left square bracket
			// check if
			// there is a comma in the string and then trim the string of
			// everything past this
			// char, including the comma
			line=line.trim();
			// A header such as "[states,extra]" is cut at the comma and closed again, giving
			// "[states]"; other lines pass through unchanged.
			if(line.startsWith("["))
			{
				int trimspot=line.indexOf(",");
					if(trimspot!=-1)
					{
						String tempstr=line.substring(0,trimspot);
						tempstr+="]";
						line=tempstr;

					}
			}


	// Truncating to the tag length lets "[states] trailing text" match "[states]", while shorter
	// lines are compared whole.
	if(line.length() >= code.length())
		line = line.substring(0, code.length());

			line=line.trim();

	if(line.equals(code))
	{
	in_list = true;
	break;
	}
	}

		// Now get all of the listed strings and add them to the vector list
		// Will stop searching once another tag is found

	if(in_list)
	{
	// Collects every non-empty trimmed line after the tag, until the next line starting with "["
	// or the end of the file; blank lines are skipped rather than ending the section.
	while((line = br.readLine()) != null)
	{
		line = line.trim();

    if(line.startsWith("["))
    	break;

    if(line.length() > 0)
    	tempVector.addElement(line);
	}
	}
		}
		catch(Exception e)
		{
			// Fall back to 'Manual.txt' below
		}

	// Manual.txt is searched only when the tag was not found, so a state file that has the tag is
	// used even if its section is empty.
	if(!in_list)
	{
	try
	{
	fr = new FileReader("Manual.txt");
	br = new BufferedReader(fr);

	//Create token to search for
	code = "[" + ocode + "]";

	int tcode_len = code.length();

	while((line = br.readLine()) != null)
	{

				// first trim line and if it starts with a left square bracket
				// check if
				// there is a comma in the string and then trim the string of
				// everything past this
				// char, including the comma
				line=line.trim();
				if(line.startsWith("["))
				{
					int trimspot=line.indexOf(",");
						if(trimspot!=-1)
						{
							String tempstr=line.substring(0,trimspot);
							tempstr+="]";
							line=tempstr;

						}
				}

		if(line.length() > code.length())
			line = line.substring(0, code.length());

		line=line.trim();

		if(line.equals(code))
		{
			in_list = true;
			break;
		}
	}

				// Now get all of the listed strings and add them to the vector
				// list
				// Will stop searching once another tag is found

				if(in_list)
				{
					while((line = br.readLine()) != null)
					{
						line = line.trim();

						if(line.startsWith("["))
							break;

						if(line.length() > 0)
							tempVector.addElement(line);
					}
				}

			}
			catch(Exception e)
			{
				String message = "Error Reading File: " + e.toString();

				System.out.println("");
				System.out.println(message);
				System.out.println("");
			}
		}

		// Returns an empty Vector when neither file has the section or both reads fail;
		// startimport then leaves every state code and name blank.
		return tempVector;
	}

   //DECLARATION OF closeall METHOD TO RELEASE ALL REFERENCES HELD BY THIS INSTANCE
   void closeall()
   {
   
      System.out.println("in closeall() method of 'peImportMethodsEmployeesAuto");
   
      try
      {
      
         // Only drops references and resets values; no connection, statement or writer is closed
         // here. criticalErrBool and DBASE are static, so their resets also apply to any instance
         // created later in the same JVM.
         today=null;
         master=null;
         coConnection=null;
         numErrorRecords=0;
         executionFileWriter=null;
         exceptionFileWriter=null;
         executionOutputFile=null;
         exceptionOutputFile=null;
         executionPrintWriter=null;
         exceptionPrintWriter=null;
         
         DBASE="";
         
         importFileNamePathS=null;
         importFileNameS=null;
         schoolYearS=null;
         
         con=null;
         stmt=null;
         
         criticalErrBool=false;
      
         debug=false;
         override=false;
      
         selectAll=true;
      
         pstmtINSERT=null;
         pstmtSELECT=null;
      
         coStmt=null;
      
         addressType1=null;
         addressType2=null;
      
         district=null;
      
         emailType=null;
         phoneType=null;
      
         filePath=null;
      
         login=null;
         Permit=null;
         
         secSchoolS=null;
         secDistrictS=null;
         
         captureFile=null;
         
         exceptionLogBuffer=null;
         executionLogBuffer=null;         
      
         objArray=null;
      
      }
      catch(Exception closeallerr)
      {
      
      }
   
   }

}
