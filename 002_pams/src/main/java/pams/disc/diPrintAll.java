/*
 * Prints a block of plain text, wrapped and paginated, as soon as an instance is built. Each
 * constructor records the text, header, line count, layout letter, font size and numbering flag
 * and calls printNow. printNow may indent every line, rewraps each line at a fixed width, then
 * starts a thread that sets up a PrinterJob in portrait or landscape and prints the Book from
 * makeBook. makeBook passes all stored settings to a FormlessPrint that renders the pages, and
 * errors are logged and shown in an error dialog.
 */
package pams.disc;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.WindowEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.misc.FormlessPrint;
import pams.misc.SysFile;

public class diPrintAll extends JFrame
{

     JFrame thisFrame;
    /**
     * Uses Courier at the given size and keeps page numbering at its default of true.
     */
    public diPrintAll(String myMessageS, int doclines, String docheader, String doclayout, int fontsize)
    {
        thisFrame=this;
        message = myMessageS;
        lines=doclines;
        layout=doclayout;
        fonts=fontsize;
        publicFont = new Font("Courier", Font.PLAIN, fontsize);
        header=docheader;
        printNow ();
    }
    public diPrintAll(String myMessageS, int doclines, String docheader, String doclayout, int fontsize, boolean numberPages)
    {
        thisFrame=this;
        message = myMessageS;
        lines=doclines;
        layout=doclayout;
        fonts=fontsize;
        header=docheader;
        NumberPages=numberPages;
        
        publicFont = new Font("Courier", Font.PLAIN, fontsize);
       System.out.println("printNOW()");  
        printNow ();
    }
    /**
     * Uses the supplied font as is; fontsize is still passed to FormlessPrint separately.
     */
    public diPrintAll(Font setFont, String myMessageS, int doclines, String docheader, String doclayout, int fontsize, boolean numberPages)
    {
        thisFrame=this;
        message = myMessageS;
        
        publicFont=setFont;
                
        lines=doclines;
        layout=doclayout;
        fonts=fontsize;
        header=docheader;
        NumberPages=numberPages;
        printNow ();
    }

     private Font publicFont=new Font("Courier", Font.PLAIN, 10);
    private int lines;
    public Book makeBook()
    {
        Book book = null;
        try
        {

             PrinterJob job = PrinterJob.getPrinterJob();
            // pageFormat is normally already set by printNow's thread; only when it is still null
            // does the user get a page dialog.
            if(pageFormat == null)
                       pageFormat = job.pageDialog(job.defaultPage());

            book = new Book();

                     jprint = new FormlessPrint(message, publicFont, lines, header, layout, fonts, NumberPages);

              int pageCount = jprint.getPageCount((Graphics2D) getGraphics(), pageFormat);

              // With numbering on, the book gets one entry per counted page so the job knows the
              // total; otherwise a single append adds one page entry.
              if(NumberPages)
               book.append(jprint, pageFormat, pageCount);
               else

              book.append(jprint, pageFormat);




         }

          catch(Exception makebookex)
            {
             System.out.println("exception in printprep2.java, makebookex is:  " + makebookex);
              JOptionPane.showMessageDialog (this, "Problem during printing in diPrintAll.java:\n\n" + makebookex.getMessage (), "PRINT ERROR", JOptionPane.ERROR_MESSAGE);
            }

        // Stays null when building failed, after the error dialog is shown.
        return book;
    }

    // prefixes each line of the text with a space
    private String parseSpaceMessage(String Message)
    {
        // Walks the newline positions, copying each line with its newline and a leading space: for
        // "a\nb\n" the first step gives " a\n", the loop adds " b\n", and the next search returns
        // -1, which the increment turns into 0 to end the loop.
        String message="";
        try
        {
            System.out.println("Original Message:"+Message);
            int indexSlash=Message.indexOf("\n",0);
            indexSlash++;
            message=" ";
            if(indexSlash>0)
                {
                    message=message+(Message.substring(0, indexSlash));

                int indexSlash2=Message.indexOf("\n",indexSlash);
                indexSlash2++;
                while(indexSlash2>0)
                    {
                    message=message+" "+(Message.substring(indexSlash, indexSlash2));
                indexSlash=indexSlash2;
                indexSlash2=Message.indexOf("\n",indexSlash+1);
                indexSlash2++;
                }


                }
           System.out.println("Returned Message:"+message);        } catch(Exception parsespex)
            {
             System.out.println("exception in printprep2.java, parsespex is:  " + parsespex);
              JOptionPane.showMessageDialog (this, "Problem during printing in diPrintAll.java:\n\n" + parsespex.getMessage (), "PRINT ERROR", JOptionPane.ERROR_MESSAGE);
            }
        return message;

    }
    private void printNow()
    {
           System.out.println("/n printing now");

        try
        {
SysFile sysGet=new SysFile();
String district=sysGet.getDistrictNumber();

// Only landscape layout for the district number 2421 from SysFile gets the space indent, on both
// message and header.
if(layout.equalsIgnoreCase("L")&&district.equals("2421"))
{
    message=parseSpaceMessage(message);
    header=parseSpaceMessage(header);
}

System.out.println("MESSAGE: "+message);
   // Returning delimiters makes each newline its own token, so blank lines survive while every
   // text line is wrapped on its own by checkMessage and rejoined.
   StringTokenizer tokenizer = new StringTokenizer(message,"\n",true);

   String temp = "";
   int count = 0;
System.out.println("TOKEN: "+tokenizer.countTokens());
   while(tokenizer.hasMoreTokens())
   {
	   System.out.println("count: "+count);
	   count++;
	   String test = tokenizer.nextToken();
	   if(test.equals("\n"))
       {
       temp = temp + "\n";

	   continue;
	   }
       test = checkMessage(test);
	   temp = temp + test;
   }
   message = temp;



                 // Printing runs on a new thread so the constructor returns at once; dialogs
                 // inside use thisFrame because this there refers to the thread.
                 new Thread()
                {public void run()
                        {
                               try

                                    {

		// While setup is false a fresh job and default page are made; the layout letter picks
		// landscape for "l" and portrait for anything else.
		if(!setup)
		{
                        job = PrinterJob.getPrinterJob();
                        pageFormat = job.defaultPage();

                if(layout.equalsIgnoreCase("l"))
                    pageFormat.setOrientation(PageFormat.LANDSCAPE);
                            else
                                pageFormat.setOrientation(PageFormat.PORTRAIT);


						if(pageFormat == null)
							pageFormat = job.pageDialog(job.defaultPage());

		}

		// Reset so the next run rebuilds the job and page format.
		setup=false;


                // makeBook runs only after pageFormat is set, so it skips its own page dialog.
                job.setPageable(makeBook());
       try{

          job.print();
        }
        
         catch(Exception e){System.out.println("Exception: "+e);
        }
                       
                                    }

   catch(Exception prtrunex)
            {
             System.out.println("exception in printprep2.java, prtrunex is:  " + prtrunex);
              JOptionPane.showMessageDialog (thisFrame, "Problem during printing in diPrintAll.java:\n\n" + prtrunex.getMessage (), "PRINT ERROR", JOptionPane.ERROR_MESSAGE);
            }


                       }
                       }.start();
        }
        catch(Exception prtnow1ex)
            {
             System.out.println("exception in printprep2.java, prtnow1ex is:  " + prtnow1ex);
              JOptionPane.showMessageDialog (this, "Problem during printing in diPrintAll.java:\n\n" + prtnow1ex.getMessage (), "PRINT ERROR", JOptionPane.ERROR_MESSAGE);
            }
    }



// breaks the text into lines that fit the given width
public String checkMessage(String message)
{
	// Wrap width in points, measured with 10-point Helvetica in an antialiased, fractional-metrics
	// render context, while FormlessPrint later prints with publicFont.
	double width1 = 320;
System.out.println("width1: "+width1);

   AttributedString diNotes=new AttributedString(message);
   diNotes.addAttribute(TextAttribute.FONT, new Font("helvetica", Font.PLAIN, 10));
   LineBreakMeasurer lineBreaker1 = new LineBreakMeasurer(diNotes.getIterator(), new FontRenderContext(null, true, true));
   TextLayout textLayout;
   String compare = "";

int discRowCounter = 0;

int temp;
 int start = 0;

 int count = 0;
   // Each layout ends at the measurer's new position, so the text between the previous and current
   // positions is one line; breaks at 50 and 90 in a 90-character line give characters 0 to 50, a
   // newline, then 50 to 90.
   while((textLayout = lineBreaker1.nextLayout((float)width1))!= null)
   {
count++;

      temp = lineBreaker1.getPosition();
      System.out.println(	"TEMPPP: "+temp);
	if(count == 1)
	compare = compare + message.substring(start,temp);
	else compare = compare + "\n" + message.substring(start,temp);

	start = temp;

    }
	System.out.println("COMPARE: "+compare);
	return compare;
}

    /**
     * Closes this frame; any failure is logged and shown in the same error dialog.
     */
    private void exitForm(WindowEvent evt)
    {

     try{

            dispose();
            }
            catch(Exception exitformex)
            {
                         System.out.println("exception in printprep2.java, exitformex is:  " + exitformex);
            JOptionPane.showMessageDialog (this, "Problem during printing in diPrintAll.java:\n\n" + exitformex.getMessage (), "PRINT ERROR", JOptionPane.ERROR_MESSAGE);


            }

    }



    private int fonts = 10;
    private boolean NumberPages=true;

     private JScrollPane jScrollPane2;
     private JTextArea jtxtarReport;
     private JPanel jPanel2;

     private JButton jbtnPrintPrinter;

     private JButton closeB;



    private PageFormat pageFormat;
    private String layout="p";
    private FormlessPrint jprint;
    private PrinterJob job;
    /**
     * When true, printNow's thread reuses the existing job and pageFormat instead of creating
     * them.
     */
    private boolean setup=false;


   private String message;
   private String header;


}
