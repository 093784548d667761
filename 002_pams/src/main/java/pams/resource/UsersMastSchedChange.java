/*
 * Shows a full-screen Swing form for browsing, adding, updating and deleting rows of the resource
 * table. Each row links a teacher, staff id, course, semester, class period, room and section to a
 * day flag and start and end times for Monday to Saturday. The constructor finds the school name,
 * opens a cursor of record numbers in semester, teacher, staff, course and period order, and lays
 * out the screen. Next and Previous move that cursor, and fillSched loads the whole row by its
 * recnum into the fields. Save inserts when Clear was pressed last and otherwise updates the shown
 * record. Several query helpers write to shared ResultSet fields, so each result must be read
 * before the next query replaces it.
 */
package pams.resource;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.EventListener;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.KeyWatcher;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.manualReader;
import pams.SchedulerDB.SchedDBComboBoxModel;
import pams.SchedulerDB.SchedulerDB;
import pams.misc.ConvertTime;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;
import javax.swing.JCheckBox;
import java.awt.Component;
import java.util.Vector;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.AbstractTableModel;
import pams.misc.TimeCheck;
import java.awt.Frame;
import java.awt.Rectangle;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.sql.Statement;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import java.awt.Cursor;
import java.sql.PreparedStatement;
import pams.AppHelp.ApplicationHelpScreen;
import javax.swing.table.DefaultTableModel;
import pams.misc.CodeReader;
import pams.misc.TableSorter;


/**
 * The frame is its own focus, table-model, column-model and list-selection listener. The focus and
 * selection methods below therefore branch on the event source. The teacher and course combos are
 * the exception and get their own anonymous focus listeners in createScreen.
 */
public class UsersMastSchedChange extends JFrame implements FocusListener, TableModelListener, TableColumnModelListener, EventListener, ListSelectionListener 
{
	/**
	 * Builds the semester, class-period and grade combo boxes in createScreen; getBox is called
	 * with the name of the list each box should hold.
	 */
	private manualReader createCombo = new manualReader();
	/**
	 * Created in setTitlePanel with the title bar's date and time labels and started there once
	 * both labels are in their panel.
	 */
	private DavTimer Timer;
	private KeyWatcher kw = new KeyWatcher();
	/**
	 * Screen size read at the start of createScreen. It sizes the frame and places the button
	 * panel, so setButtonPanel must not run before createScreen has set it.
	 */
	private Dimension screen = null;
	private Container pane = null;
	/**
	 * Cursor over record numbers only, in semester, teacher, staff id, course and period order.
	 * Next, Previous, Clear and SaveSched move it, and fillSched reads recnum at its current row
	 * to fetch the full record.
	 */
	private ResultSet resourceSet = null;
	/**
	 * Holds whatever the last Query call returned: first the sponsor names read by the
	 * constructor, later the single resource row that fillSched loads.
	 */
	private ResultSet CentralQuery = null;
	/**
	 * Returned by getFrameName and replaced by setFrameName; the window's own title is built
	 * separately in setTitlePanel.
	 */
	private String FrameTitleS = "vers. 1.0.0    Teachers' Grid";
	/**
	 * Uses a null layout, so every component on it is placed only by the absolute setBounds calls
	 * in createScreen.
	 */
	private JPanel jPanel1 = new JPanel();
	/**
	 * Bottom strip holding the spacer panels and the button grid that setButtonPanel builds.
	 */
	private JPanel southPanel = new JPanel(new BorderLayout());
	private JPanel titlePanel;
	/**
	 * Captions of the record's key fields. ResetColors gives these a yellow background, except
	 * SemesterL, which it leaves alone.
	 */
	private PAMSLabel TeacherL = new PAMSLabel("Teacher", "reteachercher", true, false, true);
	private PAMSLabel CourseL = new PAMSLabel("Course", "recourse", true, false, true);
	private PAMSLabel SemesterL = new PAMSLabel("Semester", "resem", true, false, true);
	private PAMSLabel PeriodL = new PAMSLabel("Period", "reperiod", true, false, true);
	private PAMSLabel RoomL = new PAMSLabel("Room", "reroom", true, false, true);
	private PAMSLabel GradeL = new PAMSLabel("Grade", "regrade", true, false, true);
	private PAMSLabel SectionL = new PAMSLabel("Section", "resec", true, false, true);
	/**
	 * Created without text; createScreen sets each caption, such as "Max", "Locks" or "PD1", just
	 * before placing it.
	 */
	private PAMSLabel MaxL = new PAMSLabel();
	private PAMSLabel LocksL = new PAMSLabel();
	private PAMSLabel Period1L = new PAMSLabel();
	private PAMSLabel Period2L = new PAMSLabel();
	private PAMSLabel Period3L = new PAMSLabel();
	private PAMSLabel Period4L = new PAMSLabel();
	private PAMSLabel StaffL = new PAMSLabel("Staff ID", "restaffnum", true, false);
	private PAMSLabel DistLearnL = new PAMSLabel();
	private PAMSLabel titleLabelL;
	private PAMSLabel DateLabelL;
	private PAMSLabel TimeLabelL;
	private PAMSLabel DayL = new PAMSLabel();
	private PAMSLabel StartL = new PAMSLabel();
	private PAMSLabel EndL = new PAMSLabel();
	private PAMSLabel MonL = new PAMSLabel();
	private PAMSLabel TuesL = new PAMSLabel();
	private PAMSLabel WedL = new PAMSLabel();
	private PAMSLabel ThursL = new PAMSLabel();
	private PAMSLabel FriL = new PAMSLabel();
	private PAMSLabel SatL = new PAMSLabel();
	private PAMSLabel YearL = new PAMSLabel();
	private PAMSLabel LevelL = new PAMSLabel();
	/**
	 * Caption for recNumT, the read-only field that shows the record number of the loaded row.
	 */
	private PAMSLabel recNumL = new PAMSLabel("Rec Num");
	
	/**
	 * Read-only field that shows myYearS; DBSave puts myYearS back when the field is found blank.
	 */
	private JTextField YearT = new JTextField();
	private JTextField RoomT = new JTextField();
	private JTextField SectionT = new JTextField();
	/**
	 * Periods 1 to 4 are read-only on screen. fillSched fills them from regp1 to regp4 and
	 * SaveSched writes them back unchanged.
	 */
	private JTextField MaxT = new JTextField();
	private JTextField LocksT = new JTextField();
	private JTextField Period1T = new JTextField();
	private JTextField Period2T = new JTextField();
	private JTextField Period3T = new JTextField();
	private JTextField Period4T = new JTextField();
	private JTextField StaffT = new JTextField();
	private JTextField DistLearnT = new JTextField();
	private JTextField LevelT = new JTextField();
	/**
	 * Never added to the panel. It holds the Monday flag, "Y" when MonR was checked as
	 * CheckDayValue sets it, and it is read from and saved to the remon column. TuesT to SatT
	 * follow the same rule for their days.
	 */
	private JTextField MonT = new JTextField();
	/**
	 * The visible hour and minute boxes of each day. The minute box carries both the minutes and
	 * the a/p designator, in the form TimeCheck_focusLost writes back, such as "30 p".
	 */
	private JTextField MonStartHourT = new JTextField();
	private JTextField MonStartMinT = new JTextField();
	private JTextField MonEndHourT = new JTextField();
	private JTextField MonEndMinT = new JTextField();
	private JTextField TuesT = new JTextField();
	private JTextField TuesStartHourT = new JTextField();
	private JTextField TuesStartMinT = new JTextField();
	private JTextField TuesEndHourT = new JTextField();
	private JTextField TuesEndMinT = new JTextField();
	private JTextField WedT = new JTextField();
	private JTextField WedStartHourT = new JTextField();
	private JTextField WedStartMinT = new JTextField();
	private JTextField WedEndHourT = new JTextField();
	private JTextField WedEndMinT = new JTextField();
	private JTextField ThursT = new JTextField();
	private JTextField ThursStartHourT = new JTextField();
	private JTextField ThursStartMinT = new JTextField();
	private JTextField ThursEndHourT = new JTextField();
	private JTextField ThursEndMinT = new JTextField();
	private JTextField FriT = new JTextField();
	private JTextField FriStartHourT = new JTextField();
	private JTextField FriStartMinT = new JTextField();
	private JTextField FriEndHourT = new JTextField();
	private JTextField FriEndMinT = new JTextField();
	private JTextField SatT = new JTextField();
	private JTextField SatStartHourT = new JTextField();
	private JTextField SatStartMinT = new JTextField();
	private JTextField SatEndHourT = new JTextField();
	private JTextField SatEndMinT = new JTextField();
	/**
	 * Never added to the panel. DBSave fills these 24-hour copies, which are the hour after
	 * conversion and the plain minute number, and empties them for a day whose flag is blank.
	 */
	private JTextField MonStartInternalHrT = new JTextField();
	private JTextField MonStartInternalMinT = new JTextField();
	private JTextField MonEndInternalHrT = new JTextField();
	private JTextField MonEndInternalMinT = new JTextField();
	private JTextField TuesStartInternalHrT = new JTextField();
	private JTextField TuesStartInternalMinT = new JTextField();
	private JTextField TuesEndInternalHrT = new JTextField();
	private JTextField TuesEndInternalMinT = new JTextField();
	private JTextField WedStartInternalHrT = new JTextField();
	private JTextField WedStartInternalMinT = new JTextField();
	/**
	 * Wednesday's end-hour copy; the rest of Wednesday to Saturday's 24-hour copies are declared
	 * further down the class.
	 */
	private JTextField WedEndInternalHrT = new JTextField();

	/**
	 * Background of the form and title bar, taken from the master's default colour list before
	 * createScreen runs.
	 */
	private Color screenColor;
	private Color popUpTextBoxBackColor;
	/**
	 * School year from the system file. It is shown in YearT, restored there by DBSave when blank,
	 * and used by ValidateSectionNumber to limit the section search to this year.
	 */
	private String myYearS = "";
	/**
	 * School number from the system file; it selects which sponsor rows supply the school name.
	 */
	private String schoolNumberS = "";
	/**
	 * Filled in the constructor from the sponsor table, with the system file's name used when the
	 * backward walk runs out of rows.
	 */
	private String schoolNameS = "";
	private Master master;
	/**
	 * Reads the school year, number and name; built from the Master passed to the constructor.
	 */
	private SysFile sysData;


	/**
	 * The system file is read first because the sponsor query needs the school number. The colours
	 * are read before createScreen, which paints with them, and the record cursor is opened before
	 * the screen so the buttons have rows to move through.
	 */
	public UsersMastSchedChange(Master m)
	{
		master = m;
		sysData = new SysFile(m);
		myYearS = sysData.getSchoolYear();// get the year from system file
		schoolNumberS = sysData.getSchoolNumber();// get the school number from system file

		// Sponsor names for this school in record order; the loop below reads them starting from
		// the last row.
		String selectName = "SELECT spname FROM sponsor WHERE spschool = '" + schoolNumberS + "' ORDER BY recnum";
		Query(selectName);

		// walk back from the last sponsor row until a name is found; fall back to the system file name
		try
		{
			// Each pass reads one name. When previous() reports no earlier row, the system-file
			// name replaces what was just read, and that ends the loop because the trimmed name is
			// not null. An exception from the cursor is swallowed and leaves schoolNameS as it
			// was.
			CentralQuery.last();
			do
			{
				schoolNameS = CentralQuery.getString("spname");
				if(!CentralQuery.previous())
				{
					schoolNameS = sysData.getSchoolName().trim();
				}
			}
			while(schoolNameS == null);
		}
		catch(Exception exc)
		{
		}

		// Only recnum is fetched. fillSched loads the full row by number, and this ORDER BY is the
		// sequence that Next and Previous walk.
		String SelectS = "SELECT recnum FROM resource ORDER BY resemester, reteacher, restaffnum, recourse, reperiod";
		resourceMain(SelectS);
		System.out.println(SelectS);
		try
		{
			// Puts the cursor on the first row. The first Next press also calls first() and loads
			// that row, because NextCount starts at 0.
			resourceSet.first();
		}
		catch(SQLException sqle)
		{
		}

		// Index 3 colours the screen and index 1 colours the read-only pop-up text boxes such as
		// SemesterT.
		screenColor = m.getDefaultColor(3);
		popUpTextBoxBackColor = m.getDefaultColor(1);
		// Lets window events reach this frame's processWindowEvent even with no window listener
		// registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);


		try
		{
			createScreen();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
		Create GUI.
	*/
	private void createScreen() throws Exception
	{
		// Layout is absolute. left and down move between rows by fixed steps; in the first row,
		// left goes 60, 430, 605 and then drops back to 60 by subtracting 545. Changing one width
		// or step means rechecking every offset after it.
		Toolkit tk = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		pane = getContentPane();
		pane.setLayout(new BorderLayout());
		// Fills the screen width and leaves 25 pixels of height.
		setSize(screen.width, screen.height-25);
		setResizable(false);
		setResizable(true);
		// Must run before titlePanel is added to the pane a few lines below, because setTitlePanel
		// is what creates that panel.
		setTitlePanel();
		jPanel1.setLayout(null);
		jPanel1.setBackground(screenColor);

		pane.add(jPanel1, BorderLayout.CENTER);
		pane.add(titlePanel, BorderLayout.NORTH);

		// First ROW  =========================================

		int left = 60;
		int down = 20;

		TeacherL.setBounds(left, down, 60, 17);
		// Filled with "Last, First Middle" names from getTeachers. It is editable, so DBSave reads
		// the editor text and a name typed outside the list still counts.
		TeacherC = new JComboBox<String>(getTeachers());
		// Starts with no selection, so a new screen shows a blank teacher.
		TeacherC.setSelectedIndex(-1);
		TeacherC.setFont(new Font("Times", Font.PLAIN, 10));
		TeacherC.setBounds(left + 60, down, 250, 24);
		TeacherC.setEditable(true);
		TeacherC.setBorder(new BevelBorder(BevelBorder.LOWERED));
		left = left + 370;
			// Losing focus runs UpdateTeacher, which rebuilds TeacherT and fills StaffT from
			// empsub.
			FocusListener TeacherListener = new FocusListener()
			{
				public void focusGained(FocusEvent fe) {TeacherC_focusGained();};
				public void focusLost(FocusEvent fe)   {TeacherC_focusLost();};
			};
		// Attached through registerComboFocusListener rather than addFocusListener, because focus
		// on a combo usually goes to its editor or arrow button.
		registerComboFocusListener(TeacherC, TeacherListener);
		jPanel1.add(TeacherL);
		jPanel1.add(TeacherC);
		TeacherC.setNextFocusableComponent(CourseC);


		// Staff id is typed here, or filled by UpdateTeacher or by a staff-grid selection.
		StaffL.setBounds(left, down, 40, 17);
		StaffT.setBounds(left + 50, down, 70, 21);
		StaffT.setEditable(true);
		jPanel1.add(StaffL);
		StaffT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(StaffT);
		StaffT.setNextFocusableComponent(SectionT);


		left = left + 175;
		DistLearnL.setBounds(left, down, 31, 17);
		DistLearnL.setText("DistL");
		// One-character-wide field for the distance-learning value saved as redistlearn.
		DistLearnT.setBounds(left + 50, down, 18, 21);
		jPanel1.add(DistLearnL);
		DistLearnT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(DistLearnT);
		DistLearnT.setNextFocusableComponent(LevelT);

		// Second ROW  =========================================

		left = left - 545;
		down = down + 30;

    // The list starts with a blank " " entry from getCourses, and index -1 leaves nothing selected
    // at first.
    CourseC = new JComboBox<String>(getCourses());
    CourseC.setFont(new Font("Times", Font.PLAIN, 10));
		CourseC.setSelectedIndex(-1);
    CourseC.setBounds(left + 70, down, 180, 24);
		CourseL.setBounds(left + 0, down, 70, 17);
		FocusListener CoursesListener = new FocusListener()
		 {
			 public void focusGained(FocusEvent fe) {CourseC_focusGained();};
			 public void focusLost(FocusEvent fe)   {CourseC_focusLost();};
		 };
		 // Losing focus copies the selected course into CourseT, the value that is saved and used
		 // by ValidatePrimaryKey.
		 registerComboFocusListener(CourseC, CoursesListener);
		 jPanel1.add(CourseL);
	   CourseC.setBorder(new BevelBorder(BevelBorder.LOWERED));
		 jPanel1.add(CourseC);
		 CourseC.setNextFocusableComponent(CourseNumClassPdsC);


		left = left + 370;
		SectionL.setBounds(left, down, 50, 17);
		SectionT.setBounds(left + 50, down, 93, 21);
		jPanel1.add(SectionL);
		SectionT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// This frame listens, and on focus loss SectionT_focusLost checks the new section against
		// this year's resource rows.
		SectionT.addFocusListener(this);
		jPanel1.add(SectionT);
		SectionT.setNextFocusableComponent(RoomT);


		left = left + 175;
		// Level value saved as relevel.
		LevelL.setBounds(left, down, 30, 17);
		LevelL.setText("LVL");
		LevelT.setBounds(left + 50, down, 18, 21);
		jPanel1.add(LevelL);
		LevelT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(LevelT);
		LevelT.setNextFocusableComponent(LocksT);



		// Third ROW  =============================================



		left = left - 545;
		down = down + 30;

		// Never added to the panel. This combo holds the semester list and the current choice;
		// SemesterT shows the chosen item's full text, and its model's getCode supplies the code
		// that is compared and saved.
		SemesterDummyC = createCombo.getBox("semesters");
		SemesterT.setBounds(left + 70, down, 140, 21);
		SemesterL.setBounds(left, down, 70, 17);
		SemesterT.setBackground(popUpTextBoxBackColor);
		// Not typed into. Gaining focus opens the semester grid, and picking a row there sets the
		// text.
		SemesterT.setEditable(false);
		SemesterT.addFocusListener(this);
		jPanel1.add(SemesterL);
		SemesterT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(SemesterT);
		SemesterT.setNextFocusableComponent(CourseNumClassPdsC);


		left = left + 370;
		RoomL.setBounds(left, down, 40, 17);
		RoomL.setText("Room");
		RoomT.setBounds(left + 50, down, 50, 21);
		jPanel1.add(RoomL);
		RoomT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(RoomT);
		RoomT.setNextFocusableComponent(MaxT);


		left = left + 175;
		LocksL.setBounds(left, down, 45, 17);
		LocksL.setText("Locks");
		LocksT.setBounds(left + 50, down, 70, 21);
		jPanel1.add(LocksL);
		LocksT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(LocksT);
		LocksT.setNextFocusableComponent(MonR);



		// Fourth ROW  =========================================

		down = down + 30;
		left = left - 545;

		// Class-period combo. Its model's getCode gives the period code used by DBSave and
		// ValidatePrimaryKey, and SaveSched stores the code in front of the item's first space.
		CourseNumClassPdsC = createCombo.getBox("classperiods");
		CourseNumClassPdsC.setFont(new Font("Times", Font.PLAIN, 10));
		CourseNumClassPdsC.setBounds(left + 70, down, 100, 24);

		PeriodL.setBounds(left, down, 60, 17);
		jPanel1.add(PeriodL);
		CourseNumClassPdsC.setBorder(new BevelBorder(BevelBorder.LOWERED));
		CourseNumClassPdsC.setSelectedIndex(-1);
		jPanel1.add(CourseNumClassPdsC);
		CourseNumClassPdsC.setNextFocusableComponent(GradeC);

		left = left + 370;
		MaxL.setBounds(left, down, 50, 17);
		MaxL.setText("Max");
		MaxT.setBounds(left + 50, down, 35, 21);
		jPanel1.add(MaxL);
		MaxT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(MaxT);
		MaxT.setNextFocusableComponent(DistLearnT);


		left = left + 175;
		// Second grade combo kept off screen for GetGradeIndexVal's lookups; GradeC below is the
		// one the user sees.
		GradeDummyC = createCombo.getBox("coursegrades");
		GradeL.setBounds(left, down, 50, 17);
		jPanel1.add(GradeL);

		GradeC = createCombo.getBox("coursegrades");
		GradeC.setFont(new Font("Times", Font.PLAIN, 10));
		GradeC.setSelectedIndex(-1);
		GradeC.setBounds(left + 50, down, 120, 23);
		GradeC.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(GradeC);
		GradeC.setNextFocusableComponent(StaffT);


		// Period Row  =============================================
		left = left - 445;
		down = down + 75;

		Period1L.setBounds(left, down, 35, 17);
		Period1L.setText("PD1");
		Period1T.setBounds(left + 35, down, 50, 21);
		jPanel1.add(Period1L);
		Period1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// Periods are display-only; fillSched fills them and nothing on this screen edits them.
		Period1T.setEditable(false);
		jPanel1.add(Period1T);

		left = left + 110;
		Period2L.setBounds(left, down, 35, 17);
		Period2L.setText("PD2");
		Period2T.setBounds(left + 35, down, 50, 21);
		jPanel1.add(Period2L);
		Period2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		Period2T.setEditable(false);
		jPanel1.add(Period2T);

		left = left + 110;
		Period3L.setBounds(left, down, 35, 17);
		Period3L.setText("PD3");
		Period3T.setBounds(left + 35, down, 50, 21);
		jPanel1.add(Period3L);
		Period3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		Period3T.setEditable(false);
		jPanel1.add(Period3T);

		left = left + 110;
		Period4L.setBounds(left, down, 35, 17);
		Period4L.setText("PD4");
		Period4T.setBounds(left + 35, down, 50, 21);
		jPanel1.add(Period4L);
		Period4T.setBorder(new BevelBorder(BevelBorder.LOWERED));
		Period4T.setEditable(false);
		jPanel1.add(Period4T);


		// Day Labels  =============================================
		left = left - 300;
		down = down + 70;

		DayL.setBounds(left + 35, down, 30, 17);
		DayL.setText("Day");
		jPanel1.add(DayL);

		left = left + 100;
		StartL.setBounds(left + 70, down, 50, 17);
		StartL.setText("Start");
		jPanel1.add(StartL);

		left = left + 100;
		EndL.setBounds(left + 70, down, 66, 17);
		EndL.setText("End");
		jPanel1.add(EndL);


		// Monday Row  =============================================
		left = left - 200;
		down = down + 30;

		// Each day row has a caption, a "Yes" check box, a start hour and minute pair, and an end
		// hour and minute pair, each pair 26 pixels apart.
		MonL.setBounds(left - 15, down, 50, 17);
		MonL.setText("Monday");
		jPanel1.add(MonL);

		left = left + 50;
		MonR.setBounds(left + 5, down, 40, 21);
		MonR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		MonR.setBackground(screenColor);
		// Focus loss on the box copies its state into MonT and, when unchecked, empties Monday's
		// four time boxes.
		MonR.addFocusListener(this);
		jPanel1.add(MonR);

		left = left + 100;
		MonStartHourT.setBounds(left, down, 25, 21);
		MonStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		MonStartMinT.setBounds(left + 26, down, 30, 21);
		MonStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// Focus gain saves the current hour and minute as the restore values, and focus loss
		// validates the time against Monday's end time.
		MonStartHourT.addFocusListener(this);
		kw.addKeyCheck(MonStartHourT, 2);
		MonStartMinT.addFocusListener(this);
		jPanel1.add(MonStartHourT);
		jPanel1.add(MonStartMinT);

		left = left + 100;
		MonEndHourT.setBounds(left, down, 25, 21);
		MonEndHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		MonEndMinT.setBounds(left + 26, down, 30, 21);
		MonEndMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		MonEndHourT.addFocusListener(this);
		kw.addKeyCheck(MonEndHourT, 2);
		MonEndMinT.addFocusListener(this);
		jPanel1.add(MonEndHourT);
		jPanel1.add(MonEndMinT);


		// Tuesday Row  =============================================

		left = left - 250;
		down = down + 30;

		TuesL.setBounds(left - 15, down, 50, 17);
		TuesL.setText("Tuesday");
		jPanel1.add(TuesL);

		left = left + 50;
		TuesR.setBounds(left + 5, down, 40, 21);
		TuesR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		TuesR.setBackground(screenColor);
		TuesR.addFocusListener(this);
		jPanel1.add(TuesR);

		left = left + 100;
		TuesStartHourT.setBounds(left, down, 25, 21);
		TuesStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		TuesStartMinT.setBounds(left + 26, down, 30, 21);
		TuesStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		TuesStartHourT.addFocusListener(this);
		kw.addKeyCheck(TuesStartHourT, 2);
		TuesStartMinT.addFocusListener(this);
		jPanel1.add(TuesStartHourT);
		jPanel1.add(TuesStartMinT);

		left = left + 100;
		TuesEndHourT.setBounds(left, down, 25, 21);
		TuesEndHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		TuesEndMinT.setBounds(left + 26, down, 30, 21);
		TuesEndMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		TuesEndHourT.addFocusListener(this);
		kw.addKeyCheck(TuesEndHourT, 2);
		TuesEndMinT.addFocusListener(this);
		jPanel1.add(TuesEndHourT);
		jPanel1.add(TuesEndMinT);



		// Wednesday Row  =============================================

		left = left - 250;
		down = down + 30;

		WedL.setBounds(left - 15, down, 80, 17);
		WedL.setText("Wednesday");
		jPanel1.add(WedL);

		left = left + 50;
		WedR.setBounds(left + 5, down, 40, 21);
		WedR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		WedR.setBackground(screenColor);
		WedR.addFocusListener(this);
		jPanel1.add(WedR);

		left = left + 100;
		WedStartHourT.setBounds(left, down, 25, 21);
		WedStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		WedStartMinT.setBounds(left + 26, down, 30, 21);
		WedStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		WedStartHourT.addFocusListener(this);
		kw.addKeyCheck(WedStartHourT, 2);
		WedStartMinT.addFocusListener(this);
		jPanel1.add(WedStartHourT);
		jPanel1.add(WedStartMinT);

		left = left + 100;
		WedEndHourT.setBounds(left, down, 25, 21);
		WedEndHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		WedEndMinT.setBounds(left + 26, down, 30, 21);
		WedEndMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		WedEndHourT.addFocusListener(this);
		kw.addKeyCheck(WedEndHourT, 2);
		WedEndMinT.addFocusListener(this);
		jPanel1.add(WedEndHourT);
		jPanel1.add(WedEndMinT);


		// Thursday Row  =============================================

		left = left - 250;
		down = down + 30;

		ThursL.setBounds(left - 15, down, 80, 17);
		ThursL.setText("Thursday");
		jPanel1.add(ThursL);

		ThursR.setBounds(left + 55, down, 40, 21);
		ThursR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		ThursR.setBackground(screenColor);
		ThursR.addFocusListener(this);
		jPanel1.add(ThursR);

		left = left + 150;
		ThursStartHourT.setBounds(left, down, 25, 21);
		ThursStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		ThursStartMinT.setBounds(left + 26, down, 30, 21);
		ThursStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		ThursStartHourT.addFocusListener(this);
		kw.addKeyCheck(ThursStartHourT, 2);
		ThursStartMinT.addFocusListener(this);
		jPanel1.add(ThursStartHourT);
		jPanel1.add(ThursStartMinT);


		left = left + 100;
		ThursEndHourT.setBounds(left, down, 25, 21);
		ThursEndHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		ThursEndMinT.setBounds(left + 26, down, 30, 21);
		ThursEndMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		ThursEndHourT.addFocusListener(this);
		kw.addKeyCheck(ThursEndHourT, 2);
		ThursEndMinT.addFocusListener(this);
		jPanel1.add(ThursEndHourT);
		jPanel1.add(ThursEndMinT);



		// Friday Row  =============================================

		left = left - 250;
		down = down + 30;

		FriL.setBounds(left - 15, down, 60, 17);
		FriL.setText("Friday");
		jPanel1.add(FriL);

		FriR.setBounds(left + 55, down, 40, 21);
		FriR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		FriR.setBackground(screenColor);
		FriR.addFocusListener(this);
		jPanel1.add(FriR);

		left = left + 150;
		FriStartHourT.setBounds(left, down, 25, 21);
		FriStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		FriStartMinT.setBounds(left + 26, down, 30, 21);
		FriStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		FriStartHourT.addFocusListener(this);
		kw.addKeyCheck(FriStartHourT, 2);
		FriStartMinT.addFocusListener(this);
		jPanel1.add(FriStartHourT);
		jPanel1.add(FriStartMinT);

		left = left + 100;
		FriEndHourT.setBounds(left, down, 25, 21);
		FriEndHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		FriEndMinT.setBounds(left + 26, down, 30, 21);
		FriEndMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		FriEndHourT.addFocusListener(this);
		kw.addKeyCheck(FriEndHourT, 2);
		FriEndMinT.addFocusListener(this);
		jPanel1.add(FriEndHourT);
		jPanel1.add(FriEndMinT);

		left = left + 100;
		YearL.setText("Year");
		YearL.setBounds(left, down, 55, 17);
		jPanel1.add(YearL);

		YearT.setBounds(left + 50, down, 40, 21);
		YearT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		YearT.setBackground(screenColor);
		YearT.setEditable(false);
		// Shows the school year; the field is read-only and is reset to myYearS by DBSave when
		// blank.
		YearT.setText(myYearS);
		jPanel1.add(YearT);


		// Saturday Row  =============================================

		left = left - 350;
		down = down + 30;

		SatL.setBounds(left - 15, down, 80, 17);
		SatL.setText("Saturday");
		jPanel1.add(SatL);

		SatR.setBounds(left + 55, down, 40, 21);
		SatR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		SatR.setBackground(screenColor);
		SatR.addFocusListener(this);
		jPanel1.add(SatR);

		left = left + 150;
		SatStartHourT.setBounds(left, down, 25, 21);
		SatStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		SatStartMinT.setBounds(left + 26, down, 30, 21);
		SatStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		SatStartHourT.addFocusListener(this);
		kw.addKeyCheck(SatStartHourT, 2);
		SatStartMinT.addFocusListener(this);
		jPanel1.add(SatStartHourT);
		jPanel1.add(SatStartMinT);

		left = left + 100;
		SatEndHourT.setBounds(left, down, 25, 21);
		SatEndHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		SatEndMinT.setBounds(left + 26, down, 30, 21);
		SatEndMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		SatEndHourT.addFocusListener(this);
		kw.addKeyCheck(SatEndHourT, 2);
		SatEndMinT.addFocusListener(this);
		jPanel1.add(SatEndHourT);
		jPanel1.add(SatEndMinT);

		left = left + 100;
		recNumL.setBounds(left, down, 55, 17);
		jPanel1.add(recNumL);

		// Read-only record number of the loaded row. Delete removes the row with this number and
		// SaveSched's update targets it.
		recNumT.setBounds(left + 60, down, 60, 21);
		recNumT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		recNumT.setBackground(screenColor);
		recNumT.setEditable(false);
		jPanel1.add(recNumT);

		// Adds panel to the content pane. =================================================

		pane.add(jPanel1, BorderLayout.CENTER);

		kw.addKeyCheck(MaxT, 2);
		kw.addKeyCheck(Period1T, 2);
		kw.addKeyCheck(Period2T, 2);
		kw.addKeyCheck(Period3T, 2);
		kw.addKeyCheck(Period4T, 2);

		kw.addKeyCheck(MonT, 3);
		kw.addKeyCheck(MonStartInternalHrT, 2);
		kw.addKeyCheck(MonStartInternalMinT, 2);
		kw.addKeyCheck(MonEndInternalHrT, 2);
		kw.addKeyCheck(MonEndInternalMinT, 2);

		kw.addKeyCheck(TuesT, 3);
		kw.addKeyCheck(TuesStartInternalHrT, 2);
		kw.addKeyCheck(TuesStartInternalMinT, 2);
		kw.addKeyCheck(TuesEndInternalHrT, 2);
		kw.addKeyCheck(TuesEndInternalMinT, 2);

		kw.addKeyCheck(WedT, 3);
		kw.addKeyCheck(WedStartInternalHrT, 2);
		kw.addKeyCheck(WedStartInternalMinT, 2);
		kw.addKeyCheck(WedEndInternalHrT, 2);
		kw.addKeyCheck(WedEndInternalMinT, 2);

		kw.addKeyCheck(ThursT, 3);
		kw.addKeyCheck(ThursStartInternalHrT, 2);
		kw.addKeyCheck(ThursStartInternalMinT, 2);
		kw.addKeyCheck(ThursEndInternalHrT, 2);
		kw.addKeyCheck(ThursEndInternalMinT, 2);

		kw.addKeyCheck(FriT, 3);
		kw.addKeyCheck(FriStartInternalHrT, 2);
		kw.addKeyCheck(FriStartInternalMinT, 2);
		kw.addKeyCheck(FriEndInternalHrT, 2);
		kw.addKeyCheck(FriEndInternalMinT, 2);

		kw.addKeyCheck(SatT, 3);
		kw.addKeyCheck(SatStartInternalMinT, 2);
		kw.addKeyCheck(SatStartInternalHrT, 2);
		kw.addKeyCheck(SatStartInternalMinT, 2);
		kw.addKeyCheck(SatEndInternalHrT, 2);
		kw.addKeyCheck(SatEndInternalMinT, 2);

		// Runs last so that screen is already set for the button panel's bounds.
		setButtonPanel();
		pane.add(southPanel, BorderLayout.SOUTH);

		// Shows the frame only once every panel and listener above is in place.
		this.show();
	}


	/**
		Sets the title panel at top of screen.
	*/
	public void setTitlePanel()
	{
		// Reads the school name and number again from the system file; the local schoolNumberS
		// hides the field of the same name, and the field is left untouched.
		String schoolName = sysData.getSchoolName();
		String schoolNumberS = sysData.getSchoolNumber();
		String Title = "Master Scheduler        School Name: " + schoolName;
		Title = Title + "    School Number: " + schoolNumberS + "    UsersMastSchedChange.java    vers 1.0.3";
		setTitle(Title);

		titlePanel = new JPanel(new BorderLayout());
		titleLabelL = new PAMSLabel("JPAMS -   Master Scheduler", "scmastsched", true, true);
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());

		titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		tradeMarkPanel.add(titleLabelL);

		DateLabelL = new PAMSLabel();
		TimeLabelL = new PAMSLabel();
		// The timer is given both labels before they are added to dateTimePanel; it is started
		// only at the end of this method.
		Timer = new DavTimer(DateLabelL, TimeLabelL);

		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(screenColor);
		tradeMarkPanel.setBackground(screenColor);

		titlePanel.setBackground(screenColor);
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
		titlePanel.add(dateTimePanel, BorderLayout.EAST);

		Timer.start();
	}


	public String getFrameName()
	{
		return FrameTitleS;
	}

	public void setFrameName(String newFrameName)
	{
		this.FrameTitleS = newFrameName;
	}


	/**
	 * The buttons use their own anonymous listeners from setButtonPanel; this method has an empty
	 * body.
	 */
	public void actionPerformed(ActionEvent e)
	{

	}


  /**
   * Converts hours between 12-hour and 24-hour form, supplies a/p designators and pads numbers;
   * used by DBSave, FormatTimeForDisplay, TimeCheck_focusLost and CompareTimes.
   */
  private ConvertTime convertTimes = new ConvertTime();

  /**
   * Holds the last message dialog shown; each validation failure replaces it.
   */
  private showDialog myDialog;

  //This variables will hold the variables from the database
  private JTextField TeacherT = new JTextField();  //This holds the teacher

  /**
   * Remaining 24-hour copies for Wednesday to Saturday. Like the ones above, DBSave fills them and
   * none is placed on the panel.
   */
  private JTextField WedEndInternalMinT = new JTextField();

  private JTextField ThursStartInternalHrT = new JTextField();

  private JTextField ThursStartInternalMinT = new JTextField();

  private JTextField ThursEndInternalHrT = new JTextField();

  private JTextField ThursEndInternalMinT = new JTextField();

  private JTextField FriStartInternalHrT = new JTextField();

  private JTextField FriStartInternalMinT = new JTextField();

  private JTextField FriEndInternalHrT = new JTextField();

  private JTextField FriEndInternalMinT = new JTextField();

  private JTextField SatStartInternalHrT = new JTextField();

  private JTextField SatStartInternalMinT = new JTextField();

  private JTextField SatEndInternalHrT = new JTextField();

  private JTextField SatEndInternalMinT = new JTextField();

  private PAMSComboBox SemesterDummyC;

  /**
   * Built in createScreen by createCombo; DBClear and ClearScreen reset its selection to -1.
   */
  private PAMSComboBox CourseNumClassPdsC;

  /**
   * Raw combo of teacher names from getTeachers, editable so names outside the list can be typed.
   */
  private JComboBox TeacherC;

  /**
   * Raw combo of course names from getCourses; its selected item feeds CourseT and DBSave.
   */
  private JComboBox CourseC;

// These variables will hold the value of the resource that we change/delete
  private String oldTeacherS;

  /**
   * The old* key values are set when DBSave succeeds. DBSave compares the edited semester, course,
   * period and room against them to decide whether to look for a duplicate row.
   */
  private String oldCourseS;

  private String oldSemesterS;

  /**
   * Set trimmed by fillSched and untrimmed by DBSave. SectionT_focusLost skips its duplicate check
   * while the section text still equals it.
   */
  private String oldSectionNumS;

  private String oldRoomS;

  private String oldPeriodS;

  /**
   * Validates the form and prepares the 24-hour times. It returns false after showing a message at
   * the first problem found. On success it stores the key values in the old* fields for the next
   * comparison and returns true.
   */
  public boolean DBSave(SchedulerDB Edb) {
    
    String tempTeacherS;
    String tempSemesS;
    String tempYrS;
    String tempPeriodS;
    String tempRoomS;
    String tempCourseS;
    String mySection; 
    int dayCounter = 1;                                     
    // Reads the combo's editor text rather than its selection, so a name typed outside the list is
    // what gets checked.
    tempTeacherS = TeacherC.getEditor().getItem().toString().trim();
    if (tempTeacherS == null) {
      tempTeacherS = "";
    }
    tempTeacherS = tempTeacherS.trim();
    
    // Check to make sure that teacher is not spaces
    if (tempTeacherS.equals("")) {
      myDialog = new showDialog(pane,"TEACHER can NOT be blank!");
      return false;
    }
    // Check to see if Course Name is blank
    tempCourseS = (String) CourseC.getSelectedItem();
    if (tempCourseS == null) {
      tempCourseS = "";
    }
    tempCourseS = tempCourseS.trim();
    if (tempCourseS.equals("")) {
      myDialog = new showDialog(pane,"COURSE NAME can NOT be blank!");
      return false;
    }
    
    // Check to see if PERIOD is null
    if ((String)CourseNumClassPdsC.getSelectedItem() == null) {
      myDialog = new showDialog(pane,"PERIOD can NOT be blank!");
      return false;
    }
    
    //Need to check section to
    mySection = SectionT.getText();
    if (mySection == null) {
      mySection = "";
    }
    if (mySection.trim().equals("")) {
      myDialog = new showDialog(pane,"SECTION can NOT be blank!");
      return false;
    }   
    
    // need to remove the spaces
    tempSemesS = ((SchedDBComboBoxModel)SemesterDummyC.getModel()).getCode();
    if (tempSemesS == null) {
      tempSemesS = "";
    }
    tempSemesS = tempSemesS.trim();          
    
    tempPeriodS = ((SchedDBComboBoxModel)CourseNumClassPdsC.getModel()).getCode();
    if (tempPeriodS == null) {
      tempPeriodS = "";
    }
    tempPeriodS = tempPeriodS.trim();          
    
    // I need to check for the room
    tempRoomS = RoomT.getText();
    if (tempRoomS == null) {
      tempRoomS = "";
    }
    tempRoomS = tempRoomS.trim();
    
    // Before updating make sure that a valid primary key is being added.
    if (!((tempSemesS.equals(oldSemesterS)) & 
      (tempCourseS.equals(oldCourseS)) & 
      (tempPeriodS.equals(oldPeriodS)) &
      (tempRoomS.equals(oldRoomS)))) { 

      // ValidatePrimaryKey returns true when a row with the same period, room, semester and course
      // already exists, so true here means the new key is taken.
      if (ValidatePrimaryKey()) {
        String errorStringS = "";
        if (!tempSemesS.equals(oldSemesterS)) {
          errorStringS = errorStringS + " semester ";
        }
        if (!tempCourseS.equals(oldCourseS)) {
          errorStringS = errorStringS + " course ";
        }
        if (!(tempPeriodS.equals(oldPeriodS))) {
          errorStringS = errorStringS + " period ";
        }
        if (!(tempRoomS.equals(oldRoomS))) {
          errorStringS = errorStringS + " room ";
        }
        myDialog = new showDialog(pane,"This record already exists: Please change one of these values: " + errorStringS);
        return false;
      }  
    }
    
    // If the year is blank, use the current year
    tempYrS = YearT.getText();
    if (tempYrS == null) {
      tempYrS = "";
    }
    if (tempYrS.trim().equals("")) {
      YearT.setText(myYearS);
    }
    
     // Check the times of each day and convert them to 24 hours
     int hourI = 0;
     int minI = 0;
     String hourS = "";
     String minS = "";
     String myAmPmStartS = "";
     String myAmPmEndS = "";
     // Checks the days in turn, 1 for Monday through 6 for Saturday; the loop stops because
     // dayCounter must stay below 7.
     do {
       switch(dayCounter) {
         // Monday. A day flagged "Y" needs all four time boxes filled, and an unflagged day must
         // have all four empty; each failure shows its own message and returns false.
         case 1:   //Monday code
           // Check to see if monday is y
           if (MonT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((MonStartHourT.getText().trim().equals("")) |
                 (MonStartMinT.getText().trim().equals("")) |
                 (MonEndHourT.getText().trim().equals(""))   |
                 (MonEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Monday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!MonStartHourT.getText().trim().equals("")) | 
                 (!MonStartMinT.getText().trim().equals("")) | 
                 (!MonEndHourT.getText().trim().equals(""))   | 
                 (!MonEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Monday !!!");
               return false;
             }
           }
           //Convert the hours            
           if (!MonT.getText().trim().equals("")) { 
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(MonStartMinT.getText().trim());
             // The a/p designator comes from the minute text ("30 p" gives "p"), and ConvertTime
             // uses it to turn the typed hour into a 24-hour hour. Conversion runs for any
             // non-blank flag, not only "Y".
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(MonStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             // Joining with "" gives unpadded text, so hour 9 is stored as "9", not "09".
             hourS = hourS + hourI;
             MonStartInternalHrT.setText(hourS);
             // Only the first two characters of the minute text are taken as the minutes. Example:
             // "05 a" gives "05", then 5, and is stored as "5".
             minI = Functions.atoi(GetMinutesOnly(MonStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             MonStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(MonEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(MonEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             MonEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(MonEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             MonEndInternalMinT.setText(minS);
           } else {  //The monday entry is blank
             // With a blank flag, Monday's 24-hour copies are emptied so nothing remains from an
             // earlier save.
             MonStartInternalHrT.setText("");
             MonStartInternalMinT.setText("");
             MonEndInternalHrT.setText("");
             MonEndInternalMinT.setText("");            
           }
         break;
         // Tuesday: the same filled-or-empty rule and conversion as Monday, on the Tuesday boxes
         // and their 24-hour copies.
         case 2:  //Tuesday code
           // Check to see if tuesday is y
           if (TuesT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((TuesStartHourT.getText().trim().equals("")) |
                 (TuesStartMinT.getText().trim().equals("")) |
                 (TuesEndHourT.getText().trim().equals(""))   | 
                 (TuesEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Tuesday !!!");
               return false;
             }
           } else {  // The tuesday entry is NOT y              
             // I need to make sure that no hours were select
             if ((!TuesStartHourT.getText().trim().equals("")) | 
                 (!TuesStartMinT.getText().trim().equals("")) | 
                 (!TuesEndHourT.getText().trim().equals("")) |
                 (!TuesEndMinT.getText().trim().equals(""))) {
               myDialog = new showDialog(pane,"You must select 'Yes' for Tuesday !!!");
               return false;
             }
           }
           //Convert the hours            
           if (!TuesT.getText().trim().equals("")) {
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(TuesStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(TuesStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             TuesStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(TuesStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             TuesStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(TuesEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(TuesEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             TuesEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(TuesEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             TuesEndInternalMinT.setText(minS);
           } else {  //The TUESDAY entry is blank
             TuesStartInternalHrT.setText("");
             TuesStartInternalMinT.setText("");
             TuesEndInternalHrT.setText("");
             TuesEndInternalMinT.setText("");            
           }            
         break;
         // Wednesday: the same filled-or-empty rule and conversion as Monday, on the Wednesday
         // boxes and their 24-hour copies.
         case 3:  //Wednesday code
           // Check to see if wednesday is y
           if (WedT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((WedStartHourT.getText().trim().equals("")) |
                 (WedStartMinT.getText().trim().equals("")) |
                 (WedEndHourT.getText().trim().equals(""))   |
                 (WedEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Wednesday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!WedStartHourT.getText().trim().equals("")) | 
                 (!WedStartMinT.getText().trim().equals("")) | 
                 (!WedEndHourT.getText().trim().equals(""))   | 
                 (!WedEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Wednesday !!!");
               return false;
             }
           }
           //Convert the hours
           if (!WedT.getText().trim().equals("")) {
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(WedStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(WedStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             WedStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(WedStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             WedStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(WedEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(WedEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             WedEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(WedEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             WedEndInternalMinT.setText(minS);            
           } else {  //The Wednesday entry is blank
             WedStartInternalHrT.setText("");
             WedStartInternalMinT.setText("");
             WedEndInternalHrT.setText("");
             WedEndInternalMinT.setText("");            
           }
         break;
         // Thursday: the same filled-or-empty rule and conversion as Monday, on the Thursday boxes
         // and their 24-hour copies.
         case 4:  // Thursday
           // Check to see if thursday is y
           if (ThursT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((ThursStartHourT.getText().trim().equals(""))  | 
                 (ThursStartMinT.getText().trim().equals("")) |
                 (ThursEndHourT.getText().trim().equals(""))   |
                 (ThursEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Thursday!!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!ThursStartHourT.getText().trim().equals("")) | 
                 (!ThursStartMinT.getText().trim().equals("")) |
                 (!ThursEndHourT.getText().trim().equals(""))   | 
                 (!ThursEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Thursday !!!");
               return false;
             }
           }
           //Convert the hours
           if (!ThursT.getText().trim().equals("")) {             
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(ThursStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(ThursStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             ThursStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(ThursStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             ThursStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(ThursEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(ThursEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             ThursEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(ThursEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             ThursEndInternalMinT.setText(minS);               
           } else {  //The Thursday entry is blank
             ThursStartInternalHrT.setText("");
             ThursStartInternalMinT.setText("");
             ThursEndInternalHrT.setText("");
             ThursEndInternalMinT.setText("");            
           }
         break;
         // Friday: the same filled-or-empty rule and conversion as Monday, on the Friday boxes and
         // their 24-hour copies.
         case 5:  // Friday
           // Check to see if friday is y
           if (FriT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((FriStartHourT.getText().trim().equals(""))  | 
                 (FriStartMinT.getText().trim().equals("")) |
                 (FriEndHourT.getText().trim().equals(""))   | 
                 (FriEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Friday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!FriStartHourT.getText().trim().equals("")) | 
                 (!FriStartMinT.getText().trim().equals("")) |
                 (!FriEndHourT.getText().trim().equals(""))   |
                 (!FriEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Friday !!!");
               return false;
             }
           }
 
           //Convert the hours            
           if (!FriT.getText().trim().equals("")) {
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(FriStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(FriStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             FriStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(FriStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             FriStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(FriEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(FriEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             FriEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(FriEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             FriEndInternalMinT.setText(minS);
           } else {  //The friday entry is blank
             FriStartInternalHrT.setText("");
             FriStartInternalMinT.setText("");
             FriEndInternalHrT.setText("");
             FriEndInternalMinT.setText("");            
           }
         break;
         // Saturday: the same filled-or-empty rule and conversion as Monday, on the Saturday boxes
         // and their 24-hour copies.
         case 6:  // Saturday 
           // Check to see if saturday is y
           if (SatT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((SatStartHourT.getText().trim().equals(""))  | 
                 (SatStartMinT.getText().trim().equals(""))   |
                 (SatEndHourT.getText().trim().equals(""))    |
                 (SatEndMinT.getText().trim().equals("")))    {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Saturday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!SatStartHourT.getText().trim().equals("")) | 
                 (!SatStartMinT.getText().trim().equals("")) |
                 (!SatEndHourT.getText().trim().equals(""))   | 
                 (!SatEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Saturday !!!");
               return false;
             }
           }
 
           //Convert the hours            
           if (!SatT.getText().trim().equals("")) {  
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(SatStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(SatStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             SatStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(SatStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             SatStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(SatEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(SatEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             SatEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(SatEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             SatEndInternalMinT.setText(minS);               
           } else {  //The saturday entry is blank
             SatStartInternalHrT.setText("");
             SatStartInternalMinT.setText("");
             SatEndInternalHrT.setText("");
             SatEndInternalMinT.setText("");            
           }
         break;

       } // End of switch statement


       // Incremented after the switch, so a value outside 1 to 6 simply falls through with no
       // work.
       dayCounter++; 
     }  while (dayCounter < 7);
     
     //make sure that the new value replaces the old
     oldTeacherS = TeacherT.getText().trim();
     // Kept untrimmed here, while fillSched stores the trimmed text in the same field.
     oldSectionNumS = SectionT.getText();
     // The saved semester, course, period and room are normalised the same way as the checks above
     // (null to "", then trimmed), so the next save compares like with like.
     oldSemesterS = ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
     if (oldSemesterS == null) {
       oldSemesterS = "";
     }
     oldSemesterS = oldSemesterS.trim();
     oldCourseS = (String)CourseC.getSelectedItem();
     if (oldCourseS == null) {
       oldCourseS = "";
     }
     oldCourseS = oldCourseS.trim();
     oldPeriodS = ((SchedDBComboBoxModel) CourseNumClassPdsC.getModel()).getCode();
     if (oldPeriodS == null) {
       oldPeriodS = "";
     }
     oldPeriodS = oldPeriodS.trim();
     oldRoomS = RoomT.getText();
     if (oldRoomS == null) {
       oldRoomS = "";
     }
     oldRoomS = oldRoomS.trim();
     return true;
  }

    /**
     * Shared result field. EmpQuery and ResourceQuery both write it, so a staff or name lookup and
     * a resource lookup must not be read interleaved.
     */
    private ResultSet resEmpsubRS = null;

    /**
     * Never placed on the panel. Set from CourseC on focus loss and by fillSched, it is the course
     * that SaveSched stores and that ValidatePrimaryKey searches for.
     */
    private JTextField CourseT = new JTextField();

    /**
     * Read-only display of the full semester item text; focusing it opens the semester grid
     * through SemesterT_focusGained.
     */
    private JTextField SemesterT = new JTextField();

    /**
     * Day check boxes. On focus loss each one sets its hidden flag field to "Y" or "" and, when
     * unchecked, clears that day's times.
     */
    private JCheckBox MonR = new JCheckBox("Yes");

    private JCheckBox TuesR = new JCheckBox("Yes");

    private JCheckBox WedR = new JCheckBox("Yes");

    private JCheckBox ThursR = new JCheckBox("Yes");

    private JCheckBox FriR = new JCheckBox("Yes");

    private JCheckBox SatR = new JCheckBox("Yes");

    /**
     * Text of a day's hour and minute boxes as they were when the pair gained focus;
     * TimeCheck_focusLost puts these back after a rejected entry.
     */
    private String oldMonStartHour = "";

    private String oldMonStartMin = "";

    private String oldMonEndHour = "";

    private String oldMonEndMin = "";

    private String oldTuesStartHour = "";

    private String oldTuesStartMin = "";

    private String oldTuesEndHour = "";

    private String oldTuesEndMin = "";

    private String oldWedStartHour = "";

    private String oldWedStartMin = "";

    private String oldWedEndHour = "";

    private String oldWedEndMin = "";

    private String oldThursStartHour = "";

    private String oldThursStartMin = "";

    private String oldThursEndHour = "";

    private String oldThursEndMin = "";

    private String oldFriStartHour = "";

    private String oldFriStartMin = "";

    private String oldFriEndHour = "";

    private String oldFriEndMin = "";

    private String oldSatStartHour = "";

    private String oldSatStartMin = "";

    private String oldSatEndHour = "";

    private String oldSatEndMin = "";

    /**
     * Toggles on each focus gain of SemesterT, so the grid opens on one gain and the next gain
     * moves focus on instead of reopening it.
     */
    private boolean enteredSemesterTable = false;

    /**
     * Set after the duplicate-section message so the next focus loss of SectionT skips its check
     * and only clears the flag.
     */
    private boolean printedSectionErrorB = false;

    /**
     * Splits the selected teacher, in the form "Last, First Middle", into its parts. It writes
     * them space-separated to TeacherT, then copies the staff id of the first matching empsub row
     * into StaffT. StaffT is left unchanged when nothing matches or every part is blank.
     */
    public void UpdateTeacher() {
        try {

            String teacherName = (String) TeacherC.getSelectedItem();
            if (teacherName == null)
                teacherName = "";
            teacherName = teacherName.trim();

            String LName = "";
            String FName = "";
            String MidName = "";

            /*
             * Find out where the first comma is. Then figure out where the next two
             * spaces are.
             */

            int commaLoc = teacherName.indexOf(",", 0);
            int firstSp = 0;
            // With no comma the whole text is the last name. With a comma but no space after it,
            // both positions fall to 0 and FName comes out empty.
            if (commaLoc > -1) {
                firstSp = teacherName.indexOf(" ", commaLoc);
                if (firstSp < 0)
                    firstSp = 0;

                int secSp = teacherName.indexOf(" ", firstSp + 1);
                if (secSp < 0)
                    secSp = 0;

                LName = teacherName.substring(0, commaLoc);
                LName = LName.trim();

                if (secSp >= firstSp) {
                    FName = teacherName.substring(firstSp, secSp);
                } else {
                    FName = teacherName.substring(firstSp, teacherName.length());
                }
                FName = FName.trim();

                if (teacherName.length() >= secSp && secSp > 0) {
                    MidName = teacherName.substring(secSp, teacherName.length());
                    MidName = MidName.trim();
                }
            } else {
                LName = teacherName;
            }

            String fullNameS = "";
            if (!LName.trim().equals(""))
                fullNameS = LName.trim();
            if (!FName.trim().equals(""))
                fullNameS = fullNameS + " " + FName.trim();
            if (!MidName.trim().equals(""))
                fullNameS = fullNameS + " " + MidName.trim();

            // Stored as "Last First Middle" without the comma; FormatTeacherNameWithComma turns
            // that form back into the combo's format.
            TeacherT.setText(fullNameS);

            String resFname = "";
            String resLname = "";
            String resMidname = "";
            String resStaffid = "";

            // Single quotes in names are doubled so they stay inside the SQL literals
            String queryS = "";
            // Only the non-blank parts become conditions, joined with AND, so a teacher with no
            // first name matches on last and middle name alone.
            if (!LName.trim().equals("")) {
                queryS = "eslname = ";
                queryS = queryS + "'" + LName.replace("'", "''") + "'";
            }
            if (!FName.trim().equals("")) {
                if (!queryS.trim().equals(""))
                    queryS = queryS + " and esfname = ";
                else
                    queryS = queryS + "esfname = ";

                queryS = queryS + "'" + FName.replace("'", "''") + "'";
            }
            if (!MidName.trim().equals("")) {
                if (!queryS.trim().equals(""))
                    queryS = queryS + " and esmidname = ";
                else
                    queryS = queryS + "esmidname= ";

                queryS = queryS + "'" + MidName.replace("'", "''") + "'";
            }

            String orderS = null;

            // An empty condition list means no query runs at all.
            if (!queryS.trim().equals("")) {
                String SelectS = "SELECT * FROM empsub WHERE " + queryS;

                EmpQuery(SelectS);

                // Only the first matching employee is used; later rows with the same name are
                // ignored.
                resEmpsubRS.first();
                if (resEmpsubRS.first()) {
                    resStaffid = "";
                    resStaffid = resEmpsubRS.getString("esstaffid");

                    if (resStaffid == null)
                        resStaffid = "";

                    resStaffid = resStaffid.trim();

                    StaffT.setText(resStaffid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Returns the first two characters of minute text like "30 PM", i.e. "30".
     * Text of three characters or fewer gives "0".
     */
    public String GetMinutesOnly(String myMin) {
        String minNoDay = "";
        int minLength = myMin.length();
        if (minLength > 3) {
            minNoDay = (myMin.substring(0, 2)).trim();
        } else {
            minNoDay = "0";
        }

        return minNoDay;
    }

    /**
     * Always returns true and changes nothing; the Delete button removes rows itself through
     * Execute.
     */
    public boolean DBDelete(SchedulerDB Edb) {
        return true;
    }

    /**
     * Turns a stored 24-hour hour and minute into display form. The hour box gets the 12-hour
     * value padded by AddZeroToTime, and the minute box gets the padded minutes, a space and the
     * designator from GetAmPm. Nothing changes when the hour box is blank.
     */
    void FormatTimeForDisplay(JTextField hourTextBox, JTextField minTextBox) {
        String newTimeS = "";
        int newTimeI = 0;
        String AmPmS = "";
        newTimeS = hourTextBox.getText().trim();
        if (!newTimeS.equals("")) {
            newTimeI = Functions.atoi(newTimeS);
            AmPmS = convertTimes.GetAmPm(newTimeI);
            newTimeI = convertTimes.ConvertToTwelveHour(newTimeI);
            newTimeS = convertTimes.AddZeroToTime(newTimeI);
            hourTextBox.setText(newTimeS);
            newTimeS = minTextBox.getText().trim();
            newTimeI = Functions.atoi(newTimeS);
            newTimeS = convertTimes.AddZeroToTime(newTimeI);
            minTextBox.setText(newTimeS + " " + AmPmS);
        }
    }

    /**
     * Handles focus gains on the fields this frame listens to. Each time field saves its day's
     * current hour and minute as the values to restore if the coming edit is rejected.
     */
    public void focusGained(FocusEvent fe) {
        Object ob = fe.getSource();
        if (ob == SemesterT) {
            SemesterT_focusGained();
        } else if (ob == StaffT) {
            StaffT_focusGained();
        } else if (ob == SectionT) {
            SectionT_focusGained();
        } else if (ob == MonStartHourT) {
            MonStartHourT_focusGained();
        } else if (ob == MonStartMinT) {
            MonStartMinT_focusGained();
        } else if (ob == MonEndHourT) {
            MonEndHourT_focusGained();
        } else if (ob == MonEndMinT) {
            MonEndMinT_focusGained();
        } else if (ob == TuesStartHourT) {
            TuesStartHourT_focusGained();
        } else if (ob == TuesStartMinT) {
            TuesStartMinT_focusGained();
        } else if (ob == TuesEndHourT) {
            TuesEndHourT_focusGained();
        } else if (ob == TuesEndMinT) {
            TuesEndMinT_focusGained();
        } else if (ob == WedStartHourT) {
            WedStartHourT_focusGained();
        } else if (ob == WedStartMinT) {
            WedStartMinT_focusGained();
        } else if (ob == WedEndHourT) {
            WedEndHourT_focusGained();
        } else if (ob == WedEndMinT) {
            WedEndMinT_focusGained();
        } else if (ob == ThursStartHourT) {
            ThursStartHourT_focusGained();
        } else if (ob == ThursStartMinT) {
            ThursStartMinT_focusGained();
        } else if (ob == ThursEndHourT) {
            ThursEndHourT_focusGained();
        } else if (ob == ThursEndMinT) {
            ThursEndMinT_focusGained();
        } else if (ob == FriStartHourT) {
            FriStartHourT_focusGained();
        } else if (ob == FriStartMinT) {
            FriStartMinT_focusGained();
        } else if (ob == FriEndHourT) {
            FriEndHourT_focusGained();
        } else if (ob == FriEndMinT) {
            FriEndMinT_focusGained();
        } else if (ob == SatStartHourT) {
            SatStartHourT_focusGained();
        } else if (ob == SatStartMinT) {
            SatStartMinT_focusGained();
        } else if (ob == SatEndHourT) {
            SatEndHourT_focusGained();
        } else if (ob == SatEndMinT) {
            SatEndMinT_focusGained();
        }
    }

    /**
     * Handles focus losses. The day check boxes sync their flags, and every hour or minute box
     * runs TimeCheck_focusLost with its own pair, its saved values and the other end of the same
     * day. The last argument is true for start boxes, which must not be later than the end, and
     * false for end boxes.
     */
    public void focusLost(FocusEvent fe) {
        Object ob = fe.getSource();
        if (ob == SemesterT) {
            SemesterT_focusLost();
        } else if (ob == StaffT) {
            StaffT_focusLost();
        } else if (ob == SectionT) {
            SectionT_focusLost();
        }

        else if (ob == MonR) {
            MonR_focusLost();
        } else if (ob == TuesR) {
            TuesR_focusLost();
        } else if (ob == WedR) {
            WedR_focusLost();
        } else if (ob == ThursR) {
            ThursR_focusLost();
        } else if (ob == FriR) {
            FriR_focusLost();
        } else if (ob == SatR) {
            SatR_focusLost();
        }

        else if (ob == MonStartHourT) {
            // The hour and the minute box of a pair make the same call, so leaving either one
            // checks the whole time.
            TimeCheck_focusLost(MonStartHourT, MonStartMinT, oldMonStartHour, oldMonStartMin, MonEndHourT, MonEndMinT,
                    true);
        } else if (ob == MonStartMinT) {
            TimeCheck_focusLost(MonStartHourT, MonStartMinT, oldMonStartHour, oldMonStartMin, MonEndHourT, MonEndMinT,
                    true);
        } else if (ob == MonEndHourT) {
            TimeCheck_focusLost(MonEndHourT, MonEndMinT, oldMonEndHour, oldMonEndMin, MonStartHourT, MonStartMinT,
                    false);
        } else if (ob == MonEndMinT) {
            TimeCheck_focusLost(MonEndHourT, MonEndMinT, oldMonEndHour, oldMonEndMin, MonStartHourT, MonStartMinT,
                    false);
        }

        else if (ob == TuesStartHourT) {
            TimeCheck_focusLost(TuesStartHourT, TuesStartMinT, oldTuesStartHour, oldTuesStartMin, TuesEndHourT,
                    TuesEndMinT, true);
        } else if (ob == TuesStartMinT) {
            TimeCheck_focusLost(TuesStartHourT, TuesStartMinT, oldTuesStartHour, oldTuesStartMin, TuesEndHourT,
                    TuesEndMinT, true);
        } else if (ob == TuesEndHourT) {
            TimeCheck_focusLost(TuesEndHourT, TuesEndMinT, oldTuesEndHour, oldTuesEndMin, TuesStartHourT, TuesStartMinT,
                    false);
        } else if (ob == TuesEndMinT) {
            TimeCheck_focusLost(TuesEndHourT, TuesEndMinT, oldTuesEndHour, oldTuesEndMin, TuesStartHourT, TuesStartMinT,
                    false);
        }

        else if (ob == WedStartHourT) {
            TimeCheck_focusLost(WedStartHourT, WedStartMinT, oldWedStartHour, oldWedStartMin, WedEndHourT, WedEndMinT,
                    true);
        } else if (ob == WedStartMinT) {
            TimeCheck_focusLost(WedStartHourT, WedStartMinT, oldWedStartHour, oldWedStartMin, WedEndHourT, WedEndMinT,
                    true);
        } else if (ob == WedEndHourT) {
            TimeCheck_focusLost(WedEndHourT, WedEndMinT, oldWedEndHour, oldWedEndMin, WedStartHourT, WedStartMinT,
                    false);
        } else if (ob == WedEndMinT) {
            TimeCheck_focusLost(WedEndHourT, WedEndMinT, oldWedEndHour, oldWedEndMin, WedStartHourT, WedStartMinT,
                    false);
        }

        else if (ob == ThursStartHourT) {
            TimeCheck_focusLost(ThursStartHourT, ThursStartMinT, oldThursStartHour, oldThursStartMin, ThursEndHourT,
                    ThursEndMinT, true);
        } else if (ob == ThursStartMinT) {
            TimeCheck_focusLost(ThursStartHourT, ThursStartMinT, oldThursStartHour, oldThursStartMin, ThursEndHourT,
                    ThursEndMinT, true);
        } else if (ob == ThursEndHourT) {
            TimeCheck_focusLost(ThursEndHourT, ThursEndMinT, oldThursEndHour, oldThursEndMin, ThursStartHourT,
                    ThursStartMinT, false);
        } else if (ob == ThursEndMinT) {
            TimeCheck_focusLost(ThursEndHourT, ThursEndMinT, oldThursEndHour, oldThursEndMin, ThursStartHourT,
                    ThursStartMinT, false);
        }

        else if (ob == FriStartHourT) {
            TimeCheck_focusLost(FriStartHourT, FriStartMinT, oldFriStartHour, oldFriStartMin, FriEndHourT, FriEndMinT,
                    true);
        } else if (ob == FriStartMinT) {
            TimeCheck_focusLost(FriStartHourT, FriStartMinT, oldFriStartHour, oldFriStartMin, FriEndHourT, FriEndMinT,
                    true);
        } else if (ob == FriEndHourT) {
            TimeCheck_focusLost(FriEndHourT, FriEndMinT, oldFriEndHour, oldFriEndMin, FriStartHourT, FriStartMinT,
                    false);
        } else if (ob == FriEndMinT) {
            TimeCheck_focusLost(FriEndHourT, FriEndMinT, oldFriEndHour, oldFriEndMin, FriStartHourT, FriStartMinT,
                    false);
        }

        else if (ob == SatStartHourT) {
            TimeCheck_focusLost(SatStartHourT, SatStartMinT, oldSatStartHour, oldSatStartMin, SatEndHourT, SatEndMinT,
                    true);
        } else if (ob == SatStartMinT) {
            TimeCheck_focusLost(SatStartHourT, SatStartMinT, oldSatStartHour, oldSatStartMin, SatEndHourT, SatEndMinT,
                    true);
        } else if (ob == SatEndHourT) {
            TimeCheck_focusLost(SatEndHourT, SatEndMinT, oldSatEndHour, oldSatEndMin, SatStartHourT, SatStartMinT,
                    false);
        } else if (ob == SatEndMinT) {
            TimeCheck_focusLost(SatEndHourT, SatEndMinT, oldSatEndHour, oldSatEndMin, SatStartHourT, SatStartMinT,
                    false);
        }
    }

    /**
     * Unchecking Monday empties its four time boxes, so the day passes DBSave's rule that an
     * unflagged day has no times.
     */
    void MonR_focusLost() {
        CheckDayValue(MonR, MonT);
        if (!MonR.isSelected()) {
            MonStartHourT.setText("");
            MonStartMinT.setText("");
            MonEndHourT.setText("");
            MonEndMinT.setText("");
        }
    }

    void TuesR_focusLost() {
        CheckDayValue(TuesR, TuesT);
        if (!TuesR.isSelected()) {
            TuesStartHourT.setText("");
            TuesStartMinT.setText("");
            TuesEndHourT.setText("");
            TuesEndMinT.setText("");
        }
    }

    void WedR_focusLost() {
        CheckDayValue(WedR, WedT);
        if (!WedR.isSelected()) {
            WedStartHourT.setText("");
            WedStartMinT.setText("");
            WedEndHourT.setText("");
            WedEndMinT.setText("");
        }
    }

    void ThursR_focusLost() {
        CheckDayValue(ThursR, ThursT);
        if (!ThursR.isSelected()) {
            ThursStartHourT.setText("");
            ThursStartMinT.setText("");
            ThursEndHourT.setText("");
            ThursEndMinT.setText("");
        }
    }

    void FriR_focusLost() {
        CheckDayValue(FriR, FriT);
        if (!FriR.isSelected()) {
            FriStartHourT.setText("");
            FriStartMinT.setText("");
            FriEndHourT.setText("");
            FriEndMinT.setText("");
        }
    }

    void SatR_focusLost() {
        CheckDayValue(SatR, SatT);
        if (!SatR.isSelected()) {
            SatStartHourT.setText("");
            SatStartMinT.setText("");
            SatEndHourT.setText("");
            SatEndMinT.setText("");
        }
    }

    /**
     * Produces the "Y" or "" value that DBSave tests and SaveSched writes to the day column.
     */
    void CheckDayValue(JCheckBox myDayRadioR, JTextField myDayTextBoxT) {
        if (myDayRadioR.isSelected()) {
            myDayTextBoxT.setText("Y");
        } else {
            myDayTextBoxT.setText("");
        }
    }

    /**
     * First gain opens the semester grid and sets the flag. The next gain, such as focus returning
     * from the grid dialog, clears the flag and moves focus to the period combo, so the grid does
     * not open again at once.
     */
    void SemesterT_focusGained() {
        if (!enteredSemesterTable) {
            enteredSemesterTable = true;
            showSemesterGrid();
        } else {
            enteredSemesterTable = false;
            CourseNumClassPdsC.requestFocus();
        }
    }

    void SemesterT_focusLost() {
    }

    void StaffT_focusGained() {
    }

    void StaffT_focusLost() {
    }

    void TeacherC_focusGained() {
    }

    /**
     * Leaving the teacher combo updates TeacherT and looks up the staff id, so the id follows the
     * name chosen.
     */
    void TeacherC_focusLost() {
        UpdateTeacher();
    }

    void SectionT_focusGained() {
    }

    /**
     * Runs only when the section text differs from the loaded or last-saved section. If this
     * school year already has that section, it shows a message and puts the old number back. The
     * flag then makes the next focus loss skip the check and reset itself.
     */
    void SectionT_focusLost() {
        if (!printedSectionErrorB) {
            if (!SectionT.getText().trim().equals(oldSectionNumS)) {

                boolean isInFileB = ValidateSectionNumber(SectionT.getText().trim());

                if (isInFileB) {
                    printedSectionErrorB = true;
                    myDialog = new showDialog(pane, "This section number already exists!!!");
                    SectionT.setText(oldSectionNumS);
                }
            }
        } else {
            printedSectionErrorB = false;
        }
    }

    void CourseC_focusGained() {
    }

    /**
     * Copies the chosen course into CourseT. With no selection (index -1), CourseT keeps its
     * value.
     */
    void CourseC_focusLost() {

        int selectedCourseNdex = CourseC.getSelectedIndex();
        if (selectedCourseNdex > -1) {
            String myCourse = (CourseC.getSelectedItem()).toString().trim();
            if (myCourse == null)
                myCourse = "";

            myCourse = myCourse.trim();

            CourseT.setText(myCourse);
        }
    }

    /**
     * Both boxes of a pair save both values, so whichever box gains focus first, the whole hour
     * and minute pair is captured before editing.
     */
    void MonStartHourT_focusGained() {
        oldMonStartHour = MonStartHourT.getText().trim();
        oldMonStartMin = MonStartMinT.getText().trim();
    }

    void MonStartMinT_focusGained() {
        oldMonStartHour = MonStartHourT.getText().trim();
        oldMonStartMin = MonStartMinT.getText().trim();
    }

    void MonEndHourT_focusGained() {
        oldMonEndHour = MonEndHourT.getText().trim();
        oldMonEndMin = MonEndMinT.getText().trim();
    }

    void MonEndMinT_focusGained() {
        oldMonEndHour = MonEndHourT.getText().trim();
        oldMonEndMin = MonEndMinT.getText().trim();
    }

    void TuesStartHourT_focusGained() {
        oldTuesStartHour = TuesStartHourT.getText().trim();
        oldTuesStartMin = TuesStartMinT.getText().trim();
    }

    void TuesStartMinT_focusGained() {
        oldTuesStartHour = TuesStartHourT.getText().trim();
        oldTuesStartMin = TuesStartMinT.getText().trim();
    }

    void TuesEndHourT_focusGained() {
        oldTuesEndHour = TuesEndHourT.getText().trim();
        oldTuesEndMin = TuesEndMinT.getText().trim();
    }

    void TuesEndMinT_focusGained() {
        oldTuesEndHour = TuesEndHourT.getText().trim();
        oldTuesEndMin = TuesEndMinT.getText().trim();
    }

    void WedStartHourT_focusGained() {
        oldWedStartHour = WedStartHourT.getText().trim();
        oldWedStartMin = WedStartMinT.getText().trim();
    }

    void WedStartMinT_focusGained() {
        oldWedStartHour = WedStartHourT.getText().trim();
        oldWedStartMin = WedStartMinT.getText().trim();
    }

    void WedEndHourT_focusGained() {
        oldWedEndHour = WedEndHourT.getText().trim();
        oldWedEndMin = WedEndMinT.getText().trim();
    }

	/**
	 * Shared result of CourseQuery, read by getCourses and getCourseCreditRate.
	 */
	private ResultSet resCoursesRdbRS = null;

	/**
	 * Not on the panel. Filled by fillSched and by SaveSched's insert branch; getCourseCreditRate
	 * reads it as a number.
	 */
	private JTextField GradeT = new JTextField();

    /**
     * Set whenever a time check shows an error. The focus loss that follows then only clears it,
     * so the dialog's own focus change does not trigger a second check and a second message.
     */
    private boolean timeError = false;

    void WedEndMinT_focusGained() {
        oldWedEndHour = WedEndHourT.getText().trim();
        oldWedEndMin = WedEndMinT.getText().trim();
    }

    void ThursStartHourT_focusGained() {
        oldThursStartHour = ThursStartHourT.getText().trim();
        oldThursStartMin = ThursStartMinT.getText().trim();
    }

    void ThursStartMinT_focusGained() {
        oldThursStartHour = ThursStartHourT.getText().trim();
        oldThursStartMin = ThursStartMinT.getText().trim();
    }

    void ThursEndHourT_focusGained() {
        oldThursEndHour = ThursEndHourT.getText().trim();
        oldThursEndMin = ThursEndMinT.getText().trim();
    }

    void ThursEndMinT_focusGained() {
        oldThursEndHour = ThursEndHourT.getText().trim();
        oldThursEndMin = ThursEndMinT.getText().trim();
    }

    void FriStartHourT_focusGained() {
        oldFriStartHour = FriStartHourT.getText().trim();
        oldFriStartMin = FriStartMinT.getText().trim();
    }

    void FriStartMinT_focusGained() {
        oldFriStartHour = FriStartHourT.getText().trim();
        oldFriStartMin = FriStartMinT.getText().trim();
    }

    void FriEndHourT_focusGained() {
        oldFriEndHour = FriEndHourT.getText().trim();
        oldFriEndMin = FriEndMinT.getText().trim();
    }

    void FriEndMinT_focusGained() {
        oldFriEndHour = FriEndHourT.getText().trim();
        oldFriEndMin = FriEndMinT.getText().trim();
    }

    void SatStartHourT_focusGained() {
        oldSatStartHour = SatStartHourT.getText().trim();
        oldSatStartMin = SatStartMinT.getText().trim();
    }

    void SatStartMinT_focusGained() {
        oldSatStartHour = SatStartHourT.getText().trim();
        oldSatStartMin = SatStartMinT.getText().trim();
    }

    void SatEndHourT_focusGained() {
        oldSatEndHour = SatEndHourT.getText().trim();
        oldSatEndMin = SatEndMinT.getText().trim();
    }

    void SatEndMinT_focusGained() {
        oldSatEndHour = SatEndHourT.getText().trim();
        oldSatEndMin = SatEndMinT.getText().trim();
    }

    /**
     * Validates one day's hour and minute pair on focus loss and either writes it back normalised
     * as the padded hour and "mm a" or "mm p", or restores the old values and shows a message. It
     * also checks that the time keeps its order against the other end of the same day.
     */
    void TimeCheck_focusLost(JTextField timeTextFieldHour, JTextField timeTextFieldMinute, String oldHrTime, String oldMinTime, JTextField timeToCheckHour, JTextField timeToCheckMinute, boolean lessThan) { //lessThan determines whether the first variable value comes before or after the second

        // When the previous call reported an error, this call does nothing but reset the flag (see
        // the else at the end).
        if (timeError == false) {
            String myHour = timeTextFieldHour.getText().trim();
            String myMin = timeTextFieldMinute.getText().trim();
            String realTime = "";
            String minNoDay = "";
            String AmPm = "";
            boolean correctTimeFormat;

            // Nothing happens when both boxes are blank. The bitwise | evaluates both sides.
            if (!myHour.equals("") | !myMin.equals("")) {
                // The hour is normalised through atoi and AddZeroToTime. An hour reading as 0,
                // including text that is not a number, is blanked in the box.
                myHour = convertTimes.AddZeroToTime(Functions.atoi(myHour));
                if (Functions.atoi(myHour) == 0) {
                    myHour = "";
                    timeTextFieldHour.setText(myHour);
                }

                realTime = myHour;
                // An emptied minute box gets its previous minutes back, when there were any.
                if (myMin.equals("")) {
                    if (!oldMinTime.equals("")) {
                        myMin = oldMinTime;
                        timeTextFieldMinute.setText(myMin);
                    }
                }

                int minLength = 0;

                minLength = myMin.length();
                AmPm = GetAmPmVal(myMin);
                if (minLength == 3 | minLength == 4) { //minutes followed by the designator, with or without a space

                    minNoDay = myMin.substring(0, 2).trim(); //Takes the value up to, but not including index position 2

                    // Example: "75 a" gives "75", which is over 59, so the old minutes return and
                    // an error is shown. "15p" passes and its minutes are padded by AddZeroToTime.
                    if (Functions.atoi(minNoDay) < 0 | Functions.atoi(minNoDay) > 59) // ie Should be 0-59
                    {

                        timeError = true; //needed to stop the following method calls from being processed
                        timeTextFieldMinute.setText(oldMinTime);

                        new showDialog(pane, "Incorrect minute entry '" + myMin + "' - please re-enter the correct time (hh mm a) or (hh mm p)");
                        AmPm = "";
                        myMin = "";
                    } else {
                        myMin = convertTimes.AddZeroToTime(Functions.atoi(minNoDay));
                    }
                } else if (!myMin.equals("")) {

                    // Minute text whose length is neither 3 nor 4 is rejected. Example: "5a" has
                    // length 2 and triggers this message.
                    timeError = true; //needed to stop the following method calls from being processed
                    timeTextFieldMinute.setText(oldMinTime);
                    new showDialog(pane, "Incorrect minute entry '" + myMin + "' - please re-enter the correct time (hh mm a) or (hh mm p)");
                    AmPm = "";
                    myMin = "";
                }

                // Only "a" or "p" builds a time string from the hour and minutes. Example: "15 x"
                // has valid minutes, but the designator "x" reaches the error branch below.
                if (AmPm.trim().equals("a") | AmPm.trim().equals("p")) {
                    realTime = realTime + ":" + myMin; //ie if AmPm = 'a' or 'p'
                } else if (!myMin.equals("")) //mean incorrect time code have been entered
                {

                    timeError = true; //needed to stop the following method calls from being processed
                    timeTextFieldMinute.setText(oldMinTime);
                    new showDialog(pane, "Incorrect time designator '" + AmPm + "' - please re-enter the correct time (hh mm a) or (hh mm p)");
                    realTime = "";

                } else {
                    realTime = "";
                }

                // Runs only when a time string was built; ":" can appear when both the hour and
                // the minutes ended up blank.
                if (!realTime.equals("") & !realTime.equals(":")) {

                    String newTime = "";

                    // TimeCheck decides whether the joined hour and minutes form an acceptable
                    // time; on failure both boxes go back to their old text.
                    TimeCheck checkTime = new TimeCheck();
                    correctTimeFormat = checkTime.isValidTime(realTime);
                    if (!correctTimeFormat) { //incorrect return error message and delete the current time
                        timeError = true; //needed to stop the following method calls from being processed
                        new showDialog(pane, "Time '" + realTime + "' is in wrong format - please re-enter the correct time (hh mm a) or (hh mm p)");
                        timeTextFieldHour.setText(oldHrTime);
                        // When there was no old hour, the minutes are cleared too, so the pair is
                        // not left half filled.
                        if (oldHrTime.equals("")) {
                            oldMinTime = "";
                        }
                        timeTextFieldMinute.setText(oldMinTime);

                    } else { //time format is correct
                        //Now check the order against the other time

                        boolean timesOK = true;
                        // The order is checked only when the other end of the day has both an hour
                        // and minutes; otherwise any valid time is accepted.
                        if ((!timeToCheckHour.getText().trim().equals("")) & (!timeToCheckMinute.getText().trim().equals(""))) {
                            timesOK = CompareTimes(myHour, myMin, AmPm, timeToCheckHour.getText().trim(), timeToCheckMinute.getText().trim(), lessThan);
                        }
                        if (!timesOK) { //incorrect return error message and delete the current time
                            timeError = true; //needed to stop the following method calls from being processed
                            timeTextFieldHour.setText(oldHrTime);
                            timeTextFieldMinute.setText(oldMinTime);
                            new showDialog(pane, "Start time must be earlier than end time - please re-enter the correct time (hh mm a) or (hh mm p)");
                        } else { //correct start and end time entered
                            // Writes the accepted values back in normalised form, with the minute
                            // box holding the padded minutes, a space and the designator.
                            timeTextFieldHour.setText(myHour);
                            timeTextFieldMinute.setText(myMin + " " + AmPm);
                        }
                    }
                }
            }
        } else { //properly cancels the error from the previous 'focus lost' method call so it can be used again
            // This clears the error flag set by the previous call, so the following focus loss is
            // checked normally.
            timeError = false;
        }
    }

    /**
     * Compares two times after converting both hours to 24-hour form with their designators. The
     * first designator is passed in; the second is read from its minute text. Any blank part
     * returns true, meaning there is nothing to compare.
     */
    public boolean CompareTimes(String firstHourS, String firstMinS, String firstAmPmS, String secHourS, String secMinS, boolean lessThanB) {
        if (firstHourS.trim().equals("") | firstMinS.trim().equals("") | secHourS.trim().equals("") | secMinS.trim().equals("")) {
            return true;
        } else {
            String secAmPmS = GetAmPmVal(secMinS);
            String secMinNoDayS = "00";
            // The second minute text's first two characters are its minutes. Text of one character
            // or less counts as "00".
            if (secMinS.length() > 1) {
                secMinNoDayS = secMinS.substring(0, 2).trim();
            }

            int firstHourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(firstHourS), firstAmPmS);
            int firstMinI = Functions.atoi(firstMinS);
            int secHourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(secHourS), secAmPmS);
            int secMinI = Functions.atoi(secMinNoDayS);

            // true asks first ≤ second, false asks first ≥ second; hours decide first, then
            // minutes. Example: a start of 10:30 against an end of 10:15 with the same designator
            // and true gives equal hours and 30 > 15, so the result is false.
            if (lessThanB == true) {
                if (firstHourI < secHourI) {
                    return true;
                } else if (firstHourI == secHourI & firstMinI <= secMinI) {
                    return true;
                }
            } else if (firstHourI > secHourI) {
                return true;
            } else if (firstHourI == secHourI & firstMinI >= secMinI) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the lower-cased designator after the two minute digits. Example: "15p" (length 3)
     * reads from index 2 and gives "p", and "15 P" (length 4) reads from index 3 and gives "p".
     * Any other length prints a message and returns "".
     */
    public String GetAmPmVal(String myMinS) {
        String AmPmValS = "";
        int minLength = 0;
        minLength = myMinS.length();
        if (minLength == 3 | minLength == 4) { //minutes followed by the designator, with or without a space
            if (minLength == 3) {
                AmPmValS = myMinS.substring(2, minLength).trim();
            } else {
                AmPmValS = myMinS.substring(3, minLength).trim();
            }
            AmPmValS = AmPmValS.toLowerCase();
        } else {
            System.out.println("The minute value has an incorrect length in function 'GetAmPmVal' in resource screen");
        }
        return AmPmValS;
    }

    /**
     * Read-only table model over a Vector of row Vectors. The row and column counts are fixed at
     * construction instead of being read from the data, so they must match the Vectors passed in.
     */
    class employeeTableModel
            extends AbstractTableModel
    {

        int rowCount, colCount;

        Vector dataEntries, columnTitles;

        public employeeTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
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
            // Each row is itself a Vector; a column index beyond that row's size throws.
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }

    /**
     * Column-model and table-model events need no response on this screen; these listener methods
     * have empty bodies.
     */
    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }

    /**
     * Clears only the period combo's selection; every other field keeps its value.
     */
    public void DBClear(SchedulerDB db) {
        CourseNumClassPdsC.setSelectedIndex(-1);
    }

    /**
     * Attaches the listener to the combo's editor component. Under the Metal look and feel it also
     * attaches it to the arrow button and returns; under any other look and feel it attaches it to
     * the combo itself. When no look and feel is set, only the editor gets the listener.
     */
    public static void registerComboFocusListener(JComboBox box, FocusListener listener) {
        //Editor component of the combo box
        Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);
        //Component for MetalLookAndFeel
        LookAndFeel currentLAF = null;
        if ((currentLAF = UIManager.getLookAndFeel()) != null) {
            if (currentLAF.getID().equals("Metal") == true) {
                Component[] comboComponents = box.getComponents();
                for (int i = 0; i < comboComponents.length; i++) {
                    if (comboComponents[i] instanceof MetalComboBoxButton) {
                        comboComponents[i].addFocusListener(listener);
                        return;
                    }
                }
            }
            //Component for other look and feels
            box.addFocusListener(listener);
        }
    }

	/**
	 * Builds the teacher list from empsub sorted by last name. Each name is formatted as "Last,
	 * First Middle", "Last, Middle" when the first name is blank, or "Last" alone. Rows with a
	 * blank last name are skipped. An empty Vector is returned when the query finds nothing or
	 * fails.
	 */
	Vector getTeachers() {

		Vector teacherV = new Vector(1, 1);
		try {
			String oldTeacherS = "";
			String nextTeaLNameS = "";
			String nextTeaFNameS = "";
			String nextTeaMidNameS = "";
			String fullNameS = "";

			String SelectS;

			int nextRow = 0;
			SelectS = "";
			SelectS = "SELECT eslname, esfname, esmidname FROM empsub ORDER BY eslname" ;

			EmpQuery(SelectS);
			resEmpsubRS.first();
			if (resEmpsubRS.first()) {
				do {

					nextTeaLNameS = resEmpsubRS.getString("eslname");
					if (nextTeaLNameS == null) {
						nextTeaLNameS = "";
					}
					nextTeaLNameS = nextTeaLNameS.trim();

					nextTeaFNameS = resEmpsubRS.getString("esfname");
					if (nextTeaFNameS == null) {
						nextTeaFNameS = "";
					}
					nextTeaFNameS = nextTeaFNameS.trim();

					nextTeaMidNameS = resEmpsubRS.getString("esmidname");
					if (nextTeaMidNameS == null) {
						nextTeaMidNameS = "";
					}
					nextTeaMidNameS = nextTeaMidNameS.trim();

					// Example: ("Last", "First", "M") gives "Last, First M", and ("Last", "", "M")
					// gives "Last, M".
					if (!nextTeaLNameS.equals("")) { //start main if

						fullNameS = "";
						fullNameS = nextTeaLNameS;
						if (!nextTeaFNameS.equals("")) {//start comma and/or midinit if
							fullNameS = fullNameS + ", " + nextTeaFNameS;
							if (!nextTeaMidNameS.equals("")) {
								fullNameS = fullNameS + " " + nextTeaMidNameS; //add middle name
							}
						} else { //do this if no first name

							if (!nextTeaMidNameS.equals("")) {
								fullNameS = fullNameS + ", " + nextTeaMidNameS; //add middle name
							}
						}

						//add string to new teachers only
						if (!oldTeacherS.equals(fullNameS)) {
							teacherV.addElement(fullNameS);
							oldTeacherS = fullNameS;
						}
					} //end main if
				} while (resEmpsubRS.next());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return teacherV;
	}

	/**
	 * Builds the course list from courses sorted by cocorlocal, starting with a blank " " entry so
	 * the combo can show no course. A name is added when it differs from the one just added and
	 * its cocomm is not "O".
	 */
	Vector getCourses() {

        Vector courseV = new Vector(1, 1);
        try {
              String SelectS = "SELECT * FROM courses ORDER BY cocorlocal";

            CourseQuery(SelectS);
          resCoursesRdbRS.first();
          if (resCoursesRdbRS.first()) {
              String myoldCourseS = "";
              String nextCourseNameS = "";
              String resCommS = "";
            int nextRow = 0;

              courseV.addElement(" "); //add initial blank value

              do {
                  nextCourseNameS = resCoursesRdbRS.getString("cocorlocal");

                  if (nextCourseNameS == null) {
                      nextCourseNameS = "";
                  }

                  nextCourseNameS = nextCourseNameS.trim();

                  resCommS = resCoursesRdbRS.getString("cocomm");
                  if (resCommS == null) {
                      resCommS = "";
                  }
                  resCommS = resCommS.trim();

                  //skip repeated names and courses marked 'O'
                  if (nextCourseNameS != "" & !myoldCourseS.equals(nextCourseNameS) & !resCommS.equals("O")) {
                      courseV.addElement(nextCourseNameS);
                      myoldCourseS = nextCourseNameS;
                  }
              }
          while (resCoursesRdbRS.next()) ;
          }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return courseV;
    }

	/**
	 * Looks up the typed course together with GradeT's value as a number in cogdfrom and returns
	 * the first match's cocredit. It returns 0.0 when nothing matches or the query fails.
	 */
	float getCourseCreditRate() { //if no credit rate returns 0.0

		float nextCreditRateF = 0.0f;
		try {
			String queryS = "cocorlocal = ";
			queryS = queryS + "'" + CourseC.getEditor().getItem().toString().trim().replace("'", "''") + "'";

			queryS = queryS + " and cogdfrom = ";

			// atoi turns the grade into a number, so it is written into the SQL without quotes.
			queryS = queryS + Functions.atoi(GradeT.getText().trim());

			String SelectS = "SELECT * FROM courses WHERE " + queryS;

			CourseQuery(SelectS);
			resCoursesRdbRS.first();
			String nextCourseNameS = "";
			String nextCreditRateS = "";

			if (resCoursesRdbRS.first()) {

				nextCreditRateF = resCoursesRdbRS.getFloat("cocredit");

			} //end main if

		} catch (Exception e) {
			e.printStackTrace();
		}
		return nextCreditRateF;
	}

	//Read-only table model
	class semesterTableModel
            extends AbstractTableModel
    {

        /**
         * The semester grid's model; the same read-only pattern as employeeTableModel, with counts
         * fixed at construction.
         */
        int rowCount, colCount;

        Vector dataEntries, columnTitles;

        public semesterTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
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

    //Read-only table model
    class staffTableModel
            extends AbstractTableModel
    {

        /**
         * The staff grid's model; the same read-only pattern, with MaxStaffCol columns of id,
         * last, first and middle name.
         */
        int rowCount, colCount;

        Vector dataEntries, columnTitles;

        public staffTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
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

/**
 * Background of the grid dialogs' content panes.
 */
private Color defaultColor = new Color(104,174,130);

/**
 * Background of the button strip and of the key-field captions that ResetColors repaints.
 */
private Color yellowColor = new Color(250,251,206);

/**
 * Shared by both grid dialogs; whichever grid was built last replaces it.
 */
private JScrollPane resoScrollPane;

private JViewport resoViewPort;

private JTable semesterTable;

private JTable staffTable;

/**
 * Semester dialog, built on the first showSemesterGrid call and reused afterwards, so its rows
 * reflect the semester list as it was then.
 */
private JDialog resoFrame = null;

/**
 * Owner passed to both dialogs.
 */
private Frame resof = null;

/**
 * Teacher names are compared on at most this many characters plus one (26) in GetTeacherIndexVal.
 */
private int teachersNameLengthI = 25;

private int semesGridIndex = 0;

/**
 * Grid column that holds the semester code; 0 is the first column.
 */
private int semesCodeGridLoc = 0;

/**
 * Grid column that holds the staff id.
 */
private int staffCodeGridLoc = 0;

// table stuff to handle grids
private int MaxCol = 5;

/**
 * Staff grid width: id, last, first and middle name.
 */
private int MaxStaffCol = 4;

/**
 * Code of the semester row last chosen in the grid.
 */
private String semesterS;

private String staffS;

/**
 * Repaints the key-field captions yellow and the others black. DistLearnL is set twice and ends
 * black. Next and Previous call this before loading a record.
 */
private void ResetColors() {
	TeacherL.setBackground(yellowColor);
	CourseL.setBackground(yellowColor);
	PeriodL.setBackground(yellowColor);
	RoomL.setBackground(yellowColor);
	GradeL.setBackground(yellowColor);
	SectionL.setBackground(yellowColor);
	StaffL.setBackground(yellowColor);
	DistLearnL.setBackground(yellowColor);

	Period1L.setBackground(Color.black);
	Period2L.setBackground(Color.black);
	Period3L.setBackground(Color.black);
	Period4L.setBackground(Color.black);
	
	MaxL.setBackground(Color.black);
	LocksL.setBackground(Color.black);
	DistLearnL.setBackground(Color.black);
	DayL.setBackground(Color.black);
	MonL.setBackground(Color.black);
	StartL.setBackground(Color.black);
	EndL.setBackground(Color.black);
	TuesL.setBackground(Color.black);
	WedL.setBackground(Color.black);
	ThursL.setBackground(Color.black);
	FriL.setBackground(Color.black);
	SatL.setBackground(Color.black);
	YearL.setBackground(Color.black);
	LevelL.setBackground(Color.black);
	recNumL.setBackground(Color.black);
}

/**
* Requirement for implementing ListSelectionListener.
*/
@Override
public void valueChanged(ListSelectionEvent e) {

	// Reads the semester grid's selected row and keeps the whole row highlighted.
	semesterTable.getSelectedColumn();
	int myRow = semesterTable.getSelectedRow();
	semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);

	boolean valueAdjustingB = e.getValueIsAdjusting();
	if (valueAdjustingB) {
		// The full-row selection is set in both branches, so the row stays highlighted while the
		// mouse drags as well as after release.
		semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
		semesterTable.setRowSelectionInterval(myRow, myRow);
	} else {
		// Once the selection settles, the code in column semesCodeGridLoc selects the matching
		// item in the off-screen combo, and SemesterT shows that item's full text.
		semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
		semesterTable.setRowSelectionInterval(myRow, myRow);
		semesterS = semesterTable.getValueAt(myRow, semesCodeGridLoc).toString();
		try {
			SetSemesterDummyCombo(semesterS);
			String fullCodeS = GetSemesString(semesterS);
			SemesterT.setText(fullCodeS);
		} catch (Exception ee) {
		}
	}
}

/**
 * Negative indices, meaning nothing selected, are clamped to row and column 0 before the row is
 * highlighted. The semester choice is then handed to MyValueChanged.
 */
public void semesterTableColumnSelectionChanged(ListSelectionEvent e) {
	int myCol = semesterTable.getSelectedColumn();
	int myRow = semesterTable.getSelectedRow();
	if (myRow < 0) {
		myRow = 0;
	}
	if (myCol < 0) {
		myCol = 0;
	}
	semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);
	semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
	semesterTable.setRowSelectionInterval(myRow, myRow);
	new ListSelectionEvent(semesterTable, 0, 0, false);
	boolean adjustingB = e.getValueIsAdjusting();
	MyValueChanged("semester", adjustingB);
}

/**
 * The staff-grid counterpart: clamps to row 0 and hands the row to MyValueChanged as "staff",
 * which copies the id into StaffT.
 */
public void staffTableColumnSelectionChanged(ListSelectionEvent e) {
	int myCol = staffTable.getSelectedColumn();
	int myRow = staffTable.getSelectedRow();
	if (myRow < 0) {
		myRow = 0;
	}
	if (myCol < 0) {
		myCol = 0;
	}
	staffTable.setValueAt(staffTable.getValueAt(myRow, 0), myRow, 0);
	staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
	staffTable.setRowSelectionInterval(myRow, myRow);
	new ListSelectionEvent(staffTable, 0, 0, false);
	boolean adjustingB = e.getValueIsAdjusting();
	MyValueChanged("staff", adjustingB);
}

@Override
public void columnSelectionChanged(ListSelectionEvent e) {
	int myCol = semesterTable.getSelectedColumn();
	int myRow = semesterTable.getSelectedRow();
	if (myRow < 0) {
		myRow = 0;
	}
	if (myCol < 0) {
		myCol = 0;
	}
	semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);
	semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
	semesterTable.setRowSelectionInterval(myRow, myRow);
	ListSelectionEvent myEvent = new ListSelectionEvent(semesterTable, 0, 0, false);
	valueChanged(myEvent);
}

// selection handling shared by the semester and staff grids
public void MyValueChanged(String tableNameS, boolean valueAdjustingB) {
	// The semester branch repeats valueChanged's logic. The staff branch below copies the id in
	// column staffCodeGridLoc into StaffT once the selection settles.
	if (tableNameS.equals("semester")) {
		semesterTable.getSelectedColumn();
		int myRow = semesterTable.getSelectedRow();
		semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);
		if (valueAdjustingB) {
			semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
			semesterTable.setRowSelectionInterval(myRow, myRow);
		} else {
			semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
			semesterTable.setRowSelectionInterval(myRow, myRow);
			semesterS = semesterTable.getValueAt(myRow, semesCodeGridLoc).toString();
			try {
				SetSemesterDummyCombo(semesterS);
				String fullCodeS = GetSemesString(semesterS);
				SemesterT.setText(fullCodeS);
			} catch (Exception ee) {
			}
		}
	}
	if (tableNameS.equals("staff")) {
		staffTable.getSelectedColumn();
		int myRow = staffTable.getSelectedRow();
		staffTable.setValueAt(staffTable.getValueAt(myRow, 0), myRow, 0);
		if (valueAdjustingB) {
			staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
			staffTable.setRowSelectionInterval(myRow, myRow);
		} else {
			staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
			staffTable.setRowSelectionInterval(myRow, myRow);
			staffS = staffTable.getValueAt(myRow, staffCodeGridLoc).toString();
			try {
				StaffT.setText(staffS);
			} catch (Exception ee) {
			}
		}
	}
}

/**
 * Builds the semester dialog on first use, with one row per item of SemesterDummyC. Column 0 holds
 * the code, and columns GP1 to GP4 hold "X" where the item's text lists that grading period. Each
 * call then selects and scrolls to the current code's row and shows the dialog; a code not in the
 * grid shows an error instead.
 */
protected void showSemesterGrid() {
	if (resoFrame == null) {
		boolean empty = false;
		boolean nullval = false;
		int rowCnt = 0;
		int myCol = 0;
		int myRow = 0;
		Vector RowV = null;
		String mySemesS = "";
		String myTablesSemesS = "";
		String myGP1S = "";
		String myGP2S = "";
		String myGP3S = "";
		String myGP4S = "";
		String mySemestersS = "";
		boolean mySingleGpB = false;
		
		try {
			// get number of all items loaded from db
			int MaxRow = SemesterDummyC.getItemCount();
			String fieldValS = "";
			Vector RowDataV = new Vector(1,1);
			Vector ColHeadersV = new Vector(1,1);
		
			ColHeadersV.addElement("Semes");
			ColHeadersV.addElement("GP1"); 
			ColHeadersV.addElement("GP2");
			ColHeadersV.addElement("GP3"); 
			ColHeadersV.addElement("GP4");
		
			do {
				int colCnt = 0;
				RowV = new Vector(1,1);
				// Example: an item such as "S1 GP1 GP2" gives the row S1, X, X, "", "".
				mySemesS = GetSemesCode(rowCnt);
				mySemestersS = GetSemesString(mySemesS);
				do {
					if (colCnt == 0) {			
						fieldValS = mySemesS;
					} else {
						mySingleGpB = GetGradingPeriodDeterminate(colCnt, mySemestersS);
						if (mySingleGpB) {
							fieldValS = "X";
						} else {
							fieldValS = "";
						}
					}
				
					RowV.addElement(fieldValS);
					if (colCnt == 0) {
						myTablesSemesS = ((SchedDBComboBoxModel)SemesterDummyC.getModel()).getCode();
						if (myTablesSemesS == null) {
							myTablesSemesS = "";
						}
						myTablesSemesS = myTablesSemesS.trim();
						if (mySemesS.equals(myTablesSemesS)) {
							semesGridIndex = rowCnt;
						}
					}
					colCnt++;
				} while (colCnt < MaxCol);
				RowDataV.addElement(RowV);
				rowCnt++;
			} while (rowCnt < MaxRow);
			semesterTable = new JTable(new semesterTableModel(RowDataV, ColHeadersV, rowCnt, MaxCol));				
		} catch (Exception ee) {
		}

		// Both selection kinds are turned off after cell selection; the listener code keeps whole
		// rows highlighted through explicit intervals.
		semesterTable.setCellSelectionEnabled(true);
		semesterTable.setRowSelectionAllowed(false);
		semesterTable.setColumnSelectionAllowed(false);
		semesterTable.setSelectionBackground(Color.blue);
		semesterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// the table does not register the selection listener on its own
		ListSelectionModel cellSelectionModel = semesterTable.getSelectionModel();
		cellSelectionModel.addListSelectionListener(this);

		resoScrollPane = new JScrollPane(semesterTable);
		resoScrollPane.setAutoscrolls(false);
		resoFrame = new JDialog(resof, "Select Semesters");
		Container resoPane = resoFrame.getContentPane();
		resoFrame.setResizable(false);
		resoFrame.setLocation(15, 225);
		resoFrame.setSize(389, 304);
		resoPane.setBackground(defaultColor);
		resoPane.add(resoScrollPane, BorderLayout.CENTER);
		resoViewPort = (JViewport)semesterTable.getParent();
	}
	// Recomputed on every call from the combo's current code; a blank code gives row 0 and an
	// unknown one gives -1.
	semesGridIndex = getCurrentGridRow(((SchedDBComboBoxModel)SemesterDummyC.getModel()).getCode());
	if (semesGridIndex >= 0) {
		semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
		semesterTable.setRowSelectionInterval(semesGridIndex, semesGridIndex);
		// scroll to make visible
		Rectangle myRectangle = new Rectangle(semesterTable.getCellRect(semesGridIndex, 0, true));
		semesterTable.scrollRectToVisible(myRectangle);
		resoFrame.requestFocus();
		resoFrame.setVisible(true);
	} else {
		System.out.println("semesGridIndex is = -1, setting to 0 temporarily");
		semesGridIndex = 0;
		myDialog = new showDialog(pane, "ERROR Semester code is not in the manual");
	}
}

// returns the grid row holding the given semester code, -1 if absent, 0 for a blank code
private int getCurrentGridRow(String mySemesCodeS) {
	int numGridRecs = semesterTable.getRowCount();
	int nextRow = 0;
	String currSemeS = "";
	boolean found = false;

	if (mySemesCodeS == null) {
		mySemesCodeS = "";
	}
	mySemesCodeS = mySemesCodeS.trim();
	// Linear search down the code column; the first row whose trimmed code matches wins, and no
	// match gives -1.
	if (!mySemesCodeS.equals("")) {
		do {
			currSemeS = semesterTable.getValueAt(nextRow, semesCodeGridLoc).toString().trim();
			if (currSemeS.equals(mySemesCodeS)) {
				found = true;
				break;
			}
			nextRow++;
		} while (nextRow < numGridRecs);
		if (!found) {
			nextRow = -1;
		}
		return nextRow;
	}
	return 0;
}

// returns the code in front of the first space of the semester combo item at the given row
String GetSemesCode(int myrowCntI){
	String semesCodeS = "";
	String mySingleCodeS = "";
	try { 
		int nextRowI = -1;
		int maxNumRowsI = SemesterDummyC.getItemCount();
		do {
			nextRowI++;
			semesCodeS = (String)SemesterDummyC.getItemAt(nextRowI);
			int spaceLoc1 = semesCodeS.indexOf(" ", 0);
			mySingleCodeS = semesCodeS.substring(0, spaceLoc1);
			if (mySingleCodeS == null) {
				mySingleCodeS = "";
			}
		} while ((nextRowI != myrowCntI) && (nextRowI < maxNumRowsI));
	} catch(Exception e) { e.printStackTrace(); }	 
	return mySingleCodeS.trim();
}

// returns the whole semester combo item whose code matches the given one
String GetSemesString(String mySemesCodeS){
	String fullSemesCodeS = "";
	String semesCodeS = "";
	try { 
		int nextRowI = 0;
		int maxNumRowsI = SemesterDummyC.getItemCount();
		do {
			semesCodeS = GetSemesCode(nextRowI);
			if (semesCodeS == null) {
				semesCodeS = "";
			}
			semesCodeS = semesCodeS.trim();
			if (semesCodeS.equals(mySemesCodeS)) {
				fullSemesCodeS = (String)SemesterDummyC.getItemAt(nextRowI);
				if (fullSemesCodeS == null) {
					fullSemesCodeS = "";
				}
				fullSemesCodeS = fullSemesCodeS.trim();
				return fullSemesCodeS;
			}
			nextRowI++;
		} while ((nextRowI < maxNumRowsI));
	} catch(Exception e) { e.printStackTrace(); }	
	return fullSemesCodeS;
}

/**
 * Text longer than two characters, once trimmed, gives everything from index 3 on, trimmed; two
 * characters or fewer gives "1". Example: "GP 4" gives "4".
 */
String GetGradingPeriod(String gpS) {
	String myGradingPdS = "";
	gpS = gpS.trim();
	if (gpS.length() > 2) {
		myGradingPdS = gpS.substring(3, gpS.length());
	} else {
		myGradingPdS = "1";
	}
	return myGradingPdS.trim();
}

// tells whether the semester string lists the given grading period after its code
boolean GetGradingPeriodDeterminate(int pdToGetI, String fullSemesS) {
	String myGPS = "";
	String myCodesOnlyS = "";
	String myNumericGpS = "";
	boolean gpMatchesB = false;

	int firstSpacePosI = fullSemesS.indexOf(" ", 0);
	if (firstSpacePosI > -1) {
		myCodesOnlyS = fullSemesS.substring(firstSpacePosI + 1, fullSemesS.length());
		int nextPdI = -1;
		boolean moreToProcessB = true;
		do {
			int nextSpaceLocI = myCodesOnlyS.indexOf(" ", 0);
			if (nextSpaceLocI > -1) {
				myGPS = myCodesOnlyS.substring(0, nextSpaceLocI);
				myNumericGpS = myGPS.substring(2, myGPS.length());
				if (Functions.atoi(myNumericGpS.trim()) == pdToGetI) {
					gpMatchesB = true;
					moreToProcessB = false;
				} else {
					gpMatchesB = false;
					myCodesOnlyS = myCodesOnlyS.substring(nextSpaceLocI + 1, myCodesOnlyS.length());
				}
			} else {
				moreToProcessB = false;
				myNumericGpS = myCodesOnlyS.substring(2, myCodesOnlyS.length());
				if (Functions.atoi(myNumericGpS.trim()) == pdToGetI) {
					gpMatchesB = true;
				} else {
					gpMatchesB = false;
				}
			}
		} while (moreToProcessB);
	} else {
		gpMatchesB = false;
	}
	
	return gpMatchesB;
}

/**
 * True when this school year already has a resource row with the given section; false when none
 * exists or the query fails.
 */
boolean ValidateSectionNumber(String mySectionNumS) {
	boolean inFileB = false;
	try {
		// check if section already exists with that number
		String orderS = null;
		String queryS = "resection = ";
		queryS += "'" + mySectionNumS.trim().replace("'", "''") + "'";
		queryS += " AND reyear = '" + myYearS + "'";
		String SelectS = "SELECT * FROM resource WHERE " + queryS;
		// ResourceQuery leaves its result in resEmpsubRS, so that field, not resourceSet, is read
		// here.
		ResourceQuery(SelectS);
		resEmpsubRS.first();
		if (resEmpsubRS.first()) {
			inFileB = true;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	return inFileB;
}

/**
 * Returns the index of the first teacher item whose first 26 characters equal the trimmed name. If
 * no item matches, the loop reads one past the end, where the default model returns null, and the
 * blank text makes the result -1. Null input or an empty list also gives -1.
 */
int GetTeacherIndexVal(String myTeaValS) {
	int teaIndexI = -1;
	int numOfListItemsI = TeacherC.getItemCount();
	int teaNameLengthI = 0;
	String TeacherS = "";
	if ((myTeaValS != null) && (numOfListItemsI > 0)) {
		do {
			teaIndexI++;
			TeacherS = (String)TeacherC.getItemAt(teaIndexI);
			if (TeacherS == null) {
				TeacherS = "";
			}
			TeacherS = TeacherS.trim();
			teaNameLengthI = TeacherS.length();
			if (teaNameLengthI < teachersNameLengthI + 1) {
				TeacherS = TeacherS.substring(0, teaNameLengthI);
			} else {
				TeacherS = TeacherS.substring(0, teachersNameLengthI + 1);
			}
		} while ((!TeacherS.trim().equals(myTeaValS.trim())) && (teaIndexI < numOfListItemsI));
	}
	if (TeacherS.trim().equals("")) {
		teaIndexI = -1;
	}
	return teaIndexI;
}

/**
 * Turns "Last First Middle", the space-separated form stored in TeacherT, into "Last, First
 * Middle". Everything after the second space counts as the middle name. Example: "Last First"
 * gives "Last, First", and "Last" alone comes back unchanged.
 */
String FormatTeacherNameWithComma(String fullTeachersNameS) {
	String returnNameS = "";
	
	// put in glue between last, first, middle names for people with middle names
	if (fullTeachersNameS == null) {
		fullTeachersNameS = "";
	}
	fullTeachersNameS = fullTeachersNameS.trim();
	String myFullNameS = fullTeachersNameS;
	String LName = "";
	String FName = "";
	String MidName = "";
	int fullNameLengthI = fullTeachersNameS.length();
	int spaceLoc1 = fullTeachersNameS.indexOf(" ", 0);
	if (spaceLoc1 > -1) {
// get last name
		LName = fullTeachersNameS.substring(0, spaceLoc1);
// get rest of name
		String restOfNameS = fullTeachersNameS.substring(spaceLoc1 + 1, fullNameLengthI);
		int spaceLoc2 = restOfNameS.indexOf(" ", 0);
// get first name
		if (spaceLoc2 > -1) {
			FName = restOfNameS.substring(0, spaceLoc2);
// get middle name
			MidName = restOfNameS.substring(spaceLoc2 + 1, restOfNameS.length());
		} else {
// get first name
			FName = restOfNameS.trim();
		}
	} else {
// put the whole name into LName and leave first and middle name blank
		LName = fullTeachersNameS;
	}
	returnNameS = LName.trim();
	if(!returnNameS.equals("")) {
		if (!FName.trim().equals("")) {
			returnNameS += ", " + FName;
			if (!MidName.equals("")) {
				returnNameS += " " + MidName;
			}
		} else if (!MidName.equals("")) {
			returnNameS += ", " + MidName;
		}
	}

	return returnNameS;
}

    /**
     * Read-only record number of the loaded row; Delete and SaveSched's update use it as the row
     * key.
     */
    private JTextField recNumT = new JTextField();

    /**
     * Off-screen copy of the grade list, searched by GetGradeIndexVal.
     */
    private PAMSComboBox GradeDummyC;

    /**
     * Staff dialog, built on the first showStaffGrid call and reused.
     */
    private JDialog resoFrameStaff = null;

    private int staffGridIndex = 0;

    /**
     * Position counter for Next and Previous. 0 means no record has been stepped to yet, and -1 is
     * set after Previous jumps to the last row.
     */
    private int NextCount = 0;

    /**
     * Set by Clear. While true, Save inserts a new row instead of updating, and the next Next or
     * Previous restarts from the first or last row and clears it.
     */
    private boolean clearBool = false;

    /**
     * Builds the staff dialog once from every empsub row, with the id, last, first and middle
     * names as columns. It then selects the row whose id matches StaffT and shows the dialog; an
     * id not in the grid only prints a message.
     */
    protected void showStaffGrid() {
        if (resoFrameStaff == null) {
            boolean empty = false;
            boolean nullval = false;
            int rowCnt = 0;
            int myCol = 0;
            int myRow = 0;
            Vector RowV = null;
            String myStaffS = "";
            String myTablesStaffS = "";
            String nextStaffIdS = "";
            String nextTeaLNameS = "";
            String nextTeaFNameS = "";
            String nextTeaMidNameS = "";
            boolean mySingleGpB = false;
            try {
                String fieldValS = "";
                Vector RowDataV = new Vector(1, 1);
                Vector ColHeadersV = new Vector(1, 1);
                ColHeadersV.addElement("Staff id");
                ColHeadersV.addElement("Last Name");
                ColHeadersV.addElement("First Name");
                ColHeadersV.addElement("Middle Name");
                String SelectS = "SELECT esstaffid, eslname, esfname, esmidname "
                        + "FROM empsub ORDER BY eslname, esfname, esmidname";
                // EmpQuery runs the statement and leaves its result in resEmpsubRS
                EmpQuery(SelectS);
                // EmpQuery's cursor is read from its first row in a do-while, so each pass fills
                // one grid row of MaxStaffCol cells.
                resEmpsubRS.first();
                do {
                    //get the field values in this Resultset row for this query
                    int colCnt = 0;
                    RowV = new Vector(1, 1);
                    do {
                        switch (colCnt) {
                            case 0:
                                nextStaffIdS = resEmpsubRS.getString("esstaffid");
                                if (nextStaffIdS == null) {
                                    nextStaffIdS = "";
                                }
                                nextStaffIdS = nextStaffIdS.trim();
                                fieldValS = nextStaffIdS;
                                break;
                            case 1:
                                nextTeaLNameS = resEmpsubRS.getString("eslname");
                                if (nextTeaLNameS == null) {
                                    nextTeaLNameS = "";
                                }
                                nextTeaLNameS = nextTeaLNameS.trim();
                                fieldValS = nextTeaLNameS;
                                break;
                            case 2:
                                nextTeaFNameS = resEmpsubRS.getString("esfname");
                                if (nextTeaFNameS == null) {
                                    nextTeaFNameS = "";
                                }
                                nextTeaFNameS = nextTeaFNameS.trim();
                                fieldValS = nextTeaFNameS;
                                break;
                            case 3:
                                nextTeaMidNameS = resEmpsubRS.getString("esmidname");
                                if (nextTeaMidNameS == null) {
                                    nextTeaMidNameS = "";
                                }
                                nextTeaMidNameS = nextTeaMidNameS.trim();
                                fieldValS = nextTeaMidNameS;
                                break;
                        }
                        RowV.addElement(fieldValS);
                        if (colCnt == 0) {
                            myTablesStaffS = StaffT.getText().trim().toString();
                            if (myTablesStaffS == null) {
                                myTablesStaffS = "";
                            }
                            myTablesStaffS = myTablesStaffS.trim();
                            // Remembers which row holds StaffT's id while the grid is built; the
                            // lookup after construction recomputes it.
                            if (nextStaffIdS.equals(myTablesStaffS)) {
                                staffGridIndex = rowCnt;
                            }
                        }
                        colCnt = colCnt + 1;
                    } while (colCnt < MaxStaffCol);
                    RowDataV.addElement(RowV);
                    rowCnt = rowCnt + 1;
                } while (resEmpsubRS.next());
                staffTable =
                        new JTable(new staffTableModel(RowDataV, ColHeadersV, rowCnt, MaxStaffCol));
            } catch (Exception ee) {
            }

            // Cell selection only; whole rows are highlighted through the selection intervals below.
            staffTable.setCellSelectionEnabled(true);
            staffTable.setRowSelectionAllowed(false);
            staffTable.setColumnSelectionAllowed(false);
            staffTable.setSelectionBackground(Color.blue);
            //this needs to be set to turn on the horizontal scrollbars
            staffTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // Add listener to the table
            ListSelectionModel cellSelectionModel = staffTable.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);

            // Create the scroll pane and add the table to it.
            resoScrollPane = new JScrollPane(staffTable);
            resoScrollPane.setAutoscrolls(false);

            resoFrameStaff = new JDialog(resof, "Select Staff ID");
            Container resoPane = resoFrameStaff.getContentPane();
            resoFrameStaff.setResizable(true);
            resoFrameStaff.setLocation(15, 225);
            resoFrameStaff.setSize(400, 400);
            resoPane.setBackground(defaultColor);
            resoPane.add(resoScrollPane, BorderLayout.CENTER);

            resoViewPort = (JViewport) staffTable.getParent();
        }
        //select the row of the current staff id
        staffGridIndex = getSemesCurrentGridRow(StaffT.getText());
        if (staffGridIndex >= 0) {
            staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
            staffTable.setRowSelectionInterval(staffGridIndex, staffGridIndex);
            Rectangle myRectangle = new Rectangle(staffTable.getCellRect(staffGridIndex, 0, true));
            staffTable.scrollRectToVisible(myRectangle);
            resoFrameStaff.requestFocus();
            resoFrameStaff.setVisible(true);
        } else {
            System.out.println("staffGridIndex is = -1, setting to 0 temporarily");
            staffGridIndex = 0;
        }
    }

    /**
     * Linear search of the staff grid's id column. The first match wins, a blank id gives 0 and no
     * match gives -1.
     */
    private int getSemesCurrentGridRow(String myStaffCodeS) {
        int numGridRecs = staffTable.getRowCount();
        int nextRow = 0;
        String currStaffS = "";
        boolean found = false;


        if (myStaffCodeS == null) {
            myStaffCodeS = "";
        }
        myStaffCodeS = myStaffCodeS.trim();
        if (!myStaffCodeS.equals("")) {

            anotherLook:
            do {
                currStaffS = staffTable.getValueAt(nextRow, staffCodeGridLoc).toString().trim();
                if (!currStaffS.equals(myStaffCodeS)) {
                    nextRow++;
                } else {
                    found = true;
                    break anotherLook;
                }
            } while (nextRow < numGridRecs);

            if (!found) {
                nextRow = -1;
            }

            return nextRow;

        } else {

            return 0;
        }
    }

    /**
     * Selects combo items one at a time until the model's code equals the given code. If none
     * matches, the last item stays selected. A blank code selects index 1, the second item.
     */
    void SetSemesterDummyCombo(String semesterCodeS) {

        try {
            if (semesterCodeS == null) {
                semesterCodeS = "";
            }
            semesterCodeS = semesterCodeS.trim();

            String myCodeS = "";

            if (!semesterCodeS.equals("")) {

                int numComboItemsI = SemesterDummyC.getItemCount();
                int nextItemI = 0;

                anotherItem:
                do {
                    SemesterDummyC.setSelectedIndex(nextItemI);
                    myCodeS =
                            ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
                    myCodeS = myCodeS == null ? "" : myCodeS;
                    myCodeS = myCodeS.trim();
                    if (!myCodeS.equals(semesterCodeS)) {
                        nextItemI++;
                    } else {
                        break anotherItem;
                    }
                } while (nextItemI < numComboItemsI);

            } else {
                SemesterDummyC.setSelectedIndex(1);
                myCodeS =
                        ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
                myCodeS = myCodeS == null ? "" : myCodeS;
                myCodeS = myCodeS.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when a resource row already has the form's period code, room, semester code and the
     * course in CourseT; false when none does or the query fails. DBSave reads true as a duplicate
     * key.
     */
    boolean ValidatePrimaryKey() {
        try {
            String roomS = RoomT.getText();
            roomS = roomS == null ? "" : roomS;
            roomS = roomS.trim();
            String periodS = ((SchedDBComboBoxModel) CourseNumClassPdsC.getModel()).getCode();
            periodS = periodS == null ? "" : periodS;
            periodS = periodS.trim();
            String semesS = ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
            semesS = semesS == null ? "" : semesS;
            semesS = semesS.trim();
            String courseS = CourseT.getText();
            courseS = courseS == null ? "" : courseS;
            courseS = courseS.trim();
            String orderS = null;

            // Quotes in the values are doubled so they stay inside the SQL literals
            String queryS = "reperiod = '";
            queryS = queryS + periodS.replace("'", "''") + "'";
            queryS = queryS + " AND reroom = '" + roomS.replace("'", "''") + "'";
            queryS = queryS + " AND resemester = '" + semesS.replace("'", "''") + "'";
            queryS = queryS + " AND recourse = '" + courseS.replace("'", "''") + "'";

            String SelectS = "SELECT * FROM resource WHERE " + queryS;

            // The result lands in resEmpsubRS, the field ResourceQuery writes.
            ResourceQuery(SelectS);
            resEmpsubRS.first();
            if (!resEmpsubRS.first()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the code in front of the first space of the given grade text and returns the index of
     * the first GradeDummyC item with the same leading code. Items without a space give an empty
     * code. Example: "09 Ninth" finds the item starting "09 " at its index. With no match the
     * result is 0.
     */
    int GetGradeIndexVal(String myGradeValS) {
        int gradeIndexI = -1;
        String nextCodeS = "";

        int numOfListItemsI = GradeDummyC.getItemCount();
        String myGradeS = "";
        String myGradeValCodeS = "";

        //parse for the value code, if present
        int spacePosI = myGradeValS.indexOf(" ", 0);
        if (spacePosI > -1) {
            myGradeValCodeS = myGradeValS.substring(0, spacePosI).trim();
        } else {
            String tempS = myGradeValS;
            tempS = tempS == null ? "" : tempS;
            myGradeValCodeS = tempS.trim();
        }

        if (myGradeValS != null) {
            if (numOfListItemsI > 0) {
                anotherGrade:
                do {
                    gradeIndexI = gradeIndexI + 1;
                    nextCodeS = (String) GradeDummyC.getItemAt(gradeIndexI);
                    nextCodeS = nextCodeS == null ? "" : nextCodeS;
                    nextCodeS = nextCodeS.trim();

                    spacePosI = nextCodeS.indexOf(" ", 0);
                    myGradeS = "";
                    if (spacePosI > -1) {
                        myGradeS = nextCodeS.substring(0, spacePosI);
                    }

                    if (!myGradeS.trim().equals(myGradeValCodeS) && gradeIndexI < numOfListItemsI) {
                        continue anotherGrade;
                    } else {
                        break anotherGrade;
                    }
                } while (true);
            }
        } else {
            myGradeS = "";
        }

        if (myGradeS.trim().equals("")) {
            gradeIndexI = 0;
        }
        return gradeIndexI;
    }

    /**
     * Runs one SQL statement on the shared PAMSFrame connection. Errors are printed and not
     * rethrown; false is returned when the statement fails.
     */
    private boolean Execute(String Exe) {
        Statement stmt = null;
        try {
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            SQLException ex = e;
            // Chained SQLExceptions are walked so each message in the chain is printed.
            while (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
        try {
            stmt.execute(Exe);
        } catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the button strip and attaches handlers to Clear, Save, Previous, Next, Delete and
     * Help. The button objects are locals, separate from the button fields declared later in the
     * class.
     */
    public void setButtonPanel() {
        Color popupColor = yellowColor;
        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();
        // GridLayout with a non-zero row count ignores the column count, so all twelve buttons
        // share one row of equal cells.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
        buttonPanel.setBounds(0, screen.height - 60, screen.width, 45);
        space1Panel.setBackground(popupColor);
        buttonPanel.setBackground(popupColor);
        space2Panel.setBackground(popupColor);
        southPanel.add(space1Panel, BorderLayout.NORTH);
        southPanel.add(space2Panel, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.CENTER);
        JLabel PRILabel = new JLabel();
        JLabel NOTELabel = new JLabel();
        //////////////////////////    BUTTONS    ////////////////////////
        PAMSButton DeleteB;
        DeleteB = new PAMSButton("Delete");
        PAMSButton LastB;
        LastB = new PAMSButton("Last");
        PAMSButton helpB;
        helpB = new PAMSButton("Help");
        PAMSButton ClearB;
        ClearB = new PAMSButton("Clear");
        PAMSButton SaveB;
        SaveB = new PAMSButton("Save");
        PAMSButton NextB;
        NextB = new PAMSButton("Next");
        PAMSButton PreviousB;
        PreviousB = new PAMSButton("Previous");
        PAMSButton PrtScrB;
        PrtScrB = new PAMSButton("Prt Scr");
        PAMSButton PrtRptB;
        PrtRptB = new PAMSButton("Prt Rpt");
        PAMSButton Find1B;
        Find1B = new PAMSButton("Find 1");
        PAMSButton Find2B;
        Find2B = new PAMSButton("Find 2");
        PAMSButton CallOptionsButton;

        CallOptionsButton = new PAMSButton("Options");



        /*update Button Tool tips*/
        DeleteB.setToolTipText("Delete current record  Ctrl-6");
        helpB.setToolTipText("Help!!!");
        SaveB.setToolTipText("Save current record Ctrl-Z");
        PrtScrB.setToolTipText("Print screen  Ctrl-O");
        PrtRptB.setToolTipText("Run report   Ctrl-P");
        LastB.setToolTipText("Last");
        NextB.setToolTipText("Next");
        PreviousB.setToolTipText("Previous");
        ClearB.setToolTipText("Blank Record");
        Find1B.setToolTipText("Find By Pick List");
        Find2B.setToolTipText("Find By Clicked Selection");
        CallOptionsButton.setToolTipText("Call Setup Options Window  Ctrl-A");

        CallOptionsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
            }
        });
        // Sets clearBool so the next Save inserts a new row, moves the cursor back to the first
        // row, and empties the form.
        ClearB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                clearBool = true;
                try {
                    resourceSet.first();
                } catch (SQLException sqle) {
                }
                ClearScreen();
            }
        });

        SaveB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    SaveSched();
                } catch (Exception ex) {
                    String message3 = "Saving Data (Action Listener Line: SaveB Action Listener): "
                            + ex.getMessage();
                    System.out.println(message3);
                }

            }
        });

        // While a record is shown (NextCount not 0) and Clear was not pressed, this steps back and
        // wraps to the last row past the start. Otherwise it jumps to the last row and sets
        // NextCount to -1. Example: after one Next, NextCount is 1; Previous makes it 0 and,
        // finding no earlier row, loads the last row.
        PreviousB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ResetColors();
                try {

                    if (!clearBool && NextCount != 0) {
                        NextCount--;
                        clearBool = false;

                        try {
                            if (resourceSet.previous()) {
                                fillSched();
                            } else {
                                resourceSet.last();
                                fillSched();
                            }
                        } catch (SQLException sqle) {
                            // If moving the cursor throws, it falls back to the last row and sets
                            // NextCount to -1, as a fresh backward start would.
                            String message3 = "SQL Exception Initial Query: myRS6: " + sqle.getMessage();
                            System.out.println(message3);
                            try {

                                resourceSet.last();
                                fillSched();
                                NextCount = -1;

                            } catch (SQLException sqle2) {
                                message3 = "SQL Exception Initial Query: myRS6: " + sqle.getMessage();
                                System.out.println(message3);
                            }
                        }
                    } else {
                        NextCount = -1;
                        clearBool = false;
                        try {
                            resourceSet.last();
                        } catch (SQLException sqle) {
                        }
                        fillSched();
                    }
                } catch (Exception exc) {
                }
            }
        });


        // When nothing has been stepped to yet (NextCount 0) or Clear was pressed, this loads the
        // first row and counts up. Otherwise it moves forward and wraps to the first row after the
        // last.
        NextB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println("Entered Next Listener.");
                ResetColors();
                if (!clearBool && NextCount != 0) {
                    NextCount++;
                    clearBool = false;
                    try {

                        if (resourceSet.next()) {
                            fillSched();
                        } else {
                            resourceSet.first();
                            fillSched();
                        }

                    } catch (SQLException sqle) {
                        String message3 = "resourceMain FIRST (within NextB Action): "
                                + sqle.getMessage();
                        System.out.println(message3);
                        try {
                            resourceSet.first();
                            fillSched();
                        } catch (SQLException sqle2) {
                            message3 = "resourceMain FIRST (within NextB Action):" + sqle.getMessage();
                            System.out.println(message3);
                        }
                    }
                } else {
                    try {
                        resourceSet.first();
                    } catch (SQLException sqle) {
                    }
                    fillSched();
                    NextCount++;
                    clearBool = false;
                }
            }
        });

        // Option index 0 is YES. NO (1) and closing the dialog (-1) delete nothing. The row
        // removed is the one numbered in recNumT.
        DeleteB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String Execution;
                int n;
                String[] options = {"YES", "NO"};
                n = JOptionPane.showOptionDialog(UsersMastSchedChange.this,
                        "Are you sure you wish to delete this record?", "Delete Record",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.ERROR_MESSAGE, null, options, options[1]);
                if ((n < 2) && (n > -1)) {
                    switch (n) {
                        case 0:
                            // Quotes are doubled so the value stays inside the SQL literal
                            String Where = recNumT.getText().trim().replace("'", "''");
                            try {
                                Execution = "DELETE FROM resource WHERE recnum = '" + Where + "'";
                                Execute(Execution);
                            } catch (Exception ex) {
                                String message3 = "SQL Exception DELETE after dialog: (8290) "
                                        + ex.getMessage();
                                System.out.println(message3);
                            }
                            break;

                        case 1:
                            break;
                    } //end of delete Yes/No switch
                } //end of if that checks what button was pressed
            }
        });

        // Opens the help screen for this form with a wait cursor shown while it loads.
        helpB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doHelpDialog();
            }
        });

        PrtScrB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        PrtRptB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });




        // **************************        BUTTONS        ***********************
        buttonPanel.add(CallOptionsButton);
        buttonPanel.add(DeleteB);
        buttonPanel.add(LastB);
        buttonPanel.add(helpB);
        buttonPanel.add(ClearB);
        buttonPanel.add(SaveB);
        buttonPanel.add(PreviousB);
        buttonPanel.add(NextB);
        buttonPanel.add(PrtScrB);
        buttonPanel.add(PrtRptB);
        buttonPanel.add(Find1B);
        buttonPanel.add(Find2B);
    }

  private JTextField PeriodT = new JTextField();

    private PAMSComboBox GradeC;

  /**
   * Empties the combos and text fields for a new record. SemesterT, YearT, recNumT and the day
   * check boxes keep their current state.
   */
  private void ClearScreen() {
    TeacherC.setSelectedIndex( -1);
    GradeC.setSelectedIndex( -1);
    CourseNumClassPdsC.setSelectedIndex( -1);
    CourseC.setSelectedIndex( -1);
    TeacherT.setText("");
    PeriodT.setText("");
    GradeT.setText("");
    CourseT.setText("");
    RoomT.setText("");
    SectionT.setText("");
    MaxT.setText("");
    LocksT.setText("");
    StaffT.setText("");
    DistLearnT.setText("");
    LevelT.setText("");
    MonT.setText("");
    MonStartHourT.setText("");
    MonStartMinT.setText("");
    MonEndHourT.setText("");
    MonEndMinT.setText("");
    TuesT.setText("");
    TuesStartHourT.setText("");
    TuesStartMinT.setText("");
    TuesEndHourT.setText("");
    TuesEndMinT.setText("");
    WedT.setText("");
    WedStartHourT.setText("");
    WedStartMinT.setText("");
    WedEndHourT.setText("");
    WedEndMinT.setText("");
    ThursT.setText("");
    ThursStartHourT.setText("");
    ThursStartMinT.setText("");
    ThursEndHourT.setText("");
    ThursEndMinT.setText("");
    FriT.setText("");
    FriStartHourT.setText("");
    FriStartMinT.setText("");
    FriEndHourT.setText("");
    FriEndMinT.setText("");
    SatT.setText("");
    SatStartHourT.setText("");
    SatStartMinT.setText("");
    SatEndHourT.setText("");
    SatEndMinT.setText("");
    Period1T.setText("");
    Period2T.setText("");
    Period3T.setText("");
    Period4T.setText("");
  }

  /**
   * The wait cursor is set before the help screen is built and reset afterwards.
   */
  private void doHelpDialog() {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new ApplicationHelpScreen("helpreusersmastschedchange");
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Runs one data-changing statement on the shared connection; failures are printed and nothing is
   * returned.
   */
  void Update(String UpdateS) {
    Statement stmt = null;
    try {
      stmt = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;
      while (ex != null) {
        String message = ("SQL Exception (Update 7144): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    } try {
      stmt.executeUpdate(UpdateS);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;
      while (ex != null) {
        String message = ("SQL Exception: (Update 4527) " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
  }

  /**
   * Stores the result in CentralQuery, replacing the previous cursor. If the query itself fails,
   * CentralQuery keeps its old value.
   */
  void Query (String Query){

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      CentralQuery = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Binds the single parameter as a string; fillSched uses it to fetch one resource row by recnum.
   */
  private void Query(String Query, String value) {
    try {
      PreparedStatement statement = PAMSFrame.getConnection().prepareStatement(Query);
      statement.setString(1, value);
      CentralQuery = statement.executeQuery();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
  }

  /**
   * Stores its result in resEmpsubRS, the field ResourceQuery also writes.
   */
  void EmpQuery(String Query){

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resEmpsubRS = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Stores its result in resCoursesRdbRS, which only the course lookups read.
   */
  void CourseQuery(String Query){

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resCoursesRdbRS = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Writes resEmpsubRS rather than a field of its own, so a resource lookup replaces any open
   * empsub result.
   */
  void ResourceQuery(String Query) {

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resEmpsubRS = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Replaces resourceSet, the browsing cursor. Callers such as SaveSched reposition it afterwards.
   */
  void resourceMain(String Query) {

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resourceSet = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Loads the full row for the record number at resourceSet's current position into the form. Each
   * column is read in its own try block, so a failing column leaves its field unchanged while the
   * rest still load. A null column clears its field.
   */
  private void fillSched() {
    try {
      String recnum = resourceSet.getString("recnum");
      // When recnum is null, recNumT keeps its previous number, and that record is fetched again.
      if (recnum != null) {
        recNumT.setText(recnum.trim());
      }
      String SelectS =
          "SELECT * FROM resource WHERE recnum = ?";
      Query(SelectS, recNumT.getText());
      System.out.println(SelectS);
    }
    catch (SQLException sqle) {}

    try {
      // Moves onto the single row that matches the number; with no match there is no current row,
      // and every read below throws and is skipped.
      CentralQuery.last();
    }
    catch (SQLException sqle) {}

    try {

      TeacherC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("reteacher");
      if (tempS != null) {
        TeacherT.setText(tempS.trim());
        // TeacherC is editable, so setSelectedItem shows the stored name even when it is not in
        // the list. CourseC, which is not editable, stays unselected for a course missing from its
        // list.
        TeacherC.setSelectedItem(tempS.trim());
      }
      else {
        TeacherT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      CentralQuery.last();
    }
    catch (SQLException sqle) {}

    try {
      CourseNumClassPdsC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("reperiod");
      if (tempS != null) {
        CourseNumClassPdsC.setSelectedItem(tempS);
        CourseNumClassPdsC.setSelectedItem(tempS);

        PeriodT.setText(tempS);
      }
      else {
        PeriodT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      GradeC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("regrade");
      GradeC.setSelectedItem(tempS);

      if (tempS != null) {
        GradeT.setText(tempS.trim());
      }
      else {
        GradeT.setText( "");
      }
    }
    catch (SQLException sqle) {}

    try {
      CourseC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("recourse");
      if (tempS != null) {
        CourseC.setSelectedItem(tempS.trim());

        CourseT.setText(tempS.trim());
      }
      else {
        CourseT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("reroom");
      if (tempS != null) {
        RoomT.setText(tempS.trim());
      }
      else {
        RoomT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resection");
      if (tempS != null) {
        SectionT.setText(tempS.trim());
      }
      else {
        SectionT.setText("");
      }
      // Recorded so SectionT_focusLost only checks for duplicates when the section is changed from
      // what was loaded.
      oldSectionNumS = SectionT.getText().trim();
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("remax");
      if (tempS != null) {
        MaxT.setText(tempS.trim());
      }
      else {
        MaxT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("relocks");
      if (tempS != null) {
        LocksT.setText(tempS.trim());
      }
      else {
        LocksT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("restaffnum");
      if (tempS != null) {
        StaffT.setText(tempS.trim());
      }
      else {
        StaffT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("redistlearn");
      if (tempS != null) {
        DistLearnT.setText(tempS.trim());
      }
      else {
        DistLearnT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("relevel");
      if (tempS != null) {
        LevelT.setText(tempS.trim());
      }
      else {
        LevelT.setText("");
      }
    }
    catch (SQLException sqle) {}
    // Day flags and times are loaded as stored, without reformatting; the same text is written
    // back by SaveSched.
    try {
      String tempS = CentralQuery.getString("remon");
      if (tempS != null) {
        MonT.setText(tempS.trim());
      }
      else {
        MonT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonstarthour");
      if (tempS != null) {
        MonStartHourT.setText(tempS.trim());
      }
      else {
        MonStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonstartmin");
      if (tempS != null) {
        MonStartMinT.setText(tempS.trim());
      }
      else {
        MonStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonendhour");
      if (tempS != null) {
        MonEndHourT.setText(tempS.trim());
      }
      else {
        MonEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonendmin");
      if (tempS != null) {
        MonEndMinT.setText(tempS.trim());
      }
      else {
        MonEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("retue");
      if (tempS != null) {
        TuesT.setText(tempS.trim());
      }
      else {
        TuesT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("retuestarthour");
      if (tempS != null) {
        TuesStartHourT.setText(tempS.trim());
      }
      else {
        TuesStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("retuestartmin");
      if (tempS != null) {
        TuesStartMinT.setText(tempS.trim());
      }
      else {
        TuesStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("retuesendhour");
      if (tempS != null) {
        TuesEndHourT.setText(tempS.trim());
      }
      else {
        TuesEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("retuesendmin");
      if (tempS != null) {
        TuesEndMinT.setText(tempS.trim());
      }
      else {
        TuesEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rewed");
      if (tempS != null) {
        WedT.setText(tempS.trim());
      }
      else {
        WedT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rewedstarthour");
      if (tempS != null) {
        WedStartHourT.setText(tempS.trim());
      }
      else {
        WedStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rewedstartmin");
      if (tempS != null) {
        WedStartMinT.setText(tempS.trim());
      }
      else {
        WedStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rewedendhour");
      if (tempS != null) {
        WedEndHourT.setText(tempS.trim());
      }
      else {
        WedEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rewedendmin");
      if (tempS != null) {
        WedEndMinT.setText(tempS.trim());
      }
      else {
        WedEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rethu");
      if (tempS != null) {
        ThursT.setText(tempS.trim());
      }
      else {
        ThursT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rethustarthour");
      if (tempS != null) {
        ThursStartHourT.setText(tempS.trim());
      }
      else {
        ThursStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rethustartmin");
      if (tempS != null) {
        ThursStartMinT.setText(tempS.trim());
      }
      else {
        ThursStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rethuendhour");
      if (tempS != null) {
        ThursEndHourT.setText(tempS.trim());
      }
      else {
        ThursEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rethuendmin");
      if (tempS != null) {
        ThursEndMinT.setText(tempS.trim());
      }
      else {
        ThursEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("refri");
      if (tempS != null) {
        FriT.setText(tempS.trim());
      }
      else {
        FriT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refristarthour");
      if (tempS != null) {
        FriStartHourT.setText(tempS.trim());
      }
      else {
        FriStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refristartmin");
      if (tempS != null) {
        FriStartMinT.setText(tempS.trim());
      }
      else {
        FriStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refriendhour");
      if (tempS != null) {
        FriEndHourT.setText(tempS.trim());
      }
      else {
        FriEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refriendmin");
      if (tempS != null) {
        FriEndMinT.setText(tempS.trim());
      }
      else {
        FriEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("resat");
      if (tempS != null) {
        SatT.setText(tempS.trim());
      }
      else {
        SatT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatstarthour");
      if (tempS != null) {
        SatStartHourT.setText(tempS.trim());
      }
      else {
        SatStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatstartmin");
      if (tempS != null) {
        SatStartMinT.setText(tempS.trim());
      }
      else {
        SatStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatendhour");
      if (tempS != null) {
        SatEndHourT.setText(tempS.trim());
      }
      else {
        SatEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatendmin");
      if (tempS != null) {
        SatEndMinT.setText(tempS.trim());
      }
      else {
        SatEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    // Grading-period columns regp1 to regp4 fill the four read-only period boxes.
    try {
      String tempS = CentralQuery.getString("regp1");
      if (tempS != null) {
        Period1T.setText(tempS.trim());
      }
      else {
        Period1T.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp2");
      if (tempS != null) {
        Period2T.setText(tempS.trim());
      }
      else {
        Period2T.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp3");
      if (tempS != null) {
        Period3T.setText(tempS.trim());
      }
      else {
        Period3T.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp4");
      if (tempS != null) {
        Period4T.setText(tempS.trim());
      }
      else {
        Period4T.setText("");
      }
    }
    catch (SQLException sqle) {}

  }

  /**
   * Object used to read the school codes.
   */
  private CodeReader myCR;

  /**
   * last objects for JTextFields and JLabels.
   */
  private JPanel southVertPanel = new JPanel ();

  /**
   * Extra label that will set the color of particular labels.
   */
  private PAMSLabel setLabels;

  /**
   *Text Field for School.
   */
  private JTextField SchoolT = new JTextField();

  /**
   *Text Field for record number.
   */
  private JTextField RecNumT = new JTextField();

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

  /**
   * Wraps the model; masterTable reads its rows through this wrapper.
   */
  private TableSorter sorter = new TableSorter(model);

  private JTable masterTable = new JTable(sorter);

  /**
   * Grid sizes and positions.
   */
  private int empMaxCol = 6;

  /**
   * Row index kept for the master grid.
   */
  private int selectedRow = 0;

  /**
   * Holds temporary table year.
   */
  private String myTableYr = "";

  /**
   * Determines if the staff grid has been entered.
   */
  private boolean enteredStaffTable = false;

  /**
   * Two separate flags named savesNew and SavesNew exist; they differ only in case.
   */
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
   * Null becomes "" and each single quote is doubled. Example: "O'Neil" becomes "O''Neil".
   */
  private String sqlText(String valueS)
  {
    return valueS == null ? "" : valueS.replace("'", "''");
  }

  /**
   * The code of the combo's selected item, the text before its first space ("03 Period 3" gives
   * "03"); "" when nothing is selected.
   */
  private String itemCode(JComboBox comboC)
  {
    Object itemO = comboC.getSelectedItem();
    String codeS = itemO == null ? "" : itemO.toString().trim();
    int spaceI = codeS.indexOf(' ');
    // A selected item with no space is returned whole, trimmed.
    return spaceI > -1 ? codeS.substring(0, spaceI) : codeS;
  }

  /**
   * Writes the form to resource: an INSERT when clearBool is set, otherwise an UPDATE of the row
   * whose recnum is in recNumT. Every value goes in as a quoted string through sqlText. After an
   * insert it finds the new row's number and puts resourceSet on it in browsing order.
   */
  private void SaveSched()
  {

     String InsertS;
     String UpdateS;
     if (clearBool)
     {
        // Only the insert branch refreshes PeriodT and GradeT from the combos; the update branch
        // writes whatever fillSched last put in them.
        PeriodT.setText(itemCode(CourseNumClassPdsC));
        GradeT.setText(itemCode(GradeC));
        // The column list and VALUES list run in the same order, so a new column needs its value
        // added at the same position.
        InsertS = "INSERT INTO resource "
            + "( reteacher, reperiod, regrade, "
            + " recourse, reroom, resection, "
            + "remax, relocks, restaffnum, "
            + "redistlearn, relevel, "
            + " remon, remonstarthour, "
            + "remonstartmin, remonendhour, "
            + "remonendmin, "
            + " retue, retuestarthour, "
            + "retuestartmin, retuesendhour, "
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
            + " VALUES ('" + sqlText(TeacherT.getText())
            + "', '" + sqlText(PeriodT.getText())
            + "', '" + sqlText(GradeT.getText())
            + "', '" + sqlText(CourseT.getText())
            + "', '" + sqlText(RoomT.getText())
            + "', '" + sqlText(SectionT.getText())
            + "', '" + sqlText(MaxT.getText())
            + "', '" + sqlText(LocksT.getText())
            + "', '" + sqlText(StaffT.getText())
            + "', '" + sqlText(DistLearnT.getText())
            + "', '" + sqlText(LevelT.getText())
            + "', '" + sqlText(MonT.getText())
            + "', '" + sqlText(MonStartHourT.getText())
            + "', '" + sqlText(MonStartMinT.getText())
            + "', '" + sqlText(MonEndHourT.getText())
            + "', '" + sqlText(MonEndMinT.getText())
            + "', '" + sqlText(TuesT.getText())
            + "', '" + sqlText(TuesStartHourT.getText())
            + "', '" + sqlText(TuesStartMinT.getText())
            + "', '" + sqlText(TuesEndHourT.getText())
            + "', '" + sqlText(TuesEndMinT.getText())
            + "', '" + sqlText(WedT.getText())
            + "', '" + sqlText(WedStartHourT.getText())
            + "', '" + sqlText(WedStartMinT.getText())
            + "', '" + sqlText(WedEndHourT.getText())
            + "', '" + sqlText(WedEndMinT.getText())
            + "', '" + sqlText(ThursT.getText())
            + "', '" + sqlText(ThursStartHourT.getText())
            + "', '" + sqlText(ThursStartMinT.getText())
            + "', '" + sqlText(ThursEndHourT.getText())
            + "', '" + sqlText(ThursEndMinT.getText())
            + "', '" + sqlText(FriT.getText())
            + "', '" + sqlText(FriStartHourT.getText())
            + "', '" + sqlText(FriStartMinT.getText())
            + "', '" + sqlText(FriEndHourT.getText())
            + "', '" + sqlText(FriEndMinT.getText())
            + "', '" + sqlText(SatT.getText())
            + "', '" + sqlText(SatStartHourT.getText())
            + "', '" + sqlText(SatStartMinT.getText())
            + "', '" + sqlText(SatEndHourT.getText())
            + "', '" + sqlText(SatEndMinT.getText())
            + "', '" + sqlText(Period1T.getText())
            + "', '" + sqlText(Period2T.getText())
            + "', '" + sqlText(Period3T.getText())
            + "', '" + sqlText(Period4T.getText()) + "')";
        // A failed insert shows the error and returns with clearBool still set, so the next Save
        // tries an insert again.
        if (!Execute(InsertS))
        {
          JOptionPane.showMessageDialog
            (this, "Your New Record Could Not Be Saved.",
            "Saving Records...",
            JOptionPane.ERROR_MESSAGE);
          return;
        }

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
          // The last row in recnum order is taken as the new record's number.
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
          // Walks the sorted cursor comparing each recnum with the new one. Reaching the end
          // without a match goes back to the first row. Either way the loop ends with resourceSet
          // on a row for Next and Previous to move from.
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
        // Every column is rewritten from the form, matched by the record number shown in recNumT.
        UpdateS = "UPDATE resource SET reteacher = '"
          + sqlText(TeacherT.getText()) + "', reperiod = '" + sqlText(PeriodT.getText())
          + "', regrade = '" + sqlText(GradeT.getText()) + "', recourse = '"
          + sqlText(CourseT.getText())
          + "', reroom = '" + sqlText(RoomT.getText()) + "', "
          + "resection = '" + sqlText(SectionT.getText()) + "', remax = '"
          + sqlText(MaxT.getText()) + "', relocks = '" + sqlText(LocksT.getText())
          + "', restaffnum = '" + sqlText(StaffT.getText()) + "', redistlearn = '"
          + sqlText(DistLearnT.getText()) + "', relevel = '" + sqlText(LevelT.getText())
          + "', remon = '" + sqlText(MonT.getText()) + "', remonstarthour = '"
          + sqlText(MonStartHourT.getText()) + "', " + "remonstartmin = '"
          + sqlText(MonStartMinT.getText()) + "', remonendhour = '"
          + sqlText(MonEndHourT.getText())
          + "', remonendmin = '" + sqlText(MonEndMinT.getText())
          + "', retue = '"
          + sqlText(TuesT.getText()) + "', retuestarthour = '"
          + sqlText(TuesStartHourT.getText()) + "', " + "retuestartmin = '"
          + sqlText(TuesStartMinT.getText()) + "', retuesendhour = '"
          + sqlText(TuesEndHourT.getText())
          + "', retuesendmin = '" + sqlText(TuesEndMinT.getText())
          + "', rewed = '"
          + sqlText(WedT.getText()) + "', rewedstarthour = '"
          + sqlText(WedStartHourT.getText())  + "', " + "rewedstartmin = '"
          + sqlText(WedStartMinT.getText()) + "', rewedendhour = '"
          + sqlText(WedEndHourT.getText())
          + "', rewedendmin = '" + sqlText(WedEndMinT.getText())
          + "', rethu = '"
          + sqlText(ThursT.getText()) + "', rethustarthour = '"
          + sqlText(ThursStartHourT.getText()) + "', " + "rethustartmin = '"
          + sqlText(ThursStartMinT.getText()) + "', rethuendhour = '"
          + sqlText(ThursEndHourT.getText())
          + "', rethuendmin = '" + sqlText(ThursEndMinT.getText())
          + "', refri = '"
          + sqlText(FriT.getText()) + "', refristarthour = '"
          + sqlText(FriStartHourT.getText()) + "', "
          + "refristartmin = '" + sqlText(FriStartMinT.getText())
          + "', refriendhour = '" + sqlText(FriEndHourT.getText())
          + "', refriendmin = '" + sqlText(FriEndMinT.getText())
          + "', resat = '"
          + sqlText(SatT.getText()) + "', resatstarthour = '"
          + sqlText(SatStartHourT.getText()) + "', "
          + "resatstartmin = '" + sqlText(SatStartMinT.getText())
          + "', resatendhour = '" + sqlText(SatEndHourT.getText())
          + "', resatendmin = '" + sqlText(SatEndMinT.getText())
          + "', regp1 = '" + sqlText(Period1T.getText()) + "', regp2 = '"
          + sqlText(Period2T.getText()) + "', regp3 = '"
          + sqlText(Period3T.getText())
          + "', regp4 = '" + sqlText(Period4T.getText())
          + "' WHERE recnum = '" + sqlText(recNumT.getText().trim()) + "'";
        // On failure the error dialog is shown and nothing else changes; on success a confirmation
        // is shown.
        if (!Execute(UpdateS))
        {
          JOptionPane.showMessageDialog
            (this, "Your Record Could Not Be Updated.",
            "Saving Records...",
            JOptionPane.ERROR_MESSAGE);
          return;
        }
        JOptionPane.showMessageDialog
          (this, "Your Record Has Been Updated.",
          "Saving Records...",
          JOptionPane.INFORMATION_MESSAGE);
      }
    }    // end of SaveSched
}//end of class UsersMastSchedChange
