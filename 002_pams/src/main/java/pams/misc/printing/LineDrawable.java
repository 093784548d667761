package pams.misc.printing;

import java.awt.Color;
import java.awt.Graphics;

/**
* Draws a single line, used for vertical & horizontal lines.
*/
public class LineDrawable implements Drawable
{
	/**
	 * The line's end points are in page coordinates and are drawn only when the page index matches
	 * pi.
	 */
	int x1;
	int y1;
	int x2;
	int y2;

	private Color color;
	/**
	 * which page this drawable belongs to
	 */
	int pi;

	public LineDrawable(int x1, int y1, int x2, int y2, Color c, int pi)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.pi = pi;
		color = c;
	}

	public void drawSelf(Graphics g, int pi)
	{
		if (this.pi != pi) return;
		g.setColor(color);
		g.drawLine(x1, y1, x2, y2);
	}

	/**
	 * Zero height and one page: a line is decoration only and takes no space in the layout.
	 */
	public int getHeight()
	{
		return 0;
	}

	public void setPosition(int x, int y, int pageIndex)
	{

	}
	public int getPageLength()
	{
		return 1;
	}

}
