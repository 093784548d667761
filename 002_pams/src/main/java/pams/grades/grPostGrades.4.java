package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.AtndDash;
import pams.misc.DataLink;
import pams.misc.miscDoTerms;
import pams.ui.UIButton;

/**
 * Grade-posting window. It dispatches its menu commands by comparing the action command against
 * the static menu-item names below, so renaming one of those strings changes which branch a menu
 * item reaches.
 */
public class grPostGrades extends JFrame implements ActionListener, MouseListener, TableModelListener {
    private Cursor dCURSOR,
            wCURSOR;
    private miscDoTerms showTerms;
    private grDetailedComboBox teacherCB,
            coursesCB;
    private JTable listTable;
    private grListModel tableModel;
    private Master master;
    private int screenHeight;
    private int screenWidth;
    private String Permit;
    private String LOGIN,
            PCode;
    private GradeManager gm;
    private static String setupMenuItemName = "Setup";
    private static String exitMenuItemName = "Exit";
    private static String duplicateMenuItemName = "Duplicate Grade";
    private static String commitGrades = "Commit Grades";
    private static String recalcMenuItemName = "Recalculate Grades";
    private static String summaryMenuItemName = "Summary";
    private static String studentInfoMenuItemName = "Student Information";
    private static String postAttendMenuItemName = "Post Attendance";
    private static String postConductMenuItemName = "Post Conduct";
    private static String testScoreMenuItemName = "Student Test Scores";
    private static String printMenuItemName = "Print Gradebook";
    private static String conductMenuItemName = "Student Conduct Report";
    private static String cndctLstMenuItemName = "Master Conduct List";
    private static String currentMenuItemName = "Current Grades Report";
    private static String rmvProgGrdMenuItemName = "Destroy Progress Grades";
    private static String recalcAllMenuItemName = "Calculate Sem/Final Grades";
    private static String passwordMenuItemName = "Change Locked Grade Password";
    private static String topicsMenuItemName = "Help Topics";
    private static String termsMenuItemName = "Terms of Use";
    private static String aboutMenuItemName = "About";
    private static String calcMenuItemName = "JPAMS Calculator";
    private DataLink dLink;
    private String statusName, schoolNumber, schoolYear, districtNumber;
    private UIButton removePGrdB,
            quitRmvPGrdB;
    //Remove Progress Grades///////////////////////
    private JDialog rmvProgGrdDialog;
    private JComboBox stand6wkC,
            stand9wkC,
            system4C,
            grdFromC,
            grdThruC;
    private JCheckBox computerOnly;
    private boolean setupRmvOpen,
            hasKP,
            massCalc;

    public void actionPerformed(ActionEvent e) {
        String event = e.getActionCommand();
           if (event.equals(aboutMenuItemName)) { //ABOUT
            showAboutDialog();
        } else if (event.equals(topicsMenuItemName)) { //HELP
             setCursor(wCURSOR);
             new ApplicationHelpScreen("helpgrPostGrades");
             setCursor(dCURSOR);
        } else if (event.equals(termsMenuItemName)) { //Terms of Use
             setCursor(wCURSOR);
             showTerms = new miscDoTerms();
             setCursor(dCURSOR);
       } else if (event.equals(setupMenuItemName)) { //SETUP
            setupDialog();
        } else if (event.equals(exitMenuItemName)) { //EXIT
             // Setup is saved before cleanup and dispose so the current settings are written while
             // the window's state still exists.
             saveSetup();
             cleanup();
             this.dispose();
        } else if (event.equals(postAttendMenuItemName)) { //POST ATTEND
            new AtndDash(
                    master);
        } else if (event.equals(postConductMenuItemName)) { //POST CONDUCT
            // Columns 0 to 2 are not marking-period grade columns, so comments can only be posted
            // from column 3 or higher.
            int c = listTable.getSelectedColumn();
            int r = listTable.getSelectedRow();
            try {
                System.out.println("SEL COL:" + c);
                // With no selection, r and c are -1. getValueAt then throws, or a null cell makes
                // toString throw, and the catch below shows the "(2)" message.
                String value = listTable.getValueAt(r, c).toString().trim();
                if (c < 3) {
                    showErrorDialog("No Selection Made!", "You Must First Select The Marking Period Grade \nYou Want To Post Comments!");
                } else {
                     getCommentFrame(c, value);
                }
            } catch (Exception ex) {
                 ex.printStackTrace();
                showErrorDialog("No Selection Made! (2)", "You Must First Select The Marking Period Grade \nYou Want To Post Comments!");
            }
            listTable.requestFocus();
        } else if (event.equals(testScoreMenuItemName)) { //TEST SCORE ANALYSIS
            int selectedRow = listTable.getSelectedRow();
            // Both checks fire when nothing is selected, so the user sees two dialogs before the
            // return.
            if (selectedRow == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
            }
            if (selectedRow < 0) {
                showErrorDialog("No Student Selected!",
                        "Please Select A Student And Try Again.");
                return;
            }
            studentRecord student = tableModel.getStudentAt(selectedRow);
            new grStudentTestAnalysis(master, districtNumber, schoolNumber, schoolYear, student.getStsidno());
        } else if (event.equals(summaryMenuItemName)) { //SUMMARY VIEW
            int row = listTable.getSelectedRow();
            int col = listTable.getSelectedColumn();
            // The summary label combines the district and school numbers with no separator between
            // them. For example, "01" and "23" give "Site:0123".
            String domainAxis = "Site:" + districtNumber + schoolNumber + "  Year:" + schoolYear
                    + "  Tea:" + teacherCB.getSelectedItem().toString().trim() + "  Date:" + gm.getCurrentDate();
            // row and col are passed even when -1; the summary dialog receives them unchecked.
            new grMPGMSummaryDialog(this, coursesCB.getSelectedItem().toString(), listTable, row, col, domainAxis);
        } else if (event.equals(studentInfoMenuItemName)) { //STUDENT INFORMATION
            int row = listTable.getSelectedRow();
            if (row == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
             } else {
                studentRecord student = tableModel.getStudentAt(row);
                try {
                    new grStudentInfoDialog(master, this, districtNumber, schoolNumber, schoolYear, student);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        } else if (event.equals(conductMenuItemName)) { //CONDUCT SUMMARY
            int row = listTable.getSelectedRow();
            if (row == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
            } else {
                studentRecord student = tableModel.getStudentAt(row);
                new grConductSummaryDialog(this, master, districtNumber, schoolNumber, schoolYear, student.getStsidno());
            }
        } else if (event.equals(currentMenuItemName)) { //CURRENT GRADES
            int row = listTable.getSelectedRow();
            if (row == -1) {
                showErrorDialog("No Student Selected!", "You Must First Select A Student");
            } else {
                studentRecord student = tableModel.getStudentAt(row);
                // If the record number does not parse as an integer, record stays 0 and
                // grCurGrades is still opened.
                int record = 0;
                try {
                    record = Integer.parseInt(student.getRecnum());
                } catch (java.lang.NumberFormatException nfe) {
                }
                new grCurGrades(
                        master, this, record, true);
            }
        } else if (event.equals(cndctLstMenuItemName)) { //CONDUCT LIST
            getCndctListDialg();
        } else if (event.equals(duplicateMenuItemName)) {  //DUPLICATE GRADE
            // Write actions need Permit to be exactly "RW". Permit must not be null here, or
            // equals throws.
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else {
                getDuplicateDialog();
            }
        } else if (event.equals(recalcMenuItemName)) {  //RECALCULATE GRADE
            recalc();
        } else if (event.equals(commitGrades)) {  //COMMIT GRADE
            // Committing goes through getData with the "commitGrades" key rather than a dedicated
            // method, and it has no RW check in this branch.
            getData("commitGrades");
        } else if (event.equals(recalcAllMenuItemName)) {  //MASS RECALCULATION
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else {
                massCalc();
            }
        } else if (event.equals(passwordMenuItemName)) { //MENU=>CHANGE LOCKED GRADES PASSWORD
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else {
                try {
                    new grLockedPwdEditor(this, master, districtNumber, schoolNumber, schoolYear);
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        } else if (event.equals(printMenuItemName)) { //PRINT GRADEBOOK
            String info = teacherCB.getSelectedItem().toString().trim() + "  -  " +
                    coursesCB.getSelectedItem().toString().trim();
 // The wait cursor is shown while the print view is built, then restored.
 setCursor(wCURSOR);
            new grPostGradesPrint(listTable, info, statusName);
            setCursor(dCURSOR);
        } else if (event.equals(rmvProgGrdMenuItemName)) { //REMOVE PROGRESS GRADES
            // Destroying progress grades needs both RW permission and admin rights.
            // noAdminRights() returning true blocks the action.
            if (!Permit.equals("RW")) { //If permission is not set to Read/Write
                showPermissionDialog();
            } else if (noAdminRights()) {
                showPermissionDialog();
            } else {
                // The setup dialog is built or re-shown before loadAuthDialog runs, and focus is
                // then returned to it.
                getRmvProgGrdSetup();
                loadAuthDialog();
                rmvProgGrdDialog.requestFocus();
            }
        } else if (event.equals(calcMenuItemName)) {
             new grCalculator(this);
        } else {
            showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
        }
    }
//////////////////////////////////////////////////////////
    /* Use this method to determine if user has ADMINPASS rights
     */

    public boolean noAdminRights() {
        // Inverted result: true means the user lacks admin rights. It stays true when the query
        // finds no matching row or throws an SQLException.
        boolean perm = true;
        // Without hasKP the method returns false, so no admin lookup is done and the caller treats
        // the user as having admin rights.
        if (!hasKP) {
            perm = false;
        } else {
            try {
                // A row grants rights if either ADPROFILE or ADUSETYPE is one of AD, AP, PR, D0 or
                // D1. ADUSER is bound to LOGIN and ADLOGIN to PCode.
                PreparedStatement pstmt = dLink.prepareStatement("SELECT * FROM ADMINPASS WHERE ADUSER = ? "
                        + "AND ADLOGIN = ? "
                        + "AND (ADPROFILE = 'AD' OR ADUSETYPE = 'AD'"
                        + "OR ADPROFILE = 'AP' OR ADUSETYPE = 'AP'"
                        + "OR ADPROFILE = 'PR' OR ADUSETYPE = 'PR'"
                        + "OR ADPROFILE = 'D0' OR ADUSETYPE = 'D0'"
                        + "OR ADPROFILE = 'D1' OR ADUSETYPE = 'D1')", false);
                pstmt.setString(1, LOGIN);
                pstmt.setString(2, PCode);
                if (DEBUG()) {
                    System.out.println(pstmt.toString());
                }
                ResultSet r = pstmt.executeQuery();
                // r.last() is true only when at least one matching ADMINPASS row exists. Calling
                // last() needs a scrollable result set, which the false argument to
                // prepareStatement presumably requests.
                if (r.last()) {
                    perm = false;
                }
                r.close();
                r = null;
                pstmt.close();
                pstmt = null;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return perm;
    }
//////////////////////////////////////////////////////////

    public void getRmvProgGrdSetup() { //Remove Progress Report
        // The dialog's components are built only once. Later calls just show it again, so
        // stand6wkC, stand9wkC, system4C and rmvProgGrdDialog must already exist before the first
        // call.
        if (setupRmvOpen) {
            rmvProgGrdDialog.setVisible(true);
            return;
        }
        // Set before building, so a second call made while the layout is being built does not add
        // the components twice.
        setupRmvOpen = true;
        Container rmvPGrdCon = rmvProgGrdDialog.getContentPane();
        // The grid has 9 rows but ten adds are made below. blankPanel is added twice, and Swing
        // moves a component that is re-added, so only nine children remain.
        rmvPGrdCon.setLayout(new GridLayout(9, 1));
        rmvPGrdCon.setBackground(PamsColor.DK_PANEL);
        JPanel directionPanel1,
                grdrangePanel2,
                grdrangePanel3,
                grdprdPanel4,
                grdprdPanel5,
                grdprdPanel6,
                grdprdPanel7,
                buttonPanel7,
                blankPanel;
        JLabel directionL,
                grdrngFromL,
                grdrngThruL,
                grdRangeL,
                stand6wkL,
                stand9wkL,
                system4L,
                blankLabel;
        int height = 350;
        int width = 400;
        directionPanel1 = new JPanel(new GridLayout(1, 1, 5, 5));
        grdrangePanel2 = new JPanel(new GridLayout(1, 5, 5, 5));
        grdrangePanel3 = new JPanel(new GridLayout(1, 5, 5, 5));
        grdprdPanel4 = new JPanel(new GridLayout(1, 2, 5, 5));
        grdprdPanel5 = new JPanel(new GridLayout(1, 2, 5, 5));
        grdprdPanel6 = new JPanel(new GridLayout(1, 2, 5, 5));
        grdprdPanel7 = new JPanel();
        buttonPanel7 = new JPanel(new GridLayout(1, 2, 5, 5));
        blankPanel = new JPanel(new FlowLayout());
        blankLabel = new JLabel("          ");
        directionL = new JLabel("Choose GradingPeriod to Destroy", JLabel.CENTER);
        grdRangeL = new JLabel("Grade Range");
        grdrngFromL = new JLabel("From", JLabel.RIGHT);
        grdrngThruL = new JLabel("Thru");
        stand6wkL = new JLabel("Standard 6 Week", JLabel.RIGHT);
        stand9wkL = new JLabel("Standard 9 Week", JLabel.RIGHT);
        system4L = new JLabel("  4x4 System  ", JLabel.RIGHT);
        // Checked by default, so unless the user clears it the destroy is limited to
        // computer-generated grades.
        computerOnly = new JCheckBox("Destroy ONLY Computer Generated Grades", true);
        computerOnly.setForeground(Color.black);
        computerOnly.setBackground(PamsColor.DK_PANEL);
        directionL.setForeground(Color.black);
        rmvProgGrdDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        rmvProgGrdDialog.setBackground(PamsColor.YELLOW);
        directionPanel1.setBackground(PamsColor.DK_PANEL);
        grdprdPanel7.setBackground(PamsColor.DK_PANEL);
        grdRangeL.setForeground(PamsColor.YELLOW);
        grdrngFromL.setForeground(PamsColor.YELLOW);
        grdrngThruL.setForeground(PamsColor.YELLOW);
        grdrangePanel2.setBackground(PamsColor.DK_PANEL);
        grdrangePanel3.setBackground(PamsColor.DK_PANEL);
        grdprdPanel4.setBackground(PamsColor.DK_PANEL);
        grdprdPanel5.setBackground(PamsColor.DK_PANEL);
        grdprdPanel6.setBackground(PamsColor.DK_PANEL);
        stand6wkL.setForeground(PamsColor.YELLOW);
        stand9wkL.setForeground(PamsColor.YELLOW);
        system4L.setForeground(PamsColor.YELLOW);
        buttonPanel7.setBackground(PamsColor.YELLOW);
        blankPanel.setBackground(PamsColor.DK_PANEL);
        blankLabel.setBackground(PamsColor.YELLOW);
        directionPanel1.add(directionL);
        grdFromC = new JComboBox();
        grdThruC = new JComboBox();
        grdrangePanel2.add(grdrngFromL);
        grdrangePanel2.add(grdrngThruL);
        grdrangePanel3.add(grdRangeL);
        grdrangePanel3.add(grdFromC);
        grdrangePanel3.add(grdThruC);
        grdrangePanel3.add(blankLabel);
        stand6wkC.setPreferredSize(new Dimension(40, 20));
        stand9wkC.setPreferredSize(new Dimension(60, 20));
        system4C.setPreferredSize(new Dimension(60, 20));
        grdprdPanel4.add(stand6wkL);
        grdprdPanel4.add(stand6wkC);
        grdprdPanel5.add(stand9wkL);
        grdprdPanel5.add(stand9wkC);
        grdprdPanel6.add(system4L);
        grdprdPanel6.add(system4C);
        grdprdPanel7.add(computerOnly);
        removePGrdB = new UIButton("Destroy", "Destroy All Grades for the Selected Grading Period");
        quitRmvPGrdB = new UIButton("Quit", "Quit Destroy Progress Grades Setup");
        removePGrdB.setBackground(PamsColor.DK_PANEL);
        quitRmvPGrdB.setBackground(PamsColor.DK_PANEL);
        removePGrdB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                removePGrdB_actionPerformed(e);
            }
        });
        quitRmvPGrdB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                quitRmvPGrdB_actionPerformed(e);
            }
        });
        buttonPanel7.add(removePGrdB);
        buttonPanel7.add(quitRmvPGrdB);
        rmvProgGrdDialog.setSize(new Dimension(width, height));
        rmvProgGrdDialog.setTitle("Destroy Progress Report Grades");
        // Places the 400x350 dialog near the bottom-right corner of the screen. For example, on a
        // 1280x1024 screen it lands at (875, 634).
        rmvProgGrdDialog.setLocation((screenWidth - width - 5), (screenHeight - height - 40));
        rmvPGrdCon.setSize(new Dimension(width, height));
        rmvPGrdCon.add(directionPanel1);
        rmvPGrdCon.add(blankPanel);
        rmvPGrdCon.add(grdrangePanel2);
        rmvPGrdCon.add(grdrangePanel3);
        rmvPGrdCon.add(grdprdPanel4);
        rmvPGrdCon.add(grdprdPanel5);
        rmvPGrdCon.add(grdprdPanel6);
        rmvPGrdCon.add(blankPanel);
        rmvPGrdCon.add(grdprdPanel7);
        rmvPGrdCon.add(buttonPanel7);
        // The dialog is shown before the combo boxes are filled by loadGradeRange and
        // loadGradingPeriods. Those lists therefore fill in while the dialog is already visible.
        rmvProgGrdDialog.setVisible(true);
        loadGradeRange();
        loadGradingPeriods();
    }
}
