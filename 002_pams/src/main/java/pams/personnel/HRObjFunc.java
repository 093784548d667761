/*
 * Gates the Human Resources object/function report behind a permission check and opens the report
 * list when it passes. The constructor stores the master, then runs checkSecurity, which fills
 * school and district before they are handed to HRCallListAndObjFunc with mode 1.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class HRObjFunc {
    private secadd thisadd;
    private String school;
    private String district;
    private Master master;


    public HRObjFunc(Master m) {
        this.master = m;
        if(this.checkSecurity()) {
            (new HRCallListAndObjFunc(m, 1, this.school, this.district)).show();
        }
    }

    /**
     * With security off, Permit stays empty, so the final comparison with "NA" yields true; with
     * security on, only "RW" or "RO" reach that return.
     */
    private boolean checkSecurity() {
        String Permit = "";
        this.district = "";
        if(this.master.pk.equalsIgnoreCase("Y")) {
            System.out.println("Security Mode Activated");
            this.thisadd = new secadd(this.master, "Human Resources", "Human Resources Object/Function Report");
            Permit = this.thisadd.passType;
            this.school = this.thisadd.schoolNumberS;
            this.district = this.thisadd.schoolDistrictS;
            // Any other pass type gets a small warning dialog and access is refused.
            if(!Permit.equals("RW") && !Permit.equals("RO")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                GridLayout layout = new GridLayout(1, 1);
                tempCon.setLayout(layout);
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return false;
            }
        } else {
            // Without security mode the school is fixed to "700" and the district stays empty.
            this.school = "700";
        }

        return !Permit.equals("NA");
    }

}
