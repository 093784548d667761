/*
 * Turns a tick on the actionBox of a scBlockSched into a roster reload through
 * showStuCapHroomRoster, using the current values held in newFind. It then unticks the box so the
 * next tick fires again.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked box reloads data using the teacher, grade, school, year and district from newFind.
 */
class ScBlockSchedActionBoxChangeListener implements ChangeListener {

	final scBlockSched outer;

	ScBlockSchedActionBoxChangeListener(scBlockSched outer) {
		this.outer = outer;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (outer.actionBox.isSelected()) {
			// Reads every value before the call, which may change newFind.
			String teacher = outer.newFind.currentTeacher;
			String grade = outer.newFind.currentGrade;
			String tschool = outer.newFind.currentSchool;
			String tyear = outer.newFind.currentYear;
			String district = outer.newFind.currentDistrict;
			// The two empty strings and the two true flags are fixed; only the five newFind values
			// vary between calls.
			outer.showStuCapHroomRoster("", "", true, tyear, district, tschool, grade, teacher, true);
			// Unticks last; the reset event fails the isSelected check, so it does not loop.
			outer.actionBox.setSelected(false);
		}
	}
}
