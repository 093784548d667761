/*
 * Copies the find box's 'include Leave' radio button into scCorReq's inclLeaveB flag on every
 * press, except while firstSetBool is set during setup reading.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

//-------------------------------------------------
// radio button to indicated 'include Leave' in the find box
//-------------------------------------------------
class ScCorReqInclLeaveListener implements ActionListener {
	final JRadioButton inclLeaveCB;
	final scCorReq parent;

	/**
	 * The button is handed in rather than looked up on the parent, so the flag always follows the
	 * widget this listener was attached to.
	 */
	ScCorReqInclLeaveListener(scCorReq req, JRadioButton inclLeaveCB) {
		parent = req;
		this.inclLeaveCB = inclLeaveCB;
	}

	public void actionPerformed(ActionEvent e) {

// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			try
				{
					// The saved flag tracks the button; it is not changed while firstSetBool is
					// set.
					parent.inclLeaveB = inclLeaveCB.isSelected();
				}
			catch(Exception e3)
				{
					System.out.println("Unable to process 'inclLeaveCB.actionPerformed' in 'scCorReq.java'");
				}
		}

	}
}
