package pams.misc;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener
{
	/**
	   * Current Logged-in User
	   */
	  private String Login;
	  /**
	   * Current Workstation.
	   */
	  private String Machine;
	  /**
	   * Address of this client
	   */
	  private String Address;

	  /**
	   * Current Date/Time.
	   */
	  private String CurDate;
	  private int current;
	  /**
	 * Current 81 element Master Record with Student Info etc.
	 * <br><b>Element</b>	<b>Description</b>
	 * <br>0	 Activity File Record ID
	 * <br>1	 districtid
	 * <br>2   schoolid 
	 * <br>3   testmonth
	 * <br>4   testyear
	 * <br>5   last_name
	 * <br>6   first_name
	 * <br>7   middle_name
	 * <br>8   ssn
	 * <br>9   state_student_id 
	 * <br>10  district assigned id
	 * <br>11  dob
	 * <br>12  English Score
	 * <br>13  Math Score
	 * <br>14  Readng Score
	 * <br>15  Science Score
	 * <br>16  Composite Score
	 * <br>17  Writing Score
	 * <br>18  Combined English & Writing Score
	 * <br>19-23  blank - not used
	 * <br>24  loginid
	 * <br>25  machine
	 * <br>26  address
	 * <br>27  curdate
	 * <br>30  School district assigned student ID
	 * <br>31  User-defined field 1
	 * <br>Arrays are zero-based!
	 */
	  private ResultSet studentRs;
	  private int		processed;
	  private int		errors;
	  private String[]	masterRecord;



// ---------------------------------------------------------- // 


	      // **************************************************************
	  // NESTED CLASS TO PROCESS THE ACTUAL FILE
	  // **************************************************************
	  class ActualTask 
	  {
	    // ----------------------------------------------------------------
	    /**
	     * This method builds a master array containing the data from one record
	     * and inserts or updates the matching ACT record
	     * @param txtLine one fixed-field line of the input file
	     */
	    private void processExploreFixedField(String txtLine)
	    {
	      // Only lines of exactly 970 or 992 characters are processed. The SSN and state id fields
	      // reach column 942, so shorter lines would make substring throw. Other lengths are only
	      // reported, with the running processed count, and produce no ACT record.
	      if (txtLine.length() != 970 & txtLine.length() != 992)
	      {
	        System.out.println("");
	        System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " +
	                           processed);
	        System.out.println(txtLine);
	        return;
	      }

	      boolean hasError = false;
	      String value = "";
	      // Slots that are never assigned, 0, 28, 29 and 32 to 80, stay null until filled later.
	      masterRecord = new String[81];

	      
	      
	      // DISTRICT #
	      masterRecord[1] = value;
	      // SCHOOL #
	      masterRecord[2] = value;

	      //======== test information =========
	      // cols 131-132 =test month
	      value = txtLine.substring( (130), (132)).trim();
	      masterRecord[3] = value;
	      // cols 127-130 =test year
	      value = txtLine.substring( (126), (130)).trim();
	      masterRecord[4] = value;

	      //======= Student Name =============
	      // LAST NAME cols 43-67
	      value = txtLine.substring( (42), (67)).trim();
	      masterRecord[5] = value;
	      // FIRST NAME  cols 68-83
	      value = txtLine.substring( (67), (83)).trim();
	      masterRecord[6] = value;
	      // MI col 84
	      value = txtLine.substring( (83), (84)).trim();
	      masterRecord[7] = value;

	      //======= Student Ids ==============
	      // cols 913-927 = SSN
	      value = txtLine.substring( (912), (927)).trim();
	      masterRecord[8] = value;
	      // cols 928-942 = STATE FILE NUMBER
	      value = txtLine.substring( (927), (942)).trim();
	      masterRecord[9] = value;
	      
	      // cols 133 district assigned id
	      value = txtLine.substring( (132), (133)).trim();
	      masterRecord[10] = value;
	      // This pads the one-column id to two characters, so "7" becomes "07" and an empty field
	      // becomes "00".
	      while (masterRecord[10].length() < 2)
	         masterRecord[10] = "0" + masterRecord[10];

	      // cols 106-113= birth date
	      value = txtLine.substring( (105), (113)).trim();
	      // Only a six-character date is taken as MMDDYY and expanded to MM/DD/YYYY. Any other
	      // length leaves the birth date empty.
	      if (value.length() == 6)
	      {
	        String year = value.substring(4, value.length());
	        try {
	           int yr = Integer.parseInt(year);
	           // Two-digit years above 50 become 19xx and the rest 20xx. For example, "120199"
	           // becomes "12/01/1999" and "031505" becomes "03/15/2005". A non-numeric year falls
	           // back to "19".
	           year = (yr > 50) ? "19" + year : "20" + year;
	        }
	        catch (NumberFormatException nfe) {
	           year = "19" + year;
	        }
	        value = value.substring(0, 2) + "/" + value.substring(2, 4) + "/" +
	            year;
	      }
	      else
	    	  value = "";
	      masterRecord[11] = value;

	      //===========  Now Do Test Scores ======

	      // col 138-139 English Scale Score	
	      value = txtLine.substring( (137), (139)).trim();
	      masterRecord[12] = value;

	      // col 140-141 Math Scale Score
	      value = txtLine.substring( (139),(141)).trim();
	      masterRecord[13] = value;

	      // col 142-143 Reading Scale Score
	      value = txtLine.substring( (141), (143)).trim();
	      masterRecord[14] = value;

	      // col 144-145 Science Scale Score
	      value = txtLine.substring( (143), (145)).trim();
	      masterRecord[15] = value;

	      // col 146-147 Composite Scale Score
	      value = txtLine.substring( (145), (147)).trim();
	      masterRecord[16] = value;

	      // col 148-149 Writing Subscore
	      value = txtLine.substring( (147), (149)).trim();
	      masterRecord[17] = value;

	      // col 150-151 Combined English & Writing Subscore
	      value = txtLine.substring( (149), (151)).trim();
	      masterRecord[18] = value;

	      value = "";
	      masterRecord[19] = value;

	      masterRecord[20] = "";

	      value = "";
	      masterRecord[21] = value;
	 

	      masterRecord[22] = "";
	      masterRecord[23] = "";
	      //  LoginInfo
	      masterRecord[24] = Login;
	      masterRecord[25] = Machine;
	      masterRecord[26] = Address;
	      masterRecord[27] = CurDate;

	      
	// ========NEW OPTIONAL FIELDS=========================
	      // col 216-217= School district assigned student ID
	      value = txtLine.substring( (215), (217)).trim();
	      masterRecord[30] = value;

	      // col 218-219= User-defined field 1
	      value = txtLine.substring( (217), (219)).trim();
	      masterRecord[31] = value;
	      
	      //=====================================================

	      if(( (masterRecord[8] == null)) && (masterRecord[9] == null))
	      {
	         writeError("Import Record Line Has No SSAN");
	         hasError = true;
	      }
	      else if((!masterRecord[8].isEmpty() & !masterRecord[8].contains("-")) == false &&
	              (!masterRecord[9].isEmpty() & !masterRecord[9].contains("-")) == false)
	      {
	         writeError("Import Record Line Has No SSAN");
	         hasError = true;
	      }
	      else
	      {
	        // NOW GET THE STUDENT MASTER INFO =====
	        try
	        {
	           // search by SSAN, State Id, test month and test year
	           studentRs = getStuData(masterRecord[8],masterRecord[9],masterRecord[3], masterRecord[4] );

	           if(studentRs == null)
	           {
	             writeError("No Student Master Found For Student ID \"" +
	                         masterRecord[8] + "\" / " +
	                         "\"" + masterRecord[9] + "\" - " +
	                         masterRecord[5] + ", " + masterRecord[6]);
	             hasError = true;
	           }
	           else if(studentRs.last())
	           {
	        	  masterRecord[1] = (studentRs.getString("STDISTRICT") != null) ? studentRs.getString("STDISTRICT").trim() : masterRecord[1];
       	          masterRecord[2] = (studentRs.getString("STSCHOOL") != null) ? studentRs.getString("STSCHOOL").trim() : masterRecord[2];
       	          masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
       	          masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
       	          masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
       	          masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
       	          masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];

	           }
	           else if(checkBirthdate( masterRecord[11]))
	           {
	             writeError("No Student Master Found For Student ID \"" +
	                         masterRecord[8] + "\" / " +
	                         "\"" + masterRecord[9] + "\" - " +
	                         masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[11]);
	             hasError = true;
	           }
	           // The result set is cleared for each line, so the next line never sees this line's
	           // rows.
	           if (studentRs != null)
	             studentRs.close();
	           studentRs = null;
	        }
	        catch (SQLException se)
	        {
	          System.out.println(current + ": " + se.getMessage());
	          writeError(se.getMessage());
	          hasError = true;
	        }
	      }
	      // The error count goes up at most once per line, however many messages were written.
	      if (hasError)
	        ++errors;

	      // ==========================================
	      //  NOW CHECK FOR AN EXISTING ACT RECORD =============================
	      String record = "";
	      // The ACT record is still written when hasError is set. A return of "0" means no
	      // existing record was found; any other value is the existing record id.
	      record= checkForActRecord(masterRecord, "08");
	      if(record.equals("0"))
	      {
	        insertActRecord(masterRecord, "08"); 
	      }
	      else
	      {
	        // Element 0 carries the id of the record that updateActRecord overwrites.
	        masterRecord[0] = record;
	        updateActRecord(masterRecord, "08"); 
	      }

	    }

	    // ------------------------------------------------------ //
	    /**
	     * This method converts a raw score to a percentage of the possible score
	     * @param val String
	     * @param possible int
	     * @return String
	     */
	    private String convertScore(String val, int possible)
	    {
	      String tStr = "";
	      if (val.length() < 1)
	        return tStr;

	      try
	      {
	         // The raw score is turned into a rounded percent of the possible score. For example,
	         // "18" out of 36 gives "50" and "7" out of 36 gives "19".
	         tStr = String.valueOf(Math.round( (((Float.parseFloat(val) / possible)) * 100f)));
	      }
	      catch (NumberFormatException nfe)
	      {}
	      // A result of zero, including an unparsable value, is returned as empty, so a real score
	      // of 0 also comes back empty.
	      if (tStr.equals("0"))
	        tStr = "";
	      return tStr;
	    }
	  }





}
