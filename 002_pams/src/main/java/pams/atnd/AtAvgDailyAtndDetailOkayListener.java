/*
 * Runs when Okay is pressed in the average-daily-attendance setup. It copies every selection from
 * the combos, text fields and checkbox into the shared detail window, and can build the sped
 * statistics object. It then saves the range choices as preferences, closes all setup dialogs,
 * loads the school days and calls codeList. Failures while building the statistics or saving
 * preferences are printed and skipped, so only a failure in the copying steps stops the run.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import pams.misc.miscSpedStats;

// closes 1st dailog (grade)and sets necessary items to perform 1st query
class AtAvgDailyAtndDetailOkayListener implements ActionListener {
	/**
	 * gradeTo is taken from the first combo argument and gradeFrom from the second, so callers
	 * must pass the to-combo first; scToC likewise comes before scFromC.
	 */
	final JComboBox gradeTo;
	final JComboBox gradeFrom;
  final JComboBox distFromC;
  final JComboBox distToC;
  final JComboBox scToC;
  final JComboBox scFromC;
  final JTextField dateFromC;
  final JCheckBox special;
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailOkayListener(atAvgDailyAtndDetail avgdaily, JComboBox jcombobox, JComboBox jcombobox1, 
                          JComboBox jcombobox2, JComboBox jcombobox3, JComboBox jcombobox4, JComboBox jcombobox5, 
                    JTextField jtextfield,JCheckBox special) {
    this.detail = avgdaily;
  this.gradeTo = jcombobox;
  this.gradeFrom = jcombobox1;
    this.distFromC = jcombobox2;
    this.distToC = jcombobox3;
    this.scToC = jcombobox4;
    this.scFromC = jcombobox5;
    this.dateFromC = jtextfield;
    this.special = special;
  }

  /**
   * Every combo must have a selection; a null getSelectedItem throws before any state is saved.
   */
  public void actionPerformed(ActionEvent e) {
   // The district and school values read here replace whatever the item listeners stored earlier,
   // so the combos' current selections are what stays in the detail window.
   detail.gradeTO =  gradeTo.getSelectedItem().toString();
   detail.gradeFROM =  gradeFrom.getSelectedItem().toString();
   detail.schoolYear = detail.year.getSelectedItem().toString();
   detail.DistFROM = distFromC.getSelectedItem().toString();
   detail.DistTO = distToC.getSelectedItem().toString();
   detail.scTO =  scToC.getSelectedItem().toString();
   detail.scFROM = scFromC.getSelectedItem().toString();
   String enthnicS = detail.enthn.getSelectedItem().toString(); 
   // Dates are taken exactly as typed, with no format check here.
   detail.dateFROM = dateFromC.getText();
   detail.dateTO = detail.dateToC.getText();
   // The returned selection is discarded, so this call has no effect on the state copied below.
   detail.attdL.getSelectedValues();
     
    if (special.isSelected()) {
    	detail.install = true;
    } else {
    	detail.install = false;
    }
    
	detail.race = "ALL";
    if (!enthnicS.equals("")) {
		// For an entry longer than two characters, everything from the third character on becomes
		// the race and the first character becomes the code. For example, "W White" gives race
		// "White" and code "W". An entry shorter than two characters throws here.
		detail.race = enthnicS.substring(2);
		enthnicS = enthnicS.substring(0,1).trim();
	}

    // Sped statistics are built only when the special box is ticked and either the sped or the
    // non-sped filter is chosen.
    if (detail.install && (detail.nonFlag || detail.spedFlag)) {
		try {
			// The statistics object is given a new statement from dlink plus dateTO and
			// schoolYear. For that reason it is built only after those fields are copied above.
			detail.myJsped = new miscSpedStats(detail.dlink.createStatement(), detail.dateTO, detail.schoolYear);
			if (detail.DEBUG) System.out.println("DO I GET THROUGH");

	    } catch (Exception eu) {
		    // Any failure, including a null dlink, is printed here. Because the constructor never
		    // returned, myJsped keeps its previous value.
		    System.out.println("NO RETURN STMT: " + eu);
		}


	}
 	 try {
		// A failure while saving preferences is printed and does not stop the query.
		detail.myPreferences.setPreference("DistFrom", detail.DistFROM);
		detail.myPreferences.setPreference("DistTo", detail.DistTO);
		detail.myPreferences.setPreference("ScFrom", detail.scFROM);
		detail.myPreferences.setPreference("ScTo", detail.scTO);
		detail.myPreferences.setPreference("GradeFrom", detail.gradeFROM);
		detail.myPreferences.setPreference("GradeTo", detail.gradeTO);
		detail.myPreferences.setPreference("DateFrom", detail.dateFROM);
		detail.myPreferences.setPreference("DateTo", detail.dateTO);		
   } catch (Exception prefError) {
     prefError.printStackTrace();
   }
   
   // All three setup dialogs are closed before the school days are loaded and codeList runs.
   detail.setupDial.dispose();
   detail.setupDial2.dispose();
   detail.setupDial1.dispose();
   
   // A new empty vector replaces the old one on every press, so days held from an earlier run are
   // dropped before populateSchoolDays receives it.
   detail.schoolDaysV = new Vector();
   detail.populateSchoolDays(detail.schoolDaysV);

   detail.codeList();
 }
}
