/*
 * Opens the student find box and loads the chosen student into the scCorReq form. The grade range
 * comes from stugdFromC and stugdToC, cut to the text before the first space. The box also gets
 * the parent's saved year, school and district. The record number returned by getList goes to
 * updateStudent only after stuselectedOK accepts it.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.Master;
import pams.misc.stFindBox;

class ScCorReqRosterListener implements ActionListener {
	/**
	 * The form that supplies the combos and saved values and receives the chosen student.
	 */
	final scCorReq parent;

	ScCorReqRosterListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Builds the grade range from the combos and opens the find box for the saved year, school and
	 * district.
	 */
	public void actionPerformed(ActionEvent ae) {


		parent.delPressed = false;

		// Stays 0 if getList throws before returning.
		int recordI = 0;
		if (parent.master == null)
		{
			// A Master is made here if none exists, since the find box needs one.
			parent.master = new Master();
		}

// get the string boxes for selected student grades
		String sgdfromS = "";
		String sgdtoS = "";

// get the value of the selected from grade
		try
			{
				// With nothing selected this throws, and the catch leaves sgdfromS as the empty
				// string, which the defaults below do not replace.
				sgdfromS = parent.stugdFromC.getSelectedItem().toString();
			}
		catch(Exception getstugdfrom)
			{
				System.out.println("exception getstugdfrom is:  " + getstugdfrom.toString());
			}

// get the value of the selected to grade
		try
			{
				sgdtoS = parent.stugdToC.getSelectedItem().toString();
			}
		catch(Exception getstugdto)
			{
				System.out.println("exception getstugdto is:  " + getstugdto.toString());
			}

// clean up the from grade so we only have the raw grade to pass to the find box as input
		if (sgdfromS == null)
		{
			// A missing from grade becomes "-1", the low end of an open range.
			sgdfromS = "-1";
		}
		sgdfromS = sgdfromS.trim();
		try
			{
				// For example "10 (X)" becomes "10", and a value with no space is kept whole.
				int spclocI = sgdfromS.indexOf(" ", 0);
				if (spclocI > -1)
				{
// there is a (PK) or something in this from grade field, so we need to clean it up
					sgdfromS = sgdfromS.substring(0, spclocI);
				}
			}
		catch(Exception parsestgdfrom)
			{
				System.out.println("exception parsestgdfrom is:  " + parsestgdfrom.toString());
			}
// Verify the from grade again
		if (sgdfromS == null)
		{
			sgdfromS = "-1";
		}
		sgdfromS = sgdfromS.trim();


// clean up the to grade so we only have the raw grade to pass to the find box as input
		if (sgdtoS == null)
		{
			// A missing to grade becomes "99", the high end of an open range.
			sgdtoS = "99";
		}
		// The to grade goes through the same steps, with 99 in place of -1.
		sgdtoS = sgdtoS.trim();

				try
					{
						int spclocI = sgdtoS.indexOf(" ", 0);
						if (spclocI > -1)
						{
// there is a (PK) or something in this to grade field, so we need to clean it up
							sgdtoS = sgdtoS.substring(0, spclocI);
						}
					}
				catch(Exception parsestgdto)
					{
						System.out.println("exception parsestgdto is:  " + parsestgdto.toString());
					}
// Verify the to grade again
		if (sgdtoS == null)
		{
			sgdtoS = "99";
		}
		sgdtoS = sgdtoS.trim();

		stFindBox newFind = new stFindBox(parent.master, "STUDENT FIND BOX", parent.savestuYrS, parent.saveSchoolS, parent.saveDistS, parent, sgdfromS, sgdtoS);

		try
		{
//***************************************************************************************
// The following code is used to position the pop-up window on the visible screen.
//***************************************************************************************
				newFind.setPosition(50, 350);
		}
		catch(Exception movefbox)
		{
			// A positioning failure is logged and the lookup still goes ahead.
			movefbox.printStackTrace();
			System.out.println("exception 'movefbox' is:  " + movefbox.toString());
		}

		try
		{
			// A NullPointerException from getList or the student check is taken as no selection
			// and only logged.
			recordI = newFind.getList();
			// The student is updated only when stuselectedOK accepts the record.
			if (parent.stuselectedOK(recordI))
			{
				// updateStudent gets the same record number that stuselectedOK checked.
				parent.updateStudent(recordI);
			}
		}
		catch(NullPointerException npe)
		{
			System.out.println("Didn't Select Any Students");
			System.out.println("exception npe is:  " + npe.toString());
		}


	}
}
