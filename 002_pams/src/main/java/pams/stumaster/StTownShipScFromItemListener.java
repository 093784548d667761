/*
 * Item listener that trims the item's text into stTownShip's scFROM, matching the trimming the OK
 * handler applies to scFromC.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps scFROM in step with the selection.
 */
class StTownShipScFromItemListener implements ItemListener {
    final stTownShip owner;

    StTownShipScFromItemListener(stTownShip owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scFROM = e.getItem().toString().trim();
    }
}
