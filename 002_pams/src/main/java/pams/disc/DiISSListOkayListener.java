/*
 * Applies the setup dialog's choices to the parent: the school year, district, school, date and
 * grade ranges, and the unique, except, special and same flags. It builds an isSped for the end
 * date and saves most choices as preferences under diISSList. It then closes the setup dialogs and
 * builds either the summary or the code list for the chosen ethnic code.
 */
package pams.disc;

import PamsCoreLib.sped.isSped;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import pams.Master;

class DiISSListOkayListener implements ActionListener {
    final Choice distFromC;
    final Choice distToC;
    final Choice scToC;
    final Choice scFromC;
    final JTextField dateFromC;
    final JTextField dateToC;
    final JComboBox gradeTo;
    final JComboBox gradeFrom;
    final JCheckBox uniq;
    final JCheckBox exceptCB;
    final JCheckBox special;
    final JCheckBox same;
    final diISSList parent;

    /**
     * Argument order matters to callers: choice2 is the school-to field and choice3 school-from;
     * jcombobox is grade-to and jcombobox1 grade-from.
     */
    DiISSListOkayListener(diISSList diisslist, Choice choice, Choice choice1, Choice choice2, Choice choice3, JTextField textfield, JTextField textfield1, 
            JComboBox jcombobox, JComboBox jcombobox1, JCheckBox jcheckbox, JCheckBox jcheckbox1, JCheckBox jcheckbox2, JCheckBox jcheckbox3) {
        parent = diisslist;
        distFromC = choice;
        distToC = choice1;
        scToC = choice2;
        scFromC = choice3;
        dateFromC = textfield;
        dateToC = textfield1;
        gradeTo = jcombobox;
        gradeFrom = jcombobox1;
        uniq = jcheckbox;
        exceptCB = jcheckbox1;
        special = jcheckbox2;
        same = jcheckbox3;
    }

    public void actionPerformed(ActionEvent e) {
        parent.schoolYear = parent.year.getSelectedItem().toString();
        parent.DistFROM = distFromC.getSelectedItem();
        parent.DistTO = distToC.getSelectedItem();
        parent.scTO = scToC.getSelectedItem();
        parent.scFROM = scFromC.getSelectedItem();
        parent.dateFROM = dateFromC.getText();
        parent.dateTO = dateToC.getText();
        parent.gradeTO = gradeTo.getSelectedItem().toString().trim();
        parent.gradeFROM = gradeFrom.getSelectedItem().toString().trim();
        // If dateTO does not parse as MM/dd/yyyy, the failure is printed and the current time is
        // used for the isSped date instead.
        Date mijrdate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        try
        {
            mijrdate = sdf.parse(parent.dateTO);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        parent.mijSPED = new isSped(mijrdate, Master.getConnection());
        String enthnicS = parent.enthn.getSelectedItem().toString();
        if(uniq.isSelected())
            parent.uniFlag = true;
        else
            parent.uniFlag = false;
        parent.exceptFlag = exceptCB.isSelected();
        if(special.isSelected())
            parent.install = true;
        else
            parent.install = false;
        parent.race = "ALL";
        // For a selected item such as "X Yyy", race becomes "Yyy" and the code passed on is "X";
        // an empty selection keeps race ALL and passes an empty code.
        if(!enthnicS.equals(""))
        {
            parent.race = enthnicS.substring(2);
            enthnicS = enthnicS.substring(0, 1).trim();
        }
        String temp = "";
        if(same.isSelected())
        {
            parent.sameFlag = true;
            temp = "T";
        } else
        {
            parent.sameFlag = false;
            temp = "F";
        }
        // Preference saving failures are only logged; the list is still built.
        try
        {
            parent.mp.setPreference("diISSList", "distTO", parent.DistTO);
            parent.mp.setPreference("diISSList", "distFROM", parent.DistFROM);
            parent.mp.setPreference("diISSList", "schTO", parent.scTO);
            parent.mp.setPreference("diISSList", "schFROM", parent.scFROM);
            parent.mp.setPreference("diISSList", "dateFROM", parent.dateFROM);
            parent.mp.setPreference("diISSList", "dateTO", parent.dateTO);
            parent.mp.setPreference("diISSList", "year", parent.schoolYear);
            parent.mp.setPreference("diISSList", "same", temp);
        }
        catch(Exception ie)
        {
            System.out.println("stuLabel code file not created");
        }
        // The dialogs are closed before the list is built; the parent's sumFlag then decides
        // whether the summary or the code list is made.
        parent.setupDial2.dispose();
        parent.setupDial.dispose();
        parent.setupDial.dispose();
        if(!parent.sumFlag)
            parent.codeList(enthnicS);
        else
            parent.sumList(enthnicS);
    }
}
