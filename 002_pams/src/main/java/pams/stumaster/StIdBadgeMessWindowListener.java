/*
 * Window adapter that disposes its stIdBadge owner when the user asks to close the window.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *      Allow Window to be closed together with resources
 */

class StIdBadgeMessWindowListener extends WindowAdapter {
    
    /**
     * The field is not final, but it is assigned only in the constructor.
     */
    stIdBadge owner;
    
    /**
     * The owner must not be null; windowClosing calls dispose on it without a check.
     */
    StIdBadgeMessWindowListener( stIdBadge own ) {
        owner = own;
    }
  
// Dispose the owner when its window is closing.
  
    public void windowClosing( WindowEvent we ) {
        // Only dispose is called here, with no separate resource cleanup as the other closures do.
        owner.dispose();
    }
}
