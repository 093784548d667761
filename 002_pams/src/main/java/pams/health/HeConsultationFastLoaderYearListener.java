/*
 * Handles a new school year on the setup screen by storing it as schoolYearS and calling
 * refreshschcombos to rebuild the district and school combos for that year. The district and
 * school listeners check settingYrBool, so they stay quiet while the rebuild runs.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Year combo listener: stores the chosen year and rebuilds the district and school combos.
 */
class HeConsultationFastLoaderYearListener
    implements ActionListener {

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderYearListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            // A null selection makes toString throw; the outer catch only prints it.
            String tyrS = loader.yrCombo.getSelectedItem().toString();
            if(tyrS == null) tyrS = "";
            tyrS = tyrS.trim();
            if(tyrS.equals(""))
            {
                // An empty year shows a modal notice and keeps the earlier schoolYearS, leaving
                // the combos untouched.
                loader.myDialog = new showDialog(loader.setupDial.getContentPane(), "You MUST select a valid year", true);
                return;
            }
            else
            {
                loader.schoolYearS = tyrS;
                // The flag stays set while refreshschcombos runs, so the district and school
                // listeners ignore the events that refresh fires.
                loader.settingYrBool = true;
                loader.refreshschcombos();
                loader.settingYrBool = false;
            }
        }
        catch (Exception getnewyrex)
        {
            getnewyrex.printStackTrace();
        }
    }
}
