/*
 * Lists enrollment problems for the chosen year in one table. After the user's rights are checked,
 * a setup dialog asks for the year, and OK runs audit. audit builds one query per problem, joins
 * them with UNION ALL, and shows every result under a Problem column.
 */
package pams.stumaster;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PamsColors;

/**
 * Audit of the enrollment data of a year and the user's district: students enrolled at more than
 * one school at once (no leave date at each), records with no entry code, no grade or no school,
 * one row a problem.
 */
public class stenrollaud extends stAuditFrame {

    public stenrollaud(Master m) {
        // When open returns false, no setup or audit runs.
        if (open(m, "stenrollaud", "Audit Enrollment Data")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "Audit Enrollment Data Setup", true);
        JButton okB = new JButton("OK");
        okB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                schoolYear = text(year.getSelectedItem());
                setupDial.dispose();
                audit();
            }
        });
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBackground(PamsColors.panelbg);
        p.add(new JLabel("Year:")); p.add(year);
        p.add(okB); p.add(new JLabel());
        setupDial.getContentPane().add(p);
        setupDial.pack();
        setupDial.setLocationRelativeTo(this);
        setupDial.setVisible(true);
    }

    void audit() {
        String who = "SELECT btrim(s.stschool), btrim(s.stlname) || ', ' || btrim(s.stfname), btrim(s.stsidno), btrim(s.stgrade), "
            + "btrim(coalesce(s.stecode, '')), to_char(s.stedate,'MM/DD/YYYY'), ";
        // When the bound district is '900', every district's records pass the filter.
        String from = " FROM stu0001 s WHERE s.styear = ? AND (s.stdistrict = ? OR ? = '900') AND ";
        String[][] checks = {
            {"'Enrolled at another school too'", "s.stldate IS NULL AND EXISTS (SELECT 1 FROM stu0001 o WHERE o.styear = s.styear "
                + "AND o.stsidno = s.stsidno AND o.recnum <> s.recnum AND o.stschool <> s.stschool AND o.stldate IS NULL)"},
            {"'No entry code'", "btrim(coalesce(s.stecode, '')) = ''"},
            {"'No grade'", "btrim(coalesce(s.stgrade, '')) = ''"},
            {"'No school'", "btrim(coalesce(s.stschool, '')) = ''"}};
        StringBuilder sql = new StringBuilder();
        java.util.List params = new java.util.ArrayList();
        for (String[] c : checks) {
            // Each part has three placeholders, bound in the order year, district, district. With
            // four checks, that gives twelve parameters in the same order as the SQL text.
            sql.append(sql.length() == 0 ? "" : " UNION ALL ").append(who).append(c[0]).append(from).append(c[1]);
            params.add(schoolYear);
            params.add(schoolDistrictS);
            params.add(schoolDistrictS);
        }
        // A record with several problems appears once for each of them. ORDER BY 1, 2 sorts by
        // school and then by student name.
        showRows(words("School,Student Name,Sidno,Gd,Entry Code,Entry Date,Problem"),
            rows(sql + " ORDER BY 1, 2", params.toArray()), "Year " + schoolYear);
    }
}
