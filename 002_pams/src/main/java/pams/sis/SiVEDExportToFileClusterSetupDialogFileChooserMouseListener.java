/*
 * Forwards every mouse press on its component straight to the dialog's setupChooser; the event is
 * not inspected, so any button and every repeated press reach it.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that runs the dialog's chooser setup on press rather than click, so it reacts
 * before the button is released.
 */
class SiVEDExportToFileClusterSetupDialogFileChooserMouseListener extends MouseAdapter {

    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;

    SiVEDExportToFileClusterSetupDialogFileChooserMouseListener(siVEDExportToFile_Cluster.SetupDialog __setupdialog, siVEDExportToFile_Cluster __cluster) {

        super();
        dialog = __setupdialog;
        cluster = __cluster;
    }

    @Override
    public void mousePressed(MouseEvent ae) {

        // Runs once per press, so two quick presses call setupChooser twice.
        dialog.setupChooser();
    }
}
