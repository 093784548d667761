package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Handles closing of Transcript Workstation. */
class TrTranscriptWorkstationClosure2 extends WindowAdapter {

	final trTranscriptWorkstation workstation;

	TrTranscriptWorkstationClosure2(trTranscriptWorkstation workstation) {
		this.workstation = workstation;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		// Closing the window by its frame control disposes the whole workstation.
		workstation.dispose();
	}
}
