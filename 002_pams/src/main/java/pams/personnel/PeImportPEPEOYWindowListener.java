/*
 * On a window close request, runs the import's closeAction and then disposes the window, in that
 * order.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PeImportPEPEOYWindowListener extends WindowAdapter
{
	final peImportPEPEOY m_adaptee;

	PeImportPEPEOYWindowListener(peImportPEPEOY adaptee)
	{
		m_adaptee = adaptee;
	}
	public void windowClosing(WindowEvent we)
	{
		m_adaptee.closeAction();
		m_adaptee.dispose();
	}
}
