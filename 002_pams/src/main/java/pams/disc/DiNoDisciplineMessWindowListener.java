/*
 * Disposes the diNoDiscipline window kept in a final field whenever a closing event arrives. The
 * event itself is never inspected.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiNoDisciplineMessWindowListener extends WindowAdapter
{
	final diNoDiscipline owner;
    /**
     * Disposes of the diNoDiscipline window when the user closes it.
     */
    DiNoDisciplineMessWindowListener(diNoDiscipline diNoDiscipline)
	{
        owner = diNoDiscipline;
    }

    public void windowClosing(WindowEvent we)
	{
        owner.dispose();
    }
}
