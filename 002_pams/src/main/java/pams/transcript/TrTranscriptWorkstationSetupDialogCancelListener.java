/*
 * Cancel handler for trTranscriptWorkstation's setup dialog. It disposes the dialog without
 * calling setVariables, copySites or the grading scale setup that the OK handler runs.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * action listener for cancel button */
class TrTranscriptWorkstationSetupDialogCancelListener implements ActionListener {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	TrTranscriptWorkstationSetupDialogCancelListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Cancel just closes the dialog; workstation values set by earlier listeners, such as
		// district, stay changed.
		dialog.dispose();
	}
}
