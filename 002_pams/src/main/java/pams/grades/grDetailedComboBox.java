/*
 * Shows a combo box whose items are rows of several columns. The closed box displays one column of
 * the chosen row, while the drop-down draws every column at fixed pixel widths under a bold
 * heading row. setTableData keeps the rows and fills the combo model with their display-column
 * text, so item i and row i always match, and getSelectedRow relies on that. The custom UI widens
 * and aligns the popup, and selectedRowItem supplies a row to highlight when the box has no
 * selection.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * A combo box over rows of several columns: the box shows one column of the selected row, and the
 * drop-down list shows every column under its heading, at the given widths. getSelectedRow gives
 * the whole selected row.
 */
public class grDetailedComboBox extends JComboBox
{
	/** Which edge of the box the wider drop-down list lines up with. */
	public enum Alignment { LEFT, RIGHT }

	private String[] columns;
	private int[] widths;
	private int displayColumn;
	/**
	 * Rows in the same order as the combo model's items; getSelectedRow and the renderer look them
	 * up by item index.
	 */
	private List<List<?>> tableData = new ArrayList<List<?>>();
	private Alignment popupAlignment = Alignment.LEFT;
	/**
	 * Row to highlight, and to return, when the combo has no selected index; -1 means none.
	 * setTableData resets it because an old index may not fit the new rows.
	 */
	private int selectedRowItem = -1;

	public grDetailedComboBox(String[] columns, int[] widths, int displayColumn)
	{
		this.columns = columns;
		this.widths = widths;
		this.displayColumn = displayColumn;
		setUI(new DetailedComboUI());
		setRenderer(new RowRenderer());
	}

	public void setTableData(List<List<?>> data)
	{
		tableData = (data == null) ? new ArrayList<List<?>>() : data;
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for (List<?> row : tableData)
		{
			// A row shorter than displayColumn, or a null value, shows as an empty item, which
			// keeps exactly one item per row.
			Object v = (row.size() > displayColumn) ? row.get(displayColumn) : null;
			model.addElement(v == null ? "" : v.toString());
		}
		setModel(model);
		selectedRowItem = -1;
	}

	public List<? extends Object> getSelectedRow()
	{
		int i = getSelectedIndex();
		// With nothing selected, falls back to the marked row. For example, no selection,
		// selectedRowItem 2 and five rows return row 2, while an index past the last row gives
		// null.
		if (i < 0 && selectedRowItem >= 0)
			i = selectedRowItem;
		return (i >= 0 && i < tableData.size()) ? tableData.get(i) : null;
	}

	/** Marks a row as the current one in the drop-down list. */
	public void setSelectedRowItem(int row)
	{
		selectedRowItem = row;
	}

	public void setPopupAlignment(Alignment alignment)
	{
		popupAlignment = alignment;
	}

	private int rowWidth()
	{
		int w = 0;
		for (int i = 0; i < widths.length; i++)
			w += widths[i];
		// The sum of the column widths plus 4 pixels of margin; widths 40 and 120 give 164.
		return w + 4;
	}

	private JPanel rowPanel(Object[] values, boolean bold)
	{
		// Zero gaps make each label start right after the previous one, so list rows line up with
		// the heading row built by this same method.
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		for (int i = 0; i < widths.length; i++)
		{
			JLabel l = new JLabel(i < values.length && values[i] != null ? " " + values[i].toString() : "");
			if (bold)
				l.setFont(l.getFont().deriveFont(java.awt.Font.BOLD));
			else
				l.setFont(l.getFont().deriveFont(java.awt.Font.PLAIN));
			// Fixing each label's preferred width to its column width keeps the columns aligned
			// whatever the text length; each value is prefixed with one space.
			l.setPreferredSize(new Dimension(widths[i], l.getPreferredSize().height));
			p.add(l);
		}
		return p;
	}

	/** Draws a list entry as its whole row; the box itself shows the display column. */
	private class RowRenderer implements ListCellRenderer
	{
		private JLabel plain = new JLabel();

		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus)
		{
			// JComboBox passes index -1 when it paints the closed box, which then gets only the
			// display text in a plain label instead of the whole row.
			if (index < 0 || index >= tableData.size())
			{
				plain.setText(value == null ? "" : value.toString());
				plain.setFont(list.getFont());
				return plain;
			}
			// A new panel is built each time a list entry is painted; its colors follow the list's
			// selection colors so the highlight shows.
			JPanel p = rowPanel(tableData.get(index).toArray(), false);
			p.setOpaque(true);
			p.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			for (Component c : p.getComponents())
				c.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
			return p;
		}
	}

	/** Drop-down list as wide as all the columns, with the column headings on top. */
	private class DetailedComboUI extends MetalComboBoxUI
	{
		protected ComboPopup createPopup()
		{
			BasicComboPopup popup = new BasicComboPopup(comboBox) {
				protected void configurePopup()
				{
					super.configurePopup();
					JPanel header = rowPanel(columns, true);
					header.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, java.awt.Color.gray));
					JPanel top = new JPanel(new BorderLayout());
					top.add(header, BorderLayout.CENTER);
					// Index 0 puts the heading panel above the scroller that BasicComboPopup has
					// already added.
					add(top, 0);
				}

				public void show()
				{
					Dimension size = comboBox.getSize();
					// The popup is at least as wide as the box, and wide enough for all the
					// columns plus the vertical scroll bar.
					size.width = Math.max(size.width, rowWidth()
							+ scroller.getVerticalScrollBar().getPreferredSize().width);
					size.height = getPopupHeightForRowCount(comboBox.getMaximumRowCount());
					// RIGHT alignment gives a negative x when the popup is wider, so the popup's
					// right edge meets the box's right edge. A box 100 wide with a popup 200 wide
					// gives x = -100.
					int x = (popupAlignment == Alignment.RIGHT) ? comboBox.getWidth() - size.width : 0;
					Rectangle bounds = computePopupBounds(x, comboBox.getBounds().height, size.width, size.height);
					scroller.setMaximumSize(bounds.getSize());
					scroller.setPreferredSize(bounds.getSize());
					scroller.setMinimumSize(bounds.getSize());
					list.invalidate();
					int selected = comboBox.getSelectedIndex();
					// The marked row is used only when it is a valid item index; otherwise an
					// unselected box shows no highlight.
					if (selected == -1 && selectedRowItem >= 0 && selectedRowItem < comboBox.getItemCount())
						selected = selectedRowItem;
					if (selected == -1)
						list.clearSelection();
					else
						list.setSelectedIndex(selected);
					list.ensureIndexIsVisible(list.getSelectedIndex());
					setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
					show(comboBox, bounds.x, bounds.y);
				}
			};
			popup.getAccessibleContext().setAccessibleParent(comboBox);
			return popup;
		}
	}
}
