/*
 * Item listener that trims the item's text before storing it, matching the trimming the OK handler
 * applies when it reads distFromC.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistFROM in step with the selection.
 */
class StTownShipDistFromItemListener implements ItemListener {
    final stTownShip owner;

    StTownShipDistFromItemListener(stTownShip owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.DistFROM = e.getItem().toString().trim();
    }
}
