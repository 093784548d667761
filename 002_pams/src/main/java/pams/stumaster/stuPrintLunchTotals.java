/*
 * Prints a landscape lunch-count summary from rows held in a caller's JTable. The constructor
 * stores the table and the report dates, opens a database statement, and shows a small dialog that
 * asks for a number of copies. Pressing PRINT clears printModel, copies and pads the table rows
 * through copyToPrint, and runs FullPrintJob. FullPrintJob moves the shared startRow forward 40
 * rows at a time and starts a one-page printer job for each page. Each job renders through
 * drawShapes, which reads printModel from startRow, so startRow must be set before each print()
 * call.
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

/**
 * A JPanel, so paintComponent can show the same layout on screen, and a Printable, so each
 * PrinterJob started here renders through print(Graphics, PageFormat, int).
 */
public class stuPrintLunchTotals extends JPanel implements Runnable,
        Printable, ActionListener {

    static final Color bg = Color.white;

    static final Color fg = Color.black;

    static final Color red = Color.red;

    static final Color white = Color.white;

	/**
	 * Set on the Graphics2D before the column rules are drawn, giving 0.5-unit lines.
	 */
	static final BasicStroke thinStroke = new BasicStroke(0.5f);

	static final BasicStroke stroke = new BasicStroke(1.0f);

	static final BasicStroke wideStroke = new BasicStroke(1.5f);

    static final float dash1[] = { 10.0f };

    /**
     * Dash pattern of 10-unit dashes and 10-unit gaps, starting at phase 0.
     */
    static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);

	public static Component c;

	
	// constructor request information
	private String schoolName = "";

	private String AsOfDate = "";

    private String schoolYear = "";

	private Master master = null;

    /**
     * These 29 headers match the 29 source columns (0 to 28) that copyTableToModel reads and that
     * getWidth sizes.
     */
    private String[] HeadersArray = { "Dist", "Site", "Code/Name", "inf",
            "PreSch", "K", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "Oth", "35", "PreK", "Nr", "Tot", "L1", "L2", "LTot",
            "Br1", "Br2", "BTot" };

	/**
	 * Starts with no rows. It is refilled on every PRINT press and holds real rows followed by
	 * blank padding rows.
	 */
	private DefaultTableModel printModel = new DefaultTableModel(HeadersArray, 0);

	/**
	 * The source table: its column order must match HeadersArray, because cells are copied by
	 * position.
	 */
	private JTable printTable = null;

	private Vector memVector = null;

	
	/** constructor - this is a print only class */
	public stuPrintLunchTotals(Master m, String AsOfDateS, String Year,
	        JTable table, Vector stuV) {

		// initialize main variables
		master = m;

		memVector = stuV;

		printTable = table;

		AsOfDate = AsOfDateS;

        schoolYear = Year;

		// The statement is opened once here. On failure stmt stays null, and each chained
		// SQLException message is printed to standard output.
		try {

			stmt = PAMSFrame.getConnection().createStatement();

		} catch (SQLException e) {

			SQLException ex = e;

			while (ex != null) {

				String message3 = "SQL Exception: " + ex.getMessage();

				ex = ex.getNextException();

				System.out.println(message3);

			}

		}

		// present the dialog window from here
        
		SetupDialog();

	}

	public void copyToPrint() {

		// Entry point used by the PRINT button. The caller clears printModel first so repeated
		// presses do not stack rows.
		copyTableToModel(1);

	}

	/**
	 * Appends every table row to printModel, then pads with blank rows so the total is a multiple
	 * of the 40-row page. It also advances PassCount once per page. Cells are read with
	 * JTable.getValueAt, which takes view indices, so sorting or moved columns in the source table
	 * change what prints.
	 */
	public void copyTableToModel(int index) {

		// copy table info to model
		int rowcount = 0;

        
		int lastRow = printTable.getRowCount();

		boolean pass = true;
        
		for (int j=0; j < lastRow; j++) {

			pass = true;

            // Each cell goes through getSlot, so a null cell becomes an empty string instead of
            // stopping the copy.
            Object[] Row = new Object[] {
                    getSlot(printTable, j, 0),
                    getSlot(printTable, j, 1),
                    getSlot(printTable, j, 2),
                    getSlot(printTable, j, 3),
                    getSlot(printTable, j, 4),
                    getSlot(printTable, j, 5),
                    getSlot(printTable, j, 6),
                    getSlot(printTable, j, 7),
                    getSlot(printTable, j, 8),
                    getSlot(printTable, j, 9),
                    getSlot(printTable, j, 10),
                    getSlot(printTable, j, 11),
                    getSlot(printTable, j, 12),
                    getSlot(printTable, j, 13),
                    getSlot(printTable, j, 14),
                    getSlot(printTable, j, 15),
                    getSlot(printTable, j, 16),
                    getSlot(printTable, j, 17),
                    getSlot(printTable, j, 18),
                    getSlot(printTable, j, 19),
                    getSlot(printTable, j, 20),
                    getSlot(printTable, j, 21),
                    getSlot(printTable, j, 22),
                    getSlot(printTable, j, 23),
                    getSlot(printTable, j, 24),
                    getSlot(printTable, j, 25),
                    getSlot(printTable, j, 26),
                    getSlot(printTable, j, 27),
                    getSlot(printTable, j, 28)};

			// add a row of data
			printModel.addRow(Row);

			rowcount++;

			pass = false;

		}

		// With an empty table, nothing is padded and printModel stays empty. FullPrintJob then
		// prints one header-only page per copy, because drawShapes draws zero rows.
		if (rowcount <=0)

			return;

		// log that this page is finished

		PassCount++;

		//fill in remaining space

        int newCount = 0;

		// Reduces rowcount to the number of rows on the last page. For 85 rows, 85 becomes 45 and
		// then 5, and PassCount rises twice more.
		while (rowcount > 39) {

            newCount++;

            rowcount = rowcount - 40;

			PassCount++;

		}

        // Blank rows needed to fill the last page: 40 minus the remainder. For a remainder of 5,
        // end is 34 and the loop adds 35 rows. For a remainder of 0, such as exactly 40 rows, it
        // adds a full page of 40 blank rows.
        int end = 40 -1 -rowcount;

        for (int i=end; i > -1; i--) {

            Object[] Row = new Object[] {
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",
                    " ",  " ",
                    " ",  " ",
                    " ",  " ",
                    " ",  " ",
                    " ",  " ",
                    " ",  " ",
                    " ", " "};

            printModel.addRow(Row);
        }

    }

	/** get the element in any table at the specified row and column location */
	private String getSlot(JTable tempTable, int row, int col) {

		// Starts empty so that a null cell, whose toString throws the caught NullPointerException,
		// returns "" instead.
		String slotValue = "";

		try {

			slotValue = tempTable.getValueAt(row, col).toString();

                // check the value
                if (slotValue.length() >= 1)

                    slotValue = slotValue.trim();

                else
                    slotValue = "";

		} catch (NullPointerException npe) {

		}

		return slotValue;

	}

    
	/**
	 * Starts a single landscape job with no printer dialog. It prints whatever page startRow
	 * currently selects, and any exception is only printed as a stack trace.
	 */
	public void print() {

		PrinterJob printJob = PrinterJob.getPrinterJob();

		PageFormat format = new PageFormat();

		format.setOrientation(PageFormat.LANDSCAPE);

		printJob.setPrintable(this, format);

		try {

			printJob.print();

		} catch (Exception ex) {

			ex.printStackTrace();

		}

        
		 
	}

	/**
	 * Delegates printing of an arbitrary component to miscPrintStudentRoll.
	 */
	public static void printComponent(Component c) {

		new miscPrintStudentRoll(c).print();

	}

    /**
     * Builds and shows a new setup dialog each time it runs, in addition to the one the
     * constructor already shows.
     */
    public void run() {

		SetupDialog();
	}

	/**
	 * Copies input: FullPrintJob parses its text field's trimmed text as the copy count.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);

    /**
     * Builds a new dialog on every call, with a copies field and a PRINT button, and replaces the
     * previous PrintSetup reference.
     */
    public void SetupDialog() {

		PrintSetup = new JDialog();

		PrintSetup.getContentPane().setLayout(new BorderLayout());

        PrintSetup.setTitle("LUNCH TOTALS PRINTING SETUP");

        // The default shown is one copy. The text "   01" trims to "01", which parses as 1.
        this.PrintCopies.currentTextField.setText("   01");

        PrintCopies.MinuteCount = 1;

        PrintCopies.HourCount = 0;

		JPanel TopPanel = new JPanel();

		// A null layout, so the label and the copies field are placed purely by their setBounds
		// values.
		TopPanel.setLayout(null);

        TopPanel.setBackground(panelbg);

		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ",
		        "Enter The Number of Copies You Wish To Print", true, false);

        int y = 5;

        CopiesLabel.setBounds(0, y, 70, 17);

        PrintCopies.setBounds(70, y - 3, 80, 25);

        TopPanel.add(CopiesLabel);

        TopPanel.add(PrintCopies);

		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        ButtonPanel.setBackground(panelbg);

		PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10,
		        "Prints a ");

		ButtonPanel.add(PrintButton);

		PrintSetup.getContentPane().setBackground(panelbg);

        PrintSetup.getContentPane().add(TopPanel, "Center");

		PrintSetup.getContentPane().add(ButtonPanel, "South");

		// Fixed screen position and size. The dialog is not modal, so other windows stay usable
		// while it is open.
		PrintSetup.setBounds(450, 300, 250, 90);

		PrintSetup.show();

        
		// Copying, printing and closing all happen inside this handler on the event thread, so the
		// dialog disposes only after every print() call has returned.
		PrintButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent ae) {

				// Clearing the model first keeps a second press from adding the table rows and
				// padding again.
				printModel.setRowCount(0);
				copyToPrint();

				FullPrintJob();

				PrintSetup.dispose();

			}

		});

	}

    /**
     * Handles any JButton source by showing the platform print dialog and printing the current
     * startRow page in landscape.
     */
    @Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() instanceof JButton) {
			PrinterJob printJob = PrinterJob.getPrinterJob();

			PageFormat format = new PageFormat();

			format.setOrientation(PageFormat.LANDSCAPE);

			printJob.setPrintable(this, format);

			// A cancelled dialog returns false, and nothing prints.
			if (printJob.printDialog()) {

				try {

					printJob.print();

				} catch (Exception ex) {

					ex.printStackTrace();

				}

			}

		}

	}

    /**
     * Draws the same page layout on screen that the printer receives.
     */
    @Override
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		Graphics2D g2 = (Graphics2D) g;

		drawShapes(g2);

	}

	// -------------------------------------------------------------------------
	public void drawShapes(Graphics2D g2) {

        // Renders one page: a centered header line, the column-title row and underline, up to 40
        // data rows starting at startRow, then vertical column rules.
        String Space = "     ";

        String Report = "";

		// settings
		g2.setPaint(Color.black);
		g2.setStroke(thinStroke);
        System.out.println("setting up print object");

        String Header = "";

        // The header is chosen by the model's total row count. Text longer than the width is cut
        // by CutLineC to its first 75 or 35 characters, so the longer wording can lose its tail.
        if (printModel.getRowCount() > 39)

            Header = CutLineC(
                    "SESSION: " + schoolYear + "    As of Date: " + AsOfDate
                    + "       " + " LUNCH COUNT SUMMARY ", 75)
                    + "  " + "RUN DATE: " + getLDate();
        else
            Header = CutLineC(
                    "SESSION: " + schoolYear + "    As of Date: " + AsOfDate
                    + "       " + "CONTINUED LUNCH COUNT SUMMARY ",
                    35) + "    " + "RUN DATE: " + getLDate();

            //print page header and setup internals

        int y = 90, added = 60;

        g2.setFont(new Font("Times", Font.PLAIN, 10));

        g2.drawString(Header, added + 20, y);

        y = y + 16;

        // A monospaced font, so the fixed-character-width cells line up under the hand-spaced
        // title row.
        g2.setFont(new Font("Courier New", Font.PLAIN, 8));

		int maxCol = printModel.getColumnCount();

        String Row = "DIST SITE     CODE/NAME  INF PreS  K   1   2   3    4   5   6   7   8   9   10  11  12  Oth  35 PreK Nr  Tot Lu1  Lu2 LTot Br1 Br2 BTot  ";

        g2.drawString(Row, added + 14, y);

        y = y + 2;

        // CopyChar returns count+1 copies, so this underline is 140 underscores long.
        Row = CopyChar("_", 139);

        g2.drawString(Row, added + 12, y);

        y = y + 15;

        Object Temp = null;

        int add = 40;

        // Draws 40 rows per page, or every model row when there are fewer than 39.
        if (printModel.getRowCount() < 39)

            add = printModel.getRowCount();

        for (int k = startRow; k < startRow + add; k++) {

            Row = "";

            for (int m = 0; m < maxCol; m++) {

                try {

                    // The guard compares with <= against the counts. An index past the last row
                    // therefore still reaches getValueAt, and a null value is handled by the null
                    // check below.
                    if ((k <= printModel.getRowCount())
                            && (m <= printModel.getColumnCount()))

                        Temp = printModel.getValueAt(k, m);

                    else
                        Temp = "";

                } catch (NullPointerException npe) {

                    Temp = " ";

                }
                    
                    // Each cell is padded or truncated to its getWidth character count plus one
                    // separating space. A null value prints as blanks of the same width.
                    if (Temp != null)
                        
                        Row = Row + CutLineR(Temp.toString().trim(), getWidth(m)) + " ";
                    else

                        Row = Row + CutLineR(" ", getWidth(m)) + " ";
            }
           
             g2.drawString(Row, added + 14, y);
             y = y + 10;
        }

        // Vertical rules follow pixel offsets, starting 25 units in and adding getColWidth for
        // columns 0 to 27. They run from y=100 to just above the last drawn row.
        int change = 25;

		for (int m = 0; m < maxCol - 1; m++) {

            change = change + getColWidth(m);
            // The first rule lands at 25 + 9 + 60 = 94, with 60 being the left margin held in
            // added.
            g2.drawLine(change + added, 100, change + added, y -5);

        }

       }

    /**
     * Character widths for each printed column, and 0 for any other index. The 29 widths sum to
     * 106, so each data row is 135 characters once the separating spaces are added.
     */
    private int getWidth(int Column) {

        int width = 0;

        switch (Column) {

        case 0: width = 4; // DIST
            break;

        case 1: width = 4; //SITE

            break;

        case 2: width = 14;  // NAME

            break;

        case 3: width = 3; //INF

            break;

        case 4: width = 4; // PRESCHOOL

            break;

        case 5: width = 3; //K

            break;

        case 6: width = 3; //1

            break;

        case 7: width = 3; //2

            break;

        case 8: width = 4; // 3

            break;

        case 9: width = 3; //4

            break;

        case 10: width = 3; //5

            break;

        case 11: width = 3; //6

            break;

        case 12: width = 3; //7

            break;

        case 13: width = 3; //8

            break;

        case 14: width = 3; //9

            break;

        case 15: width = 4; // 10

            break;

        case 16: width = 3; //11

            break;

        case 17: width = 3; //12

            break;

        case 18: width = 3; //OTHER

            break;

        case 19: width = 3; //35

            break;

        case 20: width = 4; // PREK

            break;

        case 21: width = 3; //NR

            break;

        case 22: width = 4; // TOTAL

            break;

        case 23: width = 3; //L1

            break;

        case 24: width = 3; //L2

            break;

        case 25: width = 4; // LT

            break;

        case 26: width = 3; //B1

            break;

        case 27: width = 3; //B2

            break;

        case 28: width = 3; //BT

            break;

        }

        return width;

    }

    /**
     * Pixel gaps between neighbouring vertical rules, by column index. These must stay in step
     * with getWidth and the title row so the rules fall between the printed values.
     */
    private int getColWidth(int Column) {

        int width = 0;

        switch (Column) {

        case 0: width = 9; // DIST

            break;

        case 1: width = 25; //SITE

            break;

        case 2: width = 74;  // NAME

            break;

        case 3:
        case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12:
        case 13: case 14: case 15: case 16: case 17: case 18: case 19:
        case 20: case 21:
        case 24:
        case 26: case 27: case 28:
            width = 20;

            break;

        case 4: width = 22; // PRESCHOOL

            break;

        case 22: width = 22; // TOTAL

            break;

        case 23: width = 22; //L1

            break;
        case 25: width = 22; // LT

            break;    }

        return width;

    }

	/**
	 * Returns the days in a month from a fixed table, and 28 for any month outside 1 to 12.
	 * February becomes 29 whenever the year is divisible by four: (2, 2024) gives 29, and (13, any
	 * year) gives 28.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear) {

		int returnlastDay = 28;

		switch (myMonth) {

		case 1: {

            returnlastDay = 31;

			break;

		}

		case 2: {

            returnlastDay = 28;

            break;

		}

		case 3: {

            returnlastDay = 31;

            break;

		}

		case 4: {

            returnlastDay = 30;

            break;

		}

		case 5: {

            returnlastDay = 31;

            break;

		}

		case 6: {

            returnlastDay = 30;

            break;

		}

		case 7: {

            returnlastDay = 31;

            break;

		}

		case 8: {

            returnlastDay = 31;

            break;

		}

		case 9: {

            returnlastDay = 30;

            break;

		}

		case 10: {

            returnlastDay = 31;

            break;

		}

		case 11: {

            returnlastDay = 30;

            break;

		}

		case 12: {

            returnlastDay = 31;

		}

		}

		// check for leap year

		if ((myYear % 4) == 0 && (myMonth == 2)) {
			// set day to 29.

			returnlastDay = 29;

		}

		return returnlastDay;

	};

    // ---------------------------------------------------------
    // print
    // ---------------------------------------------------------
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {

		// Each job holds exactly one page. Multi-page output comes from FullPrintJob starting a
		// separate job per page after moving startRow.
		if (pi >= 1) {

			return Printable.NO_SUCH_PAGE;

		}

		Graphics2D g2d = (Graphics2D) g;

		drawShapes(g2d);

		return Printable.PAGE_EXISTS;

	}

	/**
	 * Turns off double buffering on the RepaintManager for the component. That manager is shared,
	 * so the change affects other components using it.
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
	 * Opens a test frame holding the content pane of miscPrintStudentRoll built on the static
	 * field c as it stands. Closing the frame exits the JVM.
	 */
	public static void main(String[] s) {

		WindowListener l = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
				System.exit(0);
			}

            @Override
            public void windowClosed(WindowEvent e) {
				System.exit(0);
			}

		};

		JFrame f = new JFrame();

		f.addWindowListener(l);

		JPanel panel = new JPanel();

		f.getContentPane().add("South", panel);
        // The frame's content pane holds a bottom panel and this content pane in the center.
        f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
		f.setSize(580, 500);
		f.show();
	}

	/**
	 * Builds a tooltip for a database field name: a null name gives "", and otherwise the result
	 * is the tip text plus "-" plus the field name. A missing code reader or missing tip gives "No
	 * tip available-" plus the name.
	 */
	public String assignToolTip(String dbField) {

		String tip = "";

        if (dbField == null) {

			return tip;

		}

		if (this.master.getCodeReader() == null) {

			tip = "No tip available-" + dbField;

			return tip;

        }
        
		// The lookup table is fetched once and cached in datatab. A failed fetch is reported
		// through master's error list, and the method returns the fallback text.
		if (datatab == null) {

			try {

				datatab = this.master.getCodeReader().getDataTabDB();

			} catch (Exception e) {

				master.addError("Course Editor assignToolTip:" + e);

				master.SpitErrors();

				tip = "No tip available-" + dbField;

				return tip;

			}

        }

        try {

			tip = datatab.getToolTip(dbField);

            if (tip != null)

				tip = tip + "-" + dbField;

            else
				tip = "No tip available-" + dbField;

		} catch (Exception exc) {

			// Any failure during lookup gives a generic message without the field name.
			tip = "No tip currently available.";

		}

		return tip;

	}

	// -----------------------------------------------------
    private String getLDate() {
		// Formats the current time, moved 3 seconds ahead, as "MM/dd/yyyy", a space, then "
		// hh:mm:ss ". The result has a 12-hour time with no AM/PM marker, two spaces before the
		// time and one after.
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

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return repdate;
	}

	/**
	 * Returns today when it is Monday, and otherwise walks back one day at a time, at most six
	 * steps, to the most recent Monday.
	 */
	private Calendar getLastMonday() {

        // get current date
        Calendar today = new GregorianCalendar();

		// step back one day at a time until Monday
		int day = today.get(Calendar.DAY_OF_WEEK);

		while (day != Calendar.MONDAY) {

			today.add(Calendar.DATE, -1);

			day = today.get(Calendar.DAY_OF_WEEK);

		}

        return today;

    }

	// ------------------------------------------------
	// If date is 6 or 8 long, add slashes
	public void showDate(JTextField datetxt) {

        // Reformats a date typed into the field and writes it back. A six-digit entry becomes
        // MM/DD/YY, taking month from characters 0 to 1, day from 2 to 3 and year from 4 to 5. An
        // eight-character entry with no slash becomes MM/DD/YYYY. Any other length passes through
        // unchanged.
        String curDateStr = datetxt.getText();

		// if the user has input a six digit date, add the slashes: MM/DD/YY
        if (curDateStr.length() == 6) {
			// two digit year
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);

			curDateStr = month + "/" + day + "/" + year;

		}

		// if the user has input an eight digit startDate, add the slashes: MM/DD/YYYY
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);

			curDateStr = month + "/" + day + "/" + year;

		}

        if (curDateStr != null) curDateStr = curDateStr.trim();

		SimpleDateFormat workingDateFormat = new SimpleDateFormat(
		        "MM/dd/yyyy");

		SimpleDateFormat schoolDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// Get a date:
        GetADate newDate = new GetADate(curDateStr);

        // GetADate's parsed result may be null, which is turned into "" before formatting.
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null) newDateStr = "";

        // Format the date
        FormatDate fd = new FormatDate(newDateStr);

        // The formatted string goes through MiscFunctions.makeDate with the fixed arguments shown,
        // and its result replaces the field text.
        String formDateStr = fd.returnFormattedDate;

		//add the slashes to the formatted date
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

		// set the start date textfield
			datetxt.setText(finDateStr);

	}

    /**
     * Prints the requested number of copies, each a full pass over printModel's pages. A
     * non-numeric copies entry throws NumberFormatException before anything prints.
     */
    private void FullPrintJob() {

        int times = 2;
        int k = 0;
        int p = 0;

        String tempCopies = PrintCopies.currentTextField.getText().trim();

        // One is added because the loop starts at 1: an entry of 2 gives times=3 and copies p=1
        // and p=2.
        times = Integer.parseInt(tempCopies) + 1;

        // Reset once per job run, then raised for each extra page across all copies.
        PageCount = 1;

		for (p = 1; p < times; p++) {

            // each copy starts again from the first page
            startRow = 0;

            // Counts padding rows too, so the page count is always the padded total divided by 40.
            k = printModel.getRowCount();

			// first page of this copy
			print();

            // Page capacity is 40 rows and the remaining count drops by 40 per page, and a page is
            // only added while more than 39 remain. With 80 rows (two padded pages) k goes 80, 40,
            // 0, so two pages print.
            k = k - 40;

            while (k > 39) {

                PageCount++;

                startRow += 40;

                print();

                k = k - 40;

            }

        }

    }

    // COPY A CHARACTER MULTIPLE TIMES
    private String CopyChar(String valueS, int count) {

        // Returns count+1 copies of the text, because it starts from one copy: CopyChar("_", 3)
        // gives "____".
        String oldValueS = valueS;

        for (int i = 0; i < count; i++) {

            valueS = valueS + oldValueS;
        }

        return valueS;

    }

    // STRING JUSTIFICATION MISCELLANEOUS - ONE OR ANOTHER....

    private String CutLineR(String valueS, int maxLength) {

        // Left-justifies the text in exactly maxLength characters, padding on the right or
        // truncating. CutLineR("12", 4) gives "12  ", and CutLineR("ABCDEFG", 4) gives "ABCD".
        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < maxLength - length; i++) valueS = valueS + " ";
        
        if (valueS.length() > maxLength)  {

            valueS = valueS.substring(0, maxLength);
        }

        return valueS;

    }

	// string justification - CUT A FIELD width

    private String CutLineL(String valueS, int maxLength) {

        // Right-justifies the text in exactly maxLength characters, padding on the left. Text
        // longer than the width keeps its first maxLength characters.
        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < maxLength - length; i++) valueS = " " + valueS;
        
        if (valueS.length() > maxLength)  {

            valueS = valueS.substring(0, maxLength);
        }

        return valueS;

    }

    private String CutLineC(String valueS, int maxLength) {

        // Centers by adding one space on each side for every two missing characters, since i rises
        // by 2. With length 5 and width 10, it runs three times to give 11 characters, then cuts
        // the last one to leave 10.
        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < maxLength - length; i++, i++)
            valueS = " " + valueS + " ";

        if (valueS.length() > maxLength) {

            valueS = valueS.substring(0, maxLength);

        }

        return valueS;

    }

	// COLORS
	private Color lightBlueColor = new Color(204, 255, 255);

	/**
	 * Background of the setup dialog's panels and content pane.
	 */
	public Color panelbg = new Color(102, 153, 153);

    private Color yellowColor = new Color(250,251,206);

    // SQL AND TIME DECLARATIONS
    private int FirstDay = 1;

	private Statement stmt = null;

	private ResultSet resEmpsubRS = null;

    //edittable form creation
	private manualReader createCombo = new manualReader();

	// TO HOLD THE ROLL NUMBERS OF STUDENTS PERM SEPARATED
	private int morningArray[];

	private int eveningArray[];

    /** db object to hold tooltips */
	private datatabDB datatab = null;

    // used to decide whether to use single or double line spaces
	private boolean doubleSpace = false;

	private int maxSize = 0;

	private int mTotal; // number of morning students

	private int eTotal; // number of evening students

	private int total;

	/**
	 * Page counter that FullPrintJob resets and advances.
	 */
	private int PageCount;

	private int maxRow;

	private JDialog contactDialog = null;

	/**
	 * The dialog most recently built by SetupDialog. The PRINT handler disposes it after printing.
	 */
	private JDialog PrintSetup = null;

	private JTextField dateT = new JTextField();

	private JTextField phoneT = new JTextField();

	private JCheckBox disYes = new JCheckBox("YES");

	private JCheckBox disNo = new JCheckBox("NO");

    private String[] TitleArray;

	/**
	 * Shared between FullPrintJob, which sets it to 0 and then adds 40 per page, and drawShapes,
	 * which reads rows from it.
	 */
	private int startRow = 0;

    private int VectorSize = 0;

    private int removeCount = 0;

    /**
     * Pages counted by copyTableToModel. It is never reset, so it keeps growing across PRINT
     * presses.
     */
    private int PassCount = 0;
}
