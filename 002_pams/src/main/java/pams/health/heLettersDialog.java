/*
 * Shows a modal dialog of twelve check boxes, one per health letter or form, for a single student
 * record. When Print is pressed it creates one letter object for each ticked box. The constructor
 * stores the district, school, student id, year and record number, builds the form in
 * initComponents, puts this panel in a new JDialog and shows it modally, so the constructor does
 * not return until that dialog is disposed. Both buttons dispose the dialog, but only Print reads
 * the boxes and passes the stored values to the matching letter classes, in a fixed order. Nothing
 * is handed back to the caller.
 */
package pams.health;

import java.util.Vector;

import pams.Master;
import pams.misc.PamsColors;

public class heLettersDialog extends javax.swing.JPanel {
    String VERSION = "03.01.12";

    /**
     * The dialog that holds this panel. It is created in the constructor and disposed by either
     * button, which ends the modal wait in the constructor.
     */
    javax.swing.JDialog jd = null;
    /**
     * These five fields hold the constructor's arguments as given, with no checks, and
     * printBActionPerformed passes them unchanged to each letter class. They start as empty
     * strings, but the constructor overwrites them before the dialog is shown.
     */
    String district = "";
    String school = "";
    String sidno = "";
    String year = "";
    String recnum = "";

    /**
     * Passed through to every letter class created on Print; this panel does not use it otherwise.
     */
    Master master = null;


    /** Creates new form heLettersDialog and shows it in a modal dialog */
    public heLettersDialog(Master m, String dis, String sch, String sid, String yr, String rec) {
        // The components are built before the fields are filled, which is harmless here because
        // initComponents reads none of those fields. The fields must still be set before
        // jd.setVisible(true) below: that call blocks, and the Print handler reads them while it
        // is blocked.
        initComponents();

        master = m;
        district = dis;
        school = sch;
        sidno = sid;
        year = yr;
        recnum = rec;

        // The dialog is fixed at 400 by 400 at screen position 100,100. mainP asks for 412 by 600
        // and there is no scroll pane, so the twelve rows are squeezed to fit whatever height the
        // dialog leaves above the button row.
        jd = new javax.swing.JDialog();
        jd.setSize(new java.awt.Dimension(400,400));
        jd.setLocation(100,100);
        java.awt.Container jdcon = jd.getContentPane();
        jdcon.setLayout(new java.awt.BorderLayout());
        jdcon.add(this);
        // Modality must be set before setVisible. Because the dialog is modal, setVisible(true)
        // does not return until jd.dispose() is called from one of the button handlers, so the
        // caller of this constructor waits for the user to finish.
        jd.setModal(true);
        jd.setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Builds the form: a button row at the bottom, with Print and Close, and a single-column
        // grid of rows above it. Each row is a BorderLayout panel with an empty filler panel on
        // the leading side, which indents the check box, and the check box in the centre.
        buttonP = new javax.swing.JPanel();
        printB = new javax.swing.JButton();
        closeB = new javax.swing.JButton();
        mainP = new javax.swing.JPanel();
        checkP8 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        immuRequirementLetter = new javax.swing.JCheckBox();
        checkP9 = new javax.swing.JPanel();
        fillerP6 = new javax.swing.JPanel();
        emergencyPlank = new javax.swing.JCheckBox();
        checkP5 = new javax.swing.JPanel();
        fillerP5 = new javax.swing.JPanel();
        accidentK1 = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        colorVisionK = new javax.swing.JCheckBox();
        jPanel3 = new javax.swing.JPanel();
        checkP1 = new javax.swing.JPanel();
        fillerP1 = new javax.swing.JPanel();
        hearingReferralK1 = new javax.swing.JCheckBox();
        checkP2 = new javax.swing.JPanel();
        fillerP2 = new javax.swing.JPanel();
        hearingReferralK2 = new javax.swing.JCheckBox();
        checkP6 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        hearingRef1Opt2 = new javax.swing.JCheckBox();
        checkP10 = new javax.swing.JPanel();
        fillerP7 = new javax.swing.JPanel();
        immuRef1Opt1Letter = new javax.swing.JCheckBox();
        checkP7 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        stuHealthReferral = new javax.swing.JCheckBox();
        checkP3 = new javax.swing.JPanel();
        fillerP3 = new javax.swing.JPanel();
        visionReferralK1 = new javax.swing.JCheckBox();
        checkP4 = new javax.swing.JPanel();
        fillerP4 = new javax.swing.JPanel();
        visionReferralK2 = new javax.swing.JCheckBox();
        checkPB = new javax.swing.JPanel();
        fillerP8 = new javax.swing.JPanel();
        bmiLetterRequired = new javax.swing.JCheckBox();

        // The outer panel paints the shared background colour. buttonP and mainP are non-opaque,
        // so that colour shows through behind the buttons and the grid.
        setBackground(PamsColors.panelbg);
        setLayout(new java.awt.BorderLayout());

        buttonP.setOpaque(false);

        printB.setText("Print");
        printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });

        buttonP.add(printB);

        closeB.setText("Close");
        closeB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeBActionPerformed(evt);
            }
        });

        buttonP.add(closeB);

        add(buttonP, java.awt.BorderLayout.PAGE_END);

        mainP.setMinimumSize(new java.awt.Dimension(312, 453));
        mainP.setOpaque(false);
        mainP.setPreferredSize(new java.awt.Dimension(412, 600));
        // GridLayout with 12 rows and 0 columns works out the column count as ceil(components /
        // 12). Exactly twelve row panels are added below, giving one column. A thirteenth row
        // would make a second column of seven rows rather than a longer list.
        mainP.setLayout(new java.awt.GridLayout(12, 0));

        checkP8.setBackground(PamsColors.panelbg);
        checkP8.setLayout(new java.awt.BorderLayout());

        jPanel6.setBackground(PamsColors.panelbg);
        jPanel6.setOpaque(false);

        // Each filler panel's GroupLayout has just one gap: 100 pixels wide and 48 tall by
        // preference, able to shrink to 0 and stretch to Short.MAX_VALUE. In the LINE_START slot
        // of a BorderLayout only its preferred width is used, so each check box is pushed about
        // 100 pixels to the right.
        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP8.add(jPanel6, java.awt.BorderLayout.LINE_START);

        immuRequirementLetter.setBackground(PamsColors.panelbg);
        immuRequirementLetter.setText("Immunization Requirements Letter");
        checkP8.add(immuRequirementLetter, java.awt.BorderLayout.CENTER);

        // Rows appear in the order they are added to mainP, not in the order of their names. From
        // top to bottom: immunization requirements, emergency plan, accident, colour vision,
        // hearing 1 option 1, hearing 2 option 1, hearing 1 option 2, immunization referral,
        // student health, vision 1, vision 2, BMI.
        mainP.add(checkP8);

        checkP9.setOpaque(false);
        checkP9.setLayout(new java.awt.BorderLayout());

        fillerP6.setOpaque(false);

        javax.swing.GroupLayout fillerP6Layout = new javax.swing.GroupLayout(fillerP6);
        fillerP6.setLayout(fillerP6Layout);
        fillerP6Layout.setHorizontalGroup(
            fillerP6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP6Layout.setVerticalGroup(
            fillerP6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP9.add(fillerP6, java.awt.BorderLayout.LINE_START);

        emergencyPlank.setBackground(PamsColors.panelbg);
        emergencyPlank.setText("Emergency Plan");
        checkP9.add(emergencyPlank, java.awt.BorderLayout.CENTER);

        mainP.add(checkP9);

        checkP5.setOpaque(false);
        checkP5.setLayout(new java.awt.BorderLayout());

        fillerP5.setOpaque(false);

        javax.swing.GroupLayout fillerP5Layout = new javax.swing.GroupLayout(fillerP5);
        fillerP5.setLayout(fillerP5Layout);
        fillerP5Layout.setHorizontalGroup(
            fillerP5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP5Layout.setVerticalGroup(
            fillerP5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP5.add(fillerP5, java.awt.BorderLayout.LINE_START);

        accidentK1.setBackground(PamsColors.panelbg);
        accidentK1.setText("Accident Referral Letter");
        checkP5.add(accidentK1, java.awt.BorderLayout.CENTER);

        mainP.add(checkP5);

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.BorderLayout());

        colorVisionK.setBackground(PamsColors.panelbg);
        colorVisionK.setText("Color Vision Letter");
        // Here the check box is added before its filler, unlike the other rows. BorderLayout
        // places children by constraint rather than by the order they are added, so the row still
        // lays out like the others.
        jPanel1.add(colorVisionK, java.awt.BorderLayout.CENTER);

        jPanel3.setBackground(PamsColors.panelbg);
        jPanel3.setOpaque(false);

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        jPanel1.add(jPanel3, java.awt.BorderLayout.LINE_START);

        mainP.add(jPanel1);

        checkP1.setOpaque(false);
        checkP1.setLayout(new java.awt.BorderLayout());

        fillerP1.setOpaque(false);

        javax.swing.GroupLayout fillerP1Layout = new javax.swing.GroupLayout(fillerP1);
        fillerP1.setLayout(fillerP1Layout);
        fillerP1Layout.setHorizontalGroup(
            fillerP1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP1Layout.setVerticalGroup(
            fillerP1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP1.add(fillerP1, java.awt.BorderLayout.LINE_START);

        hearingReferralK1.setBackground(PamsColors.panelbg);
        hearingReferralK1.setText("Hearing Referral 1 Option 1 Letter");
        checkP1.add(hearingReferralK1, java.awt.BorderLayout.CENTER);

        mainP.add(checkP1);

        checkP2.setOpaque(false);
        checkP2.setLayout(new java.awt.BorderLayout());

        fillerP2.setOpaque(false);

        javax.swing.GroupLayout fillerP2Layout = new javax.swing.GroupLayout(fillerP2);
        fillerP2.setLayout(fillerP2Layout);
        fillerP2Layout.setHorizontalGroup(
            fillerP2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP2Layout.setVerticalGroup(
            fillerP2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP2.add(fillerP2, java.awt.BorderLayout.LINE_START);

        hearingReferralK2.setBackground(PamsColors.panelbg);
        hearingReferralK2.setText("Hearing Referral 2 Option 1 Letter");
        checkP2.add(hearingReferralK2, java.awt.BorderLayout.CENTER);

        mainP.add(checkP2);

        checkP6.setBackground(PamsColors.panelbg);
        checkP6.setLayout(new java.awt.BorderLayout());

        jPanel4.setBackground(PamsColors.panelbg);
        jPanel4.setOpaque(false);

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP6.add(jPanel4, java.awt.BorderLayout.LINE_START);

        hearingRef1Opt2.setBackground(PamsColors.panelbg);
        hearingRef1Opt2.setText("Hearing Referral 1 Option 2 Letter");
        checkP6.add(hearingRef1Opt2, java.awt.BorderLayout.CENTER);

        mainP.add(checkP6);

        checkP10.setOpaque(false);
        checkP10.setLayout(new java.awt.BorderLayout());

        fillerP7.setOpaque(false);

        javax.swing.GroupLayout fillerP7Layout = new javax.swing.GroupLayout(fillerP7);
        fillerP7.setLayout(fillerP7Layout);
        fillerP7Layout.setHorizontalGroup(
            fillerP7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP7Layout.setVerticalGroup(
            fillerP7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP10.add(fillerP7, java.awt.BorderLayout.LINE_START);

        immuRef1Opt1Letter.setBackground(PamsColors.panelbg);
        immuRef1Opt1Letter.setText("Immunization Referral 1 Option 1 Letter");
        checkP10.add(immuRef1Opt1Letter, java.awt.BorderLayout.CENTER);

        mainP.add(checkP10);

        checkP7.setBackground(PamsColors.panelbg);
        checkP7.setLayout(new java.awt.BorderLayout());

        jPanel5.setBackground(PamsColors.panelbg);
        jPanel5.setOpaque(false);

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP7.add(jPanel5, java.awt.BorderLayout.LINE_START);

        stuHealthReferral.setBackground(PamsColors.panelbg);
        stuHealthReferral.setText("Student Health Referral");
        checkP7.add(stuHealthReferral, java.awt.BorderLayout.CENTER);

        mainP.add(checkP7);

        checkP3.setOpaque(false);
        checkP3.setLayout(new java.awt.BorderLayout());

        fillerP3.setOpaque(false);

        javax.swing.GroupLayout fillerP3Layout = new javax.swing.GroupLayout(fillerP3);
        fillerP3.setLayout(fillerP3Layout);
        fillerP3Layout.setHorizontalGroup(
            fillerP3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP3Layout.setVerticalGroup(
            fillerP3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP3.add(fillerP3, java.awt.BorderLayout.LINE_START);

        visionReferralK1.setBackground(PamsColors.panelbg);
        visionReferralK1.setText("Vision Referral Letter 1");
        checkP3.add(visionReferralK1, java.awt.BorderLayout.CENTER);

        mainP.add(checkP3);

        checkP4.setOpaque(false);
        checkP4.setLayout(new java.awt.BorderLayout());

        fillerP4.setOpaque(false);

        javax.swing.GroupLayout fillerP4Layout = new javax.swing.GroupLayout(fillerP4);
        fillerP4.setLayout(fillerP4Layout);
        fillerP4Layout.setHorizontalGroup(
            fillerP4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP4Layout.setVerticalGroup(
            fillerP4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkP4.add(fillerP4, java.awt.BorderLayout.LINE_START);

        visionReferralK2.setBackground(PamsColors.panelbg);
        visionReferralK2.setText("Vision Referral Letter 2");
        checkP4.add(visionReferralK2, java.awt.BorderLayout.CENTER);

        mainP.add(checkP4);

        checkPB.setBackground(PamsColors.panelbg);
        // This is the only row panel with an explicit minimum size. GridLayout gives every cell
        // the same size and does not honour per-cell minimums, so this setting has no effect on
        // the row's height in the grid.
        checkPB.setMinimumSize(new java.awt.Dimension(189, 23));
        checkPB.setLayout(new java.awt.BorderLayout());

        fillerP8.setOpaque(false);

        javax.swing.GroupLayout fillerP8Layout = new javax.swing.GroupLayout(fillerP8);
        fillerP8.setLayout(fillerP8Layout);
        fillerP8Layout.setHorizontalGroup(
            fillerP8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        fillerP8Layout.setVerticalGroup(
            fillerP8Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
        );

        checkPB.add(fillerP8, java.awt.BorderLayout.LINE_START);

        bmiLetterRequired.setBackground(PamsColors.panelbg);
        bmiLetterRequired.setText("BMI Letter");
        checkPB.add(bmiLetterRequired, java.awt.BorderLayout.CENTER);

        mainP.add(checkPB);

        // mainP takes the CENTER slot, so it gets all the height left after the button row at
        // PAGE_END has its preferred height.
        add(mainP, java.awt.BorderLayout.CENTER);
    }

    private void printBActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog is disposed before any letter object is created, so the form is off screen
        // while they are built. The check boxes keep their selected state after dispose, so the
        // tests below still read what the user ticked. If no box is ticked, Print just closes the
        // dialog.
        jd.dispose();

        // Each box is tested on its own, so any combination of letters can be produced in one
        // press. They are created in the order of these tests, which differs from the on-screen
        // order. For example, ticking colour vision and hearing 1 option 1 creates the hearing
        // letter first.
        if (hearingReferralK1.isSelected()) {
            // Every letter constructor shown here takes the year before the district, school,
            // student id and record number. This panel's own constructor takes the year fourth, so
            // the fields are reordered on the way through.
            new heHearingLetterOpt1Refferal1(master, year, district, school, sidno, recnum);
        }
        if (hearingReferralK2.isSelected()) {
            new heHearingLetterOpt1Refferal2(master, year, district, school, sidno, recnum);
        }
        if (visionReferralK1.isSelected()) {
            new heVisionLetterOpt1Refferal1(master, year, district, school, sidno, recnum);
        }
        if (visionReferralK2.isSelected()) {
            // The second vision box does not create a letter class named like the first; it
            // creates a referral form class instead. Any change to one vision option should be
            // checked against the other.
            new heVisionReferralForm(master, year, district, school, sidno, recnum);
        }
        if (accidentK1.isSelected()) {
            new heAccidentIncidentReport(master, year, district, school, sidno, recnum);
        }
        if (colorVisionK.isSelected()) {
            new heColorVisionLetter(master, year, district, school, sidno, recnum);
        }
        if (hearingRef1Opt2.isSelected()) {
            new heHearingLetterOpt2Referral1(master, year, district, school, sidno, recnum);
        }
        if (stuHealthReferral.isSelected()) {
            new heStudentHealthReferral(master, year, district, school, sidno, recnum);
        }
        if (immuRequirementLetter.isSelected()) {
            new heImmunizationRequirementsReport(master, year, district, school, sidno, recnum);
        }
        // The BMI letter class takes a Vector of student ids rather than a single id, and no
        // record number. The one id is wrapped in a new single-element Vector, for example
        // ["12345"] when sidno is "12345".
        if (bmiLetterRequired.isSelected()) {
            Vector tempVec = new Vector();
            tempVec.add(sidno);
            new heBMILetter(master, year, district, school, tempVec);
        }
        // The emergency plan box uses the same six arguments as the other letters; only the BMI
        // letter, above, has a different signature.
        if (emergencyPlank.isSelected()) {
            new heEmergencyPlan(master, year, district, school, sidno, recnum);
        }
        // This box is labelled as the immunization referral 1 option 1 letter, and when ticked it
        // constructs heImmunizationLetterOpt1Ref2. The class constructed is the one that runs.
        if (immuRef1Opt1Letter.isSelected()) {
            new heImmunizationLetterOpt1Ref2(master, year, district, school, sidno, recnum);
        }
    }

    private void closeBActionPerformed(java.awt.event.ActionEvent evt) {
// Close disposes the dialog without reading any check box, so nothing is created. Disposing also
// ends the modal wait in the constructor.
jd.dispose();
    }


    /**
     * These components are assigned only in initComponents and are read by printBActionPerformed.
     * The twelve JCheckBox fields each map to one if block there, so adding a letter means adding
     * a box, a row panel in mainP, and a matching test.
     */
    private javax.swing.JCheckBox accidentK1;
    private javax.swing.JCheckBox bmiLetterRequired;
    private javax.swing.JPanel buttonP;
    private javax.swing.JPanel checkP1;
    private javax.swing.JPanel checkP10;
    private javax.swing.JPanel checkP2;
    private javax.swing.JPanel checkP3;
    private javax.swing.JPanel checkP4;
    private javax.swing.JPanel checkP5;
    private javax.swing.JPanel checkP6;
    private javax.swing.JPanel checkP7;
    private javax.swing.JPanel checkP8;
    private javax.swing.JPanel checkP9;
    private javax.swing.JPanel checkPB;
    private javax.swing.JButton closeB;
    private javax.swing.JCheckBox colorVisionK;
    private javax.swing.JCheckBox emergencyPlank;
    private javax.swing.JPanel fillerP1;
    private javax.swing.JPanel fillerP2;
    private javax.swing.JPanel fillerP3;
    private javax.swing.JPanel fillerP4;
    private javax.swing.JPanel fillerP5;
    private javax.swing.JPanel fillerP6;
    private javax.swing.JPanel fillerP7;
    private javax.swing.JPanel fillerP8;
    private javax.swing.JCheckBox hearingRef1Opt2;
    private javax.swing.JCheckBox hearingReferralK1;
    private javax.swing.JCheckBox hearingReferralK2;
    private javax.swing.JCheckBox immuRef1Opt1Letter;
    private javax.swing.JCheckBox immuRequirementLetter;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    /**
     * The grid panel holding the twelve row panels. Its row count of 12 must match the number of
     * rows added for the list to stay a single column.
     */
    private javax.swing.JPanel mainP;
    /**
     * The Print button. Its listener calls printBActionPerformed, which closes the dialog and then
     * creates the selected letters.
     */
    private javax.swing.JButton printB;
    private javax.swing.JCheckBox stuHealthReferral;
    private javax.swing.JCheckBox visionReferralK1;
    private javax.swing.JCheckBox visionReferralK2;

}
