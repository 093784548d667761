/*
 * Draws grid lines over a table laid out by SimpleTableDrawable. For each page that has cell
 * strings, the constructor stores in lineDrawables a horizontal line under the header, one under
 * each string, then a vertical line left of every column and a closing one at the right edge, all
 * as LineDrawables. drawSelf paints the superclass text first and the page's lines after it.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Draws a table with grid lines around the rows and columns.
 */

public class GridTableDrawable extends SimpleTableDrawable {

	/**
	 * Indexed by page number; holds only LineDrawables, which the casts below rely on.
	 */
	Vector[] lineDrawables = new Vector[1024];

	/**
	 * This is to make the first header line's bottom match up with the grid lines on the columns.
	 */
	int GRID_HEAD_PAD = 1;

	public GridTableDrawable(TableModel model, Font headFont, Font bodyFont, int[] widths, int x, Rectangle bmargins, int pageCounterStart,
			int cursor) {
		super(model, headFont, bodyFont, widths, x, bmargins, pageCounterStart, cursor, true);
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
				// draw first header line.
				int headLeading = 0;
				int headDescent = toolkit.getFontMetrics(headFont).getDescent();
				// Uses the constructor's cursor, moved down by 2, for every page, so the header
				// line sits at the same height on each page.
				LineDrawable l = new LineDrawable(x - 1, cursor + headLeading + headDescent - GRID_HEAD_PAD, x + totalWidth, cursor + headLeading
						+ headDescent - GRID_HEAD_PAD, Color.black, i);

				if (lineDrawables[i] == null) {
					lineDrawables[i] = new Vector();
				}

				lineDrawables[i].addElement(l);

				int size = pageDrawables.size();
				int pi = 0;
				for (int j = 0; j < size; j++) {
					StringDrawable s = (StringDrawable) pageDrawables.elementAt(j);
					Font f = s.getFont();
					// Bottom of the string's text line, baseline plus descent plus leading;
					// strings of one row share it, so each adds a line at the same y.
					int y = s.y + toolkit.getFontMetrics(f).getDescent() + toolkit.getFontMetrics(f).getLeading();
					pi = s.page;
					l = new LineDrawable(x - 1, y, x + totalWidth, y, Color.black, pi);

					if (lineDrawables[pi] == null) {
						lineDrawables[pi] = new Vector();
					}
					lineDrawables[pi].addElement(l);
				}

				// add column lines, assuming there is at least one line drawable on the page.
				int b = -1;
				Drawable d = null;
				while (d == null) {
					d = (Drawable) lineDrawables[pi].elementAt(++b);
				}

				LineDrawable l1 = (LineDrawable) lineDrawables[pi].elementAt(b);
				LineDrawable l2 = (LineDrawable) lineDrawables[pi].elementAt(size - 1);
				// Column lines run down from the header line by the y gap between the first line
				// in the page's list and the element at index size - 1.
				int tabHeight = l2.y1 - l1.y1;

				int topY = cursor + headLeading + headDescent - GRID_HEAD_PAD;
				for (int w = 0; w < numCols; w++) {
					// Lines sit 2 pixels left of each column start: with x 50, offsets 0, 100 and
					// widths 100, 80 they fall at 48 and 148, and the closing line at 230, where
					// the horizontal lines end.
					l = new LineDrawable(x + offsets[w] - 2, topY, x + offsets[w] - 2, topY + tabHeight, Color.black, pi);
					lineDrawables[pi].addElement(l);
				}
				// draw last line here.
				l = new LineDrawable(x + offsets[numCols - 1] + widths[numCols - 1], topY, x + offsets[numCols - 1] + widths[numCols - 1], topY
						+ tabHeight, Color.black, pi);
				lineDrawables[pi].addElement(l);
			}
		}
	}

	public void drawSelf(Graphics g, int pi) {
		super.drawSelf(g, pi);
		int size;

		try {
			size = lineDrawables[pi].size();
		} catch (NullPointerException e) {
			size = 0;
			lineDrawables[pi] = new Vector();
		}
		for (int i = 0; i < size; i++) {
			Drawable l = (Drawable) lineDrawables[pi].elementAt(i);
			l.drawSelf(g, pi);
		}
	}
}
