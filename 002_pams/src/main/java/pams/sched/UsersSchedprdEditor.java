package pams.sched;
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.PAMSLabel;
import pams.misc.datatabDB;
import pams.misc.manualReader;

/**
 *
 * The editor for the schedprd table. It extends the JFrame class.
 * <p>
 * Some of its combo boxes are created by a manualReader, which hands
 * out JComboBoxes from a single point of call.
 */
public class UsersSchedprdEditor extends JFrame implements Runnable, 
        ActionListener, Serializable, SchedulerDBListener, 
        TableModelListener, TableColumnModelListener, MouseListener, 
        ListSelectionListener, WindowListener
{
    /**This is the special combo which gets the requests*/
    private manualReader createCombo = new manualReader();
    /**Full name of the student of the record shown*/
    private String FullNameText = "";
    /**Data table used for the tool tips*/
    private datatabDB datatab = null;
    
    /**The labels of the data section*/
    private PAMSLabel CourseCodeL = new PAMSLabel("Course Code", "", false, false, true);
    private PAMSLabel DowL = new PAMSLabel("Dow", "",  false, false, true);
    private PAMSLabel SchTypeL = new PAMSLabel("School Type", "", false, false, true);
    private PAMSLabel SchErrL = new PAMSLabel("Sch Err", "", false, false, true);
    private PAMSLabel CourseCatL = new PAMSLabel("Course Cat", "", false, false, true);
    private PAMSLabel Misc1L = new PAMSLabel("Misc 1", "", false, false, true);
    private PAMSLabel Misc2L = new PAMSLabel("Misc 2", "", false, false, true);
    private PAMSLabel Misc3L = new PAMSLabel("Misc 3", "", false, false, true);
    private PAMSLabel PartL = new PAMSLabel("Part", "", false, false, true);
    private PAMSLabel StaffNumL = new PAMSLabel("Staff Num", "", false, false, true);
    private PAMSLabel SchedDateL = new PAMSLabel("Sched Date", "", false, false, true);
    private PAMSLabel DropDateL = new PAMSLabel("Drop Date", "", false, false, true);
    
    /**The text fields of the data section*/
    private JTextField SidnoT = new JTextField();
    private JTextField ClassPdT = new JTextField();
    private JTextField RoomT = new JTextField();
    private JTextField SectionT = new JTextField();
    private JTextField CourseCodeT = new JTextField();
    private JTextField TeacherT = new JTextField();
    private JTextField YearT = new JTextField();
    private JTextField DowT = new JTextField();
    private JTextField SchTypeT = new JTextField();
    private JTextField SchErrT = new JTextField();
    private JTextField CourseCatT = new JTextField();
    private JTextField Misc1T = new JTextField();
    private JTextField Misc2T = new JTextField();
    private JTextField Misc3T = new JTextField();
    private JTextField PartT = new JTextField();
    private JTextField SchoolT = new JTextField();
    private JTextField StaffNumT = new JTextField();
    private JTextField SchedDateT = new JTextField();
    private JTextField DropDateT = new JTextField();
    private JTextField GradeT = new JTextField();
    private JTextField SchedCourseT = new JTextField();
    
    /**The text fields of the course section*/
    private JTextField CourseNameT = new JTextField();
    private JTextField CourseClassRoomT = new JTextField();
    private JTextField CourseClsPerT = new JTextField();
    private JTextField CourseGdFromT = new JTextField();
    private JTextField CorGdFromT = new JTextField();
    private JTextField CorCodeT = new JTextField();
    private JTextField CorCatT = new JTextField();
    private JTextField CorLocalT = new JTextField();
    private JTextField CorSchoolT = new JTextField();
    private JTextField CourseSectionT = new JTextField();
    private JTextField CourseSchoolT = new JTextField();
    private JTextField CourseTeaT = new JTextField();
    private JTextField CourseStaffNumT = new JTextField();
    /**Record number of the schedprd record shown*/
    private JTextField RecnumT = new JTextField();
    
    private JComboBox stuNameC;
    private JComboBox SemesterDummyC;
    /**Grade period combo*/
    private JComboBox GradePdC;
    
    /**Threads started by the constructor*/
    private RecordUpdateThread RecnumThread = new RecordUpdateThread();
    private TeacherGridThread TeachGridThread = new TeacherGridThread();
    private MouseThread MouseStart = new MouseThread();
    
    private String myYearS = "";
    private String schoolNumberS = "";
    private Master master = null;
    /**myRS is the Result set of the query of the fields for the individual
     * record on this screen*/
    private ResultSet myRS;
    /**The result set of the courses of the year*/
    private ResultSet myRS2;
    /**The result set of the resource records of the year*/
    private ResultSet myRS3;
    /**Full name of school*/
    private String schoolName = "";
    /**The student name selected in the name combo*/
    private String Compare = "Student Name:  ";
    /**The label between combo boxes.  Student Name*/
    private JLabel StudentNameL = new JLabel(Compare);
    /**False once an existing record has been displayed*/
    private boolean SavesNew = true;
    /**True until the first record number query has been run*/
    private boolean justStarted = true;
    /**True once the courses and resource queries have been run*/
    private boolean secondQueriesUp = false;
    /**When set, DisplayData does not query the record by its number*/
    private boolean FindOne = false;

    /**Blank constructor*/
    public UsersSchedprdEditor()
        {
        }
    //*******************************************************
   /**
    * Builds the screen for the school and year of the master,
    * queries the record numbers and starts the threads.
    */
    public UsersSchedprdEditor(Master m)
        {
            master = m;
            // The semester combo comes from the shared manualReader rather than being built here.
            // Its font is set before layout so that its size is known.
            SemesterDummyC = createCombo.getBox("semesters"); 
            SemesterDummyC.setFont(new Font("Dialog", 1, 10));

            myYearS = m.getSysYear();
            schoolNumberS = m.getSchool();
            schoolName = m.getSchoolName();
            String Title = "Student Schedules       School Name: "+schoolName;
            Title += "      School Number: "+schoolNumberS+
              "scUsersSchedprdEditor.java  "+getVersion();
              
            
            SchTypeL.normalColor = Color.black;
            SchErrL.normalColor = Color.black;
            CourseCodeL.normalColor = Color.black;
            CourseCatL.normalColor = Color.black;
            Misc1L.normalColor = Color.black;
            Misc2L.normalColor = Color.black;
            Misc3L.normalColor = Color.black;
            SchedDateL.normalColor = Color.black;
            StaffNumL.normalColor = Color.black;
            PartL.normalColor = Color.black;
            DropDateL.normalColor = Color.black;
            DowL.normalColor = Color.black;
            // Window events must be enabled here so that the frame's own window event handling
            // receives them.
            enableEvents(AWTEvent.WINDOW_EVENT_MASK);
            
            try
            {
                getStudents();
                ResetColors();
                createScreen();
                DoLayout();
                setTitle(Title);
            }
            catch(Exception e)
            {
                String message3 = "Exception failed start routine: "+e.getMessage();
                System.out.println(message3);
            }
            if(justStarted)
            {
                 // Runs once, because justStarted is cleared right after. The ORDER BY sets the
                 // order in which record numbers are stepped through: by student name, then id,
                 // grade period and course, so all rows of one student sit together.
                 String SelectS = "SELECT recnum FROM schedprd WHERE "+
                    "scschool = '"+schoolNumberS+"' and scyear = '"+myYearS+"' ORDER BY "+
                    "sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
                QueryTime5(SelectS);
                justStarted = false;
            }
            try
            {
                // The threads start only after the record number query has run, so they see the
                // list it produced.
                RecnumThread.start();
                TeachGridThread.start();
                MouseStart.start();
            }
            catch(Exception e)
            {
                String message3 = "Starting Threads: "+e.getMessage();
                System.out.println(message3);
            }
        }
    //************************************************************************
    public void run()
    {

    }
    //************************************************
    private void FillQuery()
    {
        String recnumS = "";
        try
        {
            recnumS = RecnumT.getText();
        }
        catch (Exception exc)
        {
            System.out.println("Failed query by recnum");
        }
        // An empty record number field runs no query, and myRS keeps whatever it held before.
        if(!recnumS.equals(""))
        {
            // Single quotes in the record number are doubled, so the text cannot end the SQL
            // literal early.
            String SelectS = "SELECT * FROM schedprd WHERE recnum = '"+recnumS.replace("'", "''")+"'";
            QueryTime(SelectS);
        }
        else
        {
            System.out.println("Empty recnumS");
        }
    }
    //*****************************************************
    /**
     * 'Query Seconds' loads the courses and the resource records of
     * the year into myRS2 and myRS3.
     */
    private void QuerySeconds()
    {
        // Both result sets cover the whole year for every school. DisplayData scans them row by
        // row instead of querying per record.
        String SelectS = "SELECT * FROM courses WHERE coyear='"+myYearS+"' "+
            "ORDER BY coschool";
        QueryTime2(SelectS);
        try
        {
            // Moves the cursor to the first row. A failure here is only printed, and later reads
            // on myRS2 will then fail one by one.
            myRS2.first();
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception QuerySeconds(myRS2) retrieve from Courses: "+sqle.getMessage();
            System.out.println(message3);
        }
        SelectS = "SELECT * FROM resource WHERE reyear ='"+myYearS+"' "+
            "ORDER BY reschool, regrade, reperiod";
        QueryTime3(SelectS);
        try
        {
            myRS3.first();
        }
        catch (SQLException sqle)
        {
            System.out.println("SQL Exception QuerySeconds(myRS3)retrieve from"+
                               " resource: "+sqle.getMessage());
        }
    }
    //********************************************************
    /**
     * 'Display data' takes the information from each field of
     * the table and loads it on the screen.
     */
    private void DisplayData()
    {
        // Courses and resources are loaded only once per editor. Changes made to those tables
        // after the first display are not seen by later records.
        if(!secondQueriesUp)
        {
            QuerySeconds();
            secondQueriesUp = true;
        }
        // With FindOne set, myRS must already hold the wanted record, because no query is run and
        // it is only moved to its first row.
        if(!FindOne)
        {
            String SelectS = "SELECT * FROM schedprd WHERE "+
               "recnum = '"+RecnumT.getText().replace("'", "''")+"'";
            QueryTime(SelectS);
        }
        try
        {
            myRS.first();
        }
        catch(Exception exc)
        {
        }
        // From this point on, a save is treated as an update of the displayed record, not as a new
        // one.
        SavesNew = false;
        String First = "";
        String Middle = "";
        String Last = "";
        String MatchCourse = "";
        String MatchResource1 = "";
        String MatchResource2 = "";
        try
        {
            // Both lookup sets are rewound on every display, because the matching loops below
            // start from the first row.
            myRS2.first();
            myRS3.first();
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData(): "+sqle.getMessage();
            System.out.println(message3);
        }
        
        try
        {
            Last = myRS.getString("sclname");
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            First = myRS.getString("scfsname");
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            Middle = myRS.getString("scmidname");
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        boolean goodName= false;
        int i = 0;
        // the spacing must match the names in the combo
        if(Middle != null)
            Compare = Last.trim()+" "+First.trim()+" "+Middle.trim();
        else
            Compare = Last.trim()+" "+First.trim();
        FullNameText = Compare;
        StudentNameL.setText("Student Name: "+Compare);
        
        stuNameC.setSelectedItem(Compare);
        
        try
        {
            String temp = myRS.getString("scgrdprd");
            temp.trim();
            //Should find the grade number as a String with a space beyond
            if(temp.equals("1 "))
                GradePdC.setSelectedItem(temp +"GP 1");
            
            else if(temp.equals("2 "))
                GradePdC.setSelectedItem(temp+"GP 2");
            
            else if(temp.equals("3 "))
               GradePdC.setSelectedItem(temp+"GP 3");
            
            else if(temp.equals("4 "))
               GradePdC.setSelectedItem(temp+"GP 4");
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scsidno");
            temp = temp.trim();
            SidnoT.setText(temp);
            //ID number
            
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scclsrm");
            RoomT.setText(temp);
            //Class room
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            // The class period is kept in MatchResource1 for the resource match below.
            MatchResource1 = myRS.getString("scclsprd");
            ClassPdT.setText(MatchResource1);
            //Class period
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scclsrm");
            RoomT.setText(temp);
            //Class room
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scsec");
            SectionT.setText(temp);
            //Section
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            // The course code is kept in MatchCourse. It drives the search through the courses set
            // further down.
            MatchCourse = myRS.getString("sccorcode");            
            CourseCodeT.setText(MatchCourse);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            // The teacher is kept in MatchResource2 for the resource match below.
            MatchResource2 = myRS.getString("sctea");            
            TeacherT.setText(MatchResource2);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scyear");
            YearT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scdow");
            DowT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scschtype");
            SchTypeT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scscherr");
            SchErrT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("sccorcat");
            CourseCatT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scmisc1");
            Misc1T.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scmisc2");
            Misc2T.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scmisc3");
            Misc3T.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scpart");
            PartT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scschool");
            SchoolT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scstaffnum");
            StaffNumT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            // A null date shows as an empty field. Otherwise Date.toString gives the yyyy-mm-dd
            // form.
            Date TempDate = myRS.getDate("scscheddate");
            if(TempDate != null)
                SchedDateT.setText(TempDate.toString());
            else
                SchedDateT.setText("");
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            Date TempDate = myRS.getDate("scdropdate");
            if(TempDate != null)
                DropDateT.setText(TempDate.toString());
            else
                DropDateT.setText("");
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("scgrade");
            GradeT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        try
        {
            String temp = myRS.getString("sccor");
            SchedCourseT.setText(temp);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        
       

        //And Course Name comes from resource table!!!!!!!
        
        /*
         * This part compares the teachers and periods of classes of the
         * schedprd record to the resource records to show what
         * course was or should be taught by the teacher of the class.
         * If there is no match the course fields are blanked.
         */
        String Period = "";
        String Teacher = "";
        int len = 0;
        boolean Matched = false;
        
        // Walks myRS3 from the row set at the top of this method. The period and teacher fields
        // show each row as it is read, so after a failed search they show the last row that was
        // examined.
        while(!Matched)
        {
            try
            {
                Period = myRS3.getString("reperiod");
                CourseClsPerT.setText(Period);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            try
            {
                Teacher = myRS3.getString("reteacher");
                CourseTeaT.setText(Teacher);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            //The period must be the same and the teacher names must agree
            //on all but the last four characters of the resource teacher
            if(MatchResource1.equals(Period))
            {
                // Four characters are dropped from the trimmed resource teacher, and the result is
                // capped at the schedprd teacher's length. Example: "SMITHJ0123" has length 10, so
                // len is 6, and "SMITHJ" must equal the first 6 characters of the schedprd
                // teacher.
                len = Teacher.trim().length()-4;
                if(len>MatchResource2.length())
                    len = MatchResource2.length();
                // Both names are compared from their first character. The resource name is cut
                // untrimmed, so leading spaces count.
                if(MatchResource2.substring(0,len).equals(Teacher.substring(0,len)))
                {
                    Matched = true;
                    // The break leaves myRS3 on the matching row, and the course fields below read
                    // from that row.
                    break;
                }
            }
            try
            {
                if(myRS3.next())
                    myRS3.next();
                else
                    break;
            }
            catch (SQLException sqle)
                {
                    //end of grid reached
                    String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                    System.out.println(message3);
                    break;
                }
            
        }
        
        if(Matched)
        {
           
            try
            {
                String temp2 = myRS3.getString("recourse");
                temp2 = temp2.trim();
                CourseNameT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            try
            {
                String temp2 = myRS3.getString("regrade");
                CourseGdFromT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            try
            {
                String temp2 = myRS3.getString("reroom");
                CourseClassRoomT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            try
            {
                String temp2 = myRS3.getString("resection");
                CourseSectionT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            try
            {
                String temp2 = myRS3.getString("reschool");
                CourseSchoolT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            try
            {
                String temp2 = myRS3.getString("restaffnum");
                CourseStaffNumT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            
        }
        else
        {
            //This knocks all course name data to blank
            CourseNameT.setText("");
            CourseGdFromT.setText("");
            CourseClassRoomT.setText("");
            CourseSectionT.setText("");
            CourseSchoolT.setText("");
            CourseStaffNumT.setText("");
        }
        //Second query: the courses record for the course code
        //on this schedprd record.
        Matched = true;
        String CompareCourse = "";
        try
        {
            CompareCourse = myRS2.getString("cocorcode");
            // The first course's code is shown before the search. On a match it is replaced only
            // in the compare value, not in this field.
            CorCodeT.setText(CompareCourse);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        if(MatchCourse != null)
        {
            // This is a linear scan of myRS2 from its first row. If no row matches, Matched turns
            // false and the course fields keep their earlier text.
            while(!MatchCourse.equals(CompareCourse))
            {
                try
                {
                    if(myRS2.next())
                    {
                        // and still on the loaded record
                    }
                    else
                    {
                        Matched = false;
                        break;
                    }
                }
                catch(SQLException NoMore)
                {
                    Matched = false;
                    break;
                }
            }
        }
        else
            return;
        if(Matched)
        {
            // myRS2 is still on the row whose code equals MatchCourse, so these reads belong to
            // that course.
            try
            {
                String temp2= myRS2.getString("cogdfrom");
                CorGdFromT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            //Category of course
            try
            {
                String temp2= myRS2.getString("cocategory");
                CorCatT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            //CorrespondingLocal
            try
            {
                String temp2= myRS2.getString("cocorlocal");
                CorLocalT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
            //School code number of the course
            try
            {
                String temp2= myRS2.getString("coschool");
                CorSchoolT.setText(temp2);
            }
            catch (SQLException sqle)
            {
                String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
                System.out.println(message3);
            }
        }
       
    } 
    /**
     * From the name of the database field, returns a tooltip for
     * a JTextField.
     * @param dbField name of a database field associated with the control
     * @return a tool tip string to set into the control
     */
    public String assignToolTip(String dbField)
    {
        // Returns an empty string for a null field name or when there is no master. Callers always
        // get a non-null string unless the datatab lookup itself returns one.
        String tip = "";
        try
        {
            if(dbField == null)
                return tip;
            if(master == null)
                return tip;
            if(master.getCodeReader() == null)
            {
                tip = "No tip available-" +dbField;
                return tip;
            }
            // The data table is fetched only once and then cached. A failed fetch is reported and
            // leaves datatab null, so the next call tries again.
            if(datatab == null)
            {
                try
                {
                    datatab = master.getCodeReader().getDataTabDB();                
                }
                catch (Exception e)
                {
                    Master.addError("Course Editor assignToolTip:"+e);
                    Master.SpitErrors();
                    tip = "No tip available-" +dbField;
                    return tip;
                 }
            }
            tip = datatab.getToolTip(dbField);
            // The field name is always appended, so the tip names its column even when no text is
            // available.
            if(tip!=null)
                tip +="-"+dbField;
            else
                tip = "No tip available-" +dbField;
            
        }
        catch(Exception exc)
        {
            
        }
        return tip;
    }
}
