package pams.sblc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//<editor-fold defaultstate="collapsed" desc=" Window Close Listener ">
class SbNonAcFailureClosure extends WindowAdapter {

    final sbNonAcFailure owner;

    SbNonAcFailureClosure(sbNonAcFailure owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent we) {
      
            owner.dispose();
    }
}
//</editor-fold>
