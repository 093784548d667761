package pams.sis;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Observer;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import pams.misc.manualReader;
import pams.misc.misczipFile;

public class siCur10_0708 extends JFrame implements Runnable,
	Observer, ActionListener, MouseListener
{

    private boolean debug = false;
    Vector apCodesV;
    Vector deCodesV;
    
    private siListModel model;
    private setupDialog setupDLG;
    private JLabel numberReadLBL;
    private BufferedWriter outPutFile;
    private JFileChooser chooser;
    int maxbytesI;
    private int rowsAdded;
    private String district;
    private String year;
    private Hashtable calDatesHTB;
    private Hashtable clSemestersHTB;
    private countedDaysOfWeek daysOfWeek;
    private boolean someRecsSelected;
    private Vector SPCE_vtr;
    private HashMap startEnd_hmp;
    private Vector errors_vtr;
    private HashMap instructionalCodesHMP;
    private HashMap courseCodes_hmp;
    private HashMap distanceCodes_hmp;
    private HashMap stateCodes_hmp;
    private manualReader mr;
    
    /*
     * Writes the CUR10 output file: checks each selected row of the table model,
     * fills a fixed-width record field by field, and reports problems to the error list.
     */
    private boolean writeCUR10()
    {
    	// Returns false without writing anything when no records are selected.
    	if( !someRecsSelected )
    	{
    		return false;
    	}

        Vector apStateCodesV = new Vector(1,1);
        try
        {
           // Each entry contributes only its first space-separated token as an AP-required state
           // code. Blank entries are skipped, and a missing list leaves the set empty.
           Vector tmpV = mr.getVector("cur10_ap_required_state_codes");

           if( tmpV == null )
              tmpV = new Vector(1,1);
  
           for( int tI=0; tI < tmpV.size(); tI++ )
           {
              String valS = tmpV.elementAt(tI).toString();
              if( valS == null ) { valS = ""; }
              valS = valS.trim();
              if( !valS.equals("") )
              {
                 StringTokenizer ttok = new StringTokenizer(valS," ");
                 if( ttok.countTokens() > 0 )
                 {
                    String codeS = ttok.nextToken();
                    if( codeS == null ) { codeS = ""; }
                    codeS = codeS.trim();
                    if( !codeS.equals("") )
                       apStateCodesV.addElement(codeS);
                 }
              }
           }
           tmpV = null;
        }
        catch( Exception getAPstatecodes )
        {
           getAPstatecodes.printStackTrace();
        }

        // Errors are cleared at the start of each run, so the list describes only this file.
        errors_vtr.clear();
        
        int rows = model.getRowCount();
        String Corcode;
        String schoolcode = "";
        String tmp;
        StringBuffer value_buffer = new StringBuffer(5);
        rowsAdded = 0;
        String[] grades = {"01", "02", "03", "04", "05", "06", "07",
        "08", "09", "10", "11", "12", "15", "20", "24", "35", "40"};

        // The session is "20" plus the first two characters of year, so year "0708" gives "2007".
        // The template is "CUR10" + session + district, padded with spaces to maxbytesI, and every
        // record starts as a copy of it.
        String session = "20" + year.substring(0, 2);
        String blank = "CUR10" + session + district;
        while(blank.length() < maxbytesI )
        {
            blank += " ";
        }
        StringBuffer blanks = new StringBuffer(blank);
        //  starting location of each field
        int[] offset = {12, 18, 38, 44, 52, 60, 66, 68, 70, 72, 132, 138, 140, 141};
        try
        {
            for(int p=0; p< rows; p++)
            {
                /*
                 * If you check the type1 checkbox, then only write
                 * those records having "true" in the select column.
                 */
             if ( setupDLG.isTypeOneSelected() &&
                     !model.getValueAt(p, "Select").toString().trim().equals("true"))
                    {
                        continue;
                    }

                // reset the record to the blank template
                blanks.replace(0, maxbytesI + 1, blank);
                // Reset so that a failed read leaves a blank code rather than the previous row's
                // code.
                Corcode = "";
                try
                {
                    Corcode = model.getValueAt(p, "Course Code").toString();
                }
                catch(Exception getstcd)
                {
                    getstcd.printStackTrace();
                }
                if(debug) System.out.println("Corcode:<" + Corcode + ">");

                // Fields are filled in the order of offset, and that order matters. The 68 step
                // reads the instructional setting written at 66. It also overwrites the minutes at
                // 60 with zeros. So 60 and 66 must be handled before 68.
                for (int j = 0; j < offset.length; j++)
                {
                    if (offset[j] == 12)
                    {
                        blanks.replace(offset[j], offset[j] +
                        model.getValueAt(p, "Site Code").toString().length(),
                        model.getValueAt(p, "Site Code").toString());
                    }
                    else if (offset[j] == 18)
                    {
                        blanks.replace(offset[j], offset[j] +
                        model.getValueAt(p, "Class Code").toString().length(),
                        model.getValueAt(p, "Class Code").toString());
                    }
                    else if (offset[j] == 38)
                    {
                    	// A blank or unknown state code is reported, but the row is still written
                    	// with that code.
                    	if( Corcode.equals("") )
                    	{
                           errors_vtr.add(new Vector( new ArrayList( Arrays.asList( new String[] { "State Course Code is blank.",
                           		  model.getValueAt(p, "Class Code").toString().trim(),
              					model.getValueAt(p, "Class Name").toString().trim(),
              					model.getValueAt(p, "Site Code").toString().trim(),
              					model.getValueAt(p, "Schedule Grade").toString().trim(),
              					model.getValueAt(p, "Course Grade").toString().trim(),
              					"Enter a valid State Course Code in the Course Catalog."
              					}
                           ))));
                    	}
                    	else
                    	{
                           if( !stateCodes_hmp.containsKey(Corcode) )
                           {
                              errors_vtr.add(new Vector( new ArrayList( Arrays.asList( new String[] { "'" + Corcode + "' Invalid State Course Code.",
                                 		  model.getValueAt(p, "Class Code").toString().trim(),
                 					model.getValueAt(p, "Class Name").toString().trim(),
                 					model.getValueAt(p, "Site Code").toString().trim(),
                 					model.getValueAt(p, "Schedule Grade").toString().trim(),
                 					model.getValueAt(p, "Course Grade").toString().trim(),
                 					"Enter a valid State Course Code in the Course Catalog."
                 					}
                              ))));
                           }
                    	}
                        blanks.replace(offset[j], offset[j] + Corcode.length(), Corcode);
                    }
                    else if (offset[j] == 44)
                    {
                        if( debug ) System.out.println((String)model.getValueAt(p,"School") +
                        		":" + (String)model.getValueAt(p, "Schedule Grade"));
                        String semester = "";
                        boolean found = false;
                        // The start date uses the earliest semester flagged Y. The lookup key is
                        // district + school + schedule grade + the semester word. values[0] in
                        // startEnd_hmp holds the start date.
                        if ( ((String)model.getValueAt(p, "Sem 1")).trim().equals("Y"))
                        {
                            semester = "one";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 2")).trim().equals("Y"))
                        {
                            semester = "two";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 3")).trim().equals("Y"))
                        {
                            semester = "three";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 4")).trim().equals("Y"))
                        {
                            semester = "four";
                        }
                        tmp = ((String)model.getValueAt(p, "District")).trim()
                            + ((String)model.getValueAt(p, "School")).trim()
                            + ((String)model.getValueAt(p, "Schedule Grade")).trim() + semester;

                        if(tmp!=null && startEnd_hmp.containsKey(tmp))
                        {
                            String[] values =
                            (String[]) ((String[])startEnd_hmp.get(tmp));
                            blanks.replace(offset[j],
                            offset[j] + values[0].length(), values[0]);
                            found = true;
                        }
                        if( !found )
                        {
                            if( debug)
                                System.out.println(("Not Found " + tmp));
                            // The calendar fallback is keyed by school + grade. The first three
                            // characters are taken as the school part, both here and in the DEF
                            // key below.
                            tmp = (String)model.getValueAt(p, "School") +
                            (String)model.getValueAt(p, "Schedule Grade");

                            // A grade of -1 is replaced with a grade found in the calendar file.
                            if(model.getValueAt(p, "Schedule Grade").toString().trim().equals("-1"))
                            {
                                // A schedule grade of -1 takes the first calendar grade present,
                                // trying 15, then 20, then 24. The end-date path below also tries
                                // 35.
                                if(calDatesHTB.containsKey(tmp.substring(0, 3)+ "15"))
                                    tmp = tmp.substring(0, 3) + "15";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3)+ "20"))
                                    tmp = tmp.substring(0, 3) + "20";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3)+ "24"))
                                    tmp = tmp.substring(0, 3) + "24";
                            }

                            if( debug) System.out.println(("tmp:" + tmp + ": section:"
                                + model.getValueAt(p, "Class Code")));
                            if (calDatesHTB.containsKey(tmp))
                            {
                                // A calendar entry holds the start date in characters 0-8 and the
                                // end date in characters 8-16.
                                blanks.replace(offset[j], offset[j] + 8,
                                ((String)calDatesHTB.get(tmp)).substring(0, 8));
                            }
                            else
                            {
                                // If the school has no calendar entry, "DEF" + grade is tried.
                                // Failing that, the first DEF entry in the order of grades is
                                // used.
                                tmp = "DEF" + tmp.substring(3, tmp.length());
                                if( calDatesHTB.get(tmp) == null )
                                {
                                    if( debug) System.out.println("null DEFAULT: " + tmp);
                                    for(int k = 0; k < grades.length; k++)
                                    {
                                        // Grades are scanned in list order, so the lowest grade
                                        // with a DEF entry supplies the date.
                                        if (calDatesHTB.containsKey("DEF" + grades[k]))
                                        {
                                            tmp = calDatesHTB.get("DEF" + grades[k]).
                                            toString().trim().substring(0, 8);
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    if( debug) System.out.println("found DEFAULT: " + tmp);

                                    tmp = calDatesHTB.get(tmp).toString().trim().substring(0, 8);
                                }

                                if( debug) System.out.println("after last try DEFAULT: " + tmp);
                                if( tmp != null )
                                {
                                    blanks.replace(offset[j], offset[j] + tmp.length(), tmp);
                                }
                            }
                        }
                    }
                    else if(offset[j] == 52)
                    {
                        // process end dates
                        String semester = "";
                        boolean found = false;
                        // The end date checks semesters from last to first, so a course spanning
                        // several semesters ends on its latest one. values[1] holds the end date.
                        if ( ((String)model.getValueAt(p, "Sem 4")).trim().equals("Y"))
                        {
                            semester = "four";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 3")).trim().equals("Y"))
                        {
                            semester = "three";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 2")).trim().equals("Y"))
                        {
                            semester = "two";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 1")).trim().equals("Y"))
                        {
                            semester = "one";
                        }
                        tmp = ((String)model.getValueAt(p, "District")).trim()
                            + ((String)model.getValueAt(p, "School")).trim()
                            + ((String)model.getValueAt(p, "Schedule Grade")).trim() + semester;

                        if(tmp!=null && startEnd_hmp.containsKey(tmp))
                        {
                            String[] values = (String[])((String[])startEnd_hmp.get(tmp));
                            blanks.replace(offset[j], offset[j] + values[1].length(), values[1]);
                            found = true;
                        }
                        if( !found )
                        {
                            tmp = (String)model.getValueAt(p, "School") +
                            (String)model.getValueAt(p, "Schedule Grade");

                            // A grade of -1 is replaced with a grade found in the calendar file.
                            if(tmp.substring(3,5).equals("-1"))
                            {
                                // The grade is read from positions 3-5 of the key here. The
                                // start-date path reads the model value instead.
                                if(calDatesHTB.containsKey(tmp.substring(0, 3) + "15"))
                                    tmp = tmp.substring(0, 3) + "15";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3) + "20"))
                                    tmp = tmp.substring(0, 3) + "20";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3) + "24"))
                                    tmp = tmp.substring(0, 3) + "24";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3) + "35"))
                                    tmp = tmp.substring(0, 3) + "35";
                            }
                            if( debug) System.out.println("tmp:" + tmp + ":");
                            if (calDatesHTB.containsKey(tmp))
                            {
                                blanks.replace(offset[j], offset[j] + 8,
                                ((String)calDatesHTB.get(tmp)).substring(8, 16));
                            }
                            else
                            {
                                tmp = "DEF" + tmp.substring(3, tmp.length());
                                if( calDatesHTB.get(tmp) == null )
                                {
                                    if( debug) System.out.println("tmp: " + tmp + ", calDatesHTB2: null");
                                    for(int k = 0; k < grades.length; k++)
                                    {
                                        if (calDatesHTB.containsKey("DEF" + grades[k]))
                                        {
                                            tmp = calDatesHTB.get("DEF" + grades[k]).
                                            toString().trim().substring(8, 16);
                                            break;
                                        }
                                    }
                                }
                                else
                                    tmp = calDatesHTB.get(tmp).toString().trim().substring(8, 16);

                                if( tmp != null )
                                {
                                    blanks.replace(offset[j], offset[j] + tmp.length(), tmp);
                                }
                            }
                        }
                    }
                    else if( offset[j] == 60 )
                    {
                        // Special courses in SPCE_vtr always report 000000 minutes.
                        if( SPCE_vtr.contains(Corcode) )
                        {
                            blanks.replace(offset[j],offset[j] + 6,"000000");
                        }
                        else
                        {
                            if( debug ) System.out.println(("School:" + model.getValueAt(p, "School").toString() + ": Grade:" +
                                model.getValueAt(p, "Schedule Grade").toString() + ": numsemesters:" +
                                model.getValueAt(p, "numsemesters").toString() + ":"));

                            // If the school + grade has no calendar code, the first grade in the
                            // grades list that has one is used. If none has one, schoolcode keeps
                            // its value from an earlier row.
                            if( getCalCode(model.getValueAt(p, "School").toString() +
                                model.getValueAt(p, "Schedule Grade").toString()) == null )
                            {
                                if( debug ) System.out.println("getCalCode returns null");
                                for(int k = 0; k < grades.length; k++)
                                {
                                    if( getCalCode(model.getValueAt(p, "School").toString() +
                                        grades[k]) != null )
                                    {
                                        schoolcode =
                                        getCalCode(model.getValueAt(p, "School").toString() +
                                            grades[k]);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                schoolcode =
                                    getCalCode(model.getValueAt(p, "School").toString() +
                                        model.getValueAt(p, "Schedule Grade").toString());
                            }

                            if( debug ) System.out.println("schoolcode:" + schoolcode + ":");
                            int[] array = (int[])daysOfWeek.getWeeksArray(schoolcode);
                            if( debug )
                            {
                                System.out.print("array in offset 60: ");
                                for( int f = 0; f < array.length; f++ )
                                {
                                    System.out.print(array[f] + ":");
                                }
                                System.out.println();
                            }
                            float semestersFactor = 1;
                            float theAnswer = 0;
                            float sem = 1;          // num semesters in course
                            float clsem = 1;        // num semesters in calendar
                            try
                            {
                                // An unparsable course semester count falls back to 1.
                                sem = Integer.parseInt(
                                    model.getValueAt(p, "cosemesters").toString());
                            }
                            catch( NumberFormatException ex )
                            {
                                System.out.println("Couldn't parse semester for cosemesters: " + ex);
                                sem = 1;
                            }
                            try
                            {
                                // A missing calendar semester count is treated as 1, so the factor
                                // then equals the course semester count.
                                if( clSemestersHTB.get(schoolcode) != null )
                                {
                                    clsem = Integer.parseInt((String)clSemestersHTB.get(schoolcode));
                                }
                                else
                                {
                                    clsem = 1;
                                }
                            }
                            catch( NumberFormatException ex )
                            {
                                System.out.println("Couldn't parse semester from calendar: " + ex);
                                clsem = 1;
                            }

                            // The instructional minutes are adjusted by how many semesters this
                            // course covers and how many semesters the calendar covers.
                            // Adjusting percentage = sem / clsem
                            semestersFactor = ((float) sem / (float) clsem);

                            String numPeriods = String.valueOf(
                                    model.getValueAt( p, "renumperiods").toString()).trim();

                            // This matches only the literal text "null". Any other value that is
                            // not "1" is parsed below as a multiplier on the minutes.
                            if( numPeriods.equals("null") )
                            {
                                numPeriods = "1";
                            }

                            // The sum of the day flags picks the formula. With no days flagged
                            // (0), all five weekdays count: array[0] times array[1..5]. With a sum
                            // of 1 to 6, only the days whose flag is exactly 1 count, each as
                            // array[0]*array[day]. For example, Monday and Wednesday flagged with
                            // array {50,36,36,36,36,36,0} give 50*36 + 50*36 = 3600. A sum above 6
                            // uses each flag as a weight on array[day], and array[0] is not
                            // applied.
                            try
                            {
                                // the sum of the day flags selects how the minutes are counted
                                switch(getInt(model.getValueAt(p, "Monday")) +
                                    getInt(model.getValueAt(p, "Tuesday")) +
                                    getInt(model.getValueAt(p, "Wednesday")) +
                                    getInt(model.getValueAt(p, "Thursday")) +
                                    getInt(model.getValueAt(p, "Friday")) +
                                    getInt(model.getValueAt(p, "Saturday")) )
                                {
                                    case(0):
                                    theAnswer = ((array[0]*array[1]) +
                                        (array[0]*array[2]) +
                                        (array[0]*array[3]) +
                                        (array[0]*array[4]) +
                                        (array[0]*array[5])) * semestersFactor;

                                        if( !numPeriods.equals("1") )
                                        {
                                            try
                                            {
                                                // Periods other than 1 multiply the minutes. An
                                                // unparsable value leaves them unchanged.
                                                theAnswer *= (float)Integer.parseInt(numPeriods);
                                            }
                                            catch (NumberFormatException exception)
                                            {
                                                exception.printStackTrace();
                                            }
                                        }
                                        break;
                                    case(1):
                                    case(2):
                                    case(3):
                                    case(4):
                                    case(5):
                                    case(6):
                                        theAnswer = ((array[0] * array[1] *
                                            (getInt(model.getValueAt(p, "Monday")) ==
                                                1 ? 1 : 0)) +
                                                (array[0] * array[2] *
                                                (getInt(model.getValueAt(p, "Tuesday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[3] *
                                                (getInt(model.getValueAt(p, "Wednesday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[4] *
                                                (getInt(model.getValueAt(p, "Thursday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[5] *
                                                (getInt(model.getValueAt(p, "Friday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[6] *
                                                (getInt(model.getValueAt(p, "Saturday")) == 1 ? 1 : 0))) *
                                                semestersFactor;

                                                if( !numPeriods.equals("1") )
                                                {
                                                    try
                                                    {
                                                        theAnswer *= (float)Integer.parseInt(numPeriods);
                                                    }
                                                    catch( NumberFormatException exception )
                                                    {
                                                        exception.printStackTrace();
                                                    }
                                                }
                                break;
                                

                                default:
                                theAnswer =
                                        ((array[1] * getInt(model.getValueAt(p, "Monday"))) +
                                        (array[2] * getInt(model.getValueAt(p, "Tuesday"))) +
                                        (array[3] * getInt(model.getValueAt(p, "Wednesday"))) +
                                        (array[4] * getInt(model.getValueAt(p, "Thursday"))) +
                                        (array[5] * getInt(model.getValueAt(p, "Friday"))) +
                                        (array[6] * getInt(model.getValueAt(p, "Saturday"))))
                                        * semestersFactor;
                                break;
                                }
                            }
                            catch( NumberFormatException ex )
                            {
                                System.out.println("Couldn't parse minutes for instructional minutes: " + ex);
                                theAnswer = 0;
                            }
                            if( debug ) System.out.println("semestersFactor: " + semestersFactor +
                                ": clSemesters:" + (String)clSemestersHTB.get(schoolcode));
                            if( debug) System.out.println("theAnswer: " + theAnswer);

                            // The minutes are truncated to int and left-padded with zeros to
                            // exactly six digits. For example, 1800.7 becomes "0000001800", and
                            // the last six characters, "001800", are written. Values over 999999
                            // keep only their low six digits.
                            blanks.replace(offset[j],offset[j] +
                                (("000000" + Integer.toString((int)theAnswer)).substring(
                                ("000000" + Integer.toString((int)theAnswer)).length() - 6,
                                ("000000" + Integer.toString((int)theAnswer)).length()
                                )).length(),
                                    ("000000" + Integer.toString((int)theAnswer)).substring(
                                ("000000" + Integer.toString((int)theAnswer)).length() - 6,
                                ("000000" + Integer.toString((int)theAnswer)).length()));
                        }

                    }
                    else if(offset[j] == 66)
                    {
                        // A known setting from the table wins. Otherwise special courses get a
                        // code from their state course code prefix, with 09 as the fallback. Any
                        // other row leaves the field blank.
                        if(instructionalCodesHMP.containsKey((String)
                            model.getValueAt(p,"Instructional Setting")))
                        {
                            blanks.replace(offset[j],offset[j] +
                            model.getValueAt(p, "Instructional Setting").toString().trim().length(),
                            model.getValueAt(p, "Instructional Setting").toString().trim());
                        }
                        else if ( SPCE_vtr.contains(Corcode) )
                        {
                            if( Corcode.startsWith("190100") )
                            {
                                blanks.replace(offset[j],offset[j] + 2,"01");
                            }
                            else if( Corcode.startsWith("500097") )
                            {
                                blanks.replace(offset[j],offset[j] + 2,"08");
                            }
                            else if ( Corcode.startsWith("500098") )
                            {
                                blanks.replace(offset[j],offset[j] + 2,"09");
                            }
							else if( Corcode.startsWith("60009"))
							{
								blanks.replace(offset[j],offset[j] + 2,"05");
							}
                            else
                            {
                                if( debug )
                                {
                                    System.out.println("Warning, default " +
                                    "Instructional Setting Code used.");
                                }
                                blanks.replace(offset[j],offset[j] + 2,"09");
                            }
                        }
                    }
                    else if(offset[j] == 68)
                    {
                        setBuffer(value_buffer,"");
                        // State codes read from the manual must carry "AP". A warning is added
                        // when Course Type holds none of the AP codes. An empty Course Type always
                        // warns. If there are no AP codes at all, nothing is checked.
                        if (apStateCodesV != null && apStateCodesV.contains(Corcode) )
                        {
                            setBuffer(value_buffer,"AP");
                            // search for an ap course code in the honor/course type code string
                            String currhonorS = model.getValueAt(p, "Course Type").toString();
                            if( currhonorS == null ) { currhonorS = ""; }
                            currhonorS = currhonorS.trim();
                            boolean apfoundBool = false;

                            if( !currhonorS.equals("") )
                            {
                               try
                               {
                                  if( (apCodesV != null) && (apCodesV.size() > 0) )
                                  {
                                      for( int cI=0; cI < apCodesV.size(); cI++ )
                                      {
                                          String apcodeS = apCodesV.elementAt(cI).toString();
                                          if( apcodeS == null ) { apcodeS = ""; }
                                          apcodeS = apcodeS.trim();
                                          if( !apcodeS.equals("") )
                                          {
                                             if( currhonorS.contains(apcodeS) )
                                             {
                                                apfoundBool = true;
                                                break;
                                             }
                                          }
                                      }
                                  }
                                  else
                                     apfoundBool = true;  // if there are no valid codes, then don't check
                               }
                               catch( Exception parsehonor )
                               {
                                  parsehonor.printStackTrace();
                               }
                            }


                           if( (apfoundBool == false) )
                           {
                              errors_vtr.add(new Vector( new ArrayList( Arrays.asList( new String[] { "WARNING: AP Flag required in honor value in course catalog.",
                                       model.getValueAt(p, "Class Code").toString().trim(),
                                       model.getValueAt(p, "Class Name").toString().trim(),
                                       model.getValueAt(p, "Site Code").toString().trim(),
                                       model.getValueAt(p, "Schedule Grade").toString().trim(),
                                       model.getValueAt(p, "Course Grade").toString().trim(),
                                       "Enter a valid AP honor flag in the Course Catalog."
                                       }
                                 ))));
                           }
                        }
                        else if (!courseCodes_hmp.containsKey(Corcode))
                        {
                            // The order of precedence is: an AP code found in Course Type, then a
                            // DE code, then the first Course Type character that maps in
                            // courseCodes_hmp. A scrubbed Course Type containing "1" overrides all
                            // of these with SE.
                            if (model.getValueAt(p, "Course Type").toString().trim().length() > 0)
                            {
                                char[] values = model.getValueAt(p, "Course Type").toString().trim().toCharArray();
                                String honors = StringUtil.scrub(model.getValueAt(p, "Course Type").toString());

								boolean apFoundBool = false;
								boolean deFoundBool = false;

								String honorsS = model.getValueAt(p, "Course Type").toString();

								if( honorsS == null ) { honorsS = ""; }
								honorsS = honorsS.trim();

								if( !honorsS.equals("") )
								{
									// check for ap codes first
									if( (apCodesV != null) && (apCodesV.size() > 0) )
									{
										for( int cI=0; cI < apCodesV.size(); cI++ )
										{
											String apcodeS = apCodesV.elementAt(cI).toString();
											if( apcodeS == null ) { apcodeS = ""; }
											apcodeS = apcodeS.trim();
											if( !apcodeS.equals("") )
											if( courseCodes_hmp.containsKey(apcodeS) )
											{
												if( honorsS.contains(apcodeS) )
												{
													apFoundBool = true;
													setBuffer(value_buffer,"AP");
													break;
												}
											}
										}
									}

									// if not an AP code, check the de codes next
									if( (apFoundBool == false) && (deCodesV != null) && (deCodesV.size() > 0) )
									{
										for( int cI=0; cI < deCodesV.size(); cI++ )
										{
											String decodeS = deCodesV.elementAt(cI).toString();
											if( decodeS == null ) { decodeS = ""; }
											decodeS = decodeS.trim();

											if( !decodeS.equals("") )
												if( courseCodes_hmp.containsKey(decodeS) )
											{
												if( honorsS.contains(decodeS) )
												{
													deFoundBool = true;

													// The DE code letter sets the output flag: D gives
													// DE, J gives DA, and K gives DI. Any other matching
													// DE code leaves the buffer empty, which becomes RG
													// below.
													if( decodeS.equals("D") )
													{
														setBuffer(value_buffer,"DE");
													}
													else if( decodeS.equals("J") )
													{
														setBuffer(value_buffer,"DA");
													}
													else if( decodeS.equals("K") )
													{
														setBuffer(value_buffer,"DI");
													}

													break;
												}
											}
										}
									}
								}


								if (!apFoundBool && !deFoundBool )
								{
									// The first character that maps in courseCodes_hmp decides the
									// code, and any unlisted mapping is written as is.
									for (int k = 0; k < values.length; k++)
									{
										if( courseCodes_hmp.containsKey(String.valueOf(values[k])))
										{
											if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("TA") )
											{
												setBuffer(value_buffer,"TA");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("GT") )
											{
												setBuffer(value_buffer,"GT");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("HR") )
											{
												setBuffer(value_buffer,"HR");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("SE") )
											{
												setBuffer(value_buffer,"SE");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("IB") )
											{
												setBuffer(value_buffer,"IB");
												break;
											}
											else
											{
												setBuffer(value_buffer,
													courseCodes_hmp.get(String.valueOf(values[k])).
													toString().trim());
												break;
											}
										}
									}
								}

								if( honors.contains("1") )
								{
									setBuffer(value_buffer,"SE");
								}
                            }
                            // no course type: special ed if an instructional setting was written
                            // or the course is a special course
                            else
                            {
                            	// This reads characters 66-68 of the record, which the 66 step has
                            	// already filled for this row.
                            	if( blanks.substring(66,68).trim().length() > 0 )
                            	{
                            		setBuffer(value_buffer, "SE");
                            	}
                            	else if( SPCE_vtr.contains(Corcode) )
                            	{
                                    setBuffer(value_buffer,"SE");
                            	}
                            }
                        }
                        else
                        {
                            // This is reached only when Corcode is a key of courseCodes_hmp. The
                            // lookup itself is keyed by the Course Type text.
                            setBuffer(value_buffer,
                            courseCodes_hmp.get((String)model.getValueAt(p, "Course Type").toString().trim()).
							toString());
                        }

						// A row that gets no course type code is reported as RG.
						if( value_buffer.toString().trim().equals("") )
						{
							setBuffer(value_buffer,"RG");
						}

						// a special course that is not TA or GT is marked special ed
						if( SPCE_vtr.contains(Corcode) &&
							(!value_buffer.toString().trim().equals("GT")) &&
							(!value_buffer.toString().trim().equals("TA")) )
						{
							setBuffer(value_buffer,"SE");
						}

						blanks.replace(offset[j],offset[j] + value_buffer.toString().trim().length(),value_buffer.toString().trim());

						// SE, GT and TA courses report zero instructional minutes
						if( value_buffer.toString().trim().equals("SE") ||
							value_buffer.toString().trim().equals("GT") ||
							value_buffer.toString().trim().equals("TA")  )
						{
							// This overwrites the minutes already written at offset 60, which is
							// why 60 must come before 68.
							blanks.replace(60,66,"000000");
						}


                    }
                    else if(offset[j] == 70)
                    {
                        // A null DL leaves two spaces and Y maps to 03. Any other value is looked
                        // up in distanceCodes_hmp, and an unknown value keeps the template blanks.
                        if(model.getValueAt(p,"DL") == null)
                        {
                            blanks.replace(offset[j],offset[j] + 2,"  ");
                        }
                        else if(model.getValueAt(p,"DL").toString().trim().equalsIgnoreCase("Y"))
                        {
                            blanks.replace(offset[j],offset[j] + 2,"03");
                        }
                        else
                        {
                            if(distanceCodes_hmp.containsKey(model.getValueAt(p,"DL").toString().trim()))
                            {
                                blanks.replace(offset[j],offset[j] +
                                distanceCodes_hmp.get(model.getValueAt(p,"DL").toString().trim()).
                                toString().trim().length(),
                                distanceCodes_hmp.get(model.getValueAt(p,"DL").toString().trim()).
                                toString().trim());
                            }
                        }
                    }
                    else if(offset[j] == 72)
                    {
                        blanks.replace(offset[j],offset[j] +
                        model.getValueAt(p, "Class Name").toString().length(),
                        model.getValueAt(p, "Class Name").toString());
                    }
                    else if( offset[j] == 132 )
                    {
						String localnumS = getCorLocalNum(p).toString();

						if( localnumS == null )
						{
						   localnumS = "";
						}

						localnumS = localnumS.trim();

						// The text "null" is treated as empty. The value is then padded to 6
						// characters, but a longer value is still written whole.
						if( localnumS.equals("null") )
						{
						   localnumS = "";
						}

						// pad to the full field width
						if( localnumS.length() < 6 )
						{
						   do
						   {
						      localnumS += " ";
						   }
						   while( localnumS.length() < 6 );
						}
						blanks.replace(offset[j],offset[j] + 6,localnumS);
                    }
                    else if( offset[j] == 138 )
                    {
                       String setting = "";
                       setting = StringUtil.scrub(model.getValueAt(p,"Setting").toString());
                       // A blank setting is written as two spaces so the field keeps its width.
                       setting = (setting != null && !setting.equals("")) ? setting : "  ";
                       if( debug )
                          System.out.println("<SETTING> *" + setting + "*");

                       blanks.replace(offset[j],offset[j] + 2,setting);
                    }
                    else if( offset[j] == 140 )
                    {
                       String sem = "";
                       sem = StringUtil.scrub(model.getValueAt(p,"SemSt").toString());
                       // An empty semester start defaults to "1".
                       sem = (sem != null && !sem.equals("")) ? sem : "1";

                       if( debug )
                          System.out.println("<SEM> *" + sem + "*");

                       blanks.replace(offset[j],offset[j] + 1,sem);
                    }
                    else if( offset[j] == 141 )
                    {
                       String team = StringUtil.scrub((String) model.getValueAt(p,"Team"));
                       // Only a single-character team value is written. Anything else becomes "N".
                       if( !team.equals("") && team.length() == 1)
                       {
                          blanks.replace(offset[j],offset[j] + 1, team);
                       }
                       else
                       {
                          blanks.replace(offset[j],offset[j] + 1, "N");
                       }
                    }
                }
                if (debug)
                    System.out.println("<B> " + blanks);
                // Every record must be exactly maxbytesI long. On the first one that is not, the
                // method returns false, and the records already written stay in the file.
                if (blanks.length() != maxbytesI )
                {
                    if(debug)
                        System.out.println("---------------\nrs10 Length Error." +
                        "\nblanks.length() is:  " + blanks.length() +
                        "\nmaxbytesI (max allowed) is:  " + maxbytesI +
                        "\n---------------");
                    return false;
                }
                outPutFile.write(blanks.toString());
                outPutFile.newLine();
                // Counts only the records that were actually written, which is the number shown in
                // the label.
                rowsAdded++;
                
            }
            // The writer is closed here only after every row succeeds. An early return leaves it
            // open.
            outPutFile.flush();
            outPutFile.close();
        }
        catch(IOException e)
        {
            System.out.println("Write Error in CUR10: " + e);
            return false;
        }
        
        numberReadLBL.setText("Records written: "  + String.valueOf(rowsAdded));
		// The zip name is the chosen file name with its extension replaced by ".txt", so
		// "cur10.dat" becomes "cur10.txt".
		String pathnameS = chooser.getSelectedFile().getPath().toString();
		if( pathnameS == null ) { pathnameS = ""; }
		pathnameS = pathnameS.trim();
		String filenameS = chooser.getSelectedFile().getName();
		if( filenameS == null ) { filenameS = ""; }
		filenameS = filenameS.trim();
		if( filenameS.indexOf(".",0) > -1 )
		{
			filenameS = filenameS.substring(0,filenameS.indexOf(".",0));
		}
		filenameS = filenameS + ".txt";
		misczipFile.zipNoExtensions(pathnameS,filenameS);

		return true;
    }

}
