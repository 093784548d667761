package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the diRecommendReferrals frame when its window is closed.
 */
class DiRecommendReferralsClosure extends WindowAdapter {
    final diRecommendReferrals referrals;

    /**
     * Holds the frame so the listener can dispose it when its window is closed.
     */
    DiRecommendReferralsClosure(diRecommendReferrals referrals) {
        super();
        this.referrals = referrals;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        // Disposing here closes the frame and frees its window resources, whatever its default
        // close operation is.
        referrals.dispose();
    }
}
