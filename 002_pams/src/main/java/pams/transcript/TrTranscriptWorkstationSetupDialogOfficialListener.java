/*
 * Action listener that has the setup dialog rebuild its official transcript box each time it
 * fires. It keeps no state besides the dialog and workstation passed to its constructor.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that builds the official transcript box. */
class TrTranscriptWorkstationSetupDialogOfficialListener implements ActionListener {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	TrTranscriptWorkstationSetupDialogOfficialListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Builds the official transcript box on demand whenever the linked control fires.
		dialog.build_official_box();
	}
}
