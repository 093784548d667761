package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On mouse press, fills skip-code field three with the result of skipCodes; any failure is only
 * logged.
 */
class StClubCodeUpdateClosure15 extends MouseAdapter {

	final stClubCodeUpdate update;

	StClubCodeUpdateClosure15(stClubCodeUpdate update) {
		this.update = update;
	}

	public void mousePressed(MouseEvent mouseevent) {
		try {
			update.skipCodes(update.code);
			update.three.setText(update.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
	}
}
