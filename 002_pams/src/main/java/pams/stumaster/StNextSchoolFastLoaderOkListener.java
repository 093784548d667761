/*
 * Runs the final step of the setup dialog for stNextSchoolFastLoader. It closes other windows,
 * reads the year, district, school, grade range and as-of date, and collects every blank one into
 * a single message; any message stops the action. A YES on the confirmation copies the values to
 * the loader, refreshes the title and the info label, and closes the dialog. It then calls
 * selectdisplaystudents and then selectdisplayschools. Any exception along the way is printed and
 * shown on thisPane.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Setup OK action: validates every setup field, asks for confirmation, stores the choices on the
 * loader, closes the dialog and loads the students and schools.
 */
class StNextSchoolFastLoaderOkListener implements ActionListener {
	/**
	 * The year, district and school combos come from the dialog; the grade combos, the as-of date
	 * field and the active checkbox are read from the loader.
	 */
	final JComboBox yrCombo;
	final JComboBox distCombo;
	final JComboBox schoolCombo;
	final JDialog setupDial;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderOkListener(stNextSchoolFastLoader loader, JComboBox yrCombo, JComboBox distCombo, JComboBox schoolCombo, JDialog setupDial) {
		this.loader = loader;
		this.yrCombo = yrCombo;
		this.distCombo = distCombo;
		this.schoolCombo = schoolCombo;
		this.setupDial = setupDial;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			// Other windows are closed first; a failure there is ignored so validation still runs.
			scUtility.closeAll();
		} catch (Exception closeredbox) {
		}
		try {
			// A combo with no selection makes toString throw here, which skips validation. The
			// catch then shows the generic problem dialog instead of the missing-field list.
			String tyrS = this.yrCombo.getSelectedItem().toString();
			String tdistS = this.distCombo.getSelectedItem().toString();
			String tschS = this.schoolCombo.getSelectedItem().toString();
			String gdfS = this.loader.stugdFromCB.getSelectedItem().toString();
			String gdtS = this.loader.stugdToCB.getSelectedItem().toString();
			// The date text is read even when active-only is off; it is checked below only if the
			// box is ticked.
			String asdateS = this.loader.asOfDateT.getText();
			if (tyrS == null) {
				tyrS = "";
			}
			tyrS = tyrS.trim();
			if (tdistS == null) {
				tdistS = "";
			}
			tdistS = tdistS.trim();
			if (tschS == null) {
				tschS = "";
			}
			tschS = tschS.trim();
			if (gdfS == null) {
				gdfS = "";
			}
			gdfS = gdfS.trim();
			if (gdtS == null) {
				gdtS = "";
			}
			gdtS = gdtS.trim();
			if (asdateS == null) {
				asdateS = "";
			}
			asdateS = asdateS.trim();
			// All missing fields are gathered into one message rather than stopping at the first.
			String errmsgS = "";
			// Example: a blank school and a blank grade-to give two lines, "- School not selected"
			// and "- Grade to not selected", under the heading added below.
			if (tyrS.equals("")) {
				errmsgS = errmsgS + "\n- Year not selected";
			}
			if (tdistS.equals("")) {
				errmsgS = errmsgS + "\n- District not selected";
			}
			if (tschS.equals("")) {
				errmsgS = errmsgS + "\n- School not selected";
			}
			if (gdfS.equals("")) {
				errmsgS = errmsgS + "\n- Grade from not selected";
			}
			if (gdtS.equals("")) {
				errmsgS = errmsgS + "\n- Grade to not selected";
			}
			// The as-of date is required only when active-only is checked.
			if ((this.loader.activeCB.isSelected())
					&& (asdateS.equals(""))) {
				errmsgS = errmsgS + "\n- As of date not selected";
			}
			if (!errmsgS.equals("")) {
				// The heading is prefixed and blank lines are appended before the dialog is shown.
				// Returning leaves every loader field as it was.
				errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS
						+ "\n\n";
				new showDialog(this.setupDial.getContentPane(), errmsgS,
						true);
				return;
			}
			// This is the default wording for the confirmation when the as-of date is not applied.
			String actmsgS = "<br><br>Active AND Inactive students";
			// Cleared each run so a date from an earlier run is not reused when active-only is
			// off.
			this.loader.userAsOfDateS = "";
			// The date is used only when the checkbox is both checked and enabled; otherwise both
			// active and inactive students are included.
			if ((this.loader.activeCB.isSelected())
					&& (this.loader.activeCB.isEnabled())) {
				// The date is read again from the field instead of reusing asdateS, then
				// null-checked and trimmed the same way.
				this.loader.userAsOfDateS = this.loader.asOfDateT.getText();
				if (this.loader.userAsOfDateS == null) {
					this.loader.userAsOfDateS = "";
				}
				this.loader.userAsOfDateS = this.loader.userAsOfDateS
						.trim();
				actmsgS = "<br><br>Active only as of:  "
						+ this.loader.userAsOfDateS;
			}
			if (this.loader.userAsOfDateS == null) {
				this.loader.userAsOfDateS = "";
			}
			// From here on, userAsOfDateS is either blank or the trimmed date text.
			this.loader.userAsOfDateS = this.loader.userAsOfDateS.trim();
			// The confirmation shows the same school text that is stored on the loader after YES.
			String dispschnumS = tschS;
			// HTML lets the dialog show line breaks and the year in red.
			String contmsgS = "<html><body>Are you sure you want to set the next school for:<br><br>Year:  <font color=red>"
					+ tyrS
					+ "</font>"
					+ "<br>District:  "
					+ tdistS
					+ "<br>School:  "
					+ dispschnumS
					+ "<br>Student grade range:  "
					+ gdfS
					+ "  TO  "
					+ gdtS
					+ actmsgS
					+ "<br><br>Select 'YES' to continue 'NO' to change<br>"
					+ "your setup options</body></html>";
			// Option type 0 is YES_NO; any answer other than YES (0), including closing the
			// dialog, returns with nothing changed.
			int n = JOptionPane.showConfirmDialog(this.setupDial,
					contmsgS, "Continue Verification", JOptionPane.YES_NO_OPTION);
			if (n != 0) {
				return;
			}
			// The loader fields are set only after confirmation, so cancelling leaves the earlier
			// state untouched. The school number stored here is the unpadded combo text.
			this.loader.schoolYearS = tyrS;
			this.loader.schoolDistrictS = tdistS;
			this.loader.schoolNumberS = tschS;
			this.loader.stugdFromS = gdfS;
			this.loader.stugdToS = gdtS;
  
			// updatetitle gets the values just stored, so the title and the info label below
			// agree.
			this.loader.updatetitle(this.loader.schoolYearS,
					this.loader.schoolDistrictS, this.loader.schoolNumberS);
  
			// Example: year Y, district D and school S give titleinfoS followed by " (YR:  Y  DST:
			// D  SCH:  S)".
			this.loader.mainscrnPanelInfoLabel
					.setText(this.loader.titleinfoS + " (YR:  "
							+ this.loader.schoolYearS + "  DST:  "
							+ this.loader.schoolDistrictS + "  SCH:  "
							+ this.loader.schoolNumberS + ")");
  
			// The dialog is disposed before loading, but its content pane is still passed below as
			// the parent for messages.
			this.setupDial.setVisible(false);
			this.setupDial.dispose();
			// Students are loaded before schools, both with the year and district just stored.
			// Only the student call gets the school number, the grade range and the as-of date.
			this.loader.selectdisplaystudents(this.loader.schoolYearS,
					this.loader.schoolDistrictS,
					this.loader.schoolNumberS, this.loader.stugdFromS,
					this.loader.stugdToS, this.loader.userAsOfDateS,
					this.setupDial.getContentPane());
			this.loader.selectdisplayschools(this.loader.schoolYearS,
					this.loader.schoolDistrictS,
					this.setupDial.getContentPane());
		} catch (Exception validinputforok) {
			// Failures in either load call also end here, after the dialog has closed, and the
			// setup values already stored on the loader remain.
			System.out.println("setup ok button action, exception validinputforok is:  "
					+ validinputforok.toString());
			validinputforok.printStackTrace();
			// Errors are shown on the loader's main pane because the setup dialog may already be
			// disposed.
			new showDialog(this.loader.thisPane,
					"Problem starting the process.\n\nERROR:\n\n"
							+ validinputforok.toString(), true);
		}
	}
}
