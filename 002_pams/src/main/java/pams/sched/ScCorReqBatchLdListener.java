/*
 * Runs the batch request autoloader from a menu item: it reads the year from yrC and the sid,
 * school and district text fields of the scCorReq screen, turns null into empty and trims each,
 * then builds an scRequestFastLoader with the screen's master, the year, the district and
 * origSchoolS. Any exception is printed and shown in a modal dialog.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

//--------------------------------------------------------
// Menu Item Button - batch, requests autoloader
//--------------------------------------------------------
class ScCorReqBatchLdListener implements ActionListener {
	/**
	 * The request screen whose fields are read and whose master, origSchoolS and thisPane are
	 * passed on.
	 */
	final scCorReq parent;

	ScCorReqBatchLdListener(scCorReq req) {
		parent = req;
	}

	/**
	 * The year, sid, school and district are read and cleaned, but only the year and district
	 * reach the loader; the school passed is origSchoolS.
	 */
	public void actionPerformed(ActionEvent ae) {

		// The delete flag is cleared on this action, as the clear-schedule and delete-loaded
		// actions also do.
		parent.delPressed = false;

		try
			{
// get the year
				String cyrS = parent.yrC.getSelectedItem().toString();

// get the display box, sid field
				String csidnoS = parent.sidnoT.getText();

// get the school number
				String cschnumS = parent.stuSchoolT.getText();

// get the district number
				String cdistnumS = parent.stuDistT.getText();

// check the year
				if (cyrS == null)
				{
					// A null year becomes empty so trim never throws; the loader then gets an
					// empty year.
					cyrS = "";
				}
				cyrS = cyrS.trim();

// check the sid
				if (csidnoS == null)
				{
					csidnoS = "";
				}
				csidnoS = csidnoS.trim();

// check the school
				if (cschnumS == null)
				{
					cschnumS = "";
				}
				cschnumS = cschnumS.trim();

// check the district
				if (cdistnumS == null)
				{
					cdistnumS = "";
				}
				// A district of ' 07 ' becomes '07'; only the outer spaces are removed.
				cdistnumS = cdistnumS.trim();

// run the fast request loader for the selected year and district
				new scRequestFastLoader(parent.master, cyrS, cdistnumS, parent.origSchoolS);
			}
		catch(Exception batchloaderr)
			{
				System.out.println("Exception batchloaderr is:  " + batchloaderr.toString());
				System.out.println("Problem running the batch load program");
				// Any failure, including an empty year combo, ends here and is shown to the user
				// instead of escaping the event thread.
				parent.myDialog = new showDialog(parent.thisPane, "Problem running the request batch load program.\n\nERROR:\n\n" + batchloaderr.toString(), true);
			}

	}

}
