/*
 * Adds shaded bands behind alternate text rows of a table laid out by SimpleTableDrawable. The
 * constructor walks the cell strings the superclass placed in each page's drawables vector, groups
 * them by the bottom of their text line, and stores a FillRectDrawable for each string on an
 * even-numbered row under that string's page. drawSelf paints a page's bands before calling the
 * superclass, so text lands on top.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Draws a table with every other row shaded green.
 */

public class GreenBarTableDrawable extends SimpleTableDrawable {

	/**
	 * Indexed by page number, so at most 1024 pages can carry bands.
	 */
	Vector[] barDrawables = new Vector[1024];

	private static final Color greenBarColor = new Color(230, 255, 232);

	public GreenBarTableDrawable(TableModel model, Font headFont, Font bodyFont, int[] widths, int x, Rectangle bmargins, int pageCounterStart,
			int cursor) {
		super(model, headFont, bodyFont, widths, x, bmargins, pageCounterStart, cursor, false);
		// Right edge of the last column: offsets 0, 100, 250 with widths 100, 150, 80 give 330.
		int totalWidth = offsets[numCols - 1] + widths[numCols - 1];
		int descent = toolkit.getFontMetrics(bodyFont).getDescent() + 1;
		int height = toolkit.getFontMetrics(bodyFont).getHeight() + 1;
		int headHeight = toolkit.getFontMetrics(headFont).getHeight() + 1;
		cursor += 2;
		int tmpCursor = cursor;

		for (int bg = 0; bg < pageCounter; bg++) {
			Vector pageDrawables = drawables[bg];
		}

		for (int i = 0; i <= pageCounter; i++) {
			Vector pageDrawables = drawables[i];
			if (pageDrawables != null) {
				int size = pageDrawables.size();
				int pi = 0;
				int oldY = -1;
				// The row counter restarts on each page: y values 100, 100, 115, 130 count as rows
				// 1, 1, 2, 3, so only the 115 row is shaded.
				int counter = 0;
				for (int j = 0; j < size; j++) {
					StringDrawable s = (StringDrawable) pageDrawables.elementAt(j);
					Font f = s.getFont();
					int y = s.y + toolkit.getFontMetrics(f).getDescent() + toolkit.getFontMetrics(f).getLeading();

					int ht = toolkit.getFontMetrics(f).getHeight();
					pi = s.page;
					if (barDrawables[pi] == null) {
						barDrawables[pi] = new Vector();
					}
					// a new row starts whenever the baseline changes
					if (oldY != y) {
						counter++;
						oldY = y;
					}

					if (counter % 2 == 0) {

						// One rectangle is added per string on the row, so cells of one row add
						// identical overlapping bands.
						FillRectDrawable fd = new FillRectDrawable(x - 1, y - ht, totalWidth, ht, greenBarColor, pi);
						barDrawables[pi].addElement(fd);
					}
				}
			}
		}
	}

	public void drawSelf(Graphics g, int pi) {
		int size;

		try {
			size = barDrawables[pi].size();
		} catch (NullPointerException e) {
			size = 0;
			barDrawables[pi] = new Vector();
		}
		for (int i = 0; i < size; i++) {
			Drawable b = (Drawable) barDrawables[pi].elementAt(i);
			b.drawSelf(g, pi);
		}
		super.drawSelf(g, pi);
	}
}
