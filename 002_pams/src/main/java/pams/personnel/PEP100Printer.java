package pams.personnel;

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
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import pams.misc.MiscFunctions;
import pams.misc.SwingWorker;

/**
 * Builds a print-only JTable from the audit table and prints either every row or only the rows
 * whose last column holds an error. The work runs in construct(), off the caller's thread.
 */
public class PEP100Printer extends SwingWorker
{
	private JTable table;
	private Worker worker;
	private String district="", year="";	
	private boolean printAll; 

	public PEP100Printer(JTable table, String district, String year, int response, boolean printAll)
	{
		super();
		
		// A response of 0 selects the layout that drops the first four columns and SID; any other
		// value moves the second-to-last column to the front and drops the first five.
		if(response==0)
			this.table=makePrintTable(table);
		else
			this.table=makePrintTable1(table);
		
			this.district=district; this.year=year;	this.printAll=printAll;
	}

	public Object construct() 
	{
		if(printAll)
		{
			// The null row list is allowed here only because rowB is false, so Worker never reads
			// print.
			new PEP100Printer.Worker(table, null, false);
		}
		else
		{
			int[] printRow=getRows(table);

			// A null result means no row had an error, so nothing is queued for printing.
			if(printRow==null)
			{
				JOptionPane.showMessageDialog(null, "No errors were found! Cancelling print request!","Error",JOptionPane.INFORMATION_MESSAGE); 
				return "Exiting";
			}		
			else		
				new PEP100Printer.Worker(table, printRow, true);
		}
		
		return "Printing PEP100 Audit Results";
	}

	public int[] getRows(JTable tb)
	{
		int row=tb.getRowCount(), col=tb.getColumnCount();
		String error="";
		Vector v=new Vector(1,1);
		System.out.println("Expecting size to be zero, actual size: "+v.size());
		for(int i=0;i<row;i++)
		{
			// This reads the field table, not the tb parameter, so it only works after the
			// constructor has set the field. The last column is treated as the error column.
			error=(table.getValueAt(i,col-1)).toString().trim();

			if(MiscFunctions.isEmptyOrNull(error))
				;
			else
				v.addElement(""+i);
		}

		if(v.size()==0)
			return null;
		else
		{
			// Rows are kept as strings in the Vector and parsed back to ints. Example: rows 2 and
			// 7 with errors give {2,7}.
			int[] printRow=new int[v.size()];

			//print rows where errors exist
			for(int i=0;i<v.size();i++)
				printRow[i]=Integer.parseInt(v.get(i).toString());

			return printRow;
		}
	}

	public void finished() {}

	public JTable makePrintTable(JTable tb)
	{
		// There are 23 headers, so the table passed in must yield exactly 23 kept columns after
		// skipping columns 0-3 and SID. Otherwise JTable pads or drops cells against these names.
		String[] headerS={"SSN","LName","Sf","FName","M","G","E","Ct","CertN","Cs","Cx","Ed","Ex","Rs","Rr","Sb","PIP","TSal","SR","ET","Day","Min","Error"};
		int col=tb.getColumnCount(), myCol=headerS.length, row=tb.getRowCount();
		Vector dataV=new Vector(1,1), headerV=new Vector(1,1);

		int i=0;
		for(i=0;i<myCol;i++)
			headerV.add(headerS[i]);

		System.out.println("headerV: "+headerV);
		
		for(i=0;i<row;i++)
		{
			Vector rowV=new Vector(1,1);

			for(int j=0;j<col;j++)
			{
				//print data row-wise, skipping the first four columns and SID
				if(j<4 || tb.getColumnName(j).equals("SID"))
					;
				else if(tb.getColumnName(j).equals("Sex Code") || tb.getColumnName(j).equals("Ethnic Code") || tb.getColumnName(j).equals("Education Level Code"))
					rowV.add(getCode(tb.getValueAt(i,j).toString().trim()));
				else
					rowV.add(tb.getValueAt(i,j).toString().trim());
			}
			dataV.add(rowV);
		}

		return new JTable(dataV,headerV);
	}

	public int getMaxLen(JTable tb, int col)
	{
		// A col equal to getColumnCount() passes this check, and getValueAt would then be asked
		// for a column that does not exist.
		if(col>tb.getColumnCount() || col<0)
			return -1;

		int max=0;
		for(int i=0;i<tb.getRowCount();i++)
		{
			if((tb.getValueAt(i,col)).toString().trim().length()>max)
				max=(tb.getValueAt(i,col)).toString().trim().length();
		}

		return max;
	}

	public String getCode(String s)
	{
		if(MiscFunctions.isEmptyOrNull(s))
			return "";

		// This keeps the text before the first dash, so "M-Male" becomes "M". The index comes from
		// the trimmed string but is applied to the untrimmed one, so callers pass values that are
		// already trimmed.
		if(s.trim().indexOf("-")<0)
			return s;
		else
			return s.substring(0,s.trim().indexOf("-"));
	}

	public JTable makePrintTable1(JTable tb)
	{
		String[] headerS={"SID","LName","Sf","FName","M","G","E","Ct","CertN","Cs","Cx","Ed","Ex","Rs","Rr","Sb","PIP","TSal","SR","ET","Day","Min","Error"};
		int col=tb.getColumnCount(), myCol=headerS.length, row=tb.getRowCount();
		Vector dataV=new Vector(1,1), headerV=new Vector(1,1);

		int i=0;
		for(i=0;i<myCol;i++)
			headerV.add(headerS[i]);

		System.out.println("headerV: "+headerV);
		
		for(i=0;i<row;i++)
		{
			Vector rowV=new Vector(1,1);
			//the second to last column comes first
			rowV.add(tb.getValueAt(i,col-2).toString().trim());
			for(int j=0;j<col;j++)
			{
				//print data row-wise
				if(j<5 || j==col-2)
					;
				else if(tb.getColumnName(j).equals("Sex Code") || tb.getColumnName(j).equals("Ethnic Code") || tb.getColumnName(j).equals("Education Level Code"))
					rowV.add(getCode(tb.getValueAt(i,j).toString().trim()));
				else
					rowV.add(tb.getValueAt(i,j).toString().trim());
			}
			dataV.add(rowV);
		}

		return new JTable(dataV,headerV);
	}

	private class Worker 
	{
		int pageCount, rowCount=0, type;
		public boolean rowB=true;
		public boolean stop=false;
		/**
		 * 33 rows fit between the header at y=113 and the footer: 33 rows at 12 points each end
		 * near y=509.
		 */
		public static final int maxRowCount= 33;
	
		//Fonts used on the printed page
		private Font Font6 = new Font("helvetica", Font.BOLD,  6);
		private Font Font7 = new Font("helvetica", Font.PLAIN,  7);
		private Font Font8 = new Font("helvetica", Font.PLAIN,  8);
		private Font Font10= new Font("helvetica",Font.BOLD,10);
		private Font Font18= new Font("helvetica",Font.BOLD,18);

		//indices of the table rows to print when only selected rows are printed
		private int[] print;
		private JTable table;

		public Worker(JTable table, int[] printRow, boolean row)
		{
			this.table=table;
			this.print=printRow;
			rowB=row;
	 
			//The Print handle is created here...		
			PrinterJob p= PrinterJob.getPrinterJob();
			//get the Default Printer Format from their library classes
			PageFormat fmt = p.defaultPage();
			//sets the page orientation to landscape
			fmt.setOrientation(PageFormat.LANDSCAPE);
			//this is a book or library of pages to be printed as an entire assembly
			Book book = new Book();

			if(rowB) 
				rowCount=print.length; 
			else 
				rowCount=table.getRowCount();    

			//get the no of pages to be printed
			pageCount=rowCount/maxRowCount;
			// The page count is rounded up. Example: 70 rows give 70/33=2 pages plus 1 for the
			// remainder of 4, so 3 pages.
			if (rowCount%maxRowCount>0) pageCount++;
       
			//append the printable document with the page format for all pages
			book.append(new PEP100Printer.Worker.Document(table), fmt, pageCount);
	
			p.setPageable(book);
	
			if(p.printDialog())       // prints only if the user confirms the print dialog
			{ 
				// Both branches set stop, so the loop runs print() exactly once and a failed job
				// is not retried.
				while(!stop)
				{
					try
					{
						p.print();      
						stop = true;
					}
					catch (Exception PrintException) 
					{
						PrintException.printStackTrace();
						stop=true;
					}
				}
			}
		}  
	
		//Inner class stating what should be printed.  
		private class Document implements Printable
		{
			/**
			 * thisPage is the page index being drawn. The print system may call print() several
			 * times for the same page.
			 */
			int thisPage=-1;       
			JTable table;
			Document(JTable table){this.table = table;}
	
			public int print(Graphics g, PageFormat pageFormat, int page)
			{      
				// thisPage follows the page sent to print
				thisPage = page;
				Graphics2D g2d = (Graphics2D) g;
				
				// The clip and translate use fixed 720x540 point values for landscape, so they
				// ignore the printer's own margins.
				g2d.setClip(1*30,30,720, 540);
				Paper p=new Paper();
				p.setImageableArea(30,30,720, 540);
				pageFormat.setPaper(p);
				p=null;
				g2d.translate(pageFormat.getImageableY(),30);
					
				//Used to store the desired width for the stroke(line)
				g2d.setStroke(new BasicStroke(1));
						
				//rectangle starting point x coord
				double X=0.0;
				//rectangle height
				double Y=54;
		  
				// In landscape, getImageableHeight() is used as the page width across the sheet,
				// and getImageableWidth() is used for the vertical extent in the footer.
				Rectangle2D.Double border = new Rectangle2D.Double(X,0,pageFormat.getImageableHeight(),Y);
				//Strokes the outline of a Shape using the settings of the current graphics state.			
				g2d.draw(border); //outer rectangle
			  
				String temp;
				g2d.setFont(Font6);
				
				temp="District: "+district+" Year: "+year;
				X=9;
				g2d.drawString(temp,(int)X,9);
				
				//current date and time in the top right corner
				g2d.setFont(Font6);
				String s=currentSystemDate();
				FontMetrics fontMetrics=g2d.getFontMetrics();       
				X=pageFormat.getImageableHeight()- (fontMetrics.stringWidth(s) + 9);        
				//Renders the string with this graphics context's current font at point (x, y)        
				g2d.drawString(s,(int)X,9);
			
				g2d.setFont(Font6);
				fontMetrics=g2d.getFontMetrics();		
				X=pageFormat.getImageableHeight()-fontMetrics.stringWidth("PEP Station-Auditor-PEP100Auditor") -9;
				g2d.drawString("PEP Station-Auditor-PEP100Auditor",(int) X, 44);
			
				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
				// The page number shown comes from thisPage, the page argument.
				double pageX= (pageFormat.getImageableHeight()/2.0) - (fontMetrics.stringWidth(PAGE_NUMBER)/2);
				g2d.drawString(PAGE_NUMBER,(int)pageX, 70);
			
				//Title 
				g2d.setFont(Font18);
				fontMetrics=g2d.getFontMetrics();
				final String TITLE = "PEP100 Audit Report";
				//Using the FontMetrics object to detect the width of the title...
				double titleX= (pageFormat.getImageableHeight()/2.0) - (fontMetrics.stringWidth(TITLE)/2);
				g2d.drawString(TITLE,(int)titleX,28);
										
				//Footer
				g2d.setFont(Font6);
				fontMetrics=g2d.getFontMetrics();
				
				final String ADD_LINE =	"PEP100 Audit Report by Acme Schoolware - Software that Empowers Educators.";
				//print the above string in south
				g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableWidth()-5);
	
				//Column headers
				g2d.setFont(new Font("Serif",Font.BOLD,8));
				fontMetrics=g2d.getFontMetrics();
	
				int position=0, columnCount=table.getColumnCount(), maxLen=0;
	
				System.out.println("columnCount in print table: "+columnCount);
				String ColumnName[] = new String [ columnCount ];
				int ColumnPosition[] = new int [ columnCount ];
	
				for (int x = 0; x < columnCount; x++)
				{
					try
					{
						ColumnName[x] = table.getColumnName(x);
						System.out.println("***ColumnName[x]: "+ColumnName[x]);
					}
					catch(Exception ex)
					{
 						System.out.println("Shall I interrupt here: kill thread? ");
					}
	
					// Column offsets are in points. Name columns (1, 3 and 4) get 5 points per
					// character of their longest value plus 5. Example: a longest last name of 12
					// characters gives 65 points.
					if(x==0)
					{
						ColumnPosition[x] = position;
						position += 50;
					}
					else if(x==1)
					{
						ColumnPosition[x] = position;
						maxLen=getMaxLen(table,x);
						position += (5*maxLen)+5;
					}
					else if(x==2)
					{
						ColumnPosition[x] = position;
						position += 20;
					}
					else if(x==3)
					{
						ColumnPosition[x] = position;
						maxLen=getMaxLen(table,x);
						position += (5*maxLen)+5;
					}
					else if(x==4)
					{
						ColumnPosition[x] = position;
						maxLen=getMaxLen(table,x);
						position += (5*maxLen)+5;
					}
					else if(x==5)
					{
						ColumnPosition[x] = position;
						position += 10;
					}
					else if(x==6)
					{
						ColumnPosition[x] = position;
						position += 10;
					}
					else if(x==7)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==8)
					{
						ColumnPosition[x] = position;
						position += 35;
					}
					else if(x==9)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==10)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==11)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==12)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==13)
					{
						ColumnPosition[x] = position;
						position += 20;
					}
					else if(x==14)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==15)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==16)
					{
						ColumnPosition[x] = position;
						position += 35;
					}
					else if(x==17)
					{
						ColumnPosition[x] = position;
						position += 35;
					}
					else if(x==18)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==19)
					{
						ColumnPosition[x] = position;
						position += 15;
					}
					else if(x==20)
					{
						ColumnPosition[x] = position;
						position += 30;
					}
					else if(x==21)
					{
						ColumnPosition[x] = position;
						position += 30;
					}
					else
					{
						// Column 22 and beyond get no width of their own, and the header is forced
						// to "Error" whatever the table calls it.
						ColumnPosition[x] = position;
						//this is error column - for temp use
						ColumnName[x]=new String("Error");
					}

					//PRINT COLUMN NAME
					g2d.drawString(ColumnName[x],ColumnPosition[x],95);
				}
	
				//prepare the graphic display of the text and table
				g2d.setPaint(Color.black);
				g2d.setFont(Font8);
				int Y2=0, ctr=0;
	
				//first row of the current page
				if(thisPage >= 1)	
					Y2=maxRowCount*thisPage;
					
				//To Draw Table rows.
				int linePosition=113;
				
				for(int row=Y2;row<rowCount;row++)
				{
					ctr++;
					//if this exceeds the max row count then no more rows are required in this page
					if(ctr>maxRowCount) 
					{
						break;
					}
					for(int column=0;column<columnCount;column++)
					{
						if(rowB)
							g2d.drawString((table.getValueAt(print[row],column)).toString(),ColumnPosition[column],linePosition);
						else
							g2d.drawString((table.getValueAt(row,column)).toString(),ColumnPosition[column],linePosition);
					}
	
					// Shading is drawn after the text, 1 point below the baseline, so the fill
					// lands on the gap under each even row. The last row is never shaded.
					if((row%2 == 0) && row!=rowCount-1)
					{
						g2d.setPaint(new Color(230,255,232));
						g2d.fillRect(0,linePosition+1,(int)pageFormat.getImageableHeight(),10);
			
						g2d.setPaint(Color.black);
					}
					linePosition= linePosition + 12;
				}
	
				// Returning NO_SUCH_PAGE after drawing relies on the page being discarded; the
				// Book already limits calls to pageCount pages.
				if (thisPage >= pageCount) return Printable.NO_SUCH_PAGE;
				else return Printable.PAGE_EXISTS;
			}
	
			private String currentSystemDate()
			{       
				GregorianCalendar realDate = new GregorianCalendar();
				SimpleDateFormat dateform = new SimpleDateFormat();
				SimpleDateFormat timeform = new SimpleDateFormat();
				// The timestamp is shifted 3 seconds ahead of the clock. The hh pattern gives a
				// 12-hour time with no AM/PM marker.
				realDate.add(Calendar.SECOND, 3);
				dateform.applyPattern("MM/dd/yyyy");
				timeform.applyPattern("hh:mm:ss");
				return dateform.format(realDate.getTime())+" "+timeform.format(realDate.getTime());        	
			}	
		}
	}
}
