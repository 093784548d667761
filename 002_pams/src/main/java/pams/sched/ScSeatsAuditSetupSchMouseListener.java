/*
 * The setupMidPanel given at construction is the panel that refreshTeamControls rebuilds. The
 * school text field setupschT carries the picker's choice into buildSelSchoolInListFromTF. The
 * startupBool and controlChangedBool flags, shared with the rest of scSeatsAudit, decide whether a
 * rebuild runs at all.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import pams.Master;
import pams.ui.UIListPicker;

/**
 * Listen for and process mouseclicks on school label
 */
class ScSeatsAuditSetupSchMouseListener extends MouseAdapter {
	final private JPanel setupMidPanel;
	final private scSeatsAudit outer;
	ScSeatsAuditSetupSchMouseListener(scSeatsAudit mouter,JPanel smp) {
		outer = mouter;
		setupMidPanel = smp;
	}
	/**
	 * Pressing the school label opens a modal school picker filtered by the chosen year and
	 * district, then rebuilds the team controls.
	 */
	public void mousePressed(MouseEvent evt) {
		UIListPicker lp = null;
		String tyrS = null;
			//
			// Get school year and district combo selected values
			//
			tyrS = outer.yearComboBox.getSelectedItem().toString();
			if(tyrS == null) {
				tyrS = "";
			}
			tyrS = tyrS.trim();
			String tdistS = null;
			tdistS = outer.distFromC.getSelectedItem().toString();
			if(tdistS == null) {
				tdistS = "";
			}
			tdistS = tdistS.trim();
			//
			// Look up schools for year and district.
			//
			PamsData schools = SetupValue.getSchools(new PCLDataLink(Master.getConnection()),outer.master.userSec,tyrS,tdistS);
			// getString is read as soon as the constructor returns, so the choice must be complete
			// by then.
			lp = new UIListPicker(outer.setupDial, "School Selection", schools, false);
			// The picker's string replaces the school text field, and the team controls are
			// rebuilt from that field.
			outer.setupschT.setText(lp.getString());
			// A failing dispose is only printed and does not stop the rebuild that follows.
			try {
				lp.dispose();
				lp = null;
			} catch(Exception closemsl) {
				closemsl.printStackTrace();
			}
			try {
				// Rebuilding is skipped during startup and while another control change is
				// underway, so a refresh that fires further listeners does not recurse.
				if (!outer.startupBool && !outer.controlChangedBool) {
					outer.controlChangedBool = true;
					// The school list for the rebuild is built from setupschT's new text, not
					// taken from the picker directly.
					String schlistS = outer.buildSelSchoolInListFromTF();
					schlistS = schlistS.trim();
					// The refresh uses the outer year and district fields, not the combo values
					// just read for the lookup.
					outer.refreshTeamControls(outer.schoolYearS, outer.schoolDistrictS, schlistS, setupMidPanel);
					// If refreshTeamControls throws, this reset is skipped and controlChangedBool
					// stays true, blocking later refreshes.
					outer.controlChangedBool = false;
				}
			} catch(Exception schresel) {
				System.out.println("in setupschT action, exception schresel is: " + " " + schresel.toString());
				schresel.printStackTrace();
			}
	}
}
