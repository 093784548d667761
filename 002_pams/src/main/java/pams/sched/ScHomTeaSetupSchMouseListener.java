/*
 * Lets the user choose a school with miscSchoolList when scHomTea's school setup field is pressed,
 * limited to the year and district currently selected. The picked text is written into setupschT
 * and cut to its school code in saveSchoolS. The resources table is then reloaded as in the other
 * setup handlers.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import pams.misc.miscSchoolList;

/**
 * Mouse listener that opens a school picker for the chosen year and district, then rebuilds the
 * resources table.
 */
class ScHomTeaSetupSchMouseListener extends MouseAdapter {
	final scHomTea tea;

	ScHomTeaSetupSchMouseListener(scHomTea tea) {
		super();
		this.tea = tea;
	}

	public void mousePressed(MouseEvent me) {

		// toString is called before the null test, so an empty selection throws here rather than
		// becoming "".
		String tyrS = tea.pdYrCombo.getSelectedItem().toString();
		if (tyrS == null) {
			tyrS = "";
		}
		tyrS = tyrS.trim();
		String tdistS = tea.distCombo.getSelectedItem().toString();
		if (tdistS == null) {
			tdistS = "";
		}
		tdistS = tdistS.trim();

		// let the user pick a school for the selected year and district
		miscSchoolList msl = new miscSchoolList(tea.master, tea, tyrS, tdistS, true);

		// The picker is modal, so the chosen school is read only after it closes.
		tea.setupschT.setText((msl.getString()));

		try {
			// The picker is disposed only after its string is read, and a failure to close it is
			// only printed.
			msl.dispose();
			msl = null;
		} catch (Exception closemsl) {
			closemsl.printStackTrace();
		}

		// This box is protected from the possibility of a NULL string
		String myschoolS = tea.setupschT.getText();
		if (myschoolS == null) {
			myschoolS = "";
		}
		myschoolS = myschoolS.trim();
		// saveSchoolS gets the whole trimmed field text before it is cut down to the code.
		tea.saveSchoolS = myschoolS;
		int spaceLocI = -1;
		spaceLocI = (tea.saveSchoolS.indexOf(" ", 0));
		// Only the school code before the first space is kept, as in the school text field
		// listener.
		if (spaceLocI > -1) {
			tea.saveSchoolS = tea.saveSchoolS.substring(0, spaceLocI);
		}

		// The old rows are removed first, so an empty result leaves no rows from the previous
		// school.
		tea.clearResoTable(); // clears the resources table
		tea.resourceRS = tea.createResourceRS();
		Vector resoV = new Vector(1, 1);
		resoV = tea.createResoVector(tea.resourceRS);
		if (resoV.size() > 0) {
			tea.createResoTable(resoV);
		}
		tea.clearTeaProcTable();
	}
} // end ScHomTeaSetupSchMouseListener.java
