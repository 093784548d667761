/*
 * The stored referrals reference is fixed at construction, so every closing event this adapter
 * receives disposes that same window, whichever window sent the event.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the diRecommendReferrals frame when its window is closed.
 */
class DiRecommendReferralsMessWindowListener extends WindowAdapter {
    final diRecommendReferrals referrals;

    DiRecommendReferralsMessWindowListener(diRecommendReferrals referrals) {
        super();
        this.referrals = referrals;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        referrals.dispose();
    }
}
