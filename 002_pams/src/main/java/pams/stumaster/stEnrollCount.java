/*
 * The constructor opens a setup dialog of year and as-of date when open succeeds; OK stores the
 * year, disposes the dialog and calls count with the trimmed date, which runs one grouped query
 * and shows it.
 */
package pams.stumaster;

import java.awt.GridLayout;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.PamsColors;

/**
 * Enrollment counts: the students of a year enrolled on a date (entered by it and not left by it)
 * in each school and grade of the user's district, by gender, with the total.
 */
public class stEnrollCount extends stAuditFrame {

    public stEnrollCount(Master m) {
        addWindowListener(new StEnrollCountWindowListener(this));
        if (open(m, "stEnrollCount", "Enrollment Counts")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "Enrollment Counts Setup", true);
        // final so the anonymous listeners below can use it; it starts at today's date in the
        // MM/dd/yyyy form the query's to_date expects.
        final JTextField asOf = new JTextField(new java.text.SimpleDateFormat("MM/dd/yyyy").format(new Date()), 10);
        asOf.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) {
                showDate(asOf);
            }
        });
        JButton okB = new JButton("OK");
        okB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                schoolYear = text(year.getSelectedItem());
                setupDial.dispose();
                count(asOf.getText().trim());
            }
        });
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBackground(PamsColors.panelbg);
        p.add(new JLabel("Year:")); p.add(year);
        p.add(new JLabel("As of date:")); p.add(asOf);
        p.add(okB); p.add(new JLabel());
        setupDial.getContentPane().add(p);
        setupDial.pack();
        setupDial.setLocationRelativeTo(this);
        setupDial.setVisible(true);
    }

    void count(String asOf) {
        // A student counts when entered on or before the date, or with no entry date, and not left
        // by it; a leave on the as-of date itself excludes them. Genders other than M and F appear
        // only in Total. The district is bound twice for the '900' test, which passes every
        // district.
        showRows(words("School,Grade,Male,Female,Total"), rows("SELECT btrim(stschool), btrim(stgrade), "
            + "count(*) FILTER (WHERE btrim(stgender) = 'M'), count(*) FILTER (WHERE btrim(stgender) = 'F'), count(*) "
            + "FROM stu0001 WHERE styear = ? AND (stdistrict = ? OR ? = '900') "
            + "AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) "
            + "GROUP BY 1, 2 ORDER BY 1, 2", schoolYear, schoolDistrictS, schoolDistrictS, asOf, asOf),
            "Year " + schoolYear + "  As of " + asOf);
    }
}
