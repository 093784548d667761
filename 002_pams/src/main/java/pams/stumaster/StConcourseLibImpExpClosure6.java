package pams.stumaster;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that closes everything through the static close routine on any typed key.
 */
class StConcourseLibImpExpClosure6 extends KeyAdapter
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpClosure6(final stConcourseLibImpExp outer)
	{
		super();
		this.outer = outer;
	}

	public void keyTyped(final KeyEvent ke)
	{
		stConcourseLibImpExp.closeAll();
	}
}
