/*
 * Draws a text turned a quarter turn, sized from its font metrics. The icon is one line height
 * wide, and the text length plus 4 pixels tall.
 */
package pams.grades;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * An icon that draws a text turned on its side, for narrow upright buttons. Rotation 1 reads top
 * to bottom (turned clockwise); any other value reads bottom to top.
 */
public class vertIcon implements Icon
{
	private int rotation;
	private Font font;
	private String text;
	private int width;
	private int height;
	private int ascent;

	public vertIcon(int rotation, Font font, String text)
	{
		this.rotation = rotation;
		this.font = font;
		this.text = text == null ? "" : text;
		// A 1x1 image supplies font metrics without a displayed component, so the size is known at
		// construction.
		Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();
		FontMetrics fm = g.getFontMetrics(font);
		g.dispose();
		ascent = fm.getAscent();
		width = fm.getHeight();
		// Two pixels of margin at each end; text 60 pixels long gives a height of 64.
		height = fm.stringWidth(this.text) + 4;
	}

	public int getIconWidth()
	{
		return width;
	}

	public int getIconHeight()
	{
		return height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// Works on a copy, so the translation and rotation do not leak into the caller's Graphics.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setFont(font);
		g2.setColor(c != null ? c.getForeground() : java.awt.Color.black);
		if (rotation == 1)
		{
			// After a clockwise quarter turn the glyph tops point right. The baseline therefore
			// sits ascent pixels left of the right edge, and the text starts 2 pixels down.
			g2.translate(x + width - ascent, y + 2);
			g2.rotate(Math.PI / 2);
		}
		else
		{
			// The counter-clockwise turn points the glyph tops left. The baseline therefore sits
			// ascent pixels from the left edge, and the text starts 2 pixels above the bottom.
			g2.translate(x + ascent, y + height - 2);
			g2.rotate(-Math.PI / 2);
		}
		g2.drawString(text, 0, 0);
		g2.dispose();
	}
}
