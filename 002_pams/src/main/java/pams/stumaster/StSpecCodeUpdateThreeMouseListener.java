/*
 * Fills the next free special-code box of stSpecCodeUpdate after a lookup on codeV: one1, then
 * two, gets SkipCodeNo only when blank, with three as the overflow slot. Null box text counts as
 * blank, and exceptions are printed with a stack trace.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// put the chosen special code into the first empty code box, up to box three

class StSpecCodeUpdateThreeMouseListener extends MouseAdapter {
	final stSpecCodeUpdate update;

	StSpecCodeUpdateThreeMouseListener(stSpecCodeUpdate update) {
		this.update = update;
	}
	public void mousePressed(MouseEvent e) {
		String tboxS = "";
		try {
			update.skipCodes(update.codeV);
			// An empty selection clears box three and leaves the other boxes alone.
			if(!update.SkipCodeNo.equals("")) {
			tboxS = update.one1.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Boxes one and two are filled only when blank after trimming. Once both hold codes,
			// box three is overwritten each time.
			if(tboxS.equals("")) {
				update.one1.setText(update.SkipCodeNo);
			}
			else {
				tboxS = update.two.getText();
			if(tboxS == null) {
				tboxS = "";

			}
			tboxS = tboxS.trim();
			// Example: one1 holds "X12" and two is empty, so two gets the code and three keeps
			// whatever it had.
			if(tboxS.equals("")) {
				update.two.setText(update.SkipCodeNo);
			}
			else {
		        update.three.setText(update.SkipCodeNo);
			}
			}
			}
			else {
				update.three.setText("");
			}
		}catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("search box failure");
		}
	}
}
