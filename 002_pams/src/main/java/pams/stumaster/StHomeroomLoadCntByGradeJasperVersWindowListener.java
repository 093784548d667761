/*
 * Window adapter that, on a close request, releases its stHomeroomLoadCntByGrade_JasperVers
 * owner's resources, then hides and disposes the owner's thisFrame.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *      Allow Window to be closed together with resources
 */

class StHomeroomLoadCntByGradeJasperVersWindowListener extends WindowAdapter {
    
    /**
     * Owner whose closeall and thisFrame are used on close; set once by the constructor.
     */
    stHomeroomLoadCntByGrade_JasperVers owner;
    
    /**
     * thisFrame is read from the owner at close time, so it must be set by then. A null owner
     * makes windowClosing throw at closeall.
     */
    StHomeroomLoadCntByGradeJasperVersWindowListener( stHomeroomLoadCntByGrade_JasperVers own ) {
        owner = own;
    }
  
// Release the owner's resources, then hide and dispose its frame.
  
    public void windowClosing( WindowEvent e ) {
        // closeall runs first so resources are released while the frame still exists, before it is
        // hidden and disposed.
        owner.closeall();
        owner.thisFrame.setVisible( false );
        owner.thisFrame.dispose();
        return;
    }
}
