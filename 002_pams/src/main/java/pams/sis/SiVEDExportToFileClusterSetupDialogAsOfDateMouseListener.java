/*
 * mouseClicked reacts to every button and click count, so a right click or a double click on the
 * as-of date field also opens the date picker. Only the setup dialog's showDate and its
 * asOfDateTXT field are involved.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that opens the date picker for the as-of date field when clicked.
 */
class SiVEDExportToFileClusterSetupDialogAsOfDateMouseListener extends MouseAdapter {

    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;

    SiVEDExportToFileClusterSetupDialogAsOfDateMouseListener(siVEDExportToFile_Cluster.SetupDialog __setupdialog, siVEDExportToFile_Cluster __cluster) {

        super();
        dialog = __setupdialog;
        cluster = __cluster;
    }

    @Override
    public void mouseClicked(MouseEvent e) {

        // The picked date goes into asOfDateTXT, which the OK handler later reads unchecked.
        dialog.showDate(dialog.asOfDateTXT);
    }
}
