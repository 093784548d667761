package pams.misc;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import pams.Master;

/**
 * DESOTO VERSION - Prints Student Schedule Forms.
 */
public class miscPrintSchedulesDesoto extends JDialog {
    DataLink dl=null;
    String teamS="";
    String lognameS="";
    int currdialxposI=1;
    int currdialyposI=450;
    int currdialwidthI=300;
    int currdialheightI=90;
    private Master master;
    private Color panelbg = new Color(102,153,153);
    private ResultSet CentralQuery = null;
    private JTextField SSNT2 = new JTextField();
    private JTextField SSNT = new JTextField();
    private JComboBox stuFromBoxC = new JComboBox();
    private JComboBox stuToBoxC = new JComboBox();
    private JComboBox SidnosC = new JComboBox();
    private JDialog currentDialog = new JDialog();
    private JDialog rangePrintOptions = new JDialog();
    public static String schoolNumberS = "";
    private String print1;
    private String print2;
    private String print3;
    private String print4;
    private String schoolNameS = "";
    public String mainName = "";
    private String mainHRoomTea = "";
    private String advisor = "";
    private String counselor = "";
    public static String mainSID = "";
    public static String mainGrade = "";
    public static String currentTitle = "";
    public static String mainSchool = "";
    public static String mainSTATEID = "";
    public static String mainState = "";
    private boolean isFromLoaded = false;
    private boolean clearingStus = false;
    private String printGrade = "";
    private boolean hasKP = false;
    private String Permit = "RW";
    String myDistrictS = "";
    String schoolYear = "";
    boolean printingRangeB = false;
    boolean showSingBool = true;
    private String backupPrint1 = "";
    private String backupPrint2 = "";
    private String backupPrint3 = "";
    private String backupPrint4 = "";

    /**
     * Checks permissions, loads the school and student data and shows the print selection.
     */
    private void doStartWithDialog(Master m, String Name, String Sidno,String Grade, String studentHomeRoom, boolean Third, boolean Fourth,String message1, String message2, String message3, String message4,String advisor, String counselor, String teamS) {
        addWindowListener(new WindowAdapter() {
            // THIS CATCHES THE WINDOW CLOSING ACTION
            public void windowClosing(WindowEvent we) {
                closedialogs(); // CALL MODULE TO HANDLE THIS
            }
        });
        master = m; // set the master
        schoolNumberS = master.getSchool();
        myDistrictS = master.getDistrict();        // ROUTINE TO GET PERMISSIONS TO ACCESS THIS PROGRAM
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Schedule", "Print DESOTO Student Schedules");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            myDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206)); tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                    });
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true); return;
                    }
                } else {
                Permit = "RW";
        }
        // SET UP TO ACCESS THE DATABASE
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        // Check if master props exist, school district
        if (myDistrictS == null) {
            myDistrictS = "";
        }
        myDistrictS = myDistrictS.trim();
        if (myDistrictS.equals("")) {
            myDistrictS = master.getDistrict();
        }
        if (myDistrictS == null) {
            myDistrictS = "";
        }
        myDistrictS = myDistrictS.trim();

        // Check if master props exist, school pam number
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        if (schoolNumberS.equals("")) {
            schoolNumberS = master.getSchool();
        }
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();

        if (lognameS==null) lognameS="";
        lognameS=lognameS.trim();
        // Load printing preferences
        initMiscPreferences(lognameS, myDistrictS, schoolNumberS, master);

        mainHRoomTea = studentHomeRoom;
        this.counselor = counselor;
        this.advisor = advisor;
        this.teamS = teamS;
        mainSID = Sidno;
        mainGrade = Grade;
        mainName = Name;
        // Keep the messages, with a backup copy of each
        print1 = message1;
        backupPrint1 = message1;
        print2 = message2;
        backupPrint2 = message2;
        print3 = message3;
        backupPrint3 = message3;
        print4 = message4;
        backupPrint4 = message4;
        // GET THE CURRENT SCHOOLS DATA
        SysFile sysData = new SysFile(m);

        if (schoolNumberS.length() < 1) {
            schoolNumberS = sysData.getSchoolNumber();
        }
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }

        // Get the student's STATE ID
        try {
            String selectStateID = "select ststateid from stu0001 where stsidno = '" + mainSID + "' and styear = '" + schoolYear +"'"; // look in the stu table for the state student id
            ResultSet stateidRS = dl.executeQuery(selectStateID, false);
            if (stateidRS != null) {
                if (stateidRS.first()) {
                    mainSTATEID = stateidRS.getString("ststateid");
                    if (mainSTATEID == null) {
                        mainSTATEID = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get the STATE CODE OF THE SCHOOL
        try {
            String selectState = "select spstate from sponsor where spschool = '" + schoolNumberS +"'";
            System.out.println(selectState);
            ResultSet stateRS = dl.executeQuery(selectState, false);
            if (stateRS != null) {
                if (stateRS.last()) {
                    mainState= stateRS.getString("spstate");
                    if (mainState == null) {
                        mainState = "";
                    }
                    System.out.println("mainState = " + mainState);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // THEN THE SCHOOL NAME
        String selectName = "SELECT spname,spstate FROM sponsor WHERE spschool = '" + schoolNumberS + "'";
        Query(selectName);
        System.out.println(selectName);
        String tempNameS = "";
        try {
            if (CentralQuery != null) {
                CentralQuery.last();
                do {
                    tempNameS = CentralQuery.getString("spname");
                    mainState = CentralQuery.getString("spstate");
                    if (tempNameS == null) {
                        tempNameS = "";
                    }
                    if (mainState == null) {
                        mainState = "";
                    }
                    System.out.println("mainState = " + mainState);
                } while ((tempNameS.equals("")) && (CentralQuery.previous()));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        if (tempNameS == null) {
            tempNameS = "";
        }
        if (!tempNameS.trim().equals("")) {
            schoolNameS = tempNameS;
        }

        mainName = Name;
        mainSID = Sidno;
        mainGrade = Grade;
        mainSchool = schoolNameS;
        int len = Name.length();
        for (int z = 0; z < (49 - len); z++) {
            Name += " ";
        }

        currentTitle = Name + "ID:" + Sidno+"  GD:"+ Grade;
        Sidno = Sidno.trim();
        if (!Sidno.startsWith("BLOCK")) {
            currentDialog.setTitle("PRINT SELECTION");
            currentDialog.getContentPane().setBackground(panelbg);
            currentDialog.getContentPane().setLayout(null);
            currentDialog.setBounds(currdialxposI, currdialyposI, currdialwidthI, currdialheightI);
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
            currentBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    currentDialog.dispose();
                    printingRangeB = false;
                    DisplayIndividualPrintOptions();
                }
                });
            currentLabel.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    currentDialog.dispose();
                    printingRangeB = false;
                    DisplayIndividualPrintOptions();
                }
                });
            rangeBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    currentDialog.dispose();
                    printingRangeB = true;
                    mainGrade = "ALL";
                    printGrade="ALL";
                    rangePrintOptions();
                }
                });
            rangeLabel.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    currentDialog.dispose();
                    printingRangeB = true;
                    rangePrintOptions();
                    try {
                        getStudents();
                    } catch (Exception ex) {
                        System.err.println(ex.toString());
                    }
                }
                });
            stuFromBoxC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    if (!clearingStus) {
                        if (!isFromLoaded) {
                            isFromLoaded = true;
                            getStudents();
                        } else {
                            String social = "";
                            Object socialObj2;
                            int socialIndex = stuFromBoxC.getSelectedIndex();
                            Object socialObj = SidnosC.getItemAt(socialIndex - 1);
                            int secondIndex = stuToBoxC.getSelectedIndex();
                            if (secondIndex < socialIndex) {
                                if (stuToBoxC.getItemCount() > 0) {
                                    if (socialIndex < stuToBoxC.getItemCount()) {
                                        stuToBoxC.setSelectedIndex(socialIndex + 1);
                                        socialObj2 = SidnosC.getItemAt(socialIndex + 1);
                                    } else {
                                        stuToBoxC.setSelectedIndex(socialIndex);
                                        socialObj2 = SidnosC.getItemAt(socialIndex);
                                    }
                                    SSNT2.setText(socialObj2.toString());
                                }
                            }
                            if (socialObj != null) {
                                social = socialObj.toString();
                            }
                        }
                    }
                }
                });
            stuToBoxC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) { // ACTION LISTENER
                    // FOR WHEN A STUDENT IS PICKED IN THE STUTOBOXC
                    // SHOW THE ACCOMPANYING ID IN SSNT2
                    if (!clearingStus) {
                        if (!isFromLoaded) {
                            isFromLoaded = true;
                            getStudents();
                        } else {
                            String social = "";
                            Object socialObj = null;
                            int secondIndex = 0;
                            int socialIndex = stuToBoxC.getSelectedIndex();
                            if (socialIndex > 0 && stuFromBoxC.getItemCount() > 0) {
                                secondIndex = stuFromBoxC.getSelectedIndex();
                                if (secondIndex > socialIndex + 1) {
                                    stuFromBoxC.setSelectedIndex(socialIndex);
                                    socialObj = SidnosC.getItemAt(socialIndex - 1);
                                    social = socialObj.toString();
                                }
                                socialObj = SidnosC.getItemAt(socialIndex - 1);
                                if (socialObj != null) {
                                    social = socialObj.toString();
                                    SSNT2.setText(social);
                                }
                            } else {
                                SSNT2.setText("");
                                SSNT.setText("");
                                try {
                                    stuFromBoxC.setSelectedIndex(0);
                                } catch (Exception setFromBoxEx) {
                                }
                            }
                        }
                    }
                }
                });
            currentDialog.getContentPane().add(currentBox);
            currentDialog.getContentPane().add(currentLabel);
            currentDialog.getContentPane().add(rangeBox);
            currentDialog.getContentPane().add(rangeLabel);
            if (showSingBool) {
                currentDialog.setVisible(true);
            } else {
                rangeBox.doClick();
            }
        } else if (!Sidno.equals("BLOCKX")) {
            Sidno = Sidno.substring(4, Sidno.length());
            DisplayIndividualPrintOptions();
        } else {
            printingRangeB = true;
            rangePrintOptions();
        }
    }
}
