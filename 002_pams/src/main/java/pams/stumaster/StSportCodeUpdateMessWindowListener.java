/*
 * Window adapter for stSportCodeUpdate whose windowClosing calls dispose on the owner itself. The
 * setupDial and setupDial2 dialogs are not touched here.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning dialog when the user closes its window, instead of only hiding it.
 */
class StSportCodeUpdateMessWindowListener extends WindowAdapter {
        private final stSportCodeUpdate owner;//used to call the outer class method

        StSportCodeUpdateMessWindowListener(stSportCodeUpdate owner) {
          this.owner = owner;
        }

        public void windowClosing(WindowEvent we) {
            owner.dispose();
        }
      }
