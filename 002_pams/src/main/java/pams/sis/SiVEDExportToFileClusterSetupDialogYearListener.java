/*
 * Rebuilds the cluster dialog's multi-school panel on each action event, passing the cluster's
 * current district and year with the panel background colour and the cluster's green, pink and
 * buttonDim settings. The event is not read, so the rebuild uses whatever district and year the
 * cluster holds at that moment; those fields must be updated before this listener runs.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Action listener that rebuilds the multi-school panel from the cluster's district and year, the
 * same as the first closure, for a second control.
 */
class SiVEDExportToFileClusterSetupDialogYearListener implements ActionListener {

    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;

    SiVEDExportToFileClusterSetupDialogYearListener(siVEDExportToFile_Cluster.SetupDialog __setupdialog, siVEDExportToFile_Cluster __cluster) {

        dialog = __setupdialog;
        cluster = __cluster;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        // Overwrites the dialog's panel reference, so the old panel is no longer held here.
        dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(
                cluster.district,
                cluster.year, PamsColors.panelbg,
                cluster.green,
                cluster.pink, cluster.buttonDim
        );

    }
}
