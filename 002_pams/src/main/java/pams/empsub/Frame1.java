/*
 * Declares an empty JFrame subclass whose constructor only calls the JFrame constructor.
 */
package pams.empsub;

import javax.swing.JFrame;

public class Frame1 extends JFrame
{
	public Frame1()
	{
		super();
	}
}
