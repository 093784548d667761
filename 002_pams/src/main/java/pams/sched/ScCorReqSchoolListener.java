/*
 * Handles a change of the school combo box on the scCorReq screen. Unless firstSetBool is set, it
 * stores the selected school code in saveSchoolS. It then looks up the school's long name through
 * a sponsor record query and rebuilds the window title from the code, the name and the version.
 * The parent's fields are read and written directly, so saveYrS and schoolDistrictS must already
 * hold the year and district before a school is chosen.
 */
package pams.sched;

import PamsCoreLib.misc.miscReadSponsorRecord;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;

import pams.Master;

//--------------------------------------------------------
// school combo box
//--------------------------------------------------------
class ScCorReqSchoolListener implements ActionListener {
	/**
	 * The screen whose fields this listener reads and updates; set once in the constructor.
	 */
	final scCorReq parent;

	ScCorReqSchoolListener(scCorReq req) {
		parent = req;
	}

	public void actionPerformed(ActionEvent e) {

		// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			// Only the school number before the first space is kept, so "12 Name" saves "12".
			String myschoolS = (String)parent.schoolC.getSelectedItem();
			// A combo box with no selection gives null, which becomes an empty code so trim does
			// not fail.
			if (myschoolS == null) {
				myschoolS = "";
			}
			myschoolS = myschoolS.trim();
			if (myschoolS.indexOf(" ", 0) >= 0)
			{
				myschoolS = myschoolS.substring(0, myschoolS.indexOf(" ", 0));
				myschoolS = myschoolS.trim();
			}
			parent.saveSchoolS = myschoolS;
//---------------------------------------------
// Get the school name
//---------------------------------------------
			try
			{
				miscReadSponsorRecord ms = new miscReadSponsorRecord();
				// The name lookup uses saveYrS and schoolDistrictS, not the year and district
				// combos.
				ResultSet tmpRS = ms.fetchSponsorRecord(parent.saveYrS, parent.schoolDistrictS, parent.saveSchoolS, Master.getConnection(), "spname", "");
				parent.myRptSchoolNameS = tmpRS.getString("spname");
				tmpRS = null;
				ms = null;
			}
			catch(Exception getschname)
			{
				// On a failed lookup the earlier school name stays and is still used in the title
				// below.
				getschname.printStackTrace();
			}

			try
				{
					// A null name becomes empty so the title can still be built.
					if (parent.myRptSchoolNameS == null)
					{
						parent.myRptSchoolNameS = "";
					}
					parent.myRptSchoolNameS = parent.myRptSchoolNameS.trim();
// set the title
					String titleS = "Load Student Requests      " + parent.saveSchoolS + " " + parent.myRptSchoolNameS + "   scCorReq  " + parent.getVersion();
					parent.setTitle(titleS);
				}
			catch(Exception getschnameerr2)
				{
					System.out.println("scCorReq.java, exception 'getschnameerr2' is:  " + getschnameerr2.toString());
					System.out.println("was trying get get school name from sponsor file");
				}
//---------------------------------------------
// End of:  Get the School Name
//---------------------------------------------
		}
	}
}
