package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import pams.Master;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import pams.sched.scUtility;
import java.io.FileInputStream;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileReader;
import java.util.GregorianCalendar;
import java.util.Iterator;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import java.awt.print.Printable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.BreakIterator;
import java.util.Locale;

/**
 * Holds nearly all working state in instance and static fields, and its methods talk through them
 * rather than through parameters and return values. Call order matters: getSched fills
 * schedRowDataV, orgSaves fills PrintingString1 to 4, and Document reads print1 to print4. The
 * user works in the separate dialogs kept in currentDialog, indiPrintOptions and
 * rangePrintOptions, while this dialog's own content pane receives the schedule table panel and
 * parents several message boxes.
 */
public class miscPrintDisasterStuSchedules extends JDialog
{
	/**
	 * Set to true around each updateteamcombo call. The teamsCombo listener then returns at once
	 * for the selection events the combo fires while its items are cleared and re-added, so
	 * rebuilding the team list does not reload the student list once per team.
	 */
	boolean selectingTeamBoxBool = false;
	/**
	 * When checked, getStudents filters by the team picked in teamsCombo and labels each student
	 * entry with the team instead of the homeroom. The HomeroomCB and teamorderCB listeners clear
	 * each other, so at most one ordering option is active.
	 */
	JCheckBox teamorderCB = new JCheckBox("",false);
	JComboBox teamsCombo = new JComboBox();
	/**
	 * Team of the current student, printed in the header through fixname. getStudents, the batch
	 * print loop, getSched with explicit year, district and school, and initControls all overwrite
	 * it.
	 */
	String teamS = "";
	/**
	 * Bounds of the PRINT SELECTION dialog. The positioned constructors replace all four values
	 * only when every supplied value is positive, so a single zero or negative argument keeps all
	 * of these defaults.
	 */
	int currdialxposI = 1;
	int	currdialyposI = 450;
	int	currdialwidthI = 300;
	int	currdialheightI = 90;
	
	/**
	 * School range combos whose items read "code name". Consumers keep only the first three
	 * characters as the school code.
	 */
	PAMSComboBox fromSchoolC;
	PAMSComboBox toSchoolC;
	
    /**
     * Application context. It supplies the pk flag checked for permissions, the default district,
     * and the system year; getSched creates a new Master when this is still null.
     */
    private Master master;                                                 
	/**
	 * Copy counter shown in both option dialogs. The number of copies is HourCount*10 +
	 * MinuteCount; for example, a saved count of "12" gives HourCount 1 and MinuteCount 2, so 12
	 * copies. MinuteCount and HourCount are also read through the class name, so they are static
	 * and shared by every TimeCounter.
	 */
	private TimeCounter printCopyCount = new TimeCounter(0,60,false);
	private Color panelbg = new Color(102,153,153);
	private Color lightBlueColor = new Color(204,255,255);
	public Color lightGreenColor = new Color(204,255,204);
	private Color yellowColor = new Color(250,251,206);
	/**
	 * Result of the StudentQuery method; nothing else in this class reads it.
	 */
	private ResultSet StudentQuery = null;
	private ResultSet myRS6 = null;
	private ResultSet myRS7 = null;
		
	/**
	 * Holds the last result from Query, and in both getSched versions the resource lookup for the
	 * current section's group column.
	 */
	private ResultSet studentQuery = null;
	private ResultSet CentralQuery = null;
	/**
	 * Student list query built by getStudents and run through QueryLoad. The batch print loop
	 * scans it again to find homeroom, grade, locker and team for each selected id, so it has to
	 * match the current student list.
	 */
	private ResultSet myRSLoad = null;
	/**
	 * Shared cursor. getValue reads the current row of whatever was last assigned here, and both
	 * combo loaders and both getSched versions reassign it. Any call to one of those methods moves
	 * the row getValue sees.
	 */
	private ResultSet rs = null;

	/**
	 * Shared statement created in doStartWithDialog, initControls or lazily by QueryLoad. Under
	 * JDBC rules, running another query on a Statement closes the ResultSet it returned before, so
	 * results from QueryTime6, QueryTime7, StudentQuery and QueryLoad cannot be held open
	 * together. The combo loaders take their connection from this statement, so it must exist
	 * before showPrintOptions runs.
	 */
	private Statement stmt;

	private Thread t;
	/**
	 * Reset to false in the finally blocks of BuildHeader and BuildRoster.
	 */
	private boolean printerBusyBool = false;
	/**
	 * False until the first selection event in either student combo. That first event calls
	 * getStudents once and then switches to the range-keeping logic.
	 */
	private boolean isFromLoadedBool = false;
	/**
	 * True only while getStudents empties the from and to combos, so their listeners ignore the
	 * events the removal fires.
	 */
	private boolean clearingStusBool = false;

	/**
	 * Checked by multipleThread after each student to stop a running range.
	 */
	private boolean CancelledBool = false;
	/**
	 * getStudents rebuilds the student lists only while this is false and then sets it. Every
	 * filter listener resets it to false before calling getStudents, so a filter change forces a
	 * fresh query, while other calls only reset the from/to selection.
	 */
	private boolean OrderBeenFilledBool = false;
	/**
	 * One-shot flag consumed by BuildRoster: when true, the next roster goes to PrintPrep2 with
	 * its last argument true, and the flag is then cleared.
	 */
	private boolean printMultiplesBool = false;
	
	private boolean FourByFourBool = true;
	
	/**
	 * When false, DisplayIndividualPrintOptions returns before building its dialog.
	 */
	private boolean showsetupdialBool = true;
	/**
	 * Controls whether the locker check box appears in the single-student dialog and whether
	 * Document draws the locker line; initControls forces it off.
	 */
	private boolean showlockerBool = true;
	
	/**
	 * When true, both getSched versions leave out the grade filter whatever printGrade holds.
	 */
	private boolean useBlankGdBool = false;
	
	/**
	 * Defaults for the include check boxes. getOptions replaces them from the options file or its
	 * fallbacks before either dialog applies them.
	 */
	private boolean printSpecEdBool = true;
	private boolean printLeaveBool = false;
	private boolean printBlankBool = false;
	/**
	 * Set by getSched for terms 1 to 4: true when the term returned no schedule rows. The batch
	 * print loop checks these flags to skip students with no schedule unless blanks are requested.
	 */
	private boolean stuRecBlank1Bool = false;
	private boolean stuRecBlank2Bool = false;
	private boolean stuRecBlank3Bool = false;
	private boolean stuRecBlank4Bool = false;
	
	/**
	 * Set by getStudents: true unless a single grade limits the list.
	 */
	private boolean stuOrderBool = false;
	private boolean willsBoolean = false;
	
	/**
	 * True once the range path is chosen from the selection dialog or through the BLOCKX id.
	 */
	private boolean printingRangeBool = false;
	/**
	 * When false, the PRINT SELECTION dialog is not shown and the range path is taken at once
	 * through rangeBox.doClick.
	 */
	private boolean showSingBool = true;

	/**
	 * Mirrors prtCourseCB. When false, getSched writes an empty course cell, so the printed COURSE
	 * NAME column stays blank.
	 */
	private boolean prtCourseBool = false;
	
	private JDialog PrintingDialog = null;
	private JPanel PrintingPanel = new JPanel();
	private JLabel PrintingLabel = new JLabel();
	private PAMSButton cancelB;
	/**
	 * Message editor shared by both option dialogs. getMessage fills it from the message file,
	 * saveMessage writes it back through setOptions, and its text is copied into StudentMessage
	 * just before printing.
	 */
	private JTextArea messageArea = new JTextArea("");
	/**
	 * stuFromBoxC and stuToBoxC show "name | homeroom or team" entries after a blank first row,
	 * while SidnosC holds the matching ids without that blank row. Display index i therefore pairs
	 * with SidnosC index i-1; for example, the third listed student (index 3) maps to id index 2.
	 */
	private JComboBox stuFromBoxC = new JComboBox();
	private JComboBox stuToBoxC = new JComboBox();
	private JComboBox SidnosC = new JComboBox();
	
	private PAMSComboBox fromDistrictC;
	private PAMSComboBox toDistrictC;
	
	/**
	 * Static schedule tables for terms 1 to 4, rebuilt for each student by LoadStudentData.
	 * orgSaves reads them back to build the print text.
	 */
	public static JTable schedTable1;
	public static JTable schedTable2;
	public static JTable schedTable3;
	public static JTable schedTable4;

	private JPanel TablePanel = new JPanel();
	/**
	 * Rows built by getSched for one term; each element is a Vector of cell strings in CP, RM,
	 * course, teacher, DEL, SEC, DOW, state code order.
	 */
	private Vector schedRowDataV;
	private Vector schedRowV;
	private JDialog currentDialog = new JDialog();
	private JDialog indiPrintOptions = new JDialog();
	private JDialog rangePrintOptions = new JDialog();
	
	/**
	 * Static, so every instance shares the school code. Constructors, permission lookup and
	 * initControls overwrite it.
	 */
	public static String schoolNumberS = "";
	/**
	 * Pipe-separated schedule text for terms 1 to 4, one row per line. Single-student callers pass
	 * it in as message1 to message4, and LoadStudentData rebuilds it per student.
	 * Document.extractSchedRecord strips lines from these fields as it draws them, which is why
	 * backupPrint1 to 4 exist.
	 */
	private String print1;
	private String print2;
	private String print3;
	private String print4;
	/**
	 * Free text printed under the schedules. It is copied from messageArea just before each print;
	 * empty means no message block.
	 */
	private String StudentMessage = "";

	private String studentGrade = "";
	private String schoolNameS = "";

	public String mainName = "";
	private String studentHomeRoom = "";
	private String mainHRoomTea = "";
	private String studentLimit = "";
	private String advisor = "";
	private String counselor = "";

	/**
	 * Static student header values read by BuildHeader and Document.print. Each load of another
	 * student overwrites them, so they describe whichever student was loaded last.
	 */
	public static String mainSID = "";
	public static String mainGrade = "";
	public static String currentTitle = "";
	public static String mainSchool = "";
	public static String mainSTATEID = "";
	public static String mainState = "";

	private String SectionNumber = "";
	/**
	 * Row count of the last getSched run, also passed to schedTableModel as its row count.
	 * orgSaves later overwrites it with the table's row count.
	 */
	private int schedrowCnt;
	private int schedMaxCol = 0;
	/**
	 * Grade filter used by getSched: "ALL", blank, or a code. The range grade listener sets it to
	 * the code before the first space of the chosen item; for example, "09 NINTH" gives "09".
	 */
	private String printGrade = "";
	private manualReader createCombo = new manualReader();
	/**
	 * Grade choices from the manual key "coursegrades". showPrintOptions replaces this combo with
	 * a copy that has "ALL" first.
	 */
	private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
	PAMSComboBox yearC;
	PAMSComboBox semeC;

	/**
	 * Page orientation code passed to PrintPrep2: "p" for portrait, "l" for landscape. Static, so
	 * a landscape roster changes it for later prints.
	 */
	public static String layout = "p";

	/**
	 * True when Master.pk is "Y". The school and district combos are then disabled unless the
	 * school code is "700".
	 */
	private boolean hasKP = false;
	
	/**
	 * Access type from secadd; "NA" stops doStartWithDialog before any dialog opens.
	 */
	private String Permit = "RW";
	
	/**
	 * School name from the sponsor table, looked up in printB_actionPerformed and drawn at the top
	 * left of each sheet.
	 */
	private String thisSchool = "";
	
	/**
	 * Semester layout: "02" prints terms 1 and 2, and "04" also prints terms 3 and 4 with
	 * different banner text. Document.print re-reads it from semeC, so semeC must exist before
	 * printing.
	 */
	public String useSemeS = "02";
	
	/**
	 * Semester count loaded from the options file by getOptions. Each dialog uses it as the
	 * initial semeC choice.
	 */
	String mainSeme = "02";
	
	/**
	 * Locker number and combination of the current student, filled by the batch loop or the
	 * single-student locker query and cut to 5 and 10 characters when drawn.
	 */
	String locknumS = "";
	String lockcomboS = "";
	/**
	 * School and district of the current student, passed by printdups to getresoinfo to look up a
	 * section's period count.
	 */
	String stuschS = "";
	String studistS = "";
	
	JCheckBox lockerinfoCB = new JCheckBox("",false);
	PAMSLabel lockerLabel  = new PAMSLabel("LOCKER NUMBER/COMBINATION","",false,false);
	
	/**
	 * Course rows cached by numperiods and reused until the district changes.
	 */
	ResultSet coursesRS = null;
	
	/**
	 * Last period number written by printdups for a multi-period course. Document.print uses it to
	 * skip the blank placeholder row of a period that course already covers, and resets it for
	 * each term.
	 */
	int lastpdI = 0;
	/**
	 * Vertical print position returned from printdups, because Java passes the int position by
	 * value and the caller needs the advanced value.
	 */
	int lastprtLocI = 0;
	/**
	 * District of the cached coursesRS.
	 */
	String lastdistS = "";
	
	/**
	 * When non-blank, getSched(int) uses it in place of schoolYear; LoadStudentDataSchool sets it.
	 */
	String myuseYearS = "";
	
   /**
    * Options file written by setOptions and read by getOptions through MyFileReader as key=value
    * lines: semes, speced, lcode, blankscheds and lockerinfo.
    */
   String PATH = new String("txt/stuDisasterStuSchedsBatchPrint.txt");
                                      
	showDialog myDialog;
	
	JCheckBox SpecialEdCB = new JCheckBox();
	
	JCheckBox BlanksCB = new JCheckBox();
	
	JCheckBox LeaveCodesCB = new JCheckBox();
	
	JCheckBox prtCourseCB = new JCheckBox();
	
	/**
	 * Special education codes quoted for a SQL IN list, built by getSpecCodes; for example, codes
	 * SE and O'K give 'SE','O''K'. getStudents pastes it into its filter; getteams only checks
	 * that it is non-blank and binds specCodesV instead.
	 */
	String inS = new String("");
	
	JCheckBox HomeroomCB = new JCheckBox();
	
	String myDistrictS = "";
	
	String schoolYear = "";
	
	/**
	 * Copies of the caller's message1 to message4. The single-student print loop restores print1
	 * to 4 from these after each copy, because Document consumes the print fields while drawing.
	 */
	private String backupPrint1 = "";
	private String backupPrint2 = "";
	private String backupPrint3 = "";
	private String backupPrint4 = "";
	
	int pageCount;
	
	private static final int INCH = 72;
	
    private Font Font12 = new Font("helvetica",Font.BOLD,12);    
    private Font Font10 = new Font("helvetica",Font.ITALIC,10);
 	private Font Font10B = new Font("helvetica",Font.BOLD,10);
 	private Font Font8B = new Font("helvetica",Font.BOLD,8);
 	private Font Font6 = new Font("helvetica",Font.BOLD,6);
 	/**
 	 * Courier is monospaced, so the fixed-width schedule lines built by orgSaves keep their pipes
 	 * aligned on paper.
 	 */
 	private Font Courier10 = new Font("Courier",Font.PLAIN,10);
    private Font Courier10B = new Font("Courier",Font.BOLD,10);
  	
	/** Class Constructor */
	public miscPrintDisasterStuSchedules()
	{
	}

	/**
	 * Only stores the master. No dialog is built and no school or year is read, so callers set
	 * state themselves, for example through initControls.
	 */
	public miscPrintDisasterStuSchedules(Master m)
	{
	    master = m;
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, boolean showDialogBool)
  	{
		// Reads the school from Master and the current year, then, if asked, starts with the id
		// "BLOCKX", which skips the selection dialog and opens the range setup at once.
		try
		{
			schoolNumberS = m.getSchool();
	        if (schoolNumberS==null)
	        	schoolNumberS = "";
	        schoolNumberS = schoolNumberS.trim();
	        
			GetCurrYear gc = new GetCurrYear();
			schoolYear = gc.getDate();
			gc = null;
	        if (schoolYear==null)
	        	schoolYear = "";
	        schoolYear = schoolYear.trim();
	        
			// Any exception here, including one from inside doStartWithDialog, is reported in a
			// message box rather than thrown to the caller.
			if (showDialogBool)
				doStartWithDialog (m,"","BLOCKX","","",false,false,"","","","");
		}
   		catch(Exception constrprterr)
   		{       		
	   		System.out.println("in main constructor (Master m) for miscPrintDisasterStuSchedules.java, exception constrprterr is:  "+constrprterr.toString());
			JOptionPane.showMessageDialog(null,"Problem running the schedule printing program.\n\nERROR:\n\n"+constrprterr.toString(), "UNABLE TO RUN PRINTING PROGRAM", JOptionPane.INFORMATION_MESSAGE, null);
        }   
	}


    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4)
  	{
		// school and year are stored before doStartWithDialog so that its lookups and the combo
		// loaders use them instead of the Master defaults.
		schoolNumberS = school;
		schoolYear = year;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}


    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool)
  	{
		schoolNumberS = school;
		schoolYear = year;
		// Whether the single-student dialog offers the locker check box.
		showlockerBool = inshowlockerinfoBool;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, 
	int innumschsemestersI)
  	{
		schoolNumberS = school;
		schoolYear = year;
		showlockerBool = inshowlockerinfoBool;
		// When false, DisplayIndividualPrintOptions returns at once, so this constructor shows no
		// single-student dialog.
		showsetupdialBool = inshowsetupdialBool;
		
		// Any semester count other than 2 selects the four-term layout; for example, 3 gives "04".
		useSemeS = "02";
		if (innumschsemestersI != 2)
			useSemeS = "04";
		
		Vector semeV = new Vector(1,1);
		semeV.addElement("02");
		semeV.addElement("04");
		try
		{
			// A semester combo is made here because Document.print reads semeC, and with the setup
			// dialog turned off no dialog creates one.
			semeC = new PAMSComboBox(semeV);
			semeC.setSelectedItem(useSemeS);
		}
		catch (Exception createsemecombo)
		{
		}
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4)
	{
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4, boolean showSingleBool)
	{
		// false sends the flow straight to the range setup by clicking rangeBox.
		showSingBool = showSingleBool;
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4);
	}


 
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4,String advisor,String counselor)
  	{
		schoolNumberS = school;
		schoolYear = year;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4,String advisor,String counselor,int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI)
  	{
		schoolNumberS = school;
		schoolYear = year;
		// All four bounds must be positive, otherwise the defaults stay in place.
		if ((currentdialogxposI > 0)&&(currentdialogyposI > 0)&&(currentdialogwidthI > 0)&&(currentdialogheightI > 0))
		{
			currdialxposI = currentdialogxposI;
			currdialyposI = currentdialogyposI;
			currdialwidthI = currentdialogwidthI;
			currdialheightI = currentdialogheightI;
		}
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4,String advisor,String counselor,int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI,String inteamS)
  	{
		schoolNumberS = school;
		schoolYear = year;
		if ((currentdialogxposI > 0)&&(currentdialogyposI > 0)&&(currentdialogwidthI > 0)&&(currentdialogheightI > 0))
		{
			currdialxposI = currentdialogxposI;
			currdialyposI = currentdialogyposI;
			currdialwidthI = currentdialogwidthI;
			currdialheightI = currentdialogheightI;
		}
		// The team is stored in teamS and printed in the header of a single-student sheet.
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,inteamS);
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool,String advisor, String counselor)
  	{
		schoolNumberS = school;
		schoolYear = year;
		showlockerBool = inshowlockerinfoBool;
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, 
	boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, 
	int innumschsemestersI,String advisor, String counselor)
  	{
		schoolNumberS = school;
		schoolYear = year;
		showlockerBool = inshowlockerinfoBool;
		showsetupdialBool = inshowsetupdialBool;
		
		useSemeS = "02";
		if (innumschsemestersI != 2)
			useSemeS = "04";
		
		Vector semeV = new Vector(1,1);
		semeV.addElement("02");
		semeV.addElement("04");
		try
		{
			semeC = new PAMSComboBox(semeV);
			semeC.setSelectedItem(useSemeS);
		}
		catch (Exception createsemecombo)
		{
		}
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}
	
    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4,String advisor, String counselor)
	{
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}

    /** Class Constructor */
	public miscPrintDisasterStuSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, 
	                                                        String message1, String message2, String message3, String message4, boolean showSingleBool,String advisor,String counselor)
	{
		showSingBool = showSingleBool;
		
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,advisor,counselor,"");
	}	
	
		
        /**
         * Fills advisor, counselor and team with empty strings.
         */
        private void doStartWithDialog (Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth,
	                                                         String message1, String message2, String message3, String message4)
	{
		doStartWithDialog (m,Name,Sidno,Grade,studentHomeRoom,Third,Fourth,message1,message2,message3,message4,"","","");
	}
	
  /**
   * Shared start-up for every constructor. It checks permission, resolves district, school name,
   * state and state id, stores the caller's student fields and messages, then either shows the
   * PRINT SELECTION dialog or goes straight to single or range options depending on Sidno.
   */
  private void doStartWithDialog(Master m, String Name, String Sidno,
				 String Grade, String studentHomeRoom,
				 boolean Third, boolean Fourth,
				 String message1, String message2,
				 String message3, String message4, 
				 String advisor, String counselor, String teamS)
  {
    // Closing this dialog also disposes the range setup. closeall only hides and drops the
    // selection and single-student dialogs.
    this.addWindowListener(new WindowAdapter()
      {
	public void windowClosing(WindowEvent we)
	{
	  miscPrintDisasterStuSchedules.this.closeall();
	  try{
	    miscPrintDisasterStuSchedules.this.rangePrintOptions.dispose();
	    miscPrintDisasterStuSchedules.this.rangePrintOptions = null;
	  }
	  catch(Exception closeRng){}
	}
      });
    this.master = m;
    // With pk "Y", secadd supplies the access type and overrides the school and district for this
    // user.
    if (m.pk.equalsIgnoreCase("Y"))
      {
	hasKP = true;
	secadd thisAdd = new secadd(m, "Schedule","Print Disaster Student Schedules");
	Permit = thisAdd.passType;
	schoolNumberS = thisAdd.schoolNumberS;
	myDistrictS = thisAdd.schoolDistrictS;
	if (Permit.equals("NA"))
	  {
	    //Permission denied
	    JDialog messWindow = new JDialog();
	    messWindow.setTitle("PERMISSIONS BLOCK");
	    Container tempCon = messWindow.getContentPane();
	    tempCon.setLayout(new GridLayout(1,1));
	    tempCon.setBackground(new Color(102, 153, 153));
	    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
	    WarningMessage.setForeground(new Color(250, 251, 206));
	    tempCon.add(WarningMessage);
	    messWindow.addWindowListener(new WindowAdapter()
	      {
		public void windowClosing(WindowEvent we)
		{
		  miscPrintDisasterStuSchedules.this.dispose();
		}
	      });
	    messWindow.setBounds(150, 250, 500, 50);
	    messWindow.show();
	    // Returns before any query or dialog, so on a permission block the fields set later in
	    // this method keep their defaults.
	    return;
	  }
      }
    else
      Permit = "RW";
    // District fallback order: secadd, then Master.getDistrict(), then an empty string.
    if (myDistrictS == null)
      myDistrictS = "";
    myDistrictS = myDistrictS.trim();
    if (myDistrictS.equals(""))
      myDistrictS = master.getDistrict();
    if (myDistrictS == null)
      myDistrictS = "";
    myDistrictS = myDistrictS.trim();
    mainHRoomTea = studentHomeRoom;
    this.counselor = counselor;
    this.advisor = advisor;
    this.teamS=teamS;
    mainSID = Sidno;
    mainGrade = Grade;
    mainName = Name;
    // Backups let the single-student loop restore each term's text after Document consumes it.
    print1=message1;backupPrint1=message1;
    print2=message2;backupPrint2=message2;
    print3=message3;backupPrint3=message3;
    print4=message4;backupPrint4=message4;
    scUtility scu=new scUtility();
    try{
      // Shows the help text from the entry "[helpmiscPrintDisasterStuSchedules]" in a red box. If
      // that fails, a plain message says the help could not be shown and start-up continues.
      String msg=scu.readFile("[helpmiscPrintDisasterStuSchedules]");
      scUtility.showRedBox(this, msg, "Print Disaster Student Schedules  09/26/2006", 600, 400, true, true);
    }
    catch(Exception showseplaceredboxex)
      {
	System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
	myDialog = new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
      }
    try{scu=null;}catch(Exception closescu){}
    try
      {
	// This statement is required by loadSchoolComboBox and loadDistrictComboBox, which call
	// stmt.getConnection().
	stmt=PAMSFrame.getConnection().createStatement();
      }
    catch(SQLException e)
      {
	SQLException ex = e;
	while(ex != null)
	  {
	    String err3 = "SQL Exception: " + ex.getMessage ();
	    ex = ex.getNextException();
	    System.out.println(err3);
	  }
      }
    SysFile sysData = new SysFile(m);
    if (schoolNumberS.length() < 1)
      schoolNumberS = sysData.getSchoolNumber();
    try{
      // Looks up the state student id for the given id and year; the first row wins and null
      // becomes "".
      String selectStateID="select ststateid from stu0001 where stsidno = ? and styear = ?";
      PreparedStatement stateidPS=PAMSFrame.getConnection().prepareStatement(selectStateID);
      stateidPS.setString(1, mainSID);
      stateidPS.setString(2, schoolYear);
      ResultSet stateidRS=stateidPS.executeQuery();
      if (stateidRS.first())
	{
	  mainSTATEID=stateidRS.getString("ststateid");
	  if (mainSTATEID == null)
	    mainSTATEID = "";
	}
    }catch(Exception e){e.printStackTrace();}
    //Find out the state from the sponsor file
    try{
      // State from the sponsor row of this school; last() takes the final row when there are
      // several. Document.print checks it to choose which id to print.
      String selectState="select spstate from sponsor where spschool = ?";
      System.out.println(selectState);
      PreparedStatement statePS=PAMSFrame.getConnection().prepareStatement(selectState);
      statePS.setString(1, schoolNumberS);
      ResultSet stateRS=statePS.executeQuery();
      if (stateRS.last())
	{
	  mainState=stateRS.getString("spstate");
	  System.out.println("mainState = " + mainState);
	}
    }catch(Exception e){e.printStackTrace();}
    String selectName = "SELECT spname,spstate FROM sponsor WHERE spschool = '"+schoolNumberS+"'";
    Query(selectName);
    System.out.println(selectName);
    String tempNameS = "";
    try
      {
	if (CentralQuery != null)
	  {
	    CentralQuery.last();
	    do
	      {
		tempNameS = CentralQuery.getString( "spname" );
		mainState=CentralQuery.getString("spstate");
		System.out.println("mainState = " + mainState);
		if (CentralQuery.previous()) ;
	      }while (schoolNameS == null);
	  }
      }
    catch (Exception exc)
      {
	exc.printStackTrace();
      }
    // schoolNameS changes only when a non-blank name was read.
    if (!tempNameS.trim().equals(""))
      schoolNameS = tempNameS;
    mainName = Name;
    mainSID = Sidno;
    mainGrade = Grade;
    mainSchool = schoolNameS;
    // Pads the name to 49 characters so the ID and grade line up; for example, a 12-character name
    // gets 37 spaces before "ID:". A name already 49 or more characters long gets no padding.
    int len = Name.length();
    for (int z = 0; z < 49 - len; z++)
      Name += " ";
    currentTitle = Name + "ID:" + Sidno + "  GD:" + Grade;
    try
      {
	stmt=PAMSFrame.getConnection().createStatement();
      }
    catch(SQLException e)
      {
	SQLException ex = e;
	while(ex != null)
	  {
	    String err3 = "SQL Exception: " + ex.getMessage ();
	    ex = ex.getNextException();
	    System.out.println(err3);
	  }
      }
    // A Sidno that does not start with "BLOCK" is a real student, so the user chooses between that
    // student and a range.
    Sidno = Sidno.trim();
    if (!Sidno.startsWith("BLOCK"))
      {
        currentDialog.setTitle("PRINT SELECTION");
        currentDialog.getContentPane().setBackground(panelbg);
        currentDialog.getContentPane().setLayout(null);
        currentDialog.setBounds(currdialxposI, currdialyposI, currdialwidthI,currdialheightI);
        PAMSLabel currentLabel = new PAMSLabel("PRINT CURRENT STUDENT ONLY", "", false, false);
        JCheckBox currentBox = new JCheckBox();
        JCheckBox rangeBox = new JCheckBox();
        currentBox.setToolTipText("Only Prints The Schedule Currently Displayed On The Screen");
        PAMSLabel rangeLabel = new PAMSLabel("PRINT RANGE OF STUDENTS", "", false, false);
        rangeBox.setToolTipText("Prints Range of Students As Specified in Print Range Dialog");
        currentBox.setBounds(10, 10, 20, 17);
        currentLabel.setBounds(35, 10, 280, 17);
        rangeBox.setBounds(10, 35, 20, 17);
        rangeLabel.setBounds(35, 35, 280, 17);
        rangeBox.setBackground(panelbg);
        currentBox.setBackground(panelbg);
        // The box and its label both open the single-student options; printingRangeBool is cleared
        // first.
        currentBox.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              currentDialog.dispose();
              printingRangeBool = false;
              DisplayIndividualPrintOptions();
            }
          });
        currentLabel.addMouseListener(new MouseAdapter()
          {
            public void mousePressed(MouseEvent me)
            {
              currentDialog.dispose();
              printingRangeBool = false;
              DisplayIndividualPrintOptions();
            }
          });
        // Choosing a range through the box also resets mainGrade and printGrade to "ALL", so the
        // range lists every grade.
        rangeBox.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              currentDialog.dispose();
              printingRangeBool = true;
              mainGrade = "ALL";
              printGrade = "ALL";
              showPrintOptions();
            }
          });
        // The label path does not reset the grade, and calls getStudents again after the setup is
        // built.
        rangeLabel.addMouseListener(new MouseAdapter()
          {
            public void mousePressed(MouseEvent me)
            {
              currentDialog.dispose();
              printingRangeBool = true;
              showPrintOptions();
              try
              { getStudents(); }
              catch(Exception ex)
              { System.err.println(ex.toString()); }
            }
          });
        // Selecting a "from" student keeps the range ordered. If the current "to" index is before
        // the new "from" index, "to" moves to from+1 when that row exists, otherwise to the same
        // row. For example, from 5 with to 3 in a list of 10 moves "to" to 6.
        stuFromBoxC.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              String social = "";
              if (!clearingStusBool)
              {
                if (!isFromLoadedBool)
                {
                  isFromLoadedBool = true;
                  getStudents();
                }
                else
                {
                  Object socialObj2=null;
                  int socialIndex=stuFromBoxC.getSelectedIndex();
                  // Display index minus one gives the SidnosC index, because SidnosC has no blank
                  // first row.
                  Object socialObj=SidnosC.getItemAt(socialIndex-1);
                  int secondIndex=stuToBoxC.getSelectedIndex();
                  if (secondIndex<socialIndex&&stuToBoxC.getItemCount()>0)
                  {
                    if (socialIndex+1<stuToBoxC.getItemCount())
                    {
                      stuToBoxC.setSelectedIndex(socialIndex+1);
                      socialObj2=SidnosC.getItemAt(socialIndex);
                    }
                    else
                    {
                      stuToBoxC.setSelectedIndex(socialIndex);
                      socialObj2=SidnosC.getItemAt(socialIndex-1);
                    }
                  }
                  if (socialObj != null)
                    social = socialObj.toString();
                }
              }
            }
          });
        // Selecting a "to" student pulls "from" back when "from" is more than one row past it;
        // choosing the blank row 0 resets "from" to row 0. For example, to 4 with from 7 moves
        // "from" to 4.
        stuToBoxC.addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ae)
            {
              String social = "";
              if (!clearingStusBool)
              {
                if (!isFromLoadedBool)
                {
                  isFromLoadedBool = true;
                  getStudents();
                }
                else
                {
                  Object socialObj = null;
                  int socialIndex = stuToBoxC.getSelectedIndex();
                  if (socialIndex > 0 && stuFromBoxC.getItemCount() > 0)
                  {
                    int secondIndex = stuFromBoxC.getSelectedIndex();
                    if (secondIndex > socialIndex + 1)  //from is past to
                    {
                      stuFromBoxC.setSelectedIndex(socialIndex);
                      socialObj = SidnosC.getItemAt(socialIndex-1);
                      social = socialObj.toString();
                    }
                    socialObj = SidnosC.getItemAt(socialIndex-1);
                    if (socialObj != null)
                      social = socialObj.toString();
                  }
                  else  //set from to beginning
                  {
                    try
                    { stuFromBoxC.setSelectedIndex(0); }
                    catch (Exception setFromBoxEx) {}
                  }
                }
              }
            }
          });
        currentDialog.getContentPane().add(currentBox);
        currentDialog.getContentPane().add(currentLabel);
        currentDialog.getContentPane().add(rangeBox);
        currentDialog.getContentPane().add(rangeLabel);
        // With showSingBool false the dialog is never shown and rangeBox.doClick takes the range
        // path.
        if (showSingBool)
          currentDialog.show();
        else
          rangeBox.doClick();
      }
      else
      {
        // "BLOCKX" means range printing. Any other "BLOCK..." id drops its first four characters
        // and opens the single-student options; for example, "BLOCK12" becomes "K12".
        if (!Sidno.equals("BLOCKX"))
        {
          Sidno = Sidno.substring(4, Sidno.length());
          DisplayIndividualPrintOptions();
        }
        else
        {
          printingRangeBool = true;
          showPrintOptions();
        }
      }
   }

    // Builds and shows the student range print setup dialog
    public void showPrintOptions()
    {
        // Loads the saved include flags, locker choice and semester count, then the special
        // education codes, before any control is built from them.
        getOptions(false);
            getSpecCodes();

            // A null grade becomes "00", which is then the grade preselected in the rebuilt combo
            // if it appears there.
            if (mainGrade==null) { mainGrade="00"; }

        rangePrintOptions.setTitle("Student Range Print Setup  miscPrintDisasterStuSchedules.java "+getVersion());
        rangePrintOptions.getContentPane().setBackground(panelbg);
        rangePrintOptions.getContentPane().setLayout(null);
        // Absolute layout: the controls below are placed at fixed pixel bounds inside this 550 by
        // 590 window.
        rangePrintOptions.setBounds(1,5,550,590);

        // Closing the range window calls closeall and drops the window reference; a later
        // showopendialogs call checks for null.
        rangePrintOptions.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                closeall();
                try {
                    rangePrintOptions.dispose();
                     rangePrintOptions = null;
                } catch(Exception closerngprt) { }
            }
        });

        PAMSLabel copyLabel = new PAMSLabel("NUMBER OF COPIES:", "", false, false);
        // Resets the counter to one copy; a saved count read at the end of this method may replace
        // it.
        printCopyCount.currentTextField.setText("   01");
        printCopyCount.MinuteCount=1;
        printCopyCount.HourCount=0;

         PAMSLabel gradeLabel = new PAMSLabel("GRADE TO PRINT:", "", false, false);

        gradeC.setBackground(lightGreenColor);
        gradeC.setToolTipText("Select grade to print or ALL");

            // printGrade follows mainGrade until the grade listener picks a new value.
            printGrade = mainGrade;

            // Rebuild the grade combo with "ALL" included
            int nxtIndexI = 0;
            String testGdS = new String("");
            // Load vector with "ALL" followed by the non-blank grades of the grade combo
            Vector tmpGdV = new Vector(1,1);
            // insert "ALL" as first row
            tmpGdV.addElement("ALL");
            // Copies every non-blank grade item after a leading "ALL". An exception on one item
            // skips only that item.
            do
            {
                try
                {
                    testGdS = (String)(gradeC.getItemAt(nxtIndexI));
                    if (testGdS==null) { testGdS=""; }
                    testGdS=testGdS.trim();
                    if (!testGdS.equals("")) {
                        tmpGdV.addElement(testGdS);
                    }
                } catch (Exception convAllGdEx) { }
                nxtIndexI++;
            } while (nxtIndexI < gradeC.getItemCount());

            // update grade combo box
            try
            {
                nxtIndexI = -1;
                testGdS = "";
                gradeC.removeAllItems();
                // A new combo replaces the field. The grade listener is attached further down, so
                // it belongs to this new combo, and gradeC is not added to the window until after
                // that.
                gradeC = new PAMSComboBox(tmpGdV);
                gradeC.setBackground(lightGreenColor);
                gradeC.setToolTipText("Select grade to print or ALL");
                gradeC.repaint();
                gradeC.revalidate();
            } catch (Exception updateGdCEx) { }


        PAMSLabel yearLabel = new PAMSLabel("Year:", "", false, false);
        yearC = new PAMSComboBox();
        yearC.setToolTipText("Select year to print");
        yearC.addItem(" ");  // blank

            // Year fallback order: schoolYear, the current year from GetCurrYear,
            // Master.getSysYear(), and finally "0000".
            if (schoolYear==null) { schoolYear=""; }
            schoolYear=schoolYear.trim();
            if (schoolYear.equals(""))
            {
                GetCurrYear gcy =null;
                try
                {
                    gcy = new GetCurrYear();
                    schoolYear=gcy.getDate();
                } catch (Exception getcurryrex) {  System.out.println("exception getcurryrex is:  "+getcurryrex);  }
                if (schoolYear==null) { schoolYear=""; }
                schoolYear=schoolYear.trim();
                gcy=null;

                if (schoolYear.equals(""))
                {
                    schoolYear=master.getSysYear();
                }
                if (schoolYear==null) { schoolYear=""; }
               schoolYear=schoolYear.trim();
            }
            if (schoolYear.equals("")) { schoolYear = "0000"; }


        Integer YearInt = new Integer(schoolYear);
            // The year list is built around the second half of the school year code. For "2324",
            // initialYear is "2024", so the combo gets "1819", "1920" and so on up to "2526"
            // (eight entries after the blank one). For "0000", the range runs from "9495" to
            // "0102".
            String initialYear="20"+schoolYear.substring(2,schoolYear.length());

            int getRange = Integer.parseInt(initialYear);
            int earlyYear = getRange-5;
             int lateYear = getRange+2;
            int nextYear = getRange+1;

            Integer LastYearInt = new Integer(earlyYear-1);
            String firstYear = LastYearInt.toString();

            // year entries are two-digit pairs, e.g. the years 2023 and 2024 give "2324"
            for( int i = earlyYear; i < lateYear+1; i++){

                YearInt = new Integer(i);
                 String  secondYear = YearInt.toString();

                // Each entry joins the last two digits of consecutive years; firstYear starts one
                // year before earlyYear.
                yearC.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length()) + secondYear.substring(secondYear.length() - 2, secondYear.length()));

                firstYear=secondYear;
            }
            yearC.setBackground(lightGreenColor);
            try {
                // Selects the current year when it appears in the list. For a non-editable combo,
                // setSelectedItem of a missing value leaves the selection unchanged.
                yearC.setSelectedItem(schoolYear);
            } catch (Exception setYrEx) { }

            // A year change updates schoolYear (a blank selection keeps the old year), rebuilds
            // the team list and forces a fresh student query.
            yearC.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    OrderBeenFilledBool=false;

                    String yearS="";
                    try {
                        yearS = (String)yearC.getSelectedItem();
                    } catch (Exception selYrEx) { }
                    if (yearS==null) { yearS=""; }
                    yearS=yearS.trim();
                    if (!yearS.equals("")) {
                        schoolYear=yearS;
                    }
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool=false;
                    getStudents();
                }
            });

        PAMSLabel semeLabel = new PAMSLabel("SEME:", "", false, false);
        Vector semeV = new Vector(1, 1);
        semeV.addElement("02");
        semeV.addElement("04");
        semeC = new PAMSComboBox(semeV);
        semeC.setToolTipText("Select number of semesters you have");
        semeC.setBackground(lightGreenColor);
        // The semester combo starts at the value saved in the options file, and the listener below
        // keeps useSemeS in step with it; a blank selection falls back to "02".
        useSemeS=mainSeme;
        try {
            semeC.setSelectedItem(useSemeS);
        } catch (Exception setSemeEx) { }

        semeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                String semeS="02";
                useSemeS="02";
                try {
                    semeS=(String)semeC.getSelectedItem();
                } catch (Exception selYrEx) { }
                if (semeS==null) { semeS=""; }
               semeS=semeS.trim();
                if (!semeS.equals("")) {
                    useSemeS=semeS;
                }
            }
        });

                PAMSLabel fromDistrictL  = new PAMSLabel("FROM DISTRICT: ","",false,false);
        PAMSLabel toDistrictL  = new PAMSLabel("TO DISTRICT: ","",false,false);
        // District and school combos are loaded from the sponsor table for schoolYear. Any change
        // to them rebuilds the team list and student list.
        fromDistrictC = loadDistrictComboBox();
        fromDistrictC.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;
                OrderBeenFilledBool=false;
                getStudents();
            }
        });
          // Not editable, so only listed "code name" values can be chosen, and the first three
          // characters can be taken as the code.
          fromDistrictC.setEditable(false);
        fromDistrictC.setToolTipText("Select first district to print");
        toDistrictC = loadDistrictComboBox();
        toDistrictC.setEditable(false);
          toDistrictC.setToolTipText("Select ending district to print");
        fromDistrictC.setBackground(lightGreenColor);
        toDistrictC.setBackground(lightGreenColor);
        toDistrictC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilledBool=false;
                getStudents();
            }
        });

        PAMSLabel fromSchoolL  = new PAMSLabel("FROM SCHOOL: ","",false,false);
        PAMSLabel toSchoolL  = new PAMSLabel("TO SCHOOL: ","",false,false);

        fromSchoolC = loadSchoolComboBox();
         fromSchoolC.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilledBool=false;
                getStudents();
            }
        });
        fromSchoolC.setEditable(false);
         fromSchoolC.setToolTipText("Select first school to print");
        toSchoolC = loadSchoolComboBox();
        toSchoolC.setEditable(false);
         toSchoolC.setToolTipText("Select ending school to print");
        fromSchoolC.setBackground(lightGreenColor);
        toSchoolC.setBackground(lightGreenColor);
        toSchoolC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilledBool=false;
                getStudents();
            }
        });

        PAMSLabel fromLabel  = new PAMSLabel("FROM STUDENT: ","",false,false);
        PAMSLabel toLabel  = new PAMSLabel("TO STUDENT: ","",false,false);

        stuFromBoxC.setEditable(false);
            stuFromBoxC.setToolTipText("Select first student to print");
        stuToBoxC.setEditable(false);
            stuToBoxC.setToolTipText("Select ending student to print");
       stuFromBoxC.setBackground(lightGreenColor);
        stuToBoxC.setBackground(lightGreenColor);

             PAMSLabel orderLabel = new PAMSLabel("ORDER: ","",false,false);
            PAMSLabel HomeroomLabel = new PAMSLabel("HOMEROOM","",false,false);
            HomeroomCB.setToolTipText("Check to print ALL students by HOMEROOM TEACHER");
            teamorderCB.setToolTipText("Check to print students by TEAM");
             teamorderCB.setBackground(panelbg);

            teamsCombo.setToolTipText("Select 'ALL' for all teams, Blank row for no teams, or a specific team");

          // Preselects the incoming grade if it is listed; the exception guard covers a value the
          // combo rejects.
          try {
            gradeC.setSelectedItem(mainGrade);
                printGrade = mainGrade;
          } catch (Exception gradeSetEx) {

          }
        // On a grade change this strips the item to the code before the first space (blank becomes
        // "ALL"), rebuilds teams, and calls getStudents twice. The first call rebuilds the lists
        // and sets OrderBeenFilledBool, so the second call, made after printGrade is set, only
        // resets the from/to selection.
        gradeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                OrderBeenFilledBool=false;

                    // keep only the grade code in front of the first space
                    String tmpGdS = (String)gradeC.getSelectedItem(); 
                    if (tmpGdS==null) { tmpGdS=""; }
                    tmpGdS=tmpGdS.trim();
                    if (!tmpGdS.equals("ALL") && (!tmpGdS.equals(""))) {
                        try {
                            int spaceLocI = tmpGdS.indexOf(" ", 0);
                            if (spaceLocI>-1) {
                                tmpGdS=tmpGdS.substring(0,spaceLocI);
                            }
                        } catch (Exception getGdEx) { tmpGdS="ALL"; }
                    }
                    if (tmpGdS==null) { tmpGdS=""; }
                    tmpGdS=tmpGdS.trim();
                    if (tmpGdS.equals("")) {
                        tmpGdS="ALL";
                    }

                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;
                OrderBeenFilledBool=false;
                getStudents();
                      printGrade = tmpGdS;
                getStudents();
            }
        });


        HomeroomCB.setBackground(panelbg);

        // Either state forces a fresh student query; checking it also clears team ordering, so
        // getStudents orders by homeroom.
        HomeroomCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!HomeroomCB.isSelected())
                {
                    OrderBeenFilledBool = false;
                    getStudents();
                }
                else
                {
                        try {
                            teamorderCB.setSelected(false);
                            } catch (Exception deselteam) {}
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            }
        });

        // order by team
        teamorderCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!teamorderCB.isSelected())
                {
                    OrderBeenFilledBool = false;
                    getStudents();
                }
                else
                {
                    try {
                        HomeroomCB.setSelected(false);
                    } catch (Exception deselteam) {}

                // readFile is called through the class, so this scUtility instance is never used.
                new scUtility();
                try
                {
                    String msg = scUtility.readFile("[helpmiscPrintSchedulesTeamSelection]");
                    scUtility.showRedBox(this,msg,"Printing Students By Team  08/03/2006",500,425,true,true);
                }
                catch (Exception showseplaceredboxex)
                {
                    System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
                    new showDialog(getContentPane(),"Unable to show the 'red box' help screen."  ,true);
                }

                try
                {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;

                    OrderBeenFilledBool = false;
                    getStudents();
                } catch (Exception procteamsel) { System.out.println("in 'teamorderCB.addActionListener', exception procteamsel is:  "+procteamsel.toString()); }
                }

            }
        });

        // team selection
        teamsCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Ignores events fired while updateteamcombo refills the list, and any selection
                // while team ordering is off.
                if (selectingTeamBoxBool) { return; }

                if(!teamorderCB.isSelected()) { return; }


                String selteamS="";
                try {
                    selteamS = teamsCombo.getSelectedItem().toString();
                    if (selteamS == null) { selteamS = ""; }
                    selteamS = selteamS.trim();
                } catch (Exception getselteam) { }
                // A blank selection does not reload the students.
                if (!selteamS.equals("")) {
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            }
        });


          PAMSLabel includeLabel = new PAMSLabel("INCLUDE: ","",false,false);
            PAMSLabel SpecialEdLabel = new PAMSLabel("SPECIAL EDUCATION STUDENTS","",false,false);
            PAMSLabel LeaveCodeLabel = new PAMSLabel("INCLUDE INACTIVE STUDENTS","",false,false);
            PAMSLabel BlanksLabel = new PAMSLabel("BLANK STUDENT SCHEDULES","",false,false);
            PAMSLabel prtCourseLabel = new PAMSLabel("PRINT COURSE NAME","",false,false);   // print course name on schedule
            
            // The course name check box only sets prtCourseBool; the new value takes effect the
            // next time getSched runs for a student.
            prtCourseCB.setBackground(panelbg);
            try {
                prtCourseCB.setSelected(prtCourseBool);  // print course name on schedule
            } catch (Exception prtcrsEx) { }

            prtCourseCB.setToolTipText("Check to print course name on schedules");
            prtCourseCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    // print course name on schedule
                    try {
                        prtCourseBool = prtCourseCB.isSelected();
                    } catch(Exception setcoursenameprt) { System.out.println("in prtCourseCB action, exception 'setcoursenameprt' is:  "+setcoursenameprt.toString()); }
                }
            });


            SpecialEdCB.setBackground(panelbg);
             try {
                SpecialEdCB.setSelected(printSpecEdBool);
            } catch (Exception specEx) { }
            SpecialEdCB.setToolTipText("Check to include special ed students");
            // Turning special education inclusion on or off changes both the team query and the
            // student query, so both are rebuilt.
            SpecialEdCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool=false;

                    getStudents();
                }
            });

            BlanksCB.setBackground(panelbg);
             try {
                BlanksCB.setSelected(printBlankBool);
            } catch (Exception blankEx) { }
            // No listener: BlanksCB is read only when the batch print loop decides whether to
            // print a student with no schedule rows.
            BlanksCB.setToolTipText("Check to include students with no schedule");


            LeaveCodesCB.setBackground(panelbg);
            try {
                LeaveCodesCB.setSelected(printLeaveBool);
            } catch (Exception lcodeEx) { }
            LeaveCodesCB.setToolTipText("Check to include inactive students");
            // Like special education, the inactive-student choice changes both queries, so both
            // are rebuilt.
            LeaveCodesCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;

                    OrderBeenFilledBool=false;

                    getStudents();
                }
            });

            PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)","",false,false);
            messageArea.setText("");
            messageArea.setWrapStyleWord(true);
            messageArea.setLineWrap(true);
            messageArea.setBackground(yellowColor);

            // Fixed pixel positions: copies, grade, year and semester in one row at y 60 to 90,
            // above the district and school rows at y 10 and 30.
            copyLabel.setBounds(10,60,200,17);
            printCopyCount.setBounds(20,90,100,25);

        rangePrintOptions.getContentPane().add(copyLabel);
        rangePrintOptions.getContentPane().add(printCopyCount);
            gradeLabel.setBounds(161,60,100,17);
            gradeC.setBounds(161,90,100,25);
            yearLabel.setBounds(291,60,100,17);
            yearC.setBounds(291,90,100,25);
            semeLabel.setBounds(411,60,100,17);
            semeC.setBounds(411,90,100,25);

        rangePrintOptions.getContentPane().add(gradeLabel);
        rangePrintOptions.getContentPane().add(gradeC);
        rangePrintOptions.getContentPane().add(yearLabel);
        rangePrintOptions.getContentPane().add(yearC);
        rangePrintOptions.getContentPane().add(semeLabel);
        rangePrintOptions.getContentPane().add(semeC);

             fromDistrictL.setBounds(10,10,100,20);
         fromDistrictC.setBounds(111,10,150,25);
        toDistrictL.setBounds(271,10,100,20);
         toDistrictC.setBounds(362,10,150,25);
        rangePrintOptions.getContentPane().add(fromDistrictL);
         rangePrintOptions.getContentPane().add(fromDistrictC);
         rangePrintOptions.getContentPane().add(toDistrictL);
         rangePrintOptions.getContentPane().add(toDistrictC);

             fromSchoolL.setBounds(10,30,100,20);
         fromSchoolC.setBounds(111,30,150,25);
        toSchoolL.setBounds(271,30,100,20);
         toSchoolC.setBounds(362,30,150,25);
        rangePrintOptions.getContentPane().add(fromSchoolL);
         rangePrintOptions.getContentPane().add(fromSchoolC);
         rangePrintOptions.getContentPane().add(toSchoolL);
         rangePrintOptions.getContentPane().add(toSchoolC);

             fromLabel.setBounds(10,120,100,20);
         stuFromBoxC.setBounds(111,120,350,25);
        toLabel.setBounds(10,150,100,20);
         stuToBoxC.setBounds(111,150,350,25);
        rangePrintOptions.getContentPane().add(fromLabel);
         rangePrintOptions.getContentPane().add(stuFromBoxC);
         rangePrintOptions.getContentPane().add(toLabel);
         rangePrintOptions.getContentPane().add(stuToBoxC);

                orderLabel.setBounds(10,180,120,17);
            HomeroomCB.setBounds(135,180,20,17);
            HomeroomLabel.setBounds(160,180,80,17);
            rangePrintOptions.getContentPane().add(orderLabel);
             rangePrintOptions.getContentPane().add(HomeroomCB);
            rangePrintOptions.getContentPane().add(HomeroomLabel);

            includeLabel.setBounds(10,210,120,17);
            // The include rows are spaced 30 pixels apart starting at y 240: course name, special
            // education, inactive, blank schedules, then locker. The message label and area
            // follow.
            int yincreI = 30;
            int ystartI = 240;

            // print course name on schedule
            prtCourseCB.setBounds(20,ystartI,50,20);
            prtCourseLabel.setBounds(70,ystartI,450,17);

            ystartI+=yincreI;
            SpecialEdCB.setBounds(20,ystartI,50,20);
            SpecialEdLabel.setBounds(70,ystartI,450,17);

            ystartI+=yincreI;
            LeaveCodesCB.setBounds(20,ystartI,50,20);
            LeaveCodeLabel.setBounds(70,ystartI,450,17);

            ystartI+=yincreI;
            BlanksCB.setBounds(20,ystartI,50,20);
            BlanksLabel.setBounds(70,ystartI,450,17);

                ystartI+=yincreI;  // locker area
                lockerLabel.setText("LOCKER NUMBER/COMBINATION");
                lockerLabel.setToolTipText("Select to print locker number and combination");
            lockerinfoCB.setToolTipText("Select to print locker number and combination");
            lockerinfoCB.setBounds(20,ystartI,50,20);
            lockerinfoCB.setBackground(panelbg);
            lockerLabel.setBounds(70,ystartI,450,17);
                ystartI+=yincreI;

            rangePrintOptions.getContentPane().add(prtCourseLabel);   // print course name on schedule
                rangePrintOptions.getContentPane().add(prtCourseCB);
            rangePrintOptions.getContentPane().add(includeLabel);
            rangePrintOptions.getContentPane().add(SpecialEdCB);
            rangePrintOptions.getContentPane().add(SpecialEdLabel);
            rangePrintOptions.getContentPane().add(LeaveCodesCB);
            rangePrintOptions.getContentPane().add(LeaveCodeLabel);
            rangePrintOptions.getContentPane().add(BlanksCB);
            rangePrintOptions.getContentPane().add(BlanksLabel);

                rangePrintOptions.getContentPane().add(lockerinfoCB);
                rangePrintOptions.getContentPane().add(lockerLabel);

            messageLabel.setBounds(15,ystartI,400,17);
                ystartI+=20;
            messageArea.setBounds(10,ystartI,500,100);
            rangePrintOptions.getContentPane().add(messageLabel);
            rangePrintOptions.getContentPane().add(messageArea);

        PAMSKeyButton  batchPrintButton = new PAMSKeyButton ("PRINT","Print batch");
        PAMSKeyButton  cancelButton = new PAMSKeyButton ("Cancel","Do Not Print...  Return to Schedule");

        batchPrintButton .setToolTipText("Click to print schedules");
        // The buttons sit 110 pixels below the top of the message area, which is 100 pixels tall.
        ystartI+=110;
            batchPrintButton .setBounds(240,ystartI,90,21);
        cancelButton.setBounds(350,ystartI,90,21);
        cancelButton.setToolTipText("Click to exit");

        rangePrintOptions.getContentPane().add(batchPrintButton );
        rangePrintOptions.getContentPane().add(cancelButton);
        // The window is shown before the print and cancel listeners are attached and before the
        // saved copy count and student list are loaded below.
        rangePrintOptions.show();
        willsBoolean = true;

        // Batch print: saves options and message, then for each copy walks the student list from
        // the "from" index to the "to" index inclusive, loads each student's schedules and prints
        // them.
        batchPrintButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
                    {
            // setOptions(false) writes the current check boxes to the options file and saves the
            // message text first.
            setOptions(false);
            StudentMessage = messageArea.getText();

                // print schedules in range
                            int CopyCount = 1;
                            try {
                                // Copies are tens times ten plus units; for example, HourCount 1
                                // and MinuteCount 2 give 12. Zero copies means the loop body never
                                // runs.
                                CopyCount = printCopyCount.HourCount*10 + printCopyCount.MinuteCount;
                    } catch (Exception getmulticnt) {
                                System.out.println("exception getmulticnt is:  "+getmulticnt);
                                CopyCount = 1;
                            }

                    // Read once before the copy loop, so changing the selection during printing
                    // does not change the end point.
                    int endCount = stuToBoxC.getSelectedIndex();

                            for (int p=0; p<CopyCount; p++)
                            {
                                // count indexes the display combos, which have a blank first row,
                                // so the matching id is at count-1 in SidnosC.
                                int count = stuFromBoxC.getSelectedIndex();
                                String currentSidno = "";
                do {
                                    try {
                                        currentSidno = (String)(SidnosC.getItemAt(count-1));
                        } catch (Exception getSidnoEx) {
                                        System.out.println("in 'batchPrintButton.addActionListener', exception getSidnoEx is:  "+getSidnoEx.toString());
                                        System.out.println(getSidnoEx.getMessage());
                                    }
                                    if (currentSidno==null) { currentSidno=""; }
                                    currentSidno=currentSidno.trim();
                                    // LoadStudentData returns false only for a blank id; such
                                    // entries are skipped without printing.
                                    boolean pass=LoadStudentData(currentSidno);

                                        if (pass==true)
                                        {
                                            // get homeroom teacher and grade
                        mainHRoomTea="";
                        mainGrade="";
                                    locknumS="";   // locker number
                                    lockcomboS="";   // locker combination
                                    stuschS="";   // school where student attends
                                    studistS="";   // district where student attends


                                            // The list query holds one row per student record, so
                                            // it is scanned from the start for the first row whose
                                            // id matches, and that row supplies the header and
                                            // locker fields.
                                            if (myRSLoad!=null)
                                            {
                                                try
                                                {
                                                    myRSLoad.first();

                                                    boolean notFoundBool=true;
                                                    String tmpSidS = "";
                                                    do
                                                    {
                                                        tmpSidS = myRSLoad.getString("stsidno");
                                                        if (tmpSidS==null) { tmpSidS=""; }
                                                        tmpSidS=tmpSidS.trim();
                                                        if (tmpSidS.equals(currentSidno))
                                                        {

                                                            mainSID = currentSidno;
                                                            if (mainSID==null) { mainSID=""; }
                                                            mainSID=mainSID.trim();

                                                            notFoundBool=false;
                                                            mainHRoomTea = (myRSLoad.getString("sthomeroom"));   // homeroom teacher
                                mainSTATEID = (myRSLoad.getString("ststateid"));   // state id

                                                            if (mainHRoomTea==null) { mainHRoomTea=""; }
                                                            mainHRoomTea=mainHRoomTea.trim();

                                counselor = (myRSLoad.getString("stcounselor"));
                                                            advisor = (myRSLoad.getString("stadvisor"));
                                                            teamS = (myRSLoad.getString("stteam"));


                                                            mainGrade = (myRSLoad.getString("stgrade"));
                                                            if (mainGrade==null) { mainGrade=""; }
                                                            mainGrade=mainGrade.trim();

                                                            // set locker # and combination
                                                            locknumS = myRSLoad.getString("stlockernum");   // locker number
                                                            if (locknumS==null) { locknumS=""; }
                                                            locknumS = locknumS.trim();
                                                            lockcomboS = myRSLoad.getString("stlockercombo");   // locker combination
                                                            if (lockcomboS==null) { lockcomboS=""; }
                                                            lockcomboS = lockcomboS.trim();

                                                            // set student school and district
                                                            studistS = myRSLoad.getString("stdistrict");
                                                            if (studistS==null) { studistS=""; }
                                                            studistS = studistS.trim();
                                                            stuschS = myRSLoad.getString("stschool");
                                                            if (stuschS==null) { stuschS=""; }
                                                            stuschS = stuschS.trim();
                                mainSTATEID = myRSLoad.getString("ststateid");   // state id
                                                            if (mainSTATEID==null) { mainSTATEID=""; }
                                                            mainSTATEID=mainSTATEID.trim();

System.out.println("mainSTATEID = "+mainSTATEID);
                                                        }
                                                    } while (notFoundBool && myRSLoad.next());
                                                } catch (Exception hroomgdEx) { }
                                            }

                        try
                        {
                        // The display entry has the form "name | homeroom or team", so only the
                        // text before the pipe is kept as the printed name.
                        mainName = (String)stuFromBoxC.getItemAt(count);

                                            int linePosI = -1;
                                            try {
                                                   // if the homeroom teacher is included, split it off
                                                linePosI = mainName.indexOf("|",0);
                                                if (linePosI>-1) {
                                                    mainName = mainName.substring(0, linePosI);
                                                }

                                            } catch (Exception getmainNameEx) { }


                                            if (mainName==null) { mainName=""; }
                                            mainName=mainName.trim();
                        } catch (Exception getMainNameEx) {
                            System.out.println("in 'batchPrintButton.addActionListener', exception getMainNameEx is:  "+getMainNameEx);
                            System.out.println(getMainNameEx.getMessage());
                        }

                                            // check "BLANK STUDENTS" before printing individual schedule
                        if(BlanksCB.isSelected())
                        {
                            // With "blank student schedules" checked, every student in the range
                            // is printed, including those with no schedule rows.
                            printB_actionPerformed(ae);
                        }
                                                else
												{
                                                    // Otherwise a student is skipped only when every
                                                    // printed term is blank: with "02", terms 1 and 2;
                                                    // with "04", all four. For example, under "02" a
                                                    // student with no term 1 rows but some term 2 rows
                                                    // still prints.
                                                    if (useSemeS.equals("02"))
                        {
                                                        if ((!stuRecBlank1Bool) || (!stuRecBlank2Bool))
                            {
                                printB_actionPerformed(ae);
                            }
                        }
                        else
                        {
                                                        if ((!stuRecBlank1Bool) || (!stuRecBlank2Bool) || (!stuRecBlank3Bool) || (!stuRecBlank4Bool))
                                                        {
                                                            printB_actionPerformed(ae);
                                                        }
                                                    }
                                                }
                                        } // pass == true

                                } while (++count<=endCount);

                            }  // for p
                    }
                });


        // Cancel still saves the current options and message before closing the range window.
        cancelButton .addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                    setOptions(false);
                    closeall();
                try {
                    rangePrintOptions.dispose();
                     rangePrintOptions = null;
                } catch(Exception closerngprt) { }
                }
        });

            // read the saved copy count, stored in front of the first '|'
            String FileName2="txt/miscSchedRangePrint.txt";
            // Reads a saved copy count from miscSchedRangePrint.txt. The text before the first '|'
            // is the count; its last character gives the units and the rest the tens. For example,
            // "12|" gives HourCount 1 and MinuteCount 2. A missing file keeps the one-copy
            // default.
            try
            {
                FileInputStream inFile2=new FileInputStream(FileName2);
                int inBytes2=inFile2.available();
                byte[] inBuf2=new byte[inBytes2];
                inFile2.read(inBuf2,0,inBytes2);
                String formattedText2=new String(inBuf2);

                int indexLine = formattedText2.indexOf('|',0);
                String count = formattedText2.substring(0,indexLine);
                String FirstCount = count.substring(count.length()-1,count.length());
                String SecondCount = count.substring(0,count.length()-1);
                printCopyCount.currentTextField.setText(count);

                printCopyCount.MinuteCount = Integer.parseInt(FirstCount);
                printCopyCount.HourCount = Integer.parseInt(SecondCount);

                 inFile2.close();
            } catch(Exception exc){System.out.println("unable to access setup file1:  "+FileName2);}
        // Loads the saved message, then builds the initial student list from the current filters.
        getMessage();
        getStudents();
    }

  /**
   * Codes from the manual entry "sped1", each cut at its first space. getteams binds these as
   * parameters; getStudents uses the quoted list in inS.
   */
  private Vector specCodesV = new Vector(1,1);

  /**
   * Rebuilds the team combo from the current year, district, school and grade choices. The combo
   * order is "ALL TEAMS", "NO TEAM", then each non-blank team that getteams returns.
   */
  void updateteamcombo()
  {
      try
      {
        String tyrS = "";
        try
        {
          tyrS = (String) yearC.getSelectedItem();
        }
        catch(Exception selYrEx)
        {

        }
        if(tyrS == null)
          tyrS = "";
        tyrS = tyrS.trim();

        String tfdistS = "";
        try
        {
          tfdistS = (String) fromDistrictC.getSelectedItem();
        }
        catch(Exception selfdistEx)
        {

        }
        if(tfdistS == null)
          tfdistS = "";
        tfdistS = tfdistS.trim();
        // Combo items read "code name", so the first three characters are the code; for example,
        // "101 CENTRAL HIGH" gives "101".
        if(tfdistS.length() > 3)
           tfdistS = tfdistS.substring(0,3);

        String ttdistS = "";
        try
        {
          ttdistS = (String) toDistrictC.getSelectedItem();
        }
        catch(Exception seltdistEx)
        {

        }
        if(ttdistS == null)
          ttdistS = "";
        ttdistS = ttdistS.trim();
        if(ttdistS.length() > 3)
           ttdistS = ttdistS.substring(0,3);

        String tfschS = "";
        try
        {
          tfschS = (String) fromSchoolC.getSelectedItem();
        }
        catch(Exception selfschEx)
        {

        }
        if(tfschS == null)
          tfschS = "";
        tfschS = tfschS.trim();
        if(tfschS.length() > 3)
           tfschS = tfschS.substring(0,3);

        String ttschS = "";
        try
        {
          ttschS = (String) toSchoolC.getSelectedItem();
        }
        catch(Exception seltschEx)
        {

        }
        if(ttschS == null)
          ttschS = "";
        ttschS = ttschS.trim();
        if(ttschS.length() > 3)
           ttschS = ttschS.substring(0,3);

        String tgdS = "";
        try
        {
          tgdS = (String) gradeC.getSelectedItem();
        }
        catch(Exception selgdEx)
        {

        }
        if(tgdS == null)
          tgdS = "";
        tgdS = tgdS.trim();
        // The grade keeps only the code before its first space; blank becomes "ALL", which
        // getteams treats as no grade filter.
        if(! (tgdS.equals("ALL")) && ! (tgdS.equals("")))
        {
            try
            {
              int spaceLocI = tgdS.indexOf(" ",0);
              if(spaceLocI > -1)
              {
                tgdS  = tgdS.substring(0,spaceLocI);
              }
            }
            catch(Exception getGdEx)
            {
              tgdS = "ALL";
            }
       }
      if(tgdS == null)
        tgdS = "";
      tgdS = tgdS.trim();
      if(tgdS.equals(""))
        tgdS = "ALL";

        Vector teamsV = new Vector(1,1);
        teamsV = getteams(tyrS,tfdistS,ttdistS,tfschS,ttschS,tgdS);
        if(teamsV == null || teamsV.size() < 1)
          teamsV = new Vector(1,1);
        // Each insert goes at position 0, so inserting "NO TEAM" and then "ALL TEAMS" leaves "ALL
        // TEAMS" first.
        teamsV.insertElementAt("NO TEAM",0);
        teamsV.insertElementAt("ALL TEAMS",0);
        try
        {
          teamsCombo.removeAllItems();
        }
        catch(Exception clearoldboxlist)
        {

        }
        // Blank names are dropped while the combo is refilled, so a team stored as spaces never
        // appears.
        for(int tI = 0; tI < teamsV.size(); tI++)
        {
          String nvalS = "";
          nvalS = teamsV.elementAt(tI).toString();
          if(nvalS == null)
            nvalS = "";
          nvalS = nvalS.trim();
          if(!nvalS.equals(""))
            teamsCombo.addItem(nvalS);
        }
        teamsCombo.repaint();
        teamsCombo.revalidate();
      }
      catch(Exception upteamcombo)
      {
        System.out.println("in method 'updateteamcombo', exception upteamcombo is:  " + upteamcombo.toString());
      }
  }

  /**
   * Returns the distinct team names for the given filters, sorted by team. On any error or empty
   * result it returns an empty Vector, and when team ordering is on it tells the user that no
   * teams were found.
   */
  Vector getteams(String intyrS, String intfdistS, String inttdistS, String intfschS,
                   String inttschS,String intgdS)
  {
      Vector returnV = new Vector(1,1);
      try
      {
          
          String currDateS= ""; 
          String selS = "select distinct stteam from stu0001 where styear=? ";
          // Equal from and to values use equality, otherwise an inclusive range. The bind code
          // below must follow the same branches so the parameter positions line up.
          if(intfdistS.equals(inttdistS))
            selS += "and stdistrict=? ";
          else
            selS += "and (stdistrict>=? and stdistrict<=?) ";

          if(intfschS.equals(inttschS))
            selS += "and stschool=? ";
          else
            selS += "and (stschool>=? and stschool<=?) ";


          // The grade compares after to_number with format '00'; for example, "09" is bound and
          // matches a stored "9" or "09".
          if( ! (intgdS.equals("ALL")) && ! (intgdS.equals("")) )
               selS += "and to_number(stgrade,'00')=? ";
          
          boolean inclldateBool = false;
          // With inactive students excluded, only students whose leave date is null or later than
          // today's date, formatted MM/dd/yyyy, are kept.
          if( ! (LeaveCodesCB.isSelected()) )
          {
              try 
              {
                   Calendar cal = Calendar.getInstance(TimeZone.getDefault() );
                   SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
                   sdf.setTimeZone(TimeZone.getDefault() ); 
                   currDateS = sdf.format(cal.getTime() );
                   if(currDateS.equals(""))
                      currDateS = "";
                   currDateS = currDateS.trim();

              }
              catch(Exception getcurrdate)
              {

              }
              if( ! (currDateS.equals("")) )
              {
                inclldateBool = true;
                selS += "and (stldate is null or stldate>?) ";
              }
          }

           boolean inclspecBool = false;
           if( ! (SpecialEdCB.isSelected()) )
           {
             if(inS == null)
                inS = "";
             inS = inS.trim();
             // The special education clause is added only when codes were loaded. Each of the ten
             // stspec columns gets a placeholder for every code, so n codes add 10*n parameters.
             if( ! (inS.equals("")) && specCodesV.size() > 0 )
             {
                   inclspecBool = true;
                   String phS = "";
                   for(int pI = 0; pI < specCodesV.size(); pI++)
                   {
                     if(pI > 0)
                       phS += ",";
                     phS += "?";
                   }
                   selS += " AND (";
                   selS += "(stspec0 not in(" + phS + ") and stspec0 = '' or stspec0 = null) ";
                   selS += "and (stspec1 not in(" + phS + ") and stspec1 = '' or stspec1 = null) ";
                   selS += "and (stspec2 not in(" + phS + ") and stspec2 = '' or stspec2 = null) ";
                   selS += "and (stspec3 not in(" + phS + ") and stspec3 = '' or stspec3 = null) ";
                   selS += "and (stspec4 not in(" + phS + ") and stspec4 = '' or stspec4 = null) ";
                   selS += "and (stspec5 not in(" + phS + ") and stspec5 = '' or stspec5 = null) ";
                   selS += "and (stspec6 not in(" + phS + ") and stspec6 = '' or stspec6 = null) ";
                   selS += "and (stspec7 not in(" + phS + ") and stspec7 = '' or stspec7 = null) ";
                   selS += "and (stspec8 not in(" + phS + ") and stspec8 = '' or stspec8 = null) ";
                   selS += "and (stspec9  not in(" + phS + ") and stspec9 = '' or stspec9 = null) ) ";
             }
           }
           selS += "order by stteam";
          PreparedStatement teamPS = PAMSFrame.getConnection().prepareStatement(selS);
          
          // Binding follows the order the clauses were added: year, district(s), school(s), grade,
          // date, then the special education codes. For example, one district, one school, grade
          // "09" and the date filter use parameters 1 to 5.
          teamPS.setString(1, intyrS);

          int ndxI = 2;
          if(intfdistS.equals(inttdistS))
          {
            teamPS.setString(ndxI, intfdistS);
            ndxI++;
          }
          else
          {
             teamPS.setString(ndxI, intfdistS);
             ndxI++;
             teamPS.setString(ndxI, inttdistS);
             ndxI++;
          }

          if(intfschS.equals(inttschS))
          {
            teamPS.setString(ndxI, intfschS);
            ndxI++;
          }
          else
          {
            teamPS.setString(ndxI, intfschS);
            ndxI++;
            teamPS.setString(ndxI, inttschS);
            ndxI++;
          }
          if( ! (intgdS.equals("ALL")) && ! (intgdS.equals("")) )
          {
              teamPS.setString(ndxI, intgdS);
              ndxI++;
          }
          if(inclldateBool)
          {
            teamPS.setString(ndxI, currDateS);
            ndxI++;
          }
          if(inclspecBool)
          {
            // Codes are bound column by column, repeating the full code list for stspec0 to
            // stspec9, which matches the placeholder order in the SQL.
            for(int colI = 0; colI < 10; colI++)
            {
              for(int cI = 0; cI < specCodesV.size(); cI++)
              {
                teamPS.setString(ndxI, (String) specCodesV.elementAt(cI));
                ndxI++;
              }
            }
          }

         System.out.println("in method 'getteams', query 'selS' to fetch teams for combo box is:  " + teamPS.toString());
          ResultSet tRS = teamPS.executeQuery();
          if(tRS != null && tRS.first() )
          {
              do
              {
                  String tS = tRS.getString("stteam");
                  if(tS == null)
                    tS = "";
                  tS = tS.trim();
                  if(! (tS.equals("")) )
                    returnV.addElement(tS);
              }
             while(tRS.next());
           }
           else
           {
             if(teamorderCB.isSelected())
             {
                  JOptionPane.showMessageDialog(null,"No teams were found.\n\n","NO STUDENT TEAMS FOUND",
                                                       JOptionPane.INFORMATION_MESSAGE);
             }
           }
        }
        catch(Exception getteams)
        {
          System.out.println("in method 'getteams', exception 'getteams' is:  " + getteams.toString());
        }
        if(returnV == null || returnV.size() < 1)
          returnV = new Vector(1,1);
        return returnV;

  }//ends method 'getteams'

  /**
   * Reads the saved options from PATH into the include flags, the semester count and the locker
   * check box. Only the exact text "True" turns a flag on.
   */
  public void getOptions(boolean singleStuBool)
  {
    String specEd = "";
    String lcode = "";
    String blank = "";
    try
    {
      // A missing key gives null, which becomes "". With the "True" checks below, a missing file
      // entry therefore turns that flag off.
      mainSeme = MyFileReader.getValue(PATH, "semes");
      if(mainSeme == null)
        mainSeme = "";
      mainSeme = mainSeme.trim();

     specEd = MyFileReader.getValue(PATH, "speced");
     if(specEd == null)
       specEd = "";
     specEd = specEd.trim();

     if(specEd.equals("True"))
        printSpecEdBool = true;
     else
        printSpecEdBool = false;

     lcode = MyFileReader.getValue(PATH, "lcode");
     if(lcode == null)
       lcode = "";
     lcode = lcode.trim();
     if(lcode.equals("True"))
      printLeaveBool = true;
     else
        printLeaveBool = false;

     blank = MyFileReader.getValue(PATH, "blankscheds");
     if(blank == null)
       blank = "";
     blank = blank.trim();
     if(blank.equals("True"))
        printBlankBool = true;
     else
         printBlankBool = false;

       String lockerinfo = MyFileReader.getValue(PATH, "lockerinfo");
       if(lockerinfo == null)
         lockerinfo = "";
       lockerinfo = lockerinfo.trim();
       boolean printLockerinfoB=false;
       // The locker choice is applied straight to lockerinfoCB and is not stored in a field.
       if(lockerinfo.equals("True"))
         printLockerinfoB = true;

      try
      {
         lockerinfoCB.setSelected(printLockerinfoB);
      }
      catch(Exception setlockdef)
      {
        System.out.println("exception setlockdef is:  " + setlockdef);
      }
   }//ends 'try'
    catch( Exception myEx1)
    {
         myDialog = new showDialog(getContentPane(), "Unable to read in options in 'getOptions' of program 'miscPrintScheudles.java'\n"+
             "Possible problem with the file:  " + PATH + "\n" +
             "Attempting to fix problem.");
         System.out.println("Exception is myEx1: " + myEx1);
         System.out.println("Needs to verify the file:  "  +PATH);
        // If reading fails, the defaults are two semesters and special education included;
        // inactive students and blank schedules are included only for a single student.
        mainSeme = "02";
        printSpecEdBool = true;


          if(singleStuBool == false)//batch printing
            printLeaveBool = false;
          else
             printLeaveBool = true;

         if(singleStuBool == false)
            printBlankBool = false;
          else
             printBlankBool = true;
    }
  }

  /**
   * Writes the current option choices to PATH, one key=value line each. A single-student print
   * always writes True for speced, lcode and blankscheds.
   */
  public void setOptions(boolean singleStuBool)
  {
     FileWriter fw = null;
     BufferedWriter bw = null;
     try
     {
         // FileWriter truncates any existing file, so every key is written again below.
         fw = new FileWriter(PATH);
     }
     catch(IOException e)
     {
        System.out.println("Cannot create the file: " + PATH + ", in 'setOptions'");
     }
     bw = new BufferedWriter(fw);
     // The message text is saved first, to its own file.
     saveMessage();

      try
      {
        // semeC must exist here; the semester value is written as selected, trimmed.
        String mySemesS = new String((String) semeC.getSelectedItem());
        if(mySemesS == null)
          mySemesS = "02";
        mySemesS = mySemesS.trim();
        bw.write("semes=" + mySemesS + "\n");
         if (singleStuBool == false)
         {
          boolean tmpSpecEdB = SpecialEdCB.isSelected();
          if(tmpSpecEdB)
            bw.write("speced=True\n");
           else
            bw.write("speced=False\n");
         }
         else
            bw.write("speced=True\n");

      if(singleStuBool == false)
      {
          boolean tmpLeaveB = LeaveCodesCB.isSelected();
          if(tmpLeaveB)
             bw.write("lcode=True\n");
           else
              bw.write("lcode=False\n");
      }
      else //always print
      {
           bw.write("lcode=True\n");
      }
         if(singleStuBool == false)
         {
            boolean tmpBlankB = BlanksCB.isSelected();
            if(tmpBlankB)
            bw.write("blankscheds=True\n");
            else
            bw.write("blankscheds=False\n");
         }
         else //single student always print blank
         {
            bw.write("blankscheds=True\n");
         }


       // The locker line is written in both modes, from the check box.
       if(lockerinfoCB.isSelected() )
          bw.write("lockerinfo=True\n");
        else
          bw.write("lockerinfo=False\n");


        bw.flush();
      }
      catch(IOException e)
      {
         System.out.println("IO Exception")  ;
      }
  }

   /**
    * Loads the special education codes from the manual entry "sped1". It keeps the text before
    * each code's first space, adds it to specCodesV, and appends it to inS quoted and
    * comma-separated. If the manual has no codes, a message says special education will be
    * included.
    */
   void getSpecCodes()
   {
     try
     {
             manualReader spedCodes = null;
             Vector spedCodesV = new Vector(1,1);
             try
             {
                 
                spedCodes = new manualReader();
                spedCodesV = spedCodes.getVector("sped1");
             }
             catch(Exception getSpedEx)
             {
               System.out.println("in 'getSpecCodes', exception getSpedEx is:  " + getSpedEx);
                System.out.println("unable to read in in the sped codes from the manual");
                myDialog = new showDialog(getContentPane(), "Unable to get sped codes from the manual,\n" +
                                           "sped will be always be included\n"+
                                            "until the manual is updated", true);
             }

             // An empty code list leaves inS unchanged. The special education filters in
             // getStudents and getteams are skipped when there are no codes, so those students
             // stay included.
             if(spedCodesV.size() < 1)
             {
                 System.out.println("unable to read in in the sped codes from the manual, or they are not there");
                 myDialog = new showDialog(getContentPane(), "Unable to get sped codes from the manual,\n" +
                                                             "sped will be included", true);
             }
             else
             {
                 //build the 'in' string to exclude sped codes
                 String codeS = "";
                 int specCntI = 0;
                 for(int nxt = 0; nxt < spedCodesV.size(); nxt++)
                 {
                    codeS = (String) spedCodesV.elementAt(nxt);
                    if(codeS == null)
                     codeS = "";
                    codeS = codeS.trim();
                   //remove any text put there:
                   int spaceLocI = -1;
                   spaceLocI = codeS.indexOf(" ", 0);
                   if(spaceLocI > -1)
                   {
                      codeS = codeS.substring(0, spaceLocI);

                    }

                  if(!codeS.equals(""))
                   {
                     specCodesV.addElement(codeS);
                     // Single quotes are doubled so a code containing an apostrophe stays a valid
                     // SQL string; for example, O'K becomes 'O''K'.
                     String quotedS = codeS.replace("'", "''");
                     // specCntI adds a comma before every code after the first.
                     if(specCntI > 0 )
                     {
                          inS = inS + ","+ "'"+quotedS +"'";
                          specCntI++;
                     }
                     else
                     {
                         inS = inS + "'" + quotedS + "'";
                         specCntI++;
                     }
                   }
                 }
              }
        }
        catch(Exception getSpecAllCodesEx)
        {
           System.out.println("in getSpecCodes, exception getSpecAllCodesEx is:  " + getSpecAllCodesEx);
           myDialog = new showDialog(getContentPane(),"Unable to get spec codes from the manual\n\n"+
                                         "Problem:\n\n"+getSpecAllCodesEx.getMessage());
        }
   }

    /**
     * Refills the from and to student lists from stu0001 using the current district, school,
     * grade, leave, special education and team choices, when OrderBeenFilledBool is false. On
     * every call it then selects the first student as "from" and the last as "to".
     */
    private void getStudents()
    {
        String schoolFrom = fromSchoolC.getSelectedItem().toString();
        // Items longer than three characters give their first three as the code; anything else,
        // such as the blank "   " first row, falls back to "000" for "from" and "999" for "to".
        schoolFrom = schoolFrom.length() > 3 ? schoolFrom.substring(0,3):"000";

        String schoolTo = toSchoolC.getSelectedItem().toString();
        schoolTo = schoolTo.length() > 3 ? schoolTo.substring(0,3):"999";
        
        String districtFrom = fromDistrictC.getSelectedItem().toString();
        districtFrom = districtFrom.length() > 3 ? districtFrom.substring(0,3):"000";

        String districtTo = toDistrictC.getSelectedItem().toString();
              // When the system district number has four characters, the "to" district keeps four
              // characters, otherwise three; the fallback is "9999" or "999" to match.
              SysFile s = new SysFile(master);
            if(s.getDistrictNumber().trim().length()==4)
              districtTo = districtTo.length() > 3 ? districtTo.substring(0,4):"9999";
            else
              districtTo = districtTo.length() > 3 ? districtTo.substring(0,3):"999";

        willsBoolean=true;
        // the student lists are only filled once
        if( true!=false && OrderBeenFilledBool==false )
        {
	    // The flag is set before the query, so a listener that fires while the lists are refilled
	    // does not start a second rebuild.
	    OrderBeenFilledBool = true;
        clearingStusBool = true;
        stuFromBoxC.removeAllItems();
        stuFromBoxC.repaint();
        stuFromBoxC.revalidate();
        stuToBoxC.removeAllItems();
        stuToBoxC.repaint();
        stuToBoxC.revalidate();
	 clearingStusBool = false;
        // Both display combos start with a blank row 0, which is why ids in SidnosC sit one index
        // lower.
        Object Blank = "     ";
        stuFromBoxC.addItem(Blank);
        stuToBoxC.addItem(Blank);

        stuFromBoxC.setFont(new Font("Times", Font.PLAIN, 10));
        stuToBoxC.setFont(new Font("Times", Font.PLAIN, 10));

		String tmpGdS = (String)gradeC.getSelectedItem();
        if( tmpGdS==null ) tmpGdS = "";
        tmpGdS = tmpGdS.trim();
        if( tmpGdS.equals("") )
		  tmpGdS = "ALL";
        // gdS starts as mainGrade and changes only when the selected grade contains a space. An
        // item with no space keeps mainGrade.
        String gdS = mainGrade;
        studentLimit = "";
        stuOrderBool=true;
        if( !tmpGdS.equals("ALL") && !tmpGdS.equals("") )
        {
            try
            {
                int spaceLocI = tmpGdS.indexOf(" ",0);
                if( spaceLocI > -1 )
                {
                    gdS = tmpGdS.substring(0,spaceLocI);
                    if ( gdS==null ) gdS = "";
                    gdS = gdS.trim();
                }
            }
            catch( Exception getGdEx)
            {
                gdS = mainGrade;
            }
            if( !gdS.equals("") && !gdS.equals("ALL") )
            {
				// Single-character grades get a leading zero before they go into the SQL; for
				// example, "9" becomes "09".
				if( gdS.length() < 2 )  do{ gdS = "0"+gdS; } while( gdS.length() < 2);
                studentLimit = " and stgrade = '"+gdS.replace("'", "''")+"'";
				stuOrderBool=false;
            }
        }
  
        if( !LeaveCodesCB.isSelected() )
        {
            String currDateS="";
            try
            {
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                currDateS = sdf.format(cal.getTime());
                if( currDateS.equals("") ) currDateS="";
                currDateS = currDateS.trim();
            }
            catch( Exception getcurrdate )
            {
            }

            // Inactive students are left out by keeping only rows with no leave date or a leave
            // date after today's MM/dd/yyyy text.
            if( !currDateS.equals("") )
              studentLimit+=" AND (stldate is null or stldate>'"+ currDateS +"' ) " ;
        }  

        // The special education filter pastes the quoted code list from inS into each of the ten
        // stspec column tests.
        if( !SpecialEdCB.isSelected() )
        {
            if( inS==null ) inS = "";
            inS = inS.trim();
            if( !inS.equals("") )
            {
                studentLimit += " AND (";
                studentLimit+= "(stspec0 not in("+inS+") and stspec0 = '' or stspec0 = null) ";
                studentLimit+= "and (stspec1 not in("+inS+") and stspec1 = '' or stspec1 = null) ";
                studentLimit+= "and (stspec2 not in("+inS+") and stspec2 = '' or stspec2 = null) ";
                studentLimit+= "and (stspec3 not in("+inS+") and stspec3 = '' or stspec3 = null) ";
                studentLimit+= "and (stspec4 not in("+inS+") and stspec4 = '' or stspec4 = null) ";
                studentLimit+= "and (stspec5 not in("+inS+") and stspec5 = '' or stspec5 = null) ";
                studentLimit+= "and (stspec6 not in("+inS+") and stspec6 = '' or stspec6 = null) ";
                studentLimit+= "and (stspec7 not in("+inS+") and stspec7 = '' or stspec7 = null) ";
                studentLimit+= "and (stspec8 not in("+inS+") and stspec8 = '' or stspec8 = null) ";
                studentLimit+= "and (stspec9  not in("+inS+") and stspec9 = '' or stspec9 = null) ) ";
			}
		}

		boolean sortOnTeamBool = false;

		if (teamorderCB.isSelected())
		{
			String  userteamS="";
			try
			{
				userteamS = teamsCombo.getSelectedItem().toString();
			}
			catch(Exception getuserselectedteam)
			{
				System.out.println("in getStudents of miscPrintDisasterStuSchedules.java, exception 'getuserselectedteam' is:  "+getuserselectedteam.toString());
			}
			if( userteamS==null ) userteamS = "";
			userteamS = userteamS.trim();
			// "NO TEAM" or a blank choice keeps only students with no team, "ALL TEAMS" keeps
			// everyone with a team and sorts by team, and any other choice keeps that one team.
			if( userteamS.equals("NO TEAM") || userteamS.equals("") )
			{
			    studentLimit += " and (stteam = '' or stteam is null) ";
			}
			else
			{
			    if( userteamS.equals("ALL TEAMS") )
			    {
			        sortOnTeamBool=true;
			        studentLimit += " and (stteam <> '' and stteam is not null) ";
			    }
			    else
			    {
                    studentLimit += " and stteam='"+userteamS.replace("'", "''")+"' ";
			    }
			}
		}


        // Quotes are doubled because these values are concatenated into the SQL text below.
        schoolFrom = schoolFrom.replace("'", "''");
        schoolTo = schoolTo.replace("'", "''");
        districtFrom = districtFrom.replace("'", "''");
        districtTo = districtTo.replace("'", "''");
        String yearS = schoolYear == null ? null : schoolYear.replace("'", "''");

        String SelectS = new String("");
        // Chooses among three column orders of the same query; the columns read by name later are
        // in all three.
        if(schoolFrom.equals(""))
		{
            SelectS = "SELECT stlname, stfname, stmidname, stsidno, "+
                "sthomeroom, stgrade, stlockernum, stlockercombo, stdistrict,stschool, stadvisor, " +
                "stcounselor,ststateid, stteam FROM stu0001 " +
                "WHERE styear = '"+ yearS +"' "+
                "and (stdistrict >= '"+ districtFrom +"' "+
                "and stdistrict <= '"+ districtTo +"') " + studentLimit;
        }
        else
        {
            if( !studentLimit.trim().equals("") )
			{
                SelectS = "SELECT stlname, stfname, stdistrict,stschool, stmidname, stsidno, "+
                "sthomeroom,  sthomeroom, stcounselor, stadvisor, stgrade, stlockernum, stlockercombo, ststateid, stteam FROM stu0001 "+
                "WHERE  (stdistrict >= '"+ districtFrom +"' "+
                  "and stdistrict <= '"+ districtTo +"') "+
                  "and (stschool >= '"+ schoolFrom +"' "+
                  "and stschool <= '"+ schoolTo +"') "+
                  "and styear = '"+ yearS +"' " + studentLimit;
            }
            else
            {
                SelectS = "SELECT stlname, stdistrict,stschool,stfname, stmidname, stsidno, stadvisor, "+
				"stcounselor, sthomeroom, stgrade, stlockernum, stlockercombo,ststateid, stteam FROM stu0001 "+
                "WHERE  (stdistrict >= '"+ districtFrom +"' " +
                 "and stdistrict <= '"+ districtTo +"') "+
                 "and (stschool >= '"+ schoolFrom +"' "+
                 "and stschool <= '"+ schoolTo +"') "+
                 "and styear='"+ yearS +"' ";
            }
        }

		// Homeroom ordering wins over team ordering. Team ordering sorts by team only for "ALL
		// TEAMS"; otherwise the list is sorted by last and first name.
		if (HomeroomCB.isSelected())
	        SelectS = SelectS + " order by sthomeroom, stlname, stfname";
		else if (teamorderCB.isSelected())
			if (sortOnTeamBool)
			{
		        SelectS = SelectS + " order by stteam, stlname, stfname";
			}
			else
			{
			        SelectS = SelectS + " order by stlname, stfname";						
			}
		else
	        SelectS = SelectS + " order by stlname, stfname";

        System.out.println();
        System.out.println("SelectS for STUDENTS is:  "+SelectS);
        System.out.println();

        if( SelectS.equals("") )
        {
            myDialog = new showDialog( getContentPane(),"Problem creating the student query !!!", true);
            return;
        }

        // QueryLoad runs the query on the shared stmt and leaves the rows in myRSLoad, which the
        // batch print loop reads again later.
        QueryLoad(SelectS);

        try
        {
            String lastSidno = "";

            String CompareSidnos="";
            String oldStudentS = "";
            String nextStuLNameS="";
            String nextStuFNameS="";
            String nextStuMidNameS="";
            String fullNameS="";
            String hroomS = "";
            int nextRow=0;
            if( myRSLoad!=null && myRSLoad.first() )
            {
                // SidnosC is cleared only when rows came back; with no rows its old ids stay while
                // the display lists hold only the blank row.
                SidnosC.removeAllItems();
                SidnosC.repaint();
                SidnosC.revalidate();
                do
                {
                    nextStuLNameS = myRSLoad.getString("stlname");
                    if( nextStuLNameS==null ) nextStuLNameS="";
                    nextStuLNameS = nextStuLNameS.trim();
                    nextStuFNameS = myRSLoad.getString("stfname");
                    if( nextStuFNameS==null ) nextStuFNameS="";
                    nextStuFNameS = nextStuFNameS.trim();
                    nextStuMidNameS = myRSLoad.getString("stmidname");
                    if( nextStuMidNameS==null ) nextStuMidNameS="";
                    nextStuMidNameS = nextStuMidNameS.trim();
                    CompareSidnos = myRSLoad.getString("stsidno");
                    hroomS = myRSLoad.getString("sthomeroom");
                    mainSTATEID = myRSLoad.getString("ststateid");
                    advisor = myRSLoad.getString("stadvisor");
                    counselor = myRSLoad.getString("stcounselor");
                    teamS = myRSLoad.getString("stteam");
                    if(teamS == null) teamS = "";
                    teamS = teamS.trim();
                    
                    if( hroomS==null ) hroomS = "";
                    hroomS = hroomS.trim();
	
					String tdistS="";
					String tschS ="";
					tdistS = myRSLoad.getString("stdistrict");
					if( tdistS==null ) tdistS = "";
					tdistS = tdistS.trim();

					tschS = myRSLoad.getString("stschool");
					if( tschS==null ) tschS = "";
					tschS = tschS.trim();

                    if( CompareSidnos != null )  CompareSidnos = CompareSidnos.trim();
                    // Rows with a blank last name are skipped entirely, so they never reach the
                    // lists.
                    if( !nextStuLNameS.equals("") )
                    {
                        fullNameS = "";
                        fullNameS = nextStuLNameS;
                        if( !nextStuFNameS.equals("") )
                        {
                            fullNameS = fullNameS+" "+nextStuFNameS;
                            if( !nextStuMidNameS.equals("") )
                                fullNameS = fullNameS+" "+nextStuMidNameS;
                        }
                        else
                        {
                            if( !nextStuMidNameS.equals("") )
                                fullNameS = fullNameS+" "+nextStuMidNameS;
                        }
                        // only the first row of each student id is listed
                        if( CompareSidnos!=null && !lastSidno.equals( CompareSidnos ) )
                        {
                            // Only the first of consecutive rows with the same id is listed, which
                            // keeps the display lists and SidnosC aligned one-to-one.
                            lastSidno = CompareSidnos; 
                            SidnosC.addItem(CompareSidnos);
                            try
                            {
                                // Names are padded or cut to exactly 40 characters so the "|"
                                // separator lines up across entries.
                                if( fullNameS.length() < 40 )  do { fullNameS = fullNameS+" "; }while( fullNameS.length() < 40 );
                            }
                            catch(Exception nmEx){}

                            try
                            {
                                if( fullNameS.length() > 40 )
                                   fullNameS = fullNameS.substring(0,40);

                            }
                            catch(Exception name2Ex){}

							// The text after the pipe is the homeroom, or the team when team
							// ordering is on.
							String extranameS = hroomS;
							if (teamorderCB.isSelected())
								extranameS = teamS;
                            // A blank id is still added to SidnosC and stuToBoxC but not to
                            // stuFromBoxC, so from that row on the two display lists are offset.
                            if( !lastSidno.equals("") )
								stuFromBoxC.addItem( fullNameS+" | "+extranameS );

                            stuToBoxC.addItem( fullNameS+" | "+extranameS );
                            oldStudentS = fullNameS;
                        }
                    }
                }
                while( myRSLoad.next() );
            }
            else
            {
                myDialog = new showDialog( getContentPane(),"No students were found matching your criteria", true);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        }

        try
        {
            // Defaults the range to the whole list: "from" is the first student (index 1, or the
            // blank row if the list is empty) and "to" is the last entry.
            if( stuFromBoxC.getItemCount() > 1 ) stuFromBoxC.setSelectedIndex(1);
            else  stuFromBoxC.setSelectedIndex(0);
            stuToBoxC.setSelectedIndex( stuToBoxC.getItemCount()-1 );
        }
        catch( Exception setfromtoboxesex )
        {
            System.out.println("exception setfromtoboxesex is:  "+setfromtoboxesex);
        }

    }

//------------------------------------------------------------------------------------------------------------------------------------------------------------
		private void DisplayIndividualPrintOptions()
		{
			// Builds and shows the single-student setup: message, copy count, semester count and,
			// if allowed, locker info. Its Print button prints the print1 to print4 text passed in
			// by the caller as many times as requested.
			if (!showsetupdialBool) { return; } // bail out...do not show options dialog to adjust single student print

			// getOptions(true) loads the saved flags with single-student fallbacks and sets the
			// locker check box.
			getOptions(true); // get anything that needs to be pre-loaded

		//Set up the dialog with a fixed size and position
			indiPrintOptions.setTitle("Individual Print Setup miscPrintDisasterStuSchedules.java "+getVersion());
			indiPrintOptions.getContentPane().setBackground(panelbg);
			indiPrintOptions.getContentPane().setLayout(null);
			indiPrintOptions.setBounds(100, 200, 550, 270);

		//Initialize this
			PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)","",false,false);
			messageArea.setText("");
			messageArea.setLineWrap(true);
			messageArea.setWrapStyleWord(true);
			messageArea.setBackground(yellowColor);

			PAMSLabel copyLabel = new PAMSLabel("NUMBER OF COPIES:","",false,false);
			// Resets the shown counter to one copy; a count saved in miscSchedPrintOpts.txt may
			// replace it at the end of this method.
			printCopyCount.currentTextField.setText("   01");
			TimeCounter.MinuteCount = 01;
			TimeCounter.HourCount = 0;

		//Place initialized items on the dialog
			messageLabel.setBounds(15, 10, 400, 17);
			messageArea.setBounds(10, 30, 500, 100);
			indiPrintOptions.getContentPane().add(messageLabel);
			indiPrintOptions.getContentPane().add(messageArea);

			copyLabel.setBounds(15,190,200,17);
			printCopyCount.setBounds(20,210,100,25);
			indiPrintOptions.getContentPane().add(copyLabel);
			indiPrintOptions.getContentPane().add(printCopyCount);

		//create seme combo
			PAMSLabel semeLabel = new PAMSLabel("SEME:","",false,false);
			Vector semeV = new Vector(1,1);
			semeV.addElement("02");
			semeV.addElement("04");
			// A fresh semester combo replaces any earlier one, and Document.print later reads the
			// semester from it.
			semeC = new PAMSComboBox(semeV);
			semeC.setToolTipText("Select number of semesters you have");
			semeC.setBackground(lightGreenColor);
			useSemeS = mainSeme;
			try
			{
				semeC.setSelectedItem(useSemeS);
			}
			catch(Exception setSemeEx){}
			semeC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					String semeS = "02";
					useSemeS = "02"; // default
					try
					{
						semeS = (String)semeC.getSelectedItem();
					}
					catch(Exception selYrEx) {}
					if (semeS==null) { semeS = ""; }
					semeS = semeS.trim();
					if (!semeS.equals("")) { useSemeS = semeS; }
				}
			});
			semeLabel.setBounds(175,190,50,17);
			semeC.setBounds(175,210,50,25);
			indiPrintOptions.getContentPane().add(semeLabel);
			indiPrintOptions.getContentPane().add(semeC);

		// locker
        lockerLabel.setText("LOCKER INFO");
        lockerLabel.setToolTipText("Select to print locker number and combination");
        lockerinfoCB.setToolTipText("Select to print locker number and combination");
        lockerinfoCB.setBounds(237,190,20,20);
        lockerLabel.setBounds(257,190,80,17);
        lockerinfoCB.setBackground(panelbg);
        // The locker controls are added only when showlockerBool is true, but lockerinfoCB keeps
        // whatever getOptions set even when hidden.
        if (showlockerBool)
        {
        	indiPrintOptions.getContentPane().add(lockerLabel);
        	indiPrintOptions.getContentPane().add(lockerinfoCB);
		}

		//Place this button at the bottom of the frame
			PAMSKeyButton schedPrintButton = new PAMSKeyButton("Print","Print Schedules");
			PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel","Do Not Print...  Return to Schedule");
			schedPrintButton.setBounds(370, 190, 90, 21);
			cancelButton.setBounds(370, 215, 90, 21);

			schedPrintButton.addActionListener(new ActionListener()
			{ public void actionPerformed(ActionEvent ae) {

				locknumS = ""; // initialize
				lockcomboS = "";
				// get locker number
				if (lockerinfoCB.isSelected())
				{
					// When the locker box is checked, the locker is read from stu0001 for this
					// year, district, school and student. The first row with a non-blank number or
					// combination wins; otherwise both stay empty.
					PreparedStatement lPS = null;
					ResultSet lRS = null;
					try
					{
						String lockS = "select stlockernum, stlockercombo  from stu0001 where "+
										"styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
						lPS = PAMSFrame.getConnection().prepareStatement(lockS);
						lPS.setString(1,schoolYear);
						lPS.setString(2,myDistrictS);
						lPS.setString(3,schoolNumberS);
						lPS.setString(4,mainSID);
						System.out.println("query to get locker info for single stu print is:  "+lPS.toString());
						lRS = lPS.executeQuery();
					}
					catch(Exception getlockforsingle)
					{ System.out.println("exception getlockforsingle is:  "+getlockforsingle); }
					try
					{
						if (lRS!=null && lRS.first())
						{
							String tnumS = "";
							String tcombS = "";
							do
							{
								tnumS = lRS.getString("stlockernum");
								tcombS = lRS.getString("stlockercombo");
								if (tnumS==null) { tnumS = ""; }
								tnumS = tnumS.trim();
								if (tcombS==null) { tcombS = ""; }
								tcombS = tcombS.trim();
								if (!tnumS.equals("") || !tcombS.equals(""))
								{
									locknumS = tnumS;
									lockcomboS = tcombS;
									break;
								}
							}
							while (lRS.next());
						}
					}
					catch(Exception readlocksingle)
					{ System.out.println("exception readlocksingle is: "+readlocksingle); }
					try { lRS.close(); lRS = null; } catch(Exception closelRS){}
					try { lPS.close(); lPS = null; } catch(Exception closelPS){}
				} // done reading db for locker...only if selected

				// setOptions(true) records True for the include options and saves the message
				// before printing.
				setOptions(true);

				// Static counters: copies = tens*10 + units, so 0 copies prints nothing.
				int CopyCount = (TimeCounter.HourCount*10) + TimeCounter.MinuteCount;

				for (int p=0; p<CopyCount; p++) // print the requested number of copies
				{
					// The message is re-read for every copy, then the term text is restored from
					// the backups, because Document strips print1 to print4 while drawing.
					StudentMessage = messageArea.getText();
					printB_actionPerformed(ae); // call 'real' student schedule print procedure/method

			// restore the print values for the next copy
					print1 = backupPrint1;
					print2 = backupPrint2;
					print3 = backupPrint3;
					print4 = backupPrint4;
				} // end of For loop

			}}); // end of print button


			cancelButton.addActionListener(new ActionListener() // adjustable print dialog cancel button
			{ public void actionPerformed(ActionEvent ae) {

				// Cancel only closes this dialog; the options already loaded stay in memory.
				indiPrintOptions.dispose();

			}});

		//Place the button on this dialog
			indiPrintOptions.getContentPane().add(schedPrintButton);
			indiPrintOptions.getContentPane().add(cancelButton);

		// show the new indi print options dialog
			indiPrintOptions.show();

		// Read previously stored student message AND # OF COPIES to print text file, display changed print copy count
			getMessage();
			// miscSchedPrintOpts.txt stores a saved copy count before its first '|', with the last
			// digit as units and the rest as tens; for example, "03|" means 3 copies. A missing
			// file keeps one copy.
			String FileName = "txt/miscSchedPrintOpts.txt";
			try
			{
			//Open a file using a file stream
				FileInputStream inFile = new FileInputStream(FileName);
			//Get the number of bytes we expect to read from the stream
				int inBytes = inFile.available();
			//Create an array of bytes to hold what we read
				byte[] inBuf = new byte[inBytes];
			//Tell the stream to read up to inBytes in the byte array.
				inFile.read(inBuf, 0, inBytes);
			//Pass the inBuf as a byte array to a string constructor and create a string
				String formattedText = new String(inBuf);

				int indexLine = formattedText.indexOf('|', 0);
				String count = formattedText.substring(0, indexLine);
				String FirstCount = count.substring(count.length()-01, count.length());
				String SecondCount = count.substring(0, count.length()-01);
				printCopyCount.currentTextField.setText(count);
				TimeCounter.MinuteCount = Integer.parseInt(FirstCount);
				TimeCounter.HourCount = Integer.parseInt(SecondCount);

			//Close the file
				inFile.close();

			}
			catch(Exception exc)
			{ System.out.println("unable to access setup file2:  "+ FileName); }


		} // end of method DisplayIndividualPrintOptions ()

	//------------------------------------------------------------------------------------------------------------------------------------------------------------
		void getMessage() // reads in the student schedule message from an appropriate text file
		{
			// Loads the whole message file into messageArea; a read failure leaves the area as it
			// was.
			String messagePATH = "txt/miscSchedPrintMsg.txt";  // prefilled message text file...no quotes

			try
			{
				File file = new File(messagePATH);
				// The buffer is sized from the file length, and reading repeats while the reader
				// reports more data, so chars_read ends at the number of characters actually read.
				int fileSizeI = (int) file.length();
				int chars_read = 0;
				FileReader in = new FileReader(file);
				char[] data = new char[fileSizeI];
				while (in.ready())
				{   chars_read += in.read(data, chars_read, fileSizeI-chars_read);  }

				in.close();
				messageArea.setText(new String(data, 0, chars_read));

			}
			catch (IOException e)
			{
				// if this fails, the message is just not loaded
				System.out.println(e);
			}

		} // end of method getMessage

	//------------------------------------------------------------------------------------------------------------------------------------------------------------
			void saveMessage() // saves student schedule message into appropriate text file
			{
				// Writes the current message text over the message file; a write failure is
				// reported to the user in an error box.
				String messagePATH = "txt/miscSchedPrintMsg.txt";  // prefilled message text file...no quotes
				try
				{
					FileWriter fw = null;
					fw = new FileWriter(messagePATH);
					fw.write(messageArea.getText(), 0, messageArea.getText().length());
					fw.close();
				}
				catch (IOException ioe)
				{
					System.out.println(ioe);

			// inform user error was encountered
			JOptionPane opt = new JOptionPane("Unable to save message changes...Contact PAMS "+ioe);
	        JDialog d = opt.createDialog(this, "IOError");
            d.setVisible(true); // ok

				}

			} // end of method saveMessage

//----------------------------------------------------------------------------------------------------
	private PAMSComboBox loadSchoolComboBox() {

		// Returns a combo of "code name" entries for every school of the current district in the
		// sponsor table for schoolYear. It starts with a blank "   " row and preselects the
		// current school.
		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select spschool,spname from sponsor where spyear = ? " +
							 "and spdistrict = ? order by spschool";

		try {
			// A scrollable result set is needed because the code reads one row to test for
			// emptiness and then rewinds with beforeFirst.
			PreparedStatement schoolPS = stmt.getConnection().prepareStatement(querystrSQL,
							 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			schoolPS.setString(1, schoolYear);
			schoolPS.setString(2, myDistrictS);
			rs = schoolPS.executeQuery();
			tempBox.addItem("   ");
			// With no rows, the user is told that the sponsor table holds no records for this year
			// and district, and the combo keeps just the blank row.
			if (!rs.next() & schoolYear != null ) {

				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records  "+
								 "For District "+myDistrictS+".";
				showErrorDialog("No Record Found", message);
			}
			else
				rs.beforeFirst();

			while (rs.next()) {
				String num = rs.getString("spschool");
				String name = rs.getString("spname");
				// trim the values
				if (num!=null) { num = num.trim(); } else { num = ""; }
				if (name!=null) { name = name.trim(); } else { name = ""; }

				tempBox.addItem(num + " " + name);
				// Selecting by exact text preselects the school whose trimmed code equals
				// schoolNumberS.
				if (num.equals(schoolNumberS)) {
					tempBox.setSelectedItem(num + " " + name);
				}
			} //while

			rs.close();
		}
		catch (SQLException e) {

			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}

		//with hasKP, lock the combo box unless this is school 700
		if (hasKP & !schoolNumberS.equals("700") ) {
			// With security on, the user may change schools only when their school code is "700".
			tempBox.setEnabled(false);
		}

		return tempBox;
	} // end of loadSchoolComboBox()

//----------------------------------------------------------------------------------------------------
	private PAMSComboBox loadDistrictComboBox() {

		// Returns a combo of "district name" entries from the sponsor table for schoolYear, with a
		// blank first row, and preselects the current district.
		PAMSComboBox tempBox = new PAMSComboBox();
		// One row comes back per distinct district, school and name, and the filter below keeps
		// only some of them.
		String querystrSQL = "select distinct spdistrict, spschool, spname from sponsor where spyear = ? order by spdistrict";
		try {
			PreparedStatement districtPS = stmt.getConnection().prepareStatement(querystrSQL,
							 ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			districtPS.setString(1, schoolYear);
			rs = districtPS.executeQuery();
			tempBox.addItem("   ");
			if (!rs.first() & schoolYear !=null ) {
				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records  "+
								 "For District "+myDistrictS+".";
				showErrorDialog("No Record Found", message);
			}
			else
				rs.beforeFirst();

			while (rs.next()) {
			//grab values, trim, then display
				String num = rs.getString("spdistrict");
				String check = rs.getString("spschool");
				String name = rs.getString("spname");

				num = (num!=null ? num.trim() : "");
				check = (check!=null ? check.trim() : "");
				name = (name!=null ? name.trim() : "");

				//only list the 700 and blank school codes
				if ((check.trim()).equals("700")||(check.trim()).equals("")) {
					// Only rows whose school code is "700" or blank are listed, so each district
					// appears under those entries.
					tempBox.addItem(num + " " + name);
				}
				// setSelectedItem is tried for every row of the current district, but it only
				// takes effect when that text was added as an item.
				if (num.equals(myDistrictS)) {
					tempBox.setSelectedItem(num + " " + name);
				}
			} //while

			rs.close();
		} catch (SQLException e) {
			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}

		//with hasKP, lock the combo box unless this is school 700
		if (hasKP & !schoolNumberS.equals("700") ) { 
			tempBox.setEnabled(false);
		}
		return tempBox;
	} // end of loadDistrictComboBox()

//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	private void showErrorDialog (String title, String message)
	{
		JOptionPane.showMessageDialog(this,
						  message,
						  title,
						  JOptionPane.ERROR_MESSAGE);
	} // end of showErrorDialog( String title, String message )

//-----------------------------------------------------------------------------------------------------------------------------------------------------------
	void Query(String Query) // Misc  SQL statement  method
	{

		try {
			Statement stmt = PAMSFrame.getConnection().createStatement();
			// Runs on a new Statement of the shared connection and stores the rows in
			// studentQuery, so it does not disturb results on stmt.
			studentQuery = stmt.executeQuery(Query);
			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();

				System.out.println(message3);

			}

		}

		return;

	} // end of method Query

	//-------------------------------------------------------------------------------------------

	void QueryTime6(String Query)
	{
		try {

			// Runs on the shared stmt, which closes any result that statement returned before.
			myRS6 = stmt.executeQuery(Query);

			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
				System.out.println(message3);

			}

		}

		return;

	}

	//-------------------------------------------------------------------------------------------

	void QueryTime7(String Query)
	{
		try {

			myRS7 = stmt.executeQuery(Query);

			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time 7: " + ex.getMessage();
				System.out.println(message3);

			}

		}

		return;

	}

	//------------------------------------------------------------------------------------------------------------------------------------------------------------
	//Method to load a Student

	void StudentQuery(String Query) // Student  SQL statement  method
	{

		try {

			// Also runs on the shared stmt, which closes any result that statement returned
			// before.
			StudentQuery = stmt.executeQuery(Query);

			return;
		}
		catch (SQLException e)
		{
			for (   SQLException ex = e;        ex != null;     ex = ex.getNextException()   )
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();

				System.out.println(message3);

			}

		}

		return;

	} // end of method StudentQuery

	//------------------------------------------------------------------------------------------------------------------------------------------------------------
	// called by the individual print dialog

	public void printB_actionPerformed(ActionEvent e) {

	// Get the school name to be passed to the printer
			String tmpSchool = "";

	// Try to get the school number from the school combo box, else use the current school

			try { tmpSchool = fromSchoolC.getSelectedItem().toString(); } catch(NullPointerException npe) {}

			// The school code is the first three characters of the "from" school item, or
			// schoolNumberS when that is unavailable or shorter.
			tmpSchool = (tmpSchool.length() >= 3 ? tmpSchool.substring(0,3) : schoolNumberS);

    		// Looks up the school name for this district, school and year; the last row wins, and
    		// on error thisSchool becomes "".
    		String selectName = "SELECT spname FROM sponsor " +
    							"WHERE spdistrict = ? and " +
    							"spschool = ? " +
    							"and spyear = ?";

    		try {
    			PreparedStatement namePS = PAMSFrame.getConnection().prepareStatement(selectName,
    							ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    			namePS.setString(1, myDistrictS);
    			namePS.setString(2, tmpSchool);
    			namePS.setString(3, schoolYear);
    			ResultSet sName = namePS.executeQuery();
	    		if (sName.last()) thisSchool = sName.getString("spname");
    		}
    		catch (Exception exc) {
    			System.out.println("ERR:" + selectName + "\n" + exc.getMessage());
    			thisSchool = "";
    		}

	// Run the print procedure

            PrinterJob printJob = PrinterJob.getPrinterJob();
            // One portrait page of Document is printed with the default page format.
            PageFormat portrait = printJob.defaultPage();
            portrait.setOrientation(PageFormat.PORTRAIT);
            Book book = new Book();
            book.append (new Document(), portrait, 1);
            printJob.setPageable(book);

            try {
                // print() is called without a print dialog, so the job goes to the default
                // printer.
                printJob.print();
            }
            catch (Exception PrintException) {
            	PrintException.printStackTrace();
            }

	} // end of printB_actionPerformed

	/**
	 * Builds a text version of the schedule sheet (title, padded school, name, session, date,
	 * homeroom, grade, advisor, counselor, team, then each term's block and the message) and sends
	 * it to PrintPrep2 with 54 lines per page.
	 */
	public void BuildHeader()
	{
			String Header = "";
			String Message = "";

			String colName = null;
			String longname = null;
			String repdate = null;
			String reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat(); // pass no val for default pattern
			SimpleDateFormat timeform = new SimpleDateFormat(); // pass no val for default pattern

			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm ";

			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			// Three seconds are added to the clock before the date and time are formatted.
			realDate.add(Calendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;

			Header += currentTitle + "\n";

			//fix up spaces
			try
			{
				// Fixed widths keep the title columns aligned: school 22 characters, name 36,
				// homeroom 15, grade 2. Longer values are cut and shorter ones padded with spaces;
				// for example, grade "9" becomes "9 ".
				if (mainSchool.length() < 22)
				{
					do
					{
						mainSchool += " ";
					}
					while (mainSchool.length() < 22);
				}
			} catch (Exception scEx) { }
			try
			{
				if (mainSchool.length() > 22)
				{
					mainSchool = mainSchool.substring(0,22);
				}
			} catch (Exception sc2Ex) { }
			try
			{
				if (mainName.length() < 36)
				{
					do
					{
						mainName += " ";
					}
					while (mainName.length() < 36);
				}
			} catch (Exception nameEx) { }
			try
			{
				if (mainName.length() > 36)
				{
					mainName = mainName.substring(0,36);
				}
			} catch (Exception name2Ex) { }

			String AddTitle = "\n" + mainSchool + "    " + mainName + " " +
				"SESSION: " + schoolYear + "\n" + repdate + "";

			//fix up spaces
			try
			{
				if (mainHRoomTea.length() < 15)
				{
					do
					{
						mainHRoomTea += " ";
					} while (mainHRoomTea.length() < 15);
				}
			} catch (Exception hroomsizeEx) { }
			try
			{
				if (mainHRoomTea.length() > 15)
				{
					mainHRoomTea = mainHRoomTea.substring(0,15);
				}
			} catch (Exception hroomsize2Ex) { }
			try
			{
				if (mainGrade.length() < 2)
				{
					do
					{
						mainGrade += " ";
					} while (mainGrade.length() < 2);
				}
			} catch (Exception gdsizeEx) { }
			try
			{
				if (mainGrade.length() > 2)
				{
					mainGrade = mainGrade.substring(0,2);
				}

			} catch (Exception gdsize2Ex) { }

			String prtHroomTeaS = mainHRoomTea;
			String prtAdvisorS = advisor;
			String prtCounselorS = counselor;
			String prtTeamS = teamS;
			// fixname keeps the first word and the next initial of each staff name within the
			// length limit; for example, "JONES MARY" gives "JONES M". The team is only cut to 10
			// characters.
			prtHroomTeaS = fixname(prtHroomTeaS,12,true);
			prtAdvisorS = fixname(prtAdvisorS,12,true);
			prtCounselorS = fixname(prtCounselorS,11,true);
			prtTeamS = fixname(prtTeamS,10,false);

			AddTitle += "\nHOMEROOM:  " + prtHroomTeaS + ":" +
			 "GRADE:  " + mainGrade + ":" +
			 "ADVISOR:  " + prtAdvisorS + ":" +
			 "COUNSELOR:  " + prtCounselorS + "   " +
			 "TEAM:  " + prtTeamS;


			Header += AddTitle;
            String TermString = "";
            String TitleLine1 ="PERIOD| ROOM | COURSE NAME        | CLASS INSTRUCTOR   | SECTION    | DOW  |\n";
            String EqualLine = "===========================================================================\n";
            String FallLine = "";
             //Build print Line
            if (useSemeS.equals("04"))
            {
               // With four terms, the second banner reads "FALL SEMESTER 2"; with two it reads
               // "SPRING SEMESTER".
               FallLine = "===============================FALL SEMESTER 2==============================";
            }
            else
            {
                FallLine = "==============================SPRING SEMESTER===============================";
            }

            // Four passes: the first picks the banner text and the second appends that term's
            // text. Terms 3 and 4 are added only when useSemeS is "04", and only the first term is
            // preceded by the column titles.
            for (int y = 1; y < 5; y++)
            {
              switch (y)
                {
                    case 1:
                    {  if (useSemeS.equals("02"))
                        {
                           TermString = "===============================FALL SEMESTER ===============================";
                        }
                        else
                        {
                           TermString = "===============================FALL SEMESTER 1==============================";
                        }
                    }break;
                    case 2:
                    {  TermString = FallLine;
                    }
                    break;
                    case 3:
                    {
                        TermString = "=============================SPRING SEMESTER 1==============================";
                    } break;
                    case 4:
                    {
                       TermString = "=============================SPRING SEMESTER 2==============================";
                    }
                    break;
                }
                switch (y)
                {
                    case 1:
                    {

                        Message = "\n" + TermString + "\n" + TitleLine1 + print1;

                    } break;
                    case 2:
                    {
                       Message += "\n" + TermString + print2;
                    } break;
                    case 3:
                    {
                        if (useSemeS.equals("04"))
                        {
                          Message += "\n" + TermString + print3;
                        }
                    } break;
                    case 4:
                    {
                        if (useSemeS.equals("04"))
                        {
                        Message += "\n" + TermString + print4;
                        }
                    }
                    break;
                    default:
                    {
                        if (useSemeS.equals("04"))
                        {
                        Message +=  "\n" + TermString + print4;
                        }
                    }
                    break;
                }
            }
            // The student message goes after two line breaks, only when non-empty.
            if (StudentMessage.length() > 0)
            {
				Message += "\n\n" + StudentMessage;
            }
			try
			{
				Header += "\n";

                // The header is passed both at the top of the text and as the repeated page
                // header.
                PrintPrep2 printPreps = new PrintPrep2(Header + Message, 54, Header, "p", 10, false);
                Message = "";
                printPreps.dispose();

				} catch (Exception se) { String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                System.out.println(message3); }
			finally {
				t = null;
				printerBusyBool = false;
				}
            // Closes any open progress or single-student options dialog after printing.
            if (PrintingDialog != null)
							PrintingDialog.dispose();
            if (indiPrintOptions != null)
							indiPrintOptions.dispose();
	}

    /**
     * Same as the four-argument BuildRoster, but first sets the one-shot printMultiplesBool.
     */
    public  void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
	{
        printMultiplesBool = multiplePages;
        BuildRoster(ReportName, InformationLine, TitleLine1,roster);
    }

    /**
     * Switches the static layout to landscape before building, so later prints from this class
     * stay landscape until a portrait call resets it.
     */
    public  void BuildRosterLandscape(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
	{
        printMultiplesBool = multiplePages;
        layout = "l";
        BuildRoster(ReportName, InformationLine, TitleLine1,roster);
    }

    /**
     * Landscape table with 45 lines per page and "| " between columns.
     */
    public  void printTableLandscape(String ReportName, String InformationLine, String TitleLine1, Vector roster, int[] Spaces, boolean multiplePages)
	{
        String ColumnSpacer = "| ";
        layout = "l";
        int pagemax = 45;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    public  void printTableLandscape(String ReportName, String InformationLine, String TitleLine1, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
	{
        layout = "l";
        String ColumnSpacer = "| ";
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    public  void printTablePortrait(String ReportName, String InformationLine, String TitleLine1, Vector roster, int[] Spaces, boolean multiplePages)
	{
        String ColumnSpacer = " ";
        layout = "p";
        // Portrait table with 60 lines per page and a single space between columns.
        int pagemax = 60;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

     public  void printTablePortrait(String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, boolean multiplePages)
	{
        layout = "p";
        int pagemax = 60;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    public  void printTableAny(String LayoutLP, String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
	{
        layout = LayoutLP;
        printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer,
        roster, Spaces, pagemax, true);
    }

    /**
     * For each row Vector in roster, builds a block of pagemax lines from that row's cells, each
     * padded by CutLineR to the width Spaces[0] and followed by ColumnSpacer, and prints it
     * through BuildRoster.
     */
    public  void printTable(String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
	{
        printMultiplesBool = multiplePages;

        Iterator iter = roster.iterator();
        String printString = "";

        //starting at line0
        int start = 0;
        Vector curV = new Vector(1,1);

        while (iter.hasNext())
        {
            curV = (Vector)iter.next();
            int size = curV.size();
            printString = "";

            //this is within page scope
            for (int lineCount = start; lineCount < start + pagemax; lineCount++)
            {
                for (int i = 0; i < size; i++)
                {
                    printString += CutLineR(curV.elementAt(i).toString(), Spaces[0]) + ColumnSpacer;
                }
                printString += "\n";
            }
            // start moves by one per row, which shifts the line counter's range but not how many
            // lines each block holds.
            start ++;
            BuildRoster(ReportName, InformationLine, TitleLine1,printString, false);
        }
    }

	/**
	 * Prints free text: school name, report name and date as the header, an optional ruled
	 * information block, the title line, an equals rule as wide as the title, then the roster
	 * text.
	 */
	public  void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster)
	{
        String infoHolder = InformationLine;
        // The literal information line "56785678" is treated as a marker: it prints no information
        // block and no header.
        if (InformationLine.equals("56785678"))
            InformationLine = "";

		String Header = "";
		String Message = "";

		String colName = null;
		String longname = null;
		String repdate = null;
		String reptime = null;

		SimpleDateFormat dateform = new SimpleDateFormat(); // pass no val for default pattern
		SimpleDateFormat timeform = new SimpleDateFormat(); // pass no val for default pattern

		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm ";

		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate + " " + currtime;

		//make equals line
        String equalsLine = "";
        char testChar;
        // The rule has one '=' per title character other than line feed (10) and carriage return
        // (13); for example, "NAME\n" gives "====".
        for (int p = 0; p < TitleLine1.length(); p++)
        {
            testChar = TitleLine1.charAt(p);
            if (testChar != 10 & testChar != 13)
            {
                equalsLine += "=";
            }
        }

        equalsLine += "\n";

		String DashLine = "";

		// A 72-character underscore rule goes above and below the information line when that line
		// is longer than one character.
		for (int p = 0; p < 72; p++)
        {
            DashLine += "_";
        }
        DashLine += "\n";

		String AddTitle = mainSchool + ReportName + repdate;

		Header += AddTitle;
        String TermString = "";

        if (InformationLine.length() > 1)
        {
            InformationLine = DashLine + InformationLine + DashLine;
        }

		Message = InformationLine +  TitleLine1 + equalsLine + roster;

			try
			{

				// The multiple-pages flag is used once and cleared; that path passes true as
				// PrintPrep2's last argument and does not call dispose.
				if (printMultiplesBool)
				{
					printMultiplesBool = false;
					//just a straight print of our string.
					System.out.println("GOING TO PrintPrep2");

                    if (infoHolder.equals("56785678"))
                        Header = "";

					PrintPrep2 printPreps = new PrintPrep2(Header
				    + Message, 54, "\n" + Header + "\n\n", layout, 10, true);
				}
				else
				{
					System.out.println("GOING TO PrintPrep3");
                    if (infoHolder.equals("56785678"))
                        Header = "";
					PrintPrep2 printPreps = new PrintPrep2(Header
				    + Message, 54, Header, layout, 10, false);
                    printPreps.dispose();

				}

			} catch (Exception se) { String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                System.out.println(message3);
                return;
                }
			finally {
                Message = "";
				t = null;
				printerBusyBool = false;
				}

	}

	/**
	 * Right-pads valueS with spaces to cut characters after trimming; longer text is returned
	 * whole. For example, ("AB",5) gives "AB   " and ("ABCDEF",3) gives "ABCDEF".
	 */
	private String CutLineR(String valueS, int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		for (int i = 0; i < cut - length; i++)
		{
            valueS = valueS + " ";
		}

		return valueS;
	}

	private void QueryLoad(String Query)
	{
		try
		{
			// The shared statement is created here if no earlier step made it.
			if (stmt == null)
			{
				try {
					stmt = PAMSFrame.getConnection().createStatement();
				}
				catch (SQLException e)
				{
					SQLException ex = e;

					while(ex != null)
					{
						String err3 = "SQL Exception: " + ex.getMessage();
						ex = ex.getNextException();
                        System.out.println(err3);
					}
				}
			}
			// The result goes to myRSLoad; the shared statement closes whatever it returned
			// before.
			myRSLoad = stmt.executeQuery(Query);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while(ex != null)
			{
				String message3 = "SQL Exception Actual Query Time 6 (line 2178): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}

	/**
	 * Reads a trimmed column from the shared rs. A null column raises a NullPointerException in
	 * trim, which is caught and returns "", as does any SQL error.
	 */
	private String getValue(String field)
	{
		String value="";
		try
		{
			value=rs.getString(field).trim();
			// The literal text "null" is also turned into "".
			if(value==null || value.equals("null"))
				return "";
			else
				return value;
		}
		catch(NullPointerException npe)
		{
			return "";
		}
		catch(SQLException sqle)
		{
			return "";
		}

	}

	/**
	 * Cleared by both getSched versions; the rows each run builds go to a local list of the same
	 * name.
	 */
	private Vector extraRowsV = new Vector(1,1);

	private Vector unschV = new Vector(1,1);

	/**
	 * rotatingRow, repeatCount, FinalRepeatCount and InsertingRotation are reset at the start of
	 * each getSched. FinalRepeatCount also grows by one for each extra course in an already filled
	 * period.
	 */
	private int rotatingRow = 0; //keep track of what period the pattern starts on.

	private int repeatCount = 0;

	private int FinalRepeatCount = 0;

	private int ComparedSpot = 0;

	/**
	 * Set to 50 when term 3 or 4 has no rows; nothing else in this class reads it.
	 */
	private int smallHeight = 0;

	//are we currently inserting a new rotation, or just adding days?
	private boolean InsertingRotation = false;

// start routine to extract student schedules from DB, based on parameters passed...
	public void getSched(int TCount)
	{
	// get school and district info from sysfile
		String schoolFrom="", schoolTo="", districtFrom="", districtTo="";
		// getSched(int) fills schedRowDataV with one term's rows for mainSID within the chosen
		// district and school ranges. It first resolves those ranges from the combos, falling back
		// to the system file, and returns early with a message when any bound is blank.
		String tmpSchS="",tmpDistS="";
		SysFile sysData2=null;

		try
		{
			// A missing master is created so that SysFile can supply the fallback school and
			// district.
			if (master == null)
			{
				try
				{
					master = new Master();
				}
				catch (Exception mastercreateEx)
				{
					System.out.println("exception mastercreateEx is:  "+mastercreateEx);
					myDialog = new showDialog(this.getContentPane(),"Unable to create master to get school information",true);
				}
			}
			if (master != null)
			{
				try
				{
					sysData2=new SysFile(master);
					tmpSchS=sysData2.getSchoolNumber();
					if(tmpSchS==null)tmpSchS="";
					tmpSchS=tmpSchS.trim();
					tmpDistS=sysData2.getDistrictNumber();
					if(tmpDistS==null)tmpDistS="";
					tmpDistS=tmpDistS.trim();
					sysData2=null;	// clean up
				}
				catch (Exception getsysEx)
				{
					System.out.println("exception getsysEx is:  "+getsysEx);
					myDialog = new showDialog(this.getContentPane(),"Unable to to get school information from sysfile in getSched",true);
				}
			}
			else
			{
				System.out.println("master is null inside of getSched, unable to get temporary school information from sysfile");
			}
		}
		catch (Exception createSysEx)
		{
			System.out.println("exception createSysEx is:  "+createSysEx);
			System.out.println("unable to create sysfile instance");
			myDialog = new showDialog(this.getContentPane(),"Unable to create sysfile to get school information",true);
		}
		try
		{
			schoolFrom = fromSchoolC.getSelectedItem().toString();
		}
		catch (Exception getfrSchEx)
		{
			// When a range combo is unavailable, the system file value is used; with no system
			// value either, the method shows a message and stops.
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get school from number",true);
				return;
			}
			else
			{
				schoolFrom=tmpSchS;
			}
		}
		try
		{
			schoolTo = toSchoolC.getSelectedItem().toString();
		}
		catch (Exception gettoSchEx)
		{
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get school to number",true);
				return;
			}
			else
			{
				schoolTo=tmpSchS;
			}
		}
		try
		{
			districtFrom = fromDistrictC.getSelectedItem().toString();
		}
		catch (Exception getfDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get district from number",true);
				return;
			}
			else
			{
				districtFrom=tmpDistS;
			}
		}
		try
		{
			districtTo = toDistrictC.getSelectedItem().toString();
		}
		catch (Exception gettoDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(),"Unable to get district to number",true);
				return;
			}
			else
			{
				districtTo=tmpDistS;
			}
		}

	// keep only the first 3 characters of the school and district numbers
		if (schoolFrom.length()> 3) schoolFrom=schoolFrom.substring(0,3);
		// Only the first three characters of each range value are kept, matching the "code name"
		// combo items.
		if (schoolTo.length()> 3) schoolTo=schoolTo.substring(0,3);
		if (districtFrom.length()> 3) districtFrom=districtFrom.substring(0,3);
		if (districtTo.length()> 3) districtTo=districtTo.substring(0,3);

		if (schoolFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your school FROM number can not be blank",true);
			return;
		}
		if (schoolTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your school TO number can not be blank",true);
			return;
		}
		if (districtFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your district FROM number can not be blank",true);
			return;
		}
		if (districtTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(),"Your district TO number can not be blank",true);
			return;
		}

		//clean up last run
		this.extraRowsV=new Vector(1,1);

	// reset the rotation counters left over from previous runs
		rotatingRow = 7;
		// Rotation counters from an earlier student are reset; FinalRepeatCount starts at 8.
		repeatCount = 0;
		FinalRepeatCount = 8;
		InsertingRotation = false;

		String QueryS;
		String Group="",SectionNumber="", lastSectionNumber="";
		// The term number picks the resource column that holds the delivery code (regp1 to regp4)
		// and clears that term's blank flag. Any other number uses regp1.
		switch (TCount)
		{
			case 1:
				Group="regp1";
				stuRecBlank1Bool=false;
				break;
			case 2:
				Group="regp2";
				stuRecBlank2Bool=false;
				break;
			case 3:
				Group="regp3";
				stuRecBlank3Bool=false;
				break;
			case 4:
				Group="regp4";
				stuRecBlank4Bool=false;
				break;
			default:
				Group="regp1";
				break;
		}

		unschV = new Vector(1,1);

	//  If schoolYear is filled in with a value from user input...
	// 	set schoolYear for queries to be run to this value
		if(myuseYearS==null)myuseYearS="";myuseYearS=myuseYearS.trim();
		// A year given to LoadStudentDataSchool overrides schoolYear. A printGrade longer than two
		// characters, other than "ALL", is cut to two.
		if (!myuseYearS.equals("")) schoolYear=myuseYearS;

//	validate printGrade
		if (printGrade.length()>2) {if(!printGrade.equals("ALL")) {try { printGrade=printGrade.substring(0,2);} catch (Exception trunprtgd) {printGrade="ALL";}} }

	// select the schedule records of this student for the school/district range and school year
		String schedQuery="SELECT stu0001.sthomeroom, stu0001.stcounselor, stu0001.stadvisor, stu0001.stschool, stu0001.stdistrict, schedprd.scsec, scgrade, scclsrm, scdow, sccor, sctea, scclsprd,scdistrict, scschool, stu0001.stlockernum, stu0001.stlockercombo, stu0001.stteam FROM schedprd, stu0001 WHERE sccor IS NOT NULL and scsidno = ? AND scsidno = stu0001.stsidno AND scgrdprd = ? "+
				"AND (to_number(scdistrict,'000') >= ? "+
				"and to_number(scdistrict,'000') <= ?) "+
				"and (to_number(scschool,'000') >= ? "+
				"and to_number(scschool,'000') <= ?) "+
				" AND scyear = ? AND stu0001.styear = ? "+
				"AND (to_number(stdistrict,'000') >= ? "+
				"and to_number(stdistrict,'000') <= ?) "+
				"and (to_number(stschool,'000') >= ? "+
				"and to_number(stschool,'000') <= ?) ";
		// Parameters in SQL order: student id, term, district range, school range on the schedule
		// row, the year twice, then the same ranges on the student row. The ranges compare
		// numerically through to_number.
		Vector schedParamsV=new Vector(1,1);
		schedParamsV.addElement(mainSID);
		schedParamsV.addElement(new Integer(TCount).toString());
		schedParamsV.addElement(districtFrom);
		schedParamsV.addElement(districtTo);
		schedParamsV.addElement(schoolFrom);
		schedParamsV.addElement(schoolTo);
		schedParamsV.addElement(schoolYear);
		schedParamsV.addElement(schoolYear);
		schedParamsV.addElement(districtFrom);
		schedParamsV.addElement(districtTo);
		schedParamsV.addElement(schoolFrom);
		schedParamsV.addElement(schoolTo);
		// The grade filter is added only when useBlankGdBool is false and printGrade is neither
		// "ALL" nor blank.
		if (!useBlankGdBool)
			if(!printGrade.equals("ALL"))
				if(!printGrade.equals(""))
		{
			schedQuery+=" AND stu0001.stgrade = ? ";
			schedParamsV.addElement(printGrade);
		}
		// Ordering by class period and record number keeps each period's rows together, which the
		// gap-filling below relies on.
		schedQuery+=" ORDER BY scclsprd, recnum ";
	// debug
		System.out.println(schedQuery);

		String univSchool=schoolNumberS;
		try
		{
			ComparedSpot=0;
			schedrowCnt=0;
		// row and col counters
			int schedmyCol=0, schedmyRow=0;
			PreparedStatement schedPs=PAMSFrame.getConnection().prepareStatement(schedQuery);
			for (int p=0;p<schedParamsV.size();p++)
			{
				schedPs.setString(p+1,(String)schedParamsV.elementAt(p));
			}
			rs=schedPs.executeQuery();
			if (rs == null)
			{
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
				if (TCount == 1) stuRecBlank1Bool=true;
				else if (TCount == 2) stuRecBlank2Bool=true;
				else if (TCount == 3) stuRecBlank3Bool=true;
				else if (TCount == 4) stuRecBlank4Bool=true;
				return;
			}
			// No rows marks the term blank and returns with schedRowDataV and schedrowCnt as the
			// previous run left them after the reset above.
			if (!rs.first())
			{
				// mark this student and this period as blank
				if (TCount == 1) stuRecBlank1Bool=true;
				else if (TCount == 2) stuRecBlank2Bool=true;
				else if (TCount == 3) stuRecBlank3Bool=true;
				else if (TCount == 4) stuRecBlank4Bool=true;
				// Only terms 3 and 4 set the smaller height.
				if (TCount > 2) smallHeight = 50;
				return;
			}
			else
			{
				// mark this student and this period as not blank
				if (TCount == 1) stuRecBlank1Bool=false;
				else if (TCount == 2) stuRecBlank2Bool=false;
				else if (TCount == 3) stuRecBlank3Bool=false;
				else if (TCount == 4) stuRecBlank4Bool=false;
			}

		// get school from main record as well
			try
			{
				// The school read from the first row is kept in a local that nothing later reads.
				univSchool=getValue("stschool");
			}
			catch (NullPointerException npe)
			{
			// keep the default school number
			}
		}
		catch (SQLException sqle)
		{
			System.out.println("Exception sqle in getSched() is:  "+sqle);
		}
		// Row building walks every schedule row. Rows with the same section as the row before are
		// skipped, so a section spread over several records gives one line.
		schedrowCnt=0;
	// extra rows (rows where the period has more than 1 course in it)
		Vector extraRowsV=new Vector(1,1);
		String lastSection="---";
		int periodi=0;	// value after conversion from string to int for last value fetched from table
		int lastPeriodi=0;
		int southExtras=8;
		try
		{
		// vector to contain information for all periods in which a student has scheduled courses
			schedRowDataV=new Vector(1,1);
			Vector tempV = new Vector(1,1);
			do
			{
				// lastSection starts as "---" so the first row always counts as a new section.
				boolean unsCheck=false;
			// fetch the section so it can be compared with the previous one
				SectionNumber=getValue("scsec");
			// first, if the section for this entry is different from previous one, get class criteria
				if(!SectionNumber.equals(lastSection))
				{
					lastSection=SectionNumber;
					tempV = new Vector(1,1);
					boolean pass=true;
				// get course period from current record (scclsprd)
					String period = getValue("scclsprd");
					// A period that does not parse keeps the previous periodi.
					try
					{periodi=Integer.parseInt(period);}
					catch (NumberFormatException nfe)
					{	// do nothing
					}
				// insert blank rows for the empty periods before the current period
					while ((lastPeriodi+1)<periodi)
					{
						// Fills the gap before the current period with blank rows; for example, if
						// the last period filled was 2 and the current one is 5, rows for 03 and
						// 04 are added before 05.
						lastPeriodi+=1;
						tempV.addElement("0"+lastPeriodi); // period
						tempV.addElement(""); // room
						tempV.addElement("");	// course
						tempV.addElement("");	// teacher
						tempV.addElement("");	// LOD
						tempV.addElement("");	// section number
						tempV.addElement("");	// day of week
						tempV.addElement("");	// placeholder
						tempV.addElement("");	// state code
						schedRowDataV.addElement(tempV);
						// add to counts
						schedrowCnt+=1;
						tempV = new Vector(1,1);
					}
				// add the current row (with the real period in)
					tempV.addElement("0"+periodi); // period
					// The row's cells are room, course name (only when prtCourseBool is set),
					// teacher, delivery code, section, days and state code.
					tempV.addElement(getValue("scclsrm")); // room
					if (!prtCourseBool) tempV.addElement("");
					else tempV.addElement(getValue("sccor"));// course name for print
					tempV.addElement(getValue("sctea"));	// teacher
				// get LOD from resource table, limited to school and district
					String cdistS = getValue("scdistrict");
					if(cdistS==null)cdistS="";cdistS=cdistS.trim();
					String cschS = getValue("scschool");
					if(cschS==null)cschS="";cschS=cschS.trim();
					String LODS="";
					// The delivery code comes from the resource row for this section and year,
					// narrowed to the schedule row's district and school when those are non-blank.
					QueryS="SELECT "+Group+" FROM resource "+
					"WHERE resection = ? and reyear = ? ";
					if(!cdistS.equals("")) QueryS+=" and redistrict = ? ";
					if(!cschS.equals("")) QueryS+=" and reschool = ? ";
					System.out.println(QueryS);
					try
					{
						PreparedStatement resPs=PAMSFrame.getConnection().prepareStatement(QueryS);
						int resIdx=1;
						resPs.setString(resIdx++,SectionNumber);
						resPs.setString(resIdx++,schoolYear);
						if(!cdistS.equals("")) resPs.setString(resIdx++,cdistS);
						if(!cschS.equals("")) resPs.setString(resIdx++,cschS);
						studentQuery=resPs.executeQuery();
					}
					catch (SQLException resqex)
					{
						System.out.println("exception resqex is:  "+resqex);
						studentQuery=null;
					}
					// extract the needed column for this section
					try
					{
						// The first non-blank value of the group column among the matching
						// resource rows is used; none leaves it blank.
						if (studentQuery != null)
							if (studentQuery.first())
							{
						// find the first non blank entry, otherwise it stays blank
								do
								{
									LODS = studentQuery.getString(Group).trim();
								}
								while ((LODS.length()<1)&&(studentQuery.next()));
							}
					}
					catch (SQLException sqle)
					{
						// An SQL error while reading the column records "1" as the code.
						LODS="1";
					}
					catch (NullPointerException npe)
					{
				// do nothing
					}
					tempV.addElement(LODS);
					tempV.addElement(SectionNumber); // section number
					tempV.addElement(getValue("scdow")); // day of week
				// get the state code for the course name and grade
					String mycrsS="", mygdS="",stcodeS="";
					try
					{
						mycrsS=getValue("sccor");
						if (mycrsS==null) mycrsS="";mycrsS=mycrsS.trim();
						mygdS=getValue("scgrade");
						if (mygdS==null) mygdS="";mygdS=mygdS.trim();
						// The state code is looked up by course name and grade through
						// getstatecode; a blank course skips the lookup.
						if (!mycrsS.equals("")) stcodeS=getstatecode(mycrsS,mygdS);
						else System.out.println("can't get state code, course name is blank");
						if(stcodeS==null)stcodeS="";
						stcodeS=stcodeS.trim();
					} catch (Exception getstcodeex)
					{
						System.out.println("exception getstcodeex is:  "+getstcodeex);
					}
					if (stcodeS==null)stcodeS="";
					stcodeS=stcodeS.trim();
					tempV.addElement(stcodeS);
				// a further course in the same period goes to the extra rows
					if (lastPeriodi==periodi)
					{
						// A second course in a period already filled goes to the extra rows, which
						// are listed after period 8.
						FinalRepeatCount+=1;
						extraRowsV.addElement(tempV);
					}
					else
					{
						lastPeriodi=periodi;
						schedRowDataV.addElement(tempV);
					}
					// add to counts
					schedrowCnt+=1;
				}
			}
			while (rs.next());
		}
		catch (SQLException ex)
		{
		}
		catch (NullPointerException npe)
		{
			System.out.println("Received null pointer exception at 1763 end of getSched");
		}
		Vector emptyVP=new Vector(1,1);
		// fill the remaining periods up to period 8 with blank rows
		lastPeriodi+=1;
		int j;
		// Blank rows are added for the remaining periods up to 8; for example, a schedule ending
		// at period 5 gets rows 06, 07 and 08.
		while (lastPeriodi<9)
		{
			emptyVP=new Vector(1,1);
			for (int i=0;i<8;i++)
			{
				if(i==0)emptyVP.addElement("0"+lastPeriodi);
				else emptyVP.addElement("");
			}
			lastPeriodi+=1;
			schedRowDataV.addElement(emptyVP);
			// increment count of rows
			schedrowCnt+=1;
		}
		// now append the extra rows vector so that they all go in one table
		for (j=0;j<extraRowsV.size();j++)
		{
			// The extra rows for periods with more than one course come after the period 8 row.
			schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
			schedrowCnt += 1;
		}
		Vector emptyV = new Vector(1,1);
		for (int i=0;i<8;i++)
		{
			emptyV.addElement("");
		}
		// only if there are rows, pad the table to 25 rows
		if (schedrowCnt > 0)
		{
			// Any non-empty table is padded with blank rows up to 25. All padding rows share one
			// Vector, so a change to one cell would show in all of them.
			while (schedrowCnt<25)
			{
				schedRowDataV.addElement(emptyV);
				schedrowCnt += 1;
			}
		}
	} // end getSched routine

// find how many periods courses get for this course and grade passed...
	public int numperiods(String cocorlocalS,String gdS,String mdistS)
		{
		// validate inputs
			if(cocorlocalS==null) cocorlocalS="";
			// numperiods returns how many class periods a course takes, from the courses table. A
			// student below grade 9 needs a record whose cogdfrom equals that grade; from grade 9
			// up, the first record with cogdfrom above 8 is taken. For example, grade "10" and a
			// matching course with coperiods "2" return 2. Anything missing, zero or unreadable
			// returns 1.
			cocorlocalS=cocorlocalS.trim();
			if(gdS==null) gdS="";
			gdS=gdS.trim();
			int ingdI=-10;
			try
			{
				// A grade that cannot be converted leaves ingdI at -10, which takes the
				// below-grade-9 path.
				ingdI=Functions.atoi(gdS);
			} catch (Exception getgdex)
			{
				System.out.println("in method 'numSemesters', exception getgdex is:  "+getgdex);
			}
		// select course names, grades and number of periods, and determine from there

			// only run query if data is null or the district changed
			if ((coursesRS == null)||(!mdistS.equals(lastdistS)))
			{
				// The course rows are fetched again only when there is no cached result or the
				// district changed; otherwise the cached coursesRS is rewound and searched.
				if(coursesRS!=null)coursesRS=null;

				PreparedStatement mps=null;
				String crsselS="select coperiods,cocorlocal,cogdfrom from courses ";
				if(mdistS==null)mdistS="";
				mdistS=mdistS.trim();
				boolean usedistBool=false;
				// A district filter is added when the district is non-blank or differs from the
				// cached one.
				if((!mdistS.equals(""))||(!mdistS.equals(lastdistS)))
				{
					crsselS+=" where codistrict = ? ";
					usedistBool=true;
				}
				try
				{
					mps=PAMSFrame.getConnection().prepareStatement(crsselS);
					// if using district then set it in sql
					if(usedistBool)mps.setString(1,mdistS);
				// debug
					System.out.println("query to fetch course records for class periods check is:  "+mps.toString());
					coursesRS=mps.executeQuery();
				}
				catch (Exception readcourses)
				{
					System.out.println("in numperiods, exception readcourses is:  "+readcourses);
					coursesRS=null;
				}
				// A failed or empty query returns the default of one period.
				if (coursesRS==null) return 1;
				try
				{
					if(!coursesRS.first()) return 1;
				}
				catch (Exception checkfirstcrfileex)
				{
					System.out.println("exception checkfirstcrfileex is:  "+checkfirstcrfileex);
					return 1;
				}
			// clean up
				try{mps.close();mps=null;}catch (Exception closeprestmt){}
				crsselS=null;
            }
			try
			{
				if(coursesRS==null) return 1;
				if(!coursesRS.first()) return 1;
			}
			catch (Exception checkfirstcrs2)
			{
				System.out.println("exception checkfirstcrs2 is:  "+checkfirstcrs2);
				return 1;
			}
		// remember dist for next run
			lastdistS=mdistS;
			// The district is remembered so the next call for the same district reuses the cached
			// rows.
			String currnameS="", currgdS="",currperiodsS="",coperiodS="";
			int currgdI=-25;
		// loop through course records
			try
			{
				do
				{
				// get fetched record fields
					currnameS=coursesRS.getString("cocorlocal");
					if(currnameS==null)currnameS="";
					currnameS=currnameS.trim();
					// check found course name, only check further if not blank
					if(!currnameS.equals(""))
					{
						if(currnameS.equals(cocorlocalS))
						{
						// get grade and period information of the found course record
							currgdI=coursesRS.getInt("cogdfrom");
							currperiodsS=coursesRS.getString("coperiods");
							if(currperiodsS==null)return 1;
							currperiodsS=currperiodsS.trim();
							// A null, blank or "0" period count returns 1 at once, even when a
							// later record might have a usable count.
							if((currperiodsS.equals(""))||(currperiodsS.equals("0")))return 1;
						// below grade 9 the grade must match, otherwise any record of grade 9 or above is taken
							if (ingdI<9)
							{
								// if the grades are the same, return the value of the period field
								if(currgdI==ingdI)
								{
									return Integer.parseInt(currperiodsS);
								}
							}
							else
							{
								if(currgdI>8)
								{
									return Integer.parseInt(currperiodsS);
								}
							}
						}
					}
				}
				while(coursesRS.next());
			}
			catch (Exception getnumpds)
			{
				System.out.println("in method numperiods, exception getnumpds is:  "+getnumpds);
			}
		// no matching course with a valid number of periods was found
			return 1;
		} // end method to determine how many periods this course gets

	// method to get the state code from the course table
		String getstatecode(String myresocrsS,String myresogdS)
		{
		// error trap
			if(myresocrsS==null)myresocrsS="";
			// getstatecode returns the cocorcode of the first courses row that matches the local
			// course name and numeric grade, or "" when either input is blank, the grade does not
			// convert, nothing matches or the lookup fails.
			myresocrsS=myresocrsS.trim();
			if(myresogdS==null)myresogdS="";
			myresogdS=myresogdS.trim();
			if((myresocrsS.equals(""))||(myresogdS.equals("")))return "";
		// convert grade to integer
			try
			{
				int convgdI=-10;
				convgdI=Functions.atoi(myresogdS);
				// -10 is the value ingdI holds when the conversion did not run, so it counts as a
				// failed grade.
				if(convgdI==-10)return "";
				String mycdS="";
				PreparedStatement ps=null;
				ResultSet crsRS=null;
				String selcrsS="select cocorcode from courses where cocorlocal = ? and cogdfrom = ? ";
				ps=PAMSFrame.getConnection().prepareStatement(selcrsS);
				ps.setString(1,myresocrsS);
				ps.setInt(2,convgdI);
			// debug
					System.out.println("query to select state code from courses is:  "+ps.toString());
				crsRS=ps.executeQuery();
				if((crsRS!=null))
				{
					if(crsRS.first())
					{
					// set state code
						mycdS=crsRS.getString("cocorcode");
						if(mycdS==null)mycdS="";
						mycdS=mycdS.trim();
					}
				}
			// release the query resources
				try{crsRS.close();crsRS=null;}catch (Exception closecrsrsex){}
				try{ps.close();ps=null;}catch (Exception closeps1ex){}
				try{selcrsS=null;}catch (Exception closestrex){}
				return mycdS;
			}
			catch (Exception getstatecodeex)
			{
				System.out.println("in method 'getstatecode', exception getstatecodeex is:  "+getstatecodeex);
				return "";
			}
		} // end method to get state code

    /**
     * Outputs of orgSaves for terms 1 to 4; LoadStudentData copies each into print1 to print4.
     */
    private String PrintingString1 = "";

    private String PrintingString2 = "";

    private String PrintingString3 = "";

    private String PrintingString4 = "";

    /**
     * Loads all four terms of one student into schedTable1 to 4 and print1 to print4, using the
     * district and school ranges from the range combos. Returns false only for a blank id;
     * otherwise true, even when every term is blank.
     */
    public boolean LoadStudentData(String Sidno) {
        
        mainSID = Sidno;

        if (mainSID.length() < 1){return false;}
        
        //Sched 
        int TableCount=1;
        // Each pass builds fresh column headers, where the third one names the group column ("GP1"
        // to "GP4"), fetches that term through getSched and converts it.
        while(TableCount < 5){
            //Column headers
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP" + TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            schedColHeadersV.addElement("ST CODE");

            //max column size
            schedMaxCol = schedColHeadersV.size();

            //Get the schedule
            getSched(TableCount);

            //No rows: an empty table with the period numbers in the first column
            switch(TableCount){
                // With no rows, a 9-row placeholder table lists periods 01 to 08 in its first
                // column, so the printed term still shows every period.
                case 1:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);


                        schedTable1.setValueAt("01",0,0);
                        schedTable1.setValueAt("02",1,0);
                        schedTable1.setValueAt("03",2,0);
                        schedTable1.setValueAt("04",3,0);
                        schedTable1.setValueAt("05",4,0);
                        schedTable1.setValueAt("06",5,0);
                        schedTable1.setValueAt("07",6,0);
                        schedTable1.setValueAt("08",7,0);
                    } else {
                        // schedTableModel uses schedrowCnt as its row count, which getSched padded
                        // to 25 for any term with data.
                        schedTable1 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    // orgSaves reads the table just built and leaves its text in PrintingString1.
                    orgSaves(1);
                    
                    print1 = PrintingString1;
                    
                    break;
                case 2:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);


                        schedTable2.setValueAt("01",0,0);
                        schedTable2.setValueAt("02",1,0);
                        schedTable2.setValueAt("03",2,0);
                        schedTable2.setValueAt("04",3,0);
                        schedTable2.setValueAt("05",4,0);
                        schedTable2.setValueAt("06",5,0);
                        schedTable2.setValueAt("07",6,0);
                        schedTable2.setValueAt("08",7,0);
                    } else {
                        schedTable2 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(2);
                    
                    print2 = PrintingString2;
                    
                    break;
                case 3:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);


                        schedTable3.setValueAt("01",0,0);
                        schedTable3.setValueAt("02",1,0);
                        schedTable3.setValueAt("03",2,0);
                        schedTable3.setValueAt("04",3,0);
                        schedTable3.setValueAt("05",4,0);
                        schedTable3.setValueAt("06",5,0);
                        schedTable3.setValueAt("07",6,0);
                        schedTable3.setValueAt("08",7,0);
                    } else {
                        schedTable3 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(3);
                    
                    print3 = PrintingString3;
                    
                    break;
                case 4:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);


                        schedTable4.setValueAt("01",0,0);
                        schedTable4.setValueAt("02",1,0);
                        schedTable4.setValueAt("03",2,0);
                        schedTable4.setValueAt("04",3,0);
                        schedTable4.setValueAt("05",4,0);
                        schedTable4.setValueAt("06",5,0);
                        schedTable4.setValueAt("07",6,0);
                        schedTable4.setValueAt("08",7,0);
                    } else {
                        schedTable4 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(4);
                    
                    print4 = PrintingString4;
                    
                    break;
           
            }
            TableCount++;
        }
        


        //Panel
        TablePanel.setBounds(0,0,450,270);

        // The four tables are added to the panel again on every call, so a range print adds
        // another set of scroll panes for each student.
        TablePanel.add( new JScrollPane( schedTable1 ) );
        TablePanel.add( new JScrollPane( schedTable2 ) );
        TablePanel.add( new JScrollPane( schedTable3 ) );
        TablePanel.add( new JScrollPane( schedTable4 ) );
        
        
        this.getContentPane().add( TablePanel );
        
        return true;
    }//LoadStudentData

    /**
     * Same as LoadStudentData, but with a forced year and an optional switch to ignore the grade
     * filter. These tables have seven columns, without the state code header.
     */
    public boolean LoadStudentDataSchool(String Sidno, String yearS, boolean useBlankGradeBool) {
        
        mainSID = Sidno;
        
        // The year is kept in myuseYearS, which getSched then uses in place of schoolYear.
        myuseYearS = yearS;
        
        useBlankGdBool = useBlankGradeBool;

        if (mainSID.length() < 1){return false;}
        
        //Sched 
        int TableCount=1;
        while(TableCount < 5){
            //Column headers
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP" + TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");

            //max column size
            schedMaxCol = schedColHeadersV.size();

            //Get the schedule
            getSched(TableCount);

            switch(TableCount){
                case 1:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);


                        schedTable1.setValueAt("01",0,0);
                        schedTable1.setValueAt("02",1,0);
                        schedTable1.setValueAt("03",2,0);
                        schedTable1.setValueAt("04",3,0);
                        schedTable1.setValueAt("05",4,0);
                        schedTable1.setValueAt("06",5,0);
                        schedTable1.setValueAt("07",6,0);
                        schedTable1.setValueAt("08",7,0);
                    } else {
                        schedTable1 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(1);
                    
                    print1 = PrintingString1;
                    
                    break;
                case 2:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);


                        schedTable2.setValueAt("01",0,0);
                        schedTable2.setValueAt("02",1,0);
                        schedTable2.setValueAt("03",2,0);
                        schedTable2.setValueAt("04",3,0);
                        schedTable2.setValueAt("05",4,0);
                        schedTable2.setValueAt("06",5,0);
                        schedTable2.setValueAt("07",6,0);
                        schedTable2.setValueAt("08",7,0);
                    } else {
                        schedTable2 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(2);
                    
                    print2 = PrintingString2;
                    
                    break;
                case 3:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);


                        schedTable3.setValueAt("01",0,0);
                        schedTable3.setValueAt("02",1,0);
                        schedTable3.setValueAt("03",2,0);
                        schedTable3.setValueAt("04",3,0);
                        schedTable3.setValueAt("05",4,0);
                        schedTable3.setValueAt("06",5,0);
                        schedTable3.setValueAt("07",6,0);
                        schedTable3.setValueAt("08",7,0);
                    } else {
                        schedTable3 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(3);
                    
                    print3 = PrintingString3;
                    
                    break;
                case 4:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);


                        schedTable4.setValueAt("01",0,0);
                        schedTable4.setValueAt("02",1,0);
                        schedTable4.setValueAt("03",2,0);
                        schedTable4.setValueAt("04",3,0);
                        schedTable4.setValueAt("05",4,0);
                        schedTable4.setValueAt("06",5,0);
                        schedTable4.setValueAt("07",6,0);
                        schedTable4.setValueAt("08",7,0);
                    } else {
                        schedTable4 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(4);
                    
                    print4 = PrintingString4;
                    
                    break;
            }
            
            TableCount++;
        }


        //Panel
        TablePanel.setBounds(0,0,450,270);

        TablePanel.add( new JScrollPane( schedTable1 ) );
        TablePanel.add( new JScrollPane( schedTable2 ) );
        TablePanel.add( new JScrollPane( schedTable3 ) );
        TablePanel.add( new JScrollPane( schedTable4 ) );
        
        
        this.getContentPane().add( TablePanel );

        return true;
    }//LoadStudentDataSchool

    /**
     * Loads one student's four terms for an exact year, district and school through getSched(int,
     * String, String, String) instead of the range combos.
     */
    public boolean LoadStudentDataSchool(String Sidno, String yearS, String distS, String schnumS, boolean useBlankGradeBool) {
        
        mainSID = Sidno;
        
        useBlankGdBool = useBlankGradeBool;

        if (mainSID.length() < 1){return false;}
        
        //Sched 
        int TableCount=1;
        while(TableCount < 5){
            //Column headers
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP" + TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            schedColHeadersV.addElement("ST CODE");

            //max column size
            schedMaxCol = schedColHeadersV.size();

            //Get the schedule
            getSched(TableCount, yearS, distS, schnumS);

            switch(TableCount){
                case 1:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);


                        schedTable1.setValueAt("01",0,0);
                        schedTable1.setValueAt("02",1,0);
                        schedTable1.setValueAt("03",2,0);
                        schedTable1.setValueAt("04",3,0);
                        schedTable1.setValueAt("05",4,0);
                        schedTable1.setValueAt("06",5,0);
                        schedTable1.setValueAt("07",6,0);
                        schedTable1.setValueAt("08",7,0);
                    } else {
                        schedTable1 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(1);
                    
                    print1 = PrintingString1;
                    
                    break;
                case 2:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);


                        schedTable2.setValueAt("01",0,0);
                        schedTable2.setValueAt("02",1,0);
                        schedTable2.setValueAt("03",2,0);
                        schedTable2.setValueAt("04",3,0);
                        schedTable2.setValueAt("05",4,0);
                        schedTable2.setValueAt("06",5,0);
                        schedTable2.setValueAt("07",6,0);
                        schedTable2.setValueAt("08",7,0);
                    } else {
                        schedTable2 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(2);
                    
                    print2 = PrintingString2;
                    
                    break;
                case 3:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);


                        schedTable3.setValueAt("01",0,0);
                        schedTable3.setValueAt("02",1,0);
                        schedTable3.setValueAt("03",2,0);
                        schedTable3.setValueAt("04",3,0);
                        schedTable3.setValueAt("05",4,0);
                        schedTable3.setValueAt("06",5,0);
                        schedTable3.setValueAt("07",6,0);
                        schedTable3.setValueAt("08",7,0);
                    } else {
                        schedTable3 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(3);
                    
                    print3 = PrintingString3;
                    
                    break;
                case 4:
                    if(schedrowCnt < 1){
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);


                        schedTable4.setValueAt("01",0,0);
                        schedTable4.setValueAt("02",1,0);
                        schedTable4.setValueAt("03",2,0);
                        schedTable4.setValueAt("04",3,0);
                        schedTable4.setValueAt("05",4,0);
                        schedTable4.setValueAt("06",5,0);
                        schedTable4.setValueAt("07",6,0);
                        schedTable4.setValueAt("08",7,0);
                    } else {
                        schedTable4 = new JTable( new schedTableModel(schedRowDataV,schedColHeadersV,schedrowCnt,schedMaxCol) );
                    }

                    orgSaves(4);
                    
                    print4 = PrintingString4;
                    
                    break;
            }
            
            TableCount++;
        }


        //Panel
        TablePanel.setBounds(0,0,450,270);

        TablePanel.add( new JScrollPane( schedTable1 ) );
        TablePanel.add( new JScrollPane( schedTable2 ) );
        TablePanel.add( new JScrollPane( schedTable3 ) );
        TablePanel.add( new JScrollPane( schedTable4 ) );
        
        
        this.getContentPane().add( TablePanel );

        return true;
    }//LoadStudentDataSchool

	//Loads the schedule rows of term TCount (1 to 4) for the current student into schedRowDataV
	public void getSched(int TCount, String yearS, String distS ,String schnumS)
	 {
		// getSched(int, String, String, String) fetches one term for mainSID matching exactly the
		// given year, district and school. It also sets the header fields (advisor, counselor,
		// team, homeroom, name) from the first row, then builds the same padded row list as
		// getSched(int).
		try
		{
			if(yearS == null)
				yearS = "";
			yearS = yearS.trim();
			if(distS == null)
				distS = "";
			distS = distS.trim();
			if(schnumS == null)
				schnumS = "";
			schnumS = schnumS.trim();
			
			// Rotation counters and the term's blank flag are reset the same way as in
			// getSched(int).
			extraRowsV = new Vector(1,1);
			rotatingRow = 7;
			repeatCount = 0;
			FinalRepeatCount = 8;
			InsertingRotation = false;
			String Group = "",
										SectionNumber="",
										lastSectionNumber="";
			//Set Group based on TCount passed in
			switch(TCount)
			{
				case 1:
				Group = "regp1";
				stuRecBlank1Bool = false;
				break;                                                                             
				case 2:                                                                                        
				Group = "regp2";
				stuRecBlank2Bool = false;
				break;                                                                                         
				case 3:                                                                                        
				Group = "regp3";
				stuRecBlank3Bool = false;
				break;                                                                                         
				case 4:                                                                                        
				Group = "regp4";
				stuRecBlank4Bool = false;
				break;                                      
				default:
				Group = "regp1";
				break;
			}//end switch
			unschV = new Vector(1,1);
			
			// A printGrade longer than two characters, other than "ALL", is cut to two.
			if(printGrade.length() > 2 && !printGrade.equals("ALL"))
			{
				try
				{
					printGrade = printGrade.substring(0,2);
				}
				catch(Exception trunprtgd)
				{
					printGrade = "ALL";
				}
			}
			
			// Parameters 1 to 9 follow the numbered comments, with year, district, school and id
			// on both tables. Parameter 10 is the grade, present only when the grade filter is
			// added.
			String schedQuery = "SELECT sthomeroom,stcounselor,stadvisor,stschool,stdistrict,scsec,scgrade,scclsrm,scdow,sccor,sctea,scclsprd,scdistrict,scschool,stlockernum,stlockercombo,stlname,stfname,stmidname,stteam FROM schedprd, stu0001 WHERE "+
																											"scyear=? and " + //1
																											"scdistrict=? and " + //2
																											"scschool=? and " + //3
																											"scgrdprd=? and " + //4
																											"scsidno=? and " + //5
																											"styear=? and " + //6
																											"stdistrict=? and " + //7
																											"stschool=? and " + //8
																											"stsidno=? "; //9
			if(!useBlankGdBool && !printGrade.equals("ALL") && !printGrade.equals(""))
				schedQuery += "AND stgrade=? ";
			schedQuery += " ORDER BY scclsprd, recnum ";
				
			String univSchool = schnumS;
			PreparedStatement mPS = null;
			try
			{
				ComparedSpot = 0;
				schedrowCnt = 0;
				int schedmyCol = 0,
										schedmyRow = 0;
				String semS = new Integer(TCount).toString();
				if(semS == null)
					semS = "";
				semS = semS.trim();	
				try
				{
					mPS = PAMSFrame.getConnection().prepareStatement(schedQuery);
					mPS.setString(1,yearS);                                                
					mPS.setString(2,distS);     
					mPS.setString(3,schnumS);  
					mPS.setString(4,semS);
					mPS.setString(5,mainSID); 
					mPS.setString(6,yearS); 
					mPS.setString(7,distS);     
					mPS.setString(8,schnumS);        
					mPS.setString(9,mainSID);  
					
					if(!useBlankGdBool && !printGrade.equals("ALL") && !printGrade.equals(""))
					{
						mPS.setString(10,printGrade);
					}
					
					System.out.println("in miscPrintDisasterStuSchedules.java, getSched "+
																					"(new constructor, query to fetch scheds/stu info is:\n\n"+mPS.toString());
					rs = mPS.executeQuery();
				}
				catch(Exception readschedstuinfoerr)
				{
					System.out.println("in miscPrintDisasterStuSchedules.java, getSched "+
																					"(new constructor, exception readschedstuinfoerr is:\n\n"+
																					readschedstuinfoerr.toString());
				}
				
				// If the query failed, rs is checked before use; note that rs still holds any
				// earlier result.
				if(rs == null)
				{
					String message1 = "Please check the \"Student Master\" and \"schedprd\"" +
										" tables.";
					JOptionPane.showMessageDialog(null,message1,
																				"Error",JOptionPane.ERROR_MESSAGE);
					if(TCount == 1)
						stuRecBlank1Bool = true;
					else if(TCount == 2)
						stuRecBlank2Bool = true;
					else if(TCount == 3)
						stuRecBlank3Bool = true;
					else if(TCount == 4)
						stuRecBlank4Bool = true;
					return;
				}
				
				// With no rows the term is marked blank and the method returns before the header
				// fields are read.
				if(!rs.first())
				{
					if(TCount == 1)
						stuRecBlank1Bool = true;
					else if(TCount == 2)
						stuRecBlank2Bool = true;
					else if(TCount == 3)
						stuRecBlank3Bool = true;
					else if(TCount == 4)
						stuRecBlank4Bool = true;
					if(TCount > 2)
						smallHeight = 50;
					return;
				}
				else
				{
					if(TCount == 1)
						stuRecBlank1Bool = false;
					else if(TCount == 2)
						stuRecBlank2Bool = false;
					else if(TCount == 3)
						stuRecBlank3Bool = false;
					else if(TCount == 4)
						stuRecBlank4Bool = false;
				}
				try
				{
					univSchool = getValue("stschool");
				}
				catch(NullPointerException npe)
				{
				}
			} //end try
			catch (SQLException sqle)
			{
				System.out.println("Exception sqle in getSched() is:  "+sqle);
			}
			String lnameS = "",
			fnameS = "",
			midnameS = "";
		
			try
			{
				// The header fields come from the first schedule row, which carries the student
				// record columns.
				advisor = rs.getString("stadvisor");
				counselor = rs.getString("stcounselor");
				teamS = rs.getString("stteam");
				mainHRoomTea = rs.getString("sthomeroom");
				mainSTATEID = myRSLoad.getString("ststateid");
				lnameS = rs.getString("stlname");
				fnameS = rs.getString("stfname");
				midnameS = rs.getString("stmidname");
			}//end try
			catch(Exception fetchinfoforheader)
			{
				System.out.println("in miscPrintDisasterStuSchedules.java, exception 'fetchinfoforheader' is:  "+fetchinfoforheader.toString());
			}
			
			if(mainName == null)
				mainName = "";
			mainName = mainName.trim();
			
			if(lnameS == null)
				lnameS = "";
			lnameS = lnameS.trim();
			if(fnameS == null)
				fnameS = "";
			fnameS = fnameS.trim();
			if(midnameS == null)
				midnameS = "";
			midnameS = midnameS.trim();
			// The printed name is "last first middle" trimmed; for example, SMITH, JOHN and a
			// blank middle give "SMITH JOHN", while a blank first name with middle "A" gives
			// "SMITH  A".
			mainName = lnameS+" "+fnameS+" "+midnameS;
			mainName = mainName.trim();
					
			schedrowCnt = 0;
			// A local list collects the extra rows, separate from the field cleared above.
			Vector extraRowsV = new Vector(1,1);

			String lastSection = "---";
			int periodi = 0,lastPeriodi = 0,
				southExtras = 8;
			
			try
			{
				schedRowDataV = new Vector(1,1);
				Vector tempV = new Vector(1,1);
				do
				{
					boolean unsCheck = false;
					SectionNumber = getValue("scsec");

					if(!SectionNumber.equals(lastSection))
					{
						lastSection = SectionNumber;
						tempV = new Vector(1,1);
						boolean pass = true;
						String period = getValue("scclsprd");
						try
						{
							periodi = Integer.parseInt(period);
						}
						catch(NumberFormatException nfe)
						{
						}
						//fill in empty ones for pads.
						while(lastPeriodi+1 < periodi)
						{
							// Empty periods before the current one get blank rows, as in
							// getSched(int).
							lastPeriodi++;
							tempV.addElement("0"+lastPeriodi);
							tempV.addElement(""); //room
							tempV.addElement(""); //course
							tempV.addElement(""); //teacher
							tempV.addElement(""); //LOD
							tempV.addElement(""); //section
							tempV.addElement(""); //dow
							tempV.addElement(""); //statecode
							tempV.addElement("");
							schedRowDataV.addElement(tempV);
							schedrowCnt++;
							tempV = new Vector(1,1);
						}

						//Put in data normally:
						//Row
						tempV.addElement("0"+periodi);
						//Room
						tempV.addElement(getValue("scclsrm"));
						//Course
						if(!prtCourseBool)
							tempV.addElement("");
						else
							tempV.addElement(getValue("sccor"));
						//Teacher
						tempV.addElement(getValue("sctea"));
						//LOD
					
						String cdistS = getValue("scdistrict");
						if(cdistS == null)
							cdistS = "";
						cdistS = cdistS.trim();
						String cschS = getValue("scschool");
						if(cschS == null)
							cschS = "";
						cschS = cschS.trim();
						String LODS = "";
						// The delivery code must match year, district, school and section exactly;
						// only the first matching row is read.
						String QueryS = "SELECT "+Group+								
										" FROM resource WHERE "+ 
										"reyear=? and " +					//1
										"redistrict=? and "	+		//2						                                          
										"reschool=? and "+		   //3
										"resection=?";             //4
						PreparedStatement tPS = null;
						studentQuery = null;
						try
						{
							tPS = PAMSFrame.getConnection().prepareStatement(QueryS);
							tPS.setString(1,yearS);                                              
							tPS.setString(2,cdistS);
							tPS.setString(3,cschS);
							tPS.setString(4,SectionNumber);
							studentQuery = tPS.executeQuery();
						}
						catch(Exception readsectload)
						{
							System.out.println("in miscPrintDisasterStuSchedules.java, method 'getSched', exception 'readsectload' is:  "+readsectload.toString());	
						}
						
						try
						{
							if(studentQuery != null)
							{
								if(studentQuery.first())
								{
									LODS = studentQuery.getString(Group);
									if(LODS == null)
										LODS = "";
									LODS = LODS.trim();
								}
							}
						}
						catch(SQLException sqle)
						{
							LODS = "";
						}
						catch(NullPointerException npe)
						{;}
						
						//close the statement only after its result has been read
						try
						{
							// The statement is closed after its value is read, since closing a
							// statement also closes its result set.
							tPS.close();
							tPS = null;
						}
						catch(Exception closetPS)
						{;}
										 
						tempV.addElement(LODS);
						//Section
						tempV.addElement(SectionNumber);
						//Days of Week
						tempV.addElement(getValue("scdow"));
						String mycrsS = "",
												mygdS = "",
												stcodeS = "";
						try
						{
							mycrsS = getValue("sccor");
							if(mycrsS == null)
								mycrsS = "";
							mycrsS = mycrsS.trim();
							mygdS = getValue("scgrade");
							if(mygdS == null)
								mygdS = "";
							mygdS = mygdS.trim();
									
							if(!mycrsS.equals("") && !mygdS.equals(""))
								stcodeS = getstatecode(mycrsS,mygdS);
							else
								System.out.println("can't get state code, course name is blank");
							if(stcodeS == null)
								stcodeS = "";
							stcodeS = stcodeS.trim();
						} //end try to get course code
						catch(Exception getstcodeex)
						{
							System.out.println("exception getstcodeex is:  "+getstcodeex);
						}
						if(stcodeS == null)
							stcodeS = "";
						stcodeS = stcodeS.trim();
						tempV.addElement(stcodeS);
						// A second section in a period already used goes to the extra rows, listed
						// after period 8.
						if(lastPeriodi == periodi)
						{
							FinalRepeatCount++;
							extraRowsV.addElement(tempV);
						} 
						else
						{
							lastPeriodi = periodi;
							schedRowDataV.addElement(tempV);
						}
						schedrowCnt++;
					}//end if not same section
				}while(rs.next());
			}//end try
			catch(SQLException ex)
			{
			}
			
			catch(NullPointerException npe)
			{
				System.out.println("Received null pointer exception at 1763 end of getSched");
			}
			//Pad table with extra empty rows until 8.
			Vector emptyVP = new Vector(1,1);
			
			// Periods after the last one filled, up to 8, get blank rows, and then any table with
			// rows is padded to 25.
			lastPeriodi++;
			while(lastPeriodi < 9)
			{
				emptyVP = new Vector(1,1);
				for(int i = 0; i < 8; i++)
				{
					if(i != 0)
						emptyVP.addElement("");
					else
						emptyVP.addElement("0"+lastPeriodi);
				}
				lastPeriodi++;
	
				schedRowDataV.addElement(emptyVP);
				schedrowCnt++;  
			}       
			//Put extra rows in end
			for(int i = 0; i < extraRowsV.size(); i++)
			{
				schedRowDataV.addElement((Vector)(extraRowsV.elementAt(i)));
				schedrowCnt++; 
			}

			Vector emptyV = new Vector(1,1);
			for(int i = 0; i < 8; i++)
			{
				emptyV.addElement("");
			}
			if(schedrowCnt > 0)
			{
				while(schedrowCnt < 25)
				{
					schedRowDataV.addElement(emptyV);
					schedrowCnt++;
				}
			}
		}//end try
		
		catch(Exception getschederr) 
		{
			System.out.println("in method 'getSched()' of miscPrintDisasterStuSchedules, exception 'getschederr' is:  "+getschederr.toString());	
		}

	}//end getSched

	/**
	 * Converts one term's JTable into fixed-width text for printing: each row begins with a line
	 * break and holds columns 0 to 3 and 5 to 7, each a space plus the value padded or cut to its
	 * width, with a '|' after each column except the last. The result goes into PrintingString1 to
	 * 4.
	 */
	private void orgSaves(int Table)
	 { 
		 Object temp = null;
		 	
				String LoadOne = "",
							LoadTwo = "",
							LoadThree = "",
							LoadFour = "";
				int MaxSpace = 25;
				int printRepeatCount = 0;
				boolean hasData = false;
				JTable scheduleTable = null;
				String PrintingString = "";
				 
				 // A term number outside 1 to 4 leaves scheduleTable null.
				 switch(Table)
 {
				 case 1:
				 scheduleTable = schedTable1;
				 break;
				 case 2:
				 scheduleTable = schedTable2;
				 break;
				 case 3:
				 scheduleTable = schedTable3;
				 break;
				 case 4:
				 scheduleTable = schedTable4;
				 break;
				 default:
					 break;
			 }

				// Iteration uses the table's own row count, so the 9-row placeholder and the
				// 25-row padded table both work.
				schedrowCnt = scheduleTable.getRowCount();

				
				PrintingString = "";
				
				for(int SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
				{
					try
					{
					hasData = false;
					// The line break comes before each row, so the text starts with "\n";
					// Document.extractSchedRecord trims it before reading the first line.
					PrintingString += "\n";
					for(int SavingCol = 0; SavingCol < 8; SavingCol++)
					{
						// Column 4 (DEL) is left out of the printed line.
						if(SavingCol != 4)//column 4 is not printed
						{
							String input = scheduleTable.getValueAt(SavingRow,SavingCol).toString();
							if(input == null)
								input = "";
							input = input.trim();
							// Widths include the leading space: period 3, room 6, course 18,
							// teacher 20, section 12, days 6, state code 12. For example, period
							// "03" becomes " 03" and room "B12" becomes " B12  ".
							switch(SavingCol)
							{
									case 0:
										MaxSpace = 3;
									break;
									case 1: //room
										MaxSpace = 6;
									break;
									case 2://course
										MaxSpace = 18;
									break;
									case 3://Teacher
										MaxSpace = 20;
									break;
									case 5:
										MaxSpace = 12;
									break;
									case 6:
										MaxSpace = 6;
									break;
									case 7:
										MaxSpace = 12;
									break;
									default:
									break;
							}
							if(!input.equals(""))
								hasData = true;
							
							String finalInput = " " + input; //leading space before each cell
							
							finalInput.length();
							
							// Padding and cutting make every cell exactly MaxSpace characters,
							// which keeps the pipes in fixed columns.
							if(finalInput.length() < MaxSpace)
							{
								do
								{
									finalInput += " ";
								}while(finalInput.length() < MaxSpace);
							}
							
							if(finalInput.length() > MaxSpace)
								finalInput = finalInput.substring(0,MaxSpace);
							
							PrintingString += finalInput;
							
							// No '|' follows column 7, so each full row ends in the state code
							// cell.
							if(SavingCol<7)
								PrintingString += "|";
			 }//end if not column 4
			}//end for: column by column
			
			// The first row with no value in any printed column ends the text. That row has
			// already been appended, so the text ends with one blank row. Blank periods inside the
			// schedule still carry their period number, so they do not stop it.
			if(!hasData)
				break;
	  }
	catch(Exception buildprintingstring)
	{
		System.out.println("in miscPrintDisasterStuSchedules.java, method 'orgSaves', "+
											"exception 'buildprintingstring' is:  "+buildprintingstring.toString());
	}
 }//end for: row by row
 scheduleTable = null;
 
 // The finished text is stored in the field for this term; LoadStudentData copies it into print1
 // to 4.
 switch(Table)
 {
	 case 1:
	 PrintingString1 = PrintingString;
	 break;
	 case 2:
	 PrintingString2 = PrintingString;
	 break;
	 case 3:
	 PrintingString3 = PrintingString;
	 break;
	 case 4:
	 PrintingString4 = PrintingString;
	 break;
	 default:
		 break;
 }
 
 PrintingString = null;
	} //end orgSaves(int Table)

	/**
	 * Styles a schedule table: small Times font, 11-pixel rows, no selection, no auto-resize,
	 * fixed widths and a light green renderer for the first five columns.
	 */
	private void setTable(JTable schedTable) //gets called to decorate and configure the schedule table(s)
	{
		schedTable.setFont(new Font("Times",Font.PLAIN,9));
		schedTable.setRowHeight(11);
		schedTable.setCellSelectionEnabled(false);
		schedTable.setRowSelectionAllowed(false);
		schedTable.setColumnSelectionAllowed(false);
		schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		TableColumn columnB = null;
		
		// Only columns 0 to 4 get a width and renderer; the rest keep the defaults.
		for(int k = 0; k < 5 ; k++) //only the first 5 columns are configured
		{
			columnB = schedTable.getColumnModel().getColumn(k);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			
			switch(k)							
			{
				case 0:
					columnB.setPreferredWidth(20);//periods
				break;
				case 1:
					columnB.setPreferredWidth(25);//room
				break;
				case 2:
					columnB.setPreferredWidth(90);//course
				break;
				case 3:
					columnB.setPreferredWidth(50);//teacher
				break;
				case 4:
					columnB.setPreferredWidth(25);
				break;
				default:
				break;
			}			
			renderer.setBackground(lightGreenColor);
			columnB.setCellRenderer(renderer);
		}
	
		schedTable.setVisible(true);//set the table to be visible...
	}

	/**
	 * Read-only table model over a Vector of row Vectors. Row and column counts come from the
	 * constructor, not from the data, so getValueAt expects every row to have at least colCount
	 * cells.
	 */
	public class schedTableModel extends AbstractTableModel
	{
			int rowCount;
			int colCount;
			Vector dataEntries;
			Vector columnTitles;
			
			public schedTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)//constructor
			{
				dataEntries = rowData1;
				columnTitles = colHeaders1;
				colCount = numTableCols1;
				// The row count passed in is reported as is, even if the Vector holds a different
				// number of rows.
				rowCount = numRows1;
			}
			
			public String getColumnName(int column)
			{
				return columnTitles.elementAt(column).toString();
			}
			
			public int getColumnCount()
			{
				return colCount;
			}
			
			public int getRowCount()
			{
				return rowCount;
			} 
			
			public Object getValueAt(int row, int col)
			{
				// Cells are fetched by row Vector, then column index.
				return ((Vector)dataEntries.elementAt(row)).elementAt(col);
			}
			
			public void setValueAt(Object value, int row, int col)
			{
				((Vector)dataEntries.elementAt(row)).setElementAt(value, col);
				fireTableCellUpdated(row, col);
			}
			
			public boolean isCellEditable(int row, int col)
			{
				// No cell can be edited, so setValueAt is reached only when code calls it
				// directly.
				return false;
			}
	}//end schedTableModel class

	//Thread that builds the headers for the selected range of students, once per copy
	private class multipleThread extends Thread
	{ 
		/**
		 * For each copy, walks the selected student range, loads each student, builds the padded
		 * title and prints the text version through BuildHeader. It stops when count reaches
		 * endCount or CancelledBool is set.
		 */
		public void run()
		{
			int count,CopyCount = (printCopyCount.HourCount * 10) + printCopyCount.MinuteCount,
						endCount;
			String currentSidno;
			
			int linePosI = -1;
			for(int p = 0;p<CopyCount;p++)
			{
				count = stuFromBoxC.getSelectedIndex();
				endCount = stuToBoxC.getSelectedIndex();
				// The id comes from SidnosC at count-1, matching the blank first row of the
				// display lists.
				currentSidno = SidnosC.getItemAt(count-1).toString().trim();
				do{
					// The printed name is the display entry up to its '|'.
					mainName = stuFromBoxC.getItemAt(count).toString().trim();
					
				
						linePosI = -1;
				try
						{
							linePosI = mainName.indexOf("|",0);
							if(linePosI > -1)
				mainName = mainName.substring(0,linePosI);
						}
						catch(Exception getmainNameEx)
						{
							;
						}
						
						if(mainName == null)
							mainName = "";
						mainName = mainName.trim();
					
					LoadStudentData(currentSidno);			
					mainSID = currentSidno;					
						
					//build header strings
					int len = mainName.length();
					// The name is padded to 49 characters so that "ID:" starts in the same column
					// for every student.
					for(int z1 = 0; z1 < 49-len; z1++) //pad the name to 49 characters
						mainName += " ";
				
					currentTitle = mainName+"         ID:" + mainSID + "  GD:" + mainGrade;
					
					// BuildHeader uses the fields loaded for this student, including print1 to
					// print4 from LoadStudentData.
					BuildHeader();

					count++;
				currentSidno = SidnosC.getItemAt(count-1).toString().trim();
				}while(count != endCount && !CancelledBool);
		}
	}
}

	/**
	 * Version text shown in both setup dialog titles.
	 */
	public String getVersion()
	{
		return "v09.26.06.1 XYZ";
	}

	/**
	 * Draws the graphical schedule sheet for the current student: a boxed header, each term's
	 * title and column line, the schedule lines taken from print1 to print4, a footer line and the
	 * student message.
	 */
	class Document implements Printable
	{
		/**
		 * thisPage counts distinct page indexes seen; lastPage is the last index asked for, used
		 * to spot repeated calls for the same page.
		 */
		int thisPage = -1,
		lastPage = -1;
		/**
		 * Copies of print1 to print4 taken on the first call for a page, so repeated calls for
		 * that page can restore the text the previous call consumed.
		 */
		String tmpPrint1 = "",
							tmpPrint2 = "",
							tmpPrint3 = "",
							tmpPrint4 = "";
		Statement stmt;
		String message;
				
        /**
         * A print job may call print more than once for the same page. Because drawing removes
         * lines from print1 to print4, the first call for a page saves them and every later call
         * restores them first.
         */
        public int print(Graphics g, PageFormat pageFormat, int page) {
            if (lastPage < page) // we will increment our printing page count only on the first time encountering a new page!
            {
                thisPage++;
                // we'll keep our print strings from goin away on page two ;<
                tmpPrint1 = print1;
                tmpPrint2 = print2;
                tmpPrint3 = print3;
                tmpPrint4 = print4;
            } else // repeated pass over the same page: restore the saved print strings
            {
                print1 = tmpPrint1;
                print2 = tmpPrint2;
                print3 = tmpPrint3;
                print4 = tmpPrint4;
            }
            // Drawing starts at the imageable origin so nothing falls in the printer margins.
            lastPage = page; // set our "lastpage" printed counter to the last page encountered
            Graphics2D g2d = (Graphics2D) g;

            g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            g2d.setFont(Courier10);
            g2d.setPaint(Color.black);
            FontMetrics fontMetrics = g2d.getFontMetrics();

            String Header = "";
            String Message = "";
            String colName = null, longname = null, repdate = null, reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy", timeformat = " hh:mm ";
            String currtime = null, currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();

            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;

            // Header and AddTitle text is built here, but only some of it is drawn.
            Header += currentTitle + "\n";

            // trim or pad the length of mainSchool String to 22 characters 
            try {
                // School padded or cut to 22 characters, name to 36, homeroom to 15 and grade to
                // 2, the same widths BuildHeader uses.
                if (mainSchool.length() < 22) {
                    do {
                        mainSchool += " ";
                    } while (mainSchool.length() < 22);
                }
            } catch (Exception scEx) {
            }

            try {
                if (mainSchool.length() > 22) {
                    mainSchool = mainSchool.substring(0, 22);
                }
            } catch (Exception sc2Ex) {
            }

            // trim or pad the length of mainName String to 36 characters
            try {
                if (mainName.length() < 36) {
                    do {
                        mainName += " ";
                    } while (mainName.length() < 36);
                }
            } catch (Exception nameEx) {
            }

            try {
                if (mainName.length() > 36) {
                    mainName = mainName.substring(0, 36);
                }
            } catch (Exception name2Ex) {
            }

            String AddTitle = mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;

            // trim or pad the length of mainHRoomTea String to 15 characters
            try {
                if (mainHRoomTea.length() < 15) {
                    do {
                        mainHRoomTea += " ";
                    } while (mainHRoomTea.length() < 15);
                }
            } catch (Exception hroomsizeEx) {
            }

            try {
                if (mainHRoomTea.length() > 15) {
                    mainHRoomTea = mainHRoomTea.substring(0, 15);
                }
            } catch (Exception hroomsize2Ex) {
            }
            // trim or pad the length of mainGrade String to 2 characters
            try {
                if (mainGrade.length() < 2) {
                    do {
                        mainGrade += " ";
                    } while (mainGrade.length() < 2);
                }
            } catch (Exception gdsizeEx) {
            }

            try {
                if (mainGrade.length() > 2) {
                    mainGrade = mainGrade.substring(0, 2);
                }
            } catch (Exception gdsize2Ex) {
            }

            g2d.setStroke(new BasicStroke(1));
            // The header box is 45 points high, or 50 when locker info is requested to leave room
            // for the locker line at y 47.
            double positionY = 45;
            if (lockerinfoCB.isSelected()) {
                positionY = 50;
            }
            Rectangle2D.Double border = new Rectangle2D.Double(0d, 0d, pageFormat.getImageableWidth(), positionY);
            g2d.draw(border);

            g2d.setFont(Font12);
            fontMetrics = g2d.getFontMetrics();
            // Centres the upper-case name: x = half the imageable width minus half the text width.
            // For example, on a 468-point width a 120-point name starts at x 174.
            double mainNameX = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(mainName.toUpperCase().trim()) / 2);
            g2d.drawString(mainName.toUpperCase().trim(), (int) mainNameX, 20);

            g2d.setFont(Font6);
            g2d.setPaint(Color.black);
            g2d.drawString(thisSchool, 5, 10);
            // right aligned session year on the right hand side
            fontMetrics = g2d.getFontMetrics();
            // Right-aligns the session text 9 points in from the right edge.
            double yearX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth("SESSION: " + schoolYear.trim()) + 9));
            g2d.drawString("SESSION: " + schoolYear, (int) yearX, 9);

            g2d.setFont(Font8B);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();
            String prtHroomTeaS = mainHRoomTea;
            String prtAdvisorS = advisor;
            String prtCounselorS = counselor;
            String prtTeamS = teamS;
            // Staff names are shortened to the first word and the next initial within 12 or 11
            // characters; the team is only cut to 10.
            prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
            prtAdvisorS = fixname(prtAdvisorS, 12, true);
            prtCounselorS = fixname(prtCounselorS, 11, true);
            prtTeamS = fixname(prtTeamS, 10, false);

            AddTitle = "HOMEROOM:  " + prtHroomTeaS + "   ADVISOR:  " + prtAdvisorS + "   COUNSELOR:  " + prtCounselorS + "   TEAM:  " + prtTeamS;

            if (mainState == null) {
                mainState = "";
            }

            if (mainState.equals("")) {
                try {
                    String selectState = "select spstate from sponsor where spschool = ?";
                    System.out.println(selectState);
                    PreparedStatement statePS = stmt.getConnection().prepareStatement(selectState,
                            stmt.getResultSetType(), stmt.getResultSetConcurrency());
                    statePS.setString(1, schoolNumberS);
                    java.sql.ResultSet stateRS = statePS.executeQuery();
                    if (stateRS.last()) {
                        mainState = stateRS.getString("spstate");
                        System.out.println("mainState = " + mainState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String grad = "";
            System.out.println("mainState = " + mainState);
            System.out.println("mainSTATEID = " + mainSTATEID);
            // When the sponsor state equals "MS", the state student id is printed after SIDNO;
            // otherwise the local id is printed.
            if (mainState.equals("MS")) {
                grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSTATEID;
            } else {
                grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSID;
            }
            double gradeX = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(AddTitle) / 2);

            g2d.drawString(grad, 5, 25);
            g2d.drawString(AddTitle, 5, 40);
            // right aligned date on the right hand side...
            double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(repdate.trim()) + 3));
            g2d.drawString(repdate.trim(), (int) dateX, 25);

            // The locker line is drawn only when the check box is checked and showlockerBool
            // allows it. The number is cut to 5 characters and the combination to 10.
            if (lockerinfoCB.isSelected()) {
                try {
                    if (locknumS.length() > 5) {
                        locknumS = locknumS.substring(0, 5);
                    }
                } catch (Exception gdsize2Ex) {
                }
                try {
                    if (lockcomboS.length() > 10) {
                        lockcomboS = lockcomboS.substring(0, 10);
                    }
                } catch (Exception gdsize2Ex) {
                }
                if (showlockerBool) {
                    g2d.setFont(Font6);
                    g2d.drawString("Locker:  " + locknumS + "  Combination:  " + lockcomboS, 5, 47);
                }
                g2d.setFont(Font10B);
            }
            g2d.setPaint(Color.black);

            String TermString = "";
            String FallLine = "";

            // The column titles match the widths orgSaves uses, so the titles line up with the
            // Courier schedule lines.
            String TitleLine1 = " PD| ROOM | COURSE NAME      | CLASS INSTRUCTOR   | SECTION    | DOW  | ST CD     |";

            if (useSemeS.equals("04")) {
                FallLine = "===============================FALL SEMESTER 2==============================";
            } else {
                FallLine = "==============================SPRING SEMESTER===============================";
            }

            int printLocI = 0;
            // The semester layout is re-read from semeC at print time, so its current choice
            // decides whether terms 3 and 4 print.
            useSemeS = semeC.getSelectedItem().toString();
            lastpdI = 0;

            // Terms are drawn down the page. Term 1's title is at y 60, its column line at 70 and
            // its first line at 80, with 10 points per line. Each later term starts 20 points
            // below the last line, then 10 more for the title line and 10 for the first line. For
            // example, if term 1 ends at y 170, term 2's title is at 190, its column line at 200
            // and its lines from 210.
            for (int y = 1; y < 5; y++) {
                lastpdI = 0; // reset the last pd# for every term
                boolean schedRecsToGetBool = true;
                int schRecCntI = 0;
                String tmpSchLineS = "";
                switch (y) {
                    case 1:
                        // With two terms the first title is "FALL SEMESTER SCHEDULE"; with four it
                        // is "FALL SEMESTER 1 SCHEDULE".
                        if (useSemeS.equals("02")) {
                            TermString = "FALL SEMESTER SCHEDULE";
                        } else {
                            TermString = "FALL SEMESTER 1 SCHEDULE";
                        }
                        Message = TermString;

                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double termX = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        g2d.drawString(TermString, (int) termX, 60);
                        g2d.setFont(Courier10B);
                        g2d.drawString(TitleLine1, 0, 70);
                        g2d.setFont(Courier10);
                        schRecCntI = 0;
                        printLocI = 80;

                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            // Each call returns the next line of print1 and removes it from
                            // print1. An empty line ends the term.
                            Message = extractSchedRecord(print1, schRecCntI, 1);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                // The period number is the number before the first '|'; the
                                // section is the field between the fourth and fifth '|'.
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    // A line with no section whose period is not after the last
                                    // period already covered by a multi-period course is skipped.
                                    // For example, after a two-period course in periods 3 and 4,
                                    // the blank placeholder row for period 4 is not printed.
                                    printitBool = false;
                                }

                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }

                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    // Lines with a section go to printdups, which draws extra
                                    // lines for courses spanning several periods; the new y
                                    // position comes back through lastprtLocI.
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);

                        break; // break out of this if we get here!
                    case 2:
                        if (useSemeS.equals("02")) {
                            TermString = "SPRING SEMESTER SCHEDULE";
                        } else {
                            TermString = "FALL SEMESTER 2 SCHEDULE";
                        }
                        Message = TermString;

                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double term2X = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        // Term 2 starts 20 points below where term 1 ended.
                        printLocI += 20;
                        g2d.drawString(TermString, (int) term2X, printLocI);
                        g2d.setFont(Courier10B);
                        printLocI += 10;
                        g2d.drawString(TitleLine1, 0, printLocI);
                        g2d.setFont(Courier10);
                        printLocI += 10;
                        schedRecsToGetBool = true;
                        schRecCntI = 0;
                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print2, schRecCntI, 2);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }
                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }
                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);
                        break; // break out of this if we get here!
                    case 3:
                        if (useSemeS.equals("02")) {
                            // The two-term layout ends after term 2; this break leaves the switch
                            // without drawing term 3 or 4.
                            break; // don't print these 2 lines out if it's a 2-term schedule!
                        }
                        TermString = "SPRING SEMESTER 1 SCHEDULE";
                        Message = TermString;
                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double term3X = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        printLocI += 20;
                        g2d.drawString(TermString, (int) term3X, printLocI);
                        g2d.setFont(Courier10B);
                        printLocI += 10;
                        g2d.drawString(TitleLine1, 0, printLocI);
                        g2d.setFont(Courier10);
                        printLocI += 10;
                        schedRecsToGetBool = true;
                        schRecCntI = 0;

                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print3, schRecCntI, 3);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }
                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }
                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);
                        break; // break out of this if we get here!
                    case 4:
                        if (useSemeS.equals("02")) {
                            break; // don't print these 2 lines out if it's a 2-term schedule!
                        }
                        TermString = "SPRING SEMESTER 2 SCHEDULE";
                        Message = TermString;
                        g2d.setFont(Font10);
                        fontMetrics = g2d.getFontMetrics();
                        double term4X = (pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(TermString) / 2);
                        printLocI += 20;
                        g2d.drawString(TermString, (int) term4X, printLocI);
                        g2d.setFont(Courier10B);
                        printLocI += 10;
                        g2d.drawString(TitleLine1, 0, printLocI);
                        g2d.setFont(Courier10);
                        printLocI += 10;
                        schedRecsToGetBool = true;
                        schRecCntI = 0;
                        do { // get lines of schedules, one at a time until there are no more of these bastards
                            schRecCntI++;
                            Message = extractSchedRecord(print4, schRecCntI, 4);
                            if (Message == null) {
                                Message = "";
                            }
                            Message = Message.trim();
                            if (!Message.equals("")) {
                                int currpdI = 0; // the current pd line schedule
                                currpdI = getcurrperiod(Message);

                                String currsectS = getsectfromschedline(Message);
                                if (currsectS == null) {
                                    currsectS = "";
                                }
                                currsectS = currsectS.trim();
                                boolean printitBool = true;

                                // don't print the pdline if it is a duplicate (same sched line as above)
                                if (currpdI <= lastpdI && lastpdI > 0 && (currsectS.equals(""))) {
                                    printitBool = false;
                                }

                                if (printitBool) {
                                    g2d.drawString(Message, 6, printLocI);
                                    printLocI += 10;
                                }
                                int numperiodsI = 1; // the number of extra lines to print at the bottom (probably one...)

                                if (!currsectS.equals("") && printitBool) { // check to see if the line is co-taught or not
                                    printdups(Message, currsectS, currpdI, printLocI, g2d);
                                    printLocI = lastprtLocI;
                                }
                            } else {
                                schedRecsToGetBool = false;
                            }

                        } while (schedRecsToGetBool);

                        break; // break out of this if we get here!
                    default:
                        System.out.println("term 'y' is not 1-4, it is:  " + y);
                        break;
                }
            }
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();

            // Fixed footer text, drawn in small blue type 5 points above the bottom of the
            // imageable area.
            String ADD_LINE = "Schedules by Coursewell - Software that Empowers Educators.";
            g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

            // The student message is wrapped at word breaks into lines up to 435 points wide, at
            // most 7 lines, stopping near the bottom margin.
            if (StudentMessage.length() > 0) {
                g2d.setFont(Courier10);
                Locale currentLocale = new Locale("en", "US");
                String newLines = "";
                int maxLength = 435,
                 lineLength = 0, LIMIT = 0;
                // A line BreakIterator for US English returns break points between words; each
                // piece between two break points is one word with its trailing space.
                BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
                fontMetrics = g2d.getFontMetrics();
                boundary.setText(StudentMessage);
                int start = boundary.first();

                for (int end = boundary.next(); end != BreakIterator.DONE; end = boundary.next()) {
                    String word = StudentMessage.substring(start, end);
                    // lineLength is the width of the current line with this word added; the line
                    // is drawn once that reaches 435 points.
                    lineLength = lineLength + fontMetrics.stringWidth(word);

                    // A word that contains a newline is drawn with the line so far and starts a
                    // new line; the newline is replaced by a space.
                    if ((word.indexOf("\n")) != -1) {
                        word = word.replace('\n', ' ');
                        newLines += word;
                        printLocI += 10;
                        g2d.drawString(newLines, 0, printLocI);
                        word = "";
                        newLines = "";
                        lineLength = 0;
                        LIMIT++;
                        // limit to seven lines
                        if ((LIMIT==7) || (printLocI >= (int)pageFormat.getImageableHeight()-15)) {
                            break;
                        }
                    }
                    // When the width limit is reached, the line so far is drawn without this word,
                    // and the word then starts the next line.
                    if (lineLength >= maxLength) {
                        printLocI += 10;
                        g2d.drawString(newLines, 0, printLocI);
                        newLines = "";
                        lineLength = 0;
                        LIMIT++;

                        // limit to seven lines
                        if ((LIMIT==7) || (printLocI >= (int)pageFormat.getImageableHeight()-20)) {
                            break;
                        }
                    }

                    newLines += word;
                    // After the word is added, the width is measured again from the whole line, so
                    // the running total matches what will be drawn.
                    lineLength = fontMetrics.stringWidth(newLines);
                    start = end;
                }
                // The remaining text is drawn only if fewer than 7 lines were used and there is
                // room above the bottom margin.
                if ((LIMIT < 7 )&(printLocI < (int)pageFormat.getImageableHeight()-20)) {
                    printLocI += 10;
                    g2d.drawString(newLines, 0, printLocI);
                }
            }
            // use this command to get back to the other font for the schedule pd lines
            g2d.setFont(Font6);
            // Once the page is drawn, any open progress or single-student options dialog is
            // closed.
            if (PrintingDialog != null) {
                PrintingDialog.dispose();
            }
            if (indiPrintOptions != null) {
                indiPrintOptions.dispose();
            }
            // Only the first distinct page index returns PAGE_EXISTS; from the second one on,
            // thisPage is at least 1 and NO_SUCH_PAGE ends the job.
            if (thisPage >= 1) {
                return Printable.NO_SUCH_PAGE;
            }
            return Printable.PAGE_EXISTS;

        }

        /**
         * Returns the integer before the first '|' of a schedule line, 0 when that field is blank,
         * and 0 when there is no pipe or the text does not parse. For example, "03| B12 |..."
         * gives 3.
         */
        int getcurrperiod(String Message) {
            int currpdI = 0;
            try {
                //get first pipe location
                int lnloc1I = Message.indexOf("|", 0);
                if (lnloc1I > -1) {
                    String currpdS = Message.substring(0, lnloc1I);
                    if (currpdS == null) {
                        currpdS = "";
                    }
                    currpdS = currpdS.trim();
                    if (currpdS.equals("")) {
                        currpdS = "0";
                    }
                    currpdI = Integer.parseInt(currpdS);
                }
            } catch (Exception extcurrpdex) {
                System.out.println("exception extcurrpdex is:  " + extcurrpdex);
                currpdI = 0;
            }
            return currpdI;
        }

        /**
         * Draws the extra lines for a course that covers several periods and stores the new y
         * position in lastprtLocI and the last period drawn in lastpdI.
         */
        void printdups(String Message,
                String currsectS,
                int currpdI,
                int printLocI,
                Graphics2D g2d) {
            // print the line again for each following period of a multi-period course
            try {
                // lastprtLocI starts at the caller's position, so a single-period course leaves it
                // unchanged.
                lastprtLocI = printLocI;
                //use 'currsectS' to retrieve resource info
                Vector lineinfoV = new Vector(1,1);
                // The period count comes first from the resource row for this section, using the
                // student's school and district.
                lineinfoV = getresoinfo(currsectS, schoolYear, stuschS, studistS);
                String crsnameS = "";
                String crsgdS = "";
                String numperiodS = "";
                int numperiodsI = 0;
                try {
                    numperiodS = lineinfoV.elementAt(0).toString();
                    if (numperiodS == null) {
                        numperiodS = "";
                    }
                    numperiodS = numperiodS.trim();
                    if (numperiodS.equals("")) {
                        numperiodS = "0";
                    }
                    numperiodsI = Integer.parseInt(numperiodS);
                    if (numperiodsI < 0) {
                        numperiodsI = 0;
                    }
                    crsnameS = lineinfoV.elementAt(1).toString();
                    if (crsnameS == null) {
                        crsnameS = "";
                    }
                    crsnameS = crsnameS.trim();
                    crsgdS = lineinfoV.elementAt(2).toString();
                    if (crsgdS == null) {
                        crsgdS = "";
                    }
                    crsgdS = crsgdS.trim();
                } catch (Exception getresoinfoex) {
                    System.out.println("exception getresoinfoex is:  " + getresoinfoex);
                }
                if (numperiodsI < 1) {
                    //no period count from the resource, look it up by course and grade
                    numperiodsI = numperiods(crsnameS, crsgdS, myDistrictS);
                    // With no usable count in the resource row, the courses table is asked through
                    // numperiods, and at least 1 is used.
                    if (numperiodsI < 1) {
                        numperiodsI = 1;
                    }
                }
                // A course of n periods gets n-1 extra lines, each a copy of the original with the
                // next period number; for example, period 3 with 2 periods adds one line labelled
                // "04".
                if (numperiodsI > 1) {
                    int nxtpdI = currpdI;
                    for (int nxtI = 1; nxtI < numperiodsI; nxtI++) {
                        if (currpdI > 0) {
                            
                            //set up next period here
                            nxtpdI += 1;
                            String prtpdS = "";
                            prtpdS += nxtpdI;
                            if (prtpdS.length() < 2) {
                                prtpdS = "0" + prtpdS;
                            }
                            
                            String newmsgS = "";
                            //get first pipe location
                            int lnlocI = Message.indexOf("|", 0);
                            if (lnlocI > -1) {
                                // Period labels above 8 are printed as "08".
                                if (nxtpdI > 8) {
                                    prtpdS = "08";
                                }
                                // The new line keeps everything from the first '|' of the original
                                // and replaces only the period number.
                                newmsgS = prtpdS + Message.substring(lnlocI, Message.length());
                                g2d.drawString(newmsgS, 6, printLocI);
                                printLocI += 10;
                                lastprtLocI = printLocI;
                                if (!prtpdS.equals("")) {
                                    // lastpdI records the last period drawn, so Document.print can
                                    // skip the later blank row for that period.
                                    lastpdI = Integer.parseInt(prtpdS);
                                } else {
                                    lastpdI = 0;
                                }
                            }
                        }
                    }
                }
            } catch (Exception printmultidupex) {
                System.out.println("exception printmultidupex is:  " + printmultidupex);
                System.out.println("tried to print a multi class period course for single student");
            }
        }

        // the section is the field between the fourth and fifth pipe
        String getsectfromschedline(String lineinS) {
            // Returns the trimmed text between the fourth and fifth '|'. In a line from orgSaves
            // this is the section, because the DEL column is left out; for example, "03| B12 |
            // MATH | SMITH | 1234 | MWF |..." gives "1234". Missing pipes give "".
            try {
                if (lineinS == null) {
                    lineinS = "";
                }
                lineinS = lineinS.trim();
                if (lineinS.equals("")) {
                    return "";
                }
                int loc1I = -1;
                int loc2I = -1;
                int loc3I = -1;
                int loc4I = -1;
                int loc5I = -1;
                loc1I = lineinS.indexOf("|", 0);
                if (loc1I <= -1) {
                    return "";
                }
                loc2I = lineinS.indexOf("|", loc1I + 1);
                if (loc2I > -1) {
                    loc3I = lineinS.indexOf("|", loc2I + 1);
                }
                if (loc3I > -1) {
                    loc4I = lineinS.indexOf("|", loc3I + 1);
                }
                if (loc4I <= -1) {
                    return "";
                }
                loc5I = lineinS.indexOf("|", loc4I + 1);
                if (loc5I <= -1) {
                    return "";
                }
                String sectS = lineinS.substring(loc4I + 1, loc5I);
                if (sectS == null) {
                    sectS = "";
                }
                sectS = sectS.trim();
                return sectS;
            } catch (Exception getsectex) {
                System.out.println("exception getsectex is:  " + getsectex);
                return "";
            }
        }

        /**
         * Returns a three-element Vector: period count, course name and grade, from the first
         * resource row for this year, school and section, also matched on district when known. Any
         * missing input or failed lookup returns three empty strings.
         */
        Vector getresoinfo(String insectS, String schyrS, String schnumS, String indistS) {
            Vector returnV = new Vector(1,1);
            returnV.addElement("");
            returnV.addElement("");
            returnV.addElement("");
            
            // myret elements are 
            // 0 = periods
            // 1 = course
            // 2 = grade
            
            try {
                // A blank district falls back to the Master default, and a blank school to
                // schoolNumberS.
                if (indistS.equals("")) {
                    indistS = master.getDistrict();
                }
                if (indistS == null) {
                    indistS = "";
                }
                indistS = indistS.trim();
                if (insectS == null) {
                    insectS = "";
                }
                insectS = insectS.trim();
                if (schyrS == null) {
                    schyrS = "";
                }
                schyrS = schyrS.trim();
                if (schnumS == null) {
                    schnumS = "";
                }
                schnumS = schnumS.trim();
                if (schnumS.equals("")) {
                    schnumS = schoolNumberS;
                    if (schnumS == null) {
                        schnumS = "";
                    }
                    schnumS = schnumS.trim();
                }
                // Section and year are required; without them the three blanks are returned
                // without a query.
                if (insectS.equals("") || schyrS.equals("")) {
                    System.out.println("in miscPrintDisasterStuSchedules.java, in method 'getresoinfo' - section or year was empty, " +
                            "returned empty vector");
                    return returnV;
                }
                
                PreparedStatement mps = null;
                ResultSet resoRS = null;
                String crsselS = "select resection,renumperiods,recourse,regrade from resource where "
                        + "reyear = ? ";
                boolean usedistBool = false;
                
                if (!(indistS.equals(""))) {
                    usedistBool = true;
                    crsselS += " and redistrict = ? ";
                }
                // With a district the parameters are year, district, school, section; without one
                // they are year, school, section.
                crsselS += " and reschool = ? and resection = ? ";
                
                try {
                    mps = PAMSFrame.getConnection().prepareStatement(crsselS);
                    mps.setString(1, schyrS);
                    if (usedistBool) {
                        mps.setString(2, indistS);
                        mps.setString(3, schnumS);
                        mps.setString(4, insectS);
                    } else {
                        mps.setString(2, schnumS);
                        mps.setString(3, insectS);
                    }
                    resoRS = mps.executeQuery();
                } catch (Exception readcourses) {
                    System.out.println("in method 'getresoinfo', exception readcourses is:  " + readcourses);
                    resoRS = null;
                }
                
                if (resoRS == null) {
                    return returnV;
                }
                try {
                    //use the first record returned
                    if (!(resoRS.first())) {
                        return returnV;
                    }
                    // The returned Vector is replaced only after a row was found, so all three
                    // values come from the same record.
                    returnV = new Vector(1,1);
                    String npdS = resoRS.getString("renumperiods");
                    if (npdS == null) {
                        npdS = "";
                    }
                    npdS = npdS.trim();
                    
                    String crsnameS = resoRS.getString("recourse");
                    if (crsnameS == null) {
                        crsnameS = "";
                    }
                    crsnameS = crsnameS.trim();
                    
                    String crsgradeS = resoRS.getString("regrade");
                    if (crsgradeS == null) {
                        crsgradeS = "";
                    }
                    crsgradeS = crsgradeS.trim();
                    
                    returnV = new Vector(1,1);
                    returnV.addElement(npdS);
                    returnV.addElement(crsnameS);
                    returnV.addElement(crsgradeS);

                } catch (Exception checkfirstcrfileex) {
                    System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
                    return returnV;
                }
                try {
                    mps.close();
                    mps = null;
                } catch (Exception closeprestmt) {
                }
                try {
                    resoRS.close();
                    resoRS = null;
                } catch (Exception closeresors) {
                }
                crsselS = null;
            } catch (Exception getresosectex) {
                System.out.println("in method 'getresoinfo', exception getresosectex is:  " + getresosectex);
            }
            return returnV;
        }

        /**
         * Returns the text before the first line break of schedLineS and stores the rest, starting
         * at that break, back into print1 to print4 for the given term. Text with no line break
         * returns "" and is left unchanged. For example, "A\nB" returns "A" and leaves "\nB"; the
         * next call trims that to "B" and returns "".
         */
        String extractSchedRecord(String schedLineS, int schRecCntI, int termI) {
            String schedS = "";
            
            if (schedLineS == null) {
                schedLineS = "";
            }
            schedLineS = schedLineS.trim();
            
            int crLocI = 0;
            
            try {
                
                //NOTE: termI SHOULD BE ONE BASED, I.E. FIRST TERM SHOULD BE 1, NOT TERM 0!
                
                // the text before the first line break is the schedule record,
                // the rest is kept for the given term
                crLocI = schedLineS.indexOf("\n", 0);
                
                // The leading break left by the previous call is removed by the trim above, so
                // each call starts on the next line.
                if (crLocI > -1) {
                    schedS = schedLineS.substring(0, crLocI);
                    schedS = schedS.trim();
                    
                    switch (termI) {
                        case 1:
                            // The print field is overwritten here, which is why Document saves and
                            // restores print1 to print4 between calls for the same page.
                            print1 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        case 2:
                            print2 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        case 3:
                            print3 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        case 4:
                            print4 = schedLineS.substring(crLocI, schedLineS.length());
                            break;
                        default:
                            System.out.println("passed in invalid term to extractSchedRecord, termI is:  " + termI);
                            break;
                    }
                }
            } catch (Exception extractSchedEx) {
                System.out.println("in 'extractSchedRecord', exception extractSchedEx is:  " + extractSchedEx);
                schedS = "";
            }
            return schedS;
        }
	}

    /**
     * Prepares this instance without any dialog for printing one student of a given year, district
     * and school. It builds one-item range combos and a semester combo, sets the school, district
     * and year fields, creates the shared statement and, if any read flag is set, loads the
     * advisor, counselor, homeroom, name and team from stu0001.
     */
    public void initControls(String myyrS, String mydistS, String myschS,
            boolean readadvisorBool,
            boolean readcounselorBool,
            boolean readhroomTeaBool,
            boolean readstunameBool,
            String sidnoS) {
        
        try {
            
            // Locker info is switched off for this path.
            showlockerBool = false;
            
            //try to clean these up now
            if (myyrS == null) {
                myyrS = "";
            }
            myyrS = myyrS.trim();
            if (mydistS == null) {
                mydistS = "";
            }
            mydistS = mydistS.trim();
            if (myschS == null) {
                myschS = "";
            }
            myschS = myschS.trim();
            if (sidnoS == null) {
                sidnoS = "";
            }
            sidnoS = sidnoS.trim();
            
            // Each range combo holds only the given value, so later code that reads the combos
            // gets exactly this school and district. Their listeners call getStudents when the
            // selection changes.
            fromSchoolC = new PAMSComboBox();
            fromSchoolC.addItem(myschS);
            fromSchoolC.setSelectedItem(myschS);
            fromSchoolC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            toSchoolC = new PAMSComboBox();
            toSchoolC.addItem(myschS);
            toSchoolC.setSelectedItem(myschS);
            toSchoolC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            fromDistrictC = new PAMSComboBox();
            fromDistrictC.addItem(mydistS);
            fromDistrictC.setSelectedItem(mydistS);
            fromDistrictC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            toDistrictC = new PAMSComboBox();
            toDistrictC.addItem(mydistS);
            toDistrictC.setSelectedItem(mydistS);
            toDistrictC.addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent ae) {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            });
            
            // The semester combo holds only the current useSemeS, which Document.print reads back.
            semeC = new PAMSComboBox();
            semeC.addItem(useSemeS);
            semeC.setSelectedItem(useSemeS);
            
            // stuschS and studistS are also set so that printdups looks up sections in this school
            // and district.
            schoolNumberS = myschS;
            myDistrictS = mydistS;
            schoolYear = myyrS;
            stuschS = myschS;
            studistS = mydistS;
            
            //setup statement 4 RS
            try {
                stmt = PAMSFrame.getConnection().createStatement();
            } catch (Exception initstmt) {
                System.out.println("in method 'initControls' of miscPrintDisasterStuSchedules, exception initstmt is:  " + initstmt.toString());
            }
            
            //try to get homeroom teacher, counselor, advisor, name and team
            if (readadvisorBool || readcounselorBool || readhroomTeaBool || readstunameBool) { //main student
                // The staff, name and team fields are cleared first, so a student who is not found
                // prints blanks rather than the previous student's values.
                advisor = "";
                counselor = "";
                mainHRoomTea = "";
                teamS = "";

                try {
                    Vector stuinfoV = new Vector(1,1);
                    // readstuinfo returns advisor, counselor, homeroom, full name and team in that
                    // order, or an empty Vector when the student is not found.
                    stuinfoV = readstuinfo(myyrS, mydistS, myschS, sidnoS);
                    if (stuinfoV != null) {
                        if (stuinfoV.size() > 0) {
                            advisor = stuinfoV.elementAt(0).toString();
                            counselor = stuinfoV.elementAt(1).toString();
                            mainHRoomTea = stuinfoV.elementAt(2).toString();
                            mainName = stuinfoV.elementAt(3).toString();
                            teamS = stuinfoV.elementAt(4).toString();
                        }
                    }

                } catch (Exception initstuinfoerr) {
                    System.out.println("in miscPrintDisasterStuSchedules, method 'initControls', exception 'initstuinfoerr' is:  " + initstuinfoerr.toString());
                }
            }
            
            if (advisor == null) {
                advisor = "";
            }
            advisor = advisor.trim();
            if (counselor == null) {
                counselor = "";
            }
            counselor = counselor.trim();
            if (mainHRoomTea == null) {
                mainHRoomTea = "";
            }
            mainHRoomTea = mainHRoomTea.trim();
            if (mainName == null) {
                mainName = "";
            }
            mainName = mainName.trim();
            if (teamS == null) {
                teamS = "";
            }
            teamS = teamS.trim();
   
        } catch (Exception initcontrolserr) {
            System.out.println("in miscPrintDisasterStuSchedules, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
        }
    }

    /**
     * Reads one active student record (leave date null or later than today's MM/dd/yyyy text) for
     * the given year, district, school and id. It returns advisor, counselor, homeroom, "last
     * first middle" name and team, trimmed, and also sets mainSTATEID.
     */
    Vector readstuinfo(String myyrS, String mydistS, String myschS, String sidnoS) {
        PreparedStatement mPS = null;
        ResultSet mRS = null;
        Vector stuinfoV = new Vector(1,1);
        try {

            // FIND CURRENT DATE FROM LOCAL SYSTEM
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());

            // Today's date uses the default time zone and the same MM/dd/yyyy text form as the
            // other leave-date filters.
            String currDateS = sdf.format(cal.getTime());

            if (currDateS.equals("")) {
                currDateS = "";
            }
            currDateS = currDateS.trim();
            
            String selS = "select stlname,stfname,stmidname,stadvisor, stcounselor,sthomeroom," +
                    "ststateid,stteam" +
                    " from stu0001 where " +
                    "styear=?" +
                    " and stdistrict=?" +
                    " and stschool=?" +
                    " and stsidno=?" +
                    " and (stldate is null or stldate>?) ";
            
            mPS = PAMSFrame.getConnection().prepareStatement(selS);
            mPS.setString(1,myyrS);
            mPS.setString(2,mydistS);
            mPS.setString(3,myschS);
            mPS.setString(4,sidnoS);
            mPS.setString(5,currDateS);

            mRS = mPS.executeQuery();
            
            // Only the first matching row is used; with no row the Vector stays empty.
            if (mRS != null) {
                if (mRS.first()) {
                    String advS = "";
                    String counsS = "";
                    String hroomteaS = "";
                    String lnameS = "";
                    String fnameS = "";
                    String mnameS = "";
                    String stuteamS = "";
                    

                    advS = mRS.getString("stadvisor");
                    counsS = mRS.getString("stcounselor");
                    stuteamS = mRS.getString("stteam");
                    hroomteaS = mRS.getString("sthomeroom");
                    mainSTATEID = mRS.getString("ststateid");
                    lnameS = mRS.getString("stlname");
                    fnameS = mRS.getString("stfname");
                    mnameS = mRS.getString("stmidname");

                    if (lnameS == null) {
                        lnameS = "";
                    }
                    lnameS = lnameS.trim();
                    if (fnameS == null) {
                        fnameS = "";
                    }
                    fnameS = fnameS.trim();
                    if (mnameS == null) {
                        mnameS = "";
                    }
                    mnameS = mnameS.trim();

                    if (advS == null) {
                        advS = "";
                    }
                    advS = advS.trim();
                    if (counsS == null) {
                        counsS = "";
                    }
                    counsS = counsS.trim();
                    if (stuteamS == null) {
                        stuteamS = "";
                    }
                    stuteamS = stuteamS.trim();
                    if (hroomteaS == null) {
                        hroomteaS = "";
                    }
                    hroomteaS = hroomteaS.trim();
                    
                    stuinfoV.addElement(advS);
                    stuinfoV.addElement(counsS);
                    stuinfoV.addElement(hroomteaS);
                    // The name is joined with single spaces and not trimmed, so a blank middle
                    // name leaves a trailing space; initControls trims it afterwards.
                    stuinfoV.addElement(lnameS + " " + fnameS + " " + mnameS);
                    stuinfoV.addElement(stuteamS);
                }
            }
        } catch (Exception initcontrolserr) {
            System.out.println("in miscPrintDisasterStuSchedules, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
        }
        try {
            mPS.close();
            mPS = null;
        } catch (Exception closemPS) {}
        try {
            mRS.close();
            mRS = null;
        } catch (Exception closemRS) {}
        return stuinfoV;
    }

    /**
     * Returns the trimmed regrade of the first resource row matching year, district, school and
     * section, or "" when any input is blank or nothing is found.
     */
    String getresograde(String mysectS, String myyrS, String mydistS, String myschS) {
        
        if (mysectS == null) {
            mysectS = "";
        }
        mysectS = mysectS.trim();
        if (myyrS == null) {
            myyrS = "";
        }
        myyrS = myyrS.trim();
        if (mydistS == null) {
            mydistS = "";
        }
        mydistS = mydistS.trim();
        if (myschS == null) {
            myschS = "";
        }
        myschS = myschS.trim();
        // All four keys are required; a blank one returns "" without a query.
        if (mysectS.equals("") || myyrS.equals("") || mydistS.equals("") || myschS.equals("")) {
            return "";
        }
        
        String myretgdS = "";
        
        try {
            PreparedStatement ps = null;
            ResultSet resoRS = null;
            
            try {
                
                String selcrsS = "select regrade from resource where reyear=? and redistrict=? and reschool=?" +
                        " and resection=?";

                ps = PAMSFrame.getConnection().prepareStatement(selcrsS);
                
                ps.setString(1,myyrS);
                ps.setString(2,mydistS);
                ps.setString(3,myschS);
                ps.setString(4,mysectS);
                
                resoRS = ps.executeQuery();
                selcrsS = null;
            } catch (Exception readresogradeerr) {
               System.out.println("in method 'getresograde', exception 'readresogradeerr' is:  " + readresogradeerr.toString());
               readresogradeerr.printStackTrace();
            }
            
            try {
                ps.close();
                ps = null;
            } catch (Exception closeps) {}
            
            // A failed query leaves resoRS null and the result stays "".
            if (resoRS != null) {
                if (resoRS.first()) {
                    myretgdS = resoRS.getString("regrade");
                }
            }
            if (myretgdS == null) {
                myretgdS = "";
            }
            myretgdS = myretgdS.trim();
            
            try {
                resoRS.close();
                resoRS = null;
            } catch (Exception closeps) {}
            
        } catch (Exception getresogdex) {
            System.out.println("in method 'getresograde', exception getresogdex is:  " + getresogdex.toString());
            getresogdex.printStackTrace();
            
        }
        return myretgdS;
    }

    /**
     * Hides the selection and single-student dialogs and drops their references; the range window
     * is closed separately by its own handlers.
     */
    void closeall(){
      try {
        currentDialog.setVisible(false);
        currentDialog = null;
      } catch (Exception closecdial){}
      try {
        indiPrintOptions.setVisible(false);
        indiPrintOptions = null;
      } catch (Exception closeiopts){}
      
    }

    /**
     * Brings to front whichever of the three setup dialogs still exists and is visible; null
     * references are skipped.
     */
    public void showopendialogs(){
      try {
        if ((currentDialog != null) && (currentDialog.isVisible())){
          currentDialog.toFront();
        }
      } catch (Exception showcdial){}
      try {
        if ((indiPrintOptions != null) && (indiPrintOptions.isVisible())){
          indiPrintOptions.toFront();
        }
      } catch (Exception showiopts){}
      try {
        if ((rangePrintOptions != null) && (rangePrintOptions.isVisible())){
          rangePrintOptions.toFront();
        }
      } catch (Exception showrngopts){}
     
    }

    /**
     * Shortens a name for the header: trims it, cuts it to maxlenI characters when maxlenI is
     * positive, then, if fixnameBool is set, keeps up to the first space plus one letter. For
     * example, ("SMITH JOHNATHAN",12,true) cuts to "SMITH JOHNAT" and returns "SMITH J"; ("BLUE
     * TEAM EXTRA",10,false) returns "BLUE TEAM".
     */
    String fixname(String innameS, int maxlenI, boolean fixnameBool){
      String newvalS = "";
      try {
        if (innameS == null) innameS = "";
        innameS = innameS.trim();
        if (innameS.equals("")){
          return "";
        }
        // Cutting happens before the word check, so the initial comes from what is left within the
        // limit.
        if ((maxlenI > 0) && (innameS.length() > maxlenI)){
          innameS = innameS.substring(0, maxlenI); 
        }
        if (innameS == null) innameS = "";
        innameS = innameS.trim();
        // A name with no space is returned whole after cutting.
        if (fixnameBool){
          //keep the first word plus the first letter of the next one
          if (innameS.indexOf(" ", 0) > -1){
            try {
              newvalS = innameS.substring(0, (innameS.indexOf(" ", 0) + 2));
            } catch (Exception trunspaces) {} 
          }else{
            newvalS = innameS;
          }
        }else{
          newvalS = innameS;
        }
      } catch (Exception fixnameerr) {
        System.out.println("in method 'fixname', of miscPrintDisasterStuSchedules, exception fixnameerr is:  " + fixnameerr.toString());     
      }
      if (newvalS == null) newvalS = "";
      newvalS = newvalS.trim();
      return newvalS;
    }
}
