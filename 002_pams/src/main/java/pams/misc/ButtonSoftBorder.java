package pams.misc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A soft raised edge for toolbar buttons: a light line on the top and left, a grey line on the
 * bottom and right, with the corners left open so the edge looks rounded.
 */
public class ButtonSoftBorder extends AbstractBorder
{
	private static final Insets INSETS = new Insets(2, 2, 2, 2);

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		// The caller's color is restored afterwards, so later painting with this Graphics is
		// unaffected.
		Color old = g.getColor();
		g.setColor(Color.white);
		// Every line stops one pixel short of each end, so the four corner pixels stay unpainted.
		g.drawLine(x + 1, y, x + width - 2, y);
		g.drawLine(x, y + 1, x, y + height - 2);
		g.setColor(Color.gray);
		g.drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
		g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
		g.setColor(old);
	}

	public Insets getBorderInsets(Component c)
	{
		return INSETS;
	}
}
