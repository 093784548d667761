/*
 * Item listener writing the untrimmed district-to string into DistTO. The OK handler later
 * overwrites it with the trimmed selection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the outer "district to" value in step with the choice as soon as the user picks an item.
 */
class StEngProfRptDistToItemListener implements ItemListener {
    StEngProfRptDistToItemListener(stEngProfRpt local) {
        outer = local;
    }
    public void itemStateChanged(ItemEvent itemevent) {
        outer.DistTO = itemevent.getItem().toString();
    }

    final stEngProfRpt outer;
}
