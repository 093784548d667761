package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistFROM in step with the selection.
 */
class StTownShipClosure8 implements ItemListener {
    final stTownShip owner;

    StTownShipClosure8(stTownShip owner) {
        this.owner = owner;
    }

    /**
     * This fires on each selection, so the value is set even if Cancel follows.
     */
    public void itemStateChanged(ItemEvent e) {
        owner.DistFROM = e.getItem().toString().trim();
    }
}
