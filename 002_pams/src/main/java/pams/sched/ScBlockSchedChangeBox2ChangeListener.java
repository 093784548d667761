/*
 * Uses changeBox2 as a signal from the second select dialog: once it is ticked, the dialog is
 * disposed, OrderS gets one of three student ORDER BY clauses from the selected sort option, and
 * the master student list is shown.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked box closes the second select dialog and lists students in the chosen sort order.
 */
class ScBlockSchedChangeBox2ChangeListener implements ChangeListener {

	final scBlockSched sched;

	ScBlockSchedChangeBox2ChangeListener(scBlockSched sched) {
		this.sched = sched;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (sched.changeBox2.isSelected()) {
			sched.selectDialog2.dispose();
			// If no sort option is selected, OrderS keeps its previous value.
			if (sched.alphaStuC.isSelected())
				sched.OrderS = "ORDER BY stlname, stfname, stmidname";
			else if (sched.alphaGradeC.isSelected())
				sched.OrderS = "ORDER BY stlname, stfname, stgrade";
			else if (sched.HRalphaC.isSelected())
				sched.OrderS = "ORDER BY sthomeroom, stlname, stfname";
			// Runs after OrderS is set, so the list is built with the newly chosen clause.
			sched.showMasterStudentsList();
			// Unticks only after the list is shown; the reset event then fails the isSelected
			// test.
			sched.changeBox2.setSelected(false);
		}
	}
}
