/*
 * Hands the graduation date combo to the workstation's showDate whenever a mouse button is
 * released over it. Pressing alone does nothing, because only mouseReleased is overridden.
 */
package pams.transcript;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that shows the date chooser for the graduation date combo box. */
class TrTranscriptWorkstationSetupDialogGradMouseListener extends MouseAdapter {

	final trTranscriptWorkstation workstation;
	final trTranscriptWorkstation.SetupDialog dialog;

	TrTranscriptWorkstationSetupDialogGradMouseListener(trTranscriptWorkstation.SetupDialog dialog,
			trTranscriptWorkstation workstation) {
		this.dialog = dialog;
		this.workstation = workstation;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Fires on mouse release over the graduation combo, not on a selection change, so the date
		// chooser opens each click.
		dialog.workstation.showDate(dialog.gradCombo);
	}
}
