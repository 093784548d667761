/*
 * Item listener writing into stSportCodeUpdate's scTO. The OK handler also sets scTO from scToC,
 * so the value used at OK time comes from the box.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the owner's scTO in step with the chosen item, and fires on both select and deselect
 * events.
 */
class StSportCodeUpdateScToItemListener implements ItemListener {
       private final stSportCodeUpdate owner;

       StSportCodeUpdateScToItemListener(stSportCodeUpdate owner) {
        this.owner = owner;
       }
       public void itemStateChanged(ItemEvent e){
           owner.scTO = e.getItem().toString();
         }

   }
