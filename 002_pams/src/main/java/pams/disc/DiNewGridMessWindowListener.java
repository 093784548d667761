/*
 * Disposes the diNewGrid window passed to the constructor whenever a window this adapter is
 * registered on reports a closing request.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiNewGridMessWindowListener extends WindowAdapter
{
	final diNewGrid owner;
    /**
     * Holds the window that is disposed of when it is closed.
     */
    DiNewGridMessWindowListener(diNewGrid diNewGrid)
	{
        owner = diNewGrid;
    }

    public void windowClosing(WindowEvent we)
	{
        owner.dispose();
    }
}
