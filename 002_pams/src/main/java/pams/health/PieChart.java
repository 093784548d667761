package pams.health;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

// Class that renders the pie chart.
class PieChart extends Canvas {
    /**
     * Pie bounds inside the canvas, set by reshape(); paint() relies on them, so the chart must be
     * laid out before it is painted.
     */
    public int top;			// Top and bottom of actual pie area
    public int bottom;		// within canvas
    public int left;		// Left and right of actual pie area
    public int right;		// within canvas
    int titleHeight;
    FontMetrics fm;
    
    /**
     * Also used four times over above the pie, which leaves room for the title.
     */
    int padding = 4;		// Padding between borders of canvas
                        	// and drawn pie/title
    Point center;
    String title;
    Vector items;
    /**
     * Running sum of all item values, kept by addItem and removeItem. paint() divides by it, so a
     * chart whose items sum to zero throws ArithmeticException once it has any item.
     */
    int totalValue;
    
    public PieChart() {
    	this("");
    }
    
    public PieChart(String title) {
    	this.title = title;
    	items = new Vector();
    }
    
    public void paint(Graphics g) {
		// getFontMetrics() is a Component function
		// g is the current context (only one present in proc)
		fm = getFontMetrics(getFont());
	
		Color temp = g.getColor();
		
		// The title is centred horizontally on the baseline titleHeight + padding.
		g.drawString(title, (size().width - fm.stringWidth(title))/2,
		titleHeight + padding);
		
		// diameter of bounding box
		int size = Math.min(bottom - top, right - left) - (padding)
		- 30;
		// reference point for bounding box
		int arcX = left + (right - left - size)/2;
		int arcY = top + (bottom - top - size)/2;
		// Sum of the values already drawn. Angles come from this running total rather than from
		// each slice alone, so integer rounding never leaves a gap or an overlap.
		int sumTot = 0;
		for (int i = 0; i < items.size(); i++) {
			GraphItem item = (GraphItem) items.elementAt(i);
		
			// switch to Java's coordinate system of (0, 0) referencing
			// top left, and i'm not going to convert to downward rads
			int degrees = sumTot * 360 / totalValue;
			// The sweep is the end angle minus the start angle, so all sweeps add up to exactly
			// 360. For values 1, 1, 1 the starts are 0, 120 and 240, and each sweep is 120.
			int adjustedValue = (sumTot + item.value) * 360 / totalValue
			- degrees;
			g.setColor(item.color);
		
			g.fillArc(arcX, arcY, size, size, degrees,
			adjustedValue);
		
			// This telescopes x, y outward, towards the
			//   edge of the pie
			Point titlePosition = new Point(0, 0);
			// The label is placed on the rim at the middle of the slice. Half the sweep in radians
			// is sweep * PI / 360.
			titlePosition.x = (int) (Math.cos((double) degrees * Math.PI / 180.0 +
			(double) adjustedValue * Math.PI / 360) * size/2) + center.x + left;
			titlePosition.y = center.y - (int) (Math.sin((double) degrees * Math.PI /
			180.0 +
			(double) adjustedValue * Math.PI / 360) * size/2) + top;
		
			// Based on different conditions, you shift the title
			// so that it doesn't overlap itself
			if (titlePosition.x <= center.x)
				titlePosition.x = titlePosition.x -
				fm.stringWidth(item.title) - 1;
			else if (titlePosition.x > center.x)
				titlePosition.x++;
		
			// Labels below the centre move down by one line height so their text hangs outside the
			// pie. Labels above the centre move up by one pixel.
			if (titlePosition.y > center.y)
				titlePosition.y += fm.getHeight() + 1;
			else if (titlePosition.y <= center.y)
				titlePosition.y--;
		
			// The labels use the colour the context had on entry, not the slice colour.
			g.setColor(temp);
			g.drawString(item.title, titlePosition.x,
			titlePosition.y);
		
			sumTot += item.value;
		}
	}
	
	/**
	 * Recomputes the pie area and its centre whenever the canvas is resized, because paint() uses
	 * these fields.
	 */
	public void reshape(int x, int y, int width, int height) {
		super.reshape(x, y, width, height);
		fm = getFontMetrics(getFont());
		
		titleHeight = fm.getHeight();
		top = padding * 4 + titleHeight;
		bottom = size().height - padding;
		left = padding;
		right = size().width - padding;
		// The centre is relative to the pie area, not the canvas. paint() adds left and top back
		// in.
		center = new Point((right - left)/2, (bottom - top)/2);
	}
	
	public void addItem(String name, int value, Color col) {
		items.addElement(new GraphItem(name, value, col));
		totalValue += value;
	}
	
	public void addItem(String name, int value) {
		items.addElement(new GraphItem(name, value, Color.black));
		totalValue += value;
	}
	
	/**
	 * Removes every item with this title and subtracts each one's value from the total.
	 */
	public void removeItem(String name) {
		for (int i = 0; i < items.size(); i++)
			if (((GraphItem) items.elementAt(i)).title.equals(name)) {
				totalValue -= ((GraphItem) items.elementAt(i)).value;
				items.removeElementAt(i);
				i--;	// recheck the element that moved into this index
			}
	}
	
	public Dimension preferredSize() {
		return new Dimension(300, 200);
	}
}
