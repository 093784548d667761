package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the owner's DistFROM in step with the chosen item, and fires on both select and deselect
 * events.
 */
class StSportCodeUpdateClosure12 implements ItemListener {
        private final stSportCodeUpdate owner;

        StSportCodeUpdateClosure12(stSportCodeUpdate owner) {
          this.owner = owner;
        }
        public void itemStateChanged(ItemEvent e){
           owner.DistFROM=e.getItem().toString();

         }

   }
