/*
 * The diReferral reference is set once in the constructor, and each windowClosing call disposes
 * that same window whatever the event carries.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the diReferral frame when its window is closed.
 */
class DiReferralMessWindowListener extends WindowAdapter {
    final diReferral referral;

    DiReferralMessWindowListener(diReferral referral) {
        super();
        this.referral = referral;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        referral.dispose();
    }
}
