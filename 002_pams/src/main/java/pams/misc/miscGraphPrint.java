/*
 * Lays out a text page and sends it to the printer, using the same drawing for on-screen painting.
 * The page holds an optional logo, a multi-line header, and then either a multi-line message or a
 * table whose columns sit at fixed x offsets. Callers set the public fields (texts, margins,
 * fonts, offsets, table source, selected rows) and then call print, printNewTable or
 * printOldTable. The table methods run one print job per page of up to 45 rows and carry the
 * position between jobs in rowcount and pageStart.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RepaintManager;

import pams.Master;

public class miscGraphPrint extends JPanel implements Printable {
    static final Color bg  = Color.white;
    static final Color fg  = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    /**
     * Dash pattern of 10 units drawn, then 10 units skipped, used by the dashed stroke below.
     */
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

/**
 * Builds a miscPrintStudentRoll for the given component and calls its print method; no field of
 * this panel is involved.
 */
public static void printComponent(java.awt.Component c) 
{         
   (new miscPrintStudentRoll(c)).print(); 
   
}

/**
 * Prints a single page with the current field values, as one print job.
 */
public void print()
{ 
  PrinterJob printJob = PrinterJob.getPrinterJob(); 
  PageFormat format = new PageFormat(); 
  // Case-insensitive: "P" or "p" gives portrait, and any other value, including an empty string,
  // gives landscape.
  if (layout.equalsIgnoreCase("P")) 
  { format.setOrientation(PageFormat.PORTRAIT); }
  else
  { format.setOrientation(PageFormat.LANDSCAPE); }
  printJob.setPrintable(this, format); 
  // Snapshots the row position before the job starts, because the Printable callback rewinds
  // rowcount to this value on every call.
  pageStart = rowcount;
  try 
  {
    // Failures, including a cancelled or failed job, are only printed as a stack trace, so callers
    // never learn that the page was not printed.
    printJob.print();                 
  } 
  catch(Exception ex) 
  {         
    ex.printStackTrace();        
  } 
} 

/**
 * Paints on screen through the same drawShapes used for printing, so the panel shows the page
 * layout.
 */
public void paintComponent(Graphics g) 
{
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    drawShapes(g2);
}

public void drawShapes(Graphics2D g2)
{
   BufferedImage img = null; 
    if (printLogo)
   { 
     try 
     {
       // Blocks until the logo is loaded, because getImage loads lazily and drawing it early could
       // leave the logo out.
       MediaTracker tracker = new MediaTracker(this);
       tracker.addImage(image, 0);
       try { tracker.waitForID(0); } catch (InterruptedException ie) {}

       int iw = image.getWidth(null);
       int ih = image.getHeight(null);
       img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
     }
     catch (Exception exc)
     {}
     g2.drawImage(image, imageLeft, imageTop, null);
   }

   // y is the baseline of the next line of text and moves down by lineSpacing for each line drawn.
   int y = topMargin;
   g2.setFont(HeaderFont);        
   int indexSlash = Header.indexOf("\n",0);
   // Only a newline after the first character starts line splitting. A header that starts with a
   // newline (index 0) or has none is drawn with a single drawString call.
   if(indexSlash > 0)
   {
   g2.drawString(Header.substring(0,indexSlash),leftMargin,y);
   int indexSlash2 = Header.indexOf("\n",indexSlash + 1);
   y += lineSpacing;
   while(indexSlash2 > 0)
  {
  g2.drawString(Header.substring(indexSlash + 1,indexSlash2),leftMargin,y);
  indexSlash = indexSlash2;
   y += lineSpacing;
  indexSlash2 = Header.indexOf("\n",indexSlash + 1);
  }
  // Text after the last newline is drawn only if it is not empty, so a trailing newline adds no
  // blank line.
  if (indexSlash + 1 < Header.length())
  {
  g2.drawString(Header.substring(indexSlash + 1),leftMargin,y);
   y += lineSpacing;
  }
   } 
   else
   { 
   g2.drawString(Header,leftMargin,y);
   y += lineSpacing;
   }   
   
   if (underlineHeader)
   {
     // Steps back one line so the underline is drawn 2 pixels below the last header baseline, then
     // moves forward again.
     y -= lineSpacing;
     g2.drawString(CopyChar(underlinecharacter,underlinewidth),leftMargin,y + 2);
     y += lineSpacing;
   }          
   
   // The table flags pick the body: the message text when neither is set, otherwise the table.
   // printNewTable takes precedence if both are set.
   if (!printNewTable && !printOldTable)
   {
     g2.setFont(BodyFont);        
     indexSlash = Message.indexOf("\n",0);
     if(indexSlash > 0)
     { 
     g2.drawString(Message.substring(0,indexSlash),leftMargin,y);
     int indexSlash2 = Message.indexOf("\n",indexSlash + 1);
     y += lineSpacing;
     while(indexSlash2 > 0)
     {
     g2.drawString(Message.substring(indexSlash + 1,indexSlash2),leftMargin,y);
     indexSlash = indexSlash2;
     y += lineSpacing;
     indexSlash2 = Message.indexOf("\n",indexSlash + 1);
     }
     if (indexSlash + 1 < Message.length())
     {
     g2.drawString(Message.substring(indexSlash + 1),leftMargin,y);
     y += lineSpacing;
     }
     } 
     else
     {       
         g2.drawString(Message,leftMargin,y);
         y += lineSpacing;
     } 
   }
   else if (printNewTable)
   { printNewTable(g2,y); }
   else if (printOldTable)
   { printOldTable(g2,y); }
 } 

  private boolean printNewTable = false;
  private boolean printOldTable = false;

/**
 * Prints tableData (a Vector of row Vectors) page by page. Example with 100 rows: job one prints
 * rows 0 to 44, job two rows 45 to 89, and job three rows 90 to 99. After job three rowcount is 99
 * and 99 + 1 < 100 fails, so the loop stops. The loop also stops if a job advanced no rows.
 */
public void printNewTable()   

  { printNewTable = true; printOldTable = false;
    maxRow = tableData.size(); 
    // With printSelected, rows holds indices into the table, and only those rows are counted and
    // printed, in the order of the array.
    if (printSelected) maxRow = rows.length;
    // -1 makes the first drawn row index 0, because the draw loop increments rowcount before
    // reading a row.
    rowcount = -1;
    do
    {
      print();
    } while (rowcount != pageStart && rowcount + 1 < maxRow);
  }

/**
 * Same page loop as printNewTable, but it reads cell values and column names from tempTable
 * instead of tableData.
 */
public void printOldTable()   

  { printNewTable = false; printOldTable = true;
    maxRow = tempTable.getRowCount(); 
    if (printSelected) maxRow = rows.length;
    rowcount = -1;
    do
    {
      print();
    } while (rowcount != pageStart && rowcount + 1 < maxRow);
  }

  public int rowcount = 0;
  public int maxRow = 0;
  /**
   * Index of the last row printed before the current job. print sets it, and the Printable
   * callback restores rowcount from it.
   */
  private int pageStart = 0;

private void printNewTable(Graphics2D g2,int top)   

{
   Vector rowV = new Vector(1,1);    
   rowV = (Vector)tableData.elementAt(0);
    // The cell count of the first row sets how many columns each row draws.
    int max = rowV.size();    
    int widthSize = widths.size();
    int width [] = new int[widthSize];
    for(int a = 0; a < widthSize; a++)
    {         
      try
      {    
        try
        {               
          // Each entry in widths is an x offset from leftMargin, not a column width. A non-numeric
          // entry leaves the offset at 0 and skips that column's heading.
          width[a] = Integer.parseInt(widths.elementAt(a).toString());
         g2.drawString(((headersV.elementAt(a).toString())).trim(),leftMargin + width[a],top);            
       }
        catch(NumberFormatException nfe)
        {} 
      }
      catch(ArrayIndexOutOfBoundsException aioobe) 
      {}
    } 
   if (underlineHeader)
   {
     g2.drawString(CopyChar(underlinecharacter,underlinewidth),leftMargin,top + 2);
   }          
    top += lineSpacing;    
    int last = maxRow;
    int widthi = 5;
    // At most 45 rows per page.
    if (maxRow > 45) last = 45;
    for (int j = 0; j < last; j++) 
    {      
     // Stops once the last row has been drawn, so the final page can hold fewer than 45 rows.
     if (rowcount + 1 >= maxRow) break;
     rowcount++;
     if (printSelected)
     rowV = (Vector)tableData.elementAt(rows[rowcount]);
     else
     rowV = (Vector)tableData.elementAt(rowcount);
     for(int k = 0; k < max; k++) 
     {
       widthi = width[k];
         try
         {    
           try
           {
              g2.drawString(rowV.elementAt(k).toString().trim(),leftMargin + widthi,top);                        
           } 
           catch(NullPointerException npe) {}             
         }
         catch(ArrayIndexOutOfBoundsException aioobee) {} 
     }
     top += lineSpacing;
 } 
} 

private void printOldTable(Graphics2D g2,int top)   

{ String temp = "";
 
  Vector rowV = new Vector(1,1);        
  rowV = (Vector)tableData.elementAt(0);
  int max = rowV.size();     
  int widthSize = widths.size();
  int width [] = new int[widthSize];
  for(int a = 0; a < widthSize; a++)
  {         
    try
    {   
      try
     {             
         width[a] = Integer.parseInt(widths.elementAt(a).toString());
        // Column headings come from the JTable's column names, so headersV is not used here.
        g2.drawString(tempTable.getColumnName(a),leftMargin + width[a],top);
      }
      catch(NumberFormatException nfe)
      {} 
    }
    catch(ArrayIndexOutOfBoundsException aioobe) 
    {}
  }  
  if (underlineHeader)
  {
   g2.drawString(CopyChar(underlinecharacter,underlinewidth),leftMargin,top + 2);
  }          
 top += lineSpacing;    
 int last = maxRow;
 int widthi = 5;
 if (maxRow > 45) last = 45;
 for (int j = 0; j < last; j++) 
 {      
   // Setting j to last ends the loop after this pass, once rowcount has reached maxRow.
   if (rowcount == maxRow) j = last;
   rowcount++;
   for(int k = 0; k < max; k++) 
   {
     widthi = width[k];
     try
     {    
       try
       {
          if (printSelected)
          temp = (tempTable.getValueAt(rows[rowcount],k)).toString().trim();
          else
          temp = (tempTable.getValueAt(rowcount,k)).toString().trim();
          g2.drawString(temp,leftMargin + widthi,top);                        
       } 
       catch(NullPointerException npe) {}             
     }
     catch(ArrayIndexOutOfBoundsException aioobee) {} 
    }
    top += lineSpacing;
  } 
} 

/**
 * Only page index 0 exists, so each job prints exactly one page. The printing system may call this
 * more than once for the same page, so rowcount is rewound to pageStart each time to draw the same
 * rows again.
 */
public int print(Graphics g, PageFormat pf, int pi)throws PrinterException
{ 
  if (pi >= 1) 
  { 
    return Printable.NO_SUCH_PAGE; 
  } 
  rowcount = pageStart;
  drawShapes((Graphics2D)g); 
  return Printable.PAGE_EXISTS; 
}  



/**
 * Changes the RepaintManager that serves c, which affects all painting through that manager and
 * not only c.
 */
public static void disableDoubleBuffering(Component c) {
  RepaintManager currentManager = RepaintManager.currentManager(c);
  currentManager.setDoubleBufferingEnabled(false);
}

public static void enableDoubleBuffering(Component c) {
  RepaintManager currentManager = RepaintManager.currentManager(c);
  currentManager.setDoubleBufferingEnabled(true);
}

/**
 * Shows a frame whose content comes from a miscPrintStudentRoll built from the static field c.
 * Closing or disposing the window ends the JVM.
 */
public static void main(String s[]) 
{WindowListener l = new WindowAdapter() 
{
  public void windowClosing(WindowEvent e) {System.exit(0);}
  public void windowClosed (WindowEvent e) {System.exit(0);}
};

JFrame f = new JFrame();            
f.addWindowListener(l);
JPanel panel = new JPanel();
f.getContentPane().add("South", panel);
f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
f.setSize(580, 500);
f.show();
}

 /**
  * Returns the current date and time plus 3 seconds, as "MM/dd/yyyy" followed by the " hh:mm:ss "
  * pattern. This gives two spaces between date and time and a trailing space. hh is the 12-hour
  * clock and has no AM/PM marker.
  */
 private String getLDate()
  {
    String repdate = null;
    String reptime = null;

    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new  SimpleDateFormat();

    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";

    String currtime = null;
    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());

    repdate = currdate + " " + currtime;
    return repdate;

  }

 private Master master = null;
 public String Message = "";
 public String Header = "";

 public String layout = "p";
 public int leftMargin = 80;
 public int topMargin = 90;
 public int lineSpacing = 20;
 public int fontsize1 = 8;          
 public int fontsize2 = 8;          
 /**
  * The fonts are built when the object is created, so changing fontsize1 or fontsize2 later does
  * not change them; assign a new Font instead.
  */
 public Font HeaderFont = new Font("Courier", Font.BOLD, fontsize1);
 public Font BodyFont = new Font("Courier", Font.PLAIN, fontsize2);
 public boolean printLogo = false;
 public Image image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo.jpg");
 /**
  * Computed once from the initial margins (80 + 270 = 350 and 90 + 265 = 355) and not updated if
  * the margins change later.
  */
 public int imageLeft = leftMargin + 270;
 public int imageTop = topMargin + 265;
 static public Component c;
 public int maxTableColumns = 10;
 public Vector widths = new Vector(1,1);
 public Vector tableData = new Vector(1,1);
 public Vector headersV = new Vector(1,1);
 public JTable tempTable;
 /**
  * Row indices to print when printSelected is true. They index tableData or tempTable, depending
  * on the table mode.
  */
 public int [] rows;
 public boolean printSelected = false;
 public boolean underlineHeader = false;
 public String underlinecharacter = "_";
 public int underlinewidth = 135;


/**
 * Returns countCopies + 1 copies of valueS, because the loop appends to the original string. With
 * "_" and the default underlinewidth of 135, the underline has 136 characters.
 */
private String CopyChar(String valueS, int countCopies)  
{ 

                                                                                              
   String oldValueS = valueS;                                                                
   for(int i=0;i<countCopies;i++)                                                            
   { 
     valueS = valueS + oldValueS; }                                                      
   return valueS;                                                                            
}    
                         
/**
 * Trims the text, pads it with spaces on the right to cut characters, and truncates longer text.
 * Example: "ab" with 5 gives "ab" followed by three spaces.
 */
private String CutLineR(String valueS, int cut)
{                                                                                                       
   valueS = valueS.trim();                                                                                 
   int length =  valueS.length();                                                                    
   
    for (int i = 0; i < cut - length; i++)                                                                                                                                                                
     { valueS = valueS + " ";}                                        
   if(valueS.length() > cut)
   { 
    valueS = valueS.substring(0,cut);
   }     
   return valueS; 
}

/**
 * Like CutLineR, but pads on the left, which right-aligns the text within cut characters.
 */
private String CutLineL(String valueS, int cut)
{
   valueS = valueS.trim();
   int length =  valueS.length();

    for (int i = 0; i < cut - length; i++)
     { valueS = " " + valueS;}
   if(valueS.length() > cut)
   { 
    valueS = valueS.substring(0,cut);
   }     
   return valueS;
}

private String CutLineC(String valueS, int cut)
{
  valueS = valueS.trim();
  int length =  valueS.length();

  // i grows by 2 on each pass and each pass adds a space on both sides. Example: "ab" with 5 has
  // two passes and gives "  ab  " (6 characters), which is truncated to "  ab ".
  for (int i = 0; i < cut - length; i++,i++)
   { valueS = " " + valueS + " ";} 
  if(valueS.length() > cut)
  { 
    valueS = valueS.substring(0,cut);
  }
  return valueS;
}

 private Color lightBlueColor = new Color(204,255,255);
 public Color panelbg = new Color(102,153,153);        

 private Color yellowColor = new Color(250,251,206);

 private TimeCounter PrintCopies = new TimeCounter(0,30,false);
}
