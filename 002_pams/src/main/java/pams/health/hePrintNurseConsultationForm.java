/*
 * Prints one fixed-layout nurse consultation form per chosen row of a JTable. The constructor does
 * all the work: it counts the rows, appends that many pages of the inner Document painter to a
 * portrait Book, shows the print dialog and prints. Document.print turns each page index into a
 * table row, either directly or through the print index array when rowB is true. It fills the
 * student block from fixed column indices and then draws blank form sections down the page with a
 * running y offset. Document reads the outer table, print and rowB fields while pages are printed,
 * so they must be set before printing starts.
 */
package pams.health;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.RoundRectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JTable;

/**
 * Each instance runs one print job from its constructor and returns nothing to the caller. The
 * fields below are set up there and read later by Document while pages are drawn.
 */
public class hePrintNurseConsultationForm {
    /**
     * Number of pages appended to the Book. It always equals rowCount, because each row gets
     * exactly one form page.
     */
    int pageCount;
    int rowCount=0;
 
    /**
     * Bold Arial fonts named by their point size. Field labels are not drawn with these: they get
     * their own bold 9-point run built per string, and the values use plain 8-point Arial.
     */
    private Font Font16 = new Font("arial", Font.BOLD, 16);
    private Font Font11 = new Font("arial", Font.BOLD, 11);
    private Font Font10 = new Font("arial", Font.BOLD, 10);
    private Font Font8 = new Font("arial", Font.BOLD, 8);
    private Font Font9 = new Font("arial", Font.BOLD, 9);
    private Font Font7 = new Font("arial", Font.BOLD, 7);
    private Font Font6 = new Font("arial", Font.BOLD, 6);
    private Font Font5 = new Font("arial", Font.BOLD, 5);
    private JTable table;
    /**
     * Table row indices to print, in page order, read only when rowB is true. Page n prints row
     * print[n], so the same row listed twice prints twice.
     */
    private int[] print;
    /**
     * Chooses the row source. When true, pages follow the print array; when false, every table row
     * prints in order, page n showing row n.
     */
    public boolean rowB = true;
   
    private int skipRow;
    int type;
  
    /**
     * Builds the Book and blocks in the print dialog and print call before returning. The table
     * must have at least 24 columns, because Document reads column 23.
     */
    public hePrintNurseConsultationForm(JTable table, int[] printRow,boolean row, int whichRowToSkip) {
	    System.out.println("In hePrintNurseConsultationForm");
	    // These fields are set before the Book is built because Document reads print and rowB only
	    // when the job calls it back.
	    this.table=table;
	    print=printRow;
	    rowB=row;
	    
        PrinterJob printJob = PrinterJob.getPrinterJob();
        // Starts from the printer's default page but forces portrait. Document.print later
        // replaces the paper geometry with its own fixed margins.
        PageFormat portrait = printJob.defaultPage();
        portrait.setOrientation(PageFormat.PORTRAIT);
        Book book = new Book();
	    // Only print.length counts in row-list mode, so rows that are not listed never become
	    // pages.
	    if (rowB) { 	
		    rowCount=print.length;
	    } else {
		    rowCount=table.getRowCount();
	    }
	    
	    // One page per row. For example, print = {3, 7} with rowB true gives two pages: page 0
	    // shows row 3 and page 1 shows row 7. With zero rows the Book gets no pages, so
	    // Document.print is never asked to draw a form.
	    pageCount=rowCount;
        // The same PageFormat serves every page. Document receives the table it reads cell values
        // from.
        book.append(new Document(table), portrait,
                pageCount);
 
        printJob.setPageable(book);

        // printDialog returns false when the user cancels, and then nothing is printed.
        if (printJob.printDialog()) {
            try {
                // Runs Document.print for each page the Book holds. A printing failure only prints
                // a stack trace, and the constructor still returns normally.
                printJob.print();
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }

    /**
     * Painter for a single form page. Every value on the page depends only on the page index, so
     * the job may call print more than once for the same page and get the same drawing.
     */
    private class Document implements Printable { 
        /**
         * Page tracking. lastPage holds the most recent page index, and that index selects the row
         * to draw.
         */
        int thisPage=-1;
	int lastPage=-1;
	JTable table;
 
        Document(JTable table) {
	    this.table=table;
        }

        /**
         * Draws the whole form for page index page into a 540 by 720 point area. It fills the
         * student block from the row's cells and then lays out the blank sections from the top
         * down with positionL.
         */
        @Override
        public int print(Graphics g, PageFormat pageFormat, int page) {

		// The printing system may call print several times for one page. This counter moves only
		// when a higher page index arrives, so repeated calls do not advance it.
		if (lastPage<page) { thisPage++; }
		lastPage=page;
		
	// positionL is the running baseline of the flowing layout, measured from the top of the
	// translated area. Each section adds to it before drawing.
	int positionR=35;
	int positionL=35;
            Graphics2D g2d = (Graphics2D) g;
             // The clip and paper are reset on every call, so every page uses half-inch margins. A
             // default Paper is letter size, 612 by 792 points: 36 + 540 + 36 = 612 across and 36
             // + 720 + 36 = 792 down.
             g2d.setClip(36,36,540, 720);
             Paper p = new Paper();
             p.setImageableArea(36,36,540,720);
             pageFormat.setPaper(p);
             p = null;

            // Because the paper was just set, these read back as 36, 36, 540 and 720 in portrait.
            // All later geometry is fixed to WIDTH 540 and HEIGHT 720.
            int PX = (int) pageFormat.getImageableX();
            int PY = (int) pageFormat.getImageableY();
            int WIDTH = (int) pageFormat.getImageableWidth();
            int HEIGHT = (int) pageFormat.getImageableHeight();
            pageFormat = null;
            // After the shift to (36, 36), every coordinate below is relative to the margin
            // corner. The earlier clip now covers 0..540 by 0..720 in these coordinates.
            g2d.translate(PX, PY);

	    //columns
	    int col1 = (WIDTH/16)-10;
	    // Integer division with WIDTH 540 gives col2 = 270 and col3a = 150. The right-hand student
	    // column therefore starts at col2 + col3a = 420, and the middle column at col2 - 90 = 180.
	    int col2 = WIDTH/2;
	    int col3 = (WIDTH/3)+10;
	    int col3a = (WIDTH/3)-30;
	    int col4 = 2*(WIDTH/3);
	    
	    
	    // The 3-point stroke applies only to the outer border. The sections below switch back to 1
	    // point.
	    g2d.setStroke(new BasicStroke(3.0f));
	  
	    // Border from y 20 to y 705, since its height is 720 - 35 = 685, with 10-point rounded
	    // corners. It leaves room for the title above it and the date and footer below it.
	    RoundRectangle2D.Double border = new RoundRectangle2D.Double( 0,  20, WIDTH, HEIGHT-35, 10, 10);
	  
	    g2d.draw(border);
	    
            g2d.setFont(Font6);
	     String curDate = currentSystemDate();
	    FontMetrics fontMetrics = g2d.getFontMetrics();
	    // Right-aligns the timestamp: its width plus 9 is subtracted from 540, so the text ends 9
	    // points before the right edge whatever its length.
	    double dateX=WIDTH-(fontMetrics.stringWidth(curDate)+9);
	    // Baseline HEIGHT - 2 = 718 sits below the border's bottom at 705. The footer shares this
	    // baseline on the left.
	    g2d.drawString(curDate, (int) dateX, HEIGHT-2);
	   
	   
	    g2d.setFont(Font16);
	    fontMetrics = g2d.getFontMetrics();
            String titleS="NURSE CONSULTATION FORM";
	    // Title baseline 16 lies just above the border's top at 20.
	    g2d.drawString(titleS, 0, 16);
	    // r is the page index, which is also the row when rowB is false. Every cell lookup below
	    // branches on rowB to use either r or print[r].
	    int r = lastPage;
	    
	    // Gray band from y 25 to 40 behind the section heading, whose baseline is 36.
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(5,25,WIDTH-10,15);
	    
	    g2d.setPaint(Color.black);
	    //Student Information
	    g2d.setFont(Font11);
	    fontMetrics = g2d.getFontMetrics();
	    String studentS = "STUDENT'S INFORMATION";
	    g2d.drawString(studentS, 5, 36);
	    AttributedString bold = new AttributedString(studentS);
            TextLayout printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
	  
	    
	    //left columns
	    //line 1
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    // JTable.getValueAt takes view row and column indices, so sorting or moving columns in the
	    // table changes what is printed. Each cell read here must be non-null, or toString throws
	    // and the page fails.
	    if (rowB) { 
		    studentS = "Name:  "+table.getValueAt(print[r], 1).toString();
	    } else {
		    studentS = "Name:  "+table.getValueAt(r, 1).toString();
	    }		
	    bold = new AttributedString(studentS);
            // The order matters. Plain 8-point is applied to the whole string first, and the bold
            // 9-point run then replaces it over the label prefix. Reversing the two calls would
            // make the whole line plain. The label prefix also keeps the string non-empty, which
            // AttributedString attributes and TextLayout require.
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
		// First student line at baseline 35 + 20 = 55. Each later line adds 15, giving 70, 85, 100
		// and 115.
		positionL+=20;
	    // The end index 5 covers the five characters of "Name:". Each label below uses its own end
	    // index for the bold run, so editing a label text means editing that number too.
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 5 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
	    
	    //right column
	    	    
	    //line 1
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	   
	    if (rowB) { 
		    studentS = "District:  "+table.getValueAt(print[r], 2).toString();
	    } else {
		    studentS = "District:  "+table.getValueAt(r, 2).toString();
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 10 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // Right-column entries start at x = 270 + 150 = 420.
            printLayout.draw(g2d, col2+col3a, positionL);
	    
	    //line 2 left column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    studentS = "Address:  "+table.getValueAt(print[r], 9).toString();
	    } else {
		    studentS = "Address:  "+table.getValueAt(r, 9).toString();
	    }		
	     // Address and School share baseline 70.
	     positionL+=15;
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 8 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
	    
	    //line 2 Right column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    studentS = "School:  "+table.getValueAt(print[r], 3).toString();
	    } else {
		    studentS = "School:  "+table.getValueAt(r, 3).toString();
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 7 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2+col3a, positionL);
	    
	    //line 3 left column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    studentS = "Home Phone No.:  "+table.getValueAt(print[r], 10).toString();
	    } else {
		    studentS = "Home Phone No.:  "+table.getValueAt(r, 10).toString();
	    }		
	     positionL+=15;
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    // "Home Phone No.:" is 15 characters long, so the bold run ends at 15.
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 15 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
	  
	    //line 3 Right column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    studentS = "Grade:  "+table.getValueAt(print[r], 4).toString();
	    } else {
		    studentS = "Grade:  "+table.getValueAt(r, 4).toString();
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 6 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2+col3a, positionL);
	   
	    //line 4 left column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    studentS = "DOB:  "+table.getValueAt(print[r], 7).toString();
	    } else {
		    studentS = "DOB:  "+table.getValueAt(r, 7).toString();
	    }		
	    positionL+=15;
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 4 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
	  
	    //line 4 right column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();	
	    if (rowB) { 
		    studentS = "Age:  "+table.getValueAt(print[r], 8).toString();
	    } else {
		    studentS = "Age:  "+table.getValueAt(r, 8).toString();
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 4 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2+col3a, positionL);
	  	 // Moves to the fifth student line at 115, shared by the ID, Physician and Sex/Eth
	  	 // entries.
	  	 positionL+=15;
	    //line 5 left column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    // Column 15 is appended after a slash unless it equals "N". For example, column 14
		    // "12345" with column 15 "A" prints "ID No.:  12345/A", while column 15 "N" prints
		    // just "ID No.:  12345".
		    if (table.getValueAt(print[r], 15).toString().equals("N") ) {
			    studentS = "ID No.:  "+table.getValueAt(print[r], 14).toString();
		    } else {
			    studentS = "ID No.:  "+table.getValueAt(print[r], 14).toString()+"/"+table.getValueAt(print[r], 15).toString();
		    } 
	    } else { 
		    if (table.getValueAt(r, 15).toString().equals("N") ) {
			    studentS = "ID No.:  "+table.getValueAt(r, 14).toString();
		    } else {
			    studentS = "ID No.:  "+table.getValueAt(r, 14).toString()+"/"+table.getValueAt(r, 15).toString();
		    } 
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 8 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 5, positionL);
	    
	    //line 5 middle column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    studentS = "Physician:  "+table.getValueAt(print[r], 23).toString();
	    } else {
		    studentS = "Physician:  "+table.getValueAt(r, 23).toString();
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 9 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // Middle-column entry at x = 270 - 90 = 180, between the left column at 5 and the
            // right column at 420.
            printLayout.draw(g2d, col2-90, positionL);
	    
	    
	    //line 5 right column
	    g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    if (rowB) { 
		    // Columns 5 and 6 are joined with a slash under one label.
		    studentS = "Sex/Eth:  "+table.getValueAt(print[r], 5).toString()+"/"+table.getValueAt(print[r], 6).toString();
	    } else {
		    studentS = "Sex/Eth:  "+table.getValueAt(r, 5).toString()+"/"+table.getValueAt(r, 6).toString();
	    }		
	    bold = new AttributedString(studentS);
            bold.addAttribute(TextAttribute.FONT, new Font("arial", Font.PLAIN, 8 ) );
	    bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ), 0, 7 );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, col2+col3a, positionL);
	   
	    
	    
	    // Payer ID
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    
	    // Divider at y 125. The checkbox row's top then sits at 130.
	    positionL+=10;
	    g2d.drawLine(0,positionL,WIDTH,positionL);
	    positionL+=5;
	    g2d.setPaint(Color.black);
	    // Each 5-point box spans y 130 to 135, and its label's baseline is at positionL + 5 = 135,
	    // so box bottoms line up with the text baseline.
	    g2d.drawRect(5,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("MEDICARE",25,positionL+5);
	    g2d.drawRect(75,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("MEDICAID",85,positionL+5);
	    g2d.drawRect(130,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("CHAMPUS",140,positionL+5);
	    g2d.drawRect(190,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("CHAMPVA",200,positionL+5);
	    g2d.drawRect(250,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("GRP HEALTH PLAN",260,positionL+5);
	    g2d.drawRect(340,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("FECA BLX LUNG",350,positionL+5);
	    g2d.drawRect(425,positionL,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("OTHER",440,positionL+5);
	   
	    g2d.setStroke(new BasicStroke(1.0f));
	    positionL+=10;
	    // Closing rule at 140. The next section's gray band starts here.
	    g2d.drawLine(0,positionL,WIDTH,positionL);
	    
	    //Diagnosis or Nature of Illness or Injury
	    positionL+=10;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(5,positionL-10,WIDTH-10,10);
	    
	    g2d.setFont(Font9);
	    g2d.setPaint(Color.black);
	    g2d.drawString("DIAGNOSIS OR NATURE OF ILLNESS OR INJURY",5,positionL);
	    positionL+=10;
	    g2d.setFont(Font8);
	    // Five diagnosis entries at baseline 160, one every 100 points from x 5. Each is a number,
	    // a long blank line, a dot and a short blank line.
	    g2d.drawString("1.",5,positionL);
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(14,positionL,70,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString(".",71,positionL);
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(75,positionL,90,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString("2.",100,positionL);
	 
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(112,positionL,170,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString(".",171,positionL);
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(175,positionL,190,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString("3.",200,positionL);
	 
	    
	    g2d.drawLine(212,positionL,270,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString(".",271,positionL);
	    
	    g2d.drawLine(275,positionL,290,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString("4.",300,positionL);
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(312,positionL,370,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString(".",371,positionL);
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(375,positionL,390,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString("5.",400,positionL);
	  
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(412,positionL,470,positionL);
	    
	    g2d.setFont(Font8);
	    g2d.drawString(".",471,positionL);
	   
	    g2d.setStroke(new BasicStroke(1.0f));
	    g2d.drawLine(475,positionL,490,positionL);
	    
	    g2d.setStroke(new BasicStroke(1.0f));
	 
	    g2d.drawLine(0,positionL+5,WIDTH,positionL);
	   
	   
	     //Date of Service Information
	     positionL+=15;
	    g2d.setFont(Font9);
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(5,positionL-10,WIDTH-10,10);
	    g2d.setPaint(Color.black);
	    g2d.drawString("DATES OF SERVICE",5,positionL);
	    
	    positionL+=5;
	    // Three tiny header lines at baselines 180, 187 and 192 label the grid columns. Their x
	    // positions match the grid's vertical separators below.
	    g2d.setFont(Font5);
	    
	    g2d.drawString("PLACE",122,positionL);
	    g2d.drawString("TYPE",143,positionL);
	    g2d.drawString("Procedures, Services or Supplies",185,positionL);
	    g2d.drawString("DAYS",401,positionL);
	    g2d.drawString("EPSDT",422,positionL);
	     positionL+=7;
	    g2d.setFont(Font6);
	    g2d.drawString("FROM",20,positionL);
	    g2d.drawString("TO",90,positionL);
	    g2d.setFont(Font5);
	    g2d.drawString(" OF",123,positionL);
	    g2d.drawString(" OF",143,positionL);
	    g2d.drawString("DIAGNOSIS",303,positionL);
	    g2d.drawString(" OR",402,positionL);
	    g2d.drawString("Family",421,positionL);
	    g2d.drawString("RESERVED FOR",487,positionL); 
	    
	    positionL+=5;
	    g2d.drawString("MM",5,positionL);
	    g2d.drawString("DD",25,positionL);
	    g2d.drawString("YY",45,positionL);
	    g2d.drawString("MM",65,positionL);
	    g2d.drawString("DD",85,positionL);
	    g2d.drawString("YY",105,positionL);
	    g2d.drawString("SVC",123,positionL);
	    g2d.drawString("SVC",143,positionL);
	    g2d.drawString("C P T/H C P C S",171,positionL);
	    g2d.drawString("MODIFIER",240,positionL);
	    g2d.drawString("CODE",310,positionL);
	    g2d.drawString("CHARGES",345,positionL);
	    g2d.drawString("FMG",444,positionL);
	    g2d.drawString("COB",464,positionL);
	    g2d.drawString("UNITS",401,positionL);
	    g2d.drawString("Plan",423,positionL);
	    g2d.setFont(Font5);
	    g2d.drawString("LOCAL USE",492,positionL);
	    g2d.setFont(Font8);
	    g2d.setStroke(new BasicStroke(1.0f));
	    positionL+=5;
	    // Rule under the headers at y 197. The first grid row's baseline comes 15 lower.
	    g2d.drawLine(0,positionL,WIDTH,positionL);
	     
	    //Table for Date of Service
	    positionL+=15;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(60,positionL-14,60,14);
	    g2d.fillRect(300,positionL-14,40,14);
	    g2d.setPaint(Color.black);
	    g2d.setFont(Font5);
	    g2d.drawString("1",2,positionL-10);
	    g2d.setFont(Font8);
	    
	    //line
	    g2d.drawLine(5,positionL,60,positionL); 
	    g2d.setPaint(Color.black);
	    g2d.drawString("/",20,positionL);
	    g2d.drawString("/",40,positionL);
	    g2d.drawLine(60,positionL,60,positionL-10);
	    g2d.setPaint(Color.black);
	    g2d.drawLine(60,positionL,100,positionL);
	    g2d.drawString("/",80,positionL);
	    g2d.drawString("/",100,positionL);
	    g2d.drawLine(100,positionL,120,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(120,positionL,140,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(140,positionL,160,positionL);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(160,positionL,300,positionL);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(220,positionL,220,positionL-10);
	    g2d.drawLine(240,positionL,240,positionL-5);
	    g2d.drawLine(300,positionL,340,positionL);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(340,positionL,400,positionL);
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(400,positionL,420,positionL);
	    g2d.drawLine(420,positionL,420,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(420,positionL,440,positionL);
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(420,positionL,420,positionL-10);
	    g2d.drawLine(440,positionL,460,positionL);
	    g2d.drawLine(460,positionL,460,positionL-5);
	    g2d.drawLine(440,positionL,440,positionL-10);
	    g2d.drawLine(460,positionL,480,positionL);
	    g2d.drawLine(480,positionL,480,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-10);
	    g2d.drawLine(480,positionL,535,positionL);
	    g2d.drawLine(535,positionL,535,positionL-5);
	    g2d.drawLine(480,positionL,480,positionL-10);
	    
	    // Rows 2 through 6 repeat row 1's drawing calls with only the baseline and the row number
	    // changed. Any change to the grid has to be made in all six blocks.
	    positionL+=15;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(60,positionL-14,60,14);
	    g2d.fillRect(300,positionL-14,40,14);
	    g2d.setPaint(Color.black);
	    g2d.setFont(Font5);
	    g2d.drawString("2",2,positionL-10);
	    g2d.setFont(Font8);
	    
	    //line
	    g2d.drawLine(5,positionL,60,positionL); 
	    g2d.setPaint(Color.black);
	    g2d.drawString("/",20,positionL);
	    g2d.drawString("/",40,positionL);
	    g2d.drawLine(60,positionL,60,positionL-10);
	    g2d.setPaint(Color.black);
	    g2d.drawLine(60,positionL,100,positionL);
	    g2d.drawString("/",80,positionL);
	    g2d.drawString("/",100,positionL);
	    g2d.drawLine(100,positionL,120,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(120,positionL,140,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(140,positionL,160,positionL);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(160,positionL,300,positionL);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(220,positionL,220,positionL-10);
	    g2d.drawLine(240,positionL,240,positionL-5);
	    g2d.drawLine(300,positionL,340,positionL);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(340,positionL,400,positionL);
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(400,positionL,420,positionL);
	    g2d.drawLine(420,positionL,420,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(420,positionL,440,positionL);
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(420,positionL,420,positionL-10);
	    g2d.drawLine(440,positionL,460,positionL);
	    g2d.drawLine(460,positionL,460,positionL-5);
	    g2d.drawLine(440,positionL,440,positionL-10);
	    g2d.drawLine(460,positionL,480,positionL);
	    g2d.drawLine(480,positionL,480,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-10);
	    g2d.drawLine(480,positionL,535,positionL);
	    g2d.drawLine(535,positionL,535,positionL-5);
	    g2d.drawLine(480,positionL,480,positionL-10);
	    
	    
	    positionL+=15;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(60,positionL-14,60,14);
	    g2d.fillRect(300,positionL-14,40,14);
	    g2d.setPaint(Color.black);
	    g2d.setFont(Font5);
	    g2d.drawString("3",2,positionL-10);
	    g2d.setFont(Font8);
	    
	    //line
	    g2d.drawLine(5,positionL,60,positionL); 
	    g2d.setPaint(Color.black);
	    g2d.drawString("/",20,positionL);
	    g2d.drawString("/",40,positionL);
	    g2d.drawLine(60,positionL,60,positionL-10);
	    g2d.setPaint(Color.black);
	    g2d.drawLine(60,positionL,100,positionL);
	    g2d.drawString("/",80,positionL);
	    g2d.drawString("/",100,positionL);
	    g2d.drawLine(100,positionL,120,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(120,positionL,140,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(140,positionL,160,positionL);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(160,positionL,300,positionL);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(220,positionL,220,positionL-10);
	    g2d.drawLine(240,positionL,240,positionL-5);
	    g2d.drawLine(300,positionL,340,positionL);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(340,positionL,400,positionL);
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(400,positionL,420,positionL);
	    g2d.drawLine(420,positionL,420,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(420,positionL,440,positionL);
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(420,positionL,420,positionL-10);
	    g2d.drawLine(440,positionL,460,positionL);
	    g2d.drawLine(460,positionL,460,positionL-5);
	    g2d.drawLine(440,positionL,440,positionL-10);
	    g2d.drawLine(460,positionL,480,positionL);
	    g2d.drawLine(480,positionL,480,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-10);
	    g2d.drawLine(480,positionL,535,positionL);
	    g2d.drawLine(535,positionL,535,positionL-5);
	    g2d.drawLine(480,positionL,480,positionL-10);
	    
	    
	   positionL+=15;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(60,positionL-14,60,14);
	    g2d.fillRect(300,positionL-14,40,14);
	    g2d.setPaint(Color.black);
	    g2d.setFont(Font5);
	    g2d.drawString("4",2,positionL-10);
	    g2d.setFont(Font8);
	    
	    //line
	    g2d.drawLine(5,positionL,60,positionL); 
	    g2d.setPaint(Color.black);
	    g2d.drawString("/",20,positionL);
	    g2d.drawString("/",40,positionL);
	    g2d.drawLine(60,positionL,60,positionL-10);
	    g2d.setPaint(Color.black);
	    g2d.drawLine(60,positionL,100,positionL);
	    g2d.drawString("/",80,positionL);
	    g2d.drawString("/",100,positionL);
	    g2d.drawLine(100,positionL,120,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(120,positionL,140,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(140,positionL,160,positionL);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(160,positionL,300,positionL);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(220,positionL,220,positionL-10);
	    g2d.drawLine(240,positionL,240,positionL-5);
	    g2d.drawLine(300,positionL,340,positionL);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(340,positionL,400,positionL);
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(400,positionL,420,positionL);
	    g2d.drawLine(420,positionL,420,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(420,positionL,440,positionL);
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(420,positionL,420,positionL-10);
	    g2d.drawLine(440,positionL,460,positionL);
	    g2d.drawLine(460,positionL,460,positionL-5);
	    g2d.drawLine(440,positionL,440,positionL-10);
	    g2d.drawLine(460,positionL,480,positionL);
	    g2d.drawLine(480,positionL,480,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-10);
	    g2d.drawLine(480,positionL,535,positionL);
	    g2d.drawLine(535,positionL,535,positionL-5);
	    g2d.drawLine(480,positionL,480,positionL-10); 
	    
	    
	    positionL+=15;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(60,positionL-14,60,14);
	    g2d.fillRect(300,positionL-14,40,14);
	    g2d.setPaint(Color.black);
	    g2d.setFont(Font5);
	    g2d.drawString("5",2,positionL-10);
	    g2d.setFont(Font8);
	    
	    //line
	    g2d.drawLine(5,positionL,60,positionL); 
	    g2d.setPaint(Color.black);
	    g2d.drawString("/",20,positionL);
	    g2d.drawString("/",40,positionL);
	    g2d.drawLine(60,positionL,60,positionL-10);
	    g2d.setPaint(Color.black);
	    g2d.drawLine(60,positionL,100,positionL);
	    g2d.drawString("/",80,positionL);
	    g2d.drawString("/",100,positionL);
	    g2d.drawLine(100,positionL,120,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(120,positionL,140,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(140,positionL,160,positionL);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(160,positionL,300,positionL);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(220,positionL,220,positionL-10);
	    g2d.drawLine(240,positionL,240,positionL-5);
	    g2d.drawLine(300,positionL,340,positionL);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(340,positionL,400,positionL);
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(400,positionL,420,positionL);
	    g2d.drawLine(420,positionL,420,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(420,positionL,440,positionL);
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(420,positionL,420,positionL-10);
	    g2d.drawLine(440,positionL,460,positionL);
	    g2d.drawLine(460,positionL,460,positionL-5);
	    g2d.drawLine(440,positionL,440,positionL-10);
	    g2d.drawLine(460,positionL,480,positionL);
	    g2d.drawLine(480,positionL,480,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-10);
	    g2d.drawLine(480,positionL,535,positionL);
	    g2d.drawLine(535,positionL,535,positionL-5);
	    g2d.drawLine(480,positionL,480,positionL-10);  
	    	    
	    positionL+=15;
	    g2d.setPaint(new Color(221,221,221)); 
	    g2d.fillRect(60,positionL-14,60,14);
	    g2d.fillRect(300,positionL-14,40,14);
	    g2d.setPaint(Color.black);
	    g2d.setFont(Font5);
	    g2d.drawString("6",2,positionL-10);
	    g2d.setFont(Font8);
	    
	    //line
	    g2d.drawLine(5,positionL,60,positionL); 
	    g2d.setPaint(Color.black);
	    g2d.drawString("/",20,positionL);
	    g2d.drawString("/",40,positionL);
	    g2d.drawLine(60,positionL,60,positionL-10);
	    g2d.setPaint(Color.black);
	    g2d.drawLine(60,positionL,100,positionL);
	    g2d.drawString("/",80,positionL);
	    g2d.drawString("/",100,positionL);
	    g2d.drawLine(100,positionL,120,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(120,positionL,140,positionL);
	    g2d.drawLine(120,positionL,120,positionL-10);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(140,positionL,160,positionL);
	    g2d.drawLine(140,positionL,140,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(160,positionL,300,positionL);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(160,positionL,160,positionL-10);
	    g2d.drawLine(220,positionL,220,positionL-10);
	    g2d.drawLine(240,positionL,240,positionL-5);
	    g2d.drawLine(300,positionL,340,positionL);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(300,positionL,300,positionL-10);
	    g2d.drawLine(340,positionL,400,positionL);
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(340,positionL,340,positionL-10);
	    g2d.drawLine(400,positionL,420,positionL);
	    g2d.drawLine(420,positionL,420,positionL-5);
	    g2d.drawLine(400,positionL,400,positionL-10);
	    g2d.drawLine(420,positionL,440,positionL);
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(420,positionL,420,positionL-10);
	    g2d.drawLine(440,positionL,460,positionL);
	    g2d.drawLine(460,positionL,460,positionL-5);
	    g2d.drawLine(440,positionL,440,positionL-10);
	    g2d.drawLine(460,positionL,480,positionL);
	    g2d.drawLine(480,positionL,480,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-10);
	    g2d.drawLine(480,positionL,535,positionL);
	    g2d.drawLine(535,positionL,535,positionL-5);
	    g2d.drawLine(480,positionL,480,positionL-10); 
	  
	    // Totals labels at baseline 292, with their boxes below.
	    positionL+=5;
	    g2d.setFont(Font5);
	    g2d.drawString("TOTAL CHARGES",340,positionL);
	    g2d.drawString("AMOUNT PAID",400,positionL);
	    g2d.drawString("BALANCE DUE",460,positionL);
	    
	    // Box bottoms at 307 with 20-point sides, so each box rises to 287 and meets the last grid
	    // row's line. Half ticks at 380, 440 and 500 split each box.
	    positionL+=15;
	    g2d.drawLine(340,positionL,400,positionL); 
	       
	    g2d.drawLine(380,positionL,380,positionL-5);
	    g2d.drawLine(340,positionL,340,positionL-20);
	    g2d.drawLine(400,positionL,400,positionL-20);
	    
	    g2d.drawLine(400,positionL,460,positionL);
	    
	    g2d.drawLine(440,positionL,440,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-20);
	    g2d.drawLine(400,positionL,400,positionL-20);
	    
	    g2d.drawLine(460,positionL,535,positionL);
	    
	    g2d.drawLine(500,positionL,500,positionL-5);
	    g2d.drawLine(460,positionL,460,positionL-20);
	    g2d.drawLine(535,positionL,535,positionL-20);
	     
	    positionL+=15;
	   
	    int lineV1 = positionL;
	    
	    //Assessment/Intervention lines
	    positionL+=40;
	    // Draws fourteen lines. The first carries the label and starts at x 140. The other
	    // thirteen run the full width, 18 points apart, at 380, 398 and so on up to 596. positionL
	    // ends at 604.
	    for (int i = 0; i < 14; i += 1) {
		    if (i == 0) {
		    g2d.setFont(Font9);
		    g2d.drawString("Assessment/Intervention: ",5,positionL);
		    g2d.drawLine(140,positionL,WIDTH,positionL);
		    positionL+=8;
                    } else {
			    g2d.setStroke(new BasicStroke(1.0f));
			    positionL+=10;
			    g2d.drawLine(0,positionL,WIDTH,positionL);
			    positionL+=8;
		    }
	    }		
	    positionL+=5;
	    
	    g2d.setFont(Font7);
	    g2d.drawString("ACTION TAKEN:",5,positionL);
	    // Action checkboxes are drawn at positionL - 5, so each 5-point box sits on the text
	    // baseline of 609 here.
	    g2d.drawRect(95,positionL-5,5,5);
	    g2d.drawString("REFERRED TO PCP",120,positionL);
	    g2d.drawRect(205,positionL-5,5,5);
	    g2d.drawString("HOME VISIT",225,positionL);
	    
	    positionL+=15;
	    g2d.setFont(Font7);
	    g2d.drawRect(95,positionL-5,5,5);
	    g2d.drawString("RETURNED TO CLASS",120,positionL);
	    g2d.drawRect(205,positionL-5,5,5);
	    g2d.drawString("SENT HOME",225,positionL);
	    // Second action row at baseline 624, which also holds the total-units blank from x 430 to
	    // 505.
	    g2d.drawString("TOTAL UNITS:",350,positionL);
	    g2d.drawLine(430,positionL,505,positionL);
	    
	    //CONFERENCE 
	    positionL+=25;
	    g2d.setFont(Font8);
	    // Conference row at baseline 649. The extra 10 points then put the T1001 box at 659.
	    g2d.drawString("CONFERENCE:",5,positionL);
	    g2d.drawRect(95,positionL-5,5,5);
	    g2d.setFont(Font7);
	    g2d.drawString("PARENT",120,positionL);
	    g2d.drawRect(165,positionL-5,5,5);
	    g2d.drawString("TEACHER",180,positionL);
	    g2d.drawRect(225,positionL-5,5,5);
	    g2d.drawString("STAFF",240,positionL);
	    positionL+=10;
	     g2d.drawRect(430,positionL-5,5,5);
	    g2d.drawString("T1001",450,positionL);
	    
	    
	    
	    
	    //SIGNATURE 
	    g2d.drawLine(5,HEIGHT-35,200,HEIGHT-25);
	    // Signature lines are anchored to HEIGHT, not positionL: they run from y 685 to 695. The
	    // flowing content ends near 659, and nothing checks positionL against this space, so
	    // adding rows above could run into the signatures.
	    g2d.drawLine(310,HEIGHT-35,535,HEIGHT-25);
	    
	    
	    
	    positionL+=10;
	    
	    
	     g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    studentS = "DATE/TIME";
	    bold = new AttributedString(studentS);
            bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ) );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            // Both captions sit at baseline HEIGHT - 25 = 695, under the left line at x 5 and the
            // right line at x 310. A single attribute over the whole string makes them fully bold.
            printLayout.draw(g2d, 5, HEIGHT-25);

	     g2d.setFont(Font8);
	    fontMetrics = g2d.getFontMetrics();
	    studentS = "SCHOOL NURSE";
	    bold = new AttributedString(studentS);
            bold.addAttribute( TextAttribute.FONT, new Font("arial", Font.BOLD, 9 ) );
            printLayout = new TextLayout(bold.getIterator(), new FontRenderContext(null, true, true));
            printLayout.draw(g2d, 310, HEIGHT-25);
	    
	    
	    
	    
	    
	    
            //footer
	    g2d.setFont(Font6);
	    fontMetrics = g2d.getFontMetrics();
	    String ADD_LINE = "NURSE CONSULTATION FORM by Formwright - Software that Empowers Educators.";
	    // The footer starts at the left edge on baseline 718, the same baseline as the
	    // right-aligned timestamp.
	    g2d.drawString(ADD_LINE, 0, HEIGHT-2);
	    
	    
            // Always reports that the page exists. The Book only asks for indices 0 to pageCount -
            // 1, so there is no end-of-document case to handle here.
            return PAGE_EXISTS;
        }
	
	/**
	 * Builds the timestamp printed at the bottom right from the current clock. The date and time
	 * are formatted separately and then joined.
	 */
	private String currentSystemDate(){
		String repdate = null;
		String reptime = null;

		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// Shifts the printed time 3 seconds past the moment of the call.
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate =  dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		// hh is the 12-hour clock and the pattern has no AM/PM marker, so morning and evening
		// times print the same.
		currtime = timeform.format(realDate.getTime());
		// The time pattern already starts and ends with a space, so the result has two spaces
		// between the date and the time and a trailing space.
		repdate = currdate + " " + currtime;

		return repdate;
	}
        
    }

   
}
