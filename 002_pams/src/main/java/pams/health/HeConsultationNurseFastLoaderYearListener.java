/*
 * Handles a year selection by storing the trimmed year in schoolYearS and rebuilding the district
 * and school combos through refreshschcombos. Among these listeners it alone sets settingYrBool.
 * Both the district and school listeners check that flag, so the items they see during the rebuild
 * are not taken as user choices.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Year combo listener; records the chosen year and rebuilds the district and school combos.
 */
class HeConsultationNurseFastLoaderYearListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderYearListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // The text is trimmed so that stray spaces in a combo item do not count as a different
            // year.
            String tyrS = this.loader.yrCombo.getSelectedItem().toString();
            if (tyrS == null) {
                tyrS = "";
            }
            tyrS = tyrS.trim();
            // A blank year shows a modal message and leaves schoolYearS unchanged.
            if (tyrS.equals("")) {
                this.loader.myDialog = new showDialog(this.loader.setupDial.getContentPane(), "You MUST select a valid year", true);
                return;
            }
            this.loader.schoolYearS = tyrS;
            // The flag is held true during the refresh so the district and school listeners ignore
            // the selection events the refresh fires.
            this.loader.settingYrBool = true;
            this.loader.refreshschcombos();
            // Not reset if the refresh throws, which would leave those listeners muted.
            this.loader.settingYrBool = false;
        } catch (Exception getnewyrex) {
            getnewyrex.printStackTrace();
        }
    }
}
