/*
 * Prints a one-student tuition statement from a JTable whose rows start through end-1 belong to
 * that student, sending it to the printer as soon as the object is constructed. The constructor
 * sizes a Book from the row span, and the inner Printable draws a full header, up to 35
 * transaction lines and the totals block for each page index the print system asks for. Header
 * values come from row start, and the remaining balance comes from row end-1. The payment plan
 * text comes from ageCode, which matches a code against the "Age_codes" list loaded through
 * manualReader.
 */
package pams.finance;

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
import java.util.StringTokenizer;

import javax.swing.JTable;

import pams.misc.manualReader;

public class fiTuitionPrint2   {

    /**
     * Number of pages given to the Book; print reports any index at or beyond it as missing.
     */
    int pageCount;
    /**
     * First holds the row span end - start for sizing pages, then is reset to end and bounds the
     * listing loop.
     */
    int rowCount = 0;
    /**
     * Lines per page, used both for page counting and for the row offset of each page.
     */
    public static final int maxRowCount = 35;

    private Font Font18 = new Font("helvetica", Font.BOLD,  18);
    private Font Font14 = new Font("helvetica", Font.BOLD, 14);
    private Font Font10 = new Font("helvetica", Font.PLAIN,10);
    private Font Font8 = new Font("helvetica", Font.PLAIN,8);
    private Font Font7 = new Font("helvetica", Font.PLAIN,7);
    private Font Font6 = new Font("helvetica", Font.BOLD,6);

   private JTable table;
   private manualReader manualLoader = new manualReader();
   String school;
   String year;
   String date = "";
   String add, state, message, past60, past30, owe, dateTO;
   /**
    * start is the student's first table row and end is one past the last; type is never set here.
    */
   int type, start, end;

public fiTuitionPrint2(JTable t, String year, String date, String school, int start, int end, String add,
    String state, String message, String past60, String past30, String owe, String dateTO){
      table = t;
      this.school = school;
      this.date = date;
      this.owe = owe;
      this.year = year;
      this.past30 = past30;
      this.end = end;
      this.past60 = past60;
      this.start = start;
      this.dateTO = dateTO;
      this.state = state;
      this.add = add;
      this.message = message;
      PrinterJob pj = PrinterJob.getPrinterJob();
      Book book = new Book();
      try{
        // Example: start 10 and end 81 give a span of 71.
        rowCount = end - start;
        } catch (Exception e) {
               System.out.println(e);
        }
         // Ceiling division: 71 / 35 is 2 with remainder 1, so pageCount becomes 3, while a span
         // of exactly 70 stays at 2.
         pageCount = rowCount/maxRowCount;
         if(rowCount%maxRowCount > 0)
            pageCount++;
         // From here on the listing loop needs the absolute end row, not the span.
         rowCount = end;
         // One Document instance serves every page index, so its fields must not carry per-page
         // state beyond thisPage.
         book.append(new Document(table), pj.defaultPage(), pageCount);
         pj.setPageable(book);

        try{
              // No print dialog is shown, so the job uses the default printer and the default page
              // format.
              pj.print();
        }catch(Exception e){
               e.printStackTrace();
        }
}
//=========================================================
      private class Document implements Printable {
      int thisPage= -1;
      JTable table;
      
      Document(JTable table){
            this.table = table;
      }
      //----------------------------------------------
      @SuppressWarnings("deprecation")
      public int print(Graphics g, PageFormat pf, int page) {

       // The print system may call print more than once for the same page index; thisPage
       // follows the index, so repeated calls redraw the same page.
       thisPage = page;

       Graphics2D g2d = (Graphics2D)g;
      // Moves the origin to the printable area so all coordinates below are measured from its
      // corner.
      g2d.translate(pf.getImageableX(), pf.getImageableY());
        g2d.setStroke(new BasicStroke((float)1));
        double startPos = 54;
        g2d.setFont(Font10);
        g2d.setPaint(Color.black);
        String curDate = currentSystemDate();
        FontMetrics fm = g2d.getFontMetrics();
        double dateX =  762 -(fm.stringWidth(curDate) +9);
        school = school.trim();
        // Centers the text: half the printable width minus half the string width, e.g. width 540
        // and string 100 give x 220.
        double pageX = (pf.getImageableWidth()/2-fm.stringWidth(school)/2);
        g2d.drawString(school,(int)pageX,20);
        pageX = (pf.getImageableWidth()/2-fm.stringWidth(add)/2);
        g2d.drawString(add,(int)pageX,30);
        pageX = (pf.getImageableWidth()/2-fm.stringWidth(state)/2);
        g2d.drawString(state,(int)pageX,40);

        // Column 1 of the student's first row supplies the name in the title.
        String name = "Parents Report - " +table.getValueAt(start, 1).toString();
        double titleX =  (pf.getImageableWidth()/2-fm.stringWidth(name)/2);
        g2d.drawString(name, (int)titleX,70);

        String dateS = "First Payment: " +date;
        g2d.drawString(dateS, 320, 90);
        String date2S = "As of: " +dateTO;
        g2d.drawString(date2S, 320, 100);
        // Column 7 of the first row holds the plan code; if ageCode finds no match, the plan
        // prints blank.
        String age = "Payment Plan:  " +ageCode(table.getValueAt(start, 7).toString().trim());
        g2d.drawString(age, 20, 90);
        String budget = "Contract Total:  " +table.getValueAt(start, 2).toString().trim();
        g2d.drawString(budget, 20, 100);

      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fm = g2d.getFontMetrics();
      String ADD_LINE =
           "Transaction Journal by Examplesoft - Software that Empowers Educators.";
          g2d.drawString(ADD_LINE, 35, 607);


      g2d.setFont(Font10);
      fm = g2d.getFontMetrics();

         // Preset variables
      int position = 20;
      int columnCount = table.getColumnCount();

      String[] ColumnName = new String[columnCount];
      int[] ColumnPosition = new int[columnCount];

        // Only the columns named Date, Amount, Check No. and Comments get positions, starting at
        // 20 and advancing by 80, 80, 60 and 100 in table order. Any other column gets an empty
        // name and keeps position 0, so its header draws nothing.
        for(int x=0; x < columnCount; ++x){
            ColumnName[x] = table.getColumnName(x);
            if(ColumnName[x].equals("Date")){
               ColumnPosition[x] = position;
               position += 80;
           }else if(ColumnName[x].equals("Amount")){
               ColumnPosition[x] = position;
               position += 80;
           }else if(ColumnName[x].equals("Check No.")){
               ColumnPosition[x] = position;
               position += 60;
           }else if(ColumnName[x].equals("Comments")){
               ColumnPosition[x] = position;
               position += 100;
           }else{
               ColumnName[x] = "";
           }
               g2d.drawString(ColumnName[x], ColumnPosition[x], 120);
        }
         g2d.drawString("-------------------------------------------------------------------------------------------------------------------------------", 20,106);



        g2d.setPaint(Color.black);
         int linePosition = 135;
         int recordCount  = 0;
         // The first page skips row start itself, which supplies the header values.
         // Page n begins at start + 1 + 35 * n, so page 1 of start 10 begins at row 46.
         int counter = start + 1 + maxRowCount*thisPage;

            // Lists rows up to end-2; after 35 lines recordCount stops further drawing, though the
            // loop runs to the end.
            for(int r = counter; r < rowCount-1; ++r){
               if(++recordCount <= maxRowCount){
                  for(int c = 0; c < columnCount; ++c){
                      // Only columns 3 to 6 are drawn, each at the x position set for its header.
                      if(c>2 && c<7){
                         g2d.drawString(table.getValueAt(r,c).toString(),ColumnPosition[c], linePosition);
                      }
                  }
                linePosition += 10;
              }
          }
          // Opening contract total from the first row and remaining balance from column 4 of the
          // last row.
          String beg = table.getValueAt(start, 2).toString().trim();
          String rem = table.getValueAt(end-1, 4).toString().trim();
          String trouble = "0";
          System.out.println("beg = " + beg + " rem = " +rem + " start = " +start + " end = " + end
            + ". ");
          try{
                // Credits are the contract total minus the remaining balance, e.g. 1200 and 450
                // give "750.0"; if either string fails to parse, "0" is shown.
                trouble = String.valueOf(Double.parseDouble(beg)-Double.parseDouble(rem));
          }catch(Exception ioo){
            trouble = "0";
             System.out.println("Error 98 " +ioo);
          }

           g2d.drawString("Total Parent Credits:    " +trouble, 200, linePosition+10);
           g2d.drawString("Total Parent Remaining: " +rem, 200, linePosition+20);
          g2d.drawString(message, 20, linePosition+50);

          // Skips past the totals and the message to place the arrears table.
          linePosition +=80;
          
          // Due Now is the sum of the three arrears strings, e.g. 100, 50 and 25 give "175.0"; all
          // three must parse as numbers, because a failure here is not caught.
          String due = String.valueOf(Double.parseDouble(past60)+Double.parseDouble(past30)+Double.parseDouble(owe));

         g2d.drawString("Past Due > 60", 20, linePosition);
          g2d.drawString("Past Due > 30", 120, linePosition);
          g2d.drawString("Current Due ", 220, linePosition);
          g2d.drawString("Due Now ", 320, linePosition);

          g2d.drawString(past60, 20, linePosition+15);
          g2d.drawString(past30, 120, linePosition+15);
          g2d.drawString(owe, 220, linePosition+15);
          g2d.drawString(due, 320, linePosition+15);

            // Page existence is judged by thisPage, the page index the printer passed in.
            if(thisPage>=pageCount) return Printable.NO_SUCH_PAGE;
               return Printable.PAGE_EXISTS;

}
        //----------------------------------------------
      private String currentSystemDate(){ // returns current system date
         // Builds a "MM/dd/yyyy" date followed by a 12-hour time with padding spaces and no AM/PM
         // marker.
         String repdate = null;
         String reptime = null;
         java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat(); //date & time formatter objects
         java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
         String dateformat = "MM/dd/yyyy";
         String timeformat = " hh:mm:ss ";
         String currtime = null;
         String currdate = null;

        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
         // The time is taken three seconds ahead of the clock.
         realDate.add(realDate.SECOND,3);
        // apply pattern to date formatter...determines format

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return repdate;

      }
}//end Document class
//---------------------------------------------------------

//=====================================================================================
   public String ageCode(String age){
   String ageCode = "";
   StringTokenizer tokenizer2;
   // Entry 0 of the loaded list is skipped by the loop below.
   Object [] ages = manualLoader.getArray("Age_codes",false);
      for(int i=1; i<ages.length; i++){
         String code = ages[i].toString();
         code = code.trim();
         if(!code.equals("")){
            // An entry matches when its first space-separated token equals age, and the whole
            // trimmed entry is returned; e.g. age "X" matches "X rest".
            tokenizer2 = new StringTokenizer(code," ");
            String value = tokenizer2.nextToken();
            if(value.equals(age)){
               ageCode = code;
               break;
          }
        }
     }
     // Empty when no entry matches or the list has no entries past index 0.
     return ageCode;
}
}//end class
