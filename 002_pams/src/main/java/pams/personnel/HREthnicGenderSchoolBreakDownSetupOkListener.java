/*
 * Works entirely through fields of the report object. It writes subcodesV, HEAD, district, asOf,
 * myPreferences and schoolyr before starting process2, and starts the thread last so process2 sees
 * the finished values. A failure while loading codes is only printed, and the run continues with
 * whatever subcodesV already held. If preferences cannot be saved, the same district and date go
 * to a text file instead.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.personnel.PCLPersonnelFunctions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * OK handler of the setup dialog: loads sub object codes, resets the table, saves preferences,
 * derives the school year and starts the report on a new thread.
 */
class HREthnicGenderSchoolBreakDownSetupOkListener implements ActionListener {
    final HREthnicGenderSchoolBreakDown.Setup setup;
    final HREthnicGenderSchoolBreakDown outer;

    HREthnicGenderSchoolBreakDownSetupOkListener(HREthnicGenderSchoolBreakDown.Setup setup, HREthnicGenderSchoolBreakDown down) {
        this.setup = setup;
        this.outer = down;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // A PCLPersonnelFunctions is built on the report's link connection for this one lookup
            // and dropped right after.
            PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(this.outer.dlink.getConnection());
            this.outer.subcodesV = plogic.getSubObjectCodes(this.outer.dlink);
            // A null result is replaced by an empty vector so later code can iterate it without a
            // null check.
            if (this.outer.subcodesV == null) {
                this.outer.subcodesV = new Vector(1, 1);
            }

            plogic = null;
        } catch (Exception bsubs) {
            // If the lookup throws, subcodesV keeps its previous value, which may be null, because
            // the null replacement above is skipped.
            bsubs.printStackTrace();
        }

        this.outer.redBox.dispose();
        Vector data = new Vector();
        Vector row = new Vector();

        // One blank row of 30 cells is added; the header has 29 names, one School column and seven
        // M/F/?/SUM groups.
        for(int i = 0; i < 30; ++i) {
            row.add("");
        }

        data.add(row);
        this.outer.HEAD = new Vector();
        String[] s = new String[]{"School", "M", "F", "?", "SUM", "M", "F", "?", "SUM", "M", "F", "?", "SUM", "M", "F", "?", "SUM", "M", "F", "?", "SUM", "M", "F", "?", "SUM", "M", "F", "?", "SUM"};
        this.outer.HEAD.addAll(Arrays.asList(s));
        DefaultTableModel mod = new DefaultTableModel(data, this.outer.HEAD);
        this.outer.reset(mod);
        // String.valueOf turns a null field into "null", which is then mapped to an empty string.
        String securityDistrict = String.valueOf(this.outer.district).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(this.outer.school).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }

        String securityLogin = String.valueOf(this.outer.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        // The raw combo text is stored here and in preferences; it is cut to its first
        // space-separated token only after saving.
        this.outer.district = (String)this.outer.districtCombo.getSelectedItem();
        this.outer.asOf = this.setup.asOfText.getText();
        // The preferences scope is the three security values plus the report name, and it uses the
        // master connection rather than the report's dlink.
        this.outer.myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "HREthnicGenderSchoolBreakDown", Master.getConnection());

        try {
            // If the combo has no selection, toString throws here and the values go to the setup
            // file instead.
            this.outer.myPreferences.setPreference("userDistrict", this.outer.districtCombo.getSelectedItem().toString());
            this.outer.myPreferences.setPreference("userAsOf", this.setup.asOfText.getText().toString());
        } catch (Exception prefError) {
            // Fall back to the local setup file when preferences cannot be stored
            scSetupFileReader sc = new scSetupFileReader("txt/hrethnic.txt");
            // Both attributes are declared before they are edited, and writeAttributes persists
            // them; district here is still the full combo text.
            sc.addAttribute("district");
            sc.addAttribute("asOf");
            sc.editAttribute("district", this.outer.district);
            sc.editAttribute("asOf", this.outer.asOf);
            sc.writeAttributes();
        }

        System.out.println("asof: " + this.outer.asOf);
        // For example, a combo entry "12 North" becomes "12".
        this.outer.district = scUtility.getToken(this.outer.district, " ", 0);
        // asOf is expected as MM-dd-yyyy, so token 2 is the year and token 0 the month.
        int iYear = scUtility.parseInt(scUtility.getToken(this.outer.asOf, "-", 2));
        int iMt = scUtility.parseInt(scUtility.getToken(this.outer.asOf, "-", 0));
        // School year starts in August
        this.outer.schoolyr = iMt > 7?"" + iYear : "" + (iYear - 1);
        System.out.println(this.outer.schoolyr);
        // The dialog is disposed only after every report field has been set.
        this.setup.dispose();
        // The report runs off the event thread so the UI stays responsive while process2 works.
        Runnable r = new Runnable() {
                public void run() {
                    outer.process2();
                }
            };
        // No reference to the thread is kept, so nothing here waits for process2 or stops it.
        new Thread(r).start();
    }
}
