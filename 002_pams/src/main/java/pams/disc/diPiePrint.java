/*
 * Prints a one-page pie chart of counts as soon as it is constructed. The constructor stores the
 * value and label vectors and the title, wraps a Document painter in a one-page portrait Book and
 * sends it straight to the printer job. Document.print reads the total from the first element and
 * each slice value from the element after its label. So elements must hold one more entry than
 * codes, and each value must be written with one wrapping character on either side.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JTable;

public class diPiePrint
{

    int pageCount;
    int rowCount=0;
    public static final int maxRowCount = 40;



     private Font Font14 = new Font("helvectica", Font.BOLD, 14);
    private Font Font10 = new Font("helvectica", Font.BOLD, 10);



    private Font Font8 = new Font("helvectica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvectica", Font.PLAIN, 6);
    private Font Font6 = new Font("helvectica", Font.BOLD, 6);



   private JTable table;
    /**
     * Slice colours cycle through these ten entries by index modulo 10, so the eleventh slice
     * reuses blue.
     */
    private Color[] colorArray={Color.blue,Color.green,Color.red,Color.yellow,Color.orange,Color.magenta,Color.cyan,Color.pink, Color.gray, Color.lightGray};
    private String student;
    private String school;
    private String title;

    Vector elements;
    Vector codes;






    FontMetrics fm;

    public diPiePrint(Vector elements,  Vector codes, String title)
    {

        this.title=title;


        this.elements=elements;
        this.codes=codes;

// Setting up the book

        PrinterJob printJob = PrinterJob.getPrinterJob ();
        Book book = new Book ();
        pageCount = 1;
        PageFormat pf   = new PageFormat ();
        pf.setOrientation (PageFormat.PORTRAIT);
        // Appending once gives the book exactly one page, so the job only asks print for page 0;
        // print itself never looks at its page argument.
        book.append (new Document (), pf);
        printJob.setPageable (book);

        try
        {
            // Prints with no dialog; any failure is only traced to standard error.
            printJob.print ();
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }

    }


    private class Document implements Printable
    {

        Document()
        {

    }

        /**
         * Draws the title across the top, then each slice and its label in turn, then a footer
         * line near the bottom edge. The drawing is first shifted to the imageable area, so all
         * coordinates are relative to its corner.
         */
        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            Graphics2D  g2d            = (Graphics2D)g;
            int         pageWidth;
            int         pageHeight;


            g2d.setStroke (new BasicStroke (1));
            g2d.translate (pageFormat.getImageableX (), pageFormat.getImageableY ());
            pageWidth   = (int)pageFormat.getImageableWidth   ();
            pageHeight  = (int)pageFormat.getImageableHeight  ();




            int yCenterPos=pageHeight/2;
            int xCenterPos=pageWidth/2;

            int diAxis1=pageHeight-20;
            int diAxis2=40;
            FontMetrics fontMetrics = g2d.getFontMetrics ();

            g2d.setFont (Font14);
            g2d.setPaint (Color.blue);
            double width = pageFormat.getImageableWidth ()/ 2 - (fontMetrics.stringWidth (title)/ 2);
                System.out.println("Title = "+title);
         g2d.drawString (title, (int)width, 18);

            // the stored values are wrapped in one leading and one trailing character
            float tempF=Float.parseFloat(elements.elementAt(0).toString().substring(1,elements.elementAt(0).toString().length()-1));
            int totalValue=(int)tempF;
                System.out.println("totalValue = "+totalValue);

            int y=0;
int temp=25;
            g2d.setFont  (Font8);

            int startXcoord=0;


            int endXcoord=460;

        // The diameter is the smaller of the band between diAxis2 and diAxis1 and the fixed
        // 460-point width, less a 30-point margin; with 700 points of imageable height that is
        // min(640, 460) - 30 = 430.
        int diMaxRunWidth=Math.min(diAxis1-diAxis2,  endXcoord-startXcoord)-30;

        // startYArc is passed as the bounding box's left edge and startXArc as its top edge, each
        // centring the square of side diMaxRunWidth in its band; refP is the band's centre before
        // the band offsets are added.
        int startYArc = startXcoord + (endXcoord-startXcoord-diMaxRunWidth)/2;
        int startXArc = diAxis2 + (diAxis1-diAxis2-diMaxRunWidth)/2;
            int sumTot=0;
            int degrees=0;
        Point refP=new Point((endXcoord-startXcoord)/2, (diAxis1-diAxis2)/2);



            g2d.setFont (new Font ("Times", Font.PLAIN, 8));
            for(int i=0;i<codes.size();i++)
            {
                String v2=elements.elementAt(i+1).toString();
              int valueI= Integer.parseInt(v2.substring(1,v2.length()-1));



              if(totalValue>0)
              {
            // Start and end angles both come from running totals rather than from summed rounded
            // sweeps, so rounding never accumulates and the last slice ends at 360: for values 3,
            // 3, 4 out of 10 the sweeps are 108, 216 - 108 = 108 and 360 - 216 = 144.
            degrees=sumTot*360/totalValue;
              }
else  degrees=0;
              int sweepAngle=0;
              try{
             // With a zero total the division throws ArithmeticException and the slice gets no
             // sweep.
             sweepAngle=(sumTot+valueI)*360/totalValue-degrees;
              }catch(Exception e){sweepAngle=0;}


              int p=i%10;
              g2d.setColor(colorArray[p]);

                g2d.fillArc( startYArc, startXArc, diMaxRunWidth, diMaxRunWidth, degrees, sweepAngle);

              String titleS= codes.elementAt(i).toString();
                  titleS=titleS.substring(1,titleS.length()-1);

                // label goes on the rim at the middle of the slice
                Point titlePosition=new Point(0,0);
              // The label angle is the slice start plus half its sweep, since sweepAngle*PI/360 is
              // half the sweep in radians; the point lies on the rim at radius diMaxRunWidth/2,
              // with sine negated because page y grows downward.
              titlePosition.x=(int)(Math.cos((degrees*Math.PI)/180+(sweepAngle*Math.PI)/360)*diMaxRunWidth/2)+refP.x+startXcoord;
                titlePosition.y=refP.y+(int)(-Math.sin((degrees*Math.PI)/180+(sweepAngle*Math.PI)/360)*diMaxRunWidth/2)+diAxis2;
                if (titlePosition.x <= refP.x)
                    titlePosition.x=titlePosition.x-titleS.length()-1;
                    else if(titlePosition.x>refP.x)
                    {titlePosition.x++;}

                if (titlePosition.y >refP.y)
                    titlePosition.y=titlePosition.y+3+1;
                    else if(titlePosition.y<=refP.y)
                    {titlePosition.y--;}

                g2d.setColor(Color.black);



                // Labels are pushed five points outward by the quadrant around the page centre
                // they fall in, keeping text off the slice edge.
                if (titlePosition.y<yCenterPos&&titlePosition.x<xCenterPos)
                    g2d.drawString( titleS, titlePosition.x-5, titlePosition.y-5);
                    else if (titlePosition.y<yCenterPos&&titlePosition.x>xCenterPos)
                    g2d.drawString( titleS, titlePosition.x+5, titlePosition.y-5);
                    else if (titlePosition.y>yCenterPos&&titlePosition.x<xCenterPos)
                    g2d.drawString( titleS, titlePosition.x-5, titlePosition.y+5);
                    else g2d.drawString( titleS, titlePosition.x+5, titlePosition.y+5);

                sumTot+=valueI;


            }



            g2d.setPaint (Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics ();

           String ADD_LINE="  Enrollment Status Form by Lumenar - Software that Empower Educators.";
          // Footer sits five points above the bottom of the imageable area, in the 6-point bold
          // font.
          g2d.drawString(ADD_LINE, 0,(int)pageFormat.getImageableHeight ()-5);

          return Printable.PAGE_EXISTS;


    }






    /**
     * Returns the time three seconds from now, formatted as weekday, month name, two-digit day and
     * four-digit year.
     */
    public String currentSystemDate()
{
    SimpleDateFormat  dateform = new SimpleDateFormat ();
    String dateformat = "EEEE, MMMM dd, yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar ();
    realDate.add (java.util.Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
}

}



}
