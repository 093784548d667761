/*
 * Window adapter that disposes its stLaGearup owner when a close is requested.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StLaGearupMessWindowListener extends WindowAdapter {
    
    /**
     * Owner disposed on close; set once by the constructor.
     */
    stLaGearup owner;
    
    /**
     * The owner must be non-null, since dispose is called on it without a check.
     */
    StLaGearupMessWindowListener( stLaGearup own ) {
        owner = own;
    }
  
// Dispose the owner when its window is closing.
  
    public void windowClosing( WindowEvent we ) {
        // Nothing else is cleaned up here beyond dispose.
        owner.dispose();
    }
}
