package pams.atnd;
import PamsCoreLib.misc.miscPreferences;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.PAMSComboBox;

/**
 * Perf attendance date range and grade range processor for Attendance
 *
 */

public class atPerfAtndRpt
    implements FocusListener {

    private static Master master = null;

    //Ignore codes field
    private static JTextField paIgnoreCodesjtf;

    //Master Panel
    private static JPanel paMainPanel;

    private static atMisc am = new atMisc();

    //User entered variables
    private static String userEndDate = "";
    private static String userStartDate = "";
    private static String paUserYear = "";
    private static String userBeginGrade = "";
    private static String userEndGrade = "";
    private static String userBeginHR = "";
    private static String userEndHR = "";

    static private PAMSComboBox absenceA;
    static private PAMSComboBox absenceB;
    static private PAMSComboBox absenceC;
    static private PAMSComboBox absenceD;
    static private PAMSComboBox absenceE;
    static private String comboValue;
    static private String comboValue2;
    static private String comboValue3;
    static private String comboValue4;
    static private String comboValue5;
    static private String hiddenComboValue;
    static private String hiddenComboValue2;
    static private String hiddenComboValue3;
    static private String hiddenComboValue4;
    static private String hiddenComboValue5;
    static private String comboTotalValue;
    static private String hiddenComboTotalValue = "";
    static private int tempValA;
    static private int tempValB;
    static private int tempValC;
    static private int tempValD;
    static private int tempValE;
    static private JDialog selectACodeDialog;
    static private JButton selectACodeButton;

    private String schoolNumberS = "";
    private String schoolDistrictS = "";

    private static String userMaxMin;
    private static String userMaxDay;

    //String Tokenizer
    private static StringTokenizer st;

    private static String userYear = "";

    //For the table
    private static JTable displayTable;

    private static String skipCode;
    private static String skipCodeSelect;
    private static String skipCode2;
    private static String skipCodeSelect2;
    private static String skipCode3;
    private static String skipCodeSelect3;
    private static String skipCode4;
    private static String skipCodeSelect4;
    private static String skipCode5;
    private static String skipCodeSelect5;

    static private Vector totalSelectAddOn;

    private static String userDistrict;
    private static String userSchool;
    private static String userEdate;

    private static AtPopupGrayBox ap2;

    private miscPreferences myPreferences;
    private String LoginS;

    /**
     * Validates the five absence-code boxes, then writes the chosen display letters into the
     * ignore-codes field and closes the dialog. Each box item is read as text whose first two
     * characters are the code and whose character at index 3 is the one-letter value shown in the
     * field, so every item must be at least four characters long after trimming.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {

        if (ae.getSource() == selectACodeButton) {

            // A box whose code is "00" or blank counts as no selection and stores empty strings,
            // so it adds nothing to the totals built below.
            if ( ( (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                ) {
                comboValue = "";
                hiddenComboValue = "";
            }
            else {
                comboValue = absenceA.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue2 = "";
                hiddenComboValue2 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ){
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue3 = "";
                hiddenComboValue3 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     ) { //Check for blank or none select values if prevs are blank
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceD.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue4 = "";
                hiddenComboValue4 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))

                     |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     | (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) { //Check for blank or none select values if prevs are blank
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            }

            if ( ( (absenceE.getSelectedItem().toString().trim().substring(0, 2) == null) |
                  (absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                  (absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("")))
                )
            {
                comboValue5 = "";
                hiddenComboValue5 = "";
            }
            else if ( (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals(""))

                     |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceB.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     | (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceC.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                     | (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00")) |
                     (absenceD.getSelectedItem().toString().trim().substring(0, 2) == null) |
                     (absenceD.getSelectedItem().toString().trim().substring(0, 2).equals(""))
                ) { //Check for blank or none select values if prevs are blank
                String message1 = "Please make sure the previous boxes have a selection.";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            else {
                comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            }

            //Check for duplicate codes
            if ( !( (hiddenComboValue5.trim().equals("")) | (hiddenComboValue5.trim().equals(null)) |
                (hiddenComboValue5.trim().equals("00"))) &&
                ( hiddenComboValue5.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue5.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue5.trim().equals(hiddenComboValue2.trim())
                     | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue4.trim().equals("")) | (hiddenComboValue4.trim().equals(null)) |
                    (hiddenComboValue4.trim().equals("00"))) &&
                ( hiddenComboValue4.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue4.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue4.trim().equals(hiddenComboValue2.trim())
                     | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue3.trim().equals("")) | (hiddenComboValue3.trim().equals(null)) |
                (hiddenComboValue3.trim().equals("00"))) &&
                ( hiddenComboValue3.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue3.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue3.trim().equals(hiddenComboValue2.trim())
                     | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue2.trim().equals("")) | (hiddenComboValue2.trim().equals(null)) |
                (hiddenComboValue2.trim().equals("00"))) &&
                ( hiddenComboValue2.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue2.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue2.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            if ( !( (hiddenComboValue.trim().equals("")) | (hiddenComboValue.trim().equals(null)) |
                (hiddenComboValue.trim().equals("00"))) &&
                ( hiddenComboValue.trim().equals(hiddenComboValue5.trim())
                     | hiddenComboValue.trim().equals(hiddenComboValue4.trim())
                     | hiddenComboValue.trim().equals(hiddenComboValue3.trim())
                     | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))) {
                String message1 = "Duplicate code selected!";
                JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Both totals always hold five slots joined by single spaces, including the empty
            // ones. For example, A = "12 X", B = "34 Y" and the rest empty give "12 34   " here
            // and "X Y   " in the field. determineIgnoreCodes later drops the empty slots.
            hiddenComboTotalValue = "";
            hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() +
                " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " +
                hiddenComboValue5.trim();

            comboTotalValue = "";
            comboTotalValue = comboValue.trim() + " " + comboValue2.trim() +
                " " + comboValue3.trim() + " " + comboValue4.trim() + " " +
                comboValue5.trim();

            // The field shows only the one-letter values. The two-character codes are kept in
            // hiddenComboTotalValue, which writePASetup saves.
            paIgnoreCodesjtf.setText(comboTotalValue);
            paMainPanel.requestFocus();
            selectACodeDialog.dispose();
        }

    }

    /**
     * Records the two-character code and the index of box A whenever its selection changes. The
     * code held in comboValue is replaced by the display letter when the select button is pressed,
     * so these values only last until then. The handlers for B to E follow the same pattern.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            comboValue = "";
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            tempValA = absenceA.getSelectedIndex();

            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            tempValB = absenceB.getSelectedIndex();

            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            tempValC = absenceC.getSelectedIndex();

            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            tempValD = absenceD.getSelectedIndex();

            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            tempValE = absenceE.getSelectedIndex();

            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

    /**
     * Closing the dialog with the window control discards the selections without writing the
     * field, and gives focus back to the main panel as the select button does.
     */
    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            selectACodeDialog.dispose();
            paMainPanel.requestFocus();
        }

    }

    /**
     * Splits a space-separated code string into a Vector of at most five codes. StringTokenizer
     * skips runs of spaces, so empty slots vanish: "X  Z  " yields ["X", "Z"], and the codes that
     * remain move forward into the lower skipCode fields. Tokens after the fifth are ignored. An
     * empty input returns an empty Vector and clears the skipCodeSelect fields, but leaves the
     * skipCode fields unchanged.
     */
    public static Vector determineIgnoreCodes(String comboTotal) {

        // Capacity 1 and increment 1 grow the Vector one element at a time, which is enough for
        // five codes at most.
        Vector ignoreVec = new Vector(1, 1);
        String addOn = "";

        if (!comboTotal.equals("")) {
            StringTokenizer st = new StringTokenizer(comboTotal, " "); //Separate the tokens

            // The first branch clears the slot when no token is left and the second consumes one.
            // Each of the five blocks follows this pattern, so later slots are cleared once the
            // input runs out.
            if (!st.hasMoreTokens()) { //Code 1
                skipCode = "";
                skipCodeSelect = "";
            }
            else if (st.hasMoreTokens()) { //Code 1
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                ignoreVec.addElement(skipCodeSelect);
            }

            if (!st.hasMoreTokens()) { //Code 2

                skipCode2 = "";
                skipCodeSelect2 = "";
            }
            else if (st.hasMoreTokens()) { //Code 2

                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }

            if (!st.hasMoreTokens()) {
                skipCode3 = "";
                skipCodeSelect3 = "";
            }
            else if (st.hasMoreTokens()) {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }

            if (!st.hasMoreTokens()) {
                skipCode4 = "";
                skipCodeSelect4 = "";
            }
            else if (st.hasMoreTokens()) {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }

            if (!st.hasMoreTokens()) {
                skipCode5 = "";
                skipCodeSelect5 = "";
            }
            else if (st.hasMoreTokens()) {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }

        }
        else if (comboTotal.equals("")) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
        }
        return ignoreVec;
    }

    //Display table mouse click
    void displayTable_mousePressed(MouseEvent me) {

        if (AtPopupGrayBox.atDetDialog != null) {
            AtPopupGrayBox.atDetDialog.dispose();
        }

        int myCol = displayTable.getSelectedColumn();
        int row = displayTable.getSelectedRow();

        if (me.getClickCount() == 1) {
            // The popup takes the first three columns of the clicked row, so those columns must
            // keep their order. It also receives the current year, district, school and
            // totalSelectAddOn.
            if (myCol == 0) { //Student name column opens the detail popup

                // The popup constructor requires a combo box, so an empty one is passed.
                Vector b = new Vector(1, 1);
                PAMSComboBox PCB = new PAMSComboBox(b);

                ap2 = new AtPopupGrayBox(PCB, displayTable.getValueAt(row, 0).toString(),
                                         displayTable.getValueAt(row, 1).toString(),
                                         displayTable.getValueAt(row, 2).toString(),
                                         userYear, true, master, userDistrict, userSchool, totalSelectAddOn);
            }

        }
    }

    /**
     * Saves the report settings as user preferences. Blank fields are first replaced with defaults
     * that span everything: grades -1 to 99, homerooms A to Z, year "0001", max minutes 10, max
     * days 1, district and school "000", and today's date from atMisc for userEdate. Start and end
     * dates and both code totals stay empty when blank.
     */
    void writePASetup() {
        if (userBeginGrade.equals(null) | userBeginGrade.equals("")) {
            userBeginGrade = "-1";
        }
        if (userEndGrade.equals(null) | userEndGrade.equals("")) {
            userEndGrade = "99";
        }
        if (userBeginHR.equals(null) | userBeginHR.equals("")) {
            userBeginHR = "A";
        }

        if (userEndHR.equals(null) | userEndHR.equals("")) {
            userEndHR = "Z";
        }

        if (paUserYear.equals(null) | paUserYear.equals("")) {
            paUserYear = "0001";
        }
        if (userStartDate.equals(null) | userStartDate.equals("")) {
            userStartDate = "";
        }

        if (userEndDate.equals(null) | userEndDate.equals("")) {
            userEndDate = "";
        }
        if (userMaxMin.equals(null) | userMaxMin.equals("")) {
            userMaxMin = "10";
        }
        if (userMaxDay.equals(null) | userMaxDay.equals("")) {
            userMaxDay = "1";
        }
        if (userDistrict.equals(null) || userDistrict.equals("")) {
            userDistrict = "000";
        }
        if (userSchool.equals(null) || userSchool.equals("")) {
            userSchool = "000";
        }
        if (userEdate.equals(null) | userEdate.equals("")) {
            userEdate = am.getDate();
        }
        if (comboTotalValue.equals(null) | comboTotalValue.equals("")) {
            comboTotalValue = "";
        }
        if (hiddenComboTotalValue.equals(null) | hiddenComboTotalValue.equals("")) {
            hiddenComboTotalValue = "";
        }

        // String.valueOf turns a null field into the text "null". The check below maps that back
        // to an empty key part instead of storing the literal word.
        String securityDistrict = String.valueOf(schoolDistrictS).trim();

        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(schoolNumberS).trim();

        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        // Preferences are grouped by district, school, login and the name "atPerfAtndRpt", so each
        // user gets separate saved settings per school. They are written through the master
        // database connection.
        myPreferences = new miscPreferences(securityDistrict, securitySchool,
                                              securityLogin, "atPerfAtndRpt", master.getConnection());

        // Any error while saving is ignored and no message is shown. The keys written here are the
        // names under which the settings are stored, so renaming one means earlier saved values
        // for it are no longer found.
        try {
            myPreferences.setPreference("UserGradeFrom", userBeginGrade);
            myPreferences.setPreference("UserGradeTo", userEndGrade);
            myPreferences.setPreference("UserBeginHR", userBeginHR);
            myPreferences.setPreference("UserEndHR", userEndHR);
            myPreferences.setPreference("UserYear", paUserYear);
            myPreferences.setPreference("UserStartDate", userStartDate);
            myPreferences.setPreference("UserEndDate", userEndDate);
            myPreferences.setPreference("UserMaxMin", userMaxMin);
            myPreferences.setPreference("UserMaxDay", userMaxDay);
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
            myPreferences.setPreference("UserEdate", userEdate);
            // Both the display letters and the two-character codes are saved, so the ignore list
            // can later be restored in either form.
            myPreferences.setPreference("ComboTotalValue", comboTotalValue);
            myPreferences.setPreference("HiddenComboTotalValue",
                                        hiddenComboTotalValue);

        }
        catch (Exception prefError) {
        }
    }
}
