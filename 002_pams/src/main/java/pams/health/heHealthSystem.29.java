package pams.health;

import PamsCoreLib.health.heStudent;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

/**
 * Health system frame. This part loads a student's demographic record and
 * fills the form fields, address areas, phone numbers, and the panels for the
 * health sections.
 */
public class heHealthSystem
    extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
    public String progN = "heHealthSystem";
    public boolean USEDHHFILE = true; // set false to use old Unisys files.
    public boolean DEBUG20071231 = false; // change to true to turn on debug code

    /**
     * The student's date of birth as a string, kept for the immunization
     * checks.
     */
    private String GLOBALIMMUNIZATIONDATE = "";

    /**
     * DataLink used for the queries of this class.
     */
    private DataLink dLink = null;

    // Global references for links
    private String guardlnameS = "";
    private String guardfnameS = "";
    private String guardmidnameS = "";
    private String addy2 = "";
    private String motherMaiden = "";
    private String linksMother = "";
    private String linksFather = "";
    private String linksGuardian = "";
    private String linksGuardianSocial = "";
    private String linksFatherSocial = "";
    private String linksMotherSocial = "";
    private String linksMRNumber = "";
    private String linksCity = "";
    private String linksState = "";
    private String linksZip = "";
    private String linksAC = "";
    private String linksPhone = "";
    private String linksAddy = "";
    private String linksDOB = "";

    // Additional values for link script
    private String linksPatientFirst = "";
    private String linksPatientLast = "";
    private String linksPatientMiddle = "";
    private String linksPatientSuffix = "";
    private String linksPatientSSN = "";

    // Father's name breakouts
    private String linksFFName = "";
    private String linksFMidName = "";
    private String linksFLName = "";
    private String linksFSuffix = "";
    private String linksFSSN = "";

    // Mother's name breakouts
    private String linksMFName = "";
    private String linksMMidName = "";
    private String linksMLName = "";
    private String linksMSuffix = "";
    private String linksMSSN = "";

    private String linksBirthState = "";

    // Immunization panels global value for exemption reasons
    private JTextField immUTDReasonjtf = new JTextField();

    private String LAST = "";
    private String FIRST = "";
    private String MIDDLE = "";
    private String SUFFIX = "";
    private String SSN = "";
    private String SCHOOL = "";
    private String LUNCH = "";

    private Master master;        // reference to master
    private boolean alphaFind = false; // did they use the alpha find
    private int currec = 0;       // demographic record
    // currently loaded student
    private heStudent CurrentStudent;
    private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat linksDate = new SimpleDateFormat("yyyyMMdd");
    private ResultSet stuRs = null;

    // Name color for students flagged by checkAttendance
    private Color butter = new Color(250, 251, 206);

    private String MorningBus = "";
    private String EveningBus = "";

    /**
     * When true, the SSN field shows a mask instead of the number.
     */
    private boolean HIDESSN = false;

    private String emerHome = "";
    private String emerCell = "";
    private String emerAdd1 = "";
    private String emerAdd2 = "";
    private String emerCSZ = ""; // City, State Zip

    private JComboBox jcmbbxEmergencyPlan = new JComboBox();
    private JPanel Immune2Panel = new JPanel();
    private JPanel Vision2Panel = new JPanel();
    private JPanel Hearing2Panel = new JPanel();
    private JPanel Consultation2Panel = new JPanel();
    private JPanel Scoliosis2Panel = new JPanel();
    private JPanel Dental2Panel = new JPanel();
    private JPanel Weight2Panel = new JPanel();
    private JPanel FamilyPanel3Left = new JPanel();
    private JPanel Medication2Panel = new JPanel();
    private JLabel Name = new JLabel();
    private JLabel BirthDayHeader = new JLabel();
    private JLabel FreeLunch = new JLabel();
    private JTextArea StudentAddText = new JTextArea(8, 1);
    private JTextArea PhysicalAddText = new JTextArea(8, 1);
    private JTextArea EmergAddText = new JTextArea(8, 1);
    private JTextArea MotherAddText = new JTextArea(8, 1);
    private JTextArea FatherAddText = new JTextArea(8, 1);
    private JTextArea GuardianAddText = new JTextArea(8, 1);

    private JTextArea EmergencyPlanField = new JTextArea();

    private JTextField EntryDateField = new JTextField();
    private JTextField LeaveDateField = new JTextField();
    private JTextField SBLCField = new JTextField();
    private JTextField SchoolIDField = new JTextField();
    private JTextField USEntryField = new JTextField();
    private JTextField YearField = new JTextField();
    private JTextField DistrictIDField = new JTextField();
    private JTextField StudentNameField = new JTextField();
    private JTextField EmergencyField = new JTextField();
    private JTextField ClubsField = new JTextField();
    private JTextField SpecCodesField = new JTextField();
    private JTextField MotherField = new JTextField();
    private JTextField FatherField = new JTextField();
    private JTextField ResidesField = new JTextField();
    private JTextField CounselorField = new JTextField();
    private JTextField HomeroomField = new JTextField();
    private JTextField GuardianField = new JTextField();
    private JTextArea AlarmField = new JTextArea();
    private JTextField RaceField = new JTextField();
    private JTextField SSNField = new JTextField();
    private JTextField GradeField = new JTextField();
    private JTextField TransportationField = new JTextField();
    private JTextField BirthDateField = new JTextField();
    private JTextField SidnoField = new JTextField();
    private JTextField GenderField = new JTextField();

    /**
     * sets the Fields of the "Demographic" tab with the appropriate information
     * according to record number
     */
    private void setFields() {

        try {
            // reset the link values
            linksGuardian = "";
            linksMother = "";
            linksGuardian = "";
            motherMaiden = "";

            linksGuardianSocial = "";
            linksMotherSocial = "";
            linksFatherSocial = "";

            linksMRNumber = "";

            linksCity = "";
            linksState = "";
            linksZip = "";
            linksAC = "";
            linksPhone = "";
            linksAddy = "";
            addy2 = "";
            linksDOB = "";

            linksPatientFirst = "";
            linksPatientLast = "";
            linksPatientMiddle = "";
            linksPatientSuffix = "";
            linksPatientSSN = "";

            linksFFName = "";
            linksFLName = "";
            linksFMidName = "";
            linksFSuffix = "";
            linksFSSN = "";

            linksMFName = "";
            linksMLName = "";
            linksMMidName = "";
            linksMSuffix = "";
            linksMSSN = "";

            linksBirthState = "";
            String medicaidMark = "";

            LUNCH = "";

            jcmbbxEmergencyPlan.enable();
            EmergencyPlanField.setText("");

            if (currec > 0) {
                CurrentStudent = new heStudent(Master.getConnection(),
                                               currec, master.getSA(),
                                               "stu0001",
                                               Boolean.valueOf(true),
                                               Boolean.valueOf(true),
                                               Boolean.valueOf(true),
                                               Boolean.valueOf(true),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(true),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false),
                                               Boolean.valueOf(false));
            }

            String stumasterQuery =
                "SELECT * from stu0001 where recnum = " +
                currec;
            if (dLink == null) {

                dLink = new DataLink(master);
            }
            stuRs = dLink.executeQuery(stumasterQuery, true);
            System.out.println(stumasterQuery);
            if (stuRs == null) {
                System.out.println("Demographic Error- stumasterQuery");
            }
            stuRs.first();

            String dist = StringUtil.scrub(stuRs.getString("stdistrict"));
            String sch = StringUtil.scrub(stuRs.getString("stschool"));
            String year = StringUtil.scrub(stuRs.getString("styear"));
            SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), dist, sch, year);
            Date asofDate = sc.getSchoolEndDate();
            isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), dist, "LUNCH", "");
            isInCodeStore inSpec = new isInCodeStore(asofDate, Master.getConnection(), dist, "SPEC", "");
            isInCodeStore inClubs = new isInCodeStore(asofDate, Master.getConnection(), dist, "CLUBS", "");

            String stname = MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"), stuRs.getString("stmidname"), stuRs.getString("stsuffix"));

            FIRST = makeString(stuRs.getString("stfname"));
            linksPatientFirst = FIRST; // name links
            LAST = makeString(stuRs.getString("stlname"));
            linksPatientLast = LAST;
            MIDDLE = makeString(stuRs.getString("stmidname"));
            SUFFIX = makeString(stuRs.getString("stsuffix"));
            SSN = makeString(stuRs.getString("stssn"));
            SCHOOL = makeString(stuRs.getString("stschool"));
            // Lunch code from the code store
            String stSID = makeString(stuRs.getString("stsidno"));
            LUNCH = inLunch.getCode(stSID);

            linksPatientMiddle = MIDDLE;
            linksPatientSuffix = SUFFIX;
            linksPatientSSN = SSN; // No formatting
            linksBirthState = makeString(stuRs.getString("stbirthstate"));

            System.out.println(FIRST + " " + LAST);
            String stgname = MiscFunctions.getFormattedName(stuRs.getString("stgfname"), stuRs.getString("stglname"), stuRs.getString("stgmidname"), stuRs.getString("stgsuffix"));
            linksGuardian = makeString(stuRs.getString("stgfname"));
            linksGuardianSocial = MiscFunctions.getFormattedSSN(makeString(stuRs.
                getString("stgssn")));

            String stfname = MiscFunctions.getFormattedName(stuRs.getString("stffname"), stuRs.getString("stflname"), stuRs.getString("stfmidname"), stuRs.getString("stfsuffix"));
            linksFather = makeString(stuRs.getString("stffname"));
            linksFatherSocial = MiscFunctions.getFormattedSSN(makeString(stuRs.
                getString("stfssn")));

            // links father name propeties
            linksFFName = makeString(stuRs.getString("stffname"));
            linksFLName = makeString(stuRs.getString("stflname"));
            linksFMidName = makeString(stuRs.getString("stfmidname"));
            linksFSuffix = makeString(stuRs.getString("stfsuffix"));
            linksFSSN = linksFatherSocial; // Use the formatted version.

            String stmname = MiscFunctions.getFormattedName(stuRs.getString("stmfname"), stuRs.getString("stmlname"), stuRs.getString("stmmidname"), stuRs.getString("stmsuffix"));
            motherMaiden = makeString(stuRs.getString("stmmaidname"));
            linksMother = makeString(stuRs.getString("stmfname"));
            linksMotherSocial = MiscFunctions.getFormattedSSN(makeString(stuRs.
                getString("stmssn")));

            // links mother name propeties
            linksMFName = makeString(stuRs.getString("stmfname"));
            linksMLName = makeString(stuRs.getString("stmlname"));
            linksMMidName = makeString(stuRs.getString("stmmidname"));
            linksMSuffix = makeString(stuRs.getString("stmsuffix"));
            linksMSSN = linksMotherSocial;

            // Guardian name, falling back to father, then mother
            guardlnameS = makeString(stuRs.getString("stglname"));
            guardfnameS = makeString(stuRs.getString("stgfname"));
            guardmidnameS = makeString(stuRs.getString("stgmidname"));

            if (guardlnameS.equals("")) { // Try father
                guardlnameS = makeString(stuRs.getString("stflname"));
                guardfnameS = makeString(stuRs.getString("stffname"));
                guardmidnameS = makeString(stuRs.getString("stfmidname"));

                if (guardlnameS.equals("")) { // Try mother
                    guardlnameS = makeString(stuRs.getString("stmlname"));
                    guardfnameS = makeString(stuRs.getString("stmfname"));
                    guardmidnameS = makeString(stuRs.getString("stmmidname"));

                }

            }

            String stename = MiscFunctions.getFormattedName(stuRs.getString("stefname"), stuRs.getString("stelname"), stuRs.getString("stemidname"), stuRs.getString("stesuffix"));
            String strname = MiscFunctions.getFormattedName(stuRs.getString("stresideswithfname"), stuRs.getString("stresideswithlname"), stuRs.getString("stresideswithmidname"), stuRs.getString("stresideswithsuffix"));
            String alarm = CurrentStudent.get("stalarms");
            String special = inSpec.getCodes(stSID);
            String clubs = inClubs.getCodes(stSID);
            Date bdate = stuRs.getDate("stbirthdate");
            linksDOB = bdate != null ? linksDate.format(bdate) : "";
            // For immunizations
            GLOBALIMMUNIZATIONDATE = String.valueOf(bdate);
            Date edate = stuRs.getDate("stedate");
            Date ldate = stuRs.getDate("stldate");
            Date usEntry = stuRs.getDate("stusentrydate");

            // Read Medicaid File
            String dhhFile = readDHHFileName();
            if (!dhhFile.equals("")) {
                String testM = "";

                if (USEDHHFILE) {
                    testM = readDHHFile(SSN, dhhFile);
                } else {
                    testM = readUnisysFile(SSN, dhhFile);
                }

                if (!testM.equals("")) {
                    // They are on the list
                    medicaidMark = "*";
                }
            }

            Name.setMaximumSize(new Dimension(stname.length() * 15, 27));
            Name.setPreferredSize(new Dimension(stname.length() * 15, 27));
            boolean test = checkAttendance(stSID);
            if (test) {
                Name.setText(stname + " " + medicaidMark);
                Name.setForeground(butter);
            } else {
                Name.setText(stname + " " + medicaidMark);
                Name.setForeground(Color.black);
                if (ldate != null) {
                    Name.setForeground(Color.red);
                }
            }
            test = false;

            BirthDayHeader.setText("DOB: " + (bdate != null ? displayf.format(bdate) : ""));

            StudentNameField.setText(stname);
            GuardianField.setText(stgname);
            FatherField.setText(stfname);
            MotherField.setText(stmname);
            EmergencyField.setText(stename);
            ResidesField.setText(strname);
            HomeroomField.setText(stuRs.getString("sthomeroom"));
            CounselorField.setText(stuRs.getString("stcounselor"));
            SpecCodesField.setText(special);
            ClubsField.setText(clubs);
            AlarmField.setText(alarm);
            SidnoField.setText(stuRs.getString("stsidno"));
            FreeLunch.setText(LUNCH);

            if (!HIDESSN) {
                SSNField.setText(formatSSN(stuRs.getString("stssn")));
            } else {
                SSNField.setText("XXX-XX-XXXX");
            }
            GenderField.setText(stuRs.getString("stgender"));
            GradeField.setText(stuRs.getString("stgrade"));
            RaceField.setText(stuRs.getString("stethnic"));
            BirthDateField.setText("");
            if (bdate != null) {
                BirthDateField.setText(displayf.format(bdate));
            }

            TransportationField.setText(makeString(stuRs.getString("stmorningbus")) + "/" +
                                        makeString(stuRs.getString("steveningbus")));
            MorningBus = makeString(stuRs.getString("stmorningbus"));
            EveningBus = makeString(stuRs.getString("steveningbus"));

            EntryDateField.setText("");
            if (edate != null) {
                EntryDateField.setText(displayf.format(edate));
            }

            LeaveDateField.setText("");
            if (ldate != null) {
                LeaveDateField.setText(displayf.format(ldate));
                if (LeaveDateField.getText().toString().equals("")) {
                    LeaveDateField.setBackground(Color.white);
                } else {
                    LeaveDateField.setBackground(Color.red);

                }
            } else {
                LeaveDateField.setBackground(Color.white);
            }

            USEntryField.setText("");
            if (usEntry != null) {
                USEntryField.setText(displayf.format(usEntry));
            }

            SBLCField.setText(stuRs.getString("stfcode"));
            SchoolIDField.setText(makeString(stuRs.getString("stschool"))); // School
            DistrictIDField.setText(makeString(stuRs.getString("stdistrict"))); // District
            YearField.setText(stuRs.getString("styear")); // Year

            linksMRNumber = makeString(DistrictIDField.getText().toString()) +
                            makeString(SchoolIDField.getText().toString() +
                                       stSID);
            if (DEBUG20071231) {
                System.out.println(progN + "-SCHOOL =" +
                                   makeString(SchoolIDField.getText().toString()));
            }
            if (DEBUG20071231) {
                System.out.println(progN + "-length = " +
                                   makeString(SchoolIDField.getText().toString()).length());
            }

            // clears our contact boxes
            StudentAddText.setText("");
            PhysicalAddText.setText("");
            EmergAddText.setText("");
            MotherAddText.setText("");
            FatherAddText.setText("");
            GuardianAddText.setText("");

            immUTDReasonjtf.setText("");

            // Student address
            StudentAddText.setText(text(MiscFunctions.getFormattedName(stuRs.
                getString("stfname"), stuRs.getString("stlname"),
                stuRs.getString("stmidname"), stuRs.getString("stsuffix")),
                                        StudentAddText)); // Added name
            StudentAddText.setText(text(stuRs.getString("staddress1"),
                                        StudentAddText));

            // new links:
            linksAddy = makeString(stuRs.getString("staddress1"));
            addy2 = makeString(stuRs.getString("staddress2"));

            StudentAddText.setText(text(stuRs.getString("staddress2"),
                                        StudentAddText));
            StudentAddText.setText(text(formatCityStateZip(stuRs.getString(
                "stcity"),
                stuRs.getString("ststate"),
                stuRs.getString("stzip"),
                stuRs.getString("stzip4")),
                                        StudentAddText));

            // new links: city, state, zip, phone
            linksCity = makeString(stuRs.getString("stcity"));
            linksState = makeString(stuRs.getString("ststate"));
            linksZip = makeString(stuRs.getString("stzip"));
            StudentAddText.setText(text("HOME PHONE: " +
                                        MiscFunctions.getFormattedPhoneNumber(stuRs.
                                            getString("sthphone"),
                                            stuRs.getString("sthphone1")),
                                        StudentAddText));

            linksAC = makeString(stuRs.getString("sthphone"));
            linksPhone = makeString(stuRs.getString("sthphone1"));
            if (linksPhone != null) {
                if (linksPhone.length() == 7) {
                    linksPhone = linksPhone.substring(0, 3) + "-" +
                                 linksPhone.substring(3, 7);
                }
            }

            // Pick the phone number from the student, father or mother home phone
            String phoneTestOne = makeString(stuRs.getString("sthphone")) + "" +
                                  makeString(stuRs.getString("sthphone1"));
            String phoneTestTwo = makeString(stuRs.getString("stfhomeph")) +
                                  "" +
                                  makeString(stuRs.getString("stfhomeph1"));
            String phoneTestThree = makeString(stuRs.getString("stmhomeph")) +
                                    "" +
                                    makeString(stuRs.getString("stmhomeph1"));
            linksPhone = choosePhoneNumber(phoneTestOne, phoneTestTwo,
                                           phoneTestThree);

            System.out.println("one " + phoneTestOne);
            System.out.println("two" + phoneTestTwo);
            System.out.println("three " + phoneTestThree);
            System.out.println("linksPhone " + linksPhone);

            linksAC = makeString(linksPhone.substring(0, 3));
            linksPhone = makeString(linksPhone.substring(3));

            // Physical address
            PhysicalAddText.setText(text(MiscFunctions.getFormattedName(stuRs.
                getString("stfname"), stuRs.getString("stlname"),
                stuRs.getString("stmidname"), stuRs.getString("stsuffix")),
                                         PhysicalAddText)); // Added name
            PhysicalAddText.setText(text(stuRs.getString("staddress1911"),
                                         PhysicalAddText));
            PhysicalAddText.setText(text(stuRs.getString("staddress2911"),
                                         PhysicalAddText));
            PhysicalAddText.setText(text(formatCityStateZip(stuRs.getString(
                "stcity911"),
                stuRs.getString("ststate911"),
                stuRs.getString("stzip911"),
                stuRs.getString("stzip4911")),
                                         PhysicalAddText));
            PhysicalAddText.setText(text("HOME PHONE: " +
                                         MiscFunctions.getFormattedPhoneNumber(stuRs.
                                             getString("sthphone"),
                                             stuRs.getString("sthphone1")),
                                         PhysicalAddText));

            // Emergency information
            EmergAddText.setText(text(MiscFunctions.getFormattedName(stuRs.
                getString("stefname"), stuRs.getString("stelname"),
                stuRs.getString("stemidname"), stuRs.getString("stesuffix")),
                                      EmergAddText)); // Added name
            EmergAddText.setText(text(stuRs.getString("steaddress1"),
                                      EmergAddText));

            // new links:
            emerAdd1 = makeString(stuRs.getString("steaddress1"));
            EmergAddText.setText(text(stuRs.getString("steaddress2"),
                                      EmergAddText));
            emerAdd2 = makeString(stuRs.getString("steaddress2"));
            EmergAddText.setText(text(formatCityStateZip(stuRs.getString("stecity"),
                stuRs.getString("stestate"),
                stuRs.getString("stezip"),
                stuRs.getString("stezip4")),
                                      EmergAddText));

            // new links: city, state, zip
            emerCSZ = makeString(stuRs.getString("stecity")) + ", " +
                      makeString(stuRs.getString("stestate")) + " " +
                      makeString(stuRs.getString("stezip")) + "-" +
                      makeString(stuRs.getString("stezip4"));

            EmergAddText.setText(text("HOME PHONE: " +
                                      MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stehomeph"),
                stuRs.getString(
                    "stehomeph1"), stuRs.getString("stehomephext")),
                                      EmergAddText));

            // new links: EMERGENCY Home
            emerHome = makeString(MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stehomeph"),
                stuRs.getString(
                    "stehomeph1"),
                stuRs.getString("stehomephext")));

            EmergAddText.setText(text("WORK PHONE: " +
                                      MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("steworkph"), stuRs.getString("steworkph1"),
                stuRs.getString("steworkphext")),
                                      EmergAddText));
            EmergAddText.setText(text("CELL PHONE:   " +
                                      MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stecellph"),
                stuRs.getString("stecellph1")),
                                      EmergAddText));

            // new links: EMERGENCY CELL
            emerCell = makeString(MiscFunctions.getFormattedPhoneNumber(stuRs.getString(
                "stecellph"),
                stuRs.
                getString("stecellph1")));

            EmergAddText.setText(text("BEEPER:       " +
                                      MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stebeeper"),
                stuRs.getString("stebeeper1")),
                                      EmergAddText));

            // Relationship description from the manual's relationship list
            String testRelation = makeString(stuRs.getString("sterelationship"));
            String relation = "";
            manualReader mr = new manualReader();
            Vector vec = new Vector();

            vec = mr.getVector("relationship");
            String tempCode = "";

            if (vec != null && vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) {
                        tempCode = "";
                    }
                    tempCode = tempCode.trim();

                    if (tempCode.equals("")) {
                        ;
                    } else if (tempCode != null) {
                        String add = "";
                        StringTokenizer st = new StringTokenizer(tempCode, " ");

                        if (!st.hasMoreTokens()) {
                            tempCode = "";
                        } else if (st.hasMoreTokens()) {
                            st.nextToken().trim();

                            if (tempCode.startsWith(testRelation)) {
                                relation = tempCode;
                            }
                        }
                    }
                }
            }

            EmergAddText.setText(text("RELATIONSHIP: " + relation, EmergAddText));

            // Mother address
            MotherAddText.setText(text(MiscFunctions.getFormattedName(stuRs.
                getString("stmfname"), stuRs.getString("stmlname"),
                stuRs.getString("stmmidname"), stuRs.getString("stmsuffix")),
                                       MotherAddText)); // Added name
            MotherAddText.setText(text(stuRs.getString("stmaddress1"),
                                       MotherAddText));
            MotherAddText.setText(text(stuRs.getString("stmaddress2"),
                                       MotherAddText));
            MotherAddText.setText(text(formatCityStateZip(stuRs.getString("stmcity"),
                stuRs.getString("stmstate"),
                stuRs.getString("stmzip"),
                stuRs.getString("stmzip4")),
                                       MotherAddText));
            MotherAddText.setText(text("HOME PHONE: " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stmhomeph"),
                stuRs.getString("stmhomeph1"), stuRs.getString("stmhomephext")),
                                       MotherAddText));
            MotherAddText.setText(text("WORK PHONE: " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stmworkph"), stuRs.getString("stmworkph1"),
                stuRs.getString("stmworkphext")),
                                       MotherAddText));
            MotherAddText.setText(text("CELL PHONE:   " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stmcellph"),
                stuRs.getString("stmcellph1")),
                                       MotherAddText));
            MotherAddText.setText(text("BEEPER:       " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stmbeeper"),
                stuRs.getString("stmbeeper1")),
                                       MotherAddText));
            MotherAddText.setText(text("MAIDEN NAME: " + makeString(motherMaiden),
                                       MotherAddText));

            // Father address
            FatherAddText.setText(text(MiscFunctions.getFormattedName(stuRs.
                getString("stffname"), stuRs.getString("stflname"),
                stuRs.getString("stfmidname"), stuRs.getString("stfsuffix")),
                                       FatherAddText)); // Added name
            FatherAddText.setText(text(stuRs.getString("stfaddress1"),
                                       FatherAddText));
            FatherAddText.setText(text(stuRs.getString("stfaddress2"),
                                       FatherAddText));
            FatherAddText.setText(text(formatCityStateZip(stuRs.getString("stfcity"),
                stuRs.getString("stfstate"),
                stuRs.getString("stfzip"),
                stuRs.getString("stfzip4")),
                                       FatherAddText));
            FatherAddText.setText(text("HOME PHONE: " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stfhomeph"),
                stuRs.getString("stfhomeph1"), stuRs.getString("stfhomephext")),
                                       FatherAddText));
            FatherAddText.setText(text("WORK PHONE: " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stfworkph"), stuRs.getString("stfworkph1"),
                stuRs.getString("stfworkphext")),
                                       FatherAddText));
            FatherAddText.setText(text("CELL PHONE:   " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stfcellph"),
                stuRs.getString("stfcellph1")),
                                       FatherAddText));
            FatherAddText.setText(text("BEEPER:       " +
                                       MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stfbeeper"),
                stuRs.getString("stfbeeper1")),
                                       FatherAddText));

            // Guardian address
            GuardianAddText.setText(text(MiscFunctions.getFormattedName(stuRs.
                getString("stgfname"), stuRs.getString("stglname"),
                stuRs.getString("stgmidname"), stuRs.getString("stgsuffix")),
                                         GuardianAddText)); // Added name
            GuardianAddText.setText(text(stuRs.getString("stgaddress1"),
                                         GuardianAddText));
            GuardianAddText.setText(text(stuRs.getString("stgaddress2"),
                                         GuardianAddText));
            GuardianAddText.setText(text(formatCityStateZip(stuRs.getString("stgcity"),
                stuRs.getString("stgstate"),
                stuRs.getString("stgzip"),
                stuRs.getString("stgzip4")),
                                         GuardianAddText));
            GuardianAddText.setText(text("HOME PHONE: " +
                                         MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stghomeph"),
                stuRs.getString("stghomeph1"), stuRs.getString("stghomephext")),
                                         GuardianAddText));
            GuardianAddText.setText(text("WORK PHONE: " +
                                         MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stgworkph"), stuRs.getString("stgworkph1"),
                stuRs.getString("stgworkphext")),
                                         GuardianAddText));
            GuardianAddText.setText(text("CELL PHONE:   " +
                                         MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stgcellph"),
                stuRs.getString("stgcellph1")),
                                         GuardianAddText));
            GuardianAddText.setText(text("BEEPER:       " +
                                         MiscFunctions.getFormattedPhoneNumber(stuRs.
                getString("stgbeeper"),
                stuRs.getString("stgbeeper1")),
                                         GuardianAddText));

            // Fix the immunization panel
            int imcount = Immune2Panel.getComponentCount();
            if (DEBUG20071231) {
                System.out.println(progN + "-immune panel count = " + imcount);
            }
            if (imcount > 0) {
                Immune2Panel.remove(0);
                Immune2Panel.repaint();
            }
ImmunizationsSetup();
            // Fix Vision
            int vicount = Vision2Panel.getComponentCount();
            if (vicount > 0) {
                Vision2Panel.remove(0);
                Vision2Panel.repaint();
            }
VisionSetup();
            // Fix Hearing
            int hrcount = Hearing2Panel.getComponentCount();
            if (hrcount > 0) {
                Hearing2Panel.remove(0);
                Hearing2Panel.repaint();
            }
HearingSetup();
            // Fix Scoliosis
            int sicount = Scoliosis2Panel.getComponentCount();
            if (sicount > 0) {
                Scoliosis2Panel.remove(0);
                Scoliosis2Panel.repaint();
            }
ScoliosisSetup();
            // Fix Dental
            int decount = Dental2Panel.getComponentCount();
            if (decount > 0) {
                Dental2Panel.remove(0);
                Dental2Panel.repaint();
            }
DentalSetup();
            // Fix Weight
            int wtcount = Weight2Panel.getComponentCount();
            if (wtcount > 0) {
                Weight2Panel.remove(0);
                Weight2Panel.repaint();
            }
WeightSetup();
            // Fix Medications Panel
            int medcount = Medication2Panel.getComponentCount();
            if (medcount > 0) {
                Medication2Panel.remove(0);
                Medication2Panel.repaint();
            }
MedicationSetup();
            // Fix Family Panel
            int fscount = FamilyPanel3Left.getComponentCount();
            if (fscount > 0) {
                FamilyPanel3Left.remove(0);
                FamilyPanel3Left.repaint();
            }
FamilySiblingSetup();
            // Fix Consultation
            int cocount = Consultation2Panel.getComponentCount();
            if (cocount > 0) {
                Consultation2Panel.remove(0);
                Consultation2Panel.repaint();
            }
ConsultationSetup();

getSPEDData(); // SPED screening data
picSetup();
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "";
                if ( (currec <= 0) && alphaFind) {
                    message =
                        "You need to choose a letter and then a student in the Alpha Find box before closing.";
                } else if ( (currec <= 0) && (!alphaFind)) {
                    message =
                        "You need to choose a student in the Find box before closing.";
                } else {
                    message = "In setFields() and " + " SQL Exception: " +
                        ex.getMessage();
                }
                JOptionPane.
                    showMessageDialog(null, message, "Error",
                                      JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    /**
     * Puts together the "City, State  Zip-Zip4" line, skipping empty parts.
     */
    private String formatCityStateZip(String city, String state, String zip,
                                      String zip4) {
        String returnString = "";

        if (MiscFunctions.isEmptyOrNull(city)) {
            returnString += "";
        } else {

            returnString += city.trim() + ", ";
        }
        if (MiscFunctions.isEmptyOrNull(state)) {

            returnString += " ";
        } else {
            returnString += state + "  ";
        }
        if (MiscFunctions.isEmptyOrNull(zip)) {
            returnString += "";
        } else {
            returnString += zip;
        }

        if (MiscFunctions.isEmptyOrNull(zip4)) {
            returnString += "";
        } else {
            returnString += "-" + zip4;
        }
        return returnString;
    }

    /**
     * Returns the component's text with the given line appended; a null or
     * empty line adds only the line separator.
     */
    private String text(String txt, JTextComponent jtc) {
        if (!MiscFunctions.nullCheck(txt)) {
            return jtc.getText() + System.getProperty("line.separator");
        } else {
            return jtc.getText() + txt + System.getProperty("line.separator");
        }
    }

} /* End of heHealthSystem */
