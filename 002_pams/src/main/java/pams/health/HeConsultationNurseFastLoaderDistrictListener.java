/*
 * Responds to a district selection by storing the trimmed district in schoolDistrictS and
 * rebuilding the school combo through refreshschcombos. It works with two shared flags. It does
 * nothing while the year listener has settingYrBool set. It raises settingDistBool around its own
 * refresh, so the school listener ignores the events that the rebuild fires.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * District combo listener; records the district and rebuilds the school combo.
 */
class HeConsultationNurseFastLoaderDistrictListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderDistrictListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // Skipped while the year listener is refreshing, since those selections are not user
            // choices.
            if (this.loader.settingYrBool) {
                return;
            }
            String tdistS = this.loader.distCombo.getSelectedItem().toString();
            if (tdistS == null) {
                tdistS = "";
            }
            tdistS = tdistS.trim();
            if (tdistS.equals("")) {
                // A blank district shows a modal message and leaves schoolDistrictS unchanged, so
                // the previous district stays in effect.
                this.loader.myDialog = new showDialog(this.loader.setupDial.getContentPane(), "You MUST select a valid district number", true);
                return;
            }
            this.loader.schoolDistrictS = tdistS;
            // Held true during the refresh so the school listener ignores the events it fires.
            this.loader.settingDistBool = true;
            this.loader.refreshschcombos();
            // settingDistBool is cleared only when refreshschcombos returns normally.
            this.loader.settingDistBool = false;
        } catch (Exception getnewyrex) {
            getnewyrex.printStackTrace();
        }
    }
}
