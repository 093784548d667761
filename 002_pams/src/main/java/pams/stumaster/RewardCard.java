package pams.stumaster;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.sched.scUtility;

public class RewardCard implements Printable
{
  private List sidnoList;
  public final static int SKIP = -1;
  public final static int BORDER_0 = 0;
  public final static int BORDER_1 = 1;
  public final static int BORDER_2 = 2;
  public final static int BORDER_3 = 3;
  public final static int BORDER_4 = 4;
  private int border;
  public final static int CARD_WIDTH = 250;
  public final static int CARD_HEIGHT = 145;
  public final static int TMARGIN=30;
  public final static int LMARGIN=45;
  public final static int SPACE=26;
  public final static int LINE_HEIGHT=12;
  private Toolkit toolkit = Toolkit.getDefaultToolkit();

  private int[]msgCode;
  private String[]msgTypes;
  private Vector msg;

  private Font font;

  public RewardCard()
  {
    sidnoList = new ArrayList();
    border = BORDER_0;
  }

  public RewardCard(List a_l_sidnos,
                    int[]messages,
                    String[]types, 
                    int a_border)
  {
    this(a_l_sidnos,messages, types, a_border, null);
  }

  /**
   * A null font falls back to Lucida Handwriting 10pt. messages and types must be non-null,
   * because processMsg() reads them at once.
   */
  public RewardCard(List a_l_sidnos,
                    int[]messages,
                    String[]types, 
                    int a_border,
                    Font a_font)
  {
    sidnoList = a_l_sidnos;
    font = a_font;
    if (font == null)
    {
      font = new Font("Lucida Handwriting", Font.PLAIN, 10);
    }
    msgTypes = types;
    border = a_border;
    msgCode = messages;
    processMsg();
  }

  /**
   * Builds msg so that entry i holds the lines of msgTypes[i], split on newlines. A null type gets
   * two placeholder lines instead, so printing never meets a null message.
   */
  private void processMsg()
  {
    msg = new Vector();
    // loop the message types.  do each one and add to 'msg'
    for (int i=0; i<msgTypes.length; i++)
    {
      // if the message is null (user forgot to type one),
      // then we'll put something in so we don't get a null pointer:
      if (msgTypes[i] == null)
      {
        // add two messages for printing.
        Vector temp = new Vector();
        temp.add("NO MESSAGE. PLEASE ENTER ONE ON SETUP");
        temp.add("OR, DO NOT INCLUDE ON SETUP.");

        msg.add(temp);
      }
      else
      {
        // get real length of messages (e.g. 3 lines, 7 lines, etc)
        Vector temp = new Vector();
        int size = scUtility.countTokens(msgTypes[i],"\n");
        // add messages to 'temp'
        for (int j=0; j<size; j++)
        {
          temp.add(j, scUtility.getToken(msgTypes[i],"\n", j));
        }

        // add 'temp' to 'msg'
        msg.add(i, temp);
      }
    }
  }



  /**
   * Sends every page to the default printer job with no print dialog. Printer errors are printed
   * to the console and not rethrown, so callers only see exceptions raised before print() starts.
   */
  public void begin() throws Exception{

    PrinterJob printJob = PrinterJob.getPrinterJob();

    printJob.defaultPage();  // use defaults; 
                             // this method call is necessary.

    printJob.setPrintable(this);  // Give me pages when I ask you 
                                   // to print this object.
    try
    { 
      printJob.print(); 
    } 
    catch (Exception p) 
    { p.printStackTrace(); }
  }


  // This is the main method to control printing and whatnot.
  public int print(Graphics g, PageFormat pf, int index)
  throws PrinterException
  {
    // The page is forced to letter size on every call, whatever format the job passed in. Units
    // are points at 72 per inch, so 8.5x11 inches is 612x792.
    Paper p = new Paper();

    p.setSize(8.5*72.0,11.0*72.0);       // 8.5"x11" paper size

    // Half-inch margins all round: origin 36,36, printable area 540x720 points.
    p.setImageableArea(0.5*72.0,           // left
                       0.5*72.0,           // top
                       7.5*72.0,           // printable width
                       10.0*72.0);      // printable height.

    // Give printerpage parameters to printer.  Make it portrait.
    pf.setPaper(p);
    pf.setOrientation(PageFormat.PORTRAIT);

    // We want to tell the printer that you have to print between
    // the points 36,36 and 36+540,36+720.  We use a java.awt.Graphics
    // object called 'g' to do this.
    g.setClip((int)(0.5*72),(int)(0.5*72),(int)(7.5*72),(10*72));

    // Simple error checking for cases when the index variable
    // ends up equaling a number greater than the number of
    // pages in the Printable object.
    if (index >= numberPages()) return Printable.NO_SUCH_PAGE;

    // Each page holds 5 rows of 2 cards, so 10 cells. This matches the divide by 10 in
    // numberPages().
    int size = sidnoList.size();
    // SUPER-DUPER CONTROL NEST:
    // loop rows on page
    // for each row, loop cells
    // for each cell, print the item and increment the
    // sidnoIndex
    int sidnoIndex = 0;
    // pass over the non-skipped cards already printed on earlier pages
    for (int done = 0; sidnoIndex < size && done < index*10; sidnoIndex++)
    {
      if (msgCode[sidnoIndex] != SKIP)
      {
        done++;
      }
    }
    for (int i=0; i<5; i++)
    {
      int j = 0;
      // j only advances when a card was actually drawn. A SKIP entry consumes a list index but
      // leaves the cell free for the next student.
      while (j<2 && sidnoIndex<size && (i*2)+j < size)
      {
        // skipped cards don't take up a cell
        if (printCard(g, pf, i, j, index, sidnoIndex++))
        {
          j++;
        }
      }
    }

    return Printable.PAGE_EXISTS;

  } // end method print().

  // g          = graphics object for printing
  // pf         = pageformat object
  // row        = current row on page
  // col        = current col on page
  // page       = current page
  // sidnoIndex = index in msgCode for which card we're on
  private boolean printCard(Graphics g,
                            PageFormat pf,
                            int row,
                            int col,
                            int page,
                            int sidnoIndex)
  {
    if (font == null)
    {
      font = font;
    }
    g.setFont(font);
    // SKIP (-1) entries draw nothing and return false, so the caller does not count them as a used
    // cell.
    if (msgCode[sidnoIndex] == SKIP)
    {
      return false;
    }

    // msgCode[sidnoIndex] indexes msg, which holds one line list per message type. Every non-SKIP
    // code must be between 0 and msgTypes.length-1.
    for (int i=0; i<( (Vector) msg.elementAt(msgCode[sidnoIndex]) ).size(); i++)
    {
      if ( ( (Vector) msg.elementAt(msgCode[sidnoIndex]) ).elementAt(i) != null)
      {
        // Message lines sit LINE_HEIGHT (12) points apart, starting 12+16 points below the card's
        // top offset.
        g.drawString(((Vector) msg.elementAt(msgCode[sidnoIndex]) ).elementAt(i)+"",
                     getCenter(g,( ( Vector) msg.elementAt(msgCode[sidnoIndex])).elementAt(i)+"", 
                               col*CARD_WIDTH + LMARGIN+SPACE,211),row*CARD_HEIGHT + i*LINE_HEIGHT + TMARGIN+SPACE+LINE_HEIGHT+16);
      }
    }
    // put SIDNO on the card.
    // SIDNOs are printed in bold
    g.setFont(new Font("Arial", Font.BOLD, 12));
    // The SIDNO goes near the bottom of the card. For row 0 the baseline is -145+96+30+26+12+50 =
    // 69, and each later row adds 145.
    g.drawString((String)sidnoList.get(sidnoIndex),
                 getCenter(g, (String)sidnoList.get(sidnoIndex), col*CARD_WIDTH + LMARGIN+SPACE,211),
                 (row-1)*CARD_HEIGHT + 96+TMARGIN+SPACE+LINE_HEIGHT+50);  // 50 = Tweak factor.

    // For row 0, col 0 the border is drawn at x=68, y=53, with size 224x119. Shrinking by SPACE on
    // each card leaves a 26-point gutter between neighbours.
    g.drawRect(col*CARD_WIDTH+LMARGIN-3+SPACE,
               row*CARD_HEIGHT+TMARGIN-3+SPACE,
               CARD_WIDTH-SPACE, 
               CARD_HEIGHT-SPACE);  // shrunk by SPACE to leave a gap
                                    // between card borders

    return true;
  }

  // x-value to start centering a string on
  // g   = graphics object doing the printing
  // str = string to print
  // cw  = card width
  // lm  = left margin
  private int getCenter(Graphics g, String str, int lm, int cw)
  {
    // limit = maximum string length before getting center
    int limit = str.length();
    // returns tokens centered, front and back.
    int strlen =
      (int)toolkit.getFontMetrics(g.getFont()).
                          getStringBounds(str,
                                          0, limit,
                                          g).
                                                 getWidth();

    // return the value for the center of the card, 
    // using string width as <offset>
    return lm + ( ( cw/2 ) - (strlen/2) );

  }


  /**
   * Counts only non-SKIP entries and rounds up to whole pages of 10. 23 cards give 3 pages and 20
   * give 2. With no printable cards the result is 0, so page 0 returns NO_SUCH_PAGE and nothing
   * prints.
   */
  private int numberPages()
  {
    // return the number of pages to print w/ printed cards
    // on them.  We don't want to print cards for people
    // who don't need them.
    int count=0;

    int size = sidnoList.size();
    // msgCode must be at least as long as sidnoList; each student is matched to a code by the same
    // index.
    for (int i=0; i<size; i++)
    {
      if (msgCode[i] != SKIP)
      {
        count++;
      }
    }

    if ( (count % 10) == 0)
    {
      return (count/10);
    }
    else
    {
      return( (count/10)+1 );
    }
  }


  public static void  main(String[] arg)
  {
  }

}
