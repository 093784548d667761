/*
 * Prints one portrait page holding a two-series line chart as soon as the object is constructed.
 * The constructor stores the vectors and title, wraps a Document in a single-page Book and starts
 * the print job without a dialog. Document.print scales the y axis from the first series and draws
 * labelled grid lines. It then steps across the page one code at a time, drawing a coloured
 * segment for each series between consecutive points and labelling each point with its code.
 * Values and codes are read from each element's toString with the first and last characters
 * removed, so an element printing as [42] gives 42.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

public class diPrintLine
  {
  
  int pageCount;
  int rowCount = 0;
  
  public final static int maxRowCount = 40;  
  
  private Font Font14 = new Font("helvectica", Font.BOLD, 14);
  private Font Font10 = new Font("helvectica", Font.BOLD, 10);
  private Font Font8 = new Font("helvectica", Font.PLAIN, 8);
  private Font Font7 = new Font("helvectica", Font.PLAIN, 6);
  private Font Font6 = new Font("helvectica", Font.BOLD, 6);
  
  private JTable table;

  /**
   * Indexed by code position modulo ten, so segment colours repeat every ten codes. colorArray2
   * supplies the paler colour for the second series.
   */
  private Color[] colorArray = {
      Color.blue, Color.red, Color.green, Color.orange, Color.magenta, Color.cyan, Color.yellow, Color.pink, Color.gray,
      Color.blue, Color.red, Color.green, Color.orange, Color.magenta, Color.cyan, Color.yellow, Color.pink, Color.gray,
      Color.blue, Color.red, Color.green, Color.orange, Color.magenta, Color.cyan, Color.yellow};
  private Color[] colorArray2 = {
      new Color(174, 174, 240), new Color(235, 71, 71), new Color(170, 250, 156), new Color(255, 128, 64), new Color(224, 150, 236), new Color(182, 239, 239), new Color(234, 241, 84), new Color(228, 204, 186), Color.lightGray,
      new Color(174, 174, 240), new Color(235, 71, 71), new Color(170, 250, 156), new Color(255, 128, 64), new Color(245, 173, 75), new Color(224, 150, 236), new Color(182, 239, 239), new Color(234, 241, 84), new Color(228, 204, 186), Color.lightGray,
      new Color(174, 174, 240), new Color(235, 71, 71), new Color(170, 250, 156), new Color(255, 128, 64)};

  private String student;
  private String school;
  private String title;
  /**
   * elements and elements2 need at least codes.size() + 1 entries. Index 0 of elements sets the
   * top of the scale, and code i is plotted from index i + 1 of each series.
   */
  Vector elements;
  Vector codes;
  Vector elements2;
  
  /**
   * Printing happens entirely inside the constructor. A print failure is reported by a stack
   * trace, and the constructor still returns normally.
   */
  public diPrintLine(Vector elements, Vector elements2, Vector codes, String title)
    {
    this.title = title;
    this.elements = elements;
    this.codes = codes;
    this.elements2 = elements2;
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    pageCount = 1;
    PageFormat docPageFormat = new PageFormat();
    docPageFormat.setOrientation(PageFormat.PORTRAIT);
    
    book.append(new Document(), docPageFormat);
    printJob.setPageable(book);
    
    try
      {
      // keep print from requesting page selection
      printJob.print();
      }
    catch (Exception PrintException)
      {
      PrintException.printStackTrace();
      }
    }

  // Inner class definition --start
  private class Document implements Printable
    {
    
    Document()
      {
      }
    
    @Override
    public int print(Graphics g, PageFormat pageFormat, int page)
      {
      // Drawing starts at the imageable origin. The plot runs from y = top (30) down to bottom, 20
      // points above the imageable height, with larger values drawn higher.
      Graphics2D g2d = (Graphics2D)g;
      g2d.setStroke(new BasicStroke(1));
      
      g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
      int imgWidth = (int)pageFormat.getImageableWidth();
      int imgHeight = (int)pageFormat.getImageableHeight();
      int bottom = imgHeight - 20;
      int top = 30;

      FontMetrics fontMetrics = g2d.getFontMetrics();

      g2d.setFont(Font14);
      g2d.setPaint(Color.blue);
      double titleX = pageFormat.getImageableWidth() / 2 - fontMetrics.stringWidth(title) / 2;
      g2d.drawString(title, (int)titleX, 18);
      
      System.out.println("\n\nMINN\n" + elements);
      // the first element is taken as the top of the scale
      int max = Integer.parseInt(elements.elementAt(0).toString().substring(1, elements.elementAt(0).toString().length() - 1));
      int min = max;
      for (int i = 0; i < elements.size(); i++)
        {
        int test = Integer.parseInt(elements.elementAt(i).toString().substring(1, elements.elementAt(i).toString().length() - 1));
        if (test < min)
          {
          min = test;
          }
        }
      // Whatever the spread, min drops by 10 when above 10 and otherwise becomes 0. A lowest value
      // of 60 gives 50, and a lowest value of 7 gives 0.
      if (max - min < 10)
        {
        if (min > 10)
          {
          min = min - 10;
          }
        else
          {
          min = 0;
          }
        }
      else
        {
        if (min > 10)
          {
          min = min - 10;
          }
        else
          {
          min = 0;
          }
        }
      // Horizontal spacing per code shrinks as the number of codes grows: 20 for up to 22, 14
      // above 22, 11 above 31, 8 above 40, 7 above 55, 6 above 68, 5 above 75 and 4 above 90. With
      // 30 codes the last point sits at 25 + 29 × 14 = 431, inside the 500-wide baseline.
      int increment = 20;
      if (codes.size() > 90)
        {
        increment = 4;
        }
      else
      if (codes.size() > 75)
        {
        increment = 5;
        }
      else
      if (codes.size() > 68)
        {
        increment = 6;
        }
      else
      if (codes.size() > 55)
        {
        increment = 7;
        }
      else
      if (codes.size() > 40)
        {
        increment = 8;
        }
      else
      if (codes.size() > 31)
        {
        increment = 11;
        }
      else
      if (codes.size() > 22)
        {
        increment = 14;
        }
      int position = 25;
      
      g2d.setFont(Font8);
      g2d.drawString(String.valueOf(min), 5, bottom);
      g2d.drawLine(25, bottom, 500, bottom);
      // The value span is cut into ten grid steps. If the span is zero, the step becomes 1 and the
      // line count becomes the span.
      double val = max - min;
      double dis = (bottom - top);
      int TotLine = 10;
      val = val / 10;
      dis = dis / 10;
      if (val == 0) //spread to a lot of lines
        {
        val = 1;
        TotLine = max - min;
        dis = (bottom - top);
        dis = dis / TotLine;
        }
      // More than 31 codes (an increment under 12) switches labels to the 6-point Font7.
      if (increment < 12)
        {
        g2d.setFont(Font7);
        }
      double inc = bottom - dis;
      double lin = val;
      System.out.println("INC2: " + inc + " - " + lin);
      if (val != 0)
        {
        // horizontal grid lines with their value labels
        for (int i = 0; i < TotLine; i++)
          {
          // The pixel y and the label come from splitting the text of the doubles at the decimal
          // point. When max is 10 or more, the label is the integer part plus the first decimal
          // digit, offset by min: with min 50 and max 85 the step is 3.5, so labels read 53.5,
          // 57.0 and so on. When max is under 10, the integer part is divided by ten and min is
          // not added. A parse failure leaves y at 0 and the label as "0".
          int incI = 0;
          String linS = "0";
          try
            {
            StringTokenizer str = new StringTokenizer(String.valueOf(inc), ".");
            incI = Integer.parseInt(str.nextToken());
            StringTokenizer str2 = new StringTokenizer(String.valueOf(lin), ".");
            linS = str2.nextToken();
            if (max < 10)
              {
              double testing = Double.parseDouble(linS);
              testing = testing / 10;
              linS = String.valueOf(testing);
              }
            else
              {
              String h = str2.nextToken().substring(0, 1);
              linS = linS + "." + h;
              double test = Double.parseDouble(linS);
              test = test + min;
              linS = String.valueOf(test);
              }
            }
          catch (Exception io)
            {
            System.out.println("no token");
            }
          g2d.drawLine(25, incI, 500, incI);
          g2d.setColor(Color.black);
          g2d.drawString(linS, 0, incI);
          lin = lin + val;
          inc = inc - dis;
          }
        }
      // A flat first series still needs a nonzero span for the mapping below.
      if (max == min)
        {
        max = min + 1;
        }
      System.out.println("\n\nBEFORE LO " + elements + "\n\n");
      // Covers every code but the last. For code i it draws a segment from element i + 1 to
      // element i + 2 of each series; the last code is labelled after the loop, with no segment.
      for (int i = 0; i < codes.size() - 1; i++)
        {
        int tigger = Integer.parseInt(elements.elementAt(i + 1).toString().substring(1, elements.elementAt(i + 1).toString().length() - 1));
        // Maps a value linearly from bottom (at min) to top (at max) in integer arithmetic. With
        // bottom 700, top 30, min 50 and max 85, a value of 64 gives 700 - 14 × 670 / 35 = 700 -
        // 268 = 432.
        int adjustedValue = (bottom - ((tigger - min) * (bottom - top) / (max - min)));
        float adjustedValueF = (bottom - ((tigger - min) * (bottom - top) / (max - min)));
        tigger = Integer.parseInt(elements.elementAt(i + 2).toString().substring(1, elements.elementAt(i + 2).toString().length() - 1));
        int adjustedValue2 = (bottom - ((tigger - min) * (bottom - top) / (max - min)));

        String codeS = codes.elementAt(i).toString();
        System.out.println("RE: " + codeS + "  MO: " + codeS.substring(1, codeS.length() - 1));
        // Each code's label is centred roughly on its x position and drawn 2 points above the
        // point, once at each series' height.
        g.drawString(codeS.substring(1, codeS.length() - 1), position - ((increment + 3) / 2), adjustedValue - 2);
        int p = i % 10;
        g2d.setColor(colorArray[p]);
        g.drawLine(position, adjustedValue, position + increment, adjustedValue2);
        
        tigger = Integer.parseInt(elements2.elementAt(i + 1).toString().substring(1, elements2.elementAt(i + 1).toString().length() - 1));
        adjustedValue = (bottom - ((tigger - min) * (bottom - top) / (max - min)));
        adjustedValueF = (bottom - ((tigger - min) * (bottom - top) / (max - min)));
        tigger = Integer.parseInt(elements2.elementAt(i + 2).toString().substring(1, elements2.elementAt(i + 2).toString().length() - 1));
        adjustedValue2 = (bottom - ((tigger - min) * (bottom - top) / (max - min)));

        System.out.println("RE: " + codeS + "  MO: " + codeS.substring(1, codeS.length() - 1));
        g.drawString(codeS.substring(1, codeS.length() - 1), position - ((increment + 3) / 2), adjustedValue - 2);
        p = i % 10;
        g2d.setColor(colorArray2[p]);
        g.drawLine(position, adjustedValue, position + increment, adjustedValue2);
        
        // Moves x one increment per code, starting from 25.
        position = position + increment;
        }

      // The final code is labelled at its point in both series. The values are read from index
      // codes.size(), the last entry each series must have.
      String codeS = codes.elementAt(codes.size() - 1).toString();
      int tigger = Integer.parseInt(elements.elementAt(codes.size()).toString().substring(1, elements.elementAt(codes.size()).toString().length() - 1));
      int adjustedValue = (bottom - ((tigger - min) * (bottom - top) / (max - min)));

      g.drawString(codeS.substring(1, codeS.length() - 1), position - ((increment + 3) / 2), adjustedValue - 2);

      tigger = Integer.parseInt(elements2.elementAt(codes.size()).toString().substring(1, elements2.elementAt(codes.size()).toString().length() - 1));
      adjustedValue = (bottom - ((tigger - min) * (bottom - top) / (max - min)));
      
      g.drawString(codeS.substring(1, codeS.length() - 1), position - ((increment + 3) / 2), adjustedValue - 2);
      
      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fontMetrics = g2d.getFontMetrics();
      // Footer line in 6-point blue along the bottom edge of the imageable area.
      String ADD_LINE = "  Enrollment Status Form by Brightpath - Software that Empower Educators.";
      g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);
      
      // PAGE_EXISTS is returned for every index; the Book's single entry is what limits the job to
      // one page.
      return Printable.PAGE_EXISTS;
      }

    // apply a time format to the system date
    /**
    *Input: none
    *Output: string formated in the format "EEEE, MMMM dd, yyyy"
    *Summary: gets the current system date and formats to a readable date string
     */
    public String currentSystemDate()
      {
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      // Three seconds are added before formatting, so a call made just before midnight returns the
      // next day's date.
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
      }
    }// Document class end
  }// end of diPrintLine
