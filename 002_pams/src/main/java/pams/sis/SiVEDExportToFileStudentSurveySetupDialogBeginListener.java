/*
 * Handles OK on the student survey setup dialog and runs one export. It requires a file name and a
 * school selection, copies the dialog's district, year, date, file and schools into the survey
 * object, saves them as preferences through the dialog's master connection, clears earlier result
 * panels, opens the output file and has the survey build its table. Any early return leaves the
 * dialog open; it is hidden only after the table and confirmation message appear.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * OK button handler: copies the dialog inputs into the survey, saves them as preferences, opens
 * the output file and builds the result table.
 */
class SiVEDExportToFileStudentSurveySetupDialogBeginListener
				implements ActionListener
{

	public void actionPerformed(ActionEvent e)
	{
		// An empty file name stops everything here, before any survey state is changed.
		if(
			dialog.fileTxt.getText()
				.equals(""))
		{
			JOptionPane.showMessageDialog(null, "You must select the file to be created.", "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// A null selection in either combo box throws here, once the file name check has passed.
		survey.district   = dialog.districtCBX.getSelectedItem().toString().trim();
		survey.year       = dialog.yearCBX.getSelectedItem().toString().trim();
		// Builds a four-digit school year from the first two characters of the year, for example
		// "2324" gives "2023"; a year shorter than two characters throws.
		survey.schoolYearS = "20"+survey.year.substring(0,2);
		
		survey.asofdate = dialog.asOfDateTXT.getText();
		survey.filename = dialog.fileTxt.getText();
		// Unlike the district and year, the school text is stored as returned, without trimming.
		survey.selectedSchoolS =   dialog.multSchoolPanel.getSelectedSchools();
		survey.selectedSchoolV =   dialog.multSchoolPanel.getSelectedSchoolsV();
		// With no school selected the handler returns silently, leaving the dialog open and no
		// file created.
		if(survey.selectedSchoolS.equals("")) return;
		// The string kept in schoolS is what the fallback setup file writes under its
		// selectedschools key.
		String setup_sch = dialog.multSchoolPanel.saveSetUpSchools();
		survey.schoolS = setup_sch;
		// Concatenating with "" turns a null value into the text "null", which the next line maps
		// back to an empty string.
		String securityDistrict = (""+survey.userdistrict).trim();
		if(securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = (""+survey.userschool).trim();
		if(securitySchool.equals("null")) securitySchool = "";
		String securityLogin = (""+survey.login).trim();
		if(securityLogin.equals("null")) securityLogin = "";
		// The preference store is built from the user's district, school and login plus the survey
		// program name, and takes its connection from the dialog's master.
		survey.myPreferences = new miscPreferences(
				securityDistrict,
				securitySchool, 
				securityLogin,
				"siVEDExportToFile_student_survey",
				dialog.master.getConnection());  
		try
		{
			survey.myPreferences.setPreference("userDistrict", dialog.districtCBX.getSelectedItem().toString());
			survey.myPreferences.setPreference("userYear",  dialog.yearCBX.getSelectedItem().toString());
			survey.myPreferences.setPreference("userAsOfDate",  dialog.asOfDateTXT.getText().toString());
			// Besides district, year and date, the survey also saves the school selection text as
			// a preference.
			survey.myPreferences.setPreference("userSchool",  dialog.multSchoolPanel.getSelectedSchools().toString());
		}
		catch(Exception prefError)
		{
			// Only if saving preferences throws are the settings written to the local setup file
			// instead.
			survey.setup_obj.saveSetUpData("jpams/siVEDExportToFile_student_survey.txt", "^district*"+survey.district+"^asofdate*"+survey.asofdate+"^filename*"+survey.filename+"^selectedschools*"+survey.schoolS);
		}
		// A previous run left its panels in the result area; they are detached and emptied so the
		// table can be rebuilt without duplicates.
		if(survey.resultPanel != null)
		{
			// Once resultPanel exists, infoPanel and buttonPanel are dereferenced too, so they
			// must be set whenever it is.
			survey.resultPanel.remove(survey.infoPanel);
			survey.resultPanel.remove(survey.dataTableSP);
			survey.resultPanel.remove(survey.buttonPanel);
			survey.infoPanel.removeAll();
			survey.buttonPanel.removeAll();
		}
		// Statements are prepared only on the first successful run, and the flag is then cleared
		// so later runs reuse them.
		if(survey.opening)
			survey.setupStatements();
		// opening is cleared before the file is opened, so a failed open still leaves it false for
		// later runs and for cancel.
		survey.opening    = false;
		try
		{
			// The FileWriter creates or truncates the file, so the createNewFile call after it
			// finds the file already present.
			survey.myFile = new FileWriter(survey.filename);
			File outPut = new File( survey.filename );
			outPut.createNewFile();
		}
		catch(IOException ioe)
		{
			System.out.println((new StringBuilder("error opening file: ")).append(ioe).toString());
			String errorS2 = (new StringBuilder("Error opening file ")).append(survey.filename).append(".\n Error: ").append(ioe).toString();
			JOptionPane.showMessageDialog(null, errorS2, "FILE ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// The table is built and the success message shown only once the file has been opened
		// above.
		survey.setTablePanel();
		// The writer in myFile is still open when the table is built; this handler does not close
		// it.
		JOptionPane.showMessageDialog(survey.jframe, "File was created with the data shown here.", "File Created", JOptionPane.INFORMATION_MESSAGE);
		if(survey.debug)
			System.out.println("setupOkB actionPerformed");
		dialog.setVisible(false);
	}

	SiVEDExportToFileStudentSurveySetupDialogBeginListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey)
	{
		this.dialog  = dialog;
		this.survey  = survey;
	}
	
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;	
}
