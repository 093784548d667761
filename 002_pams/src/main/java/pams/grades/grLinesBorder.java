package pams.grades;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.border.MatteBorder;

/**
 * Solid lines of one color drawn on a cell's edges; each inset gives the thickness of the line on
 * that side (0 draws none).
 */
public class grLinesBorder extends MatteBorder
{
	public grLinesBorder(Color color, Insets insets)
	{
		// MatteBorder takes the insets first, then the color.
		super(insets, color);
	}
}
