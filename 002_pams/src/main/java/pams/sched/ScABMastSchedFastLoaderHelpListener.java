/*
 * Opens the application help screen for the loader, keyed by the string
 * helpscABMastSchedFastLoader, and shows a wait cursor on the loader while the screen is being
 * built. Any exception is printed and also reported to the user in a dialog on the loader's pane.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;

class ScABMastSchedFastLoaderHelpListener implements ActionListener {

    final scABMastSchedFastLoader loader;

    ScABMastSchedFastLoaderHelpListener(scABMastSchedFastLoader scabmastschedfastloader) {
        loader = scabmastschedfastloader;
    }

    /**
     * Cursor 3 is the wait cursor and 0 the default; both come from java.awt.Cursor.
     */
    public void actionPerformed(ActionEvent e8) {
        try {
            loader.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscABMastSchedFastLoader");
            // This reset sits inside the try, so if building the help screen throws, the wait
            // cursor stays on.
            loader.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            // Clearing the local reference does not close the help screen; the listener keeps no
            // handle to it afterwards.
            appHelp = null;
        }
        catch(Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
            System.out.println("Unable to show the help program");
            showDialog errDia = new showDialog(loader.thisPane, "Unable to process the help system", true);
        }
    }
}
