/*
 * Gates the next setup step. On mouse press it reads the school, district, year and both grade
 * selections straight from their combos, and it calls frame.setFileOptions only when all five are
 * non-blank. It does not rely on the fields kept by the other frame listeners, so the check
 * reflects what the combos show at that moment.
 */
package pams.sched;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.misc.showDialog;

	class NewYearSetupFrameSetupOKMouseListener extends MouseAdapter
	{
		final Container  thisPane;
		final NewYearSetupFrame frame;

		NewYearSetupFrameSetupOKMouseListener(NewYearSetupFrame frame,Container c)
		{
			super();

			this.frame  = frame;

			this.thisPane = c;
		}

		public void mousePressed(MouseEvent me)
		{
			String tschS = "";
			String tdistS = "";
			String sessyrS = "";
			String selgdS = "";
			String rptgdS = "";

			try {
				tschS = frame.schoolCB.getSelectedItem().toString();
				tdistS = frame.districtCB.getSelectedItem().toString();
				sessyrS = frame.YearT.getSelectedItem().toString();
				selgdS = frame.SelectGradeC.getSelectedItem().toString();
				rptgdS = frame.ReportGradeC.getSelectedItem().toString();

				if ( tschS == null ) tschS = "";
				tschS = tschS.trim();
				if ( tdistS == null ) tdistS = "";
				tdistS = tdistS.trim();
				if ( sessyrS == null ) sessyrS = "";
				sessyrS = sessyrS.trim();
				if ( selgdS == null ) selgdS = "";
				selgdS = selgdS.trim();
				if ( rptgdS == null ) rptgdS = "";
				rptgdS = rptgdS.trim();
			}
			catch(Exception validinput) {
				// Only a message is printed here. Values read before the failure are kept,
				// possibly untrimmed, and the rest stay blank.
				System.out.println("exception validinput is:  " + validinput);
			}

			// All five selections must be non-blank; an exception while reading any of them leaves
			// it blank, so the dialog is shown.
			if ( ! tschS.equals("") &&
				! tdistS.equals("") &&
				! sessyrS.equals("") &&
				! selgdS.equals("") &&
				! rptgdS.equals("")	) {

				frame.setFileOptions();
			}
			else {
				// This message is parented to the pane given at construction, not to the frame's
				// content pane.
				new showDialog(thisPane,"You must enter a school, district, year, and grade range", true);
			}
		}
	}
