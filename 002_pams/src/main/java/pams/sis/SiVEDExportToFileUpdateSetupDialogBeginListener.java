/*
 * Runs when the update export's setup is confirmed. It checks for a file name, copies district,
 * year, school year, as-of date, file name and the selected schools into the
 * siVEDExportToFile_Update object, and saves them as database preferences, falling back to a setup
 * text file only if that throws. It then clears any earlier result panels, prepares statements on
 * the first run only, opens the output file through a FileWriter kept on the parent, and calls
 * setTablePanel before hiding the dialog. Because opening is cleared before the file is opened, a
 * file error still leaves the flag false, so a later cancel only hides the dialog.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

import pams.Master;
import pams.misc.schoolPanel;

/**
 * OK handler: validates input, copies dialog values into the parent, saves preferences, opens the
 * output file and shows the result table.
 */
class SiVEDExportToFileUpdateSetupDialogBeginListener implements ActionListener {
    final siVEDExportToFile_Update update;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogBeginListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent) {
        this.dialog = dialog;
        this.update = parent;
    }

    public void actionPerformed(ActionEvent e) {
        // An empty file name stops here before any parent state changes.
        if (this.dialog.fileTxt.getText().equals("")) {
            JOptionPane.showMessageDialog(null,
                "You must select the file to be created.",
                "ERROR",
                JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Both combo boxes must have a selection; getSelectedItem returning null would throw here,
        // after the file name check has passed.
        this.update.district = this.dialog.districtCBX.getSelectedItem().toString().trim();
        this.update.year = this.dialog.yearCBX.getSelectedItem().toString().trim();
        // Builds a four-digit year from the first two characters of the year, e.g. "1415" gives
        // "2014"; a year shorter than two characters throws.
        this.update.schoolYearS = "20" + this.update.year.substring(0, 2);
        this.update.asofdate = this.dialog.asOfDateTXT.getText();
        this.update.filename = this.dialog.fileTxt.getText();
        // Called on the schoolPanel class itself, not on the dialog's multSchoolPanel instance.
        this.update.selectedSchoolS = schoolPanel.getSelectedSchools();
        this.update.selectedSchoolV = schoolPanel.getSelectedSchoolsV();
        // With no schools selected the handler returns silently, after district, year, date and
        // file name are already copied to the parent.
        if (this.update.selectedSchoolS.equals("")) {
            return;
        }

        // Called on the dialog's panel instance; its text becomes schoolS, which the fallback
        // setup line writes under selectedschools.
        String setup_sch = this.dialog.multSchoolPanel.saveSetUpSchools();
        this.update.schoolS = setup_sch;
        // String.valueOf turns a null field into "null", so that text is mapped back to empty.
        String securityDistrict = String.valueOf(this.update.userdistrict).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(this.update.userschool).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }

        String securityLogin = String.valueOf(this.update.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        // Preferences are keyed by the cleaned district, school and login plus this screen's name,
        // and use the Master connection.
        this.update.myPreferences = new miscPreferences(securityDistrict,
            securitySchool,
            securityLogin,
            "siVEDExportToFile_Update",
            Master.getConnection());
        try {
            // Saved untrimmed, unlike the trimmed district and year stored on the parent.
            this.update.myPreferences.setPreference("userDistrict", this.dialog.districtCBX.getSelectedItem().toString());
            this.update.myPreferences.setPreference("userYear", this.dialog.yearCBX.getSelectedItem().toString());
            this.update.myPreferences.setPreference("userAsOfDate", this.dialog.asOfDateTXT.getText().toString());
            // Reads the selection again through the static call instead of reusing
            // selectedSchoolS.
            this.update.myPreferences.setPreference("userSchool", schoolPanel.getSelectedSchools().toString());
        } catch (Exception prefError) {
            // When saving preferences throws, the settings go to the setup text file instead, as
            // caret-and-star separated key/value pairs.
            this.update.setup_obj.saveSetUpData("jpams/siVEDExportToFile_Update.txt",
                "^district*" + this.update.district + "^asofdate*" + this.update.asofdate + "^filename*" + this.update.filename + "^selectedschools*" + this.update.schoolS);
        }

        // Old panels are detached and emptied so setTablePanel can add fresh ones without
        // duplicates.
        if (this.update.resultPanel != null) {
            this.update.resultPanel.remove(this.update.infoPanel);
            this.update.resultPanel.remove(this.update.dataTableSP);
            this.update.resultPanel.remove(this.update.buttonPanel);
            // infoPanel and buttonPanel are emptied but kept for reuse; dataTableSP is only
            // detached.
            this.update.infoPanel.removeAll();
            this.update.buttonPanel.removeAll();
        }

        // Statements are prepared only on the first OK; opening is cleared right after so later
        // runs reuse them.
        if (this.update.opening) {
            this.update.setupStatements();
        }

        this.update.opening = false;

        try {
            // The FileWriter creates or truncates the file; a failure is reported and the handler
            // stops without building the table.
            this.update.myFile = new FileWriter(this.update.filename);
            // The FileWriter has already created the file, so createNewFile finds it existing and
            // returns false without changing it.
            File outPut = new File(this.update.filename);
            outPut.createNewFile();
        } catch (IOException ioe) {
            System.out.println("error opening file: " + ioe);
            JOptionPane.showMessageDialog(null,
                "Error opening file " + this.update.filename + ".\n Error: " + ioe,
                "FILE ERROR",
                JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Reached only after the file opened; this handler does not close myFile.
        this.update.setTablePanel();
        // The confirmation is parented to the export's frame, while the error messages above use
        // no parent.
        JOptionPane.showMessageDialog(this.update.jframe,
            "File was created with the data shown here.",
            "File Created",
            JOptionPane.INFORMATION_MESSAGE);
        if (this.update.debug) {
            System.out.println("setupOkB actionPerformed");
        }

        // Hidden only on success; the validation and file error paths return with the dialog still
        // showing.
        this.dialog.setVisible(false);
    }
}
