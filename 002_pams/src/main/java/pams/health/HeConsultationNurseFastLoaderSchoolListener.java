/*
 * Handles a school selection. It stores the trimmed school number in schoolNumberS, left-padded
 * with zeros to three digits. It looks up the school's name with GetSchoolName for the current
 * year and district and shows the number and name in the main frame's title. It does nothing while
 * the year or district listener is rebuilding the combos, since the selections fired then are not
 * the user's.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.GetSchoolName;
import pams.misc.showDialog;

/**
 * School combo listener; records the three digit school number and puts the school's name in the
 * frame title.
 */
class HeConsultationNurseFastLoaderSchoolListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderSchoolListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // Ignored while either the year or the district refresh is running.
            if (this.loader.settingYrBool || this.loader.settingDistBool) {
                return;
            }
            String tschnumS = this.loader.schoolCombo.getSelectedItem().toString();
            if (tschnumS == null) {
                tschnumS = "";
            }
            tschnumS = tschnumS.trim();
            if (tschnumS.equals("")) {
                this.loader.myDialog = new showDialog(this.loader.setupDial.getContentPane(), "You MUST select a valid school number", true);
                return;
            }
            this.loader.schoolNumberS = tschnumS;
            // pad the school number to three digits
            if (!this.loader.schoolNumberS.equals("") && this.loader.schoolNumberS.length() < 3) {
                // Example: "7" becomes "007" and "42" becomes "042"; values of three or more
                // characters are left as they are.
                do {
                    this.loader.schoolNumberS = "0" + this.loader.schoolNumberS;
                } while (this.loader.schoolNumberS.length() < 3);
            }
            try {
                // The lookup uses the current year and district, so those must already be set for
                // the name to match.
                GetSchoolName gsn = new GetSchoolName(this.loader.schoolNumberS, this.loader.schoolYearS, this.loader.schoolDistrictS);
                this.loader.schoolNameS = gsn.schoolName;
                gsn = null;
                if (this.loader.schoolNameS == null) {
                    // A null name is stored as an empty string, so the title then shows only the
                    // number.
                    this.loader.schoolNameS = "";
                }
                this.loader.schoolNameS = this.loader.schoolNameS.trim();
                this.loader.thisFrame.setTitle("STUDENT CONSULTATION NURSES FAST LOADER:  " + this.loader.schoolNumberS + " " + this.loader.schoolNameS + "  heConsultationNurseFastLoader.java    " + this.loader.getVersion());
            } catch (Exception setnewtitle) {
                // A failed lookup keeps the stored school number but leaves the frame title as it
                // was.
                setnewtitle.printStackTrace();
            }
        } catch (Exception getnewschex) {
            getnewschex.printStackTrace();
        }
    }
}
