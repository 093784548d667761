/*
 * Item listener that copies each event's item text into the DistFROM field of stSportCodeUpdate.
 * The OK handler also reads distFromC directly, so at OK time the box wins.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the owner's DistFROM in step with the chosen item, and fires on both select and deselect
 * events.
 */
class StSportCodeUpdateDistFromItemListener implements ItemListener {
        private final stSportCodeUpdate owner;

        StSportCodeUpdateDistFromItemListener(stSportCodeUpdate owner) {
          this.owner = owner;
        }
        public void itemStateChanged(ItemEvent e){
           owner.DistFROM=e.getItem().toString();

         }

   }
