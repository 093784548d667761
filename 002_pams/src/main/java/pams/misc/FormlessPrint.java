/*
 * Prints a plain text message with a header over several pages as a java.awt.print Printable, and
 * can also draw an image. Each constructor strips the header's characters from the front of the
 * message and counts the header rows. getPageCount calls layoutPages, which sets the rows per page
 * and the characters per line, and then counts pages. print is called once or more per page index
 * and resumes from where the previous page stopped, so pages must be printed in order. On each
 * page the optional page number sits 12 units below the imageable top, with the header and body
 * rows below it, 12 units apart.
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

import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import javax.swing.RepaintManager;

public class FormlessPrint implements Printable{

 private Font myfont;
 private FontMetrics fm;
 private JTextArea jta;
 private RepaintManager repaintM;
 private Image logo;

 public FormlessPrint(String msg, int rows, String header, String pglayout, int fontsize){
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   // Any size other than 8 or 7 becomes 10, so the size matches one of the layoutPages cases.
   if(fontsize!=8&&fontsize!=7) fontsize=10;
   mfontsize=fontsize;
   myfont=new Font("Courier",Font.PLAIN,fontsize);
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

 public FormlessPrint(String msg, int rows, String header, String pglayout, int fontsize, boolean PrintPageNums){
   PrintPageNumbers=PrintPageNums;
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   if(fontsize!=8&&fontsize!=7) fontsize=10;
   mfontsize=fontsize;
   myfont=new Font("Courier",Font.PLAIN,fontsize);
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
  * Draws with thisFont, while fontsize only chooses charSpace and charsPerLine in layoutPages. The
  * message, header and lengths are written to standard output.
  */
 public FormlessPrint(String msg, Font thisFont, int rows, String header, String pglayout, int fontsize, boolean PrintPageNums){
   PrintPageNumbers=PrintPageNums;
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   if(fontsize!=8&&fontsize!=7) fontsize=10;
   mfontsize=fontsize;
   myfont=thisFont;
   System.out.println("MESS: "+message);
   System.out.println("MESSLEN: "+message.length());
   System.out.println("HEADER: "+mHeader);
   int headerLen=mHeader.length();
   System.out.println("LEN: "+headerLen);
		// If the header is longer than the message, substring throws and the message is kept
		// whole. The header then prints, and its text also stays in the body.
		try
   	{
		   message=message.substring(headerLen);
		}
		catch(Exception io){}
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
  * Same as the constructor above, plus an image that printHeader draws. img is public, so it can
  * also be set after construction.
  */
 public FormlessPrint(String msg, Font thisFont, int rows, String header, String pglayout, int fontsize, boolean PrintPageNums, Image img){
 	 this.img = img;
   PrintPageNumbers=PrintPageNums;
   message=msg;
   mrows=rows;
   mHeader=header;
   mpglayout=pglayout;
   if(fontsize!=8&&fontsize!=7) fontsize=10;
   mfontsize=fontsize;
   myfont=thisFont;
   System.out.println("MESS: "+message);
   System.out.println("MESSLEN: "+message.length());
   System.out.println("HEADER: "+mHeader);
   int headerLen=mHeader.length();
   System.out.println("LEN: "+headerLen);
		try
   	{
		   message=message.substring(headerLen);
		}
		catch(Exception io){}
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
  * Returns 1 for a header that fits on one line. Otherwise it counts '\n' characters, plus one for
  * a last line with no newline after it. Before layoutPages runs, charsPerLine is 0, so the count
  * path is always taken.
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
  * Must run before print, because layoutPages sets the scale and charsPerLine that mypaint needs.
  * A line longer than charsPerLine counts as two rows, and '\f' always starts a new page.
  */
 public int getPageCount(Graphics2D g2, PageFormat pf){
   if(message.equals("")) return 0;
   len=message.length();
   if(len==0) return 0;
   layoutPages(g2,pf);
   // For a portrait imageable height of 648, layoutPages gives a scale of 54-2=52. A 2-row header
   // then leaves ceil(48)=48, and the next line reduces it to 46.
   int rowsPerPage=(int)Math.ceil(scale-mHeaderRows-2);
   rowsPerPage-=2;
   System.out.println("ROWS NUMBER: "+rowsPerPage);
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
  * Counts lines longer than charsPerLine that end in '\n' or '\r'. With charsPerLine 80, a
  * 90-character line followed by '\n' adds 1.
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
   // The print system may call this more than once for the same page. Only a new pageIndex moves
   // startIndex on, so a repeated call redraws the same text.
   if(rememberedPage!=pageIndex) {
     rememberedPage=pageIndex;
     startIndex=lastIndex;
   }
   index=startIndex;
   Graphics2D g2d=(Graphics2D)g;
   if(repaintM!=null) repaintM.setDoubleBufferingEnabled(false);
   // printHeader sets the colour and myfont before printPageNum draws.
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
   // Body text starts two rows (24 units) plus the header rows below the imageable top.
   int y1=(int)pf.getImageableY()+(2*12);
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
       // With a scale of 52 and 2 header rows, the page stops at row 51. lastIndex is where the
       // next page resumes.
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
 private void printHeader(Graphics2D g2d, PageFormat pf){
   g2d.setPaint(Color.black);
   g2d.setFont(myfont);
   int x=(int)pf.getImageableX();
   // The header starts 24 units down, below the page number row.
   int y1=(int)pf.getImageableY()+(2*12);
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
   // Drawn at 72,72, which is one inch in Java 2D printing's 1/72-inch units. It is drawn after
   // the header text, so it lies on top of any text in that spot.
   if(img!=null) g2d.drawImage(img, 72, 72, new ImageIcon(img).getImageObserver());
 }
 private void printPageNum(Graphics2D g2d, PageFormat pf, int pageIndex){
   int pageNum=pageIndex+1;
   int x=(int)pf.getImageableX();
   // At 10 point charSpace is 6, so "Page: n" starts 54 units left of the right edge.
   x+=(int)pf.getImageableWidth()-(int)(charSpace*9);
   int y=(int)pf.getImageableY()+12;
   String ptext="Page: "+pageNum;
   g2d.drawString(ptext,x,y);
 }
 /**
  * Rows are taken as 12 units tall at every font size. Any layout other than "p" uses the
  * landscape values.
  */
 public void layoutPages(Graphics2D g2d, PageFormat pf){
   if(message.equals("")) return;
   charSpace=6;
   if(mfontsize==8) charSpace=5;
   if(mfontsize==7) charSpace=4;
   if(mpglayout.equals("p")){
     scale=((float)pf.getImageableHeight())/12;
     // Portrait takes two rows off the page height, and landscape does not.
     scale-=2;
     charsPerLine=80;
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
  * Position in message while drawing. mypaint advances it, and print resets it to startIndex.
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
  * Holds 40 only until layoutPages sets it from the page height.
  */
 private float scale=40; //NUMBER OF ROWS TOTAL
 private int   charsPerLine=0;
 private double charSpace=0;
 private float height=12; //Should be dynamic depending on font size!!!!!!!!!
 private int mrows;
 private TextLayout layout;
 private boolean PrintPageNumbers=true;
 public Image img = null;
}
