/*
 * An AWT canvas that draws a titled pie chart from grGraphItem slices. addItem and removeItem keep
 * totalValue equal to the sum of the slice values, and paint gives each slice an arc in proportion
 * to that total. setBounds works out the drawing box and center that paint uses, so the canvas
 * must be sized before it is painted.
 */
package pams.grades;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

public class grPieChart
extends Canvas
{

	/**  This is the simple constructor for the pie chart.
	* It takes no arguments; the title is an empty string.
	*/

	public grPieChart() {
		this("");
	}

	/**  This constructor will set the title of the pie chart to the
	* string passed in. Since it's an argument, the title can be
	* decided upon construction. Since a vector is used to hold the
	* pie slices, initialize that, also.
	* @param title The title of the pie chart
	*/

	public grPieChart(String title) {
		this.title = title;
		items = new Vector();
	}

	String title;                 // The title of the pie chart
	Vector items;                 // The slices that hold the items
	FontMetrics fm;               // Used to set the font and get information about it
	int padding = 4;              // Padding to offset each item
	int titleHeight;              // The height of the title string
	public int top;                      // Dimensions of the canvas area
	public int bottom;                   //   .
	public int left;                     //    .
	public int right;                    //     .
	Point center;                 // The center of the pie chart

	// Sums the values of the items passed to it

	int totalValue;

	// Overrides the paint method to draw the pie chart

	public void paint(Graphics g) {
		int arcX, arcY;
		int size;

		fm = getFontMetrics(getFont());
		Color temp = g.getColor();

		// Draw the title

		g.drawString(title, (size().width-fm.stringWidth(title))/2,
			titleHeight + padding);
		// The pie fits the smaller side of the box. For a 300x200 canvas with a 12-pixel title
		// height: top 28, bottom 196, left 4, right 296, so size = 168-4-30 = 134 and arcX =
		// 4+(292-134)/2 = 83.
		size = Math.min(bottom - top, right - left) - padding - 30;
		arcX = left + (right - left - size) / 2;
		arcY = top + (bottom - top - size) / 2;

		// Loop through all the items and draw them

		int sumTot = 0;
		for (int i = 0; i < items.size(); i++) {

			// Set the variables to draw each arc

			grGraphItem item = (grGraphItem) items.elementAt(i);

			// Start and sweep both come from running sums, so integer rounding leaves no gaps:
			// values 1, 1, 1 give arcs 0–120, 120–240 and 240–360. totalValue must be non-zero
			// whenever there are items.
			int degrees = sumTot * 360 / totalValue;
			int adjustedValue = (sumTot + item.value) * 360 / totalValue -
				degrees;

			// Draw the arc and increment the sum of values

			g.setColor(item.color);
			g.fillArc(arcX, arcY, size, size, degrees, adjustedValue);
			Point titlePosition = new Point(0, 0);

			// Each label sits at the slice's mid-angle (start plus half the sweep, hence PI/360)
			// on the pie's edge.
			titlePosition.x = (int) (Math.cos((double) degrees * Math.PI / 180 +
				(double) adjustedValue * Math.PI / 360) * size/2) + center.x + left;
			titlePosition.y = center.y + (int) (-Math.sin((double) degrees *
				Math.PI / 180 + (double) adjustedValue * Math.PI / 360) * size/2) + top;

			if (titlePosition.x <= center.x)
				titlePosition.x = titlePosition.x - fm.stringWidth(item.title) - 1;
			else if (titlePosition.x > center.x)
				titlePosition.x++;

			if (titlePosition.y > center.y)
				titlePosition.y = titlePosition.y + fm.getHeight() + 1;
			else if (titlePosition.y <= center.y)
				titlePosition.y--;
			g.setColor(temp);
			g.drawString(item.title, titlePosition.x, titlePosition.y);
			// Legends are listed below the drawing box, 12 pixels apart. A null legend makes
			// drawString throw, and the swallowed exception just skips that line.
			try
			{
				g.drawString(item.legend, 0, bottom + (i+1) * 12);
			}
			catch (NullPointerException npe)
			{}
			sumTot = sumTot + item.value;
		}
	}

	// Overrides the setBounds method to reset the drawing dimensions

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		fm = getFontMetrics(getFont());
		titleHeight = fm.getHeight();
		top = padding*4 + titleHeight;
		bottom = size().height - padding;
		left = padding;
		right = size().width - padding;
		// center is relative to the drawing box, which is why paint adds left and top back when
		// placing labels.
		center = new Point((right - left) / 2, (bottom - top) / 2);
	}

	// Adds an item to the pie chart

	public void addItem(String name, int value, Color col) {
		items.addElement(new grGraphItem(name, value, col));
		totalValue = totalValue + value;
	}

	// Adds an item to the pie chart

	public void addItem(String name, int value, Color col, String legend) {
		items.addElement(new grGraphItem(name, value, col, legend));
		totalValue = totalValue + value;
	}

	// Adds an item to the pie chart

	public void addItem(String name, int value) {
		items.addElement(new grGraphItem(name, value, Color.black));
		totalValue = totalValue + value;
	}

	// Removes an item from the pie chart

	public void removeItem(String name) {
		for (int i = 0; i < items.size(); i++) {
			if (((grGraphItem) items.elementAt(i)).title.equals(name)) {
				totalValue = totalValue - ((grGraphItem) items.elementAt(i)).value;
				// Removes every slice with that title; i-- keeps the index on the element that
				// moved into the freed slot.
				items.removeElementAt(i--);
			}
		}
	}

	// Overrides the getPreferredSize() method to return the size

	public Dimension getPreferredSize() {
		return new Dimension(300, 200);
	}
}
