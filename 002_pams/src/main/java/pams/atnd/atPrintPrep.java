package pams.atnd;

import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JFrame;

import pams.misc.FormlessPrint;
import pams.misc.SysFile;

public class atPrintPrep extends JFrame 
{

	private FormlessPrint jprint;
	private PageFormat pageFormat;
	private PrinterJob job;
	private String message,header;
	private String layout = "p";
	private boolean setup = false;
	private int fonts = 10;
	private int lines;
	public atPrintPrep(String myMessageS,int doclines,String docheader,String doclayout, int fontsize){

		super();
		message = myMessageS;
		lines = doclines;
		layout = doclayout;
		fonts = fontsize;
		header = docheader;
		printNow();
	}//end constructor
	
	public Book makeBook()
	{
		PrinterJob job = PrinterJob.getPrinterJob();
		if (pageFormat == null) 
			{pageFormat = job.pageDialog(job.defaultPage());}
		Book book = new Book();
		jprint = new FormlessPrint(message,lines,header,layout,fonts);
		// The page count is computed from this frame's Graphics, which may be null if the frame
		// has never been displayed.
		int pageCount = jprint.getPageCount((Graphics2D)getGraphics(),pageFormat);
		book.append(jprint,pageFormat,pageCount);
		return book;
	} //end makeBook

	private String parseSpaceMessage(String Message)
	{
		System.out.println("Original Message:"+Message);

		// indexOf returns -1 when no newline exists, so adding 1 makes 0 mean "none found".
		int indexSlash = Message.indexOf("\n",0)+1;
		// Every line gets a leading asterisk. For example, "a\nb\n" becomes "*a\n*b\n". Text after
		// the final newline is kept with its own asterisk, and input with no newline becomes "*" plus the input.
		String message = "*";	//assume * will allow correct spacing.
		if(indexSlash > 0)
		{
			message += Message.substring(0,indexSlash);
			int indexSlash2 = Message.indexOf("\n",indexSlash)+1;
			while(indexSlash2 > 0)
			{
				message += "*"+Message.substring(indexSlash,indexSlash2);
				indexSlash = indexSlash2;
				indexSlash2 = Message.indexOf("\n",indexSlash+1)+1;
			} //end while
		} //end if
		if(indexSlash < Message.length())
			message += (indexSlash > 0 ? "*" : "")+Message.substring(indexSlash);
		System.out.println("Returned Message:"+message);
		return message;
	}	//end parseSpaceMessage

	private void printNow()
	{	
		SysFile sysGet = new SysFile();
		String district = sysGet.getDistrictNumber();
		// The asterisk prefixing applies only to an "L" or "l" layout and district 2421.
		if(layout.equalsIgnoreCase("L") && district.equals("2421"))
		{
			message = parseSpaceMessage(message);
			header = parseSpaceMessage(header);
			System.out.println("Completed Message and Header Parse Spaces:"+header);
		}
		else
		{System.out.println("Print addition failure: Layout:"+layout+" District:"+district);}
		// Printing runs on a separate thread so the dialogs do not block the caller of the
		// constructor.
		new Thread(){
			public void run(){
				if(!setup){
					job = PrinterJob.getPrinterJob();
					pageFormat = job.defaultPage();
					// The orientation check ignores case, like the district check above.
					if(layout.equalsIgnoreCase("l"))
						pageFormat.setOrientation(PageFormat.LANDSCAPE);
					else
						pageFormat.setOrientation(PageFormat.PORTRAIT);
					if (pageFormat == null) 
						{pageFormat = job.pageDialog(job.defaultPage());}
				}
				setup = false;
				// makeBook uses the pageFormat set just above, so its own page dialog is skipped.
				job.setPageable(makeBook());
				if (job.printDialog())
				{
					try
					{
						job.print();	//print here...
					}
					catch(Exception e)
					{System.out.println("Exception: "+e);}
				}
			}
		}.start();
	} //end printNow
	

}
