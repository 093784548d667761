/*
 * Collects text line by line into pages and prints them together. The first print call creates the
 * printer job, the page format (through a page dialog when prompting was asked for) and an empty
 * Book, and it works out how many lines fit on a page. Each PrintSpoolPage is appended to the Book
 * once it is full, and despool appends the last page and sends the Book to the printer. The font
 * is a static field, so setFont on one spool changes the font for every spool.
 */
package pams.misc;

import java.awt.Font;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/*
  Example code:

    PrintSpool printer;

    printer = new PrintSpool(true);
    printer.setFont(new Font("Courier", Font.BOLD, 12));
    ... loop until done
         printer.println("This is a line of text");
    printer.despool();
*/

public class PrintSpool {

    public PrintSpool(boolean prompt)
    {
        // With prompting on, the user sees a page dialog on the first print and a print dialog in
        // despool.
        if (prompt == true) dialog = true;
    }

    public PrintSpool()
    {
        this(false);
    }

    public int CurrentLine()
    {
        return(current_line);
    }

    public int CurrentPage()
    {
        return(current_page);
    }

    public int MaximumLines()
    {
        return(max_lines);
    }

    public void setFont(Font f)
    {
        if (f == null)
            current_font = default_font;
        else
            current_font = f;
    }

    public void print(String str)
    {
        print(str, false);
    }

    public void println(String str)
    {
        print(str, true);
    }

    public void print(String str, boolean newline)
    {

        if (job == null) {
            job = PrinterJob.getPrinterJob();
            format = job.defaultPage();

            if (dialog == true) {
                format = job.pageDialog(format);
            }

            format = job.validatePage(format);

            current_line = 1;
            current_page = 0;

            // The height is cast to int before the division. For example, an imageable height of
            // 648 points with a 10-point font gives 648 / 12 = 54 lines. A later setFont does not
            // change this count.
            max_lines = (int)format.getImageableHeight() / (current_font.getSize() + 2);

            book = new Book();
        }

        // The line number only moves past the limit after a println, so a page is closed when the
        // next text arrives, not when the limit is reached.
        if (current_line > max_lines) {
            book.append(page, format);
            page.page_number = current_page;
            page = null;
        }

        if (page == null) {
            page = new PrintSpoolPage(current_font);
            current_page++;
            current_line = 1;
        }

        page.addText(str, current_line);

        // Text from print without a newline stays on the same line, and the next call adds to it.
        if (newline == true) current_line++;

    }

    public void despool()
    {
        // With nothing printed yet there is no job, so nothing is sent.
        if (job == null) return;

        // Add the last, partly filled page.
        if (page != null) {
            book.append(page, format);
            page.page_number = current_page;
            page = null;
        }

        System.out.println("Print Spool: Printing " + current_page + " pages. " + max_lines + " lines per page.");

        try {
            job.setPageable(book);
            if (dialog == false || job.printDialog()) {
                job.print();
            }
        } catch (Exception e) {
            System.out.println("Error Printing: " + e);
        }

        // Clearing the job makes the next print start a new job, format and Book, and reset the
        // line and page counters.
        job = null;

    }

    private boolean dialog;

    private int current_line   = 1;
    private int current_page   = 1;

    private int max_lines      = -1;
    private static Font default_font   = new Font("Sans Serif", Font.PLAIN, 10);
    protected static Font current_font = default_font;

    private Book book;

    private PrinterJob job = null;
    private PageFormat format = null;

    private PrintSpoolPage page = null;
}
