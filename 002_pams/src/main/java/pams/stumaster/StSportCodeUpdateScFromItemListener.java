/*
 * Item listener writing into stSportCodeUpdate's scFROM. The OK handler also sets scFROM from
 * scFromC, so the value used at OK time comes from the box.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the owner's scFROM in step with the chosen item, and fires on both select and deselect
 * events.
 */
class StSportCodeUpdateScFromItemListener implements ItemListener {
        private final stSportCodeUpdate owner;

        StSportCodeUpdateScFromItemListener(stSportCodeUpdate owner) {
         this.owner = owner;
        }
        public void itemStateChanged(ItemEvent e){
           owner.scFROM = e.getItem().toString();

        }

   }
