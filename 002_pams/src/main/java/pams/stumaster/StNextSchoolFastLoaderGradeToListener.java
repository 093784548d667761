/*
 * Runs when the grade-to combo changes and refreshes stugdFromS and stugdToS on the shared loader
 * from both grade combos, using the same index comparison as the grade-from action.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Grade-to combo action, mirroring the from action: when from is past to, the to selection is
 * moved up to the from index.
 */
class StNextSchoolFastLoaderGradeToListener implements ActionListener {
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderGradeToListener(stNextSchoolFastLoader loader) {
		this.loader = loader;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			try {
				int selgdfromI = -10;
				int selgdtoI = -20;
				selgdfromI = this.loader.stugdFromCB.getSelectedIndex();
				selgdtoI = this.loader.stugdToCB.getSelectedIndex();
				this.loader.stugdFromS = this.loader.stugdFromCB
						.getSelectedItem().toString();
				this.loader.stugdToS = this.loader.stugdToCB.getSelectedItem()
						.toString();
  
				// Example: from index 4 and to index 2 move the to combo to index 4, and the from
				// combo stays at 4.
				if (selgdfromI > selgdtoI) {
					try {
						// Only the to combo moves here, so the combo the user just changed wins in
						// both actions.
						this.loader.stugdToCB.setSelectedIndex(selgdfromI);
						// The setSelectedIndex call above can fire this action again; with equal
						// indexes the second run changes nothing.
						this.loader.stugdToS = this.loader.stugdToCB
								.getSelectedItem().toString();
					} catch (Exception resetgdtofrom) {
						System.out
								.println("in stu gd TO combo action, exception 'resetgdtofrom' is:  "
										+ resetgdtofrom.toString());
					}
				}
			} catch (Exception checkgdtoex) {
				System.out.println("exception checkgdtoex is:  "
						+ checkgdtoex.toString());
			}
			// Null-to-blank and trim happen outside the inner try, so they still apply when
			// reading a combo failed.
			if (this.loader.stugdFromS == null) {
				this.loader.stugdFromS = "";
			}
			this.loader.stugdFromS = this.loader.stugdFromS.trim();
			if (this.loader.stugdToS == null) {
				this.loader.stugdToS = "";
			}
			this.loader.stugdToS = this.loader.stugdToS.trim();
		} catch (Exception gradeTactionerr) {
			// Unlike the from action, this outer catch also prints the stack trace.
			System.out.println("exception gradeTactionerr is:  "
					+ gradeTactionerr.toString());
			gradeTactionerr.printStackTrace();
		}
	}
}
