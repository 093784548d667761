/*
 * Prints a 25-column count summary from a caller-supplied JTable, in landscape at 40 rows a page.
 * The constructor stores the table, the dates and a criteria line, then opens a small setup dialog
 * where the user picks a number of copies. Pressing PRINT clears printModel, copies the table into
 * it padded to a multiple of 40 rows, and calls FullPrintJob. FullPrintJob moves startRow through
 * the model in 40-row steps and sends a separate one-page PrinterJob for each step and copy,
 * because the Printable callback only answers page 0 and drawShapes draws from startRow. The same
 * drawShapes also paints the panel on screen.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

/**
 * Acts as a JPanel so the page can be painted on screen, as a Printable for PrinterJob, and as an
 * ActionListener that offers a print-dialog route.
 */
public class stuPrintGeneric extends JPanel implements Runnable, Printable,ActionListener
{

	static final Color bg = Color.white;
	static final Color fg = Color.black;
	static final Color red = Color.red;
	static final Color white = Color.white;
	
	static final BasicStroke thinStroke = new BasicStroke(0.5f);
	static final BasicStroke stroke = new BasicStroke(1.0f);
	static final BasicStroke wideStroke = new BasicStroke(1.5f);
	static final float dash1[] = {10.0f};
	static final BasicStroke dashed = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0f,dash1,0.0f);
	/**
	 * main passes this static component to miscPrintStudentRoll; nothing in this class assigns it.
	 */
	public static java.awt.Component c;

	
	private String schoolName = "";
	private String AsOfDate = "";
	private String schoolYear = "";
	private Master master = null;
	/**
	 * These 25 names fix printModel's column count, which drawShapes uses as maxCol and which the
	 * 25-cell rows built in copyTableToModel must match.
	 */
	private String[]HeadersArray = {"Dist","Site","Code/Name","inf","PreSch","K","1","2","3","4","5","6","7","8","9","10","11","12","Oth","35","MFP","PreK","ETot","NtRp","GTot"};
	private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
	private JTable printTable = null;
	private Vector memVector = null;
	/**
	 * Holds the criteria text, drawn in bold above the page header.
	 */
	private String printString = "";
	
	public stuPrintGeneric(Master m, String AsOfDateS, String Year, JTable table,Vector stuV, String criteria)
	{
		// prints the 25-column count summary held in the given table
		master = m;
		memVector = stuV;
		printTable = table;
		AsOfDate = AsOfDateS;
		schoolYear = Year;
		printString = criteria;
		try
		{
			// The statement comes from the shared PAMSFrame connection; on failure each exception
			// in the SQLException chain is printed to the console and the dialog still opens.
			stmt =(PAMSFrame.getConnection()).createStatement();
		}
		catch(SQLException e)
		{
			for(SQLException ex = e;ex != null;)
			{
			  String message3 = "SQL Exception: " + ex.getMessage();
			  ex = ex.getNextException();
			  System.out.println(message3);
			}
		}
		// The dialog opens at once, so building the object is enough to start the print flow.
		SetupDialog();
	}
	
	public void copyToPrint()
	{
		copyTableToModel(1);
	}
	
	/**
	 * Appends every row of printTable to printModel as 25 trimmed strings, then adds blank rows so
	 * that a non-empty table always ends as a multiple of 40 rows, which the 40-row paging in
	 * FullPrintJob and drawShapes relies on. It never clears printModel, so callers clear it
	 * first, as the PRINT button does.
	 */
	public void copyTableToModel(int index)
	{
		int rowcount = 0;
		int lastRow = printTable.getRowCount();
		boolean pass = true;
		for(int j =0;j<lastRow;j++)
		{
			pass = true;
			// Each cell goes through getSlot, so a null cell becomes an empty string instead of
			// stopping the copy.
			Object[] Row = {getSlot(printTable,j,0),getSlot(printTable,j,1),getSlot(printTable,j,2),
						getSlot(printTable,j,3),getSlot(printTable,j,4),getSlot(printTable,j,5),
						getSlot(printTable,j,6),getSlot(printTable,j,7),getSlot(printTable,j,8),
						getSlot(printTable,j,9),getSlot(printTable,j,10),getSlot(printTable,j,11),
						getSlot(printTable,j,12),getSlot(printTable,j,13),getSlot(printTable,j,14),
						getSlot(printTable,j,15),getSlot(printTable,j,16),getSlot(printTable,j,17),
						getSlot(printTable,j,18),getSlot(printTable,j,19),getSlot(printTable,j,20),
						getSlot(printTable,j,21),getSlot(printTable,j,22),getSlot(printTable,j,23),
						getSlot(printTable,j,24)};
			printModel.addRow(Row);
			rowcount++;
			pass = false;
		}
		if (rowcount<=0)return;//abort if no rows found
		int newCount = 0;
		// PassCount grows once for the run and once more for each full 40-row block removed below.
		PassCount++;
		while(rowcount>39)// for multiple passes
		{
			newCount++;
			rowcount = rowcount-40;
			PassCount++;
		}
		// The loop below adds end+1, that is 40 minus the leftover, blank rows. Example: 65 source
		// rows leave 25, end is 14, and 15 blanks bring the model to 80.
		int end = 39-rowcount;
		for(int j=end;j>-1;j--)//pad the last page to 40 rows
		{
			Object[] Row = {" "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "," "};
			printModel.addRow(Row);
		}
	}
	
	
     public static void printComponent(java.awt.Component c)
     {
         new miscPrintStudentRoll(c).print();
     }
     
     public void run()
     {
	 	// Opens the setup dialog again, the same way the constructor does.
	 	SetupDialog();
     }
     
     /**
      * A null cell makes toString throw NullPointerException, which is caught so that cell yields
      * an empty string.
      */
     private String getSlot(JTable tempTable, int row, int col)
     {
    	 String slotValue = "";
    	 try
    	 {
    		 slotValue = tempTable.getValueAt(row,col).toString();
    		 if (slotValue.length()>=1)
    			 slotValue = slotValue.trim(); 
			 else 
				slotValue="";
    	 }
    	 catch(NullPointerException npe)
    	 {
    	 }
    	 return slotValue;
     }
     
     /**
      * Prints without a printer dialog; since the Printable callback reports only page 0, each
      * call prints the 40 rows from startRow, and errors are printed while the caller goes on to
      * its next page.
      */
     public void print()
     {
     	PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();
		format.setOrientation( PageFormat.LANDSCAPE );
		printJob.setPrintable(this,format);
		try
		{
			printJob.print();
		} catch (Exception ex) {
				ex.printStackTrace();
		}
     }

	public void SetupDialog()
	{		
		// Each call builds a new dialog and resets the shared PrintCopies counter to one copy, so
		// a value from an earlier dialog does not carry over.
		PrintSetup = new JDialog();
		PrintSetup.getContentPane().setLayout(new BorderLayout());
		PrintSetup.setTitle("COUNT SUMMARY PRINTING SETUP");
		PrintCopies.currentTextField.setText("   01");
		PrintCopies.MinuteCount=1;
		PrintCopies.HourCount=0;
		JPanel TopPanel = new JPanel();
		// The null layout places the label and counter by the absolute bounds set below.
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);
		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","Enter The Number of Copies You Wish To Print", true,false);
		int y=5;
		CopiesLabel.setBounds(0,y,70,17);
		PrintCopies.setBounds(70,(y-3),80,25);
		TopPanel.add(CopiesLabel); 
		TopPanel.add(PrintCopies); 
		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);
		PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10,"Prints a ");
		ButtonPanel.add(PrintButton);
		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
		PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
		PrintSetup.setBounds(450, 300, 250, 90);
		PrintSetup.show();

		// The listener is added after show(); a JDialog made with no arguments is modeless, so
		// show() returns and this line still runs.
		PrintButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						// The table is copied when the button is pressed, into a cleared model, so
						// a second press does not add the rows again.
						printModel.setRowCount(0);
						copyToPrint();//copies the table to printModel
						FullPrintJob();
						PrintSetup.dispose();
					}
				});
	}
     
     //This gets events from the printing interface
	public void actionPerformed(ActionEvent e)
	{
	  // Any JButton source first shows the printer dialog and prints one page from the current
	  // startRow only when the user confirms it.
	  if (e.getSource() instanceof JButton)
	  {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();
		format.setOrientation( PageFormat.LANDSCAPE );
		printJob.setPrintable(this,format);
		if (printJob.printDialog())
		{
			try
			{
				printJob.print();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	  }
	}
     public void paintComponent(Graphics g)
     {
		super.paintComponent(g);
		// The screen view uses the same drawing as the printed page.
		Graphics2D g2 = (Graphics2D)g;
		drawShapes(g2);
     }


     /**
      * Draws one page at fixed point positions: the criteria at y 80, the header at 90, column
      * titles at 106, the underline at 108 and the first data row at 123, each later row 10 lower.
      * Rows are fixed-width Courier text, so columns line up by character count, and the vertical
      * rules are drawn afterwards.
      */
     public void drawShapes(Graphics2D g2)
     {
	 String Space = "     ";
	 String Report = "";
	 g2.setPaint(Color.black);
	 g2.setStroke(thinStroke);
	 System.out.println("setting up print object");
	 String Header = "";
	 // A model of 40 or more rows gets the COUNT SUMMARY title centred in 75 characters; a shorter
	 // one gets the CONTINUED title centred in 35.
	 if(printModel.getRowCount()>39)
	 Header = CutLineC("SESSION: "+schoolYear+"    As of Date: "+AsOfDate+"       "+" COUNT SUMMARY ",75)+"  "+"RUN DATE: "+getLDate();
	 else Header = CutLineC("SESSION: "+schoolYear+"    As of Date: "+AsOfDate+"       "+"CONTINUED COUNT SUMMARY ",35)+"    "+"RUN DATE: "+getLDate();
	 int y=90;
	 int added = 60;
	 g2.setFont(new Font("Times",Font.BOLD,8));
	 g2.drawString(printString,(added+20), y-10);
	
	 g2.setFont(new Font("Times",Font.PLAIN,10));
	 g2.drawString(Header,(added+20),y);

	 y += 16;
	 	 
	 g2.setFont(new Font("Courier New",Font.PLAIN,8));
	 int maxCol =  printModel.getColumnCount();
	 String Row = "";
	 // The titles are spaced by hand to sit over the getWidth character columns; changing a width
	 // means respacing this line.
	 Row = "DIST SITE     CODE/NAME                  INF PreS  K   1   2   3    4   5   6   7   8   9   10  11  12  Oth  35 MFP PreK Enr NtRp GTot  ";
	 g2.drawString(Row,(added+14),y);
	 y +=2;
	 // CopyChar returns its input plus 139 copies, so this rule is 140 underscores, a little wider
	 // than a 135-character data row (110 column characters plus 25 separating spaces).
	 Row = CopyChar("_",139);
	 g2.drawString(Row,(added+12),y);
	 y += 15;
	 Object Temp = null;
	 int add = 40;
	 // A page holds 40 rows; a model with fewer than 39 rows draws only the rows it has.
	 if (printModel.getRowCount()<39) add = printModel.getRowCount();
	 for(int k = startRow;k<startRow+add;k++)
	 {
		 Row = "";
		 for(int m = 0;m<maxCol;m++)
		 {
		 	 try
		 	 {
		 		if ((k<=printModel.getRowCount())&&(m<=printModel.getColumnCount()))
		 			Temp = printModel.getValueAt(k,m);
		 		else Temp = "";
		 	 }
		 	 catch(NullPointerException npe)
		 	 {
		 		Temp = " ";
		 	 }
		 	 // Each value is trimmed and left-aligned in its getWidth field plus one space; a
		 	 // longer value is cut, so a 35-character name in column 2 keeps its first 30.
		 	 if( Temp!=null )
		 	 {
		 		Row = Row+CutLineR(Temp.toString().trim(),getWidth(m))+" ";
		 	 }
			  else Row = Row+CutLineR(" ",getWidth(m))+" ";
		 }
		 g2.drawString(Row,(added+14),y);
		 y += 10;
	 }
	 // The x position starts at added plus 25 and grows by each getColWidth, giving one rule after
	 // each column except the last. Example: the first rule is at 60+25+9=94, the second at 119
	 // and the third at 269; each runs from y 100 to 5 points above the next unused row position.
	 int change = 25;
	 for(int m=0;m<(maxCol-1);m++)
	 {
		change = change + getColWidth(m);
		g2.drawLine((added+change),100,(added+change),y-5);
	 }
}
	
	/**
	 * Character width of each column in the row text; the 25 widths add up to 110. A column
	 * outside 0 to 24 gets 0, which CutLineR turns into an empty string.
	 */
	private int getWidth(int Column)
	{
		int width = 0;
			switch (Column)
			{
			case 0:width = 4;
			break;
			case 1:width = 4;
			break;
			case 2:width = 30;
			break;
			case 3:width = 3;
			break;
			case 4:width = 4;
			break;
			case 5:width = 3;
			break;
			case 6:width = 3;
			break;
			case 7:width = 3;
			break;
			case 8:width = 4;
			break;
			case 9:width = 3;
			break;
			case 10:width = 3;
			break;
			case 11:width = 3;
			break;
			case 12:width = 3;
			break;
			case 13:width = 3;
			break;
			case 14:width = 3;
			break;
			case 15:width = 4;
			break;
			case 16:width = 3;
			break;
			case 17:width = 3;
			break;
			case 18:width = 3;
			break;
			case 19:width = 3;
			break;
			case 20:width = 4;
			break;
			case 21:width = 3;
			break;
			case 22:width = 4;
			break;
			case 23:width = 3;
			break;
			case 24:width = 4;
			break;
			}
		return(width);
	}
	
	
	/**
	 * Point spacing between the vertical rules, kept apart from getWidth because the rules are
	 * measured in points over text laid out in characters; a change in one table needs a matching
	 * change in the other to keep the rules between columns.
	 */
	private int getColWidth(int Column)
		{
			int width = 0;
			switch (Column)
			{
			case 0:width = 9;
			break;
			case 1:width = 25;
			break;
			case 2:width = 150;
			break;
			case 3:width = 20;
			break;
			case 4:width = 22;
			break;
			case 5:width = 20;
			break;
			case 6:width = 20;
			break;
			case 7:width = 20;
			break;
			case 8:width = 20;
			break;
			case 9:width = 20;
			break;
			case 10:width = 20;
			break;
			case 11:width = 20;
			break;
			case 12:width = 20;
			break;
			case 13:width = 20;
			break;
			case 14:width = 20;
			break;
			case 15:width = 20;
			break;
			case 16:width = 20;
			break;
			case 17:width = 20;
			break;
			case 18:width = 20;
			break;
			case 19:width = 20;
			break;
			case 20:width = 20;
			break;
			case 21:width = 22;
			break;
			case 22:width = 20;
			break;
			case 23:width = 22;
			break;
			case 24:width = 20;
			break;
			}
			return(width);
		}
	
	/**
	 * Uses the month table below, with February raised to 29 when the year is divisible by 4; a
	 * month outside 1 to 12 returns the starting value 28.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear)
	   {
	      int returnlastDay = 28;
	      switch(myMonth)
	      {
		 case 1: returnlastDay = 31; break;
		 case 2: returnlastDay = 28; break;
		 case 3: returnlastDay = 31; break;
		 case 4: returnlastDay = 30; break;
		 case 5: returnlastDay = 31; break;
		 case 6: returnlastDay = 30; break;
		 case 7: returnlastDay = 31; break;
		 case 8: returnlastDay = 31; break;
		 case 9: returnlastDay = 30; break;
		 case 10: returnlastDay = 31; break;
		 case 11: returnlastDay = 30; break;
		 case 12: returnlastDay = 31; break;
	      }
	    if( (myYear%4 == 0) && (myMonth==2) )
	    returnlastDay = 29;
	    return (returnlastDay);
	  }


	  /**
	   * Page index 0 draws the page at the current startRow and every later index ends the job, so
	   * each PrinterJob yields exactly one page.
	   */
	  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
      {
	     if (pi >= 1)
		return Printable.NO_SUCH_PAGE;
	     
	     drawShapes((Graphics2D) g);
	     return Printable.PAGE_EXISTS;
	  }

      public static void disableDoubleBuffering(java.awt.Component c)
      {
          // RepaintManager.currentManager returns the manager shared by Swing components, so this
          // setting reaches beyond c.
          RepaintManager currentManager = RepaintManager.currentManager(c);
          currentManager.setDoubleBufferingEnabled(false);
      }

      public static void enableDoubleBuffering(java.awt.Component c)
      {
          RepaintManager currentManager = RepaintManager.currentManager(c);
          currentManager.setDoubleBufferingEnabled(true);
      }

      public static void main(String[] s)
      {
          // The frame ends the JVM when it is closing or closed.
          WindowListener l = new WindowAdapter()
          {
              public void windowClosing(WindowEvent e)
              {
                  System.exit(0);
              }

              public void windowClosed(WindowEvent e)
              {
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

   //gets the tooltip for key fields from the data table reader
	public String assignToolTip(String dbField)
	{
	   String tip = "";
	   if (dbField == null)
	      return(tip);
	      
	   if( master.getCodeReader() == null )
	   {
	      tip = "No tip available-"+dbField;
	      return(tip);
	   }

	   // The data table is fetched once and cached in datatab; a failed fetch is reported through
	   // master and gives the fallback text.
	   if( datatab  == null)
	   {
	      try
	      {
		  datatab = master.getCodeReader().getDataTabDB();
	      }
	      catch(Exception e)
	      {
		master.addError("Course Editor assignToolTip:"+e);
		master.SpitErrors();
   		tip = "No tip available-"+dbField;
		return(tip);
	      }
	   }

	   try
	   {
		tip = datatab.getToolTip(dbField);

		if( tip != null )
		  tip = tip+"-"+dbField;
		else
		  tip = "No tip available-"+dbField;
	   }
	   catch( Exception exc)
	   {
		tip = "No tip currently available.";
	   }

	   return(tip);
	}
	
	//gets the current date & time and formats it
	private String getLDate()
	{
		// Three seconds are added before formatting. hh is the 12-hour clock with no AM/PM field,
		// and the joined text has two spaces between date and time plus a trailing space from the
		// time pattern.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate+" "+currtime;
		return(repdate);
		
	}
	
	//gets the last monday based on todays date
	private Calendar getLastMonday()
	{
		// Steps back one day at a time until Monday, so on a Monday it returns today, keeping the
		// current time of day.
		Calendar today = new GregorianCalendar();
		int day = today.get(Calendar.DAY_OF_WEEK);
		while(!(day == Calendar.MONDAY))
		{
			today.add(Calendar.DATE,-1);
			day = today.get(Calendar.DAY_OF_WEEK);
		}
		return(today);
	}
	
	//reformats the date typed into the field
	public void showDate(JTextField datetxt)
	{
	    // A six-character entry is split as MMddyy and an eight-character one with no slash as
	    // MMddyyyy, with slashes inserted; any other entry is passed on as typed. The text then
	    // goes through GetADate, FormatDate and MiscFunctions.makeDate, and the result replaces
	    // the field's content.
	    String curDateStr = datetxt.getText();
		if (curDateStr.length()==6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = month+"/"+day+"/"+year;
		}
		else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = month+"/"+day+"/"+year;
		}
		if (curDateStr!=null)
		   curDateStr = curDateStr.trim();
		SimpleDateFormat inputFormatter = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat dbFormatter = new SimpleDateFormat("yyyy-MM-dd");
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		// A null date from GetADate becomes "" before it reaches FormatDate.
		if (newDateStr==null) newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11,8,9);
		datetxt.setText(finDateStr);
			
	
	}
	
	//prints the requested number of copies, one page per 40 rows
	private void FullPrintJob()
	{
		int times = 2;
		String tempCopies = PrintCopies.currentTextField.getText().trim();
		// One is added so the loop runs p from 1 to the copy count; counter text that is not an
		// integer makes parseInt throw NumberFormatException out of the PRINT handler.
		times = Integer.parseInt(tempCopies)+1;
	    int k = printModel.getRowCount();
		PageCount = 1;
		for(int p = 1;p<times; p++)
		{
			k = printModel.getRowCount();
			// Resetting startRow makes each copy begin at row 0.
			startRow = 0;
			print();
			// Pages are counted by the 40 rows each page holds. Example: with 80 rows, k becomes 40
			// and one more page starts at row 40.
			k = k-40;
			// With 120 rows: the first page starts at row 0 and k becomes 80, then pages start at
			// rows 40 and 80 and k falls to 0, so each copy prints three pages.
			while(k>39)
			{
				PageCount++;
				startRow = startRow+40;
				print();
				k = k-40;
			}
		}
	}
	
	/**
	 * Returns countCopies+1 copies of the input, because the loop appends to a string that already
	 * holds one copy.
	 */
	private String CopyChar(String valueS,int countCopies)
	{
		
		String oldValueS = valueS;
		for(int i=0;i<countCopies; i++)
		{
				valueS+=oldValueS;
		}
		return(valueS);
	}
	
	/**
	 * Left-aligns the trimmed text in a field of exactly cut characters, padding or cutting on the
	 * right; "12" with cut 4 gives "12" followed by two spaces.
	 */
	private String CutLineR(String valueS,int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i=0;i< (cut-length); i++)
		{
				valueS+=" ";
		}
		if( valueS.length() > cut)
			valueS = valueS.substring(0,cut);
		return(valueS);
	}
	
	/**
	 * Right-aligns the trimmed text in cut characters, padding on the left; "12" with cut 4 gives
	 * two spaces and then "12".
	 */
	private String CutLineL(String valueS,int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i=0;i< (cut-length); i++)
		{
				valueS = " "+valueS;
		}
		if( valueS.length() > cut)
			valueS = valueS.substring(0,cut);
		return(valueS);
	}
	
	/**
	 * Each pass adds one space on both sides and i steps by 2, so an odd shortfall overshoots and
	 * is cut. Example: "AB" with cut 5 has a shortfall of 3, gets two passes (six characters) and
	 * is cut to two spaces, "AB" and one space.
	 */
	private String CutLineC(String valueS,int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i=0;i< (cut-length); i++,i++)
		{
				valueS = " "+valueS+" ";
		}
		if( valueS.length() > cut)
			valueS = valueS.substring(0,cut);
		return(valueS);
	}
	
	private Color lightBlueColor = new Color(204,255,255);
	public Color panelbg = new Color(102,153,153);
	private Color yellowColor = new Color(250,251,206);
	/**
	 * FullPrintJob parses this counter's text as the copy count; SetupDialog sets it back to one
	 * copy each time.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0,30,false);
	private int FirstDay = 1;
	private Statement stmt = null;
	private ResultSet resEmpsubRS = null;
	private manualReader createCombo = new manualReader();
	private int[] morningArray;
	private int[] eveningArray;
	private datatabDB datatab = null;
	private boolean doubleSpace = false;
	private int maxSize = 0;
	private int mTotal;
	private int eTotal;
	private int total;
	/**
	 * Counts the pages FullPrintJob sends: it starts at 1 for each print run and grows by one for
	 * every page after the first, across all copies.
	 */
	private int PageCount;
	private int maxRow;
	private javax.swing.JDialog contactDialog = null;
	private JDialog PrintSetup = null;
	private JTextField dateT = new JTextField();
	private JTextField phoneT = new JTextField();
	private javax.swing.JCheckBox disYes = new javax.swing.JCheckBox("YES");
	private javax.swing.JCheckBox disNo = new javax.swing.JCheckBox("NO");
	private String[]TitleArray;
			
	
				
	/**
	 * First printModel row that drawShapes draws; FullPrintJob sets it before each call to
	 * print().
	 */
	private int startRow = 0;
	private int VectorSize = 0;
	private int removeCount = 0;
	private int PassCount = 0;
}
