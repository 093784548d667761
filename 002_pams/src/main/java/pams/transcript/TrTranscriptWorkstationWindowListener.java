/*
 * Disposes the transcript workstation when its window's close control is used; build sets
 * DO_NOTHING_ON_CLOSE, so without this listener the frame would stay open.
 */
package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Handles closing of Transcript Workstation. */
class TrTranscriptWorkstationWindowListener extends WindowAdapter {

	final trTranscriptWorkstation workstation;

	TrTranscriptWorkstationWindowListener(trTranscriptWorkstation workstation) {
		this.workstation = workstation;
	}

	@Override
	public void windowClosing(WindowEvent we) {
		// Closing the window by its frame control disposes the whole workstation.
		workstation.dispose();
	}
}
