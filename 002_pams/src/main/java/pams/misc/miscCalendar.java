package pams.misc;

import javax.swing.JFrame;

/**
 * The pop-up calendar for picking a date: the same date chooser as GetADate, opened at the given
 * spot with the given title. The date picked is left in UsersInputDate.
 */
public class miscCalendar extends GetADate {

	public miscCalendar(String UserDate, String FrameTitle, int Xpos, int Ypos, JFrame pFrame) {
		// Adds nothing to GetADate; all the arguments go straight through.
		super(UserDate, FrameTitle, Xpos, Ypos, pFrame);
	}
}
