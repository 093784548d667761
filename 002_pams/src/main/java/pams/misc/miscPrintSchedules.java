package pams.misc;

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
		myDistrictS = district;
		schoolNumberS = school;
		DisplayIndividualPrintOptions();
	}
}
