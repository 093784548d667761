package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

    class atRollCallVerify$8 implements ActionListener {
        final atRollCallVerify this$0;

        atRollCallVerify$8(atRollCallVerify this$0) {
            this.this$0 = this$0;
        }

        public void actionPerformed(ActionEvent e) {
        // Rows are cleared before anything else, even when the table check below fails.
        this$0.rows = new Vector();
        try {
            // Preferences are saved first and a failure is only printed, so setup still proceeds.
            this$0.myPreferences.setPreference("Year", this$0.yearC.getSelectedItem().toString());
            this$0.myPreferences.setPreference("District", this$0.districtCombo.getSelectedItem().toString());
            this$0.myPreferences.setPreference("School", this$0.schoolCombo.getSelectedItem().toString());
            this$0.myPreferences.setPreference("GrdPrd", this$0.grprdCombo.getSelectedItem().toString());
            this$0.myPreferences.setPreference("ClsPrd", this$0.clprdCombo.getSelectedItem().toString());
            this$0.myPreferences.setPreference("Course", this$0.CourseTF.getText());
            this$0.myPreferences.setPreference("ShowTeaDates", this$0.showteadatesCB.isSelected() ? "true" : "false");
            this$0.myPreferences.setPreference("DateFrom", this$0.DateFromTF.getText());
            this$0.myPreferences.setPreference("DateTo", this$0.DateToTF.getText());
            this$0.myPreferences.setPreference("ShowTeaToday", this$0.showteatodayCB.isSelected() ? "true" : "false");
        } catch (Exception preferences) {
            preferences.printStackTrace();
        }

        boolean rollcalltablefound = this$0.CheckTableFound();
        if (rollcalltablefound) {
            this$0.userYear = ((String) this$0.yearC.getSelectedItem()).trim();
            this$0.schoolDistrictS = ((String) this$0.districtCombo.getSelectedItem()).trim();
            // The first three characters of the school entry are taken as the school number; a
            // shorter entry throws here.
            this$0.schoolNumberS = ((String) this$0.schoolCombo.getSelectedItem()).trim().substring(0, 3);
            System.out.println("School District in SetUp " + this$0.schoolDistrictS);
            System.out.println("School Number in SetUp " + this$0.schoolNumberS);
            this$0.getSponsor(this$0.schoolNumberS);
            this$0.GradingPrd = this$0.grprdCombo.getSelectedItem().toString();
            this$0.GradingPrd = this$0.GradingPrd != null ? this$0.GradingPrd.trim() : "";
            this$0.ClsPrd = this$0.clprdCombo.getSelectedItem().toString();
            this$0.ClsPrd = this$0.ClsPrd != null ? this$0.ClsPrd.trim() : "";
            // Class period "HM" forces the course name to HOME ROOM and ignores the course field.
            this$0.CourseName = this$0.ClsPrd.equals("HM") ? "HOME ROOM" : this$0.CourseTF.getText().trim();

            try {
                // Field dates are month/day/year and are rewritten as year-month-day. A parse
                // failure stops setup with a message when the dates mode will be used.
                this$0.DateFromS = this$0.DateFromTF.getText().trim();
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                Date tempday = sdf.parse(this$0.DateFromS);
                sdf.applyPattern("yyyy-MM-dd");
                this$0.DateFromS = sdf.format(tempday);
                this$0.DateToS = this$0.DateToTF.getText().trim();
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
                Date tempday2 = sdf2.parse(this$0.DateToS);
                sdf2.applyPattern("yyyy-MM-dd");
                this$0.DateToS = sdf2.format(tempday2);
            } catch (Exception ex) {
                if (this$0.showteadatesCB.isSelected() || !this$0.showteatodayCB.isSelected() && this$0.showteadates) {
                    JOptionPane.showMessageDialog(null, "Dates must be in MM/dd/yyyy form.", "Error Message", 0);
                    return;
                }
            }

            // If both boxes are checked, the dates mode wins because it is tested second. If
            // neither is checked, the previous flags carry over.
            if (this$0.showteatodayCB.isSelected()) {
                this$0.showteatoday = true;
                this$0.showteadates = false;
            }

            if (this$0.showteadatesCB.isSelected()) {
                this$0.showteatoday = false;
                this$0.showteadates = true;
            }

            if (this$0.showteadates) {
                this$0.SetupInfo = "Year:" + this$0.userYear + " District:" + this$0.schoolDistrictS + " School:" + this$0.schoolNumberS + " GradingPeriod:" + this$0.GradingPrd + " ClassPeriod:" + this$0.ClsPrd + " Course:" + this$0.CourseName + " DateFrom:" + this$0.DateFromS + " DateTo:" + this$0.DateToS;
                // The lunch counter is static and is reset before the table reload.
                atRollCallVerify.maxlunchtypes = 0;
                this$0.HandLunchTypeslong = new ArrayList();
                this$0.getRollCallTable();
            }

            if (this$0.showteatoday) {
                this$0.SetupInfo = "Year:" + this$0.userYear + " District:" + this$0.schoolDistrictS + " School:" + this$0.schoolNumberS + " GradingPeriod:" + this$0.GradingPrd + " ClassPeriod:" + this$0.ClsPrd + " Course:" + this$0.CourseName;
                this$0.getTeacherListTable();
            }

            // Both dialogs close only after a successful load; on a missing table they stay open.
            this$0.setupDial.dispose();
            this$0.InstructDial1.dispose();
        } else {
            String errormessage = "Table attendanceRollCall is not found!";
            System.out.println(errormessage);
            // Message type 0 is JOptionPane.ERROR_MESSAGE.
            JOptionPane.showMessageDialog(null, errormessage, "Error Message", 0);
        }

    }
    }
