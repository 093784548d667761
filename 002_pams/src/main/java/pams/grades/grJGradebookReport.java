/*
 * Prints the gradebook's grade grid as a landscape, multi-page report. The constructor reads the
 * row and column counts of the center table and splits them into vertical bands of 30 rows and
 * horizontal bands of 10 columns, with one extra slot for the final-average column. It then hands
 * the inner Document to a Book for that many pages and prints, with or without a dialog. For each
 * page index, Document.print sets the band cursors held in the outer fields. It then draws the
 * header, the column headings, the assignment legend, the grade rows with alternating shading, and
 * the footer. The counts must be set before printing starts, because print reads them for every
 * page.
 */
package pams.grades;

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

public class grJGradebookReport
  {
    /**
     * Product of the vertical and horizontal band counts; also shown as the total in the "Page n
     * of m" footer.
     */
    int pageCount;
    int horizontalCount;
    int verticalCount;
    int rowCount = 0;
    int colCount = 0;
    /**
     * Rows per vertical band; the shading logic also stops at this count so no band is filled
     * below the last row.
     */
    public static final int maxRowCount = 30;
    /**
     * Assignment columns per horizontal band, which also fixes the ten legend slots at the bottom
     * of each page.
     */
    public static final int maxColCount = 10;

    private Font Font12 = new Font("helvetica", Font.BOLD, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8  = new Font("helvetica", Font.PLAIN,  8);
    private Font Font6  = new Font("helvetica", Font.BOLD,  6);

    private grJGradebook gradebook;
    private boolean shade;

    /**
     * Page cursors set by Document.print from the page index.
     */
    int verticalPage = 0;
    int horizontalPage = -1;
    int thisPage = 0;
    /**
     * Java2D user space has 72 units per inch, so the header border below is 0.375 inch, or 27
     * units, tall.
     */
    float INCH = 72;

//==================================================================
  public grJGradebookReport(final grJGradebook gradebook, boolean display)
    {
      this.gradebook = gradebook;

      PrinterJob printJob = PrinterJob.getPrinterJob();
      Book book = new Book();

      try
      {
        // If reading the counts throws, the error is printed and both counts stay 0, which makes
        // pageCount 0.
        this.rowCount = gradebook.centerTable.getRowCount();
        this.colCount = gradebook.centerTable.getColumnCount();
      }
      catch (Exception e) { System.out.println(e);
      }

      // Ceiling division: 65 rows give 65/30 = 2 with remainder 5, so 3 vertical bands.
      verticalCount = rowCount/maxRowCount;
      if ((rowCount % maxRowCount) > 0) verticalCount++;
      
      // The +1 reserves room for the final-average column, so 19 columns give 20/10 = 2 bands,
      // while 20 columns give 21, which rounds up to 3 bands.
      horizontalCount = (colCount+1)/maxColCount;
      if (((colCount+1) % maxColCount) > 0) horizontalCount++;

      pageCount = verticalCount*horizontalCount;
      
      PageFormat docPageFormat = new PageFormat();
      docPageFormat.setOrientation(PageFormat.LANDSCAPE);

      // The Book calls the same Document for every page index from 0 to pageCount-1, always with
      // this landscape format.
      book.append(new Document(gradebook), docPageFormat, pageCount);
      printJob.setPageable(book);

      if(display)
      {
         // When the user cancels the dialog, nothing is printed.
         if (printJob.printDialog())
         {
           try { printJob.print(); }
           catch (Exception e) { e.printStackTrace(); }
         }
         
      } 
      else
      {
         // Without display, the job prints straight away with its default settings.
         try { printJob.print(); }
         catch (Exception e) { e.printStackTrace(); }
      }

    }

    /**
     * Renders one page of the report on each call, reading shared counts and cursors from the
     * outer instance.
     */
    private class Document implements Printable
       {
         grJGradebook gradebook;

         Document(grJGradebook gradebook)
         {
          this.gradebook = gradebook;
         }

         /**
          * Draws one page. The page cursors live in the outer report and follow the page index,
          * so a repeated call for the same index redraws the same page.
          */
         public int print(Graphics g, PageFormat pageFormat, int page)
          {
             // Pages run through the horizontal bands of one vertical band before the next.
             horizontalPage = page % horizontalCount;
             // Horizontal bands vary fastest: with horizontalCount 2, page 3 gives horizontalPage
             // 1, verticalPage 1 and thisPage 4.
             verticalPage = page / horizontalCount;
             thisPage = page + 1;


             Graphics2D g2d = (Graphics2D) g;
             // The 36-unit margins are half an inch, and 720 by 540 is a 10 by 7.5 inch drawing
             // area.
             g2d.setClip(36,36,720,540);

             Paper paper = new Paper();
             paper.setImageableArea(36,36,720,540);
             // The dimensions read below come from this replaced paper, not from the format the
             // job supplied.
             pageFormat.setPaper(paper);
             paper = null;

             int positionY = 36;
             int positionX = (int) pageFormat.getImageableY();
             // In landscape the format reports the paper's imageable height as its width, so
             // height becomes 540 and width 720, matching the rotated page.
             int height = (int) pageFormat.getImageableWidth(); //note width & height are flipped...
             int width = (int) pageFormat.getImageableHeight();
             pageFormat = null;

             g2d.translate(positionX,positionY);
             g2d.setPaint(Color.black);
             g2d.setStroke(new BasicStroke(1.0f));

             double borderHeight = INCH * .375;
             Rectangle2D.Double border = new Rectangle2D.Double(0,0,width,borderHeight);
             g2d.draw(border);

             g2d.setFont(Font6);
             g2d.drawString(this.gradebook.context.getSchoolName(),9,9);

             String curDate = currentSystemDate();
             FontMetrics fontMetrics = g2d.getFontMetrics();
             // Right-aligns the date with a 9-unit margin by subtracting its measured width from
             // the page width.
             double dateX = width-((double)fontMetrics.stringWidth(curDate)+9);
             g2d.drawString(curDate,(int) dateX,9);


             g2d.setFont(Font10);
             fontMetrics = g2d.getFontMetrics();
             g2d.drawString(this.gradebook.context.getClassPeriodName(),9,25);

             dateX = width-((double)fontMetrics.stringWidth(this.gradebook.context.getMarkingPeriodName())+9);
             g2d.drawString(this.gradebook.context.getMarkingPeriodName(),(int) dateX,25);

             g2d.setFont(Font12);
             g2d.setPaint(Color.blue);
             fontMetrics = g2d.getFontMetrics();
             String teacherName = this.gradebook.context.getTeacherName();

             // Centers the name by starting half its measured width left of the page midpoint.
             double titleX = width/2-fontMetrics.stringWidth(teacherName)/2;
             g2d.drawString(teacherName,(int) titleX,14);

             titleX = (width/2)-fontMetrics.stringWidth(this.gradebook.context.getCourseName()+" ["+this.gradebook.context.getSection()+"]")/2;
             g2d.drawString(this.gradebook.context.getCourseName()+" ["+this.gradebook.context.getSection()+"]",(int) titleX,25);

             //=================================================================

             float LINE = 40f;

             g2d.setFont(Font8);
             fontMetrics = g2d.getFontMetrics();

             // The first assignment column starts at x 144 and each column adds 55, so ten columns
             // sit at 144 through 639.
             int position = 144;

             int pos = 18;

             int columnCount = this.gradebook.centerTable.getColumnCount();

             String [] columnHeader = new String[columnCount];
             grAssignment [] assig = new grAssignment[columnCount];
             // The length is at least 1, so lastColumn is a valid index even when the table has no
             // columns.
             int [] columnPosition = new int[Math.max(columnCount,1)];
             int lastColumn = Math.max(columnCount,1)-1;

             g2d.drawString("Name",18,LINE);
             g2d.drawString("Category",18,LINE+10);
             g2d.drawString("Date Due",18,LINE+20);
             g2d.drawString("Possible",18,LINE+30);

             int colCounter = 0;
             int pageBreak = 0;
             float maxTotal = 0f;

             // get column totals

             for(int i = 0; i < columnCount; i++)
              {
                assig[i] = gradebook.centerModel.getAssignment(gradebook.centerTable.convertColumnIndexToModel(i));
                // The total sums the maxima of every column, not just this band; a maximum that
                // isn't numeric makes parseFloat throw.
                maxTotal += Float.parseFloat(assig[i].getMaxGradeValue());
              }

             // The first column of this band; for example, horizontalPage 2 starts at column 20.
             if(horizontalPage >= 1) colCounter = maxColCount*horizontalPage;

             for(int x = colCounter; x < columnCount; x++)
              {
                pageBreak++;
                // pageBreak counts the columns drawn on this page and stops after the tenth.
                if(pageBreak > maxColCount) break;

                assig[x] = this.gradebook.centerModel.getAssignment(gradebook.centerTable.convertColumnIndexToModel(x));
                columnPosition[x] = position;
                position += 55;

                g2d.drawString("  " + (x+1),columnPosition[x],LINE);

                String category = assig[x].getAssign_Type_Name();
                category = (category!=null)?category.trim():"";
   
                // Drops trailing characters until the category fits in 50 units; an empty string
                // has zero width, so the loop ends at once.
                while (g2d.getFontMetrics().stringWidth(category) > 50)
                  {   // while greater than 50 px of space, remove one letter 
                      // at a time until it fits
                        category = category.substring(0,category.length()-1);
                  } 

                g2d.drawString(category,columnPosition[x],LINE+10);
                g2d.drawString(assig[x].getDateDue(),columnPosition[x],LINE+20);
                g2d.drawString(assig[x].getMaxGradeValue(),columnPosition[x],LINE+30);
                
                // Legend slots: columns 1 to 5 of the band are listed down the left edge and 6 to
                // 10 down the middle, 9 units apart, ending 18 units above the bottom.
                switch (pageBreak)
                 {
                   case 1: g2d.drawString(x+1+" = "+assig[x].getName(),pos,height-54); break;
                   case 2: g2d.drawString(x+1+" = "+assig[x].getName(),pos,height-45); break;
                   case 3: g2d.drawString(x+1+" = "+assig[x].getName(),pos,height-36); break;
                   case 4: g2d.drawString(x+1+" = "+assig[x].getName(),pos,height-27); break;
                   case 5: g2d.drawString(x+1+" = "+assig[x].getName(),pos,height-18); break;

                   case 6: g2d.drawString(x+1+" = "+assig[x].getName(),width/2,height-54); break;
                   case 7: g2d.drawString(x+1+" = "+assig[x].getName(),width/2,height-45); break;
                   case 8: g2d.drawString(x+1+" = "+assig[x].getName(),width/2,height-36); break;
                   case 9: g2d.drawString(x+1+" = "+assig[x].getName(),width/2,height-27); break;
                   case 10: g2d.drawString(x+1+" = "+assig[x].getName(),width/2,height-18); break;
                 }
              }

             // Only the last horizontal band carries the final-average column, placed 55 units
             // after the last column.
             if(horizontalPage == horizontalCount-1)
              {
               // When no assignment falls on this band, the slot is still 0 and is set to 87, so
               // the final column lands at 142, just left of where a first column would sit.
               if(columnPosition[lastColumn] < 144) columnPosition[lastColumn] = 87;
               g2d.drawString(" FINAL AVG ",columnPosition[lastColumn]+55,LINE);
               g2d.drawString("TOT/MAX AVG",columnPosition[lastColumn]+55,LINE+15);
               g2d.drawString("Total: "+maxTotal,columnPosition[lastColumn]+55,LINE+30);
              }

             g2d.setPaint(Color.black);
             int linePosition = 90;
             int rowCounter = 0;
             int rr = 0;
             pageBreak = 0;
             // The first row of this vertical band; for example, verticalPage 1 starts at row 30.
             if(verticalPage >= 1) rowCounter = maxRowCount*(verticalPage);

             // This local flag shadows the field, so shading restarts on every page.
             boolean shade = true;

             for(int r = rowCounter; r < rowCount; r++)
             {
              int columnBreak = 0;

              pageBreak++;
              if(pageBreak > maxRowCount) break;

              String curCount = "";

              // Zero-pads rows 1 to 9 so the numbers line up, for example "05.".
              if(r<9) curCount = "0"+(r+1)+".";
              else curCount = ""+(r+1)+".";

              g2d.drawString(curCount,2,linePosition);
              g2d.drawString(gradebook.leftTable.getValueAt(r,2).toString(),2+12,linePosition);

              String points = gradebook.getPointsPossible(r);

              for(int c = colCounter; c < columnCount; c++)
               {
                 columnBreak++;
                 if(columnBreak > maxColCount) break;

                 String value = "";
                 grGrade grade = gradebook.centerModel.getGrade(r,gradebook.centerTable.convertColumnIndexToModel(c));

                 // Dropped grades are shown in square brackets.
                 if(grade.getDropped().equals("D"))
                   value = "["+grade.getAdjustedValue()+"]";
                 else value = grade.getAdjustedValue();

                 g2d.drawString(value,columnPosition[c],linePosition);
               }

                if(horizontalPage == horizontalCount-1)
                {
                 for(int rc = 0; rc < columnCount; rc++)
                  {
                   grGrade grade = gradebook.centerModel.getGrade(r,gradebook.centerTable.convertColumnIndexToModel(rc));
                   if(!grade.getDropped().equals("D"))
                    { grade.getAdjustedValue(); }
                  }

                 if(columnPosition[lastColumn] < 144) columnPosition[lastColumn] = 87;

                 String finalGrade = "";
                 // The points prefix is left out when it reads "0.0/0.0".
                 if(!points.equals("0.0/0.0"))
                 finalGrade = points+" "+gradebook.rightTable.getValueAt(r,0).toString();
                 else finalGrade = gradebook.rightTable.getValueAt(r,0).toString();

                 g2d.drawString(finalGrade,columnPosition[lastColumn]+55,linePosition);
                }

                 // Rows are 13 units apart, so 30 rows starting at y 90 end at y 467.
                 linePosition += 13;
                 rr++;

                 // After every second row except the thirtieth, the flag toggles. On shaded turns,
                 // a 28-unit band is filled from the last baseline downward; this covers the next
                 // two rows before their text is drawn. The result is that rows 3–4 are shaded,
                 // rows 7–8 are shaded, and so on.
                 if((rr%2 == 0) & (rr != maxRowCount))
                 {
                  if(shade)
                  {
                   g2d.setPaint(new Color(230,255,232));
                   g2d.fillRect(2,linePosition-13,width,28);

                   shade = false;
                   g2d.setPaint(Color.black);
                  }
                  else shade = true;
                }
              }

             g2d.setFont(Font6);
             g2d.setPaint(Color.blue);
             g2d.drawString("JGradebook Report by Sampleworks - Software that Empowers Educators.",9,(height-5));

             g2d.setPaint(Color.black);
             fontMetrics = g2d.getFontMetrics();
             // The page number comes from thisPage, which print set from the page index at the
             // start of this call.
             String pageString = "Page "+thisPage+" of "+pageCount;
             dateX = width-((double) fontMetrics.stringWidth(pageString)+9);
             g2d.drawString(pageString,(int) dateX,(height-5));

             if (verticalPage >= pageCount) return Printable.NO_SUCH_PAGE;
             else   return Printable.PAGE_EXISTS;
          }

         /**
          * Returns the first run of digits in the string, so "ab12c3" gives 12. It throws
          * NumberFormatException when there is no digit, or when the run is too large for an int.
          */
         public int parseFirstInt(String intString) throws NumberFormatException
          {
            char[] chars = intString.toCharArray();
            int start = -1, end = -1;
            for (int j = 0; j < chars.length; j++)
             {
              if (start < 0)
                  {
                    if (Character.isDigit(chars[j])) start = j;
                  }
              else
                  {
                    if (!Character.isDigit(chars[j])) { end = j; break; }
                  }
             }

            if (start < 0) { throw new NumberFormatException(); }
            // A run that reaches the end of the string has no closing non-digit, so it ends at the
            // string length.
            if (end < 0) { end = chars.length; }
            return Integer.parseInt(intString.substring(start, end));
          }

         /**
          * Formats the current time plus three seconds with the default locale, as full weekday,
          * full month name, two-digit day and four-digit year.
          */
         public String currentSystemDate()
          {
             SimpleDateFormat formddd   = new SimpleDateFormat();
             String dateformat = "EEEE, MMMM dd, yyyy";
             String currdate = null;
               
             GregorianCalendar realDate = new GregorianCalendar();
             realDate.add(Calendar.SECOND,3);

             formddd.applyPattern(dateformat);
             currdate = formddd.format(realDate.getTime());
             return(currdate);
          }
       }
  }
