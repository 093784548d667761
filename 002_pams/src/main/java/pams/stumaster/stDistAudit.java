/*
 * The constructor calls setup only when open succeeds; setup builds a modal dialog of choices with
 * a non-modal help dialog beside it and wires listener classes that are handed this frame.
 * codeList then reads this frame's fields, runs one grouped query over stu0001 with three filtered
 * counts and shows the rows, labelling each count column with its date.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PamsColors;

/**
 * The DOE audit of membership on three run dates: for a year, district, school range and grade
 * range, the number of students enrolled (entered by the date and not left by it) in each school
 * and grade on each of the three dates, so the counts sent on the dates can be checked.
 */
public class stDistAudit extends stAuditFrame {

    /**
     * Choices read by codeList; the grade range defaults to -1 through 12, the first and last of
     * stDropOut.GRADES.
     */
    String DistFROM = "", scFROM = "", scTO = "", gradeFROM = "-1", gradeTO = "12";
    /**
     * An empty date makes its count column zero, since each count's filter requires the date text
     * to be non-empty.
     */
    String run1Date = "", run2Date = "", run3Date = "";

    public stDistAudit(Master m) {
        if (open(m, "stDistAudit", "DOE Misc Audit")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "DOE Misc Audit Setup", true);
        // setupDial2 is non-modal so it stays readable while the modal setup dialog blocks.
        setupDial2 = new JDialog(this, "DOE Misc Audit", false);
        JTextArea help = new JTextArea("Counts the students enrolled in each school and grade\non each of the three dates.");
        help.setEditable(false);
        setupDial2.getContentPane().add(help);
        setupDial2.pack();
        Choice distFromC = new Choice(), scFromC = new Choice(), scToC = new Choice();
        for (Object d : list("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict")) distFromC.add(d.toString());
        for (Object s : list("SELECT DISTINCT spschool FROM sponsor ORDER BY spschool")) {
            scFromC.add(s.toString());
            scToC.add(s.toString());
        }
        // DistFROM is assigned here as well as selected, so codeList has a district even if the
        // choice is never changed; Choice.select does not fire item listeners.
        DistFROM = saved("DistrictFrom", schoolDistrictS);
        distFromC.select(DistFROM);
        scFromC.select(saved("SchoolFrom", schoolNumberS));
        scToC.select(saved("SchoolTo", schoolNumberS));
        // When SchoolTo has no saved value (saved gives back the empty default), the to-school
        // moves to the last entry, so the range runs to the highest school; the count check avoids
        // selecting index -1 on an empty list.
        if (scToC.getItemCount() > 0 && saved("SchoolTo", "").equals("")) scToC.select(scToC.getItemCount() - 1);
        JComboBox gradeFrom = new JComboBox(stDropOut.GRADES), gradeTo = new JComboBox(stDropOut.GRADES);
        gradeFrom.setSelectedItem(saved("GradeFrom", "-1"));
        gradeTo.setSelectedItem(saved("GradeTo", "12"));
        JTextField date1 = new JTextField(10), date2 = new JTextField(10), date3 = new JTextField(10);
        scFromC.addItemListener(new StDistAuditScFromItemListener(this));
        scToC.addItemListener(new StDistAuditScToItemListener(this));
        distFromC.addItemListener(new StDistAuditDistFromItemListener(this));
        date1.addMouseListener(new StDistAuditDate1MouseListener(this, date1));
        date2.addMouseListener(new StDistAuditDate2MouseListener(this, date2));
        date3.addMouseListener(new StDistAuditDate3MouseListener(this, date3));
        JButton okB = new JButton("OK"), cancelB = new JButton("Cancel");
        okB.addActionListener(new StDistAuditOkListener(this, distFromC, scFromC, scToC, date1, date2, date3, gradeFrom, gradeTo));
        cancelB.addActionListener(new StDistAuditCancelListener(this));
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBackground(PamsColors.panelbg);
        p.add(new JLabel("Year:")); p.add(year);
        p.add(new JLabel("District:")); p.add(distFromC);
        p.add(new JLabel("School from:")); p.add(scFromC);
        p.add(new JLabel("School to:")); p.add(scToC);
        p.add(new JLabel("Grade from:")); p.add(gradeFrom);
        p.add(new JLabel("Grade to:")); p.add(gradeTo);
        p.add(new JLabel("First date:")); p.add(date1);
        p.add(new JLabel("Second date:")); p.add(date2);
        p.add(new JLabel("Third date:")); p.add(date3);
        p.add(okB); p.add(cancelB);
        setupDial.getContentPane().add(p);
        setupDial.pack();
        setupDial.setLocationRelativeTo(this);
        // The help dialog is placed 10 pixels right of the setup dialog, so the setup dialog must
        // be packed and positioned first.
        setupDial2.setLocation(setupDial.getX() + setupDial.getWidth() + 10, setupDial.getY());
        // The help dialog is shown first because setVisible on the modal setup dialog blocks until
        // it closes.
        setupDial2.setVisible(true);
        setupDial.setVisible(true);
    }

    /** The counts of each school and grade on the three dates (a blank date counts nothing). */
    void codeList() {
        // Each count takes its date three times: the empty test, the entry bound (entered on or
        // before the date) and the leave bound (left after it). A missing entry or leave date does
        // not exclude a student.
        String count = "count(*) FILTER (WHERE ?::text <> '' AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) "
            + "AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')))";
        // Parameters follow placeholder order: nine for the three counts, then year, district,
        // school range and grade range. Grades that are not whole numbers become NULL and fail
        // BETWEEN, so they are never counted.
        java.util.Vector r = rows("SELECT btrim(stschool), btrim(stgrade), " + count + ", " + count + ", " + count
            + " FROM stu0001 WHERE styear = ? AND stdistrict = ? AND stschool BETWEEN ? AND ? "
            + "AND (CASE WHEN btrim(stgrade) ~ '^-?[0-9]+$' THEN btrim(stgrade)::int END) BETWEEN ?::int AND ?::int "
            + "GROUP BY 1, 2 ORDER BY 1, 2",
            run1Date, run1Date, run1Date, run2Date, run2Date, run2Date, run3Date, run3Date, run3Date,
            schoolYear, DistFROM, scFROM, scTO, gradeFROM, gradeTO);
        showRows(words("School,Grade," + label(run1Date, 1) + "," + label(run2Date, 2) + "," + label(run3Date, 3)), r,
            "Year " + schoolYear + "  District " + DistFROM + "  Schools " + scFROM + "-" + scTO + "  Grades " + gradeFROM + "-" + gradeTO);
    }

    /**
     * Column heading for a date: the trimmed date, or "Date n" when blank; for example label("  ",
     * 2) gives "Date 2".
     */
    private static String label(String date, int n) {
        return date.trim().equals("") ? "Date " + n : date.trim();
    }
}
