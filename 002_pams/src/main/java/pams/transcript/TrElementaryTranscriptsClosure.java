package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the transcripts window it was built for when that window is
 * closed.
 */
class TrElementaryTranscriptsClosure extends WindowAdapter
{
	final trElementaryTranscripts owner;

	TrElementaryTranscriptsClosure(trElementaryTranscripts owner)
	{
		this.owner = owner;
	}

	public void windowClosing(WindowEvent we)
	{
        	owner.dispose();
	}
}
