package pams.grades;

import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a numeric cell as a bar between a minimum and a maximum. With limits set, the bar takes
 * the color of the highest limit the value reaches (keys are the lowest values of each band).
 * A cell whose value is not a number shows an empty bar.
 */
public class grIndicatorCellRenderer extends JProgressBar implements TableCellRenderer
{
	private Hashtable limitColors;
	private int[] limits;

	public grIndicatorCellRenderer(int min, int max)
	{
		super(JProgressBar.HORIZONTAL, min, max);
		setBorderPainted(false);
	}

	public void setLimits(Hashtable limitColors)
	{
		this.limitColors = limitColors;
		// Keys are sorted ascending so the loop below ends on the highest limit reached.
		limits = new int[limitColors.size()];
		int i = 0;
		for (Enumeration e = limitColors.keys(); e.hasMoreElements();)
			limits[i++] = ((Integer)e.nextElement()).intValue();
		java.util.Arrays.sort(limits);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Null or non-numeric values draw as the minimum, an empty bar.
		float n = getMinimum();
		if (value instanceof Number)
			n = ((Number)value).floatValue();
		else if (value != null)
		{
			try
			{
				n = Float.parseFloat(value.toString().trim());
			}
			catch (NumberFormatException e)
			{
				n = getMinimum();
			}
		}
		if (limitColors != null && limits != null)
		{
			Color color = null;
			for (int i = 0; i < limits.length; i++)
			{
				// With limits 0, 60 and 80, a value of 75 takes the color of 60.
				if (n >= limits[i])
					color = (Color)limitColors.get(Integer.valueOf(limits[i]));
			}
			// Below the lowest limit the foreground is left as it was last set.
			if (color != null)
				setForeground(color);
		}
		// Rounded to the nearest whole number; the bar's model keeps it within min and max.
		setValue(Math.round(n));
		setString(value == null ? "" : value.toString());
		return this;
	}
}
