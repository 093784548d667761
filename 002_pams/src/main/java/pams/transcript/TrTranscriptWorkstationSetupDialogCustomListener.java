/*
 * Action listener that switches the setup dialog's exam combo to the custom entry, whose text
 * comes from the workstation's passport key tw.CUSTOMshowexamcombo.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that selects the custom transcript choice in the exam combo box. */
class TrTranscriptWorkstationSetupDialogCustomListener implements ActionListener {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	TrTranscriptWorkstationSetupDialogCustomListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Setting the selection fires the exam combo's own listener, which hides the official
		// controls.
		dialog.showExamCombo.setSelectedItem(dialog.workstation.passport.getString("tw.CUSTOMshowexamcombo"));
	}
}
