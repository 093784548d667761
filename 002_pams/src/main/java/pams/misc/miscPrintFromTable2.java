package pams.misc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import pams.sped.seRedExport;

public class miscPrintFromTable2 implements Runnable{
	
	//---variables
	private String heading1="";
	private int pageCount;
	private int pageCount_;//---page count supplied for page break printing
	private int rowCount=0;
	private int MAX_ROW_COUNT=0;
	private Font Font10 = new Font("Arial", Font.BOLD, 10);
	private Font Font8 = new Font("Arial", Font.BOLD, 8);
	private Font Font6 = new Font("Arial", Font.BOLD, 6);
	private Color gray=new Color(236,236,236);
	private String foot="";
	private JTable table;
	private String asofdate="";
	private String session="";
	private String lea="";
	private String optional_1="";
	private String optional_2="";
	private String orientation="";
	private String reportType="";
	private String answer="";
	private boolean debug=false;
	private Choice choice;
	private boolean doPageBreak=false;
	private int breakColumn=0;
	
	private TableSorter printSorter= new TableSorter();
	private JTable jTable=new JTable();
	private DefaultTableModel print_dft=new DefaultTableModel();
	private Vector colNamesV=new Vector( 1,1 );
	private Vector rowV=new Vector( 1,1 );
	private int counter=0;
	private boolean printSession;
	
	//---constructors
	public miscPrintFromTable2(JTable table,String AsOfDate, String year, String LEA, String type, String opt1, String opt2,int sortColumn, String setUpOrientation, String heading, boolean printSession, String foot) {
		this( table, AsOfDate,year,LEA,type,opt1,opt2,sortColumn,setUpOrientation,heading, printSession);
		this.foot=foot;
	}
	
	public miscPrintFromTable2(JTable table,String AsOfDate, String year, String LEA, String type, String opt1, String opt2,int sortColumn, String setUpOrientation, String heading,boolean printSession) {
		
		heading1=heading;
		this.printSession=printSession;//---should we print this session year
		
		this.table=table;
		
		if(AsOfDate!=null)asofdate=AsOfDate;
		if(year!=null)session=year;
		if(LEA!=null)lea=LEA;
		if(opt1!=null)optional_1=opt1;
		if(opt2!=null)optional_2=opt2;
		if(setUpOrientation!=null)orientation=setUpOrientation;
		if(type!=null)reportType=type;
	}
	
	public miscPrintFromTable2(JTable table,String AsOfDate, String year, String LEA, String type, String opt1, String opt2,int sortColumn, String setUpOrientation,int breakColumnS, int pageCount_, String heading) {
		
		
		heading1=heading;
		
		printSorter=new TableSorter(table.getModel());
		this.table=table;
		breakColumn=breakColumnS;
		
		if(AsOfDate!=null)asofdate=AsOfDate;
		if(year!=null)session=year;
		if(LEA!=null)lea=LEA;
		if(opt1!=null)optional_1=opt1;
		if(opt2!=null)optional_2=opt2;
		if(setUpOrientation!=null)orientation=setUpOrientation;
		if(type!=null)reportType=type;
		
		doPageBreak=true;//---actual page breaks
		this.pageCount_=pageCount_;//---actual number of pages for page breaks
	}
	
	//----methods.
	public void run(){
		String theAnswer=showChoice();
		if(theAnswer.equals("print"))
			toPrinter();
	}
	
	public void toPrinter(){
    
    PrinterJob printJob = PrinterJob.getPrinterJob();
		
		Book book = new Book();
		try{
			rowCount = table.getRowCount();
		}catch(Exception e){
			System.out.println(e);
		}
		
		// These row limits must match the landscape and portrait clip sizes used in
		// Document.print.
		if(orientation.equalsIgnoreCase("LANDSCAPE")){
			MAX_ROW_COUNT = 42;
		}else{
			MAX_ROW_COUNT = 62;
		}
		
		if(doPageBreak){
			// In break mode the caller supplies the number of pages, and the Book is sized to it.
			// If it is smaller than the real number of break groups, the trailing groups are never
			// printed.
			pageCount=pageCount_;//---actual page break pages
		}else{
			// Ceiling division: 125 rows at 62 per page gives 2 full pages plus one more page for
			// the 1 remaining row, 3 in total.
			pageCount = rowCount / MAX_ROW_COUNT;
			if(rowCount % MAX_ROW_COUNT > 0) pageCount++;
		}
		
		PageFormat pageFormat = printJob.defaultPage();
		if(orientation.equalsIgnoreCase("LANDSCAPE")){
			pageFormat.setOrientation(PageFormat.LANDSCAPE);
		}else{
			pageFormat.setOrientation(PageFormat.PORTRAIT);
		}
		
		
		// All pages share one Document instance.
		book.append((Printable)new Document(
			table), pageFormat, 
			pageCount);
			printJob.setPageable(book);
		try{
			printJob.print();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	
	}
	
	
	//-----------------------------INNER CLASS----------------------------------//
	//this inner class is used to lay-out the actual document
	private class Document implements Printable {
		int thisPage=-1;
		JTable table;
		String printBreak="";
		public Document(JTable table)   { 
		    this.table = table; 
		}
		/**
		 * Called by the print system once per page index, possibly more than once for the same
		 * index; thisPage follows the index, so repeat calls redraw the same logical page.
		 */
		public int print(Graphics g, 
			PageFormat pageformat, 
			int page)
		{


				// The print system may call print more than once for the same page index; thisPage
				// follows the index, so repeated calls redraw the same page.
				thisPage = page;
				

	 		// Set up a configured PageFormat. Basically, a new Paper
	 		// in which the page dimensions and imageable area have been
	 		// changed to our satisfaction.
	 		//
	 		Graphics2D g2d = (Graphics2D)g;
	 		//1 inch = 612 / 8.5" or 72 points
			Paper p = new Paper();
			// This is US Letter size in points with half-inch (36 pt) margins. Width and height
			// are swapped for the landscape clip.
			p.setSize(612, 792);
			p.setImageableArea(36,36,540,720);
			pageformat.setPaper(p);
	
	 		// Set up the clipping rectangle to prevent leakage
	 		// into the gutters
	 		//
    if(orientation.equalsIgnoreCase("LANDSCAPE")){
      	g2d.setClip(36,36,720,540);
      }else{
      	g2d.setClip(36,36,540,720);
      }
	  
	  	// Translate to imageable origin
	  	//
	  	g2d.translate(pageformat.getImageableX(), 
		pageformat.getImageableY());
	  
	  	// Set the default line width to 'thin'
	  	//
	  	g2d.setStroke(new BasicStroke(1));
	
		// Draw a border around the header area
		//
		Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageformat.getImageableWidth(), 54);
		g2d.draw(border);
		g2d.setFont(Font8);
		g2d.setPaint(Color.black);
		FontMetrics fm = g2d.getFontMetrics();
		String curDate = "RUN TIME: " + currentSystemDate();
		// The run time is right-aligned, leaving an 18 pt gap from the right edge.
		double dateX = (pageformat.getImageableWidth() - (fm.stringWidth(curDate) + 18));
		// display run time
		g2d.drawString(curDate, (int) dateX, 9);
		// display lea name
		if (lea.length() > 0) g2d.drawString(lea, 5, 9);
		// display optional1
		if (!optional_1.trim().equals(""))
			g2d.drawString(optional_1, 5, 18);
		// display optional2
		if (!optional_2.trim().equals(""))
			g2d.drawString(optional_2, 5, 27);
		int printingLineY = 70;
		// display page number
		double pageX = 0;
		// No page number is drawn when the lea text contains "Special".
		if(lea.indexOf("Special") < 0){
			String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
			pageX = (pageformat.getImageableWidth() / 2) - (fm.stringWidth(PAGE_NUMBER) / 2);
			g2d.drawString(PAGE_NUMBER, (int) pageX, printingLineY - 3);
		}
		// display title
		g2d.setFont(Font10);
		fm = g2d.getFontMetrics();
		pageX = (pageformat.getImageableWidth() / 2) - (fm.stringWidth(heading1) / 2);
		g2d.drawString(heading1, (int) pageX, 18);
		
		// display ethnic report folder name as a report type
		String heading2 = reportType.trim().toUpperCase();
		pageX = (pageformat.getImageableWidth() / 2) - (fm.stringWidth(heading2) / 2);
		if (heading2.length() > 0) g2d.drawString(heading2, (int) pageX, 28);
		//---
		if(!reportType.equalsIgnoreCase("Control Summaries")){
		// display as of at date
			String asof = "AS OF " + asofdate;
			pageX = (pageformat.getImageableWidth() / 2) - (fm.stringWidth(asof) / 2);
			if (asof.length() > 0) g2d.drawString(asof, (int) pageX, 38);
		// display session
			String theSession = "SCHOOL SESSION " + session;
			pageX = (pageformat.getImageableWidth() / 2) - (fm.stringWidth(theSession) / 2);
			if (theSession.length() > 0&&printSession) g2d.drawString(theSession, (int) pageX, 48);
		}else{
			pageX = (pageformat.getImageableWidth() / 2) - (fm.stringWidth(asofdate) / 2);
			if (asofdate.length() > 0) g2d.drawString(asofdate, (int) pageX, 38);
		}
		//---
		// display by, on lower left corner of page
		g2d.setPaint(Color.blue);
		g2d.setFont(Font6);
		fm = g2d.getFontMetrics();
		g2d.drawString("Acmeware - Software that Empowers Educators.    "+ foot, 0, (int) pageformat.getImageableHeight() - 5);
		
		// COLUMN HEADERS
		g2d.setFont(Font8);
		fm = g2d.getFontMetrics();
		// the number of columns in the JTable
		int columnCount = table.getColumnCount();
		// the number of rows in the in the JTable
		int rowCount = table.getRowCount();
		// A one dimensional array to hold the width of each JTable column
		int[] columnWidth = new int[columnCount];
		// A one dimensional array to hold the name of each JTable column
		String[] columnName = new String[columnCount];
	
		// step through the table columns
		for (int i = 0; i < columnCount; i++) {
			// initialize column width array
			columnWidth[i] = 0;
			// get and store off the name of the table head
			columnName[i] = table.getColumnName(i).trim();
			
			// compare size of head to size of column, if head is bigger than column expand column
			if (columnWidth[i] < fm.stringWidth(columnName[i])) columnWidth[i] = fm.stringWidth(columnName[i]);
			// if column width is less than 19, make it 18
			if (columnWidth[i] < 19) columnWidth[i] = 18;
			// step through each row
			for (int j = 0; j < rowCount; j++) {
				// empty cells are replaced with blank strings
				if(table.getValueAt(j, i)==null){
					// Null cells are written back into the table as "" so that the toString calls
					// later on never see null. This changes the caller's table model.
					table.setValueAt("", j, i);
				}
				
				// if column width < the width of the cell value then expand the column
				if (columnWidth[i] < fm.stringWidth(table.getValueAt(j, i).toString().trim())) columnWidth[i] = fm.stringWidth(table.getValueAt(j, i).toString().trim());
				// cap the column at twice the average column width
				if (columnWidth[i] > (int) ((pageformat.getImageableWidth() / columnCount) * 2)) {
					columnWidth[i] = (int) ((pageformat.getImageableWidth() / columnCount) * 2);
					continue;
				}
			}
		}

		

		int totalPrintWidth = 0;
		for (int i = 0; i < columnWidth.length; i++) 
			totalPrintWidth = totalPrintWidth + columnWidth[i];
		// The columns are then stretched or shrunk to fill the whole imageable width. For example,
		// with 540 pt of room and 600 pt of natural width, the scale is 0.9.
		double scale = pageformat.getImageableWidth() / totalPrintWidth;

		// The position for each column
		int[] columnPosition = new int[columnWidth.length];
		columnPosition[0] = 0; // set first position
		// Set all positions
		for (int j = 1; j < columnPosition.length; j++) {
			columnPosition[j] = (int) (columnWidth[j - 1] * scale + columnPosition[j - 1] );	
		}		
	
		// display header columns
		if(reportType.toUpperCase().indexOf("ETHNIC") > -1){
			printingLineY = 90;
		}else{
			printingLineY = 80;
		}
		for (int x = 0; x < columnCount; x++) {
			g2d.drawString(columnName[x], columnPosition[x], printingLineY);
		}
	
		// DATA
		g2d.setPaint(Color.black);
	
		int position = 0;
		int linePosition = printingLineY + 18; //position printing line after printing headers

		int pageBreak=0;//---used to check for when to stop printing
		// Page 0 always starts at row 0. Later pages work out their first row either by replaying
		// the break logic or by simple multiplication.
		if(thisPage>=1){
			int skipPages=0;
			
			int r=0;
			int rowsCount=0;
			printBreak="";//reset to blank for next page
			if(doPageBreak){
				// This replays the row layout from the top, using the same two rules as the
				// printing loop: a new page whenever the break-column value changes, and a new
				// page after MAX_ROW_COUNT rows within one value. When skipPages reaches thisPage,
				// r is the first row of this page.
				for(r=0;r<rowCount;r++){
					//---look at the break point value and skip until we get to it.
					if(!table.getValueAt(r,breakColumn).toString().equals(printBreak)){
						if(printBreak.equals("")){//---set the printBreak
							printBreak=table.getValueAt(r,breakColumn).toString();
							rowsCount++;
						}else{
							skipPages++;
							if(skipPages==thisPage){
								rowsCount=1;
								break;
							}else{
								printBreak=table.getValueAt(r,breakColumn).toString();//---set the printBreak
								rowsCount=1;
							}
						}
					}else{
						rowsCount++;
						// A single break value can run longer than one page; in that case it
						// spills onto further pages, each still counting toward skipPages.
						if(rowsCount>MAX_ROW_COUNT){
							skipPages++;
							if(skipPages==thisPage){
								rowsCount=1;
								break;
							}else{
								rowsCount=1;
							}
						}
					}
					
				}
				
				counter=r;
			}else{
				//---count will be the earliest row number to print for that specific page	
				counter=MAX_ROW_COUNT*(thisPage);
			}
		}else{
			counter=0;
		}
	
		StringBuffer string = new StringBuffer();
		
		
		
		// This reads the row at counter, so counter must be a valid row index. If the table is
		// empty, or the replay loop runs past the last row, this throws.
		printBreak=table.getValueAt(counter,breakColumn).toString();
		
		
		System.out.println("printBreak = "+printBreak+" this page "+thisPage);
		System.out.println("counter= "+counter);
		
		
		int r=0;
		
		// pageBreak counts rows placed on this page. With page breaks enabled, printing also stops
		// at the first row whose break value differs from the one at counter.
		for (r = counter; r < rowCount; r++) {
			
			pageBreak++;
			//---stop once the page holds MAX_ROW_COUNT rows
			if (pageBreak>MAX_ROW_COUNT) break;
			
			if(doPageBreak){
				if(!table.getValueAt(r,breakColumn).toString().equals(printBreak)){
					if(!printBreak.equals(""))
						break;
					else
						printBreak=table.getValueAt(r,breakColumn).toString();
				}
			}
		  //values will already be set
			for (int c = 0; c < columnCount; c++) {
			  string.delete(0, string.length());
				string.append(table.getValueAt(r, c).toString().trim());
				// trim end of string if necessary to avoid column intrusion
				// if the strings length is bigger the size of the print width of the column, then subtract a letter
				while (((fm.stringWidth(string.toString().trim())  * scale) - fm.stringWidth("XX")) > ((c<columnCount-1)?columnPosition[c+1]:(int) pageformat.getImageableWidth()) - columnPosition[c]) {
					string.delete(string.toString().length() - 1, string.toString().length());
				}
				g2d.drawString(string.toString().trim(), columnPosition[c], linePosition);
			}
			// Even rows, except the last row of the table, get a gray band drawn just below their
			// baseline as a stripe.
			if (r % 2 == 0 && r < rowCount - 1) {
				g2d.setPaint(gray);
				g2d.fillRect(0, linePosition + 2, (int) pageformat.getImageableWidth(), 10);
				g2d.setPaint(Color.black);
			}
		 	linePosition = linePosition + 10;
		}
		
		// counter is overwritten on every page and is recomputed from thisPage on the next call,
		// so its value carried between calls is not relied on.
		counter=r;
		//---draw boxes for ethnic stuff
		if(reportType.toUpperCase().indexOf("ETHNIC")>-1){
			printingLineY = 80;
			int heightOfRect=0;
			// When the table has MAX_ROW_COUNT rows or more, the height stays 0 and the boxes are
			// drawn flat.
			if(table.getRowCount()<MAX_ROW_COUNT)
				heightOfRect=(table.getRowCount()+3)*10;
			
			String[] ethnicHeaders={"WHITE","BLACK", "HISPANIC", "ASIAN","AMER. INDIAN","UNKNOWN","TOTALS"};
			int headerInc=0;
			for(int j=1;j<columnPosition.length;j++){
				// Indexes 1, 5, 9, 13, 17 and 21 each start a group of four columns. Each group is
				// boxed up to column j+4, so the table needs more than 25 columns when this runs.
				if((j==1)||(j==5)||(j==9)||(j==13)||(j==17)||(j==21)){
					//---this code is for five columns, grouping them together and etc.
					g2d.drawRoundRect(columnPosition[j]-2,printingLineY-8,columnPosition[j+4]-columnPosition[j]-3,heightOfRect,10,10);//---less 3 height
					g2d.drawString(ethnicHeaders[headerInc], (columnPosition[j]-2+((columnPosition[j+4]-columnPosition[j]-2)/2)-(fm.stringWidth(ethnicHeaders[headerInc])/2)), printingLineY);
					headerInc++;
				}else if(j==25){
					g2d.drawRoundRect(columnPosition[j]-2,printingLineY-8,columnPosition[j+3]-columnPosition[j]+columnWidth[columnWidth.length-1]+8,heightOfRect,10,10);
					g2d.drawString(ethnicHeaders[headerInc], (int) (columnPosition[j]-1+(((columnPosition[j+3]-columnPosition[j])+(columnWidth[columnWidth.length-1])*scale)/2)-(fm.stringWidth(ethnicHeaders[headerInc])/2)), printingLineY);
				}
			}
			
		}
	  
	  // Page numbers start at 0, so a 3-page job has indexes 0, 1 and 2. Any index that reaches
	  // pageCount returns 1, which is Printable.NO_SUCH_PAGE.
	  if(thisPage >= pageCount)
	  	return 1;
	    
	  return PAGE_EXISTS;
	}
	
	public String currentSystemDate() {
		SimpleDateFormat dateform;
		String dateformat;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		// The time is pushed 3 seconds ahead before formatting to minutes.
		realDate.add(Calendar.SECOND, 3);
		dateform = new SimpleDateFormat();
		dateformat = "EEEE, MMMM dd, yyyy 'at' HH:mm";
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	
	}	

}
	
	//----
	//----SHOW the user the print dialog
	private String showChoice(){
		// The dialog is modal, so setVisible blocks until it is hidden. answer holds whatever the
		// buttons set; it is reset to "" when the dialog is built, but not when it is reused.
		if(choice == null){
			choice = new Choice();	
		}
		choice.setVisible(true);
		return answer;
	}
	
	//----CLASS for user dialog box prompt "PRINT TO WHERE?"
	private class Choice extends JDialog implements ActionListener,MouseListener {
		private String[] names = {	"Send to Printer","Save as tab delimited file","Cancel Print Job"};
		private JButton[] buttons_array=new JButton[names.length];
		private JPanel main_pnl=new JPanel();
		private Dimension dim=new Dimension(200,30);
		private Color panelColor = new Color(102,153,153);
		private Color mediumGreen = new Color(108,255,146);
		private Color yellowColor = new Color(250,251,206);
		private Choice myself=null;
		public Choice() {
			super((JFrame) null,"Choose output format",true);
			// The window close button does nothing; the dialog closes only through its buttons.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setResizable(false);

			main_pnl.setLayout(new GridLayout(buttons_array.length ,1,5,5));
			main_pnl.setBackground(panelColor);
			main_pnl.setBorder(BorderFactory.createEmptyBorder(15,20,15,20));
			
			getContentPane().setLayout(new GridLayout(0,1,10,10));
			getContentPane().setBackground(panelColor);
			
			answer="";
			myself=this;
			
			init();
			pack();
			
			Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
			Dimension size=getSize();
			setBounds((screenSize.width-size.width)/2,(screenSize.height-size.height)/2,size.width,size.height);

			}
		private void init(){
			for(int i=0;i<buttons_array.length;i++){
				JPanel tmp=new JPanel(new FlowLayout(FlowLayout.CENTER,1,1));
				buttons_array[i]=new JButton(names[i]);
				buttons_array[i].setBackground(yellowColor);
				buttons_array[i].setFocusPainted(false);
				buttons_array[i].setPreferredSize(dim);
				buttons_array[i].addActionListener(this);
				buttons_array[i].addMouseListener(this);
				buttons_array[i].setActionCommand(names[i]);
				tmp.add(buttons_array[i]);
				main_pnl.add(tmp);
			}
			getContentPane().add(main_pnl);
		}
		public void mouseEntered(MouseEvent e){
			if(e.getComponent() instanceof JButton)	
				((JButton)e.getComponent()).setBackground(mediumGreen);
		}
		public void mouseExited(MouseEvent e){
			if(e.getComponent() instanceof JButton)
				((JButton)e.getComponent()).setBackground(yellowColor);
		}
		public void mouseReleased(MouseEvent e){
		}
		public void mousePressed(MouseEvent e){
		}
		public void mouseClicked(MouseEvent e){
		}
		public void actionPerformed(ActionEvent e) {
			String command = e.getActionCommand();
			if(command.equals("Send to Printer")){
				answer="print";
			}else if(command.equals("Save as tab delimited file")){
				seRedExport redBox= new seRedExport(myself);
				if(redBox.proceedB){
					answer="file";
					toFile();
				}else{//abort
					answer="nothing";
				}
			}else if(command.equals("Cancel Print Job")){
				answer="quit";
			}
			// "nothing" means the export prompt was backed out of; the dialog then stays open so
			// the user can choose again.
			if(!answer.equals("nothing")){//do this only if proceed
				myself.setVisible(false);
				myself.dispose();
			}
		}
		
		public void toFile(){
	
	//---build the columns and rows separated by tabs--------------------------------------------------------------------------------------------------------
	//---get the name of and set an outputfile
	BufferedWriter outPutFile=null;
	
	
	JFileChooser chooser = new JFileChooser();
	chooser.setDialogTitle("Choose where to save the tab delimited file...");
	// The current directory is derived from a file name, so this resolves against the working
	// directory.
	chooser.setCurrentDirectory(new File("defaultFile.exp"));
	chooser.setSelectedFile(new File("tab.txt"));
	chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	
	int result = chooser.showSaveDialog(myself);
	if (result == JFileChooser.APPROVE_OPTION){
		try{
			// FileWriter creates or truncates the file itself, so the createNewFile call after it
			// finds the file already present.
			FileWriter myFile=new FileWriter(chooser.getSelectedFile().getPath());
			
			File outPut=new File(chooser.getSelectedFile().getPath());
			outPut.createNewFile();
			if(!outPut.isFile()){
				if(debug)System.out.println("Alert...FILE EXPORT FAILED");
				JOptionPane.showMessageDialog(null, "Create New File Error", "Failed to create tab delimited export file!", JOptionPane.ERROR_MESSAGE);
			}
			outPutFile=new BufferedWriter(myFile);
		}catch(IOException ex){
			if(debug) System.out.println("IOException: " + ex);
			JOptionPane.showMessageDialog(null, "Failed to open tab delimited export file!\n" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}
	 
		
	 	//---write the headers
		StringBuffer buffer=new StringBuffer();
		for(int i=0;i<table.getColumnCount();i++){
			//---column headers
			buffer.append("\""+table.getColumnName(i).toString().trim()+"\"\t");
		}
		try{
			outPutFile.write(buffer.toString().trim());	
			outPutFile.newLine();
		}catch(IOException io) {
			System.out.println("write error: " + io);//file write error
		}
		//---write the rows
		for(int r=0;r<table.getRowCount();r++){
			// This clears the line buffer before each row. Null cells become an empty field, and
			// only the final trailing tab is dropped when the line is written.
			buffer.delete(0,(buffer.length()+1));
			for(int c=0;c<table.getColumnCount();c++){
				if(table.getValueAt(r,c)==null){
					buffer.append("\t");
				}else{
					buffer.append("\""+table.getValueAt(r,c).toString().trim()+"\"\t");
				}
				
			}
			try{
			 	outPutFile.write(buffer.length()>0?buffer.substring(0,buffer.length()-1):"");
				outPutFile.newLine();
			}catch(IOException io) {
				System.out.println("write error: " + io);//file write error
			}
		}
		
		try{
	 		outPutFile.close();
	 	}catch(IOException io){
		 	System.out.println("outPutFile.close() error: " + io);
	 	}

	}
	 	//---end build the columns and rows separated by tabs----------------------------------------------------------------------------------------------
	}
	}
	//----END CLASS for user dialog box prompt "PRINT TO WHERE?"
	
	}
