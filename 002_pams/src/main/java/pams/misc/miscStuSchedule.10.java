package pams.misc;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.sched.scStuFindBox;

public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener {

    public static String mainName = "";
    public static String mainGrade = "";
    public static String mainSID = "";
    public static String CurrentYear = "";
    public static String studentHomeRoom;
    private int spot = -1;
    private int row = -1;
    public static int Table = 1;
    public Color panelbg = new Color(102, 153, 153);
    public static Color brightpanelbg = new Color(0, 138, 138);
    public Color brightBlueColor = new Color(104, 255, 255);
    private Color lightpanelbg = new Color(204, 255, 204);
    private miscTeaGrid resourceDialog;
    private miscLoadDisplay originalDisplay = null;
    public static ResultSet CentralQuery;
    public static ResultSet CentralQuery2;
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;
    private Vector schedColHeadersV;
    private Master master = null;
    private String oldSection = "";
    public static boolean FirstAction = false;
    private JDialog optionsDialog = new JDialog();
    private JPanel ButtonPanel = new JPanel(new GridLayout(1, 9));
    private String preLastSID = "";
    private String PrintingString1 = "";
    private String PrintingString2 = "";
    private String PrintingString3 = "";
    private String PrintingString4 = "";
    public static miscPrintSchedules printsched = null;
    private boolean ThirdChoice = true;
    private boolean FourthChoice = true;
    private String first = "";
    private String last = "";
    private String mid = "";
    public static String CurrentSchool = "";
    public static String CurrentDistrict = "";
    private String Period;
    private String Teacher;
    private String Room;
    private String Course;
    private String Section;
    private String updatedCount;
    private String Dow;
    private int OriginalTable = 1;
    private int TruthTable = 1;
    private boolean PreviousAction = false;
    private boolean Inserted = false;
    public static boolean SecondAction = false;
    private String univLast = "";
    private String univFirst = "";
    private String univMiddle = "";
    private String univSchool = "";
    private Vector orgVector1 = new Vector<>(1, 1);
    private Vector orgVector2 = new Vector<>(1, 1);
    private Vector orgVector3 = new Vector<>(1, 1);
    private Vector orgVector4 = new Vector<>(1, 1);
    public static JCheckBox reloadStudent = new JCheckBox();
    private JDialog scheduleDial = new JDialog(this);
    private JCheckBox unsCB = new JCheckBox("YES");
    private boolean half = false;
    private String lastRoom = "";
    private String lastSection = "";
    private String lastPeriods = "";
    private String trueFirst = "";
    private String trueMid = "";
    private String trueLast = "";
    private String Permit = "";
    private boolean LoadingRequests = false;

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

    private void DoSaveEntry() {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(master, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        System.out.println("miscStuSchedule: Do Save Entry Entered" + miscTeaGrid.LoadTeacherSchedule + " First/Second" + FirstAction + " " + SecondAction);
        if (!miscTeaGrid.LoadTeacherSchedule) {
            if (FirstAction || SecondAction) {
                NextButtonAction();
                FirstAction = false;
                SecondAction = false;
            }
        }
        if (!miscTeaGrid.LoadTeacherSchedule) {
            if (miscTeaGrid.ChangeBox.isSelected()) {
                miscTeaGrid.ChangeBox.setSelected(false);
            } else {
                return;
            }
            Table = TruthTable;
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
                String pad = Period.toString().trim().substring(1, 2);
                int rower = Integer.parseInt(pad) - 1;
                check1 = schedTable1.getValueAt(rower, 2).toString().trim();
                check2 = schedTable2.getValueAt(rower, 2).toString().trim();
            } catch (NullPointerException npe) {
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (Exception exc) {
            }
            if ((check1.length() < 1 || check2.length() < 1) || (!mainSID.equals(lastssidno) || !Section.equals(lastSection) || !Room.equals(lastRoom) || !Period.equals(lastPeriods))) {
                lastssidno = mainSID;
                lastSection = Section;
                lastRoom = Room;
                lastPeriods = Period;
                updatedCount = UpdateCount(Section, Table);
                String SelectS = "SELECT cocredit, cosemesters, coperiods FROM courses WHERE cocorlocal = '" + Course + "'";
                Query(SelectS);
                System.out.println(SelectS);
                half = false;
                try {
                    CentralQuery.last();
                    if (CentralQuery.getRow() > 0) {
                        CentralQuery.first();
                        String credit = getCentValue("cocredit");
                        String sems = getCentValue("cosemesters");
                        if (!(sems.equals("3")) && !(sems.equals("4")) && !(sems.equals("2")) && (credit.startsWith("0.5") || credit.startsWith(".5")) || sems.equals("1")) {
                            half = true;
                        }
                        if (Dow.length() < 1) {
                            Dow = "MTWRF";
                        }
                        String Periods = getCentValue("coperiods");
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
                        row = Integer.parseInt(Period.substring(1, Period.length())) - 1;
                    }
                } catch (NumberFormatException nfe) {
                    row = -1;
                }
                OriginalTable = Table;
                if (OriginalTable < 1 || OriginalTable > 4) {
                    OriginalTable = 1;
                    Table = 1;
                }
                oldSection = "";
                Inserted = false;
                String DeleteS = "DELETE FROM schedprd WHERE sccor = '" + Course + "' and scgrdprd IS NULL and " + "scsidno = '" + mainSID + "' and scyear = '" + CurrentYear + "'";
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
                        reloadStudent.setSelected(true);
                    } catch (NullPointerException exc) {
                    }
                } catch (NullPointerException npe) {
                }
            }
        }
    }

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
            record = newFind.getList();

        } catch (NullPointerException npe) {
            System.out.println("Didn't Select Any Students");
            return;
        }

        try {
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
        showCurrentStudent();
    }
    private int perint = 0;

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

            public void actionPerformed(ActionEvent ae) {
            }
        });

        SetupButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                DisplayOptions();
                optionsDialog.setVisible(true);
            }
        });
        orgButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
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
    private boolean didClickUnsched = false;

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
}
