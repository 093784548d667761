/*
 * Table header that shows, for each column, the tip stored in toolTips at that column's model
 * index, and falls back to the default header tooltip when no tip is set.
 */
package pams.grades;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class grJTableHeaderToolTips extends JTableHeader
{
	protected String[] toolTips;

	public grJTableHeaderToolTips(TableColumnModel tcm) {
		super(tcm);
	}

	public void setToolTips(String[] tips) {
		toolTips = tips;
	}

	public String getToolTipText(MouseEvent event)
	{
		String tip = super.getToolTipText(event);
		int column = columnAtPoint(event.getPoint());
		// Using the model index keeps each tip with its column after the user drags columns into a
		// new order.
		column = table.convertColumnIndexToModel(column);
		if(toolTips!=null && column!=-1 &&
			column<toolTips.length && toolTips[column]!=null)
				tip = toolTips[column];
		return tip;
	}
}
