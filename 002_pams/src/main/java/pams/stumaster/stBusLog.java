package pams.stumaster;
import PamsCoreLib.stumaster.stBusLogLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;

/**
 * BUS ROSTER - stBusLog.java
 */

public class stBusLog extends JFrame
{
    int busLength = 5;
    private int stopLength = 5;
    private ButtonGroup group = new ButtonGroup();
    private JRadioButton morningBtn = new JRadioButton("Morning Bus");
    private JRadioButton eveningBtn = new JRadioButton("Evening Bus");
    private JRadioButton allBusesBtn = new JRadioButton("Either Bus");
    DataLink dlink = null;
    stBusLogLogic BusLogic;
    PamsData tableData1;
    PamsData tableData2;
    Master master = null;
    private SysFile sysData = null;
    private String myYearS = "";
    private String schoolNameS = "";
    String schoolYearS = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private Dimension screen = null;
    private Container pane = null;

    private JPanel titlePanel = new JPanel();
    private JPanel jPanel1 = new JPanel();
    private JPanel southPanel = new JPanel(new BorderLayout());
    private JDialog TermDialog = null;
    private KeyWatcher kw = new KeyWatcher();
    private manualReader createCombo = new manualReader();
    private GetInstructionalDay getInst1 = new GetInstructionalDay();
    private ResultSet CentralQuery = null;
    private ResultSet CentralQuery2 = null;
    private ResultSet resCoursesRdbRS = null;
    private ResultSet resEmpsubRS = null;
    private ResultSet SRSet = null;
    private Color yellowColor = new Color(250, 251, 206);
    private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color lightGreenColor = new Color(204, 255, 204);
    private String HeadersArrayS = "SC,Student Name,SID,GD,Eth,Physical Address,City,Zip,HomePh,Emer.Ph,Resides,Morn,M Stop,Even,E Stop,RN,HTea";
    private Vector headers = new Vector<>(1, 1);
    private Vector rows = new Vector<>(1, 1);
    private String[] HeadersArray = new String[]{"SC", "Student Name", "Sid", "GD", "Eth", "Physical Address", "City", "Zip",
            "HomePh", "Emer.Ph", "Resides", "Morn", "M Stop", "Even", "E Stop", "RN", "HTea"};
    private TableSorter sorter = null;
    private JTable busTable = null;
    private JTable printTab = null;
    private String Directory = "";
    private final String PATH = "jpams/stBusLogSetup.txt";
    private miscSetUpObject setup_obj = new miscSetUpObject("jpams/stBusLogSetup.txt");
    private String fromBusS = " ";
    private String toBusS = "ZZZ";
    private String fromGradeS = "-1";
    private String toGradeS = "99";
    private String fromSchoolS = "0000";
    private String toSchoolS = "9999";
    private String SetupDistrictS = "900";
    private String CurrentText = "";
    private String AsofS = getLDate();
    private String columnName = "";
    private String studentName = "";
    private String studentId = "";
    private boolean dayCountVisited = false;
    private boolean dateCheck = false;
    private JComboBox districtC = new JComboBox<>();
    private JComboBox schoolFromC = new JComboBox<>();
    private JComboBox schoolToC = new JComboBox<>();
    JComboBox toBusC = new JComboBox<>();
    JComboBox fromBusC = new JComboBox<>();
    private JComboBox gradefromC = new JComboBox<>();
    private JComboBox gradetoC = new JComboBox<>();
    private JComboBox busstopC = new JComboBox<>();
    private int elementSort = 0;
    private int maxRow = 0;
    private int rowCount = 0;
    private JDialog mbusalterDial = new JDialog(this, "ALTER MORNING BUS LOG DATA " + getVersDate() + "PJC", false);
    private JDialog ebusalterDial = new JDialog(this, "ALTER EVENING BUS LOG DATA " + getVersDate() + "PJC", false);
    JDialog setupDial = new JDialog(this, "Setup", false);
    JComboBox yearComboBox = new JComboBox<>();
    private Vector busMStopV = new Vector<>(1, 1);
    private Vector busEStopV = new Vector<>(1, 1);
    private JPanel AlphaClick1 = new JPanel(new GridLayout(1, 28));
    private JTextField asofT = new JTextField();
    private JTextField busnumT = new JTextField();
    private JTextField busstopT = new JTextField();
    JTextField asofsetupT = new JTextField();
    JTextField loadbusT = new JTextField();
    JCheckBox busStuCheckYes = new JCheckBox("Show All Students");
    JCheckBox busStuCheckNo = new JCheckBox("Show Only Students with Busses Assigned");
    JCheckBox loadbusCheck = new JCheckBox("YES");
    JCheckBox autoLoadCheck = new JCheckBox("YES");
    private JCheckBox chkJspedYes = new JCheckBox("YES");
    private JCheckBox chkJspedNo = new JCheckBox("NO");
    private JRadioButton chkSped = new JRadioButton("Sped Only");
    private JRadioButton chkNonSped = new JRadioButton("NonSped Only");
    private JRadioButton chkBothSN = new JRadioButton("All");
    private String nowState = "";
    private String DistrictInitials = "";
    private String schoolPrincipal = "";
    String busnumber = "";
    private stuPrintBusLogs printBus = null;
    private FillThread FT = new FillThread();
    private boolean FilledThread = false;
    Vector busVector = null;
    private int MorningTotal = 0;
    private int EveningTotal = 0;
    private int TotalStudents = 0;
    private JTextField MorningTotalT = new JTextField();
    private JTextField EveningTotalT = new JTextField();
    private boolean justStarted = true;
    boolean autobus = false;
    private boolean hasKP = false;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JScrollPane TableScroll = new JScrollPane();
    String Permit = "RW";
    private MassChangeDialog massChgDlg = new MassChangeDialog();
    private String morningBus = "";
    private String eveningBus = "";

    public stBusLog()
    {
    }

    public stBusLog(Master pamsMaster)
    {

        setTitle("Bus List and Loading System   stBusLog  " + getVersDate() + "PJC");

        master = pamsMaster;
        dlink = new DataLink(master);
        BusLogic = new stBusLogLogic(master.getConnection());

        //////////////// secadd stuff
        if (pamsMaster.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(pamsMaster, "Stu Master", "Bus List and Loading");
            Permit = thisAdd.passType;

            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            if(Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new StBusLogClosure(this));
                messWindow.setBounds(150,250, 500, 50);
                messWindow.show();
                return;
            }
        }
        else
        {
              Permit = "RW";
        }

    	try
    	{
            FT.start();
    	}
        catch(IllegalThreadStateException itse)
        {
            System.out.println("IllegalThreadStateException running FT.start(): " + itse);
        }

        sysData = new SysFile(master);

        myYearS = sysData.getSchoolYear();
        schoolYearS = myYearS;

        if(hasKP == false)
        {
            schoolDistrictS = sysData.getDistrictNumber();
            schoolNumberS = sysData.getSchoolNumber();
        }

        String selectName =
        "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor WHERE spschool = '" +
               schoolNumberS +"' " + "and spdistrict = '" + schoolDistrictS + "'";

        Vector temp = new Vector();
        temp = BusLogic.GetSponsorData(selectName);

        try
        {
            schoolNameS = temp.remove(0).toString().trim();
            if(schoolNameS.equals(""))
                schoolNameS = sysData.getSchoolName().trim();

            nowState = temp.remove(0).toString().trim();
            if(nowState.equals(""))
                schoolNameS = sysData.getSchoolName().trim();

            schoolDistrictS = temp.remove(0).toString().trim();
            if(schoolDistrictS.equals(""))
                schoolDistrictS = sysData.getDistrictNumber();
        }
        catch(Exception exc)
        {
            System.out.println("Exception while getting Sponsor data: " + exc);
        }
        System.out.println("name: " + schoolNameS + "  state: " + nowState + " district: " + schoolDistrictS);

        if(schoolNumberS == null || schoolNumberS.equals(""))
        {
            schoolNumberS = sysData.getSchoolNumber();
        }

        schoolYearS = myYearS;
        AlphaLookGeneral();
        setButtonPanel();
        createScreen();

        asofsetupT.setText(AsofS);
        UpdateBusTable();

        try{toBusC.setSelectedIndex(toBusC.getItemCount() - 1);}
        catch(Exception io){System.out.println("Exception setting toBusC selected item: " + io);}
        showSetup(); // show the setup dialog at startup of program
        toFront();
        setupDial.toFront();
    }

    private void loadData()
    {
        MorningTotal = 0;
        EveningTotal = 0;
        TotalStudents = 0;
        String SetupDistrict = "900";
        String fromBus = " ";
        String toBus = "ZZZZZ";
        String fromSchool = "0000";
        String toSchool = "9999";
        String fromGrade = "-2";
        String toGrade = "99";
        String asofDate = "";
        try{fromBus = fromBusC.getSelectedItem().toString().trim();}
        catch(NullPointerException npe)
        {System.out.println("NullPointerException initializing fromBus: " + npe);}

        try
        {
            toBus = toBusC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {System.out.println("NullPointerException initializing toBus: " + npe);}

        // no bus range chosen: use the last bus in the list as the upper bound
        if(fromBus.trim().equals("") && toBus.trim().equals(""))
        {
            try{toBus = toBusC.getItemAt(toBusC.getItemCount() - 1).toString();}
            catch(Exception io){System.out.println("Exception setting toBusC selected item: " + io);}
        }

        System.out.println("\n\n");
        System.out.println("Bus A: " + fromBus + "  Bus B: " + toBus);

        try
        {
            SetupDistrict = (String)districtC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {System.out.println("NullPointerException initializing SetupDistrict: " + npe);}


        try
        {
            fromSchool = (String)schoolFromC.getSelectedItem();
        }
        catch(NullPointerException npe){}

        try
        {
            toSchool = (String)schoolToC.getSelectedItem();
        }
        catch(NullPointerException npe){}

        System.out.println("school A: " + fromSchool + "  school B: " + toSchool );

        try
        {
            fromGrade = gradefromC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe){}


        try
        {
            toGrade = gradetoC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe){}


        try
        {
            asofDate = asofsetupT.getText().trim();
        }
        catch(NullPointerException npe){asofDate = AsofS.toString().trim();}
        System.out.println("grade A: " + fromGrade + "  grade B: " + toGrade + "   asofdate: " + asofDate + " SetupDistrict = " + SetupDistrict);
        BusLogic.SetBusData(fromBus, toBus, SetupDistrict, fromSchool, toSchool, fromGrade, toGrade, asofDate);

        BusLogic.SetCheckBoxData(morningBtn.isSelected(), eveningBtn.isSelected(), allBusesBtn.isSelected(), chkSped.isSelected(), chkJspedYes.isSelected(), chkNonSped.isSelected());
        tableData1 = new PamsData();
        tableData1 = BusLogic.loadData();

        MorningTotal = BusLogic.GetMorningCount();
        EveningTotal = BusLogic.GetEveningingCount();
        TotalStudents = BusLogic.GetTotalCount();

        try
        {
            MorningTotalT.setText(new Integer(MorningTotal).toString());
            EveningTotalT.setText(new Integer(EveningTotal).toString());
        }
        catch(NumberFormatException nfe)
        {
        }
    }

    private void loadAll()
    {
        MorningTotal = 0;
        EveningTotal = 0;
        TotalStudents = 0;

        String SetupDistrict = "900";
        String fromBus = " ";
        String toBus = "ZZZZZ";
        String fromSchool = "000";
        String toSchool = "999";
        String fromGrade = "-2";
        String toGrade = "99";
        String asofDate = "";

        try
        {
            toBus = toBusC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            fromBus = fromBusC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            SetupDistrict = (String)districtC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {}


        try
        {
            fromSchool = (String)schoolFromC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            toSchool = (String)schoolToC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            fromGrade = gradefromC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}


        try
        {
            toGrade = gradetoC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}


        try
        {
            asofDate = asofsetupT.getText().trim();
        }
        catch(NullPointerException npe)
        {asofDate = AsofS.toString().trim();}


        BusLogic.SetBusData(fromBus, toBus, SetupDistrict, fromSchool, toSchool, fromGrade, toGrade, asofDate);

        BusLogic.SetCheckBoxData(morningBtn.isSelected(), eveningBtn.isSelected(), allBusesBtn.isSelected(), chkSped.isSelected(), chkJspedYes.isSelected(), chkNonSped.isSelected());

        tableData1 = new PamsData();
        tableData1 = BusLogic.loadAll();

        MorningTotal = BusLogic.GetMorningCount();
        EveningTotal = BusLogic.GetEveningingCount();
        TotalStudents = BusLogic.GetTotalCount();

        try
        {
            MorningTotalT.setText(new Integer(MorningTotal).toString());
            EveningTotalT.setText(new Integer(EveningTotal).toString());
        }
        catch(NumberFormatException nfe)
        {}

    }
}
