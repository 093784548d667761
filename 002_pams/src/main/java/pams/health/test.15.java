package pams.health;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.misc.MultiLineTable;

/**
 * Frame that shows a student's health tables and prints any one of them. Every print handler
 * builds the same heading (student name, district line, school and grade line) before handing one
 * table to a print screen.
 */
public class test extends JFrame
implements MouseListener, PopupMenuListener, ItemListener {
    /**
     * Opened on first use by the print handlers through getConnection() and reused after that;
     * every lookup checks for null before preparing a statement.
     */
    private Connection mycoconn = null;
    /**
     * These tables present the health data
     */
    private JTable tTableI = null;
    private JTable tTableV = null;
    private JTable tTableH = null;
    /**
     * Consultation rows can span several lines, so this table is printed through
     * hePrintMultiLineScreen instead of hePrintTableScreen.
     */
    private MultiLineTable tTableC = null;
    private JTable tTableS = null;
    private JTable tTableW = null;
    /**
     * Its text is printed as the student name at the top of every printout.
     */
    JLabel Name = new JLabel();
    JTextArea ImmuneCommentsField = new JTextArea();
    JTextArea VisionCommentsField = new JTextArea();
    JTextArea HearingCommentsField = new JTextArea();
    JTextArea ScoliosisCommentsField = new JTextArea();
    JTextArea WeightCommentsField = new JTextArea();
    /**
     * The school, district and grade fields hold codes. The print handlers turn the school and
     * district codes into "code name" text for the heading.
     */
    JTextField SchoolIDField = new JTextField();
    JTextField DistrictIDField = new JTextField();
    JTextField GradeField = new JTextField();


    /**
     * immunization print button processing
     */
    private void ImmunizationPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // The wait cursor covers both database lookups and the building of the print screen. It is
        // put back only at the end of the handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        // The district code is trimmed before it is bound, so a value with stray spaces still
        // matches the stored key.
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                // The code is bound as a parameter, not pasted into the SQL text. With LIMIT 1,
                // only the first matching row's name is used.
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                // Opens the shared connection only if no handler has opened it yet.
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                // Example: code "12" and name "North" give "12 North". The trim below strips the
                // joining space when the code is empty.
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                // On a database error the user sees this dialog and the print still goes ahead.
                // The heading then shows only the trimmed code, because the assignment above is
                // never reached.
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        // School lookup, done the same way as the district lookup above but against the sponsor
        // table.
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                // Example: code "5" and name "Central" give "5 Central".
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        // Final heading lines. Example: "School: 5 Central     Grade: 3" (five spaces before
        // "Grade") and "District: 12 North".
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // The selected rows are the ones printed. row tells the print screen whether the list came
        // from a user selection (true) or from the no-selection case (false).
        int [] rowPrint = tTableI.getSelectedRows();
        boolean row = true;
        int lastCount = tTableI.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // The free-text comments for this section are passed along and printed with the table.
        String imComments = ImmuneCommentsField.getText();
        // The print screen is built from the table, the chosen rows, the section title and the
        // three heading lines. Nothing more is done with it here.
        hePrintTableScreen table = new hePrintTableScreen(tTableI, rowPrint,
                row, imComments,
                "HEALTH IMMUNIZATIONS", stname, district, school, "hePrintTableScreen");

        // Restores the normal cursor once the print screen has been built.
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end immunization print

    /**
     * Vision print button processing
     */
    private void VisionPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Vision print. Heading, lookups and error handling follow the immunization handler
        // exactly; only the table, comments and title differ.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the vision table.
        int [] rowPrint = tTableV.getSelectedRows();
        boolean row = true;
        int lastCount = tTableV.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Vision comments are printed with the vision rows.
        String viComments = VisionCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableV, rowPrint,
                row, viComments,
                "HEALTH VISION", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Vision print


    /**
     * Consultation print button processing
     */
    private void ConsultationPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Consultation print. Heading and lookups are the same as in the other handlers.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the multi-line consultation table.
        int [] rowPrint = tTableC.getSelectedRows();
        boolean row = true;
        int lastCount = tTableC.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // No comment field exists for consultations, so an empty string is passed. The multi-line
        // print screen is used so wrapped cells print in full.
        hePrintMultiLineScreen table = new hePrintMultiLineScreen(tTableC, rowPrint,
                row, "",
                "HEALTH CONSULTATION", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Consultation print


    /**
     * Hearing print button processing
     */
    private void HearingPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Hearing print. Heading and lookups are the same as in the immunization handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the hearing table.
        int [] rowPrint = tTableH.getSelectedRows();
        boolean row = true;
        int lastCount = tTableH.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Hearing comments are printed with the hearing rows.
        String hrComments = HearingCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableH, rowPrint,
                row, hrComments,
                "HEALTH HEARING", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end hearing print

    /**
     * Scoliosis print button processing
     */
    private void ScoliosisPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Scoliosis print. Heading and lookups are the same as in the immunization handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the scoliosis table.
        int [] rowPrint = tTableS.getSelectedRows();
        boolean row = true;
        int lastCount = tTableS.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Scoliosis comments are printed with the scoliosis rows.
        String scComments = ScoliosisCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableS, rowPrint,
                row, scComments,
                "HEALTH SCOLIOSIS", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Scoliosis print


    /**
     * Weight print button processing
     */
    private void WeightPrint_actionPerformed(ActionEvent e) {        // Print button pushed
        // Height and weight print. Heading and lookups are the same as in the immunization
        // handler.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Rows come from the height/weight table.
        int [] rowPrint = tTableW.getSelectedRows();
        boolean row = true;
        int lastCount = tTableW.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        // Weight comments are printed with the height/weight rows.
        String wtComments = WeightCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableW, rowPrint,
                row, wtComments,
                "HEALTH HEIGHT / WEIGHT",
                stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end Weight print

    /**
     * History2 print button processing; prints the vision table
     */
    private void History2Print_actionPerformed(ActionEvent e) {        // Print button pushed
        // Produces the same output as the vision handler: same table, same comments and the
        // "HEALTH VISION" title.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String stname = Name.getText();
        if (stname == null)
            stname = "";
        String district = DistrictIDField.getText().toString();
        if (district == null)
            district = "";
        else {
            district = district.trim();
            try {
                String disQuery = "SELECT sydistrictname from sysfile where sydistrict = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement disStmt = mycoconn.prepareStatement(disQuery);
                disStmt.setString(1, district);
                ResultSet disRs = disStmt.executeQuery();
                System.out.println(disQuery);
                if (disRs == null)
                    System.out.println("Sysfile Error while trying to get district name" +
                            "- disQuery");
                disRs.first();
                district = district + " " + disRs.getString("sydistrictname");
                district = district.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get district name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String school = SchoolIDField.getText().toString();
        if (school == null)
            school = "";
        else {
            school = school.trim();
            try {
                String schQuery = "SELECT spname from sponsor where spschool = ? limit 1";
                if (mycoconn == null)
                    getConnection();
                PreparedStatement schStmt = mycoconn.prepareStatement(schQuery);
                schStmt.setString(1, school);
                ResultSet schRs = schStmt.executeQuery();
                System.out.println(schQuery);
                if (schRs == null)
                    System.out.println("Sponsor Error while trying to get school name" +
                            "- schQuery");
                schRs.first();
                school = school + " " + schRs.getString("spname");
                school = school.trim();
            }
            catch (SQLException se) {
                se.printStackTrace();
                String message = "SQL Error: " + se + "while trying to get school name";
                JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        String grade = GradeField.getText().toString();
        if (grade == null)
            grade = "";
        else
            grade = grade.trim();
        school = "School: " + school + "     " + "Grade: " + grade;
        district = "District: " + district;
        // Uses the vision table's selection, so this button and the vision button print the same
        // rows.
        int [] rowPrint = tTableV.getSelectedRows();
        boolean row = true;
        int lastCount = tTableV.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0 ; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }
        String viComments = VisionCommentsField.getText();
        hePrintTableScreen table = new hePrintTableScreen(tTableV, rowPrint,
                row, viComments,
                "HEALTH VISION", stname, district, school, "hePrintTableScreen");

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } //end History2 print

}
