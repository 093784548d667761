/*
 * Applies trTranscriptWorkstation's setup when OK is pressed. It checks that a GPA type is chosen,
 * copies the dialog's fields with setVariables and copies sites. It then closes the dialog, sets
 * both grading scales, retitles the window and refreshes the loaded student. Errors are reported
 * through the workstation's error method, and none of them stops the later steps.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * action listener for OK button on setup dialog */
class TrTranscriptWorkstationSetupDialogOkListener implements ActionListener {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	TrTranscriptWorkstationSetupDialogOkListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The GPA error is reported but does not stop processing; the dialog still closes below.
		if (dialog.gpaCombo.getSelectedItem() == null) {
			dialog.workstation.error(dialog.workstation.passport.getString("tw.Please_select_a_GPA_type."));
		}
		else if (dialog.gpaCombo.getSelectedItem().toString().length() == 0) {
			dialog.workstation.error(dialog.workstation.passport.getString("tw.Please_select_a_GPA_type."));
		}
		// A NullPointerException from any empty field flags the setup as bad but still closes the
		// dialog and applies the grading scales.
		try { dialog.setVariables(); }
		catch (NullPointerException ex) {
			// badSetup is static, so it is shared by all workstations, and nothing in this handler
			// clears it again.
			trTranscriptWorkstation.badSetup = true;
			dialog.workstation.error(dialog.workstation.passport.getString("tw.Please_ensure_that_all_information_in_the_setup_is_correct."));
		}

		// copySites runs whether or not setVariables threw.
		dialog.workstation.copySites();
		dialog.dispose();

		// Both grading scales are set after the dialog is disposed, in the order normal, then
		// honors.
		dialog.workstation.setGradingScale();
		dialog.workstation.setHonGradingScale();

		//Update the title bar for the current school
		StringBuffer spc=new StringBuffer();
		// Eleven spaces pad the title parts apart.
		for(int i=0;i<11;i++){
			spc.append(' ');
		}
		// The title reads district and school after setVariables has run, so it shows the values
		// just applied.
		dialog.workstation.setTitle(dialog.workstation.passport.getString("tw.Student_Transcript_Workstation")+spc.toString() + dialog.workstation.passport.getString("tw.DST:") + dialog.workstation.district+dialog.workstation.passport.getString("tw.SCH:")+dialog.workstation.school+" "+spc.toString()+dialog.workstation.passport.getString("tw.Prg:trTranscriptWorkstation.java_v")+"03.15.17");

		// Only an already loaded student is refreshed, so new settings show at once; with no
		// student loaded nothing refreshes.
		if (dialog.workstation.sidno.length() != 0) dialog.workstation.completeRefresh(false);
	}
}
