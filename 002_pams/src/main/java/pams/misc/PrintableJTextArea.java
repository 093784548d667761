/*
 * Prints a block of text as a Printable, entirely in black: a header is split off the front of the
 * message and repeated on every page, an optional page number sits at the top right, and the body
 * is wrapped to the page width and split into pages. Each constructor strips the header and counts
 * its rows. layoutPages, which getPageCount calls, measures the page and font. print then draws
 * one page per call, using the cursor fields index, startIndex and lastIndex to resume where the
 * previous page stopped. Because each new page index continues from the last page drawn, pages
 * must be requested in ascending order.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JTextArea;
import javax.swing.RepaintManager;

//------------------------------------------------------------------------------
/** The PrintableJTextArea is a replacement to the TextArea that is capable of being printed.
 */
public class PrintableJTextArea extends JTextArea implements Printable 
{
    
    /****************************  Instance Fields  *****************************/
    
    /** Controls whether or not a pagenumber is displayed in the page header.
     */
    private boolean showPageNums = true;
    
    /** The type of font used in the printout.
     */
    private Font myfont = new Font("Courier", Font.PLAIN, 10);
    
    /** The font metrics for the font used in the printout.
     */
    private FontMetrics fm;
    
    /** The TextArea that provides the text to be printed.
     */
    private JTextArea jta;
    
    /** Reference to the RepaintManager.
     */
    private RepaintManager repaintM;
    
    /** Logo image.
     */
    private Image logo;
    
    /** Page number tracking for multi-page printouts.
     */
    private int maxPages = 1;
    /**
     * Moving position in message while mypaint draws; reset from startIndex on every print call.
     */
    private int index = 0;
    /**
     * Last page index printed; the initial -1 guarantees that page 0 is treated as new.
     */
    private int rememberedPage = -1;
    /**
     * Index after the character that closed the previous page, copied into startIndex when the
     * next page is first requested.
     */
    private int lastIndex = 0;
    /**
     * Fixed start of the current page's body, so repeated requests for one page draw identical
     * text.
     */
    private int startIndex = 0;
    private int len = 0;
    /**
     * Holds only the body: the header prefix is cut off in the constructors.
     */
    private String message = null;
    private String mHeader = null;
    /**
     * Header row count from getNumRows; it shifts the body down and shrinks each page's body
     * capacity.
     */
    private int mHeaderRows = 0;
    
    /** The number of lines printed per page.
     */
    private float scale = 40.0f;           // # of lines printed per page
    
    /** The number of characters printed per line.
     */
    private int charsPerLine = 0;
    
    /** The standard size for each character.
     */
    private double charSpace = 0.0;
    
    /** The initial point size height of the current font.
     */
    private float height = 12.0f;
    private int mrows;
    private TextLayout layout;
    
    //--------------------------------------------------------------------------
    /** Initializes a new PrintableJTextArea instance.
     * @param header - the String to be printed across the top of the page.
     * @param msg - the String content to be printed.
     * @param rows - number of rows of the printed document.
     * @param columns - number of columns of the printed document.
     */
    
    public PrintableJTextArea(String msg, int rows, int columns, String header)
    {
        message = msg;
        mrows = rows;
        mHeader = header;
        
        // The first header-length characters of msg are discarded without checking that they match
        // header; msg shorter than header throws StringIndexOutOfBoundsException, and a null
        // argument throws NullPointerException.
        int headerLen = mHeader.length();
        message = message.substring(headerLen);
        len = message.length();
        
        // If nothing follows the header, the header is printed as the body instead and the page
        // carries no header.
        if (len == 0)
        {
            message = mHeader;
            mHeader = "";
            len = headerLen;
            headerLen = 0;
        }
        
        // Counted after the swap so an emptied header gives 0 rows.
        mHeaderRows = getNumRows();
        
        repaintM = RepaintManager.currentManager(this);
        // Kept only so layoutPages can ask it for font metrics.
        jta = new JTextArea(message, rows, columns);
    }
    
    //--------------------------------------------------------------------------
    public PrintableJTextArea(String msg, int rows, int columns, String header, boolean pagenums)
    {
        // Same steps as the four-argument constructor, except that pagenums decides whether "Page:
        // n" is drawn; the four-argument form always draws it.
        showPageNums = pagenums;
        message = msg;
        mrows = rows;
        mHeader = header;
        
        int headerLen = mHeader.length();
        message = message.substring(headerLen);
        len = message.length();
        if (len == 0)
        {
            message = mHeader;
            mHeader = "";
            len = headerLen;
            headerLen = 0;
        }
        
        mHeaderRows = getNumRows();
        
        repaintM = RepaintManager.currentManager(this);
        jta = new JTextArea(message, rows, columns);
    }
    
    //--------------------------------------------------------------------------
    public PrintableJTextArea(String msg, int rows, int columns, String header, boolean pagenums, boolean graphics)
    {
        // Same as the five-argument constructor.
        showPageNums = pagenums;
        message = msg;
        mrows = rows;
        mHeader = header;
        
        int headerLen = mHeader.length();
        message = message.substring(headerLen);
        len = message.length();
        if (len == 0)
        {
            message = mHeader;
            mHeader = "";
            len = headerLen;
            headerLen = 0;
        }
        
        mHeaderRows = getNumRows();
        
        repaintM = RepaintManager.currentManager(this);
        jta = new JTextArea(message, rows, columns);
    }
    
    //--------------------------------------------------------------------------
    
    public int getNumRows()
    {
        // Rows are newlines plus one for a trailing unterminated line: "Title\nDate" gives 2,
        // "Title\n" gives 1, and "" gives 0.
        int hlen = mHeader.length();
        int rCounter = 0;
        // Provides a default line width of 80 characters until layoutPages replaces it from the
        // real page width.
        charsPerLine = 80;
                                
        for (int i = 0 ; i < hlen ; i++)
        {
            char c = mHeader.charAt(i);
            String str = "" + c;
            if (str.equals("\n"))
            {
                rCounter++;
            }
        }
        if ((hlen > 0) && (mHeader.charAt(hlen - 1) != '\n'))
        {
            rCounter++;
        }
        return rCounter;
    }
    //--------------------------------------------------------------------------
    /** Provides the total number of pages that the current PrintableJTextArea
     * instance will print when called upon.
     */
    
    public int getPageCount(Graphics2D g2, PageFormat pf)
    {
        char ch;
        // No body means 0 pages, and layout is not computed.
        if (message.equals(""))
        {
            return 0;
        }
        
        len = message.length();
        
        if (len == 0)
        {
            return 0;
        }
        // Updates scale and charsPerLine, which the row budget and long-line test below read.
        layoutPages(g2, pf);
        
        // Example: a 540-point imageable height gives scale 45, and a 3-row header leaves 42 body
        // rows per page.
        int rowsPerPage = (int)Math.ceil(scale - mHeaderRows);
        int curRowNum = 0;
        String line = "";
        
        for (int i = 0; i < len; i++)
        {
            ch = message.charAt(i);
            // Lines end at newline, carriage return or form feed; the characters between them are
            // gathered only to measure the line's length.
            if (ch != '\n' && ch != '\r' && ch != '\f')
            {
                line = line + ch;
            }
            else
            {
                int linelen = line.length();
                // Any over-wide line is charged two rows, even if wrapping would take more.
                if (linelen > charsPerLine)
                {
                    curRowNum = curRowNum + 2;
                }
                else
                {
                    curRowNum++;
                }
                line = "";
                // A form feed forces a page break; otherwise the page turns once the row count
                // goes past rowsPerPage.
                if (ch == '\f' || (curRowNum > rowsPerPage))
                {
                    // The total builds on the field's starting value of 1, so text without line
                    // breaks is one page; trailing text after the last break is never counted.
                    maxPages++;
                    curRowNum = 0;
                }
            }
        }
        return maxPages;
    }
    
    //--------------------------------------------------------------------------
    /** Returns the number of lines that will wrap the text if it finds a
     * line length exceeding the page size.
     */
    public int getCharWrapRows()
    {
        // Counts lines longer than charsPerLine; a form feed does not end a line here, and text
        // after the final newline or carriage return is not examined.
        int longRows = 0;
        len = message.length();
        String line = "";
        for (int i = 0; i < len; i++)
        {
            char ch = message.charAt(i);
            if (ch != '\n' && ch != '\r')
            {
                line = line + ch;
            }
            else
            {
                int linelen = line.length();
                if (linelen > charsPerLine)
                {
                    longRows++;
                }
                line = "";
            }
        }
        return longRows;
    }
    
    //--------------------------------------------------------------------------
    /** An override from the Printable class that defines what must be done when
     * this document is attempted for a print job.
     * @param g - a supplied Graphics2D object
     * @param pageFormat - the format of the page to be printed
     * @param pageIndex - the current index of the page to be printed
     * @return Printable.PAGE_EXISTS
     */
    
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
        // A repeat request for the same page index keeps the old start; only a new index advances
        // to where the last page ended.
        if (rememberedPage != pageIndex)
        {
            rememberedPage = pageIndex;
            startIndex = lastIndex;
        }
        
        // Rewinds the cursor so that each call for this page draws the same slice of text.
        index = startIndex;
        Graphics2D g2d = (Graphics2D)g;
        if (repaintM != null)
        {
            repaintM.setDoubleBufferingEnabled(false);
        }
        
        printHeader(g2d, pageFormat);         //Print Header Lines
        
        // The page number is drawn after the header because it depends on the font and black paint
        // set there.
        if (showPageNums)
        {
            printPageNum(g2d, pageFormat, pageIndex);
        }
        
        mypaint(g2d, pageFormat);             // print body text
        
        if (repaintM != null)
        {
            repaintM.setDoubleBufferingEnabled(true);
        }
        
        // No page is ever refused, so the number of pages must be limited by the caller, for
        // example from getPageCount.
        return Printable.PAGE_EXISTS;
    }
    
    //--------------------------------------------------------------------------
    /** Prints a prepared document from the current index to the end of the page.
     * @param g2d - the Graphics2D object supplied by the print method
     * @param pf - the format of the page to be printed
     */
    
    private void mypaint(Graphics2D g2d, PageFormat pf)
    {
        // Unlike PrintableColorArea, the body here is always black.
        g2d.setPaint(Color.black);
        g2d.setFont(myfont);
        
        int x, y1, y, row;
        x = (int)pf.getImageableX();
        y1 = (int)pf.getImageableY();
        // The first body line sits below the header, 12 points per header row; e.g. 3 header rows
        // start the body 36 points below the imageable top.
        y = y1 + (mHeaderRows * 12);
        row = 0;
        int len = message.length();
        
        String line = "";
        char ch;
        
        int charCount = 0;
        while (index < len)
        {
            ch = message.charAt(index);
            
            // A line holds at most charsPerLine characters; the next ordinary character flushes it
            // and becomes the first character of the following line.
            if ((charCount <= charsPerLine - 1) && (ch != '\n' && ch != '\r' && ch != '\f'))
            {
                line = line + ch;
                charCount++;
                
            }
            else
            {
                charCount = 0;
                // Blank lines produce no drawString call but still advance y and the row count.
                if (line.length() != 0)
                {
                    g2d.drawString(line, x, y);
                }
                row++;
                line = "";
                
                // Line breaks and form feeds are consumed; only an overflowing ordinary character
                // is carried to the next line.
                if (ch != '\n' && ch != '\r' && ch != '\f')
                {
                    line = line + ch;
                }
                
                y = y + 12;
                
                
                // Stops when the rows drawn exceed the page's body capacity or when a form feed is
                // met.
                if (row > scale - mHeaderRows || ch == '\f')
                {
                    // Records the resume point for the next page, one past the character that
                    // ended this one.
                    lastIndex = index + 1;
                    return;
                }
            }
            index++;
        }
        // The text ended on this page; the remaining partial line is drawn without changing
        // lastIndex.
        if (line.length() != 0)
        {
            g2d.drawString(line, x, y);
        }
        
    }
    
    //--------------------------------------------------------------------------
    /** Prints the logo just above the heading at the top of the page.
     * @param g - the Graphics object supplied by the print method
     * @param pf - the format of the page to be printed
     */
    private void printLogo(Graphics g, PageFormat pf)
    {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Looks the image up by a file name and draws it at the imageable origin, with this
        // component notified as the image observer.
        Image logo = toolkit.getImage("smile4.gif");
        
        g.drawImage(logo, (int)pf.getImageableX(), (int)pf.getImageableY(), this);
    }
    
    //--------------------------------------------------------------------------
    /** Prints the header at the top of the page.
     * @param g2d - the Graphics2D object supplied by the print method
     * @param pf - the format of the page to be printed
     */
    private void printHeader(Graphics2D g2d, PageFormat pf)
    {
        // The header is always drawn in black with the print font.
        g2d.setPaint(Color.black);
        g2d.setFont(myfont);
        
        int x, y1, y, row;
        
        x = (int)pf.getImageableX();
        y1 = (int)pf.getImageableY();
        y = y1;
        int len = mHeader.length();
        
        String line = "";
        char ch;
        
        row = 0;
        
        int charCount = 0;
        
        // Newline and carriage return each move the header down one 12-point row; header lines are
        // never wrapped.
        for (int hIndex = 0; hIndex < len; hIndex++)
        {
            ch = mHeader.charAt(hIndex);
            if (ch != '\n' && ch != '\r')
            {
                line = line + ch;
            }
            else
            {
                if (line.length() != 0)
                {
                    g2d.drawString(line, x, y);
                }
                row++;
                line = "";
                y = y + 12;
            }
            
        }
        
        // Draws the final header line when the header has no trailing newline.
        if (line.length() != 0)
        {
            g2d.drawString(line, x, y);
        }
    }
    
    //--------------------------------------------------------------------------
    /** Prints the page number at the top of the page.
     * @param g2d - the Graphic2D we are using in our document construction.
     * @param pf - the PageFormat
     * @param pageIndex - the index of the current page.
     */
    private void printPageNum(Graphics2D g2d, PageFormat pf, int pageIndex)
    {
        int x, y;
        int pageNum = pageIndex + 1;
        // Places the label nine character widths left of the imageable right edge; with charSpace
        // 6.0 that is 54 points, and with charSpace still 0 it begins right at the edge.
        x = (int)pf.getImageableX()+(int)pf.getImageableWidth() - (int)(9.0 * charSpace);
        y = (int)pf.getImageableY();
        
        String ptext = "Page: " + pageNum;
        g2d.drawString(ptext, x, y);
    }
    
    //--------------------------------------------------------------------------
    /** Computes the number of lines per page and characters per line for
     * the given page format.
     * @param g2 - the Graphics2D object supplied by the print method
     * @param pf - the format of the page to be printed
     */
    public void layoutPages(Graphics2D g2, PageFormat pf)
    {
        
        if (message.equals(""))
        {
            return;
        }
        FontRenderContext context = g2.getFontRenderContext();
        layout = new TextLayout(message, myfont, context);
        
        // Assumes every printed row is 12 points tall, the same step used in drawing.
        scale = (float)pf.getImageableHeight() / height;
        
        // find charWidth so that we can set the number of
        // printout columns per page
        fm = jta.getFontMetrics(myfont);
        // Courier is monospaced, so the width of one 'm' stands for every character.
        int charWidth = fm.charWidth('m');
        
        charSpace = charWidth + .23;
        // Example: a 'm' width of 7 gives charSpace 7.23, and a 720-point imageable width gives
        // ceil(99.58) = 100 characters per line.
        charsPerLine = (int)Math.ceil(pf.getImageableWidth() / (charSpace));
    }
}
