package pams.health;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Prints a JTable as fixed 14-row landscape pages through java.awt.print; the constructor builds
 * the job and shows the print dialog.
 */
public class hePrintMedication
{
	int pageCount;

	int rowCount=0;

	/**
	 * Rows per page; print() hard-codes 14 for the row offset and page break, so change all three
	 * together.
	 */
	public static final int maxRowCount = 14;

	private Font Font18 = new Font("helvetica",Font.BOLD,18);

	private Font Font10 = new Font("helvetica",Font.BOLD,10);

	private Font Font8 = new Font("helvetica",Font.PLAIN,8);

	private Font Font7 = new Font("helvetica",Font.PLAIN,7);

    private Font Font6 = new Font("helvetica",Font.BOLD,6);

	private JTable table;

	/**
	 * Model row indexes to print, used only when rowB is true; rowCount is then its length.
	 */
	private int[] print;

	public boolean rowB = true;

	private String headerS = "";

	private String schoolS = "";

	private String gradeS = "";

	private String programS = "";

	int type;

	/**
	 *  Sets up the print job for the given table and shows the print dialog.
	 */
	public hePrintMedication(JTable table,int[] printRow,boolean row,String header,String school,String grade, String program)
	{
		System.out.println("am i calling hePrintMedication?");
		this.table = table;
		print = printRow;
		rowB = row;
		headerS = header;
		schoolS = school;
		gradeS = grade;
		programS = program;

		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat landscape = printJob.defaultPage();
		landscape.setOrientation(PageFormat.LANDSCAPE);
		Book book = new Book();

		// rowB chooses printing only the rows named in print, else every table row.
		if(rowB)
			rowCount = print.length;
		else
			rowCount = table.getRowCount();
		// Ceiling division for the page count, e.g. 30 rows gives 30/14 = 2 plus 1 for the
		// remainder = 3 pages; zero rows gives zero pages.
		pageCount = rowCount / maxRowCount;
		if(rowCount%maxRowCount > 0)
			pageCount = pageCount + 1;

		// One Printable serves every page; it takes the page from the page index it is passed.
		book.append(new Document(table), landscape, pageCount);

		printJob.setPageable(book);
		if(printJob.printDialog())
		{
			try
			{
				printJob.print();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	private class Document implements Printable
	{
		int thisPage=-1;


		JTable table;

		Document(JTable table)
		{
			this.table = table;
		}

		/**
		 * thisPage follows the page index, so a page the print system renders twice reuses the same
		 * rows instead of skipping ahead.
		 */
		public int print(Graphics g, PageFormat pageFormat, int page)
		{
			thisPage = page;

			Graphics2D g2d = (Graphics2D) g;
			g2d.setClip(36, 36, 720,540);

        	// reset the imageable area of the paper
        	Paper p = new Paper();
        	p.setImageableArea(36.0, 36.0, 720.0,540.0);

        	// Replacing the paper sets a 720 by 540 imageable area at 36,36 regardless of the
        	// chosen printer page.
        	pageFormat.setPaper(p);
        	p = null;

        	double positionY = 36 + 18;

			double positionX;

        	// translate origin to the start of our printable area
        	g2d.translate(pageFormat.getImageableY(), 36.0);

			// stroke width
			g2d.setStroke(new BasicStroke(1f));

			// draw border around the header area
			Rectangle2D.Double border = new Rectangle2D.Double(0.0d, 0.0d, pageFormat.getImageableHeight(), positionY);
			g2d.draw(border);

			// set current font
			g2d.setFont(Font6);

			//
			//	today's date
			//
			String curDate = currentSystemDate();

			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Imageable height is used as the drawing width because the format is landscape; the
			// date is right-aligned 9 units from that edge.
			positionX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int)positionX, 9 );

			//
			//	draw School/Student first line
			//
			g2d.drawString(schoolS, 9, 9 );

			//
			//	draw Program/Grade second line
			//
			g2d.drawString(gradeS, 9, (int)positionY - 5);
			positionX = pageFormat.getImageableHeight() - (fontMetrics.stringWidth(programS) + 9);
			g2d.drawString(programS, (int)positionX, (int)positionY - 5 );

			//
			//	page # of total pages
			//
			g2d.setFont(Font10);
			fontMetrics = g2d.getFontMetrics();

			// thisPage is zero-based, so one is added for display.
			String PAGE_NUMBER = new String("PAGE " + (thisPage+1) + " of " + pageCount);
			positionX = (pageFormat.getImageableHeight()/2)-(double)(fontMetrics.stringWidth(PAGE_NUMBER)/2);
			g2d.drawString(PAGE_NUMBER, (int)positionX, 70);

			//
			//	table title
			//
			g2d.setFont(Font18);
			fontMetrics = g2d.getFontMetrics();
			positionX = (pageFormat.getImageableHeight()/2)-(double)(fontMetrics.stringWidth("HEALTH " + headerS)/2);
			g2d.drawString("HEALTH " + headerS, (int)positionX, 28);

			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			//
			//	footer credit line
			//
			String ADD_LINE = new String("HEALTH " + headerS + " by Lumenfield Systems - Software that Empowers Educators.");
			// Imageable width serves as the bottom edge in landscape, putting this line 5 units
			// above the bottom.
			g2d.drawString(ADD_LINE, 0,(int)pageFormat.getImageableWidth() - 5);

			//
			//	print table headers
			//
			g2d.setFont(Font8);

			fontMetrics = g2d.getFontMetrics();

			int column_position = 0;
			int colCount = table.getColumnCount();
			String[] columnName = new String[colCount];
			int[] columnPosition = new int[colCount];
			int[] columnWidth = new int[colCount];
			int colWidth = 0;

			//
			//  For COMMENT "overwrite" technique
			//
			int posTime = 0;
			int posDis = 0;
			int posCom = 0;

			//
			//	first loop to place "names" only
			//
			for(int x=0;x<colCount;x++)
			{
				columnName[x] = table.getColumnName(x);
				columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();


    			if(columnName[x].equals("TIME1"))
                {
                        posTime = column_position;
                        columnName[x] = "TIMES";

                }

    			if(columnName[x].equals("DIS1"))
                {
                        posDis = column_position;
                        columnName[x] = "DIS";
                }

    			if(columnName[x].equals("COMMENTS"))
                        posCom = column_position;

				//added just to lock down columnPosition w/o duplicating. positioning is done further below
	    	   	if((columnName[x].equals("TIME2")) || (columnName[x].equals("TIME3")))
		         {
					columnPosition[x] = column_position;
		         }

				//added just to lock down columnPosition w/o duplicating. positioning is done further below
	    	    else if((columnName[x].equals("DIS2")) || (columnName[x].equals("DIS3")))
	            {
					columnPosition[x] = column_position;
	            }

	    	   	else
	            {
					columnPosition[x] = column_position;
					// Advance by five sevenths of the on-screen width, e.g. a 140-pixel column
					// takes 100 units.
					column_position = column_position + columnWidth[x] / 7 * 5;

					// TEXT FORMAT COLUMN NAME
					colWidth = columnWidth[x] / 7;
					if (columnName[x].length() > colWidth)
						columnName[x] = columnName[x].substring(0,Math.max(colWidth - 1, 0));

					g2d.drawString(columnName[x], columnPosition[x], 80 );
				}
			}

			// get back colors
			g2d.setPaint(Color.black);

			int v_position = 98;
			int r;
			int counter = 0;
			int pageBreak = 0;

			// GET CORRECT ROWS PER PAGE FOR PRINTER
			if(thisPage >= 1)
				counter = (14)*thisPage;

  			for(r=counter;r<rowCount;r++)
  			{
				pageBreak = pageBreak + 1;
				// Stops after 14 rows so each page holds at most maxRowCount rows.
				if(pageBreak > 14)
					break;

    			for(int c=0;c<colCount;c++)
    			{
					if(rowB == true)
					{
						// Reads the model row named in print; an empty cell prints as blank.
						String value = java.util.Objects.toString(table.getValueAt(print[r], c), "");

						String comValue = value;

						boolean comCheck = false;

							// A column narrower than 7 pixels gives zero here, and a non-empty
							// value is then left blank.
							int cWidth = columnWidth[c] / 7;

							//
							//	truncate values wider than the column
        					//
							if(value.length() > cWidth)
							{
								value = value.substring(0,Math.max(cWidth - 1, 0));
								comCheck = true;
							}



        					//
        					//	TIME - OVERWRITE
        					//
                             if((columnName[c].equals("TIME2")))
                              {
                                    g2d.drawString(value,posTime, v_position+10);
                              }

     				         else if((columnName[c].equals("TIME3")))
                              {
                                    g2d.drawString(value,posTime, v_position+20);
            				  }

        					//
        					//	DIS - OVERWRITE
        					//
     				         else if((columnName[c].equals("DIS2")))
                              {
                                    g2d.drawString(value,posDis, v_position+10);
            				  }

     				         else if((columnName[c].equals("DIS3")))
                              {
                                    g2d.drawString(value,posDis, v_position+20);
            				  }

        					//
        					//	REGULAR COLUMNS
        					//
							 else
             				  {
        						g2d.drawString(value,columnPosition[c], v_position);
                              }

        					//
        					//	COMMENT overwrite loop
        					//
    						if( columnName[c].equals("COMMENTS") && comCheck == true )
                	        {
                				// A cut comment continues 10 units lower from the first dropped
                				// character; at most three lines are shown and the rest is
                				// dropped.
                				String tempValue = comValue.substring(cWidth-1,Math.min(cWidth*2 -1, comValue.length()));
                        		g2d.drawString(tempValue, posCom, v_position + 10  );

                        		//
                        		//	if more than 2 lines, 1 more line overwrite comments for 3 lines total
                        		//
                	            if( comValue.length() >  cWidth * 2 )
                    	        {
                        			tempValue = comValue.substring(cWidth * 2 -1, Math.min(cWidth*3 -1, comValue.length()));
                            		g2d.drawString(tempValue, posCom, v_position + 20  );
                                }
						    }
					}

					else
					{
						// Same drawing as the branch above, but rows are taken in order from the
						// table.
						String value = java.util.Objects.toString(table.getValueAt(r, c), "");

						String comValue = value;

						boolean comCheck = false;

							int cWidth = columnWidth[c] / 7;

							//
							//	truncate values wider than the column
        					//
							if(value.length() > cWidth)
							{
								value = value.substring(0,Math.max(cWidth - 1, 0));
								comCheck = true;
							}



        					//
        					//	TIME - OVERWRITE
        					//
                             if((columnName[c].equals("TIME2")))
                              {
                                    g2d.drawString(value,posTime, v_position+10);
                              }

     				         else if((columnName[c].equals("TIME3")))
                              {
                                    g2d.drawString(value,posTime, v_position+20);
            				  }

        					//
        					//	DIS - OVERWRITE
        					//
     				         else if((columnName[c].equals("DIS2")))
                              {
                                    g2d.drawString(value,posDis, v_position+10);
            				  }

     				         else if((columnName[c].equals("DIS3")))
                              {
                                    g2d.drawString(value,posDis, v_position+20);
            				  }

        					//
        					//	REGULAR COLUMNS
        					//
							 else
             				  {
        						g2d.drawString(value,columnPosition[c], v_position);
                              }

        					//
        					//	COMMENT overwrite loop
        					//
    						if( columnName[c].equals("COMMENTS") && comCheck == true )
                	        {
                				String tempValue = comValue.substring(cWidth-1,Math.min(cWidth*2 -1, comValue.length()));
                        		g2d.drawString(tempValue, posCom, v_position + 10  );

                        		//
                        		//	if more than 2 lines, 1 more line overwrite comments for 3 lines total
                        		//
                	            if( comValue.length() >  cWidth * 2 )
                    	        {
                        			tempValue = comValue.substring(cWidth * 2 -1, Math.min(cWidth*3 -1, comValue.length()));
                            		g2d.drawString(tempValue, posCom, v_position + 20  );
                                }
						    }

                    }


				}
				// Each row takes 30 units: 20 for text and sublines, 10 of spacing.
				v_position = v_position + 20;

				// add shading between rows
				if (!((r%2) != 0  || (r == (rowCount - 1))))
				{
					// draw gray rectangle
					g2d.setPaint(new Color(221,221,221));
					g2d.fillRect(0, v_position+1, (int)pageFormat.getImageableHeight(), 30);

					// restore text color
					g2d.setPaint(Color.black);

				}
				// end - add shading between rows
  	   			v_position = v_position + 10;

			} // end for




			// end - print table details

   			if (thisPage < pageCount )
	    	       return(Printable.PAGE_EXISTS);

	    	return(Printable.NO_SUCH_PAGE);
		}





		//
		//	Current system date and time, three seconds ahead
		//
		private String currentSystemDate() {

                String repdate = null;
                String reptime = null;
                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();
                String dateformat = new String("MM/dd/yyyy");
                String timeformat = new String(" hh:mm:ss ");
                String currtime = null, currdate = null;
                GregorianCalendar realDate = new GregorianCalendar();
                // The time printed is three seconds ahead of the clock.
                realDate.add(Calendar.SECOND, 3);
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());
                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());
                repdate = currdate + " " + currtime;
                return repdate;
		}

	}
}
