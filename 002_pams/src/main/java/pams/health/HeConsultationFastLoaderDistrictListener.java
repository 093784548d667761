/*
 * Responds to a change in the district combo by recording the trimmed district as schoolDistrictS
 * and having the loader rebuild the school choices. It works with the year and school listeners
 * through settingYrBool and settingDistBool, so combo changes caused by a refresh are not handled
 * as user choices.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * District combo listener: stores the district and rebuilds the school combo.
 */
class HeConsultationFastLoaderDistrictListener
    implements ActionListener {

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderDistrictListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            // Skip events fired while the year listener is repopulating combos.
            if(loader.settingYrBool) return;
            // A null selection makes toString throw, and the outer catch only prints it.
            String tdistS = loader.distCombo.getSelectedItem().toString();
            if(tdistS == null) tdistS = "";
            tdistS = tdistS.trim();
            if(tdistS.equals(""))
            {
                // An empty choice shows a modal notice and leaves schoolDistrictS unchanged.
                loader.myDialog = new showDialog(loader.setupDial.getContentPane(), "You MUST select a valid district number", true);
                return;
            }
            else
            {
                loader.schoolDistrictS = tdistS;
                // Tells the school listener to ignore events raised by this refresh; it is cleared
                // right after.
                loader.settingDistBool = true;
                loader.refreshschcombos();
                loader.settingDistBool = false;
            }
        }
        catch (Exception getnewyrex)
        {
            getnewyrex.printStackTrace();
        }
    }
}
