package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the diReferral frame when its window is closed.
 */
class DiReferralClosure extends WindowAdapter {
    final diReferral referral;

    /**
     * Holds the frame so the listener can dispose it when its window is closed.
     */
    DiReferralClosure(diReferral referral) {
        super();
        this.referral = referral;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        // Disposing here closes the frame and frees its window resources, whatever its default
        // close operation is.
        referral.dispose();
    }
}
