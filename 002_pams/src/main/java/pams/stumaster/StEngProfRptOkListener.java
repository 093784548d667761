/*
 * Runs the English proficiency report from its setup dialog. It snapshots ten checkboxes, reads
 * the grade range, year, school range and district range, trims them, and stores them on
 * stEngProfRpt. It then writes eight preferences and passes the ten flags plus the grade and year
 * strings to EnglishSQL. School and district ranges reach the report only through the outer
 * object's fields, not as arguments. The as-of date is read from the outer object's own field, not
 * from a control passed in.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * Handles the run action of the setup dialog: it gathers every filter, saves them as preferences,
 * builds the report and closes the dialog.
 */
class StEngProfRptOkListener implements ActionListener {
    /**
     * The checkboxes arrive in the order five, six, seven, one, two, three, four, eight, nine,
     * ten, and the choices as school to, school from, district to, district from. A caller passing
     * them in another order swaps filters without any error.
     */
    StEngProfRptOkListener(  stEngProfRpt local,
                      JCheckBox fiveBox, JCheckBox sixBox,
                      JCheckBox sevenBox, JCheckBox oneBox, JCheckBox twoBox,
                      JCheckBox threeBox, JCheckBox fourBox, JCheckBox eightBox,
                      JCheckBox nineBox, JCheckBox tenBox,
                      JComboBox gradeToBox, JComboBox gradeFromBox, Choice ccToC,
                      Choice ccFromC, Choice ccTOD, Choice ccFROMD)
           
    {   outer = local;
        five = fiveBox;
        six = sixBox;
        seven = sevenBox;
        one = oneBox;
        two = twoBox;
        three = threeBox;
        four = fourBox;
        eight = eightBox;
        nine = nineBox;
        ten = tenBox;
        gradeTo = gradeToBox;
        gradeFrom = gradeFromBox;
        scToC = ccToC;
        scFromC = ccFromC;
        distToC = ccTOD;
        distFromC = ccFROMD;
    }
    /**
     * Each checkbox is read once into a local flag, so the report call below gets a snapshot taken
     * at press time.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        boolean oneSel = false;
        boolean twoSel = false;
        boolean threeSel = false;
        boolean fourSel = false;
        boolean fiveSel = false;
        boolean sixSel = false;
        boolean sevenSel = false;
        boolean eightSel = false;
        boolean nineSel = false;
        boolean tenSel = false;
        // The flags are gathered five to seven first, then one to four and eight to ten, but
        // EnglishSQL receives them in numeric order one to ten.
        if (five.isSelected())
            fiveSel = true;
        if (six.isSelected())
            sixSel = true;
        if (seven.isSelected())
            sevenSel = true;
        if (one.isSelected())
            oneSel = true;
        if (two.isSelected())
            twoSel = true;
        if (three.isSelected())
            threeSel = true;
        if (four.isSelected())
            fourSel = true;
        if (eight.isSelected())
            eightSel = true;
        if (nine.isSelected())
            nineSel = true;
        if (ten.isSelected())
            tenSel = true;
        // Every selection is trimmed before use. A combo or choice with no selected item would
        // throw here, before anything is saved or run.
        String gradeToStr = gradeTo.getSelectedItem().toString().trim();
        // GRADETO and GRADEFROM hold the same trimmed strings that are later passed to EnglishSQL
        // as arguments.
        outer.GRADETO = gradeToStr;
        String gradeFromStr = gradeFrom.getSelectedItem().toString().trim();
        outer.GRADEFROM = gradeFromStr;
        String yearStr = outer.year.getSelectedItem().toString().trim();
        outer.schoolYear = yearStr;
        // These four replace whatever the item listeners stored, now trimmed, so the report always
        // sees trimmed school and district values.
        outer.scTO = scToC.getSelectedItem().toString().trim();
        outer.scFROM = scFromC.getSelectedItem().toString().trim();
        outer.DistTO = distToC.getSelectedItem().toString().trim();
        outer.DistFROM = distFromC.getSelectedItem().toString().trim();
        // The date is taken as raw field text, untrimmed, unlike the other filters.
        outer.dateFROM = outer.asOfDate.getText();
        // Preferences are written before the query runs, so the user's choices persist even if the
        // report fails.
        try {
            // Any setPreference that throws skips the remaining keys silently, while those already
            // written stay written.
            outer.myPreferences.setPreference("DistrictTo", outer.DistTO);
            outer.myPreferences.setPreference("DistrictFrom", outer.DistFROM);
            outer.myPreferences.setPreference("SchoolTo", outer.scTO);
            outer.myPreferences.setPreference("SchoolFrom", outer.scFROM);
            outer.myPreferences.setPreference("GradeFrom", gradeFromStr);
            outer.myPreferences.setPreference("GradeTo", gradeToStr);
            outer.myPreferences.setPreference("DateFrom", outer.dateFROM);
            // Year is stored untrimmed here, while yearStr passed to the report is trimmed.
            outer.myPreferences.setPreference("Year", 
                                         outer.year.getSelectedItem().toString());
        } catch (Exception ex) {
        }
        // Arguments are the ten flags in order one to ten, then grade from, grade to and the
        // trimmed year.
        outer.EnglishSQL(oneSel, twoSel, threeSel, fourSel, fiveSel, sixSel, sevenSel, eightSel, 
                   nineSel, tenSel, gradeFromStr, gradeToStr, yearStr);
        // The dialog is disposed only after EnglishSQL returns; an exception from it leaves the
        // dialog open.
        outer.setupDial.dispose();
    }

    /**
     * Final references to dialog controls, read only when the button is pressed.
     */
    final JCheckBox five; 
    final JCheckBox six;
    final JCheckBox seven;
    final JCheckBox one;
    final JCheckBox two;
    final JCheckBox three;
    final JCheckBox four;
    final JCheckBox eight;
    final JCheckBox nine;
    final JCheckBox ten;
    final JComboBox gradeTo;
    final JComboBox gradeFrom;
    final Choice scToC;
    final Choice scFromC;
    final Choice distToC;
    final Choice distFromC;
    final stEngProfRpt outer;
}
