/*
 * Keeps the cluster dialog's school list in step with the cluster's current district and year:
 * each action event builds a new multi-school panel through multSchoolPanel.schoolPanel and stores
 * it in the dialog. The event itself is ignored, so the cluster's district and year fields must
 * already hold the new choice when this fires.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Action listener that rebuilds the multi-school panel from the cluster's current district and
 * year, so the school list follows whichever selection changed.
 */
class SiVEDExportToFileClusterSetupDialogDistrictListener implements ActionListener {

    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;

    SiVEDExportToFileClusterSetupDialogDistrictListener(siVEDExportToFile_Cluster.SetupDialog __setupdialog, siVEDExportToFile_Cluster __cluster) {

        dialog = __setupdialog;
        cluster = __cluster;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {

        // The returned panel replaces the dialog's stored reference; callers must read
        // multSchoolJPanel again after this fires.
        dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(
                cluster.district,
                cluster.year, PamsColors.panelbg,
                cluster.green,
                cluster.pink,
                cluster.buttonDim
        );
    }
}
