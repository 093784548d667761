package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On mouse press, fills skip-code field one with the result of skipCodes; any failure is only
 * logged.
 */
class StClubCodeUpdateClosure13 extends MouseAdapter {

	final stClubCodeUpdate update;

	StClubCodeUpdateClosure13(stClubCodeUpdate update) {
		this.update = update;
	}

	public void mousePressed(MouseEvent mouseevent) {
		try {
			update.skipCodes(update.code);
			update.one1.setText(update.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
	}
}
