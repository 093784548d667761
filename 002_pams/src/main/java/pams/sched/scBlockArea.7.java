package pams.sched;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PAMSLabel;

public class scBlockArea extends JFrame {

    miscPreferences mp;

    private boolean showcommsBool; //show all comments on course/section
    private Master master;
    scTeaGrid resourceDialog;
    // dialog of options for setting up block detail
    private JDialog optionsDialog;
    public Color panelbg;
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;
    // copies of the tables saved for later recall
    private Vector orgVector1;
    private Vector orgVector2;
    private Vector orgVector3;
    private Vector orgVector4;

    private JCheckBox yesCopyGP1GP2CB;
    private JCheckBox noCopyGP1GP2CB;
    private JCheckBox yesShowOnlyGradeCB;
    private JCheckBox noShowOnlyGradeCB;
    private JCheckBox yesShowAnyGPCB;
    private JCheckBox noShowAnyGPCB;
    private JCheckBox yesSkipLCodesCB;
    private JCheckBox noSkipLCodesCB;
    private JCheckBox yesSchoolCB;
    private JCheckBox noSchoolCB;
    String UniversalSchool;
    String UniversalDistrict;
    String UniversalYear;

    boolean FirstAct;
    boolean copyGP1GP2;
    boolean doubleWidth;
    boolean onlyGradeMast;
    boolean anyGPMast;
    boolean skipLCodes;
    boolean yesSchoolCBBool;

    JCheckBox ChangeResourceCB;

    private JDialog parent;

    private void DisplayOptions() {
        // This is set on every call, including calls that replace dialogs already open.
        FirstAct = true;

        // Any earlier resource dialog and its child dialogs are torn down before a new one is
        // built, so repeated calls do not leave old windows open. An exception is only logged, and
        // the new dialog is still created.
        if (resourceDialog != null ) {
            try {

                resourceDialog.disposeDialogs();
                resourceDialog.dispose();
                resourceDialog = null;

            } catch (Exception closeresodiaex2) { System.out.println("in scBlockArea.java, exception closeresodiaex2 is:  " + closeresodiaex2);}
        }
        // This is built with the current school, district, year and comments setting, so it
        // reflects the values in effect at this call.
        resourceDialog = new scTeaGrid(parent, master, ChangeResourceCB, "Don't Load Table", UniversalDistrict, UniversalSchool,UniversalYear,showcommsBool);

        if (optionsDialog != null ) {

            try {
                optionsDialog.dispose();
                optionsDialog = null;

            } catch (Exception closeoptdiaex1) { System.out.println("in scBlockArea.java, exception closeoptdiaex1 is:  " + closeoptdiaex1);}
        }

        //  options setup dialog; preferences are stored when it is closed
        optionsDialog = new JDialog();
        optionsDialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we){
                try {
                    onlyGradeMast = yesShowOnlyGradeCB.isSelected();
                    anyGPMast = yesShowAnyGPCB.isSelected();
                    copyGP1GP2 = yesCopyGP1GP2CB.isSelected();

                    // School "700" is the only one allowed to turn off the own-school filter; for
                    // any other school the filter is forced back on here before it is saved, so a
                    // stored "yesschool" of false can only come from school 700.
                    if (UniversalSchool == null) UniversalSchool = "";
                    UniversalSchool = UniversalSchool.trim();
                    if (!(UniversalSchool.equals("700"))) {
                        yesSchoolCB.setSelected(true);
                        noSchoolCB.setSelected(false);
                        yesSchoolCBBool = true;
                    }
                    // The flag is read back from the checkbox instead of trusting the field, so
                    // the stored value always matches what the dialog shows.
                    yesSchoolCBBool = yesSchoolCB.isSelected();

                    // Storing is wrapped separately, so a failure in the preference store does not
                    // stop the values already read into the fields above.
                    try {

                        mp.setPreference("scBlockArea", "onlygrademast", String.valueOf(onlyGradeMast));
                        mp.setPreference("scBlockArea", "anygpmast", String.valueOf(anyGPMast));
                        mp.setPreference("scBlockArea", "copygp1gp2", String.valueOf(copyGP1GP2));
                        mp.setPreference("scBlockArea", "school", UniversalSchool);
                        mp.setPreference("scBlockArea", "yesschool", String.valueOf(yesSchoolCBBool));
                        // The double-width and skip-L-codes values are stored as they are, with
                        // nothing read from the dialog, because those fields are changed only by
                        // their own listeners.
                        mp.setPreference("scBlockArea", "doublewidth", String.valueOf(doubleWidth));
                        mp.setPreference("scBlockArea", "skiplcodes", String.valueOf(skipLCodes));

                    } catch(Exception storepref) {storepref.printStackTrace();}

                } catch (Exception exc) {System.out.println("in options dialog closing action, exception exc is:  " + exc.toString());  }
            }
        }) ;

        // The width of 439 fits the "no" column, which starts at x 380 and is 50 wide, plus the
        // window border.
        optionsDialog.setBounds(1, 100, 439, 300);

        // The null layout means every component is placed by the setBounds calls below. A control
        // added without bounds has zero size and will not appear.
        optionsDialog.getContentPane().setLayout(null);
        optionsDialog.getContentPane().setBackground(panelbg);

        PAMSLabel copyGP1GP2L = new PAMSLabel("Always Copy GP1 Changes to GP2 on Full Credit Courses","",false,false);
        PAMSLabel showOnlyGradeL1 = new PAMSLabel("   Show Only Grades in Master Schedule Window","",false,false);
        PAMSLabel showOnlyGradeL2 = new PAMSLabel("Equal To Block Grade","",false,false);
        PAMSLabel showAnyGPL1 = new PAMSLabel("   Show Only Courses Taught in Semester Clicked","",false,false);
        PAMSLabel showAnyGPL2 = new PAMSLabel("in Master Schedule Table.","",false,false);
        PAMSLabel showOnlySchoolL1 = new PAMSLabel("   Show Only School in Master Schedule Window Equal","",false,false);
        PAMSLabel showOnlySchoolL2 = new PAMSLabel("To Blocks School","",false,false);

        // Each yes/no pair goes into a ButtonGroup, so selecting one box clears the other.
        ButtonGroup BlueGroup = new ButtonGroup();
        BlueGroup.add(yesCopyGP1GP2CB);
        BlueGroup.add(noCopyGP1GP2CB);

        if (copyGP1GP2) {
            yesCopyGP1GP2CB.setSelected(true);
            noCopyGP1GP2CB.setSelected(false);
        } else {
            yesCopyGP1GP2CB.setSelected(false);
            noCopyGP1GP2CB.setSelected(true);
        }

        ButtonGroup RedGroup = new ButtonGroup();
        RedGroup.add(yesShowOnlyGradeCB);
        RedGroup.add(noShowOnlyGradeCB);

        if(onlyGradeMast) yesShowOnlyGradeCB.setSelected(true);
        else noShowOnlyGradeCB.setSelected(true);

        ButtonGroup GreenGroup = new ButtonGroup();
        GreenGroup.add(yesShowAnyGPCB);
        GreenGroup.add(noShowAnyGPCB);

        if(anyGPMast) yesShowAnyGPCB.setSelected(true);
        else noShowAnyGPCB.setSelected(true);

        ButtonGroup BrownGroup = new ButtonGroup();
        BrownGroup.add(yesSkipLCodesCB);
        BrownGroup.add(noSkipLCodesCB);

        if(skipLCodes) yesSkipLCodesCB.setSelected(true);
        else noSkipLCodesCB.setSelected(true);

        ButtonGroup OrangeGroup = new ButtonGroup();
        OrangeGroup.add(yesSchoolCB);
        OrangeGroup.add(noSchoolCB);
        // This default is overwritten at once by the saved choice below.
        noSchoolCB.setSelected(true);

        if(yesSchoolCBBool) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
        } else {
            yesSchoolCB.setSelected(false);
            noSchoolCB.setSelected(true);
        }

        // The same school-700 rule is applied again after the saved choice has been loaded, so a
        // stored "no" for another school is overridden and "no" is disabled. This must stay after
        // the block above, which would otherwise undo it.
        if (UniversalSchool == null) UniversalSchool = "";
        UniversalSchool = UniversalSchool.trim();

        // only school 700 may view master schedule records of other schools
        if (!(UniversalSchool.equals("700"))) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
            noSchoolCB.setEnabled(false);
            yesSchoolCBBool = true;
        } else {
            noSchoolCB.setEnabled(true);

            if(yesSchoolCBBool) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
            } else {
            yesSchoolCB.setSelected(false);
            noSchoolCB.setSelected(true);
            }
        }


        yesSchoolCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

             // A click on "yes" still re-applies the school-700 rule, because the "no" box may
             // have been enabled while a different school was in effect.
             if (UniversalSchool == null) UniversalSchool = "";
             UniversalSchool = UniversalSchool.trim();
             if (!(UniversalSchool.equals("700"))) {

                  yesSchoolCB.setSelected(true);
                  noSchoolCB.setSelected(false);
                  noSchoolCB.setEnabled(false);
                  yesSchoolCBBool = true;
             }

             if(yesSchoolCB.isSelected()) yesSchoolCBBool = true;
             else yesSchoolCBBool = false;

            }
        });

        noSchoolCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

             if (UniversalSchool == null) UniversalSchool = "";
             UniversalSchool = UniversalSchool.trim();
             // Any school other than "700" cannot turn off the own-school filter: the click is
             // reverted to "yes", the "no" box is disabled and the denial message is shown.
             if (!(UniversalSchool.equals("700"))) {

                 yesSchoolCB.setSelected(true);
                  noSchoolCB.setSelected(false);
                  noSchoolCB.setEnabled(false);
                  yesSchoolCBBool = true;
                  JOptionPane.showMessageDialog(scBlockArea.this, "You are NOT allowed to view master schedule records\nfor another school.\n", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
             }

             // The flag follows the box's final state, so after a forced revert it ends up true.
             if(noSchoolCB.isSelected()) yesSchoolCBBool = false;
             else yesSchoolCBBool = true;

          }
        });

        yesShowOnlyGradeCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (yesShowOnlyGradeCB.isSelected()) onlyGradeMast = true;
                else onlyGradeMast = false;
            }
        });

        yesShowAnyGPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (yesShowAnyGPCB.isSelected()) anyGPMast = true;
                else anyGPMast = false;
            }
        });

        // Selecting either box sets the flag outright. This is safe because the group allows only
        // one of the pair to be selected.
        yesSkipLCodesCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                skipLCodes = true;

            }
        });

        noShowOnlyGradeCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (noShowOnlyGradeCB.isSelected()) onlyGradeMast = false;
                else onlyGradeMast = true;
            }
        });

        noShowAnyGPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (noShowAnyGPCB.isSelected()) anyGPMast = false;
                else anyGPMast = true;
            }
        });

        noSkipLCodesCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                skipLCodes = false;
            }
        });

        yesSchoolCB.setBackground(panelbg);
        noSchoolCB.setBackground(panelbg);

        PAMSLabel formatL = new PAMSLabel("OPTIONS FOR SETTING UP BLOCK DETAIL","",false,false);
        formatL.setBounds(10, 10, 335, 17);
        copyGP1GP2L.setBounds(10,30,320,17);
        showOnlyGradeL1.setBounds(10, 70, 320, 17);
        showOnlyGradeL2.setBounds(10, 90, 320, 17);
        showOnlySchoolL1.setBounds(10, 120, 320, 17);
        showOnlySchoolL2.setBounds(10, 140, 320, 17);
        showAnyGPL1.setBounds(10, 170, 320, 17);
        showAnyGPL2.setBounds(10, 190, 320, 17);

        yesCopyGP1GP2CB.setBounds(330, 30, 50, 17);
        noCopyGP1GP2CB.setBounds(380, 30, 50, 17);
        yesCopyGP1GP2CB.setBackground(panelbg);
        noCopyGP1GP2CB.setBackground(panelbg);

        yesShowOnlyGradeCB.setBounds(330, 72, 50, 17);
        noShowOnlyGradeCB.setBounds(380, 72, 50, 17);

        yesSchoolCB.setBounds(330, 122, 50, 17);
        noSchoolCB.setBounds(380, 122, 50, 17);

        yesShowAnyGPCB.setBounds(330, 172, 50, 17);
        noShowAnyGPCB.setBounds(380, 172, 50, 17);

        yesSkipLCodesCB.setBackground(panelbg);
        noSkipLCodesCB.setBackground(panelbg);
        // These two boxes get bounds and listeners but are never added to the content pane, so the
        // skip-L-codes option cannot be seen in this dialog.
        yesSkipLCodesCB.setBounds(330, 222, 50, 17);
        noSkipLCodesCB.setBounds(380, 222, 40, 17);

        Container tempCon = optionsDialog.getContentPane();

        tempCon.add(formatL);
        tempCon.add(copyGP1GP2L);
        tempCon.add(showOnlyGradeL1);
        tempCon.add(showOnlyGradeL2);
        tempCon.add(showOnlySchoolL1);
        tempCon.add(showOnlySchoolL2);
        tempCon.add(showAnyGPL1);
        tempCon.add(showAnyGPL2);

        tempCon.add(yesCopyGP1GP2CB);
        tempCon.add(noCopyGP1GP2CB);

        yesShowOnlyGradeCB.setBackground(panelbg);
        yesShowAnyGPCB.setBackground(panelbg);
        noShowOnlyGradeCB.setBackground(panelbg);
        noShowAnyGPCB.setBackground(panelbg);

        tempCon.add(yesSchoolCB);
        tempCon.add(noSchoolCB);
        tempCon.add(yesShowOnlyGradeCB);
        tempCon.add(noShowOnlyGradeCB);

        tempCon.add(yesShowAnyGPCB);
        tempCon.add(noShowAnyGPCB);

        // The title includes the version from getVersion() so the running build can be identified
        // from the dialog.
        optionsDialog.setTitle("SETUP DIALOG    Master Schedule   scBlockArea " + getVersion());

    }

    //******************************************* ORG_SAVES **************************************************************
    private void orgSaves(int Table) {
        //save a copy of the table for later recall

        switch(Table) {
            case 1:
                // This empty Vector is replaced at once by the copy on the next line; only the
                // result of copyOriginalT is kept.
                orgVector1 = new Vector(1,1);
                orgVector1 = copyOriginalT(schedTable1);
                break;

            case 2:
                orgVector2 = new Vector(1,1);
                orgVector2 = copyOriginalT(schedTable2);
                break;

            case 3:
                orgVector3 = new Vector(1,1);
                orgVector3 = copyOriginalT(schedTable3);
                break;

            case 4:
                orgVector4 = new Vector(1,1);
                orgVector4 = copyOriginalT(schedTable4);
                break;
        }
    }

}
