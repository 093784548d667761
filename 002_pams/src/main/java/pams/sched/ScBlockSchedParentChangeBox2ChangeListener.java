/*
 * When changeBox2 is ticked, disposes the second select dialog, sets OrderS to one of three
 * student ORDER BY clauses from the selected option, and shows the master student list of the
 * shared scBlockSched.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked box closes the second select dialog and lists students in the chosen sort order.
 */
class ScBlockSchedParentChangeBox2ChangeListener implements ChangeListener {

	final scBlockSched sched;

	ScBlockSchedParentChangeBox2ChangeListener(scBlockSched sched) {
		this.sched = sched;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (sched.changeBox2.isSelected()) {
			sched.selectDialog2.dispose();
			// With no option selected, the earlier OrderS is kept.
			if (sched.alphaStuC.isSelected())
				sched.OrderS = "ORDER BY stlname, stfname, stmidname";
			else if (sched.alphaGradeC.isSelected())
				sched.OrderS = "ORDER BY stlname, stfname, stgrade";
			else if (sched.HRalphaC.isSelected())
				sched.OrderS = "ORDER BY sthomeroom, stlname, stfname";
			// Runs after OrderS is set, so the list is built in the chosen order.
			sched.showMasterStudentsList();
			// Unticks after showing the list, so the next tick triggers again.
			sched.changeBox2.setSelected(false);
		}
	}
}
