/*
 * Handles the setup button of a scABMastSchedFastLoader by building blank master schedule and A/B
 * tables on the loader and then opening the setup screen. A failure in any step is printed and
 * reported in a showDialog on the loader's thisPane instead of reaching the event thread.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

class ScABMastSchedFastLoaderSetupListener implements ActionListener {

    final scABMastSchedFastLoader loader;

    ScABMastSchedFastLoaderSetupListener(scABMastSchedFastLoader scabmastschedfastloader) {
        loader = scabmastschedfastloader;
    }

    /**
     * Both blank tables must exist before getSetup() runs. Any failure in these three steps is
     * shown to the user rather than rethrown.
     */
    public void actionPerformed(ActionEvent e10) {
        try {
              // The order is fixed: the master schedule table first, then the A/B table, then the
              // setup screen.
              loader.crateblankmschedtable();
              loader.createblankABtable();
              // This call is not reached if either table build throws, so the setup screen never
              // opens without both tables.
              loader.getSetup();

        }
        catch(Exception setupBex) {
            System.out.println("in 'setupB_actionPerformed', Exception setupBex is:  " + setupBex.toString());
            System.out.println("Problem showing the setup screen.");

            showDialog setupDia = new showDialog(loader.thisPane,
																 "Problem showing the setup screen.\n\n" +
																 "ERROR:\n\n" +
																 setupBex.toString(),
																 true);
        }
    }
}
