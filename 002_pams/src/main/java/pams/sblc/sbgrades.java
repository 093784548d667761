/*
 * Runs the staff productivity grade report in a frame. The constructor checks permission and opens
 * the preferences. setup then builds a dialog whose Okay handler fills the filter fields and calls
 * codeList. codeList turns those fields into one parameterised SQL query joined to student records
 * and filters special-education rows in Java. tally then groups the sorted rows into class lines
 * and teacher totals for the table. The filter fields are package-private state that the listener
 * classes write before codeList reads them, so setup must run before any report.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Staff productivity report: for each school, teacher and class (period and course) the number
 * of grades posted and the count and share of each letter grade, with the class average on a
 * 4-point scale, for one school year, a range of marking periods and up to four record types
 * (P progress, E exam, S semester, F final). Students can be narrowed by ethnic code, gender,
 * special education, grade level, course group and ACT scores. Each teacher ends with a total row.
 */
public class sbgrades extends JFrame {

    /**
     * CATEGORY and PROGRAM identify this report to secadd's permission lookup. PROGRAM also titles
     * the frame and dialog, and SOURCE keys the saved preferences.
     */
    private static final String CATEGORY = "Grades";
    private static final String PROGRAM  = "Staff Productivity";
    private static final String SOURCE   = "sbgrades";
    private static final String VERSION  = "1.0";

    private static final Color GREEN  = new Color(102,153,153);
    private static final Color YELLOW = new Color(250,251,206);

    /** Letter columns of the report, in order; any other mark counts under "O". */
    static final String[] LETTERS = {"A", "B", "C", "D", "F", "O"};

    Master master;
    miscPreferences myPreferences;
    /**
     * setup locks the school or district list to the login's own code only when that code differs
     * from these defaults, 700 and 900.
     */
    String schoolNumberS = "700";
    String schoolDistrictS = "900";
    String Login = "NOLOGIN";
    String Permit = "RW";

    /**
     * Filter state written by the setup listeners and read by codeList. The initial periods,
     * grades, marking periods and average range match the dialog's default selections.
     */
    String scFROM = "", scTO = "", DistFROM = "", DistTO = "";
    String dateFROM = "", dateTO = "";
    String periodFROM = "01", periodTO = "08";
    String gradeFROM = "-1", gradeTO = "12";
    String markFROM = "1", markTO = "6";
    String gpFROM = "0", gpTO = "4";
    String schoolYear = "";

    /**
     * For each pair, the radio listeners set at most one flag. When both flags of a pair are
     * false, codeList applies no gender or special-education filter.
     */
    boolean spedFlag, nonFlag, maleFlag, femaleFlag, install;

    /** ACT score limits (blank: no limit) and whether students must score above or below them. */
    String swsActEnglish = "", swsActMath = "", swsActRead = "", swsActReason = "", swsActComp = "";
    /**
     * Stored with spaces around it. codeList trims it and uses < only when the value is exactly
     * "<", otherwise >.
     */
    String swsGreaterLess = " > ";
    JTextField swsActtxtEnglish = new JTextField(3);
    JTextField swsActtxtMath = new JTextField(3);
    JTextField swsActtxtRead = new JTextField(3);
    JTextField swsActtxtReason = new JTextField(3);
    JTextField swsActtxtComp = new JTextField(3);
    JComboBox swsActOp = new JComboBox(new String[] {"ABOVE", "BELOW"});
    /** Only passing (A-D) and/or only failing (F) grades are counted when checked. */
    JCheckBox swsChkGP = new JCheckBox("PASSING GRADES");
    JCheckBox swsChkGF = new JCheckBox("FAILING GRADES");
    /**
     * setup clears these and the Okay handler sets them from the checkboxes. When both are set, or
     * neither, tally counts every mark.
     */
    boolean swsPass, swsFail;

    /**
     * setup replaces this with the combo from getYears, so this empty combo only exists until the
     * first setup.
     */
    JComboBox year = new JComboBox();
    JComboBox group1, group2, group3;
    JComboBox enthn;
    /**
     * The dialog is non-modal, so the report frame stays usable while it is open. A new dialog is
     * built on every setup.
     */
    JDialog setupDial;

    private JLabel criteriaLabel = new JLabel(PROGRAM, JLabel.LEADING);
    private JTable myTable = new JTable();
    private JScrollPane myScroll = new JScrollPane(myTable);

    /**
     * Permission is checked only when master.pk is Y. If the result is NA, the constructor shows a
     * message and returns before building anything, so the frame is never made visible.
     */
    public sbgrades(Master m) {
        master = m;
        if (master.pk.equalsIgnoreCase("Y")) {
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            Login = thisAdd.login;
            if (Permit.equals("NA")) {
                new showDialog(getContentPane(), "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", true);
                return;
            }
        }
        // Preferences are keyed by district, school and login, so each login keeps its own saved
        // choices. checkTable runs before any read.
        myPreferences = new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, Master.getConnection());
        myPreferences.checkTable();

        setTitle(PROGRAM + "   v." + getVersion());
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame is 1000 by 700, capped at the screen size. For example, a 1280x800 screen
        // gives 1000x700 and an 800x600 screen gives 800x600.
        setSize(Math.min(screen.width, 1000), Math.min(screen.height, 700));
        Container pane = getContentPane();
        pane.setBackground(GREEN);
        JPanel north = new JPanel();
        north.setBackground(YELLOW);
        criteriaLabel.setForeground(Color.red);
        north.add(criteriaLabel);
        JPanel south = new JPanel();
        south.setBackground(GREEN);
        UIButton setupB = new UIButton("Setup");
        UIButton quitB = new UIButton("Quit");
        setupB.addActionListener(e -> setup());
        quitB.addActionListener(e -> dispose());
        south.add(setupB);
        south.add(quitB);
        pane.add(north, BorderLayout.NORTH);
        pane.add(myScroll, BorderLayout.CENTER);
        pane.add(south, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        setVisible(true);
        // The setup dialog opens straight away for the first report. The Setup button reopens it
        // later with fresh widgets.
        setup();
    }

    public String getVersion() {
        return VERSION;
    }

    /** Builds and shows the setup dialog; its Okay button runs codeList (SbgradesOkayListener). */
    void setup() {
        // Resets the flags to match the new radio buttons, which start on ALL. The pass/fail
        // checkboxes are fields and keep their checked state between openings, so the Okay handler
        // sets swsPass and swsFail again from them.
        maleFlag = false; femaleFlag = false; spedFlag = false; nonFlag = false;
        swsPass = false; swsFail = false;
        setupDial = new JDialog(this, PROGRAM + " Setup", false);
        Container con = setupDial.getContentPane();
        con.setBackground(GREEN);
        JPanel all = new JPanel(new GridLayout(0, 2));
        all.setBackground(GREEN);

        final JTextField dateFromC = new JTextField(dateFROM, 10);
        final JTextField dateToC = new JTextField(dateTO, 10);
        dateFromC.addMouseListener(new SbgradesDateFromMouseListener(this, dateFromC));
        dateToC.addMouseListener(new SbgradesDateToMouseListener(this, dateToC));

        Choice distFromC = new Choice(), distToC = new Choice();
        Choice scFromC = new Choice(), scToC = new Choice();
        // Only the from lists get a leading blank item, which is selected by default. The to lists
        // end with 999, which is selected, so a fresh dialog runs from blank to 999.
        distFromC.add(" ");
        scFromC.add(" ");
        for (String d : sponsorCodes("spdistrict")) { distFromC.add(d); distToC.add(d); }
        for (String s : sponsorCodes("spschool")) { scFromC.add(s); scToC.add(s); }
        distToC.add("999"); distToC.select("999");
        scToC.add("999"); scToC.select("999");
        // For a login with its own school or district, each list is replaced by that single code.
        // Both ends of the range then equal that code and the 999 entry is gone.
        if (master.pk.equalsIgnoreCase("Y") && !schoolNumberS.equals("700")) {
            scFromC.removeAll(); scToC.removeAll();
            scFromC.add(schoolNumberS); scToC.add(schoolNumberS);
        }
        if (master.pk.equalsIgnoreCase("Y") && !schoolDistrictS.equals("900")) {
            distFromC.removeAll(); distToC.removeAll();
            distFromC.add(schoolDistrictS); distToC.add(schoolDistrictS);
        }
        // These listeners keep scFROM, scTO, DistFROM and DistTO in step with the Choices before
        // Okay is pressed.
        scFromC.addItemListener(new SbgradesScFromItemListener(this));
        scToC.addItemListener(new SbgradesScToItemListener(this));
        distFromC.addItemListener(new SbgradesDistFromItemListener(this));
        distToC.addItemListener(new SbgradesDistToItemListener(this));

        // The leading blank item in the grade list lets the user switch off the grade filter in
        // codeList.
        String[] grades = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        JComboBox gradeFrom = new JComboBox(grades), gradeTo = new JComboBox(grades);
        gradeFrom.setSelectedItem("-1"); gradeTo.setSelectedItem("12");
        String[] periods = {"", "01", "02", "03", "04", "05", "06", "07", "08"};
        JComboBox periodFrom = new JComboBox(periods), periodTo = new JComboBox(periods);
        periodFrom.setSelectedItem("01"); periodTo.setSelectedItem("08");
        String[] marking = {"1", "2", "3", "4", "5", "6"};
        JComboBox gradingFrom = new JComboBox(marking), gradingTo = new JComboBox(marking);
        gradingFrom.setSelectedItem("1"); gradingTo.setSelectedItem("6");
        String[] types = {"", "P", "E", "S", "F"};
        JComboBox cat1 = new JComboBox(types), cat2 = new JComboBox(types);
        JComboBox cat3 = new JComboBox(types), cat4 = new JComboBox(types);
        // Only the first record type has a default, F. The other three start blank, and codeList
        // ignores blank types.
        cat1.setSelectedItem("F");

        // Year, ethnic and group combos are fields replaced on every setup. The Okay handler reads
        // them through the owner, so it always sees the current dialog's combos.
        year = getYears();
        enthn = comboLoader("ethnic");
        group1 = comboLoader("groupcode");
        group2 = comboLoader("groupcode");
        group3 = comboLoader("groupcode");

        JTextField gpFromC = new JTextField("0", 4), gpToC = new JTextField("4", 4);
        JTextField course = new JTextField("", 10);
        JTextField TITLE = new JTextField("", 10);
        TITLE.setToolTipText("Course name; % is a wildcard (SCIENCE% reports all SCIENCE courses)");
        JCheckBox special = new JCheckBox("IS JSPED INSTALLED");
        special.setBackground(GREEN);

        JRadioButton allS = new JRadioButton("ALL", true), sped = new JRadioButton("SPED"), nonsped = new JRadioButton("NON-SPED");
        ButtonGroup spedG = new ButtonGroup();
        spedG.add(allS); spedG.add(sped); spedG.add(nonsped);
        sped.addActionListener(new SbgradesSpedListener(this));
        nonsped.addActionListener(new SbgradesNonSpedListener(this));
        allS.addActionListener(new SbgradesAllSpedListener(this));
        JRadioButton allG = new JRadioButton("ALL", true), female = new JRadioButton("FEMALE"), male = new JRadioButton("MALE");
        ButtonGroup genderG = new ButtonGroup();
        genderG.add(allG); genderG.add(female); genderG.add(male);
        female.addActionListener(new SbgradesFemaleListener(this));
        male.addActionListener(new SbgradesMaleListener(this));
        allG.addActionListener(new SbgradesAllGenderListener(this));

        // Saved choices override the defaults, in this order. The first read that fails stops the
        // rest, so every later field keeps its default.
        try {
            DistTO = myPreferences.getPreference("DistrictTo"); distToC.select(DistTO);
            DistFROM = myPreferences.getPreference("DistrictFrom"); distFromC.select(DistFROM);
            scTO = myPreferences.getPreference("SchoolTo"); scToC.select(scTO);
            scFROM = myPreferences.getPreference("SchoolFrom"); scFromC.select(scFROM);
            dateFROM = myPreferences.getPreference("DateFrom"); dateFromC.setText(dateFROM);
            dateTO = myPreferences.getPreference("DateTo"); dateToC.setText(dateTO);
            gpTO = myPreferences.getPreference("GpTo"); gpToC.setText(gpTO);
            gpFROM = myPreferences.getPreference("GpFrom"); gpFromC.setText(gpFROM);
            year.setSelectedItem(myPreferences.getPreference("Year"));
        } catch (Exception pref) {
            // no saved choices yet: the defaults stand
        }

        // Each row panel fills one cell of the two-column grid, so the rows pair up left and
        // right.
        all.add(row("SCHOOL YEAR:", year));
        all.add(row("BY ETHNIC:", enthn));
        all.add(row("DISTRICT FROM:", distFromC, "TO:", distToC));
        all.add(row("SCHOOL FROM:", scFromC, "TO:", scToC));
        all.add(row("GRADE:", gradeFrom, "THRU:", gradeTo));
        all.add(row("CLASS PERIODS:", periodFrom, "THRU:", periodTo));
        all.add(row("MARKING PERIODS:", gradingFrom, "THRU:", gradingTo));
        all.add(row("RECORD TYPES:", cat1, "", cat2, "", cat3, "", cat4));
        all.add(row("DATES POSTED:", dateFromC, "TO:", dateToC));
        all.add(row("AVERAGE RANGE:", gpFromC, "TO:", gpToC));
        all.add(row("COURSE NAME:", TITLE, "CODE:", course));
        all.add(row("BY COURSE GROUP:", group1, "", group2, "", group3));
        all.add(row("SHOW:", allS, "", nonsped, "", sped));
        all.add(row("SHOW:", allG, "", male, "", female));
        all.add(row("ACT", swsActOp, "ENG:", swsActtxtEnglish, "MATH:", swsActtxtMath));
        all.add(row("READ:", swsActtxtRead, "SCI:", swsActtxtReason, "COMP:", swsActtxtComp));
        all.add(row("COUNT:", swsChkGP, "", swsChkGF));
        all.add(row("", special));

        UIButton okay = new UIButton("Okay");
        UIButton cancel = new UIButton("Cancel");
        // The Okay listener receives the local widgets of this dialog; the owner's fields are read
        // through this.
        okay.addActionListener(new SbgradesOkayListener(this, distFromC, distToC, periodFrom, periodTo, scToC, scFromC,
                gradeTo, gradeFrom, gradingFrom, gradingTo, cat1, cat2, cat3, cat4, TITLE, gpToC, gpFromC, course, special));
        cancel.addActionListener(new SbgradesCancelListener(this));
        JPanel buttons = new JPanel();
        buttons.setBackground(GREEN);
        buttons.add(okay);
        buttons.add(cancel);
        con.add(all, BorderLayout.CENTER);
        con.add(buttons, BorderLayout.SOUTH);
        setupDial.pack();
        setupDial.setLocationRelativeTo(this);
        setupDial.setVisible(true);
    }

    /** A row of the setup dialog: labels (Strings) and components in turn. */
    private JPanel row(Object... parts) {
        // Empty strings are skipped, so a caller can pass "" as a spacer and keep labels and
        // widgets in turn. Checkboxes and radio buttons take the panel colour, and all other
        // components are yellow.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
        p.setBackground(GREEN);
        for (Object o : parts) {
            if (o instanceof String) {
                if (((String) o).length() == 0) continue;
                JLabel l = new JLabel((String) o);
                l.setForeground(YELLOW);
                p.add(l);
            } else {
                java.awt.Component c = (java.awt.Component) o;
                c.setBackground(o instanceof JCheckBox || o instanceof JRadioButton ? GREEN : YELLOW);
                p.add(c);
            }
        }
        return p;
    }

    /** Distinct non-blank district or school codes of the sponsor table. */
    private Vector<String> sponsorCodes(String column) {
        Vector<String> codes = new Vector<String>();
        try {
            // Values are trimmed and blank ones are skipped. On any error the message is printed
            // and the codes read so far are returned, which leaves the Choices with only their
            // blank and 999 entries.
            ResultSet rs = Master.getConnection().createStatement().executeQuery(
                    "select distinct " + column + " from sponsor where " + column + " is not null order by 1");
            while (rs.next()) {
                String c = rs.getString(1).trim();
                if (c.length() > 0) codes.add(c);
            }
            rs.close();
        } catch (Exception e) {
            System.out.println("sbgrades sponsor codes: " + e);
        }
        return codes;
    }

    private JComboBox comboLoader(String code) {
        // Removes a blank item from the loaded box and puts one at index 0, then selects it. Each
        // combo therefore starts at no filter.
        JComboBox box = new manualReader().getBox(code);
        box.removeItem("");
        box.insertItemAt("", 0);
        box.setSelectedItem("");
        return box;
    }

    /** School years as "yyYY" (e.g. "2425"), newest first, the current one chosen. */
    private JComboBox getYears() {
        // Lists twelve years back from the current one. For example, "2425" gives start 24, so i=0
        // yields "2425" and i=11 yields "1314". The +100 and %100 wrap across a century: with
        // start 05 and i=6, y becomes 99 and the item is "9900". setSelectedItem changes the
        // selection only when current matches an item.
        JComboBox box = new JComboBox();
        String current = new GetCurrYear().getDate();
        int start = Integer.parseInt(current.substring(0, 2));
        for (int i = 0; i < 12; i++) {
            int y = (start - i + 100) % 100;
            box.addItem(String.format("%02d%02d", y, (y + 1) % 100));
        }
        box.setSelectedItem(current);
        return box;
    }

    /**
     * Shows the date picker for a date field and puts the chosen date (yyyy-mm-dd) in it; 1 keeps
     * it as the end date, 2 as the start date.
     */
    public void showDate(JTextField datetxt, int ss) {
        // Before the picker opens, digits-only text is rewritten with dashes. Six digits such as
        // "091524" become "24-09-15", and eight digits such as "09152024" become "2024-09-15".
        String curDateStr = datetxt.getText().trim();
        if (curDateStr.length() == 6)
            curDateStr = curDateStr.substring(4, 6) + "-" + curDateStr.substring(0, 2) + "-" + curDateStr.substring(2, 4);
        else if (curDateStr.length() == 8 && curDateStr.indexOf('-') < 0 && curDateStr.indexOf('/') < 0)
            curDateStr = curDateStr.substring(4, 8) + "-" + curDateStr.substring(0, 2) + "-" + curDateStr.substring(2, 4);
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String finDateStr = MiscFunctions.makeDate(fd.returnFormattedDate, "-", 11, 8, 9);
        // A result that contains slashes is rebuilt with dashes, so codeList's date cast always
        // gets a dashed string.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        if (datefix.countTokens() == 3)
            finDateStr = datefix.nextToken() + "-" + datefix.nextToken() + "-" + datefix.nextToken();
        datetxt.setText(finDateStr);
        // Any ss other than 1 or 2 only updates the text field.
        if (ss == 1) dateTO = finDateStr;
        else if (ss == 2) dateFROM = finDateStr;
    }

    /**
     * Reads the grades that meet the setup choices and shows the report. enthnicS is a two-letter
     * ethnic code, corT a course code, gp1-gp3 course group codes, cat1-cat4 record types and
     * newName a course name (with % as a wildcard); blank ones do not narrow the report.
     */
    void codeList(String enthnicS, String corT, String gp1, String gp2, String gp3,
                  String cat1, String cat2, String cat3, String cat4, String newName) {
        // params must line up one-to-one and in order with the ? marks appended to q, because each
        // value is bound by its position.
        Vector<String> params = new Vector<String>();
        StringBuilder q = new StringBuilder(
                "select g.grschool, g.grteacher, g.grperiod, g.grcorlocal, g.grmark, g.grsidno, g.grdistrict"
                + " from grades g, stu0001 s where g.grdistrict >= ? and g.grdistrict <= ?"
                + " and g.grschool >= ? and g.grschool <= ? and g.grschyear = ?"
                + " and g.grperiod >= ? and g.grperiod <= ? and g.grrecperiod >= ? and g.grrecperiod <= ?"
                + " and s.stdistrict = g.grdistrict and s.stschool = g.grschool and s.styear = g.grschyear"
                + " and s.stsidno = g.grsidno");
        // The first nine values fill the nine placeholders of the base query, in order.
        params.add(DistFROM.trim()); params.add(DistTO.trim());
        params.add(scFROM.trim()); params.add(scTO.trim()); params.add(schoolYear.trim());
        params.add(periodFROM); params.add(periodTO); params.add(markFROM); params.add(markTO);
        // Walks the grade list and binds every grade from gradeFROM through gradeTO, inclusive.
        // For example, "09" to "12" binds 09, 10, 11 and 12. If the range is reversed, such as
        // "10" to "05", binding starts at 10 and runs to 12.
        if (!gradeFROM.equals("") && !gradeTO.equals("")) {
            q.append(" and g.grgrade in (");
            String[] all = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
            boolean in = false, first = true;
            for (String g : all) {
                if (g.equals(gradeFROM)) in = true;
                if (in) { q.append(first ? "?" : ",?"); params.add(g); first = false; }
                if (g.equals(gradeTO)) in = false;
            }
            // If no grade matched, an empty string is appended so the IN list is still valid SQL.
            if (first) q.append("''");
            q.append(")");
        }
        Vector<String> cats = new Vector<String>();
        // Blank record types are dropped and repeats are removed, so F, F, "", E binds only F and
        // E.
        for (String c : new String[] {cat1, cat2, cat3, cat4})
            if (c != null && !c.trim().equals("") && !cats.contains(c.trim())) cats.add(c.trim());
        if (!cats.isEmpty()) {
            q.append(" and g.grrectype in (");
            for (int i = 0; i < cats.size(); i++) { q.append(i == 0 ? "?" : ",?"); params.add(cats.get(i)); }
            q.append(")");
        }
        // Dates filter only when both are set. They are cast as dates, which relies on the dashed
        // form that showDate stores.
        if (!dateFROM.trim().equals("") && !dateTO.trim().equals("")) {
            q.append(" and g.grrecdate >= cast(? as date) and g.grrecdate <= cast(? as date)");
            params.add(dateFROM.trim()); params.add(dateTO.trim());
        }
        if (!enthnicS.equals("")) { q.append(" and s.stethnic = ?"); params.add(enthnicS); }
        // If both flags were ever true, maleFlag would win. The radio listeners set only one of
        // the two.
        if (maleFlag) q.append(" and s.stgender = 'M'");
        else if (femaleFlag) q.append(" and s.stgender = 'F'");
        if (!corT.equals("")) { q.append(" and upper(g.grcorcode) = ?"); params.add(corT); }
        if (!newName.equals("")) {
            // A % anywhere in the name switches to LIKE. The name is uppercased to match
            // upper(g.grcorlocal).
            q.append(newName.indexOf('%') > -1 ? " and upper(g.grcorlocal) like ?" : " and upper(g.grcorlocal) = ?");
            params.add(newName.toUpperCase());
        }
        Vector<String> groups = new Vector<String>();
        for (String g : new String[] {gp1, gp2, gp3})
            if (!g.equals("")) groups.add(g);
        if (!groups.isEmpty()) {
            // A grade passes when its course, in the same district and either its own school or
            // school 700, belongs to any chosen group.
            q.append(" and exists (select 1 from courses c where c.codistrict = g.grdistrict"
                    + " and (c.coschool = g.grschool or c.coschool = '700') and c.cocorlocal = g.grcorlocal and c.cogroup in (");
            for (int i = 0; i < groups.size(); i++) { q.append(i == 0 ? "?" : ",?"); params.add(groups.get(i)); }
            q.append("))");
        }
        String[][] act = {{"tsacteng", swsActEnglish}, {"tsactmath", swsActMath}, {"tsactread", swsActRead},
                {"tsactreason", swsActReason}, {"tsactcomp", swsActComp}};
        // Limits that are blank or not integers are skipped. The CASE gives null for test values
        // that are not plain digits, so the comparison is not true and those students drop out.
        // For example, English 20 with ABOVE keeps students whose tsacteng is at least 21, and a
        // stored " 25 " still counts as 25.
        String op = swsGreaterLess.trim().equals("<") ? "<" : ">";
        for (String[] a : act) {
            if (a[1].equals("")) continue;
            try {
                Integer.parseInt(a[1]);
            } catch (NumberFormatException nfe) {
                continue;
            }
            q.append(" and exists (select 1 from test t where t.tssidno = g.grsidno and case when cast(t." + a[0]
                    + " as text) ~ '^ *[0-9]+ *$' then cast(trim(cast(t." + a[0] + " as text)) as integer) end " + op + " cast(? as integer))");
            params.add(a[1]);
        }
        // Grades flagged as imported are left out, while a null flag counts as not imported.
        q.append(" and (g.grisimport is null or g.grisimport = false)");
        q.append(" order by g.grschool, g.grteacher, g.grperiod, g.grcorlocal");

        criteriaLabel.setText("Districts: " + DistFROM + " - " + DistTO + " | Schools: " + scFROM + " - " + scTO
                + " | Year: " + schoolYear + " | Grades: " + gradeFROM + " - " + gradeTO);
        Vector<String[]> rows = new Vector<String[]>();
        try {
            Connection con = Master.getConnection();
            PreparedStatement ps = con.prepareStatement(q.toString());
            for (int i = 0; i < params.size(); i++)
                ps.setString(i + 1, params.get(i));
            ResultSet rs = ps.executeQuery();
            // The special-education store is built only when a sped filter is on. A row's student
            // id, column 6, decides whether the row is kept or dropped.
            isInCodeStore inSpec = null;
            if (spedFlag || nonFlag)
                inSpec = new isInCodeStore(new Date(), con, DistTO, "SPEC", "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'");
            while (rs.next()) {
                if (inSpec != null) {
                    boolean isSped = inSpec.isInCodeStore(text(rs.getString(6)));
                    if ((spedFlag && !isSped) || (nonFlag && isSped)) continue;
                }
                // Only school, teacher, period, course and mark are kept, in the order tally
                // expects.
                rows.add(new String[] {text(rs.getString(1)), text(rs.getString(2)), text(rs.getString(3)),
                        text(rs.getString(4)), text(rs.getString(5))});
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            System.out.println("sbgrades codeList: " + e);
            new showDialog(getContentPane(), "Unable to read the grades.\nError: " + e, true);
        }
        // If the average range is missing or not a number, the default 0 to 4 is used, which
        // admits every class.
        float from = 0f, to = 4f;
        try { from = Float.parseFloat(gpFROM); } catch (Exception e) { }
        try { to = Float.parseFloat(gpTO); } catch (Exception e) { }
        Vector report = tally(rows, swsPass, swsFail, from, to);
        Vector headers = new Vector();
        String[] h = {"SCH", "TEACHER", "PD COURSE", "TGR", "A", "A%", "B", "B%", "C", "C%", "D", "D%", "F", "F%", "O", "O%", "AVG"};
        for (String s : h) headers.add(s);
        // Cells are read-only, and each run replaces the whole model.
        myTable.setModel(new DefaultTableModel(report, headers) {
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * The report rows: rows holds {school, teacher, period, course, mark} sorted by school,
     * teacher, period and course. One row per class, then a "Total" row per teacher. A mark counts
     * under the first of A, B, C, D, F it holds (else O); with only passing (or only failing)
     * chosen, the other marks are left out. The average is (4A+3B+2C+D)/graded; a class shows only
     * when its average lies within avgFrom..avgTo, and only classes shown add to the total.
     */
    static Vector tally(Vector<String[]> rows, boolean passOnly, boolean failOnly, float avgFrom, float avgTo) {
        // Loops one step past the last row. At that step r is null, which forces the final class
        // line and teacher total to be written. For example, with marks A, A, B in one class and F
        // in the next for the same teacher, the output is a class line of total 3 (A 2, 66%; B 1,
        // 33%; average 3.67), then a line of total 1 with F 1 and average 0, then a Total line of
        // 4.
        Vector out = new Vector();
        int[] cls = new int[LETTERS.length];
        int[] tea = new int[LETTERS.length];
        String[] cur = null;
        for (int i = 0; i <= rows.size(); i++) {
            String[] r = i < rows.size() ? rows.get(i) : null;
            boolean newClass = cur == null || r == null || !r[0].equals(cur[0]) || !r[1].equals(cur[1])
                    || !r[2].equals(cur[2]) || !r[3].equals(cur[3]);
            if (cur != null && newClass) {
                // line returns null when the class counted nothing, for example when every mark
                // was filtered out. No row is shown then, and nothing is added to the teacher's
                // total.
                Vector line = line(cur[0], cur[1], cur[2] + " " + cur[3], cls);
                if (line != null && inRange(cls, avgFrom, avgTo)) {
                    out.add(line);
                    for (int k = 0; k < cls.length; k++) tea[k] += cls[k];
                }
                cls = new int[LETTERS.length];
                // A teacher total is written only when the school or teacher changes or the rows
                // end. If all of a teacher's classes fell outside the range, the total is zero and
                // no Total row is written.
                if (r == null || !r[0].equals(cur[0]) || !r[1].equals(cur[1])) {
                    Vector total = line("", "", "Total", tea);
                    if (total != null) out.add(total);
                    tea = new int[LETTERS.length];
                }
            }
            // Stops only after the pending class and teacher lines have been written.
            if (r == null) break;
            // cur moves on even when the mark is skipped below, so class boundaries stay correct
            // when filtering.
            cur = r;
            int k = letter(r[4]);
            // With pass-only, F and O marks are skipped. With fail-only, everything except F is
            // skipped, O included.
            if (passOnly != failOnly) {
                if (passOnly && k >= 4) continue;
                if (failOnly && k != 4) continue;
            }
            cls[k]++;
        }
        return out;
    }

    /** Index in LETTERS of a mark: the first of A, B, C, D, F it holds, else O. */
    static int letter(String mark) {
        // Checks the letters in the order A, B, C, D, F and returns the first one the mark
        // contains. For example, "B+" gives 1 and "P" gives 5.
        String m = mark == null ? "" : mark.toUpperCase();
        for (int k = 0; k < 5; k++)
            if (m.indexOf(LETTERS[k]) > -1) return k;
        return 5;
    }

    private static float average(int[] c) {
        // O marks are left out of the divisor and F counts as 0 points. The result is rounded to
        // two decimals: A 2 and B 1 give 11*100/3 = 366.67, which rounds to 367, so the average is
        // 3.67. With no letter marks at all the average is 0.
        int graded = c[0] + c[1] + c[2] + c[3] + c[4];
        if (graded == 0) return 0f;
        return Math.round((4f * c[0] + 3f * c[1] + 2f * c[2] + c[3]) * 100f / graded) / 100f;
    }

    private static boolean inRange(int[] c, float from, float to) {
        float avg = average(c);
        return avg >= from && avg <= to;
    }

    private static Vector line(String school, String teacher, String label, int[] c) {
        int total = 0;
        // The total includes O marks. Percentages use integer division and are truncated, so a row
        // can sum below 100; for example, 2 and 1 of 3 give 66 and 33.
        for (int n : c) total += n;
        if (total == 0) return null;
        Vector v = new Vector();
        v.add(school);
        v.add(teacher);
        v.add(label);
        v.add(String.valueOf(total));
        for (int n : c) {
            v.add(String.valueOf(n));
            v.add(String.valueOf(n * 100 / total));
        }
        v.add(String.valueOf(average(c)));
        return v;
    }
}
