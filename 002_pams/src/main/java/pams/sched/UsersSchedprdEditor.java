/*
 * Shows one row of the schedprd table at a time for the school and year taken from the master, and
 * writes edits back as INSERT or UPDATE strings built from the text fields. The constructor fills
 * the student-name combo, builds the screen and loads into myRS5 the ordered list of record
 * numbers that the navigation buttons step through. Each move copies a recnum into RecnumT;
 * FillQuery loads that row into myRS, and DisplayData shows it along with the matching resource
 * and courses rows. Three helper threads park themselves and are woken by resume(): one rebuilds
 * the teacher grid, one turns a clicked label into the newest sort key, and one moves myRS5 in
 * step with myRS. Label clicks and focus listeners keep a four-deep history of sort keys, from
 * PrimaryLook back to PrePreLastPrimaryLook, which doFind turns into WHERE and ORDER BY text.
 * Saves and change warnings compare the fields with snapshot strings that getCurrentDataFields and
 * SaveCurrent refresh after each move or save.
 */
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
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import pams.misc.MessageDialog;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import pams.misc.PAMSComboBox;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import pams.SchedulerDB.SchedulerDB;
import pams.misc.DavTimer;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.coursesRDB;
import pams.misc.schedprdDB;
import pams.misc.showDialog;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalComboBoxButton;
import pams.misc.ConvertTime;
import pams.misc.GradeValueConversion;
import pams.misc.resourceDB;
import pams.misc.resourceRDB;
import java.awt.GridLayout;
import java.sql.Statement;
import javax.swing.JOptionPane;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.JButton;
import javax.swing.JTextPane;
import javax.swing.RepaintManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.AppHelp.ApplicationHelpScreen;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.TreeMap;
import pams.misc.KeyWatcher;
import pams.misc.PAMSCalendar;
import pams.misc.TimeCheck;
import pams.misc.coursesDB;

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
    
    /**
     * Created by getStudents, not by the field initialiser, so it is null until the constructor
     * has run getStudents. Each entry is "Last First Middle" joined by single spaces, the same
     * shape DisplayData builds when it selects the student shown.
     */
    private JComboBox stuNameC;
    /**
     * Never placed on the screen. It only supplies item text to GetSemesCode and GetSemesString,
     * which read the code in front of the first space of each item.
     */
    private JComboBox SemesterDummyC;
    /**Grade period combo*/
    private JComboBox GradePdC;
    
    /**Threads started by the constructor*/
    private RecordUpdateThread RecnumThread = new RecordUpdateThread();
    /**
     * Parked by its own run loop until a click on TeacherT or SchedCourseT, or windowClosing,
     * calls resume().
     */
    private TeacherGridThread TeachGridThread = new TeacherGridThread();
    /**
     * Woken by mouseClicked after it has stored the clicked component in MouseObject.
     */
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
            // Every later step reads the school, year and code reader from this object, so it has
            // to be non-null.
            master = m;
            // The semester box comes from the manualReader under the key "semesters" and feeds the
            // semester lookups only.
            SemesterDummyC = createCombo.getBox("semesters"); 
            SemesterDummyC.setFont(new Font("Dialog", Font.BOLD, 10));

            // The year and school strings are pasted straight into every SQL literal built by this
            // editor, so they pin all queries to one school year.
            myYearS = m.getSysYear();
            schoolNumberS = m.getSchool();
            schoolName = m.getSchoolName();
            String Title = "Student Schedules       School Name: "+schoolName;
            Title += "      School Number: "+schoolNumberS+
              "scUsersSchedprdEditor.java  "+getVersion();
              
            
            // Only these twelve labels get normalColor set to black here; the yellow labels that
            // ResetColors handles are left as PAMSLabel made them.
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
            // Turns on delivery of window events to this frame's own event processing.
            enableEvents(AWTEvent.WINDOW_EVENT_MASK);
            
            // The order matters: getStudents creates stuNameC, which DoLayout configures, and
            // createScreen sets pane, which DoLayout adds the panels to. Any exception is printed,
            // and the constructor goes on to query and start the threads anyway.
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
            // On first construction this loads myRS5 with every recnum for the school and year,
            // ordered by name, student id, grade period and course. That list is the sequence
            // Next, Previous and Last walk through.
            if(justStarted)
            {
                 String SelectS = "SELECT recnum FROM schedprd WHERE "+
                    "scschool = '"+schoolNumberS+"' and scyear = '"+myYearS+"' ORDER BY "+
                    "sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
                QueryTime5(SelectS);
                justStarted = false;
            }
            // Each thread suspends itself as the first step of its loop, so starting them here
            // does no work until something calls resume().
            try
            {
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
        // Reloads the row whose record number is in RecnumT into myRS by way of QueryTime. With an
        // empty RecnumT, myRS keeps whatever result it held before.
        String recnumS = "";
        try
        {
            recnumS = RecnumT.getText();
        }
        catch (Exception exc)
        {
            System.out.println("Failed query by recnum");
        }
        // For example, RecnumT holding 1234 gives SELECT * FROM schedprd WHERE recnum = '1234',
        // with any single quote in the text doubled first.
        if(!recnumS.equals(""))
        {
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
        // Courses are ordered by school and resources by school, grade and period. DisplayData
        // later scans both sets forward from their first rows, so this order decides which row
        // wins when several match.
        String SelectS = "SELECT * FROM courses WHERE coyear='"+myYearS+"' "+
            "ORDER BY coschool";
        QueryTime2(SelectS);
        try
        {
            // A failed query leaves myRS2 as it was, which may still be null; in that case the
            // resulting NullPointerException is not caught by this SQLException handler.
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
        // The two lookup sets are loaded once, on the first record displayed, and reused after
        // that. Rows added to courses or resource later are not seen until a new editor is opened.
        if(!secondQueriesUp)
        {
            QuerySeconds();
            secondQueriesUp = true;
        }
        // FindOne is true when a caller has already put the wanted row into myRS, as the Find 1
        // path does. Otherwise the row is fetched again by RecnumT, so a FillQuery just before
        // this call runs the same query a second time.
        if(!FindOne)
        {
            String SelectS = "SELECT * FROM schedprd WHERE "+
               "recnum = '"+RecnumT.getText().replace("'", "''")+"'";
            QueryTime(SelectS);
        }
        try
        {
            // A failure here is swallowed, and each getString below then reports its own
            // SQLException.
            myRS.first();
        }
        catch(Exception exc)
        {
        }
        // From this point, Save sends an UPDATE through ChangedData instead of an INSERT through
        // NewData.
        SavesNew = false;
        String First = "";
        String Middle = "";
        String Last = "";
        String MatchCourse = "";
        String MatchResource1 = "";
        String MatchResource2 = "";
        // Both lookup sets are rewound so that the searches below start from their first rows each
        // time.
        try
        {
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
        
        // stuNameC is left non-editable after DoLayout, and Swing ignores setSelectedItem on a
        // non-editable combo when the text is not one of its items, so the previous selection then
        // stays.
        stuNameC.setSelectedItem(Compare);
        
        try
        {
            // The match is against the raw column value including its trailing space. For example
            // "1 " selects the item "1 GP 1"; any other value leaves GradePdC selecting what it
            // did before.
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
            // The class period is kept in MatchResource1 for the resource search below.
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
            // The course code is kept in MatchCourse for the courses search below.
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
            // The teacher is kept in MatchResource2 for the resource search below.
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
            // java.sql.Date.toString gives yyyy-mm-dd, so dates are shown in that form here, while
            // DBChange uses MM/dd/yyyy. A null date clears the field.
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
        
        // Walks myRS3 forward from its first row. The period and teacher boxes show whichever
        // resource row was read last, even when no row matches, because they are set before the
        // test.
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
                // len is the trimmed resource teacher length minus four, capped at the schedprd
                // teacher length. For example, a resource teacher of "JONES1234" gives 9 - 4 = 5,
                // so "JONES" on the schedprd row matches. A resource teacher shorter than four
                // characters makes len negative, and substring then throws an unchecked exception
                // out of DisplayData.
                len = Teacher.trim().length()-4;
                if(len>MatchResource2.length())
                    len = MatchResource2.length();
                if(MatchResource2.substring(0,len).equals(Teacher.substring(0,len)))
                {
                    Matched = true;
                    break;
                }
            }
            try
            {
                // Reaching the end of the resource set ends the search with Matched still false.
                if(!myRS3.next())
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
        
        // On a match, the course section shows the resource row's course, grade, room, section,
        // school and staff number; otherwise those six fields are cleared.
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
            // CorCodeT takes the code of the first courses row and is not updated by the scan
            // below.
            CompareCourse = myRS2.getString("cocorcode");
            CorCodeT.setText(CompareCourse);
        }
        catch (SQLException sqle)
        {
            String message3 = "SQL Exception DisplayData() 1 myRS: "+sqle.getMessage();
            System.out.println(message3);
        }
        // A null course code ends the method here, and the Cor fields keep whatever the previous
        // record put in them.
        if(MatchCourse != null)
        {
            // A linear scan forward in coschool order; the school is not compared, so the first
            // row carrying the code wins. For example, code 1010 offered by schools 2 and 5
            // resolves to the school 2 row.
            while(!MatchCourse.equals(CompareCourse))
            {
                try
                {
                    if(myRS2.next())
                    {
                        // and still on the loaded record
                        CompareCourse = myRS2.getString("cocorcode");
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
        // With no matching course, CorGdFromT, CorCatT, CorLocalT and CorSchoolT keep the values
        // from the last record that had a match.
        if(Matched)
        {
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
        // Returns the data-table tip followed by "-" and the field name, for example a tip text T
        // for scsidno gives "T-scsidno". When no tip can be found it returns "No tip available-"
        // plus the field name. A null field name or master gives an empty string.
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
            // The datatab handle is fetched once and cached, and shared with the JComponent
            // overload of assignToolTip.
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

  private JTextField StuLastNameT = new JTextField();

  private MessageDialog dialog;

  /**
   * The sort-key history runs from PrimaryLook, the newest, back through LastPrimaryLook and
   * LastPrePrimaryLook to this field, the oldest. The focus listeners and MouseThread shift each
   * key one place older before setting a new newest key.
   */
  private String PrePreLastPrimaryLook = "";

  private String LastPrePrimaryLook = "";

  private String LastPrimaryLook ="";

  // Variables for the Text Fields
  
  private String ClassPdText,
  RoomText,
  SectionText,
  CourseCodeText,
  SchTypeText,
  SchedDateText,
  SchoolText,
  SidnoText,
  SchedCourseText,
  TeacherText,
  StaffNumText,
  DowText,
  PartText,
  CourseCatText,
  SchErrText,
  DropDateText,
  YearText,
  Misc1Text,
  Misc2Text,
  Misc3Text;

  /**
   * One handler serves as both window and button listener for every MessageDialog this editor
   * opens; what it does depends on FinalClick and buttonType.
   */
  private DialogHandler dh = new DialogHandler();

  private Dimension screen = null;

  private Container pane = null;

  /**
   * True after Clear. While it is set, Next starts at the first recnum and Previous at the last
   * one instead of stepping, and the name box's focus-loss lookup is skipped.
   */
  private boolean clearBool = false; // Boolean Keeps track of what gets cleared

  /**
   * Static, so it is shared by every instance of this editor. The value "KEYNAME" stands for the
   * student-name key and is rewritten to sclname wherever it goes into SQL.
   */
  public static String PrimaryLook = "KEYNAME"; // The Query Variable

  private String CurrentText = "";

  	/**
  	 * Takes the snapshot that didChangeData and ChangedData compare against. It must run after
  	 * each record is displayed, or every field would count as changed. The student name is taken
  	 * only by SaveCurrent, into FullNameText.
  	 */
  	private void getCurrentDataFields () {	// This Method does not copy the Student Name!!! 
  		
ClassPdText = ClassPdT.getText();
RoomText = RoomT.getText();
SectionText = SectionT.getText();
CourseCodeText = CourseCodeT.getText();
SchTypeText = SchTypeT.getText();
SchedDateText = SchedDateT.getText();
SchoolText = SchoolT.getText();
SidnoText = SidnoT.getText();
SchedCourseText = SchedCourseT.getText();
TeacherText = TeacherT.getText();
StaffNumText = StaffNumT.getText();
DowText = DowT.getText();
PartText = PartT.getText();
CourseCatText = CourseCatT.getText();
SchErrText = SchErrT.getText();
DropDateText = DropDateT.getText();
YearText = YearT.getText();
Misc1Text = Misc1T.getText();
Misc2Text = Misc2T.getText();
Misc3Text = Misc3T.getText();
  		
  	}

  /**
   * Resets the screen for typing a new record. The name box becomes editable, the sort history
   * empties, and both fields and snapshot strings become empty, so didChangeData sees no change
   * until the user types.
   */
  private void ClearsScreen () {


  	stuNameC.setEditable(true);// Makes the student name editable
  	PrePreLastPrimaryLook = "";
 		LastPrePrimaryLook = "";
 		LastPrimaryLook = "";
 		PrimaryLook = "";
 		clearBool = true;
 		// myRS is rewound so that keyboard stepping starts from its first row. A null myRS throws
 		// a NullPointerException, which this SQLException handler does not catch; the Clear button
 		// catches it instead.
 		try { myRS.first ();	}	catch (SQLException sqle) {}           // Goes to the First Position
  	
  	// Clears Out Everything
  	
		StudentNameL.setText("Student Name: ");
		ClassPdText = "";
		RoomText = "";
		SectionText = "";
		CourseCodeText = "";
		SchTypeText = "";
		SchedDateText = "";
		SchoolText = "";
		SidnoText = "";
		SchedCourseText = "";
		TeacherText = "";
		StaffNumText = "";
		DowText = "";
		PartText = "";
		CourseCatText = "";
		SchErrText = "";
		DropDateText = "";
		YearText = "";
		Misc1Text = "";
		Misc2Text = "";
		Misc3Text = "";
		GradeT.setEditable(true);
		GradeT.setText("");
		ClassPdT.setText("");
		RoomT.setText("");
		SectionT.setText("");
		CourseCodeT.setText("");
		SchTypeT.setText("");
		SchedDateT.setText("");
		SchoolT.setText("");
		SidnoT.setText("");
		SchedCourseT.setText("");
		TeacherT.setText("");
		StaffNumT.setText("");
		DowT.setText("");
		PartT.setText("");
		CourseCatT.setText("");
		SchErrT.setText("");
		DropDateT.setText("");
		YearT.setText("");
		Misc1T.setText("");
		Misc2T.setText("");
		Misc3T.setText("");
	  // Index -1 leaves both combos with nothing selected.
	  stuNameC.setSelectedIndex(-1);     // Sets Selection to Blank
	  GradePdC.setSelectedIndex(-1);     // Sets Selection to Blank

		
		   // Makes all of the fields editable again
		
		ClassPdT.setEditable(true);
		RoomT.setEditable(true);
		SectionT.setEditable(true);
		CourseCodeT.setEditable(true);
		SchTypeT.setEditable(true);
		SchedDateT.setEditable(true);
		SchoolT.setEditable(true);
		SidnoT.setEditable(true);
		SchedCourseT.setEditable(true);
		TeacherT.setEditable(true);
		StaffNumT.setEditable(true);
		DowT.setEditable(true);
		PartT.setEditable(true);
		CourseCatT.setEditable(true);
		SchErrT.setEditable(true);
		DropDateT.setEditable(true);
		YearT.setEditable(true);
		Misc1T.setEditable(true);
		Misc2T.setEditable(true);
		Misc3T.setEditable(true);
		
}

/**
 * Builds the column list in ValueS and the matching value list in InsertS from every non-empty
 * field. Each value is quoted and has its quotes doubled, so the two lists stay aligned entry for
 * entry.
 */
private void NewData () {
  			String ValueS = ""; // Text for fields we insert on
  			String InsertS = ""; // Text for field Values
  			
  	// Student's Name Has to be Parsed 
  if (!stuNameC.getSelectedItem().toString().equals("")) {			
  										   
  		ValueS = ValueS+" sclname, scmidname, scfsname,";
  		String name = stuNameC.getSelectedItem().toString();
  		// Name parsing, for "Smith Ann Lee": the first space is at 5 and the second at 9, so name
  		// is "Smith", midname is "Ann" and lastname becomes " Lee". The swaps below then give
  		// sclname Smith, scfsname Ann and scmidname Lee. For "Smith Ann", the first name is Ann
  		// and the middle name is a single space. Text with no space makes substring(0,-1) throw.
  		int CharIndexer = name.indexOf(' ',0); 
  		int SecondIndexer = name.indexOf(' ', CharIndexer+1); 
  		String midname = " ";
  		String OriginalName = name;
			
  		if (SecondIndexer >= 0) {
  		midname = name.substring(CharIndexer+1,SecondIndexer);
  		name = name.substring(0,CharIndexer);      					
			CharIndexer = SecondIndexer;
  		}
  		else {
  		name = name.substring(0,CharIndexer);
  		}
  		
  		String lastname = OriginalName.substring(CharIndexer, OriginalName.length());
  											// Parsing the Student Name
  		
  		String firstname = (SecondIndexer >= 0) ? midname : lastname.trim();
  		midname = (SecondIndexer >= 0) ? lastname.trim() : midname;
  		// The values follow the column order sclname, scmidname, scfsname set above, so the middle
  		// name is written before the first.
  		InsertS = InsertS+"'"+escapeQuotes(name)+"', '"+escapeQuotes(midname)+"', '"+escapeQuotes(firstname)+"', ";
} 

  		if (!ClassPdT.getText().equals("")) {
  		ValueS = ValueS+" scclsprd,";
  		InsertS = InsertS+"'"+escapeQuotes(ClassPdT.getText())+"',";
  		}

if (!RoomT.getText().equals("")) {
			ValueS = ValueS+ " scclsrm,";
			InsertS = InsertS+"'"+escapeQuotes(RoomT.getText())+"',";
		}
if (!SectionT.getText().equals("")) {
			ValueS = ValueS+ " scsec,";
			InsertS = InsertS+"'"+escapeQuotes(SectionT.getText())+"',";	
		}
if (!CourseCodeT.getText().equals("")) {
			ValueS = ValueS+ " sccorcode,";
			InsertS = InsertS+"'"+escapeQuotes(CourseCodeT.getText())+"',";	
		}
if (!SchTypeT.getText().equals("")) {
			ValueS = ValueS+" scschtype,";
			InsertS = InsertS+"'"+escapeQuotes(SchTypeT.getText())+"',";	
		}
if (!SchedDateT.getText().equals("")) {
			ValueS = ValueS + " scscheddate,";
			InsertS = InsertS+"'"+escapeQuotes(SchedDateT.getText())+"',";	
		}
if (!SchoolT.getText().equals("")) {
			ValueS = ValueS +" scschool,";
			InsertS = InsertS +"'"+escapeQuotes(SchoolT.getText())+"',";	
		}
if (!SidnoT.getText().equals("")) {
			ValueS = ValueS+" scsidno,";
			InsertS = InsertS+"'"+escapeQuotes(SidnoT.getText())+"',";	
		}
if (!SchedCourseT.getText().equals("")) {
			ValueS = ValueS+" sccor,";
			InsertS = InsertS+"'"+escapeQuotes(SchedCourseT.getText())+"',";	
		}
if (!TeacherT.getText().equals("")) {
			ValueS = ValueS +" sctea,";
			InsertS = InsertS +"'"+escapeQuotes(TeacherT.getText())+"',";	
		}
if (!StaffNumT.getText().equals("")) {
			ValueS = ValueS+" scstaffnum,";
			InsertS = InsertS+"'"+escapeQuotes(StaffNumT.getText())+"',";	
		}
if (!DowT.getText().equals("")) {
			ValueS = ValueS+" scdow,";
			InsertS = InsertS+"'"+escapeQuotes(DowT.getText())+"',";	
		}
if (!PartT.getText().equals("")) {
			ValueS = ValueS+" scpart,";
			InsertS = InsertS+"'"+escapeQuotes(PartT.getText())+"',";	
		}
if (!CourseCatT.getText().equals("")) {
			ValueS = ValueS+" sccorcat,";
			InsertS = InsertS+"'"+escapeQuotes(CourseCatT.getText())+"',";	
		}
	if (!SchErrT.getText().equals("")) {
			ValueS = ValueS+" scscherr,";
			InsertS = InsertS+"'"+escapeQuotes(SchErrT.getText())+"',";	
		}
if (!DropDateT.getText().equals("")) {
			ValueS = ValueS+" scdropdate,";
			InsertS = InsertS+"'"+escapeQuotes(DropDateT.getText())+"',";	
		}
if (!YearT.getText().equals("")) {
			ValueS = ValueS+" scyear,";
			InsertS = InsertS+"'"+escapeQuotes(YearT.getText())+"',";	
		}
if (!Misc1T.getText().equals("")) {
			ValueS = ValueS+" scmisc1,";
			InsertS = InsertS+"'"+escapeQuotes(Misc1T.getText())+"',";	
		}
if (!Misc2T.getText().equals("")) {
			ValueS = ValueS+" scmisc2,";
			InsertS = InsertS+"'"+escapeQuotes(Misc2T.getText())+"',";	
		}
if (!Misc3T.getText().equals("")) {
			ValueS = ValueS+" scmisc3,";
			InsertS = InsertS+"'"+escapeQuotes(Misc3T.getText())+"',";	
		}
	// Without a schedule date the record gets today's date
	if (SchedDateT.getText().equals("")) {
	ValueS = ValueS+"scscheddate,";
	InsertS = InsertS+"current_date,";
	}
	
	// Because a schedule-date entry is always added just above, both lists are non-empty whenever
	// this point is reached.
	if (!ValueS.equals("")&&!InsertS.equals("")) {
		// The trailing comma is cut from each list. For example " scclsprd,scscheddate," becomes "
		// scclsprd,scscheddate", giving INSERT INTO schedprd (scclsprd,scscheddate) VALUES
		// ('3',current_date).
		ValueS = ValueS.substring(0,ValueS.length()-1);
		InsertS = InsertS.substring(0,InsertS.length()-1);
    String FinalInsertS = "INSERT INTO schedprd (";
		String Mid = ") VALUES (";
		String End = ")";
		ValueS = ValueS.trim();
		InsertS = InsertS.trim();
		FinalInsertS = FinalInsertS+ValueS+Mid+InsertS+End;
		try {
		// A failed insert shows a message and leaves the snapshot alone. On success SaveCurrent
		// refreshes it. SavesNew is not changed here, so another Save goes through NewData again.
		if (!Execute(FinalInsertS)) {
			JOptionPane.showMessageDialog(this, "The record could not be saved.");
			return;
		}
		SaveCurrent ();
		String Success[] = {
    	"Your Record Has Been Saved"          
		};	
    String buttons[] = {"OK"};
    // The dialog is not modal; its buttons are handled by dh.
    dialog = new MessageDialog(this, "Confirmation", false, Success, buttons, dh, dh);	
		}
    catch (Exception ex) {}
    						}
  

  }

  /**
   * Same snapshot as getCurrentDataFields, plus the selected name into FullNameText. ChangedData
   * uses FullNameText to decide whether to rewrite the three name columns. A null selection throws
   * here.
   */
  private void SaveCurrent () {
  	ClassPdText = ClassPdT.getText();
		RoomText = RoomT.getText();
		SectionText = SectionT.getText();
		CourseCodeText = CourseCodeT.getText();
		SchTypeText = SchTypeT.getText();
		SchedDateText = SchedDateT.getText();
		SchoolText = SchoolT.getText();
		SidnoText = SidnoT.getText();
		SchedCourseText = SchedCourseT.getText();
		TeacherText = TeacherT.getText();
		StaffNumText = StaffNumT.getText();
		DowText = DowT.getText();
		PartText = PartT.getText();
		CourseCatText = CourseCatT.getText();
		SchErrText = SchErrT.getText();
		DropDateText = DropDateT.getText();
		YearText = YearT.getText();
		Misc1Text = Misc1T.getText();
		Misc2Text = Misc2T.getText();
		Misc3Text = Misc3T.getText();
		FullNameText = stuNameC.getSelectedItem().toString();
  }

/**
 * Builds an UPDATE that lists only the columns whose text differs from the snapshot, then
 * refreshes the snapshot. If the combo text differs from FullNameText, it is parsed into last,
 * first and middle names the same way NewData does.
 */
private void ChangedData () {
 			
 			String UpdateS = "UPDATE schedprd SET ";  // The UpdateS String
 			String ValueS = "";
 			String NowText =stuNameC.getSelectedItem().toString();
 			                    // Value Strings
      
      
  	// Student's Name and Last Name Has to be Changed if the Student's Name is Different
  			if (!NowText.equals(FullNameText)){
  			String name = NowText;
  		
  		int CharIndexer = name.indexOf(' ',0); 
  		int SecondIndexer = name.indexOf(' ', CharIndexer+1); 
  		String midname = " ";
  		String OriginalName = name;
			
  		if (SecondIndexer >= 0) {
  		midname = name.substring(CharIndexer+1,SecondIndexer);
  		name = name.substring(0,CharIndexer);      					
			CharIndexer = SecondIndexer;
  		}
  		else {
  		name = name.substring(0,CharIndexer);
  		}
  		
  		String lastname = OriginalName.substring(CharIndexer, OriginalName.length());
  										//	Parsing the Name
  		String firstname = (SecondIndexer >= 0) ? midname : lastname.trim();
  		midname = (SecondIndexer >= 0) ? lastname.trim() : midname;
  		ValueS = ValueS +" sclname = '"+escapeQuotes(name)+"',";
  		ValueS = ValueS +" scmidname ='"+escapeQuotes(midname)+"',";
  		ValueS = ValueS +" scfsname = '"+escapeQuotes(firstname)+"',";
  			}
  	// Saves on Every Possible Field            
		NowText =ClassPdT.getText();
		// The class period is compared as typed; only the fields below turn empty text into a
		// single space.
		if (!NowText.equals(ClassPdText)) {
			ValueS = ValueS+ " scclsprd = '"+escapeQuotes(NowText)+"',";
			}
		NowText =RoomT.getText();
		// Empty text becomes a single space before the comparison. For example, a room that was
		// empty in the snapshot and is still empty compares " " with "", so scclsrm = ' ' is still
		// written.
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(RoomText)) {
			ValueS = ValueS+ " scclsrm = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SectionT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SectionText)) {
			ValueS = ValueS+ " scsec = '"+escapeQuotes(NowText)+"',";
			}
		NowText =CourseCodeT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(CourseCodeText)) {
			ValueS = ValueS+" sccorcode = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchTypeT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchTypeText)) {
			ValueS = ValueS+" scschtype = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchedDateT.getText();
		// An empty schedule date writes scscheddate = NULL on every save, changed or not. A
		// non-empty date is written only when it differs from the snapshot.
		if (NowText.equals("")) {
			NowText = "NULL";
					ValueS = ValueS + " scscheddate = NULL ,";
			}
		else if (!NowText.equals(SchedDateText)) {
			ValueS = ValueS + " scscheddate = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchoolT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchoolText)) {
			ValueS = ValueS +" scschool = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SidnoT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SidnoText)) {
			ValueS = ValueS+" scsidno = '"+escapeQuotes(NowText)+"',";	
			}
		NowText =SchedCourseT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchedCourseText)) {
			ValueS = ValueS+" sccor = '"+escapeQuotes(NowText)+"',";	
			}
		NowText =TeacherT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(TeacherText)) {
			ValueS = ValueS +" sctea = '"+escapeQuotes(NowText)+"',";
			}
		NowText =StaffNumT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(StaffNumText)) {
			ValueS = ValueS+" scstaffnum = '"+escapeQuotes(NowText)+"',";
			}
		NowText =DowT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(DowText)) {
			ValueS = ValueS+" scdow = '"+escapeQuotes(NowText)+"',";	
			}
		NowText =PartT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(PartText)) {
			ValueS = ValueS+" scpart = '"+escapeQuotes(NowText)+"',";
			}
		NowText =CourseCatT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(CourseCatText)) {
			ValueS = ValueS+" sccorcat = '"+escapeQuotes(NowText)+"',";
			}
		NowText =SchErrT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(SchErrText)) {
			ValueS = ValueS+" scscherr = '"+escapeQuotes(NowText)+"',";
			}
		NowText =DropDateT.getText();
			// An empty drop date becomes the text NULL for the comparison. A snapshot of "" never
			// equals it, so NULL is written each time the field is empty.
			if (NowText.equals("")) {
			NowText = "NULL";
			}
		if (!NowText.equals(DropDateText)) {
			if (NowText.equals("NULL")) {
			ValueS = ValueS+" scdropdate = NULL ,";
			}
			else {
			ValueS = ValueS+" scdropdate = '"+escapeQuotes(NowText)+"',";
			}
			}
		NowText =YearT.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(YearText)) {
			ValueS = ValueS+" scyear = '"+escapeQuotes(NowText)+"',";
			}
		NowText =Misc1T.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(Misc1Text)) {
			ValueS = ValueS+" scmisc1 = '"+escapeQuotes(NowText)+"',";
			}
		NowText =Misc2T.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(Misc2Text)) {
			ValueS = ValueS+" scmisc2 = '"+escapeQuotes(NowText)+"',";
			}
		NowText =Misc3T.getText();
		if (NowText.equals("")) {
			NowText = " ";
			}
		if (!NowText.equals(Misc3Text)) {
			ValueS = ValueS+" scmisc3 = '"+escapeQuotes(NowText)+"',";
			}

		
		
    // Finishes off the ValueS String
		
		if (!ValueS.equals("")) {
			if (NowText.equals("")) {
				NowText = " ";
				}
			
			// The trailing comma is cut and the WHERE clause is appended directly after the last
			// value. For example, a changed section gives UPDATE schedprd SET  scsec = 'B'WHERE
			// recnum ='12'.
			ValueS = ValueS.substring(0,ValueS.length()-1);
			String FinalUpdateS = UpdateS + ValueS;
			try {
				// The row to update is named by the recnum of myRS's current row. If that cannot
				// be read, the method returns before the update and before the snapshot refresh.
				FinalUpdateS= FinalUpdateS+"WHERE recnum ='"+escapeQuotes(myRS.getString("recnum"))+"'";
			} catch (SQLException sqle){ return; }
		Update(FinalUpdateS);
		
		}
// The snapshot is refreshed even when no column differed, so a following DoWarn reports nothing.
SaveCurrent();  // Updates stored variables

}

/**
 * Compares the twenty data fields with the snapshot and packs a readable label for each changed
 * one into the array from index 0 on. The unused slots stay null, which is why DoWarn only has to
 * test element 0 to know whether anything changed.
 */
private String[] didChangeData () {  // This Method Checks to see if the data has been Changed

  	int i = 0;
  	String ChangedValues[] = new String[30];


		String NowText =ClassPdT.getText();
		if (!NowText.equals(ClassPdText)) {
			ChangedValues[i] = "Class Period";
  		i++;
			}
		NowText =RoomT.getText();
		if (!NowText.equals(RoomText)) {
			ChangedValues[i] = "Room Number";
  		i++;
			}
		NowText =SectionT.getText();
		if (!NowText.equals(SectionText)) {
			ChangedValues[i] = "Section";
  		i++;
			}
		NowText =CourseCodeT.getText();
		if (!NowText.equals(CourseCodeText)) {
			ChangedValues[i] = "Course Code";
  		i++;
			}
		NowText =SchTypeT.getText();
		if (!NowText.equals(SchTypeText)) {
			ChangedValues[i] = "School Type";
  		i++;
			}
		NowText =SchedDateT.getText();
		if (!NowText.equals(SchedDateText)) {
			ChangedValues[i] = "Schedule Date";
  		i++;
			}
		NowText =SchoolT.getText();
		if (!NowText.equals(SchoolText)) {
			ChangedValues[i] = "School";
  		i++;
			}
		NowText =SidnoT.getText();
		if (!NowText.equals(SidnoText)) {
			ChangedValues[i] = "Student ID Number";
  		i++;
			}
		NowText =SchedCourseT.getText();
		if (!NowText.equals(SchedCourseText)) {
			ChangedValues[i] = "Schedule Course";
  		i++;
			}
		NowText =TeacherT.getText();
		if (!NowText.equals(TeacherText)) {
			ChangedValues[i] = "Teacher";
  		i++;
			}
		NowText =StaffNumT.getText();
		if (!NowText.equals(StaffNumText)) {
			ChangedValues[i] = "Staff Number";
  		i++;
			}
		NowText =DowT.getText();
		if (!NowText.equals(DowText)) {
			ChangedValues[i] = "Dow";
  		i++;
			}
		NowText =PartT.getText();
		if (!NowText.equals(PartText)) {
			ChangedValues[i] = "Part";
  		i++;
			}
		NowText =CourseCatT.getText();
		if (!NowText.equals(CourseCatText)) {
			ChangedValues[i] = "Course Category"; 	
  		i++;
		}
		NowText =SchErrT.getText();
		if (!NowText.equals(SchErrText)) {
			ChangedValues[i] = "School Error";
  		i++;
			}
		NowText =DropDateT.getText();	
		if (!NowText.equals(DropDateText)) {
			ChangedValues[i] = "Drop Date";
  		i++;
			}
		NowText =YearT.getText();
		if (!NowText.equals(YearText)) {
			ChangedValues[i] = "Year";
  		i++;
			}
		NowText =Misc1T.getText();
		if (!NowText.equals(Misc1Text)) {
			ChangedValues[i] = "Miscellaneous One";
  		i++;
			}
		NowText =Misc2T.getText();
		if (!NowText.equals(Misc2Text)) {
			ChangedValues[i] = "Miscellaneous Two";
  		i++;
			}
		NowText =Misc3T.getText();
		if (!NowText.equals(Misc3Text)) {
			ChangedValues[i] = "Miscellaneous Three";
  		}
  	i++;
  	return ChangedValues; 			
  		
}

	/**
	 * StuLastNameT is not on the screen and nothing shown writes to it, so this returns its
	 * initial empty text.
	 */
	public String CurrentText() {   
    		if (StuLastNameT.getText() != null)
       			return(StuLastNameT.getText());
    		else
       		 return("");
  }

     		/**
     		 * The frame is sized to the whole screen and its content pane is kept in pane, which
     		 * DoLayout and the error dialogs use.
     		 */
     		private void createScreen() throws Exception {

    		 	Toolkit tk = Toolkit.getDefaultToolkit();
    		 	screen = tk.getScreenSize();
   		    	setSize(screen.width,screen.height);
     		 	pane = getContentPane();
    		    pane.setLayout(new BorderLayout());

    	 	 	setResizable(true);
    		}

	// Doubles single quotes so text can sit inside an SQL string literal
	private static String escapeQuotes(String text) {
		// Null is passed through unchanged; otherwise O'Neil becomes O''Neil, so it stays one SQL
		// string literal.
		if (text == null)
			return text;
		return text.replace("'", "''");
	}

    //  When set, the next loss of focus on the student name box only resets
    //  this flag instead of looking the student up.
    private boolean ChartOff = false;

    private JPanel jPanel1 = new JPanel();

    private Color panelbg   = new Color( 102, 153, 153 );                //  Background color

    private PAMSLabel StuLastNameL = new PAMSLabel("Student Name", "", false, false, true);

    private PAMSLabel SidnoL       = new PAMSLabel("Sidno", "", false, false, true);

    private PAMSLabel GradePdL     = new PAMSLabel("Grade Pd", "", false, false, true);

    private PAMSLabel ClassPdL     = new PAMSLabel("Class Pd", "", false, false, true);

    private PAMSLabel RoomL        = new PAMSLabel("Room", "", false, false, true);

    private PAMSLabel SectionL     = new PAMSLabel("Section", "", false, false, true);

    private PAMSLabel TeacherL     = new PAMSLabel("Teacher", "", false, false, true);

    private PAMSLabel GradeL       = new PAMSLabel("Grade", "", false, false, true);

    private PAMSLabel YearL        = new PAMSLabel("Year", "", false, false, true);

    private PAMSLabel SchedCourseL = new PAMSLabel("Course Name", "", false, false, true);

    private PAMSLabel SchoolL      = new PAMSLabel("School", "", false, false, true);

    /**
     * Set by the first click on TeacherT or SchedCourseT and cleared at the end of
     * showTeacherGrid. While it is set, further clicks do not resume the grid thread again.
     */
    boolean enteredResourceTable = false;

    /**
     * The resource column the grid is sorted by. It also decides whether the grid's first column
     * is the teacher (reteacher) or the course (recourse).
     */
    private String TeacherOrderS = "reteacher";

    /**
     * The value being searched for. It is set from the chosen key's text box and later split or
     * compared by doFind and doFindClick.
     */
    private String           Finder = "";

    private JPanel titlePanel;

    private JPanel southPanel = new JPanel(new BorderLayout());

    /**
     * SQL text spliced in right after "scyear = '<year>" in doFind. Each piece starts with "' and
     * column >= '", which closes the literal before it and opens a new one; doFind's closing "'
     * ORDER BY" ends the last.
     */
    private String LIMITER = "";

    /**
     * Holds the ordered recnum list that the navigation buttons move through; RecordUpdateThread
     * keeps it in step with myRS.
     */
    private ResultSet myRS5;

    private void DoLayout() {


        // A null layout, so every component needs explicit bounds. The left column has labels at x
        // 30 and fields at x 150, the right column labels at x 410 and fields at x 520, with rows
        // 25 pixels apart from y 100.
        jPanel1.setLayout(null);

        GradeT       .setBounds(150,100,23,21);

        ClassPdT     .setBounds(150,150,23,21);

        // Labels registered with this frame as their mouse listener reach mouseClicked, which
        // wakes MouseThread to make that label's column the newest sort key.
        GradeL       .addMouseListener(this);
        RoomT        .setBounds(150,175,55,21);
        RoomL        .addMouseListener(this);
        SectionT     .setBounds(150,200,95,21);
        SectionL     .addMouseListener(this);
        CourseCodeT  .setBounds(150,225,75,21);
        CourseCodeL  .addMouseListener(this);
        SchTypeT     .setBounds(150,250,15,21);
        SchTypeL     .addMouseListener(this);
        SchedDateT   .setBounds(150,275,70,21);
        SchedDateL   .addMouseListener(this);
        SchoolT      .setBounds(150,300,70,21);
        GradeL       .setBounds(30,100,110,21);
        GradeL       .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        GradePdL     .setBounds(30,125,110,22);
        GradePdL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        ClassPdL     .setBounds(30,150,110,21);
        ClassPdL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        RoomL        .setBounds(30,175,110,21);
        RoomL        .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SectionL     .setBounds(30,200,110,21);
        SectionL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        CourseCodeL  .setBounds(30,225,110,21);
        CourseCodeL  .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchTypeL     .setBounds(30,250,110,21);
        SchTypeL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchedDateL   .setBounds(30,275,110,21);
        SchedDateL   .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchoolL      .setBounds(30,300,110,21);
        SchoolL      .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SidnoT       .setBounds(520,100,76,21);
        SidnoL       .addMouseListener(this);
        SchedCourseT .setBounds(520,125,147,21);
        SchedCourseL .addMouseListener(this);
        TeacherT     .setBounds(520,150,147,21);
        TeacherL     .addMouseListener(this);
        StaffNumT    .setBounds(520,175,80,21);
        DowT         .setBounds(520,200,70,21);
        DowL         .addMouseListener(this);
        PartT        .setBounds(520,225,15,21);
        PartL        .addMouseListener(this);
        CourseCatT   .setBounds(520,250,63,21);
        CourseCatL   .addMouseListener(this);
        SchErrT      .setBounds(520,275,23,21);
        SchErrL      .addMouseListener(this);
        DropDateT    .setBounds(520,300,70,21);
        DropDateL    .addMouseListener(this);
        YearT        .setBounds(520,325,35,21);

        SidnoL       .setBounds(410,100,110,21);
        SidnoL       .setFont(new Font("Sans-Serif", Font.BOLD, 16));

        SchedCourseL .setBorder(null);
        SchedCourseT.addMouseListener(
            new MouseListener() {
                //  Only the first click resumes the teacher grid thread.
                public void mouseClicked(MouseEvent me) {
                    if (enteredResourceTable == false) {
                        // A click in the course box orders the grid by course, so the course
                        // becomes its first column.
                        TeacherOrderS = "recourse";
                        enteredResourceTable = true;
                        TeachGridThread.resume();
                    }


                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                }
                public void mouseReleased(MouseEvent me) {
                }
            }
        );
        TeacherT.addMouseListener(
            new MouseListener() {
                //  Only the first click resumes the teacher grid thread.
                public void mouseClicked(MouseEvent me) {
                    if (enteredResourceTable == false) {
                        // A click in the teacher box orders the grid by teacher, so the teacher
                        // becomes its first column.
                        TeacherOrderS = "reteacher";
                        enteredResourceTable = true;
                        TeachGridThread.resume();
                    }


                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                }
                public void mouseReleased(MouseEvent me) {
                }
            }
        );


        SchedCourseL .setForeground(Color.black);
        SchedCourseL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchedCourseL.setBounds(410,125,110,21);
        jPanel1      .add(SchedCourseL);

        TeacherL     .setBounds(410,150,110,21);
        TeacherL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        StaffNumL    .setBounds(410,175,110,21);
        StaffNumL    .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        DowL         .setBounds(410,200,110,21);
        DowL         .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        PartL        .setBounds(410,225,110,21);
        PartL        .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        CourseCatL   .setBounds(410,250,110,21);
        CourseCatL   .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchErrL      .setBounds(410,275,110,21);
        SchErrL      .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        DropDateL    .setBounds(410,300,110,21);
        DropDateL    .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        YearL        .setBounds(410,325,110,21);
        YearL        .setFont(new Font("Sans-Serif", Font.BOLD, 16));

        Misc1T       .setBounds(150,350,23,21);
        Misc1L       .addMouseListener(this);
        Misc2T       .setBounds(230,350,15,21);
        Misc2L       .addMouseListener(this);
        Misc3T       .setBounds(320,350,15,21);
        Misc3L       .addMouseListener(this);

        Misc1L       .setBounds(100,350,50,21);
        Misc2L       .setForeground(Color.black);
        Misc2L       .setBounds(180,350,50,21);
        Misc3L       .setBounds(270,350,50,21);
        Misc1L       .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        Misc2L       .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        Misc3L       .setFont(new Font("Sans-Serif", Font.BOLD, 16));

        StuLastNameL .setText("Student Name");
        StuLastNameL .setForeground(Color.blue);
        StuLastNameL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        StuLastNameL .setBounds(110,50,110,22);
        StuLastNameL .addMouseListener(this);
        jPanel1      .add(StuLastNameL);

        // The box is editable only while the focus listener is registered, so its editor component
        // exists; it is set back to non-editable just after. ClearsScreen is what makes it
        // editable again.
        stuNameC.setEditable(true);
        stuNameC.setBounds(220,50,320,25);
        stuNameC.setSelectedIndex(-1);
        stuNameC.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(stuNameC);
        stuNameC.setNextFocusableComponent(SidnoT);
        stuNameC.setToolTipText( assignToolTip("sclname") );
        FocusListener StudentListener = new FocusListener(){
            // On focus gain the history moves one place older, LIMITER is set from the selected
            // name, and the student name becomes the newest key. A "KEYNAME" that would then
            // appear twice in a row is collapsed.
            public void focusGained(FocusEvent fe) {
                StuLastNameL.setForeground(Color.blue);
                stuNameC_focusGained();
                PrePreLastPrimaryLook = LastPrePrimaryLook;
                LastPrePrimaryLook = LastPrimaryLook;
                LastPrimaryLook = PrimaryLook;

                Object actObj = stuNameC.getSelectedItem();
                if(actObj != null)
                    LIMITER = "' and sclname >= '" + actObj.toString().trim().replace("'", "''");

                if (PrimaryLook.equals("KEYNAME") && LastPrimaryLook.equals("KEYNAME")){
                    LastPrimaryLook = LastPrePrimaryLook;
                }

                if (LastPrePrimaryLook.equals("KEYNAME")){
                    LastPrePrimaryLook = "";
                }
                PrimaryLook = "KEYNAME";
            }
            public void focusLost(FocusEvent fe) {

                // On focus loss the name box looks up the chosen student, except when Find 2 or
                // Ctrl+F has set ChartOff, in which case it only resets that flag and lets
                // stuNameC_focusLost set LIMITER.
                PrimaryLook = "KEYNAME";
                if(ChartOff == false){
                    String CurrentS;
                    String Record;
                    String lookingS = null;
                    String FirstS;
                    int index_name;
                    int Second_name;

                    // The lookup runs only after the first recnum query and when the screen is not
                    // cleared. A blank RecnumT is filled from myRS5's column named Record;
                    // otherwise the current record is reloaded, and its last name seeds the search
                    // below.
                    if (clearBool == false && justStarted == false){
                        try{
                            myRS5.first();
                            String tempS = RecnumT.getText();
                            if (tempS == null){
                                Record = myRS5.getString("Record");
                                RecnumT.setText(Record);
                            }
                            else if (tempS.trim().equals("")){
                                Record = myRS5.getString("Record");
                                RecnumT.setText(Record);
                            }
                            else{
                                FillQuery();
                                myRS.first();
                                lookingS = myRS.getString("sclname");
                            }
                        }
                        catch (SQLException sqle){
                        }
                        // Scans forward in myRS for the first word of the combo text as last name,
                        // then for the second word as first name. DisplayData then runs with
                        // FindOne as it stands; when that is false it queries again by RecnumT,
                        // which this block does not change.
                        if(lookingS != null)    {
                            CurrentS = stuNameC.getSelectedItem().toString();
                            Finder = CurrentS;

                            if (CurrentS.trim().equals("")){
                                CurrentS = " ";
                            }else{
                                // Combo text with no space gives index_name -1, and
                                // substring(0,-1) then throws out of the listener.
                                index_name = CurrentS.indexOf(" ",0);
                                FirstS = CurrentS.substring(0,index_name);
                                Second_name = CurrentS.indexOf(" ",index_name+1);
                                try{
                                    while (myRS.next() && !(lookingS.equals(FirstS)) ){
                                        try{
                                            lookingS = myRS.getString("sclname");
                                            lookingS = lookingS.trim();
                                        }
                                        catch(SQLException sqle){
                                        }
                                    }
                                    if (Second_name > 0){
                                        CurrentS = CurrentS.substring(index_name+1,Second_name);
                                    }
                                    else{
                                        CurrentS = CurrentS.substring(index_name+1,CurrentS.length());
                                    }
                                    lookingS = "";
                                    while (myRS.next() && !(lookingS.equals(CurrentS)) ){
                                        try{
                                            lookingS = myRS.getString("scfsname");
                                            lookingS = lookingS.trim();
                                        }
                                        catch(SQLException sqle){
                                        };
                                    }
                                }
                                catch (SQLException sqle){}
                                DisplayData();
                            }
                        }
                    }
                }
                else{
                    ChartOff = false;
                    stuNameC_focusLost();
                }
            }
        };
        // Attaches the listener to the combo's editor and to the Metal arrow button or to the box
        // itself, as registerComboFocusListener decides.
        registerComboFocusListener(stuNameC, StudentListener);
        stuNameC.setEditable(false);


        SidnoL.setText("Sidno");
        jPanel1.add(SidnoL);

        SidnoT.setEditable(true);
        SidnoT.setToolTipText( assignToolTip("scsidno") );
        SidnoT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SidnoT);
        SidnoT.setNextFocusableComponent(SchedCourseT);

        GradeL.setText("Grade");
        jPanel1.add(GradeL);

        GradeT.setToolTipText( assignToolTip("scgrade") );
        GradeT.setEditable(false);
        GradeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(GradeT);

        SchedCourseT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // GradePdC is assigned three times. Only the box from the "gradingperiods" key is placed
        // on the panel, while the focus link set just below from SchedCourseT points at the box
        // held at that moment, the one from "grades".
        GradePdC = createCombo.getBox("grades");
        SchedCourseT.setToolTipText( assignToolTip("sccor") );
        jPanel1.add(SchedCourseT);
        SchedCourseT.setNextFocusableComponent(GradePdC);

        GradePdL.setText("Grading Prd");
        jPanel1.add(GradePdL);
        GradePdC = new PAMSComboBox();
        GradePdC.setFont( new Font( "Times", Font.PLAIN, 10 ) );
        GradePdC = createCombo.getBox("gradingperiods");
        GradePdL.addMouseListener(this);

        GradePdC.setSelectedIndex(-1);
        GradePdC.setBorder(new BevelBorder(BevelBorder.LOWERED));
        GradePdC.setBounds(150,125,180,23);
        jPanel1.add(GradePdC);
        GradePdC.setNextFocusableComponent(SchedDateT);
        FocusListener GradePeriodListener = new FocusListener(){

                // Pushes scgrdprd as the newest key, adds the selected period to LIMITER, and sets
                // Finder to the item's first character, for example "1 GP 1" gives "1". It then
                // removes any older copy of scgrdprd from the history, pulling the older keys
                // forward.
                public void focusGained(FocusEvent fe) {
                    PrePreLastPrimaryLook = LastPrePrimaryLook;
                    LastPrePrimaryLook = LastPrimaryLook;
                    LastPrimaryLook = PrimaryLook;
                    GradePdL.setForeground(Color.blue);
                    PrimaryLook = "scgrdprd";
                    Object actObj = GradePdC.getSelectedItem();
                    if(actObj != null)
                        LIMITER = LIMITER + "and scgrdpd >= '" + actObj.toString().trim();

                    String temps = GradePdC.getSelectedItem().toString();
                    if(temps != null && !temps.equals("")){
                        Finder = temps.substring(0,1);
                    }
                    if (PrePreLastPrimaryLook.equals(PrimaryLook)){
                        PrePreLastPrimaryLook = "";
                    }
                    if (LastPrePrimaryLook.equals(PrimaryLook)){
                        if (PrePreLastPrimaryLook.equals("")){
                            LastPrePrimaryLook = "";
                        }
                        else{
                            LastPrePrimaryLook = PrePreLastPrimaryLook;
                            PrePreLastPrimaryLook = "";
                        }
                    }
                    if (LastPrimaryLook.equals(PrimaryLook)){
                        if (LastPrePrimaryLook.equals("")){
                            LastPrimaryLook = "";
                        }
                        else{
                            LastPrimaryLook = LastPrePrimaryLook;
                            LastPrePrimaryLook = PrePreLastPrimaryLook;
                            PrePreLastPrimaryLook = "";
                        }
                    }
                }
                public void focusLost(FocusEvent fe) {

                }
            };
        TeacherL.setText("Teacher");
        jPanel1.add(TeacherL);

        TeacherT.setToolTipText( assignToolTip("sctea") );
        TeacherT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // The teacher, class period, staff number, room, day and section boxes are read-only; they
        // are filled by a selection in the teacher grid.
        TeacherT.setEditable(false);
        jPanel1.add(TeacherT);

        ClassPdL.setText("Class Prd");
        jPanel1.add(ClassPdL);
        ClassPdT.setToolTipText( assignToolTip("scclsprd") );
        ClassPdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        ClassPdT.setEditable(false);
        ClassPdL.addMouseListener(this);
        jPanel1.add(ClassPdT);

        StaffNumL.setText("Staff Num");
        jPanel1.add(StaffNumL);
        StaffNumL.addMouseListener(this);
        StaffNumT.setToolTipText( assignToolTip("scstaffnum") );
        StaffNumT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        StaffNumT.setEditable(false);
        jPanel1.add(StaffNumT);

        RoomL.setText("Room");
        jPanel1.add(RoomL);
        RoomT.setToolTipText( assignToolTip("scroom") );
        RoomT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RoomT.setEditable(false);
        jPanel1.add(RoomT);

        DowL.setText("Dow");
        jPanel1.add(DowL);
        DowT.setToolTipText( assignToolTip("scdow") );
        DowT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        DowT.setEditable(false);
        jPanel1.add(DowT);

        SectionL.setText("Section");
        jPanel1.add(SectionL);
        SectionT.setToolTipText( assignToolTip("scsec") );
        SectionT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        SectionT.setEditable(false);
        jPanel1.add(SectionT);

        PartL.setText("Part");
        jPanel1.add(PartL);
        PartT.setEditable(false);
        PartT.setToolTipText( assignToolTip("scpart") );
        PartT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(PartT);

        CourseCodeL.setText("Course Code");
        jPanel1.add(CourseCodeL);
        CourseCodeT.setToolTipText( assignToolTip("sccorcode") );
        CourseCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CourseCodeT.setEditable(false);
        jPanel1.add(CourseCodeT);

        CourseCatL.setText("Course Cat");
        jPanel1.add(CourseCatL);
        CourseCatT.setToolTipText( assignToolTip("sccorcat") );
        CourseCatT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CourseCatT.setEditable(false);
        jPanel1.add(CourseCatT);

        SchTypeL.setText("Sch Type");
        jPanel1.add(SchTypeL);
        SchTypeT.setEditable(false);
        SchTypeT.setToolTipText( assignToolTip("scschtype") );
        SchTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SchTypeT);

        SchErrL.setText("Sch Err");
        jPanel1.add(SchErrL);
        SchErrT.setEditable(false);
        SchErrT.setToolTipText( assignToolTip("scscherr") );
        SchErrT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SchErrT);

        SchedDateL.setText("Sched Date");
        SchedDateT.setToolTipText( assignToolTip("scscheddate") );
        jPanel1.add(SchedDateL);
        SchedDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SchedDateT);
        SchedDateT.setNextFocusableComponent(DropDateT);
        SchedDateL .setForeground(Color.black);
        SchedDateL .setBorder(null);
        // Press and release both go through the date helpers. The first press opens a GetADate
        // dialog on the old text, and the next press reads the chosen date back, because
        // SchedDateT_focusGained alternates between those two steps.
        SchedDateT.addMouseListener(
            new MouseListener() {
                public void mouseClicked(MouseEvent me) {
                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                    SchedDateT_focusGained();
                }
                public void mouseReleased(MouseEvent me) {
                    SchedDateT_focusLost();
                }
            }
        );

        DropDateL.setText("Drop Date");
        DropDateL .setForeground(Color.black);
        DropDateL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        jPanel1.add(DropDateL);
        DropDateT.addMouseListener(
            new MouseListener() {
                public void mouseClicked(MouseEvent me) {
                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                    DropDateT_focusGained();
                }
                public void mouseReleased(MouseEvent me) {
                    DropDateT_focusLost();
                }
            }
        );
        DropDateT.setToolTipText( assignToolTip("scdropdate") );
        DropDateT.setBorder(null);
        jPanel1.add(DropDateT);
        DropDateL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        DropDateT.setNextFocusableComponent(Misc1T);
        SchedDateL.setToolTipText("Click for Schedule Date Calendar");
        DropDateL.setToolTipText("Click for Drop Date Calendar");

        SchoolL.setText("School");
        SchoolT.setToolTipText( assignToolTip("scschool") );
        jPanel1.add(SchoolL);
        SchoolT.setEditable(false);
        SchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // School and year start out as the master's values, so a new record gets them unless the
        // user changes them.
        SchoolT.setText(schoolNumberS);
        jPanel1.add(SchoolT);

        YearL.setText("Year");
        jPanel1.add(YearL);
        YearT.setEditable(false);
        YearT.setToolTipText( assignToolTip("scyear") );
        YearT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        YearT.setText(myYearS);
        jPanel1.add(YearT);

        Misc1L.setText("Misc 1");
        jPanel1.add(Misc1L);
        Misc1T.setToolTipText( assignToolTip("scmisc1") );
        Misc1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(Misc1T);
        Misc1T.setNextFocusableComponent(Misc2T);

        Misc2L.setText("Misc 2");
        jPanel1.add(Misc2L);
        Misc2T.setToolTipText( assignToolTip("scmisc2") );
        Misc2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(Misc2T);
        Misc2T.setNextFocusableComponent(Misc3T);

        Misc3L.setText("Misc 3");
        jPanel1.add(Misc3L);
        Misc3T.setToolTipText( assignToolTip("scmisc3") );
        Misc3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(Misc3T);


        // Both side panels must exist before they are added to pane below.
        setTitlePanel();
        setButtonPanel();


        jPanel1.setBackground (panelbg);
        jPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));


        pane.add(jPanel1, BorderLayout.CENTER);
        pane.add(titlePanel, BorderLayout.NORTH);
        pane.add(southPanel, BorderLayout.SOUTH);


        //          Put the panel into view
        jPanel1.show();
        pane.show();
    }

	private String FrameTitleS = "vers. 1.0.4 Student Schedules";

	private Object MouseObject;

	private JDialog resoFrame = null;

	private schedprdDB schedprddb;

	public static Color yellowColor = new Color(250, 251, 206);

	private GetADate newDate;

	String schedDateS = "";

	String dropDateS = "";

	boolean enteredSchedGetADate = false;

	boolean enteredDropGetADate = false;

	private int sectGridLoc = 4;

	private int MaxCol = 27;

	private JTextField StuFirstNameT = new JTextField();

	private JTextField StuMidNameT = new JTextField();

	private PAMSLabel titleLabelL;

	private PAMSLabel DateLabelL;

	private PAMSLabel TimeLabelL;

	private DavTimer Timer;

	private showDialog myDialog;

	private coursesRDB coursesrdb;

	private ResultSet resCoursesRdbRS = null;

	private JTable ResoTable;

	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

	public void setTitlePanel() {
		// Builds the north panel. StudentNameL shows the current student, as DisplayData and
		// ClearsScreen set it, and two labels are kept current by the DavTimer started at the end.
		titlePanel = new JPanel(new BorderLayout());
		titleLabelL = new PAMSLabel();
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());
		titleLabelL.setText("JPAMS -  Schedule Editor ");
		titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		tradeMarkPanel.add(titleLabelL);
		DateLabelL = new PAMSLabel();
		TimeLabelL = new PAMSLabel();
		Timer = new DavTimer(DateLabelL, TimeLabelL);
		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(panelbg);
		tradeMarkPanel.setBackground(panelbg);
		titlePanel.setBackground(panelbg);
		JPanel StudentNamePanel = new JPanel();
		StudentNamePanel.setBackground(panelbg);
		StudentNameL.setForeground(Color.black);
		StudentNamePanel.add(StudentNameL, "Center");
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(StudentNamePanel, "Center");
		titlePanel.add(dateTimePanel, "East");
		Timer.start();
	}

	public String getFrameName() {
		return FrameTitleS;
	}

	public void setFrameName(String newFrameName) {
		FrameTitleS = newFrameName;
	}

	public void actionPerformed(ActionEvent e) {
	}

	public void mouseEntered(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	public void assignToolTip(JComponent ob, String dbField) {
		// Same lookup as the String version, but the tip is set straight onto the component; both
		// versions share the cached datatab.
		if (ob == null || dbField == null || master == null) {
			return;
		}
		if (master.getCodeReader() == null) {
			ob.setToolTipText("No tip available-" + dbField);
			return;
		}
		if (datatab == null) {
			try {
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {
				Master.addError("Scheduler assignToolTip:" + e);
				Master.SpitErrors();
				ob.setToolTipText("No tip available-" + dbField);
				return;
			}
		}
		String tip = datatab.getToolTip(dbField);
		if (tip != null) {
			ob.setToolTipText(tip + "-" + dbField);
		} else {
			ob.setToolTipText("No tip available-" + dbField);
		}
	}

	public void ResetColors() {
		// Case i sets the label whose LastActiveItem number in MouseThread is i, so 21 cases cover
		// every label MouseThread can turn blue. The nine key labels return to yellow and the
		// other twelve to black.
		for (int i = 0; i < 21; i++) {
			switch (i) {
			case 0:
				SchedDateL.setForeground(Color.black);
				break;
			case 1:
				DropDateL.setForeground(Color.black);
				break;
			case 2:
				SchedCourseL.setForeground(yellowColor);
				break;
			case 3:
				GradeL.setForeground(yellowColor);
				break;
			case 4:
				ClassPdL.setForeground(yellowColor);
				break;
			case 5:
				SectionL.setForeground(yellowColor);
				break;
			case 6:
				SidnoL.setForeground(yellowColor);
				break;
			case 7:
				TeacherL.setForeground(yellowColor);
				break;
			case 8:
				RoomL.setForeground(yellowColor);
				break;
			case 9:
				GradePdL.setForeground(yellowColor);
				break;
			case 10:
				CourseCodeL.setForeground(Color.black);
				break;
			case 11:
				DowL.setForeground(Color.black);
				break;
			case 12:
				SchTypeL.setForeground(Color.black);
				break;
			case 13:
				SchErrL.setForeground(Color.black);
				break;
			case 14:
				CourseCatL.setForeground(Color.black);
				break;
			case 15:
				Misc1L.setForeground(Color.black);
				break;
			case 16:
				Misc2L.setForeground(Color.black);
				break;
			case 17:
				Misc3L.setForeground(Color.black);
				break;
			case 18:
				PartL.setForeground(Color.black);
				break;
			case 19:
				StaffNumL.setForeground(Color.black);
				break;
			case 20:
				StuLastNameL.setForeground(yellowColor);
			}
		}
	}

	public void mouseClicked(MouseEvent me) {
		// Stores the clicked label for MouseThread and wakes it; that thread then reads
		// MouseObject and does the work.
		MouseObject = me.getSource();
		MouseStart.resume();
	}

	void stuNameC_focusGained() {
		return;
	}

	void stuNameC_focusLost() {
		// Replaces, not extends, LIMITER with a condition on the name, for example "Smith Ann"
		// gives " and sclname >= 'Smith Ann". Quotes in the name are doubled.
		PrimaryLook = "KEYNAME";

		Object FinderObj = stuNameC.getSelectedItem();

		if (FinderObj == null) {
			return;
		}

		Finder = FinderObj.toString();

		if (Finder.equals("")) {
			return;
		}

		// quotes are doubled so the name stays a single SQL literal
		LIMITER = " and sclname >= '" + Finder.replace("'", "''");
		return;
	}

	void SchedDateT_focusGained() {
		// Works as a toggle. The first call opens GetADate on the trimmed old text and clears the
		// field; the next call reads UsersInputDate back, formats it through schedprddb.formatDate
		// and MiscFunctions.makeDate, and moves focus to Misc1T.
		if (enteredSchedGetADate == false) {
			enteredSchedGetADate = true;
			String Pass = SchedDateT.getText().trim();
			SchedDateT.setText("");
			newDate = new GetADate(Pass, "Select Sched Date");
		} else {
			schedDateS = newDate.UsersInputDate;
			enteredSchedGetADate = false;
			SchedDateT.setText(schedDateS);
			String tempDateS = SchedDateT.getText().trim();
			if (tempDateS == null) {
				tempDateS = "";
			}
			tempDateS = schedprddb.formatDate(tempDateS);
			schedDateS = MiscFunctions.makeDate(tempDateS, "/", 11, 8, 9);
			SchedDateT.setText(schedDateS);
			SchedDateT.setNextFocusableComponent(Misc1T);
		}
	}

	void SchedDateT_focusLost() {
	}

	void DropDateT_focusGained() {
		// Same toggle as the schedule date, except the old drop date stays in the field while the
		// dialog is open and focus is requested on Misc1T afterwards.
		if (enteredDropGetADate == false) {
			enteredDropGetADate = true;
			newDate = new GetADate(DropDateT.getText().trim(), "Select Drop Date");
		} else {
			dropDateS = newDate.UsersInputDate;
			enteredDropGetADate = false;
			DropDateT.setText(dropDateS);
			String tempDateS = DropDateT.getText().trim();
			if (tempDateS == null) {
				tempDateS = "";
			}
			tempDateS = schedprddb.formatDate(tempDateS);
			dropDateS = MiscFunctions.makeDate(tempDateS, "/", 11, 8, 9);
			DropDateT.setText(dropDateS);
			Misc1T.requestFocus();
		}
	}

	void DropDateT_focusLost() {
	}

	public boolean DBSave(SchedulerDB Edb) {
		// Checks the record before a save through SchedulerDB. A blank student name shows a dialog
		// and returns false; a blank year or school is filled with the editor's own values.
		String tempStuNameS = stuNameC.getEditor().getItem().toString().trim();
		if (tempStuNameS == null) {
			tempStuNameS = "";
		}
		tempStuNameS = tempStuNameS.trim();
		if (tempStuNameS.equals("")) {
			myDialog = new showDialog(pane, "STUDENT NAME can NOT be blank!");
			return false;
		}

		String tempYrS = YearT.getText();
		if (tempYrS == null) {
			tempYrS = "";
		}
		if (tempYrS.trim().equals("")) {
			YearT.setText(myYearS);
		}

		String tempSchS = SchoolT.getText();
		if (tempSchS == null) {
			tempSchS = "";
		}

		if (tempSchS.trim().equals("")) {
			SchoolT.setText(schoolNumberS);
		}

		return true;
	}

	public boolean DBDelete(SchedulerDB Edb) {
		// Accepts every delete request without checks.
		return true;
	}

	public void DBChange(SchedulerDB db) {
		// Fills a blank year or school with the editor's values. It then shows the current
		// schedprddb row's dates as MM/dd/yyyy and, if the grid dialog is open, rebuilds it.
		String myStuLastNameS = StuLastNameT.getText().trim();
		if (myStuLastNameS == null) {
			myStuLastNameS = "";
		}
		myStuLastNameS = myStuLastNameS.trim();
		String myStuFirstNameS = StuFirstNameT.getText().trim();
		if (myStuFirstNameS == null) {
			myStuFirstNameS = "";
		}
		myStuFirstNameS = myStuFirstNameS.trim();
		String myStuMidNameS = StuMidNameT.getText().trim();
		if (myStuMidNameS == null) {
			myStuMidNameS = "";
		}
		myStuMidNameS = myStuMidNameS.trim();
		String tempYrS = YearT.getText();
		if (tempYrS == null) {
			tempYrS = "";
		}
		tempYrS = tempYrS.trim();
		if (tempYrS.equals("")) {
			YearT.setText(myYearS);
		}
		String tempSchool = SchoolT.getText().trim();
		if (tempSchool == null) {
			tempSchool = "";
		}
		tempSchool = tempSchool.trim();
		if (tempSchool.equals("")) {
			SchoolT.setText(schoolNumberS);
		}
		try {
			if (schedprddb.rs != null) {
				java.util.Date tempDate = schedprddb.rs.getDate("scscheddate");
				if (tempDate != null) {
					SchedDateT.setText(displayf.format(tempDate));
				}
				tempDate = schedprddb.rs.getDate("scdropdate");
				if (tempDate != null) {
					DropDateT.setText(displayf.format(tempDate));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (resoFrame != null && resoFrame.isVisible()) {
			showTeacherGrid();
		}
	}

	class resoTableModel extends AbstractTableModel {
		/**
		 * A read-only table model over a Vector of row Vectors. The row and column counts are
		 * fixed when it is built, so getValueAt must stay inside them.
		 */
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;

		public resoTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
			dataEntries = rowData;
			columnTitles = colHeaders;
			rowCount = numTableRows;
			colCount = numTableCols;
		}

		public String getColumnName(int column) {
			return columnTitles.elementAt(column).toString();
		}

		public int getColumnCount() {
			return colCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector) dataEntries.elementAt(row)).elementAt(col);
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}
	}

	public void tableChanged(TableModelEvent e) {
	}

	public void columnSelectionChanged(ListSelectionEvent e) {
		// Turns a column click into a full-row selection of the selected row, or row 0 when none
		// is selected. It then calls valueChanged with a non-adjusting event, so the row is copied
		// into the form.
		int myCol = ResoTable.getSelectedColumn();
		int myRow = ResoTable.getSelectedRow();
		if (myRow < 0) {
			myRow = 0;
		}
		if (myCol < 0) {
			myCol = 0;
		}
		ResoTable.setValueAt(ResoTable.getValueAt(myRow, 0), myRow, 0);
		ResoTable.setColumnSelectionInterval(0, MaxCol - 1);
		ResoTable.setRowSelectionInterval(myRow, myRow);

		ListSelectionEvent myEvent = new ListSelectionEvent(ResoTable, 0, 0, false);

		valueChanged(myEvent);
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	public void valueChanged(ListSelectionEvent e) {
		// Runs only once the selection settles (getValueIsAdjusting false). Then the selected grid
		// row is copied into the form and the matching course code and category are looked up.
		ResoTable.getSelectedColumn();
		int myRow = ResoTable.getSelectedRow();

		ResoTable.setValueAt(ResoTable.getValueAt(myRow, 0), myRow, 0);
		boolean valueAdjustingB = e.getValueIsAdjusting();

		if (valueAdjustingB) {
			ResoTable.setColumnSelectionInterval(0, MaxCol - 1);
			ResoTable.setRowSelectionInterval(myRow, myRow);
		} else {
			ResoTable.setColumnSelectionInterval(0, MaxCol - 1);
			ResoTable.setRowSelectionInterval(myRow, myRow);
			String myResoCourse = ResoTable.getValueAt(myRow, 1).toString();
			String myResoSchool = ResoTable.getValueAt(myRow, 8).toString();
			String myResoGrade = ResoTable.getValueAt(myRow, 2).toString();
			String myMonday = "";
			String myTuesday = "";
			String myWedday = "";
			String myThursday = "";
			String myFriday = "";
			String mySat = "";
			String monStart = "";
			String monEnd = "";
			String tuesStart = "";
			String tuesEnd = "";
			String wedStart = "";
			String wedEnd = "";
			String thursStart = "";
			String thursEnd = "";
			String friStart = "";
			String friEnd = "";
			String satStart = "";
			String satEnd = "";
			String myDOW = "";

			// Column 0 goes to the teacher box and column 1 to the course box; that is the column
			// order of the "reteacher" grid. In the "recourse" grid those two columns are swapped.
			TeacherT.setText(ResoTable.getValueAt(myRow, 0).toString());
			SchedCourseT.setText(myResoCourse);
			ClassPdT.setText(ResoTable.getValueAt(myRow, 3).toString());
			SectionT.setText(ResoTable.getValueAt(myRow, sectGridLoc).toString());
			RoomT.setText(ResoTable.getValueAt(myRow, 5).toString());

			StaffNumT.setText(ResoTable.getValueAt(myRow, 7).toString());
			SchoolT.setText(myResoSchool);
			myMonday = ResoTable.getValueAt(myRow, 9).toString().trim();
			myTuesday = ResoTable.getValueAt(myRow, 12).toString().trim();
			myWedday = ResoTable.getValueAt(myRow, 15).toString().trim();
			myThursday = ResoTable.getValueAt(myRow, 18).toString().trim();
			myFriday = ResoTable.getValueAt(myRow, 21).toString().trim();
			mySat = ResoTable.getValueAt(myRow, 24).toString().trim();

			// A Y in a day column adds that day's letter. For example, Y on Monday and Thursday
			// gives "MTH".
			if (myMonday.equals("Y")) {
				myDOW += "M";
			}
			if (myTuesday.equals("Y")) {
				myDOW += "T";
			}
			if (myWedday.equals("Y")) {
				myDOW += "W";
			}
			if (myThursday.equals("Y")) {
				myDOW += "TH";
			}
			if (myFriday.equals("Y")) {
				myDOW += "F";
			}
			if (mySat.equals("Y")) {
				myDOW += "S";
			}
			DowT.setText(myDOW);
			try {
				int gradeFromI = 0;
				int resoGradeI = 0;
				String myCorCode = "";
				String myCorCat = "";
				String myCorLocal = "";
				String myCorSchool = "";
				String myCorGradeFrom = "";
				boolean courseRecordFoundB = false;
				CourseCatT.setText("");
				CourseCodeT.setText("");
				// quotes are doubled so the values stay single SQL literals
				String queryS = "cocorlocal = ";
				queryS = queryS + "'" + myResoCourse.trim().replace("'", "''") + "'";
				queryS = queryS + " and coschool = ";
				queryS = queryS + "'" + myResoSchool.trim().replace("'", "''") + "'";

				String orderS = null;
				coursesrdb.query(queryS, orderS);
				resCoursesRdbRS = coursesrdb.rs;

				resCoursesRdbRS.first();
				if (resCoursesRdbRS.first()) {
					do {
						myCorCode = resCoursesRdbRS.getString("cocorcode");
						myCorCat = resCoursesRdbRS.getString("cocategory");
						myCorGradeFrom = resCoursesRdbRS.getString("cogdfrom");

						if (myCorCode == null) {
							myCorCode = "";
						}

						if (myCorCat == null) {
							myCorCat = "";
						}

						if (myCorGradeFrom == null) {
							myCorGradeFrom = "";
						}

						if (myResoCourse == null) {
							myResoCourse = "";
						}

						if (myResoSchool == null) {
							myResoSchool = "";
						}

						gradeFromI = Functions.atoi(myCorGradeFrom);
						resoGradeI = Functions.atoi(myResoGrade);

						if (resoGradeI == gradeFromI) {
							courseRecordFoundB = true;
							CourseCatT.setText(myCorCat);
							CourseCodeT.setText(myCorCode);
							break;
						}
					} while ((courseRecordFoundB == false) && (resCoursesRdbRS.next()));
				}
			} catch (Exception ee) {
				Master.addError("Student Schedule Editor - error: Can not access the courses file " + ee);
				Master.SpitErrors();
				Master.removeError("Student Schedule Editor - error: Can not access the courses file " + ee);
			}
		}
	}

    private Frame resof = null;

    ConvertTime convertTime = new ConvertTime();

    private int MaxRow = 0;

    private Color defaultColor = new Color(104,174,130);

    private int gridIndex = 0;

    private String LastTeacherOrder = "";

    private resourceDB resodb;

    private resourceRDB resordb;

    private ResultSet resResourceRdbRS = null;

    private JScrollPane      resoScrollPane;

    private JViewport        resoViewPort;

    private ResultSet myRS4;

    protected void showTeacherGrid() {
        // The grid is rebuilt only when TeacherOrderS differs from the order of the last build;
        // otherwise the existing dialog is shown again.
        if (!LastTeacherOrder.equals(TeacherOrderS)) {
            boolean empty = false;
            boolean nullval = false;
            int rowCnt = 0;
            int myCol = 0;
            int myRow = 0;
            Vector RowV = null;
            String myCourse = "";
            String myPeriod = "";
            String myRoom = "";
            String myResoGrade = "";
            String mySection = "";
            String myTeacher = "";
            String mySemes = "";
            String myStaffNo = "";
            String queryS = "";
            String orderS = "";
            String myDOW = "";
            String myMon = "";
            String formattedMonBegin = "";
            String formattedMonEnd = "";
            String myTues = "";
            String formattedTuesBegin = "";
            String formattedTuesEnd = "";
            String myWed = "";
            String formattedWedBegin = "";
            String formattedWedEnd = "";
            String myThurs = "";
            String formattedThursBegin = "";
            String formattedThursEnd = "";
            String myFri = "";
            String formattedFriBegin = "";
            String formattedFriEnd = "";
            String mySat = "";
            String formattedSatBegin = "";
            String formattedSatEnd = "";
            String mySchool = "";
            String field = "";

            try {
                queryS = " reyear = '" + myYearS + "'";
                orderS = " " + TeacherOrderS;
                resordb.query(queryS, orderS);
                resResourceRdbRS = resordb.rs;
                resResourceRdbRS.first();
                // The first pass only counts rows into MaxRow, which is not reset before counting.
                // The second pass builds the 27 header names and one Vector per resource row.
                if (resResourceRdbRS.first()) {
                    do {
                        ++this.MaxRow;
                    } while (resResourceRdbRS.next());
                    Vector RowDataV = new Vector(1, 1);
                    Vector ColHeadersV = new Vector(1, 1);
                    if (TeacherOrderS.equals("reteacher")) {
                        ColHeadersV.addElement("Teacher");
                        ColHeadersV.addElement("Course");
                    }else {
                        ColHeadersV.addElement("Course");
                        ColHeadersV.addElement("Teacher");
                    }
                    ColHeadersV.addElement("Grade");
                    ColHeadersV.addElement("Period");
                    ColHeadersV.addElement("Section");
                    ColHeadersV.addElement("Room");
                    ColHeadersV.addElement("Semester");
                    ColHeadersV.addElement("Staff Num");
                    ColHeadersV.addElement("School");
                    ColHeadersV.addElement("Mon");
                    ColHeadersV.addElement("Mon Begin");
                    ColHeadersV.addElement("Mon End");
                    ColHeadersV.addElement("Tues");
                    ColHeadersV.addElement("Tues Begin");
                    ColHeadersV.addElement("Tues End");
                    ColHeadersV.addElement("Wed");
                    ColHeadersV.addElement("Wed Begin");
                    ColHeadersV.addElement("Wed End");
                    ColHeadersV.addElement("Thurs");
                    ColHeadersV.addElement("Thurs Begin");
                    ColHeadersV.addElement("Thurs End");
                    ColHeadersV.addElement("Fri");
                    ColHeadersV.addElement("Fri Begin");
                    ColHeadersV.addElement("Fri End");
                    ColHeadersV.addElement("Sat");
                    ColHeadersV.addElement("Sat Begin");
                    ColHeadersV.addElement("Sat End");
                    resResourceRdbRS.first();
                    do {
                        myCourse = resResourceRdbRS.getString("recourse");
                        myPeriod = resResourceRdbRS.getString("reperiod");
                        myRoom = resResourceRdbRS.getString("reroom");
                        myResoGrade = resResourceRdbRS.getString("regrade");
                        String tempGdS = myResoGrade;
                        if (tempGdS == null) {
                            tempGdS = "";
                        }
                        tempGdS = tempGdS.trim();
                        // The grade is shown as GradeValueConversion's combo text rather than the
                        // stored value.
                        myResoGrade=GradeValueConversion.ConvertgradeStringToCombo(tempGdS);
                        mySection = resResourceRdbRS.getString("resection");
                        myTeacher = resResourceRdbRS.getString("reteacher");
                        mySemes = resResourceRdbRS.getString("resemester");
                        myStaffNo = resResourceRdbRS.getString("restaffnum");
                        mySchool = resResourceRdbRS.getString("reschool");
                        myMon = resResourceRdbRS.getString("remon");
                        myTues = resResourceRdbRS.getString("retue");
                        myWed = resResourceRdbRS.getString("rewed");
                        myThurs = resResourceRdbRS.getString("rethu");
                        myFri = resResourceRdbRS.getString("refri");
                        mySat = resResourceRdbRS.getString("resat");
                        int myMonBeginHour = resResourceRdbRS.getInt(
                            "remonstarthour");
                        int myMonBeginMin = resResourceRdbRS.getInt(
                            "remonstartmin");
                        formattedMonBegin = FormatTimeForDisplay(
                            myMonBeginHour, myMonBeginMin);
                        int myMonEndHour = resResourceRdbRS.getInt(
                            "remonendhour");
                        int myMonEndMin = resResourceRdbRS.getInt(
                            "remonendmin");
                        formattedMonEnd = FormatTimeForDisplay(myMonEndHour,
                            myMonEndMin);
                        int myTuesBeginHour = resResourceRdbRS.getInt(
                            "retuestarthour");
                        int myTuesBeginMin = resResourceRdbRS.getInt(
                            "retuestartmin");
                        formattedTuesBegin = FormatTimeForDisplay(
                            myTuesBeginHour, myTuesBeginMin);
                        int myTuesEndHour = resResourceRdbRS.getInt(
                            "retuesendhour");
                        int myTuesEndMin = resResourceRdbRS.getInt(
                            "retuesendmin");
                        formattedTuesEnd = FormatTimeForDisplay(myTuesEndHour,
                            myTuesEndMin);
                        int myWedBeginHour = resResourceRdbRS.getInt(
                            "rewedstarthour");
                        int myWedBeginMin = resResourceRdbRS.getInt(
                            "rewedstartmin");
                        formattedWedBegin = FormatTimeForDisplay(myWedBeginHour,
                            myWedBeginMin);
                        int myWedEndHour = resResourceRdbRS.getInt(
                            "rewedendhour");
                        int myWedEndMin = resResourceRdbRS.getInt("rewedendmin");
                        formattedWedEnd = FormatTimeForDisplay(myWedEndHour,
                            myWedEndMin);
                        int myThursBeginHour = resResourceRdbRS.getInt(
                            "rethustarthour");
                        int myThursBeginMin = resResourceRdbRS.getInt(
                            "rethustartmin");
                        formattedThursBegin = FormatTimeForDisplay(
                            myThursBeginHour, myThursBeginMin);
                        int myThursEndHour = resResourceRdbRS.getInt(
                            "rethuendhour");
                        int myThursEndMin = resResourceRdbRS.getInt(
                            "rethuendmin");
                        formattedThursEnd = FormatTimeForDisplay(myThursEndHour,
                            myThursEndMin);
                        int myFriBeginHour = resResourceRdbRS.getInt(
                            "refristarthour");
                        int myFriBeginMin = resResourceRdbRS.getInt(
                            "refristartmin");
                        formattedFriBegin = FormatTimeForDisplay(myFriBeginHour,
                            myFriBeginMin);
                        int myFriEndHour = resResourceRdbRS.getInt(
                            "refriendhour");
                        int myFriEndMin = resResourceRdbRS.getInt("refriendmin");
                        formattedFriEnd = FormatTimeForDisplay(myFriEndHour,
                            myFriEndMin);
                        int mySatBeginHour = resResourceRdbRS.getInt(
                            "resatstarthour");
                        int mySatBeginMin = resResourceRdbRS.getInt(
                            "resatstartmin");
                        formattedSatBegin = FormatTimeForDisplay(mySatBeginHour,
                            mySatBeginMin);
                        int mySatEndHour = resResourceRdbRS.getInt(
                            "resatendhour");
                        int mySatEndMin = resResourceRdbRS.getInt("resatendmin");
                        formattedSatEnd = FormatTimeForDisplay(mySatEndHour,
                            mySatEndMin);
                        // When recourse is null no new row Vector is built, so the Vector added
                        // after the column loop is the one from the previous row, or null on the
                        // first row.
                        if (myCourse !=null) {
    		            int colCnt = 0;
                            RowV = new Vector(1, 1);
                            do  {
                                switch (colCnt) {
                                case 0:
                                    if (TeacherOrderS.equals("reteacher")) {
                                        field = myTeacher;
                                    }else {
                                        field = myCourse;
                                    }
                                break;
                                case 1:
                                    if (TeacherOrderS.equals("reteacher")) {
                                        field = myCourse;
                                    }else {
                                        field = myTeacher;
                                    }
                                break;
                                case 2:
                                    field = myResoGrade;
                                break;
                                case 3:
                                    field = myPeriod;
                                break;
                                case 4:
                                    field = mySection;
                                break;
                                case 5:
                                    field = myRoom;
                                break;
                                case 6:
                                    if (mySemes == null) {
                                        mySemes = "";
                                    }
                                    mySemes = mySemes.trim();
                                    field = mySemes;
                                break;
                                case 7:
                                    field = myStaffNo;
                                break;
                                case 8:
                                    field = mySchool;
                                break;
                                case 9:
                                    field = myMon;
                                break;
                                case 10:
                                    field = formattedMonBegin;
                                break;
                                case 11:
                                    field = formattedMonEnd;
                                break;
                                case 12:
                                    field = myTues;
                                break;
                                case 13:
                                    field = formattedTuesBegin;
                                break;
                                case 14:
                                    field = formattedTuesEnd;
                                break;
                                case 15:
                                    field = myWed;
                                break;
                                case 16:
                                    field = formattedWedBegin;
                                break;
                                case 17:
                                    field = formattedWedEnd;
                                break;
                                case 18:
                                    field = myThurs;
                                break;
                                case 19:
                                    field = formattedThursBegin;
                                break;
                                case 20:
                                    field = formattedThursEnd;
                                break;
                                case 21:
                                    field = myFri;
                                break;
                                case 22:
                                    field = formattedFriBegin;
                                break;
                                case 23:
                                    field = formattedFriEnd;
                                break;
                                case 24:
                                    field = mySat;
                                break;
                                case 25:
                                    field = formattedSatBegin;
                                break;
                                case 26:
                                    field = formattedSatEnd;
                                break;
                                }
                                // Every cell is stored trimmed, and null becomes an empty string,
                                // so the grid never holds null.
                                if (field != null) {
                                    field = field.trim();
                                }else {
                                    field = "";
                                }
                                RowV.addElement(field);
                                // Column sectGridLoc (4) holds the section. A row whose section
                                // matches SectionT is remembered here, but getCurrentGridRow
                                // recomputes gridIndex below.
                                if (colCnt == this.sectGridLoc) {
                                    if (field.equals(SectionT.getText().trim()))
                                        gridIndex = rowCnt;
                                }
                            } while (++colCnt < this.MaxCol);
                        }
			RowDataV.addElement(RowV);
			++rowCnt;
                    }while (resResourceRdbRS.next());
                    ResoTable = new JTable(new resoTableModel(RowDataV,
                        ColHeadersV, rowCnt, this.MaxCol));
                }
            }catch (Exception ee) {
                schedprddb.master.addError(
                  "Student Schedule Editor - error: Can not access the resource file for the grid "
                      + ee);
                schedprddb.master.SpitErrors();
                schedprddb.master.removeError(
                  "Student Schedule Editor - error: Can not access the resource file for the grid "
                      + ee);
            }
            // Plain cell selection is switched on; whole-row selection is imposed by
            // columnSelectionChanged and valueChanged.
            ResoTable.setCellSelectionEnabled(true);
            ResoTable.setRowSelectionAllowed(false);
            ResoTable.setColumnSelectionAllowed(false);
            ResoTable.setSelectionBackground(Color.blue);
            ResoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            ResoTable.setSize(300, 320);
            ListSelectionModel cellSelectionModel = ResoTable.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);
            resoScrollPane = new JScrollPane(ResoTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            if (TeacherOrderS.equals("recourse"))
                resoFrame = new JDialog(resof,
                    "Course Grid (" + resodb.defaultTableName() + ")");
            else
                resoFrame = new JDialog(resof, "Teacher's Grid (" + resodb.defaultTableName() + ")");
            Container resoPane = resoFrame.getContentPane();
            resoFrame.setResizable(true);
            resoFrame.setLocation(250, 255);
            resoFrame.setSize(420, 320);
            resoPane.setBackground(defaultColor);
            resoPane.add(resoScrollPane, BorderLayout.CENTER);
            resoViewPort = (JViewport) ResoTable.getParent();
	    // A blank section gives row 0 and an unmatched section gives -1. In that case no row is
	    // selected and an error dialog appears, but the grid dialog is still shown below.
	    gridIndex = getCurrentGridRow(SectionT.getText());
            if (gridIndex >= 0) {
                ResoTable.setColumnSelectionInterval(0,this.MaxCol-1);
                ResoTable.setRowSelectionInterval(gridIndex,
                                                  gridIndex);
                Rectangle myRectangle =
                    new Rectangle( ResoTable.getCellRect(gridIndex,
                        0,true));
                    ResoTable.scrollRectToVisible(myRectangle);
                    resoFrame.requestFocus();
                    resoFrame.setVisible(true);
                    resoFrame.show();
            }else {
                this.gridIndex = 0;
                myDialog = new showDialog(this.pane,
                    "ERROR - Section number is not in Teacher's Grid");
            }
        }
        // The flags are reset so that the next click on TeacherT or SchedCourseT wakes the grid
        // thread again.
        resoFrame.show();
        enteredResourceTable = false;
        LastTeacherOrder = TeacherOrderS;
    }

    /**
     * Returns just the semester code.
     */
    String GetSemesCode(int myrowCntI) {
        // Returns the text before the first space of the combo item at index myrowCntI, for
        // example "S1 Fall" gives "S1". An index past the end makes getItemAt return null; the
        // exception is printed and the last code read is returned.
        String mySingleCodeS = "";
        try {
            String semesCodeS = "";
            int nextRowI = -1;
            int maxNumRowsI = this.SemesterDummyC.getItemCount();
            do {
                ++nextRowI;
                semesCodeS = (String)this.SemesterDummyC.getItemAt(nextRowI);
                int spaceLoc1 = semesCodeS.indexOf(" ",0);
                mySingleCodeS = semesCodeS.substring(0,spaceLoc1);
                if (mySingleCodeS == null)
                    mySingleCodeS = "";
            }while (nextRowI != myrowCntI && nextRowI < maxNumRowsI);
        } catch (Exception e){
            e.printStackTrace();
        }
        return mySingleCodeS.trim();
    }

    /**
     * Returns just the matching semester code string.
     */
    String GetSemesString(String mySemesCodeS) {
        // Reverse lookup: returns the whole trimmed item whose leading code equals mySemesCodeS,
        // or an empty string. Each call to GetSemesCode walks from index 0 again.
        String fullSemesCodeS = "";
        try {
            String semesCodeS = "";
            int nextRowI = 0;
            int maxNumRowsI = this.SemesterDummyC.getItemCount();
            do {
                semesCodeS = GetSemesCode(nextRowI);
                if (semesCodeS == null)
                    semesCodeS = "";
                semesCodeS = semesCodeS.trim();
                if (semesCodeS.equals(mySemesCodeS)) {
                    fullSemesCodeS = (String)this.SemesterDummyC.getItemAt(
                        nextRowI);
                    if (fullSemesCodeS == null)
                        fullSemesCodeS = "";
                    fullSemesCodeS = fullSemesCodeS.trim();
                    return fullSemesCodeS;
                }else {
                    fullSemesCodeS = "";
                    ++nextRowI;
                }
            }while (nextRowI < maxNumRowsI);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullSemesCodeS;
    }

    private int getCurrentGridRow(String mySectS) {
        // Returns 0 for a blank section and -1 when no grid row holds it; otherwise the first row
        // index whose section cell, trimmed, is equal.
        int numGridRecs = ResoTable.getRowCount();
        int nextRow = 0;
        String currSectS = "";
        boolean found = false;
        mySectS = mySectS.trim();
        if (!mySectS.equals("")){
            do {
                currSectS = ResoTable.getValueAt(nextRow,this.sectGridLoc).toString().trim();
                if (currSectS.equals(mySectS)) {
                    found = true;
                    break;
                }
            }while (++nextRow < numGridRecs);
            if (found == false)
                nextRow = -1;
        }else {
            return 0;
        }
        return nextRow;
    }

    public String FormatTimeForDisplay(int hourI, int minI) {
        // An hour of 0 gives an empty string, so an unset time shows blank. Otherwise ConvertTime
        // supplies the twelve-hour hour, zero-padded hour and minute, and the am/pm text, joined
        // as hh:mm followed by that text.
        String newTimeS = "";
        int newTimeI = 0;
        String AmPmS = "";

        if (hourI != 0) {
            AmPmS = convertTime.GetAmPm(hourI);
            newTimeI = convertTime.ConvertToTwelveHour(hourI);
            newTimeS = convertTime.AddZeroToTime(newTimeI);
            String newTimeMinS = convertTime.AddZeroToTime(minI);
            newTimeS += ":" + newTimeMinS + " " + AmPmS;
        }

        return newTimeS;
    }

    //---SchedulerDBListener methods

    public void DBClear(SchedulerDB db) {}

private void getStudents() {
        // Fills stuNameC with one "Last First Middle" entry per distinct name. The query is sorted
        // by those columns, so equal names arrive together, and only consecutive duplicates are
        // skipped; for example two Smith Ann Lee rows give one entry. Rows with an empty last name
        // are left out.
        stuNameC = new JComboBox();
        stuNameC.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 10));
        String SelectS = "SELECT sclname, scfsname, scmidname FROM schedprd " +
            "WHERE scyear='" + myYearS + "' and scschool = '" + schoolNumberS +
            "' ORDER BY sclname, scfsname, scmidname, scsidno";
        QueryTime4(SelectS);
        try {
            String oldStudentS = "";
            String nextStuLNameS = "";
            String nextStuFNameS = "";
            String nextStuMidNameS = "";
            String fullNameS = "";
            int nextRow = 0;
            if (myRS4.first()) {
                do {
                    nextStuLNameS = myRS4.getString("sclname");
                    if (nextStuLNameS == null) {
                        nextStuLNameS = "";
                    }
                    nextStuLNameS = nextStuLNameS.trim();

                    nextStuFNameS = myRS4.getString("scfsname");
                    if (nextStuFNameS == null) {
                        nextStuFNameS = "";
                    }
                    nextStuFNameS = nextStuFNameS.trim();

                    nextStuMidNameS = myRS4.getString("scmidname");
                    if (nextStuMidNameS == null) {
                        nextStuMidNameS = "";
                    }
                    nextStuMidNameS = nextStuMidNameS.trim();
                    if (!nextStuLNameS.equals("")) {
                        fullNameS = "";
                        fullNameS = nextStuLNameS;
                        if (!nextStuFNameS.equals("")) {
                            fullNameS += " " + nextStuFNameS;
                            if (!nextStuMidNameS.equals("")) {
                                fullNameS += " " + nextStuMidNameS;
                            }
                        }else {
                            if (!nextStuMidNameS.equals("")) {
                                fullNameS += " " + nextStuMidNameS;
                            }
                        }
                        // only enter unique combos - maybe more than one student with same name
                        if (!fullNameS.equals(oldStudentS)) {
                            stuNameC.addItem(fullNameS);
                            oldStudentS = fullNameS;
                        }
                    }
                } while (myRS4.next());

            }
        } catch (Exception allE) {
            allE.printStackTrace();
        }
 }

 /**
  * The listener always goes on the editor component. Under the Metal look and feel it also goes on
  * the arrow button and the method returns without adding it to the box; under any other look and
  * feel it is added to the box itself.
  */
 public static void registerComboFocusListener(final JComboBox box,
        FocusListener listener) {
        /** Set the default focus listener of the editor according to the
            specified listener */
        Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);

        LookAndFeel currentLAF = null;
        if ((currentLAF = UIManager.getLookAndFeel()) != null) {
            if (currentLAF.getID().equals("Metal")) {
                /** For metal only: Set the default focus listener of the metal
                    combo arrow button according to the specified listener */
                Component comboComponents[] = box.getComponents();
                for (int i = 0; i < comboComponents.length; i++) {
                    if (comboComponents[i] instanceof MetalComboBoxButton) {
                        comboComponents[i].addFocusListener(listener);
                        return;
                    }
                }
            }
            /** Add the specified focus listener to the combobox itself */
            box.addFocusListener(listener);
        }
}

	// Buttons
	private PAMSButton DeleteB;

	private PAMSButton LastB;

	private PAMSButton helpB;

	private PAMSButton ClearB;

	private PAMSButton SaveB;

	private PAMSButton PreviousB;

	private PAMSButton NextB;

	private PAMSButton PrtScrB;

	private PAMSButton PrtRptB;

	private PAMSButton FindByClickB;

	private PAMSButton FindByTypingB;

	private PAMSButton termsB;

	private String SavedFinder = "";

	// Colors
	private Color greenColor = new Color(102, 153, 153);

	// ////////////////////////////////////////////////
	// SQL and Data base Stuff
	// //////////////////////////////////////////////
	private ResultSet myRSgen;

	private int NextCount = 0;

	private String PreLook = "KEYNAME";

	public String FinalClick = "";

	public void setButtonPanel()
	{
		Color popupColor = greenColor;
		southPanel.setPreferredSize(new Dimension(0, 50));
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		// With a fixed row count, GridLayout ignores the column count, so the eleven buttons added
		// below share one row.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
		buttonPanel.setPreferredSize(new Dimension(0, 45));
		southPanel.setBackground(yellowColor);
		space1Panel.setBackground(yellowColor);
		buttonPanel.setBackground(yellowColor);
		space2Panel.setBackground(yellowColor);
		southPanel.add(space1Panel, BorderLayout.NORTH);
		southPanel.add(space2Panel, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.CENTER);

		// DEFINE LABELS
		JLabel name = new JLabel();
		JLabel date = new JLabel();
		// Create PAMS Buttons
		DeleteB = new PAMSButton("Delete");
		LastB = new PAMSButton("Last >>");
		helpB = new PAMSButton("Help");
		ClearB = new PAMSButton("Clear");
		SaveB = new PAMSButton("Save");
		PreviousB = new PAMSButton("< Previous");
		NextB = new PAMSButton("Next >");
		PrtScrB = new PAMSButton("Prt Scr");
		PrtRptB = new PAMSButton("Prt Rpt");
		FindByClickB = new PAMSButton("Find 1");
		FindByTypingB = new PAMSButton("Find 2");
		termsB = new PAMSButton("Terms");

		// Border Bevel
		DeleteB.setBorder(new BevelBorder(BevelBorder.RAISED));
		LastB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		ClearB.setBorder(new BevelBorder(BevelBorder.RAISED));
		SaveB.setBorder(new BevelBorder(BevelBorder.RAISED));
		PreviousB.setBorder(new BevelBorder(BevelBorder.RAISED));
		NextB.setBorder(new BevelBorder(BevelBorder.RAISED));
		PrtScrB.setBorder(new BevelBorder(BevelBorder.RAISED));
		PrtRptB.setBorder(new BevelBorder(BevelBorder.RAISED));
		FindByClickB.setBorder(new BevelBorder(BevelBorder.RAISED));
		FindByTypingB.setBorder(new BevelBorder(BevelBorder.RAISED));

		// Some ToolTipText
		DeleteB.setToolTipText("Delete current record");
		LastB.setToolTipText("Last record");
		helpB.setToolTipText("Help!!!");
		ClearB.setToolTipText("Clear fields");
		SaveB.setToolTipText("Save current record");
		PreviousB.setToolTipText("Previous record");
		NextB.setToolTipText("Next record");
		PrtScrB.setToolTipText("Print screen");
		PrtRptB.setToolTipText("Run report");
		FindByClickB.setToolTipText("Find by click");
		FindByTypingB.setToolTipText("Find by typing");

		SaveB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ResetColors();
				try
				{
					// SavesNew picks the SQL: an INSERT for a new or cleared screen, an UPDATE
					// once DisplayData has shown a stored row.
					if (SavesNew)
					{
						NewData();
					}
					else
					{
						ChangedData();
					}
				}
				catch (Exception ex)
				{
					String message3 = "Saving Data (Action Listener Line: 2623): "
							+ ex.getMessage();
					System.out.println(message3);
				}
			}
		});

		ClearB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ResetColors();
				try
				{
					// This recnum query filters by school only, while the constructor's also
					// filters by year.
					if (justStarted)
					{
						String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
								+ schoolNumberS
								+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
						QueryTime5(SelectS);
						justStarted = false;
					}
					// Clearing also resets the step count and the search text, so the next Next or
					// Previous starts from an end of the list.
					ClearsScreen();
					if (myRS != null)
					{
						myRS.first();
					}
					NextCount = 0;
					SavesNew = true;
					clearBool = true;
					LIMITER = "";
					SavedFinder = "";
				}
				catch (Exception ez)
				{
					String message3 = "Clearing Screen: " + ez.getMessage();
					System.out.println(message3);
				}
				getCurrentDataFields();
			}
		});

		DeleteB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The message does not end the handler; the confirmation dialog below opens either
				// way. FinalClick "DELETE" is what DialogHandler checks before deleting.
				if (justStarted || clearBool)
				{
					JOptionPane
							.showMessageDialog(
									UsersSchedprdEditor.this,
									"No record has been selected to delete. \n Please scroll to the record you wish to delete.");
				}
				ResetColors();
				String[] FinalWarning = { "Are you sure you want to delete this record from the database ?" };
				String[] buttons =
				{ "Yes", "No" };
				dialog = new MessageDialog(UsersSchedprdEditor.this,
						"Confirmation", false, FinalWarning, buttons, dh, dh);
				dialog.setLocation(75, 75);
				FinalClick = "DELETE";
				dialog.show();
				LIMITER = "";
				SavedFinder = "";
			}
		});

		LastB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				// Clear findOne
				FindOne = false;
				ResetColors();
				PreLook = PrimaryLook;
				try
				{
					String Record = "";
					// DoWarn may open a non-modal save prompt; the jump to the last recnum
					// continues without waiting for the answer.
					DoWarn();
					LIMITER = "";
					SavedFinder = "";
					FinalClick = "Last";
					myRS5.last();
					try
					{
						Record = myRS5.getString("recnum");
					}
					catch (SQLException sqle)
					{
						System.out.println("Failed going to first recnum");
					}
					RecnumT.setText(Record);
					FillQuery();
					DisplayData();
				}
				catch (SQLException sqle)
				{
					String message3 = "SQL Exception LastB.addActionListener: "
							+ sqle.getMessage();
					System.out.println(message3);
				}
				getCurrentDataFields();
			}
		});

		PreviousB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ResetColors();
				PreLook = PrimaryLook;
				LIMITER = "";
				SavedFinder = "";
				FindOne = false;
				// The first step after start-up or Clear jumps to the last recnum instead of
				// stepping back.
				if (clearBool || NextCount == 0)
				{
					NextCount++;
					clearBool = false;
					if (justStarted)
					{
						String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
								+ schoolNumberS
								+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
						QueryTime5(SelectS);
						justStarted = false;
					}
					String Record = "";
					try
					{
						myRS5.last();
						try
						{
							Record = myRS5.getString("recnum");
						}
						catch (SQLException sqle)
						{
							System.out.println("Failed going to first recnum");
						}
						RecnumT.setText(Record);
					}
					catch (SQLException sqle)
					{
					}
					FillQuery();
					DisplayData();
					getCurrentDataFields();
				}
				else
				{
					NextCount++;
					DoWarn();
					clearBool = false;
					String Record = "";
					try
					{
						// Stepping back past the first recnum wraps to the last one.
						if (myRS5.previous())
						{
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
						else
						{
							myRS5.last();
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
					}
					catch (SQLException sqle)
					{
						String message3 = "SQL Exception PreviousB.addActionListener 1 myRS: "
								+ sqle.getMessage();
						System.out.println(message3);
						try
						{
							myRS5.last();
							Record = myRS5.getString("recnum");
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
						catch (SQLException sqle2)
						{
							message3 = "SQL Exception PreviousB.addActionListener 1 myRS: "
									+ sqle.getMessage();
							System.out.println(message3);
						}
					}
					getCurrentDataFields();
				}
			};
		}
				);

		NextB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				FindOne = false;
				ResetColors();
				SavedFinder = "";
				LIMITER = "";
				PreLook = PrimaryLook;
				// The first step after start-up or Clear goes to the first recnum; later steps
				// advance, and moving past the last recnum wraps to the first.
				if (clearBool || NextCount == 0)
				{
					if (justStarted)
					{
						String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
								+ schoolNumberS
								+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
						QueryTime5(SelectS);
					}
					String Record = "";
					try
					{
						myRS5.first();
						Record = myRS5.getString("recnum");
					}
					catch (SQLException sqle)
					{
						System.out.println("Failed going to first recnum");
					}
					RecnumT.setText(Record);
					FillQuery();
					NextCount++;
					if (myRS != null)
					{
						DisplayData();
						clearBool = false;
						getCurrentDataFields();
					}
					else
					{
						JOptionPane.showMessageDialog(UsersSchedprdEditor.this,
								"Central Result Set was null");
					}
				}
				else
				{
					NextCount++;
					DoWarn();
					clearBool = false;
					try
					{
						String Record = "";
						if (myRS5.next())
						{
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
						else
						{
							myRS5.first();
							try
							{
								Record = myRS5.getString("recnum");
							}
							catch (SQLException sqle)
							{
								System.out.println("Failed going to first recnum");
							}
							RecnumT.setText(Record);
							FillQuery();
							DisplayData();
						}
					}
					catch (SQLException sqle)
					{
						String message3 = "MYRS FIRST (within NextB Action): "
								+ sqle.getMessage();
						System.out.println(message3);
						try
						{
							// After a failure, myRS5 is rewound but RecnumT is not changed, so the
							// record reloaded is the one already named there.
							myRS5.first();
							FillQuery();
							DisplayData();
						}
						catch (SQLException sqle2)
						{
							message3 = "MYRS FIRST (within NextB Action):"
									+ sqle.getMessage();
							System.out.println(message3);
						}
					}
					getCurrentDataFields();
				}
				justStarted = false;
			}
		});

		helpB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				doHelpDialog();
			}
		});

		FindByClickB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				ResetColors();
				// FindOne tells DisplayData that the find has already loaded the wanted row into
				// myRS.
				FindOne = true;
				doFind1();
				PrePreLastPrimaryLook = "";
				LastPrePrimaryLook = "";
				LastPrimaryLook = "";
				LIMITER = "";
				SavedFinder = "";
				PrimaryLook = "";
				getCurrentDataFields();
			};
		}
				);

		FindByTypingB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				ResetColors();
				doFind();
				getCurrentDataFields();
				PrePreLastPrimaryLook = "";
				LIMITER = "";
				SavedFinder = "";
				LastPrePrimaryLook = "";
				LastPrimaryLook = "";
				PrimaryLook = "";
				// ChartOff makes the next focus loss of the name box only reset the flag instead
				// of searching again.
				ChartOff = true;
			}
		});

		PrtScrB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
				doPrint();
			}
		});

		PrtRptB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (justStarted)
				{
					String SelectS = "SELECT recnum FROM schedprd WHERE scschool = '"
							+ schoolNumberS
							+ "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
					QueryTime5(SelectS);
					justStarted = false;
				}
			}
		});

		// These buttons also notify the frame's own actionPerformed, which does nothing.
		PrtScrB.addActionListener(this);

		PrtRptB.addActionListener(this);

		buttonPanel.add(DeleteB);
		buttonPanel.add(LastB);
		buttonPanel.add(helpB);
		buttonPanel.add(ClearB);
		buttonPanel.add(SaveB);
		buttonPanel.add(PreviousB);
		buttonPanel.add(NextB);
		buttonPanel.add(PrtScrB);
		buttonPanel.add(PrtRptB);
		buttonPanel.add(FindByClickB);
		buttonPanel.add(FindByTypingB);
	}

	// Runs the given query and keeps its result in myRSgen; SQL errors are printed.
	void Query(String Query)
	{
		// Prints and runs the query, leaving the result in myRSgen. If createStatement fails,
		// statmt stays null and executeQuery throws a NullPointerException that this method does
		// not catch.
		Statement statmt = null;
		System.out.println(Query);
		try
		{
			statmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Query Time: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		try
		{
			myRSgen = statmt.executeQuery(Query);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query: " + Query + " "
						+ ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}

	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

  /**
   * Same pattern as Query, but the result goes to myRS, the row DisplayData shows. On an SQL error
   * myRS keeps its previous result.
   */
  void QueryTime(String Query)
  {
    java.sql.Statement stmt = null;
    System.out.println(Query);
    try
    {
	  stmt = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS = stmt.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  /**
   * Runs an UPDATE, printing each chained SQLException. The caller gets no sign of success or
   * failure.
   */
  void Update(String UpdateS)
  {
    java.sql.Statement stmt = null;
    try
    {
	  stmt = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Update: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      stmt.executeUpdate(UpdateS);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + UpdateS + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Update

  /**
   * Loads myRS2, the courses set that DisplayData scans.
   */
  void QueryTime2(String Query)
  {
    java.sql.Statement stmt2 = null;
    System.out.println(Query);
    try
    {
	  stmt2 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS2 = stmt2.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  /**
   * Loads myRS3, the resource set that DisplayData scans; this one does not print the query.
   */
  void QueryTime3(String Query)
  {
    java.sql.Statement stmt3 = null;
    try
    {
	  stmt3 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS3 = stmt3.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  /**
   * Loads myRS4, used only by getStudents to fill the name combo.
   */
  void QueryTime4(String Query)
  {
    java.sql.Statement stmt4 = null;
    try
    {
	  stmt4 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS4 = stmt4.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

  /**
   * Loads myRS5, the recnum list for navigation. An SQL error leaves the previous list in place.
   */
  void QueryTime5(String Query)
  {
    java.sql.Statement stmt5 = null;
    System.out.println(Query);
    try
    {
	  stmt5 = PAMSFrame.getConnection().createStatement();
    } catch (java.sql.SQLException e)
    {
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Query Time: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
    try
    {
      myRS5 = stmt5.executeQuery(Query);
    } catch (java.sql.SQLException e)
    {
      String message3 = "";
      java.sql.SQLException ex = e;
      while (ex != null)
      {
        message3 = "SQL Exception Actual Query: " + Query + " " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      return;
    }

  } //end Query

    private String getFinder(String Finder)
    {
      // Maps a key name to the value now on screen. For KEYNAME it returns the text before the
      // first space after position 0, for example "Smith Ann" gives "Smith", and a name with no
      // space makes substring throw. For scgrdprd it returns the text before the first space of
      // the period item, so "1 GP 1" gives "1". Unknown keys give an empty string.
      if(Finder.equals("KEYNAME"))
		{
		Object FinderObj = stuNameC.getSelectedItem();
		if(FinderObj != null)
		    {
    		Finder = FinderObj.toString();
    		if(Finder.length() < 1)
    		    return Finder;
    		int indexFind = Finder.indexOf(' ',1);
    		return Finder.substring(0,indexFind).trim();
    		}
    	}
	else
    	   {
    	   if(Finder.equals("scscheddate"))
    			return SchedDateT.getText();
    		else if(Finder.equals("scdropdate"))
    			return DropDateT.getText();
    		else if(Finder.equals("sccor"))
    			return SchedCourseT.getText();
    		else if(Finder.equals("scgrade"))
    			return GradeT.getText();
    		else if(Finder.equals("scclsprd"))
    			return ClassPdT.getText();
    		else if(Finder.equals("scsec"))
    			return SectionT.getText();
    		else if(Finder.equals("scsidno"))
    			return SidnoT.getText();
    		else if(Finder.equals("sctea"))
    			return TeacherT.getText();
    		else if(Finder.equals("scclsrm"))
    			return RoomT.getText();
    		else if(Finder.equals("scgrdprd"))
    			{
      			Object FinderObj = GradePdC.getSelectedItem();
      			if(FinderObj != null)
      			    {
          		Finder = FinderObj.toString();
          		int indexFind = Finder.indexOf(' ',0);
          		if(indexFind > 0)
          		    return Finder.substring(0,indexFind).trim();
          		return Finder;
          		}
        		}
           else if(Finder.equals("sccorcode"))
    			return CourseCodeT.getText();
           else if(Finder.equals("scdow"))
    			return DowT.getText();
           else if(Finder.equals("scschtype"))
    			return SchTypeT.getText();
           else if(Finder.equals("scscherr"))
    			return SchErrT.getText();
           else if(Finder.equals("sccorcat"))
    			return CourseCatT.getText();
           else if(Finder.equals("scmisc1"))
    			return Misc1T.getText();
           else if(Finder.equals("scmisc2"))
    			return Misc2T.getText();
           else if(Finder.equals("scmisc3"))
    			return Misc3T.getText();
           else if(Finder.equals("scpart"))
    			return PartT.getText();
           else if(Finder.equals("scstaffnum"))
    			return StaffNumT.getText();
		}  //END ELSE
	return "";
	} //end getFinder

	public void doFind()
	{
	    setCursor(waitCur);
		String SelectS = "";
		int countLength = 4;
		boolean Compare = true;
		// First any older copy of the newest key is dropped from the history and the older keys
		// are pulled forward, as MouseThread does.
		if(PrePreLastPrimaryLook.equals(PrimaryLook))
		    PrePreLastPrimaryLook = "";
		if(LastPrePrimaryLook.equals(PrimaryLook))
		    {
		    if(PrePreLastPrimaryLook.equals(""))
		        LastPrePrimaryLook = "";
		    else
		        {
		        LastPrePrimaryLook = PrePreLastPrimaryLook;
		        PrePreLastPrimaryLook = "";
		        }
		    } //end if LastPre...
	    if(LastPrimaryLook.equals(PrimaryLook))
	        {
	        if(LastPrePrimaryLook.equals(""))
	            LastPrimaryLook = "";
	        else
	            {
	            LastPrimaryLook = LastPrePrimaryLook;
                LastPrePrimaryLook = PrePreLastPrimaryLook;
                PrePreLastPrimaryLook = "";
		      	}
		      }
		if(!LastPrimaryLook.equals(""))
		    {
    		while(LastPrePrimaryLook.equals(LastPrimaryLook))
    		    {
    			if(PrePreLastPrimaryLook.equals(""))
    		        LastPrePrimaryLook = "";
    		    else
    		        {
    		        LastPrePrimaryLook = PrePreLastPrimaryLook;
    		        PrePreLastPrimaryLook = "";
    			  }
    		    }
    		}  //end if !LastPrim
		SavedFinder = getFinder(PrimaryLook);
		// countLength records the shape of the history: 10 when the newest key is the name, 9 when
		// the one before it is, and otherwise 4 minus the number of empty older keys, so 1 to 4.
		if(PrimaryLook.equals("KEYNAME"))
		    countLength = 10;
		else if(LastPrimaryLook.equals("KEYNAME"))
		    countLength = 9;
		else

    		{
              // Each non-empty older key adds a ">=" condition on its current screen value. For
              // example, with the history sctea then scsec, teacher JONES and section B, LIMITER
              // becomes "' and sctea >= 'JONES' and scsec >= 'B" once the newest key is added
              // below.
              if(PrePreLastPrimaryLook.equals(""))
                  countLength--;
              else
                {
                LIMITER = LIMITER+"' and "+PrePreLastPrimaryLook+" >= '"+getFinder(PrePreLastPrimaryLook).replace("'", "''");
                }
              if(LastPrePrimaryLook.equals(""))
                  countLength--;
              else
                {
                LIMITER = LIMITER+"' and "+LastPrePrimaryLook+" >= '"+getFinder(LastPrePrimaryLook).replace("'", "''");
                }
            if(LastPrimaryLook.equals(""))
                countLength--;
            else
                {
                LIMITER = LIMITER+"' and "+LastPrimaryLook+" >= '"+getFinder(LastPrimaryLook).replace("'", "''");
                }

    		} //end else
		if(!PrimaryLook.equals(""))
		    {
    		// KEYNAME is rewritten to sclname in PrimaryLook itself, so checks further down see
    		// sclname rather than KEYNAME.
    		String aKey = PrimaryLook;
    		    if(PrimaryLook.equals("KEYNAME"))
        	        PrimaryLook = "sclname";
      		LIMITER = LIMITER+"' and "+PrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
		    }
	     if(LastPrimaryLook.equals("KEYNAME"))
		    {
		    if(!PrePreLastPrimaryLook.equals(""))
		    {
		    String aKey = PrePreLastPrimaryLook;
		    if(PrimaryLook.equals("KEYNAME"))
	            PrePreLastPrimaryLook = "sclname";
			LIMITER = LIMITER+"' and "+PrePreLastPrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
			}
		    if(!LastPrePrimaryLook.equals(""))
		    {
		    String aKey = LastPrePrimaryLook;
		    if(LastPrePrimaryLook.equals("KEYNAME"))
	            LastPrePrimaryLook = "sclname";
			LIMITER = LIMITER+"' and "+LastPrePrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
			}
		    if(!LastPrimaryLook.equals(""))
		    {
		    String aKey = LastPrimaryLook;
		    if(LastPrimaryLook.equals("KEYNAME"))
	            LastPrimaryLook = "sclname";
			LIMITER = LIMITER+"' and "+LastPrimaryLook+" >= '"+getFinder(aKey).replace("'", "''");
		    }
		    } //end if LastLook = KEY

		System.out.println("Primary: "+PrimaryLook+"  Finder: "+SavedFinder+" Limit: "+LIMITER);
		// Continuing the example: SELECT recnum FROM schedprd WHERE scyear = 'Y' and sctea >=
		// 'JONES' and scsec >= 'B, and the next step adds the closing quote and ORDER BY.
		if(LIMITER.equals(""))
		    SelectS = "SELECT recnum FROM schedprd WHERE scyear = '"+myYearS;
		else
		    SelectS = "SELECT recnum FROM schedprd WHERE scyear = '"+myYearS+LIMITER;
		System.out.println("Select: "+SelectS);

		String LastMain = "";
		SelectS = SelectS+"' ORDER BY ";
		// When the name is three keys back, the ORDER BY starts with the name columns and
		// countLength 11 takes the default case below, so the name decides the final lookup.
		if(LastPrePrimaryLook.equals("KEYNAME"))
		    {
		    countLength = 11;
		    LastMain = "KEYNAME";
		    Finder = stuNameC.getSelectedItem().toString();
			SelectS = SelectS+"sclname, scfsname, scmidname, "+
				LastPrimaryLook+PrimaryLook;
			if(!PrimaryLook.equals("scsidno") &&
				 !LastPrimaryLook.equals("scsidno") &&
				 !LastPrePrimaryLook.equals("scsidno"))
			    SelectS = SelectS+", scsidno";
			if(!PrimaryLook.equals("scgrdprd") &&
				 !LastPrimaryLook.equals("scgrdprd") && !LastPrePrimaryLook.equals("scgrdprd"))
			    SelectS = SelectS+", scgrdprd";
			if(!PrimaryLook.equals("sccor") &&
				 !LastPrimaryLook.equals("sccor") && !LastPrePrimaryLook.equals("sccor"))
			    SelectS = SelectS+", sccor";
		    } //end if key
    	System.out.println("Select: "+SelectS);
		try{
		// The case adds the keys to the ORDER BY from oldest to newest and sets LastMain, the key
		// whose value ends up in Finder. In the example, case 2 adds "sctea, scsec" and reads
		// Finder from myRS's sctea column.
		switch(countLength)
			{
			case 1: LastMain = PrimaryLook;
					Finder = myRS.getString(LastMain);
					SelectS = SelectS+PrimaryLook;
                    break;
            //  --------------------------
            case 2: LastMain = LastPrimaryLook;
					Finder = myRS.getString(LastMain);
                    SelectS = SelectS+LastPrimaryLook+", "+PrimaryLook;
			        break;
			//  --------------------------
		    case 3: LastMain = LastPrePrimaryLook;
				    Finder = myRS.getString(LastMain);

        		    SelectS = SelectS+LastPrePrimaryLook+", "+
                        LastPrimaryLook+", "+PrimaryLook;
                    break;
            //  --------------------------
			case 4: LastMain = PrePreLastPrimaryLook;
					Finder = myRS.getString(LastMain);

    			    SelectS = SelectS+PrePreLastPrimaryLook+", "+
    			        LastPrePrimaryLook+", "+
                        LastPrimaryLook+", "+PrimaryLook;
					break;
            //  --------------------------

			case 9:
		            Object temp = stuNameC.getSelectedItem();
					if(temp != null)
						Finder = temp.toString();
					if(LastPrePrimaryLook.equals(""))
						{
						LastMain = "KEYNAME";

						temp = stuNameC.getSelectedItem();
							if(temp != null)
								{
						   String test = temp.toString();
							if(test.equals(""))
								Compare = false;
							else
								Finder = test;
								}
						else
								Compare = false;
						SelectS = SelectS+
							" sclname, scfsname, scmidname, "+PrimaryLook;
						if(!PrimaryLook.equals("scsidno"))
							SelectS = SelectS+", scsidno";
						if(!PrimaryLook.equals("scgrdprd"))
							SelectS = SelectS+", scgrdprd";
						if(!PrimaryLook.equals("scclsprd"))
							SelectS = SelectS+", scclsprd";
					}
						   else
						{
						LastMain = LastPrePrimaryLook;
					Finder = myRS.getString(LastMain);
					SelectS = SelectS+LastPrePrimaryLook+
						", sclname, scfsname, scmidname, ";
					if(!LastPrePrimaryLook.equals("scsidno") && !PrimaryLook.equals("scsidno"))
						SelectS = SelectS+"scsidno, ";
					if(!LastPrePrimaryLook.equals("scgrdprd") && !PrimaryLook.equals("scgrdprd"))
						SelectS = SelectS+"scgrdprd, ";
					if(!LastPrePrimaryLook.equals("scclsprd") && !PrimaryLook.equals("scclsprd"))
						SelectS = SelectS+"scclsprd, ";
					SelectS = SelectS+PrimaryLook;
					} //end else laspre not blank
					break;
			 //  --------------------------

			case 10: temp = stuNameC.getSelectedItem();
						if(temp != null)
							Finder = temp.toString();
						else
							Compare = false;
		   				   if(LastPrimaryLook.equals(""))
							{

					   		LastMain = "KEYNAME";
					   		SelectS = SelectS+
					  		"sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
							}
							else
							{
							if(LastPrePrimaryLook.equals(""))
						   		SelectS = SelectS+
						  		LastPrimaryLook+
								",  sclname, scfsname, scmidname";
							else
						   SelectS = SelectS+
						  		LastPrePrimaryLook+", "+LastPrimaryLook+
								",  sclname, scfsname, scmidname";
							if(!PrimaryLook.equals("scsidno") &&
							    !LastPrimaryLook.equals("scsidno") && !LastPrePrimaryLook.equals("scsidno"))
							    SelectS = SelectS+", scsidno";
							if(!PrimaryLook.equals("scgrdprd") &&
							    !LastPrimaryLook.equals("scgrdprd") && !LastPrePrimaryLook.equals("scgrdprd"))
							    SelectS = SelectS+", scgrdprd";
							if(!PrimaryLook.equals("sccor") &&
							    !LastPrimaryLook.equals("sccor") && !LastPrePrimaryLook.equals("sccor"))
							    SelectS = SelectS+", sccor";
						   }
					break;


			default: LastMain = "KEYNAME";
					break;
			}  } catch(SQLException sqle) { }
	      System.out.println("Select: "+SelectS);
        // For one to four keys, the name columns and then student id, grade period and course are
        // appended as tiebreaks, skipping any already used as keys. The example ends ORDER BY
        // sctea, scsec, sclname, scfsname, scmidname, scsidno, scgrdprd, sccor.
        if(countLength < 9)
        {
		if(PrimaryLook.equals("scsidno") ||
				LastPrimaryLook.equals("scsidno") || LastPrePrimaryLook.equals("scsidno")
				|| PrePreLastPrimaryLook.equals("scsidno"))
			SelectS = SelectS+", sclname, scfsname, scmidname";
		else
			SelectS = SelectS+", sclname, scfsname, scmidname, scsidno";
		if(!PrimaryLook.equals("scgrdprd") &&
				!LastPrimaryLook.equals("scgrdprd") && !LastPrePrimaryLook.equals("scgrdprd")
				&& !PrePreLastPrimaryLook.equals("scgrdprd") )
			SelectS = SelectS+", scgrdprd";
		if(!PrimaryLook.equals("sccor") && !LastPrimaryLook.equals("sccor") && !LastPrePrimaryLook.equals("sccor")
		  && !PrePreLastPrimaryLook.equals("sccor"))
			SelectS = SelectS+", sccor";
        }
		System.out.println("Select: "+SelectS);
		// The new recnum list replaces myRS5, so Next and Previous then walk the found order from
		// its first row.
		QueryTime5(SelectS);
		try{
		myRS5.first();
		} catch(SQLException sqle)
		  {
		  String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
		  System.out.println(message3);
		  }

		// For a name search, "Last First Middle" becomes exact conditions; "Smith Ann Lee" gives
		// sclname = 'Smith' and scfsname = 'Ann' and scmidname = 'Lee'. The first row's recnum
		// goes into RecnumT, and RecordUpdateThread is woken to move myRS5 to it.
		if(LastMain.equals("KEYNAME"))
		    {
    		String TrueFinder = "";
    		int  IndexSpace = Finder.indexOf(" ",0);
    		if(IndexSpace > 0)
    		    {
    		    TrueFinder = Finder.substring(0,IndexSpace);
    		    SelectS = "SELECT * FROM schedprd WHERE scyear = '"+myYearS+
        		    "' and sclname = '"+TrueFinder.replace("'", "''")+"'";
        	    if(Finder.length() > IndexSpace)
        	        {
                    // The first-name and middle-name conditions need a second space after a
                    // non-empty word, so "Smith Ann" filters on sclname alone.
                    int IndexDoubleSpace = Finder.indexOf(" ",IndexSpace+1);
                    if(IndexDoubleSpace > IndexSpace+1)
                        {
                		TrueFinder = Finder.substring(IndexSpace+1,IndexDoubleSpace);
                        IndexSpace = IndexDoubleSpace;
                		SelectS = SelectS+" and scfsname = '"+TrueFinder.replace("'", "''")+"'";
                	    if(Finder.length() > IndexSpace)
            	        {
                    		TrueFinder = Finder.substring(IndexSpace+1,Finder.length()).trim();
                    		SelectS = SelectS + " and scmidname = '"+
                        TrueFinder.replace("'", "''")+"'";
                    		}
                        }
                    }
                SelectS = SelectS+" ORDER BY sclname, scfsname, scmidname, scsidno";
        		QueryTime(SelectS);
    		    try{
        		myRS.first();
        		String trueRec = myRS.getString("recnum");
        		RecnumT.setText(trueRec);
        		} catch(SQLException sqle){ }

    			RecnumThread.resume();
    		    } //IndexSpace > 0
		    } //end if LastMain=KEY
		else
		    {
    		// For other keys, an exact lookup happens only when Finder holds two consecutive
    		// spaces; the text before them must equal the column. Otherwise myRS keeps the
    		// previous result.
    		int  IndexDoubleSpace = Finder.indexOf("  ",0);
    		if(IndexDoubleSpace > 0)
    		    {
    		    Finder = Finder.substring(0,IndexDoubleSpace);
        		 SelectS = "SELECT recnum FROM schedprd WHERE scyear = '"+myYearS+
        		    "' and "+PrimaryLook+" = '"+
        		    Finder.replace("'", "''")+"' ORDER BY "+PrimaryLook;
        		QueryTime(SelectS);
    		    try{
        		 myRS.first();
        		 String trueRec = myRS.getString("recnum");
        		 RecnumT.setText(trueRec);
    		    } catch(SQLException sqle){ }
    			RecnumThread.resume();
    		    } //IndexDoubleSpace > 0
		    } //end else
        // A blank RecnumT falls back to the first recnum of the year in name order. Otherwise
        // RecnumT takes the first row of whatever myRS last held, and that record is displayed.
        try {
		  Object recsCheck = RecnumT.getText();
		  if(recsCheck == null || recsCheck.toString().trim().equals(""))
                {
		        SelectS = "SELECT recnum FROM schedprd where scyear = '"+myYearS+"' ORDER BY sclname, scfsname, scmidname, scsidno";
                QueryTime(SelectS);
                myRS.first();
      			String trueRec = myRS.getString("recnum");
                RecnumT.setText(trueRec);
		        } // end if recs blank
		        else
		            {
    		    myRS.first();
 	  		    String trueRec = myRS.getString("recnum");
		        RecnumT.setText(trueRec);
		            } //end else
		} catch(SQLException sqle){ }

        DisplayData();
						setCursor(defCur);
	}  //end doFind

    private boolean Done = false;

    public static String Searching = "";

    private SchedulerDB dataBase = null;

    private JButton butt1 = new JButton("OK");

    private JDialog termsD = null;

    private static JFrame fm = null;   // the JFrame containing the dialog

    private static JOptionPane opt = null;  // the pane containing the description (for errors)

    private Vector ordVector = new Vector();

    public static JDialog fb;

    private RepaintManager repaintM;

    private boolean cntl = false;

    public static boolean DidChange = false;

    private boolean FBup = false;

    public void doFind1() {
        // The find box gets the year and school. DidChange and Searching are static fields of this
        // class that are read once the box has been shown; when DidChange is true, Searching
        // becomes Finder and doFindClick runs.
        try {
            fb = new FindBoxFrame(this, "Student Schedules - FindBox", true, myYearS, schoolNumberS);
            FBup = true;
            fb.setLocation(360, 180);
            fb.show();
        } catch (Exception ex) {

            String message3 = "Find Box Exception: " + ex.getMessage();
            System.out.println(message3);

        }
        if (DidChange) {

            DidChange = false;
            Finder = Searching;
            doFindClick();
        }

        pane.show();
    }

    public void doFindClick() {

        // PrimaryLook is pasted into the SQL as a column name, so only letters, digits and
        // underscores are accepted and anything else ends the search.
        if (!isColumnName(PrimaryLook)) {
            return;
        }
        setCursor(waitCur);
        String SelectS = "";
        myRS = null;
        SelectS = "SELECT recnum, " + PrimaryLook + " FROM schedprd WHERE scyear = '" + myYearS.replace("'", "''");
        if (PrimaryLook.equals("KEYNAME")) {
            SelectS = SelectS + "' ORDER BY sclname, scfsname, scmidname, scsidno, scgrdprd, sccor";
        } else {
            SelectS = SelectS + "' ORDER BY " + PrimaryLook + ", sclname, scfsname, scmidname";
            if (!PrimaryLook.equals("scsidno")) {
                SelectS = SelectS + ", scsidno";
            }
            if (!PrimaryLook.equals("scgrdprd")) {
                SelectS = SelectS + ", scgrdprd";
            }
            if (!PrimaryLook.equals("sccor")) {
                SelectS = SelectS + ", sccor";
            }
        }
        System.out.println(SelectS);
        QueryTime5(SelectS);

        boolean matched = false;
        try {
            myRS5.first();
        } catch (Exception exc) {
        }
        // A name search builds the same exact last, first and middle conditions as doFind, loads
        // the row into myRS, shows it and wakes RecordUpdateThread.
        if (PrimaryLook.equals("KEYNAME")) {

            String TrueFinder = "";
            int IndexSpace = Finder.indexOf(" ", 0);
            if (IndexSpace > 0) {
                TrueFinder = Finder.substring(0, IndexSpace);
                // single quotes are doubled so names like O'Neil stay inside the SQL literal
                SelectS = "SELECT * FROM schedprd WHERE scyear = '" + myYearS.replace("'", "''") + "' and sclname = '" + TrueFinder.replace("'", "''") + "'";
                if (Finder.length() > IndexSpace) { //Searching for First Name

                    int IndexDoubleSpace = Finder.indexOf(" ", IndexSpace + 1);
                    if (IndexDoubleSpace > IndexSpace + 1) {
                        TrueFinder = Finder.substring(IndexSpace + 1, IndexDoubleSpace);
                        IndexSpace = IndexDoubleSpace;
                        SelectS = SelectS + " and scfsname = '" + TrueFinder.replace("'", "''") + "'";
                        if (Finder.length() > IndexDoubleSpace) { //Searching for Middle Name

                            TrueFinder = Finder.substring(IndexDoubleSpace + 1, Finder.length()).trim();
                            SelectS = SelectS + " and scmidname = '" + TrueFinder.replace("'", "''") + "'";
                        }
                    }
                }
                QueryTime(SelectS);
                DisplayData();
                RecnumThread.resume();
            }
        } else {
            System.out.println("Entered here: PrimaryLook = " + PrimaryLook + " Finder= " + Finder + " Searching = " + Searching);
            // Other keys compare only the first word of Finder with the trimmed column value,
            // scanning myRS5 from its first row. The first match is displayed, and next() runs
            // once more afterwards, so myRS5 ends one row past the match, or past the last row.
            int indexSpace = Finder.indexOf(" ", 0);
            matched = false;
            if (indexSpace > 0) { // only the first word is compared
                Finder = Finder.substring(0, indexSpace);
            }
            try {
                do {
                    String tempS = myRS5.getString(PrimaryLook);
                    if (tempS != null) {
                        tempS = tempS.trim();
                        if (tempS.equals(Finder)) {
                            matched = true;
                            try {
                                RecnumT.setText(myRS5.getString("recnum"));
                                FindOne = false;
                                DisplayData();
                            } catch (Exception exc) {
                            }
                        }
                    }
                    if (!myRS5.next()) {
                        matched = true;
                        FindOne = false;
                    }
                } while (!matched);
            } catch (SQLException sqle) {
            }
        }
        setCursor(defCur);
    }

    private static boolean isColumnName(String name) {
        // For example sclname and sc_1 pass, while an empty string, "a b" or "x'y" fail.
        if (name == null || name.length() == 0) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_')) {
                return false;
            }
        }
        return true;
    }

    /**
     * doClear()- Clear any sorting Orders applied
     */
    public void doClear() {
        // Clears the saved sort fields and puts the database's default order back.
        ordVector.clear(); // Clear the Order vector
        dataBase.setOrder(dataBase.getDefaultOrder()); // Set the order for the relation
    }

    /**
     * doPrint()- Prints this frame
     */
    public void doPrint() {


        // Toolkit.getPrintJob returns null when the print dialog is cancelled, and the method then
        // stops before drawing anything.
        repaintM = RepaintManager.currentManager(this);
        // Double buffering is switched off before printing this frame so the frame paints
        // straight to the printer graphics.
        repaintM.setDoubleBufferingEnabled(false);
        Frame fra = this;
        PrintJob printJob = fra.getToolkit().getPrintJob(fra, "", null);
        if (printJob == null) {
            return;
        }
        Graphics pg = printJob.getGraphics();
        if (pg != null) {
            fra.print(pg);
            pg.dispose();
        }
        printJob.end();
    } // doPrint()

    /**
     * doHelpDialog
     * Brings up the help screen for my application
     */

    private void doHelpDialog() {
        // The wait cursor covers construction of the help screen, which receives this editor's
        // help key.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpscUsersSchedprdEditor");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }    // doHelpDialog

    public void keyPressed(KeyEvent ke) {

        // Only the Ctrl press is noted; cntl stays true until keyTyped sees the Ctrl character.
        int key = ke.getKeyCode();

        if ((!cntl) && key == KeyEvent.VK_CONTROL) {
            cntl = true;
        } // !cntl
    }

    public void keyReleased(KeyEvent ke) {
    }

    public void keyTyped(KeyEvent ke) {
        // While cntl is set, the typed character is compared with the virtual key codes, which
        // equal the upper-case letters F, C, N, G, P, Z, L, H and the digit 6.
        char key = ke.getKeyChar();


        if (cntl) {

            if (key == KeyEvent.VK_CONTROL) {
                cntl = false;
            } else if (key == (char) KeyEvent.VK_F) {
                doFind();
                PrePreLastPrimaryLook = "";
                LIMITER = "";
                SavedFinder = "";
                LastPrePrimaryLook = "";
                LastPrimaryLook = "";
                PrimaryLook = "";
                ChartOff = true;
            } else if (key == (char) KeyEvent.VK_C) {
                try {
                    ClearsScreen();
                    myRS.first();
                    LIMITER = "";
                    SavedFinder = "";

                    NextCount = 0;
                    SavesNew = true;
                    clearBool = true;
                } catch (Exception ez) {


                    String message3 = "Clearing Screen: " + ez.getMessage();
                    System.out.println(message3);
                }
            } else if (key == (char) KeyEvent.VK_N) {
                // Ctrl+N and Ctrl+G step through myRS, the result of the last QueryTime, rather
                // than through the myRS5 list the buttons use.
                PreLook = PrimaryLook;
                LIMITER = "";
                SavedFinder = "";
                if ((clearBool) || (NextCount == 0)) {
                    try {
                        myRS.first();
                    } catch (SQLException sqle) {
                    }
                    NextCount++;
                    FillQuery();
                    DisplayData();
                    clearBool = false;
                } else {
                    NextCount++;
                    DoWarn();
                    clearBool = false;
                    try {
                        if (myRS.next() == true) {

                            FillQuery();
                            DisplayData();

                        } else {
                            myRS.first();
                            FillQuery();
                            DisplayData();


                        }
                    } catch (SQLException sqle) {


                        String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                        System.out.println(message3);

                        try {
                            myRS.first();
                            FillQuery();
                            DisplayData();
                        } catch (SQLException sqle2) {

                            message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                            System.out.println(message3);

                        }

                    }
                }
            } else if (key == (char) KeyEvent.VK_G) {
                PreLook = PrimaryLook;
                LIMITER = "";
                SavedFinder = "";
                if ((clearBool) || (NextCount == 0)) {
                    NextCount++;
                    clearBool = false;
                    try {
                        myRS.last();
                    } catch (SQLException sqle) {
                    }
                    FillQuery();
                    DisplayData();
                } else {
                    NextCount++;
                    DoWarn();
                    clearBool = false;
                    try {
                        if (myRS.previous() == true) {

                            FillQuery();
                            DisplayData();

                        } else {
                            myRS.last();
                            FillQuery();
                            DisplayData();


                        }
                    } catch (SQLException sqle) {


                        String message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                        System.out.println(message3);

                        try {
                            myRS.last();
                            FillQuery();
                            DisplayData();
                        } catch (SQLException sqle2) {

                            message3 = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
                            System.out.println(message3);

                        }
                    }
                }
            } else if (key == (char) KeyEvent.VK_P) {
                doPrint();
            } else if (key == (char) KeyEvent.VK_Z) {

                try {

                    if (SavesNew) {

                        NewData();
                    } else {

                        ChangedData();
                    }

                } catch (Exception ex) {

                    String message3 = "Saving Data (Action Listener Line: 2623): " + ex.getMessage();
                    System.out.println(message3);

                }

            } else if (key == KeyEvent.VK_6) {
                String[] FinalWarning = {"Are you sure you want to delete this record from the database ?"};
                String[] buttons = {"Yes", "No"};
                dialog = new MessageDialog(this, "Confirmation", false, FinalWarning, buttons, dh, dh);
                dialog.setLocation(75, 75);
                FinalClick = "Delete";
                dialog.show();
            } else if (key == (char) KeyEvent.VK_L) {
                doFind1();
                PrePreLastPrimaryLook = "";
                LastPrePrimaryLook = "";
                LIMITER = "";
                SavedFinder = "";
                LastPrimaryLook = "";
                PrimaryLook = "";
                FillQuery();
                DisplayData();
            } else if (key == (char) KeyEvent.VK_H) {
                doHelpDialog();
            }

        } //ControlKey end
    } //KeyTyped End

    /**
     * addToOrder(Object ob)
     * Adds a field to the current order.
     */
    public void addToOrder(Object ob) {
        // Adds the field's relation column to the order once; fields outside the relation and
        // repeats are ignored.
        String str = dataBase.getRelation(ob);
        if (str == null) {
            return; // Field doesn't belong to relation
        } // if
        if (this.ordVector.contains(str)) {
            return; // Already exists in the Vector
        } // if
        this.ordVector.add(str); // add it to the Vector
    } // addToOrder()

    /**
     * doDialog()
     * Does a confirmation dialog for clearing the Order
     *              of fields in the database.
     */
    public void doDialog() {
        // Only "Yes" (option 0) clears the order and restores the default; "No", "Cancel" or
        // closing the dialog leave it as it was.
        int selectedValue = JOptionPane.showConfirmDialog(dataBase.master.getMasterFrame(),
                "Field already exists in order.  Clear order?",
                "Field Duplicate",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        switch (selectedValue) {
            case 0: // Yes
                this.ordVector.clear();
                dataBase.setOrder(dataBase.getDefaultOrder());
                break;
            default:
                break;
        } // switch
    } // doDialog()

    /**
     * doTerms()
     *
     * Builds the Terms of Use dialog from the "terms" file.
     */
    public JDialog doTerms() {
        // Reads the file "terms" from the working directory line by line into a read-only text
        // pane. A missing or unreadable file shows an error and returns null; otherwise the caller
        // gets a 640 by 480 dialog that it still has to show.
        FileReader fr = null;
        BufferedReader br = null;

        SimpleAttributeSet style = new SimpleAttributeSet();
        JDialog jd = new JDialog(fm, "Terms of Use", false);
        Container jp = jd.getContentPane();
        jp.setLayout(new BorderLayout(5, 5));
        JTextPane jtp = new JTextPane();
        Document doc = jtp.getDocument();

        jp.add(jtp);
        jtp.setEditable(false);
        jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

        try {
            fr = new FileReader("terms");
        } catch (FileNotFoundException e) {
            opt = new JOptionPane("Terms of Use File NOT Found!",
                    JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }

        br = new BufferedReader(fr);

        StyleConstants.setFontSize(style, 12);
        StyleConstants.setForeground(style, Color.black);
        String line;
        try {
            while ((line = br.readLine()) != null)
                doc.insertString(doc.getLength(), line + "\n", style);
        } catch (BadLocationException be) {
        } catch (IOException e) {
            opt = new JOptionPane("Error reading Terms of Use File!",
                    JOptionPane.ERROR_MESSAGE);
            JDialog msg = opt.createDialog(pane, "Error");
            msg.show();
            return null;
        }

        // We'll want a close button
        JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jp.add(jsp, BorderLayout.CENTER);
        JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        bp.add(butt1);
        butt1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                butt1_actionPerformed(e);
            }
        });
        jp.add(bp, BorderLayout.SOUTH);

        jd.setLocation(70, 70);
        jd.setSize(640, 480);
        return jd;
    }

    /**
     * Handler for OK button in Terms of Use dialog box
     */
    void butt1_actionPerformed(ActionEvent e) {
        // Hides the dialog held in termsD; doTerms returns its dialog to the caller instead of
        // storing it there.
        termsD.setVisible(false);
        requestFocus();
    }

    /** Returns false when the statement fails with an SQLException. */
    private boolean Execute(String Exe) {

        // Returns false only when the statement itself fails; a failed createStatement leaves stmt
        // null, and the execute call then throws a NullPointerException.
        Statement stmt = null;

        try {
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {

            SQLException ex = e;
            while (ex != null) {

                String message = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);

            }
        }

        try {

            stmt.execute(Exe);
        } catch (SQLException e) {


            SQLException ex = e;
            while (ex != null) {

                String message = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);

            }
            return false;
        }
        return true;

    } //end of Execute Routine

    public class TeacherGridThread extends Thread {

        /**
         * Each pass parks the thread until resume(), then rebuilds or shows the grid.
         * windowClosing sets Done and resumes it so the loop ends.
         */
        public void run() {

            // sleeps until resumed, then redraws the teacher grid
            while (!Done) {
                try {

                    TeachGridThread.suspend();

                } catch (Exception ex) {
                }
                showTeacherGrid();

            }
            try {
                TeachGridThread.stop();
            } catch (Exception ex) {
                TeachGridThread.stop();
            }
        }
    }

    private int LastActiveItem=-1;

     public class MouseThread extends Thread {
            
        /**
         * Each wake-up handles one label click. The history moves one place older, the clicked
         * label turns blue, and its column becomes the newest key, with Finder set to that
         * column's screen value.
         */
        public void run() {
            
            Object ob=null;
            
          while (!Done) {
            try {
              MouseStart.suspend();
          
            } catch (Exception ex) {
            }   

          
          ob = MouseObject;
          
           PrePreLastPrimaryLook=LastPrePrimaryLook;
           LastPrePrimaryLook=LastPrimaryLook;
           LastPrimaryLook=PrimaryLook;
           
          
         
          if (ob==StuLastNameL){
           // LastActiveItem is the same number ResetColors uses for this label; a click on
           // anything else sets -1.
           LastActiveItem=20;
           StuLastNameL.setForeground(Color.blue);
           // The name key is set only when the previous key was not the name; otherwise the name
           // stays newest and the repeat is removed below.
           if (!LastPrimaryLook.equals("KEYNAME"))
             PrimaryLook="KEYNAME"; 
           Finder=(stuNameC.getSelectedItem()==null) ? "" : stuNameC.getSelectedItem().toString();
          } else if (ob==SchedDateL){
           LastActiveItem=0;
           SchedDateL.setForeground(Color.blue);
           PrimaryLook="scscheddate";
           Finder=SchedDateT.getText();
          } else if (ob==DropDateL){
           LastActiveItem=1;
           DropDateL.setForeground(Color.blue);
           PrimaryLook="scdropdate";
           Finder=DropDateT.getText();
          } else if (ob==SchedCourseL){
           LastActiveItem=2;
           SchedCourseL.setForeground(Color.blue);
           PrimaryLook="sccor";
           Finder=SchedCourseT.getText();
          } else if (ob==GradeL){
           LastActiveItem=3;
           GradeL.setForeground(Color.blue);
           PrimaryLook="scgrade";
           Finder=GradeT.getText();
          } else if (ob==ClassPdL){
           LastActiveItem=4;
           ClassPdL.setForeground(Color.blue);
           PrimaryLook="scclsprd";
           Finder=ClassPdT.getText();
          } else if (ob==SectionL){
           LastActiveItem=5;
           SectionL.setForeground(Color.blue);
           PrimaryLook="scsec";
           Finder=SectionT.getText();
          }   else if (ob==SidnoL){
           LastActiveItem=6;
           SidnoL.setForeground(Color.blue);
           PrimaryLook="scsidno";
           Finder=SidnoT.getText();
          } else if (ob==TeacherL){
           LastActiveItem=7;
           TeacherL.setForeground(Color.blue);
           PrimaryLook="sctea";
           Finder=TeacherT.getText();
          } else if (ob==RoomL){
           LastActiveItem=8;
           RoomL.setForeground(Color.blue);
           PrimaryLook="scclsrm";
           Finder=RoomT.getText();
          } else if (ob==GradePdL){
           LastActiveItem=9;
           GradePdL.setForeground(Color.blue);
           PrimaryLook="scgrdprd";
           Finder=(GradePdC.getSelectedItem()==null) ? "" : GradePdC.getSelectedItem().toString();
          } else if (ob==CourseCodeL){
           LastActiveItem=10;
           CourseCodeL.setForeground(Color.blue);
           PrimaryLook="sccorcode";
           Finder=CourseCodeT.getText();
          } else if (ob==DowL){
           LastActiveItem=11;
           DowL.setForeground(Color.blue);
           PrimaryLook="scdow";
           Finder=DowT.getText();
          } else if (ob==SchTypeL){
           LastActiveItem=12;
           SchTypeL.setForeground(Color.blue);
           PrimaryLook="scschtype";
           Finder=SchTypeT.getText();
          } else if (ob==SchErrL){
           LastActiveItem=13;
           SchErrL.setForeground(Color.blue);
           PrimaryLook="scscherr";
           Finder=SchErrT.getText();
          } else if (ob==CourseCatL){
           LastActiveItem=14;
           CourseCatL.setForeground(Color.blue);
           PrimaryLook="sccorcat";
           Finder=CourseCatT.getText();
          } else if (ob==Misc1L){
           LastActiveItem=15;
           Misc1L.setForeground(Color.blue);
           PrimaryLook="scmisc1";
           Finder=Misc1T.getText();
          } else if (ob==Misc2L){
           LastActiveItem=16;
           Misc2L.setForeground(Color.blue);
           PrimaryLook="scmisc2";
           Finder=Misc2T.getText();
          } else if (ob==Misc3L){
           LastActiveItem=17;
           Misc3L.setForeground(Color.blue);
           PrimaryLook="scmisc3";
           Finder=Misc3T.getText();
          } else if (ob==PartL){
           LastActiveItem=18;
           PartL.setForeground(Color.blue);
           PrimaryLook="scpart";
           Finder=PartT.getText();
          } else if (ob==StaffNumL){
           LastActiveItem=19;
           StaffNumL.setForeground(Color.blue);
           PrimaryLook="scstaffnum";
           Finder=StaffNumT.getText();
          } else 
           LastActiveItem=-1;           
          
          // SavedFinder keeps the first value chosen since the last reset; later clicks do not
          // replace it.
          if (SavedFinder.equals("")) {
              SavedFinder=Finder;
          }
               
          // Drop the newly chosen sort key from the history of earlier keys
          if (PrePreLastPrimaryLook.equals(PrimaryLook))
              PrePreLastPrimaryLook="";
          
          // For example, a history of sctea then scsec plus a click on Section gives, after the
          // shift, LastPre scsec, Last sctea, Primary scsec. The older scsec is dropped, leaving
          // Last sctea and Primary scsec.
          if (LastPrePrimaryLook.equals(PrimaryLook)) {
              if (PrePreLastPrimaryLook.equals(""))
                LastPrePrimaryLook="";
              else {
                LastPrePrimaryLook=PrePreLastPrimaryLook;
                PrePreLastPrimaryLook="";
              }
          }
          
          if (LastPrimaryLook.equals(PrimaryLook)) {
              if (LastPrePrimaryLook.equals(""))
                LastPrimaryLook="";
              else {
                LastPrimaryLook=LastPrePrimaryLook;
                LastPrePrimaryLook=PrePreLastPrimaryLook;
                PrePreLastPrimaryLook="";
              }
          }

     } //End While loop
     // When Done ends the loop, this thread stops the grid thread rather than itself.
     try {
     TeachGridThread.stop();
     } catch (Exception ex) {
         TeachGridThread.stop();
     }
    } //end Run
    }

        /**
         * Runs an INSERT and prints each chained SQLException; the caller gets no result.
         */
        private void Insert(String InsertS) {
         java.sql.Statement stmt=null;

     try {
        stmt = PAMSFrame.getConnection().createStatement();
     } catch (SQLException ex) {
              while (ex != null) {
             String message3="SQL Exception: " + ex.getMessage ();
            ex = ex.getNextException ();
            System.out.println(message3 );
        }
     }

       try {
           stmt.execute (InsertS);
        } catch (SQLException ex) {
              while (ex != null) {
             String message3="SQL Exception: " + ex.getMessage ();
            ex = ex.getNextException ();
            System.out.println(message3 );
        }
       }
         
     }

     private boolean NeverEnding=true;

     public void windowDeactivated(java.awt.event.WindowEvent we){
     }

     public void windowActivated(java.awt.event.WindowEvent we){
     }

     public void windowClosing(java.awt.event.WindowEvent we){
              // Clears both loop flags and resumes the grid and record threads so their loops can
              // see the flags and leave.
              NeverEnding=false;
              Done=true;
              this.RecnumThread.resume();
              this.TeachGridThread.resume();
              TeachGridThread=null;
              RecnumThread=null;
              TeachGridThread=null;

     }

     public void windowDeiconified(java.awt.event.WindowEvent we){
     }

     public void windowIconified(java.awt.event.WindowEvent we){
     }

     public void windowClosed(java.awt.event.WindowEvent we){
     }

     public void windowOpened(java.awt.event.WindowEvent we){
     }

    public class RecordUpdateThread extends Thread {
            
        /**
         * Each wake-up moves myRS5 to the row whose recnum equals the current row of myRS, so Next
         * and Previous carry on from the record shown.
         */
        public void run() {
            
            NeverEnding=true;

         String recnum="";
         String matchRecnum="";
         boolean matched=false;

          while (NeverEnding) {
            try {
              RecnumThread.suspend();
              matched=false;
           try {
             matchRecnum=myRS.getString("recnum");
           } catch  (Exception e) {  

           }
           
           // Move myRS5 forward to the row whose recnum matches the current row of myRS
           if ((matchRecnum != null) && (!matchRecnum.equals(""))) {
           
           // Moves only forward through myRS5 and never rewinds. The search ends on a match, at
           // the end of myRS5, or when next() throws.
           while (!matched) {
             try {
             recnum=myRS5.getString("recnum");
             
             if (recnum.equals(matchRecnum))
                 matched=true;
             } catch (Exception e) {   
            }

            
            if (!matched)   
             try {
             if (!myRS5.next())
                 break;
             } catch (Exception e)  
            {break;}
            } //end while not matched
           } //end if matchRecnum nulls
           
    
           
          } catch (Exception ex) {
          String message3="Thread Death Exception (getting Data): " + ex.getMessage ();
            System.out.println(message3 );
          }
          } //end While loop
          // myRS is set to null once the loop ends, after windowClosing.
          myRS=null;
    } //end Run
    }

    private void DoWarn() {
        
         // Asks whether to save when any field differs from the snapshot. The dialog is not modal,
         // and the answer is handled by dh according to FinalClick.
         String[] CheckChanges = didChangeData();
               
        if (CheckChanges[0] != null) {
          String Warning="";
          String SavedWarning1="";
          String SavedWarning2="";
          String SavedWarning3="";
          boolean SavedStuff=false;
          int RowCount=0;
          
         // The changed labels are joined with ", " and a line break is forced after indexes 7 and
         // 14. For example, 10 changes give one saved line of eight names and a last line of two,
         // with RowCount 1.
         for (int i=0;i<30;i++) {
          if ((CheckChanges[i] != null) && (!CheckChanges[i].equals(""))) {
            Warning=Warning+CheckChanges[i]+ ", ";
            SavedStuff=true;
            if ((i!=0) && ((i % 7)==0)) {
              RowCount++;
              SavedWarning3=SavedWarning2;
              SavedWarning2=SavedWarning1;
              SavedWarning1=Warning;
              Warning="";
            }
          }
         }
         
         if (SavedStuff){
             String[] FinalWarning;
             
             
             switch (RowCount) {
              case 0:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
                break;
             case 1:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 SavedWarning1,
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
                break;
             case 2:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 SavedWarning2,
                                 SavedWarning1,
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
                break;
                default:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 SavedWarning3,
                                 SavedWarning2,
                                 SavedWarning1,
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
             }
               
             
             String[] buttons = {"Yes", "No", "Cancel"};
                dialog = new MessageDialog(this, 
                                           "Confirmation",
                                           false,
                                           FinalWarning,
                                           buttons,dh,dh);
                dialog.setLocation(75,75);
                dialog.show();
         }  

        }
    }

	private BorderLayout borderLayout1 = new BorderLayout();

	private Thread thread;

    /**
     * Static and compared by reference in DialogHandler; only the same "OK" string object leads to
     * the delete path.
     */
    public static String buttonType = "";

    private SchedulerDB mainsched;

    public static String CurrentLast, CurrentFirst;

    private PAMSLabel CourseNameL = new PAMSLabel("Course Name", "",
            false, false, true);

    private PAMSLabel RecnumL = new PAMSLabel("Record", "",
            false, false, true);

    private Color LastColor;

    public Color lightGreenColor = new Color(204, 255, 204);

    private Color darkBlueColor = new Color(55, 55, 125);

    String OldSchedDate = "";

    String OldDropDate = "";

    private int schedDateSel = 0, dropDateSel = 0 ;

	private JTextField CourseMonDOWT = new JTextField();

	private JTextField MonStartHourT = new JTextField();

	private JTextField MonStartMinT = new JTextField();

	private JTextField MonEndHourT = new JTextField();

	private JTextField MonEndMinT = new JTextField();

	private JTextField CourseTuesDOWT = new JTextField();

	private JTextField TuesStartHourT = new JTextField();

	private JTextField TuesStartMinT = new JTextField();

	private JTextField TuesEndHourT = new JTextField();

	private JTextField TuesEndMinT = new JTextField();

	private JTextField CourseWedDOWT = new JTextField();

	private JTextField WedStartHourT = new JTextField();

	private JTextField WedStartMinT = new JTextField();

	private JTextField WedEndHourT = new JTextField();

	private JTextField WedEndMinT = new JTextField();

	private JTextField CourseThursDOWT = new JTextField();

	private JTextField ThursStartHourT = new JTextField();

	private JTextField ThursStartMinT = new JTextField();

	private JTextField ThursEndHourT = new JTextField();

	private JTextField ThursEndMinT = new JTextField();

	private JTextField CourseFriDOWT = new JTextField();

	private JTextField FriStartHourT = new JTextField();

	private JTextField FriStartMinT = new JTextField();

	private JTextField FriEndHourT = new JTextField();

	private JTextField FriEndMinT = new JTextField();

	private JTextField CourseSatDOWT = new JTextField();

	private JTextField SatStartHourT = new JTextField();

	private JTextField SatStartMinT = new JTextField();

	private JTextField SatEndHourT = new JTextField();

	private JTextField SatEndMinT = new JTextField();

	// this is a simple hidden text field. Not one of the class pd
  	// fields, but the one whose number shows on the Class Period
  	// Grid at the position of that field.

	private JTextField StuOldT = new JTextField();

    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");

    private TimeCheck timeChecker = new TimeCheck();

 	private String OldSidnoS = "";

	private boolean SidnoSError = false;

    private TreeMap codeDefs = null;

    private KeyWatcher kw = new KeyWatcher();

	// this stuff is for the resource table window
    private coursesDB coursesdb;

	private boolean schedDateErrorB = false;

	private boolean dropDateErrorB = false;

	private coursesDB COdb;

	private int Formeri = 0;

	private Component comp[];

	 private PAMSCalendar cal = null;

	private boolean firstPrint = true;

    private JDialog PrinterSetupFrame = new JDialog();

    private JButton OKSetupB = new JButton();

    private JButton CancelSetupB= new JButton();

    private JButton Descriptions= new JButton();

    /**
     * Static flag that the delete path sets to false.
     */
    public static boolean action = false;

 public String getVersion() {
     // The text is appended to the frame title by the constructor.
     return "v02.25.14.1 GEG";
   }

	class DialogHandler extends WindowAdapter implements ActionListener {

	/**
	 * Closing a dialog brings this editor frame forward again and disposes the dialog.
	 */
	public void windowClosing(WindowEvent e) {

		show();
		dialog.dispose();
	}

	public void actionPerformed(ActionEvent e) {
		// When buttonType is "OK" and FinalClick is "DELETE", the row behind myRS is deleted and
		// the display reloads. Otherwise, when FinalClick is Last, Previous or Next, ChangedData
		// runs whichever button was pressed.
		show();
		dialog.dispose();
        if (buttonType == "OK") {
            buttonType = "";
            if (FinalClick.equals("DELETE")) {
                try {
					// The row deleted is the current row of myRS, the record on screen.
					String Where = myRS.getString("recnum");
					String Execution = "DELETE * FROM schedprd WHERE recnum = '"
							+ (Where == null ? "" : Where.replace("'", "''")) + "'";
                    Execute(Execution);
                    UsersSchedprdEditor.this.RecnumThread.resume();
                    action = false;
					myRS.first();
                    try {
                        // A half-second pause separates waking RecordUpdateThread from the reload
                        // below.
                        Thread.sleep(500);
                    } catch (Exception ex) {
						String message = "Retrieve renewed Data Set(myRS) after Delete: " + ex.getMessage();
						System.out.println(message);
					}
					FillQuery();
					DisplayData();
                    FinalClick = "";
				} catch (SQLException sqle) {
					String message = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
					System.out.println(message);
				}
            }
        } else if (FinalClick.equals("Last") || FinalClick.equals("Previous")
                || FinalClick.equals("Next")) {
            ChangedData();
        }
    }
}
}
