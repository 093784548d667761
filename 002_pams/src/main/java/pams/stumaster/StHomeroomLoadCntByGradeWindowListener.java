/*
 * When the window is closed, the owner's closeall runs first, and then its thisFrame is hidden and
 * disposed, in that order.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that releases an stHomeroomLoadCntByGrade's resources before its frame goes away
 * when the user closes the window.
 */
class StHomeroomLoadCntByGradeWindowListener extends WindowAdapter {
    
    stHomeroomLoadCntByGrade owner;
    
    /**
     * The owner field is not final but is assigned only here. thisFrame is read at close time and
     * must be non-null.
     */
    StHomeroomLoadCntByGradeWindowListener( stHomeroomLoadCntByGrade own ) {
        owner = own;
    }
  
// Release the owner's resources, then hide and dispose its frame.
  
    public void windowClosing( WindowEvent e ) {
        owner.closeall();
        owner.thisFrame.setVisible( false );
        // Dispose after hiding so the frame's native resources are freed, not just made invisible.
        owner.thisFrame.dispose();
        return;
    }
    
}
