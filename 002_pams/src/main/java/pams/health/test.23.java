package pams.health;
import java.awt.Dimension;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;
import pams.misc.MiscFunctions;

/**
 * Frame showing one student record, chosen by currec, across the demographic, address and health
 * panels.
 */
public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
    private String LAST = "";
    private String FIRST = "";
    private String MIDDLE = "";
    private String SUFFIX = "";
    private String SSN = "";
    private String SCHOOL = "";
    private Connection mycoconn = null;

    // keeps track of the currently selected record
    private int currec = 0;
    /**
     * SimpleDateFormat is not thread-safe. This one instance formats every date on the screen.
     */
    public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Holds the row for currec and is replaced on each setFields call.
     */
    private ResultSet stuRs = null;

    JLabel Name = new JLabel();
    JLabel BirthDayHeader = new JLabel();
    JTextArea StudentAddText = new JTextArea(8, 1);
    JTextArea PhysicalAddText = new JTextArea(8, 1);
    JTextArea EmergAddText = new JTextArea(8, 1);
    JTextArea MotherAddText = new JTextArea(8, 1);
    JTextArea FatherAddText = new JTextArea(8, 1);
    JTextArea GuardianAddText = new JTextArea(8, 1);

    JTextField EntryDateField = new JTextField();
    JTextField LeaveDateField = new JTextField();
    JTextField SBLCField = new JTextField();
    JTextField SchoolIDField = new JTextField();
    JTextField USEntryField = new JTextField();
    JTextField YearField = new JTextField();
    JTextField DistrictIDField = new JTextField();
    JTextField StudentNameField = new JTextField();
    JTextField EmergencyField = new JTextField();
    JTextField ClubsField = new JTextField();
    JTextField SpecCodesField = new JTextField();
    JTextField MotherField = new JTextField();
    JTextField FatherField = new JTextField();
    JTextField ResidesField = new JTextField();
    JTextField CounselorField = new JTextField();
    JTextField HomeroomField = new JTextField();
    JTextField GuardianField = new JTextField();
    JTextField AlarmField = new JTextField();
    JTextField RaceField = new JTextField();
    JTextField SSNField = new JTextField();
    JTextField GradeField = new JTextField();
    JTextField TransportationField = new JTextField();
    JTextField BirthDateField = new JTextField();
    JTextField SidnoField = new JTextField();
    JTextField GenderField = new JTextField();

    // Second Panel objects
    JPanel Immune2Panel = new JPanel();
    JPanel Vision2Panel = new JPanel();
    JPanel Hearing2Panel = new JPanel();
    JPanel Consultation2Panel = new JPanel();
    JPanel Scoliosis2Panel = new JPanel();
    JPanel Weight2Panel = new JPanel();
    JPanel FamilyPanel3Left = new JPanel();
    JPanel Medication2Panel = new JPanel();

    /**
     * Reloads the row for currec and refills every field and panel. Values from the previous
     * record are overwritten or cleared.
     */
    private void setFields() {
        try {

            // currec is an int, so the statement always holds a bare number. Only the first
            // matching row is ever read.
            String stumasterQuery = "SELECT * from stu0001 where recnum = " + currec ;
            // The connection is obtained only on first use. If getConnection leaves mycoconn null,
            // the next line throws NullPointerException, which the SQLException handler does not
            // catch.
            if (mycoconn == null) { getConnection(); }
            stuRs = mycoconn.createStatement().executeQuery(stumasterQuery);
            System.out.println(stumasterQuery);
            if (stuRs == null)
            {
                System.out.println("Demographic Error- stumasterQuery");
            }
            // If no row has this recnum, there is no current row. The getString calls below then
            // throw SQLException, which is handled at the end of the method.
            stuRs.first();

            String stname = MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"),
                    stuRs.getString("stmidname"), stuRs.getString("stsuffix"));
            // These copies of the record's name, SSN and school are kept in fields and stay set
            // until the next successful load.
            FIRST = makeString(stuRs.getString("stfname"));
            LAST = makeString(stuRs.getString("stlname"));
            MIDDLE = makeString(stuRs.getString("stmidname"));
            SUFFIX = makeString(stuRs.getString("stsuffix"));
            SSN = makeString(stuRs.getString("stssn"));
            SCHOOL = makeString(stuRs.getString("stschool"));

            //DEMOGRAPHIC SCREEN
            String stgname = MiscFunctions.getFormattedName(stuRs.getString("stgfname"), stuRs.getString("stglname"),
                    stuRs.getString("stgmidname"), stuRs.getString("stgsuffix"));
            String stfname = MiscFunctions.getFormattedName(stuRs.getString("stffname"), stuRs.getString("stflname"),
                    stuRs.getString("stfmidname"), stuRs.getString("stfsuffix"));
            String stmname = MiscFunctions.getFormattedName(stuRs.getString("stmfname"), stuRs.getString("stmlname"),
                    stuRs.getString("stmmidname"), stuRs.getString("stmsuffix"));
            String stename = MiscFunctions.getFormattedName(stuRs.getString("stefname"), stuRs.getString("stelname"),
                    stuRs.getString("stemidname"), stuRs.getString("stesuffix"));
            String strname = MiscFunctions.getFormattedName(stuRs.getString("stresideswithfname"), stuRs.getString("stresideswithlname"),
                    stuRs.getString("stresideswithmidname"), stuRs.getString("stresideswithsuffix"));
            String alarm = "";
            String tempAlarm = "";
            // Joins stalarm0 through stalarm9 into one line. Each non-null value is trimmed and
            // followed by one space, and null columns add nothing. For example, "A", null, " B "
            // gives "A B ", so the result keeps a trailing space.
            for (int i = 0; i < 10; i++) {
                tempAlarm = stuRs.getString("stalarm" + i);
                if (tempAlarm != null) {
                    tempAlarm = tempAlarm.trim() + " ";
                    alarm += tempAlarm;
                } else {
                    tempAlarm = "";
                    alarm += tempAlarm;
                }
            }
            String special = "";
            String tempSpecial = "";
            // Same joining rule as the alarm loop, applied to stspec0 through stspec9.
            for (int i = 0; i < 10; i++) {
                tempSpecial = stuRs.getString("stspec" + i);
                if (tempSpecial != null) {
                    tempSpecial = tempSpecial.trim() + " ";
                    special += tempSpecial;
                } else {
                    tempSpecial = "";
                    special += tempSpecial;
                }
            }
            String clubs = "";
            String tempClubs = "";
            // Same joining rule again, applied to stclubs0 through stclubs9.
            for (int i = 0; i < 10; i++) {
                tempClubs = stuRs.getString("stclubs" + i);
                if (tempClubs != null) {
                    tempClubs = tempClubs.trim() + " ";
                    clubs += tempClubs;
                } else {
                    tempClubs = "";
                    clubs += tempClubs;
                }
            }
            // getDate returns null for SQL NULL, which is why every date below is checked before
            // it is formatted.
            Date bdate = stuRs.getDate("stbirthdate");
            Date edate = stuRs.getDate("stedate");
            Date ldate = stuRs.getDate("stldate");
            Date usEntry = stuRs.getDate("stusentrydate");
            // The label is sized at 15 pixels per character and 27 pixels high. For example, a
            // 20-character name gives 300 x 27, and an empty name gives width 0.
            Name.setMaximumSize(new Dimension((stname.length() * 15), 27));
            Name.setPreferredSize(new Dimension((stname.length() * 15), 27));

            Name.setText(stname);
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
            // The SSN field shows the formatted value, while SSN above keeps the value as returned
            // by makeString.
            SSNField.setText(formatSSN(stuRs.getString("stssn")));
            GenderField.setText(stuRs.getString("stgender"));
            GradeField.setText(stuRs.getString("stgrade"));
            RaceField.setText(stuRs.getString("stethnic"));
            
            // Each date field is cleared before the null check. A record with no date must not
            // keep the previous record's value.
            BirthDateField.setText("");
            if (bdate != null)
            {
                BirthDateField.setText(displayf.format(bdate));
            }
            TransportationField.setText("");
            EntryDateField.setText("");
            if (edate != null)
            {
                EntryDateField.setText(displayf.format(edate));
            }
            LeaveDateField.setText("");
            if (ldate != null)
            {
                LeaveDateField.setText(displayf.format(ldate));
            }
            USEntryField.setText("");
            if (usEntry != null)
            {
                USEntryField.setText(displayf.format(usEntry));
            }
            SBLCField.setText(stuRs.getString("stfcode"));
            SchoolIDField.setText(stuRs.getString("stschool"));
            DistrictIDField.setText(stuRs.getString("stdistrict"));
            YearField.setText(stuRs.getString("styear"));

            //ADDRESS SCREEN
            StudentAddText.setText("");
            PhysicalAddText.setText("");
            EmergAddText.setText("");
            MotherAddText.setText("");
            FatherAddText.setText("");
            GuardianAddText.setText("");

            // Each address area is built one line at a time, in the order of these calls: name,
            // two address lines, city/state/zip, then phones. Moving a call moves its line in the
            // display. The last line also ends with a separator.
            StudentAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"),
                            stuRs.getString("stmidname"), stuRs.getString("stsuffix")), StudentAddText));
            StudentAddText.setText(text(stuRs.getString("staddress1"), StudentAddText));
            StudentAddText.setText(text(stuRs.getString("staddress2"), StudentAddText));
            StudentAddText.setText(text(formatCityStateZip(stuRs.getString("stcity"), stuRs.getString("ststate"),
                    stuRs.getString("stzip"), stuRs.getString("stzip4")), StudentAddText));
            StudentAddText.setText(text(
                    "HOME PHONE: "
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"), stuRs.getString("sthphone1")),
                    StudentAddText));

            PhysicalAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stfname"), stuRs.getString("stlname"),
                            stuRs.getString("stmidname"), stuRs.getString("stsuffix")), PhysicalAddText));
            // The physical address comes from the 911 columns, but it reuses the student's name
            // and home phone from the mailing block.
            PhysicalAddText.setText(text(stuRs.getString("staddress1911"), PhysicalAddText));
            PhysicalAddText.setText(text(stuRs.getString("staddress2911"), PhysicalAddText));
            PhysicalAddText.setText(text(formatCityStateZip(stuRs.getString("stcity911"), stuRs.getString("ststate911"),
                    stuRs.getString("stzip911"), stuRs.getString("stzip4911")), PhysicalAddText));
            PhysicalAddText.setText(text(
                    "HOME PHONE: "
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("sthphone"), stuRs.getString("sthphone1")),
                    PhysicalAddText));

            EmergAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stefname"), stuRs.getString("stelname"),
                            stuRs.getString("stemidname"), stuRs.getString("stesuffix")), EmergAddText));
            EmergAddText.setText(text(stuRs.getString("steaddress1"), EmergAddText));
            EmergAddText.setText(text(stuRs.getString("steaddress2"), EmergAddText));
            EmergAddText.setText(text(formatCityStateZip(stuRs.getString("stecity"), stuRs.getString("stestate"),
                    stuRs.getString("stezip"), stuRs.getString("stezip4")), EmergAddText));
            EmergAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stehomeph"), stuRs.getString("stehomeph1"),
                                stuRs.getString("stehomephext")),
                    EmergAddText));
            EmergAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("steworkph"), stuRs.getString("steworkph1"),
                                    stuRs.getString("steworkphext")),
                    EmergAddText));
            EmergAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stecellph"), stuRs.getString("stecellph1")),
                    EmergAddText));
            EmergAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stebeeper"), stuRs.getString("stebeeper1")),
                    EmergAddText));

            MotherAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stmfname"), stuRs.getString("stmlname"),
                            stuRs.getString("stmmidname"), stuRs.getString("stmsuffix")), MotherAddText));
            MotherAddText.setText(text(stuRs.getString("stmaddress1"), MotherAddText));
            MotherAddText.setText(text(stuRs.getString("stmaddress2"), MotherAddText));
            MotherAddText.setText(text(formatCityStateZip(stuRs.getString("stmcity"), stuRs.getString("stmstate"),
                    stuRs.getString("stmzip"), stuRs.getString("stmzip4")), MotherAddText));
            MotherAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmhomeph"), stuRs.getString("stmhomeph1"),
                                    stuRs.getString("stmhomephext")),
                    MotherAddText));
            MotherAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmworkph"), stuRs.getString("stmworkph1"), stuRs.getString("stmworkphext")),
                    MotherAddText));
            MotherAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmcellph"), stuRs.getString("stmcellph1")),
                    MotherAddText));
            MotherAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stmbeeper"), stuRs.getString("stmbeeper1")),
                    MotherAddText));

            FatherAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stffname"), stuRs.getString("stflname"),
                            stuRs.getString("stfmidname"), stuRs.getString("stfsuffix")), FatherAddText));
            FatherAddText.setText(text(stuRs.getString("stfaddress1"), FatherAddText));
            FatherAddText.setText(text(stuRs.getString("stfaddress2"), FatherAddText));
            FatherAddText.setText(text(formatCityStateZip(stuRs.getString("stfcity"), stuRs.getString("stfstate"),
                    stuRs.getString("stfzip"), stuRs.getString("stfzip4")), FatherAddText));
            FatherAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfhomeph"), stuRs.getString("stfhomeph1"),
                                    stuRs.getString("stfhomephext")),
                    FatherAddText));
            FatherAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfworkph"), stuRs.getString("stfworkph1"),
                                    stuRs.getString("stfworkphext")),
                    FatherAddText));
            FatherAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfcellph"), stuRs.getString("stfcellph1")),
                    FatherAddText));
            FatherAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stfbeeper"), stuRs.getString("stfbeeper1")),
                    FatherAddText));

            GuardianAddText.setText(
                    text(MiscFunctions.getFormattedName(stuRs.getString("stgfname"), stuRs.getString("stglname"),
                            stuRs.getString("stgmidname"), stuRs.getString("stgsuffix")), GuardianAddText));
            GuardianAddText.setText(text(stuRs.getString("stgaddress1"), GuardianAddText));
            GuardianAddText.setText(text(stuRs.getString("stgaddress2"), GuardianAddText));
            GuardianAddText.setText(text(formatCityStateZip(stuRs.getString("stgcity"), stuRs.getString("stgstate"),
                    stuRs.getString("stgzip"), stuRs.getString("stgzip4")), GuardianAddText));
            GuardianAddText.setText(text(
                    "HOME PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stghomeph"), stuRs.getString("stghomeph1"),
                                    stuRs.getString("stghomephext")),
                    GuardianAddText));
            GuardianAddText.setText(text(
                    "WORK PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stgworkph"), stuRs.getString("stgworkph1"),
                                    stuRs.getString("stgworkphext")),
                    GuardianAddText));
            GuardianAddText.setText(text(
                    "CELL PHONE:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stgcellph"), stuRs.getString("stgcellph1")),
                    GuardianAddText));
            GuardianAddText.setText(text(
                    "BEEPER:"
                            + MiscFunctions.getFormattedPhoneNumber(stuRs.getString("stgbeeper"), stuRs.getString("stgbeeper1")),
                    GuardianAddText));

            // Remove and redraw panels to reflect selection
            // IMMUNIZATION SCREEN
            int imcount = Immune2Panel.getComponentCount();
            // Only child 0 is removed before the setup method runs again. This relies on each
            // panel holding a single component. If a setup method added more than one, the extra
            // components would pile up on every record change.
            if (imcount > 0) {
                Immune2Panel.remove(0);
                Immune2Panel.repaint();
            }
            ImmunizationsSetup();

            // VISION SCREEN
            int vicount = Vision2Panel.getComponentCount();
            if (vicount > 0) {
                Vision2Panel.remove(0);
                Vision2Panel.repaint();
            }
            VisionSetup();

            // HEARING SCREEN
            int hrcount = Hearing2Panel.getComponentCount();
            if (hrcount > 0) {
                Hearing2Panel.remove(0);
                Hearing2Panel.repaint();
            }
            HearingSetup();

            // Scoliosis SCREEN
            int sicount = Scoliosis2Panel.getComponentCount();
            if (sicount > 0) {
                Scoliosis2Panel.remove(0);
                Scoliosis2Panel.repaint();
            }
            ScoliosisSetup();

            // Weight SCREEN
            int wtcount = Weight2Panel.getComponentCount();
            if (wtcount > 0) {
                Weight2Panel.remove(0);
                Weight2Panel.repaint();
            }
            WeightSetup();

            // Medication panel, same remove-then-rebuild rule as the panels above.
            int medcount = Medication2Panel.getComponentCount();
            if (medcount > 0) {
                Medication2Panel.remove(0);
                Medication2Panel.repaint();
            }
            MedicationSetup();

            // Family/Sibling Screen
            int fscount = FamilyPanel3Left.getComponentCount();
            if (fscount > 0) {
                FamilyPanel3Left.remove(0);
                FamilyPanel3Left.repaint();
            }
            FamilySiblingSetup();

            // Consultation Screen
            // Remove and redraw panels to reflect selection
            int cocount = Consultation2Panel.getComponentCount();
            // Consultation panel, same single-child rule before ConsultationSetup runs.
            if (cocount > 0) {
                Consultation2Panel.remove(0);
                Consultation2Panel.repaint();
            }
            
            ConsultationSetup();

            // The picture is set up last, after every panel has been rebuilt for this record.
            picSetup();

        } catch (SQLException e) {
            // Walks the whole chain of SQL exceptions and shows one dialog per link, so a single
            // failure can raise several dialogs.
            SQLException next = e;
            while (next != null) {
                String message = "stuRs SQL Exception: ";
                message = message + next.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                next = next.getNextException();
            }
        }
    }

    /**
     * The separators are always written, even when parts are missing. For example, ("Austin",
     * "TX", "78701", "1234") gives "Austin, TX  78701-1234", and all four empty give ",  -". A
     * present state is followed by two spaces, a missing one by one.
     */
    public String formatCityStateZip(String city, String state, String zip, String zip4) {
        String returnString = "";

        if (MiscFunctions.isEmptyOrNull(city)) {
            returnString = returnString + ", ";
        } else {
            returnString = returnString + city + ", ";
        }

        if (MiscFunctions.isEmptyOrNull(state)) {
            returnString = returnString + " ";
        } else {
            returnString = returnString + state + "  ";
        }

        if (MiscFunctions.isEmptyOrNull(zip)) {
            returnString = returnString + "-";
        } else {
            returnString = returnString + zip + "-";
        }

        if (!MiscFunctions.isEmptyOrNull(zip4)) {
            returnString = returnString + zip4;
        }

        return returnString;
    }

    /**
     * Returns the component's current text plus txt and the platform line separator. It does not
     * change jtc, so each caller passes the result to setText. When nullCheck rejects txt, only
     * the separator is appended. A missing value therefore still takes up its line, and the lines
     * below keep their positions.
     */
    public String text(String txt, JTextComponent jtc) {
        if (!MiscFunctions.nullCheck(txt)) {
            return jtc.getText() + System.getProperty("line.separator");
        } else {
            return jtc.getText() + txt + System.getProperty("line.separator");
        }
    }
}
