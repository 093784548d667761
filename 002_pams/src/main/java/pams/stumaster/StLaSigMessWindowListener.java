/*
 * Window adapter that disposes the stLaSig it was given when its window starts closing; it
 * overrides no other window event.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StLaSigMessWindowListener extends WindowAdapter {
    
    /**
     * Owner disposed on close; set once by the constructor.
     */
    stLaSig owner;
    
    /**
     * The owner is not checked for null here, so it must be set before the window closes.
     */
    StLaSigMessWindowListener( stLaSig own ) {
        owner = own;
    }
  
// Dispose the owner when its window is closing.
  
    public void windowClosing( WindowEvent we ) {
        // Only dispose is called when the window closes.
        owner.dispose();
    }
}
