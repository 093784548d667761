/*
 * The constructor runs setup only when open succeeds. setup fills the range choices, seeds the
 * range fields from their starting selections, labels the code boxes from manReader's english_prof
 * list and wires listener classes, including those that make the two groups of four exclude each
 * other. EnglishSQL takes the ten box states with grade and year values, builds one parameterised
 * query and shows it.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import PamsCoreLib.misc.manReader;
import pams.Master;
import pams.misc.PamsColors;

/**
 * The English proficiency report: the students of a year, district range, school range and grade
 * range with an English proficiency code, with their home language and LEP source. The eight code
 * boxes are the first eight codes of the "english_prof" list, in two groups of four that exclude
 * each other; ticked codes limit the list to them (none ticked: every code). Two more boxes add
 * the students without a code and keep only the students enrolled on the as-of date.
 */
public class stEngProfRpt extends stAuditFrame {

    /**
     * Range bounds read by EnglishSQL; dateFROM is the as-of text it binds for the enrolled-only
     * filter.
     */
    String DistFROM = "", DistTO = "", scFROM = "", scTO = "", GRADEFROM = "-1", GRADETO = "12", dateFROM = "";
    /**
     * Kept as a field and starts at today's date in the MM/dd/yyyy form the query's to_date
     * expects.
     */
    JTextField asOfDate = new JTextField(new java.text.SimpleDateFormat("MM/dd/yyyy").format(new Date()), 10);
    /**
     * EnglishSQL maps box i to entry i of this list, so setup must have loaded it first.
     */
    private Vector codes = new Vector();

    public stEngProfRpt(Master m) {
        if (open(m, "stEngProfRpt", "English Proficiency Report")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "English Proficiency Setup", true);
        Choice distFromC = new Choice(), distToC = new Choice(), scFromC = new Choice(), scToC = new Choice();
        for (Object d : list("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict")) {
            distFromC.add(d.toString());
            distToC.add(d.toString());
        }
        for (Object s : list("SELECT DISTINCT spschool FROM sponsor ORDER BY spschool")) {
            scFromC.add(s.toString());
            scToC.add(s.toString());
        }
        distFromC.select(saved("DistrictFrom", schoolDistrictS));
        distToC.select(saved("DistrictTo", schoolDistrictS));
        scFromC.select(saved("SchoolFrom", schoolNumberS));
        scToC.select(saved("SchoolTo", schoolNumberS));
        // Seeding the fields here gives the report ranges even when no choice is changed, since
        // Choice.select does not fire item listeners.
        DistFROM = distFromC.getSelectedItem();
        DistTO = distToC.getSelectedItem();
        scFROM = scFromC.getSelectedItem();
        scTO = scToC.getSelectedItem();
        JComboBox gradeFrom = new JComboBox(stDropOut.GRADES), gradeTo = new JComboBox(stDropOut.GRADES);
        gradeFrom.setSelectedItem(saved("GradeFrom", "-1"));
        gradeTo.setSelectedItem(saved("GradeTo", "12"));
        codes = new manReader().getVector("english_prof");
        JCheckBox[] box = new JCheckBox[10];
        // With fewer than eight codes loaded the spare boxes get labels such as "Code 7";
        // EnglishSQL ignores them because their index is not below codes.size().
        for (int i = 0; i < 8; i++) box[i] = new JCheckBox(i < codes.size() ? codes.elementAt(i).toString().trim() : "Code " + (i + 1));
        box[8] = new JCheckBox("Students without a code");
        box[9] = new JCheckBox("Enrolled on the as of date only");
        // Each pass wires box i to a listener holding boxes 4 to 7 and box i+4 to one holding
        // boxes 0 to 3, so every box of one group knows the whole other group.
        for (int i = 0; i < 4; i++) {
            box[i].addActionListener(i == 0 ? (java.awt.event.ActionListener) new StEngProfRptOneBoxListener(this, box[4], box[5], box[6], box[7])
                : i == 1 ? new StEngProfRptTwoBoxListener(this, box[4], box[5], box[6], box[7])
                : i == 2 ? new StEngProfRptThreeBoxListener(this, box[4], box[5], box[6], box[7])
                : new StEngProfRptFourBoxListener(this, box[4], box[5], box[6], box[7]));
            box[i + 4].addActionListener(i == 0 ? (java.awt.event.ActionListener) new StEngProfRptFiveBoxListener(this, box[0], box[1], box[2], box[3])
                : i == 1 ? new StEngProfRptSixBoxListener(this, box[0], box[1], box[2], box[3])
                : i == 2 ? new StEngProfRptSevenBoxListener(this, box[0], box[1], box[2], box[3])
                : new StEngProfRptEightBoxListener(this, box[0], box[1], box[2], box[3]));
        }
        // The no-code box is handed the first group, boxes 0 to 3.
        box[8].addActionListener(new StEngProfRptNineBoxListener(this, box[0], box[1], box[2], box[3]));
        box[9].addActionListener(new StEngProfRptTenBoxListener(this));
        scFromC.addItemListener(new StEngProfRptScFromItemListener(this));
        scToC.addItemListener(new StEngProfRptScToItemListener(this));
        distFromC.addItemListener(new StEngProfRptDistFromItemListener(this));
        distToC.addItemListener(new StEngProfRptDistToItemListener(this));
        asOfDate.addMouseListener(new StEngProfRptAsOfDateMouseListener(this));
        JButton okB = new JButton("OK"), cancelB = new JButton("Cancel");
        // The boxes reach the OK listener in the order 4, 5, 6, 0, 1, 2, 3, 7, 8, 9, so a change
        // here must match that listener's parameter order.
        okB.addActionListener(new StEngProfRptOkListener(this, box[4], box[5], box[6], box[0], box[1], box[2], box[3], box[7],
            box[8], box[9], gradeTo, gradeFrom, scToC, scFromC, distToC, distFromC));
        cancelB.addActionListener(new StEngProfRptCancelListener(this));
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBackground(PamsColors.panelbg);
        p.add(new JLabel("Year:")); p.add(year);
        p.add(new JLabel("District from:")); p.add(distFromC);
        p.add(new JLabel("District to:")); p.add(distToC);
        p.add(new JLabel("School from:")); p.add(scFromC);
        p.add(new JLabel("School to:")); p.add(scToC);
        p.add(new JLabel("Grade from:")); p.add(gradeFrom);
        p.add(new JLabel("Grade to:")); p.add(gradeTo);
        p.add(new JLabel("As of date:")); p.add(asOfDate);
        for (JCheckBox b : box) p.add(b);
        p.add(okB); p.add(cancelB);
        setupDial.getContentPane().add(p);
        setupDial.pack();
        setupDial.setLocationRelativeTo(this);
        setupDial.setVisible(true);
    }

    /** Lists the students of the setup's choices; the flags are the ten boxes in order. */
    void EnglishSQL(boolean one, boolean two, boolean three, boolean four, boolean five, boolean six, boolean seven,
            boolean eight, boolean noCode, boolean enrolledOnly, String gradeFrom, String gradeTo, String year) {
        // Kept in an array so box i lines up with codes entry i.
        boolean[] picked = {one, two, three, four, five, six, seven, eight};
        List params = new ArrayList();
        String sql = "SELECT btrim(stschool), btrim(stlname) || ', ' || btrim(stfname) || ' ' || btrim(coalesce(stmidname, '')), "
            + "btrim(stsidno), btrim(stgrade), btrim(stethnic), btrim(stgender), btrim(coalesce(stenglishprof, '')), "
            + "btrim(coalesce(sthomelangcode, '')), btrim(coalesce(stlepsource, '')) FROM stu0001 "
            + "WHERE styear = ? AND stdistrict BETWEEN ? AND ? AND stschool BETWEEN ? AND ? "
            + "AND (CASE WHEN btrim(stgrade) ~ '^-?[0-9]+$' THEN btrim(stgrade)::int END) BETWEEN ?::int AND ?::int ";
        params.add(year);
        params.add(DistFROM);
        params.add(DistTO);
        params.add(scFROM);
        params.add(scTO);
        params.add(gradeFrom);
        params.add(gradeTo);
        String in = "";
        // Each ticked box with a loaded code adds a placeholder bound to the first word of its
        // entry; ticking the first and third boxes, for example, gives IN (?, ?).
        for (int i = 0; i < picked.length; i++) {
            if (picked[i] && i < codes.size()) {
                in += (in.equals("") ? "?" : ", ?");
                params.add(text(codes.elementAt(i)).split("\\s+")[0]);
            }
        }
        // With no code picked any non-blank code passes; otherwise only the picked codes pass.
        String hasCode = in.equals("") ? "btrim(coalesce(stenglishprof, '')) <> ''" : "btrim(stenglishprof) IN (" + in + ")";
        // The no-code box widens the filter with OR so blank or NULL codes also pass; with no code
        // ticked and the no-code box set, every student of the ranges is listed.
        sql += noCode ? "AND (" + hasCode + " OR btrim(coalesce(stenglishprof, '')) = '') " : "AND " + hasCode + " ";
        if (enrolledOnly) {
            // The as-of text is bound twice, for the entry and the leave bound; a student with no
            // entry or leave date is not excluded by it.
            sql += "AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) ";
            params.add(dateFROM.trim());
            params.add(dateFROM.trim());
        }
        showRows(words("School,Student Name,Sidno,Gd,Eth,Gen,English Prof,Home Language,LEP Source"),
            rows(sql + "ORDER BY 1, stlname, stfname", params.toArray()),
            "Year " + year + "  Districts " + DistFROM + "-" + DistTO + "  Schools " + scFROM + "-" + scTO + "  Grades "
            + gradeFrom + "-" + gradeTo);
    }
}
