/*
 * Outlines one rectangle in a fixed colour, and only when asked to draw the page it was built for;
 * it reports zero height and one page and ignores setPosition.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Graphics;

/**
* Draws just a rectangle.
*/
public class DrawRectDrawable implements Drawable
{
	int x1;
	int y1;
	int width;
	int height;

	private Color color;
	/**
	 * which page this drawable belongs to
	 */
	int pi;

	public DrawRectDrawable(int x1, int y1, int width, int height, Color c, int pi)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.width = width;
		this.height = height;
		this.pi = pi;
		color = c;
	}

	public void drawSelf(Graphics g, int pi)
	{
		if (this.pi != pi) return;
		g.setColor(color);
		// drawRect spans width + 1 by height + 1 pixels.
		g.drawRect(x1, y1, width, height);
	}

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
