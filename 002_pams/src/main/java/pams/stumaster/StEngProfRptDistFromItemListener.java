/*
 * Item listener writing the untrimmed district-from string into DistFROM. The OK handler later
 * overwrites it with the trimmed selection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the outer "district from" value in step with the choice as soon as the user picks an item.
 */
class StEngProfRptDistFromItemListener implements ItemListener {
    StEngProfRptDistFromItemListener(stEngProfRpt local) {
        outer = local;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        outer.DistFROM = itemevent.getItem().toString();
    }
    
    final stEngProfRpt outer;
}
