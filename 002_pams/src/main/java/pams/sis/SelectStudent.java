package pams.sis;

import pams.Master;
import pams.sched.scStuFindBox;

/**
 * The student finder of the command center: the "SELECT STUDENT" list of the user's school for
 * the current year (the scheduling find box), from which a student is picked.
 */
public class SelectStudent {

	public SelectStudent(Master master) {
		// Only builds the find box and calls getList; no reference to it is kept here.
		new scStuFindBox(master, "SELECT STUDENT", master.getSA().getCurrentYear(), master.getSchool(),
				master.getDistrict()).getList();
	}
}
