/*
 * Forwards each action of the order-by combo box, unchanged, to the setup's
 * orderByCmbo_actionPerformed, which does the actual switching.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A new order switches the homeroom/advisor choice to match it.
class HePrintCommandCenterSetupOrderByListener implements ActionListener {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupOrderByListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void actionPerformed(ActionEvent ae) {
        setup.orderByCmbo_actionPerformed(ae);
    }
}
