/*
 * Lays out a multi-page report ahead of time, then renders it through the Java print API. Callers
 * set the header text and labels, then call the draw methods. Each draw method wraps its item in a
 * drawable and files it under a page index, while a shared cursor and page counter move down the
 * body area. When print() runs, the printer job calls print(Graphics, PageFormat, int) once per
 * page. Each call draws the header, footer, date, page number, school and version labels, then has
 * every drawable stored for that page draw itself. Header text must be set before the first draw
 * or print call, because the body area is sized from the number of header lines.
 */
package pams.misc.printing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.atUtility;
import pams.misc.printing.attendance.AtByHistGridDrawable;

public class PrintModule implements Pageable, Printable  {
    private int orientation = PORTRAIT;
    /**
     * The orientation value goes straight to PageFormat.setOrientation, so these two constants
     * must keep PageFormat's values of 0 and 1.
     */
    public static final int LANDSCAPE = 0;
    public static final int PORTRAIT = 1;
    private String headerText;
    private Color color = Color.black;
    /**
     * These header and body fonts are used only by drawAtndHistoryBox; tables receive their fonts
     * as arguments.
     */
    private Font headFont = new Font("Ariel",Font.BOLD,22);
    private Font bodyFont = new Font("Ariel",Font.PLAIN,10);
    public static final int SIMPLE_TABLE = 0;
    public static final int GRID_TABLE = 1;
    public static final int GREEN_BAR_TABLE = 2;
    public static final int HIGHLIGHT_COLUMNS_TABLE = 3;
    private static final Color newLtGreen = new Color(160,210,170);
    private static final Color newYellow = new Color(217,208,38);
    private String footerText = "Report by Tutora " ;
    private String footerText2 = "\u00ae" ;
    private String footerText3 = " - Software that empowers educators.";
    private static final Font DEFAULT_HEADER_FONT1 = new Font("Helvetica",Font.BOLD,8);
    private static final Font DEFAULT_HEADER_FONT2 = new Font("Helvetica",Font.PLAIN,6);
    private static final Font DEFAULT_HEADER_FONT3 = new Font("Helvetica",Font.PLAIN,8);
    private static final Font DEFAULT_FOOTER_FONT = new Font("Helvetica",Font.PLAIN,8);
    /**
     * Inset in points for the left-aligned school and page labels and the right-aligned date and
     * version; drawBoundingBox switches it between 3 and 10.
     */
    private int OFFSET = 3;
    private Font headerFont1 = DEFAULT_HEADER_FONT1; // first header line
    private Font headerFont2 = DEFAULT_HEADER_FONT2; 
    private Font headerFont3 = DEFAULT_HEADER_FONT3; 
    private Font footerFont = new Font("Helvetica",Font.PLAIN,5);
    private Font setupFactorFont = new Font("Helvetica",Font.PLAIN,5);
    private Font programAndVersionFont = new Font("Helvetica",Font.PLAIN,6);
    private Font schoolFont = new Font("Helvetica",Font.PLAIN,7);
    private Font currentFont = DEFAULT_FOOTER_FONT;
    private boolean drawGrayHeadOnTables = false;
    /**
     * Drawn in the footer, 200 points from the left margin, on every page.
     */
    private String setupFactors = "";
    private Rectangle headerRect;
    private Graphics graphics;
    private Font pageDateFont = new Font("Ariel",Font.PLAIN,7);
    private boolean drawBoundingBox = false,
    drawStandard = true;
    private static final int HEADER_FRILL_LINE_OFFSET = 3;
    private String DATE;
    private String SCHOOL = "", PRINT_VERSION = "";
    /**
     * Index of the last page holding content; getNumberOfPages adds one, so a module with nothing
     * drawn still reports one page.
     */
    int pageCounter = 0;
    private static final int MAX_ALLOWED_PAGES = 768;
    /**
     * One list of drawables per page index; a page may stay null until drawObjects gives it an
     * empty list, and indexes from 768 up have no slot.
     */
    private Vector[] drawables = new Vector[MAX_ALLOWED_PAGES];
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    public Dimension pageDimension = new Dimension(612,792);// 8.5x11in at 72 DPI
    private Font stringFont;
    /**
     * Area for the header and footer; in portrait it is x 25, y 30, width 552, height 727.
     */
    private Rectangle hmargins = new Rectangle(25,30,(int)pageDimension.getWidth() -60, (int)pageDimension.getHeight()-30-35);
    /**
     * Body area below the header, starting as 25, 80, 552, 662 in portrait; computeHeaderBox
     * replaces it with bounds sized to the actual header.
     */
    private Rectangle bmargins = new Rectangle((int)hmargins.getX(),(int)hmargins.getY()+50,(int)hmargins.getWidth(),(int)hmargins.getHeight()-65);
    /**
     * Vertical position of the last placed body item; computeHeaderBox overwrites it with the body
     * top.
     */
    private int cursor = (int)hmargins.getY()+toolkit.getFontMetrics(DEFAULT_HEADER_FONT1).getHeight();
    private atUtility at;
    private Font f1 = new Font("Ariel",Font.BOLD,22); // not implemented for now...
    private Font f2 = new Font("Ariel",Font.PLAIN,10); // not implemented for now...
    /**
     * Column widths handed to the attendance box.
     */
    private int[] widths = new int[] {100,30,30,30,30,30,30,30,30,30};
    private boolean showDialog = true;
    
    public PrintModule() {
        this(PORTRAIT);
    }
    
    /**
     * Landscape swaps the page to 792 by 612 and rebuilds both areas, giving hmargins 40, 30, 712,
     * 552 and bmargins 40, 80, 712, 492; the date string is fixed here, at construction.
     */
    public PrintModule(int orientation) {
        this.orientation = orientation;
        initDate();
        if(orientation == LANDSCAPE) {
            pageDimension = new Dimension(792,612);
            hmargins = new Rectangle(40,30,(int)pageDimension.getWidth() -80, (int)pageDimension.getHeight()-30-30);
            bmargins = new Rectangle((int)hmargins.getX(),(int)hmargins.getY()+50,(int)hmargins.getWidth(),(int)hmargins.getHeight()-60);
        }
    }
    
        public PrintModule(int orientation, boolean showDialog) {
                this(orientation);
                this.showDialog = showDialog;
        }
    
    /**
     * Changes only the orientation handed to PageFormat; the page size and margins stay as the
     * constructor set them.
     */
    public void setOrientation(int orient) {
        orientation = orient;
    }
    
    /**
     * Replaces only the header and footer area; the body area follows it the next time
     * computeHeaderBox runs.
     */
    public void setMargins(Rectangle margins) {
        if(margins != null)
            hmargins = margins;
    }
    
    /**
     * headerFont3, used for header lines after the third, keeps its current value.
     */
    public void setHeaderFooterFonts(Font hf1, Font hf2, Font ff) {
        headerFont1 = hf1;
        headerFont2 = hf2;
        footerFont = ff;
    }
    
    public void setCurrentColor(Color c) {// for body text and lines...
        color = c;
    }
    
    public void setCurrentFont(Font f) {// for body text...
        currentFont = f;
    }
    
    public void setHeaderText(String text) {
        headerText = text;
    }
    
    public void setFooterText(String text) { // footer text is fixed; the argument is ignored
    }
    
    public void drawBoundingBox(boolean drawIt) {
        drawBoundingBox = drawIt;
        if(drawIt)
            OFFSET = 10;
        else
            OFFSET = 3;
    }
    
    public void drawStandard(boolean drawIt) {
        drawStandard = drawIt;
    }
    
    public void setStringFont(Font f) {
        stringFont = f;
    }
    
    /**
     * Adds a header line, so the header box grows by one line; if no header text was set, the
     * concatenation begins with the word null.
     */
    public void setDash(String dashText) {
        headerText += "\nDashboard: " + dashText;
    }
    
    /**
     * Registers this object both as the Pageable and as the Printable with its page format; the
     * dialog is skipped when showDialog is false, and cancelling it prints nothing. Any exception
     * is printed and not rethrown.
     */
    public void print() {
        PrinterJob pj = PrinterJob.getPrinterJob();
        PageFormat pf = pj.defaultPage();
        pf.setOrientation(orientation);
        try {
            pj.setPageable(this);
            pj.setPrintable(this, pf);
            System.err.println("Number of pages: " + getNumberOfPages());
            if(!showDialog || pj.printDialog()) pj.print();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
 /**
  * Called by the printer job once per zero-based page index. computeHeaderBox must run before the
  * header and body are drawn, and the drawables are painted last, over the page frame.
  */
 public int print(Graphics g,PageFormat pf,int pi) throws PrinterException {
  pf.setOrientation(orientation);
  int numPages = getNumberOfPages();
  if(pi >= numPages) {
   return Printable.NO_SUCH_PAGE;
  }
  graphics = g;
  // The clip is 10 points wider and 20 taller than the header and footer area, so drawing may run
  // slightly past its right and bottom edges.
  g.setClip((int)hmargins.getX(),(int)hmargins.getY(),(int)hmargins.getWidth()+10,(int)hmargins.getHeight()+20);
  Paper p = new Paper();
  p.setImageableArea((int)hmargins.getX(),(int)hmargins.getY(),(int)hmargins.getWidth()+10,(int)hmargins.getHeight()+20);
  pf.setPaper(p);
  // Also resets the body area and the cursor to the top of the body.
  headerRect = computeHeaderBox();
  if(drawBoundingBox == true)
   this.drawHeaderBox(g,pi);
  drawFooter(g,pi);
  drawHeader(g,pi);
  if(drawStandard)
   drawStandards(g,pi,numPages);
  drawObjects(g,pi);
  return Printable.PAGE_EXISTS;
 }
 
 public int getNumberOfPages() { 
  return pageCounter+1;
 }
 
 public Printable getPrintable(int i) { 
  return this;
 }
 
 public PageFormat getPageFormat(int i) { 
                throw new UnsupportedOperationException("Method getPageFormat() not yet implemented.");
 }
 
 
 //all drawing routines should be put here...
 public void drawString(String text,int xPos) {
  StringDrawable s = new StringDrawable(text,currentFont,color);
  int fontHeight = toolkit.getFontMetrics(currentFont).getHeight();
  int height = s.getHeight();
  if(headerRect==null) { // header box not computed yet, so the body margins are not set up...
   headerRect = computeHeaderBox();
  }
  cursor+=height;
  if(cursor+height<=bmargins.getY()+bmargins.getHeight()) {
   s.setPosition(xPos,cursor,pageCounter);
  }
  else if(cursor+height>bmargins.getY()+bmargins.getHeight()) {
   pageCounter++;
   cursor = (int)(bmargins.getY()+fontHeight); //reset cursor back to top of bounding box, incremented for new string drawing...
   s.setPosition(xPos,cursor,pageCounter);
  }
  else if(cursor<bmargins.getY()) {
   cursor = (int)(bmargins.getY()+fontHeight); //reset cursor back to top of bounding box, incremented for new string drawing...
   s.setPosition(xPos,cursor,pageCounter);
  }
  
  // Creates the page's list on first use.
  if(drawables[pageCounter]==null) {
   drawables[pageCounter] = new Vector();
  }
  drawables[pageCounter].addElement(s);
 }
 
 /**
  * Lays out a table starting at the current cursor; the table may span several pages and is
  * registered on each page it touches. A style with no drawable of its own, such as
  * HIGHLIGHT_COLUMNS_TABLE, is laid out as a simple table.
  */
 public void drawTableModel(TableModel model,Font headFont,Font bodyFont, int[] widths, int x, int style) {
  if(headerRect==null) { // header box not computed yet, so the body margins are not set up...
   headerRect = computeHeaderBox();
  }
  if(headFont==null)
   headFont = new Font("Helvetica",Font.BOLD,7);
  // The grid and green-bar drawables are held in a SimpleTableDrawable variable, so every style
  // exposes the page length, page counter and cursor read below.
  SimpleTableDrawable s = null;
  switch(style) {
   case SIMPLE_TABLE: default: {
    s = new SimpleTableDrawable(model,headFont,bodyFont,widths,x,bmargins,pageCounter,cursor,false);
    break;
   }
   case GRID_TABLE: {
    s = new GridTableDrawable(model,headFont,bodyFont,widths,x,bmargins,pageCounter,cursor);
    break;
   }
   case GREEN_BAR_TABLE: {
    s = new GreenBarTableDrawable(model,headFont,bodyFont,widths,x,bmargins,pageCounter,cursor);
    break;
   }
  }
  // The same drawable object is added to every page it spans, starting at the current page, so it
  // is asked to draw itself once for each of those page indexes.
  int length = s.getPageLength();
  for(int i = 0; i < length; i++) {
   try {
    if(drawables[pageCounter+i]==null) {
     drawables[pageCounter+i] = new Vector();
    }
   }
   catch(ArrayIndexOutOfBoundsException e) {
    System.out.println("max is: "+drawables.length);
   }
   drawables[pageCounter+i].addElement(s);
  }
  pageCounter = s.pageCounter; //reset the value of the page counter so that future drawables obey the page counting/'paginating' logic...
  // The next item starts where the table ended.
  cursor = s.cursor;
 }
 
 public void drawLine(int x1, int y1, int x2, int y2) {
  LineDrawable l = new LineDrawable(x1,y1,x2,y2,color,pageCounter);
  if(drawables[pageCounter]==null) {
   drawables[pageCounter] = new Vector();
  }
  drawables[pageCounter].add(l);
 }
 
 /**
  * Makes sure lists exist for pages 0 through pi, gives the line page pi, and stores it in the
  * current page's list.
  */
 public void drawLine(int x1,int x2,int y1,int y2, int pi) {
  LineDrawable l = new LineDrawable(x1,y1,x2,y2,color,pi);
  if(drawables[pageCounter]==null) {
   drawables[pageCounter] = new Vector();
  }
  for(int i = 0; i <= pi; i++) {
   if(drawables[i]==null) {
    drawables[i] = new Vector();
   }
  }
  drawables[pageCounter].add(l);
 }
 
 /**
  * The attendance helper is built from the first call's master, district, school and year, and
  * later calls reuse it whatever values they pass. The box goes on the current page only and moves
  * neither the cursor nor the page counter, so the next item starts at the same position.
  */
 public void drawAtndHistoryBox(Master master, int xPos,
          String sidno, String grade, String name,
          String district, String school, String year) {
  
  if(at == null) {
   at = new atUtility(master,district, school, year);
  }
  AtByHistGridDrawable atDrawable = new AtByHistGridDrawable(sidno,grade,name,headFont,bodyFont,widths,xPos,bmargins,pageCounter,cursor,at);
  if(drawables[pageCounter] == null) {
   drawables[pageCounter] = new Vector();
  }
  for(int i = 0; i <= pageCounter; i++) {
   if(drawables[i] == null) {
    drawables[i] = new Vector();
   }
  }
  drawables[pageCounter].add(atDrawable);
 }
 
 /**
  * Outlines the header area and draws two rules 1 and 3 points above its bottom edge, giving a
  * double line under the header.
  */
 private void drawHeaderBox(Graphics g,int pi) {
  g.drawRect((int)headerRect.getX(),(int)headerRect.getY(),(int)headerRect.getWidth(),(int)headerRect.getHeight());
  g.drawLine((int)headerRect.getX(),(int)headerRect.getY()+(int)headerRect.getHeight()-1,(int)headerRect.getX()+(int)headerRect.getWidth(),(int)headerRect.getY()+(int)headerRect.getHeight()-1); //line at the bottom of box for internal line
  g.drawLine((int)headerRect.getX(),(int)headerRect.getY()+(int)headerRect.getHeight()-3,(int)headerRect.getX()+(int)headerRect.getWidth(),(int)headerRect.getY()+(int)headerRect.getHeight()-3); //line at the bottom of box for internal line
 }
 
 /**
  * Centers each header line in blue: line one in headerFont1, lines two and three in headerFont2,
  * and later lines in headerFont3. The baseline advances by the height of the font the next line
  * uses, which matches the spacing computeHeaderBox reserves.
  */
 private void drawHeader(Graphics g,int pi) {
  Vector headVector = splitString(headerText);
  int size = headVector.size();
  String line;
  int center;
  int tmpCursor = toolkit.getFontMetrics(headerFont1).getAscent() + (int)hmargins.getY();
  g.setColor(Color.blue);
  g.setFont(headerFont1);
  for(int i = 0; i < size; i++) {
   line = headVector.elementAt(i).toString();
   center = getCenter(g,line);
   g.drawString(line,center,tmpCursor);
   if(i==0 || i == 1) {
    g.setFont(headerFont2);
    tmpCursor += toolkit.getFontMetrics(headerFont2).getHeight();
   }
   else {
    g.setFont(headerFont3);
    tmpCursor += toolkit.getFontMetrics(headerFont3).getHeight();
   }
  }
 }
 
 
 /**
  * Writes the fixed footer pieces at 0, 43 and 48 points from the left margin and the setup
  * factors at 200, on a baseline near the bottom of the header and footer area. The color is then
  * reset to black.
  */
 private void drawFooter(Graphics g,int pi) {
  int ascent = toolkit.getFontMetrics(footerFont).getAscent();
  int tmpCursor = (int)(hmargins.getY()+hmargins.getHeight() - ascent + 2);
  g.setFont(footerFont);
  g.setColor(Color.blue);
  g.drawString(footerText,(int)hmargins.getX(),tmpCursor);
  g.drawString(footerText2,(int)(hmargins.getX()+43),tmpCursor);
  g.drawString(footerText3,(int)(hmargins.getX()+48),tmpCursor);
  g.drawString(setupFactors,(int)(hmargins.getX()+200),tmpCursor);
                System.out.println("Setup Factors:" + setupFactors);
  
  g.setColor(Color.black);
 }
 
 /**
  * Draws the date right-aligned at the top, the school and then the page number at the left, and
  * the version right-aligned under the date. Page numbers are one-based, so index 0 of 3 pages
  * prints Page: 1 of 3.
  */
 private void drawStandards(Graphics g,int pi,int numPages) {
  Point p = computeDatePos(g,DATE);
  g.setFont(pageDateFont);
  g.setColor(Color.blue);
  g.drawString(DATE,p.x,p.y);
  String txt = "Page: "+(pi+1)+ " of " +numPages ;
   p = computePagePos();
  g.drawString(txt,p.x,p.y);
  g.setFont(schoolFont);
  p = computeSchoolPos();
  g.drawString(SCHOOL,p.x,p.y);
  g.setFont(programAndVersionFont);
  p = computeVersionPos(g,PRINT_VERSION);
  g.drawString(PRINT_VERSION,p.x,p.y);
  g.setColor(Color.black);
 }
 
 /**
  * Paints every drawable stored for this page in insertion order, passing each the page index.
  */
 private void drawObjects(Graphics g, int pi) {
  if(pi>=drawables.length) {
   return;
  }
  if(drawables[pi]==null) {
   drawables[pi] = new Vector();
  }
  int size = drawables[pi].size();
  Drawable d;
  for(int i = 0; i < size; i++) {
   d = (Drawable)drawables[pi].elementAt(i);
            d.drawSelf(g,pi);
  }
 }
 
 /**
  * These values appear through drawStandards and drawFooter on every page printed after this call.
  */
 public void setStandard(String schoolLabel, String versionLabel, String setupFactors) {
  SCHOOL = schoolLabel;
  PRINT_VERSION = versionLabel;
  this.setupFactors = setupFactors;
 }
 
 
 
 
 // Internal helper methods ...................................................................................
 
 private Point computePagePos() {
  Point p = computeSchoolPos();
  int height2 = toolkit.getFontMetrics(pageDateFont).getHeight();
  p.y += height2;
  return p;
 }
 
 /**
  * x is the left margin plus OFFSET; y works out to the top margin plus one pageDateFont line
  * height.
  */
 private Point computeSchoolPos() {
  Point p = new Point();
  p.x = (int)hmargins.getX()+OFFSET;
  int height1 = toolkit.getFontMetrics(headerFont1).getHeight();
  int descent1 = toolkit.getFontMetrics(headerFont1).getDescent();
  int ascent1 = toolkit.getFontMetrics(headerFont1).getDescent();
  int leading1 = toolkit.getFontMetrics(headerFont1).getLeading();
  int height2 = toolkit.getFontMetrics(pageDateFont).getHeight();
  int descent2 = toolkit.getFontMetrics(pageDateFont).getDescent();
  int ascent2 = toolkit.getFontMetrics(pageDateFont).getAscent();
  int leading2 = toolkit.getFontMetrics(pageDateFont).getLeading();
  p.y = (int)(hmargins.getY() + ascent1 - descent1 + height2);
  return p;
 }
 
 /**
  * Right-aligned at the margin; y works out to the top margin plus one pageDateFont and one
  * programAndVersionFont line height, which puts it below the date.
  */
 private Point computeVersionPos(Graphics g,String text) {
  Point p = new Point();
  int right = getRight(g,text,programAndVersionFont);
  p.x = right;
  
  int height1 = toolkit.getFontMetrics(pageDateFont).getHeight();
  int descent1 = toolkit.getFontMetrics(pageDateFont).getDescent();
  int ascent1 = toolkit.getFontMetrics(pageDateFont).getDescent();
  int leading1 = toolkit.getFontMetrics(pageDateFont).getLeading();
  int height2 = toolkit.getFontMetrics(programAndVersionFont).getHeight();
  int descent2 = toolkit.getFontMetrics(programAndVersionFont).getDescent();
  int ascent2 = toolkit.getFontMetrics(programAndVersionFont).getAscent();
  int leading2 = toolkit.getFontMetrics(programAndVersionFont).getLeading();
  p.y = (int)(hmargins.getY() + ascent1 - descent1 + height2 + height1);
  return p;
 }
 
 /**
  * Right-aligned; y matches the school label, the top margin plus one pageDateFont line height.
  */
 private Point computeDatePos(Graphics g,String text) {
  Point p = new Point();
  int right = getRight(g,text,pageDateFont);
  p.x = right;
  
  int height1 = toolkit.getFontMetrics(headerFont1).getHeight();
  int descent1 = toolkit.getFontMetrics(headerFont1).getDescent();
  int ascent1 = toolkit.getFontMetrics(headerFont1).getDescent();
  int leading1 = toolkit.getFontMetrics(headerFont1).getLeading();
  int height2 = toolkit.getFontMetrics(pageDateFont).getHeight();
  int descent2 = toolkit.getFontMetrics(pageDateFont).getDescent();
  int ascent2 = toolkit.getFontMetrics(pageDateFont).getAscent();
  int leading2 = toolkit.getFontMetrics(pageDateFont).getLeading();
  p.y = (int)(hmargins.getY() + ascent1 - descent1 + height2);
  return p;
 }
 
 /**
  * Sizes the header from its line count and moves the body area just below it. Example: three
  * lines with heights 10 for headerFont1 and 8 for headerFont2, and descent 2, give 10 + 8 + 8 + 2
  * + 3 = 31, since the last line adds nothing. On a portrait page the body then starts at y 61 and
  * is 792 - 30 - 31 - 35 = 696 tall.
  */
 private Rectangle computeHeaderBox() {
  Vector headVector = splitString(headerText);
  int size = headVector.size();
  int tmpCursor = toolkit.getFontMetrics(headerFont1).getHeight();
  int orig = tmpCursor;
  int x = (int)hmargins.getX();
  int y = (int)hmargins.getY();
  int width = (int)hmargins.getWidth();
  for(int i = 0; i < size; i++) {
   if(i!= size-1) { //no spacing added after the last line
    if(i==0 || i == 1) {
     tmpCursor += toolkit.getFontMetrics(headerFont2).getHeight();
    }
    else {
     tmpCursor += toolkit.getFontMetrics(headerFont3).getHeight();
    }
   }
  }
  int descent = toolkit.getFontMetrics(headerFont2).getDescent();
  int height = tmpCursor + descent + HEADER_FRILL_LINE_OFFSET;
  bmargins.setBounds((int)hmargins.getX(),y+height,(int)hmargins.getWidth(),(int)(pageDimension.getHeight()-y-height - 35));
  cursor = (int)bmargins.getY();
  return new Rectangle(x,y,width,height);
 }
 
 /**
  * Uses the Graphics' current font; a 100-point string on a portrait page starts at 25 + 276 - 50
  * = 251.
  */
 private int getCenter(Graphics g,String text) {
  int limit = text.length();
  int strlen = (int)toolkit.getFontMetrics(g.getFont()).getStringBounds(text,0,limit,g).getWidth();
  return (int)hmargins.getX()+(((int)hmargins.getWidth())/2-(strlen/2));
 }
 
 public int getRight(Graphics g,String text) {
  return getRight(g,text,pageDateFont);
 }
 
 /**
  * Ends text OFFSET points before the right margin: a 60-point string on a portrait page with
  * OFFSET 3 starts at 25 + 552 - 60 - 3 = 514.
  */
 public int getRight(Graphics g,String text,Font f) {
  int limit = text.length();
  int strlen = (int)toolkit.getFontMetrics(f).getStringBounds(text,0,limit,g).getWidth();
  return (int)hmargins.getX()+((int)hmargins.getWidth()- strlen) - OFFSET;
 }
 
 /**
  * Splits on newline characters and keeps empty pieces, so "A\n\nB" gives three entries and an
  * empty string gives one empty entry; a null argument throws NullPointerException.
  */
 public Vector splitString(String text) {
  Vector line = new Vector();
  int pos = 0, lastPos = 0;
  boolean cont = true;
  while(cont) {
   pos = text.indexOf("\n",lastPos);
   if(pos==-1) {
    pos = text.length();
    cont = false;
   }
   
   line.add(text.substring(lastPos,pos));
   lastPos = pos+1;
  }
  return line;
 }
 
 /**
  * Formats the time once, as month/day/year with 12-hour time and an AM/PM marker; every page
  * shows this construction time.
  */
 private void initDate() {
  SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");
  Date d = new Date();
  
  DATE =  sdf.format(d);
 }
 /**
  * Left edge of the body area, for callers that align their own items with it.
  */
 public int getLeftMargin() {
                return bmargins.x;
        }
        
        
        
}
