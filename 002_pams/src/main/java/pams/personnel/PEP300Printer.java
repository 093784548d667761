/*
 * Copies chosen columns of a JTable into a new seven-column table and prints it as a landscape
 * report with a boxed header, fixed column offsets and 33 rows per page. The copy joins each last
 * name with a first initial in one cell. construct either prints every row or only the rows
 * getRows selects by their last column, and stops early when none qualify. Worker computes the
 * page count, binds one Document to a Book for that many pages, and runs the print dialog and job.
 * Document.print draws one page from Worker's row count, page count and row-index array, and from
 * the outer district and year.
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

import pams.misc.MiscFunctions;
import pams.misc.SwingWorker;

public class PEP300Printer extends SwingWorker{
     
  /**
   * True prints every row; false prints only the rows getRows picks.
   */
  private boolean printAll = true;
  /**
   * A response of 0 builds the layout headed "SSN", any other value the one headed "SID". Either
   * way the cells are copied as strings, so later edits to the source table do not reach the
   * printout.
   */
  public PEP300Printer(JTable table,String district,String year,int response,boolean printAll){      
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
  public Object construct() {
      // The Worker constructor runs the dialog and the print job itself, so construct returns only
      // after printing has finished, failed or been cancelled.
      if(printAll)
	    new Worker(table,null,false);
      else{
        // A null result means no row qualified.
        int[] printRow = getRows(table);
        if(printRow == null){
            JOptionPane.showMessageDialog(null, "No errors were found! Cancelling print request!",
                                      "Exit", JOptionPane.INFORMATION_MESSAGE);
            return "Exiting";
        }     
        new Worker(table,printRow,true);
      }   
      return "Printing PEP300 Audit Results";
  }
  
  /**
   * Collects, in ascending order, the indexes of rows whose last-column text
   * MiscFunctions.isEmptyOrNull does not flag; the text is passed untrimmed. Counts come from tb
   * but cell values from the table field, so both must be the same table, as construct ensures.
   */
  public int[] getRows(JTable tb){
     int col = tb.getColumnCount();
     int row = tb.getRowCount();
     String error = "";
     Vector v = new Vector(1,1); 
     System.out.println("Expecting size to be zero, actual size: "+v.size());
     for(int i = 0; i < row; i++){
		error = table.getValueAt(i,col-1).toString();
		if(MiscFunctions.isEmptyOrNull(error))
	           continue;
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
   * Returns the first character of the trimmed text, or an empty string when nothing is left: "
   * Def" gives "D", and "   " gives "".
   */
  private static String initial(Object value){
    String s = value.toString().trim();
    return s.length() > 0 ? s.substring(0,1) : "";
  }
  
  /**
   * Keeps the source columns from index 4 onward, except "First Name" and "SID". "Last Name"
   * becomes the last name, a comma and space, and the initial of the next column, so "Abc"
   * followed by "Def" gives "Abc, D". A column named "SSN" takes the row's second-to-last source
   * value. The seven headings attach by position, so they match the data only when exactly seven
   * columns survive, in this order.
   */
  public JTable makePrintTable1(JTable tb){
    
    String[] headerS = {"SID","BeginD","Ev","EndD","Day","Name","Error"};
    int col = tb.getColumnCount();
    int myCol = headerS.length;
    int row = tb.getRowCount();
    
    Vector dataV = new Vector(1,1);
    Vector headerV = new Vector(1,1);
    
    for(int i = 0; i < myCol; i++){
	   headerV.add(headerS[i]);
    }
    System.out.println("headerV: "+headerV);  
    for(int i = 0; i < row; i++){
        Vector rowV = new Vector(1,1);
	for(int j = 0; j < col; j++){  
           
      	   if(j >= 4 && !tb.getColumnName(j).equals("First Name") &&
	       !tb.getColumnName(j).equals("SID")) {     
  		 // This relies on the first-name column coming right after "Last Name". An empty first
  		 // name adds no initial.
  		 if(tb.getColumnName(j).equals("Last Name"))
                     rowV.add(tb.getValueAt(i,j).toString().trim()+", "+initial(tb.getValueAt(i,j+1)));  
                  else if(tb.getColumnName(j).equals("SSN"))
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
   * Makes the same column selection and name joining as makePrintTable1, but a column named "SSN"
   * keeps its own value.
   */
  public JTable makePrintTable(JTable tb){
    
    String[] headerS = {"SSN","BeginD","Ev","EndD","Day","Name","Error"};
    int col = tb.getColumnCount();
    int myCol = headerS.length;
    int row = tb.getRowCount();

    Vector dataV = new Vector(1,1);
    Vector headerV = new Vector(1,1);    
    for(int i = 0; i < myCol; i++){
	   headerV.add(headerS[i]);
    }  
    System.out.println("headerV: "+headerV);  
    for(int i = 0; i < row; i++){
        Vector rowV = new Vector(1,1);
	for(int j = 0; j < col; j++){  
           
      	   if(j >= 4 && !tb.getColumnName(j).equals("First Name") && 
	       !tb.getColumnName(j).equals("SID"))  {  
  		 // An empty next-column value adds no initial.
  		 if(tb.getColumnName(j).equals("Last Name"))
                     rowV.add(tb.getValueAt(i,j).toString().trim()+", "+initial(tb.getValueAt(i,j+1)));                 
		 else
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
        * Set after the first attempt, whether it succeeds or throws, so the loop never retries.
        */
       public boolean stop = false;
       /**
        * Rows per page used for the page count; Document.print repeats it as a literal 33, so the
        * two have to change together.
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
             // Ceiling division: 40 rows give 40 / 33 = 1, plus one for the remainder of 7, so 2
             // pages; 33 rows give exactly 1, and 0 rows give 0.
             pageCount = (rowCount / maxRowCount);
             if(rowCount % maxRowCount > 0){
                pageCount++;
             }
                        
              // One Document and one landscape format serve every page; the Book hands
              // Document.print the indexes 0 to pageCount - 1.
              book.append(new Document(table),landscape,pageCount);

	          printJob.setPageable(book);
	          if (printJob.printDialog()){
                 while(!stop){
                    try{
                        printJob.print();
                        stop = true;
                    }catch(Exception e){
                       // A failure reaches only the console, as a stack trace; no dialog is shown.
                       e.printStackTrace();
                       stop = true;
                    }
                 }
	          }
           
  }
  /**
   * Renders one page. thisPage follows the page index so that repeat calls for the same
   * index redraw the same slice of rows.
   */
  private class Document implements Printable{
        int thisPage = -1;
        JTable table;
        Document(JTable table){
           this.table = table;
        } 
        public int print(Graphics g, PageFormat pageFormat, int page){
     
          // A repeated page index redraws the same page.
          thisPage = page;
	     Graphics2D g2d = (Graphics2D) g;
	     // Clips drawing to a 720 by 540 area at (30, 30) and gives the format a paper with the
	     // same imageable area. Landscape orientation makes PageFormat swap the paper's axes. So
	     // getImageableHeight is the horizontal extent, used for the header box, centering and
	     // shading. getImageableWidth is the vertical one, used for the bottom line.
	     g2d.setClip(30,30,720,540);
                
          Paper p = new Paper();
          p.setImageableArea(30,30,720,540);
          pageFormat.setPaper(p);
          p = null;
                  
          g2d.translate(pageFormat.getImageableY(),30); 
	     g2d.setStroke(new BasicStroke(1));
	     double positionY = 54;
	     // The 54-point header box spans the full width and holds the district line at y = 9, the
	     // title at 28 and the program label at 44.
	     Rectangle2D.Double border = new Rectangle2D.Double(0,0,pageFormat.getImageableHeight(),positionY);
	     g2d.draw(border); 
          g2d.setFont(Font6);
          
          String temp = "District: "+PEP300Printer.this.district +" Year: "+PEP300Printer.this.year;
          double X = 9;
          g2d.drawString(temp,(int)X,9);
          
          g2d.setFont(Font6);
           
          String curDate  = currentSystemDate(); 
          
          // The date and the program label both end 9 points from the right edge, matching the
          // district line's 9-point left inset.
          FontMetrics fontMetrics = g2d.getFontMetrics();
              //measures width of string bold     
          double dateX = pageFormat.getImageableHeight() - (9 + fontMetrics.stringWidth(curDate));//right justify; starts at end of paper
          g2d.drawString(curDate,(int)dateX,9);
          
           g2d.setFont(Font6);
           fontMetrics = g2d.getFontMetrics();
           X = pageFormat.getImageableHeight() - (fontMetrics.stringWidth("PEP Station-Auditor-PEP300Auditor") + 9);
           g2d.drawString("PEP Station-Auditor-PEP300Auditor",(int)X,44);
          
          g2d.setFont(Font10);
          fontMetrics = g2d.getFontMetrics();
          // thisPage is zero-based, so index 0 prints as "PAGE 1 of N"; this line sits at y = 70,
          // below the box.
          String PAGE_NUMBER = "PAGE " + (thisPage+1) +" of "+pageCount;
          // Centering halves the text width with integer division, so an odd width rounds down.
          double pageX = pageFormat.getImageableHeight()/2 - fontMetrics.stringWidth(PAGE_NUMBER)/2;
          g2d.drawString(PAGE_NUMBER,(int)pageX,70);
          g2d.setFont(Font18);          
          fontMetrics  = g2d.getFontMetrics();        
          double titleX = pageFormat.getImageableHeight()/2 - fontMetrics.stringWidth("PEP300 Audit Report")/2;
          g2d.drawString("PEP300 Audit Report",(int)titleX,28);
          g2d.setFont(Font6);
           fontMetrics  = g2d.getFontMetrics();        
           String ADD_LINE = "PEP300 Audit Report by Lumetrix - Software that Empowers Educators.";
          g2d.drawString(ADD_LINE,0,(int)pageFormat.getImageableWidth()-5);
          
          g2d.setFont(new Font("Serif",Font.BOLD,8)); 
          fontMetrics = g2d.getFontMetrics();    
          
          int position = 0;           
          int columnCount = table.getColumnCount();
          System.out.println("columnCount in print table: "+columnCount);
          String[] ColumnName = new String[columnCount];
          int[] columnPosition = new int[columnCount];
          
          // fixed x offset per column; the last column is always headed "Error"
          for(int x=0; x<columnCount; x++){
                  try {
                          ColumnName[x] = table.getColumnName(x);
                          System.out.println("ColumnName[x]: "+ColumnName[x]);
                  }
                  catch(Exception ex){
                               System.out.println ("Shall I interrupt here: kill thread? ");
                  }		      
                       // Offsets accumulate as 0, 50, 110, 130, 190 and 225 for columns 0 to 5,
                       // and the seventh column starts at 300.
                       if(x == 0){
                                  columnPosition[x] = position;
                                  position += 50; 
                       }
                       else if(x == 1){
                                 columnPosition[x] = position;
                                 position += 60;
                       }
                       else if(x == 2){
                                 columnPosition[x] = position;
                                 position += 20;
                       }
                       else if(x == 3){
                                 columnPosition[x] = position;
                                 position += 60;
                       }

                       else if(x == 4){
                           columnPosition[x] = position;
                           position += 35;
                       }
                       else if(x == 5){
                       		columnPosition[x] = position;
                       		position += 75;
                       }
                       else{		
                                 // position stops growing here, so an eighth or later column would
                                 // share the seventh's offset.
                                 columnPosition[x] = position;
                           ColumnName[x] = new String("Error");
                       }             
          		
                  g2d.drawString(ColumnName[x],columnPosition[x],95);          
          }

          g2d.setPaint(Color.black); 
          g2d.setFont(Font8); 
          int linePosition = 113;
          int counter = 0;
          int pageBreak = 0;
          
          // Page n starts at printed position 33 * n: page 1 at 33, page 2 at 66.
          if(thisPage >= 1){
               counter = 33*(thisPage);
          }
          for(int r = counter; r < rowCount; r++){ 
               // pageBreak counts the rows drawn on this page and the 34th ends the loop. A page
               // therefore holds at most 33 rows, with baselines from y = 113 to 497 in steps of
               // 12.
               if(++pageBreak > 33)
               break;
     	
               for(int c=0; c<columnCount; c++){
                   // With rowB, r is a position in print and print[r] is the table row; otherwise
                   // r is the table row itself.
                   if(rowB){
                       g2d.drawString(table.getValueAt(print[r],c).toString(),columnPosition[c],linePosition);
                   }
                   else{
                       g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c],linePosition);
                   }
                   
               }
               // Even positions, except the last row, get a light band 10 points tall one point
               // below this baseline; it is filled before the next row is drawn.
               if(r%2 == 0 && r != rowCount-1) {
                    g2d.setPaint(new Color(230,255,232));
                    g2d.fillRect(0,linePosition+1,(int)pageFormat.getImageableHeight(),10);
                    g2d.setPaint(Color.black);
               }
               linePosition += 12;
          }
          // Returns NO_SUCH_PAGE once thisPage passes the declared page count.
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
          GregorianCalendar realDate = new GregorianCalendar();
          SimpleDateFormat dateform = new SimpleDateFormat();
          SimpleDateFormat timeform = new SimpleDateFormat();
          realDate.add(GregorianCalendar.SECOND, 3);
          dateform.applyPattern("MM/dd/yyyy");
          timeform.applyPattern("hh:mm:ss");
          return dateform.format(realDate.getTime()) + " " + timeform.format(realDate.getTime());
    }
  }
 }
}
