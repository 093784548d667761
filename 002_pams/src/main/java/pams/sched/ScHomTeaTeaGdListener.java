/*
 * Stores the grade chosen in scHomTea's teacher grade combo box as saveTeaGdS, the single grade
 * the teacher-based update uses for both ends of its range. An empty choice is replaced by the
 * box's first entry, and the text is cut to its code before the first space. Ignored while
 * firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Listener for the teacher grade box that stores the grade used by the teacher-based update.
 */
class ScHomTeaTeaGdListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaTeaGdListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {

			String mygdS = (String) tea.teaGdCombo.getSelectedItem();
			if (mygdS == null) {
				mygdS = "";
			}
			mygdS = mygdS.trim();
			// Unlike the class and grading-period boxes, an empty choice is replaced by the first
			// entry's value before it is stored.
			if (mygdS.equals("")) {
				try {
					tea.teaGdCombo.setSelectedIndex(0);
					try {
						// The value is read again after the reset, so the stored grade matches
						// what the box now shows.
						mygdS = (String) tea.teaGdCombo.getSelectedItem();
						if (mygdS == null) {
							mygdS = "";
						}
						mygdS = mygdS.trim();
					} catch (Exception getnewGdEx) {
						System.out.println("in 'teaGdCombo' actionPerformed, exception getnewGdEx is:  " + getnewGdEx);
						tea.myDialog = new showDialog(tea.thisPane, "Unable to reset the grade in the box,\ncontact PAMS", true);
						// If reading the reset value fails, the grade is stored as empty.
						mygdS = "";
					}
				} catch (Exception setGdEx) {
					// If the reset itself fails, for example on an empty box, the empty grade is
					// kept.
					System.out.println("in teaGdCombo actionlistener, exception setGdEx is:  " + setGdEx);
				}
			}

			tea.saveTeaGdS = mygdS;
			if (tea.saveTeaGdS == null) {
				tea.saveTeaGdS = "";
			}
			tea.saveTeaGdS = tea.saveTeaGdS.trim();
			int spaceLocI = -1;
			spaceLocI = (tea.saveTeaGdS.indexOf(" ", 0));
			if (spaceLocI > -1) {
				// Only the code before the first space is stored.
				tea.saveTeaGdS = tea.saveTeaGdS.substring(0, spaceLocI);
			}
		}
	} // end actionPerformed
} // end ScHomTeaTeaGdListener.java
