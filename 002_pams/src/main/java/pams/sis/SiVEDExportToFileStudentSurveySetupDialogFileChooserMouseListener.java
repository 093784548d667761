/*
 * Forwards a mouse press on its component to the setup dialog's setupChooser.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that runs the dialog's file chooser setup on press rather than on click.
 */
class SiVEDExportToFileStudentSurveySetupDialogFileChooserMouseListener extends MouseAdapter
{

	public void mousePressed(MouseEvent ae)
	{
		dialog.setupChooser();
	}

	SiVEDExportToFileStudentSurveySetupDialogFileChooserMouseListener(siVEDExportToFile_student_survey.SetupDialog dialog, siVEDExportToFile_student_survey survey)
	{
		this.dialog  = dialog;
		this.survey  = survey;
	}
	
	/**
	 * Stored at construction but never read by mousePressed.
	 */
	final siVEDExportToFile_student_survey survey;
	final siVEDExportToFile_student_survey.SetupDialog dialog;	
}
