package pams.ui;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Combo box look whose drop-down list is as wide as its longest entry, even when the box itself
 * is narrower, so long entries can be read in full. It is never narrower than the box.
 */
public class UISteppedComboList extends MetalComboBoxUI {

	protected ComboPopup createPopup() {
		BasicComboPopup popup = new BasicComboPopup(comboBox) {
			public void show() {
				Dimension popupSize = comboBox.getSize();
				// The list is as wide as its widest entry plus the vertical scroll bar plus 4
				// pixels: entries 200 wide with a 17-pixel bar give 221.
				int listWidth = list.getPreferredSize().width
						+ scroller.getVerticalScrollBar().getPreferredSize().width + 4;
				// The list only widens; a list narrower than the box takes the box's width.
				if (listWidth > popupSize.width)
					popupSize.width = listWidth;
				popupSize.height = getPopupHeightForRowCount(comboBox.getMaximumRowCount());
				// The popup is placed directly under the box (y is the box's height);
				// computePopupBounds may move it to keep it on screen.
				Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height,
						popupSize.width, popupSize.height);
				// Preferred, minimum and maximum are all fixed so the scroller's layout cannot
				// size it away from the computed bounds.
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
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}
}
