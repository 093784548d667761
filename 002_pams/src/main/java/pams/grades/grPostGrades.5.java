package pams.grades;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.ui.UIButton;

public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener {
    private JComboBox stand6wkC;
    private JComboBox stand9wkC;
    private JComboBox system4C;
    private JCheckBox computerOnly;

    private JComboBox grdFromC;
    private JComboBox grdThruC;

    private JDialog rmvProgGrdDialog;
    private JDialog redBoxD;

    private DataLink dLink;

    private ResultSet rs;

    private int screenHeight, screenWidth;
    private int rmvPGrdFrom, rmvPGrdThru;
    private int grdFromInt, grdThruInt;

    private char grRecType, grRecPeriod;

    private String Permit, querystrSQL, questionToPrint;
    private String schoolName, schoolNumber, schoolYear, districtNumber;
    private String rmv4x4,rmv6wk,rmv9wk;
    private String gradeFrom4x4,gradeThru4x4;
    private String gradeFrom6wk,gradeThru6wk;
    private String gradeFrom9wk,gradeThru9wk;

    private boolean isEight,isFour,isSix,isNine,between,hasKP;

    private String preK,preKse,preKinf,gr0,gr1,gr2,gr3,gr4,gr5,gr6,gr7,gr8,gr9,gr10,gr11,gr12;

    private boolean doDestroy = false;

    void removePGrdB_actionPerformed(ActionEvent e) {
        // Both operands of & are always evaluated, so Permit is read even when hasKP is false.
        // Only users with hasKP set and a permit other than "RW" are turned away.
        if (hasKP & !Permit.equals("RW")) {
            showErrorDialog("Permission Denied.", "Please See Your Administrator If You Feel this is Incorrect.");
            return;
        }

        // The combo items are zero-padded text such as "00" or "05", and pre-K is "-1", so they
        // parse to the whole numbers -1 to 12 that the loops below compare against.
        rmvPGrdFrom = Integer.parseInt(grdFromC.getSelectedItem().toString().trim());
        rmvPGrdThru = Integer.parseInt(grdThruC.getSelectedItem().toString().trim());

        rmv4x4 = system4C.getSelectedItem().toString().trim();
        rmv6wk = stand6wkC.getSelectedItem().toString().trim();
        rmv9wk = stand9wkC.getSelectedItem().toString().trim();

        // for these schools the 9wk delete leaves out sections of semester 3/4 resources
        String queryStr = "";
        // These district and school pairs get an extra filter. It keeps grades whose section
        // belongs to a resource flagged for semester 3 or 4. The filter is appended only to the
        // 9wk delete.
        if (districtNumber.equals("023") & (schoolNumber.equals("007") | schoolNumber.equals("015")
                | schoolNumber.equals("020") | schoolNumber.equals("022") | schoolNumber.equals("024"))) {
            queryStr = queryStr + " and grsection not in (select distinct resection from resource where reyear = '" + schoolYear +
                    "' and redistrict = '" + districtNumber + "' and (resemester3 = 'Y' or resemester4 = 'Y'))";
        } else if (districtNumber.equals("048") & (schoolNumber.equals("001") | schoolNumber.equals("026"))) {
            queryStr = queryStr + " and grsection not in (select distinct resection from resource where reyear = '" + schoolYear +
                    "' and redistrict = '" + districtNumber + "' and (resemester3 = 'Y' or resemester4 = 'Y'))";
        } else if (districtNumber.equals("061") & schoolNumber.equals("001")) {
            queryStr = queryStr + " and grsection not in (select distinct resection from resource where reyear = '" + schoolYear +
                    "' and redistrict = '" + districtNumber + "' and (resemester3 = 'Y' or resemester4 = 'Y'))";
        }

        //----------- 4x4 Grades Remove -------------------------------
        if (isFour & !rmv4x4.equals("None")) {
            // this means 4x4 grades exist
            querystrSQL = "delete from grades "
                    + " where grschyear = '" + schoolYear
                    + "' and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            // The first character of the choice is the record type and the second is the recording
            // period. A choice shorter than two characters throws here.
            grRecType = rmv4x4.charAt(0);
            grRecPeriod = rmv4x4.charAt(1);

            // The grgpny filter is built from the period as first read, before S3 or S4 remap the
            // period below. For example, "S3" keeps grgpny = '3' but deletes recording period '1'.
            String grRecGpny = "and grgpny = '" + grRecPeriod + "' ";

            // single semester choices
            if (rmv4x4.startsWith("S3")) {
                grRecPeriod = '1';
            }
            if (rmv4x4.startsWith("S4")) {
                grRecPeriod = '2';
            }
            // full year choices
            if (rmv4x4.startsWith("F1")) {
                grRecGpny = "and grgpny in('1','2') ";
            }
            // F2 deletes recording period '1' for gpny 3 and 4. F1 keeps the period from the
            // choice and targets gpny 1 and 2.
            if (rmv4x4.startsWith("F2")) {
                // replace recording period
                grRecPeriod = '1';
                grRecGpny = "and grgpny in('3','4') ";
            }

            // The leading quote closes the grschool literal left open above. The clause ends with
            // an open parenthesis that the loop closes.
            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + grRecGpny
                    + "and (to_number(grgrade,'00') = '";

            grdFromInt = Integer.parseInt(gradeFrom4x4);
            grdThruInt = Integer.parseInt(gradeThru4x4);

            // 100 is a sentinel above any grade the combos offer (-1 to 12). If lastGrd is still
            // 100 after the loop, the chosen range never met this schedule's grade range.
            int firstGrd = 100;
            int lastGrd = 100;
            between = false;

            // Only grades that lie in both the chosen range and the 4x4 range are added. The
            // parenthesis closes at whichever upper bound is hit first. Example: chosen 3 thru 8
            // with 4x4 6 thru 12 gives "= '6' or ... = '7' or ... = '8')". If From is above Thru,
            // the loop never runs, between stays false and nothing is deleted.
            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";
                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";
                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                // This keeps only rows whose mark changes when uppercased, that is, marks holding
                // lowercase letters.
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }

            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 4x4. <p><p> Continue?";
            } else {
                questionToPrint = "";
                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv4x4 + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }

            this.showDestroyMessage(questionToPrint);
            // This return leaves the whole handler, not just this section. Choosing Cancel, or a
            // range with no overlap, skips every later schedule and the completion message. Even
            // when Destroy is chosen, nothing runs unless between is true.
            if (!(doDestroy & between)) return;


            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                // A failed delete is reported and the handler goes on to the next schedule.
                dLink.executeUpdate(querystrSQL, false);
            } catch (SQLException e4) {
                System.out.println("SQL Exception: " + e4);
                showErrorDialog("SQL Exception!", "" + e4);
            }  // end of try catch block
        }  // end of if for 4x4 rmv grades

//----------- Eight Grades Remove -------------------------
        if (isEight & !rmv4x4.equals("None")) {
            querystrSQL = "delete from grades "
                    + " where grschyear = '" + schoolYear
                    + "' and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            grRecType = rmv4x4.charAt(0);
            grRecPeriod = rmv4x4.charAt(1);
            String grRecGpny = "and grgpny = '" + grRecPeriod + "' ";

            // single semester choices
            if (rmv4x4.startsWith("S3")) {
                grRecPeriod = '1';
            }
            if (rmv4x4.startsWith("S4")) {
                grRecPeriod = '2';
            }
            // full year choices
            if (rmv4x4.startsWith("F1")) {
                grRecGpny = "and grgpny in('1','2') ";
            }
            // Unlike the 4x4 block, F2 here keeps the recording period from the choice's second
            // character.
            if (rmv4x4.startsWith("F2")) {
                grRecGpny = "and grgpny in('3','4') ";
            }

            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + grRecGpny
                    + "and (to_number(grgrade,'00') = '";

            grdFromInt = Integer.parseInt(gradeFrom4x4);
            grdThruInt = Integer.parseInt(gradeThru4x4);

            int firstGrd = 100;
            int lastGrd = 100;

            between = false;

            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";
                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";

                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }  // finish adding in computer only grades
            
            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 4x4. <p><p> Continue?";
            } else {
                questionToPrint = "";

                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv4x4 + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }
            
            this.showDestroyMessage(questionToPrint);
            if (!(doDestroy & between)) return;

            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                dLink.executeUpdate(querystrSQL, false);
            } catch (SQLException e4) {
                System.out.println("SQL Exception: " + e4);
                showErrorDialog("SQL Exception!", "" + e4);
            }
        }   // end of if for eight

//-------------------Six grade remove -----------------------------------------
        if (isSix & !rmv6wk.equals("None")) {
            // this means 6wk grades exist
            querystrSQL = "delete from grades "
                    + " where grschyear = '" + schoolYear
                    + "' and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            //  Set the rec type and period
            grRecType = rmv6wk.charAt(0);
            // The 6wk choice is used as is, with no remapping of period or gpny.
            grRecPeriod = rmv6wk.charAt(1);

            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + "and (to_number(grgrade,'00') = '";

            grdFromInt = Integer.parseInt(gradeFrom6wk);
            grdThruInt = Integer.parseInt(gradeThru6wk);

            int firstGrd = 100;
            int lastGrd = 100;

            between = false;

            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";
                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";

                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }  // finish adding in computer only grades
            
            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 6wks. <p><p> Continue?";
            } else {
                questionToPrint = "";

                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv6wk + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }

            this.showDestroyMessage(questionToPrint);
            if (!(doDestroy & between)) return;

            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                dLink.executeUpdate(querystrSQL, false);
            } catch (SQLException e6) {
                System.out.println("SQL Exception: " + e6);
                showErrorDialog("SQL Exception!", "" + e6);
            }
        }  // end of if for SIX THINGS

//--------------- 9wk grades -------------------------------------------
        if (isNine & !rmv9wk.equals("None")) {
            // this means 9wk grades exist

            querystrSQL = "delete from grades "
                    + " where grschyear = '" + schoolYear
                    + "' and grdistrict = '" + districtNumber
                    + "' and grschool = '" + schoolNumber;

            grRecType = rmv9wk.charAt(0);
            grRecPeriod = rmv9wk.charAt(1);

            // P3 and P4 are stored under other recording periods
            if (rmv9wk.contains("P3")) {
                grRecPeriod = '4';
            } else if (rmv9wk.contains("P4")) {
                grRecPeriod = '5';
            }

            querystrSQL += "' and grrectype = '" + grRecType + "' "
                    + "and grrecperiod = '" + grRecPeriod + "' "
                    + "and (to_number(grgrade,'00') = '";

            grdFromInt = Integer.parseInt(gradeFrom9wk);
            grdThruInt = Integer.parseInt(gradeThru9wk);

            int firstGrd = 100;
            int lastGrd = 100;
            between = false;

            for (int i = rmvPGrdFrom; i <= rmvPGrdThru; i++) {
                if ((i >= grdFromInt) & (i <= grdThruInt)) {
                    if (firstGrd > i) {
                        firstGrd = i;     // this is to show sure that the first grade in the range has a pgrd
                    }
                    between = true;      // this is to show if there is a pgrd
                    querystrSQL = querystrSQL + i + "'";

                    if (i != rmvPGrdThru & i != grdThruInt) querystrSQL = querystrSQL + " or to_number(grgrade,'00') = '";
                    else querystrSQL = querystrSQL + ")";

                    lastGrd = i;
                }  // end of if
            }  // end of for

            // Is Grade on Computer Only boolean chosen? If yes then add the computer only sql
            if (computerOnly.isSelected()) {
                querystrSQL = querystrSQL + " and grmark != UPPER(grmark)";
            }  // finish adding in computer only grades

            // The school-specific section filter built at the top is appended here, after the
            // computer-only clause, so it is ANDed onto the whole delete.
            querystrSQL += queryStr;

            if (lastGrd == 100) {
                questionToPrint = "Grade Range chosen does not include 9wks. <p><p> Continue?";
            } else {
                questionToPrint = "";
                questionToPrint = "YOU ARE ABOUT TO DESTROY GRADES WHICH <u>MAY NOT BE RECOVERABLE</u>." +
                        "<p><p>SCHOOL: " + schoolNumber + " " + schoolName +
                        "<p>GRADE RANGE: " + firstGrd + " thru " + lastGrd +
                        "<p>DESTROYING: " + rmv9wk + " Grades For " + schoolYear + " School Year." +
                        "<p><p>Choose CANCEL If This Is Incorrect, else choose DESTROY To Continue.";
            }

            this.showDestroyMessage(questionToPrint);
            if (!(doDestroy & between)) return;

            try {
                if (DEBUG()) {
                    System.out.println(querystrSQL);
                }
                dLink.executeUpdate(querystrSQL, false);
            } catch (SQLException e9) {
                System.out.println("SQL Exception: " + e9);
                showErrorDialog("SQL Exception!", "" + e9);
            }  // end of try catch block
        }  // end of if for NINE

        // This shows after every section that was not cancelled, even when a delete failed or
        // matched no rows.
        JOptionPane.showMessageDialog(this, "Destroy Process Complete", "COMPLETE", JOptionPane.INFORMATION_MESSAGE);
    }  // end of removePGrdB_actionPerformed

    void quitRmvPGrdB_actionPerformed(ActionEvent e) {
        rmvProgGrdDialog.dispose();
    }

    /**
     * This is a modal dialog. setVisible blocks until one of the buttons disposes it, so doDestroy
     * is settled when this returns.
     */
    private void showDestroyMessage(String msg) {
        // This is reset first so that a Destroy from an earlier prompt cannot carry over to this
        // one.
        doDestroy = false;

        this.redBoxD = new JDialog(this, "WARNING!  About to Destroy Grades", true);
        // The window close box does nothing, so the user must press Destroy or Cancel.
        this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        Container rbd = this.redBoxD.getContentPane();
        rbd.setBackground(java.awt.Color.red);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel();
        msgPanel.setBackground(java.awt.Color.red);

        UIButton okRedBox = new UIButton("Destroy");
        UIButton cancelRedBox = new UIButton("Cancel");

        PAMSLabel messageL = new PAMSLabel("<html>" + msg + "</html>");

        msgPanel.add(messageL);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(PamsColor.YELLOW);

        rbd.add(msgPanel, "Center");
        buttonPanel.add(okRedBox);
        buttonPanel.add(cancelRedBox);

        rbd.add(buttonPanel, "South");

        this.redBoxD.setSize(new Dimension(500, 200));
        // This centers the 500x200 box on the stored screen size. Example: 1280x1024 gives (390,
        // 412).
        this.redBoxD.setLocation((screenWidth - 500) / 2, (screenHeight - 200) / 2);

        okRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doDestroy = true;
                redBoxD.dispose();
            }
        });

        cancelRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                redBoxD.dispose();
            }
        });

        redBoxD.setVisible(true);

    }  // end of showDestroyMessage

//==================================================================
    public void loadGradeRange() {

        querystrSQL = "select * from sponsor "
                + "where spyear = '" + schoolYear
                + "' and spdistrict = '" + districtNumber
                + "' and spschool = '" + schoolNumber
                + "' order by spschool";

        try {
            if (DEBUG()) {
                System.out.println(querystrSQL);
            }
            // If the query throws, rs keeps its earlier value. It may be null on a first call, and
            // then rs.last below throws.
            rs = dLink.executeQuery(querystrSQL, false);
        } catch (SQLException e1) {
            System.out.println("SQL Exception: " + e1);
        }

        try {
            rs.last();
            if (!rs.last())
            {
            }
            // rs.last returns true only when there is a row. The fields are read from the last
            // row, which is moved to first.
            if (rs.last()) { // we found a record so gather the school name and the grades it offers

                schoolName = rs.getString("spname");

                preK = rs.getString("spgrpk");
                preKse = rs.getString("spgrpkse");
                preKinf = rs.getString("spgrpkinf");
                gr0 = rs.getString("spgr0");
                gr1 = rs.getString("spgr1");
                gr2 = rs.getString("spgr2");
                gr3 = rs.getString("spgr3");
                gr4 = rs.getString("spgr4");
                gr5 = rs.getString("spgr5");
                gr6 = rs.getString("spgr6");
                gr7 = rs.getString("spgr7");
                gr8 = rs.getString("spgr8");
                gr9 = rs.getString("spgr9");
                gr10 = rs.getString("spgr10");
                gr11 = rs.getString("spgr11");
                gr12 = rs.getString("spgr12");

                rs.close();
           } // end of if for found records
           // A second close after the one inside the branch is a no-op for a JDBC ResultSet.
           rs.close();
        } catch (SQLException e2) {
            System.out.println("SQL Exception: " + e2);
            System.out.println("catch at end entered");
        }  // end of try

        // Now set the min grade and max grade choice

        String lowGrade = null;
        String highGrade = null;

        boolean pk = false;

        // When no sponsor row was read, these fields keep their earlier values. If they were never
        // set, equals throws NullPointerException.
        if (preK.equals("Y")) pk = true;
        if (preKse.equals("Y")) pk = true;
        if (preKinf.equals("Y")) pk = true;

        // Any of the three pre-K flags adds a single "-1" entry.
        if (pk) {
            grdFromC.addItem("-1");
            grdThruC.addItem("-1");
            lowGrade = "-1";
            highGrade = "-1";
        }

        if (gr0.equals("Y")) {
            grdFromC.addItem("00");
            grdThruC.addItem("00");
            // lowGrade is set only by the first grade offered and highGrade by the last, because
            // the checks run in ascending order. Example: pre-K plus grades 0 to 5 selects -1 and
            // 05.
            if (lowGrade == null) lowGrade = "00";
            highGrade = "00";
        }
        if (gr1.equals("Y")) {
            grdFromC.addItem("01");
            grdThruC.addItem("01");
            if (lowGrade == null) lowGrade = "01";
            highGrade = "01";
        }
        if (gr2.equals("Y")) {
            grdFromC.addItem("02");
            grdThruC.addItem("02");
            if (lowGrade == null) lowGrade = "02";
            highGrade = "02";
        }
        if (gr3.equals("Y")) {
            grdFromC.addItem("03");
            grdThruC.addItem("03");
            if (lowGrade == null) lowGrade = "03";
            highGrade = "03";
        }
        if (gr4.equals("Y")) {
            grdFromC.addItem("04");
            grdThruC.addItem("04");
            if (lowGrade == null) lowGrade = "04";
            highGrade = "04";
        }
        if (gr5.equals("Y")) {
            grdFromC.addItem("05");
            grdThruC.addItem("05");
            if (lowGrade == null) lowGrade = "05";
            highGrade = "05";
        }
        if (gr6.equals("Y")) {
            grdFromC.addItem("06");
            grdThruC.addItem("06");
            if (lowGrade == null) lowGrade = "06";
            highGrade = "06";
        }
        if (gr7.equals("Y")) {
            grdFromC.addItem("07");
            grdThruC.addItem("07");
            if (lowGrade == null) lowGrade = "07";
            highGrade = "07";
        }
        if (gr8.equals("Y")) {
            grdFromC.addItem("08");
            grdThruC.addItem("08");
            if (lowGrade == null) lowGrade = "08";
            highGrade = "08";
        }
        if (gr9.equals("Y")) {
            grdFromC.addItem("09");
            grdThruC.addItem("09");
            if (lowGrade == null) lowGrade = "09";
            highGrade = "09";
        }
        if (gr10.equals("Y")) {
            grdFromC.addItem("10");
            grdThruC.addItem("10");
            if (lowGrade == null) lowGrade = "10";
            highGrade = "10";
        }
        if (gr11.equals("Y")) {
            grdFromC.addItem("11");
            grdThruC.addItem("11");
            if (lowGrade == null) lowGrade = "11";
            highGrade = "11";
        }
        if (gr12.equals("Y")) {
            grdFromC.addItem("12");
            grdThruC.addItem("12");
            if (lowGrade == null) lowGrade = "12";
            highGrade = "12";
        }

        // If the school offers no grades, both stay null and nothing is selected. The remove
        // handler would then fail on getSelectedItem().toString().
        grdFromC.setSelectedItem(lowGrade);
        grdThruC.setSelectedItem(highGrade);

        return;
    }  // end of loadGradeRange

} // end of class grPostGrades
