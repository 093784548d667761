/*
 * Prints one portrait page holding a line chart of three integer series plotted against a list of
 * codes. The constructor stores the vectors, wraps a single Document page in a Book and starts the
 * print job at once. Document.print draws the title, a baseline at min, up to ten labelled
 * gridlines, and then one segment per code in each series, labelled with the code. Every series
 * element and code is read by dropping the first and last character of its string form. The series
 * elements read run from index 0 to codes.size(), so each needs at least codes.size()+1 entries.
 */
package pams.disc;

import java.awt.BasicStroke;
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
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintLine2{
  int pageCount;
  int rowCount = 0;

  public static final int maxRowCount = 40;

  private Font Font14 = new Font("helvectica",Font.BOLD,14);
  private Font Font10 = new Font("helvectica",Font.BOLD,10);
  private Font Font8 = new Font("helvectica",Font.PLAIN,8);
  private Font Font7 = new Font("helvectica",Font.PLAIN,6);
  private Font Font6 = new Font("helvectica",Font.BOLD,6);

  private JTable table;
  /**
   * Segment colours are picked with i%10, so only the first ten entries of either colour array are
   * reached.
   */
  private Color colorArray[] = {Color.blue,Color.red,Color.green,Color.orange,Color.magenta,Color.cyan,Color.yellow,Color.pink,Color.gray,Color.blue,Color.red,Color.green,Color.orange,Color.magenta,Color.cyan,Color.yellow,Color.pink,Color.gray,Color.blue,Color.red,Color.green,Color.orange,Color.magenta,Color.cyan,Color.yellow};
  private Color colorArray2[] = {new Color(174,174,240),new Color(235,71,71),new Color(170,250,156),new Color(255,128,64),new Color(224,150,236),new Color(182,239,239),new Color(234,241,84),new Color(228,204,186),Color.lightGray,new Color(174,174,240),new Color(235,71,71),new Color(170,250,156),new Color(255,128,64),new Color(245,173,75),new Color(224,150,236),new Color(182,239,239),new Color(234,241,84),new Color(228,204,186),Color.lightGray,new Color(174,174,240),new Color(235,71,71),new Color(170,250,156),new Color(255,128,64)};

  private String student;
  private String school;
  private String title;

  Vector elements;
  Vector codes;
  Vector elements2;
  Vector elements3;

  /**
   * Printing runs inside the constructor with no dialog. A failure from print() is only written as
   * a stack trace, and the constructor still returns normally.
   */
  public diPrintLine2(Vector eMinus, Vector ePlus, Vector eRaw, Vector codes, String title){
    this.title = title;
    this.elements = eMinus;
    this.codes = codes;
    this.elements2 = ePlus;
    this.elements3 = eRaw;

    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();

    pageCount = 1;

    PageFormat docPageFormat = new PageFormat();

    docPageFormat.setOrientation(PageFormat.PORTRAIT);

    // The Book holds exactly one page with this portrait format, so the chart always prints as a
    // single page whatever the number of codes.
    book.append(new Document(), docPageFormat);

    printJob.setPageable(book);

    try {
      printJob.print();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private class Document implements Printable{

    Document(){}

    @Override
    public int print(Graphics g, PageFormat pageFormat, int page) {
      Graphics2D g2d = (Graphics2D)g;

      g2d.setStroke(new BasicStroke((float)(1.0)));
      g2d.translate(pageFormat.getImageableX(),pageFormat.getImageableY());

      int imgWidth = (int)pageFormat.getImageableWidth();
      int imgHeight = (int)pageFormat.getImageableHeight();

      int bottom = imgHeight-20;
      int top = 30;

      FontMetrics fontMetrics = g2d.getFontMetrics();


      //print title
      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      double titleX = ((pageFormat.getImageableWidth()/2) - ( fontMetrics.stringWidth(title)/2 ));
      g2d.drawString(title, (int)titleX, 18);


      //print y-axis
      System.out.println("\n\nMINN\n"+elements);
      // Strips the first and last character of the first element of elements and parses what is
      // left as an int. A non-numeric remainder throws NumberFormatException out of print.
      int max =  Integer.parseInt(elements.elementAt(0).toString().substring(1,elements.elementAt(0).toString().length()-1));
      int min = max;
      int test;
      // All three series set min, so no point plots below the axis. Max is the first element.
      for(Vector series : new Vector[]{elements, elements2, elements3}){
        for(int i=0;i<series.size();i++){
          test =  Integer.parseInt(series.elementAt(i).toString().substring(1,series.elementAt(i).toString().length()-1));
          if(test<min)
            min = test;
        }
      }

      // Both branches lower min by 10 when it is above 10 and otherwise set it to 0, which leaves
      // room below the lowest point. For example, a lowest value of 35 gives min 25, and a lowest
      // value of 7 gives min 0.
      if((max-min) <10){
        if(min >10)
          min = min-10;
        else
          min = 0;
      }
      else{
        if(min>10)
          min = min-10;
        else
          min = 0;
      }

      // Horizontal spacing in points between codes; it shrinks as the code count grows so the
      // chart stays near the 25 to 500 axis. For example, 50 codes gives 8, and 49 steps from x=25
      // end at 417. With 22 or fewer codes the spacing stays at 20.
      int increment = 20;
      if(codes.size()>90)
        increment = 4;
      else if(codes.size()>75)
        increment = 5;
      else if(codes.size()>68)
        increment = 6;
      else if(codes.size()>55)
        increment = 7;
      else if(codes.size()>40)
        increment = 8;
      else if(codes.size()>31)
        increment = 11;
      else if(codes.size()>22)
        increment = 14;

      int position = 25;

      g2d.setFont(Font8);
      g2d.drawString(String.valueOf(min), 5, bottom);
      g2d.drawLine(position,bottom,500,bottom);

      // val is the value step between gridline labels and dis is the pixel step between gridlines,
      // each a tenth of its range. For example, min 20, max 120 and a 670-point plot height give
      // val 10 and dis 67.
      double val = max-min;
      double dis = (bottom - top);
      int TotLine = 10;
      val = val/10.0;
      dis = dis/10.0;

      // When the value range is zero, TotLine becomes max-min, which is zero, so the gridline loop
      // below draws nothing.
      if(val == 0){
        val = 1.0;
        TotLine = max-min;

        dis = bottom-top;
        dis = dis/TotLine;
      }

      // Spacing under 12 means more than 31 codes, so the axis labels switch to the 6-point font.
      if(increment < 12)
        g2d.setFont(Font7);


      // The first gridline sits one step above the baseline, and its label starts at one value
      // step.
      double inc = bottom - dis;
      double lin = val;

      System.out.println("INC2: "+inc +" - "+lin);

      int incI;
      String linS;

      if(val != 0){
        for (int i =0 ; i<TotLine; i++){
          incI = 0;
          linS = "0";

          try{
            // Takes the integer part of the y position by splitting its decimal text at the point.
            // For example, 633.0 gives 633.
            StringTokenizer incTokenizer = new StringTokenizer(String.valueOf(inc),".");
            incI = Integer.parseInt(incTokenizer.nextToken());

            StringTokenizer linTokenizer = new StringTokenizer(String.valueOf(lin),".");
            linS = linTokenizer.nextToken();

            // Below 10, the label is the integer part of lin divided by 10, with min not added.
            // Otherwise the label keeps one decimal digit and adds min. For example, lin 10.0 with
            // min 20 gives "10.0" and then 30.0.
            if(max < 10){
              double testing = Double.parseDouble(linS);
              testing = testing/10;
              linS = String.valueOf(testing);
            }
            else{
              String h = linTokenizer.nextToken().substring(0,1);
              linS = linS+"."+h;
              double test2 =  Double.parseDouble(linS)+min;
              linS = String.valueOf(test2);
            }
          }
          catch(Exception ex){ System.out.println("no token"); }

          g2d.drawLine(position,incI,500,incI);
          g2d.setColor(Color.black);
          g2d.drawString(linS, 0, incI);

          lin += val;
          inc -= dis;
        }
      }


      if(max == min)
        max = min + 1;

      int tigger;
      int adjustedValue;
      float adjustedValueF;
      int tigger2;
      int adjustedValue2;

      System.out.println("\n\nBEFORE LO "+elements+"\n\n");

      // Code i draws, in each series, a segment from point i+1 at x=position to point i+2 at
      // x=position+increment. The label sits at the left end, at the point's height.
      for(int i=0;i<codes.size()-1;i++){

        tigger =  Integer.parseInt(elements.elementAt(i+1).toString().substring(1,elements.elementAt(i+1).toString().length()-1));
        // Maps a value onto the vertical range with integer division. For example, bottom 700, top
        // 30, min 20, max 120, value 70 gives 700 - 50*670/100 = 365. Max is kept above min
        // before this loop, so the divisor is never zero.
        adjustedValue = bottom - ((tigger-min)*(bottom-top)/(max-min));
        adjustedValueF = bottom - ((tigger-min)*(bottom-top)/(max-min));

        tigger2 =  Integer.parseInt(elements.elementAt(i+2).toString().substring(1,elements.elementAt(i+2).toString().length()-1));
        adjustedValue2 = bottom - ((tigger2-min)*(bottom-top)/(max-min));

        String codeS = codes.elementAt(i).toString();
        System.out.println("RE: "+codeS + "  MO: "+codeS.substring(1,codeS.length()-1));
        // Centres the label about the current x. For example, increment 8 shifts it 5 points left.
        g.drawString( codeS.substring(1,codeS.length()-1), position-((increment+3)/2), adjustedValue-2);
        int colorIndex = i%10;
        g2d.setColor(colorArray[colorIndex]);

        g.drawLine(position,adjustedValue,position+increment,adjustedValue2);

        tigger =  Integer.parseInt(elements2.elementAt(i+1).toString().substring(1,elements2.elementAt(i+1).toString().length()-1));
        adjustedValue = bottom - (tigger-min)*(bottom-top)/(max-min);
        adjustedValueF = bottom - (tigger-min)*(bottom-top)/(max-min);

        tigger2 =  Integer.parseInt(elements2.elementAt(i+2).toString().substring(1,elements2.elementAt(i+2).toString().length()-1));
        adjustedValue2 = bottom - (tigger2-min)*(bottom-top)/(max-min);

        System.out.println("RE: "+codeS + "  MO: "+codeS.substring(1,codeS.length()-1));
        g.drawString( codeS.substring(1,codeS.length()-1), position-((increment+3)/2), adjustedValue-2);
        colorIndex = i%10;
        // The second and third series both take colours from colorArray2 at the same index, so for
        // a given code their segments share a colour.
        g2d.setColor(colorArray2[colorIndex]);

        g.drawLine(position,adjustedValue,position+increment,adjustedValue2);


        tigger =  Integer.parseInt(elements3.elementAt(i+1).toString().substring(1,elements3.elementAt(i+1).toString().length()-1));
        adjustedValue = bottom - (tigger-min)*(bottom-top)/(max-min);
        adjustedValueF = bottom - (tigger-min)*(bottom-top)/(max-min);

        tigger2 =  Integer.parseInt(elements3.elementAt(i+2).toString().substring(1,elements3.elementAt(i+2).toString().length()-1));
        adjustedValue2 = bottom - (tigger2-min)*(bottom-top)/(max-min);

        System.out.println("RE: "+codeS + "  MO: "+codeS.substring(1,codeS.length()-1));
        g.drawString( codeS.substring(1,codeS.length()-1), position-((increment+3)/2), adjustedValue-2);
        colorIndex = i%10;
        g2d.setColor(colorArray2[colorIndex]);

        g.drawLine(position,adjustedValue,position+increment,adjustedValue2);


        // Moving x only after all three series are drawn keeps the three lines aligned on the same
        // code columns.
        position+=increment;

      }

      // The last code has no following point, so it gets only a label in each series, at element
      // index codes.size().
      String codeS = codes.elementAt(codes.size()-1).toString();

      tigger =  Integer.parseInt(elements.elementAt(codes.size()).toString().substring(1,elements.elementAt(codes.size()).toString().length()-1));
      adjustedValue = bottom - (tigger-min)*(bottom-top)/(max-min);

      g.drawString( codeS.substring(1,codeS.length()-1), position-((increment+3)/2), adjustedValue-2);

      tigger =  Integer.parseInt(elements2.elementAt(codes.size()).toString().substring(1,elements2.elementAt(codes.size()).toString().length()-1));
      adjustedValue = bottom - (tigger-min)*(bottom-top)/(max-min);

      g.drawString( codeS.substring(1,codeS.length()-1), position-((increment+3)/2), adjustedValue-2);

      tigger =  Integer.parseInt(elements3.elementAt(codes.size()).toString().substring(1,elements3.elementAt(codes.size()).toString().length()-1));
      adjustedValue = bottom - (tigger-min)*(bottom-top)/(max-min);

      g.drawString( codeS.substring(1,codeS.length()-1), position-((increment+3)/2), adjustedValue-2);

      //project heading
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      String ADD_LINE = "  Enrollment Status Form by Brightdesk - Software that Empower Educators.";
      // Footer text drawn 5 points above the bottom of the imageable area.
      g2d.drawString( ADD_LINE, 0, (int)pageFormat.getImageableHeight()-5);


      return Printable.PAGE_EXISTS;
    }

    /**
     * Formats the current time plus three seconds as the full weekday name, full month name,
     * two-digit day and four-digit year.
     */
    public String currentSystemDate(){
      SimpleDateFormat dateform = new SimpleDateFormat();

      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

      return currdate;
    }
  }
}
