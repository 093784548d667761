package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ticked box reloads data using the current teacher, grade, school, year and district.
 */
class ScBlockSchedClosure73x1 implements ChangeListener {

	final scBlockSched$73 outer;

	ScBlockSchedClosure73x1(scBlockSched$73 outer) {
		this.outer = outer;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		if (scBlockSched.access$13600(outer.sched).isSelected()) {
			// The same accessor is read five times; all values are taken before the reload call.
			String teacher = scBlockSched.access$13700(outer.sched).currentTeacher;
			String grade = scBlockSched.access$13700(outer.sched).currentGrade;
			String tschool = scBlockSched.access$13700(outer.sched).currentSchool;
			String tyear = scBlockSched.access$13700(outer.sched).currentYear;
			String district = scBlockSched.access$13700(outer.sched).currentDistrict;
			scBlockSched.access$13800(outer.sched, "", "", true, tyear,
					district, tschool, grade, teacher, true);
			// Unticks the box after the reload so the next tick fires again.
			scBlockSched.access$13600(outer.sched).setSelected(false);
		}
	}
}
