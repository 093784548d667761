package pams.sched;
import java.awt.Container;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.Functions;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable {

//  PRINT STUFF
	String myRptSchoolNameS;
	showDialog myDialog;
	Container thisPane;

	String savestuYrS;
	String saveSchoolS;
	ResultSet prtstusRS;

  /**
   * Builds the report header: a date/time line with the school name, then a title centered in 80
   * columns that names the session year. On any failure, a dialog is shown and "" is returned.
   */
  public String BuildStuDemoHeader(){
		String header = null;

		try {
		  String colName = null;
		  String longname = null;
		  String repdate = null;
		  String reptime = null;

      // Get current date & time
      SimpleDateFormat dateform = new SimpleDateFormat(); // formats the date
      SimpleDateFormat timeform = new SimpleDateFormat(); // formats the time
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;
    	GregorianCalendar realDate = new GregorianCalendar();
    	// add three seconds to the current time
    	realDate.add(Calendar.SECOND,3);
    	dateform.applyPattern(dateformat);
    	currdate = dateform.format(realDate.getTime());
    	timeform.applyPattern(timeformat);
    	currtime = timeform.format(realDate.getTime());

    	repdate  = "Date: " + currdate+" "+currtime;

    	String blank = "";
    	String schnameS = saveSchoolS+" "+this.myRptSchoolNameS;

    	// School names longer than 25 characters are cut to their first 24 before centering.
    	if (schnameS.length() > 25) {
    	  try {
    	    schnameS = schnameS.substring(0, 24);
    	  } catch (Exception truncschex) {
  		    System.out.println("exception truncschex is:  "+truncschex);
    		  System.out.println("was trying to truncate school to 25 chars");
    	  }

    	}

    	// Centers the school name in what is left of a 40-column line after the date text. For
    	// example, a 22-character date string and a 10-character school name leave (40-22-10)/2 =
    	// 4 spaces. When the two strings are already 40 or more characters, the count is zero or
    	// negative and no spaces are added.
    	for (int add = 0; add < (40-repdate.length()-schnameS.length()) / 2; add++)
    		 blank = blank + " ";
    	longname = repdate + blank + schnameS;

    	header = "\n"+longname+" \n\n";

    	String rptHeader = "Student Demographics Review For Session Year ";
    	rptHeader = rptHeader + " " + this.savestuYrS;

    	blank = "";
    	// Centers the title in 80 columns. For example, a 50-character title gets (80-50)/2 = 15
    	// leading spaces.
    	for (int add = 0; add < (80-rptHeader.length()) / 2; add++)
    		 blank = blank + " ";

    	header = header + blank + rptHeader + "\n\n";
		} catch (Exception demoheadEx) {
  	  this.myDialog = new showDialog(this.thisPane,
			"Unable to create header for demographics report");
  	  System.out.println("exception demoheadEx is: "+demoheadEx);
   	  header = "";
	  } // end catch on create header

		return header;
	} // end BuildStuDemoHeader()


	/**
	 * Builds one student's correction-request form as fixed-width 80-column text. It reads from
	 * the current row of prtstusRS, so the cursor must already be on the student's record. The
	 * name and ID come from the parameters; every other field comes from that row.
	 */
	public String BuildStuDemoMessage(String result, String stunameS, String sidnoS) {
		String streetS = null;
		String cityS = null;
		String stateS = null;
		String zipS = null;
		String ssnS  = null;
		String fhomephS = null;
		String mohomePhS = null;
		String guhomePhS = null;
		String homteaS  = null;
		String bdateS = null;
		String genderS = null;
		String ethnicS = null;
		String nextyrgradeS = null;
		String flnameS = null;
		String ffnameS = null;
		String fnameS = null;
		String mlnameS = null;
		String mfnameS = null;
		String mnameS  = null;
		String glnameS = null;
		String gfnameS = null;
		String gnameS  = null;
		String elnameS = null;
		String efnameS = null;
		String enameS  = null;
		String fempS = null;
		String mempS = null;

		String fawkPhS = null;
		String mowkPhS = null;
		String emPhS = null;
		int addSpacesI = 0;

		// now let's get some data for student
 		try {
 			// The form is appended to whatever text the caller passes in. That lets the caller
 			// stack several students' forms in one string.
 			result = result+"To the Parents of:\n\n";

 			// student name
 			if(stunameS == null) stunameS = "";
 			// Null names become "", so the later length checks and padding never see null.
 			stunameS = stunameS.trim();

 			// student homeroom
 			try {
 			  // Every single-field read falls back to "" on any error. One missing column
 			  // therefore blanks only that field, while the rest of the form is still built.
 			  homteaS = this.prtstusRS.getString("sthomeroom");
 			  if(homteaS == null) homteaS = "";
 			  homteaS = homteaS.trim();
 			} catch(Exception getRecEx) {
 			  homteaS = "";
 			} // end catch on homeroom

			// student address1 (street)
			try {
 			  streetS = this.prtstusRS.getString("staddress1");
 			  if(streetS == null) streetS = "";
 			  streetS = streetS.trim();
 			} catch(Exception getRecEx) {
 			  streetS = "";
 			} // end catch on street

			// stucity (city)
			try {
 			  cityS = this.prtstusRS.getString("stcity");
 			  if(cityS == null) cityS = "";
 			  cityS = cityS.trim();
 			} catch(Exception getRecEx) {
 			  cityS = "";
 			} // end catch on city

			// ststate (state)
			try {
 			  stateS = this.prtstusRS.getString("ststate");
 			  if(stateS == null) stateS = "";
 			  stateS = stateS.trim();
 			} catch(Exception getRecEx) {
 			  stateS = "";
 			} // end catch on ststate (state)

			// zip
			String zip1S = "";
			String zip2S = "";
			zipS   = "";
			try {
 			  zip1S = this.prtstusRS.getString("stzip");
 			  if(zip1S == null) zip1S = "";
 			  zip1S = zip1S.trim();

 			  zip2S = this.prtstusRS.getString("stzip4");
 			  if(zip2S == null) zip2S = "";
 			  zip2S = zip2S.trim();

 			  // Zip and zip+4 are joined with no separator, for example "12345" + "6789" =
 			  // "123456789". That fits the 9-character limit applied on the third line.
 			  zipS = zip1S+zip2S;
 			} catch(Exception getRecEx) {
 			  zipS = "";
 			} // end catch on stuzip (zip)

 			// student id no
 			if(sidnoS == null) sidnoS = "";
 			sidnoS = sidnoS.trim();
 			// pad out studentId to 9 chars for typical ID number (cor req)
 			if(sidnoS.length() < 9) {
 			  do {
 			    sidnoS = " "+sidnoS;
 			  } while(sidnoS.length() < 9);
 			} // end gonna fill

 			// if length > 9, cut it down -- otherwise form is messed up
 			if(sidnoS.length() > 9) {
 			  try {
 			    sidnoS = sidnoS.substring(0,8);
 			  } catch (Exception cutSidEx) {
 			    // don't do anything -- let the SID be > 9 chars
 			  } // end catch on cut SID down
 			} // end gonna cut down SID if > 9 chars

 			// student ssn
 			ssnS = "";
 			try {
 			  ssnS = this.prtstusRS.getString("stssn");
 			  if(ssnS == null) ssnS = "";
 			  ssnS = ssnS.trim();
 			} catch(Exception getRecEx) {
 			  ssnS = "";
 			} // end catch on student's ssn

 			// father's home phone
 			String fahomePh1S = "";
 			String fahomePh2S = "";
 			fhomephS   = "";
 			try {
 			  fahomePh1S = this.prtstusRS.getString("stfhomeph");
 			  if(fahomePh1S == null) fahomePh1S = "";
 			  fahomePh1S = fahomePh1S.trim();

 			  // if fahomePh1S is less than 3, then pad it out with spaces
 			  if(fahomePh1S.length() < 3) {
 			    do {
 			      fahomePh1S = " "+fahomePh1S;
 			    } while(fahomePh1S.length() < 3);
 			  } // end gonna fill out fahomePh1S

 			  fahomePh2S = this.prtstusRS.getString("stfhomeph1");
 			  if(fahomePh2S == null) fahomePh2S = "";
 			  fahomePh2S = fahomePh2S.trim();

 			  fhomephS = fahomePh1S+"-"+fahomePh2S;

 			} catch(Exception getRecEx) {
 			  fhomephS = "";
 			} // end catch on father's home phone

 			// any length > just truncate
 			if(fhomephS.length() > 11) {
 			  fhomephS = fhomephS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

 			// mother's home phone
 			String mohomePh1S = "";
 			String mohomePh2S = "";
 			mohomePhS  = "";
 			try {
 			  mohomePh1S = this.prtstusRS.getString("stmhomeph");
 			  if(mohomePh1S == null) mohomePh1S = "";
 			  mohomePh1S = mohomePh1S.trim();

 			  // if mohomePh1S is less than 3, then pad it out with spaces
 			  if(mohomePh1S.length() < 3) {
 			    do {
 			      mohomePh1S = " "+mohomePh1S;
 			    } while(mohomePh1S.length() < 3);
 			  } // end gonna fill out mohomePh1S

 			  mohomePh2S = this.prtstusRS.getString("stmhomeph1");
 			  if(mohomePh2S == null) mohomePh2S = "";
 			  mohomePh2S = mohomePh2S.trim();

 			  mohomePhS = mohomePh1S+"-"+mohomePh2S;
 			} catch(Exception getRecEx) {
 			  mohomePhS = "";
 			} // end catch on mother's home phone

     	// any length > just truncate
 			if(mohomePhS.length() > 11) {
 			  mohomePhS = mohomePhS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

 			// guardian's home phone
 			String guhomePh1S = "";
 			String guhomePh2S = "";
 			guhomePhS  = "";
 			try {
 			  guhomePh1S = this.prtstusRS.getString("stghomeph");
 			  if(guhomePh1S == null) guhomePh1S = "";
 			  guhomePh1S = guhomePh1S.trim();

 			  // if guhomePh1S is less than 3, then pad it out with spaces
 			  if(guhomePh1S.length() < 3) {
 			    do {
 			      guhomePh1S = " "+guhomePh1S;
 			    } while(guhomePh1S.length() < 3);
 			  } // end gonna fill out guhomePh1S

 			  guhomePh2S = this.prtstusRS.getString("stghomeph1");
 			  if(guhomePh2S == null) guhomePh2S = "";
 			  guhomePh2S = guhomePh2S.trim();

 			  guhomePhS = guhomePh1S+"-"+guhomePh2S;
 			} catch(Exception getRecEx) {
 			  guhomePhS = "";
 			} // end catch on guardian's home phone

     	// any length > just truncate
 			if(guhomePhS.length() > 11) {
 			  guhomePhS = guhomePhS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

			// emergency's home phone
 			String emPh1S = "";
 			String emPh2S = "";
 			emPhS  = "";
 			try {
 			  emPh1S = this.prtstusRS.getString("stehomeph");
 			  if(emPh1S == null) emPh1S = "";
 			  emPh1S = emPh1S.trim();

 			  // if emPh1S is less than 3, then pad it out with spaces
 			  if(emPh1S.length() < 3) {
 			    do {
 			      emPh1S = " "+emPh1S;
 			    } while(emPh1S.length() < 3);
 			  } // end gonna fill out emPh1S

 			  emPh2S = this.prtstusRS.getString("stehomeph1");
 			  if(emPh2S == null) emPh2S = "";
 			  emPh2S = emPh2S.trim();

 			  emPhS = emPh1S+"-"+emPh2S;
 			} catch(Exception getRecEx) {
 			  emPhS = "";
 			} // end catch on emergency's home phone

     	// any length > just truncate
 			if(emPhS.length() > 11) {
 			  emPhS = emPhS.substring(0,10);
 			} // end gonna cut homePh if > 11 chars

     	// father's work phone
 			String fawkPh1S = "";
 			String fawkPh2S = "";
 			fawkPhS  = "";
 			try {
 			  fawkPh1S = this.prtstusRS.getString("stfworkph");
 			  if(fawkPh1S == null) fawkPh1S = "";
 			  fawkPh1S = fawkPh1S.trim();

 			  // if fawkPh1S is less than 3, then pad it out with spaces
 			  if(fawkPh1S.length() < 3) {
 			    do {
 			      fawkPh1S = " "+fawkPh1S;
 			    } while(fawkPh1S.length() < 3);
 			  } // end gonna fill out fawkPh1S

 			  fawkPh2S = this.prtstusRS.getString("stfworkph1");
 			  if(fawkPh2S == null) fawkPh2S = "";
 			  fawkPh2S = fawkPh2S.trim();

 			  fawkPhS = fawkPh1S+"-"+fawkPh2S;
 			} catch(Exception getRecEx) {
 			  fawkPhS = "";
 			} // end catch on father's work phone

     	// any length > just truncate
 			if(fawkPhS.length() > 11) {
 			  fawkPhS = fawkPhS.substring(0,10);
 			} // end gonna cut workPh if > 11 chars

     	// mother's work phone
 			String mowkPh1S = "";
 			String mowkPh2S = "";
 			mowkPhS  = "";
 			try {
 			  mowkPh1S = this.prtstusRS.getString("stmworkph");
 			  if(mowkPh1S == null) mowkPh1S = "";
 			  mowkPh1S = mowkPh1S.trim();

 			  // if mowkPh1S is less than 3, then pad it out with spaces
 			  if(mowkPh1S.length() < 3) {
 			    do {
 			      mowkPh1S = " "+mowkPh1S;
 			    } while(mowkPh1S.length() < 3);
 			  } // end gonna fill out mowkPh1S

 			  mowkPh2S = this.prtstusRS.getString("stmworkph1");
 			  if(mowkPh2S == null) mowkPh2S = "";
 			  mowkPh2S = mowkPh2S.trim();

 			  mowkPhS = mowkPh1S+"-"+mowkPh2S;
 			} catch(Exception getRecEx) {
 			  mowkPhS = "";
 			} // end catch on mother's work phone

     	// any length > just truncate
 			if(mowkPhS.length() > 11) {
 			  mowkPhS = mowkPhS.substring(0,10);
 			} // end gonna cut workPh if > 11 chars

 			// student birthdate
 			bdateS = "";
 			try {
 			  bdateS = this.prtstusRS.getString("stbirthdate");
 			  if(bdateS == null) bdateS  = "";
 			  bdateS = bdateS.trim();
 			 try {
 			  // convert yyyy-mm-dd into mm/dd/yyyy
 			  String monthPart = "";
 			  String dayPart = "";
 			  String yearPart = "";

 			  // Expects yyyy-mm-dd, for example "2009-04-17" becomes "04/17/2009". Any string
 			  // shorter than 10 characters throws here and falls back to "00/00/0000". So an empty
 			  // birthdate from the database prints as zeros, not blank.
 			  monthPart = monthPart+bdateS.substring(5,7);
 			  dayPart = dayPart+bdateS.substring(8,10);
 			  yearPart =  yearPart+bdateS.substring(0,4);

 			  bdateS = monthPart+"/"+dayPart+"/"+yearPart;

 			 } catch(Exception parseDateEx) {
 			  System.out.println("trying to convert student's birthdate");
 			  System.out.println("exception parseDateEx is:  "+parseDateEx);
 			  System.out.println("unable to parse the birthdate:  "+bdateS);

 			  bdateS = "00/00/0000";
 			 } // end catch on parsing birthdate format
 			} catch(Exception getRecEx) {
 			  bdateS = "";
 			} // end catch on student's birthdate

 			// student gender
 			genderS = "";
 			try {
 			  genderS = this.prtstusRS.getString("stgender");
 			  if(genderS == null) genderS  = "";
 			  genderS = genderS.trim();
 			} catch(Exception getRecEx) {
 			  genderS = "";
 			} // end catch on student's gender

 			// student's ethnicity
 			ethnicS = "";
 			final String manualString = "ethnic";
 			try {

       manualReader manRead = new manualReader();
       Vector ethV = new Vector(1,1);
       ethV = manRead.getVector(manualString);

 			  ethnicS = this.prtstusRS.getString("stethnic");
 			  if(ethnicS == null) ethnicS  = "";
 			  ethnicS = ethnicS.trim();

  			// lets see if we can find the ethnicity code
  			int ethSizeI = ethV.size();
  			// The size check must come first, because the do/while below always reads element 0 at
  			// least once.
  			if(ethSizeI > 0) {
 				  boolean ethNotFoundBool = true;

  				String ethS = "";
  				String ethNumS = "";
  				int ndexI = 0;
          int spaceLocI = -1;

  				// Linear scan of the "ethnic" manual list. Each entry is a code, optionally
  				// followed by a space and a description. The first entry whose code equals the
  				// stored value replaces ethnicS with the whole entry. The loop stops on a match or
  				// at the end of the list. If nothing matches, the raw code stays.
  				do {
  					ethS = (String)(ethV.elementAt(ndexI));
  					if(ethS == null) ethS  = "";
  					ethS = ethS.trim();

  					// need to get only the ethnic number
  					spaceLocI = ethS.indexOf(" ",0);
  				  if(spaceLocI > -1) {
  				    ethNumS = ethS.substring(0,spaceLocI);
  				  } else {
  				    ethNumS = ethS;
  				  } // end else -- get ethnic number

  				  if(ethNumS == null) ethNumS  = "";
  				  ethNumS = ethNumS.trim();

 				  if(ethNumS.equals(ethnicS) == true) {
  					ethNotFoundBool = false;
  					ethnicS = ethS;
  				  } // end gonna put ethnicity description into display

  				  ndexI++;
  				  if(ndexI >= ethSizeI) ethNotFoundBool = false;
  		       } while(ethNotFoundBool == true);
  		      } // end gonna search for ethnic


 			} catch(Exception getRecEx) {
 			  // keep whatever ethnicity was read so far
 			} // end catch on student's ethnicity

 			// student's next year grade
 			nextyrgradeS = this.prtstusRS.getString("stgrade");
 			if(nextyrgradeS == null) nextyrgradeS  = "";
 			nextyrgradeS = nextyrgradeS.trim();
 			if(nextyrgradeS.equals("") != true) {
 		 		// Grades above 12 are blanked, so the form leaves the field empty rather than
 		 		// printing an impossible grade.
 		 		if(Functions.atoi(nextyrgradeS) > 12) nextyrgradeS = "";
 			  // make sure next year's grade isn't 13 or more
 			} // end gonna test for next year's grade

 		// father's name
 			try {
 			  flnameS = this.prtstusRS.getString("stflname");
 			  if(flnameS == null) flnameS  = "";
 			  flnameS = flnameS.trim();

 		 	  ffnameS = this.prtstusRS.getString("stffname");
 		 	  if(ffnameS == null) ffnameS  = "";
 		 	  ffnameS = ffnameS.trim();

 			  // The comma is used only when both parts exist, so a lone last or first name prints
 			  // without a dangling ", ".
 			  if(flnameS.equals("") != true && ffnameS.equals("") != true)
 			    fnameS = flnameS+", "+ffnameS;
 			  else
 			    fnameS = flnameS+ffnameS;
 			} catch(Exception getRecEx) {
 			  fnameS = "";
 			} // end catch on father's name

 			// if too long > 20 -- cut it down
 			if(fnameS.length() > 20) {
 			  fnameS = fnameS.substring(0,19);
 			} // end gonna cut fnameS if > 20 chars

 			// mother's name
 			try {
 			  mlnameS = this.prtstusRS.getString("stmlname");
 			  if(mlnameS == null) mlnameS  = "";
 			  mlnameS = mlnameS.trim();

 		 	  mfnameS = this.prtstusRS.getString("stmfname");
 		 	  if(mfnameS == null) mfnameS  = "";
 		 	  mfnameS = mfnameS.trim();

 			  if(mlnameS.equals("") != true && mfnameS.equals("") != true)
 			    mnameS = mlnameS+", "+mfnameS;
 			  else
 			    mnameS = mlnameS+mfnameS;
 			} catch(Exception getRecEx) {
 			  mnameS = "";
 			} // end catch on mother's name

 			// if too long > 20 -- cut it down
 			if(mnameS.length() > 20) {
 			  mnameS = mnameS.substring(0,19);
 			} // end gonna cut mnameS if > 20 chars

 			// guardian's name
 			try {
 			  glnameS = this.prtstusRS.getString("stglname");
 			  if(glnameS == null) glnameS  = "";
 			  glnameS = glnameS.trim();

 		 	  gfnameS = this.prtstusRS.getString("stgfname");
 		 	  if(gfnameS == null) gfnameS  = "";
 		 	  gfnameS = gfnameS.trim();

 			  // This value is always overwritten by the if/else below. There, a comma appears only
 			  // when both name parts are present.
 			  gnameS = glnameS+", "+gfnameS;

 			  if(glnameS.equals("") != true && gfnameS.equals("") != true)
 			    gnameS = glnameS+", "+gfnameS;
 			  else
 			    gnameS = glnameS+gfnameS;
 			} catch(Exception getRecEx) {
 			  gnameS = "";
 			} // end catch on guardian's name

 			// if too long > 20 -- cut it down
 			if(gnameS.length() > 20) {
 			  gnameS = gnameS.substring(0,19);
 			} // end gonna cut gnameS if > 20 chars

 			// emergency name
 			try {
 			  elnameS = this.prtstusRS.getString("stelname");
 			  if(elnameS == null) elnameS  = "";
 			  elnameS = elnameS.trim();

 		 	  efnameS = this.prtstusRS.getString("stefname");
 		 	  if(efnameS == null) efnameS  = "";
 		 	  efnameS = efnameS.trim();

 			  if(elnameS.equals("") != true && efnameS.equals("") != true)
 			    enameS = elnameS+", "+efnameS;
 			  else
 			    enameS = elnameS+efnameS;
 			} catch(Exception getRecEx) {
 			  enameS = "";
 			} // end catch on emergency name

 			// if too long > 20 -- cut it down
 			if(enameS.length() > 20) {
 			  enameS = enameS.substring(0,19);
 			} // end gonna cut enameS if > 20 chars


 			// father's employer
 			try {
 			  fempS = this.prtstusRS.getString("stfemp");
 			  if(fempS == null) fempS  = "";
 			  fempS = fempS.trim();
 			} catch(Exception getRecEx) {
 			  fempS = "";
 			} // end catch on StFEmp

 			// gonna cut employer's name down if > 20
 			if(fempS.length() > 20) {
 			  fempS = fempS.substring(0,19);
 			} // end gonna cut fempS if > 20 chars

 			// mother's employer
 			try {
 			  mempS = this.prtstusRS.getString("stmemp");
 			  if(mempS == null) mempS  = "";
 			  mempS = mempS.trim();
 			} catch(Exception getRecEx) {
 			  mempS = "";
 			} // end catch on StMEmp

 			// gonna cut employer's name down if > 20
 			if(mempS.length() > 20) {
 			  mempS = mempS.substring(0,19);
 			} // end gonna cut mempS if > 20 chars

      // make all fields from the database fit where they need to

			addSpacesI = 0;

			// lets handle first line

			if(stunameS.length() > 40) {
			  stunameS = stunameS.substring(0,39);
			} // end gonna cut stunameS if > 40 chars

 			// pad after the student's name so the student ID label starts at column 52
 			addSpacesI = 80-(stunameS.length()+28);
 			addSpacesI = Math.abs(addSpacesI);
 			result = result+stunameS+this.fixedLenRptStr(addSpacesI);
			result = result+"STUDENT ID:  "+sidnoS+"\n";

			// lets handle second line

			if(streetS.length() > 40) {
			  streetS = streetS.substring(0,39);
			} // end gonna cut streetS if > 40 chars

			// pad after the address so the student SSN label starts at column 51
			addSpacesI = 80 - (streetS.length()+29);
			addSpacesI = Math.abs(addSpacesI);
			result = result+streetS+this.fixedLenRptStr(addSpacesI);
			result = result+"STUDENT SSN:  "+ssnS+"\n";

			// gonna move onto city, state & zip

			if(cityS.length() > 20) {
			  cityS = cityS.substring(0,19);
			} // end gonna cut cityS if > 20 chars

			// Longer states keep only their first character.
			if(stateS.length() > 2) {
			  stateS = stateS.substring(0,1);
			} // end gonna cut stateS if > 2 chars

			// Longer zips keep their first 8 characters, and homerooms longer than 12 keep 11.
			if(zipS.length() > 9) {
			  zipS = zipS.substring(0,8);
		  } // end gonna cut zipS if > 9 chars

		  if(homteaS.length() > 12) {
			  homteaS = homteaS.substring(0,11);
	    } // end gonna cut homteaS if > 12 chars

			// let's start the third line

			// pad after city/state/zip so the homeroom label starts at column 54
			addSpacesI = 80 - (cityS.length()+stateS.length()+zipS.length()+3+27);
			addSpacesI = Math.abs(addSpacesI);
			result = result + cityS+", "+stateS+"  "+zipS+this.fixedLenRptStr(addSpacesI);
			result = result+"HOMEROOM:  "+homteaS+"\n\n\n";

			result = result + "ADDRESS:  ___________________________     ZIP CODE:  _______-______\n\n";

      // need to pad out names to 20 characters
      result = result+"FATHER:      "+fnameS+this.fixedLenRptStr(Math.abs(20-fnameS.length()))+
                      "__________________ HOME PHONE:"+fhomephS+"\n\n";
      result = result+"MOTHER:      "+mnameS+this.fixedLenRptStr(Math.abs(20-mnameS.length()))+
                      "__________________ HOME PHONE:"+mohomePhS+"\n\n";
      result = result + "GUARDIAN:    "+gnameS+this.fixedLenRptStr(Math.abs(20-gnameS.length()))+
                        "__________________ HOME PHONE:"+guhomePhS+"\n\n";
      result = result + "EMERGENCY:   "+enameS+this.fixedLenRptStr(Math.abs(20-enameS.length()))+
                        "__________________ HOME PHONE:"+emPhS+"\n\n";

      result = result + "FATHERS EMP: "+fempS+this.fixedLenRptStr(Math.abs(20-fempS.length()))+"__________________ F/WK PHONE:"+fawkPhS+"\n\n";
      result = result + "MOTHERS EMP: "+mempS+this.fixedLenRptStr(Math.abs(20-mempS.length()))+"__________________ M/WK PHONE:"+mowkPhS+"\n\n";

      // Keeps the birth date column a fixed 10 characters, so the gender label after it stays
      // aligned.
      if(bdateS.length() < 10) bdateS = "00/00/0000"; // cannot be < 10 characters
      // The fixed pads here and before the ethnic label are not worked out from field widths. They
      // only look aligned when the birth date is exactly 10 characters and the grade is at most 2.
      result = result + "STUDENT BIRTH DATE:  "+bdateS+this.fixedLenRptStr(12);
      result = result + "STUDENT GENDER:  "+genderS+"\n";

      // Grades longer than 2 characters keep only the first character.
      if(nextyrgradeS.length() > 2) {
	      nextyrgradeS = nextyrgradeS.substring(0,1);
      } // end gonna cut nextyrgrade if > 2 chars


      result = result + "GRADE NEXT YEAR:  "+nextyrgradeS+this.fixedLenRptStr(23);

      // Ethnic descriptions longer than 16 characters keep the first 15.
      if(ethnicS.length() > 16) {
	      ethnicS = ethnicS.substring(0,15);
      } // end gonna cut ethnicS if > 16 chars

      result = result + "STUDENT ETHNIC:  "+ethnicS+"\n\n";

     // let's print Internet Forms
       result = result + "***************************** INTERNET *************************************\n\n";

     // internet permission and password choices
       result = result +"Do you give the school permission to offer your student's data available to\n"+
			"you over the Internet with Password Protection?    YES [  ]     NO  [  ]\n\n";

       result = result + "Check items to use as Passwords:\n\n";


       result = result + "Last Name  [  ]      Student ID  [  ]      Date of Birth  [  ]\n"+
		      "SSN  [  ]      Other  [  ]  ___________________\n\n";

       result = result + "FATHER'S EMAIL:  ______________________ @ ________________________\n";
       result = result + "MOTHER'S EMAIL:  ______________________ @ ________________________\n\n";

       result = result + "****************************************************************************\n\n";

       result = result + "PARENT/GUARDIAN:  Please make any corrections above and return this form to the school office within 14 days.\n\n\n\n\n";

       result = result +
      	 "__________________________                       ___________________________\n";

       result = result +
      	 "STUDENT'S SIGNATURE                              PARENT'S SIGNATURE\n\n";

         result = result + "____________                                     ____________\n";
         result = result + "DATE                                             DATE";
        } catch(Exception printEx) {
          // Any uncaught failure replaces the whole result with "". That also discards the text
          // the caller passed in, not just this student's part.
          this.myDialog = new showDialog(this.thisPane,
			     "Unable to access student demographics.\nNo demographics will be printed");
  	      System.out.println("printEx is: "+printEx);
 	   		 result = "";
 	   	} // end catch on print

      return result;
		} // end BuildStuDemoMessage

	/**
	 * Returns a string of len spaces. For zero or a negative len it returns "", because the loop
	 * never runs.
	 */
	private String fixedLenRptStr(int len) {

		// remember len is the len == size of 'stfixed'
		String stfixed = " ";
		try {

			stfixed = "";

			// build a string of 'len' spaces
			for (int add=1; add<=len; add++) {
				 stfixed = stfixed + " ";

			} // end gonna add spaces for loop
		} catch (Exception addspacesEx) {
			System.out.println("in 'fixedLenRptStr(int len)', exception addspacesEx is:  "+addspacesEx);
			System.out.println("unable to properly add correct number of spaces");
		} // end catch on add spaces

   	return stfixed;
	} // end fixedLenRptStr(int len)

} // end scCorReq Class
