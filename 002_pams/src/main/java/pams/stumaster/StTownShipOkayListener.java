/*
 * The constructor collects the two grade boxes, four range choices and five check boxes used when
 * OK fires. At click time each value is read and trimmed into the owner's fields, the ranges and
 * year are saved as preferences, and the setup dialog closes. codeList then receives the five
 * check-box states in order, one to five.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * OK of the setup: takes the year, district and school ranges, grades and as-of date, saves the
 * ranges as preferences, closes the setup and lists the students of the chosen townships and
 * ranges (710s, 711s, 810s, 811s, out of district).
 */
class StTownShipOkayListener implements ActionListener {
    final stTownShip owner;
    final JComboBox gradeTo, gradeFrom;
    final Choice distFromC, distToC, scToC, scFromC;
    final JCheckBox one, two, three, four, five;

    StTownShipOkayListener(stTownShip owner, JComboBox gradeTo, JComboBox gradeFrom, Choice distFromC, Choice distToC,
            Choice scToC, Choice scFromC, JCheckBox one, JCheckBox two, JCheckBox three, JCheckBox four, JCheckBox five) {
        this.owner = owner;
        this.gradeTo = gradeTo;
        this.gradeFrom = gradeFrom;
        this.distFromC = distFromC;
        this.distToC = distToC;
        this.scToC = scToC;
        this.scFromC = scFromC;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
    }

    public void actionPerformed(ActionEvent e) {
        // An empty Choice or combo box makes getSelectedItem return null, and the trim then throws
        // before any field after it is set or anything is saved.
        owner.schoolYear = owner.year.getSelectedItem().trim();
        owner.gradeTO = gradeTo.getSelectedItem().toString().trim();
        owner.gradeFROM = gradeFrom.getSelectedItem().toString().trim();
        owner.DistFROM = distFromC.getSelectedItem().trim();
        owner.DistTO = distToC.getSelectedItem().trim();
        owner.scFROM = scFromC.getSelectedItem().trim();
        owner.scTO = scToC.getSelectedItem().trim();
        owner.dateTO = owner.dateToC.getText().trim();
        // A preference failure prints its stack trace and the handler carries on, so the list
        // still runs.
        try {
            owner.myPreferences.setPreference("DistrictTo", owner.DistTO);
            owner.myPreferences.setPreference("DistrictFrom", owner.DistFROM);
            owner.myPreferences.setPreference("SchoolTo", owner.scTO);
            owner.myPreferences.setPreference("SchoolFrom", owner.scFROM);
            owner.myPreferences.setPreference("Year", owner.schoolYear);
        } catch (Exception pref) {
            pref.printStackTrace();
        }
        // The setup dialog is gone before codeList starts, unlike the sport-code OK handler, which
        // closes its dialogs afterwards.
        owner.setupDial.dispose();
        owner.codeList(one.isSelected(), two.isSelected(), three.isSelected(), four.isSelected(), five.isSelected());
    }
}
