/*
 * Prints a Swing TableModel as lines of fixed-width text through the Java print API. The
 * no-argument print() builds one column-heading string by padding or cutting each column name to
 * its entry in widths, then gives this object to a PrinterJob. The job then calls print(Graphics,
 * PageFormat, int) once per page index. Each call records font metrics, sizes the page from a
 * default Paper and works out the page count, which also sets rowsPerPage. It then draws the three
 * centred headings, a footer, the underlined column headings, the page number and the date, and
 * finally the rows for that page.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.TableModel;

import pams.sched.scUtility;

public class ModelPrinter implements Printable, Pageable
{
	private TableModel model;

	private String heading1;
	private String heading2;
	private String heading3;
	private String columnHeadings;

	/**
	 * When true, each page gets a box round the heading area with a second line along its bottom
	 * edge.
	 */
	public boolean drawHeaderBorder = false;
	private String fontType = "Times New Roman";

	public Font h1Font = new Font(fontType, Font.BOLD, 15);
	public Font h2Font = new Font(fontType, Font.BOLD, 11);
	public Font h3Font = new Font(fontType, Font.PLAIN, 9);
	public Font h4Font = new Font("Courier", Font.BOLD, 9);
	public Font bFont = new Font("Courier", Font.PLAIN, 9);

	private FontMetrics h1FontMetrics;
	private FontMetrics h2FontMetrics;
	private FontMetrics h3FontMetrics;
	private FontMetrics h4FontMetrics;
	private FontMetrics bFontMetrics;
	private PageFormat pageFormat;
	private boolean portrait = false;

	public int lineSpacing = 15;
	public int pixelsPerPage = 600;
	public int leftMargin = 50;
	public int rightMargin = 60;
	public int topMargin = 50;
	public int pageWidth = 500;
	public int pageHeight = 600;
	public int rowsPerPage;
	/**
	 * Column window for headings and rows: columns from MIN_COL up to, but not including, the
	 * smaller of MAX_COL and the model's column count.
	 */
	public int MAX_COL = 9999; //max rendered
	public int MIN_COL = 0; //min rendered

	/**
	 * These values are compared with orientation; any value other than LANDSCAPE is laid out as
	 * portrait for the page size.
	 */
	public static int PORTRAIT = 1;
	public static int LANDSCAPE = 0;
	public int orientation = PORTRAIT;
	public boolean drawGreen = false;

	/**
	 * Width in characters for each model column, indexed by column number; it needs an entry for
	 * every rendered column, or the loops go past its end.
	 */
	private int [] widths;
	
	/**
	 * Starts at 500/4 = 125 underscores; each printed page rebuilds it as pageWidth/5 underscores.
	 */
	public String underline = repeat('_',(int)(pageWidth/4.0)); 

	/**
	 * Taken once at construction, so every page of every job shows the same time.
	 */
	private Date date = new Date();
	

	public ModelPrinter(TableModel model, int [] widths,
	                      String heading1, String heading2, 
	                      String heading3)
	{
		this(model, widths, heading1, heading2, heading3, PORTRAIT);
	}
	
	public ModelPrinter(TableModel model, int [] widths, String heading1,
	                      String heading2, String heading3, int orientation)
	{
		this.model = model;
		this.heading1 = heading1;
		this.heading2 = heading2;
		this.heading3 = heading3;

		this.orientation = orientation;

		this.widths = widths;

		// Landscape sets its own margins; pageWidth and pageHeight set here are replaced on each
		// page from the Paper size less the margins.
		if (orientation == LANDSCAPE)
		{
			pixelsPerPage = 600;
			lineSpacing = 15;
			leftMargin = 50;
			rightMargin = 10;
			topMargin = 50;
			pageWidth = 800;
			pageHeight = 520;
		}
	}

	/**
	 * Body rows and column headings share one Courier size, so heading columns line up with the
	 * data columns below them.
	 */
	public void setBodyFontSize(int size)
	{
		bFont = new Font("Courier", Font.PLAIN, size);
		h4Font = new Font("Courier", Font.BOLD, size);
	}

	public void setHeaderFont1(Font f)
	{
		h1Font = f;
	}

	public void setHeaderFont2(Font f)
	{
		h2Font = f;
	}

	public void setHeaderFont3(Font f)
	{
		h3Font = f;
	}

	/**
	 * Column headings must be built here before the job starts, because the page method only draws
	 * the stored string. Print errors are written to standard output and not passed on.
	 */
	public void print()
	{
		this.widths = widths;
		//build the column headers
		int size = model.getColumnCount();
		StringBuffer sb = new StringBuffer();
		for(int i = MIN_COL; i < MAX_COL && i <  
				size; i++)
		{
			String heading = model.getColumnName(i);
			String temp = truncate(heading, 
					widths[i]);

			temp = (temp == null) ? "" : temp;
			sb.append(temp);
		}

		columnHeadings = sb.toString();
	    PrinterJob pj = PrinterJob.getPrinterJob();
		pageFormat = new PageFormat();
		// The job calls the three-argument print with page indexes 0, 1, 2 and so on until it gets
		// NO_SUCH_PAGE.
		pj.setPrintable(this, new PageFormat());
		try {
			pj.print();
		} catch(Exception e) {
			System.out.println(e);
		}
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) 
	{
		int line = topMargin;

		// The metrics are stored in fields because getNumberOfPages reads them, so this must run
		// before any page count is taken.
		h1FontMetrics = g.getFontMetrics(h1Font);
		h2FontMetrics = g.getFontMetrics(h2Font);
		h3FontMetrics = g.getFontMetrics(h3Font);
		h4FontMetrics = g.getFontMetrics(h4Font);
		bFontMetrics = g.getFontMetrics(bFont);

		((Graphics2D) g).setStroke(new BasicStroke(1.0f));
		//size must be set to 1000, 1000 for both orientations
		g.setClip(0, 0, 1000, 1000);
		// A new Paper is US Letter, 612 by 792 points. Portrait then gives pageWidth 612-60 = 552
		// and pageHeight 792-50 = 742.
		Paper p = new Paper();

		// added for landscape mode
		if (orientation == LANDSCAPE)
		{
			pageFormat.setOrientation(PageFormat.LANDSCAPE);
		}

		p.setImageableArea(0.0, 0.0, 1000.0, 1000.0);

		if (orientation == PORTRAIT)
		{
			pageWidth = (int)p.getWidth() - rightMargin;
			pageHeight = (int)p.getHeight() - topMargin;
		}
		else
		{
			// Landscape swaps the sides: with the landscape margins, pageHeight is 612-50 = 562
			// and pageWidth is 792-10 = 782.
			pageHeight = (int)p.getWidth() - topMargin;
			pageWidth = (int)p.getHeight() - rightMargin;
		}

		// The count is taken after pageHeight is set, because it also sets the rowsPerPage that
		// the row loop below uses.
		int maxPage = getNumberOfPages();
		if (pageIndex >= maxPage) 
			return NO_SUCH_PAGE;
		pageFormat.setPaper(p);
		
		underline = repeat('_',(int)(pageWidth/5.0));


		g.setFont(h1Font);
		int width = h1FontMetrics.stringWidth(heading1);
		// getCenter halves the sum of page width and margin less the text width, for example
		// (552+50-200)/2 = 201.
		int pos = getCenter(width, leftMargin, pageWidth );
		
		g.drawString(heading1, pos, line);

		line += lineSpacing;


		g.setFont(h2Font);
		width = h2FontMetrics.stringWidth(heading2);
		pos = getCenter(width, leftMargin, pageWidth);
		g.drawString(heading2, pos+5, line);

		line += lineSpacing;

		g.setColor(scUtility.darkBlue);
		g.drawString("Sampleware - Software That Empowers Educators.",
			leftMargin, pageHeight+25);

		g.setColor(Color.black);


        g.setFont(h3Font);
		width = h3FontMetrics.stringWidth(heading3);
		pos = getCenter(width, leftMargin, pageWidth);
		g.drawString(heading3, pos, line);

		line += lineSpacing;

		// this last one is column headers
		g.setFont(h4Font);
		width = h4FontMetrics.stringWidth(columnHeadings);
		g.setColor(scUtility.darkBlue);
		g.drawString(columnHeadings, leftMargin,  line);
		g.setColor(Color.black);
		
		line += (lineSpacing / 3);
		// The underline sits a third of a line below the heading baseline. It runs to pageWidth
		// when stenrollTrick is set, otherwise it stops leftMargin short of it.
		width = h4FontMetrics.stringWidth(underline);
		// underline the column headers
		if (stenrollTrick)
			g.drawLine(leftMargin, line, pageWidth , line);
		else
			g.drawLine(leftMargin, line, pageWidth  - leftMargin, line);

		line += lineSpacing;

		// draw border
		if (drawHeaderBorder)
		{
			// Box from 20 points above topMargin, 55 high; the extra line one point above its
			// bottom edge gives a double rule.
			g.drawRect(leftMargin - 5, topMargin - 20, pageWidth - 28, 55);
			g.drawLine(leftMargin - 5, topMargin - 20 + 54, 
					leftMargin - 5 + pageWidth - 28, topMargin - 20 + 54);
		}
		// page information
		String page = "Page: " + (pageIndex + 1) + " of " + maxPage;
		// The page label sits 50 points in from pageWidth, on the same baseline as the date at the
		// left margin.
		g.setColor(Color.blue);
		g.drawString(page, pageWidth - 50,  topMargin);
		// add date field
		SimpleDateFormat s = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		g.drawString(s.format(date), leftMargin, topMargin);
		g.setColor(Color.black);
		g.setFont(bFont);

		int rows = model.getRowCount();
		int colSize = model.getColumnCount();
		colSize = (MAX_COL < colSize) ? MAX_COL : colSize;

		int start = MIN_COL;
		// Rows for this page: with rowsPerPage 42, page index 1 prints rows 42 to 83, or fewer on
		// the last page. Each row moves the baseline down by lineSpacing.
		for (int i = pageIndex * rowsPerPage; i <	(pageIndex + 1) * 
			rowsPerPage && i < rows; i++, line += lineSpacing) 
		{
			StringBuffer sb = new StringBuffer();

			for(int j = start; j < colSize; j++)
			{
				// Every rendered cell must be non-null, since toString is called on it directly.
				String text = model.getValueAt(i, j).toString();
				sb.append(truncate(text, widths[j]));
			}

			// draw the green bars
			if (drawGreen && (i % 2 == 0) )
			{
				// Even rows get a light green band 6 points below the baseline; it is filled
				// before the text so the text is drawn over it.
				g.setColor(scUtility.lightGreen2);
				if (stenrollTrick)
					g.fillRect(leftMargin, line+6,  pageWidth  - leftMargin, this.lineSpacing - 2);
				else
					g.fillRect(leftMargin, line+6,  pageWidth  - 2*  leftMargin, this.lineSpacing - 2);

			}

			g.setColor(Color.black);
			g.drawString(sb.toString(), leftMargin, line);
		}
		return Printable.PAGE_EXISTS;
	}
	
	/**
	 * Widens the header underline and the green bars out to pageWidth instead of stopping
	 * leftMargin short.
	 */
	public boolean stenrollTrick = false;

	/**
	 * The heading block is h1 + h2 heights + 3*lineSpacing + (int)(0.33*15) = 4. If the two
	 * heights sum to 31, that gives 80; with pageHeight 742, rowsPerPage is 662/15 - 2 = 42. 100
	 * rows then make 2 full pages plus 16 rows, so 3 pages; 0 rows give 1 page. The page needs at
	 * least 45 points of spare height so rowsPerPage stays positive.
	 */
	public int getNumberOfPages() 
	{

        int rowCount = model.getRowCount();

		int lineHeight = bFontMetrics.getHeight();

		int headerHeight = h1FontMetrics.getHeight() + 
			h2FontMetrics.getHeight() + 3*lineSpacing + 
			(int)(0.33*lineSpacing);

		int height = headerHeight + rowCount * lineSpacing;

		rowsPerPage = ((pageHeight - headerHeight) / lineSpacing) - 2;

		int numPages = rowCount / rowsPerPage;
		double mod = rowCount % rowsPerPage;

		if (rowCount < rowsPerPage)
			return 1;
		else if (mod == 0)
			return numPages;
		else
			return (numPages + 1);
	}

	/**
	 * Every page index gets the same format, the one created by print(); it is null until that
	 * method runs.
	 */
	public PageFormat getPageFormat(int pageIndex) 
	{
		return pageFormat;
	}

	public Printable getPrintable(int pageIndex)
	{
		return this;
	}

	private int getCenter(int textWidth, int lMargin, int width)
	{
		int center = (width + lMargin- textWidth) / 2;
		return center;
	}

    /**
     * Pads with spaces or cuts so the result is exactly length characters: "Name" at 6 becomes
     * "Name  ", and "Student" at 4 becomes "Stud".
     */
    private String truncate(String text, int length)
    {
		StringBuffer sb = new StringBuffer(text);

		if (sb.length() > length)
			sb = new StringBuffer(sb.substring(0, length));
		else 
		{
			while(sb.length() < length)
				sb.append(' ');
		}

		return sb.toString();
	}

    /**
     * A length of zero or less gives an empty string.
     */
    private String repeat(char c, int length)
    {
		StringBuffer sb = new StringBuffer();

		for(int i = 0; i < length; i++)
		{
			sb.append(c);
		}
		return sb.toString();
	}
}
