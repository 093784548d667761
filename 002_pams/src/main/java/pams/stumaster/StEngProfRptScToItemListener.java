/*
 * Item listener writing the untrimmed school-to string into scTO. The OK handler later overwrites
 * it with the trimmed selection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the outer "school to" value in step with the choice as soon as the user picks an item.
 */
class StEngProfRptScToItemListener implements ItemListener {

    StEngProfRptScToItemListener(stEngProfRpt local) {
        outer = local;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        outer.scTO = itemevent.getItem().toString();
    }
    
    final stEngProfRpt outer;
}
