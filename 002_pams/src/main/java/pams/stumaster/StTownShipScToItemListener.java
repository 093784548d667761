/*
 * Item listener that trims the item's text into stTownShip's scTO, matching the trimming the OK
 * handler applies to scToC.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps scTO in step with the selection.
 */
class StTownShipScToItemListener implements ItemListener {
    final stTownShip owner;

    StTownShipScToItemListener(stTownShip owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scTO = e.getItem().toString().trim();
    }
}
