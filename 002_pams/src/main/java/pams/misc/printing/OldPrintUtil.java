/*
 * Lays out report text, table cells, header strings, rectangles and lines as entries in in-memory
 * lists, all placed on one tall virtual strip where page n covers y from n*PAGE_HEIGHT to
 * (n+1)*PAGE_HEIGHT. A shared cursor field marks where the next flowing body item goes, and it
 * jumps to the next band when an item would cross a band edge or reach the bottom margin. Callers
 * lay out all content first and then call print(), after which the printer job calls
 * print(Graphics, PageFormat, int) once per page index. That callback counts pages from the lowest
 * body baseline, then draws the page number and date, the rectangles inside the band, the header
 * entries at unshifted positions and the lines tagged for that page. It then draws body text
 * shifted up by pageIndex*PAGE_HEIGHT. Tables are laid out cell by cell through the positioned
 * paintString, and their header row is repeated whenever a row moves to a new page.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

/**
 * The instance is passed to the printer job as its Printable, so the job keeps calling
 * print(Graphics, PageFormat, int) with rising page indexes until NO_SUCH_PAGE is returned.
 */
public class OldPrintUtil implements Pageable, Printable
{
	/*---Instance Variables---*/
	public int tMargin = 10;
	public int lMargin = 20;
	public int bMargin = 15;
	public int rMargin = 20;
	/**
	 * Body y values are absolute strip positions, so y / PAGE_HEIGHT is the page index; with 820,
	 * y=900 falls on page 1.
	 */
	public int PAGE_HEIGHT = 820;
	public int PAGE_WIDTH = 630;
	/**
	 * getNumberOfPages divides by this rather than PAGE_HEIGHT, so the two must stay equal, as the
	 * landscape constructor keeps them.
	 */
	public int PIXELS_PER_PAGE = PAGE_HEIGHT;
	/**
	 * Top of the next flowing body line or table row, in absolute strip coordinates; it starts 20
	 * pixels below the top margin.
	 */
	public int cursor = tMargin + 20;
	/**
	 * Next baseline slot for justified header strings, which print draws unshifted and so repeats
	 * on every page.
	 */
	public int headerCursor = tMargin + 20;
	public int lineSpacing = 0;
	/**
	 * Top edge of the header border box; the field initializer runs before the constructor, so it
	 * keeps the portrait start value.
	 */
	public int absoluteTop = headerCursor;
	/**
	 * Body entries drawn with the page offset; rectObjects holds fills, headerObjects holds
	 * per-page header text, and lines holds int[5] {x, y, x2, y2, page}.
	 */
	protected Vector objects = new Vector();
	protected Vector rectObjects = new Vector();
	protected Vector headerObjects = new Vector();
	protected Vector footerObject = new Vector();
	protected Vector rects = new Vector();
	protected Vector lines = new Vector();
	/**
	 * Tags compared against each entry's type; TEXT and RECT entries are created here, and COMP
	 * entries are measured through their object's height.
	 */
	protected static String TEXT = "TEXT";
	protected static String TABLE = "TABLE";
	protected static String COMP = "COMP";
	protected static String RECT = "RECT";
	public Color currentColor = Color.black;
	public boolean drawHeaderBorder = false;
	public boolean firstBodyLineDrawn = false;
	public boolean drawGridLines = false;
	public boolean printDate = true;
	/**
	 * The formatted date is set when the class loads and refreshed when page 0 prints, so all
	 * pages of one job show the same time.
	 */
	private static SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
	private static Date date = new Date();
	private static String dateString = s.format(date);
	
	/*---Constants---*/
	public static final int PORTRAIT = 1;
	public static final int LANDSCAPE = 0;
	/**
	 * Handed to PageFormat.setOrientation, whose LANDSCAPE and PORTRAIT values are 0 and 1,
	 * matching the constants above.
	 */
	private int orientation = PORTRAIT;
	public static final String LEFT = "LEFT";
	public static final String CENTER = "CENTER";
	public static final String RIGHT = "RIGHT";
	/**
	 * Cell or header text equal to "true" prints as this string, and "false" prints as nothing.
	 */
	public String TRUE_CHAR = "*";

	/**
	 * Style 1 underlines only the text's width; style 2 draws a rule from the left margin to
	 * PAGE_WIDTH minus the right margin.
	 */
	public static final int NO_UNDERLINE = 0;
	public static final int UNDERLINE_TEXT = 1;
	public static final int UNDERLINE_ALL = 2;

	/*---Constructors---*/
	private boolean printStandard = true;
	/** 
	 * When printStandard is set, the page number and date are drawn on every page.
	 */
	public OldPrintUtil(boolean printStandard, int orientation)
	{
		this.printStandard = printStandard;
		// Any value other than LANDSCAPE keeps the portrait geometry, but the raw value is still
		// stored and passed to the page format.
		if(orientation == LANDSCAPE)
		{
			// The cursors are recomputed because the field initializers used the portrait top
			// margin.
			tMargin = 20;
			lMargin = 50;
			bMargin = 15;
			rMargin = 80;
			PAGE_HEIGHT = 652;
			PAGE_WIDTH = 800;
			PIXELS_PER_PAGE = PAGE_HEIGHT;
			cursor = tMargin + 20;
			headerCursor = tMargin + 20;
		}

		this.orientation = orientation;
	}

	/**
	 * Clears only body text and rectangles; header entries, lines and alternate-row marks persist,
	 * and headerCursor goes to a fixed 40.
	 */
	public void init()
	{
		objects.clear();
		rectObjects.clear();
		cursor = tMargin + 20;
		headerCursor = 40;
	}

	/**
	 * Any exception from the job, including PrinterException, is written to standard output and
	 * not rethrown; elapsed time is shown in whole seconds.
	 */
	public void print()
	{
		long startTime = System.currentTimeMillis();
		PrinterJob pj = PrinterJob.getPrinterJob();
		try
		{
			pj.setPageable(this);

			pj.setPrintable(this);

			pj.print();
		}
		catch(Exception e)
		{
			System.out.println(e.toString() + ": " + e.getMessage());
		}
		long endTime = System.currentTimeMillis();
		System.out.println("TIME WITH TRUNC: " + (endTime - startTime) / 1000);
	}

	public void paintString(String text, Font font, String justification)
	{
		paintString(text, font, justification, NO_UNDERLINE, false);
	}

	public void paintString(String text, Font font, String justification, int underlineStyle)
	{
		paintString(text, font, justification, underlineStyle, false);
	}

	/**
	 * Flowing text goes at the left margin, or is justified at print time, and the cursor then
	 * advances by ascent plus lineSpacing.
	 */
	public void paintString(String text, Font font, String justification, int underlineStyle, boolean pageBreak)
	{
		if(pageBreak)pageBreak(font);
		int lineHeight = getFontHeight(font);
		// The very first flowing body line pushes the cursor down one extra line height, once per
		// instance, because init does not reset this flag.
		if(!firstBodyLineDrawn)
		{
			firstBodyLineDrawn = true;
			cursor += lineHeight;
		}
		
		int y = cursor;
		
		int height = getFontHeight(font) + lineSpacing;

		// With height 820 and bottom margin 15, y=810 with ascent 14 spans bands 0 and 1 and
		// breaks. y=800 stays in band 0 but is not below 820-10-15=795, so the third branch breaks
		// as well.
		int begPage = y / PAGE_HEIGHT;
		int endPage = (y + height) / PAGE_HEIGHT;
		if(begPage != endPage)
		{
			pageBreak(font);
			System.out.println("1:" + text);
		}
		else if(y < (((endPage + 1) * PAGE_HEIGHT) - tMargin) - bMargin)
		{
			System.out.println("2:" + text);
		}
		else
		{
			pageBreak(font);
			System.out.println("3:" + text);
		}

		// The stored y is a baseline one ascent below the cursor, so the text's top sits at the
		// cursor.
		Line line = new Line(TEXT, text, null, font, lMargin, cursor + lineHeight, justification, underlineStyle);
		int testHeight = (int)font.getLineMetrics("TEST", new FontRenderContext(new AffineTransform(), false, false)).getHeight();
		line.color = currentColor;
		Toolkit tk  = Toolkit.getDefaultToolkit();
		int toolkitHeight = tk.getFontMetrics(font).getHeight();
int toolkitTextHeight = tk.getFontMetrics(font).getHeight();
int fontHeight = getFontHeight(font);
		objects.addElement(line);
		cursor += (fontHeight + lineSpacing);
		
	}
	
	Toolkit tk = Toolkit.getDefaultToolkit();
	/**
	 * Only the ascent is used, without descent or leading, so every vertical step in this class is
	 * ascent-based.
	 */
	public int getFontHeight(Font f)
	{


		return tk.getFontMetrics(f).getAscent();

	}
	
	/**
	 * The caller picks the page; print draws the line only on that page index and reduces each y
	 * by PAGE_HEIGHT while it exceeds it, so y=1700 becomes 60.
	 */
	public void drawLine(int x, int y, int x2, int y2, int page)
	{
		int[] line = new int[5];
		line[0] = x;
		line[1] = y;
		line[2] = x2;
		line[3] = y2;
		line[4] = page;
		lines.addElement(line);
	}
	
	public void paintString(String text, Font font, int x, int y, String justification, int underlineStyle)
	{
		paintString(text, font, x, y, justification, underlineStyle, null);
	}
	
	/**
	 * Here y is an absolute baseline. The cursor is moved only when the text is relocated to the
	 * next page. A non-null dim makes print draw a cell box.
	 */
	public void paintString(String text, Font font, int x, int y, String justification, int underlineStyle, Dimension dim)
	{
		
		int height = getFontHeight(font);


		int begPage = y / PAGE_HEIGHT;
		int endPage = (y + height) / PAGE_HEIGHT;
		// The next-page position is the start of the page after begPage's band, plus one pixel,
		// the top margin and the text height.
		int begNextPagePos = (begPage * PAGE_HEIGHT) + PAGE_HEIGHT + 1 + tMargin + height;
		
		if(begPage != endPage)
		{
			y = begNextPagePos;
			cursor = y;
			System.out.println("1:" + text + " Y: " + y + "beg: " + begNextPagePos + " Curs: " + cursor);
		}
		else if(y - height < (((endPage + 1) * PAGE_HEIGHT) - tMargin) - bMargin)
		{
			System.out.println("2:" + text + "Y: " + y);
		}
		else
		{
			// Text in the bottom margin lands one more ascent below the straddling case, and the
			// cursor follows it.
			cursor = begNextPagePos + height;
			y = cursor;
			System.out.println("3:" + text + "beg: " + begNextPagePos);
		}
		Line line = new Line(TEXT, text, null, font, x, y, justification, underlineStyle);
		int lineHeight = (int)font.getLineMetrics("TEST", new FontRenderContext(new AffineTransform(), false, false)).getHeight();
		line.dim = dim;
		objects.addElement(line);
		line.color = currentColor;
	}

	/**
	 * Same page test as the positioned paintString, but when a table cell lands in the bottom
	 * margin, the column header row is drawn on the new page before the cell is placed beneath it.
	 */
	public void paintString(String text, 
	Font font, 
	int x, 
	int y, 
	String justification, 
	int underlineStyle, 
	Dimension dim, 
	boolean drawGreen, 
	Vector head, 
	Font dataFont, 
	Font headFont, 
	int[] widths, 
	int begIndex, 
	int endIndex)
	{
		
		int height = getFontHeight(font);
		int headFontHeight = getFontHeight(headFont);

		int begPage = y / PAGE_HEIGHT;
		int endPage = (y + height) / PAGE_HEIGHT;
		// The relocated baseline here is the band start plus only the top margin, with no extra
		// pixel or ascent.
		int begNextPagePos = (begPage * PAGE_HEIGHT) + PAGE_HEIGHT + tMargin;
		
		if(begPage != endPage)
		{
			y = begNextPagePos;
			cursor = y;
			System.out.println("1:" + text + "Y: " + y + "beg: " + begNextPagePos);

			
		}
		else if(y < (((endPage + 1) * PAGE_HEIGHT) - tMargin) - bMargin)
		{
			System.out.println("2:" + text + "Y: " + y);
		}
		else
		{
			y = begNextPagePos;
			cursor = y;
			System.out.println("3:" + text + "beg: " + begNextPagePos);
// Repeat the table header at the top of the new page
int hx = lMargin;
// Each header is fitted to its column width in pixels and drawn one header ascent below the new
// top with a full-width rule, and x steps by the column widths.
for(int e = begIndex;e<=endIndex;e++)
{
	String htext = truncate(headFont, head.elementAt(e).toString(), widths[e]);
	if(htext.equals("true"))
	{
		htext = TRUE_CHAR;
	}
	else if(text.equals("false"))
	{
		htext = "";
	}

	paintString(htext, headFont, hx, (y + headFontHeight), "LEFT", 2);


	hx += widths[e];
}
if(!drawGridLines)
{

}
// Skips past the header row plus 2 pixels, then puts the cell baseline one data ascent below the
// cursor.
cursor += headFontHeight + lineSpacing + 2;
y = cursor + height;
		}
		Line line = new Line(TEXT, text, null, font, x, y, justification, underlineStyle);
		int lineHeight = (int)font.getLineMetrics("TEST", new FontRenderContext(new AffineTransform(), false, false)).getHeight();
		line.dim = dim;
		line.drawGreen = drawGreen;
		objects.addElement(line);
		line.color = currentColor;
	}

	/**
	 * Moves the cursor to the top margin of the next band; cursor 900 gives band 1, so
	 * 1640+10=1650.
	 */
	public void pageBreak(Font f)
	{
		int y = cursor;
		int begPage = y / PAGE_HEIGHT;
		cursor = ((begPage + 1) * PAGE_HEIGHT) + tMargin;
	}

	public int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths, boolean drawGreen)
	{
		// The column range defaults to 0 through head.size()-1, so widths needs an entry per
		// header.
		return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, drawGreen);
	}

	public int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths)
	{
		return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, false);
	}

	public int[] paintTable(TableModel mod, Font dataFont, Font headFont, int[] widths, boolean gridLines)
	{
		return paintTable(mod, dataFont, headFont, widths, gridLines, false);
	}

	/**
	 * Copies column names and each cell's toString into Vectors; a null cell becomes "" through
	 * the caught NullPointerException. drawGridLines stays set for later tables.
	 */
	public int[] paintTable(TableModel mod, Font dataFont, Font headFont, int[] widths, boolean gridLines, boolean drawGreen)
	{
		drawGridLines = gridLines;
		Vector head = new Vector();
		Vector data = new Vector();
		int size = mod.getColumnCount();
		for(int i = 0;i < size;i++)
		{
			head.addElement(mod.getColumnName(i));
		}

		int rowCount = mod.getRowCount();
		for(int j = 0;j < rowCount;j++)
		{
			Vector row = new Vector();
			for(int h = 0;h < size;h++)
			{
				String val;
				try
				{
					val = mod.getValueAt(j, h).toString();
				}
				catch(NullPointerException e)
				{
					val = "";
				}
				row.addElement(val);
			}
			data.addElement(row);
		}

		return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, drawGreen);
	}

	public int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths, boolean gridLines, boolean drawGreen)
	{
		drawGridLines = gridLines;
		return paintTable(data, head, dataFont, headFont, widths, 0, head.size() - 1, drawGreen);
	}

	public int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths, int begIndex, int endIndex)
	{
		return paintTable(data, head, dataFont, headFont, widths, begIndex, endIndex, false);
	}

	/**
	 * Returns {top of the first data row, cursor after the last row}. Each row first checks the
	 * page. The header row is drawn before row 0 and after any page change, and a page break is
	 * taken only when the row straddles or is past the bottom margin.
	 */
	public int[] paintTable(Vector data, Vector head, Font dataFont, Font headFont, int[] widths, int begIndex, int endIndex, boolean drawGreen)
	{
		int[] returnVal = new int[2];
		returnVal[0] = cursor;
		int len = head.size();
		int x = lMargin;
		int y = cursor;
		int headFontHeight = getFontHeight(headFont);

		int size = data.size();
		int height = getFontHeight(dataFont);
		for(int i = 0;i < size;i++)
		{
			y = cursor;

			int begPage = y / PAGE_HEIGHT;
			int endPage = (y + height) / PAGE_HEIGHT;
			// Example with ascent 12 and bottom margin 15: cursor 800 neither straddles nor
			// exceeds 805, so no header is drawn; cursor 806 exceeds it and breaks to 830.
			if(begPage != endPage || i == 0
			|| y > ((begPage * PAGE_HEIGHT) + PAGE_HEIGHT) - bMargin)
			{
				if(begPage != endPage || y > ((begPage * PAGE_HEIGHT) + PAGE_HEIGHT) - bMargin)
				{
					pageBreak(headFont);
				}
				x = lMargin;
				y = cursor;


				for(int e = begIndex;e<=endIndex;e++)
				{
					String text = truncate(headFont, head.elementAt(e).toString(), widths[e]);
					if(text.equals("true"))
					{
						text = TRUE_CHAR;
					}
					else if(text.equals("false"))
					{
						text = "";
					}


					paintString(text, headFont, x, (y + headFontHeight), LEFT, 2);


					x += widths[e];
				}
				if(!drawGridLines)
				{

				}
				cursor += headFontHeight + lineSpacing + 2;
			}


			Vector row = (Vector)data.elementAt(i);
			y = cursor;
			x = lMargin;
			if(i == 0)returnVal[0] = y;

			int length = row.size();
			int dataFontHeight = getFontHeight(dataFont);
			for(int e = begIndex;e<=endIndex;e++)
			{
				// Cells equal to "true" or "false" are mapped as in headers, and all other cells
				// are padded or cut to the column's pixel width.
				String text = row.elementAt(e).toString();

				if(text.equals("true"))
				{
					text = TRUE_CHAR;
				}
				else if(text.equals("false"))
				{
					text = "";
				}
				else
				{
					text = truncate(dataFont, row.elementAt(e).toString(), widths[e]);
				}

				// Grid lines without green box every cell; green fills cells of even rows (0, 2,
				// ...); otherwise no box. The box is one row high: data ascent plus lineSpacing.
				Dimension dim = null;
				if(drawGridLines && !drawGreen)
				{
					dim = new Dimension(widths[e], dataFontHeight + lineSpacing);
				}
				else if(drawGreen && i % 2 == 0)
				{
					dim = new Dimension(widths[e], dataFontHeight + lineSpacing);
				}
				paintString(text, dataFont, x, (y + dataFontHeight), LEFT, 0, dim, drawGreen, head, dataFont, headFont, widths, begIndex, endIndex);
				x += widths[e];
			}

			cursor += dataFontHeight + lineSpacing;
		}

		returnVal[1] = cursor;
		// Alternate-row marks apply only until the end of one table layout.
		alterVec.clear();

		return returnVal;
	}

	/**
	 * Stacks header lines, advancing by ascent plus spacing plus 30% of the ascent: ascent 10
	 * moves 13. Body cursor and top margin are pushed below the header, so page breaks also start
	 * under it.
	 */
	public void drawHeaderString(String text, Font f, String justification)
	{
		int height = getFontHeight(f);
		Line line = new Line(TEXT, text, null, f, lMargin, headerCursor + height, justification, NO_UNDERLINE);
		line.color = currentColor;
int baseline = (int)(height * 0.3);
		headerObjects.addElement(line);
		headerCursor += height + lineSpacing + baseline;
		if(cursor < headerCursor)cursor = headerCursor + 5;
		if(tMargin < headerCursor)tMargin = headerCursor + 5;
	}

	public void drawHeaderString(String text, Font f, int x, int y)
	{
		drawHeaderString(text, f, x, y, NO_UNDERLINE);
	}

	/**
	 * The header slot grows only if this entry ends lower; the top margin then equals it exactly,
	 * without the 5-pixel gap used above.
	 */
	public void drawHeaderString(String text, Font f, int x, int y, int underlineStyle)
	{
		int height = getFontHeight(f);
		Line line = new Line(TEXT, text, null, f, x, y + height, LEFT, underlineStyle);
		headerObjects.addElement(line);
		line.color = currentColor;
		int tempHeaderCursor = y + height + lineSpacing;
		if(headerCursor < tempHeaderCursor)
		{
			headerCursor = tempHeaderCursor;
			tMargin = headerCursor;
		}
		if(cursor < headerCursor)cursor = headerCursor;
	}

	/**
	 * The size is stored as {width, height}; print fills the rectangle only on the page whose band
	 * wholly contains it.
	 */
	public void fillRect(Color c, int x, int y, int width, int height)
	{
		rectObjects.addElement(new Line(RECT, c, new int[]{width, height}, x, y));
	}

	public boolean indexInAlter(int n)
	{
		int size = alterVec.size();
		for(int i = 0;i<size;i++)
		{
			Integer o = (Integer)alterVec.elementAt(i);
			if(o.intValue() == n)return true;
		}
		return false;
	}

	/**
	 * Sums point size plus 30% of it per header entry, using font size rather than the ascent used
	 * in layout.
	 */
	public int getHeaderHeight()
	{
		int size = headerObjects.size();
		int height = 0;
		for(int i = 0;i < size;i++)
		{
			Line l = (Line)headerObjects.elementAt(i);
			int fontHeight = ((Font)l.param).getSize();
			height = height +  fontHeight + (int)(fontHeight * 0.3);
		}
		return height;
	}

	private Vector alterVec = new Vector();
	private Font alterFont;
	/**
	 * One alternate font is shared, so the latest call sets the font for every row mark.
	 */
	public void alterTableFormat(int row, Font f)
	{
		alterVec.addElement(new Integer(row));
		alterFont = f;
	}

	/**
	 * Pages are the ceiling of the largest body baseline over PIXELS_PER_PAGE: max 1650 gives 2
	 * remainder 10, so 3 pages. No body entries gives 0, and rectangles, lines and headers never
	 * add pages.
	 */
	public int getNumberOfPages()
	{
		int size = objects.size();

		int max = 0;
		for(int i = 0;i < size;i++)
		{
			Line line = (Line)objects.elementAt(i);
			int height = 0;
			if(line.type.equals(TEXT))
			{
				height = ((Font)line.param).getSize();
				int y = line.y;
				int pos = height + y + lineSpacing;
				if(y > max)max = y;
			}
			else if(line.type.equals(COMP))
			{
				height = line.object.getHeight();
				int y = line.y;
				int pos = height + y + lineSpacing;
				if(y > max)max = y;
			}
		}
		int numberPages = max / PIXELS_PER_PAGE;
		if(max % PIXELS_PER_PAGE != 0)numberPages++;
		return numberPages;
	}

	public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException
	{
		throw new UnsupportedOperationException("Method getPageFormat() not yet implemented.");
	}

	public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException
	{
		throw new UnsupportedOperationException("Method getPrintable() not yet implemented.");
	}

	/**
	 * The clip and paper imageable area start at 0,0 and extend 500 past the page size; pages past
	 * the count return NO_SUCH_PAGE before drawing.
	 */
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
	{
		int numPages = getNumberOfPages();
		
		graphics.setClip(0, 0, PAGE_WIDTH + 500, PAGE_HEIGHT + 500);
		Paper paper = new Paper();
		paper.setImageableArea(0.0f, 0.0f, PAGE_WIDTH + 500, PAGE_HEIGHT + 500);
		pageFormat.setPaper(paper);
		pageFormat.setOrientation(orientation);
		if(pageIndex >= numPages)return Printable.NO_SUCH_PAGE;
		// The band limits use the current margins, which header strings may have raised.
		int currentPageBeg = (pageIndex * PAGE_HEIGHT) + tMargin;
		int currentPageEnd = ((pageIndex + 1) * PAGE_HEIGHT) - bMargin;
		if(printStandard)
		{
			graphics.setColor(Color.blue);
			graphics.setFont(standardFont);
			// Drawn in the 8-point standard font at a fixed y of 50, near the right margin, with
			// the date near the left.
			graphics.drawString("Page: " + (pageIndex + 1) + " of " + numPages, PAGE_WIDTH - rMargin - 45, 50);
			if(pageIndex == 0)dateString = s.format(new Date());
			if(printDate)graphics.drawString(dateString, lMargin + 8, 50);
			graphics.setColor(Color.black);
		}
		/*---Beginning Rectangle Portion---*/
		int rectCount = rectObjects.size();
		for(int i = 0;i<rectCount;i++)
		{
			Line line = (Line)rectObjects.elementAt(i);
			int y = line.y;
			int newY = 0;
			int x = 0;
			int height = 0;
			int width = 0;

			x = line.x;
			height = ((int[])line.param)[1];
			width = ((int[])line.param)[0];
			int pos = line.y + height;
			// A rectangle is drawn only when both its top and bottom fall inside this page's band;
			// it is shifted up by the pages before this one, like the body text.
			if(pos <= currentPageEnd && y <= currentPageEnd && pos >= currentPageBeg && y >= currentPageBeg)
			{
				Color fillColor = line.color;
				Color temp = graphics.getColor();
				graphics.setColor(fillColor);
				graphics.fillRect(x, y - pageIndex * PAGE_HEIGHT, width, height);
				graphics.setColor(temp);
			}
		}
		/*---End Rectangle Portion---*/
		/*---Beginning Header Text Portion---*/
		int headerCount = headerObjects.size();
		for(int i = 0;i<headerCount;i++)
		{
			Line line = (Line)headerObjects.elementAt(i);
			int y = line.y;
			int pos = getPos(line);
			if(line.type.equals(TEXT))
			{
				graphics.setFont((Font)line.param);
				int yPos = line.y;
				int xPos = line.x;
				FontMetrics fm = graphics.getFontMetrics((Font)line.param);
				int width = fm.stringWidth(line.text);
				// Justification is compared by reference, so callers must pass the LEFT, CENTER or
				// RIGHT constants or equal string literals. CENTER ignores margins, while RIGHT
				// aligns to the right margin.
				if(line.justification == CENTER)
				{
					xPos = (PAGE_WIDTH / 2) - (width / 2);
				}
				else if(line.justification == RIGHT)
				{
					xPos = PAGE_WIDTH - rMargin - width;
				}
				graphics.setColor(line.color);
				graphics.drawString(line.text, xPos, yPos);
				switch(line.underlineStyle)
				{
				case 1:
					graphics.drawLine(xPos, yPos + 2, xPos + width, yPos + 2);
					break;
				case 2:
					graphics.drawLine(lMargin, yPos + 1, PAGE_WIDTH - rMargin, yPos + 1);
					break;
				default:
					break;
				}
			}
		}
		/*---End Header Text Portion---*/
		graphics.setColor(Color.black);
		/*---Beginning Line Portion---*/
		int lineCount = lines.size();
		for(int i = 0;i < lineCount;i++)
		{
			int[] linePoints = (int[])lines.elementAt(i);
			int page = linePoints[4];
			if(page == pageIndex)
			{
				int startY = linePoints[1];
				int endY;
				// Reduces absolute y to page-relative y: 1700 minus 820 twice gives 60.
				while(startY > PAGE_HEIGHT)
				{
					startY -= PAGE_HEIGHT;
				}
				endY = linePoints[3];
				while(endY > PAGE_HEIGHT)
				{
					endY -= PAGE_HEIGHT;
				}
				graphics.drawLine(linePoints[0], startY, linePoints[2], endY);
			}
		}
		/*---End Line Portion---*/
		/*---Beginning Main Body Text Portion---*/
		int offset = -pageIndex * PAGE_HEIGHT;
		Vector clone = (Vector)objects.clone();
		int size = clone.size();
		// objects is non-empty here, since an empty list yields zero pages and the method has
		// already returned.
		Line line = (Line)clone.elementAt(0);
		int y = line.y;
		int pos = getPos(line);
		int newY = 0;
		int x = 0;
		int height = 0;
		int width = 0;
		for(int i = 0;i < size;i++)
		{
			line = (Line)clone.elementAt(i);
			y = line.y;
			pos = getPos(line);

			// Text starting with '&' is drawn in the alternate font
			char firstChar = ' ';
			// Text starting with '&' is drawn in the alternate font with its first and last
			// characters removed, so "&Total;" prints "Total"; width and box still use the entry's
			// own font and full text.
			if(!(line.text.length() == 0))firstChar = line.text.charAt(0);
			if(line.type.equals(TEXT))
			{
				graphics.setFont((Font)line.param);
				if(!(line.text.length() == 0) && firstChar == '&')graphics.setFont(alterFont);
				int yPos = line.y;
				int xPos = line.x;
				FontMetrics fm = graphics.getFontMetrics((Font)line.param);
				width = fm.stringWidth(line.text);
				if(line.justification == CENTER)
				{
					xPos = (PAGE_WIDTH / 2) - (width / 2);
				}
				else if(line.justification == RIGHT)
				{
					xPos = PAGE_WIDTH - rMargin - width;
				}
				if(line.dim != null)
				{
					if(!line.drawGreen)
					{
						// The box top is the baseline minus the font's point size, and the fill
						// uses the same geometry in green.
						graphics.drawRect(xPos - 1, 
						yPos + (offset) - ((Font)line.param).getSize(), 
						(int)line.dim.getWidth(), 
						(int)line.dim.getHeight());
					}
					else
					{
						graphics.setColor(Color.green);
						graphics.fillRect(xPos - 1, 
						yPos + (offset) - ((Font)line.param).getSize(), 
						(int)line.dim.getWidth(), 
						(int)line.dim.getHeight());
					}
				}
				graphics.setColor(line.color);
				if(firstChar == '&' && line.text.length() > 1)
				{
					graphics.drawString(line.text.substring(1, line.text.length() - 1), xPos, yPos + offset);
				}
				else
				{
					graphics.drawString(line.text, xPos, yPos + offset);
				}
				switch(line.underlineStyle)
				{
				case 1:
					graphics.drawLine(xPos, yPos + offset + 2, xPos + width, yPos + offset + 2);
					break;
				case 2:
					graphics.drawLine(lMargin, yPos + offset + 1, PAGE_WIDTH - rMargin, yPos + offset + 1);
					break;
				default:
					break;
				}
			}
		}
		/*---End Main Body Text Portion---*/
		if(drawHeaderBorder)
		{
			graphics.setColor(Color.black);
			int headHeight = getHeaderHeight();
			// Frames the header from absoluteTop down to 3 below headerCursor and adds a rule one
			// pixel under it.
			graphics.drawRect(lMargin, absoluteTop, PAGE_WIDTH - rMargin - lMargin + 10, headerCursor - absoluteTop + 3);
			graphics.drawLine(lMargin, headerCursor + 4, lMargin + PAGE_WIDTH - rMargin - lMargin + 10, headerCursor + 4);
		}
		return Printable.PAGE_EXISTS;
	}
	
	/**
	 * Greedy word wrap by pixel width: when adding a word overflows, the line without it is
	 * emitted and that word starts the next line. A final overflowing word is emitted alone,
	 * unpadded. sizeToFit is not read, and empty text gives an empty Vector.
	 */
	public Vector addEOLs(String text, Font f, int width, boolean sizeToFit)
	{
		Vector v = new Vector();
		StringBuffer sb = new StringBuffer();
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(f);
		StringTokenizer st = new StringTokenizer(text);
		int spaceWidth = fm.charWidth(' ');
		
		int size = st.countTokens();
		
		int lastLen = 0;
		for(int i = 0;i < size;i++)
		{
			String s = st.nextToken();
				lastLen = s.length() + 1;
				sb.append(s + ' ');
				boolean over = fm.stringWidth(sb.toString()) > width;
				if(over || i == size - 1)
				{
					String lineText = over ? sb.substring(0, sb.length() - lastLen) : sb.toString();
					sb = new StringBuffer(lineText);
					
					// Pad the line by doubling spaces until it fills the width
					int deficit = width - fm.stringWidth(sb.toString());
					int numSpaces = deficit/spaceWidth;
					
					StringBuffer spacedBuf = new StringBuffer(lineText);
					int lastPos = 0;
					
					for(int j = 0;j < numSpaces;j++)
					{
						int pos = spacedBuf.toString().indexOf(" ", lastPos);
						if(pos < 0)break;
						spacedBuf.insert(pos, ' ');
						// Skipping two positions past the insert keeps the search off the space
						// just added.
						lastPos = pos + 2;
					}
					
					lineText = spacedBuf.toString();
					sb = new StringBuffer(s + ' ');
					
					v.addElement(lineText);
					if(over && i == size - 1)
						v.addElement(s);
				}
		}
		return v;
	}
	
	/**
	 * For text, returns the top (baseline minus ascent); for COMP entries, the bottom (y plus
	 * height); for any other type, 0.
	 */
	public int getPos(Line line)
	{
		int height = 0;
		int pos = 0;
		if(line.type.equals(TEXT))
		{
			height = getFontHeight((Font)line.param);
			int y = line.y;
			pos = -height + y;
		}
		else if(line.type.equals(COMP))
		{
			height = line.object.getHeight();
			int y = line.y;
			pos = height + y;
		}
		return pos;
	}
	
	/**
	 * CENTER uses PAGE_WIDTH as print does, but RIGHT aligns to PAGE_WIDTH without the right
	 * margin; a new JFrame supplies the font metrics.
	 */
	public int getXPos(Line line)
	{
		if(line.type == "TEXT")
		{
			if(line.justification == LEFT)
			{
				return line.x;
			}
			else if(line.justification == CENTER)
			{
				FontMetrics fm = new JFrame().getFontMetrics((Font)line.param);
				int lineWidth = fm.stringWidth(line.text);
				return ((PAGE_WIDTH / 2) - lineWidth / 2);
			}
			else
			{
				FontMetrics fm = new JFrame().getFontMetrics((Font)line.param);
				int lineWidth = fm.stringWidth(line.text);
				return (PAGE_WIDTH - lineWidth);
			}
		}
		else
		{
			return line.x;
		}
	}
	
	/**
	 * Cuts s to len characters or pads it with spaces to len; a negative len returns s unchanged.
	 */
	public static String truncate(String s, int len)
	{
		if(s.length() > len && len >= 0)
		{
			return s.substring(0, len);
		}
		else
		{
			StringBuffer sb = new StringBuffer(s);
			while(sb.length() < len)
			{
				sb.append(' ');
			}
			return sb.toString();
		}
	}
	
	/**
	 * With cursor 900 and margins 10 and 15, the band ends at 1640, so 1640-15-900-10=715 pixels
	 * remain.
	 */
	public int getFreeSpace()
	{
		int page = cursor / PAGE_HEIGHT;
		int endPos = (page * PAGE_HEIGHT) + PAGE_HEIGHT;
		return (endPos - bMargin - cursor) - tMargin;
	}
	
	/**
	 * Zero-based band index of the cursor.
	 */
	public int getCurrentPage()
	{
		return cursor/PAGE_HEIGHT;
	}
	
	/**
	 * Pads with spaces until the width reaches len, so it can end up to one space wider, or drops
	 * trailing characters until the width is at most len.
	 */
	public static String truncate(Font f, String s, int len)
	{
		Toolkit t = Toolkit.getDefaultToolkit();
		FontMetrics fm = t.getFontMetrics(f);
		int width = fm.stringWidth(s);
		StringBuffer sb = new StringBuffer(s);
		if(width < len)
		{
			while(width < len)
			{
				sb.append(' ');
				width = fm.stringWidth(sb.toString());
			}
		}
		else if(width > len)
		{
			while(width > len)
			{
				int strLen = sb.length();
				sb.setLength(strLen - 1);
				width = fm.stringWidth(sb.toString());
			}
		}
		return sb.toString();
	}

	/**
	 * Font for the page number and date lines.
	 */
	private Font standardFont = new Font("Arial", Font.PLAIN, 8);
}
