/*
 * Builds batch health letters for a list of students and shows them in a JasperReports viewer, and
 * constructing the class runs the whole job. The constructor normalises its inputs and checks that
 * a letter type and at least one student id are present. It then loads school and district header
 * data through initschooldata, records the current date, and dispatches on the letter type to one
 * of two print methods. Each print method loops over the student ids and reads name, phone and a
 * fallback address from the student master. It adds either one blank-form row per student or one
 * row per stored letter record, and passes the rows with matching column names to printLetter,
 * which fills the compiled report and opens the viewer.
 */
package pams.health;

import PamsCoreLib.misc.miscHealLettersDBaseProcessing;
import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.misc.miscReadStuRecord;

import java.awt.Container;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.PAMSFrame;

/**
 * All job state lives in package-private fields that the constructor and initschooldata set. The
 * print methods only read those fields, so they assume the constructor's normalisation has already
 * run.
 */
public class hePrintHealthLettersBatchMode
{
  /**
   * Set from the constructor's master parameter. Every master.getConnection() call below uses it.
   */
  Master master;

  /**
   * Selection keys, letter type and date range copied from the constructor. After construction
   * each of these is non-null and trimmed. The same year, district and school triple is used for
   * every sponsor, student and letter lookup.
   */
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  String lettertypeS = "";
  String asofdateS = "";
  String startdateS = "";
  String enddateS = "";

  /**
   * School header fields filled from the sponsor record by initschooldata and normalised there:
   * the zip is joined with zip+4, and phone and fax are joined with their area parts. They feed
   * the report parameters, and schnameS is also each row's default school name.
   */
  String schnameS = "";
  String schaddr1S = "";
  String schaddr2S = "";
  String schcityS = "";
  String schstateS = "";
  String schzipS = "";
  String schzip4S = "";
  String schphoneS = "";
  String schphone2S = "";
  String schfaxS = "";
  String schfaxareaS = "";

  /**
   * Current-date strings set by the constructor before printing. currdateS, in MM/dd/yyyy form, is
   * the default letter date and is also passed to the student-master reads in the print methods.
   */
  String currdateS = "";
  String currdatetimeS = "";
  String currtimeS = "";

  String nurseobjfunctcodesS = "'" + "1182134" + "'";   // Nurse object function code


  /**
   * District header fields read from the sponsor record fetched with school number "700".
   * initschooldata trims them, upper-cases the name and joins any zip+4 onto the zip.
   */
  String districtnameS = "";
  String districtaddressS = "";
  String districtaddress2S = "";
  String districtcityS = "";
  String districtstateS = "";
  String districtzipS = "";

  /**
   * Passed straight to JOptionPane as the parent of the error dialogs raised by the constructor
   * and printLetter.
   */
  Container contentpane;

  /**
   * Student ids to print, replaced by the constructor's argument. Each element is read through
   * toString() and trimmed, empty ids are skipped, and the vector's order sets the order of rows
   * in the report.
   */
  Vector sidnosV = new Vector(1,1);

  boolean blankformsBool = true;    //if false, print existing letters instead of blank forms



  // ********************************************************************************
  public hePrintHealthLettersBatchMode(Master m, String inschoolYearS, String inschoolDistrictS,
                                       String inschoolNumberS, Vector insidnosV,String inlettertypeS,boolean inblankformsBool,
                                       String activeasofdateS, String instartdateS, String inenddateS,Container inpane)
  {
      // Everything the job does runs inside this try. An exception escaping initschooldata or a
      // print method therefore reaches the dialog below, which ends the job.
      try
      {
          master = m;
          schoolYearS = inschoolYearS;
         // Each string argument is null-guarded and trimmed the same way, so the later equals("")
         // tests cover both null and blank input.
         if (schoolYearS==null) schoolYearS="";
         schoolYearS = schoolYearS.trim();

         schoolDistrictS = inschoolDistrictS;
         if (schoolDistrictS==null) schoolDistrictS="";
         schoolDistrictS = schoolDistrictS.trim();

         schoolNumberS = inschoolNumberS;
         if (schoolNumberS==null) schoolNumberS="";
         schoolNumberS = schoolNumberS.trim();

         // The caller's vector is kept by reference. A null value is handled by the size check
         // further down, before any loop reads it.
         sidnosV = insidnosV;

         lettertypeS = inlettertypeS;
         if (lettertypeS==null) lettertypeS="";
         lettertypeS = lettertypeS.trim();

         asofdateS = activeasofdateS;
         if (asofdateS==null) asofdateS="";
         asofdateS = asofdateS.trim();

         startdateS = instartdateS;
         if (startdateS==null) startdateS="";
         startdateS = startdateS.trim();

         enddateS = inenddateS;
         if (enddateS==null) enddateS="";
         enddateS = enddateS.trim();
          // A non-empty end date gets 23:59:59 appended, so a bare date used as the upper bound
          // reaches the last second of that day. An empty end date stays empty, and this final
          // value is the one later copied onto the letter lookup object.
          if (!enddateS.equals("")) enddateS = enddateS + " 23:59:59";

         blankformsBool = inblankformsBool;
         contentpane = inpane;


         // Only logs which mode is running. The real branching on blankformsBool happens again
         // inside each print method.
         if (blankformsBool==true)
         {
             System.out.println("PRINTING BLANK LETTERS");
         }
         else
         {
             System.out.println("PRINTING EXISTING LETTERS");
         }

         // With no letter type or no student ids there is nothing to build, so the constructor
         // returns here before any database access.
         if (lettertypeS.equals(""))
         {
             System.out.println("NO LETTER TYPE WAS FOUND TO PRINT");
             closeall();
             return;
         }

         if ((sidnosV==null) || (sidnosV.size() < 1))
         {
             System.out.println("NO SIDNOS FOUND TO PRINT");
             closeall();
             return;
         }

         // In existing-letter mode a missing start or end date is only reported. The job still
         // runs, and the empty value is passed on as part of the range.
         if ((blankformsBool==false) && ((startdateS.equals("")) || (enddateS.equals(""))))
         {
             System.out.println("NOT PRINTING BLANK FORMS, AND INVALID DATE RANGE");
             System.out.println("FOUND, UNABLE TO LIMIT THE RECORD BY DATE");
         }


        // Must run before either print method, because they read the school and district fields it
        // sets for the report header and for the default school name.
        initschooldata();  // get school name, address, phone, fax etc.


        // get current date for letter
        try
        {
          // Formats the current moment as MM/dd/yyyy. If anything fails, currdateS stays empty and
          // the job continues with blank default dates.
          SimpleDateFormat dateform = new SimpleDateFormat();
          String dateformat = "MM/dd/yyyy";
          GregorianCalendar realDate = new GregorianCalendar();
          dateform.applyPattern(dateformat);
          String currdate = dateform.format(realDate.getTime());
          currdateS = currdate;
        }
        catch (Exception getcurrdate)
        {
          getcurrdate.printStackTrace();
          System.out.println("exception getcurrdate is:  " + getcurrdate.toString());
        }


        if (currdateS==null) currdateS="";
        currdateS = currdateS.trim();

        currdatetimeS = getCurrDateTimeStamp();  // get current datetime
        if (currdatetimeS==null) currdatetimeS="";
        currdatetimeS = currdatetimeS.trim();
        currtimeS = getCurrTimeStamp();  // get current time
        if (currtimeS==null) currtimeS="";
        currtimeS = currtimeS.trim();

        // find the letter format and print the letter
        if (lettertypeS.equals("EP"))
        {
            // Letter type "EP" selects the emergency-plan rows and "ILO1R1" the
            // immunization-requirements rows. Any other non-empty type passes both tests, so the
            // constructor ends with nothing printed and no message shown.
            printEmergencyPlan();
        }
        else if (lettertypeS.equals("ILO1R1"))
        {
          printImmunizationRequirementsLetter();
        }
      }
      catch (Exception constructprog)
      {
          constructprog.printStackTrace();
          System.out.println("exception constructprog is:  " + constructprog.toString());
          // The exception text is shown to the user and the constructor then ends; nothing is
          // retried.
          JOptionPane.showMessageDialog(contentpane,"Problem found while constructing the print job.\n\nERROR:\n\n" +
                                        constructprog.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
          closeall();
      }
  }


  // ********************************************************************************
  void initschooldata()
  {
    try
    {
      try
      {
       // The first fetch reads the school's own sponsor record for the job's year, district and
       // school number. The column list limits what is returned, and only the first row is used.
       miscReadSponsorRecord sr = new miscReadSponsorRecord();
        ResultSet sRS = sr.fetchSponsorRecord(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,master.getConnection(),
                                              " spname,sppaddress1,sppaddress2,spphone1,spphone2," +
                                              "sppcity,spstate,sppzip,sppzip4,spfax,spareafax,sppextension","");

        if ((sRS != null) && (sRS.first()))
        {
           // get the 'header' data from this table
          schnameS = sRS.getString("spname");
          schaddr1S = sRS.getString("sppaddress1");
          schaddr2S = sRS.getString("sppaddress2");
          schcityS = sRS.getString("sppcity");
          schstateS = sRS.getString("spstate");
          schzipS = sRS.getString("sppzip");
          schzip4S = sRS.getString("sppzip4");
          schphoneS = sRS.getString("spphone1");
          schphone2S = sRS.getString("spphone2");
          schfaxS = sRS.getString("spfax");
          schfaxareaS = sRS.getString("spareafax");
        }
        else
        {
          // With no sponsor row the school fields keep their empty initial values. The header then
          // prints little more than the fixed separators and the " Phone" and " Fax" labels.
          System.out.println("No sponsor record was found for:\n\nYear:  " + this.schoolYearS +
                             "\nDistrict:  " + this.schoolDistrictS + "\nSchool:  " + this.schoolNumberS +
                             "\n\nUnable to populate the information for this school");
        }
      }
      catch (Exception readsponshead)
      {
        readsponshead.printStackTrace();
        System.out.println("exception 'readsponshead' is:  " + readsponshead.toString());
      }



      try  // get district address,name
      {
       // A second, independent fetch with school number "700" fills the district fields. Its own
       // try keeps the school data already read if this read fails.
       miscReadSponsorRecord sr = new miscReadSponsorRecord();
        ResultSet sRS = sr.fetchSponsorRecord(
          this.schoolYearS, this.schoolDistrictS, "700",master.getConnection(),
          " spname,sppaddress1,sppaddress2,sppcity,spstate,sppzip,sppzip4 ","");


        if ((sRS != null) && (sRS.first()))
        {// get the 'header' data from this table
          districtnameS = sRS.getString("spname");
          districtaddressS = sRS.getString("sppaddress1");
          districtaddress2S = sRS.getString("sppaddress2");
          districtcityS = sRS.getString("sppcity");
          districtstateS = sRS.getString("spstate");
          districtzipS = sRS.getString("sppzip");
          // Zip+4 is joined only when both parts are non-empty: 12345 and 6789 give 12345-6789,
          // and a lone zip+4 is dropped.
          String districtzip4S = sRS.getString("sppzip4");
          if (districtzip4S==null) districtzip4S="";
          districtzip4S = districtzip4S.trim();
          if (districtzipS==null) districtzipS="";
          districtzipS = districtzipS.trim();
          if ((!districtzipS.equals("")) && (!districtzip4S.equals("")))
            districtzipS = districtzipS + "-" + districtzip4S;
        }
        else
        {
          System.out.println("No sponsor record was found for:\n\nYear:  " + this.schoolYearS +
            "\nDistrict:  " + this.schoolDistrictS + "\nSchool:  '700'" +
            "\n\nUnable to populate the district information");
        }
      }
      catch (Exception readsponshead)
      {
        readsponshead.printStackTrace();
        System.out.println("exception 'readsponshead' is:  " + readsponshead.toString());
      }



      // *****  trim the data, put the district name in upper case
      if (districtnameS==null) districtnameS="";
      // After this block every district field is non-null and trimmed, and the name is
      // upper-cased. The report parameters take these values as they are.
      districtnameS = districtnameS.trim();
      if (!districtnameS.equals(""))
          districtnameS = districtnameS.toUpperCase();

      if (districtaddressS==null) districtaddressS="";
      districtaddressS = districtaddressS.trim();

      if (districtaddress2S==null) districtaddress2S="";
      districtaddress2S = districtaddress2S.trim();

      if (districtcityS==null) districtcityS="";
      districtcityS = districtcityS.trim();



      if (districtstateS==null) districtstateS="";
      districtstateS = districtstateS.trim();

      if (districtzipS==null) districtzipS="";
      districtzipS = districtzipS.trim();



      // The school fields get the same null-to-empty and trim treatment, so a missing sponsor row
      // leaves empty strings rather than nulls.
      if (schnameS==null) schnameS="";
      schnameS = schnameS.trim();

      if (schaddr1S==null) schaddr1S="";
      schaddr1S = schaddr1S.trim();

      if (schaddr2S==null) schaddr2S="";
      schaddr2S = schaddr2S.trim();

      if (schcityS==null) schcityS="";
      schcityS = schcityS.trim();

      if (schstateS==null) schstateS="";
      schstateS = schstateS.trim();
      if (schzipS==null) schzipS="";
      schzipS = schzipS.trim();
      if (schzipS==null) schzipS="";
      schzipS = schzipS.trim();
      if (schzip4S==null) schzip4S="";
      schzip4S = schzip4S.trim();
      // Unlike the district zip, the school zip+4 is appended whenever it is non-empty, whatever
      // the zip holds.
      if (!schzip4S.equals(""))
        schzipS = schzipS + "-" + schzip4S;

      if (schphoneS==null) schphoneS="";
      schphoneS = schphoneS.trim();
      if (schphone2S==null) schphone2S="";
      schphone2S = schphone2S.trim();
      // A seven-character local number gets a dash after its third character, so 4567890 becomes
      // 456-7890. Other lengths, including numbers already dashed, are left as they are. Joined
      // with an area part of 123, the result is 123-456-7890.
      if (schphone2S.length()==7)   //123-1212 or 1231212
          schphone2S = schphone2S.substring(0,3) + "-" + schphone2S.substring(3);
      if ((!schphoneS.equals("")) && (!schphone2S.equals("")))
          schphoneS = schphoneS + "-" + schphone2S;

      if (schfaxareaS==null) schfaxareaS="";
      schfaxareaS = schfaxareaS.trim();
      if (schfaxS==null) schfaxS="";
      schfaxS = schfaxS.trim();
      // The fax gets the same seven-character dash rule. It is prefixed with its area part only
      // when both parts are non-empty.
      if (schfaxS.length()==7)   //123-1212 or 1231212
          schfaxS = schfaxS.substring(0,3) + "-" + schfaxS.substring(3);
      if ((!schfaxareaS.equals("")) && (!schfaxS.equals("")))
          schfaxS = schfaxareaS + "-" + schfaxS;





    }
    catch (Exception initschdata)
    {
      // A failure during normalisation is only logged. Printing still goes ahead with whatever
      // fields were set before the exception.
      initschdata.printStackTrace();
      System.out.println("exception initschdata is:  " + initschdata.toString());
      System.out.println("was in method 'initschooldata()' trying to read inthe school's and district's information from the sponsor file");
    } // end catch
  } // end method initschooldata






  // ********************************************************************************
  void printImmunizationRequirementsLetter()
  {
    try
    {
      // Collects one Vector per report row, each holding 17 values in the same order as
      // tblHeadersV below.
      Vector tblDataV = new Vector(1,1);

      // hr performs the stored-letter lookups. The date range is copied onto it once before the
      // loop, so every fetchHealletterRecord call below is made with the same start and end
      // values.
      miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();

      hr.startdateS = startdateS;
      hr.enddateS = enddateS;


      // ***** process each sidno found
      for (int sI=0;sI<sidnosV.size();sI++)
      {
         // Ids are read through toString(), so any element type works. An empty id skips the
         // student entirely and adds no row.
         String sidnoS = sidnosV.elementAt(sI).toString();
         if (sidnoS==null) sidnoS="";
         sidnoS = sidnoS.trim();

         // Per-student defaults. A blank form prints these values, and in existing-letter mode
         // most of them are overwritten by the stored record's values.
         String schoolnameS = schnameS;   // school name
         String hedateS = currdateS;      // date of current letter
         String dateonlyS = "";
         String stulnameS = "";        // student's last name
         String stufnameS = "";        // student's first name
         String caregiverS = "";   // local caregiver
         String immulocationS = "";  // location where immunizations can be received
         String heconactphoneS = "";  // school contact phone
         String nurse1S = "";  // nurse 1
         String nurse2S = "";  // nurse 2
         String nurse3S = "";     // nurse 3
         String n1phoneS = "";  // nurse 1 phone
         String n2phoneS = "";  // nurse 2 phone
         String n3phoneS = "";  // nurse 3 phone

         String stuaddr1S = "";        // address line 1 of the student
         String stuaddr2S = "";        // address line 2 of the student
         String stucityS = "";         // city of the student's address
         String stustateS = "";        // state of the student's address
         String stuzipS = "";          // zip for student address
         String stuphoneareaS = "";    // student phone area
         String stuphoneS = "";        // students phonenumber
         String stufullphoneS = "";    // student's full phoneS with dash (-) if necessary

        if (!sidnoS.equals(""))
        {
          // ****** get data from student master db (name, phone)
          try
          {
            miscReadStuRecord sr = new miscReadStuRecord();
            // Reads the name and both home-phone parts from the student master, passing currdateS
            // where getStudentAddress passes the as-of date. Only the first returned row is used.
            ResultSet stuRS = sr.fetchStudentRecord(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,
                                                    sidnoS,"",master.getConnection(),
                                                    "stlname,stfname,sthphone,sthphone1", currdateS,"",true);
            sr = null;
            if ((stuRS != null) && (stuRS.first()))
            {  // get the student's name, phone
                stulnameS = stuRS.getString("stlname");
                stufnameS = stuRS.getString("stfname");
                stuphoneareaS = stuRS.getString("sthphone");
                stuphoneS = stuRS.getString("sthphone1");
            } //if
            else
            {
               // A missing record is only logged. The student still gets a row, with empty name
               // and phone values.
               System.out.println("No student master record was found for:\n\nYear:  " +
                  this.schoolYearS + "\nDistrict:  " + this.schoolDistrictS + "\nSchool:  " +
                  this.schoolNumberS + "\nSidno:  " + sidnoS);
            } // else
           }
           catch (Exception readstuinfo)
           {
             readstuinfo.printStackTrace();
             // A read failure is logged the same way, and processing moves on to the address
             // lookup for this student.
             System.out.println("exception 'readstuinfo' is:  " + readstuinfo.toString());
             System.out.println("Problem getting the student master record for:\n\nYear:  " +
                                this.schoolYearS + "\nDistrict:  " + this.schoolDistrictS +
                                "\nSchool:  " + this.schoolNumberS + "\nSidno:  " + sidnoS);
           }


           // put student's phone in one field
           if (stuphoneareaS==null) stuphoneareaS="";
           // Builds stufullphoneS as the area alone, the number alone, or area-dash-number. A
           // seven-character number is dashed after its third character, so 123 and 4567890 give
           // 123-456-7890.
           stuphoneareaS = stuphoneareaS.trim();
           if (stuphoneS==null) stuphoneS="";
           stuphoneS = stuphoneS.trim();
           if (!stuphoneareaS.equals(""))
              stufullphoneS = stuphoneareaS;
           if (!stuphoneS.equals(""))
           {
             if (stuphoneS.length()==7)
                 stuphoneS = stuphoneS.substring(0,3) + "-" + stuphoneS.substring(3);
             if (!stufullphoneS.equals(""))
                 stufullphoneS = stufullphoneS + "-" + stuphoneS;
             else
                 stufullphoneS = stuphoneS;
           }



          // *** get address for student ******
         Vector addressV = getStudentAddress(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,sidnoS,asofdateS);
         // getStudentAddress returns either an empty vector or five entries: address1, address2,
         // city, state and zip. Positions 0, 2, 3 and 4 are taken here, and address2 is not
         // copied.
         if ((addressV != null) && (addressV.size() > 0))
         {
            try
            {
                stuaddr1S = addressV.elementAt(0).toString();
                stucityS = addressV.elementAt(2).toString();
                stustateS = addressV.elementAt(3).toString();
                stuzipS = addressV.elementAt(4).toString();
            }
            catch (Exception storestuaddr)
            {
                storestuaddr.printStackTrace();
                System.out.println("exception storestuaddr is: " + storestuaddr.toString());
            }
         }



           // **** make some data upper case
           if (stuaddr1S==null) stuaddr1S="";
           // Street, city and state are upper-cased for the letter; the zip is only trimmed.
           stuaddr1S = stuaddr1S.trim();
           if (!stuaddr1S.equals(""))
              stuaddr1S = stuaddr1S.toUpperCase();

           if (stucityS==null) stucityS="";
           stucityS = stucityS.trim();
           if (!stucityS.equals(""))
              stucityS = stucityS.toUpperCase();

           if (stustateS==null) stustateS="";
           stustateS = stustateS.trim();
           if (!stustateS.equals(""))
              stustateS = stustateS.toUpperCase();

           if (stuzipS==null) stuzipS="";
           stuzipS = stuzipS.trim();

           if (schoolnameS==null) schoolnameS="";
           schoolnameS = schoolnameS.trim();
           // Width limits are 46 characters for the school name, 25 for each name part, 50 for
           // street and city, 2 for state and 12 for zip. The same widths are applied again to
           // stored-letter values below.
           schoolnameS = truncstring(schoolnameS,46);

           if (hedateS==null) hedateS="";
           hedateS = hedateS.trim();

           stulnameS = truncstring(stulnameS,25);

           stufnameS = truncstring(stufnameS,25);

                     // parent data this page
           stuaddr1S = truncstring(stuaddr1S,50);
           stucityS = truncstring(stucityS,50);
           stustateS = truncstring(stustateS,2);
           stuzipS = truncstring(stuzipS,12);


        // ***** if batchprinting blank forms, skip the rest
        if (blankformsBool==false)
        {
        // ******* get the existing letters for this student
         ResultSet sRS = hr.fetchHealletterRecord(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,
                                               sidnoS,"","",this.lettertypeS,master.getConnection(),"","hedate",true,"");
         // In existing-letter mode each stored letter record of this type for the student becomes
         // one row. A student with no stored letter adds no row at all. The student-master values
         // above are replaced by the record's own saved name, school and parent address.
         if ((sRS != null) && (sRS.first()))
         {
            do
            {
                // get data from the record
                hedateS = sRS.getString("hedate");
                // These reads can return null. The later truncstring calls turn any null into an
                // empty string before the row is built.
                stulnameS = sRS.getString("helname");
                stufnameS = sRS.getString("hefname");
                schoolnameS = sRS.getString("heschoolname");

                // parent data this page
                stuaddr1S = sRS.getString("heparentstreet");
                stucityS = sRS.getString("heparentcity");
                stustateS = sRS.getString("heparentstate");
                stuzipS = sRS.getString("heparentzip");
                caregiverS = sRS.getString("hecaregiver");
                immulocationS = sRS.getString("heimmulocation");

                heconactphoneS = sRS.getString("heschcontactphone");
                nurse1S = sRS.getString("henurse");
                nurse2S = sRS.getString("henurse2");
                nurse3S = sRS.getString("henurse3");
                n1phoneS = sRS.getString("henurse1phone");
                n2phoneS = sRS.getString("henurse2phone");
                n3phoneS = sRS.getString("henurse3phone");

                // hedate is cut to its first 10 characters so that a trailing time part is
                // dropped. formatdate converts only exact 10-character yyyy-mm-dd strings.
                if (!hedateS.equals(""))
                {
                  if (hedateS.length() > 10) //in case there is a time portion, only get first 10 characters
                    dateonlyS = hedateS.substring(0,10);
                  else
                    dateonlyS = hedateS;
                }
                dateonlyS = dateonlyS.trim();
                if (!dateonlyS.equals(""))
                {
                 dateonlyS = formatdate(dateonlyS); // get date in mm/dd/yyyy format
                }



                // ********  truncate data to prevent printing problems
                schoolnameS = truncstring(schoolnameS,46);

                stulnameS = truncstring(stulnameS,25);
                stufnameS = truncstring(stufnameS,25);

                         // parent data this page
                stuaddr1S = truncstring(stuaddr1S,50);
                stucityS = truncstring(stucityS,50);
                stustateS = truncstring(stustateS,2);
                stuzipS = truncstring(stuzipS,12);
                caregiverS = truncstring(caregiverS,50);
                immulocationS = truncstring(immulocationS,50);
                heconactphoneS = truncstring(heconactphoneS,20);
                nurse1S = truncstring(nurse1S,50);
                n1phoneS = truncstring(n1phoneS,12);
                nurse2S = truncstring(nurse2S,50);
                n2phoneS = truncstring(n2phoneS,12);
                nurse3S = truncstring(nurse3S,50);
                n3phoneS = truncstring(n3phoneS,12);


                // The column order must match tblHeadersV exactly. JTable names its columns from
                // that vector, and the report reads each field by column name.
                Vector colsV = new Vector(1,1);
                colsV.addElement(schoolnameS);
                colsV.addElement(dateonlyS);
                colsV.addElement(stulnameS);
                colsV.addElement(stufnameS);
                colsV.addElement(stuaddr1S);
                colsV.addElement(stucityS);
                colsV.addElement(stustateS);
                colsV.addElement(stuzipS);
                colsV.addElement(caregiverS);
                colsV.addElement(immulocationS);
                colsV.addElement(heconactphoneS);
                colsV.addElement(nurse1S);
                colsV.addElement(n1phoneS);
                colsV.addElement(nurse2S);
                colsV.addElement(n2phoneS);
                colsV.addElement(nurse3S);
                colsV.addElement(n3phoneS);
                tblDataV.addElement(colsV);
                colsV = null;
              }
              while (sRS.next());
            } //if, letter found
            sRS = null;
          }// if not blankformsBool
          else   //******* blank form
          {   // add student record with no notes
            // Blank-form row, one per student with a non-empty id. It is dated with currdateS and
            // carries only the student-master name and address, so the caregiver, location,
            // contact and nurse columns stay empty.
            Vector colsV = new Vector(1,1);
            colsV.addElement(schoolnameS);
            colsV.addElement(hedateS);
            colsV.addElement(stulnameS);
            colsV.addElement(stufnameS);
            colsV.addElement(stuaddr1S);
            colsV.addElement(stucityS);
            colsV.addElement(stustateS);
            colsV.addElement(stuzipS);
            colsV.addElement(caregiverS);
            colsV.addElement(immulocationS);
            colsV.addElement(heconactphoneS);
            colsV.addElement(nurse1S);
            colsV.addElement(n1phoneS);
            colsV.addElement(nurse2S);
            colsV.addElement(n2phoneS);
            colsV.addElement(nurse3S);
            colsV.addElement(n3phoneS);
            tblDataV.addElement(colsV);
            colsV = null;
          } //if blank formsBool
         }
      }  // end for checked sids


      try
      {
          // Header parameters shared by every page. REPORT_CONNECTION hands the report a JDBC
          // connection from PAMSFrame's getConnection, and the rest are the school and district
          // fields set by initschooldata.
          HashMap hm = new HashMap();
          hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());

          hm.put("SCHOOLNAME_HEADER",schnameS);
          hm.put("SCHOOLADDRESS1_HEADER",schaddr1S);
          hm.put("SCHOOLADDRESS2_HEADER",schaddr2S);
          // Joins city, state and zip into one location line in the form "city, state zip". The
          // comma and spaces are added even when the parts are empty.
          hm.put("SCHOOLLOCATION_HEADER",schcityS + ", " + schstateS + " " + schzipS);
          // The " Phone" and " Fax" labels are added even when the phone or fax is empty.
          hm.put("SCHOOLPHONE_HEADER",schphoneS + " Phone");
          hm.put("SCHOOLFAX_HEADER",schfaxS + " Fax");

          hm.put("CENTRALOFFICE_HEADER",districtnameS);     // central office
          hm.put("CENTRALOFFICE_ADDR1_HEADER",districtaddressS);  // address line 1
          hm.put("CENTRALOFFICE_ADDR2_HEADER",districtaddress2S);
          hm.put("CENTRALOFFICE_CITY_HEADER",districtcityS);
          hm.put("CENTRALOFFICE_STATE_HEADER",districtstateS);
          hm.put("CENTRALOFFICE_ZIP_HEADER",districtzipS);

          // Seventeen column names, one per value added to each row above and in the same order.
          Vector tblHeadersV = new Vector(1,1);
          tblHeadersV.addElement("schoolsite");
          tblHeadersV.addElement("date");
          tblHeadersV.addElement("stulastname");
          tblHeadersV.addElement("stufirstname");
          tblHeadersV.addElement("parentaddr");
          tblHeadersV.addElement("parentcity");
          tblHeadersV.addElement("parentstate");
          tblHeadersV.addElement("parentzip");
          tblHeadersV.addElement("caregiver");
          tblHeadersV.addElement("immulocation");
          tblHeadersV.addElement("immuphone");
          tblHeadersV.addElement("nurse1");
          tblHeadersV.addElement("nurse1phone");
          tblHeadersV.addElement("nurse2");
          tblHeadersV.addElement("nurse2phone");
          tblHeadersV.addElement("nurse3");
          tblHeadersV.addElement("nurse3phone");

          // fillReport receives this as a file name, so the compiled report is looked up relative
          // to the working directory.
          printLetter(tblDataV,tblHeadersV,"commtxt/heImmunizationRequirementsLetter.jasper",hm);

      }
      catch (Exception printrpterr)
      {
          printrpterr.printStackTrace();
          System.out.println("in method 'printJasperReport' exception printerr is:  " + printrpterr.toString());
          JOptionPane.showMessageDialog(this.contentpane, "Problem printing the information.\n\nERROR:\n\n" +
                          printrpterr.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
      }  //catch, print
    }
    catch (Exception printimmreq)
    {
       // Outer catch: an exception thrown while building rows, such as a failed stored-letter
       // read, ends the whole batch before anything is shown.
       printimmreq.printStackTrace();
       System.out.println("in method 'printImmunizationRequirementsLetter', exception 'printimmreq' is:  " + printimmreq.toString());
       JOptionPane.showMessageDialog(null, "Problem printing the immunization requirements letter.\n\nERROR:\n\n" +
          printimmreq.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
    }
  } // end method printImmunizationRequirementsLetter





  // ********************************************************************************
  void printEmergencyPlan()
  {
    try
    {
      // Rows here hold 34 values each, in the same order as tblHeadersV below.
      Vector tblDataV = new Vector(1,1);
      miscHealLettersDBaseProcessing hr = new miscHealLettersDBaseProcessing();

      hr.startdateS = startdateS;
      hr.enddateS = enddateS;


      // ***** process each sidno found
      for (int sI=0;sI<sidnosV.size();sI++)
      {
         String sidnoS = sidnosV.elementAt(sI).toString();
         if (sidnoS==null) sidnoS="";
         sidnoS = sidnoS.trim();

         String hedateS = currdateS;      // date of current letter
         String dateonlyS = "";
        String effdateS = "";         // effective date
        String reviewdateS = "";      // next review date
        String schoolnameS = schnameS;      // school name
        String stulnameS = "";        // student's last name
        String stufnameS = "";        // student's first name
        String stugdS = "";           // student's grade
        String studobS = "";           // student's date of birth
        String heparentlnameS = "";   // parent's last name
        String heparentfnameS = "";   // parent's first name
        String emgcontact1S = "";     // emgcontactname 1
        String emgcontact2S = "";     // emgcontactname 2
        String physiciannameS = "";   // physician name
        String hospitalS = "";        // hospital name
        String emgphone1S = "";       // emgcontactphone 1
        String emgphone2S = "";       // emgcontactphone 2
        String physicianphoneS = "";  // physicianphone
        String hospitalphoneS = "";   // hospitalphone
        String dxS = "";              // health conditions
        String see1S ="";            // if this thing happens
        String see2S ="";            // if this thing happens
        String see3S ="";            // if this thing happens
        String see4S ="";            // if this thing happens
        String do1S ="";              // do this thing
        String do2S ="";              // do this thing
        String do3S ="";              // do this thing
        String do4S ="";              // do this thing
        String stuaddr1S = "";        // address line 1 of the student
        String stuaddr2S = "";        // address line 2 of the student
        String stucityS = "";         // city of the student's address
        String stustateS = "";        // state of the student's address
        String stuzipS = "";          // zip for student address
        String stuphoneareaS = "";    // student phone area
        String stuphoneS = "";        // students phonenumber
        String stufullphoneS = "";    // student's full phoneS with dash (-) if necessary


        if (!sidnoS.equals(""))
        {
          // ****** get data from student master db (name, grade, etc.)
          try
          {
            miscReadStuRecord sr = new miscReadStuRecord();
            // The same student-master read as in the immunization letter, with grade and birth
            // date added to the column list.
            ResultSet stuRS = sr.fetchStudentRecord(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,
                                                    sidnoS,"",master.getConnection(),
                                                    "stlname,stfname,sthphone,sthphone1,stgrade,stbirthdate", currdateS,"",true);
            sr = null;
            if ((stuRS != null) && (stuRS.first()))
            {  // get the student's name, phone, grade, date of birth
                stulnameS = stuRS.getString("stlname");
                stufnameS = stuRS.getString("stfname");
                stuphoneareaS = stuRS.getString("sthphone");
                stuphoneS = stuRS.getString("sthphone1");
                stugdS = stuRS.getString("stgrade");
                studobS = stuRS.getString("stbirthdate");
            } //if
            else
            {
               // A missing record is only logged, and the student's row keeps empty name, grade
               // and birth-date values.
               System.out.println("No student master record was found for:\n\nYear:  " +
                  this.schoolYearS + "\nDistrict:  " + this.schoolDistrictS + "\nSchool:  " +
                  this.schoolNumberS + "\nSidno:  " + sidnoS);
            } // else
           }
           catch (Exception readstuinfo)
           {
             readstuinfo.printStackTrace();
             System.out.println("exception 'readstuinfo' is:  " + readstuinfo.toString());
             System.out.println("Problem getting the student master record for:\n\nYear:  " +
                                this.schoolYearS + "\nDistrict:  " + this.schoolDistrictS +
                                "\nSchool:  " + this.schoolNumberS + "\nSidno:  " + sidnoS);
           }


           // put student's phone in one field
           if (stuphoneareaS==null) stuphoneareaS="";
           stuphoneareaS = stuphoneareaS.trim();
           if (stuphoneS==null) stuphoneS="";
           stuphoneS = stuphoneS.trim();
           if (!stuphoneareaS.equals(""))
              stufullphoneS = stuphoneareaS;
           if (!stuphoneS.equals(""))
           {
             if (stuphoneS.length()==7)
                 stuphoneS = stuphoneS.substring(0,3) + "-" + stuphoneS.substring(3);
             if (!stufullphoneS.equals(""))
                 stufullphoneS = stufullphoneS + "-" + stuphoneS;
             else
                 stufullphoneS = stuphoneS;
           }
           // The grade is cut to two characters. The birth date goes through formatdate: a
           // 10-character yyyy-mm-dd value becomes mm/dd/yyyy, another 10-character value is kept
           // as is, and any other length becomes empty.
           stugdS = truncstring(stugdS,2);
           studobS = formatdate(studobS);


          // *** get address for student ******
         Vector addressV = getStudentAddress(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,sidnoS,asofdateS);
         // Only address1, city, state and zip are taken from the five-entry address vector.
         if ((addressV != null) && (addressV.size() > 0))
         {
            try
            {
                stuaddr1S = addressV.elementAt(0).toString();
                stucityS = addressV.elementAt(2).toString();
                stustateS = addressV.elementAt(3).toString();
                stuzipS = addressV.elementAt(4).toString();
            }
            catch (Exception storestuaddr)
            {
                storestuaddr.printStackTrace();
                System.out.println("exception storestuaddr is: " + storestuaddr.toString());
            }
         }



           // **** make some data upper case
           if (stuaddr1S==null) stuaddr1S="";
           // The same upper-casing and width limits as the immunization letter are applied to the
           // address and name parts.
           stuaddr1S = stuaddr1S.trim();
           if (!stuaddr1S.equals(""))
              stuaddr1S = stuaddr1S.toUpperCase();

           if (stucityS==null) stucityS="";
           stucityS = stucityS.trim();
           if (!stucityS.equals(""))
              stucityS = stucityS.toUpperCase();

           if (stustateS==null) stustateS="";
           stustateS = stustateS.trim();
           if (!stustateS.equals(""))
              stustateS = stustateS.toUpperCase();

           if (stuzipS==null) stuzipS="";
           stuzipS = stuzipS.trim();

           if (schoolnameS==null) schoolnameS="";
           schoolnameS = schoolnameS.trim();
           schoolnameS = truncstring(schoolnameS,46);

           if (hedateS==null) hedateS="";
           hedateS = hedateS.trim();

           stulnameS = truncstring(stulnameS,25);

           stufnameS = truncstring(stufnameS,25);

                     // parent data this page
           stuaddr1S = truncstring(stuaddr1S,50);
           stucityS = truncstring(stucityS,50);
           stustateS = truncstring(stustateS,2);
           stuzipS = truncstring(stuzipS,12);



        // ***** if batchprinting blank forms, skip the rest
        if (blankformsBool==false)
        {
        // ******* get the existing letters for this student
         ResultSet sRS = hr.fetchHealletterRecord(this.schoolYearS,this.schoolDistrictS,this.schoolNumberS,
                                               sidnoS,"","",this.lettertypeS,master.getConnection(),"","hedate",true,"");
         // Each stored letter record adds a row. Only its date, names, school and parent-address
         // fields are read. The grade, birth date and phone already taken from the student master
         // stay in place.
         if ((sRS != null) && (sRS.first()))
         {
            do
            {
                // get data from the record
                hedateS = sRS.getString("hedate");
                stulnameS = sRS.getString("helname");
                stufnameS = sRS.getString("hefname");
                schoolnameS = sRS.getString("heschoolname");

                // parent data this page
                stuaddr1S = sRS.getString("heparentstreet");
                stucityS = sRS.getString("heparentcity");
                stustateS = sRS.getString("heparentstate");
                stuzipS = sRS.getString("heparentzip");

                // The date handling matches the immunization letter: cut to 10 characters, then
                // reformatted as mm/dd/yyyy when it is in yyyy-mm-dd form.
                if (!hedateS.equals(""))
                {
                  if (hedateS.length() > 10) //in case there is a time portion, only get first 10 characters
                    dateonlyS = hedateS.substring(0,10);
                  else
                    dateonlyS = hedateS;
                }
                dateonlyS = dateonlyS.trim();
                if (!dateonlyS.equals(""))
                {
                 dateonlyS = formatdate(dateonlyS); // get date in mm/dd/yyyy format
                }



                // ********  truncate data to prevent printing problems
                schoolnameS = truncstring(schoolnameS,46);

                stulnameS = truncstring(stulnameS,25);
                stufnameS = truncstring(stufnameS,25);

                         // parent data this page
                stuaddr1S = truncstring(stuaddr1S,50);
                stucityS = truncstring(stucityS,50);
                stustateS = truncstring(stustateS,2);
                stuzipS = truncstring(stuzipS,12);


                // Follows tblHeadersV, which is in alphabetical order of header name. The student
                // street, city, state and zip appear twice, once for the lettersparent columns and
                // once for the parent columns, and dxS fills the prescriptions column.
                Vector colsV = new Vector(1,1);
                colsV.addElement(dateonlyS);
                colsV.addElement(do1S);
                colsV.addElement(do2S);
                colsV.addElement(do3S);
                colsV.addElement(do4S);
                colsV.addElement(effdateS);
                colsV.addElement(emgcontact1S);
                colsV.addElement(emgcontact2S);
                colsV.addElement(emgphone1S);
                colsV.addElement(emgphone2S);
                colsV.addElement(hospitalS);
                colsV.addElement(hospitalphoneS);
                colsV.addElement(see1S);
                colsV.addElement(see2S);
                colsV.addElement(see3S);
                colsV.addElement(see4S);
                colsV.addElement(stucityS);
                colsV.addElement(stustateS);
                colsV.addElement(stuaddr1S);
                colsV.addElement(stuzipS);

                colsV.addElement(reviewdateS);
                colsV.addElement(stuaddr1S);  // stuaddr
                colsV.addElement(stucityS);
                // With both parent name parts empty, this value is a single space.
                colsV.addElement(heparentfnameS + " " + heparentlnameS);
                colsV.addElement(stufullphoneS);
                colsV.addElement(stustateS);
                colsV.addElement(stuzipS);

                colsV.addElement(physiciannameS);
                colsV.addElement(physicianphoneS);
                colsV.addElement(dxS);
                colsV.addElement(studobS);
                colsV.addElement(stufnameS);
                colsV.addElement(stugdS);
                colsV.addElement(stulnameS);
                tblDataV.addElement(colsV);
                colsV = null;
              }
              while (sRS.next());
            } //if, letter found
            sRS = null;
          }// if not blankformsBool
          else   //******* blank form
          {   // add student record with no notes
            // Blank-form row with the same 34-column layout as the stored-letter row above.
            Vector colsV = new Vector(1,1);
            colsV.addElement(dateonlyS);
                colsV.addElement(do1S);
                colsV.addElement(do2S);
                colsV.addElement(do3S);
                colsV.addElement(do4S);
                colsV.addElement(effdateS);
                colsV.addElement(emgcontact1S);
                colsV.addElement(emgcontact2S);
                colsV.addElement(emgphone1S);
                colsV.addElement(emgphone2S);
                colsV.addElement(hospitalS);
                colsV.addElement(hospitalphoneS);
                colsV.addElement(see1S);
                colsV.addElement(see2S);
                colsV.addElement(see3S);
                colsV.addElement(see4S);
                colsV.addElement(stucityS);
                colsV.addElement(stustateS);
                colsV.addElement(stuaddr1S);
                colsV.addElement(stuzipS);

                colsV.addElement(reviewdateS);
                colsV.addElement(stuaddr1S);  // stuaddr
                colsV.addElement(stucityS);
                colsV.addElement(heparentfnameS + " " + heparentlnameS);
                colsV.addElement(stufullphoneS);
                colsV.addElement(stustateS);
                colsV.addElement(stuzipS);

                colsV.addElement(physiciannameS);
                colsV.addElement(physicianphoneS);
                colsV.addElement(dxS);
                colsV.addElement(studobS);
                colsV.addElement(stufnameS);
                colsV.addElement(stugdS);
                colsV.addElement(stulnameS);
                tblDataV.addElement(colsV);
                colsV = null;
          } //if blank formsBool
         }
      }  // end for checked sids


      try
      {
          // Builds the same header parameters as the immunization letter, from the same school and
          // district fields.
          HashMap hm = new HashMap();
          hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());

          hm.put("SCHOOLNAME_HEADER",schnameS);
          hm.put("SCHOOLADDRESS1_HEADER",schaddr1S);
          hm.put("SCHOOLADDRESS2_HEADER",schaddr2S);
          hm.put("SCHOOLLOCATION_HEADER",schcityS + ", " + schstateS + " " + schzipS);
          hm.put("SCHOOLPHONE_HEADER",schphoneS + " Phone");
          hm.put("SCHOOLFAX_HEADER",schfaxS + " Fax");

          hm.put("CENTRALOFFICE_HEADER",districtnameS);     // central office
          hm.put("CENTRALOFFICE_ADDR1_HEADER",districtaddressS);  // address line 1
          hm.put("CENTRALOFFICE_ADDR2_HEADER",districtaddress2S);
          hm.put("CENTRALOFFICE_CITY_HEADER",districtcityS);
          hm.put("CENTRALOFFICE_STATE_HEADER",districtstateS);
          hm.put("CENTRALOFFICE_ZIP_HEADER",districtzipS);

          // Thirty-four column names. Each must line up with the value at the same position in the
          // rows built above, or the report shows data under the wrong field.
          Vector tblHeadersV = new Vector(1,1);
          tblHeadersV.addElement("date");
          tblHeadersV.addElement("dothis1");
          tblHeadersV.addElement("dothis2");
          tblHeadersV.addElement("dothis3");
          tblHeadersV.addElement("dothis4");
          tblHeadersV.addElement("effectivedate");
          tblHeadersV.addElement("emgcontactname1");
          tblHeadersV.addElement("emgcontactname2");
          tblHeadersV.addElement("emgcontactphone1");
          tblHeadersV.addElement("emgcontactphone2");
          tblHeadersV.addElement("hospitalname");
          tblHeadersV.addElement("hospitalphone");
          tblHeadersV.addElement("ifsee1");
          tblHeadersV.addElement("ifsee2");
          tblHeadersV.addElement("ifsee3");
          tblHeadersV.addElement("ifsee4");
          tblHeadersV.addElement("lettersparentcity");
          tblHeadersV.addElement("lettersparentstate");
          tblHeadersV.addElement("lettersparentstreet");
          tblHeadersV.addElement("lettersparentzip");
          tblHeadersV.addElement("nextreviewdate");
          tblHeadersV.addElement("parentaddr");
          tblHeadersV.addElement("parentcity");
          tblHeadersV.addElement("parentname");
          tblHeadersV.addElement("parentphone");
          tblHeadersV.addElement("parentstate");
          tblHeadersV.addElement("parentzip");
          tblHeadersV.addElement("physicianname");
          tblHeadersV.addElement("physicianphone");
          tblHeadersV.addElement("prescriptions");
          tblHeadersV.addElement("studob");
          tblHeadersV.addElement("stufirstname");
          tblHeadersV.addElement("stugrade");
          tblHeadersV.addElement("stulastname");

          printLetter(tblDataV,tblHeadersV,"commtxt/heImmunizationRequirementsLetter.jasper",hm);

      }
      catch (Exception printrpterr)
      {
          printrpterr.printStackTrace();
          System.out.println("in method 'printJasperReport' exception printerr is:  " + printrpterr.toString());
          JOptionPane.showMessageDialog(this.contentpane, "Problem printing the information.\n\nERROR:\n\n" +
                          printrpterr.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
      }  //catch, print
    }
    catch (Exception printimmreq)
    {
       printimmreq.printStackTrace();
       System.out.println("in method 'printEmergencyPlan', exception 'printimmreq' is:  " + printimmreq.toString());
       JOptionPane.showMessageDialog(null, "Problem printing the emergency plan letter.\n\nERROR:\n\n" +
          printimmreq.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
    }
  } // end method printEmergencyPlan





  // ********************************************************************************
  void printLetter(Vector rowdataV,Vector colheaderV,String ireportnameS,HashMap hm)
  {
      try
      {
       // Starts with an empty table, so that if building the model fails the report is still
       // filled from an empty model instead of stopping here.
       JTable prtTable = new JTable();

         try  // build table datamodel
         {
           // A null or empty row list is given one row of empty strings, one per column, so the
           // report gets a single blank record rather than none. The caller's vector itself gains
           // that row.
           if (rowdataV == null) rowdataV = new Vector(1,1);
           if (rowdataV.size() < 1) // if no data, pass blanks
           {
              Vector cV = new Vector(1,1);
              for (int hI=0;hI<colheaderV.size();hI++)
                cV.addElement("");
              rowdataV.addElement(cV);
           }//ifhas no data for any rows

           // JTable(Vector, Vector) uses the row vectors as its model data and the header vector
           // as column names. JRTableModelDataSource then serves each report field from the column
           // whose name matches it.
           prtTable = new JTable(rowdataV,colheaderV);
         }
         catch (Exception buildprttbldata)
         {
            buildprttbldata.printStackTrace();
            System.out.println("in method 'printJasperReport' exception buildprttbldata is:  " +
                            buildprttbldata.toString());
         }

        // Loads the compiled report from the given file, applies hm as parameters, and iterates
        // the table model's rows as records.
        JasperPrint print = JasperFillManager.fillReport(
          ireportnameS, hm, new JRTableModelDataSource(prtTable.getModel()));

         // The false argument means closing the viewer window does not exit the application.
         JasperViewer.viewReport(print,false);

      }
      catch (JRException jrexerr)
      {
          // JRException is caught first for report loading and fill failures. The generic catch
          // below handles anything else, with the same dialog text.
          jrexerr.printStackTrace();
          System.out.println("in method 'printJasperReport' exception jrexerr is:  " + jrexerr.toString());
          JOptionPane.showMessageDialog(contentpane,"Problem printing the report.\n\nERROR:\n\n" +
               jrexerr.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
      }
      catch (Exception jasperprinterr)
      {
          jasperprinterr.printStackTrace();
          System.out.println("in method 'printJasperReport' exception jasperprinterr is:  " +
                          jasperprinterr.toString());
          JOptionPane.showMessageDialog(contentpane,"Problem printing the report.\n\nERROR:\n\n" +
               jasperprinterr.toString(),"PRINTING ERROR",JOptionPane.INFORMATION_MESSAGE);
      }
  } // end method printLetter




  // ********************************************************************************
  String formatdate(String indateS)     // get date in mm/dd/yyyy format
  {
    String retdateS="";

    try
    {
       if (indateS==null) indateS="";
       indateS = indateS.trim();
       // Null or blank input returns an empty string.
       if (indateS.equals("")) return "";

       // Only 10-character input is handled. With a dash it is read as yyyy-mm-dd by fixed
       // positions (year 0-3, month 5-6, day 8-9) and rearranged to mm/dd/yyyy. Without a dash it
       // is returned unchanged, and any other length returns an empty string.
       if (indateS.length()==10)
       {
          if (indateS.indexOf("-")>-1) //**** is in yyyy-mm-dd
          {
             // get date in mm/dd/yyyy format
             String yearS = indateS.substring(0,4);
             String monthS = indateS.substring(5,7);
             String dayS = indateS.substring(8);
             retdateS = monthS + "/" + dayS + "/" + yearS;
          }
          else
          {
            return indateS;
          }
      }
    }
    catch (Exception formatdate)
    {
       formatdate.printStackTrace();
       System.out.println("in method 'formatdate', exception 'formatdate' is:  " + formatdate.toString());
    }

    if (retdateS==null) retdateS="";
    retdateS = retdateS.trim();
    return retdateS;
   }




  // ****************************************************************
  String getCurrDateTimeStamp()
  {
    String currdtS="";
    try
    {
      String repdate = null;

          SimpleDateFormat dateform = new SimpleDateFormat();
          GregorianCalendar realDate = new GregorianCalendar();
          // Returns the current moment as yyyy-MM-dd hh:mm:ss. In SimpleDateFormat, hh is the hour
          // on a 12-hour clock, and the pattern has no AM/PM marker.
          dateform.applyPattern("yyyy-MM-dd hh:mm:ss");
          repdate = dateform.format(realDate.getTime());
          currdtS = repdate;
    }
    catch (Exception getcurrtimerr)
    {
       System.out.println("in method 'getCurrDateTimeStamp', exception getcurrtimerr is:  " + getcurrtimerr.toString());
    }
    if (currdtS==null) currdtS="";
    currdtS = currdtS.trim();
    return currdtS;
  }  // end method getCurrDateTimeStamp



  // ****************************************************************
  String getCurrTimeStamp()
  {
     String currdtS="";
     try
     {

      String repdate = null;

          SimpleDateFormat dateform = new SimpleDateFormat();
          GregorianCalendar realDate = new GregorianCalendar();
          dateform.applyPattern("yyyy-MM-dd hh:mm:ss");
          repdate = dateform.format(realDate.getTime());
          currdtS = repdate;

         if (currdtS==null) currdtS="";
         currdtS = currdtS.trim();
         // The formatted value is 19 characters long. Dropping its first 11, which are the date
         // and the space, leaves hh:mm:ss.
         if ((!currdtS.equals("")) && (currdtS.length() > 10))
            currdtS = currdtS.substring(11);
     }
     catch (Exception getcurrtimerr)
     {
        System.out.println("in method 'getCurrTimeStamp', exception getcurrtimerr is:  " + getcurrtimerr.toString());
     }
     if (currdtS==null) currdtS="";
     currdtS = currdtS.trim();
     return currdtS;
  }  // end method getCurrTimeStamp


  // ********************************************************************************
  String truncstring(String invalS,int maxlenI)
  {
    // Always returns a non-null, trimmed string. Trimming happens before the length test, so
    // surrounding spaces don't count toward the limit: a 30-character name with maxlenI 25 keeps
    // its first 25 characters.
    String stringS = invalS;
    if (stringS==null) stringS="";
    stringS = stringS.trim();
    if (!stringS.equals(""))
    {
        try
        {
          // A negative maxlenI makes substring throw. The catch then returns the trimmed value
          // uncut.
          if (stringS.length() > maxlenI)
            stringS = stringS.substring(0,maxlenI);
        }
        catch (Exception trunstringerr)
        {
            trunstringerr.printStackTrace();
            System.out.println("in method truncstrings, exception 'trunstringerr' is:  " + trunstringerr.toString());
        }
    } //valueS not ""

    return stringS;
  } //end method truncstring



  // **************************************************************************************
  Vector getStudentAddress(String inyrS,String indistS,String inschnumS,String insidnoS,String activeasofdateS)
  {
    // addrV is empty when the record is missing or a read fails. Otherwise it holds five strings:
    // address1, address2, city, state, and the zip with any zip+4 joined.
    Vector addrV = new Vector(1,1);
    String schoolyearS = inyrS;
    String schooldistrictS = indistS;
    String schoolnumberS = inschnumS;
    String sidnoS = insidnoS;

    try
    {

     if (schoolyearS==null) schoolyearS = "";
     schoolyearS = schoolyearS.trim();

     if (schooldistrictS==null) schooldistrictS = "";
     schooldistrictS = schooldistrictS.trim();

      if (schoolnumberS==null) schoolnumberS = "";
      schoolnumberS = schoolnumberS.trim();

     if (sidnoS==null) sidnoS = "";
     sidnoS = sidnoS.trim();

     if (activeasofdateS==null) activeasofdateS = "";
     activeasofdateS = activeasofdateS.trim();


      // Requests five address sets, each with two lines, city, state, zip and zip+4. Their st,
      // stg, stf, stm and ste prefixes set the order in which they are tried below.
      String elemS = "staddress1,staddress2,stcity,ststate,stzip,stzip4,stgaddress1," +
                     "stgaddress2,stgcity,stgstate,stgzip,stgzip4,stfaddress1,stfaddress2," +
                     "stfcity,stfstate,stfzip,stfzip4,stmaddress1,stmaddress2," +
                     "stmcity,stmstate,stmzip,stmzip4,steaddress1,steaddress2," +
                     "stecity,stestate,stezip,stezip4";
      miscReadStuRecord sr = new miscReadStuRecord();
      // Unlike the student reads in the letter methods, this read passes the caller's as-of date
      // rather than currdateS.
      ResultSet stuRS = sr.fetchStudentRecord(schoolyearS,schooldistrictS,schoolnumberS,sidnoS,
                                             "",master.getConnection(),elemS,activeasofdateS,
                                             "",true);
      sr = null;

       if ((stuRS == null) || (!stuRS.first()))   //record not found
       {
           System.out.println("No student master record was found for:\n\nYear:  " + schoolyearS +
                              "\nDistrict:  " + schooldistrictS + "\nSchool:  " + schoolnumberS +
                              "\nSidno:  " + sidnoS + "\n\nUnable to get the address information.");
       }
       else //record found, take the first complete address
       {

          String addr1S="";
          String addr2S="";
          String cityS="";
          String stateS="";
          String zipS="";
          String zip4S="";

          // ***** check if has student address
          addr1S = stuRS.getString("staddress1");
          addr2S = stuRS.getString("staddress2");
          cityS = stuRS.getString("stcity");
          stateS = stuRS.getString("ststate");
          zipS = stuRS.getString("stzip");
          zip4S = stuRS.getString("stzip4");

          if (addr1S==null) addr1S="";
          addr1S = addr1S.trim();
          if (cityS==null) cityS="";
          cityS = cityS.trim();

         // A set counts as complete only with a non-empty first line and a non-empty city. Each
         // incomplete set leads to the next one being read. When all five are incomplete, the last
         // set read is returned as it is, possibly empty.
         if ((addr1S.equals("")) || (cityS.equals("")))
         {
           addr1S = stuRS.getString("stgaddress1");
           addr2S = stuRS.getString("stgaddress2");
           cityS = stuRS.getString("stgcity");
           stateS = stuRS.getString("stgstate");
           zipS = stuRS.getString("stgzip");
           zip4S = stuRS.getString("stgzip4");

           if (addr1S==null) addr1S="";
           addr1S = addr1S.trim();
           if (cityS==null) cityS="";
           cityS = cityS.trim();

           if ((addr1S.equals("")) || (cityS.equals("")))
           {
              addr1S = stuRS.getString("stfaddress1");
              addr2S = stuRS.getString("stfaddress2");
              cityS = stuRS.getString("stfcity");
              stateS = stuRS.getString("stfstate");
              zipS = stuRS.getString("stfzip");
              zip4S = stuRS.getString("stfzip4");

              if (addr1S==null) addr1S="";
              addr1S = addr1S.trim();
              if (cityS==null) cityS="";
              cityS = cityS.trim();

              if ((addr1S.equals("")) || (cityS.equals("")))
              {
                  addr1S = stuRS.getString("stmaddress1");
                  addr2S = stuRS.getString("stmaddress2");
                  cityS = stuRS.getString("stmcity");
                  stateS = stuRS.getString("stmstate");
                  zipS = stuRS.getString("stmzip");
                  zip4S = stuRS.getString("stmzip4");

                  if (addr1S==null) addr1S="";
                  addr1S = addr1S.trim();
                  if (cityS==null) cityS="";
                  cityS = cityS.trim();

                  if ((addr1S.equals("")) || (cityS.equals("")))
                  {
                      addr1S = stuRS.getString("steaddress1");
                      addr2S = stuRS.getString("steaddress2");
                      cityS = stuRS.getString("stecity");
                      stateS = stuRS.getString("stestate");
                      zipS = stuRS.getString("stezip");
                      zip4S = stuRS.getString("stezip4");

                      if (addr1S==null) addr1S="";
                      addr1S = addr1S.trim();
                      if (cityS==null) cityS="";
                      cityS = cityS.trim();
                  }
              }
            }
          }


          // Every part is made non-null and trimmed before being stored, so callers can toString()
          // the entries without null checks.
          if (addr1S==null) addr1S="";
          addr1S = addr1S.trim();
          if (addr2S==null) addr2S="";
          addr2S = addr2S.trim();
          if (cityS==null) cityS="";
          cityS = cityS.trim();
          if (stateS==null) stateS="";
          stateS = stateS.trim();
          if (zipS==null) zipS="";
          zipS = zipS.trim();
          if (zip4S==null) zip4S="";
          zip4S = zip4S.trim();


          // Zip+4 is joined only when both parts are present: 12345 and 6789 give 12345-6789.
          if ((!zipS.equals("")) && (!zip4S.equals("")))
            zipS = zipS + "-" + zip4S;

          addrV.addElement(addr1S);
          addrV.addElement(addr2S);
          addrV.addElement(cityS);
          addrV.addElement(stateS);
          addrV.addElement(zipS);
       } // else
    }
    catch (Exception getguardaddr)
    {
      // A failure is logged and addrV is returned empty, because elements are added only after all
      // the reads succeed.
      getguardaddr.printStackTrace();
      System.out.println("in method 'getStudentAddress', exception 'getguardaddr' is:  " + getguardaddr.toString());
      System.out.println("Problem getting student address information:\n\nYear:  " + schoolyearS +
                         "\nDistrict:  " + schooldistrictS + "\nSchool:  " + schoolnumberS +
                         "\nSidno:  " + sidnoS + "\n\nUnable to get the address information.");
    }
    if (addrV == null) addrV = new Vector(1,1);
    return addrV;
  }

  // **************************************************************************************
  void closeall()
  {
   }



} // end class hePrintHealthLettersBatchMode
