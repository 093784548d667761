package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps unassignedOnlyBool in step with its radio button.
 */
class HeConsultationFastLoaderClosure18
    implements ActionListener
{

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderClosure18(heConsultationFastLoader loader) {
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
