/*
 * The constructor opens a one-field setup dialog when open succeeds; OK stores the year, disposes
 * the dialog and calls analyse, which builds a cross-tab query with one count column per entry of
 * stDropOut.GRADES and shows it.
 */
package pams.stumaster;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PamsColors;

/**
 * Drop and exit analysis: the students of a year and the user's district who left, counted by
 * leave code and grade, with the total of each code.
 */
public class stDropExitAnalysis extends stAuditFrame {

    JFrame thisFrame = this;

    public stDropExitAnalysis(Master m) {
        addWindowListener(new StDropExitAnalysisWindowListener(this));
        if (open(m, "stDropExitAnalysis", "Drop/Exit Analysis")) setup();
    }

    void setup() {
        setupDial = new JDialog(this, "Drop/Exit Analysis Setup", true);
        JButton okB = new JButton("OK");
        okB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                schoolYear = text(year.getSelectedItem());
                setupDial.dispose();
                analyse();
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

    void analyse() {
        StringBuilder cols = new StringBuilder("btrim(coalesce(stlcode, ''))");
        StringBuilder heads = new StringBuilder("Leave Code");
        // Columns and headings are built in the same loop so they stay aligned; with fourteen
        // grades a row holds the leave code, fourteen grade counts and the total.
        for (String g : stDropOut.GRADES) {
            cols.append(", count(*) FILTER (WHERE btrim(stgrade) = '").append(g).append("')");
            heads.append(",").append(g);
        }
        // Only rows with a leave date are grouped; blank and NULL leave codes form one group with
        // an empty code. A grade outside GRADES is counted in Total but in no grade column.
        // District 900 passes every district.
        showRows(words(heads + ",Total"), rows("SELECT " + cols + ", count(*) FROM stu0001 "
            + "WHERE styear = ? AND (stdistrict = ? OR ? = '900') AND stldate IS NOT NULL GROUP BY 1 ORDER BY 1",
            schoolYear, schoolDistrictS, schoolDistrictS), "Year " + schoolYear);
    }
}
