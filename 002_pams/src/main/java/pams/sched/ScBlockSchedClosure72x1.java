package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked box reloads data using the teacher, grade, school, year and district from newFind.
 */
class ScBlockSchedClosure72x1 implements ChangeListener {

	final scBlockSched$72 outer;

	ScBlockSchedClosure72x1(scBlockSched$72 outer) {
		this.outer = outer;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (scBlockSched.access$10200(outer.sched).isSelected()) {
			// Reads every value before the call, which may change newFind.
			String teacher = outer.sched.newFind.currentTeacher;
			String grade = outer.sched.newFind.currentGrade;
			String tschool = outer.sched.newFind.currentSchool;
			String tyear = outer.sched.newFind.currentYear;
			String district = outer.sched.newFind.currentDistrict;
			scBlockSched.access$10300(outer.sched, "", "", true, tyear,
					district, tschool, grade, teacher, true);
			// Unticks last; the reset event fails the isSelected check, so it does not loop.
			scBlockSched.access$10200(outer.sched).setSelected(false);
		}
	}
}
