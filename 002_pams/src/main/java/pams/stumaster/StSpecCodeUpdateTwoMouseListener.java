/*
 * Fills box one or box two of stSpecCodeUpdate after a lookup on codeV; it is the shortest of the
 * blank-box handlers, with two as the overflow slot. Null box text counts as blank, and exceptions
 * are printed with a stack trace.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// put the chosen special code into the first empty code box, up to box two

class StSpecCodeUpdateTwoMouseListener extends MouseAdapter {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateTwoMouseListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void mousePressed(MouseEvent e) {
		String tboxS = "";
		try {
			update.skipCodes(update.codeV);
			// An empty selection clears box two and leaves box one as it is.
			if(!update.SkipCodeNo.equals("")) {
			tboxS = update.one1.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Box one is filled only when it is blank after trimming. Otherwise box two is
			// overwritten, even if it already holds a code.
			if(tboxS.equals("")) {
				// Example: when one1 holds "   ", it is blank after trimming, so it is replaced by
				// the code.
				update.one1.setText(update.SkipCodeNo);
			}
			else {
			update.two.setText(update.SkipCodeNo);
			}
			}
			else {
				update.two.setText("");
			}
		}catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("search box failure");
		}
	}
}
