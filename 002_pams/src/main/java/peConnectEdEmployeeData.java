import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import pams.misc.GetCurrYear;

public class peConnectEdEmployeeData
{


   public static void main(String args[])
   {
    try
    {
     System.out.println("STARTING MAIN peConnectEdEmployeeData program");
     String versionS = "v10.19.11.2";
     System.out.println("VERSION IS:  " + versionS);              
     // executes the constructor
	 new peConnectEdEmployeeData();

    }

    catch(Exception startinterfaceerr)
    {
    System.out.println("");
    System.out.println("in 'main' of peConnectEdEmployeeData.java, exception 'startinterfaceerr' is:  " + startinterfaceerr.toString());
    }
   }//end of MAIN method

 public String Year = "";
 public String District = "";
 public String currDateS = "";
 public String defaultpathS = "/usr/connect_ed/connect_ed_employees.csv";
 StringBuffer captureFile, exportBuffer;
 Thread sidThread = null;
 boolean threadOpen = true;
 boolean criticalErrBool = false;
 Connection con;

	public peConnectEdEmployeeData()
	{
////////////////////////////////////////////////////////////////
//CONNECT TO THE DATABASE
///////////////////////////////////////////////////////////////
try
 {
  // LOAD THE JDBC DRIVER
  Class.forName("org.postgresql.Driver");

  //CONNECT TO THE DATABASE via DriverManager
  String url = "jdbc:postgresql://localhost/pams";

  // CREATE THE USERS CONNECTION
  con = pams.Master.getDRIVERCOConnection();

// CLEAN UP THE VARIABLES
   url = null;
 } //end of real try
catch(Exception e)
 {
  // con stays null after this failure, so every later query throws and is caught by that method's
  // own handler.
  System.out.println("Unable to build Connection to Database. Reason is " + e.toString());
  criticalErrBool = true;
 } //end of connecting to database
////////////////////////////////////////////////////////////////
//END OF MAKING A DATABASE CONNECTION
///////////////////////////////////////////////////////////////



SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

// GET THE CURRENT DATE IN A STRING ADJUSTED FOR TIME ZONE
	try
   {
   // The date uses the default time zone, so "today" for the end-date check is the server's local
   // date.
   Calendar cal = Calendar.getInstance(TimeZone.getDefault());
   sdf.setTimeZone(TimeZone.getDefault());
   // CREATE A STRING REPRESENTING THE ADJUSTED DATE
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
   } //end of try

   catch(Exception getcurrdate)
   {System.out.println("problem generating current date, exception 'getcurrdate' is:  " + getcurrdate.toString());}

  // currDateS stays empty if formatting failed; the contract query then compares enddate with an
  // empty string.
  if(currDateS == null){ currDateS = ""; }
  currDateS = currDateS.trim();
  sdf = null;

	
   GetCurrYear gy = new GetCurrYear();
   Year= gy.getYear();
    gy = null;
     System.out.println(); System.out.println("CREATED YEAR (Year):  " + Year); System.out.println();


      System.out.println("");
      System.out.println("OUTPUT WILL BE WRITTEN TO:  " + defaultpathS);
      System.out.println("");

	  // START THE EXPORT OF RECORDS AS A SEPARATE THREAD
	  startTheExport();

	} //end of constructor


 void startTheExport()
 {
  try
   {
    threadOpen = true;
    // The export runs on its own non-daemon thread. The constructor therefore returns at once,
    // while the JVM stays alive until the export finishes.
    sidThread = new Thread()
      {
        public void run()
        {
         exportConnectEdRecords();
		}
		};
        sidThread.start();
   } //end of try

   catch(Exception startexp)
   {
    System.out.println("in startTheExport of peConnectEdEmployeeData, exception startexp is:  " + startexp.toString());
   }
 }// end of startTheExport() method

 void exportConnectEdRecords()
 {

   try
    {
 	    // put all of the objects from pep_object_desc into a Vector
	           Vector objcodesV = new Vector(1,1);
            // READ IN ALL OBJECT CODE DESCRIPTIONS FROM THE MANUAL
		       try
		       {
			     // If the manual read fails, objcodesV stays the empty Vector, and every employee
			     // then gets "Other Personnel".
			     objcodesV = getVector("pep_object_desc");
		       } //end of try

		       catch(Exception readobjcodesdesc)
		       {System.out.println("in method 'exportConnectEdRecords', exception 'readobjcodesdesc' is:  " +readobjcodesdesc.toString());}

		       // CHECK TO SEE IF WE GOT OBJECT DESCRIPTIONS FROM THE MANUAL
		       if(objcodesV != null && objcodesV.size() >= 1)
		       {
			     System.out.println();
			     System.out.println("EMPLOYEE OBJECT CODES FROM THE MANUAL ARE: ");
			     // These lines are only logged here; the same Vector is searched again for every
			     // employee further down.
			     for(int cI=0; cI < objcodesV.size(); cI++)
			     {
			        String tcddescS =  objcodesV.elementAt(cI).toString();
			        if(tcddescS == null){ tcddescS = ""; }
		            tcddescS = tcddescS.trim();
					System.out.println("OBJECT CODE DESCRIPTION FOR LOOP PASS:  " + cI + " IS:  " + tcddescS);
		         } //end of FOR loop through all object codes from manual
		         System.out.println();
		       } //end of IF we got object codes from the manual
			else
			{
			  System.out.println();
			  System.out.println("EMPLOYEE OBJECT CODES VECTOR 'objcodesV' was null or empty");
              System.out.println();
			} //end of IF we got descriptions back from the manual ELSE we did not

         //CREATE A FILE STREAM TO THE OUTPUTPATH
	     PrintStream ps = null;
         try
         {
          FileOutputStream fos = new FileOutputStream(defaultpathS);
          ps = new PrintStream(fos);
         } //end of try

         catch(Exception createstreamerr)
         {
          System.out.println("peConnectEdEmployeeData " + defaultpathS + " file creation exception 'createstreamerr' is:  " + createstreamerr.toString());
          createstreamerr.printStackTrace();
		  ps = null;
         } //end of CATCH, we were unable to get the stream open
         if(ps == null)
          {
           System.out.println("");
           System.out.println("UNABLE TO CREATE THE OUTPUT FILE FOR PATH:  " + defaultpathS);
           System.out.println("");
           // STOP THIS THREAD RUNNING
            threadOpen = false;
          } //end of IF there was a problem building the print stream stop making this thread try

	   // START CREATING THE OUTPUT BUFFER RECORDBUFFER WITH THE FIELD NAMES
       StringBuffer lineBuffer = new StringBuffer("");
       //BUILD THE LINE OF DATA
       lineBuffer.append("ReferenceCode" + ","); //Employee SID
       lineBuffer.append("FirstName" + ",");
       lineBuffer.append("LastName" + ",");
       lineBuffer.append("HomePhone" + ",");
       lineBuffer.append("WorkPhone" + ",");
       lineBuffer.append("MobilePhone" + ",");
	   lineBuffer.append("EmailAddress" + ",");
	   lineBuffer.append("Group" + ",");
	   // Group appears three times because the import expects three group columns. Only the first
	   // of them is ever filled.
	   lineBuffer.append("Group" + ",");
       lineBuffer.append("Group" + ",");
       lineBuffer.append("ContactType" + ",");
	   lineBuffer.append("Institution" + ",");
	   lineBuffer.append("Terminate");
        try
        {
         //PRINT THE OUTPUT TO THE STREAM
         ps.println(lineBuffer.toString());
        } //end of try

        catch(Exception e)
	     {

          }
		 // CLEAN UP THE OLD BUFFER
		   lineBuffer = null;

    String  sql = "select recnum,pesid, pefirstname, pelastname, pecommunicationnotype1 as commtype1, pecommunicationno1 as  commno1," +
		              "pecommunicationnotype2 as commtype2, pecommunicationno2 as  commno2," +
		              "pecommunicationnotype3 as commtype3, pecommunicationno3 as  commno3," +
		              "pecommunicationnotype4 as commtype4, pecommunicationno4 as  commno4," +
		              "pecommunicationnotype5 as commtype5, pecommunicationno5 as  commno5," +
		              "pecommunicationnotype6 as commtype6, pecommunicationno6 as  commno6," +
		              "pecommunicationnotype7 as commtype7, pecommunicationno7 as  commno7," +
		              "pecommunicationnotype8 as commtype8, pecommunicationno8 as  commno8," +
		              "peemailtype1 as emailtype1, peemail1 as email1,peemailtype2 as emailtype2, peemail2 as email2," +
		              "peemailtype3 as emailtype3, peemail3 as email3 from personalinfo ";

         System.out.println(); System.out.println(sql); System.out.println();

	     ResultSet rs = null;

         try
          {
           // The whole personalinfo table is read; rows are filtered one by one by recnum and
           // active position.
           rs = con.createStatement().executeQuery(sql);
		   sql = null;
          } //end of TRY

          catch(Exception readpinfo)
           {
            System.out.println("in method 'exportConnectEdRecords' of peConnectEdEmployeeData, exception readpinfo is:  " + readpinfo.toString());
           }
		 // CHECK TO SEE IF WE COULD READ PERSONALINFO
		   if(rs != null  && rs.first())
    	    {
    	     do
    	      {
    	       // GET THE EMPLOYEE RECORD NUMBER


	           String recnoS = rs.getString("recnum"); //employee internal PAMS record number
               if(recnoS == null){ recnoS = ""; }
               recnoS = recnoS.trim();
               // Some rows hold the literal text "null" rather than SQL NULL, so that text is
               // treated as empty too.
               if(recnoS.equals("null")){ recnoS = ""; }

               // FIX SOME CHARACTERS THAT CAUSE PROBLEMS WITH THE CSV
			   try
			   {
			     // Commas become spaces so a value cannot add extra CSV columns. Single quotes
			     // become backticks, which also keeps the record number from breaking the quoted
			     // literal in the contract query.
			     recnoS = recnoS.replaceAll(",", " ");
               } //end of try

               catch(Exception e){}
               recnoS = recnoS.replace('\'', '`');

		       // IF THERE IS NO VALUE FOR recnum, THIS IS NOT GOING TO WORK
		       if(!recnoS.equals(""))
		       {

							// CHECK TO SEE IF THIS EMPLOYEE IS ACTUALLY ACTIVE, THAT IS HAS A POSITION
							// WITH NO ENDING DATE OR AN ENDING DATE >= TODAY
							// WE ALSO NEED TO FIGURE OUT WHICH SCHOOL THEY ARE ASSIGNED TO
		    boolean employeeIsActiveBool = false;
		    String schnumS = "";
		    String objectS = "";

						try
						{


                          // An employee counts as active when at least one position has no end
                          // date, or an end date on or after today. The date is compared in
                          // MM/dd/yyyy form, as built in the constructor.
                          String contS = "select obj, site, enddate from pesitpos where ref='" + recnoS + "' and " +
			                              "(enddate is null or enddate >= '" + currDateS + "' ) ";
                          System.out.println("contract query is:  " + contS);
                          ResultSet contRS = con.createStatement().executeQuery(contS);

                          // Only the first active position returned supplies the object code and
                          // site. Any further positions for the same employee are ignored.
                          if(contRS != null && contRS.first())
                           {
                            // Employees with no active position produce no output line at all.
                            employeeIsActiveBool = true;
						    // GET THE OBJECT CODE OF THE POSITION
                            objectS = contRS.getString("obj");
                            if(objectS == null){ objectS = ""; }
                            objectS = objectS.trim();
                            // NOW GET THE SCHOOL NUMBER BUILDING THAT THE EMPLOYEE IS ASSIGNED TO
			     	        String siteS = contRS.getString("site");
						    if(siteS == null){ siteS = ""; }
						    siteS = siteS.trim();
							// Sites of five characters or fewer leave the school number blank.
							// Longer ones drop their first three characters; for example,
							// "00112345" gives "12345".
							if(siteS.length() > 5)
							{schnumS = siteS.substring(3, siteS.length());}
                           } //end of IF we got a contract

						   // CLEAN UP THE OLD RESULTSET
						   contRS = null;
                       } //end of TRY

                      catch(Exception readcontracts)
					  {
					   System.out.println("in method 'exportConnectEdRecords' of peConnectEdEmployeeData, exception readcontracts is:  " + readcontracts.toString());
					  }


				    // CHECK TO SEE IF THIS EMPLOYEE IS STILL ACTIVE

		  if(employeeIsActiveBool)
		  {


   	       String sidnoS = rs.getString("pesid"); //employee sid
           if(sidnoS == null){ sidnoS = ""; }
           sidnoS = sidnoS.trim();
           if(sidnoS.equals("null")){ sidnoS = ""; }

            // FIX SOME CHARACTERS THAT CAUSE PROBLEMS WITH THE CSV
			try
			{
			 sidnoS = sidnoS.replaceAll(",", " ");
            } //end of try

            catch(Exception e){}
            sidnoS = sidnoS.replace('\'', '`');


	       String fnameS = rs.getString("pefirstname"); //employee first name
           if(fnameS == null){ fnameS = ""; }
           fnameS = fnameS.trim();
           if(fnameS.equals("null")){ fnameS = ""; }

          					// FIX SOME CHARACTERS THAT CAUSE PROBLEMS WITH THE CSV
							try
							{
							 fnameS = fnameS.replaceAll(",", " ");
                            } //end of try

                            catch(Exception e){}
            fnameS = fnameS.replace('\'', '`');


	       String lnameS = rs.getString("pelastname");// employee last name
           if(lnameS == null){ lnameS = ""; }
           lnameS = lnameS.trim();
           if(lnameS.equals("null")){ lnameS = ""; }

                        		// FIX SOME CHARACTERS THAT CAUSE PROBLEMS WITH THE CSV
							try
							{
							 lnameS = lnameS.replaceAll(",", " ");
                            } //end of try

                            catch(Exception e){}
            lnameS = lnameS.replace('\'', '`');


  // NOW DETERMINE THE OBJECT DESCRIPTION FROM THE MANUAL
			            // VARIABLE TO CONVERT OBJECT CODES INTO THE DESCRIPTIONS THAT ACCOMPANY THEM
			            String objectdescS = "";

			            try
			            {

						// NOW GO THROUGH THE OBJECT DESCRIPTIONS TO FIND THE ONE THAT COMES WITH THE EMPLOYEE'S OBJECT CODE
				            if(!objectS.equals("") && objcodesV != null && objcodesV.size() > 0)
				             {
				               for(int cI=0; cI < objcodesV.size(); cI++)
				                {
				                 String cddescS = objcodesV.elementAt(cI).toString();
								 if(cddescS == null){ cddescS = ""; }
								 cddescS = cddescS.trim();
								 if(cddescS.length() > 3)
								  {
								   // GET THE OBJECT CODE THAT STARTS THE DESCRIPTION LINE
				                    String cdS = cddescS.substring(0, 3);
									if(cdS == null){ cdS = ""; }
									cdS = cdS.trim();
									if(!cdS.equals("") && cdS.equals(objectS))
									 {
									  // THERE IS A SPACE NEXT, THEN THE DESCRIPTION...PREPARE TO TAKE THE WHOLE THING
									  int spclocI = cddescS.indexOf(" ", 0);
									  if(spclocI > -1)
									   { objectdescS = cddescS.substring(spclocI, cddescS.length()); }
									 // The search stops at the first line whose code matches. A
									 // match with no space after it still ends the search, and
									 // leaves the description blank.
									 break;
									 } //end of IF we have found the object code that matches the employee's object code
								  } //end of IF there's valuable data in the string describing the object
				                } //end of FOR loop processing all of the object descriptions
				             } //end of IF there is an object code and object descriptions to search

			            } //end of TRY
		            	
			            catch(Exception convlangdesc)
			            {System.out.println("in method 'exportConnectEdRecords', exception convlangdesc is:  " + convlangdesc.toString());}


			  if(objectdescS == null){ objectdescS = ""; }
	          objectdescS = objectdescS.trim();
              // Employees with no object code, no matching manual line or no text after the code
              // all get this default Group value.
              if(objectdescS.equals("")){ objectdescS = "Other Personnel"; }


		    // FIX SOME CHARACTERS THAT CAUSE PROBLEMS WITH THE CSV
			try
			{
			 objectdescS = objectdescS.replaceAll(",", " ");
            } //end of try

            catch(Exception e){}
            objectdescS = objectdescS.replace('\'', '`');
////////////////////////////////////////////////////////////////////////////////
// THIS IS THE CODE THAT CREATES THE EMPLOYEE FILE
////////////////////////////////////////////////////////////////////////////////
		    // GET THE COMMUNICATION TYPES
		 	String type1S = rs.getString("commtype1");
			String commno1S = rs.getString("commno1");
			String type2S = rs.getString("commtype2");
		 	String commno2S = rs.getString("commno2");
			String type3S = rs.getString("commtype3");
		 	String commno3S = rs.getString("commno3");
			String type4S = rs.getString("commtype4");
		 	String commno4S = rs.getString("commno4");
			String type5S = rs.getString("commtype5");
		 	String commno5S = rs.getString("commno5");
			String type6S = rs.getString("commtype6");
		 	String commno6S = rs.getString("commno6");
			String type7S = rs.getString("commtype7");
		 	String commno7S = rs.getString("commno7");
			String type8S = rs.getString("commtype8");
		 	String commno8S = rs.getString("commno8");
			String hphoneS = "";
			String workphoneS = "";
			String mobilephoneS = "";

			// MAKE SURE THESE ARE NOT PROBLEMS
		    if(type1S == null){ type1S = ""; }
		    type1S = type1S.trim();
		 	if(commno1S == null){ commno1S = ""; }
		    commno1S = commno1S.trim();
		    if(type2S == null){ type2S = ""; }
		    type2S = type2S.trim();
		 	if(commno2S == null){ commno2S = ""; }
		    commno2S = commno2S.trim();
		    if(type3S == null){ type3S = ""; }
		    type3S = type3S.trim();
		 	if(commno3S == null){ commno3S = ""; }
		    commno3S = commno3S.trim();
		    if(type4S == null){ type4S = ""; }
		    type4S = type4S.trim();
		 	if(commno4S == null){ commno4S = ""; }
		    commno4S = commno4S.trim();
		    if(type5S == null){ type5S = ""; }
		    type5S = type5S.trim();
		 	if(commno5S == null){ commno5S = ""; }
		    commno5S = commno5S.trim();
		    if(type6S == null){ type6S = ""; }
		    type6S = type6S.trim();
		 	if(commno6S == null){ commno6S = ""; }
		    commno6S = commno6S.trim();
		    if(type7S == null){ type7S = ""; }
		    type7S = type7S.trim();
		 	if(commno7S == null){ commno7S = ""; }
		    commno7S = commno7S.trim();
		    if(type8S == null){ type8S = ""; }
		    type8S = type8S.trim();
		 	if(commno8S == null){ commno8S = ""; }
		    commno8S = commno8S.trim();


							// DETERMINE WHICH PHONE EACH NUMBER IS (06 HOME, 18 WORK, 11 MOBILE)

									if(type1S.equals("06")) { hphoneS = commno1S; } else if(type1S.equals("18")) { workphoneS = commno1S; } else if(type1S.equals("11")) { mobilephoneS = commno1S; }
		                            if(type2S.equals("06")) { hphoneS = commno2S; } else if(type2S.equals("18")) { workphoneS = commno2S; } else if(type2S.equals("11")) { mobilephoneS = commno2S; }
            						if(type3S.equals("06")) { hphoneS = commno3S; } else if(type3S.equals("18")) { workphoneS = commno3S; } else if(type3S.equals("11")) { mobilephoneS = commno3S; }
            						if(type4S.equals("06")) { hphoneS = commno4S; } else if(type4S.equals("18")) { workphoneS = commno4S; } else if(type4S.equals("11")) { mobilephoneS = commno4S; }
									if(type5S.equals("06")) { hphoneS = commno5S; } else if(type5S.equals("18")) { workphoneS = commno5S; } else if(type5S.equals("11")) { mobilephoneS = commno5S; }
		                            if(type6S.equals("06")) { hphoneS = commno6S; } else if(type6S.equals("18")) { workphoneS = commno6S; } else if(type6S.equals("11")) { mobilephoneS = commno6S; }
            						if(type7S.equals("06")) { hphoneS = commno7S; } else if(type7S.equals("18")) { workphoneS = commno7S; } else if(type7S.equals("11")) { mobilephoneS = commno7S; }
            						if(type8S.equals("06")) { hphoneS = commno8S; } else if(type8S.equals("18")) { workphoneS = commno8S; } else if(type8S.equals("11")) { mobilephoneS = commno8S; }



		                           // CHECK ON PHONE NUMBER PROBLEM STATUS
            					    if(hphoneS == null) { hphoneS = ""; }
									hphoneS = hphoneS.trim();

            					    if(workphoneS == null) { workphoneS = ""; }
									workphoneS = workphoneS.trim();

            				        if(mobilephoneS == null) { mobilephoneS = ""; }
									mobilephoneS = mobilephoneS.trim();

			// FIX SOME CHARACTERS THAT CAUSE PROBLEMS WITH THE CSV
			try
			{
			 hphoneS = hphoneS.replaceAll(",", " ");
            } //end of try

            catch(Exception e){}
            hphoneS = hphoneS.replace('\'', '`');


			try
			{
			 workphoneS = workphoneS.replaceAll(",", " ");
            } //end of try

            catch(Exception e){}
            workphoneS = workphoneS.replace('\'', '`');


			try
			{
			 mobilephoneS = mobilephoneS.replaceAll(",", " ");
            } //end of try

            catch(Exception e){}
            mobilephoneS = mobilephoneS.replace('\'', '`');

		    // GET THE EMAIL INFORMATION
			String emailtype1S = rs.getString("emailtype1");
			String emailcommno1S = rs.getString("email1");
			String emailtype2S = rs.getString("emailtype2");
		 	String emailcommno2S = rs.getString("email2");
			String emailtype3S = rs.getString("emailtype3");
		 	String emailcommno3S = rs.getString("email3");

		      String emailS = "";
               // MAKE SURE THESE ARE NOT PROBLEMS
			    if(emailcommno1S == null){ emailcommno1S = ""; }
			    emailcommno1S = emailcommno1S.trim();
			    if(emailcommno2S == null){ emailcommno2S = ""; }
			    emailcommno2S = emailcommno2S.trim();
			    if(emailcommno3S == null){ emailcommno3S = ""; }
			    emailcommno3S = emailcommno3S.trim();

			    // GET THE FIRST NON-BLANK ONE FOUND
			    if(	!emailcommno1S.equals("") ) { emailS = emailcommno1S; }
						    else if(!emailcommno2S.equals("")) { emailS = emailcommno2S; }
						    else{ emailS = emailcommno3S; }



            //BUILD THE LINE OF DATA
            lineBuffer = new StringBuffer("");
            // Each data row lines up with the 13 header columns: ReferenceCode gets the SID, Group
            // gets the object description, and Institution gets the school number. The trailing
            // comma after the school number leaves Terminate empty.
            lineBuffer.append(sidnoS + ","); //Employee SID
            lineBuffer.append(fnameS + ",");
            lineBuffer.append(lnameS + ",");
            lineBuffer.append(hphoneS + ",");
            lineBuffer.append(workphoneS + ",");
            lineBuffer.append(mobilephoneS + ",");
			lineBuffer.append(emailS + ",");
			lineBuffer.append(objectdescS + ",");
			lineBuffer.append("" + ",");
			lineBuffer.append("" + ",");
			lineBuffer.append("" + ",");
            lineBuffer.append(schnumS + ",");

	         //PRINT THE OUTPUT TO THE STREAM
	         ps.println(lineBuffer.toString());

			 // CLEAN UP THE OLD BUFFER
		  lineBuffer = null;

		  	   System.out.println("JUST INSERTED RECORD FOR: " + sidnoS);


///////////////////////////////////////////////////////////////////////////////////////
// BASICALLY END OF CODE THAT CREATES THE EMPLOYEE FILE
///////////////////////////////////////////////////////////////////////////////////////

	           } //end of IF the employee is active

                                    } //end of IF there is a non-blank recnum

		   } while(rs.next() && threadOpen);

		   // AFTER THE LOOP COMPLETES CLOSE THE OUTPUT STREAM
			try
            {
             // Closing the stream flushes the whole file. The file at defaultpathS is rewritten
             // from scratch on every run.
             ps.flush(); ps.close();
            } //end of try

            catch(Exception e){}


		   System.out.println(""); System.out.println("THE RECORDS HAVE BEEN SUCCESSFULLY WRITTEN TO THE OUTPUT FILE:  " + defaultpathS);
		   System.out.println("");
		 } //end of IF we got data
		 	 else
			 {
		   System.out.println();
		   System.out.println("NO EMPLOYEES RECORDS WERE FOUND TO PROCESS IN personalinfo !!!");
		   System.out.println();
			 } //end of IF we got nothing from the query


    	} //end of TRY to export the employee records

		catch(Exception createtblvec)
		{
			System.out.println("in exportConnectEdRecords of peConnectEdEmployeeData, exception createtblvec is:  " + createtblvec.toString());
		} //end of CATCH after trying to export the employee records

       System.out.println("");
       System.out.println("CRON JOB HAS COMPLETED");
       System.out.println("");
} //end of exportConnectEdRecords()

 // RETURN ALL SCHOOL NAMES THAT HAVE SPONSORS FOR THE GIVEN YEAR
 Vector getsponsschools(String inyrS)
 {
  Vector schV = new Vector(1,1);

  try
  {
   if(inyrS == null){ inyrS = ""; }
   inyrS = inyrS.trim();
   // The year is bound as a parameter, and results are sorted and distinct by school.
   String getschS = "select distinct spschool from sponsor where spyear=? order by spschool";
   System.out.println(); System.out.println("Query to get sponsor school:  " + getschS); System.out.println();

   PreparedStatement schPS = con.prepareStatement(getschS);
   schPS.setString(1, inyrS);
   ResultSet schRS = schPS.executeQuery();

   if(schRS != null && schRS.first())
    {
     do
      {
       String tschS = schRS.getString("spschool");
       if(tschS == null){ tschS = ""; }
       tschS = tschS.trim();
       // Blank school names are dropped, so the Vector holds only non-empty, trimmed names.
       if(!tschS.equals("")){ schV.addElement(tschS); }
      } while(schRS.next());
    } //end of IF we got schools that have sponsors

     // CLOSE THE OLD RESULTSET
        try
        {
         schRS.close();
         schRS = null;
        } //end of TRY

        catch(Exception e){}
  } //end of TRY

  catch(Exception getschools)
  {
   System.out.println("in method 'getsponsschools', exception getschools is:  " + getschools.toString());
  }

   // On any query failure this returns an empty Vector rather than null.
   return schV;
 } //end of getsponsschools()

 // READ THE LINES LISTED UNDER [code] IN THE STATE MANUAL, FALLING BACK TO Manual.txt
 Vector getVector(String code)
    {
        String query = "select systate from sysfile";
        String filename = null;
        String currState = null;
        String currLine;
        FileReader fr;
        BufferedReader br = null;
        String message;
        Vector tempVector = new Vector(1,1);
        boolean in_list = false;


      try {
       ResultSet rs = con.createStatement().executeQuery(query);
       // Only the last row of sysfile decides which state manual is used.
       rs.last();
       currState = rs.getString("systate");
       currState = currState != null ? currState.trim() : "";
      //  if the currState is LA then file = "laManual"
        if(currState != null && !currState.equals("")) {
            // Only LA and MS have their own manual. Any other non-blank state leaves filename
            // null, the read below then fails, and the lookup falls back to Manual.txt.
            if (currState.equalsIgnoreCase("LA")) {
                filename = "laManual.txt";
            }
            if (currState.equalsIgnoreCase("MS")) {
                filename = "missManual.txt";
            }
        }
        if(currState == null || currState.equals(""))
        {
            // A blank or null state goes straight to Manual.txt. If the query itself fails,
            // filename stays null and the fallback below is used instead.
            filename = "Manual.txt";
        }
      } //end of query
      catch (SQLException e) {
       message = "Error running Query \nMessage: " + e.toString();
       System.out.println("");
       System.out.println(message);
       System.out.println("");
      }


        String ocode = code;
        try {
            fr = new FileReader(filename);
            br = new BufferedReader(fr);
              code = "[" + ocode + "]";
              int len = code.length();
              while ((currLine = br.readLine()) != null) {
                currLine = currLine.trim();
                if (currLine.startsWith("[")) { //it was a tag so we can evaluate it
                   // A tag carrying extra fields after a comma is cut back to its name. For
                   // example, "[pep_object_desc,2]" becomes "[pep_object_desc]".
                   int trimspot = currLine.indexOf(",");
                    if (trimspot != -1) {
                        String tempstr = currLine.substring(0, trimspot) + "]";
                        currLine = tempstr;
                    }
                }
                // Lines are cut to the length of "[code]" so that trailing text after a tag still
                // matches. A data line can therefore match only if it starts with the exact tag.
                if (currLine.length() >= len) {
                        currLine = currLine.substring(0, len);
                    }

                 currLine = currLine.trim();
                 if (currLine.equals(code)) {
                    in_list = true;
                    while ((currLine = br.readLine()) != null) {
                       currLine = currLine.trim();
                       if (currLine.startsWith("[")) {  //tag means we are done with this list
                            // A section ends at the next tag, and what has been collected so far
                            // is returned at once. A section that runs to end of file falls
                            // through and is returned after the fallback check.
                            return tempVector;
                        }

                        if (currLine.length() > 0) {
                           tempVector.addElement(currLine);
                        }
                    } //end of looping
                      } //end of capturing vector elements
            } //end of looping
       } //end of try
        catch (Exception e) {
        } //end of capturing elements for this manual
        ////////       IF FAILED TO FIND ENTRY FOR CODE IN THE STATE MANUAL TRY STANDARD NOW ////
        if(!in_list) //we went through the list and it doesn't have this code
         {
        ///////// ok lets try the REGULAR manual////////////////////////////
	        try
			 {
			  fr = new FileReader("Manual.txt");
			  br = new BufferedReader(fr);
              code = "[" + ocode + "]";
              int len = code.length();
			  while((currLine = br.readLine()) != null)
			   {
			   currLine = currLine.trim();
			   if(currLine.startsWith("[")) //it was a tag so we can evaluate it
			    {
			     int trimspot = currLine.indexOf(",");
			     //enter work around if there was a comma in the line
			     if (trimspot != -1)
				  { String tempstr = currLine.substring(0,trimspot);
				    tempstr = tempstr + "]";
					currLine = tempstr;
				  }//end of trimspot
				}
				// Comparing with > instead of >= gives the same result here, because cutting a
				// string to its own length leaves it unchanged.
				if (currLine.length() > len)
				   { currLine = currLine.substring(0,len); }
                currLine = currLine.trim();
				if(currLine.equals(code)) //found the section for this code
				{
				  in_list = true;
				  while((currLine = br.readLine()) != null)
				   {  //looping for all elements
				   currLine = currLine.trim();
				   if(currLine.startsWith("["))
					{  //tag means we are done with this list
					return tempVector;
				    }
				   if(currLine.length() > 0)
					tempVector.addElement(currLine);
	             } //end of looping
		       } //end of capturing vector elements
			} //end of looping
			  // An empty Vector is returned when neither manual has the section or a file cannot
			  // be read; callers get no null from this method.
			  return tempVector;
			} //end of try
		    catch(Exception e)
			 {
			 message = "Error Reading File: " + e.toString();
             System.out.println("");
			 System.out.println(message);
    		 System.out.println("");
			 return tempVector;
			 }
		} else { return tempVector; }
}

 
} //end of class
