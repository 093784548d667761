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

public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener
{

    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    
    public static String mainGrade = "";
    public static String CurrentYear = ""; // = "0001", "0102", "9899", etc.
    public static int Table = 1;
    private miscTeaGrid resourceDialog;
    public static ResultSet CentralQuery;
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;
    private Master master = null;
    private String oldSection = "";
    private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES");
    public static boolean FirstAction = false;
    // copy grade points
    public static boolean copyGP1GP2 = true;
    public static boolean onlyGradeMast = false;
    public static boolean anyGPMast = false;
    private String first = "";
    public static String CurrentSchool = "";
    public static String CurrentDistrict = "";
    public static boolean SecondAction = false;
    private String univSchool = "";
    public static JCheckBox reloadStudent = new JCheckBox();
    private boolean finished = true;

    private boolean getBasic3 = true;
    private JDialog scheduleDial = new JDialog(this);

    private JDialog parent = null;
    private JCheckBox doubleC = new JCheckBox();
    private boolean backupLooks = false;
    private boolean FrameParent = false;
    private boolean hasKP = false;
    private boolean getMasters = false;

    public miscStuSchedule()
    {
    }

    public miscStuSchedule(Master m, String SID, String Name, String Grade)
    {
        doubleC.setSelected(false);
        scheduleDial = new JDialog(this, "SCHEDULING MAINTENANCE");
        setMajors();

        master = m;
        SetupAllData(m, SID);

        int doubler = 0;
        if (doubleC.isSelected())
        {
            doubler = 170;
        }
        scheduleDial.setBounds(355 - doubler, 20, 440 + doubler, 300);
        scheduleDial.addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseMoved(MouseEvent me)
            {
                scheduleDial.toFront();
            }
        });

        scheduleDial.setVisible(true);
        scheduleDial.toFront();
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

    public miscStuSchedule(Master m, JFrame aframe, String SID, String Name, String Grade)
    {
        doubleC.setSelected(false);
        FrameParent = true;
        master = m;
        scheduleDial = new JDialog(aframe, false);
        SetupAllData(master, SID);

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

    public miscStuSchedule(Master m, JDialog parentDial)
    {
        parent = parentDial;
        master = m;
        scheduleDial = new JDialog(parentDial, "");
        setMajors();
        doubleC.setSelected(true);
        AddListeners();

        getMasters();

        String SelectData = "SELECT stsidno, stlname, stfname, stmidname, stgrade, stschool FROM stu0001 WHERE styear = '" + CurrentYear +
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

        resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "Don't Load Table");
        resourceDialog.ChangeBox.setSelected(false);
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

    public miscStuSchedule(Master m)
    {
        doubleC.setSelected(true);
        master = m;
        scheduleDial = new JDialog(this, "SCHEDULING MAINTENANCE");
        setMajors();
        AddListeners();

        getMasters();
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

        scheduleDial.setVisible(true);
        scheduleDial.toFront();
    }

    public void AddListeners()
    {
        reloadStudent.addChangeListener(new ChangeListener()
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

    private void getMasters()
    {
        if (master == null)
        {
            master = new Master();
        }
        SysFile sysData = new SysFile(master);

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
            univSchool = CurrentSchool;
            if (CurrentDistrict.length() < 1)
            {
                CurrentDistrict = sysData.getDistrictNumber();
            }
        }
        else
        {
            CurrentSchool = schoolNumberS;
            CurrentDistrict = schoolDistrictS;
        }
        if ((CurrentYear == null) || (CurrentYear.length() < 1))
        {
            readTheOptions();
        }
        if ((CurrentYear == null) || (CurrentYear.length() < 1))
        {
            CurrentYear = "0203";
        }
    }

}
