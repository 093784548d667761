/*
 * Cancel handler for the cluster setup dialog. The dialog is always hidden first, and only while
 * the cluster's opening flag is still set does it also run the cluster's closeAction and dispose
 * its frame.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler: hides the dialog, and on the first opening also closes the whole frame, since
 * there are no results yet to return to.
 */
class SiVEDExportToFileClusterSetupDialogQuitListener implements ActionListener {

    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;

    SiVEDExportToFileClusterSetupDialogQuitListener(siVEDExportToFile_Cluster.SetupDialog __setupdialog, siVEDExportToFile_Cluster __cluster) {

        dialog = __setupdialog;
        cluster = __cluster;
    }

    @Override
    public void actionPerformed(ActionEvent anEvent) {
        dialog.setVisible(false);
        // After one successful run opening is false, so cancel then keeps the frame open.
        if (cluster.opening) {
            // closeAction runs before dispose, so the cluster's own close step happens while its
            // frame still exists.
            cluster.closeAction();
            cluster.jframe.dispose();
        }

    }
}
