/*
 * The constructor runs setup only when open succeeds. setup builds a modal choice dialog with a
 * help dialog beside it, wires listener classes that are handed this frame, and gives the OK
 * listener the controls it reads. codeList builds a parameterised query from this frame's fields,
 * adds optional school and as-of filters, optionally drops rows by special education status, and
 * shows the result.
 */
package pams.stumaster;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.sped.isSped;
import pams.Master;
import pams.misc.PamsColors;

/**
 * The drop-out list: the students of a year, district and school(s) in a grade and ethnic range
 * who left (up to the as-of date when it is used) and did not enter again in the district that
 * year, with their leave date and code. With JSPED installed the list can be limited to special
 * education students or to the others.
 */
public class stDropOut extends stAuditFrame {

    /**
     * Grade codes in report order, also used by the other reports for their grade combos and, in
     * stDropExitAnalysis, for one count column each.
     */
    static final String[] GRADES = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    String DistFROM = "", scFROM = "", asOfDATE = "", gradeFROM = "-1", gradeTO = "12";
    /**
     * All four flags start false, so by default no as-of filter and no special education filter
     * apply.
     */
    boolean install = false, include = false, spedFlag = false, nonFlag = false;
    /**
     * The ethnic combos are fields because codeList reads their selections directly.
     */
    JComboBox ethFrom = new JComboBox(), ethTo = new JComboBox();

    public stDropOut(Master m) {
        addWindowListener(new StDropOutWindowListener(this));
        if (open(m, "stDropOut", "Drop Out List")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "Drop Out List Setup", true);
        setupDial2 = new JDialog(this, "Drop Out List", false);
        JTextArea help = new JTextArea("Lists the students who left and did not enter again.\n"
            + "Click the school field to pick schools (central office).");
        help.setEditable(false);
        setupDial2.getContentPane().add(help);
        setupDial2.pack();
        JComboBox distFromC = new JComboBox(list("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict"));
        DistFROM = saved("District", schoolDistrictS);
        distFromC.setSelectedItem(DistFROM);
        JTextField scFromC = new JTextField(saved("School", schoolNumberS), 12);
        // The as-of field starts at today's date in the MM/dd/yyyy form the query's to_date
        // expects.
        JTextField asOf = new JTextField(new java.text.SimpleDateFormat("MM/dd/yyyy").format(new Date()), 10);
        JComboBox gradeFrom = new JComboBox(GRADES), gradeTo = new JComboBox(GRADES);
        gradeFrom.setSelectedItem(saved("GradeFrom", "-1"));
        gradeTo.setSelectedItem(saved("GradeTo", "12"));
        JCheckBox special = new JCheckBox("JSPED installed", saved("Special", "F").equals("T"));
        JCheckBox asOfDate = new JCheckBox("Use the as of date", saved("asOfDate", "F").equals("T"));
        JRadioButton spedB = new JRadioButton("Sped only"), nonB = new JRadioButton("Non-sped only"), allB = new JRadioButton("All", true);
        ButtonGroup group = new ButtonGroup();
        group.add(spedB);
        group.add(nonB);
        group.add(allB);
        year.addActionListener(new StDropOutYearListener(this));
        // The year listener is also run once by hand with a null event, so whatever it loads is in
        // place before the dialog shows; it must accept a null event.
        new StDropOutYearListener(this).actionPerformed(null);
        // Selects the first ethnic entry when there is one; on an empty list the index -1 leaves
        // no selection and codeList falls back to "0".
        ethFrom.setSelectedIndex(ethFrom.getItemCount() > 0 ? 0 : -1);
        scFromC.addMouseListener(new StDropOutScFromMouseListener(this, distFromC, scFromC));
        distFromC.addItemListener(new StDropOutDistFromItemListener(this));
        asOf.addMouseListener(new StDropOutAsOfMouseListener(this, asOf));
        spedB.addActionListener(new StDropOutSpedListener(this));
        nonB.addActionListener(new StDropOutNonListener(this));
        allB.addActionListener(new StDropOutAllListener(this));
        JButton okB = new JButton("OK"), cancelB = new JButton("Cancel");
        okB.addActionListener(new StDropOutOkListener(this, distFromC, scFromC, asOf, gradeFrom, gradeTo, special, asOfDate));
        cancelB.addActionListener(new StDropOutCancelListener(this));
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBackground(PamsColors.panelbg);
        p.add(new JLabel("Year:")); p.add(year);
        p.add(new JLabel("District:")); p.add(distFromC);
        p.add(new JLabel("School(s):")); p.add(scFromC);
        p.add(new JLabel("Grade from:")); p.add(gradeFrom);
        p.add(new JLabel("Grade to:")); p.add(gradeTo);
        p.add(new JLabel("Ethnic from:")); p.add(ethFrom);
        p.add(new JLabel("Ethnic to:")); p.add(ethTo);
        p.add(new JLabel("As of date:")); p.add(asOf);
        p.add(asOfDate); p.add(special);
        p.add(spedB); p.add(nonB);
        p.add(allB); p.add(new JLabel());
        p.add(okB); p.add(cancelB);
        setupDial.getContentPane().add(p);
        setupDial.pack();
        setupDial.setLocationRelativeTo(this);
        setupDial2.setLocation(setupDial.getX() + setupDial.getWidth() + 10, setupDial.getY());
        // Help dialog first, since the modal setup dialog blocks in setVisible.
        setupDial2.setVisible(true);
        setupDial.setVisible(true);
    }

    /** Lists the drop-outs of the setup's choices. */
    void codeList() {
        List params = new ArrayList();
        // The NOT EXISTS drops a leaver who has another record in the same year, district and
        // student id whose entry date is on or after the leave date, so a student who left and
        // came back is not listed.
        String sql = "SELECT btrim(o.stschool), btrim(o.stlname) || ', ' || btrim(o.stfname) || ' ' || btrim(coalesce(o.stmidname, '')), "
            + "btrim(o.stsidno), btrim(o.stgrade), btrim(o.stethnic), btrim(o.stgender), to_char(o.stedate,'MM/DD/YYYY'), "
            + "to_char(o.stldate,'MM/DD/YYYY'), btrim(coalesce(o.stlcode, '')) FROM stu0001 o "
            + "WHERE o.styear = ? AND o.stdistrict = ? AND o.stldate IS NOT NULL "
            + "AND (CASE WHEN btrim(o.stgrade) ~ '^-?[0-9]+$' THEN btrim(o.stgrade)::int END) BETWEEN ?::int AND ?::int "
            + "AND btrim(o.stethnic) BETWEEN ? AND ? "
            + "AND NOT EXISTS (SELECT 1 FROM stu0001 n WHERE n.styear = o.styear AND n.stdistrict = o.stdistrict "
            + "AND n.stsidno = o.stsidno AND n.recnum <> o.recnum AND n.stedate >= o.stldate) ";
        params.add(schoolYear);
        params.add(DistFROM);
        params.add(gradeFROM);
        params.add(gradeTO);
        // Empty ethnic choices widen the range to 0 through 9 through code's fallback.
        params.add(code(ethFrom.getSelectedItem(), "0"));
        params.add(code(ethTo.getSelectedItem(), "9"));
        Vector schools = new Vector();
        // scFROM is a comma list of schools: quotes are stripped and blanks and 700 are skipped,
        // so "'101', 700, 102" gives 101 and 102, each bound to its own placeholder. If nothing is
        // left, no school filter is added and every school of the district is listed.
        for (String s : scFROM.replace("'", "").split(",")) {
            if (!s.trim().equals("") && !s.trim().equals("700")) schools.add(s.trim());
        }
        if (!schools.isEmpty()) {
            sql += "AND o.stschool IN (";
            for (int i = 0; i < schools.size(); i++) {
                sql += (i == 0 ? "?" : ", ?");
                params.add(schools.get(i));
            }
            sql += ") ";
        }
        // Leave dates after the as-of date are dropped only when include is set and the date is
        // not empty; otherwise every leave of the year counts.
        if (include && !asOfDATE.equals("")) {
            sql += "AND o.stldate <= to_date(?,'MM/DD/YYYY') ";
            params.add(asOfDATE);
        }
        Vector r = rows(sql + "ORDER BY 1, o.stlname, o.stfname", params.toArray());
        // The special education filter runs in Java after the query, and only when JSPED is marked
        // installed and one of the two narrowing flags is set.
        if (install && (spedFlag || nonFlag)) {
            isSped sped = new isSped(new Date(), Master.getConnection());
            // Walks backwards so removeElementAt does not shift rows not yet checked. Column 2 is
            // the student id; a row stays only when isSpedStudent equals spedFlag, so true keeps
            // special education students and false keeps the others.
            for (int i = r.size() - 1; i >= 0; i--) {
                if (sped.isSpedStudent(((Vector) r.elementAt(i)).elementAt(2).toString()) != spedFlag) r.removeElementAt(i);
            }
        }
        showRows(words("School,Student Name,Sidno,Gd,Eth,Gen,Entry Date,Leave Date,Leave Code"), r,
            "Year " + schoolYear + "  District " + DistFROM + "  Schools " + scFROM + "  Grades " + gradeFROM + "-" + gradeTO
            + (include ? "  As of " + asOfDATE : ""));
    }

    /** The code of an ethnic list entry ("0 White" gives "0"). */
    private static String code(Object entry, String otherwise) {
        String s = text(entry);
        // The code is the first whitespace-separated word of the entry; an empty entry gives the
        // fallback.
        return s.equals("") ? otherwise : s.split("\\s+")[0];
    }
}
