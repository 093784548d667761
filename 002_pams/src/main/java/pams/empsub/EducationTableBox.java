package pams.empsub;

import pams.personnel.SteppedComboBox;

/**
 * The combo box editor of a narrow cell of the education table: the box keeps the cell's width
 * while its drop-down list opens as wide as its longest choice (institution names).
 */
class EducationTableBox extends SteppedComboBox {
	private int widest = 0;

	public EducationTableBox() {
		super();
	}

	public void addItem(Object item) {
		super.addItem(item);
		// Width is the item's text in pixels plus 30. The popup only ever grows, to fit the widest
		// item added so far.
		int width = getFontMetrics(getFont()).stringWidth(String.valueOf(item)) + 30;
		if (width > widest) {
			widest = width;
			setPopupWidth(width);
		}
	}
}
