/*
 * Key listener for stConcourseLibImpExp whose keyTyped fires on any character key, not only Enter,
 * and then calls the static closeAll.
 */
package pams.stumaster;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that closes everything through the static close routine on any typed key.
 */
class StConcourseLibImpExpCancelKeyListener extends KeyAdapter
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpCancelKeyListener(final stConcourseLibImpExp outer)
	{
		super();
		this.outer = outer;
	}

	public void keyTyped(final KeyEvent ke)
	{
		stConcourseLibImpExp.closeAll();
	}
}
