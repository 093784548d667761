/*
 * Fills the next free special-code box of stSpecCodeUpdate after a lookup: skipCodes runs on
 * codeV, then SkipCodeNo goes into the first blank box of one1 to four through a nested if/else
 * chain, with five as the overflow slot. A null getText result counts as blank.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// put the chosen special code into the first empty code box, up to box five

class StSpecCodeUpdateFiveMouseListener extends MouseAdapter {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateFiveMouseListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void mousePressed(MouseEvent e) {
		// Reused for each box, so every box gets the same null and trim handling.
		String tboxS = "";
		try {
			update.skipCodes(update.codeV);
			// An empty selection clears box five and leaves the other boxes alone.
			if(!update.SkipCodeNo.equals("")) {
			tboxS = update.one1.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Boxes one to four are checked in order, and the first one that is blank after
			// trimming gets the code. When all four are filled, box five is overwritten each time,
			// even if it already holds a code.
			if(tboxS.equals("")) {
				update.one1.setText(update.SkipCodeNo);
			}
			else {
				tboxS = update.two.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Example: one1 holds "ABC" and two holds only spaces, so two takes the code, and
			// three and four are never read.
			if(tboxS.equals("")) {
				update.two.setText(update.SkipCodeNo);
			}
			else {
				tboxS = update.three.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			if(tboxS.equals("")) {
				update.three.setText(update.SkipCodeNo);
			}
			else {
				tboxS = update.four.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			if(tboxS.equals("")) {
				update.four.setText(update.SkipCodeNo);
			}
			else {
		        update.five.setText(update.SkipCodeNo);
			}
			}

			}
			}
			}
			else {
		    update.five.setText("");
			}
		}catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("search box failure");
		}
	}
}
