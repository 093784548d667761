/*
 * Keeps scCorReq's inclSpecEdOnlyB flag in step with the 'special ed only' button. When that
 * button is turned on, it also sets the 'include special ed' flag and ticks its button. Turning
 * 'only' off leaves 'include' as it was. Nothing changes while firstSetBool is set during setup
 * reading.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

//-------------------------------------------------
// radio button to indicated 'include special ed Only' in the find box
//-------------------------------------------------
class ScCorReqInclSpecEdOnlyListener implements ActionListener {
	final JRadioButton inclSpecEdOnlyCB;
	final JRadioButton inclSpecEdCB;
	final scCorReq parent;

	/**
	 * The 'only' button comes first and the 'include' button second, the reverse of the order used
	 * by ScCorReqInclSpecEdListener's constructor.
	 */
	ScCorReqInclSpecEdOnlyListener(scCorReq req, JRadioButton inclSpecEdOnlyCB, JRadioButton inclSpecEdCB) {
		parent = req;
		this.inclSpecEdOnlyCB = inclSpecEdOnlyCB;
		this.inclSpecEdCB = inclSpecEdCB;
	}

	public void actionPerformed(ActionEvent e) {

// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			try
				{
					// Turning on special ed only also turns on special ed, keeping only a subset
					// of included.
					parent.inclSpecEdOnlyB = inclSpecEdOnlyCB.isSelected();
					if (parent.inclSpecEdOnlyB)
					{
// the user asked to only include the special ed students, so we need to
// make sure that the 'normal special ed' box is check too!
						try
							{
								// The flag and the button are both set so the saved state matches
								// the screen.
								parent.inclSpecEdB = true;
								// setSelected fires no action event, so ticking here does not
								// start the 'include special ed' listener.
								inclSpecEdCB.setSelected(true);
							}
						catch(Exception uncheckonlyex)
							{
								System.out.println("exception uncheckonlyex is:  " + uncheckonlyex);
							}

					}
				}
			catch(Exception e1)
				{
					System.out.println("Unable to process 'inclSpecEdOnlyCB.actionPerformed' in 'scCorReq.java'");
				}
		}

	}
}
