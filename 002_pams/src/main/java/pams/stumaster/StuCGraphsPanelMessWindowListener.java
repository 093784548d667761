/*
 * Window listener that, when the user closes the window it is added to, disposes the stuCGraphs
 * frame it was built with.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**  Disposes of the graphs window when it is closed.
 */
class StuCGraphsPanelMessWindowListener extends WindowAdapter {

	final stuCGraphs graphs;

	StuCGraphsPanelMessWindowListener(stuCGraphs stucgraphs)
	{
        graphs = stucgraphs;
    }

	public void windowClosing(WindowEvent we){
      // Only the graphs frame is disposed; any open dialogs stay open.
      graphs.dispose();
    }
}
