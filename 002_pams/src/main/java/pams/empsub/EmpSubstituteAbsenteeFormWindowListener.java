/*
 * Hides and disposes the absentee form's frame when the user closes its window, using the form
 * reference the listener holds.
 */
package pams.empsub;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EmpSubstituteAbsenteeFormWindowListener extends WindowAdapter
{
	final EmpSubstituteAbsenteeForm form;	 // the form this listener belongs to
	
	EmpSubstituteAbsenteeFormWindowListener(EmpSubstituteAbsenteeForm frm)
	{
		super();

		form = frm;
	}
	
	public void windowClosing(WindowEvent we)
	{
		form.thisFrame.setVisible(false);
		form.thisFrame.dispose();
	}
}
