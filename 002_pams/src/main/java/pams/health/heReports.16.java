package pams.health;

import java.awt.Color;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.Translate;
import pams.misc.manualReader;

public class heReports extends JFrame
  {
    private Color lgtgreen;

    // BUTTONS
    private JRadioButton jrdbtnStudentList;
    private JRadioButton jrdbtnVisionList;
    private JRadioButton jrdbtnHearingList;
    private JRadioButton jrdbtnScoliosisList;
    private JRadioButton jrdbtnMedicationList;
    private JRadioButton jrdbtnIhpList;
    private JRadioButton jrdbtnImmunizationList;
    private JRadioButton jrdbtnHtWtList;
    private JRadioButton jrdbtnAsthmaList;
    private JRadioButton jrdbtnAllergiesList;
    private JRadioButton jrdbtnDietList;
    private JRadioButton jrdbtnDelinquentList;
    private JRadioButton jrdbtnConditionsList;
    private JRadioButton jrdbtnGraphs;
    private JRadioButton jrdbtnYES;

    // DROP DOWNS
    private JComboBox jcmbxYear;

    private Statement stmt = null;
    private boolean DEBUG = false;
    private String prog;

    // for race translation
   private String race[][];


    /**
     * Returns the member number paired with ssnToMatch in the given file, or "" when the file name
     * is empty, the file cannot be read, or no REF*SY segment matches. Never returns null.
     */
    public String readUnisysFile(String ssnToMatch,String unisysFile)
    {
      String returnString = "";

      int notEligibleCount = 0;

      if (!unisysFile.equals(""))
      {
            String test = "";
            String test2 = "";
            String fileName = "";
          try
          {
            fileName = unisysFile;
            File f = new File(unisysFile);
          }
          catch(Exception e)
          {
            System.out.println("heReports - NO UNISYS FILE PRESENT");
            return returnString;
          }


            StringTokenizer strT;
            StringTokenizer st;
            Vector v = new Vector(1,1);
            String approvedSSN = "";
            String mNum = "";
            String line = "";
            try
            {
              line = readTextFile(fileName);
            }
            catch(Exception fe)
            {
              System.out.println("In readUnisysFile and "+fe);
            }

            // If reading the file threw, line keeps its initial "" and the loop simply finds no
            // tokens, so the result is "".
            if (line != null)
            {
                // The file is split into segments on "~"; each segment is examined once, in file
                // order.
                strT = new StringTokenizer(line,"~");

                // mNum carries over between segments, so a REF*SY segment is paired with the most
                // recent NM1*IL*1* segment before it. Reordering segments in the file changes
                // which number is returned.
                while(strT.hasMoreTokens())
                {
                  test = (String)strT.nextToken();
                  // A bare "NM1*IL*1" segment with no further fields only counts toward
                  // notEligibleCount and leaves mNum unchanged.
                  if (test.equals("NM1*IL*1"))
                  {
                    notEligibleCount++;
                  }
                  else if (test.startsWith("NM1*IL*1*"))
                  {
                    st = new StringTokenizer(test,"*");
                    while(st.hasMoreTokens())
                    {
                    test2 = (String)st.nextToken();
                    // The field after the first field starting with "MI" becomes mNum; a later
                    // "MI" field in the same segment overwrites it. If "MI" is the last field,
                    // mNum keeps its earlier value.
                    if (test2.startsWith("MI"))
                    {
                      if (st.hasMoreTokens())
                      mNum=(String)st.nextToken();
                    }
                  }
	  		    }

          		// This check is not an else branch, but a segment starting with "NM1*IL*1" cannot
          		// also start with "REF*SY", so each segment takes at most one path.
          		if (test.startsWith("REF*SY"))
	  	        {
                // The first two fields are skipped and the third is compared, e.g.
                // "REF*SY*123456789" compares "123456789" with ssnToMatch.
                st = new StringTokenizer(test,"*");
               	if (st.hasMoreTokens())
                st.nextToken();
          		if (st.hasMoreTokens())
         		st.nextToken();
                if ( st.hasMoreTokens() )
                {
                  approvedSSN = (String)st.nextToken();
                  if(!approvedSSN.equals(""))
                  {
                    if (approvedSSN.equals(ssnToMatch))
                    {
                      returnString=mNum;
                      // Only the first match counts; the break leaves the segment loop, so later
                      // segments with the same SSN are never read.
                      break;
               		}
                  } //if(!approvedSSN.equals("")
		        }
         	    } //if (test.startsWith("REF*SY")

              } // while(strT.hasMoreTokens())
              }
            else
            {
              returnString="";
            }
          } //if (!unisysFile.equals(""))
          else
          {
            returnString="";
          }
            // This prints on every call, including when the file name is empty and the count is 0.
            System.out.println("not eligible count = "+notEligibleCount);
	    return returnString;
    }

    /**
     * Builds a combo box of the distinct vaccine types on file, headed by "ALL"
     *------------------------------------------------------
     */
    private JComboBox getImmunization()
    {
      Vector districtVector = new Vector(1,1);
      String selectDistricts = "SELECT DISTINCT imvaccinetype FROM immunizations order by imvaccinetype";
      JComboBox districtsBox;
      if (DEBUG) {
        System.out.println(prog + "/getImmunization/01/Immunization");
      }

      try
      {
        // "ALL" is added before the query so it stays the first entry even when the query fails.
        districtVector.addElement("ALL");
        ResultSet districtsRS = stmt.executeQuery(selectDistricts);
        // first() needs a scrollable result set; if the query returns no rows, getString throws,
        // the exception is only printed, and the box still holds "ALL".
        districtsRS.first();

        String dist = "";
        do
        {
          dist = makeString(districtsRS.getString("imvaccinetype"));
          districtVector.addElement(dist);
        }while(districtsRS.next());
        districtsRS.close();
      }
      catch(SQLException sqle)
      {
        System.out.println(prog + "SQLException: " + sqle.getMessage());
      }
      catch (Exception ex)
      {
        System.out.println(prog + "Exception: " + ex.getMessage());
      }

      districtsBox = new JComboBox(districtVector);
      return districtsBox;
    }


    /**
     * Builds a combo box of the fixed list of health conditions
     *------------------------------------------------------
     */
    private JComboBox getConditions()
    {
      Vector conditonVector = new Vector(1,1);
      JComboBox cons;

      try
      {

        conditonVector.addElement("ADD/ADHD");
        conditonVector.addElement("ASTHMA");
        conditonVector.addElement("BONE DISEASE");
        conditonVector.addElement("BREATHING PROBLEMS");
        conditonVector.addElement("CHICKEN POX");
        conditonVector.addElement("CLUMSINESS");
        conditonVector.addElement("CMV");
        conditonVector.addElement("COCHLEAR IMPLANT");
        conditonVector.addElement("COLOR BLINDNESS");
        conditonVector.addElement("CONVULSIONS");
        conditonVector.addElement("DENTAL PROBLEMS");
        conditonVector.addElement("DIABETES");
        conditonVector.addElement("ECZEMA");
        conditonVector.addElement("FAINTING");
        conditonVector.addElement("FEEDING TUBE");
        conditonVector.addElement("FREQ COLDS");
        conditonVector.addElement("FREQ HEADACHES");
        conditonVector.addElement("FREQ NOSE BLEEDS");
        conditonVector.addElement("FREQ SORE THROAT");
        conditonVector.addElement("FREQ URINATION");
        conditonVector.addElement("HAY FEVER");
        conditonVector.addElement("HEARING PROBLEMS");
        conditonVector.addElement("HEART DISEASE");
        conditonVector.addElement("HEMOPHILIA");
        conditonVector.addElement("MENINGITIS");
        conditonVector.addElement("MOUTH BREATHER");
        conditonVector.addElement("PNEUMONIA");
        conditonVector.addElement("POOR APPETITE");
        conditonVector.addElement("PREGNANT");
        conditonVector.addElement("PROSTHETIC EYE");
        conditonVector.addElement("RHEUMATIC FEVER");
        conditonVector.addElement("SEIZURES");
        conditonVector.addElement("SHUNT");
        conditonVector.addElement("SKIN PROBLEMS");
        conditonVector.addElement("TIRES EASILY");
        conditonVector.addElement("TONSILLITIS");
        conditonVector.addElement("TRACHEOSTOMY");
        conditonVector.addElement("TUBERCULOSIS");
        conditonVector.addElement("TUBES IN EARS");
        conditonVector.addElement("USHER'S");
        conditonVector.addElement("VISION PROBLEMS");
        // "OTHER" is kept last, after the alphabetical list.
        conditonVector.addElement("OTHER");
      }
      catch(NullPointerException e)
      {
      }

      cons = new PAMSComboBox(conditonVector);
      return cons;
    }




    /**
     * Builds a combo box of the vaccines from the manual, with "All" and
     * "None on file" inserted after the first entry
     *------------------------------------------------------
     */
    private JComboBox getDelinquent()
    {
      Vector districtVector = new Vector(1,1);

      manualReader boxLoader = new manualReader();

      // The manual list must hold at least two entries' worth of position: inserting at index 1
      // and 2 throws if the vector is empty, and with one entry "All" and "None on file" end up
      // after it.
      districtVector = boxLoader.getVector("health_vaccines");
      // Inserting "All" at 1 and then "None on file" at 2 keeps the manual's first entry first,
      // e.g. [X, Y] becomes [X, All, None on file, Y].
      districtVector.add(1,"All");
      districtVector.add(2,"None on file");

      JComboBox districtsBox = new JComboBox(districtVector);
      return districtsBox;
    }

    /**
     * Builds a combo box of the available graph types
     *------------------------------------------------------
     */
    private JComboBox getGraphs()
    {
      Vector districtVector = new Vector(1,1);

      String dist = "Height";
      districtVector.addElement(dist);
      dist = "Weight";
      districtVector.addElement(dist);
      dist = "Height and Weight";
      districtVector.addElement(dist);
      JComboBox districtsBox = new JComboBox(districtVector);
      return districtsBox;
    }


    /**
     * Builds a combo box of the months, headed by "ALL"
     *------------------------------------------------------
     */
    private JComboBox getBirthday()
    {
      Vector monthVector = new Vector(1,1);

      // "ALL" is index 0, so the index of each month equals its calendar month number (JANUARY is
      // 1).
      String month = "ALL"; monthVector.addElement(month);
      month = "JANUARY"; monthVector.addElement(month);
      month = "FEBRUARY"; monthVector.addElement(month);
      month = "MARCH"; monthVector.addElement(month);
      month = "APRIL"; monthVector.addElement(month);
      month = "MAY"; monthVector.addElement(month);
      month = "JUNE"; monthVector.addElement(month);
      month = "JULY"; monthVector.addElement(month);
      month = "AUGUST"; monthVector.addElement(month);
      month = "SEPTEMBER"; monthVector.addElement(month);
      month = "OCTOBER"; monthVector.addElement(month);
      month = "NOVEMBER"; monthVector.addElement(month);
      month = "DECEMBER"; monthVector.addElement(month);

      JComboBox districtsBox = new JComboBox(monthVector);
      return districtsBox;
    }

    /**
     * Accomodates desired look and feel of buttons options
     *------------------------------------------------------
     */
    private void initButtons()
    {
      // Adding every button to one ButtonGroup makes the report choices mutually exclusive; a
      // button left out could be selected alongside another.
      ButtonGroup bg = new ButtonGroup();

      jrdbtnStudentList.setText("Student List");
      jrdbtnStudentList.setBackground(lgtgreen);
      jrdbtnStudentList.setForeground(Color.black);
      bg.add(jrdbtnStudentList);

      jrdbtnVisionList.setText("Vision List");
      jrdbtnVisionList.setBackground(lgtgreen);
      jrdbtnVisionList.setForeground(Color.black);
      bg.add(jrdbtnVisionList);

      jrdbtnHearingList.setText("Hearing List");
      jrdbtnHearingList.setBackground(lgtgreen);
      jrdbtnHearingList.setForeground(Color.black);
      bg.add(jrdbtnHearingList);

      jrdbtnScoliosisList.setText("Scoliosis List");
      jrdbtnScoliosisList.setBackground(lgtgreen);
      jrdbtnScoliosisList.setForeground(Color.black);
      bg.add(jrdbtnScoliosisList);

      jrdbtnMedicationList.setText("Medication List");
      jrdbtnMedicationList.setBackground(lgtgreen);
      jrdbtnMedicationList.setForeground(Color.black);
      bg.add(jrdbtnMedicationList);

      jrdbtnIhpList.setText("IHP Due List");
      jrdbtnIhpList.setBackground(lgtgreen);
      jrdbtnIhpList.setForeground(Color.black);
      bg.add(jrdbtnIhpList);

      jrdbtnImmunizationList.setText("Immunization List");
      jrdbtnImmunizationList.setBackground(lgtgreen);
      jrdbtnImmunizationList.setForeground(Color.black);
      bg.add(jrdbtnImmunizationList);

      jrdbtnHtWtList.setText("Height / Weight List");
      jrdbtnHtWtList.setBackground(lgtgreen);
      jrdbtnHtWtList.setForeground(Color.black);
      bg.add(jrdbtnHtWtList);

      jrdbtnAsthmaList.setText("Asthma List");
      jrdbtnAsthmaList.setBackground(lgtgreen);
      jrdbtnAsthmaList.setForeground(Color.black);
      bg.add(jrdbtnAsthmaList);

      jrdbtnAllergiesList.setText("Allergies List");
      jrdbtnAllergiesList.setBackground(lgtgreen);
      jrdbtnAllergiesList.setForeground(Color.black);
      bg.add(jrdbtnAllergiesList);

      jrdbtnDietList.setText("Diet List");
      jrdbtnDietList.setBackground(lgtgreen);
      jrdbtnDietList.setForeground(Color.black);
      bg.add(jrdbtnDietList);

      jrdbtnDelinquentList.setText("Delinquent List (Immunizations)");
      jrdbtnDelinquentList.setBackground(lgtgreen);
      jrdbtnDelinquentList.setForeground(Color.black);
      bg.add(jrdbtnDelinquentList);

      jrdbtnConditionsList.setText("Condition List");
      jrdbtnConditionsList.setBackground(lgtgreen);
      jrdbtnConditionsList.setForeground(Color.black);
      bg.add(jrdbtnConditionsList);

      jrdbtnYES.setText("Year End Summary");
      jrdbtnYES.setBackground(lgtgreen);
      jrdbtnYES.setForeground(Color.black);
      bg.add(jrdbtnYES);

      jrdbtnGraphs.setText("Graphs");
      jrdbtnGraphs.setBackground(lgtgreen);
      jrdbtnGraphs.setForeground(Color.black);
      bg.add(jrdbtnGraphs);

    }

    /**
     * Normalises a user-entered date through GetADate and FormatDate and then reshapes it with
     * makeDate. A failure in either step shows an error dialog and continues with "", so the
     * result may be empty rather than an exception.
     */
    public String showDate(String dateString){
      String newDateStr = "";
      String curDateStr = dateString;
      if(curDateStr != null) curDateStr = curDateStr.trim();
      try {
        GetADate newDate = new GetADate(curDateStr);
        newDateStr = newDate.UsersInputDate;
      } catch (Exception e){
        String message = "Could not find class GetADate";
        JOptionPane.showMessageDialog(null, message, "Error",0);
      }
      // FormatDate is never handed null; a missing date from GetADate becomes "".
      if(newDateStr == null) newDateStr = "";

      String formDateStr = "";

      try {
        FormatDate fd = new FormatDate(newDateStr);
        formDateStr = fd.returnFormattedDate;
      } catch (Exception e){
        String message = "Could not find class FormatDate";
        JOptionPane.showMessageDialog(null, message, "Error",0);
      }
      String finDateStr = (pams.misc.MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9));

      return finDateStr;
    }



  /**
   * Returns a string containing the current date
   *-----------------------------------------------------
   */
  private String currentSystemDate()
  {
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    // The reported time is three seconds ahead of the clock; across midnight this moves the
    // returned date to the next day.
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    // The time string is formatted but not returned; only the MM/dd/yyyy date is.
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());

    repdate=currdate;
    return repdate;
  }// currentSystemDate()

    /**
     * Grab the default calendar start date for the selected year
     *------------------------------------------------------
     */
    private String getDateF()
    {
      String datefS = null;
      try{
        // Only the calendar row whose description contains DEFAULT and whose type is '10' for the
        // selected year is used; with several such rows, the first returned is taken.
        String startstmt = "SELECT clstart FROM calendar WHERE cldescr like '%DEFAULT%' and clyear='"
                                        + jcmbxYear.getSelectedItem()  + "' and cltype='10'";

        // With no matching row the exception is printed and null is returned, not "". Callers must
        // check for both.
        ResultSet datefRS = stmt.executeQuery(startstmt);
         // The query is printed on every call.
         System.out.println(startstmt);

         datefRS.first();

         datefS = (datefRS.getString("clstart")!=null) ? datefRS.getString("clstart").trim():"";

      }// end try
      catch(Exception e){
        e.printStackTrace();
      }

      return datefS;
    }//END- getDateF()

    /**
     * Grab the default calendar end date for the selected year
     *------------------------------------------------------
     */
    private String getDateT()
    {
      String datetS = null;
      try{
        // Same row selection as getDateF, reading the end date instead; it returns null when no
        // row matches.
        String startstmt = "SELECT clend FROM calendar WHERE cldescr like '%DEFAULT%' and clyear='"
                                      + jcmbxYear.getSelectedItem()  + "' and cltype='10'";

        ResultSet datetRS = stmt.executeQuery(startstmt);

         datetRS.first();

         datetS = (datetRS.getString("clend")!=null) ? datetRS.getString("clend").trim():"";

      }catch(Exception e){
        e.printStackTrace();
      }

      return datetS;
    }//END- getDateT()


    /**
     * Returns the second column of the first row whose first column equals value, or "" if none
     * matches. A null value never matches; a row with a null first column throws.
     */
    private String transValue(String arrayName[][], String value)
    {

      int len = arrayName.length;
      for(int i=0; i < len; i++)
      {
        if (arrayName[i][0].equals(value))
        return arrayName[i][1];
      }
      return "";
    }

private void translateCodes()
  {
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";
    Translate transLoad = new Translate((String)masterfile, (String)stateMan);
    // get the race code table
    race = new String[transLoad.getTableSize("TransRace")][2];
    race = transLoad.getArray("TransRace");
  }// End translateCodes()


    /**
     * Turns null into "" and trims everything else, so callers never see null or surrounding
     * blanks.
     */
    private String makeString(String temp){
      if(temp == null) temp = "";
      else temp = temp.trim();
      return temp;
    }
//--- End makeString()

} // END class heReports
