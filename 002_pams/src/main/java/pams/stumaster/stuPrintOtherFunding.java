/*
 * Prints an other-funding count summary in landscape. A small setup dialog asks for the number of
 * copies. Its PRINT button clears printModel, copies the first 15 columns of the supplied JTable
 * into it, pads it to whole pages of 40 rows and then prints. FullPrintJob runs one printer job
 * per page and moves startRow by 40 before each one, because print(Graphics, PageFormat, int)
 * reports only page 0 and drawShapes renders just the 40 rows from startRow. Each page is drawn as
 * monospaced text rows using the character widths from getWidth, with vertical rules placed by the
 * pixel widths from getColWidth.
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

public class stuPrintOtherFunding extends JPanel implements Runnable, Printable, ActionListener
{
	final static Color bg = Color.white;
	final static Color fg = Color.black;
	final static Color red = Color.red;
	final static Color white = Color.white;

	final static BasicStroke thinStroke = new BasicStroke(0.5f);
	final static BasicStroke stroke = new BasicStroke(1.0f);
	final static BasicStroke wideStroke = new BasicStroke(1.5f);
	// The following three lines render a dashed line
	final static float dash1[] =
	{10.0F};
	final static BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

	public static Component c;

	private String schoolName = "";
	private String AsOfDate = "";
	private String schoolYear = "";

	private Master master = null;

	/**
	 * Column labels of the print model; the 15 entries line up with the 15 cells copyTableToModel
	 * reads from each source row, while drawShapes prints its own fixed caption line instead of
	 * these names.
	 */
	private String[] HeadersArray =
	{
		"Dist", "Site", "Code/Name", "P01", "P02", "P03", "P04", "P05", "P06", "P07", "P08", "P98", "P09", "INF", "PTot"
	};

	/**
	 * Rows staged for printing; after a PRINT press with any source rows it holds the copied rows
	 * followed by blank padding, so its size is a multiple of 40.
	 */
	private DefaultTableModel printModel = new DefaultTableModel(HeadersArray, 0);
	private JTable printTable = null;
	private Vector memVector = null;

	/**
	 * Stores the source table and report labels, opens a Statement on the shared PAMSFrame
	 * connection (printing each chained SQLException message if that fails), then shows the setup
	 * dialog at once, so constructing the panel starts the print flow.
	 */
	public stuPrintOtherFunding(Master m, String AsOfDateS, String Year, JTable table, Vector stuV)
	{
		master = m;
		memVector = stuV;
		printTable = table;
		AsOfDate = AsOfDateS;
		schoolYear = Year;

		try
		{
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException ex)
		{
			while (ex != null)
			{
				String message="";
				message = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message);
			}
		}

		SetupDialog();

	}

	public void copyToPrint()
	{
		copyTableToModel(1);
	}

	/**
	 * index is never read. Each call appends to printModel without clearing it; PRINT clears the
	 * model first.
	 */
	public void copyTableToModel(int index)
	{
		Object[] Row;
		// 0-Dist,1-bldg,2-Code/Name,3-P01,4-P02,5-P03,6-P04,7-P05,8-P06,
		// 9-P07,10-P08,11-P98,12-P09,13-INF,14-PTot
		int rowcount = 0;
		int end = 0;
		int newCount = 0;
		int lastRow = printTable.getRowCount();
		boolean pass = true;
		// Every source row is copied with no filtering; each cell becomes trimmed text through
		// getSlot.
		for(int j = 0; j < lastRow;j++)
		{
			pass = true;
			Row = new Object[]
				{
					getSlot(printTable, j, 0), getSlot(printTable, j, 1), getSlot(printTable, j, 2), getSlot(printTable, j, 3),
						getSlot(printTable, j, 4), getSlot(printTable, j, 5), getSlot(printTable, j, 6),
						getSlot(printTable, j, 7), getSlot(printTable, j, 8), getSlot(printTable, j, 9),
						getSlot(printTable, j, 10), getSlot(printTable, j, 11), getSlot(printTable, j, 12),
						getSlot(printTable, j, 13), getSlot(printTable, j, 14)
				};
			printModel.addRow(Row);
			rowcount++;
			pass = false;
		}
		// An empty source table adds nothing, not even padding, so printModel stays empty and
		// PassCount is unchanged.
		if(rowcount <= 0)
		{
			return;
		}
		PassCount++;
		// Reduces rowcount to the number of rows on the last page: 45 rows leave 5, while exactly
		// 40 leave 0, which then receives a whole page of 40 blank rows.
		while(rowcount > 39)
		{
			newCount++;
			rowcount = rowcount - 40;
			PassCount++;
		}
		// pad the last page with blank rows
		end = 39 - rowcount;
		// Adds 40 minus the remainder in blank rows, so the total becomes a multiple of 40: 10
		// copied rows get 30 blanks for 40 in all, and 45 rows get 35 blanks for 80.
		while(end > -1)
		{
			Row = new Object[]
				{
					" ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " "
				};
			printModel.addRow(Row);
			end--;
		}
	}

	public static void printComponent(Component c)
	{
		new miscPrintStudentRoll(c).print();
	}

	public void run()
	{
		SetupDialog();
	}

	/**
	 * Returns the cell as trimmed text, or an empty string when the cell is null, because the
	 * NullPointerException thrown by toString is caught and ignored.
	 */
	private String getSlot(JTable tempTable, int row, int col)
	{
		String slotValue = "";
		try
		{
			slotValue = tempTable.getValueAt(row, col).toString();
			if(slotValue.length() >= 1)
			{
				slotValue = slotValue.trim();
			} else
			{
				slotValue = "";
			}
		} catch (NullPointerException npe)
		{}

		return (slotValue);
	}

	/**
	 * Runs one printer job in landscape without showing a printer dialog; since the Printable
	 * answers only page 0, each call prints one page, the rows from startRow, and printing errors
	 * are only logged.
	 */
	public void print()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();
		format.setOrientation(PageFormat.LANDSCAPE);
		printJob.setPrintable(this, format);
		try
		{
			printJob.print();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a new modeless dialog on every call and lays out the label and copies counter with
	 * absolute bounds, because TopPanel has a null layout.
	 */
	public void SetupDialog()
	{
		PrintSetup = new JDialog();
		PrintSetup.getContentPane().setLayout(new BorderLayout());
		PrintSetup.setTitle("OTHER FUNDING TOTALS PRINTING SETUP");
		PAMSLabel CopiesLabel;
		int x = 0;
		int y = 0;
		// Resets the shared counter so each dialog starts at one copy.
		PrintCopies.currentTextField.setText("   01");
		PrintCopies.MinuteCount = 1;
		PrintCopies.HourCount = 0;
		JPanel TopPanel = new JPanel();
		JPanel ButtonPanel;
		PAMSKeyButton PrintButton;
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);
		CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);
		x = 0;
		y = 5;
		CopiesLabel.setBounds(x, y, 70, 17);
		PrintCopies.setBounds(x + 70, y - 3, 80, 25);
		TopPanel.add(CopiesLabel);
		TopPanel.add(PrintCopies);
		// now make button panel
		ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);
		PrintButton = new PAMSKeyButton("     PRINT     ", KeyEvent.VK_ENTER, "Prints a ");
		ButtonPanel.add(PrintButton);
		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
		PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
		PrintSetup.setBounds(450, 300, 250, 90);
		PrintSetup.show();
		// Pressing PRINT clears earlier rows first, because copyTableToModel only appends; it then
		// refills and pads printModel, runs the page-by-page print and closes the dialog.
		PrintButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				printModel.setRowCount(0);
				copyToPrint();
				FullPrintJob();
				PrintSetup.dispose();
			}
		});
	}

	/**
	 * For any JButton event, prints one page from the current startRow after the user accepts the
	 * system print dialog; unlike FullPrintJob, it neither resets startRow nor loops over pages.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		if(obj instanceof JButton)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.LANDSCAPE);
			printJob.setPrintable(this, format);
			if(printJob.printDialog())
			{
				try
				{
					printJob.print();
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Paints the same page layout on screen that the printer receives.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		drawShapes(g2);
	}

	/**
	 * Draws one page: a header line, a fixed column caption, an underline, then up to 40 model
	 * rows from startRow spaced 10 units apart, and finally the vertical column rules down to just
	 * above the last row's baseline.
	 */
	public void drawShapes(Graphics2D g2)
	{
		String Space = "     ";
		String Report = "";
		g2.setPaint(Color.black);
		g2.setStroke(thinStroke);
		System.out.println("setting up print object");
		String Header = "";
		// The header depends on the model's total size, not on which page is drawn; whenever any
		// row was copied the model holds at least 40 rows, so this first branch is taken.
		if(printModel.getRowCount() > 39)
		{
			// CutLineC centres the title text and cuts it to 75 characters before the run date is
			// appended.
			Header = CutLineC("SESSION: " + schoolYear + "    As of Date: " + AsOfDate + "       " +
				" OTHER FUNDING COUNT SUMMARY ", 75) + "  " + "RUN DATE: " + getLDate();
		} else
		{
			Header = CutLineC("SESSION: " + schoolYear + "    As of Date: " + AsOfDate + "       " +
				"CONTINUED OTHER FUNDING COUNT SUMMARY ", 35) + "    " + "RUN DATE: " + getLDate();
		}
		int y = 90;
		int added = 60;
		g2.setFont(new Font("Times", Font.PLAIN, 10));
		g2.drawString(Header, added + 20, y);
		y = y + 16;
		// A monospaced font makes the character-width padding of each cell line up with the
		// caption.
		g2.setFont(new Font("Courier New", Font.PLAIN, 8));
		int maxCol = printModel.getColumnCount();
		String Row =
			"DIST SITE     CODE/NAME                  P01 P02  P03 P04 P05 P06 P07 P08 P98  P09 INF PTot  ";
		g2.drawString(Row, added + 14, y);
		y = y + 2;
		// CopyChar returns count + 1 copies, so this underline is 140 underscores.
		Row = CopyChar("_", 139);
		g2.drawString(Row, added + 12, y);
		y = y + 15;
		Object Temp = null;
		int change = 0;
		int add = 40;
		int m = 0;
		// A model with fewer than 39 rows prints only as many lines as it holds; otherwise 40 rows
		// are drawn starting at startRow.
		if(printModel.getRowCount() < 39)
		{
			add = printModel.getRowCount();
		}
		for(int k = startRow; k < startRow + add; k++)
		{
			Row = "";
			for(m = 0; m < maxCol; m++) // 1..#cols
			{
				try
				{
					if(k <= printModel.getRowCount() && m <= printModel.getColumnCount())
					{
						Temp = printModel.getValueAt(k, m);
					} else
					{
						Temp = "";
					}
				} catch (NullPointerException npe)
				{
					Temp = " ";
				}
				if(Temp != null)
				{
					// Each cell is trimmed, padded or cut to its character width from getWidth and
					// followed by one space, so the cells fall under the caption headings.
					Row = Row + CutLineR(Temp.toString().trim(), getWidth(m)) + " ";
				} else
				{
					Row = Row + CutLineR(" ", getWidth(m)) + " ";
				}
			} // next m
			g2.drawString(Row, added + 14, y);
			y = y + 10;
		} // next k
		// ALL DONE, CREATE LINES NOW
		change = 25;
		//          0-Dist,1-bldg,2-Code/Name,3-P01,4-P02,5-P03,6-P04,7-P05,8-P06,
		//          9-P07,10-P08,11-P98,12-P09,13-INF,14-PTot
		System.out.println("#Cols=" + maxCol);
		int m2 = 0;
		// Rules sit at the running sum of getColWidth for columns 0 to 13, starting from 25 and
		// shifted by added: the first three fall at x = 60 + 34, 60 + 59 and 60 + 209, that is 94,
		// 119 and 269.
		for(m2 = 0; m2 < (maxCol - 1); m2++)
		{
			change = change + getColWidth(m2);
			g2.drawLine(added + change, 100, added + change, y - 5); //ver lines
		}
	} // end drawShapes

	/**
	 * Character widths per column used to pad cell text; any other column number gets 0, which
	 * makes CutLineR return an empty string.
	 */
	private int getWidth(int Column)
	{
		int width = 0;
		//          0-Dist,1-bldg,2-Code/Name,3-P01,4-P02,5-P03,6-P04,7-P05,8-P06,
		//          9-P07,10-P08,11-P98,12-P09,13-INF,14-PTot
		switch (Column)
		{
			case 0:
				width = 4; //Dist
				break;
			case 1:
				width = 4; //bldg
				break;
			case 2:
				width = 30; //Code/Name
				break;
			case 3:
				width = 3; //P01
				break;
			case 4:
				width = 4; //P02
				break;
			case 5:
				width = 3; //P03
				break;
			case 6:
				width = 3;
				break;
			case 7:
				width = 3;
				break;
			case 8:
				width = 3;
				break;
			case 9:
				width = 3;
				break;
			case 10:
				width = 4;
				break;
			case 11:
				width = 3;
				break;
			case 12:
				width = 3;
				break;
			case 13:
				width = 3;
				break;
			case 14:
				width = 4; //ptot
				break;
		}
		return width;
	}

	/**
	 * Pixel distance from one vertical rule to the next; drawShapes asks only for columns 0 to 13,
	 * because its loop stops at maxCol - 1.
	 */
	private int getColWidth(int Column)
	{
		int width = 0;
		//          0-Dist,1-bldg,2-Code/Name,3-P01,4-P02,5-P03,6-P04,7-P05,8-P06,
		//          9-P07,10-P08,11-P98,12-P09,13-INF,14-PTot
		switch (Column)
		{
			case 0:
				width = 9;
				break;
			case 1:
				width = 25;
				break;
			case 2:
				width = 150;
				break;
			case 3:
				width = 20;
				break;
			case 4:
				width = 20;
				break;
			case 5:
				width = 20;
				break;
			case 6:
				width = 20;
				break;
			case 7:
				width = 20;
				break;
			case 8:
				width = 20;
				break;
			case 9:
				width = 20;
				break;
			case 10:
				width = 20;
				break;
			case 11:
				width = 20;
				break;
			case 12:
				width = 20;
				break;
			case 13:
				width = 20;
				break;
			case 14:
				width = 22;
				break;
		}
		return width;
	}

	/**
	 * Returns the length of months 1 to 12 and gives February 29 days when the year divides by 4
	 * (2024 gives 29, 2023 gives 28); any other month number returns 28.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear)
	{
		// non-leap year
		int returnlastDay = 28;
		// how many days does this month have
		switch (myMonth)
		{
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
		// is it a leap year
		if(myYear % 4 == 0 && myMonth == 2)
		{
			returnlastDay = 29;
		}
		return returnlastDay;
	} // GetLastDayOfMonth()

	/**
	 * Reports only page index 0 as existing, so each job stops after one page; which rows that
	 * page shows is set by startRow, not by pi.
	 */
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
	{
		if(pi >= 1)
		{
			return Printable.NO_SUCH_PAGE;
		}
		drawShapes((Graphics2D) g);
		return Printable.PAGE_EXISTS;
	}

	public static void disableDoubleBuffering(Component c)
	{
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	/**
	 * Turns on Swing double buffering in the repaint manager of the given component.
	 */
	public static void enableDoubleBuffering(Component c)
	{
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	/**
	 * Standalone launcher that shows a frame holding the content pane of a miscPrintStudentRoll
	 * built on the static field c, and exits the JVM when the window closes.
	 */
	public static void main(String[] s)
	{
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

	// *************************************************************
	// display tool tip for components
	//**************************************************************
	public String assignToolTip(String dbField)
	{
		String tip = "";
		if(dbField == null)
		{
			return tip;
		}
		// Without a code reader no tip can be looked up, so the fallback text naming the field is
		// returned.
		if(master.getCodeReader() == null)
		{
			tip = "No tip available-" + dbField;
			return tip;
		}
		// The datatab lookup object is fetched once and cached in the field; a failure is reported
		// through master and yields the fallback text.
		if(datatab == null)
		{
			try
			{
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e)
			{
				master.addError("Course Editor assignToolTip:" + e);
				master.SpitErrors();
				tip = "No tip available-" + dbField;
				return tip;
			}
		}
		//========================================================================
		// Read from DataTab db
		//========================================================================
		try
		{
			// A tip that is found gets "-" and the field name appended; a null tip gives the
			// fallback, and any exception gives a generic message.
			tip = datatab.getToolTip(dbField);
			if(tip != null)
			{
				tip = tip + "-" + dbField;
			} else
			{
				tip = "No tip available-" + dbField;
			}
		} catch (Exception exc)
		{
			tip = "No tip currently available.";
		}
		return tip;
	}

	//end assignToolTip

	//*****************************************************************
	// Get the current real date  and time
	//*****************************************************************  
	private String getLDate()
	{
		// Builds the run-date stamp from the current time plus three seconds, formatted as
		// MM/dd/yyyy, then a space, then a 12-hour hh:mm:ss time with a space on each side.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		//set the format for the date
		dateform.applyPattern(dateformat);
		// get the current date
		currdate = dateform.format(realDate.getTime());
		//set the format for time
		timeform.applyPattern(timeformat);
		// get the current time
		currtime = timeform.format(realDate.getTime());
		repdate = currdate + " " + currtime;
		return repdate;
	}

	private Calendar getLastMonday()
	{
		// Steps back one day at a time from today until it reaches a Monday; on a Monday it
		// returns today, and the time of day is kept.
		Calendar today = new GregorianCalendar();
		int day = today.get(Calendar.DAY_OF_WEEK);
		while(day != Calendar.MONDAY)
		{
			today.add(Calendar.DATE, -1);
			day = today.get(Calendar.DAY_OF_WEEK);
		}
		return today;
	}

	public void showDate(JTextField datetxt)
	{
		// Six digits are read as MMddyy and eight digits without a slash as MMddyyyy, with slashes
		// inserted (digits ab cd ef become ab/cd/ef); the text then passes through GetADate,
		// FormatDate and MiscFunctions.makeDate, and the result is written back into the same
		// field.
		String curDateStr = datetxt.getText();
		if(curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}
		if(curDateStr != null)
		{
			curDateStr = curDateStr.trim();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
		{
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);
	}

	//******************************************************************
	//******************************************************************
	private void FullPrintJob()
	{
		// Prints the requested number of copies, each as a run of one-page jobs; the copies text
		// is parsed as an integer ("01" gives 1, so times is 2 and the loop runs once), and a
		// non-numeric entry throws NumberFormatException out of the PRINT handler.
		String tempCopies = "";
		int k = 0;
		int p = 1;
		int times = 2;
		tempCopies = PrintCopies.currentTextField.getText().trim();
		times = Integer.parseInt(tempCopies) + 1;
		k = printModel.getRowCount();
		// PageCount restarts at 1 for each full job and keeps growing across the copies.
		PageCount = 1;
		for(p = 1; p < times; p++)
		{
			// each copy starts again at the first row
			startRow = 0;
			k = printModel.getRowCount();
			print();
			// After each page k drops by 40, the rows a page holds. Example: 120 rows gives 80
			// and then 40, so pages start at 0, 40 and 80, and the loop stops at 0.
			k = k - 40;
			while(k > 39)
			{
				PageCount++;
				startRow = startRow + 40;
				print();
				k = k - 40;
			}
		}
	}

	//**********************************
	// Here we want copy String chara for count times
	//**********************************
	private String CopyChar(String valueS, int countCopies)
	{
		// Starts from one copy and appends countCopies more, so the result has countCopies + 1
		// copies; a count of 0 returns the input unchanged.
		String oldValueS = valueS;
		for(int i = 0; i < countCopies; i++)
		{
			valueS = valueS + oldValueS;
		}
		return valueS;
	}

	//********************************************************************************
	//To Limit the space taken by a variable add spaces into it like firstname in db is
	//  char(40) this stands for 40 spaces available. So add to pad these extra spaces.
	//********************************************************************************
	private String CutLineR(String valueS, int cut)
	{
		// Left-aligns the text: trims it, pads it with trailing spaces up to cut and truncates
		// anything longer, so the result is exactly cut characters, e.g. "AB" with 4 gives "AB  ".
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i = 0; i < (cut - length); i++)
		{
			valueS = valueS + " ";
		}
		if(valueS.length() > cut)
		{
			valueS = valueS.substring(0, cut);
		}
		return valueS;
	}

	//Space placed on the left
	private String CutLineL(String valueS, int cut)
	{
		// Right-aligns in the same way using leading spaces: "AB" with 4 gives "  AB".
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i = 0; i < (cut - length); i++)
		{
			valueS = " " + valueS;
		}
		if(valueS.length() > cut)
		{
			valueS = valueS.substring(0, cut);
		}
		return valueS;
	}

	//Space placed on left and right
	private String CutLineC(String valueS, int cut)
	{
		valueS = valueS.trim();
		int length = valueS.length();
		// i steps by two, so each pass adds one space on both sides for every two missing
		// characters; an odd shortfall overshoots and the cut trims the right end: "AB" with cut 5
		// becomes "  AB  " and is then cut to "  AB ".
		for(int i = 0; i < (cut - length); i++, i++)
		{
			valueS = " " + valueS + " ";
		}
		if(valueS.length() > cut)
		{
			valueS = valueS.substring(0, cut);
		}
		return valueS;
	}

	//**************************************
	//
	//VARIABLES
	//
	//**************************************
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	/**
	 * Copies counter shown in the setup dialog; FullPrintJob reads its text field as the number of
	 * copies.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
	private int FirstDay = 1;
	private Statement stmt = null;
	private ResultSet resEmpsubRS = null;

	private manualReader createCombo = new manualReader();

	//Define some varibales
	private int[] morningArray;
	private int[] eveningArray;
	private datatabDB datatab = null;
	private boolean doubleSpace = false;
	private int maxSize = 0;
	private int mTotal;
	private int eTotal;
	private int total;
	private int PageCount;
	private int maxRow;

	// These are the panels and objects to invoke the popup windows
	private JDialog contactDialog = null;
	/**
	 * Current setup dialog, replaced on each SetupDialog call and disposed after printing.
	 */
	private JDialog PrintSetup = null;
	private JTextField dateT = new JTextField();
	private JTextField phoneT = new JTextField();

	private JCheckBox disYes = new JCheckBox("YES");
	private JCheckBox disNo = new JCheckBox("NO");

	private String[] TitleArray;
	/**
	 * First model row drawn by drawShapes; FullPrintJob sets it to 0, 40, 80 and so on before each
	 * page.
	 */
	private int startRow = 0;
	private int VectorSize = 0;
	private int removeCount = 0;
	/**
	 * Grows by the number of 40-row pages each copyTableToModel call produces, e.g. 2 for 45 rows,
	 * and keeps accumulating across calls.
	 */
	private int PassCount = 0;
} //end form
