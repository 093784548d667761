/*
 * Runs a Swing screen for maintaining one student's class schedule. A small control frame sits
 * beside a dialog with four tables, one per grading period, filled from the schedprd, stu0001 and
 * resource tables. Each constructor resolves permission, year, school and the starting student
 * through SetupAllData, which builds the tables with showingNext and getSched. Most constructors
 * then open a miscTeaGrid master grid; when its shared ChangeBox is checked, DoSaveEntry places
 * the chosen section through insertCourse or loads a teacher's schedule through getTEACHERSched.
 * NEXT, PREV and ROSTER change the current student and refill the same tables with getNEXTSched.
 * Options are kept in a text file, dialog bounds in the files table, and a separate block
 * auto-schedules request rows.
 */
package pams.misc;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import java.awt.Font;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.util.StringTokenizer;
import javax.swing.JPopupMenu;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.AbstractTableModel;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.sched.scInitCounts;
import java.util.Calendar;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.JSlider;
import javax.swing.JWindow;
import pams.AppHelp.ApplicationHelpScreen;
import pams.sched.scStuFindBox;

/**
 * The frame's own content is only the EXIT and DISPLAY buttons that setMajors adds; the schedule
 * itself is shown in scheduleDial and the dialogs it owns. The FocusListener and
 * ListSelectionListener methods near the end have empty bodies. Many fields below are static, so
 * two open instances read and write the same year, student, table number and result sets.
 */
public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener
{

    /**
     * Filled only from the secadd lookup when the user's pk flag is "Y". They key the saved dialog
     * bounds in setMajors, and for such users getMasters copies them into CurrentSchool and
     * CurrentDistrict.
     */
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    
    /**
     * Static grade of the current student. getFirstStudent pads a one-character grade to two
     * characters, NextButtonAction and DoRoster overwrite it from stu0001, and every miscTeaGrid
     * opened by this class receives it.
     */
    public static String mainGrade = "";
    /**
     * Static and shared across instances. Constructors that take a year write it before
     * SetupAllData, getMasters fills it when empty, and the options dialog's year combo and OK
     * handler change it while the screen is open.
     */
    public static String CurrentYear = ""; // = "0001", "0102", "9899", etc.
    /**
     * Static number of the last clicked table, 1 to 4, which also serves as the grading period.
     * Mouse presses on a table set it, TruthTable keeps a copy, and DoSaveEntry restores it from
     * TruthTable before placing a section.
     */
    public static int Table = 1;
    private miscTeaGrid resourceDialog;
    /**
     * Static result set that Query, querySection, DoRoster and the constructors replace on each
     * call. Values must be read from it with getCentValue before the next query, because the next
     * call points it at a new result.
     */
    public static ResultSet CentralQuery;
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;
    private Master master = null;
    private String oldSection = "";
    /**
     * Kept in step with copyGP1GP2 by the change listener in AddListeners. The options dialog's OK
     * handler also reads it directly.
     */
    private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES");
    /**
     * When true, NextButtonAction goes to the first student in the year list instead of stepping.
     * NextButtonAction also sets it for a moment so that stepping past the last student wraps back
     * to the first.
     */
    public static boolean FirstAction = false;
    // copy grade points
    public static boolean copyGP1GP2 = true;
    /**
     * Both flags come from the options file and are passed to MasterTable. Their meaning is given
     * by the option labels in DisplayOptions; this class only stores and forwards them.
     */
    public static boolean onlyGradeMast = false;
    public static boolean anyGPMast = false;
    /**
     * Cleared by DoSaveEntry before the teacher-schedule branch splits mainName.
     */
    private String first = "";
    public static String CurrentSchool = "";
    public static String CurrentDistrict = "";
    /**
     * When true, NextButtonAction chooses only from students in the current grade. The grid
     * listeners clear it after each save.
     */
    public static boolean SecondAction = false;
    /**
     * School passed to MasterTable. getMasters copies CurrentSchool into it for users without the
     * pk flag. getSched, getNEXTSched and DoRoster replace it with the stschool of the student
     * being shown.
     */
    private String univSchool = "";
    /**
     * Static check box used as a signal and never shown. Selecting it makes the listener from
     * AddListeners refill all four tables and clear the box again. DoSaveEntry selects it after
     * loading a teacher's schedule.
     */
    public static JCheckBox reloadStudent = new JCheckBox();
    /**
     * Kept so that disposeDialogs can remove exactly this listener from the static reloadStudent
     * box when the screen closes.
     */
    private ChangeListener reloadListener = null;
    /**
     * While true, insertCourse returns at once. The grid listeners set it false just before
     * DoSaveEntry. It becomes true again from the clash-dialog handlers, or at the end of
     * insertCourse when copyGP1GP2 is false.
     */
    private boolean finished = true;

    private boolean getBasic3 = true;
    /**
     * Starting dialog only. Every constructor except the empty one replaces it with a dialog owned
     * by the given parent or by this frame.
     */
    private JDialog scheduleDial = new JDialog(this);

    private JDialog parent = null;
    /**
     * Read only through isSelected. A selected box widens the schedule dialog by 170 pixels toward
     * the left in the student constructors.
     */
    private JCheckBox doubleC = new JCheckBox();
    private boolean backupLooks = false;
    /**
     * Set by the constructors that take a JFrame parent.
     */
    private boolean FrameParent = false;
    /**
     * Set when the permission check runs for a pk user. getMasters then takes school and district
     * from that check instead of the system values.
     */
    private boolean hasKP = false;
    private boolean getMasters = false;

    /**
     * Builds only the field defaults, including a scheduleDial owned by this frame. No data is
     * loaded and nothing is shown.
     */
    public miscStuSchedule()
    {
    }

    /**
     * Opens the screen for one student ID. The name and grade shown come from the student query in
     * SetupAllData, not from the Name and Grade arguments.
     */
    public miscStuSchedule(Master m, String SID, String Name, String Grade)
    {
        doubleC.setSelected(false);
        scheduleDial = new JDialog(this, "SCHEDULING MAINTENANCE");
        // setMajors runs here while master is still null. Its lookup catches the resulting
        // exception and keeps the default bounds, and SetupAllData calls it again once master is
        // set.
        setMajors();

        master = m;
        SetupAllData(m, SID);
        // A denied user has already been shown a message window by SetupAllData. Returning here
        // means no grid is opened and the dialog is not sized or shown.
        if (permissionDenied)
        {
            return;
        }

        // doubleC was cleared above, so doubler is 0 and the dialog gets 355,20,440,300; a
        // selected box would give 185,20,610,300. Either way these bounds replace the saved bounds
        // that setMajors applied during setup.
        int doubler = 0;
        if (doubleC.isSelected())
        {
            doubler = 170;
        }
        scheduleDial.setBounds(355 - doubler, 20, 440 + doubler, 300);
        // Any mouse movement over the schedule dialog raises it again, so it stays in front of the
        // grid that opens next.
        scheduleDial.addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseMoved(MouseEvent me)
            {
                scheduleDial.toFront();
            }
        });

        scheduleDial.setVisible(true);
        scheduleDial.toFront();
        // The grid is filled through the MasterTable call below. That call uses the
        // room-then-period order and an empty oldSection, because no schedule cell has been
        // clicked yet.
        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        // ChangeBox is shared through miscTeaGrid, so this listener stays registered for later
        // grids as well. Checking the box starts a save: finished is cleared so insertCourse will
        // run, FirstAction is cleared so DoSaveEntry does not first jump to another student, and
        // SecondAction is cleared afterwards.
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    FirstAction = false;
                    DoSaveEntry();
                    SecondAction = false;
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        // Table is 1 unless an earlier screen changed the static value. Column 0 and
        // showOnlySchool true are fixed for this first grid; later grids from TableAction pass the
        // clicked column and the saved school option.
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        // The grid is shown first. The schedule dialog is then shown and raised again so that it
        // sits in front of the grid.
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();
    }

    /**
     * Works like the student constructor, but the dialog is owned by aframe and is non-modal.
     * setMajors is not called first, so the saved bounds are loaded once inside SetupAllData and
     * then replaced by the bounds below.
     */
    public miscStuSchedule(Master m, JFrame aframe, String SID, String Name, String Grade)
    {
        doubleC.setSelected(false);
        FrameParent = true;
        master = m;
        scheduleDial = new JDialog(aframe, false);
        SetupAllData(master, SID);
        if (permissionDenied)
        {
            return;
        }

        int doubler = 0;
        if (doubleC.isSelected())
        {
            doubler = 170;
        }
        scheduleDial.setBounds(355 - doubler, 20, 440 + doubler, 300);

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    FirstAction = false;
                    DoSaveEntry();
                    SecondAction = false;
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();
    }

    /**
     * For callers that already know the year, school and district. The static values are set
     * before SetupAllData, so getMasters keeps them instead of reading defaults; for a pk user,
     * getMasters still replaces school and district with the permission lookup.
     */
    public miscStuSchedule(Master m, JDialog parentDial, String SID, String Name,
            String Grade, String year, String school, String district, boolean doublers)
    {
        parent = parentDial;
        master = m;
        scheduleDial = new JDialog(parentDial, false);
        doubleC.setSelected(false);

        getBasic3 = false;
        CurrentYear = year;
        CurrentSchool = school;
        CurrentDistrict = district;
        SetupAllData(m, SID);
        if (permissionDenied)
        {
            return;
        }

        int doubler = 0;
        if (doubleC.isSelected())
        {
            doubler = 170;
        }
        scheduleDial.setBounds(355 - doubler, 20, 440 + doubler, 300);

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    FirstAction = false;
                    DoSaveEntry();
                    SecondAction = false;
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();

    }

    /**
     * Same as the dialog-parent version that takes year, school and district. The difference is
     * that the schedule dialog is owned by a JFrame and FrameParent is set.
     */
    public miscStuSchedule(Master m, JFrame parentFrame, String SID, String Name, String Grade,
            String year, String school, String district, boolean doublers)
    {
        FrameParent = true;
        master = m;
        scheduleDial = new JDialog(parentFrame, "");
        doubleC.setSelected(false);

        getBasic3 = false;
        CurrentYear = year;
        CurrentSchool = school;
        CurrentDistrict = district;
        SetupAllData(m, SID);
        if (permissionDenied)
        {
            return;
        }

        int doubler = 0;
        if (doubleC.isSelected())
        {
            doubler = 170;
        }
        scheduleDial.setBounds(355 - doubler, 20, 440 + doubler, 300);

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    FirstAction = false;
                    DoSaveEntry();
                    SecondAction = false;
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();

    }

    /**
     * Same as the dialog-parent version that takes year, school and district. The extra flag is
     * stored in backupLooks.
     */
    public miscStuSchedule(Master m, JDialog parentDial, String SID, String Name,
            String Grade, String year, String school, String district, boolean doublers,
            boolean backupLookUp)
    {
        parent = parentDial;
        master = m;
        scheduleDial = new JDialog(parentDial, false);
        backupLooks = backupLookUp;
        doubleC.setSelected(false);

        getBasic3 = false;
        CurrentYear = year;
        CurrentSchool = school;
        CurrentDistrict = district;
        SetupAllData(m, SID);
        if (permissionDenied)
        {
            return;
        }

        int doubler = 0;
        if (doubleC.isSelected())
        {
            doubler = 170;
        }
        scheduleDial.setBounds(355 - doubler, 20, 440 + doubler, 300);

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    FirstAction = false;
                    DoSaveEntry();
                    SecondAction = false;
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();
    }

    /**
     * Opens the screen on the first student of the year who has no leave code, taken from all
     * schools in grade and name order. getFirstStudent then reads that student with its usual
     * school filter. No setBounds follows, so the dialog keeps the bounds setMajors loaded.
     */
    public miscStuSchedule(Master m, JDialog parentDial)
    {
        parent = parentDial;
        master = m;
        scheduleDial = new JDialog(parentDial, "");
        setMajors();
        doubleC.setSelected(true);
        // AddListeners sets addListeners itself, so SetupAllData skips a second registration of
        // the same listeners.
        AddListeners();

        // getMasters runs before the query so that CurrentYear is not empty in the SQL text below.
        // It falls back to a fixed year string if no other source gives one.
        getMasters();

        String SelectData = "SELECT stsidno, stlname, stfname, stmidname, stgrade, stschool FROM stu0001 WHERE styear = '" + CurrentYear +
                "'" + " and stlcode IS NULL ORDER BY stgrade, stlname, stfname, stsidno";
        this.Query(SelectData);
        try
        {
            // If first() fails, only a message is printed. getCentValue then yields "", and
            // getFirstStudent searches without a student ID condition, taking the first row that
            // the year, grade and school filters give.
            this.CentralQuery.first();
        }
        catch (SQLException sqle)
        {
            System.out.println("SelectData Failed");
        }
        String SID = getCentValue("stsidno");
        SetupAllData(m, SID);
        if (permissionDenied)
        {
            return;
        }

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        // Unlike the other constructors, this listener leaves FirstAction and SecondAction
        // unchanged. If either flag is set, DoSaveEntry therefore moves to another student before
        // saving.
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    DoSaveEntry();
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();

    }

    /**
     * Opens the screen on the first student with no leave code in the current school and district.
     * That row's grade is also kept, so getFirstStudent and the first grid are filtered by it.
     */
    public miscStuSchedule(Master m)
    {
        doubleC.setSelected(true);
        master = m;
        scheduleDial = new JDialog(this, "SCHEDULING MAINTENANCE");
        setMajors();
        AddListeners();

        getMasters();
        // School and district are joined into the SQL text, so getMasters must have filled them
        // before this line.
        String SelectData = "SELECT stsidno, stgrade, stlname, stfname FROM stu0001 WHERE styear = '" + CurrentYear +
                "' and stlcode IS NULL" + " and stschool = '" + CurrentSchool + "'" +
                " and stdistrict = '" + CurrentDistrict + "'" + " ORDER BY stgrade, stlname, stfname, stsidno";
        this.Query(SelectData);
        try
        {
            this.CentralQuery.first();
        }
        catch (SQLException sqle)
        {
            System.out.println("SelectData Failed");
        }
        String SID = getCentValue("stsidno");
        mainGrade = getCentValue("stgrade");
        SetupAllData(m, SID);
        if (permissionDenied)
        {
            return;
        }

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
        resourceDialog.ChangeBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ae)
            {
                if (resourceDialog.ChangeBox.isSelected())
                {
                    finished = false;
                    FirstAction = false;
                    DoSaveEntry();
                    SecondAction = false;
                }
            }
        });
        String Order = "ORDER BY reroom, reperiod";
        this.resourceDialog.MasterTable(oldSection, Order, Table, 0, mainGrade, true,
                onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
        this.resourceDialog.show();
        scheduleDial.setVisible(true);
        scheduleDial.toFront();
    }

    /**
     * Builds the schedule dialog for the first student of the year without opening a master grid.
     * The dialog is shown with the bounds that setMajors loaded.
     */
    public miscStuSchedule(Master m, String SCKey)
    {
        scheduleDial = new JDialog(this, "SCHEDULING MAINTENANCE");
        setMajors();
        AddListeners();

        master = m;
        getMasters();
        String SelectData = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear +
                "'" + " and stlcode IS NULL ORDER BY stgrade, stlname, stfname, stsidno";
        this.Query(SelectData);
        try
        {
            this.CentralQuery.first();
        }
        catch (SQLException sqle)
        {
            System.out.println("SelectData Failed");
        }
        String SID = getCentValue("stsidno");

        SetupAllData(m, SID);
        if (permissionDenied)
        {
            return;
        }

        scheduleDial.setVisible(true);
        scheduleDial.toFront();
    }

    /**
     * Registers the reload and copy-grade-points listeners on check boxes that outlive any single
     * call.
     */
    public void AddListeners()
    {
        addListeners = true;
        // The listener reacts only when the box is selected. Clearing the box at the end fires
        // another change event, which the isSelected test ignores. Each reload refills the
        // existing tables in place through getNEXTSched, keeping their mouse listeners.
        reloadStudent.addChangeListener(reloadListener = new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                if (reloadStudent.isSelected())
                {
                    getNEXTSched(schedTable1, 1);
                    getNEXTSched(schedTable2, 2);
                    getNEXTSched(schedTable3, 3);
                    getNEXTSched(schedTable4, 4);
                    reloadStudent.setSelected(false);
                }
            }
        });
        // Copies the YES box into the static flag on every change, including changes made when
        // resetOptions sets the boxes.
        yesCopyGP1GP2CB.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                if (yesCopyGP1GP2CB.isSelected())
                {
                    copyGP1GP2 = true;
                }
                else
                {
                    copyGP1GP2 = false;
                }
            }
        });
    }

    /**
     * Fills in year, school and district from system data when they are still empty, with further
     * fallbacks for the year.
     */
    private void getMasters()
    {
        if (master == null)
        {
            // A Master is created when none was given, so SysFile always receives one.
            master = new Master();
        }
        SysFile sysData = new SysFile(master);

        // A year set by a constructor or an earlier call is kept. Only an empty year is read from
        // SysFile.
        if (CurrentYear.length() < 1)
        {
            CurrentYear = sysData.getSchoolYear();
        }
        System.out.println("Current Year:" + CurrentYear);
        if (hasKP == false)
        {
            if (CurrentSchool.length() < 1)
            {
                CurrentSchool = sysData.getSchoolNumber();
            }
            // univSchool follows CurrentSchool only on this branch. For pk users it is set later
            // from the student's schedule rows.
            univSchool = CurrentSchool;
            if (CurrentDistrict.length() < 1)
            {
                CurrentDistrict = sysData.getDistrictNumber();
            }
        }
        else
        {
            // The permission values replace anything set earlier, including a school and district
            // passed to a constructor.
            CurrentSchool = schoolNumberS;
            CurrentDistrict = schoolDistrictS;
        }
        if ((CurrentYear == null) || (CurrentYear.length() < 1))
        {
            // If SysFile gave no year, the first comma-separated token of the attendance setup
            // file is tried. readTheOptions may also set the year to null, which the next test
            // catches.
            readTheOptions();
        }
        if ((CurrentYear == null) || (CurrentYear.length() < 1))
        {
            // Last fallback, so that later substring calls and SQL text have a year to work with.
            CurrentYear = "0203";
        }
    }

	/**
	 * Static display name. getFirstStudent builds it as "first last"; NextButtonAction and
	 * DoRoster rebuild it as "last first middle", and DoSaveEntry splits that form on spaces.
	 */
	public static String mainName = "";

	/**
	 * Static ID of the student being shown. Every schedprd query, insert and delete in this class
	 * is keyed on it.
	 */
	public static String mainSID = "";

	/**
	 * Background colour shared by all panels and dialogs of this screen.
	 */
	public Color panelbg = new Color(102, 153, 153);

	/**
	 * Static statement created in setMajors from PAMSFrame's connection. Query, Query2, Query3,
	 * Update and Execute run on it, and prepare and bindStatement copy its connection and
	 * result-set settings. Creating a new screen instance replaces it for every instance.
	 */
	public static Statement stmt;

	/**
	 * Static result set used for the saved-bounds lookup, for student navigation in
	 * NextButtonAction and for the auto-scheduling request loop.
	 */
	public static ResultSet CentralQuery2;

	/**
	 * Student list dialog. getFirstStudent recreates it, and TableAction fills it when the count
	 * or day column of a row is clicked.
	 */
	private miscStudList studList;

	/**
	 * Each mouse press or release on a table sets it true. TableAction clears it after scrolling
	 * the grid it opens to the matching row.
	 */
	private boolean FirstAct = true;

	public static boolean showingNext = false;

	/**
	 * Two-by-two grid holding the four schedule tables in the order showingNext adds them: grading
	 * periods 1 and 2 on top, 3 and 4 below.
	 */
	private JPanel TablePanel = new JPanel(new GridLayout(2, 2));

	/**
	 * One row of nine cells for the buttons that setButtonPanel adds.
	 */
	private JPanel ButtonPanel = new JPanel(new GridLayout(1, 9));

	/**
	 * Copy of Table taken at each mouse press and release. DoSaveEntry restores Table from it, so
	 * a save goes to the grading period of the table clicked last.
	 */
	private int TruthTable = 1;

	/**
	 * Row selected in schedTable1 at the last mouse press on any table. The clash dialog's replace
	 * choice uses it when it is past row 7.
	 */
	private int ReplaceRow = 0;

	/**
	 * The univ* names are display copies that insertSchedprdRow writes. The true* names below hold
	 * the raw stu0001 values that insertCourse and loadRequest write.
	 */
	private String univLast = "";

	private String univFirst = "";

	private String univMiddle = "";

	/**
	 * Row of the last single click, read from whichever table was clicked.
	 */
	private int OriginalRow = 0;

	private String trueFirst = "";

	private String trueMid = "";

	private String trueLast = "";

	/**
	 * Access level. "RW" allows writes through Update, Execute, DoSaveEntry and the delete column;
	 * any other value shows a denial instead.
	 */
	private String Permit = "";

	/**
	 * Set when the permission lookup returns "NA". Every constructor stops right after
	 * SetupAllData when it is true.
	 */
	private boolean permissionDenied = false;

	/**
	 * Set by AddListeners so that SetupAllData does not register the same listeners a second time.
	 */
	private boolean addListeners = false;

	/**
	 * Guards the one-time part of setMajors; the bounds part runs on every call.
	 */
	private boolean majorsSet = false;

	private void setMajors() {
		// Load the saved dialog bounds for this user
		String text = "";
		try {
			String SelectS = "SELECT filetext FROM files WHERE filename = 'SCHEDMAINTSIZES' "
					+ "and fileuser = ? and fileschool = ? and filedistrict = ?";
			// The user key is the employee name followed directly by the employee ID, with no
			// separator. The closing handler saves the bounds under the same key.
			CentralQuery2 = runPreparedQuery(SelectS,
					String.valueOf(master.empName) + master.empID,
					schoolNumberS, schoolDistrictS);
			// If no row matches, first() returns false and getValueB is still called once; any
			// exception here leaves text empty, so the default bounds apply.
			CentralQuery2.first();
			// Every matching row is read in turn, so when several rows exist the text of the last
			// one is used.
			do {
				text = getValueB("filetext");
				System.out.println("FILESIZES:" + text);
			} while (CentralQuery2.next());
		} catch (SQLException sqle) {
		} catch (NullPointerException npe) {
		} catch (Exception exc) {
		}
		// Defaults used when no saved row exists or a field fails to parse; each field falls back
		// on its own, so "10:abc:500:400:" gives x 10, y 20, width 500, height 400.
		int x = 325;
		int y = 20;
		int width = 470;
		int height = 360;
		try {
			String xS = "";
			String yS = "";
			String widthS = "";
			String heightS = "";
			// Stored as "x:y:width:height:"
			if (text.length() > 0) {
				// Requires a colon after at least one character; text with no colon, or one at
				// index 0, keeps all four defaults of 325, 20, 470, 360.
				int indexColon = text.indexOf(':', 0);
				if (indexColon > 0) {
					xS = text.substring(0, indexColon);
					try {
						x = Integer.parseInt(xS);
					} catch (NumberFormatException nfe) {
					}
					int indexColon2 = text.indexOf(':', indexColon + 1);
					// The stored text keeps a trailing colon, so every field including height has
					// a closing colon; without it indexOf returns -1 and substring throws, which
					// the outer catch absorbs and leaves the remaining defaults in place.
					yS = text.substring(indexColon + 1, indexColon2).trim();
					try {
						y = Integer.parseInt(yS);
					} catch (NumberFormatException nfe) {
					}
					indexColon = text.indexOf(':', indexColon2 + 1);
					widthS = text.substring(indexColon2 + 1, indexColon);
					try {
						width = Integer.parseInt(widthS);
					} catch (NumberFormatException nfe) {
					}
					indexColon2 = text.indexOf(':', indexColon + 1);
					heightS = text.substring(indexColon + 1, indexColon2);
					try {
						height = Integer.parseInt(heightS);
					} catch (NumberFormatException nfe) {
					}
					System.out.println("SIZES: x" + x + " y" + y + " w"
							+ width + " h" + height);
				}
			}
		} catch (ArrayIndexOutOfBoundsException aioobe) {
		} catch (NullPointerException npe) {
		} catch (Exception exc) {
		}
		scheduleDial.setBounds(x, y, width, height);

		// The saved bounds are reloaded on every call, since SetupAllData calls this again once the
		// user and school are known; the frame, its buttons, the statement and the closing handler
		// are added only once.
		if (majorsSet) {
			return;
		}
		majorsSet = true;
		// The control frame is small and placed at 690,90. It only holds the EXIT and DISPLAY
		// buttons.
		setBounds(690, 90, 100, 55);
		setTitle("SCHED MAINT");
		PAMSButton exitB = new PAMSButton("EXIT");
		PAMSButton displayB = new PAMSButton("DISPLAY");
		Container tempCon = getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
		tempCon.add(exitB);
		tempCon.add(displayB);
		exitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					// EXIT disposes only this control frame; the schedule dialog and grids stay
					// open.
					dispose();
				} catch (NullPointerException npe) {
				}
			}
		});
		displayB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					// DISPLAY shows the control frame and raises it.
					setVisible(true);
					toFront();
				} catch (NullPointerException npe) {
				}

			}
		});
		try {
			// The statement comes from the connection PAMSFrame provides. If creation fails, stmt
			// keeps its previous value and the SQL errors are only printed.
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException e1) {
			for (SQLException ex = e1; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
				System.out.println(message3);
			}
		}

		scheduleDial.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// Replace the saved dialog bounds for this user
				String DeleteS = "DELETE FROM files WHERE filename = 'SCHEDMAINTSIZES' "
						+ " and fileuser = ? and fileschool = ? and filedistrict = ?";
				// The old bounds row is deleted first, so only one row remains for this user,
				// school and district.
				runPreparedUpdate(DeleteS,
						String.valueOf(master.empName) + master.empID,
						schoolNumberS, schoolDistrictS);
				int width = scheduleDial.getWidth();
				int height = scheduleDial.getHeight();
				int x = scheduleDial.getX();
				int y = scheduleDial.getY();
				String InsertS = "INSERT INTO FILES (filename, fileuser, filetext, "
						+ " fileschool, filedistrict, filechanged, filecreated) "
						+ " VALUES ('SCHEDMAINTSIZES', ?, ?, ?, ?, ?, ?)";
				// The text uses the format setMajors parses; for example, a dialog at 325,20 sized
				// 470 by 360 is saved as "325:20:470:360:". Both date columns receive getLDate's
				// text.
				runPreparedUpdate(InsertS,
						String.valueOf(master.empName) + master.empID,
						x + ":" + y + ":" + width + ":" + height + ":",
						schoolNumberS, schoolDistrictS,
						String.valueOf(getLDate()), String.valueOf(getLDate()));
				// Closing the schedule dialog also closes the grid, the student list, the options
				// dialog and this frame.
				disposeDialogs();
			}
		});
	}

	/**
	 * Loads the stu0001 row for SID, or the first row for the year, grade and school when SID is
	 * empty. It then sets the name fields and the title and builds the four tables.
	 */
	private void getFirstStudent(String SID) {
		// A one-character grade is padded to two characters, so "9" becomes "09"; after this, only
		// an empty grade skips the grade filter.
		if (mainGrade.length() == 1) {
			mainGrade = "0" + mainGrade;
		}

		List<String> params = new ArrayList<String>();
		// Conditions are appended as text with "?" placeholders, and params collects their values
		// in the same order.
		String SelectData = "SELECT stlname, stfname, stmidname, "
				+ "stlcode, stgrade, stsidno FROM stu0001 "
				+ "WHERE styear = ?";
		params.add(CurrentYear);
		if (SID.length() > 0) {
			SelectData += " and stsidno = ?";
			params.add(SID);
		}

		if (mainGrade.length() > 1) {
			SelectData += " and stgrade = ?";
			params.add(mainGrade);
		}
		// School "700" drops the school and district filter, so the query covers every school for
		// the year.
		if (!CurrentSchool.equals("700")) {
			SelectData += " and stschool = ? and stdistrict = ?";
			params.add(CurrentSchool);
			params.add(CurrentDistrict);
		}
		// Parameters are bound in the order they were appended, matching the order of the "?"
		// placeholders added above.
		try {
			CentralQuery = runPreparedQuery(SelectData,
					params.toArray(new String[params.size()]));
		} catch (SQLException sqle) {
			CentralQuery = null;
			System.out.println("SQL Exception: " + sqle.getMessage());
		}
		System.out.println(SelectData);
		if (CentralQuery == null) {
			JOptionPane.showMessageDialog(scheduleDial,
					"No Student Master Found", "Database Error",
					JOptionPane.INFORMATION_MESSAGE);
		} else {
			try {
				// A query that returns no rows still reaches this point; first() then returns
				// false and the values read below come from an empty result.
				CentralQuery.first();
			} catch (SQLException sqle) {
				System.out.println("SelectData Failed");
			}
			// All values come from the row that first() reached. With an empty result,
			// getCentValue returns "" for each.
			univLast = getCentValue("stlname");
			trueLast = univLast;
			univFirst = getCentValue("stfname");
			trueFirst = univFirst;
			mainName = univFirst + " " + univLast;
			mainGrade = getCentValue("stgrade");
			univMiddle = getCentValue("stmidname");
			trueMid = univMiddle;
			SID = getCentValue("stsidno");
			// A new student list dialog is created for each student loaded here.
			studList = new miscStudList(scheduleDial, master);
			mainSID = SID.trim();
			// getCentValue maps a null leave code to "", so in that case the title shows "LV:"
			// with nothing after it.
			String LeaveCode = "   LV:" + getCentValue("stlcode");
			scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade
					+ "  " + CurrentYear + LeaveCode + " v" + getVersion());
			// Runs only after mainSID, mainName and mainGrade are set from the first row, since
			// they are static and shared.
			showingNext();
		} // End Else
	}// End METHOD

	/**
	 * The result set is scrollable so that callers can use first(); neither the statement nor the
	 * result set is closed here.
	 */
	private ResultSet runPreparedQuery(String sql, String... params)
			throws SQLException {
		PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(sql,
				ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < params.length; i++) {
			ps.setString(i + 1, params[i]);
		}
		return ps.executeQuery();
	}

	/**
	 * Failures are printed along the whole getNextException chain and then swallowed, so callers
	 * never learn whether the write succeeded.
	 */
	private void runPreparedUpdate(String sql, String... params) {
		try {
			PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(
					sql);
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e1) {
			for (SQLException ex = e1; ex != null; ex = ex.getNextException()) {
				System.out.println("SQL Exception: " + ex.getMessage());
			}
		}
	}

	/**
	 * Order matters: permission and school values are resolved first, setMajors uses them to load
	 * the dialog bounds, and the student query runs before the tables get their listeners.
	 */
	private void SetupAllData(Master m, String SID) {
		master = m;
		// Only users with pk "Y" are checked through secadd; everyone else gets "RW".
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;// check for permission
			// The secadd result supplies the access level, and also the school and district that
			// getMasters and setMajors use.
			secadd thisAdd = new secadd(master, "Schedule",
					"Self Contained Scheduler");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// "NA" on the first area triggers a second lookup against "Student Schedule
			// Maintenance"; the denial message is then shown and setup stops whatever that second
			// lookup returns.
			if (Permit.equals("NA")) {
				thisAdd = new secadd(master, "Schedule",
						"Student Schedule Maintenance");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				// Open dialogs are closed before the denial message appears, so no schedule data
				// remains visible.
				disposeDialogs();
				// The message window has no owner, so it stays up after the frame and dialogs are
				// disposed.
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, "
								+ "Please Contact Administrator.", "", true,
						false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				permissionDenied = true;
				return;
			}
		} else {
			// Users without the pk flag get full access without any lookup.
			Permit = "RW";
		}
		// GET OPTIONS
		getOptions();
		// The addListeners flag keeps the listeners from being added twice. The getMasters flag is
		// never set, so getMasters always runs here; for a pk user it replaces the school an earlier
		// call set with the one the permission check found. setMajors guards itself with majorsSet.
		if (!addListeners) {
			AddListeners();
		}
		if (!getMasters) {
			getMasters();
		}
		setMajors();
		getFirstStudent(SID);
		// Adds the nine command buttons to ButtonPanel.
		setButtonPanel();
		// The table grid fills the centre and the buttons sit below it. The preferred sizes are
		// 450 by 270 for the tables and 450 by 30 for the buttons.
		scheduleDial.getContentPane().setLayout(new BorderLayout());
		TablePanel.setPreferredSize(new Dimension(450, 270));
		ButtonPanel.setPreferredSize(new Dimension(450, 30));
		scheduleDial.getContentPane().setBackground(panelbg);
		scheduleDial.getContentPane().add(TablePanel, BorderLayout.CENTER);
		scheduleDial.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
		// These listeners go on the tables that showingNext has just built. Later reloads through
		// getNEXTSched write into the same JTable objects, so the listeners stay attached.
		schedTable1.addMouseListener(new MouseAdapter() {

			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					// Clearing the grid's teacher flag means the next save in DoSaveEntry places a
					// single section rather than loading a teacher's schedule.
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 1;
				TruthTable = Table;
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				// Only single clicks run the table action; a double-click leaves the row recorded
				// in mousePressed without acting on it.
				if (me.getClickCount() < 2) {
					OriginalRow = schedTable1.getSelectedRow();
					Table = 1;
					TruthTable = Table;
					TableOneAction();
				}
			}
		});
		schedTable2.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 2;
				TruthTable = 2;
				// ReplaceRow is read from schedTable1 for every table, while OriginalRow is read
				// from the table that was clicked.
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					FirstAct = true;
					OriginalRow = schedTable2.getSelectedRow();
					Table = 2;
					TruthTable = 2;
					TableTwoAction();
				}
			}
		});
		schedTable3.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 3;
				TruthTable = 3;
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					OriginalRow = schedTable3.getSelectedRow();
					Table = 3;
					TruthTable = 3;
					TableThreeAction();
				}
			}
		});
		schedTable4.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				FirstAct = true;
				if (resourceDialog != null) {
					miscTeaGrid.LoadTeacherSchedule = false;
				}
				Table = 4;
				TruthTable = 4;
				ReplaceRow = schedTable1.getSelectedRow();
			}

			public void mouseReleased(MouseEvent me) {
				if (me.getClickCount() < 2) {
					OriginalRow = schedTable4.getSelectedRow();
					Table = 4;
					TruthTable = 4;
					TableFourAction();
				}
			}
		});

	}

	/**
	 * Static row count. getSched counts the rows it builds, and printSaves reuses the field for
	 * the table it is printing.
	 */
	public static int schedrowCnt;

	public static int lastPeriod = -1;

	/**
	 * Column count of the last header vector, which is 7.
	 */
	public static int schedMaxCol = 4;

	/**
	 * Year choice shown in the options dialog. showCurrentStudent reads its selection as the
	 * current year. It has no items until DisplayOptions fills it.
	 */
	private JComboBox yearFieldC = new JComboBox();

	/**
	 * Models of the tables built from schedule rows. A model field stays null, or keeps an earlier
	 * value, when showingNext builds that table with a plain DefaultTableModel, and insertCourse
	 * chooses its branch by whether the field is null.
	 */
	private schedTableModel schedModel1;

	private schedTableModel schedModel2;

	private schedTableModel schedModel3;

	private schedTableModel schedModel4;

	/**
	 * Header vector, rebuilt for each table in showingNext. After the loop it holds the table 4
	 * headers, which the ORG display receives.
	 */
	private Vector schedColHeadersV;

	/**
	 * Rows that getSched builds for the table being constructed.
	 */
	private Vector schedRowDataV;

	private JScrollPane TableScroll1;

	private JScrollPane TableScroll2;

	private JScrollPane TableScroll3;

	private JScrollPane TableScroll4;

	/**
	 * When true, students with a leave code are passed over in navigation.
	 */
	public static boolean skipLCodes = true;

	/**
	 * ID of the student shown before the current one. NextButtonAction steps once more when it
	 * meets this ID, and DoRoster restores mainSID from it after a failed read.
	 */
	private String preLastSID = "";

	/**
	 * Row count of the last table filled: the 8 fixed period rows plus one row for each extra
	 * section that shares a period.
	 */
	private int FinalRepeatCount = 0;

	private int repeatCount1 = 0;

	private int repeatCount2 = 0;

	private int repeatCount3 = 0;

	private int repeatCount4 = 0;

	/**
	 * Set only while the PREV button runs NextButtonAction, so that the search goes backwards.
	 */
	private boolean PreviousAction = false;

	/**
	 * Set for a moment by NextButtonAction to jump to the last student when stepping back past the
	 * first.
	 */
	private boolean LastAction = false;

	/**
	 * Snapshots of each table's rows, taken when a student is loaded. The ORG button displays
	 * them.
	 */
	private Vector orgVector1 = new Vector(1, 1);

	private Vector orgVector2 = new Vector(1, 1);

	private Vector orgVector3 = new Vector(1, 1);

	private Vector orgVector4 = new Vector(1, 1);

	/**
	 * Builds the four schedule tables for mainSID from scratch, one per grading period, and adds
	 * them to TablePanel.
	 */
	public void showingNext()

	{
		for (int TableCount = 1; TableCount < 5; TableCount++) {
			schedColHeadersV = new Vector(1, 1);
			schedColHeadersV.addElement("CP");
			schedColHeadersV.addElement("RM");
			// The third header names the grading period; for example, table 3 gets "SEM3".
			schedColHeadersV.addElement("SEM" + TableCount);
			schedColHeadersV.addElement("TEACH");
			schedColHeadersV.addElement("LOD");
			schedColHeadersV.addElement("SEC");
			schedColHeadersV.addElement("DOW");

			schedMaxCol = schedColHeadersV.size();

			// getSched fills schedRowDataV and schedrowCnt for this grading period before the
			// table is built from them.
			getSched(TableCount);

			switch (TableCount) {
			case 1:
				repeatCount1 = FinalRepeatCount;

				// No schedule rows: a plain 25-row table with period labels "01" to "08" is used
				// instead, and its snapshot is taken at once.
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable1 = new JTable(currentModel);
					schedTable1.setValueAt("01", 0, 0);
					schedTable1.setValueAt("02", 1, 0);
					schedTable1.setValueAt("03", 2, 0);
					schedTable1.setValueAt("04", 3, 0);
					schedTable1.setValueAt("05", 4, 0);
					schedTable1.setValueAt("06", 5, 0);
					schedTable1.setValueAt("07", 6, 0);
					schedTable1.setValueAt("08", 7, 0);
					orgSaves(1);
				} else {
					// Rows exist: the table wraps a schedTableModel over the rows getSched built,
					// and the snapshot is copied from that table.
					schedModel1 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable1 = new JTable(schedModel1);
					orgVector1 = copyOriginalT(schedTable1);
				}
				setTable(schedTable1);
				break;
			case 2:
				repeatCount2 = FinalRepeatCount;
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable2 = new JTable(currentModel);
					schedTable2.setValueAt("01", 0, 0);
					schedTable2.setValueAt("02", 1, 0);
					schedTable2.setValueAt("03", 2, 0);
					schedTable2.setValueAt("04", 3, 0);
					schedTable2.setValueAt("05", 4, 0);
					schedTable2.setValueAt("06", 5, 0);
					schedTable2.setValueAt("07", 6, 0);
					schedTable2.setValueAt("08", 7, 0);
					orgSaves(2);
				} else {
					schedModel2 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable2 = new JTable(schedModel2);
					orgVector2 = copyOriginalT(schedTable2);
				}
				setTable(schedTable2);
				break;
			case 3:
				repeatCount3 = FinalRepeatCount;
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable3 = new JTable(currentModel);
					schedTable3.setValueAt("01", 0, 0);
					schedTable3.setValueAt("02", 1, 0);
					schedTable3.setValueAt("03", 2, 0);
					schedTable3.setValueAt("04", 3, 0);
					schedTable3.setValueAt("05", 4, 0);
					schedTable3.setValueAt("06", 5, 0);
					schedTable3.setValueAt("07", 6, 0);
					schedTable3.setValueAt("08", 7, 0);
					orgSaves(3);
				} else {
					schedModel3 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable3 = new JTable(schedModel3);
					orgVector3 = copyOriginalT(schedTable3);
				}
				setTable(schedTable3);
				break;
			case 4:
				repeatCount4 = FinalRepeatCount;
				if (schedrowCnt < 1) {
					DefaultTableModel currentModel = new DefaultTableModel(this.schedColHeadersV, 25);
					schedTable4 = new JTable(currentModel);
					schedTable4.setValueAt("01", 0, 0);
					schedTable4.setValueAt("02", 1, 0);
					schedTable4.setValueAt("03", 2, 0);
					schedTable4.setValueAt("04", 3, 0);
					schedTable4.setValueAt("05", 4, 0);
					schedTable4.setValueAt("06", 5, 0);
					schedTable4.setValueAt("07", 6, 0);
					schedTable4.setValueAt("08", 7, 0);
					orgSaves(4);
				} else {
					schedModel4 = new schedTableModel(schedRowDataV, schedColHeadersV);
					schedTable4 = new JTable(schedModel4);
					orgVector4 = copyOriginalT(schedTable4);
				}

				setTable(schedTable4);
				break;
			}

			// Reset so the next grading period starts without a remembered period.
			lastPeriod = -1;
		} // end of for loop
		// TablePanel receives a second, separate scroll pane for each table. The TableScroll
		// fields keep their own panes, and those are the panes that carry the repaint listeners
		// added below.
		TableScroll1 = new JScrollPane(schedTable1, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TablePanel.add(new JScrollPane(schedTable1));

		TableScroll2 = new JScrollPane(schedTable2, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TablePanel.add(new JScrollPane(schedTable2));

		TableScroll3 = new JScrollPane(schedTable3, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		TablePanel.add(new JScrollPane(schedTable3));

		TableScroll4 = new JScrollPane(schedTable4, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		TablePanel.add(new JScrollPane(schedTable4));

		TableScroll1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable1.repaint();
			}
		});
		TableScroll2.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable2.repaint();
			}
		});
		TableScroll3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable3.repaint();
			}
		});
		TableScroll4.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseReleased(java.awt.event.MouseEvent me) {
				schedTable4.repaint();
			}
		});

		TablePanel.repaint();
	}

	private boolean thisAction = false;

	/**
	 * Moves to another student in the year's list, ordered by grade, last name, first name and ID.
	 * It then loads that student's name, grade and leave code and refills the tables. FirstAction,
	 * LastAction, PreviousAction and SecondAction choose the direction.
	 */
	public void NextButtonAction() {
		int tempGrade = 0;
		String mainLast = "";
		String Name = "";
		String SelectS = "";
		String SID = "";
		String First = "";
		String Last = "";
		String GradeS = "";
		String GradeToS = "";

		if (!FirstAction && !LastAction) {
			try {
				try {
					// The neighbouring grades are formatted with two digits; for example, grade
					// "09" gives GradeS "08" and GradeToS "10". A non-numeric grade leaves both
					// empty.
					tempGrade = Integer.parseInt(mainGrade.trim()) - 1;
					GradeS = new Integer(tempGrade).toString();

					if (tempGrade < 10 && tempGrade > -1) {
						GradeS = "0" + GradeS;
					}
				} catch (NumberFormatException nfe) {
				}
			} catch (NullPointerException npe) {
			}

			try {
				try {
					tempGrade = Integer.parseInt(mainGrade.trim()) + 1;
					GradeToS = new Integer(tempGrade).toString();

					if (tempGrade < 10 && tempGrade > -1) {
						GradeToS = "0" + GradeToS;
					}
				} catch (NumberFormatException nfe) {
				}
			} catch (NullPointerException npe) {
			}
		}

		// Grade mode: the list is limited to the current grade and starts at its first row.
		// mainSID is cleared so that the first row is not taken to be the current student.
		if (SecondAction) {
			SelectS = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear + "' and stgrade = '" + mainGrade + "'";

			if (skipLCodes) {
				SelectS = SelectS + " and stlcode IS NULL";
			}

			SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";

			Query2(SelectS);
			mainSID = "";

			try {
				CentralQuery2.first();
			} catch (SQLException sqle) {
			}
		} else if (!FirstAction && !LastAction) {
			// Backward search: the cursor runs back from the last row to the current student and
			// then steps once more. If the student is not found, or is already the first row, the
			// search restarts with LastAction and lands on the last student.
			if (PreviousAction) {
				SelectS = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear + "'";

				if (skipLCodes) {
					SelectS = SelectS + " and stlcode IS NULL";
				}
				SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
				Query2(SelectS);

				try {
					//Last Record
					CentralQuery2.last();

					String sidno = CentralQuery2.getString("stsidno").trim();
					mainSID = mainSID.trim();

					while (!mainSID.equals(sidno)) {
						if (!CentralQuery2.previous()) {
							System.out.println("No PRevious Records");
							LastAction = true;
							NextButtonAction();
							LastAction = false;

							return;
						} else {
							sidno = CentralQuery2.getString("stsidno").trim();
						}
					} //end of while

					//The record before the current sid record

					if (!CentralQuery2.previous()) {
						LastAction = true;
						NextButtonAction();
						LastAction = false;
						System.out.println("No Previous Records");

						return;
					}
				} catch (SQLException sqle) {
				}
			} else //Must be next in sequence!
			{
				String sidno;
				boolean Found2;

				SelectS = "SELECT stsidno FROM stu0001  WHERE styear = '" + CurrentYear + "'";

				if (skipLCodes) {
					SelectS = SelectS + " and stlcode IS NULL";
				}

				SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
				Query2(SelectS);

				boolean Found = false;
				Found2 = false;

				try {
					CentralQuery2.last();

					int Row = CentralQuery2.getRow();

					// After last(), getRow() is the row count, so 0 means the year has no
					// students.
					if (Row < 1) {
						JOptionPane.showMessageDialog(scheduleDial, "No Records Available...  Try Changing The Year.", "Lack of Data Error", javax.swing.JOptionPane.INFORMATION_MESSAGE);

						return;
					} else {
						CentralQuery2.first();
					}
				} catch (SQLException sqle) {
				}

				try {
					sidno = CentralQuery2.getString("stsidno").trim();
					mainSID = mainSID.trim();

					while (!mainSID.equals(sidno)) {
						if (!CentralQuery2.next()) {
							FirstAction = true;
							NextButtonAction();
							FirstAction = false;
						}
						sidno = CentralQuery2.getString("stsidno").trim();
					} //end of while

					try {
						if (!thisAction && !CentralQuery2.next()) {
							FirstAction = true;
							NextButtonAction();
							FirstAction = false;
						}
					} catch (NullPointerException npe) {
					}
				} catch (SQLException sqle) {
				}
			}
		} else //first or last
		{
			// FirstAction or LastAction: the cursor jumps straight to the first or last student of
			// the year list.
			SelectS = "SELECT stsidno FROM stu0001 WHERE styear = '" + CurrentYear + "'";

			if (skipLCodes) {
				SelectS = SelectS + " and stlcode IS NULL";
			}

			SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
			Query2(SelectS);

			if (FirstAction) {
				try {
					CentralQuery2.first();
				} catch (SQLException sqle) {
				}
			} else //last action
			{
				try {
					CentralQuery2.last();
				} catch (SQLException sqle) {
				}
			}
		}

		String Grade = "";
		int count = 0;
		boolean LeavePast = false;
		String LeaveCode = null;
		String titleName = "";

		try {
			// Reads the student ID at the cursor. If it equals the student already shown, nothing
			// changes and the method returns without refilling the tables.
			while (true) {
				try {
					try {
						SID = CentralQuery2.getString("stsidno");

						if (SID == null) {
							SID = mainSID;
						} else {
							if (mainSID.equals(SID.trim())) {
								return;
							}
						}
					} catch (SQLException sqle) {
					}

					mainSID = SID;
				} catch (NullPointerException npe) {
					return;
				}

				// Meeting the previously shown student moves the cursor one more step in the
				// current direction, so PREV and NEXT do not land back on that student.
				if (preLastSID.equals(SID)) {
					if (PreviousAction) {
						try {
							if (!CentralQuery2.previous()) {
								SID = "";
							}
						} catch (SQLException sqle) {
						}
					} else {
						try {
							if (!CentralQuery2.next()) {
								SID = "";
							}
						} catch (SQLException sqle) {
						}
					}
				}

				if (!preLastSID.equals(SID)) {
					preLastSID = mainSID;
					mainSID = SID.trim();
					mainName = Name.trim();
					LeavePast = false;

					// The chosen student's own row is read again to get the names, grade and leave
					// code.
					SelectS = "SELECT stlname, stmidname, stfname, stgrade, stlcode FROM stu0001 WHERE stsidno = '" + mainSID + "' and styear = '" + CurrentYear + "'";
					Query(SelectS);

					try {
						CentralQuery.first();
					} catch (SQLException sqle) {
						LeavePast = false;
					}

					// A student is shown unless on leave while leave codes are skipped
					try {
						try {
							LeaveCode = CentralQuery.getString("stlcode");

							if (LeaveCode == null) {
								LeavePast = true;
							} else if (!skipLCodes) {
								LeavePast = true;
							}
						} catch (SQLException sqle) {
							LeavePast = false;
						}
					} catch (NullPointerException npe) {
						LeavePast = false;
					}

					try {
						try {
							Grade = CentralQuery.getString("stgrade");

							if (Grade != null) {
								mainGrade = Grade;
							}
						} catch (SQLException sqle) {
						}
					} catch (NullPointerException npe) {
					}

					// The name is rebuilt as "last first middle", for example "LAST FIRST MIDDLE",
					// which is the form DoSaveEntry later splits.
					if (LeavePast) {
						try {
							Last = CentralQuery.getString("stlname");
							trueLast = Last;
						} catch (SQLException sqle) {
						}

						if (Name != null) {
							if (Last.length() > 0) {
								univLast = Last;
							}

							try {
								First = CentralQuery.getString("stfname");
								trueFirst = First;
							} catch (SQLException sqle) {
							}

							if (First != null) {
								univFirst = First;
								Name = Last.trim() + " " + First.trim();
							} else {
								Name = Last;
							}

							titleName = Last.trim() + ", " + First.trim();
							First = null;

							try {
								First = CentralQuery.getString("stmidname");
								trueMid = First;
							} catch (SQLException sqle) {
							}

							if (First != null) {
								univMiddle = First;
								Name = Name + " " + First.trim();
							}
						} else {
							Name = mainName;
						}

						mainName = Name;
					}

					if (LeavePast) {
						// A null leave code prints as " LV:null", because string concatenation
						// turns null into that text.
						LeaveCode = " LV:" + LeaveCode;
						scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + LeaveCode + " v" + getVersion());

						// Only a student who may be shown ends the loop; for anyone else the loop
						// reads the cursor again.
						break;
					}
				}
			}
		} catch (Exception exc) {
		}

		showCurrentStudent();
	}

	/**
	 * Refills the four existing tables for mainSID and the selected year, records their repeat
	 * counts and snapshots, and shows the unscheduled list.
	 */
	private void showCurrentStudent() {
		try {
			// Until DisplayOptions fills the year list, getSelectedItem returns null. The
			// exception from toString is caught, and CurrentYear keeps its value.
			CurrentYear = yearFieldC.getSelectedItem().toString().trim();
		} catch (NullPointerException npe) {
		}

		getNEXTSched(schedTable1, 1);
		repeatCount1 = FinalRepeatCount;
		getNEXTSched(schedTable2, 2);
		repeatCount2 = FinalRepeatCount;
		getNEXTSched(schedTable3, 3);
		repeatCount3 = FinalRepeatCount;
		getNEXTSched(schedTable4, 4);
		repeatCount4 = FinalRepeatCount;

		// Snapshots are taken after the refill, so the ORG button shows the schedule of the
		// student just loaded.
		orgSaves(1);
		orgSaves(2);
		orgSaves(3);
		orgSaves(4);
		showUnscheduledItems(mainSID);
	}

    /**
     * Pale yellow used for text and the year combo in the options dialog.
     */
    private Color yellowColor = new Color(250,251,206);

    private JCheckBox noCopyGP1GP2CB = new JCheckBox("NO");

    private JCheckBox yesShowOnlyGradeCB = new JCheckBox("YES"), noShowOnlyGradeCB = new JCheckBox("NO");

    private JCheckBox yesShowAnyGPCB = new JCheckBox("YES"), noShowAnyGPCB = new JCheckBox("NO");

    private JCheckBox yesSkipLCodesCB = new JCheckBox("YES"), noSkipLCodesCB = new JCheckBox("NO");

    private JCheckBox yesSchoolCB = new JCheckBox("YES"), noSchoolCB = new JCheckBox("NO");

    /**
     * Replaced by a new dialog every time DisplayOptions runs.
     */
    private JDialog optionsDialog = new JDialog();

    /**
     * Saved value of the school-only option. TableAction passes it to MasterTable as
     * showOnlySchool.
     */
    private boolean yesSchoolCBBool = false;

    /**
     * YES box of the unscheduled-courses option. While it is selected, the unscheduled list opens
     * on each student load even when it is empty.
     */
    private JCheckBox unsCB = new JCheckBox("YES");

    private boolean unschedBool = false;

  /**
   * Reloads the saved options and pushes them into the YES/NO boxes, so Cancel or closing the
   * window undoes any clicks made in the dialog.
   */
  private void resetOptions() 
  {
    // The path uses a backslash separator and is resolved against the working directory.
    String FileName = "txt\\miscStuScheduleOpts.txt";
    try {
     FileInputStream inFile = new FileInputStream(FileName);
     // available() is taken as the whole file length and read in one call. This is fine for a file
     // of about thirty bytes.
     int inBytes = inFile.available();
     byte[] inBuf = new byte[inBytes];
     inFile.read(inBuf,0,inBytes);
     String formattedText = new String(inBuf);
     // The file holds six "true|" or "false|" tokens in this order: copy GP1 to GP2, only grade,
     // any GP, skip leave codes, unscheduled, school. It must match the write order in the OK
     // handler. The search starts at index 1, so every token must be at least one character long.
     int indexLine = formattedText.indexOf('|',1);
     // If fewer than six tokens remain, indexOf returns -1 and substring throws. The catch below
     // swallows it, so fields already read keep their new values and the later ones keep their old
     // values.
     String truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     // Any token other than exactly "true" sets the flag false.
     if (truth.equals("true"))
       copyGP1GP2 = true;
     else 
       copyGP1GP2 = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       onlyGradeMast = true;
     else 
       onlyGradeMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       anyGPMast = true;
     else 
       anyGPMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       skipLCodes = true;
     else 
       skipLCodes = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       unschedBool = true;
     else 
       unschedBool = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       yesSchoolCBBool = true;
     else 
       yesSchoolCBBool = false;
     // The stream is closed only on success; an exception skips this line.
     inFile.close();
    } catch (Exception exc) {
    }
    unsCB.setSelected(unschedBool);
    if (copyGP1GP2)
      yesCopyGP1GP2CB.setSelected(true);
    else 
      noCopyGP1GP2CB.setSelected(true);
    if (onlyGradeMast)
      yesShowOnlyGradeCB.setSelected(true);
    else 
      noShowOnlyGradeCB.setSelected(true);
    if (anyGPMast)
      yesShowAnyGPCB.setSelected(true);
    else 
      noShowAnyGPCB.setSelected(true);
    if (skipLCodes)
      yesSkipLCodesCB.setSelected(true);
    else 
      noSkipLCodesCB.setSelected(true);
    // NO is selected first and YES may then override it. Once both boxes are in a ButtonGroup,
    // selecting YES clears NO, so exactly one ends up checked.
    noSchoolCB.setSelected(true);
    if (yesSchoolCBBool)
      yesSchoolCB.setSelected(true);
    else 
      noSchoolCB.setSelected(true);
  }

  /**
   * Same parsing as resetOptions, but apart from the unscheduled box it only sets the flags.
   * unschedBool is cleared first, so a missing or short file means unscheduled courses are not
   * shown.
   */
  private void getOptions() 
  {
    unschedBool = false;
    String FileName = "txt\\miscStuScheduleOpts.txt";
    try {
     FileInputStream inFile = new FileInputStream(FileName);
     int inBytes = inFile.available();
     byte[] inBuf = new byte[inBytes];
     inFile.read(inBuf,0,inBytes);
     String formattedText = new String(inBuf);
     int indexLine = formattedText.indexOf('|',1);
     String truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       copyGP1GP2 = true;
     else 
       copyGP1GP2 = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       onlyGradeMast = true;
     else 
       onlyGradeMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       anyGPMast = true;
     else 
       anyGPMast = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       skipLCodes = true;
     else 
       skipLCodes = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       unschedBool = true;
     else 
       unschedBool = false;
     indexLine = formattedText.indexOf('|',1);
     truth = formattedText.substring(0,indexLine);
     formattedText = formattedText.substring(indexLine + 1,formattedText.length());
     if (truth.equals("true"))
       yesSchoolCBBool = true;
     else 
       yesSchoolCBBool = false;
     inFile.close();
    } catch (Exception exc) {
    }
    // Only the unscheduled box is updated here; the YES/NO boxes keep whatever they showed before.
    unsCB.setSelected(unschedBool);
  }

  /**
   * Builds a new options dialog on every call. It reads the saved flags, lays out YES/NO pairs at
   * fixed pixel positions, and fills the year list around CurrentYear.
   */
  private void DisplayOptions()
  {
    // Flags are reloaded from the file before the dialog is built, so any unsaved change from an
    // earlier dialog is discarded.
    getOptions();
    optionsDialog = new JDialog();
    Container tempCon = optionsDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    tempCon.setBackground(panelbg);
    JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    southPanel.setBackground(panelbg);
    JLabel emptyL = new JLabel("     ");
    emptyL.setBackground(panelbg);
    emptyL.setForeground(panelbg);
    PAMSButton okB = new PAMSButton("      OK      ","Save Setup Options and Close Options Dialog");
    PAMSButton cancelB = new PAMSButton("    Cancel    ","Do not save setup changes and exit Options Dialog");
    southPanel.add(okB);
    southPanel.add(emptyL);
    southPanel.add(cancelB);
    okB.addActionListener(
      new ActionListener() 
      {
        public void actionPerformed(ActionEvent ae) 
        {
          // The dialog is disposed before anything is saved, so a failure below still closes it.
          // Any exception during the write is swallowed, and the static flags may then be only
          // partly updated.
          optionsDialog.dispose();
           String temp = yearFieldC.getSelectedItem().toString().trim();
           // The blank first item in the year list gives an empty string, which falls back to
           // "0203".
           if (temp.length()>0)
           {
             CurrentYear = temp;
           }
           else
           {
            System.out.println("Created Empty Year");
            CurrentYear = "0203";
           }           

          try {
            // Overwrites the options file in the order resetOptions and getOptions parse it.
            // Adding or reordering a flag means changing all three places.
            PrintWriter printwrite = new PrintWriter(new FileWriter("txt\\miscStuScheduleOpts.txt"));
            boolean unsCBool = unsCB.isSelected();
            // The static flags are taken from the boxes here regardless of the per-box listeners,
            // so the saved state is always what is checked when OK is pressed.
            onlyGradeMast = yesShowOnlyGradeCB.isSelected();
            anyGPMast = yesShowAnyGPCB.isSelected();
            copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
            skipLCodes = yesSkipLCodesCB.isSelected();
            yesSchoolCBBool = yesSchoolCB.isSelected();
            printwrite.print(copyGP1GP2 + "|");
            printwrite.print(onlyGradeMast + "|");
            printwrite.print(anyGPMast + "|");
            printwrite.print(skipLCodes + "|");
            printwrite.print(unsCBool + "|");
            printwrite.print(yesSchoolCBBool + "|");
            printwrite.close();
            // The unscheduled list is refreshed only when that option is YES. The current student
            // is redisplayed either way.
            if (unsCBool)
              showUnscheduledItems(mainSID);
            showCurrentStudent();
          } catch (Exception exc)
          {
          }
        } 
      }
    );
    cancelB.addActionListener( 
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
            // Discards unsaved clicks by reloading the file, because the listeners below may
            // already have changed the static flags.
            resetOptions();
            optionsDialog.dispose();
         }
      }
    );
    optionsDialog.addWindowListener( 
      new WindowAdapter() 
      {
        public void windowClosing(WindowEvent we)
        {
          resetOptions();
          optionsDialog.dispose();
        } 
      }
    );
    // The dialog is 439 by 400 at the left edge of the screen. The centre panel below places its
    // parts at fixed positions.
    optionsDialog.setBounds(1,100,439,400);
    JPanel centerPanel = new JPanel();
    // With a null layout, every label and box needs explicit bounds, or it has no size and does
    // not appear.
    centerPanel.setLayout(null);
    PAMSLabel copyGP1GP2L = new PAMSLabel("Always Copy GP1 Changes to GP2 on Full Credit Courses","",false,false);
    PAMSLabel unschedL = new PAMSLabel("Display Unscheduled Courses",
        "If Selected Unscheduled Courses are Displayed in a Dialog to the Left.",true,false);
    PAMSLabel showOnlyGradeL1 = new PAMSLabel("   Show Only Grades in Master Schedule Window","",false,false);
    PAMSLabel showOnlyGradeL2 = new PAMSLabel("Equal To Student Grade","",false,false);
    PAMSLabel showAnyGPL1 = new PAMSLabel("   Show any GP in Master Schedule Window Equal","",false,false);
    PAMSLabel showAnyGPL2 = new PAMSLabel("To GP in Student Cell Clicked","",false,false);
    PAMSLabel showOnlySchoolL1 = new PAMSLabel("   Show only School in Master Schedule Window Equal","",false,false);
    PAMSLabel showOnlySchoolL2 = new PAMSLabel("To Students School","",false,false);
    PAMSLabel skipLCodesL = new PAMSLabel("Skip Leave Codes","",false,false);
    javax.swing.JCheckBox unsCBNO = new JCheckBox("NO");
    // unsCBNO is local and recreated on each call, so it is selected here from unsCB's state
    // rather than from the file.
    ButtonGroup violetGroup = new ButtonGroup();
    violetGroup.add(unsCB);
    violetGroup.add(unsCBNO);
    if (unsCB.isSelected()==false)
      unsCBNO.setSelected(true);   
    // Each pair in a ButtonGroup allows only one of YES and NO to be checked at a time.
    ButtonGroup BlueGroup = new ButtonGroup();
    BlueGroup.add(yesCopyGP1GP2CB);
    BlueGroup.add(noCopyGP1GP2CB);
    ButtonGroup RedGroup = new ButtonGroup();
    RedGroup.add(yesShowOnlyGradeCB);
    RedGroup.add(noShowOnlyGradeCB);
    ButtonGroup GreenGroup = new ButtonGroup();
    GreenGroup.add(yesShowAnyGPCB);
    GreenGroup.add(noShowAnyGPCB);
    ButtonGroup BrownGroup = new ButtonGroup();
    BrownGroup.add(yesSkipLCodesCB);
    BrownGroup.add(noSkipLCodesCB);
    ButtonGroup OrangeGroup = new ButtonGroup();
    OrangeGroup.add(yesSchoolCB);
    OrangeGroup.add(noSchoolCB);
    // These listeners change the static flags immediately, before OK. That is why Cancel and close
    // must call resetOptions.
    yesSchoolCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (yesSchoolCB.isSelected())
             yesSchoolCBBool = true;
         }
      }
    );

    noSchoolCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (noSchoolCB.isSelected())
             yesSchoolCBBool = false;
         }
      }
    );

    yesShowOnlyGradeCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (yesShowOnlyGradeCB.isSelected())
             onlyGradeMast = true;
         }
      }
    );
    yesShowAnyGPCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (yesShowAnyGPCB.isSelected())
             anyGPMast = true;
         }
      }
    );
    // Unlike the other YES boxes, the skip-leave-codes YES and NO listeners set the flag on any
    // action without checking selection.
    yesSkipLCodesCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           skipLCodes = true;
         }
      }
    );
    noShowOnlyGradeCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           if (noShowOnlyGradeCB.isSelected())
             onlyGradeMast = false;
         }
      }
    );
    noShowAnyGPCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           anyGPMast = false;
         }
      }
    );
    noSkipLCodesCB.addActionListener(
      new ActionListener() 
      {
         public void actionPerformed(ActionEvent ae)
         {
           skipLCodes = false;
         }
      }
    );

     PAMSLabel dateL = new PAMSLabel("Date of Data:","",false,false); 
    yearFieldC.setFont(new Font("Times",Font.PLAIN, 10)); 
    // CurrentYear must be all digits and at least two characters long. An empty or non-numeric
    // value throws NumberFormatException here, and a one-character value makes the substring below
    // throw.
    Integer YearInt = new Integer(CurrentYear);     
    // The last two digits are read as a year in the 2000s, e.g. "0203" gives 2003.
    String initialYear = "20" + CurrentYear.substring(2,CurrentYear.length());
    Integer integer = YearInt;
    int getRange = Integer.parseInt(initialYear);
    // The list runs from five years before to two years after that year. For 2003, i goes from
    // 1998 to 2005.
    int earlyYear = getRange - 5;
    int lateYear = getRange + 2;
    int nextYear = getRange +1;
     integer = new Integer(nextYear );
     integer = new Integer(nextYear +1);
      // A blank first entry lets the user clear the choice; the handlers map it to "0203".
      Object Space = " ";
      yearFieldC.addItem(Space);
      Integer LastYearInt = new Integer(earlyYear - 1);   
      // The first label starts one year before earlyYear. For 2003 that is 1997, giving items
      // "9798", "9899" … "0405".
      String firstYear = LastYearInt.toString();
      // Items are two-digit year pairs, e.g. "0203"
      for (int i = earlyYear ;i < lateYear + 1;i++)
      {
        YearInt = new Integer(i);
         String secondYear = YearInt.toString();
         // Each item joins the last two digits of two consecutive years; for example, 2002
         // followed by 2003 gives "0203".
         yearFieldC.addItem(firstYear.substring(firstYear.length() - 2,firstYear.length()) + 
             secondYear.substring(secondYear.length() - 2,secondYear.length()));
         firstYear = secondYear; 
      }
    // If CurrentYear is not among the generated items, the selection is left unchanged.
    yearFieldC.setSelectedItem(CurrentYear);
    // Picking a year updates CurrentYear at once, before OK, and closes any open resource dialogs
    // so they do not show data for the old year. Cancel does not restore the previous year.
    yearFieldC.addActionListener(new ActionListener() 
     {
          public void actionPerformed(ActionEvent ae) 
          {           
             String temp = yearFieldC.getSelectedItem().toString().trim();
             if (temp.length()>0)
             {
               CurrentYear = temp;
             }
             else
             {
              System.out.println("Created Empty Year");
              CurrentYear = "0203";
             }
             
                try {
                   if (resourceDialog!=null)
                     resourceDialog.disposeDialogs();
                  } catch (NullPointerException npe) {
                  } catch (Exception exc) {
                  }
               System.out.println("NEW CURRENT YEAR: " + CurrentYear);
           }  
      });
    yesSchoolCB.setBackground(panelbg);
    yesSchoolCB.setForeground(yellowColor);
    noSchoolCB.setBackground(panelbg);
    noSchoolCB.setForeground(yellowColor);
    dateL.setBounds(10,6,120,17);
    yearFieldC.setBackground(yellowColor);
    yearFieldC.setBounds(130, 4,90, 23);
    centerPanel.add(dateL);
    centerPanel.add(yearFieldC);
    copyGP1GP2L.setBounds(10,27,320,17);
    unschedL.setBounds(10,50,320,17);
    unsCB.setBounds(330,50,50,17);
    unsCBNO.setBounds(380,50,50,17);
    showOnlyGradeL1.setBounds(10,71,320,17);
    showOnlyGradeL2.setBounds(10,90,320,17);
    showOnlySchoolL1.setBounds(10,120,320,17);
    showOnlySchoolL2.setBounds(10,140,320,17);
    showAnyGPL1.setBounds(10,170,320,17);
    showAnyGPL2.setBounds(10,190,320,17);
    skipLCodesL.setBounds(10,220,320,17);
    yesCopyGP1GP2CB.setBounds(330,27,50,17);
    noCopyGP1GP2CB.setBounds(380,27,40,17);
    yesCopyGP1GP2CB.setBackground(panelbg);
    noCopyGP1GP2CB.setBackground(panelbg);
    yesShowOnlyGradeCB.setBounds(330,72,50,17);
    noShowOnlyGradeCB.setBounds(380,72,40,17);
    yesSchoolCB.setBounds(330,122,50,17);
    noSchoolCB.setBounds(380,122,50,17);
    yesShowAnyGPCB.setBounds(330,172,50,17);
    noShowAnyGPCB.setBounds(380,172,50,17);
    yesSkipLCodesCB.setBackground(panelbg);
    noSkipLCodesCB.setBackground(panelbg);
    yesSkipLCodesCB.setBounds(330,222,50,17);
    noSkipLCodesCB.setBounds(380,222,40,17);
    unsCBNO.setBackground(panelbg);
    unsCB.setBackground(panelbg);
    centerPanel.add(unschedL);
    centerPanel.add(unsCB);
    centerPanel.add(unsCBNO);
    centerPanel.add(skipLCodesL);
    centerPanel.add(yesSkipLCodesCB);
    centerPanel.add(noSkipLCodesCB);
    centerPanel.add(copyGP1GP2L);
    centerPanel.add(showOnlyGradeL1);
    centerPanel.add(showOnlyGradeL2);
    centerPanel.add(showOnlySchoolL1);
    centerPanel.add(showOnlySchoolL2);
    centerPanel.add(showAnyGPL1);
    centerPanel.add(showAnyGPL2);
    centerPanel.add(yesCopyGP1GP2CB);
    centerPanel.add(noCopyGP1GP2CB);
    yesShowOnlyGradeCB.setBackground(panelbg);
    yesShowAnyGPCB.setBackground(panelbg);
    noShowOnlyGradeCB.setBackground(panelbg);
    noShowAnyGPCB.setBackground(panelbg);
    centerPanel.add(yesSchoolCB);
    centerPanel.add(noSchoolCB);
    centerPanel.add(yesShowOnlyGradeCB);
    centerPanel.add(noShowOnlyGradeCB);
    centerPanel.add(yesShowAnyGPCB);
    centerPanel.add(noShowAnyGPCB);
    centerPanel.setBackground(panelbg);
    tempCon.add(southPanel,BorderLayout.SOUTH);
    tempCon.add(centerPanel,BorderLayout.CENTER);
    optionsDialog.setTitle("SETUP DIALOG    Scheduling Maintenance " + getVersion());
    // Applied after the ButtonGroups exist so each YES/NO pair shows exactly the saved state.
    resetOptions();
    // Reapplied because resetOptions may have fired listeners. It also makes sure the combo shows
    // CurrentYear once the dialog is built.
    yearFieldC.setSelectedItem(CurrentYear);
  }

    /**
     * Column and row of the last table click, set by TableAction.
     */
    private int spot = -1;

    private int row = -1;

    /**
     * Light green used for schedule cells and for the request list's course column.
     */
    private Color lightpanelbg = new Color(204, 255, 204);

    /**
     * Static result set for schedule and teacher queries. getValue, getRSValue and RecordRow read
     * from it.
     */
    public static  ResultSet rs;

    /**
     * Sort clause that TableAction passes to MasterTable.
     */
    public static String Order = "";

    /**
     * Printable text for each table, built by printSaves for the PRT STU button.
     */
    private String PrintingString1 = "";

    private String PrintingString2 = "";

    private String PrintingString3 = "";

    private String PrintingString4 = "";

    /**
     * Whether tables 3 and 4 hold anything besides period labels. Both are passed to
     * miscPrintSchedules.
     */
    private boolean ThirdChoice = true;

    private boolean FourthChoice = true;

    private String Course;

    private Object oldSectObj = null;

    /**
     * Keeps a copy of the given table's current rows (1 to 4) in the matching orgVector; any other
     * number leaves every copy unchanged.
     */
    private void orgSaves(int Table)
    {
        switch (Table)
        {
            case 1:
                orgVector1 = new Vector (1,1);
                orgVector1 = copyOriginalT(schedTable1);
                break;
            case 2:
                orgVector2 = new Vector (1,1);
                orgVector2 = copyOriginalT(schedTable2);
                break;
            case 3:
                orgVector3 = new Vector (1,1);
                orgVector3 = copyOriginalT(schedTable3);

                break;
            case 4:
                orgVector4 = new Vector (1,1);
                orgVector4 = copyOriginalT(schedTable4);
                break;
        }
    }

    /**
     * Builds the text used for printing one of the four schedule tables (1 to 4) into the matching
     * PrintingString, one line per row and one "|"-ended cell per column except column 4, which is
     * never printed.
     */
    private void printSaves(int Table)
    {
        Object temp = null;
        String LoadOne = "";
        String LoadTwo = "";
        String LoadThree = "";
        String LoadFour = "";
        // Cell width in characters: 20 for columns 2 and 3, 9 for column 5, 6 for the rest. A cell
        // of " Math" in column 2 is 5 long, so 15 spaces are added before the "|".
        int MaxSpace = 25;
        int SavingRow = 0;
        int SavingCol = 0;
        int printRepeatCount = 0;
        boolean hasData = false;
        switch (Table)
        {
            case 1:
                try
                {
                    schedrowCnt = schedTable1.getRowCount();
                    PrintingString1 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        // Each row starts with a newline, so the text begins with "\n". A cell
                        // "01" in column 0 becomes " 01   |", padded to width 6.
                        PrintingString1 = PrintingString1 + "\n";
                        hasData = false;
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable1.getValueAt(SavingRow, SavingCol);
                            if (SavingCol == 2 || SavingCol == 3 )
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }
                            if (temp != null)
                            {
                                String input = temp.toString();
                                // A row counts as holding data only if some cell has more than one
                                // character. A row of single spaces or two-digit-free blanks ends
                                // the table.
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                // Non-null cells outside column 4 are padded. In tables 1 and 2 a
                                // null cell adds nothing, while tables 3 and 4 pad a null cell
                                // with blanks to its width.
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + input;
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString1 = PrintingString1 + (finalInput) + "|";
                                }
                                else if (SavingCol != 4)
                                {
                                    String finalInput = "";
                                    for (int space = 0; space < MaxSpace; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString1 = PrintingString1 + finalInput + "|";
                                }
                            }
                        }
                        if (!hasData)
                        {
                            // Pushes the row index past the row count so the loop stops at the
                            // first empty row. Rows below it are not printed even if they hold
                            // data.
                            SavingRow = schedrowCnt + 5;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
            case 2:
                schedrowCnt = schedTable2.getRowCount();
                try
                {
                    PrintingString2 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        PrintingString2 = PrintingString2 + "\n";
                        hasData = false;
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable2.getValueAt(SavingRow, SavingCol);
                            if (SavingCol == 2 || SavingCol == 3)
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }

                            if (temp != null)
                            {
                                String input = temp.toString();
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + input;
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString2 = PrintingString2 + (finalInput) + "|";
                                }
                                else if (SavingCol != 4)
                                {
                                    String finalInput = "";
                                    for (int space = 0; space < MaxSpace; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString2 = PrintingString2 + finalInput + "|";
                                }
                            }
                        }
                        if (!hasData)
                        {
                            // Setting the row to the count ends the loop, the same way the larger
                            // jump does in the other tables.
                            SavingRow = schedrowCnt;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
            case 3:
                // ThirdChoice starts false and turns true only when a non-null cell outside
                // columns 0 and 4 is printed. A table showing only period numbers leaves it false.
                ThirdChoice = false;
                schedrowCnt = schedTable3.getRowCount();
                try
                {
                    // PrintingString3 is cleared here, so each call starts from an empty text.
                    PrintingString3 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        hasData = false;
                        PrintingString3 = PrintingString3 + "\n";
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable3.getValueAt(SavingRow, SavingCol);

                            if (SavingCol == 2 || SavingCol == 3)
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }

                            if (temp != null)
                            {
                                String input = temp.toString();
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + input;
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    PrintingString3 = PrintingString3 + finalInput + "|";
                                    if (SavingCol != 0)
                                    {
                                        ThirdChoice = true;
                                    }
                                }
                            }
                            else if (SavingCol != 4)
                            {
                                String finalInput = "";
                                for (int space = 0; space < MaxSpace; space++)
                                {
                                    finalInput = finalInput + " ";
                                }
                                PrintingString3 = PrintingString3 + finalInput + "|";
                            }
                        }
                        if (!hasData)
                        {
                            SavingRow = schedrowCnt + 5;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
            case 4:
                schedrowCnt = schedTable4.getRowCount();
                // FourthChoice follows the same rule as ThirdChoice: true only once a non-null
                // cell outside columns 0 and 4 is printed.
                FourthChoice = false;
                try
                {
                    PrintingString4 = "";
                    for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++)
                    {
                        hasData = false;
                        PrintingString4 = PrintingString4 + "\n";
                        for (SavingCol = 0; SavingCol < 7; SavingCol++)
                        {
                            temp = schedTable4.getValueAt(SavingRow, SavingCol);
                           if (SavingCol == 2 || SavingCol == 3)
                            {
                                MaxSpace = 20;
                            }
                            else if (SavingCol == 5)
                            {
                                MaxSpace = 9;
                            }
                            else
                            {
                                MaxSpace = 6;
                            }

                            if (temp != null)
                            {
                                // The trimmed text decides whether the row holds data, so a cell
                                // of blanks does not count. The untrimmed text is still what gets
                                // padded and printed.
                                String input = temp.toString().trim();
                                if (input.length() > 1)
                                {
                                    hasData = true;
                                }
                                if (SavingCol != 4)
                                {
                                    String finalInput = " " + temp.toString();
                                    int length = finalInput.length();
                                    for (int space = 0; space < MaxSpace - length; space++)
                                    {
                                        finalInput = finalInput + " ";
                                    }
                                    if (SavingCol != 0)
                                    {
                                        FourthChoice = true;
                                    }
                                    PrintingString4 = PrintingString4 + finalInput + "|";
                                }
                            }
                            else if (SavingCol != 4)
                            {
                                String finalInput = "";
                                for (int space = 0; space < MaxSpace; space++)
                                {
                                    finalInput = finalInput + " ";
                                }
                                PrintingString4 = PrintingString4 + finalInput + "|";
                            }
                        }
                        if (!hasData)
                        {
                            SavingRow = schedrowCnt + 5;
                        }
                    }
                }
                catch(ArrayIndexOutOfBoundsException aioobe){}
                break;
        }

    }

    /**
     * Runs a raw SQL update only when Permit is exactly "RW". Otherwise it shows a denial message
     * and runs nothing.
     */
    void Update(String UpdateS)
    {
                if (!Permit.equals("RW"))
        {
            JOptionPane.showMessageDialog(master,
                    "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                    "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try
        {
            System.out.println("Update:" + UpdateS);
            // Runs on the static stmt, so setMajors must have created it. A SQL error is printed
            // and also shown to the user in a dialog.
            int a = stmt.executeUpdate(UpdateS);
            // A statement that changes no rows only writes a console message. The caller is not
            // told.
            if (a == 0)
            {
                System.out.println("Did not update:" + UpdateS);
            }
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                final String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
                System.out.println(message3);
                ex = ex.getNextException();
            }
            JOptionPane.showMessageDialog(master, "SQL Exception: " + e.getMessage(),
                    "Database Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Removes one student's schedule entry, found by section, the current student ID, grade period
     * and current year. The values are bound as parameters, so quotes in them do not change the
     * statement.
     */
    private void deleteScheduleRecord(String section, String gradePeriod)
    {
        PreparedStatement ps = null;
        try
        {
            // The statement is prepared on stmt's connection, so the delete runs on the same
            // connection as the other queries.
            ps = stmt.getConnection().prepareStatement(
                    "DELETE FROM schedprd WHERE scsec = ? and scsidno = ? and scgrdprd = ? and scyear = ?");
            ps.setString(1, section);
            ps.setString(2, mainSID);
            ps.setString(3, gradePeriod);
            ps.setString(4, CurrentYear);
            ps.executeUpdate();
        }
        catch (SQLException e)
        {
            SQLException ex = e;
            while (ex != null)
            {
                System.out.println("SQL Exception: (Delete) " + ex.getMessage());
                ex = ex.getNextException();
            }
        }
        finally
        {
            // The statement is closed even when the delete fails. An error on close is ignored.
            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException sqle) {}
            }
        }
    }

     /**
      * Styles a schedule table with seven columns (0 to 6). A table with fewer columns would throw
      * from getColumn.
      */
     private void setTable(JTable schedTable)
    {
        // Cells use a 9-point font with 11-pixel rows. Because auto-resize is off, the fixed
        // column widths below total 280 pixels.
        schedTable.setFont(new Font("Times",Font.PLAIN,9));
        schedTable.setRowHeight(11);
        schedTable.setCellSelectionEnabled(false);
        schedTable.setRowSelectionAllowed(false);
        schedTable.setColumnSelectionAllowed(false);
        schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        TableColumn columnB = null;
        // Each column gets its own renderer with the light green background, so the cells are
        // always drawn in that colour.
        for (int k = 0; k <= 6; k++)
        {
            columnB = schedTable.getColumnModel().getColumn(k);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(k)
            {
                case 0:
                    columnB.setPreferredWidth(20);
                    break;
                case 1:
                    columnB.setPreferredWidth(25);
                    break;
                case 2:
                    columnB.setPreferredWidth(90);
                    break;
                case 3:
                    columnB.setPreferredWidth(50);
                    break;
                case 4:
                    columnB.setPreferredWidth(25);
                    break;
                case 5:
                    columnB.setPreferredWidth(45);
                    break;
                case 6:
                    columnB.setPreferredWidth(25);
                    break;
            }
            renderer.setBackground(lightpanelbg);
            columnB.setCellRenderer(renderer);
        }
        schedTable.setVisible(true);
    }

    private void TableOneAction()
    {
        TableAction(1, schedTable1);
    }

    private void TableTwoAction()
    {
        TableAction(2, schedTable2);
    }

    private void TableThreeAction()
    {
        TableAction(3, schedTable3);
    }

    private void TableFourAction()
    {
        TableAction(4, schedTable4);
    }

    /**
     * Handles a click on one of the four schedule tables. The table number also serves as the
     * grade period. The clicked column picks the action: 5 deletes the row, 4 and 6 open the
     * student list for the section, 0 to 3 open the course grid sorted by that column.
     */
    private void TableAction(int Table, JTable tempTable)
    {

        spot = tempTable.getSelectedColumn();
        // A missing column selection (-1) is treated as column 0, so only a missing row ends the
        // handler here.
        if (spot < 1)
            spot = 0;
        row = tempTable.getSelectedRow();
        if ((row < 0) || (spot < 0))
            return;

        // column 5 deletes the schedule record of the selected row
        if (spot == 5)
        {
            // Deleting needs write access. Without it the denial message is shown and the row
            // stays as it is.
            if (!Permit.equals("RW"))
            {
                JOptionPane.showMessageDialog(master,
                        "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                        "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Object Course = tempTable.getValueAt(row, 2);
            Object oldSect = tempTable.getValueAt(row, 5);
            // OK returns 0. Cancel or closing the dialog leaves the row as it is.
            int n = JOptionPane.showConfirmDialog(
                    scheduleDial, "Are You Sure You Wish To Delete This Record ?  \n " +
                        Course.toString() + "  " + oldSect.toString(),
                    "Record Deletion",
                    JOptionPane.OK_CANCEL_OPTION);
            if (n == 0)
            {
                n = -2;
                // The grading period passed to the delete is the table number; for example, table
                // 3 deletes the row whose scgrdprd is "3".
                deleteScheduleRecord(oldSect.toString(), Integer.toString(Table));
                // Blanks the cleared row but puts the period number back in column 0. Row 2 shows
                // "03". Only periods 1 to 8 get a number; later rows get a blank.
                int classPeriod = row + 1;
                if (classPeriod < 9)
                {
                    tempTable.setValueAt("0" + classPeriod, row, 0);
                }
                else
                {
                    tempTable.setValueAt(" ", row, 0);
                }
                tempTable.setValueAt(" ", row, 1);
                tempTable.setValueAt(" ", row, 2);
                tempTable.setValueAt(" ", row, 3);
                tempTable.setValueAt(" ", row, 4);
                tempTable.setValueAt(" ", row, 5);

            }
            tempTable.clearSelection();

            return;
        }


        // Columns 4 and 6 open the student list for the row's section; column 5 was handled above.
        if (spot > 3)
        {
            String titleCourse = "";
            String titleCount = "";
            String oldSection = "";
            Object Course = tempTable.getValueAt(row, 2);
            Object oldSect = tempTable.getValueAt(row, 5);
            if (oldSect != null)
                oldSection = oldSect.toString().trim();
            else
                oldSection = "";
            if (Course != null)
            {
                String courseText = Course.toString().trim();
                // The title uses at most the first 10 characters of the course, lower-cased, with
                // the last two dropped. "ALGEBRA I" becomes "algebra".
                if (courseText.length() > 10)
                    titleCourse = courseText.substring(0, 10);
                else
                    titleCourse = courseText;
            }
            else
                titleCourse = "";
            titleCourse = titleCourse.toLowerCase();
            if (titleCourse.length() >= 2)
                titleCourse = titleCourse.substring(0, titleCourse.length() - 2);
            String Title = titleCourse + " SEC: " + oldSection;
            System.out.println("LAUNCH1");
            // fillStuds receives the section, a short title, the year and the table number as
            // text.
            studList.fillStuds(oldSection, Title, CurrentYear, new Integer(Table).toString().trim());
            return;
        }
        Order = "";
        // oldSection is a field, so a null cell keeps the section from the previous click.
        Object oldSectObj = tempTable.getValueAt(row, spot);
        if (oldSectObj != null)
        {
            oldSection = oldSectObj.toString().trim();
        }
        int newrow = row + 1;
        // An empty cell means no section is scheduled. The search switches to period order and
        // starts from the period code, "0" plus the period; row 0 gives "01".
        if (oldSection.equals(""))
        {
            spot = 0;
            oldSection = "0" + newrow;
        }
        // Column 0 sorts by period, 1 by room, 3 by teacher; column 2 and anything else sort by
        // course.
        switch (spot)
        {
            case 0:
                Order = "ORDER BY reperiod, recourse";
                break;
            case 1:
                Order = "ORDER BY reroom, reperiod";
                break;
            case 2:
                Order = "ORDER BY recourse, reperiod";
                break;
            case 3:
                Order = "ORDER BY reteacher, reperiod";
                break;
            default:
                Order = "ORDER BY recourse, reperiod";
                break;
        }

        // The school-only option is read at the moment of the click, so a change saved in the
        // options dialog applies to the next grid.
        boolean showOnlySchool = yesSchoolCBBool;
        // Any grid opened by an earlier click is disposed first, so only one grid is open at a
        // time.
        if (resourceDialog != null)
        {
            resourceDialog.disposeDialogs();
        }
        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade,
                                    "Don't Load Table");
        // ChangeBox is a static box shared through miscTeaGrid. It is cleared before the listener
        // is added, so clearing it does not start a save. Each call here adds one more listener to
        // the same box.
        miscTeaGrid.ChangeBox.setSelected(false);
        miscTeaGrid.ChangeBox.addChangeListener(
            new ChangeListener()
                {
                    public void stateChanged(ChangeEvent ae)
                    {
                        // Only checking the box starts the save. Unchecking does nothing.
                        if (miscTeaGrid.ChangeBox.isSelected())
                        {
                            finished = false;
                            FirstAction = false;
                            DoSaveEntry();
                            SecondAction = false;
                        }
                    }
                });

        // Only the first grid opened by this screen scrolls to the matching row before it is
        // shown.
        if (FirstAct)
        {
            FirstAct = false;
            resourceDialog.MasterTable(oldSection, Order, Table, spot, mainGrade,
                                   showOnlySchool, onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
            resourceDialog.scrollToRow();
            resourceDialog.show();
        }
        else
        {
            resourceDialog.MasterTable(oldSection, Order, Table, spot, mainGrade,
                                   showOnlySchool, onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
            resourceDialog.show();
        }

        tempTable.getSelectionModel().clearSelection();
        return;
    }

    /**
     * Reads a trimmed column from rs. SQL NULL, a missing column or any read error gives ""
     * instead of null. A value that is literally the text "null" also gives "".
     */
    private String getValue(String field)
    {
        String value = "";
        try
        {
            value = rs.getString(field).trim();
            if (value == null || value.equals("null"))
                return "";
            else
                return value;
        }
        catch (NullPointerException npe)
        {
            return "";
        }
        catch (SQLException sqle)
        {
            return "";
        }
    }

    /**
     * Works like getValue, but reads from CentralQuery instead of rs.
     */
    private String getCentValue(String field)
    {
        String value = "";
        try
        {
            value = CentralQuery.getString(field).trim();
            if (value == null || value.equals("null"))
                return "";
            else
                return value;
        }
        catch (NullPointerException npe)
        {
            return "";
        }
        catch (SQLException sqle)
        {
            return "";
        }
    }

	/**
	 * Set to 50 when grading period 3 or 4 has no schedule rows.
	 */
	private int smallHeight = -1;

	private int ComparedSpot = 0;

	public static JDialog atDetDialog;

	public static JPopupMenu studentPop;

	/**
	 * Field copy of the extra-row list. getSched resets it and then builds its rows in a local
	 * list of the same name.
	 */
	private Vector extraRowsV;

	private boolean InsertingRotation = false;

	//Rotation tracking.
	private int rotatingRow = 7;

	private int repeatCount = 0;

	/**
	 * Helper that schedTableModel uses to turn row vectors into a fixed array.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	private Vector unschV = new Vector(1, 1);

	/**
	 * Builds the row vectors for one grading period of the current student: one row per period 1
	 * to 8, extra rows for further sections in a period, then blank padding up to 25 rows.
	 */
	public void getSched(int TCount)
	{
		

		extraRowsV = new Vector(1, 1);

		rotatingRow = 7;
		repeatCount = 0;
		// FinalRepeatCount starts at the 8 fixed period rows and grows by one for each extra
		// section.
		FinalRepeatCount = 8;
		InsertingRotation = false;

		String Group = "";
		String SectionNumber = "";
		String lastSectionNumber = "";

		// The table number picks the resource column that holds the section's count for that
		// grading period.
		switch (TCount) {
			case 1:
				Group = "regp1";
			break;
			case 2:
				Group = "regp2";
			break;
			case 3:
				Group = "regp3";
			break;
			case 4:
				Group = "regp4";
			break;
			default:
				Group = "regp1";
		}//end switch

		unschV = new Vector(1, 1);
		String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stschool, schedprd.scsec, schedprd.scclsrm, schedprd.scdow, " +
		                    "schedprd.sccor, schedprd.sctea, schedprd.scclsprd " + "FROM schedprd, stu0001 " +
		                    "WHERE schedprd.sccor IS NOT NULL and schedprd.scsidno = ? " +
		                    "AND " + "schedprd.scsidno = stu0001.stsidno " + "AND schedprd.scgrdprd = ? " +
		                    "AND schedprd.scyear = ? ";

		schedQuery += " ORDER BY schedprd.scclsprd, schedprd.scsec, schedprd.sccor";

		// The title is set before the query, so it shows the student even when no rows are found.
		scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + " v" +
		                      getVersion());

		System.out.println(schedQuery);

		try {
			ComparedSpot = 0;
			schedrowCnt = 0;
			lastPeriod = 0;

			int schedmyCol = 0;
			int schedmyRow = 0;

			PreparedStatement schedPs = prepare(schedQuery);
			schedPs.setString(1, mainSID);
			// The grading period is bound as text, "1" to "4".
			schedPs.setString(2, new Integer(TCount).toString());
			schedPs.setString(3, CurrentYear);
			rs = schedPs.executeQuery();

			if (rs == null) {
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);

				return;
			}

			// No schedule rows: for grading periods 3 and 4 a small height is recorded and nothing
			// is built.
			if (!rs.first()) {

				if (TCount > 2) smallHeight = 50;

				return;
			}

			try {
				// The school on the first schedule row becomes univSchool, which later grids
				// receive.
				univSchool = getValue("stschool");
			}
			catch (NullPointerException npe) {
			}
		}
		catch (SQLException sqle) {
		} //end catch

		schedrowCnt = 0;
		// This local list shadows the field of the same name, so the field set at the top of the
		// method stays empty.
		Vector extraRowsV = new Vector(1, 1);

		String lastSection = "---";
		int periodi = 0;
		int lastPeriodi = 0;
		int southExtras = 8;

		try {
			try {
				schedRowDataV = new Vector(1, 1);
				Vector tempV = new Vector(1, 1);

				do {
					boolean unsCheck = false;

					SectionNumber = getValue("scsec");

					// Rows come ordered by period, section and course, so several rows for one
					// section arrive together and only the first of them builds a table row.
					if (!SectionNumber.equals(lastSection)) {

						lastSection = SectionNumber;
						tempV = new Vector(1, 1); //Vector is cleared for future use.

						boolean pass = true;

						String period = getValue("scclsprd");

						// A non-numeric period keeps the previous value of periodi, so that
						// section lands as if it shared the prior period and goes to extraRowsV.
						try {
							periodi = Integer.parseInt(period);
						}
						catch (NumberFormatException nfe) {
						}

						//If we are behind the row get space row until our row is reached.
						while ((lastPeriodi + 1) < periodi) {
							// Example: after a section in period 1, a section in period 4 first
							// adds filler rows "02" and "03".
							++lastPeriodi;

							tempV.addElement("0" + lastPeriodi);
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							schedRowDataV.addElement(tempV);
							++schedrowCnt;

							tempV = new Vector(1, 1);
						} //end while

						// Rows hold eight cells here (period, room, course, teacher, LODS,
						// section, day of week), while the filler rows below hold seven; the table
						// model sizes columns from its header vector, not from these rows.
						tempV.addElement("0" + periodi);
						tempV.addElement(getValue("scclsrm"));
						tempV.addElement(getValue("sccor"));
						tempV.addElement(getValue("sctea"));

						String LODS = "";
						String QueryS = "SELECT " + Group + " FROM resource " + "WHERE resection = ? and reyear = ?";
						// The count lookup replaces CentralQuery with the resource row for this
						// section and year.
						querySection(QueryS, SectionNumber);

						try {
							try {
								CentralQuery.first();
								// Any failure to read the resource value (no row, SQL error, null
								// column) yields "0" so the LODS cell is never left unset.
								LODS = CentralQuery.getString(Group).trim();

								if ((LODS == null) || (LODS.equals("null"))) {
									LODS = "0";
								}
							}
							catch (SQLException sqle) {
								LODS = "0";
							}
						}
						catch (NullPointerException npe) {
							LODS = "0";
						}

						tempV.addElement(LODS);
						tempV.addElement(SectionNumber);
						tempV.addElement(getValue("scdow"));

						//Make room for any rotating cells.
						if (lastPeriodi == periodi) {
							// Example: with two sections in period 4, the first stays in its
							// period row and the second moves to the extras, raising
							// FinalRepeatCount from 8 to 9.
							++FinalRepeatCount;
							extraRowsV.addElement(tempV);
						}
						else {
							lastPeriodi = periodi;
							schedRowDataV.addElement(tempV);
						}

						++schedrowCnt;
					} //end if section number changes
				} while (rs.next());
			} catch (SQLException ex) {}
		}
		catch (NullPointerException npe) {
			System.out.println("Received null pointer exception at 1763 end of getSched");
		}

		Vector emptyVP = new Vector(1, 1);
		// Completes the fixed block of periods 1 to 8 after the last scheduled period; with a last
		// period of 6, rows "07" and "08" are added.
		++lastPeriodi;
		while (lastPeriodi < 9) {
			emptyVP = new Vector(1, 1);

			for (int i = 0; i < 7; ++i) {

				if (i == 0)
					emptyVP.addElement("0" + lastPeriodi);
				else
					emptyVP.addElement("");
			}

			++lastPeriodi;
			schedRowDataV.addElement(emptyVP);
			++schedrowCnt;
		}

		// Extra same-period sections go below period 8, in the order they were met.
		for (int j = 0; j < extraRowsV.size(); ++j) {
			schedRowDataV.addElement(extraRowsV.elementAt(j));
			++schedrowCnt;
		}

		Vector emptyV = new Vector(1, 1);

		for (int i = 0; i < 7; ++i) {
			emptyV.addElement("");
		}

		//Pad a non-empty schedule up to 25 rows.
		if (schedrowCnt > 0) {
			// Example: 8 period rows plus 1 extra make 9, so 16 blank rows are added. Every
			// padding row is the same Vector object.
			while (!(schedrowCnt >= 25)) {
				schedRowDataV.addElement(emptyV);
				++schedrowCnt;
			}
		}
		
		// The unscheduled list is refreshed at the end of each grading period, so building all
		// four tables runs it four times.
		showUnscheduledItems(mainSID);
	} //end getSched

	/**
	 * Reads the current year from the first comma-separated token of the setup file; an empty
	 * first token leaves CurrentYear null, and an empty file leaves it unchanged.
	 */
	public static void readTheOptions() {

		// open the file
		try {
			BufferedReader br = new BufferedReader(new FileReader("txt\\mainAttendSetup.txt"));
			// Only the first line is read. If there is none, the line is null, the tokenizer
			// throws, and the caught exception leaves CurrentYear as it was.
			String line = br.readLine();

			// tokenize the options String
			try {
				StringTokenizer st = new StringTokenizer(line, ",");

				// Current year
				if (!st.hasMoreTokens()) {
					CurrentYear = null;
				}
				else if (st.hasMoreTokens()) {
					CurrentYear = st.nextToken().trim();
				}

				br.close();
			}
			catch (NullPointerException npe) {
			}
		}
		catch (FileNotFoundException fnfe) {
			JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found");
		}
		catch (IOException ioe) {
		}
	}           //end readTheOptions

	/**
	 * Runs raw SQL on the shared stmt and stores the result in CentralQuery. On failure the
	 * message is built but not printed, and CentralQuery keeps its previous result. Query, Query2
	 * and Query3 share one statement, and JDBC closes a statement's open result set when it runs
	 * again, so each call ends the result the other two hold.
	 */
	void Query(String Query)
	{
		try {
			CentralQuery = stmt.executeQuery(Query);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}

	/**
	 * Same as Query, but stores the result in CentralQuery2.
	 */
	void Query2(String Query)
	{
		try {
			CentralQuery2 = stmt.executeQuery(Query);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}

	/**
	 * Same as Query, but stores the result in CentralQuery3, which the auto-scheduling methods
	 * read.
	 */
	void Query3(String Query)
	{
		try {
			CentralQuery3 = stmt.executeQuery(Query);
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}

	/**
	 * Prepared statements copy the shared statement's result set type and concurrency so
	 * rs.first() works the same as on stmt's own results.
	 */
	private PreparedStatement prepare(String sql) throws SQLException
	{
		Connection con = stmt.getConnection();
		return con.prepareStatement(sql, stmt.getResultSetType(), stmt.getResultSetConcurrency());
	}

	/**
	 * The resource query needs the section first and the current year second, matching the
	 * placeholder order in QueryS.
	 */
	private void querySection(String Query, String section)
	{
		// The previous lookup's statement is closed first. Under JDBC that also closes the
		// CentralQuery it produced, so its values must be read before the next call.
		if (sectionPs != null) {
			try {
				sectionPs.close();
			} catch (SQLException sqle) {
			}
		}
		try {
			PreparedStatement ps = prepare(Query);
			sectionPs = ps;
			ps.setString(1, section);
			ps.setString(2, CurrentYear);
			CentralQuery = ps.executeQuery();
		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
			}
		}
	}

	private ResultSet CentralQuery3 = null;

	/**
	 * Statement of the last section lookup, closed at the next one.
	 */
	private PreparedStatement sectionPs = null;

	private PAMSButton hiButton;

	/**
	 * Closes the schedule dialog and hides the shared student popup, if each exists.
	 */
	private void schedDialog_windowClosing(WindowEvent me)
	{
		if (scheduleDial != null) {
			scheduleDial.dispose();
		}

		if (studentPop != null) {
			studentPop.setVisible(false);
		}
	} //end schedDialog_windowClosing

	/**
	 * Only the "RW" permit may run write statements; any other value, including the empty default,
	 * shows a denial and returns.
	 */
	private void Execute(String Exe)
	{
		if (!Permit.equals("RW")) {
			JOptionPane.showMessageDialog(master,
			                              "Permission Denied. Contact your Administrator if you feel this is incorrect.",
			                              "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);

			return;
		}

		try {
			System.out.println("Execute:" + Exe);
			stmt.execute(Exe);
		}
		catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
				String message3 = "SQL Exception: " + ex.getMessage();
				System.out.println(message3);
			}
			JOptionPane.showMessageDialog(master, "SQL Exception: " + e.getMessage(),
			                              "Database Error", JOptionPane.ERROR_MESSAGE);
		} //end catch
	}

	/**
	 * Read-only table model over a fixed two-dimensional array. Cells change only through
	 * setValueAt calls made by this class.
	 */
	class schedTableModel extends AbstractTableModel {
		public schedTableModel(Vector listVector, Vector head)
		{
			// The data is copied into a fixed row-by-column array sized by the header count, so
			// getColumnCount follows the headers.
			data = objArray.fixVector(listVector, listVector.size(), head.size());

			headers = head;
		} //end constructor

		public int getRowCount()
		{
			// A null array reports zero rows.
			int rowlength = 0;

			try {
				rowlength = data.length;
			}
			catch (NullPointerException npe) {
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}

			return rowlength;
		}

		public int getColumnCount()
		{
			return headers.size();
		}

		public Object getValueAt(int row, int col)
		{
			// The bounds test lets row or col equal the count; such an index falls out of the
			// array and the empty default is returned.
			if ((row <= getRowCount()) && (col <= getColumnCount())) {

				Object value = "";

				try {
					value = data[row][col];
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {
				}

				return value;
			}
			else {
				return "";
			}
		}

		public String getColumnName(int col)
		{
			// An empty or null header gives an empty column title.
			String s = (String) headers.get(col);

			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}

			return s;
		}

		public Class getColumnClass(int c)
		{
			// Column class comes from row 0, so the first row must hold a value in every column.
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col)
		{
			// Every cell is read-only, whatever the column.
			if (col == 7) {
				return false;
			}
			else {
				return false;
			}
		}

		public void setValueAt(Object value, int row, int col)
		{
			if ((row <= getRowCount()) && (col <= getColumnCount())) {

				try {
					data[row][col] = value;
					// Writing a cell notifies the JTable so that the change is painted.
					fireTableCellUpdated(row, col);
				}
				catch (ArrayIndexOutOfBoundsException aioobe) {
				}
			}
			else {
				return;
			}
		}

		private Object data[][] = null;
		private Vector headers = null;
	} //end schedTableModel

	/**
	 * Static counterpart of schedDialog_windowClosing for the static detail dialog.
	 */
	static void atDetDialog_windowClosing(WindowEvent me)
	{
		if (atDetDialog != null) {
			atDetDialog.dispose();
		}

		if (studentPop != null) {
			studentPop.setVisible(false);
		}
	} //end atDetDialog_windowClosing

	/**
	 * Interface methods with empty bodies, so focus and list-selection events have no effect.
	 */
	public void focusGained(FocusEvent fe)
	{
	}

	public void focusLost(FocusEvent fe)
	{
	}

	public void valueChanged(ListSelectionEvent lse)
	{
	} //end valueChanged

	private void clearTable(JTable tempTable)
	{
		// The last table row is left untouched; period labels "01" to "08" are restored in column
		// 0 of the first eight rows.
		int max = (tempTable.getRowCount() - 1);

		//Going through Rows and cells to be cleared.
		for (int rowIndex = 0; rowIndex < max; ++rowIndex) {
			for (int colIndex = 0; colIndex < 7; ++colIndex) {
				// For a 25-row table, rows 0 to 23 are cleared. Rows 8 and below also lose their
				// period text.
				if ((colIndex == 0) && (rowIndex < 8)) {
					int spot = (rowIndex + 1);

					tempTable.setValueAt("0" + spot, rowIndex, colIndex);
				}
				else {
					tempTable.setValueAt("", rowIndex, colIndex);
				}
			}
		}
	}

	/**
	 * Writes straight into an existing table: period p goes to row p-1, and each further section
	 * in an already used period goes to row 8 or later.
	 */
	public void getNEXTSched(JTable tempTable, int TCount)
	{
		rotatingRow = 0;
		repeatCount = 0;
		// FinalRepeatCount starts at 8 here as in getSched, matching the eight fixed period rows.
		FinalRepeatCount = 8;
		// Clearing first means a student with no rows for this period shows only the labels "01"
		// to "08".
		clearTable(tempTable);

		int lastSpot = -1;
		rotatingRow = 7;
		InsertingRotation = false;

		String Group = "";
		String SectionNumber = "";
		String lastSectionNumber = "";

		switch (TCount) {
			case 1:
				Group = "regp1";
			break;
			case 2:
				Group = "regp2";
			break;
			case 3:
				Group = "regp3";
			break;
			case 4:
				Group = "regp4";
			break;
			default:
				Group = "regp1";
		}//end switch

		String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stschool, schedprd.scsec, schedprd.scclsrm, schedprd.scdow, " +
		                    "schedprd.sccor, schedprd.sctea, schedprd.scclsprd " + "FROM schedprd, stu0001 " +
		                    "WHERE schedprd.sccor IS NOT NULL and schedprd.scsidno = ? " +
		                    "AND " + "schedprd.scsidno = stu0001.stsidno " + "AND schedprd.scgrdprd = ? " +
		                    "AND schedprd.scyear = ? " +
		                    "ORDER BY schedprd.scclsprd, schedprd.scsec, schedprd.sccor";

		scheduleDial.setTitle(mainName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + " v" +
		                      getVersion());

		try {
			ComparedSpot = 0;
			schedrowCnt = 0;
			lastPeriod = 0;

			int schedmyCol = 0;
			int schedmyRow = 0;

			PreparedStatement schedPs = prepare(schedQuery);
			schedPs.setString(1, mainSID);
			schedPs.setString(2, new Integer(TCount).toString());
			schedPs.setString(3, CurrentYear);
			rs = schedPs.executeQuery();

			if (rs == null) {
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);

				return;
			}

			if (!rs.first()) {

				if (TCount > 2) smallHeight = 50;

				return;
			}
		}
		catch (SQLException sqle) {
		}

		schedrowCnt = 0;

		int spots = 0;
		int periodi = 0;
		int southExtras = 8;
		int lastPeriodi = 0;

		try {
			try {
				// The school on the first schedule row becomes univSchool.
				univSchool = getValue("stschool");
			}
			catch (NullPointerException npe) {
				//If School Not found there are no schedulings.
				univSchool = CurrentSchool;
			}

			do {
				boolean pass = true;
				String period = getValue("scclsprd");

				try {
					periodi = Integer.parseInt(period);
					// Period p is written to row p-1; for example, period 3 goes to row 2.
					spots = periodi - 1;
				}
				catch (NumberFormatException nfe) {
				}

				SectionNumber = getValue("scsec");

				//Two classes in same period.
				if (periodi == lastPeriodi) {
					//If next class theres room after.
					spots = southExtras;

					//If Next period is rotating infact.
					if (!SectionNumber.equals(lastSectionNumber)) {
						// Example: three sections in period 4 fill row 3, then row 8, then row 9,
						// because southExtras moves on after each extra row.
						++southExtras;
					}
				}

				// A row that repeats the previous section is skipped, so a section listed more
				// than once fills only one table row.
				if (!SectionNumber.equals(lastSectionNumber)) {
					// Single-digit periods are zero-padded to match the "0n" labels in column 0,
					// though a period of 10 or more is written unchanged.
					if (period.length() < 2) {
						period = "0" + period;
					}

					tempTable.setValueAt(period, spots, 0);
					tempTable.setValueAt(getValue("scclsrm"), spots, 1);
					tempTable.setValueAt(getValue("sccor"), spots, 2);
					tempTable.setValueAt(getValue("sctea"), spots, 3);

					String LODS = "";
					String QueryS = "SELECT " + Group + " FROM resource " + "WHERE resection = ? and reyear = ?";
					querySection(QueryS, SectionNumber);

					try {
						try {
							CentralQuery.first();
							LODS = CentralQuery.getString(Group).trim();

							if ((LODS == null) || (LODS.equalsIgnoreCase("null"))) {
								LODS = "0";
							}
						}
						catch (SQLException sqle) {
							LODS = "0";
						}
					}
					catch (NullPointerException npe) {
						LODS = "0";
					}

					tempTable.setValueAt(LODS, spots, 4);
					tempTable.setValueAt(SectionNumber, spots, 5);
					tempTable.setValueAt(getValue("scdow"), spots, 6);

					lastPeriodi = periodi;
					lastSectionNumber = SectionNumber;
				}
			} while (rs.next());
		} catch (SQLException ex) {}
	} //end getNEXTSched

    /**
     * Static values of the resource row being copied. getTEACHERSched sets them and
     * insertSchedprdRow reads them.
     */
    public static String scheduleCourse;

    public static String scheduleRoomNumber;

    public static String studentHomeRoom;

    public static String scheduleClassPeriod;

    public static String scheduleTeacher;

    public static int schedMaxRow = 0;

    /**
     * Rotation buffer that RecordRow writes into; it starts as a single cell.
     */
    private String RotatingArray[][] = new String[1][1];

    /**
     * Set when the target row already held a section, so the clash dialog has opened or been
     * answered. While set, it stops the automatic copy into the next table.
     */
    private boolean wasRotated = false;

    private String originalPeriod = "";

    /**
     * Set by DoSaveEntry for half-credit or one-semester courses, which are then not copied into
     * the following table.
     */
    private boolean half = false;

    /**
     * Chooses between inserting a new schedprd row (true) and deleting the old section before
     * inserting (false).
     */
    private boolean Insert = false;

    /**
     * Writes each section's shown count minus one back to resource.regp1 to regp4, one column per
     * table. Column 5 holds the section and column 4 holds the count. A blank or null section
     * marks that cell as unsaved and skips its update.
     */
    private void saveOldMinus(JTable tempTable, JTable tempTable2, JTable tempTable3, JTable tempTable4) {
        String UpdateS = "";
        boolean DeletedStudent = false;
        boolean currentInsert = false;
        boolean currentInsert2 = false;
        boolean currentInsert3 = false;
        boolean currentInsert4 = false;
        // Loops over the rows of the first table only and reads the same row index from the other
        // three. Tables 2 to 4 must have at least as many rows, or getValueAt throws.
        for (int schedrowCnt = 0; schedrowCnt < tempTable.getRowCount(); schedrowCnt++) {
            String safeSection = "";
            String safeSection2 = "";
            String safeSection3 = "";
            String safeSection4 = "";
            String safeCount = "";
            int safeInt = 0;
            int safeInt2 = 0;
            int safeInt3 = 0;
            int safeInt4 = 0;
            currentInsert = false;
            currentInsert2 = false;
            currentInsert3 = false;
            currentInsert4 = false;
            Object secOBJ = tempTable.getValueAt(schedrowCnt, 5);
            System.out.println("saveSection:" + secOBJ);
            if (secOBJ != null) {
                safeSection = secOBJ.toString().trim();
                if (safeSection.length() < 1) {
                    currentInsert = true;
                }
            } else {
                currentInsert = true;
            }
            // The other three tables are only read when the first table has a section in this row.
            // A row with an empty section in table 1 writes nothing for any of the four columns,
            // even if tables 2 to 4 have sections there.
            if (safeSection.length() > 0) {
                secOBJ = tempTable2.getValueAt(schedrowCnt, 5);
                if (secOBJ != null) {
                    safeSection2 = secOBJ.toString().trim();
                    if (safeSection2.length() < 1) {
                        currentInsert2 = true;
                    }
                } else {
                    currentInsert2 = true;
                }
                secOBJ = tempTable3.getValueAt(schedrowCnt, 5);
                if (secOBJ != null) {
                    safeSection3 = secOBJ.toString().trim();
                    if (safeSection3.length() < 1) {
                        currentInsert3 = true;
                    }
                } else {
                    currentInsert3 = true;
                }
                secOBJ = tempTable4.getValueAt(schedrowCnt, 5);
                if (secOBJ != null) {
                    safeSection4 = secOBJ.toString().trim();
                    if (safeSection4.length() < 1) {
                        currentInsert4 = true;
                    }
                } else {
                    currentInsert4 = true;
                }

                if (!currentInsert) {
                    secOBJ = tempTable.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        // Leading "*", "+" and "-" markers are stripped one at a time, with a trim
                        // after each, so " * -12" becomes "12". A value that is still not a plain
                        // integer after stripping makes parseInt throw NumberFormatException,
                        // which this method does not catch.
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }

                        if (safeCount.length() > 0) {
                           // The stored count is one less than the displayed count, e.g. "*12"
                           // writes 11 to regp1. An empty count leaves safeInt at 0, so 0 is
                           // written rather than -1.
                           safeInt = Integer.parseInt(safeCount) - 1;                                                      
                        }
                    }
                }
                if (!currentInsert2) {
                    secOBJ = tempTable2.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }
                        if (safeCount.length() > 0) {
                            safeInt2 = Integer.parseInt(safeCount) - 1;
                        }
                    }
                }
                if (!currentInsert3) {
                    secOBJ = tempTable3.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }
                        if (safeCount.length() > 0) {
                            safeInt3 = Integer.parseInt(safeCount) - 1;
                        }
                    }
                }
                if (!currentInsert4) {
                    secOBJ = tempTable4.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }
                        if (safeCount.length() > 0) {
                            safeInt4 = Integer.parseInt(safeCount) - 1;
                        }
                    }
                }
                if (!currentInsert) {
                    // The count is joined into the SQL text, while the section is bound as a
                    // parameter.
                    UpdateS = "UPDATE resource SET regp1 = '" + safeInt + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection);
                }
                if (!currentInsert2) {
                    UpdateS = "UPDATE resource SET regp2 = '" + safeInt2 + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection2);
                }
                if (!currentInsert3) {
                    UpdateS = "UPDATE resource SET regp3 = '" + safeInt3 + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection3);
                }
                if (!currentInsert4) {
                    UpdateS = "UPDATE resource SET regp4 = '" + safeInt4 + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection4);
                }
            }
        }
    }

    /**
     * Replaces the current student's schedule for the year with every section that the grid's
     * selected teacher teaches that year. It inserts one schedprd row for each term the section is
     * offered and refreshes that term's count in resource.
     */
    public void getTEACHERSched(JTable tempTable, JTable tempTable2, JTable tempTable3, JTable tempTable4) {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(master, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The teacher comes from the grid. An empty value ends the load before anything is
        // deleted.
        scheduleTeacher = miscTeaGrid.LoadTeacher;
        if (scheduleTeacher.length() < 1) {
            return;
        }
        String UpdateS = "";
        String SectionNumber = "";
        String LODS = "";
        String LODS2 = "";
        String LODS3 = "";
        String LODS4 = "";
        String schedQuery = "SELECT resemester, resemester2, resemester3, resemester4,  reperiod, reroom, recourse, regp1, regp2, regp3, regp4, resection "
                + " FROM resource WHERE reteacher = ? AND reyear = ? ORDER BY reperiod";

        System.out.println("getTeacherSched::" + schedQuery);
        PreparedStatement schedStmt = null;
        try {
            schedStmt = bindStatement(schedQuery, scheduleTeacher, CurrentYear);
            rs = schedStmt.executeQuery();
            if (rs != null) {
                // The cursor must be scrollable, since it is moved with last() and then first().
                // bindStatement copies stmt's result-set type for this reason. When there is no
                // row, the method returns before anything is deleted.
                if (rs.last()) {
                    schedMaxRow = rs.getRow();
                } else {
                    return;
                }

                rs.first();
                System.out.println("Entered Save OldMinus");
                // The old counts are written back before this student's schedprd rows are deleted
                // and re-inserted below. The four schedTable fields are used here, not the
                // tempTable parameters.
                saveOldMinus(schedTable1, schedTable2, schedTable3, schedTable4);
                

                // This removes every schedprd row for the student and year before re-inserting. If
                // an insert below fails, executeBound only prints the error, so the student can be
                // left with fewer rows than before.
                UpdateS = "DELETE FROM schedprd WHERE scsidno = ? and scyear = ?";
                executeBound(UpdateS, mainSID, CurrentYear);

                String Semester = "";
                String Semester2 = "";
                String Semester3 = "";
                String Semester4 = "";
                // do/while is used because rs.first() has already placed the cursor on the first
                // row. A while(rs.next()) loop would skip that row.
                do {
                    scheduleClassPeriod = getRSValue("reperiod");
                    System.out.println("CP:" + scheduleClassPeriod);

                    if (scheduleClassPeriod.length() > 0) {
                        // Only one leading zero is removed, so "07" becomes "7" and "007" becomes
                        // "07". The stripped form is what is stored in scclsprd.
                        if (scheduleClassPeriod.startsWith("0")) {
                            scheduleClassPeriod = scheduleClassPeriod.substring(1, scheduleClassPeriod.length());
                        }
                        
                        // perd stays 0 when the period is not numeric. Nothing in the loop reads
                        // it.
                        int perd = 0;
                        try {
                           perd = Integer.parseInt(scheduleClassPeriod);
                        } catch (NumberFormatException nfe) {}                           
                           
                            // The resource room is stored in studentHomeRoom, and
                            // insertSchedprdRow writes it as the schedprd room.
                            studentHomeRoom = getRSValue("reroom");

                            SectionNumber = getRSValue("resection");

                            // The counts come fresh from scInitCounts for this section. They are
                            // written to regp1 to regp4 only for the terms whose resemester flag
                            // is "Y".
                            scInitCounts thisInit = new scInitCounts(CurrentYear);
                            thisInit.immediateReturn = true;
                            thisInit.countClass(SectionNumber.trim());
                            int semester1Count = thisInit.first;
                            int semester2Count = thisInit.second;
                            int semester3Count = thisInit.third;
                            int semester4Count = thisInit.fourth;
                            

                            LODS = (new Integer(semester1Count)).toString().trim();
                            LODS2 = (new Integer(semester2Count)).toString().trim();
                            LODS3 = (new Integer(semester3Count)).toString().trim();
                            LODS4 = (new Integer(semester4Count)).toString().trim();

                            scheduleCourse = getRSValue("recourse");
                            Semester = getRSValue("resemester");
                            Semester2 = getRSValue("resemester2");
                            Semester3 = getRSValue("resemester3");
                            Semester4 = getRSValue("resemester4");

                            // UPDATES the SCHEDPRD table
                            if (Semester.trim().equalsIgnoreCase("Y")) {
                                // The ten placeholders before the literal grading period, plus the
                                // three after it, match the thirteen values passed by
                                // insertSchedprdRow, in the same order. The literal 1 to 4 is the
                                // only difference between the four term inserts.
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "1, ?, ?, ?, 12.22,current_date"
                                        + ")";
                                
                                insertSchedprdRow(UpdateS, SectionNumber.trim());
                                

                                // For a section that saveOldMinus also updated, this later write
                                // replaces the value it stored.
                                UpdateS = "UPDATE resource SET regp1 = '" + semester1Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                            if (Semester2.trim().equalsIgnoreCase("Y")) {
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "2, ?, ?, ?, 12.22,current_date"
                                        + ")";                                                                                      
                                insertSchedprdRow(UpdateS, SectionNumber.trim());

                                UpdateS = "UPDATE resource SET regp2 = '" + semester2Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                            if (Semester3.trim().equalsIgnoreCase("Y")) {
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "3, ?, ?, ?, 12.22,current_date"
                                        + ")";                                
                                insertSchedprdRow(UpdateS, SectionNumber.trim());

                                UpdateS = "UPDATE resource SET regp3 = '" + semester3Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                            if (Semester4.trim().equalsIgnoreCase("Y")) {
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "4, ?, ?, ?, 12.22,current_date"
                                        + ")";                                
                                insertSchedprdRow(UpdateS, SectionNumber.trim());

                                UpdateS = "UPDATE resource SET regp4 = '" + semester4Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                    }
                } while (rs.next());
                rs.close();
            }
        } catch (SQLException sqle) {
        } finally {
            if (schedStmt != null) {
                try {
                    schedStmt.close();
                } catch (SQLException sqle) {
                }
            }
        }


    }

    /**
     * Parameters are bound as strings in order, starting at index 1. The statement takes stmt's
     * connection, result-set type and concurrency, so stmt must be open before any call.
     */
    private PreparedStatement bindStatement(String sql, String... values) throws SQLException {
        PreparedStatement ps = stmt.getConnection().prepareStatement(sql, stmt.getResultSetType(), stmt.getResultSetConcurrency());
        for (int i = 0; i < values.length; i++) {
            ps.setString(i + 1, values[i]);
        }
        return ps;
    }

    /**
     * SQL errors are printed and swallowed, so callers cannot tell whether the update ran. The
     * statement is closed in every case.
     */
    private void executeBound(String sql, String... values) {
        PreparedStatement ps = null;
        try {
            ps = bindStatement(sql, values);
            ps.executeUpdate();
        } catch (SQLException sqle) {
            System.out.println(sqle.getMessage());
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException sqle) {
                }
            }
        }
    }

    /**
     * Uses the current static field values. scheduleClassPeriod, studentHomeRoom, scheduleCourse
     * and scheduleTeacher must be set for the current result-set row before this is called.
     */
    private void insertSchedprdRow(String sql, String section) {
        // Names come from the univ* fields and the school from miscTeaGrid. insertCourse differs:
        // it uses the true* names and CurrentSchool.
        executeBound(sql, univLast, univFirst, univMiddle, mainGrade, mainSID, section, studentHomeRoom,
                scheduleClassPeriod, scheduleCourse, scheduleTeacher, CurrentYear,
                String.valueOf(miscTeaGrid.CurrentSchool), CurrentDistrict);
    }

    /**
     * Reads from the shared rs field. A SQL NULL makes getString return null and trim throw
     * NullPointerException, which is mapped to "", the same as a missing column.
     */
    private String getRSValue(String Field) {
        String Value = "";
        try {
            Value = rs.getString(Field).trim();
        } catch (NullPointerException npe) {
            Value = "";
        } catch (SQLException sqle) {
            Value = "";
        }
        return Value;
    }

    /**
     * Copies the current rs row, a schedprd row joined with its student, into one row of
     * RotatingArray. The section's count is looked up in the given resource column.
     */
    private void RecordRow(int TableNow, String scheduleClassPeriod, String Group) {
        String QueryS = "";
        String SectionNumber = "";
        String studentHomeRoom = "";
        String scheduleCourse = "";
        String scheduleTeacher = "";

        // rotatingRow is incremented before use, and the row written is rotatingRow - 1, which is
        // the old value. Starting from 7, the first call writes index 7, so RotatingArray needs at
        // least 8 rows and 7 columns, or the stores below throw ArrayIndexOutOfBoundsException.
        rotatingRow++;

        InsertingRotation = true;

        try {
            studentHomeRoom = rs.getString("sthomeroom");
        } catch (SQLException sqle) {
        }
        if (studentHomeRoom != null) {
            studentHomeRoom = studentHomeRoom.trim();
        } else if (studentHomeRoom == null) {
            studentHomeRoom = "";
        }

        try {
            SectionNumber = rs.getString("scsec");
        } catch (SQLException sqle) {
        }
        String LODS = "";
        if (SectionNumber != null) {
            SectionNumber = SectionNumber.trim();
            // Group is joined into the SQL as a column name, because a column name cannot be a
            // bound parameter. Only the section number is bound.
            QueryS = "SELECT " + Group
                    + " FROM resource WHERE resection = ?";
            
            try {
                CentralQuery = bindStatement(QueryS, SectionNumber).executeQuery();
                // Any failure here, including a section with no resource row, leaves LODS empty.
                CentralQuery.first();
                LODS = CentralQuery.getString(Group);
            } catch (Exception exc) {
                LODS = "";
            }
        } else {
            SectionNumber = "";
        }

        try {
            scheduleCourse = rs.getString("sccor");
        } catch (SQLException sqle) {
        }
        if (scheduleCourse != null) {
            scheduleCourse = scheduleCourse.trim();
        } else {
            scheduleCourse = "";
        }

        try {
            scheduleRoomNumber = rs.getString("scclsrm");
        } catch (SQLException sqle) {
        }
        if (scheduleRoomNumber != null) {
            scheduleRoomNumber = scheduleRoomNumber.trim();
        } else {
            scheduleRoomNumber = "";
        }
        try {
            scheduleTeacher = rs.getString("sctea");
        } catch (SQLException sqle) {
        }

        if (scheduleTeacher != null) {
            scheduleTeacher = scheduleTeacher.trim();
        } else {
            scheduleTeacher = "";
        }
        String DOW = "";
        try {
            DOW = rs.getString("scdow");
        } catch (SQLException sqle) {
        }
        if (DOW != null) {
            DOW = DOW.trim();
            // "MTWRF" is cleared to an empty string, so only other day patterns are kept in column
            // 6.
            if (DOW.equals("MTWRF")) {
                DOW = "";
            }
        } else {
            DOW = "";
        }

        int installRow = rotatingRow - 1;

        int counts = 0;
        // Periods are stored with a leading zero.
        if (!scheduleClassPeriod.startsWith("0")) {
            scheduleClassPeriod = "0" + scheduleClassPeriod;
        }
        // Column order is period, room, course, teacher, count, section, days. This is the same
        // order as the schedule table columns read elsewhere, where column 4 is the count and
        // column 5 is the section.
        RotatingArray[installRow][counts] = scheduleClassPeriod;
        counts++;

        RotatingArray[installRow][counts] = scheduleRoomNumber;
        counts++;

        RotatingArray[installRow][counts] = scheduleCourse;
        counts++;

        RotatingArray[installRow][counts] = scheduleTeacher;
        counts++;

        RotatingArray[installRow][counts] = LODS;
        counts++;

        RotatingArray[installRow][counts] = SectionNumber;
        counts++;

        RotatingArray[installRow][counts] = DOW;

        // These resets only clear locals and the static scheduleRoomNumber field. The stored array
        // values are not affected.
        scheduleClassPeriod = "";
        scheduleRoomNumber = "";
        scheduleCourse = "";
        scheduleTeacher = "";
        LODS = "";
        SectionNumber = "";
        DOW = "";
    }

    private String getLDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MMdd";
        String timeformat = " hhmm ";
        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        // Three seconds are added to the current time before formatting. Only the "MMdd" date plus
        // "." is returned, e.g. "0315.". The time part is computed but not returned.
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        return currdate + ".";
    }

///////////////// Inserting Saved Schedule
    private void displaySavedSchedule(int table, int row, String classCount, String Period, String Teacher, String Room, String Course, String Section, String Dow) {
        // These flags are set before the insert so that insertCourse can report rotation through
        // wasRotated. The copy into the following table only happens when that insert did not
        // rotate and half is false.
        originalPeriod = Period;

        finished = false;
        wasRotated = false;
        Insert = true;
        switch (table) {
            case 1:
                insertCourse(schedModel1, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                // When copyGP1GP2 is true, the course for table 1 is also placed in table 2, and
                // the course for table 3 in table 4. Tables 2 and 4 are never copied onward.
                if (copyGP1GP2 && !wasRotated && !half) {
                    insertCourse(schedModel2, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                }
                break;
            case 2:
                insertCourse(schedModel2, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                break;
            case 3:
                insertCourse(schedModel3, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                if (copyGP1GP2 && !wasRotated && !half) {
                    insertCourse(schedModel4, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                }
                break;
            case 4:
                insertCourse(schedModel4, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                break;
        }
    }

    /**
     * Any lookup failure, such as a bad row or column or a table that is not yet built, returns
     * "". A table number outside 1 to 4 also returns "". getValueAt itself may still return null.
     */
    private Object getTableValue(int table, int row, int col) {
        Object retValue = "";
        try {
            switch (table) {
                case 1:
                    retValue = schedTable1.getValueAt(row, col);
                    break;
                case 2:
                    retValue = schedTable2.getValueAt(row, col);
                    break;
                case 3:
                    retValue = schedTable3.getValueAt(row, col);
                    break;
                case 4:
                    retValue = schedTable4.getValueAt(row, col);
                    break;
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            return "";
        } catch (NullPointerException npe) {
            return "";
        } catch (Exception exc) {
            return "";
        }
        return retValue;
    }

  /**
   * Number of periods the chosen course spans, taken from coperiods in DoSaveEntry.
   */
  private int perint = 0;

  /**
   * Clash dialog asking whether to add the course or replace the existing one; a new one is built
   * for each clash.
   */
  private JDialog fillDialog = new JDialog();

  private JCheckBox insertNew = new JCheckBox();

  private JCheckBox replaceOld = new JCheckBox();

  /**
   * Set while a copy into table 2 or 4 follows an add-in-same-period choice, so that the copy
   * looks for that table's own empty extra row.
   */
  private boolean wasGPed = false;

  /**
   * The univ* values hold the pending placement while the clash dialog waits for an answer, and
   * the dialog handlers pass them back to insertCourse.
   */
  private int univTable = 1;

  private int univRow = 0;

  private int firstRow = 0;

  private String univSec = "";

  private String univStu = "";

  private String univTea = "";

  private String univCor = "";

  private String univRoom = "";

  private String univPerd = "";

  private String univDow = "";

  /**
   * Writes a section into one table row and into schedprd. If the target row already holds a
   * section, it keeps the values and asks through fillDialog whether to add or replace; the answer
   * calls back into this method with wasRotated set.
   */
  public void insertCourse(schedTableModel model, int table, int row, String Section, String stuCount,
                           String Teacher, String Course, String Room, String Period, String dow) {
    // When finished is true the call does nothing. The grid listener clears it before a save, and
    // it is set again when the placement ends.
    if(finished == true){return;}
    // A choice with no section writes nothing.
    if(Section.length() < 1){return;}
    String InsertS = "";

    univRow = row;
    univTable = table;
    System.out.println(" Inserting Course here " + Course + " " + table + " " + univTable + " " + univRow);
    String check = "";
    try{
      // The section column of the target row tells whether the slot is already taken.
      check = getTableValue(table, row, 5).toString().trim();
      System.out.println("Returned From Check:" + check);
    }catch(NullPointerException npe){
      check = "";
    }
    // First clash in this save: the values are stored and the user is asked, and the method
    // returns without writing anything.
    if(check.length() > 0 && wasRotated == false){
      firstRow = row;
      wasRotated = true;
      univSec = Section;
      univStu = stuCount;
      univTea = Teacher;
      univCor = Course;
      univRoom = Room;
      univPerd = Period;
      univDow = dow;
      if(fillDialog != null){
        fillDialog.dispose();
      }
      fillDialog = new JDialog();
      fillDialog.getContentPane().setLayout(new GridLayout(2,1));
      fillDialog.getContentPane().setBackground(panelbg);
      insertNew = new JCheckBox();
      replaceOld = new JCheckBox();
      insertNew.setBackground(panelbg);
      insertNew.setForeground(yellowColor);
      replaceOld.setBackground(panelbg);
      replaceOld.setForeground(yellowColor);
      insertNew.setText("A COURSE IS ALREADY TAUGHT IN "+Period+" PERIOD.  CLICK TO ADD COURSE IN THE SAME PERIOD.");
      replaceOld.setText("REPLACE COURSE ALSO TAUGHT DURING "+Period+" PERIOD.");
      originalPeriod = Period;
      insertNew.setSelected(false);
      replaceOld.setSelected(false);
      fillDialog.getContentPane().add(insertNew);
      fillDialog.getContentPane().add(replaceOld);
      // The title uses the static Table field, which holds the last clicked table.
      fillDialog.setTitle("Entering/Altering Schedules Into "+Table+" Grading Period");
      replaceOld.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent me){
          // Replace: Insert false makes the write delete the old section first. wasRotated true
          // lets the call below write over the occupied row instead of asking again.
          wasRotated = true;
          Insert = false;
            originalPeriod = univPerd;
           // If the last press was on an extra row below period 8, that row is replaced instead of
           // the period row.
           if(ReplaceRow > 7){
             univRow = ReplaceRow;
           }
           switch(univTable){
             case 1:
               insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 // insertCourse clears wasRotated at its end, so the flag is set again to keep the
                 // copy into the next table from asking.
                 wasRotated = true;
                 insertCourse(schedModel2, univTable+1, univRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
               }
               break;
             case 2:
               insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               break;
             case 3:
               insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 insertCourse(schedModel4, univTable+1, univRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
               }
               break;
             // Table 4 falls through to the empty default, which does nothing more.
             case 4:
               insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
             default:
           }
           fillDialog.dispose();
           finished = true;
         }
      });
      insertNew.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent me){
           originalPeriod = univPerd;
           wasRotated = true;
           Insert = true;

           switch(univTable){
             case 1:
               // Add: the course goes to the first empty extra row from row 8 onward, as found by
               // updateRow.
               univRow = updateRow(schedTable1);
               break;
             case 2:
               univRow = updateRow(schedTable2);
               break;
             case 3:
               univRow = updateRow(schedTable3);
               break;
             case 4:
               univRow = updateRow(schedTable4);
               break;
             default:
           }
           switch(univTable){
             case 1:
               insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 // The copy starts from the original period row. If table 2's row is taken,
                 // wasGPed sends the copy through the branch below to table 2's own first empty
                 // extra row.
                 wasGPed = true;
                 insertCourse(schedModel2, univTable+1, firstRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
                 wasGPed = false;
               }
               break;
             case 2:
               insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               break;
             case 3:
               insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
               if(copyGP1GP2==true && half != true){
                 wasRotated = true;
                 wasGPed = true;
                 insertCourse(schedModel4, univTable+1, firstRow, univSec, univStu, univTea, univCor, univRoom,
                 univPerd, univDow);
                 wasGPed = false;
               }
               break;
             case 4:
               insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom,
               univPerd, univDow);
             default:
           }
           finished = true;
           fillDialog.removeAll();
           fillDialog.dispose();
         }
      });
      fillDialog.setBounds(2,450,570,90);
      fillDialog.setVisible(true);
      fillDialog.toFront();
      return;
    }else if(wasGPed == true && check.length() > 0){
      if(half == true ){return;}
      switch(table){
        case 2:
          row = updateRow(schedTable2);
          break;
        case 4:
          row = updateRow(schedTable4);
          break;
        default:
      }
      wasGPed = false;
    }
    // A null model means the table was built with a plain DefaultTableModel. The SQL runs and the
    // JTable is written directly.
    if(model == null){
      // Values are quoted with sqlText and joined into the SQL. Section and period are appended
      // last to match the end of the column list.
      String InsertS1 = "INSERT INTO schedprd (sclname, scfsname, " +
                        "scmidname, scgrade,  scsidno, scclsrm, sccor, sctea, scgrdprd, scyear, scschool, " +
                        " scdistrict, scsec, scclsprd, scfloat6,scscheddate) VALUES('" + sqlText(trueLast) + "', '" +
                        sqlText(trueFirst) + "', '" + sqlText(trueMid) + "', '" + sqlText(mainGrade) + "', '" + sqlText(mainSID) + "', '" + sqlText(Room) +
                        "', '" + sqlText(Course) + "', '" + sqlText(Teacher) + "', '" + table + "', '" + sqlText(CurrentYear) + "', '" +
                        sqlText(CurrentSchool) + "', '" + sqlText(CurrentDistrict);
      InsertS = InsertS1 + "', '" + sqlText(Section) + "', '" + sqlText(originalPeriod) + "', '12.22',current_date)";
      System.out.println(InsertS);
      if(Insert == true){
         // Update checks for "RW" access before it runs the insert.
         Update(InsertS);
         if(perint > 1){
             // For a multi-period course the next period is derived from the second character; for
             // example, "03" gives "04".
             String newPeriods = originalPeriod.substring(1, 2);
             int newperint = Integer.parseInt(newPeriods) + 1;
             newPeriods = "0" + newperint;
             InsertS = InsertS1 + "', ' ', '" + newPeriods + "', '12.22')";
         }
      }else{//update


          // When no section is remembered, the one now in the target row is the one to delete.
          if(oldSection.length() < 1){
            switch(table){
              case 1:
                oldSection = schedTable1.getValueAt(row, 5).toString().trim();
                break;
              case 2:
                oldSection = schedTable2.getValueAt(row, 5).toString().trim();
                break;
              case 3:
                oldSection = schedTable3.getValueAt(row, 5).toString().trim();
                break;
              case 4:
                oldSection = schedTable4.getValueAt(row, 5).toString().trim();
                break;
              default:
            }
          }
          String replaceS = "DELETE FROM schedprd WHERE " +
                    "scsidno = '"+sqlText(mainSID)+"' and scsec = '"+sqlText(oldSection)+"' and scgrdprd = '"+table+"' " +
                    "and scyear = '"+sqlText(CurrentYear)+"'";
          // The old section's row for this student, grading period and year is deleted, then the
          // new row is inserted.
          Execute(replaceS);
          Execute(InsertS);
      }
      switch(table){
        case 1:
          insertTableValues(schedTable1, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        case 2:
          insertTableValues(schedTable2, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        case 3:
          insertTableValues(schedTable3, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        case 4:
          insertTableValues(schedTable4, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow);
          break;
        default:
      }
    }else{
        // univRow still holds the row this call was given, from before any wasGPed move.
        if(univRow < model.getRowCount()){
            System.out.println("::added row into table " + Course + "  row: " + row);
            if(row < 0){
                // A negative row is replaced by the number after the period's first character; for
                // example, "05" gives row 5.
                String perc = originalPeriod.substring(1, originalPeriod.length());
                row = Integer.parseInt(perc);
            }
            String oldSection = "";
            System.out.println("INSERT: " + Insert);
            if(model != null){
              // The section already in the row is read before it is overwritten, so a replace can
              // delete it.
              oldSection = model.getValueAt(row, 5).toString().trim();
            }
            model.setValueAt(originalPeriod, row, 0);
            model.setValueAt(Room, row, 1);
            model.setValueAt(Course, row, 2);
            model.setValueAt(Teacher, row, 3);
            model.setValueAt(stuCount, row, 4);
            model.setValueAt(Section, row, 5);
            model.setValueAt(dow, row, 6);
            InsertS = "INSERT INTO schedprd (sclname, scfsname, scmidname, " +
              "scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, " +
              "scgrdprd, scyear, scschool, scdistrict, scfloat6,scscheddate) VALUES('" + sqlText(trueLast) + "', '" +
              sqlText(trueFirst) + "', '" + sqlText(trueMid) + "', '" + sqlText(mainGrade) + "', '" + sqlText(mainSID) + "', '" + sqlText(Section) +
              "', '" + sqlText(Room) + "', '" + sqlText(originalPeriod) + "', '" + sqlText(Course) + "', '" + sqlText(Teacher) + "', '" + table +
              "', '" + sqlText(CurrentYear) + "', '" + sqlText(CurrentSchool) + "', '" + sqlText(CurrentDistrict) + "', '12.22',current_date)";
            System.out.println(InsertS);
            // UpdateCount is called with the static Table field, not the table argument.
            UpdateCount(Section, Table);
            if(Insert == true){
              Update(InsertS);
            }else{
               String replaceS = "DELETE FROM schedprd WHERE " +
                                 "scsidno = '"+sqlText(mainSID)+"' and scsec = '"+sqlText(oldSection)+"' and scgrdprd = '"+table+"' " +
                                 "and scyear = '"+sqlText(CurrentYear)+"'";
               Execute(replaceS);
               System.out.println(replaceS);
               Execute(InsertS);
            }
        }
    }

    // Clearing the parameters only changes this call's copies. The lasting effect is that finished
    // becomes true, so further calls in the same save do nothing.
    if(copyGP1GP2 == false){
      Period = "";
        Room = "";
        Course = "";
        Teacher = "";
        stuCount = "";
        Section = "";
        dow = "";
        finished = true;
    }
    // Cleared so the next placement can ask about a clash again.
    wasRotated = false;
  }

  /**
   * Writes one row in the schedule column order: period, room, course, teacher, count, section,
   * days.
   */
  private void insertTableValues(JTable thisTable, int row, String originalPeriod, String Room, String Course,
                String Teacher, String stuCount, String Section, String dow){
      thisTable.setValueAt(originalPeriod, row, 0);
      thisTable.setValueAt(Room, row, 1);
      thisTable.setValueAt(Course, row, 2);
      thisTable.setValueAt(Teacher, row, 3);
      thisTable.setValueAt(stuCount, row, 4);
      thisTable.setValueAt(Section, row, 5);
      thisTable.setValueAt(dow, row, 6);
  }

  private int updateRow(JTable tempTable){  // returns the first row from 8 on whose period cell is empty
    int spot = 8; // start at 8
    Object check = null;
    do{
      try{
        check = tempTable.getValueAt(spot, 0);
      }catch(NullPointerException npe){

      }
      // A blank period cell counts as empty. Example: with rows 8 and 9 filled and row 10 blank,
      // the result is 10.
      if(check != null){if(check.toString().trim().length() < 1){ check = null;}}
      spot++;
    }while(check != null);
    spot--;
    return spot;
  }

  /**
   * Counts the students in the section through scInitCounts and returns the count for the given
   * grading period as text. A period outside 1 to 4 returns "1".
   */
  private String UpdateCount(String OriginalSection, int GradingPeriod){
    scInitCounts thisInit = new scInitCounts(CurrentYear);
    thisInit.immediateReturn = true;
    thisInit.countClass(OriginalSection.trim());
    int first = thisInit.first;
    int second = thisInit.second;
    int third = thisInit.third;
    int fourth = thisInit.fourth;
    String LODS = new Integer(first).toString().trim();
    String LODS2 = new Integer(second).toString().trim();
    String LODS3 = new Integer(third).toString().trim();
    String LODS4 = new Integer(fourth).toString().trim();
    System.out.println(GradingPeriod);
    if (GradingPeriod == 1){
        return LODS;
    }
    else if (GradingPeriod == 2){
        return LODS2;
    }else if (GradingPeriod == 3){
        return LODS3;
    }
    else if (GradingPeriod == 4){
        return LODS4;
    }
    return "1";
  }

  private String getSetDate(){
      /* sets and returns CurrentYear as a school year such as "2425", built from the current date. */
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      CurrentYear = currdate;
      // Keeps the four-digit year, then joins its last two digits with those of the following
      // year; for example, digits 24 and 25 give "2425". CurrentYear itself is overwritten.
      CurrentYear = CurrentYear.substring(CurrentYear.length() - 4, CurrentYear.length());
      int newYear = Integer.parseInt(CurrentYear) + 1;
      String newYearS = new Integer(newYear).toString();
      CurrentYear = CurrentYear.substring(CurrentYear.length() - 2, CurrentYear.length()) +
        newYearS.substring(newYearS.length() - 2, newYearS.length());
      return CurrentYear;
    }

    /**
     * Set only while the LDREQ button runs, so the list shows even when it is empty.
     */
    private boolean didClickUnsched = false;

    private Color lightBlueColor = new Color(204, 255, 255);

    /**
     * Request table shown in the unscheduled dialog; loadRequest checks it for duplicates.
     */
    private JTable reqJT;

    private schedTableModel reqModel;

    private JScrollPane requestScroll;

    /**
     * Period through Dow hold the section chosen in the grid, copied from miscTeaGrid in
     * DoSaveEntry, or a row that getValues reads.
     */
    private String Period;

    private String Teacher;

    private String Room;

    private String Section;

    private String stuCount;

    private String Dow;

    private String lastTitle = "";

    /**
     * Unscheduled-list dialog. It is set to null whenever it is closed and replaced each time
     * showDialog runs.
     */
    private JDialog selectDialog2 = null;

    private PAMSButton LDSToButton;

    private PAMSButton LDSelButton;

    /**
     * While true, a choice made in the grid is added as a request instead of being placed in the
     * schedule.
     */
    private boolean LoadingRequests = false;

    // Formatting
// *******************
    public void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) { // MMDDYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) { // MMDDYYYY
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        SimpleDateFormat formatMMDDYY = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat formatToDB = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);

        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * Copies every row except the last, and only columns 0 to 5, so the day column is not kept. A
     * 25-row table gives 24 rows.
     */
    private Vector copyOriginalT(JTable tempTable) {
        Vector result = new Vector(1, 1);
        for (int x = 0; x < tempTable.getRowCount() - 1; x++) {
            Vector row = new Vector(1, 1);
            for (int y = 0; y < 6; y++) {
                row.add(tempTable.getValueAt(x, y));
            }
            result.add(row);
        }
        return result;
    }

    /**
     * Loads a table row into the Section, stuCount, Dow, Period, Room, Course and Teacher fields.
     * It returns true only when the section cell is empty; a filled row, a null section or a
     * missing table returns false.
     */
    private boolean getValues(JTable tempTable, int row) {
        try {
            Object temp = null;

            temp = tempTable.getValueAt(row, 5); //Section
            if (temp == null) {
                return false;
            }

            Section = temp.toString().trim();
            if (Section.length() >= 1) {

                Section = temp.toString().trim();
                
                temp = tempTable.getValueAt(row, 4);
                if (temp != null) {
                    stuCount = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 6);
                if (temp != null) {
                    Dow = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 0);
                if (temp != null) {
                    Period = temp.toString().trim();
                    // A blank period cell in the first nine rows takes its number from the row;
                    // for example, row 4 gives "05". Otherwise univPerd is used, and then
                    // originalPeriod.
                    if (Period.length() < 1 && row < 9) {
                        int perd = row + 1;
                        Period = "0" + perd;
                    }
                    if (Period.length() < 1) {
                        Period = univPerd;
                    }
                    if (Period.length() < 1) {
                        Period = originalPeriod;
                    }
                }

                temp = tempTable.getValueAt(row, 1);
                if (temp != null) {
                    Room = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 2);
                if (temp != null) {
                    Course = temp.toString().trim();
                }

                temp = tempTable.getValueAt(row, 3);
                if (temp != null) {
                    Teacher = temp.toString().trim();
                }
                return false;
            } else {
                return true;
            }
        } catch (NullPointerException npe) {
        }
        return false;
    }

    /**
     * Maps a table number to its resource count column. Any number outside 1 to 4 gives regp1.
     */
    private String getGroup(int Table) {
        String group = "";
        switch (Table) {
            case 1:
                group = "regp1";
                break;
            case 2:
                group = "regp2";
                break;
            case 3:
                group = "regp3";
                break;
            case 4:
                group = "regp4";
                break;
            default:
                group = "regp1";
                break;
        }
        return group;
    }

    /**
     * Collects the student's schedprd rows that have room "UNS" or no room, in the given grading
     * period or none. Each row holds period, error, course, teacher, room, section and days.
     */
    private Vector getUnscheduledItems(String sidno, int gradingPeriod) {
        String SelectS = "SELECT scclsprd, sccor, scclsrm, sctea, scsec, scdow, scscherr "
                + " FROM schedprd WHERE scsidno = '" + sidno + "' and (scclsrm = 'UNS' or scclsrm IS NULL)"
                + " and (scgrdprd = '" + gradingPeriod + "' OR scgrdprd IS NULL)";
        if (!CurrentSchool.equals("700")) {
            SelectS += " and scschool = '" + CurrentSchool + "'";
        }
        SelectS += " ORDER BY scclsprd, sccor";
        
        Query(SelectS);

        try {
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {
            }
        } catch (NullPointerException npe) {
        } // Not found

        Vector unsV = new Vector(1, 1);
        // Build the rows from the query result
        try {
            Vector rowV = new Vector(1, 1); // Table Row
            // The do/while runs once even with no match, so an empty result still adds one row of
            // empty strings.
            do { // Each Row
                rowV.addElement(getCentValue("scclsprd"));
                rowV.addElement(getCentValue("scscherr"));
                rowV.addElement(getCentValue("sccor"));
                rowV.addElement(getCentValue("sctea"));
                rowV.addElement(getCentValue("scclsrm"));
                rowV.addElement(getCentValue("scsec"));
                rowV.addElement(getCentValue("scdow"));
                unsV.addElement(rowV);
                rowV = new Vector(1, 1);
            } while (CentralQuery.next());
            CentralQuery.close();
        } catch (SQLException sqle) {
        }
        return unsV;
    }

    /**
     * Adds a course as an unscheduled request for the student, unless the request table already
     * lists it (ignoring case), and then reopens the list.
     */
    private void loadRequest(String course, String sidno) {
        // A null request table or dialog raises NullPointerException, which is caught. If
        // selectDialog2 is already null, the insert has run but the list is not reopened here.
        try {
            int max = reqJT.getRowCount();
            String temp = "";
            for (int row = 0; row < max; row++) {
                temp = reqJT.getValueAt(row, 0).toString().trim(); // COURSE COLUMN IN REQUEST TABLE
                if (temp.equalsIgnoreCase(course)) {
                    return; // EXISTS
                }
            }

            // A request row has grading period "0" and carries the year and school, so
            // showUnscheduledItems finds it.
            String insertS = "INSERT INTO schedprd (scsidno, sclname, scfsname, sccor, scgrdprd, scyear, scschool, scdistrict,scscheddate) "
                    + " VALUES('" + sqlText(sidno) + "', '" + sqlText(trueLast) + "', '" + sqlText(trueFirst) + "', '" + sqlText(course) + "', '0', '"
                    + sqlText(CurrentYear) + "', '" + sqlText(CurrentSchool) + "', '" + sqlText(CurrentDistrict) + "',current_date) ";
            Execute(insertS);

            System.out.println(insertS);
            // Course inserted; reload the unscheduled list
            selectDialog2.dispose();
            selectDialog2 = null;

            showUnscheduledItems(sidno);
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Lists the student's request rows for the year with grading period "0" or none, one row per
     * course, and shows them in the unscheduled dialog.
     */
    private void showUnscheduledItems(String sidno) { // Shows unscheduled Items
        // get current courses
        lastTitle = "";
        String SelectS = "SELECT sccor, scclsrm FROM schedprd WHERE scsidno = '" + sidno + "' and (scgrdprd = '0' or scgrdprd IS NULL) and scyear = '" + CurrentYear + "'";
        if (!CurrentSchool.equals("700")) {
            SelectS += " and scschool = '" + CurrentSchool + "'";
        }
        SelectS += " ORDER BY sccor";
        Query(SelectS);
        System.out.println(SelectS);

        try {
            CentralQuery.first();
        } catch (SQLException sqle) {
        } catch (NullPointerException npe) {
        } // Not found

        Vector unsV = new Vector(1, 1); // Main Vector - Table
        Vector rowV = new Vector(1, 1); // Table Row
        // Row 0 is a blank placeholder, which the request table's click handler skips.
        rowV.addElement("");
        rowV.addElement("");
        unsV.addElement(rowV);
        // Build the rows from the query result, one per course
        try {
            String course = "";
            String lastcourse = "";
            do { // Each Row
                course = getCentValue("sccor");
                // Rows arrive sorted by course, so several rows for one course are shown once.
                if (!course.equalsIgnoreCase(lastcourse)) {
                    rowV = new Vector(1, 1);
                    lastcourse = course;
                    rowV.addElement(course);
                    rowV.addElement(getCentValue("scclsrm"));
                    unsV.addElement(rowV);
                }
            } while (CentralQuery.next());
            CentralQuery.close();
        } catch (SQLException sqle) {
        }
        // The count includes the placeholder row; for example, two courses give "UNSCHEDULED
        // CNT:3".
        String headS = "UNSCHEDULED CNT:" + unsV.size() + ", ERROR REASON";
        // The dialog opens when there is at least one course, when the unscheduled option is YES,
        // or when LDREQ was pressed.
        if (unsV.size() > 1 || unsCB.isSelected() || didClickUnsched) {
            showDialog("UNSCHED: " + mainName + " " + sidno, unsV, headS);
        }
    }

    /**
     * Adds a request for each course in the resource table for the student's grade and the year
     * whose costd is "*" or the student's gender, then shows the list.
     */
    private void insertStandardItems(String sidno) { // Inserts the standard courses for the student's grade
        // find students grade
        lastTitle = "";
        System.out.println("Showing unscheduled items " + sidno);
        String SelectS = "SELECT stgrade, stgender FROM stu0001 WHERE stsidno = '" + sidno + "' and styear = '" + CurrentYear + "'";
        String grade = "";
        String gender = "";
        Query(SelectS);

        try {
            try {
                CentralQuery.first();
                gender = CentralQuery.getString("stgender").trim();
                grade = CentralQuery.getString("stgrade").trim();
            } catch (SQLException sqle) {
            }
        } catch (NullPointerException npe) {
        } // Not found

        SelectS = "SELECT recourse, resection, costd FROM resource, courses "
                + "WHERE  recourse = cocorlocal and regrade = '" + grade + "' and reyear = '" + CurrentYear + "' and (costd = '*' OR costd = '" + gender + "')";
        if (!CurrentSchool.equals("700")) {
            SelectS += " and coschool = '" + CurrentSchool + "'";
        }
        SelectS += " ORDER BY recourse";
        Query(SelectS);
        System.out.println(SelectS);
        try {
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {
            }
        } catch (NullPointerException npe) {
        } // Not found
        // Insert a request for each course from the query result
        Vector standardV = new Vector(1, 1);
        try {
            String course = "";
            String lastcourse = "";
            do { // Each Row
                course = getCentValue("recourse");
                if (!course.equalsIgnoreCase(lastcourse)) {
                    standardV.addElement(course);
                    lastcourse = course;
                }
            } while (CentralQuery.next());
            CentralQuery.close();
        } catch (SQLException sqle) {
        }
        for (int i = 0; i < standardV.size(); i++) {
            // loadRequest checks each course against the request table shown last, so courses
            // already listed there are skipped.
            loadRequest(standardV.elementAt(i).toString(), sidno);
        }
        showUnscheduledItems(sidno);
    }

    private boolean unschedshow = true;

    /**
     * Builds the unscheduled-list dialog next to the schedule dialog, with the request table, help
     * labels and the LDSTD, LD.REQ and CLOSE buttons.
     */
    private void showDialog(String thisTitle, Vector requestV, String heads) {

        System.out.println("Showing Dialog");
        if (selectDialog2 != null) {
            selectDialog2.dispose();
        }
        selectDialog2 = new JDialog(scheduleDial, false);

        selectDialog2.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                if (selectDialog2 != null) {
                    selectDialog2.dispose();
                    selectDialog2 = null;
                }
            }
        });

        selectDialog2.setTitle(thisTitle);

        Container tempCon = selectDialog2.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());

        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        centerPanel.setBackground(panelbg);

        Color buttonColor;
        // The LD.REQ button colour shows whether loading mode is on.
        if (!LoadingRequests) {
            buttonColor = lightpanelbg;
        } else {
            buttonColor = lightBlueColor;
        }

        requestScroll = new JScrollPane();

        // SetTable replaces requestScroll with the pane that holds the new table, so it must run
        // before the pane is added below.
        SetTable(requestV, heads);
        centerPanel.add(requestScroll);
        tempCon.add(centerPanel, BorderLayout.CENTER);

        //************************************
        System.out.println("setting up south");

        JPanel SouthPanel = new JPanel(new GridLayout(3, 1));

        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel DescriptionPanel = new JPanel();
        JPanel DescriptionPanel2 = new JPanel();
        JPanel DescriptionPanel3 = new JPanel();

        SouthPanel.add(southPanel);

        PAMSLabel desc1L = new PAMSLabel("DELETE - Click Course Name", "", true, false);
        PAMSLabel desc2L = new PAMSLabel("ADD - Click LD.SEL then", "", true, false);
        PAMSLabel desc3L = new PAMSLabel("   click Master Schedule Item.", "", true, false);

        SouthPanel.add(DescriptionPanel);
        SouthPanel.add(DescriptionPanel2);
        DescriptionPanel.setLayout(null);
        DescriptionPanel.setBackground(panelbg);
        DescriptionPanel2.setLayout(null);
        DescriptionPanel2.setBackground(panelbg);

        desc1L.setBounds(5, 5, 300, 20);
        DescriptionPanel.add(desc1L);

        desc2L.setBounds(5, 0, 300, 15);
        DescriptionPanel2.add(desc2L);
        desc3L.setBounds(5, 16, 300, 15);
        DescriptionPanel2.add(desc3L);

        LDSToButton = new PAMSButton(" LDSTD ", "Load Standards For This Grade");
        LDSelButton = new PAMSButton(" LD.REQ", "Load Unscheduled Courses", buttonColor, buttonColor);
        PAMSButton exitButton = new PAMSButton(" CLOSE ", "Exit Unscheduled Listing");

        southPanel.add(LDSToButton); //Load Standards
        southPanel.add(LDSelButton); //Load Unscheduled Courses 
        southPanel.add(exitButton);

        southPanel.setBackground(panelbg);
        tempCon.add(SouthPanel, BorderLayout.SOUTH);

        selectDialog2.setBounds(2, 20, 200, 330);
        selectDialog2.setVisible(true);

        // Button Listeners
        exitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectDialog2.dispose();
                selectDialog2 = null;
            };
        });

        LDSToButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectDialog2.dispose();
                selectDialog2 = null;
                insertStandardItems(mainSID);
            }
        });

        LDSelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // Turning loading mode off also resets the clicked table to 1 and the replace row
                // to 0.
                if (LoadingRequests) {
                    LoadingRequests = false;
                    LDSelButton.keyBackColor = lightpanelbg;
                    LDSelButton.mousePassColor = lightpanelbg;
                    LDSelButton.setBackground(lightpanelbg);
                    LDSelButton.setText(" LD.REQ");
                    Table = 1;
                    TruthTable = Table;
                    ReplaceRow = 0;
                } else {
                    // In loading mode, DoSaveEntry adds the grid choice as a request instead of
                    // placing it.
                    LoadingRequests = true;
                    LDSelButton.keyBackColor = lightBlueColor;
                    LDSelButton.mousePassColor = lightBlueColor;
                    LDSelButton.setBackground(lightBlueColor);
                    LDSelButton.setText("LOADING");
                }
            }
        });

        if (!LoadingRequests) {
            LDSelButton.keyBackColor = lightpanelbg;
            LDSelButton.mousePassColor = lightpanelbg;
        } else {
            LDSelButton.keyBackColor = lightBlueColor;
            LDSelButton.mousePassColor = lightBlueColor;
        }
    }

    // ********************************** SHARED TABLE STUFF ***************************************

    public Vector createTableHeaders(String HeadersArrayS) {
        Vector headers = new Vector(1, 1);
        StringTokenizer tokenizer = new StringTokenizer(HeadersArrayS, ",");
        int len = tokenizer.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String token = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(token)) {
                token = "";
            } else {
                token = token.trim();
            }
            headers.addElement(token);
        }
        return headers;
    } // createTableHeaders()

    /**
     * Method SetTable Parameters: listVector - holds values to display (data
     * table) headsS - comma separated header names
     */
    void SetTable(Vector listVector, String headsS) { // Fills the request table
        System.out.println("List Vector:" + listVector);

        // set up table size
        int TableStartLeft = 0;
        int TableStartTop = 0;
        int TableWidth = 400;
        int TableHeight = 250;

        try {
            Vector headers = createTableHeaders(headsS);
            System.out.println("Head:" + headers);
            int origMax = listVector.size();
            int NumCols = headers.size();
            VOV2MDObjectArray.fixVector(listVector, origMax, NumCols);
            // The request table is sorted through a TableSorter wrapped around the model.
            reqModel = new schedTableModel(listVector, headers);
            TableSorter sorter = new TableSorter(reqModel);
            reqJT = new JTable(sorter);

            reqJT.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) { // If click in first column remove course from list
                    int col = reqJT.getSelectedColumn();
                    // Only a click in the course column asks whether to remove the request.
                    if (col == 0) {
                        // get course
                        int row = reqJT.getSelectedRow();
                        if (row < 1) {
                            return; // row 0 is the blank placeholder row
                        }
                        int n = JOptionPane.showConfirmDialog(
                                scheduleDial,
                                "Would You Like to Remove this Course from the Unscheduled Items List?",
                                "UNSCHEDULED OPTIONS",
                                JOptionPane.YES_NO_OPTION,
                                JOptionPane.INFORMATION_MESSAGE);
                        if (n == JOptionPane.YES_OPTION) {
                            String course = reqJT.getValueAt(row, col).toString().trim();
                            // The delete removes the course's request rows for the student with no
                            // year condition, then the list is reopened.
                            String deleteS = "DELETE FROM schedprd WHERE (scgrdprd IS NULL or scgrdprd = '0') "
                                    + "and sccor = '" + sqlText(course) + "' and scsidno = '" + sqlText(mainSID) + "'";
                            Execute(deleteS);
                            selectDialog2.dispose();
                            selectDialog2 = null;
                            showUnscheduledItems(mainSID);
                        } else {
                            return;
                        }
                    } // 0 COLUMN CLICKED
                }
            });

            sorter.addMouseListenerToHeaderInTable(reqJT);
            reqJT.setSelectionBackground(lightBlueColor);
            reqJT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            requestScroll = new JScrollPane(reqJT,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

            requestScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            reqJT.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            reqJT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            reqJT.setFont(new Font("Times", Font.PLAIN, 10));
            // setreqColumns sizes the first two columns, so the headers must name at least two
            // columns.
            setreqColumns(reqJT);

        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }

    }

    // end setTable

    private void setreqColumns(JTable tempTable) {

        TableColumn columnB = tempTable.getColumnModel().getColumn(0);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        columnB.setPreferredWidth(150);
        renderer.setBackground(lightpanelbg);
        columnB.setCellRenderer(renderer);

        columnB = tempTable.getColumnModel().getColumn(1);
        renderer = new DefaultTableCellRenderer();
        columnB.setPreferredWidth(150);
        renderer.setBackground(lightBlueColor);
        columnB.setCellRenderer(renderer);

    }

    public static Color brightpanelbg = new Color(0, 138, 138);

    public Color brightBlueColor = new Color(104, 255, 255);

    private miscLoadDisplay originalDisplay = null;

    /**
     * Static print window built by the PRT STU button.
     */
    public static miscPrintSchedules printsched = null;

    private String last = "";

    private String mid = "";

    /**
     * Count for the grading period of the chosen section, passed on to displaySavedSchedule.
     */
    private String updatedCount;

    private int OriginalTable = 1;

    private boolean Inserted = false;

    /**
     * lastRoom, lastSection, lastPeriods and lastssidno remember the last saved choice, so
     * DoSaveEntry can ignore an identical repeat.
     */
    private String lastRoom = "";

    private String lastSection = "";

    private String lastPeriods = "";

    /**
     * Applies the same column widths and light green renderers as setTable, without changing the
     * font or selection settings.
     */
    private void setColumns(JTable schedTable) {
        TableColumn columnB = null;
        for (int k = 0; k <= 6; k++) {
            columnB = schedTable.getColumnModel().getColumn(k);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (k) {
                case 0:
                    columnB.setPreferredWidth(20);
                    break;
                case 1:
                    columnB.setPreferredWidth(25);
                    break;
                case 2:
                    columnB.setPreferredWidth(90);
                    break;
                case 3:
                    columnB.setPreferredWidth(50);
                    break;
                case 4:
                    columnB.setPreferredWidth(25);
                    break;
                case 5:
                    columnB.setPreferredWidth(45);
                    break;
                case 6:
                    columnB.setPreferredWidth(25);
                    break;
            }
            renderer.setBackground(lightpanelbg);
            columnB.setCellRenderer(renderer);
        }
    }

    private String lastssidno = "";

    /**
     * Runs when the grid's ChangeBox is checked. Depending on the grid's teacher flag, it either
     * places the chosen section into the clicked table or loads the grid's teacher schedule for
     * the student.
     */
    private void DoSaveEntry() {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(master, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        System.out.println("miscStuSchedule: Do Save Entry Entered" + miscTeaGrid.LoadTeacherSchedule + " First/Second" + FirstAction + " " + SecondAction);
        if (!miscTeaGrid.LoadTeacherSchedule) {
            // A pending first-student or grade jump is carried out before the save, so the section
            // goes to the new student.
            if (FirstAction || SecondAction) {
                NextButtonAction();
                FirstAction = false;
                SecondAction = false;
            }
        }
        if (!miscTeaGrid.LoadTeacherSchedule) {
            if (miscTeaGrid.ChangeBox.isSelected()) {
                // Clearing the box fires its listeners again, but they act only on a checked box,
                // so this does not start another save.
                miscTeaGrid.ChangeBox.setSelected(false);
            } else {
                return;
            }
            // The grading period is the table clicked last, kept in TruthTable.
            Table = TruthTable;
            // The choice is read from static fields that the grid fills.
            Period = miscTeaGrid.trueClassPeriod;
            Teacher = miscTeaGrid.trueTeach;
            Room = miscTeaGrid.trueRoom;
            Course = miscTeaGrid.trueCourse;
            Section = miscTeaGrid.trueSect;
            Dow = miscTeaGrid.trueDow;
            if (LoadingRequests) {
                loadRequest(Course, mainSID);
                return;
            }
            String check1 = "";
            String check2 = "";
            try {
                // The period's second character gives the row; for example, "04" gives row 3,
                // where the course cells of tables 1 and 2 are read.
                String pad = Period.toString().trim().substring(1, 2);
                int rower = Integer.parseInt(pad) - 1;
                check1 = schedTable1.getValueAt(rower, 2).toString().trim();
                check2 = schedTable2.getValueAt(rower, 2).toString().trim();
            } catch (NullPointerException npe) {
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (Exception exc) {
            }
            // The save goes ahead when either table lacks a course in that row, or when student,
            // section, room or period differ from the last save. An identical repeat for a filled
            // row is ignored.
            if ((check1.length() < 1 || check2.length() < 1) || (!mainSID.equals(lastssidno) || !Section.equals(lastSection) || !Room.equals(lastRoom) || !Period.equals(lastPeriods))) {
                lastssidno = mainSID;
                lastSection = Section;
                lastRoom = Room;
                lastPeriods = Period;
                updatedCount = UpdateCount(Section, Table);
                String SelectS = "SELECT cocredit, cosemesters, coperiods FROM courses WHERE cocorlocal = '" + sqlText(Course) + "'";
                Query(SelectS);
                System.out.println(SelectS);
                half = false;
                try {
                    CentralQuery.last();
                    if (CentralQuery.getRow() > 0) {
                        CentralQuery.first();
                        String credit = getCentValue("cocredit");
                        String sems = getCentValue("cosemesters");
                        // half is true for a one-semester course, or when the credit starts with
                        // "0.5" or ".5" and cosemesters is not 2, 3 or 4. Example: credit "0.5"
                        // with empty cosemesters is half; with cosemesters "2" it is not.
                        if (!(sems.equals("3")) && !(sems.equals("4")) && !(sems.equals("2")) && (credit.startsWith("0.5") || credit.startsWith(".5")) || sems.equals("1")) {
                            half = true;
                        }
                        // An empty day pattern becomes "MTWRF", and the period count is appended
                        // after a dot, for example "MTWRF.2".
                        if (Dow.length() < 1) {
                            Dow = "MTWRF";
                        }
                        String Periods = getCentValue("coperiods");
                        // Only a value of two or more characters is parsed, so "2" gives perint 1
                        // while "02" gives 2.
                        if (Periods.length() > 1) {
                            perint = Integer.parseInt(Periods);
                        } else {
                            perint = 1;
                        }
                        Dow += "." + Periods;
                    }
                } catch (NullPointerException npe) {
                } catch (SQLException sqle) {
                }

                try {
                    if (Period.length() > 0) {
                        // Period "04" gives row 3. A non-numeric period gives -1, which
                        // insertCourse turns back into a row from the period.
                        row = Integer.parseInt(Period.substring(1, Period.length())) - 1;
                    }
                } catch (NumberFormatException nfe) {
                    row = -1;
                }
                OriginalTable = Table;
                // A table outside 1 to 4 falls back to table 1.
                if (OriginalTable < 1 || OriginalTable > 4) {
                    OriginalTable = 1;
                    Table = 1;
                }
                oldSection = "";
                Inserted = false;
                // Rows for this course with no grading period are deleted for the student and year
                // before the course is placed.
                String DeleteS = "DELETE FROM schedprd WHERE sccor = '" + sqlText(Course) + "' and scgrdprd IS NULL and " + "scsidno = '" + sqlText(mainSID) + "' and scyear = '" + sqlText(CurrentYear) + "'";
                Execute(DeleteS);
                displaySavedSchedule(OriginalTable, row, updatedCount, Period, Teacher, Room, Course, Section, Dow);
                try {
                    showUnscheduledItems(mainSID);
                    scheduleDial.toFront();
                    if (resourceDialog != null) {
                        resourceDialog.show();
                    }
                } catch (NullPointerException exc) {
                }
            }
        } else {
            if (miscTeaGrid.ChangeBox.isSelected()) {
                System.out.println("Filling Teachers Schedule for " + miscTeaGrid.LoadTeacher);
                try {
                    first = "";
                    mid = "";
                    mainName = mainName.trim();
                    System.out.println(mainName);
                    // mainName "LAST FIRST MID" splits into "LAST", "FIRST" and "MID", using the
                    // positions of the first and second spaces.
                    int spot = mainName.indexOf(' ', 1);
                    if (mainName.length() > spot) {
                        last = mainName.substring(0, spot);

                        int second = mainName.indexOf(' ', spot + 1);
                        if (second > 0) {
                            first = mainName.substring(spot, second).trim();
                        }
                        if (mainName.length() > second + 1) {
                            mid = mainName.substring(second + 1, mainName.length());
                        }
                    }

                    try {
                        FirstAction = false;
                        SecondAction = false;
                        getTEACHERSched(schedTable1, schedTable2, schedTable3, schedTable4);
                        // Selecting the static reload box makes the listener from AddListeners
                        // refill all four tables.
                        reloadStudent.setSelected(true);
                    } catch (NullPointerException exc) {
                    }
                } catch (NullPointerException npe) {
                }
            }
        }
    }

    /**
     * Lets the user pick a student in scStuFindBox, loads that stu0001 row by record number, and
     * refreshes the title and tables.
     */
    private void DoRoster() {
        if (originalDisplay != null) {
            originalDisplay.dispose();

            originalDisplay = null;
        }
        int record = 0;
        if (master == null) {
            master = new Master();
        }
        final scStuFindBox newFind = new scStuFindBox(master, "SCHEDULER FIND BOX", CurrentYear, CurrentSchool, CurrentDistrict);
        try {
            // A NullPointerException from the find box is treated as no selection.
            record = newFind.getList();

        } catch (NullPointerException npe) {
            System.out.println("Didn't Select Any Students");
            return;
        }

        try {
            // The record number is joined into the SQL as text.
            String SelectS = "SELECT stlname, stmidname, stfname, stlcode, stgrade, stsidno, stschool FROM stu0001 WHERE recnum = '" + record + "'";
            Query(SelectS);
            String tempName = "";
            String LeaveCode = "  LV:";
            String Last = "";
            String First = "";
            // Set Up Values For Schedule
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {
            }

            try {
                try {
                    mainSID = CentralQuery.getString("stsidno");
                    univSchool = CentralQuery.getString("stschool");

                } catch (SQLException sqle) {
                }

                try {
                    mainGrade = CentralQuery.getString("stgrade");

                } catch (SQLException sqle) {
                }
                try {
                    Last = CentralQuery.getString("stlname");
                    trueLast = Last;
                } catch (SQLException sqle) {
                }
                if (Last != null) {
                    if (Last.length() > 0) {
                        univLast = Last;
                    }
                    try {
                        First = CentralQuery.getString("stfname");
                        trueFirst = First;
                        univFirst = First;
                    } catch (SQLException sqle) {
                    }
                    if (First != null) {
                        mainName = Last.trim() + " " + First.trim();
                    } else {
                        mainName = Last;
                    }
                    try {
                        First = CentralQuery.getString("stmidname");
                        trueMid = First;
                    } catch (SQLException sqle) {
                    }
                    if (First != null) {
                        univMiddle = First;
                        mainName = mainName.trim() + " " + First.trim();
                    }
                }
            } catch (NullPointerException npe) {
                mainSID = preLastSID;
                return;
            }

            try {
                try {
                    // A null leave code is appended as the text "null"; a SQL error clears the
                    // leave part instead.
                    LeaveCode += CentralQuery.getString("stlcode");
                } catch (NullPointerException npe) {
                }

            } catch (SQLException sqle) {
                LeaveCode = "";
            }
            tempName = mainName;
            scheduleDial.setTitle(tempName + "  " + mainSID + " " + mainGrade + "  " + CurrentYear + LeaveCode + " v" + getVersion());

        } catch (Exception exc) {
        }
        // showCurrentStudent runs even when loading failed above, and refills the tables for
        // whatever mainSID now holds.
        showCurrentStudent();
    }

    /**
     * Creates the nine buttons in the order they appear and wires each one to its action.
     */
    private void setButtonPanel() {
        PAMSKeyButton PrintButton = new PAMSKeyButton("PRT STU", "Print This Students Schedule With Comments", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton SetupButton = new PAMSKeyButton("SETUP", "Setup Operational Options", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton LDReqButton = new PAMSKeyButton("LDREQ", "Display Unscheduled Items", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton SchToButton = new PAMSKeyButton("SCH STU", "Automatically Schedule This Students Unscheduled Courses", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton orgButton = new PAMSKeyButton("ORG", "Display The Original Schedule Prior To Any Changes.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton prevButton = new PAMSKeyButton("PREV", "Obtain Previous Active Student Schedule For This Grade.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton nextButton = new PAMSKeyButton("NEXT", "Obtain Next Active Student By Grade.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton rosterButton = new PAMSKeyButton("ROSTER", "Find Student By Alphabetical School Roster", 10, brightpanelbg, lightpanelbg, brightBlueColor);
        PAMSKeyButton helpButton = new PAMSKeyButton("HELP", "Help From Manual", 10, brightpanelbg, lightpanelbg, brightBlueColor);

        rosterButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DoRoster();
            }
        });
        PrintButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                // All four print texts are rebuilt before the print window is created.
                printSaves(1);
                printSaves(2);
                printSaves(3);
                printSaves(4);

                printsched = new miscPrintSchedules(master, CurrentSchool, CurrentYear, mainName, mainSID, mainGrade, studentHomeRoom, ThirdChoice, FourthChoice, PrintingString1, PrintingString2, PrintingString3, PrintingString4);
            }
        });

        nextButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (originalDisplay != null) {
                    originalDisplay.dispose();

                    originalDisplay = null;
                }
                NextButtonAction();
                if (unsCB.isSelected()) {
                    showUnscheduledItems(mainSID);
                }
            }
        });


        prevButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // PREV sets PreviousAction only for the duration of the navigation call.
                PreviousAction = true;
                if (originalDisplay != null) {
                    originalDisplay.dispose();

                    originalDisplay = null;
                }
                NextButtonAction();
                PreviousAction = false;
                if (unsCB.isSelected()) {
                    showUnscheduledItems(mainSID);
                }
            }
        });


        SchToButton.addActionListener(new ActionListener() {

            // The SCH STU button has an empty action.
            public void actionPerformed(ActionEvent ae) {
            }
        });

        SetupButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // DisplayOptions builds a new dialog, which is then shown.
                DisplayOptions();
                optionsDialog.setVisible(true);
            }
        });
        orgButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // ORG shows the snapshots taken when the student was loaded, under the last header
                // vector.
                originalDisplay = new miscLoadDisplay(master, orgVector1, orgVector2, orgVector3, orgVector4, schedColHeadersV);
                originalDisplay.setBounds(1, 20, 390, 310);
                originalDisplay.setTitle("BEG SCHED " + mainName + "  " + getOVersion());
                originalDisplay.setVisible(true);
            }
        });
        helpButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                new ApplicationHelpScreen("helpmiscStuSchedule");
            }
        });
        LDReqButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // didClickUnsched is set only for this call, so the list shows even when it is
                // empty.
                didClickUnsched = true;
                showUnscheduledItems(mainSID);
                didClickUnsched = false;
            }
        });
        ButtonPanel.add(PrintButton);
        ButtonPanel.add(SetupButton);
        ButtonPanel.add(LDReqButton);
        ButtonPanel.add(SchToButton);
        ButtonPanel.add(orgButton);
        ButtonPanel.add(rosterButton);
        ButtonPanel.add(prevButton);
        ButtonPanel.add(nextButton);
        ButtonPanel.add(helpButton);

    }

    /**
     * Returns true when the trimmed object matches an element, ignoring case, and records that
     * index in FoundSpot; an empty object counts as found. Example: ["MATH", "ENG"] and " eng "
     * give true with FoundSpot 1.
     */
    private boolean gathered(Vector gatherV, String object) {
        int size = gatherV.size();
        String temp = "";
        object = object.trim();
        if (object.length() < 1) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            temp = gatherV.elementAt(i).toString().trim();
            if (temp.equalsIgnoreCase(object)) {
                FoundSpot = i;
                return true;
            }
        }
        return false;
    }

    private String trueSchedSem = "";

    private uGabProgress pBar;

    /**
     * Opens a borderless window near the bottom of the screen holding the status label and the
     * progress bar. The slider listeners forward slider values to the bar.
     */
    private void showProgress() {

        pBar = new uGabProgress(3);
        progressFrame = new JWindow();
        progressFrame.setBounds(5, 350 + 95, 790, 85);
        Container pBarCon = progressFrame.getContentPane();
        pBarCon.setLayout(new GridLayout(3, 1));
        pBarCon.setBackground(panelbg);
        pBarCon.add(messageL);
        pBarCon.add(pBar);
        pBarCon.setVisible(true);
        sl1.addMouseListener(new MouseAdapter() {

            public void mouseReleased(MouseEvent e) {
                pBar.setOtherValue(sl1.getValue());
            }
        });
        sl2.addMouseListener(new MouseAdapter() {

            public void mouseReleased(MouseEvent e) {
                pBar.setValue(sl2.getValue());
            }
        });
        pBar.setTypeColor(2);
        progressFrame.setVisible(true);
    }

    private JSlider sl1 = new JSlider();

    private JSlider sl2 = new JSlider();

    private JWindow progressFrame = null;

    private PAMSLabel messageL = new PAMSLabel("CURRENT SCHEDULING STATUS", "", true, false);

    private int FoundSpot = 0;

    /**
     * Same as getCentValue: a trimmed CentralQuery column, with null, the text "null" and errors
     * all mapped to "".
     */
    private String getValueA(String field) {
        String value = "";
        String nul = "null";
        try {
            value = CentralQuery.getString(field).trim();
            if (value == null || value.equals(nul)) {
                return "";
            } else {
                return value;
            }
        } catch (NullPointerException npe) {
            return "";
        } catch (SQLException sqle) {
            return "";
        }
    }

    /**
     * Same as getValueA but reads CentralQuery2. setMajors and the request loop use it.
     */
    private String getValueB(String field) {
        String value = "";
        String nul = "null";
        try {
            value = CentralQuery2.getString(field).trim();
            if (value == null || value.equals(nul)) {
                return "";
            } else {
                return value;
            }
        } catch (NullPointerException npe) {
            return "";
        } catch (SQLException sqle) {
            return "";
        }
    }

 /*                               SCHEDULE CODE BEGIN                           */

    private String getValue3(String field)
    {
        // Any lookup failure, including a missing column or an unpositioned cursor, yields ""
        // rather than an exception; callers treat "" as "not set".
        String value = "";
        try
        {
            // trim() runs before the null check, so a SQL NULL column throws NullPointerException
            // and is swallowed, leaving the empty string. The literal text "null" is also mapped
            // to empty.
            value = CentralQuery3.getString(field).trim();
            if(value == null || value.equals("null"))
                value = "";
        }
        catch(NullPointerException npe){}
        catch(SQLException sqle){}
        return(value);
    }

    private static String sqlText(String value)
    {
        // Doubling single quotes keeps a value inside its SQL string literal, e.g. O'Neil becomes
        // O''Neil. String.valueOf turns a null argument into the text "null" rather than throwing.
        return(String.valueOf(value).replace("'", "''"));
    }

    /**
     * Inserts one auto-scheduled schedprd row from the current resource values (re*) and student
     * values (sched*), with the grading period taken from trueSchedSem.
     */
    private void schedCor()
    {
        // Values are quoted for the SQL literals
        String executeS = 
          "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, "
        + "sccor, sctea, scgrade, scdow, scyear, scschool, scdistrict, "
        + "scsidno,  sclname, scfsname, scmidname, scchar8, scfloat9,scscheddate) "
        + " VALUES ('" + sqlText(trueSchedSem) + "', '" 
        + sqlText(rePeriod) + "', '" + sqlText(reRoom) + "', '" 
        + sqlText(reSection) + "', '" + sqlText(schedCor) + "', '" 
        + sqlText(reTea) + "', '" + sqlText(reGrade) + "', '" 
        + sqlText(reDay) + "', '" + sqlText(CurrentYear) + "', '" 
        + sqlText(univSchool) + "', '" + sqlText(CurrentDistrict) + "', '" 
        + sqlText(schedSidno) + "', '" + sqlText(schedLast) + "', '" 
        + sqlText(schedFirst) + "', '"
        + sqlText(schedMid) + "', 'AUTOS2"
        + "', '1.19',current_date)";
        System.out.println(executeS);
        Execute(executeS);
    }

    // Walks the resource rows until one has room; when all are full the
    // last row is taken and the student and course are recorded as full.
    private boolean doMajorSpot()
    {
        boolean spotted = false;
        // The list of slots already seen is local, so each call starts fresh.
        Vector checkSpotV = new Vector(1,1);

        try
        {
            do
            {
                doSpot();
                // The key student:period:semester is remembered so the same slot is tested once
                // per call. If doSpot yields a key already seen, nothing changes and the loop
                // repeats with the same cursor row.
                if(!gathered(checkSpotV,schedSidno+":"+
                   rePeriod+":"+trueSchedSem))
                {
                    checkSpotV.addElement(schedSidno+":"+
                       rePeriod+":"+trueSchedSem);
                    boolean Full = false;

                    reCount = getValue3("remax");
                    try
                    {
                        int nowCount = Integer.parseInt(
                           reTempCount);
                        int maxCount = Integer.parseInt(reCount);
                        // The row counts as full only when the current count is strictly greater
                        // than remax, so a count equal to the maximum still takes a student.
                        // Non-numeric or empty values leave the row not full.
                        if(nowCount > maxCount)
                        {
                           Full = true;
                        }
                    }
                    catch(NumberFormatException nfe){}

                    if(Full)
                    {
                        // Advancing here moves to the next candidate resource row. When there is
                        // none, the cursor is stepped back onto the last row so the caller reads
                        // that row's fields, and the student and course are listed as full.
                        if(!CentralQuery3.next())
                        {
                           spotted = true;
                           FullStu.addElement(
                              schedSidno);
                           FullCourse.addElement(
                              schedCor);
                           // previous() undoes the failed next(), which left the cursor after the
                           // last row.
                           CentralQuery3.previous();
                        }
                        else
                           spotted = false;
                    }
                    else
                       spotted = true;
                 }
            }while(!spotted);
        }
        catch(SQLException sqle){}

        return(spotted);
    }

    private Vector FullStu = new Vector(1,1);

    private Vector FullCourse = new Vector(1,1);

    /**
     * Reads the current resource row into the re* fields. The past* flags are never set, so when
     * no semester is requested only semester 1 can be chosen; otherwise reTempCount keeps its
     * earlier value.
     */
    private void doSpot()
    {
        boolean pastFirst = false;
        boolean pastSecond = false;
        boolean pastThird = false;
        boolean pastFourth = false;

        rePeriod = getValue3("reperiod");

        reSem1 = getValue3("resemester");
        reSem2 = getValue3("resemester2");
        reSem3 = getValue3("resemester3");
        reSem4 = getValue3("resemester4");
          
        // schedSem comes from the course's half-year value; an empty value means the resource row
        // chooses the semester.
        trueSchedSem = schedSem;
        if(trueSchedSem.length() < 1)
        {
           if(!pastFirst && reSem1.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "1";
              reTempCount = getValue3("regp1");
           }
           else if(pastFirst && !pastSecond && 
                   reSem2.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "2";
              reTempCount = getValue3("regp2");
           }
           else if(pastSecond && !pastThird && 
                   reSem3.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "3";
              reTempCount = getValue3("regp3");
           }
           else if(pastThird && reSem3.equalsIgnoreCase("Y"))
           {
              trueSchedSem = "4";
              reTempCount = getValue3("regp4");
           }    
           // A missing gradebook count is treated as 0 so the numeric compare in doMajorSpot can
           // parse it.
           if(reTempCount.length() < 1)
              reTempCount = "0";
        }
        else
        {   
           if(trueSchedSem.equals("1"))
              reTempCount = getValue3("regp1");
           if(trueSchedSem.equals("2"))
              reTempCount = getValue3("regp2");
           if(trueSchedSem.equals("3"))
              reTempCount = getValue3("regp3");
           if(trueSchedSem.equals("4"))
              reTempCount = getValue3("regp4");
           if(reTempCount.length() < 1)
              reTempCount = "0";
        }

        // Days are built in a fixed order, e.g. Monday, Wednesday and Friday flagged give "MWF". R
        // stands for Thursday and S for Saturday.
        reDay = "";
        reMon = getValue3("remon");
        if(reMon.equalsIgnoreCase("Y"))
           reDay = "M";
        reTue = getValue3("retue");
        if(reTue.equalsIgnoreCase("Y"))
           reDay += "T";
        reWed = getValue3("rewed");
        if(reWed.equalsIgnoreCase("Y"))
           reDay += "W";
        reThu = getValue3("rethu");
        if(reThu.equalsIgnoreCase("Y"))
           reDay += "R";
        reFri = getValue3("refri");
        if(reFri.equalsIgnoreCase("Y"))
           reDay += "F";
        reSat = getValue3("resat");
        if(reSat.equalsIgnoreCase("Y"))
           reDay += "S";

     }

     private String reGrade = "";

     private String reMon = "";

     private String reTue = "";

     private String reWed = "";

     private String reThu = "";

     private String reFri = "";

     private String reSat = "";

     private String reSem1 = "";

     private String reSem2 = "";

     private String reSem3 = "";

     private String reSem4 = "";

     private void FindSlot(String course)
     {
         // Only rows offered in semester 1 for the current year and course are read, ordered so
         // lower periods are tried first.
         String SelectS = "SELECT reperiod, regrade, resection, "
              + "reteacher, reroom,  resemester, resemester2, "
              + "resemester3, resemester4, remax, "
              + " regp1, regp2, regp3, regp4, remon, retue, "
              + "rewed, rethu, refri, resat "
              + " FROM resource WHERE resemester = 'Y' and "
              + "reyear = '" + sqlText(CurrentYear) + "' "
              + "and recourse = '" + sqlText(course) + "' ORDER BY "
              + "resemester, reperiod";
         Query3(SelectS);
         try
         {
             // The cursor must be positioned before doMajorSpot reads columns; first(), next() and
             // previous() need a scrollable result set from Query3.
             CentralQuery3.first();
             boolean Saved = false;
             do
             {
                if(doMajorSpot())
                {
                   // The chosen row's grade, teacher, room and section are read only after
                   // doMajorSpot has settled on a row.
                   reGrade = getValue3("regrade");
                   reTea = getValue3("reteacher");
                   reRoom = getValue3("reroom");
                   reSection = getValue3("resection");
                   schedCor();
                   Saved = true;
                   // A course of more than one semester gets a second row in the following
                   // semester of the same slot, but only if the resource row offers that semester.
                   // 1 credit gives semCount 2, so semesters 1 and 2.
                   if(semCount > 1 && trueSchedSem.equals("1")
                      && reSem2.equals("Y"))
                   {
                      trueSchedSem = "2";
                      schedCor();
                   }
                   else if(semCount > 2 && trueSchedSem.equals("3")
                           && reSem4.equals("Y"))
                   {   
                      trueSchedSem = "4";
                      schedCor();
                   }
                }
             } while(!Saved && CentralQuery3.next());
         }
         catch(SQLException sqle){}catch(Exception exc){}
     }

     private String rePeriod = "";

     private String reSem = "";

     private String reRoom = "";

     private String reTea = "";

     private String reSection = "";

     private String reCount = "";

     private String reTempCount = "";

     private String reDay = "";

     Vector gathersV = new Vector(1,1);

     /**
      * Reads the current student's unplaced requests together with their course data, and tries to
      * place each one through FindSlot.
      */
     private void schedStudentsRequests()
     {
         Vector gatheredV = new Vector(1,1);
       
         String SelectS = "SELECT cocorlocal, cogdfrom, cocredit, "
              + "cocomm, costd, cogroup,  cosemesters, coperiods, "
              + "coprereq1, coprereq2, covoed, cocategory, "
              + "schalfyear " 
              + " FROM schedprd, courses " 
              + " WHERE scsidno = '" + sqlText(schedSidno) + "' and "
              + "sccor = cocorlocal and scgrdprd IS NULL";
         Query2(SelectS);

         boolean skipInsert = false;
         try
         {
            CentralQuery2.first();
            do
            {
               skipInsert = false;
               // The query returns only requests with no semester yet (scgrdprd IS NULL) for the
               // current student.
               schedCor = getValueB("cocorlocal");
               messageL.setText(schedLast+", "+schedFirst+
                  " "+schedGrade+" "+schedCor);
               schedGrd = getValueB("cogdfrom");
               schedCred = getValueB("cocredit");
               schedHalf  = getValueB("schalfyear");
               schedPty   = getValueB("coprereq1");
               schedSeq   = getValueB("coprereq2");
               // With no half-year value, the last character of coprereq2 is used as the semester,
               // e.g. "ENG2" gives "2".
               if(schedSeq.length() > 0 && schedHalf.length() < 1)
                  schedHalf = schedSeq.substring(schedSeq.length()-1,schedSeq.length());
               schedGender = getValueB("costd");

               // This check can only skip a request when costd is longer than one character and
               // also equal to "*", which cannot both hold, so skipInsert stays false here.
               if(schedGender.length() > 1)
               {
                  if(schedGender.equals("*"))
                  {
                     if(!schedGender.equals(schedSex))
                        skipInsert = true;
                  }
               }

               try
               {
                 float a = 0;
                 // Credits are doubled into a semester count: 0.5 gives 1, 1.0 gives 2. Counts
                 // under 1 become 1. A non-numeric credit throws and the request is skipped
                 // silently by the catch below.
                 a = Float.parseFloat(schedCred);
                 a = a * 2;
                 semCount = (int)a;
                 schedSem = schedHalf;
                 if(semCount < 1)
                    semCount = 1;
                 // gatheredV stops a course requested twice by the same student from being placed
                 // twice.
                 if(!skipInsert && !gathered(gatheredV,schedCor))
                    FindSlot(schedCor);
                 else if(skipInsert)
                 {
                    // Skipped requests are recorded as student and course pairs in schedErrorsV.
                    Vector errorsV = new Vector(1,1);
                    errorsV.addElement(schedSidno);
                    errorsV.addElement(schedCor);
                    schedErrorsV.addElement(errorsV);
                 }
               }
               catch(NullPointerException npe){}
               catch(ArrayIndexOutOfBoundsException aioobe){}
               catch(Exception exc){}
            } while(CentralQuery2.next());
         }
         catch(SQLException sqle){}
     }

     /**
      * Student and course pairs that were skipped during auto-scheduling.
      */
     private Vector schedErrorsV = new Vector(1,1);

     /**
      * Number of semesters a course needs, derived from its credit.
      */
     private int semCount = 0;

     private String schedCor = "";

     private String schedPd = "";

     private String schedHalf = "";

     private String schedCred = "";

     private String schedSem = "";

     private String schedGrd = "";

     private String schedGender = "";

     private String schedPty = "";

     private String schedSeq = "";

     private String schedLast = "";

     private String schedFirst = "";

     private String schedSidno = "";

     private String schedGrade = "";

     private String schedMid = "";

     private String schedSex = "";

     /**
      * Auto-schedules requests for every student of the year, after asking whether to clear
      * earlier auto-scheduled rows. The single flag changes only the question text.
      */
     private void scheduleUnscheduled(boolean single)
     {
         String Message = "Do You Wish To Clear Schedules Before Auto-Scheduling ?";
         if(single)
            Message = "Do You Wish To Clear This Students Schedule Before Auto-Scheduling ?";
         int n = JOptionPane.showConfirmDialog
             (null, Message, "AUTO SCHEDULING OPTIONS", JOptionPane.YES_NO_CANCEL_OPTION);
 
         // Cancel stops before any change; No keeps existing schedules and only adds to them.
         if(n == JOptionPane.CANCEL_OPTION)
            return;
           
         if(n == JOptionPane.YES_OPTION)
         {
            // Only auto-scheduled rows for the current year are removed (scfloat9 is set only by
            // schedCor). The same delete runs when single is true, so all students' auto rows are
            // cleared, not just one.
            String deleteS = "DELETE FROM schedprd WHERE scfloat9 IS "
            + "NOT NULL and scyear = '" + sqlText(CurrentYear) + "'";
            Execute(deleteS);
         }

         // The progress window opens before the student loop and is driven by the percentage set
         // below.
         showProgress();
         pBar.setValue(0);

         String SelectS = "SELECT stlname, stfname, stmidname, "
            + "stsidno, stgrade, stgender "
            + " FROM stu0001 "
            + " WHERE styear = '" + sqlText(CurrentYear) + "'"; 
         // All students of the year are read, with no school or leave-code condition.
         Query(SelectS);
         
         int stucount = 0;
       

         try
         {
            // last() and getRow() give the row count for the progress bar, so the result set must
            // be scrollable. With no students, getRow() returns 0 and the division throws
            // ArithmeticException, which the catch swallows, so nothing is scheduled.
            CentralQuery.last();
            stucount = CentralQuery.getRow();
            CentralQuery.first(); 
            int curcount = 0;
            // A do/while after first() processes the first row even if first() returned false;
            // reads then return "" through getValueA.
            do
            {
              curcount++;
              // Percent done, e.g. student 3 of 12 gives 25.
              pBar.setValue((curcount*100)/stucount);
              schedLast = getValueA("stlname");
              schedMid = getValueA("stmidname");
              schedFirst = getValueA("stfname");
              schedSidno = getValueA("stsidno");
              schedGrade = getValueA("stgrade");
              schedSex = getValueA("stgender");
             
              messageL.setText(schedLast+", "
                 +schedFirst+" "+schedMid+" "+schedGrade);
              // Each student's requests are placed before the loop moves on to the next student.
              schedStudentsRequests();
            } while(CentralQuery.next());
         }
         catch(SQLException sqle){}catch(Exception exc){}
      }

 /*                             SCHEDULE CODE END                               */
  
   public static String 
      schedfieldValS;

   public static int 
      schedcolCnt;

   private int
      Height = 150, newSpot = 0;

   public static JDialog warnComDialog;

   public static JTextField jtfRoomNo;

   private Vector 
                   schedRowV, extraRowV;

   private JTable uns1JT, uns2JT, uns3JT, uns4JT;

   private schedTableModel
       unsModel1, unsModel2, unsModel3, unsModel4;

   private Vector unsHeadV, unsTableV;

   private JScrollPane
      unsScroll1, unsScroll2, unsScroll3, unsScroll4;

   private TableSorter 
      unsTS1, unsTS2, unsTS3, unsTS4,reqTS;

   public static boolean 
      ThirdFourthChoice = true;

   private JScrollPane 
        RedScrollPane, 
        BlueScrollPane, 
        YellowScrollPane, 
        GreenScrollPane;

   private boolean 
        SaveMatch, currentSaved = true;

   private String 
       oldNumber = "", oldNumber2 = "";

   private boolean DifferSectionNumber = false;

   private String
           OldSection = "", 
           OldSection2 = "";

   private int
           stopData = 0;

   private String
           InsSection = "", 
           InsCount = "", 
           InsTeacher = "", 
           InsCourse = "", 
           InsRoom = "", 
           InsPeriod = "";

   private int 
           lastspot = -1;

   private boolean 
              originalLoaded = false;

   private int
           lastSpot = 0;

    private JDialog selectDialog = null;

    private int RotationalMark = 0;

    private JFrame parentF = null;

    public void disposeDialogs()
    {
        // Child dialogs are disposed before the frame itself; a null child is skipped.
        scheduleDial.dispose();
        // Removing the listener stops the static reload box from refilling the tables of a closed
        // screen.
        reloadStudent.removeChangeListener(reloadListener);
        if(resourceDialog != null)
           resourceDialog.disposeDialogs();
        if(studList != null)
           studList.disposeDialogs();
        if(optionsDialog != null)
           optionsDialog.dispose();
        try
        {
           dispose();
        }
        catch(NullPointerException npe){}
     }

    public static int lastTop = 0;

    /**
     * Fixed text added to the ORG window title.
     */
    public String getOVersion(){return("1.021502AM");}

    /**
     * Fixed text added to the schedule and options dialog titles.
     */
    public String getVersion(){return("02.25.14.1 GEG");}
}
