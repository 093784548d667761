/*
 * Runs when the cluster export's setup dialog is confirmed. It checks the file name, copies the
 * district, year, as-of date, file name and school choices onto the cluster, and stores them as
 * user preferences. It then resets any earlier result layout, opens the output file and builds the
 * result table. The dialog is hidden only at the very end, so any early return leaves it open for
 * another try.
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

/**
 * OK handler: copies dialog choices into the cluster, saves preferences, opens the output file,
 * then shows the results table.
 */
class SiVEDExportToFileClusterSetupDialogBeginListener implements ActionListener {

    /**
     * This is the dialog the OK button belongs to; every value copied below is read from its
     * fields.
     */
    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;

    SiVEDExportToFileClusterSetupDialogBeginListener(siVEDExportToFile_Cluster.SetupDialog __setupdialog, siVEDExportToFile_Cluster __cluster) {

        dialog = __setupdialog;
        cluster = __cluster;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // An empty file name stops everything here, before any cluster field is changed.
        if (dialog.fileTxt.getText().equals("")) {
            JOptionPane.showMessageDialog(null, "You must select the file to be created.",
                    "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        } else {

            //save info...................................
            cluster.district = dialog.districtCBX.getSelectedItem().toString().trim();
            cluster.year = dialog.yearCBX.getSelectedItem().toString().trim();
            // Builds a four-digit year from the first two characters of the chosen year, e.g.
            // "2324" gives "2023"; a year shorter than two characters throws.
            cluster.schoolYearS = "20" + cluster.year.substring(0, 2);

            // The as-of date is copied as typed; its format is not checked here.
            cluster.asofdate = dialog.asOfDateTXT.getText();
            cluster.filename = dialog.fileTxt.getText();

            // The cluster keeps both the string form and the vector form of the chosen schools.
            cluster.selectedSchoolS = dialog.multSchoolPanel.getSelectedSchools();

            cluster.selectedSchoolV = dialog.multSchoolPanel.getSelectedSchoolsV();

            //need to check for a listbox selection
            if (cluster.selectedSchoolS.equals("")) {
                return;
            }
            // The result of saveSetUpSchools becomes schoolS, which is also what the fallback
            // setup text records.
            String setup_sch = dialog.multSchoolPanel.saveSetUpSchools();
            cluster.schoolS = setup_sch;

            String securityDistrict = String.valueOf(cluster.userdistrict).trim();
            // String.valueOf turns a null field into the text "null", which is mapped back to
            // empty here.
            if (securityDistrict.equals("null")) {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(cluster.userschool).trim();
            if (securitySchool.equals("null")) {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(cluster.login).trim();
            if (securityLogin.equals("null")) {
                securityLogin = "";
            }

            //SAVE PREFERENCES SINCE THEY ALL EXIST AT THIS POINT
            cluster.myPreferences = new miscPreferences(securityDistrict,
                    securitySchool,
                    securityLogin, "siVEDExportToFile_Cluster", Master.getConnection());
            try {
                // The preferences store the untrimmed combo text, unlike the trimmed copies kept
                // on the cluster.
                cluster.myPreferences.setPreference("userDistrict", dialog.districtCBX.getSelectedItem().toString());
                cluster.myPreferences.setPreference("userYear", dialog.yearCBX.getSelectedItem().toString());

                cluster.myPreferences.setPreference("userAsOfDate", dialog.asOfDateTXT.getText().toString());
                cluster.myPreferences.setPreference("userSchool", dialog.multSchoolPanel.getSelectedSchools().toString());
            } catch (Exception prefError) {
                // fall back to the setup file when preferences cannot be written
                cluster.setup_obj.saveSetUpData("jpams/siVEDExportToFile_Cluster.txt", "^district*" + cluster.district
                        + "^asofdate*" + cluster.asofdate + "^filename*" + cluster.filename
                        + "^selectedschools*" + cluster.schoolS);
            }

            // Old panels are detached only when a result view already exists, so a repeat run
            // starts from an empty layout.
            if (cluster.resultPanel != null) {
                cluster.resultPanel.remove(cluster.infoPanel);
                cluster.resultPanel.remove(cluster.dataTableSP);
                cluster.resultPanel.remove(cluster.buttonPanel);
                // The info and button panels are emptied as well as detached, while dataTableSP is
                // only detached.
                cluster.infoPanel.removeAll();
                cluster.buttonPanel.removeAll();
            }
            // Statements are prepared on the first run only; opening is cleared afterward so later
            // runs reuse them.
            if (cluster.opening) {
                cluster.setupStatements();
            }
            cluster.opening = false;

            // FileWriter creates or truncates the file first, so createNewFile afterwards does
            // nothing for an existing path.
            try {
                cluster.myFile = new FileWriter(cluster.filename);
                File outPut = new File(cluster.filename);
                outPut.createNewFile();
            } catch (IOException ioe) {
                // On failure the dialog stays open, with the cluster fields already updated and
                // the statements prepared, so the user can choose another file and press OK again.
                System.out.println("error opening file: " + ioe);
                JOptionPane.showMessageDialog(null, "Error opening file " + cluster.filename + ".\n Error: " + ioe,
                        "FILE ERROR",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }

            // setTablePanel runs only after the file has opened; the confirmation message is
            // parented to the cluster's jframe.
            cluster.setTablePanel();
            JOptionPane.showMessageDialog(cluster.jframe, "File was created with the data shown here.",
                    "File Created", JOptionPane.INFORMATION_MESSAGE);

            if (cluster.debug) {
                System.out.println("setupOkB actionPerformed");
            }
            // Hiding the dialog instead of disposing it keeps the dialog and its entries for a
            // later run.
            this.dialog.setVisible(false);

        }
    }
}
