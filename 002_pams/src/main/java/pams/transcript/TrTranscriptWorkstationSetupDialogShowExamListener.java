/*
 * Reacts to a change of the setup dialog's exam choice: while the selected item equals the
 * passport's official label, the official label and button are shown and the button is enabled.
 * Any other choice hides both and disables the button.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * action listener for listening to choice of exam transcripts;
 * shows the official controls only for the official choice
 */
class TrTranscriptWorkstationSetupDialogShowExamListener implements ActionListener {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	/**
	 * Both references are stored, but the handler reads only the dialog and reaches the passport
	 * through dialog.workstation.
	 */
	TrTranscriptWorkstationSetupDialogShowExamListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Compares against the localized official label, so the combo entries must come from the
		// same passport key.
		if (dialog.showExamCombo.getSelectedItem().equals(dialog.workstation.passport.getString("tw.OFFICIALshowexamcombo"))) {
			dialog.lblOfficial.setVisible(true);
			dialog.cmdOfficial.setEnabled(true);
			dialog.cmdOfficial.setVisible(true);
		} else {
			// Any other choice both hides and disables the official button, so it cannot fire
			// while out of view.
			dialog.lblOfficial.setVisible(false);
			dialog.cmdOfficial.setEnabled(false);
			dialog.cmdOfficial.setVisible(false);
		}
	}
}
