package pams.misc.printing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * One string of text in a font and colour, placed at a baseline position on one page.
 */
public class StringDrawable implements Drawable
{
	private String text;
	private Font font;
	private Color color;
	/**
	 * Left edge and baseline, in page coordinates.
	 */
	int x;
	int y;
	/**
	 * which page this drawable belongs to
	 */
	int page;

	public StringDrawable(String text, Font font, Color color)
	{
		// Null text becomes empty, so drawString always gets a string.
		this.text = text == null ? "" : text;
		this.font = font;
		this.color = color;
	}

	public void setPosition(int x, int y, int pageIndex)
	{
		this.x = x;
		this.y = y;
		this.page = pageIndex;
	}

	public Font getFont()
	{
		return font;
	}

	public void drawSelf(Graphics g, int pi)
	{
		// Drawing for any other page does nothing, so a container may pass every page index to all
		// its drawables.
		if (page != pi) return;
		g.setFont(font);
		g.setColor(color);
		g.drawString(text, x, y);
	}

	/**
	 * One line of the font.
	 */
	public int getHeight()
	{
		return toolkit.getFontMetrics(font).getHeight();
	}

	public int getPageLength()
	{
		return 1;
	}
}
