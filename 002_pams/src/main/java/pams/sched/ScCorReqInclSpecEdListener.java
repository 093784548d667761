/*
 * Keeps scCorReq's inclSpecEdB flag in step with the find box's 'include special ed' button. When
 * that button is turned off, it also clears the 'special ed only' flag and its button. Together
 * with the 'special ed only' listener, this keeps user presses from leaving 'only' on while
 * 'include' is off. Nothing changes while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

//-------------------------------------------------
// radio button to indicated 'include special ed' in the find box
//-------------------------------------------------
class ScCorReqInclSpecEdListener implements ActionListener {
	final JRadioButton inclSpecEdCB;
	final JRadioButton inclSpecEdOnlyCB;
	final scCorReq parent;

	/**
	 * Both buttons are passed in so this listener can untick the other one directly.
	 */
	ScCorReqInclSpecEdListener(scCorReq req, JRadioButton inclSpecEdCB, JRadioButton inclSpecEdOnlyCB) {
		parent = req;
		this.inclSpecEdCB = inclSpecEdCB;
		this.inclSpecEdOnlyCB = inclSpecEdOnlyCB;
	}

	public void actionPerformed(ActionEvent e) {

// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			try
				{
					// Turning off special ed also turns off special ed only, since only cannot
					// hold without the first.
					parent.inclSpecEdB = inclSpecEdCB.isSelected();
					if (!parent.inclSpecEdB)
					{
// the user asked not to include the special ed students, so we need to
// make sure that the 'only' box is unchecked too!
						try
							{
								// The flag and the button are both set so the saved state matches
								// the screen.
								parent.inclSpecEdOnlyB = false;
								// setSelected fires no action event, so unticking here does not
								// run the 'special ed only' listener.
								inclSpecEdOnlyCB.setSelected(false);
							}
						catch(Exception uncheckonlyex)
							{
								System.out.println("exception uncheckonlyex is:  " + uncheckonlyex);
							}

					}
				}
			catch(Exception e1)
				{
					System.out.println("Unable to process 'inclSpecEdCB.actionPerformed' in 'scCorReq.java'");
				}
		}

	}
}
