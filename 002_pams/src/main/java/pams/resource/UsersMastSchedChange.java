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


public class UsersMastSchedChange extends JFrame implements FocusListener, TableModelListener, TableColumnModelListener, EventListener, ListSelectionListener 
{
	private manualReader createCombo = new manualReader();
	private DavTimer Timer;
	private KeyWatcher kw = new KeyWatcher();
	private Dimension screen = null;
	private Container pane = null;
	private ResultSet resourceSet = null;
	private ResultSet CentralQuery = null;
	private String FrameTitleS = "vers. 1.0.0    Teachers' Grid";
	private JPanel jPanel1 = new JPanel();
	private JPanel southPanel = new JPanel(new BorderLayout());
	private JPanel titlePanel;
	private PAMSLabel TeacherL = new PAMSLabel("Teacher", "reteachercher", true, false, true);
	private PAMSLabel CourseL = new PAMSLabel("Course", "recourse", true, false, true);
	private PAMSLabel SemesterL = new PAMSLabel("Semester", "resem", true, false, true);
	private PAMSLabel PeriodL = new PAMSLabel("Period", "reperiod", true, false, true);
	private PAMSLabel RoomL = new PAMSLabel("Room", "reroom", true, false, true);
	private PAMSLabel GradeL = new PAMSLabel("Grade", "regrade", true, false, true);
	private PAMSLabel SectionL = new PAMSLabel("Section", "resec", true, false, true);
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
	private PAMSLabel recNumL = new PAMSLabel("Rec Num");
	
	private JTextField YearT = new JTextField();
	private JTextField RoomT = new JTextField();
	private JTextField SectionT = new JTextField();
	private JTextField MaxT = new JTextField();
	private JTextField LocksT = new JTextField();
	private JTextField Period1T = new JTextField();
	private JTextField Period2T = new JTextField();
	private JTextField Period3T = new JTextField();
	private JTextField Period4T = new JTextField();
	private JTextField StaffT = new JTextField();
	private JTextField DistLearnT = new JTextField();
	private JTextField LevelT = new JTextField();
	private JTextField MonT = new JTextField();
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
	private JTextField WedEndInternalHrT = new JTextField();

	private Color screenColor;
	private Color popUpTextBoxBackColor;
	private String myYearS = "";
	private String schoolNumberS = "";
	private String schoolNameS = "";
	private Master master;
	private SysFile sysData;


	public UsersMastSchedChange(Master m)
	{
		master = m;
		sysData = new SysFile(m);
		myYearS = sysData.getSchoolYear();// get the year from system file
		schoolNumberS = sysData.getSchoolNumber();// get the school number from system file

		// Only sponsor rows for this school are read. They are ordered by recnum so that last()
		// lands on the newest one.
		String selectName = "SELECT spname FROM sponsor WHERE spschool = '" + schoolNumberS + "' ORDER BY recnum";
		Query(selectName);

		// walk back from the last sponsor row until a name is found; fall back to the system file name
		try
		{
			// Walk back from the last sponsor row until a non-null name is found. When previous()
			// fails, the current row was the first one, and the system-file name is used instead.
			// That happens even if that first row held a name, so a single-row result always shows
			// the system-file name.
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

		// This ORDER BY sets the record order the screen steps through: by semester, then teacher,
		// staff number, course and period.
		String SelectS = "SELECT recnum FROM resource ORDER BY resemester, reteacher, restaffnum, recourse, reperiod";
		resourceMain(SelectS);
		System.out.println(SelectS);
		try
		{
			// Puts the cursor on the first resource record before the screen is built. A failure,
			// such as an empty result, is ignored and the cursor stays where it was.
			resourceSet.first();
		}
		catch(SQLException sqle)
		{
		}

		// The colors must be read before createScreen(), because setTitlePanel() and the row
		// fields use screenColor and popUpTextBoxBackColor. Reading them later would paint those
		// panels with null colors.
		screenColor = m.getDefaultColor(3);
		popUpTextBoxBackColor = m.getDefaultColor(1);
		// Window events are enabled so the frame receives its own close and open events without a
		// separate listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);


		// Errors while building the screen are only printed. The frame may then exist without all
		// of its fields.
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
		Toolkit tk = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		pane = getContentPane();
		pane.setLayout(new BorderLayout());
		// The window fills the screen width and is 25 pixels shorter than the screen height.
		setSize(screen.width, screen.height-25);
		setResizable(false);
		setResizable(true);
		setTitlePanel();
		jPanel1.setLayout(null);
		jPanel1.setBackground(screenColor);

		pane.add(jPanel1, BorderLayout.CENTER);
		pane.add(titlePanel, BorderLayout.NORTH);

		// First ROW  =========================================

		int left = 60;
		int down = 20;

		TeacherL.setBounds(left, down, 60, 17);
		TeacherC = new JComboBox<String>(getTeachers());
		// Index -1 leaves the combo showing no teacher until one is picked.
		TeacherC.setSelectedIndex(-1);
		TeacherC.setFont(new Font("Times", Font.PLAIN, 10));
		TeacherC.setBounds(left + 60, down, 250, 24);
		TeacherC.setEditable(true);
		TeacherC.setBorder(new BevelBorder(BevelBorder.LOWERED));
		left = left + 370;
			// The focus events are routed to TeacherC_focusGained and TeacherC_focusLost through
			// registerComboFocusListener. This lets the editable combo report focus as well as its
			// list.
			FocusListener TeacherListener = new FocusListener()
			{
				public void focusGained(FocusEvent fe) {TeacherC_focusGained();};
				public void focusLost(FocusEvent fe)   {TeacherC_focusLost();};
			};
		registerComboFocusListener(TeacherC, TeacherListener);
		jPanel1.add(TeacherL);
		jPanel1.add(TeacherC);
		// The focus chain is set by hand across the form. Changing one field's successor changes
		// the tab order for the whole form.
		TeacherC.setNextFocusableComponent(CourseC);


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
		DistLearnT.setBounds(left + 50, down, 18, 21);
		jPanel1.add(DistLearnL);
		DistLearnT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		jPanel1.add(DistLearnT);
		DistLearnT.setNextFocusableComponent(LevelT);

		// Second ROW  =========================================

		left = left - 545;
		down = down + 30;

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
		SectionT.addFocusListener(this);
		jPanel1.add(SectionT);
		SectionT.setNextFocusableComponent(RoomT);


		left = left + 175;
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

		SemesterDummyC = createCombo.getBox("semesters");
		SemesterT.setBounds(left + 70, down, 140, 21);
		SemesterL.setBounds(left, down, 70, 17);
		// SemesterT is not editable and uses the pop-up background color, so its value is set by
		// code rather than typed in.
		SemesterT.setBackground(popUpTextBoxBackColor);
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
		// The period fields are read-only and are filled by code.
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

		MonL.setBounds(left - 15, down, 50, 17);
		MonL.setText("Monday");
		jPanel1.add(MonL);

		left = left + 50;
		MonR.setBounds(left + 5, down, 40, 21);
		MonR.setBorder(new BevelBorder(BevelBorder.LOWERED));
		MonR.setBackground(screenColor);
		MonR.addFocusListener(this);
		jPanel1.add(MonR);

		left = left + 100;
		// Hour and minute are separate fields placed side by side. The minute field starts 26
		// pixels to the right of the hour field.
		MonStartHourT.setBounds(left, down, 25, 21);
		MonStartHourT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		MonStartMinT.setBounds(left + 26, down, 30, 21);
		MonStartMinT.setBorder(new BevelBorder(BevelBorder.LOWERED));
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

		// From Thursday on, the day field is placed at left + 55 directly and left jumps by 150.
		// That gives the same 245, 340 and 440 columns as the rows above.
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

		// The Year field sits on the Friday row at 540. It shows the school year from the system
		// file and cannot be edited.
		left = left + 100;
		YearL.setText("Year");
		YearL.setBounds(left, down, 55, 17);
		jPanel1.add(YearL);

		YearT.setBounds(left + 50, down, 40, 21);
		YearT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		YearT.setBackground(screenColor);
		YearT.setEditable(false);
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

		// The record-number field is read-only. It sits at the end of the Saturday row.
		left = left + 100;
		recNumL.setBounds(left, down, 55, 17);
		jPanel1.add(recNumL);

		recNumT.setBounds(left + 60, down, 60, 21);
		recNumT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		recNumT.setBackground(screenColor);
		recNumT.setEditable(false);
		jPanel1.add(recNumT);

		// Adds panel to the content pane. =================================================

		pane.add(jPanel1, BorderLayout.CENTER);

		// The key checks are registered on each field. MonT to SatT get 3, and the time and period
		// fields get 2.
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

		// The button panel must be filled before it is added to the south of the pane.
		setButtonPanel();
		pane.add(southPanel, BorderLayout.SOUTH);

		// The frame is shown only after every component is added, so the first paint already has
		// the complete layout.
		this.show();
	}


	/**
		Sets the title panel at top of screen.
	*/
	public void setTitlePanel()
	{
		String schoolName = sysData.getSchoolName();
		// This local copy hides the field of the same name. Both come from the system file.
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
		// DavTimer is given the two labels and is started only at the end, after the labels are
		// placed in the panel.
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


	/**
	 * Returns the frame label kept in FrameTitleS. This is separate from the window title set in
	 * setTitlePanel().
	 */
	public String getFrameName()
	{
		return FrameTitleS;
	}

	public void setFrameName(String newFrameName)
	{
		this.FrameTitleS = newFrameName;
	}


	public void actionPerformed(ActionEvent e)
	{

	}


}//end of class UsersMastSchedChange
