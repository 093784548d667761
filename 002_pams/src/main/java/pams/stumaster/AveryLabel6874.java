package pams.stumaster;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PamsColors;
import pams.misc.secadd;

/**
 * Setup of the student labels on Avery 6874 sheets: the year, whether students who left are
 * skipped, the label column to start in (1 to 3) and whether each label carries the student's
 * class schedule. Select Students opens the last-name selector, which prints the labels and comes
 * back here with its Setup button.
 */
public class AveryLabel6874 extends JFrame {

    public AveryLabel6874(Master m) {
        secadd thisAdd = new secadd(m, "Stu Master", "Student Labels 6874");
        final String district = thisAdd.schoolDistrictS == null ? "" : thisAdd.schoolDistrictS.trim();
        final String school = thisAdd.schoolNumberS == null ? "" : thisAdd.schoolNumberS.trim();
        setTitle("Student Labels (Avery 6874)      AveryLabel6874");
        final JComboBox yearC = new JComboBox(stAuditFrame.list("SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC"));
        if (m.getSA().getCurrentYear() != null) yearC.setSelectedItem(m.getSA().getCurrentYear().trim());
        final JCheckBox skipLeft = new JCheckBox("Skip students who left", true);
        final JComboBox columnC = new JComboBox(new String[] {"1", "2", "3"});
        final JCheckBox schedule = new JCheckBox("Print the class schedule");
        JButton selectB = new JButton("Select Students");
        JButton quitB = new JButton("Quit");
        selectB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
                new LnameSelector(AveryLabel6874.this, district, school, String.valueOf(yearC.getSelectedItem()).trim(),
                    // the selector compares the column with ==, so it is passed interned
                    skipLeft.isSelected(), ((String) columnC.getSelectedItem()).intern(), schedule.isSelected());
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBackground(PamsColors.panelbg);
        p.add(new JLabel("Year:")); p.add(yearC);
        p.add(new JLabel("Start in label column:")); p.add(columnC);
        p.add(skipLeft); p.add(schedule);
        p.add(selectB); p.add(quitB);
        getContentPane().add(p);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
