/*
 * Disposes trElemTranByPeriod when its window is closed. The frame is fixed when the listener is
 * built, and the listener holds no other state.
 */
package pams.transcript;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window adapter for trElemTranByPeriod.
 *
 */
class TrElemTranByPeriodMessWindowListener extends WindowAdapter
{

  /**
   * Frame that owns this listener.
   *
   */
	final trElemTranByPeriod period;

  /**
   * Constructs the listener.
   *
   */
	TrElemTranByPeriodMessWindowListener(trElemTranByPeriod period)
	{
		// WindowAdapter supplies no-op bodies for every other window event.
		super();
		this.period = period;
	}

  /**
   * Disposes the owning frame when the window is closing.
   *
   */
	@Override
	public void windowClosing(WindowEvent we)
	{
		// Closing the window releases the frame's resources.
		this.period.dispose();
	}
}
