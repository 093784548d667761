/*
 * Item listener writing the untrimmed school-from string into scFROM. The OK handler later
 * overwrites it with the trimmed selection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the outer "school from" value in step with the choice as soon as the user picks an item.
 */
class StEngProfRptScFromItemListener implements ItemListener {

    StEngProfRptScFromItemListener(stEngProfRpt ceng) {
        outer = ceng;
    }
    public void itemStateChanged(ItemEvent itemevent) {
        outer.scFROM = itemevent.getItem().toString();
    }
    final stEngProfRpt outer;
}
