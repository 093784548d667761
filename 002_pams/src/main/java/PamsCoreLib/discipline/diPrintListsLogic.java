package PamsCoreLib.discipline;

import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The data of the discipline lists' code legend: the manual's incident, teacher action,
 * administrative action and SIS incident codes, one line each under a heading.
 */
public class diPrintListsLogic {

	/** The manual lists of the legend and their headings. */
	private static final String[][] LISTS = {
		{"incident_code", "INCIDENT CODES"},
		{"teacher_actions", "TEACHER ACTIONS"},
		{"admin_actions", "ADMINISTRATIVE ACTIONS"},
		{"sis_incident", "SIS INCIDENT CODES"}};

	/** One column, Legend: each list's heading, its "code description" lines, then a blank line. */
	public PamsData getLegendData(PCLDataLink dlink) throws Exception {
		manReader mr = new manReader(dlink);
		mr.addSpace = false;
		Vector rows = new Vector();
		// Headings follow the order of LISTS. Every list, the last one too, ends with a blank
		// line.
		for (int i = 0; i < LISTS.length; i++) {
			rows.add(line(LISTS[i][1]));
			Vector codes = mr.getVector(LISTS[i][0]);
			for (int j = 0; j < codes.size(); j++) {
				// Each entry is trimmed and indented four spaces under its heading.
				rows.add(line("    " + codes.get(j).toString().trim()));
			}
			rows.add(line(""));
		}
		Vector header = new Vector();
		header.add("Legend");
		return new PamsData(header, rows);
	}

	private static Vector line(String text) {
		Vector v = new Vector();
		v.add(text);
		return v;
	}
}
