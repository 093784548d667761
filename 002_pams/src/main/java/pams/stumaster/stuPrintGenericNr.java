/*
 * Prints a not-reported totals table from a caller's JTable in landscape, in 40-row pages under a
 * session and as-of-date heading. The constructor opens a Statement and shows a small copies
 * dialog. Its PRINT button clears printModel and refills it from the source table's seven columns
 * through copyTableToModel, which pads the rows to a multiple of 40. FullPrintJob then runs one
 * single-page PrinterJob for each 40-row page of each copy. Each job's print callback calls
 * drawShapes, which draws rows startRow to startRow+39 as fixed-width Courier text with vertical
 * column rules, so the shared startRow field selects the page. The class also holds date, tool-tip
 * and string-padding helpers.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/* This Prints the not reported totals
 */
public class stuPrintGenericNr
                        extends JPanel
						implements Runnable, Printable, ActionListener{
	static final Color bg = Color.white;
	static final Color fg = Color.black;
	static final Color red = Color.red;
	static final Color white = Color.white;

	/**
	 * Stroke widths in drawing units; drawShapes sets thinStroke before drawing its text and
	 * column rules.
	 */
	static final BasicStroke thinStroke = new BasicStroke(.5f);
	static final BasicStroke stroke = new BasicStroke(1.0f);
	static final BasicStroke wideStroke = new BasicStroke(1.5f);
	
	static final float dash1[] = {10.0f};

	/**
	 * Dashed one-unit stroke with a ten-unit on/off pattern that starts at phase zero.
	 */
	static final BasicStroke dashed = new BasicStroke(1.0f,
			                              BasicStroke.CAP_BUTT,
										  BasicStroke.JOIN_MITER,
										  10.0f, dash1, 0.0f);
	
	// class data members
	public static Component c;
	
	// constructor data members
	private String schoolName = "";
	private String AsOfDate = "";
	private String schoolYear = "";
	
	private Master master = null;
	
	/**
	 * The seven titles match, in order, source columns 0 to 6 read by copyTableToModel and the
	 * indexes used by getWidth and getColWidth.
	 */
	private String[] HeadersArray = { "Dist","Site","Code/Name","NR","PP","EV","AE"};
	/**
	 * Holds the rows actually printed, padded with blank rows; the PRINT button clears it before
	 * refilling it, and drawShapes reads it.
	 */
	private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
	private JTable printTable = null;
	private Vector memVector = null;
	
	// utility data members
	private Color lightBlueColor = new Color(204,255,255);
	public Color panelbg = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);

	/**
	 * Copies entry shown in the setup dialog; FullPrintJob parses its text field as the number of
	 * copies.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
	
	private int FirstDay = 1;

	private Statement stmt = null;
	private ResultSet  resEmpsubRS = null;
	private manualReader createCombo = new manualReader();

	private int[] morningArray;
	private int[] eveningArray;
	
	private datatabDB datatab = null; // wait to init'ed

	private boolean doubleSpace = false;
	
	private int maxSize = 0;
	private int mTotal, eTotal, total;
	
	private String printString = "";

	/**
	 * FullPrintJob sets PageCount to 1 and adds one for each further page, counting across all
	 * copies.
	 */
	private int PageCount, maxRow;
	
	// Dialog data members
	private JDialog contactDialog = null;
	
	// print dialog data memebers
	private JDialog PrintSetup = null;
	
	private JTextField dateT = new JTextField();
	private JTextField phoneT = new JTextField();
	
	private JCheckBox disYes = new JCheckBox("YES");
	private JCheckBox disNo = new JCheckBox("NO");
	
	private String[] TitleArray;
	
	/**
	 * Index of the first printModel row that drawShapes draws; FullPrintJob sets it before each
	 * print call, and that choice selects the page.
	 */
	private int startRow = 0;
	private int VectorSize = 0;

	private int removeCount = 0;

	/**
	 * Grows by one per 40-row page each time copyTableToModel runs and is never reset in this
	 * class.
	 */
	private int PassCount = 0;
	
	// constructor
	public stuPrintGenericNr( Master m, String AsOfDateS, String Year,
			                 JTable table, Vector stuV, String criteria){
		
		master = m;
		memVector = stuV;
		
		printTable = table;
		AsOfDate = AsOfDateS;
		schoolYear = Year;
		printString = criteria;
		
		try {
		    this.stmt = PAMSFrame.getConnection().createStatement();
		    
		} catch (SQLException ex) {
	    	// On failure each chained SQLException message is printed, stmt stays null and
	    	// construction still goes on to show the dialog.
	    	while (ex != null) {
	    		String message = "SQL Exception: " + ex.getMessage ();
	    		ex = ex.getNextException ();
	    		System.out.println(message);
	    	}
	    }// end try catch		     
	    SetupDialog();
	}
	
	// misc methods
	public void copyToPrint(){
		copyTableToModel(1);
	}
	
	/**
	 * index is not read. Each source row becomes seven strings through getSlot, and then blank
	 * rows fill the last page up to 40. With 45 rows, one pass of the while loop leaves rowcount
	 * at 5, end is 34, and 35 blank rows are added for 80 in all. With 10 rows, 30 blank rows are
	 * added. With exactly 40 rows, rowcount drops to 0 and 40 blank rows are added.
	 */
	public void copyTableToModel(int index){
		int rowcount = 0;
		int newCount = 0;
		int lastRow = printTable.getRowCount();
		boolean pass = true;
				
		for(int j = 0 ; j < lastRow; j++){
			pass = true;
			
			Object[] Row = { getSlot(printTable,j,0),
					         getSlot(printTable,j,1),
					         getSlot(printTable,j,2),
					         getSlot(printTable,j,3),
					         getSlot(printTable,j,4),
					         getSlot(printTable,j,5),
					         getSlot(printTable,j,6) };	
			
			
			printModel.addRow(Row);
		    rowcount++;					
			pass = false;
		}
		
		// With no source rows nothing is padded, so the model stays empty.
		if (rowcount <= 0) return;
	
		PassCount++;
		
		// Leaves rowcount as the number of rows on the last page, from 0 to 39, and counts one
		// pass for each full page removed.
		while(rowcount > 39){
			newCount++;
			rowcount = rowcount - 40;
			PassCount++;
		}
		
		// pad the last page with blank rows
		int end = 39 - rowcount;
		
		// Runs end+1 times, which is 40 - rowcount blank rows, so the model length becomes a
		// multiple of 40.
		for(; end > -1; end--){
			Object[] Row = { " ", " ", " ", " ", " ", " ", " " };
			printModel.addRow(Row); 
		}	
	}
	
	/**
	 * Hands any component to miscPrintStudentRoll; it does not use this object's table or model.
	 */
	public static void printComponent(Component c) {
		( new miscPrintStudentRoll(c) ).print();
    }
	
	public void run(){		
		SetupDialog();
	}
	
	/**
	 * Returns the trimmed text of a cell. A null cell makes toString throw, and the catch then
	 * leaves the empty initial value.
	 */
	private String getSlot(JTable tempTable, int row, int col){
		String slotValue = "";
		
		try{
			slotValue = tempTable.getValueAt(row, col).toString();
		
			if((slotValue.length() >= 1) ){
				slotValue = slotValue.trim();
			}else{
				slotValue = "";
			}
		}catch(NullPointerException npe){
		}
		return slotValue;
	}
	
	/**
	 * Prints with no dialog. The job has a single page, drawn from the current startRow, and
	 * printer errors are only logged.
	 */
	public void print(){
	    PrinterJob printJob = PrinterJob.getPrinterJob();

   		PageFormat format = new PageFormat();
	    format.setOrientation(PageFormat.LANDSCAPE);
	    printJob.setPrintable(this,format);

	    try {
	    	printJob.print();
		} catch(Exception ex) {
	    	ex.printStackTrace();
		}
	}
	
	/**
	 * Builds and shows the modeless copies dialog with the count preset to 01. show returns at
	 * once, so attaching the PRINT listener afterwards still takes effect before any press.
	 */
	public void SetupDialog(){
		this.PrintSetup = new JDialog();
		this.PrintSetup.getContentPane().setLayout(new BorderLayout());
		this.PrintSetup.setTitle("NOT REPORTED TOTALS PRINTING SETUP");
		
		// setup the copy field
		this.PrintCopies.currentTextField.setText("   01");
		this.PrintCopies.MinuteCount = 1;
		this.PrintCopies.HourCount = 0;
		
        JPanel TopPanel = new JPanel();
		// With a null layout, the label and counter are placed by the absolute bounds set below.
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);
		
		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ",
				"Enter The Number of Copies You Wish To Print",true, false);
		
		int y = 5;
		
		CopiesLabel.setBounds(0,y,70,17);
		this.PrintCopies.setBounds(70,y-3,80,25);
		
		TopPanel.add(CopiesLabel);
		TopPanel.add(this.PrintCopies);
		
		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);
		
		PAMSKeyButton PrintButton = new PAMSKeyButton(
						 "     PRINT     ",KeyEvent.VK_ENTER,"Prints a ");
		ButtonPanel.add(PrintButton); 
			
	    this.PrintSetup.getContentPane().setBackground(panelbg);
	    this.PrintSetup.getContentPane().add(TopPanel,BorderLayout.CENTER);
	    this.PrintSetup.getContentPane().add(ButtonPanel,BorderLayout.SOUTH);
	    this.PrintSetup.setBounds(450, 300, 250, 90);
	    this.PrintSetup.show();
	    
	    PrintButton.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent ae ){
	    		
	    		// Clearing first stops a second press from appending the table to rows already
	    		// copied.
	    		printModel.setRowCount(0);
	    		copyToPrint();
	    		
	    		FullPrintJob();
	    		PrintSetup.dispose();
	    	}
	    });	
	}

	
	/**
	 * Prints through the platform print dialog, and only if the user confirms it; only JButton
	 * sources trigger it.
	 */
	public void actionPerformed(ActionEvent e){
		
		if (e.getSource() instanceof JButton)
		{
		    PrinterJob printJob = PrinterJob.getPrinterJob();

	   		PageFormat format = new PageFormat();
		    format.setOrientation(PageFormat.LANDSCAPE);
		    printJob.setPrintable(this,format);
		    if (printJob.printDialog()) {
		    	try {
		    		printJob.print();
		    	} catch(Exception ex) {
		    		ex.printStackTrace();
		    	}
		    }
		}
	}
		
	/**
	 * On screen the panel draws the same content as a printed page, using the current model and
	 * startRow.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		
		drawShapes(g2);
	}

	/**
	 * Draws one page: the criteria line, the heading, the column titles and an underline, then up
	 * to 40 model rows from startRow spaced 10 units apart, then six vertical rules between the
	 * seven columns. With 40 rows, the first row sits at y 123, the last at 513, and the rules run
	 * from y 100 down to 518.
	 */
	public void drawShapes(Graphics2D g2){
		String Space = "     ";
		
		String Report = "";
		String Header = "";

		g2.setPaint(Color.black);
		g2.setStroke(thinStroke);
		
		System.out.println("setting up print object");
		
		
		// The title depends on the whole model, not on startRow. Because copyTableToModel pads any
		// non-empty model to at least 40 rows, the CONTINUED title appears only for a model of
		// fewer than 40 rows.
		if((printModel.getRowCount() > 39)){
			Header = CutLineC("SESSION: "+schoolYear+"    As of Date: "+ 
					   AsOfDate+ "       " + " NOT REPORTED COUNT SUMMARY ",75) + "  "+
					  "RUN DATE: "+getLDate();
		}
		else {
			Header = CutLineC("SESSION: "+schoolYear+"    As of Date: "+ 
					  AsOfDate+ "       " + "CONTINUED NOT REPORTED COUNT SUMMARY ",35) + "    "+
					  "RUN DATE: "+getLDate();			
		}

				
		int y = 90;
		int added = 60;

		// The criteria text in bold 8-point sits 10 units above the heading, and both start at x
		// 80.
		g2.setFont(new Font("Times", Font.BOLD, 8));						
		g2.drawString( printString, added + 20, y - 10 );
		
		g2.setFont(new Font("Times", Font.PLAIN, 10));
		
		g2.drawString(Header,added + 20,y);
		y = y + 16;
				
		int x = 0;

        // A monospaced font lets the character widths from getWidth line up as columns.
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));

		int maxCol = this.printModel.getColumnCount();
		
		String Row = "DIST SITE     CODE/NAME                  NR  PP   EV  AE  ";
		
		g2.drawString(Row, added + 14, y);
		
		y = y + 2;
		
		// CopyChar returns the first underscore plus 139 copies, so the underline is 140
		// characters long.
		Row = CopyChar("_",139);
		
		g2.drawString(Row, added + 12, y);
		
		y = y + 15;
		
		Object Temp = null;
		
		int add = 40;
		
		// A model under 39 rows draws only its own rows; at 39 rows or more the loop spans 40
		// indices from startRow.
		if(printModel.getRowCount() < 39){
			add = printModel.getRowCount();
		}

		for(int k = startRow; k < (startRow + add); k++){
			
			Row = "";
			
			for(int m = 0; m < maxCol; m++){
				try{
							
					if( ( k <= printModel.getRowCount() ) && ( m <= printModel.getColumnCount())){
						Temp = printModel.getValueAt(k, m);
					}
					
					else{
						Temp = "";
					}
				}catch(NullPointerException npe ){
					Temp = " ";
				}
			
								
					if( Temp != null){
						// Each cell is trimmed, left-aligned and padded or cut to its width from
						// getWidth, then followed by one space; a null cell becomes blanks of that
						// width.
						Row += CutLineR( Temp.toString().trim(),this.getWidth(m) )+ " ";
					}
					else{
						Row += CutLineR(" ",this.getWidth(m) ) + " ";
					}			
				}
						
			g2.drawString(Row, added + 14, y);
				
			y = y + 10;
		}
		
		x = 25;
		
		// Rule positions are running sums of getColWidth starting at 25, giving 34, 59, 209, 229,
		// 249 and 269 before the 60-unit margin is added; getColWidth(6) is never used here.
		for(int m = 0; m < maxCol - 1; m++ ){
			
			x = x + getColWidth(m);
			
			g2.drawLine( added + x , 100, added + x , (y -5) );

		}		
	}
	
	/**
	 * Character widths of the printed columns. Any other index gives 0, so CutLineR returns an
	 * empty string and only the separating space is printed. These counts are not derived from
	 * getColWidth, so changing one does not move the other.
	 */
	private int getWidth(int Column ){
		int width = 0; 
		
		switch (Column){
				case 0:
					width = 4;
					break;
				case 1:
					width = 4;
					break;
				case 2:
					width = 30;
					break;
				case 3:
					width = 3;
					break;
				case 4:
					width = 4;
					break;
				case 5:
					width = 3;
					break;				
				case 6:
					width = 3;
					break;				
					default:
					break;
			}
		
		return width;
	}
	
	/**
	 * Spacing in drawing units between the vertical rules in drawShapes; it is used only for the
	 * lines, not for placing text.
	 */
	private int getColWidth( int Column ){
		int width = 0;
		
		switch (Column){			
			case 0:
				width =  9;
				break;
			case 1: 
				width =  25;
				break;
			case 2:
				width =  150;
				break;
			case 3:
				width =  20;
				break;
			case 4:
				width =  20;
				break;
			case 5:
				width =  20;
				break;				
			case 6:
				width =  20;
				break;				
				default:
				break;
		}
		
		return width;
	}
	
	/**
	 * Day count for a 1-based month; an unknown month keeps the default of 28. February gets 29
	 * for any myYear divisible by 4, which is the only leap test applied.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear){
		int returnlastDay = 28;
		
		switch (myMonth){
		case 1:
			returnlastDay = 31;
			break;
		case 2:
			returnlastDay = 28;
			break;
		case 3:
			returnlastDay = 31;
			break;
		case 4:
			returnlastDay = 30;
			break;
		case 5:
			returnlastDay = 31;
			break;	
		case 6:
			returnlastDay = 30;
			break;
		case 7:
			returnlastDay = 31;
			break;
		case 8:
			returnlastDay = 31;
			break;	
		case 9:
			returnlastDay = 30;
			break;
		case 10:
			returnlastDay = 31;
			break;
		case 11:
			returnlastDay = 30;
			break;	
		case 12:
			returnlastDay = 31;
			break;		
		}
		
		if((myYear % 4 == 0) && (myMonth == 2)){
			returnlastDay = 29;	
		}		
		return returnlastDay;
	}
		
	/**
	 * Reports only page index 0, so each PrinterJob prints one page showing rows from startRow;
	 * further pages come from further jobs in FullPrintJob.
	 */
	public int print(Graphics g, PageFormat pf, int pi) 
	                     throws PrinterException{
		
		if (pi >= 1) {
			return Printable.NO_SUCH_PAGE;
		}

		drawShapes((Graphics2D)g);
		return Printable.PAGE_EXISTS;
	}
		
	/**
	 * Switches double buffering off for the RepaintManager that serves c; enableDoubleBuffering
	 * switches it back on.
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
	 * Opens a window showing a miscPrintStudentRoll built from the static field c; closing the
	 * frame exits the JVM.
	 */
	public static void main(String s[]) {
		WindowListener l = new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
	
			public void windowClosed(WindowEvent e) {
				System.exit(0);
			}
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
	 * Builds a tool tip for a database field name, fetching the datatabDB once from the master's
	 * code reader and caching it in datatab. A field X whose tip is Y gives Y-X. A missing reader,
	 * a failed fetch or a null tip gives No tip available-X, and an error inside getToolTip gives
	 * the generic message.
	 */
	public String assignToolTip(String dbField){
		String tip = "";
		
		if(dbField == null){
			return tip;
		}
		
		if( this.master.getCodeReader() == null){
			tip = "No tip available-" + dbField;
			return tip;
		}
		
		if(this.datatab == null){
			try{
				// A failed fetch leaves datatab null, so the next call tries again.
				this.datatab = this.master.getCodeReader().getDataTabDB();	
			}catch(Exception e){
				this.master.addError("Course Editor assignToolTip:"+e);
				this.master.SpitErrors();
				tip = "No tip available-" + dbField;
				
				return tip;
			}
		}
		
		try{
			
			tip = this.datatab.getToolTip(dbField);
			
			if(tip != null){
				tip += "-"+dbField;
			}
			else{
				tip = "No tip available-" + dbField;				
			}
		}catch(Exception exc){
			tip = "No tip currently available.";
		}
		
		return tip;
	}
	/**
	 * Formats the current local time moved 3 seconds ahead as MM/dd/yyyy followed by a 12-hour
	 * hh:mm:ss with no AM/PM marker. The time pattern's own spaces put two spaces between date and
	 * time and leave a trailing space.
	 */
	private String getLDate(){
		
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		Calendar realDate = new GregorianCalendar();
		
		realDate.add(Calendar.SECOND,3);
		
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		
		repdate = currdate + " " + currtime;
				
		return repdate;
	}	
	
		/**
		 * On a Monday this returns today unchanged; otherwise it steps back at most six days, and
		 * the time of day is kept.
		 */
		private Calendar getLastMonday(){
			//this call will produce the system's local time
			Calendar today = new GregorianCalendar();
	
			//Loops through and finds the day of week with a value of 2
			//This is Monday.
	
			for(int day = today.get(Calendar.DAY_OF_WEEK);
				(day!=2);
				day=today.get(Calendar.DAY_OF_WEEK))
	   	    today.add(Calendar.DAY_OF_MONTH,-1);
	
			return today;
		}
	
		/**
		 * Rewrites a date field in place. Six characters are split 2/2/2, and eight characters
		 * with no slash are split 2/2/4, into month/day/year joined by slashes. The text then
		 * passes through GetADate, FormatDate and MiscFunctions.makeDate, and the result replaces
		 * the field's text. Input of any other length goes on unchanged.
		 */
		public void showDate(JTextField datetxt){
			String curDateStr = datetxt.getText();
			
			if(curDateStr.length() == 6){
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,6);
				
				curDateStr = month + "/" + day + "/" + year;
			}
			
			else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,8);
				
				curDateStr = month + "/" + day + "/" + year;
			}
			
			if( curDateStr != null){
				curDateStr = curDateStr.trim();
			}
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
			SimpleDateFormat formatter2 =new SimpleDateFormat("yyyy-MM-dd");
			
			GetADate newDate = new GetADate(curDateStr);
			
			String newDateStr = newDate.UsersInputDate;
			
			if(newDateStr == null){
				newDateStr = "";
			}
			
			FormatDate fd = new FormatDate(newDateStr);
			
			String formDateStr = fd.returnFormattedDate;
	
			String finDateStr = MiscFunctions.makeDate(
					   formDateStr, "/", 11, 8,  9);
	
			datetxt.setText(finDateStr);
		}
		
		// prints the requested number of copies, one page per 40 rows
		private void FullPrintJob(){
			int times = 2;
			int k = 0;
			String tempCopies = this.PrintCopies.currentTextField.getText().trim(); 
			// times is one more than the copies count because the loop starts at 1, so the trimmed
			// "01" gives one pass. Copies text that is not an integer makes parseInt throw
			// NumberFormatException before any page prints.
			times = Integer.parseInt(tempCopies) + 1;
						
			PageCount = 1;
			
			for(int p = 1; p < times; p++){
				
				// Each copy restarts at row 0 and prints its first page before checking for more,
				// so even an empty model prints one page with the heading.
				k = printModel.getRowCount();
				startRow = 0;
				
				print();
				
				// Each printed page takes 40 from k, as startRow moves on by 40, so one page is
				// printed for each of the 40-row pages that copyTableToModel pads to.
				k = k - 40;
				
				// With 80 rows, the first page prints rows 0-39 and k becomes 40. One more page
				// then prints from row 40, k becomes 0, and the copy ends.
				while(k > 39){
					PageCount++;
					startRow = startRow + 40;
					print();
					k = k - 40;
				}					
			}
							
		}
		/**
		 * Returns valueS followed by countCopies more copies of it, which is countCopies + 1
		 * repetitions; with 0 it returns the input unchanged.
		 */
		private String CopyChar(String valueS, int countCopies){
			
			String oldValueS = valueS;
			
			for(int i = 0; i < countCopies; i++){
				valueS += oldValueS;
			}
			return valueS;
		}
		
		/**
		 * Left-aligns the text: trims it, then pads with trailing spaces to cut characters or
		 * keeps only the first cut characters. AB with cut 4 gives AB plus two spaces, and ABCDEF
		 * with cut 3 gives ABC.
		 */
		private String CutLineR(String valueS, int cut){
			
			valueS = valueS.trim();
			
			int length = valueS.length();
			
			
			for(int i = 0; i < (cut - length); i++){
				valueS += " ";
			}
			
			if(valueS.length() > cut){
				valueS = valueS.substring(0,cut);
			}
			return valueS;
		}
		
		/**
		 * Right-aligning counterpart of CutLineR: padding goes in front, but over-long text still
		 * keeps its first cut characters.
		 */
		private String CutLineL(String valueS, int cut){
			
			valueS = valueS.trim();
			
			int length = valueS.length();
			
			for(int i = 0; i < (cut - length); i++){
				valueS = " " + valueS;
			}
			
			if(valueS.length() > cut){
				valueS = valueS.substring(0,cut);
			}
			return valueS;
		}
		
	/**
	 * Centres the text: i rises by 2 per pass and each pass adds one space on both sides, so a gap
	 * d adds (d+1)/2 spaces per side, rounded down. An odd gap overshoots by one, and the final
	 * substring drops the last trailing space: 5 characters with cut 8 take two passes, reach 9
	 * characters and are cut to 8. Longer text loses its end, so a long year or date in the
	 * heading can clip the title.
	 */
	private String CutLineC(String valueS, int cut){
			
			valueS = valueS.trim();
			
			int length = valueS.length();
			
			for(int i = 0; i < (cut - length); i++,i++){
				valueS = " " + valueS + " ";
			}
			
			if(valueS.length() > cut){
				valueS = valueS.substring(0,cut);
			}
			return valueS;
			
		}	
}
