package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.EventListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import pams.misc.CodeReader;
import pams.misc.ConvertTime;
import pams.misc.DavTimer;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class UsersMastSchedChange extends JFrame
implements FocusListener, TableModelListener, TableColumnModelListener,
            EventListener, ListSelectionListener
{

  /**
   * Object used to build combo boxes.
   */
  private manualReader createCombo = new manualReader();

  /**
   * Object used to determine when keys are being typed or a click is observed.
   */
  private KeyWatcher kw = new KeyWatcher();

  /**
   * Object used to convert times.
   */
  private ConvertTime convertTimes = new ConvertTime();

  /**
   * Object used to run the DAVTimer class for both the Date
   * and Time.
   */
  private DavTimer Timer;

  /**
   * Object used to read the school codes.
   */
  private CodeReader myCR;

  /**
   * Screen Dimension.
   */
  private Dimension screen = null;

  /**
   * Content pane object to set the layout etc.
   */
  private Container pane = null;

  /**
   * Dialog object.
   */
  private showDialog myDialog;

  //------------------- RESULTSETS ----------------------

  /**
   * Result set for resource record.
   */
  private ResultSet resourceSet = null;

  /**
   * Result set for main query.
   */
  private ResultSet CentralQuery = null;

  /**
   * Result set for employee records.
   */
  private ResultSet resEmpsubRS = null;

  /**
   * Result set for course records.
   */
  private ResultSet resCoursesRdbRS = null;

  /**
   * Title of frame.
   */
  private String FrameTitleS = "vers. 1.0.0    Teachers' Grid";

  /**
   * Main panel object to set things like borders etc.
   */
  private JPanel jPanel1 = new JPanel();

  /**
   * Main panel object in south quadrant of screen.
   */
  private JPanel southPanel = new JPanel (new BorderLayout());

  /**
   * Main panel object in north quadrant of screen.
   */
  private JPanel titlePanel;

  /**
   * last objects for JTextFields and JLabels.
   */
  private JPanel southVertPanel = new JPanel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel TeacherL = new PAMSLabel ( "Teacher",
    "reteachercher", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel CourseL = new PAMSLabel ( "Course",
    "recourse", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel SemesterL = new PAMSLabel ( "Semester",
    "resem", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel PeriodL = new PAMSLabel ( "Period",
    "reperiod", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel RoomL = new PAMSLabel ( "Room",
    "reroom", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel GradeL = new PAMSLabel ( "Grade",
    "regrade", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel SectionL = new PAMSLabel ( "Section",
    "resec", true, false, true);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel MaxL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel LocksL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel Period1L = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel Period2L = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel Period3L = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel Period4L = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel StaffL = new PAMSLabel ( "Staff ID",
    "restaffnum", true, false);

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel DistLearnL = new PAMSLabel ();

  /**
   * Label for Screens Title
   */
  private PAMSLabel titleLabelL;

  /**
   * Label for Date in titlePanel
   */
  private PAMSLabel DateLabelL;

  /**
   * Label for Time in titlePanel
   */
  private PAMSLabel TimeLabelL;

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel DayL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel StartL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel EndL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel MonL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel TuesL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel WedL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel ThursL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel FriL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel SatL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel YearL = new PAMSLabel ();

  /**
   * Label for Text field = Fixed with no background or border.
   */
  private PAMSLabel LevelL = new PAMSLabel ();

  /**
   * Title Label for recNumT.
   */
  private PAMSLabel recNumL = new PAMSLabel ( "Rec Num");

  /**
   * Extra label that will set the color of particular labels.
   */
  private PAMSLabel setLabels;

  /**
   *Text Field for Teacher.
   */
  private JTextField TeacherT = new JTextField();

  /**
   * Text Field for Course.
   */
  private JTextField CourseT = new JTextField();

  /**
   *Text Field for Year.
   */
  private JTextField YearT = new JTextField();

  /**
   *Text Field for Room.
   */
  private JTextField RoomT = new JTextField();

  /**
   *Text Field for Grade.
   */
  private JTextField GradeT = new JTextField();

  /**
   *Text Field for Section.
   */
  private JTextField SectionT = new JTextField();

  /**
   *Text Field for Max.
   */
  private JTextField MaxT = new JTextField();

  /**
   *Text Field for Locks.
   */
  private JTextField LocksT = new JTextField();

  /**
   *Text Field for Period1.
   */
  private JTextField Period1T = new JTextField();

  /**
   *Text Field for Period2.
   */
  private JTextField Period2T = new JTextField();

  /**
   *Text Field for Period3.
   */
  private JTextField Period3T = new JTextField();

  /**
   *Text Field for Period4.
   */
  private JTextField Period4T = new JTextField();

  /**
   *Text Field for School.
   */
  private JTextField SchoolT = new JTextField();

  /**
   *Text Field for Staff ID.
   */
  private JTextField StaffT = new JTextField();

  /**
   *Text Field for Distance Learning.
   */
  private JTextField DistLearnT = new JTextField();

  /**
   *Text Field for Level.
   */
  private JTextField LevelT = new JTextField();

  /**
   *Text Field for Times row.
   */
  private JTextField MonT = new JTextField();

  /**
   *Text Field for Times row.
   */
  private JTextField MonStartHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField MonStartMinT = new JTextField();

  /**
   *Text Field for Times row.
   */
  private JTextField MonEndHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField MonEndMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField TuesT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField TuesStartHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField TuesStartMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField TuesEndHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField TuesEndMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField WedT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField WedStartHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField WedStartMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField WedEndHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField WedEndMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField ThursT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField ThursStartHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField ThursStartMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField ThursEndHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField ThursEndMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField FriT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField FriStartHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField FriStartMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField FriEndHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField FriEndMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField SatT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField SatStartHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField SatStartMinT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField SatEndHourT = new JTextField();

  /**
   *Text Field for Times row
   */
  private JTextField SatEndMinT = new JTextField();

  /**
   *Text Field for internal Start Hours.
   */
  private JTextField MonStartInternalHrT = new JTextField();

  /**
   *Text Field for internal Start Minutes.
   */
  private JTextField MonStartInternalMinT = new JTextField();

  /**
   * Text Field for internal End Hours.
   */
  private JTextField MonEndInternalHrT = new JTextField();

  /**
   * Text Field for internal End Mins.
   */
  private JTextField MonEndInternalMinT = new JTextField();

  /**
   * Text Field for internal Start Hours.
   */
  private JTextField TuesStartInternalHrT = new JTextField();

  /**
   *Text Field for internal Start Minutes.
   */
  private JTextField TuesStartInternalMinT = new JTextField();

  /**
   * Text Field for internal End Hours.
   */
  private JTextField TuesEndInternalHrT = new JTextField();

  /**
   * Text Field for internal End Mins.
   */
  private JTextField TuesEndInternalMinT = new JTextField();

  /**
   * Text Field for internal Start Hours.
   */
  private JTextField WedStartInternalHrT = new JTextField();

  /**
   *Text Field for internal Start Minutes.
   */
  private JTextField WedStartInternalMinT = new JTextField();

  /**
   * Text Field for internal End Hours.
   */
  private JTextField WedEndInternalHrT = new JTextField();

  /**
   * Text Field for internal End Mins.
   */
  private JTextField WedEndInternalMinT = new JTextField();

  /**
   * Text Field for internal Start Hours.
   */
  private JTextField ThursStartInternalHrT = new JTextField();

  /**
   *Text Field for internal Start Minutes.
   */
  private JTextField ThursStartInternalMinT = new JTextField();

  /**
   * Text Field for internal End Hours.
   */
  private JTextField ThursEndInternalHrT = new JTextField();

  /**
   * Text Field for internal End Mins.
   */
  private JTextField ThursEndInternalMinT = new JTextField();

  /**
   * Text Field for internal Start Hours.
   */
  private JTextField FriStartInternalHrT = new JTextField();

  /**
   *Text Field for internal Start Minutes.
   */
  private JTextField FriStartInternalMinT = new JTextField();

  /**
   * Text Field for internal End Hours.
   */
  private JTextField FriEndInternalHrT = new JTextField();

  /**
   * Text Field for internal End Mins.
   */
  private JTextField FriEndInternalMinT = new JTextField();

  /**
   * Text Field for internal Start Hours.
   */
  private JTextField SatStartInternalHrT = new JTextField();

  /**
   *Text Field for internal Start Minutes.
   */
  private JTextField SatStartInternalMinT = new JTextField();

  /**
   * Text Field for internal End Hours.
   */
  private JTextField SatEndInternalHrT = new JTextField();

  /**
   * Text Field for internal End Mins.
   */
  private JTextField SatEndInternalMinT = new JTextField();

  /**
   * Text Field for record number.- Title in Title area.
   */
  private JTextField recNumT = new JTextField();

  /**
   *Text Field for Semester.
   */
  private JTextField SemesterT = new JTextField();

  /**
   *Text Field for record number.
   */
  private JTextField RecNumT = new JTextField();

  /**
   *Text Field for Period.
   */
  private JTextField PeriodT = new JTextField();

  /**
   * Combo boxes used on the screen.
   */
  private PAMSComboBox SemesterDummyC;

  private PAMSComboBox GradeDummyC;

  private PAMSComboBox CourseNumClassPdsC;

  private PAMSComboBox GradeC;

  private JComboBox TeacherC;

  private JComboBox CourseC;

  /**
   * Check boxes for the days of the week.
   */
  private JCheckBox MonR = new JCheckBox("Yes");

  private JCheckBox TuesR = new JCheckBox("Yes");

  private JCheckBox WedR = new JCheckBox("Yes");

  private JCheckBox ThursR = new JCheckBox("Yes");

  private JCheckBox FriR = new JCheckBox("Yes");

  private JCheckBox SatR = new JCheckBox("Yes");

  /**
   * Colors used on the screen.
   */
  private Color defaultColor = new Color(104, 174, 130);

  private Color yellowColor = new Color(250, 251, 206);

  private Color screenColor;

  private Color popUpTextBoxBackColor;

  /**
   * Buttons used on the screen.
   */
  private PAMSButton DeleteB;

  private PAMSButton ClearB;

  private PAMSButton PreviousB;

  private PAMSButton NextB;

  private PAMSButton helpB;

  private PAMSButton SaveB;

  private PAMSButton PrintB;

  private PAMSButton FindByClickB;

  private PAMSButton FindByTypingB;

  private PAMSButton CallOptionsButton;

  /**
   * Scroll panes, viewports and tables for the pop-up grids.
   */
  private JScrollPane resoScrollPane;

  private JViewport resoViewPort;

  private JTable semesterTable;

  private JTable staffTable;

  private JScrollPane semesScrollPane;

  private JViewport semesViewPort;

  /**
   * Column headers of the master grid.
   */
  private String[] headersArray = {"TEACHER", "STAFF ID", "COURSE NAME",
    "1", "2", "3", "4", "PERD", "ROOM", "GRADE", "SECT", "MAX", "LOCKS"};

  /**
   * Model, sorter and table of the master grid.
   */
  private DefaultTableModel model = new DefaultTableModel(headersArray, 0);

  private TableSorter sorter = new TableSorter(model);

  private JTable masterTable = new JTable(sorter);

  /**
   * Pop-up dialogs and their owner frame.
   */
  private JDialog resoFrame = null;

  private JDialog resoFrameStaff = null;

  private Frame resof = null;

  /**
   * Grid sizes and positions.
   */
  private int empMaxCol = 6;

  private int teachersNameLengthI = 25;

  private int semesGridIndex = 0;

  private int semesCodeGridLoc = 0;

  private int staffGridIndex = 0;

  private int staffCodeGridLoc = 0;

  private int MaxCol = 5;

  private int MaxStaffCol = 4;

  private int selectedRow = 0;

  private int NextCount = 0;

  /**
   * Holds temp old Monday start hour.
   */
  private String oldMonStartHour = "";

  /**
   * Holds temp old Monday start minute.
   */
  private String oldMonStartMin = "";

  /**
   * Holds temp old Monday end hour.
   */
  private String oldMonEndHour = "";

  /**
   * Holds temp old Monday end minute.
   */
  private String oldMonEndMin = "";

  /**
   * Holds temp old Tuesday start hour.
   */
  private String oldTuesStartHour = "";

  /**
   * Holds temp old Tuesday start minute.
   */
  private String oldTuesStartMin = "";

  /**
   * Holds temp old Tuesday end hour.
   */
  private String oldTuesEndHour = "";

  /**
   * Holds temp old Tuesday end minute.
   */
  private String oldTuesEndMin = "";

  /**
   * Holds temp old Wednesday start hour.
   */
  private String oldWedStartHour = "";

  /**
   * Holds temp old Wednesday start minute.
   */
  private String oldWedStartMin = "";

  /**
   * Holds temp old Wednesday end hour.
   */
  private String oldWedEndHour = "";

  /**
   * Holds temp old Wednesday end minute.
   */
  private String oldWedEndMin = "";

  /**
   * Holds temp old Thursday start hour.
   */
  private String oldThursStartHour = "";

  /**
   * Holds temp old Thursday start minute.
   */
  private String oldThursStartMin = "";

  /**
   * Holds temp old Thursday end hour.
   */
  private String oldThursEndHour = "";

  /**
   * Holds temp old Thursday end minute.
   */
  private String oldThursEndMin = "";

  /**
   * Holds temp old Friday start hour.
   */
  private String oldFriStartHour = "";

  /**
   * Holds temp old Friday start minute.
   */
  private String oldFriStartMin = "";

  /**
   * Holds temp old Friday end hour.
   */
  private String oldFriEndHour = "";

  /**
   * Holds temp old Friday end minute.
   */
  private String oldFriEndMin = "";

  /**
   * Holds temp old Saturday start hour.
   */
  private String oldSatStartHour = "";

  /**
   * Holds temp old Saturday start minute.
   */
  private String oldSatStartMin = "";

  /**
   * Holds temp old Saturday end hour.
   */
  private String oldSatEndHour = "";

  /**
   * Holds temp old Saturday end minute.
   */
  private String oldSatEndMin = "";

  /**
   * Holds old Teacher's name.
   */
  private String oldTeacherS;

  /**
   * Holds old Course.
   */
  private String oldCourseS;

  /**
   * Holds old Semester.
   */
  private String oldSemesterS;

  /**
   * Holds old Section Number.
   */
  private String oldSectionNumS;

  /**
   * Holds old Room.
   */
  private String oldRoomS;

  /**
   * Holds old Period.
   */
  private String oldPeriodS;

  /**
   * Holds temporary semester.
   */
  private String semesterS;

  /**
   * Holds temporary staff ID.
   */
  private String staffS;

  /**
   * Holds temporary school year.
   */
  private String myYearS = "";

  /**
   * Holds temporary table year.
   */
  private String myTableYr = "";

  /**
   * Holds the school number.
   */
  private String schoolNumberS = "";

  /**
   * Holds the school name.
   */
  private String schoolNameS = "";

  /**
   * Determines if a time entry is in error.
   */
  private boolean timeError = false;

  /**
   * Determines if the semester grid has been entered.
   */
  private boolean enteredSemesterTable = false;

  /**
   * Determines if the staff grid has been entered.
   */
  private boolean enteredStaffTable = false;

  /**
   * Determines if message about section number error has printed.
   */
  private boolean printedSectionErrorB = false;

  private boolean savesNew = false;

  /**
   * Determines if a record has been deleted.
   */
  private boolean hasDeleted = false;

  /**
   * Determines if called from the saveit but for a new Teacher record.
   */
  private boolean SavesNew = true;

  /**
   * Determines if user is clearing out the field to enter a new record.
   */
  private boolean clearBool = false;

  private void SaveSched()
  {

     String InsertS;
     String UpdateS;
     if (clearBool)
     {
        InsertS = "INSERT INTO resource "
            + "( reteacher, reperiod, regrade, "
            + " recourse, reroom, resection, "
            + "remax, relocks, restaffnum, "
            + "redistlearn, relevel, "
            + " remon, remonstarthour, "
            + "remonstartmin, remonendhour, "
            + "remonendmin, "
            + " retues, retuesstarthour, "
            + "retuesstartmin, retuesendhour, "
            + "retuesendmin, "
            + " rewed, rewedstarthour, "
            + "rewedstartmin, rewedendhour, "
            + "rewedendmin, "
            + " rethu, rethustarthour, "
            + "rethustartmin, rethuendhour, "
            + "rethuendmin, "
            + " refri, refristarthour, "
            + "refristartmin, refriendhour, "
            + "refriendmin, "
            + " resat, resatstarthour, "
            + "resatstartmin, resatendhour, "
            + "resatendmin, "
            + "regp1, regp2, regp3, regp4) "
            + " VALUES ('" + TeacherT.getText()
            + "', '" + PeriodT.getText()
            + "', '" + GradeT.getText()
            + "', '" + CourseT.getText()
            + "', '" + RoomT.getText()
            + "', '" + SectionT.getText()
            + "', '" + MaxT.getText()
            + "', '" + LocksT.getText()
            + "', '" + StaffT.getText()
            + "', '" + DistLearnT.getText()
            + "', '" + LevelT.getText()
            + "', '" + MonT.getText()
            + "', '" + MonStartHourT.getText()
            + "', '" + MonStartMinT.getText()
            + "', '" + MonEndHourT.getText()
            + "', '" + MonEndMinT.getText()
            + "', '" + TuesT.getText()
            + "', '" + TuesStartHourT.getText()
            + "', '" + TuesStartMinT.getText()
            + "', '" + TuesEndHourT.getText()
            + "', '" + TuesEndMinT.getText()
            + "', '" + WedT.getText()
            + "', '" + WedStartHourT.getText()
            + "', '" + WedStartMinT.getText()
            + "', '" + WedEndHourT.getText()
            + "', '" + WedEndMinT.getText()
            + "', '" + ThursT.getText()
            + "', '" + ThursStartHourT.getText()
            + "', '" + ThursStartMinT.getText()
            + "', '" + ThursEndHourT.getText()
            + "', '" + ThursEndMinT.getText()
            + "', '" + FriT.getText()
            + "', '" + FriStartHourT.getText()
            + "', '" + FriStartMinT.getText()
            + "', '" + FriEndHourT.getText()
            + "', '" + FriEndMinT.getText()
            + "', '" + SatT.getText()
            + "', '" + SatStartHourT.getText()
            + "', '" + SatStartMinT.getText()
            + "', '" + SatEndHourT.getText()
            + "', '" + SatEndMinT.getText()
            + "', '" + Period1T.getText()
            + "', '" + Period2T.getText()
            + "', '" + Period3T.getText()
            + "', '" + Period4T.getText() + "')";
        Execute(InsertS);

        JOptionPane.showMessageDialog
          (this, "Your New Record Has Been Saved.",
          "Saving Records...",
          JOptionPane.INFORMATION_MESSAGE);
        // The highest record number is the one just inserted.
        String SelectWhere = "SELECT recnum FROM resource"
          +  " ORDER BY recnum";
        resourceMain(SelectWhere);
        String Where = "";
        try
        {
          resourceSet.last();
          Where = resourceSet.getString("recnum");
        }
        catch (SQLException sqle)
        {}

        // Position the sorted result set on the new record,
        // or on the first one if it is not found.
        String SelectS = "SELECT recnum FROM resource "
          + "ORDER BY resemester, reteacher, "
          + "restaffnum, recourse, reperiod";
        resourceMain(SelectS);
        boolean match = false;
        String compare;
        try
        {
          resourceSet.first();
        }
        catch (SQLException sqle)
        {

        }
        try
        {
          do
          {
            compare = resourceSet.getString("recnum");
            if (compare.equals(Where))
            {
              match = true;
            }
            else if (! resourceSet.next() )
            {
              resourceSet.first();
              match = true;
            }
          }
          while (! match);
        }
        catch (SQLException sqle)
        {
        }
     }
     else    
     {
        UpdateS = "UPDATE resource SET reteacher = '"
          + TeacherT.getText() + "', reperiod = '" + PeriodT.getText()
          + "', regrade = '" + GradeT.getText() + "', recourse = '"
          + CourseT.getText()
          + "', reroom = '" + RoomT.getText() + "', "
          + "resection = '" + SectionT.getText() + "', remax = '"
          + MaxT.getText() + "', relocks = '" + LocksT.getText()
          + "', restaffnum = '" + StaffT.getText() + "', redistlearn = '"
          + DistLearnT.getText() + "' relevel = '" + LevelT.getText()
          + "', remon = '" + MonT.getText() + "', remonstarthour = '"
          + MonStartHourT.getText() + ", " + "remonstartmin = '"
          + MonStartMinT.getText() + "', remonendhour = '"
          + MonEndHourT.getText()
          + "', remonendmin = '" + MonEndMinT.getText()
          + "', retues = '"
          + TuesT.getText() + "', retuesstarthour = '"
          + TuesStartHourT.getText() + ", " + "retuesstartmin = '"
          + TuesStartMinT.getText() + "', retuesendhour = '"
          + TuesEndHourT.getText()
          + "', retuesendmin = '" + TuesEndMinT.getText()
          + "', rewed = '"
          + WedT.getText() + "', rewedstarthour = '"
          + WedStartHourT.getText()  + ", " + "rewedstartmin = '"
          + WedStartMinT.getText() + "', rewedendhour = '"
          + WedEndHourT.getText()
          + "', rewedendmin = '" + WedEndMinT.getText()
          + "', rethu = '"
          + ThursT.getText() + "', rethustarthour = '"
          + ThursStartHourT.getText() + ", " + "rethustartmin = '"
          + ThursStartMinT.getText() + "', rethuendhour = '"
          + ThursEndHourT.getText()
          + "', rethuendmin = '" + ThursEndMinT.getText()
          + "', refri = '"
          + FriT.getText() + "', refristarthour = '"
          + FriStartHourT.getText() + ", "
          + "refristartmin = '" + FriStartMinT.getText()
          + "', refriendhour = '" + FriEndHourT.getText()
          + "', refriendmin = '" + FriEndMinT.getText()
          + "', resat = '"
          + SatT.getText() + "', resatstarthour = '"
          + SatStartHourT.getText() + ", "
          + "resatstartmin = '" + SatStartMinT.getText()
          + "', resatendhour = '" + SatEndHourT.getText()
          + "', resatendmin = '" + SatEndMinT.getText()
          + "', regp1 = '" + Period1T.getText() + "', regp2 = '"
          + Period2T.getText() + "', regp3 = '"
          + Period3T.getText()
          + "', regp4 = '" + Period4T.getText();
        JOptionPane.showMessageDialog
          (this, "Your Record Has Been Updated.",
          "Saving Records...",
          JOptionPane.INFORMATION_MESSAGE);
      }
    }    // end of SaveSched
}
