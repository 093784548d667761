/*
 * Prints a plain text message with a header over several pages as a java.awt.print Printable. Each
 * constructor removes the header's characters from the front of the message and counts the header
 * rows. getPageCount calls layoutPages, which sets the rows per page (scale) and the characters
 * per line (charsPerLine) from the page height, orientation and font size, and then counts pages.
 * print is called once or more per page index, and the fields rememberedPage, startIndex and
 * lastIndex carry the point where each page resumes, so pages must be printed in order. Each page
 * gets the header, an optional page number and then body rows 12 units apart.
 */
package pams.misc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JTextArea;
import javax.swing.RepaintManager;

public class Formless99 implements Printable{

 private Font myfont;
 private FontMetrics fm;
 private JTextArea jta;
 private RepaintManager repaintM;
 private Image logo;
 /**
  * The fontsize argument is replaced by 10 before it is stored, so this constructor always lays
  * out and draws 10-point Courier New.
  */
 public Formless99(String msg, int rows, String header, String pglayout, int fontsize){
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   fontsize=10;
   mfontsize=fontsize;
   myfont=new Font("Courier New",Font.PLAIN,fontsize);
   int headerLen=mHeader.length();
   // The message is expected to begin with the header text, and its first headerLen characters are
   // dropped: "TITLE\nbody" with header "TITLE\n" leaves "body". A header longer than the message
   // makes substring throw StringIndexOutOfBoundsException.
   message=message.substring(headerLen);
   len=message.length();
   // When nothing is left, the header text becomes the body and the header becomes empty, so
   // getNumRows then gives 0 header rows.
   if(len==0){  //There is no message?
     message=mHeader;
     mHeader="";
     len=headerLen;
     headerLen=0;
   }
   // This runs before layoutPages, so charsPerLine is still 0. A non-empty header is therefore
   // measured by counting its lines. For example, "A\nB" gives 2 rows.
   mHeaderRows=getNumRows();
 }

 public Formless99(String msg, int rows, String header, String pglayout, int fontsize, boolean PrintPageNums){
   PrintPageNumbers=PrintPageNums;
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   // Only 8 and 7 are kept and any other size becomes 10, so the size always matches one of the
   // charSpace and charsPerLine cases in layoutPages.
   if(fontsize!=8&&fontsize!=7) fontsize=10;
   mfontsize=fontsize;
   myfont=new Font("Courier New",Font.PLAIN,fontsize);
   int headerLen=mHeader.length();
   message=message.substring(headerLen);
   len=message.length();
   if(len==0){  //There is no message?
     message=mHeader;
     mHeader="";
     len=headerLen;
     headerLen=0;
   }
   mHeaderRows=getNumRows();
 }


 /**
  * Draws with the caller's font. fontsize only chooses the character width and line length in
  * layoutPages.
  */
 public Formless99(String msg, Font thisFont, int rows, String header, String pglayout, int fontsize, boolean PrintPageNums){
   PrintPageNumbers=PrintPageNums;
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   if(fontsize!=8&&fontsize!=7) fontsize=10;
   mfontsize=fontsize;
   myfont=thisFont;
   int headerLen=mHeader.length();
   message=message.substring(headerLen);
   len=message.length();
   if(len==0){  //There is no message?
     message=mHeader;
     mHeader="";
     len=headerLen;
     headerLen=0;
   }
   mHeaderRows=getNumRows();
 }

 /**
  * Returns 1 when the header fits on one line. Otherwise it counts '\n', plus one for a last line
  * with no newline after it.
  */
 public int getNumRows(){
   int hlen=mHeader.length();
   int rCounter=0;
   if(hlen>0&&hlen<=charsPerLine) return 1;
   for(int i=0;i<hlen;i++){
     char c=mHeader.charAt(i);
     String str=c+"";
     if(str.equals("\n")) rCounter++;
   }
   if(hlen>0&&mHeader.charAt(hlen-1)!='\n') rCounter++;
   return rCounter;
 }

 /**
  * Must run before print, because its call to layoutPages sets the scale and charsPerLine that
  * mypaint needs. Rows are counted at line ends, and a line longer than charsPerLine counts as two
  * rows. A "\r\n" pair counts as two rows, and '\f' always starts a new page.
  */
 public int getPageCount(Graphics2D g2, PageFormat pf){
   if(message.equals("")) return 0;
   len=message.length();
   if(len==0) return 0;
   layoutPages(g2,pf);
   // Rows left for body text: an imageable height of 648 gives a scale of 54, and a 2-row header
   // leaves 52.
   int rowsPerPage=(int)Math.ceil(scale-mHeaderRows);
   int curRowNum=0;
   String line="";
   for(int i=0;i<len;i++){
     char ch=message.charAt(i);
     if(ch=='\n'||ch=='\r'||ch=='\f'){
       int linelen=line.length();
       if(linelen>charsPerLine) curRowNum+=2;
       else                  curRowNum++;  //for each line add 1.
       line="";
       // maxPages starts at 1 for the first page, so each break adds the page that follows it.
       if(ch=='\f'||curRowNum>rowsPerPage){
         maxPages++;
         curRowNum=0;
       }
     }
     else line+=ch;

   }
   return maxPages;
 }
 /**
  * Counts lines longer than charsPerLine that end in '\n' or '\r', and a final line with no line
  * end is not checked. With charsPerLine 76, an 80-character line followed by '\n' adds 1.
  */
 public int getCharWrapRows(){
   int longRows=0;
   len=message.length();
   String line="";
   for(int i=0;i<len;i++){
     char ch=message.charAt(i);
     if(ch=='\n'||ch=='\r'){
       int linelen=line.length();
       if(linelen>charsPerLine) longRows++;
       line="";
     }
     else line+=ch;
   }
   return longRows;
 }

 public int print(Graphics g, PageFormat pageFormat, int pageIndex){
   // The print system may call this more than once for the same page. Only the first call for a
   // new pageIndex moves startIndex to where the previous page stopped, so a repeated call redraws
   // the same text.
   if(rememberedPage!=pageIndex) {
     rememberedPage=pageIndex;
     startIndex=lastIndex;
   }
   index=startIndex;
   Graphics2D g2d=(Graphics2D)g;
   if(repaintM!=null) repaintM.setDoubleBufferingEnabled(false);
   // printHeader sets the colour and myfont before printPageNum draws, so the page number uses
   // that font.
   printHeader(g2d, pageFormat);
   if(PrintPageNumbers) printPageNum(g2d, pageFormat,pageIndex);
   mypaint(g2d, pageFormat);
   if(repaintM!=null) repaintM.setDoubleBufferingEnabled(true);
   // Always returns PAGE_EXISTS, so the page total has to come from getPageCount.
   return PAGE_EXISTS;
 }
 private void mypaint(Graphics2D g2d, PageFormat pf){
   g2d.setPaint(Color.black);
   g2d.setFont(myfont);
   int x=(int)pf.getImageableX();
   int y1=(int)pf.getImageableY();
   // Body text starts below the header, at 12 units per header row.
   int y=y1+(mHeaderRows*12);
   int len=message.length();
   String line="";
   int row=0;
   int charCount=0;
   while(index<len){
     char ch=message.charAt(index);
     // A row ends once charsPerLine characters have been collected, or at '\n', '\r' or '\f'.
     if(charCount>(charsPerLine-1)||ch=='\n'||ch=='\r'||ch=='\f'){
       if(line.length()!=0){
         charCount=0;
         g2d.drawString(line,x,y);
       }
       row++;
       line="";
       // Line-end characters are dropped, and on a width break the current character starts the
       // next row.
       if(ch=='\n'||ch=='\r'||ch=='\f') {}
       else line+=ch;
       y+=12;
       // The page stops once row is greater than scale minus the header rows: with a scale of 54
       // and 2 header rows, that happens at row 53. lastIndex is where the next page resumes, just
       // past a '\f'.
       if(row>(scale-mHeaderRows)||ch=='\f'){
         lastIndex=index+1;
         return;
       }
     }
     else{
       line+=ch;
       charCount++;
     }
     index++;
   }
   // Reached only at the end of the message, so this draws the last partial row.
   if(line.length()!=0){
     g2d.drawString(line,x,y);
   }
 }
 /**
  * Header lines break only at '\n' or '\r', with no wrapping, and start at the top of the
  * imageable area.
  */
 private void printHeader(Graphics2D g2d, PageFormat pf){
   g2d.setPaint(Color.black);
   g2d.setFont(myfont);
   int x=(int)pf.getImageableX();
   int y1=(int)pf.getImageableY();
   int y=y1;
   int len=mHeader.length();
   String line="";
   int row=0;
   int charCount=0;
   for(int hIndex=0;hIndex<len;hIndex++){
     char ch=mHeader.charAt(hIndex);
     if(ch=='\n'||ch=='\r'){
       if(line.length()!=0){  //Be sure there is something to draw.
         g2d.drawString(line,x,y);
       }
       row++; //get ready to move down a row in the pos.
       line="";
       y+=12;
     }
     else line+=ch;
   }
   if(line.length()!=0){ //make sure there is something left to print
     g2d.drawString(line,x,y);
   }
 }
 private void printPageNum(Graphics2D g2d, PageFormat pf, int pageIndex){
   int pageNum=pageIndex+1;
   int x=(int)pf.getImageableX();
   // Leaves room for about nine characters, such as "Page: 12". At 10 point charSpace is 6, so the
   // text starts 54 units left of the right edge.
   x+=(int)pf.getImageableWidth()-(int)(charSpace*9);
   int y=(int)pf.getImageableY();
   String ptext="Page: "+pageNum;
   g2d.drawString(ptext,x,y);
 }
 /**
  * Rows are taken as 12 units tall at every font size. Any layout other than "p" uses the
  * landscape line lengths.
  */
 public void layoutPages(Graphics2D g2d, PageFormat pf){
   if(message.equals("")) return;
   charSpace=6;
   if(mfontsize==8) charSpace=5;
   if(mfontsize==7) charSpace=4;
   if(mpglayout.equals("p")){
     scale=((float)pf.getImageableHeight())/12;
     charsPerLine=76;
     if(mfontsize==8) charsPerLine=90;
     if(mfontsize==7) charsPerLine=110;
   }
   else{
     scale=((float)pf.getImageableHeight())/12;
     charsPerLine=105;
     if(mfontsize==8) charsPerLine=130;
     if(mfontsize==7) charsPerLine=154;
   }
 }
 private int maxPages=1;
 private int mfontsize;
 /**
  * Position in message while drawing. mypaint advances it, and print resets it to startIndex on
  * each call.
  */
 private int index=0;
 /**
  * Starts at -1 so that the first print call always counts as a new page.
  */
 private int rememberedPage=-1;
 /**
  * Index just past where the last drawn page stopped; it becomes the next page's startIndex.
  */
 private int lastIndex=0;
 private int startIndex=0; //this will mark where the page is starting.
 private int len=0;
 private String message=null;
 private String mHeader=null;
 private String mpglayout="p"; //p=portrate l=landscape
 private int mHeaderRows=0;
 /**
  * Holds 40 only until layoutPages replaces it with the page height divided by 12.
  */
 private float scale=40; //NUMBER OF ROWS TOTAL
 /**
  * Stays 0 until layoutPages runs.
  */
 private int   charsPerLine=0;
 private double charSpace=0;
 private float height=12; //Should be dynamic depending on font size!!!!!!!!!
 private int mrows;
 private TextLayout layout;
 private boolean PrintPageNumbers=true;
}
