package pams.personnel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the choices of a code list; a choice marked "(not applicable for ...)" is drawn greyed
 * out, since choosing it is undone (see peCLUForm.changeState).
 */
class ComboRenderer extends DefaultListCellRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// The parent sets text and colours first, and only the foreground is overridden after.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Matches anywhere in the text, and also applies when the item is selected.
		if (value != null && value.toString().trim().indexOf("(not applicable for") > -1) {
			setForeground(Color.gray);
		}
		return this;
	}
}
