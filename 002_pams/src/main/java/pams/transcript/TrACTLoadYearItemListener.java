/*
 * Rebuilds trACTLoad's list of test dates whenever the school year choice changes.
 */
package pams.transcript;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TrACTLoadYearItemListener implements ItemListener {
	final trACTLoad load;

	TrACTLoadYearItemListener(trACTLoad load) {
		this.load = load;
	}

	/**
	 * When the year changes, the date list is rebuilt from the tests found for that year.
	 */
	public void itemStateChanged(ItemEvent e) {
		load.schoolYear = load.year.getSelectedItem().toString().trim();
		// getTest is called after schoolYear is stored and before testVectorV is read.
		load.getTest();
		// The choice is emptied first so dates from the previous year do not remain.
		load.dateText.removeAll();
		int tLen = 0;
		// For a single entry tLen is 0, and for n > 1 it is n - 1, so every element is added. An
		// empty vector makes tLen -1 and adds nothing.
		if (load.testVectorV.size() == 1)
			tLen = 0;
		else
			tLen = load.testVectorV.size() - 1;
		for (int i = 0; i <= tLen; i++) {
			load.dateText.add(load.testVectorV.elementAt(i).toString());
		}
		// A blank entry and the NEW DATE sentinel always end the list, and TrACTLoadDateTextItemListener relies on that
		// exact text.
		load.dateText.add("");
		load.dateText.add("NEW DATE");
		// The choice gets load's yellowColor after every rebuild.
		load.dateText.setBackground(load.yellowColor);
	}
}
