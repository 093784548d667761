package pams.transcript;

import java.awt.Color;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.sched.scUtility;

public class trStateTranscriptBeta implements Printable
{
  private boolean doRound = true;
  
  private String name = "Doe, John Richard";
  private String grade = "12";
  public boolean showRank = true;
  /**
   * District ID
   */
  private String district = "";
  /**
   * School ID
   */
  private String school = "";
  /**
   * School year
   *
   */
  private String year = "";
  
  /**
   * whether to show F's
   */
  private boolean showF = true;
  /**
   * Whether to show partial years
   */
  private boolean allowPart = true;
  /**
   * Whether to replace older grades with new grades
   */
  private boolean doReplace = true;
  String gpaType = "";
  boolean showCurrent = true;
  boolean showOnlyFinal = true;
  /**
   * student id number
   */
  private String sidno = "";
  /**
   * part of the sql statement (where clause) defining which grade groups to include
   */
  private String gradeClause = "";
  trTranscriptWorkstation t = null;
  /**
   * boolean to determine if optional graphic lines are printed
   */
  private boolean printGraphics = true;

  public final static Color yellowColor;
  public final static Color ltBlue;
  
  private PAMSCheckBox replaceBox = new PAMSCheckBox(
        "Replace grades", "", true, defualtColor, lightGreen, Color.black);

  private PAMSCheckBox roundBox = new PAMSCheckBox(
      "Round GPA",
      "Select to round GPS at fourth decimal place.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox noFinalZero = new PAMSCheckBox(
      "Print/transmit courses with no final grade ",
      "If not selected, a course with no final " +
      "recorded will not be printed/transmitted.", true, defualtColor, lightGreen, Color.black);
  
  private PAMSCheckBox useState = new PAMSCheckBox(
      "Print/Transmit State Course Descriptions",
      "If selected State Course Descriptions will be used in place of local ones." , true, defualtColor, lightGreen, Color.black);
  private boolean useStateboolean = false;
  /**
   * Whether to transmit course names of local electives
   */
  private boolean tranLocalElec = false;
  private String schedType;
  private int errorCount = 0;
  private boolean is100Sped = false;
  boolean page1= true;
  boolean page2= true;
  
  
  /**
   * Setup dialog whose options drive the printing of this transcript
   *
   */
  class SetupDialog extends JFrame
  {
    public PAMSComboBox gpaCombo = null;
    public PAMSCheckBox printGraphics = new PAMSCheckBox(
          "Print Graphics", "Select to pring optional graphic lines on transcript", true, defualtColor, lightGreen, Color.black);
    protected PAMSCheckBox replaceBox = new PAMSCheckBox(
          "Count replaced courses in GPA", "Select to include all grades within GPA", true, defualtColor, lightGreen, Color.black);
    protected PAMSCheckBox showF = new PAMSCheckBox( "Show F's",
        "Select to show F's on transcript", true, defualtColor, lightGreen, Color.black);
    protected PAMSCheckBox showOnlyFinal = new PAMSCheckBox(
        "Show Final Only",
        "Select to show only final grades.  Semesters will be shown if no final is" +
        "  available", true, defualtColor, lightGreen, Color.black);
    protected PAMSCheckBox showCurrent = new PAMSCheckBox(
        "Show/Transmit current year grades",
        "Shows current year grades on transcript", true, defualtColor, lightGreen, Color.black);
    protected PAMSCheckBox showRank = new PAMSCheckBox(
      "Show rank",
      "Shows student rank on printed transcript.", true, defualtColor, lightGreen, Color.black);
    
    protected PAMSCheckBox chkPeParts = new PAMSCheckBox("Assign part number by course code for PE (group 6)",
            "Select to assign part numbers to PE courses by course code rather than by course name", true, defualtColor, lightGreen, Color.black);
    protected PAMSCheckBox chkAllGroups = new PAMSCheckBox("Assign part number by cor code only for all cor grps",
            "Select to assign part numbers to all courses by course code rather than by course name", true, defualtColor, lightGreen, Color.black);
   
    protected trStateTranscriptBeta sc = null;

    private boolean is100Sped(){
        return is100Sped;
    }

    /**
     * Checks the ten special codes of the student's last stu0001 record.
     * SE, SE1 and SE2 also mark the student as 100% special education.
     */
    private boolean hasSpecCode(String stuID, String stuschool, String studistrict, String stuyear){
        boolean spedFlag = false;
        // Reset before the query so a student with no record, or a query that throws, never keeps
        // the flag from a previous student.
        is100Sped = false;
        try {
            PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement("SELECT * FROM stu0001 where stsidno = ? and stschool = ?  and styear = ? and stdistrict = ? and stold != 'Y' order by stldate");
            pstmt.setString(1, stuID);
            pstmt.setString(2, stuschool);
            pstmt.setString(3, stuyear);
            pstmt.setString(4, studistrict);
            ResultSet spedRs; spedRs = pstmt.executeQuery();
            // last() moves to the final row of the ordered result, so only the latest stldate
            // record is checked; an empty result returns false and leaves is100Sped false.
            boolean last = spedRs.last();
            if (last == false) {
                spedRs.close();
                spedRs = null;
                pstmt.close();
                pstmt = null;
                return false;
            }           
            String [] spec = new String[10];
            //This for loop grabs code and if SE it marks it, if other HB, RA, etc it marks it
            for (int i = 0; i < 10; i++) {
                    spec[i] = spedRs.getString("stspec"+i);
                    if (spec[i] == null) spec[i] = "";
                    else spec[i] = spec[i].trim();
                    if (spec[i].equals("SE")) {
                        is100Sped= true;
                        spedFlag = true;
                    }
                    if (spec[i].equals("SE1")) {
                        is100Sped= true;
                        spedFlag = true;
                    }
                    if (spec[i].equals("SE2")) {
                        is100Sped= true;
                        spedFlag = true;
                    }
                    if (spec[i].equals("HB") )  spedFlag = true;
                    if (spec[i].equals("RA") )  spedFlag = true;
                    if (spec[i].equals("RC") )  spedFlag = true;
                    if (spec[i].equals("RE") )  spedFlag = true;
                    if (spec[i].equals("RI") )  spedFlag = true;
                    if (spec[i].equals("RS") )  spedFlag = true;
            }
            spedRs.close();
            spedRs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        return spedFlag;
    }
    
    private boolean partNumberRequired(String sidno, String sCode, boolean checkGrades)
    {
      boolean hass1 = false;
      boolean hass2 = false;
      String semester = "";
      int count=0;
      for (int j = 0; j < t.orderedDisplayVector.size(); j++)
      {
        Object[] testrec = (Object[]) t.orderedDisplayVector.elementAt(j);
        // These checks rewrite the shared display rows in place, so I, #, * and @ grades become F
        // for every later reader of orderedDisplayVector, not only for this count.
        if (testrec[4].toString().equalsIgnoreCase("I")) testrec[4] = "F";
        if (testrec[8].toString().equalsIgnoreCase("I")) testrec[8] = "F";
        if (testrec[12].toString().equalsIgnoreCase("I")) testrec[12] = "F";
        if (testrec[4].toString().indexOf("#") > -1) testrec[4] = "F";
        if (testrec[8].toString().indexOf("#") > -1) testrec[8] = "F";
        if (testrec[12].toString().indexOf("#") > -1) testrec[12] = "F";
        if (testrec[4].toString().indexOf("*") > -1) testrec[4] = "F";
        if (testrec[8].toString().indexOf("*") > -1) testrec[8] = "F";
        if (testrec[12].toString().indexOf("*") > -1) testrec[12] = "F";
        if (testrec[4].toString().indexOf("@") > -1) testrec[4] = "F";
        if (testrec[8].toString().indexOf("@") > -1) testrec[8] = "F";
        if (testrec[12].toString().indexOf("@") > -1) testrec[12] = "F";
        // Only rows whose course code matches sCode after trimming count; every other row is still
        // normalised by the rewrites above.
        if (testrec[20].toString().trim().equalsIgnoreCase(sCode.trim()))
        {
          // Non-short-circuit & is used, so every toString call runs; a null in column 4 or 6
          // throws instead of being skipped.
          if (!(testrec[4].toString().equalsIgnoreCase("f")) &
              !(testrec[4].equals("")) &
              !(testrec[4].toString().equalsIgnoreCase("I")) &
              !(testrec[6].toString().equalsIgnoreCase("true")))
              {count ++;}; //first grade
          if (!(testrec[8].toString().equalsIgnoreCase("f")) &
              !(testrec[8].equals("")) &
              !(testrec[8].toString().equalsIgnoreCase("I")) &
              !(testrec[10].toString().equalsIgnoreCase("true")))
              {count ++;}; //second grade
        }
        
      }   
      // A part number is needed only when the course has two or more counted grades, for example a
      // passing first and second grade on the same code gives count 2.
      if (count > 1) return true;
      else return false;
    }
    private String createTranRecord(Object[] rec, int sem, boolean includePartNumber, Vector errorData)
    {
        int[] widths = new int[]{10, 150, 60, 200};
        Color[] colors = new Color[]{scUtility.yellowColor, Color.white, scUtility.ltBlue, Color.white};
        String[] toolTips = new String[]{"Error #", "Student Name", "Student ID Number", "Error Description"};

        //Begin preFilter section, going to filter insignificant courses from tran/print
        boolean replaced = ( (Boolean) rec[(4 * sem) + 2]).booleanValue();
        if (replaced == true) return null; //check the replaced button, if it's replaced we don't transmit or print it
        // Course code 999999 is never transmitted or printed.
        if (rec[20].toString().equals("999999")) return null;
        //If rec[15] and rec[16] differ and both the final and this semester are F, don't print
        if (!rec[15].toString().equals(rec[16].toString()) && rec[12].toString().equalsIgnoreCase("f") && rec[4 * sem].toString().equalsIgnoreCase("f")) return null;
        //end preFilter

        //Begin Record/output section
        StringBuffer output = new StringBuffer();
        // Returning here leaves the output empty, so a semester with no grade produces no line at
        // all.
        if (rec[4*sem].equals("")) return null; //no grade so don't transmit
        scUtility.courseLength(district, school, year, rec[2].toString());
        
        //Begin Meta Data
        output.append("STS030"); 
        // Each output line is fixed width; every field below is padded or truncated to a set
        // length, so changing any width shifts every later field.
        output.append(scUtility.convertYear(year)-1);
        output.append(district);
        
        // Get SID and school code
        String[] stuInfo = scUtility.getStuInfo(district, school, year, sidno);
        String studentSchool = stuInfo[12];
        // The state ID in stuInfo[8] is preferred; the local ID is used only when it is blank, and
        // either is cut to 9 characters.
        if (stuInfo[8].trim().length() == 0) //no ID in stuInfo[8], so use the local student ID
        {
          output.append(scUtility.truncate( sidno, 9));
        }
        else
        {
          output.append(scUtility.truncate( stuInfo[8], 9));

        }

        // Year of this semester's grade, built from its two-digit year
        String twoYr = rec[5+(sem-1)*4].toString();
        String forYrS = "";
        int tempI1 = scUtility.parseInt(twoYr);
        int tempI2 = tempI1 - 1;
        // Year 00 wraps to 99, so "00" gives the pair "9900" and "15" gives " 1415"; years of 10
        // or more get a leading space, not a zero.
        tempI2 = tempI2 == -1 ? tempI2=99 : tempI2;
        String tempS1 = tempI1<10 ? "0"+tempI1 : " "+tempI1;
        String tempS2 = tempI2<10 ? "0"+tempI2 : " "+tempI2;
        forYrS = tempS2+tempS1;
        //Begin Course Info
        output.append(scUtility.convertYear(forYrS)-1);

        // Course code
        String stCode = rec[20].toString();
        if (stCode.length() == 0)
          stCode = scUtility.getCocorcode(rec[2].toString(), studentSchool);
        output.append(scUtility.truncate(stCode, 6));
        
        //Credit per semester
        float cup = 0;
        // Columns 5 and 9 both non-empty means both semesters were graded, so a credit of 1.0 in
        // column 15 becomes 0.5 per semester.
        if ( (!rec[5].equals("")) && (!rec[9].equals(""))) //graded in both semesters, split the credit
          cup = scUtility.parseFloat(rec[15].toString()) / 2;
        else
          cup = scUtility.parseFloat(rec[15].toString());
        // Zero credit forces grade E, which later suppresses the part number and sets the
        // no-credit flag to Y.
        if (cup == 0) rec[4*sem]="E"; //Credit earned 0 but a letter grade
        
        boolean peParts = false;
        float swsCup = scUtility.parseFloat(rec[15].toString());

        // The PE part check runs only for group 6 courses worth exactly 0.5 credit, and only when
        // one of the two part-number options is selected.
        if ( (rec[1].toString().indexOf("6")>-1 && (chkPeParts.isSelected() || chkAllGroups.isSelected())) && swsCup == .5)
        {
          peParts = pePartNumberRequired(sidno, rec[20].toString(), showCurrent.isSelected());
        }
        // P and E grades always get a blank part number, even when one is otherwise required.
        if ( (rec[4*sem].equals("P")) || (rec[4*sem].equals("E")) ) // no part numbers on some grades
        {
          output.append(" ");
        }
        else if (includePartNumber)
        {
          output.append(""+sem);
        }
        else if (peParts)
        {
          output.append(""+sem);
        }
        else
          output.append(" ");

        // First and second semesters for schedule type 6 and 9
        if (schedType.equals("6") || (schedType.equals("9")))
        {
          String pp = rec[21].toString();
          // Both branches load the course from the master record set before the semester marker is
          // written.
          t.readFromRawRecs(rec[25].toString()); //read course from master record set
          output.append("S" + sem);
        }
        else
        {
          t.readFromRawRecs(rec[25].toString()); //read course from master record set
          if (sem == 1)
            output.append("S1");
          else if (sem == 2)
            output.append("S2");
        }
        if (rec[4*sem]!=null && rec[4*sem].toString().length()!=0) {
            // Only the first character is kept, so A+ becomes A before validation and output.
            rec[4*sem] = rec[4*sem].toString().charAt(0)+""; //keeps the first letter only, so A+ becomes A
        }
        
        //grades other than A-F and P are logged as errors
        if (rec[4*sem].toString().equalsIgnoreCase("A")||rec[4*sem].toString().equalsIgnoreCase("B")||
                rec[4*sem].toString().equalsIgnoreCase("C")||rec[4*sem].toString().equalsIgnoreCase("D")||
                rec[4*sem].toString().equalsIgnoreCase("E")||rec[4*sem].toString().equalsIgnoreCase("F")||
                rec[4*sem].toString().equalsIgnoreCase("P")) {
        }else if(rec[4*sem].toString().trim().length()==0){
            //skip
        }else{
          // Invalid grades are logged but the line is still built and returned with that grade.
          Vector row = new Vector();

          row.addElement(new Integer(errorCount));
          errorCount++;
          row.addElement(name);
          row.addElement(sidno);
          row.addElement("Invalid grade: ");
          row.addElement(rec[2]+" ("+rec[4*sem]+")");
          errorData.addElement((Vector) row);
          
        }
        if (rec[4 * sem].toString().equalsIgnoreCase("I"))
          rec[4 * sem] = "F";
        
        //Grade
        output.append(scUtility.truncate( rec[4 * sem].toString(), 1));

        //Credits attempted
        output.append(scUtility.truncate( removeDecimal(cup), 3));

        //Credits earned
        if (isPassingGrade(rec[4 * sem].toString()))
          output.append(scUtility.truncate( removeDecimal(cup), 3));
        else
          output.append("000");

        //Quality points
        String meth[] = scUtility.getGPAMethod(district, studentSchool, year, grade);
        // Column 17 equal to H with method L writes 500; every other course writes 400.
        if (meth!=null && meth[0].equals("L") && rec[17].equals("H"))
          output.append("500");
        else
          output.append("400");

        //Filler
        output.append(scUtility.blank(1));

        // A line is marked no-credit when the grade is E or the per-semester credit is zero.
        if ( (rec[4 *sem].equals("E")) || (cup == 0) ) //no-credit flag
          output.append("Y");
        else
          output.append("N");
        //end course info

        //Begin site info
        String recnum = rec[24 + sem - 1].toString();
        String myDistrict = "";
        String mySchool = "";
        String[] siteInfo = scUtility.siteInfo(district, school, year, recnum);
        try 
        {
          // A site code shorter than 6 characters throws here and leaves both parts empty.
          myDistrict = siteInfo[1].substring(3, 6); //characters 4-6 of the site code
          mySchool = siteInfo[1].substring(0, 3); //first three characters of the site code
        }
        catch (StringIndexOutOfBoundsException e)
        {
          mySchool = "";
          myDistrict = "";
        }
        // School 700 clears siteInfo[0] so that school is treated as displayed locally.
        if (studentSchool.equals("700")) siteInfo[0] = "";
        // Clearing siteInfo[1] means the first branch below is always taken, and both other
        // branches never run.
        siteInfo[1] = "";
        String sitecode = myDistrict + mySchool;
        // The school part comes from stuInfo[12], the student's school, not the school this dialog
        // was opened for.
        String scd = district + stuInfo[12];
        if (siteInfo[1].length() == 0) 
        {  // Displayed locally
          output.append(district);
          output.append(scd);
          output.append(scUtility.blank(46));
        }
        else if (siteInfo[1].length() == 0 && siteInfo[0].length() != 0) 
        { // Displayed at a different site
          output.append("   ");
          output.append("      ");
          output.append(scUtility.truncate(rec[21].toString(), 46));
        }
        else if (siteInfo[1].length() != 0 && siteInfo[0].length() != 0) 
        { // Displayed at a different site
          output.append(district);
          output.append(scd);
          output.append(scUtility.blank(46));
        }
        //end site info/begin local optional

        //Course name
        boolean isElective = false;
        // Course names are sent only for electives and only when local elective transmission is
        // on; otherwise 60 blanks hold the field.
        if (tranLocalElec) { //optional

          if (stCode.length() >= 2)
          {
            stCode.substring(0, 2);

            String grp = rec[1].toString();
            // Groups 8 and 9, an elective course code, or an SE course type each mark the course
            // as an elective.
            if ((grp.equalsIgnoreCase("8")) || (grp.equalsIgnoreCase("9")))
              isElective = true;

            // Set if the course is an elective
            if (check_CourseElect(stCode))
              isElective = true;
            String swsSped = get_CourseTypeCode(rec[2].toString(), district, studentSchool);
            if (swsSped.equals("SE")) isElective = true;

          }
        }
        if (isElective)
          output.append(scUtility.truncate(rec[2].toString(), 60));
        else
          output.append(scUtility.blank(60));
        //end local optional
        
        //Quality points
        output.append( award_qualityPts( district, school, year, rec[4 * sem].toString().trim(), rec[17].toString().trim()));

        //Course type
        output.append( get_CourseTypeCode(rec[2].toString(), district, school));

        //Distance learning
        output.append( get_DistanceCorType(rec[2].toString(), district, school, year));
        
        //No data
        output.append(scUtility.blank(31));


        //end line return
        output.append('\n');
        return output.toString();
    }

    private String removeDecimal(float value)
    {
      // Only the listed credit values map to three-digit codes, for example 0.75 becomes 075; any
      // other value, including 1.25, becomes 000.
      if (value == 1f) return "100";
      else if (value == 2f) return "200";
      else if (value == .5f) return "050";
      else if (value == .75f) return "075";
      else if (value == 1.5f) return "150";
      else if (value == 2.25f) return "225";
      else if (value == 2.5f) return "250";
      else if (value == 3f) return "300";
      else if (value == 3.5f) return "350";
      else if (value == 4f) return "400";
      else if (value == 4.5f) return "450";
      else if (value == 5) return "500";
      else if (value == .25f) return "025";
      else return "000";
    }

    /**
     * Prints a single transcript
     */
    public void printSingle(String sid)
    {
        page1= true;
        page2= true;
      this.sc.printGraphics = true;
      // The checkbox meanings are inverted, so a selected Round box sets doRound false and a
      // selected Replace box sets doReplace false.
      this.sc.doRound = !roundBox.isSelected();
      this.sc.showF = this.showF.isSelected();
      this.sc.showOnlyFinal = this.showOnlyFinal.isSelected();
      this.sc.showCurrent = this.showCurrent.isSelected();
      this.sc.showRank = this.showRank.isSelected();

      this.sc.doReplace = !replaceBox.isSelected();
      useStateboolean = useState.isSelected();
      
      t.district = district;
      t.school = school;
      t.year = year;
      t.gradeClause = gradeClause;
      t.noFinalDisplayZero = noFinalZero.isSelected();
      sidno = sid;
      t.sidno = sid;
      // The workstation settings above must be set before loadRecord, since the record is loaded
      // with them; those after it only affect display and GPA.
      loadRecord(sidno);
      
      t.allowPart = allowPart;
      // The workstation always shows F's here, whatever the Show F's box says; that box only sets
      // the transcript's own flag.
      t.showF = true;
      t.showCurrent = this.showCurrent.isSelected();
      t.showRank = this.showRank.isSelected();
      t.gpaType = gpaCombo.getSelectedItem().toString();

      // An empty student ID loads the record but prints nothing.
      if (!sidno.equals(""))
      {
        this.sc.print();
      }
    }

  }


}
