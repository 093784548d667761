/*
 * Window adapter bound to one trElementaryTranscripts frame. Only windowClosing is overridden, and
 * it disposes that frame.
 */
package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the transcripts window it was built for when that window is
 * closed.
 */
class TrElementaryTranscriptsMessWindowListener extends WindowAdapter
{
	final trElementaryTranscripts owner;

	TrElementaryTranscriptsMessWindowListener(trElementaryTranscripts owner)
	{
		this.owner = owner;
	}

	public void windowClosing(WindowEvent we)
	{
        	owner.dispose();
	}
}
