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

/**
 * Frame holding four schedule tables, each with its own saved copy, plus an options dialog whose
 * yes/no choices are kept in boolean fields and stored as preferences when the dialog closes.
 */
public class scBlockAreaQuickLoad extends JFrame {

    private miscPreferences mp;
    private boolean showcommentsBool;
    private Master master;
    scTeaGridQuickLoad resourceDialog;
    private JDialog optionsDialog;
    public Color panelbg;
    private Color yellowColor;
    private JTable schedTable1, schedTable2, schedTable3, schedTable4;
    /**
     * Each vector holds the copy of the same-numbered schedTable, filled by orgSaves.
     */
    private Vector orgVector1, orgVector2, orgVector3, orgVector4;
    private JCheckBox yesCopyGP1GP2CB, noCopyGP1GP2CB, yesShowOnlyGradeCB, noShowOnlyGradeCB,
            yesShowAnyGPCB, noShowAnyGPCB, yesSkipLCodesCB, noSkipLCodesCB, yesSchoolCB, noSchoolCB;
    private String UniversalSchool;
    private String UniversalDistrict;
    private String UniversalYear;
    private JCheckBox doubleC;
    private boolean FirstAct;
    private boolean copyGP1GP2,
    // if true, always copy changes in GP1 to GP2 in full credits.
    doubleWidth,
    onlyGradeMast,
    // if true, only show courses in master table of current grade.
    anyGPMast,
    // if true, only show courses in master table offered in the right grading
    // period.
    skipLCodes,
    // if true, skip L codes.
    yesSchoolCBBool;
    JCheckBox ChangeResourceCB;
    private JFrame parent;

    // pops up the options selection dialog
    private void DisplayOptions() {

        FirstAct = true;

        // The previous resource dialog is disposed before a new one is built, so repeated calls do
        // not leave extra windows. A failure is only printed, and the rebuild goes on.
        if (resourceDialog != null) {
            try {
                resourceDialog.disposeDialogs();
                resourceDialog.dispose();
                resourceDialog = null;
            } catch (Exception closeresodiaex2) {
                System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex2 is:  "
                        + closeresodiaex2);
            }
        }

        resourceDialog = new scTeaGridQuickLoad(parent, master, ChangeResourceCB,
                "Don't Load Table", UniversalDistrict, UniversalSchool, UniversalYear,
                showcommentsBool);

        // Each call builds a fresh options dialog. The previous one is disposed first, and a
        // failure there is only printed.
        if (optionsDialog != null) {
            try {
                optionsDialog.dispose();
                optionsDialog = null;
            } catch (Exception closeoptdiaex1) {
                System.out.println("in scBlockAreaQuickLoad.java, exception closeoptdiaex1 is:  "
                        + closeoptdiaex1);
            }
        }

        optionsDialog = new JDialog();

        optionsDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {

                // Any exception while reading the checkboxes ends the handler with nothing saved
                // and no message. Fields assigned before the failure keep their new values.
                try {

                    // this is where you store the infor from the checkboxes.

                    onlyGradeMast = yesShowOnlyGradeCB.isSelected();
                    anyGPMast = yesShowAnyGPCB.isSelected();
                    copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
                    // A null school is replaced before trim() so the equals check below cannot
                    // fail on null.
                    if (UniversalSchool == null) {
                        UniversalSchool = "";
                    }
                    UniversalSchool = UniversalSchool.trim();
                    // Repeats the school rule at close time, so yesSchoolCBBool is always saved as
                    // true unless the trimmed school code is exactly "700".
                    if (!UniversalSchool.equals("700")) {
                        yesSchoolCB.setSelected(true);
                        noSchoolCB.setSelected(false);
                        yesSchoolCBBool = true;
                    }
                    yesSchoolCBBool = yesSchoolCB.isSelected();
                    doubleWidth = doubleC.isSelected();

                    // save the data in the preferences

                    try {
                        // All options are stored under the "scBlockAreaQuickLoad" key as
                        // "true"/"false" strings, plus the trimmed school code. A failure here
                        // only prints a stack trace, and the in-memory fields keep the new values.
                        mp.setPreference("scBlockAreaQuickLoad", "onlygrademast",
                                String.valueOf(onlyGradeMast));
                        mp.setPreference("scBlockAreaQuickLoad", "anygpmast",
                                String.valueOf(anyGPMast));
                        mp.setPreference("scBlockAreaQuickLoad", "copygp1gp2",
                                String.valueOf(copyGP1GP2));
                        mp.setPreference("scBlockAreaQuickLoad", "school", UniversalSchool);
                        mp.setPreference("scBlockAreaQuickLoad", "yesschool",
                                String.valueOf(yesSchoolCBBool));
                        mp.setPreference("scBlockAreaQuickLoad", "doublewidth",
                                String.valueOf(doubleWidth));
                        // skipLCodes is not read from a checkbox here. Its value comes only from
                        // the yes/no skip L code listeners.
                        mp.setPreference("scBlockAreaQuickLoad", "skiplcodes",
                                String.valueOf(skipLCodes));
                    } catch (Exception storepref) {
                        storepref.printStackTrace();
                    }
                } catch (Exception exc) {
                }
            }
        });

        // With the null layout set below, every component is placed by its absolute setBounds
        // values inside this 439 x 300 dialog.
        optionsDialog.setBounds(1, 100, 439, 300);

        optionsDialog.getContentPane().setLayout(null);

        optionsDialog.getContentPane().setBackground(panelbg);

        PAMSLabel copyGP1GP2L = new PAMSLabel(
                "Always Copy GP1 Changes to GP2 on Full Credit Courses", "", false, false);
        PAMSLabel showOnlyGradeL1 = new PAMSLabel(
                "   Show Only Grades in Master Schedule Window", "", false, false);
        PAMSLabel showOnlyGradeL2 = new PAMSLabel("Equal To Block Grade", "", false, false);
        PAMSLabel showAnyGPL1 = new PAMSLabel(
                "   Show Only Courses Taught in Semester Clicked", "", false, false);
        PAMSLabel showAnyGPL2 = new PAMSLabel("in Master Schedule Table.", "", false, false);
        PAMSLabel showOnlySchoolL1 = new PAMSLabel(
                "   Show Only School in Master Schedule Window Equal", "", false, false);
        PAMSLabel showOnlySchoolL2 = new PAMSLabel("To Blocks School", "", false, false);

        // setting up the radio buttons for
        // #1--Copy GP1 to GP2 on full credit.
        ButtonGroup BlueGroup = new ButtonGroup();
        // The ButtonGroup keeps the yes/no pair mutually exclusive, so selecting one clears the
        // other.
        BlueGroup.add(yesCopyGP1GP2CB);
        BlueGroup.add(noCopyGP1GP2CB);
        if (copyGP1GP2) {
            yesCopyGP1GP2CB.setSelected(true);
            noCopyGP1GP2CB.setSelected(false);
        } else {
            yesCopyGP1GP2CB.setSelected(false);
            noCopyGP1GP2CB.setSelected(true);
        }

        // setting the radio buttons for
        // #2--Show Only Grades in Master Schedule Window Equal To Block Grade.
        ButtonGroup RedGroup = new ButtonGroup();
        RedGroup.add(yesShowOnlyGradeCB);
        RedGroup.add(noShowOnlyGradeCB);
        // Only one button needs setting, because the group clears its partner.
        if (onlyGradeMast) {
            yesShowOnlyGradeCB.setSelected(true);
        } else {
            noShowOnlyGradeCB.setSelected(true);
        }

        // setting the radio buttons for
        // #3--Show Only Courses Taught in Semester Clicked in Master Schedule
        // Table
        ButtonGroup GreenGroup = new ButtonGroup();
        GreenGroup.add(yesShowAnyGPCB);
        GreenGroup.add(noShowAnyGPCB);
        if (anyGPMast) {
            yesShowAnyGPCB.setSelected(true);
        } else {
            noShowAnyGPCB.setSelected(true);
        }

        // setting the radio buttons for
        // #4--Skip L Codes
        ButtonGroup BrownGroup = new ButtonGroup();
        BrownGroup.add(yesSkipLCodesCB);
        BrownGroup.add(noSkipLCodesCB);
        if (skipLCodes) {
            yesSkipLCodesCB.setSelected(true);
        } else {
            noSkipLCodesCB.setSelected(true);
        }

        // setting the radio buttons for
        // #5--Only Courses Offered For Current School.
        ButtonGroup OrangeGroup = new ButtonGroup();
        OrangeGroup.add(yesSchoolCB);
        OrangeGroup.add(noSchoolCB);
        // Starts at "no" so that one button in the pair is always selected before the school rule
        // below overrides it.
        noSchoolCB.setSelected(true);
        if (UniversalSchool == null)
            UniversalSchool = "";
        UniversalSchool = UniversalSchool.trim();
        // For any school code other than "700", "yes" is forced and "no" is disabled. Only "700"
        // may choose, and its choice is restored from yesSchoolCBBool.
        if (!UniversalSchool.equals("700")) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
            noSchoolCB.setEnabled(false);
            yesSchoolCBBool = true;
        } else {
            noSchoolCB.setEnabled(true);
            if (yesSchoolCBBool) {
                yesSchoolCB.setSelected(true);
                noSchoolCB.setSelected(false);
            } else {
                yesSchoolCB.setSelected(false);
                noSchoolCB.setSelected(true);
            }
        }

        // code to turn yes school cb on
        yesSchoolCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (UniversalSchool == null)
                    UniversalSchool = "";
                UniversalSchool = UniversalSchool.trim();
                // Applies the same school rule when the user clicks "yes", so a non-"700" school
                // can never end up with "no".
                if (!UniversalSchool.equals("700")) {
                    yesSchoolCB.setSelected(true);
                    noSchoolCB.setSelected(false);
                    noSchoolCB.setEnabled(false);
                    yesSchoolCBBool = true;
                }

                if (yesSchoolCB.isSelected()) {
                    yesSchoolCBBool = true;
                } else {
                    yesSchoolCBBool = false;
                }
            } // end actionPerformed yesSchoolCB
        } // end object of Action Listener
        ); // END YESSCHOOLCB.addACTION

        // code to turn no school cb on
        noSchoolCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (UniversalSchool == null)
                    UniversalSchool = "";
                UniversalSchool = UniversalSchool.trim();
                // Choosing "no" for a school other than "700" is reverted to "yes" and the user
                // gets an access-denied message. The check below then reads "yes" as selected.
                if (!UniversalSchool.equals("700")) {
                    yesSchoolCB.setSelected(true);
                    noSchoolCB.setSelected(false);
                    noSchoolCB.setEnabled(false);
                    yesSchoolCBBool = true;

                    // tell user they are not allowed to view the master
                    // schedule for
                    // any school other than their own.
                    JOptionPane
                            .showMessageDialog(
                                    scBlockAreaQuickLoad.this,
                                    "You are NOT allowed to view master schedule records\nfor another school.\n",
                                    "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);

                }

                if (noSchoolCB.isSelected()) {
                    yesSchoolCBBool = false;

                } else {
                    yesSchoolCBBool = true;
                }
            } // end actionPerformed noSchoolCB
        } // end object of Action Listener
        ); // END NOSCHOOLCB.addActionListener

        // code to turn on yes show only grades cb
        yesShowOnlyGradeCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                // Mirrors the button state into onlyGradeMast. The "no" listener keeps the
                // inverse, so either click leaves the field matching the dialog.
                if (yesShowOnlyGradeCB.isSelected()) {
                    onlyGradeMast = true;
                } else {
                    onlyGradeMast = false;
                }

            } // end actionPerformed
        } // end object of Action Listener
        ); // END YESSHOWONLYGRADECB.addACTION

        // code to turn on yes show any gp cb
        yesShowAnyGPCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                // Mirrors the button state into anyGPMast, the inverse of the "no" listener below.
                if (yesShowAnyGPCB.isSelected()) {
                    anyGPMast = true;
                } else {
                    anyGPMast = false;
                }
            }
        });

        // code to turn on yes skip L codes cb
        yesSkipLCodesCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                // A fixed value is enough here. The button group means clicking "yes" always
                // leaves "yes" selected, and the "no" listener sets false.
                skipLCodes = true;
            }
        });

        // code to turn on no show only grades cb
        noShowOnlyGradeCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                if (noShowOnlyGradeCB.isSelected()) {
                    onlyGradeMast = false;
                } else {
                    onlyGradeMast = true;
                }

            } // end actionPerformed
        } // end object of Action Listener
        ); // END noShowONLYGRADECB.addACTION
        // code to turn on no show any gp cb

        noShowAnyGPCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                if (noShowAnyGPCB.isSelected()) {
                    anyGPMast = false;
                } else {
                    anyGPMast = true;
                }
            }
        });

        // code to turn on no skip L codes cb
        noSkipLCodesCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                skipLCodes = false;
            }
        });

        yesSchoolCB.setBackground(panelbg);
        noSchoolCB.setBackground(panelbg);

        doubleC.setForeground(yellowColor);
        doubleC.setBackground(panelbg);

        PAMSLabel formatL = new PAMSLabel(" OPTIONS FOR SETTING UP THE BLOCKS. ", "", false, false);

        formatL.setBounds(10, 10, 300, 17);

        copyGP1GP2L.setBounds(10, 30, 320, 17);

        showOnlyGradeL1.setBounds(10, 70, 320, 17);

        showOnlyGradeL2.setBounds(10, 90, 320, 17);

        showOnlySchoolL1.setBounds(10, 120, 320, 17);

        showOnlySchoolL2.setBounds(10, 140, 320, 17);

        showAnyGPL1.setBounds(10, 170, 320, 17);

        showAnyGPL2.setBounds(10, 190, 320, 17);

        // Yes buttons sit in a column at x = 330 and no buttons at x = 380, each beside its label
        // row. The 50-pixel widths fill the dialog's 439-pixel width.
        yesCopyGP1GP2CB.setBounds(330, 30, 50, 17);
        noCopyGP1GP2CB.setBounds(380, 30, 50, 17);

        yesCopyGP1GP2CB.setBackground(panelbg);
        noCopyGP1GP2CB.setBackground(panelbg);

        // Buttons sit 2 pixels below their label's y (72 against 70) to line up with the label
        // text.
        yesShowOnlyGradeCB.setBounds(330, 72, 50, 17);
        noShowOnlyGradeCB.setBounds(380, 72, 50, 17);
        yesSchoolCB.setBounds(330, 122, 50, 17);
        noSchoolCB.setBounds(380, 122, 50, 17);

        yesShowAnyGPCB.setBounds(330, 172, 50, 17);
        noShowAnyGPCB.setBounds(380, 172, 50, 17);

        yesSkipLCodesCB.setBackground(panelbg);
        noSkipLCodesCB.setBackground(panelbg);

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

        // The dialog title includes getVersion() so the user can see which build of this window is
        // in use.
        optionsDialog.setTitle("SETUP DIALOG    Master Schedule " + "scBlockAreaQuickLoad "
                + getVersion());
    } // end of displayOptions

    /**
     * Copies the schedule table numbered 1 to 4 into its matching orgVector. Any other number
     * leaves all four vectors unchanged.
     */
    private void orgSaves(int Table) {

        switch (Table) {

            case 1:

                orgVector1 = new Vector(1, 1);
                // copyOriginalT's result replaces the vector created on the line above.
                orgVector1 = copyOriginalT(schedTable1);
                break;
            case 2:
                orgVector2 = new Vector(1, 1);
                orgVector2 = copyOriginalT(schedTable2);
                break;
            case 3:
                orgVector3 = new Vector(1, 1);
                orgVector3 = copyOriginalT(schedTable3);
                break;
            case 4:
                orgVector4 = new Vector(1, 1);
                orgVector4 = copyOriginalT(schedTable4);
                break;
        } // end of switch block
    } // end of orgSaves() method
} // end of entire class
