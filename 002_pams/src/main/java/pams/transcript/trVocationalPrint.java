/*
 * Prints a one-page vocational data collection form for one program, straight to the default
 * printer. The constructor stores the school details and count tables, wraps an inner Printable in
 * a one-page Book, and starts the print job at once. The page painter draws a header and then five
 * count columns for each of seventeen student categories, using slot `row` of the 3-D table. It
 * then draws per-grade enrollment from the 2-D table and the primary and related credit totals.
 * The career and concentration labels and the program's course list come from manualReader lists;
 * the course credits come from a database query.
 */
package pams.transcript;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.manualReader;

public class trVocationalPrint
{

   /**
    * Number of pages put in the Book; set to 1 in the constructor, so the printer asks only for
    * page 0.
    */
   int                pageCount;
   int rowCount = 0,
       r        = 0;
   boolean printFlag = false;

   /**
    * Rows per page; print multiplies it by the zero-based page counter.
    */
   public static final int        maxRowCount = 1;
   private Font Font14              = new Font("courier", Font.BOLD, 14);
   private Font Font10              = new Font("courier", Font.PLAIN, 10);
   private Font Font10b             = new Font("courier", Font.BOLD, 10);
   private Font Font8               = new Font("courier", Font.PLAIN, 8);
   private Font Font7               = new Font("courier", Font.PLAIN, 7);
   private Font Font6               = new Font("courier", Font.BOLD, 6);

   /**
    * Indexed as [row][category][column]: categories 0–16 run from Male through Other Barriers, and
    * columns 0–4 are the five count columns. Slot `row` must hold at least 17 categories of at
    * least 5 values each, or painting throws ArrayIndexOutOfBoundsException.
    */
   private int clusterTables[][][];
   /**
    * Indexed as [row][grade], with 0–3 standing for grades 9–12; only slot `row` is read.
    */
   int gradeTables[][];

   /**
    * Supplies the three named string lists (codes, area, concentration) that the label and credit
    * lookups match against `title`.
    */
   private manualReader manualLoader = new manualReader();

   int row;
   String year,
             school,
             title,
             num;
   /**
    * Sum of the max credit of each course the area list marks as primary ("P"); recomputed on each
    * call to getCourseCount.
    */
   float creditP;
   float creditR;
   /**
    * Credit strings from getCourses, kept at the same index as the course codes it returns;
    * getCourseCount reads creditV.elementAt(i) for course i.
    */
   Vector creditV; 


   /**
    * Built when the object is created, from the connection PAMSFrame holds at that moment;
    * getCourses runs its query through it.
    */
   private DataLink dlink = new DataLink(PAMSFrame.getConnection());

   /**
    * Printing starts inside the constructor, so creating the object sends the form to the printer
    * with no dialog. `row` selects the slot read from both tables, and `title` is the program code
    * matched against the manual lists.
    */
   public trVocationalPrint(String year, String school, int[][][] clusterTables,int row, String title,String num, int[][] gradeTables )     
   {
      this.clusterTables = clusterTables;
      this.year = year;
      this.school = school;
      this.row = row;
      this.title = title;
      this.num = num;
      this.gradeTables = gradeTables;
      PrinterJob printJob = PrinterJob.getPrinterJob();

      Book book = new Book();
      pageCount = 1;
      // The Book holds one Document page on the job's default page format, so print is called only
      // for page index 0.
      book.append(new Document(), printJob.defaultPage(), pageCount);
      printJob.setPageable(book);
      try
      {
         // Blocks until the job is spooled; any printing failure is caught below and only its
         // stack trace is printed, so the caller gets no signal.
         printJob.print();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }

   }

   /**
    * Paints the whole form in one pass and always returns 0 (PAGE_EXISTS); it keeps no list of
    * pages, so the page count is set only by the Book.
    */
   private class Document implements Printable
   {

      /**
       * Zero-based count of distinct pages painted; the print system may call print more than once
       * for the same index, so it grows only when the index rises past lastPage.
       */
      int thisPage = -1;
      int lastPage = -1;

      Document()
      {
      }

      /**
       * All drawing uses fixed y positions relative to the imageable origin, and rows in a block
       * are 20 points apart. The database query and the list scans run again on every call.
       */
      public int print(Graphics g, PageFormat pageFormat, int page)
      {
           if (lastPage < page)
                thisPage++;
         lastPage = page;

         Graphics2D g2d = (Graphics2D) g;
         // Moves the origin to the printable area, so every coordinate below is relative to the
         // page margins.
         g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());

         g2d.setFont(Font6);
         g2d.setPaint(Color.red);
         String curDate = currentSystemDate();
         FontMetrics fontMetrics = g2d.getFontMetrics();
         // Right-aligns the date 9 points in from the imageable right edge.
         double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate)+9);
         g2d.drawString(curDate, (int) dateX, 9);

         String menuName = "fiVocationalPrint";
         double menuX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(menuName)+9);

	   // PRINT THE HEADER
         g2d.setFont(Font14);
         g2d.setPaint(Color.blue);
         fontMetrics = g2d.getFontMetrics();

         String title = "Vocational Data Collection Form";
         // Centres text by subtracting half its width from half the imageable width; the same
         // method places the school name and the detail heading.
         double titleX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth(title)/2;
         g2d.drawString(title, (int) titleX, 18);

         // Writes the trimmed value back to the outer field, so later repaints see it already
         // trimmed.
         school = school.trim();
         g2d.setFont(Font10b);
         fontMetrics = g2d.getFontMetrics();
         titleX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth("School Name: " + school) /2;
         g2d.drawString("School Name: " + school, (int) titleX, 35);
         g2d.drawString("School ID: " + num, 0,35);

         // Right-aligns the school year with the same 9-point margin as the date, measured in the
         // bold 10-point font.
         menuX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth("School Year: " + year)+9);
         g2d.drawString("School Year: " + year, (int) menuX, 35);
         g2d.setPaint(Color.blue);

         g2d.setFont(Font6);
         fontMetrics = g2d.getFontMetrics();
         String ADD_LINE = " Report by Scholaris - Software that Empowers Educators.";

         // Footer sits 5 points above the bottom of the imageable area.
         g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);
         int counter = 0;
         g2d.setColor(new Color(221, 221, 221));  
         // Shaded separator bars are a fixed 500 points wide, whatever the page width.
         g2d.fillRect(0, 45, 500, 9);
         g2d.setPaint(Color.black);
         g2d.setFont(Font10b);
         fontMetrics = g2d.getFontMetrics();
         // Both labels are looked up again on each repaint, and each rescans its manual list.
         String career = getCareer();
         String concen = getConcen();
         g2d.drawString("National and State Career/Cluster/Industry: " + career, 0,65);
         g2d.drawString("                     Area of Concentration: " + concen, 0,80);
         // detail title
         g2d.setColor(new Color(221, 221, 221));  
         g2d.fillRect(0, 85, 500, 9);

         g2d.setPaint(Color.black);
         g2d.setFont(Font10b);
         fontMetrics = g2d.getFontMetrics();
         titleX = pageFormat.getImageableWidth()/2-fontMetrics.stringWidth("Detail Enrollment Numbers(For students in the above C&T Area of Concentration")/2;
         g2d.drawString("Detail Enrollment Numbers(For students in the above C&T Area of Concentration" ,(int) titleX, 105);
         g2d.setPaint(Color.black);
         // Column headers sit at y 125 and 135 (linePosition−10 and linePosition); the count
         // values go under them at x 110, 175, 235, 315 and 390.
         counter = 135;
         int linePosition = counter;
         int pageBreak = 0;
         if (thisPage >= 1)
         {
             counter = maxRowCount * thisPage;
         }
         g2d.setPaint(Color.black);
         g2d.setFont(Font8);
         fontMetrics = g2d.getFontMetrics();
         g2d.drawString("Grade 9 Only",100,linePosition);
         g2d.drawString("All Grades",165,linePosition - 10);
         g2d.drawString("   9-12   ",165,linePosition);

         g2d.drawString("Concentrators",225,linePosition - 10);
         g2d.drawString("  2+ credits ",225,linePosition);
         g2d.drawString("Completers",305,linePosition - 10);
         g2d.drawString("4+ credits",305,linePosition);
         g2d.drawString("Completers",380,linePosition - 10);
         g2d.drawString("Graduates",380,linePosition);
         // row titles and counts
         g2d.drawString("             Male",0,linePosition+10);
         // Male, Female and GENDER TOTAL are categories 0, 1 and 2, drawn at y 145, 165 and 185;
         // the totals come from the table and are not added up here.
         g2d.drawString(String.valueOf(clusterTables[row][0][0]),110,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][0][1]),175,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][0][2]),235,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][0][3]),315,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][0][4]),390,linePosition+10);

         g2d.drawString("           Female",0,linePosition + 30);
         g2d.drawString(String.valueOf(clusterTables[row][1][0]),110,linePosition + 30);
         g2d.drawString(String.valueOf(clusterTables[row][1][1]),175,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][1][2]),235,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][1][3]),315,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][1][4]),390,linePosition+30);
         g2d.drawString("     GENDER TOTAL",0,linePosition + 50);
         g2d.drawString(String.valueOf(clusterTables[row][2][0]),110,linePosition + 50);
         g2d.drawString(String.valueOf(clusterTables[row][2][1]),175,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][2][2]),235,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][2][3]),315,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][2][4]),390,linePosition+50);
         // 135 + 60 = 195: a rule under the gender block, and the ethnicity rows (categories 3–10)
         // follow at 205 through 345.
         linePosition+=60;
         g2d.drawLine(0,linePosition,500,linePosition);
         g2d.drawString("           Indian",0,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][3][0]),110,linePosition + 10);
         g2d.drawString(String.valueOf(clusterTables[row][3][1]),175,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][3][2]),235,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][3][3]),315,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][3][4]),390,linePosition+10);
         g2d.drawString("            Asian",0,linePosition + 30);
         g2d.drawString(String.valueOf(clusterTables[row][4][0]),110,linePosition + 30);
         g2d.drawString(String.valueOf(clusterTables[row][4][1]),175,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][4][2]),235,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][4][3]),315,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][4][4]),390,linePosition+30);
         g2d.drawString("            Black",0,linePosition + 50);
         g2d.drawString(String.valueOf(clusterTables[row][5][0]),110,linePosition + 50);
         g2d.drawString(String.valueOf(clusterTables[row][5][1]),175,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][5][2]),235,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][5][3]),315,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][5][4]),390,linePosition+50);
         g2d.drawString("         Hispanic",0,linePosition + 70);
         g2d.drawString(String.valueOf(clusterTables[row][6][0]),110,linePosition + 70);
         g2d.drawString(String.valueOf(clusterTables[row][6][1]),175,linePosition+70);
         g2d.drawString(String.valueOf(clusterTables[row][6][2]),235,linePosition+70);
         g2d.drawString(String.valueOf(clusterTables[row][6][3]),315,linePosition+70);
         g2d.drawString(String.valueOf(clusterTables[row][6][4]),390,linePosition+70);
         g2d.drawString("         Islander",0,linePosition + 90);
         g2d.drawString(String.valueOf(clusterTables[row][7][0]),110,linePosition + 90);
         g2d.drawString(String.valueOf(clusterTables[row][7][1]),175,linePosition+90);
         g2d.drawString(String.valueOf(clusterTables[row][7][2]),235,linePosition+90);
         g2d.drawString(String.valueOf(clusterTables[row][7][3]),315,linePosition+90);
         g2d.drawString(String.valueOf(clusterTables[row][7][4]),390,linePosition+90);
         g2d.drawString("            White",0,linePosition + 110);
         g2d.drawString(String.valueOf(clusterTables[row][8][0]),110,linePosition + 110);
         g2d.drawString(String.valueOf(clusterTables[row][8][1]),175,linePosition+110);
         g2d.drawString(String.valueOf(clusterTables[row][8][2]),235,linePosition+110);
         g2d.drawString(String.valueOf(clusterTables[row][8][3]),315,linePosition+110);
         g2d.drawString(String.valueOf(clusterTables[row][8][4]),390,linePosition+110);
         g2d.drawString("            Other",0,linePosition + 130);
         g2d.drawString(String.valueOf(clusterTables[row][9][0]),110,linePosition + 130);
         g2d.drawString(String.valueOf(clusterTables[row][9][1]),175,linePosition+130);
         g2d.drawString(String.valueOf(clusterTables[row][9][2]),235,linePosition+130);
         g2d.drawString(String.valueOf(clusterTables[row][9][3]),315,linePosition+130);
         g2d.drawString(String.valueOf(clusterTables[row][9][4]),390,linePosition+130);
         g2d.drawString("  ETHNICITY TOTAL",0,linePosition + 150);
         g2d.drawString(String.valueOf(clusterTables[row][10][0]),110,linePosition + 150);
         g2d.drawString(String.valueOf(clusterTables[row][10][1]),175,linePosition+150);
         g2d.drawString(String.valueOf(clusterTables[row][10][2]),235,linePosition+150);
         g2d.drawString(String.valueOf(clusterTables[row][10][3]),315,linePosition+150);
         g2d.drawString(String.valueOf(clusterTables[row][10][4]),390,linePosition+150);

         // 195 + 160 = 355: a rule under ETHNICITY TOTAL, and the barrier rows (categories 11–16)
         // follow at 365 through 465.
         linePosition+=160;
         g2d.drawLine(0,linePosition,500,linePosition);
         g2d.drawString("Eco. Disadvantage",0,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][11][0]),110,linePosition + 10);
         g2d.drawString(String.valueOf(clusterTables[row][11][1]),175,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][11][2]),235,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][11][3]),315,linePosition+10);
         g2d.drawString(String.valueOf(clusterTables[row][11][4]),390,linePosition+10);
         g2d.drawString("              LEP",0,linePosition + 30);
         g2d.drawString(String.valueOf(clusterTables[row][12][0]),110,linePosition + 30);
         g2d.drawString(String.valueOf(clusterTables[row][12][1]),175,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][12][2]),235,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][12][3]),315,linePosition+30);
         g2d.drawString(String.valueOf(clusterTables[row][12][4]),390,linePosition+30);
         g2d.drawString("         Disabled",0,linePosition + 50);
         g2d.drawString(String.valueOf(clusterTables[row][13][0]),110,linePosition + 50);
         g2d.drawString(String.valueOf(clusterTables[row][13][1]),175,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][13][2]),235,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][13][3]),315,linePosition+50);
         g2d.drawString(String.valueOf(clusterTables[row][13][4]),390,linePosition+50);
         g2d.drawString("    Single Parent",0,linePosition + 70);
         g2d.drawString(String.valueOf(clusterTables[row][14][0]),110,linePosition + 70);
         g2d.drawString(String.valueOf(clusterTables[row][14][1]),175,linePosition+70);
         g2d.drawString(String.valueOf(clusterTables[row][14][2]),235,linePosition+70);
         g2d.drawString(String.valueOf(clusterTables[row][14][3]),315,linePosition+70);
         g2d.drawString(String.valueOf(clusterTables[row][14][4]),390,linePosition+70);
         g2d.drawString("   Dis. Homemaker",0,linePosition + 90);
         g2d.drawString(String.valueOf(clusterTables[row][15][0]),110,linePosition + 90);
         g2d.drawString(String.valueOf(clusterTables[row][15][1]),175,linePosition+90);
         g2d.drawString(String.valueOf(clusterTables[row][15][2]),235,linePosition+90);
         g2d.drawString(String.valueOf(clusterTables[row][15][3]),315,linePosition+90);
         g2d.drawString(String.valueOf(clusterTables[row][15][4]),390,linePosition+90);
         g2d.drawString("   Other Barriers",0,linePosition + 110);
         g2d.drawString(String.valueOf(clusterTables[row][16][0]),110,linePosition + 110);
         g2d.drawString(String.valueOf(clusterTables[row][16][1]),175,linePosition+110);
         g2d.drawString(String.valueOf(clusterTables[row][16][2]),235,linePosition+110);
         g2d.drawString(String.valueOf(clusterTables[row][16][3]),315,linePosition+110);
         g2d.drawString(String.valueOf(clusterTables[row][16][4]),390,linePosition+110);
         // 355 + 120 = 475: a shaded bar, then grade headings at 505 and the grade 9–12 totals at
         // 525, aligned under the four right-hand count columns.
         linePosition+=120;
         g2d.setColor(new Color(221, 221, 221));  
         g2d.fillRect(0,linePosition,500,9);
         g2d.setPaint(Color.black);
         // col title
         g2d.drawString("Grade 9", 165,linePosition + 30);
         g2d.drawString("Grade 10", 225,linePosition + 30);
         g2d.drawString("Grade 11",305,linePosition + 30);
         g2d.drawString("Grade 12", 380, linePosition + 30);

         g2d.drawString("Total Enrollment for All",0,linePosition +  40);
         g2d.drawString("Diploma-Bound Students: ", 0,linePosition +  50);

         g2d.drawString(String.valueOf(gradeTables[row][0]),175,linePosition + 50);
         g2d.drawString(String.valueOf(gradeTables[row][1]),235,linePosition+50);
         g2d.drawString(String.valueOf(gradeTables[row][2]),315,linePosition+50);
         g2d.drawString(String.valueOf(gradeTables[row][3]),390,linePosition+50);
         // 475 + 60 = 535, so the credit heading, labels and values land at 545, 555 and 565.
         linePosition += 60;
         // Must run before the credits are drawn, because it sets creditP and creditR, which are
         // floats and print with a decimal point (for example 3.0).
         getCourseCount();
         g2d.drawString("Number of Credits Offered for this Program", 0,linePosition + 10 );     
         g2d.drawString("  Primary:            Related:             ", 0,linePosition + 20);
         g2d.drawString( "    " + String.valueOf(creditP) + "                     " + String.valueOf(creditR), 0,linePosition + 30);

         // Clears the credit list after use; getCourses builds a new one on the next call.
         creditV = null;
         return 0;
      }
         /**
          * Returns the first code entry that starts with the first two characters of `title`. If
          * none matches, it returns the last entry (trimmed), or "" when the list is empty. A
          * title shorter than two characters throws StringIndexOutOfBoundsException.
          */
         public String getCareer()
         {
           String course = "";
           Vector array = manualLoader.getVector("vocational_codes");
           for (int i = 0; i < array.size(); i++)
           {
             course =  array.elementAt(i).toString().trim();
             if (course.startsWith( title.substring(0,2)))
                return course;
           }

           return course;
         }
         /**
          * For each course from getCourses, it scans the area list for an entry that starts with
          * `title` and names that course. A match adds that course's credit to creditP or creditR
          * and stops the scan, so each course counts at most once. A credit string that is not a
          * number makes Float.parseFloat throw, and the exception goes up out of print.
          */
         public void getCourseCount()
         {
             int primary = 0;
             int related =0;
             creditP = 0;
             creditR = 0;
             String course,state;
             String type;
             // getCourses must run first: it rebuilds creditV at the same indices as `courses`.
             Vector courses = getCourses();
             Vector array = manualLoader.getVector("vocational_area");
             for (int i = 0; i < courses.size(); i++)
             {
                    course =  courses.elementAt(i).toString().trim();
                    for (int k = 0; k < array.size(); k++)
                    {
                          state =  array.elementAt(k).toString().trim();
                          type = "P";
                          // Entries that do not start with `title` are removed from the list and k
                          // is stepped back, so the next element, now at index k, is not skipped.
                          // Later courses then scan only the entries that matched.
                          if (state.startsWith(title)) 
                          {
                              // long entries carry the type at 5 and the course code at 6-12
                              if (state.length() >= 12)
                              {
                                   // For an entry of 12 or more characters, character 5 is the
                                   // type and characters 6–11, trimmed, are the course code. A
                                   // shorter entry keeps type "P" and is compared whole against
                                   // the course code.
                                   type = state.substring(5,6);
                                   state = state.substring(6,12).trim();
                              }
                              // A type other than "P" or "R" matches neither branch, so the scan
                              // carries on to the next entry.
                              if (state.equals(course) && type.equals("P") ) 
                              {
                                  System.out.println("STATE " +state + " pr " + type + " credit " + creditV.elementAt(i).toString());
                                  primary++;
                                  creditP += Float.parseFloat(creditV.elementAt(i).toString());
                                  break;
                              }
                              else if (state.equals(course) && type.equals("R") )
                              {
                                  System.out.println("STATE " +state + " pr " + type + " credit " + creditV.elementAt(i).toString());
                                  related++;
                                  creditR += Float.parseFloat(creditV.elementAt(i).toString() );
                                  break;
                              }
                          }
                          else
                          {
                             array.removeElementAt(k);
                             k--;
                          }
                    }
             }
             // The primary and related course counts are only logged; just the credit sums reach
             // the page.
             System.out.println(primary + " " + related);
             System.out.println(creditP+ " " + creditR);
         }
         /**
          * Returns one trimmed course code for each distinct cocorcode, and appends that code's
          * largest cocredit to creditV in the same iteration, so the two vectors stay in step. A
          * null code becomes "" and a null or empty credit becomes "0". On any exception it logs
          * the error and returns the codes read so far.
          */
         public Vector getCourses()
         {
            creditV = null;
            creditV = new Vector(1,1);
            Vector returnV = new Vector(1,1);
            try
            {
                ResultSet tmpRS;
                String query =
                   "Select max(cocredit),cocorcode from  courses group by cocorcode";
                // first() needs a scrollable result set. The aggregate has no alias, so its value
                // is read by the column label "max" below.
                tmpRS = dlink.executeQuery(query,false);
                String course;
                String credit;
                if (tmpRS.first())
                {
                   do
                   {
                        course = tmpRS.getString("cocorcode");
                        if (course == null)
                             course = "";
                        course = course.trim();
                         returnV.addElement(course);

                        credit = tmpRS.getString("max");
                        if (credit == null || credit.equals(""))
                             credit = "0";
                        credit = credit.trim();
                        creditV.addElement(credit);
                   }
                   while (tmpRS.next());
                }
            }
            catch (Exception io)
            {
                System.out.println("Error at : " + io);
            }
            return (returnV);
         }
         /**
          * Returns the text after the first two characters of the first concentration entry that
          * starts with the full `title`. If none matches, it returns the last entry unstripped, or
          * "" when the list is empty.
          */
         public String getConcen()
         {
           String course = "";
           Vector array = manualLoader.getVector("vocational_concentration");
           for (int i = 0; i < array.size(); i++)
           {
             course =  array.elementAt(i).toString().trim();
             if (course.startsWith( title) )
             {
                 course = course.substring(2);
                 return course;
              }
           }

           return course;
         }


      /**
       * Formats now plus three seconds with the pattern "EEEE, MMMM dd, yyyy": full weekday name,
       * full month name, two-digit day and four-digit year, in the default locale and time zone.
       */
      public String currentSystemDate()
      {
         // First, get the time-date
         SimpleDateFormat dateform = new SimpleDateFormat();
         String dateformat = "EEEE, MMMM dd, yyyy";
         String currdate = null;
         GregorianCalendar realDate = new GregorianCalendar();

         realDate.add(Calendar.SECOND, 3);
         dateform.applyPattern(dateformat);
         currdate = dateform.format(realDate.getTime());
         return currdate;
   } }

}
