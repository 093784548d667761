/*
 * Handles the quit button of a scABMastSchedFastLoader by running closeall() and then hiding,
 * disposing and clearing thisFrame. Any exception is printed and shown in a showDialog on the
 * loader's thisPane, so it never reaches the event thread.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

class ScABMastSchedFastLoaderQuitListener implements ActionListener {

		final scABMastSchedFastLoader loader;

		ScABMastSchedFastLoaderQuitListener(scABMastSchedFastLoader scabmastschedfastloader) {
					loader = scabmastschedfastloader;
		}

		/**
		 * This mirrors ScABMastSchedFastLoaderSetupDialWindowListener, but wrapped in a try, so a failure is
		 * reported in a dialog instead of escaping.
		 */
		public void actionPerformed(ActionEvent e9) {
				try {
						loader.closeall();
						loader.thisFrame.setVisible(false);
						loader.thisFrame.dispose();
						// The reference is cleared last, after dispose has returned; if an earlier
						// step throws, it stays set.
						loader.thisFrame = null;
				}
				catch(Exception quiterr) {
						System.out.println("in 'quitB_actionPerformed', exception quiterr is:  " + quiterr.toString());
            System.out.println("problem quitting the program");

            showDialog setupDia = new showDialog(loader.thisPane,
																 "Problem processing the quit action.\n\n" +
																 "ERROR:\n\n" +
																 quiterr.toString(),
																 true);
        }
    }
}
