/*
 * Reloads the roster of a scBlockSched through showStuCapHroomRoster each time its actionBox is
 * ticked, passing year, district, school, grade and teacher from newFind in that order.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked box reloads data using the current teacher, grade, school, year and district.
 */
class ScBlockSchedActionBoxRosterChangeListener implements ChangeListener {

	final scBlockSched outer;

	ScBlockSchedActionBoxRosterChangeListener(scBlockSched outer) {
		this.outer = outer;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (outer.actionBox.isSelected()) {
			// The same accessor is read five times; all values are taken before the reload call.
			String teacher = outer.newFind.currentTeacher;
			String grade = outer.newFind.currentGrade;
			String tschool = outer.newFind.currentSchool;
			String tyear = outer.newFind.currentYear;
			String district = outer.newFind.currentDistrict;
			// The argument order differs from the read order: year, district, school, grade, then
			// teacher.
			outer.showStuCapHroomRoster("", "", true, tyear, district, tschool, grade, teacher, true);
			// Unticks the box after the reload so the next tick fires again.
			outer.actionBox.setSelected(false);
		}
	}
}
