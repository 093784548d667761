/*
 * Mouse handler for box one of stSpecCodeUpdate; unlike the handlers for boxes two to five, it
 * looks for no blank box and writes one1 directly. A throw from skipCodes prints a stack trace and
 * leaves one1 unchanged.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// put the chosen special code into the first code box

class StSpecCodeUpdateOne1MouseListener extends MouseAdapter {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateOne1MouseListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void mousePressed(MouseEvent e) {
		try {
			// skipCodes sets SkipCodeNo from codeV. Box one is always overwritten, even when the
			// chosen code is empty.
			update.skipCodes(update.codeV);
			update.one1.setText(update.SkipCodeNo);
		}catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("search box failure");
		}
	}
}
