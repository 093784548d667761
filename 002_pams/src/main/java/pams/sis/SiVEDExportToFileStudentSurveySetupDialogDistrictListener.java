/*
 * Rebuilds the setup dialog's school selection panel whenever its action fires, using the district
 * and year held on the survey object rather than reading the combo boxes. The dialog and survey
 * are fixed at construction, and each firing overwrites the dialog's multSchoolJPanel reference
 * with the panel just built.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Action listener that rebuilds the dialog's school selection panel from the survey's current
 * district and year, replacing the stored panel reference each time it fires.
 */
class SiVEDExportToFileStudentSurveySetupDialogDistrictListener
		implements ActionListener
{

	public void actionPerformed(ActionEvent ae)
	{
		// The panel reflects whatever district and year the survey holds at the moment the event
		// fires.
		dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(survey.district,survey.year,PamsColors.panelbg,survey.green,survey.pink,survey.buttonDim);
	}

	SiVEDExportToFileStudentSurveySetupDialogDistrictListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey)
	{
		this.dialog  = dialog;
		this.survey  = survey;
	}
	
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;
}
