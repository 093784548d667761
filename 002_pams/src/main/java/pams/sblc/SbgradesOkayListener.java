/*
 * Handles the setup dialog's Okay button. It copies every setup choice into the owner's fields and
 * trims or shortens the filter strings. It saves the range choices as preferences, closes the
 * dialog and then runs the report through codeList. The constructor receives the dialog's local
 * widgets, but the ACT fields, year, group and ethnic combos are read straight from the owner.
 * codeList and tally read the owner fields set here, so all of them are assigned before the final
 * call.
 */
package pams.sblc;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Listener to handle action events
 */
class SbgradesOkayListener implements ActionListener {
    /**
     * These widgets are created locally by each sbgrades.setup call and handed in. Every opening
     * of the dialog builds a new listener bound to that dialog's own widgets.
     */
    final Choice distFromC;
    final Choice distToC;
    final JComboBox periodFrom;
    final JComboBox periodTo;
    final Choice scToC;
    final Choice scFromC;
    final JComboBox gradeTo;
    final JComboBox gradeFrom;
    final JComboBox gradingFrom;
    final JComboBox gradingTo;
    final JComboBox cat1;
    final JComboBox cat2;
    final JComboBox cat3;
    final JComboBox cat4;
    final JTextField TITLE;
    final JTextField gpToC;
    final JTextField gpFromC;
    final JTextField course;
    final JCheckBox special;
    final sbgrades owner;

    SbgradesOkayListener(sbgrades owner, Choice distFromC, Choice distToC, JComboBox periodFrom, JComboBox periodTo, Choice scToC, Choice scFromC, JComboBox gradeTo, JComboBox gradeFrom, JComboBox gradingFrom, JComboBox gradingTo, JComboBox cat1, JComboBox cat2, JComboBox cat3, JComboBox cat4, JTextField TITLE, JTextField gpToC, JTextField gpFromC, JTextField course, JCheckBox special) {
        this.owner = owner;
        this.distFromC = distFromC;
        this.distToC = distToC;
        this.periodFrom = periodFrom;
        this.periodTo = periodTo;
        this.scToC = scToC;
        this.scFromC = scFromC;
        this.gradeTo = gradeTo;
        this.gradeFrom = gradeFrom;
        this.gradingFrom = gradingFrom;
        this.gradingTo = gradingTo;
        this.cat1 = cat1;
        this.cat2 = cat2;
        this.cat3 = cat3;
        this.cat4 = cat4;
        this.TITLE = TITLE;
        this.gpToC = gpToC;
        this.gpFromC = gpFromC;
        this.course = course;
        this.special = special;
    }

    public void actionPerformed(ActionEvent e) {
        // ACT limits are copied as raw text. codeList later skips any limit that is blank or not
        // an integer.
        owner.swsActEnglish=String.valueOf(owner.swsActtxtEnglish.getText()).trim();
        owner.swsActMath=String.valueOf(owner.swsActtxtMath.getText()).trim();
        owner.swsActRead=String.valueOf(owner.swsActtxtRead.getText()).trim();
        owner.swsActReason=String.valueOf(owner.swsActtxtReason.getText()).trim();
        owner.swsActComp=String.valueOf(owner.swsActtxtComp.getText()).trim();


        // Pass and fail are only ever set true here; unchecking a box never resets them.
        if(owner.swsChkGP.isSelected())owner.swsPass=true;
        if(owner.swsChkGF.isSelected())owner.swsFail=true;
        // Every choice except ABOVE selects the less-than comparison. codeList uses only the
        // trimmed operator.
        if(owner.swsActOp.getSelectedItem().toString().equals("ABOVE"))owner.swsGreaterLess=" > ";
        else owner.swsGreaterLess=" < ";
        // getSelectedItem must return a non-null item on every combo used here, or toString
        // throws.
        owner.schoolYear=owner.year.getSelectedItem().toString();

        // Record types stay local and go to codeList as arguments, not as owner fields.
        String cat1S = null, cat2S = null, cat3S = null, cat4S = null;
        // District and school values are stored untrimmed. codeList trims them when it binds the
        // query parameters.
        owner.DistFROM = distFromC.getSelectedItem();
        owner.DistTO = distToC.getSelectedItem();
        // Period values keep the two-digit form of the combo items, for example "01" through "08",
        // and are bound as strings.
        owner.periodFROM =periodFrom.getSelectedItem().toString();
        owner.periodTO =periodTo.getSelectedItem().toString();
        owner.scTO = scToC.getSelectedItem();
        owner.scFROM = scFromC.getSelectedItem();

        // If either grade is blank, codeList leaves out the grade-level filter.
        owner.gradeTO = gradeTo.getSelectedItem().toString().trim();
        owner.gradeFROM = gradeFrom.getSelectedItem().toString().trim();

        owner.markFROM = gradingFrom.getSelectedItem().toString().trim();
        owner.markTO = gradingTo.getSelectedItem().toString().trim();

        // codeList drops blank record types and removes repeats, so choosing F twice filters on F
        // once.
        cat1S = cat1.getSelectedItem().toString().trim();
        cat2S = cat2.getSelectedItem().toString().trim();
        cat3S = cat3.getSelectedItem().toString().trim();
        cat4S = cat4.getSelectedItem().toString().trim();

       String gp1S = owner.group1.getSelectedItem().toString();
        String gp2S = owner.group2.getSelectedItem().toString();
        String gp3S = owner.group3.getSelectedItem().toString();
        String enthnicS = "";

// The course name may contain %. In that case codeList compares with LIKE instead of equality, and
// it always uppercases the name first.
String newName=TITLE.getText().trim();
// Only the first character of each group selection is kept.
if(!gp1S.equals(""))
        gp1S = gp1S.substring(0,1).trim();
        if(!gp2S.equals(""))
        gp2S = gp2S.substring(0,1).trim();
        if(!gp3S.equals(""))
        gp3S = gp3S.substring(0,1).trim();
            // The ethnic selection is cut to its first two characters, so a non-empty value
            // shorter than 2 throws.
            enthnicS = owner.enthn.getSelectedItem().toString();

        // The average range stays text here. codeList parses it to floats and falls back to 0 and
        // 4 when parsing fails.
        owner.gpTO = gpToC.getText().trim();
        owner.gpFROM = gpFromC.getText().trim();
        String corT=course.getText().trim();
        // The course code is stored uppercase.
        if(!corT.equals(""))
        corT=corT.toUpperCase();
        if(!enthnicS.equals(""))
        enthnicS = enthnicS.substring(0,2).trim();
            if(special.isSelected())owner.install=true;else owner.install=false;

        // Preference save errors are ignored so a failed save never blocks the report.
        try{
            // These keys are the ones setup reads back to prefill the next dialog. dateFROM and
            // dateTO are not taken from the dialog here; they hold whatever showDate last stored.
            owner.myPreferences.setPreference("DistrictTo",owner.DistTO);
            owner.myPreferences.setPreference("DistrictFrom",owner.DistFROM);
            owner.myPreferences.setPreference("SchoolTo",owner.scTO);
            owner.myPreferences.setPreference("SchoolFrom",owner.scFROM);
            owner.myPreferences.setPreference("DateFrom",owner.dateFROM);
            owner.myPreferences.setPreference("DateTo",owner.dateTO);
             owner.myPreferences.setPreference("GpTo",owner.gpTO);
            owner.myPreferences.setPreference("GpFrom",owner.gpFROM);
             owner.myPreferences.setPreference("Year",owner.year.getSelectedItem().toString());
        }catch(Exception pref){}



        // The dialog closes before codeList runs.
        owner.setupDial.dispose();

        owner.setupDial.dispose();

        // Argument order must match codeList's parameters; newName is the trimmed title text.
        owner.codeList(enthnicS,corT,gp1S,gp2S,gp3S,cat1S,cat2S,cat3S,cat4S,newName);
    }
}
