/*
 * Copies chosen columns of a JTable into a new nine-column table and prints it as a landscape
 * report with a boxed header, fixed column offsets and 33 rows per page. construct either prints
 * every row or only the rows getRows finds with text in the last column, and stops early when
 * there are none. Worker computes the page count, binds one Document to a Book for that many
 * pages, and runs the print dialog and job. Document.print draws one page from Worker's row count,
 * page count and row-index array, and from the outer district and year.
 */
package pams.personnel;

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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import pams.misc.SwingWorker;

public class PEP210Printer extends SwingWorker{
     
  /**
   * True prints every row; false prints only the rows getRows picks, and cancels the request when
   * it picks none.
   */
  private boolean printAll = true;
  /**
   * A response of 0 keeps the source column under the "SSN" heading; any other value uses the
   * layout headed "SID". Cells are copied as trimmed strings, so later edits to the source table
   * do not reach the printout.
   */
  public PEP210Printer(JTable table,String district,String year,int response,boolean printAll){      
      if(response == 0)
      	 this.table = makePrintTable(table);
      else
          this.table = makePrintTable1(table);
      this.district = district;
      this.year = year;
      this.printAll = printAll;
  }
  private Worker worker;
  private JTable table;
  private String district = "";
  private String year = "";
  
  //Called in a separate thread to do the calculation.
  public Object construct( ) {
      // The Worker constructor runs the dialog and the print job itself, so construct returns only
      // once printing has finished, failed or been cancelled.
      System.out.println("Printing PEP210 Audit Report!");    
      if(printAll)
	    new Worker(table,null,false);
      else{
        // getRows returns null, not an empty array, when no row has error text.
        int[] printRow = getRows(table);
        if(printRow == null){
            JOptionPane.showMessageDialog(null, "No errors to print! Cancelling Print Request!",
                                      "Exit", JOptionPane.INFORMATION_MESSAGE);
            return "Exiting";
        }     
        new Worker(table,printRow,true);
      }   
      return "Print PEP210 Audit Results";
  }
  
  /**
   * Returns, in ascending order, the indexes of rows whose trimmed last column is non-empty; six
   * rows with error text in rows 1 and 4 give {1, 4}. Counts come from tb but cell values from the
   * table field, so both must be the same table.
   */
  public int[] getRows(JTable tb){
     int row = tb.getRowCount();
     int col = tb.getColumnCount();
     Vector v = new Vector(1,1); 
     System.out.println("expecting size to be zero, actual size: "+v.size());
     String error = "";
     for(int i = 0; i < row; i++){
       error = table.getValueAt(i,col-1).toString().trim();
       if(!error.equals(""))
	           v.addElement(""+i);
     }       
     if(v.size() == 0)
        return null;
     int[] printRow = new int[v.size()]; 
     for(int i = 0; i < v.size(); i++){
        printRow[i] = Integer.parseInt(v.get(i).toString());
     }
     return printRow;
  }
  public void finished(){}
  
  /**
   * Keeps the source columns from index 4 onward, except any column named "SID". A column named
   * "SSN" takes the row's second-to-last source value instead of its own. The nine headings attach
   * by position, so they match the data only when exactly nine columns survive, in this order.
   */
  public JTable makePrintTable1(JTable tb){
   
    int col = tb.getColumnCount();
    int row = tb.getRowCount();
    String[] headerS = {"Site","SID","BeginD","Obj","Func","Class","12H","Name","Error"};
    
    int myCol = headerS.length;
    Vector dataV = new Vector(1,1);
    Vector headerV = new Vector(1,1);
    
    for(int i = 0; i < myCol; i++){
	   headerV.add(headerS[i]);
    }
    System.out.println("headerV: "+headerV);  
    for(int i = 0; i < row; i++){
        Vector rowV = new Vector(1,1);
	for(int j = 0; j < col; j++){  	        
           if(j >= 4 && !tb.getColumnName(j).equals("SID"))  {     
  		 if(tb.getColumnName(j).equals("SSN"))
                     rowV.add(tb.getValueAt(i,col-2).toString().trim());    	 		  
		 else
		     rowV.add(tb.getValueAt(i,j).toString().trim());
	    }	          
        }
        dataV.add(rowV);
    }
    return (new JTable(dataV,headerV));
  } 
  /**
   * Makes the same column selection as makePrintTable1, but every kept column, "SSN" included,
   * keeps its own value.
   */
  public JTable makePrintTable(JTable tb){
    
    int col = tb.getColumnCount();
    int row = tb.getRowCount();
    String[] headerS = {"Site","SSN","BeginD","Obj","Func","Class","12H","Name","Error"};
    
    int myCol = headerS.length;
    Vector dataV = new Vector(1,1);
    Vector headerV = new Vector(1,1);
    
    for(int i = 0; i < myCol; i++){
	   headerV.add(headerS[i]);
    }
    System.out.println("headerV: "+headerV);  
    for(int i = 0; i < row; i++){
        Vector rowV = new Vector(1,1);
	for(int j = 0; j < col; j++){  	        
           if(j >= 4 && !tb.getColumnName(j).equals("SID"))  {     
           	 rowV.add(tb.getValueAt(i,j).toString().trim());
           }
        }
        dataV.add(rowV);
    }
    return (new JTable(dataV,headerV));    
  } 
  //Helper Worker Class
  private class Worker{ 
       int pageCount;//total pages   
       /**
        * Rows to print: print.length when rowB is set, otherwise the table's row count.
        */
       int rowCount = 0;
       int type;
       /**
        * When true, print holds the table row indexes to print, and Document maps each printed
        * position r to table row print[r].
        */
       public boolean rowB = true;
       /**
        * Set after the first attempt, whether it succeeds or throws, so the print loop never
        * retries.
        */
       public boolean stop = false;
       /**
        * Rows per page used for the page count; Document.print repeats this value as a literal 33,
        * so the two have to change together.
        */
       public static final int maxRowCount = 33;     
       private Font Font6 = new Font("helvetica",Font.BOLD,6);
       private Font Font7 = new Font("helvetica",Font.PLAIN,7);
       private Font Font8 = new Font("helvetica",Font.PLAIN,8);
       private Font Font10 = new Font("helvetica",Font.BOLD,10);
       private Font Font18 = new Font("helvetica",Font.BOLD,18);
       
       private int[] print; 
       private JTable table;  
       public Worker(JTable table,int[] printRow, boolean row){
      	  this.table = table;
          print = printRow; 

	   rowB = row;
          //User Interface Dependent Code               
	     PrinterJob printJob = PrinterJob.getPrinterJob();
	
             PageFormat landscape = printJob.defaultPage();    
             landscape.setOrientation(PageFormat.LANDSCAPE); 
           
             Book book = new Book();
             if(rowB)
                rowCount = print.length;
             else
             rowCount = table.getRowCount(); 
             // Ceiling division: 70 rows give 70 / 33 = 2, plus one for the remainder of 4, so 3
             // pages; 66 rows give exactly 2.
             pageCount = (rowCount / maxRowCount);
             if(rowCount % maxRowCount > 0)
                pageCount++;
                
              // One Document and one landscape format serve every page; the Book hands
              // Document.print the page indexes 0 to pageCount - 1.
              book.append(new Document(table),landscape,pageCount);

	          printJob.setPageable(book);
	          // A cancelled dialog returns false, and nothing is printed.
	          if (printJob.printDialog()){
               while(!stop){
                   try{
                       printJob.print();
                       stop = true;
                   }catch(Exception e){
                      // A failure is reported on the console and in a dialog, and stop then ends
                      // the loop.
                      System.out.println("An error occurred while printing table!");
                      e.printStackTrace();
                      stop = true;
                      JOptionPane.showMessageDialog(null,"An error occurred while printing table, in Worker() in class Worker in PEP210Printer!",
                             "Error",JOptionPane.ERROR_MESSAGE);
                   }
               }
	          }
 
  }
  /**
   * Renders one page. thisPage is the page index; the print system can call print() more than
   * once for the same page index.
   */
  private class Document implements Printable{
        int thisPage = -1;
        JTable table;
        Document(JTable table){
           this.table = table;
        } 
        public int print(Graphics g, PageFormat pageFormat, int page){
          // The print system may call print more than once for the same page index; thisPage
          // follows the index, so repeated calls redraw the same page.
          thisPage = page;
	     Graphics2D g2d = (Graphics2D) g;
	     // Clips drawing to a 720 by 540 area at (30, 30) and gives the format a paper with the
	     // same imageable area. Under landscape orientation PageFormat swaps the paper's axes. So
	     // getImageableHeight below is the horizontal extent, used for the header box, centering
	     // and shading. getImageableWidth is the vertical one, used for the bottom line.
	     g2d.setClip(30,30,720,540);
          
          Paper p = new Paper();
          p.setImageableArea(30,30,720,540); 
          pageFormat.setPaper(p);
          p = null;
                  
          g2d.translate(pageFormat.getImageableY(),30); 
	     g2d.setStroke(new BasicStroke(1));
	     double positionY = 54;
	     Rectangle2D.Double border = new Rectangle2D.Double(0,0,pageFormat.getImageableHeight(),positionY);
	     g2d.draw(border); 
          g2d.setFont(Font6);
          
          String temp = "District: "+PEP210Printer.this.district +" Year: "+PEP210Printer.this.year;
          double X = 9;
          g2d.drawString(temp,(int)X,9);
          
          g2d.setFont(Font6); 
          
          String curDate  = currentSystemDate(); 
          
          // The date and the program label both end 9 points from the right edge, matching the
          // 9-point left inset of the district line.
          FontMetrics fontMetrics = g2d.getFontMetrics();
              //measures width of string bold   
          double dateX = pageFormat.getImageableHeight() - (9 + fontMetrics.stringWidth(curDate));
           //right justify; starts at end of paper
          g2d.drawString(curDate,(int)dateX,9);
          
           g2d.setFont(Font6);
           fontMetrics = g2d.getFontMetrics();
           X = pageFormat.getImageableHeight() - (fontMetrics.stringWidth("PEP Station-Auditor-PEP210Auditor") + 9);
           g2d.drawString("PEP Station-Auditor-PEP210Auditor",(int)X,44);
          
          g2d.setFont(Font10);
          fontMetrics = g2d.getFontMetrics();
          // thisPage is zero-based, so index 0 prints as "PAGE 1 of N".
          String PAGE_NUMBER = "PAGE " + (thisPage+1) +" of "+pageCount;
          // The text width is halved with integer division, so an odd width rounds down.
          double pageX = pageFormat.getImageableHeight()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
          g2d.drawString(PAGE_NUMBER,(int)pageX,70);
          g2d.setFont(Font18);          
          fontMetrics  = g2d.getFontMetrics();        
          double titleX = pageFormat.getImageableHeight()/2 - fontMetrics.stringWidth("PEP210 Audit Report")/2;
          g2d.drawString("PEP210 Audit Report",(int)titleX,28);
          g2d.setFont(Font6);
          fontMetrics  = g2d.getFontMetrics();        
          String ADD_LINE = "PEP210 Audit Report by Lumetrix - Software that Empowers Educators.";
          g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableWidth()-5);
          
          g2d.setFont(new Font("Serif",Font.BOLD,8)); 
          fontMetrics = g2d.getFontMetrics();  
           int position = 0;                                           
           int columnCount = table.getColumnCount();
           System.out.println("columnCount in print() in PEP210Printer: "+columnCount);
           String[] ColumnName = new String[columnCount];
           int[] columnPosition = new int[columnCount];
           
           // fixed x offset per column; the last column is always headed "Error"
           for(int x=0; x<columnCount; x++){
               try {
                       ColumnName[x] = table.getColumnName(x);	
               }
               catch(Exception ex){
                        System.out.println("An error occurred while printing PEP210 Audit Report, shall I interrupt here: kill thread?");
                        ex.printStackTrace();
               }				   	
               // Offsets accumulate as 0, 40, 95, 150, 175, 205, 310 and 335 for columns 0 to 7,
               // and the ninth column starts at 445.
               if(x == 0){
               	columnPosition[x] = position;
               	position += 40; 
               }
               else if(x == 1){
           		columnPosition[x] = position;
           		position += 55;
               }
               else if(x == 2){
           		columnPosition[x] = position;
           		position += 55;
               }
               else if(x == 3){
			 columnPosition[x] = position;
                        position += 25;
               }
               else if(x == 4){		
                        columnPosition[x] = position;
                        position += 30;
               }
               else if(x == 5){
                        columnPosition[x] = position;
                        position += 105; 
               }
               else if(x == 6){
                        columnPosition[x] = position;
                        position += 25;
               }

               else if(x == 7){
			 columnPosition[x] = position;
                        position += 110;	                         
               }

               else{
                        // position stops growing here, so a tenth or later column would be drawn
                        // at the same offset as the ninth.
                        columnPosition[x] = position;
                        ColumnName[x] = new String("Error");
               }             
               g2d.drawString(ColumnName[x],columnPosition[x],95);          
	     }          

          g2d.setPaint(Color.black); 
          g2d.setFont(Font8); 
          
          int counter = 0;
		int linePosition = 113;
          int pageBreak = 0;
	
	     // Page n starts at printed position 33 * n, so page 2 starts at 66.
	     if(thisPage >= 1){
               counter = 33*(thisPage);
        	}
          for(int r = counter; r < rowCount; r++){ 
           // pageBreak counts the rows drawn on this page and the 34th ends the loop. A page
           // therefore holds at most 33 rows, with baselines from y = 113 down to 497 in steps of
           // 12.
           if(++pageBreak > 33)
           	break;
      
     	for(int c=0; c<columnCount; c++){
     	  // With rowB, r is a position in print and print[r] is the table row; without it, r is
     	  // the table row itself.
     	  if(rowB){
     	    g2d.drawString(table.getValueAt(print[r],c).toString(),columnPosition[c],linePosition);
          }
          else{
             g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c],linePosition);
          }
     	}
     	// Even positions, except the last row, get a light band 10 points tall starting one point
     	// below this row's baseline; it is filled before the next row's text is drawn.
     	if(r%2 == 0 && r != rowCount-1) {
                    g2d.setPaint(new Color(230,255,232));
                    g2d.fillRect(0,linePosition+1,(int)pageFormat.getImageableHeight(),10);
                    g2d.setPaint(Color.black);
         }
		linePosition += 12;
	}
	     if(thisPage >= pageCount){
               return Printable.NO_SUCH_PAGE;
          }	
	     else{
               return Printable.PAGE_EXISTS;
          }		
     }
     /**
      * Returns the current time plus 3 seconds as MM/dd/yyyy followed by hh:mm:ss, a 12-hour clock
      * with no AM or PM marker.
      */
     private String currentSystemDate(){
          SimpleDateFormat dateform = new SimpleDateFormat();
          SimpleDateFormat timeform = new SimpleDateFormat();
          GregorianCalendar realDate = new GregorianCalendar();
          realDate.add(GregorianCalendar.SECOND, 3);
          dateform.applyPattern("MM/dd/yyyy");
          timeform.applyPattern("hh:mm:ss");
          return dateform.format(realDate.getTime()) + " " + timeform.format(realDate.getTime());
    }
  }
 }
}
