package pams.misc.printing;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Lays a table model out as text: a header line of column names, then one line per row, each
 * column starting at its offset (the sum of the widths before it). When a row would pass the
 * bottom of the body area the table goes on at the top of the next page under a repeated header.
 * The text of each page is kept in drawables[page]; pageCounter and cursor end where the table
 * ends, so the print module carries on from there.
 */
public class SimpleTableDrawable implements Drawable
{
	/**
	 * One entry per page index, created on first use; page numbers must stay below 1024.
	 */
	Vector[] drawables = new Vector[1024];
	int[] widths;
	int[] offsets;
	int numCols;
	int x;
	int pageCounterStart;
	int pageCounter;
	int cursor;
	/**
	 * Extra space under each line, so the rules of a grid don't touch the text.
	 */
	int rowPad;
	private int startCursor;

	public SimpleTableDrawable(TableModel model, Font headFont, Font bodyFont, int[] widths, int x, Rectangle bmargins, int pageCounterStart,
			int cursor, boolean padRows)
	{
		this.widths = widths;
		this.x = x;
		this.pageCounterStart = pageCounterStart;
		this.pageCounter = pageCounterStart;
		this.startCursor = cursor;
		this.rowPad = padRows ? 2 : 0;
		numCols = model.getColumnCount();
		offsets = new int[numCols];
		// Offsets are running sums: widths {50, 80, 40} give offsets {0, 50, 130}. widths needs at
		// least numCols - 1 entries.
		for (int c = 1; c < numCols; c++) {
			offsets[c] = offsets[c - 1] + widths[c - 1];
		}
		int headHeight = toolkit.getFontMetrics(headFont).getHeight() + rowPad;
		int bodyHeight = toolkit.getFontMetrics(bodyFont).getHeight() + rowPad;
		int bottom = (int) (bmargins.getY() + bmargins.getHeight());

		// cursor is a baseline: it moves down a line height before the line is placed, so the text
		// sits inside its line.
		this.cursor = cursor + headHeight;
		addHeader(model, headFont);
		for (int r = 0; r < model.getRowCount(); r++) {
			// The check comes before each row, so a page ends on the last row that fits above
			// bottom.
			if (this.cursor + bodyHeight > bottom) {
				pageCounter++;
				// A continued page starts at the top margin, not at the cursor the table began on.
				this.cursor = (int) bmargins.getY() + headHeight;
				addHeader(model, headFont);
			}
			this.cursor += bodyHeight;
			for (int c = 0; c < numCols; c++) {
				Object value = model.getValueAt(r, c);
				// Null cells print as empty text.
				add(value == null ? "" : value.toString(), bodyFont, c);
			}
		}
	}

	private void addHeader(TableModel model, Font headFont)
	{
		for (int c = 0; c < numCols; c++) {
			add(model.getColumnName(c), headFont, c);
		}
	}

	private void add(String text, Font font, int column)
	{
		StringDrawable s = new StringDrawable(text, font, Color.black);
		s.setPosition(x + offsets[column], cursor, pageCounter);
		if (drawables[pageCounter] == null) {
			drawables[pageCounter] = new Vector();
		}
		drawables[pageCounter].addElement(s);
	}

	public void drawSelf(Graphics g, int pi)
	{
		if (pi < 0 || pi >= drawables.length || drawables[pi] == null) return;
		for (int i = 0; i < drawables[pi].size(); i++) {
			((Drawable) drawables[pi].elementAt(i)).drawSelf(g, pi);
		}
	}

	/**
	 * How far the cursor moved from where the table began.
	 */
	public int getHeight()
	{
		return cursor - startCursor;
	}

	public int getPageLength()
	{
		return pageCounter - pageCounterStart + 1;
	}
}
