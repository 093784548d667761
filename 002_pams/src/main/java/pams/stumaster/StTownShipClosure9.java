package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistTO in step with the selection.
 */
class StTownShipClosure9 implements ItemListener {
    final stTownShip owner;

    StTownShipClosure9(stTownShip owner) {
        this.owner = owner;
    }

    /**
     * This fires on each selection, so the value is set even if Cancel follows.
     */
    public void itemStateChanged(ItemEvent e) {
        owner.DistTO = e.getItem().toString().trim();
    }
}
