/*
 * Draws a titled pie chart on an AWT canvas from named integer values. addItem and removeItem keep
 * the items and the running totalValue in step. setBounds works out the plot area and its center
 * from the size and font. paint turns each value's share of totalValue into a filled arc and
 * places its label beyond the middle of that arc. center is only assigned in setBounds, so bounds
 * must be set before paint runs.
 */
package pams.stumaster;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Vector;

public class stuPieChart extends Canvas
{
	public int top,bottom,left,right;
	String title;
	Vector items;
	int padding = 4;
	/**
	 * Sum of all item values, kept in step by addItem and removeItem; paint divides by it to get
	 * the angles.
	 */
	int totalValue;
	FontMetrics fm;
	Point center;
	int titleHeight;

	public stuPieChart()
	{
		this("");
	}


	public stuPieChart(String title)
	{
		this.title = title;
		items = new Vector();
	}

	public void paint(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		fm = this.getFontMetrics(this.getFont());
		Color temp = g.getColor();
		g2.drawString(title, (size().width - fm.stringWidth(title)) / 2, titleHeight + padding);
		// Pie diameter is the smaller side of the plot area, less the padding and a further 30
		// pixels; arcX and arcY center it.
		int size = Math.min(bottom - top, right - left) - padding - 30;
		int arcX = left + (right - left - size) / 2;
		int arcY = top + (bottom - top - size) / 2;
		int sumTot = 0;
		int degrees = 0;
		g2.setFont(new Font("Times",Font.PLAIN, 8));

		for(int i = 0; i < items.size(); i++)
		{
			stuGraphItem item = (stuGraphItem) items.elementAt(i);
			//check to prevent totalValue dividing by 0
			if (totalValue > 0)
				degrees = (sumTot * 360) / totalValue;
			else
				degrees = 0;
			int adjustedValue = 0;
			try
			{
				// Each sweep comes from cumulative totals, so every slice ends where the next
				// begins. For values 1, 1, 5 (total 7), the starts are 0, 51 and 102 and the
				// sweeps are 51, 51 and 258, which sum to 360. A zero total throws here and gives
				// an empty slice.
				adjustedValue = ((sumTot + item.value) * 360) / totalValue - degrees;
			}
			catch(Exception io)
			{
				adjustedValue = 0;
			}
			g2.setColor(item.color);
			g2.fillArc(arcX, arcY, size, size, degrees, adjustedValue);
			Point titlePosition = new Point(0,0);
			// Adding half the sweep, in radians, points at the middle of the slice; the label is
			// anchored on the rim there.
			titlePosition.x = (int) (Math.cos( (degrees * Math.PI) / 180 + (adjustedValue * Math.PI) / 360) * size / 2.0) + center.x + left;
			titlePosition.y = center.y + (int) (-Math.sin( (degrees * Math.PI) / 180 + (adjustedValue * Math.PI) / 360) * size / 2.0) + top;

			// Labels on the left are shifted by their own width so they end at the rim; labels
			// below the center move down one line height.
			if (titlePosition.x <= center.x)
				titlePosition.x = titlePosition.x - fm.stringWidth(item.title) - 1;
			else if (titlePosition.x > center.x)
				titlePosition.x++;
			if (titlePosition.y > center.y)
				titlePosition.y = titlePosition.y + (fm.getHeight()) + 1;
			else if (titlePosition.y <= center.y)
				titlePosition.y--;
			
			g2.setColor(temp);
			// A leading 0 is dropped from the drawn label.
			if(!item.title.startsWith("0")){
				g2.drawString(item.title, titlePosition.x, titlePosition.y);
			}else{
				g2.drawString(item.title.substring(1), titlePosition.x, titlePosition.y);
			}
			
			sumTot += item.value;
		}
	}


	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		fm = getFontMetrics(getFont());
		titleHeight = fm.getHeight();
		// top leaves room for the title line above the pie.
		top = padding * 4 + titleHeight;
		bottom = size().height - padding;
		left = padding;
		right = size().width - padding;
		center = new Point((right - left) / 2,(bottom - top) / 2);
	}

	public void addItem(String name, int value, Color col)
	{
		items.addElement(new stuGraphItem(name, value, col));
		totalValue += value;
	}

	public void addItem(String name, int value)
	{
		items.addElement(new stuGraphItem(name, value, Color.black));
		totalValue += value;
	}

	/**
	 * Removes matching items and subtracts their values from totalValue. After a removal the same index
	 * is checked again, so two matches in a row are both removed.
	 */
	public void removeItem(String name)
	{
		for(int i = 0; i < items.size(); i++)
		{
			stuGraphItem g = (stuGraphItem) items.elementAt(i);

			if(g.title.equals(name))
			{
				items.removeElementAt(i--);
				totalValue -= g.value;
			}

		}
	}


	public Dimension getPreferredSize()
	{
		return new Dimension(300, 200);
	}
}
