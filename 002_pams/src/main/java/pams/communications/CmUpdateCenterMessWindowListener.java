/*
 * The listener keeps the update center passed to its constructor and, on a close request, disposes
 * it with no further checks or cleanup first.
 */
package pams.communications;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Disposes the update center when its window is closed
class CmUpdateCenterMessWindowListener extends WindowAdapter 
{
	final cmUpdateCenter center;
  	CmUpdateCenterMessWindowListener( cmUpdateCenter center)
  	{
    	   this.center = center;
       }

  	/**
  	 * Closing the window always disposes the center, whatever its state.
  	 */
  	public void windowClosing(WindowEvent we)
  	{
    	  center.dispose();
  	}
}
