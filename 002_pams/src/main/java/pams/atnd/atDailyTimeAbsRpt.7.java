package pams.atnd;
import PamsCoreLib.misc.miscPreferences;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Report setup and absentee-list helper; nearly all state is static, so every instance shares the
 * same dates, grades, skip codes and dialogs.
 */
public class atDailyTimeAbsRpt implements FocusListener {
    private static Master master = null;
    private static JDialog absSetupDialog;
    private static String userDateStart;
    private static String userDateEnd;
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userTimeStart;
    private static JButton absReportSetupBtn;
    private static boolean alpha = false;
    private static boolean alphaGrade = false;
    private static boolean alphaHR = false;
    private static JFrame reportDialog;
    private static UIButton sumPrint;
    private static String dateString;
    private static JCheckBox jckalpha;
    private static JCheckBox jckalphaGrade;
    private static JCheckBox jckalphaHR;
    private static JTextField jtfSkipCodes;
    private static String hiddenComboValue;
    private static String hiddenComboTotalValue = "";
    private static String userPrintOverFrom;
    private static String userPrintOverTo;
    private static BufferedReader br = null;
    private static String line;
    private static String letterDate;
    private static String skipCode;
    private static String skipCode2;
    private static String skipCode3;
    private static String skipCode4;
    private static String skipCode5;
    private static String skipCodeSelect;
    private static String skipCodeSelect2;
    private static String skipCodeSelect3;
    private static String skipCodeSelect4;
    private static String skipCodeSelect5;
    private static String printDate;
    private static String equalVar1;
    private static String equalVar2;
    private static String equalVar3;
    private static String equalVar4;
    private static String equalVar5;
    private static String todaysDate;
    private static atMisc am = new atMisc();
    private static JDialog dumDial;
    private static String userYear = "";
    private static String userStartTime = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private boolean hasKP = false;
    private static String userSchool;
    private static String userDistrict;
    private static JTextArea caTA;
    private static String staticAddressString;
    private static String announcementText;
    private JDialog setupDial2;
    private miscPreferences myPreferences;
    private miscPreferences myPref;

    /**
     * Writes the default report settings to the preference store for this district, school and
     * login; each value is saved in its own try so one failed save does not stop the rest.
     */
    void writeNonExistentThis() {
        userPrintOverFrom = "1";
        userPrintOverTo = "999";
        equalVar1 = "3";
        equalVar2 = "5";
        equalVar3 = "8";
        equalVar4 = "10";
        equalVar5 = "15";
        atMisc startMisc = atDailyTimeAbsRpt.am;
        userDateStart = atMisc.getDate();
        atMisc endMisc = atDailyTimeAbsRpt.am;
        userDateEnd = atMisc.getDate();
        // The grade range -1 to 99 is wide enough that no grade is filtered out by default.
        userGradeStart = "-1";
        userGradeEnd = "99";
        // When hasKP is set, the district and school already held in the static fields are kept;
        // otherwise a blank or null value falls back to "000".
        if (!hasKP) {
            userDistrict = schoolDistrictS != null && !schoolDistrictS.equals("") ? schoolDistrictS : "000";
        }
        if (!hasKP) {
            userSchool = schoolNumberS != null && !schoolNumberS.equals("") ? schoolNumberS : "000";
        }
        atMisc yearMisc = atDailyTimeAbsRpt.am;
        // The first two characters of the date are read as the month, so this assumes getDate
        // returns a month-first string; from month 8 onward the current year is used, and before
        // it the previous year.
        if (Integer.parseInt(atMisc.getDate().substring(0, 2)) >= 8) {
            atMisc yearMisc2 = atDailyTimeAbsRpt.am;
            atMisc dateMisc = atDailyTimeAbsRpt.am;
            userYear = atMisc.getCurrentYear(atMisc.getDate());
        } else {
            atMisc yearMisc3 = atDailyTimeAbsRpt.am;
            // This repeats the else condition and is always true here.
            if (Integer.parseInt(atMisc.getDate().substring(0, 2)) < 8) {
                atMisc prevMisc = atDailyTimeAbsRpt.am;
                atMisc prevMisc2 = atDailyTimeAbsRpt.am;
                userYear = atMisc.getPreviousYear(atMisc.getDate());
            }
        }
        // setTimes must run before userStartTime is copied, or the saved TimeStart would be the
        // previous value.
        setTimes();
        userTimeStart = userStartTime;
        skipCodeSelect = "";
        secadd thisAdd = new secadd(atDailyTimeAbsRpt.master, "Attendance", "Daily Time Absentee List");
        // String.valueOf turns a null field into the text "null", which is then mapped to "", so
        // the preference key never holds that text.
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        Master master = atDailyTimeAbsRpt.master;
        // The preferences are keyed by district, school, login and the report name, so each user
        // and school keeps separate settings.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRpt",
                Master.getConnection());
        try {
            myPreferences.setPreference("PrintOverFrom", userPrintOverFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("PrintOverTo", userPrintOverTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar1", equalVar1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar2", equalVar2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar3", equalVar3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar4", equalVar4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar5", equalVar5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("DateStart", userDateStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("DateEnd", userDateEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("GradeStart", userGradeStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("GradeEnd", userGradeEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("TimeStart", userTimeStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("District", userDistrict);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("School", userSchool);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("Year", userYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("SkipCodeSelect", skipCodeSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the placeholder announcement under a separate preference name, apart from the report
     * settings; a failed save is ignored.
     */
    void writeNonExistentAnnouncement() {
        String firstAnnouncement = "Type your announcement here.";
        secadd thisAdd = new secadd(atDailyTimeAbsRpt.master, "Attendance", "Daily Time Absentee List");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        Master master = atDailyTimeAbsRpt.master;
        myPref = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRptAnnouncement",
                Master.getConnection());
        try {
            myPref.setPreference("Announcement", firstAnnouncement);
        } catch (Exception prefError) {
        }
    }

    /**
     * Saves the current announcement text; a failed save is ignored. announcementText must not be
     * null here, because equals is called on it first.
     */
    void writeAnnouncement() {
        // This branch replaces "" with "" and has no effect.
        if (announcementText.equals("")) {
            announcementText = "";
        }
        secadd thisAdd = new secadd(atDailyTimeAbsRpt.master, "Attendance", "Daily Time Absentee List");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        Master master = atDailyTimeAbsRpt.master;
        myPref = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRptAnnouncement",
                Master.getConnection());
        try {
            myPref.setPreference("Announcement", announcementText);
        } catch (Exception prefError) {
        }
    }

    /**
     * Builds up to five SQL conditions that exclude attendance codes. Every condition is cleared
     * when the text field is blank, or when no codes or no combo value ("" or "00") are chosen.
     */
    void parseAbsenceCodes() {
        // getText().trim() never returns null, so only the empty check matters.
        if (jtfSkipCodes.getText().toString().trim().equals("") || jtfSkipCodes.getText().toString().trim() == null) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
        }
        if (!jtfSkipCodes.getText().toString().trim().equals("") && jtfSkipCodes.getText().toString().trim() != null) {
            if (hiddenComboTotalValue.trim().equals("") || hiddenComboValue.trim().equals("00")
                    || hiddenComboValue.trim().equals("")) {
                skipCodeSelect = "";
                skipCodeSelect2 = "";
                skipCodeSelect3 = "";
                skipCodeSelect4 = "";
                skipCodeSelect5 = "";
            }
            if (!hiddenComboTotalValue.trim().equals("") && !hiddenComboValue.trim().equals("00")
                    && !hiddenComboValue.trim().equals("")) {
                // Each code becomes an SQL condition; single quotes are doubled so a code cannot end the literal
                StringTokenizer st = new StringTokenizer(hiddenComboTotalValue, " ");
                if (!st.hasMoreTokens()) {
                    skipCode = "";
                    skipCodeSelect = "";
                } else if (st.hasMoreTokens()) {
                    skipCode = st.nextToken().trim();
                    skipCodeSelect = " AND attendance.atcocd != '" + skipCode.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode2 = "";
                    skipCodeSelect2 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode2 = st.nextToken().trim();
                    skipCodeSelect2 = " AND attendance.atcocd != '" + skipCode2.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode3 = "";
                    skipCodeSelect3 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode3 = st.nextToken().trim();
                    skipCodeSelect3 = " AND attendance.atcocd != '" + skipCode3.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode4 = "";
                    skipCodeSelect4 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode4 = st.nextToken().trim();
                    skipCodeSelect4 = " AND attendance.atcocd != '" + skipCode4.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode5 = "";
                    skipCodeSelect5 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode5 = st.nextToken().trim();
                    skipCodeSelect5 = " AND attendance.atcocd != '" + skipCode5.trim().replace("'", "''") + "' ";
                }
            }
        }
    }

    /**
     * Reads a text file one line per element. Not found shows a dialog; on either read error a
     * single "" line is returned so callers always get a non-empty vector.
     */
    private Vector getLetterText(String file) {
        Vector theText = new Vector<>();
        try {
            String line = null;
            BufferedReader br = new BufferedReader(new FileReader(file));
            line = br.readLine();
            Vector stringVec = new Vector<>();
            while (line != null) {
                stringVec.addElement(line);
                line = br.readLine();
            }
            br.close();
            // size() is never negative, so an empty file yields an empty vector rather than one ""
            // line.
            if (stringVec.size() < 0) {
                theText.add("");
            } else {
                theText = stringVec;
            }
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, " + file + " cannot be found");
            theText.add("");
        } catch (IOException ioe) {
            System.out.println(ioe);
            theText.add("");
        }
        return theText;
    }

    /**
     * Same as getLetterText, but the file is read as a classpath resource relative to
     * ResourceManager. A missing resource gives a null stream, which fails in the
     * InputStreamReader constructor and is not caught by either handler.
     */
    private Vector getLetterText2(String file) {
        ResourceManager rm = new ResourceManager();
        Vector theText = new Vector<>();
        try {
            String line = null;
            InputStream path = ((Object) rm).getClass().getResourceAsStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(path));
            line = br.readLine();
            Vector stringVec = new Vector<>();
            while (line != null) {
                stringVec.addElement(line);
                line = br.readLine();
            }
            br.close();
            if (stringVec.size() < 0) {
                theText.add("");
            } else {
                theText = stringVec;
            }
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, " + file + " cannot be found");
            theText.add("");
        } catch (IOException ioe) {
            System.out.println(ioe);
            theText.add("");
        }
        return theText;
    }

    /**
     * Saves the court address text and asks the user for one when nothing was stored.
     */
    void captureAddress() {
        new Vector<>();
        getAndSave();
        // staticAddressString is left unchanged when the write fails, so after a failure on the
        // first save this test can still see null.
        if (staticAddressString == null) {
            JOptionPane.showMessageDialog(null, "Please enter the court address as it would appear in the letter!");
            return;
        }
    }

    /**
     * Overwrites txt/courtAddress.dat, relative to the working directory, with the text area
     * contents. staticAddressString is set only after a successful write, so it reflects what is
     * on disk.
     */
    private void getAndSave() {
        String newText = "";
        newText = caTA.getText();
        if (newText == null) {
            staticAddressString = null;
            return;
        }
        try {
            // FileWriter creates the file if it is absent but throws FileNotFoundException when
            // the txt folder is missing or the file cannot be opened.
            FileWriter fw = new FileWriter("txt/courtAddress.dat");
            PrintWriter pw = new PrintWriter(fw);
            pw.write(newText);
            fw.flush();
            fw.close();
            pw.close();
            staticAddressString = newText;
            return;
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, \"courtAddress.dat,\" cannot be found!");
            return;
        } catch (IOException ioe) {
            System.out.println(ioe);
            return;
        }
    }

    /**
     * Sets letterDate, printDate and todaysDate all to today's date as MM/dd/yyyy, for example
     * 03/07/2024.
     */
    void getTheDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        dateString = formatter.format(currentDate);
        letterDate = "";
        letterDate = dateString;
        printDate = "";
        printDate = dateString;
        todaysDate = "";
        todaysDate = dateString;
    }

    /**
     * The three sort checkboxes act as one exclusive group. Selecting one clears the others and
     * their flags. Deselecting does nothing, so the last flag set stays in force.
     */
    void alpha_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jckalpha && jckalpha.isSelected()) {
            jckalphaHR.setSelected(false);
            jckalphaGrade.setSelected(false);
            atDailyTimeAbsRpt.alpha = true;
            atDailyTimeAbsRpt.alphaGrade = false;
            atDailyTimeAbsRpt.alphaHR = false;
        }
    }

    void alphaGrade_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jckalphaGrade && jckalphaGrade.isSelected()) {
            jckalphaHR.setSelected(false);
            jckalpha.setSelected(false);
            atDailyTimeAbsRpt.alpha = false;
            atDailyTimeAbsRpt.alphaGrade = true;
            atDailyTimeAbsRpt.alphaHR = false;
        }
    }

    void alphaHR_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jckalphaHR && jckalphaHR.isSelected()) {
            jckalphaGrade.setSelected(false);
            jckalpha.setSelected(false);
            atDailyTimeAbsRpt.alpha = false;
            atDailyTimeAbsRpt.alphaGrade = false;
            atDailyTimeAbsRpt.alphaHR = true;
        }
    }

    /**
     * Closes all report dialogs that exist. The report frame is only hidden, so it can be shown
     * again later.
     */
    void absRptCancelBtn_actionPerformed(ActionEvent ae) {
        if (dumDial != null) {
            dumDial.dispose();
        }
        if (absSetupDialog != null) {
            absSetupDialog.dispose();
        }
        if (setupDial2 != null) {
            setupDial2.dispose();
        }
        if (reportDialog != null) {
            reportDialog.setVisible(false);
        }
    }

    void absRptCancelBtn_keyTyped(KeyEvent ke) {
        if (dumDial != null) {
            dumDial.dispose();
        }
        if (absSetupDialog != null) {
            absSetupDialog.dispose();
        }
        if (setupDial2 != null) {
            setupDial2.dispose();
        }
        if (reportDialog != null) {
            reportDialog.setVisible(false);
        }
    }

    void absReportSetupBtn_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == absReportSetupBtn) {
            // The report runs on its own thread so the Swing event thread is not blocked while it
            // runs.
            DoActThread dat = new DoActThread();
            dat.start();
        }
    }

    /**
     * Returns the whole years between the birth date and today, or "" when the date cannot be
     * parsed. A dash after index 2 means yyyy-MM-dd; otherwise MM-dd-yyyy is used.
     */
    private String getAge(String bdate) {
        String value = "";
        boolean yearFirst = false;
        SimpleDateFormat sdf;
        if (bdate.indexOf("-") > 2) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            yearFirst = true;
        } else {
            sdf = new SimpleDateFormat("MM-dd-yyyy");
            yearFirst = false;
        }
        String formattedDate = "";
        try {
            Date newdate = null;
            newdate = sdf.parse(bdate);
            // Formatting the parsed date again gives fixed-width fields, so the substrings below
            // can use fixed offsets. For example 2010-3-5 becomes 2010-03-05.
            formattedDate = sdf.format(newdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed parse leaves formattedDate empty, so the age stays "". Years with more than
        // four digits also skip this branch.
        if (formattedDate.length() == 10) {
            int year;
            int month;
            int day;
            if (yearFirst) {
                year = Integer.parseInt(formattedDate.substring(0, 4));
                month = Integer.parseInt(formattedDate.substring(5, 7));
                day = Integer.parseInt(formattedDate.substring(8, 10));
            } else {
                year = Integer.parseInt(formattedDate.substring(6, 10));
                month = Integer.parseInt(formattedDate.substring(0, 2));
                day = Integer.parseInt(formattedDate.substring(3, 5));
            }
            // Calendar months start at 0, so for example 03 becomes 2. The guard keeps a month of
            // 0 from turning into -1.
            if (month > 0) {
                month--;
            }
            Calendar dateOfBirth = new GregorianCalendar(year, month, day);
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
            // After this year's birthday is moved into the current year, a date still ahead of
            // today means it has not come yet. For example, born 2010-12-01 and today is
            // 2024-06-01 gives 14 - 1 = 13.
            dateOfBirth.add(Calendar.YEAR, age);
            if (today.before(dateOfBirth)) {
                age--;
            }
            value = String.valueOf(age);
        }
        return value;
    }

    void absReportSetupBtn_keyTyped(KeyEvent ke) {
        if (ke.getSource() == absReportSetupBtn) {
            DoActThread dat = new DoActThread();
            dat.start();
        }
    }

    void sprint_keyTyped(KeyEvent ke) {
        if (ke.getSource() == sumPrint) {
            sendSummaryToPrint();
        }
    }
}
