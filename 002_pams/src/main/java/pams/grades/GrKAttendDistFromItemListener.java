/*
 * Reacts to a new district choice in the grKAttend setup: it records the district in
 * attend.DistFROM, reloads the site list through Site(), and refills the school choice from
 * siteVectorV with a blank first entry.
 */
package pams.grades;

import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

class GrKAttendDistFromItemListener implements ItemListener {

	final private Choice scFromChoice;
	final private grKAttend attend;

	GrKAttendDistFromItemListener(final grKAttend attend, final Choice scFromChoice) {
		this.attend = attend;
		this.scFromChoice = scFromChoice;
	}

	public void itemStateChanged(ItemEvent e) {
		attend.DistFROM = (e.getItem().toString());
		// Site() has to run first so that siteVectorV matches the newly selected district before
		// the list is rebuilt.
		attend.Site();
		scFromChoice.removeAll();
		// A blank first entry keeps "no school" selectable.
		scFromChoice.add(" ");
		// An entry is unwrapped from [ ] only when it contains no '['.
		for (int j = 0; j < attend.siteVectorV.size(); j++) {
			// Trace: "[X]" split on '[' gives one token "X]", and splitting that on ']' gives "X";
			// "a[b" gives two tokens and is added unchanged.
			String p = attend.siteVectorV.elementAt(j).toString();
			StringTokenizer t = new StringTokenizer(p,"[");
			int len = t.countTokens();
			if (len==1) {
				p = t.nextToken();
				StringTokenizer k = new StringTokenizer(p,"]");
				if (len==1) {
					p = k.nextToken();
				}
			}
			scFromChoice.add(p);
		}
	}

}
