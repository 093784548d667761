/*
 * Handles OK on the export setup dialog and drives one export run. It checks that a file name and
 * at least one school are given, copies district, year, date, file and schools into the owning
 * siVEDExportToFile, saves the choices as preferences, removes any earlier result panels, opens
 * the output file and has the owner build the table. Every early return leaves the dialog visible;
 * it is hidden only after the table and the confirmation message have been shown.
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
 * OK handler: checks input, copies the dialog's choices into the owner, saves preferences, opens
 * the output file and shows the result table.
 */
class SiVEDExportToFileSetupDialogBeginListener implements ActionListener {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogBeginListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;
    }
    
    public void actionPerformed(ActionEvent e) {
        // Stops before anything is changed when no output file is named.
        if (dialog.fileTxt.getText().equals("")) { // if user forgot to enter file then OUCH
            JOptionPane.showMessageDialog(null,"You must select the file to be created.","ERROR",JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        
        // A null selection in either combo box throws here, after the file-name check has passed.
        dialog.owner.district = dialog.districtCBX.getSelectedItem().toString().trim();
        
        dialog.owner.year = dialog.yearCBX.getSelectedItem().toString().trim();
        // Schools year is "20" plus the first two characters of the year, so "2324" gives "2024";
        // a year shorter than two characters throws here.
        dialog.owner.schoolYearS = "20"+dialog.owner.year.substring(0,2);
        
        dialog.owner.asofdate = dialog.asOfDateTXT.getText(); // now get date
        
        dialog.owner.filename = dialog.fileTxt.getText(); // now get file
        // The selected schools are read in two forms: the text in selectedSchoolS decides the
        // empty check below, and selectedSchoolV is kept alongside it.
        dialog.owner.selectedSchoolS = dialog.multSchoolPanel.getSelectedSchools().toString().trim();
        dialog.owner.selectedSchoolV = dialog.multSchoolPanel.getSelectedSchoolsV();
        
        // getSelectedSchools returns "" when no school is selected.
        if ((dialog.owner.selectedSchoolS.equals(""))) {
            // This return shows no message, and the district, year, date and file name have
            // already been copied into the owner.
            return;
        }
        // The string saved in schoolS is the one the fallback setup file below writes under its
        // selectedschools key.
        String setup_sch = dialog.multSchoolPanel.saveSetUpSchools();
        dialog.owner.schoolS = setup_sch;
        
        
        
        
        // String.valueOf turns a null field into the text "null", which the next line clears to
        // empty.
        String securityDistrict = String.valueOf(dialog.owner.userdistrict).trim();
        if ( securityDistrict.equals("null") ) securityDistrict = ""; // remove possible "null" string
        
        String securitySchool = String.valueOf(dialog.owner.userschool).trim();
        if ( securitySchool.equals("null") ) securitySchool = ""; // remove possible "null" string
        
        String securityLogin = String.valueOf(dialog.owner.login).trim();
        if ( securityLogin.equals("null") ) securityLogin = ""; // remove possible "null" string
        
        
        
        // Preferences are created from the user's district, school and login plus the program key,
        // with the database connection taken from Master.
        dialog.owner.myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"siVEDExportToFile",Master.getConnection());
        try {
            // The raw combo text is saved untrimmed, while the owner fields above hold trimmed
            // copies; only district, year and date are stored as preferences here.
            dialog.owner.myPreferences.setPreference("userDistrict",dialog.districtCBX.getSelectedItem().toString());
            dialog.owner.myPreferences.setPreference("userYear",dialog.yearCBX.getSelectedItem().toString());
            dialog.owner.myPreferences.setPreference("userAsOfDate",dialog.asOfDateTXT.getText().toString());
        } catch (Exception prefError) {
            prefError.printStackTrace();
            // The setup file is written only when saving preferences throws.
            dialog.owner.setup_obj.saveSetUpData("jpams/siVEDExportToFile.txt","^district*"+dialog.owner.district+"^asofdate*"+dialog.owner.asofdate+"^filename*"+dialog.owner.filename+"^selectedschools*"+dialog.owner.schoolS);
        }
        
        
        // Old panels are removed before setTablePanel builds new ones, so results are not shown
        // twice.
        if (dialog.owner.resultPanel != null ) {
            // Once resultPanel exists, infoPanel and buttonPanel are dereferenced too, so they
            // must be set whenever resultPanel is.
            dialog.owner.resultPanel.remove(dialog.owner.infoPanel);
            dialog.owner.resultPanel.remove(dialog.owner.dataTableSP);
            dialog.owner.resultPanel.remove(dialog.owner.buttonPanel);
            dialog.owner.infoPanel.removeAll();
            dialog.owner.buttonPanel.removeAll();
        }
        // Statements are set up only on the first run, and opening stays false afterwards.
        if (dialog.owner.opening) dialog.owner.setupStatements();
        // The flag is cleared before the file is opened, so even if opening fails below, a later
        // cancel only hides the dialog and keeps the frame.
        dialog.owner.opening = false;
        
        try {
            // FileWriter truncates an existing file, so earlier exports at this path are lost.
            dialog.owner.myFile = new FileWriter(dialog.owner.filename); // this method will truncate the data
            File outPut = new File(dialog.owner.filename);
            outPut.createNewFile();
        } catch (IOException ioe) {
            System.out.println("error opening file: "+ioe);
            // After an open error the table is not built and the dialog stays open.
            JOptionPane.showMessageDialog(null,"Error opening file "+dialog.owner.filename+".\n Error: "+ioe,"FILE ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The writer in myFile is still open when setTablePanel runs; this handler never closes
        // it.
        dialog.owner.setTablePanel(); // put up data table
        JOptionPane.showMessageDialog(dialog.owner.jframe,"File was created with the data shown here.","File Created",JOptionPane.INFORMATION_MESSAGE);
        
        if (dialog.owner.debug) System.out.println("setupOkB actionPerformed");
        dialog.setVisible(false);
        
        
    }
    
    
}
