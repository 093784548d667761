/*
 * Item listener that trims the item's text before storing it, matching the trimming the OK handler
 * applies when it reads distToC.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistTO in step with the selection.
 */
class StTownShipDistToItemListener implements ItemListener {
    final stTownShip owner;

    StTownShipDistToItemListener(stTownShip owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.DistTO = e.getItem().toString().trim();
    }
}
