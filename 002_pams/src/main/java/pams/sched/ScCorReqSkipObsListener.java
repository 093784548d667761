/*
 * Mirrors the skip obsolete courses button into the parent's skipObsB flag. The button comes in
 * through the constructor rather than from the parent, like the copy the setup OK listener
 * receives.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

//-------------------------------------------------
// radio button to indicated 'skip obs' in the find box
//-------------------------------------------------
class ScCorReqSkipObsListener implements ActionListener {
	final JRadioButton skipObsCB;
	final scCorReq parent;

	ScCorReqSkipObsListener(scCorReq req, JRadioButton skipObsCB) {
		parent = req;
		this.skipObsCB = skipObsCB;
	}

	public void actionPerformed(ActionEvent e) {

// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			try
				{
					// The saved flag tracks the button; it is not changed while firstSetBool is
					// set.
					parent.skipObsB = skipObsCB.isSelected();
				}
			catch(Exception e5)
				{
					// The flag keeps its old value on failure.
					System.out.println("Unable to process 'skipObsCB.actionPerformed' in 'scCorReq.java'");
				}
		}

	}
}
