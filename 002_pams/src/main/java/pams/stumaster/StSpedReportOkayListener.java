/*
 * Handles OK on the stSpedReport setup by copying the as-of date, school year and district and
 * school ranges from the dialog controls into the report's fields. It then saves the ranges and
 * year as preferences, calls codeList, and closes both setup dialogs. The four Choice controls
 * come in through the constructor, while the date field and the year control are reached through
 * the report itself.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportOkayListener implements ActionListener {
	final Choice distFromC;
	final Choice distToC;
	final Choice scToC;
	final Choice scFromC;
	final stSpedReport report;

	/**
	 * Only references to the live controls are kept, so getSelectedItem returns whatever is
	 * selected at the moment OK is pressed.
	 */
	StSpedReportOkayListener(stSpedReport report, Choice distFromC, Choice distToC, Choice scToC, Choice scFromC) {
		this.report = report;
	this.distFromC = distFromC;
	this.distToC = distToC;
	this.scToC = scToC;
	this.scFromC = scFromC;
	}
	public void actionPerformed(ActionEvent e) {
		// The values are read straight from the controls, so the report uses what is shown even if
		// no item event has fired.
		report.asOfDate = report.dateToC.getText();
		report.schoolYear = (report.year.getSelectedItem()).toString();
		report.DistFROM = this.distFromC.getSelectedItem();
		report.DistTO = this.distToC.getSelectedItem();
		report.scTO = this.scToC.getSelectedItem();
		report.scFROM = this.scFromC.getSelectedItem();
		// Preference failures are ignored silently, so the report still runs.
		try {
			report.myPreferences.setPreference("DistrictTo", report.DistTO);
			report.myPreferences.setPreference("DistrictFrom", report.DistFROM);
			report.myPreferences.setPreference("SchoolTo", report.scTO);
			report.myPreferences.setPreference("SchoolFrom", report.scFROM);
			report.myPreferences.setPreference("Year", report.year.getSelectedItem().toString());
		}
		catch (Exception pref) {
		}
		// The report is built before both setup dialogs are closed.
		report.codeList();
		report.setupDial2.dispose();
		report.setupDial.dispose();

}
}
