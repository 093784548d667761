package pams.misc.printing.attendance;

import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.misc.atUtility;
import pams.misc.printing.GridTableDrawable;

/**
 * One student's attendance history box on a printed page: a grid with a row for each day
 * absent and a column for each class period, each missed period marked with its excuse code
 * (the table atUtility.createModel builds). A student with no absences gets a one-line box
 * saying so.
 */
public class AtByHistGridDrawable extends GridTableDrawable {

	public AtByHistGridDrawable(String sidno, String grade, String name, Font headFont, Font bodyFont, int[] widths, int x,
			Rectangle bmargins, int pageCounterStart, int cursor, atUtility at) {
		// The model must exist before super runs, hence the static helper.
		super(historyModel(sidno, grade, name, at), headFont, bodyFont, widths, x, bmargins, pageCounterStart, cursor);
	}

	private static TableModel historyModel(String sidno, String grade, String name, atUtility at) {
		TableModel model = at.createModel(sidno, name, grade);
		// A null model means there are no absence rows. The fallback is a one-column table whose
		// header gives name, ID and grade, separated by two spaces.
		if (model != null)
			return model;
		Vector head = new Vector();
		head.addElement(name + "  " + sidno + "  Grade " + grade);
		Vector row = new Vector();
		row.addElement("No absences");
		Vector data = new Vector();
		data.addElement(row);
		return new DefaultTableModel(data, head);
	}
}
