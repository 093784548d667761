/*
 * Moves scCorReq to the next student. It reads the current row's recnum from stusRS and passes it,
 * with the word "next", to processStudentScroll. When no positive record number is found, it shows
 * an error dialog instead.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.Functions;
import pams.misc.showDialog;

class ScCorReqNextListener implements ActionListener {
	final scCorReq parent;

	ScCorReqNextListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Reads recnum from the current student row; a null, missing or unparsable value gives 0,
	 * which blocks scrolling.
	 */
	public void actionPerformed(ActionEvent ae) {


		parent.delPressed = false;

		// ScCorReqPrevListener makes the same processStudentScroll call with "prev" in place of
		// "next".
		String stufunctS = "next";
		String myRecnumS = "";
		int myRecnumI = 0;

			try
				{
					myRecnumS = parent.stusRS.getString("recnum");
					if (myRecnumS == null) {
						myRecnumS = "0";
					}
					myRecnumS = myRecnumS.trim();
					myRecnumI = Functions.atoi(myRecnumS);
				}
			catch(Exception getRecEx)
				{
					// Any failure, including a null stusRS or no current row, leaves the number at
					// 0 and leads to the error dialog below.
					myRecnumI = 0;
				}

//------------------------------------------------------------------------------------
// scroll to the next student
//------------------------------------------------------------------------------------
			if (myRecnumI > 0)
			{
				parent.processStudentScroll(stufunctS, myRecnumI);
			}
			else
			{
// Tell user we couldn't access the next student
				System.out.println("Next was clicked:  myRecnumI is:  " + myRecnumI);
				parent.myDialog = new showDialog(parent.thisPane, "Problem accessing the next student", true);
			}

	}
}
