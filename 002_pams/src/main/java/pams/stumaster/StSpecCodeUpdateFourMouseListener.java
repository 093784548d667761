/*
 * Fills the next free special-code box of stSpecCodeUpdate after a lookup on codeV: the first
 * blank box of one1, two and three gets SkipCodeNo, with four as the overflow slot. Exceptions are
 * printed with a stack trace.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// put the chosen special code into the first empty code box, up to box four

class StSpecCodeUpdateFourMouseListener extends MouseAdapter {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateFourMouseListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void mousePressed(MouseEvent e) {
		// Holds each box's text in turn; null is replaced by an empty string before trimming.
		String tboxS = "";
		try {
			update.skipCodes(update.codeV);
			// An empty selection clears box four and leaves the other boxes alone.
			if(!update.SkipCodeNo.equals("")) {
			tboxS = update.one1.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Boxes one to three are checked in order, and the first one that is blank after
			// trimming gets the code. When all three are filled, box four is overwritten each
			// time, even if it is not empty.
			if(tboxS.equals("")) {
				update.one1.setText(update.SkipCodeNo);
			}
			else {
				tboxS = update.two.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			if(tboxS.equals("")) {
				update.two.setText(update.SkipCodeNo);
			}
			else {
				tboxS = update.three.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Example: one1 holds "A01", two holds "B02" and three is empty, so three gets the
			// code and four is not touched.
			if(tboxS.equals("")) {
				update.three.setText(update.SkipCodeNo);
			}
			else {
		        update.four.setText(update.SkipCodeNo);
			}

			}
			}
			}
			else {
		        update.four.setText("");
			}
		}catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("search box failure");
		}
	}
}
