/*
 * When OK is pressed, reads every setup control in one step, copies the values onto the owning
 * stLaSig2, and then runs its follow-up calls in a fixed order. The combo values are read through
 * toString, so a combo with no selection throws before anything is saved or closed.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * OK of the setup: takes the year, district, school, as-of date, grades and the JSPED flag,
 * saves them as preferences, closes the setup and fills the report card's counts.
 */
class StLaSig2OkayListener implements ActionListener {
    final stLaSig2 owner;
    final JComboBox distFromC;
    final JComboBox scFromC;
    final JTextField dateFromC;
    final JComboBox gradeTo;
    final JComboBox gradeFrom;
    final JCheckBox special;

    StLaSig2OkayListener(stLaSig2 owner, JComboBox distFromC, JComboBox scFromC, JTextField dateFromC, JComboBox gradeTo,
            JComboBox gradeFrom, JCheckBox special) {
        this.owner = owner;
        this.distFromC = distFromC;
        this.scFromC = scFromC;
        this.dateFromC = dateFromC;
        this.gradeTo = gradeTo;
        this.gradeFrom = gradeFrom;
        this.special = special;
    }

    public void actionPerformed(ActionEvent e) {
        // The year comes from the owner's own yearCB, while the other controls are the ones handed
        // to the constructor.
        owner.schoolYear = owner.yearCB.getSelectedItem().toString().trim();
        owner.DistFROM = distFromC.getSelectedItem().toString().trim();
        // district takes the same trimmed text as DistFROM.
        owner.district = owner.DistFROM;
        owner.scFROM = scFromC.getSelectedItem().toString().trim();
        owner.dateFROM = dateFromC.getText().trim();
        // The grades are stored untrimmed, unlike the other combo values.
        owner.gradeTO = gradeTo.getSelectedItem().toString();
        owner.gradeFROM = gradeFrom.getSelectedItem().toString();
        owner.install = special.isSelected();
        // saveSetup runs only after every field is set, so it sees the values just read. The
        // dialog is closed before sysFile and the three settings calls run.
        owner.saveSetup();
        owner.setupDial.dispose();
        owner.sysFile();
        owner.settingsExcept();
        owner.settingsLunch();
        owner.settingsMobility();
    }
}
