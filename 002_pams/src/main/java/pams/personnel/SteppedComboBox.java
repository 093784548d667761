package pams.personnel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

import pams.misc.PAMSComboBox;

/**
 * A combo box whose drop-down list can be wider than the box itself, so that long code
 * descriptions show in full while the box stays narrow on the screen. The list is as wide as the
 * popup width set, and never narrower than the box.
 */
public class SteppedComboBox extends PAMSComboBox {
	protected int popupWidth;

	public SteppedComboBox() {
		super();
		init();
	}

	public SteppedComboBox(Vector items) {
		super(items);
		init();
	}

	public SteppedComboBox(Object[] items) {
		super(items);
		init();
	}

	private void init() {
		setUI(new SteppedComboBoxUI());
		popupWidth = 0;
	}

	public void setPopupWidth(int width) {
		popupWidth = width;
	}

	/** The width of the list: the popup width set, or the box's own width when that is larger. */
	Dimension getPopupSize() {
		Dimension size = getSize();
		// Below 1 means unset. The box's current width is then stored, so a box that later narrows
		// still gets the stored width.
		if (popupWidth < 1)
			popupWidth = size.width;
		return new Dimension(Math.max(popupWidth, size.width), size.height);
	}

	class SteppedComboBoxUI extends MetalComboBoxUI {
		protected ComboPopup createPopup() {
			BasicComboPopup popup = new BasicComboPopup(comboBox) {
				public void show() {
					Dimension popupSize = ((SteppedComboBox) comboBox).getPopupSize();
					// The height comes from the maximum row count, not from the box.
					popupSize.setSize(popupSize.width, getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
					// y is the box's height in the box's own coordinates, so the list opens just
					// below it.
					Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height,
							popupSize.width, popupSize.height);
					// All three sizes are set so the layout cannot shrink or stretch the scroller
					// away from the computed bounds.
					scroller.setMaximumSize(popupBounds.getSize());
					scroller.setPreferredSize(popupBounds.getSize());
					scroller.setMinimumSize(popupBounds.getSize());
					list.invalidate();
					int selectedIndex = comboBox.getSelectedIndex();
					if (selectedIndex == -1)
						list.clearSelection();
					else
						list.setSelectedIndex(selectedIndex);
					list.ensureIndexIsVisible(list.getSelectedIndex());
					setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
					show(comboBox, popupBounds.x, popupBounds.y);
				}
			};
			// Makes the combo box the popup's accessible parent.
			popup.getAccessibleContext().setAccessibleParent(comboBox);
			return popup;
		}
	}
}
