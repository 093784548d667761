package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;

public class atEarlyLate implements FocusListener {

    private static Master master = null;
    private static String elYearString;
    private static String elGradeFromString;
    private static String elGradeToString;
    private static JLabel elDateSpanToLabel;
    private static JTextField elDateFromjtf;
    private static JTextField elDateTojtf;
    private static String elDateFromString;
    private static String elDateToString;
    private static JCheckBox elSkipLeaveCodesckbx;
    private static String userDisplayDate;
    private GetADate newDate;
    private boolean enteredGetADate = false;
    private GetADate newDate2;
    private boolean enteredGetADate2 = false;
    private static TreeMap manualToolTipTree;
    private static Vector manualToolTipVector;
    private static String manualTokenString;
    private static String elSelect = "";
    private static atMisc attendmisc = new atMisc();
    private static String elNoLateArrivalsString;
    private static String elNoEarlyDepartString;
    private static String elLateArrivalEndTimeString;
    private static String elLateArrivalBegTimeString;
    private static String elEarlyDepartEndTimeString;
    private static String elEarlyDepartBegTimeString;
    private static JTable elDetTable;
    private static JButton detPrintBtn;
    private static String printDetNAME;
    private static String printDetSID;
    private static String printDetGRADE;
    private static String printDetHOMEROOM;
    private static String printDetITIME;
    private static String printDetICODE;
    private static String printDetIREASON;
    private static String printDetOTIME;
    private static String printDetOCODE;
    private static String printDetOREASON;
    private static String printDetText;
    private static String aheader;
    private static String subHeader;
    private static String printDetRECDATE;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private static String userDistrict;
    private static String userSchool;
    private static String userYear;
    private String LoginS;
    private miscPreferences myPreferences;

    /**
     * The first focus gain opens a date picker seeded with the field's current text and sets the
     * flag. The next gain reads the chosen date and clears the flag, so the flag alternates
     * between opening the picker and taking its result.
     */
    void elDateFromjtf_focusGained() {
        if (!enteredGetADate) {
            enteredGetADate = true;
            newDate = new GetADate(elDateFromjtf.getText().trim(), "Select Date");
        } else {
            enteredGetADate = false;
            String tempDateS = newDate.UsersInputDate;
            // A cancelled or empty pick arrives as null. It is turned into an empty string so
            // FormatDate always gets a non-null value.
            if (tempDateS == null) {
                tempDateS = "";
            }
            FormatDate formatDate = new FormatDate(tempDateS);
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
            elDateFromjtf.setText(tempDateS);
            // Focus moves to another component after the field is filled. Without this the field
            // would keep focus, and the next gain would open the picker again.
            elDateSpanToLabel.requestFocus();
        }
        
    }

    void elDateFromjtf_focusLost() {
       } 

    void elDateTojtf_focusLost() {
            
    }

    /**
     * This uses the same two-step toggle as the From field, with its own flag and picker so the
     * two fields don't disturb each other.
     */
    void elDateTojtf_focusGained() {
        if (!enteredGetADate2) {
            enteredGetADate2 = true;
            newDate2 = new GetADate(elDateTojtf.getText().trim(), "Select Date");
        } else {
            enteredGetADate2 = false;
            String tempDateS = newDate2.UsersInputDate;
            if (tempDateS == null) {
                tempDateS = "";
            }
            FormatDate formatDate = new FormatDate(tempDateS);
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
            elDateTojtf.setText(tempDateS);
            // Focus moves on to the checkbox so the To field does not reopen its picker straight
            // away.
            elSkipLeaveCodesckbx.requestFocus();
        }
    }

    /**
     * Loads the report settings for this district, school and login from stored preferences. If
     * they can't be read, it falls back to the comma-separated setup file, and failing that to
     * built-in defaults.
     */
    private void readOptions() {
        // String.valueOf(null) yields the text "null", so that text is mapped back to an empty key
        // part. A field that really holds "null" is treated the same way.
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
        // All ten settings are read inside one try, so the first failing read sends the whole load
        // to the file fallback.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atEarlyLate", Master.getConnection()); //open the preferences for this user
        try {
            elGradeFromString = myPreferences.getPreference("GradeFrom");
            elGradeToString = myPreferences.getPreference("GradeTo");
            elDateFromString = myPreferences.getPreference("DateFrom");
            elDateToString = myPreferences.getPreference("DateTo");
            elLateArrivalBegTimeString = myPreferences.getPreference("LateBeginTime");
            elLateArrivalEndTimeString = myPreferences.getPreference("LateEndTime");
            elEarlyDepartBegTimeString = myPreferences.getPreference("EarlyBeginTime");
            elEarlyDepartEndTimeString = myPreferences.getPreference("EarlyEndTime");
            elNoLateArrivalsString = myPreferences.getPreference("NumOfLate");
            elNoEarlyDepartString = myPreferences.getPreference("NumOfEarly");
        }
        catch (Exception prefError) { //preferences could not be read, fall back to the setup file
            try {
                // The setup file is a single line of comma-separated values.
                BufferedReader br = new BufferedReader(new FileReader("txt\\earlyLateSetup.txt"));
                String line = br.readLine(); //reads a line from the file
                StringTokenizer st = new StringTokenizer(line, ",");

                if ((!st.hasMoreTokens()) || (!st.hasMoreTokens())) {
                } else {
                    // The first field of the line is not a setting and is skipped.
                    st.nextToken(); //skip the leading field
                }
                // From here on the fields are taken strictly by position: grade from, grade to,
                // date from, date to, late begin, late end, early begin, early end, number late,
                // number early. A field missing at the end of the line leaves that setting null.
                // Reordering these blocks changes which value lands in which setting.
                if (!st.hasMoreTokens()) {
                    elGradeFromString = null;
                } else if (st.hasMoreTokens()) {
                    elGradeFromString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elGradeToString = null;
                } else if (st.hasMoreTokens()) {
                    elGradeToString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elDateFromString = null;
                } else if (st.hasMoreTokens()) {
                    elDateFromString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elDateToString = null;
                } else if (st.hasMoreTokens()) {
                    elDateToString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elLateArrivalBegTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elLateArrivalBegTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elLateArrivalEndTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elLateArrivalEndTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elEarlyDepartBegTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elEarlyDepartBegTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elEarlyDepartEndTimeString = null;
                } else if (st.hasMoreTokens()) {
                    elEarlyDepartEndTimeString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elNoLateArrivalsString = null;
                } else if (st.hasMoreTokens()) {
                    elNoLateArrivalsString = st.nextToken().trim();
                }
                if (!st.hasMoreTokens()) {
                    elNoEarlyDepartString = null;
                } else if (st.hasMoreTokens()) {
                    elNoEarlyDepartString = st.nextToken().trim();
                }
                // The two fields after the ten settings are read and discarded.
                if ((!st.hasMoreTokens()) || (!st.hasMoreTokens())) {
                } else {
                    st.nextToken().trim();
                }
                if ((!st.hasMoreTokens()) || (!st.hasMoreTokens())) {
                } else {
                    st.nextToken().trim();
                }
                br.close();
                // The values from the file are written back into preferences so later loads find
                // them there. A failure to save is ignored, and the values already read stay in
                // use for this session.
                try { //set the preferences from what is in the file
                    myPreferences.setPreference("GradeFrom", elGradeFromString);
                    myPreferences.setPreference("GradeTo", elGradeToString);
                    myPreferences.setPreference("DateFrom", elDateFromString);
                    myPreferences.setPreference("DateTo", elDateToString);
                    myPreferences.setPreference("LateBeginTime", elLateArrivalBegTimeString);
                    myPreferences.setPreference("LateEndTime", elLateArrivalEndTimeString);
                    myPreferences.setPreference("EarlyBeginTime", elEarlyDepartBegTimeString);
                    myPreferences.setPreference("EarlyEndTime", elEarlyDepartEndTimeString);
                    myPreferences.setPreference("NumOfLate", elNoLateArrivalsString);
                    myPreferences.setPreference("NumOfEarly", elNoEarlyDepartString);
                } catch (Exception pref) {
                }
            } catch (FileNotFoundException fnfe) {
                // With no setup file, or an unreadable one, built-in defaults are used and stored.
                build_default_preferences();
            } catch (IOException ioe) {
                build_default_preferences();
            }
        }
    }

    /** 
     * built in the event that the file setup doesn't exist
     */
    private void build_default_preferences() {
        // Year, user district and user school are stored only on this default path. The file
        // fallback never sets them.
        elYearString = userYear;
        // A grade range of -1 to 99 leaves no grade filtered out.
        elGradeFromString = "-1";
        elGradeToString = "99";
        // Both ends of the date span start at the user's display date, so the default report
        // covers a single day.
        elDateFromString = userDisplayDate;
        elDateToString = userDisplayDate;
        elLateArrivalBegTimeString = "08:00";
        elLateArrivalEndTimeString = "09:00";
        elEarlyDepartBegTimeString = "14:00";
        elEarlyDepartEndTimeString = "15:00";
        // The default threshold is 3 late arrivals and 3 early departures.
        elNoLateArrivalsString = "3";
        elNoEarlyDepartString = "3";
        userDistrict = "000";
        userSchool = "000";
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
        // A new preferences store is opened with the same district, school and login key parts as
        // in readOptions.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atEarlyLate", Master.getConnection()); //opens preferences
        try {
            myPreferences.setPreference("Year", elYearString);
            myPreferences.setPreference("GradeFrom", elGradeFromString);
            myPreferences.setPreference("GradeTo", elGradeToString);
            myPreferences.setPreference("DateFrom", elDateFromString);
            myPreferences.setPreference("DateTo", elDateToString);
            myPreferences.setPreference("LateBeginTime", elLateArrivalBegTimeString);
            myPreferences.setPreference("LateEndTime", elLateArrivalEndTimeString);
            myPreferences.setPreference("EarlyBeginTime", elEarlyDepartBegTimeString);
            myPreferences.setPreference("EarlyEndTime", elEarlyDepartEndTimeString);
            myPreferences.setPreference("NumOfLate", elNoLateArrivalsString);
            myPreferences.setPreference("NumOfEarly", elNoEarlyDepartString);
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
        } catch (Exception prefError) {
        }
    }

    /**
     * Builds a tooltip from the code reader entries under the given key. The pieces are joined
     * with no separator. The result is also kept in shared static fields, so every caller
     * overwrites the last one.
     */
    public static String getToolTipFromManual(String key) {
        manualToolTipTree = new TreeMap();
        manualToolTipVector = new Vector();
        manualToolTipTree = master.getCodeReader().getCodes(key);
        // A null or empty result gives a fixed "not available" message that names the key.
        if ((manualToolTipTree == null) || (manualToolTipTree.isEmpty())) {
            manualToolTipVector = null;
            manualTokenString = "";
            manualTokenString = "Tool Tip not available for " + key + ".";
        } else { //we do have something to display!
            manualToolTipVector = MiscFunctions.codeReaderParser(manualToolTipTree);
            manualTokenString = "";
            for (int i = 0; i < manualToolTipVector.size(); i++) {
                manualTokenString += (String) manualToolTipVector.elementAt(i);
            }
        }
        return manualTokenString;
    }

    /**
     * This builds the same report text as detPrintBtn_actionPerformed, so a layout change must be
     * made in both.
     */
    void detPrintBtn_keyTyped(KeyEvent ke) {
        if (ke.getSource() == detPrintBtn) {
            printDetText = "";
            // Each table row becomes one fixed-width text line. Every cell is trimmed to a set
            // width so the columns line up in the printout.
            for (int i = 0; i < elDetTable.getRowCount(); i++) {
                printDetNAME = elDetTable.getValueAt(i, 0).toString().trim();
                printDetNAME = atMisc.trimStringToFifteen(printDetNAME);
                printDetSID = elDetTable.getValueAt(i, 1).toString().trim();
                printDetSID = atMisc.trimStringToSevenForNumbers(printDetSID);
                printDetGRADE = elDetTable.getValueAt(i, 2).toString().trim();
                // A blank grade is padded to two spaces to keep the column width.
                if(printDetGRADE.equals("")){
                    printDetGRADE = "  ";
                }                
                printDetHOMEROOM = elDetTable.getValueAt(i, 3).toString().trim();
                printDetHOMEROOM = atMisc.trimStringToFifteen(printDetHOMEROOM);
                printDetRECDATE = elDetTable.getValueAt(i, 4).toString().trim();
                printDetRECDATE = atMisc.trimStringToTen(printDetRECDATE);
                printDetOTIME = elDetTable.getValueAt(i, 5).toString().trim();
                printDetOTIME = atMisc.trimStringToFiveForNumbers(printDetOTIME);
                printDetOCODE = elDetTable.getValueAt(i, 6).toString().trim();
                printDetOCODE = atMisc.trimStringToFourForNumbers(printDetOCODE);
                printDetOREASON = elDetTable.getValueAt(i, 7).toString().trim();
                printDetOREASON = atMisc.trimStringToFifteen(printDetOREASON);
                printDetITIME = elDetTable.getValueAt(i, 8).toString().trim();
                printDetITIME = atMisc.trimStringToFiveForNumbers(printDetITIME);
                printDetICODE = elDetTable.getValueAt(i, 9).toString().trim();
                printDetICODE = atMisc.trimStringToFourForNumbers(printDetICODE);
                printDetIREASON = elDetTable.getValueAt(i, 10).toString().trim();
                printDetIREASON = atMisc.trimStringToFifteen(printDetIREASON);
                printDetText += printDetNAME + " " + printDetSID + " " +
                                printDetGRADE + " " + printDetHOMEROOM + " " +
                                printDetRECDATE + " " + printDetOTIME + " " +
                                printDetOCODE + " " + printDetOREASON + " " +
                                printDetITIME + " " + printDetICODE + " " + printDetIREASON +
                                "\n";
            }
            // The header and subheader come before the rows in the printed text, and are also
            // passed on their own.
            new PrintPrep(aheader + "" + subHeader + "" + printDetText, 1000, aheader + "" + subHeader, "l", 7);
        }

    }

    /**
     * This is the same text build as the key handler, fired when the button is activated.
     */
    void detPrintBtn_actionPerformed(ActionEvent e) {
        if (e.getSource() == detPrintBtn) {
            printDetText = "";
            // One line per table row, with each cell cut to a fixed width. Any change must be kept
            // in step with detPrintBtn_keyTyped.
            for (int i = 0; i < elDetTable.getRowCount(); i++) {
                printDetNAME = elDetTable.getValueAt(i, 0).toString().trim();
                printDetNAME = atMisc.trimStringToFifteen(printDetNAME);
                printDetSID = elDetTable.getValueAt(i, 1).toString().trim();
                printDetSID = atMisc.trimStringToSevenForNumbers(printDetSID);
                printDetGRADE = elDetTable.getValueAt(i, 2).toString().trim();
                // A blank grade becomes two spaces so the later columns stay aligned.
                if(printDetGRADE.equals("")){
                    printDetGRADE = "  ";
                }
                printDetHOMEROOM = elDetTable.getValueAt(i, 3).toString().trim();
                printDetHOMEROOM = atMisc.trimStringToFifteen(printDetHOMEROOM);
                printDetRECDATE = elDetTable.getValueAt(i, 4).toString().trim();
                printDetRECDATE = atMisc.trimStringToTen(printDetRECDATE);
                printDetOTIME = elDetTable.getValueAt(i, 5).toString().trim();
                printDetOTIME = atMisc.trimStringToFiveForNumbers(printDetOTIME);
                printDetOCODE = elDetTable.getValueAt(i, 6).toString().trim();
                printDetOCODE = atMisc.trimStringToFourForNumbers(printDetOCODE);
                printDetOREASON = elDetTable.getValueAt(i, 7).toString().trim();
                printDetOREASON = atMisc.trimStringToFifteen(printDetOREASON);
                printDetITIME = elDetTable.getValueAt(i, 8).toString().trim();
                printDetITIME = atMisc.trimStringToFiveForNumbers(printDetITIME);
                printDetICODE = elDetTable.getValueAt(i, 9).toString().trim();
                printDetICODE = atMisc.trimStringToFourForNumbers(printDetICODE);
                printDetIREASON = elDetTable.getValueAt(i, 10).toString().trim();
                printDetIREASON = atMisc.trimStringToFifteen(printDetIREASON);

                printDetText += printDetNAME + " " + printDetSID + " " +
                                printDetGRADE + " " + printDetHOMEROOM + " " +
                                printDetRECDATE + " " + printDetOTIME + " " +
                                printDetOCODE + " " + printDetOREASON + " " +
                                printDetITIME + " " + printDetICODE + " " + printDetIREASON +
                                "\n";
            }
            new PrintPrep(aheader + "" + subHeader + "" + printDetText, 1000, aheader + "" + subHeader, "l", 7);
        }

    }

    String getVersion() {
        return ("10.14.11.11 JTR");
    }
}
