/*
 * Copies the unassigned-only radio's state into the loader's unassignedOnlyBool on each click. The
 * OK listener reads the radio again before loading, so both places agree.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps unassignedOnlyBool in step with its radio button.
 */
class HeConsultationFastLoaderUnassignedOnlyListener
    implements ActionListener
{

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderUnassignedOnlyListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            loader.unassignedOnlyBool = loader.unassignedOnlyRB.isSelected();
        }
        catch (Exception unassign)
        {
            unassign.printStackTrace();
        }
    }
}
