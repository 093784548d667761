/*
 * Prints emergency care plan forms with the java.awt.print API, either as one form built from
 * header values, text lines and a photo supplied by the caller, or as one form per unexpired
 * emergency-table record for each qualifying row of a JTable. Each constructor does all the work.
 * It fills lineV with the plan's text lines, works out pageCount and the gray-band row pairs in
 * printGrayV, appends a Document or Document2 painter to a Book, and shows the print dialog. The
 * painters take no data through parameters and read those shared fields when the print system
 * calls them, so the fields must keep the current form's values until printJob.print() returns.
 * Every page repeats the header block and then shows at most 27 plan lines.
 */
package pams.health;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTable;

import pams.Master;
import pams.misc.DataLink;

/**
 * Callers use only the constructors: building an instance is what prints, and the inner painters
 * read the instance fields below instead of receiving arguments.
 */
public class hePrintEmergencyPlan {     
     //Variables and objects
     private String _CLASS = "hePrintEmergencyPlan";
     private String _VERSION = "8.20.2013"; 
     /**
      * Page total for the form being printed; a constructor sets it before the Book is built, and
      * the painters show it as the "of N" part of the footer and compare page indexes against it.
      */
     int pageCount; 
     /**
      * Body lines per page. It sets the page count, the first body index of each page (27 * page),
      * and the row where an open gray band is cut at a page end.
      */
     public final static int maxRowCount = 27;
     /**
      * Helvetica fonts for the title (16 bold), the body heading (14 bold), body lines (12), the
      * page footer (8) and the timestamp (6 bold); field labels and values use Arial fonts built
      * inside the painters.
      */
     private Font Font16 = new Font("helvetica", Font.BOLD, 16);
     private Font Font14 = new Font("helvetica", Font.BOLD, 14);
     private Font Font12 = new Font("helvetica", Font.PLAIN, 12);
     private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
     private Font Font6 = new Font("helvetica", Font.BOLD, 6);
     /**
      * Header values for Document, read by fixed index: 0 student, 1 parent or guardian, 2 address
      * with newline-separated lines, 3 to 7 phones and alternate contact, 8 and 9 physician, 12
      * title, 14 school, 15 grade, 16 effective date.
      */
     private Vector historyV = new Vector(1,1);
     /**
      * Plan text with one entry per printed line; a tab inside an entry splits it into a left and
      * a right column when painted.
      */
     private Vector lineV = new Vector(1,1);
     /**
      * Photo that Document draws 90 by 110 units at the right of the header; Document2 never draws
      * it.
      */
     private Image picture;
     
     // For printing gray lines across page breaks after the 27th row,
     // including the case where only one row is gray lined.
     private boolean blank = false;
     /**
      * number counts the empty lines met after the first non-empty line, and its parity decides
      * whether the next text block opens a gray band; heightFrom and heightTo hold the pixel
      * bounds of the last band painted.
      */
     private int heightFrom = 0, heightTo = 0, number = 0;
     private String lastLineInfo = null;
     /**
      * Flat list of string pairs (start row, end row), one pair per gray band; a pair whose start
      * is not greater than the previous pair's end marks the move to the next page.
      */
     private Vector printGrayV;
     /**
      * Index in printGrayV where a band scan begins; the painters set it back to 0 whenever they
      * return PAGE_EXISTS.
      */
     private int startNumber = 0;
     
     private Master m;
     /**
      * As-of date passed to java.sql.Date.valueOf, so it must be in yyyy-mm-dd form; records whose
      * expire date is before it are left out.
      */
     private String theDate = "";
     /**
      * Record printed by Document2, laid out as built by getPlanFromEmgTable: emtype, emplan,
      * emeffdate, emexpiredate.
      */
     private Vector CURRENTEPLANVEC = new Vector();
     /**
      * Table row whose cells Document2 prints; it is assigned at the top of each row pass, before
      * the skip tests.
      */
     private int GLOBALPOSITION;
     /**
      * Source of the student, contact, physician, school and grade cells that Document2 prints.
      */
     private JTable GLOBALTABLE = new JTable();
     private Vector GLOBALLINEV = new Vector();
     /**
      * Created by the first query and reused by every later one.
      */
     private DataLink dLink;

     /**
      * Prints one form per current emergency record of each qualifying table row, each with its
      * own print job and dialog; cancelling one dialog skips only that form.
      */
     public hePrintEmergencyPlan(JTable table, Master master, String asOfDate)
     {
       System.out.println(_CLASS+" Version = "+_VERSION);
       m = master;
       theDate = asOfDate;
       GLOBALTABLE = table;
       String test = "";
       for( int i=0; i < table.getRowCount(); i++)
       { 
         // Assigned before the skip tests so that Document2, called from inside the record loop
         // below, reads this row.
         GLOBALPOSITION = i;
         // Row 0 is never printed.
         if(i == 0)
           continue;
         
         // Rows whose column 25 reads exactly "N" are skipped; any other text, including an empty
         // string, goes on to the query. A null cell here or in column 14 throws.
         test = table.getValueAt(i, 25).toString();
         if (test.equals ("N"))
           continue;
         
         Vector tempVec = new Vector();
         try
         {
           // Column 14 supplies the emsidno key. On SQLException the message is printed and
           // tempVec stays empty, so the row gives no forms; a malformed asOfDate raises
           // IllegalArgumentException from Date.valueOf, which this catch does not handle.
           tempVec = getPlanFromEmgTable(table.getValueAt(i, 14).toString(), theDate);
         }
         catch (SQLException sqle)
         {
           System.out.println("In constructor of hePrintEmergencyPlan: " + sqle);
         }
         // A row with no current record produces no dialog and no output.
         if (tempVec.size() > 0)
         {  
          for( int j = 0; j < tempVec.size(); j++ )
          {
           Vector anotherVec = new Vector();
           System.out.println(tempVec.elementAt(j).toString());
           anotherVec = (Vector)tempVec.elementAt(j);
           // Shared with Document2, which reads it while printJob.print() runs for this record;
           // the loop reassigns it only after that call returns.
           CURRENTEPLANVEC = anotherVec;
           // A fresh list for each record, so no lines from the previous plan carry over into the
           // next form.
           lineV = new Vector(1,1);
           String emplan = "";
           // Index 1 is the emplan text; a null emplan would throw on toString.
           emplan = anotherVec.elementAt(1).toString();
           
             String lineInfo = "";
             // Splits the plan at every '\r' or '\n', and each separator closes a line, so a
             // "\r\n" pair also adds an empty line: "A\r\nB" gives "A", "", "B". Empty text leaves
             // lineV empty, which still prints one page with no body.
             int textSizeI = emplan.length();
             for(int k=0; k < textSizeI; k++)
             {
               char testChar = emplan.charAt(k);
               if( (testChar != '\n') & (testChar != '\r' ) )
                 lineInfo = lineInfo + emplan.charAt(k);
               else
               {  
                 System.out.println("lineInfo = "+lineInfo);
                 lineV.addElement(lineInfo);
                 lineInfo  = "";
               }
               //For last line that has no return carriage...
               if (k == (textSizeI-1))
               {
                 // On the final character, a non-separator means the text did not end with a line
                 // break, so the pending line is added; without this step the last line would be
                 // lost. Text that ends with a separator adds nothing further.
                 if( (testChar != '\n') & (testChar != '\r' ) )
                 {  
                   lineV.addElement(lineInfo);
                   lineInfo = "";
                   continue;
                 }
               }
             } // for(int k=0; k < textSizeI; k++)
           // A new job for each record, so each form is its own print job with its own dialog.
           PrinterJob printJob = PrinterJob.getPrinterJob();
           PageFormat portrait = printJob.defaultPage(); 
           portrait.setOrientation(PageFormat.PORTRAIT);
           Book book = new Book();
     
           int lineCount = 0;
           // Fewer than 27 lines give one page; otherwise the page count is lineCount / 27 rounded
           // up, so 27 lines give 1 page, 28 give 2, 54 give 2 and 55 give 3.
           lineCount = lineV.size();
           //Figure number of pages...
           if(lineCount < this.maxRowCount) //27
             pageCount=1;
           else
           {
             pageCount = lineCount / this.maxRowCount;
             if(lineCount % this.maxRowCount > 0)
              pageCount++;
           }
           // Gray lines reaching or after the 27th row.
           printGrayV = new Vector(1,1);
           lastLineInfo = "";
           // Band state is reset for each record, so one plan's pairs never shade another's form.
           blank = false;
           number = 0;
           int start = 0;
           int end = 0;
         
           for( int l = 1; l < lineCount; l++ )
           {
             String lineInfo2 = lineV.get(l).toString();
             // Page index used only by the row adjustment below.
             int page = l / 28; // counting line number by page;
             if (!lineInfo2.equals(""))
               {
                 if ((start == 0) && ((number%2) == 0))
                 {
                   start = l;
                   System.out.println(l+", "+this.maxRowCount);
                   // Beyond row 27 the start becomes page-relative as l - 27*page + 2*page; for
                   // example l = 30 on page 1 becomes 5.
                   if(l > this.maxRowCount)
                     start = l - this.maxRowCount * page + 2 * page;
                 }              
                 // On the last line an open band is closed after that line, which is why end+1 is
                 // stored rather than end.
                 if (l == (lineCount - 1))
                 {
                   if ((number%2) == 0)
                   {
                     end = l;
                     if(l > this.maxRowCount)
                       end = l - this.maxRowCount * page + 2 * page;              
                     printGrayV.addElement(String.valueOf(start));
                     printGrayV.addElement(String.valueOf(end+1));
                   }
                   number ++;
                 }
                 blank = true;
               }
             else
               {
                 // An empty line closes the block; the band ends at the empty row itself, and
                 // start is cleared so the next text line can open a new band.
                 if ( (lineInfo2.equals("")) && (blank == true) )
                 {
                   end = l;
                   if(l > this.maxRowCount)
                     end = l - this.maxRowCount * page + 2 * page;
                   if ((number%2) == 0)
                   {              
                     printGrayV.addElement(String.valueOf(start));
                     printGrayV.addElement(String.valueOf(end));
                   }
                   number ++;
                   start = 0;
                 }
               }
             // At each multiple of 27 an open band is cut at row 27 of this page and reopened at
             // row 2 of the next one.
             if ((l%this.maxRowCount) == 0)
             {
               // Gray lines reaching or after the 27th row.
               if((number%2) == 0)
               {
                 printGrayV.addElement(String.valueOf(start));
                 printGrayV.addElement(String.valueOf(this.maxRowCount));
                 start = 2;
               }
             }
           }
           System.out.println("printGrayV = "+printGrayV);
           // Document2 is used for every page of this form, all pages in portrait.
           book.append(new Document2(), portrait, pageCount);
     
           printJob.setPageable(book);
           
           // Printing happens only if the user confirms the dialog; a print error is written to
           // the console and the loop goes on to the next record.
           if(printJob.printDialog())
           {  
             try
             {
               printJob.print();
             }
             catch(Exception PrintException)
             {
               PrintException.printStackTrace();
             }
           } // printJob.printDialog(
       } // for( int j = 0; j < tempVec.size(); j++ )
     } // if (tempVec.size() > 0)
    } // outer for( int i=0; i < table.getRowCount(), i++)
   }     //   public hePrintEmergencyPlan(JTable table, Master master, String asOfDate)
          
     /**
      * Prints a single form from prepared data: history supplies the header values by index, line
      * the plan text lines already split, and pic the photo. Page count and gray bands are worked
      * out as in the table constructor.
      */
     public hePrintEmergencyPlan(Vector history, Vector line, Image pic)
     {
       System.out.println("In hePrintEmergencyPlan");
       // Stored by reference; Document reads these fields when the print system calls it.
       historyV = history;
       lineV = line;  
       picture = pic;
       PrinterJob printJob = PrinterJob.getPrinterJob();
       PageFormat portrait = printJob.defaultPage(); 
       portrait.setOrientation(PageFormat.PORTRAIT);
       Book book = new Book();

       int lineCount = lineV.size();
       //Figure number of pages...
       if(lineCount < this.maxRowCount) //27
         pageCount=1;
       else
       {
         pageCount = lineCount / this.maxRowCount;
         if(lineCount % this.maxRowCount > 0)
          pageCount++;
       }
       // Gray lines reaching or after the 27th row.
       printGrayV = new Vector(1,1);
       // Band state starts fresh for this form.
       lastLineInfo = "";
       blank = false;
       number = 0;
       int start = 0;
       int end = 0;
       // Same band pass as in the table constructor, run on line exactly as the caller built it.
       for( int i = 1; i < lineCount; i++ )
       {
         String lineInfo = lineV.get(i).toString();
         int page = i / 28; // counting line number by page;
         if (!lineInfo.equals(""))
           {
             if ((start == 0) && ((number%2) == 0))
             {
               start = i;
               System.out.println(i+", "+this.maxRowCount);
               if(i > this.maxRowCount)
                 start = i - this.maxRowCount * page + 2 * page;
             }              
             if (i == (lineCount - 1))
             {
               if ((number%2) == 0)
               {
                 end = i;
                 if(i > this.maxRowCount)
                   end = i - this.maxRowCount * page + 2 * page;              
                 printGrayV.addElement(String.valueOf(start));
                 printGrayV.addElement(String.valueOf(end+1));
               }
               number ++;
             }
             blank = true;
           }
         else
           {
             if ( (lineInfo.equals("")) && (blank == true) )
             {
               end = i;
               if(i > this.maxRowCount)
                 end = i - this.maxRowCount * page + 2 * page;
               if ((number%2) == 0)
               {              
                 printGrayV.addElement(String.valueOf(start));
                 printGrayV.addElement(String.valueOf(end));
               }
               number ++;
               start = 0;
             }
           }
         if ((i%this.maxRowCount) == 0)
         {
           // Gray lines reaching or after the 27th row.
           if((number%2) == 0)
           {
             printGrayV.addElement(String.valueOf(start));
             printGrayV.addElement(String.valueOf(this.maxRowCount));
             start = 2;
           }
         }
       }
       System.out.println("printGrayV = "+printGrayV);
       // Document paints all pages of this single form.
       book.append(new Document(), portrait, pageCount);

       printJob.setPageable(book);
       
       // If the dialog is cancelled, nothing prints.
       if(printJob.printDialog())
       {  
         try
         {
           printJob.print();
         }
         catch(Exception PrintException)
         {
           PrintException.printStackTrace();
         }
       } // printJob.printDialog(
     }    //  public hePrintEmergencyPlan(Vector history, Vector line, Image pic)

   /**
    * Returns one Vector per emergency row for sidno whose expire date is empty or not before
    * asOfDate, each holding emtype, emplan, emeffdate and emexpiredate as strings, in that order.
    * No match gives an empty Vector, never null.
    */
   private Vector getPlanFromEmgTable(String sidno, String asOfDate) throws SQLException
   {
     Vector plan = null;

     // Prepare SQL statements to return list from the emergency table for a specfic SIDNO field.
     PreparedStatement emergencyEmgPS  = null;
     
     // The statement is a local that starts null, so this branch runs and prepares it on every
     // call; only the DataLink survives between calls.
     if(emergencyEmgPS == null)
     {
       // SQL statement to retrieve from the emergency table       
		String 
        sql = "select * from emergency where emsidno = ? and " +
				"(emexpiredate is null or emexpiredate >= ?) ";
        // The connection wrapper is built once from Master.getConnection() and then reused.
        if (dLink == null)
          dLink = new DataLink(Master.getConnection());
        emergencyEmgPS  = dLink.prepareStatement(sql, false); 
     }
     emergencyEmgPS.setString(1, sidno);
     emergencyEmgPS.setDate(2,Date.valueOf(asOfDate));

     System.out.println(emergencyEmgPS);
     ResultSet rs = emergencyEmgPS.executeQuery();
     rs.beforeFirst();
     plan = new Vector();

     // Each column is read as a string, so a null column arrives as a null element in tempVec.
     while (rs.next())
     {
       String emplan = "";
       Vector tempVec = new Vector();
       emplan = rs.getString("emplan");
       tempVec.addElement(rs.getString("emtype"));
       tempVec.addElement(emplan);
       tempVec.addElement(rs.getString("emeffdate"));
       tempVec.addElement(rs.getString("emexpiredate"));
       System.out.println("Vector adding: "+ tempVec);
       plan.add(tempVec);       
     }
     rs.close();
     return(plan);
   }   //   private Vector getPlanFromEmgTable(String sidno, String asOfDate)

//Beginning of inner class printer
 private class Document implements Printable 
 {
         int thisPage = -1;
         
         Document()  { }

         /**
          * Paints one page: the header block with the photo, the consent text and signature lines,
          * this page's gray bands, then up to 27 body lines from index 27 * page. It returns
          * NO_SUCH_PAGE only when page is at least pageCount.
          */
         @Override
         public int print(Graphics g, PageFormat pageFormat, int page)
         {
             // The print system may call print more than once for the same page index; thisPage
             // follows the index, so a repeat call redraws the same page instead of skipping ahead.
             thisPage = page;
             int pageBreak = 0; 
             int counter = 0;
            
            if(thisPage >= 1)
              counter = 27 * thisPage;

           Graphics2D g2d = (Graphics2D)g;
           // The clip and the new Paper use the same area, origin 36,36 and 541 by 720 units;
           // because the Paper replaces the one in pageFormat, every imageable width read below is
           // 541.
           g2d.setClip(36,36, 541, 720);

           Paper p = new Paper();
           p.setImageableArea(36,36, 541, 720);
           pageFormat.setPaper(p); 
           p = null;
         
         double positionY = 60;        
         int WIDTH = (int)pageFormat.getImageableWidth(), HEIGHT = (int)pageFormat.getImageableHeight();
         int col1 = (WIDTH / 16) - 10, col2 = WIDTH / 2, col3 = (WIDTH / 3) + 10, col3a = (WIDTH / 3) - 30, col4 = (2*WIDTH) / 3; 
         // Moves the origin to the clip corner; in portrait getImageableY returns the 36 just set
         // on the Paper, and all drawing below is relative to that corner.
         g2d.translate(pageFormat.getImageableY(), 36); 
         FontMetrics fontMetrics = g2d.getFontMetrics();
         g2d.setFont(Font16);
         fontMetrics = g2d.getFontMetrics();
         g2d.setPaint(new Color(221,221,221));
         g2d.fillRect(0,28,(int)pageFormat.getImageableWidth(),-28);
         g2d.setPaint(Color.black);
         g2d.drawString("EMERGENCY CARE PLAN: ",0,28);
         // The title value, historyV index 12, starts at col2, half the imageable width, which is
         // 270.
         g2d.drawString(historyV.get(12).toString(),col2,28);
       
         g2d.setFont(Font8); 
         fontMetrics = g2d.getFontMetrics();
         // The footer is centred across the width, 5 units above the bottom; thisPage is 0-based,
         // hence the +1.
         String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
         double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
         g2d.drawString(PAGE_NUMBER,(int)pageX,(int)pageFormat.getImageableHeight()-5);
       
         g2d.setFont(Font6); 
         String curDate = currentSystemDate();
         fontMetrics = g2d.getFontMetrics();
         // The timestamp is right-aligned 9 units in from the right edge, on the same baseline as
         // the page number.
         double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
         g2d.drawString(curDate,(int)dateX,(int)pageFormat.getImageableHeight()-5);
       
         g2d.setFont(Font8); 
         
          fontMetrics = g2d.getFontMetrics(); 
          //3) Student Name and Effective Date
          String checkS = "STUDENT: "+historyV.get(0).toString(); 
          // Left-hand fields are underlined by a 325-unit rule 5 units below the baseline;
          // right-hand fields get a rule from x 340 to the right edge.
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          AttributedString bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          // Each bold range ends at the label's length without its trailing space ("STUDENT:" is 8
          // characters), so the label prints in 9-point bold Arial and the value in 8-point plain.
          // Changing a label's text needs the same change to its end index.
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,8);
          // Render context with no transform and with antialiasing and fractional metrics turned
          // on.
          TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);
          checkS = "EFFECTIVE DATE: "+historyV.get(16).toString();
          g2d.drawLine(340,(int)positionY+5,(int)pageFormat.getImageableWidth(),(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,15);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,340,(int)positionY);
          // Header rows step down 20 units each, with fields at x 0, 200 and 340.
          positionY += 20;                       
          // The photo is placed at x 400, starting 5 units above this row and running 110 units
          // down beside the parent, address and phone rows.
          g2d.drawImage(picture,400,(int)positionY-5,90,110,null);
          //4) Parent/Guardian Name, Address, Home Phone and Work
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          checkS = "PARENT/GUARDIAN: "+historyV.get(1).toString();
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,16);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);
          //5) Address
          positionY += 20;
          // One ruled row per newline-separated address line, 20 units apart; only the first line
          // carries the label, and the rest are indented by the label width. An address with no
          // tokens draws no rows and does not advance positionY, so the phone row moves up into
          // that space.
          StringTokenizer address = new StringTokenizer(historyV.get(2).toString(),"\n");
          int addCount = address.countTokens();
          String addInfo = "", ADDRESS = "ADDRESS: ";
          // Measured with the Font8 metrics set above, not with the Arial font that draws the
          // label.
          double addressX = fontMetrics.stringWidth(ADDRESS);
          // Inside this loop the int m hides the Master field m.
          for(int m = 0; m < addCount; m++)
          {
           addInfo = address.nextToken();
           if(m == 0)
           {
            checkS = ADDRESS+addInfo; 
            g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
            bold = new AttributedString(checkS); 
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,8);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
            printLayout.draw(g2d,0,(int)positionY);
           }
           else
           {
            checkS  = "    "+addInfo;
            g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
            bold = new AttributedString(checkS); 
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
            printLayout.draw(g2d,(int)addressX,(int)positionY);
           }
           positionY += 20;
          }

          //6) Home Phone and Work
          checkS = "HOME PHONE: "+historyV.get(3).toString(); 
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,11);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);
          // The work number shares the home phone row at x 200 and has no rule of its own.
          checkS = "WORK: "+historyV.get(4).toString();                                     
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,5);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,200,(int)positionY);

          //8) Alternate Contact, Home Phone, and Work     
          positionY += 20;
          checkS = "ALTERNATE CONTACT: "+historyV.get(5).toString();                        
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,18);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);

          positionY += 20;                                                
          checkS = "HOME PHONE: "+historyV.get(6).toString();                                         
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,11);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);
          
          checkS = "WORK: "+historyV.get(7).toString();                                               
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,5);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,200,(int)positionY);

          //9) Physician Name and Phone
          positionY += 20;                
          checkS = "PHYSICIAN NAME: "+historyV.get(8).toString();                   
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,15);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);

          checkS = "PHYSICIAN PHONE: "+historyV.get(9).toString();                                               
          g2d.drawLine(340,(int)positionY+5,(int)pageFormat.getImageableWidth(),(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,16);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,340,(int)positionY);

          //10) School and Grade
          positionY += 20;
          checkS = "SCHOOL: "+historyV.get(14).toString();                           
          g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,7);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,0,(int)positionY);

          checkS = "GRADE: "+historyV.get(15).toString();                              
          g2d.drawLine(340,(int)positionY+5,(int)pageFormat.getImageableWidth(),(int)positionY+5);
          bold = new AttributedString(checkS);
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
          bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,6);
          printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
          printLayout.draw(g2d,340,(int)positionY);                              

          //11) Child Aware
          positionY += 20;
          checkS = "I am aware that if my child has an emergency in school and I am not available, the school principal or alternate will have my child transported ";
          g2d.drawString(checkS,0,(int)positionY);
          positionY += 10;
          checkS = "to the emergency room.  I will be responsible for payment of emergency care.  I also give my permission to distribute information about this  ";
          g2d.drawString(checkS,0,(int)positionY);
          positionY += 10;
          checkS = "emergency plan to the bus driver(s).";
          g2d.drawString(checkS,0,(int)positionY);
          // The 35-unit gap leaves room to sign above the four rules.
          positionY += 35;
          
          //12) Signature
          g2d.drawLine(0,(int)positionY,175,(int)positionY);
          g2d.drawLine(190,(int)positionY,260,(int)positionY);
          g2d.drawLine(280,(int)positionY,455,(int)positionY);
          g2d.drawLine(470,(int)positionY,(int)pageFormat.getImageableWidth(),(int)positionY);
          
          // Captions sit 10 units under the rules: parent signature under 0-175, date under
          // 190-260, RN signature under 280-455, and the second date under 470 to the right edge.
          positionY += 10;
          checkS = "Parent/Guardian Signature";
          g2d.drawString(checkS,0,(int)positionY);
          checkS = "Date";
          g2d.drawString(checkS,190,(int)positionY);
          g2d.drawString(checkS,470,(int)positionY);
          checkS = "RN Signature";
          g2d.drawString(checkS,280,(int)positionY);
          positionY += 35;
          
          //Initialize Start-----------------------------
          g2d.setFont(Font16);
          fontMetrics = g2d.getFontMetrics();
          int lineCount = lineV.size();
          String lineInfo = "";
          g2d.setFont(Font12);
          fontMetrics = g2d.getFontMetrics();
          // For splitting the lines when there is a Tab value (\t)         
          String left = "", right = "";
          System.out.println("lineCount = "+lineCount);

//-----------------------------------text header
          checkS = "IF THIS HAPPENS: ";
          // The body heading is drawn in 14-point bold, then the font returns to 12 point for the
          // body lines.
          g2d.setFont(Font14);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(checkS,0,(int)positionY);
          g2d.setFont(Font12);
          fontMetrics = g2d.getFontMetrics();
          
          // Gray bands: printGrayV holds start/end line pairs
          heightFrom = (int)positionY;
          int plCount = 0;
          // Walks printGrayV in pairs, with heightFrom only a starting value that each band
          // replaces. plCount counts page wraps, found when a pair's start is not greater than the
          // previous pair's end, since row numbers restart on a new page. Pairs are painted while
          // plCount equals thisPage. On later pages the m > 1 tests skip indexes 0 and 1, which
          // keeps m on pair starts.
          for(int m = startNumber; m < printGrayV.size(); m++)
          {
            if(plCount == thisPage)
            {
              printGrayV.get(m).toString();
              int lineNumber1 = Integer.parseInt(printGrayV.get(m).toString());  //from (start)
              ++m;
              if(m < printGrayV.size())
              {                            
               int lineNumber2 = Integer.parseInt(printGrayV.get(m).toString());  //to  (end)
               // Once the +28 below is added, row r gives a rectangle top of r*14 + P - 14 and a
               // height of (end - start)*14 + 5, where P is positionY. With body row r at baseline
               // P + 14*r, the pair 1,3 spans P to P+33 and covers rows 1 and 2.
               heightFrom = (lineNumber1 * 14) + (int)positionY - 42;
               heightTo = ((lineNumber2 * 14) + (int)positionY - 42)+5;
               g2d.setPaint(new Color(221, 221, 221));
               g2d.fillRect(0, heightFrom+28, (int)pageFormat.getImageableWidth(), heightTo - heightFrom);
               g2d.setPaint(Color.black);
               
               // m now points at this pair's end, so m-2 is the previous pair's end.
               if( m > 1 )
               {
                 int lastLineNumber = Integer.parseInt(printGrayV.get(m-2).toString());
                 if(lastLineNumber >= lineNumber1)
                 {
                   if(plCount > thisPage)
                   {
                     startNumber = m;
                     break;
                   }
                   plCount++;
                 }
               }
              }
            }
            else
            if(m > 1)
            {            
             // Pairs before this page only count wraps. When the wrap into thisPage is found, that
             // pair is painted here, and the pairs after it go through the branch above.
             int lineNumber1 = Integer.parseInt(printGrayV.get(m).toString());
             ++m;
             int lastLineNumber = Integer.parseInt(printGrayV.get(m-2).toString());
             if(lastLineNumber >= lineNumber1)
             {
               if(plCount > thisPage)
               {
                 startNumber = m;
                 break;
               }
               plCount++;
               if(plCount == thisPage)
               {
                 // Stops when a start has no matching end.
                 if(m >= printGrayV.size()) break;
                 int lineNumber2 = Integer.parseInt(printGrayV.get(m).toString());
                 heightFrom = (lineNumber1 * 14) + (int)positionY - 42;
                 heightTo = ((lineNumber2 * 14) + (int)positionY - 42)+5;
                 g2d.setPaint(new Color(221, 221, 221));
                 g2d.fillRect(0, heightFrom+28, (int)pageFormat.getImageableWidth(), heightTo - heightFrom);
                 g2d.setPaint(Color.black);
               } // if(plCount == thisPage)
             } // if(lastLineNumber >= lineNumber1)
            } // if(m > 1)
          } // for(int m = startNumber; m < printGrayV.size(); m++)
          
          // Draws body lines from counter, one every 14 units, and stops after 27 so that the next
          // page continues at the following index.
          for( int i = counter; i < lineCount; i++ )
          {
             lineInfo = lineV.get(i).toString(); 
             //For counting the max. number of lines on a page
             ++pageBreak;  
             // At most maxRowCount body lines are drawn per page, matching the step to the next
             // page.
             if( pageBreak > maxRowCount)
               break;
             StringTokenizer tabPlan = new StringTokenizer(lineInfo, "\t");
             int tabCount = tabPlan.countTokens(); 
             // With two or more tab-separated parts, the first goes at x 0 and the last at x 340
             // and any middle parts are dropped, so "A\tB\tC" prints A and C. With one part or
             // none, the whole line, tabs included, goes at x 0, and an empty line leaves a blank
             // row.
             if(tabCount > 1)
             {
               left = tabPlan.nextToken();
               for(int k = 1; k < tabCount; k++ )
                    right = tabPlan.nextToken();
               g2d.drawString(right,340,(int)positionY);
             }           
             else
              left = lineInfo;               
            
             g2d.drawString(left,0,(int)positionY); 
             positionY +=14;
            
          }  
           //Initialize End   -----------------------------
           
           if(thisPage >= pageCount) 
               return NO_SUCH_PAGE;
           else
           {
             // Resets the band scan start before reporting the page, so the next call scans
             // printGrayV from its first pair.
             startNumber = 0;
             return PAGE_EXISTS;
           }
         }
         /**
          * Builds the footer timestamp from the clock plus 3 seconds: the date as MM/dd/yyyy and
          * the time as hh:mm:ss on a 12-hour clock with no AM/PM marker. The time pattern carries
          * its own spaces, so the result has two spaces between date and time and one at the end.
          */
         private String currentSystemDate()
         {
           String repdate=null;
           String reptime=null;
           SimpleDateFormat dateform  = new SimpleDateFormat();
           SimpleDateFormat timeform  = new SimpleDateFormat();

           String dateformat       	       = "MM/dd/yyyy";
           String timeformat           		= " hh:mm:ss ";
           String currtime             		= null;
           String currdate             		= null;
           GregorianCalendar realDate  		= new GregorianCalendar();
           realDate.add(Calendar.SECOND,3);
 
           dateform.applyPattern(dateformat);
           currdate 		= dateform.format(realDate.getTime());
           timeform.applyPattern(timeformat);
           currtime 		= timeform.format(realDate.getTime());
 
           repdate  		= currdate + " " + currtime;
           return (repdate);
         }
    }     // class Document
  //Variant of Document that prints data from the emergency table
    private class Document2 implements Printable 
 {
         int thisPage = -1;
         
         Document2()  { }

         /**
          * Paints like Document, but the title and effective date come from CURRENTEPLANVEC
          * (emtype and emeffdate), the other header values come from GLOBALTABLE row
          * GLOBALPOSITION, and no photo is drawn.
          */
         @Override
         public int print(Graphics g, PageFormat pageFormat, int page)
         {
             // The print system may call print more than once for the same page index; thisPage
             // follows the index, so a repeat call redraws the same page instead of skipping ahead.
             thisPage = page;
             int pageBreak = 0; 
             int counter = 0;
            
            if(thisPage >= 1)
              counter = 27 * thisPage;

           Graphics2D g2d = (Graphics2D)g;
           g2d.setClip(36,36, 541, 720);

           Paper p = new Paper();
           p.setImageableArea(36,36, 541, 720);
           pageFormat.setPaper(p); 
           p = null;
         
         double positionY = 60;        
         int WIDTH = (int)pageFormat.getImageableWidth(), HEIGHT = (int)pageFormat.getImageableHeight();
         int col1 = (WIDTH / 16) - 10, col2 = WIDTH / 2, col3 = (WIDTH / 3) + 10, col3a = (WIDTH / 3) - 30, col4 = (2*WIDTH) / 3; 
         g2d.translate(pageFormat.getImageableY(), 36); 
         FontMetrics fontMetrics = g2d.getFontMetrics();
         g2d.setFont(Font16);
         fontMetrics = g2d.getFontMetrics();
         g2d.setPaint(new Color(221,221,221));
         g2d.fillRect(0,28,(int)pageFormat.getImageableWidth(),-28);
         g2d.setPaint(Color.black);
         g2d.drawString("EMERGENCY CARE PLAN: ",0,28);
         // The title shows the record's emtype, which must be non-null for toString.
         g2d.drawString(CURRENTEPLANVEC.elementAt(0).toString(),col2,28);
       
         g2d.setFont(Font8); 
         fontMetrics = g2d.getFontMetrics();
         String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
         double pageX = pageFormat.getImageableWidth()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
         g2d.drawString(PAGE_NUMBER,(int)pageX,(int)pageFormat.getImageableHeight()-5);
         
         g2d.setFont(Font6); 
         String curDate = currentSystemDate();
         fontMetrics = g2d.getFontMetrics();
         double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
         g2d.drawString(curDate,(int)dateX,(int)pageFormat.getImageableHeight()-5);
         
         g2d.setFont(Font8); 
          fontMetrics = g2d.getFontMetrics(); 
          //3) Student Name and Effective Date
         String checkS = "STUDENT: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,1).toString(); 
         g2d.drawLine(0, (int)positionY + 5, 325, (int)positionY + 5);
         AttributedString bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 8);
         TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d, 0, (int)positionY);
         // Index 2 is emeffdate, stored as the raw string from the result set.
         checkS = "EFFECTIVE DATE: "+CURRENTEPLANVEC.elementAt(2).toString();
         g2d.drawLine(340, (int)positionY + 5, (int)pageFormat.getImageableWidth(), (int)positionY + 5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 15);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d, 340, (int)positionY);
         positionY += 20;                       
        
         //4) Parent/Guardian Name, Address, Home Phone and Work
         g2d.drawLine(0, (int)positionY + 5, 325, (int)positionY + 5);
         checkS = "PARENT/GUARDIAN: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,16).toString();
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 16);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,0,(int)positionY);
         //5) Address
         positionY += 20;
         
         // The address cell is split on newlines and laid out row by row as in Document; an empty
         // cell draws no address rows.
         StringTokenizer address = new StringTokenizer(GLOBALTABLE.getValueAt(GLOBALPOSITION,17).toString(),"\n");
         int addCount = address.countTokens();
         String addInfo = "", ADDRESS = "ADDRESS: ";
         double addressX = fontMetrics.stringWidth(ADDRESS);
         for(int m = 0; m < addCount; m++)
         {
           addInfo = address.nextToken();
           if(m == 0)
           {
            checkS = ADDRESS+addInfo; 
            g2d.drawLine(0, (int)positionY + 5, 325, (int)positionY + 5);
            bold = new AttributedString(checkS); 
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9), 0, 8);
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
            printLayout.draw(g2d,0,(int)positionY);
           }
           else
           {
            checkS  = "    "+addInfo;
            g2d.drawLine(0, (int)positionY + 5, 325, (int)positionY + 5);
            bold = new AttributedString(checkS); 
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
            printLayout.draw(g2d,(int)addressX,(int)positionY);
           }
          positionY += 20;
         }
        
         //5) Home Phone
         checkS = "HOME PHONE: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,18).toString(); 
         g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,11);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,0,(int)positionY);
         //6) Work
         checkS = "WORK: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,19).toString();                                     
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,5);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,200,(int)positionY);
          
         //8) Alternate Contact, Home Phone, and Work     
         positionY += 20;
         checkS = "ALTERNATE CONTACT: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,20).toString();                        
         g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,18);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,0,(int)positionY);
         
         positionY += 20;                                                
         checkS = "HOME PHONE: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,21).toString();                                         
         g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,11);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,0,(int)positionY);
          
         checkS = "WORK: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,22).toString();                                               
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,5);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,200,(int)positionY);
          
         //9) Physician Name and Phone
         positionY += 20;                
         checkS = "PHYSICIAN NAME: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,23).toString();                   
         g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,15);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,0,(int)positionY);
         
         g2d.drawLine(340,(int)positionY+5,(int)pageFormat.getImageableWidth(),(int)positionY+5);
         checkS = "PHYSICIAN PHONE: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,24).toString();                                               
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,16);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,340,(int)positionY);
          
         //10) School and Grade
         positionY += 20;
         checkS = "SCHOOL: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,3).toString();                           
         g2d.drawLine(0,(int)positionY+5,325,(int)positionY+5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,7);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,0,(int)positionY);
         //Grade
         checkS = "GRADE: "+GLOBALTABLE.getValueAt(GLOBALPOSITION,4).toString();                              
         g2d.drawLine(340,(int)positionY+5,(int)pageFormat.getImageableWidth(),(int)positionY+5);
         bold = new AttributedString(checkS);
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8));
         bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.BOLD, 9),0,6);
         printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true)); 
         printLayout.draw(g2d,340,(int)positionY);                              
         
         //11) Child Aware
         positionY += 20;
         checkS = "I am aware that if my child has an emergency in school and I am not available, the school principal or alternate will have my child transported ";
         g2d.drawString(checkS,0,(int)positionY);
         positionY += 10;
         checkS = "to the emergency room.  I will be responsible for payment of emergency care.  I also give my permission to distribute information about this  ";
         g2d.drawString(checkS,0,(int)positionY);
         positionY += 10;
         checkS = "emergency plan to the bus driver(s).";
         g2d.drawString(checkS,0,(int)positionY);
         positionY += 35;
         
         //12) Signature
         g2d.drawLine(0,(int)positionY,175,(int)positionY);
         g2d.drawLine(190,(int)positionY,260,(int)positionY);
         g2d.drawLine(280,(int)positionY,455,(int)positionY);
         g2d.drawLine(470,(int)positionY,(int)pageFormat.getImageableWidth(),(int)positionY);
         
         positionY += 10;
         checkS = "Parent/Guardian Signature";
         g2d.drawString(checkS,0,(int)positionY);
         checkS = "Date";
         g2d.drawString(checkS,190,(int)positionY);
         g2d.drawString(checkS,470,(int)positionY);
         checkS = "RN Signature";
         g2d.drawString(checkS,280,(int)positionY);
         positionY += 35;
          
          //Initialize Start-----------------------------
          g2d.setFont(Font16);
          fontMetrics = g2d.getFontMetrics();
          int lineCount = lineV.size();
          String lineInfo = "";
          g2d.setFont(Font12);
          fontMetrics = g2d.getFontMetrics();
          // For splitting the lines when there is a Tab value (\t)         
          String left = "", right = "";
          System.out.println("lineCount = "+lineCount);

//-----------------------------------text header
          checkS = "IF THIS HAPPENS: ";
          g2d.setFont(Font14);
          fontMetrics = g2d.getFontMetrics();
          g2d.drawString(checkS,0,(int)positionY);
          g2d.setFont(Font12);
          fontMetrics = g2d.getFontMetrics();
          
          // Gray bands: printGrayV holds start/end line pairs
          heightFrom = (int)positionY;
          int plCount = 0;
          // Same pair scan as in Document, with the same wrap rule, the same first-pair skip on
          // later pages and the same row-to-pixel mapping.
          for(int m = startNumber; m < printGrayV.size(); m++)
          {
            if(plCount == thisPage)
            {
              printGrayV.get(m).toString();  
              int lineNumber1 = Integer.parseInt(printGrayV.get(m).toString());  //from (start)
              ++m;                                                             
              if(m < printGrayV.size())
              {                            
               int lineNumber2 = Integer.parseInt(printGrayV.get(m).toString());  //to  (end)
               // For example, the pair 5,9 gives a band top of 5*14 + P - 14 = P + 56 and a height
               // of (9-5)*14 + 5 = 61.
               heightFrom = (lineNumber1 * 14) + (int)positionY - 42;
               heightTo = ((lineNumber2 * 14) + (int)positionY - 42)+5;
               g2d.setPaint(new Color(221, 221, 221));
               g2d.fillRect(0, heightFrom+28, (int)pageFormat.getImageableWidth(), heightTo - heightFrom);
               g2d.setPaint(Color.black);
               
               if( m > 1 )
               {
                 int lastLineNumber = Integer.parseInt(printGrayV.get(m-2).toString());
                 if(lastLineNumber >= lineNumber1)
                 {
                   if(plCount > thisPage)
                   {
                     startNumber = m;
                     break;
                   }
                   plCount++;
                 }
               }
              }
            }
            else
            if(m > 1)
            {            
             int lineNumber1 = Integer.parseInt(printGrayV.get(m).toString());
             ++m;
             int lastLineNumber = Integer.parseInt(printGrayV.get(m-2).toString());
             if(lastLineNumber >= lineNumber1)
             {
               if(plCount > thisPage)
               {
                 startNumber = m;
                 break;
               }
               plCount++;
               if(plCount == thisPage)
               {
                 if(m >= printGrayV.size()) 
                   break;
                 
                 int lineNumber2 = Integer.parseInt(printGrayV.get(m).toString());
                 heightFrom = (lineNumber1 * 14) + (int)positionY - 42;
                 heightTo = ((lineNumber2 * 14) + (int)positionY - 42)+5;
                 g2d.setPaint(new Color(221, 221, 221));
                 g2d.fillRect(0, heightFrom+28, (int)pageFormat.getImageableWidth(), heightTo - heightFrom);
                 g2d.setPaint(Color.black);
               } // if(plCount == thisPage)
             } // if(lastLineNumber >= lineNumber1)
            } // if(m > 1)
          } // for(int m = startNumber; m < printGrayV.size(); m++)
          
          // Same paging as Document: 27 lines from index 27 * page, one every 14 units.
          for( int i = counter; i < lineCount; i++ )
          {
             lineInfo = lineV.get(i).toString(); 
             //For counting the max. number of lines on a page
             ++pageBreak;  
             // At most maxRowCount body lines are drawn per page, matching the step to the next
             // page.
             if( pageBreak > maxRowCount)
               break;
             StringTokenizer tabPlan = new StringTokenizer(lineInfo, "\t");
             int tabCount = tabPlan.countTokens(); 
             // The same two-column tab split as in Document: first part at x 0, last part at x
             // 340.
             if(tabCount > 1)
             {
               left = tabPlan.nextToken();
               for(int k = 1; k < tabCount; k++ )
                    right = tabPlan.nextToken();
               g2d.drawString(right,340,(int)positionY);
             }           
             else
              left = lineInfo;               
            
             g2d.drawString(left,0,(int)positionY); 
             positionY +=14;
            
          }  
           //Initialize End   -----------------------------
           
           if(thisPage >= pageCount) 
               return NO_SUCH_PAGE;
           else
           {
             // Resets the scan start before reporting the page, as in Document.
             startNumber = 0;
             return PAGE_EXISTS;
           }
         }
         
         /**
          * Same timestamp as the Document helper: clock plus 3 seconds, 12-hour time with no
          * marker, and extra spaces around the time.
          */
         private String currentSystemDate()
         {
           String repdate=null;
           String reptime=null;
           SimpleDateFormat dateform  = new SimpleDateFormat();
           SimpleDateFormat timeform  = new SimpleDateFormat();

           String dateformat       	       = "MM/dd/yyyy";
           String timeformat           		= " hh:mm:ss ";
           String currtime             		= null;
           String currdate             		= null;
           GregorianCalendar realDate  		= new GregorianCalendar();
           realDate.add(Calendar.SECOND,3);
 
           dateform.applyPattern(dateformat);
           currdate 		= dateform.format(realDate.getTime());
           timeform.applyPattern(timeformat);
           currtime 		= timeform.format(realDate.getTime());
 
           repdate  		= currdate + " " + currtime;
           return (repdate);
         }
    }     // class Document2
}
