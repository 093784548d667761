/*
 * Resets the fast loader for a new setup pass by calling the loader's two blank-table builders and
 * then its getSetup.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScHRoomTeaFastLoaderSetupListener implements ActionListener {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderSetupListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   public void actionPerformed(ActionEvent e) {
      // The blank student and teacher tables are rebuilt before getSetup runs, so setup starts
      // from empty tables.
      this.loader.createblankstutable();
      this.loader.createblankteatable();
      this.loader.getSetup();
   }
}
