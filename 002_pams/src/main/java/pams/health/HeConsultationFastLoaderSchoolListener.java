/*
 * Handles a new school choice on the setup screen. The selected number is trimmed, left-padded to
 * at least three digits and stored in schoolNumberS. It is then looked up with GetSchoolName
 * together with the loader's current year and district, so the lookup uses whatever those
 * listeners last stored. The trimmed name goes into schoolNameS and into thisFrame's title along
 * with getVersion.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.GetSchoolName;
import pams.misc.showDialog;

/**
 * School combo listener: stores the zero-padded school number and puts the school name in the
 * frame title.
 */
class HeConsultationFastLoaderSchoolListener
    implements ActionListener {

    final heConsultationFastLoader loader;

    HeConsultationFastLoaderSchoolListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try
        {
            // Ignore events fired while the year or district listener is rebuilding the combos.
            if(loader.settingYrBool || loader.settingDistBool) return;
            // A null selection makes toString throw; the outer catch prints it and leaves the
            // stored number as it was.
            String tschnumS = loader.schoolCombo.getSelectedItem().toString();
            if(tschnumS == null) tschnumS = "";
            tschnumS = tschnumS.trim();
            if(tschnumS.equals(""))
            {
                // On an empty choice the modal notice is shown and schoolNumberS keeps its
                // previous value.
                loader.myDialog = new showDialog(loader.setupDial.getContentPane(), "You MUST select a valid school number", true);
                return;
            }
            else
            {
                loader.schoolNumberS = tschnumS;
                if(!loader.schoolNumberS.equals(""))
                {
                    // Left-pad with zeros to at least three characters: "7" becomes "007", "42"
                    // becomes "042", and "1234" is left as is.
                    if(loader.schoolNumberS.length() < 3)
                    {
                        do
                        {
                            loader.schoolNumberS = "0" + loader.schoolNumberS;
                        }while(loader.schoolNumberS.length() < 3);
                    }
                }
                // Its own try block, so a failed name lookup or title update still leaves
                // schoolNumberS set.
                try
                {
                    GetSchoolName gsn = new GetSchoolName(loader.schoolNumberS, loader.schoolYearS, loader.schoolDistrictS);
                    loader.schoolNameS = gsn.schoolName;
                    gsn = null;
                    // A null name becomes "", so the title still builds; number "007" with no name
                    // gives a title with nothing after "007".
                    if(loader.schoolNameS == null) loader.schoolNameS = "";
                    loader.schoolNameS = loader.schoolNameS.trim();
                    loader.thisFrame.setTitle("STUDENT CONSULTATION DIAGNOSIS FAST LOADER:  " + loader.schoolNumberS + " " + loader.schoolNameS + "  heConsultationFastLoader.java    " + loader.getVersion());
                }
                catch(Exception setnewtitle)
                {
                    setnewtitle.printStackTrace();
                }
            }
        }
        catch (Exception getnewschex)
        {
            getnewschex.printStackTrace();
        }
    }
}
