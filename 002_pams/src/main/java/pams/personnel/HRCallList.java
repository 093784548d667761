/*
 * Checks whether the user may open the human resources call list and, if so, opens
 * HRCallListAndObjFunc with the school and district from that check. When master.pk is "Y", secadd
 * supplies the permission, school and district; any permission other than RW or RO shows a denial
 * window and nothing opens. With security off, school is fixed to "700" and district is left
 * empty.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JDialog;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.secadd;

public class HRCallList{
    private secadd thisadd;
    private String school,district;
    private DataLink dlink = null;
    private Master master;

    public HRCallList (Master m){
        master = m;
        dlink = new DataLink (master);
        if (checkSecurity()){
            new HRCallListAndObjFunc (m,0,school,district).show();
        }
    }

    /**
     * With security off, Permit stays empty, so the final test returns true; in security mode,
     * reaching the final test means Permit is RW or RO, which also returns true.
     */
    private boolean checkSecurity(){
        String Permit="";
        district="";
        if (master.pk.equalsIgnoreCase ("Y")){
          System.out.println ("Security Mode Activated");
          secadd thisadd = new secadd (master, "Human Resources", "Human Resouces Call List");
          Permit = thisadd.passType;
          school = thisadd.schoolNumberS;
          district = thisadd.schoolDistrictS;
          if ((!Permit.equals ("RW")) && (!Permit.equals ("RO"))) {
            JDialog messWindow = new JDialog();
            messWindow.setTitle ("PERMISSIONS BLOCK");
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout (new GridLayout (1,1));
            tempCon.setBackground (new Color (102, 153, 153));
            PAMSLabel WarningMessage = new PAMSLabel ("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
            WarningMessage.setForeground (new Color (250, 251, 206));
            tempCon.add (WarningMessage);
            messWindow.setBounds (150,250,500,50);
            messWindow.show();
            return false;
          }
        }
        else
          school = "700";

        return !Permit.equals ("NA");
    }
}
