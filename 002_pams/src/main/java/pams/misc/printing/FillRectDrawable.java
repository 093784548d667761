/*
 * Fills one rectangle in a fixed colour, drawing only on the page given at construction; it
 * reports zero height and one page, ignores setPosition, and GreenBarTableDrawable uses it for its
 * shaded bands.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Graphics;

public class FillRectDrawable implements Drawable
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

	public FillRectDrawable(int x1, int y1, int width, int height, Color c, int pi)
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
		g.fillRect(x1, y1, width, height);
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
