/*
 * Runs when the grade-from combo changes. It keeps stugdFromS and stugdToS on the shared loader in
 * step with both grade combos. The check compares list positions, not grade values.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Grade-from combo action: keeps from no greater than to by pulling the from selection down to the
 * to index.
 */
class StNextSchoolFastLoaderGradeFromListener implements ActionListener {
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderGradeFromListener(stNextSchoolFastLoader loader) {
		this.loader = loader;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			try {
				// The placeholder values are always overwritten before use.
				int selgdfromI = -10;
				int selgdtoI = -20;
				// Both indexes are read before either string, so the comparison uses the state at
				// the moment of the event.
				selgdfromI = this.loader.stugdFromCB.getSelectedIndex();
				selgdtoI = this.loader.stugdToCB.getSelectedIndex();
  
				this.loader.stugdFromS = this.loader.stugdFromCB
						.getSelectedItem().toString();
				this.loader.stugdToS = this.loader.stugdToCB.getSelectedItem()
						.toString();
  
				// For example from index 5 and to index 3 sets from to index 3; the to combo is
				// never changed here.
				if (selgdfromI > selgdtoI) {
					try {
						// setSelectedIndex can fire this combo's action again. By then the indexes
						// are equal, so the repeated run changes nothing.
						this.loader.stugdFromCB.setSelectedIndex(selgdtoI);
						this.loader.stugdFromS = this.loader.stugdFromCB
								.getSelectedItem().toString();
					} catch (Exception resetgdfromto) {
						System.out
								.println("in stu gd FROM combo action, exception 'resetgdfromto' is:  "
										+ resetgdfromto.toString());
					}
				}
			} catch (Exception checkgdfromex) {
				// If either combo has no selection, toString throws before the check. stugdFromS
				// may already be refreshed, but stugdToS keeps its earlier value.
				System.out.println("exception checkgdfromex is:  "
						+ checkgdfromex);
			}
			// The trimming runs even if the check above failed, so both stored values always end
			// up non-null.
			if (this.loader.stugdFromS == null) {
				this.loader.stugdFromS = "";
			}
			this.loader.stugdFromS = this.loader.stugdFromS.trim();
			if (this.loader.stugdToS == null) {
				this.loader.stugdToS = "";
			}
			this.loader.stugdToS = this.loader.stugdToS.trim();
		} catch (Exception gradeFactionerr) {
			System.out.println("exception gradeFactionerr is:  "
					+ gradeFactionerr.toString());
		}
	}
}
