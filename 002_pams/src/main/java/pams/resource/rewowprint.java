/*
 * Prints the rows of a Swing table as a landscape report, with a heading block, a grid of column
 * rules and multi-line cells split across pages. The constructor estimates the page count from row
 * heights, wraps a private Printable in a Book with that many pages and starts the print job at
 * once, with no dialog. The Printable draws each page from a copy of the table's cells and keeps
 * the next row to print in the shared counter field. Calls to print alternate on the once flag.
 * One call only draws; the next restarts from the same row and also cuts the drawn lines out of
 * the copied cells, so a row cut at the page bottom resumes on the next page.
 */
package pams.resource;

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
import javax.swing.table.DefaultTableModel;

public class rewowprint {

    /**
     * Stays true unless a trimming pass stops a cell at maxLineI; while false, the current row is
     * unfinished.
     */
    boolean teafinishedB = true;
    /**
     * Lowest baseline, in points, at which a cell line is still drawn; a line reaching it is left
     * for the next page, and the grid is then closed at maxLineI + 5.
     */
    int maxLineI = 530;
    /**
     * Set in the constructor and used both as the Book length and as the N in the "PAGE n of N"
     * heading.
     */
    int pageCount;
    int rowCount = 0;

    /**
     * Line budget per page: the constructor counts against it in height-based units, while print
     * counts the text lines in each row.
     */
    public static final int maxRowCount = 37;
    private Font Font18 = new Font("helvetica", Font.BOLD, 18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 9);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font7B = new Font("helvetica", Font.BOLD, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);


    private JTable table;

    /**
     * Index of the first row to draw on the current page; print advances it for each drawn row and
     * leaves it at the first row of the next page.
     */
    int counter=0;
    /**
     * Start row saved by a print call, so the following call, which sees once set, can redraw from
     * the same row.
     */
    int oldcounter=0;

    String school;
    String title;
    String year;

    Vector headers;

    /**
     * Flips on every print call; when true the call only draws, when false it also trims drawn
     * lines out of the cells and may mark a row unfinished.
     */
    boolean once = false;
    int saverowI = -1;
    /**
     * False while the current row has more than maxRowCount lines; lines past index tokenstoprintI
     * are then read but not drawn.
     */
    boolean eteaB = true;
    int largesttokcntI = -1;
    /**
     * Number of lines drawn from the current cell, reset when a non-blank cell starts;
     * removeprintedrows drops that many leading lines.
     */
    int tokcntI = 0;
    int tokenstoprintI = -1;

    /**
     * Printing runs inside this constructor, so building the object prints the report; headers
     * must hold the column names that print compares against.
     */
    public rewowprint(JTable table, Vector headers, String school, String title, String year)
    {
        this.table = table;
        this.headers = headers;
        this.school = school;
        this.title = title;
        this.year = year;


        PrinterJob printJob = PrinterJob.getPrinterJob();

        PageFormat landscape = printJob.defaultPage();
        landscape.setOrientation(PageFormat.LANDSCAPE);

        //add pages
        Book book = new Book();

        int rows = 0;
        int total = 0;

        try {
            // rowCount bounds the row loop in print; the copy made in Document has the same number
            // of rows.
            rowCount = table.getRowCount();
        } catch(Exception e) { System.out.println(e); }
        
        try {

            int lastiI = -1;
            // Each row costs (height / 70) * 4 units with integer division, so a row shorter than
            // 70 pixels costs nothing; for example, rows of height 140 cost 8 each, and the fifth
            // brings the total to 40, which is over 37.
            for(int i=0; i < table.getRowCount(); i++)
            {
                int add = table.getRowHeight(i);
                add = add/70;

                add = add * 4;
                total = total + add;
                // When the total passes the budget, a page is closed and the loop steps back once
                // so the overflowing row is counted again on the new page; lastiI stops a second
                // step back on the same row, which would otherwise repeat forever for a row
                // costing more than 37.
                if(total > maxRowCount)
                {
                    total = 0;
                    pageCount++;
                    System.out.println("pageCount " + pageCount + " row count: " + i);
                    if (i != lastiI) {
                        lastiI = i;
                        i--;
                    }
                }
            }

            // Continuing the example, the recounted fifth row leaves a total of 8, which adds a
            // second page.
            if (total != 0) {
                pageCount++;
            }


            // One more page is added whenever the counting above completes, so the five-row
            // example ends with a pageCount of 3.
            pageCount++;
        } catch(Exception e) { System.out.println(e); }
        // The Book asks the Document for page indexes 0 to pageCount - 1, all in landscape.
        book.append(new Document(table), landscape, pageCount);

        printJob.setPageable(book);

        try
        {
            // Sends the job without showing a print dialog; failures are only logged.
            printJob.print();
        } catch (Exception PrintException)
        {
            PrintException.printStackTrace();
        }

    }

    /**
     * Draws one report page per call and reads rows from its own copy of the cells, which
     * removeprintedrows edits as lines are printed.
     */
    private class Document implements Printable {

        int thisPage = -1;
        int lastPage = -1;
        JTable table;

        Document(JTable table)
        {
            // removeprintedrows cuts the printed lines out of the cells, so the pages are drawn
            // from a copy of the cells and the shown table keeps its text
            DefaultTableModel copy = new DefaultTableModel(table.getRowCount(), 0);
            for (int c = 0; c < table.getColumnCount(); c++) {
                Object[] cells = new Object[table.getRowCount()];
                for (int r = 0; r < cells.length; r++) {
                    cells[r] = table.getValueAt(r, c);
                }
                copy.addColumn(table.getColumnName(c), cells);
            }
            this.table = new JTable(copy);
        }

        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) 
        {       
            System.out.println("PAGE: " + page + "  L: " + lastPage);
            

            // The draw-only call sets once; the next call clears it and rewinds counter to the row
            // that the earlier call started from.
            if(once){
                once = false;
                counter= oldcounter;
            }else{
                once = true;
            }
            // The print system may call print more than once for the same page index; thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;

            lastPage = page;
            if(saverowI > -1){
                counter= saverowI;
            }

            Graphics2D g2d = (Graphics2D)g;
            // The clip limits all drawing to the page area; coordinates below are in printer
            // points.
            g2d.setClip(30,72,762,612);
            g2d.setFont(Font6);
            g2d.setPaint(Color.red);
            String curDate = currentSystemDate();
            FontMetrics fontMetrics = g2d.getFontMetrics();
            // Right-aligns the date and the label 9 points left of x 762.
            double dateX = 762 - (fontMetrics.stringWidth(curDate) + 9);
            g2d.drawString(curDate,(int)dateX,81);

            double menuX = 762 - (fontMetrics.stringWidth("reteachperiod") + 9);
            g2d.drawString("reteachperiod",(int)menuX,91);

            /* Page Number */

            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            // x 381 is the centre used for the page number and the title; the text width is halved
            // with integer division.
            double pageX = 381 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
            g2d.drawString(PAGE_NUMBER,(int)pageX,112);

            /* Report Title */

            g2d.setFont(Font14);
            g2d.setPaint(Color.blue);
            fontMetrics = g2d.getFontMetrics();

            double titleX = 381 - fontMetrics.stringWidth(title)/2;
            g2d.drawString(title, (int)titleX, 90);

            g2d.setFont(Font8B);
            fontMetrics = g2d.getFontMetrics();

            g2d.setFont(Font10);

            g2d.drawString("School: " + school,44, 80);
            
            g2d.setPaint(Color.blue);
            g2d.setFont(Font6);
            fontMetrics = g2d.getFontMetrics();

            String ADD_LINE = title + " Report by Lumenary - Software that Empowers Educators.";

            // The footer sits at y 540, just below the lowest grid rule at 535.
            g2d.drawString(ADD_LINE, 35, 540);

            g2d.setFont(Font8);
            fontMetrics = g2d.getFontMetrics();

            int position = 35;
            int columnCount = table.getColumnCount();
            String columnName [] = new String [columnCount];   
            int columnPosition [] = new int [columnCount];


                                
              // Each column matching one of the first nine header names gets the next x slot,
              // which starts at 35 and steps 80 after header 0 and 84 after the others, giving 35,
              // 115, 199 and so on. A column matching none gets an empty name and keeps x 0.
              // Comparison stops at the first match, so an unmatched column needs all nine entries
              // present.
              for(int x=0; x <columnCount; x++)
                {
                  columnName[x] = table.getColumnName(x);
                  if (columnName[x].equals(headers.elementAt(0).toString())){
                    columnPosition[x] = position;
                    position = position + 80;
                  }else if (columnName[x].equals(headers.elementAt(1).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(2).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(3).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(4).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(5).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(6).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(7).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else if (columnName[x].equals(headers.elementAt(8).toString())){
                    columnPosition[x] = position;
                    position = position + 84;
                  }else{
                      columnName[x] = "";
                  }

                  g2d.drawString(columnName[x], columnPosition[x], 122);
                  
                  // Every column gets the same three sub-labels under its name, one per 10-point
                  // line.
                  g2d.drawString("Course",columnPosition[x], 132);
                  g2d.drawString("Ses Class",columnPosition[x], 142);
                  g2d.drawString("Gd Max En Sem",columnPosition[x], 152);
                  
                }

              g2d.setPaint(Color.black);
              g2d.setFont(Font7);
              int linePosition = 170;
              int pageBreak = 0;
              int maxcount = 0;
              System.out.println("this: " + thisPage);
              // Page 0 always starts at row 0, whatever counter holds.
              if (thisPage < 1 ){
                  counter = 0;
              }
                g2d.drawLine(0,linePosition-8,800,linePosition-8);
                oldcounter = counter;

              int maxtokensI = 0;
              int abstokcntI = 0;
              boolean removedB = false;

                // AFTER EVERY ROW
              for(int r=counter; r < rowCount; r++)
              {

                // pg is the row's height in text lines: the largest count of newline-separated
                // lines in any of its cells.
                int pg = 0;
                for(int c=0; c < columnCount; c++)
                {

                  String test = table.getValueAt(r,c).toString();
                  StringTokenizer str2 = new StringTokenizer(test, "\n");
                  int paged = str2.countTokens();
                  if(paged > pg) {
                    pg = paged;
                  }
                }

                // This is reached only inside a trimming pass, after a cell was cut and the loop
                // stepped back to that row; the page ends here, and counter points the next page
                // at the trimmed row.
                if(!teafinishedB && !once){  // ONLY do if a partial calculated row
                    counter = r;
                     break;
                 }
                
                // A row taller than maxRowCount is capped at the budget and only its first lines
                // are drawn; for example, a 50-line row sets both pageBreak and tokenstoprintI to
                // 37.
                pageBreak = pageBreak + pg;
                if(pg > maxRowCount){
                    pageBreak = maxRowCount;
                    tokenstoprintI = pageBreak;
                    eteaB = false;

                }else{
                    eteaB = true;
                    tokenstoprintI = -1;
                }
                maxtokensI = pg;


                // A row that would push the page past the budget is left undrawn, and because
                // counter is not advanced, the next page starts with it.
                if(pageBreak > maxRowCount){
                     pageBreak = 0;
                     break;
                }else{
                    maxcount = 0;
                        tokcntI = 0;
                        // A draw-only pass marks each drawn row finished.
                        if(once){
                            teafinishedB = true;
                        }
                    
                    for(int c=0; c < columnCount; c++)
                    {

                        removedB = false;

                        
                      String test = table.getValueAt(r,c).toString();
                      if(test == null){
                          test = "";
                      }

                      if(tokcntI > abstokcntI){
                          abstokcntI = tokcntI;
                      }

                      if(!test.trim().equals("")){
                          tokcntI = 0;
                      }

                      if (c == 0){
                          // First-column values longer than 15 characters are cut to their first
                          // 14 before being split into lines, so a 20-character value prints as 14
                          // characters while a 15-character one is kept.
                          if(test.length() > 15){
                              test = test.substring(0,14);
                          }
                          System.out.println("TEST: " + test);
                          
                      }
                      StringTokenizer str = new StringTokenizer(test, "\n");
                      int counting = str.countTokens();
                      // Each line takes 10 points, so the tallest cell sets the row height in
                      // maxcount; for example, a 6-line cell makes the row 60 points tall.
                      if((counting*10) > maxcount){
                          maxcount = counting*10;
                      }
                      int line2 = linePosition;
                      for(int i=0; i < counting; i++){
                           if ( i != 0 && i % 4 != 0){
                               g2d.setFont(Font7);
                           }else{
                               g2d.setFont(Font7B);
                           }
                            try{

                               // Lines past the cap of an oversize row are consumed from the
                               // tokenizer without being drawn.
                               if(!eteaB && i > tokenstoprintI){
                                    System.out.println("DON't print - str.nextToken() is:  " + str.nextToken());
                                        System.out.println("just get next token");
                               }else{
                                    // A line that would reach the bottom stops this cell; on a
                                    // trimming pass, the lines drawn so far are cut out of the
                                    // cell and the row is marked unfinished.
                                    if ( line2 >= maxLineI)
                                    {
                                        System.out.println("stopped printing after 530 on:");
                                        System.out.println("str.nextToken()" + str.nextToken());

                                        if (!once){
                                            teafinishedB = false;
                                        }else{
                                            teafinishedB = true;
                                        }

                                        
                                        if(!once){
                                            removeprintedrows(r, c);
                                            removedB = true;
                                        }
                                        break;
                                    }else{
                                     //i counts token tok cnt counts everything
                                     String tokenS = str.nextToken();
                                            g2d.drawString(tokenS, columnPosition[c],line2);
                                           tokcntI++;
                                            line2 = line2 + 10;
                                      }
                               }
                            }catch(Exception drawinvalidex){
                                System.out.println("exception drawinvalidex is:  " + drawinvalidex);
                            }
                      }

                      System.out.println("finished a column tokcntI is:  " + tokcntI);

                      // On a trimming pass, a cell under maxRowCount lines that finished without a
                      // cut is trimmed as well; since all its lines were drawn it becomes empty,
                      // so this column stays blank if the row continues on the next page.
                      if(counting < maxRowCount && !once && !removedB){
                          removeprintedrows(r, c);                              
                      }

                      removedB = false;
                    }
                }

                  
                abstokcntI = 0;
                // Moves down by the row height; if the row ends above maxLineI, the rules close at
                // its bottom, and otherwise at maxLineI + 5.
                linePosition += maxcount;
                if((linePosition - 8)<maxLineI){


                    // Ten vertical rules run from the header rule at 162 and sit a few points left
                    // of each column's text x.
                    g2d.drawLine(30,162,30,linePosition-8);
                    g2d.drawLine(108,162,108,linePosition-8);
                    g2d.drawLine(192,162,192,linePosition-8);
                    g2d.drawLine(276,162,276,linePosition-8);
                    g2d.drawLine(360,162,360,linePosition-8);
                    g2d.drawLine(444,162,444,linePosition-8);
                    g2d.drawLine(528,162,528,linePosition-8);
                    g2d.drawLine(612,162,612,linePosition-8);
                    g2d.drawLine(696,162,696,linePosition-8);
                    g2d.drawLine(780,162,780,linePosition-8);
                    g2d.drawLine(0,linePosition-8,800,linePosition-8);
                    // counter moves past the row in both branches; for a cut row, the break at the
                    // top of the loop later sets counter back to it.
                    counter++;
                }else{
                    g2d.drawLine(30,162,30,maxLineI + 5);
                    g2d.drawLine(108,162,108,maxLineI + 5);
                    g2d.drawLine(192,162,192,maxLineI + 5);
                    g2d.drawLine(276,162,276,maxLineI + 5);
                    g2d.drawLine(360,162,360,maxLineI + 5);
                    g2d.drawLine(444,162,444,maxLineI + 5);
                    g2d.drawLine(528,162,528,maxLineI + 5);
                    g2d.drawLine(612,162,612,maxLineI + 5);
                    g2d.drawLine(696,162,696,maxLineI + 5);
                    g2d.drawLine(780,162,780,maxLineI + 5);
                    g2d.drawLine(0,maxLineI + 5,800,maxLineI + 5);
                    counter++;
                }

                // row was cut off at the page bottom: continue it on a fresh page
                if(!teafinishedB){
                    // Stepping back makes the loop revisit the cut row, where the check at the top
                    // of the loop ends the page.
                    r = r-1;
                    linePosition = 170;

                }
              }
            // The page index is compared only after the page has been drawn.
            if (thisPage >= pageCount){
                return NO_SUCH_PAGE;
            }else{
                return PAGE_EXISTS;
            }
        }

        // drops the tokens already printed from the cell so the rest goes on the next page
        void removeprintedrows(int r, int c){
            // Keeps the lines from index tokcntI on and adds a newline after each one, and the
            // result replaces the cell.
            try {
                String test2 = table.getValueAt(r,c).toString();
                StringTokenizer str2 = new StringTokenizer(test2, "\n");
                int counting2 = str2.countTokens();
                String buildS = "";
                // The loop runs one step past the last line, so the final nextToken throws and is
                // caught. For example, "A\nB\nC\nD" with tokcntI 2 becomes "C\nD\n", and when
                // tokcntI equals the line count nothing is kept and the cell becomes empty.
                for ( int ndxI = 0; ndxI <= counting2; ndxI++ ){
                    if ( ndxI >= tokcntI ){
                        try {
                        buildS = buildS + str2.nextToken();

                        if ( ndxI != tokcntI ){
                            buildS = buildS + "\n";
                        }else{
                            // A first kept line that is exactly fifteen dashes is dropped rather
                            // than carried onto the next page.
                            if (!buildS.equals("---------------")){
                                buildS = buildS + "\n";
                            }else{
                                buildS = "";
                            }
                        }
                        }catch(Exception buildex){
                            System.out.println("exception buildex is:  " + buildex);
                        }
                    }else{
                        try {
                            System.out.println("skipping on str2.nextToken():  " + str2.nextToken());
                        }catch(Exception buildex2){
                            System.out.println("exception buildex2 is:  " + buildex2);
                        }
                    }
                }

                // test print of the rebuilt cell
                StringTokenizer st = new StringTokenizer(buildS, "\n");
                // This only logs the rebuilt lines and leaves buildS unchanged.
                counting2 = st.countTokens();
                for ( int mynI = 1; mynI <= counting2; mynI++){
                    System.out.println("buildS on buildS.nextToken():  " + st.nextToken());
                }

                // Writes the leftover text back into the copied cell, for the next page.
                table.setValueAt(buildS,r, c);
            }catch(Exception removeprtrowex){
                System.out.println("removeprtrowex is:  " + removeprtrowex);
            }

        }

          /**
           * Formats the time three seconds from now as "MM/dd/yyyy", a space and " hh:mm:ss ", on
           * a 12-hour clock with no AM/PM marker. The result therefore has two spaces between date
           * and time and a trailing space that counts in the right-aligned width.
           */
          private String currentSystemDate() {

            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;

            GregorianCalendar realDate = new GregorianCalendar();

            realDate.add(GregorianCalendar.SECOND, 3);

            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());

            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());

            repdate = currdate + " " + currtime;

            return repdate;
        }  // end - currentSystemDate

    }

}
