/*
 * Applies the roll-call verify setup when OK is pressed. It saves the chosen fields as preferences
 * and checks that the roll-call table exists. It then copies the selections into the parent's
 * fields, converts the date range, picks the dates or today mode, and loads either the roll-call
 * table or the teacher list. All state lives on the parent, so the fields are written in a fixed
 * order and each load method runs only after the fields it reads have been set.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

    class AtRollCallVerifyOkayListener implements ActionListener {
        final atRollCallVerify parent;

        AtRollCallVerifyOkayListener(atRollCallVerify parent) {
            this.parent = parent;
        }

        public void actionPerformed(ActionEvent e) {
        // Rows are cleared before anything else, even when the table check below fails.
        parent.rows = new Vector();
        try {
            // Preferences are saved first and a failure is only printed, so setup still proceeds.
            parent.myPreferences.setPreference("Year", parent.yearC.getSelectedItem().toString());
            // All the preference calls share one try, so a throw on any of them skips every later
            // preference. For example, toString on a null selection throws and is caught below.
            parent.myPreferences.setPreference("District", parent.districtCombo.getSelectedItem().toString());
            parent.myPreferences.setPreference("School", parent.schoolCombo.getSelectedItem().toString());
            parent.myPreferences.setPreference("GrdPrd", parent.grprdCombo.getSelectedItem().toString());
            parent.myPreferences.setPreference("ClsPrd", parent.clprdCombo.getSelectedItem().toString());
            parent.myPreferences.setPreference("Course", parent.CourseTF.getText());
            // Checkbox states are stored as the strings "true" and "false".
            parent.myPreferences.setPreference("ShowTeaDates", parent.showteadatesCB.isSelected() ? "true" : "false");
            parent.myPreferences.setPreference("DateFrom", parent.DateFromTF.getText());
            parent.myPreferences.setPreference("DateTo", parent.DateToTF.getText());
            parent.myPreferences.setPreference("ShowTeaToday", parent.showteatodayCB.isSelected() ? "true" : "false");
        } catch (Exception preferences) {
            preferences.printStackTrace();
        }

        // CheckTableFound gates everything below. When it returns false, only the error branch
        // runs and the parent's year, district, school and date fields keep their earlier values.
        boolean rollcalltablefound = parent.CheckTableFound();
        if (rollcalltablefound) {
            // The casts require the year and district items to be Strings. Any other item type
            // throws a ClassCastException that nothing in this handler catches.
            parent.userYear = ((String) parent.yearC.getSelectedItem()).trim();
            parent.schoolDistrictS = ((String) parent.districtCombo.getSelectedItem()).trim();
            // The first three characters of the school entry are taken as the school number; a
            // shorter entry throws here.
            parent.schoolNumberS = ((String) parent.schoolCombo.getSelectedItem()).trim().substring(0, 3);
            System.out.println("School District in SetUp " + parent.schoolDistrictS);
            System.out.println("School Number in SetUp " + parent.schoolNumberS);
            // getSponsor receives the school number derived just above, so schoolNumberS must be
            // set before this call.
            parent.getSponsor(parent.schoolNumberS);
            parent.GradingPrd = parent.grprdCombo.getSelectedItem().toString();
            parent.GradingPrd = parent.GradingPrd != null ? parent.GradingPrd.trim() : "";
            parent.ClsPrd = parent.clprdCombo.getSelectedItem().toString();
            // Trimming ClsPrd lets a padded item such as " HM " still match the HM test on the
            // next line.
            parent.ClsPrd = parent.ClsPrd != null ? parent.ClsPrd.trim() : "";
            // Class period "HM" forces the course name to HOME ROOM and ignores the course field.
            parent.CourseName = parent.ClsPrd.equals("HM") ? "HOME ROOM" : parent.CourseTF.getText().trim();

            try {
                // Field dates are month/day/year and are rewritten as year-month-day. A parse
                // failure stops setup with a message when the dates mode will be used.
                parent.DateFromS = parent.DateFromTF.getText().trim();
                // The parse pattern is MM/dd/yyyy. applyPattern then switches the same formatter,
                // so format writes the parsed Date back out as yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                // If this parse fails, DateFromS keeps the raw trimmed text instead of a converted
                // value, and the to-date lines are skipped. Because SimpleDateFormat is lenient by
                // default, out-of-range parts such as a month of 13 roll over rather than fail.
                Date tempday = sdf.parse(parent.DateFromS);
                sdf.applyPattern("yyyy-MM-dd");
                parent.DateFromS = sdf.format(tempday);
                parent.DateToS = parent.DateToTF.getText().trim();
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                Date tempday2 = sdf2.parse(parent.DateToS);
                sdf2.applyPattern("yyyy-MM-dd");
                parent.DateToS = sdf2.format(tempday2);
            } catch (Exception ex) {
                // The && binds before the ||, so the error shows when the dates box is checked, or
                // when the today box is unchecked while dates mode is already on. For example,
                // with both boxes unchecked and showteadates true, setup still stops. In every
                // other case the parse failure is swallowed and setup continues with whatever date
                // strings are present.
                if (parent.showteadatesCB.isSelected() || !parent.showteatodayCB.isSelected() && parent.showteadates) {
                    JOptionPane.showMessageDialog(null, "Dates must be in MM/dd/yyyy form.", "Error Message", JOptionPane.ERROR_MESSAGE);
                    // Returning here skips the dispose calls below, so both dialogs stay open for
                    // the dates to be corrected.
                    return;
                }
            }

            // If both boxes are checked, the dates mode wins because it is tested second. If
            // neither is checked, the previous flags carry over.
            if (parent.showteatodayCB.isSelected()) {
                parent.showteatoday = true;
                parent.showteadates = false;
            }

            if (parent.showteadatesCB.isSelected()) {
                parent.showteatoday = false;
                parent.showteadates = true;
            }

            if (parent.showteadates) {
                // SetupInfo for dates mode adds the converted DateFrom and DateTo to the common
                // year, district, school, period and course text.
                parent.SetupInfo = "Year:" + parent.userYear + " District:" + parent.schoolDistrictS + " School:" + parent.schoolNumberS + " GradingPeriod:" + parent.GradingPrd + " ClassPeriod:" + parent.ClsPrd + " Course:" + parent.CourseName + " DateFrom:" + parent.DateFromS + " DateTo:" + parent.DateToS;
                // The lunch counter is static and is reset before the table reload.
                atRollCallVerify.maxlunchtypes = 0;
                parent.HandLunchTypeslong = new ArrayList();
                // getRollCallTable runs only after maxlunchtypes is zeroed and HandLunchTypeslong
                // is replaced with a new empty ArrayList.
                parent.getRollCallTable();
            }

            if (parent.showteatoday) {
                // The today-mode SetupInfo leaves out the date range, and the teacher list is
                // loaded instead of the roll-call table.
                parent.SetupInfo = "Year:" + parent.userYear + " District:" + parent.schoolDistrictS + " School:" + parent.schoolNumberS + " GradingPeriod:" + parent.GradingPrd + " ClassPeriod:" + parent.ClsPrd + " Course:" + parent.CourseName;
                parent.getTeacherListTable();
            }

            // Both dialogs close only after a successful load; on a missing table they stay open.
            parent.setupDial.dispose();
            parent.InstructDial1.dispose();
        } else {
            // The table name in this message is fixed text. It is printed to the console and also
            // shown in a dialog with no parent window.
            String errormessage = "Table attendanceRollCall is not found!";
            System.out.println(errormessage);
            // Message type 0 is JOptionPane.ERROR_MESSAGE.
            JOptionPane.showMessageDialog(null, errormessage, "Error Message", JOptionPane.ERROR_MESSAGE);
        }

    }
    }
