package pams.atnd;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Vector;
import javax.swing.JCheckBox;

/**
 * The report parameters, the school name, and the run date and time are static. They are therefore
 * shared by every instance and must be assigned before a page is printed.
 */
public class atSchAbsGrid {    

    private static atMisc am = new atMisc();
    private static Vector vec;
    private static String userSchool;
    private static String userDistrict;
    private static String userYear;
    private static String userStartDate;
    private static String userEndDate;

    private static String staticSchoolName;
    private static String staticRunTime;
    private static String staticRunDate;
    /**
     * The fonts are instance fields, so the inner classes that use them need an enclosing
     * atSchAbsGrid instance.
     */
    private Font Font8 = new java.awt.Font("courier",Font.PLAIN, 8);
    private Font Font8a = new java.awt.Font("courier",Font.BOLD, 8);   

    private static Vector staticCodeVector = new Vector();

    private static JCheckBox teacherHRCB;

    /**
     * Printing happens entirely inside the constructor, so creating the object sends the job at
     * once. No print dialog is shown, so the job goes to the default printer. A printing failure
     * is only written to the error stream, and the caller is not told.
     */
    class PrintSheets  {
        public PrintSheets(
                Vector vec, int pageNo)
        {

            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            // Landscape orientation is what makes getImageableWidth() the long edge. Every y
            // coordinate in Document depends on that.
            pgFormat.setOrientation(pgFormat.LANDSCAPE);                        
            Paper paper = pgFormat.getPaper();

            double DEFAULT_MARGIN = 21.599999999999998;  

            // Use the whole sheet as the imageable area.
            paper.setImageableArea(
                    0.0f,
                    0.0f,
                    paper.getWidth(),
                    paper.getHeight());

            // Set page format's paper to our modified Paper object.
            pgFormat.setPaper(paper);

            // Create a Book object in which we will place pages that
            // we will print.
            Book book = new Book();

            // Add page(s) to book.
            int location = 0;
            // The book holds exactly one page. Document returns NO_SUCH_PAGE for any index above
            // 0.
            book.append(
                    new Document(vec, pageNo),
                    pgFormat);

            // Complete print job preparation: Associate book with
            // print job.
            printJob.setPageable(book);

            // Print the job, handling any exceptions.
            try                                            
            {            
                // print() blocks until the job has been handed to the printing system.
                printJob.print();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Renders a single page. pg is only the number printed in the header, while the page argument
     * of print() is the printing system's own index, which must be 0 for output to appear.
     */
    private class Document implements Printable{

        Vector printVec = new Vector();
        int pg = 0;
        Document(Vector vec, int pageNo){
            printVec = vec;
            pg = pageNo;
        }

        public int print(
                Graphics g,
                PageFormat pageFormat,
                int page)
        {  

            int lineNo = 9;
            int pix = 3;
            // Only one page to print.  Return NO_SUCH_PAGE for all others.
            if (page > 0) {

                return NO_SUCH_PAGE;

            }

            // Cast graphics context to Graphics2D.
            Graphics2D g2d = (Graphics2D) g;
            // Set drawing color to black
            g2d.setPaint(Color.black);
            int whereAt = 0;
            // Set font/size
            g2d.setFont(Font8a);
            // Font metrics used to center the titles.
            FontMetrics fontMetrics = g2d.getFontMetrics();
            
            int counter = 0;
            // This replaces the static school name for good, so later reports also show this text
            // until the name is set again.
            if(staticSchoolName==null)
                staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
            // The title is centred on the full sheet width, not inside a margin. Both halving
            // steps round down, so the centre can shift by up to a point.
            double titleSchoolName = 
                    pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(staticSchoolName.toUpperCase()) / 2;
            String title = "";
            // teacherHRCB is static and is read on every print call. It must be set before
            // printing, or this throws NullPointerException. Its state chooses both the title and
            // the column header.
            if(teacherHRCB.isSelected()){
                title = "HOMEROOM TEACHER ABSENCES BY CODE";
            }else{
                title = "SCHOOL ABSENCES BY CODE";
            }
            double titleTitle =
                    pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(title) / 2;                                

            /*---------------------------------------------
             * The Header
             *---------------------------------------------*/

            g2d.setFont(Font8);
            // The y coordinate is measured from the sheet's long edge: because the imageable area
            // is the whole landscape sheet, getImageableWidth() is the full page width. On a
            // 792-point-wide sheet this baseline lands at y = 792 - 750 = 42, and the later header
            // lines fall at 52, 57, 67 and 74.
            g2d.drawString("  " + staticRunDate + " - " + staticRunTime,10,(int)pageFormat.getImageableWidth()-750);

            g2d.setFont(Font8a); 
            // The name is upper-cased here and in the width calculation above, so the centring
            // matches the drawn text.
            g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName, (int)pageFormat.getImageableWidth()-750);

            g2d.setFont(Font8);  
            // The page number is placed at a fixed x of 727, near the right edge of the landscape
            // sheet.
            g2d.drawString("Page: " + pg,727,(int)pageFormat.getImageableWidth()-750);
            g2d.drawString("  DIST/SCHOOL/YEAR: " + 
                    userDistrict + "/" + userSchool + "/" + userYear,10,
                    (int)pageFormat.getImageableWidth()-740);                
            g2d.setFont(Font8a); 
            g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth()-740);
            g2d.setFont(Font8);  
            g2d.drawString("FROM " + userStartDate + " TO " + userEndDate,630,
                    (int)pageFormat.getImageableWidth()-740);
            String headerLine = 
                    "________________________________________________________________________________________________________________________________________________________________________";
            g2d.drawString(headerLine,5,(int)pageFormat.getImageableWidth()-735);   

            // The code list is static and is filled only while empty, so it is built once and then
            // reused by every later page and instance. Codes placed in it earlier by other code
            // are kept and printed instead of these.
            if(staticCodeVector.size()<1){               
                staticCodeVector.addElement("01");
                staticCodeVector.addElement("02");
                staticCodeVector.addElement("03");
                staticCodeVector.addElement("04");
                staticCodeVector.addElement("05");
                staticCodeVector.addElement("06");
                staticCodeVector.addElement("07");
                staticCodeVector.addElement("08");
                staticCodeVector.addElement("09");
                staticCodeVector.addElement("10");
                staticCodeVector.addElement("11");
                staticCodeVector.addElement("12");
                staticCodeVector.addElement("13");
                staticCodeVector.addElement("14");
                staticCodeVector.addElement("15");
                staticCodeVector.addElement("16");
                staticCodeVector.addElement("17");
                staticCodeVector.addElement("18");
                staticCodeVector.addElement("19");
                staticCodeVector.addElement("20");
                staticCodeVector.addElement("21");
                staticCodeVector.addElement("22");
                staticCodeVector.addElement("23");
                staticCodeVector.addElement("24");
                staticCodeVector.addElement("25");
                staticCodeVector.addElement("26");
                staticCodeVector.addElement("27");
                staticCodeVector.addElement("OTH");                
            }

            String columnHeader = "";

            if(teacherHRCB.isSelected()){
                columnHeader = "    TEACHER     SCH   TOT";
            }else{
                columnHeader = "     SCHOOL      NO   TOT";
            }

            for(int i=0;i<staticCodeVector.size();i++){
                String testString = staticCodeVector.elementAt(i).toString();
                // An empty code is printed as the heading "00".
                if(testString.equals(""))
                    testString = "00";
                columnHeader = columnHeader + am.trimStringToFiveForNumbers(testString);
            }
            g2d.setFont(Font8a);  
            // The column header is drawn bold between the two underscore rules, at y = width -
            // 725.
            g2d.drawString(columnHeader,10,(int)pageFormat.getImageableWidth()-725);
            g2d.setFont(Font8);  
            g2d.drawString(headerLine,5,(int)pageFormat.getImageableWidth()-718);   
           

            // One line is drawn per element of printVec, in vector order.
            for(int j=0;j<printVec.size();j++){                 

                Vector zeeVec = new Vector();
                // Each row vector must hold at least 30 non-null elements: index 0 is the school
                // or teacher, 1 the number, 2 the total, and 3 to 29 the code counts. A shorter
                // row throws ArrayIndexOutOfBoundsException, and a null element throws
                // NullPointerException.
                zeeVec = (Vector)printVec.elementAt(j);

                String schOrTeach = am.trimStringToFifteen(zeeVec.elementAt(0).toString());              
                double printschOrTeach = fontMetrics.stringWidth(schOrTeach);

                String no = am.trimStringToFiveForNumbers(zeeVec.elementAt(1).toString());
                double printno = fontMetrics.stringWidth(no);

                String c = am.trimStringToFiveForNumbers(zeeVec.elementAt(2).toString());
                double printc = fontMetrics.stringWidth(c);

                String c1 = am.trimStringToFiveForNumbers(zeeVec.elementAt(3).toString());
                double printc1 = fontMetrics.stringWidth(c1);

                String c2 = am.trimStringToFiveForNumbers(zeeVec.elementAt(4).toString());
                double printc2 = fontMetrics.stringWidth(c2);

                String c3 = am.trimStringToFiveForNumbers(zeeVec.elementAt(5).toString());
                double printc3 = fontMetrics.stringWidth(c3);

                String c4 = am.trimStringToFiveForNumbers(zeeVec.elementAt(6).toString());
                double printc4 = fontMetrics.stringWidth(c4);

                String c5 = am.trimStringToFiveForNumbers(zeeVec.elementAt(7).toString());
                double printc5 = fontMetrics.stringWidth(c5);

                String c6 = am.trimStringToFiveForNumbers(zeeVec.elementAt(8).toString());
                double printc6 = fontMetrics.stringWidth(c6);

                String c7 = am.trimStringToFiveForNumbers(zeeVec.elementAt(9).toString());
                double printc7 = fontMetrics.stringWidth(c7);

                String c8 = am.trimStringToFiveForNumbers(zeeVec.elementAt(10).toString());
                double printc8 = fontMetrics.stringWidth(c8);

                String c9 = am.trimStringToFiveForNumbers(zeeVec.elementAt(11).toString());
                double printc9 = fontMetrics.stringWidth(c9);

                String c10 = am.trimStringToFiveForNumbers(zeeVec.elementAt(12).toString());
                double printc10 = fontMetrics.stringWidth(c10);

                String c11 = am.trimStringToFiveForNumbers(zeeVec.elementAt(13).toString());
                double printc11 = fontMetrics.stringWidth(c11);

                String c12 = am.trimStringToFiveForNumbers(zeeVec.elementAt(14).toString());
                double printc12 = fontMetrics.stringWidth(c12);

                String c13 = am.trimStringToFiveForNumbers(zeeVec.elementAt(15).toString());
                double printc13 = fontMetrics.stringWidth(c13);

                String c14 = am.trimStringToFiveForNumbers(zeeVec.elementAt(16).toString());
                double printc14 = fontMetrics.stringWidth(c14);

                String c15 = am.trimStringToFiveForNumbers(zeeVec.elementAt(17).toString());
                double printc15 = fontMetrics.stringWidth(c15);

                String c16 = am.trimStringToFiveForNumbers(zeeVec.elementAt(18).toString());
                double printc16 = fontMetrics.stringWidth(c16);

                String c17 = am.trimStringToFiveForNumbers(zeeVec.elementAt(19).toString());
                double printc17 = fontMetrics.stringWidth(c17);

                String c18 = am.trimStringToFiveForNumbers(zeeVec.elementAt(20).toString());
                double printc18 = fontMetrics.stringWidth(c18);

                String c19 = am.trimStringToFiveForNumbers(zeeVec.elementAt(21).toString());
                double printc19 = fontMetrics.stringWidth(c19);

                String c20 = am.trimStringToFiveForNumbers(zeeVec.elementAt(22).toString());
                double printc20 = fontMetrics.stringWidth(c20);

                String c21 = am.trimStringToFiveForNumbers(zeeVec.elementAt(23).toString());
                double printc21 = fontMetrics.stringWidth(c21);

                String c22 = am.trimStringToFiveForNumbers(zeeVec.elementAt(24).toString());
                double printc22 = fontMetrics.stringWidth(c22);

                String c23 = am.trimStringToFiveForNumbers(zeeVec.elementAt(25).toString());
                double printc23 = fontMetrics.stringWidth(c23);

                String c24 = am.trimStringToFiveForNumbers(zeeVec.elementAt(26).toString());
                double printc24 = fontMetrics.stringWidth(c24);

                String c25 = am.trimStringToFiveForNumbers(zeeVec.elementAt(27).toString());
                double printc25 = fontMetrics.stringWidth(c25);

                String c26 = am.trimStringToFiveForNumbers(zeeVec.elementAt(28).toString());
                double printc26 = fontMetrics.stringWidth(c26);

                String c27 = am.trimStringToFiveForNumbers(zeeVec.elementAt(29).toString());
                double printc27 = fontMetrics.stringWidth(c27);
                

                /********* One row per school or teacher ***************************/               

                g2d.drawString(schOrTeach, 12, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(no, 82, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c, 111, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                // The x positions step about 24 points, which is five courier characters at 8 pt
                // (5 × 4.8). The fixed-width columns therefore line up only while the font stays
                // monospaced.
                g2d.drawString(c1, 135, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c2, 159, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c3, 183, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c4, 207, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c5, 231, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c6, 255, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c7, 278, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c8, 303, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c9, 327, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c10, 351, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c11, 375, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c12, 399, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c13, 423, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c14, 447, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c15, 472, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c16, 495, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c17, 519, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c18, 543, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c19, 567, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c20, 591, (int)pageFormat.getImageableWidth()-(700-j*10+5));     
                g2d.drawString(c21, 615, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c22, 638, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c23, 663, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c24, 687, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c25, 711, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c26, 735, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                g2d.drawString(c27, 750, (int)pageFormat.getImageableWidth()-(700-j*10+5));
                

            } 




            // Tell printing system that page existed.
            return PAGE_EXISTS;
        }

    }

    /**
     * Same page setup and printing steps as PrintSheets, but the single page appended to the book
     * is a Document2.
     */
    class PrintSheets2  {
        public PrintSheets2(
                Vector vec, int pageNo)
        {

            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(pgFormat.LANDSCAPE);                        
            Paper paper = pgFormat.getPaper();

            double DEFAULT_MARGIN = 21.599999999999998;  

            // Use the whole sheet as the imageable area.
            paper.setImageableArea(
                    0.0f,
                    0.0f,
                    paper.getWidth(),
                    paper.getHeight());

            // Set page format's paper to our modified Paper object.
            pgFormat.setPaper(paper);

            // Create a Book object in which we will place pages that
            // we will print.
            Book book = new Book();

            // Add page(s) to book.
            int location = 0;
            book.append(
                    new Document2(vec, pageNo),
                    pgFormat);

            // Complete print job preparation: Associate book with
            // print job.
            printJob.setPageable(book);

            // Print the job, handling any exceptions.
            try                                            
            {            
                printJob.print();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

        }

    }
    
}
