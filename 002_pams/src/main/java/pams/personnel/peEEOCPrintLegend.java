package pams.personnel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class peEEOCPrintLegend
{

	/**
	 * Printing starts as soon as the object is built. The table, headers and labels are stored
	 * first because the inner Document reads them when the print system calls back. No print
	 * dialog is shown; the default printer job and page are used.
	 */
	public peEEOCPrintLegend(JTable table, Vector headers, String school, String title, String program, String setupBox)
	{
		this.table=table;
		this.headers=headers;
		this.school=school;
		this.title=title;
		this.programName = program;
		this.setupBox = setupBox;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		Book book = new Book();

		try
		{
			// If the row count cannot be read, rowCount stays 0, which makes pageCount 0.
			rowCount = table.getRowCount();
		}
		catch (Exception e)
		{
			System.out.println(e);
		}

		// Rounds up to whole pages of maxRowCount2 rows. For example, 100 rows gives 100/47 = 2
		// with remainder 6, so 3 pages.
		pageCount = rowCount/maxRowCount2;
		if(rowCount % maxRowCount2 > 0)
			pageCount++;

		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);

		// The Book reports pageCount landscape pages, each rendered by the same Document instance.
		book.append(new Document(table), landscape, pageCount);
		printJob.setPageable(book);

		try
		{
			printJob.print();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
    public static final int maxRowCount = 50;
	/**
	 * Number of data rows placed on each page, used both for the page count and for the first row
	 * of each page.
	 */
	public static final int maxRowCount2 = 47;
	int rowCount=0;

	private Font Font18=new Font("helvetica", Font.BOLD, 18);
	private Font Font14=new Font("helvetica", Font.BOLD, 14);
	private Font Font10=new Font("helvetica", Font.BOLD, 10);
	private Font Font12=new Font("helvetica", Font.BOLD, 12);
	private Font Font8=new Font("helvetica", Font.PLAIN, 8);
	private Font Font8a=new Font("helvetica", Font.BOLD, 8);
	private Font Font7=new Font("helvetica", Font.BOLD, 7);
	private Font Font6=new Font("helvetica", Font.BOLD, 6);

	private JTable table;
	String school,title;
	int pageCount;
	Vector headers;

	private String programName;
	private String setupBox;

	private class Document implements Printable
	{
		/**
		 * thisPage follows the page index; the print system may call print for the same page more
		 * than once.
		 */
		int thisPage = -1;

		JTable table;
		Document(JTable table)
		{
			this.table = table;
		}

		@Override
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			thisPage = page;

                    Graphics2D g2d = (Graphics2D)g;
                    // The clip width of 754 is read again below as the line width used for
                    // wrapping.
                    g2d.setClip(36,42,754,588);

				// Top offset added to each header y position so the header starts at the clip's
				// top edge.
				int swsLine=42;

				g2d.setFont(Font7);
				String curDate = currentSystemDate();
				FontMetrics fontMetrics = g2d.getFontMetrics();
				// The date is right-aligned against the imageable width; the +106 shifts it
				// further right on the landscape page.
				double dateX = pageFormat.getImageableWidth() -
					(fontMetrics.stringWidth(curDate)+9);
				g2d.drawString(curDate, (int)dateX+106,9+swsLine);

				g2d.setFont(Font7);
				fontMetrics = g2d.getFontMetrics();
				String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
				double pageX = (pageFormat.getImageableWidth() / 2) -
					fontMetrics.stringWidth(PAGE_NUMBER)/2;
				g2d.drawString(PAGE_NUMBER, 36, 19+swsLine);
				g2d.drawString(programName, (int)dateX+66,19+swsLine);

				g2d.setFont(Font12);
				fontMetrics = g2d.getFontMetrics();
				double titleX = (pageFormat.getImageableWidth() / 2) -
					fontMetrics.stringWidth(title)/2;
				g2d.drawString(title, (int)titleX + 70, 9+swsLine);

				g2d.setFont(Font7);
				g2d.drawString(school, 36, 9+swsLine);

				//footer line with setup info
				g2d.setFont(Font6);
				fontMetrics = g2d.getFontMetrics();
				String ADD_LINE="Report by Schoolware - Software that Empowers Educators.        ";
				ADD_LINE+="Setup: "+setupBox;
				g2d.drawString(ADD_LINE,36, 578);

				g2d.setFont(Font8a);
				fontMetrics = g2d.getFontMetrics();

				int position=36, columnCount = table.getColumnCount();
				String[] columnName = new String[columnCount];
				int[] columnPosition = new int[columnCount];
				int[] columnWidth = new int[columnCount];
				int colWidth=0;

				for(int x=0; x < columnCount; x++)
				{
					columnName[x] = table.getColumnName(x);

					columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
					columnPosition[x] = position;
					// Integer division happens before scaling. A 70-pixel column gives 70/7 = 10
					// characters of room and advances the next column by 50 points; a 75-pixel
					// column gives the same result.
					position += (columnWidth[x]/7)*5;

					colWidth = (columnWidth[x]/7);
					// A title longer than the character room is cut to one less than that room.
					// With room 10, a 12-character title keeps 9 characters.
					if(columnName[x].length() > colWidth)
					{
						columnName[x] = columnName[x].substring(0,(colWidth-1));
					}

					g2d.drawString(columnName[x],  columnPosition[x], 40+swsLine);
					g2d.drawLine(36,45+swsLine,754,45+swsLine);

				}

                    g2d.setFont(Font8);
                    g2d.setPaint(Color.black);

				// The first data row's baseline is 100, and each row or wrapped line moves it down
				// 10.
				int linePosition = 58+swsLine, counter=0, pageBreak=0;

				//counter is the row position
				if(thisPage >= 1)
				{
					// Page index 1 starts at row 47, index 2 at row 94, and so on.
					counter = maxRowCount2*thisPage;
				}

				int r,c,pagewI,charwidthI,charsToPrintI,columnWidthI;


				pagewI = g2d.getClip().getBounds().width;
				for(r=counter; r < rowCount; r++)
				{
					pageBreak++;
					// skip to the next page if maxRowCount2 is reached
					if(pageBreak > maxRowCount2)
					{
						r=rowCount;
					}
					else
					{
						for(c=0; c < columnCount; c++)
						{
							String value = String.valueOf(table.getValueAt(r,c));
							String printvalueS="";
							if (value == null)
							{
								value = "";
							}
							value = value.trim();

							columnWidthI = (columnWidth[c]/7);

							// Columns after the first wrap onto extra lines when they are too
							// long; the first column is cut to its width instead.
							if(c > 0)
							{
								//wrap long values over several lines,
								//the first column is truncated instead

								if (value.length() > columnWidthI)
								{
									// The width of the value's first character stands in for every
									// character. For example, a column at x=300 and a 5-point
									// character allow (754-300)/5 = 90 characters per line.
									charwidthI = fontMetrics.stringWidth(value.substring(0, 1));

								charsToPrintI = (pagewI-columnPosition[c])/charwidthI;


								boolean donetrunBool =  false;
								String origvalS = value;
								//	Do field as multiple lines
								do
								{
									if (donetrunBool == false)
									{
										//	if the field is longer than the room left on the line
										if (value.length() > charsToPrintI)
										{
											try
											{
												printvalueS = value.substring(0, charsToPrintI);
												g2d.drawString(printvalueS,  columnPosition[c], linePosition);
												linePosition += 10;
												value = value.substring(charsToPrintI, value.length() );
											}
											catch (Exception trunval)
											{
												System.out.println("exception trunval is: " + trunval.toString());
											}

										}
										else
										{
											g2d.drawString(value,  columnPosition[c], linePosition);
											donetrunBool =  true;
										}
									}
								} while (donetrunBool == false);

								}
								else
								{
									g2d.drawString(value,  columnPosition[c], linePosition);
								}


							}
							else if (!value.equals(""))
							{
								//if column is long, truncate it
								if (value.length() > columnWidthI)
								{
									value = value.substring(0, columnWidthI);
								}
								g2d.drawString(value,  columnPosition[c], linePosition);
							}
						}
						// Rows 2, 4, 6… (r odd) get a light green band of height 10 at the current
						// line position, drawn after the row's text.
						if((r+1) % 2 == 0)
						{
							// change text background to colored if every other row
							g2d.setPaint(new Color(230, 255, 232));
							g2d.fillRect(0,linePosition,(int)pageFormat.getImageableWidth()+106,10);
							g2d.setPaint(Color.black);
						}
					}
					linePosition += 10;
				}

				// The same index check applies however the page is reached.
				if (thisPage >= pageCount)
				{
					return(NO_SUCH_PAGE);
				}
				else
				{
					return(PAGE_EXISTS);
				}
			}

		/**
		 * Builds a "MM/dd/yyyy hh:mm:ss" stamp using a 12-hour clock. The time pattern's own
		 * spaces plus the joining space give two spaces before the time.
		 */
		private String currentSystemDate()
		{
			String repdate = null, reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm:ss ";

			String currtime = null;
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			// The stamp is taken three seconds ahead of the current clock.
			realDate.add(GregorianCalendar.SECOND,3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime() );

			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime() );

			repdate = currdate + " " + currtime;

			return repdate;
		}
	}
}
