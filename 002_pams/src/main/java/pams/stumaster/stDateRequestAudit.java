/*
 * Runs in two steps: the constructor opens the modal setup dialog only when open succeeds, and its
 * OK button stores the chosen year, disposes the dialog and calls audit. audit joins one SELECT
 * per check with UNION ALL, binds the parameters in placeholder order and hands the rows to
 * showRows sorted by school and name.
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
 * Audit of the student master's dates for a year and the user's district: the records with no
 * entry date, a leave date before the entry date, a leave date without a leave code or a leave
 * code without a date, or no birth date, one row a problem.
 */
public class stDateRequestAudit extends stAuditFrame {

    public stDateRequestAudit(Master m) {
        // The window listener is added before open, so it is in place even when open fails and
        // setup is skipped.
        addWindowListener(new StDateRequestAuditWindowListener(this));
        if (open(m, "stDateRequestAudit", "Student Date Audit")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "Student Date Audit Setup", true);
        JButton okB = new JButton("OK");
        okB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // The year is read when OK is pressed, not when the dialog opens, so the last
                // combo choice is used.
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
        String who = "btrim(stschool), btrim(stlname) || ', ' || btrim(stfname), btrim(stsidno), btrim(stgrade), "
            + "to_char(stedate,'MM/DD/YYYY'), to_char(stldate,'MM/DD/YYYY'), btrim(coalesce(stlcode, '')), ";
        String from = " FROM stu0001 WHERE styear = ? AND (stdistrict = ? OR ? = '900') AND ";
        // Each pair is a quoted SQL literal for the Problem column and a WHERE condition; a
        // student with two problems appears in two rows.
        String[][] checks = {
            {"'No entry date'", "stedate IS NULL"},
            {"'Leave date before entry date'", "stldate < stedate"},
            {"'Leave date without a leave code'", "stldate IS NOT NULL AND btrim(coalesce(stlcode, '')) = ''"},
            {"'Leave code without a leave date'", "stldate IS NULL AND btrim(coalesce(stlcode, '')) <> ''"},
            {"'No birth date'", "stbirthdate IS NULL"}};
        StringBuilder sql = new StringBuilder();
        java.util.List params = new java.util.ArrayList();
        for (String[] c : checks) {
            // Only the first SELECT has no UNION ALL prefix; with five checks the text holds five
            // SELECTs and fifteen placeholders.
            sql.append(sql.length() == 0 ? "" : " UNION ALL ").append("SELECT ").append(who).append(c[0]).append(from).append(c[1]);
            params.add(schoolYear);
            params.add(schoolDistrictS);
            // The district is bound twice because the condition tests it against stdistrict and
            // against the literal '900', which lets district 900 see every district.
            params.add(schoolDistrictS);
        }
        showRows(words("School,Student Name,Sidno,Gd,Entry Date,Leave Date,Leave Code,Problem"),
            rows(sql + " ORDER BY 1, 2", params.toArray()), "Year " + schoolYear);
    }

    void closeall() {
        dispose();
    }
}
