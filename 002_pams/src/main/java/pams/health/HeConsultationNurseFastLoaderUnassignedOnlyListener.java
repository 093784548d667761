/*
 * Copies the unassigned-only radio button's state into the loader's unassignedOnlyBool each time
 * the button fires an action.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps unassignedOnlyBool in step with its radio button.
 */
class HeConsultationNurseFastLoaderUnassignedOnlyListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderUnassignedOnlyListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // The OK listener also re-reads this button before it uses the flag.
            this.loader.unassignedOnlyBool = this.loader.unassignedOnlyRB.isSelected();
        } catch (Exception unassign) {
            unassign.printStackTrace();
        }
    }
}
