/*
 * Confirms the post-secondary setup. After checking for a file name, it hides the owner's setup
 * dialog, copies district, year, school year, as-of date and file name into the
 * siVedsPostSecondary object, saves preferences and the selected schools, then opens the output
 * file and hands off to a SiVedsPostSecondarySetupDialogTablePanelThread. Unlike the update
 * export, the setup text file is written on every run that has schools, not only when preferences
 * fail. Missing schools and file errors show the dialog again and return before the thread starts,
 * with the owner's fields already changed.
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
 * OK handler: copies the dialog choices into the owner, saves preferences, opens the output file
 * and starts the worker thread.
 */
class SiVedsPostSecondarySetupDialogBeginListener implements ActionListener
{
	final siVedsPostSecondary secondary;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogBeginListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
	}

	public void actionPerformed(ActionEvent e)
	{
		// An empty file name stops here, before any owner state changes.
		if(dialog.fileTxt.getText().equals(""))
		{
			JOptionPane.showMessageDialog(null, 
			  "You must select the file to be created.", 
			  "ERROR", JOptionPane.ERROR_MESSAGE);

			return;
		}

		// The dialog is hidden through the owner's setupDlg reference; the failure paths below
		// bring it back with dialog.setVisible(true).
		dialog.secondary.setupDlg.setVisible(false);
		dialog.secondary.district = dialog.districtCBX.getSelectedItem().toString()
		  .trim();
		// The year is trimmed before the substring below, so leading spaces do not shift the two
		// characters taken.
		dialog.secondary.year = dialog.yearCBX.getSelectedItem().toString().trim();
		// Takes the first two characters of the year code as the starting year, so "2324" gives
		// "2023"; a year shorter than two characters throws.
		dialog.secondary.schoolYearS = new StringBuilder().append("20").append(
		  dialog.secondary.year.substring(0, 2)).toString();
		dialog.secondary.asofdate = dialog.asOfDateTXT.getText();
		dialog.secondary.filename = dialog.fileTxt.getText();

		// String.valueOf turns a null field into the text "null", which is mapped back to an empty
		// string here and for school and login.
		String securityDistrict = String.valueOf(dialog.secondary.userdistrict)
		  .trim();

		if(securityDistrict.equals("null"))
		{
			securityDistrict = "";
		}

		String securitySchool = String.valueOf(dialog.secondary.userschool).trim();

		if(securitySchool.equals("null"))
		{
			securitySchool = "";
		}

		String securityLogin = String.valueOf(dialog.secondary.login).trim();

		if(securityLogin.equals("null"))
		{
			securityLogin = "";
		}

		// The preference owner key is the cleaned district, school and login plus this screen's
		// name, over the Master connection.
		dialog.secondary.myPreferences = new miscPreferences(
		  securityDistrict, securitySchool, securityLogin,
		  "siVedsPostSecondary", Master.getConnection());
		try
		{
			// Only district, year and as-of date are saved as preferences here; the schools go to
			// the setup file below.
			dialog.secondary.myPreferences.setPreference(
			  "userDistrict", 
			  dialog.districtCBX.getSelectedItem().toString());

			dialog.secondary.myPreferences.setPreference(
			  "userYear", 
			  dialog.yearCBX.getSelectedItem().toString());

			dialog.secondary.myPreferences.setPreference(
			  "userAsOfDate", dialog.asOfDateTXT.getText().toString());
		}
		catch(Exception prefError)
		{
		}
		// Read after the preference writes, whose exceptions are caught above, so a preference
		// failure does not stop the school selection being read.
		dialog.secondary.selectedSchoolS = 
		  schoolPanel.getSelectedSchools();

		dialog.secondary.selectedSchoolV = 
		  schoolPanel.getSelectedSchoolsV();
		// Without selected schools, the method returns before the output file is opened or the
		// thread is started.
		if(dialog.secondary.selectedSchoolS.equals("")) { dialog.setVisible(true); return; }
		String setup_sch = dialog.multSchoolPanel.
		  saveSetUpSchools();

		dialog.secondary.schoolS = setup_sch;

		// Saved as caret-and-star separated pairs starting with ^district*, before the output file
		// is opened, so it is written even if that open fails.
		dialog.secondary.setup_obj.saveSetUpData(
		  "jpams/siVedsPostSecondary.txt", 
		  new StringBuilder().append("^district*").append(dialog.secondary.
		  district).append("^asofdate*").append(dialog.secondary.asofdate).
		  append("^filename*").append(dialog.secondary.filename).
		  append("^selectedschools*").append(dialog.secondary.schoolS).
		  toString());

		// Takes the old result components off the panel so that setTablePanel can add fresh ones
		// instead of stacking duplicates.
		if(dialog.secondary.resultPanel != null)
		{
			dialog.secondary.resultPanel.remove(dialog.secondary.infoPanel);
			dialog.secondary.resultPanel.remove(dialog.secondary.dataTableSP);
			dialog.secondary.resultPanel.remove(dialog.secondary.buttonPanel);

			// infoPanel and buttonPanel are emptied but kept; dataTableSP is only detached.
			dialog.secondary.infoPanel.removeAll();
			dialog.secondary.buttonPanel.removeAll();
		}

		// Prepared statements are set up only on the first run. The opening flag is then cleared,
		// so the Cancel handler no longer closes the frame.
		if(dialog.secondary.opening)
		dialog.secondary.setupStatements();

		// Cleared before the file open, so even when opening fails, a later Cancel only hides the
		// dialog.
		dialog.secondary.opening = false;
		try
		{
			// If opening the writer fails, the error is shown, the setup dialog comes back and the
			// thread is not started.
			dialog.secondary.myFile = new FileWriter(dialog.secondary.filename);
			// The FileWriter already created the file, so createNewFile finds it existing and
			// returns false.
			File outPut = new File(dialog.secondary.filename);
			outPut.createNewFile();
		}
		catch(IOException ioe)
		{
			System.out.println(
			  new StringBuilder().append("error opening file: ").append(ioe).
			  toString());
			JOptionPane.showMessageDialog(null, 
			  new StringBuilder().append("Error opening file ").append(dialog.
			  secondary.filename).append(".\n Error: ").append(ioe).
			  toString(), "FILE ERROR", JOptionPane.ERROR_MESSAGE);
			dialog.setVisible(true);
			return;
		}
		// The thread is built with this listener as its only argument and kept on the owner as
		// newThread.
		dialog.secondary.newThread = new SiVedsPostSecondarySetupDialogTablePanelThread(
		  this);
		// The handler returns right after starting the thread without waiting for it.
		dialog.secondary.newThread.start();
	}
}
