package pams.misc;

import java.util.HashMap;

import pams.Master;

/**
 * The schedule printing dialog. It is the same program as miscPrintSchedulesDesoto, which holds
 * all of its work; this name only carries the constructors its callers use.
 */
public class miscPrintSchedules extends miscPrintSchedulesDesoto {

	public miscPrintSchedules() {
		super();
	}

	public miscPrintSchedules(Master m) {
		super(m);
	}

	public miscPrintSchedules(Master m, boolean showDialogBool) {
		super(m, showDialogBool);
	}

	public miscPrintSchedules(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
		super(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
	}

	public miscPrintSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
		super(m, school, year, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
	}

	public miscPrintSchedules(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, int innumschsemestersI) {
		super(m, school, year, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, inshowlockerinfoBool, inshowsetupdialBool, innumschsemestersI);
	}

	/** Opens the individual print setup for the given district and school. */
	void DisplayIndividualPrintOptions(String district, String school) {
		// Sets the inherited fields first; the no-argument form then runs with whatever they hold.
		myDistrictS = district;
		schoolNumberS = school;
		DisplayIndividualPrintOptions();
	}

	/**
	 * Loads one student's schedule for this dialog's year, district and school, with the grade 40
	 * sections the student has (which switch the layout to 4x4, as the range printing does).
	 */
	public boolean LoadStudentData(String Sidno) {
		HashMap gd40sectionsHM = getGd40Records(myYearS, myDistrictS, schoolNumberS, Sidno);
		// A null or empty map means the student has no grade 40 sections, so the normal layout is
		// used.
		boolean use40gd4x4Bool = gd40sectionsHM != null && gd40sectionsHM.size() > 0;
		// Uses the dialog's current year, district and school, not values passed in.
		return LoadStudentData(Sidno, use40gd4x4Bool, gd40sectionsHM, myYearS, myDistrictS, schoolNumberS);
	}
}
